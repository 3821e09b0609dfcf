package eu.lorbevio.book2.xml;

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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element filename_accountplan, containing only character data.
 */
@User
public class Element_filename_accountplan
	extends Element
	implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Lookahead, semiparse and getTagIndex use this number to recognise instances of this class.
	 */
	public static final int TAG_INDEX = 33;

	private static class ContentFactory
		extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomAttributeException>
	{
		/**
		 * Nothing in this class fills these two lists, so getParseClosure or getDecodeClosure with
		 * any tag index throws IndexOutOfBoundsException; that path is reached only for child
		 * elements, which this element never has.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList();

		ContentFactory()
		{
			super(true);
		}

		public UnmixedContent createContent(String text)
		{
			return new UnmixedContent(text);
		}

		public UnmixedContent createContent(int tagIndex, TypedElement element)
		{
			// This element holds only character data, so no child element is ever turned into
			// content here; with assertions disabled the call returns null.
			assert false : false;
			return null;
		}

		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
			 int tagIndex)
		{
			return parseClosures.get(tagIndex);
		}

		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex)
		{
			return decodeClosures.get(tagIndex);
		}
	}

	/**
	 * Typed abstraction of child nodes of this element.
	 */
	@User
	public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();

	/** Empty content array. */
	@User
	final public static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];
	/** name of the element, without namespace/prefix. */
	public final static String TAG_NAME = "filename_accountplan";
	/** namespace URI of the corresponding TDOM interface. */
	final static String namespaceURI = "";
	/** Prefix of the corresponding TDOM interface. */
	final static String prefix = "";
	/** Local name of the corresponding TDOM interface. */
	final static String localName = "filename_accountplan";
	/** Fully qualified name of the element. */
	public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	private static TypedContent.ParsingConstructor<? extends Element_filename_accountplan, Element, Extension, TdomAttributeException> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_filename_accountplan, Extension, TdomAttributeException> decodeClosure;

	/**
	 * Default constructor, setting all required elements.
	 */
	@User
	@SuppressWarnings("boxing")
	public Element_filename_accountplan(UnmixedContent... content)
	{
		super(name);
		// The elements are copied into the list, so later changes to the passed array do not
		// affect this element.
		this.content.addAll(Arrays.asList(content));
		set();
	}

	/**
	 * Interface for DOM.
	 * 
	 * @param element
	 *        underlying element, of fully qualified matching name
	 * @param parsingState
	 *        extension tracking object
	 * @param parseListener
	 *        optional parse callback; may be null.
	 * @throws TdomContentException
	 *         content error
	 * @throws TdomAttributeException
	 *         attribute error
	 */
	private Element_filename_accountplan(org.w3c.dom.Element element, Extension parsingState,
		 TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException
	{
		super(element);
		parseMixed(factory(), parsingState, parseListener, element, content);
	}

	/**
	 * Interface for ContentMapping.
	 * 
	 * @param mapping
	 *        underlying interface for mixed content
	 * @param parsingState
	 *        extension tracking object
	 * @param parseListener
	 *        optional parse callback; may be null.
	 * @throws TdomContentException
	 *         content error
	 * @throws TdomAttributeException
	 *         attribute error
	 */
	Element_filename_accountplan(ContentMapping mapping, Extension parsingState,
		 TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException
	{
		this(extractElement(mapping), parsingState, parseListener);
	}

	@User
	public Element_filename_accountplan(String pcdata)
	{
		// The whole string becomes a single content entry.
		this(new UnmixedContent(pcdata));
	}

	/*
	 * Interface for semiparse.
	 */
	@SafeVarargs
	private Element_filename_accountplan(TypedAttribute.__PreAtts dummy, TypedSubstantial<Extension>... ignored)
		throws TdomContentException
	{
		// The marker parameter keeps this signature apart from the public varargs constructors,
		// which all delegate here.
		super(name);
		semiparseMixed(factory(), ignored, content);
		set();
	}

	/*
	 * Semiparsing constructor with optional attributes.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_filename_accountplan(@Opt Attributes attributes,
		 TypedSubstantial<Extension>... nodes)
		throws TdomContentException
	{
		// Children are semiparsed before the attributes are applied; a null attributes argument
		// skips attribute setup entirely.
		this(TypedAttribute.__preAtts, nodes);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/*
	 * Constructors for children, analogous to DataConstructor.
	 */
	@SafeVarargs
	@User
	public Element_filename_accountplan(TypedSubstantial<Extension>... nodes)
		throws TdomContentException
	{
		// Same path as the constructor above, but with no attributes.
		this(TypedAttribute.__preAtts, nodes);
	}

	@User
	public Element_filename_accountplan()
	{
		// Starts with an empty content list.
		this(EMPTY_CONTENT);
	}

	/** Consistency hook; this element has nothing to check. */
	@User()
	public void set()
	{
	}

	/**
	 * Encoding of the mixed content.
	 */
	@Override
	public final void encode(EncodingOutputStream output, Extension parsingState)
		throws IOException
	{
		// The count goes out before the items so that decoding knows how many to read back.
		encodeMixed(output, parsingState, content.size(), content.iterator());
	}

	/**
	 * Decoding, supporting the encoding above.
	 */
	static Element_filename_accountplan decode(DecodingInputStream input, Extension parsingState)
		throws TdomContentException,
		TdomAttributeException,
		IOException
	{
		return new Element_filename_accountplan(decodeMixed(factory(), input, parsingState,
			 UnmixedContent.class, -1));
	}

	/* Adds the content of every child to the given snapshot list. */
	@SuppressWarnings("boxing")
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
	{
		// Appends to the caller's list without clearing it first.
		for (UnmixedContent anInterface : content) {
			result.add(anInterface.getContent());
		}
	}

	/* Tag index of this element. */
	@Override
	final public int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedElement.PCDataContainer#getPCData()
	 */
	public String getPCData()
	{
		return getPCData(this);
	}

	/** The only factory for the content of this element. */
	private static ContentFactory factory;

	/** Factory for mixed content. */
	private static ContentFactory factory()
	{
		// Created on first use and then shared by every instance of this element.
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}

	/**
	 * Set children.
	 */
	@User()
	public void setContent(UnmixedContent... interfaces)
	{
		// Replaces all existing children rather than adding to them.
		content.clear();
		content.addAll(Arrays.asList(interfaces));
	}

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedElement.PCDataContainer#getContent()
	 */
	@User
	public List<UnmixedContent> getContent()
	{
		// Returns the live list, so changes made through it alter this element.
		return content;
	}

	/**
	 * Parsing from DOM representation.
	 */
	static Element_filename_accountplan parse(org.w3c.dom.Element e,
		 Extension parsingState,
		 TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomAttributeException
	{
		return new Element_filename_accountplan(e, parsingState, listener);
	}

	/**
	 * Parsing from content mapping.
	 */
	static Element_filename_accountplan parse(ContentMapping mapping,
		 Extension parsingState,
		 TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomAttributeException
	{
		return new Element_filename_accountplan(mapping, parsingState, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_filename_accountplan, Element, Extension, TdomAttributeException> getParseClosure()
	{
		// Built once on first request, and the same object is returned afterwards.
		if (parseClosure == null) {
			parseClosure =
				new TypedContent.ParsingConstructor<Element_filename_accountplan, Element, Extension, TdomAttributeException>()
				{
					public Element_filename_accountplan newInstance(
						 ContentMapping mapping, Extension parsingState,
						 TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomAttributeException
					{
						return Element_filename_accountplan.parse(mapping, parsingState, listener);
					}

					public Element_filename_accountplan newInstance(SAXEventStream eventSource,
						 Extension parsingState,
						 TypedNode.ParseListener<Element> listener)
						throws TdomXmlException,
						TdomContentException,
						TdomAttributeException
					{
						return Element_filename_accountplan
							.parse(eventSource, parsingState, listener);
					}
				};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_filename_accountplan, Extension, TdomAttributeException> getDecodeClosure()
	{
		// Built once on first request, and the same object is returned afterwards.
		if (decodeClosure == null) {
			decodeClosure =
				new TypedContent.DecodingConstructor<Element_filename_accountplan, Extension, TdomAttributeException>()
				{
					public Element_filename_accountplan newInstance(DecodingInputStream input,
						 Extension parsingState)
						throws TdomContentException, TdomAttributeException, IOException
					{
						return Element_filename_accountplan.decode(input, parsingState);
					}
				};
		}
		return decodeClosure;
	}

	/**
	 * Lookahead, parsing and list creation for a sequence of this element.
	 */
	@SuppressWarnings({ "boxing", "unused" })
	static Element_filename_accountplan[] parseStar(SAXEventStream input,
		 Extension parsingState,
		 TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		ArrayList<Element_filename_accountplan> result = new ArrayList<Element_filename_accountplan>();
		// Zero or more occurrences; returns an empty array when the next event is not this
		// element's start tag.
		while (lookahead(input, parsingState, false)) {
			result.add(parse(input, parsingState, listener));
		}
		return result.toArray(new Element_filename_accountplan[result.size()]);
	}

	/**
	 * Lookahead, parsing and list creation for a sequence of this element.
	 */
	@SuppressWarnings({ "boxing", "unused" })
	static Element_filename_accountplan[] parsePlus(SAXEventStream input,
		 Extension parsingState,
		 TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		ArrayList<Element_filename_accountplan> result = new ArrayList<Element_filename_accountplan>();
		// The first element is parsed without a lookahead, so at least one must be present; if
		// none is, the failure comes from parse itself.
		do {
			result.add(parse(input, parsingState, listener));
		} while (lookahead(input, parsingState, false));
		return result.toArray(new Element_filename_accountplan[result.size()]);
	}

	/**
	 * Conditional lookahead and parsing for an 0/1 occurrence of this element.
	 */
	@SuppressWarnings({ "boxing" })
	static Element_filename_accountplan parseOptional(SAXEventStream input,
		 Extension parsingState,
		 TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		if (lookahead(input, parsingState, false)) {
			return Element_filename_accountplan.parse(input, parsingState, listener);
		}
		// Null means the next event was not this element's start tag, and nothing was consumed.
		return null; // optional
	}

	/**
	 * Lookahead for this element.
	 * 
	 * @param optional
	 *        support for "optional" lookahead.
	 */
	static boolean lookahead(SAXEventStream input, Extension parsingState, @SuppressWarnings("unused") boolean optional)
	{
		// Only the start tag's name is checked; the optional flag has no effect.
		if (input.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Parses a new instance of this element from the event stream, attaching
	 * the ethereal events found before and after it.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Element_filename_accountplan parse(SAXEventStream input,
		 Extension parsingState,
		 TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		input.getLocation();
		matchStartElement(input, name);
		// Ethereals found right after the start tag become the preceding ones, and those after the
		// end tag become the trailing ones, so each extraction must stay at its place relative to
		// the start and end matches.
		List preceding = extractEthereals(input);
		UnmixedContent[] contentInterfaces =
			parseMixed(factory(), input, parsingState, parseListener, EMPTY_CONTENT);
		input.getLocation();
		matchEndElement(input, name);
		Element_filename_accountplan result = new Element_filename_accountplan(contentInterfaces);

		// Add preceding ethereals.
		if (!preceding.isEmpty()) {
			result.getPrecedingEthereals().addAll(preceding);
		}
		// Add trailing ethereals.
		List trailing = extractEthereals(input);
		if (!trailing.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(trailing);
		}

		// listener callback
		if (parseListener != null)
			parseListener.element(result);

		return result;
	}

	/** Type conformant lookahead, and parsing/building/creation of a list. */
	@SuppressWarnings("boxing")
	static Element_filename_accountplan[]
		semiparseStar(LookaheadIterator<? extends Element> input)
			throws TdomContentException
	{
		ArrayList<Element_filename_accountplan> result = new ArrayList();
		// Zero or more occurrences; returns an empty array when the iterator is empty or its next
		// element has another tag index.
		while (lookahead(input, false)) {
			result.add(semiparse(input));
		}
		return result.toArray(new Element_filename_accountplan[result.size()]);
	}

	/** Type conformant lookahead, and parsing/building/creation of a list. */
	@SuppressWarnings("boxing")
	static Element_filename_accountplan[]
		semiparsePlus(LookaheadIterator<? extends Element> input)
			throws TdomContentException
	{
		ArrayList<Element_filename_accountplan> result = new ArrayList();
		// At least one element is taken; on empty input semiparse throws TdomContentEndException.
		do {
			result.add(semiparse(input));
		} while (lookahead(input, false));
		return result.toArray(new Element_filename_accountplan[result.size()]);
	}

	/**
	 * Conditional lookahead and parsing for an 0/1 occurrence of this element.
	 */
	@SuppressWarnings("boxing")
	@Opt
	static Element_filename_accountplan
		semiparseOptional(LookaheadIterator<? extends Element> input)
			throws TdomContentException
	{
		if (lookahead(input, false)) {
			return semiparse(input);
		}
		return null; // optional
	}

	/** Type conformant lookahead. */
	static boolean lookahead(LookaheadIterator<? extends Element> input,
		 @SuppressWarnings("unused") boolean optional)
	{
		// The hasNext check comes first, so an exhausted iterator yields false instead of a
		// lookahead failure.
		if (input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	/** Build Element from already parsed content. */
	static Element_filename_accountplan
		semiparse(LookaheadIterator<? extends Element> input)
			throws TdomContentException
	{
		// Neither check consumes input: end of input raises TdomContentEndException, and a
		// different element raises TdomContentException naming that element.
		if (!input.hasNext())
			throw new TdomContentEndException(null);
		Element candidate = input.lookahead(0);
		if (candidate.getTagIndex() != TAG_INDEX)
			throw new TdomContentException(null, candidate.getName());
		// The cast relies on TAG_INDEX matching only instances of this class; the element is
		// consumed only after both checks above pass.
		return (Element_filename_accountplan)input.next();
	}

	/* (non-Javadoc)
	 * @see eu.lorbevio.tools.tdom.runtime.Visitable#host */
	public void host(Visitor v)
	{
		v.visit(this);
	}

	/* (non-Javadoc)
	 * @see eu.lorbevio.tools.tdom.runtime.Matchable#identify */
	public void identify(BaseMatcher m)
	{
		m.action(this);
	}

	/**
	 * Check that all required attributes are present.
	 */
	public final Element_filename_accountplan checkRequiredAttrs()
	{
		// This element declares no attributes, so there is nothing to check; it returns itself so
		// calls can be chained.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object is made on every call.
		return new TypedDTD.ElementInfo(name, Element_filename_accountplan.class);
	}

}
