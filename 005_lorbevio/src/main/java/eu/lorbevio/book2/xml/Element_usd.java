/*
 * Models the DTD element usd, whose content model is character data only, storing its text as
 * UnmixedContent items in the checked list content. Objects arise from strings or items given
 * directly, from a DOM element, from SAX events through parse, from a DecodingInputStream through
 * decode, or by semiparsing already built nodes, and encode writes the items back. Every path
 * shares a single lazily built ContentFactory that wraps character data into items. The star, plus
 * and optional helpers, each driven by lookahead, let an enclosing parser take zero or more, one
 * or more, or zero or one usd elements from a stream or an iterator.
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
 * <code>&lt;!ELEMENT usd (#PCDATA)&gt;</code>
 * </p>
 * </div>
 */
@User
@SuppressWarnings("all")
public class Element_usd extends Element implements TypedElement.PCDataContainer, Visitable<Visitor> ,Matchable<BaseMatcher>
{
  /** Tag index */
  public static final int TAG_INDEX = 25;
  
  /** {@link ContentFactory} */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException>
  {
    /** Constructor */
    ContentFactory()
    { super(true); }
    
    /**
     * Each run of character data passed in becomes one fresh item wrapping that string.
     */
    @Override
    public Element.UnmixedContent createContent( String data )
    { return new Element.UnmixedContent(data); }
    
    /**
     * Since usd admits only #PCDATA, no child element can become content here; with assertions on
     * this fails, otherwise it returns null.
     */
    @Override
    public Element.UnmixedContent createContent(int tagIndex,
                                               TypedElement dtdReference )
    {
      assert false : false;
      return null;
    }
    
    /**
     * Reads from a static list indexed by tag index, shared by every factory of this class.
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
  public final static String TAG_NAME = "usd";
  
  /** Constant NamespaceName components */
  static final String namespaceURI =  "" , prefix = "" , localName = "usd";
  /** Constant NamespaceName */
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
  
  /** Constructor */
  @User
  public Element_usd(Element.UnmixedContent... pcdata )
  {
    // The element's namespace name is fixed before content is added.
    super(name);
    // Appends the items in the order given; an empty array leaves content empty, as the
    // no-argument constructor expects.
    content.addAll(Arrays.asList(pcdata));
    set();
  }
  
  /**
   * DOM path: the superclass reads the node, then parseMixed fills content via the shared factory
   * and notifies the listener. set() is not called on this path.
   */
  private Element_usd( org.w3c.dom.Element xml,
                       Extension context,
                       TypedNode.ParseListener<Element> listener )
    throws  TdomContentException, TdomAttributeException
  {
    super(xml);
    parseMixed(factory(), context, listener, xml, content);
  }
  /** Constructor */
  Element_usd( ContentMapping cm,
               Extension context,
               TypedNode.ParseListener<Element> listener )
      throws  TdomContentException, TdomAttributeException
  {
    // Extracts the DOM element from the mapping and delegates to the DOM constructor.
    this(extractElement(cm), context, listener);
  }
  
  /** Constructor shortcut */
  @User
  public Element_usd( String data )
  {
    // Example: new Element_usd("12.50") produces one content item holding "12.50".
    this(new Element.UnmixedContent(data));
  }
  
  /**
   * The leading __PreAtts parameter separates this signature from the public TypedSubstantial
   * varargs constructor that delegates to it.
   */
  @SafeVarargs
  private Element_usd( TypedAttribute.__PreAtts preAtts,
                       TypedSubstantial<Extension>... content )
    throws TdomContentException
  {
    super(name);
    // Converts the given nodes into items appended to this.content; a TdomContentException from
    // semiparseMixed passes straight to the caller.
    semiparseMixed(factory(), content, this.content);
    set();
  }
  /** Semiparsing constructor */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_usd( @Opt Attributes attrs,
                      TypedSubstantial<Extension>... content )
    throws TdomContentException
  {
    // Content goes in first; attributes follow and are applied only for a non-null attrs.
    this(TypedAttribute.__preAtts, content);
    if (attrs != null)
      initAttrsSafe(null, null, attrs);
  }
  /** Semiparsing constructor shortcut */
  @SafeVarargs
  @User
  public Element_usd( TypedSubstantial<Extension>... content )
    throws TdomContentException
  {
     this(TypedAttribute.__preAtts, content);
  }
  /** Pseudo content constructor */
  @User
  public Element_usd( )
  {
    // Starts from the shared empty array, so there is no text.
    this(EMPTY_CONTENT);
  }
  
  /**
   * Invoked after content is filled by the item-based and semiparsing constructors; being empty,
   * it changes nothing.
   */
  @User
  public void set()
  {
  }
  
  @Override
  public final void encode(EncodingOutputStream out, Extension context)
    throws IOException
  {
    // Hands encodeMixed both the count and an iterator, so exactly the current items are written
    // in list order; decode reverses this with decodeMixed.
    encodeMixed(out, context, content.size(), content.iterator());
  }
  static Element_usd decode( DecodingInputStream in,
                             Extension context )
    throws TdomContentException, TdomAttributeException, IOException
  {
    // Reads the items via the shared factory into an UnmixedContent array.
    Element.UnmixedContent[] contentArray =
      decodeMixed(factory(), in, context, Element.UnmixedContent.class, -1);
    // Routing through the varargs constructor means set() also runs for decoded elements.
    Element_usd t = new Element_usd(contentArray);
    return t;
  }
  
  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> out)
  {
    // Adds each item's raw content in order; existing entries of out are kept.
    for (Element.UnmixedContent item : content )
      out.add(item.getContent());
  }
  
