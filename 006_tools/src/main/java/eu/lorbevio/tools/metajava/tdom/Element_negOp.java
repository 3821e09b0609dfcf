/*
 * Defines the element type for `negOp` in a typed XML tree, a prefix-operator element with no
 * attributes and no content of its own. Instances come from DOM parsing, SAX event streams,
 * semiparsing of ready-made child lists, or binary decoding, and each path yields a fresh object
 * or one taken from the iterator. The SAX `parse` consumes the start tag, inner ethereals and end
 * tag, then attaches trailing ethereals and calls the annotator. Lazily cached closures expose the
 * static `parse` and `decode` methods to generic framework code. The repetition helpers call
 * `lookahead` before each `parse` or `semiparse` call.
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
public class Element_negOp
	extends Element_simplePrefixOp
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Returned by `getTagIndex` and compared in `lookahead` and `semiparse`; this number, not the
	 * Java class, decides whether a peeked element counts as a `negOp`.
	 */
	public static final int TAG_INDEX = 147 /* negOp */;
	public static final String TAG_NAME = "negOp";

// ====== XML namespace and local name  ======

	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";

// ====== TDOM name ======

	public static final NamespaceName name = new NamespaceName(TAG_NAME);

// ====== Static framework integration ======

	@SuppressWarnings("unchecked")
	private static TypedContent.ParsingConstructor<? extends Element_negOp, Element, Extension, RuntimeException> parseClosure;

	/**
	 * Created on the first call to `getDecodeClosure` and reused afterwards. `parseClosure`
	 * behaves the same way with `getParseClosure`.
	 */
	@SuppressWarnings("unchecked")
	private static TypedContent.DecodingConstructor<? extends Element_negOp, Extension, RuntimeException> decodeClosure;

