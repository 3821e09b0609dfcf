/*
 * Models an extdecl element whose content is an optional sourceonly child, a required ident child
 * and a required extinstantiation child, in that order. Instances come from five routes: the
 * public constructor, import of a DOM node through the DTD's content mapping, parsing of a SAX
 * event stream, semiparsing of a flat array of already built Elements, and decoding of the compact
 * binary stream. Every route fills the same three fields. encode writes the children in the order
 * that decode reads them back, so the two must stay aligned. The static lookahead helpers let an
 * enclosing parser handle repetition (star, plus, optional) by peeking at the next start tag or
 * tag index without consuming it.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * This corresponds to the element type "<code>extdecl</code>" declared in
 * the DTD.
 **/
@Undocumented
public class Element_extdecl
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
  // === Global Structure Data: ===
  public static final int TAG_INDEX = 8;

  /**
   * Optional child. Null means the element has no sourceonly; encode and __dumpElementSnapshot
   * check this field for null, but not the other two.
   */
  Element_sourceonly elem_1_sourceonly;

  @Undocumented
  @Opt
  public Element_sourceonly
      getElem_1_sourceonly() {
    return elem_1_sourceonly;
  }

  @Undocumented
  public boolean
      hasElem_1_sourceonly() {
    return elem_1_sourceonly != null;
  }

  @Undocumented
  public Element_sourceonly
      setElem_1_sourceonly(@Opt final Element_sourceonly newElem_1_sourceonly) {
    // Returns the child it replaces so the caller can reuse or detach it. The new value goes
    // through checkStrict, whereas set assigns this field directly.
    final Element_sourceonly oldElem_1_sourceonly = getElem_1_sourceonly();
    this.elem_1_sourceonly =
        checkStrict("newElem_1_sourceonly", newElem_1_sourceonly);
    return oldElem_1_sourceonly;
  }

  /**
   * Required child. Every constructor except the DOM import stores it through set and checkStrict.
   */
  Element_ident elem_1_ident;

  @Undocumented
  public Element_ident
      getElem_1_ident() {
    return elem_1_ident;
  }

  @Undocumented
  public Element_ident
      setElem_1_ident(final Element_ident newElem_1_ident) {
    final Element_ident oldElem_1_ident = getElem_1_ident();
    this.elem_1_ident = checkStrict("newElem_1_ident", newElem_1_ident);
    return oldElem_1_ident;
  }

  /**
   * Required child. It is the last item in content order, so encode writes it last and decode
   * reads it last.
   */
  Element_extinstantiation elem_1_extinstantiation;

  @Undocumented
  public Element_extinstantiation
      getElem_1_extinstantiation() {
    return elem_1_extinstantiation;
  }

  @Undocumented
  public Element_extinstantiation
      setElem_1_extinstantiation(
                                 final Element_extinstantiation newElem_1_extinstantiation
          ) {
    final Element_extinstantiation oldElem_1_extinstantiation =
        getElem_1_extinstantiation();
    this.elem_1_extinstantiation =
        checkStrict("newElem_1_extinstantiation", newElem_1_extinstantiation);
    return oldElem_1_extinstantiation;
  }

  // === XML specific data: ===
  /**
   * The element type tagname.
   */
  public static final String TAG_NAME = "extdecl";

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
   * @param elem_1_sourceonly : Element_sourceonly, optional
   * @param elem_1_ident : Element_ident, required
   * @param elem_1_extinstantiation : Element_extinstantiation, required
   **/
  public
      Element_extdecl(final Element_sourceonly elem_1_sourceonly,
                      final Element_ident elem_1_ident,
                      final Element_extinstantiation elem_1_extinstantiation) {
    // super(name) gives the node its qualified name before set fills in the children.
    super(name);
    set(elem_1_sourceonly, elem_1_ident, elem_1_extinstantiation);
  }

  /**
   * Constructor that imports an existing
   * <code>org.w3c.dom.Element</code>-node.
   **/
  private Element_extdecl(final org.w3c.dom.Element node,
                          final Extension transcoder,
                          final TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    super(node);
    // parseContent splits the DOM node's children into a ContentMapping whose element slots follow
    // content-model order.
    final ContentMapping mapper = DTD.dtd.parseContent(node);
    // i steps through slots 0, 1 and 2, giving sourceonly, ident and extinstantiation. The
    // post-increments must stay in this order to match the content model.
    int i = 0;
    // Slot 0 goes through the generic optional helper with the sourceonly parse closure, because
    // that child may be absent. The fields here are assigned directly rather than through set.
    elem_1_sourceonly =
        TypedElement.parseOptional(Element_sourceonly.getParseClosure(),
                                   mapper.getElem(i++), transcoder, listener);
    elem_1_ident =
        Element_ident.parse(mapper.getElem(i++), transcoder, listener);
    elem_1_extinstantiation =
        Element_extinstantiation.parse(mapper.getElem(i++), transcoder,
                                       listener);
  }

  Element_extdecl(final ContentMapping mapper, final Extension transcoder,
                  final TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // Recovers the DOM element behind the mapping and reuses the DOM import constructor.
    this(extractElement(mapper), transcoder, listener);
  }

  // === Semiparsing Construction ===
  @SafeVarargs
  private Element_extdecl(final TypedAttribute.__PreAtts preatts,
                          final Element... content)
      throws TdomContentException {
    super(name);
    // The iterator walks the given content array. Java evaluates the three arguments of set left
    // to right, so sourceonly is tried first, then ident, then extinstantiation, and each takes
    // its elements from the same iterator.
    final Iterators.MultipleLookaheadIterator<Element> iter =
        new Iterators.MultipleLookaheadIterator<Element>(content);
    set(Element_sourceonly.semiparseOptional(iter),
        Element_ident.semiparse(iter),
        Element_extinstantiation.semiparse(iter));
    // An element left over after the three items is surplus content, and the exception reports the
    // name of the first one.
    if (iter.hasNext())
      throw new TdomContentException(null, iter.next().getName());
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_extdecl(@Opt final Attributes attributes,
                         final Element... content) throws TdomContentException {
    // __preAtts only selects the private overload. When attributes is non-null, it is applied
    // after the content has been checked.
    this(TypedAttribute.__preAtts, content);
    if (attributes != null)
      initAttrsSafe(null, null, attributes);
  }

  /**
   * <code>Semiparsing</code>-Constructor for the naturally encoded content:
   * an optional Element_sourceonly, a required Element_ident and a required
   * Element_extinstantiation.
   **/
  @SafeVarargs
  public Element_extdecl(final Element... content) throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * Initializer for the naturally encoded content
   *
   * @param elem_1_sourceonly : Element_sourceonly, optional
   * @param elem_1_ident : Element_ident, required
   * @param elem_1_extinstantiation : Element_extinstantiation, required
   **/
  public void
      set(final Element_sourceonly elem_1_sourceonly,
          final Element_ident elem_1_ident,
          final Element_extinstantiation elem_1_extinstantiation) {
    // sourceonly is stored as given, with null meaning absent. Only the two required children pass
    // through checkStrict.
    this.elem_1_sourceonly = elem_1_sourceonly;
    this.elem_1_ident = checkStrict("elem_1_ident", elem_1_ident);
    this.elem_1_extinstantiation =
        checkStrict("elem_1_extinstantiation", elem_1_extinstantiation);
  }

  // === Compact Encoding Features ===
  @Override
  public final void
      encode(final EncodingOutputStream out, final Extension transcoder)
          throws IOException {
    // encodeOptional deals with a possibly null sourceonly. The order of these three calls must
    // match the argument order in decode.
    encodeOptional(false, elem_1_sourceonly, out, transcoder);
    elem_1_ident.encode(false, out, transcoder);
    elem_1_extinstantiation.encode(false, out, transcoder);
  }

  static Element_extdecl
      decode(final DecodingInputStream in, final Extension transcoder)
          throws TdomContentException, IOException {
    // The arguments are evaluated left to right, so the stream is read as sourceonly, ident,
    // extinstantiation, mirroring encode. The public constructor then runs set on the result.
    return new Element_extdecl(
                               decodeOptional(Element_sourceonly.getDecodeClosure(), in,
                                              transcoder),
                               Element_ident.decode(in, transcoder),
                               Element_extinstantiation.decode(in, transcoder)
    );
  }

  // === Unbound SAX Profile Access: ===
  @Override
  public void
      __dumpElementSnapshot(final List<TypedSubstantial<Extension>> strings) {
    // Lists the children that are present, in document order, so the list grows by two items
    // without sourceonly and by three with it.
    if (elem_1_sourceonly != null)
      strings.add(elem_1_sourceonly);
    strings.add(elem_1_ident);
    strings.add(elem_1_extinstantiation);
  }

  // === Object Tree Related Methods ===
  @Override
  public final int
      getTagIndex() { return TAG_INDEX; }

  // === Parsing Methods ===
  static Element_extdecl
      parse(final org.w3c.dom.Element node, final Extension transcoder,
            final TypedNode.ParseListener<Element> listener)
          throws TdomContentException {
    return new Element_extdecl(node, transcoder, listener);
  }

  static Element_extdecl
      parse(final ContentMapping mapper, final Extension transcoder,
            final TypedNode.ParseListener<Element> listener)
          throws TdomContentException {
    return new Element_extdecl(mapper, transcoder, listener);
  }

  /**
   * Created on the first call to getParseClosure and reused by later calls.
   */
  private static TypedContent.ParsingConstructor<? extends Element_extdecl, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_extdecl, Element, Extension, RuntimeException>
      getParseClosure() {
    // The adapter lets generic helpers build this type from either a ContentMapping or a SAX
    // stream without reaching the constructors directly.
    if (parseClosure == null)
      parseClosure =
          new TypedContent.ParsingConstructor<Element_extdecl, Element, Extension, RuntimeException>() {
            @Override
            public Element_extdecl
                newInstance(final ContentMapping node,
                            final Extension transcoder,
                            final TypedNode.ParseListener<Element> listener)
                    throws TdomContentException {
              return parse(node, transcoder, listener);
            }

            @Override
            public Element_extdecl
                newInstance(final SAXEventStream in,
                            final Extension transcoder,
                            final TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomXmlException {
              return parse(in, transcoder, listener);
            }
          };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_extdecl, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_extdecl, Extension, RuntimeException>
      getDecodeClosure() {
    // Same lazy caching as the parse closure, here wrapping decode for generic optional-decoding
    // helpers.
    if (decodeClosure == null)
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_extdecl, Extension, RuntimeException>() {
            @Override
            public Element_extdecl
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
  static Element_extdecl[]
      parseStar(final SAXEventStream in, final Extension transcoder,
                final TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomXmlException {
    ArrayList<Element_extdecl> buffer = new ArrayList<Element_extdecl>();
    // Peeks before each parse, so zero matching start tags yield an empty array.
    while (lookahead(in, transcoder, false)) buffer.add(parse(
                                                              in, transcoder,
                                                              listener));
    return buffer.toArray(new Element_extdecl[buffer.size()]);
  }

  // === Content Item: ===
  static Element_extdecl[]
      parsePlus(final SAXEventStream in, final Extension transcoder,
                final TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomXmlException {
    ArrayList<Element_extdecl> buffer = new ArrayList<Element_extdecl>();
    // The first parse runs without a lookahead, so input that does not start with an extdecl fails
    // inside parse instead of returning an empty array.
    do
      buffer.add(parse(in, transcoder, listener));
    while (lookahead(in, transcoder, false));
    return buffer.toArray(new Element_extdecl[buffer.size()]);
  }

  // === Content Item: ===
  static Element_extdecl
      parseOptional(final SAXEventStream in, final Extension transcoder,
                    final TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomXmlException {
    // Returns null without consuming anything when the next start tag is not extdecl.
    return lookahead(in, transcoder, false)
        ? parse(in, transcoder, listener)
        : null;
  }

  static boolean
      lookahead(final SAXEventStream in, final Extension transcoder,
                boolean mustExist) {
    // transcoder and mustExist are not consulted. The answer depends only on whether the next
    // event is an extdecl start tag.
    if (in.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_extdecl
      parse(final SAXEventStream in, final Extension transcoder,
            final TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomXmlException {
    // The start location is captured before matchStartElement consumes the tag.
    final Location __start = in.getLocation();
    matchStartElement(in, name);
    // Ethereals found immediately after the start tag later become the element's preceding
    // ethereals.
    List __ei1 = extractEthereals(in);

    // Parsing content items of the sequence:
    final Element_sourceonly _ci1 =
        Element_sourceonly.parseOptional(in, transcoder, listener);
    // ident and extinstantiation are mandatory, so their parse calls fail when the child is
    // missing, while sourceonly may come back null.
    final Element_ident _ci2 = Element_ident.parse(in, transcoder, listener);
    final Element_extinstantiation _ci3 =
        Element_extinstantiation.parse(in, transcoder, listener);

    // Constructing the resulting element object:
    final Location __end = in.getLocation();
    // The end location is read before the end tag is consumed, so the span ends where the closing
    // tag begins.
    matchEndElement(in, name);
    // Building through the public constructor makes set validate the required children.
    final Element_extdecl elem =
        new Element_extdecl(_ci1, _ci2, _ci3);

    // Applying Ethereals to the element:
    elem.setLocation(__start, __end);
    if (!__ei1.isEmpty())
      elem.getPrecedingEthereals().addAll(__ei1);
    // Ethereals after the end tag are attached as trailing ethereals of this element.
    List __ef1 = extractEthereals(in);
    if (!__ef1.isEmpty())
      elem.getEtherealContainer().getTrailingEthereals().addAll(__ef1);

    // Informing the listener:
    if (listener != null)
      listener.element(elem);
    // The listener has already received the element by this point, after its location and
    // ethereals were set.
    return elem;
  }

  // === Semiparsing Methods: ===
  // === Content Item: ===
  /**
   * Semiparses the - probably empty - sequence of repetitions of the item at
   * the current position, and returns the selected objects as an array.
   **/
  static Element_extdecl[]
      semiparseStar(final Iterators.MultipleLookaheadIterator<? extends Element> it)
          throws TdomContentException {
    // Collects consecutive elements whose tag index is 8. If the first one does not match, the
    // array is empty.
    ArrayList<Element_extdecl> buffer = new ArrayList<Element_extdecl>();
    while (lookahead(it, false))
      buffer.add(semiparse(it));
    return buffer.toArray(new Element_extdecl[buffer.size()]);
  }

  // === Content Item: ===
  /**
   * Semiparses a non-empty sequence of repetitions of the item at the current
   * position, and returns the selected objects as an array.
   **/
  static Element_extdecl[]
      semiparsePlus(final Iterators.MultipleLookaheadIterator<? extends Element> it)
          throws TdomContentException {
    ArrayList<Element_extdecl> buffer = new ArrayList<Element_extdecl>();
    // The first semiparse is unconditional, so an exhausted or mismatched iterator throws.
    do
      buffer.add(semiparse(it));
    while (lookahead(it, false));
    return buffer.toArray(new Element_extdecl[buffer.size()]);
  }

  // === Content Item: ===
  @Opt
  static Element_extdecl
      semiparseOptional(final Iterators.MultipleLookaheadIterator<? extends Element> it)
          throws TdomContentException {
    // Returns null and leaves the iterator untouched when the next element is not an extdecl.
    return lookahead(it, false)
        ? semiparse(it)
        : null;
  }

  // === Content Item: ===
  static boolean
      lookahead(final Iterators.MultipleLookaheadIterator<? extends Element> it,
                boolean mustExist) {
    // Both mustExist branches yield false, so at the end of the content the result is false either
    // way. Otherwise the tag index of the next element is compared without consuming it.
    return (!it.hasNext())
        ? mustExist
            ? false
            : false
        : it.lookahead(0).getTagIndex() == Element_extdecl.TAG_INDEX;
  }

  // === Content Item: ===
  static Element_extdecl
      semiparse(final Iterators.MultipleLookaheadIterator<? extends Element> it)
          throws TdomContentException {
    // Running out of content raises TdomContentEndException, which is distinct from the mismatch
    // case below.
    if (!it.hasNext())
      throw new TdomContentEndException(null);
    Element node = it.lookahead(0);
    // The element is consumed only on a match. On a mismatch the iterator stays in place and the
    // exception names the element it found.
    if (node.getTagIndex() == Element_extdecl.TAG_INDEX)
      return (Element_extdecl) it.next();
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
    // Double dispatch: the matcher's action overload for this type is selected at compile time.
    mapper.action(this);
  }

  // === Overwriting Modifications: ===
  public final Element_extdecl
      checkRequiredAttrs() { return this; }

  // == Interface Info: ==
  /**
   * Returns type information for the corresponding element type.
   * The info object may be used for generic processing of DT elements.
   */
  @Undocumented
  public static TypedDTD.ElementInfo
      getInterfaceInfo() {
    // Each call builds a new ElementInfo that pairs the qualified name with this class.
    return new TypedDTD.ElementInfo(name, Element_extdecl.class);
  }
}
