package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

 /**
  * Typed node for the 'escapeToJava' element, whose content is one required 'literal' followed by
  * an optional 'block'. The ordering, literal before block, is the same in parse, semiparse,
  * encode and decode.
  */
 @eu.lorbevio.tools.tdom.doclet.User public class Element_escapeToJava extends eu.lorbevio.tools.formatfrontends.absy.Element implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.formatfrontends.absy.Visitor>,eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.formatfrontends.absy.BaseMatcher>
 {

 
// ------------------------------------------------------------
// - static type information 
// ------------------------------------------------------------

// element names and namespaces   
 
 /**
 * This constant indicates the position of the 'escapeToJava' tag within
 * the element lists and sequences of other elements.
 * (Tag indexes are used for identification in pattern matching.)
 */
 
 public static final int TAG_INDEX = 52;
 
// static information
 
 /**
 * This is the XML name, provided
 * for generic access to the tag name (only).
 */
 public static final java.lang.String TAG_NAME = "escapeToJava";
 
 /**
 * The namespace URI of this element type
 */
 static final java.lang.String namespaceURI = "";
 
 /**
 * The standard namespace prefix of this element type
 */
 static final java.lang.String prefix = "";
 
 /**
 * The local name of this element type
 */
 static final java.lang.String localName = "";
 
 /**
 * The XML name of this element type
 */
 public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);
 
// ------------------------------------------------------------
// - members
// ------------------------------------------------------------

// element members 
 
 Element_literal elem_1_literal;
 
 /**
  * Null means the optional 'block' is absent. hasElem_1_block reflects this.
  */
 Element_block elem_1_block;

// content interfaces

 private static  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_escapeToJava,Element,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException> parseClosure;
 /**
  * Both closures are created lazily on first request, using an unsynchronized null check that may
  * create duplicates when called concurrently. The duplicates are harmless.
  */
 private static  eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_escapeToJava,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException> decodeClosure;
 
// ------------------------------------------------------------
// - constructors
// ------------------------------------------------------------

  /**
   * For internal use only
   */
  
  public Element_escapeToJava ( Element_literal
  elem_1_literal , Element_block
  elem_1_block ) {
   // Both children go through set, so the literal is checked by checkStrict and the block may be
   // null.
   super(name);
   set(elem_1_literal, elem_1_block);
  }

  /**
   * Construct from DOM element for parsing
   */
  
  private Element_escapeToJava ( org.w3c.dom.Element elem , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Children are read from the DTD content mapping in positional order. The _i index advances
   // once for each content slot.
   super(elem);
   // The mapping holds one slot per position in the content model: slot 0 holds the literal and
   // slot 1 holds the optional block.
   eu.lorbevio.tools.tdom.runtime.ContentMapping mapping = DTD.dtd.parseContent(elem);
   // The index must advance even for the optional slot, so that the slot positions continue to
   // line up with the content model.
   int _i = 0;
   // The literal slot is required and is parsed directly.
   elem_1_literal = Element_literal.parse(mapping.getElem(_i++),extension,_parseListener); 
   // The block slot can be empty, in which case the generic parseOptional yields null through the
   // block's parse closure.
   elem_1_block = eu.lorbevio.tools.tdom.runtime.TypedElement.parseOptional(Element_block.getParseClosure(),mapping.getElem(_i++),extension,_parseListener); 
  }

  /**
   * For internal use only
   */
  
  Element_escapeToJava ( eu.lorbevio.tools.tdom.runtime.ContentMapping mapping , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The element is extracted from the mapping and parsing is then delegated to the DOM path.
   this(extractElement(mapping),extension,_parseListener);
  }

  /**
   * Construct as a result of semiparsing SAX2 event stream.
   */
  
  @SuppressWarnings("unchecked") @SafeVarargs private Element_escapeToJava ( eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts preAtts , Element...
  content ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The node is named without a DOM element because it is assembled from children that have
   // already been typed.
   super(name);
   // Children are consumed in order: first the required literal, then at most one block. The
   // argument order of the set call enforces this ordering.
   eu.lorbevio.tools.util.LookaheadIterator<? extends Element> content_iterator = new eu.lorbevio.tools.util.LookaheadIterator(content);
   set(Element_literal.semiparse(content_iterator), Element_block.semiparseOptional(content_iterator));
   //--
   
   if (content_iterator.hasNext()) {
    // Any element that remains is an excess one. For example [literal, block, block] fails, naming
    // the second block.
    throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null , 
    content_iterator.next().getName());
   }
  }

  /**
   * Construct as a result of semiparsing SAX2 event stream.
   */
  
  @SuppressWarnings("unchecked") @SafeVarargs @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor public Element_escapeToJava ( org.xml.sax.Attributes saxAtts , Element...
  content ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Content is handled first, and attributes are applied only when a SAX attribute set is passed.
   this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts,content);
   if (saxAtts != null) {
    // initAttrsSafe is called with null for its first two arguments and the SAX attributes as the
    // third.
    initAttrsSafe(null,null,saxAtts);
   }
  }

  /**
   * Construct as a result of semiparsing SAX2 event stream.
   */
  
  @SuppressWarnings("unchecked") @SafeVarargs public Element_escapeToJava ( Element...
  content ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Built from typed children alone, with no attributes.
   this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts,content);
  }

