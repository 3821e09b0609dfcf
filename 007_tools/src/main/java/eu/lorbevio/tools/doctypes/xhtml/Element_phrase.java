/*
 * Models the abstract phrase group of the XHTML typed element tree and hands every build request
 * to one of thirteen concrete subtypes: abbr, var, em, dfn, sub, strong, code, samp, sup, acronym,
 * kbd, q or cite. Streaming parse and semiparse pick the subtype by asking the subtypes' lookahead
 * methods in one fixed order. DOM and content-mapping parse use the shared parse table instead,
 * and decode uses an integer index read from the input. The Star, Plus and Optional helpers repeat
 * the single-item dispatch to match content-model quantifiers. Two lazily cached constructor
 * objects expose the parse and decode entry points to the generic runtime.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Abstract, so instances only ever come from the subtypes listed in the dispatch chains below; it
 * implements Visitable so visitors can reach the group as a whole.
 */
public abstract class Element_phrase extends Element_inline implements Visitable<Visitor> {

  /**
   * Package-private, so only subclasses in this package can call it; it builds a fresh node from a
   * qualified name.
   */
  Element_phrase(NamespaceName qName) {
    super(qName);
  } // constructor
  
  /**
   * Wraps an existing DOM element instead of creating a new one.
   */
  Element_phrase(org.w3c.dom.Element dom) {
    super(dom);
  } // constructor
  
  
  /**
   * Pulls the DOM element out of the content mapping and lets the generic abstract parser choose
   * the concrete class through parseTable. The cast assumes that table only yields phrase
   * subtypes; any other result raises ClassCastException.
   */
  static Element_phrase parse(ContentMapping cmap, Extension factoryExt, TypedNode.ParseListener<Element> listener) throws TDOMException {

    return (Element_phrase)parseAbstract(DTD.dtd, factoryExt, listener, parseTable, extractElement(cmap));

  } // parse
  
  
  /**
   * Same route as the content-mapping overload, but starting directly from a DOM element.
   */
  static Element_phrase parse(org.w3c.dom.Element dom, 
							  Extension factoryExt, 
							  TypedNode.ParseListener<Element> listener) throws TDOMException {

    return (Element_phrase)parseAbstract(DTD.dtd, factoryExt, listener, parseTable, dom);

  } // parse
  
  
  //--------------------------------------------
  // Lazily created ParsingConstructor delegating to the static parse methods
  //------------
  
  private static TypedContent.ParsingConstructor<? extends Element_phrase, Element, Extension>  parseClosure;
  
  /**
   * Creates the adapter on first use and returns the same instance on later calls. Each of its
   * methods forwards to the matching static parse overload, so the runtime can build phrase
   * content without naming this class.
   */
  static TypedContent.ParsingConstructor<? extends Element_phrase, Element, Extension> getParseClosure() {
    
    if (parseClosure == null) {
      // parsing closure not yet initialized: do it.
      parseClosure = new TypedContent.ParsingConstructor<Element_phrase, Element, Extension>() {							   

		public Element_phrase newInstance(ContentMapping cmap, Extension factoryExt, TypedNode.ParseListener<Element> listener) throws TDOMException {
		  return parse(cmap, factoryExt, listener);
		} // newInstance
		
		public Element_phrase newInstance(SAXEventStream in, Extension factoryExt, TypedNode.ParseListener<Element> listener) throws TDOMException {
		  return parse(in, factoryExt, listener);
		} // newInstance
		
      }; // anonymous ParsingConstructor
    } // if
    return parseClosure;

  } // getParseClosure
  
  //----------------------------------------------------------------------
  // decoding
  //----------------------------------------------------------------------
  

  private static TypedContent.DecodingConstructor<? extends Element_phrase, Extension> decodeClosure;
  
