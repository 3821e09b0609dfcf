/*
 * Models the empty element "intType", which carries no content and whose SAX attribute hook
 * ignores its input, and offers several ways to obtain instances: direct construction, building
 * from a DOM element or content mapping, reading from a SAX event stream, decoding from a binary
 * stream, and semiparsing out of a lookahead iterator of already built elements. The parse and
 * decode closures are created on first request, cached in static fields, and delegate back to the
 * static parse and decode methods. Star, plus and optional readers wrap the single-element
 * readers, deciding by start-tag name for SAX input and by tag index for semiparsing.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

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
 * <p><tt>&lt;intType /&gt;</tt></p>
 * <table class="elementinfo"><tr><th>namespace</th><td></td></tr></table>
 */
@User
public class Element_intType
    extends
    Element_simpleType
    implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  //
  // TYPE INDEX: 0x0000000b
  //
  /** The tag index of "&lt;intType&gt;". */
  public static final int TAG_INDEX = 0x0000000b;
  /** The global name of the element <intType>. */
  public static final String TAG_NAME = "intType";
  //
  // STATIC OBJECTS ...
  //
  // --- identifying the element <intType>
  /*package*/static final String namespaceURI = "";
  /*package*/static final String prefix = "";
  /*package*/static final String localName = "";
  /** The fully qualified name of the element <intType>. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);
  /** The closure for parsing elements <intType>. */
  private static TypedContent.ParsingConstructor<? extends Element_intType, Element, Extension, TDOMException> parseClosure;
  /** The closure for decoding elements <intType>. */
  private static TypedContent.DecodingConstructor<? extends Element_intType, Extension, TDOMException> decodeClosure;
  //
  // CONSTRUCTORS
  //
  /** Constructs a new single node of the element <intType>. */
  public Element_intType()
  {
    super(name);
    // The no-argument initAttrs is the hook that the anonymous subclass in the SAX parse method
    // overrides, so calling it here is how attributes captured from the stream reach
    // initAttrs(Attributes).
    initAttrs();
    set();
  }

  /** Constructs a new single node of the element <intType> from DOM input.
   * NOTE: This constructor is not public, as the element could be re-declared! */
  private Element_intType(
      org.w3c.dom.Element source, Extension compileContext, TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    // Only hands the DOM element to the superclass; there is no content to read for this element.
    super(source);
  }

  /** Constructs a new single node of the element <intType> from a content mapping. */
  /*package*/ Element_intType(
      ContentMapping content,
      Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    // extractElement turns the mapping into a DOM element, and the private DOM constructor does
    // the rest.
    this(extractElement(content), compileContext, nodeHandler);
  }

  @SafeVarargs
  public Element_intType(
      TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    // Passing null attributes makes the semiparsing constructor skip the SAX attribute step.
    this(null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_intType(
      @Opt
      org.xml.sax.Attributes attributes,
      TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    super(name);
    // Attributes are optional here; null skips initAttrs(Attributes) entirely.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    // The given content goes to semiparseEmpty because this element declares no content of its
    // own.
    semiparseEmpty(content);
    set();
  }

  //
  // SET
  //
  /** user hook */
  public void set()
  {
  }

  /** Encodes the element into the binary output format. */
  @Override
  public final void encode(EncodingOutputStream target, Extension compileContext)
      throws IOException
  {
  }

  /** Decodes an element from the binary output format. */
  /*package*/static Element_intType decode(
      DecodingInputStream source, Extension compileContext)
      throws IOException, TDOMException
  {
    // Nothing is read from the source, matching encode, which writes nothing, so a fresh instance
    // is the whole decoded state.
    return new Element_intType();
  }

  //
  // INSERTED BY SEMIPARSING
  //
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
  }

  //
  // ACCESS METHODS
  //
  @Override
  public final int getTagIndex()
  {
    // This constant is what the semiparsing lookahead and semiparse compare against to recognise
    // instances.
    return TAG_INDEX;
  }

  //
  // EXTRACTION METHODS
  //
  // EXTRACT
  /*package*/static Element_intType parse(
      org.w3c.dom.Element source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    return new Element_intType(source, compileContext, nodeHandler);
  }

  /*package*/static Element_intType parse(
      ContentMapping source, Extension compileContext, TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    return new Element_intType(source, compileContext, nodeHandler);
  }

  /*package*/static TypedContent.ParsingConstructor<? extends Element_intType, Element, Extension, TDOMException> getParseClosure()
  {
    // Created on the first call and reused by every later call.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_intType, Element, Extension, TDOMException>()
      {
        @Override
        public Element_intType newInstance(
            ContentMapping node, Extension compileContext,
            TypedNode.ParseListener<Element> nodeHandler)
            throws TDOMException
        {
          return Element_intType.parse(node, compileContext, nodeHandler);
        }

        @Override
        public Element_intType newInstance(
            SAXEventStream source, Extension compileContext,
            TypedNode.ParseListener<Element> nodeHandler)
            throws TDOMException
        {
          // Selects the SAX stream overload of parse, as the other newInstance selects the
          // content-mapping overload.
          return Element_intType.parse(source, compileContext, nodeHandler);
        }
      };
    return parseClosure;
  }

  /*package*/static TypedContent.DecodingConstructor<? extends Element_intType, Extension, TDOMException> getDecodeClosure()
  {
    // Same lazy caching as the parse closure; the closure simply forwards to decode.
    if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_intType, Extension, TDOMException>()
    {
      @Override
      public Element_intType newInstance(DecodingInputStream source, Extension compileContext)
          throws IOException, TDOMException
      {
        return Element_intType.decode(source, compileContext);
      }
    };
    return decodeClosure;
  }

  //
  // INITIALIZE ATTRIBUTES
  //
  /** Initializes the attributes from SAX input; this element has none. */
  @Override
  protected /*USER*/void initAttrs(
      org.xml.sax.Attributes attributes)
  {
  }

  //
  // AUX
  //
  // PARSE STAR
  /*package*/static Element_intType[] parseStar(
      SAXEventStream source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    final ArrayList<Element_intType> result;
    result = new ArrayList<Element_intType>();
    // Stops at the first start tag that is not intType, so no match yields an empty array.
    while (lookahead(source, compileContext, false))
      result.add(parse(source, compileContext, nodeHandler));
    return result.toArray(new Element_intType[result.size()]);
  }

  // PARSE PLUS
  /*package*/static Element_intType[] parsePlus(
      SAXEventStream source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    final ArrayList<Element_intType> result;
    result = new ArrayList<Element_intType>();
    // The first element is parsed without a lookahead check, so at least one element is always
    // consumed before the loop condition is tested.
    do
      result.add(parse(source, compileContext, nodeHandler));
    while (lookahead(source, compileContext, false));
    return result.toArray(new Element_intType[result.size()]);
  }

  // PARSE OPTIONAL
  /*package*/static Element_intType parseOptional(
      SAXEventStream source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    // Returns null instead of failing when the next start tag is something else.
    if (lookahead(source, compileContext, false))
      return parse(source, compileContext, nodeHandler);
    else
      return null;
  }

  // LOOKAHEAD
  /*package*/static boolean lookahead(
      SAXEventStream source, Extension compileContext, boolean mayBeEnd)
  {
    // The decision rests on the start-tag name alone.
    if (source.lookaheadStartElement(name))
      return true;
    return false;
  }

  //
  // STREAM READING METHODS
  //
  public static Element_intType parse(
      SAXEventStream source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    // Captured before the start tag is consumed, so the location begins at the opening tag.
    final Location loc1 = source.getLocation();
    final Attributes attributes = matchStartElement(source, name);
    // Taken right after the start tag; with no content in between, the two locations bracket the
    // empty element.
    final Location loc2 = source.getLocation();
    matchEndElement(source, name);
    // The anonymous subclass overrides initAttrs() so that the constructor's call forwards the
    // captured SAX attributes to initAttrs(Attributes), which is how stream attributes get into
    // the node.
    final Element_intType result = new Element_intType()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attributes);
      }
    };
    // Set after construction because the no-argument constructor takes no location.
    result.setLocation(loc1, loc2);
    // The listener is optional and is told about the node only once its location is set.
    if (nodeHandler != null)
      nodeHandler.element(result);
    return result;
  }

  //
  // SEMIPARSING METHODS
  //
  // SEMIPARSING: STAR
  /*package*/static Element_intType[] semiparseStar(
      LookaheadIterator<? extends Element> source)
      throws TDOMException
  {
    final ArrayList<Element_intType> result;
    result = new ArrayList<Element_intType>();
    // Zero matching elements give an empty array.
    while (lookahead(source, false))
      result.add(semiparse(source));
    return result.toArray(new Element_intType[result.size()]);
  }

  // SEMIPARSING: PLUS
  /*package*/static Element_intType[] semiparsePlus(
      LookaheadIterator<? extends Element> source)
      throws TDOMException
  {
    final ArrayList<Element_intType> result;
    result = new ArrayList<Element_intType>();
    // Unlike the star form, the first element is taken unconditionally, so semiparse throws if the
    // iterator is empty or starts with another element.
    do
      result.add(semiparse(source));
    while (lookahead(source, false));
    return result.toArray(new Element_intType[result.size()]);
  }

  // SEMIPARSING: OPTIONAL
  /*package*/@Opt
  static Element_intType semiparseOptional(
      LookaheadIterator<? extends Element> source)
      throws TDOMException
  {
    // Returns null when the next element is absent or of another type.
    if (lookahead(source, false))
      return semiparse(source);
    else
      return null;
  }

  // SEMIPARSING: LOOKAHEAD
  /*package*/static boolean lookahead(
      LookaheadIterator<? extends Element> source, boolean mayBeEnd)
  {
    // An exhausted iterator means no match rather than an error.
    if (!source.hasNext())
      return false;
    final Element element = source.lookahead(0);
    // Matching is by tag index, so any element reporting this index is accepted, including
    // subclasses of this class.
    if (element.getTagIndex() == TAG_INDEX)
      // found the correct element type
      return true;
    return false;
  }

  // SEMIPARSING
  /*package*/static Element_intType semiparse(
      LookaheadIterator<? extends Element> source)
      throws TDOMException
  {
    // Unlike lookahead, reaching the end here is an error reported through TDOMException.
    if (!source.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    final Element element = source.lookahead(0);
    // The cast is guarded by the tag index check, and next() consumes the element that
    // lookahead(0) only peeked at.
    if (element.getTagIndex() == TAG_INDEX)
      return (Element_intType)source.next();
    // The message names both the expected and the found element to locate the mismatch.
    throw new TDOMException("expected <" + name + ">, found <"
        + element.getName() + ">");
  }

  //
  // TRAVERSAL
  //
  /** Calls {@link Visitor#visit(Element_intType)}. */
  @Override
  public void host(Visitor that)
  {
    // Double dispatch: the visitor's overload for this exact type is selected at compile time
    // here.
    that.visit(this);
  }

  /** Calls {@link BaseMatcher#action(Element_intType)}. */
  @Override
  public void identify(BaseMatcher user)
  {
    // Same double dispatch for matchers, reaching the action overload for this type.
    user.action(this);
  }

  // ---------------- CHECKING THE ATTRIBUTES -------------------------------------------------

  @SuppressWarnings("static-method")
  public final Element_intType checkRequiredAttrs()
  {
    // There are no required attributes to check, so the node is returned unchanged for chaining.
    return this;
  }

  // ---------------- INTERFACE INFOS -------------------------------------------------

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the element's qualified name with its class in a new descriptor on each call.
    return new TypedDTD.ElementInfo(name, Element_intType.class);
  }
}