// ------------------------------------------------------------
// - methods generated for children elements and mixed content
// ------------------------------------------------------------

  /**
   * Initialize the children elements and mixed content, 
   * enforcing strictness.
   */
  
  public void set ( Element_literal
  elem_1_literal , Element_block
  elem_1_block ) {
   // The literal is mandatory and is validated by checkStrict.
   this.elem_1_literal = checkStrict("elem_1_literal",elem_1_literal);
   // The block is stored without any check, because null is the legal value for an absent optional
   // child.
   this.elem_1_block = elem_1_block;
  }
  
// ------------------------------------------------------------
// - encoding and decoding
// ------------------------------------------------------------

  /**
   * Write this FORMATFRONTENDS node into the given encoding stream.
   */
  
  @Override public final void encode( eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os , eu.lorbevio.tools.formatfrontends.absy.Extension extension ) throws java.io.IOException {
   // The write order must match decode: first the literal, then the block through encodeOptional,
   // which is responsible for recording whether the block is present.
   elem_1_literal.encode(false,os,extension); 
   // Passing null here is valid and stands for an absent block.
   encodeOptional(false,elem_1_block,os,extension);
  }

  /**
   * Read this FORMATFRONTENDS node within the given decoding stream.
   */
  
  static Element_escapeToJava decode ( eu.lorbevio.tools.tdom.runtime.DecodingInputStream is , eu.lorbevio.tools.formatfrontends.absy.Extension extension ) throws java.io.IOException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The read order matches encode. The generic decodeOptional result is cast back to
   // Element_block and may be null.
   return new Element_escapeToJava(Element_literal.decode(is,extension),
    (Element_block)decodeOptional(Element_block.getDecodeClosure(),is,extension));
  }

  
// ------------------------------------------------------------
// - other methods for members
// ------------------------------------------------------------
 @Override public  void __dumpElementSnapshot ( java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.formatfrontends.absy.Extension>> dump ) {
  // The literal is always present, so it always appears first in the snapshot.
  dump.add(elem_1_literal);
  // An absent block is left out, so the snapshot holds one or two entries.
  if (elem_1_block != null) dump.add(elem_1_block);
 }

// ------------------------------------------------------------
// - getter methods
// ------------------------------------------------------------

  /**
   * Implementation of Matchable.
   * @return TypedElement#TAG_INDEX
   */
  @Override  public final int getTagIndex () {
   // Semiparsing and matchers compare this value with TAG_INDEX to identify the type.
   return TAG_INDEX;
  }
  
 @eu.lorbevio.tools.tdom.doclet.User public  Element_literal getElem_1_literal () {
  return elem_1_literal;
 }
 
 /**
  * This is equivalent to testing getElem_1_block() for null.
  */
 @eu.lorbevio.tools.tdom.doclet.User public  boolean hasElem_1_block () { return elem_1_block != null; }
 /**
  * Returns null when no block is present.
  */
 @Opt @eu.lorbevio.tools.tdom.doclet.User public  Element_block getElem_1_block () {
  return elem_1_block;
 }
 
// ------------------------------------------------------------
// - setter methods
// ------------------------------------------------------------
 @eu.lorbevio.tools.tdom.doclet.User public  Element_literal setElem_1_literal ( Element_literal
  newElem_1_literal ) {
  // The old value is returned so that the caller can reuse it.
  Element_literal oldValue = getElem_1_literal();
  elem_1_literal = checkStrict("newElem_1_literal",newElem_1_literal);
  return oldValue;
 }
 /**
  * Unlike set, this setter passes the block through checkStrict, so whether null is accepted here
  * depends on checkStrict and may differ from the constructor path.
  */
 @eu.lorbevio.tools.tdom.doclet.User public  Element_block setElem_1_block ( Element_block
  newElem_1_block ) {
  Element_block oldValue = getElem_1_block();
  // The new block is stored only after checkStrict has run.
  elem_1_block = checkStrict("newElem_1_block",newElem_1_block);
  return oldValue;
 }

