/*
 * Models the childless plus element, a kind of Element_modifier, which can be built directly, from
 * a DOM element or content mapping, from a SAX event stream, from an already-built sequence of
 * elements, or from a binary stream. The SAX path matches a start and an end tag with nothing
 * between them, builds an instance with attribute interpolation switched off, records its source
 * span and reports it to an optional listener. Binary encoding writes nothing, so decoding only
 * constructs a fresh instance. The star, plus and optional helpers repeat the single parse, guided
 * by lookahead on the tag name for SAX events or on the tag index for built nodes.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

public class Element_plus extends Element_modifier
     implements
       Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared by the iterator-based lookahead and semiparse to recognise this element among built
   * nodes; it must not clash with other element classes, such as Element_particle, which uses 18.
   */
  public final static int TAG_INDEX = 20;


  /* **************************** construction ********************************* */
  /**
   * Constructor for an empty <b><i>plus</i></b> element.
   */
  public Element_plus ()
  {
    // name is the static NamespaceName built from TAG_NAME "plus" further down.
    super(name);
    // Runs before set; the SAX parse path passes an anonymous subclass whose override turns this
    // call into a no-op.
    initAttrs();
    set(
    );
  }
  /**
   * Constructor for parsing a DOM element.
   */
  private Element_plus (org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    // Nothing is read from the DOM element because the content model is empty; extension and
    // listener go unused and the listener is not notified on this path.
    super(dom);
  }
  Element_plus(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    // extractElement, inherited, yields the DOM element held by the mapping, which then goes
    // through the private DOM constructor.
    this (extractElement(mapping), extension, listener);
  }
  /* **************************** child setters ********************************* */
  /**
  * This element has no children; does nothing.
  */
  public void set(
  )
  {
  }


  /* ********************************* BINARY ENCODING ******************* */
  public final void encode(EncodingOutputStream out, Extension extension)
   throws IOException {
  }
  /**
   * Consumes no bytes from the stream, matching encode, which writes none.
   */
  static Element_plus decode(DecodingInputStream in, Extension extension)
   throws IOException, TDOMException {
    return new Element_plus(
    );
  }
  /**
   * Returns 20, the value the lookahead and semiparse methods test against.
   */
  public final int getTagIndex() {
    return TAG_INDEX;
  }
  /* **************************** accessor methods ******************************** */


  /* **************************** building (for DOM external use) *************************** */
  static Element_plus parse(org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    // Package-level entry for DOM parsing; the constructor it calls is private.
    return new Element_plus(dom, extension, listener);
  }
  static Element_plus parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    return new Element_plus(mapping, extension, listener);
  }

  /* **************************** parsing ******************** */
  private static TypedContent.ParsingConstructor <? extends Element_plus ,Element, Extension, TDOMException> parseClosure = null;
  /**
  * Returns a closure object suitable for runtime parse operations, delegating
  * to the content mapping and SAX event parse methods of this class.
  * <p>
  * Instantiates the closure if
  * necessary, so successive calls return the same instance.
  */
  static TypedContent.ParsingConstructor <? extends Element_plus ,Element, Extension, TDOMException> getParseClosure(){
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_plus,Element,Extension, TDOMException>(){
        // This overload serves content mappings and the next serves SAX streams; both delegate to
        // the static parse overloads of this class.
        public Element_plus newInstance(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(contentMapping, extension, listener);
        }
        public Element_plus newInstance(SAXEventStream saxEvents, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(saxEvents, extension, listener);
        }
      };
    return parseClosure;
  }
  private static TypedContent.DecodingConstructor <? extends Element_plus, Extension, TDOMException> decodeClosure = null;
  /**
  * Returns a closure object suitable for runtime decoding operations, delegating
  * to {@link #decode(DecodingInputStream,Extension)}.
  * <p>
  * Instantiates the closure if
  * necessary, so successive calls return the same instance.
  */
  static TypedContent.DecodingConstructor <? extends Element_plus, Extension, TDOMException> getDecodeClosure(){
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_plus, Extension, TDOMException>(){
        public Element_plus newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
          return decode(in, extension);
        }
      };
    return decodeClosure;
  }

  /**
   * Parses consecutive plus elements while the next start tag matches; with none present it
   * returns an empty array, not null.
   */
  static Element_plus[] parseStar(SAXEventStream ev, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException{
    java.util.List<Element_plus> result = new java.util.ArrayList<Element_plus>();
    while(lookahead(ev, extension, false))
      result.add(parse(ev,extension,listener));
    return result.toArray(new Element_plus[result.size()]);
  }
  /**
   * The first parse runs without lookahead, so a missing plus element fails inside
   * matchStartElement; further ones are taken while lookahead still matches.
   */
  static Element_plus[] parsePlus(SAXEventStream ev, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException{
    java.util.List<Element_plus> result = new java.util.ArrayList<Element_plus>();
    do { result.add(parse(ev,extension,listener)); }
    while(lookahead(ev, extension, false));
    return result.toArray(new Element_plus[result.size()]);
  }
  /**
   * Returns null instead of throwing when the next start tag is not plus.
   */
  static Element_plus parseOptional(SAXEventStream ev, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException{
    if (lookahead(ev, extension, false))
      return parse(ev,extension,listener);
    else
      return null;
  }
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
      public static final String TAG_NAME = "plus";
      /**
       * Used both for matching start and end tags and in the semiparse error messages.
       */
      public static final eu.lorbevio.tools.util.NamespaceName name
       = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);
  /**
   * Both extension and required are ignored; the result depends only on whether the upcoming start
   * element matches name.
   */
  static boolean lookahead(SAXEventStream ev, Extension extension, boolean required)
  {
  if (ev.lookaheadStartElement(name))
    return true;
  else 
    return false;
  }

  /* **************************** PARSING ******************** */
  /**
  * Parses a <b><i>plus</i></b> element.
  *
  * @return The constructed <code>Element_plus</code>.
  *
  * {@link #initAttrs() does no interpolation} of attributes.
  *
  * @throws TDOMException if there occurs a parse error.
  */
  public static Element_plus parse(SAXEventStream ev, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Taken before the start tag is consumed, while parseEnd is taken before the end tag, so the
    // recorded span runs from the start tag up to where the end tag begins.
    Location parseBegin = ev.getLocation();
    matchStartElement(ev, name);
    Location parseEnd = ev.getLocation();
    matchEndElement(ev, name);
    // The anonymous subclass overrides initAttrs, so the call in the no-argument constructor does
    // nothing for parsed elements.
    Element_plus result = 
      new Element_plus (   )
    { // anonymous subclass to suppress attribute interpolation:
      protected void initAttrs() { /* suppress attribute interpolation! */ }
    };
    result.setLocation(parseBegin, parseEnd);
    // The listener is optional; with null, nothing is reported.
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Consumes built nodes while their tag index is 20, stopping at the first other node or at the
   * end; may return an empty array.
   */
  static Element_plus[] semiparseStar(LookaheadIterator<? extends Element> nodes)
  throws TDOMException {
    java.util.List<Element_plus> result = new java.util.ArrayList<Element_plus>();
    while(lookahead(nodes, false))
      result.add(semiparse(nodes));
    return result.toArray(new Element_plus[result.size()]);
  }
  /**
   * The first semiparse throws a TDOMException when the iterator is empty or its next node is not
   * a plus element, so at least one is required.
   */
  static Element_plus[] semiparsePlus(LookaheadIterator<? extends Element> nodes)
  throws TDOMException {
    java.util.List<Element_plus> result = new java.util.ArrayList<Element_plus>();
    do { result.add(semiparse(nodes)); } while(lookahead(nodes, false));
    return result.toArray(new Element_plus[result.size()]);
  }
  static Element_plus semiparseOptional(LookaheadIterator<? extends Element> nodes)
  throws TDOMException {
    if (lookahead(nodes, false))
      return semiparse(nodes);
    else
      return null;
  }
  /**
   * required is ignored; returns false on an exhausted iterator and only peeks, never advancing.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> nodes, boolean required)
  {
    if (nodes.hasNext() && nodes.lookahead(0).getTagIndex()==TAG_INDEX)
      return true;
    else
      return false;
  }
  /* **************************** PARSE MODEL ******************** */
  static Element_plus semiparse(LookaheadIterator<? extends Element> nodes)
  throws TDOMException {
    // Checks for the end first, so an empty iterator gives the "found end" message rather than a
    // failed lookahead.
    if (!nodes.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    Element next = nodes.lookahead(0);
    // The node is only peeked before this test, so on a mismatch the iterator position stays
    // unchanged when the exception is thrown; a matching tag index is taken to mean the node is an
    // Element_plus, hence the cast.
    if (next.getTagIndex() == TAG_INDEX) 
      { @SuppressWarnings("unchecked") Element_plus result = (Element_plus)nodes.next(); return result;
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
  public final Element_plus checkRequiredAttrs(){ 
    return this; 
  }

  /**
   * Returns the element info for this class.
   * @see eu.lorbevio.tools.tdom.runtime.TypedElement#getInterfaceInfo()
   */
  public static TypedDTD.ElementInfo getInterfaceInfo()
  { return new TypedDTD.ElementInfo(name, Element_plus.class); }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
