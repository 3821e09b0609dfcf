/*
 * Holds one typed "iface" node whose content is zero or more indent children followed by exactly
 * one ident_upper child. The node can be built from child objects, from a DOM element through the
 * DTD content mapping, from a SAX event stream by parse, from a binary stream by decode, or by
 * semiparsing a flat list of already built elements. encode writes the indent children and then
 * the ident_upper child, and decode reads them back in that same order, so the two must change
 * together. The cached closures and lookahead helpers let generic runtime code and enclosing
 * elements parse this element without naming the class.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.util.java.Iterators;

import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_iface extends Element implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

  /**
   * Semiparsing recognizes this element in a flat list by comparing getTagIndex() against this
   * number, not by comparing names.
   */
  public static final int TAG_INDEX = 13;


  // ----- element children -----

  Element_indent[] elems_1_indent; // star
  Element_ident_upper elem_1_ident_upper; // ident.upper

  // ----- tag info -----

  public static final java.lang.String TAG_NAME = "iface";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /**
   * Shared by the direct and semiparsing constructors, the SAX start and end tag matching, the SAX
   * lookahead and getInterfaceInfo.
   */
  public static final eu.lorbevio.tools.util.xml.NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName("iface");


  // ----- constructor -----

  public Element_iface(Element_indent[] elems_1_indent, Element_ident_upper elem_1_ident_upper) {
    // Goes through set, so the array is copied and both children are checked before the node is
    // used.
    super(name);
    set(elems_1_indent, elem_1_ident_upper);
  }


  // ----- runtime constructors -----

  private Element_iface(org.w3c.dom.Element _dom_elem, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    super(_dom_elem);
    {
      // The DOM children are grouped by the DTD content model, and each getElem call takes the
      // next group, so group 0 feeds the indent star and group 1 the single ident_upper.
      eu.lorbevio.tools.tdom.runtime.ContentMapping _content = DTD.dtd.parseContent(_dom_elem);
      int _pos = 0;
      // These assignments bypass set, so the DOM path stores the parsed values without the clone
      // and the checkStar and checkStrict calls used elsewhere.
      this.elems_1_indent = eu.lorbevio.tools.tdom.runtime.TypedElement.parseStar(Element_indent.getParseClosure(),_content.getElem(_pos++),_extension,_listener,Element_indent.class);
      this.elem_1_ident_upper = Element_ident_upper.parse(_content.getElem(_pos++),_extension,_listener);
    }
  }
  Element_iface(eu.lorbevio.tools.tdom.runtime.ContentMapping _content, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // Pulls the DOM element out of the content mapping and reuses the DOM constructor, so both
    // runtime paths parse the same way.
    this(extractElement(_content), _extension, _listener);
  }
  @SafeVarargs
  private Element_iface(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts __preAtts, Element... _content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    super(name);
    // Java evaluates the set arguments left to right, so semiparseStar first takes every leading
    // indent element and semiparse then demands an ident_upper. For [indent, indent, ident_upper]
    // this gives two indents; for [ident_upper, indent] the star takes none, ident_upper is
    // consumed, and the leftover indent is caught below.
    Iterators.MultipleLookaheadIterator<Element> _pmi0 = new Iterators.MultipleLookaheadIterator<>(_content);
    set(Element_indent.semiparseStar( _pmi0), Element_ident_upper.semiparse( _pmi0));
    // Any element left after the content model is satisfied is rejected, and the exception names
    // the first unconsumed element.
    if (_pmi0.hasNext())
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, _pmi0.next().getName());
  }

  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_iface( @Opt Attributes atts, Element... _content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // The pre-attribute marker only selects the private constructor; attributes are applied
    // afterwards, and a null atts skips that step.
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, _content);
    if (atts!=null)
      initAttrsSafe( null,  null, atts);
  }

  @SafeVarargs
  public Element_iface(  Element... _content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // With no arguments, semiparseStar returns an empty array and semiparse then throws
    // TdomContentEndException, because ident_upper is required.
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, _content);
  }


  // ----- setter -----

  public void set(Element_indent[] elems_1_indent, Element_ident_upper elem_1_ident_upper) {
    // The array is cloned before checking, so later changes to the caller's array do not reach
    // this node; a null array throws NullPointerException at clone before any check runs.
    this.elems_1_indent = super.checkStar("elems_1_indent",elems_1_indent.clone());
    this.elem_1_ident_upper = super.checkStrict("elem_1_ident_upper",elem_1_ident_upper);
  }


  // ----- encoding -----

  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream _out, Extension _extension) throws java.io.IOException {
    // The star-then-single order here is the stream format that decode expects.
    super.encodeStar(false,this.elems_1_indent,_out,_extension);
    this.elem_1_ident_upper.encode(false,_out,_extension);
  }


  // ----- decoding -----

  static Element_iface decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream _in, Extension _extension) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, java.io.IOException {
    // Left-to-right argument evaluation reads the indent array from the stream before the
    // ident_upper child, matching encode; the result then passes through the public constructor
    // and therefore through set.
    return new Element_iface(
      (Element_indent[]) decodeStar(Element_indent.getDecodeClosure(),_in,_extension,Element_indent.class),
      eu.lorbevio.tools.umod.absy.Element_ident_upper.decode(_in,_extension)
    );
  }


  // ----- children iterator -----

  @Override
  public void __dumpElementSnapshot(List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> _target) {
    // Children are appended in document order: all indents first, then the ident_upper.
    for (Element_indent each : this.elems_1_indent) _target.add(each);
    _target.add(this.elem_1_ident_upper);
  }


  // ----- misc -----

  @Override
  public final int getTagIndex() { return TAG_INDEX; }


  // ----- element-children -----

  @Undocumented
  public Element_indent[] getElems_1_indent() { return elems_1_indent; }
  /**
   * Indexes the internal array directly, so an index outside 0 to count minus 1 throws
   * ArrayIndexOutOfBoundsException; the array getter above also hands out that same internal
   * array.
   */
  @Undocumented
  public Element_indent getElem_1_indent(int _index) { return elems_1_indent[_index]; }
  public int countElems_1_indent() { return elems_1_indent.length; }
  /**
   * Calls visit on each indent child in array order, and calls nothing when the star is empty.
   */
  @Undocumented
  public void visitElems_1_indent(Visitor _visitor) { for (int _i=0; _i<elems_1_indent.length; _i++) _visitor.visit(elems_1_indent[_i]); }
  /**
   * The old value is fetched first, so a bad index throws before the new value is checked; only
   * that slot changes and the array length stays the same.
   */
  @Undocumented
  public Element_indent setElem_1_indent(int _index, Element_indent _new) {
    Element_indent _old = getElem_1_indent(_index);
    elems_1_indent[_index] = super.checkStrict("newElem_1_indent",_new);
    return _old;
  }
  /**
   * Stores a checked copy of the arguments and returns the previous array itself, which the node
   * no longer references.
   */
  @Undocumented
  public Element_indent[] setElems_1_indent(  Element_indent... _new) {
    Element_indent[] _old = this.elems_1_indent;
    this.elems_1_indent = super.checkStar("newElems_1_indent",_new.clone());
    return _old;
  }

  @Undocumented
  public Element_ident_upper getElem_1_ident_upper() { return elem_1_ident_upper; }
  /**
   * checkStrict runs on the new child before it is stored, and the replaced child is returned.
   */
  @Undocumented
  public Element_ident_upper setElem_1_ident_upper(Element_ident_upper _new) {
    Element_ident_upper _old = getElem_1_ident_upper();
    this.elem_1_ident_upper = super.checkStrict("newElem_1_ident_upper",_new);
    return _old;
  }

  // ----- parse -----

  static Element_iface parse(org.w3c.dom.Element _dom_elem, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // Entry point for a DOM element; all work happens in the private constructor.
    return new Element_iface(_dom_elem, _extension, _listener);
  }
  static Element_iface parse(eu.lorbevio.tools.tdom.runtime.ContentMapping _content, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    return new Element_iface(_content, _extension, _listener);
  }
  
  /**
   * Created on the first getParseClosure call and reused afterwards; runtime helpers such as
   * TypedElement.parseStar take it to build Element_iface nodes from content mappings or SAX
   * streams.
   */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_iface, Element, Extension, RuntimeException> parseClosure;
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_iface, Element, Extension, RuntimeException> getParseClosure() {
    return (parseClosure==null 
      ? parseClosure = new  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor< Element_iface,  Element,  Extension, RuntimeException>() { 
        @Override
        public Element_iface newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping _content, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
          return Element_iface.parse(_content, _extension, _listener);
        }
        @Override
        public Element_iface newInstance(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
          return Element_iface.parse( _input, _extension,_listener);
        }
      } 
      : parseClosure);
  }
  
  /**
   * Cached the same way as parseClosure, for the runtime's star and plus decoding helpers.
   */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_iface, Extension, RuntimeException> decodeClosure;
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_iface, Extension, RuntimeException> getDecodeClosure() {
    return (decodeClosure==null
      ? decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_iface, Extension, RuntimeException>() {
        @Override
        public Element_iface newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream _input, Extension _extension) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, java.io.IOException {
          return Element_iface.decode( _input, _extension);
        }   
      }
      : decodeClosure);
  }

  // ----- star/plus/optional parse -----

  static Element_iface[] parseStar(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    // Collects consecutive iface elements while the next SAX event is an iface start tag; if the
    // first event is not one, the result is an empty array.
    List<Element_iface> _target = new java.util.ArrayList<Element_iface>();
    while (lookahead(_input,_extension, false))
      _target.add(parse(_input,_extension,_listener));
    return _target.toArray(new Element_iface[_target.size()]);
  }

  static Element_iface[] parsePlus(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    List<Element_iface> _target = new java.util.ArrayList<Element_iface>();
    // The first element is parsed without a lookahead, so a missing iface fails inside parse
    // instead of giving an empty array.
    do _target.add(parse(_input,_extension,_listener));
    while (lookahead(_input,_extension, false));
    return _target.toArray(new Element_iface[_target.size()]);
  }

  static Element_iface parseOptional(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    // Returns null, not an empty node, when the next event is not an iface start tag.
    if (lookahead(_input,_extension, false)) return parse(_input,_extension,_listener); else return null;
  }

  static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, boolean _kleene) {
    // Only peeks at the next event; _extension and _kleene do not affect the answer.
    if (_input.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_iface parse(eu.lorbevio.tools.util.xml.SAXEventStream _input, Extension _extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    // The start location is read before the start tag is consumed and the end location before the
    // end tag is consumed, so setLocation spans the whole element.
    eu.lorbevio.tools.location.Location _L0=_input.getLocation(); matchStartElement(_input,name);
      // Ethereal items right after the start tag become this element's preceding ethereals; those
      // after the end tag become trailing ethereals.
      List _ethereals_1=extractEthereals(_input);
      // Children are parsed before this element is built, so any listener calls they make come
      // before this element's.
      eu.lorbevio.tools.umod.absy.Element_indent[] _1_indentPar = eu.lorbevio.tools.umod.absy.Element_indent.parseStar(_input,_extension,_listener);
      eu.lorbevio.tools.umod.absy.Element_ident_upper _1_ident_upperPar = eu.lorbevio.tools.umod.absy.Element_ident_upper.parse(_input,_extension,_listener);
      eu.lorbevio.tools.location.Location _L1=_input.getLocation(); matchEndElement(_input,name);
    // Built through the public constructor, so set checks and copies the parsed children.
    Element_iface _elem= new Element_iface(_1_indentPar,_1_ident_upperPar);
    _elem.setLocation(_L0,_L1); if (!_ethereals_1.isEmpty()) _elem.getPrecedingEthereals().addAll(_ethereals_1);
    List _ethereals_2=extractEthereals(_input);
    if (!_ethereals_2.isEmpty()) _elem.getEtherealContainer().getTrailingEthereals().addAll(_ethereals_2);
    // The listener is optional; null skips notification.
    if (_listener!=null) _listener.element(_elem);
    return _elem;
  }

  static Element_iface[] semiparseStar(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    List<Element_iface> _target = new java.util.ArrayList<Element_iface>();
    // Stops at the first element whose tag index is not TAG_INDEX or at the end of the list,
    // consuming only matching elements.
    while (lookahead(_iterator,false))
      _target.add(semiparse(_iterator));
    return _target.toArray(new Element_iface[_target.size()]);
  }

  static Element_iface[] semiparsePlus(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    List<Element_iface> _target = new java.util.ArrayList<Element_iface>();
    // The first semiparse runs without a lookahead, so an empty or mismatched start throws instead
    // of yielding an empty array.
    do _target.add(semiparse(_iterator));
    while (lookahead(_iterator,false));
    return _target.toArray(new Element_iface[_target.size()]);
  }

  static @Opt Element_iface semiparseOptional(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    if (lookahead(_iterator,false)) return semiparse(_iterator); else return null;
  }

  static boolean lookahead(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator, boolean _kleene) {
    // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
    if (_iterator.hasNext() && (_iterator.lookahead(0).getTagIndex()==Element_iface.TAG_INDEX)) return true;
    return false;
  }

  static Element_iface semiparse(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> _iterator) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // An empty iterator is reported as an end-of-content error, separate from a wrong element.
    if (!_iterator.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
    Element _node = _iterator.lookahead(0);
    // Only a match is consumed; on a mismatch the iterator still points at the offending element,
    // whose name goes into the exception.
    if (_node.getTagIndex()==Element_iface.TAG_INDEX) return (Element_iface) _iterator.next();
    throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null,_node.getName());
  }


  // ----- visitor -----

  @Override
  public void host(Visitor _visitor) {
    // Double dispatch: this picks the visitor's visit overload for Element_iface.
    _visitor.visit(this);
  }


  // ----- matcher -----

  @Override
  public void identify(BaseMatcher _matcher) {
    // Same dispatch for matchers, through the Element_iface action overload.
    _matcher.action(this);
  }


  // ----- validity -----

  public final Element_iface checkRequiredAttrs() { return this; }


  // ----- interface info -----

  @Undocumented
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
    // A new ElementInfo pairing the tag name with this class is made on each call.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,Element_iface.class);
  }

}
