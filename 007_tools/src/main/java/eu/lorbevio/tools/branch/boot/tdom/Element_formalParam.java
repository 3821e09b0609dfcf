/*
 * Models a formalParam node that holds one required id child followed by an optional type child.
 * Instances are built from typed values, from a DOM element, from a SAX event stream, from a flat
 * list of already-built elements, or from a binary stream. encode writes the children in the same
 * order that decode reads them back. The static lookahead and parse helpers let a parent element
 * read zero, one or many formalParam nodes in sequence. TAG_INDEX is the marker used to pick
 * instances out of element lists.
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

public class Element_formalParam extends Element implements Visitable<Visitor>,
   Matchable<BaseMatcher> {
   
  /**
   * Returned by getTagIndex and compared by lookahead and semiparse over element lists; it is how
   * a formalParam is recognised among other elements there.
   */
  public static final int          TAG_INDEX = 38;
  
  Element_id elem_1_id;
  
  /**
   * Accessor wrapped as a Function object, so getElem_1_id can be passed around as a value.
   */
  public static final Function<Element_formalParam,Element_id> getElem_1_id =
   new Function<Element_formalParam,Element_id>(){
    public Element_id apply(Element_formalParam node) {
      return node.getElem_1_id();
    }
  };

  Element_type elem_1_type;
  
  public static final Function<Element_formalParam,Element_type> getElem_1_type =
   new Function<Element_formalParam,Element_type>(){
    public Element_type apply(Element_formalParam node) {
      return node.getElem_1_type();
    }
  };

  public static final String TAG_NAME = "formalParam";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Built from TAG_NAME alone; the SAX helpers match start and end tags against it, and error
   * messages print it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
  * Constructor based on typed content. 
  * Calls {@link #set} to check and setup the internal representation, and
  * {@link #initAttrs()} to setup attributes.
  */
  public Element_formalParam(
    Element_id new_1_id,
    Element_type new_1_type)
  {
    super(name);
    // Attributes are set up before the children are stored; the other public constructor does
    // these two steps in the opposite order.
    this.initAttrs();
    this.set(
      new_1_id,
      new_1_type);
  }

  /**
   * Stays null until getParseClosure first runs, and is cached from then on.
   */
  private static TypedContent.ParsingConstructor<? extends Element_formalParam, Element,Extension, TDOMException> parseClosure;
  
  private static TypedContent.DecodingConstructor<? extends Element_formalParam, Extension, TDOMException> decodeClosure;
  
  /** 
  * (private) Internal constructor for {@link #parse} methods.
  */
  private Element_formalParam(org.w3c.dom.Element src,
                      Extension rootContext,
                      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(src);
    // Children are read by position: slot 0 holds the id and slot 1 holds the optional type; k++
    // moves to the next slot.
    ContentMapping children = DTD.dtd.parseContent(src);
    int k=0;      
    elem_1_id = Element_id.parse(children.getElem(k++),
                     rootContext, listener);
    // parseOptional reads slot 1, so elem_1_type may be null when no type child is present.
    elem_1_type = TypedElement.parseOptional(Element_type.getParseClosure(), children.getElem(k++),
                     rootContext, listener);
    }

  /** 
  * (package-local) Secondary constructor. It applies {@link #extractElement}.
  */
  Element_formalParam(ContentMapping src,
                      Extension rootContext,
                      TypedNode.ParseListener<Element> listener) throws TDOMException
  { this(extractElement(src), rootContext, listener); }

  /**
   * Reads one id and then at most one type from an ordered list of finished elements. For example,
   * [id, type] fills both fields, [id] leaves the type null, and [id, type, x] throws at the end
   * check.
   */
  public Element_formalParam(Element... src) throws TDOMException
  {
    super(name);
    // parse content:
    LookaheadIterator it = new LookaheadIterator<Element>(src);
    Element_id new_1_id;
    Element_type new_1_type;
    new_1_id = Element_id.semiparse(it);
    new_1_type = Element_type.semiparseOptional(it);
    // set all
    this.set(new_1_id,
             new_1_type);
    // Any element left over after the expected content is rejected, and its name is put in the
    // message.
    if (it.hasNext())
      throw new TDOMException("expected end, found <"+((Element)it.next()).getName()+">");
    this.initAttrs();
  }
  
  public void set(
    Element_id param_1_id,
    Element_type param_1_type)
  {
    // Only the id passes through checkStrict; the type is stored as given, and null means absent,
    // which hasElem_1_type reports.
    this.elem_1_id = checkStrict("elem_1_id", param_1_id);
    this.elem_1_type = param_1_type;
  }

  public final void encode(EncodingOutputStream eos, Extension extencoder)
  throws IOException
  {
    // The id is written first and then the type; decode reads in this same order, so changing one
    // without the other breaks the round trip.
    elem_1_id.encode(false,eos,extencoder);
    encodeOptional(false,elem_1_type,eos,extencoder);
  }

  static Element_formalParam decode(DecodingInputStream dis, Extension extencoder)
  throws IOException, TDOMException
  {
    // Java evaluates arguments left to right, so the id is decoded before the optional type,
    // matching encode.
    return new Element_formalParam(
      Element_id.decode(dis, extencoder),
      decodeOptional(Element_type.getDecodeClosure(),dis, extencoder));
  }

  public final int getTagIndex() { return TAG_INDEX; }
  
  public Element_id getElem_1_id() { return elem_1_id; }
  
  /**
   * Returns the previous id; the new one is checked with checkStrict before it is stored.
   */
  public Element_id setElem_1_id(Element_id arg) { 
    Element_id ret = getElem_1_id(); 
    this.elem_1_id = checkStrict("newElem_1_id",arg);
    return ret; 
  }

  public boolean hasElem_1_type() { return elem_1_type != null; }
  
  public Element_type getElem_1_type() { return elem_1_type; }
  
  /**
   * Returns the previous type; unlike set, this path passes the new value through checkStrict.
   */
  public Element_type setElem_1_type(Element_type arg) { 
    Element_type ret = getElem_1_type(); 
    this.elem_1_type = checkStrict("newElem_1_type",arg);
    return ret; 
  }

  static Element_formalParam parse(org.w3c.dom.Element src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException { return new Element_formalParam(src, rootContext, listener); }

  static Element_formalParam parse(ContentMapping src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException { return new Element_formalParam(src, rootContext, listener); }
  
  static TypedContent.ParsingConstructor<? extends Element_formalParam, Element,
                                         Extension, TDOMException> getParseClosure() {
    // Created on the first call, and later calls return the same instance; each overload delegates
    // to the static parse that takes the same source type.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_formalParam, Element, Extension, TDOMException>() {
        public Element_formalParam newInstance(ContentMapping src, Extension rootContext,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(src, rootContext, listener);
        }
        public Element_formalParam newInstance(SAXEventStream src, Extension rootContext,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(src, rootContext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_formalParam, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_formalParam, Extension, TDOMException>() {
        public Element_formalParam newInstance(DecodingInputStream dis,Extension encoder)
          throws IOException, TDOMException
        {
          return decode(dis, encoder);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Parses one node per lookahead hit. For example, two formalParam start tags followed by
   * something else give an array of length 2, and no match gives an empty array.
   */
  static Element_formalParam[] parseStar(SAXEventStream src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    List<Element_formalParam> seq = new ArrayList<Element_formalParam>(); 
    while(lookahead(src,rootContext,false))
      seq.add(parse(src,rootContext,listener));
    return seq.toArray(new Element_formalParam[seq.size()]);
  }
  
  /**
   * The first parse runs before any lookahead, so one element is always attempted; lookahead is
   * checked only before each further one.
   */
  static Element_formalParam[] parsePlus(SAXEventStream src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    List<Element_formalParam> seq = new ArrayList<Element_formalParam>(); 
    do
      seq.add(parse(src,rootContext,listener));
    while(lookahead(src,rootContext,false));
    return seq.toArray(new Element_formalParam[seq.size()]);
  }
  
  static Element_formalParam parseOptional(SAXEventStream src, Extension rootContext, TypedNode.ParseListener<Element> listener)
  throws TDOMException {
    // Returns null without consuming anything when the next start tag is not formalParam.
    if (!lookahead(src,rootContext,false))
      return null;
    return parse(src, rootContext, listener);
  }
  
  static boolean lookahead(SAXEventStream src, Extension rootContext, boolean arbAttrs) {
    boolean ret = false;
    // The result depends only on the next start element's name; rootContext and arbAttrs do not
    // affect it.
    if (src.lookaheadStartElement(name))
      ret = true;
    return ret;
  }

  public static Element_formalParam parse(SAXEventStream src, Extension rootContext,
                       TypedNode.ParseListener<Element> listener) throws TDOMException {
    
    // Locations are taken just before the start tag and just before the end tag are matched, and
    // setLocation records them as the node's range.
    Location startloc = src.getLocation();

    matchStartElement(src, name);
    // content
    Element_id arg0 = Element_id.parse(src, rootContext, listener);
    // The type is optional, so the end tag may come directly after the id.
    Element_type arg1 = Element_type.parseOptional(src, rootContext, listener);
    
    Location endloc = src.getLocation();
    matchEndElement(src, name);
    
    // The anonymous subclass replaces initAttrs with an empty body, so the constructor's initAttrs
    // call sets up no attributes on parsed nodes.
    Element_formalParam ret = new Element_formalParam (arg0, arg1) {
      protected void initAttrs() {
        
      }
    };
    ret.setLocation(startloc,endloc);
    // The listener is notified only after the location is set, so it receives a finished node; a
    // null listener is skipped.
    if (listener!=null)
      listener.element(ret);
    return ret;
  }

    static Element_formalParam[] semiparseStar(LookaheadIterator<? extends Element> src)
  throws TDOMException {
    List<Element_formalParam> seq = new ArrayList<Element_formalParam>(); 
    // Takes elements while the next one has this tag index; it stops at the first mismatch and
    // leaves that element in the iterator.
    while(lookahead(src,false))
      seq.add(semiparse(src));
    return seq.toArray(new Element_formalParam[seq.size()]);
  }
  
  static Element_formalParam[] semiparsePlus(LookaheadIterator<? extends Element> src)
  throws TDOMException {
    List<Element_formalParam> seq = new ArrayList<Element_formalParam>(); 
    // The first semiparse runs without a lookahead, so an empty or mismatched iterator throws at
    // once.
    do
      seq.add(semiparse(src));
    while(lookahead(src,false));
    return seq.toArray(new Element_formalParam[seq.size()]);
  }
  
  static Element_formalParam semiparseOptional(LookaheadIterator<? extends Element> src)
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

  static Element_formalParam semiparse(LookaheadIterator<? extends Element> src)
  throws TDOMException {
    // Both checks run on a peek, so when either one throws the iterator has not moved.
    if (!src.hasNext())
      throw new TDOMException("expected <"+Element_formalParam.name+">, found end");
    Element cur = src.lookahead(0);
    if (cur.getTagIndex()!=TAG_INDEX)
      throw new TDOMException(
        "expected <"+Element_formalParam.name+">, found <"+cur.getName()+">");
    return (Element_formalParam)src.next();
  }
  

  /**
   * Double dispatch: the visitor's visit overload for formalParam is the one that runs.
   */
  public void host(Visitor v) { v.visit(this); }

  @Override
  public void identify(BaseMatcher bv) {
   bv.action (this);
  }

  /**
   * Returns this so that the call can be chained; no attribute is required.
   */
  public final Element_formalParam checkRequiredAttrs()
  { 
    //NO ATTR CHECK NEEDED FOR COMPLETELY OPTIONAL ATTR SETS 
    return this; 
  }

  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_formalParam.class);
  }    

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Null children are skipped, so a missing type adds nothing; the id goes in before the
        // type, in document order.
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_type != null) list.add(elem_1_type);
    }
}
