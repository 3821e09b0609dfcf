package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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

//-----------------------------------------------------------------------------
/**
 * Element Declaration <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code>.
 */
@User
public class Element_forIteratorBounds 
  extends Element_forBounds
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  //---------------------------------------------------------------------------
  // Class constants
  //---------------------------------------------------------------------------

  /**
   * TAG_INDEX is an integer value unique for the element 
   */
  public static final int TAG_INDEX = 93;

  //---------------------------------------------------------------------------
  // Inner DTD components
  //---------------------------------------------------------------------------

  /**
   * Inner content particle # 1: <code>modifier*</code>
   */
  Element_modifier[] elems_1_modifier;

  /**
   * Inner content particle # 2: <code>{@link eu.lorbevio.tools.metajava.tdom.Element_type}</code>
   */
  Element_type elem_1_type;

  /**
   * Inner content particle # 3: <code>{@link eu.lorbevio.tools.metajava.tdom.Element_id}</code>
   */
  Element_id elem_1_id;

  /**
   * Inner content particle # 4: <code>{@link eu.lorbevio.tools.metajava.tdom.Element_expr}</code>
   */
  Element_expr elem_1_expr;

  //---------------------------------------------------------------------------
  // Class constants
  //---------------------------------------------------------------------------

  /**
   * <code>TAG_NAME</code> is a string with the tag name of the element.
   */
  public static final String TAG_NAME = "forIteratorBounds";

  /**
   * <code>namespaceURI</code> is the URI of the namespace 
   * which the tag of this element belongs to.
   */
  static final String namespaceURI = "";

  /**
   * <code>prefix</code> is the standard prefix of the namespace
   * which this element belongs to in our tdom documents.
   */
  static final String prefix = "";

  /**
   * <code>localName</code> is the spaceless (local) name of the element,
   * that is the element tag absent namespace prefix specification.
   */
  static final String localName = "";

  /**
   * <code>NamespaceName</code> is the namespace-qualified name
   * of this element as a whole.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  //---------------------------------------------------------------------------
  // Constructors
  //---------------------------------------------------------------------------

  /**
   * Constructs a tdom representation
   * of a <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code>
   * element.
   * <p>
   *
   * @param __param_elems_1_modifier tdom representation of content particle # 1,
   * <code>element <b>modifier</b> *</code>
   * @param __param_elem_1_type tdom representation of content particle # 2,
   * <code>element {@link eu.lorbevio.tools.metajava.tdom.Element_type}</code>
   * @param __param_elem_1_id tdom representation of content particle # 3,
   * <code>element {@link eu.lorbevio.tools.metajava.tdom.Element_id}</code>
   * @param __param_elem_1_expr tdom representation of content particle # 4,
   * <code>element {@link eu.lorbevio.tools.metajava.tdom.Element_expr}</code>
   */
  public Element_forIteratorBounds(
    Element_modifier[] __param_elems_1_modifier,
    Element_type __param_elem_1_type,
    Element_id __param_elem_1_id,
    Element_expr __param_elem_1_expr)
  {
    super(name); // construct Element_forBounds class part
    // initAttrs() is an overridable hook, called here after the Element_forBounds part exists and
    // before the content is set. The anonymous subclass in the SAX parse method relies on this
    // call to bring in its parsed attributes.
    initAttrs(); // initialize Element_forBounds attribute values
    set( // set Element_forIteratorBounds content particles
      __param_elems_1_modifier,
      __param_elem_1_type,
      __param_elem_1_id,
      __param_elem_1_expr
     );
  }

  /**
   * Constructs a tdom representation from a DOM element,
   * parsing its content particles.
   */
  private Element_forIteratorBounds(
    org.w3c.dom.Element e,
    Extension env,
    TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    super(e);
    ContentMapping mapping = DTD.dtd.parseContent(e);
    // i advances once per particle, so the reads must follow content order: modifier star, type,
    // id, expr.
    int i = 0;
    elems_1_modifier = TypedElement.parseStar(Element_modifier.getParseClosure(),
        mapping.getElem(i++), env, listener, Element_modifier.class);
    elem_1_type = Element_type.parse(mapping.getElem(i++), env, listener);
    elem_1_id = Element_id.parse(mapping.getElem(i++), env, listener);
    elem_1_expr = Element_expr.parse(mapping.getElem(i++), env, listener);
  }

  /**
   * Constructs a tdom representation from a mapped DOM representation.
   */
  Element_forIteratorBounds(
    ContentMapping c,
    Extension env,
    TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    this(extractElement(c), env, listener);
  }

  @SafeVarargs
  public Element_forIteratorBounds(Element... __stream) throws TdomContentException {
    // Passing null means no SAX attributes are applied. The modifier particle may be empty, so a
    // call may start directly with the type component.
    this(null, __stream);
  } // public Element_forIteratorBounds


  /**
   * Constructs the root of a tdom representation of a
   * <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code> element,
   * using the specified stream of (at least maximal) components as input.
   * <p>One or more of the components are consumed.
   * Ownerships are transfered.
   *
   * @param __attrs The original attributes as a SAX-Attributes object,
   *   or <code>null</code>.
   * @param __elements A stream of (at least maximal) parsed representations
   *   of this element's components.
   *   One or more of the component's objects are consumed (ownership transfer).
   * @throws TdomXmlException, TdomContentException If the prefix of the stream does not match the expected
   *   components, or if components remain after the expected ones.
   */
  @SemiparsingConstructor @SafeVarargs
  public Element_forIteratorBounds(
      Attributes __attrs, 
      Element... __elements) throws TdomContentException {
    super(name);
    // 1. Attributes
    if (__attrs != null)
      initAttrs(__attrs);
    // The no-argument initAttrs() runs whether or not __attrs was given, and it runs after the
    // attribute-specific call.
    initAttrs();
    // 2. Content
    LookaheadIterator<Element> it = new LookaheadIterator<>(__elements);
    Element_forIteratorBounds that = this;
    // Java evaluates arguments left to right, so the four semiparse calls consume the iterator in
    // content order: modifiers, type, id, expr. Reordering them would make each particle read
    // components meant for another.
    that.set(
        Element_modifier.<Element_forIteratorBounds>semiparseStar(it),
        Element_type.<Element_forIteratorBounds>semiparse(it),
        Element_id.<Element_forIteratorBounds>semiparse(it),
        Element_expr.<Element_forIteratorBounds>semiparse(it));

    // The prefix matched, but any component left over is an error. For example, input of type, id,
    // expr, expr fails and names the second expr.
    if (it.hasNext())
      throw new TdomContentException(null, it.next().getName());
  }

  
  //---------------------------------------------------------------------------
  //
  // Set
  //
  //---------------------------------------------------------------------------
  
  public void set(
    /**
     * tdom representation of content particle #1,
     * <code>element <b>modifier</b> *</code>
     */
    Element_modifier[] __param_elems_1_modifier,
    /**
     * tdom representation of content particle #2,
     * <code>element {@link eu.lorbevio.tools.metajava.tdom.Element_type}</code>
     */
    Element_type __param_elem_1_type,
    /**
     * tdom representation of content particle #3,
     * <code>element {@link eu.lorbevio.tools.metajava.tdom.Element_id}</code>
     */
    Element_id __param_elem_1_id,
    /**
     * tdom representation of content particle #4,
     * <code>element {@link eu.lorbevio.tools.metajava.tdom.Element_expr}</code>
     */
    Element_expr __param_elem_1_expr)
  {
      // The array is cloned, so later writes to the caller's array do not change this element. A
      // null array throws NullPointerException at clone(), before any field is assigned.
      elems_1_modifier = checkStar(
        "elems_1_modifier",
        __param_elems_1_modifier.clone());
      elem_1_type = checkStrict(
        "elem_1_type",
        __param_elem_1_type);
      elem_1_id = checkStrict(
        "elem_1_id",
        __param_elem_1_id);
      elem_1_expr = checkStrict(
        "elem_1_expr",
        __param_elem_1_expr);
    }

  //---------------------------------------------------------------------------
  //
  // Encodable
  //
  //---------------------------------------------------------------------------
  
  @Override
  public final void encode(EncodingOutputStream __output, Extension __parentclass)
      throws IOException
  {
    // The write order, modifiers then type, id and expr, must match the read order in decode.
    encodeStar(false, elems_1_modifier, __output, __parentclass);
    elem_1_type.encode(false, __output, __parentclass);
    elem_1_id.encode(false, __output, __parentclass);
    elem_1_expr.encode(false, __output, __parentclass);
  }
  
  static Element_forIteratorBounds decode(
      DecodingInputStream __input, Extension __extension) 
      throws IOException, TdomContentException 
  {
    // Java evaluates arguments left to right, so the decode calls read the stream in the same
    // order encode wrote it. Both methods must keep that order.
    return new Element_forIteratorBounds(
        decodeStar(Element_modifier.getDecodeClosure(), __input, __extension, Element_modifier.class),
        Element_type.decode(__input, __extension),
        Element_id.decode(__input, __extension),
        Element_expr.decode(__input, __extension));
  }

  //---------------------------------------------------------------------------
  //
  // Visitable
  //
  //---------------------------------------------------------------------------
  
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __list) {
    // Components are appended in content order: every modifier, then type, id and expr.
    for (TypedSubstantial<Extension> elem : elems_1_modifier)
      __list.add(elem);
    __list.add(elem_1_type);
    __list.add(elem_1_id);
    __list.add(elem_1_expr);
  }


  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }


  //---------------------------------------------------------------------------
  //
  // Inner access methods for contained elements in content
  //
  //---------------------------------------------------------------------------
  
  /**
   * @return <code><b>modifier</b> *</code>:
   * tdom representation of the content particle #1,
   * <code>modifier</code>.
   */
  @User public Element_modifier[] getElems_1_modifier()
  {
    // This returns the stored array itself, so writes into it change this element without going
    // through checkStrict.
    return elems_1_modifier;
  }

  /**
   * @return tdom representation of <code>{@link eu.lorbevio.tools.metajava.tdom.Element_type}</code>,
   * content particle #2.
   */
  @User public Element_type getElem_1_type()
  {
    return elem_1_type;
  }

  /**
   * @return tdom representation of <code>{@link eu.lorbevio.tools.metajava.tdom.Element_id}</code>,
   * content particle #3.
   */
  @User public Element_id getElem_1_id()
  {
    return elem_1_id;
  }

  /**
   * @return tdom representation of <code>{@link eu.lorbevio.tools.metajava.tdom.Element_expr}</code>,
   * content particle #4.
   */
  @User public Element_expr getElem_1_expr()
  {
    return elem_1_expr;
  }

  /**
   * @return tdom representation of a single element of star particle #1,
   * <code>modifier</code>.
   * @param __i
   * the element's index in the element list (starting at <code>0</code>, till
   * the index of the last element in the list)
   */
  @User public Element_modifier getElem_1_modifier(int __i)
  {
    return elems_1_modifier[__i];
  }

  /**
   * Yields the number of elements in content particle #1, <code>modifier</code>.
   */
  public int countElems_1_modifier() {
    // The count is zero when no modifiers are present.
    return elems_1_modifier.length;
  }

  /**
   * Visits all elements in the array corresponding content particle
   * # 1, <code>modifier</code>.
   *
   * @param __visitor
   * the visitor to be hosted for each element.
   */
  @User
  public void visitElems_1_modifier(Visitor __visitor) {
    // Only the modifiers are visited, in array order. Type, id and expr are not visited here.
    for (int i = 0; i < elems_1_modifier.length; i++)
      __visitor.visit(elems_1_modifier[i]);
  }


  //---------------------------------------------------------------------------
  //
  // Inner write-access methods for setting contained elements in content
  //
  //---------------------------------------------------------------------------
  
  /**
   * Replaces the inner element <code>{@link eu.lorbevio.tools.metajava.tdom.Element_type}</code>.
   *
   * @param __new_elem_1_type tdom representation for the new inner element.
   * @return the old value of the inner element.
   */
  @User public Element_type setElem_1_type(Element_type __new_elem_1_type) {
    Element_type old = getElem_1_type();
    // The field is assigned only after checkStrict returns, so if the check throws, the old value
    // stays in place.
    elem_1_type = checkStrict("newElem_1_type", __new_elem_1_type);
    return old;
  }

  /**
   * Replaces the inner element <code>{@link eu.lorbevio.tools.metajava.tdom.Element_id}</code>.
   *
   * @param __new_elem_1_id tdom representation for the new inner element.
   * @return the old value of the inner element.
   */
  @User public Element_id setElem_1_id(Element_id __new_elem_1_id) {
    Element_id old = getElem_1_id();
    elem_1_id = checkStrict("newElem_1_id", __new_elem_1_id);
    return old;
  }

  /**
   * Replaces the inner element <code>{@link eu.lorbevio.tools.metajava.tdom.Element_expr}</code>.
   *
   * @param __new_elem_1_expr tdom representation for the new inner element.
   * @return the old value of the inner element.
   */
  @User public Element_expr setElem_1_expr(Element_expr __new_elem_1_expr) {
    Element_expr old = getElem_1_expr();
    elem_1_expr = checkStrict("newElem_1_expr", __new_elem_1_expr);
    return old;
  }

  /**
   * Replaces all elements of array represented 
   * by element #1,
   * <code>modifier</code>.
   *
   * @param __new_elems
   * Array of new substitute elements.
   * @return
   * The array of old replaced elements.
   */
  @User 
  public Element_modifier[] setElems_1_modifier(Element_modifier ... __new_elems) {
    // The caller gets back the array this element held until now, not a copy. The new array is
    // cloned before it is stored.
    Element_modifier[] old = elems_1_modifier;
    elems_1_modifier = checkStar(
      "newElems_1_modifier", __new_elems.clone());
    return old;
  }

  /**
   * Replaces a single element of content particle #1
   * with the given tdom representation of <code>{@link eu.lorbevio.tools.metajava.tdom.Element_modifier}</code>.
   *
   * @param __i 
   * the elements index in the element list with respect to its starting point at <code>0</code>.
   * @param __new_elem 
   * tdom representation for the new inner element.
   * @return
   * the old value of the inner element.
   */
  @User 
  public Element_modifier setElem_1_modifier(
      int __i, 
      Element_modifier __new_elem) 
  {
    // An index outside 0 to length − 1 throws ArrayIndexOutOfBoundsException here, before the
    // array is changed.
    Element_modifier old = getElem_1_modifier(__i);
    // Only this slot is replaced. The array keeps its length, so this method cannot add or remove
    // modifiers.
    elems_1_modifier[__i] = checkStrict("newElem_1_modifier", __new_elem);
    return old;
  }

  //---------------------------------------------------------------------------
  // Static non-throwing constructors for class setting
  // (these constructors are used as exception-free closure)
  //---------------------------------------------------------------------------

  /**
   * Parse an element instance of this class from the DOM representation. 
   */
  static Element_forIteratorBounds parse(
    org.w3c.dom.Element e, 
    Extension env, 
    TypedNode.ParseListener<Element> listener) 
    throws TdomContentException 
  {
    return new Element_forIteratorBounds(e, env, listener);
  }

  /**
   * Parse an element instance of this class from a mapped DOM representation. 
   */
  static Element_forIteratorBounds parse(
    ContentMapping c, 
    Extension env, 
    TypedNode.ParseListener<Element> listener) 
    throws TdomContentException 
  {
    return new Element_forIteratorBounds(
      c, 
      env, 
      listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_forIteratorBounds, Element, Extension, RuntimeException> parseClosure = null;

  @SuppressWarnings("unused")
  static TypedContent.ParsingConstructor<? extends Element_forIteratorBounds, Element, Extension, RuntimeException> getParseClosure()
  {
    // The closure is built lazily on first use. The check is not synchronized, so concurrent first
    // calls may each build an instance, and the last assignment is the one kept.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_forIteratorBounds, Element, Extension, RuntimeException>() {
  
          @Override
          public Element_forIteratorBounds newInstance(
            ContentMapping mapping, 
            Extension env, 
            TypedNode.ParseListener<Element> listener) 
            throws TdomContentException 
          { 
            // This delegates to the ContentMapping overload of parse.
            return parse(mapping, env, listener);
          }
  
          @Override
          public Element_forIteratorBounds newInstance(
            SAXEventStream saxSource,
            Extension env, 
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
          {
            // This resolves to the public static parse that reads a SAX event stream, not to the
            // ContentMapping overload used above.
            return parse(saxSource, env, listener);
          }
      };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_forIteratorBounds, Extension, RuntimeException> decodeClosure = null;

  @SuppressWarnings("unused")
  static TypedContent.DecodingConstructor<? extends Element_forIteratorBounds, Extension, RuntimeException> getDecodeClosure()
  {
    // The closure is built lazily on first use, with the same unsynchronized check as
    // getParseClosure.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_forIteratorBounds, Extension, RuntimeException>() {
  
          @Override
          public Element_forIteratorBounds newInstance(DecodingInputStream source, Extension extension) throws IOException, TdomContentException {
            return decode(source, extension);
          }
      
      };
    return decodeClosure;
  }

  /**
   * Because this override does nothing, attributes handed to it, including those captured by the
   * anonymous subclass in parse, have no effect on this element.
   */
  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  @Override
  protected void initAttrs(Attributes attrs) {
    // nop for generic code
  }

  /**
   * Parse a <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code> into a sequence of tdom elements from a SAX event stream. 
   */
  static Element_forIteratorBounds[] parseStar(
    SAXEventStream eventStream,
    Extension env, 
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
  {
    java.util.ArrayList<Element_forIteratorBounds> tmp = 
      new java.util.ArrayList<>();
    // This loop may run zero times, giving an empty array when the next event is not this start
    // tag.
    while (lookahead(eventStream, env, false))
      tmp.add(parse(eventStream, env, listener));
    return tmp.toArray(new Element_forIteratorBounds [tmp.size()]);
  }

  /**
   * Parse a <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code> into a non-empty sequence of tdom elements from a SAX event stream. 
   */
  static Element_forIteratorBounds[] parsePlus(
    SAXEventStream eventStream,
    Extension env, 
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
  {
    java.util.ArrayList<Element_forIteratorBounds> tmp = 
      new java.util.ArrayList<>();
    // The first parse is unconditional, so a stream that does not begin with this start tag fails
    // in parse instead of yielding an empty array. The result always holds at least one element.
    do {
      tmp.add(parse(eventStream, env, listener));
    } while (lookahead(eventStream, env, false));
    return tmp.toArray(new Element_forIteratorBounds [tmp.size()]);
  }

  /**
   * Parse a <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code> into an optional tdom element from a SAX event stream. 
   */
  static Element_forIteratorBounds parseOptional(
    SAXEventStream eventStream,
    Extension env, 
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
  {
    // Nothing is consumed when the start tag does not match, and null is returned.
    if (lookahead(eventStream, env, false))
      return parse(eventStream, env, listener);
    else
      return null;
  }

  /**
   * <i>Look ahead</i> into the SAX event stream and yield <code>true</code>
   * if the next event is the start tag of
   * <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code>.
   * The mode flag <code>strict</code> is not used.
   */
  static boolean lookahead(
    SAXEventStream eventStream,
    Extension env,
    boolean strict)
  {
    // Neither env nor strict affects the result; only the next start tag's name is tested.
    return eventStream.lookaheadStartElement(name);
  }

  //---------------------------------------------------------------------------
  // Static throwing constructors for class setting from SAX event stream.
  //---------------------------------------------------------------------------

  /**
   * Parses a subsequent sequence of SAX events starting with a 
   * <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code> start element from the
   * SAX-Event-Stream.
   * If the first event in the stream is this element's start tag representation
   * a value of this class is parsed from the stream and returned by this method.
   * If a listener object is specified, it is notified.
   * The specified stream is appropriately consumed.
   *
   * @throws TdomXmlException, TdomContentException (in particular, exception for stream content errors or structure errors, both standards-conformant)
   */
  public static Element_forIteratorBounds parse(
    SAXEventStream eventStream,
    Extension env, 
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
  {
    // The start location is taken before the start tag is consumed, and the end location before
    // the end tag is consumed.
    Location startLocation = eventStream.getLocation();
    org.xml.sax.Attributes attrs = matchStartElement(eventStream, name);

    // Model 2 inner layout
    Element_modifier[] elems_1_modifier = 
      Element_modifier.<Element_forIteratorBounds>parseStar(
        eventStream, env, listener);
    Element_type elem_1_type = 
      Element_type.<Element_forIteratorBounds>parse(
        eventStream, env, listener);
    Element_id elem_1_id = 
      Element_id.<Element_forIteratorBounds>parse(
        eventStream, env, listener);
    Element_expr elem_1_expr = 
      Element_expr.<Element_forIteratorBounds>parse(
        eventStream, env, listener
        );
    Location endLocation = eventStream.getLocation();
    matchEndElement(eventStream, name);
    final Element_forIteratorBounds elem = 
      new Element_forIteratorBounds(// anonymous inner subclass for allowing implicit constructors
        elems_1_modifier,
        elem_1_type,
        elem_1_id,
        elem_1_expr)
      {
        // The constructor calls initAttrs() during construction, and this override makes that call
        // apply the SAX attributes captured from the start tag. It does not call
        // super.initAttrs(), so for elements built here the inherited no-argument initialisation
        // is replaced rather than added to. The one-argument initAttrs(Attributes) it reaches is
        // the no-op declared in this class.
        @Override protected void initAttrs() {
          initAttrs(attrs);
        }
      };
    // The listener is told about this element after its children were parsed, and those children
    // may already have notified it. Notification therefore runs children first, parent last.
    elem.setLocation(startLocation, endLocation);
    if (listener != null)
      listener.element(elem);
    return elem;
  }

  /**
   * Parses a subsequent sequence of components representing
   * <code>{@link eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds}</code> elements from 
   * a generic LookaheadIterator (usually a SemiparsingIterator).
   *
   * @param input
   *   The input stream of components, usually a SemiparsingIterator
   * @return 
   *   The array of parsed components (from the beginning of the stream) 
   *   that represent this element
   * @throws TdomXmlException, TdomContentException 
   *   in case of a content error, 
   *   as much of the stream is consumed as possible without consuming beyond
   *   the match boundary of this element.
   */
  static Element_forIteratorBounds[] semiparseStar(
    LookaheadIterator<? extends Element> input)
    throws TdomContentException
  {
    java.util.ArrayList<Element_forIteratorBounds> tmp = 
      new java.util.ArrayList<>();
    // This loop may run zero times, giving an empty array when the next component is another
    // element type or the stream is at its end.
    while (lookahead(input, false))
      tmp.add(semiparse(input));
    return tmp.toArray(new Element_forIteratorBounds [tmp.size()]);
  }

  /**
   * Describes the same as 
   * {@link #semiparseStar(LookaheadIterator)},
   * except that at least one element is required.
   *
   * @param elements
   *   The input stream of components, usually a SemiparsingIterator
   * @return 
   *   The array of parsed components (from the beginning of the stream) 
   *   that represent this element
   * @throws TdomXmlException, TdomContentException 
   *   in case of a content error, 
   *   as much of the stream is consumed as possible without consuming beyond
   *   the match boundary of this element.
   */
  static Element_forIteratorBounds[] semiparsePlus(
    LookaheadIterator<? extends Element> elements)
    throws TdomContentException
  {
    java.util.ArrayList<Element_forIteratorBounds> tmp = 
      new java.util.ArrayList<>();
    // The first semiparse is unconditional, so an empty or mismatching stream throws instead of
    // yielding an empty array.
    do {
      tmp.add(semiparse(elements));
    } while (lookahead(elements, false));
    return tmp.toArray(new Element_forIteratorBounds [tmp.size()]);
  }

  /**
   * Describes the same as {@link #semiparseStar(LookaheadIterator)},
   * except that <code>null</code> is returned instead in case the input stream 
   * does not start with a representation of this element.
   *
   * @param input
   *   The input stream of components, usually a SemiparsingIterator
   * @return 
   *   The parsed component if appropiate, otherwise <code>null</code>.
   * @throws TdomXmlException, TdomContentException 
   *   in case of a content, as much of the stream is consumed as possible 
   *   without consuming beyond the match boundary of this element.
   */
  static @Opt Element_forIteratorBounds semiparseOptional(
    LookaheadIterator<? extends Element> input)
    throws TdomContentException
  {
    // Nothing is consumed when the next component does not match, and null is returned.
    if (lookahead(input, false))
      return semiparse(input);
    else
      return null;
  }

  /**
   * <i>Look ahead</i> into the stream of components and verify that the
   * very next component is an element of this class.
   * The mode flag <code>strict</code> is not used.
   *   
   * @param input
   *   The input stream of components,
   *   usually a SemiparsingIterator
   * @param strict
   *   The mode flag (ignored).
   * @return 
   *   <code>true</code> if the very next component
   *   is an element of this particular element type.
   */
  static boolean lookahead(
    LookaheadIterator<? extends Element> input, 
    boolean strict)
  {
    // Only the tag index is compared, not the name. TAG_INDEX must therefore differ from every
    // other element class's index, or a foreign element would be accepted here.
    return input.hasNext()
      && input.lookahead(0).getTagIndex() == Element_forIteratorBounds.TAG_INDEX;
  }

  /**
   * Consumes the very next component of the stream, which must be an
   * element of this class.
   *   
   * @param input
   *   The input stream of components,
   *   usually a SemiparsingIterator
   * @return 
   *   the consumed element.
   * @throws TdomXmlException, TdomContentException
   *   if the stream is at its end or the next component is of another element type.
   */
  static Element_forIteratorBounds semiparse(
    LookaheadIterator<? extends Element> input)
    throws TdomContentException
  {
    Element_forIteratorBounds res;
    // When the stream is at its end, the message names the expected tag and "end".
    if (! input.hasNext())
      throw new TdomContentEndException(null);
    Element lookahead = input.lookahead(0);
    // The tag is checked on the peeked element before next() is called, so a mismatch throws
    // without consuming anything.
    if (lookahead.getTagIndex() == Element_forIteratorBounds.TAG_INDEX)
      res = (Element_forIteratorBounds) input.next();
    else 
      throw new TdomContentException(null, lookahead.getName());
    return res;
  }

  //---------------------------------------------------------------------------
  //
  // Visitors
  //
  //---------------------------------------------------------------------------
  
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  //---------------------------------------------------------------------------
  //
  // Checks for the incompleteness of required header informations
  // 
  //---------------------------------------------------------------------------
  
  /**
   * This element has no required attributes; yields this element.
   */
  public final Element_forIteratorBounds checkRequiredAttrs() {
    // There are no required attributes to check, so this always returns this.
    return this;
  }


  //---------------------------------------------------------------------------
  //
  // Reflect (for metamodeling tools)
  //
  //---------------------------------------------------------------------------
 
  /**
   * Yields type-information on this tdom element type.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Each call creates a new ElementInfo.
    return new TypedDTD.ElementInfo(name, Element_forIteratorBounds.class);
  }

} // class Element_forIteratorBounds
   
//-----------------------------------------------------------------------------
