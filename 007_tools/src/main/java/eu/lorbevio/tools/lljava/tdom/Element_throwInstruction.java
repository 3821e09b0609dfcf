/*
 * Represents an element that has no attributes and no content, and builds it from four sources: a
 * SAX event stream, a W3C DOM element or content mapping, a binary stream, and a sequence of
 * already built nodes. The SAX path records source locations around a start tag that must be
 * followed directly by its end tag, then reports the new node to an optional listener. The
 * semiparse path recognises nodes by tag index alone and hands them back from a lookahead iterator
 * as they are. Encoding writes nothing and decoding reads nothing, so a round trip yields a fresh
 * empty node. Cached closures expose the parse and decode entry points to generic callers.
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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_throwInstruction extends Element_instruction implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	/**
	 * Compared against getTagIndex() of preparsed nodes in the semiparse lookahead; if another
	 * element kind also reported 39, semiparse would cast that node to this class.
	 */
	public static final int TAG_INDEX = 39;

	public static final String TAG_NAME = "throwInstruction";

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Built from TAG_NAME alone, with no namespace; the SAX lookahead and the start and end tag
	 * matching compare against it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Calling the overridable initAttrs() here is what lets the anonymous subclass created in
	 * parse(SAXEventStream, ...) inject its captured attributes during construction.
	 */
	public Element_throwInstruction()
	{
		super(name);
		this.initAttrs();
		set();
	}

	// W3C DOM
	private Element_throwInstruction(org.w3c.dom.Element e, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TDOMException
	{
		// Only the superclass reads the DOM element; the extension and listener arguments are not
		// used, so no listener is notified on this path.
		super(e);
	}

	Element_throwInstruction(ContentMapping contentMapping, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TDOMException
	{
		// extractElement turns the mapping into a DOM element, so this path ends in the DOM
		// constructor above.
		this(extractElement(contentMapping), extension, parseListener);
	}

	@SafeVarargs
	public Element_throwInstruction(TypedSubstantial<Extension>... substantials)
		throws TDOMException
	{
		// Passing null attributes makes the semiparsing constructor skip its attribute step.
		this(null, substantials);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_throwInstruction(@Opt Attributes attributes, TypedSubstantial<Extension>... substantials)
		throws TDOMException
	{
		super(name);
		// Attributes are applied only when given, and before the no-argument initAttrs() hook
		// runs.
		if (attributes != null) {
			initAttrs(attributes);
		}
		this.initAttrs();
		// The substantials go to semiparseEmpty and are not stored, as this class keeps no child
		// content.
		semiparseEmpty(substantials);
		set();
	}

	// STUB
	public void set()
	{
	}

	// -------------------
	// Common state
	// -------------------

	@Override
	public final void encode(EncodingOutputStream output, Extension extension)
		throws IOException
	{
	}

	/**
	 * Reads nothing from the input, matching encode, which writes nothing; the stream position is
	 * left unchanged.
	 */
	static Element_throwInstruction decode(DecodingInputStream input, Extension extension)
		throws IOException, TDOMException
	{
		return new Element_throwInstruction();
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
	{
	}

	// -------------------
	// ELEMENT
	// -------------------

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	static Element_throwInstruction parse(org.w3c.dom.Element e, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TDOMException
	{
		return new Element_throwInstruction(e, extension, parseListener);
	}

	static Element_throwInstruction parse(ContentMapping contentMapping, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TDOMException
	{
		return new Element_throwInstruction(contentMapping, extension, parseListener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_throwInstruction, Element, Extension, TDOMException> parseClosure;

	/**
	 * Created on the first call and kept in parseClosure, so later calls return the same object;
	 * both overloads only forward to the static parse methods.
	 */
	static TypedContent.ParsingConstructor<? extends Element_throwInstruction, Element, Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_throwInstruction, Element, Extension, TDOMException>()
			{
				@Override
				public Element_throwInstruction newInstance(ContentMapping contentMapping, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
					throws TDOMException
				{
					return Element_throwInstruction.parse(contentMapping, extension, parseListener);
				}

				@Override
				public Element_throwInstruction newInstance(SAXEventStream input, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
					throws TDOMException
				{
					return Element_throwInstruction.parse(input, extension, parseListener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Cached like parseClosure: created on the first call to getDecodeClosure and reused
	 * afterwards.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_throwInstruction, Extension, TDOMException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_throwInstruction, Extension, TDOMException> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_throwInstruction, Extension, TDOMException>()
			{
				@Override
				public Element_throwInstruction newInstance(DecodingInputStream input, Extension extension)
					throws IOException, TDOMException
				{
					return Element_throwInstruction.decode(input, extension);
				}
			};
		}
		return decodeClosure;
	}

	// -------------------
	// ATTRIBUTE and INHERITANCE
	// -------------------

	@Override
	protected void initAttrs(Attributes attributes)
	{
	}

	// -------------------
	// PARSE
	// -------------------

	@SuppressWarnings("unused")
	static Element_throwInstruction[] parseStar(SAXEventStream input, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TDOMException
	{
		ArrayList<Element_throwInstruction> list = new ArrayList<>();
		// Zero or more: stops at the first event that is not this element's start tag, so a stream
		// with none gives an empty array, and two adjacent elements followed by another tag give
		// an array of length 2.
		while (lookahead(input, extension, false)) {
			Element_throwInstruction next = Element_throwInstruction.parse(input, extension, parseListener);
			list.add(next);
		}
		return list.toArray(new Element_throwInstruction[list.size()]);
	}

	@SuppressWarnings("unused")
	static Element_throwInstruction[] parsePlus(SAXEventStream input, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TDOMException
	{
		ArrayList<Element_throwInstruction> list = new ArrayList<>();
		// One or more: the first parse runs without a lookahead check, so the stream must already
		// be at this element's start tag.
		do {
			Element_throwInstruction next = Element_throwInstruction.parse(input, extension, parseListener);
			list.add(next);
		} while (lookahead(input, extension, false));
		return list.toArray(new Element_throwInstruction[list.size()]);
	}

	@SuppressWarnings("unused")
	static Element_throwInstruction parseOptional(SAXEventStream input, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TDOMException
	{
		// Returns null and consumes nothing when the next event is not this element's start tag.
		if (lookahead(input, extension, false)) {
			Element_throwInstruction next = Element_throwInstruction.parse(input, extension, parseListener);
			return next;
		} else {
			return null;
		}
	}

	static boolean lookahead(SAXEventStream input, Extension extension, boolean strict)
	{
		// Neither extension nor strict affects the result; only the next start tag's name is
		// compared with name.
		if (input.lookaheadStartElement(name)) {
			return true;
		} else {
			return false;
		}
	}

	public static Element_throwInstruction parse(SAXEventStream input, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TDOMException
	{
		final Location startLocation;
		// startLocation is taken before the start tag is consumed and endLocation after it; the
		// pair is stored on the node below.
		startLocation = input.getLocation();
		final Attributes attrs = matchStartElement(input, name);
		final Location endLocation;
		endLocation = input.getLocation();
		// Nothing is parsed between the two tags, as this element has no content.
		matchEndElement(input, name);
		// An anonymous subclass is used so that the no-argument constructor's call to initAttrs()
		// runs the override below, which passes on the attrs captured from the start tag; the
		// returned object is therefore of that subclass.
		Element_throwInstruction elementParser = new Element_throwInstruction()
		{
			@Override
			protected void initAttrs()
			{
				this.initAttrs(attrs);
			}
		};
		elementParser.setLocation(startLocation, endLocation);
		// When present, the listener sees the node only after its location has been set.
		if (parseListener != null) {
			parseListener.element(elementParser);
		}
		return elementParser;
	}

	// -------------------
	// SEMIPARSE (preparsed element signature)
	// -------------------

	static Element_throwInstruction[] semiparseStar(LookaheadIterator<? extends Element> input)
		throws TDOMException
	{
		ArrayList<Element_throwInstruction> list = new ArrayList<>();
		// Same zero-or-more loop as parseStar, but over nodes that were already built, matched by
		// tag index.
		while (lookahead(input, false)) {
			Element_throwInstruction next = Element_throwInstruction.semiparse(input);
			list.add(next);
		}
		return list.toArray(new Element_throwInstruction[list.size()]);
	}

	static Element_throwInstruction[] semiparsePlus(LookaheadIterator<? extends Element> input)
		throws TDOMException
	{
		ArrayList<Element_throwInstruction> list = new ArrayList<>();
		// Relies on semiparse to throw when the first node is missing or of another kind.
		do {
			Element_throwInstruction next = Element_throwInstruction.semiparse(input);
			list.add(next);
		} while (lookahead(input, false));
		return list.toArray(new Element_throwInstruction[list.size()]);
	}

	@Opt
	static Element_throwInstruction semiparseOptional(LookaheadIterator<? extends Element> input)
		throws TDOMException
	{
		if (lookahead(input, false)) {
			Element_throwInstruction next = Element_throwInstruction.semiparse(input);
			return next;
		} else {
			return null;
		}
	}

	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean strict)
	{
		if (input.hasNext()) {
			// strict is ignored, and the node is only peeked at, not consumed.
			if (input.lookahead(0).getTagIndex() == TAG_INDEX) {
				return true;
			}
		}
		return false;
	}

	static Element_throwInstruction semiparse(LookaheadIterator<? extends Element> input)
		throws TDOMException
	{
		// An exhausted iterator fails with a message naming the expected element.
		if (!input.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element element = input.lookahead(0);
		// The matching node itself is consumed and returned; a next node with tag index 92 instead
		// of 39 raises an exception naming both elements and stays in the iterator.
		if (element.getTagIndex() == TAG_INDEX) {
			return (Element_throwInstruction) input.next();
		} else {
			throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
		}
	}

	// -----------------------------------
	// Visitor
	// -----------------------------------

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor overload is chosen at compile time from the static type of
		// this, so each element class needs its own host.
		visitor.visit(this);
	}

	// -----------------------------------
	// Matchable
	// -----------------------------------

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Same double dispatch as host, selecting the matcher's action for this class.
		matcher.action(this);
	}

	// ===================================
	// Required attribute enforcement
	// ===================================

	public final Element_throwInstruction checkRequiredAttrs()
	{
		// No attribute is required, so there is nothing to check and the node is returned as is
		// for chaining.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class for the typed DTD description.
		return new TypedDTD.ElementInfo(name, Element_throwInstruction.class);
	}
}
