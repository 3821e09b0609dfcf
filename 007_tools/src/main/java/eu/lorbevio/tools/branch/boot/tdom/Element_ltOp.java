package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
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
 * Element type: {@code <ltOp>}, an element without content.
 */
public class Element_ltOp extends Element_relOp
    implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * The element type's state information as a TDOM unique integer <i>index</i>.
   */
  public static final int TAG_INDEX = 27;

  /**
   * The element type's state information as a TDOM unique <i>name</i>.
   */
  @SuppressWarnings("hiding")
  public static final String TAG_NAME = "ltOp";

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
   * Creates a new element.
   */
  @SuppressWarnings("hiding")
  public Element_ltOp() {
    // initAttrs() runs before set(), so an overriding initAttrs runs before the subclass's own
    // fields are set up.
    super(name);
    initAttrs();
    set();
  }

  /**
   * Internal constructor used when parsing from a DOM element.
   */
  @SuppressWarnings("hiding")
  private Element_ltOp(org.w3c.dom.Element domElement, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // Only the base part is initialised from the DOM element. An ltOp has no content to parse.
    super(domElement);
  }

  /**
   * Internal constructor used when parsing from a content mapping.
   */
  @SuppressWarnings("hiding")
  Element_ltOp(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // The mapping is reduced to its DOM element first, and then the DOM constructor is used.
    this(extractElement(content), extension, listener);
  }

  /**
   * Sets the content of this element; there is none.
   */
  public void set() {
  }

  /**
   * No output is produced because the element carries neither attributes nor children. decode must
   * consume nothing in return.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension extension) throws java.io.IOException {
  }

  /**
   * This consumes no input and always yields a fresh element. It must be kept symmetric with
   * encode.
   */
  static Element_ltOp decode(DecodingInputStream in, Extension extension)
      throws java.io.IOException, TDOMException {
    return new Element_ltOp();
  }

  /**
   * Returns the tag index of this element type.
   *
   * @return static int TAG_INDEX.
   */
  @Override
  public final int getTagIndex() {
    // The value 27 is compared in the iterator lookahead and in semiparse. It has to stay distinct
    // from the other element types' indices.
    return TAG_INDEX;
  }

  /**
   * Parses an element from a DOM element.
   */
  static Element_ltOp parse(org.w3c.dom.Element _e, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    return new Element_ltOp(_e, extension, listener);
  }

  /**
   * Parses an element from a content mapping.
   */
  static Element_ltOp parse(ContentMapping _e, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    return new Element_ltOp(_e, extension, listener);
  }

  /**
   * This holds the cached parsing closure and stays null until it is first requested.
   */
  private static TypedContent.ParsingConstructor<? extends Element_ltOp, Element, Extension, TDOMException> parseClosure;

  /**
   * Returns the shared closure that parses this element type, creating it on first use.
   *
   * @return the parsing closure
   */
  @SuppressWarnings({"unchecked"})
  static TypedContent.ParsingConstructor<? extends Element_ltOp, Element, Extension, TDOMException> getParseClosure() {
    // The closure is built on first call, and the same object is handed out afterwards.
    if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_ltOp, Element, Extension, TDOMException>() {
      /** Parses an element from a content mapping. */
      @Override
      public Element_ltOp newInstance(ContentMapping mapping, Extension extension,
          TypedNode.ParseListener<Element> listener)
          throws TDOMException {
        return Element_ltOp.parse(mapping, extension, listener);
      }

      /** Parses an element from an event stream. */
      @Override
      public Element_ltOp newInstance(SAXEventStream stream, Extension extension,
          TypedNode.ParseListener<Element> listener)
          throws TDOMException {
        // This delegates to the SAX-stream parse overload.
        return Element_ltOp.parse(stream, extension, listener);
      }
    };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_ltOp, Extension, TDOMException> decodeClosure;

  /**
   * Returns the shared closure that decodes this element type, creating it on first use.
   *
   * @return the decoding closure
   */
  @SuppressWarnings({"unchecked"})
  static TypedContent.DecodingConstructor<? extends Element_ltOp, Extension, TDOMException> getDecodeClosure() {
    // The decode closure is built lazily and cached in the same way as the parse closure.
    if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_ltOp, Extension, TDOMException>() {
      /**
       * Decodes an element from the input stream.
       */
      @Override
      public Element_ltOp newInstance(DecodingInputStream in, Extension extension)
          throws java.io.IOException, TDOMException {
        return Element_ltOp.decode(in, extension);
      }
    };
    return decodeClosure;
  }

  /**
   * Parse zero or more occurrences of {@link Element_ltOp}.
   */
  static Element_ltOp[] parseStar(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // Collection stops at the first event that is not an ltOp start tag. No matches give an empty
    // array.
    java.util.List<Element_ltOp> list = new java.util.ArrayList<>();
    while (lookahead(stream, extension, false))
      list.add(parse(stream, extension, listener));
    return list.toArray(new Element_ltOp[list.size()]);
  }

  /**
   * Parse one or more occurrences of {@link Element_ltOp}.
   */
  static Element_ltOp[] parsePlus(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    java.util.List<Element_ltOp> list = new java.util.ArrayList<>();
    // The first parse is unconditional, so at least one ltOp is required. A mismatch surfaces as a
    // failure from parse.
    do
      list.add(parse(stream, extension, listener));
    while (lookahead(stream, extension, false));
    return list.toArray(new Element_ltOp[list.size()]);
  }

  /**
   * Parse zero or one occurrence of {@link Element_ltOp}.
   */
  static Element_ltOp parseOptional(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // null stands for "absent" in this method.
    return lookahead(stream, extension, false) ? parse(stream, extension, listener) : null;
  }

  /**
   * Is next stream event appropriate for {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}?
   */
  static boolean lookahead(SAXEventStream stream, Extension extension, boolean fail) {
    // This is decided solely by the start tag's QName. The fail argument has no effect on the
    // answer.
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  /**
   * Parse an element.
   */
  public static Element_ltOp parse(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // start
    final Location begin = stream.getLocation();
    // The locations are taken before consuming each tag, so the span covers the start tag through
    // to the beginning of the end tag.
    matchStartElement(stream, name);
    // end
    final Location end = stream.getLocation();
    matchEndElement(stream, name);

    // The node is an anonymous subclass with an empty initAttrs, so its runtime class differs from
    // Element_ltOp itself.
    final Element_ltOp nd = new Element_ltOp() {
      @Override
      protected void initAttrs() {
      }
    };
    nd.setLocation(begin, end);
    // The listener may be null. It is called after setLocation.
    if (listener != null) listener.element(nd);
    return nd;
  }

  /**
   * Parse some zero-or-more occurrence of {@link Element_ltOp}.
   */
  static Element_ltOp[] semiparseStar(LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    java.util.List<Element_ltOp> e = new java.util.ArrayList<>();
    // Elements are matched by tag index and consumed one by one until the index differs or the
    // input ends.
    while (lookahead(itor, false))
      e.add(semiparse(itor));
    return e.toArray(new Element_ltOp[e.size()]);
  }

  /**
   * Parse some one-or-more occurrence of {@link Element_ltOp}.
   */
  static Element_ltOp[] semiparsePlus(LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    java.util.List<Element_ltOp> e = new java.util.ArrayList<>();
    // One element is demanded before any lookahead. An empty iterator throws from semiparse.
    do
      e.add(semiparse(itor));
    while (lookahead(itor, false));
    return e.toArray(new Element_ltOp[e.size()]);
  }

  /**
   * Parse some zero-or-one occurrence of {@link Element_ltOp}.
   */
  static Element_ltOp semiparseOptional(LookaheadIterator<? extends Element> itor)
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
   * Parse a {@link Element_ltOp}.
   */
  /* package */ static Element_ltOp semiparse(final LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    // The iterator advances only when the tag index matches. Otherwise it throws and leaves the
    // iterator in place.
    Element nd, elem;
    // fetch next node
    if (!itor.hasNext()) throw new TDOMException("expected <" + name + ">, found end");
    else if ((elem = itor.lookahead(0)).getTagIndex() == TAG_INDEX) nd = itor.next();
    else throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");

    // The cast relies on no other type reporting TAG_INDEX 27.
    return (Element_ltOp) nd;
  }

  /**
   * Hosting a visitor object for statically-typed (generated) visitors.
   */
  @Override
  public void host(Visitor visitr) {
    // This is double dispatch to the visitor's overload for Element_ltOp.
    visitr.visit(this);
  }

  /**
   * Hosting a matcher object for statically-typed (generated) matchers.
   */
  @Override
  public void identify(BaseMatcher matchr) {
    // The matcher's action overload for Element_ltOp is chosen by the static type of this.
    matchr.action(this);
  }

  /**
   * Checks the required attributes; this element type has none.
   * 
   * @return The target element (for method chaining).
   */
  @SuppressWarnings({"unused", "static-method", "SameReturnValue"})
  public final Element_ltOp checkRequiredAttrs() {
    // There are no attributes, so this always returns this.
    return this;
  }

  /**
   * Returns the DTD reflection info for this element type.
   */
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A fresh info object pairing the QName with this class is created on every call.
    return new TypedDTD.ElementInfo(name, Element_ltOp.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
