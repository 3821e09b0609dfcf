/*
 * Wraps exactly one Element_symbol child as a "ref" node, with the same set of construction routes
 * as the other typed elements here: direct, DOM, ContentMapping, semi-parse over built elements,
 * SAX stream, and binary decode matched to encode. Stream lookahead tests for the "ref" start tag,
 * and iterator lookahead tests for tag index 22. Repetition helpers, the lazily cached parse and
 * decode closures, and Visitor and BaseMatcher dispatch sit on top of these single-node routines.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

public class
Element_ref
extends eu.lorbevio.tools.branch.boot.tdom.Element_atom
implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
	/**
	 * Iterator lookahead and semiparse match elements by this number, and semiparse then casts
	 * them to Element_ref, so the value must be unique among element classes.
	 */
	public static final int TAG_INDEX = 22;

	/**
	 * This is the only content of the node; encode and __dumpElementSnapshot both read it, and
	 * encode dereferences it without a null check.
	 */
	Element_symbol elem_1_symbol;
	public static final eu.lorbevio.tools.ops.Function<Element_ref, Element_symbol> getElem_1_symbol = new eu.lorbevio.tools.ops.Function<Element_ref, Element_symbol>()
	{
		public Element_symbol apply(Element_ref node)
		{
			return node.getElem_1_symbol();
		}
	};

	public static final String TAG_NAME = "ref";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * This name is the "ref" tag matched on the SAX path; it is also used in super(name) and in
	 * the error messages.
	 */
	public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

	public Element_ref( Element_symbol e_1_symbol )
	{
		super(name);
		this.initAttrs();
		this.set(e_1_symbol);
	}

	public void set( Element_symbol e_1_symbol )
	{
		// The stored value is the result of checkStrict, with the label identifying the field.
		this.elem_1_symbol = this.checkStrict("elem_1_symbol", e_1_symbol);
	}

	// DTD-derived Constructor for DOM Elements:
	private Element_ref( org.w3c.dom.Element domElement,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Content is mapped through DTD.dtd and the symbol is parsed from that mapping, using the
		// caller's extension and listener.
		super(domElement);
		ContentMapping cm = DTD.dtd.parseContent(domElement);
		Element_symbol e_1_symbol = Element_symbol.parse(cm, extension, pl);
		// This is a direct field write that bypasses set and checkStrict; initAttrs is not called
		// on the DOM route.
		this.elem_1_symbol = e_1_symbol;
	}

	// DTD-derived Constructor for ContentMappings:
	Element_ref( ContentMapping cm,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Forwards the element extracted from the mapping to the DOM constructor.
		this(extractElement(cm), extension, pl);
	}

	// another interface Constructor that performs semi-parsing:
	public Element_ref( Element ... children )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super(name);
		// Exactly one built Element_symbol is accepted; any element left after it makes the
		// constructor throw "expected end", naming that leftover.
		LookaheadIterator<Element> iter = new LookaheadIterator<Element>(children);
		{
			this.set(Element_symbol.semiparse(iter));
		};
		if (iter.hasNext()) {
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected end, found <" + iter.next().getName() + ">");
		}
		this.initAttrs();
	}

	public final void encode( eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out,
	 Extension extension )
			throws java.io.IOException
	{
		// Output holds only the symbol child, which decode reads back before rebuilding the
		// wrapper.
		this.elem_1_symbol.encode(false, out, extension);
	}

	static Element_ref decode( eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
	 Extension extension )
			throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		Element_symbol e_1_symbol = Element_symbol.decode(in, extension);
		// Rebuilding through the public constructor applies initAttrs and checkStrict, unlike the
		// stream parse.
		return new Element_ref(e_1_symbol);
	}

	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	public Element_symbol getElem_1_symbol()
	{
		return this.elem_1_symbol;
	}

	public Element_symbol setElem_1_symbol( Element_symbol elem_1_symbol )
	{
		// The old child is read before the new one is checked and stored, so the caller receives
		// what was replaced.
		Element_symbol result = this.getElem_1_symbol();
		this.elem_1_symbol = this.checkStrict("newElem_1_symbol", elem_1_symbol);
		return result;
	}

	static Element_ref parse( org.w3c.dom.Element domElement,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_ref(domElement, extension, pl);
	}

	static Element_ref parse( ContentMapping cm,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_ref(cm, extension, pl);
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_ref, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure = null;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_ref, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure()
	{
		// Built once on first use, then returned on later calls; both methods delegate to the
		// static parse overloads.
		if (parseClosure == null) {
			parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_ref, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
			{
				public Element_ref newInstance( ContentMapping content, Extension extension,
				 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_ref.parse(content, extension, pl);
				}

				public Element_ref newInstance( SAXEventStream stream, Extension extension,
				 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_ref.parse(stream, extension, pl);
				}
			};
		}
		return parseClosure;
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_ref, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure = null;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_ref, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_ref, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
			{
				public Element_ref newInstance( eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
				 Extension extension )
						throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_ref.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	static Element_ref[] parseStar( SAXEventStream stream, Extension extension,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.List<Element_ref> result = new java.util.ArrayList<Element_ref>();
		// Collects "ref" nodes while the next start tag matches; the array is empty when none
		// follow.
		while (Element_ref.lookahead(stream, extension, false)) {
			result.add(Element_ref.parse(stream, extension, pl));
		}
		return result.toArray(new Element_ref[result.size()]);
	}

	static Element_ref[] parsePlus( SAXEventStream stream, Extension extension,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.List<Element_ref> result = new java.util.ArrayList<Element_ref>();
		// At least one node is required, because the first call to parse happens before any
		// lookahead.
		do {
			result.add(Element_ref.parse(stream, extension, pl));
		} while (Element_ref.lookahead(stream, extension, false));
		return result.toArray(new Element_ref[result.size()]);
	}

	static Element_ref parseOptional( SAXEventStream stream, Extension extension,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Returns null instead of throwing when no "ref" start tag is next.
		if (Element_ref.lookahead(stream, extension, false)) {
			return Element_ref.parse(stream, extension, pl);
		}
		else {
			return null;
		}
	}

	static boolean lookahead( SAXEventStream stream, Extension extension, boolean match )
	{
		// Only the tag name is compared; extension and match are unused.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_ref parse( SAXEventStream stream,
	 Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// The locations bracket the node: the first is read before its start tag and the second
		// before its end tag is matched.
		Location lBegin = stream.getLocation();
		matchStartElement(stream, name);
		Element_symbol elem_1_symbol = Element_symbol.parse(stream, extension,
		 pl);
		Location lEnd = stream.getLocation();
		matchEndElement(stream, name);
		// Stream-built nodes use an anonymous subclass whose initAttrs does nothing.
		Element_ref result = new Element_ref(elem_1_symbol) {
			protected void initAttrs()
			{}
		};
		result.setLocation(lBegin, lEnd);
		// The listener is called once the node is complete and located; a null listener is simply
		// skipped.
		if (pl != null) {
			pl.element(result);
		}
		return result;
	}

	static Element_ref[] semiparseStar( LookaheadIterator<? extends Element> iter )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.List<Element_ref> result = new java.util.ArrayList<Element_ref>();
		while (Element_ref.lookahead(iter, false)) {
			result.add(Element_ref.semiparse(iter));
		}
		return result.toArray(new Element_ref[result.size()]);
	}

	static Element_ref[] semiparsePlus( LookaheadIterator<? extends Element> iter )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.List<Element_ref> result = new java.util.ArrayList<Element_ref>();
		// The do-while loop means an empty iterator throws from semiparse on the first pass.
		do {
			result.add(Element_ref.semiparse(iter));
		} while (Element_ref.lookahead(iter, false));
		return result.toArray(new Element_ref[result.size()]);
	}

	static Element_ref semiparseOptional( LookaheadIterator<? extends Element> iter )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (Element_ref.lookahead(iter, false)) {
			return Element_ref.semiparse(iter);
		}
		else {
			return null;
		}
	}

	static boolean lookahead( LookaheadIterator<? extends Element> iter, boolean semi )
	{
		// Looks at the next element without advancing; false at the end of the iterator, and the
		// semi flag plays no part.
		if (iter.hasNext()) {
			return iter.lookahead(0).getTagIndex() == TAG_INDEX;
		}
		else {
			return false;
		}
	}

	static Element_ref semiparse( LookaheadIterator<? extends Element> iter )
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// The iterator is advanced only after the end-of-input check and the tag-index check both
		// pass.
		if (!iter.hasNext()) {
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found end");
		}
		Element activeChild = iter.lookahead(0);
		if (activeChild.getTagIndex() != TAG_INDEX) {
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found <" + activeChild.getName()
			 + ">");
		}
		// The cast depends on TAG_INDEX belonging to Element_ref alone.
		return (Element_ref) (iter.next());
	}

	public void host( Visitor visitor )
	{
		visitor.visit(this);
	}

	public void identify( BaseMatcher matcher )
	{
		// Lets the matcher choose its Element_ref overload.
		matcher.action(this);
	}

	public final Element_ref checkRequiredAttrs()
	{
		// With no attributes declared, the check has nothing to verify and returns this.
		return this;
	}

	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_ref.class);
	}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // A null symbol is left out, so the list grows by at most one entry.
        if (elem_1_symbol != null) list.add(elem_1_symbol);
    }
}
