/*
 * Typed tree node for the gc_range element: one required gprim child followed by an optional
 * second gprim, held as null when absent. Instances can be built directly from children, from a
 * DOM element through the DTD content mapping, from a SAX event stream, from a binary decoding
 * stream, or by semiparsing a list of already built elements. All of these paths end with the same
 * two fields set. encode and decode handle the children in one fixed order, so they must change
 * together. Static star, plus and optional helpers, and two lazily cached constructor objects, let
 * callers parse or decode this type in a uniform way.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * <b>DTD definition:</b>
 * 
 * <pre>
 * &lt;!ELEMENT gc_range (gprim, gprim?)>
 * </pre>
 */
@Undocumented
public class Element_gc_range extends Element implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  /**
   * The unique manual tag index.
   */
  public final static int TAG_INDEX = 39;

  /**
   * The name of the element type.
   */
  public final static String TAG_NAME = "gc_range";

  /**
   * The name space URI of the element type.
   */
  public final static String namespaceURI = "";

  /**
   * The syntactic prefix in the manual DTD and normal DTDs for the namespace of
   * the element.
   */
  final static String prefix = "";

  /**
   * The local name in that namespace.
   */
  final static String localName = "";

  /**
   * The full name of the element type.
   */
  public final static NamespaceName name = new NamespaceName(
      TAG_NAME);

  // Lazily created parsing constructor for just this type.
  private static TypedContent.ParsingConstructor<? extends Element_gc_range, Element, Extension, RuntimeException> parseClosure;

  /**
   * Decoding counterpart of parseClosure. It stays null until getDecodeClosure first runs; after
   * that the same instance is returned on every call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_gc_range, Extension, RuntimeException> decodeClosure;

  // --- constructor(s) (created ones) ---

  public Element_gc_range(Element_gprim elem_1_gprim,
      Element_gprim elem_2_gprim)
  {
    // The name goes to the base class before set stores the children. set applies checkStrict only
    // to the first child, so passing null as the second builds a range without a second gprim.
    super(name);
    set(elem_1_gprim, elem_2_gprim);
  }

  // --- constructor(s) (preparsed ones) ---

  private Element_gc_range(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> va) throws TdomContentException
  {
    // Builds from an existing DOM element. Children are read from the DTD content mapping instead
    // of walking the DOM by hand.
    super(dom);

    final ContentMapping content = DTD.dtd.parseContent(dom);
    // Component cursor over the mapping: slot 0 holds the required gprim and slot 1 the optional
    // one. The cursor advances after each read, whether or not the optional slot is filled.
    int compcnt = 0;
    elem_1_gprim =
        Element_gprim.parse(content.getElem(compcnt++), ext, va);
    // parseOptional receives gprim's parse closure together with slot 1. The runtime helper
    // therefore decides whether a second child exists and builds it through that closure.
    elem_2_gprim =
        TypedElement.parseOptional(Element_gprim.getParseClosure(),
            content.getElem(compcnt++), ext, va);
  }

  /**
   * Recovers the DOM element from the mapping and delegates to the DOM constructor, so both entry
   * points fill the fields the same way.
   */
  Element_gc_range(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> va) throws TdomContentException
  {
    this(extractElement(content), ext, va);
  }

  /**
   * Shared semiparsing core; the __PreAtts marker only keeps its signature apart from the public
   * varargs constructors. Children are consumed left to right: first a required gprim, then an
   * optional one through gprim's semiparseOptional. Anything still left afterwards makes the
   * constructor throw a TdomContentException that carries the name of the first leftover element.
   */
  @SafeVarargs
  private Element_gc_range(TypedAttribute.__PreAtts dummy,
      Element... childNodes) throws TdomContentException
  {
    super(name);
    // The iterator lets gprim's semiparse helpers look at the next element before consuming it.
    final LookaheadIterator<Element> it =
        new LookaheadIterator<Element>(childNodes);
    set(Element_gprim.semiparse(it), Element_gprim.semiparseOptional(it));
    if (it.hasNext()) {
      throw new TdomContentException(null, it.next().getName());
    }
  }

  /**
   * Constructor for typical semiparsing case (attributes).
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_gc_range(@Opt Attributes atts, Element... childNodes)
      throws TdomContentException
  {
    // Children are semiparsed and checked before any attribute handling. When atts is null,
    // attribute initialisation is skipped entirely.
    this(TypedAttribute.__preAtts, childNodes);
    if (atts != null) {
      initAttrsSafe(null, null, atts);
    }
  }

  /**
   * Normal constructor for typical semiparsing case.
   */
  @SafeVarargs
  public Element_gc_range(Element... childNodes) throws TdomContentException
  {
    // Same as the attribute variant with atts null: only the child nodes are checked and stored.
    this(TypedAttribute.__preAtts, childNodes);
  }

  /**
   * Replaces both children at once. The first goes through checkStrict; the second is stored as
   * given, so null marks the optional gprim as absent, which hasElem_2_gprim and
   * __dumpElementSnapshot test for.
   */
  public void set(Element_gprim elem_1_gprim, Element_gprim elem_2_gprim)
  {
    this.elem_1_gprim = checkStrict("elem_1_gprim", elem_1_gprim);
    this.elem_2_gprim = elem_2_gprim;
  }

  /**
   * Required first child. It is package-visible, so code in this package can reach it without the
   * accessor.
   */
  Element_gprim elem_1_gprim;

  /**
   * Optional second child; null when the content holds a single gprim.
   */
  Element_gprim elem_2_gprim;

  // --- tdom support ---

  @Override
  @SuppressWarnings("hiding")
  public final void encode(EncodingOutputStream out, Extension ext)
      throws IOException
  {
    // The first child is required, so it is written unconditionally, and the second goes through
    // encodeOptional. decode reads them back in exactly this order, so a change here must be
    // mirrored there.
    elem_1_gprim.encode(false, out, ext);
    encodeOptional(false, elem_2_gprim, out, ext);
  }

  /* package local */static Element_gc_range decode(DecodingInputStream in,
      Extension ext) throws IOException, TdomContentException
  {
    // Builds through the public constructor, so a decoded first child passes the same checkStrict
    // as a hand-built one.
    return new Element_gc_range(Element_gprim.decode(in, ext),
        (Element_gprim) decodeOptional(Element_gprim.getDecodeClosure(),
            in, ext));
  }

  // --- visitor / composite support ---

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> coll)
  {
    // Adds the direct children in content order. An absent second gprim is skipped rather than
    // added as null.
    coll.add(elem_1_gprim);
    if (elem_2_gprim != null) {
      coll.add(elem_2_gprim);
    }
  }

  /**
   * Returns the per-type constant that the semiparsing lookahead and semiparse compare against to
   * recognise instances of this class.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Undocumented
  public Element_gprim getElem_1_gprim()
  {
    return this.elem_1_gprim;
  }

  /**
   * Swaps in a new first child after checkStrict and returns the previous one, so the caller can
   * restore it.
   */
  @Undocumented
  public Element_gprim setElem_1_gprim(Element_gprim newElem_1_gprim)
  {
    final Element_gprim old = getElem_1_gprim();
    this.elem_1_gprim = checkStrict("newElem_1_gprim", newElem_1_gprim);
    return old;
  }

  @Undocumented
  public boolean hasElem_2_gprim()
  {
    return this.elem_2_gprim != null;
  }

  @Opt
  @Undocumented
  public Element_gprim getElem_2_gprim()
  {
    return this.elem_2_gprim;
  }

  @Undocumented
  public Element_gprim setElem_2_gprim(@Opt Element_gprim newElem_2_gprim)
  {
    final Element_gprim old = getElem_2_gprim();
    this.elem_2_gprim = checkStrict("newElem_2_gprim", newElem_2_gprim);
    return old;
  }

  // --- tdom parsers ---

  /* package local */static Element_gc_range parse(org.w3c.dom.Element dom,
      Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException
  {
    return new Element_gc_range(dom, ext, va);
  }

  /* package local */static Element_gc_range parse(ContentMapping content,
      Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException
  {
    return new Element_gc_range(content, ext, va);
  }

  /**
   * Creates the anonymous parsing constructor on first call and caches it in parseClosure. Each
   * newInstance variant just forwards to the matching static parse, one for a content mapping and
   * one for a SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_gc_range, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_gc_range, Element, Extension, RuntimeException>() {
            @Override
            public Element_gc_range newInstance(final ContentMapping content,
                final Extension ext, final TypedNode.ParseListener<Element> va)
                throws TdomContentException
            {
              return Element_gc_range.parse(content, ext, va);
            }

            @Override
            public Element_gc_range newInstance(final SAXEventStream in,
                final Extension ext, final TypedNode.ParseListener<Element> va)
                throws TdomContentException, TdomXmlException
            {
              return Element_gc_range.parse(in, ext, va);
            }
          };
    }
    return parseClosure;
  }

  /**
   * Same lazy caching as getParseClosure, here wrapping the static decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_gc_range, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_gc_range, Extension, RuntimeException>() {
            @Override
            public Element_gc_range newInstance(DecodingInputStream in,
                Extension ext) throws IOException, TdomContentException
            {
              return Element_gc_range.decode(in, ext);
            }
          };
    }
    return decodeClosure;
  }

  // --- streaming parsers ---

  /* package local */static Element_gc_range[] parseStar(
      SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException, TdomXmlException
  {
    final java.util.ArrayList<Element_gc_range> collect =
        new java.util.ArrayList<Element_gc_range>();
    // Zero or more: loops while the next event is a gc_range start tag, so a stream without one
    // yields an empty array.
    while (lookahead(in, ext, false)) {
      collect.add(parse(in, ext, va));
    }
    return collect.toArray(new Element_gc_range[collect.size()]);
  }

  /* package local */static Element_gc_range[] parsePlus(
      SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException, TdomXmlException
  {
    final java.util.ArrayList<Element_gc_range> collect =
        new java.util.ArrayList<Element_gc_range>();
    // One or more: the first parse runs without a lookahead, so a stream that does not start with
    // gc_range fails inside parse. Further elements are taken while the lookahead matches.
    do {
      collect.add(parse(in, ext, va));
    } while (lookahead(in, ext, false));
    return collect.toArray(new Element_gc_range[collect.size()]);
  }

  /* package local */static Element_gc_range parseOptional(
      SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException, TdomXmlException
  {
    // Returns null, consuming nothing, when the next event is not a gc_range start tag.
    if (lookahead(in, ext, false)) {
      return parse(in, ext, va);
    } else {
      return null;
    }
  }

  /**
   * Peeks without consuming; it is true only when the next event is a start tag with this
   * element's name.
   */
  static boolean lookahead(SAXEventStream in, Extension ext, boolean incl)
  {
    if (in.lookaheadStartElement(name)) {
      return true;
    } else {
      return false;
    }
  }

  /** Streaming parsing a single unit. */
  @SuppressWarnings("hiding")
  public static Element_gc_range parse(SAXEventStream in,
      Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException, TdomXmlException
  {
    // Start location is captured before matchStartElement, and endLocation before matchEndElement.
    // setLocation later records this span on the node.
    final Location startLocation = in.getLocation();
    matchStartElement(in, name);
    // Ethereals found right after the start tag are removed here and later attached to this node
    // as preceding ethereals.
    final List elements_x1_ethereals =
        extractEthereals(in);
    final Element_gprim elem_1_gprim = Element_gprim.parse(in, ext, va);
    final Element_gprim elem_2_gprim =
        Element_gprim.parseOptional(in, ext, va);
    final Location endLocation = in.getLocation();
    matchEndElement(in, name);
    // The node is created only after both tags have matched, through the public constructor, so
    // the first child passes checkStrict.
    final Element_gc_range node =
        new Element_gc_range(elem_1_gprim, elem_2_gprim);
    node.setLocation(startLocation, endLocation);
    if (!elements_x1_ethereals.isEmpty()) {
      node.getPrecedingEthereals().addAll(elements_x1_ethereals);
    }
    // Ethereals found after the end tag are stored as this node's trailing ethereals.
    final List trailingEthereals =
        extractEthereals(in);
    if (!trailingEthereals.isEmpty()) {
      node.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    }
    // va may be null. When present, it is told about the node only after location and ethereals
    // are attached.
    if ((va != null)) {
      va.element(node);
    }
    return node;
  }

  // --- semiparsing support ---

  /* package local */static Element_gc_range[] semiparseStar(
      LookaheadIterator<? extends Element> in)
      throws TdomContentException
  {
    final ArrayList<Element_gc_range> collect =
        new ArrayList<Element_gc_range>();
    // Zero or more over prebuilt elements: stops at the first element whose tag index differs, or
    // at the end.
    while (lookahead(in, false)) {
      collect.add(semiparse(in));
    }
    return collect.toArray(new Element_gc_range[collect.size()]);
  }

  /* package local */static Element_gc_range[] semiparsePlus(
      LookaheadIterator<? extends Element> in)
      throws TdomContentException
  {
    final ArrayList<Element_gc_range> collect =
        new ArrayList<Element_gc_range>();
    // The first semiparse is unconditional, so an empty iterator throws TdomContentEndException
    // and a wrong first element throws TdomContentException.
    do {
      collect.add(semiparse(in));
    } while (lookahead(in, false));
    return collect.toArray(new Element_gc_range[collect.size()]);
  }

  /* package local */
  @Opt
  static Element_gc_range semiparseOptional(
      LookaheadIterator<? extends Element> in)
      throws TdomContentException
  {
    if (lookahead(in, false)) {
      return semiparse(in);
    } else {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator<? extends Element> in,
      boolean incl)
  {
    // Matches on tag index rather than name, since the iterator holds already typed elements.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }

  /* package local */static Element_gc_range semiparse(
      LookaheadIterator<? extends Element> in)
      throws TdomContentException
  {
    // Only lookahead(0) is read before the check, so on a tag mismatch the offending element stays
    // unconsumed and its name goes into the exception.
    if (!in.hasNext()) {
      throw new TdomContentEndException(null);
    }
    final Element current = in.lookahead(0);
    // The cast relies on TAG_INDEX identifying this class alone.
    if (current.getTagIndex() == TAG_INDEX) {
      return (Element_gc_range) in.next();
    } else {
      throw new TdomContentException(null, current.getName());
    }
  }

  // --- handler/visitor support ---

  /** call the adequate handler method */
  @Override
  public void host(Visitor v)
  {
    // Double dispatch: calling visit with this static type selects the Visitor overload for
    // gc_range.
    v.visit(this);
  }

  // --- matchables support ---

  /**
   * call the adequate action
   */
  @Override
  public void identify(BaseMatcher m)
  {
    // Same double dispatch for matchers: the BaseMatcher action overload for this type is chosen
    // at compile time.
    m.action(this);
  }

  // --- misc. ---

  public final Element_gc_range checkRequiredAttrs()
  {
    // No attributes are checked here; the element is returned unchanged so calls can be chained.
    return this;
  }

  /**
   * Builds a new ElementInfo on each call, pairing the element name with this class.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_gc_range.class);
  }

}
