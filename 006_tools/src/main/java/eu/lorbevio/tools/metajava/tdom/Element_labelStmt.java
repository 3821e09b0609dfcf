/*
 * A typed tree node for a labelStmt element whose only content is a single Element_id child.
 * Instances are built directly from that child, parsed from a W3C DOM element through a content
 * mapping, semiparsed from a loose list of child elements, parsed from a SAX event stream with
 * source locations and ethereals recorded, or decoded from a binary stream whose layout mirrors
 * encode. The static star, plus and optional helpers let enclosing content models read repeated or
 * optional occurrences, each gated by a lookahead that tests the start tag name on streams or
 * TAG_INDEX on element lists. Visitors and matchers reach this type through host and identify.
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
public class Element_labelStmt
		extends
			Element_stmt
		implements
			Visitable<Visitor>,
			Matchable<BaseMatcher>
{

	/**
	 * The unique integer to signal a tag named &quot;labelStmt&quot;. <br>
	 * If this value is returned by
	 * {@link Element#getTagIndex()}, then the concrete type
	 * is {@code Element_labelStmt}.
	 */
	public static final int TAG_INDEX = 74;

	/**
	 * The one child required by the content model; the public constructor, set and setElem_1_id
	 * all pass it through checkStrict before storing it.
	 */
	Element_id elem_1_id;

	public Element_labelStmt(Element_id elem_1_id)
	{
		// The static name field is initialised when the class loads, so it is available here even
		// though it is declared further down.
		super(name);
		set(elem_1_id);
	}

	private Element_labelStmt(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		super(domElement);
		// The mapping built from the DOM element's children is what Element_id.parse reads the id
		// from on the next line.
		ContentMapping mapping = DTD.dtd.parseContent(domElement);
		{
			this.elem_1_id = Element_id.parse(mapping, extension, listener);
		}
	}

	Element_labelStmt(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		// Pulls the DOM element out of the mapping and reuses the DOM constructor, so both DOM
		// paths build the child the same way.
		this(TypedNode.extractElement(mapping), extension, listener);
	}

	/*
	 * PreAtts constructor
	 */
	@SafeVarargs
	private Element_labelStmt(TypedAttribute.__PreAtts x, Element... children)
			throws TdomContentException
	{
		super(name);
		// Wraps the children so Element_id.semiparse can look at the head and consume exactly one
		// matching element.
		LookaheadIterator<? extends Element> it = new LookaheadIterator<Element>(
				children);
		{
			this.set(Element_id.semiparse(it));
		}
		// A child left over after the id breaks the content model; for children (id, id) the
		// second id stays unread and its name is reported in the exception.
		if (it.hasNext())
			throw new TdomContentException(null, it.next().getName());
	}

	/**
	 * Constructor for programmatic DOM manipulation.
	 * It typechecks the children strictly and throws a
	 * {@link TdomContentException} if they do not fit the content model.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_labelStmt(Attributes atts,
			Element... children)
			throws TdomContentException
	{
		// The marker argument selects the private constructor, so the children are checked before
		// any attributes are applied.
		this(TypedAttribute.__preAtts, children);
		// With null atts no attribute initialisation runs, and the result matches the
		// children-only constructor.
		if (atts != null)
		{
			initAttrsSafe(null, null, atts);
		}
	}

	/*
	 * Semiparsing constructor without attributes.
	 */
	@SafeVarargs
	public Element_labelStmt(Element... children)
			throws TdomContentException
	{
		this(TypedAttribute.__preAtts, children);
	}

	public void set(Element_id elem_1_id)
	{
		// The field name passed here is the label checkStrict receives for the value being stored.
		this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
			throws IOException
	{
		// Only the child is written, and decode reads it back in the same order, so the two must
		// change together.
		elem_1_id.encode(false, out, extension);
	}

	static Element_labelStmt decode(DecodingInputStream in,
			Extension extension)
			throws IOException, TdomContentException
	{
		Element_id elem_1_id;
		// Mirrors encode: the child is the only content in the stream for this element.
		elem_1_id = Element_id.decode(in, extension);
		return new Element_labelStmt(elem_1_id);
	}

	@Override
	public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> out)
	{
		// The snapshot holds just the one child, in content order.
		out.add(elem_1_id);
	}

	/**
	 * Return this instance's {@link #TAG_INDEX}
	 */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@Undocumented
	public Element_id getElem_1_id()
	{
		return elem_1_id;
	}

	@Undocumented
	public Element_id setElem_1_id(Element_id elem_1_id)
	{
		// Reads the current value first so the caller gets back the child that was replaced.
		Element_id old = getElem_1_id();
		this.elem_1_id = checkStrict("newElem_1_id", elem_1_id);
		return old;
	}

	static Element_labelStmt parse(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_labelStmt(domElement, extension, listener);
	}

	static Element_labelStmt parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_labelStmt(mapping, extension, listener);
	}

	static private TypedContent.ParsingConstructor<? extends Element_labelStmt, Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_labelStmt, Element, Extension, RuntimeException> getParseClosure()
	{
		// The closure is created on the first call and the same instance is returned on later
		// calls.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_labelStmt, Element, Extension, RuntimeException>() {
				@Override
				public Element_labelStmt newInstance(ContentMapping mapping,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TdomContentException
				{
					// The mapping route delegates to the static parse that goes through the
					// private DOM constructor.
					return Element_labelStmt.parse(mapping, extension, listener);
				}

				@Override
				public Element_labelStmt newInstance(SAXEventStream sax,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException
				{
					// The SAX route delegates to the stream parse, which also records locations
					// and ethereals.
					return Element_labelStmt.parse(sax, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Lazily created closure which decodes an element of this type.
	 */
	static private TypedContent.DecodingConstructor<? extends Element_labelStmt, Extension, RuntimeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_labelStmt, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			// Created once in the same way as the parse closure and handed to callers that decode
			// by type.
			decodeClosure = new TypedContent.DecodingConstructor<Element_labelStmt, Extension, RuntimeException>() {
				@Override
				public Element_labelStmt newInstance(DecodingInputStream in,
						Extension extension) throws IOException, TdomContentException
				{
					return Element_labelStmt.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Star
	 */
	static Element_labelStmt[] parseStar(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_labelStmt> result = new ArrayList<Element_labelStmt>();
		// Zero or more: the loop stops at the first head that is not a labelStmt start tag, and
		// returns an empty array when none is present.
		while (lookahead(stream, extension, false))
		{
			Element_labelStmt item = parse(stream, extension, listener);
			result.add(item);
		}
		return result.toArray(new Element_labelStmt[result.size()]);
	}

	/**
	 * Plus
	 */
	static Element_labelStmt[] parsePlus(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_labelStmt> result = new ArrayList<Element_labelStmt>();
		// One or more: the first parse runs without a lookahead, so at least one element must be
		// present; further items are read while the lookahead matches.
		do
		{
			Element_labelStmt item = parse(stream, extension, listener);
			result.add(item);
		}
		while (lookahead(stream, extension, false));
		return result.toArray(new Element_labelStmt[result.size()]);
	}

	/**
	 * Optional
	 */
	static Element_labelStmt parseOptional(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		Element_labelStmt result = null;
		// Returns null rather than throwing when the next start tag is not labelStmt.
		if (lookahead(stream, extension, false))
		{
			result = parse(stream, extension, listener);
		}
		return result;
	}

	static boolean lookahead(SAXEventStream stream,
			Extension extension,
			boolean bDocumentAlready)
	{
		// The decision depends only on the name of the next start element in the stream.
		if (stream.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}

	/**
	 * Parses one element of this type, including its surrounding ethereals,
	 * from the stream.
	 *
	 * @param stream
	 *            the stream to parse
	 */
	public static Element_labelStmt parse(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		Element_labelStmt result = null;
		// The start location is taken before the start tag is consumed and the end location before
		// the end tag, so the span runs from the opening tag to the closing one.
		Location startLoc = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereals found right after the start tag are kept and later attached as the preceding
		// ethereals of the new node.
		java.util.List _ethereals_ = extractEthereals(stream);
		Element_id elem_1_id;
		elem_1_id = Element_id.parse(stream, extension, listener);

		Location endLoc = stream.getLocation();
		matchEndElement(stream, name);
		result = new Element_labelStmt(elem_1_id);
		result.setLocation(startLoc, endLoc);
		if (!_ethereals_.isEmpty())
			result.getPrecedingEthereals().addAll(_ethereals_);
		// Ethereals after the end tag are attached as trailing ethereals, so they stay with this
		// node rather than with whatever follows.
		_ethereals_ = extractEthereals(stream);
		if (!_ethereals_.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(_ethereals_);
		// The listener is called only after location and ethereals have been set, so it sees the
		// finished node.
		if (listener != null)
		{
			listener.element(result);
		}
		return result;
	}

	/**
	 * Star
	 */
	static Element_labelStmt[] semiparseStar(LookaheadIterator<? extends Element> bodyIt)
			throws TdomContentException
	{
		ArrayList<Element_labelStmt> result = new ArrayList<Element_labelStmt>();
		// Same zero-or-more pattern as parseStar, but over already built elements matched by tag
		// index.
		while (lookahead(bodyIt, false))
		{
			result.add(semiparse(bodyIt));
		}
		return result.toArray(new Element_labelStmt[result.size()]);
	}

	/**
	 * Plus
	 */
	static Element_labelStmt[] semiparsePlus(LookaheadIterator<? extends Element> bodyIt)
			throws TdomContentException
	{
		ArrayList<Element_labelStmt> result = new ArrayList<Element_labelStmt>();
		do
		{
			// At least one element is consumed; semiparse throws if the first is missing or of
			// another type.
			result.add(semiparse(bodyIt));
		}
		while (lookahead(bodyIt, false));
		return result.toArray(new Element_labelStmt[result.size()]);
	}

	/**
	 * Optional
	 */
	@Opt
	static Element_labelStmt semiparseOptional(LookaheadIterator<? extends Element> bodyIt)
			throws TdomContentException
	{
		if (lookahead(bodyIt, false))
		{
			return semiparse(bodyIt);
		}
		return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> bodyIt, boolean bAlreadyExpanded)
	{
		// An empty iterator gives false instead of an exception, which lets the star and optional
		// helpers stop cleanly.
		if ((bodyIt.hasNext() && bodyIt.lookahead(0).getTagIndex() == TAG_INDEX))
			return true;
		return false;
	}

	static Element_labelStmt semiparse(LookaheadIterator<? extends Element> bodyIt)
			throws TdomContentException
	{
		// Running out of elements is reported with TdomContentEndException, set apart from a wrong
		// element, which is reported by name below.
		if (!bodyIt.hasNext())
			throw new TdomContentEndException(null);
		Element lookahead = bodyIt.lookahead(0);
		if (lookahead.getTagIndex() == TAG_INDEX)
			return (Element_labelStmt)bodyIt.next();
		throw new TdomContentException(null, lookahead.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * Used for start and end tag matching in the stream parser, for lookahead and for the
	 * superclass constructor.
	 */
	public static final NamespaceName name = new NamespaceName("labelStmt");

	static final String prefix = "";

	static final String localName = "";

	public static final String namespaceURI = "";

	public static final String TAG_NAME = "labelStmt";

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * No attributes are required, so the check always passes and returns this for chaining.
	 */
	public final Element_labelStmt checkRequiredAttrs()
	{

		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Describes this element by its name and class for the DTD's element info.
		return new TypedDTD.ElementInfo(name, Element_labelStmt.class);
	}

}
