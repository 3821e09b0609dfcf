/*
 * Models the DTD element title, whose content is character data only, keeping its text as a
 * checked list of UnmixedContent items in content. Instances are built directly from strings or
 * items, from a DOM element, from a SAX event stream through parse, from a DecodingInputStream
 * through decode, or by semiparsing nodes that already exist; encode writes the items back out.
 * All of these paths share one lazily created ContentFactory, which wraps character data as
 * content items. The star, plus and optional helpers, guarded by lookahead, let a parent's parser
 * take zero or more, one or more, or zero or one title elements from a stream or an iterator.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <div>
 * <p>
 * <b>Model:</b>
 * <code>&lt;!ELEMENT title (#PCDATA)&gt;</code>
 * </p>
 * </div>
 */
@User
@SuppressWarnings("all")
public class Element_title extends Element implements TypedElement.PCDataContainer, Visitable<Visitor> ,Matchable<BaseMatcher>
{
  /** Tag index */
  public static final int TAG_INDEX = 51;
  
  /** {@link ContentFactory} */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException>
  {
    /** Constructor */
    ContentFactory()
    { super(true); }
    
    /**
     * Called with a run of character data; each call yields one new item wrapping that string.
     */
    @Override
    public Element.UnmixedContent createContent( String data )
    { return new Element.UnmixedContent(data); }
    
    /**
     * The title model is #PCDATA alone, so no child element can become content; with assertions
     * enabled this fails, otherwise it returns null.
     */
    @Override
    public Element.UnmixedContent createContent(int tagIndex,
                                               TypedElement dtdReference )
    {
      assert false : false;
      return null;
    }
    
    /**
     * Looks the closure up by tag index in a static list, so every factory instance of this class
     * reads the same entries.
     */
    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
    getParseClosure(int tagIndex)
    { return parseClosures.get(tagIndex); }
    
    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
    getDecodeClosure(int tagIndex)
    { return decodeClosures.get(tagIndex); }
  
    /** Repository for parse closures (cumulative) */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>
    parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
    /** Repository for decode closures (cumulative) */
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>
    decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
  }
  
  /** Params of the constructor */
  @User
  public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();
  /** Constant for an empty list of params */
  @User
  public final static Element.UnmixedContent[] EMPTY_CONTENT = {  };
  
  /** Public constant for XML tag name */
  public final static String TAG_NAME = "title";
  
  /** Constant NamespaceName components */
  static final String namespaceURI =  "" , prefix = "" , localName = "title";
  /** Constant NamespaceName */
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
  
  /** Constructor */
  @User
  public Element_title(Element.UnmixedContent... pcdata )
  {
    // The namespace name is set before any content is added.
    super(name);
    // Items are appended in argument order; an empty array leaves the list empty, which the
    // no-argument constructor relies on.
    content.addAll(Arrays.asList(pcdata));
    set();
  }
  
  /**
   * Builds from a DOM element: the superclass reads the node, then parseMixed fills content from
   * it through the shared factory and reports to the listener. This path does not call set().
   */
  private Element_title( org.w3c.dom.Element xml,
                       Extension context,
                       TypedNode.ParseListener<Element> listener )
    throws  TdomContentException, TdomAttributeException
  {
    super(xml);
    parseMixed(factory(), context, listener, xml, content);
  }
  /** Constructor */
  Element_title( ContentMapping cm,
               Extension context,
               TypedNode.ParseListener<Element> listener )
      throws  TdomContentException, TdomAttributeException
  {
    // Takes the DOM element held by the mapping and hands it to the DOM constructor.
    this(extractElement(cm), context, listener);
  }
  
  /** Constructor shortcut */
  @User
  public Element_title( String data )
  {
    // Example: new Element_title("Intro") yields a content list with a single item holding
    // "Intro".
    this(new Element.UnmixedContent(data));
  }
  
  /**
   * Taking a __PreAtts first keeps this signature apart from the public TypedSubstantial varargs
   * constructor, which delegates here.
   */
  @SafeVarargs
  private Element_title( TypedAttribute.__PreAtts preAtts,
                       TypedSubstantial<Extension>... content )
    throws TdomContentException
  {
    super(name);
    // semiparseMixed turns the given nodes into items appended to this.content; its
    // TdomContentException reaches the caller unchanged.
    semiparseMixed(factory(), content, this.content);
    set();
  }
  /** Semiparsing constructor */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_title( @Opt Attributes attrs,
                      TypedSubstantial<Extension>... content )
    throws TdomContentException
  {
    // Content is handled first; attributes are applied afterwards, and only when attrs is
    // non-null, so null skips attribute handling entirely.
    this(TypedAttribute.__preAtts, content);
    if (attrs != null)
      initAttrsSafe(null, null, attrs);
  }
  /** Semiparsing constructor shortcut */
  @SafeVarargs
  @User
  public Element_title( TypedSubstantial<Extension>... content )
    throws TdomContentException
  {
     this(TypedAttribute.__preAtts, content);
  }
  /** Pseudo content constructor */
  @User
  public Element_title( )
  {
    // Delegates with the shared empty array, so the new element holds no text.
    this(EMPTY_CONTENT);
  }
  
