/*
 * Represents an element whose content is mixed character data, kept in the live list content as
 * UnmixedContent items, and builds it from DOM, ContentMapping, SAX stream, substantials or binary
 * input. The SAX path reads the start tag, collects the mixed content through a lazily created
 * ContentFactory, then matches the end tag and records the source range. encode and decode pass
 * the list through encodeMixed and decodeMixed, using the same factory, and the snapshot exposes
 * each item's content in order. The star, plus and optional parsers combine a non-consuming
 * lookahead with the single-element parse or semiparse, and the parse and decode closures are
 * cached in static fields.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;

import java.util.ArrayList;
import java.util.Arrays;

import org.xml.sax.Attributes;

@User
public class Element_stringLiteral extends Element_literal
		implements eu.lorbevio.tools.tdom.runtime.TypedElement.PCDataContainer,
		eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
		eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{

	/**
	 * Iterator-based lookahead and semiparse compare tag indexes against this value to recognize
	 * nodes of this type.
	 */
	public static final int TAG_INDEX = 104;

	public static final java.lang.String TAG_NAME = "stringLiteral";

	static final java.lang.String namespaceURI = "";

	static final java.lang.String prefix = "";

	static final java.lang.String localName = "";

	/**
	 * Used to match the start and end tags in stream parsing and placed in semiparse error
	 * messages.
	 */
	public static final eu.lorbevio.tools.util.NamespaceName name =
			new eu.lorbevio.tools.util.NamespaceName("stringLiteral");

	/** PCDATA and other immediate children. */
	@SuppressWarnings("hiding")
	@User
	public final eu.lorbevio.tools.umod.runtime.CheckedList<Element.UnmixedContent> content =
			new eu.lorbevio.tools.umod.runtime.CheckedList<>();

	/**
	 * Shared zero-length array used by the no-argument constructor and passed to parseMixed in
	 * stream parsing.
	 */
	@User
	public final static Element.UnmixedContent[] EMPTY_CONTENT =
			new Element.UnmixedContent[0];

	/**
	 * ctor for creating new node (not parsed from input)
	 */
	public Element_stringLiteral(Element.UnmixedContent... content)
	{
		super(name);
		// Copies the varargs items into the list in order; a null array makes Arrays.asList throw
		// a NullPointerException.
		this.content.addAll(Arrays.asList(content));
		// Overridable, so the anonymous subclass in parse can apply parsed attributes at this
		// point, before set().
		initAttrs();
		set();
	}

	/** parsing ctor */
	private Element_stringLiteral(
			org.w3c.dom.Element e,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super(e);
		// The mixed children of the DOM element are parsed straight into the content field, using
		// the shared factory to wrap character data.
		parseMixed(factory(), ext, context, e, content);
	}

	/** parsing ctor */
	Element_stringLiteral(
			eu.lorbevio.tools.tdom.runtime.ContentMapping cm,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Extracts the DOM element from the mapping and delegates to the DOM parsing constructor.
		this(extractElement(cm), ext, context);
	}

	@User
	public Element_stringLiteral(String pcdata)
	{
		// Convenience constructor: the string becomes the only UnmixedContent item, so the list
		// holds exactly one entry.
		this(new Element.UnmixedContent(
		        pcdata));
	}

	/** semiparsing */
	@SafeVarargs
	public Element_stringLiteral(
			eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ...contents)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Delegates with null attributes, so only the substantials are processed.
		this(
		        null,
		        contents);
	}

	/** semiparsing ctor for elements with mixed content */
	@eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
	@SafeVarargs
	public Element_stringLiteral(
			@eu.lorbevio.tools.annotations.Opt Attributes attrs,
			eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ...contents)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super(name);
		if (attrs != null)
			initAttrs(attrs);
		// Caller attributes are applied before initAttrs(); semiparseMixed then fills this.content
		// from the substantials, and set() runs last.
		initAttrs();
		semiparseMixed(factory(), contents, this.content);
		set();
	}

	@User
	public Element_stringLiteral()
	{
		// Starts with an empty content list by passing the shared empty array.
		this(EMPTY_CONTENT);
	}

	/**
	 * Post-construction hook that every content-building constructor calls last; it is empty here.
	 */
	public void set()
	{
	}

	// encoding
	@Override
	public final void encode(
			eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os,
			Extension ext)
					throws java.io.IOException
	{
		// Writes the item count first, then each item from the iterator, so decode can rebuild the
		// same sequence.
		encodeMixed(os, ext, content.size(), content.iterator());
	}

	static Element_stringLiteral decode(
			eu.lorbevio.tools.tdom.runtime.DecodingInputStream is,
			Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// decodeMixed rebuilds the items through the factory as an UnmixedContent array, and that
		// array is passed to the varargs constructor.
		return new Element_stringLiteral(
		        (Element.UnmixedContent[]) decodeMixed(factory(),
		                is, ext, Element.UnmixedContent.class, -1));
	}

	@Override
	public void __dumpElementSnapshot(
			java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> sink)
	{
		// Adds the content of each item to the sink in list order; an empty list adds nothing.
		for (Element.UnmixedContent content : this.content)
			sink.add(content.getContent());
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@Override
	public String getPCData()
	{
		// Delegates to the static getPCData helper, which receives this node as its source.
		return getPCData(this);
	}

	private static ContentFactory factory;

	/**
	 * Wraps raw character data into UnmixedContent items during mixed parsing and decoding.
	 */
	private static class ContentFactory
			extends eu.lorbevio.tools.tdom.runtime.TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
	{

		@Override
		@SuppressWarnings("unchecked")
		public UnmixedContent createContent(String pcdata)
		{
			return new UnmixedContent(
			        pcdata);
		}

		@Override
		@SuppressWarnings("unchecked")
		public UnmixedContent createContent(int arg0,
				eu.lorbevio.tools.tdom.runtime.TypedElement e)
		{
			// This factory has no wrapper for element children: with assertions enabled this
			// throws AssertionError, and otherwise it returns null.
			assert false : false;
			return null;
		}

		private static final ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>> parseClosures =
				new ArrayList<>();

		private static final ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>> decodeClosures =
				new ArrayList<>();

		@Override
		public eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure(
				int index)
		{
			// Looks up the closure by position in parseClosures.
			return parseClosures.get(index);
		}

		@Override
		public eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure(int index)
		{
			// Looks up the closure by position in decodeClosures.
			return decodeClosures.get(index);
		}

		ContentFactory()
		{
			super(false);
		}
	};

	private static ContentFactory factory()
	{
		// Created on the first call and then shared by every parse, decode and semiparse call of
		// this class.
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}

	// SETTERS
	@User
	public void setContent(Element.UnmixedContent... content)
	{
		// Clears the list before adding, so the given items replace the old content instead of
		// being appended.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	@Override
	@User
	public java.util.List<Element.UnmixedContent> getContent()
	{
		// Returns the live list, not a copy, so changes made through it change this node.
		return content;
	}

	static Element_stringLiteral parse(
			org.w3c.dom.Element e,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_stringLiteral(e, ext, context);
	}

	static Element_stringLiteral parse(
			eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_stringLiteral(mapping, ext, context);
	}

	/** closure for parsing */
	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_stringLiteral, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure;

	/** closure for decoding */
	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_stringLiteral, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure;

	/** This method is NOT part of {@link eu.lorbevio.tools.tdom.runtime.TypedElement}. */
	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_stringLiteral, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure()
	{
		// Created on the first call and then reused; both newInstance variants forward to the
		// static parse overloads.
		if (parseClosure == null)
			parseClosure =
					new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_stringLiteral, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
					{

						@Override
						public Element_stringLiteral newInstance(
								eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
								Extension ext,
								eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
										throws eu.lorbevio.tools.tdom.runtime.TDOMException
						{
							return parse(mapping, ext, context);
						}

						@Override
						public Element_stringLiteral newInstance(
								eu.lorbevio.tools.util2.SAXEventStream stream,
								Extension ext,
								eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
										throws eu.lorbevio.tools.tdom.runtime.TDOMException
						{
							return parse(stream, ext, context);
						}

					};
		return parseClosure;
	}

	/** This method is NOT part of {@link eu.lorbevio.tools.tdom.runtime.TypedElement}. */
	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_stringLiteral, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure()
	{
		// Created lazily in the same way; newInstance forwards to decode.
		if (decodeClosure == null)
			decodeClosure =
					new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_stringLiteral, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
					{

						@Override
						public Element_stringLiteral newInstance(
								eu.lorbevio.tools.tdom.runtime.DecodingInputStream is,
								Extension ext)
										throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
						{
							return decode(is, ext);
						}

					};
		return decodeClosure;
	}

	// OPERATIONS
	@Override
	protected void initAttrs(org.xml.sax.Attributes attrs)
	{
	}

	/**
	 * parsing any number of consecutive elements of this type from input
	 */
	static Element_stringLiteral[] parseStar(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_stringLiteral> acc = new java.util.ArrayList<>();
		// Parses while the next start tag is this element; for example, three adjacent
		// stringLiteral tags produce an array of length three, and none produce an empty array.
		while (lookahead(contentStream, ext, false))
			acc.add(parse(contentStream, ext, context));
		return acc.toArray(new Element_stringLiteral[acc.size()]);
	}

	/**
	 * parsing one or more consecutive elements of this type from input
	 */
	static Element_stringLiteral[] parsePlus(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_stringLiteral> acc = new java.util.ArrayList<>();
		// The first element is parsed without lookahead, so at least one is required.
		do
			acc.add(parse(contentStream, ext, context));
		while (lookahead(contentStream, ext, false));
		return acc.toArray(new Element_stringLiteral[acc.size()]);
	}

	/**
	 * parsing an optional element of this type from input; null if absent
	 */
	static Element_stringLiteral parseOptional(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Returns null, and leaves the stream where it was, when the next start tag differs.
		return lookahead(contentStream, ext,
				false)
						? parse(contentStream, ext, context)
						: null;
	}

	static boolean lookahead(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			boolean assume)
	{
		// Peeks at the next start tag without advancing the stream.
		if (contentStream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * parsing element with its mixed content from input
	 */
	public static Element_stringLiteral parse(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// matching start location
        eu.lorbevio.tools.message.Location startLocation =
                contentStream.getLocation();
		// The start tag is matched before the content is read, and the returned attributes are
		// kept for the anonymous subclass below.
		final org.xml.sax.Attributes attrs = matchStartElement(
				contentStream, name);
		// matching content
		UnmixedContent[] content =
				(UnmixedContent[]) parseMixed(factory(), contentStream, ext, context,
						EMPTY_CONTENT);
        // matching end location
        eu.lorbevio.tools.message.Location endLocation =
                contentStream.getLocation();
		// The end location is read before the end tag is consumed, so the range runs from the
		// start tag to the closing tag.
		matchEndElement(contentStream, name);
		// constructing structure
		final Element_stringLiteral result =
				new Element_stringLiteral(
						content) {
					// Routes the constructor's initAttrs() call to initAttrs(attrs), so the parsed
					// attributes are applied while the node is being built.
					@Override
					protected void initAttrs()
					{
						initAttrs(attrs);
					}
				};
		// A null context is allowed and only skips the notification.
		result.setLocation(startLocation, endLocation);
        if(context!=null) context.element(result);
		return result;
	}

	/** semiparsing method from input compliant to the grammar of this element */
	static Element_stringLiteral[] semiparseStar(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_stringLiteral> acc = new java.util.ArrayList<Element_stringLiteral>();
		// Takes consecutive nodes whose tag index matches, and stops at the first other node or at
		// the end of input.
		while (lookahead(contentIterator, false))
			acc.add(semiparse(contentIterator));
		return acc.toArray(new Element_stringLiteral[acc.size()]);
	}

	/** semiparsing method from input compliant to the grammar of this element */
	static Element_stringLiteral[] semiparsePlus(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_stringLiteral> acc = new java.util.ArrayList<Element_stringLiteral>();
		// The first item is taken without a check, so empty input or a different node raises a
		// TDOMException.
		do
			acc.add(semiparse(contentIterator));
		while (lookahead(contentIterator, false));
		return acc.toArray(new Element_stringLiteral[acc.size()]);
	}

	/** semiparsing method from input compliant to the grammar of this element */
	static @eu.lorbevio.tools.annotations.Opt Element_stringLiteral semiparseOptional(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Returns null without consuming anything when the next node is not of this type.
		return lookahead(contentIterator,
				false)
						? semiparse(contentIterator)
						: null;
	}

	static boolean lookahead(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator,
			boolean assume)
	{
		// Returns false on an empty iterator and never consumes an item.
		if (contentIterator.hasNext()
				&& contentIterator.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	/** semiparsing method from input compliant to the grammar of this element */
	static Element_stringLiteral semiparse(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// At the end of input this throws a "found end" message instead of calling lookahead(0).
		if (!contentIterator.hasNext())
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <"
					+ name + ">, found end");
		Element firstElement = contentIterator.lookahead(
				0);
		// The item is consumed with next() only when the tag indexes match, which makes the cast
		// valid; otherwise the exception names both the expected and the found element.
		if (firstElement.getTagIndex() == TAG_INDEX)
			return (Element_stringLiteral) contentIterator.next();
		throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <"
				+ name + ">, found <"
				+ firstElement.getName() + ">");
	}

	@Override
	public void host(eu.lorbevio.tools.lljava.tdom.Visitor visitor)
	{
		// Double dispatch to the visitor's visit overload for this type.
		visitor.visit(this);
	}

	@Override
	public void identify(eu.lorbevio.tools.lljava.tdom.BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * There are no required attributes to check; the node is returned so calls can be chained.
	 */
	public final Element_stringLiteral checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs this element's name with its class in a new ElementInfo on every call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
				Element_stringLiteral.name,
				Element_stringLiteral.class);
	}

}
