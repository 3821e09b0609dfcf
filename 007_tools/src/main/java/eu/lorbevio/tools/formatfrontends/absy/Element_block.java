/*
 * Represents a block element whose content is one or more extensible child elements, held in a
 * single array that every build path fills. The DOM and content-mapping constructors parse
 * children through the extensible parse closure, the SAX parse reads them between the start and
 * end tags, the semiparsing constructor pulls them from a list of built elements, and decode reads
 * them from a binary stream; each path goes through a one-or-more Plus routine. Accessors and
 * setters read and replace that array or single entries, and encode writes the children out again.
 * The parse and decode closures are created on first request and reused.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

@eu.lorbevio.tools.tdom.doclet.User
@SuppressWarnings( { "unused", "cast" })
public class Element_block extends Element implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
    eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

  //
  // FIELDS
  //

  public static final int TAG_INDEX = 24;


  // Holds the children in document order; every constructor assigns it, either through set or
  // directly in the DOM constructor from TypedElement.parsePlus.
  Element_extensible[] elems_1_extensible;

  public static final String TAG_NAME = "block";


  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final eu.lorbevio.tools.util.NamespaceName name =
      new eu.lorbevio.tools.util.NamespaceName("block");

  // Shared empty array for the no-argument constructor; with no elements it cannot be altered, so
  // one instance serves every call.
  private final static Element_extensible[] ZERO_CONSTRUCTOR_ARG = new Element_extensible[0];

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_block,Element,Extension, TDOMException> parseClosure;

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_block,Extension, TdomContentException> decodeClosure;


  //
  // CONSTRUCTOR(S)
  //

  public Element_block(Element_extensible ... arg) {
    super(name);
    // The hook runs before set, so a subclass such as the anonymous one in parse(SAXEventStream)
    // applies its attributes before the children are stored.
    initAttrs();
    set(arg);
  }

  private Element_block(org.w3c.dom.Element from,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(from);
    // The DTD turns the DOM element's children into a content mapping, from which one or more
    // extensible children are parsed; the result is stored directly, without the clone and
    // checkPlus that set performs.
    eu.lorbevio.tools.tdom.runtime.ContentMapping c = DTD.dtd.parseContent(from);
    elems_1_extensible =
        TypedElement.parsePlus(Element_extensible.getParseClosure(), c, $extension, $parselistener, Element_extensible.class);
  }


  Element_block(eu.lorbevio.tools.tdom.runtime.ContentMapping c,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Unwraps the DOM element from the mapping and reuses the DOM constructor.
    this(extractElement(c),$extension,$parselistener);
  }

  public Element_block() {
    // The argument's type, Element_extensible[], selects the Element_extensible constructor over
    // the Element one, so the empty array goes through set and checkPlus.
    this(ZERO_CONSTRUCTOR_ARG);
  }

  @SafeVarargs
  public Element_block(Element ... tmp) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Null attributes make the semiparsing constructor skip initAttrs(attributes).
    this((org.xml.sax.Attributes)null,tmp);
  }

  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_block(org.xml.sax.Attributes attrs,Element ... tmp) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(name);
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    // Children are taken from the front of tmp while they match extensible, and any element left
    // over makes the constructor throw. For [e1, e2, x] with x not matching, the error names x.
    LookaheadIterator<Element> it =
        new LookaheadIterator<Element>(tmp);
    set(Element_extensible.semiparsePlus(it));
    if (it.hasNext())
      throw new TDOMException("expected end, found <" + it.next().getName() + ">");
  }


  //
  // SETTER

  public void set(Element_extensible ... arg) {
    // The array is cloned before checkPlus, so later writes to the caller's array do not change
    // this element; the field name is passed as the label for the check.
    elems_1_extensible = checkPlus("elems_1_extensible",arg.clone());
  }


  //
  // ENCODE/DECODE
  //

  @Override
  public final void encode(final EncodingOutputStream o,final Extension $extension) throws java.io.IOException {
    // decode below is the counterpart, reading the children back with decodePlus and the
    // extensible decode closure.
    encodePlus(false, elems_1_extensible, o, $extension);
  }

  static Element_block decode(final DecodingInputStream i,final Extension $extension) throws java.io.IOException, TdomContentException {
    // The decoded array goes through the public varargs constructor, and therefore through set and
    // checkPlus.
    return (new Element_block(decodePlus(Element_extensible.getDecodeClosure(),i,$extension,Element_extensible.class)));
  }

  @SuppressWarnings("unused")
  @Override
  public void __dumpElementSnapshot(final List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> _list) {

    // Each child is added once, in index order.
    for (Element_extensible _t : elems_1_extensible)
      _list.add(_t);
  }


  //
  // INTERFACE-TYPE TESTING
  //

  @Override
  public final int getTagIndex() {
    // Must stay equal to TAG_INDEX, which lookahead and semiparse compare against.
    return 24;
  }

  //
  // ACCESSOR(S)
  //

  @eu.lorbevio.tools.tdom.doclet.User
  public Element_extensible[] getElems_1_extensible() {
    // Returns the stored array itself, not a copy, so writes into it change this element without
    // passing checkStrict.
    return elems_1_extensible;
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public Element_extensible getElem_1_extensible(int i) {
    // An index outside 0 to countElems_1_extensible()-1 throws ArrayIndexOutOfBoundsException.
    return elems_1_extensible[i];
  }

  public int countElems_1_extensible() {
    return elems_1_extensible.length;
  }

  @SuppressWarnings("unused")
  @eu.lorbevio.tools.tdom.doclet.User
  public void visitElems_1_extensible(Visitor mapper) {
    // Visits the children in index order, calling the visit overload chosen for the declared type
    // Element_extensible rather than each child's host method.
    for (int _i = 0; _i < elems_1_extensible.length; _i++)
      mapper.visit(elems_1_extensible[_i]);
  }


  //
  // SETTER(S)
  //

  @eu.lorbevio.tools.tdom.doclet.User
  public Element_extensible setElem_1_extensible(int i, Element_extensible value) {
    // Fetching the old value first makes a bad index fail before anything is written; the new
    // value passes checkStrict before it is stored, and the previous child is returned.
    Element_extensible old = getElem_1_extensible(i);
    elems_1_extensible[i] = checkStrict("newElem_1_extensible",value);
    return old;
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public Element_extensible[] setElems_1_extensible(Element_extensible ... elem) {
    // Replaces the whole array with a checked copy of elem and returns the previous array object.
    Element_extensible[] old = elems_1_extensible;
    elems_1_extensible = checkPlus("newElems_1_extensible",elem.clone());
    return old;
  }


  //
  // FACTORY: PARSE
  //

  static Element_block parse(final org.w3c.dom.Element e,final Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return (new Element_block(e,$extension,$parselistener));
  }

  static Element_block parse(eu.lorbevio.tools.tdom.runtime.ContentMapping c,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return (new Element_block(c,$extension,$parselistener));
  }

  // Lazily built factory whose newInstance methods forward to the ContentMapping and SAX parse
  // methods; later calls return the same object.
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_block,Element,Extension, TDOMException> getParseClosure() {
    if (parseClosure == null)
      parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_block,Element,Extension, TDOMException>() {
        public Element_block newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping c,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return (parse(c,$extension,$parselistener));
        }

        @Override
        public Element_block newInstance(SAXEventStream in,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return (parse(in,$extension,$parselistener));
        }
      };
    return (parseClosure);
  }

  // Same lazy pattern as getParseClosure, forwarding to decode.
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_block,Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_block,Extension, TdomContentException>() {
        public Element_block newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream i,Extension $extension) throws java.io.IOException, TdomContentException {
          return (decode(i,$extension));
        }
      };
    return (decodeClosure);
  }

  // protected: hook for accessing attribute values by an outer class
  @Override
  protected void initAttrs(org.xml.sax.Attributes attrs) {
  }


  //
  // PARSING METHODS (bypassing intermediat DOM)
  //

  static Element_block[] parseStar(final SAXEventStream in,final Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Collects zero or more consecutive block elements and stops at the first start tag with
    // another name; when none match, it returns an empty array rather than null.
    java.util.List<Element_block> tmp = new java.util.ArrayList<Element_block>();
    while (lookahead(in,$extension,false))
      tmp.add(parse(in,$extension,$parselistener));
    return (tmp.toArray(new Element_block[tmp.size()]));
  }

  // The first block is parsed without a lookahead, so a missing one is left to matchStartElement
  // in parse.
  static Element_block[] parsePlus(final SAXEventStream in,final Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.List<Element_block> tmp = new java.util.ArrayList<Element_block>();
    do
      tmp.add(parse(in,$extension,$parselistener));
    while (lookahead(in,$extension,false));
    return (tmp.toArray(new Element_block[tmp.size()]));
  }

  static Element_block parseOptional(final SAXEventStream in,final Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Null when the next start tag is not block.
    return ((lookahead(in,$extension,false))?(parse(in,$extension,$parselistener)):(null));
  }

  static boolean lookahead(final SAXEventStream in,final Extension $extension,boolean optional) {
    // Only the tag name counts; the extension and the optional flag are ignored.
    if (in.lookaheadStartElement(name))
      return (true);
    else
      return (false);
  }

  public static Element_block parse(SAXEventStream in,final Extension $extension,final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // The location runs from before the start tag to after the last child, taken before the end
    // tag is consumed.
    final Location $location$from = in.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement(in,name);
    // Children are parsed before the element object exists, so the listener hears about this block
    // only after all its children have been read.
    final Element_extensible[] elems_1_extensible = Element_extensible.parsePlus(in,$extension,$parselistener);
    final Location $location$to = in.getLocation();
    matchEndElement(in,name);
    // The anonymous subclass routes the constructor's initAttrs() call to the parsed attributes;
    // getClass() of the result is therefore that subclass.
    final Element_block value = new Element_block(elems_1_extensible) {
      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    value.setLocation($location$from,$location$to);
    if ($parselistener != null)
      $parselistener.element(value);
    return (value);
  }


  //
  // SEMIPARSING METHODS
  //

  static Element_block[] semiparseStar(LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Takes zero or more leading block elements from already built elements and leaves the rest
    // for the caller.
    java.util.List<Element_block> tmp = new java.util.ArrayList<Element_block>();
    while (lookahead(in,false))
      tmp.add(semiparse(in));
    return (tmp.toArray(new Element_block[tmp.size()]));
  }

  static Element_block[] semiparsePlus(LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // The first element is taken through semiparse unconditionally, which throws at end of input
    // or on another tag.
    java.util.List<Element_block> tmp = new java.util.ArrayList<Element_block>();
    do
      tmp.add(semiparse(in));
    while (lookahead(in,false));
    return (tmp.toArray(new Element_block[tmp.size()]));
  }

  @eu.lorbevio.tools.annotations.Opt static Element_block semiparseOptional(LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return ((lookahead(in,false))?(semiparse(in)):(null));
  }

  static boolean lookahead(LookaheadIterator<? extends Element> in,@SuppressWarnings("unused") boolean optional) {
    // Peeks without consuming; the answer is false at end of input or for a different tag index.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
      return (true);
    else
      return (false);
  }

  // Example: with [block, besideOp] remaining, the first call returns the block and advances the
  // iterator; the next call throws a TDOMException naming both tags.
  static Element_block semiparse(LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    if (!in.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element elem = in.lookahead(0);
    if (elem.getTagIndex() == TAG_INDEX)
      return ((Element_block)in.next());
    else
      throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
  }


  //
  // OTHER METHOD(S)
  //

  @Override
  public void host(final Visitor mapper) {
    // Double dispatch to the visitor's overload for this class.
    mapper.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    // Same dispatch scheme for matchers, resolving to the action overload for this class.
    matcher.action(this);
  }


  // There are no attributes to check, so the element is returned for chaining.
  public final Element_block checkRequiredAttrs() {
    return (this);
  }


  @User
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new info object on each call, pairing the element name with this class.
    return (new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,Element_block.class));
  }



}
