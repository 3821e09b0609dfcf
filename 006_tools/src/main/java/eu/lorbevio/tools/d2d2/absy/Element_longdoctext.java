/*
 * Defines a mixed-content typed element whose content list holds only character data. The factory
 * creates content for text and rejects child elements. The content lives in one live CheckedList
 * of UnmixedContent items, which every construction path fills: the programmatic, DOM,
 * content-mapping, SAX, semiparsing and binary decoding routes. Construction and parsing delegate
 * the mixed handling to the inherited parseMixed, semiparseMixed, encodeMixed and decodeMixed.
 * Each of these takes the shared ContentFactory returned by factory(). The star, plus, optional
 * and lookahead helpers let a parent's parser consume occurrences of this element, by name on SAX
 * streams and by tag index on iterators.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
@SuppressWarnings("all")
public class Element_longdoctext
	extends Element
	implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * This field is shared by all instances and set only by factory(). Call sites must go through
	 * factory() rather than read it directly.
	 */
	private static ContentFactory factory;

	/** Creates the content items of this mixed element */
	private static class ContentFactory extends
			TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException>
	{
		/**
		 * Both closure lists are looked up by tag index. No code in this class adds entries to
		 * them.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures = new ArrayList<>();

		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures = new ArrayList<>();

		ContentFactory()
		{
			super(false);
		}

		@Override
		public Element.UnmixedContent createContent(String pcdata)
		{
			// Each run of character data becomes one UnmixedContent item in the content list.
			return new Element.UnmixedContent(pcdata);
		}

		/** Never called: this element has no child elements */
		@Override
		public Element.UnmixedContent createContent(int tagIndex, TypedElement element)
		{
			// Reached only if a child element shows up in content. With assertions disabled it
			// returns null instead of failing.
			assert (false) : false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(int tagIndex)
		{
			return parseClosures.get(tagIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int tagIndex)
		{
			return decodeClosures.get(tagIndex);
		}

	}

	/**
	 * Content list for element {@code Element_longdoctext}
	 */
	@Undocumented
	public final CheckedList<Element.UnmixedContent> content = new CheckedList<>();

	/** The content as an empty array */
	@Undocumented
	public static final Element.UnmixedContent[] EMPTY_CONTENT = {};

	/** The tag-index */
	public static final int TAG_INDEX = 74;

	/** Tag-name, namespace, prefix, and local name */
	public static final String TAG_NAME = "longdoctext";

	public static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Programmatic constructor
	 */

	public Element_longdoctext(Element.UnmixedContent... content)
	{
		super(name);
		// Copies the item references into the checked list. Later writes to the caller's array do
		// not change this element's content.
		this.content.addAll(Arrays.asList(content));
		set();
	}

	/**
	 * For use in {@link #parse(org.w3c.dom.Element, Extension, TypedNode.ParseListener)} only
	 */
	private Element_longdoctext(org.w3c.dom.Element e, Extension environment,
			TypedNode.ParseListener<Element> listener) throws TdomContentException
	{
		// parseMixed fills the content list directly from the DOM element's children, using the
		// shared factory.
		super(e);

		//-----------------------------------------------

		parseMixed(factory(), environment, listener, e, content);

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
	Element_longdoctext(ContentMapping xmlRepresentation,
			Extension environment, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		this(extractElement(xmlRepresentation), environment, listener);
	}

	/*
	 * Programmatic constructors (for mixed elements)
	 */
	@Undocumented
	public Element_longdoctext(String pcdata)
	{
		// Wraps the text in a single content item, so new Element_longdoctext("abc") has a content
		// list of size 1.
		this(new UnmixedContent(pcdata));
	}

	/**
	 * Semiparser. See {@link SemiparsingConstructor} for purpose and
	 * usage.
	 */

	@SafeVarargs
	private Element_longdoctext(TypedAttribute.__PreAtts p, TypedSubstantial<Extension>... substantials)
			throws TdomContentException
	{
		super(name);

		// semiparseMixed turns the given substantials into content items. The set() call after it
		// does nothing, since there are no model fields.
		semiparseMixed(factory(), substantials, content);

		this.set();
	}

	/**
	 * Semiparser
	 *
	 * @param a
	 *        The attributes to set, may be null
	 * @param substantials
	 *        The character data and child elements
	 */

	@SemiparsingConstructor
	@SafeVarargs
	public Element_longdoctext(@Opt Attributes a,
			TypedSubstantial<Extension>... substantials)
			throws TdomContentException
	{
		// header
		this(TypedAttribute.__preAtts, substantials);

		// Attributes are applied after the content has been accepted. Passing null skips them
		// entirely.
		if (a != null)
		{
			// --- remaining attributes --------------------
			this.initAttrsSafe(null, null, a);
		}
	}

	/**
	 * Semiparser without attributes.<br>
	 * Equivalent to the semiparser with null attributes.
	 *
	 * @param substantials
	 *        The character data and child elements
	 */
	@SafeVarargs
	public Element_longdoctext(TypedSubstantial<Extension>... substantials)
			throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
	}

	/*
	 * Creates an element with empty content
	 */
	@Undocumented
	public Element_longdoctext()
	{
		// Passes the shared empty array. addAll copies nothing from it, so that array is never
		// changed.
		this(EMPTY_CONTENT);
	}

	/**
	 * No model fields to set.
	 */
	public void set()
	{
	}

	@Override
	public final void encode(EncodingOutputStream stream,
			Extension enviroment) throws IOException
	{
		// Writes the current content list by passing its size along with an iterator. decode must
		// read the content back through decodeMixed with the same factory.
		encodeMixed(stream, enviroment, content.size(), content.iterator());
	}

	static Element_longdoctext decode(DecodingInputStream stream,
			Extension enviroment) throws IOException, TdomContentException
	{
		// decodeMixed returns an UnmixedContent array. That array feeds the varargs programmatic
		// constructor.
		return new Element_longdoctext(decodeMixed(factory(), stream, enviroment,
				UnmixedContent.class, -1));
	}

	/** Adds the direct content of this element to the list */
	@Override public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
		for (UnmixedContent content_ : content) {
			// Adds each item's wrapped substantial, not the UnmixedContent wrapper itself.
			list.add(content_.getContent());
		}
	}

	/** The tag-index */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// --------------------------------------------------------
	// Implementation of {@link TypedElement.PCDataContainer}
	// --------------------------------------------------------

	/**
	 * The character data content of this element
	 */
	@Override
	public String getPCData()
	{
		// Delegates to the inherited static helper, with this element as its argument.
		return getPCData(this);
	}

	/**
	 * Lazily creates the shared content factory
	 */
	private static ContentFactory factory()
	{
		// The factory is created on first use by whichever parse, semiparse or decode path runs
		// first. After that it is reused.
		if (factory == null)
		{
			factory = new ContentFactory();
		}
		return factory;
	}

	/**
	 * Replaces the content.
	 */
	@Undocumented
	public void setContent(Element.UnmixedContent... content)
	{
		// Clears the list before adding the new items, so calling with no arguments leaves the
		// content empty.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	/**
	 * @return The content items properly ordered.
	 *         NOTE: This list is a live instance
	 */
	@Undocumented
	@Override
	public List<Element.UnmixedContent> getContent()
	{
		// Returns the field itself, not a copy. Changes made through it alter what encode and
		// __dumpElementSnapshot see.
		return content;
	}

	/*
	 * (1) ===========================================================
	 * Element-specific forms of parse() and the closures
	 */

	/** Parser from a DOM element */
	static Element_longdoctext parse(org.w3c.dom.Element e,
			Extension enviroment, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_longdoctext(e, enviroment, listener);
	}

	/** Parser from a content mapping */
	static Element_longdoctext parse(ContentMapping xmlRepresentation,
			Extension enviroment, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_longdoctext(xmlRepresentation,
				enviroment, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_longdoctext, Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_longdoctext, Element, Extension, RuntimeException>
			getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_longdoctext, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_longdoctext newInstance(
						ContentMapping xmlRepresentation,
						Extension enviroment, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
				{
					return Element_longdoctext.parse(xmlRepresentation,
							enviroment, listener);
				}

				@Override
				public Element_longdoctext newInstance(SAXEventStream stream,
						Extension enviroment, TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomXmlException
				{
					return Element_longdoctext.parse(stream,
							enviroment, listener);
				}
			};
		}

		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_longdoctext, Extension, RuntimeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_longdoctext, Extension, RuntimeException>
			getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_longdoctext, Extension, RuntimeException>()
			{
				@Override
				public Element_longdoctext newInstance(
						DecodingInputStream stream,
						Extension enviroment) throws IOException,
						TdomContentException
				{
					return Element_longdoctext.decode(stream, enviroment);
				}
			};
		}

		return decodeClosure;
	}

	/*
	 * (2) ===========================================================
	 * Lookaheads and parsers on SAX event streams
	 */

	static Element_longdoctext[] parseStar(SAXEventStream stream,
			Extension environment, TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_longdoctext> list = new ArrayList<>();
		// Matches zero or more elements and stops at the first event that is not a longdoctext
		// start tag.
		while (lookahead(stream, environment, false))
		{
			Element_longdoctext match = parse(stream, environment, listener);
			list.add(match);
		}
		return list.toArray(new Element_longdoctext[list.size()]);
	}

	static Element_longdoctext[] parsePlus(
			SAXEventStream stream, Extension environment,
			TypedNode.ParseListener<Element> listener) throws TdomContentException,
			TdomXmlException
	{
		ArrayList<Element_longdoctext> list = new ArrayList<>();
		do
		{
			// Parses the first element without a lookahead, so at least one occurrence is
			// required.
			Element_longdoctext match = parse(stream, environment, listener);
			list.add(match);
		}
		while (lookahead(stream, environment, false));
		return list.toArray(new Element_longdoctext[list.size()]);
	}

	static Element_longdoctext parseOptional(
			SAXEventStream stream, Extension environment,
			TypedNode.ParseListener<Element> listener) throws TdomContentException,
			TdomXmlException
	{
		// Returns null without consuming anything when no longdoctext start tag comes next.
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
		return stream.lookaheadStartElement(name);
	}

	/**
	 * parse() from a SAX event stream, with listener notification
	 */
	public static Element_longdoctext parse(
			SAXEventStream stream, Extension environment,
			TypedNode.ParseListener<Element> listener) throws TdomContentException,
			TdomXmlException
	{
		// Each location is taken before its tag is consumed, so it marks that tag's position.
		Location startTagLocation = stream.getLocation();
		// --------------------------------
		matchStartElement(stream, name);
		// ---
		List preEthereals = extractEthereals(stream);
		// ---
		UnmixedContent[] contentList_ = parseMixed(factory(), stream,
				environment, listener, EMPTY_CONTENT);
		// ---
		Location endTagLocation = stream.getLocation();
		matchEndElement(stream, name);
		// ---
		Element_longdoctext result = new Element_longdoctext(
				contentList_);
		// --------------------------------
		result.setLocation(startTagLocation, endTagLocation);
		// ---
		if (!preEthereals.isEmpty())
		{
			// Ethereals found right after the start tag become preceding ethereals of the result.
			result.getPrecedingEthereals().addAll(preEthereals);
		}
		// ---
		List postEthereals = extractEthereals(stream);
		// ---
		if (!postEthereals.isEmpty())
		{

			// Ethereals that follow the end tag are consumed here and attached as trailing
			// ethereals.
			result.getEtherealContainer().getTrailingEthereals().addAll(
					postEthereals);
		}
		// --------------------------------
		if (listener != null)
		{
			// The listener is called only after the whole element, including its ethereals, is
			// built.
			listener.element(result);
		}
		return result;
	}

	/*
	 * (3) ===========================================================
	 * {Lookaheads and parsers} for semi-parsing.
	 */

	static Element_longdoctext[] semiparseStar(
			LookaheadIterator<? extends Element> iter)
			throws TdomContentException
	{
		ArrayList<Element_longdoctext> list = new ArrayList<>();
		while (lookahead(iter, false))
		{
			Element_longdoctext match = semiparse(iter);
			list.add(match);
		}
		return list.toArray(new Element_longdoctext[list.size()]);
	}

	static Element_longdoctext[] semiparsePlus(
			LookaheadIterator<? extends Element> iter)
			throws TdomContentException
	{
		ArrayList<Element_longdoctext> list = new ArrayList<>();
		do
		{
			Element_longdoctext match = semiparse(iter);
			list.add(match);
		}
		while (lookahead(iter, false));
		return list.toArray(new Element_longdoctext[list.size()]);
	}

	static @Opt
	Element_longdoctext semiparseOptional(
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
		// Compares the tag index, 74 here, and returns false on an exhausted iterator.
		return (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX);
	}

	/**
	 * Takes the next element if it is of this type
	 */
	static Element_longdoctext semiparse(
			LookaheadIterator<? extends Element> iter)
			throws TdomContentException
	{
		if (!iter.hasNext())
		{
			// An empty iterator raises the end-of-content exception rather than the mismatch
			// exception.
			throw new TdomContentEndException(null);
		}
		Element el = iter.lookahead(0);
		if (el.getTagIndex() == TAG_INDEX)
		{
			// The element is consumed only after its index has matched, so a mismatch leaves the
			// iterator where it was.
			el = iter.next();
			return (Element_longdoctext) el;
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
	public final Element_longdoctext checkRequiredAttrs()
	{
		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new ElementInfo is built on each call from the shared name and this class.
		return new TypedDTD.ElementInfo(name, Element_longdoctext.class);
	}

}
