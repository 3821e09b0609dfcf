/*
 * Wraps exactly one Element_simpleExpr child as a "plusTail" node. It can be built in several
 * ways: directly, from a DOM element or ContentMapping through DTD.dtd, by semi-parsing
 * already-built elements, from a SAX event stream, or by decoding the binary form that encode
 * writes. The SAX route recognises the node by its start-tag name, while the semi-parse route
 * compares getTagIndex() with TAG_INDEX. The star, plus and optional helpers repeat these
 * single-node routines, and the parse and decode closures are built lazily and cached in static
 * fields.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

public class
Element_plusTail
extends eu.lorbevio.tools.branch.boot.tdom.Element_sumTail
implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
	/**
	 * semiparse casts any element whose getTagIndex() equals this value to Element_plusTail, so no
	 * other element class may return the same number.
	 */
	public static final int TAG_INDEX = 33;

	Element_simpleExpr elem_1_simpleExpr;
	public static final eu.lorbevio.tools.ops.Function<Element_plusTail, Element_simpleExpr> getElem_1_simpleExpr = new eu.lorbevio.tools.ops.Function<Element_plusTail, Element_simpleExpr>()
	{
		public Element_simpleExpr apply(Element_plusTail node)
		{
			return node.getElem_1_simpleExpr();
		}
	};

	public static final String TAG_NAME = "plusTail";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * This name is passed to super(name), used by SAX lookahead and by start and end tag matching,
	 * and appears in the semiparse error messages.
	 */
	public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

	public Element_plusTail( Element_simpleExpr e_1_simpleExpr )
	{
		super(name);
		this.initAttrs();
		this.set(e_1_simpleExpr);
	}

	public void set( Element_simpleExpr e_1_simpleExpr )
	{
		// Stores whatever checkStrict returns for the value; the label names the field for that
		// check.
		this.elem_1_simpleExpr = this.checkStrict("elem_1_simpleExpr", e_1_simpleExpr);
	}

	// DTD-derived Constructor for DOM Elements:
	private Element_plusTail( org.w3c.dom.Element domElement,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// DTD.dtd turns the DOM content into a ContentMapping, and the single simpleExpr child is
		// parsed from it with the same extension and listener.
		super(domElement);
		ContentMapping cm = DTD.dtd.parseContent(domElement);
		Element_simpleExpr e_1_simpleExpr = Element_simpleExpr.parse(cm, extension, pl);
		// The field is assigned directly rather than through set, so checkStrict is not applied on
		// this path, and initAttrs is not called.
		this.elem_1_simpleExpr = e_1_simpleExpr;
	}

	// DTD-derived Constructor for ContentMappings:
	Element_plusTail( ContentMapping cm,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Takes the DOM element held in the mapping and continues in the DOM constructor above.
		this(extractElement(cm), extension, pl);
	}

	// another interface Constructor that performs semi-parsing:
	public Element_plusTail( Element ... children )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super(name);
		// The children must be exactly one already-built simpleExpr. For example, children
		// (simpleExpr, ref) set the first one and then fail the end check below with "expected
		// end", naming the ref. What happens with no children is decided by
		// Element_simpleExpr.semiparse.
		LookaheadIterator<Element> iter = new LookaheadIterator<Element>(children);
		{
			this.set(Element_simpleExpr.semiparse(iter));
		};
		if (iter.hasNext()) {
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected end, found <" + iter.next().getName() + ">");
		}
		// Here initAttrs runs after the child is set, the reverse of the order in the
		// single-argument constructor.
		this.initAttrs();
	}

	public final void encode( eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out,
	 Extension extension )
			throws java.io.IOException
	{
		// Only the child is written and no marker for this node, so a reader must already know
		// that a plusTail comes next, as decode assumes.
		this.elem_1_simpleExpr.encode(false, out, extension);
	}

	static Element_plusTail decode( eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
	 Extension extension )
			throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Mirrors encode: it reads one simpleExpr and wraps it with the public constructor, so
		// checkStrict and initAttrs both apply.
		Element_simpleExpr e_1_simpleExpr = Element_simpleExpr.decode(in, extension);
		return new Element_plusTail(e_1_simpleExpr);
	}

	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	public Element_simpleExpr getElem_1_simpleExpr()
	{
		return this.elem_1_simpleExpr;
	}

	public Element_simpleExpr setElem_1_simpleExpr( Element_simpleExpr elem_1_simpleExpr )
	{
		// Returns the replaced child to the caller; the new child is checked under a different
		// label than set uses.
		Element_simpleExpr result = this.getElem_1_simpleExpr();
		this.elem_1_simpleExpr = this.checkStrict("newElem_1_simpleExpr", elem_1_simpleExpr);
		return result;
	}

	static Element_plusTail parse( org.w3c.dom.Element domElement,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_plusTail(domElement, extension, pl);
	}

	static Element_plusTail parse( ContentMapping cm,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_plusTail(cm, extension, pl);
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_plusTail, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure = null;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_plusTail, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure()
	{
		// Built on the first request and then reused; each newInstance only forwards to the
		// matching static parse.
		if (parseClosure == null) {
			parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_plusTail, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
			{
				public Element_plusTail newInstance( ContentMapping content, Extension extension,
				 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_plusTail.parse(content, extension, pl);
				}

				public Element_plusTail newInstance( SAXEventStream stream, Extension extension,
				 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_plusTail.parse(stream, extension, pl);
				}
			};
		}
		return parseClosure;
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_plusTail, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure = null;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_plusTail, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_plusTail, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
			{
				public Element_plusTail newInstance( eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
				 Extension extension )
						throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_plusTail.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	static Element_plusTail[] parseStar( SAXEventStream stream, Extension extension,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.List<Element_plusTail> result = new java.util.ArrayList<Element_plusTail>();
		// Reads zero or more nodes and returns an empty array when the next event is not a
		// plusTail start tag.
		while (Element_plusTail.lookahead(stream, extension, false)) {
			result.add(Element_plusTail.parse(stream, extension, pl));
		}
		return result.toArray(new Element_plusTail[result.size()]);
	}

	static Element_plusTail[] parsePlus( SAXEventStream stream, Extension extension,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.List<Element_plusTail> result = new java.util.ArrayList<Element_plusTail>();
		// The first node is parsed without lookahead, so a missing one is reported by parse
		// instead of yielding an empty array.
		do {
			result.add(Element_plusTail.parse(stream, extension, pl));
		} while (Element_plusTail.lookahead(stream, extension, false));
		return result.toArray(new Element_plusTail[result.size()]);
	}

	static Element_plusTail parseOptional( SAXEventStream stream, Extension extension,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (Element_plusTail.lookahead(stream, extension, false)) {
			return Element_plusTail.parse(stream, extension, pl);
		}
		else {
			return null;
		}
	}

	static boolean lookahead( SAXEventStream stream, Extension extension, boolean match )
	{
		// Decides on the start-tag name alone; the extension and match arguments are not
		// consulted.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_plusTail parse( SAXEventStream stream,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// The begin location is taken before the start tag is matched and the end location before
		// the end tag is matched; together they form the span recorded by setLocation.
		Location lBegin = stream.getLocation();
		matchStartElement(stream, name);
		// The child parse receives the same listener, so it gets the chance to report before this
		// node does.
		Element_simpleExpr elem_1_simpleExpr = Element_simpleExpr.parse(stream,
		 extension, pl);
		Location lEnd = stream.getLocation();
		matchEndElement(stream, name);
		// The empty initAttrs override means nodes read from a stream skip attribute
		// initialisation.
		Element_plusTail result = new Element_plusTail(elem_1_simpleExpr) {
			protected void initAttrs()
			{}
		};
		result.setLocation(lBegin, lEnd);
		// The listener is optional; when present it receives the finished node, which already
		// carries its location.
		if (pl != null) {
			pl.element(result);
		}
		return result;
	}

	static Element_plusTail[] semiparseStar( LookaheadIterator<? extends Element> iter )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.List<Element_plusTail> result = new java.util.ArrayList<Element_plusTail>();
		while (Element_plusTail.lookahead(iter, false)) {
			result.add(Element_plusTail.semiparse(iter));
		}
		return result.toArray(new Element_plusTail[result.size()]);
	}

	static Element_plusTail[] semiparsePlus( LookaheadIterator<? extends Element> iter )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.List<Element_plusTail> result = new java.util.ArrayList<Element_plusTail>();
		// The first element goes to semiparse unconditionally, so an empty or mismatching iterator
		// throws instead of returning an empty array.
		do {
			result.add(Element_plusTail.semiparse(iter));
		} while (Element_plusTail.lookahead(iter, false));
		return result.toArray(new Element_plusTail[result.size()]);
	}

	static Element_plusTail semiparseOptional( LookaheadIterator<? extends Element> iter )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (Element_plusTail.lookahead(iter, false)) {
			return Element_plusTail.semiparse(iter);
		}
		else {
			return null;
		}
	}

	static boolean lookahead( LookaheadIterator<? extends Element> iter, boolean semi )
	{
		if (iter.hasNext()) {
			// Peeks without consuming; the semi argument is ignored, and an exhausted iterator
			// gives false.
			return iter.lookahead(0).getTagIndex() == TAG_INDEX;
		}
		else {
			return false;
		}
	}

	static Element_plusTail semiparse( LookaheadIterator<? extends Element> iter )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Both checks run before next(), so after a failure the iterator still points at the
		// offending element.
		if (!iter.hasNext()) {
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found end");
		}
		Element activeChild = iter.lookahead(0);
		if (activeChild.getTagIndex() != TAG_INDEX) {
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found <" + activeChild.getName()
			 + ">");
		}
		return (Element_plusTail) (iter.next());
	}

	public void host( Visitor visitor )
	{
		visitor.visit(this);
	}

	public void identify( BaseMatcher matcher )
	{
		matcher.action(this);
	}

	public final Element_plusTail checkRequiredAttrs()
	{
		// There are no attributes to check, so the node is returned unchanged.
		return this;
	}

	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_plusTail.class);
	}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // A null child contributes nothing, so the list gains zero or one entry.
        if (elem_1_simpleExpr != null) list.add(elem_1_simpleExpr);
    }
}
