package eu.lorbevio.tools.lljava.tdom;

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

@User
public class Element_methodTail
extends Element_memberTail
implements Visitable<Visitor>,
		Matchable<BaseMatcher>
{
  /**
   * Lookahead and semiparse decide membership by this number alone, so it must differ from the
   * TAG_INDEX of every other element type.
   */
  public static final int TAG_INDEX = 18;
  public static final String TAG_NAME = "methodTail";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * This name is what the SAX lookahead and the start and end tag matching compare against.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  Element_param [] elems_1_param;
  Element_classType [] elems_1_classType;
  Element_block elem_1_block;


  //-------- begin make model subtype --------
  /**
   * Checked constructor called from generated subclass or another package.
   */
  public Element_methodTail(Element_param [] elems_1_param, Element_classType [] elems_1_classType, Element_block elem_1_block) {
    // initAttrs() is called after the super constructor so that a subclass override, like the one
    // in parse(SAXEventStream,...), takes effect while the instance is being built.
    super(name);
    initAttrs();
    set(elems_1_param, elems_1_classType, elem_1_block);
  }

  /**
   * #parsing-constructor
   */
  private Element_methodTail(org.w3c.dom.Element domElement, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
    super(domElement);
    ContentMapping m = DTD.dtd.parseContent(domElement);
    // The content groups are taken by position: 0 = params, 1 = classTypes, 2 = block. The order
    // of the three calls below must follow the order of the groups in the content model.
    int i = 0;
    elems_1_param = TypedElement.parseStar(Element_param.getParseClosure(), m.getElem(i++), e, p, Element_param.class);
    elems_1_classType = TypedElement.parseStar(Element_classType.getParseClosure(), m.getElem(i++), e, p, Element_classType.class);
    elem_1_block = TypedElement.parseOptional(Element_block.getParseClosure(), m.getElem(i++), e, p);
  }

  /**
   * #parsing-constructor
   */
  Element_methodTail(ContentMapping mapping, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
    // The DOM element is taken out of the mapping, and parsing then continues through the
    // DOM-based constructor.
    this(extractElement(mapping), e, p);
  }

  /**
   * Semiparsing constructor without attributes.
   */
  @SafeVarargs
  public Element_methodTail(Element ... elems) throws TDOMException {
    this(null, elems);
  }

  /**
   * Checked semiparsing constructor called from generated subclass or another package.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_methodTail(@Opt Attributes attrs, Element ... elems) throws TDOMException {
    super(name);
    // Given attributes go to initAttrs(Attributes), which does nothing in this class, so they are
    // dropped. The no-argument initAttrs() below runs in every case.
    if (attrs!=null)
    	initAttrs(attrs);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<>(elems);
    set(
        Element_param.semiparseStar(iterator),
        Element_classType.semiparseStar(iterator),
        Element_block.semiparseOptional(iterator)
        );
    // Every child must be taken by the three groups in order: params, then classTypes, then an
    // optional block. Anything left over, such as a second block or a param after a classType, is
    // rejected. The message names only the first extra element.
    if (iterator.hasNext()) {
      throw new TDOMException("expected end, found <"+iterator.next().getName()+">");
    }
  }

  /**
   * Set all content. This should be used in subclasses.
   */
  public void set(Element_param [] elems_1_param, Element_classType [] elems_1_classType, Element_block  elem_1_block) {
    // The arrays are cloned, so a caller changing its own array later does not change this
    // element. A null array fails here, at the clone() call.
    this.elems_1_param = checkStar("elems_1_param", elems_1_param.clone());
    this.elems_1_classType = checkStar("elems_1_classType", elems_1_classType.clone());
    this.elem_1_block = elem_1_block;
  }

  /**
   * Encode this object to binary format.
   * @param stream the encoder object, that provides all the relevant methods for encoding
   * @throws IOException -- yes IOException 'only'
   */
  @Override
  public final void encode(EncodingOutputStream stream, Extension e) throws IOException {
    // The write order must stay params, classTypes, block, because decode reads the groups back in
    // exactly this order. Reordering one side without the other would mix up the groups in the
    // stream.
    encodeStar(false, elems_1_param, stream, e);
    encodeStar(false, elems_1_classType, stream, e);
    encodeOptional(false, elem_1_block, stream, e);
  }

  /** mirror of {@link #encode(EncodingOutputStream,Extension)} */
  @SuppressWarnings("unused")
  static Element_methodTail decode(DecodingInputStream stream, Extension e) throws IOException, TDOMException {
    // This reads the groups in the order encode writes them. It builds through the checked
    // constructor, so the decoded arrays pass through set() and are cloned there.
    return new Element_methodTail(
      decodeStar(Element_param.getDecodeClosure(), stream, e, Element_param.class),
      decodeStar(Element_classType.getDecodeClosure(), stream, e, Element_classType.class),
      decodeOptional(Element_block.getDecodeClosure(), stream, e)
    );
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
    // The snapshot lists children in content order: params, then classTypes, then the block.
    for (Element_param a: elems_1_param) {
      result.add(a);
    }
    for (Element_classType a: elems_1_classType) {
      result.add(a);
    }
    // An absent block adds nothing, so the snapshot has count(params) + count(classTypes) + 0 or 1
    // entries. For example, 2 params, 1 classType and a block give 4 entries.
    if (elem_1_block!=null) {
      result.add(elem_1_block);
    }
  }

  /**
   * Get the <b>compact integer tag index</b> of this element's tag name. An integer constant <i>TAG_INDEX</i> in
   * the range <tt>[0..n]</tt> with <i>n</i> = number of elements in the DTD is assigned to every element type.
   * This value is returned by this method.
   *
   * @return {@link #TAG_INDEX}
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /**
   * Get the <i>sequence</i> of <i>elems_1_param</i> <tt>param</tt>s
   *
   * @return array of elements
   */
  @User
  public Element_param[] getElems_1_param() {
    // This returns the stored array itself, not a copy. Writing into it changes this element and
    // skips the checks done in setElem_1_param and setElems_1_param.
    return elems_1_param;
  }

  /**
   * Get the <i>i</i>-th occurrence of <i>elems_1_param</i> <tt>param</tt>
   * @return element at position <i>i</i>
   */
  @User
  public Element_param getElem_1_param(int i) {
    // An index outside 0..countElems_1_param()-1 throws ArrayIndexOutOfBoundsException.
    return elems_1_param[i];
  }

  /**
   * Get the <b>number</b> of <i>elems_1_param</i> <tt>param</tt>s
   *
   * @return the length of the <i>elems_1_param</i> array
   */
  public int countElems_1_param() {
    return elems_1_param.length;
  }

  /**
   * Visit <i>elems_1_param</i> <tt>param</tt>
   * @param visitor operation which lets visiting the object
   */
  @User
  public void visitElems_1_param(Visitor visitor) {
    for(int i = 0; i<elems_1_param.length; i++)
    {
      visitor.visit(elems_1_param[i]);
    }
  }

  /**
   * Replace the <i>i</i>-th occurrence of <i>elems_1_param</i> <tt>param</tt> by another object
   * of the same class.
   * @param i index, as in {@link #getElem_1_param} ; 0 is the first element
   * @param newElem_1_param the new value to set at the given position <i>i</i>; must not be <tt>null</tt>
   * @return the previous member at the given position; never <tt>null</tt>
   *
   */
  @User
  public Element_param setElem_1_param(int i, Element_param newElem_1_param) {
    // The old value is read first, so an index outside 0..count-1 throws before anything is
    // changed.
    Element_param result = getElem_1_param(i);
    elems_1_param[i] = checkStrict("newElem_1_param", newElem_1_param);
    return result;
  }
  /**
   * Replace the entire <i>elems_1_param</i> <tt>param</tt> sequence by another one.
   * @param newElems_1_param the new array for the content; no elements of this array must be null
   * @return the previous content; never <tt>null</tt> but possibly an empty array
   * @see #getElems_1_param
   */
  @User
  public Element_param[] setElems_1_param(Element_param ... newElems_1_param) {
    // This returns the previous stored array itself. The new content is a clone, so the caller's
    // argument array stays separate from this element.
    Element_param[] result = elems_1_param;
    elems_1_param = checkStar("newElems_1_param", newElems_1_param.clone());
    return result;
  }

  /**
   * Get the <i>sequence</i> of <i>elems_1_classType</i> <tt>classType</tt>s
   *
   * @return array of elements
   */
  @User
  public Element_classType[] getElems_1_classType() {
    return elems_1_classType;
  }

  /**
   * Get the <i>i</i>-th occurrence of <i>elems_1_classType</i> <tt>classType</tt>
   * @return element at position <i>i</i>
   */
  @User
  public Element_classType getElem_1_classType(int i) {
    // An index outside 0..countElems_1_classType()-1 throws ArrayIndexOutOfBoundsException.
    return elems_1_classType[i];
  }

  /**
   * Get the <b>number</b> of <i>elems_1_classType</i> <tt>classType</tt>s
   *
   * @return the length of the <i>elems_1_classType</i> array
   */
  public int countElems_1_classType() {
    return elems_1_classType.length;
  }

  /**
   * Visit <i>elems_1_classType</i> <tt>classType</tt>
   * @param visitor operation which lets visiting the object
   */
  @User
  public void visitElems_1_classType(Visitor visitor) {
    for(int i = 0; i<elems_1_classType.length; i++ )
    {
      visitor.visit(elems_1_classType[i]);
    }
  }

  /**
   * Replace the <i>i</i>-th occurrence of <i>elems_1_classType</i> <tt>classType</tt> by another object
   * of the same class.
   * @param i index, as in {@link #getElem_1_classType} ; 0 is the first element
   * @param newElem_1_classType the new value to set at the given position <i>i</i>; must not be <tt>null</tt>
   * @return the previous member at the given position; never <tt>null</tt>
   *
   */
  @User
  public Element_classType setElem_1_classType(int i, Element_classType newElem_1_classType) {
    // The old value is read first, so a bad index throws before the array is changed.
    Element_classType result = getElem_1_classType(i);
    elems_1_classType[i] = checkStrict("newElem_1_classType", newElem_1_classType);
    return result;
  }
  /**
   * Replace the entire <i>elems_1_classType</i> <tt>classType</tt> sequence by another one.
   * @param newElems_1_classType the new array for the content; no elements of this array must be null
   * @return the previous content; never <tt>null</tt> but possibly an empty array
   * @see #getElems_1_classType
   */
  @User
  public Element_classType[] setElems_1_classType(Element_classType ... newElems_1_classType) {
    // This returns the previous stored array itself; the new content is stored as a clone.
    Element_classType[] result = elems_1_classType;
    elems_1_classType = checkStar("newElems_1_classType", newElems_1_classType.clone());
    return result;
  }

  /**
   * Query whether the <b>optional</b> <i>elem_1_block</i> <tt>block</tt> is present
   *
   * @return <tt>true</tt> if it exists
   */
  @User
  public boolean hasElem_1_block() {
    // Absence is represented only by null.
    return this.elem_1_block != null;
  }

  /**
   * Get the <b>optional</b> <i>elem_1_block</i> <tt>block</tt>
   *
   * @return the element in question, or <tt>null</tt> if it doesn't exist
   */
  @User
  @Opt
  public Element_block getElem_1_block() {
    return elem_1_block;
  }

  /**
   * Replace the <i>elem_1_block</i> <tt>block</tt> by another object
   * of the same class.
   * @param newElem_1_block the new value to set
   * @return the previous value, or <tt>null</tt>
   *
   */
  @User
  public Element_block setElem_1_block(@Opt Element_block newElem_1_block) {
    Element_block result = getElem_1_block();
    elem_1_block = checkStrict("newElem_1_block", newElem_1_block);
    return result;
  }
  /**
   * Parse a (pre-parsed) DOM element into this kind of element.
   *
   * @param domElement (pre-parsed) DOM element to be parsed
   * @param e extension data needed by the decorator to collect relevant data as nodes are parsed
   * @param p tree traversal listener listening for each new complete element or subtree appearing
   * @return parsed object
   * @throws TDOMException a TDOM exception
   */
  static Element_methodTail parse(org.w3c.dom.Element domElement, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
    return new Element_methodTail(domElement, e, p);
  }

  /**
   * Optimized parsing based on pre-parsed content model ({@link ContentMapping}).
   * @param m the source content model after first-stage parsing
   * @param e the result of decoration
   * @param p objects to be informed about newly created {@link TypedSubstantial}s
   * @return the new parsed (sub)object of the explicit type required
   */
  static Element_methodTail parse(ContentMapping m, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
    return new Element_methodTail(m, e, p);
  }

  static TypedContent.ParsingConstructor<? extends Element_methodTail,Element,Extension, TDOMException> getParseClosure() {
    // The closure is created on first use and reused after that.
    if (parseClosure==null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_methodTail,Element,Extension, TDOMException>() {
        public Element_methodTail newInstance(ContentMapping m, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
          return Element_methodTail.parse(m, e, p);
        }
        public Element_methodTail newInstance(SAXEventStream ts, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
          return Element_methodTail.parse(ts, e, p);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_methodTail,Element,Extension, TDOMException> parseClosure;

  @SuppressWarnings("unused")
  static TypedContent.DecodingConstructor<? extends Element_methodTail,Extension, TDOMException> getDecodeClosure() {
    // The closure is created on first use and reused after that.
    if (decodeClosure==null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_methodTail,Extension, TDOMException>() {
        public Element_methodTail newInstance(DecodingInputStream s, Extension e) throws IOException, TDOMException {
          return Element_methodTail.decode(s, e);
        }
      };
    }
    return decodeClosure;
  }
  private static TypedContent.DecodingConstructor<? extends Element_methodTail,Extension, TDOMException> decodeClosure;

  /**
   * This element takes no attributes from the input, so attribute data passed in is ignored.
   */
  @Override
  protected void initAttrs(Attributes attrs) {
  }

  //-------- end make model subtype --------

  /**
   * Parse a sequence of this kind of element
   *
   * @see #parse
   * @param ts stream of SAX events to parse
   * @param e the extension instance
   * @param p listener for all newly created elements
   * @return an array with all parsed occurrences; possibly zero-size
   * @throws TDOMException if parsing fails
   */
  static Element_methodTail[] parseStar(SAXEventStream ts, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
    List<Element_methodTail> result = new ArrayList<>();
    // The loop stops at the first event that is not a start tag named "methodTail". With none
    // present, the result is an empty array.
    while (lookahead(ts, e, false)) {
      result.add(parse(ts, e, p));
    }
    return result.toArray(new Element_methodTail[result.size()]);
  }

  /**
   * Parse a non-empty sequence of this kind of element
   *
   * @see #parse
   * @param ts stream of SAX events to parse
   * @param e the extension instance
   * @param p listener for all newly created elements
   * @return an array with all parsed occurrences; at least one
   * @throws TDOMException if parsing fails
   */
  static Element_methodTail[] parsePlus(SAXEventStream ts, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
    List<Element_methodTail> result = new ArrayList<>();
    // The first occurrence is parsed without lookahead. If it is missing, the failure comes from
    // parse itself, which is what enforces "at least one".
    do {
      result.add(parse(ts, e, p));
    } while (lookahead(ts, e, false));
    return result.toArray(new Element_methodTail[result.size()]);
  }

  /**
   * Parse an optional occurrence of this kind of element
   *
   * @see #parse
   * @param ts stream of SAX events to parse
   * @param e the extension instance
   * @param p listener for all newly created elements
   * @return an object, if an element was parsed; <tt>null</tt> otherwise
   * @throws TDOMException if parsing fails
   */
  @Opt
  static Element_methodTail parseOptional(SAXEventStream ts, Extension e, TypedNode.ParseListener<Element> p) throws TDOMException {
    if (lookahead(ts, e, false)) {
      return parse(ts, e, p);
    } else {
      return null;
    }
  }

  /**
   * Lookahead by one element whether the next element in the stream would belong to this kind.
   *
   * @param ts SAX event stream
   * @param e extension object
   * @param strict not used
   * @return <tt>true</tt> if the next event is a start tag of this element
   */
	static boolean lookahead(SAXEventStream ts, Extension e, boolean strict) {
	  // Only the tag name is compared; the strict flag has no effect here.
	  if (ts.lookaheadStartElement(name))
	    return true;
      return false;
  }

  /**
   * Parse this kind of element from a stream of SAX events, including its start and end tag.
   *
   * @param ts the stream of SAX events to be matched wrt. the DTD
   * @param extension the extension instance, which is spread throughout the tree (a tree decoration object)
   * @param p listener for all newly created elements
   * @return the parsed element
   * @throws TDOMException in cases of parse errors
   */
  public static Element_methodTail parse(SAXEventStream ts, Extension extension, TypedNode.ParseListener<Element> p) throws TDOMException {
    Location l1 = ts.getLocation();
    Attributes elemJaxpAttrs = matchStartElement(ts, name);
    // The anonymous subclass exists only to override initAttrs(): the checked constructor calls
    // initAttrs() (see line 53), and this override makes that call apply the attributes matched
    // from the start tag. The children are parsed before the instance exists, so the start tag has
    // to be matched first.
    Element_methodTail result = new Element_methodTail(
      Element_param.parseStar(ts, extension, p),
      Element_classType.parseStar(ts, extension, p),
      Element_block.parseOptional(ts, extension, p)
    ) {
      @Override
      protected void initAttrs() {
        initAttrs(elemJaxpAttrs);
      }
    };
    // The end location is taken before the end tag is consumed. The recorded range therefore runs
    // from the start tag to the position where the end tag begins.
    Location l2 = ts.getLocation();
    matchEndElement(ts, name);
    result.setLocation(l1, l2);
    // The listener is optional. It is told about this element only after all children were parsed,
    // and the children report themselves during their own parse, so notifications arrive children
    // first.
    if (p!=null) {
      p.element(result);
    }
    return result;
    }

  /**
   * Match a sequence of this kind of element.
   *
   * @see #semiparse(LookaheadIterator<? extends Element>)
   * @param elems stream of elements to parse
   * @return an array with all parsed occurrences; possibly zero-size
   * @throws TDOMException if parsing fails
   */
  static Element_methodTail[] semiparseStar(LookaheadIterator<? extends Element> elems) throws TDOMException {
    List<Element_methodTail> result = new ArrayList<>();
    while (lookahead(elems, false)) {
      result.add(semiparse(elems));
    }
    return result.toArray(new Element_methodTail[result.size()]);
  }

  /**
   * Match a non-empty sequence of this kind of element.
   *
   * @see #semiparse(LookaheadIterator<? extends Element>)
   * @param elems stream of elements to parse
   * @return an array with all parsed occurrences; at least one
   * @throws TDOMException if parsing fails
   */
  static Element_methodTail[] semiparsePlus(LookaheadIterator<? extends Element> elems) throws TDOMException {
    List<Element_methodTail> result = new ArrayList<>();
    do {
      result.add(semiparse(elems));
    } while (lookahead(elems, false));
    return result.toArray(new Element_methodTail[result.size()]);
  }

  /**
   * Parse an optional occurrence of this kind of element
   *
   * @see #parse
   * @see #semiparse(LookaheadIterator<? extends Element>)
   * @param elems stream of elements to parse
   * @return an object, if an element was parsed; <tt>null</tt> otherwise
   * @throws TDOMException if parsing fails
   */
  @Opt
  static Element_methodTail semiparseOptional(LookaheadIterator<? extends Element> elems) throws TDOMException {
    if (lookahead(elems, false)) {
      return semiparse(elems);
    } else {
      return null;
    }
  }

  /**
   * @see #parse
   */
  static boolean lookahead(LookaheadIterator<? extends Element> elems, boolean strict) {
    // Matching is done by tag index rather than by class. The hasNext() check makes an exhausted
    // iterator give false instead of failing.
    if (elems.hasNext() && elems.lookahead(0).getTagIndex()==TAG_INDEX)
      return true;
    return false;
  }

  /**
   * @see #parse
   */
  static Element_methodTail semiparse(LookaheadIterator<? extends Element> elems) throws TDOMException {
    if (!elems.hasNext()) {
      throw new TDOMException("expected <"+name+">, found end");
    }
    // The element is only peeked at, so on a mismatch the iterator is left unchanged. Only a
    // matching element is consumed.
    Element elem = elems.lookahead(0);
    if (elem.getTagIndex()==TAG_INDEX)
      return (Element_methodTail)elems.next();
    else throw new TDOMException("expected <"+name+">, found <"+elem.getName()+">");
  }

  /**
   * Host a {@link Visitor}.
   *
   * @param visitor the visitor object with which the host node can be visited
   */
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /**
   * Query the object with a {@link BaseMatcher}.
   *
   * @param matcher the matcher object through which this object intends to be queried
   */
  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * Should be applied to every new 'maximum' constructor.
   * @return this element
   */
  public final Element_methodTail checkRequiredAttrs(){
    // No required attributes are checked, so this always returns the element unchanged.
    return this;
  }

  /**
   * for internal use only with introspection methods
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A new info object is created on each call.
    return new TypedDTD.ElementInfo(name, Element_methodTail.class);
  }

}
