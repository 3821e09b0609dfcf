/*
 * Represents the empty t_power element of a typed document tree and supplies each route to an
 * instance: plain construction, building from a DOM element or content mapping, reading from a SAX
 * event stream, selecting it from a sequence of already-built elements, and binary decoding. The
 * element has no content and declares no attributes, so encode writes nothing and decode reads
 * nothing. On the SAX route, lookahead checks the next start tag before parse consumes the start
 * tag and its immediate end tag; the star, plus and optional helpers repeat or guard that call.
 * The semiparse helpers mirror this over a LookaheadIterator, matching by tag index rather than by
 * name.
 */
package eu.lorbevio.tools.umod.absy;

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

import org.xml.sax.Attributes;

@User
public class Element_t_power
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Identifies this element type among already-built elements; lookahead and semiparse compare
   * getTagIndex() with this value rather than comparing names.
   */
  public static final int TAG_INDEX = 51;
  /*package*/ static final String  namespaceURI                 = "";
  /*package*/ static final String  prefix                       = "";
  /*package*/ static final String  localName                    = "";
  /**
   * Qualified name matched against start and end tags in the SAX stream and printed in semiparse
   * error messages.
   */
  public static final NamespaceName name = new NamespaceName("t_power");
  public static final String TAG_NAME = "t_power";
          // closure to parse from parser output:
  private static TypedContent.ParsingConstructor<? extends Element_t_power,
   Element,Extension, TDOMException> parseClosure;
  /**
   * Both closure fields stay null until their getters first run, then hold one shared instance for
   * all later calls.
   */
  private static TypedContent.DecodingConstructor<? extends Element_t_power,
   Extension, TdomContentException> decodeClosure;


  /**
   * Creates an empty element; defaults come from initAttrs() before the set() hook runs, and parse
   * depends on this constructor calling initAttrs().
   */
  public Element_t_power()
  {super(name); initAttrs(); set();}

  /**
   * Wraps an existing DOM element; the extension and listener parameters keep the constructor
   * signatures uniform but are not used here.
   */
  private Element_t_power(org.w3c.dom.Element elt,
                        Extension _ext,
                        TypedNode.ParseListener<Element> _tdom_parselistener)
  throws TDOMException
  {
    super(elt);
  }

  /**
   * Extracts the DOM element from the content mapping and hands it to the DOM constructor.
   */
  Element_t_power(ContentMapping cm,
               Extension _ext,
               TypedNode.ParseListener<Element> _tdom_parselistener)
  throws TDOMException
  {this(extractElement(cm), _ext, _tdom_parselistener);}


  /**
   * Variant without attributes; passes null on to the semiparsing constructor, which then skips
   * attribute loading.
   */
  @SafeVarargs
  @SuppressWarnings({ "unchecked", "varargs" })
  public Element_t_power(TypedSubstantial<Extension> ..._tdom_subst) throws TDOMException {
      this((Attributes)null, _tdom_subst); 
  }

  /**
   * Given attributes are loaded before defaults, the children go to semiparseEmpty because this
   * element's content is empty, and set() runs last on the completed element.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @SuppressWarnings({ "unchecked", "varargs" })
  public Element_t_power(@Opt Attributes _tdom_attrs, TypedSubstantial<Extension> ..._tdom_subst) throws TDOMException {
      super(name);
      if (_tdom_attrs != null) initAttrs(_tdom_attrs);
      initAttrs(); //set default values
      semiparseEmpty(_tdom_subst);
      set();
  }


  /** user hook to initialize default attributes or elements during construction, and/or
   *  make static initialized attributes or elements immutable.
   */
  public void set() { /* empty - may be overridden */ }


  /**
   * Nothing to write, as the element has neither content nor attributes; decode reads nothing in
   * return.
   */
  @SuppressWarnings("unused")
  public final void encode(EncodingOutputStream out, Extension xtn) throws IOException {
  }

  /**
   * Returns a new default element without touching the stream, the counterpart of the empty
   * encode.
   */
  @SuppressWarnings("all") 
  static Element_t_power decode(DecodingInputStream in, Extension xtn) throws IOException, TdomContentException {
      return new Element_t_power();
  }


  /**
   * Leaves the list unchanged because the element has no child parts.
   */
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> parts)
  {

  }
  
  
  public final int getTagIndex() {return TAG_INDEX;}


  /*package*/
  static Element_t_power parse(org.w3c.dom.Element _elt, Extension _ext, TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    return new Element_t_power(_elt,_ext,_pd);
  }

  static Element_t_power parse(ContentMapping cm, Extension _ext, TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    return new Element_t_power(cm,_ext,_pd);
  }

  static TypedContent.ParsingConstructor<? extends Element_t_power, Element, Extension, TDOMException> getParseClosure()
  {
    // Built on the first call and stored in the static field; each newInstance overload forwards
    // to the static parse overload for its input type.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<
          Element_t_power, Element, Extension, TDOMException>() {
        public Element_t_power newInstance(ContentMapping cm, Extension _ext, 
                                        TypedNode.ParseListener<Element> _pd) 
          throws TDOMException {return parse(cm,_ext,_pd);}
        
        public Element_t_power newInstance(SAXEventStream in, Extension _ext, 
                                        TypedNode.ParseListener<Element> _pd) 
          throws TDOMException {return parse(in,_ext,_pd);}
        
      };
    return parseClosure;
  }
  
  static TypedContent.DecodingConstructor<? extends Element_t_power,Extension, TdomContentException> getDecodeClosure()
  {
    // Cached the same way as the parse closure; newInstance forwards to decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<
          Element_t_power,Extension, TdomContentException>() {
                  public Element_t_power newInstance(DecodingInputStream in, Extension xtn) 
                  throws IOException, TdomContentException {
                  return decode(in, xtn);
              }
          };
    return decodeClosure;
  }

  
  //*************************************************************************************
  //* ------------------------------------------------------------------- Attribute Init
  //*************************************************************************************
  
  @SuppressWarnings("unused") 
  protected void initAttrs(Attributes attrs)
  {
  }

  //*************************************************************************************
  //* ---------------------------------------------------- Interface Support (X)HTML forms
  //*************************************************************************************


  @SuppressWarnings("unused") 
  /*package*/ static  Element_t_power[] parseStar(SAXEventStream in, Extension _xtn,
                                            TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    // Zero or more: keeps parsing while the next start tag is t_power, so if the first tag differs
    // the result is an empty array and nothing is consumed.
    java.util.ArrayList<Element_t_power> result = new java.util.ArrayList<Element_t_power>();
    while (lookahead(in,_xtn,false)) result.add(parse(in,_xtn,_pd));
    return (Element_t_power[])result.toArray(new Element_t_power[result.size()]);
  }


  @SuppressWarnings("unused") 
  /*package*/ static Element_t_power[] parsePlus(SAXEventStream in, Extension _xtn,
                                         TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    // One or more: the first parse is done without a lookahead, so a t_power must come first; the
    // loop then stops at the first start tag that does not match.
    java.util.ArrayList<Element_t_power> result = new java.util.ArrayList<Element_t_power>();
    do result.add(parse(in,_xtn,_pd)); while (lookahead(in,_xtn,false));
    return (Element_t_power[])result.toArray(new Element_t_power[result.size()]);
  }


  /*package*/
  static  Element_t_power parseOptional(SAXEventStream in, Extension _xtn,
                                                            TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    // Gives null and consumes nothing when the next start tag is not t_power.
    return lookahead(in,_xtn,false) ? parse(in,_xtn,_pd) : null;
  }


  static boolean lookahead(SAXEventStream in, Extension xtn, boolean throwit)
  {
    // Decided by the tag name alone; neither the extension nor throwit changes the answer.
    if (in.lookaheadStartElement(name)) return true;
    return false;
  }


  public static Element_t_power
  parse(SAXEventStream in, final Extension xtn, 
        TypedNode.ParseListener<Element> _pd) throws TDOMException
  {
    // One location is read before the start tag is consumed and one right after, so the pair given
    // to setLocation covers the start tag.
    Location loc = in.getLocation();
    final Attributes _attrs = matchStartElement(in, name);
    Location loc2 = in.getLocation();
    // The end tag has to come straight after the start tag, since no content is allowed.
    matchEndElement(in, name);
    // The no-argument constructor invokes initAttrs(); overriding it in this anonymous subclass to
    // call initAttrs(_attrs) is how the attributes read from the stream are applied during
    // construction.
    Element_t_power _result = new Element_t_power() {
        @Override
        protected void initAttrs() {initAttrs(_attrs);}
      };
    _result.setLocation(loc,loc2);
    // When a listener is given it is told about each element once, after the location has been
    // set.
    if (_pd != null) _pd.element(_result);
    return _result;
  }


  
  //*************************************************************************************
  //* ------------------------------------------------- Interface Support for TDOM-specific forms
  //*************************************************************************************


  /*package*/ static Element_t_power[] semiparseStar(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    // Same star pattern as parseStar, applied to elements already built and recognised by tag
    // index.
    java.util.ArrayList<Element_t_power> result = new
      java.util.ArrayList<Element_t_power>();
    while (lookahead(in,false)) result.add(semiparse(in));
    return (Element_t_power[])result.toArray(new Element_t_power[result.size()]);
  }


  /*package*/ @SuppressWarnings("unused") 
  static Element_t_power[] semiparsePlus(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    java.util.ArrayList<Element_t_power> result = new java.util.ArrayList<Element_t_power>();
    do result.add(semiparse(in)); while (lookahead(in,false));
    return (Element_t_power[])result.toArray(new Element_t_power[result.size()]);
  }


  /*package*/ @Opt @SuppressWarnings("unused")
  static Element_t_power semiparseOptional(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    return lookahead(in,false) ? semiparse(in) : null;
  }


  @SuppressWarnings("all") 
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean throwit)
  {
    // hasNext() is checked first so lookahead(0) is never called past the end; throwit plays no
    // part.
    boolean result = in.hasNext() &&
      in.lookahead(0).getTagIndex() == TAG_INDEX;
    return result;
  }


  @SuppressWarnings("all") 
  /*package*/ static Element_t_power semiparse(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    // In contrast to lookahead, an absent element throws TDOMException, here naming the end of the
    // sequence.
    if (!in.hasNext()) throw new TDOMException("expected <" + name + ">, found end");

    Element isub = in.lookahead(0);
    // The matching tag index is what permits the cast; next() runs only after the peek matches, so
    // on a mismatch the iterator is left unmoved.
    if (isub.getTagIndex() == TAG_INDEX) return (Element_t_power)in.next();
    throw new TDOMException("expected <" + name + ">, found <" + isub.getName() + ">");
  }


  //*************************************************************************************
  //* ------------------------------------------------------- Visitor hosting, matching
  //*************************************************************************************


  public void host(Visitor v) {v.visit(this);}


  /**
   * Double dispatch: the matcher's action overload for this type is selected through the static
   * type of this.
   */
  public void identify(BaseMatcher m) {m.action(this);}


  
  //*************************************************************************************
  //* ---------------------------------------------------------------- Attribute Signals
  //*************************************************************************************
  /** Signals presence of all required attributes, or throws exception */
  @SuppressWarnings("unused") 
  public final Element_t_power checkRequiredAttrs()
  {
    // There are no required attributes, so the check cannot fail and returns this for chaining.
    return this;
  }


  
  //*************************************************************************************
  //* ---------------------------------------------------------------- Static Interface
  //*************************************************************************************


  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Creates a new ElementInfo on every call, linking the tag name to this class.
    return new TypedDTD.ElementInfo(name,Element_t_power.class);
  }

}
