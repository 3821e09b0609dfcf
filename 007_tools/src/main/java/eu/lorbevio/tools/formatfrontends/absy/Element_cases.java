/*
 * Models the cases element, which holds one or more cas children followed by an optional append
 * child, as a node of the typed document tree. The same children can come from the public
 * constructor, a DOM element mapped by the DTD, a SAX event stream, a list of already built
 * sibling elements, or a binary stream. Each path takes cas before append. Every path except the
 * DOM one stores the children through set(), which clones the cas array and runs checkPlus on it.
 * The SAX and binary paths read children through the child classes' static helpers or closures.
 * The getters and setters then give typed access to both children.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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

/**
 * <code>
 *  <cases>
 *    cases
 *      <cas></cas>+
 *    append
 *      <append></append>?
 *  </cases>
 * </code>
 */

@User
public class Element_cases
    extends
    Element
    implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  // Constants:------------------------------------------------------------

  public final static int TAG_INDEX = 38;

  public final static String TAG_NAME = "cases";

  final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  /**
   * The one name used to match both the start and end tags in the SAX parser, to build error
   * messages and to describe the element in interface info.
   */
  public final static NamespaceName name = new NamespaceName("cases");

  // State:---------------------------------------------------------------

  Element_cas[] elems_1_cas;

  /**
   * Optional trailing append child, null when absent; the field above holds the cas children in
   * document order.
   */
  Element_append elem_1_append;

  // SET-FUNCTION from Constructors:---------------------------------------

  public void set(
      final Element_cas[] elems_1_cas,
      final Element_append elem_1_append)
  {
    // Cloning first keeps later changes to the caller's array from reaching this element; a null
    // array throws NullPointerException at clone(), before checkPlus sees it.
    this.elems_1_cas = checkPlus("elems_1_cas", elems_1_cas.clone());
    // Stored as given; null means there is no append child.
    this.elem_1_append = elem_1_append;
  }

  // CONSTRUCTORS: --------------------------------------------------------

  public Element_cases(
      final Element_cas[] elems_1_cas,
      final Element_append elem_1_append)
  {
    super(name);
    // Called before set() so that the anonymous subclass in parse can override it and apply the
    // attributes read from the start tag.
    initAttrs();
    set(elems_1_cas, elem_1_append);
  }

  // PARSING CONSTRUCTORS: ------------------------------------------------

  private Element_cases(
      org.w3c.dom.Element parsedata,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    super(parsedata);
    // The DTD maps the DOM children onto content-model slots: slot 0 is the cas run and slot 1 the
    // optional append, so i must advance in this order. These fields are assigned directly, not
    // through set().
    ContentMapping mapping = DTD.dtd.parseContent(parsedata);
    int i = 0;
    // plus parse each subelement:
    this.elems_1_cas =
        TypedElement.parsePlus(Element_cas.getParseClosure(),
            mapping.getElem(i++),
            extension,
            parselistener,
            Element_cas.class);
    // optional parse each subelement:
    this.elem_1_append =
        TypedElement.parseOptional(Element_append.getParseClosure(),
            mapping.getElem(i++),
            extension,
            parselistener);
  }

  Element_cases(
      ContentMapping parsedata,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener)
      throws TDOMException {
    // Unwraps the element held by the content mapping and delegates to the DOM constructor.
    this(extractElement(parsedata), extension, parselistener);
  }

  // ROOT-WRAPPING CONSTRUCTORS: ------------------------------------------

  @SafeVarargs
  public Element_cases(Element... content) throws TDOMException {
    // A null attribute set means the next constructor applies no parsed attributes.
    this(null, content);
  }

  @SemiparsingConstructor
  // Attributes as Parsedata in Mixed Content
  @SafeVarargs
  public Element_cases(
      Attributes attrs,
      Element... content) throws TDOMException {
    super(name);
    if (attrs != null) initAttrs(attrs);
    initAttrs();
    // Example: for content cas, cas, append the iterator yields two cas and one append with
    // nothing left. For cas, append, cas the cas run stops at the append, the append is taken, and
    // the trailing cas raises the expected-end exception.
    LookaheadIterator<Element> elemit =
        new LookaheadIterator<Element>(content);
    // The order matters, because the cas run must be consumed before the optional append is looked
    // for.
    Element_cas[] elems_1_cas = Element_cas.semiparsePlus(elemit);
    Element_append elem_1_append = Element_append.semiparseOptional(elemit);
    set(elems_1_cas, elem_1_append);
    // check, if there are elements left (superfluous data):
    if (elemit.hasNext())
    {
      // Any element left after the content model is filled is rejected, and the message names the
      // first leftover element.
      throw new TDOMException("expected end, found <"
          + elemit.next().getName() + ">");
    }
  }

  // ENCODING: ------------------------------------------------------------

  @Override
  public final void encode(EncodingOutputStream out, Extension extension)
      throws IOException
  {
    // Writes the cas children first and then the append, the same order decode reads them in, so
    // the two methods must change together.
    encodePlus(false, elems_1_cas, out, extension);
    encodeOptional(false, elem_1_append, out, extension);
  }

  // DECODING CONSTRUCTORS: -----------------------------------------------

  static Element_cases decode(
      DecodingInputStream in,
      Extension extension) throws IOException, TdomContentException
  {
    // The arguments are evaluated left to right, so the cas run is read from the stream before the
    // optional append; the public constructor then applies set() and its checks.
    return new Element_cases(decodePlus(Element_cas.getDecodeClosure(),
        in,
        extension,
        Element_cas.class),
        decodeOptional(Element_append.getDecodeClosure(), in, extension));
  }

  // NODE OPERATIONS: -----------------------------------------------------

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
  {
    // Appends the cas children in order, then the append only if present, matching the document
    // order of the content model.
    for (Element_cas elem : elems_1_cas)
      content.add(elem);
    if (elem_1_append != null) content.add(elem_1_append);
  }

  @Override
  public final int getTagIndex()
  {
    // This fixed index is how the semiparse lookahead recognises the element among its siblings;
    // the index is compared, not the class.
    return TAG_INDEX;
  }

  // Converting Constructors: --------------------------------------------

  static Element_cases parse(
      org.w3c.dom.Element parsedata,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    // Entry point for DOM input; the private constructor maps the children through the DTD.
    return new Element_cases(parsedata, extension, parselistener);
  }

  static Element_cases parse(
      ContentMapping parsedata,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener)
      throws TDOMException {
    return new Element_cases(parsedata, extension, parselistener);
  }

  // Parsing-Construction-Closure provider:

  private static TypedContent.ParsingConstructor<? extends Element_cases, Element, Extension, TDOMException> parseClosure =
      null;

  @SuppressWarnings({
      "unchecked",
      "rawtypes" })
  static TypedContent.ParsingConstructor<? extends Element_cases, Element, Extension, TDOMException> getParseClosure()
  {
    // The closure is created on first call and reused afterwards; each overload forwards to the
    // matching static parse method.
    if (parseClosure == null)
      parseClosure =
          new TypedContent.ParsingConstructor<Element_cases, Element, Extension, TDOMException>()
          {
            @Override
            public Element_cases newInstance(
                ContentMapping parsedata,
                Extension extension,
                TypedNode.ParseListener<Element> parselistener) throws TDOMException
            {
              return Element_cases.parse(parsedata, extension, parselistener);
            }

            @Override
            public Element_cases newInstance(
                SAXEventStream parsedata,
                Extension extension,
                TypedNode.ParseListener<Element> parselistener) throws TDOMException
            {
              return Element_cases.parse(parsedata, extension, parselistener);
            }
          };
    return parseClosure;
  }

  // Decoding-Construction-Closure provider:

  private static TypedContent.DecodingConstructor<? extends Element_cases, Extension, TdomContentException> decodeClosure =
      null;

  @SuppressWarnings({
      "unchecked",
      "rawtypes" })
  static TypedContent.DecodingConstructor<? extends Element_cases, Extension, TdomContentException> getDecodeClosure()
  {
    // The closure is created on first call and reused afterwards, and it forwards to decode.
    if (decodeClosure == null)
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_cases, Extension, TdomContentException>()
          {
            @Override
            public Element_cases newInstance(
                DecodingInputStream in,
                Extension extension) throws IOException, TdomContentException
            {
              return Element_cases.decode(in, extension);
            }
          };
    return decodeClosure;
  }

  // PARSING SUPPORT: -----------------------------------------------------

  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  static Element_cases[] parseStar(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    ArrayList<Element_cases> result = new ArrayList<>();
    // Zero matches give an empty array, never null.
    while (lookahead(in, extension, false))
      result.add(parse(in, extension, parselistener));
    return result.toArray(new Element_cases[result.size()]);
  }

  static Element_cases[] parsePlus(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    ArrayList<Element_cases> result = new ArrayList<>();
    // The first parse runs without a lookahead, so a cases start tag must come next; further ones
    // are taken while the lookahead still sees one.
    do
    {
      result.add(parse(in, extension, parselistener));
    } while (lookahead(in, extension, false));
    return result.toArray(new Element_cases[result.size()]);
  }

  static Element_cases parseOptional(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    // Returns null without calling parse when the next event is not a cases start tag.
    return lookahead(in, extension, false)
        ? parse(in, extension, parselistener)
        : null;
  }

  // lookahead() is used for optionality and star/plus list construction:

  static boolean lookahead(
      SAXEventStream in,
      Extension extension,
      boolean implied)
  {
    return in.lookaheadStartElement(name) ? true : false;
  }

  // parse() constructs elements and subelements:

  public static Element_cases parse(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    // The start location is read before the start tag is matched, so the recorded span covers the
    // whole element.
    final Location startOfParse = in.getLocation();
    final Attributes attrs = matchStartElement(in, name);
    // cases:
    final Element_cas[] elems_1_cas =
        Element_cas.parsePlus(in, extension, parselistener);
    // The children are parsed between the tags in content-model order: the cas run first, then the
    // optional append.
    final Element_append elem_1_append =
        Element_append.parseOptional(in, extension, parselistener);
    // The end location is read after the children and before the end tag is matched.
    final Location endOfParse = in.getLocation();
    matchEndElement(in, name);
    // The children go through the public constructor, so set() clones and checks them. The
    // constructor calls initAttrs(), so the override makes it apply the captured start-tag
    // attributes.
    Element_cases parsedata = new Element_cases(elems_1_cas, elem_1_append) {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    parsedata.setLocation(startOfParse, endOfParse);
    // The listener sees this element after the child parsers have run; a null listener is allowed
    // and skipped.
    if (parselistener != null) parselistener.element(parsedata);
    return parsedata;
  }

  // SEMIPARSING SUPPORT: -----------------------------------------------------

  static Element_cases[] semiparseStar(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    ArrayList<Element_cases> result = new ArrayList<>();
    // Each round consumes one element, so the loop ends at the first sibling with another tag
    // index or at the end of the list.
    while (lookahead(in, false))
      result.add(semiparse(in));
    return result.toArray(new Element_cases[result.size()]);
  }

  static Element_cases[] semiparsePlus(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    ArrayList<Element_cases> result = new ArrayList<>();
    do
    {
      // No check comes before the first semiparse, so a list that is empty or starts with another
      // element throws at once.
      result.add(semiparse(in));
    } while (lookahead(in, false));
    return result.toArray(new Element_cases[result.size()]);
  }

  @Opt
  static Element_cases semiparseOptional(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    return lookahead(in, false) ? semiparse(in) : null;
  }

  // lookahead() is used for optionality and star/plus list construction:

  static boolean lookahead(LookaheadIterator<? extends Element> in,
      boolean implied)
  {
    // Looks at the first unread element without consuming it; an exhausted iterator yields false.
    return (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
        ? true
        : false;
  }

  // semiparse() constructs elements from Elements:

  static Element_cases semiparse(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    Element_cases result;
    if (in.hasNext())
    {
      Element next = in.lookahead(0);
      // If the tags match, the element is consumed and cast, which relies on index 38 belonging
      // only to this class. Example: if the next element reports 44, then 44 ≠ 38, nothing is
      // consumed and the exception names both elements.
      if (next.getTagIndex() == TAG_INDEX)
        // matching content - convert this to the requested type
        result = (Element_cases) in.next();
      else
        throw new TDOMException("expected <" + name + ">, found <"
            + next.getName() + ">");
    } else
      throw new TDOMException("expected <" + name + ">, found end");
    return result;
  }

  // MODEL EXPLORATION SUPPORT: -------------------------------------------

  // from interface Visitable<_>:
  @Override
  public void host(
      Visitor visitor)
  {
    // Double dispatch: overload resolution on this static type picks the visitor method for
    // Element_cases.
    visitor.visit(this);
  }

  // from interface Matchable<_>:
  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  // PUBLIC USER INTERFACE: -----------------------------------------------

  // CONTENT: -------------------------------------------------------------

  public @User Element_cas[] getElems_1_cas()
  {
    // Returns the internal array itself, not a copy, so writes into it change this element without
    // going through checkPlus or checkStrict.
    return elems_1_cas;
  }

  public @User Element_cas getElem_1_cas(final int index)
  {
    // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
    return this.elems_1_cas[index];
  }

  public int countElems_1_cas()
  {
    return elems_1_cas.length;
  }

  public @User void visitElems_1_cas(Visitor v)
  {
    // Visits the cas children in stored order; the append child is not visited here.
    for (int i = 0; i < elems_1_cas.length; i++)
      v.visit(this.elems_1_cas[i]);
  }

  public @User Element_cas setElem_1_cas(final int index,
      final Element_cas newvalue)
  {
    // The old value is read first, so a bad index throws before the array is touched.
    Element_cas old = this.getElem_1_cas(index);
    this.elems_1_cas[index] =
        checkStrict("newElem_1_cas",
            newvalue);
    return old;
  }

  public @User Element_cas[] setElems_1_cas(
      final Element_cas... newvalues)
  {
    Element_cas[] old = this.elems_1_cas;
    // The varargs array is cloned before checking, so the caller's array stays separate from this
    // element; the previous array is returned.
    this.elems_1_cas =
        checkPlus("newElems_1_cas",
            newvalues.clone());
    return old;
  }

  public @User
  boolean hasElem_1_append()
  {
    return (this.elem_1_append != null) ? true : false;
  }

  public @User
  @Opt Element_append getElem_1_append()
  {
    return this.elem_1_append;
  }

  public @User Element_append setElem_1_append(
      final Element_append newvalue)
  {
    // Returns the previous append child, which is null if there was none.
    Element_append old = this.getElem_1_append();
    this.elem_1_append =
        checkStrict("newElem_1_append",
            newvalue);
    return old;
  }

  // CHECKING METHODS: ----------------------------------------------------

  public final Element_cases checkRequiredAttrs()
  {
    // No attributes are required, so the check just returns this for chaining.
    return this;
  }

  // INTERFACE-INFO: -----------------------------------------------------

  public static @User TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the element name with this class for the typed DTD description.
    return new TypedDTD.ElementInfo(name, Element_cases.class);
  }
}
