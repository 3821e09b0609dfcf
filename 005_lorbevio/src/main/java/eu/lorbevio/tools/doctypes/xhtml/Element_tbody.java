/*
 * Represents an XHTML tbody element as a typed object with 21 optional attributes and an array of
 * tr rows as its content. An instance can be built in several ways: by user constructors, from a
 * DOM element or ContentMapping, from a SAX event stream, by semiparsing a flat list of elements,
 * or by decoding a binary stream. Every attribute field starts as its type's shared unspecified
 * sentinel. Parsing replaces these fields, and so does the first call to a getAttr_ accessor. The
 * parse and decode paths create anonymous subclasses that override the initAttrs() hook, which the
 * public varargs constructor calls. encode writes the attributes and then the rows in a fixed
 * order, and decode reads them back in that same order.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

/**
 * <code>Element_tbody</code> is a typesafe element representation.
 */
@User
public class Element_tbody extends Element implements
	Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner,
	Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner,
	Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner,
	Attr_onmouseover.Owner, Attr_onmousemove.Owner, Attr_onmouseout.Owner,
	Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner,
	Attr_align.Owner, Attr_char.Owner, Attr_charoff.Owner, Attr_valign.Owner,
	Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Each attribute holds its class's shared unspecified object until parsing assigns a value or
	 * a getAttr_ accessor replaces it with a fresh instance, so identity comparison with
	 * unspecified tells whether the attribute has been touched.
	 */
	private Attr_id			attr_id			= Attr_id.unspecified;
	private Attr_class		attr_class		= Attr_class.unspecified;
	private Attr_style		attr_style		= Attr_style.unspecified;
	private Attr_title		attr_title		= Attr_title.unspecified;
	private Attr_lang		attr_lang		= Attr_lang.unspecified;
	private Attr_xml_lang	attr_xml_lang	= Attr_xml_lang.unspecified;
	private Attr_dir		attr_dir		= Attr_dir.unspecified;
	private Attr_onclick	attr_onclick	= Attr_onclick.unspecified;
	private Attr_ondblclick	attr_ondblclick	= Attr_ondblclick.unspecified;
	private Attr_onmousedown	attr_onmousedown	= Attr_onmousedown.unspecified;
	private Attr_onmouseup	attr_onmouseup	= Attr_onmouseup.unspecified;
	private Attr_onmouseover	attr_onmouseover	= Attr_onmouseover.unspecified;
	private Attr_onmousemove	attr_onmousemove	= Attr_onmousemove.unspecified;
	private Attr_onmouseout	attr_onmouseout	= Attr_onmouseout.unspecified;
	private Attr_onkeypress	attr_onkeypress	= Attr_onkeypress.unspecified;
	private Attr_onkeydown	attr_onkeydown	= Attr_onkeydown.unspecified;
	private Attr_onkeyup	attr_onkeyup	= Attr_onkeyup.unspecified;
	private Attr_align		attr_align		= Attr_align.unspecified;
	private Attr_char		attr_char		= Attr_char.unspecified;
	private Attr_charoff	attr_charoff	= Attr_charoff.unspecified;
	private Attr_valign		attr_valign		= Attr_valign.unspecified;

	/**
	 * Row content of this tbody; set, setElems_1_tr and the parsing constructors replace the whole
	 * array, while setElem_1_tr and writes through getElems_1_tr change entries in place.
	 */
	Element_tr[]			elems_1_tr;

	//
	// IDENTIFICATION OF THIS ELEMENT

	public static final String	TAG_NAME	= "tbody";
	/**
	 * The semiparsing lookahead and semiparse methods recognise a tbody in a mixed element list
	 * only by comparing getTagIndex() with this value, not by name.
	 */
	public static final int		TAG_INDEX	= 71;
	static final String			namespaceURI	= "http://www.w3.org/1999/xhtml";
	static final String			prefix			= "";
	static final String			localName		= "tbody";

	/**
	 * <code>name</code> is the <code>NamespaceName</code> instance of this
	 * element.
	 */
	public static final NamespaceName	name					=
			new NamespaceName(namespaceURI, prefix, localName);
	/**
	 * Shared empty row array used by the no-content constructors; set clones it, so the shared
	 * instance itself is never stored.
	 */
	private static final Element_tr[]	ZERO_CONSTRUCTOR_ARG	= new Element_tr[0];

	//
	// CONSTRUCTORS FOR USER USE

	public Element_tbody(Element_tr... elems_1_tr)
			throws TdomAttributeSyntaxException
	{
		// Attributes are applied through the overridable initAttrs() hook before the rows are set,
		// so an anonymous subclass from parse or decode can fill them in while this constructor
		// runs.
		super(name);
		// Initialize all attributes local to THIS element (not inherited).
		// These attributes are initialized in subclasses, default
		// implementation is empty.
		try {
			initAttrs();
		} catch (final TdomAttributeSyntaxException e) {
			// The exception is tied to this half-built element before it propagates, so the caller
			// can see which element's attribute failed.
			e.setContext(this);
			throw e;
		}
		// Initialize all attributes in namespaces other than the default
		// namespace.
		initAttrsSafe();
		// set the content
		set(elems_1_tr);
	}

	/**
	 * Builds from a DOM element: attributes are read straight from the element, and the tr rows
	 * come from the ContentMapping that the DTD derives from the same element.
	 */
	private Element_tbody(org.w3c.dom.Element elem, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException
	{
		super(elem);
		// The content mapping is computed before any attribute is read, so a content error from
		// parseContent surfaces before attribute parsing begins.
		final ContentMapping cm = DTD.dtd.parseContent(elem);
		// Initialize all attributes local to THIS element.
		this.attr_id = Attr_id.from(elem);
		this.attr_class = Attr_class.from(elem);
		this.attr_style = Attr_style.from(elem);
		this.attr_title = Attr_title.from(elem);
		this.attr_lang = Attr_lang.from(elem);
		this.attr_xml_lang = Attr_xml_lang.from(elem);
		this.attr_dir = Attr_dir.from(elem);
		this.attr_onclick = Attr_onclick.from(elem);
		this.attr_ondblclick = Attr_ondblclick.from(elem);
		this.attr_onmousedown = Attr_onmousedown.from(elem);
		this.attr_onmouseup = Attr_onmouseup.from(elem);
		this.attr_onmouseover = Attr_onmouseover.from(elem);
		this.attr_onmousemove = Attr_onmousemove.from(elem);
		this.attr_onmouseout = Attr_onmouseout.from(elem);
		this.attr_onkeypress = Attr_onkeypress.from(elem);
		this.attr_onkeydown = Attr_onkeydown.from(elem);
		this.attr_onkeyup = Attr_onkeyup.from(elem);
		this.attr_align = Attr_align.from(elem);
		this.attr_char = Attr_char.from(elem);
		this.attr_charoff = Attr_charoff.from(elem);
		this.attr_valign = Attr_valign.from(elem);
		// Initialize elements 0
		this.elems_1_tr =
				parsePlus(Element_tr.getParseClosure(), cm, ext, listener,
						Element_tr.class);
	}

	/**
	 * Used through the parse closure; extractElement recovers the DOM element from the mapping and
	 * then delegates to the DOM constructor, which parses the mapping again.
	 */
	Element_tbody(ContentMapping cm, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException,
			TdomAttributeSyntaxException
	{
		this(extractElement(cm), ext, listener);
	}

	/**
	 * The SafeValues parameter only selects this overload. This constructor never calls
	 * initAttrs(), so a subclass override is not run, every attribute stays unspecified, and no
	 * attribute syntax exception can be thrown.
	 */
	@SuppressWarnings("unused")
	public Element_tbody(TypedAttribute.SafeValues safe, Element_tr... elems_1_tr)
	{
		super(name);
		// Initialize all attributes in namespaces other than the default
		// namespace.
		initAttrsSafe();
		// Set the content
		set(elems_1_tr);
	}

	public Element_tbody() throws TdomAttributeSyntaxException
	{
		// Delegates with the empty row array, so whatever checkPlus does with an empty array
		// decides how an empty tbody is handled.
		this(ZERO_CONSTRUCTOR_ARG);
	}

	public Element_tbody(TypedAttribute.SafeValues safe)
	{
		// Same as the no-argument constructor but without the initAttrs() call, so it declares no
		// checked exception.
		this(safe, ZERO_CONSTRUCTOR_ARG);
	}

	/**
	 * Shared base of the semiparsing constructors: it sets only the rows and leaves all attributes
	 * unspecified; the Attributes-taking constructor applies attributes afterwards.
	 */
	@SafeVarargs
	private Element_tbody(TypedAttribute.__PreAtts tag, Element... cont)
			throws TdomContentException
	{
		super(name);
		// Wraps the flat element list so Element_tr.semiparsePlus can peek and consume the leading
		// tr elements one by one.
		final LookaheadIterator<? extends Element> li =
				new LookaheadIterator<Element>(cont);
		set(Element_tr.semiparsePlus(li));
		// check that there is no rest
		if (li.hasNext()) {
			// Any element left after the tr run is rejected, naming the first leftover; for cont =
			// [tr, tr, td], two rows are taken and td is reported.
			throw new TdomContentException(null, li.next().getName());
		}
	}

	/**
	 * Here content is set first and attributes after, which is the reverse of the first
	 * constructor. Explicit SAX attributes are applied before the initAttrs() hook, so an
	 * overriding hook runs last and can overwrite them. A null attrs skips only that explicit
	 * step.
	 */
	@SuppressWarnings("unused")
	@SemiparsingConstructor
	@SafeVarargs
	public Element_tbody(@Opt
	final Attributes attrs, Element... cont) throws TdomContentException,
			TdomAttributeSyntaxException
	{
		this(TypedAttribute.__preAtts, cont);
		if (attrs != null) {
			initAttrs(attrs);
		}
		// Initialize all attributes local to THIS element (not inherited).
		// These attributes are initialized in subclasses, default
		// implementation is empty.
		try {
			initAttrs();
		} catch (final TdomAttributeSyntaxException e) {
			e.setContext(this);
			throw e;
		}
		// Initialize all attributes in namespaces other than the default
		// namespace.
		initAttrsSafe();
	}

	/**
	 * Unlike the Attributes-taking overload, this one applies no attributes and does not call
	 * initAttrs(), so the result has content only.
	 */
	@SafeVarargs
	public Element_tbody(Element... cont) throws TdomContentException,
			TdomAttributeSyntaxException
	{
		this(TypedAttribute.__preAtts, cont);
	}

	//
	// CONTENT MANIPULATION FOR USER

	public void set(Element_tr... elems_1_tr)
	{
		// The clone means later changes to the caller's array do not reach this element; a null
		// argument fails with NullPointerException at clone() before checkPlus runs.
		this.elems_1_tr = checkPlus("elems_1_tr", elems_1_tr.clone());
	}

	//
	// COMMON CONTENT ENCODING IMPLEMENTATION (ASSUME NO ETHEREALS)

	@Override
	public final void encode(EncodingOutputStream out, Extension ext)
			throws IOException
	{
		// Attributes are written in declaration order before the rows; decode reads from the same
		// stream, so reordering these calls would misalign decoding.
		final AttributeEncoder tae = new AttributeEncoder(out);
		tae.encode(this.attr_id, ext);
		tae.encode(this.attr_class, ext);
		tae.encode(this.attr_style, ext);
		tae.encode(this.attr_title, ext);
		tae.encode(this.attr_lang, ext);
		tae.encode(this.attr_xml_lang, ext);
		tae.encode(this.attr_dir, ext);
		tae.encode(this.attr_onclick, ext);
		tae.encode(this.attr_ondblclick, ext);
		tae.encode(this.attr_onmousedown, ext);
		tae.encode(this.attr_onmouseup, ext);
		tae.encode(this.attr_onmouseover, ext);
		tae.encode(this.attr_onmousemove, ext);
		tae.encode(this.attr_onmouseout, ext);
		tae.encode(this.attr_onkeypress, ext);
		tae.encode(this.attr_onkeydown, ext);
		tae.encode(this.attr_onkeyup, ext);
		tae.encode(this.attr_align, ext);
		tae.encode(this.attr_char, ext);
		tae.encode(this.attr_charoff, ext);
		tae.encode(this.attr_valign, ext);
		// Rows follow the 21 attributes, written through encodePlus with the current array.
		encodePlus(false, this.elems_1_tr, out, ext);
	}

	//
	// CONTENT DECODING

	static Element_tbody decode(DecodingInputStream in, Extension ext)
			throws TdomAttributeException, IOException, TdomContentException
	{
		// decode reads the attributes first, then rebuilds the tr content through the public
		// constructor, whose initAttrs() hook applies the attributes.
		final Attributes attrs = new AttributeDecoder(in).decode(21);
		// The argument 21 equals the number of attributes encode writes before the rows.
		return new Element_tbody(decodePlus(Element_tr.getDecodeClosure(), in,
				ext, Element_tr.class)) {
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException
			{
				// A decoded stream carries no source locations, so both location bounds are passed
				// as null.
				initAttrs(null, null, attrs);
			}
		};
	}

	//
	// ELEMENT SNAPSHOT

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedElement#__dumpElementSnapshot(List)
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
	{
		// Only the tr rows go into the snapshot, in array order; attributes are not part of it.
		for (final Element_tr elem_1_tr : this.elems_1_tr) {
			list.add(elem_1_tr);
		}
	}

	//
	// IDENTIFICATION API

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	//
	// ATTRIBUTE ACCESS API

	@Override
	@User
	public final Attr_id getAttr_id()
	{
		// The first call swaps the shared unspecified sentinel for a new instance owned by this
		// element, so the caller can modify the result without affecting the sentinel or other
		// elements; later calls return that same instance.
		if (this.attr_id == Attr_id.unspecified) {
			this.attr_id = new Attr_id();
		}
		return this.attr_id;
	}

	/**
	 * Unlike getAttr_id, this never allocates and may return the shared unspecified object, so
	 * callers can test for absence by identity.
	 */
	@Override
	@User
	public final Attr_id readAttr_id()
	{
		return this.attr_id;
	}

	/**
	 * Same lazy replacement as getAttr_id: the unspecified sentinel is swapped for an
	 * element-owned instance on first use.
	 */
	@Override
	@User
	public final Attr_class getAttr_class()
	{
		if (this.attr_class == Attr_class.unspecified) {
			this.attr_class = new Attr_class();
		}
		return this.attr_class;
	}

	@Override
	@User
	public final Attr_class readAttr_class()
	{
		// Returns the field as stored, including the sentinel when the attribute was never set.
		return this.attr_class;
	}

	@Override
	@User
	public final Attr_style getAttr_style()
	{
		if (this.attr_style == Attr_style.unspecified) {
			this.attr_style = new Attr_style();
		}
		return this.attr_style;
	}

	@Override
	@User
	public final Attr_style readAttr_style()
	{
		return this.attr_style;
	}

	@Override
	@User
	public final Attr_title getAttr_title()
	{
		if (this.attr_title == Attr_title.unspecified) {
			this.attr_title = new Attr_title();
		}
		return this.attr_title;
	}

	@Override
	@User
	public final Attr_title readAttr_title()
	{
		return this.attr_title;
	}

	@Override
	@User
	public final Attr_lang getAttr_lang()
	{
		if (this.attr_lang == Attr_lang.unspecified) {
			this.attr_lang = new Attr_lang();
		}
		return this.attr_lang;
	}

	@Override
	@User
	public final Attr_lang readAttr_lang()
	{
		return this.attr_lang;
	}

	/**
	 * Follows the same get/read pattern; after getAttr_xml_lang is called, readAttr_xml_lang no
	 * longer returns the sentinel.
	 */
	@Override
	@User
	public final Attr_xml_lang getAttr_xml_lang()
	{
		if (this.attr_xml_lang == Attr_xml_lang.unspecified) {
			this.attr_xml_lang = new Attr_xml_lang();
		}
		return this.attr_xml_lang;
	}

	@Override
	@User
	public final Attr_xml_lang readAttr_xml_lang()
	{
		return this.attr_xml_lang;
	}

	@Override
	@User
	public final Attr_dir getAttr_dir()
	{
		if (this.attr_dir == Attr_dir.unspecified) {
			this.attr_dir = new Attr_dir();
		}
		return this.attr_dir;
	}

	@Override
	@User
	public final Attr_dir readAttr_dir()
	{
		return this.attr_dir;
	}

	@Override
	@User
	public final Attr_onclick getAttr_onclick()
	{
		if (this.attr_onclick == Attr_onclick.unspecified) {
			this.attr_onclick = new Attr_onclick();
		}
		return this.attr_onclick;
	}

	@Override
	@User
	public final Attr_onclick readAttr_onclick()
	{
		return this.attr_onclick;
	}

	@Override
	@User
	public final Attr_ondblclick getAttr_ondblclick()
	{
		if (this.attr_ondblclick == Attr_ondblclick.unspecified) {
			this.attr_ondblclick = new Attr_ondblclick();
		}
		return this.attr_ondblclick;
	}

	@Override
	@User
	public final Attr_ondblclick readAttr_ondblclick()
	{
		return this.attr_ondblclick;
	}

	@Override
	@User
	public final Attr_onmousedown getAttr_onmousedown()
	{
		if (this.attr_onmousedown == Attr_onmousedown.unspecified) {
			this.attr_onmousedown = new Attr_onmousedown();
		}
		return this.attr_onmousedown;
	}

	@Override
	@User
	public final Attr_onmousedown readAttr_onmousedown()
	{
		return this.attr_onmousedown;
	}

	@Override
	@User
	public final Attr_onmouseup getAttr_onmouseup()
	{
		if (this.attr_onmouseup == Attr_onmouseup.unspecified) {
			this.attr_onmouseup = new Attr_onmouseup();
		}
		return this.attr_onmouseup;
	}

	@Override
	@User
	public final Attr_onmouseup readAttr_onmouseup()
	{
		return this.attr_onmouseup;
	}

	@Override
	@User
	public final Attr_onmouseover getAttr_onmouseover()
	{
		if (this.attr_onmouseover == Attr_onmouseover.unspecified) {
			this.attr_onmouseover = new Attr_onmouseover();
		}
		return this.attr_onmouseover;
	}

	@Override
	@User
	public final Attr_onmouseover readAttr_onmouseover()
	{
		return this.attr_onmouseover;
	}

	@Override
	@User
	public final Attr_onmousemove getAttr_onmousemove()
	{
		if (this.attr_onmousemove == Attr_onmousemove.unspecified) {
			this.attr_onmousemove = new Attr_onmousemove();
		}
		return this.attr_onmousemove;
	}

	@Override
	@User
	public final Attr_onmousemove readAttr_onmousemove()
	{
		return this.attr_onmousemove;
	}

	@Override
	@User
	public final Attr_onmouseout getAttr_onmouseout()
	{
		if (this.attr_onmouseout == Attr_onmouseout.unspecified) {
			this.attr_onmouseout = new Attr_onmouseout();
		}
		return this.attr_onmouseout;
	}

	@Override
	@User
	public final Attr_onmouseout readAttr_onmouseout()
	{
		return this.attr_onmouseout;
	}

	@Override
	@User
	public final Attr_onkeypress getAttr_onkeypress()
	{
		if (this.attr_onkeypress == Attr_onkeypress.unspecified) {
			this.attr_onkeypress = new Attr_onkeypress();
		}
		return this.attr_onkeypress;
	}

	@Override
	@User
	public final Attr_onkeypress readAttr_onkeypress()
	{
		return this.attr_onkeypress;
	}

	@Override
	@User
	public final Attr_onkeydown getAttr_onkeydown()
	{
		if (this.attr_onkeydown == Attr_onkeydown.unspecified) {
			this.attr_onkeydown = new Attr_onkeydown();
		}
		return this.attr_onkeydown;
	}

	@Override
	@User
	public final Attr_onkeydown readAttr_onkeydown()
	{
		return this.attr_onkeydown;
	}

	@Override
	@User
	public final Attr_onkeyup getAttr_onkeyup()
	{
		if (this.attr_onkeyup == Attr_onkeyup.unspecified) {
			this.attr_onkeyup = new Attr_onkeyup();
		}
		return this.attr_onkeyup;
	}

	@Override
	@User
	public final Attr_onkeyup readAttr_onkeyup()
	{
		return this.attr_onkeyup;
	}

	/**
	 * The align, char, charoff and valign accessors below repeat the same allocate-on-first-get
	 * rule.
	 */
	@Override
	@User
	public final Attr_align getAttr_align()
	{
		if (this.attr_align == Attr_align.unspecified) {
			this.attr_align = new Attr_align();
		}
		return this.attr_align;
	}

	@Override
	@User
	public final Attr_align readAttr_align()
	{
		return this.attr_align;
	}

	@Override
	@User
	public final Attr_char getAttr_char()
	{
		if (this.attr_char == Attr_char.unspecified) {
			this.attr_char = new Attr_char();
		}
		return this.attr_char;
	}

	@Override
	@User
	public final Attr_char readAttr_char()
	{
		return this.attr_char;
	}

	@Override
	@User
	public final Attr_charoff getAttr_charoff()
	{
		if (this.attr_charoff == Attr_charoff.unspecified) {
			this.attr_charoff = new Attr_charoff();
		}
		return this.attr_charoff;
	}

	@Override
	@User
	public final Attr_charoff readAttr_charoff()
	{
		return this.attr_charoff;
	}

	@Override
	@User
	public final Attr_valign getAttr_valign()
	{
		if (this.attr_valign == Attr_valign.unspecified) {
			this.attr_valign = new Attr_valign();
		}
		return this.attr_valign;
	}

	/**
	 * The read accessor returns whatever is stored, including the unspecified sentinel.
	 */
	@Override
	@User
	public final Attr_valign readAttr_valign()
	{
		return this.attr_valign;
	}

	/**
	 * Collect all attributes of this element in one array.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		// A new array is built on each call, in the same order encode uses; unspecified attributes
		// appear as their sentinel objects, not as null.
		return new TypedAttribute[] {
				this.attr_id, this.attr_class, this.attr_style, this.attr_title,
				this.attr_lang, this.attr_xml_lang, this.attr_dir,
				this.attr_onclick, this.attr_ondblclick, this.attr_onmousedown,
				this.attr_onmouseup, this.attr_onmouseover,
				this.attr_onmousemove, this.attr_onmouseout,
				this.attr_onkeypress, this.attr_onkeydown, this.attr_onkeyup,
				this.attr_align, this.attr_char, this.attr_charoff,
				this.attr_valign };
	}

	//
	// CONTENT ACCESS (ONCE PER CONTENT AREA)

	@User
	public Element_tr[] getElems_1_tr()
	{
		// Returns the stored array itself, not a copy, so writing into the result changes this
		// element's rows without passing through checkStrict.
		return this.elems_1_tr;
	}

	@User
	public Element_tr getElem_1_tr(int idx)
	{
		// An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_tr[idx];
	}

	public int countElems_1_tr()
	{
		// Reads the length of the current array; once set has stored an array, this is its length.
		return this.elems_1_tr.length;
	}

	@User
	public void visitElems_1_tr(Visitor v)
	{
		// Visits rows in array order, one visit call per row.
		for (int i = 0; i < this.elems_1_tr.length; i++) {
			v.visit(this.elems_1_tr[i]);
		}
	}

	@User
	public Element_tr setElem_1_tr(int idx, Element_tr newElem_1_tr)
	{
		// Fetching the old row first also bounds-checks idx, so a bad index throws before
		// checkStrict runs or anything is written.
		final Element_tr oldElem_1_tr = getElem_1_tr(idx);
		this.elems_1_tr[idx] =
				checkStrict("newElem_1_tr", newElem_1_tr);
		return oldElem_1_tr;
	}

	@User
	public Element_tr[] setElems_1_tr(Element_tr... newElems_1_tr)
	{
		// Returns the previous array unchanged; as in set, the new array is cloned before it is
		// checked and stored.
		final Element_tr[] oldElems_1_tr = this.elems_1_tr;
		this.elems_1_tr =
				checkPlus("newElems_1_tr",
						newElems_1_tr.clone());
		return oldElems_1_tr;
	}

	//
	// PARSING

	static Element_tbody parse(org.w3c.dom.Element elem, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException
	{
		// Both static parse overloads only forward to the matching private or package constructor.
		return new Element_tbody(elem, ext, listener);
	}

	static Element_tbody parse(ContentMapping cm, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException
	{
		return new Element_tbody(cm, ext, listener);
	}

	//
	// IDENTIFIABLE API

	/**
	 * Implementation of the <code>Identifiable</code> interface.
	 */
	@User
	public String getId()
	{
		// Goes through getAttr_id, so calling getId on an element without an id replaces the
		// sentinel with a new attribute as a side effect.
		return this.getAttr_id().getValue();
	}

	@User
	public IdAttribute getIdAttribute()
	{
		// Returns the lazily created id attribute, the same object later getAttr_id calls return.
		return this.getAttr_id();
	}

	//
	// STATIC CONSTRUCTOR CLOSURES FOR PARSING METHODS
	//

	private static TypedContent.ParsingConstructor<? extends Element_tbody, Element, Extension, TdomAttributeException>
	parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_tbody, Element, Extension, TdomAttributeException>
			getParseClosure()
	{
		// The closure is built on the first call and cached in a static field; calls that follow
		// return the same object.
		if (parseClosure == null) {
			parseClosure =
					new TypedContent.ParsingConstructor<Element_tbody, Element, Extension, TdomAttributeException>() {

						// Routes content-mapping parsing to parse(ContentMapping, ...), which uses
						// the mapping constructor.
						@Override
						public Element_tbody newInstance(ContentMapping cm,
								Extension ext,
								TypedNode.ParseListener<Element> listener)
								throws TdomAttributeException,
								TdomContentException
						{
							return Element_tbody.parse(cm, ext, listener);
						}

						// Routes SAX-stream parsing to the public static parse(SAXEventStream,
						// ...).
						@Override
						public Element_tbody newInstance(SAXEventStream in,
								Extension ext,
								TypedNode.ParseListener<Element> listener)
								throws TdomAttributeException,
								TdomContentException, TdomXmlException
						{
							return Element_tbody.parse(in, ext, listener);
						}

					};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_tbody, Extension, TdomAttributeException>
	decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_tbody, Extension, TdomAttributeException>
			getDecodeClosure()
	{
		// Built lazily and cached, like the parse closure; each newInstance call forwards to
		// decode.
		if (decodeClosure == null) {
			decodeClosure =
					new TypedContent.DecodingConstructor<Element_tbody, Extension, TdomAttributeException>() {
						@Override
						public Element_tbody newInstance(DecodingInputStream in,
								Extension ext) throws TdomAttributeException,
								IOException, TdomContentException
						{
							return Element_tbody.decode(in, ext);
						}
					};
		}
		return decodeClosure;
	}

	//
	// ATTRIBUTE NAMESPACE-AWARE INITIALIZATION

	/**
	 * Parse all attributes of this element from the given generic Attributes
	 * data structure.
	 */
	@Override
	protected void initAttrs(final Attributes attrs)
			throws TdomAttributeSyntaxException
	{
		// Every attribute field is overwritten, so values set earlier on this element are replaced
		// by whatever each from() derives from attrs.
		this.attr_id = Attr_id.from(attrs);
		this.attr_class = Attr_class.from(attrs);
		this.attr_style = Attr_style.from(attrs);
		this.attr_title = Attr_title.from(attrs);
		this.attr_lang = Attr_lang.from(attrs);
		this.attr_xml_lang = Attr_xml_lang.from(attrs);
		this.attr_dir = Attr_dir.from(attrs);
		this.attr_onclick = Attr_onclick.from(attrs);
		this.attr_ondblclick = Attr_ondblclick.from(attrs);
		this.attr_onmousedown = Attr_onmousedown.from(attrs);
		this.attr_onmouseup = Attr_onmouseup.from(attrs);
		this.attr_onmouseover = Attr_onmouseover.from(attrs);
		this.attr_onmousemove = Attr_onmousemove.from(attrs);
		this.attr_onmouseout = Attr_onmouseout.from(attrs);
		this.attr_onkeypress = Attr_onkeypress.from(attrs);
		this.attr_onkeydown = Attr_onkeydown.from(attrs);
		this.attr_onkeyup = Attr_onkeyup.from(attrs);
		this.attr_align = Attr_align.from(attrs);
		this.attr_char = Attr_char.from(attrs);
		this.attr_charoff = Attr_charoff.from(attrs);
		this.attr_valign = Attr_valign.from(attrs);
	}

	//
	// STATIC PARSING METHODS FOR CONTENT USE

	//
	// CONTEXT VERSION

	/* ELEMENT */
	static Element_tbody[] parseStar(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		// prepare the result container
		final ArrayList<Element_tbody> result =
				new ArrayList<Element_tbody>();
		// loop and read as long as this element is in the stream
		while (lookahead(in, ext, false)) {
			// A while loop checks before parsing, so zero matches gives an empty array rather than
			// an error.
			result.add(parse(in, ext, listener));
		}
		return result.toArray(new Element_tbody[result.size()]);
	}

	/* ELEMENT */
	static Element_tbody[] parsePlus(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		// prepare the result container
		final ArrayList<Element_tbody> result =
				new ArrayList<Element_tbody>();
		// loop and read as long as this element is in the stream
		do {
			// The do-while parses once before any lookahead, so at least one tbody is always
			// attempted even when the next event is something else.
			result.add(parse(in, ext, listener));
		} while (lookahead(in, ext, false));
		return result.toArray(new Element_tbody[result.size()]);
	}

	static Element_tbody parseOptional(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomXmlException,
			TdomContentException
	{
		// Returns null when the next start element is not a tbody, leaving the stream for the
		// caller's next check.
		if (lookahead(in, ext, false)) {
			return parse(in, ext, listener);
		}
		return null;
	}

	/* ELEMENT */
	static boolean lookahead(SAXEventStream in, Extension ext,
			boolean doMatchEthereals)
	{
		// Matches by namespace name only; the other parameters take no part in the decision.
		if (in.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/* ELEMENT */
	public static Element_tbody parse(final SAXEventStream in,
			Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		// The begin location is taken before the start tag is matched, so it marks where this
		// element starts.
		final Location begin = in.getLocation();
		final Attributes attrs = matchStartElement(in, name);
		/* ETHEREALS */
		final List precedingEthereals_0 =
				extractEthereals(in);
		// Rows are parsed with Element_tr.parsePlus, which requires the content model of one or
		// more tr elements.
		final Element_tr[] content = Element_tr.parsePlus(in, ext, listener);
		final Location end = in.getLocation();
		// The end location is recorded before the end tag is consumed, so it points at the end tag
		// rather than past it.
		matchEndElement(in, name);
		// instantiate the result
		final Element_tbody result =
				new Element_tbody(content) {
					// Initialize attributes, given from outside
					@Override
					protected void initAttrs()
							throws TdomAttributeSyntaxException
					{
						// Runs inside the superclass constructor call, so captured begin, end and
						// attrs give attribute errors a source range.
						initAttrs(begin, end, attrs);
					}
				};
		/* ETHEREALS */
		if (!precedingEthereals_0.isEmpty()) {
			// Ethereals read right after the start tag are attached as this element's preceding
			// ethereals, but only when some were found.
			result.getPrecedingEthereals().addAll(precedingEthereals_0);
		}
		/* ETHEREALS */
		final List trailingEthereals_0 =
				extractEthereals(in);
		// Ethereals after the end tag go to the trailing list of the ethereal container.
		if (!trailingEthereals_0.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals()
					.addAll(trailingEthereals_0);
		}
		// The listener is told only after the element and its ethereals are complete; a null
		// listener skips notification.
		if (listener != null) {
			listener.element(result);
		}
		return result;
	}

	//
	// ITERATOR VERSION (SEMIPARSING)

	/* ELEMENT */
	static Element_tbody[] semiparseStar(
			LookaheadIterator<? extends Element> ii)
			throws TdomContentException
	{
		// prepare the result container
		final ArrayList<Element_tbody> result =
				new ArrayList<Element_tbody>();
		// loop and read as long as this element is in the stream
		while (lookahead(ii, false)) {
			// Zero-or-more variant: returns an empty array when the next element is not a tbody.
			result.add(semiparse(ii));
		}
		return result.toArray(new Element_tbody[result.size()]);
	}

	/* ELEMENT */
	static Element_tbody[] semiparsePlus(
			LookaheadIterator<? extends Element> ii)
			throws TdomContentException
	{
		// prepare the result container
		final ArrayList<Element_tbody> result =
				new ArrayList<Element_tbody>();
		// loop and read as long as this element is in the stream
		do {
			// One-or-more variant: semiparse runs once without lookahead, so an empty or wrong
			// first element throws.
			result.add(semiparse(ii));
		} while (lookahead(ii, false));
		return result.toArray(new Element_tbody[result.size()]);
	}

	@Opt
	static Element_tbody semiparseOptional(
			LookaheadIterator<? extends Element> ii)
			throws TdomContentException
	{
		// Returns null without consuming anything when the next element is not a tbody.
		if (lookahead(ii, false)) {
			return semiparse(ii);
		}
		return null;
	}

	/* ELEMENT */
	static boolean lookahead(LookaheadIterator<? extends Element> ii,
			boolean doMatchEthereals)
	{
		// Peeks with lookahead(0), which leaves the iterator where it is; an exhausted iterator
		// counts as no match.
		if (!ii.hasNext() || ii.lookahead(0).getTagIndex() != TAG_INDEX) {
			return false;
		}
		return true;
	}

	/* ELEMENT */
	static Element_tbody
			semiparse(LookaheadIterator<? extends Element> ii)
					throws TdomContentException
	{
		// Failing early here gives an end-of-content error instead of a content error for an
		// exhausted list.
		if (!ii.hasNext()) {
			throw new TdomContentEndException(null);
		}
		// The element is only peeked, so on a tag mismatch the iterator is not advanced and the
		// caller still sees the offending element.
		final Element elem = ii.lookahead(0);
		if (elem.getTagIndex() != TAG_INDEX) {
			throw new TdomContentException(null, elem.getName());
		}
		// the cast is only safe because the tag index has been checked above
		final Element_tbody result = (Element_tbody) ii.next();
		return result;
	}

	//
	// VISITOR / IDENTIFIER CALLBACKS

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload for this element type is selected at compile
		// time by the static type of this.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher dealer)
	{
		// Hands this element to the matcher's action overload for tbody.
		dealer.action(this);
	}

	//
	// INITIALIZATION METHODS TO BE REDEFINED

	/**
	 * Parse all attributes of this element which have the default namespace or
	 * no namespace. This default implementation is empty. Redefine in subclass.
	 */
	protected void initAttrs() throws TdomAttributeSyntaxException
	{
	}

	/**
	 * Initialize (parse) all attributes of this element, which use namespaces
	 * other than the default namespace. This default implementation is empty.
	 * Redefine in subclass.
	 */
	protected void initAttrsSafe()
	{
		// noop
	}

	//
	// DEREFERENCE CHECK

	public final Element_tbody checkRequiredAttrs()
	{
		// Performs no checks and returns this element, so it can be chained.
		return this;
	}

	//
	// INFO FOR DTD INSTANCE

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new ElementInfo pairing the namespace name with this class is created on each call.
		return new TypedDTD.ElementInfo(name,
				Element_tbody.class);
	}

}
