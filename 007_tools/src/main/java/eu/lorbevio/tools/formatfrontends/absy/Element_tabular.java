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
 * Representation of &lt;tabular&gt; nodes.<br>
 * 
 * === XML-documentation ===
 * 
 * {@docEdit.XHTML
 * <p>
 * A &lt;tabular&gt; element defines a tabular output. It is an atom pattern,
 * i.e., the structure of the tabular is determined by a pattern sequence inside
 * the &lt;tabular&gt; pattern element. The patterns inside the sequence form a
 * tabular row. Each pattern which is also a separate argument contributes to
 * one cell of the row. Sequences inside the sequence form lists of rows. This
 * way a table can be defined hierarchically.
 * </p>
 * <p>
 * Example: Let us have three patterns <code>p1</code>, <code>p2</code> and
 * <code>p3</code> for three row cells. The definition <br>
 * <code>&lt;tabular&gt; <br>
 * &nbsp;&nbsp;&lt;sequence&gt; <br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;p1/&gt; <br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;p2/&gt;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;sequence&gt;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;p3/&gt; <br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;/sequence&gt; <br>
 * &nbsp;&nbsp;&lt;/sequence&gt; &lt;/tabular&gt;</code> <br>
 * defines a tabular structure with two rows and three cells. The cells of the first
 * row contain <code>p1</code> and <code>p2</code>, the cells of the second row contain
 * <code>p3</code> three times. In the output the three cells <code>p1</code>,
 * <code>p2</code> and <code>p3</code> will be separated by a space. For deeper
 * nesting hierarchies there is a sophisticated pretty printing algorithm
 * running.<br>
 * </p>}
 * 
 * 
 * 
 * === XMLDTD ===
 * 
 * 
 *  {@xmlns http}{@content <!ELEMENT tabular (sequence)>}
 * 
 * === Embedded Properties ===
 * <ul>
 *   <li><b><code>Pattern</code></b>
 * 
 * </ul>
 * 
 */
