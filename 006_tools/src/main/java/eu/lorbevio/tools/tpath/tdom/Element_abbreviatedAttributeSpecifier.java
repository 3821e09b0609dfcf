package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Element with no attributes and no content, the attribute case of the abbreviated axis specifier.
 * Every constructor and parse path ends in an instance that carries nothing beyond its location
 * and ethereals.
 */
@Undocumented
public class Element_abbreviatedAttributeSpecifier extends Element_abbreviatedAxisSpecifier
                                                   implements
                                                      Visitable<Visitor>,
                                                      Matchable<BaseMatcher>
{
  /**
   * The <em>tag index</em> of elements {@code abbreviatedAttributeSpecifier}.
   */
  public static final int TAG_INDEX = 11;
  /**
   * The name of the tag of elements {@code abbreviatedAttributeSpecifier}.
   */
  public static final String TAG_NAME = "abbreviatedAttributeSpecifier";
  /**
   * The namespace, prefix and local name are all empty, so matching relies on TAG_NAME through the
   * name field, not on a namespace.
   */
  public static final String namespaceURI = ""; static final String prefix = ""; static final String localName = "";
  /**
   * The single name shared by every constructor, lookahead and start/end tag match in this class.
   * Changing it changes what the SAX lookahead accepts.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);


  /**
   * Builds an empty element directly, with no content check. Both decode and the SAX parse path
   * rely on this constructor.
   */
  public Element_abbreviatedAttributeSpecifier() {
    super(name);

    set();
  }

  /**
   * DOM path: the source element goes to the superclass, and extension and parseListener are
   * ignored, so no listener callback fires for elements built from DOM.
   */
  private Element_abbreviatedAttributeSpecifier(org.w3c.dom.Element elm, final Extension extension, final TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(elm);
  }

  /**
   * The mapping is reduced to its DOM element, and construction then follows the DOM path.
   */
  Element_abbreviatedAttributeSpecifier(final ContentMapping contentMapping, final Extension extension, final TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    this(extractElement(contentMapping), extension, parseListener);
  }

  /**
   * Shared target of the public content constructors. semiparseEmpty must run before set(), so any
   * content that does not fit an empty model throws and no instance is finished.
   */
  @SafeVarargs
  private Element_abbreviatedAttributeSpecifier(final TypedAttribute.__PreAtts preAtts, final TypedSubstantial<Extension> ... contents) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(name);

    // initialize the contents:
    semiparseEmpty(contents);

    // if there was something wrong, than an exception must have been thrown before,
    // so we can indeed call the 'set()'-method:
    set();
  }

  /**
   * Constructs an element from Java standard SAX Attributes.
   * @param optAttributesSAX
   *          optional attributes that are converted to text attributes
   * @param contents
   *          the substantial contents
   * @throws
   *          TdomContentException if the contents do not match the content model
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_abbreviatedAttributeSpecifier(@Opt final Attributes optAttributesSAX,
                                               final TypedSubstantial<Extension> ... contents)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Contents are checked first, and attributes are applied only after that check has passed.
    this(TypedAttribute.__preAtts, contents);

    // Now, initialize the attributes:
    if (null != optAttributesSAX) {
      // Attributes are copied only when a SAX attribute set is given. With null the element keeps
      // no attribute values.
      initAttrsSafe(null,
                    null,
                    optAttributesSAX
                    );
    }
  }

  /**
   * Constructs an element from its substantial contents only
   * (embedded contents and subelements), without attribute values.
   *
   * @param contents The contents (substantials: embedded content, subelements).
   *
   * @throws
   *         TdomContentException if
   *         the given components do not correspond to the
   *         content model of element abbreviatedAttributeSpecifier
   */
  @SafeVarargs
  public Element_abbreviatedAttributeSpecifier(final TypedSubstantial<Extension> ... contents)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Same as the SAX constructor without attributes. Passing no arguments gives an empty, valid
    // element.
    this(TypedAttribute.__preAtts, contents);
  }

  /**
   * Empty because the element has no attributes or children to finalize. Constructors still call
   * it so that the construction order matches elements that do.
   */
  public void set() {
  }



  /**
   * Writes nothing, because the element has no state to encode. This must stay consistent with
   * decode, which reads nothing.
   */
  @Override
  public final void encode(final EncodingOutputStream out, final Extension extension)
    throws IOException
  {
  }

  /**
   * Mirror of encode: it consumes no bytes and returns a fresh empty element. The caller has
   * already read the tag index.
   */
  @SuppressWarnings("static-method")
  static Element_abbreviatedAttributeSpecifier decode(final DecodingInputStream in, final Extension extension)
    throws
      IOException,
      TdomContentException
  {
    return new Element_abbreviatedAttributeSpecifier();
  }



  /**
   * Nothing to record, since the element holds no substantial contents.
   */
  @Override
  public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> ethereals) {
  }


  /**
   * Used by lookahead and semiparse on tokenized input to recognize this type. It must match
   * TAG_INDEX and be unique among sibling element types.
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }


//- **********************************************************************
//-
//- converting DOM to DTD-Element (type-safe):
//-
//- **********************************************************************

  static Element_abbreviatedAttributeSpecifier parse(final org.w3c.dom.Element elm, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Goes straight to the DOM constructor. No content check is done here.
    return new Element_abbreviatedAttributeSpecifier(elm, extension, parseListener);
  }

  /**
   * Goes straight to the ContentMapping constructor, which reduces the mapping to a DOM element.
   */
  static Element_abbreviatedAttributeSpecifier parse(final ContentMapping contentMapping, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_abbreviatedAttributeSpecifier(contentMapping, extension, parseListener);
  }

  /**
   * Created lazily on first request and then reused. The unsynchronized null check may build it
   * more than once under concurrent first access, and each copy behaves the same.
   */
  private static TypedContent.ParsingConstructor<? extends Element_abbreviatedAttributeSpecifier, Element, Extension, TDOMException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_abbreviatedAttributeSpecifier, Element, Extension, TDOMException> getParseClosure() {
    // Adapts both parse entry points, ContentMapping and SAX, to the generic constructor interface
    // the runtime dispatches through.
    if(parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_abbreviatedAttributeSpecifier, Element, Extension, TDOMException>() {

      @Override
      public Element_abbreviatedAttributeSpecifier newInstance(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return Element_abbreviatedAttributeSpecifier.parse(contentMapping, extension, parseListener);
      }

      @Override
      public Element_abbreviatedAttributeSpecifier newInstance(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return Element_abbreviatedAttributeSpecifier.parse(in, extension, parseListener);
      }

    };
    return parseClosure;
  }
  /**
   * Lazily cached in the same way as parseClosure.
   */
  private static TypedContent.DecodingConstructor<? extends Element_abbreviatedAttributeSpecifier, Extension, TdomContentException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_abbreviatedAttributeSpecifier, Extension, TdomContentException> getDecodeClosure() {
    if(decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_abbreviatedAttributeSpecifier, Extension, TdomContentException>() {

      @Override
      public Element_abbreviatedAttributeSpecifier newInstance(DecodingInputStream in, Extension extension) throws IOException, TdomContentException {
        return Element_abbreviatedAttributeSpecifier.decode(in, extension);
      }

    };
    return decodeClosure;
  }

  /**
   * Parsing a sequence of zero-or-more elements of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>.
   *   Using method {@link #lookahead(SAXEventStream, Extension, boolean)} as a lookahead.
   * @param in The input stream.
   * @return The parsed elements as a variable length array.
   */
  static Element_abbreviatedAttributeSpecifier[]
  parseStar(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Keeps parsing while a start tag named abbreviatedAttributeSpecifier is next. If none is
    // present, the result is an empty array.
    final List<Element_abbreviatedAttributeSpecifier> result = new ArrayList<> ();
    while (lookahead(in, extension, false)) {
      result.add(parse(in, extension, parseListener));
    }
    return result.toArray(new Element_abbreviatedAttributeSpecifier[result.size()]);
  }

  /**
   * Parsing a sequence of one-or-more elements of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>.
   *   Using method {@link #lookahead(SAXEventStream, Extension, boolean)} as a lookahead.
   * @param in The input stream.
   * @return The parsed elements as a variable length array.
   */
  static Element_abbreviatedAttributeSpecifier[]
  parsePlus(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    final List<Element_abbreviatedAttributeSpecifier> result = new ArrayList<> ();
    // The first element is parsed without a lookahead, so a missing first element fails inside
    // parse instead of giving an empty array.
    do {
      result.add(parse(in, extension, parseListener));
    } while (lookahead(in, extension, false));
    return result.toArray(new Element_abbreviatedAttributeSpecifier[result.size()]);
  }


  /**
   * Parsing an optional element of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>.
   *   Using method {@link #lookahead(SAXEventStream, Extension, boolean)} as a lookahead.
   * @param in The input stream.
   * @return The parsed element, or {@code null} if no such element found.
   */
  static Element_abbreviatedAttributeSpecifier
  parseOptional(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Returns null, not an empty element, when the next event is not this element's start tag.
    if (lookahead(in, extension, false)) {
      return parse(in, extension, parseListener);
    } else {
      return null;
    }
  }

  /**
   * Checks for an element of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>
   *   in the input stream, but does <em>not</em> consume anything from it.
   * @param in The input stream to be looked at.
   * @return {@code true} if the mandatory parts of a matching
   *   element could be found (i.e., its initial tag),
   *   regardless of whether the remaining content matches the DTD.
   */
  static boolean lookahead(final SAXEventStream in, final Extension/*NOT USED*/ extension, final boolean PREDICATE) {
    // lookahead for a single element:
    if (in.lookaheadStartElement(name)) {
      return true;
    } else {
      return false;
    }
  }

//-
//-
//- **********************************************************************


  public static Element_abbreviatedAttributeSpecifier parse(SAXEventStream in, Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Captured before the start tag is consumed, so the location span begins at the opening tag.
    final Location beginOfElement = in.getLocation();

    // Throws if the next event is not this element's start tag. A caller without a prior lookahead
    // gets an exception, not null.
    matchStartElement(in, name);

    // Anything between start and end tag may only be ethereal. Since the element has no
    // substantial content, any other content makes matchEndElement fail.
    List<TypedSubstantial<Extension>> ethereals = extractEthereals(in);

    // Taken after the inner ethereals are consumed, so the span ends at the start of the end tag.
    final Location startOfEndTag = in.getLocation();
    matchEndElement(in, name);

    final Element_abbreviatedAttributeSpecifier result = new Element_abbreviatedAttributeSpecifier();
    result.setLocation(beginOfElement, startOfEndTag);
    // Ethereals that were inside the element are stored as preceding ethereals of the result.
    if (!ethereals.isEmpty()) { result.getPrecedingEthereals().addAll(ethereals); }

    // A second extraction after the end tag collects ethereals that follow the element and
    // attaches them as trailing ones.
    ethereals = extractEthereals(in);

    if (!ethereals.isEmpty()) { result.getEtherealContainer().getTrailingEthereals().addAll(ethereals); }

    // The listener is optional. It is notified only after the location and ethereals are complete.
    if (null != parseListener) { parseListener.element(result); }
    return result;
  }

  /**
   * Parsing a sequence of zero-or-more elements of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>.
   *   Using method {@link #lookahead(LookaheadIterator, boolean)} as a lookahead.
   * @param in The input stream that is already tokenized.
   * @return The parsed elements as a variable length array.
   */
  static Element_abbreviatedAttributeSpecifier[]
  semiparseStar(final LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    final List<Element_abbreviatedAttributeSpecifier> result = new ArrayList<> ();
    // Matching on tokenized input uses TAG_INDEX, not the tag name as in the SAX variant.
    while (lookahead(in, false)) {
      result.add(Element_abbreviatedAttributeSpecifier.semiparse(in));
    }
    return result.toArray(new Element_abbreviatedAttributeSpecifier[result.size()]);
  }

  /**
   * Parsing a sequence of one-or-more elements of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>.
   *   Using method {@link #lookahead(LookaheadIterator, boolean)} as a lookahead.
   * @param in The input stream that is already tokenized.
   * @return The parsed elements as a variable length array.
   */
  static Element_abbreviatedAttributeSpecifier[]
  semiparsePlus(final LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    final List<Element_abbreviatedAttributeSpecifier> result = new ArrayList<> ();
    // Fails with TdomContentEndException or TdomContentException from semiparse if the first
    // element is absent or of another type.
    do {
      result.add(Element_abbreviatedAttributeSpecifier.semiparse(in));;
    } while (lookahead(in, false));
    return result.toArray(new Element_abbreviatedAttributeSpecifier[result.size()]);
  }

  /**
   * Parsing an optional element of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>.
   *   Using method {@link #lookahead(LookaheadIterator, boolean)} as a lookahead.
   * @param in The input stream that is already tokenized.
   * @return The parsed element, or {@code null} if no such element found.
   */
  @Opt
  static Element_abbreviatedAttributeSpecifier
  semiparseOptional(final LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    if (lookahead(in, false)) {
      return Element_abbreviatedAttributeSpecifier.semiparse(in);
    } else {
      return null;
    }
  }

  /**
   * Checks for an element of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>
   *   in the input stream, but does <em>not</em> consume anything from it.
   * @param in The input stream to be looked at.
   * @return {@code true} if the mandatory parts of a matching
   *   element could be found (i.e., its initial tag),
   *   regardless of whether the remaining content matches the DTD.
   */
  static boolean lookahead(final LookaheadIterator<? extends Element> in, final boolean PREDICATE) {
    // lookahead for a single element:
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * @throws TdomContentException if the head of {@code in} is not an element of the type
   *   <pre>{@code <abbreviatedAttributeSpecifier>}</pre>
   *   or if {@code in} is exhausted.
   * @param in The input stream that is already tokenized.
   * @return The parsed element.
   */
  static Element_abbreviatedAttributeSpecifier
  semiparse(final LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Exhausted input gets the dedicated end exception, so callers can tell "no more content"
    // apart from "wrong element".
    if (!in.hasNext()) throw new TdomContentEndException(null);
    final Element head = in.lookahead(0);
    // After a tag index match the cast in next() is expected to hold, because TAG_INDEX is unique
    // to this class.
    if (head.getTagIndex() == TAG_INDEX) {
      return (Element_abbreviatedAttributeSpecifier) in.next();
    } else {
      // The message carries the name of the element actually found.
      throw new TdomContentException(null, head.getName());
    }
  }



  @Override
  public void host(final Visitor v) {
    v.visit(this);
  }



//-
//- BEGIN self-matching mechanism:
//-


  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }


//-
//- END self-matching mechanism:
//-



  public final Element_abbreviatedAttributeSpecifier checkRequiredAttrs() {
    return this;
  };

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_abbreviatedAttributeSpecifier.class);
  }
}
