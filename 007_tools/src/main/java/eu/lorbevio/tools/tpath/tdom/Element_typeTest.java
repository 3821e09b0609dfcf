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

/**
 * Element class for '<tt>typeTest</tt>'. Corresponds to
 * XML element <tt>&lt;typeTest&gt;</tt>.
 * 
 */
@User
@SuppressWarnings({"all", "synthetic-access", "unused"})
public class Element_typeTest extends Element_nodeTest
  implements Visitable<Visitor>, Matchable<BaseMatcher> 
{
  /**
   *
   * [Pre-allocated TAG index for performant handling.]
   */
  public static final int TAG_INDEX = 26;
  /**
   * Tag name '<tt>typeTest</tt>' (without namespace prefix)
   * [Pre-allocated TAG name for performant handling.]
   */
  public static final String TAG_NAME = "typeTest";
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
   * Fully qualified name object for all instances of the '<tt>typeTest</tt>'
   * element.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);
  /**
   * Lazily created closure for parsing instances of this element.
   */
  private static TypedContent.ParsingConstructor<? extends Element_typeTest, Element, Extension, TDOMException> parseClosure;

  /**
   * [from DTD element definition]
   */
  Element_nodeType elem_1_nodeType; 

  /**
   * Create a new instance of '<tt>typeTest</tt>'
   * @param __elem_nodeType 
   * @param __elem_1_literal 
   */
  public Element_typeTest(Element_nodeType __elem_nodeType, Element_literal __elem_1_literal) {
    super(name);
    this.set(__elem_nodeType, __elem_1_literal);
  }
  /**
   * ELEM-SUBELEMENTS 
   * [from DTD element definition]
   */
  Element_literal elem_1_literal; 

  /**
   * [to be used in DOM parsing constructor]
   */
  private Element_typeTest(org.w3c.dom.Element __elem, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(__elem);
    // The DOM children are mapped by the DTD content model; the index then walks the positions in
    // declaration order, nodeType first and the optional literal second.
    ContentMapping __cvec = DTD.dtd.parseContent(__elem);
    int __idx = 0;
    // The nodeType position is parsed as required; the literal position goes through parseOptional
    // and can yield null.
    this.elem_1_nodeType = Element_nodeType.parse(__cvec.getElem(__idx++), __ext, __l);
    this.elem_1_literal = TypedElement.parseOptional(Element_literal.getParseClosure(), __cvec.getElem(__idx++), __ext, __l);
  }

  /**
   * [to be used in DOM parsing constructor]
   */
  Element_typeTest(ContentMapping __cvec, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  { this(Element_typeTest.extractElement(__cvec), __ext, __l);  }

  /**
   * Create a new instance of '<tt>typeTest</tt>' init with contained elements 
   * 
   */
  @SafeVarargs
  public Element_typeTest(Element... __init) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    this(null, __init);
  }

  /**
   * Create a new instance of '<tt>typeTest</tt>' init with attributes and contained 
   * elements 
   * 
   */
  @SafeVarargs
  @SemiparsingConstructor
  public Element_typeTest(@Opt Attributes __attrs, Element... __init_elems) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(name);
    // The varargs elements are read in content-model order: exactly one nodeType, then at most one
    // literal.
    LookaheadIterator __lookahead_iter = new LookaheadIterator(__init_elems);
    Element_nodeType __elem_1_nodeType = Element_nodeType.semiparse(__lookahead_iter);
    Element_literal __elem_1_literal = Element_literal.semiparseOptional(__lookahead_iter);
    // Elements left over after both parts have been taken are rejected, and the exception names
    // the first extra element.
    if (__lookahead_iter.hasNext()) {
      throw new TdomContentException(null, ((Element) __lookahead_iter.next()).getName());
    }

    this.set(__elem_1_nodeType, __elem_1_literal);
  }

  /**
   * Filling method used during object creation
   */
  public void set(Element_nodeType __elem_nodeType, Element_literal __elem_1_literal) {
    // checkStrict is applied to nodeType, which the model requires; the literal is assigned
    // directly because null means it is absent.
    this.elem_1_nodeType = checkStrict("elem_1_nodeType", __elem_nodeType);
    this.elem_1_literal = __elem_1_literal;
  }

  /** 
   * ENCODING SUPPORT: Encode this element into an output stream.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
    // Encoding order must match decode below: nodeType first, then the optional literal with its
    // presence marker; changing one side alone breaks round-tripping.
    this.elem_1_nodeType.encode(true, out, ext);
    encodeOptional(false, this.elem_1_literal, out, ext);
  }

  /**
   * ENCODING SUPPORT
   * 
   * [This object is the decoding companion of its encoding method. It is a
   * "reified constructor".]
   */
  static Element_typeTest decode(DecodingInputStream in, Extension ext)
    throws IOException, TdomContentException
  {
    // The arguments are evaluated left to right, which reads nodeType from the stream before the
    // optional literal, matching encode.
    return new Element_typeTest (
        Element_nodeType.decode(in, ext), 
        (Element_literal) decodeOptional(Element_literal.getDecodeClosure(), in, ext)
      );
  }

  /**
   * ENCODING SUPPORT, DUMP SUPPORT
   * 
   * [Collects the contained components of this element.]
   */
  @Override 
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    // The snapshot lists components in content order and leaves out an absent literal, so it holds
    // one or two entries.
    list.add(this.elem_1_nodeType);	
    if (this.elem_1_literal != null) {
      list.add(this.elem_1_literal);	
    }
  }	

  /**
   * Returns the (statically allocated) TAG index for performant subtype
   * checking.
   */
  @Override
  public final int getTagIndex() {
    return Element_typeTest.TAG_INDEX;
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // PROPERTIES
  //
  ///////////////////////////////////////////////////////////////////////////
  /**
   * Returns the value of sub-element '<tt>nodeType</tt>'.
   * [from DTD element definition]
   */
  @User
  public Element_nodeType getElem_1_nodeType() {
    return this.elem_1_nodeType;
   }

  /**
   * Modifies the value of sub-element '<tt>nodeType</tt>'.
   * [from DTD element definition]
   */
  @User
  public Element_nodeType setElem_1_nodeType(Element_nodeType __elem_nodeType) {
    // The setter returns the previous value so the caller can restore or reuse it.
    Element_nodeType __old = this.getElem_1_nodeType();
    this.elem_1_nodeType = checkStrict("newElem_1_nodeType", __elem_nodeType);
    return __old;
  }
  /**
   * Indicates whether sub-element '<tt>literal</tt>' is set.
   * [from DTD element definition]
   */
  @User
  public boolean hasElem_1_literal() {
    return this.elem_1_literal != null;
   }

  /**
   * Returns the value of sub-element '<tt>literal</tt>'.
   * [from DTD element definition]
   */
  @User
  public @Opt Element_literal getElem_1_literal() {
    return this.elem_1_literal;
   }

  /**
   * Modifies the value of sub-element '<tt>literal</tt>'.
   * [from DTD element definition]
   */
  @User
  public Element_literal setElem_1_literal(@Opt Element_literal __elem_1_literal) {
    Element_literal __old = this.getElem_1_literal();
    // The literal is optional, yet this setter passes the new value through checkStrict; clearing
    // it through here therefore depends on what checkStrict does with null.
    this.elem_1_literal = checkStrict("newElem_1_literal", __elem_1_literal);
    return __old;
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // END PROPERTIES
  //
  ///////////////////////////////////////////////////////////////////////////
  /**
   * [This object is the parsing companion of its parsing constructor. It is a
   * "reified constructor"]
   */
  static Element_typeTest parse(org.w3c.dom.Element __elem, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_typeTest(__elem, __ext, __l);
  }

  /**
   * [This object has the parsing companion for use with 
   * {@code ContentMapping}. It is a
   * "reified constructor"]
   */
  static Element_typeTest parse(ContentMapping __cvec, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_typeTest(__cvec, __ext, __l);
  }

  /**
   * Closure for parsing instances of this element.
   */
  static TypedContent.ParsingConstructor<? extends Element_typeTest, Element, Extension, TDOMException> getParseClosure() {
    // Lazy and unsynchronized; a race only creates duplicate, interchangeable closures.
    if (parseClosure == null) {
        parseClosure = new TypedContent.ParsingConstructor<Element_typeTest, Element, Extension, TDOMException>() {

        @Override
        public Element_typeTest newInstance(ContentMapping __cvec, Extension __ext, TypedNode.ParseListener<Element> __l)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return Element_typeTest.parse(__cvec, __ext, __l);
        }

        @Override
        public Element_typeTest newInstance(SAXEventStream __in, Extension __ext, TypedNode.ParseListener<Element> __l)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return Element_typeTest.parse(__in, __ext, __l);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Closure for decoding instances of this element.
   */
  static TypedContent.DecodingConstructor<? extends Element_typeTest, Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_typeTest, Extension, TdomContentException>() {

        @Override
        public Element_typeTest newInstance(DecodingInputStream in, Extension ext)
            throws IOException, TdomContentException
        {
          return Element_typeTest.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Lazily created closure for decoding instances of this element.
   */
  private static TypedContent.DecodingConstructor<? extends Element_typeTest, Extension, TdomContentException> decodeClosure;  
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
  static Element_typeTest[] parseStar(SAXEventStream __in, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_typeTest> __list = new ArrayList();
    while (lookahead(__in, __ext, false))
      __list.add(Element_typeTest.parse(__in, __ext, __l));
    return __list.toArray(new Element_typeTest[__list.size()]);
  }

  /**
   * use iteratively to consume a list of this contents
   */
  static Element_typeTest[] parsePlus(SAXEventStream __in, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_typeTest> __list = new ArrayList();
    // At least one occurrence is required: the first parse runs before any lookahead.
    do  
      __list.add(Element_typeTest.parse(__in, __ext, __l));
    while (lookahead(__in, __ext, false));
    return __list.toArray(new Element_typeTest[__list.size()]);
  }

  /**
   * consume an optional occurrence of this content
   */
  static Element_typeTest parseOptional(SAXEventStream __in, Extension __ext, TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return (lookahead(__in, __ext, false))
        ? Element_typeTest.parse(__in, __ext, __l)
        : null;
  }

  /**
   * lookahead method is used in conjunction with the parse...(...)-iterator.
   */
  static boolean lookahead(SAXEventStream __in, Extension __ext, boolean __tolerant) {
    // Only the start tag name decides the match; the tolerant flag and the extension play no part.
    return (__in.lookaheadStartElement(name))
        ? true : false;
  }

  /**
   * parse-method for all with using the {@link SAXEventStream} interface
   */
  public static Element_typeTest parse(SAXEventStream __in, Extension __ext, 
      TypedNode.ParseListener<Element> __l)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    Location __start = __in.getLocation();
    // The start tag is consumed first; then the children are parsed in content-model order,
    // nodeType required and literal optional, before the end location is taken and the end tag
    // matched.
    final Attributes __attrs = Element_typeTest.matchStartElement(__in, name);
    Element_nodeType __elem_1_nodeType = Element_nodeType.parse(__in, __ext, __l);
    Element_literal __elem_1_literal = Element_literal.parseOptional(__in, __ext, __l);
    Location __end = __in.getLocation();
    Element_typeTest.matchEndElement(__in, name);
    // STANDARD COMPOUND ELEMENT CASE
    final Element_typeTest __object = new Element_typeTest(__elem_1_nodeType, __elem_1_literal) 
      {
        @Override 
        protected void initAttrs() {
          initAttrs(__attrs);
        }
      };

    // The span runs from before the start tag to before the end tag.
    __object.setLocation(__start, __end);
    if (__l != null)
      __l.element(__object);
    return __object;
  }

  /**
   * use iteratively to consume a list of this contents
   */
  static Element_typeTest[] semiparseStar(LookaheadIterator<? extends Element> __in)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_typeTest> __list = new ArrayList();
    while (lookahead(__in, false))
      __list.add(Element_typeTest.semiparse(__in));
    return __list.toArray(new Element_typeTest[__list.size()]);
  }

  /**
   * use iteratively to consume a list of this contents
   */
  static Element_typeTest[] semiparsePlus(LookaheadIterator<? extends Element> __in)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_typeTest> __list = new ArrayList();
    do  
      __list.add(Element_typeTest.semiparse(__in));
    while (lookahead(__in, false));
    return __list.toArray(new Element_typeTest[__list.size()]);
  }

  /**
   * consume an optional occurrence of this content
   */
  static @Opt Element_typeTest semiparseOptional(LookaheadIterator<? extends Element> __in)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return (lookahead(__in, false))
        ? Element_typeTest.semiparse(__in)
        : null;
  }

  /**
   * lookahead method is used in conjunction with the semiparse...(...)-iterator.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> __in, boolean __tolerant) {
    // Matching uses tag index 26 only; an empty iterator yields false without peeking.
    return (__in.hasNext() && __in.lookahead(0).getTagIndex() == Element_typeTest.TAG_INDEX)
        ? true : false;
  }

  /**
   * semiParse-method is used with other element iterator implementations holding prepared objects.
   */
  static Element_typeTest semiparse(LookaheadIterator<? extends Element> __in)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Running out of elements gives a content-end error; a wrong element gives a content error
    // carrying its name.
    if (!__in.hasNext())
      throw new TdomContentEndException(null);
    Element __el = __in.lookahead(0);
    // The element is peeked first and consumed only on a match, so on mismatch the iterator is
    // left unchanged for other alternatives.
    if (__el.getTagIndex() == Element_typeTest.TAG_INDEX)
      return (Element_typeTest)__in.next(); 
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
  public final Element_typeTest checkRequiredAttrs() {
    // no required attributes defined in this element type
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_typeTest.class);
  }
}