  /** Returns TdomElement tags index */
  public final int getTagIndex()
  {
    // lookahead and semiparse on iterators test elements against this index.
    return TAG_INDEX;
  }
  
  /** Returns the pseudo content */
  public java.lang.String getPCData()
  {
    // Passes this element to the inherited static helper.
    return getPCData(this);
  }
  
  private static ContentFactory factory()
  {
    // The factory is made on the first call and cached in the static field thereafter.
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }
    
  @User
  public void setContent( Element.UnmixedContent... content )
  {
    // Clears the list first, so the call replaces the text instead of appending.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }
  @Override
  @User
  public List<Element.UnmixedContent> getContent()
  {
    // The live list is returned; edits through it change this element.
    return content;
  }
  
  static Element_usd parse( org.w3c.dom.Element xml,
                             Extension context,
                             TypedNode.ParseListener<Element> listener )
    throws  TdomContentException, TdomAttributeException
  {
    // Parses through the private DOM constructor.
    return new Element_usd(xml, context, listener);
  }
  static Element_usd parse( ContentMapping cm,
                            Extension context,
                            TypedNode.ParseListener<Element> listener )
    throws  TdomContentException, TdomAttributeException
  {
    return new Element_usd(cm, context, listener);
  }
  
  static TypedContent.ParsingConstructor<? extends Element_usd, Element, Extension, TdomAttributeException>
  getParseClosure()
  {
    // Created once and reused; the ContentMapping and SAXEventStream newInstance methods forward
    // to the matching parse overloads.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_usd, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_usd newInstance( ContentMapping cm,
               									  Extension context,
               										TypedNode.ParseListener<Element> listener )
      			throws  TdomContentException, TdomAttributeException
        { return parse(cm, context, listener); }
        
        @Override
        public Element_usd newInstance( SAXEventStream in,
                               					Extension context,
                               					TypedNode.ParseListener<Element> listener )
          throws  TdomXmlException, TdomContentException,
                  TdomAttributeException
        { return parse(in, context, listener); }
      };
    return parseClosure;
  }
  
  static TypedContent.DecodingConstructor<? extends Element_usd, Extension, TdomAttributeException>
  getDecodeClosure()
  {
    // Created once and reused; newInstance forwards to decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_usd, Extension, TdomAttributeException>()
      {
        @Override
        public Element_usd newInstance( DecodingInputStream in,
                             					Extension context )
          throws  TdomContentException, TdomAttributeException, IOException
        { return decode(in, context); }
      };
    return decodeClosure;
  }
  
  static Element_usd[] parseStar( SAXEventStream in,
                                      Extension context,
                                      TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_usd> list = new ArrayList<Element_usd>();
    // Parses while the next event is a usd start tag; if none comes, the array is empty.
    while (lookahead(in, context, false))
      list.add(parse(in, context, listener));
    return list.toArray(new Element_usd[list.size()]);
  }
  static Element_usd[] parsePlus( SAXEventStream in,
                                   Extension context,
                                   TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_usd> list = new ArrayList<Element_usd>();
    do
    {
      // Parses one element before any lookahead, so when no usd is there the failure from parse
      // propagates.
      list.add(parse(in, context, listener));
    } while (lookahead(in, context, false));
    return list.toArray(new Element_usd[list.size()]);
  }
  static Element_usd parseOptional( SAXEventStream in,
                                        Extension context,
                                        TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Returns null and consumes nothing when the next event is not a usd start tag.
    return  lookahead(in, context, false)
            ? parse(in, context, listener)
            : null;
  }
  static boolean lookahead( SAXEventStream in,
                            Extension context,
                            boolean required )
  {
    // Matches only a start element with exactly this element's namespace name.
    if (in.lookaheadStartElement(name))
      return true;
    return false;
  }
  
  public static Element_usd parse( SAXEventStream in,
                                   Extension context,
                                   TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    in.getLocation();
    // Consumes the usd start tag; ethereals found right after it become the node's preceding
    // ethereals.
    matchStartElement(in, name);
    java.util.List precedingEths = extractEthereals(in);
  
    // Collects the text content through the shared factory.
    Element.UnmixedContent[] __content = parseMixed(factory(), in, context, listener, EMPTY_CONTENT);
    in.getLocation();
    // Ordered after content parsing, because the end tag is next only once the text is consumed.
    matchEndElement(in, name);
    // Going through the varargs constructor runs set() on parsed nodes.
    Element_usd n=new Element_usd(__content);
    // Preceding ethereals are attached only if any were found.
    if (!precedingEths.isEmpty())
      n.getPrecedingEthereals().addAll(precedingEths);
    // Ethereals after the end tag become trailing ethereals of the node.
    java.util.List trailingEths = extractEthereals(in);
    if (!trailingEths.isEmpty())
      n.getEtherealContainer().getTrailingEthereals().addAll(trailingEths);
    // The listener is optional and is told of the node only after it is fully assembled.
    if (listener != null) listener.element(n);
    return n;
  }
  
  static Element_usd[] semiparseStar( LookaheadIterator<? extends Element> in )
    throws TdomContentException
  {
    ArrayList<Element_usd> list = new ArrayList<Element_usd>();
    // Counterpart of parseStar for an iterator of finished elements.
    while (lookahead(in, false))
      list.add(semiparse(in));
    return list.toArray(new Element_usd[list.size()]);
  }
  static Element_usd[] semiparsePlus( LookaheadIterator<? extends Element> in )
    throws TdomContentException
  {
    ArrayList<Element_usd> list = new ArrayList<Element_usd>();
    do
    {
      // One element is demanded before lookahead, so a missing first usd makes semiparse throw.
      list.add(semiparse(in));
    } while (lookahead(in, false));
    return list.toArray(new Element_usd[list.size()]);
  }
  @Opt
  static Element_usd semiparseOptional( LookaheadIterator<? extends Element> in )
    throws TdomContentException
  {
    // Returns null when the next element is not a usd, leaving the iterator as it was.
    return  lookahead(in, false)
            ? semiparse(in)
            : null;
  }
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean required)
  {
    // Checking hasNext first avoids lookahead(0) on an exhausted iterator; elements are recognised
    // by tag index, not by name.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }
  static Element_usd semiparse(LookaheadIterator<? extends Element> in)
    throws TdomContentException
  {
    // With nothing left, TdomContentEndException is thrown.
    if (!in.hasNext())
      throw new TdomContentEndException(null);
    Element cn = in.lookahead(0);
    // Only a matching element is consumed; a different one stays in the iterator and its name goes
    // into the TdomContentException.
    if (cn.getTagIndex() == TAG_INDEX)
      return (Element_usd)in.next();
    else
      throw new TdomContentException(null, cn.getName());
  }
  
  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch selects the visitor's Element_usd overload.
    visitor.visit(this);
  }
  
  @Override
  public void identify(BaseMatcher m)
  {
    // Double dispatch selects the matcher's Element_usd action.
    m.action(this);
  }
    
  /** Chain method for readability */
  public final Element_usd checkRequiredAttrs()
  { return this; }
  
  /** Constructs ElementInfo record */
  @User
  public static TypedDTD.ElementInfo
  getInterfaceInfo()
  { return new TypedDTD.ElementInfo(name, Element_usd.class); }
  
  /** Lazily created parse closure */
  private static TypedContent.ParsingConstructor<? extends Element_usd, Element, Extension, TdomAttributeException>
    parseClosure;
  /** Lazily created decode closure */
  private static TypedContent.DecodingConstructor<? extends Element_usd, Extension, TdomAttributeException>
    decodeClosure;
  /** {@link ContentFactory} */
  private static ContentFactory factory;
}
