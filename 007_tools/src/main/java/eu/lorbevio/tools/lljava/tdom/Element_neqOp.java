/*
 * Represents a neqOp element, which has no attributes and no children, as a typed tree node. A
 * node can be built directly, from a DOM element or content mapping, by streaming parse of SAX
 * events, by semiparsing a list of already built elements, or by binary decoding. The static star,
 * plus and optional variants let a parent's parser take zero-or-more, one-or-more or an optional
 * neqOp; each asks the matching lookahead whether the next item is a neqOp. Encoding writes
 * nothing, so decoding reads nothing and just creates an empty node.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Generated tree type TDOM class for construct {@literal neqOp}
 */
@User
@SuppressWarnings("all")
public class Element_neqOp
		extends Element_op
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Compared against getTagIndex() of already built elements in the semiparse lookahead to
	 * recognise a neqOp.
	 */
	public final static int TAG_INDEX = 76;
	public final static String TAG_NAME = "neqOp";

	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";

	/**
	 * Tag matched in SAX start and end events, and the name shown in semiparse error messages.
	 */
	public static final NamespaceName name = new NamespaceName("neqOp");

	/**
	 * Created by getParseClosure or getDecodeClosure on first request and reused on later calls.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_neqOp, Element, Extension, TDOMException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_neqOp, Extension, TDOMException> decodeClosure;

	// According to DTD, no mandatory attributes

	// According to DTD, no optional attributes

	// According to DTD, no implied attributes

	// According to DTD, no components

	/** Construction constructor */
	public Element_neqOp() {
		super(name);
		// Calling set() after initAttrs() has no effect here, since neqOp has no components to
		// store.
		this.initAttrs();
		set();
	}

	/** Parsing constructor */
	private Element_neqOp(
			org.w3c.dom.Element __elem,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Only the DOM element is passed on; with no content model to read, extension and listener
		// are not used on this path.
		super(__elem);
	}

	/** FSC construction constructor */
	Element_neqOp(
			ContentMapping __cm,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// extractElement takes the DOM element out of the mapping, so this path reuses the DOM
		// parsing constructor.
		this(extractElement(__cm), extension, listener);
	}

	/** Fault-tolerant semiparsing constructor */
	@SafeVarargs
	public Element_neqOp(final TypedSubstantial<Extension>... __children)
			throws TDOMException {
		// Passes null attributes, which skips the attribute-copying step in the constructor below.
		this(null, __children);
	}

	/** Fault-tolerant semiparsing constructor */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_neqOp(
			@Opt final Attributes __attrs,
			final TypedSubstantial<Extension>... __children)
			throws TDOMException {
		super(name);
		if (__attrs != null)
			this.initAttrs(__attrs);
		this.initAttrs();
		// The children are handed to semiparseEmpty, since the neqOp content model has no
		// components to fill from them.
		this.semiparseEmpty(__children);
		set();
	}

	public void set() {
		// no components to initialize
	}

	/** Encoding */
	@Override
	public final void encode(
			EncodingOutputStream __eos,
			Extension extension) throws IOException {
		// no components to encode
	}

	/**
	 * Reads nothing from the stream, matching encode, which writes nothing for this element.
	 */
	static Element_neqOp decode(
			DecodingInputStream __dis,
			Extension extension)
			throws IOException, TDOMException {
		return new Element_neqOp();
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __elements) {
		// no children
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	static Element_neqOp parse(
			org.w3c.dom.Element __elem,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_neqOp(__elem, extension, listener);
	}

	static Element_neqOp parse(
			ContentMapping __cm,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_neqOp(__cm, extension, listener);
	}

	/**
	 * Wraps the two static parse overloads in one object so generic list-parsing helpers can build
	 * neqOp nodes.
	 */
	static TypedContent.ParsingConstructor<? extends Element_neqOp, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_neqOp, Element, Extension, TDOMException>() {
				@Override
				public Element_neqOp newInstance(
						ContentMapping cm,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_neqOp.parse(cm, extension, listener);
				}
				@Override
				public Element_neqOp newInstance(
						SAXEventStream stream,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_neqOp.parse(stream, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Wraps decode in one object so generic list-decoding helpers can build neqOp nodes; created
	 * once, then reused.
	 */
	static TypedContent.DecodingConstructor<? extends Element_neqOp, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_neqOp, Extension, TDOMException>() {
				@Override
				public Element_neqOp newInstance(
						DecodingInputStream dis,
						Extension extension)
						throws IOException, TDOMException {
					return Element_neqOp.decode(dis, extension);
				}
			};
		}
		return decodeClosure;
	}

	@Override
	protected void initAttrs(final Attributes __attrs) {
		// no optional/implied attributes
	}

	/**
	 * Parses consecutive neqOp elements until the next event is something else. For input
	 * <neqOp/><neqOp/><other/> it returns two nodes and leaves <other/> unread. It returns an
	 * empty array when no neqOp comes first.
	 */
	static Element_neqOp[] parseStar(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		final java.util.ArrayList<Element_neqOp> buf = new java.util.ArrayList<>();
		while (Element_neqOp.lookahead(stream, extension, false))
			buf.add(Element_neqOp.parse(stream, extension, listener));
		return buf.toArray(new Element_neqOp[buf.size()]);
	}

	/**
	 * The do-while parses before the first lookahead, so at least one element is required; if the
	 * stream does not start with neqOp, parse throws TDOMException.
	 */
	static Element_neqOp[] parsePlus(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		final java.util.ArrayList<Element_neqOp> buf = new java.util.ArrayList<>();
		do
			buf.add(Element_neqOp.parse(stream, extension, listener));
		while (Element_neqOp.lookahead(stream, extension, false));
		return buf.toArray(new Element_neqOp[buf.size()]);
	}

	/**
	 * Returns null rather than throwing when the next event is not a neqOp start tag.
	 */
	static Element_neqOp parseOptional(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		if (Element_neqOp.lookahead(stream, extension, false))
			return Element_neqOp.parse(stream, extension, listener);
		else
			return null;
	}

	/**
	 * The answer depends only on whether the next SAX event is a start tag named neqOp; extension
	 * and emptyAllowed don't change it.
	 */
	static boolean lookahead(
			SAXEventStream __stream,
			Extension extension,
			boolean emptyAllowed) {
		if (__stream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	/**
	 * <p>
	 * This parsing method matches the input stream against the pattern.
	 * </p>
	 *
	 * <p>
	 * If the input does not match, a {@link TDOMException} is thrown.
	 * </p>
	 */
	public static Element_neqOp parse(
			SAXEventStream __stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// The start location is taken before the opening tag is consumed and the end location
		// before the closing tag, so the node's span runs from the opening tag to the closing one.
		final Location loc_start = __stream.getLocation();
		final Attributes attrs = matchStartElement(__stream, name);
		final Location loc_end = __stream.getLocation();
		// No content is allowed between the tags; the closing tag must follow the opening tag
		// directly.
		matchEndElement(__stream, name);
		final Element_neqOp ret =
				new Element_neqOp() {
					@Override
					protected void initAttrs() {
						initAttrs(attrs);
					}
				};
		ret.setLocation(loc_start, loc_end);
		// The listener is optional; when given, it is told of each finished node.
		if (listener != null)
			listener.element(ret);
		return ret;
	}

	/**
	 * Takes consecutive neqOp elements from the iterator and stops at the first other element or
	 * at the end, leaving that element unconsumed.
	 */
	static Element_neqOp[] semiparseStar(LookaheadIterator<? extends Element> ei)
			throws TDOMException {
		final java.util.ArrayList<Element_neqOp> ret = new java.util.ArrayList<>();
		while (Element_neqOp.lookahead(ei, false)) {
			ret.add(Element_neqOp.semiparse(ei));
		}
		return ret.toArray(new Element_neqOp[ret.size()]);
	}

	/**
	 * At least one is required: the first semiparse throws if the iterator is empty or its next
	 * element is not a neqOp.
	 */
	static Element_neqOp[] semiparsePlus(LookaheadIterator<? extends Element> ei)
			throws TDOMException {
		final java.util.ArrayList<Element_neqOp> ret = new java.util.ArrayList<>();
		do {
			ret.add(Element_neqOp.semiparse(ei));
		} while (Element_neqOp.lookahead(ei, false));
		return ret.toArray(new Element_neqOp[ret.size()]);
	}

	@Opt
	static Element_neqOp semiparseOptional(LookaheadIterator<? extends Element> ei)
			throws TDOMException {
		if (Element_neqOp.lookahead(ei, false))
			return Element_neqOp.semiparse(ei);
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> ei, boolean emptyAllowed) {
		// Checking hasNext first makes an exhausted iterator yield false instead of peeking past
		// the end.
		if (ei.hasNext() && ei.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;
	}

	static Element_neqOp semiparse(LookaheadIterator<? extends Element> ei) throws TDOMException {
		if (!ei.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		// The element is only peeked at before the tag check, so on a mismatch the iterator does
		// not advance and the exception names the element it found.
		final Element next = ei.lookahead(0);
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_neqOp) ei.next();
		else
			throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
	}

	/*
	 * Visitable Implementation:
	 */

	@Override
	public void host(final Visitor visitor) {
		// Passes this with its static type Element_neqOp, so overload resolution picks the
		// visitor's visit method for that type.
		visitor.visit(this);
	}

	/*
	 * Matchable Implementation:
	 */

	@Override
	public void identify(final BaseMatcher matcher) {
		matcher.action(this);
	}

	public final Element_neqOp checkRequiredAttrs() {
		// There are no required attributes to check, so this is returned unchanged, which allows
		// chained calls.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Pairs the neqOp name with this class in a new ElementInfo.
		return new TypedDTD.ElementInfo(name, Element_neqOp.class);
	}

}
