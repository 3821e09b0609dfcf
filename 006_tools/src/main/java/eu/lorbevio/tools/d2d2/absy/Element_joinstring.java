/*
 * Defines the typed element that holds exactly one Element_stringconst child and no required
 * attributes. Instances come from a programmatic constructor, a DOM element or content mapping, a
 * SAX event stream, a binary decode, or by semiparsing an array of already built elements. The
 * result is always the same single child, which encode writes and decode reads back. The star,
 * plus and optional helpers let a parent's parser consume repeated or optional occurrences. For
 * SAX streams they look ahead by tag name, and for iterators by tag index. Lazily created static
 * closures expose the parse and decode entry points to generic runtime code.
 */
package eu.lorbevio.tools.d2d2.absy;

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

@Undocumented
@SuppressWarnings("all")
public class Element_joinstring
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/** The tag-index */
	public static final int TAG_INDEX = 7;

	/** Tag-name, namespace, prefix, and local name */
	public static final String TAG_NAME = "joinstring";

	public static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * The SAX lookahead and the start and end tag matching compare against this value. It is built
	 * from TAG_NAME alone.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * The single model child. The programmatic, semiparsing and decoding paths store it through
	 * set and checkStrict. The DOM path assigns it directly.
	 */
	Element_stringconst elem_1_stringconst;

	/**
	 * Programmatic constructor
	 */

	public Element_joinstring(Element_stringconst elem_1)
	{
		super(name);
		set(elem_1);
	}

	/**
	 * For use in {@link #parse(org.w3c.dom.Element, Extension, TypedNode.ParseListener)} only
	 */
	private Element_joinstring(org.w3c.dom.Element e, Extension environment,
			TypedNode.ParseListener<Element> listener) throws TdomContentException
	{
		// The child is parsed from the DOM element's content as listed by DTD.dtd.parseContent. It
		// is assigned straight to the field without going through set.
		super(e);

		// --- model (stringconst) ---

		this.elem_1_stringconst = Element_stringconst.parse(DTD.dtd.parseContent(e),
				environment, listener);
	}

	/**
	 * Parsing constructor
	 *
	 * @param xmlRepresentation
	 *        The mapping holding the DOM element to parse
	 * @param environment
	 *        The runtime environment
	 * @param listener
	 *        Notified of each parsed element, may be null
	 * @throws TdomContentException
	 *         thrown if the content does not match the element's model
	 */
	Element_joinstring(ContentMapping xmlRepresentation,
			Extension environment, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		// Extracts the DOM element from the mapping and reuses the private DOM constructor, so
		// both parse routes build the child the same way.
		this(extractElement(xmlRepresentation), environment, listener);
	}

	/**
	 * Semiparser. See {@link SemiparsingConstructor} for purpose and
	 * usage.
	 */

	@SafeVarargs
	private Element_joinstring(TypedAttribute.__PreAtts p, Element... substantials)
			throws TdomContentException
	{
		super(name);
		// The iterator lets Element_stringconst.semiparse inspect the next element before
		// consuming it.
		@SuppressWarnings("unchecked")
		LookaheadIterator<Element> iter = new LookaheadIterator<>(
				substantials);

		// --- model (stringconst) ---

		this.set(Element_stringconst.semiparse(iter));
		// After the one child is taken, any element left over breaks the model. For example,
		// passing (stringconst, stringconst) consumes the first and throws with the second's name.
		if (iter.hasNext())
		{
			throw new TdomContentException(null, iter.next().getName());
		}
	}

	/**
	 * Semiparser
	 *
	 * @param a
	 *        The attributes to set, may be null
	 * @param substantials
	 *        The child elements
	 */

	@SemiparsingConstructor
	@SafeVarargs
	public Element_joinstring(@Opt Attributes a, Element... substantials)
			throws TdomContentException
	{
		// header
		this(TypedAttribute.__preAtts, substantials);

		// Attributes are applied only after the content check has passed. A null attribute set
		// leaves the element as the plain semiparser built it.
		if (a != null)
		{
			// --- remaining attributes --------------------
			this.initAttrsSafe(null, null, a);
		}
	}

	/**
	 * Semiparser without attributes.
	 * Equivalent to the semiparser with null attributes.
	 */
	@SafeVarargs
	public Element_joinstring(Element... substantials)
			throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
	}

	/**
	 * Sets the model content.
	 */
	public void set(Element_stringconst elem_1)
	{
		// Every programmatic assignment of the child goes through checkStrict under this field
		// name.
		this.elem_1_stringconst = checkStrict("elem_1_stringconst", elem_1);
	}

	@Override
	public final void encode(EncodingOutputStream stream,
			Extension enviroment) throws IOException
	{
		// Only the child is written, with the flag false. No tag or attributes are written here,
		// and decode must read back exactly one stringconst to stay in step.
		elem_1_stringconst.encode(false, stream, enviroment);
	}

	static Element_joinstring decode(DecodingInputStream stream,
			Extension enviroment) throws IOException, TdomContentException
	{
		// Wraps the decoded child with the programmatic constructor, so it passes through
		// checkStrict like any hand-built element.
		return new Element_joinstring(
				Element_stringconst.decode(stream, enviroment));
	}

	/** Adds the direct sub-element of this element to the list */
	@Override public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
		list.add(elem_1_stringconst);
	}

	/** The tag-index */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// ------------------------------------------------
	// Direct content access
	// ------------------------------------------------

	/**
	 * Access to elem_1
	 */
	@Undocumented
	public Element_stringconst getElem_1_stringconst()
	{
		return elem_1_stringconst;
	}

	/**
	 * Update-by-set for
	 * {@link #getElem_1_stringconst() elem_1}.
	 *
	 * @return The replaced object (!)
	 */
	@Undocumented
	public Element_stringconst setElem_1_stringconst(Element_stringconst newElem_1)
	{
		Element_stringconst old = getElem_1_stringconst();
		// The previous child is captured before the assignment, so the caller receives the object
		// that was replaced, not the new one.
		this.elem_1_stringconst = checkStrict("newElem_1_stringconst", newElem_1);
		return old;
	}

	// ------------------------------------------------

	/*
	 * (1) ===========================================================
	 * Element-specific forms of parse() and the closures
	 */

	/** Parser from a DOM element */
	static Element_joinstring parse(org.w3c.dom.Element e,
			Extension enviroment, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_joinstring(e, enviroment, listener);
	}

	/** Parser from a content mapping */
	static Element_joinstring parse(ContentMapping xmlRepresentation,
			Extension enviroment, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_joinstring(xmlRepresentation,
				enviroment, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_joinstring, Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_joinstring, Element, Extension, RuntimeException>
			getParseClosure()
	{
		// The closure is built on first request and then reused. It holds no state of its own and
		// only forwards both overloads to the static parse methods.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_joinstring, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_joinstring newInstance(
						ContentMapping xmlRepresentation,
						Extension enviroment, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
				{
					return Element_joinstring.parse(xmlRepresentation,
							enviroment, listener);
				}

				@Override
				public Element_joinstring newInstance(SAXEventStream stream,
						Extension enviroment, TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomXmlException
				{
					return Element_joinstring.parse(stream,
							enviroment, listener);
				}
			};
		}

		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_joinstring, Extension, RuntimeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_joinstring, Extension, RuntimeException>
			getDecodeClosure()
	{
		// Built lazily like parseClosure, this closure forwards to decode.
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_joinstring, Extension, RuntimeException>()
			{
				@Override
				public Element_joinstring newInstance(
						DecodingInputStream stream,
						Extension enviroment) throws IOException,
						TdomContentException
				{
					return Element_joinstring.decode(stream, enviroment);
				}
			};
		}

		return decodeClosure;
	}

	/*
	 * (2) ===========================================================
	 * Lookaheads and parsers on SAX event streams
	 */

	static Element_joinstring[] parseStar(SAXEventStream stream,
			Extension environment, TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_joinstring> list = new ArrayList<>();
		// Matches zero or more elements. The loop ends at the first event that is not a joinstring
		// start tag, and no match yields an empty array.
		while (lookahead(stream, environment, false))
		{
			Element_joinstring match = parse(stream, environment, listener);
			list.add(match);
		}
		return list.toArray(new Element_joinstring[list.size()]);
	}

	static Element_joinstring[] parsePlus(
			SAXEventStream stream, Extension environment,
			TypedNode.ParseListener<Element> listener) throws TdomContentException,
			TdomXmlException
	{
		ArrayList<Element_joinstring> list = new ArrayList<>();
		// The first element is parsed without a lookahead, so a missing occurrence fails inside
		// parse when the start tag does not match.
		do
		{
			Element_joinstring match = parse(stream, environment, listener);
			list.add(match);
		}
		while (lookahead(stream, environment, false));
		return list.toArray(new Element_joinstring[list.size()]);
	}

	static Element_joinstring parseOptional(
			SAXEventStream stream, Extension environment,
			TypedNode.ParseListener<Element> listener) throws TdomContentException,
			TdomXmlException
	{
		// Returns null when the next event is not this element's start tag. Nothing is consumed in
		// that case.
		if (lookahead(stream, environment, false))
			return parse(stream, environment, listener);
		return null;
	}

	/*
	 * The skipEthereals flag is not used.
	 */
	static boolean lookahead(SAXEventStream stream,
			Extension environment, boolean skipEthereals)
	{
		// Only the upcoming start tag's name is checked. The skipEthereals flag and the
		// environment do not change the result.
		return stream.lookaheadStartElement(name);
	}

	/**
	 * parse() from a SAX event stream, with listener notification
	 */
	public static Element_joinstring parse(
			SAXEventStream stream, Extension environment,
			TypedNode.ParseListener<Element> listener) throws TdomContentException,
			TdomXmlException
	{
		// Each location is taken before its tag is consumed. The start location therefore points
		// at the opening tag, and the end location is taken just before the closing tag.
		Location startTagLocation = stream.getLocation();
		// --------------------------------
		matchStartElement(stream, name);
		// ---
		List preEthereals = extractEthereals(stream);
		// ---
		Element_stringconst elem_1 = Element_stringconst.parse(stream,
				environment, listener);
		// ---
		Location endTagLocation = stream.getLocation();
		matchEndElement(stream, name);
		// ---
		Element_joinstring result = new Element_joinstring(elem_1);
		// --------------------------------
		result.setLocation(startTagLocation, endTagLocation);
		// ---
		if (!preEthereals.isEmpty())
		{
			// Ethereals found between the start tag and the child are attached as this element's
			// preceding ethereals.
			result.getPrecedingEthereals().addAll(preEthereals);
		}
		// ---
		List postEthereals = extractEthereals(stream);
		// ---
		if (!postEthereals.isEmpty())
		{

			// Ethereals that follow the end tag are consumed here and attached as trailing
			// ethereals of this element.
			result.getEtherealContainer().getTrailingEthereals().addAll(
					postEthereals);
		}
		// --------------------------------
		if (listener != null)
		{
			// The listener hears about the child first, because the child's own parse receives the
			// same listener, and then about this element.
			listener.element(result);
		}
		return result;
	}

	/*
	 * (3) ===========================================================
	 * {Lookaheads and parsers} for semi-parsing.
	 */

	static Element_joinstring[] semiparseStar(
			LookaheadIterator<? extends Element> iter)
			throws TdomContentException
	{
		ArrayList<Element_joinstring> list = new ArrayList<>();
		while (lookahead(iter, false))
		{
			Element_joinstring match = semiparse(iter);
			list.add(match);
		}
		return list.toArray(new Element_joinstring[list.size()]);
	}

	static Element_joinstring[] semiparsePlus(
			LookaheadIterator<? extends Element> iter)
			throws TdomContentException
	{
		ArrayList<Element_joinstring> list = new ArrayList<>();
		do
		{
			Element_joinstring match = semiparse(iter);
			list.add(match);
		}
		while (lookahead(iter, false));
		return list.toArray(new Element_joinstring[list.size()]);
	}

	static @Opt
	Element_joinstring semiparseOptional(
			LookaheadIterator<? extends Element> iter)
			throws TdomContentException
	{
		if (lookahead(iter, false))
			return semiparse(iter);
		return null;
	}

	/*
	 * The skipEthereals flag is not used.
	 */
	static boolean lookahead(
			LookaheadIterator<? extends Element> iter,
			boolean skipEthereals)
	{
		// Matches by tag index rather than name. An exhausted iterator gives false instead of
		// throwing.
		return (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX);
	}

	/**
	 * Takes the next element if it is of this type
	 */
	static Element_joinstring semiparse(
			LookaheadIterator<? extends Element> iter)
			throws TdomContentException
	{
		if (!iter.hasNext())
		{
			// An empty iterator raises the end-of-content exception. An element of the wrong type
			// raises the general content exception below.
			throw new TdomContentEndException(null);
		}
		Element el = iter.lookahead(0);
		if (el.getTagIndex() == TAG_INDEX)
		{
			// The element is consumed only after its index has matched, so on a mismatch the
			// iterator is left untouched for the caller.
			el = iter.next();
			return (Element_joinstring) el;
		}
		throw new TdomContentException(null, el.getName());
	}

	/**
	 * Visitor-host
	 */
	@Override
	public void host(Visitor v)
	{
		v.visit(this);
	}

	/**
	 * Matcher-host
	 */
	@Override
	public void identify(BaseMatcher m)
	{
		m.action(this);
	}

	/**
	 * There are no required attributes; returns this element.
	 */
	public final Element_joinstring checkRequiredAttrs()
	{
		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new ElementInfo is built on each call from the shared name and this class.
		return new TypedDTD.ElementInfo(name, Element_joinstring.class);
	}

}
