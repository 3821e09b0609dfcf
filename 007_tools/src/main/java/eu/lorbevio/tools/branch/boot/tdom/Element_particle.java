package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

/**
 * One node of the grammar tree: a required atom followed by an optional modifier. Every parse,
 * encode and decode path reads or writes the two children in that order.
 */
public class Element_particle extends Element
     implements
       Visitable<Visitor>, Matchable<BaseMatcher>
{
  public final static int TAG_INDEX = 18;
  Element_atom elem_1_atom;
  /**
   * Function extracting {@link #elem_1_atom} from
   * <code>Element_particle</code>. TDOM internal.
   */
  public final static Function<Element_particle, Element_atom> getElem_1_atom = new Function<Element_particle, Element_atom>(){
    // Delegates to the getter, so a subclass override of getElem_1_atom is honoured.
    public Element_atom apply(Element_particle e) {
      return e.getElem_1_atom();
    }
  }
  ;
  Element_modifier elem_1_modifier;
  /**
   * Function extracting {@link #elem_1_modifier} from
   * <code>Element_particle</code>. TDOM internal.
   */
  public final static Function<Element_particle, Element_modifier> getElem_1_modifier = new Function<Element_particle, Element_modifier>(){
    public Element_modifier apply(Element_particle e) {
      return e.getElem_1_modifier();
    }
  }
  ;


  /* **************************** construction ********************************* */
  /**
   * Constructor from the child elements.
   */
  public Element_particle (Element_atom newElem_1_atom, Element_modifier newElem_1_modifier)
  {
    // Attributes are initialised before the children are set. The varargs constructor does the
    // same two steps in the opposite order.
    super(name);
    initAttrs();
    set(
      newElem_1_atom
    , newElem_1_modifier
    );
  }
  /**
   * Constructor for parsing a DOM element.
   */
  private Element_particle (org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    super(dom);
    // Children come from the DOM content mapping by position: index 0 is the atom and index 1 the
    // modifier slot.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int c = 0;
    // The post-increment keeps c equal to the next unread child slot.
    this.elem_1_atom = Element_atom.parse(mapping.getElem(c++),extension,listener);
    this.elem_1_modifier = 
    TypedElement.parseOptional(Element_modifier.getParseClosure(), mapping.getElem(c++), extension, listener);
  }
  Element_particle(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    // Unwraps the single element held by the mapping and parses it like a DOM element.
    this (extractElement(mapping), extension, listener);
  }
  /**
  * Constructor from a sequence of child elements,
  * which must match the content model exactly.
  *
  * @param nodes
  *  The child elements.
  * @throws TDOMException
  *  if the elements do not match the content model
  */
  public Element_particle(Element ... nodes)
  throws TDOMException {
    super(name);
    LookaheadIterator<Element> nodeIt = 
      new LookaheadIterator<Element>(nodes);
    set(
      Element_atom.semiparse(nodeIt)
, Element_modifier.semiparseOptional(nodeIt)
    );
    // Leftover nodes are rejected. For example, (atom, modifier, extra) throws "expected end,
    // found <...>", while (atom) alone leaves the modifier null.
    if (nodeIt.hasNext())
      throw new TDOMException("expected end, found <"+nodeIt.next().getName()+'>');
    initAttrs();
  }
  /* **************************** child setters ********************************* */
  /**
  * Sets all children, with argument type checking.
  * To abandon the last argument, invoke with null reference.
  */
  public void set(
    Element_atom newElem_1_atom,
    Element_modifier newElem_1_modifier
  )
  {
    // Only the atom goes through checkStrict. The modifier is stored as given, so passing null
    // here is the way to drop it.
    this.elem_1_atom = 
      checkStrict("elem_1_atom", newElem_1_atom);
    this.elem_1_modifier = newElem_1_modifier;
  }


  /* ********************************* BINARY ENCODING ******************* */
  public final void encode(EncodingOutputStream out, Extension extension)
   throws IOException {
    // The order written here must match the order read back in decode: atom first, then the
    // optional modifier.
    this.elem_1_atom.encode(false, out, extension);
    // The optional helper is used because the modifier may be null.
    encodeOptional(false, this.elem_1_modifier, out, extension);
  }
  static Element_particle decode(DecodingInputStream in, Extension extension)
   throws IOException, TDOMException {
    // Reads the children in the same order as encode wrote them.
    return new Element_particle(
      Element_atom.decode(in,extension)
      , decodeOptional(Element_modifier.getDecodeClosure(), in, extension)
    );
  }
  public final int getTagIndex() {
    return TAG_INDEX;
  }
  /* **************************** accessor methods ******************************** */
  /**
  * getter for element <b><i>atom</i></b>.
  */
  public Element_atom getElem_1_atom() { return elem_1_atom; }

  /**
  * Change value of element <b><i>atom</i></b>.
  *
  * @param newElem_1_atom
  *   The new value.
  * @return
  *   The old value.
  * @throws NullPointerException
  *   If <code>newElem_1_atom==null</code>.
  * @throws LocatedIllegalArgumentException
  *   If <code>newElem_1_atom</code> is of a bad type.
  */
  public Element_atom setElem_1_atom(Element_atom newElem_1_atom) {
    // The previous value is read before the check. If checkStrict throws, the field keeps its old
    // value.
    Element_atom oldElem_1_atom = getElem_1_atom();
    this.elem_1_atom = 
      checkStrict("newElem_1_atom", newElem_1_atom);
    return oldElem_1_atom;
  }

  /**
  * getter for optional element <b><i>modifier</i></b>.
  */
  public boolean hasElem_1_modifier() { return elem_1_modifier != null; }
  public Element_modifier getElem_1_modifier() { return elem_1_modifier; }

  /**
  * Change value of element <b><i>modifier</i></b>.
  *
  * @param newElem_1_modifier
  *   The new value.
  * @return
  *   The old value.
  * @throws NullPointerException
  *   If <code>newElem_1_modifier==null</code>.
  * @throws LocatedIllegalArgumentException
  *   If <code>newElem_1_modifier</code> is of a bad type.
  */
  public Element_modifier setElem_1_modifier(Element_modifier newElem_1_modifier) {
    Element_modifier oldElem_1_modifier = getElem_1_modifier();
    // Unlike set, this setter routes the modifier through checkStrict, the same way setElem_1_atom
    // treats the atom.
    this.elem_1_modifier = 
      checkStrict("newElem_1_modifier", newElem_1_modifier);
    return oldElem_1_modifier;
  }



  /* **************************** building (for DOM external use) *************************** */
  static Element_particle parse(org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    return new Element_particle(dom, extension, listener);
  }
  static Element_particle parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    return new Element_particle(mapping, extension, listener);
  }

  /* **************************** parsing ******************** */
  private static TypedContent.ParsingConstructor <? extends Element_particle ,Element, Extension, TDOMException> parseClosure = null;
  /**
  * Returns a closure object suitable for runtime parse operations, delegating
  * to the content mapping and SAX event parse methods of this class.
  * <p>
  * Instantiates the closure if
  * necessary, so successive calls return the same instance.
  */
  static TypedContent.ParsingConstructor <? extends Element_particle ,Element, Extension, TDOMException> getParseClosure(){
    // A null field means the closure has not been built yet. Once built it is reused.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_particle,Element,Extension, TDOMException>(){
        public Element_particle newInstance(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(contentMapping, extension, listener);
        }
        public Element_particle newInstance(SAXEventStream saxEvents, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(saxEvents, extension, listener);
        }
      };
    return parseClosure;
  }
  private static TypedContent.DecodingConstructor <? extends Element_particle, Extension, TDOMException> decodeClosure = null;
  /**
  * Returns a closure object suitable for runtime decoding operations, delegating
  * to {@link #decode(DecodingInputStream,Extension)}.
  * <p>
  * Instantiates the closure if
  * necessary, so successive calls return the same instance.
  */
  static TypedContent.DecodingConstructor <? extends Element_particle, Extension, TDOMException> getDecodeClosure(){
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_particle, Extension, TDOMException>(){
        public Element_particle newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
          return decode(in, extension);
        }
      };
    return decodeClosure;
  }

  static Element_particle[] parseStar(SAXEventStream ev, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException{
    java.util.List<Element_particle> result = new java.util.ArrayList<Element_particle>();
    // Returns an empty array when the next event is not a particle start tag.
    while(lookahead(ev, extension, false))
      result.add(parse(ev,extension,listener));
    return result.toArray(new Element_particle[result.size()]);
  }
  static Element_particle[] parsePlus(SAXEventStream ev, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException{
    java.util.List<Element_particle> result = new java.util.ArrayList<Element_particle>();
    // Calls parse once before any lookahead, so at least one particle is required.
    do { result.add(parse(ev,extension,listener)); }
    while(lookahead(ev, extension, false));
    return result.toArray(new Element_particle[result.size()]);
  }
  static Element_particle parseOptional(SAXEventStream ev, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException{
    // Returns null, instead of throwing, when no particle start tag comes next.
    if (lookahead(ev, extension, false))
      return parse(ev,extension,listener);
    else
      return null;
  }
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
      public static final String TAG_NAME = "particle";
      /**
       * Used both for matching SAX tags and for the element names in error messages.
       */
      public static final eu.lorbevio.tools.util.NamespaceName name
       = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);
  static boolean lookahead(SAXEventStream ev, Extension extension, boolean required)
  {
  if (ev.lookaheadStartElement(name))
    return true;
  else 
    return false;
  }

  /* **************************** PARSING ******************** */
  /**
  * Parses a <b><i>particle</i></b> element.
  *
  * @return The constructed <code>Element_particle</code>.
  *
  * {@link #initAttrs() does no interpolation} of attributes.
  *
  * @throws TDOMException if there occurs a parse error.
  */
  public static Element_particle parse(SAXEventStream ev, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The begin location is taken before the start tag is consumed, and the end location before
    // the end tag. The recorded span therefore covers the content up to the closing tag.
    Location parseBegin = ev.getLocation();
    matchStartElement(ev, name);
    Element_atom elem_1_atom = 
      Element_atom.parse(ev, extension, listener);
    // Tries the modifier only after the atom has been fully consumed, so the stream order matches
    // the content model.
    Element_modifier elem_1_modifier = 
      Element_modifier.parseOptional(ev, extension, listener);
    Location parseEnd = ev.getLocation();
    matchEndElement(ev, name);
    Element_particle result = 
      new Element_particle (   elem_1_atom
    , elem_1_modifier
    )
    { // anonymous subclass to suppress attribute interpolation:
      // The overriding initAttrs is what the constructor then calls, so attributes from a parsed
      // document stay as read.
      protected void initAttrs() { /* suppress attribute interpolation! */ }
    };
    // The location is set before the listener is notified, so the listener sees a located element.
    result.setLocation(parseBegin, parseEnd);
    // A null listener is allowed and just skips the notification.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static Element_particle[] semiparseStar(LookaheadIterator<? extends Element> nodes)
  throws TDOMException {
    java.util.List<Element_particle> result = new java.util.ArrayList<Element_particle>();
    while(lookahead(nodes, false))
      result.add(semiparse(nodes));
    return result.toArray(new Element_particle[result.size()]);
  }
  static Element_particle[] semiparsePlus(LookaheadIterator<? extends Element> nodes)
  throws TDOMException {
    java.util.List<Element_particle> result = new java.util.ArrayList<Element_particle>();
    // Calls semiparse once before any lookahead, so an empty iterator throws instead of returning
    // an empty array.
    do { result.add(semiparse(nodes)); } while(lookahead(nodes, false));
    return result.toArray(new Element_particle[result.size()]);
  }
  static Element_particle semiparseOptional(LookaheadIterator<? extends Element> nodes)
  throws TDOMException {
    if (lookahead(nodes, false))
      return semiparse(nodes);
    else
      return null;
  }
  static boolean lookahead(LookaheadIterator<? extends Element> nodes, boolean required)
  {
    // Only peeks at the next node, so a failed check consumes nothing.
    if (nodes.hasNext() && nodes.lookahead(0).getTagIndex()==TAG_INDEX)
      return true;
    else
      return false;
  }
  /* **************************** PARSE MODEL ******************** */
  static Element_particle semiparse(LookaheadIterator<? extends Element> nodes)
  throws TDOMException {
    // Checks for an empty iterator first, so lookahead(0) is never called on an exhausted
    // iterator.
    if (!nodes.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    Element next = nodes.lookahead(0);
    // A node is consumed only after its tag index matches. A mismatch throws and leaves the
    // iterator where it was.
    if (next.getTagIndex() == TAG_INDEX) 
      { @SuppressWarnings("unchecked") Element_particle result = (Element_particle)nodes.next(); return result;
      }
    else
      throw 
        new TDOMException("expected <"+name+">, found <"+next.getName()+'>');
  }


  /* ********************************** VISITOR ***************************** */
  public void host(Visitor visitor) { visitor.visit(this); }
  /* ********************************** MATCHER ***************************** */
  public void identify(BaseMatcher matcher) { matcher.action(this); }
  /**
  * This element has no required attributes; returns this element
  * for call chaining.
  */
  public final Element_particle checkRequiredAttrs(){ 
    // There are no required attributes to check.
    return this; 
  }

  /**
   * Returns the element info for this class.
   * @see eu.lorbevio.tools.tdom.runtime.TypedElement#getInterfaceInfo()
   */
  public static TypedDTD.ElementInfo getInterfaceInfo()
  { return new TypedDTD.ElementInfo(name, Element_particle.class); }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_atom != null) list.add(elem_1_atom);
        if (elem_1_modifier != null) list.add(elem_1_modifier);
    }
}
