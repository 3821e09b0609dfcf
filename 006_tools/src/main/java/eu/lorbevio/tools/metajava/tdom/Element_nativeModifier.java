/*
 * Defines the element type for `nativeModifier` in a typed XML tree: an element with no attributes
 * and no content, reachable by DOM parsing, SAX event parsing, semiparsing of already-built
 * children, and binary decoding. Each entry point ends in a fresh instance, either built directly
 * or taken from the iterator. The cached parse and decode closures let generic framework code
 * reach the static `parse` and `decode` methods without naming this class. The SAX `parse` reads
 * the start tag, the ethereals inside, and the end tag, then attaches trailing ethereals before
 * notifying the annotator. `lookahead` is the guard that the star, plus and optional helpers call
 * before each `parse` or `semiparse`.
 */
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

@Undocumented
public class Element_nativeModifier
	extends Element_simpleModifier
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Identifies this element kind at runtime: `getTagIndex` returns it, and both semiparsing
	 * checks compare an element's tag index against it rather than testing its class.
	 */
	public static final int TAG_INDEX = 32 /* nativeModifier */;
	public static final String TAG_NAME = "nativeModifier";

// ====== XML namespace and local name  ======

	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";

// ====== TDOM name ======

	public static final NamespaceName name = new NamespaceName(TAG_NAME);

// ====== Static framework integration ======

	@SuppressWarnings("unchecked")
	private static TypedContent.ParsingConstructor<? extends Element_nativeModifier, Element, Extension, RuntimeException> parseClosure;

	/**
	 * Filled in lazily by `getDecodeClosure`, like `parseClosure` by `getParseClosure`, and then
	 * shared by every later caller.
	 */
	@SuppressWarnings("unchecked")
	private static TypedContent.DecodingConstructor<? extends Element_nativeModifier, Extension, RuntimeException> decodeClosure;

