/*
 * Typed model of the element code, whose content is exactly one pattern child kept in
 * elem_1_pattern. Every way of building an instance fills that one child: the DOM path parses the
 * node's content through the DTD into a pattern, semiparsing takes one pattern from a list of
 * typed elements and rejects leftovers, the SAX path parses the pattern between the start and end
 * tags, and decode reads a pattern from the binary stream. The constructor, set and the field
 * setter pass the value through checkStrict before storing it. Encoding writes only the child, so
 * encode and decode must keep the same order. The parse and decode closures are created on first
 * request and cached in static fields.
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
public class Element_code extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * Used by the iterator lookahead and semiparse to recognise this element among typed elements;
   * it must be unique for the cast in semiparse to hold.
   */
  public final static int TAG_INDEX = 30;

  public final static String TAG_NAME = "code";

  public final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  public final static NamespaceName name = new NamespaceName("code");

  /**
   * Stays null until getParseClosure first runs; the same instance is then returned on every later
   * call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_code, Element, Extension, RuntimeException> parseClosure = null;

  private static TypedContent.DecodingConstructor<? extends Element_code, Extension, RuntimeException> decodeClosure = null;

  @SuppressWarnings("hiding")
  public Element_code(Element_pattern elem_1_pattern) {
    super(name);
    this.set(elem_1_pattern);
  }

  private Element_code(org.w3c.dom.Element __e,
                       Extension __extension,
                       TypedNode.ParseListener<Element> __listener) throws TdomContentException {
    // The base class reads the DOM node itself; the child is built separately below.
    super(__e);
    // The DTD turns the node's children into a content mapping, which the pattern parser consumes;
    // the field is assigned directly here, without the checkStrict call that set applies.
    this.elem_1_pattern =
        Element_pattern.parse(DTD.dtd.parseContent(__e), __extension, __listener);
  }

  @SuppressWarnings("hiding")
  Element_code(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // Pulls the DOM element out of the mapping and delegates to the DOM constructor.
    this(extractElement(mapping), extension, listener);
  }

  @SafeVarargs
  private Element_code(TypedAttribute.__PreAtts __x, Element... __ee) throws TdomContentException {
    super(name);
    // Walks the given varargs elements in order so the content model can be matched one element at
    // a time.
    Iterators.MultipleLookaheadIterator<Element> _content_iter = new Iterators.MultipleLookaheadIterator<Element>(__ee);

    // Throws if the list is empty or its first element is not a pattern, since exactly one pattern
    // is required.
    this.set(Element_pattern.semiparse(_content_iter));

    // Any element left after the single pattern breaks the model; for input pattern, pattern the
    // first is consumed and the second is reported by name.
    if (_content_iter.hasNext()) {
      // Content left over after the content model has been filled
      throw new TdomContentException(null, _content_iter.next().getName());
    } // endif
  } // end constructor

  /**
   * Same as {@link #Element_code(Element[])} but with attributes, for producing typed
   * mementos according to the signature (using reflection). The constructor checks
   * and sets the attribute values from the given {@link Attributes} object.
   */
  @SemiparsingConstructor()
  @SafeVarargs
  public Element_code(Attributes atts, Element... __ee) throws TdomContentException {
    this(TypedAttribute.__preAtts, __ee);
    // A null Attributes object skips attribute initialisation.
    if (atts != null) {
      this.initAttrsSafe(null, null, atts);
    }  // endif
  } // end constructor

  /**
   * Constructor that sets all fields, if necessary after some argument checks.
   * 
   * @param __ee the content elements
   */
  @SafeVarargs
  public Element_code(Element... __ee) throws TdomContentException {
    this(TypedAttribute.__preAtts, __ee);
  }

  public void set(Element_pattern elem_1_pattern) {

    // The label passed to checkStrict names the field the value is meant for.
    this.elem_1_pattern = checkStrict("elem_1_pattern", elem_1_pattern);
  }

  @Override
  public final void encode(EncodingOutputStream encOut,
                           Extension extension) throws IOException {
    // The encoded form of this element is just its pattern child; nothing of its own is written.
    this.elem_1_pattern.encode(false, encOut, extension);
  }

  static Element_code decode(DecodingInputStream decIn,
                             Extension extension) throws IOException,
                                                 TdomContentException {
    // Reads the pattern in the same position encode wrote it and wraps it in a new element through
    // the checking constructor.
    return new Element_code(Element_pattern.decode(decIn, extension));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __acc) {
    // The single pattern child is the whole snapshot of this element's content.
    __acc.add(this.elem_1_pattern);
  }

  @Override
  public final int getTagIndex() { return TAG_INDEX; }

  /**
   * Package-private, so classes in this package can read or assign it without going through
   * checkStrict.
   */
  Element_pattern elem_1_pattern;

  /**
   * The getter for field 'elem_1_pattern'.
   * 
   * @return The value of field 'elem_1_pattern'.
   */
  @Undocumented()
  public Element_pattern getElem_1_pattern() {
    return this.elem_1_pattern;
  }

  /**
   * The setter for field 'elem_1_pattern'.
   * 
   * @param newElem_1_pattern the new value.
   * @return the previous value.
   */
  @Undocumented()
  public Element_pattern setElem_1_pattern(Element_pattern newElem_1_pattern) {
    // The old value is read before replacement so it can be returned to the caller.
    Element_pattern oldElem_1_pattern = this.getElem_1_pattern();
    this.elem_1_pattern = checkStrict("newElem_1_pattern", newElem_1_pattern);
    return oldElem_1_pattern;
  }

  static Element_code parse(org.w3c.dom.Element element, Extension extension,
                            TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_code(element, extension, listener);
  }

  static Element_code parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    return new Element_code(mapping, extension, listener);
  }

  static TypedContent.ParsingConstructor<? extends Element_code, Element, Extension, RuntimeException> getParseClosure() {
    if (parseClosure == null) {

      // Built once on the first call; later calls get the cached instance.
      parseClosure =
          new TypedContent.ParsingConstructor<Element_code, Element, Extension, RuntimeException>() {

            @Override
            public Element_code newInstance(ContentMapping __mapping, Extension __extension,
                                            TypedNode.ParseListener<Element> __listener)
                throws TdomContentException {
              return Element_code.parse(__mapping, __extension, __listener);
            }

            @Override
            public Element_code newInstance(SAXEventStream __stream, Extension __extension,
                                            TypedNode.ParseListener<Element> __listener)
                throws TdomXmlException, TdomContentException {
              // Hands stream input to the public SAX parse, which handles child, location and
              // ethereals.
              return Element_code.parse(__stream, __extension, __listener);
            }
          };
    } // endif
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_code, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {

      decodeClosure =
          new TypedContent.DecodingConstructor<Element_code, Extension, RuntimeException>() {

            @Override
            public Element_code newInstance(DecodingInputStream __in, Extension __extension)
                throws IOException, TdomContentException {
              return Element_code.decode(__in, __extension);
            }
          };
    } // endif
    return decodeClosure;
  }

  // ==>> sequence and choice combinators

  static Element_code[] parseStar(SAXEventStream _stream,
                                  Extension _extension,
                                  TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
                                                           TdomContentException {
    // Zero or more: no matching start tag means the loop never runs and an empty array comes back.
    ArrayList<Element_code> _lst = new ArrayList<Element_code>();
    while (Element_code.lookahead(_stream, _extension, false)) {
      _lst.add(Element_code.parse(_stream, _extension, _listener));
    } // endwhile
    return _lst.toArray(new Element_code[_lst.size()]);
  }

  static Element_code[] parsePlus(SAXEventStream _stream,
                                  Extension _extension,
                                  TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
                                                           TdomContentException {
    ArrayList<Element_code> _lst = new ArrayList<Element_code>();
    // One or more: the first parse runs without lookahead, so a missing code element is reported
    // by matchStartElement instead of yielding an empty array.
    do {
      _lst.add(Element_code.parse(_stream, _extension, _listener));
    } while (Element_code.lookahead(_stream, _extension, false));
    return _lst.toArray(new Element_code[_lst.size()]);
  }

  static Element_code parseOptional(SAXEventStream _stream,
                                    Extension _extension,
                                    TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
                                                             TdomContentException {
    // Returns null when the next start tag is not code.
    if (Element_code.lookahead(_stream, _extension, false)) {
      return Element_code.parse(_stream, _extension, _listener);
    } // endif
    return null;
  }

  static boolean lookahead(SAXEventStream _stream, Extension _extension, boolean _parsing) {
    // Decides on the next start tag's name alone; the extension and parsing flag are not
    // consulted.
    if (_stream.lookaheadStartElement(name)) {
      return true;
    } // endif
    return false;
  }

  public static Element_code parse(SAXEventStream _stream,
                                   Extension _extension,
                                   TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
                                                            TdomContentException {
    // Start location is read before the start tag is consumed so it marks the opening tag.
    Location startLoc = _stream.getLocation();
    matchStartElement(_stream, name);
    // Ethereals between the start tag and the pattern are gathered here and end up as this
    // element's preceding ethereals.
    List preEthereals = extractEthereals(_stream);
    // The same listener goes to the pattern parse first, so any notification it makes comes before
    // this element's own.
    Element_pattern elem_1_pattern =
        Element_pattern.parse(_stream, _extension, _listener);
    // End location is read after the pattern and just before the end tag is matched.
    Location endLoc = _stream.getLocation();
    matchEndElement(_stream, name);
    Element_code result = new Element_code(elem_1_pattern);
    result.setLocation(startLoc, endLoc);
    if (!preEthereals.isEmpty()) {
      result.getPrecedingEthereals().addAll(preEthereals);
    } // endif
    // A second extraction after the end tag collects the ethereals that follow this element; they
    // become its trailing ethereals.
    preEthereals = extractEthereals(_stream);
    if (!preEthereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(preEthereals);
    } // endif
    // Notified only once location and ethereals are attached, so the listener sees a complete
    // element.
    if (_listener != null) {
      _listener.element(result);
    } // endif
    return result;
  }

  static Element_code[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    ArrayList<Element_code> lst = new ArrayList<Element_code>();
    // Stops at the first element with another tag index or when the iterator runs out.
    while (lookahead(it, false)) {
      lst.add(Element_code.semiparse(it));
    }
    return lst.toArray(new Element_code[lst.size()]);
  }

  static Element_code[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    ArrayList<Element_code> lst = new ArrayList<Element_code>();
    // The first semiparse runs unconditionally, so an empty iterator throws
    // TdomContentEndException and a different element throws TdomContentException.
    do {
      lst.add(Element_code.semiparse(it));
    } while (lookahead(it, false));
    return lst.toArray(new Element_code[lst.size()]);
  }

  @Opt()
  static Element_code semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    if (lookahead(it, false)) {
      return Element_code.semiparse(it);
    }
    return null;
  }

  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it,
                           boolean _parsing) {
    // Peeks at the next typed element without consuming it; false when the iterator is exhausted.
    if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    }
    return false;
  }

  /**
   * Takes exactly one element: a matching tag index is consumed and cast, a different one throws
   * TdomContentException with that element's name, and an empty iterator throws
   * TdomContentEndException.
   */
  static Element_code semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    if (it.hasNext()) {
      Element la = it.lookahead(0);
      if (la.getTagIndex() == TAG_INDEX) {
        return ((Element_code) it.next());
      } else {
        throw new TdomContentException(null, la.getName());
      }
    } else {
      throw new TdomContentEndException(null);
    } // end else, if
  }

  // ==<< sequence and choice combinators

  /**
   * Invoke the {@link Visitor#visit(Element_code)} on the given {@link Visitor} object on
   * this object.
   * 
   * @param visitor single-dispatch visitor
   */
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /**
   * Invoke the {@link BaseMatcher#action(Element_code)} on the given matcher object on this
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
  public final Element_code checkRequiredAttrs() {

    return this;
  }

  @SuppressWarnings("javadoc")
  @Undocumented()
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Pairs the element name with this class for the typed DTD's lookup.
    return new TypedDTD.ElementInfo(name, Element_code.class);
  }
} // end class
