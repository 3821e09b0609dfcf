/*
 * Models a formalParams node whose content is an ordered sequence of zero or more formalParam
 * children, kept in one array. It is built from typed values, a DOM element, a SAX stream, a flat
 * element list or a binary stream, and every path stores the sequence through checkStar. Indexed
 * getters and setters, a count and a visitor loop work on that array directly. The static
 * lookahead and parse helpers mirror those in formalParam, and parse(SAXEventStream) reads its
 * children through formalParam.parseStar.
 */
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
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Element_formalParams extends Element implements Visitable<Visitor>,
   Matchable<BaseMatcher> {
   
  /**
   * Compared by lookahead and semiparse over element lists to pick out formalParams nodes.
   */
  public static final int          TAG_INDEX = 37;
  
  Element_formalParam[] elems_1_formalParam;
  
  /**
   * Wraps getElems_1_formalParam as a Function object; it hands out the stored array itself.
   */
  public static final Function<Element_formalParams,Element_formalParam[]> getElems_1_formalParam =
   new Function<Element_formalParams,Element_formalParam[]>(){
    public Element_formalParam[] apply(Element_formalParams node) {
      return node.getElems_1_formalParam();
    }
  };

  public static final String TAG_NAME = "formalParams";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Built from TAG_NAME only; SAX tag matching and error messages use it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
  * Constructor based on typed content. 
  * Calls {@link #set} to check and setup the internal representation, and
  * {@link #initAttrs()} to setup attributes.
  */
  public Element_formalParams(
    Element_formalParam...new_1_formalParam)
  {
    super(name);
    // initAttrs runs before set, and set copies the varargs array before storing it.
    this.initAttrs();
    this.set(
      new_1_formalParam);
  }

  /**
   * Null until getParseClosure first runs, then reused.
   */
  private static TypedContent.ParsingConstructor<? extends Element_formalParams, Element,Extension, TDOMException> parseClosure;
  
  private static TypedContent.DecodingConstructor<? extends Element_formalParams, Extension, TDOMException> decodeClosure;
  
  /** 
  * (private) Internal constructor for {@link #parse} methods.
  */
  private Element_formalParams(org.w3c.dom.Element src,
                      Extension rootContext,
                      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(src);
    ContentMapping children = DTD.dtd.parseContent(src);
    // Every child slot is handed to parseStar with the formalParam parse closure; the class
    // argument lets it build an array of that element type.
    elems_1_formalParam = TypedElement.parseStar(Element_formalParam.getParseClosure(), children,
                     rootContext, listener, Element_formalParam.class);
    }

  /** 
  * (package-local) Secondary constructor. It applies {@link #extractElement}.
  */
  Element_formalParams(ContentMapping src,
                      Extension rootContext,
                      TypedNode.ParseListener<Element> listener) throws TDOMException
  { this(extractElement(src), rootContext, listener); }

  /**
   * One shared empty array for the no-argument constructor; set clones whatever it receives, so
   * sharing it stores nothing shared.
   */
  final private static Element_formalParam[] ZERO_CONSTRUCTOR_ARG
   = new Element_formalParam[] { };

  public Element_formalParams()
  { this(ZERO_CONSTRUCTOR_ARG); }
  
  /**
   * Parses a flat element list. For example, [formalParam, formalParam] gives two children, []
   * gives none, and [formalParam, other] stops the star at other and then throws at the end check.
   */
  public Element_formalParams(Element... src) throws TDOMException
  {
    super(name);
    // parse content:
    LookaheadIterator it = new LookaheadIterator<Element>(src);
    Element_formalParam[] new_1_formalParam;
    new_1_formalParam = Element_formalParam.semiparseStar(it);
    // set all
    this.set(new_1_formalParam);
    // Leftover elements mean the list held something other than formalParam, and the message names
    // the first of them.
    if (it.hasNext())
      throw new TDOMException("expected end, found <"+((Element)it.next()).getName()+">");
    this.initAttrs();
  }
  
  public void set(
    Element_formalParam... param_1_formalParam)
  {
    // The array is cloned before checkStar, so later writes to the caller's array do not change
    // this node; the clone is shallow, so the children themselves are shared.
    this.elems_1_formalParam = (Element_formalParam[])checkStar(
       "elems_1_formalParam",
       (Object[])param_1_formalParam.clone());
  }

  public final void encode(EncodingOutputStream eos, Extension extencoder)
  throws IOException
  {
    // Writes the children as a star sequence in array order; decodeStar reads them back in the
    // same order.
    encodeStar(false,elems_1_formalParam,eos,extencoder);
  }

  static Element_formalParams decode(DecodingInputStream dis, Extension extencoder)
  throws IOException, TDOMException
  {
    // The class argument lets decodeStar create an Element_formalParam[] of the right runtime type
    // for this constructor.
    return new Element_formalParams(
      decodeStar(Element_formalParam.getDecodeClosure(),dis, extencoder, Element_formalParam.class));
  }

  public final int getTagIndex() { return TAG_INDEX; }
  
  /**
   * Returns the stored array itself, not a copy.
   */
  public Element_formalParam[] getElems_1_formalParam() { return elems_1_formalParam; }
  
  public Element_formalParam getElem_1_formalParam(int ix) { 
    // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
    return elems_1_formalParam[ix]; 
  }  
  
  public int countElems_1_formalParam() { 
    return elems_1_formalParam.length;
  }
  
  public void visitElems_1_formalParam(Visitor v) {
    // Calls v.visit on each child in index order; it does not call host on the children.
    for (int i=0; i<elems_1_formalParam.length; i++)
      v.visit(elems_1_formalParam[i]);
  }
  
  public Element_formalParam setElem_1_formalParam(int ix, Element_formalParam arg) { 
    // The old value is read first, so a bad index throws before anything is changed.
    Element_formalParam ret = getElem_1_formalParam(ix);
    elems_1_formalParam[ix] = checkStrict("newElem_1_formalParam",arg);
    return ret; 
  }
  
  public Element_formalParam[] setElems_1_formalParam(Element_formalParam... arg) { 
    // The previous array is returned as it was; the new one is cloned and checked before it
    // replaces the field.
    Element_formalParam[] ret = elems_1_formalParam;
    this.elems_1_formalParam = 
     (Element_formalParam[])checkStar("newElems_1_formalParam",(Object[])arg.clone());
    return ret;
  }
  
  static Element_formalParams parse(org.w3c.dom.Element src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException { return new Element_formalParams(src, rootContext, listener); }

  static Element_formalParams parse(ContentMapping src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException { return new Element_formalParams(src, rootContext, listener); }
  
  static TypedContent.ParsingConstructor<? extends Element_formalParams, Element,
                                         Extension, TDOMException> getParseClosure() {
    // Created lazily and then returned each time; both overloads forward to the static parse that
    // takes the same source type.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_formalParams, Element, Extension, TDOMException>() {
        public Element_formalParams newInstance(ContentMapping src, Extension rootContext,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(src, rootContext, listener);
        }
        public Element_formalParams newInstance(SAXEventStream src, Extension rootContext,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(src, rootContext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_formalParams, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_formalParams, Extension, TDOMException>() {
        public Element_formalParams newInstance(DecodingInputStream dis,Extension encoder)
          throws IOException, TDOMException
        {
          return decode(dis, encoder);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Parses formalParams elements while the next start tag has this name. For example, one matching
   * element followed by an end tag gives an array of length 1.
   */
  static Element_formalParams[] parseStar(SAXEventStream src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    List<Element_formalParams> seq = new ArrayList<Element_formalParams>(); 
    while(lookahead(src,rootContext,false))
      seq.add(parse(src,rootContext,listener));
    return seq.toArray(new Element_formalParams[seq.size()]);
  }
  
  static Element_formalParams[] parsePlus(SAXEventStream src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    List<Element_formalParams> seq = new ArrayList<Element_formalParams>(); 
    // The first parse runs without a lookahead, so at least one element is attempted.
    do
      seq.add(parse(src,rootContext,listener));
    while(lookahead(src,rootContext,false));
    return seq.toArray(new Element_formalParams[seq.size()]);
  }
  
  static Element_formalParams parseOptional(SAXEventStream src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    // Returns null and consumes nothing when no formalParams start tag comes next.
    if (!lookahead(src,rootContext,false))
      return null;
    return parse(src, rootContext, listener);
  }
  
  static boolean lookahead(SAXEventStream src, Extension rootContext, boolean arbAttrs) {
    boolean ret = false;
    // Only the element name decides the result; rootContext and arbAttrs are not consulted.
    if (src.lookaheadStartElement(name))
      ret = true;
    return ret;
  }

  public static Element_formalParams parse(SAXEventStream src, Extension rootContext,
                       TypedNode.ParseListener<Element> listener) throws TDOMException {
    
    // Positions are captured before the start tag and before the end tag are matched, and
    // setLocation records them as the node's range.
    Location startloc = src.getLocation();

    matchStartElement(src, name);
    // content
    Element_formalParam[] arg0 = Element_formalParam.parseStar(src, rootContext, listener);
    
    Location endloc = src.getLocation();
    matchEndElement(src, name);
    
    // The empty initAttrs override means a parsed node gets no attribute setup, even though the
    // constructor calls initAttrs.
    Element_formalParams ret = new Element_formalParams (arg0) {
      protected void initAttrs() {
        
      }
    };
    ret.setLocation(startloc,endloc);
    // The listener sees the node only after it is built and located; a null listener is allowed.
    if (listener!=null)
      listener.element(ret);
    return ret;
  }

    static Element_formalParams[] semiparseStar(LookaheadIterator<? extends Element> src)
  throws TDOMException {
    List<Element_formalParams> seq = new ArrayList<Element_formalParams>(); 
    // Takes elements while the next one has this tag index and leaves the first mismatch in the
    // iterator.
    while(lookahead(src,false))
      seq.add(semiparse(src));
    return seq.toArray(new Element_formalParams[seq.size()]);
  }
  
  static Element_formalParams[] semiparsePlus(LookaheadIterator<? extends Element> src)
  throws TDOMException {
    List<Element_formalParams> seq = new ArrayList<Element_formalParams>(); 
    // The first semiparse is made without a lookahead, so an empty or mismatched iterator throws.
    do
      seq.add(semiparse(src));
    while(lookahead(src,false));
    return seq.toArray(new Element_formalParams[seq.size()]);
  }
  
  static Element_formalParams semiparseOptional(LookaheadIterator<? extends Element> src)
  throws TDOMException {
    if (!lookahead(src,false))
      return null;
    return semiparse(src);
  }
  
  static boolean lookahead(LookaheadIterator<? extends Element> src, boolean arbAttrs) {
    boolean ret = false;
    if (src.hasNext()) {
      // Peeks without consuming; an empty iterator gives false.
      Element cur = src.lookahead(0);
      if (cur.getTagIndex()==TAG_INDEX)
        ret = true;
    }
    return ret;
  }

  static Element_formalParams semiparse(LookaheadIterator<? extends Element> src)
  throws TDOMException {
    // Both checks look at a peek only, so the iterator does not move when an exception is thrown.
    if (!src.hasNext())
      throw new TDOMException("expected <"+Element_formalParams.name+">, found end");
    Element cur = src.lookahead(0);
    if (cur.getTagIndex()!=TAG_INDEX)
      throw new TDOMException(
        "expected <"+Element_formalParams.name+">, found <"+cur.getName()+">");
    return (Element_formalParams)src.next();
  }
  

  /**
   * Double dispatch to the visitor's formalParams overload; children are not visited here.
   */
  public void host(Visitor v) { v.visit(this); }

  
  @Override
  public void identify(BaseMatcher bv) {
   bv.action (this);
  }

  /**
   * Returns this for chaining; no attribute is required.
   */
  public final Element_formalParams checkRequiredAttrs()
  { 
    //NO ATTR CHECK NEEDED FOR COMPLETELY OPTIONAL ATTR SETS 
    return this; 
  }

  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_formalParams.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Adds every child in array order; unlike formalParam, there is no null check on the
        // entries.
        for (Element_formalParam e : elems_1_formalParam) list.add(e);
    }
}
