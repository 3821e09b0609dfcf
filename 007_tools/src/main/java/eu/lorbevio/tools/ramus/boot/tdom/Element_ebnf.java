package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Function;

public class Element_ebnf
    extends Element_atom
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * Tree-based lookahead and semiparse compare against this value to recognise an ebnf element,
   * and getTagIndex reports it.
   */
  public static final int TAG_INDEX = 13;

  /**
   * Subelement 0 of type Element_choice. Case: cardinality "#1".
   */
  Element_choice elem_1_choice;

  /**
   * Exposes the getter as a Function for use where a function object is expected.
   */
  public static final Function<Element_ebnf, Element_choice> getElem_1_choice = new Function<Element_ebnf, Element_choice>() {

    public Element_choice apply(Element_ebnf elem) {
      return elem.getElem_1_choice();
    }
  };

  public static final String TAG_NAME = "ebnf";
  final static String namespaceURI = "";
  final static String prefix       = "";
  final static String localName    = "";
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Non-parsing constructor, intended for explicit construction.
   * @param e_elem_1_choice Case: cardinality "#1"
   */
  public Element_ebnf(
    Element_choice e_elem_1_choice) {

    // initAttrs() runs inside this constructor. The anonymous subclass in parse overrides it, so
    // the SAX attributes are applied before set() stores the choice.
    super(name);
    initAttrs();
    set(e_elem_1_choice);
  }

  /**
   * Tree-based parsing constructor (i.e. wrapping).
   * @param e_dom Element to be parsed and to be wrapped.
   * @param var_l Parse-event listener (may be null)
   * @throws TDOMException
   */
  private Element_ebnf(
    org.w3c.dom.Element e_dom,
    Extension extension,
    TypedNode.ParseListener<Element> var_l) throws TDOMException {

    super(e_dom);
    {
      // The DOM content is parsed into exactly one choice subelement. The result is assigned
      // directly, without going through checkStrict.
      ContentMapping var_content = DTD.dtd.parseContent(e_dom);
      elem_1_choice = Element_choice.parse(var_content, extension, var_l);
    }
  }

  /**
   * Tree-based parsing constructor (i.e. wrapping);
   * used only via {@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}.
   * @param content Content to be parsed and to be wrapped.
   * @param var_l Parse-event listener (may be null)
   * @throws TDOMException
   */
  /* package */ Element_ebnf(
    ContentMapping content,
    Extension extension,
    TypedNode.ParseListener<Element> var_l) throws TDOMException {

    // The element is extracted from the content mapping, and the DOM-wrapping constructor does the
    // actual parsing.
    this(extractElement(content), extension, var_l);
  }

  /**
   * Semiparsing constructor; expects subelements in order of the DTD-grammar;
   * additional elements lead to `TDOMException`.
   * Semiparsing does validate the types of subelements and passes
   * attributes (if any) to the element (without validation or defaulting).
   * Schematrons are not checked either!
   * `null` may be passed instead of `Attributes` or instead of a
   * subelement (if it is optional).
   * @param parts
   * @throws TDOMException
   */
  @SafeVarargs public Element_ebnf(Element... parts)
    throws TDOMException {
    this(null, parts);
  }

  /**
   * Semiparsing constructor; expects subelements in order of the DTD-grammar;
   * additional elements lead to `TDOMException`.
   * Semiparsing does validate the types of subelements and passes
   * attributes (if any) to the element (without validation or defaulting).
   * Schematrons are not checked either!
   * `null` may be passed instead of `Attributes` or instead of a
   * subelement (if it is optional).
   * @param parts
   * @throws TDOMException
   */
  @SemiparsingConstructor @SafeVarargs public Element_ebnf(
    org.xml.sax.Attributes attrs, Element... parts)
    throws TDOMException {

    super(name);

    // Attributes passed in explicitly are applied first. initAttrs() is still called afterwards in
    // every case.
    if (attrs != null) {
      initAttrs(attrs);
    }

    initAttrs();
    // The parts must hold exactly one choice element. Any element left after the choice is
    // rejected below.
    LookaheadIterator<? extends Element>
    it = new LookaheadIterator<>(parts);
    set(Element_choice.semiparse(it));
    if (it.hasNext()) {
      throw new TDOMException("expected end, found <" + it.next().getName() + ">");
    }
  }

  /**
   * Setter for required subelement(s).
   * @param newElem_1_choice
   */
  public void set(Element_choice newElem_1_choice) {
    // Validated through checkStrict under the field name before it is stored.
    elem_1_choice = checkStrict("elem_1_choice", newElem_1_choice);
  }

  /**
   * Extension Object interface
   * @throws IOException
   */
  @Override
  public final void encode(EncodingOutputStream s, Extension ext)
  throws IOException {

    // Only the single choice subelement is written, with no attributes. decode reads back exactly
    // that, so the two methods must change together.
    elem_1_choice.encode(false, s, ext);
  }

  /**
   * Extension Object interface
   * @throws IOException
   */
   /* package */ static Element_ebnf decode(DecodingInputStream s, Extension ext)
  throws IOException, TDOMException {
    // Mirrors encode: one choice is decoded and passed to the explicit constructor.
    return new Element_ebnf(Element_choice.decode(s, ext));
  }

  @Override
  public final int getTagIndex() {

    return TAG_INDEX;
  }

  public Element_choice getElem_1_choice() {

    return elem_1_choice;
  }

  public Element_choice setElem_1_choice(final Element_choice elem_1_choice) {
    final Element_choice old_elem_1_choice = getElem_1_choice();
    // Returns the previous choice so that callers can restore or inspect it.
    this.elem_1_choice = checkStrict("newElem_1_choice", elem_1_choice);
    return old_elem_1_choice;
  }

  /* package */ static Element_ebnf parse(
      org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> var_l)
    throws TDOMException {
    return new Element_ebnf(elem, extension, var_l);
  }

  /* package */ static Element_ebnf parse(
    ContentMapping content, Extension extension, TypedNode.ParseListener<Element> var_l)
    throws TDOMException {
    return new Element_ebnf(content, extension, var_l);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_ebnf,Element,Extension, TDOMException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_ebnf, Element, Extension, TDOMException>() {

          @Override
          public Element_ebnf newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
              return parse(var_content, extension, var_listener);
          }

          @Override
          public Element_ebnf newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
              return parse(var_peekAhead, extension, var_listener);
          }
      };
    }
    return parseClosure;
  }
  private static TypedContent.ParsingConstructor<? extends Element_ebnf,Element,Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_ebnf,Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_ebnf,Extension, TDOMException>() {

          @Override
          public Element_ebnf newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
              return decode(var_in, extension);
          }

      };
    }
    return decodeClosure;

  }
  private static TypedContent.DecodingConstructor<? extends Element_ebnf,Extension, TDOMException> decodeClosure;

  /**
   * Empty body, so attributes passed in through either path are not stored on this element.
   */
  @Override
  protected void initAttrs(org.xml.sax.Attributes attrs) {
  }

  /* package */ static Element_ebnf[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_ebnf> var_e1 = new ArrayList<Element_ebnf>();
    // Returns an empty array when the next event is not an ebnf start tag.
    while (lookahead(var_peekAhead, extension, false)) {
      Element_ebnf var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    return (Element_ebnf[]) var_e1.toArray(new Element_ebnf[var_e1.size()]);
  }

  /**
   * Parse one or more elements (tag <ebnf>)
   * @param var_peekAhead
   * @param extension
   * @throws TDOMException
   */
  /* package */ static Element_ebnf[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_ebnf> var_e1 = new ArrayList<Element_ebnf>();
    // The first element is parsed unconditionally, so a missing first ebnf makes parse throw.
    do {
      Element_ebnf var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return (Element_ebnf[]) var_e1.toArray(new Element_ebnf[var_e1.size()]);
  }

  /* package */
  static Element_ebnf parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) return parse(var_peekAhead, extension, var_listener);
    else return null;
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // The SAX lookahead matches the tag name. The tree lookahead matches TAG_INDEX instead.
    if (var_s.lookaheadStartElement(name)) return true;
    else return false;
  }

  /**
   * Matches the start element, parses the content and matches the end element.
   * This method is meant to be used in parsing-logic.
   * @param var_peekAhead SAX stream to peek ahead
   * @param extension
   * @param var_listener listener for successful parses - maybe null.
   * @throws TDOMException when the stream is not as expected
   */
  public static Element_ebnf parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {    Location var_location1 = var_peekAhead.getLocation();
    org.xml.sax.Attributes var_attributes = matchStartElement(var_peekAhead, name);
    Element_choice var_part0 = Element_choice.parse(var_peekAhead, extension, var_listener);
    Location var_location2 = var_peekAhead.getLocation();
    matchEndElement(var_peekAhead, name);
    // An anonymous subclass lets initAttrs() apply the captured SAX attributes during
    // construction. With the empty initAttrs(Attributes) above, this has no effect on stored
    // state.
    Element_ebnf var_elem =
    new Element_ebnf(var_part0)
    {
      protected void initAttrs() {
        initAttrs(var_attributes);
      }
    };
    // The location is set before the listener sees the element, so the listener always receives a
    // located element.
    var_elem.setLocation(var_location1, var_location2);
    // The listener may be null. It is notified only after the element is fully built.
    if (var_listener != null) var_listener.element(var_elem);
    return var_elem;
  }

  /* package */ static Element_ebnf[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_ebnf> var_e1 = new ArrayList<Element_ebnf>();
    while (lookahead(var_content, false)) {
      Element_ebnf var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return (Element_ebnf[]) var_e1.toArray(new Element_ebnf[var_e1.size()]);
  }

  /* package */ static Element_ebnf[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_ebnf> var_e1 = new ArrayList<Element_ebnf>();
    do {
      Element_ebnf var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_ebnf[var_e1.size()]);

  }

  /* package */
  static Element_ebnf
      semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) return semiparse(var_content); else return null;
  }

  /* package */
  static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // The hasNext guard makes an exhausted iterator answer false rather than peek past the end.
    if (var_content.hasNext() && var_content.lookahead(0).getTagIndex() == TAG_INDEX) return true; else return false;
  }

  /* package */
  static Element_ebnf semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // An element is consumed only on a match. On a mismatch the head stays in the iterator and a
    // TDOMException names it.
    if (! var_content.hasNext()) throw new TDOMException("expected <" + name + ">, found end");
    Element var_head = var_content.lookahead(0);
    if (var_head.getTagIndex() == TAG_INDEX) return (Element_ebnf) var_content.next(); else throw new TDOMException("expected <" + name + ">, found <" + var_head.getName() + ">");
  }

  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /**
   * This element has no required attributes, so the check always succeeds and returns this
   * element.
   */
  public final Element_ebnf checkRequiredAttrs() {
    return this;
  }

  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_ebnf.class);
  }

  @Override
  public void identify(BaseMatcher m) {
      // Hands this element to the matcher's action, with the static type Element_ebnf.
      m.action(this);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_choice != null) list.add(elem_1_choice);
    }
}
