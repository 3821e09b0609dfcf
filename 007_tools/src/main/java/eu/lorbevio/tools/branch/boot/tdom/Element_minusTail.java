package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

/**
 * Element type: {@code <minusTail>}, containing a single {@code simpleExpr} child element.
 */
public class Element_minusTail extends Element_sumTail
    implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * The element type's state information as a TDOM unique integer <i>index</i>.
   */
  public static final int TAG_INDEX = 34;

  /**
   * The mandatory {@code simpleExpr} child element.
   */
  Element_simpleExpr elem_1_simpleExpr;

  /**
   * {@code getElem_1_simpleExpr} is a closure that maps an {@link Element_minusTail} to its mandatory {@code elem_1_simpleExpr} child element.
   */
  public static final Function<Element_minusTail, Element_simpleExpr> getElem_1_simpleExpr = new Function<Element_minusTail, Element_simpleExpr>() {
    // This is a reusable accessor closure, for example for mapping a collection of minusTail nodes
    // to their child expressions.
    @Override
    public Element_simpleExpr apply(Element_minusTail param) {
      // It reads through the getter, so it returns whatever the last set or setter call stored.
      return param.getElem_1_simpleExpr();
    }
  };

  /**
   * The element type's state information as a TDOM unique <i>name</i>.
   */
  @SuppressWarnings("hiding")
  public static final String TAG_NAME = "minusTail";

  /**
   * The namespace URI this element declaration belongs to.
   */
  static final String namespaceURI = "";

  /**
   * The namespace prefix this element is declared with in its document.
   */
  static final String prefix = "";

  /**
   * The local part of this element's QName.
   */
  static final String localName = "";

  /**
   * The element type's QName in the current context.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Creates a new element with the given child element.
   */
  @SuppressWarnings("hiding")
  public Element_minusTail(Element_simpleExpr elem_1_simpleExpr) {
    // Here initAttrs() runs before the child is stored via set(). The varargs constructor uses the
    // opposite order.
    super(name);
    initAttrs();
    set(elem_1_simpleExpr);
  }

  /**
   * Internal constructor used when parsing from a DOM element.
   */
  @SuppressWarnings("hiding")
  private Element_minusTail(org.w3c.dom.Element domElement, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // The DOM element's content is handed to Element_simpleExpr.parse, which requires exactly the
    // single child that this element type declares.
    super(domElement);
    // parse the simpleExpr child from the DOM element's content
    elem_1_simpleExpr = Element_simpleExpr.parse(DTD.dtd.parseContent(domElement), extension, listener);
  }

  /**
   * Internal constructor used when parsing from a content mapping.
   */
  @SuppressWarnings("hiding")
  Element_minusTail(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // The mapping is converted to its DOM element and the DOM constructor is reused.
    this(extractElement(content), extension, listener);
  }

  /**
   * Creates a new element from a sequence of elements, which must consist of exactly one
   * {@link Element_simpleExpr}.
   */
  @SuppressWarnings("hiding")
  public Element_minusTail(Element... args)
      throws TDOMException {
    // The args must be exactly one Element_simpleExpr. Zero arguments or a leading element of
    // another type throws from semiparse.
    super(name);
    // The iterator walks the given array, so the array's order is the content order.
    LookaheadIterator<Element> itor = new LookaheadIterator<>(args);
    set(Element_simpleExpr.semiparse(itor));
    // Any element left over after the one simpleExpr is an error. For example, two simpleExpr
    // arguments fail here, and the message names the second one.
    if (itor.hasNext()) throw new TDOMException("expected end, found <" + itor.next().getName() + ">");
    // initAttrs() is called only after the content has been validated, so it never runs if
    // construction throws.
    initAttrs();
  }

  /**
   * Sets the content of this element.
   *
   * @param elem_1_simpleExpr
   *          a {@link Element_simpleExpr} object.
   */
  public void set(Element_simpleExpr elem_1_simpleExpr) {
    // checkStrict validates the argument and supplies the stored value. The string is the name it
    // reports against.
    this.elem_1_simpleExpr = checkStrict("elem_1_simpleExpr", elem_1_simpleExpr);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension extension) throws java.io.IOException {
    // Only the child is encoded, with no marker of its own, so decode reads a simpleExpr directly.
    elem_1_simpleExpr.encode(false, out, extension);
  }

  static Element_minusTail decode(DecodingInputStream in, Extension extension)
      throws java.io.IOException, TDOMException {
    // This reads exactly one simpleExpr, which mirrors encode. A change to the content model must
    // update both.
    return new Element_minusTail(Element_simpleExpr.decode(in, extension));
  }

  /**
   * Returns the tag index of this element type.
   *
   * @return static int TAG_INDEX.
   */
  @Override
  public final int getTagIndex() {
    // The value 34 is used for iterator lookahead and semiparse matching, and it must stay unique
    // among element types.
    return TAG_INDEX;
  }

  /**
   * Getter for the mandatory {@code elem_1_simpleExpr} child element, simple getter for a single mandatory element
   * content.
   * 
   * @return The child element from {@link #elem_1_simpleExpr}.
   */
  public Element_simpleExpr getElem_1_simpleExpr() {
    return elem_1_simpleExpr;
  }

  /**
   * Setter for the mandatory {@code elem_1_simpleExpr} child element, simple setter for a single mandatory element
   * content.
   * 
   * @param newElem_1_simpleExpr
   *          The new {@link Element_simpleExpr} child element for {@link #elem_1_simpleExpr}.
   * @return The {@link #elem_1_simpleExpr} child previously set.
   */
  public Element_simpleExpr setElem_1_simpleExpr(Element_simpleExpr newElem_1_simpleExpr) {
    // The old child is captured before replacement so that it can be returned to the caller.
    Element_simpleExpr prev = getElem_1_simpleExpr();
    // This uses the same checkStrict validation as set(), under the parameter's name.
    this.elem_1_simpleExpr = checkStrict("newElem_1_simpleExpr", newElem_1_simpleExpr);
    return prev;
  }

  /**
   * Parses an element from a DOM element.
   */
  static Element_minusTail parse(org.w3c.dom.Element _e, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    return new Element_minusTail(_e, extension, listener);
  }

  /**
   * Parses an element from a content mapping.
   */
  static Element_minusTail parse(ContentMapping _e, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    return new Element_minusTail(_e, extension, listener);
  }

  /**
   * This cache stays null until getParseClosure() is first called.
   */
  private static TypedContent.ParsingConstructor<? extends Element_minusTail, Element, Extension, TDOMException> parseClosure;

  /**
   * Returns the shared closure that parses this element type, creating it on first use.
   *
   * @return the parsing closure
   */
  @SuppressWarnings({"unchecked"})
  static TypedContent.ParsingConstructor<? extends Element_minusTail, Element, Extension, TDOMException> getParseClosure() {
    // The closure is created lazily and the one instance is reused afterwards.
    if (parseClosure == null) parseClosure
        = new TypedContent.ParsingConstructor<Element_minusTail, Element, Extension, TDOMException>() {
          /** Parses an element from a content mapping. */
          @Override
          public Element_minusTail newInstance(ContentMapping mapping, Extension extension,
              TypedNode.ParseListener<Element> listener)
              throws TDOMException {
            return Element_minusTail.parse(mapping, extension, listener);
          }

          /** Parses an element from an event stream. */
          @Override
          public Element_minusTail newInstance(SAXEventStream stream, Extension extension,
              TypedNode.ParseListener<Element> listener)
              throws TDOMException {
            // This forwards to the SAX-stream parse overload.
            return Element_minusTail.parse(stream, extension, listener);
          }
        };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_minusTail, Extension, TDOMException> decodeClosure;

  /**
   * Returns the shared closure that decodes this element type, creating it on first use.
   *
   * @return the decoding closure
   */
  @SuppressWarnings({"unchecked"})
  static TypedContent.DecodingConstructor<? extends Element_minusTail, Extension, TDOMException> getDecodeClosure() {
    // The decode closure is built on first use and cached.
    if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_minusTail, Extension, TDOMException>() {
      /**
       * Decodes an element from the input stream.
       */
      @Override
      public Element_minusTail newInstance(DecodingInputStream in, Extension extension)
          throws java.io.IOException, TDOMException {
        return Element_minusTail.decode(in, extension);
      }
    };
    return decodeClosure;
  }

  /**
   * Parse zero or more occurrences of {@link Element_minusTail}.
   */
  static Element_minusTail[] parseStar(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    java.util.List<Element_minusTail> list = new java.util.ArrayList<>();
    // Parsing stops at the first event that is not a minusTail start tag. No matches give an empty
    // array, not null.
    while (lookahead(stream, extension, false))
      list.add(parse(stream, extension, listener));
    return list.toArray(new Element_minusTail[list.size()]);
  }

  /**
   * Parse one or more occurrences of {@link Element_minusTail}.
   */
  static Element_minusTail[] parsePlus(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    java.util.List<Element_minusTail> list = new java.util.ArrayList<>();
    // The first minusTail is required. If the stream does not begin with one, parse fails rather
    // than returning an empty array.
    do
      list.add(parse(stream, extension, listener));
    while (lookahead(stream, extension, false));
    return list.toArray(new Element_minusTail[list.size()]);
  }

  /**
   * Parse zero or one occurrence of {@link Element_minusTail}.
   */
  static Element_minusTail parseOptional(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // This returns null when no minusTail start tag comes next.
    return lookahead(stream, extension, false) ? parse(stream, extension, listener) : null;
  }

  /**
   * Is next stream event appropriate for {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}?
   */
  static boolean lookahead(SAXEventStream stream, Extension extension, boolean fail) {
    // Only the start tag's name decides the result. The fail flag is not consulted.
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  /**
   * Parse an element.
   */
  public static Element_minusTail parse(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // The child must be parsed between the two tags. Reordering these steps would misalign the
    // stream.
    Element_simpleExpr elem_1_simpleExpr;
    // start
    final Location begin = stream.getLocation();
    // begin is captured before the start tag is consumed, so the span begins at the start tag.
    matchStartElement(stream, name);
    // child element
    elem_1_simpleExpr = Element_simpleExpr.parse(stream, extension, listener);
    // end
    final Location end = stream.getLocation();
    // end is taken after the child has been parsed but before the end tag is consumed.
    matchEndElement(stream, name);

    // The child is passed through the constructor, so set() validates it. The anonymous subclass
    // disables initAttrs.
    final Element_minusTail nd = new Element_minusTail(elem_1_simpleExpr) {
      @Override
      protected void initAttrs() {
      }
    };
    nd.setLocation(begin, end);
    // The child's parse already received this listener, so the child is reported before its
    // parent.
    if (listener != null) listener.element(nd);
    return nd;
  }

  /**
   * Parse some zero-or-more occurrence of {@link Element_minusTail}.
   */
  static Element_minusTail[] semiparseStar(LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    java.util.List<Element_minusTail> e = new java.util.ArrayList<>();
    // Iterator elements are matched by tag index and consumed until one differs or the input ends.
    while (lookahead(itor, false))
      e.add(semiparse(itor));
    return e.toArray(new Element_minusTail[e.size()]);
  }

  /**
   * Parse some one-or-more occurrence of {@link Element_minusTail}.
   */
  static Element_minusTail[] semiparsePlus(LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    java.util.List<Element_minusTail> e = new java.util.ArrayList<>();
    // One element is demanded before any lookahead, so an empty iterator throws.
    do
      e.add(semiparse(itor));
    while (lookahead(itor, false));
    return e.toArray(new Element_minusTail[e.size()]);
  }

  /**
   * Parse some zero-or-one occurrence of {@link Element_minusTail}.
   */
  static Element_minusTail semiparseOptional(LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    return lookahead(itor, false) ? semiparse(itor) : null;
  }

  /**
   * Is next stream event appropriate for {@link #semiparse(LookaheadIterator)}?
   */
  static boolean lookahead(LookaheadIterator<? extends Element> itor, boolean fail) {
    // This peeks at position 0 without consuming it.
    if (itor.hasNext() && itor.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  /**
   * Parse a {@link Element_minusTail}.
   */
  /* package */ static Element_minusTail semiparse(final LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    // The iterator advances only on a matching tag index. Otherwise it throws, naming what was
    // found, and leaves the iterator unmoved.
    Element nd, elem;
    // fetch next node
    if (!itor.hasNext()) throw new TDOMException("expected <" + name + ">, found end");
    else if ((elem = itor.lookahead(0)).getTagIndex() == TAG_INDEX) nd = itor.next();
    else throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");

    // The cast depends on TAG_INDEX 34 belonging to this type alone.
    return (Element_minusTail) nd;
  }

  /**
   * Hosting a visitor object for statically-typed (generated) visitors.
   */
  @Override
  public void host(Visitor visitr) {
    // This is double dispatch to the visitor's overload for Element_minusTail. Visiting the child
    // is up to the visitor.
    visitr.visit(this);
  }

  /**
   * Hosting a matcher object for statically-typed (generated) matchers.
   */
  @Override
  public void identify(BaseMatcher matchr) {
    // The matcher's action overload for Element_minusTail is selected statically.
    matchr.action(this);
  }

  /**
   * Checks the required attributes; this element type has none.
   * 
   * @return The target element (for method chaining).
   */
  @SuppressWarnings({"unused", "static-method", "SameReturnValue"})
  public final Element_minusTail checkRequiredAttrs() {
    // There are no attributes, so this returns this unchanged.
    return this;
  }

  /**
   * Returns the DTD reflection info for this element type.
   */
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A fresh info object is built on each call.
    return new TypedDTD.ElementInfo(name, Element_minusTail.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_simpleExpr != null) list.add(elem_1_simpleExpr);
    }
}
