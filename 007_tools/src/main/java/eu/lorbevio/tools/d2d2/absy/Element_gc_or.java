/*
 * Represents gc_or content: a required gc_cut followed by an optional nested gc_or. A run of cuts
 * thus forms a right-leaning chain whose last link has a null tail. The element can be built
 * directly, parsed from a DOM content mapping, parsed from a SAX event stream, semiparsed from a
 * list of already built elements, or decoded from a binary stream. In every path the cut is
 * handled before the optional tail. The lookahead helpers let an enclosing content model decide,
 * by start tag name or by tag index, whether a gc_or comes next.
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
public class Element_gc_or extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * semiparse and lookahead compare this against a built child's getTagIndex. After a match,
   * semiparse casts the child to Element_gc_or, so this value must not be shared with other
   * element classes examined here.
   */
  public final static int TAG_INDEX = 36;

  /* --- start of @interface-bound static part --- */

  public static final String TAG_NAME = "gc_or";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName("gc_or");

  /* ---- end of @interface-bound static part --- */

  Element_gc_cut elem_1_gc_cut;

  /**
   * Nested continuation of the chain; null marks the last link. Parsing, semiparsing, encoding and
   * decoding all stop recursing at that null.
   */
  Element_gc_or elem_1_gc_or;

  /* ---- user constructor --- */

  public Element_gc_or(Element_gc_cut elem_1_gc_cut, Element_gc_or elem_1_gc_or) {
    super(name);
    // This no-argument hook runs before the children are stored. parse(SAXEventStream...)
    // overrides it in an anonymous subclass so that the start tag's attributes are applied at this
    // point.
    initAttrs();
    this.set(elem_1_gc_cut, elem_1_gc_or);
  }

  /* ---- private constructor --- */

  private Element_gc_or(org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
    super(elem);
    /* ---- content ------------ */
    ContentMapping contentMapping = DTD.dtd.parseContent(elem);
    // Position 0 of the mapping holds the required cut and position 1 the optional tail. The
    // counter advances once per content particle in model order.
    int childCount = 0;
    /* elem_1_gc_cut: */
    this.elem_1_gc_cut = Element_gc_cut.parse(contentMapping.getElem(childCount++), extension, parseListener);
    /* elem_1_gc_or: */
    this.elem_1_gc_or = TypedElement.parseOptional(getParseClosure(), contentMapping
            .getElem(childCount++), extension, parseListener);
  }

  /* ---- package private constructor --- */

  Element_gc_or(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
    // Takes the DOM element out of the mapping and continues in the private DOM constructor.
    this(extractElement(contentMapping), extension, parseListener);
  }

  /* ---- GENERAL varargs constructor --- */

  @SafeVarargs
  public Element_gc_or(Element... elements) throws TDOMException {
    // Casting null to Attributes resolves to the semiparsing constructor, avoiding a call back
    // into this varargs overload.
    this((Attributes) null, elements);
  }

  /* ---- SEMIPARSING varargs constructor --- */

  @SemiparsingConstructor
  @SafeVarargs
  public Element_gc_or(
          @Opt Attributes attrs,
          Element... elements)
          throws TDOMException {
    super(name);
    // Explicit attributes, when supplied, are processed before the no-argument initAttrs hook.
    if (attrs != null)
      this.initAttrs(attrs);
    this.initAttrs();
    LookaheadIterator<Element> childIter = new LookaheadIterator<Element>(elements);
    /* elem_1_gc_cut: */
    Element_gc_cut elem_1_gc_cut = Element_gc_cut.semiparse(childIter);
    /* elem_1_gc_or: */
    Element_gc_or elem_1_gc_or = semiparseOptional(childIter);
    this.set(elem_1_gc_cut, elem_1_gc_or);
    // Trace: elements (cut, or, or) give the cut, then semiparseOptional takes the first or, since
    // its index is 36. The second or is left over and causes the expected-end error. A longer
    // chain has to be nested inside the tail rather than listed flat.
    if (childIter.hasNext())
      throw new TDOMException("expected end, found <" + childIter.next().getName() + ">");
  }

  /* ---- accessor --- */

  public void set(Element_gc_cut elem_1_gc_cut, Element_gc_or elem_1_gc_or) {
    // checkStrict is applied to the cut only; the tail is assigned as given, so null is the
    // accepted way to end the chain.
    this.elem_1_gc_cut = checkStrict("elem_1_gc_cut", elem_1_gc_cut);
    this.elem_1_gc_or = elem_1_gc_or;
  }

  /* ---- encode --- */

  public final void encode(EncodingOutputStream os, Extension ext) throws IOException {
    // Writes the cut and then the possibly null tail through encodeOptional, the order decode
    // reads back.
    this.elem_1_gc_cut.encode(false, os, ext);
    encodeOptional(false, this.elem_1_gc_or, os, ext);
  }

  /* ---- decode --- */

  static Element_gc_or decode(DecodingInputStream is, Extension ext) throws IOException {
    // Arguments are evaluated left to right, so the cut is decoded before the tail. decodeOptional
    // receives the decode closure so that a nested gc_or is decoded by this same class.
    return new Element_gc_or(Element_gc_cut.decode(is, ext), ((Element_gc_or) decodeOptional(getDecodeClosure(), is,
            ext)));
  }

  /* ---- __dumpElementSnapshot --- */

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
    // The snapshot lists children in content order; an absent tail adds nothing.
    target.add(elem_1_gc_cut);
    if (elem_1_gc_or != null) {
      target.add(elem_1_gc_or);
    }
  }

  /* ---- getTagIndex --- */

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /* ---- adapters --- */
  @User
  public Element_gc_cut getElem_1_gc_cut() {
    return this.elem_1_gc_cut;
  }

  @User
  public Element_gc_cut setElem_1_gc_cut(Element_gc_cut item) {
    // The previous cut is returned so a caller can restore it.
    Element_gc_cut prev = getElem_1_gc_cut();
    this.elem_1_gc_cut = checkStrict("newElem_1_gc_cut", item);
    return prev;
  }

  @User
  public boolean hasElem_1_gc_or() {
    return this.elem_1_gc_or != null;
  }

  @User
  @Opt
  public Element_gc_or getElem_1_gc_or() {
    return this.elem_1_gc_or;
  }

  @User
  public Element_gc_or setElem_1_gc_or(@Opt Element_gc_or item) {
    Element_gc_or prev = getElem_1_gc_or();
    this.elem_1_gc_or = checkStrict("newElem_1_gc_or", item);
    return prev;
  }

  /* ---- additional parse methods --- */

  static Element_gc_or parse(org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
    return new Element_gc_or(elem, extension, parseListener);
  }

  static Element_gc_or parse(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
    return new Element_gc_or(contentMapping, extension, parseListener);
  }

  /* ---- closure constructors --- */

  private static TypedContent.ParsingConstructor<? extends Element_gc_or, Element, Extension> parseClosure;

  /**
   * Instantiated on first use, then shared by later calls. The DOM constructor hands it to
   * TypedElement.parseOptional, which may build a nested gc_or from a content mapping or a SAX
   * event stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_gc_or, Element, Extension> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_gc_or, Element, Extension>() {
        @Override
        public Element_gc_or newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> parseListener)
                throws TDOMException {
          return Element_gc_or.parse(cm, extension, parseListener);
        }

        @Override
        public Element_gc_or newInstance(SAXEventStream ses, Extension extension, TypedNode.ParseListener<Element> parseListener)
                throws TDOMException {
          return Element_gc_or.parse(ses, extension, parseListener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_gc_or, Extension> decodeClosure;

  /**
   * Lazily created and reused. decode passes it to decodeOptional so that the optional tail is
   * decoded by this class.
   */
  static TypedContent.DecodingConstructor<? extends Element_gc_or, Extension> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_gc_or, Extension>() {
        @Override
        public Element_gc_or newInstance(DecodingInputStream is, Extension extension) throws IOException {
          return Element_gc_or.decode(is, extension);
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

  static Element_gc_or[] parseStar(SAXEventStream ses, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
    ArrayList<Element_gc_or> elemList = new ArrayList<Element_gc_or>();
    // Zero or more: keeps parsing while a gc_or start tag is next and returns an empty array when
    // there is none.
    while (lookahead(ses, extension, false))
      elemList.add(parse(ses, extension, parseListener));
    return elemList.toArray(new Element_gc_or[elemList.size()]);
  }

  static Element_gc_or[] parsePlus(SAXEventStream ses, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
    ArrayList<Element_gc_or> elemList = new ArrayList<Element_gc_or>();
    // One or more: the first gc_or is parsed without a check, so its absence fails inside parse
    // rather than giving an empty array.
    do
      elemList.add(parse(ses, extension, parseListener));
    while (lookahead(ses, extension, false));
    return elemList.toArray(new Element_gc_or[elemList.size()]);
  }

  static Element_gc_or parseOptional(SAXEventStream ses, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
    return lookahead(ses, extension, false) ? parse(ses, extension, parseListener) : null;
  }

  static boolean lookahead(SAXEventStream ses, Extension extension, boolean ignoreInitAttrs) {
    // Decides only by the start tag name; extension and ignoreInitAttrs do not change the result.
    if (ses.lookaheadStartElement(name))
      return true;
    return false;
  }

  /* ---- parse SAXEventStream --- */

  public static Element_gc_or parse(SAXEventStream ses, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
    // The begin location is read before the start tag is matched and the end location before the
    // end tag is matched, so the stored span covers the whole element.
    Location beginLocation = ses.getLocation();
    final Attributes attrs = matchStartElement(ses, name);
    /* elem_1_gc_cut: */
    Element_gc_cut elem_1_gc_cut = Element_gc_cut.parse(ses, extension, parseListener);
    /* elem_1_gc_or: */
    Element_gc_or elem_1_gc_or = parseOptional(ses, extension, parseListener);
    Location endLocation = ses.getLocation();
    matchEndElement(ses, name);
    /* create Element_gc_or */
    Element_gc_or element = new Element_gc_or(elem_1_gc_cut, elem_1_gc_or) {
      /* initialize attributes */
      @Override
      protected void initAttrs() {
        // attrs is final so the anonymous subclass can capture it. The call here turns the
        // constructor's initAttrs() into processing of the start tag attributes; this class's
        // initAttrs(Attributes) handles none.
        initAttrs(attrs);
      }
    };
    element.setLocation(beginLocation, endLocation);
    /* call event hook */
    if (parseListener != null)
      parseListener.element(element);
    return element;
  }

  /* ---- additional syntactical helpers: semiparsing --- */

  static Element_gc_or[] semiparseStar(LookaheadIterator<? extends Element> childIter) throws TDOMException {
    ArrayList<Element_gc_or> elemList = new ArrayList<Element_gc_or>();
    // Collects consecutive children with tag index 36 and stops at the first other child or when
    // the iterator runs out.
    while (lookahead(childIter, false))
      elemList.add(semiparse(childIter));
    return elemList.toArray(new Element_gc_or[elemList.size()]);
  }

  static Element_gc_or[] semiparsePlus(LookaheadIterator<? extends Element> childIter) throws TDOMException {
    ArrayList<Element_gc_or> elemList = new ArrayList<Element_gc_or>();
    do
      elemList.add(semiparse(childIter));
    while (lookahead(childIter, false));
    return elemList.toArray(new Element_gc_or[elemList.size()]);
  }

  @Opt
  static Element_gc_or semiparseOptional(LookaheadIterator<? extends Element> childIter) throws TDOMException {
    return lookahead(childIter, false) ? semiparse(childIter) : null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> childIter, boolean ignoreInitAttrs) {
    // Requires both a remaining child and a matching tag index; ignoreInitAttrs plays no part.
    if (childIter.hasNext() && childIter.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_gc_or semiparse(LookaheadIterator<? extends Element> childIter) throws TDOMException {
    if (!childIter.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Peeking first means a mismatch throws without consuming anything. The cast on return depends
    // on the index comparison below.
    Element elem = childIter.lookahead(0);
    if (elem.getTagIndex() != TAG_INDEX)
      throw new TDOMException("expected <" + name + ">, found <" + elem.getName()
              + ">");
    return (Element_gc_or) childIter.next();
  }

  /* ---- visiting --- */

  @Override
  public void host(Visitor visitor) {
    // Double dispatch: the call selects the Visitor overload for Element_gc_or.
    visitor.visit(this);
  }

  /* ---- matching --- */

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /* ---- checkRequiredAttrs --- */

  public final Element_gc_or checkRequiredAttrs() {
    /* (there are no mandatory attributes) */
    {
      // With no mandatory attributes, the check always succeeds and returns this element for
      // chaining.
      return this;
    }
  }

  /* ---- interface info --- */

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Each call creates a new info object that links the element name to this class.
    return new TypedDTD.ElementInfo(name, Element_gc_or.class);
  }

} /* end of class 'Element_gc_or' */
