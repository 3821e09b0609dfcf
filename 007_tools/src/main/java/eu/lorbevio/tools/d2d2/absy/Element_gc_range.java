package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Typed node for a gc_range element: exactly one required gprim followed by an optional second
 * gprim. Every path that builds, parses, encodes, decodes or dumps it keeps that order, so
 * changing one path means changing all of them.
 */
@User
@SuppressWarnings("all")
public class Element_gc_range extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * The tag index for this node.
   */
  public static final int TAG_INDEX = 39;

  /**
   * The tag name for this node.
   */
  public static final String TAG_NAME = "gc_range";

  /**
   * The namespace URI of this node.
   */
  /**package*/
  static final String namespaceURI = "";

  /**
   * The prefix of this node.
   */
  /**package*/
  static final String prefix = "";

  /**
   * The local name of this node.
   */
  /**package*/
  static final String localName = "";

  /**
   * The tag name of this node as a <code>NamespaceName</code> object.
   */
  public static final NamespaceName name = new NamespaceName(Element_gc_range.TAG_NAME);

  /**
   * Closure for parsing instances of this class out of TDOM DOM trees.
   */
  private static TypedContent.ParsingConstructor<? extends Element_gc_range,Element,Extension> parseClosure;

  /**
   * Closure for decoding instances of this class from binary streams.
   */
  private static TypedContent.DecodingConstructor<? extends Element_gc_range,Extension> decodeClosure;

  /**
   * Constructor for assembling child elements programmatically, during semantic
   * processing.&nbsp;
   * <p>
   * The optional component may be omitted by passing <code>null</code>.
   * @param elem_1_gprim
   * @param elem_2_gprim
   */
  @SuppressWarnings("deprecation")
  public Element_gc_range(Element_gprim elem_1_gprim, Element_gprim elem_2_gprim) {
    super(name);
    // fill with default attributes
    this.initAttrs();
    // Attributes are initialised before content is set. The set call rejects a null first gprim
    // through checkStrict, while a null second gprim is accepted and means the optional part is
    // absent.
    this.set(elem_1_gprim, elem_2_gprim);
  }

  /**
   * Parsing constructor for building instances out of DOM
   * trees.&nbsp;
   * 
   * @param tree the subtree to be parsed
   * @param alphabet the closure
   * @param listener will be notified of parsed child elements.
   * @throws TDOMException if there is any issue w/ the input
   */
  @SuppressWarnings("deprecation")
  private Element_gc_range(org.w3c.dom.Element tree, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    super(tree);
    ContentMapping _contentMapping = DTD.dtd.parseContent(tree);
    int _contentIndex = 0;
    // Slot 0 of the content mapping holds the required gprim and slot 1 the optional one. The
    // index is advanced after each read, so the two reads must stay in this order.
    elem_1_gprim = Element_gprim.parse(_contentMapping.getElem(_contentIndex++), alphabet, listener);
    elem_2_gprim = TypedElement.parseOptional(Element_gprim.getParseClosure(), _contentMapping.getElem(_contentIndex++), alphabet, listener);
  }

  /**
   * Parsing constructor taking a content mapping; extracts the DOM element
   * from it and delegates to the private parsing constructor.&nbsp;
   * @param alphabet
   * @param listener
   * @param _contentMapping
   */
  Element_gc_range(ContentMapping _contentMapping, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    this(Element.extractElement(_contentMapping), alphabet, listener);
  }

  /**
   * Semi-parsing constructor for assembling elements or patterns programmatically.&nbsp;
   * 
   * @param elements (unfiltered) list of semi-parsed content objects.
   * @throws TDOMException if there is any issue w/ the input
   */
  @SafeVarargs
  @SuppressWarnings("deprecation")
  public Element_gc_range(Element... elements) throws TDOMException {
    // Passing null means no explicit attributes; only the defaults are applied.
    this(null,elements);
  }

  /**
   * Semi-parsing constructor for assembling
   * elements or patterns programmatically.
   * @param attributes the attributes to initialize from, or <code>null</code>.
   * @param elements (unfiltered) list of semi-parsed content objects.
   * @throws TDOMException if there is any issue w/ the input
   */
  @SemiparsingConstructor
  @SafeVarargs
  @SuppressWarnings("deprecation")
  public Element_gc_range(@Opt Attributes attributes, Element... elements) throws TDOMException {
    super(name);
    if (attributes != null) {
      initAttrs(attributes);
    }
    // Defaults are applied after any explicitly given attributes.
    initAttrs(); // fill with defaulted attributes
    // The required gprim is consumed first and the optional one second. With elements (a, b),
    // where a and b are gprims, both are taken; with (a) alone, the second component stays null.
    LookaheadIterator<Element> elemIt = new LookaheadIterator<Element>(elements);
    set(Element_gprim.semiparse(elemIt), Element_gprim.semiparseOptional(elemIt));
    // All elements must be used by the content model. A third gprim, or any other leftover, raises
    // a TDOMException naming the first surplus element.
    if (elemIt.hasNext()) {
      throw new TDOMException("expected end, found <" + elemIt.next().getName() + ">");
    }
  }

  /**
   * Sets all content components.&nbsp;
   * @param elem_1_gprim
   * @param elem_2_gprim
   */
  public void set(Element_gprim elem_1_gprim, Element_gprim elem_2_gprim) {
    // Only the first component is required, so only it goes through checkStrict.
    this.elem_1_gprim = checkStrict("elem_1_gprim", elem_1_gprim);
    this.elem_2_gprim = elem_2_gprim;
  }

  /**
   * Encoding.&nbsp;
   * 
   * @param outputStream the {@link EncodingOutputStream} to write to.
   * @param alphabet the {@link Extension} providing a mapping from final tags to codes
   */
  @Override
  @SuppressWarnings("deprecation")
  public final void encode(EncodingOutputStream outputStream, Extension alphabet) throws IOException {
    // The write order here must match the read order in decode: first gprim, then the optional
    // one.
    elem_1_gprim.encode(false ,outputStream, alphabet);
    TypedContent.encodeOptional(false , elem_2_gprim, outputStream, alphabet);
  }

  /**
   * Decoding counterpart of encode().&nbsp;
   * 
   * @param inputStream the {@link DecodingInputStream} to read from.
   * @param alphabet the {@link Extension} providing a mapping from final codes to tags
   */
  static Element_gc_range decode(DecodingInputStream inputStream, Extension alphabet) throws IOException {
    // Java evaluates arguments left to right, so the required gprim is read from the stream before
    // the optional one, matching encode.
    return new Element_gc_range(Element_gprim.decode(inputStream, alphabet), TypedContent.<Element_gprim,Extension>decodeOptional(Element_gprim.getDecodeClosure(), inputStream, alphabet));
  }

  /**
   * Method for collecting child nodes into a flat list for TDOM's
   * debug dump mechanism.&nbsp;
   * @param result the list to fill
   */
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
    // The snapshot lists children in content order and leaves out an absent second gprim rather
    // than adding null.
    result.add(elem_1_gprim);
    if (elem_2_gprim != null) {
      result.add(elem_2_gprim);
    }
  }

  /**
   * The element's tag index.&nbsp;
   * @return the tag index.&nbsp;
   */
  public final int getTagIndex() {
    return Element_gc_range.TAG_INDEX;
  }

  Element_gprim elem_1_gprim;

  Element_gprim elem_2_gprim;

  /**
   * Getter for the content component <code>elem_1_gprim</code>.&nbsp;
   * @return the component's value.&nbsp;
   */
  @User
  public Element_gprim getElem_1_gprim() {
    return elem_1_gprim;
  }

  /**
   * Setter for the content component <code>elem_1_gprim</code>.&nbsp;
   * @param newElem_1_gprim the value to be set
   * @return the previous value of the component
   */
  @User
  public Element_gprim setElem_1_gprim(Element_gprim newElem_1_gprim) {
    // Returns the value replaced, so the caller can restore it.
    Element_gprim result = getElem_1_gprim();
    elem_1_gprim = checkStrict("newElem_1_gprim", newElem_1_gprim);
    return result;
  }

  /**
   * Optional-content component one occurrence of nonterminal
   * <code>gprim</code>.
   * @return true, iff this content component is set
   */
  @User
  public boolean hasElem_2_gprim() {
    // Absence of the optional gprim is represented only by null.
    return elem_2_gprim != null;
  }

  /**
   * Getter for optional-content component one occurrence of nonterminal
   * <code>gprim</code>.
   * @return the current value of the content component, or
   *         <code>null</code>.
   */
  @User
  @Opt
  public Element_gprim getElem_2_gprim() {
    return elem_2_gprim;
  }

  /**
   * Setter for optional-content component one occurrence of nonterminal
   * <code>gprim</code>.
   * @param newElem_2_gprim the new value to set.
   * @return the old value of the content component, or <code>null</code>
   *         if the content component was not set.
   */
  @User
  public Element_gprim setElem_2_gprim(@Opt Element_gprim newElem_2_gprim) {
    Element_gprim result = getElem_2_gprim();
    elem_2_gprim = checkStrict("newElem_2_gprim", newElem_2_gprim);
    return result;
  }

  static Element_gc_range parse(org.w3c.dom.Element tree, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_gc_range(tree, alphabet, listener);
  }

  static Element_gc_range parse(ContentMapping _contentMapping, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_gc_range(_contentMapping, alphabet, listener);
  }

  static TypedContent.ParsingConstructor<? extends Element_gc_range,Element,Extension> getParseClosure() {
    // Built on first use and then reused. The closure holds no state of its own, so any instance
    // delegates to the same static parse methods.
    if (Element_gc_range.parseClosure == null) {
      Element_gc_range.parseClosure = new TypedContent.ParsingConstructor<Element_gc_range,Element,Extension>() {
        
        @Override
        public Element_gc_range newInstance(ContentMapping _contentMapping, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return Element_gc_range.parse(_contentMapping, alphabet, listener);
        }
        
        @Override
        public Element_gc_range newInstance(SAXEventStream stream, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return Element_gc_range.parse(stream, alphabet, listener);
        }
      };
    }
    return Element_gc_range.parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_gc_range,Extension> getDecodeClosure() {
    // Built lazily in the same way as the parse closure; each call delegates to decode.
    if (Element_gc_range.decodeClosure == null) {
      Element_gc_range.decodeClosure = new TypedContent.DecodingConstructor<Element_gc_range,Extension>() {
        
        @Override
        public Element_gc_range newInstance(DecodingInputStream inputStream, Extension alphabet) throws IOException {
          return Element_gc_range.decode(inputStream, alphabet);
        }
      };
    }
    return Element_gc_range.decodeClosure;
  }

  /**
   * This element has no attributes to initialize.
   */
  @Override
  protected void initAttrs(Attributes attributes) {
  }

  /**
   * Zero or more: returns an empty array if the next start tag is not gc_range.
   */
  static Element_gc_range[] parseStar(SAXEventStream in_, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    List<Element_gc_range> _result = new ArrayList<Element_gc_range>();
    while (Element_gc_range.lookahead(in_, alphabet, false)) {
      _result.add(Element_gc_range.parse(in_, alphabet, listener));
    }
    return _result.toArray(new Element_gc_range[_result.size()]);
  }

  /**
   * One or more: the first element is parsed without a lookahead check, so if it is missing, the
   * failure comes from parse itself rather than an empty result.
   */
  static Element_gc_range[] parsePlus(SAXEventStream in_, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    List<Element_gc_range> _result = new ArrayList<Element_gc_range>();
    do {
      _result.add(Element_gc_range.parse(in_, alphabet, listener));
    } while (Element_gc_range.lookahead(in_, alphabet, false));
    return _result.toArray(new Element_gc_range[_result.size()]);
  }

  /**
   * Returns null, never an empty node, when the next start tag is not gc_range.
   */
  static Element_gc_range parseOptional(SAXEventStream in_, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    if (Element_gc_range.lookahead(in_, alphabet, false)) {
      return Element_gc_range.parse(in_, alphabet, listener);
    }
    else {
      return null;
    }
  }

  /**
   * Only the name of the next start tag decides the result; the extension and allowNull arguments
   * do not affect it.
   */
  static boolean lookahead(SAXEventStream _in_, Extension _extension_, boolean _allowNull_) {
    if (_in_.lookaheadStartElement(Element_gc_range.name)) {
      return true;
    }
    else {
      return false;
    }
  }

  public static Element_gc_range parse(SAXEventStream in_, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    // The start location is taken before the start tag is consumed, so the recorded range begins
    // at the opening tag.
    Location _startLocation = in_.getLocation();
    final Attributes attributes = matchStartElement(in_, Element_gc_range.name);
    // The children are parsed in content-model order, required gprim then optional, before the end
    // tag is matched. Listener notifications for the children therefore come before this node's
    // own notification.
    Element_gprim _child = Element_gprim.parse(in_, alphabet, listener);
    Element_gprim _child2 = Element_gprim.parseOptional(in_, alphabet, listener);
    // The end location is taken before the end tag is consumed.
    Location _endLocation = in_.getLocation();
    matchEndElement(in_, Element_gc_range.name);
    // The anonymous subclass redirects the constructor's initAttrs() call to the attributes of the
    // matched start tag, which this class's initAttrs(Attributes) leaves empty. As a result, the
    // node's runtime class is an anonymous subclass rather than Element_gc_range itself.
    Element_gc_range _constructedNode = new Element_gc_range(_child, _child2) {
      @Override
      protected void initAttrs() {
        initAttrs(attributes);
      }
    };
    _constructedNode.setLocation(_startLocation, _endLocation);
    // The listener may be null; when given, it sees the finished node with its location already
    // set.
    if (listener != null) {
      listener.element(_constructedNode);
    }
    return _constructedNode;
  }

  /**
   * Zero or more already-built elements, matched by tag index. Stops at the first element with any
   * other index.
   */
  static Element_gc_range[] semiparseStar(LookaheadIterator<? extends Element> in_) throws TDOMException {
    List<Element_gc_range> _result = new ArrayList<Element_gc_range>();
    while (Element_gc_range.lookahead(in_, false)) {
      _result.add(Element_gc_range.semiparse(in_));
    }
    return _result.toArray(new Element_gc_range[_result.size()]);
  }

  /**
   * At least one element; the first is taken without a lookahead check, so an empty or mismatching
   * iterator throws.
   */
  static Element_gc_range[] semiparsePlus(LookaheadIterator<? extends Element> in_) throws TDOMException {
    List<Element_gc_range> _result = new ArrayList<Element_gc_range>();
    do {
      _result.add(Element_gc_range.semiparse(in_));
    } while (Element_gc_range.lookahead(in_, false));
    return _result.toArray(new Element_gc_range[_result.size()]);
  }

  @Opt
  static Element_gc_range semiparseOptional(LookaheadIterator<? extends Element> in_) throws TDOMException {
    if (Element_gc_range.lookahead(in_, false)) {
      return Element_gc_range.semiparse(in_);
    }
    else {
      return null;
    }
  }

  /**
   * Elements are matched by tag index, not by name, so this relies on no other element class
   * reporting index 39. Returns false at the end of the input instead of throwing.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> _in_, boolean _allowNull_) {
    if (_in_.hasNext()) {
      if (_in_.lookahead(0).getTagIndex() == Element_gc_range.TAG_INDEX) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }

  /**
   * Consumes exactly one element on success and nothing on failure, because the head is inspected
   * with lookahead(0) before next() is called.
   */
  static Element_gc_range semiparse(LookaheadIterator<? extends Element> _in_) throws TDOMException {
    if (_in_.hasNext()) {
      Element _head = _in_.lookahead(0);
      if (_head.getTagIndex() == Element_gc_range.TAG_INDEX) {
        // The cast holds as long as only this class returns TAG_INDEX from getTagIndex.
        return (Element_gc_range)_in_.next();
      }
      else {
        // The error names both the expected tag and the tag actually found, for example "expected
        // <gc_range>, found <x>".
        throw new TDOMException(("expected <" + Element_gc_range.name) + (">, found <" + _head.getName()) + ">");
      }
    }
    else {
      throw new TDOMException("expected <" + Element_gc_range.name + ">, found end");
    }
  }

  @Override
  public void host(Visitor v) {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher_) {
    matcher_.action(this);
  }

  /**
   * Check for required attributes; this element has none.&nbsp;
   * 
   * @return this object (for convenience)
   */

  public final Element_gc_range checkRequiredAttrs() {

    // There are no attributes to check, so this always returns the node unchanged.
    return this;
  }

  /**
   * Getter for the <code>{@link TypedDTD.ElementInfo}</code> object corresponding to this object
   * at runtime.&nbsp;
   * 
   * @return the interface info object
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A new info object is created on each call.
    return new TypedDTD.ElementInfo(Element_gc_range.name, Element_gc_range.class);
  }
}
