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
 * An element with empty content, a kind of Element_multOp. It has no children and no required
 * attributes.
 */
@Undocumented
public class Element_timesOp
    extends Element_multOp
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

/**
 * This field contains the tag index for elements of this type.
 */
public static final int TAG_INDEX = 240;

public static final String TAG_NAME = "timesOp";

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
public static final NamespaceName name = new NamespaceName("timesOp");

/**
 * Constructs a new, empty element of this type.
 * 
 */
@Undocumented
public Element_timesOp(){
  super(name);
  set();
}

private Element_timesOp(
  org.w3c.dom.Element elem_dom,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
 throws TdomContentException
{
  // Children of the DOM element are not inspected; unlike the semiparsing path, no content check
  // happens here.
  super(elem_dom);

}

Element_timesOp(
  ContentMapping content,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
 throws TdomContentException
{
  this(extractElement(content),ext,listener);
}

@SafeVarargs
private Element_timesOp(TypedAttribute.__PreAtts except,TypedSubstantial<Extension>... content)
 throws TdomContentException
{
  super(name);
  // Content is checked by semiparseEmpty first, so a rejected call never reaches set.
  Element_timesOp.semiparseEmpty(content);
  this.set();
}

/**
 * Constructs a new element of this type by semi-parsing the given content,
 * which must be empty for this element type.
 * The given attributes, if any, are used to initialize the attributes of this element.
 * 
 * @param atts  the attributes to take over, or <code>null</code>
 * @param content  the content nodes
 * @throws TdomContentException  if the content does not match this element type
 */
@SemiparsingConstructor
@SafeVarargs
public Element_timesOp(
  Attributes atts,
  TypedSubstantial<Extension>... content)
 throws TdomContentException
{
  // The marker argument selects the private semiparsing constructor; attributes are applied only
  // after the content check passed.
  this(TypedAttribute.__preAtts,content);
  if(atts!=null){ this.initAttrsSafe(null,null,atts); }
  
}

/**
 * Constructs a new element of this type by semi-parsing the given content,
 * which must be empty for this element type.
 * 
 * @param content  the content nodes
 * @throws TdomContentException  if the content does not match this element type
 */
@SafeVarargs
public Element_timesOp(
  TypedSubstantial<Extension>... content)
 throws TdomContentException
{
  this(TypedAttribute.__preAtts,content);  
}


/**
 * Sets the content of this element; elements of this type have no content.
 */
public void set(){
}

/**
 * Nothing is written because there is no content. Decode reads nothing in turn, so the two must
 * change together if content is ever added.
 */
@Override
@SuppressWarnings("unchecked")
public final void encode(
  EncodingOutputStream out,
  Extension ext)
 throws IOException
{

}

@SuppressWarnings("unchecked")
static Element_timesOp decode(
  DecodingInputStream in,
  Extension ext)
 throws IOException, TdomContentException
{
  // Reads nothing from the stream, matching encode.
  return new Element_timesOp(
        );
}

/**
 * There are no children to report.
 */
@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
{
  
}

@Override
public final int getTagIndex(){ return TAG_INDEX; }

static Element_timesOp parse(
  org.w3c.dom.Element elem_dom,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
 throws TdomContentException
{
  return new Element_timesOp(elem_dom,ext,listener);
}

static Element_timesOp parse(
  ContentMapping content,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
 throws TdomContentException
{
  return new Element_timesOp(content,ext,listener);
}

static TypedContent.ParsingConstructor<? extends Element_timesOp,Element,Extension,RuntimeException> getParseClosure()
{
  // Lazily created without synchronization. A race may build two instances, and each only
  // delegates to parse.
  if(parseClosure==null)
  {
    parseClosure = new TypedContent.ParsingConstructor<Element_timesOp,Element,Extension,RuntimeException>()
      {
        @Override
        public Element_timesOp newInstance(
          ContentMapping content,
          Extension context,
          TypedNode.ParseListener<Element> listener)
         throws TdomContentException
        {
          return Element_timesOp.parse(content,context,listener);
        }

        @Override
        public Element_timesOp newInstance(
          SAXEventStream in,
          Extension context,
          TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException
        {
          return Element_timesOp.parse(in,context,listener);
        }
      };
  }
  return parseClosure;
}

private static TypedContent.ParsingConstructor<? extends Element_timesOp,Element,Extension,RuntimeException> parseClosure;

static TypedContent.DecodingConstructor<? extends Element_timesOp,Extension,RuntimeException> getDecodeClosure()
{
  if(decodeClosure==null)
  {
    decodeClosure = new TypedContent.DecodingConstructor<Element_timesOp,Extension,RuntimeException>()
      {
        @Override
        public Element_timesOp newInstance(
          DecodingInputStream in,Extension ext)
         throws IOException,TdomContentException
        {
          return Element_timesOp.decode(in,ext);
        }
        
      };
  }
  return decodeClosure;
}

private static TypedContent.DecodingConstructor<? extends Element_timesOp,Extension,RuntimeException> decodeClosure;

//---------------------------------------
// PARSING
//---------------------------------------



@Undocumented
/*package*/ static Element_timesOp[] parseStar(
  SAXEventStream in,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,TdomContentException
{
  ArrayList<Element_timesOp> result = new ArrayList<Element_timesOp>();
  // Returns an empty array if the next start tag has another name.
  while(lookahead(in,ext,false)){ result.add(parse(in,ext,listener)); }
  return result.toArray(new Element_timesOp[result.size()]);
}

@Undocumented
/*package*/ static Element_timesOp[] parsePlus(
  SAXEventStream in,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,TdomContentException
{
  ArrayList<Element_timesOp> result = new ArrayList<Element_timesOp>();
  do
  {
    // The first element is parsed without a lookahead, so an absent element is an error here
    // rather than an empty result.
    result.add(parse(in,ext,listener));
  }
  while(lookahead(in,ext,false));
  return result.toArray(new Element_timesOp[result.size()]);
}

/*package*/ static Element_timesOp parseOptional(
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
  // Only the element name decides; ext and the flag are not used.
  return in.lookaheadStartElement(name);
}

public static Element_timesOp parse(
  SAXEventStream in,
  Extension ext,
  TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,TdomContentException
{
  // The span runs from before the start tag to before the end tag.
  Location start = in.getLocation();
  Element_timesOp.matchStartElement(in,name);
  // Ethereals after the start tag become preceding ethereals. The end tag is expected right after
  // them, since this element has no content.
  List before = extractEthereals(in);
  // Ethereals not used in content
  Location end=in.getLocation();
  Element_timesOp.matchEndElement(in,name);
  // Built with the no-arg constructor, as no content was read.
  Element_timesOp elem = new Element_timesOp();
  elem.setLocation(start,end);
  if(!before.isEmpty()){ elem.getPrecedingEthereals().addAll(before); }
  List after = extractEthereals(in);
  if(!after.isEmpty()){ elem.getEtherealContainer().getTrailingEthereals().addAll(after); }
  // The listener is called only once location and ethereals are in place.
  if(listener!=null){ listener.element(elem); }
  return elem;
  
}

//---------------------------------------
// SEMI-PARSING
//----------------------------------------



@Undocumented
/*package*/ static Element_timesOp[] semiparseStar(
  LookaheadIterator<? extends Element> in)
  throws TdomContentException
{
  ArrayList<Element_timesOp> result = new ArrayList<Element_timesOp>();
  while(lookahead(in,false)){ result.add(semiparse(in)); }
  return result.toArray(new Element_timesOp[result.size()]);
}

@Undocumented
/*package*/ static Element_timesOp[] semiparsePlus(
  LookaheadIterator<? extends Element> in)
  throws TdomContentException
{
  ArrayList<Element_timesOp> result = new ArrayList<Element_timesOp>();
  do
  {
    result.add(semiparse(in));
  }
  while(lookahead(in,false));
  return result.toArray(new Element_timesOp[result.size()]);
}

/*package*/ @Opt static Element_timesOp semiparseOptional(
  LookaheadIterator<? extends Element> in)
  throws TdomContentException
{
  return lookahead(in,false) ? semiparse(in) : null;
}

/*package*/ static boolean lookahead(
  LookaheadIterator<? extends Element> in,
  boolean ignored)
{
  // Compares tag indices and does not consume.
  return (in.hasNext() && in.lookahead(0).getTagIndex()==TAG_INDEX);
}

/*package*/ static Element_timesOp semiparse(
  LookaheadIterator<? extends Element> in)
  throws TdomContentException
{
  // An exhausted iterator gives TdomContentEndException; a wrong element gives
  // TdomContentException.
  if(!in.hasNext()){ throw new TdomContentEndException(null); }
  Element elem=in.lookahead(0);
  if(elem.getTagIndex()==TAG_INDEX)
  {
    // Consumed only after the tag index matched.
    return (Element_timesOp)(in.next());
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
public final Element_timesOp checkRequiredAttrs(){
  // no required attributes
  return this;
}

@Undocumented
public static TypedDTD.ElementInfo getInterfaceInfo(){
  // A new info object is built on every call.
  return new TypedDTD.ElementInfo(name,Element_timesOp.class);
}

}
