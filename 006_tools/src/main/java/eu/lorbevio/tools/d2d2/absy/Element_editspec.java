/*
 * Represents an editspec element whose content is a single Element_id_or_string child, and
 * converts it between DOM trees, SAX event streams, already-built element sequences and the binary
 * encoding. Each way in ends with that child stored in elem_1_id_or_string: the DOM constructor
 * assigns it directly, and every other path goes through set and its checkStrict call. The static
 * parse, decode and semiparse methods are the entry points, reached directly or through the parse
 * and decode closures, which are created on first use. After construction, encode,
 * __dumpElementSnapshot, host and identify work on that one child or on the element itself.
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

@Undocumented
public class Element_editspec
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{



  /* ======================================================================
   * Element name, tags, parent info
   * ====================================================================== */

  /**
   * Canonical tag index for {@link NamespaceName}: <tt>,{}editspec</tt><br>
   */
  public final static int TAG_INDEX = 61;


  /**
   * Canonical tag name for {@link NamespaceName}: <tt>,{}editspec</tt><br>
   */
  public final static String TAG_NAME = "editspec";


  public final static String namespaceURI = "";


  final static String prefix = "";


  final static String localName = "";


  /**
   * Used to match the start and end tags in the stream parser and handed to the superclass by the
   * constructors that build from content; it is built from TAG_NAME alone.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);



  /* ======================================================================
   * Elem structure, related methods and nested classes
   * ====================================================================== */

  Element_id_or_string elem_1_id_or_string;



  /**
   * Builds from a child that has already been parsed. The value passes through set, so checkStrict
   * sees it before it is stored. decode and the stream parser both create their results here.
   */
  public Element_editspec(Element_id_or_string elem_1_id_or_string)
  {
    super(name);
    this.set(elem_1_id_or_string);
  }



  /**
   * Builds from a DOM element. The superclass takes the element itself, DTD.dtd.parseContent maps
   * its children, and Element_id_or_string.parse reads the one expected child from that mapping.
   * The field is assigned directly here and does not go through set.
   */
  private Element_editspec(org.w3c.dom.Element element, Extension parsingHost,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    super(element);
    ContentMapping mapping = DTD.dtd.parseContent(element);
    elem_1_id_or_string =
        Element_id_or_string.parse(mapping, parsingHost, listener);
  }



  Element_editspec(ContentMapping mapping, Extension parsingHost,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // extractElement takes the DOM element out of the mapping, and the DOM constructor does the
    // rest.
    this(extractElement(mapping), parsingHost, listener);
  }



  /**
   * Shared body of the public constructors that take content. The dummy first parameter only gives
   * this constructor a signature distinct from the public Element... constructor.
   * Element_id_or_string.semiparse consumes the first element from the cursor.
   */
  @SafeVarargs
  private Element_editspec(TypedAttribute.__PreAtts dummy, Element... content)
      throws TdomContentException
  {
    super(name);
    LookaheadIterator<Element> cursor =
        new LookaheadIterator<>(content);
    this.set(Element_id_or_string.semiparse(cursor));
    // Only one child is allowed. For content (id_or_string, editspec), the second element is still
    // on the cursor and its name goes into the exception.
    if (cursor.hasNext()) {
      Element superfluous = cursor.next();
      throw new TdomContentException(null, superfluous.getName());
    }
  }



  @SafeVarargs
  @SemiparsingConstructor
  public Element_editspec(@Opt Attributes atts, Element... content)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
    // Attributes are applied only after the content has been accepted. A null atts skips them,
    // which leaves the element exactly as the plain content constructor would build it.
    if (atts != null) {
      super.initAttrsSafe(null, null, atts);
    }
  }



  @SafeVarargs
  public Element_editspec(Element... content) throws TdomContentException
  {
    // Behaves like the attribute-taking constructor called with atts null.
    this(TypedAttribute.__preAtts, content);
  }



  /**
   * Replaces the child without returning the old one, unlike setElem_1_id_or_string.
   */
  public void set(Element_id_or_string elem_1_id_or_string)
  {
    this.elem_1_id_or_string =
        checkStrict("elem_1_id_or_string", elem_1_id_or_string);
  }



  /* ======================================================================
   * Encoding/decoding functions
   * ====================================================================== */

  @Override
  public final void encode(EncodingOutputStream os, Extension host)
      throws IOException
  {
    // Only the child is written and the element adds nothing of its own, so decode reads back
    // exactly one Element_id_or_string.
    elem_1_id_or_string.encode(false, os, host);
  }



  static Element_editspec decode(DecodingInputStream is, Extension host)
      throws IOException, TdomContentException
  {
    // Going through the public constructor sends the decoded child through set and its checkStrict
    // call.
    return new Element_editspec(Element_id_or_string.decode(is, host));
  }



  /* ======================================================================
   * `Dump element' snapshot
   * ====================================================================== */

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> workingSet)
  {
    // The single child is the only entry this element adds to the working set.
    workingSet.add(elem_1_id_or_string);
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
  public Element_id_or_string getElem_1_id_or_string()
  {
    return elem_1_id_or_string;
  }



  @Undocumented
  public Element_id_or_string setElem_1_id_or_string(
      Element_id_or_string newElem_1_id_or_string)
  {
    // The old value is read before checkStrict runs. If checkStrict throws, the assignment never
    // happens and the field keeps its previous child.
    Element_id_or_string result = getElem_1_id_or_string();
    this.elem_1_id_or_string =
        checkStrict("newElem_1_id_or_string", newElem_1_id_or_string);
    return result;
  }



  /* ======================================================================
   * Special element methods overwriting those from TypedElement
   * ====================================================================== */

  /* --------------------------------------------------------
   * Parse single
   * -------------------------------------------------------- */

  static Element_editspec parse(org.w3c.dom.Element node, Extension parsingHost,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // DOM entry point; all the work happens in the private DOM constructor.
    return new Element_editspec(node, parsingHost, listener);
  }



  static Element_editspec parse(ContentMapping mapping, Extension parsingHost,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // Mapping entry point; the mapping constructor extracts the DOM element and delegates.
    return new Element_editspec(mapping, parsingHost, listener);
  }



  /* --------------------------------------------------------
   * Parsing- and DecodingConstructor
   * -------------------------------------------------------- */

  private static TypedContent.ParsingConstructor<? extends Element_editspec, Element, Extension, RuntimeException> parseClosure;



  static TypedContent.ParsingConstructor<? extends Element_editspec, Element, Extension, RuntimeException> getParseClosure()
  {
    // The closure is created on the first request and the same instance is returned afterwards.
    // Its two newInstance methods forward to the mapping-based and stream-based parse methods.
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_editspec, Element, Extension, RuntimeException>() {

            @Override
            public Element_editspec newInstance(ContentMapping mapping,
                Extension parsingHost, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
            {
              return Element_editspec.parse(mapping, parsingHost, listener);
            }



            @Override
            public Element_editspec newInstance(SAXEventStream stream,
                Extension parsingHost, TypedNode.ParseListener<Element> listener)
                throws TdomContentException, TdomXmlException
            {
              return Element_editspec.parse(stream, parsingHost, listener);
            }
          };
    }
    return parseClosure;
  }



  private static TypedContent.DecodingConstructor<? extends Element_editspec, Extension, RuntimeException> decodeClosure;



  static TypedContent.DecodingConstructor<? extends Element_editspec, Extension, RuntimeException> getDecodeClosure()
  {
    // Created on first request like the parse closure. Its newInstance forwards to decode.
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_editspec, Extension, RuntimeException>() {

            @Override
            public Element_editspec newInstance(DecodingInputStream closure,
                Extension argument) throws IOException, TdomContentException
            {
              return Element_editspec.decode(closure, argument);
            }
          };
    }
    return decodeClosure;
  }



  /* --------------------------------------------------------
   * *-, +-, and ?-types
   * -------------------------------------------------------- */

  static Element_editspec[] parseStar(SAXEventStream stream,
      Extension parsingHost, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomXmlException
  {
    List<Element_editspec> list = new ArrayList<>();
    // Zero or more: elements are parsed while the next event is an editspec start tag, so an
    // absent element yields an empty array.
    while (lookahead(stream, parsingHost, false)) {
      list.add(parse(stream, parsingHost, listener));
    }
    return list.toArray(new Element_editspec[list.size()]);
  }



  static Element_editspec[] parsePlus(SAXEventStream stream,
      Extension parsingHost, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomXmlException
  {
    List<Element_editspec> list = new ArrayList<>();
    // One or more: the first element is parsed with no lookahead, so parse itself deals with a
    // missing element and no empty array is produced.
    do {
      list.add(parse(stream, parsingHost, listener));
    } while (lookahead(stream, parsingHost, false));
    return list.toArray(new Element_editspec[list.size()]);
  }



  static Element_editspec parseOptional(SAXEventStream stream,
      Extension parsingHost, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomXmlException
  {
    // Zero or one: null comes back when the next event is not an editspec start tag.
    if (lookahead(stream, parsingHost, false)) {
      return parse(stream, parsingHost, listener);
    } else {
      return null;
    }
  }



  /* --------------------------------------------------------
   * Lookahead in stream
   * -------------------------------------------------------- */

  static boolean lookahead(SAXEventStream stream, Extension parsingHost,
      boolean forcedLookahead)
  {
    // Returns true exactly when the stream's next event is a start tag matching name. Nothing is
    // consumed.
    if (stream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }



  /* --------------------------------------------------------
   * Parse from stream
   * -------------------------------------------------------- */

  public static Element_editspec parse(SAXEventStream stream,
      Extension parsingHost, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomXmlException
  {
    // startLocation is read before matchStartElement consumes the start tag, and endLocation is
    // read before matchEndElement consumes the end tag. Both are then set on the result.
    Location startLocation = stream.getLocation();
    matchStartElement(stream, name);
    // Ethereals that directly follow the start tag are collected here and attached to the result
    // as preceding ethereals once the result exists.
    List precedingEphemerals =
        extractEthereals(stream);
    Element_id_or_string elem_1_id_or_string =
        Element_id_or_string.parse(stream, parsingHost, listener);
    Location endLocation = stream.getLocation();
    matchEndElement(stream, name);
    Element_editspec result =
        new Element_editspec(elem_1_id_or_string);
    result.setLocation(startLocation, endLocation);
    if (!precedingEphemerals.isEmpty()) {
      result.getPrecedingEthereals().addAll(precedingEphemerals);
    }
    // Ethereals after the end tag are consumed here and go onto the result's trailing list.
    List trailingEphemerals =
        extractEthereals(stream);
    if (!trailingEphemerals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals()
          .addAll(trailingEphemerals);
    }
    // The listener sees this element only after its content, locations and ethereals are all in
    // place. A null listener is skipped.
    if (listener != null) {
      listener.element(result);
    }
    return result;
  }



  /* --------------------------------------------------------
   * Semiparse from token stream
   * -------------------------------------------------------- */

  static Element_editspec[] semiparseStar(
      LookaheadIterator<? extends Element> cursor)
      throws TdomContentException
  {
    List<Element_editspec> list = new ArrayList<>();
    // Takes editspec elements from the cursor while the next one carries this tag index. An empty
    // cursor gives an empty array.
    while (Element_editspec.lookahead(cursor, false)) {
      list.add(Element_editspec.semiparse(cursor));
    }
    return list.toArray(new Element_editspec[list.size()]);
  }



  static Element_editspec[] semiparsePlus(
      LookaheadIterator<? extends Element> cursor)
      throws TdomContentException
  {
    List<Element_editspec> list = new ArrayList<>();
    // The first semiparse call runs unconditionally, so an empty cursor or a different first
    // element throws instead of returning an empty array.
    do {
      list.add(Element_editspec.semiparse(cursor));
    } while (Element_editspec.lookahead(cursor, false));
    return list.toArray(new Element_editspec[list.size()]);
  }



  static @Opt Element_editspec semiparseOptional(
      LookaheadIterator<? extends Element> cursor)
      throws TdomContentException
  {
    // Returns null, and consumes nothing, when the next element is absent or is not an editspec.
    if (Element_editspec.lookahead(cursor, false)) {
      return Element_editspec.semiparse(cursor);
    } else {
      return null;
    }
  }



  static boolean lookahead(LookaheadIterator<? extends Element> cursor,
      boolean onlyStartTag)
  {
    // Peeks without consuming and compares tag indexes (61 here), not names.
    if (cursor.hasNext() && cursor
        .lookahead(0).getTagIndex() == Element_editspec.TAG_INDEX) {
      return true;
    }
    return false;
  }



  static Element_editspec semiparse(
      LookaheadIterator<? extends Element> cursor)
      throws TdomContentException
  {
    Element result;
    // An exhausted cursor raises TdomContentEndException. The element is only peeked at here, so
    // nothing is consumed before the check.
    if (cursor.hasNext()) {
      result = cursor.lookahead(0);
    } else {
      throw new TdomContentEndException(null);
    }
    // A different element raises TdomContentException with its name. Only on a match is the
    // element consumed with next and cast.
    if (result.getTagIndex() == Element_editspec.TAG_INDEX) {
      return (Element_editspec) cursor.next();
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
    // Because this has the static type Element_editspec here, the compiler picks the visitor
    // overload for this class.
    visitor.visit(this);
  }



  @SuppressWarnings("rawtypes")
  @Override
  public void identify(BaseMatcher m)
  {
    // Hands the matcher this element under its concrete type, so the matcher's action for editspec
    // is selected.
    m.action(this);
  }



  /* ======================================================================
   * Checking (override this method for additional checks)
   * ====================================================================== */

  @SuppressWarnings("static-method")
  public final Element_editspec checkRequiredAttrs()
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
    return new TypedDTD.ElementInfo(name, Element_editspec.class);
  }


}
