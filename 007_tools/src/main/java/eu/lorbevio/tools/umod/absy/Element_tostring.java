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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This class models an element of type <code>tostring</code>: <br>
 * <code>&lt;!ELEMENT tostring (javablock) &gt;</code>
 * @see eu.lorbevio.tools.umod.absy.Element
 */
@User
public class Element_tostring
		extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The tag index of this element type.
	 */
	public final static int TAG_INDEX = 33;

	/**
	 * <code>javablock</code>
	 */
	Element_javablock elem_1_javablock;

	/**
	 * The XML 1.0 tag name.
	 */
	public final static String TAG_NAME="tostring";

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
	 * Create a new element of type "tostring".
	 * @param elem_1_javablock
	 */
	public Element_tostring(
		Element_javablock elem_1_javablock
		)
	{
		super(name);
		initAttrs();
		set(
			elem_1_javablock
			);
	}

	/**
	 * Parse an element of type "tostring".
	 * @param domElement a DOM tree to be structurally parsed
	 * @param extension the extension object to be passed down the parser dynamics
	 * @param listener an optional listener on the parsing dynamics 
	 * @throws TDOMException if {@code domElement} does not match the stream
	 */
	private Element_tostring(
		org.w3c.dom.Element domElement,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		// The DOM path maps the children through the DTD first, so the javablock parse sees
		// content already matched to the model.
		super(domElement);
		ContentMapping mapping=DTD.dtd.parseContent(domElement);
		this.elem_1_javablock=Element_javablock.parse(mapping,extension,listener);
	}

	/**
	 * A tail-recursive alias for parsing.
	 */
	Element_tostring(
		ContentMapping mapping,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{ 
		// extractElement recovers the DOM element from the mapping, so both parse paths share the
		// private DOM constructor.
		this(extractElement(mapping),extension,listener);
	}

	/**
	 * Construct an element of type "tostring" from semiparsed content.
	 * @param elements
	 * @throws TDOMException if the list of elements does not match the element type's content model.
	 */
	@SafeVarargs
	public Element_tostring(
		Element ... elements
		)
		throws TDOMException
	{ 
		this((Attributes)null,elements);
	}

	/**
	 * A semiparsing constructor for new elements of type "tostring".
	 * See usage information at the constructor of the super class!
	 * @param attrs the attributes to be set, may be null
	 * @param elements the "semiparsed" content of the new element.
	 * @throws TDOMException if the list of elements does not match the element type
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_tostring(
		@Opt Attributes attrs,
		Element ... elements
		)
		throws TDOMException
	{ 
		// Content model is exactly one javablock: the semiparse call consumes it, and any element
		// left over afterwards is rejected.
		super(name);
		// Attributes passed in are applied first; the following no-argument initAttrs() call is
		// the hook that the SAX parse path overrides to apply the attributes it read.
		if (attrs!=null) { initAttrs(attrs); }
		initAttrs();
		LookaheadIterator<Element> bufferedIterator
				=new LookaheadIterator<Element>(elements);
		set(
			Element_javablock.semiparse(bufferedIterator)
			);
		// A trailing element after the single javablock violates the content model, so the
		// constructor fails instead of silently dropping it.
		if (bufferedIterator.hasNext())
			throw new TDOMException("expected end, found <"
				+bufferedIterator.next().getName()+">");
	}

	/**
	 * Internal method for setting the object fields extracted from
	 * child content of a type "tostring" element during parsing.
	 */
	public void set(
		Element_javablock elem_1_javablock
		)
	{
		// checkStrict guards the single required child; the field must hold a javablock after
		// every set call.
		this.elem_1_javablock=checkStrict("elem_1_javablock",elem_1_javablock);
	}

	/**
	 * Encode content
	 */
	@Override
	public final void encode( EncodingOutputStream output, Extension extension)
			throws IOException
	{
		// Only the one child is written; decode reads it back in the same order, so the two must
		// change together.
		elem_1_javablock .encode( false, output, extension)
		;
	}

	/**
	 * Decode content
	 */
	static Element_tostring decode(
		DecodingInputStream input,
		Extension extension
	)
			throws IOException, TdomContentException
	{
		// Decoding rebuilds through the public constructor, so the same strict check on the child
		// applies to decoded data.
		return (new Element_tostring(
			Element_javablock.decode(
				input,
				extension)
		))
		;
	}

	@Override
	public void __dumpElementSnapshot(
		List<TypedSubstantial<Extension>> map
		)
	{
		map.add( elem_1_javablock );
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * Return the field
	 * <code>Element_javablock elem_1_javablock</code> 
	 * @return the content of {@code this}
	 */
	@User
	public Element_javablock  getElem_1_javablock ()
	{
		return this.elem_1_javablock;
	}

	/**
	 * Substitute the field
	 * <code>Element_javablock elem_1_javablock</code>
	 * @param newElem_1_javablock the content of the new element of type "tostring".
	 * @return the old content of {@code this}
	 */
	@User
	public Element_javablock setElem_1_javablock( 
		Element_javablock newElem_1_javablock )
	{
		// The previous child is captured before the check so a rejected replacement leaves the
		// field unchanged.
		Element_javablock result=getElem_1_javablock();
		this.elem_1_javablock=checkStrict("newElem_1_javablock",newElem_1_javablock);
		return result;
	}

	/**
	 * A static method for parsing elements of type "tostring".
	 * 	<code>&lt;!ELEMENT tostring
	 *		(javablock)
	 *		</code>
	 *
	 * @param domElement a DOM tree to be structurally parsed
	 * @throws TDOMException if {@code domElement} does not match the DTD.
	 */
	static Element_tostring parse( 
		org.w3c.dom.Element domElement,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		return new Element_tostring( domElement ,
			extension,
			listener
			);
	}

	/**
	 * A static method for parsing elements of type "tostring".
	 * 	<code>&lt;!ELEMENT tostring
	 *		(javablock)
	 *		</code>
	 *
	 * @param mapping
	 * @throws TDOMException if {@code mapping} does not match the DTD.
	 */
	static Element_tostring parse( 
		ContentMapping mapping,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		return new Element_tostring( mapping ,
			extension,
			listener
			);
	}

	/**
	 * A closure for {@link TypedContent.ParsingConstructor}
	 */
	static private TypedContent.ParsingConstructor<? extends Element_tostring, Element, Extension, TDOMException> parseClosure;

	/**
	 * A closure for {@link TypedContent.ParsingConstructor}.
	 * Get a closure with the parsing constructor of content
	 * of element type "tostring".
	 * <code>&lt;!ELEMENT tostring
	 *		(javablock)
	 *		</code>
	 */
	@SuppressWarnings("unused")
	static TypedContent.ParsingConstructor<? extends Element_tostring, Element, Extension, TDOMException> getParseClosure()
	{
		// Lazily created and cached; the check is not synchronized, so concurrent first calls may
		// each build a closure, all equivalent.
		if (parseClosure==null) {
			parseClosure=new TypedContent.ParsingConstructor<Element_tostring, Element, Extension, TDOMException>() {
			@Override public Element_tostring newInstance(
					ContentMapping mapping,
					Extension extension,
					TypedNode.ParseListener<Element> listener)
					throws TDOMException
				{
					return parse(mapping,extension,listener);
				}
			@Override public Element_tostring newInstance(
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
	static private TypedContent.DecodingConstructor<? extends Element_tostring, Extension, TdomContentException> decodeClosure;

	/**
	 * A closure for {@link TypedContent.DecodingConstructor}.
	 * Get a closure with the decoding constructor of content
	 * of element type "tostring".
	 * <code>&lt;!ELEMENT tostring
	 *		(javablock)
	 *		</code>
	 */
	@SuppressWarnings("unused")
	static TypedContent.DecodingConstructor<? extends Element_tostring, Extension, TdomContentException> getDecodeClosure()
	{
		// Same lazy caching as the parse closure; any instance is interchangeable with another.
		if (decodeClosure==null) {
			decodeClosure=new TypedContent.DecodingConstructor<Element_tostring, Extension, TdomContentException>() {
			@Override public Element_tostring newInstance(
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
	 * Initialize the attributes of type "tostring"; it declares none.
	 * @param  attrs the attributes to be set
	 */
	@Override
	protected void initAttrs( Attributes attrs )
	{ }

	/**
	 * Parse a streamed sequence of elements of type "tostring".
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return a [possibly empty] list of new parsed elems
	 * @throws TDOMException if the list of elements does not match the element type
	 */
	static Element_tostring[] parseStar(
		SAXEventStream sAXEventStream,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		ArrayList<Element_tostring> result=new ArrayList<Element_tostring>();
		// Zero matches yield an empty array, never null.
		while (lookahead(sAXEventStream,extension,false))
			result.add(parse(sAXEventStream,extension,listener));
		return result.toArray(new Element_tostring[result.size()]);
	}

	/**
	 * Parse a streamed sequence of elements of type "tostring" of length +.
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return a nonempty list of new parsed elems
	 * @throws TDOMException if the list of elements does not match the element type
	 */
	static Element_tostring[] parsePlus(
		SAXEventStream sAXEventStream,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		ArrayList<Element_tostring> result=new ArrayList<Element_tostring>();
		// Parses one element before testing lookahead, so a missing first element surfaces as the
		// parse error rather than an empty result.
		do {
			result.add(parse(sAXEventStream,extension,listener));
		} while (lookahead(sAXEventStream,extension,false));
		return result.toArray(new Element_tostring[result.size()]);
	}

	/**
	 * Parse a streamed sequence of elements of type "tostring" of length ?.
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return the new parsed element, or null if none follows
	 * @throws TDOMException if the element does not match the element type
	 */
	static Element_tostring parseOptional(
		SAXEventStream sAXEventStream,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		return lookahead(sAXEventStream,extension,false) ? parse(sAXEventStream,extension,listener) : null;
	}

	/**
	 * Lookahead for the start element event of an element of type "tostring"
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return true iff the start event is of an element "tostring"
	 */
	static boolean lookahead(
		SAXEventStream sAXEventStream,
		Extension extension,
		boolean optionalTag
		)
	{
		if (sAXEventStream.lookaheadStartElement(Element_tostring.name))
			return true;
		else
			return false;
	}

	/**
	 * Parse a streamed element of type "tostring" directly from SAX events.
	 * @param sAXEventStream a stream of SAX events
	 * @param extension the extension object to be passed down the parser dynamics
	 * @return a newly constructed node of type "tostring"
	 * @throws TDOMException if the element stream does not match the DTD
	 */
	public static Element_tostring  parse(
		final SAXEventStream sAXEventStream,
		Extension extension,
		TypedNode.ParseListener<Element> listener
		)
		throws TDOMException
	{
		// The start location is taken before the start tag is consumed and the end location before
		// the end tag, so the recorded span covers the element's content boundaries as the stream
		// reports them.
		Location start=sAXEventStream.getLocation();
		final Attributes attrs=matchStartElement(sAXEventStream,name);
		Element_javablock elem_1_javablock=Element_javablock.parse(sAXEventStream,extension,listener);
		Location end=sAXEventStream.getLocation();
		matchEndElement(sAXEventStream,name);
		// The anonymous subclass overrides initAttrs() so the attributes read from the start tag
		// are applied during the superclass-constructor sequence, before set() runs.
		final Element_tostring result=new Element_tostring(
			elem_1_javablock
			) {
			@Override protected void initAttrs() { initAttrs(attrs); }
		};
		result.setLocation(start,end);
		// The listener is notified only after the location is set, so it sees a complete node.
		if (listener!=null) { listener.element(result); }
		return result;
	}

	/**
	 * Semiparse all leading elements of type "tostring" from a list iterator.
	 * <code>&lt;!ELEMENT tostring
	 *		(javablock)
	 *		</code>
	 * @param bufferedIterator
	 */
	static Element_tostring[] semiparseStar(
		LookaheadIterator<? extends Element> bufferedIterator
		)
		throws TDOMException
	{
		ArrayList<Element_tostring> result=new ArrayList<Element_tostring>();
		while (lookahead(bufferedIterator,false))
			result.add(semiparse(bufferedIterator));
		return result.toArray(new Element_tostring[result.size()]);
	}

	/**
	 * Semiparse one or more leading elements of type "tostring" 
	 * from a list iterator.
	 * <code>&lt;!ELEMENT tostring
	 *		(javablock)
	 *		</code>
	 */
	static Element_tostring[] semiparsePlus(
		LookaheadIterator<? extends Element> bufferedIterator
		)
		throws TDOMException
	{
		ArrayList<Element_tostring> result=new ArrayList<Element_tostring>();
		do {
			// At least one element is required; the first semiparse throws if the iterator does
			// not start with one.
			result.add(semiparse(bufferedIterator));
		} while (lookahead(bufferedIterator,false));
		return result.toArray(new Element_tostring[result.size()]);
	}

	@Opt
	static Element_tostring semiparseOptional(
		LookaheadIterator<? extends Element> bufferedIterator
		)
		throws TDOMException
	{
		return lookahead(bufferedIterator,false) ? semiparse(bufferedIterator) : null;
	}

	/**
	 * Lookahead for an element of type "tostring"
	 * @param bufferedIterator
	 * @param optionalTag unused
	 * @return true iff the next element is of type "tostring"
	 */
	static boolean lookahead(
		LookaheadIterator<? extends Element> bufferedIterator,
		boolean optionalTag
		)
	{
		// Matching is by tag index, not by name, so elements must report their own TAG_INDEX for
		// semiparsing to recognize them.
		if (bufferedIterator.hasNext()
		 && bufferedIterator.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		else
			return false;
	}

	/**
	 * Semiparse an element of type "tostring" from a preparsed stream of element.
	 * <code>&lt;!ELEMENT tostring
	 *		(javablock)
	 * </code>
	 * @param bufferedIterator
	 */
	static Element_tostring semiparse(
		LookaheadIterator<? extends Element> bufferedIterator
		)
		throws TDOMException
	{
		// Fails on an exhausted iterator rather than returning null; callers wanting optional
		// content use semiparseOptional.
		if (!bufferedIterator.hasNext())
			throw new TDOMException("expected <"+Element_tostring.name+">, found end");
		Element elem=bufferedIterator.lookahead(0);
		// Only peeks before consuming, so on a mismatch the iterator is left positioned at the
		// offending element.
		if (elem.getTagIndex()==TAG_INDEX)
			return (Element_tostring)bufferedIterator.next();
		throw new TDOMException("expected <"+Element_tostring.name+">, found <"+elem.getName()+">");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void  host(Visitor visitor)
	{ visitor.visit(this); }

	@Override
	public void  identify(BaseMatcher matcher)
	{ matcher.action(this); }

	public final Element_tostring checkRequiredAttrs()
	{ return this; }

	/**
	 * Get the interface and implementation class of this element.
	 * @return information about this element
	 */
	@User
	public static TypedDTD.ElementInfo  getInterfaceInfo()
	{ return new TypedDTD.ElementInfo(name,Element_tostring.class); }


}
