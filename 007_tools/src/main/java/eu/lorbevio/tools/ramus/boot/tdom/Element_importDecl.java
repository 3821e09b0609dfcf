/*
 * Models an importDecl element: one required id child followed by an optional importWhitelist
 * child. It can be built from a DOM element, a SAX event stream, a sequence of already built
 * elements, or a binary stream. The constructors that take children store them through set(), and
 * encode() writes the two children in the same order decode() reads them back. Tag index 5 lets
 * the LookaheadIterator routines pick this class out of a mixed element sequence. Lazily created
 * static closures hand the parse and decode routines to generic runtime helpers.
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

public class Element_importDecl extends Element_decl
  implements
    Visitable<Visitor>,
    Matchable<BaseMatcher> {

  /**
   * Compared against getTagIndex() of peeked elements in lookahead and semiparse; it is the only
   * test those routines use to tell an importDecl from other elements.
   */
  public static final int TAG_INDEX = 5;

  /**
   * Required first child; set() and setElem_1_id both pass it through checkStrict before storing
   * it.
   */
  Element_id elem_1_id;

  public static final Function<Element_importDecl, Element_id> getElem_1_id =
    new Function<Element_importDecl, Element_id>() {
      @Override
      public Element_id apply(Element_importDecl elem) {
        return elem.getElem_1_id();
      }
    };

  /**
   * Optional second child, where null means absent; hasElem_1_importWhitelist and
   * __dumpElementSnapshot test for null rather than for an empty whitelist.
   */
  Element_importWhitelist elem_1_importWhitelist;

  public static final Function<Element_importDecl, Element_importWhitelist> getElem_1_importWhitelist =
    new Function<Element_importDecl, Element_importWhitelist>() {
      @Override
      public Element_importWhitelist apply(Element_importDecl elem) {
        return elem.getElem_1_importWhitelist();
      }
    };

  public static final String TAG_NAME = "importDecl";

  // Namespace related constants
