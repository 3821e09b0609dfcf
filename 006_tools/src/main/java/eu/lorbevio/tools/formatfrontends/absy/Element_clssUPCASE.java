/*
 * Typed model of the empty element clssUPCASE, which holds no child content and has no required
 * attributes. An instance can be built directly, by semiparsing a list of already-typed elements,
 * from a DOM node or content mapping, from a SAX event stream, or from a binary decoding stream.
 * The SAX path matches the start tag, gathers any ethereals before the end tag, matches the end
 * tag, then attaches trailing ethereals and notifies the listener. The star, plus and optional
 * combinators all repeat the single-element parse or semiparse under lookahead. The parse and
 * decode closures are created on first request and kept in static fields shared by every caller.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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

@Undocumented()
public class Element_clssUPCASE extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * Compared against getTagIndex() of the next typed element in the iterator lookahead and
   * semiparse, so this value must differ from every other element class's index for the cast in
   * semiparse to hold.
   */
  public final static int TAG_INDEX = 6;

  public final static String TAG_NAME = "clssUPCASE";

  public final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  public final static NamespaceName name = new NamespaceName("clssUPCASE");

  /**
   * Stays null until getParseClosure first runs; after that the same instance is handed out on
   * every call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_clssUPCASE, Element, Extension, RuntimeException> parseClosure = null;

  /**
   * Filled lazily by getDecodeClosure in the same way as parseClosure.
   */
  private static TypedContent.DecodingConstructor<? extends Element_clssUPCASE, Extension, RuntimeException> decodeClosure = null;

  @SuppressWarnings("hiding")
  public Element_clssUPCASE() {
    super(name);
    this.set();
  }

  /**
   * Only the base class reads the DOM node; with no content to parse, the extension and listener
   * go unused and the listener is not notified here.
   */
  private Element_clssUPCASE(org.w3c.dom.Element __e,
                             Extension __extension,
                             TypedNode.ParseListener<Element> __listener) throws TdomContentException {
    super(__e);
  }

  @SuppressWarnings("hiding")
  Element_clssUPCASE(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // The element is taken out of the mapping first, then the DOM constructor does the work.
    this(extractElement(mapping), extension, listener);
  }

  @SafeVarargs
  private Element_clssUPCASE(TypedAttribute.__PreAtts __x,
                             TypedSubstantial<Extension>... __oo) throws TdomContentException {
    super(name);
    // Enforces the empty content model stated in the public constructor's doc, so passing any
    // substantial content here fails with TdomContentException.
    this.semiparseEmpty(__oo);
    this.set();
  }

  /**
   * Same as {@link #Element_clssUPCASE(TypedSubstantial[])} but with attributes, for producing typed
   * mementos according to the signature (using reflection). The constructor checks
   * and sets the attribute values from the given {@link Attributes} object.
   */
  @SemiparsingConstructor()
  @SafeVarargs
  public Element_clssUPCASE(Attributes atts,
                            TypedSubstantial<Extension>... __oo) throws TdomContentException {
    this(TypedAttribute.__preAtts, __oo);
    // A null Attributes object means no attributes are given, and attribute initialisation is
    // skipped entirely.
    if (atts != null) {
      this.initAttrsSafe(null, null, atts);
    }  // endif
  } // end constructor

  /**
   * Constructor that sets all fields, if necessary after some argument checks.
   * 
   * @param __oo the content, which must be empty
   */
  @SafeVarargs
  public Element_clssUPCASE(TypedSubstantial<Extension>... __oo) throws TdomContentException {
    this(TypedAttribute.__preAtts, __oo);
  }

  public void set() {
  }

  /**
   * Writes nothing, because the element has no fields; decode reads nothing back, and the two must
   * stay in step if content is ever added.
   */
  @Override
  public final void encode(EncodingOutputStream encOut,
                           Extension extension) throws IOException {
  }

  static Element_clssUPCASE decode(DecodingInputStream decIn,
                                   Extension extension) throws IOException,
                                               TdomContentException {
    // Mirrors encode: no bytes are consumed from the stream, and a fresh empty instance is
    // returned.
    return new Element_clssUPCASE();
  }

  /**
   * Nothing is added to the accumulator because this element has no children.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __acc) {
  }

  @Override
  public final int getTagIndex() { return TAG_INDEX; }

  static Element_clssUPCASE parse(org.w3c.dom.Element element, Extension extension,
                                  TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_clssUPCASE(element, extension, listener);
  }

  static Element_clssUPCASE parse(ContentMapping mapping, Extension extension,
                                  TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_clssUPCASE(mapping, extension, listener);
  }

  static TypedContent.ParsingConstructor<? extends Element_clssUPCASE, Element, Extension, RuntimeException> getParseClosure() {
    // First call builds the closure; later calls return the cached one.
    if (parseClosure == null) {

      parseClosure =
          new TypedContent.ParsingConstructor<Element_clssUPCASE, Element, Extension, RuntimeException>() {

            @Override
            public Element_clssUPCASE newInstance(ContentMapping __mapping, Extension __extension,
                                                  TypedNode.ParseListener<Element> __listener)
                throws TdomContentException {
              return Element_clssUPCASE.parse(__mapping, __extension, __listener);
            }

            @Override
            public Element_clssUPCASE newInstance(SAXEventStream __stream, Extension __extension,
                                                  TypedNode.ParseListener<Element> __listener)
                throws TdomXmlException, TdomContentException {
              // Routes the stream form to the public SAX parse, which does tag matching, location
              // and ethereal handling.
              return Element_clssUPCASE.parse(__stream, __extension, __listener);
            }
          };
    } // endif
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_clssUPCASE, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {

      decodeClosure =
          new TypedContent.DecodingConstructor<Element_clssUPCASE, Extension, RuntimeException>() {

            @Override
            public Element_clssUPCASE newInstance(DecodingInputStream __in, Extension __extension)
                throws IOException, TdomContentException {
              return Element_clssUPCASE.decode(__in, __extension);
            }
          };
    } // endif
    return decodeClosure;
  }

  // ==>> sequence and choice combinators

  static Element_clssUPCASE[] parseStar(SAXEventStream _stream,
                                        Extension _extension,
                                        TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
                                                                 TdomContentException {
    // Zero or more: if the next start tag is not clssUPCASE the loop never runs and an empty array
    // is returned.
    ArrayList<Element_clssUPCASE> _lst = new ArrayList<Element_clssUPCASE>();
    while (Element_clssUPCASE.lookahead(_stream, _extension, false)) {
      _lst.add(Element_clssUPCASE.parse(_stream, _extension, _listener));
    } // endwhile
    return _lst.toArray(new Element_clssUPCASE[_lst.size()]);
  }

  static Element_clssUPCASE[] parsePlus(SAXEventStream _stream,
                                        Extension _extension,
                                        TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
                                                                 TdomContentException {
    ArrayList<Element_clssUPCASE> _lst = new ArrayList<Element_clssUPCASE>();
    // One or more: the first parse runs without a lookahead, so a missing element surfaces as an
    // error from matchStartElement rather than an empty result.
    do {
      _lst.add(Element_clssUPCASE.parse(_stream, _extension, _listener));
    } while (Element_clssUPCASE.lookahead(_stream, _extension, false));
    return _lst.toArray(new Element_clssUPCASE[_lst.size()]);
  }

  static Element_clssUPCASE parseOptional(SAXEventStream _stream,
                                          Extension _extension,
                                          TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
                                                                   TdomContentException {
    // Returns null rather than an empty value when the next start tag does not match.
    if (Element_clssUPCASE.lookahead(_stream, _extension, false)) {
      return Element_clssUPCASE.parse(_stream, _extension, _listener);
    } // endif
    return null;
  }

  static boolean lookahead(SAXEventStream _stream, Extension _extension, boolean _parsing) {
    // Only the name of the next start tag is checked; the extension and parsing flag play no part
    // in the decision.
    if (_stream.lookaheadStartElement(name)) {
      return true;
    } // endif
    return false;
  }

  public static Element_clssUPCASE parse(SAXEventStream _stream,
                                         Extension _extension,
                                         TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
                                                                  TdomContentException {
    // Start location is taken before the start tag is consumed, so it points at the opening tag.
    Location startLoc = _stream.getLocation();
    matchStartElement(_stream, name);
    // Ethereals between the start and end tags are gathered here and later attached as this
    // element's preceding ethereals.
    List preEthereals = extractEthereals(_stream);
    // End location is read just before the end tag is matched.
    Location endLoc = _stream.getLocation();
    matchEndElement(_stream, name);
    Element_clssUPCASE result = new Element_clssUPCASE();
    result.setLocation(startLoc, endLoc);
    if (!preEthereals.isEmpty()) {
      result.getPrecedingEthereals().addAll(preEthereals);
    } // endif
    // A second extraction after the end tag collects what follows the element; these become its
    // trailing ethereals.
    preEthereals = extractEthereals(_stream);
    if (!preEthereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(preEthereals);
    } // endif
    // The listener is told only after location and ethereals are set, so it sees a complete
    // element.
    if (_listener != null) {
      _listener.element(result);
    } // endif
    return result;
  }

  static Element_clssUPCASE[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    ArrayList<Element_clssUPCASE> lst = new ArrayList<Element_clssUPCASE>();
    // Stops at the first element whose tag index differs or when the iterator is exhausted,
    // returning an empty array in the latter case with no elements seen.
    while (lookahead(it, false)) {
      lst.add(Element_clssUPCASE.semiparse(it));
    }
    return lst.toArray(new Element_clssUPCASE[lst.size()]);
  }

  static Element_clssUPCASE[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    ArrayList<Element_clssUPCASE> lst = new ArrayList<Element_clssUPCASE>();
    // The first semiparse runs unconditionally, so an empty iterator throws
    // TdomContentEndException and a wrong element throws TdomContentException.
    do {
      lst.add(Element_clssUPCASE.semiparse(it));
    } while (lookahead(it, false));
    return lst.toArray(new Element_clssUPCASE[lst.size()]);
  }

  @Opt()
  static Element_clssUPCASE semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    if (lookahead(it, false)) {
      return Element_clssUPCASE.semiparse(it);
    }
    return null;
  }

  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it,
                           boolean _parsing) {
    // Peeks at the next typed element without consuming it; an exhausted iterator yields false.
    if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    }
    return false;
  }

  /**
   * Consumes exactly one element: a matching tag index is taken and cast, a different one throws
   * TdomContentException naming that element, and an exhausted iterator throws
   * TdomContentEndException.
   */
  static Element_clssUPCASE semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    if (it.hasNext()) {
      Element la = it.lookahead(0);
      if (la.getTagIndex() == TAG_INDEX) {
        return ((Element_clssUPCASE) it.next());
      } else {
        throw new TdomContentException(null, la.getName());
      }
    } else {
      throw new TdomContentEndException(null);
    } // end else, if
  }

  // ==<< sequence and choice combinators

  /**
   * Invoke the {@link Visitor#visit(Element_clssUPCASE)} on the given {@link Visitor}
   * object on this object.
   * 
   * @param visitor single-dispatch visitor
   */
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /**
   * Invoke the {@link BaseMatcher#action(Element_clssUPCASE)} on the given matcher object on this
   * object.
   * 
   * @param matcher single-dispatch visitor
   */
  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * Check presence of all required attributes; this element has none.
   * 
   * @return this object
   */
  public final Element_clssUPCASE checkRequiredAttrs() {

    return this;
  }

  @SuppressWarnings("javadoc")
  @Undocumented()
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Pairs the element name with this class for use by the typed DTD.
    return new TypedDTD.ElementInfo(name, Element_clssUPCASE.class);
  }
} // end class
