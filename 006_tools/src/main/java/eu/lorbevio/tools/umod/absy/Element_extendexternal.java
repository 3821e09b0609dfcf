/*
 * Models an extendexternal element whose only content is one required typeref child. The element
 * can be built directly, imported from a DOM node, parsed from a SAX event stream, semiparsed from
 * an array of built Elements, or decoded from the compact stream, and every route ends up storing
 * the single typeref field. encode and decode each handle just that child, so the compact form of
 * this element is nothing more than its typeref's encoding. Static lookahead and star, plus and
 * optional helpers let enclosing parsers decide whether the next item is an extendexternal by
 * start tag name or by tag index 21.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This corresponds to the element type "<code>extendexternal</code>"
 * declared in the DTD.
 **/
@Undocumented
public class Element_extendexternal
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
  // === Global Structure Data: ===
  public static final int TAG_INDEX = 21;

  /**
   * The single required child. Constructors and setters pass it through checkStrict, except the
   * DOM import, which assigns it directly.
   */
  Element_typeref elem_1_typeref;

  @Undocumented
  public Element_typeref
      getElem_1_typeref() {
    return elem_1_typeref;
  }

  @Undocumented
  public Element_typeref
      setElem_1_typeref(final Element_typeref newElem_1_typeref) {
    // The previous child is returned so the caller can reuse or detach it.
    final Element_typeref oldElem_1_typeref = getElem_1_typeref();
    this.elem_1_typeref = checkStrict("newElem_1_typeref", newElem_1_typeref);
    return oldElem_1_typeref;
  }

  // === XML specific data: ===
  /**
   * The element type tagname.
   */
  public static final String TAG_NAME = "extendexternal";

  /**
   * The element type's targeted namespace (constant <code>""</code> means the
   * global namespace).
   */
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /**
   * The name (qualified XML name) of the element type, represented by an
   * object.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  // === Constructors and Initialization Methods ===
  /**
   * Constructor for the naturally encoded content
   *
   * @param elem_1_typeref : Element_typeref, required
   **/
  public
      Element_extendexternal(final Element_typeref elem_1_typeref) {
    // The qualified name is set by super before set stores the validated child.
    super(name);
    set(elem_1_typeref);
  }

  /**
   * Constructor that imports an existing
   * <code>org.w3c.dom.Element</code>-node.
   **/
  private Element_extendexternal(final org.w3c.dom.Element node,
                                 final Extension transcoder,
                                 final TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    super(node);
    // parseContent maps the DOM node's children to content-model slots.
    final ContentMapping mapper = DTD.dtd.parseContent(node);
    // The whole mapping is handed to Element_typeref.parse here, not a single indexed slot,
    // because the content consists of exactly one item.
    elem_1_typeref =
        Element_typeref.parse(mapper, transcoder, listener);
  }

  Element_extendexternal(final ContentMapping mapper,
                         final Extension transcoder,
                         final TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // Extracts the DOM element behind the mapping and delegates to the DOM import constructor.
    this(extractElement(mapper), transcoder, listener);
  }

  // === Semiparsing Construction ===
  @SafeVarargs
  private Element_extendexternal(final TypedAttribute.__PreAtts preatts,
                                 final Element... content)
      throws TdomContentException {
    super(name);
    // The iterator covers the supplied content array. semiparse consumes the first element only if
    // it is a typeref.
    final Iterators.MultipleLookaheadIterator<Element> iter =
        new Iterators.MultipleLookaheadIterator<Element>(content);
    set(Element_typeref.semiparse(iter));
    // Content holding anything beyond one typeref is rejected, naming the first surplus element.
    // An empty array already fails inside semiparse.
    if (iter.hasNext())
      throw new TdomContentException(null, iter.next().getName());
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_extendexternal(@Opt final Attributes attributes,
                                final Element... content)
      throws TdomContentException {
    // __preAtts just picks the private overload. Attributes, when non-null, are applied after the
    // content is checked.
    this(TypedAttribute.__preAtts, content);
    if (attributes != null)
      initAttrsSafe(null, null, attributes);
  }

  /**
   * <code>Semiparsing</code>-Constructor for the naturally encoded content:
   * a required Element_typeref.
   **/
  @SafeVarargs
  public Element_extendexternal(final Element... content)
      throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * Initializer for the naturally encoded content
   *
   * @param elem_1_typeref : Element_typeref, required
   **/
  public void
      set(final Element_typeref elem_1_typeref) {
    // checkStrict guards the only required child. This is the one path that validates it, apart
    // from the setter.
    this.elem_1_typeref = checkStrict("elem_1_typeref", elem_1_typeref);
  }

  // === Compact Encoding Features ===
  @Override
  public final void
      encode(final EncodingOutputStream out, final Extension transcoder)
          throws IOException {
    // The compact form holds only the typeref's encoding, which decode reads back.
    elem_1_typeref.encode(false, out, transcoder);
  }

  static Element_extendexternal
      decode(final DecodingInputStream in, final Extension transcoder)
          throws TdomContentException, IOException {
    // Decodes one typeref and builds through the public constructor, so set validates it.
    return new Element_extendexternal(
                                      Element_typeref.decode(in,
                                                             transcoder)
    );
  }

  // === Unbound SAX Profile Access: ===
  @Override
  public void
      __dumpElementSnapshot(final List<TypedSubstantial<Extension>> strings) {
    // Exactly one item is added, since the child is required.
    strings.add(elem_1_typeref);
  }

  // === Object Tree Related Methods ===
  @Override
  public final int
      getTagIndex() { return TAG_INDEX; }

  // === Parsing Methods ===
  static Element_extendexternal
      parse(final org.w3c.dom.Element node, final Extension transcoder,
            final TypedNode.ParseListener<Element> listener)
          throws TdomContentException {
    // Static factory that lets generic parsing code reach the private DOM import constructor.
    return new Element_extendexternal(node, transcoder, listener);
  }

  static Element_extendexternal
      parse(final ContentMapping mapper, final Extension transcoder,
            final TypedNode.ParseListener<Element> listener)
          throws TdomContentException {
    return new Element_extendexternal(mapper, transcoder, listener);
  }

  /**
   * Created lazily on the first call to getParseClosure and returned by later calls.
   */
  private static TypedContent.ParsingConstructor<? extends Element_extendexternal, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_extendexternal, Element, Extension, RuntimeException>
      getParseClosure() {
    // The adapter exposes both the ContentMapping and SAX parse routes to generic content helpers.
    if (parseClosure == null)
      parseClosure =
          new TypedContent.ParsingConstructor<Element_extendexternal, Element, Extension, RuntimeException>() {
            @Override
            public Element_extendexternal
                newInstance(final ContentMapping node,
                            final Extension transcoder,
                            final TypedNode.ParseListener<Element> listener)
                    throws TdomContentException {
              return parse(node, transcoder, listener);
            }

            @Override
            public Element_extendexternal
                newInstance(final SAXEventStream in,
                            final Extension transcoder,
                            final TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomXmlException {
              return parse(in, transcoder, listener);
            }
          };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_extendexternal, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_extendexternal, Extension, RuntimeException>
      getDecodeClosure() {
    // Same lazy caching scheme, wrapping decode for generic decoding helpers.
    if (decodeClosure == null)
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_extendexternal, Extension, RuntimeException>() {
            @Override
            public Element_extendexternal
                newInstance(final DecodingInputStream in,
                            final Extension transcoder)
                    throws TdomContentException, IOException {
              return decode(in, transcoder);
            }
          };
    return decodeClosure;
  }

  // === SAX based parsing/matching: ===
  // === Content Item: ===
  static Element_extendexternal[]
      parseStar(final SAXEventStream in, final Extension transcoder,
                final TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomXmlException {
    ArrayList<Element_extendexternal> buffer =
        new ArrayList<Element_extendexternal>();
    // Each iteration first checks that the next start tag is extendexternal, so the array may be
    // empty.
    while (lookahead(in, transcoder, false)) buffer.add(parse(
                                                              in, transcoder,
                                                              listener));
    return buffer.toArray(new Element_extendexternal[buffer.size()]);
  }

  // === Content Item: ===
  static Element_extendexternal[]
      parsePlus(final SAXEventStream in, final Extension transcoder,
                final TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomXmlException {
    ArrayList<Element_extendexternal> buffer =
        new ArrayList<Element_extendexternal>();
    // The first element is parsed without a lookahead, so a missing extendexternal surfaces as a
    // failure inside parse.
    do
      buffer.add(parse(in, transcoder, listener));
    while (lookahead(in, transcoder, false));
    return buffer.toArray(new Element_extendexternal[buffer.size()]);
  }

  // === Content Item: ===
  static Element_extendexternal
      parseOptional(final SAXEventStream in, final Extension transcoder,
                    final TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomXmlException {
    // Yields null, consuming nothing, when the next start tag has a different name.
    return lookahead(in, transcoder, false)
        ? parse(in, transcoder, listener)
        : null;
  }

  static boolean
      lookahead(final SAXEventStream in, final Extension transcoder,
                boolean mustExist) {
    // Neither transcoder nor mustExist affects the result, which depends only on the next start
    // tag's name.
    if (in.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_extendexternal
      parse(final SAXEventStream in, final Extension transcoder,
            final TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomXmlException {
    // The start location is recorded before the start tag is consumed.
    final Location __start = in.getLocation();
    matchStartElement(in, name);
    // Ethereals directly after the start tag become this element's preceding ethereals.
    List __ei1 = extractEthereals(in);

    // Parsing content items of the sequence:
    final Element_typeref _ci1 =
        Element_typeref.parse(in, transcoder, listener);

    // Constructing the resulting element object:
    final Location __end = in.getLocation();
    // __end is taken before matchEndElement consumes the closing tag.
    matchEndElement(in, name);
    // The public constructor runs set, which checks the parsed typeref.
    final Element_extendexternal elem =
        new Element_extendexternal(_ci1);

    // Applying Ethereals to the element:
    elem.setLocation(__start, __end);
    if (!__ei1.isEmpty())
      elem.getPrecedingEthereals().addAll(__ei1);
    // Ethereals following the end tag are stored as trailing ethereals in the element's container.
    List __ef1 = extractEthereals(in);
    if (!__ef1.isEmpty())
      elem.getEtherealContainer().getTrailingEthereals().addAll(__ef1);

    // Informing the listener:
    if (listener != null)
      listener.element(elem);
    // The listener is notified only after location and ethereals are in place.
    return elem;
  }

  // === Semiparsing Methods: ===
  // === Content Item: ===
  /**
   * Semiparses the - probably empty - sequence of repetitions of the item at
   * the current position, and returns the selected objects as an array.
   **/
  static Element_extendexternal[]
      semiparseStar(final Iterators.MultipleLookaheadIterator<? extends Element> it)
          throws TdomContentException {
    ArrayList<Element_extendexternal> buffer =
        new ArrayList<Element_extendexternal>();
    // Gathers consecutive elements with tag index 21. If the first element does not match, the
    // array is empty.
    while (lookahead(it, false))
      buffer.add(semiparse(it));
    return buffer.toArray(new Element_extendexternal[buffer.size()]);
  }

  // === Content Item: ===
  /**
   * Semiparses a non-empty sequence of repetitions of the item at the current
   * position, and returns the selected objects as an array.
   **/
  static Element_extendexternal[]
      semiparsePlus(final Iterators.MultipleLookaheadIterator<? extends Element> it)
          throws TdomContentException {
    ArrayList<Element_extendexternal> buffer =
        new ArrayList<Element_extendexternal>();
    // At least one element is required, because the first semiparse runs unchecked and throws on
    // an empty or mismatched iterator.
    do
      buffer.add(semiparse(it));
    while (lookahead(it, false));
    return buffer.toArray(new Element_extendexternal[buffer.size()]);
  }

  // === Content Item: ===
  @Opt
  static Element_extendexternal
      semiparseOptional(final Iterators.MultipleLookaheadIterator<? extends Element> it)
          throws TdomContentException {
    // Null when the next element is not an extendexternal, with the iterator unchanged.
    return lookahead(it, false)
        ? semiparse(it)
        : null;
  }

  // === Content Item: ===
  static boolean
      lookahead(final Iterators.MultipleLookaheadIterator<? extends Element> it,
                boolean mustExist) {
    // With no elements left, the result is false whatever mustExist is. Otherwise only the next
    // element's tag index is examined, without consuming it.
    return (!it.hasNext())
        ? mustExist
            ? false
            : false
        : it.lookahead(0).getTagIndex() == Element_extendexternal.TAG_INDEX;
  }

  // === Content Item: ===
  static Element_extendexternal
      semiparse(final Iterators.MultipleLookaheadIterator<? extends Element> it)
          throws TdomContentException {
    // Exhausted content is reported with TdomContentEndException rather than the mismatch
    // exception.
    if (!it.hasNext())
      throw new TdomContentEndException(null);
    Element node = it.lookahead(0);
    // The iterator advances only on a match. A mismatch leaves it in place and reports the
    // element's name.
    if (node.getTagIndex() == Element_extendexternal.TAG_INDEX)
      return (Element_extendexternal) it.next();
    throw new TdomContentException(null, node.getName());
  }

  // === Visitable Interface: ===
  @Override
  public void
      host(Visitor visitor) { visitor.visit(this); }

  // === Matchable Interface: ===
  @Override
  public void
      identify(final BaseMatcher mapper) {
    // Calls the matcher's action overload chosen for this type.
    mapper.action(this);
  }

  // === Overwriting Modifications: ===
  public final Element_extendexternal
      checkRequiredAttrs() { return this; }

  // == Interface Info: ==
  /**
   * Returns type information for the corresponding element type.
   * The info object may be used for generic processing of DT elements.
   */
  @Undocumented
  public static TypedDTD.ElementInfo
      getInterfaceInfo() {
    // A new ElementInfo pairing the qualified name with this class is built on every call.
    return new TypedDTD.ElementInfo(name, Element_extendexternal.class);
  }
}