//@formatter:off
      static final String namespaceURI = "";
      static final String prefix = "";
      static final String localName = "";
      public static final NamespaceName name= new NamespaceName("importDecl");
      //@formatter:on

  // sub-item constructor --------------------
  public Element_importDecl(Element_id elem_1_id,
    Element_importWhitelist elem_1_importWhitelist) {
    super(name);
    // initAttrs() runs before set(), so a subclass that overrides it, as the SAX parse below does,
    // applies attributes while both children are still unset.
    initAttrs();
    set(elem_1_id, elem_1_importWhitelist);
  }

  // parsing constructor --------------------
  private Element_importDecl(org.w3c.dom.Element element, Extension extension,
    ParseListener<Element> preParser) throws TDOMException {
    super(element);
    // The mapping is read by position: slot 0 holds the id and slot 1 the optional whitelist, so
    // the counter must advance in the order the content model lists the children.
    ContentMapping map = DTD.dtd.parseContent(element);
    int one = 0;
    this.elem_1_id = Element_id.parse(map.getElem(one++), extension, preParser);
    // Unlike the id, the whitelist slot goes through the generic optional helper, using the
    // closure from Element_importWhitelist.getParseClosure().
    this.elem_1_importWhitelist = TypedElement.parseOptional(
      Element_importWhitelist.getParseClosure(), map.getElem(one++), extension,
      preParser);
  }

  // parsing constructor --------------------
  Element_importDecl(final ContentMapping map, Extension extension,
    TypedNode.ParseListener<Element> preParser)
    throws TDOMException {
    // Recovers the DOM element behind the mapping and reuses the DOM parsing constructor.
    this(extractElement(map), extension, preParser);
  }

  // Element constructor --------------------

  /** Returns a new instance, with each {@link Attr} supplied as
    * <code>null</code>, and the whole sequence of content nodes given by
    * <code>elems</code>. */
  @SafeVarargs
  public Element_importDecl(Element... elems) throws TDOMException {
    // Passing null attributes makes the delegate skip initAttrs(Attributes).
    this(null, elems);
  }

  /** Returns a new instance, with the required {@link Attr attributes}
    * provided by {@code reqAttrs}, and the whole sequence of content nodes
    * given by {@code elems}. */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_importDecl(Attributes reqAttrs, Element... elems)
    throws TDOMException {
    super(name);
    // initAttrs(Attributes) is empty in this class, so reqAttrs has no effect on the result.
    if (reqAttrs != null)
      initAttrs(reqAttrs);
    initAttrs();
    // Consumes elems left to right: exactly one id, then a whitelist only if the next element
    // carries tag index 6. For example [id, whitelist] fills both fields and [id] leaves the
    // whitelist null.
    LookaheadIterator<Element> it = new LookaheadIterator<Element>(elems);
    this.set(Element_id.semiparse(it),
      Element_importWhitelist.semiparseOptional(it));
    // Leftover elements are an error: [id, whitelist, id] or [id, id] throws, naming the tag of
    // the first unconsumed element.
    if (it.hasNext())
      throw new TDOMException("expected end, found <"
        + it.next().getName() + ">");
  }

  public void set(Element_id newElem_1_id,
    Element_importWhitelist newElem_1_importWhitelist) {
    // The whitelist is stored as given, without checkStrict, so set() accepts null to mean no
    // whitelist.
    this.elem_1_id = checkStrict("elem_1_id", newElem_1_id);
    this.elem_1_importWhitelist = newElem_1_importWhitelist;
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension e)
    throws IOException {
    // Write order must match the read order in decode(): id first, then the optional whitelist.
    this.elem_1_id.encode(false, out, e);
    encodeOptional(false, this.elem_1_importWhitelist, out, e);
  }

  static Element_importDecl decode(DecodingInputStream in, Extension e)
    throws IOException, TDOMException {
    // Java evaluates the arguments left to right, so the id is decoded before the whitelist,
    // mirroring encode().
    return new Element_importDecl(Element_id.decode(in, e),
      decodeOptional(Element_importWhitelist.getDecodeClosure(), in, e));
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  public Element_id getElem_1_id() {
    return this.elem_1_id;
  }

  public Element_id setElem_1_id(Element_id newElem_1_id) {
    Element_id oldElem_1_id = getElem_1_id();
    // The previous id is read before the replacement is checked and stored, and is handed back to
    // the caller.
    this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
    return oldElem_1_id;
  }

  public boolean hasElem_1_importWhitelist() {
    return (this.elem_1_importWhitelist != null);
  }

  public Element_importWhitelist getElem_1_importWhitelist() {
    return this.elem_1_importWhitelist;
  }

  public Element_importWhitelist setElem_1_importWhitelist(
    Element_importWhitelist newElem_1_importWhitelist) {
    Element_importWhitelist oldElem_1_importWhitelist =
      getElem_1_importWhitelist();
    // Unlike set(), this setter passes the new whitelist through checkStrict.
    this.elem_1_importWhitelist =
      checkStrict("newElem_1_importWhitelist", newElem_1_importWhitelist);
    return oldElem_1_importWhitelist;
  }

  static Element_importDecl parse(final org.w3c.dom.Element elem,
    Extension extension, ParseListener<Element> preParser)
    throws TDOMException {
    return new Element_importDecl(elem, extension, preParser);
  }

  static Element_importDecl parse(final ContentMapping map, Extension extension,
    ParseListener<Element> preParser) throws TDOMException {
    return new Element_importDecl(map, extension, preParser);
  }

  static TypedContent.ParsingConstructor<? extends Element_importDecl,Element,Extension, TDOMException> getParseClosure() {
    // Created on the first call and cached in the static field, so later calls return the same
    // instance; each newInstance variant forwards to the matching static parse overload.
    if (parseClosure == null)

    {
      parseClosure=
      new TypedContent.ParsingConstructor<Element_importDecl,Element,Extension, TDOMException>(){
        @Override
        public Element_importDecl newInstance(final ContentMapping map,
          Extension e, ParseListener<Element> preParser)
            throws TDOMException {
          return parse(map, e, preParser);
        }

        @Override
        public Element_importDecl newInstance(final SAXEventStream in,
          Extension e, ParseListener<Element> preParser)
            throws TDOMException {
          return parse(in, e, preParser);
        }
      }
      ;
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_importDecl,Extension, TDOMException> getDecodeClosure() {
    // Same lazy caching as getParseClosure, wrapping decode().
    if (decodeClosure == null)

    {
      decodeClosure=
      new TypedContent.DecodingConstructor<Element_importDecl,Extension, TDOMException>(){
        @Override
        public Element_importDecl newInstance(DecodingInputStream in, Extension e)
            throws IOException, TDOMException {
          return decode(in, e);
        }
      }
      ;
    }
    return decodeClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_importDecl,Element,Extension, TDOMException> parseClosure =
    null;

  private static TypedContent.DecodingConstructor<? extends Element_importDecl,Extension, TDOMException> decodeClosure =
    null;

  /**
   * Empty because importDecl has no attributes, although the SAX parse and the semiparsing
   * constructor still call it.
   */
  @Override
  protected void initAttrs(final Attributes attrs) {
  }

// ***** CONTENT PARSING *****
  static Element_importDecl[] parseStar(SAXEventStream in, Extension extension,
    ParseListener<Element> preParser) throws TDOMException {
    ArrayList<Element_importDecl> list = new ArrayList<Element_importDecl>();
    // Zero or more: stops at the first event that is not an importDecl start tag, so a region
    // without one yields an empty array.
    while (lookahead(in, extension, false))
      list.add(parse(in, extension, preParser));
    return list.toArray(new Element_importDecl[list.size()]);
  }

  static Element_importDecl[] parsePlus(SAXEventStream in, Extension extension,
    ParseListener<Element> preParser) throws TDOMException {
    ArrayList<Element_importDecl> list = new ArrayList<Element_importDecl>();
    // One or more: the first parse runs without lookahead, so a missing importDecl is left for
    // parse() to report.
    do
      list.add(parse(in, extension, preParser));
    while (lookahead(in, extension, false));
    return list.toArray(new Element_importDecl[list.size()]);
  }

  static Element_importDecl parseOptional(SAXEventStream in,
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
   * <code>Element_importDecl</code>
   */
  public static Element_importDecl parse(SAXEventStream in,
    Extension extension, ParseListener<Element> preParser)
      throws TDOMException {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the recorded span reaches from the opening tag to the closing tag.
    Location location_start = in.getLocation();

    // Final so the anonymous subclass below can capture it and apply it from its initAttrs()
    // override.
    final Attributes reqAttrs = matchStartElement(in, name);

    Element_id elem_1_id = Element_id.parse(in, extension, preParser);
    Element_importWhitelist elem_1_importWhitelist =
      Element_importWhitelist.parseOptional(in, extension, preParser);

    Location location_end = in.getLocation();
    matchEndElement(in, name);

    // The anonymous subclass makes the sub-item constructor's initAttrs() call apply the start
    // tag's attributes during construction.
    Element_importDecl this1 =
      new Element_importDecl(elem_1_id, elem_1_importWhitelist) {
        @Override
        protected void initAttrs() {
          initAttrs(reqAttrs);
        }
      };
    this1.setLocation(location_start, location_end);

    // The listener is called after both children were parsed with the same listener, so children
    // are reported before their parent.
    if (preParser != null)
      preParser.element(this1);
    return this1;
  }

// ***** SEMIPARSE *****
  static Element_importDecl[] semiparseStar(
    final LookaheadIterator<? extends Element> it) throws TDOMException {
    ArrayList<Element_importDecl> list = new ArrayList<Element_importDecl>();
    while (lookahead(it, false))
      list.add(semiparse(it));
    return list.toArray(new Element_importDecl[list.size()]);
  }

  static Element_importDecl[] semiparsePlus(
    final LookaheadIterator<? extends Element> it) throws TDOMException {
    ArrayList<Element_importDecl> list = new ArrayList<Element_importDecl>();
    do
      list.add(semiparse(it));
    while (lookahead(it, false));
    return list.toArray(new Element_importDecl[list.size()]);
  }

  static Element_importDecl semiparseOptional(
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
    // Peeking with lookahead(0) does not consume, so a failed test leaves the iterator unchanged
    // for the next alternative.
    if (it.lookahead(0).getTagIndex() != TAG_INDEX)
      return false;
    return true;
  }

// ***** SINGLE SEMIPARSE *****

  /**
   * scans the iterator and returns the next element as
   * <code>Element_importDecl</code>.
   *
   * @throws TDOMException
   *           if there is no element available or the next one has another
   *           tag.
   */
  static Element_importDecl semiparse(
    final LookaheadIterator<? extends Element> it) throws TDOMException {
    if (!it.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // The element is only peeked here; it is consumed by it.next() after the tag test, and that
    // test is what backs the cast.
    final Element next = it.lookahead(0);
    if (next.getTagIndex() != TAG_INDEX)
      throw new TDOMException("expected <" + name + ">, found <"
        + next.getName() + ">");
    return (Element_importDecl) it.next();
  }

  @Override
  public void host(Visitor visitor) {
    // Double dispatch: the visitor overload for Element_importDecl is chosen statically at this
    // call.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  public final Element_importDecl checkRequiredAttrs() {
    // No required attributes exist, so there is nothing to check.
    return this;
  }

  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name,Element_importDecl.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Null children are skipped; the id is added before the whitelist to keep document order.
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_importWhitelist != null) list.add(elem_1_importWhitelist);
    }
}
