package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * Representation of &lt;tdomRule&gt; nodes.<br>
 * 
 * === XML-documentation ===
 * 
 * {@docEdit.XHTML
 * <p>
 * The element &lt;tdomRule&gt; is an implicit element of the Tdom definition
 * section, i.e., it defines a named rule like a template. The rules define
 * recursively the structure of a parse tree for a <b>.tdom</b> or
 * <b>.tormat</b> input file. The necessary sequence of pattern elements for the
 * parse tree is determined by the first subelement of &lt;tdomRule&gt;.<br>
 * The &lt;tdomRule&gt; element must have an &lt; expression&gt; element as
 * first subelement to determine the identifier which can be used as root of the
 * parse tree when parsing a <b>.tormat</b> or <b>.tdom</b> input file. The
 * namespace is used to activate a given namespace when parsing the input file.
 * </p>}
 * 
 * 
 * @see LorbeVio::Expression
 * @see Pattern
 * 
 * === XMLDTD ===
 * 
 * 
 * {@xmlns http}{@content <!ELEMENT tdomRule (t_object, pattern)>}
 * 
 * 
 */
@eu.lorbevio.tools.tdom.doclet.User
@SuppressWarnings("all")
public class Element_tdomRule
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  // INTERFACE METHODS
  public final static int TAG_INDEX = 1;
  
  // Type elem_1_t_object, min occurrence 1, max occurrence 1
  Element_t_object elem_1_t_object;
  
  // Type elem_1_pattern, min occurrence 1, max occurrence 1
  Element_pattern elem_1_pattern;
  
  // CONSTRUCTOR
  public Element_tdomRule(Element_t_object e1, Element_pattern e2) {
    // initAttrs() runs before set(), so the anonymous subclass from parse() applies its captured
    // attributes while both child fields are still null.
    super(name);
    this.initAttrs();
    set(e1, e2);
  }
  
  // In-Parser @param DTD_elem
  private Element_tdomRule(org.w3c.dom.Element DTD_elem, Extension extension,
      TypedNode.ParseListener<Element> parsedelements) throws TDOMException {
    // Children are read by position. Index 0 must be the t_object and index 1 the pattern,
    // matching the content model (t_object, pattern).
    super(DTD_elem);
    ContentMapping handle = DTD.dtd.parseContent(DTD_elem);
    int index = 0;
    // parse t_object
    this.elem_1_t_object = Element_t_object.parse(handle.getElem(index++), extension, parsedelements);
    // parse pattern
    this.elem_1_pattern = Element_pattern.parse(handle.getElem(index++), extension, parsedelements);
  }
  
  // Iteratively parsed subtree.
  Element_tdomRule(ContentMapping content, Extension extension,
      TypedNode.ParseListener<Element> parsedelements) throws TDOMException {
    // Delegates to the DOM-element constructor, using the element taken from content.
    this(extractElement(content), extension, parsedelements);
  }
  
  /**
   * Same as the semiparsing constructor, with no attributes.
   */
  @SafeVarargs
  public Element_tdomRule(Element... elements) throws TDOMException {
    this(null, elements);
  }
  
  /**
   * Non-null attributes are applied before the no-argument initAttrs() hook. Elements are consumed
   * front to back in content-model order: t_object, then pattern. Any element left after them
   * raises a TDOMException naming the first extra tag.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_tdomRule(Attributes attributes, Element... elements)
      throws TDOMException {
    super(name);
    if (attributes != null) {
      initAttrs(attributes);
    }
    this.initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(
        elements);
    Element_t_object p_1 = Element_t_object.semiparse(iterator);
    Element_pattern p_2 = Element_pattern.semiparse(iterator);
    set(p_1, p_2);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <"
          + iterator.next().getName() + ">");
  }
  
  /**
   * Set subelements.
   */
  public void set(Element_t_object elem_1_t_object, Element_pattern elem_2_pattern) {
    // Both children pass through checkStrict in declaration order. The pattern parameter is named
    // elem_2_pattern, but it is stored in the field elem_1_pattern.
    this.elem_1_t_object = checkStrict("elem_1_t_object", elem_1_t_object);
    this.elem_1_pattern = checkStrict("elem_1_pattern", elem_2_pattern);
  }
  
  /**
   * Writes the t_object, then the pattern, with no tag. decode() reads them back in the same
   * order, so the two methods must change together.
   */
  @Override
  public final void encode(EncodingOutputStream stream, Extension extension)
      throws IOException {
    this.elem_1_t_object.encode(false, stream, extension);
    this.elem_1_pattern.encode(false, stream, extension);
  }
  
  // FURTHER DECLARATIONS
  // From interface Node:
  public static final String TAG_NAME = "tdomRule";
  
  static Element_tdomRule decode(DecodingInputStream stream, Extension extension)
      throws IOException, TdomContentException {
    // The order must match encode(): t_object first, then pattern.
    Element_t_object subel1 = Element_t_object.decode(stream, extension);
    Element_pattern subel2 = Element_pattern.decode(stream, extension);
    Element_tdomRule result = new Element_tdomRule(subel1, subel2);
    return result;
  }
  
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    // Children are listed in document order, t_object before pattern.
    snapshot.add(elem_1_t_object);
    snapshot.add(elem_1_pattern);
  }
  
  // PROCESSOR METHODS
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }
  
  @User
  public Element_t_object getElem_1_t_object() {
    return this.elem_1_t_object;
  }
  
  @User
  public Element_t_object setElem_1_t_object(Element_t_object replacement) {
    // Returns the replaced t_object. The new value is checked under a label distinct from the one
    // used in set().
    Element_t_object previouslyCurrent = getElem_1_t_object();
    this.elem_1_t_object = checkStrict("newElem_1_t_object", replacement);
    // REMARK: This may be used to notify an (optional!) listener
    return previouslyCurrent;
  }
  
  @User
  public Element_pattern getElem_1_pattern() {
    return this.elem_1_pattern;
  }
  
  @User
  public Element_pattern setElem_1_pattern(Element_pattern replacement) {
    // Same contract as setElem_1_t_object, applied to the pattern child.
    Element_pattern previouslyCurrent = getElem_1_pattern();
    this.elem_1_pattern = checkStrict("newElem_1_pattern", replacement);
    // REMARK: This may be used to notify an (optional!) listener
    return previouslyCurrent;
  }
  
  // REMARK: This may be used to get defined additional children and to fill them into the
  // context
  static Element_tdomRule parse(org.w3c.dom.Element DTD_elem,
      Extension parsing, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    return new Element_tdomRule(DTD_elem, parsing, parsedelements);
  }
  
  static Element_tdomRule parse(ContentMapping content, Extension parsing,
      TypedNode.ParseListener<Element> parsedelements) throws TDOMException {
    return new Element_tdomRule(content, parsing, parsedelements);
  }
  
  @SuppressWarnings("unchecked")
  static TypedContent.ParsingConstructor<? extends Element_tdomRule, Element, Extension, TDOMException> getParseClosure() {
    // Built lazily on the first call, without locking. Concurrent first calls may each create an
    // instance, and all of them forward to the same static parse methods.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_tdomRule, Element, Extension, TDOMException>() {
        @Override
        public Element_tdomRule newInstance(ContentMapping content,
            Extension parser, TypedNode.ParseListener<Element> parsedelements)
            throws TDOMException {
          return Element_tdomRule.parse(content, parser, parsedelements);
        }
        
        @Override
        public Element_tdomRule newInstance(SAXEventStream stream,
            Extension parser, TypedNode.ParseListener<Element> parsedelements)
            throws TDOMException {
          return Element_tdomRule.parse(stream, parser, parsedelements);
        }
      };
    }
    return parseClosure;
  }
  
  static TypedContent.DecodingConstructor<? extends Element_tdomRule, Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null) {
      // Created lazily like the parse closure, and forwards to decode().
      decodeClosure = new TypedContent.DecodingConstructor<Element_tdomRule, Extension, TdomContentException>() {
        @Override
        public Element_tdomRule newInstance(DecodingInputStream stream,
            Extension extension) throws IOException, TdomContentException {
          return Element_tdomRule.decode(stream, extension);
        }
      };
    }
    return decodeClosure;
  }
  
  /**
   * Attributes are ignored, because the element declares none.
   */
  @Override
  protected void initAttrs(Attributes attributes) {
  }
  
  private static TypedContent.ParsingConstructor<? extends Element_tdomRule, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_tdomRule, Extension, TdomContentException> decodeClosure;
  
  // Static, iterative parsing methods parse a zero or more xor.
  // method optional
  static Element_tdomRule[] parseStar(SAXEventStream stream,
      Extension extension, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    // Zero or more: an empty array results when the next event is not a <tdomRule> start tag.
    ArrayList<Element_tdomRule> nodes = new ArrayList<Element_tdomRule>();
    while (lookahead(stream, extension, false)) {
      nodes.add(parse(stream, extension, parsedelements));
    }
    return nodes.toArray(new Element_tdomRule[nodes.size()]);
  }
  
  // method optional
  static Element_tdomRule[] parsePlus(SAXEventStream stream,
      Extension extension, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    ArrayList<Element_tdomRule> nodes = new ArrayList<Element_tdomRule>();
    // One or more: the first rule is parsed without lookahead, so a missing start tag fails inside
    // parse() rather than giving an empty array.
    do {
      nodes.add(parse(stream, extension, parsedelements));
    } while (lookahead(stream, extension, false));
    return nodes.toArray(new Element_tdomRule[nodes.size()]);
  }
  
  // method optional
  static Element_tdomRule parseOptional(SAXEventStream stream,
      Extension extension, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    // Returns null when no <tdomRule> start tag follows.
    if (lookahead(stream, extension, false)) {
      return parse(stream, extension, parsedelements);
    }
    return null;
  }
  
  static boolean lookahead(SAXEventStream stream, Extension extension,
      boolean postulate) {
    // Only the tag name is tested; postulate and extension play no part.
    if (stream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }
  
  /**
   * Regular, non-iterative parsing.
   * 
   * Override initAttrs() instead of tweaking this one!
   */
  public static Element_tdomRule parse(SAXEventStream stream,
      Extension extension, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    // start is taken before the start tag is consumed and end before the end tag is consumed. Both
    // children are parsed in between, t_object first.
    Location start = stream.getLocation();
    final Attributes attrs = matchStartElement(stream, name);
    Element_t_object elem_1_t_object;
    // parse t_object
    elem_1_t_object = Element_t_object.parse(stream, extension,
        parsedelements);
    Element_pattern elem_2_pattern;
    // parse pattern
    elem_2_pattern = Element_pattern.parse(stream, extension,
        parsedelements);
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    // The anonymous subclass feeds the captured SAX attributes into the no-argument initAttrs()
    // hook called by the constructor.
    Element_tdomRule result = new Element_tdomRule(elem_1_t_object,
        elem_2_pattern) {
      @Override
      protected void initAttrs() {
        this.initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The rule is reported only after its location is set, and after both child parses have
    // received the same listener.
    if (parsedelements != null)
      parsedelements.element(result);
    return result;
  }
  
  // Static, iterative checking xor.
  static Element_tdomRule[] semiparseStar(
      LookaheadIterator<? extends Element> iterator) throws TDOMException {
    ArrayList<Element_tdomRule> nodes = new ArrayList<Element_tdomRule>();
    // Stops at the first element with a different tag index, or at the end, without consuming it.
    while (lookahead(iterator, false)) {
      final Element_tdomRule next = semiparse(iterator);
      nodes.add(next);
    }
    return nodes.toArray(new Element_tdomRule[nodes.size()]);
  }
  
  static Element_tdomRule[] semiparsePlus(
      LookaheadIterator<? extends Element> iterator) throws TDOMException {
    ArrayList<Element_tdomRule> nodes = new ArrayList<Element_tdomRule>();
    // At least one: the first semiparse runs without lookahead, so an empty or mismatched iterator
    // throws.
    do {
      final Element_tdomRule next = semiparse(iterator);
      nodes.add(next);
    } while (lookahead(iterator, false));
    return nodes.toArray(new Element_tdomRule[nodes.size()]);
  }
  
  @Opt
  static Element_tdomRule semiparseOptional(
      LookaheadIterator<? extends Element> iterator) throws TDOMException {
    // Null when the next element is not a rule. Nothing is consumed in that case.
    if (lookahead(iterator, false)) {
      final Element_tdomRule next = semiparse(iterator);
      return next;
    }
    return null;
  }
  
  static boolean lookahead(LookaheadIterator<? extends Element> iterator,
      boolean postulate) {
    // Peeks at index 0 only; postulate is ignored.
    if (!iterator.hasNext())
      return false;
    if (iterator.lookahead(0).getTagIndex() != TAG_INDEX)
      return false;
    return true;
  }
  
  /**
   * 
   * Regular, non-iterative parsing; checks only the element type tag.
   */
  static Element_tdomRule semiparse(LookaheadIterator<? extends Element> iterator)
      throws TDOMException {
    // Throws both at the end of input and on a foreign tag. A foreign element is left in place.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // The cast below relies on tag-index equality, so this index must belong only to this class.
    Element next = iterator.lookahead(0);
    // Type check should compare type indices if possible
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_tdomRule)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <"
          + next.getName() + ">");
  }

  
  @Override
  public void host(Visitor v) {
    // Double dispatch to the visitor overload for this class.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher v) {
    v.action(this);
  }
  
  /**
   * Returns this unchanged, because no attributes are declared.
   */
  public final Element_tdomRule checkRequiredAttrs() {
    return this;
  }
  
  public final static NamespaceName name = new NamespaceName(TAG_NAME);
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  
  /**
   * Auxiliary method for TypedDTD.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A fresh info object is built on every call.
    return new TypedDTD.ElementInfo(name, Element_tdomRule.class);
  }
}
