/*
 * Typed tree node for the globaltrimming element, whose content is exactly one trimming child; it
 * extends Element_defaultDef. Whether it is built from a child, a DOM element through the DTD
 * content mapping, a SAX event stream, a binary decoding stream, or a list of prebuilt elements,
 * every path ends with elem_1_trimming set. Static star, plus and optional helpers, together with
 * two lazily cached constructor objects, give callers uniform ways to parse or decode this type.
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
 * &lt;!ELEMENT globaltrimming (trimming)>
 * </pre>
 */
@Undocumented
public class Element_globaltrimming extends Element_defaultDef implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  /**
   * The unique manual tag index.
   */
  public final static int TAG_INDEX = 10;

  /**
   * The name of the element type.
   */
  public final static String TAG_NAME = "globaltrimming";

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
  private static TypedContent.ParsingConstructor<? extends Element_globaltrimming, Element, Extension, RuntimeException> parseClosure;

  /**
   * Decoding counterpart of parseClosure, filled on the first getDecodeClosure call and reused
   * afterwards.
   */
  private static TypedContent.DecodingConstructor<? extends Element_globaltrimming, Extension, RuntimeException> decodeClosure;

  // --- constructor(s) (created ones) ---

  public Element_globaltrimming(Element_trimming elem_1_trimming)
  {
    // The name goes to the base class first; set then runs checkStrict on the only child.
    super(name);
    set(elem_1_trimming);
  }

  // --- constructor(s) (preparsed ones) ---

  private Element_globaltrimming(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> va) throws TdomContentException
  {
    // Builds from an existing DOM element through the DTD content mapping.
    super(dom);

    // The trimming child is the whole content, so the full mapping is handed to
    // Element_trimming.parse; there is no component cursor as in the two-slot gc_range case.
    elem_1_trimming =
        Element_trimming.parse(DTD.dtd.parseContent(dom), ext, va);
  }

  /**
   * Recovers the DOM element from the mapping and reuses the DOM constructor, keeping both entry
   * points consistent.
   */
  Element_globaltrimming(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> va) throws TdomContentException
  {
    this(extractElement(content), ext, va);
  }

  /**
   * Shared semiparsing core; the __PreAtts marker only keeps its signature apart from the public
   * varargs constructors. It takes exactly one trimming through Element_trimming.semiparse, then
   * rejects anything left. For example, the input trimming followed by any further element throws
   * a TdomContentException carrying that further element's name.
   */
  @SafeVarargs
  private Element_globaltrimming(TypedAttribute.__PreAtts dummy,
      Element... childNodes) throws TdomContentException
  {
    super(name);
    // Wraps the varargs array so Element_trimming.semiparse can inspect the head before consuming
    // it.
    final LookaheadIterator<Element> it =
        new LookaheadIterator<Element>(childNodes);
    set(Element_trimming.semiparse(it));
    if (it.hasNext()) {
      throw new TdomContentException(null, it.next().getName());
    }
  }

  /**
   * Constructor for typical semiparsing case (attributes).
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_globaltrimming(@Opt Attributes atts, Element... childNodes)
      throws TdomContentException
  {
    // Children are validated before attributes. A null atts skips attribute initialisation.
    this(TypedAttribute.__preAtts, childNodes);
    if (atts != null) {
      initAttrsSafe(null, null, atts);
    }
  }

  /**
   * Normal constructor for typical semiparsing case.
   */
  @SafeVarargs
  public Element_globaltrimming(Element... childNodes)
      throws TdomContentException
  {
    // Same as the attribute variant with atts null.
    this(TypedAttribute.__preAtts, childNodes);
  }

  /**
   * The only content slot; checkStrict is applied because trimming is required.
   */
  public void set(Element_trimming elem_1_trimming)
  {
    this.elem_1_trimming = checkStrict("elem_1_trimming", elem_1_trimming);
  }

  /**
   * Required trimming child; package-visible for code in this package.
   */
  Element_trimming elem_1_trimming;

  // --- tdom support ---

  @Override
  @SuppressWarnings("hiding")
  public final void encode(EncodingOutputStream out, Extension ext)
      throws IOException
  {
    // The single child is written with no presence marker of its own. decode reads it back with
    // Element_trimming.decode, so the two methods must stay aligned.
    elem_1_trimming.encode(false, out, ext);
  }

  /* package local */static Element_globaltrimming decode(
      DecodingInputStream in, Extension ext) throws IOException,
      TdomContentException
  {
    // Rebuilt through the public constructor, so the decoded child goes through checkStrict like a
    // hand-built one.
    return new Element_globaltrimming(Element_trimming.decode(in, ext));
  }

  // --- visitor / composite support ---

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> coll)
  {
    // Always exactly one entry, since the content has a single required child.
    coll.add(elem_1_trimming);
  }

  /**
   * Returns the constant that lookahead and semiparse compare to recognise this type among
   * prebuilt elements.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Undocumented
  public Element_trimming getElem_1_trimming()
  {
    return this.elem_1_trimming;
  }

  /**
   * Replaces the child after checkStrict and returns the old one, so the caller can restore it.
   */
  @Undocumented
  public Element_trimming setElem_1_trimming(
      Element_trimming newElem_1_trimming)
  {
    final Element_trimming old = getElem_1_trimming();
    this.elem_1_trimming = checkStrict("newElem_1_trimming", newElem_1_trimming);
    return old;
  }

  // --- tdom parsers ---

  /* package local */static Element_globaltrimming parse(org.w3c.dom.Element dom,
      Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException
  {
    return new Element_globaltrimming(dom, ext, va);
  }

  /* package local */static Element_globaltrimming parse(
      ContentMapping content, Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException
  {
    return new Element_globaltrimming(content, ext, va);
  }

  /**
   * Created on first call and cached. Both newInstance variants forward to the static parse
   * overload for a content mapping or a SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_globaltrimming, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_globaltrimming, Element, Extension, RuntimeException>() {
            @Override
            public Element_globaltrimming newInstance(final ContentMapping content,
                final Extension ext, final TypedNode.ParseListener<Element> va)
                throws TdomContentException
            {
              return Element_globaltrimming.parse(content, ext, va);
            }

            @Override
            public Element_globaltrimming newInstance(final SAXEventStream in,
                final Extension ext, final TypedNode.ParseListener<Element> va)
                throws TdomContentException, TdomXmlException
            {
              return Element_globaltrimming.parse(in, ext, va);
            }
          };
    }
    return parseClosure;
  }

  /**
   * Same lazy caching as getParseClosure, here wrapping the static decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_globaltrimming, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_globaltrimming, Extension, RuntimeException>() {
            @Override
            public Element_globaltrimming newInstance(DecodingInputStream in,
                Extension ext) throws IOException, TdomContentException
            {
              return Element_globaltrimming.decode(in, ext);
            }
          };
    }
    return decodeClosure;
  }

  // --- streaming parsers ---

  /* package local */static Element_globaltrimming[] parseStar(
      SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException, TdomXmlException
  {
    final java.util.ArrayList<Element_globaltrimming> collect =
        new java.util.ArrayList<Element_globaltrimming>();
    // Zero or more: an input that does not begin with a globaltrimming start tag yields an empty
    // array.
    while (lookahead(in, ext, false)) {
      collect.add(parse(in, ext, va));
    }
    return collect.toArray(new Element_globaltrimming[collect.size()]);
  }

  /* package local */static Element_globaltrimming[] parsePlus(
      SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException, TdomXmlException
  {
    final java.util.ArrayList<Element_globaltrimming> collect =
        new java.util.ArrayList<Element_globaltrimming>();
    // One or more: the first parse has no guard, so a missing first element fails inside parse
    // itself.
    do {
      collect.add(parse(in, ext, va));
    } while (lookahead(in, ext, false));
    return collect.toArray(new Element_globaltrimming[collect.size()]);
  }

  /* package local */static Element_globaltrimming parseOptional(
      SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException, TdomXmlException
  {
    // Returns null, consuming nothing, when the next event is not a globaltrimming start tag.
    if (lookahead(in, ext, false)) {
      return parse(in, ext, va);
    } else {
      return null;
    }
  }

  /**
   * Peeks at the next SAX event by name without consuming it.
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
  public static Element_globaltrimming parse(SAXEventStream in,
      Extension ext, TypedNode.ParseListener<Element> va)
      throws TdomContentException, TdomXmlException
  {
    // Locations are taken before each tag is matched. They bracket the span that setLocation
    // stores on the node.
    final Location startLocation = in.getLocation();
    matchStartElement(in, name);
    // Ethereals right after the start tag are taken out before the child is parsed and attached
    // below as preceding ethereals.
    final List elements_x1_ethereals =
        extractEthereals(in);
    final Element_trimming elem_1_trimming = Element_trimming.parse(in, ext, va);
    final Location endLocation = in.getLocation();
    matchEndElement(in, name);
    // The node is constructed only once both tags have matched, using the checked public
    // constructor.
    final Element_globaltrimming node =
        new Element_globaltrimming(elem_1_trimming);
    node.setLocation(startLocation, endLocation);
    if (!elements_x1_ethereals.isEmpty()) {
      node.getPrecedingEthereals().addAll(elements_x1_ethereals);
    }
    // Ethereals following the end tag become this node's trailing ethereals.
    final List trailingEthereals =
        extractEthereals(in);
    if (!trailingEthereals.isEmpty()) {
      node.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    }
    // The optional listener hears about the node only after location and ethereals are in place.
    if ((va != null)) {
      va.element(node);
    }
    return node;
  }

  // --- semiparsing support ---

  /* package local */static Element_globaltrimming[] semiparseStar(
      LookaheadIterator<? extends Element> in)
      throws TdomContentException
  {
    final ArrayList<Element_globaltrimming> collect =
        new ArrayList<Element_globaltrimming>();
    // Collects consecutive globaltrimming elements and stops at the first other tag or at the end.
    while (lookahead(in, false)) {
      collect.add(semiparse(in));
    }
    return collect.toArray(new Element_globaltrimming[collect.size()]);
  }

  /* package local */static Element_globaltrimming[] semiparsePlus(
      LookaheadIterator<? extends Element> in)
      throws TdomContentException
  {
    final ArrayList<Element_globaltrimming> collect =
        new ArrayList<Element_globaltrimming>();
    // The unguarded first call makes an empty iterator throw TdomContentEndException.
    do {
      collect.add(semiparse(in));
    } while (lookahead(in, false));
    return collect.toArray(new Element_globaltrimming[collect.size()]);
  }

  /* package local */
  @Opt
  static Element_globaltrimming semiparseOptional(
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
    // Compares tag indices of typed elements; a name comparison is not needed here.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }

  /* package local */static Element_globaltrimming semiparse(
      LookaheadIterator<? extends Element> in)
      throws TdomContentException
  {
    // An exhausted iterator and a wrong tag are reported with different exception types. On a
    // wrong tag, the element is only peeked at, so it stays in the iterator.
    if (!in.hasNext()) {
      throw new TdomContentEndException(null);
    }
    final Element current = in.lookahead(0);
    if (current.getTagIndex() == TAG_INDEX) {
      return (Element_globaltrimming) in.next();
    } else {
      throw new TdomContentException(null, current.getName());
    }
  }

  // --- handler/visitor support ---

  /** call the adequate handler method */
  @Override
  public void host(Visitor v)
  {
    // Double dispatch: the static type here selects the Visitor overload for globaltrimming.
    v.visit(this);
  }

  // --- matchables support ---

  /**
   * call the adequate action
   */
  @Override
  public void identify(BaseMatcher m)
  {
    // Same double dispatch for matchers, choosing the BaseMatcher action for this type.
    m.action(this);
  }

  // --- misc. ---

  public final Element_globaltrimming checkRequiredAttrs()
  {
    // Performs no attribute checks and returns the element unchanged, so calls can be chained.
    return this;
  }

  /**
   * A new ElementInfo is created per call, linking the element name to this class.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_globaltrimming.class);
  }

}
