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
public class Element_beneathOp extends eu.lorbevio.tools.formatfrontends.absy.Element_listOp
  implements Visitable<Visitor>,Matchable<BaseMatcher>
{

	/**
	 * TAG_INDEX is what lookahead and semiparse compare against, so it must be unique among
	 * element types of this DTD.
	 */
	@Override public final int getTagIndex() { return TAG_INDEX; }
	public static final int TAG_INDEX = 41;

	/** XML tag name */
	public static final String TAG_NAME = "beneathOp";
	/** XML namespace URI */
	public static final String namespaceURI = "";
	/** XML namespace prefix */
	static final String prefix =  "";
	/** XML local name */
	static final String localName = "";
	/** XML qualified name */
	public static final NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName(TAG_NAME);

	/**
	 * Main constructor.
	 */
	public Element_beneathOp() { super(name); set(); }
	
	/** Constructor for parsing a DOM element */
	private Element_beneathOp(org.w3c.dom.Element el, Extension extension, TypedNode.ParseListener<Element> _parseListener)
	  throws TdomContentException
	{
		super(el);
	}
	/** Constructor for parsing from a XML ContentMapping */
	Element_beneathOp(ContentMapping cm, Extension extension,TypedNode.ParseListener<Element> _parseListener)
	  throws eu.lorbevio.tools.tdom.runtime.TdomContentException
	{ this(extractElement(cm),extension,_parseListener); }

	/**
	 * Content model is empty: semiparseEmpty rejects any child passed in, so the varargs exist
	 * only for a uniform constructor signature.
	 */
	@SafeVarargs private Element_beneathOp(TypedAttribute.__PreAtts p,TypedSubstantial<Extension>... chs)
	  throws TdomContentException
	{
		super(name);
		semiparseEmpty(chs);
		set();
	}
	/** Constructor for semi-parsing an XML representation */
	@SemiparsingConstructor @SafeVarargs public Element_beneathOp(Attributes attrs,TypedSubstantial<Extension>... chs)
	  throws TdomContentException
	{
		// Children are checked before attributes are applied; a null attribute set leaves
		// attributes at their defaults.
		this(TypedAttribute.__preAtts,chs);
		if(attrs!=null)initAttrsSafe(null,null,attrs);
	}

	/** Constructor from (typed) XML substantials
	  */
	@SafeVarargs public Element_beneathOp(TypedSubstantial<Extension>... substantials)
	  throws TdomContentException
	{
		this(TypedAttribute.__preAtts,substantials);
	}

	//////////
	// utility functions

	public void set()
	{
		
	}

	//////////
	// TDOM encoding/decoding

	@Override final public void encode(EncodingOutputStream eout,Extension context) throws IOException
	{

	}

	/** Decodes an element of this type from a TDOM input stream.
	  */
	static Element_beneathOp decode(DecodingInputStream din, Extension context) throws IOException, TdomContentException
	{
		// Empty content means nothing is encoded, so decoding consumes no bytes and just builds a
		// fresh element.
		return new Element_beneathOp();
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> expectedChildrenReceiver) {

	}

	//////////
	// construction from XML

	/** Parses an element from its DOM representation.
	  * @param el XML content (DOM) of the element
	  * @return A newly parsed element object
	  */
	static Element_beneathOp parse(org.w3c.dom.Element el, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		return new Element_beneathOp(el,context,parseListener);
	}

	/** Parses an element from its content mapping.
	  * @param cm XML content (ContentMapping) of the element
	  * @return A newly parsed element object
	  */
	static Element_beneathOp parse(ContentMapping cm, Extension context, TypedNode.ParseListener<Element> parseListener)
	  throws TdomContentException
	{
		return new Element_beneathOp(cm,context,parseListener);
	}

	/** Parsing closure for this element type */
	static TypedContent.ParsingConstructor<? extends Element_beneathOp,Element,Extension,RuntimeException> getParseClosure()
	{
		// Lazily creates one shared closure; the null check is unsynchronized, so concurrent first
		// calls may each build a closure, which is harmless since the closures hold no state.
		if(parseClosure==null) return parseClosure=new TypedContent.ParsingConstructor<Element_beneathOp,Element,Extension,RuntimeException>()
		{
			@Override public Element_beneathOp newInstance(ContentMapping cm,Extension context,TypedNode.ParseListener<Element> parseListener)
			  throws TdomContentException
			{
				return parse(cm,context,parseListener);
			}
			@Override public Element_beneathOp newInstance(SAXEventStream xis,Extension context,TypedNode.ParseListener<Element> parseListener)
			  throws TdomXmlException, TdomContentException
			{
				return parse(xis,context,parseListener);
			}
		};
		else return parseClosure;
	}
	private static TypedContent.ParsingConstructor<? extends Element_beneathOp,Element,Extension,RuntimeException> parseClosure=null;

	/** Decoding closure for this element type */
	static TypedContent.DecodingConstructor<? extends Element_beneathOp,Extension,RuntimeException> getDecodeClosure()
	{
		// Same lazy single instance as the parse closure; decode reads nothing from the stream
		// because the element has empty content.
		if(decodeClosure==null) return decodeClosure=new TypedContent.DecodingConstructor<Element_beneathOp,Extension,RuntimeException>()
		{
			@Override public Element_beneathOp newInstance(DecodingInputStream din,Extension context)
			  throws IOException, TdomContentException
			{
				return decode(din,context);
			}
		};
		else return decodeClosure;
	}
	private static TypedContent.DecodingConstructor<? extends Element_beneathOp,Extension,RuntimeException> decodeClosure=null;

	/** Parses zero or more elements of type <code>Element_beneathOp</code>
	  * from a SAX event stream.
	  *
	  * @param xis The XML source as a SAX event stream
	  * @param context Context information for the parser
	  * @param listener The listener to be notified about the Element_beneathOp objects which will be constructed
	  */
	static Element_beneathOp[] parseStar(SAXEventStream xis, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
	{
		// Collects each consecutive beneathOp element; stops at the first event that does not
		// start one, so an empty run yields an empty array, never null.
		ArrayList<Element_beneathOp> list=new ArrayList<Element_beneathOp>();
		while(lookahead(xis,context,false)) list.add(parse(xis,context,listener));
		return list.toArray(new Element_beneathOp[list.size()]);
	}
	/** Parses one or more elements of type <code>Element_beneathOp</code>
	  * from a SAX event stream.
	  *
	  * @param xis The XML source as a SAX event stream
	  * @param context Context information for the parser
	  * @param listener The listener to be notified about the Element_beneathOp objects which will be constructed
	  */
	static Element_beneathOp[] parsePlus(SAXEventStream xis, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_beneathOp> list=new ArrayList<Element_beneathOp>();
		// At least one element is required: parse runs before any lookahead, so a stream not
		// starting with beneathOp fails in matchStartElement instead of returning an empty array.
		do{ list.add(parse(xis,context,listener)); }
		while(lookahead(xis,context,false));
		return list.toArray(new Element_beneathOp[list.size()]);
	}
	
	/** Parses an optional element of type <code>Element_beneathOp</code>
	  * from a SAX event stream.
	  *
	  * @param xis The XML source as a SAX event stream
	  * @param context Context information for the parser
	  * @param listener The listener to be notified about the Element_beneathOp objects which will be constructed
	  * @return the parsed element, or <code>null</code> if none follows
	  */
	static Element_beneathOp parseOptional(SAXEventStream xis, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
	{
		// Returns null rather than throwing when the next event is not a beneathOp start tag;
		// nothing is consumed in that case.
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
		// Matches only the start tag by qualified name; the includingPEReferences flag and the
		// context are not consulted here.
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
	public static Element_beneathOp parse(SAXEventStream xis, Extension context, TypedNode.ParseListener<Element> _parseListener) throws TdomXmlException, TdomContentException
	{
		Location begin,end;

		// get start tag
		begin=xis.getLocation();
		// Consumes the start tag; any other next event makes this throw, so callers needing a soft
		// check use lookahead first.
		matchStartElement(xis,name);

		// get preceding ethereals
		List pe=extractEthereals(xis);

		// The end location is taken before the end tag is consumed, so the recorded span stops at
		// the last inner event, not after the closing tag.
		end=xis.getLocation();

		// get end tag
		matchEndElement(xis,name);

		// construct the return value
		Element_beneathOp ret=new Element_beneathOp();
		// Location must be set on the new element before ethereals and the listener see it, so the
		// listener gets a fully positioned node.
		ret.setLocation(begin,end);

		// set preceding ethereals
		if(!pe.isEmpty())
			ret.getPrecedingEthereals().addAll(pe);
		
		

		// set trailing ethereals
		List te=extractEthereals(xis);
		// Trailing ethereals are read after the end tag, so comments or whitespace following this
		// element attach to it, not to the next sibling.
		if(!te.isEmpty())
			ret.getEtherealContainer().getTrailingEthereals().addAll(te);

		// notify the ParseListener
		if(_parseListener!=null) _parseListener.element(ret);

		// return the newly created element
		return ret;
		
	}
/** Semi-parses zero or more elements of type <code>Element_beneathOp</code>
	  * from an iterator of already parsed elements.
	  */
	static Element_beneathOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> cs) throws TdomContentException
	{
		ArrayList<Element_beneathOp> list=new ArrayList<Element_beneathOp>();
		while(lookahead(cs,false)) list.add(semiparse(cs));
		return list.toArray(new Element_beneathOp[list.size()]);
	}
	/** Semi-parses one or more elements of type <code>Element_beneathOp</code>
	  * from an iterator of already parsed elements.
	  */
	static Element_beneathOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> cs) throws TdomContentException
	{
		ArrayList<Element_beneathOp> list=new ArrayList<Element_beneathOp>();
		do
		{
			list.add(semiparse(cs));
		}
		while(lookahead(cs,false));
		return list.toArray(new Element_beneathOp[list.size()]);
	}
	/** Semi-parses an optional element of type <code>Element_beneathOp</code>
	  * from an iterator of already parsed elements.
	  */
	@Opt static Element_beneathOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> cs) throws TdomContentException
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
		// Compares tag indices, not names, so a subclass with its own TAG_INDEX is not taken as
		// beneathOp; an exhausted iterator gives false.
		if(cs.hasNext()&&cs.lookahead(0).getTagIndex()==Element_beneathOp.TAG_INDEX)
			return true;

		return false;
	}
	/** Takes the next element of this type from an iterator of already
	  * parsed elements.
	  * The method is only for semi-parsing, where no access
	  * to an underlying XML source is given; if possible, use
	  * {@link #parse(SAXEventStream,Extension,TypedNode.ParseListener)}.
	  */
	static Element_beneathOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> cs)
	  throws TdomContentException
	{
		// An exhausted iterator is reported with the dedicated end exception, separate from a
		// wrong-type element.
		if(!cs.hasNext()) throw new TdomContentEndException(null);
		Element c=cs.lookahead(0);
		
		// Only peeks with lookahead(0); the element is consumed by next() only when its type
		// matches, so on failure the iterator is left unchanged.
		if(c.getTagIndex()==Element_beneathOp.TAG_INDEX)
			return (Element_beneathOp)cs.next();
		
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
	public final Element_beneathOp checkRequiredAttrs()
	{
		return this;
	}

	/** Returns the language metadata for the element created by this class */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name,Element_beneathOp.class);
	}
	
}

/*@

<element
  name='beneathOp'
  namespaceURI=''
  content='empty'
  />
@*/
