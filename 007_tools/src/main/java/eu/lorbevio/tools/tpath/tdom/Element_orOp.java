/*
 * Models an orOp element that has no child content and ignores its attributes, and gives the ways
 * to build, parse, semiparse, encode and decode it. Instances come from the public constructors,
 * from a DOM element or mapped content, from a SAX event stream via parse, from a list of
 * already-built elements via semiparse, or from a binary stream via decode. Encoding writes
 * nothing and decoding reads nothing, so the tag alone is the whole value. The lookahead methods
 * test the next start tag, or the next element's tag index, before the star, plus and optional
 * helpers consume anything. Lazily created closures expose parse and decode as factory objects.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
public class Element_orOp extends Element implements
		Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Value returned by getTagIndex; the iterator lookahead and semiparse compare against it to
	 * recognise an orOp among already-built elements.
	 */
	public static final int TAG_INDEX = 48;
	public static final String TAG_NAME = "orOp";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Name built from the tag name alone; SAX lookahead and tag matching compare against it, and
	 * error messages print it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * initAttrs() is called here so that the anonymous subclasses created in parse can apply their
	 * start-tag attributes during construction.
	 */
	public Element_orOp()
	{
		super(name);
		initAttrs();
		set();
	}

	/**
	 * Only the superclass reads from elem; no child content is parsed for this element.
	 */
	private Element_orOp(org.w3c.dom.Element elem, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		super(elem);
	}

	Element_orOp(ContentMapping content, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		// Resolves the mapped content to its DOM element and reuses the DOM constructor.
		this(extractElement(content), context, listener);
	}

	@SafeVarargs
	public Element_orOp(@SuppressWarnings("unchecked") TypedSubstantial<Extension>... children)
			throws TDOMException
	{
		// Passes null attributes, which the semiparsing constructor then skips.
		this(null, children);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_orOp(@Opt Attributes attrs,
			@SuppressWarnings("unchecked") TypedSubstantial<Extension>... children)
			throws TDOMException
	{
		super(name);
		// Supplied attributes are offered first, but initAttrs(Attributes) is empty here, so they
		// have no effect.
		if (null != attrs) initAttrs(attrs);
		initAttrs();
		// The children are handed to semiparseEmpty, since orOp holds no child elements.
		semiparseEmpty(children);
		set();
	}

	public void set()
	{}

	@Override
	public final void encode(EncodingOutputStream out, Extension context)
			throws IOException
	{}

	/**
	 * Reads nothing from the stream, matching encode, which writes nothing.
	 */
	static Element_orOp decode(DecodingInputStream in, Extension context)
			throws IOException, TdomContentException
	{
		return new Element_orOp();
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
	{}

	// **********************************************************************
	// VISITING

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// **********************************************************************
	// PARSING

	static Element_orOp parse(org.w3c.dom.Element elem, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return new Element_orOp(elem, context, listener);
	}

	static Element_orOp parse(ContentMapping content, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return new Element_orOp(content, context, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_orOp, Element, Extension, TDOMException> parseClosure;

	/**
	 * Built on the first call and reused afterwards; its two entry points forward to the static
	 * parse overloads for mapped content and for SAX streams.
	 */
	static TypedContent.ParsingConstructor<? extends Element_orOp, Element, Extension, TDOMException> getParseClosure()
	{
		if (null == parseClosure)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_orOp, Element, Extension, TDOMException>() {
				@Override
				public Element_orOp newInstance(ContentMapping content,
						Extension context, TypedNode.ParseListener<Element> listener)
						throws TDOMException
				{
					return parse(content, context, listener);
				}

				@Override
				public Element_orOp newInstance(SAXEventStream cfs,
						Extension context, TypedNode.ParseListener<Element> listener)
						throws TDOMException
				{
					return parse(cfs, context, listener);
				}
			};
		}
		return parseClosure;
	}

	// **********************************************************************
	// DECODING

	private static TypedContent.DecodingConstructor<? extends Element_orOp, Extension, TdomContentException> decodeClosure;

	/**
	 * Same lazy pattern as getParseClosure, wrapping decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_orOp, Extension, TdomContentException> getDecodeClosure()
	{
		if (null == decodeClosure)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_orOp, Extension, TdomContentException>() {
				@Override
				public Element_orOp newInstance(DecodingInputStream in,
						Extension context) throws IOException, TdomContentException
				{
					return decode(in, context);
				}
			};
		}
		return decodeClosure;
	}

	// **********************************************************************
	// ATTRIBUTE ACCESS

	@Override
	protected void initAttrs(Attributes attrs)
	{}

	// **********************************************************************
	// SAXEVENTSTREAM PARSING

	static Element_orOp[] parseStar(SAXEventStream cfs, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		ArrayList<Element_orOp> tmp = new ArrayList<>();
		// Zero or more: each parse runs only after lookahead has seen an orOp start tag, so no
		// match gives an empty array.
		while (lookahead(cfs, context, false))
			tmp.add(parse(cfs, context, listener));
		return tmp.toArray(new Element_orOp[tmp.size()]);
	}

	static Element_orOp[] parsePlus(SAXEventStream cfs, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		ArrayList<Element_orOp> tmp = new ArrayList<>();
		// One or more: the first parse runs without a lookahead check, so a missing element is
		// left for parse to report instead of yielding an empty array.
		do
			tmp.add(parse(cfs, context, listener));
		while (lookahead(cfs, context, false));
		return tmp.toArray(new Element_orOp[tmp.size()]);
	}

	static Element_orOp parseOptional(SAXEventStream cfs, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		// Returns null when the next event is not an orOp start tag.
		if (lookahead(cfs, context, false)) return parse(cfs, context, listener);
		return null;
	}

	static boolean lookahead(SAXEventStream cfs, Extension context,
			boolean eventSensitive)
	{
		if (cfs.lookaheadStartElement(name)) { return true; }
		return false;
	}

	public static Element_orOp parse(SAXEventStream cfs, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		// The start location is taken before the start tag is matched and the end location before
		// the end tag is consumed.
		Location startLoc = cfs.getLocation();
		final Attributes attrs = matchStartElement(cfs, name);
		Location endLoc = cfs.getLocation();
		matchEndElement(cfs, name);
		// The override makes the constructor's initAttrs() call apply the captured start-tag
		// attributes while the object is being built.
		Element_orOp result = new Element_orOp() {
			@Override
			protected void initAttrs()
			{
				initAttrs(attrs);
			}
		};
		result.setLocation(startLoc, endLoc);
		// The listener, when given, receives the finished element with its location already set.
		if (null != listener) listener.element(result);
		return result;
	}

	// **********************************************************************
	// EXPLICIT SEMIPARSING

	static Element_orOp[] semiparseStar(
			LookaheadIterator<? extends Element> cfs) throws TDOMException
	{
		ArrayList<Element_orOp> tmp = new ArrayList<>();
		while (lookahead(cfs, false))
			tmp.add(semiparse(cfs));
		return tmp.toArray(new Element_orOp[tmp.size()]);
	}

	static Element_orOp[] semiparsePlus(
			LookaheadIterator<? extends Element> cfs) throws TDOMException
	{
		ArrayList<Element_orOp> tmp = new ArrayList<>();
		do
			tmp.add(semiparse(cfs));
		while (lookahead(cfs, false));
		return tmp.toArray(new Element_orOp[tmp.size()]);
	}

	@Opt
	static Element_orOp semiparseOptional(
			LookaheadIterator<? extends Element> cfs) throws TDOMException
	{
		if (lookahead(cfs, false))
			return semiparse(cfs);
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> cfs,
			boolean eventSensitive)
	{
		// Peeks without consuming; an exhausted iterator gives false.
		if (cfs.hasNext() && (cfs.lookahead(0).getTagIndex() == TAG_INDEX)) { return true; }
		return false;
	}

	static Element_orOp semiparse(LookaheadIterator<? extends Element> cfs)
			throws TDOMException
	{
		if (false == cfs.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element e = cfs.lookahead(0);
		// getTagIndex is final, so the anonymous subclasses made by parse also report this index
		// and are accepted; any other index throws with both the expected and the found name, and
		// an empty iterator reports end.
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_orOp) cfs.next();
		else
			throw new TDOMException("expected <" + name + ">, found <"
					+ e.getName() + ">");
	}

	@Override
	public void host(Visitor visitor)
	{
		// The visitor overload for orOp is chosen from the static type of this.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher p)
	{
		p.action(this);
	}

	// **********************************************************************
	// CHECK REQUIRED ATTRS

	public final Element_orOp checkRequiredAttrs()
	{
		// Returns this unchanged; there are no attributes to require.
		return this;
	}

	// **********************************************************************
	// INTERFACE INFORMATION SUPPORT

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class for the DTD's interface description.
		return new TypedDTD.ElementInfo(name, Element_orOp.class);
	}

}
