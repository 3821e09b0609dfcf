/*
 * Represents an xsl:covers element whose content is one required xsl:tag child followed by zero or
 * more further xsl:tag children, kept in a single field and an array. Instances are built in five
 * ways: from the typed constructors, from a W3C DOM element through a ContentMapping, from a SAX
 * event stream, by semiparsing a sequence of already built Elements, and by binary decoding. Every
 * path ends in the same pair of fields, and encode writes them in the order decode reads them
 * back. The static lookahead methods let a parent's parser test whether the next item is an
 * xsl:covers before consuming it.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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

@User
public class Element_xsl_covers
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  //***   Aufzählung für den (kompakteren Datei-)zugriff auf Tag-Objekte
  public final static int TAG_INDEX = 30;
  //***   Field support
	Element_xsl_tag  elem_1_xsl_tag;
	/**
	 * Holds the starred xsl:tag children in document order, after the required first one. set and
	 * setElems_2_xsl_tag store a clone of the caller's array, but getElems_2_xsl_tag returns this
	 * array itself.
	 */
	Element_xsl_tag[]  elems_2_xsl_tag;
  public final static String TAG_NAME = "xsl:covers";
  /**
   * These three parts form name, which the SAX path matches against start and end tags.
   */
  static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform", prefix = "xsl", localName = "covers";
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
  @User
	public Element_xsl_covers(
	  Element_xsl_tag p_elem_1_xsl_tag,
	  Element_xsl_tag... p_elems_2_xsl_tag)
	{
	  super(name);
	  // Assigning through set means the typed constructor applies the same checkStrict and
	  // checkStar checks as the public setters.
	  this.set(
	    p_elem_1_xsl_tag,
	    p_elems_2_xsl_tag);
	}
 private Element_xsl_covers(org.w3c.dom.Element n, Extension extension, TypedNode.ParseListener<Element> listener)
   throws
     TdomContentException,
     TdomAttributeException
	{
		super(n);
		// The mapping splits the DOM children into groups that follow the content model, so group
		// 0 holds the required tag and group 1 holds the starred tags.
		ContentMapping mapping = DTD.dtd.parseContent(n);
		int elemcount = 0;
    // elemcount goes 0 to 1 here and 1 to 2 on the next line, so the two getElem calls read groups
    // 0 and 1 in content-model order.
    elem_1_xsl_tag = Element_xsl_tag.parse(mapping.getElem(elemcount++), extension, listener);
    elems_2_xsl_tag = TypedElement.parseStar(Element_xsl_tag.getParseClosure(), mapping.getElem(elemcount++), extension, listener, Element_xsl_tag.class);
	}
 /**
  * 
  * no locking required in parse() because the instance constructed here
  * is not accessible from another thread.
  * 
  */
  Element_xsl_covers(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
    throws
     TdomContentException,
     TdomAttributeException
  {
    // The element is first taken out of the mapping, and then the DOM constructor parses its
    // children again through DTD.dtd.
    this(Element.extractElement(mapping), extension, listener);
  }
 @SafeVarargs
 private Element_xsl_covers(TypedAttribute.__PreAtts preAtts, Element... elems)
   throws TdomContentException
 {
   super(name);
   // The same iterator is shared by both semiparse calls, so the second one starts where the first
   // one stopped.
   LookaheadIterator<Element> it = new LookaheadIterator<Element>(elems);
   this.set(
     Element_xsl_tag.semiparse(it),
     Element_xsl_tag.semiparseStar(it));
   // Any element left over after the required tag and the starred tags breaks the content model.
   // The exception names the first such leftover element.
   if (it.hasNext())
     throw new TdomContentException(null, it.next().getName());
 }
 
 @SemiparsingConstructor
 @SafeVarargs
 @User
 public Element_xsl_covers(@Opt Attributes attrs, Element... elems)
   throws TdomContentException
 {
   this(TypedAttribute.__preAtts, elems);
   // attrs may be null, and then no attributes are set. When attrs is given, attributes are
   // applied only after the content has passed validation in the delegated constructor.
   if (attrs != null) initAttrsSafe(null, null, attrs);
 }
 /**
  * Konstruiert ein Element mit Namen <em>covers</em>
  * aus einer Folge von Kindelementen.
  * <p>
  * Strukturelle Beschreibung (Content-Model) des Elements:
  * 
  * <pre>xsl:tag, (xsl:tag)*</pre>
  * </p>
  * 
  * @param elems
  *          Die Kindelemente; ein erstes vom Typ <em>xsl:tag</em>,
  *          gefolgt von beliebig vielen weiteren vom Typ <em>xsl:tag</em>.
  */
 @SafeVarargs
 @User
	public Element_xsl_covers(
	  Element... elems)
	throws TdomContentException
	{
	  // Delegates without attributes. Elems such as [tag, tag, tag] give one required tag and a
	  // starred array of two.
	  this(TypedAttribute.__preAtts, elems);
	}
 @User
	public void set(
	  Element_xsl_tag p_elem_1_xsl_tag,
	  Element_xsl_tag... p_elems_2_xsl_tag)
	{
  this.elem_1_xsl_tag = this.<Element_xsl_tag>checkStrict("elem_1_xsl_tag", p_elem_1_xsl_tag);
  // The clone keeps later changes to the caller's varargs array from reaching this element's
  // field.
  this.elems_2_xsl_tag = this.<Element_xsl_tag>checkStar("elems_2_xsl_tag", p_elems_2_xsl_tag.clone());
	}
 public final void encode(EncodingOutputStream out, Extension ext)
   throws java.io.IOException
 {
   // The order, the single tag first and then the star array, must match the order that decode
   // reads.
   elem_1_xsl_tag.encode(false, out, ext);
   TypedSubstantial.encodeStar(false, elems_2_xsl_tag, out, ext);
 }
static Element_xsl_covers decode(DecodingInputStream in, Extension ext)
  throws
    TdomContentException,
    TdomAttributeException,
    IOException
{
  // Reads the required tag first and then the starred tags, the reverse of encode. The result is
  // built through the typed constructor, so set validates it.
  return new Element_xsl_covers(
    Element_xsl_tag.decode(in, ext),
    TypedSubstantial.decodeStar(Element_xsl_tag.getDecodeClosure(), in, ext, Element_xsl_tag.class));
}
 public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
 {
   {
     // Children are appended in document order, the required tag first and then each starred tag.
     target.add(elem_1_xsl_tag);
   }
   {
     for (Element_xsl_tag item : elems_2_xsl_tag)
       target.add(item);
   }
 }
 public final int getTagIndex()
 {
   // This value is what lookahead and semiparse compare when they recognise an xsl:covers in a
   // LookaheadIterator.
   return TAG_INDEX;
 }
 
 public void host(Visitor v)
 {
   v.visit(this);
 }
public void identify(BaseMatcher v)
{
  v.action(this);
}

 @User
 public  Element_xsl_tag getElem_1_xsl_tag()
 {
   return this.elem_1_xsl_tag;
 }

 @User
 public Element_xsl_tag setElem_1_xsl_tag(Element_xsl_tag new_elem_1_xsl_tag)
 {
   // The old value is read first so it can be returned after the replacement.
   Element_xsl_tag old = this.getElem_1_xsl_tag();
   this.elem_1_xsl_tag = this.<Element_xsl_tag>checkStrict("newElem_1_xsl_tag", new_elem_1_xsl_tag);
   return old;
 }

 @User
 public  Element_xsl_tag[] getElems_2_xsl_tag()
 {
   // The returned array is the live field, so writes into it skip the checkStrict performed by
   // setElem_2_xsl_tag.
   return this.elems_2_xsl_tag;
 }

 @User
 public  Element_xsl_tag getElem_2_xsl_tag(int i)
 {
   // Index 0 is the first starred tag, which is the second xsl:tag child overall. An index outside
   // 0 to count minus one throws ArrayIndexOutOfBoundsException.
   return this.elems_2_xsl_tag[i];
 }

 public int countElems_2_xsl_tag()
 {
   return elems_2_xsl_tag.length;
 }

 @User
 public  void visitElems_2_xsl_tag(Visitor v)
 {
   for (int i = 0; i < this.elems_2_xsl_tag.length; i++)
     v.visit(this.elems_2_xsl_tag[i]);
 }

 @User
 public Element_xsl_tag setElem_2_xsl_tag(int i, Element_xsl_tag new_elem_2_xsl_tag)
 {
   // Fetching the old value first makes an invalid index throw before the array is changed.
   Element_xsl_tag old = this.getElem_2_xsl_tag(i);
   this.elems_2_xsl_tag[i] = this.<Element_xsl_tag>checkStrict("newElem_2_xsl_tag", new_elem_2_xsl_tag);
   return old;
 }

 @User
 public Element_xsl_tag[] setElems_2_xsl_tag(Element_xsl_tag... new_elems_2_xsl_tag)
 {
   Element_xsl_tag[] old = this.elems_2_xsl_tag;
   this.elems_2_xsl_tag = this.<Element_xsl_tag>checkStar("newElems_2_xsl_tag", new_elems_2_xsl_tag.clone());
   return old;
 }

	static Element_xsl_covers parse(org.w3c.dom.Element w3cElement, Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TdomContentException,  TdomAttributeException
	{
		return new Element_xsl_covers(w3cElement, extension, listener);
	}
	static Element_xsl_covers parse(ContentMapping mapping, Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TdomContentException,  TdomAttributeException
	{
		return new Element_xsl_covers(mapping, extension, listener);
	}
	/**
	 * Returns a {@link eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor} that invokes
	 * the appropriate parsing method.
	 */
	static TypedContent.ParsingConstructor<? extends Element_xsl_covers, Element, Extension, TdomAttributeException> getParseClosure()
	{
		// The closure is created on the first call and the same instance is returned on later
		// calls.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_xsl_covers,Element,Extension,TdomAttributeException>()
      {
        @Override
        public Element_xsl_covers newInstance(ContentMapping mapping,
          Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
        {
          // Lets generic content parsing reach the ContentMapping parse method without naming this
          // class.
          return Element_xsl_covers.parse(mapping, extension, listener);
        }
        @Override
        public Element_xsl_covers newInstance(SAXEventStream in,
          Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          // The SAX variant routes to the stream parse method below.
          return Element_xsl_covers.parse(in, extension, listener);
        }
      };
		return parseClosure;
	}
	/**
	 * Returns a {@link eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor} that invokes
	 * the appropriate decoding method.
	 */
	static TypedContent.DecodingConstructor<? extends Element_xsl_covers, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_covers,Extension,TdomAttributeException>()
      {
        @Override
        public Element_xsl_covers newInstance(DecodingInputStream in, Extension extension)
        throws TdomContentException, TdomAttributeException, IOException
        {
          return Element_xsl_covers.decode(in, extension);
        }
      };
		return decodeClosure;
	}
/**
 * Zero or more occurrences.
 */
static Element_xsl_covers[] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
throws TdomXmlException, TdomContentException, TdomAttributeException
{
  List<Element_xsl_covers> matches = new ArrayList<Element_xsl_covers>();
  // Stops at the first event that is not an xsl:covers start tag. If the first event is already
  // something else, the result is a zero-length array.
  while (lookahead(in,ext,false))
  {
    matches.add(parse(in, ext, listener));
  }
  return matches.toArray(new Element_xsl_covers[matches.size()]);
}
/**
  * Once or more occurrences.
*/
static Element_xsl_covers[] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
throws TdomXmlException, TdomContentException, TdomAttributeException
{
	List<Element_xsl_covers> matches = new ArrayList<Element_xsl_covers>();
	// The first parse runs unconditionally, so when no xsl:covers is present the stream parse
	// itself reports the mismatch instead of returning an empty array.
	do
	{
		matches.add(parse(in, ext, listener));
	}
	while (lookahead(in,ext,false));
	return matches.toArray(new Element_xsl_covers[matches.size()]);
}
/**
	@return <code>null</code> if not present.
*/
static Element_xsl_covers parseOptional(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
throws TdomXmlException, TdomContentException, TdomAttributeException
{
  // Returns null without consuming anything when the next start tag is not xsl:covers.
  if (lookahead(in,ext, false))
  {
	  return parse(in,ext,listener);
  }
  return null;
}
  static boolean lookahead(SAXEventStream in, Extension ext, boolean withEthereals)
  {
    // Only the start-tag name decides the result. ext and withEthereals do not affect it.
    if (in.lookaheadStartElement(name))
      return true;
    else
      return false;
  }
 public static Element_xsl_covers parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
  throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		in.getLocation();
		matchStartElement(in,name);
    // Ethereal items between the start tag and the first child are collected here and attached to
    // the result as preceding ethereals.
    List prefix$__ = extractEthereals(in);
    
    // The children are parsed in content-model order, one required xsl:tag and then any number
    // more, before the end tag is matched.
    Element_xsl_tag  __1 = Element_xsl_tag.parse(in,ext,listener); 
    Element_xsl_tag[]  __2 = Element_xsl_tag.parseStar(in,ext,listener);
		in.getLocation();
		matchEndElement(in, name);
    Element_xsl_covers __ret = new Element_xsl_covers (
      __1,
      __2
      );

    if (!prefix$__.isEmpty())
      __ret.getPrecedingEthereals().addAll(prefix$__);
    // Ethereal items after the end tag go into the trailing list, so they stay with this element.
    List suffix$__ = extractEthereals(in);
    if (!suffix$__.isEmpty())
      __ret.getEtherealContainer().getTrailingEthereals().addAll(suffix$__);
    // The listener gets this element only after its children have been parsed and the element has
    // been built.
    if (listener != null) listener.element(__ret);
		return __ret;
}
private static TypedContent.ParsingConstructor<? extends Element_xsl_covers, Element, Extension, TdomAttributeException> parseClosure;
private static TypedContent.DecodingConstructor<? extends Element_xsl_covers, Extension, TdomAttributeException> decodeClosure;
/**
 * Zero or more occurrences.
 */
static Element_xsl_covers[] semiparseStar(LookaheadIterator<? extends Element> in)
throws TdomContentException
{
  List<Element_xsl_covers> matches = new ArrayList<Element_xsl_covers>();
  // Consumes consecutive xsl:covers elements from the iterator. An empty iterator or a different
  // first element gives a zero-length array.
  while (lookahead(in,false))
  {
    matches.add(semiparse(in));
  }
  return matches.toArray(new Element_xsl_covers[matches.size()]);
}
/**
  * Once or more occurrences.
*/
static Element_xsl_covers[] semiparsePlus(LookaheadIterator<? extends Element> in)
throws TdomContentException
{
	List<Element_xsl_covers> matches = new ArrayList<Element_xsl_covers>();
	// Calls semiparse at least once, so an empty iterator throws TdomContentEndException and a
	// mismatch throws TdomContentException.
	do
	{
		matches.add(semiparse(in));
	}
	while (lookahead(in,false));
	return matches.toArray(new Element_xsl_covers[matches.size()]);
}
/**
	@return <code>null</code> if not present.
*/
@Opt
static Element_xsl_covers semiparseOptional(LookaheadIterator<? extends Element> in)
throws TdomContentException
{
  // Nothing is consumed when the next element is not an xsl:covers.
  if (lookahead(in, false))
  {
	  return semiparse(in);
  }
  return null;
}
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean withEthereals)
  {
    // The hasNext check comes first, so lookahead(0) is never called on an exhausted iterator.
    if (in.hasNext() && (in.lookahead(0).getTagIndex()==TAG_INDEX))
      return true;
    else
      return false;
  }
static Element_xsl_covers semiparse(LookaheadIterator<? extends Element> __in)
 throws TdomContentException
{
  // An exhausted iterator is reported with the end-specific exception, which keeps it apart from a
  // wrong element.
  if (!__in.hasNext()) throw new TdomContentEndException(null);
  Element __tag = __in.lookahead(0);
  // The element is peeked and consumed only after a match. On a mismatch the iterator is left
  // unchanged, and the exception carries the name of the element found.
  if (__tag.getTagIndex() == TAG_INDEX)
    {
      return (Element_xsl_covers)__in.next();
    }
  throw new TdomContentException(null, __tag.getName());
}
    public final Element_xsl_covers checkRequiredAttrs()
    {
      // The element has no required attributes to check, so the method returns the instance
      // unchanged.
      return this;
    }
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
      // Pairs the qualified name with this class for the DTD's element table.
      return new TypedDTD.ElementInfo(Element_xsl_covers.name, Element_xsl_covers.class);
    }
}
