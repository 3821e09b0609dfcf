package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Implementation of the <code>throwsDecl</code> element.
 * 
 */
@Undocumented
public class Element_throwsDecl
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

/**
 * Holds the type children in content order; every constructor and setter in this class stores a
 * fresh array here rather than the caller's.
 */
Element_type[] elems_1_type;

/**
 * This field contains the tag index for elements of this type.
 */
public static final int TAG_INDEX = 69;

public static final String TAG_NAME = "throwsDecl";

/**
 * This field contains the namespace URI of elements of this type.
 */
public static final String namespaceURI = "";

/**
 * This field contains a (fixed) prefix for elements of this type.
 */
static final String prefix = "";

/**
 * This field contains the local name of elements of this type.
 */
static final String localName = "";

/**
 * This field contains the tag name of elements of this type.
 */
public static final NamespaceName name = new NamespaceName("throwsDecl");

/**
 * A static, shared instance of a zero-length vacant array.
 */
private static final Element_type[] ZERO_CONSTRUCTOR_ARG = {};

/**
 * Constructs a new element of this type with the given content.
 * 
 * @param elems_1_type  Will internally be copied
 */
@Undocumented
public Element_throwsDecl(Element_type... elems_1_type){
  super(name);
  set(elems_1_type);
}

private Element_throwsDecl(
  org.w3c.dom.Element elem_dom,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
 throws TdomContentException
{
  super(elem_dom);
  ContentMapping content = DTD.dtd.parseContent(elem_dom);
  this.elems_1_type=TypedElement.parsePlus(Element_type.getParseClosure(),content,ext,listener,Element_type.class);

}

Element_throwsDecl(
  ContentMapping content,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
 throws TdomContentException
{
  this(extractElement(content),ext,listener);
}

/**
 * An alternate, no-args constructor with the same effect as {@link #Element_throwsDecl(Element_type[])}.
 * 
 * @see #Element_throwsDecl(Element_type...)
 */
@Undocumented
public Element_throwsDecl(){
  // The shared empty array goes through set, which clones it, so the shared instance itself is
  // never stored.
  this(ZERO_CONSTRUCTOR_ARG);
}

/**
 * The leading marker argument exists only to select this overload; the public semiparsing
 * constructors pass TypedAttribute.__preAtts to reach it.
 */
@SafeVarargs
private Element_throwsDecl(TypedAttribute.__PreAtts except, Element... elems) throws TdomContentException
{
  super(name);
  LookaheadIterator<? extends Element> in=new LookaheadIterator<Element>(elems);
  // Element_type.semiparsePlus takes type elements from the front of the iterator; whatever it
  // leaves is rejected below.
  this.set(Element_type.semiparsePlus(in));
  // all given elements must have been consumed by the content model
  if(in.hasNext())
    { throw new TdomContentException(null,in.next().getName()); }
}

/**
 * Constructs a new element of this type by semi-parsing the given content.
 * The given attributes, if any, are used to initialize the attributes of this element.
 * 
 * @param atts  the attributes to take over, or <code>null</code>
 * @param content  the content elements
 * @throws TdomContentException  if the content does not match this element type
 */
@SemiparsingConstructor
@SafeVarargs
public Element_throwsDecl(
  Attributes atts,
  Element... content)
 throws TdomContentException
{
  // Content is semiparsed first, so a content mismatch throws before any attribute is touched.
  this(TypedAttribute.__preAtts,content);
  if(atts!=null){ this.initAttrsSafe(null,null,atts); }
  
}

/**
 * Constructs a new element of this type by semi-parsing the given content.
 * 
 * @param content  the content elements
 * @throws TdomContentException  if the content does not match this element type
 */
@SafeVarargs
public Element_throwsDecl(
  Element... content)
 throws TdomContentException
{
  this(TypedAttribute.__preAtts,content);  
}


/**
 * Sets this part of the content of this element. <br>
 * WARNING: The general semantics of <code>set...</code> methods is to <em>replace</em> the
 * current value with the new value. But instead of replacing the given array by a reference to itself,
 * this method clones the parameter, and sets its <em>content</em> to this cloned node.
 * This warranties that this element does not escape from this object.   
 * 
 * @param elems_1_type  Will internally be copied
 */
public void set(Element_type... elems_1_type){
  // The array is cloned so later writes by the caller do not reach this element. The clone is
  // shallow, so the contained elements are shared. A null array fails here with a
  // NullPointerException.
  this.elems_1_type=checkPlus("elems_1_type",elems_1_type.clone());
}

@Override
@SuppressWarnings("unchecked")
public final void encode(
  EncodingOutputStream out,
  Extension ext)
 throws IOException
{
  encodePlus(false,elems_1_type,out,ext);

}

@SuppressWarnings("unchecked")
static Element_throwsDecl decode(
  DecodingInputStream in,
  Extension ext)
 throws IOException, TdomContentException
{
  // Decoding goes through the public constructor, so the decoded array is cloned and checked like
  // any other.
  return new Element_throwsDecl(
    (Element_type[])decodePlus(
        Element_type.getDecodeClosure(),
        in,
        ext,Element_type.class));
}

@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
{
  // Children are reported in content order.
  for(Element_type part:elems_1_type)
  {
    out.add(part);
  }
}

@Override
public final int getTagIndex(){ return TAG_INDEX; }

@Undocumented
public Element_type[] getElems_1_type(){
  // Returns the internal array itself, not a copy. Writing into it changes this element without
  // the checks that set and setElem_1_type apply.
  return elems_1_type;
}

@Undocumented
public Element_type getElem_1_type(int n){
  return elems_1_type[n];
}

public int countElems_1_type(){
  return elems_1_type.length;
}

@Undocumented
public void visitElems_1_type(Visitor v){
  for(int i=0;i<elems_1_type.length;i++)
  {
    v.visit(elems_1_type[i]);
  }
}

@Undocumented
public Element_type setElem_1_type(int n, Element_type newElem_1_type){
  // The old value is read first, so an index outside 0 to count-1 throws before the array is
  // changed.
  Element_type value_1_type = getElem_1_type(n);
  elems_1_type[n] = checkStrict("newElem_1_type",newElem_1_type);
  return value_1_type;
}

/**
 * Sets this part of the content of this element. <br>
 * WARNING: The general semantics of <code>set...</code> methods is to <em>replace</em> the
 * current value with the new value. But instead of replacing the given array by a reference to itself,
 * this method clones the parameter, and sets its <em>content</em> to this cloned node.
 * This warranties that this element does not escape from this object.   
 * 
 * @param newElems_1_type  Will internally be copied
 * @return the previous value
 */
@Undocumented
public Element_type[] setElems_1_type(
  Element_type... newElems_1_type)
{
  // The previous array is returned as is; this element no longer refers to it.
  Element_type[] value = this.elems_1_type;
  this.elems_1_type = checkPlus("newElems_1_type",newElems_1_type.clone());
  return value;
}

static Element_throwsDecl parse(
  org.w3c.dom.Element elem_dom,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
 throws TdomContentException
{
  return new Element_throwsDecl(elem_dom,ext,listener);
}

static Element_throwsDecl parse(
  ContentMapping content,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
 throws TdomContentException
{
  return new Element_throwsDecl(content,ext,listener);
}

static TypedContent.ParsingConstructor<? extends Element_throwsDecl,Element,Extension,RuntimeException> getParseClosure()
{
  // Created lazily without synchronization. Concurrent first calls may each build an instance;
  // each one only delegates to parse.
  if(parseClosure==null)
  {
    parseClosure = new TypedContent.ParsingConstructor<Element_throwsDecl,Element,Extension,RuntimeException>()
      {
        @Override
        public Element_throwsDecl newInstance(
          ContentMapping content,
          Extension context,
          TypedNode.ParseListener<Element> listener)
         throws TdomContentException
        {
          return Element_throwsDecl.parse(content,context,listener);
        }

        @Override
        public Element_throwsDecl newInstance(
          SAXEventStream in,
          Extension context,
          TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException
        {
          return Element_throwsDecl.parse(in,context,listener);
        }
      };
  }
  return parseClosure;
}

private static TypedContent.ParsingConstructor<? extends Element_throwsDecl,Element,Extension,RuntimeException> parseClosure;

static TypedContent.DecodingConstructor<? extends Element_throwsDecl,Extension,RuntimeException> getDecodeClosure()
{
  if(decodeClosure==null)
  {
    decodeClosure = new TypedContent.DecodingConstructor<Element_throwsDecl,Extension,RuntimeException>()
      {
        @Override
        public Element_throwsDecl newInstance(
          DecodingInputStream in,Extension ext)
         throws IOException,TdomContentException
        {
          return Element_throwsDecl.decode(in,ext);
        }
        
      };
  }
  return decodeClosure;
}

private static TypedContent.DecodingConstructor<? extends Element_throwsDecl,Extension,RuntimeException> decodeClosure;

//---------------------------------------
// PARSING
//---------------------------------------



@Undocumented
/*package*/ static Element_throwsDecl[] parseStar(
  SAXEventStream in,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,TdomContentException
{
  ArrayList<Element_throwsDecl> result = new ArrayList<Element_throwsDecl>();
  // Returns an empty array when the next start tag has another name.
  while(lookahead(in,ext,false)){ result.add(parse(in,ext,listener)); }
  return result.toArray(new Element_throwsDecl[result.size()]);
}

@Undocumented
/*package*/ static Element_throwsDecl[] parsePlus(
  SAXEventStream in,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,TdomContentException
{
  ArrayList<Element_throwsDecl> result = new ArrayList<Element_throwsDecl>();
  do
  {
    // The first element is parsed without a lookahead, so an absent element surfaces as an error
    // from parse rather than as an empty array.
    result.add(parse(in,ext,listener));
  }
  while(lookahead(in,ext,false));
  return result.toArray(new Element_throwsDecl[result.size()]);
}

/*package*/ static Element_throwsDecl parseOptional(
  SAXEventStream in,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,TdomContentException
{
  return lookahead(in,ext,false) ? parse(in,ext,listener) : null;
}

/*package*/ static boolean lookahead(
  SAXEventStream in,
  Extension ext,
  boolean ignored)
{
  // Only the element name decides; ext and the flag play no part.
  return in.lookaheadStartElement(name);
}

public static Element_throwsDecl parse(
  SAXEventStream in,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,TdomContentException
{
  // The start location is taken before the start tag is consumed and the end location before the
  // end tag, so the span covers both tags.
  Location start = in.getLocation();
  Element_throwsDecl.matchStartElement(in,name);
  // Ethereals directly after the start tag are stored as preceding ethereals of this element;
  // those after the end tag become trailing ethereals.
  List before = extractEthereals(in);
  Element_type[] elems_1_type=Element_type.parsePlus(in,ext,listener);
  // Ethereals not used in content
  Location end=in.getLocation();
  Element_throwsDecl.matchEndElement(in,name);
  // The public constructor clones the parsed array and runs it through checkPlus.
  Element_throwsDecl elem = new Element_throwsDecl(elems_1_type);
  elem.setLocation(start,end);
  if(!before.isEmpty()){ elem.getPrecedingEthereals().addAll(before); }
  List after = extractEthereals(in);
  if(!after.isEmpty()){ elem.getEtherealContainer().getTrailingEthereals().addAll(after); }
  // The listener sees the element only after its location and ethereals are attached.
  if(listener!=null){ listener.element(elem); }
  return elem;
  
}

//---------------------------------------
// SEMI-PARSING
//----------------------------------------



@Undocumented
/*package*/ static Element_throwsDecl[] semiparseStar(
  LookaheadIterator<? extends Element> in)
  throws TdomContentException
{
  ArrayList<Element_throwsDecl> result = new ArrayList<Element_throwsDecl>();
  while(lookahead(in,false)){ result.add(semiparse(in)); }
  return result.toArray(new Element_throwsDecl[result.size()]);
}

@Undocumented
/*package*/ static Element_throwsDecl[] semiparsePlus(
  LookaheadIterator<? extends Element> in)
  throws TdomContentException
{
  ArrayList<Element_throwsDecl> result = new ArrayList<Element_throwsDecl>();
  do
  {
    result.add(semiparse(in));
  }
  while(lookahead(in,false));
  return result.toArray(new Element_throwsDecl[result.size()]);
}

/*package*/ @Opt static Element_throwsDecl semiparseOptional(
  LookaheadIterator<? extends Element> in)
  throws TdomContentException
{
  return lookahead(in,false) ? semiparse(in) : null;
}

/*package*/ static boolean lookahead(
  LookaheadIterator<? extends Element> in,
  boolean ignored)
{
  // Matches by tag index rather than by class, and never consumes.
  return (in.hasNext() && in.lookahead(0).getTagIndex()==TAG_INDEX);
}

/*package*/ static Element_throwsDecl semiparse(
  LookaheadIterator<? extends Element> in)
  throws TdomContentException
{
  // Running out of input is reported as TdomContentEndException, apart from the case of a wrong
  // element.
  if(!in.hasNext()){ throw new TdomContentEndException(null); }
  Element elem=in.lookahead(0);
  if(elem.getTagIndex()==TAG_INDEX)
  {
    // The element is consumed only after its tag index matched; on a mismatch the iterator stays
    // where it was.
    return (Element_throwsDecl)(in.next());
  }
  else
  {
    throw new TdomContentException(null,elem.getName());
  }
}


@Override
public void host(Visitor v){
  v.visit(this);
}

@Override
public void identify(BaseMatcher v){
  v.action(this);
}

/**
 * Implements the check on required attributes.
 * This element type has none, so this element is returned unchanged.
 */
public final Element_throwsDecl checkRequiredAttrs(){
  // no required attributes
  return this;
}

@Undocumented
public static TypedDTD.ElementInfo getInterfaceInfo(){
  // A new info object is built on every call.
  return new TypedDTD.ElementInfo(name,Element_throwsDecl.class);
}

}
