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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.xml.sax.Attributes;

/**
 * Tag <code>&lt;formalParams&gt;</code>.
 */
public class Element_formalParams
        extends
Element
        implements
Visitable<Visitor>,
Matchable<BaseMatcher> {

  // ==== extra constants ===============================================

  /**
   * Tag index.
   */
  public static final int TAG_INDEX = 29;

  // ==== Type for content =================================================

  /**
   * <code>elem_1<sub>formalParam</sub>*&lt;formalParam&gt;</code>.
   */
  Element_formalParam[] elems_1_formalParam;

  /**
   * Getter for
   * <code>elem_1<sub>formalParam</sub>*&lt;formalParam&gt;</code>.
   */
  public static final Function<Element_formalParams, Element_formalParam[]> getElems_1_formalParam =
      new Function<Element_formalParams, Element_formalParam[]>()
      {
        // Adapts the array getter to a Function. The array it returns is the node's internal one.
        @Override
        public Element_formalParam[] apply(Element_formalParams node)
        {
          // Returns the stored array itself, not a copy, so writes into it bypass checkStrict.
          return node.getElems_1_formalParam();
        }

      };

  // ==== extra static fields ==============================================

  /**
   * Name of this tag/element.
   */
  public static final String TAG_NAME = "formalParams";

  /**
   * Namespace URI for this tag/element.
   */
  final static String namespaceURI = "";

  /**
   * Prefix for this tag/element.
   */
  final static String prefix = "";

  /**
   * Local name for this tag/element.
   */
  final static String localName = "";

  /**
   * Name for this tag/element.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * This is a shared empty array, and it is safe to share because set() clones whatever it
   * receives.
   */
  private static final Element_formalParam[] ZERO_CONSTRUCTOR_ARG = new Element_formalParam[] {};

  // ==== content constructor =====================================================

  /**
   * Constructor for varargs content
   * <code>elem_1<sub>formalParam</sub>*&lt;formalParam&gt;</code>.
   */

  public Element_formalParams(Element_formalParam... elems_1_formalParam)
  {
    // Builds the node from zero or more params. An empty varargs call gives empty content, which
    // the star model allows.
    super(name);
    // The content constructor calls initAttrs() here. In parse(SAXEventStream, ...) the anonymous
    // subclass override applies the parsed attributes through this call.
    initAttrs();
    set(elems_1_formalParam);
  }

  // ==== Constructor/Parse from parsed XML =========================================

  /**
   * Constructor directly from parsed XML (DOM) element.
   *
   * @param romElement
   *          the DOM element read from the XML.
   * @param extension
   *          an extension object to be used as context during parsing.
   * @param listener
   *          a parser node listener; will be invoked after successfully
   *          constructing the node.
   * @throws TDOMException
   *           for errors in the content, including processing a contained
   *           XML schema or TDOM grammar.
   */
  private Element_formalParams(org.w3c.dom.Element romElement, Extension extension,
                               TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // This keeps the DOM element's own identity. The children are filled in below from the content
    // mapping.
    super(romElement);
    // The DTD splits the DOM children into content slots. All of them belong to the single starred
    // formalParam slot.
    final ContentMapping content = DTD.dtd.parseContent(romElement);
    // Parses every child of the slot. The class argument gives the result array its element type.
    elems_1_formalParam =
        TypedElement.parseStar(Element_formalParam.getParseClosure(), content, extension,
            listener, Element_formalParam.class);
  }

  /**
   * Constructor directly from parsed content mapping.
   *
   * @param content
   *          the {@link ContentMapping} of the element.
   * @param extension
   *          an extension object to be used as context during parsing.
   * @param listener
   *          a parser node listener; will be invoked after successfully
   *          constructing the node.
   * @throws TDOMException
   *           for errors in the content, including processing a contained
   *           XML schema or TDOM grammar.
   */
  Element_formalParams(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Unwraps the DOM element of the content mapping and reuses the DOM constructor.
    this(extractElement(content), extension, listener);
  }

  // ==== DOM constructor =================================================

  /**
   * Default constructor with empty content.
   */

  public Element_formalParams()
  {
    // Delegates to the varargs constructor with a shared empty array, which gives a valid node
    // with no params.
    this(ZERO_CONSTRUCTOR_ARG);
  }

  /**
   * Constructor from content given by DOM nodes.
   *
   * @throws TDOMException
   *           if the provided nodes do not fit to the content.
   */
  @SafeVarargs
  public Element_formalParams(Element... nodes)
      throws TDOMException
  {
    // A null attribute set means no attributes are copied. The nodes must still all be
    // formalParam.
    this(null, nodes);
  }

  /**
   * Constructor from content given by DOM nodes.
   *
   * @throws TDOMException
   *           if the provided nodes do not fit to the content.
   */
  @SafeVarargs
  @SemiparsingConstructor
  public Element_formalParams(org.xml.sax.Attributes attrs,
                              Element... nodes)
      throws TDOMException
  {
    // This constructor builds the node from already typed children, accepting any run of
    // formalParam nodes.
    super(name);
    // Explicit attributes are applied only when given. initAttrs() still runs for every instance.
    if (attrs != null)
      initAttrs(attrs);
    // This always runs, so a subclass override of initAttrs() also takes effect here.
    initAttrs();
    // The iterator lets semiparseStar peek by tag index and stop at the first foreign node.
    LookaheadIterator<Element> input =
        new LookaheadIterator<Element>(nodes);

    // match content
    set(Element_formalParam.semiparseStar(input));

    // scan suffix
    if (input.hasNext())
      throw new TDOMException("expected end, found <" + ((Element) input.next()).getName() + ">");
  }

  /**
   * Setter for content.
   */
  public void set(Element_formalParam... elems_1_formalParam) {
    // The clone decouples the stored array from the caller's, so later changes to the argument do
    // not reach this node. The array is also passed through checkStar.
    this.elems_1_formalParam =
        (Element_formalParam[]) checkStar("elems_1_formalParam", elems_1_formalParam.clone());
  }

  // ==== encode/decode =================================================

  @Override
  public final void encode(EncodingOutputStream output, Extension extension)
      throws IOException
  {
    // Must mirror decode(), which reads the same starred sequence back.
    encodeStar(false, elems_1_formalParam, output, extension);
  }

  /**
   * Decoder.
   */
  static Element_formalParams decode(DecodingInputStream input, Extension extension)
      throws IOException, TDOMException
  {
    // Reads the count and items written by encodeStar. The class argument fixes the runtime array
    // type.
    Element_formalParam[] dec_elems_1_formalParam =
        (Element_formalParam[]) decodeStar(Element_formalParam.getDecodeClosure(),
            input, extension, Element_formalParam.class);
    // construct and assign
    return new Element_formalParams(dec_elems_1_formalParam);
  }

  /**
   * Tag index.
   */
  @Override
  public final int getTagIndex()
  {
    // Semiparsing and lookahead identify this element by this index. It must differ from every
    // other tag's index, including formalParam's.
    return TAG_INDEX;
  }

  // ==== getters for explicit or required content elements ==============

  /**
   * Getter for <code>1.1</code>,
   * <!#body<Element_formalParam>star.
   */
  public Element_formalParam[] getElems_1_formalParam() {
    // Exposes the internal array without a copy. Element writes made through it are not checked.
    return elems_1_formalParam;
  }

  /**
   * Getter for the element at the given index of
   * <code>1.1</code>,
   * <!#body<Element_formalParam>star.
   */
  public Element_formalParam getElem_1_formalParam(int index) {
    // An out-of-range index throws ArrayIndexOutOfBoundsException.
    return elems_1_formalParam[index];
  }

  /**
   * Count for
   * <code>1.1</code>,
   * <!#body<Element_formalParam>star.
   */
  public int countElems_1_formalParam()
  {
    // Zero when there are no params. This is never negative.
    return elems_1_formalParam.length;
  }

  /**
   * Visitor for
   * <code>1.1</code>,
   * <!#body<Element_formalParam>star.
   */
  public void visitElems_1_formalParam(Visitor visitor)
  {
    // Visits the params in document order. Nothing happens for an empty list.
    for (int i = 0; i < elems_1_formalParam.length; i++)
      visitor.visit(elems_1_formalParam[i]);
  }

  /**
   * Setter for <code>1.1</code>,
   * <!#body<Element_formalParam>star.
   */
  public Element_formalParam setElem_1_formalParam(int index,
                                                   Element_formalParam newElem_1_formalParam)
  {
    // Reading first means a bad index throws before anything is changed.
    Element_formalParam oldElem_1_formalParam = getElem_1_formalParam(index);
    // The replacement goes through checkStrict. Only the slot at index changes.
    elems_1_formalParam[index] = checkStrict("newElem_1_formalParam", newElem_1_formalParam);
    // Returns the param that was replaced.
    return oldElem_1_formalParam;
  }

  /**
   * Setter for <code>1.1</code>,
   * <!#body<Element_formalParam>star.
   */
  public Element_formalParam[] setElems_1_formalParam(Element_formalParam... newElems_1_formalParam)
  {
    // The old array is returned as it was. Later changes to this node use a new clone, so it is
    // not affected.
    Element_formalParam[] oldElems_1_formalParam = this.elems_1_formalParam;
    // Clones and checks the new array like set(), so the caller's array stays independent.
    elems_1_formalParam =
        (Element_formalParam[]) checkStar("newElems_1_formalParam", newElems_1_formalParam.clone());
    // Returns the previous array, which this node no longer uses.
    return oldElems_1_formalParam;
  }

  // ==== parsing =======================================================

  /**
   * Construct a new parsed instance.
   */
  static Element_formalParams parse(org.w3c.dom.Element input, Extension extension,
                                    TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // This is the package-level entry point for DOM input.
    return new Element_formalParams(input, extension, listener);
  }

  /**
   * Construct a new parsed instance.
   */
  static Element_formalParams parse(ContentMapping input, Extension extension,
                                    TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Parses from a content mapping prepared by a parent's DTD.
    return new Element_formalParams(input, extension, listener);
  }

  /**
   * This is created lazily and reused.
   */
  private static TypedContent.ParsingConstructor<? extends Element_formalParams, Element, Extension, TDOMException> parseClosure;

  /**
   * Return parse factory.
   */
  static TypedContent.ParsingConstructor<? extends Element_formalParams, Element, Extension, TDOMException> getParseClosure()
  {
    // Lazy initialisation without synchronisation: concurrent first calls may create duplicates.
    // The instances are stateless, so either works.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_formalParams, Element, Extension, TDOMException>()
      {
        // This is the content-mapping route used by a parent's parsing.
        @Override
        public Element_formalParams newInstance(ContentMapping content, Extension extension,
                                                TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          // Delegates so that all content-mapping parsing shares one path.
          return Element_formalParams.parse(content, extension, listener);
        }

        // This is the SAX-stream route used by a parent's parsing.
        @Override
        public Element_formalParams newInstance(SAXEventStream input, Extension extension,
                                                TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          // Delegates to the stream parser, which records locations and calls the listener.
          return Element_formalParams.parse(input, extension, listener);
        }
      };
    return parseClosure;
  }

  /**
   * Cached like parseClosure.
   */
  private static TypedContent.DecodingConstructor<? extends Element_formalParams, Extension, TDOMException> decodeClosure;

  /**
   * Return decode factory.
   */
  static TypedContent.DecodingConstructor<? extends Element_formalParams, Extension, TDOMException> getDecodeClosure()
  {
    // Same lazy, unsynchronised pattern, and harmless because the closure is stateless.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_formalParams, Extension, TDOMException>()
      {
        // A parent's decoder calls this to rebuild the node.
        @Override
        public Element_formalParams newInstance(DecodingInputStream input, Extension extension)
            throws IOException, TDOMException
        {
          // Delegates to decode(), whose read order matches encode().
          return Element_formalParams.decode(input, extension);
        }
      };
    return decodeClosure;
  }

  /**
   * For use by the constructor, initializing attributes with their
   * "empty" value.
   */
  @Override
  protected void initAttrs(Attributes source)
  {
  }

  /**
   * Convenience method to parse 0 or more nodes. The result will be a
   * <em>fresh array</em> (which will be zero length if there are no
   * nodes).
   * <p>
   * This method is part of the "external" parsing API. Use
   * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for use in "internal" tag
   * parsers.
   */
  static Element_formalParams[] parseStar(SAXEventStream stream, Extension extension,
                                          eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Collects consecutive formalParams elements. None found gives an empty array.
    List<Element_formalParams> list =
        new ArrayList<Element_formalParams>();
    // Stops at the first event that is not this start tag and does not consume it.
    while (lookahead(stream, extension, false))
      list.add(parse(stream, extension, listener));
    // Returns a new array on each call.
    return list.toArray(new Element_formalParams[list.size()]);
  }

  /**
   * Convenience method to parse 1 or more nodes. The result will be a
   * <em>fresh array</em> (with length at least 1).
   * <p>
   * This method is part of the "external" parsing API. Use
   * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for use in "internal" tag
   * parsers.
   */
  static Element_formalParams[] parsePlus(SAXEventStream stream, Extension extension,
                                          eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The first parse is unguarded, so a missing element raises the parse error.
    List<Element_formalParams> list =
        new ArrayList<Element_formalParams>();
    // A do-while ensures at least one element.
    do {
      // A failure propagates and discards the partial list.
      list.add(parse(stream, extension, listener));
    } while (lookahead(stream, extension, false));
    // If this point is reached, the array length is at least 1.
    return list.toArray(new Element_formalParams[list.size()]);
  }

  /**
   * Convenience method to parse an optional node, possibly
   * <tt>null</tt>.
   * <p>
   * This method is part of the "external" parsing API. Use
   * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for use in "internal" tag
   * parsers.
   */
  static Element_formalParams parseOptional(SAXEventStream stream, Extension extension,
                                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Returns null without consuming when the next start tag is another element.
    return lookahead(stream, extension, false)
        ? parse(stream, extension, listener)
        : (Element_formalParams) null;
  }

  /**
   * Only the tag name decides. The extension and useDefault arguments are unused.
   */
  static boolean lookahead(SAXEventStream stream, Extension extension, boolean useDefault)
  {
    // Peeks at the start tag without consuming it.
    return stream.lookaheadStartElement(name);
  }

  /**
   * Parsing constructor.
   * <p>
   * This should only really be used by container tags when parsing their
   * content. This is part of the "intern" parsing API. For the
   * "extern", use {@link #parseOptional} or similar.
   * <p>
   * Attributes will be initialized in the {@link #initAttrs} method.
   */
  public static Element_formalParams parse(SAXEventStream stream, Extension extension,
                                           eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Taken before the start tag is consumed, so the span begins at the opening tag.
    Location startLocation = stream.getLocation();

    // The attributes are captured for the initAttrs() override on the result.
    final Attributes attrs = matchStartElement(stream, name);

    // match content
    // <1.1>
    Element_formalParam[] elem_1_formalParam =
        Element_formalParam.parseStar(stream, extension, listener);

    // Taken before the end tag, so the span ends where the closing tag begins.
    Location endLocation = stream.getLocation();
    // Fails if anything other than this end tag follows the params.
    matchEndElement(stream, name);

    // The anonymous subclass redirects initAttrs() to the captured attributes during construction.
    Element_formalParams result =
        new Element_formalParams(elem_1_formalParam)
        {
          // This override carries the SAX attributes onto the node.
          @Override
          protected void initAttrs()
          {
            // Calls the one-argument overload with the captured attributes.
            initAttrs(attrs);
          }
        };
    // record location
    result.setLocation(startLocation, endLocation);
    // invoke listener, if present
    if (listener != null)
      listener.element(result);
    // The node already has its location set and has been passed to the listener.
    return result;
  }

  // ==== semiparsing ==============================================================

  /**
   * Convenience method to semiparse multiple nodes.
   *
   * @throws TDOMException
   */
  static Element_formalParams[] semiparseStar(LookaheadIterator<? extends Element> input)
      throws TDOMException
  {
    // Zero matches yield an empty array.
    List<Element_formalParams> nodes = new ArrayList<Element_formalParams>();
    // Stops at the first node whose tag index differs.
    while (lookahead(input, false))
      nodes.add(semiparse(input));
    // The returned array is new on each call.
    return nodes.toArray(new Element_formalParams[nodes.size()]);
  }

  /**
   * Convenience method to semiparse multiple nodes.
   *
   * @throws TDOMException
   */
  static Element_formalParams[] semiparsePlus(LookaheadIterator<? extends Element> input)
      throws TDOMException
  {
    // The first semiparse is unguarded, so missing input throws.
    List<Element_formalParams> nodes = new ArrayList<Element_formalParams>();
    // Runs at least once, giving one or more nodes.
    do {
      // Throws on end of input or on a different tag.
      nodes.add(semiparse(input));
    } while (lookahead(input, false));
    // If this point is reached, the length is at least 1.
    return nodes.toArray(new Element_formalParams[nodes.size()]);
  }

  /**
   * Convenience method to semiparse an optional node, possibly
   * <tt>null</tt>.
   *
   * @throws TDOMException
   */
  static Element_formalParams semiparseOptional(LookaheadIterator<? extends Element> input)
      throws TDOMException
  {
    // Returns null without consuming when the next node does not match.
    return lookahead(input, false)
        ? semiparse(input)
        : (Element_formalParams) null;
  }

  /**
   * Lookahead, either for {@link #semiparse} or {@link #semiparseStar}.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> input, boolean useDefault)
  {
    // Empty input never matches, and the method returns false.
    if (input.hasNext()) {
      // Peeks only, leaving the node for semiparse.
      Element n = input.lookahead(0);
      // Matches by tag index. The useDefault flag is ignored.
      return n.getTagIndex() == TAG_INDEX;
    }
    else {
      // No next node means no match.
      return false;
    }
  }

  /**
   * Semiparsing.
   */
  static Element_formalParams semiparse(LookaheadIterator<? extends Element> input)
      throws TDOMException
  {
    // At end of input the error names the expected tag.
    if (!input.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Peeks first so that a mismatch leaves the input unconsumed.
    Element rn = input.lookahead(0);
    // The cast relies on this index belonging only to this class.
    if (rn.getTagIndex() == TAG_INDEX)
      return (Element_formalParams) input.next(); // consume
    else
      throw new TDOMException("expected <" + name + ">, found <" + rn.getName() + ">");
  }

  /**
   * Double dispatch to the matcher for this concrete type.
   */
  @Override
  public void identify(BaseMatcher matcher)
  {
    // Passes this exact type so that overload resolution picks the formalParams case.
    matcher.action(this);
  }

  /**
   * Double dispatch to the visitor.
   */
  @Override
  public void host(Visitor visitor)
  {
    // Visits this node only. visitElems_1_formalParam walks the children.
    visitor.visit(this);
  }

  // ==== predicate for required attributes ===============================

  /**
   * For use by a constructor: checks that attributes declared as
   * <i>required</i> actually received a value other than "empty".
   */
  public final Element_formalParams checkRequiredAttrs()
  {
    // No attributes are declared, so nothing is checked, and the method returns this for chaining.
    return this;
  }

  // ==== TypedDTD =====================================================

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is created on each call, pairing the tag name with the class.
    return new TypedDTD.ElementInfo(name, Element_formalParams.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        for (Element_formalParam e : elems_1_formalParam) list.add(e);
    }
}