  /**
   * Runs at the end of the item-based and semiparsing constructors once content is filled; the
   * body is empty, so it adds no further step.
   */
  @User
  public void set()
  {
  }
  
  @Override
  public final void encode(EncodingOutputStream out, Extension context)
    throws IOException
  {
    // Passes the item count along with an iterator over the list, so encodeMixed sees exactly the
    // current items in order; decode reads them back through decodeMixed.
    encodeMixed(out, context, content.size(), content.iterator());
  }
  static Element_title decode( DecodingInputStream in,
                             Extension context )
    throws TdomContentException, TdomAttributeException, IOException
  {
    // Reads the items through the shared factory into an UnmixedContent array.
    Element.UnmixedContent[] contentArray =
      decodeMixed(factory(), in, context, Element.UnmixedContent.class, -1);
    // The decoded array goes through the public varargs constructor, so set() runs for decoded
    // elements as well.
    Element_title t = new Element_title(contentArray);
    return t;
  }
  
  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> out)
  {
    // Appends each item's raw content in list order; out is added to and never cleared.
    for (Element.UnmixedContent item : content )
      out.add(item.getContent());
  }
  
  /** Returns TdomElement tags index */
  public final int getTagIndex()
  {
    // The semiparsing lookahead and semiparse compare against this value to recognise a title.
    return TAG_INDEX;
  }
  
  /** Returns the pseudo content */
  public java.lang.String getPCData()
  {
    // Delegates to the inherited static helper, passing this element.
    return getPCData(this);
  }
  
  private static ContentFactory factory()
  {
    // Creates the factory on first use and keeps it in the static field for all later calls.
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }
    
  @User
  public void setContent( Element.UnmixedContent... content )
  {
    // Clearing first makes this replace the text rather than extend it.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }
  @Override
  @User
  public List<Element.UnmixedContent> getContent()
  {
    // Returns the live list, so changes made through it alter this element.
    return content;
  }
  
  static Element_title parse( org.w3c.dom.Element xml,
                             Extension context,
                             TypedNode.ParseListener<Element> listener )
    throws  TdomContentException, TdomAttributeException
  {
    // Parses through the private DOM constructor.
    return new Element_title(xml, context, listener);
  }
  static Element_title parse( ContentMapping cm,
                            Extension context,
                            TypedNode.ParseListener<Element> listener )
    throws  TdomContentException, TdomAttributeException
  {
    return new Element_title(cm, context, listener);
  }
  
  static TypedContent.ParsingConstructor<? extends Element_title, Element, Extension, TdomAttributeException>
  getParseClosure()
  {
    // Built once and cached; its two newInstance methods forward to the ContentMapping and
    // SAXEventStream parse overloads.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_title, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_title newInstance( ContentMapping cm,
               									  Extension context,
               										TypedNode.ParseListener<Element> listener )
      			throws  TdomContentException, TdomAttributeException
        { return parse(cm, context, listener); }
        
        @Override
        public Element_title newInstance( SAXEventStream in,
                               					Extension context,
                               					TypedNode.ParseListener<Element> listener )
          throws  TdomXmlException, TdomContentException,
                  TdomAttributeException
        { return parse(in, context, listener); }
      };
    return parseClosure;
  }
  
  static TypedContent.DecodingConstructor<? extends Element_title, Extension, TdomAttributeException>
  getDecodeClosure()
  {
    // Built once and cached; newInstance forwards to decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_title, Extension, TdomAttributeException>()
      {
        @Override
        public Element_title newInstance( DecodingInputStream in,
                             					Extension context )
          throws  TdomContentException, TdomAttributeException, IOException
        { return decode(in, context); }
      };
    return decodeClosure;
  }
  
  static Element_title[] parseStar( SAXEventStream in,
                                      Extension context,
                                      TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_title> list = new ArrayList<Element_title>();
    // Keeps parsing while the next event is a title start tag; with none present the result is an
    // empty array.
    while (lookahead(in, context, false))
      list.add(parse(in, context, listener));
    return list.toArray(new Element_title[list.size()]);
  }
  static Element_title[] parsePlus( SAXEventStream in,
                                   Extension context,
                                   TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_title> list = new ArrayList<Element_title>();
    do
    {
      // The first title is parsed before any lookahead, so when none is there the error from parse
      // propagates.
      list.add(parse(in, context, listener));
    } while (lookahead(in, context, false));
    return list.toArray(new Element_title[list.size()]);
  }
  static Element_title parseOptional( SAXEventStream in,
                                        Extension context,
                                        TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Yields null when the next event is not a title start tag, leaving the stream untouched.
    return  lookahead(in, context, false)
            ? parse(in, context, listener)
            : null;
  }
  static boolean lookahead( SAXEventStream in,
                            Extension context,
                            boolean required )
  {
    // True only when the next event is a start element carrying this element's namespace name.
    if (in.lookaheadStartElement(name))
      return true;
    return false;
  }
  
  public static Element_title parse( SAXEventStream in,
                                   Extension context,
                                   TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    in.getLocation();
    // Consumes the title start tag; ethereals collected right after it become the new node's
    // preceding ethereals.
    matchStartElement(in, name);
    java.util.List precedingEths = extractEthereals(in);
  
    // Reads the text content through the shared factory.
    Element.UnmixedContent[] __content = parseMixed(factory(), in, context, listener, EMPTY_CONTENT);
    in.getLocation();
    // Must come after content parsing, since the end tag is only next once all text has been
    // consumed.
    matchEndElement(in, name);
    // Built through the varargs constructor, so set() runs here too.
    Element_title n=new Element_title(__content);
    // Preceding ethereals are copied only when some were found.
    if (!precedingEths.isEmpty())
      n.getPrecedingEthereals().addAll(precedingEths);
    // Ethereals following the end tag attach as the node's trailing ethereals.
    java.util.List trailingEths = extractEthereals(in);
    if (!trailingEths.isEmpty())
      n.getEtherealContainer().getTrailingEthereals().addAll(trailingEths);
    // The listener, which may be null, hears of the node only once it is complete with its
    // ethereals.
    if (listener != null) listener.element(n);
    return n;
  }
  
  static Element_title[] semiparseStar( LookaheadIterator<? extends Element> in )
    throws TdomContentException
  {
    ArrayList<Element_title> list = new ArrayList<Element_title>();
    // Same as parseStar, but takes finished elements from an iterator instead of reading events.
    while (lookahead(in, false))
      list.add(semiparse(in));
    return list.toArray(new Element_title[list.size()]);
  }
  static Element_title[] semiparsePlus( LookaheadIterator<? extends Element> in )
    throws TdomContentException
  {
    ArrayList<Element_title> list = new ArrayList<Element_title>();
    do
    {
      // At least one element is taken before any lookahead, so an empty or mismatching iterator
      // makes semiparse throw.
      list.add(semiparse(in));
    } while (lookahead(in, false));
    return list.toArray(new Element_title[list.size()]);
  }
  @Opt
  static Element_title semiparseOptional( LookaheadIterator<? extends Element> in )
    throws TdomContentException
  {
    // Yields null without consuming anything when the next element is not a title.
    return  lookahead(in, false)
            ? semiparse(in)
            : null;
  }
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean required)
  {
    // hasNext is checked first so an exhausted iterator gives false rather than reaching
    // lookahead(0); matching is by tag index, not by name.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }
  static Element_title semiparse(LookaheadIterator<? extends Element> in)
    throws TdomContentException
  {
    // An exhausted iterator raises TdomContentEndException.
    if (!in.hasNext())
      throw new TdomContentEndException(null);
    Element cn = in.lookahead(0);
    // The element is consumed only on a match; otherwise it stays in the iterator and
    // TdomContentException carries its name.
    if (cn.getTagIndex() == TAG_INDEX)
      return (Element_title)in.next();
    else
      throw new TdomContentException(null, cn.getName());
  }
  
  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the visitor's overload for Element_title is selected.
    visitor.visit(this);
  }
  
  @Override
  public void identify(BaseMatcher m)
  {
    // Double dispatch: the matcher's action overload for Element_title is selected.
    m.action(this);
  }
    
  /** Chain method for readability */
  public final Element_title checkRequiredAttrs()
  { return this; }
  
  /** Constructs ElementInfo record */
  @User
  public static TypedDTD.ElementInfo
  getInterfaceInfo()
  { return new TypedDTD.ElementInfo(name, Element_title.class); }
  
  /** Lazily created parse closure */
  private static TypedContent.ParsingConstructor<? extends Element_title, Element, Extension, TdomAttributeException>
    parseClosure;
  /** Lazily created decode closure */
  private static TypedContent.DecodingConstructor<? extends Element_title, Extension, TdomAttributeException>
    decodeClosure;
  /** {@link ContentFactory} */
  private static ContentFactory factory;
}
