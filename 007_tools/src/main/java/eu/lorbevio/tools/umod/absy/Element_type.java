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
 * This class models an element of type <code>type</code>: <br>
 * <code>&lt;!ELEMENT type (singletype+) &gt;</code>
 * @see eu.lorbevio.tools.umod.absy.Element
 */
@User
public class Element_type
		extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The tag index of this element type.
	 */
	public final static int TAG_INDEX = 41;

	/**
	 * <code>singletype+</code>
	 */
	Element_singletype[] elems_1_singletype;

	/**
	 * The XML 1.0 tag name.
	 */
	public final static String TAG_NAME="type";

	/**
	 * The XML 1.0 namespace name.
	 */
	final static String namespaceURI="";

	/**
	 * The XML 1.0 prefix (may be empty).
	 */
	final static String prefix="";

	/**
	 * The XML 1.0 local name.
	 */
	final static String localName="";

	/**
	 * The global constant handle.
	 */
	public final static NamespaceName name=new NamespaceName(TAG_NAME);

	/**
	 * Create a new element of type "type".
	 * @param elems_1_singletype[]
	 */
	public Element_type(
		Element_singletype  ... elems_1_singletype
		)
	{
		super(name);
		initAttrs();
		set(
			elems_1_singletype
			);
	}

	/**
	 * Parse an element of type "type".
	 * @param domElement a DOM tree to be structurally parsed
	 * @param extension the extension object to be passed down the parser dynamics
	 * @param listener an optional listener on the parsing dynamics 
	 * @throws TDOMException if {@code domElement} does not match the stream
	 */
	private Element_type(
		org.w3c.dom.Element domElement,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		super(domElement);
		// Children are first matched against the DTD, then parsePlus collects the singletype run
		// from the mapping.
		ContentMapping mapping=DTD.dtd.parseContent(domElement);
		this.elems_1_singletype=TypedElement.parsePlus(Element_singletype.getParseClosure(),mapping,extension,listener,Element_singletype.class);
	}

	/**
	 * A tail-recursive alias for parsing.
	 */
	Element_type(
		ContentMapping mapping,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{ 
		this(extractElement(mapping),extension,listener);
	}

	/**
	 * A constructor without arguments, passing an empty content array
	 * to the general constructor.
	 */
	public Element_type()
	{
		// An empty array is passed, but set() runs checkPlus, which enforces the one-or-more rule,
		// so this constructor may fail at run time.
		this( ZERO_CONSTRUCTOR_ARG );
	}

	/**
	 * Construct an element of type "type" from semiparsed content.
	 * @param elements
	 * @throws TDOMException if the list of elements does not match the element type's content model.
	 */
	@SafeVarargs
	public Element_type(
		Element ... elements
		)
		throws TDOMException
	{ 
		this((Attributes)null,elements);
	}

	/**
	 * A semiparsing constructor for new elements of type "type".
	 * See usage information at the constructor of the super class!
	 * @param attrs the attributes to be set, may be null
	 * @param elements the "semiparsed" content of the new element.
	 * @throws TDOMException if the list of elements does not match the element type
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_type(
		@Opt Attributes attrs,
		Element ... elements
		)
		throws TDOMException
	{ 
		super(name);
		// Attributes passed in are applied first; the following no-argument initAttrs() call is
		// the hook that the SAX parse path overrides.
		if (attrs!=null) { initAttrs(attrs); }
		initAttrs();
		LookaheadIterator<Element> bufferedIterator
				=new LookaheadIterator<Element>(elements);
		set(
			Element_singletype.semiparsePlus(bufferedIterator)
			);
		// Any element left after the run of singletypes breaks the content model and is rejected.
		if (bufferedIterator.hasNext())
			throw new TDOMException("expected end, found <"
				+bufferedIterator.next().getName()+">");
	}

	/**
	 * A shared constant for calling constructor {@link #Element_type(Element_singletype[])}.
	 */
	private final static Element_singletype[] ZERO_CONSTRUCTOR_ARG=new Element_singletype[0];

	/**
	 * Internal method for setting the object fields extracted from
	 * child content of a type "type" element during parsing.
	 */
	public void set(
		Element_singletype  ... elems_1_singletype
		)
	{
		// The array is cloned so later changes to the caller's varargs array cannot alter this
		// node's content.
		this.elems_1_singletype=checkPlus("elems_1_singletype",elems_1_singletype.clone());
	}

	/**
	 * Encode content
	 */
	@Override
	public final void encode( EncodingOutputStream output, Extension extension)
			throws IOException
	{
		// Encodes the run as a counted sequence that decodePlus reads back; the two sides must
		// stay in step.
		encodePlus(false, this.elems_1_singletype,
		   output, extension)
		;
	}

	/**
	 * Decode content
	 */
	static Element_type decode(
		DecodingInputStream input,
		Extension extension
	)
			throws IOException, TdomContentException
	{
		// Decoded content passes through the public constructor, so the one-or-more check also
		// covers decoded data.
		return (new Element_type(
			decodePlus(Element_singletype.getDecodeClosure(),input,
				   extension,
				Element_singletype.class
			))
		);
	}

	@Override
	public void __dumpElementSnapshot(
		List<TypedSubstantial<Extension>> map
		)
	{
		for (Element_singletype x1:elems_1_singletype)
			map.add( x1 );
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * Return the field
	 * <code>Element_singletype[] elems_1_singletype</code> 
	 * @return the content of {@code this}
	 */
	@User
	public Element_singletype[]  getElems_1_singletype ()
	{
		// Returns the internal array itself, so changes made through it bypass checkPlus.
		return this.elems_1_singletype;
	}

	/**
	 * Access the {@code elemnum}-th element of the field
	 * <code>Element_singletype[] elems_1_singletype</code>
	 *
	 * @param elemnum the requested element of content of {@code this}
	 */
	@User
	public Element_singletype  getElem_1_singletype ( int elemnum )
	{
		// elemnum is zero-based; an index outside 0..length-1 throws
		// ArrayIndexOutOfBoundsException.
		return this.elems_1_singletype[elemnum];
	}

	/**
	 * @return the number of elements stored in field
	 * <code>Element_singletype[] elems_1_singletype</code>
	 */
	public int countElems_1_singletype()
	{
		return this.elems_1_singletype.length;
	}

	/**
	 * Apply a visitor to all elements of field
	 * <code>Element_singletype[] elems_1_singletype</code>
	 */
	@User
	public void visitElems_1_singletype( Visitor visitor )
	{
		for (int i=0; i<elems_1_singletype.length; i++ )
		{
			visitor.visit(this.elems_1_singletype[i]);
		}
	}

	/**
	 * Substitute the field
	 * <code>Element_singletype[] elems_1_singletype</code>
	 * @param  elemnum the element number to be replaced
	 * @param newElem_1_singletype the content of the new element of type "type".
	 * @return the old content of {@code this}
	 */
	@User
	public Element_singletype setElem_1_singletype( int elemnum,
			Element_singletype newElem_1_singletype )
	{
		// The old element is fetched first, which also fails on a bad index before anything is
		// written.
		Element_singletype result=getElem_1_singletype(elemnum);
		// Replacing one slot keeps the array length, so the one-or-more rule cannot be broken
		// here; checkStrict guards the new child.
		this.elems_1_singletype[elemnum]=checkStrict("newElem_1_singletype",newElem_1_singletype);
		return result;
	}

	/**
	 * Substitute the field
	 * <code>Element_singletype[] elems_1_singletype</code>
	 * @param newElems_1_singletype the content of the new element of type "type".
	 * @return the old content of {@code this}
	 */
	@User
	public Element_singletype[] setElems_1_singletype(
			Element_singletype  ... newElems_1_singletype )
	{
		// The old array is returned as is; the new one is cloned and checked, so the two never
		// share storage.
		Element_singletype[] result=this.elems_1_singletype;
		this.elems_1_singletype=checkPlus("newElems_1_singletype",newElems_1_singletype.clone());
		return result;
	}

	/**
	 * A static method for parsing elements of type "type".
	 * 	<code>&lt;!ELEMENT type
	 *		(singletype+)
	 *		</code>
	 *
	 * @param domElement a DOM tree to be structurally parsed
	 * @throws TDOMException if {@code domElement} does not match the DTD.
	 */
	static Element_type parse( 
		org.w3c.dom.Element domElement,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		return new Element_type( domElement ,
			extension,
			listener
			);
	}

	/**
	 * A static method for parsing elements of type "type".
	 * 	<code>&lt;!ELEMENT type
	 *		(singletype+)
	 *		</code>
	 *
	 * @param mapping
	 * @throws TDOMException if {@code mapping} does not match the DTD.
	 */
	static Element_type parse( 
		ContentMapping mapping,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		return new Element_type( mapping ,
			extension,
			listener
			);
	}

	/**
	 * A closure for {@link TypedContent.ParsingConstructor}
	 */
	static private TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> parseClosure;

	/**
	 * A closure for {@link TypedContent.ParsingConstructor}.
	 * Get a closure with the parsing constructor of content
	 * of element type "type".
	 * <code>&lt;!ELEMENT type
	 *		(singletype+)
	 *		</code>
	 */
	@SuppressWarnings("unused")
	static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> getParseClosure()
	{
		// Lazily cached and unsynchronized; concurrent first calls may create duplicate but
		// equivalent closures.
		if (parseClosure==null) {
			parseClosure=new TypedContent.ParsingConstructor<Element_type, Element, Extension, TDOMException>() {
			@Override public Element_type newInstance(
					ContentMapping mapping,
					Extension extension,
					TypedNode.ParseListener<Element> listener)
					throws TDOMException
				{
					return parse(mapping,extension,listener);
				}
			@Override public Element_type newInstance(
					SAXEventStream SAXEventStream,
					Extension extension,
					TypedNode.ParseListener<Element> listener)
					throws TDOMException
				{
					return parse(SAXEventStream,extension,listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * A closure for {@link TypedContent.DecodingConstructor}
	 */
	static private TypedContent.DecodingConstructor<? extends Element_type, Extension, TdomContentException> decodeClosure;

	/**
	 * A closure for {@link TypedContent.DecodingConstructor}.
	 * Get a closure with the decoding constructor of content
	 * of element type "type".
	 * <code>&lt;!ELEMENT type
	 *		(singletype+)
	 *		</code>
	 */
	@SuppressWarnings("unused")
	static TypedContent.DecodingConstructor<? extends Element_type, Extension, TdomContentException> getDecodeClosure()
	{
		// Same lazy caching as the parse closure.
		if (decodeClosure==null) {
			decodeClosure=new TypedContent.DecodingConstructor<Element_type, Extension, TdomContentException>() {
			@Override public Element_type newInstance(
					DecodingInputStream decodingInputStream,
					Extension value )
					throws IOException, TdomContentException
				{
					return decode(decodingInputStream,value);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Initialize the attributes of type "type"; it declares none.
	 * @param  attrs the attributes to be set
	 */
	@Override
	protected void initAttrs( Attributes attrs )
	{ }

	/**
	 * Parse a streamed sequence of elements of type "type".
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return a [possibly empty] list of new parsed elems
	 * @throws TDOMException if the list of elements does not match the element type
	 */
	static Element_type[] parseStar(
		SAXEventStream sAXEventStream,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		ArrayList<Element_type> result=new ArrayList<Element_type>();
		while (lookahead(sAXEventStream,extension,false))
			result.add(parse(sAXEventStream,extension,listener));
		return result.toArray(new Element_type[result.size()]);
	}

	/**
	 * Parse a streamed sequence of elements of type "type" of length +.
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return a nonempty list of new parsed elems
	 * @throws TDOMException if the list of elements does not match the element type
	 */
	static Element_type[] parsePlus(
		SAXEventStream sAXEventStream,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		ArrayList<Element_type> result=new ArrayList<Element_type>();
		// The first singletype-run parse happens unconditionally, so an absent element is reported
		// as a parse error.
		do {
			result.add(parse(sAXEventStream,extension,listener));
		} while (lookahead(sAXEventStream,extension,false));
		return result.toArray(new Element_type[result.size()]);
	}

	/**
	 * Parse a streamed sequence of elements of type "type" of length ?.
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return the new parsed element, or null if none follows
	 * @throws TDOMException if the element does not match the element type
	 */
	static Element_type parseOptional(
		SAXEventStream sAXEventStream,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		return lookahead(sAXEventStream,extension,false) ? parse(sAXEventStream,extension,listener) : null;
	}

	/**
	 * Lookahead for the start element event of an element of type "type"
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return true iff the start event is of an element "type"
	 */
	static boolean lookahead(
		SAXEventStream sAXEventStream,
		Extension extension,
		boolean optionalTag
		)
	{
		if (sAXEventStream.lookaheadStartElement(Element_type.name))
			return true;
		else
			return false;
	}

	/**
	 * Parse a streamed element of type "type" directly from SAX events.
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return a newly constructed node of type "type"
	 * @throws TDOMException if the element stream does not match the DTD
	 */
	public static Element_type  parse(
		final SAXEventStream sAXEventStream,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		Location start=sAXEventStream.getLocation();
		final Attributes attrs=matchStartElement(sAXEventStream,name);
		// parsePlus demands at least one singletype, matching the content model before the end tag
		// is expected.
		Element_singletype[] elems_1_singletype=Element_singletype.parsePlus(sAXEventStream,extension,listener);
		Location end=sAXEventStream.getLocation();
		matchEndElement(sAXEventStream,name);
		// The anonymous subclass overrides initAttrs() so the attributes read from the start tag
		// are applied during the superclass-constructor sequence.
		final Element_type result=new Element_type(
			elems_1_singletype
			) {
			@Override protected void initAttrs() { initAttrs(attrs); }
		};
		result.setLocation(start,end);
		if (listener!=null) { listener.element(result); }
		return result;
	}

	/**
	 * Semiparse all leading elements of type "type" from a list iterator.
	 * <code>&lt;!ELEMENT type
	 *		(singletype+)
	 *		</code>
	 * @param bufferedIterator
	 */
	static Element_type[] semiparseStar(
		LookaheadIterator<? extends Element> bufferedIterator
		)
		throws TDOMException
	{
		ArrayList<Element_type> result=new ArrayList<Element_type>();
		while (lookahead(bufferedIterator,false))
			result.add(semiparse(bufferedIterator));
		return result.toArray(new Element_type[result.size()]);
	}

	/**
	 * Semiparse one or more leading elements of type "type" 
	 * from a list iterator.
	 * <code>&lt;!ELEMENT type
	 *		(singletype+)
	 *		</code>
	 */
	static Element_type[] semiparsePlus(
		LookaheadIterator<? extends Element> bufferedIterator
		)
		throws TDOMException
	{
		ArrayList<Element_type> result=new ArrayList<Element_type>();
		do {
			result.add(semiparse(bufferedIterator));
		} while (lookahead(bufferedIterator,false));
		return result.toArray(new Element_type[result.size()]);
	}

	@Opt
	static Element_type semiparseOptional(
		LookaheadIterator<? extends Element> bufferedIterator
		)
		throws TDOMException
	{
		return lookahead(bufferedIterator,false) ? semiparse(bufferedIterator) : null;
	}

	/**
	 * Lookahead for an element of type "type"
	 * @param bufferedIterator
	 * @param optionalTag unused
	 * @return true iff the next element is of type "type"
	 */
	static boolean lookahead(
		LookaheadIterator<? extends Element> bufferedIterator,
		boolean optionalTag
		)
	{
		// Recognition uses the tag index alone; a different element class reusing index 41 would
		// be mistaken for this type.
		if (bufferedIterator.hasNext()
		 && bufferedIterator.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		else
			return false;
	}

	/**
	 * Semiparse an element of type "type" from a preparsed stream of element.
	 * <code>&lt;!ELEMENT type
	 *		(singletype+)
	 * </code>
	 * @param bufferedIterator
	 */
	static Element_type semiparse(
		LookaheadIterator<? extends Element> bufferedIterator
		)
		throws TDOMException
	{
		if (!bufferedIterator.hasNext())
			throw new TDOMException("expected <"+Element_type.name+">, found end");
		Element elem=bufferedIterator.lookahead(0);
		// Peeks before consuming so the iterator stays at the mismatching element when this
		// throws.
		if (elem.getTagIndex()==TAG_INDEX)
			return (Element_type)bufferedIterator.next();
		throw new TDOMException("expected <"+Element_type.name+">, found <"+elem.getName()+">");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void  host(Visitor visitor)
	{ visitor.visit(this); }

	@Override
	public void  identify(BaseMatcher matcher)
	{ matcher.action(this); }

	public final Element_type checkRequiredAttrs()
	{ return this; }

	/**
	 * Get the interface and implementation class of this element.
	 * @return information about this element
	 */
	@User
	public static TypedDTD.ElementInfo  getInterfaceInfo()
	{ return new TypedDTD.ElementInfo(name,Element_type.class); }


}
