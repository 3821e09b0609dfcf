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
 * Implementation of the <code>TypedNode</code> class corresponding to element
 * <code>minusAssOp</code>.
 * 
 *  
 *        minusAssOp ::=
 *   EPSILON
 *      
 */
@Undocumented
public class Element_minusAssOp
		extends
		Element_assOp
		implements
		Visitable< Visitor >,
		Matchable< BaseMatcher >
{

	/**
	 * lookahead and semiparse identify this class by this index. A clash with another class would
	 * make the cast in semiparse fail.
	 */
	public final static int TAG_INDEX = 108;

	/**
	 * The tag/element name.
	 */
	public final static java.lang.String TAG_NAME = "minusAssOp";


	/**
	 * The namespace URI.
	 */
	public final static java.lang.String namespaceURI = "";


	/**
	 * The (default) prefix to be used for the element.
	 */
	static final java.lang.String prefix = "";


	/**
	 * The local name of the element (tag/element name without prefix).
	 */
	static final java.lang.String localName = "";


	/**
	 * The namespace name of the element.
	 */
	public final static NamespaceName name = new NamespaceName(TAG_NAME);


	/**
	 * Creates a new empty element instance.
	 */
	public Element_minusAssOp()
	{
		// set() takes no arguments and does nothing, since there is no content.
		super(name);
		set();
	}


	/**
	 * Cached parse closure.
	 */
	private static TypedContent.ParsingConstructor< ? extends Element_minusAssOp, Element, Extension, RuntimeException > parseClosure;


	/**
	 * Cached decode closure.
	 */
	private static TypedContent.DecodingConstructor< ? extends Element_minusAssOp, Extension, RuntimeException > decodeClosure;


	/**
	 * The grammar has no child terms, so no content is read from the DOM element.
	 */
	private Element_minusAssOp(final org.w3c.dom.Element element, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomContentException
	{
		// call constructor for internal state
		super(element);
	}


	/**
	 * Construct and parse with internal use only.
	 */
	Element_minusAssOp(final ContentMapping content, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomContentException
	{
		this(extractElement(content), metaData, l);
	}

	/**
	 * Construct from semiparsed content (for internal use only).
	 */
	@SuppressWarnings(
		{
				"unchecked",
				"rawtypes"
		})
	@SafeVarargs
	private Element_minusAssOp(final TypedAttribute.__PreAtts pre, final TypedSubstantial< Extension >... _content)
			throws TdomContentException
	{
		super(name);
		// The grammar is EPSILON, so the given content goes to semiparseEmpty rather than being
		// matched against child terms.
		semiparseEmpty(_content);
		// finally set the content
		set();
	}


	/**
	 * Construct from semiparsed content.
	 * 
	 * 
	 * @see Element_minusAssOp
	 */
	@SuppressWarnings(
		{
				"unchecked",
				"rawtypes"
		})
	@SemiparsingConstructor
	@SafeVarargs
	public Element_minusAssOp(final Attributes attrs, final TypedSubstantial< Extension >... body)
			throws TdomContentException
	{
		// call the internal constructor
		this(TypedAttribute.__preAtts, body);
		// init attributes if given
		if (attrs != null)
		{
			// Attributes are applied only when supplied.
			initAttrsSafe(null, null, attrs);
		}
	}


	/**
	 * Construct from semiparsed content.
	 * 
	 * 
	 * @see Element_minusAssOp
	 */
	@SuppressWarnings(
		{
				"unchecked",
				"rawtypes"
		})
	@SafeVarargs
	public Element_minusAssOp(final TypedSubstantial< Extension >... body)
			throws TdomContentException
	{
		// call the internal constructor
		this(TypedAttribute.__preAtts, body);
	}


	/**
	 * Sets the specified content.
	 */
	public void set()
	{
	}


	/**
	 * Nothing is written, and decode() reads nothing, so the two stay in step. Adding content
	 * later requires changing both.
	 */
	@Override
	public final void encode(final EncodingOutputStream stream, final Extension metaData)
			throws IOException
	{
		// no content to encode
	}


	/**
	 * Decode from the specified decoding input stream.
	 */
	static Element_minusAssOp decode(final DecodingInputStream stream, final Extension metaData)
			throws IOException,
				TdomContentException
	{
		// No bytes are consumed from the stream; every decoded instance is a fresh empty element.
		return new Element_minusAssOp();
	}


	/**
	 * There are no children to add to the snapshot.
	 */
	@Override
	public void __dumpElementSnapshot(java.util.List< TypedSubstantial< Extension > > nodes)
	{
	}


	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}


	static Element_minusAssOp parse(final org.w3c.dom.Element element, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomContentException
	{
		return new Element_minusAssOp(element, metaData, l);
	}


	static Element_minusAssOp parse(final ContentMapping content, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomContentException
	{
		return new Element_minusAssOp(content, metaData, l);
	}


	/**
	 * Gets a parse closure of the correct type.
	 * 
	 * @return A dispatch object implementing <code>ParsingConstructor</code> (for internal use only).
	 */
	static TypedContent.ParsingConstructor< ? extends Element_minusAssOp, Element, Extension, RuntimeException > getParseClosure()
	{
		// The closure is created on first request and then reused; it only forwards to the static
		// parse methods.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor< Element_minusAssOp, Element, Extension, RuntimeException >()
			{

				@Override
				public Element_minusAssOp newInstance(final ContentMapping content, final Extension metaData, final TypedNode.ParseListener< Element > l)
						throws TdomContentException
				{
					return Element_minusAssOp.parse(content, metaData, l);
				}


				@Override
				public Element_minusAssOp newInstance(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
						throws TdomXmlException,
							TdomContentException
				{
					return Element_minusAssOp.parse(input, metaData, l);
				}
			};
		}
		return parseClosure;
	}


	/**
	 * Gets a decode closure of the correct type.
	 * 
	 * @return A dispatch object implementing <code>DecodingConstructor</code> (for internal use only).
	 */
	static TypedContent.DecodingConstructor< ? extends Element_minusAssOp, Extension, RuntimeException > getDecodeClosure()
	{
		// This is created once and reused; it forwards to decode(), which reads nothing.
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor< Element_minusAssOp, Extension, RuntimeException >()
			{

				@Override
				public Element_minusAssOp newInstance(final DecodingInputStream stream, final Extension metaData)
						throws IOException,
							TdomContentException
				{
					return Element_minusAssOp.decode(stream, metaData);
				}
			};
		}
		return decodeClosure;
	}


	/**
	 * Zero or more instances of this element.
	 */
	static Element_minusAssOp[] parseStar(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomXmlException,
				TdomContentException
	{
		// initialise a dynamic data structure
		final java.util.List< Element_minusAssOp > array = new ArrayList< Element_minusAssOp >();
		// check if another repetition occurs
		while (lookahead(input, metaData, false))
		{
			// parse and append the found instance
			array.add(parse(input, metaData, l));
		}
		// return as fixed size array
		return array.toArray(new Element_minusAssOp[array.size()]);
	}


	/**
	 * One or more instances of this element (at least one).
	 */
	static Element_minusAssOp[] parsePlus(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomXmlException,
				TdomContentException
	{
		// initialise a dynamic data structure
		final java.util.List< Element_minusAssOp > array = new ArrayList< Element_minusAssOp >();
		// The first instance is parsed without lookahead, so a missing element fails in parse
		// instead of yielding an empty array.
		do
		{
			// parse and append the found instance
			array.add(parse(input, metaData, l));
			// loop as long as matched occurrences can be parsed
		}
		while (lookahead(input, metaData, false));
		// finally return as fixed size array
		return array.toArray(new Element_minusAssOp[array.size()]);
	}


	/**
	 * At most one instance of this element.
	 */
	static Element_minusAssOp parseOptional(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomXmlException,
				TdomContentException
	{
		// Returns null and consumes nothing when the next start tag is not minusAssOp.
		if (lookahead(input, metaData, false))
		{
			return parse(input, metaData, l);
		}
		else
		{
			return null;
		}
	}


	static boolean lookahead(final SAXEventStream input, final Extension metaData, final boolean allowEmpty)
	{
		// A match depends only on the next start tag being minusAssOp.
		if (input.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}


	/**
	 * Parses an element of this class from the specified stream.
	 * 
	 * @return A newly created instance of this class.
	 * @param input The input providing the XML stream to parse from.
	 */
	public static Element_minusAssOp parse(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomXmlException,
				TdomContentException
	{
		// remember starting location
		final Location startLocation = input.getLocation();
		// first tag must match
		matchStartElement(input, name);
		// if the element had content, we have now to extract leading ethereals
		List leadingEthereals = extractEthereals(input);

		// final ending tag must match
		final Location endLocation = input.getLocation();
		// endLocation was captured before the end tag is consumed, so it marks where the end tag
		// begins.
		matchEndElement(input, name);

		// instantiate the element
		final Element_minusAssOp current = new Element_minusAssOp();
		current.setLocation(startLocation, endLocation);
		// With no child elements, the leading ethereals are whatever lay between the start and end
		// tags. The container is installed only when there is something to add.
		if (!leadingEthereals.isEmpty())
		{
			// use the main getter, forces the container to be installed
			current.getPrecedingEthereals().addAll(leadingEthereals);
		}
		// trailing ethereals must be added
		final List trailingEthereals = extractEthereals(input);
		// These are extracted after the end tag and are attached as trailing the element.
		if (!trailingEthereals.isEmpty())
		{
			current.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}

		// inform registered listener if any
		if (l != null)
		{
			// The listener may be null and is told of the element only after location and
			// ethereals are set.
			l.element(current);
		}

		// return the instance
		return current;

	}

	/**
	 * Zero or more instances of this element.
	 */
	static Element_minusAssOp[] semiparseStar(final LookaheadIterator< ? extends Element > iter)
			throws TdomContentException
	{
		// initialise a dynamic data structure
		final java.util.List< Element_minusAssOp > array = new ArrayList< Element_minusAssOp >();
		// check if another repetition occurs
		while (lookahead(iter, false))
		{
			// append the parsed instance
			array.add(semiparse(iter));
		}
		// return as fixed size array
		return array.toArray(new Element_minusAssOp[array.size()]);
	}


	/**
	 * One or more instances of this element (at least one).
	 */
	static Element_minusAssOp[] semiparsePlus(final LookaheadIterator< ? extends Element > iter)
			throws TdomContentException
	{
		// initialise a dynamic data structure
		final java.util.List< Element_minusAssOp > array = new ArrayList< Element_minusAssOp >();
		// At least one instance is required; on an empty iterator semiparse throws
		// TdomContentEndException.
		do
		{
			// append the parsed instance
			array.add(semiparse(iter));
			// loop back as long as further matches can be found
		}
		while (lookahead(iter, false));
		// finally return as fixed size array
		return array.toArray(new Element_minusAssOp[array.size()]);
	}


	/**
	 * At most one instance of this element.
	 */
	@Opt
	static Element_minusAssOp semiparseOptional(final LookaheadIterator< ? extends Element > iter)
			throws TdomContentException
	{
		if (lookahead(iter, false))
		{
			return semiparse(iter);
		}
		else
		{
			return null;
		}
	}


	/**
	 * Checks if an instance of {@link Element_minusAssOp} can be parsed from
	 * the specified content.
	 *
	 * @param iter The iterator over the child elements of the parent
	 * @return <code>true</code> iff the next child element in this parent
	 *         hierarchy starts a term valid in this parent's content selector
	 */
	static boolean lookahead(final LookaheadIterator< ? extends Element > iter, final boolean allowEmpty)
	{
		// The match is by tag index, and hasNext() guards the peek at an exhausted iterator.
		if (iter.hasNext() && (iter.lookahead(0).getTagIndex() == TAG_INDEX))
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	/**
	 * Semiparses this element.
	 * 
	 * @param iter The iterator over the children in this parent hierarchy.
	 */
	static Element_minusAssOp semiparse(final LookaheadIterator< ? extends Element > iter)
			throws TdomContentException
	{
		// check for next element
		if (!iter.hasNext())
			throw new TdomContentEndException(null);

		// peek at the next element
		final Element current = iter.lookahead(0);

		// compare the tag index against this class's tag
		if (current.getTagIndex() == TAG_INDEX)
		{
			// tag is a match, so use the current element
			return (Element_minusAssOp) iter.next();
		}
		else
		{
			// The mismatching element stays unconsumed and its name is reported.
			throw new TdomContentException(null, current.getName());
		}
	}


	@Override
	public void host(final Visitor v)
	{
		// Overload resolution selects the visit method for Element_minusAssOp.
		v.visit(this);

	}


	@Override
	public void identify(final BaseMatcher on)
	{
		on.action(this);
	}


	public final Element_minusAssOp checkRequiredAttrs()
	{
		// There are no required attributes; the element is returned for chaining.
		return this;
	}


	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_minusAssOp.class);
	}
}
