/*
 * Builds a typed tree node for the "doubleLiteral" element, whose content is an ordered list of
 * text pieces (UnmixedContent) with no element children. A node can be made from text or content
 * pieces, from a DOM element through parseMixed, from a SAX event stream through parse, or from a
 * binary stream through decode. encode writes the list back out in order. The public content list
 * is the single store that getContent, setContent, encode and __dumpElementSnapshot all work on. A
 * lazily created ContentFactory turns parsed text into UnmixedContent for the mixed-content
 * helpers. The static parse and semiparse families read one or more such elements from a SAX
 * stream or from an iterator of built nodes.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@User
public class Element_doubleLiteral extends Element_literal implements TypedElement.PCDataContainer,
    Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * lookahead(iter) and semiparse compare this index against the iterator head before casting, so
   * a node of another class reporting 102 would fail that cast.
   */
  public static final int TAG_INDEX = 102;

  /**
   * Used by parseMixed, semiparseMixed and decodeMixed to turn text into content pieces. Element
   * children are never expected.
   */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TDOMException> {

    ContentFactory() {
      super(false);
    }

    public Element.UnmixedContent createContent(String text) {
      return new Element.UnmixedContent(text);
    }

    /**
     * The assert flags any call when assertions are enabled. Without assertions the method returns
     * null.
     */
    public Element.UnmixedContent createContent(int i, TypedElement element) {
      assert false; // no element children
      return null;
    }

    /**
     * Both closure lists stay empty because there are no child element types, so get(index) on
     * either one throws IndexOutOfBoundsException for every index.
     */
    private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>>

    parseClosures = new ArrayList<>();

    private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>

    decodeClosures = new ArrayList<>();

    public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure(int index) {
      return parseClosures.get(index);
    }

    public TypedContent.DecodingConstructor<?, Extension, TDOMException> getDecodeClosure(int index) {
      return decodeClosures.get(index);
    }
  }

  /**
   * Shared by all instances and created on the first factory() call.
   */
  private static ContentFactory factory = null;

  /**
   * Holds the text pieces in document order. getContent returns this same list, so edits through
   * it change the element directly.
   */
  @User
  public final CheckedList<Element.UnmixedContent> content = new CheckedList<>();

  /**
   * This shared zero-length array serves the no-argument constructor and is also the array
   * template passed to parseMixed.
   */
  @User
  public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[]  {};

  public static final String TAG_NAME = "doubleLiteral";

  final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  private static TypedContent.ParsingConstructor<? extends Element_doubleLiteral, Element, Extension, TDOMException>

  parseClosure = null;

  private static TypedContent.DecodingConstructor<? extends Element_doubleLiteral, Extension, TDOMException>

  decodeClosure = null;

  /**
   * (default constructor)
   */
  public Element_doubleLiteral(Element.UnmixedContent ... content) {
    super(name);
    // Copies the varargs pieces in order, so zero arguments leave the list empty.
    this.content.addAll(Arrays.asList(content));
    // initAttrs runs before set() so the attribute override in parse(SAXEventStream) takes effect
    // during construction.
    initAttrs();
    set();
  }

  private Element_doubleLiteral(org.w3c.dom.Element element, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    super(element);
    // parseMixed reads the DOM element's text children through the factory and appends them to
    // this.content in order.
    parseMixed(factory(), context, parseListener, element, this.content /* order */);
  }

  /**
   * Constructor dispatcher (used from generated code, only!)
   */
  Element_doubleLiteral(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    this(extractElement(mapping), context, parseListener);
  }

  @User
  public Element_doubleLiteral(String text) {
    // Wraps the string as a single piece. For example, "2.5" gives a content list of size 1.
    this(new Element.UnmixedContent(text));
  }

  @SafeVarargs
  public Element_doubleLiteral(TypedSubstantial<Extension> ... content) throws TDOMException {
    // Passes null attributes, so the semiparsing constructor skips initAttrs(attrs).
    this(null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_doubleLiteral(@Opt Attributes attrs, TypedSubstantial<Extension> ... content)
    throws TDOMException {
    super(name);
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    // semiparseMixed turns the supplied substantials into content pieces through the factory and
    // appends them to this.content in order.
    super.semiparseMixed(factory(), content, this.content /* order */);
    set();
  }

  @User
  public Element_doubleLiteral() {
    // Uses the empty array, so the node starts with no text.
    this(EMPTY_CONTENT);
  }

  /** YOU can put this function to good use IN AN FULL REDEFINITION. */
  public void set() {}

  final public void encode(EncodingOutputStream out, Extension context) throws IOException {
    // Passes the count and then an iterator over the same list, so the encoded pieces keep their
    // list order.
    encodeMixed(out, context, this.content.size(), this.content.iterator() /* ordered */);
  }

  static Element_doubleLiteral decode(DecodingInputStream in, Extension context) throws IOException, TDOMException {
    // decodeMixed is given UnmixedContent.class, so the array it returns can be cast and passed to
    // the varargs constructor.
    return new Element_doubleLiteral((Element.UnmixedContent[]) decodeMixed(factory(), in, context, Element.UnmixedContent.class, -1 /* ordered */));
  }

  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    // Adds each piece's inner content, preserving order.
    for (Element.UnmixedContent c : this.content) {
      list.add(c.getContent());
    }
  }

  final public int getTagIndex() {
    return TAG_INDEX;
  }

  public String getPCData() {
    return getPCData(this);
  }

  private static ContentFactory factory() {
    // The factory is not created until a parse, semiparse or decode path first needs it.
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  @User
  public void setContent(Element.UnmixedContent ... content) {
    // Clears before adding, so this replaces the content rather than appending to it. The list
    // object stays the same, so earlier getContent results see the new pieces.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  @User
  public List<Element.UnmixedContent> getContent() {
    return this.content;
  }

  static Element_doubleLiteral parse( //
      org.w3c.dom.Element element, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    return new Element_doubleLiteral(element, context, parseListener);
  }

  static Element_doubleLiteral parse( //
      ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    return new Element_doubleLiteral(mapping, context, parseListener);
  }

  /**
   * Creates one anonymous constructor object on the first call, with newInstance overloads routing
   * to the mapping and SAX parse methods.
   */
  static TypedContent.ParsingConstructor<? extends Element_doubleLiteral, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_doubleLiteral, Element, Extension, TDOMException>() {

        public Element_doubleLiteral newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
          return parse(mapping, context, parseListener);
        }

        public Element_doubleLiteral newInstance(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
          return parse(s, context, parseListener);
        }
      };
    return parseClosure;
  }

  /**
   * Caches one decoding constructor that forwards to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_doubleLiteral, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_doubleLiteral, Extension, TDOMException>() {

        @Override
        public Element_doubleLiteral newInstance(DecodingInputStream in, Extension context)
          throws IOException, TDOMException {
          return decode(in, context);
        }
      };
    return decodeClosure;
  }

  protected void initAttrs(Attributes attrs) {}

  static Element_doubleLiteral[] parseStar(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
    ArrayList<Element_doubleLiteral> list = new ArrayList<>();
    // Zero or more: if the first lookahead fails, the result is an empty array.
    while (lookahead(s, context, false))
      list.add(parse(s, context, parseListener));
    return (Element_doubleLiteral[]) list.toArray(new Element_doubleLiteral[list.size()]);
  }

  static Element_doubleLiteral[] parsePlus(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
    ArrayList<Element_doubleLiteral> list = new ArrayList<>();
    // One or more: the first element is parsed unconditionally, so a missing one is reported by
    // matchStartElement.
    do {
      list.add(parse(s, context, parseListener));
    } while (lookahead(s, context, false));
    return (Element_doubleLiteral[]) list.toArray(new Element_doubleLiteral[list.size()]);
  }

  static Element_doubleLiteral parseOptional(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
    // Returns null when the next event is not this element's start tag.
    if (lookahead(s, context, false))
      return parse(s, context, parseListener);
    return null;
  }

  /**
   * context and transitively are ignored, and only the start tag name is compared.
   */
  static boolean lookahead(SAXEventStream s, Extension context, boolean transitively) {
    if (s.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_doubleLiteral parse( //
      SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    // Order of steps: take the start location, match the start tag, read the mixed text, take the
    // end location, then match the end tag. The span therefore stops just before the closing tag.
    Location start = s.getLocation();
    final Attributes attrs = matchStartElement(s, name);
    final Element.UnmixedContent[] content = (Element.UnmixedContent[]) parseMixed( //
        factory(), s, context, parseListener, EMPTY_CONTENT);
    Location end = s.getLocation();
    matchEndElement(s, name);
    // The anonymous subclass captures the final attrs and applies them through the initAttrs
    // override that the constructor calls. The parsed pieces enter through the varargs
    // constructor.
    Element_doubleLiteral element = new Element_doubleLiteral(content) {

      @Override
      protected void initAttrs() {
        super.initAttrs(attrs);
      }
    };
    element.setLocation(start, end);
    // The listener is optional and is notified only after the location is set.
    if (parseListener != null)
      parseListener.element(element);
    return element;
  }

  static Element_doubleLiteral[] semiparseStar(LookaheadIterator<? extends Element> iter)
    throws TDOMException {
    ArrayList<Element_doubleLiteral> result = new ArrayList<>();
    while (lookahead(iter, false))
      result.add(semiparse(iter));
    return (Element_doubleLiteral[]) result.toArray(new Element_doubleLiteral[result.size()]);
  }

  static Element_doubleLiteral[] semiparsePlus(LookaheadIterator<? extends Element> iter)
    throws TDOMException {
    ArrayList<Element_doubleLiteral> result = new ArrayList<>();
    // The first semiparse is unchecked, so an empty iterator or a mismatched head throws
    // TDOMException.
    do {
      result.add(semiparse(iter));
    } while (lookahead(iter, false));
    return (Element_doubleLiteral[]) result.toArray(new Element_doubleLiteral[result.size()]);
  }

  @Opt
  static Element_doubleLiteral semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TDOMException {
    if (lookahead(iter, false))
      return semiparse(iter);
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean transitively) {
    // Inspects the head without consuming it.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_doubleLiteral semiparse(LookaheadIterator<? extends Element> iter)
    throws TDOMException {
    if (!iter.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element element = iter.lookahead(0);
    // The iterator advances only on a match. On either error it stays where it was.
    if (element.getTagIndex() == TAG_INDEX)
      return (Element_doubleLiteral) iter.next();
    throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
  }

  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * Returns this unchanged, because no attributes are required.
   */
  public final Element_doubleLiteral checkRequiredAttrs() {
    return this;
  }

  /**
   * Interface information (for the parsing purposes).
   * 
   * @return interface information
   */
  @User
  static public TypedDTD.ElementInfo getInterfaceInfo() {
    // Allocates a new ElementInfo on each call.
    return new TypedDTD.ElementInfo(name, Element_doubleLiteral.class);
  }
}