// ====== Constructors ======

	/**
	 * Default constructor.
	 */
	public Element_negOp()
	{
		// `set()` is empty here, yet it is still called, so each constructor path finishes alike.
		super(name);
		set();
	}

	/**
	 * DOM factory.
	 */
	private Element_negOp(org.w3c.dom.Element src, Extension metadata, TypedNode.ParseListener<Element> annotator)
		throws TdomContentException
	{
		// Only the DOM element goes to the superclass; `metadata` and `annotator` are not read in
		// this constructor.
		super(src);
	}

	/**
	 * DOM factory.
	 * 
	 * @throws TdomContentException
	 */
	Element_negOp(ContentMapping contentMap, Extension metadata, TypedNode.ParseListener<Element> annotator)
		throws TdomContentException
	{
		// Extracts the DOM element from the content mapping and forwards it to the private DOM
		// constructor.
		this(extractElement(contentMap), metadata, annotator);
	}

	/**
	 * Constructor for the semiparser.
	 */
	@SafeVarargs
	@SuppressWarnings("unused")
	private Element_negOp(TypedAttribute.__PreAtts emptyMarker, TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		super(name);
		// Runs `semiparseEmpty` on the given children first, because this element accepts no
		// content.
		semiparseEmpty(content);
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	@SuppressWarnings("unused")
	public Element_negOp(Attributes _attrs, TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		// Passing the marker picks the private constructor; without it the call would resolve to a
		// public varargs overload of this class.
		this(TypedAttribute.__preAtts, content);
		// With null attributes nothing more happens. Otherwise `initAttrsSafe` applies them after
		// the content check.
		if (_attrs != null)
			initAttrsSafe(null, null, _attrs);
	}

	/**
	 * Convenience constructor without attributes.
	 */
	@SafeVarargs
	@SuppressWarnings("unused")
	public Element_negOp(TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		// Same path as the attribute-taking constructor, minus the attribute step.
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
	static Element_negOp decode(DecodingInputStream stream, Extension exn)
		throws IOException, TdomContentException
	{
		// Nothing is read from the stream because `encode` writes nothing. Encoding and then
		// decoding an instance moves zero bytes and yields a new empty element.
		Element_negOp retval = new Element_negOp();
		return retval;
	}

// ====== Dump ======

	@Override
	@SuppressWarnings("unused")
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
	{
		// Empty because there are no children to put into the snapshot list.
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
	static Element_negOp parse(org.w3c.dom.Element src, Extension metadata, TypedNode.ParseListener<Element> annotator)
		throws TdomContentException
	{
		// Static DOM entry point that simply constructs through the private DOM constructor.
		return new Element_negOp(src, metadata, annotator);
	}

	/**
	 * @throws TdomContentException
	 */
	static Element_negOp parse(ContentMapping contentMap, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomContentException
	{
		return new Element_negOp(contentMap, metadata, annotator);
	}

	static TypedContent.ParsingConstructor<? extends Element_negOp, Element, Extension, RuntimeException> getParseClosure()
	{
		// Built on the first call and returned unchanged on later calls.
		if (parseClosure == null)
		{
			parseClosure =
				new TypedContent.ParsingConstructor<Element_negOp, Element, Extension, RuntimeException>()
				{
					@Override
					public Element_negOp newInstance(ContentMapping src, Extension metadata,
						TypedNode.ParseListener<Element> annotator)
						throws TdomContentException
					{
						// Delegates the ContentMapping form to the DOM-based `parse`.
						return Element_negOp.parse(src, metadata, annotator);
					}

					@Override
					public Element_negOp newInstance(SAXEventStream src, Extension metadata,
						TypedNode.ParseListener<Element> annotator)
						throws TdomXmlException, TdomContentException
					{
						// Delegates the SAX form to the event-stream `parse`, which also records
						// locations and ethereals.
						return Element_negOp.parse(src, metadata, annotator);
					}
				};
		}
		return parseClosure;
	}

	/**
	 * @return the closure for decoding this kind of element.
	 */
	static TypedContent.DecodingConstructor<? extends Element_negOp, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
				new TypedContent.DecodingConstructor<Element_negOp, Extension, RuntimeException>()
				{
					@Override
					public Element_negOp newInstance(DecodingInputStream stream, Extension exn)
						throws IOException, TdomContentException
					{
						return Element_negOp.decode(stream, exn);
					}
				};
		}
		return decodeClosure;
	}

// ====== SAXParsing: minimalistic model ======

	static Element_negOp[] parseStar(SAXEventStream stream, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_negOp> retval = new ArrayList<Element_negOp>();
		// Collects zero or more occurrences. When the next event is not a `negOp` start tag, an
		// empty array is returned.
		while (lookahead(stream, metadata, false))
		{
			retval.add(parse(stream, metadata, annotator));
		}
		return retval.toArray(new Element_negOp[retval.size()]);
	}

	static Element_negOp[] parsePlus(SAXEventStream stream, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_negOp> retval = new ArrayList<Element_negOp>();
		// Parses once before the first lookahead, so at least one occurrence is demanded of the
		// stream.
		do
		{
			retval.add(parse(stream, metadata, annotator));
		}
		while (lookahead(stream, metadata, false));
		return retval.toArray(new Element_negOp[retval.size()]);
	}

	static Element_negOp parseOptional(SAXEventStream stream, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomXmlException, TdomContentException
	{
		// A missing element yields null rather than an exception.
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
	 * Checks only whether the next event is a start tag with this element's name, and does not
	 * consume it.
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
	public static Element_negOp parse(SAXEventStream stream, Extension metadata,
		TypedNode.ParseListener<Element> annotator)
		throws TdomXmlException, TdomContentException
	{
		// Captured before the start tag is matched, so the recorded span begins at the opening
		// tag.
		Location startLocation = stream.getLocation();
		matchStartElement(stream, name);

		// Ethereals between the opening and closing tags are later stored as the new element's
		// preceding ethereals.
		List precedingEthereals = extractEthereals(stream);

		// Read just before the end tag is matched, which marks the closing tag's position.
		Location endLocation = stream.getLocation();
		matchEndElement(stream, name);
		Element_negOp retval = new Element_negOp();
		retval.setLocation(startLocation, endLocation);
		// Distribute extracted Ethereals to the contained/enclosing items.
		if (!precedingEthereals.isEmpty())
			retval.getPrecedingEthereals().addAll(precedingEthereals);
		// A second extraction, after the end tag, gathers the ethereals that follow the element
		// into its trailing list.
		List trailingEthereals = extractEthereals(stream);
		if (!trailingEthereals.isEmpty())
			retval.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		// The annotator is optional; when given, it is called last, after location and ethereals
		// are attached.
		if (annotator != null)
			annotator.element(retval);
		return retval;
	}

// ====== SEMIPARSING ======

	static Element_negOp[] semiparseStar(LookaheadIterator<? extends Element> content_iter)
		throws TdomContentException
	{
		ArrayList<Element_negOp> retval = new ArrayList<Element_negOp>();
		// Consumes consecutive `negOp` elements from the iterator and stops at the first other
		// kind or at the end.
		while (lookahead(content_iter, false))
		{
			retval.add(semiparse(content_iter));
		}
		return retval.toArray(new Element_negOp[retval.size()]);
	}

	static Element_negOp[] semiparsePlus(LookaheadIterator<? extends Element> content_iter)
		throws TdomContentException
	{
		ArrayList<Element_negOp> retval =
			new ArrayList<Element_negOp>();
		// The first element goes straight to `semiparse`, so an empty iterator or another kind
		// throws instead of returning an empty array.
		do
		{
			retval.add(semiparse(content_iter));
		}
		while (lookahead(content_iter, false));
		return retval.toArray(new Element_negOp[retval.size()]);
	}

	static @Opt
	Element_negOp semiparseOptional(
		LookaheadIterator<? extends Element> content_iter)
		throws TdomContentException
	{
		if (lookahead(content_iter, false))
			return semiparse(content_iter);
		else
			return null;
	}

	/**
	 * An exhausted iterator gives false. Otherwise the next element is peeked, not consumed, and
	 * its tag index is compared.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean skipEthereals)
	{
		if (!iterator.hasNext())
			return false;
		Element it = iterator.lookahead(0);
		return it.getTagIndex() == TAG_INDEX;
	}

	static Element_negOp semiparse(LookaheadIterator<? extends Element> iterator)
		throws TdomContentException
	{
		// The end of the iterator is reported as `TdomContentEndException`, and an element of
		// another kind as `TdomContentException` carrying its name.
		if (!iterator.hasNext())
			throw new TdomContentEndException(null);
		Element it = iterator.lookahead(0);
		// The element is taken from the iterator only after its tag index matches, and the cast
		// relies on that match.
		if (it.getTagIndex() == TAG_INDEX)
			return (Element_negOp) iterator.next();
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
	public final Element_negOp checkRequiredAttrs()
	{
		// Returns this element unchanged, since there are no required attributes to check.
		return this;
	}

// ====== VISITOR entry point ======

	/** Interface for treewalkers. */
	@Override
	public void host(Visitor withThis)
	{
		// Calling `visit(this)` resolves to the visitor overload for this exact element type.
		withThis.visit(this);
	}

	/** Interface for matchers. */
	@Override
	@SuppressWarnings("unused")
	public void identify(BaseMatcher byThis)
	{
		// Dispatches to the matcher's `action` overload for this type.
		byThis.action(this);
	}

// ====== Interface Info ======

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new info object each time from the TDOM name and this class.
		return new TypedDTD.ElementInfo(name, Element_negOp.class);
	}
}
