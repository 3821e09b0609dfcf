/*
 * Represents a ref element whose content is text only, kept as a CheckedList of UnmixedContent
 * pieces. Instances are built from pieces or a string, from a DOM element, from a SAX stream
 * through parse, or from a binary stream through decode. The DOM, semiparsing, stream and binary
 * routes pass raw content to the inherited mixed-content helpers, together with one shared
 * ContentFactory that wraps each text run. The static parse and semiparse families match by
 * start-tag name on SAX streams and by TAG_INDEX on elements that are already built.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * AUTOMATICALLY GENERATED.<br>
 * &lt;!ELEMENT ref (#PCDATA)&gt;
 */
@Undocumented
public class Element_ref
  extends Element
  implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Lookahead and semiparse compare candidates' getTagIndex() with this value, so a
   * patternsequence (34) never matches.
   */
  public static final int TAG_INDEX = 40;

  // declaration of mixed content factory class
  private static class ContentFactory
    extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException>
  {

    /**
     * Only factory() creates an instance, and the one it creates is shared by all ref elements.
     */
    ContentFactory() {
      super(false);
    }

    // creating PCDATA content:
    @Override
    public Element.UnmixedContent createContent(String str) {
      // Each PCDATA run becomes one UnmixedContent wrapping that string.
      return new Element.UnmixedContent(str);
    }

    // creating substantial content, given the element wrapper:
    @Override
    public Element.UnmixedContent createContent(int tagIndex, TypedElement element) {
      // ref admits only text, so element content is not expected here. With assertions enabled
      // this fails; otherwise it returns null.
      assert (false);
      return null;
    }

    // closures for element parsing and elements decoding:
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures =
      new ArrayList<>();
    /**
     * Nothing in this class adds to either closure list, which matches ref having no element
     * children; the getters index straight into them.
     */
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures =
      new ArrayList<>();

    // getting the closure:
    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(int index) {
      return parseClosures.get(index);
    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int index) {
      return decodeClosures.get(index);
    }

  }

  /**
   * Live content list: getContent returns it and setContent rewrites it in place, so the reference
   * is final while its entries change.
   */
  public final CheckedList<Element.UnmixedContent> content =
    new CheckedList<Element.UnmixedContent>();
  // empty content:
  public final static Element.UnmixedContent[] EMPTY_CONTENT =
    new Element.UnmixedContent[0];
  // declaration of tag name strings:
  public final static String TAG_NAME     = "ref";
  public final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * Qualified name with an empty namespace, used by SAX lookahead and by the start and end tag
   * matching in parse.
   */
  public final static NamespaceName name =
    new NamespaceName("ref");

  /**
   * The pieces are copied into the list, so the caller's array is not kept, and then the set()
   * hook runs.
   */
  public Element_ref(Element.UnmixedContent ... content) {
    super(name);
    this.content.addAll(Arrays.asList(content));
    this.set();
  }

  /**
   * DOM route: parseMixed reads the element's text into content through the shared factory, and
   * set() is not called on this path.
   */
  private Element_ref(org.w3c.dom.Element __elem,
                      Extension extension,
                      TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    super(__elem);
    // setting content (mixed)
    this.parseMixed(factory(), extension, listener, __elem, this.content);
  }

  /**
   * Constructs a new {@link Element_ref} from the
   * {@link org.w3c.dom.Element} held by the given {@link ContentMapping}.
   */
  Element_ref(ContentMapping mapping,
              Extension extension,
              TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    // extractElement takes the DOM element out of the mapping, and the private DOM constructor
    // then parses its text.
    this(Element_ref.extractElement(mapping), extension, listener);
  }

  // Convenience constructor:
  @Undocumented
  public Element_ref(String pcdata) {
    // The whole string becomes the single content piece.
    this(new Element.UnmixedContent(pcdata));
  }

  /**
   * semiparseMixed turns the given items into content entries through the factory before the set()
   * hook runs.
   */
  @SafeVarargs
  private Element_ref(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension> ... content)
    throws TdomContentException
  {
    // Constructor for usage with the generated parse()-methods.
    super(name);
    // setting content (mixed)
    this.semiparseMixed(factory(), content, this.content);
    this.set();
  }

  /**
   * Semi-parsing Constructor
   *
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_ref(Attributes attrs, TypedSubstantial<Extension> ... content)
    throws TdomContentException
  {
    // Content is processed before attributes, and a null attrs skips attribute initialization.
    this(TypedAttribute.__preAtts, content);
    // initializing attributes from given attrs
    if (attrs != null)
      this.initAttrsSafe(null, null, attrs);

  }

  /**
   * Standard Constructor
   *
   */
  @SafeVarargs
  public Element_ref(TypedSubstantial<Extension> ... content)
    throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * Creates an element with empty content.
   *
   */
  @Undocumented
  public Element_ref() {
    // The shared zero-length array goes to the UnmixedContent varargs constructor. Arrays.asList
    // adds nothing, so content starts empty and the shared array is never stored.
    this(EMPTY_CONTENT);
  }

  /**
   * Post-initialization hook, called by the constructors
   * after the content has been set.
   *
   */
  public void set() {
  }

  // binary encoding of the content
  public final void encode(EncodingOutputStream __out, Extension extension)
    throws IOException
  {
    // encoding the mixed content:
    this.encodeMixed(__out, extension, this.content.size(), this.content.iterator());
  }

  // decoding from a DecodingInputStream:
  static Element_ref decode(DecodingInputStream in, Extension extension)
    throws IOException, TdomContentException
  {
    // decodeMixed rebuilds the pieces with the same factory used for parsing. They pass through
    // the UnmixedContent constructor, so set() runs.
    return new Element_ref(decodeMixed(factory(), in, extension, Element.UnmixedContent.class, -1));
  }

  // dumping the contained snapshot () of an element
  public void __dumpElementSnapshot(
    final List<TypedSubstantial<Extension>> __snapshotList)
  {
    // Each piece's wrapped value is added rather than the UnmixedContent wrapper, in list order.
    for (Element.UnmixedContent unmixed: this.content) {
      __snapshotList.add(unmixed.getContent());
    }
  } // __dumpElementSnapshot

  // get tag index:
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /** get the PCDATA from this Element&apos;s content */
  @Override
  public String getPCData() {
    // Delegates to the inherited helper with this element as the container.
    return this.getPCData(this);
  }

  /**
   * The single factory is created lazily on the first call and returned on every later one.
   */
  private static ContentFactory factory() {
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  private static ContentFactory factory;

  @Undocumented
  public void setContent(Element.UnmixedContent ... content) {
    // Replaces the list contents in place; unlike the constructors, set() is not called
    // afterwards.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  @Override
  @Undocumented
  public List<Element.UnmixedContent> getContent() {
    // Returns the live CheckedList, so edits through it change this element.
    return this.content;
  }

  static Element_ref parse(
    org.w3c.dom.Element __elem,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
    return new Element_ref(__elem, extension, listener);
  }

  static Element_ref parse(
    ContentMapping mapping,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
    return new Element_ref(mapping, extension, listener);
  }

  private static TypedContent.ParsingConstructor<
    ? extends Element_ref, Element, Extension,
    RuntimeException> parseClosure;

  /**
   * The closure is created on the first call and reused after that; both newInstance variants
   * delegate to the matching static parse overload.
   */
  static TypedContent.ParsingConstructor<
    ? extends Element_ref, Element, Extension, RuntimeException>
  getParseClosure() {
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<
          Element_ref, Element, Extension, RuntimeException>() {

          @Override
          public Element_ref newInstance(
            ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
            return Element_ref.parse(mapping, extension, listener);
          }

          @Override
          public Element_ref newInstance(
            SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
            return Element_ref.parse(stream, extension, listener);
          }

        };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<
    ? extends Element_ref, Extension,
    RuntimeException> decodeClosure;

  /**
   * Created lazily and cached; its only newInstance delegates to decode.
   */
  static TypedContent.DecodingConstructor<
    ? extends Element_ref, Extension, RuntimeException>
  getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<
          Element_ref, Extension, RuntimeException>() {

          @Override
          public Element_ref newInstance(
            DecodingInputStream in,
            Extension extension)
            throws IOException, TdomContentException {
            return Element_ref.decode(in, extension);
          }

        };
    }
    return decodeClosure;
  }

  /**
   * Zero or more: loops while the next start tag is ref, and returns an empty array if the first
   * one is not.
   */
  static Element_ref[] parseStar(
    SAXEventStream stream,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
    // liberal: stop as soon as lookahead rejects
    ArrayList<Element_ref> mseq = new ArrayList<>();
    while (Element_ref.lookahead(stream, extension, false))
      mseq.add(Element_ref.parse(stream, extension, listener));
    return mseq.toArray(new Element_ref[mseq.size()]);
  }

  /**
   * One or more: the first element is parsed without lookahead, so a missing start tag throws from
   * matchStartElement.
   */
  static Element_ref[] parsePlus(
    SAXEventStream stream,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
    // liberal: stop as soon as lookahead rejects
    ArrayList<Element_ref> mseq = new ArrayList<>();
    do
      mseq.add(Element_ref.parse(stream, extension, listener));
    while (Element_ref.lookahead(stream, extension, false));
    return mseq.toArray(new Element_ref[mseq.size()]);
  }

  /**
   * Returns null and consumes nothing when the next start tag is not ref.
   */
  static Element_ref parseOptional(
    SAXEventStream stream,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
    if (Element_ref.lookahead(stream, extension, false))
      return Element_ref.parse(stream, extension, listener);
    else
      return null;
  }

  // lookahead function:
  static boolean lookahead(
    SAXEventStream stream,
    Extension extension,
    boolean dummy)
  {
    // currently, we fail, if there are no lookahead tokens
    return (stream.lookaheadStartElement(name));
  }

  // Parsing method, taking a SAXEventStream
  public static Element_ref parse(
    SAXEventStream stream,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
    // reading start-element, throws exception, if missing
    Location startStart = stream.getLocation();
    // startStart is taken before the start tag and endEnd before the end tag, giving the span
    // passed to setLocation; the ethereals right after the start tag become preceding ethereals.
    matchStartElement(stream, name);
    // assign preceeding comments
    List<Ethereal> comments = Element.extractEthereals(stream);
    // reading PCDATA sub component
    Element.UnmixedContent[] mixed =
      (Element.UnmixedContent[]) Element_ref.parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
    // reading end element, should match name, otherwise throws an exception:
    Location endEnd = stream.getLocation();
    // matchEndElement throws unless the end tag closes ref, so the result object is only built
    // after a matching close.
    matchEndElement(stream, name);
    // create result object
    Element_ref result =
      new Element_ref(mixed);
    result.setLocation(startStart, endEnd);
    // copy preceding comments
    if (!comments.isEmpty())
      result.getPrecedingEthereals().addAll(comments);
    // Ethereals after the end tag become trailing ethereals of the result.
    List<Ethereal> comment2 = Element.extractEthereals(stream);
    // copy following comments
    if (!comment2.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(comment2);
    // The listener is told only after location and ethereals are attached.
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Collects consecutive ref elements from an iterator of built elements and stops at the first
   * other tag or at the end.
   */
  static Element_ref[] semiparseStar(
    Iterators.MultipleLookaheadIterator<? extends Element> $it)
    throws TdomContentException
  {
    // liberal: stop as soon as lookahead rejects
    ArrayList<Element_ref> mseq = new ArrayList<>();
    while (Element_ref.lookahead($it, false))
      mseq.add(Element_ref.semiparse($it));
    return mseq.toArray(new Element_ref[mseq.size()]);
  }

  /**
   * The first element is taken unconditionally, so an empty iterator or a different tag throws
   * from semiparse.
   */
  static Element_ref[] semiparsePlus(
    Iterators.MultipleLookaheadIterator<? extends Element> $it)
    throws TdomContentException
  {
    // liberal: stop as soon as lookahead rejects
    ArrayList<Element_ref> mseq = new ArrayList<>();
    do
      mseq.add(Element_ref.semiparse($it));
    while (Element_ref.lookahead($it, false));
    return mseq.toArray(new Element_ref[mseq.size()]);
  }

  /**
   * Returns null without consuming when the next element is not a ref.
   */
  @Opt
  static Element_ref semiparseOptional(
    Iterators.MultipleLookaheadIterator<? extends Element> $it)
    throws TdomContentException
  {
    if (Element_ref.lookahead($it, false))
      return Element_ref.semiparse($it);
    else
      return null;
  }

  // lookahead function for semiparsing:
  static boolean lookahead(
    Iterators.MultipleLookaheadIterator<? extends Element> $it,
    boolean dummy)
  {
    // currently, we fail, if there are no lookahead tokens
    return ($it.hasNext() && ($it.lookahead(0).getTagIndex() == TAG_INDEX));
  }

  /**
   * Only lookahead(0) is inspected before next() consumes it. A patternsequence (tag 34) throws
   * TdomContentException carrying its name and is not consumed, and an empty iterator throws
   * TdomContentEndException.
   */
  static Element_ref semiparse(
    Iterators.MultipleLookaheadIterator<? extends Element> $it)
    throws TdomContentException
  {
    if ($it.hasNext()) {
      Element $elem = $it.lookahead(0);
      if ($elem.getTagIndex() == TAG_INDEX)
        return (Element_ref) $it.next();
      else
        throw new TdomContentException(null, $elem.getName());
    }
    else
      // iterator is empty
      throw new TdomContentEndException(null);
  }

  // Visitable<> interface methods:
  @Override
  public void host(Visitor visitor) {
    // Dispatches to the visitor's overload for ref.
    visitor.visit(this);
  }

  // Matchable<> interface method:
  @Override
  public void identify(BaseMatcher matcher) {
    // Passes this element to the matcher's action overload for ref.
    matcher.action(this);
  }

  // Substantial<> interface methods:
  // check required attributes:
  public final Element_ref checkRequiredAttrs() {
    // Nothing is checked, and the method returns this element unchanged.
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo, pairing the element name with this class, on every call.
    return new TypedDTD.ElementInfo(name, Element_ref.class);
  }

}
