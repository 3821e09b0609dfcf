package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

 /**
  * Typed node for the 'emptylistrepr' element, whose content is exactly one 'append' child.
  * Instances are built by parsing a DOM element, a content mapping or a SAX2 event stream, by
  * semiparsing a list of already built children, or by decoding a binary stream.
  */
 @eu.lorbevio.tools.tdom.doclet.User public class Element_emptylistrepr extends eu.lorbevio.tools.formatfrontends.absy.Element implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.formatfrontends.absy.Visitor>,eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.formatfrontends.absy.BaseMatcher>
 {

 
// ------------------------------------------------------------
// - static type information 
// ------------------------------------------------------------

// element names and namespaces   
 
 /**
 * This constant indicates the position of the 'emptylistrepr' tag within
 * the element lists and sequences of other elements.
 * (Tag indexes are used for identification in pattern matching.)
 */
 
 public static final int TAG_INDEX = 32;
 
// static information
 
 /**
 * This is the XML name, provided
 * for generic access to the tag name (only).
 */
 public static final java.lang.String TAG_NAME = "emptylistrepr";
 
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
 
 Element_append elem_1_append;

// content interfaces

 private static  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_emptylistrepr,Element,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException> parseClosure;
 /**
  * Both closures are created lazily on first request and then shared. The null check that guards
  * creation is not synchronized, so two threads may each build one, but the instances behave
  * identically.
  */
 private static  eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_emptylistrepr,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException> decodeClosure;
 
// ------------------------------------------------------------
// - constructors
// ------------------------------------------------------------

  /**
   * For internal use only
   */
  
  public Element_emptylistrepr ( Element_append
  elem_1_append ) {
   // The child goes through set so that checkStrict applies to it in the same way as when the
   // setter is called later.
   super(name);
   set(elem_1_append);
  }

  /**
   * Construct from DOM element for parsing
   */
  
  private Element_emptylistrepr ( org.w3c.dom.Element elem , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The DOM content is first mapped by the DTD. Element_append.parse then receives the whole
   // mapping, because the content model consists of that single child.
   super(elem);
   elem_1_append = Element_append.parse(DTD.dtd.parseContent(elem),extension,_parseListener); 
  }

  /**
   * For internal use only
   */
  
  Element_emptylistrepr ( eu.lorbevio.tools.tdom.runtime.ContentMapping mapping , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // extractElement takes the DOM element out of the mapping, and the rest is delegated to the DOM
   // constructor, so both paths populate the node identically.
   this(extractElement(mapping),extension,_parseListener);
  }

  /**
   * Construct as a result of semiparsing SAX2 event stream.
   */
  
  @SuppressWarnings("unchecked") @SafeVarargs private Element_emptylistrepr ( eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts preAtts , Element...
  content ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The name is passed here instead of a DOM element because this node is assembled from children
   // that have already been typed.
   super(name);
   // Semiparsing reads the children in order from this iterator, and the set call requires exactly
   // one 'append' at its front.
   eu.lorbevio.tools.util.LookaheadIterator<? extends Element> content_iterator = new eu.lorbevio.tools.util.LookaheadIterator(content);
   set(Element_append.semiparse(content_iterator));
   //--
   
   if (content_iterator.hasNext()) {
    // Whatever remains after the single required child does not fit the content model. The
    // exception reports the name of the first surplus element, so for example [append, append]
    // fails on the second one.
    throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null , 
    content_iterator.next().getName());
   }
  }

  /**
   * Construct as a result of semiparsing SAX2 event stream.
   */
  
  @SuppressWarnings("unchecked") @SafeVarargs @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor public Element_emptylistrepr ( org.xml.sax.Attributes saxAtts , Element...
  content ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // All content handling is delegated first. Attributes are applied only when a SAX attribute set
   // is actually passed, so a null argument leaves the node without attribute initialisation.
   this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts,content);
   if (saxAtts != null) {
    initAttrsSafe(null,null,saxAtts);
   }
  }

  /**
   * Construct as a result of semiparsing SAX2 event stream.
   */
  
  @SuppressWarnings("unchecked") @SafeVarargs public Element_emptylistrepr ( Element...
  content ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Same as the SAX constructor, but without any attributes, for building a node directly from
   // typed children.
   this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts,content);
  }

