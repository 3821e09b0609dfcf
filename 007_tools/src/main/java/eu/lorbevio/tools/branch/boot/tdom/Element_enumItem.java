/*
 * Represents an enumItem element whose only content is a required id child. It offers the same
 * construction, parsing, encoding and lookahead paths as enumDef, but with one slot instead of
 * two. Construction from children semiparses exactly one id and rejects anything after it. DOM
 * parsing passes the whole content mapping to the id parser, and SAX parsing matches the start
 * tag, the id and then the end tag. encode writes only the id and decode reads only the id, so the
 * binary form of an enumItem is just the id's encoding. Static star, plus and optional helpers let
 * a parent parse repeated enumItem children.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation class for tag 'enumItem'.
 * 
 * <h2>Nested content</h2>
 * 
 * <dl>
 * 
 * <dt><b>{@link #getElem_1_id elem_1_id}</b></dt>
 * <dd>{@link Element_id}</dd>
 * 
 * </dl>
 */
public class Element_enumItem extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * enumDef uses 2, so during semiparsing the two tags are told apart by this number alone.
	 */
	public static final int TAG_INDEX = 4;

	/**
	 * Only child; set and the setter pass it through checkStrict, and encode dereferences it
	 * without a null check.
	 */
	Element_id elem_1_id;

	/**
	 * An incarnation of {@link Function} for
	 * {@link #getElem_1_id()}.
	 */
	public static final Function<Element_enumItem, Element_id> getElem_1_id = new Function<Element_enumItem, Element_id>() {
		public Element_id apply(Element_enumItem e) {
			return e.getElem_1_id();
		}
	};

	public final void encode(EncodingOutputStream out, Extension ext) throws IOException
	{
		// The whole encoding is the id's, so the single Element_id.decode call in decode reads
		// back exactly what this writes.
		elem_1_id.encode(false, out, ext);
	}

	@SuppressWarnings("hiding")
	static Element_enumItem decode(DecodingInputStream in, Extension ext) throws IOException, TDOMException
	{
		return new Element_enumItem(Element_id.decode(in, ext));
	}

	/* ----------------- */
	/* element metadata: */
	/* ----------------- */

	/** The tag's name at local scope. */
	public static final String TAG_NAME = "enumItem";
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
		// Returns the replaced id so a caller can keep or restore it.
		elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return old_elem_1_id;
	}

	/* ------------ */
	/* construction */
	/* ------------ */

	/**
	 * A semiparsing constructor.
	 */
	public Element_enumItem(Element... elems) throws TDOMException
	{
	  super(name);
		// Exactly one child is accepted: semiparse takes the id or throws, and any element after
		// it is rejected below.
		LookaheadIterator<Element> elemsLi = new LookaheadIterator<Element>(elems);
		set(Element_id.semiparse(elemsLi));
		// For example, children (id, id) leave the second id unread and throw "expected end, found
		// <...>" naming it.
		if (elemsLi.hasNext())
			throw new TDOMException("expected end, found <"
					+ elemsLi.next().getName() + ">");

		// Attributes are initialised after the content here, but before it in the component
		// constructor.
		initAttrs();
	}

	/**
	 * Initialize all components.
	 */
	public void set(Element_id _elem_1_id)
	{
		elem_1_id = checkStrict("elem_1_id", _elem_1_id);
	}

	public Element_enumItem(Element_id _elem_1_id)
	{
		super(name);
		initAttrs();
		set(_elem_1_id);

	}

	@SuppressWarnings({ "synthetic-access" })
	private Element_enumItem(org.w3c.dom.Element mapping, Extension ext,
	        TypedNode.ParseListener<Element> pl)
	      throws TDOMException
	{
		super(mapping);

		ContentMapping contentMapping = DTD.dtd.parseContent(mapping);
		// The whole mapping goes to the id parser, not a slot taken with getElem as in enumDef.
		elem_1_id = Element_id.parse(contentMapping, ext, pl);
	}

	@SuppressWarnings({ "synthetic-access" })
	Element_enumItem(ContentMapping content, Extension ext,
	        TypedNode.ParseListener<Element> pl)
	      throws TDOMException
	{
		// Extracts the DOM element from the mapping and delegates to the private DOM constructor.
		this(extractElement(content), ext, pl);
	}

	private static TypedContent.DecodingConstructor<? extends Element_enumItem, Extension, TDOMException> decodeClosure;

	@SuppressWarnings({ "synthetic-access" })
	static TypedContent.DecodingConstructor<? extends Element_enumItem, Extension, TDOMException> getDecodeClosure()
	{
		// Created on first use and reused after that; it only forwards to decode.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_enumItem, Extension, TDOMException>() {

				@Override
				public Element_enumItem newInstance(DecodingInputStream ds,
						Extension se) throws IOException, TDOMException {
					return Element_enumItem.decode(ds, se);
				}
			};
		return decodeClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_enumItem, Element, Extension, TDOMException> parseClosure;

	@SuppressWarnings({ "synthetic-access" })
	static TypedContent.ParsingConstructor<? extends Element_enumItem, Element, Extension, TDOMException> getParseClosure()
	{
		// Built lazily like the decode closure; it forwards a content mapping to the DOM path and
		// a SAX stream to the streaming parse.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_enumItem, Element, Extension, TDOMException>() {

				@Override
				public Element_enumItem newInstance(ContentMapping contentMapping,
						Extension se, TypedNode.ParseListener<Element> pl)
						throws TDOMException {
					return Element_enumItem.parse(contentMapping, se, pl);
				}

				@Override
				public Element_enumItem newInstance(SAXEventStream h,
						Extension se, TypedNode.ParseListener<Element> pl)
						throws TDOMException {
					return Element_enumItem.parse(h, se, pl);
				}
			};
		return parseClosure;
	}

	static Element_enumItem parse(org.w3c.dom.Element mapping, Extension ext,
			TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		return new Element_enumItem(mapping, ext, pl);
	}

	static Element_enumItem parse(ContentMapping content,
			Extension ext, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		return new Element_enumItem(content, ext, pl);
	}

	/* ----- */
	/* parse */
	/* ----- */

	static Element_enumItem[] parseStar(SAXEventStream h,
			Extension ext, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		List<Element_enumItem> xs = new ArrayList<Element_enumItem>();
		// Returns an empty array when the next start element is not enumItem.
		while (lookahead(h, ext, false))
			xs.add(parse(h, ext, pl));
		return xs.toArray(new Element_enumItem[xs.size()]);
	}

	static Element_enumItem[] parsePlus(SAXEventStream h,
			Extension ext, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		List<Element_enumItem> xs = new ArrayList<Element_enumItem>();
		// The first parse is unconditional, so at least one enumItem must be present before the
		// lookahead loop takes over.
		do
			xs.add(parse(h, ext, pl));
		while (lookahead(h, ext, false));
		return xs.toArray(new Element_enumItem[xs.size()]);
	}

	static Element_enumItem parseOptional(SAXEventStream h,
			Extension ext, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		// Returns null without parsing unless lookahead sees an enumItem start element.
		if (lookahead(h, ext, false))
			return parse(h, ext, pl);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream h, Extension ext,
			boolean inhibitTolerantSkipping)
	{
		// In effect the flag is ignored, since both non-matching branches return false.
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
	public static Element_enumItem parse(SAXEventStream h,
          Extension ext, TypedNode.ParseListener<Element> pl)
      throws TDOMException
	{
		// The recorded span runs from before the start tag to before the end tag.
		Location location1 = h.getLocation();
		matchStartElement(h, name);
		Element_id thisElem_id = Element_id.parse(h, ext, pl);
		Location location2 = h.getLocation();
		matchEndElement(h, name);

		// The anonymous subclass empties initAttrs for parsed instances, so getClass of the result
		// is that subclass, not Element_enumItem itself.
		Element_enumItem result = new Element_enumItem(thisElem_id)
		{
			@Override
			protected void initAttrs()
			{
			}
		};

		result.setLocation(location1, location2);
		// If a listener is given, it is notified only after the location is set.
		if (pl != null)
			pl.element(result);
		return result;
	}

	/* ----------- */
	/* Semi-parse: */
	/* ----------- */

	static Element_enumItem[] semiparseStar(LookaheadIterator<? extends Element> i)
			throws TDOMException
	{
		List<Element_enumItem> xs = new ArrayList<Element_enumItem>();
		// Collects consecutive elements with tag index 4 and stops at the first other element or
		// at the end.
		while (lookahead(i, false))
			xs.add(semiparse(i));
		return xs.toArray(new Element_enumItem[xs.size()]);
	}

	static Element_enumItem[] semiparsePlus(LookaheadIterator<? extends Element> i)
			throws TDOMException
	{
		List<Element_enumItem> xs = new ArrayList<Element_enumItem>();
		// The first semiparse is unconditional, so an empty or mismatching iterator throws instead
		// of giving an empty array.
		do
			xs.add(semiparse(i));
		while (lookahead(i, false));
		return xs.toArray(new Element_enumItem[xs.size()]);
	}

	static Element_enumItem semiparseOptional(LookaheadIterator<? extends Element> i)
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
		// Peeks at the next element without consuming it.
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

	static Element_enumItem semiparse(LookaheadIterator<? extends Element> elemsLi)
			throws TDOMException
	{
		// The iterator is advanced only when the peeked element has this tag index; on either
		// error it is left in place.
		if (!elemsLi.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element elem = elemsLi.lookahead(0);
		if (elem.getTagIndex() == TAG_INDEX)
			return (Element_enumItem) elemsLi.next();
		throw new TDOMException("expected <" + name + ">, found <"
				+ elem.getName() + ">");
	}

	/**
	 * @return Type info for typed interfaces.
	 */
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_enumItem.class);
	}

	public void host(Visitor vis)
	{
		vis.visit(this);
	};

	public void identify(BaseMatcher m){
		// Hands this element to the matcher's action overload for enumItem.
		m.action(this);
	}

	/* ------------------ */
	/* intrinsic methods: */
	/* ------------------ */

	@SuppressWarnings("unchecked")
	public final Element_enumItem checkRequiredAttrs()
	{
		// enumItem has no attributes to check, so it returns itself.
		return this;
	}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // The null check keeps null out of the list; a present id yields exactly one entry.
        if (elem_1_id != null) list.add(elem_1_id);
    }
}
