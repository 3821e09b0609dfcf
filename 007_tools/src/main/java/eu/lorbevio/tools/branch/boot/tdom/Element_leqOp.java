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
 * Element type: {@code <leqOp>}, an element without content.
 */
public class Element_leqOp extends Element_relOp
    implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * The element type's state information as a TDOM unique integer <i>index</i>.
   */
  public static final int TAG_INDEX = 30;

  /**
   * The element type's state information as a TDOM unique <i>name</i>.
   */
  @SuppressWarnings("hiding")
  public static final String TAG_NAME = "leqOp";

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
  public Element_leqOp() {
    // The constructor calls initAttrs() before set(). An override of initAttrs, like the anonymous
    // one in parse(SAXEventStream, ...), therefore runs before any field of that subclass is
    // initialised.
    super(name);
    initAttrs();
    set();
  }

  /**
   * Internal constructor used when parsing from a DOM element.
   */
  @SuppressWarnings("hiding")
  private Element_leqOp(org.w3c.dom.Element domElement, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // Only the base part is built from the DOM element. There is no child content to read for this
    // element type, so the extension and listener arguments are not consulted.
    super(domElement);
  }

  /**
   * Internal constructor used when parsing from a content mapping.
   */
  @SuppressWarnings("hiding")
  Element_leqOp(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // extractElement turns the mapping into its DOM element, and the work is then passed to the
    // DOM constructor.
    this(extractElement(content), extension, listener);
  }

  /**
   * Sets the content of this element; there is none.
   */
  public void set() {
  }

  /**
   * Nothing is written because this element has neither attributes nor content. The surrounding
   * encoding alone records that it is present, and decode must read nothing to stay in step.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension extension) throws java.io.IOException {
  }

  /**
   * This reads no bytes from the stream, which mirrors encode. If either side starts writing or
   * reading data, the other side must change in the same way.
   */
  static Element_leqOp decode(DecodingInputStream in, Extension extension)
      throws java.io.IOException, TDOMException {
    return new Element_leqOp();
  }

  /**
   * Returns the tag index of this element type.
   *
   * @return static int TAG_INDEX.
   */
  @Override
  public final int getTagIndex() {
    // The value 30 is what the iterator lookahead and semiparse compare against. It must differ
    // from every other element type's TAG_INDEX, or a different element would be accepted and cast
    // here.
    return TAG_INDEX;
  }

  /**
   * Parses an element from a DOM element.
   */
  static Element_leqOp parse(org.w3c.dom.Element _e, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    return new Element_leqOp(_e, extension, listener);
  }

  /**
   * Parses an element from a content mapping.
   */
  static Element_leqOp parse(ContentMapping _e, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    return new Element_leqOp(_e, extension, listener);
  }

  /**
   * This cache stays null until getParseClosure() is first called.
   */
  private static TypedContent.ParsingConstructor<? extends Element_leqOp, Element, Extension, TDOMException> parseClosure;

  /**
   * Returns the shared closure that parses this element type, creating it on first use.
   *
   * @return the parsing closure
   */
  @SuppressWarnings({"unchecked"})
  static TypedContent.ParsingConstructor<? extends Element_leqOp, Element, Extension, TDOMException> getParseClosure() {
    // The closure is created lazily on first use, and the same instance is returned on every later
    // call.
    if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_leqOp, Element, Extension, TDOMException>() {
      /** Parses an element from a content mapping. */
      @Override
      public Element_leqOp newInstance(ContentMapping mapping, Extension extension,
          TypedNode.ParseListener<Element> listener)
          throws TDOMException {
        return Element_leqOp.parse(mapping, extension, listener);
      }

      /** Parses an element from an event stream. */
      @Override
      public Element_leqOp newInstance(SAXEventStream stream, Extension extension,
          TypedNode.ParseListener<Element> listener)
          throws TDOMException {
        // This forwards to the SAX-stream overload of parse, not the ContentMapping one used just
        // above.
        return Element_leqOp.parse(stream, extension, listener);
      }
    };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_leqOp, Extension, TDOMException> decodeClosure;

  /**
   * Returns the shared closure that decodes this element type, creating it on first use.
   *
   * @return the decoding closure
   */
  @SuppressWarnings({"unchecked"})
  static TypedContent.DecodingConstructor<? extends Element_leqOp, Extension, TDOMException> getDecodeClosure() {
    // The closure is created lazily on first use, and one cached instance is reused afterwards.
    if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_leqOp, Extension, TDOMException>() {
      /**
       * Decodes an element from the input stream.
       */
      @Override
      public Element_leqOp newInstance(DecodingInputStream in, Extension extension)
          throws java.io.IOException, TDOMException {
        return Element_leqOp.decode(in, extension);
      }
    };
    return decodeClosure;
  }

  /**
   * Parse zero or more occurrences of {@link Element_leqOp}.
   */
  static Element_leqOp[] parseStar(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // The loop ends at the first event that is not a leqOp start tag. With no matches the result
    // is a zero-length array, never null.
    java.util.List<Element_leqOp> list = new java.util.ArrayList<>();
    while (lookahead(stream, extension, false))
      list.add(parse(stream, extension, listener));
    return list.toArray(new Element_leqOp[list.size()]);
  }

  /**
   * Parse one or more occurrences of {@link Element_leqOp}.
   */
  static Element_leqOp[] parsePlus(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    java.util.List<Element_leqOp> list = new java.util.ArrayList<>();
    // A do-while is used so the first parse happens without a lookahead. A stream that does not
    // begin with leqOp fails inside parse instead of yielding an empty array.
    do
      list.add(parse(stream, extension, listener));
    while (lookahead(stream, extension, false));
    return list.toArray(new Element_leqOp[list.size()]);
  }

  /**
   * Parse zero or one occurrence of {@link Element_leqOp}.
   */
  static Element_leqOp parseOptional(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // This returns null, not an empty element, when the next event is not a leqOp start tag.
    return lookahead(stream, extension, false) ? parse(stream, extension, listener) : null;
  }

  /**
   * Is next stream event appropriate for {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}?
   */
  static boolean lookahead(SAXEventStream stream, Extension extension, boolean fail) {
    // Only the start tag's name is checked. The fail flag does not change the result.
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  /**
   * Parse an element.
   */
  public static Element_leqOp parse(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // start
    final Location begin = stream.getLocation();
    // begin is read before the start tag is consumed, and end before the end tag. The recorded
    // span therefore runs from the start tag up to the start of the end tag.
    matchStartElement(stream, name);
    // end
    final Location end = stream.getLocation();
    matchEndElement(stream, name);

    // The node is an anonymous subclass whose initAttrs does nothing. Its runtime class is
    // therefore not exactly Element_leqOp.
    final Element_leqOp nd = new Element_leqOp() {
      @Override
      protected void initAttrs() {
      }
    };
    nd.setLocation(begin, end);
    // The listener is optional. When present, it sees the node only after the location has been
    // set.
    if (listener != null) listener.element(nd);
    return nd;
  }

  /**
   * Parse some zero-or-more occurrence of {@link Element_leqOp}.
   */
  static Element_leqOp[] semiparseStar(LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    java.util.List<Element_leqOp> e = new java.util.ArrayList<>();
    // Iterator-based parsing matches by tag index, not by name, and stops at the first element
    // with a different index.
    while (lookahead(itor, false))
      e.add(semiparse(itor));
    return e.toArray(new Element_leqOp[e.size()]);
  }

  /**
   * Parse some one-or-more occurrence of {@link Element_leqOp}.
   */
  static Element_leqOp[] semiparsePlus(LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    java.util.List<Element_leqOp> e = new java.util.ArrayList<>();
    // The first element is taken without a lookahead, so an empty or non-matching iterator makes
    // semiparse throw.
    do
      e.add(semiparse(itor));
    while (lookahead(itor, false));
    return e.toArray(new Element_leqOp[e.size()]);
  }

  /**
   * Parse some zero-or-one occurrence of {@link Element_leqOp}.
   */
  static Element_leqOp semiparseOptional(LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    return lookahead(itor, false) ? semiparse(itor) : null;
  }

  /**
   * Is next stream event appropriate for {@link #semiparse(LookaheadIterator)}?
   */
  static boolean lookahead(LookaheadIterator<? extends Element> itor, boolean fail) {
    // This only peeks at position 0. Nothing is consumed whether or not it matches.
    if (itor.hasNext() && itor.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  /**
   * Parse a {@link Element_leqOp}.
   */
  /* package */ static Element_leqOp semiparse(final LookaheadIterator<? extends Element> itor)
      throws TDOMException {
    // The iterator advances only on a match. On end of input or a different tag an exception is
    // thrown, the iterator is left where it was, and the message names what was found.
    Element nd, elem;
    // fetch next node
    if (!itor.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    else if ((elem = itor.lookahead(0)).getTagIndex() == TAG_INDEX)
      nd = itor.next ();
    else
      throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");

    // The cast depends on TAG_INDEX being returned only by instances of this type.
    return (Element_leqOp) nd;
  }

  /**
   * Hosting a visitor object for statically-typed (generated) visitors.
   */
  @Override
  public void host(Visitor visitr) {
    // This is double dispatch: the visitor's visit overload for Element_leqOp is chosen statically
    // here.
    visitr.visit(this);
  }

  /**
   * Hosting a matcher object for statically-typed (generated) matchers.
   */
  @Override
  public void identify(BaseMatcher matchr) {
    // The matcher's action overload for Element_leqOp is selected at compile time by the static
    // type of this.
    matchr.action(this);
  }

  /**
   * Checks the required attributes; this element type has none.
   * 
   * @return The target element (for method chaining).
   */
  @SuppressWarnings({"unused", "static-method", "SameReturnValue"})
  public final Element_leqOp checkRequiredAttrs() {
    // There are no attributes to check, so this always returns this unchanged.
    return this;
  }

  /**
   * Returns the DTD reflection info for this element type.
   */
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A new info object is built on every call, and it pairs the QName with this class.
    return new TypedDTD.ElementInfo(name, Element_leqOp.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
