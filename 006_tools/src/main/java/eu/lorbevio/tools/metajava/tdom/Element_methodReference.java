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
 * Implementation of the <code>TypedNode</code> class corresponding to element
 * <code>methodReference</code>.
 * 
 *  
 *        methodReference ::=
 *        genericInstantiation? id
 *      
 */
@Undocumented
public class Element_methodReference
		extends
		Element_primaryOp
		implements
		Visitable< Visitor >,
		Matchable< BaseMatcher >
{

	/**
	 * lookahead and semiparse identify this class by this index. Another class sharing it would be
	 * accepted here and then fail the cast in semiparse.
	 */
	public final static int TAG_INDEX = 161;

	/**
	 * The tag/element name.
	 */
	public final static java.lang.String TAG_NAME = "methodReference";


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
	 * A leading optional element.
	 */
	Element_genericInstantiation elem_1_genericInstantiation;

	/**
	 * A non-optional leading element.
	 */
	Element_id elem_1_id;


	/**
	 * Creates a new element instance with the specified content.
	 */
	public Element_methodReference(final Element_genericInstantiation elem_1_genericInstantiation, final Element_id elem_1_id)
	{
		// set() applies checkStrict to the id, so construction and later calls to set() share that
		// check.
		super(name);
		set(elem_1_genericInstantiation, elem_1_id);
	}


	/**
	 * Cached parse closure.
	 */
	private static TypedContent.ParsingConstructor< ? extends Element_methodReference, Element, Extension, RuntimeException > parseClosure;


	/**
	 * Cached decode closure.
	 */
	private static TypedContent.DecodingConstructor< ? extends Element_methodReference, Extension, RuntimeException > decodeClosure;


	/**
	 * This constructor assigns the fields directly instead of calling set(). Slots are read in
	 * grammar order, since j++ yields 0 and then 1: slot 0 holds the optional genericInstantiation
	 * and slot 1 the id.
	 */
	private Element_methodReference(final org.w3c.dom.Element element, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomContentException
	{
		// call constructor for internal state
		super(element);
		// extract the element selector with which we must work
		final ContentMapping _selectedContent = DTD.dtd.parseContent(element);
		// index into the DOM element's nodes
		int j = 0;
		// retrieve the optional genericInstantiation child
		elem_1_genericInstantiation = TypedElement.parseOptional(Element_genericInstantiation.getParseClosure(), _selectedContent.getElem(j++), metaData, l);
		// retrieve the id child
		elem_1_id = Element_id.parse(_selectedContent.getElem(j++), metaData, l);
	}


	/**
	 * Construct and parse with internal use only.
	 */
	Element_methodReference(final ContentMapping content, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomContentException
	{
		// This reuses the DOM-element constructor on the element extracted from the mapping.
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
	private Element_methodReference(final TypedAttribute.__PreAtts pre, final Element... content)
			throws TdomContentException
	{
		super(name);
		// initialise the children iterator
		final LookaheadIterator< ? extends Element > _children = new LookaheadIterator(content);
		// assign content with expected type
		set(Element_genericInstantiation.semiparseOptional(_children), Element_id.semiparse(_children));
		// Both grammar terms have been consumed at this point. Any element still left, such as a
		// second id, is rejected with that element's name.
		if (_children.hasNext())
		{
			throw new TdomContentException(null, _children.next().getName());
		}
	}


	/**
	 * Construct from semiparsed content.
	 * 
	 * 
	 * @see Element_methodReference
	 */
	@SuppressWarnings(
		{
				"unchecked",
				"rawtypes"
		})
	@SemiparsingConstructor
	@SafeVarargs
	public Element_methodReference(final Attributes attrs, final Element... body)
			throws TdomContentException
	{
		// call the internal constructor
		this(TypedAttribute.__preAtts, body);
		// init attributes if given
		if (attrs != null)
		{
			// Attributes are applied only when supplied; content has already been checked by the
			// internal constructor.
			initAttrsSafe(null, null, attrs);
		}
	}


	/**
	 * Construct from semiparsed content.
	 * 
	 * 
	 * @see Element_methodReference
	 */
	@SuppressWarnings(
		{
				"unchecked",
				"rawtypes"
		})
	@SafeVarargs
	public Element_methodReference(final Element... body)
			throws TdomContentException
	{
		// call the internal constructor
		this(TypedAttribute.__preAtts, body);
	}


	/**
	 * Sets the specified content.
	 */
	public void set(final Element_genericInstantiation elem_1_genericInstantiation, final Element_id elem_1_id)
	{
		this.elem_1_genericInstantiation = elem_1_genericInstantiation;
		// Only the required id goes through checkStrict. The optional genericInstantiation is
		// stored as given, so null records its absence, as tested by
		// hasElem_1_genericInstantiation().
		this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
	}


	@Override
	public final void encode(final EncodingOutputStream stream, final Extension metaData)
			throws IOException
	{
		// The encoding order must match decode(): first the optional genericInstantiation, then
		// the id. Reordering one side without the other breaks the round trip.
		encodeOptional(false, elem_1_genericInstantiation, stream, metaData);
		elem_1_id.encode(false, stream, metaData);
	}


	/**
	 * Decode from the specified decoding input stream.
	 */
	static Element_methodReference decode(final DecodingInputStream stream, final Extension metaData)
			throws IOException,
				TdomContentException
	{
		// Java evaluates arguments left to right, so the optional genericInstantiation is read
		// from the stream before the id. This mirrors the order used in encode().
		return new Element_methodReference(decodeOptional(Element_genericInstantiation.getDecodeClosure(), stream, metaData), Element_id.decode(stream, metaData));
	}


	@Override
	public void __dumpElementSnapshot(java.util.List< TypedSubstantial< Extension > > nodes)
	{
		// Snapshot order follows the grammar. The optional child is left out when absent, while
		// the id is always added.
		if (this.elem_1_genericInstantiation != null)
		{
			nodes.add(this.elem_1_genericInstantiation);
		}
		nodes.add(this.elem_1_id);
	}


	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}


	@Undocumented
	public boolean hasElem_1_genericInstantiation()
	{
		return this.elem_1_genericInstantiation != null;
	}


	@Undocumented
	@Opt
	public Element_genericInstantiation getElem_1_genericInstantiation()
	{
		return this.elem_1_genericInstantiation;
	}


	@Undocumented
	public Element_genericInstantiation setElem_1_genericInstantiation(final Element_genericInstantiation newElem_1_genericInstantiation)
	{
		final Element_genericInstantiation oldElem_1_genericInstantiation = getElem_1_genericInstantiation();
		// The previous value is read before overwriting and may be null.
		this.elem_1_genericInstantiation = checkStrict("newElem_1_genericInstantiation", newElem_1_genericInstantiation);
		return oldElem_1_genericInstantiation;
	}


	@Undocumented
	public Element_id getElem_1_id()
	{
		return this.elem_1_id;
	}


	@Undocumented
	public Element_id setElem_1_id(final Element_id newElem_1_id)
	{
		final Element_id oldElem_1_id = getElem_1_id();
		// Returns the replaced id so callers can keep or discard it.
		this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return oldElem_1_id;
	}


	static Element_methodReference parse(final org.w3c.dom.Element element, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomContentException
	{
		return new Element_methodReference(element, metaData, l);
	}


	static Element_methodReference parse(final ContentMapping content, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomContentException
	{
		return new Element_methodReference(content, metaData, l);
	}


	/**
	 * Gets a parse closure of the correct type.
	 * 
	 * @return A dispatch object implementing <code>ParsingConstructor</code> (for internal use only).
	 */
	static TypedContent.ParsingConstructor< ? extends Element_methodReference, Element, Extension, RuntimeException > getParseClosure()
	{
		// The closure is created on first request and reused afterwards. It keeps no state of its
		// own and only forwards to the static parse methods.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor< Element_methodReference, Element, Extension, RuntimeException >()
			{

				@Override
				public Element_methodReference newInstance(final ContentMapping content, final Extension metaData, final TypedNode.ParseListener< Element > l)
						throws TdomContentException
				{
					return Element_methodReference.parse(content, metaData, l);
				}


				@Override
				public Element_methodReference newInstance(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
						throws TdomXmlException,
							TdomContentException
				{
					return Element_methodReference.parse(input, metaData, l);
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
	static TypedContent.DecodingConstructor< ? extends Element_methodReference, Extension, RuntimeException > getDecodeClosure()
	{
		// This is created once and reused; it only forwards to decode().
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor< Element_methodReference, Extension, RuntimeException >()
			{

				@Override
				public Element_methodReference newInstance(final DecodingInputStream stream, final Extension metaData)
						throws IOException,
							TdomContentException
				{
					return Element_methodReference.decode(stream, metaData);
				}
			};
		}
		return decodeClosure;
	}


	/**
	 * Zero or more instances of this element.
	 */
	static Element_methodReference[] parseStar(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomXmlException,
				TdomContentException
	{
		// initialise a dynamic data structure
		final java.util.List< Element_methodReference > array = new ArrayList< Element_methodReference >();
		// check if another repetition occurs
		while (lookahead(input, metaData, false))
		{
			// parse and append the found instance
			array.add(parse(input, metaData, l));
		}
		// return as fixed size array
		return array.toArray(new Element_methodReference[array.size()]);
	}


	/**
	 * One or more instances of this element (at least one).
	 */
	static Element_methodReference[] parsePlus(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomXmlException,
				TdomContentException
	{
		// initialise a dynamic data structure
		final java.util.List< Element_methodReference > array = new ArrayList< Element_methodReference >();
		// The do/while parses one instance before any lookahead, so a missing first element fails
		// inside parse rather than producing an empty array.
		do
		{
			// parse and append the found instance
			array.add(parse(input, metaData, l));
			// loop as long as matched occurrences can be parsed
		}
		while (lookahead(input, metaData, false));
		// finally return as fixed size array
		return array.toArray(new Element_methodReference[array.size()]);
	}


	/**
	 * At most one instance of this element.
	 */
	static Element_methodReference parseOptional(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomXmlException,
				TdomContentException
	{
		// Returns null when the next start tag is not methodReference, consuming nothing.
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
		// A match depends only on the next start tag being methodReference.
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
	public static Element_methodReference parse(final SAXEventStream input, final Extension metaData, final TypedNode.ParseListener< Element > l)
			throws TdomXmlException,
				TdomContentException
	{
		// remember starting location
		final Location startLocation = input.getLocation();
		// first tag must match
		matchStartElement(input, name);
		// if the element had content, we have now to extract leading ethereals
		List leadingEthereals = extractEthereals(input);

		// now parse leading elements
		final Element_genericInstantiation elem_1_genericInstantiation = Element_genericInstantiation.parseOptional(input, metaData, l);
		// The id is parsed with parse rather than parseOptional, so its absence raises an
		// exception instead of yielding null.
		final Element_id elem_1_id = Element_id.parse(input, metaData, l);


		// final ending tag must match
		final Location endLocation = input.getLocation();
		// endLocation was taken before this call, so the recorded end is the position where the
		// end tag starts.
		matchEndElement(input, name);

		// instantiate the element
		final Element_methodReference current = new Element_methodReference(elem_1_genericInstantiation, elem_1_id);
		current.setLocation(startLocation, endLocation);
		// The preceding-ethereals getter is called only when there is something to add, because
		// calling it installs the container. Elements without leading ethereals get no container
		// here.
		if (!leadingEthereals.isEmpty())
		{
			// use the main getter, forces the container to be installed
			current.getPrecedingEthereals().addAll(leadingEthereals);
		}
		// trailing ethereals must be added
		final List trailingEthereals = extractEthereals(input);
		// These ethereals are extracted after the end tag has been matched, so they are attached
		// as trailing the element, not inside it.
		if (!trailingEthereals.isEmpty())
		{
			current.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}

		// inform registered listener if any
		if (l != null)
		{
			// The listener is optional and is notified only once the element is complete, with
			// location and ethereals already set.
			l.element(current);
		}

		// return the instance
		return current;

	}

	/**
	 * Zero or more instances of this element.
	 */
	static Element_methodReference[] semiparseStar(final LookaheadIterator< ? extends Element > iter)
			throws TdomContentException
	{
		// initialise a dynamic data structure
		final java.util.List< Element_methodReference > array = new ArrayList< Element_methodReference >();
		// check if another repetition occurs
		while (lookahead(iter, false))
		{
			// append the parsed instance
			array.add(semiparse(iter));
		}
		// return as fixed size array
		return array.toArray(new Element_methodReference[array.size()]);
	}


	/**
	 * One or more instances of this element (at least one).
	 */
	static Element_methodReference[] semiparsePlus(final LookaheadIterator< ? extends Element > iter)
			throws TdomContentException
	{
		// initialise a dynamic data structure
		final java.util.List< Element_methodReference > array = new ArrayList< Element_methodReference >();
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
		return array.toArray(new Element_methodReference[array.size()]);
	}


	/**
	 * At most one instance of this element.
	 */
	@Opt
	static Element_methodReference semiparseOptional(final LookaheadIterator< ? extends Element > iter)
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
	 * Checks if an instance of {@link Element_methodReference} can be parsed from
	 * the specified content.
	 *
	 * @param iter The iterator over the child elements of the parent
	 * @return <code>true</code> iff the next child element in this parent
	 *         hierarchy starts a term valid in this parent's content selector
	 */
	static boolean lookahead(final LookaheadIterator< ? extends Element > iter, final boolean allowEmpty)
	{
		// The match is by tag index, not by name. hasNext() is checked first, so an exhausted
		// iterator gives false instead of failing in lookahead(0).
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
	static Element_methodReference semiparse(final LookaheadIterator< ? extends Element > iter)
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
			return (Element_methodReference) iter.next();
		}
		else
		{
			// On a mismatch the element is left in the iterator and its name is reported.
			throw new TdomContentException(null, current.getName());
		}
	}


	@Override
	public void host(final Visitor v)
	{
		// Overload resolution picks the visit method for Element_methodReference at compile time,
		// which gives double dispatch.
		v.visit(this);

	}


	@Override
	public void identify(final BaseMatcher on)
	{
		// The matcher's action overload is chosen by this element's static type.
		on.action(this);
	}


	public final Element_methodReference checkRequiredAttrs()
	{
		// This element has no required attributes, so nothing is checked and the element is
		// returned for chaining.
		return this;
	}


	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object is built on every call.
		return new TypedDTD.ElementInfo(name, Element_methodReference.class);
	}
}
