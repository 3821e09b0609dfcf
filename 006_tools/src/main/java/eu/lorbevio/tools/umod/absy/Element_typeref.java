/*
 * Builds and serialises the typed node for a typeref element, whose body is character data only,
 * kept as a list of UnmixedContent items in content. A node can be built from a DOM element or a
 * SAX stream with parseMixed, from binary input with decodeMixed, or from given substantials with
 * semiparseMixed. Each of these routes uses one lazily created ContentFactory, which wraps each
 * text chunk as an UnmixedContent. encode hands the list to encodeMixed. The closures, lookahead,
 * star, plus, optional and semiparse helpers follow the same pattern as the other typed elements
 * in this package, keyed on this class's name and TAG_INDEX.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed node for &lt;typeref&gt;, whose content is character data only. Text is held as a list of
 * UnmixedContent items.
 */
@Undocumented
public class Element_typeref extends Element implements TypedElement.PCDataContainer,
    Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Returned by getTagIndex and compared in the iterator lookahead and semiparse to recognise a
   * typeref.
   */
  public static final int TAG_INDEX = 55;


  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }


  /**
   * Factory used by the mixed-content helpers when they build items for this element.
   */
  private static class ContentFactory
        extends
        TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException>
  {

    ContentFactory()
    {
      super(false);
    }


    @Override
    public Element.UnmixedContent createContent(String pcdata)
    {
      // Each text chunk becomes one UnmixedContent, so the list may hold several adjacent text
      // items.
      return new Element.UnmixedContent(pcdata);
    }


    @Override
    public Element.UnmixedContent createContent(int index, TypedElement element)
    {
      // pure PCDATA content has no element children
      assert false : false;
      return null;
    }


    /**
     * Static lists shared by every factory instance; getParseClosure and getDecodeClosure index
     * straight into them.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures =
                                                                                                new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures =
                                                                                                new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();


    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(
          int index)
    {
      return parseClosures.get(index);
    }


    @Override
    public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(
          int index)
    {
      return decodeClosures.get(index);
    }

  }

  private static ContentFactory factory;


  /**
   * Created on first use; the DOM, stream, semiparse and decode paths all share this one factory.
   */
  private static ContentFactory factory()
  {
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  /**
   * Final and public. getContent returns this very list, so changes made through either reach the
   * node's encoded form and snapshot.
   */
  @Undocumented
  final public CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();
  /**
   * Zero-length array shared by all instances. It serves as the argument of the no-argument
   * constructor and is passed to parseMixed.
   */
  @Undocumented
  final public static Element.UnmixedContent EMPTY_CONTENT[] = new Element.UnmixedContent[] {};

  public static final String TAG_NAME = "typeref";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName(TAG_NAME);


  /**
   * Adds the given items to the list as they are, without copying them. A null array makes
   * Arrays.asList throw a NullPointerException.
   */
  public Element_typeref(Element.UnmixedContent... content) {
    super(name);
    this.content.addAll(Arrays.asList(content));
    set();
  }

  /**
   * parseMixed fills content directly from the DOM children through the shared factory.
   */
  private Element_typeref(org.w3c.dom.Element that, Extension __ext, TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
  {
    super(that);
    parseMixed(factory(), __ext, __listener, that, content);
  }

  Element_typeref(ContentMapping cm, Extension __ext, TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
  {
    this(extractElement(cm), __ext, __listener);
  }

  /**
   * semiparseMixed turns the given substantials into items appended to content.
   */
  @SafeVarargs
  private Element_typeref(TypedAttribute.__PreAtts accu, TypedSubstantial<Extension>... _content)
        throws TdomContentException
  {
    super(name);
    semiparseMixed(factory(), _content, content);
    set();
  }


  /**
   * The body is built first; attributes are applied only when attrs is non-null.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_typeref(@Opt Attributes attrs, TypedSubstantial<Extension>... _content)
        throws TdomContentException
  {
    this(TypedAttribute.__preAtts, _content);
    if (attrs != null)
      initAttrsSafe(null, null, attrs);
  }

  @SafeVarargs
  public Element_typeref(TypedSubstantial<Extension>... _content)
        throws TdomContentException
  {
    this(TypedAttribute.__preAtts, _content);
  }


  /**
   * Wraps the whole string as a single text item.
   */
  @Undocumented
  public Element_typeref(String pcdata)
  {
    this(new Element.UnmixedContent(pcdata));
  }

  /**
   * A typeref with zero content items.
   */
  @Undocumented
  public Element_typeref()
  {
    this(EMPTY_CONTENT);
  }

  /**
   * Has no child fields to validate; the constructors still call it.
   */
  public void set()
  {
    ;
  }


  /**
   * Passes the current item count along with the iterator, so both come from the same list.
   */
  @Override
  public final void encode(EncodingOutputStream os, Extension ext) throws IOException
  {
    encodeMixed(os, ext, content.size(), content.iterator());
  }


  /**
   * The array returned by decodeMixed feeds the varargs constructor, which copies its items into
   * content.
   */
  static Element_typeref decode(DecodingInputStream is, Extension ext)
        throws TdomContentException,
        IOException
  {
    return new Element_typeref(decodeMixed(factory(), is, ext,
          Element.UnmixedContent.class, -1));
  }


  /**
   * Adds the content wrapped by each item rather than the UnmixedContent wrappers themselves.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
  {
    for (Element.UnmixedContent c : content)
      target.add(c.getContent());
  }


  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /**
   * Delegates to the inherited static helper, which works on this node.
   */
  @Override
  public String getPCData()
  {
    return getPCData(this);
  }

  /**
   * Clears the list first. A null array therefore leaves the list empty and then throws from
   * Arrays.asList.
   */
  @Undocumented
  public void setContent(Element.UnmixedContent... newContent)
  {
    this.content.clear();
    this.content.addAll(Arrays.asList(newContent));
  }


  /**
   * Returns the live list, not a copy.
   */
  @Override
  @Undocumented
  public List<Element.UnmixedContent> getContent()
  {
    return content;
  }

  static Element_typeref parse(org.w3c.dom.Element that, Extension __ext, TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
  {
    return new Element_typeref(that, __ext, __listener);
  }

  static Element_typeref parse(ContentMapping cml, Extension __ext,
        TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
  {
    return new Element_typeref(cml, __ext, __listener);
  }


  /**
   * Null until the first getParseClosure call; it is cached after that.
   */
  private static TypedContent.ParsingConstructor<? extends Element_typeref, Element, Extension, RuntimeException> parseClosure;


  static TypedContent.ParsingConstructor<? extends Element_typeref, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_typeref, Element, Extension, RuntimeException>()
      {

        @Override
        public Element_typeref newInstance(ContentMapping cml, Extension ext,
              TypedNode.ParseListener<Element> l)
              throws TdomContentException
        {
          return Element_typeref.parse(cml, ext, l);
        }


        @Override
        public Element_typeref newInstance(SAXEventStream stream, Extension ext,
              TypedNode.ParseListener<Element> l)
              throws TdomContentException, TdomXmlException
        {
          return Element_typeref.parse(stream, ext, l);
        }
      };
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_typeref, Extension, RuntimeException> decodeClosure;


  /**
   * Decode closure created lazily; newInstance forwards to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_typeref, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_typeref, Extension, RuntimeException>()
      {

        @Override
        public Element_typeref newInstance(DecodingInputStream stream, Extension ext)
              throws TdomContentException,
              IOException
        {
          return Element_typeref.decode(stream, ext);
        }
      };
    return decodeClosure;
  }


  static Element_typeref[] parseStar(SAXEventStream stream, Extension ext,
        TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_typeref> _content = new ArrayList<Element_typeref>();
    // Each parse consumes one whole typeref together with its trailing ethereals, so the next
    // lookahead sees the following sibling.
    while (lookahead(stream, ext, false))
      _content.add(parse(stream, ext, l));
    return _content.toArray(new Element_typeref[_content.size()]);
  }


  /**
   * One or more. The first parse is not guarded by a lookahead, so a missing typeref fails in
   * matchStartElement.
   */
  static Element_typeref[] parsePlus(SAXEventStream stream, Extension ext,
        TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_typeref> _content = new ArrayList<Element_typeref>();
    do
    {
      _content.add(parse(stream, ext, l));
    } while (lookahead(stream, ext, false));
    return _content.toArray(new Element_typeref[_content.size()]);
  }


  static Element_typeref parseOptional(SAXEventStream stream, Extension ext,
        TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
  {
    if (lookahead(stream, ext, false))
      return parse(stream, ext, l);
    else
      return null;
  }


  /**
   * Only the start-element check decides the result; ext and skipEthereals are ignored.
   */
  @SuppressWarnings("unused")
  static boolean lookahead(SAXEventStream stream, Extension ext, boolean skipEthereals)
  {
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }


  /**
   * The steps run in this order: start location, start tag, preceding ethereals, text body, end
   * location, end tag, trailing ethereals, and finally the listener callback on the finished node.
   */
  public static Element_typeref parse(SAXEventStream stream, Extension ext,
        TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
  {
    Location startLoc = stream.getLocation();

    matchStartElement(stream, name);
    // ethereals directly after the start tag:
    List precedingEthereals = extractEthereals(stream);

    // For a stream, parseMixed returns an array rather than filling a list; it is handed to the
    // varargs constructor below.
    Element.UnmixedContent[] content =
          parseMixed(factory(), stream, ext, l, EMPTY_CONTENT);

    // Taken before the end tag is matched, so the recorded span ends where the end tag begins.
    Location endLoc = stream.getLocation();
    matchEndElement(stream, name);
    Element_typeref lo = new Element_typeref(content);
    lo.setLocation(startLoc, endLoc);
    if (!precedingEthereals.isEmpty())
      lo.getPrecedingEthereals().addAll(precedingEthereals);
    // Ethereals after the end tag are stored on this node, not on the next sibling.
    List trailingEthereals = extractEthereals(stream);
    if (!trailingEthereals.isEmpty())
      lo.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    // the callback:
    if (l != null)
      l.element(lo);

    return lo;
  }


  static Element_typeref[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> mli)
        throws TdomContentException
  {
    ArrayList<Element_typeref> _content = new ArrayList<Element_typeref>();
    while (lookahead(mli, false))
      _content.add(semiparse(mli));
    return _content.toArray(new Element_typeref[_content.size()]);
  }


  /**
   * The first semiparse runs unconditionally, so an iterator with no typeref next throws rather
   * than returning an empty array.
   */
  static Element_typeref[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> mli)
        throws TdomContentException
  {
    ArrayList<Element_typeref> _content = new ArrayList<Element_typeref>();
    do
    {
      _content.add(semiparse(mli));
    } while (lookahead(mli, false));
    return _content.toArray(new Element_typeref[_content.size()]);
  }


  @Opt
  static Element_typeref semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> mli)
        throws TdomContentException
  {
    if (lookahead(mli, false))
      return semiparse(mli);
    else
      return null;
  }


  /**
   * True only when an item remains and its tag index is TAG_INDEX; skipEthereals is ignored.
   */
  @SuppressWarnings("unused")
  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> mli, boolean skipEthereals)
  {
    if (mli.hasNext() && mli.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }


  /**
   * An exhausted iterator raises TdomContentEndException. A matching item is consumed and cast.
   * Any other item stays unconsumed and is named in TdomContentException.
   */
  static Element_typeref semiparse(Iterators.MultipleLookaheadIterator<? extends Element> mli)
        throws TdomContentException
  {

    if (!mli.hasNext())
      throw new TdomContentEndException(null);
    Element next = mli.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_typeref) mli.next();
    throw new TdomContentException(null, next.getName());
  }


  /*
   * No attribute checks are done for this element; this method is a no-op.
   */
  public final Element_typeref checkRequiredAttrs()
  {
    return this;
  }


  /**
   * Each call returns a new ElementInfo pairing the element name with this class.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_typeref.class);
  }

}