  /**
   * Cached the same way as the parse closure; its single method forwards to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_phrase, Extension> getDecodeClosure() {
    
    if (decodeClosure == null) {
      // decoding closure not yet initialized: do it.
      decodeClosure = new TypedContent.DecodingConstructor<Element_phrase, Extension>() {							   

		public Element_phrase newInstance(DecodingInputStream in, Extension factoryExt) throws IOException {
		  return decode(in, factoryExt);
		} // newInstance
		
      }; // anonymous DecodingConstructor
    } // if
    return decodeClosure;

  } // getDecodeClosure
  
  //---------------------------------------------------------------------------------
  // parsing from SAX event streams
  //---------------------------------------------------------------------------------
  
  
  static Element_phrase[] parseStar(SAXEventStream in, Extension factoryExt, TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Repeats lookahead and parse until the next event starts no phrase subtype. For example, with
    // em, strong and then a non-phrase element ahead, this parses em and strong, returns an array
    // of length 2, and leaves the third element unread. It returns an empty array when nothing
    // matches.
    ArrayList<Element_phrase> list = new ArrayList<Element_phrase>();
    while (lookahead(in, factoryExt, false)) {
      list.add(parse(in, factoryExt, listener));
    } // while
    // Sizing the target array to the list gives a result of exactly the number of parsed items.
    return (Element_phrase[])list.toArray(new Element_phrase[list.size()]);
  } // parseStar

  
  static Element_phrase[] parsePlus(SAXEventStream in, Extension factoryExt, TypedNode.ParseListener<Element> listener) throws TDOMException {
    ArrayList<Element_phrase> list = new ArrayList<Element_phrase>();
  
    // No lookahead guards the first item, so input that starts with no phrase subtype fails in
    // parse with a TDOMException rather than returning an empty array.
    list.add(parse(in, factoryExt, listener));  // at least one mandatory

    while (lookahead(in, factoryExt, false)) {
      list.add(parse(in, factoryExt, listener));
    } // while
    return (Element_phrase[])list.toArray(new Element_phrase[list.size()]);
  } // parsePlus

  /**
   * Returns null instead of throwing when nothing matches, so callers must treat null as absence
   * of the optional item.
   */
  static Element_phrase parseOptional(SAXEventStream in, Extension factoryExt, TypedNode.ParseListener<Element> listener) throws TDOMException {
    if (lookahead(in, factoryExt, false)) {
      return parse(in, factoryExt, listener);
    } // if lookahead
    
    return null; // do not parse
  } // parseOptional
  
  /**
   * Succeeds on a literal phrase start tag or when any subtype accepts the head of the stream.
   * Checking stops at the first match, in the same order parse uses.
   */
  static boolean lookahead(SAXEventStream in, Extension parseExt, boolean extendedMinimality) {
    
    
    if (in.lookaheadStartElement("phrase")) {
      return true;
    }
    else if (Element_abbr.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_var.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_em.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_dfn.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_sub.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_strong.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_code.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_samp.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_sup.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_acronym.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_kbd.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_q.lookahead(in, parseExt, false)) {
		return true; 
    }
    else if (Element_cite.lookahead(in, parseExt, false)) {
		return true; 
    }
    else {
      return false;
    }
    
  } // lookahead
  
  
  