// ------------------------------------------------------------
// - methods generated for children elements and mixed content
// ------------------------------------------------------------

  /**
   * Initialize the children elements and mixed content, 
   * enforcing strictness.
   */
  
  public void set ( Element_append
  elem_1_append ) {
   // The one child is mandatory, so checkStrict validates it under the given field name before it
   // is stored.
   this.elem_1_append = checkStrict("elem_1_append",elem_1_append);
  }
  
// ------------------------------------------------------------
// - encoding and decoding
// ------------------------------------------------------------

  /**
   * Write this FORMATFRONTENDS node into the given encoding stream.
   */
  
  @Override public final void encode( eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os , eu.lorbevio.tools.formatfrontends.absy.Extension extension ) throws java.io.IOException {
   // Only the child is written. Decoding expects exactly this one record and nothing more, so the
   // read and write layouts have to change together.
   elem_1_append.encode(false,os,extension); 
  }

  /**
   * Read this FORMATFRONTENDS node within the given decoding stream.
   */
  
  static Element_emptylistrepr decode ( eu.lorbevio.tools.tdom.runtime.DecodingInputStream is , eu.lorbevio.tools.formatfrontends.absy.Extension extension ) throws java.io.IOException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // This mirrors encode by reading one 'append' record and wrapping it.
   return new Element_emptylistrepr(Element_append.decode(is,extension));
  }

  
// ------------------------------------------------------------
// - other methods for members
// ------------------------------------------------------------
 @Override public  void __dumpElementSnapshot ( java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.formatfrontends.absy.Extension>> dump ) {
  // The snapshot lists the children in document order. Here there is exactly one entry, and since
  // the child is required it is never skipped.
  dump.add(elem_1_append);
 }

// ------------------------------------------------------------
// - getter methods
// ------------------------------------------------------------

  /**
   * Implementation of Matchable.
   * @return TypedElement#TAG_INDEX
   */
  @Override  public final int getTagIndex () {
   // Semiparsing and matchers compare this value with TAG_INDEX to identify the type without
   // instanceof checks.
   return TAG_INDEX;
  }
  
 @eu.lorbevio.tools.tdom.doclet.User public  Element_append getElem_1_append () {
  return elem_1_append;
 }
 
// ------------------------------------------------------------
// - setter methods
// ------------------------------------------------------------
 @eu.lorbevio.tools.tdom.doclet.User public  Element_append setElem_1_append ( Element_append
  newElem_1_append ) {
  // The previous child is returned so that a caller can reattach or discard it.
  Element_append oldValue = getElem_1_append();
  elem_1_append = checkStrict("newElem_1_append",newElem_1_append);
  return oldValue;
 }