// ====== Constructors ======

	/**
	 * Default constructor.
	 */
	public Element_nativeModifier()
	{
		// `set()` does nothing because there are no attributes, but it is still called so every
		// constructor path ends the same way.
		super(name);
		set();
	}

	/**
	 * DOM factory.
	 */
	private Element_nativeModifier(org.w3c.dom.Element src, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomContentException
	{
		// Only `src` is handed to the superclass constructor; this body reads neither `metadata`
		// nor `annotator`.
		super(src);
	}

	/**
	 * DOM factory.
	 * 
	 * @throws TdomContentException
	 */
	Element_nativeModifier(ContentMapping contentMap, Extension metadata, TypedNode.ParseListener<Element> annotator)
		throws TdomContentException
	{
		// Pulls the single DOM element out of the content mapping and then continues through the
		// private DOM constructor.
		this(extractElement(contentMap), metadata, annotator);
	}

	/**
	 * Constructor for the semiparser.
	 */
	@SafeVarargs
	@SuppressWarnings("unused")
	private Element_nativeModifier(TypedAttribute.__PreAtts emptyMarker, TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		super(name);
		// Checks the supplied children through `semiparseEmpty` before `set()`, since this
		// element's content model allows no children.
		semiparseEmpty(content);
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	@SuppressWarnings("unused")
	public Element_nativeModifier(Attributes _attrs, TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		// The `__preAtts` marker as the first argument selects the private overload. A plain
		// `this(content)` here would resolve back to a varargs public constructor.
		this(TypedAttribute.__preAtts, content);
		// A null `Attributes` is allowed and means no attributes are applied. Otherwise they go
		// through `initAttrsSafe` after the content has been checked.
		if (_attrs != null)
			initAttrsSafe(null, null, _attrs);
	}

	/**
	 * Convenience constructor without attributes.
	 */
	@SafeVarargs
	@SuppressWarnings("unused")
	public Element_nativeModifier(TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		// Delegates like the attribute-taking constructor, just without the attribute step.
		this(TypedAttribute.__preAtts, content);
	}

	/**
	 * No-op: this element has no attributes.
	 */
	@SuppressWarnings("unused")
	public void set()
	{
	}

// ====== encode / decode ======

	/**
	 * Encode into the stream; this element has no content to write.
	 * 
	 * @throws IOException
	 *             in case the underlying {@link EncodingOutputStream} has one.
	 */
	@Override
	public final void encode(EncodingOutputStream stream, Extension exn)
		throws IOException
	{

		// No content
	}

	/**
	 * Decode a new instance from the stream.
	 * 
	 * @throws TdomContentException
	 * @throws IOException
	 */
	static Element_nativeModifier decode(DecodingInputStream stream, Extension exn)
		throws IOException, TdomContentException
	{
		// Reads nothing from `stream`, which matches `encode` writing nothing. An instance
		// therefore round-trips through zero bytes, and decoding only creates a new empty element.
		Element_nativeModifier retval = new Element_nativeModifier();
		return retval;
	}

// ====== Dump ======

	@Override
	@SuppressWarnings("unused")
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
	{
		// Adds nothing to `content` because there is no child content to snapshot.
		;
	}

// ====== Tag index ======

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

// ====== parse ======

	/**
	 * DOM-parse.
	 * 
	 * @throws TdomContentException
	 */
	static Element_nativeModifier parse(org.w3c.dom.Element src, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomContentException
	{
		// The static entry point used by the DOM path; it just wraps the private constructor.
		return new Element_nativeModifier(src, metadata, annotator);
	}

	/**
	 * @throws TdomContentException
	 */
	static Element_nativeModifier parse(ContentMapping contentMap, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomContentException
	{
		return new Element_nativeModifier(contentMap, metadata, annotator);
	}

	static TypedContent.ParsingConstructor<? extends Element_nativeModifier, Element, Extension, RuntimeException> getParseClosure()
	{
		// Built on first use and reused after that, so every caller receives the same closure
		// object.
		if (parseClosure == null)
		{
			parseClosure =
				new TypedContent.ParsingConstructor<Element_nativeModifier, Element, Extension, RuntimeException>()
				{
					@Override
					public Element_nativeModifier newInstance(ContentMapping src, Extension metadata,
						TypedNode.ParseListener<Element> annotator)
						throws TdomContentException
					{
						// The ContentMapping variant routes to the DOM-based `parse`.
						return Element_nativeModifier.parse(src, metadata, annotator);
					}

					@Override
					public Element_nativeModifier newInstance(SAXEventStream src, Extension metadata,
						TypedNode.ParseListener<Element> annotator)
						throws TdomXmlException, TdomContentException
					{
						// The SAX variant routes to the event-stream `parse`, which also collects
						// ethereals and records locations.
						return Element_nativeModifier.parse(src, metadata, annotator);
					}
				};
		}
		return parseClosure;
	}

	/**
	 * @return the closure for decoding this kind of element.
	 */
	static TypedContent.DecodingConstructor<? extends Element_nativeModifier, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
				new TypedContent.DecodingConstructor<Element_nativeModifier, Extension, RuntimeException>()
				{
					@Override
					public Element_nativeModifier newInstance(DecodingInputStream stream, Extension exn)
						throws IOException, TdomContentException
					{
						return Element_nativeModifier.decode(stream, exn);
					}
				};
		}
		return decodeClosure;
	}

// ====== SAXParsing: minimalistic model ======

	static Element_nativeModifier[] parseStar(SAXEventStream stream, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_nativeModifier> retval = new ArrayList<Element_nativeModifier>();
		// Zero or more occurrences: parsing repeats while the next event is this element's start
		// tag. If none follows, the result is an empty array.
		while (lookahead(stream, metadata, false))
		{
			retval.add(parse(stream, metadata, annotator));
		}
		return retval.toArray(new Element_nativeModifier[retval.size()]);
	}

	static Element_nativeModifier[] parsePlus(SAXEventStream stream, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_nativeModifier> retval = new ArrayList<Element_nativeModifier>();
		// One or more occurrences: the first `parse` runs before any lookahead, so a missing first
		// element reaches `parse` itself instead of producing an empty array.
		do
		{
			retval.add(parse(stream, metadata, annotator));
		}
		while (lookahead(stream, metadata, false));
		return retval.toArray(new Element_nativeModifier[retval.size()]);
	}

	static Element_nativeModifier parseOptional(SAXEventStream stream, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomXmlException, TdomContentException
	{
		// Returns null, not an empty instance, when the next event is not this element's start
		// tag.
		if (lookahead(stream, metadata, false))
		{
			return parse(stream, metadata, annotator);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Peeks for a start tag with this element's name without consuming it. The `metadata`
	 * argument, like `skipEthereals`, plays no part in the answer.
	 */
	static boolean lookahead(SAXEventStream stream, Extension metadata, boolean skipEthereals)
	{
		// `skipEthereals' is not used here.
		return stream.lookaheadStartElement(name);
	}

// ====== SAXParsing: event-sourcing model ======

	/**
	 * Parses one element from the SAX event stream, including the ethereals inside and after it.
	 * 
	 * @throws TdomContentException
	 * @throws TdomXmlException
	 */
	public static Element_nativeModifier parse(SAXEventStream stream, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomXmlException, TdomContentException
	{
		// The location is read before `matchStartElement` runs, so the element's span starts at
		// its start tag.
		Location startLocation = stream.getLocation();
		matchStartElement(stream, name);

		// Ethereals found between the start and end tags are kept, then added to the new
		// instance's preceding ethereals.
		List precedingEthereals = extractEthereals(stream);

		// The end location is taken before the end tag is matched, which gives the position of the
		// closing tag.
		Location endLocation = stream.getLocation();
		matchEndElement(stream, name);
		Element_nativeModifier retval = new Element_nativeModifier();
		retval.setLocation(startLocation, endLocation);
		// Distribute extracted Ethereals to the contained/enclosing items.
		if (!precedingEthereals.isEmpty())
			retval.getPrecedingEthereals().addAll(precedingEthereals);
		// Ethereals after the end tag go into the trailing list of the ethereal container. They
		// are extracted only after the element itself is complete.
		List trailingEthereals = extractEthereals(stream);
		if (!trailingEthereals.isEmpty())
			retval.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		// The annotator may be null. When present, it is called last, so it sees the element with
		// its location and ethereals already set.
		if (annotator != null)
			annotator.element(retval);
		return retval;
	}

// ====== SEMIPARSING ======

	static Element_nativeModifier[] semiparseStar(LookaheadIterator<? extends Element> content_iter)
		throws TdomContentException
	{
		ArrayList<Element_nativeModifier> retval = new ArrayList<Element_nativeModifier>();
		// Semiparsing works on an iterator of already-built elements and stops at the first
		// element whose tag index differs.
		while (lookahead(content_iter, false))
		{
			retval.add(semiparse(content_iter));
		}
		return retval.toArray(new Element_nativeModifier[retval.size()]);
	}

	static Element_nativeModifier[] semiparsePlus(LookaheadIterator<? extends Element> content_iter)
		throws TdomContentException
	{
		ArrayList<Element_nativeModifier> retval =
			new ArrayList<Element_nativeModifier>();
		// As with `parsePlus`, the first element goes straight to `semiparse`, which throws if the
		// iterator is empty or holds another kind.
		do
		{
			retval.add(semiparse(content_iter));
		}
		while (lookahead(content_iter, false));
		return retval.toArray(new Element_nativeModifier[retval.size()]);
	}

	static @Opt
	Element_nativeModifier semiparseOptional(
		LookaheadIterator<? extends Element> content_iter)
		throws TdomContentException
	{
		if (lookahead(content_iter, false))
			return semiparse(content_iter);
		else
			return null;
	}

	/**
	 * Returns false on an exhausted iterator; otherwise it peeks at the next element without
	 * consuming it. `skipEthereals` is ignored.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean skipEthereals)
	{
		if (!iterator.hasNext())
			return false;
		Element it = iterator.lookahead(0);
		return it.getTagIndex() == TAG_INDEX;
	}

	static Element_nativeModifier semiparse(LookaheadIterator<? extends Element> iterator)
		throws TdomContentException
	{
		// An exhausted iterator raises `TdomContentEndException`, while a wrong kind raises
		// `TdomContentException` carrying the found element's name.
		if (!iterator.hasNext())
			throw new TdomContentEndException(null);
		Element it = iterator.lookahead(0);
		// The cast depends on `TAG_INDEX` belonging only to this class. The element is consumed
		// only after the check passes.
		if (it.getTagIndex() == TAG_INDEX)
			return (Element_nativeModifier) iterator.next();
		else
			throw new TdomContentException(null, it.getName());
	}

// ====== XMLDTD ======

	/**
	 * This element has no required attributes.
	 * 
	 * @return this element.
	 */
	@SuppressWarnings("unused")
	public final Element_nativeModifier checkRequiredAttrs()
	{
		// Returns `this` so the call can be chained after construction.
		return this;
	}

// ====== VISITOR entry point ======

	/** Interface for treewalkers. */
	@Override
	public void host(Visitor withThis)
	{
		// Double dispatch: passing `this` picks the visitor's `visit` overload for this exact
		// type.
		withThis.visit(this);
	}

	/** Interface for matchers. */
	@Override
	@SuppressWarnings("unused")
	public void identify(BaseMatcher byThis)
	{
		// Passes `this` so the matcher's `action` overload for this exact type is chosen.
		byThis.action(this);
	}

// ====== Interface Info ======

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Creates a new info object on each call, pairing the TDOM name with this class.
		return new TypedDTD.ElementInfo(name, Element_nativeModifier.class);
	}
}
