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
 * Tag <code>&lt;formalParam&gt;</code>.
 */
public class Element_formalParam
        extends
Element
        implements
Visitable<Visitor>,
Matchable<BaseMatcher> {

  // ==== extra constants ===============================================

  /**
   * Tag index.
   */
  public static final int TAG_INDEX = 30;

  // ==== Type for content =================================================

  /**
   * <code>elem_1<sub>id</sub>&lt;id&gt;</code>.
   */
  Element_id elem_1_id;

  /**
   * Getter for
   * <code>elem_1<sub>id</sub>&lt;id&gt;</code>.
   */
  public static final Function<Element_formalParam, Element_id> getElem_1_id =
      new Function<Element_formalParam, Element_id>()
      {
        // Adapts the instance getter to a Function so the required id child can be passed around
        // without a reference to a particular node.
        @Override
        public Element_id apply(Element_formalParam node)
        {
          // Returns the field as stored. On a node from the content constructor or from set(),
          // set() has already passed it through checkStrict.
          return node.getElem_1_id();
        }

      };

  /**
   * <code>elem_1<sub>type</sub>?&lt;type&gt;</code>.
   */
  Element_type elem_1_type;

  /**
   * Getter for
   * <code>elem_1<sub>type</sub>?&lt;type&gt;</code>.
   */
  public static final Function<Element_formalParam, Element_type> getElem_1_type =
      new Function<Element_formalParam, Element_type>()
      {
        // Adapts the getter for the optional type child. Callers must expect null, because this
        // child may be absent.
        @Override
        public Element_type apply(Element_formalParam node)
        {
          // This can be null when the element had no type child.
          return node.getElem_1_type();
        }

      };

  // ==== extra static fields ==============================================

  /**
   * Name of this tag/element.
   */
  public static final String TAG_NAME = "formalParam";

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

  // ==== content constructor =====================================================

  /**
   * Constructor for content
   * <code>elem_1<sub>id</sub>&lt;id&gt;elem_1<sub>type</sub>?&lt;type&gt;</code>.
   */

  public Element_formalParam(Element_id elem_1_id,
                             Element_type elem_1_type)
  {
    // The content constructor calls initAttrs() here. The anonymous subclass in
    // parse(SAXEventStream, ...) overrides initAttrs() to copy the parsed attributes, so this call
    // is how they reach the node.
    super(name);
    initAttrs();
    set(elem_1_id, elem_1_type);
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
  private Element_formalParam(org.w3c.dom.Element romElement, Extension extension,
                              TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // This keeps the DOM element's own identity. The typed children are filled in below from the
    // content mapping.
    super(romElement);
    // The DTD splits the DOM children into slots in content-model order: slot 0 is id and slot 1
    // is the optional type.
    final ContentMapping content = DTD.dtd.parseContent(romElement);
    // The post-increments below must stay in content-model order. Swapping them would read type
    // from the id slot.
    int index = 0;
    // The id child is required and is parsed directly. Any failure surfaces as a TDOMException
    // from Element_id.parse.
    elem_1_id = Element_id.parse(content.getElem(index++), extension, listener);
    // The type slot may be empty. parseOptional then yields null instead of failing.
    elem_1_type =
        TypedElement.parseOptional(Element_type.getParseClosure(), content.getElem(index++), extension,
            listener);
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
  Element_formalParam(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Unwraps the DOM element that the content mapping belongs to and defers to the DOM
    // constructor, so both routes share one parsing path.
    this(extractElement(content), extension, listener);
  }

  // ==== DOM constructor =================================================

  /**
   * Constructor from content given by DOM nodes.
   *
   * @throws TDOMException
   *           if the provided nodes do not fit to the content.
   */
  @SafeVarargs
  public Element_formalParam(Element... nodes)
      throws TDOMException
  {
    // A null attribute set means no attributes are copied. The content is still matched strictly
    // against the nodes.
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
  public Element_formalParam(org.xml.sax.Attributes attrs,
                             Element... nodes)
      throws TDOMException
  {
    // This constructor builds the node from already typed children, matching them in order as an
    // id followed by an optional type.
    super(name);
    // Explicit attributes are applied only when given. initAttrs() still runs afterwards for every
    // instance.
    if (attrs != null)
      initAttrs(attrs);
    // This always runs, so a subclass override of initAttrs() also takes effect here.
    initAttrs();
    // The lookahead iterator lets each semiparse step peek at the next node by tag index before
    // consuming it.
    LookaheadIterator<Element> input =
        new LookaheadIterator<Element>(nodes);

    // match content
    set(Element_id.semiparse(input), Element_type.semiparseOptional(input));

    // scan suffix
    if (input.hasNext())
      throw new TDOMException("expected end, found <" + ((Element) input.next()).getName() + ">");
  }

  /**
   * Setter for content.
   */
  public void set(Element_id elem_1_id, Element_type elem_1_type) {
    // The id is checked because the content model requires it. The type is stored as given, since
    // null means absent.
    this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
    // Null is accepted here and means the optional type child is absent.
    this.elem_1_type = elem_1_type;
  }

  // ==== encode/decode =================================================

  @Override
  public final void encode(EncodingOutputStream output, Extension extension)
      throws IOException
  {
    // The write order, id first and then the optional type, must match the read order in decode().
    // Otherwise a stream would decode into the wrong slots.
    elem_1_id.encode(false, output, extension);
    // For the optional child, encodeOptional records whether it is present, so that decodeOptional
    // can restore null.
    encodeOptional(false, elem_1_type, output, extension);
  }

  /**
   * Decoder.
   */
  static Element_formalParam decode(DecodingInputStream input, Extension extension)
      throws IOException, TDOMException
  {
    // The read order mirrors encode(): the id first, then the optional type.
    Element_id dec_elem_1_id = Element_id.decode(input, extension);
    Element_type dec_elem_1_type =
        (Element_type) decodeOptional(Element_type.getDecodeClosure(), input, extension);
    // construct and assign
    return new Element_formalParam(dec_elem_1_id, dec_elem_1_type);
  }

  /**
   * Tag index.
   */
  @Override
  public final int getTagIndex()
  {
    // Semiparsing and lookahead identify this element by this index, not by its name. It must be
    // unique among the tags of this DTD.
    return TAG_INDEX;
  }

  // ==== getters for explicit or required content elements ==============

  /**
   * Getter for <code>1.1</code>,
   * <!?elem_1:id<Element_id>.
   */
  public Element_id getElem_1_id() {
    // This is never null after construction through set(), since set() runs checkStrict on the id.
    return elem_1_id;
  }

  /**
   * Setter for <code>1.1</code>,
   * <!?elem_1:id<Element_id>.
   */
  public Element_id setElem_1_id(Element_id newElem_1_id) {
    // The old value is captured before replacement so that it can be returned to the caller.
    Element_id oldElem_1_id = getElem_1_id();
    // The new id goes through checkStrict before it is stored.
    this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
    // Returns the replaced id, so the caller can reattach or discard it.
    return oldElem_1_id;
  }

  /**
   * Predicate for availability of <code>1.2</code>,
   * <!?elem_1:type<Element_type?.
   */
  public boolean hasElem_1_type() {
    // Absence of the optional type child is represented by null.
    return elem_1_type != null;
  }

  /**
   * Getter for <code>1.2</code>,
   * <!?elem_1:type<Element_type?.
   */
  public Element_type getElem_1_type() {
    // This may be null, so check hasElem_1_type() first if absence matters.
    return elem_1_type;
  }

  /**
   * Setter for <code>1.2</code>,
   * <!?elem_1:type<Element_type?.
   */
  public Element_type setElem_1_type(Element_type newElem_1_type) {
    // The old value may be null if no type was present before.
    Element_type oldElem_1_type = getElem_1_type();
    // This setter runs checkStrict on the new value, whereas the set() used by the constructors
    // stores the type unchecked.
    this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
    // Returns the previous type, which may be null.
    return oldElem_1_type;
  }

  // ==== parsing =======================================================

  /**
   * Construct a new parsed instance.
   */
  static Element_formalParam parse(org.w3c.dom.Element input, Extension extension,
                                   TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // This is the package-level entry point for DOM input. It delegates to the private DOM
    // constructor.
    return new Element_formalParam(input, extension, listener);
  }

  /**
   * Construct a new parsed instance.
   */
  static Element_formalParam parse(ContentMapping input, Extension extension,
                                   TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Parses from a content mapping that the enclosing element's DTD has already split into slots.
    return new Element_formalParam(input, extension, listener);
  }

  /**
   * This is created lazily on first request and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_formalParam, Element, Extension, TDOMException> parseClosure;

  /**
   * Return parse factory.
   */
  static TypedContent.ParsingConstructor<? extends Element_formalParam, Element, Extension, TDOMException> getParseClosure()
  {
    // Lazy initialisation without synchronisation: concurrent first calls may each create an
    // instance. The instance holds no state of its own, so any one of them serves.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_formalParam, Element, Extension, TDOMException>()
      {
        // This is the content-mapping route for a parent element's parseStar and parseOptional.
        @Override
        public Element_formalParam newInstance(ContentMapping content, Extension extension,
                                               TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          // Delegates so that all content-mapping parsing shares one code path.
          return Element_formalParam.parse(content, extension, listener);
        }

        // This is the SAX-stream route, used when a parent is parsing from events.
        @Override
        public Element_formalParam newInstance(SAXEventStream input, Extension extension,
                                               TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          // Delegates to the stream parser, which records locations and calls the listener.
          return Element_formalParam.parse(input, extension, listener);
        }
      };
    return parseClosure;
  }

  /**
   * Cached like parseClosure, and with the same unsynchronised lazy creation.
   */
  private static TypedContent.DecodingConstructor<? extends Element_formalParam, Extension, TDOMException> decodeClosure;

  /**
   * Return decode factory.
   */
  static TypedContent.DecodingConstructor<? extends Element_formalParam, Extension, TDOMException> getDecodeClosure()
  {
    // Concurrent first calls may create duplicates. The instances are stateless, so this is
    // harmless.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_formalParam, Extension, TDOMException>()
      {
        // A parent's decodeOptional calls this to rebuild the node from the binary stream.
        @Override
        public Element_formalParam newInstance(DecodingInputStream input, Extension extension)
            throws IOException, TDOMException
        {
          // Delegates to decode(), which reads children in the same order encode() wrote them.
          return Element_formalParam.decode(input, extension);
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
  static Element_formalParam[] parseStar(SAXEventStream stream, Extension extension,
                                         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The list grows while lookahead sees a matching start tag. An empty result is a valid
    // zero-length array.
    List<Element_formalParam> list =
        new ArrayList<Element_formalParam>();
    // The lookahead stops the loop at the first non-matching event without consuming it.
    while (lookahead(stream, extension, false))
      list.add(parse(stream, extension, listener));
    // Returns a new array that is not shared with later calls.
    return list.toArray(new Element_formalParam[list.size()]);
  }

  /**
   * Convenience method to parse 1 or more nodes. The result will be a
   * <em>fresh array</em> (with length at least 1).
   * <p>
   * This method is part of the "external" parsing API. Use
   * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for use in "internal" tag
   * parsers.
   */
  static Element_formalParam[] parsePlus(SAXEventStream stream, Extension extension,
                                         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The first parse runs without lookahead, so a missing first element raises the parse error
    // instead of returning an empty array.
    List<Element_formalParam> list =
        new ArrayList<Element_formalParam>();
    // A do-while guarantees at least one parse attempt, which gives the "one or more" result.
    do {
      // Any parse failure propagates and discards the partial list.
      list.add(parse(stream, extension, listener));
    } while (lookahead(stream, extension, false));
    // If this point is reached, the array holds at least one element.
    return list.toArray(new Element_formalParam[list.size()]);
  }

  /**
   * Convenience method to parse an optional node, possibly
   * <tt>null</tt>.
   * <p>
   * This method is part of the "external" parsing API. Use
   * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for use in "internal" tag
   * parsers.
   */
  static Element_formalParam parseOptional(SAXEventStream stream, Extension extension,
                                           eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Returns null when the next event is not this start tag, and consumes nothing in that case.
    return lookahead(stream, extension, false)
        ? parse(stream, extension, listener)
        : (Element_formalParam) null;
  }

  /**
   * The useDefault flag and extension are not consulted. Only the tag name decides.
   */
  static boolean lookahead(SAXEventStream stream, Extension extension, boolean useDefault)
  {
    // Peeks at the next start tag without consuming it.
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
  public static Element_formalParam parse(SAXEventStream stream, Extension extension,
                                          eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The start location is taken before the start tag is consumed, so the node's span begins at
    // its opening tag.
    Location startLocation = stream.getLocation();

    // The attributes are captured here and applied later through the initAttrs() override on the
    // result.
    final Attributes attrs = matchStartElement(stream, name);

    // match content
    // <1.1>
    Element_id elem_1_id = Element_id.parse(stream, extension, listener);
    // <1.2>
    Element_type elem_1_type = Element_type.parseOptional(stream, extension, listener);

    // The end location is taken before the end tag is consumed, so the span ends where the closing
    // tag begins.
    Location endLocation = stream.getLocation();
    // Fails with a TDOMException if the content is followed by anything other than this element's
    // end tag.
    matchEndElement(stream, name);

    // The anonymous subclass exists only to redirect initAttrs() to the captured attributes. The
    // content constructor invokes that hook.
    Element_formalParam result =
        new Element_formalParam(elem_1_id, elem_1_type)
        {
          // This override is what transfers the SAX attributes onto the new node.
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
    // When it is returned, the node already carries its location and has been reported to the
    // listener.
    return result;
  }

  // ==== semiparsing ==============================================================

  /**
   * Convenience method to semiparse multiple nodes.
   *
   * @throws TDOMException
   */
  static Element_formalParam[] semiparseStar(LookaheadIterator<? extends Element> input)
      throws TDOMException
  {
    // Collects consecutive nodes whose tag index matches. Zero matches yield an empty array.
    List<Element_formalParam> nodes = new ArrayList<Element_formalParam>();
    // Stops at the first non-matching node and leaves it for the caller to consume.
    while (lookahead(input, false))
      nodes.add(semiparse(input));
    // The returned array is new on each call.
    return nodes.toArray(new Element_formalParam[nodes.size()]);
  }

  /**
   * Convenience method to semiparse multiple nodes.
   *
   * @throws TDOMException
   */
  static Element_formalParam[] semiparsePlus(LookaheadIterator<? extends Element> input)
      throws TDOMException
  {
    // As in parsePlus, the first semiparse is unguarded, so a missing node throws instead of
    // returning an empty array.
    List<Element_formalParam> nodes = new ArrayList<Element_formalParam>();
    // Loops at least once, which enforces one or more nodes.
    do {
      // Throws if the next node is absent or has another tag.
      nodes.add(semiparse(input));
    } while (lookahead(input, false));
    // If this point is reached, the array has length at least 1.
    return nodes.toArray(new Element_formalParam[nodes.size()]);
  }

  /**
   * Convenience method to semiparse an optional node, possibly
   * <tt>null</tt>.
   *
   * @throws TDOMException
   */
  static Element_formalParam semiparseOptional(LookaheadIterator<? extends Element> input)
      throws TDOMException
  {
    // Returns null and consumes nothing when the next node is absent or of another tag.
    return lookahead(input, false)
        ? semiparse(input)
        : (Element_formalParam) null;
  }

  /**
   * Lookahead, either for {@link #semiparse} or {@link #semiparseStar}.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> input, boolean useDefault)
  {
    // With no next node there is nothing to match, and the method returns false rather than
    // throwing.
    if (input.hasNext()) {
      // Peeks without consuming, so semiparse can still take the node.
      Element n = input.lookahead(0);
      // Matches on the tag index alone, and the useDefault flag is ignored.
      return n.getTagIndex() == TAG_INDEX;
    }
    else {
      // An empty input never matches.
      return false;
    }
  }

  /**
   * Semiparsing.
   */
  static Element_formalParam semiparse(LookaheadIterator<? extends Element> input)
      throws TDOMException
  {
    // At end of input the error names the expected tag and says "found end".
    if (!input.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Peeks first so that a mismatch leaves the input unconsumed for the error message.
    Element rn = input.lookahead(0);
    // The cast below relies on tag index uniqueness: any element with this index is treated as
    // this class.
    if (rn.getTagIndex() == TAG_INDEX)
      return (Element_formalParam) input.next(); // consume
    else
      throw new TDOMException("expected <" + name + ">, found <" + rn.getName() + ">");
  }

  /**
   * Double dispatch, so the matcher selects its action for this concrete type.
   */
  @Override
  public void identify(BaseMatcher matcher)
  {
    // Passes this exact type so that the matcher's overload resolution picks the formalParam case.
    matcher.action(this);
  }

  /**
   * Double dispatch to the visitor's visit method for this element type.
   */
  @Override
  public void host(Visitor visitor)
  {
    // Calls visit for this element only. Children are not visited from here.
    visitor.visit(this);
  }

  // ==== predicate for required attributes ===============================

  /**
   * For use by a constructor: checks that attributes declared as
   * <i>required</i> actually received a value other than "empty".
   */
  public final Element_formalParam checkRequiredAttrs()
  {
    // This element declares no attributes, so there is nothing to check, and the method returns
    // this to allow chaining.
    return this;
  }

  // ==== TypedDTD =====================================================

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is created on each call, pairing the tag name with the class.
    return new TypedDTD.ElementInfo(name, Element_formalParam.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_type != null) list.add(elem_1_type);
    }
}
