/*
 * Models the empty blockOp element (tag index 44) as a node of the typed document tree. It can be
 * built directly, from a parsed DOM element or content mapping, from a SAX event stream, or by
 * picking an already built element out of a sibling list. In the binary form it takes no bytes:
 * encode writes nothing and decode just returns a fresh instance. Lazily created parse and decode
 * closures let generic list and optional helpers build instances without naming this class.
 * Visitors and matchers reach it through double dispatch in host and identify.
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
 *  <blockOp></blockOp>
 * </code>
 */

@User
public class Element_blockOp
    extends
    Element_listOp
    implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  // Constants:------------------------------------------------------------

  public final static int TAG_INDEX = 44;

  public final static String TAG_NAME = "blockOp";

  final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  /**
   * The one name used to match both the start and end tags in the SAX parser, to build error
   * messages and to describe the element in interface info.
   */
  public final static NamespaceName name = new NamespaceName("blockOp");

  // SET-FUNCTION from Constructors:---------------------------------------

  public void set()
  {
  }

  // CONSTRUCTORS: --------------------------------------------------------

  public Element_blockOp()
  {
    super(name);
    // Called from the constructor so that the anonymous subclass built in parse can override it
    // and apply the attributes read from the start tag.
    initAttrs();
    set();
  }

  // PARSING CONSTRUCTORS: ------------------------------------------------

  private Element_blockOp(
      org.w3c.dom.Element parsedata,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    // Only the DOM element is passed up, because an element with no children has no content to
    // map.
    super(parsedata);
  }

  Element_blockOp(
      ContentMapping parsedata,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener)
      throws TDOMException {
    // Unwraps the element held by the content mapping and delegates to the DOM constructor.
    this(extractElement(parsedata), extension, parselistener);
  }

  // ROOT-WRAPPING CONSTRUCTORS: ------------------------------------------

  @SafeVarargs
  public Element_blockOp(TypedSubstantial<Extension>... content)
      throws TDOMException {
    // A null attribute set means the next constructor applies no parsed attributes.
    this(null, content);
  }

  @SemiparsingConstructor
  // Attributes as Parsedata in Mixed Content
  @SafeVarargs
  public Element_blockOp(
      Attributes attrs,
      TypedSubstantial<Extension>... content) throws TDOMException {
    super(name);
    // Given attributes are applied before initAttrs(), and the content is then handed to
    // semiparseEmpty, since the declared content is empty.
    if (attrs != null) initAttrs(attrs);
    initAttrs();
    semiparseEmpty(content);
    set();
  }

  // ENCODING: ------------------------------------------------------------

  @Override
  public final void encode(EncodingOutputStream out, Extension extension)
      throws IOException {
  }

  // DECODING CONSTRUCTORS: -----------------------------------------------

  static Element_blockOp decode(
      DecodingInputStream in,
      Extension extension) throws IOException, TdomContentException {
    // Reads nothing from the stream, matching encode, which writes nothing, so the stream position
    // is the same after decoding.
    return new Element_blockOp();
  }

  // NODE OPERATIONS: -----------------------------------------------------

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
  {
  }

  @Override
  public final int getTagIndex()
  {
    // This fixed index is how the semiparse lookahead recognises the element among its siblings;
    // the index is compared, not the class.
    return TAG_INDEX;
  }

  // Converting Constructors: --------------------------------------------

  static Element_blockOp parse(
      org.w3c.dom.Element parsedata,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    // Entry point for DOM input; the private constructor does the work.
    return new Element_blockOp(parsedata, extension, parselistener);
  }

  static Element_blockOp parse(
      ContentMapping parsedata,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener)
      throws TDOMException {
    return new Element_blockOp(parsedata, extension, parselistener);
  }

  // Parsing-Construction-Closure provider:

  private static TypedContent.ParsingConstructor<? extends Element_blockOp, Element, Extension, TDOMException> parseClosure =
      null;

  @SuppressWarnings({
      "unchecked",
      "rawtypes" })
  static TypedContent.ParsingConstructor<? extends Element_blockOp, Element, Extension, TDOMException> getParseClosure()
  {
    // The closure is created on first call and reused afterwards; each overload forwards to the
    // matching static parse method.
    if (parseClosure == null)
      parseClosure =
          new TypedContent.ParsingConstructor<Element_blockOp, Element, Extension, TDOMException>() {
            @Override
            public Element_blockOp newInstance(
                ContentMapping parsedata,
                Extension extension,
                TypedNode.ParseListener<Element> parselistener) throws TDOMException
            {
              return Element_blockOp
                  .parse(parsedata, extension, parselistener);
            }

            @Override
            public Element_blockOp newInstance(
                SAXEventStream parsedata,
                Extension extension,
                TypedNode.ParseListener<Element> parselistener) throws TDOMException
            {
              return Element_blockOp.parse(parsedata, extension, parselistener);
            }
          };
    return parseClosure;
  }

  // Decoding-Construction-Closure provider:

  private static TypedContent.DecodingConstructor<? extends Element_blockOp, Extension, TdomContentException> decodeClosure =
      null;

  @SuppressWarnings({
      "unchecked",
      "rawtypes" })
  static TypedContent.DecodingConstructor<? extends Element_blockOp, Extension, TdomContentException> getDecodeClosure()
  {
    // The closure is created on first call and reused afterwards, and it forwards to decode.
    if (decodeClosure == null)
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_blockOp, Extension, TdomContentException>() {
            @Override
            public Element_blockOp newInstance(
                DecodingInputStream in,
                Extension extension) throws IOException, TdomContentException
            {
              return Element_blockOp.decode(in, extension);
            }
          };
    return decodeClosure;
  }

  // PARSING SUPPORT: -----------------------------------------------------

  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  static Element_blockOp[] parseStar(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    ArrayList<Element_blockOp> result = new ArrayList<>();
    // Zero matches give an empty array, never null.
    while (lookahead(in, extension, false))
      result.add(parse(in, extension, parselistener));
    return result.toArray(new Element_blockOp[result.size()]);
  }

  static Element_blockOp[] parsePlus(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    ArrayList<Element_blockOp> result = new ArrayList<>();
    // The first parse runs without a lookahead, so a blockOp start tag must come next; further
    // ones are taken while the lookahead still sees one.
    do
    {
      result.add(parse(in, extension, parselistener));
    } while (lookahead(in, extension, false));
    return result.toArray(new Element_blockOp[result.size()]);
  }

  static Element_blockOp parseOptional(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    // Returns null without calling parse when the next event is not a blockOp start tag.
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

  public static Element_blockOp parse(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parselistener) throws TDOMException {
    // The start location is read before the start tag is matched, so the recorded span covers the
    // whole element.
    final Location startOfParse = in.getLocation();
    final Attributes attrs = matchStartElement(in, name);
    // With no content, the end location is read right after the start tag and before the end tag
    // is matched.
    final Location endOfParse = in.getLocation();
    matchEndElement(in, name);
    // The constructor calls initAttrs(), so this override makes it apply the captured start-tag
    // attributes; the override in this class reads none of them.
    Element_blockOp parsedata = new Element_blockOp() {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    parsedata.setLocation(startOfParse, endOfParse);
    // The listener sees the element only after its location is set; a null listener is allowed and
    // skipped.
    if (parselistener != null) parselistener.element(parsedata);
    return parsedata;
  }

  // SEMIPARSING SUPPORT: -----------------------------------------------------

  static Element_blockOp[] semiparseStar(LookaheadIterator<? extends Element> in)
      throws TDOMException {
    ArrayList<Element_blockOp> result = new ArrayList<>();
    // Each round consumes one element, so the loop ends at the first sibling with another tag
    // index or at the end of the list.
    while (lookahead(in, false))
      result.add(semiparse(in));
    return result.toArray(new Element_blockOp[result.size()]);
  }

  static Element_blockOp[] semiparsePlus(LookaheadIterator<? extends Element> in)
      throws TDOMException {
    ArrayList<Element_blockOp> result = new ArrayList<>();
    do
    {
      // No check comes before the first semiparse, so a list that is empty or starts with another
      // element throws at once.
      result.add(semiparse(in));
    } while (lookahead(in, false));
    return result.toArray(new Element_blockOp[result.size()]);
  }

  @Opt
  static Element_blockOp semiparseOptional(LookaheadIterator<? extends Element> in)
      throws TDOMException {
    return lookahead(in, false) ? semiparse(in) : null;
  }

  // lookahead() is used for optionality and star/plus list construction:

  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean implied)
  {
    // Looks at the first unread element without consuming it; an exhausted iterator yields false.
    return (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
        ? true
        : false;
  }

  // semiparse() constructs elements from Elements:

  static Element_blockOp semiparse(LookaheadIterator<? extends Element> in)
      throws TDOMException {
    Element_blockOp result;
    if (in.hasNext())
    {
      Element next = in.lookahead(0);
      // If the tags match, the element is consumed and cast, which relies on index 44 belonging
      // only to this class. Example: if the next element reports 38, then 38 ≠ 44, nothing is
      // consumed and the exception names both elements; an empty iterator gives the found end
      // message.
      if (next.getTagIndex() == TAG_INDEX)
        // matching content - convert this to the requested type
        result = (Element_blockOp) in.next();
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
    // Element_blockOp.
    visitor.visit(this);
  }

  // from interface Matchable<_>:
  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  // CHECKING METHODS: ----------------------------------------------------

  public final Element_blockOp checkRequiredAttrs()
  {
    // No attributes are required, so the check just returns this for chaining.
    return this;
  }

  // INTERFACE-INFO: -----------------------------------------------------

  public static @User TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the element name with this class for the typed DTD description.
    return new TypedDTD.ElementInfo(name, Element_blockOp.class);
  }
}
