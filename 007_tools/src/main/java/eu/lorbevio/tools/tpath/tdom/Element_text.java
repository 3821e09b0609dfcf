package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * Element class for '<tt>text</tt>'. Corresponds to
 * XML element <tt>&lt;text&gt;</tt>.
 */
@User
@SuppressWarnings({"all", "synthetic-access", "unused"})
public class Element_text extends Element_nodeType
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   *
   * [Pre-allocated TAG index for performant handling.]
   */
  public static final int TAG_INDEX = 30;
  /**
   * Tag name '<tt>text</tt>' (without namespace prefix)
   * [Pre-allocated TAG name for performant handling.]
   */
  public static final String TAG_NAME = "text";
  /**
   * String identifier for this content type (fixed value)
   */
  static final String namespaceURI = "";
  /**
   * String identifier for this content type (fixed value)
   */
  static final String prefix = "";
  /**
   * String identifier for this content type (fixed value)
   */
  static final String localName = "";
  /**
   * Fully qualified name object for all instances of the '<tt>text</tt>'
   * element.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);
  /**
   * Lazily created closure for parsing instances of this element.
   */
  private static TypedContent.ParsingConstructor<? extends Element_text, Element, Extension, TDOMException> parseClosure;

  /**
   * Create a new instance of '<tt>text</tt>'
   */
  public Element_text() {
    super(name);
    this.set();
  }

  /**
   * [to be used in DOM parsing constructor]
   */
  private Element_text(org.w3c.dom.Element __elem, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(__elem);
  }

  /**
   * [to be used in DOM parsing constructor]
   */
  Element_text(ContentMapping __cvec, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  { this(Element_text.extractElement(__cvec), __ext, __l);  }

  /**
   * Create a new instance of '<tt>text</tt>' init with contained elements 
   * 
   */
  @SafeVarargs
  public Element_text(TypedSubstantial<Extension>... __init) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // The attributes argument is null, so no attributes are applied; the contained elements still
    // go through the empty-content check.
    this(null, __init);
  }

  /**
   * Create a new instance of '<tt>text</tt>' init with attributes and contained 
   * elements 
   * 
   */
  @SafeVarargs
  @SemiparsingConstructor
  public Element_text(@Opt Attributes __attrs, TypedSubstantial<Extension>... __init_elems) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(name);
    // Rejects any supplied content, since the element is declared empty; passing no arguments
    // succeeds, passing one or more makes this throw TdomContentException.
    semiparseEmpty(__init_elems);
    set();
  }

  /**
   * Filling method used during object creation
   */
  public void set() {
  }

  /** 
   * ENCODING SUPPORT: Encode this element into an output stream.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
    // empty element, no contents to encode
  }

  /**
   * ENCODING SUPPORT
   * 
   * [This object is the decoding companion of its encoding method. It is a
   * "reified constructor".]
   */
  static Element_text decode(DecodingInputStream in, Extension ext)
    throws IOException, TdomContentException
  {
    // Decoding reads nothing from the stream, matching the encoder, which writes nothing for this
    // element.
    return new Element_text();
  }

  /**
   * ENCODING SUPPORT, DUMP SUPPORT
   * 
   * [Collects the contained components of this element.]
   */
  @Override 
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    // no components
  }	

  /**
   * Returns the (statically allocated) TAG index for performant subtype
   * checking.
   */
  @Override
  public final int getTagIndex() {
    return Element_text.TAG_INDEX;
  }

  /**
   * [This object is the parsing companion of its parsing constructor. It is a
   * "reified constructor"]
   */
  static Element_text parse(org.w3c.dom.Element __elem, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Delegates to the DOM constructor, which only passes the element to the superclass; no
    // content is read because the element is declared empty.
    Element_text ___object = new Element_text(__elem, __ext, __l);
    return ___object;
  }

  /**
   * [This object has the parsing companion for use with 
   * {@code ContentMapping}. It is a
   * "reified constructor"]
   */
  static Element_text parse(ContentMapping __cvec, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_text(__cvec, __ext, __l);
  }

  /**
   * Closure for parsing instances of this element.
   */
  static TypedContent.ParsingConstructor<? extends Element_text, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null) {
        // The closure is created on first use and cached in a static field; the null check is not
        // synchronized, so concurrent first calls may each build one, which is harmless because
        // the instances carry no state.
        parseClosure = new TypedContent.ParsingConstructor<Element_text, Element, Extension, TDOMException>() {

        @Override
        public Element_text newInstance(ContentMapping __cvec, Extension __ext, TypedNode.ParseListener<Element> __l)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return Element_text.parse(__cvec, __ext, __l);
        }

        @Override
        public Element_text newInstance(SAXEventStream __in, Extension __ext, TypedNode.ParseListener<Element> __l)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return Element_text.parse(__in, __ext, __l);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Closure for decoding instances of this element.
   */
  static TypedContent.DecodingConstructor<? extends Element_text, Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_text, Extension, TdomContentException>() {

        @Override
        public Element_text newInstance(DecodingInputStream in, Extension ext)
            throws IOException, TdomContentException
        {
          return Element_text.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Lazily created closure for decoding instances of this element.
   */
  private static TypedContent.DecodingConstructor<? extends Element_text, Extension, TdomContentException> decodeClosure;  
  /**
   * Ignore attributes, since none are declared.
   */
  @Override
  protected void initAttrs(Attributes __attrs) {
    // no attributes defined
  }

  /**
   * use iteratively to consume a list of this contents
   */
  static Element_text[] parseStar(SAXEventStream __in, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_text> __list = new ArrayList();
    // Stops at the first event that is not a start tag of this name; zero matches yield an empty
    // array rather than null.
    while (lookahead(__in, __ext, false))
      __list.add(Element_text.parse(__in, __ext, __l));
    return __list.toArray(new Element_text[__list.size()]);
  }

  /**
   * use iteratively to consume a list of this contents
   */
  static Element_text[] parsePlus(SAXEventStream __in, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_text> __list = new ArrayList();
    // Parses one element before the first lookahead, so at least one occurrence is required; if
    // the stream does not start with the tag, parse fails on the start tag instead of returning an
    // empty array.
    do  
      __list.add(Element_text.parse(__in, __ext, __l));
    while (lookahead(__in, __ext, false));
    return __list.toArray(new Element_text[__list.size()]);
  }

  /**
   * consume an optional occurrence of this content
   */
  static Element_text parseOptional(SAXEventStream __in, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return (lookahead(__in, __ext, false))
        ? Element_text.parse(__in, __ext, __l)
        : null;
  }

  /**
   * lookahead method is used in conjunction with the parse...(...)-iterator.
   */
  static boolean lookahead(SAXEventStream __in, Extension __ext, boolean __tolerant) {
    // Only the tag name is compared; the tolerant flag and the extension are not consulted.
    return (__in.lookaheadStartElement(name))
        ? true : false;
  }

  /**
   * parse-method for all with using the {@link SAXEventStream} interface
   */
  public static Element_text parse(SAXEventStream __in, Extension __ext, 
      TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    Location __start = __in.getLocation();
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the recorded span runs from the opening tag to just before the closing tag.
    final Attributes __attrs = Element_text.matchStartElement(__in, name);
    Location __end = __in.getLocation();
    // No content is read between the tags, so anything other than the end tag here makes matching
    // fail.
    Element_text.matchEndElement(__in, name);
    // EMPTY ELEMENT CASE
    final Element_text __object = new Element_text() {
      @Override 
      protected void initAttrs() {
        initAttrs(__attrs);
      }
    };

    __object.setLocation(__start, __end);
    // The listener is optional and is told of the element only after its location is set.
    if (__l != null)
      __l.element(__object);
    return __object;
  }

  /**
   * use iteratively to consume a list of this contents
   */
  static Element_text[] semiparseStar(LookaheadIterator<? extends Element> __in)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_text> __list = new ArrayList();
    while (lookahead(__in, false))
      __list.add(Element_text.semiparse(__in));
    return __list.toArray(new Element_text[__list.size()]);
  }

  /**
   * use iteratively to consume a list of this contents
   */
  static Element_text[] semiparsePlus(LookaheadIterator<? extends Element> __in)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_text> __list = new ArrayList();
    do  
      __list.add(Element_text.semiparse(__in));
    while (lookahead(__in, false));
    return __list.toArray(new Element_text[__list.size()]);
  }

  /**
   * consume an optional occurrence of this content
   */
  static @Opt Element_text semiparseOptional(LookaheadIterator<? extends Element> __in)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return (lookahead(__in, false))
        ? Element_text.semiparse(__in)
        : null;
  }

  /**
   * lookahead method is used in conjunction with the semiparse...(...)-iterator.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> __in, boolean __tolerant) {
    // The comparison uses the precomputed tag index, not the name, so an element matches only if
    // its getTagIndex returns 30.
    return (__in.hasNext() && __in.lookahead(0).getTagIndex() == Element_text.TAG_INDEX)
        ? true : false;
  }

  /**
   * semiParse-method is used with other element iterator implementations holding prepared objects.
   */
  static Element_text semiparse(LookaheadIterator<? extends Element> __in)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // An exhausted iterator gives a content-end error, which is distinct from the wrong-element
    // error thrown below.
    if (!__in.hasNext())
      throw new TdomContentEndException(null);
    Element __el = __in.lookahead(0);
    // The next element is peeked at and consumed only when its tag index matches, so a mismatch
    // leaves the iterator where it was.
    if (__el.getTagIndex() == Element_text.TAG_INDEX)
      return (Element_text)__in.next(); 
    else
      throw new TdomContentException(null, __el.getName());
  }

  /*
   * Specify host interface (Visitor).
   */
  @Override
  public void host(Visitor v) {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher v) {
    v.action(this);
  }

  /**
   * Called to initialize attributes; overridden by the SAX parsing method.
   */
  protected void initAttrs() {
  }

  /**
   * Checks that all required attributes are set.
   */
  public final Element_text checkRequiredAttrs() {
    // no required attributes defined in this element type
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Each call builds a new info object pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_text.class);
  }
}
