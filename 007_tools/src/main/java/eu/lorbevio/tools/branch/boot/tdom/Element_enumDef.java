/*
 * Represents an enumDef element with a required id child and an optional enumItems child, and
 * converts it between several forms. Instances come from four paths: direct construction from the
 * children, semiparsing a sequence of elements that already exist, parsing a DOM element through a
 * content mapping, or parsing a SAX event stream. encode and decode write and read a binary
 * stream. Every path handles the children in the same order, id first and then enumItems, and each
 * stream reader depends on that order. Static lookahead, star, plus and optional helpers let an
 * enclosing element parse repeated or optional enumDef children, and lazily built closures hand
 * decode and parse to generic runtime code.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation class for tag 'enumDef'.
 * 
 * <h2>Nested content</h2>
 * 
 * <dl>
 * 
 * <dt><b>{@link #getElem_1_id elem_1_id}</b></dt>
 * <dd>{@link Element_id}</dd>
 * 
 * <dt><b>{@link #getElem_1_enumItems elem_1_enumItems}?</b></dt>
 * <dd>{@link Element_enumItems}<br>
 * Optional; whether it {@link #hasElem_1_enumItems() exists} in the instance
 * should be checked before it is {@link #getElem_1_enumItems() accessed}.</dd>
 * 
 * </dl>
 */
