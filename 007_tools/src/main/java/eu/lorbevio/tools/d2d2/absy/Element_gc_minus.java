/*
 * Models an element whose content is one gc_range child followed by an optional nested gc_minus. A
 * run of ranges therefore forms a right-nested chain that ends at the first null tail. Instances
 * come from five routes: the user constructor, the DOM constructors fed by DTD.dtd.parseContent,
 * the SAX event stream parse, the semiparsing varargs constructor over already built elements, and
 * binary decode. Every route handles the range before the optional chain. encode and decode keep
 * that same order, so what one writes the other reads back. The static lookahead methods let an
 * enclosing parser test whether a gc_minus starts next, either by start tag name or by tag index.
 */
package eu.lorbevio.tools.d2d2.absy;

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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_gc_minus
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * lookahead and semiparse compare this against getTagIndex of an already built child. semiparse
   * casts the child to Element_gc_minus once the index matches, so no other element class checked
   * here may share this value.
   */
  public final static int TAG_INDEX = 38;

  /* --- start of @interface-bound static part --- */

  public static final String TAG_NAME = "gc_minus";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name
      = new NamespaceName("gc_minus");

  /* ---- end of @interface-bound static part --- */

  Element_gc_range elem_1_gc_range;

  /**
   * Optional tail of the chain; null means no further gc_minus follows. The recursion in parse,
   * semiparse, encode and decode stops at the first null here.
   */
  Element_gc_minus elem_1_gc_minus;

  /* ---- user constructor --- */

  public Element_gc_minus(Element_gc_range elem_1_gc_range,
      Element_gc_minus elem_1_gc_minus) {
    super(name);
    // The SAX parse builds an anonymous subclass that overrides this no-argument hook, so this
    // call is where the start tag's attributes get applied. It runs before set.
    initAttrs();
    this.set(elem_1_gc_range, elem_1_gc_minus);
  }

  /* ---- private constructor --- */

  private Element_gc_minus(org.w3c.dom.Element elem,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
      throws TDOMException {
    super(elem);
    /* ---- content ------------ */
    ContentMapping contentMapping = DTD.dtd.parseContent(elem);
    // Children are taken from the content mapping by position: index 0 is the required range and
    // index 1 the optional chain, following the content model order.
    int childCount = 0;
    /* elem_1_gc_range: */
    this.elem_1_gc_range
        = Element_gc_range.parse(contentMapping.getElem(childCount++), extension,
            parseListener);
    /* elem_1_gc_minus: */
    this.elem_1_gc_minus
        = TypedElement.parseOptional(getParseClosure(),
            contentMapping.getElem(childCount++), extension,
            parseListener);
  }

  /* ---- package private constructor --- */

  Element_gc_minus(ContentMapping contentMapping,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
      throws TDOMException {
    // Unwraps the DOM element held by the mapping and reuses the DOM constructor.
    this(extractElement(contentMapping), extension, parseListener);
  }

  /* ---- GENERAL varargs constructor --- */

  @SafeVarargs
  public Element_gc_minus(Element... elements)
      throws TDOMException {
    // The cast to Attributes selects the semiparsing overload instead of calling this varargs
    // constructor again, and passes no attributes.
    this((Attributes) null, elements);
  }

  /* ---- SEMIPARSING varargs constructor --- */

  @SemiparsingConstructor
  @SafeVarargs
  public Element_gc_minus(
      @Opt Attributes attrs,
      Element... elements)
      throws TDOMException {
    super(name);
    // Caller-supplied attributes are applied first, then the no-argument initAttrs hook runs, as
    // in the other constructors.
    if (attrs != null) this.initAttrs(attrs);
    this.initAttrs();
    LookaheadIterator<Element> childIter
        = new LookaheadIterator<Element>(elements);
    /* elem_1_gc_range: */
    Element_gc_range elem_1_gc_range = Element_gc_range.semiparse(childIter);
    /* elem_1_gc_minus: */
    Element_gc_minus elem_1_gc_minus = semiparseOptional(childIter);
    this.set(elem_1_gc_range, elem_1_gc_minus);
    // Trace: elements (range, minus) are both consumed and the iterator is empty. For elements
    // (range, range), semiparseOptional sees a tag index other than 38 and returns null, so the
    // leftover range reaches this check and causes the expected-end error naming it.
    if (childIter.hasNext())
      throw new TDOMException(
          "expected end, found <" + childIter.next().getName() + ">");
  }

  /* ---- accessor --- */

  public void set(Element_gc_range elem_1_gc_range,
      Element_gc_minus elem_1_gc_minus) {
    // Only the range child goes through checkStrict; the chain child is stored as given, so null
    // is accepted as the end of the chain.
    this.elem_1_gc_range = checkStrict("elem_1_gc_range", elem_1_gc_range);
    this.elem_1_gc_minus = elem_1_gc_minus;
  }

  /* ---- encode --- */

  public final void encode(EncodingOutputStream os, Extension ext)
      throws IOException {
    // The order must match decode: the range first, then the possibly null tail handed to
    // encodeOptional.
    this.elem_1_gc_range.encode(false, os, ext);
    encodeOptional(false, this.elem_1_gc_minus, os, ext);
  }

  /* ---- decode --- */

  static Element_gc_minus decode(DecodingInputStream is, Extension ext)
      throws IOException {
    // Java evaluates arguments left to right, so the range is read before the optional tail,
    // mirroring encode. The decode closure lets decodeOptional build a nested gc_minus through
    // this same method.
    return new Element_gc_minus(
        Element_gc_range.decode(is, ext),
        ((Element_gc_minus) decodeOptional(getDecodeClosure(), is, ext))
    );
  }

  /* ---- __dumpElementSnapshot --- */

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
    // Appends the children in content order and skips an absent tail, so one or two entries are
    // added.
    target.add(elem_1_gc_range);
    if (elem_1_gc_minus != null) { target.add(elem_1_gc_minus); }
  }

  /* ---- getTagIndex --- */

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /* ---- adapters --- */
  @User
  public Element_gc_range getElem_1_gc_range() {return this.elem_1_gc_range;}

  @User
  public Element_gc_range setElem_1_gc_range(Element_gc_range item) {
    // The replaced range is returned so a caller can keep or restore it.
    Element_gc_range prev = getElem_1_gc_range();
    this.elem_1_gc_range = checkStrict("newElem_1_gc_range", item);
    return prev;
  }

  @User
  public boolean hasElem_1_gc_minus() {return this.elem_1_gc_minus != null;}

  @User
  @Opt
  public Element_gc_minus getElem_1_gc_minus() {return this.elem_1_gc_minus;}

  @User
  public Element_gc_minus setElem_1_gc_minus(
      @Opt Element_gc_minus item) {
    Element_gc_minus prev = getElem_1_gc_minus();
    this.elem_1_gc_minus = checkStrict("newElem_1_gc_minus", item);
    return prev;
  }

  /* ---- additional parse methods --- */

  static Element_gc_minus parse(org.w3c.dom.Element elem,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
      throws TDOMException {
    return new Element_gc_minus(elem, extension, parseListener);
  }

  static Element_gc_minus parse(ContentMapping contentMapping,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
      throws TDOMException {
    return new Element_gc_minus(contentMapping, extension, parseListener);
  }

  /* ---- closure constructors --- */

  private static TypedContent.ParsingConstructor<? extends Element_gc_minus, Element, Extension> parseClosure;

  /**
   * Built on first request and reused afterwards. The DOM constructor passes it to
   * TypedElement.parseOptional so that a nested gc_minus can be created from either a content
   * mapping or a SAX event stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_gc_minus, Element, Extension> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_gc_minus, Element, Extension>() {
        @Override
        public Element_gc_minus newInstance(
            ContentMapping cm, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
          return Element_gc_minus.parse(cm, extension, parseListener);
        }

        @Override
        public Element_gc_minus newInstance(
            SAXEventStream ses, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
          return Element_gc_minus.parse(ses, extension, parseListener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_gc_minus, Extension> decodeClosure;

  /**
   * Created lazily in the same way. decode passes it to decodeOptional so that a nested tail is
   * read with this class's decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_gc_minus, Extension> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_gc_minus, Extension>() {
        @Override
        public Element_gc_minus newInstance(
            DecodingInputStream is, Extension extension)
            throws IOException {
          return Element_gc_minus.decode(is, extension);
        }
      };
    }
    return decodeClosure;
  }

  /* ---- initAttrs(Attributes) --- */

  @Override
  protected void initAttrs(Attributes attrs) {
    /* (no attributes to process) */
  }

  /* ---- additional syntactical helpers --- */

  static Element_gc_minus[] parseStar(
      SAXEventStream ses, Extension extension,
      TypedNode.ParseListener<Element> parseListener)
      throws TDOMException {
    ArrayList<Element_gc_minus> elemList
        = new ArrayList<Element_gc_minus>();
    // Zero or more: loops while the next start tag is gc_minus. When none follows, the result is
    // an empty array rather than null.
    while (lookahead(ses, extension, false))
      elemList.add(parse(ses, extension, parseListener));
    return elemList.toArray(new Element_gc_minus[elemList.size()]);
  }

  static Element_gc_minus[] parsePlus(
      SAXEventStream ses, Extension extension,
      TypedNode.ParseListener<Element> parseListener)
      throws TDOMException {
    ArrayList<Element_gc_minus> elemList
        = new ArrayList<Element_gc_minus>();
    // One or more: the first element is parsed without a lookahead, so a missing gc_minus fails
    // inside parse instead of producing an empty array.
    do
      elemList.add(parse(ses, extension, parseListener));
    while (lookahead(ses, extension, false));
    return elemList.toArray(new Element_gc_minus[elemList.size()]);
  }

  static Element_gc_minus parseOptional(
      SAXEventStream ses, Extension extension,
      TypedNode.ParseListener<Element> parseListener)
      throws TDOMException {
    return lookahead(ses, extension, false)
        ? parse(ses, extension, parseListener)
        : null;
  }

  static boolean lookahead(SAXEventStream ses,
      Extension extension, boolean ignoreInitAttrs) {
    // Only the start tag name is tested; neither extension nor ignoreInitAttrs affects the answer.
    if (ses.lookaheadStartElement(name)) return true;
    return false;
  }

  /* ---- parse SAXEventStream --- */

  public static Element_gc_minus parse(SAXEventStream ses,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
      throws TDOMException {
    // The begin location is taken before the start tag is consumed and the end location before the
    // end tag, so the recorded span covers the whole element.
    Location beginLocation = ses.getLocation();
    final Attributes attrs = matchStartElement(ses, name);
    /* elem_1_gc_range: */
    Element_gc_range elem_1_gc_range
        = Element_gc_range.parse(ses, extension, parseListener);
    /* elem_1_gc_minus: */
    Element_gc_minus elem_1_gc_minus
        = parseOptional(ses, extension, parseListener);
    Location endLocation = ses.getLocation();
    matchEndElement(ses, name);
    /* create Element_gc_minus */
    Element_gc_minus element = new Element_gc_minus(elem_1_gc_range,
        elem_1_gc_minus) {
      /* initialize attributes */
      @Override
      protected void initAttrs() {
        // Routes the user constructor's initAttrs() call to the attributes captured from the start
        // tag. initAttrs(Attributes) in this class processes none, so for now this only keeps the
        // hook in place.
        initAttrs(attrs);
      }
    };
    element.setLocation(beginLocation, endLocation);
    /* call event hook */
    if (parseListener != null) parseListener.element(element);
    return element;
  }

  /* ---- additional syntactical helpers: semiparsing --- */

  static Element_gc_minus[] semiparseStar(
      LookaheadIterator<? extends Element> childIter)
      throws TDOMException {
    ArrayList<Element_gc_minus> elemList
        = new ArrayList<Element_gc_minus>();
    // Consumes consecutive children with tag index 38 and stops at the first other child or at the
    // end of the iterator.
    while (lookahead(childIter, false))
      elemList.add(semiparse(childIter));
    return elemList.toArray(new Element_gc_minus[elemList.size()]);
  }

  static Element_gc_minus[] semiparsePlus(
      LookaheadIterator<? extends Element> childIter)
      throws TDOMException {
    ArrayList<Element_gc_minus> elemList
        = new ArrayList<Element_gc_minus>();
    do
      elemList.add(semiparse(childIter));
    while (lookahead(childIter, false));
    return elemList.toArray(new Element_gc_minus[elemList.size()]);
  }

  @Opt
  static Element_gc_minus semiparseOptional(
      LookaheadIterator<? extends Element> childIter)
      throws TDOMException {
    return lookahead(childIter, false)
        ? semiparse(childIter)
        : null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> childIter,
      boolean ignoreInitAttrs) {
    // True only when a next child exists and its tag index equals TAG_INDEX; ignoreInitAttrs is
    // not consulted.
    if (childIter.hasNext()
        && childIter.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_gc_minus semiparse(
      LookaheadIterator<? extends Element> childIter)
      throws TDOMException {
    if (!childIter.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // The child is peeked before it is consumed, so on a mismatch the exception leaves the
    // iterator where it was. The cast below relies on the index check above.
    Element elem = childIter.lookahead(0);
    if (elem.getTagIndex() != TAG_INDEX)
      throw new TDOMException(
          "expected <" + name + ">, found <" + elem.getName() + ">");
    return (Element_gc_minus)childIter.next();
  }

  /* ---- visiting --- */

  @Override
  public void host(Visitor visitor) {
    // Double dispatch: the call selects the Visitor overload for Element_gc_minus at compile time.
    visitor.visit(this);
  }

  /* ---- matching --- */

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /* ---- checkRequiredAttrs --- */

  public final Element_gc_minus checkRequiredAttrs() {
    /* (there are no mandatory attributes) */
    {
      // No attribute is mandatory, so the element is returned unchanged, which allows call
      // chaining.
      return this;
    }
  }

  /* ---- interface info --- */

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new info object on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_gc_minus.class) ;
  }

} /* end of class 'Element_gc_minus' */
