/*
 * Represents an enumlist element whose content is a sequence of Element_enumitem children, stored
 * in the array elems_1_enumitem, and converts it between DOM trees, SAX event streams,
 * already-built element sequences and the binary encoding. Items are read with the plus variants
 * of the item readers: TypedElement.parsePlus, Element_enumitem.parsePlus,
 * Element_enumitem.semiparsePlus and decodePlus. Arrays passed to set or setElems_1_enumitem are
 * cloned and passed through checkPlus before they are stored, while the DOM constructor stores its
 * parsed array directly. The static parse, decode and semiparse methods are the entry points, also
 * reachable through closures created on first use, and the accessors, visitor loop, encode and
 * snapshot all walk the same stored array.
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

@Undocumented
public class Element_enumlist
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{



  /* ======================================================================
   * Element name, tags, parent info
   * ====================================================================== */

  /**
   * Canonical tag index for {@link NamespaceName}: <tt>,{}enumlist</tt><br>
   */
  public final static int TAG_INDEX = 19;


  /**
   * Canonical tag name for {@link NamespaceName}: <tt>,{}enumlist</tt><br>
   */
  public final static String TAG_NAME = "enumlist";


  public final static String namespaceURI = "";


  final static String prefix = "";


  final static String localName = "";


  /**
   * Matched against start and end tags by the stream parser and passed to the superclass by the
   * constructors that build from content.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);



  /* ======================================================================
   * Elem structure, related methods and nested classes
   * ====================================================================== */

  Element_enumitem[] elems_1_enumitem;



  /**
   * Builds from items. set clones the array, so later writes to the caller's array do not reach
   * this element. decode and the stream parser both create their results here.
   */
  public Element_enumlist(Element_enumitem... elems_1_enumitem)
  {
    super(name);
    this.set(elems_1_enumitem);
  }



  /**
   * DOM route: DTD.dtd.parseContent maps the children, and TypedElement.parsePlus reads the items
   * with the enumitem parse closure. The returned array is stored directly, without the clone and
   * checkPlus that set applies.
   */
  private Element_enumlist(org.w3c.dom.Element element,
      Extension parsingHost, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    super(element);
    ContentMapping mapping = DTD.dtd.parseContent(element);
    elems_1_enumitem = TypedElement.parsePlus(Element_enumitem.getParseClosure(),
            mapping, parsingHost, listener, Element_enumitem.class);
  }



  Element_enumlist(ContentMapping mapping, Extension parsingHost,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // extractElement takes the DOM element out of the mapping, and the DOM constructor does the
    // rest.
    this(extractElement(mapping), parsingHost, listener);
  }



  public Element_enumlist()
  {
    // Passes the empty ZERO_CONSTRUCTOR_ARG. Its Element_enumitem[] type selects the constructor
    // that takes items rather than the Element... one, so set and checkPlus receive zero items.
    this(ZERO_CONSTRUCTOR_ARG);
  }



  /**
   * Shared body of the public constructors that take content. The dummy first parameter only
   * separates this constructor from the public Element... constructor.
   * Element_enumitem.semiparsePlus consumes the run of enumitems at the front of the cursor.
   */
  @SafeVarargs
  private Element_enumlist(TypedAttribute.__PreAtts dummy, Element... content)
      throws TdomContentException
  {
    super(name);
    LookaheadIterator<Element> cursor =
        new LookaheadIterator<>(content);
    this.set(Element_enumitem.semiparsePlus(cursor));
    // Nothing may follow the items. For content (enumitem, enumitem, editspec), two items are
    // taken and the editspec's name goes into the exception.
    if (cursor.hasNext()) {
      Element superfluous = cursor.next();
      throw new TdomContentException(null, superfluous.getName());
    }
  }



  @SafeVarargs
  @SemiparsingConstructor
  public Element_enumlist(@Opt Attributes atts, Element... content)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
    // Attributes are applied after the content has been accepted. A null atts leaves the element
    // as the plain content constructor builds it.
    if (atts != null) {
      super.initAttrsSafe(null, null, atts);
    }
  }



  @SafeVarargs
  public Element_enumlist(Element... content) throws TdomContentException
  {
    // Behaves like the attribute-taking constructor called with atts null.
    this(TypedAttribute.__preAtts, content);
  }



  /**
   * The array is cloned before checkPlus and the copy is stored. The clone is shallow, so the
   * items themselves are shared with the caller.
   */
  public void set(Element_enumitem... elems_1_enumitem)
  {
    this.elems_1_enumitem = checkPlus("elems_1_enumitem",
        elems_1_enumitem.clone());
  }



  /* ======================================================================
   * Encoding/decoding functions
   * ====================================================================== */

  private final static Element_enumitem[] ZERO_CONSTRUCTOR_ARG =
      new Element_enumitem[0];



  @Override
  public final void encode(EncodingOutputStream os,
      Extension host) throws IOException
  {
    // encodePlus writes the whole array. decode reads it back with decodePlus and the enumitem
    // decode closure.
    this.encodePlus(false, elems_1_enumitem, os, host);
  }



  static Element_enumlist decode(DecodingInputStream is, Extension host)
      throws IOException, TdomContentException
  {
    // The decoded array is cast to Element_enumitem[] and passed to the public constructor, so set
    // clones and checks it like any other input.
    return new Element_enumlist((Element_enumitem[]) decodePlus(
        Element_enumitem.getDecodeClosure(), is, host, Element_enumitem.class));
  }



  /* ======================================================================
   * `Dump element' snapshot
   * ====================================================================== */

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> workingSet)
  {
    // Items are added to the working set in array order.
    for (Element_enumitem e : elems_1_enumitem) {
      workingSet.add(e);
    }
  }



  /* ======================================================================
   * Getters and setters
   * ====================================================================== */

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }



  @Undocumented
  public Element_enumitem[] getElems_1_enumitem()
  {
    // Returns the stored array itself rather than a copy. Writes into it change this element
    // without going through checkPlus or checkStrict.
    return this.elems_1_enumitem;
  }



  @Undocumented
  public Element_enumitem getElem_1_enumitem(int i)
  {
    // An i below 0 or not below the item count throws ArrayIndexOutOfBoundsException. With three
    // items, valid values are 0 to 2.
    return this.elems_1_enumitem[i];
  }



  public int countElems_1_enumitem()
  {
    // The length of the stored array; the DOM, stream and semiparse routes all read items through
    // plus variants.
    return this.elems_1_enumitem.length;
  }



  @Undocumented
  public void visitElems_1_enumitem(Visitor visitor)
  {
    // Visits the items in index order, calling visitor.visit on each item directly rather than
    // through the item's host method.
    for (int i = 0; i < elems_1_enumitem.length; i++) {
      visitor.visit(elems_1_enumitem[i]);
    }
  }



  @Undocumented
  public Element_enumitem setElem_1_enumitem(int i,
      Element_enumitem newElem_1_enumitem)
  {
    // Reading the old item first means an out-of-range i fails before anything changes. The new
    // item then replaces that slot in place, so the array keeps its length; if checkStrict throws,
    // the slot is left as it was.
    Element_enumitem result = getElem_1_enumitem(i);
    this.elems_1_enumitem[i] = checkStrict("newElem_1_enumitem",
        newElem_1_enumitem);
    return result;
  }



  @Undocumented
  public Element_enumitem[] setElems_1_enumitem(Element_enumitem... newElems_1_enumitem)
  {
    // Returns the array that was stored before. The new array is cloned before checkPlus, exactly
    // as in set.
    Element_enumitem[] result = this.elems_1_enumitem;
    this.elems_1_enumitem =
        checkPlus("newElems_1_enumitem", newElems_1_enumitem.clone());
    return result;
  }



  /* ======================================================================
   * Special element methods overwriting those from TypedElement
   * ====================================================================== */

  /* --------------------------------------------------------
   * Parse single
   * -------------------------------------------------------- */

  static Element_enumlist parse(org.w3c.dom.Element node, Extension parsingHost,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // DOM entry point; all the work happens in the private DOM constructor.
    return new Element_enumlist(node, parsingHost, listener);
  }



  static Element_enumlist parse(ContentMapping mapping, Extension parsingHost,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // Mapping entry point, which leads to the DOM constructor through extractElement.
    return new Element_enumlist(mapping, parsingHost, listener);
  }



  /* --------------------------------------------------------
   * Parsing- and DecodingConstructor
   * -------------------------------------------------------- */

  private static TypedContent.ParsingConstructor<? extends Element_enumlist, Element, Extension, RuntimeException> parseClosure;



  static TypedContent.ParsingConstructor<? extends Element_enumlist, Element, Extension, RuntimeException> getParseClosure()
  {
    // The closure is built on the first request and reused afterwards. Its newInstance methods
    // forward to the mapping-based and stream-based parse methods.
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_enumlist, Element, Extension, RuntimeException>() {


            @Override
            public Element_enumlist newInstance(ContentMapping mapping,
                Extension parsingHost, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
            {
              return Element_enumlist.parse(mapping, parsingHost, listener);
            }



            @Override
            public Element_enumlist newInstance(SAXEventStream stream,
                Extension parsingHost, TypedNode.ParseListener<Element> listener)
                throws TdomContentException, TdomXmlException
            {
              return Element_enumlist.parse(stream, parsingHost, listener);
            }
          };
    }
    return parseClosure;
  }



  private static TypedContent.DecodingConstructor<? extends Element_enumlist, Extension, RuntimeException> decodeClosure;



  static TypedContent.DecodingConstructor<? extends Element_enumlist, Extension, RuntimeException> getDecodeClosure()
  {
    // Built on first request like the parse closure. Its newInstance forwards to decode.
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_enumlist, Extension, RuntimeException>() {


            @Override
            public Element_enumlist newInstance(DecodingInputStream closure,
                Extension argument) throws IOException, TdomContentException
            {
              return Element_enumlist.decode(closure, argument);
            }
          };
    }
    return decodeClosure;
  }



  /* --------------------------------------------------------
   * *-, +-, and ?-types
   * -------------------------------------------------------- */

  static Element_enumlist[] parseStar(SAXEventStream stream,
      Extension parsingHost,
      TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomXmlException
  {
    List<Element_enumlist> list = new ArrayList<>();
    // Zero or more enumlist elements: parsing continues while the next event is an enumlist start
    // tag, so an absent element yields an empty array.
    while (lookahead(stream, parsingHost, false)) {
      list.add(parse(stream, parsingHost, listener));
    }
    return list.toArray(new Element_enumlist[list.size()]);
  }



  static Element_enumlist[] parsePlus(SAXEventStream stream,
      Extension parsingHost,
      TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomXmlException
  {
    List<Element_enumlist> list = new ArrayList<>();
    // One or more: the first element is parsed with no lookahead, so parse itself deals with a
    // missing element instead of an empty array being returned.
    do {
      list.add(parse(stream, parsingHost, listener));
    } while (lookahead(stream, parsingHost, false));
    return list.toArray(new Element_enumlist[list.size()]);
  }



  static Element_enumlist parseOptional(SAXEventStream stream,
      Extension parsingHost,
      TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomXmlException
  {
    // Zero or one: null comes back when the next event is not an enumlist start tag.
    if (lookahead(stream, parsingHost, false)) {
      return parse(stream, parsingHost, listener);
    } else {
      return null;
    }
  }



  /* --------------------------------------------------------
   * Lookahead in stream
   * -------------------------------------------------------- */

  static boolean lookahead(SAXEventStream stream,
      Extension parsingHost, boolean forcedLookahead)
  {
    // Returns true exactly when the next stream event is a start tag equal to name. Nothing is
    // consumed.
    if (stream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }



  /* --------------------------------------------------------
   * Parse from stream
   * -------------------------------------------------------- */

  public static Element_enumlist parse(SAXEventStream stream,
      Extension parsingHost,
      TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomXmlException
  {
    // startLocation is read before matchStartElement consumes the start tag, and endLocation is
    // read before matchEndElement consumes the end tag. Both are then set on the result.
    Location startLocation = stream.getLocation();
    matchStartElement(stream, name);
    List precedingEphemerals =
        extractEthereals(stream);
    // Element_enumitem.parsePlus reads the items between the tags, and the first item is attempted
    // before any check for the end tag.
    Element_enumitem[] elems_1_enumitem =
        Element_enumitem.parsePlus(stream, parsingHost, listener);
    Location endLocation = stream.getLocation();
    matchEndElement(stream, name);
    Element_enumlist result =
        new Element_enumlist(
           elems_1_enumitem);
    result.setLocation(startLocation, endLocation);
    // Ethereals collected right after the start tag are attached as preceding ethereals once the
    // result exists.
    if (!precedingEphemerals.isEmpty()) {
      result.getPrecedingEthereals().addAll(precedingEphemerals);
    }
    // Ethereals after the end tag are consumed here and added to the result's trailing list.
    List trailingEphemerals =
        extractEthereals(stream);
    if (!trailingEphemerals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals()
          .addAll(trailingEphemerals);
    }
    // The listener sees this element only once its items, locations and ethereals are in place. A
    // null listener is skipped.
    if (listener != null) {
      listener.element(result);
    }
    return result;
  }



  /* --------------------------------------------------------
   * Semiparse from token stream
   * -------------------------------------------------------- */

  static Element_enumlist[] semiparseStar(
      LookaheadIterator<? extends Element> cursor)
      throws TdomContentException
  {
    List<Element_enumlist> list = new ArrayList<>();
    // Takes enumlist elements from the cursor while the next one carries this tag index. An empty
    // cursor gives an empty array.
    while (Element_enumlist.lookahead(cursor, false)) {
      list.add(Element_enumlist.semiparse(cursor));
    }
    return list.toArray(new Element_enumlist[list.size()]);
  }



  static Element_enumlist[] semiparsePlus(
      LookaheadIterator<? extends Element> cursor)
      throws TdomContentException
  {
    List<Element_enumlist> list = new ArrayList<>();
    do {
      // The first semiparse call runs unconditionally, so an empty cursor or a different first
      // element throws instead of returning an empty array.
      list.add(Element_enumlist.semiparse(cursor));
    } while (Element_enumlist.lookahead(cursor, false));
    return list.toArray(new Element_enumlist[list.size()]);
  }



  static @Opt Element_enumlist semiparseOptional(
      LookaheadIterator<? extends Element> cursor)
      throws TdomContentException
  {
    // Returns null, and consumes nothing, when the next element is absent or is not an enumlist.
    if (Element_enumlist.lookahead(cursor, false)) {
      return Element_enumlist.semiparse(cursor);
    } else {
      return null;
    }
  }



  static boolean lookahead(LookaheadIterator<? extends Element> cursor,
      boolean onlyStartTag)
  {
    // Peeks without consuming and compares tag indexes (19 here), not names.
    if (cursor.hasNext() && cursor
        .lookahead(0).getTagIndex() == Element_enumlist.TAG_INDEX) {
      return true;
    }
    return false;
  }



  static Element_enumlist semiparse(
      LookaheadIterator<? extends Element> cursor)
      throws TdomContentException
  {
    Element result;
    // An exhausted cursor raises TdomContentEndException. The element is only peeked at, so a
    // failed check leaves the cursor where it was.
    if (cursor.hasNext()) {
      result = cursor.lookahead(0);
    } else {
      throw new TdomContentEndException(null);
    }
    // A different element raises TdomContentException with its name. Only a matching tag index
    // leads to next and the cast.
    if (result.getTagIndex() == Element_enumlist.TAG_INDEX) {
      return (Element_enumlist) cursor.next();
    } else {
      throw new TdomContentException(null, result.getName());
    }
  }



  /* ======================================================================
   * Visitation
   * ====================================================================== */

  @Override
  public void host(Visitor visitor)
  {
    // Because this has the static type Element_enumlist here, the compiler picks the visitor
    // overload for this class.
    visitor.visit(this);
  }



  @SuppressWarnings("rawtypes")
  @Override
  public void identify(BaseMatcher m)
  {
    // Hands the matcher this element under its concrete type, so the matcher's action for enumlist
    // is selected.
    m.action(this);
  }



  /* ======================================================================
   * Checking (override this method for additional checks)
   * ====================================================================== */

  @SuppressWarnings("static-method")
  public final Element_enumlist checkRequiredAttrs()
  {
    /* Most classes do not have any specific checks at all. If you have to check
     * something that is defined in a DTD but cannot be expressed in an XSD
     * (e.g. XML types, or symbol tables), then you should adapt this method
     * (and remove the "final" prefix). Please note that members cannot be
     * considered unchangeable unless your type definitions take care of this.
     * If something cannot be changed because no appropriate setters are
     * available, than you may force this by manipulating fields directly.
     * */
    return this;
  }



  /* ======================================================================
   * Access to DTD meta info
   * ====================================================================== */

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new ElementInfo on each call from name and this class.
    return new TypedDTD.ElementInfo(name, Element_enumlist.class);
  }


}
