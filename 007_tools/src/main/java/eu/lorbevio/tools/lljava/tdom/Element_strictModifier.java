/*
 * Represents an element that has no attributes and no content, and turns it into a typed node from
 * several kinds of input. The node can come from a DOM element, a ContentMapping, a SAX event
 * stream, a list of already built substantials, or a binary stream; its encoding writes nothing.
 * The stream parsers (parseStar, parsePlus, parseOptional) and the iterator parsers
 * (semiparseStar, semiparsePlus, semiparseOptional) each use a lookahead that checks the next item
 * without consuming it, then call the matching single-element method. Parsing and decoding
 * closures are created lazily and stored in static fields, so the same closure instance is handed
 * out after its first use.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;

import org.xml.sax.Attributes;

@User
public class Element_strictModifier extends Element_modifier
		implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{

	/**
	 * Iterator-based lookahead and semiparse compare an element's tag index with this value to
	 * pick out nodes of this type, so no two element types may share it.
	 */
	public static final int TAG_INDEX = 97;

	public static final java.lang.String TAG_NAME = "strictModifier";

	static final java.lang.String namespaceURI = "";

	static final java.lang.String prefix = "";

	static final java.lang.String localName = "";

	/**
	 * Stream parsing matches the start and end tags against this name, and the semiparse error
	 * messages include it.
	 */
	public static final eu.lorbevio.tools.util.NamespaceName name =
			new eu.lorbevio.tools.util.NamespaceName("strictModifier");

	/**
	 * ctor for creating new node (not parsed from input)
	 */
	public Element_strictModifier()
	{
		super(name);
		// The parse method's anonymous subclass overrides initAttrs() so that the parsed
		// attributes are applied here, during construction and before set() runs.
		initAttrs();
		set();
	}

	/**
	 * parsing ctor
	 **/
	private Element_strictModifier(
			org.w3c.dom.Element e,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// The content is empty, so the DOM element is only handed to the superclass; neither ext
		// nor context is read.
		super(e);
	}

	/**
	 * parsing ctor **
	 */
	Element_strictModifier(
			eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Pulls the DOM element out of the mapping and reuses the DOM parsing constructor.
		this(extractElement(mapping), ext, context);
	}

	/**
	 * semiparsing
	 */
	@SafeVarargs
	public Element_strictModifier(
			eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ...substantials)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Passes null attributes, which skips the initAttrs(attrs) step of the full semiparsing
		// constructor.
		this(null, substantials);
	}

	/** semiparsing ctor */
	@eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
	@SafeVarargs
	public Element_strictModifier(
			@eu.lorbevio.tools.annotations.Opt Attributes attrs,
			eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ...substantials)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super(name);
		// Attributes supplied by the caller are applied first, then the overridable initAttrs(),
		// then semiparseEmpty checks the substantials, and set() comes last.
		if (attrs != null)
			initAttrs(attrs);
		initAttrs();
		semiparseEmpty(substantials);
		set();
	}

	/**
	 * Post-construction hook that every public constructor calls last; it is empty for this
	 * element.
	 */
	public void set()
	{
	}

	/**
	 * The element declares no attributes, so incoming attributes are ignored.
	 */
	@Override
	protected void initAttrs(final org.xml.sax.Attributes attrs)
	{
	}

	// encoding
	@Override
	public final void encode(
			eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os,
			Extension ext)
					throws java.io.IOException
	{
	}

	/**
	 * Reads nothing from the stream, because encode writes nothing, and returns a fresh empty
	 * node.
	 */
	static Element_strictModifier decode(
			eu.lorbevio.tools.tdom.runtime.DecodingInputStream is,
			Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_strictModifier();
	}

	/**
	 * With no attributes and no children, the snapshot adds nothing to the sink.
	 */
	@Override
	public void __dumpElementSnapshot(
			java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> sink)
	{
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	static Element_strictModifier parse(
			org.w3c.dom.Element e,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_strictModifier(e, ext, context);
	}

	static Element_strictModifier parse(
			eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_strictModifier(mapping, ext, context);
	}

	/** closure for parsing */
	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_strictModifier, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure;

	/** closure for decoding */
	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_strictModifier, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure;

	/** This method is NOT part of {@link eu.lorbevio.tools.tdom.runtime.TypedElement}. */
	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_strictModifier, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure()
	{
		// Built on the first call and kept in the static field; later calls return the same
		// instance.
		if (parseClosure == null)
			parseClosure =
					new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_strictModifier, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
					{

						@Override
						public Element_strictModifier newInstance(
								eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
								Extension ext,
								eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
										throws eu.lorbevio.tools.tdom.runtime.TDOMException
						{
							// Both newInstance variants forward to the static parse overloads, so
							// closure-based parsing behaves exactly like a direct call.
							return parse(mapping, ext, context);
						}

						@Override
						public Element_strictModifier newInstance(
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
	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_strictModifier, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure()
	{
		// Built lazily in the same way as the parse closure; newInstance forwards to decode.
		if (decodeClosure == null)
			decodeClosure =
					new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_strictModifier, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
					{

						@Override
						public Element_strictModifier newInstance(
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
	/**
	 * parsing any number of consecutive elements of this type from input
	 */
	static Element_strictModifier[] parseStar(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Parses as long as the next start tag is this element; for example, two adjacent
		// strictModifier tags followed by another tag produce a two-element array, and zero
		// matches produce an empty array.
		java.util.ArrayList<Element_strictModifier> acc = new java.util.ArrayList<>();
		while (lookahead(contentStream, ext, false))
			acc.add(parse(contentStream, ext, context));
		return acc.toArray(new Element_strictModifier[acc.size()]);
	}

	/**
	 * parsing one or more consecutive elements of this type from input
	 */
	static Element_strictModifier[] parsePlus(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_strictModifier> acc = new java.util.ArrayList<>();
		// The first element is parsed without a lookahead check, so at least one occurrence is
		// required; further ones are taken while lookahead matches.
		do
			acc.add(parse(contentStream, ext, context));
		while (lookahead(contentStream, ext, false));
		return acc.toArray(new Element_strictModifier[acc.size()]);
	}

	/**
	 * parsing an optional element of this type from input; null if absent
	 */
	static Element_strictModifier parseOptional(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Returns null, and leaves the stream as it was, when the next start tag is not this
		// element.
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
		// Only peeks at the next start tag; the stream is not advanced.
		if (contentStream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * parsing element from input; the element has empty content
	 */
	public static Element_strictModifier parse(
			eu.lorbevio.tools.util2.SAXEventStream contentStream,
			Extension ext,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> context)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// matching start location
		eu.lorbevio.tools.message.Location startLocation =
				contentStream.getLocation();
		// Both locations are read from the stream before the start tag and the end tag are
		// matched, so together they give the element's source range.
		final org.xml.sax.Attributes attrs = matchStartElement(
				contentStream,
				name);
		// matching end location
		eu.lorbevio.tools.message.Location endLocation =
				contentStream.getLocation();
		// The content is empty, so the end tag must follow the start tag directly.
		matchEndElement(contentStream, name);
		// constructing structure
		final Element_strictModifier result =
				new Element_strictModifier() {
					// Routes the constructor's initAttrs() call to initAttrs(attrs), so the parsed
					// attributes reach the node while it is being built.
					@Override
					protected void initAttrs()
					{
						initAttrs(attrs);
					}
				};
		result.setLocation(startLocation, endLocation);
		// A null context is allowed and simply skips the element notification.
		if (context != null)
			context.element(result);
		return result;
	}

	/** semiparsing method from input compliant to the grammar of this element */
	static Element_strictModifier[] semiparseStar(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Collects already built nodes of this type from the iterator until the next one has a
		// different tag index or the input ends.
		java.util.ArrayList<Element_strictModifier> acc = new java.util.ArrayList<Element_strictModifier>();
		while (lookahead(contentIterator, false))
			acc.add(semiparse(contentIterator));
		return acc.toArray(new Element_strictModifier[acc.size()]);
	}

	/** semiparsing method from input compliant to the grammar of this element */
	static Element_strictModifier[] semiparsePlus(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_strictModifier> acc = new java.util.ArrayList<Element_strictModifier>();
		// The first item goes through semiparse without a check, so empty input or a different
		// element raises a TDOMException.
		do
			acc.add(semiparse(contentIterator));
		while (lookahead(contentIterator, false));
		return acc.toArray(new Element_strictModifier[acc.size()]);
	}

	/** semiparsing method from input compliant to the grammar of this element */
	static @eu.lorbevio.tools.annotations.Opt Element_strictModifier semiparseOptional(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return lookahead(contentIterator,
				false)
						? semiparse(contentIterator)
						: null;
	}

	static boolean lookahead(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator,
			boolean assume)
	{
		// An empty iterator yields false, and the lookahead does not consume the next item.
		if (contentIterator.hasNext()
				&& contentIterator.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	/** semiparsing method from input compliant to the grammar of this element */
	static Element_strictModifier semiparse(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> contentIterator)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// At the end of input this throws with a "found end" message instead of failing on
		// lookahead(0).
		if (!contentIterator.hasNext())
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <"
					+ name + ">, found end");
		Element firstElement = contentIterator.lookahead(
				0);
		// The matching tag index makes the cast safe; only then is the item consumed with next().
		// Otherwise the exception names both the expected and the found element.
		if (firstElement.getTagIndex() == TAG_INDEX)
			return (Element_strictModifier) contentIterator.next();
		throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <"
				+ name + ">, found <"
				+ firstElement.getName() + ">");
	}

	@Override
	public void host(eu.lorbevio.tools.lljava.tdom.Visitor visitor)
	{
		// Double dispatch: the visitor's visit overload for this type is selected at compile time
		// from the static type of this.
		visitor.visit(this);
	}

	@Override
	public void identify(eu.lorbevio.tools.lljava.tdom.BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * No attributes are required, so there is nothing to check; the node itself is returned so
	 * calls can be chained.
	 */
	public final Element_strictModifier checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with its class in a new ElementInfo on every call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
				Element_strictModifier.name,
				Element_strictModifier.class);
	}

}
