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
 * Typed node for a globaltrimming element: a default definition, since it extends
 * Element_defaultDef, whose only content is exactly one required trimming element. Construction,
 * parsing, semi-parsing, encoding and dumping all handle that single child.
 */
@User
@SuppressWarnings("all")
public class Element_globaltrimming extends Element_defaultDef implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * The tag index for this node.
   */
  public static final int TAG_INDEX = 10;

  /**
   * The tag name for this node.
   */
  public static final String TAG_NAME = "globaltrimming";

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
  public static final NamespaceName name = new NamespaceName(Element_globaltrimming.TAG_NAME);

  /**
   * Closure for parsing instances of this class out of TDOM DOM trees.
   */
  private static TypedContent.ParsingConstructor<? extends Element_globaltrimming,Element,Extension> parseClosure;

  /**
   * Closure for decoding instances of this class from binary streams.
   */
  private static TypedContent.DecodingConstructor<? extends Element_globaltrimming,Extension> decodeClosure;

  /**
   * Constructor for assembling child elements programmatically, during semantic
   * processing.&nbsp;
   * @param elem_1_trimming
   */
  @SuppressWarnings("deprecation")
  public Element_globaltrimming(Element_trimming elem_1_trimming) {
    super(name);
    // fill with default attributes
    this.initAttrs();
    // Attributes are initialised before the content is set; set rejects a null trimming through
    // checkStrict.
    this.set(elem_1_trimming);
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
  private Element_globaltrimming(org.w3c.dom.Element tree, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    super(tree);
    ContentMapping _contentMapping = DTD.dtd.parseContent(tree);
    elem_1_trimming = Element_trimming.parse(_contentMapping, alphabet, listener);
  }

  /**
   * Parsing constructor taking a content mapping; extracts the DOM element
   * from it and delegates to the private parsing constructor.&nbsp;
   * @param alphabet
   * @param listener
   * @param _contentMapping
   */
  Element_globaltrimming(ContentMapping _contentMapping, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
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
  public Element_globaltrimming(Element... elements) throws TDOMException {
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
  public Element_globaltrimming(@Opt Attributes attributes, Element... elements) throws TDOMException {
    super(name);
    if (attributes != null) {
      initAttrs(attributes);
    }
    // Defaults are applied after any explicitly given attributes.
    initAttrs(); // fill with defaulted attributes
    // Exactly one trimming must be present. An empty element list throws "expected
    // <globaltrimming>..."-style errors from Element_trimming.semiparse, and a second element is
    // caught by the check below.
    LookaheadIterator<Element> elemIt = new LookaheadIterator<Element>(elements);
    set(Element_trimming.semiparse(elemIt));
    // A surplus element, such as a second trimming, raises a TDOMException naming the first one
    // left over.
    if (elemIt.hasNext()) {
      throw new TDOMException("expected end, found <" + elemIt.next().getName() + ">");
    }
  }

  /**
   * Sets all content components.&nbsp;
   * @param elem_1_trimming
   */
  public void set(Element_trimming elem_1_trimming) {
    // The single component is required, so null is rejected here, just as in setElem_1_trimming.
    this.elem_1_trimming = checkStrict("elem_1_trimming", elem_1_trimming);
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
    // The single child is written with no marker of its own; decode reads exactly one trimming
    // back.
    elem_1_trimming.encode(false ,outputStream, alphabet);
  }

  /**
   * Decoding counterpart of encode().&nbsp;
   * 
   * @param inputStream the {@link DecodingInputStream} to read from.
   * @param alphabet the {@link Extension} providing a mapping from final codes to tags
   */
  static Element_globaltrimming decode(DecodingInputStream inputStream, Extension alphabet) throws IOException {
    // Decoding mirrors encode: one trimming, then a new node is built through the public
    // constructor.
    return new Element_globaltrimming(Element_trimming.decode(inputStream, alphabet));
  }

  /**
   * Method for collecting child nodes into a flat list for TDOM's
   * debug dump mechanism.&nbsp;
   * @param result the list to fill
   */
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
    // The snapshot always holds exactly one entry, because the component is never null after set.
    result.add(elem_1_trimming);
  }

  /**
   * The element's tag index.&nbsp;
   * @return the tag index.&nbsp;
   */
  public final int getTagIndex() {
    return Element_globaltrimming.TAG_INDEX;
  }

  Element_trimming elem_1_trimming;

  /**
   * Getter for the content component <code>elem_1_trimming</code>.&nbsp;
   * @return the component's value.&nbsp;
   */
  @User
  public Element_trimming getElem_1_trimming() {
    return elem_1_trimming;
  }

  /**
   * Setter for the content component <code>elem_1_trimming</code>.&nbsp;
   * @param newElem_1_trimming the value to be set
   * @return the previous value of the component
   */
  @User
  public Element_trimming setElem_1_trimming(Element_trimming newElem_1_trimming) {
    // Returns the value replaced, so the caller can restore it.
    Element_trimming result = getElem_1_trimming();
    elem_1_trimming = checkStrict("newElem_1_trimming", newElem_1_trimming);
    return result;
  }

  static Element_globaltrimming parse(org.w3c.dom.Element tree, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_globaltrimming(tree, alphabet, listener);
  }

  static Element_globaltrimming parse(ContentMapping _contentMapping, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_globaltrimming(_contentMapping, alphabet, listener);
  }

  static TypedContent.ParsingConstructor<? extends Element_globaltrimming,Element,Extension> getParseClosure() {
    // Built on first use and then reused. The closure holds no state of its own, so any instance
    // delegates to the same static parse methods.
    if (Element_globaltrimming.parseClosure == null) {
      Element_globaltrimming.parseClosure = new TypedContent.ParsingConstructor<Element_globaltrimming,Element,Extension>() {
        
        @Override
        public Element_globaltrimming newInstance(ContentMapping _contentMapping, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return Element_globaltrimming.parse(_contentMapping, alphabet, listener);
        }
        
        @Override
        public Element_globaltrimming newInstance(SAXEventStream stream, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return Element_globaltrimming.parse(stream, alphabet, listener);
        }
      };
    }
    return Element_globaltrimming.parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_globaltrimming,Extension> getDecodeClosure() {
    // Built lazily in the same way as the parse closure; each call delegates to decode.
    if (Element_globaltrimming.decodeClosure == null) {
      Element_globaltrimming.decodeClosure = new TypedContent.DecodingConstructor<Element_globaltrimming,Extension>() {
        
        @Override
        public Element_globaltrimming newInstance(DecodingInputStream inputStream, Extension alphabet) throws IOException {
          return Element_globaltrimming.decode(inputStream, alphabet);
        }
      };
    }
    return Element_globaltrimming.decodeClosure;
  }

  /**
   * This element has no attributes to initialize.
   */
  @Override
  protected void initAttrs(Attributes attributes) {
  }

  /**
   * Zero or more: returns an empty array if the next start tag is not globaltrimming.
   */
  static Element_globaltrimming[] parseStar(SAXEventStream in_, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    List<Element_globaltrimming> _result = new ArrayList<Element_globaltrimming>();
    while (Element_globaltrimming.lookahead(in_, alphabet, false)) {
      _result.add(Element_globaltrimming.parse(in_, alphabet, listener));
    }
    return _result.toArray(new Element_globaltrimming[_result.size()]);
  }

  /**
   * One or more: the first element is parsed unconditionally, so a missing one fails inside parse.
   */
  static Element_globaltrimming[] parsePlus(SAXEventStream in_, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    List<Element_globaltrimming> _result = new ArrayList<Element_globaltrimming>();
    do {
      _result.add(Element_globaltrimming.parse(in_, alphabet, listener));
    } while (Element_globaltrimming.lookahead(in_, alphabet, false));
    return _result.toArray(new Element_globaltrimming[_result.size()]);
  }

  /**
   * Returns null when the next start tag is not globaltrimming.
   */
  static Element_globaltrimming parseOptional(SAXEventStream in_, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    if (Element_globaltrimming.lookahead(in_, alphabet, false)) {
      return Element_globaltrimming.parse(in_, alphabet, listener);
    }
    else {
      return null;
    }
  }

  /**
   * Only the name of the next start tag decides the result; the other two arguments are ignored.
   */
  static boolean lookahead(SAXEventStream _in_, Extension _extension_, boolean _allowNull_) {
    if (_in_.lookaheadStartElement(Element_globaltrimming.name)) {
      return true;
    }
    else {
      return false;
    }
  }

  public static Element_globaltrimming parse(SAXEventStream in_, Extension alphabet, TypedNode.ParseListener<Element> listener) throws TDOMException {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the range covers the opening tag through the content.
    Location _startLocation = in_.getLocation();
    final Attributes attributes = matchStartElement(in_, Element_globaltrimming.name);
    // The child is parsed before the end tag is matched, so its listener notification comes before
    // this node's.
    Element_trimming _child = Element_trimming.parse(in_, alphabet, listener);
    Location _endLocation = in_.getLocation();
    matchEndElement(in_, Element_globaltrimming.name);
    // The anonymous subclass routes the constructor's initAttrs() call to the start tag's
    // attributes, which this class's initAttrs(Attributes) does not store. As a result, the node's
    // runtime class is an anonymous subclass.
    Element_globaltrimming _constructedNode = new Element_globaltrimming(_child) {
      @Override
      protected void initAttrs() {
        initAttrs(attributes);
      }
    };
    _constructedNode.setLocation(_startLocation, _endLocation);
    // The listener may be null; when given, it receives the node with its location set.
    if (listener != null) {
      listener.element(_constructedNode);
    }
    return _constructedNode;
  }

  /**
   * Zero or more already-built elements, matched by tag index.
   */
  static Element_globaltrimming[] semiparseStar(LookaheadIterator<? extends Element> in_) throws TDOMException {
    List<Element_globaltrimming> _result = new ArrayList<Element_globaltrimming>();
    while (Element_globaltrimming.lookahead(in_, false)) {
      _result.add(Element_globaltrimming.semiparse(in_));
    }
    return _result.toArray(new Element_globaltrimming[_result.size()]);
  }

  /**
   * At least one element; the first is taken without a lookahead check, so an empty iterator
   * throws.
   */
  static Element_globaltrimming[] semiparsePlus(LookaheadIterator<? extends Element> in_) throws TDOMException {
    List<Element_globaltrimming> _result = new ArrayList<Element_globaltrimming>();
    do {
      _result.add(Element_globaltrimming.semiparse(in_));
    } while (Element_globaltrimming.lookahead(in_, false));
    return _result.toArray(new Element_globaltrimming[_result.size()]);
  }

  @Opt
  static Element_globaltrimming semiparseOptional(LookaheadIterator<? extends Element> in_) throws TDOMException {
    if (Element_globaltrimming.lookahead(in_, false)) {
      return Element_globaltrimming.semiparse(in_);
    }
    else {
      return null;
    }
  }

  /**
   * Matching is by tag index, so this relies on no other element class reporting index 10. Returns
   * false at the end of the input.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> _in_, boolean _allowNull_) {
    if (_in_.hasNext()) {
      if (_in_.lookahead(0).getTagIndex() == Element_globaltrimming.TAG_INDEX) {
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
   * Consumes one element only when its tag index matches; otherwise the iterator is left untouched
   * and an exception is thrown.
   */
  static Element_globaltrimming semiparse(LookaheadIterator<? extends Element> _in_) throws TDOMException {
    if (_in_.hasNext()) {
      Element _head = _in_.lookahead(0);
      if (_head.getTagIndex() == Element_globaltrimming.TAG_INDEX) {
        return (Element_globaltrimming)_in_.next();
      }
      else {
        throw new TDOMException(("expected <" + Element_globaltrimming.name) + (">, found <" + _head.getName()) + ">");
      }
    }
    else {
      throw new TDOMException("expected <" + Element_globaltrimming.name + ">, found end");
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

  public final Element_globaltrimming checkRequiredAttrs() {

    // There are no attributes to check; the node is returned unchanged.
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
    return new TypedDTD.ElementInfo(Element_globaltrimming.name, Element_globaltrimming.class);
  }
}