@eu.lorbevio.tools.tdom.doclet.User
@SuppressWarnings("all")
public class Element_tabular
  extends Element_atom
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  // INTERFACE METHODS
  public final static int TAG_INDEX = 33;
  
  // Type elem_1_patternsequence, min occurrence 1, max occurrence 1
  Element_patternsequence elem_1_patternsequence;
  
  // CONSTRUCTOR
  public Element_tabular(Element_patternsequence e1) {
    // initAttrs() runs before set(), so the anonymous subclass built in parse() applies its
    // captured attributes while the child field is still null.
    super(name);
    this.initAttrs();
    set(e1);
  }
  
  // In-Parser @param DTD_elem
  private Element_tabular(org.w3c.dom.Element DTD_elem, Extension extension,
      TypedNode.ParseListener<Element> parsedelements) throws TDOMException {
    // Fills the child field straight from the DTD content, without going through set().
    super(DTD_elem);
    // parse sequence
    this.elem_1_patternsequence = Element_patternsequence.parse(DTD.dtd.parseContent(DTD_elem), extension, parsedelements);
  }
  
  // Iteratively parsed subtree.
  Element_tabular(ContentMapping content, Extension extension,
      TypedNode.ParseListener<Element> parsedelements) throws TDOMException {
    // Delegates to the DOM-element constructor, using the element taken from content.
    this(extractElement(content), extension, parsedelements);
  }
  
  /**
   * Same as the semiparsing constructor, with no attributes.
   */
  @SafeVarargs
  public Element_tabular(Element... elements) throws TDOMException {
    this(null, elements);
  }
  
  /**
   * Non-null attributes are applied before the no-argument initAttrs() hook. The pattern sequence
   * is read from the front of elements. Any element left after it raises a TDOMException naming
   * the first extra tag.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_tabular(Attributes attributes, Element... elements)
      throws TDOMException {
    super(name);
    if (attributes != null) {
      initAttrs(attributes);
    }
    this.initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(
        elements);
    Element_patternsequence p_1 = Element_patternsequence.semiparse(iterator);
    set(p_1);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <"
          + iterator.next().getName() + ">");
  }
  
  /**
   * Set first subelement.
   */
  public void set(Element_patternsequence s) {
    // The public constructors store the child through here and pass the field name along to
    // checkStrict.
    this.elem_1_patternsequence = checkStrict(
        "elem_1_patternsequence", //
        s);
  }
  
  /**
   * Writes only the child, with no tag or attributes. decode() reads back exactly this one child,
   * so the two must change together.
   */
  @Override
  public final void encode(EncodingOutputStream stream, Extension extension)
      throws IOException {
    this.elem_1_patternsequence.encode(false, stream, extension);
  }
  
  // FURTHER DECLARATIONS
  // From interface Node:
  public static final String TAG_NAME = "tabular";
  
  /**
   * Mirrors encode(): reads a single pattern sequence and wraps it, so the stream must be
   * positioned at that child's encoding.
   */
  static Element_tabular decode(DecodingInputStream stream, Extension extension)
      throws IOException, TdomContentException {
    Element_tabular result = new Element_tabular(Element_patternsequence.decode(
        stream, extension));
    return result;
  }
  
  /**
   * The single child is listed as the whole snapshot.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    snapshot.add(elem_1_patternsequence);
  }
  
  // PROCESSOR METHODS
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }
  
  @User
  public Element_patternsequence getElem_1_patternsequence() {
    return this.elem_1_patternsequence;
  }
  
  @User
  public Element_patternsequence setElem_1_patternsequence(
      Element_patternsequence replacement) {
    // Returns the child that was replaced. The new value is checked under a different label than
    // in set().
    Element_patternsequence previouslyCurrent = getElem_1_patternsequence();
    this.elem_1_patternsequence = checkStrict(
        "newElem_1_patternsequence", //
        replacement);
    // REMARK: This may be used to notify an (optional!) listener
    return previouslyCurrent;
  }
  
  // REMARK: This may be used to get defined additional children and to fill them into the
  // context
  static Element_tabular parse(org.w3c.dom.Element DTD_elem, Extension parsing,
      TypedNode.ParseListener<Element> parsedelements) throws TDOMException {
    return new Element_tabular(DTD_elem, parsing, parsedelements);
  }
  
  static Element_tabular parse(ContentMapping content, Extension parsing,
      TypedNode.ParseListener<Element> parsedelements) throws TDOMException {
    return new Element_tabular(content, parsing, parsedelements);
  }
  
  @SuppressWarnings("unchecked")
  static TypedContent.ParsingConstructor<? extends Element_tabular, Element, Extension, TDOMException> getParseClosure() {
    // Built lazily on the first call, without locking. Concurrent first calls may each create an
    // instance, but every instance forwards to the same static parse methods.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_tabular, Element, Extension, TDOMException>() {
        @Override
        public Element_tabular newInstance(ContentMapping content,
            Extension parser, TypedNode.ParseListener<Element> parsedelements)
            throws TDOMException {
          return Element_tabular.parse(content, parser, parsedelements);
        }
        
        @Override
        public Element_tabular newInstance(SAXEventStream stream,
            Extension parser, TypedNode.ParseListener<Element> parsedelements)
            throws TDOMException {
          return Element_tabular.parse(stream, parser, parsedelements);
        }
      };
    }
    return parseClosure;
  }
  
  static TypedContent.DecodingConstructor<? extends Element_tabular, Extension, TdomContentException> getDecodeClosure() {
    // Created lazily like the parse closure, and forwards to decode().
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_tabular, Extension, TdomContentException>() {
        @Override
        public Element_tabular newInstance(DecodingInputStream stream,
            Extension extension) throws IOException, TdomContentException {
          return Element_tabular.decode(stream, extension);
        }
      };
    }
    return decodeClosure;
  }
  
  /**
   * Ignores the attributes, because this element declares none. The SAX attributes captured in
   * parse() therefore have no effect here.
   */
  @Override
  protected void initAttrs(Attributes attributes) {
  }
  
  private static TypedContent.ParsingConstructor<? extends Element_tabular, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_tabular, Extension, TdomContentException> decodeClosure;
  
  // Static, iterative parsing methods parse a zero or more xor.
  // method optional
  static Element_tabular[] parseStar(SAXEventStream stream,
      Extension extension, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    // Zero or more: returns an empty array when the next event is not a <tabular> start tag.
    ArrayList<Element_tabular> nodes = new ArrayList<Element_tabular>();
    while (lookahead(stream, extension, false)) {
      nodes.add(parse(stream, extension, parsedelements));
    }
    return nodes.toArray(new Element_tabular[nodes.size()]);
  }
  
  // method optional
  static Element_tabular[] parsePlus(SAXEventStream stream,
      Extension extension, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    ArrayList<Element_tabular> nodes = new ArrayList<Element_tabular>();
    // One or more: the first element is parsed without lookahead, so a missing start tag fails
    // inside parse() instead of yielding an empty array.
    do {
      nodes.add(parse(stream, extension, parsedelements));
    } while (lookahead(stream, extension, false));
    return nodes.toArray(new Element_tabular[nodes.size()]);
  }
  
  // method optional
  static Element_tabular parseOptional(SAXEventStream stream,
      Extension extension, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    // Returns null when the next event is not a <tabular> start tag.
    if (lookahead(stream, extension, false)) {
      return parse(stream, extension, parsedelements);
    }
    return null;
  }
  
  static boolean lookahead(SAXEventStream stream, Extension extension,
      boolean postulate) {
    // Only the start tag name is tested; postulate and extension are ignored.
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
  public static Element_tabular parse(SAXEventStream stream,
      Extension extension, TypedNode.ParseListener<Element> parsedelements)
      throws TDOMException {
    // start is taken before the start tag is consumed and end before the end tag is consumed.
    Location start = stream.getLocation();
    final Attributes attrs = matchStartElement(stream, name);
    Element_patternsequence elem_1_patternsequence;
    // parse sequence
    elem_1_patternsequence = Element_patternsequence.parse(stream, extension,
        parsedelements);
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    // The anonymous subclass routes the no-argument initAttrs() hook to the captured SAX
    // attributes, which the public constructor cannot take.
    Element_tabular result = new Element_tabular(elem_1_patternsequence) {
      @Override
      protected void initAttrs() {
        this.initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is told only after the location is set, and after the child parse has already
    // received the same listener.
    if (parsedelements != null)
      parsedelements.element(result);
    return result;
  }
  
  // Static, iterative checking xor.
  static Element_tabular[] semiparseStar(
      LookaheadIterator<? extends Element> iterator) throws TDOMException {
    ArrayList<Element_tabular> nodes = new ArrayList<Element_tabular>();
    // Stops at the first element with another tag, or at the end, and leaves that element
    // unconsumed.
    while (lookahead(iterator, false)) {
      final Element_tabular next = semiparse(iterator);
      nodes.add(next);
    }
    return nodes.toArray(new Element_tabular[nodes.size()]);
  }
  
  static Element_tabular[] semiparsePlus(
      LookaheadIterator<? extends Element> iterator) throws TDOMException {
    ArrayList<Element_tabular> nodes = new ArrayList<Element_tabular>();
    // At least one: semiparse is called once without lookahead, so an empty or mismatched iterator
    // throws instead of returning an empty array.
    do {
      final Element_tabular next = semiparse(iterator);
      nodes.add(next);
    } while (lookahead(iterator, false));
    return nodes.toArray(new Element_tabular[nodes.size()]);
  }
  
  @Opt
  static Element_tabular semiparseOptional(
      LookaheadIterator<? extends Element> iterator) throws TDOMException {
    // Returns null when absent. The iterator advances only on a match.
    if (lookahead(iterator, false)) {
      final Element_tabular next = semiparse(iterator);
      return next;
    }
    return null;
  }
  
  static boolean lookahead(LookaheadIterator<? extends Element> iterator,
      boolean postulate) {
    // Peeks without consuming anything; postulate is ignored.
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
  static Element_tabular semiparse(LookaheadIterator<? extends Element> iterator)
      throws TDOMException {
    // An empty iterator and a wrong tag both throw. On a wrong tag the element stays unconsumed.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Equal TAG_INDEX is what justifies the cast below, so no other element class may share this
    // index.
    Element next = iterator.lookahead(0);
    // Type check should compare type indices if possible
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_tabular)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <"
          + next.getName() + ">");
  }

  
  @Override
  public void host(Visitor v) {
    // Double dispatch: selects the visitor overload for this class.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher v) {
    v.action(this);
  }
  
  /**
   * No attributes are declared, so there is nothing to check.
   */
  public final Element_tabular checkRequiredAttrs() {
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
    // Builds a new info object on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_tabular.class);
  }
}
