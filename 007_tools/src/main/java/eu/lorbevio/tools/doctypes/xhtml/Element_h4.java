/*
 * Models the XHTML h4 element as a typed node that holds an ordered list of mixed content (text
 * runs or elements from two element groups) plus seventeen optional attributes. It can be built
 * from a DOM element, a content mapping, a SAX event stream or already built child nodes
 * (semiparsing). It can also be written to and read back from a binary stream, with the attributes
 * first and the content second. The public Content... constructor calls the overridable
 * initAttrs() hook, and parse and decode pass in the attributes they read by overriding that hook
 * in anonymous subclasses. A lazily built ContentFactory maps child tag names to alternative
 * indexes and supplies the parse and decode closures for each alternative.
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Besides the heading base class, it implements one Owner interface per supported attribute, which
 * is why each attribute has a get/read accessor pair below. Visitable and Matchable route visitors
 * and matchers to the overloads for this class.
 */
@User public class Element_h4
	extends Element_heading
	implements TypedElement.MixedContentContainer, Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner, Identifiable, Visitable<Visitor> , Matchable<BaseMatcher>
{

	/**
	 * Returned by getTagIndex and compared by semiparse and the iterator lookahead instead of the
	 * element name. No other element they can meet may share it, or semiparse would cast that
	 * element to Element_h4 and fail.
	 */
	public static final int TAG_INDEX = 15;

	/**
	 * Built on the first call to factory() and reused afterwards by every parse, decode and
	 * semiparse call.
	 */
	private static ContentFactory factory = null;

	/**
	 * One item of the element's mixed content: either a text run, which host and identify
	 * recognise by altIndex -1, or an element from one of the two alternatives, whose index is
	 * kept in altIndex.
	 */
	public static class Content
		extends TypedElement.MixedContent<Element, Extension> implements Visitable<Visitor>, Matchable<Matcher>
	{

		/**
		 * These indexes must match the order in which ContentFactory fills parseClosures and
		 * decodeClosures and the numbers passed to mapAlt, because those lists are read by
		 * position.
		 */
		public static final int ALT_Element_misc_inline = 0, ALT_Element_inline = 1;

		/** creates <code>#PCDATA</code> content */
		public Content(String text)
		{
			super(text);
		}

		/** creates the specified alternative */
		private Content(int altIndex, Element content)
		{
			// Reached through ContentFactory.createContent; outside callers use the typed
			// constructors below, which fix the index to match the element's group.
			super(altIndex, content);
		}

		/**
		 * Wraps a misc-inline element as alternative 0, the value of ALT_Element_misc_inline.
		 */
		@SuppressWarnings("unused") public Content(Element_misc_inline e)
		{
			super(0, e);
		}

		/**
		 * Wraps an inline-group element as alternative 1, the value of ALT_Element_inline.
		 */
		@SuppressWarnings("unused") public Content(Element_inline e)
		{
			super(1, e);
		}

		/**
		 * Text reaches the visitor as a PCData node; otherwise the wrapped element hosts the
		 * visitor itself, so the visitor sees the child's own type rather than this wrapper.
		 */
		@Override public void host(Visitor v)
		{
			if (this.altIndex == -1) {
				v.visit(toPCData());
			} else {
				this.content.host(v);
			}
		}

		/**
		 * Same split as host, for matchers: text is matched as PCData and elements identify
		 * themselves.
		 */
		@Override public void identify(Matcher m)
		{
			if (this.altIndex == -1) {
				m.match(toPCData());
			} else {
				this.content.identify(m);
			}
		}

		/**
		 * Counts only the two element alternatives; text is not one of them.
		 */
		@Override public final int getAltCount()
		{
			return 2;
		}

		public final boolean isElement_misc_inline()
		{
			return (this.altIndex == ALT_Element_misc_inline);
		}

		/**
		 * Gives the element only when the item holds alternative 0; text items and alternative-1
		 * items yield null, so test with isElement_misc_inline first or check for null.
		 */
		public final Element_misc_inline toElement_misc_inline()
		{
			if (this.altIndex == ALT_Element_misc_inline) {
				return (Element_misc_inline) this.content;
			} else {
				return null;
			}
		}

		public final boolean isElement_inline()
		{
			return (this.altIndex == ALT_Element_inline);
		}

		/**
		 * Gives the element only for alternative 1; text and misc-inline items yield null.
		 */
		public final Element_inline toElement_inline()
		{
			if (this.altIndex == ALT_Element_inline) {
				return (Element_inline) this.content;
			} else {
				return null;
			}
		}

	}

	/**
	 * Creates Content items for this element: mapAlt ties each allowed child tag name to an
	 * alternative index, and that index is used by position in parseClosures and decodeClosures to
	 * find the constructor for the child.
	 */
	private static class ContentFactory
		extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
	{

		/**
		 * Position 0 holds the misc-inline group's closure and position 1 the inline group's; the
		 * list is filled once, when the class is initialised.
		 */
		private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;

		private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;

		static {
			parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
			parseClosures.add(Element_misc_inline.getParseClosure());
			parseClosures.add(Element_inline.getParseClosure());

			// Same order as parseClosures, so one alternative index serves both lists.
			decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
			decodeClosures.add(Element_misc_inline.getDecodeClosure());
			decodeClosures.add(Element_inline.getDecodeClosure());
		}

		ContentFactory()
		{
			super(true);
			// Example: a child named span is mapped to 1, and getParseClosure(1) returns the
			// Element_inline closure; del, script and ins map to 0 and so to the
			// Element_misc_inline closure. A new tag needs an index that both closure lists can
			// serve.
			mapAlt(Element_del.name, 0);
			mapAlt(Element_script.name, 0);
			mapAlt(Element_ins.name, 0);
			mapAlt(Element_br.name, 1);
			mapAlt(Element_bdo.name, 1);
			mapAlt(Element_map.name, 1);
			mapAlt(Element_span.name, 1);
			mapAlt(Element_img.name, 1);
			mapAlt(Element_object.name, 1);
			mapAlt(Element_a.name, 1);
			mapAlt(Element_tt.name, 1);
			mapAlt(Element_small.name, 1);
			mapAlt(Element_big.name, 1);
			mapAlt(Element_b.name, 1);
			mapAlt(Element_i.name, 1);
			mapAlt(Element_sub.name, 1);
			mapAlt(Element_strong.name, 1);
			mapAlt(Element_code.name, 1);
			mapAlt(Element_samp.name, 1);
			mapAlt(Element_acronym.name, 1);
			mapAlt(Element_var.name, 1);
			mapAlt(Element_em.name, 1);
			mapAlt(Element_kbd.name, 1);
			mapAlt(Element_dfn.name, 1);
			mapAlt(Element_sup.name, 1);
			mapAlt(Element_q.name, 1);
			mapAlt(Element_cite.name, 1);
			mapAlt(Element_abbr.name, 1);
			mapAlt(Element_button.name, 1);
			mapAlt(Element_input.name, 1);
			mapAlt(Element_select.name, 1);
			mapAlt(Element_textarea.name, 1);
			mapAlt(Element_label.name, 1);
		}

		@Override public Content createContent(String text)
		{
			return new Content(text);
		}

		/**
		 * The node must be an Element, or the cast throws ClassCastException.
		 */
		@Override public Content createContent(int altIndex, TypedElement content)
		{
			return new Content(altIndex, (Element) content);
		}

		@Override public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex)
		{
			// An index outside 0 to 1 makes the list throw IndexOutOfBoundsException.
			return parseClosures.get(altIndex);
		}

		@Override public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex)
		{
			return decodeClosures.get(altIndex);
		}

	}

	/** elements and plain text */
	@User public final CheckedList<Content> content = new CheckedList<Content>();

	/**
	 * A shared zero-length array: the no-argument constructor builds an empty heading from it, and
	 * parse passes it to parseMixed.
	 */
	@User public static final Content[] EMPTY_CONTENT = new Content[] {};

	/**
	 * Each attribute field starts as the shared unspecified value of its class. The getAttr_
	 * methods swap in a fresh instance on first access, while the readAttr_ methods return
	 * whatever is stored.
	 */
	private Attr_id attr_id = Attr_id.unspecified;

	private Attr_class attr_class = Attr_class.unspecified;

	private Attr_style attr_style = Attr_style.unspecified;

	private Attr_title attr_title = Attr_title.unspecified;

	private Attr_lang attr_lang = Attr_lang.unspecified;

	private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;

	private Attr_dir attr_dir = Attr_dir.unspecified;

	private Attr_onclick attr_onclick = Attr_onclick.unspecified;

	private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;

	private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;

	private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;

	private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;

	private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;

	private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;

	private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;

	private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;

	private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

	public static final String TAG_NAME = "h4";

	/**
	 * @define Namespace URI of all elements
	 */
	static final String namespaceURI = "http://www.w3.org/1999/xhtml";

	/**
	 * @define Namespace prefix (from the DTD)
	 */
	static final String prefix = "";

	/**
	 * @define Tag name without namespace prefix
	 */
	static final String localName = "h4";

	/**
	 * The qualified name in the XHTML namespace with an empty prefix. Parse matches start and end
	 * tags against it, the SAX lookahead uses it, and constructors hand it to the base class.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * Built on first use by getParseClosure and reused after that; decodeClosure below follows the
	 * same pattern.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_h4, Element, Extension, TdomAttributeException> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_h4, Extension, TdomAttributeException> decodeClosure;

	/**
	 * Adds the items in order, then runs the initAttrs() hook. A syntax error from the hook gets
	 * this element attached as context before it is rethrown, in which case initAttrsSafe and set
	 * never run. A null array makes Arrays.asList throw NullPointerException.
	 */
	public Element_h4(Element_h4.Content... content)
		throws TdomAttributeSyntaxException
	{
		super(name);
		this.content.addAll(Arrays.asList(content));
		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException e) {
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
		set();
	}

	/**
	 * Never calls initAttrs(), so no attribute syntax error can arise; only initAttrsSafe and set
	 * run after the content is added.
	 */
	public Element_h4(TypedAttribute.SafeValues safeValues, Content... content)
	{
		super(name);
		this.content.addAll(Arrays.asList(content));
		initAttrsSafe();
		set();
	}

	/**
	 * Parses the DOM children into content through the factory first, then reads each attribute
	 * straight from the element in field order. set() is not called on this path.
	 */
	private Element_h4(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
	{
		super(element);
		parseMixed(factory(), extension, listener, element, content);
		attr_id = Attr_id.from(element);
		attr_class = Attr_class.from(element);
		attr_style = Attr_style.from(element);
		attr_title = Attr_title.from(element);
		attr_lang = Attr_lang.from(element);
		attr_xml_lang = Attr_xml_lang.from(element);
		attr_dir = Attr_dir.from(element);
		attr_onclick = Attr_onclick.from(element);
		attr_ondblclick = Attr_ondblclick.from(element);
		attr_onmousedown = Attr_onmousedown.from(element);
		attr_onmouseup = Attr_onmouseup.from(element);
		attr_onmouseover = Attr_onmouseover.from(element);
		attr_onmousemove = Attr_onmousemove.from(element);
		attr_onmouseout = Attr_onmouseout.from(element);
		attr_onkeypress = Attr_onkeypress.from(element);
		attr_onkeydown = Attr_onkeydown.from(element);
		attr_onkeyup = Attr_onkeyup.from(element);
	}

	/**
	 * Unwraps the DOM element from the mapping and hands it to the DOM constructor.
	 */
	Element_h4(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException
	{
		this(extractElement(mapping), extension, listener);
	}

	/**
	 * Builds a heading whose content is a single text item.
	 */
	@User public Element_h4(String textContent)
		throws TdomAttributeSyntaxException
	{
		this(new Element_h4.Content(textContent));
	}

	@User public Element_h4(TypedAttribute.SafeValues safeValues, String textContent)
	{
		this(safeValues, new Element_h4.Content(textContent));
	}

	/**
	 * Delegates to the semiparsing constructor with no explicit attributes.
	 */
	@SuppressWarnings("unchecked") @SafeVarargs public Element_h4(TypedSubstantial<Extension>... substantials)
		throws TdomAttributeSyntaxException,TdomContentException
	{
		this((Attributes) null, substantials);
	}

	/** Construction with semiparsed parameters */
	@SemiparsingConstructor @SuppressWarnings("unchecked") @SafeVarargs public Element_h4(@Opt  Attributes attrs, TypedSubstantial<Extension>... substantials)
		throws TdomAttributeSyntaxException,TdomContentException
	{
		// Explicit attributes, when given, are applied before the initAttrs() hook runs, so an
		// overriding hook can overwrite them. semiparseMixed then sorts the given nodes into
		// content items; initAttrsSafe is not called here.
		super(name);
		if (attrs != null) {
			initAttrs(attrs);
		}
		initAttrs();
		semiparseMixed(factory(), substantials, content);
		set();
	}

	/**
	 * Yields a heading with no content and every attribute unspecified, unless a subclass hook
	 * assigns some.
	 */
	@User public Element_h4()
		throws TdomAttributeMissingException, TdomAttributeSyntaxException
	{
		this(EMPTY_CONTENT);
	}

	/** Called after construction. This method is intended to be overridden if there is a need for additional processing after the initialisation of the node's fields. */
	public void set()
	{
	}

	/**
	 * Writes the seventeen attributes in fixed order, then the item count followed by each item.
	 * decode asks the AttributeDecoder for seventeen entries, so adding an attribute means
	 * changing both places.
	 */
	@Override public final void encode(EncodingOutputStream stream, Extension extension)
		throws IOException
	{
		AttributeEncoder attrEnc = new AttributeEncoder(stream);
		attrEnc.encode(this.attr_id, extension);
		attrEnc.encode(this.attr_class, extension);
		attrEnc.encode(this.attr_style, extension);
		attrEnc.encode(this.attr_title, extension);
		attrEnc.encode(this.attr_lang, extension);
		attrEnc.encode(this.attr_xml_lang, extension);
		attrEnc.encode(this.attr_dir, extension);
		attrEnc.encode(this.attr_onclick, extension);
		attrEnc.encode(this.attr_ondblclick, extension);
		attrEnc.encode(this.attr_onmousedown, extension);
		attrEnc.encode(this.attr_onmouseup, extension);
		attrEnc.encode(this.attr_onmouseover, extension);
		attrEnc.encode(this.attr_onmousemove, extension);
		attrEnc.encode(this.attr_onmouseout, extension);
		attrEnc.encode(this.attr_onkeypress, extension);
		attrEnc.encode(this.attr_onkeydown, extension);
		attrEnc.encode(this.attr_onkeyup, extension);
		encodeMixed(stream, extension, this.content.size(), this.content.iterator());
	}

	/**
	 * This is the inverse of encode: the stream must hold the attribute block immediately before
	 * the content block.
	 */
	static Element_h4 decode(DecodingInputStream stream, Extension extension)
		throws TdomAttributeException, IOException, TdomContentException
	{
		// Reads the attributes first, then builds through the Content... constructor, whose
		// initAttrs() hook applies them.
		final Attributes attrs = new AttributeDecoder(stream).decode(17);
		return new Element_h4(decodeMixed(factory(), stream, extension, Content.class, 1)) {

			@Override protected void initAttrs()
				throws TdomAttributeSyntaxException
			{
				initAttrs(attrs);
			}
		};
	}

	/**
	 * Appends what each item's getContent returns, in list order, to the caller's list without
	 * clearing it first.
	 */
	@Override public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantials)
	{
		for (Element_h4.Content c: this.content) {
			substantials.add(c.getContent());
		}
	}

	@Override public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * The first call also triggers ContentFactory's static initializer, which fetches the closures
	 * of both element groups.
	 */
	private static ContentFactory factory()
	{
		if (factory == null) {
			factory = new ContentFactory();
		}
		return factory;
	}

	/**
	 * Replaces all current items with the given ones in order; calling it with no arguments leaves
	 * the content empty.
	 */
	@User public void setContent(Element_h4.Content... content)
	{
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	/**
	 * Returns the live list itself, so edits made through it change this element.
	 */
	@Override @User public List<Element_h4.Content> getContent()
	{
		return this.content;
	}

	/**
	 * On first use, replaces the shared unspecified value with a fresh Attr_id that callers can
	 * modify without touching the shared one; later calls return that same instance.
	 */
	@Override @User public final Attr_id getAttr_id()
	{
		if (attr_id == Attr_id.unspecified) {
			attr_id = new Attr_id();
		}
		return attr_id;
	}

	/**
	 * Returns the stored value without allocating; it may be Attr_id.unspecified if the attribute
	 * was never set.
	 */
	@Override @User public final Attr_id readAttr_id()
	{
		return attr_id;
	}

	/**
	 * Same lazy replacement as getAttr_id, applied to the class attribute.
	 */
	@Override @User public final Attr_class getAttr_class()
	{
		if (attr_class == Attr_class.unspecified) {
			attr_class = new Attr_class();
		}
		return attr_class;
	}

	@Override @User public final Attr_class readAttr_class()
	{
		return attr_class;
	}

	@Override @User public final Attr_style getAttr_style()
	{
		if (attr_style == Attr_style.unspecified) {
			attr_style = new Attr_style();
		}
		return attr_style;
	}

	@Override @User public final Attr_style readAttr_style()
	{
		return attr_style;
	}

	@Override @User public final Attr_title getAttr_title()
	{
		if (attr_title == Attr_title.unspecified) {
			attr_title = new Attr_title();
		}
		return attr_title;
	}

	@Override @User public final Attr_title readAttr_title()
	{
		return attr_title;
	}

	/**
	 * Same lazy replacement; readAttr_lang below is the non-allocating counterpart.
	 */
	@Override @User public final Attr_lang getAttr_lang()
	{
		if (attr_lang == Attr_lang.unspecified) {
			attr_lang = new Attr_lang();
		}
		return attr_lang;
	}

	@Override @User public final Attr_lang readAttr_lang()
	{
		return attr_lang;
	}

	@Override @User public final Attr_xml_lang getAttr_xml_lang()
	{
		if (attr_xml_lang == Attr_xml_lang.unspecified) {
			attr_xml_lang = new Attr_xml_lang();
		}
		return attr_xml_lang;
	}

	@Override @User public final Attr_xml_lang readAttr_xml_lang()
	{
		return attr_xml_lang;
	}

	@Override @User public final Attr_dir getAttr_dir()
	{
		if (attr_dir == Attr_dir.unspecified) {
			attr_dir = new Attr_dir();
		}
		return attr_dir;
	}

	@Override @User public final Attr_dir readAttr_dir()
	{
		return attr_dir;
	}

	/**
	 * The event-handler accessors from here to onkeyup all follow the same get/read pattern.
	 */
	@Override @User public final Attr_onclick getAttr_onclick()
	{
		if (attr_onclick == Attr_onclick.unspecified) {
			attr_onclick = new Attr_onclick();
		}
		return attr_onclick;
	}

	@Override @User public final Attr_onclick readAttr_onclick()
	{
		return attr_onclick;
	}

	@Override @User public final Attr_ondblclick getAttr_ondblclick()
	{
		if (attr_ondblclick == Attr_ondblclick.unspecified) {
			attr_ondblclick = new Attr_ondblclick();
		}
		return attr_ondblclick;
	}

	@Override @User public final Attr_ondblclick readAttr_ondblclick()
	{
		return attr_ondblclick;
	}

	@Override @User public final Attr_onmousedown getAttr_onmousedown()
	{
		if (attr_onmousedown == Attr_onmousedown.unspecified) {
			attr_onmousedown = new Attr_onmousedown();
		}
		return attr_onmousedown;
	}

	@Override @User public final Attr_onmousedown readAttr_onmousedown()
	{
		return attr_onmousedown;
	}

	@Override @User public final Attr_onmouseup getAttr_onmouseup()
	{
		if (attr_onmouseup == Attr_onmouseup.unspecified) {
			attr_onmouseup = new Attr_onmouseup();
		}
		return attr_onmouseup;
	}

	@Override @User public final Attr_onmouseup readAttr_onmouseup()
	{
		return attr_onmouseup;
	}

	@Override @User public final Attr_onmouseover getAttr_onmouseover()
	{
		if (attr_onmouseover == Attr_onmouseover.unspecified) {
			attr_onmouseover = new Attr_onmouseover();
		}
		return attr_onmouseover;
	}

	@Override @User public final Attr_onmouseover readAttr_onmouseover()
	{
		return attr_onmouseover;
	}

	@Override @User public final Attr_onmousemove getAttr_onmousemove()
	{
		if (attr_onmousemove == Attr_onmousemove.unspecified) {
			attr_onmousemove = new Attr_onmousemove();
		}
		return attr_onmousemove;
	}

	@Override @User public final Attr_onmousemove readAttr_onmousemove()
	{
		return attr_onmousemove;
	}

	@Override @User public final Attr_onmouseout getAttr_onmouseout()
	{
		if (attr_onmouseout == Attr_onmouseout.unspecified) {
			attr_onmouseout = new Attr_onmouseout();
		}
		return attr_onmouseout;
	}

	@Override @User public final Attr_onmouseout readAttr_onmouseout()
	{
		return attr_onmouseout;
	}

	@Override @User public final Attr_onkeypress getAttr_onkeypress()
	{
		if (attr_onkeypress == Attr_onkeypress.unspecified) {
			attr_onkeypress = new Attr_onkeypress();
		}
		return attr_onkeypress;
	}

	@Override @User public final Attr_onkeypress readAttr_onkeypress()
	{
		return attr_onkeypress;
	}

	@Override @User public final Attr_onkeydown getAttr_onkeydown()
	{
		if (attr_onkeydown == Attr_onkeydown.unspecified) {
			attr_onkeydown = new Attr_onkeydown();
		}
		return attr_onkeydown;
	}

	@Override @User public final Attr_onkeydown readAttr_onkeydown()
	{
		return attr_onkeydown;
	}

	@Override @User public final Attr_onkeyup getAttr_onkeyup()
	{
		if (attr_onkeyup == Attr_onkeyup.unspecified) {
			attr_onkeyup = new Attr_onkeyup();
		}
		return attr_onkeyup;
	}

	@Override @User public final Attr_onkeyup readAttr_onkeyup()
	{
		return attr_onkeyup;
	}

	/**
	 * Lists the current values, unspecified ones included, in the same order encode writes them;
	 * unlike getAttr_, it allocates nothing.
	 */
	@Override protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[] {
			attr_id,
			attr_class,
			attr_style,
			attr_title,
			attr_lang,
			attr_xml_lang,
			attr_dir,
			attr_onclick,
			attr_ondblclick,
			attr_onmousedown,
			attr_onmouseup,
			attr_onmouseover,
			attr_onmousemove,
			attr_onmouseout,
			attr_onkeypress,
			attr_onkeydown,
			attr_onkeyup };
	}

	/**
	 * Package-level entry points that delegate to the private DOM constructor and the mapping
	 * constructor.
	 */
	static Element_h4 parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException
	{
		return new Element_h4(element, extension, listener);
	}

	static Element_h4 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
	{
		return new Element_h4(mapping, extension, listener);
	}

	/**
	 * Goes through getAttr_id, so asking an element with no id for its id stores a fresh Attr_id
	 * as a side effect.
	 */
	@Override @User public String getId()
	{
		return getAttr_id().getValue();
	}

	@Override @User public IdAttribute getIdAttribute()
	{
		return this.getAttr_id();
	}

	/**
	 * Created once; the closure parses from either a content mapping or a SAX stream by delegating
	 * to the matching static parse method.
	 */
	static TypedContent.ParsingConstructor<? extends Element_h4, Element, Extension, TdomAttributeException> getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_h4, Element, Extension, TdomAttributeException>() {

				@Override public Element_h4 newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
					throws TdomAttributeException, TdomContentException
				{
					return Element_h4.parse(mapping, extension, listener);
				}

				@Override public Element_h4 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
					throws TdomAttributeException, TdomContentException, TdomXmlException
				{
					return Element_h4.parse(stream, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Created once; the closure forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_h4, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_h4, Extension, TdomAttributeException>() {

				@Override public Element_h4 newInstance(DecodingInputStream stream, Extension extension)
					throws TdomAttributeException, IOException, TdomContentException
				{
					return Element_h4.decode(stream, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Reads every attribute from the SAX attribute set in a single pass, replacing all current
	 * values, including any set earlier.
	 */
	@Override protected void initAttrs(Attributes attributes)
		throws TdomAttributeSyntaxException
	{
		attr_id = Attr_id.from(attributes);
		attr_class = Attr_class.from(attributes);
		attr_style = Attr_style.from(attributes);
		attr_title = Attr_title.from(attributes);
		attr_lang = Attr_lang.from(attributes);
		attr_xml_lang = Attr_xml_lang.from(attributes);
		attr_dir = Attr_dir.from(attributes);
		attr_onclick = Attr_onclick.from(attributes);
		attr_ondblclick = Attr_ondblclick.from(attributes);
		attr_onmousedown = Attr_onmousedown.from(attributes);
		attr_onmouseup = Attr_onmouseup.from(attributes);
		attr_onmouseover = Attr_onmouseover.from(attributes);
		attr_onmousemove = Attr_onmousemove.from(attributes);
		attr_onmouseout = Attr_onmouseout.from(attributes);
		attr_onkeypress = Attr_onkeypress.from(attributes);
		attr_onkeydown = Attr_onkeydown.from(attributes);
		attr_onkeyup = Attr_onkeyup.from(attributes);
	}

	/**
	 * Collects zero or more consecutive h4 elements, stops at the first event that is not an h4
	 * start tag, and returns an empty array if there are none.
	 */
	static Element_h4[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		ArrayList<Element_h4> group = new ArrayList<Element_h4>();
		while (lookahead(stream, extension, false)) {
			group.add(parse(stream, extension, listener));
		}
		return group.toArray(new Element_h4[group.size()]);
	}

	/**
	 * At least one element: the first parse runs without a lookahead, so the stream must already
	 * be at an h4 start tag, which matchStartElement inside parse checks.
	 */
	static Element_h4[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		ArrayList<Element_h4> group = new ArrayList<Element_h4>();
		do {
			group.add(parse(stream, extension, listener));
		} while (lookahead(stream, extension, false));
		return group.toArray(new Element_h4[group.size()]);
	}

	/**
	 * Returns null when the next event is not an h4 start tag.
	 */
	static Element_h4 parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		if (lookahead(stream, extension, false)) {
			return parse(stream, extension, listener);
		} else {
			return null;
		}
	}

	/**
	 * Decides only by comparing the next start tag with name.
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension, boolean required)
	{
		if (stream.lookaheadStartElement(name)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The start location is taken before the start tag is consumed and the end location before the
	 * end tag is consumed. The anonymous subclass's initAttrs() applies the parsed attributes
	 * during the Content... constructor. The listener, if present, is notified only after the
	 * location has been set.
	 */
	public static Element_h4 parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		final Location start = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		final Content[] content = parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_h4 result = new Element_h4(content) {

			@Override protected void initAttrs()
				throws TdomAttributeSyntaxException
			{
				initAttrs(attrs);
			}
		};
		result.setLocation(start, end);
		if (listener != null) {
			listener.element(result);
		}
		return result;
	}

	/**
	 * Takes consecutive h4 nodes from the source; an empty array means the next node is not one,
	 * or the source is exhausted.
	 */
	static Element_h4[] semiparseStar(LookaheadIterator<? extends Element> source)
		throws TdomContentException
	{
		ArrayList<Element_h4> group = new ArrayList<Element_h4>();
		while (lookahead(source, false)) {
			group.add(semiparse(source));
		}
		return group.toArray(new Element_h4[group.size()]);
	}

	/**
	 * The first semiparse call does its own check and throws if no h4 is next.
	 */
	static Element_h4[] semiparsePlus(LookaheadIterator<? extends Element> source)
		throws TdomContentException
	{
		ArrayList<Element_h4> group = new ArrayList<Element_h4>();
		do {
			group.add(semiparse(source));
		} while (lookahead(source, false));
		return group.toArray(new Element_h4[group.size()]);
	}

	@SuppressWarnings("unused") @Opt
	static Element_h4 semiparseOptional(LookaheadIterator<? extends Element> source)
		throws TdomContentException
	{
		if (lookahead(source, false)) {
			return semiparse(source);
		} else {
			return null;
		}
	}

	@SuppressWarnings("unused")
	static boolean lookahead(LookaheadIterator<? extends Element> source, boolean required)
	{
		// hasNext guards lookahead(0), so an exhausted source yields false instead of failing.
		if (source.hasNext() && (source.lookahead(0).getTagIndex() == TAG_INDEX)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Consumes the next node only if its tag index equals TAG_INDEX; otherwise nothing is taken,
	 * and the error carries the unexpected node's name. Example: with h4 followed by p, the first
	 * call returns the h4, and the second throws naming p while leaving it in the source.
	 */
	static Element_h4 semiparse(LookaheadIterator<? extends Element> source)
		throws TdomContentException
	{
		if (!source.hasNext()) {
			throw new TdomContentEndException(null);
		}
		Element e = source.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX) {
			return (Element_h4) source.next();
		} else {
			throw new TdomContentException(null, e.getName());
		}
	}

	/**
	 * Double dispatch selects the visitor's Element_h4 overload.
	 */
	@Override public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * Hands this element to the matcher's action overload for Element_h4.
	 */
	@Override public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/** intended to be overridden in tool-generated classes for initialization with parsed attributes
	 @throws TdomAttributeSyntaxException */
	@SuppressWarnings("unused") protected void initAttrs()
		throws TdomAttributeSyntaxException
	{
	}

	/** intended to be overridden in tool-generated classes for initialization with safe attribute values */
	protected void initAttrsSafe()
	{
	}

	/** throws TdomAttributeMissingException if any required attributes have not been assigned
	 @return this object */
	public final Element_h4 checkRequiredAttrs()
	{
		// Returns the element itself so the call can be chained after construction.
		return this;
	}

	@User public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new descriptor on every call, pairing the qualified name with this class.
		return new TypedDTD.ElementInfo(name, Element_h4.class);
	}

}
