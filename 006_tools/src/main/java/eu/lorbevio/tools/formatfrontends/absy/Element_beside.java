package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_beside extends eu.lorbevio.tools.formatfrontends.absy.Element
  implements Visitable<Visitor>,Matchable<BaseMatcher>
{

	@Override public final int getTagIndex() { return TAG_INDEX; }
	public static final int TAG_INDEX = 22;

	/** XML tag name */
	public static final String TAG_NAME = "beside";
	/** XML namespace URI */
	public static final String namespaceURI = "";
	/** XML namespace prefix */
	static final String prefix =  "";
	/** XML local name */
	static final String localName = "";
	/** XML qualified name */
	public static final NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName(TAG_NAME);

	Element_line[] elems_1_line;
	/**
	 * Main constructor.
	 */
	public Element_beside(Element_line... elems_1_line) { super(name); set(elems_1_line); }
	/** Constructor for parsing a DOM element */
	private Element_beside(org.w3c.dom.Element el, Extension extension, TypedNode.ParseListener<Element> _parseListener)
	  throws TdomContentException
	{
		super(el);
		ContentMapping cm=DTD.dtd.parseContent(el);
		{ // elems_1_line = <... content="line+" .../>

			// Requires one or more line children; an element with no line child fails here rather
			// than producing an empty array.
			elems_1_line=TypedElement.parsePlus(Element_line.getParseClosure(),cm,extension,_parseListener,Element_line.class);
		}
	}
	/** Constructor for parsing from a XML ContentMapping */
	Element_beside(ContentMapping cm, Extension extension,TypedNode.ParseListener<Element> _parseListener)
	  throws eu.lorbevio.tools.tdom.runtime.TdomContentException
	{ this(extractElement(cm),extension,_parseListener); }

	/**
	 * Shared empty array for the no-argument constructor; passing it to set makes checkPlus reject
	 * the empty list, since content is line+.
	 */
	private static final Element_line[] ZERO_CONSTRUCTOR_ARG = new Element_line[0];
	/** Constructor with no children
	  */
	public Element_beside()
	{
		// Delegates with zero lines, which set must reject, so this constructor cannot produce a
		// valid element.
		this(ZERO_CONSTRUCTOR_ARG);
	}
	@SafeVarargs private Element_beside(TypedAttribute.__PreAtts p,Element... chs)
	  throws TdomContentException
	{
		super(name);
		// Wraps the children so lines can be taken with lookahead without losing the first
		// non-line child.
		Iterators.MultipleLookaheadIterator<? extends Element> c=new Iterators.MultipleLookaheadIterator<Element>(chs);
		
		{ // elems_1_line = <... content="line+" .../>

			set(Element_line.semiparsePlus(c));
		}
		// After all leading line children are taken, any leftover child is of a wrong type and is
		// reported by its name; e.g. three lines then a beneathOp throw naming beneathOp.
		if(c.hasNext()) throw new TdomContentException(null,c.next().getName());
	}
	/** Constructor for semi-parsing an XML representation */
	@SemiparsingConstructor @SafeVarargs public Element_beside(Attributes attrs,Element... chs)
	  throws TdomContentException
	{
		this(TypedAttribute.__preAtts,chs);
		if(attrs!=null)initAttrsSafe(null,null,attrs);
	}

	/** Constructor from (typed) XML substantials
	  * @param chs must connect to <code>content="line+"</code>
	  */
	@SafeVarargs public Element_beside(Element... chs)
	  throws TdomContentException
	{
		this(TypedAttribute.__preAtts,chs);
	}

	//////////
	// utility functions

	public void set(Element_line... elems_1_line)
	{
		
		// The array is cloned before checkPlus, so later changes to the caller's array do not
		// alter this element; checkPlus enforces the one-or-more rule.
		this.elems_1_line=checkPlus("elems_1_line",elems_1_line.clone());
	}

	//////////
	// TDOM encoding/decoding

	@Override final public void encode(EncodingOutputStream eout,Extension context) throws IOException
	{

		// Writes the line children in order; decode reads them back with decodePlus in the same
		// order, so both must stay in step.
		encodePlus(false,elems_1_line,eout,context);
	}

	/** Decodes an element of this type from a TDOM input stream.
	  */
	static Element_beside decode(DecodingInputStream din, Extension context) throws IOException, TdomContentException
	{

		// Goes through the public constructor, so decoded data passes the same line+ check as
		// hand-built elements.
		return new Element_beside(

		  (Element_line[])decodePlus(Element_line.getDecodeClosure(),din,context,Element_line.class));
	}

	/**
	 * Reports children in document order, matching what encode writes and parse reads.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> expectedChildrenReceiver) {
		// CHILD: elems_1_line
		for(Element_line elems_1_line: this.elems_1_line)
			expectedChildrenReceiver.add(elems_1_line);
	}

	//////////
	// construction from XML

	/** Parses an element from its DOM representation.
	  * @param el XML content (DOM) of the element
	  * @return A newly parsed element object
	  */
	static Element_beside parse(org.w3c.dom.Element el, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		return new Element_beside(el,context,parseListener);
	}

	/** Parses an element from its content mapping.
	  * @param cm XML content (ContentMapping) of the element
	  * @return A newly parsed element object
	  */
	static Element_beside parse(ContentMapping cm, Extension context, TypedNode.ParseListener<Element> parseListener)
	  throws TdomContentException
	{
		return new Element_beside(cm,context,parseListener);
	}

	/** Parsing closure for this element type */
	static TypedContent.ParsingConstructor<? extends Element_beside,Element,Extension,RuntimeException> getParseClosure()
	{
		if(parseClosure==null) return parseClosure=new TypedContent.ParsingConstructor<Element_beside,Element,Extension,RuntimeException>()
		{
			@Override public Element_beside newInstance(ContentMapping cm,Extension context,TypedNode.ParseListener<Element> parseListener)
			  throws TdomContentException
			{
				return parse(cm,context,parseListener);
			}
			@Override public Element_beside newInstance(SAXEventStream xis,Extension context,TypedNode.ParseListener<Element> parseListener)
			  throws TdomXmlException, TdomContentException
			{
				return parse(xis,context,parseListener);
			}
		};
		else return parseClosure;
	}
	private static TypedContent.ParsingConstructor<? extends Element_beside,Element,Extension,RuntimeException> parseClosure=null;

	/** Decoding closure for this element type */
	static TypedContent.DecodingConstructor<? extends Element_beside,Extension,RuntimeException> getDecodeClosure()
	{
		if(decodeClosure==null) return decodeClosure=new TypedContent.DecodingConstructor<Element_beside,Extension,RuntimeException>()
		{
			@Override public Element_beside newInstance(DecodingInputStream din,Extension context)
			  throws IOException, TdomContentException
			{
				return decode(din,context);
			}
		};
		else return decodeClosure;
	}
	private static TypedContent.DecodingConstructor<? extends Element_beside,Extension,RuntimeException> decodeClosure=null;

	/** Parses zero or more elements of type <code>Element_beside</code>
	  * from a SAX event stream.
	  *
	  * @param xis The XML source as a SAX event stream
	  * @param context Context information for the parser
	  * @param listener The listener to be notified about the Element_beside objects which will be constructed
	  */
	static Element_beside[] parseStar(SAXEventStream xis, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_beside> list=new ArrayList<Element_beside>();
		while(lookahead(xis,context,false)) list.add(parse(xis,context,listener));
		return list.toArray(new Element_beside[list.size()]);
	}
	/** Parses one or more elements of type <code>Element_beside</code>
	  * from a SAX event stream.
	  *
	  * @param xis The XML source as a SAX event stream
	  * @param context Context information for the parser
	  * @param listener The listener to be notified about the Element_beside objects which will be constructed
	  */
	static Element_beside[] parsePlus(SAXEventStream xis, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_beside> list=new ArrayList<Element_beside>();
		do{ list.add(parse(xis,context,listener)); }
		while(lookahead(xis,context,false));
		return list.toArray(new Element_beside[list.size()]);
	}
	
	/** Parses an optional element of type <code>Element_beside</code>
	  * from a SAX event stream.
	  *
	  * @param xis The XML source as a SAX event stream
	  * @param context Context information for the parser
	  * @param listener The listener to be notified about the Element_beside objects which will be constructed
	  * @return the parsed element, or <code>null</code> if none follows
	  */
	static Element_beside parseOptional(SAXEventStream xis, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
	{
		if(lookahead(xis,context,false))
			return parse(xis,context,listener);
		else
			return null;
	}

	/** Checks whether the next event in the stream starts an element
	  * of this type.
	  * @see #getParseClosure()
	  */
	static boolean lookahead(SAXEventStream xis,Extension context, boolean includingPEReferences)
	{
		if(xis.lookaheadStartElement(name))
			return true;
		
		return false;
		
	}
	/** Disassembles a subtree from an incoming stream of XML
	  * parsing events, and returns the newly constructed content model
	  * representation.
	  * @param xis The SAX event stream to be parsed
	  * @return A newly parsed element object
	  * @see #getParseClosure()
	  */
	public static Element_beside parse(SAXEventStream xis, Extension context, TypedNode.ParseListener<Element> _parseListener) throws TdomXmlException, TdomContentException
	{
		Location begin,end;

		// get start tag
		begin=xis.getLocation();
		matchStartElement(xis,name);

		// get preceding ethereals
		List pe=extractEthereals(xis);

		// Line+ is parsed before the end tag is matched; a missing line child makes
		// Element_line.parsePlus throw at the first non-line event.
		Element_line[] elems_1_line; // line+

		elems_1_line=Element_line.parsePlus(xis,context,_parseListener);

		// End location is read after the children and before the end tag, so the span covers all
		// line children.
		end=xis.getLocation();

		// get end tag
		matchEndElement(xis,name);

		// construct the return value
		Element_beside ret=new Element_beside(elems_1_line);
		ret.setLocation(begin,end);

		// set preceding ethereals
		if(!pe.isEmpty())
			ret.getPrecedingEthereals().addAll(pe);
		
		

		// set trailing ethereals
		List te=extractEthereals(xis);
		// Ethereals after the closing tag become trailing ethereals of this element.
		if(!te.isEmpty())
			ret.getEtherealContainer().getTrailingEthereals().addAll(te);

		// notify the ParseListener
		if(_parseListener!=null) _parseListener.element(ret);

		// return the newly created element
		return ret;
		
	}
/** Semi-parses zero or more elements of type <code>Element_beside</code>
	  * from an iterator of already parsed elements.
	  */
	static Element_beside[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> cs) throws TdomContentException
	{
		ArrayList<Element_beside> list=new ArrayList<Element_beside>();
		while(lookahead(cs,false)) list.add(semiparse(cs));
		return list.toArray(new Element_beside[list.size()]);
	}
	/** Semi-parses one or more elements of type <code>Element_beside</code>
	  * from an iterator of already parsed elements.
	  */
	static Element_beside[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> cs) throws TdomContentException
	{
		ArrayList<Element_beside> list=new ArrayList<Element_beside>();
		do
		{
			list.add(semiparse(cs));
		}
		while(lookahead(cs,false));
		return list.toArray(new Element_beside[list.size()]);
	}
	/** Semi-parses an optional element of type <code>Element_beside</code>
	  * from an iterator of already parsed elements.
	  */
	@Opt static Element_beside semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> cs) throws TdomContentException
	{
		if(lookahead(cs,false))
			return semiparse(cs);
		else
			return null;
	}
	/** Checks whether the next element of the iterator is of this type.
	  */
	static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> cs, boolean includingPEReferences)
	{
		// Matches by tag index only; an exhausted iterator gives false instead of throwing.
		if(cs.hasNext()&&cs.lookahead(0).getTagIndex()==Element_beside.TAG_INDEX)
			return true;

		return false;
	}
	/** Takes the next element of this type from an iterator of already
	  * parsed elements.
	  * The method is only for semi-parsing, where no access
	  * to an underlying XML source is given; if possible, use
	  * {@link #parse(SAXEventStream,Extension,TypedNode.ParseListener)}.
	  */
	static Element_beside semiparse(Iterators.MultipleLookaheadIterator<? extends Element> cs)
	  throws TdomContentException
	{
		if(!cs.hasNext()) throw new TdomContentEndException(null);
		Element c=cs.lookahead(0);
		
		// Only peeks; a wrong-type element stays in the iterator for the caller's error report.
		if(c.getTagIndex()==Element_beside.TAG_INDEX)
			return (Element_beside)cs.next();
		
		throw new TdomContentException(null,c.getName());
	}

	//////////
	// implementation of methods from TypedElement

	/** Accept method for the visitor pattern. Targets
	  * the visit method of {@link Visitor}
	  * for the "actual type" of this element
	  */
	@Override public void host(Visitor _v)
	{
		_v.visit(this);
	}
	/** Accept method for the match pattern. Targets
	  * the action method of {@link BaseMatcher}
	  * for the "actual type" of this element
	  */
	@Override public void identify(BaseMatcher _m)
	{
		_m.action(this);
	}

	///////////
	// check required attributes method

	/** Checks the required attributes; this element has none.
	 * @return a reference to "this" object
	 */
	public final Element_beside checkRequiredAttrs()
	{
		return this;
	}

	/** Returns the language metadata for the element created by this class */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name,Element_beside.class);
	}
	
	////////////
	// access methods for substantial children

	@Undocumented
	public Element_line[] getElems_1_line()
	{
		return elems_1_line; // content="line+"
	}
	@Undocumented
	public Element_line getElem_1_line(int i)
	{
		// Throws ArrayIndexOutOfBoundsException for i outside 0..countElems_1_line()-1.
		return elems_1_line[i]; // content="line+"
	}

	/** Returns the number of children elem_line */
	public int countElems_1_line() { return elems_1_line.length; }

	/** Visits the children
	 * @param visitor visits each child in order
	 */
	@Undocumented
	public void visitElems_1_line(Visitor visitor)
	{
		// Each child is passed to visitor.visit directly instead of through its own host method.
		for(int i=0;i<elems_1_line.length;i++) { visitor.visit(elems_1_line[i]); }
	}

	@Undocumented
	public Element_line setElem_1_line(int i,Element_line newElem_1_line)
	{
		// Reading the old value first makes a bad index fail before anything is stored.
		Element_line ret=getElem_1_line(i);
		// checkStrict guards the single replacement; the array keeps its length, so line+ still
		// holds.
		this.elems_1_line[i] = checkStrict("newElem_1_line",newElem_1_line);
		return ret;
	}
	@Undocumented
	public Element_line[] setElems_1_line(Element_line... newElems_1_line)
	{
		Element_line[] ret=this.elems_1_line;
		// Replaces the whole list with a checked copy; the returned array is the previous internal
		// one, not a copy.
		this.elems_1_line = checkPlus("newElems_1_line",newElems_1_line.clone());
		return ret;
	}
	
}

/*@

<element
  name='beside'
  namespaceURI=''
  content='line+'
  >
</element>
@*/