  /**
   * Tries the subtypes in a fixed order and builds the first one whose lookahead accepts the head
   * of the stream. If two lookaheads accepted the same input, the earlier branch would win, so
   * reordering these branches can change results. Each result goes through parseAndClose with the
   * group name before it is returned.
   */
  public static Element_phrase  parse(SAXEventStream in, Extension parseExt, TypedNode.ParseListener<Element> listener) throws TDOMException {
    
    if (Element_abbr.lookahead(in, parseExt, false)){
      return parseAndClose(Element_abbr.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_var.lookahead(in, parseExt, false)){
      return parseAndClose(Element_var.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_em.lookahead(in, parseExt, false)){
      return parseAndClose(Element_em.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_dfn.lookahead(in, parseExt, false)){
      return parseAndClose(Element_dfn.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_sub.lookahead(in, parseExt, false)){
      return parseAndClose(Element_sub.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_strong.lookahead(in, parseExt, false)){
      return parseAndClose(Element_strong.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_code.lookahead(in, parseExt, false)){
      return parseAndClose(Element_code.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_samp.lookahead(in, parseExt, false)){
      return parseAndClose(Element_samp.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_sup.lookahead(in, parseExt, false)){
      return parseAndClose(Element_sup.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_acronym.lookahead(in, parseExt, false)){
      return parseAndClose(Element_acronym.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_kbd.lookahead(in, parseExt, false)){
      return parseAndClose(Element_kbd.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_q.lookahead(in, parseExt, false)){
      return parseAndClose(Element_q.parse(in, parseExt, listener), in, false, "phrase");
    }
    else if (Element_cite.lookahead(in, parseExt, false)){
      return parseAndClose(Element_cite.parse(in, parseExt, listener), in, false, "phrase");
    }
    else{
      // Reached when no subtype accepts the head of the stream; the exception message is the
      // stream's own text for that head.
      throw new TDOMException(in.headToString());
    }
    
  } // parse
  
  
  //--------------------------------------------
  // semiparsing from sequences of already constructed elements
  //------------

  static Element_phrase[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException {
    // Same loop as parseStar, but it consumes already constructed elements from the iterator
    // instead of SAX events.
    ArrayList<Element_phrase> list = new ArrayList<Element_phrase>();
    while (lookahead(iterator, false)) {
      list.add(semiparse(iterator));
    } // while
    return (Element_phrase[])list.toArray(new Element_phrase[list.size()]);
  } // semiparseStar

  
  static Element_phrase[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException {
    ArrayList<Element_phrase> list = new ArrayList<Element_phrase>();
  
    // As in parsePlus, the first item is semiparsed without a lookahead check, so an iterator that
    // does not start with a phrase subtype raises a TDOMException.
    list.add(semiparse(iterator));  // at least one mandatory

    while (lookahead(iterator, false)) {
      list.add(semiparse(iterator));
    } // while
    return (Element_phrase[])list.toArray(new Element_phrase[list.size()]);
  } // semiparsePlus


  /**
   * Parses the next item from the iterator if the {@link #lookahead} method approves of that.
   * Returns <CODE>null</CODE> if the lookahead does not approve.
   */
  @Opt
  static Element_phrase semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException {
    // The iterator is advanced only when lookahead approves, so an unmatched element stays
    // available to the caller.
    if (lookahead(iterator, false)) {
      return semiparse(iterator);
    } // if lookahead
    
    return null; // do not parse
  } // semiparseOptional
  
  /**
   * Unlike the SAX variant, there is no check for a literal phrase element here; only the thirteen
   * subtypes are accepted, in the same order semiparse tries them.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean extendedMinimality) {
    
    
    if (Element_abbr.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_var.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_em.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_dfn.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_sub.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_strong.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_code.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_samp.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_sup.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_acronym.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_kbd.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_q.lookahead(iterator, false)) {
		return true; 
    }
    else if (Element_cite.lookahead(iterator, false)) {
		return true; 
    }
    else {
      return false;
    }
    
  } // lookahead

  /**
   * Returns the subtype's own semiparse result directly, without the parseAndClose step that the
   * SAX parse applies.
   */
  static Element_phrase  semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {
    
    if (Element_abbr.lookahead(iterator, false)){
      return Element_abbr.semiparse(iterator);
    }
    else if (Element_var.lookahead(iterator, false)){
      return Element_var.semiparse(iterator);
    }
    else if (Element_em.lookahead(iterator, false)){
      return Element_em.semiparse(iterator);
    }
    else if (Element_dfn.lookahead(iterator, false)){
      return Element_dfn.semiparse(iterator);
    }
    else if (Element_sub.lookahead(iterator, false)){
      return Element_sub.semiparse(iterator);
    }
    else if (Element_strong.lookahead(iterator, false)){
      return Element_strong.semiparse(iterator);
    }
    else if (Element_code.lookahead(iterator, false)){
      return Element_code.semiparse(iterator);
    }
    else if (Element_samp.lookahead(iterator, false)){
      return Element_samp.semiparse(iterator);
    }
    else if (Element_sup.lookahead(iterator, false)){
      return Element_sup.semiparse(iterator);
    }
    else if (Element_acronym.lookahead(iterator, false)){
      return Element_acronym.semiparse(iterator);
    }
    else if (Element_kbd.lookahead(iterator, false)){
      return Element_kbd.semiparse(iterator);
    }
    else if (Element_q.lookahead(iterator, false)){
      return Element_q.semiparse(iterator);
    }
    else if (Element_cite.lookahead(iterator, false)){
      return Element_cite.semiparse(iterator);
    }
    else{
      // The exception message is the qualified name of the next element, read with lookahead(0).
      throw new TDOMException(iterator.lookahead(0).getName().toString());
    }
    
  } // semiparse
  
  
  
  //---------------------------------------------------------------------------------
  // visitable implementation
  //---------------------------------------------------------------------------------
  
  public void host(Visitor visitor) {
    // Because the static type of this is Element_phrase, Java chooses the Visitor overload for
    // this class at compile time.
    visitor.visit(this);
  }
  
  //---------------------------------------------------------------------------------
  // decoding
  //---------------------------------------------------------------------------------
  
  
  static Element_phrase decode(DecodingInputStream in, Extension factoryExt) throws java.io.IOException {

    // The leading integer selects the concrete subtype; the rest of the stream is then read by
    // that subtype's decoding constructor. The index must match how decodeTable is filled, or the
    // wrong subtype reads the remaining bytes.
    int i = in.readInt(0);
    final TypedContent.DecodingConstructor<? extends Element_phrase, Extension> fac =  decodeTable.get(i);

    return fac.newInstance(in, factoryExt);
    
  } // decode
  
  @User
  public static TypedDTD.AbstractElementInfo  getInterfaceInfo() {

  	  // Builds a new descriptor on each call, listing this class and the subtype descriptors in
  	  // the same order as the dispatch chains above.
  	  return  new TypedDTD.AbstractElementInfo(null,
	  Element_phrase.class,
	    Element_abbr.getInterfaceInfo(),
		    Element_var.getInterfaceInfo(),
		    Element_em.getInterfaceInfo(),
		    Element_dfn.getInterfaceInfo(),
		    Element_sub.getInterfaceInfo(),
		    Element_strong.getInterfaceInfo(),
		    Element_code.getInterfaceInfo(),
		    Element_samp.getInterfaceInfo(),
		    Element_sup.getInterfaceInfo(),
		    Element_acronym.getInterfaceInfo(),
		    Element_kbd.getInterfaceInfo(),
		    Element_q.getInterfaceInfo(),
		    Element_cite.getInterfaceInfo());
  } // getInterfaceInfo

} // class