// ------------------------------------------------------------
// - parsing
// ------------------------------------------------------------

  /**
   * Parse from a DOM element.
   */
  
  static Element_escapeToJava parse ( org.w3c.dom.Element elem , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Direct parse of a DOM element.
   return new Element_escapeToJava(elem,extension,_parseListener);
  }

  
  static Element_escapeToJava parse ( eu.lorbevio.tools.tdom.runtime.ContentMapping mapping , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   return new Element_escapeToJava(mapping,extension,_parseListener);
  }

  
  /**
   * This parse factory lets generic helpers construct this type, including in optional and
   * repeated positions.
   */
  static  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_escapeToJava,Element,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException> getParseClosure () {
   if (parseClosure == null) {
    parseClosure = new  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_escapeToJava,Element,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException>() {
          @Override public Element_escapeToJava newInstance ( eu.lorbevio.tools.tdom.runtime.ContentMapping mapping , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
           return parse(mapping,extension,_parseListener);
          }
          @Override public Element_escapeToJava newInstance ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
           return parse(events,extension,_parseListener);
          }
      };
   }
   return parseClosure;
  }
  
  /**
   * Decode factory for generic optional or repeated decoding by enclosing elements.
   */
  static  eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_escapeToJava,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException> getDecodeClosure () {
   if (decodeClosure == null) {
    decodeClosure = new  eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_escapeToJava,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException>() {
          @Override public Element_escapeToJava newInstance ( eu.lorbevio.tools.tdom.runtime.DecodingInputStream is , eu.lorbevio.tools.formatfrontends.absy.Extension extension ) throws java.io.IOException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
           return decode(is,extension);
          }
      };
   }
   return decodeClosure;
  }
  

  /**
   * Parse "*" repetition of this AbstractElement
   * within the given SAX2 event stream.
   * @see #parse(eu.lorbevio.tools.util2.SAXEventStream,eu.lorbevio.tools.formatfrontends.absy.Extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
   */
  
  static Element_escapeToJava[] parseStar ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Zero occurrences give an empty array, never null.
   java.util.ArrayList<Element_escapeToJava> list = new java.util.ArrayList<Element_escapeToJava>(); 
   while (lookahead(events,extension,false)) list.add(parse(events,extension,_parseListener));
   return list.toArray(new Element_escapeToJava[list.size()]);
  }
  
  /**
   * Parse "+" repetition of this AbstractElement
   * within the given SAX2 event stream.
   * @see #parse(eu.lorbevio.tools.util2.SAXEventStream,eu.lorbevio.tools.formatfrontends.absy.Extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
   */
  
  static Element_escapeToJava[] parsePlus ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The first element is required. If the first tag does not match, the parse throws.
   java.util.ArrayList<Element_escapeToJava> list = new java.util.ArrayList<Element_escapeToJava>(); 
   do 
    list.add(parse(events,extension,_parseListener));
   while(lookahead(events,extension,false));
   return list.toArray(new Element_escapeToJava[list.size()]);
  }
  

  /**
   * Parse optional appearance of this AbstractElement
   * within the given SAX2 event stream.
   * @see #parse(eu.lorbevio.tools.util2.SAXEventStream,eu.lorbevio.tools.formatfrontends.absy.Extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
   */
  
  static Element_escapeToJava parseOptional ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   
   // Returns null, with the stream left untouched, when the next start tag is something else.
   if (lookahead(events,extension,false)) return parse(events,extension,_parseListener);
   return null;
  }
  

  /**
   * Checks whether it is possible to parse an
   * instance of this AbstractElement type,
   * but does not actually parse something.
   */
  
  static boolean lookahead ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , boolean optional ) {
   // Only the name of the next start tag is compared. The optional flag and the extension do not
   // affect the result.
   if (events.lookaheadStartElement(name)) return true;
   return false;
  }

  /**
   * Parse this AbstractElement within the given SAX2 event stream.
   * May throw an exception if the parse was unsuccessful.
   * This can be used internally for parsing, but also to parse XML fragments
   * within an existing XML document.
   */
  
  public static Element_escapeToJava parse ( eu.lorbevio.tools.util2.SAXEventStream stream , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The start location is taken before the start tag is consumed.
   Location start = stream.getLocation();
   //--
   matchStartElement(stream,name);
   // Ethereals that follow the start tag are collected before the child is parsed.
   java.util.List preceding = extractEthereals(stream);
   //--
   Element_literal elem_1_literal = Element_literal.parse(stream,extension,parseListener);
   // When the next start tag is not 'block', null is returned and that tag is left for the end tag
   // check.
   Element_block elem_1_block = Element_block.parseOptional(stream,extension,parseListener);
   
   //--
   Location end = stream.getLocation();
   // The end location is recorded before the closing tag is matched. Unexpected content at this
   // point makes the match fail.
   matchEndElement(stream,name); 
   //--
   final Element_escapeToJava result = new Element_escapeToJava(elem_1_literal , elem_1_block);
   // The location covers the range from the start tag up to where the end tag begins.
   result.setLocation(start,end);
   // Preceding ethereals are attached to the new node only when there are any.
   if (!preceding.isEmpty()) result.getPrecedingEthereals().addAll(preceding);
   //--
   java.util.List trailing = extractEthereals(stream);
   // Ethereals after the end tag become trailing ethereals of this node.
   if (!trailing.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(trailing);
   //--
   if (null != parseListener) parseListener.element(result);
   return result;
  }
  
// ------------------------------------------------------------
// - semiparsing
// ------------------------------------------------------------

  /**
   * Semiparses "*" repetition of this AbstractElement within the given list of not-yet-matched elements.
   * Consumes elements from the given {@link eu.lorbevio.tools.util.LookaheadIterator}
   * if and only if the complete semiparse was successful.
   * @see #semiparse(eu.lorbevio.tools.util.LookaheadIterator)
   */
  
  static Element_escapeToJava[] semiparseStar ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The loop stops at the first element that does not match or when the list is exhausted. Empty
   // input gives an empty array.
   java.util.ArrayList<Element_escapeToJava> result = new java.util.ArrayList<Element_escapeToJava>(); 
   while (lookahead(list,false)) result.add(semiparse(list));
   return result.toArray(new Element_escapeToJava[result.size()]);
  }
  

  /**
   * Semiparses "+" repetition of this AbstractElement within the given list of not-yet-matched elements.
   * Consumes elements from the given {@link eu.lorbevio.tools.util.LookaheadIterator}
   * if and only if the complete semiparse was successful.
   * @see #semiparse(eu.lorbevio.tools.util.LookaheadIterator)
   */
  
  static Element_escapeToJava[] semiparsePlus ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The first semiparse is unconditional, so an empty or mismatching list throws.
   java.util.ArrayList<Element_escapeToJava> result = new java.util.ArrayList<Element_escapeToJava>(); 
   do { 
    result.add(semiparse(list));
   } while(lookahead(list,false));
   return result.toArray(new Element_escapeToJava[result.size()]);
  }
  

  /**
   * Semiparses optional appearance of this AbstractElement within the given list of not-yet-matched elements.
   * Consumes elements from the given {@link eu.lorbevio.tools.util.LookaheadIterator}
   * if and only if the complete semiparse was successful.
   * @see #semiparse(eu.lorbevio.tools.util.LookaheadIterator)
   */
 @Opt  static Element_escapeToJava semiparseOptional ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Only one element is peeked at, and nothing is consumed on a mismatch.
   if (lookahead(list,false)) return semiparse(list);
   return null;
  }
  

  /**
   * Checks whether it is possible to parse an
   * instance of this AbstractElement type,
   * but does not actually parse something.
   */
  
  static boolean lookahead ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list , boolean optional ) {
   // An exhausted list means no match, and false is returned instead of an exception.
   if (!list.hasNext()) return false;
   Element actual = list.lookahead(0);
   if (actual.getTagIndex() == TAG_INDEX) return true;
   return false;
  }

  /**
   * Parses single instance of this AbstractElement.
   * within the given list of not-yet-matched elements.
   * 
   * @return the result (substantial content) encapsulated
   *
   * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException
   *       if no instance of this AbstractElement type can be created
   * @throws eu.lorbevio.tools.tdom.runtime.TdomContentEndException
   *       if end of element list is reached
   * @see #parse(eu.lorbevio.tools.util2.SAXEventStream,eu.lorbevio.tools.formatfrontends.absy.Extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
   */
  
  static Element_escapeToJava semiparse ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list  ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Running out of input raises the specific end exception.
   if (!list.hasNext()) 
    throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
   final Element actual = list.lookahead(0);
   if (actual.getTagIndex() == TAG_INDEX) {
    
    // The tag index matched, so the cast holds. The element is consumed only here.
    return (Element_escapeToJava)list.next(); // type matches by construction (only one case)
   }
   // The mismatching element is left in the list, and its name is reported.
   throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, actual.getName());
  }

  
// ------------------------------------------------------------
// - pattern matching entry
// ------------------------------------------------------------
 @Override public  void host ( eu.lorbevio.tools.formatfrontends.absy.Visitor visitor ) { visitor.visit(this); }
 /**
  * The matcher is dispatched to with the statically typed node.
  */
 @Override  public void identify ( eu.lorbevio.tools.formatfrontends.absy.BaseMatcher matcher ) { matcher.action(this); }
// ------------------------------------------------------------
// - user hooks
// ------------------------------------------------------------
 public final Element_escapeToJava checkRequiredAttrs () {
 // The element declares no attributes, so there is nothing to check.
 return this;
 }

 
 /**
 * Returns the interface information of this element type.
 */
 @eu.lorbevio.tools.tdom.doclet.User public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo () {
  // A new info object is created on every call.
  return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,Element_escapeToJava.class);
 }
 
// ------------------------------------------------------------
} // END CLASS
// ------------------------------------------------------------
