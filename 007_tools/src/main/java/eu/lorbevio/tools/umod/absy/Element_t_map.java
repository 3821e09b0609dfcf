/*
 * Represents the empty t_map element of a typed document tree and provides each way of producing
 * one: direct construction, building from a DOM element or content mapping, reading from a SAX
 * event stream, picking it out of a sequence of already-built elements, and binary decoding. The
 * element carries no content and declares no attributes, so encoding writes nothing and decoding
 * reads nothing. On the SAX path, lookahead guards parse, which consumes a start tag followed
 * directly by its end tag; the star, plus and optional helpers repeat or guard that call. The
 * semiparse helpers follow the same pattern over a LookaheadIterator, identifying the element by
 * tag index rather than by name.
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
public class Element_t_map
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Identifies this element type among already-built elements; lookahead and semiparse compare
   * getTagIndex() against this value instead of comparing names.
   */
  public static final int TAG_INDEX = 52;
  /*package*/ static final String  namespaceURI                 = "";
  /*package*/ static final String  prefix                       = "";
  /*package*/ static final String  localName                    = "";
  /**
   * Qualified name used to match start and end tags in the SAX stream and shown in semiparse error
   * messages.
   */
  public static final NamespaceName name = new NamespaceName("t_map");
  public static final String TAG_NAME = "t_map";
          // closure to parse from parser output:
  private static TypedContent.ParsingConstructor<? extends Element_t_map,
   Element,Extension, TDOMException> parseClosure;
  /**
   * Both closures start as null and are created by their getters on first request, then reused by
   * every later call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_t_map,
   Extension, TdomContentException> decodeClosure;


  /**
   * Creates an empty element; initAttrs() runs before the set() hook, so an override of set() sees
   * defaults already applied, and parse relies on this constructor calling initAttrs().
   */
  public Element_t_map()
  {super(name); initAttrs(); set();}

  /**
   * Builds from an existing DOM element; the extension and parse listener are accepted so all
   * constructors share a signature, but nothing here uses them.
   */
  private Element_t_map(org.w3c.dom.Element elt,
                        Extension _ext,
                        TypedNode.ParseListener<Element> _tdom_parselistener)
  throws TDOMException
  {
    super(elt);
  }

  /**
   * Pulls the DOM element out of the content mapping and delegates to the DOM constructor.
   */
  Element_t_map(ContentMapping cm,
               Extension _ext,
               TypedNode.ParseListener<Element> _tdom_parselistener)
  throws TDOMException
  {this(extractElement(cm), _ext, _tdom_parselistener);}


  /**
   * Form without attributes; forwards null to the semiparsing constructor, which then skips the
   * attribute step.
   */
  @SafeVarargs
  @SuppressWarnings({ "unchecked", "varargs" })
  public Element_t_map(TypedSubstantial<Extension> ..._tdom_subst) throws TDOMException {
      this((Attributes)null, _tdom_subst); 
  }

  /**
   * Supplied attributes are applied before the defaults, the children are handed to semiparseEmpty
   * because this element's content is empty, and set() runs last so it sees a finished element.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @SuppressWarnings({ "unchecked", "varargs" })
  public Element_t_map(@Opt Attributes _tdom_attrs, TypedSubstantial<Extension> ..._tdom_subst) throws TDOMException {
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
   * With no content and no attributes there is nothing to write; decode matches this by reading
   * nothing.
   */
  @SuppressWarnings("unused")
  public final void encode(EncodingOutputStream out, Extension xtn) throws IOException {
  }

  /**
   * Returns a fresh default element without reading from the stream, mirroring the empty encode.
   */
  @SuppressWarnings("all") 
  static Element_t_map decode(DecodingInputStream in, Extension xtn) throws IOException, TdomContentException {
      return new Element_t_map();
  }


  /**
   * Nothing is added to the list because the element has no child parts.
   */
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> parts)
  {

  }
  
  
  public final int getTagIndex() {return TAG_INDEX;}


  /*package*/
  static Element_t_map parse(org.w3c.dom.Element _elt, Extension _ext, TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    return new Element_t_map(_elt,_ext,_pd);
  }

  static Element_t_map parse(ContentMapping cm, Extension _ext, TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    return new Element_t_map(cm,_ext,_pd);
  }

  static TypedContent.ParsingConstructor<? extends Element_t_map, Element, Extension, TDOMException> getParseClosure()
  {
    // Created on first call and kept in the static field; each newInstance overload routes to the
    // static parse overload taking the same input type.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<
          Element_t_map, Element, Extension, TDOMException>() {
        public Element_t_map newInstance(ContentMapping cm, Extension _ext, 
                                        TypedNode.ParseListener<Element> _pd) 
          throws TDOMException {return parse(cm,_ext,_pd);}
        
        public Element_t_map newInstance(SAXEventStream in, Extension _ext, 
                                        TypedNode.ParseListener<Element> _pd) 
          throws TDOMException {return parse(in,_ext,_pd);}
        
      };
    return parseClosure;
  }
  
  static TypedContent.DecodingConstructor<? extends Element_t_map,Extension, TdomContentException> getDecodeClosure()
  {
    // Same lazy caching as the parse closure; newInstance simply delegates to decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<
          Element_t_map,Extension, TdomContentException>() {
                  public Element_t_map newInstance(DecodingInputStream in, Extension xtn) 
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
  /*package*/ static  Element_t_map[] parseStar(SAXEventStream in, Extension _xtn,
                                            TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    // Zero or more: loops while the next start tag is t_map, so a stream that does not start with
    // one yields an empty array and consumes nothing.
    java.util.ArrayList<Element_t_map> result = new java.util.ArrayList<Element_t_map>();
    while (lookahead(in,_xtn,false)) result.add(parse(in,_xtn,_pd));
    return (Element_t_map[])result.toArray(new Element_t_map[result.size()]);
  }


  @SuppressWarnings("unused") 
  /*package*/ static Element_t_map[] parsePlus(SAXEventStream in, Extension _xtn,
                                         TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    // One or more: the first parse runs with no lookahead, so the stream must begin with t_map;
    // later rounds stop at the first start tag that does not match.
    java.util.ArrayList<Element_t_map> result = new java.util.ArrayList<Element_t_map>();
    do result.add(parse(in,_xtn,_pd)); while (lookahead(in,_xtn,false));
    return (Element_t_map[])result.toArray(new Element_t_map[result.size()]);
  }


  /*package*/
  static  Element_t_map parseOptional(SAXEventStream in, Extension _xtn,
                                                            TypedNode.ParseListener<Element> _pd)
  throws TDOMException
  {
    // Returns null, consuming nothing, when the next start tag is not t_map.
    return lookahead(in,_xtn,false) ? parse(in,_xtn,_pd) : null;
  }


  static boolean lookahead(SAXEventStream in, Extension xtn, boolean throwit)
  {
    // Only the tag name is checked; the extension and the throwit flag do not affect the result.
    if (in.lookaheadStartElement(name)) return true;
    return false;
  }


  public static Element_t_map
  parse(SAXEventStream in, final Extension xtn, 
        TypedNode.ParseListener<Element> _pd) throws TDOMException
  {
    // The first location is taken before the start tag is consumed and the second right after it,
    // so the pair passed to setLocation spans the start tag.
    Location loc = in.getLocation();
    final Attributes _attrs = matchStartElement(in, name);
    Location loc2 = in.getLocation();
    // The end tag must follow immediately, since the element allows no content.
    matchEndElement(in, name);
    // The no-argument constructor calls initAttrs(); this anonymous override redirects that call
    // to initAttrs(_attrs), which is how the parsed attributes reach the new element during
    // construction.
    Element_t_map _result = new Element_t_map() {
        @Override
        protected void initAttrs() {initAttrs(_attrs);}
      };
    _result.setLocation(loc,loc2);
    // The listener, when given, is notified once per parsed element after its location is set.
    if (_pd != null) _pd.element(_result);
    return _result;
  }


  
  //*************************************************************************************
  //* ------------------------------------------------- Interface Support for TDOM-specific forms
  //*************************************************************************************


  /*package*/ static Element_t_map[] semiparseStar(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    // Same star pattern as parseStar, but over elements already built and matched by tag index.
    java.util.ArrayList<Element_t_map> result = new
      java.util.ArrayList<Element_t_map>();
    while (lookahead(in,false)) result.add(semiparse(in));
    return (Element_t_map[])result.toArray(new Element_t_map[result.size()]);
  }


  /*package*/ @SuppressWarnings("unused") 
  static Element_t_map[] semiparsePlus(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    java.util.ArrayList<Element_t_map> result = new java.util.ArrayList<Element_t_map>();
    do result.add(semiparse(in)); while (lookahead(in,false));
    return (Element_t_map[])result.toArray(new Element_t_map[result.size()]);
  }


  /*package*/ @Opt @SuppressWarnings("unused")
  static Element_t_map semiparseOptional(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    return lookahead(in,false) ? semiparse(in) : null;
  }


  @SuppressWarnings("all") 
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean throwit)
  {
    // The short-circuit keeps lookahead(0) from being called on an exhausted iterator; throwit is
    // never consulted.
    boolean result = in.hasNext() &&
      in.lookahead(0).getTagIndex() == TAG_INDEX;
    return result;
  }


  @SuppressWarnings("all") 
  /*package*/ static Element_t_map semiparse(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    // Unlike lookahead, a missing element raises TDOMException, here reporting the end of the
    // sequence.
    if (!in.hasNext()) throw new TDOMException("expected <" + name + ">, found end");

    Element isub = in.lookahead(0);
    // The tag index match is what permits the cast; next() is called only after the peek succeeds,
    // so a mismatch leaves the iterator where it was.
    if (isub.getTagIndex() == TAG_INDEX) return (Element_t_map)in.next();
    throw new TDOMException("expected <" + name + ">, found <" + isub.getName() + ">");
  }


  //*************************************************************************************
  //* ------------------------------------------------------- Visitor hosting, matching
  //*************************************************************************************


  public void host(Visitor v) {v.visit(this);}


  /**
   * Double dispatch: the matcher's action overload for this element type is chosen by the static
   * type of this.
   */
  public void identify(BaseMatcher m) {m.action(this);}


  
  //*************************************************************************************
  //* ---------------------------------------------------------------- Attribute Signals
  //*************************************************************************************
  /** Signals presence of all required attributes, or throws exception */
  @SuppressWarnings("unused") 
  public final Element_t_map checkRequiredAttrs()
  {
    // No attributes are required, so the check never fails and returns this for chaining.
    return this;
  }


  
  //*************************************************************************************
  //* ---------------------------------------------------------------- Static Interface
  //*************************************************************************************


  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new ElementInfo on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name,Element_t_map.class);
  }

}