// ------------------------------------------------------------
// - parsing
// ------------------------------------------------------------

  /**
   * Parse from a DOM element.
   */
  
  static Element_emptylistrepr parse ( org.w3c.dom.Element elem , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Direct parse of a DOM element. The call throws when the content does not fit a single
   // 'append'.
   return new Element_emptylistrepr(elem,extension,_parseListener);
  }

  
  static Element_emptylistrepr parse ( eu.lorbevio.tools.tdom.runtime.ContentMapping mapping , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   return new Element_emptylistrepr(mapping,extension,_parseListener);
  }

  
  /**
   * This parse factory is handed to generic runtime helpers such as parseOptional, which need to
   * construct this type without knowing it statically.
   */
  static  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_emptylistrepr,Element,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException> getParseClosure () {
   if (parseClosure == null) {
    parseClosure = new  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_emptylistrepr,Element,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException>() {
          @Override public Element_emptylistrepr newInstance ( eu.lorbevio.tools.tdom.runtime.ContentMapping mapping , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
           return parse(mapping,extension,_parseListener);
          }
          @Override public Element_emptylistrepr newInstance ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
           return parse(events,extension,_parseListener);
          }
      };
   }
   return parseClosure;
  }
  
  /**
   * Factory for use by generic optional or repeated decoding, for example decodeOptional in an
   * enclosing element.
   */
  static  eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_emptylistrepr,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException> getDecodeClosure () {
   if (decodeClosure == null) {
    decodeClosure = new  eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_emptylistrepr,eu.lorbevio.tools.formatfrontends.absy.Extension,java.lang.RuntimeException>() {
          @Override public Element_emptylistrepr newInstance ( eu.lorbevio.tools.tdom.runtime.DecodingInputStream is , eu.lorbevio.tools.formatfrontends.absy.Extension extension ) throws java.io.IOException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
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
  
  static Element_emptylistrepr[] parseStar ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Zero occurrences give an empty array, never null. The loop stops at the first start tag that
   // is not 'emptylistrepr'.
   java.util.ArrayList<Element_emptylistrepr> list = new java.util.ArrayList<Element_emptylistrepr>(); 
   while (lookahead(events,extension,false)) list.add(parse(events,extension,_parseListener));
   return list.toArray(new Element_emptylistrepr[list.size()]);
  }
  
  /**
   * Parse "+" repetition of this AbstractElement
   * within the given SAX2 event stream.
   * @see #parse(eu.lorbevio.tools.util2.SAXEventStream,eu.lorbevio.tools.formatfrontends.absy.Extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
   */
  
  static Element_emptylistrepr[] parsePlus ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   java.util.ArrayList<Element_emptylistrepr> list = new java.util.ArrayList<Element_emptylistrepr>(); 
   // At least one element is required. The first parse runs without a lookahead, so if the first
   // tag does not match, the parse throws instead of returning an empty array.
   do 
    list.add(parse(events,extension,_parseListener));
   while(lookahead(events,extension,false));
   return list.toArray(new Element_emptylistrepr[list.size()]);
  }
  

  /**
   * Parse optional appearance of this AbstractElement
   * within the given SAX2 event stream.
   * @see #parse(eu.lorbevio.tools.util2.SAXEventStream,eu.lorbevio.tools.formatfrontends.absy.Extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
   */
  
  static Element_emptylistrepr parseOptional ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> _parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   
   // When the next start tag is not this element, null is returned and the stream is left
   // untouched.
   if (lookahead(events,extension,false)) return parse(events,extension,_parseListener);
   return null;
  }
  

  /**
   * Checks whether it is possible to parse an
   * instance of this AbstractElement type,
   * but does not actually parse something.
   */
  
  static boolean lookahead ( eu.lorbevio.tools.util2.SAXEventStream events , eu.lorbevio.tools.formatfrontends.absy.Extension extension , boolean optional ) {
   // Only the tag name of the next start element is checked. The optional flag and the extension
   // do not affect the result.
   if (events.lookaheadStartElement(name)) return true;
   return false;
  }

  /**
   * Parse this AbstractElement within the given SAX2 event stream.
   * May throw an exception if the parse was unsuccessful.
   * This can be used internally for parsing, but also to parse XML fragments
   * within an existing XML document.
   */
  
  public static Element_emptylistrepr parse ( eu.lorbevio.tools.util2.SAXEventStream stream , eu.lorbevio.tools.formatfrontends.absy.Extension extension , eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener ) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The start location is taken before the start tag is consumed, so the node's location includes
   // its own tags.
   Location start = stream.getLocation();
   //--
   matchStartElement(stream,name);
   // Ethereal items such as comments or whitespace that follow the start tag are collected before
   // the child, so that the child parse sees the child's start tag directly.
   java.util.List preceding = extractEthereals(stream);
   //--
   Element_append elem_1_append = Element_append.parse(stream,extension,parseListener);
   
   //--
   Location end = stream.getLocation();
   // The end location is captured before the end tag is matched, so end marks where the closing
   // tag begins.
   matchEndElement(stream,name); 
   //--
   final Element_emptylistrepr result = new Element_emptylistrepr(elem_1_append);
   result.setLocation(start,end);
   // Preceding ethereals are only attached once the node has been built. Lists that are empty are
   // not added.
   if (!preceding.isEmpty()) result.getPrecedingEthereals().addAll(preceding);
   //--
   java.util.List trailing = extractEthereals(stream);
   // Ethereals after the end tag are attached to this node as trailing ones, so they are not
   // handed on to the next sibling.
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
  
  static Element_emptylistrepr[] semiparseStar ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The loop ends as soon as the next element is another type or the list runs out. An empty
   // input produces an empty array.
   java.util.ArrayList<Element_emptylistrepr> result = new java.util.ArrayList<Element_emptylistrepr>(); 
   while (lookahead(list,false)) result.add(semiparse(list));
   return result.toArray(new Element_emptylistrepr[result.size()]);
  }
  

  /**
   * Semiparses "+" repetition of this AbstractElement within the given list of not-yet-matched elements.
   * Consumes elements from the given {@link eu.lorbevio.tools.util.LookaheadIterator}
   * if and only if the complete semiparse was successful.
   * @see #semiparse(eu.lorbevio.tools.util.LookaheadIterator)
   */
  
  static Element_emptylistrepr[] semiparsePlus ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // The first semiparse is unconditional, so an empty or mismatching list throws rather than
   // giving zero results.
   java.util.ArrayList<Element_emptylistrepr> result = new java.util.ArrayList<Element_emptylistrepr>(); 
   do { 
    result.add(semiparse(list));
   } while(lookahead(list,false));
   return result.toArray(new Element_emptylistrepr[result.size()]);
  }
  

  /**
   * Semiparses optional appearance of this AbstractElement within the given list of not-yet-matched elements.
   * Consumes elements from the given {@link eu.lorbevio.tools.util.LookaheadIterator}
   * if and only if the complete semiparse was successful.
   * @see #semiparse(eu.lorbevio.tools.util.LookaheadIterator)
   */
 @Opt  static Element_emptylistrepr semiparseOptional ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Only one element is peeked at, and null means it was not consumed.
   if (lookahead(list,false)) return semiparse(list);
   return null;
  }
  

  /**
   * Checks whether it is possible to parse an
   * instance of this AbstractElement type,
   * but does not actually parse something.
   */
  
  static boolean lookahead ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list , boolean optional ) {
   // An exhausted list means no match, so false is returned instead of an exception.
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
  
  static Element_emptylistrepr semiparse ( eu.lorbevio.tools.util.LookaheadIterator<? extends Element> list  ) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
   // Running out of input is reported with the specific end exception, which is separate from the
   // exception for a mismatching element.
   if (!list.hasNext()) 
    throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
   final Element actual = list.lookahead(0);
   if (actual.getTagIndex() == TAG_INDEX) {
    
    // The tag index matched, so the cast cannot fail. Only here is the element consumed.
    return (Element_emptylistrepr)list.next(); // type matches by construction (only one case)
   }
   // The element that was looked at is left unconsumed, and its name appears in the error.
   throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, actual.getName());
  }

  
// ------------------------------------------------------------
// - pattern matching entry
// ------------------------------------------------------------
 @Override public  void host ( eu.lorbevio.tools.formatfrontends.absy.Visitor visitor ) { visitor.visit(this); }
 /**
  * This double dispatch hands the matcher the statically typed node.
  */
 @Override  public void identify ( eu.lorbevio.tools.formatfrontends.absy.BaseMatcher matcher ) { matcher.action(this); }
// ------------------------------------------------------------
// - user hooks
// ------------------------------------------------------------
 public final Element_emptylistrepr checkRequiredAttrs () {
 // The element declares no attributes, so there is nothing to check.
 return this;
 }

 
 /**
 * Returns the interface information of this element type.
 */
 @eu.lorbevio.tools.tdom.doclet.User public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo () {
  // A new info object is created on every call.
  return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,Element_emptylistrepr.class);
 }
 
// ------------------------------------------------------------
} // END CLASS
// ------------------------------------------------------------
