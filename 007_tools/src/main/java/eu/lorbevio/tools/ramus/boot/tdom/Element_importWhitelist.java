/*
 * Models an importWhitelist element, a sequence of zero or more id children held in one array.
 * Instances come from a DOM element, a SAX event stream, a sequence of already built elements, or
 * a binary stream. The constructors that take ids store them through set(), which clones the array
 * before storing it. encode() and decode() use the same star encoding of ids, and tag index 6 lets
 * the LookaheadIterator routines pick this class out of a mixed element sequence.
 * Element_importDecl reaches this class through parseOptional, semiparseOptional and the static
 * parse and decode closures.
 */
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
import java.util.function.Function;

import org.xml.sax.Attributes;

public class Element_importWhitelist extends Element
  implements
    Visitable<Visitor>,
    Matchable<BaseMatcher> {

  /**
   * Compared against getTagIndex() of peeked elements in lookahead and semiparse; it is the only
   * test those routines use to recognise an importWhitelist.
   */
  public static final int TAG_INDEX = 6;

  /**
   * Children in document order; the count, indexed accessors, visitor and snapshot all read this
   * array directly.
   */
  Element_id[] elems_1_id;

  public static final Function<Element_importWhitelist, Element_id[]> getElems_1_id =
    new Function<Element_importWhitelist, Element_id[]>() {
      @Override
      public Element_id[] apply(Element_importWhitelist elem) {
        return elem.getElems_1_id();
      }
    };

  public static final String TAG_NAME = "importWhitelist";

  // Namespace related constants
//@formatter:off
      static final String namespaceURI = "";
      static final String prefix = "";
      static final String localName = "";
      public static final NamespaceName name= new NamespaceName("importWhitelist");
      //@formatter:on

  // sub-item constructor --------------------
  private final static Element_id[] ZERO_CONSTRUCTOR_ARG =
    new Element_id[] {};

  /**
   * set() clones the varargs array, so later writes by the caller to that array do not reach this
   * element.
   */
  public Element_importWhitelist(Element_id... elems_1_id) {
    super(name);
    initAttrs();
    set(elems_1_id);
  }

  // parsing constructor --------------------
  private Element_importWhitelist(org.w3c.dom.Element element, Extension extension,
    ParseListener<Element> preParser) throws TDOMException {
    super(element);
    ContentMapping map = DTD.dtd.parseContent(element);
    // All id children in the mapping are collected into an Element_id array; this path assigns the
    // field directly instead of going through set(), so no clone or checkStar is applied.
    this.elems_1_id = TypedElement.parseStar(Element_id.getParseClosure(), map,
      extension, preParser, Element_id.class);
  }

  // parsing constructor --------------------
  Element_importWhitelist(final ContentMapping map, Extension extension,
    TypedNode.ParseListener<Element> preParser)
    throws TDOMException {
    // Recovers the DOM element behind the mapping and reuses the DOM parsing constructor.
    this(extractElement(map), extension, preParser);
  }

  // Element constructor --------------------

  public Element_importWhitelist() {
    // Gives an empty call one target, the Element_id... constructor, with a shared empty array;
    // set() clones it, so the shared array itself is never stored.
    this(ZERO_CONSTRUCTOR_ARG);
  };

  /** Returns a new instance, with each {@link Attr} supplied as
    * <code>null</code>, and the whole sequence of content nodes given by
    * <code>elems</code>. */
  @SafeVarargs
  public Element_importWhitelist(Element... elems) throws TDOMException {
    // Passing null attributes makes the delegate skip initAttrs(Attributes).
    this(null, elems);
  }

  /** Returns a new instance, with the required {@link Attr attributes}
    * provided by {@code reqAttrs}, and the whole sequence of content nodes
    * given by {@code elems}. */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_importWhitelist(Attributes reqAttrs, Element... elems)
    throws TDOMException {
    super(name);
    if (reqAttrs != null)
      initAttrs(reqAttrs);
    // initAttrs() runs before set(), as in the sub-item constructor.
    initAttrs();
    LookaheadIterator<Element> it = new LookaheadIterator<Element>(elems);
    // semiparseStar takes every leading id element and anything left is rejected below: [id, id]
    // gives two ids, [] gives none, and [id, importDecl] throws on the importDecl.
    this.set(Element_id.semiparseStar(it));
    if (it.hasNext())
      throw new TDOMException("expected end, found <"
        + it.next().getName() + ">");
  }

  public void set(Element_id... newElems_1_id) {
    // Cloning keeps the caller's array separate from the stored one.
    this.elems_1_id = checkStar("elems_1_id", newElems_1_id.clone());
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension e)
    throws IOException {
    // Must stay in step with decode(), which reads the same sequence back with decodeStar.
    encodeStar(false, this.elems_1_id, out, e);
  }

  static Element_importWhitelist decode(DecodingInputStream in, Extension e)
    throws IOException, TDOMException {
    // Element_id.class is passed so the decoded sequence comes back as an Element_id array
    // matching the constructor's parameter.
    return new Element_importWhitelist(decodeStar(Element_id.getDecodeClosure(),
      in, e, Element_id.class));
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  public Element_id[] getElems_1_id() {
    // Returns the stored array itself, not a copy, so writes through it change this element
    // without the checkStrict test that setElem_1_id applies.
    return this.elems_1_id;
  }

  public Element_id getElem_1_id(int index) {
    // index must lie between 0 and countElems_1_id() minus 1; any other value throws
    // ArrayIndexOutOfBoundsException.
    return this.elems_1_id[index];
  }

  public int countElems_1_id() {
    return this.elems_1_id.length;
  }

  public void visitElems_1_id(Visitor v) {
    // Visits in index order; an empty whitelist visits nothing.
    for (int i = 0; i < this.elems_1_id.length; i++)
      v.visit(this.elems_1_id[i]);
  }

  public Element_id setElem_1_id(int index, Element_id newElem_1_id) {
    // Reading the old value first also validates index, so a bad index throws before anything is
    // written.
    Element_id oldElem_1_id = getElem_1_id(index);
    this.elems_1_id[index] = checkStrict("newElem_1_id", newElem_1_id);
    return oldElem_1_id;
  }

  public Element_id[] setElems_1_id(Element_id... newElems_1_id) {
    Element_id[] oldElems_1_id = this.elems_1_id;
    // Returns the previous array, which this element no longer references after the assignment.
    this.elems_1_id = checkStar("newElems_1_id", newElems_1_id.clone());
    return oldElems_1_id;
  }

  static Element_importWhitelist parse(final org.w3c.dom.Element elem,
    Extension extension, ParseListener<Element> preParser)
    throws TDOMException {
    return new Element_importWhitelist(elem, extension, preParser);
  }

  static Element_importWhitelist parse(final ContentMapping map,
    Extension extension, ParseListener<Element> preParser)
    throws TDOMException {
    return new Element_importWhitelist(map, extension, preParser);
  }

  static TypedContent.ParsingConstructor<? extends Element_importWhitelist,Element,Extension, TDOMException> getParseClosure() {
    // Created on the first call and cached in the static field, so later calls return the same
    // instance; each newInstance variant forwards to the matching static parse overload.
    if (parseClosure == null)

    {
      parseClosure=
      new TypedContent.ParsingConstructor<Element_importWhitelist,Element,Extension, TDOMException>(){
        @Override
        public Element_importWhitelist newInstance(final ContentMapping map,
          Extension e, ParseListener<Element> preParser)
            throws TDOMException {
          return parse(map, e, preParser);
        }

        @Override
        public Element_importWhitelist newInstance(final SAXEventStream in,
          Extension e, ParseListener<Element> preParser)
            throws TDOMException {
          return parse(in, e, preParser);
        }
      }
      ;
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_importWhitelist,Extension, TDOMException> getDecodeClosure() {
    // Same lazy caching as getParseClosure, wrapping decode().
    if (decodeClosure == null)

    {
      decodeClosure=
      new TypedContent.DecodingConstructor<Element_importWhitelist,Extension, TDOMException>(){
        @Override
        public Element_importWhitelist newInstance(DecodingInputStream in,
          Extension e) throws IOException, TDOMException {
          return decode(in, e);
        }
      }
      ;
    }
    return decodeClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_importWhitelist,Element,Extension, TDOMException> parseClosure =
    null;

  private static TypedContent.DecodingConstructor<? extends Element_importWhitelist,Extension, TDOMException> decodeClosure =
    null;

  /**
   * Empty because importWhitelist has no attributes.
   */
  @Override
  protected void initAttrs(final Attributes attrs) {
  }

// ***** CONTENT PARSING *****
  static Element_importWhitelist[] parseStar(SAXEventStream in,
    Extension extension, ParseListener<Element> preParser)
    throws TDOMException {
    ArrayList<Element_importWhitelist> list =
      new ArrayList<Element_importWhitelist>();
    // Zero or more: stops at the first event that is not an importWhitelist start tag.
    while (lookahead(in, extension, false))
      list.add(parse(in, extension, preParser));
    return list.toArray(new Element_importWhitelist[list.size()]);
  }

  static Element_importWhitelist[] parsePlus(SAXEventStream in,
    Extension extension, ParseListener<Element> preParser)
    throws TDOMException {
    ArrayList<Element_importWhitelist> list =
      new ArrayList<Element_importWhitelist>();
    // One or more: the first parse runs without lookahead, so a missing importWhitelist is left
    // for parse() to report.
    do
      list.add(parse(in, extension, preParser));
    while (lookahead(in, extension, false));
    return list.toArray(new Element_importWhitelist[list.size()]);
  }

  static Element_importWhitelist parseOptional(SAXEventStream in,
    Extension extension, ParseListener<Element> preParser)
    throws TDOMException {
    if (lookahead(in, extension, false))
      return parse(in, extension, preParser);
    else
      return null;
  }

// ***** LOOKAHEAD *****
  static boolean lookahead(final SAXEventStream in, Extension extension,
    boolean lenient) {
    // Only the element name is tested; extension and lenient do not influence the result.
    return in.lookaheadStartElement(name);
  }

// ***** SINGLE PARSE *****
  /**
   * scans the stream and returns the next element as
   * <code>Element_importWhitelist</code>
   */
  public static Element_importWhitelist parse(SAXEventStream in,
    Extension extension, ParseListener<Element> preParser)
    throws TDOMException {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the span reaches from the opening tag to the closing tag.
    Location location_start = in.getLocation();

    final Attributes reqAttrs = matchStartElement(in, name);

    // Collects the consecutive id children that follow the start tag, possibly none.
    Element_id[] elems_1_id = Element_id.parseStar(in, extension, preParser);

    Location location_end = in.getLocation();
    matchEndElement(in, name);

    // The anonymous subclass makes the constructor's initAttrs() call apply the start tag's
    // attributes, while set() clones the parsed array.
    Element_importWhitelist this1 = new Element_importWhitelist(elems_1_id) {
      @Override
      protected void initAttrs() {
        initAttrs(reqAttrs);
      }
    };
    this1.setLocation(location_start, location_end);

    // The listener is called after the id children were parsed with the same listener, so they are
    // reported before this element.
    if (preParser != null)
      preParser.element(this1);
    return this1;
  }

// ***** SEMIPARSE *****
  static Element_importWhitelist[] semiparseStar(
    final LookaheadIterator<? extends Element> it) throws TDOMException {
    ArrayList<Element_importWhitelist> list =
      new ArrayList<Element_importWhitelist>();
    while (lookahead(it, false))
      list.add(semiparse(it));
    return list.toArray(new Element_importWhitelist[list.size()]);
  }

  static Element_importWhitelist[] semiparsePlus(
    final LookaheadIterator<? extends Element> it) throws TDOMException {
    ArrayList<Element_importWhitelist> list =
      new ArrayList<Element_importWhitelist>();
    do
      list.add(semiparse(it));
    while (lookahead(it, false));
    return list.toArray(new Element_importWhitelist[list.size()]);
  }

  static Element_importWhitelist semiparseOptional(
    final LookaheadIterator<? extends Element> it) throws TDOMException {
    if (lookahead(it, false))
      return semiparse(it);
    else
      return null;
  }

  static boolean lookahead(final LookaheadIterator<? extends Element> it,
    boolean lenient) {
    if (!it.hasNext())
      return false;
    // Peeking with lookahead(0) does not consume, so a failed test leaves the iterator unchanged.
    if (it.lookahead(0).getTagIndex() != TAG_INDEX)
      return false;
    return true;
  }

// ***** SINGLE SEMIPARSE *****
  /**
   * scans the iterator and returns the next element as
   * <code>Element_importWhitelist</code>.
   *
   * @throws TDOMException
   *           if there is no element available or the next one has another
   *           tag.
   */
  static Element_importWhitelist semiparse(
    final LookaheadIterator<? extends Element> it) throws TDOMException {
    if (!it.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // The element is only peeked; it is consumed after the tag test, and that test is what backs
    // the cast below.
    final Element next = it.lookahead(0);
    if (next.getTagIndex() != TAG_INDEX)
      throw new TDOMException("expected <" + name + ">, found <"
        + next.getName() + ">");
    return (Element_importWhitelist) it.next();
  }

  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  public final Element_importWhitelist checkRequiredAttrs() {
    return this;
  }

  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name,Element_importWhitelist.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // The enhanced for loop reads elems_1_id directly, so the array must not be null here; ids
        // are added in index order.
        for (Element_id e : elems_1_id) list.add(e);
    }
}
