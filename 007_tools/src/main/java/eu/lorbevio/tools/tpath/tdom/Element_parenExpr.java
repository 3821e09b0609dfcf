/*
 * Models a parenExpr element that wraps exactly one expr child and holds no usable attributes. The
 * child reaches the single field in four ways: the public constructor or setter, the DOM
 * constructor parsing the element's content, parse reading a nested expr between the start and end
 * tags of a SAX stream, or the semiparsing constructor taking one expr from a list of built
 * elements and rejecting leftovers. encode writes only the child and decode reads only a child
 * back, so the binary form is the child's form. Lookahead, star, plus and optional helpers
 * recognise the element by start tag or tag index before consuming it, and lazy closures expose
 * parse and decode as factories.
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
public class Element_parenExpr extends Element_primaryExpr implements
		Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Value returned by getTagIndex and compared by the iterator lookahead and semiparse.
	 */
	public static final int TAG_INDEX = 45;
	/**
	 * The single child; set and setElem_1_expr pass it through checkStrict, while the DOM
	 * constructor assigns it directly.
	 */
	Element_expr elem_1_expr;
	public static final String TAG_NAME = "parenExpr";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * initAttrs() runs before set, so an anonymous subclass made by parse applies its attributes
	 * before the child is stored.
	 */
	public Element_parenExpr(Element_expr elem_1_expr)
	{
		super(name);
		initAttrs();
		set(elem_1_expr);
	}

	private Element_parenExpr(org.w3c.dom.Element elem, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		super(elem);
		// The element's content is mapped through the shared DTD instance and handed to
		// Element_expr.parse, with the same listener, to build the child.
		elem_1_expr = Element_expr.parse(
				DTD.dtd.parseContent(elem), context, listener);
	}

	Element_parenExpr(ContentMapping content, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		// Resolves the mapped content to its DOM element and reuses the DOM constructor.
		this(extractElement(content), context, listener);
	}

	@SafeVarargs
	public Element_parenExpr(@SuppressWarnings("unchecked") Element... children)
			throws TDOMException
	{
		// Passes null attributes, which the semiparsing constructor then skips.
		this(null, children);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_parenExpr(@Opt Attributes attrs,
			@SuppressWarnings("unchecked") Element... children)
			throws TDOMException
	{
		super(name);
		// Supplied attributes are offered first, but initAttrs(Attributes) is empty here.
		if (null != attrs) initAttrs(attrs);
		initAttrs();
		// Children are consumed in order: one expr is taken, then any leftover element raises an
		// error; for example, children (expr, orOp) fail with a message naming the orOp after
		// "expected end".
		LookaheadIterator<Element> cfs = new LookaheadIterator<>(children);
		set(Element_expr.semiparse(cfs));
		if (cfs.hasNext())
			throw new TDOMException("expected end, found <"
					+ cfs.next().getName() + ">");
	}

	public void set(Element_expr elem_1_expr)
	{
		// Stored through checkStrict, labelled with the field name.
		this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension context)
			throws IOException
	{
		// Only the child is written; decode reads a child back the same way, so the two must
		// change together.
		elem_1_expr.encode(false, out, context);
	}

	static Element_parenExpr decode(DecodingInputStream in, Extension context)
			throws IOException, TdomContentException
	{
		// Builds the child from the stream first, then wraps it through the public constructor, so
		// it passes checkStrict.
		return new Element_parenExpr(Element_expr.decode(in, context));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
	{
		// Reports the one expr child.
		children.add(elem_1_expr);
	}

	// **********************************************************************
	// VISITING

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// **********************************************************************
	// PARSING

	static Element_parenExpr parse(org.w3c.dom.Element elem, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return new Element_parenExpr(elem, context, listener);
	}

	static Element_parenExpr parse(ContentMapping content, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return new Element_parenExpr(content, context, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_parenExpr, Element, Extension, TDOMException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_parenExpr, Element, Extension, TDOMException> getParseClosure()
	{
		if (null == parseClosure)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_parenExpr, Element, Extension, TDOMException>() {
				@Override
				public Element_parenExpr newInstance(ContentMapping content,
						Extension context, TypedNode.ParseListener<Element> listener)
						throws TDOMException
				{
					return parse(content, context, listener);
				}

				@Override
				public Element_parenExpr newInstance(SAXEventStream cfs,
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

	private static TypedContent.DecodingConstructor<? extends Element_parenExpr, Extension, TdomContentException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_parenExpr, Extension, TdomContentException> getDecodeClosure()
	{
		if (null == decodeClosure)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_parenExpr, Extension, TdomContentException>() {
				@Override
				public Element_parenExpr newInstance(DecodingInputStream in,
						Extension context) throws IOException, TdomContentException
				{
					return decode(in, context);
				}
			};
		}
		return decodeClosure;
	}

	// **********************************************************************
	// CONTENT ACCESS

	@User
	public Element_expr getElem_1_expr()
	{
		return elem_1_expr;
	}

	@User
	public Element_expr setElem_1_expr(Element_expr new_elem_1_expr)
	{
		// The previous child is fetched before the replacement is stored, so the caller gets back
		// the value being replaced.
		Element_expr result = getElem_1_expr();
		this.elem_1_expr = checkStrict("newElem_1_expr", new_elem_1_expr);
		return result;
	}

	// **********************************************************************
	// ATTRIBUTE ACCESS

	@Override
	protected void initAttrs(Attributes attrs)
	{}

	// **********************************************************************
	// SAXEVENTSTREAM PARSING

	static Element_parenExpr[] parseStar(SAXEventStream cfs, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		ArrayList<Element_parenExpr> tmp = new ArrayList<>();
		// Zero or more: parse runs only after lookahead sees a parenExpr start tag, so no match
		// gives an empty array.
		while (lookahead(cfs, context, false))
			tmp.add(parse(cfs, context, listener));
		return tmp.toArray(new Element_parenExpr[tmp.size()]);
	}

	static Element_parenExpr[] parsePlus(SAXEventStream cfs,
			Extension context, TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		ArrayList<Element_parenExpr> tmp = new ArrayList<>();
		// One or more: the first parse runs without a lookahead check, so a missing element is
		// left for parse to report.
		do
			tmp.add(parse(cfs, context, listener));
		while (lookahead(cfs, context, false));
		return tmp.toArray(new Element_parenExpr[tmp.size()]);
	}

	static Element_parenExpr parseOptional(SAXEventStream cfs,
			Extension context, TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		// Returns null when the next event is not a parenExpr start tag.
		if (lookahead(cfs, context, false)) return parse(cfs, context, listener);
		return null;
	}

	static boolean lookahead(SAXEventStream cfs, Extension context,
			boolean eventSensitive)
	{
		if (cfs.lookaheadStartElement(name)) { return true; }
		return false;
	}

	public static Element_parenExpr parse(SAXEventStream cfs,
			Extension context, TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		Location startLoc = cfs.getLocation();
		final Attributes attrs = matchStartElement(cfs, name);
		// The nested expr is parsed between the tags with the same listener, so its elements are
		// reported before this one.
		final Element_expr elem_1_expr = Element_expr.parse(cfs, context, listener);
		// The end location is taken before the end tag is consumed, after the child has been read.
		Location endLoc = cfs.getLocation();
		matchEndElement(cfs, name);
		// The override makes the constructor's initAttrs() call apply the captured start-tag
		// attributes while the object is being built.
		Element_parenExpr result = new Element_parenExpr(elem_1_expr) {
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

	static Element_parenExpr[] semiparseStar(
			LookaheadIterator<? extends Element> cfs) throws TDOMException
	{
		ArrayList<Element_parenExpr> tmp = new ArrayList<>();
		while (lookahead(cfs, false))
			tmp.add(semiparse(cfs));
		return tmp.toArray(new Element_parenExpr[tmp.size()]);
	}

	static Element_parenExpr[] semiparsePlus(
			LookaheadIterator<? extends Element> cfs) throws TDOMException
	{
		ArrayList<Element_parenExpr> tmp = new ArrayList<>();
		do
			tmp.add(semiparse(cfs));
		while (lookahead(cfs, false));
		return tmp.toArray(new Element_parenExpr[tmp.size()]);
	}

	@Opt
	static Element_parenExpr semiparseOptional(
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

	static Element_parenExpr semiparse(
			LookaheadIterator<? extends Element> cfs) throws TDOMException
	{
		if (false == cfs.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element e = cfs.lookahead(0);
		// getTagIndex is final, so anonymous subclasses from parse also match; another index
		// throws with the expected and found names, and an empty iterator reports end.
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_parenExpr) cfs.next();
		else
			throw new TDOMException("expected <" + name + ">, found <"
					+ e.getName() + ">");
	}

	@Override
	public void host(Visitor visitor)
	{
		// The visitor overload for parenExpr is chosen from the static type of this.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher p)
	{
		p.action(this);
	}

	// **********************************************************************
	// CHECK REQUIRED ATTRS

	public final Element_parenExpr checkRequiredAttrs()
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
		return new TypedDTD.ElementInfo(name, Element_parenExpr.class);
	}

}
