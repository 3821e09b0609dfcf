/*
 * Holds one typed "impllist" node whose content is one or more typeref children. The node can be
 * built from child objects, a DOM element, a SAX event stream, a binary stream, or a flat list of
 * already built elements. Each path ends in a single typeref array: set applies checkPlus to a
 * clone of it, while the DOM path assigns the runtime parser's result directly. encode and decode
 * use the plus helpers on that same array, and the cached closures and lookahead helpers let
 * generic runtime code and enclosing elements parse this element without naming the class.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.util.java.Iterators;

import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_impllist extends Element implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

  /**
   * Semiparsing tells an impllist apart from other elements in a flat list by this value.
   */
  public static final int TAG_INDEX = 20;


  // ----- element children -----

  Element_typeref[] elems_1_typeref; // plus

  // ----- tag info -----

  public static final java.lang.String TAG_NAME = "impllist";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /**
   * Used by the direct and semiparsing constructors, the SAX start and end tag matching, the SAX
   * lookahead and getInterfaceInfo.
   */
  public static final eu.lorbevio.tools.util.xml.NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName("impllist");


  // ----- constructor -----

  public Element_impllist( Element_typeref... elems_1_typeref) {
    // Passes the varargs array to set, which clones and checks it.
    super(name);
    set(elems_1_typeref);
  }


  // ----- runtime constructors -----

  private Element_impllist(org.w3c.dom.Element _dom_elem, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    super(_dom_elem);
    {
      // The whole content mapping is handed to parsePlus, which reads the typeref children from
      // it; the result is stored without set's clone or checkPlus.
      eu.lorbevio.tools.tdom.runtime.ContentMapping _content = DTD.dtd.parseContent(_dom_elem);
      this.elems_1_typeref = eu.lorbevio.tools.tdom.runtime.TypedElement.parsePlus(Element_typeref.getParseClosure(),_content,_extension,_listener,Element_typeref.class);
    }
  }
  Element_impllist(eu.lorbevio.tools.tdom.runtime.ContentMapping _content, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // Extracts the DOM element from the mapping and reuses the DOM constructor.
    this(extractElement(_content), _extension, _listener);
  }
  /**
   * One shared empty array can be reused because set clones whatever it receives.
   */
  private static final Element_typeref[] ZERO_CONSTRUCTOR_ARG = new Element_typeref[0];
  public Element_impllist() {
    // Resolves to the Element_typeref varargs constructor, the more specific match, which declares
    // no checked exception; whether zero typeref children is accepted is decided by checkPlus in
    // set.
    this(ZERO_CONSTRUCTOR_ARG);
  }
  @SafeVarargs
  private Element_impllist(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts __preAtts, Element... _content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    super(name);
    // The run of typeref elements is consumed first, and any element left after it is rejected
    // below.
    Iterators.MultipleLookaheadIterator<Element> _pmi0 = new Iterators.MultipleLookaheadIterator<>(_content);
    set(Element_typeref.semiparsePlus( _pmi0));
    // Leftover elements do not fit the one-or-more typeref model, and the first of them is named
    // in the exception.
    if (_pmi0.hasNext())
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, _pmi0.next().getName());
  }

  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_impllist( @Opt Attributes atts, Element... _content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // Attributes are applied after the children are semiparsed; a null atts skips them.
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, _content);
    if (atts!=null)
      initAttrsSafe( null,  null, atts);
  }

  @SafeVarargs
  public Element_impllist( Element... _content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // This path applies no attributes.
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, _content);
  }


  // ----- setter -----

  public void set( Element_typeref... elems_1_typeref) {
    // Clones before checkPlus, so the caller keeps its own array; a null array throws
    // NullPointerException at clone.
    this.elems_1_typeref = super.checkPlus("elems_1_typeref",elems_1_typeref.clone());
  }


  // ----- encoding -----

  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream _out, Extension _extension) throws java.io.IOException {
    // Writes the typeref sequence; decode reads it back with decodePlus in the same form.
    super.encodePlus(false,this.elems_1_typeref,_out,_extension);
  }


  // ----- decoding -----

  static Element_impllist decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream _in, Extension _extension) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, java.io.IOException {
    // The decoded array goes through the varargs constructor and so through set.
    return new Element_impllist(
      (Element_typeref[]) decodePlus(Element_typeref.getDecodeClosure(),_in,_extension,Element_typeref.class)
    );
  }


  // ----- children iterator -----

  @Override
  public void __dumpElementSnapshot(List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> _target) {
    // Children are appended in array order.
    for (Element_typeref each : this.elems_1_typeref) _target.add(each);
  }


  // ----- misc -----

  @Override
  public final int getTagIndex() { return TAG_INDEX; }


  // ----- element-children -----

  @Undocumented
  public Element_typeref[] getElems_1_typeref() { return elems_1_typeref; }
  /**
   * Indexes the internal array directly, so an index outside 0 to count minus 1 throws
   * ArrayIndexOutOfBoundsException; the array getter above also returns that internal array.
   */
  @Undocumented
  public Element_typeref getElem_1_typeref(int _index) { return elems_1_typeref[_index]; }
  public int countElems_1_typeref() { return elems_1_typeref.length; }
  /**
   * Visits each typeref child in array order.
   */
  @Undocumented
  public void visitElems_1_typeref(Visitor _visitor) { for (int _i=0; _i<elems_1_typeref.length; _i++) _visitor.visit(elems_1_typeref[_i]); }
  /**
   * The old value is read first, so a bad index fails before checkStrict runs; the array length is
   * unchanged, so replacing one slot keeps the child count.
   */
  @Undocumented
  public Element_typeref setElem_1_typeref(int _index, Element_typeref _new) {
    Element_typeref _old = getElem_1_typeref(_index);
    elems_1_typeref[_index] = super.checkStrict("newElem_1_typeref",_new);
    return _old;
  }
  /**
   * Returns the previous array itself; the new one is a checked clone of the arguments, so
   * checkPlus decides whether an empty argument list is allowed.
   */
  @Undocumented
  public Element_typeref[] setElems_1_typeref(  Element_typeref... _new) {
    Element_typeref[] _old = this.elems_1_typeref;
    this.elems_1_typeref = super.checkPlus("newElems_1_typeref",_new.clone());
    return _old;
  }


  // ----- parse -----

  static Element_impllist parse(org.w3c.dom.Element _dom_elem, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // Entry point for a DOM element; all work happens in the private constructor.
    return new Element_impllist(_dom_elem, _extension, _listener);
  }
  static Element_impllist parse(eu.lorbevio.tools.tdom.runtime.ContentMapping _content, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    return new Element_impllist(_content, _extension, _listener);
  }
  
  /**
   * Created on the first getParseClosure call and reused afterwards; runtime helpers take it to
   * build Element_impllist nodes from content mappings or SAX streams.
   */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_impllist, Element, Extension, RuntimeException> parseClosure;
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_impllist, Element, Extension, RuntimeException> getParseClosure() {
    return (parseClosure==null 
      ? parseClosure = new  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor< Element_impllist,  Element,  Extension, RuntimeException>() { 
        @Override
        public Element_impllist newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping _content, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
          return Element_impllist.parse(_content, _extension, _listener);
        }
        @Override
        public Element_impllist newInstance(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
          return Element_impllist.parse( _input, _extension,_listener);
        }
      } 
      : parseClosure);
  }
  
  /**
   * Cached the same way as parseClosure, for the runtime's star and plus decoding helpers.
   */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_impllist, Extension, RuntimeException> decodeClosure;
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_impllist, Extension, RuntimeException> getDecodeClosure() {
    return (decodeClosure==null
      ? decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_impllist, Extension, RuntimeException>() {
        @Override
        public Element_impllist newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream _input, Extension _extension) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, java.io.IOException {
          return Element_impllist.decode( _input, _extension);
        }   
      }
      : decodeClosure);
  }

  // ----- star/plus/optional parse -----

  static Element_impllist[] parseStar(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    // Returns an empty array when the next SAX event is not an impllist start tag.
    List<Element_impllist> _target = new java.util.ArrayList<Element_impllist>();
    while (lookahead(_input,_extension, false))
      _target.add(parse(_input,_extension,_listener));
    return _target.toArray(new Element_impllist[_target.size()]);
  }

  static Element_impllist[] parsePlus(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    List<Element_impllist> _target = new java.util.ArrayList<Element_impllist>();
    // Parses once before looking ahead, so a missing impllist fails in parse instead of yielding
    // an empty array.
    do _target.add(parse(_input,_extension,_listener));
    while (lookahead(_input,_extension, false));
    return _target.toArray(new Element_impllist[_target.size()]);
  }

  static Element_impllist parseOptional(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    // Returns null when no impllist start tag is next.
    if (lookahead(_input,_extension, false)) return parse(_input,_extension,_listener); else return null;
  }

  static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, boolean _kleene) {
    // Only peeks at the next event; _extension and _kleene are not used.
    if (_input.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_impllist parse(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    // Locations are taken just before the start and end tags are consumed, so the stored span
    // covers the whole element.
    eu.lorbevio.tools.location.Location _L0=_input.getLocation(); matchStartElement(_input,name);
      // Ethereals right after the start tag become preceding ethereals; those after the end tag
      // become trailing ethereals.
      List _ethereals_1=extractEthereals(_input);
      // The typeref children are parsed before this element is built, so any listener calls they
      // make come before this element's.
      eu.lorbevio.tools.umod.absy.Element_typeref[] _1_typerefPar = eu.lorbevio.tools.umod.absy.Element_typeref.parsePlus(_input,_extension,_listener);
      eu.lorbevio.tools.location.Location _L1=_input.getLocation(); matchEndElement(_input,name);
    // Built through the public constructor, so set clones the parsed array and applies checkPlus.
    Element_impllist _elem= new Element_impllist(_1_typerefPar);
    _elem.setLocation(_L0,_L1); if (!_ethereals_1.isEmpty()) _elem.getPrecedingEthereals().addAll(_ethereals_1);
    List _ethereals_2=extractEthereals(_input);
    if (!_ethereals_2.isEmpty()) _elem.getEtherealContainer().getTrailingEthereals().addAll(_ethereals_2);
    // A null listener skips notification.
    if (_listener!=null) _listener.element(_elem);
    return _elem;
  }

  static Element_impllist[] semiparseStar(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    List<Element_impllist> _target = new java.util.ArrayList<Element_impllist>();
    // Consumes only elements whose tag index matches, and stops at a mismatch or at the end of the
    // list.
    while (lookahead(_iterator,false))
      _target.add(semiparse(_iterator));
    return _target.toArray(new Element_impllist[_target.size()]);
  }

  static Element_impllist[] semiparsePlus(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    List<Element_impllist> _target = new java.util.ArrayList<Element_impllist>();
    // The first semiparse runs without a lookahead, so an empty or mismatched start throws instead
    // of returning an empty array.
    do _target.add(semiparse(_iterator));
    while (lookahead(_iterator,false));
    return _target.toArray(new Element_impllist[_target.size()]);
  }

  static @Opt Element_impllist semiparseOptional(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // Returns null when the next element is not an impllist or the list is exhausted.
    if (lookahead(_iterator,false)) return semiparse(_iterator); else return null;
  }

  static boolean lookahead(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator, boolean _kleene) {
    // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
    if (_iterator.hasNext() && (_iterator.lookahead(0).getTagIndex()==Element_impllist.TAG_INDEX)) return true;
    return false;
  }

  static Element_impllist semiparse(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // An empty iterator and a wrong element are reported as different exceptions.
    if (!_iterator.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
    Element _node = _iterator.lookahead(0);
    // Only a match advances the iterator; a mismatch leaves it at the offending element, whose
    // name goes into the exception.
    if (_node.getTagIndex()==Element_impllist.TAG_INDEX) return (Element_impllist) _iterator.next();
    throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null,_node.getName());
  }


  // ----- visitor -----

  @Override
  public void host(Visitor _visitor) {
    // Double dispatch: this picks the visitor's visit overload for Element_impllist.
    _visitor.visit(this);
  }


  // ----- matcher -----

  @Override
  public void identify(BaseMatcher _matcher) {
    // Same dispatch for matchers, through the Element_impllist action overload.
    _matcher.action(this);
  }


  // ----- validity -----

  public final Element_impllist checkRequiredAttrs() { return this; }


  // ----- interface info -----

  @Undocumented
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
    // A new ElementInfo pairing the tag name with this class is made on each call.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,Element_impllist.class);
  }

}