public class Element_enumDef extends Element_decl implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Compared against getTagIndex of the elements in a LookaheadIterator to recognise an enumDef
	 * during semiparsing, without comparing names.
	 */
	public static final int TAG_INDEX = 2;
	/**
	 * Required child; set and setElem_1_id pass it through checkStrict, and encode dereferences it
	 * without a null check.
	 */
	Element_id elem_1_id;
	/**
	 * An incarnation of {@link Function} for
	 * {@link #getElem_1_id()}.
	 */
	public static final Function<Element_enumDef, Element_id> getElem_1_id = new Function<Element_enumDef, Element_id>() {
		public Element_id apply(Element_enumDef e) {
			return e.getElem_1_id();
		}
	};

	/**
	 * Optional child where null means absent; hasElem_1_enumItems tests for null, encodeOptional
	 * and the snapshot accept it, and set stores it without checkStrict.
	 */
	Element_enumItems elem_1_enumItems;
	/**
	 * An incarnation of {@link Function} for
	 * {@link #getElem_1_enumItems()}.
	 */
	public static final Function<Element_enumDef, Element_enumItems> getElem_1_enumItems = new Function<Element_enumDef, Element_enumItems>() {
		public Element_enumItems apply(Element_enumDef e) {
			return e.getElem_1_enumItems();
		}
	};

	/**
	 * Writes id first, then the optional enumItems; decode reads them in the same order, so
	 * changing one side breaks the round trip.
	 */
	public final void encode(EncodingOutputStream out, Extension ext) throws IOException
	{
		elem_1_id.encode(false, out, ext);
		encodeOptional(false, elem_1_enumItems, out, ext);
	}

	@SuppressWarnings("hiding")
	static Element_enumDef decode(DecodingInputStream in, Extension ext) throws IOException, TDOMException
	{
		// Java evaluates arguments left to right, so the id is read from the stream before the
		// optional enumItems, matching encode.
		return new Element_enumDef(Element_id.decode(in, ext), decodeOptional(Element_enumItems
				.getDecodeClosure(), in, ext));
	}

	/* ----------------- */
	/* element metadata: */
	/* ----------------- */

	/** The tag's name at local scope. */
	public static final String TAG_NAME = "enumDef";
	/** The namespace URI mapped at element tag's point of declaration. */
	static final String namespaceURI = "";
	/** The prefix mapped at element tag's point of declaration. */
	static final String prefix = "";
	/** The element tag's local name. */
	static final String localName = "";
	/** The tag's name at global scope. */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/* ---------------- */
	/* field accessors: */
	/* ---------------- */

	public Element_id getElem_1_id()
	{
		return elem_1_id;
	}

	public Element_id setElem_1_id(Element_id newElem_1_id)
	{
		Element_id old_elem_1_id = getElem_1_id();
		elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return old_elem_1_id;
	}

	/**
	 * Tells is component {@link #getElem_1_enumItems()
	 * elem_1_enumItems} is present in this instance.
	 */
	public boolean hasElem_1_enumItems()
	{
		return elem_1_enumItems != null;
	}

	/**
	 * @return may be <code>null</code>, call
	 *         {@link #hasElem_1_enumItems()} in advance!
	 */
	public Element_enumItems getElem_1_enumItems()
	{
		return elem_1_enumItems;
	}

	public Element_enumItems setElem_1_enumItems(
			Element_enumItems newElem_1_enumItems)
	{
		Element_enumItems old_elem_1_enumItems = getElem_1_enumItems();
		// Unlike set, which stores enumItems as given, this setter passes the value through
		// checkStrict.
		elem_1_enumItems = checkStrict("newElem_1_enumItems", newElem_1_enumItems);
		return old_elem_1_enumItems;
	}

	/* ------------ */
	/* construction */
	/* ------------ */

	/**
	 * A semiparsing constructor.
	 */
	public Element_enumDef(Element... elems) throws TDOMException
	{
	  super(name);
		// Children are consumed by position: semiparse takes an id or throws, and
		// semiparseOptional takes an enumItems only if the next element's tag index matches,
		// otherwise yielding null.
		LookaheadIterator<Element> elemsLi = new LookaheadIterator<Element>(elems);
		set(Element_id.semiparse(elemsLi), Element_enumItems
				.semiparseOptional(elemsLi));
		// Any element left after the two slots is an error; for example, children (id, enumItems,
		// id) leave the second id unconsumed and raise "expected end, found <...>" naming it.
		if (elemsLi.hasNext())
			throw new TDOMException("expected end, found <"
					+ elemsLi.next().getName() + ">");

		// In this constructor attributes are initialised after the content, while the component
		// constructor calls initAttrs before set.
		initAttrs();
	}

	/**
	 * Initialize all components.
	 */
	public void set(Element_id _elem_1_id,
			Element_enumItems _elem_1_enumItems)
	{
		elem_1_id = checkStrict("elem_1_id", _elem_1_id);
		elem_1_enumItems = _elem_1_enumItems;
	}

	public Element_enumDef(Element_id _elem_1_id,
			Element_enumItems _elem_1_enumItems)
	{
		super(name);
		// initAttrs runs before set; the SAX parse path overrides it with an empty body on the
		// instance it creates.
		initAttrs();
		set(_elem_1_id, _elem_1_enumItems);

	}

	@SuppressWarnings({ "synthetic-access" })
	private Element_enumDef(org.w3c.dom.Element mapping, Extension ext,
          TypedNode.ParseListener<Element> pl)
        throws TDOMException
	{
		super(mapping);

		// Counts positional slots of the content mapping: slot 0 holds the id and slot 1 the
		// possibly absent enumItems, which parseOptional turns into null or an instance.
		int subIdx = 0;
		ContentMapping contentMapping = DTD.dtd.parseContent(mapping);
		elem_1_id = Element_id.parse(contentMapping.getElem(subIdx++),
				ext, pl);
		elem_1_enumItems = TypedElement.parseOptional(Element_enumItems.getParseClosure(),
				contentMapping.getElem(subIdx++), ext, pl);
	}

	@SuppressWarnings({ "synthetic-access" })
	Element_enumDef(ContentMapping content, Extension ext,
          TypedNode.ParseListener<Element> pl)
        throws TDOMException
	{
		// Extracts the DOM element from the content mapping and hands it to the private DOM
		// constructor.
		this(extractElement(content), ext, pl);
	}

	private static TypedContent.DecodingConstructor<? extends Element_enumDef, Extension, TDOMException> decodeClosure;

	@SuppressWarnings({ "synthetic-access" })
	static TypedContent.DecodingConstructor<? extends Element_enumDef, Extension, TDOMException> getDecodeClosure()
	{
		// Built on the first call and reused after that; the closure only forwards to decode, so
		// generic runtime code can decode an enumDef through it.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_enumDef, Extension, TDOMException>() {

				@Override
				public Element_enumDef newInstance(DecodingInputStream ds,
						Extension se) throws IOException, TDOMException {
					return Element_enumDef.decode(ds, se);
				}
			};
		return decodeClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_enumDef, Element, Extension, TDOMException> parseClosure;

	@SuppressWarnings({ "synthetic-access" })
	static TypedContent.ParsingConstructor<? extends Element_enumDef, Element, Extension, TDOMException> getParseClosure()
	{
		// Follows the same lazy pattern as getDecodeClosure; the one object forwards a content
		// mapping to the DOM parse path and a SAX stream to the streaming parse.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_enumDef, Element, Extension, TDOMException>() {

				@Override
				public Element_enumDef newInstance(ContentMapping contentMapping,
						Extension se, TypedNode.ParseListener<Element> pl)
						throws TDOMException {
					return Element_enumDef.parse(contentMapping, se, pl);
				}

				@Override
				public Element_enumDef newInstance(SAXEventStream h,
						Extension se, TypedNode.ParseListener<Element> pl)
						throws TDOMException {
					return Element_enumDef.parse(h, se, pl);
				}
			};
		return parseClosure;
	}

	static Element_enumDef parse(org.w3c.dom.Element mapping, Extension ext,
			TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		return new Element_enumDef(mapping, ext, pl);
	}

	static Element_enumDef parse(ContentMapping content,
			Extension ext, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		return new Element_enumDef(content, ext, pl);
	}

	/* ----- */
	/* parse */
	/* ----- */

	static Element_enumDef[] parseStar(SAXEventStream h,
			Extension ext, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		List<Element_enumDef> xs = new ArrayList<Element_enumDef>();
		// Zero or more: loops while the next start element is enumDef, and returns an empty array
		// if the first one is not.
		while (lookahead(h, ext, false))
			xs.add(parse(h, ext, pl));
		return xs.toArray(new Element_enumDef[xs.size()]);
	}

	static Element_enumDef[] parsePlus(SAXEventStream h,
			Extension ext, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		List<Element_enumDef> xs = new ArrayList<Element_enumDef>();
		// One or more: the first parse runs without a lookahead, so a missing first enumDef is
		// left to parse to report rather than yielding an empty array.
		do
			xs.add(parse(h, ext, pl));
		while (lookahead(h, ext, false));
		return xs.toArray(new Element_enumDef[xs.size()]);
	}

	static Element_enumDef parseOptional(SAXEventStream h,
			Extension ext, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		// Calls parse only when lookahead finds an enumDef start element; otherwise returns null
		// without parsing.
		if (lookahead(h, ext, false))
			return parse(h, ext, pl);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream h, Extension ext,
			boolean inhibitTolerantSkipping)
	{
		// Both non-matching branches return false, so inhibitTolerantSkipping does not change the
		// result.
		if (h.lookaheadStartElement(name))
		{
			return true;
		}
		else if (inhibitTolerantSkipping)
		{
			return false;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Parse only an element; does not look ahead or go ahead, only does
	 * the parse action from the current point. The displacement of
	 * <code>h</code> is the size of all content that has been consumed.
	 */
	@SuppressWarnings("synthetic-access")
	public static Element_enumDef parse(SAXEventStream h,
          Extension ext, TypedNode.ParseListener<Element> pl)
      throws TDOMException
	{
		// location1 is taken before the start tag is matched and location2 before the end tag, so
		// the recorded span runs from the start tag up to the end tag.
		Location location1 = h.getLocation();
		matchStartElement(h, name);
		Element_id thisElem_id = Element_id.parse(h, ext, pl);
		// enumItems is taken only if its start element comes next; otherwise it stays null and the
		// end tag must directly follow the id.
		Element_enumItems thisElem_enumItems = Element_enumItems
				.parseOptional(h, ext, pl);
		Location location2 = h.getLocation();
		matchEndElement(h, name);

		// The anonymous subclass empties initAttrs, so the constructor's initAttrs call does
		// nothing for parsed instances; the result's runtime class is this anonymous subclass, not
		// Element_enumDef itself.
		Element_enumDef result = new Element_enumDef(thisElem_id, thisElem_enumItems)
		{
			@Override
			protected void initAttrs()
			{
			}
		};

		result.setLocation(location1, location2);
		// The listener is optional and is told of the element only after its location is set.
		if (pl != null)
			pl.element(result);
		return result;
	}

	/* ----------- */
	/* Semi-parse: */
	/* ----------- */

	static Element_enumDef[] semiparseStar(LookaheadIterator<? extends Element> i)
			throws TDOMException
	{
		List<Element_enumDef> xs = new ArrayList<Element_enumDef>();
		while (lookahead(i, false))
			xs.add(semiparse(i));
		return xs.toArray(new Element_enumDef[xs.size()]);
	}

	static Element_enumDef[] semiparsePlus(LookaheadIterator<? extends Element> i)
			throws TDOMException
	{
		List<Element_enumDef> xs = new ArrayList<Element_enumDef>();
		do
			xs.add(semiparse(i));
		while (lookahead(i, false));
		return xs.toArray(new Element_enumDef[xs.size()]);
	}

	static Element_enumDef semiparseOptional(LookaheadIterator<? extends Element> i)
			throws TDOMException
	{
		if (lookahead(i, false))
			return semiparse(i);
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> i,
			boolean inhibitTolerantSkipping)
	{
		// Peeks without consuming; matching is by tag index, so any element reporting index 2 is
		// taken as an enumDef.
		if (i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		else if (inhibitTolerantSkipping)
		{
			return false;
		}
		else
		{
			return false;
		}
	}

	static Element_enumDef semiparse(LookaheadIterator<? extends Element> elemsLi)
			throws TDOMException
	{
		// Peeks first and calls next only on a match, so on either error the iterator is left
		// where it was.
		if (!elemsLi.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element elem = elemsLi.lookahead(0);
		if (elem.getTagIndex() == TAG_INDEX)
			return (Element_enumDef) elemsLi.next();
		throw new TDOMException("expected <" + name + ">, found <"
				+ elem.getName() + ">");
	}

	/**
	 * @return Type info for typed interfaces.
	 */
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_enumDef.class);
	}

	public void host(Visitor vis)
	{
		// Double dispatch: here the static type picks the visitor's visit overload for
		// Element_enumDef.
		vis.visit(this);
	};

	public void identify(BaseMatcher m){
		m.action(this);
	}

	/* ------------------ */
	/* intrinsic methods: */
	/* ------------------ */

	@SuppressWarnings("unchecked")
	public final Element_enumDef checkRequiredAttrs()
	{
		// enumDef has no attributes to check, so the element itself is returned unchanged.
		return this;
	}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Null children are skipped, so an enumDef without enumItems adds one entry and one with
        // enumItems adds two, id first.
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_enumItems != null) list.add(elem_1_enumItems);
    }
}
