/*
 * Represents the `<fieldRef>` element, whose content is exactly three mandatory children in fixed
 * order: a type, a qualifier and an id. Three fields hold those children. The construction routes
 * fill them in that order: from a DOM element via the DTD content mapping, from a SAX stream by
 * delegating to each child's parse, by semiparsing a flat list of built elements, and by binary
 * decoding. encode, decode and __dumpElementSnapshot walk the children in the same order, so any
 * change to the order must be made in all of them. The element is recognised by name on SAX
 * streams and by TAG_INDEX on element lists. Lazily built closures expose parse and decode to the
 * DTD runtime.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This class implements the element-content of the XML element
 * <code><fieldRef>content</fieldRef></code>.
 *
 * The DTD-corresponding interface is:
 *
 * <pre>
 *   span_Contents:
 *     (0) Element_type
 *     (1) Element_qualifier
 *     (2) Element_id
 * </pre>
 */
@User
public class Element_fieldRef extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /** the index of this element within the DTD */
  public static final int TAG_INDEX = 64;

  /**
   * Child (0). It is stored through checkStrict, except in the DOM constructor, which assigns the
   * parsed value directly.
   */
  Element_type elem_1_type;

  /**
   * Child (1); it is read, written and parsed after the type and before the id.
   */
  Element_qualifier elem_1_qualifier;

  /**
   * Child (2), always the last of the three in every order used by this class.
   */
  Element_id elem_1_id;

  /** the XML qualified name of this class */
  public final static String TAG_NAME = "fieldRef";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Creates a new <code>Element_fieldRef</code> with the provided child nodes.
   */
  public Element_fieldRef(final Element_type t0, final Element_qualifier t1,
      final Element_id t2) {
    super(name);
    // initAttrs() may dispatch to the override in parse(SAXEventStream), which applies the start
    // tag's attributes; the children are then stored through set, which checks each one.
    initAttrs();
    set(t0, t1, t2);
  }

  /**
   * Used to create an instance from a DOM element.
   *
   * @throws TDOMException
   */
  private Element_fieldRef(org.w3c.dom.Element e, Extension tdomExtension,
      TypedNode.ParseListener<Element> lis) throws TDOMException {
    super(e);
    // The mapping's slots follow the content model: slot 0 is the type, 1 the qualifier and 2 the
    // id.
    final ContentMapping mapping = DTD.dtd.parseContent(e);
    // m advances after each read, so the three parse calls must stay in content-model order.
    int m = 0;
    elem_1_type = Element_type.parse(mapping.getElem(m++), tdomExtension, lis);
    elem_1_qualifier = Element_qualifier.parse(mapping.getElem(m++),
        tdomExtension, lis);
    elem_1_id = Element_id.parse(mapping.getElem(m++), tdomExtension, lis);
  }

  /**
   * Used to create an instance from a Mapping.
   *
   * @throws TDOMException
   */
  Element_fieldRef(ContentMapping mapping, Extension tdomExtension,
      TypedNode.ParseListener<Element> lis) throws TDOMException {
    // extractElement pulls the DOM element out of the mapping, and construction then continues as
    // for a DOM element.
    this(extractElement(mapping), tdomExtension, lis);
  }

  @SafeVarargs
  public Element_fieldRef(final Element ... elems)
          throws TDOMException
  {
    // Delegates with no attributes; the element list is still validated by the semiparsing
    // constructor.
    this(null, elems);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_fieldRef(
      @Opt Attributes pAttrs, final Element ... elems)
          throws TDOMException
  {
    super(name);
    if (pAttrs != null) {
      initAttrs(pAttrs);
    }
    initAttrs();
    // Each semiparse takes exactly the next entry and throws if it is missing or of another kind,
    // so the elements must be given as type, qualifier, id.
    final LookaheadIterator<Element> lit = 
            new LookaheadIterator<Element>(elems);
    set(Element_type.semiparse(lit), Element_qualifier.semiparse(lit), Element_id.semiparse(lit));
    // Anything left after the three children is rejected; for example, (type, qualifier, id, id)
    // fails with "expected end" and names the fourth element.
    if (lit.hasNext()) {
      final Element elem = lit.next();
      throw new TDOMException("expected end, found <" + elem.getName() + ">");
    }
  }

  /**
   * @param t0 the mandatory sub-element (0) <code>Element_type</code>
   * @param t1 the mandatory sub-element (1) <code>Element_qualifier</code>
   * @param t2 the mandatory sub-element (2) <code>Element_id</code>
   */
  public void set( final Element_type t0,
      final Element_qualifier t1, final Element_id t2) {
    // Each child passes through checkStrict, labelled with its field name, before it is stored.
    elem_1_type = checkStrict("elem_1_type", t0);
    elem_1_qualifier = checkStrict("elem_1_qualifier", t1);
    elem_1_id = checkStrict("elem_1_id", t2);
  }

  @Override
  public final void encode(final EncodingOutputStream out,
      final Extension tdomExtension) throws IOException {
    // Children are written back to back in content order; decode must read them in the same order.
    elem_1_type.encode(false, out, tdomExtension);
    elem_1_qualifier.encode(false, out, tdomExtension);
    elem_1_id.encode(false, out, tdomExtension);
  }

  static Element_fieldRef decode(final DecodingInputStream in,
      final Extension tdomExtension) throws IOException, TDOMException {
    // Java evaluates arguments left to right, so the three decodes consume the stream in the order
    // encode wrote it.
    return new Element_fieldRef(Element_type.decode(in, tdomExtension),
        Element_qualifier.decode(in, tdomExtension),
        Element_id.decode(in, tdomExtension));
  }

  @Override
  public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> lst) {
    // Appends the children in content order to the caller's list without clearing it first.
    lst.add(elem_1_type);
    lst.add(elem_1_qualifier);
    lst.add(elem_1_id);
  }

  /**
   * Returns the unique index of {@link Element_fieldRef} within the element DTD.
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  @User 
  public Element_type getElem_1_type() {
    return elem_1_type;
  }

  @User 
  public Element_type setElem_1_type(final Element_type val) {
    // Returns the previous child; the new value passes checkStrict, labelled "newElem_1_type",
    // before it replaces the old one.
    final Element_type old = getElem_1_type();
    this.elem_1_type = checkStrict("newElem_1_type", val);
    return old;
  }

  @User 
  public Element_qualifier getElem_1_qualifier() {
    return elem_1_qualifier;
  }

  @User 
  public Element_qualifier setElem_1_qualifier(final Element_qualifier val) {
    final Element_qualifier old = getElem_1_qualifier();
    // Same swap-and-return pattern as setElem_1_type, for child (1).
    this.elem_1_qualifier = checkStrict("newElem_1_qualifier", val);
    return old;
  }

  @User 
  public Element_id getElem_1_id() {
    return elem_1_id;
  }

  @User 
  public Element_id setElem_1_id(final Element_id val) {
    final Element_id old = getElem_1_id();
    // Same swap-and-return pattern, for child (2).
    this.elem_1_id = checkStrict("newElem_1_id", val);
    return old;
  }

  static Element_fieldRef parse(final org.w3c.dom.Element e,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    return new Element_fieldRef(e, tdomExtension, lis);
  }

  static Element_fieldRef parse(final ContentMapping mapping,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    return new Element_fieldRef(mapping, tdomExtension, lis);
  }

  static private TypedContent.ParsingConstructor<? extends Element_fieldRef, Element, Extension, TDOMException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_fieldRef, Element, Extension, TDOMException> getParseClosure() {
    // Built on the first call; later calls return the same adapter object.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_fieldRef, Element, Extension, TDOMException>() {
        @Override
        public Element_fieldRef newInstance(final ContentMapping in,
            final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
                throws TDOMException {
          // Forwards to the ContentMapping overload, which reaches the DOM-element constructor.
          return Element_fieldRef.parse(in, tdomExtension, lis);
        }

        @Override
        public Element_fieldRef newInstance(final SAXEventStream in,
            final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
                throws TDOMException {
          // Forwards to the SAX overload, which parses the three children and records the
          // location.
          return Element_fieldRef.parse(in, tdomExtension, lis);
        }
      };
    return parseClosure;
  }

  static private TypedContent.DecodingConstructor<? extends Element_fieldRef, Extension, TDOMException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_fieldRef, Extension, TDOMException> getDecodeClosure() {
    // Same lazy caching as getParseClosure, for the binary decoder.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_fieldRef, Extension, TDOMException>() {
        @Override
        public Element_fieldRef newInstance(final DecodingInputStream in,
            final Extension tdomExtension) throws IOException, TDOMException {
          return Element_fieldRef.decode(in, tdomExtension);
        }
      };
    return decodeClosure;
  }

  @Override
  protected void initAttrs( final Attributes a) {
    // no attribute
  }

  static Element_fieldRef[] parseStar(final SAXEventStream in,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    List<Element_fieldRef> res = new ArrayList<Element_fieldRef>();
    // Zero or more: stops at the first event that is not a `<fieldRef>` start tag, giving an empty
    // array if there is none.
    while (lookahead(in, tdomExtension, false))
      res.add(Element_fieldRef.parse(in, tdomExtension, lis));
    return res.toArray(new Element_fieldRef[res.size()]);
  }

  static Element_fieldRef[] parsePlus(final SAXEventStream in,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    List<Element_fieldRef> res = new ArrayList<Element_fieldRef>();
    do {
      // The first element is parsed without a lookahead check; later ones are parsed only while
      // lookahead succeeds.
      res.add(Element_fieldRef.parse(in, tdomExtension, lis));
    } while (lookahead(in, tdomExtension, false));
    return res.toArray(new Element_fieldRef[res.size()]);
  }

  static Element_fieldRef parseOptional(final SAXEventStream in,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    // Returns null instead of parsing when the next event is not a `<fieldRef>` start tag.
    if (lookahead(in, tdomExtension, false))
      return Element_fieldRef.parse(in, tdomExtension, lis);
    else
      return null;
  }

  static boolean lookahead(final SAXEventStream in,
      final Extension tdomExtension, final boolean peekDeep) {
    // Checks only the start tag's name, not whether the three children follow.
    if (in.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_fieldRef parse(final SAXEventStream in,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    final Location start = in.getLocation();

    // Consumes the start tag; each child parse then consumes its own events in content order, and
    // a child out of place surfaces as that child's parse failure.
    final Attributes a = matchStartElement(in, name);
    // elements:
    final Element_type t0 = Element_type.parse(in, tdomExtension, lis);
    final Element_qualifier t1 = Element_qualifier.parse(in, tdomExtension, lis);
    final Element_id t2 = Element_id.parse(in, tdomExtension, lis);

    // End location is taken before the closing tag is consumed.
    Location end = in.getLocation();
    matchEndElement(in, name);

    // Built through the public constructor, so set checks each child. The override makes that
    // constructor apply the start tag's attributes.
    final Element_fieldRef thiz = new Element_fieldRef(t0, t1, t2) {
      @Override
      protected void initAttrs() {
        initAttrs(a);
      }
    };

    thiz.setLocation(start, end);
    // The listener is optional and is called only after the location has been set.
    if (lis != null)
      lis.element(thiz);
    return thiz;
  }

  static Element_fieldRef[] semiparseStar(
      final LookaheadIterator<? extends Element> in) throws TDOMException {
    List<Element_fieldRef> res = new ArrayList<Element_fieldRef>();
    // Consumes consecutive entries with tag index 64; for example, [fieldRef, fieldRef, id] yields
    // two elements and leaves id in the iterator.
    while (lookahead(in, false))
      res.add(Element_fieldRef.semiparse(in));
    return res.toArray(new Element_fieldRef[res.size()]);
  }

  static Element_fieldRef[] semiparsePlus(
      final LookaheadIterator<? extends Element> in) throws TDOMException {
    List<Element_fieldRef> res = new ArrayList<Element_fieldRef>();
    // At least one entry is taken; the first goes straight to semiparse, which throws if it is
    // missing or of another kind.
    do {
      res.add(Element_fieldRef.semiparse(in));
    } while (lookahead(in, false));
    return res.toArray(new Element_fieldRef[res.size()]);
  }

  @Opt
  static Element_fieldRef semiparseOptional(
      final LookaheadIterator<? extends Element> in) throws TDOMException {
    if (lookahead(in, false))
      return Element_fieldRef.semiparse(in);
    else
      return null;
  }

  static boolean lookahead(final LookaheadIterator<? extends Element> in,
      final boolean peekDeep) {
    // Compares tag indices rather than names and returns false at the end of the iterator instead
    // of failing.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_fieldRef semiparse(final LookaheadIterator<? extends Element> in)
      throws TDOMException {
    if (!in.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element elem = in.lookahead(0);
    // The cast depends on TAG_INDEX identifying this class uniquely within the DTD.
    if (elem.getTagIndex() == TAG_INDEX)
      return (Element_fieldRef) in.next();
    throw new TDOMException("expected <" + name + ">, found <" + elem.getName()
        + ">");
  }

  @Override 
  public void host(Visitor v) {
    // Double dispatch: selects the visitor's overload for Element_fieldRef.
    v.visit(this);
  }
  
  @Override 
  public void identify(BaseMatcher v) {
    // Same double dispatch for matchers.
    v.action(this);
  }

  public final Element_fieldRef checkRequiredAttrs() {
    // No attributes are declared, so nothing is checked and the instance is returned for chaining.
    return this;
  }

  @User 
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new descriptor on each call that pairs the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_fieldRef.class);
  }
}
