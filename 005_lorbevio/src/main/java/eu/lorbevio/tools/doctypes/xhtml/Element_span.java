/*
 * Models one XHTML span element as a typed tree node: seventeen attribute fields plus a checked
 * list of Content items, each item being character data or a child element in one of two
 * alternative groups. Instances come from plain constructors, from a DOM element, from a SAX event
 * stream through parse, from already typed children through the semiparsing constructors, or from
 * a binary stream through decode, and encode writes them back out. A lazily created static
 * ContentFactory maps each child tag name to an alternative index and supplies the parse and
 * decode closures for that index. Parsed attributes reach a new instance through the initAttrs
 * hook, which the content constructor calls after storing the children; parse and decode override
 * that hook in an anonymous subclass.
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
 * Typed span element with mixed content; it owns one field per implemented attribute owner
 * interface, and Visitable and Matchable let visitors and matchers dispatch on its concrete type.
 */
@User
public class Element_span
		extends Element_special_pre
		implements
		Attr_id.Owner,
		Attr_class.Owner,
		Attr_style.Owner,
		Attr_title.Owner,
		Attr_lang.Owner,
		Attr_xml_lang.Owner,
		Attr_dir.Owner,
		Attr_onclick.Owner,
		Attr_ondblclick.Owner,
		Attr_onmousedown.Owner,
		Attr_onmouseup.Owner,
		Attr_onmouseover.Owner,
		Attr_onmousemove.Owner,
		Attr_onmouseout.Owner,
		Attr_onkeypress.Owner,
		Attr_onkeydown.Owner,
		Attr_onkeyup.Owner,
		TypedElement.MixedContentContainer,
		Identifiable,
		Visitable<Visitor>,
		Matchable<BaseMatcher> {

	/**
	 * Index compared against getTagIndex in the iterator-based lookahead and semiparse, which
	 * tells a span apart from other typed elements without looking at its name.
	 */
	public static final int TAG_INDEX = 31;
	/**
	 * One child of a span: either character data or an element of one of the two alternatives,
	 * with the chosen alternative kept in altIndex.
	 */
	public static class Content
		extends TypedElement.MixedContent<Element, Extension>
		implements
		Visitable<Visitor>,
		Matchable<Matcher> {
		/**
		 * These two values are also positions in ContentFactory's closure lists, so a constant and
		 * its closure entry must stay in the same order.
		 */
		public static final int ALT_Element_misc_inline = 0;
		public static final int ALT_Element_inline = 1;
		public Content(String pcdata) {
			super(pcdata);
		}
		/**
		 * Used only by the factory, which passes the index it looked up by tag name; the index is
		 * not checked against the element's actual type here.
		 */
		private Content(int altIndex_, Element content_) {
			super(altIndex_, content_);
		}
		public Content(Element_misc_inline content_misc_inline) {
			super(ALT_Element_misc_inline, content_misc_inline);
		}
		public Content(Element_inline content_inline) {
			super(ALT_Element_inline, content_inline);
		}
		// an alternative index of -1 marks character data
		public void host(Visitor neck) {
			if (altIndex == -1) {
				neck.visit(this.toPCData());
			} else {
				content.host(neck);
			}
		}
		public void identify(Matcher neck) {
			if (altIndex == -1) {
				neck.match(this.toPCData());
			} else {
				content.identify(neck);
			}
		}
		/**
		 * Counts only the two element alternatives; the character-data case (index -1) is not
		 * included, so the result is always 2.
		 */
		public final int getAltCount() {
			return (1 + 1);
		}
		public final boolean isElement_misc_inline() {
			return (altIndex == ALT_Element_misc_inline);
		}
		/**
		 * Returns null for the other alternative and for character data, so callers can test and
		 * convert in one step.
		 */
		public final Element_misc_inline toElement_misc_inline() {
			if (altIndex == ALT_Element_misc_inline) {
				return (Element_misc_inline) content;
			} else {
				return null;
			}
		}
		public final boolean isElement_inline() {
			return (altIndex == ALT_Element_inline);
		}
		/**
		 * Same pattern as toElement_misc_inline: the cast is guarded by the index, so a mismatch
		 * yields null rather than a ClassCastException.
		 */
		public final Element_inline toElement_inline() {
			if (altIndex == ALT_Element_inline) {
				return (Element_inline) content;
			} else {
				return null;
			}
		}
	}
	/**
	 * Builds Content items while parsing or decoding: it turns a child tag name into an
	 * alternative index and hands out the constructor closure for that index.
	 */
	private static class ContentFactory
		extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {
		/**
		 * Indexed by alternative: position 0 parses misc_inline children and position 1 parses
		 * inline children, matching the ALT constants.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;
		static {
			parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
			parseClosures.add(Element_misc_inline.getParseClosure());
			parseClosures.add(Element_inline.getParseClosure());
			decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
			decodeClosures.add(Element_misc_inline.getDecodeClosure());
			decodeClosures.add(Element_inline.getDecodeClosure());
		}
		/**
		 * Each child tag is registered under its alternative; del, script and ins go to
		 * misc_inline and every other listed tag goes to inline, including span itself, so spans
		 * can nest.
		 */
		ContentFactory() {
			super(true);
			mapAlt(Element_del.name, Content.ALT_Element_misc_inline);
			mapAlt(Element_script.name, Content.ALT_Element_misc_inline);
			mapAlt(Element_ins.name, Content.ALT_Element_misc_inline);
			mapAlt(Element_br.name, Content.ALT_Element_inline);
			mapAlt(Element_bdo.name, Content.ALT_Element_inline);
			mapAlt(Element_map.name, Content.ALT_Element_inline);
			mapAlt(Element_span.name, Content.ALT_Element_inline);
			mapAlt(Element_img.name, Content.ALT_Element_inline);
			mapAlt(Element_object.name, Content.ALT_Element_inline);
			mapAlt(Element_a.name, Content.ALT_Element_inline);
			mapAlt(Element_tt.name, Content.ALT_Element_inline);
			mapAlt(Element_small.name, Content.ALT_Element_inline);
			mapAlt(Element_big.name, Content.ALT_Element_inline);
			mapAlt(Element_b.name, Content.ALT_Element_inline);
			mapAlt(Element_i.name, Content.ALT_Element_inline);
			mapAlt(Element_sub.name, Content.ALT_Element_inline);
			mapAlt(Element_strong.name, Content.ALT_Element_inline);
			mapAlt(Element_code.name, Content.ALT_Element_inline);
			mapAlt(Element_samp.name, Content.ALT_Element_inline);
			mapAlt(Element_acronym.name, Content.ALT_Element_inline);
			mapAlt(Element_var.name, Content.ALT_Element_inline);
			mapAlt(Element_em.name, Content.ALT_Element_inline);
			mapAlt(Element_kbd.name, Content.ALT_Element_inline);
			mapAlt(Element_dfn.name, Content.ALT_Element_inline);
			mapAlt(Element_sup.name, Content.ALT_Element_inline);
			mapAlt(Element_q.name, Content.ALT_Element_inline);
			mapAlt(Element_cite.name, Content.ALT_Element_inline);
			mapAlt(Element_abbr.name, Content.ALT_Element_inline);
			mapAlt(Element_button.name, Content.ALT_Element_inline);
			mapAlt(Element_input.name, Content.ALT_Element_inline);
			mapAlt(Element_select.name, Content.ALT_Element_inline);
			mapAlt(Element_textarea.name, Content.ALT_Element_inline);
			mapAlt(Element_label.name, Content.ALT_Element_inline);
		}
		@Override
		public Content createContent(String pcdata) {
			return new Content(pcdata);
		}
		@Override
		public Content createContent(int altIndex, TypedElement element) {
			// Casts to Element without checking, relying on the caller to pass an element that
			// belongs to the given alternative.
			return new Content(altIndex, (Element) element);
		}
		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex) {
			// ArrayList.get throws IndexOutOfBoundsException for any index other than 0 or 1.
			return parseClosures.get(altIndex);
		}
		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex) {
			return decodeClosures.get(altIndex);
		}
	}
	/**
	 * Each attribute field starts at its type's shared unspecified value; the getAttr methods swap
	 * in a fresh instance on first use, while the readAttr methods return the field unchanged.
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
	/**
	 * Created on the first call to factory() and reused by every later parse, semiparse and
	 * decode.
	 */
	private static ContentFactory factory = null;
	@User
	public final CheckedList<Content> content = new CheckedList<Content>();
	@User
	public Element_span(Content... content_) throws TdomAttributeSyntaxException {
		super(name);
		this.content.addAll(Arrays.asList(content_));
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
	 * Reads every attribute straight from the DOM element, then lets parseMixed fill content from
	 * the DOM children using the factory and report them to the listener; unlike most
	 * constructors, this one does not call set().
	 */
	private Element_span(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> l)
			throws TdomAttributeException,
			TdomContentException {
		super(e);
		attr_id = Attr_id.from(e);
		attr_class = Attr_class.from(e);
		attr_style = Attr_style.from(e);
		attr_title = Attr_title.from(e);
		attr_lang = Attr_lang.from(e);
		attr_xml_lang = Attr_xml_lang.from(e);
		attr_dir = Attr_dir.from(e);
		attr_onclick = Attr_onclick.from(e);
		attr_ondblclick = Attr_ondblclick.from(e);
		attr_onmousedown = Attr_onmousedown.from(e);
		attr_onmouseup = Attr_onmouseup.from(e);
		attr_onmouseover = Attr_onmouseover.from(e);
		attr_onmousemove = Attr_onmousemove.from(e);
		attr_onmouseout = Attr_onmouseout.from(e);
		attr_onkeypress = Attr_onkeypress.from(e);
		attr_onkeydown = Attr_onkeydown.from(e);
		attr_onkeyup = Attr_onkeyup.from(e);
		parseMixed(factory(), ext, l, e, content);
	}
	Element_span(ContentMapping map, Extension ext, TypedNode.ParseListener<Element> l)
			throws TdomAttributeException,
			TdomContentException,
			TdomAttributeSyntaxException {
		// Pulls the DOM element out of the mapping and defers all parsing to the DOM constructor.
		this(extractElement(map), ext, l);
	}
	/**
	 * Runs only initAttrsSafe and never the initAttrs hook, so this path declares no attribute
	 * syntax exception.
	 */
	public Element_span(TypedAttribute.SafeValues attr_values, Content... content_) {
		super(name);
		this.initAttrsSafe();
		this.content.addAll(Arrays.asList(content_));
		set();
	}
	@User
	public Element_span(String pcdata) throws TdomAttributeSyntaxException {
		this(new Content(pcdata));
	}
	@User
	public Element_span(TypedAttribute.SafeValues attr_values, String pcdata) {
		this(attr_values, new Content(pcdata));
	}
	/**
	 * The __PreAtts argument only picks this overload; semiparseMixed sorts the typed items into
	 * content, and no attributes are read here.
	 */
	@SafeVarargs
	private Element_span(TypedAttribute.__PreAtts toMarkPreAtts, TypedSubstantial<Extension>... substantial)
			throws TdomContentException {
		super(name);
		semiparseMixed(factory(), substantial, content);
		set();
	}
	@SemiparsingConstructor
	@SafeVarargs
	public Element_span(@Opt Attributes attr_atts, TypedSubstantial<Extension>... substantial)
			throws TdomContentException,
			TdomAttributeSyntaxException {
		// Content is set up first; attributes given as SAX Attributes are then applied, followed
		// by the initAttrs hook, which could overwrite them in a subclass.
		this(TypedAttribute.__preAtts, substantial);
		if (attr_atts != null) {
			initAttrs(attr_atts);
		}
		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException e) {
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
	}
	@SafeVarargs
	public Element_span(TypedSubstantial<Extension>... substantial)
			throws TdomContentException,
			TdomAttributeSyntaxException {
		// Same as the constructor above without attributes: every attribute stays unspecified and
		// the initAttrs hook is not called.
		this(TypedAttribute.__preAtts, substantial);
	}
	@User
	public Element_span() throws TdomAttributeSyntaxException {
		// Passes the shared zero-length array, giving a span with no children.
		this(EMPTY_CONTENT);
	}
	/**
	 * Empty hook called at the end of most constructors.
	 */
	public void set() {}
	/**
	 * Attributes are written in a fixed declaration order and then the mixed content with its item
	 * count; decode reads the same seventeen attribute slots back, so the order and count must
	 * match.
	 */
	public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
		TypedElement.AttributeEncoder attr_enc = new TypedElement.AttributeEncoder(out);
		attr_enc.encode(attr_id, ext);
		attr_enc.encode(attr_class, ext);
		attr_enc.encode(attr_style, ext);
		attr_enc.encode(attr_title, ext);
		attr_enc.encode(attr_lang, ext);
		attr_enc.encode(attr_xml_lang, ext);
		attr_enc.encode(attr_dir, ext);
		attr_enc.encode(attr_onclick, ext);
		attr_enc.encode(attr_ondblclick, ext);
		attr_enc.encode(attr_onmousedown, ext);
		attr_enc.encode(attr_onmouseup, ext);
		attr_enc.encode(attr_onmouseover, ext);
		attr_enc.encode(attr_onmousemove, ext);
		attr_enc.encode(attr_onmouseout, ext);
		attr_enc.encode(attr_onkeypress, ext);
		attr_enc.encode(attr_onkeydown, ext);
		attr_enc.encode(attr_onkeyup, ext);
		encodeMixed(out, ext, content.size(), content.iterator());
	}
	/**
	 * Reads the seventeen attribute entries first, then the content, and applies the attributes
	 * through an initAttrs override so they are set while the constructor runs.
	 */
	static Element_span decode(DecodingInputStream in, Extension ext)
			throws TdomAttributeException,
			IOException,
			TdomContentException {
		final Attributes atts = new TypedElement.AttributeDecoder(in).decode(17);
		return new Element_span(decodeMixed(factory(), in, ext, Content.class, 1)) {
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException {
				initAttrs(atts);
			}
		};
	}
	/**
	 * Appends each child's wrapped item, whether text or element, in document order.
	 */
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
		for (Content c : content) {
			dump.add(c.getContent());
		}
	}
	public final int getTagIndex() {
		return TAG_INDEX;
	}
	@User
	public final Attr_id getAttr_id() {
		if (this.attr_id == Attr_id.unspecified) {
			this.attr_id = new Attr_id();
		}
		return attr_id;
	}
	@User
	public final Attr_id readAttr_id() {
		return attr_id;
	}
	@User
	public final Attr_class getAttr_class() {
		if (this.attr_class == Attr_class.unspecified) {
			this.attr_class = new Attr_class();
		}
		return attr_class;
	}
	@User
	public final Attr_class readAttr_class() {
		return attr_class;
	}
	@User
	public final Attr_style getAttr_style() {
		if (this.attr_style == Attr_style.unspecified) {
			this.attr_style = new Attr_style();
		}
		return attr_style;
	}
	@User
	public final Attr_style readAttr_style() {
		return attr_style;
	}
	@User
	public final Attr_title getAttr_title() {
		if (this.attr_title == Attr_title.unspecified) {
			this.attr_title = new Attr_title();
		}
		return attr_title;
	}
	@User
	public final Attr_title readAttr_title() {
		return attr_title;
	}
	@User
	public final Attr_lang getAttr_lang() {
		if (this.attr_lang == Attr_lang.unspecified) {
			this.attr_lang = new Attr_lang();
		}
		return attr_lang;
	}
	@User
	public final Attr_lang readAttr_lang() {
		return attr_lang;
	}
	@User
	public final Attr_xml_lang getAttr_xml_lang() {
		if (this.attr_xml_lang == Attr_xml_lang.unspecified) {
			this.attr_xml_lang = new Attr_xml_lang();
		}
		return attr_xml_lang;
	}
	@User
	public final Attr_xml_lang readAttr_xml_lang() {
		return attr_xml_lang;
	}
	@User
	public final Attr_dir getAttr_dir() {
		if (this.attr_dir == Attr_dir.unspecified) {
			this.attr_dir = new Attr_dir();
		}
		return attr_dir;
	}
	@User
	public final Attr_dir readAttr_dir() {
		return attr_dir;
	}
	@User
	public final Attr_onclick getAttr_onclick() {
		if (this.attr_onclick == Attr_onclick.unspecified) {
			this.attr_onclick = new Attr_onclick();
		}
		return attr_onclick;
	}
	@User
	public final Attr_onclick readAttr_onclick() {
		return attr_onclick;
	}
	@User
	public final Attr_ondblclick getAttr_ondblclick() {
		if (this.attr_ondblclick == Attr_ondblclick.unspecified) {
			this.attr_ondblclick = new Attr_ondblclick();
		}
		return attr_ondblclick;
	}
	@User
	public final Attr_ondblclick readAttr_ondblclick() {
		return attr_ondblclick;
	}
	@User
	public final Attr_onmousedown getAttr_onmousedown() {
		if (this.attr_onmousedown == Attr_onmousedown.unspecified) {
			this.attr_onmousedown = new Attr_onmousedown();
		}
		return attr_onmousedown;
	}
	@User
	public final Attr_onmousedown readAttr_onmousedown() {
		return attr_onmousedown;
	}
	@User
	public final Attr_onmouseup getAttr_onmouseup() {
		if (this.attr_onmouseup == Attr_onmouseup.unspecified) {
			this.attr_onmouseup = new Attr_onmouseup();
		}
		return attr_onmouseup;
	}
	@User
	public final Attr_onmouseup readAttr_onmouseup() {
		return attr_onmouseup;
	}
	@User
	public final Attr_onmouseover getAttr_onmouseover() {
		if (this.attr_onmouseover == Attr_onmouseover.unspecified) {
			this.attr_onmouseover = new Attr_onmouseover();
		}
		return attr_onmouseover;
	}
	@User
	public final Attr_onmouseover readAttr_onmouseover() {
		return attr_onmouseover;
	}
	@User
	public final Attr_onmousemove getAttr_onmousemove() {
		if (this.attr_onmousemove == Attr_onmousemove.unspecified) {
			this.attr_onmousemove = new Attr_onmousemove();
		}
		return attr_onmousemove;
	}
	@User
	public final Attr_onmousemove readAttr_onmousemove() {
		return attr_onmousemove;
	}
	@User
	public final Attr_onmouseout getAttr_onmouseout() {
		if (this.attr_onmouseout == Attr_onmouseout.unspecified) {
			this.attr_onmouseout = new Attr_onmouseout();
		}
		return attr_onmouseout;
	}
	@User
	public final Attr_onmouseout readAttr_onmouseout() {
		return attr_onmouseout;
	}
	@User
	public final Attr_onkeypress getAttr_onkeypress() {
		if (this.attr_onkeypress == Attr_onkeypress.unspecified) {
			this.attr_onkeypress = new Attr_onkeypress();
		}
		return attr_onkeypress;
	}
	@User
	public final Attr_onkeypress readAttr_onkeypress() {
		return attr_onkeypress;
	}
	@User
	public final Attr_onkeydown getAttr_onkeydown() {
		if (this.attr_onkeydown == Attr_onkeydown.unspecified) {
			this.attr_onkeydown = new Attr_onkeydown();
		}
		return attr_onkeydown;
	}
	@User
	public final Attr_onkeydown readAttr_onkeydown() {
		return attr_onkeydown;
	}
	@User
	public final Attr_onkeyup getAttr_onkeyup() {
		if (this.attr_onkeyup == Attr_onkeyup.unspecified) {
			this.attr_onkeyup = new Attr_onkeyup();
		}
		return attr_onkeyup;
	}
	@User
	public final Attr_onkeyup readAttr_onkeyup() {
		return attr_onkeyup;
	}
	/**
	 * Lists the fields in the same order encode writes them.
	 */
	protected TypedAttribute[] __getAllAttrs() {
		return new TypedAttribute[] { attr_id, attr_class, attr_style, attr_title, attr_lang, attr_xml_lang,
				attr_dir, attr_onclick, attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover,
				attr_onmousemove, attr_onmouseout, attr_onkeypress, attr_onkeydown, attr_onkeyup };
	}
	/**
	 * Creates the factory on first use, so the mapAlt table is built only when a span is first
	 * parsed, semiparsed or decoded.
	 */
	private static ContentFactory factory() {
		if (factory == null) {
			factory = new ContentFactory();
		}
		return factory;
	}
	@User
	public void setContent(Content... content) {
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}
	@User
	public List<Content> getContent() {
		// Returns the live content list, not a copy.
		return content;
	}
	static Element_span parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> l)
			throws TdomAttributeException,
			TdomContentException {
		return new Element_span(e, ext, l);
	}
	static Element_span parse(ContentMapping map, Extension ext, TypedNode.ParseListener<Element> l)
			throws TdomAttributeException,
			TdomContentException {
		return new Element_span(map, ext, l);
	}
	@User
	public String getId() {
		return getAttr_id().getValue();
	}
	@User
	public IdAttribute getIdAttribute() {
		return getAttr_id();
	}
	static final String namespaceURI = "http://www.w3.org/1999/xhtml";
	static final String prefix = "";
	static final String localName = "span";
	/**
	 * Qualified name matched against start and end tags while parsing and used as the mapAlt key.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
	private static TypedContent.ParsingConstructor<? extends Element_span, Element, Extension, TdomAttributeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_span, Extension, TdomAttributeException> decodeClosure;
	/**
	 * Built once and then cached; both newInstance methods simply delegate to the matching static
	 * parse overload.
	 */
	static TypedContent.ParsingConstructor<? extends Element_span, Element, Extension, TdomAttributeException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_span, Element, Extension, TdomAttributeException>() {
				public Element_span newInstance(ContentMapping map, Extension ext, TypedNode.ParseListener<Element> l)
						throws TdomAttributeException,
						TdomContentException {
					return Element_span.parse(map, ext, l);
				}
				public Element_span newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> l)
						throws TdomAttributeException,
						TdomContentException,
						TdomXmlException {
					return Element_span.parse(stream, ext, l);
				}
			};
		}
		return parseClosure;
	}
	/**
	 * Cached like the parse closure and delegating to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_span, Extension, TdomAttributeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_span, Extension, TdomAttributeException>() {
				public Element_span newInstance(DecodingInputStream in, Extension ext)
						throws TdomAttributeException,
						IOException,
						TdomContentException {
					return Element_span.decode(in, ext);
				}
			};
		}
		return decodeClosure;
	}
	/**
	 * Overwrites every attribute field with what from returns for the given attributes, replacing
	 * any value set earlier.
	 */
	protected void initAttrs(Attributes atts) throws TdomAttributeSyntaxException {
		this.attr_id = Attr_id.from(atts);
		this.attr_class = Attr_class.from(atts);
		this.attr_style = Attr_style.from(atts);
		this.attr_title = Attr_title.from(atts);
		this.attr_lang = Attr_lang.from(atts);
		this.attr_xml_lang = Attr_xml_lang.from(atts);
		this.attr_dir = Attr_dir.from(atts);
		this.attr_onclick = Attr_onclick.from(atts);
		this.attr_ondblclick = Attr_ondblclick.from(atts);
		this.attr_onmousedown = Attr_onmousedown.from(atts);
		this.attr_onmouseup = Attr_onmouseup.from(atts);
		this.attr_onmouseover = Attr_onmouseover.from(atts);
		this.attr_onmousemove = Attr_onmousemove.from(atts);
		this.attr_onmouseout = Attr_onmouseout.from(atts);
		this.attr_onkeypress = Attr_onkeypress.from(atts);
		this.attr_onkeydown = Attr_onkeydown.from(atts);
		this.attr_onkeyup = Attr_onkeyup.from(atts);
	}
	/**
	 * Parses zero or more spans, stopping at the first event that is not a span start tag.
	 */
	static Element_span[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> l)
			throws TdomAttributeException,
			TdomContentException,
			TdomXmlException {
		ArrayList<Element_span> elements = new ArrayList<Element_span>();
		while (lookahead(stream, ext, false)) {
			elements.add(parse(stream, ext, l));
		}
		return elements.toArray(new Element_span[elements.size()]);
	}
	/**
	 * Parses the first span without a lookahead check, so when no span is present the error comes
	 * from parse itself; it then continues while spans follow.
	 */
	static Element_span[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> l)
			throws TdomAttributeException,
			TdomContentException,
			TdomXmlException {
		ArrayList<Element_span> elements = new ArrayList<Element_span>();
		do {
			elements.add(parse(stream, ext, l));
		} while (lookahead(stream, ext, false));
		return elements.toArray(new Element_span[elements.size()]);
	}
	/**
	 * Returns null when the next event is not a span start tag, leaving the stream untouched.
	 */
	static @Opt Element_span parseOptional(SAXEventStream stream, Extension ext,
			TypedNode.ParseListener<Element> l)
			throws TdomAttributeException,
			TdomXmlException,
			TdomContentException {
		if (lookahead(stream, ext, false)) {
			return parse(stream, ext, l);
		}
		return null;
	}
	/**
	 * Only checks whether the next event is a start tag with this element's name; doConsume does
	 * not affect the result.
	 */
	static boolean lookahead(SAXEventStream stream, Extension ext, boolean doConsume) {
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}
	/**
	 * Parses a single element of this class from the stream.
	 * @param l collects all parsed elements as they are completed
	 */
	public static Element_span parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> l)
			throws TdomAttributeException,
			TdomContentException,
			TdomXmlException {
		// The begin location is taken before the start tag and the end location before the end
		// tag, so both are passed to the attribute hook; ethereal items found before the content
		// become preceding ethereals, and those after the end tag become trailing ones.
		final Location begin = stream.getLocation();
		final Attributes atts = matchStartElement(stream, name);
		List precedingEthereals = extractEthereals(stream);
		// Children are parsed with the same listener, so each child is reported before this span.
		final Content[] content = parseMixed(factory(), stream, ext, l, EMPTY_CONTENT);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		// An anonymous subclass is needed so the constructor's initAttrs hook applies the parser's
		// attributes and source locations.
		Element_span e = new Element_span(content) {
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException {
				// use attributes from the parser
				initAttrs(begin, end, atts);
			}
		};
		if (!precedingEthereals.isEmpty()) {
			e.getPrecedingEthereals().addAll(precedingEthereals);
		}
		List trailingEthereals = extractEthereals(stream);
		if (!trailingEthereals.isEmpty()) {
			e.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}
		// The listener is optional and is told about the span only after its ethereals are
		// attached.
		if (l != null) {
			l.element(e);
		}
		return e;
	}
	static Element_span[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TdomContentException {
		ArrayList<Element_span> elements = new ArrayList<Element_span>();
		while (lookahead(iter, false)) {
			elements.add(semiparse(iter));
		}
		return elements.toArray(new Element_span[elements.size()]);
	}
	static Element_span[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TdomContentException {
		ArrayList<Element_span> elements = new ArrayList<Element_span>();
		do {
			elements.add(semiparse(iter));
		} while (lookahead(iter, false));
		return elements.toArray(new Element_span[elements.size()]);
	}
	static @Opt Element_span semiparseOptional(LookaheadIterator<? extends Element> iter) throws TdomContentException {
		if (lookahead(iter, false)) {
			return semiparse(iter);
		}
		return null;
	}
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean doConsume) {
		// Peeks without consuming, comparing tag indices rather than names.
		return (iter.hasNext() && (iter.lookahead(0).getTagIndex() == TAG_INDEX));
	}
	/**
	 * Consumes the next element only when it is a span; an exhausted iterator raises a content-end
	 * error, and any other element raises a content error naming that element.
	 */
	static Element_span semiparse(LookaheadIterator<? extends Element> iter) throws TdomContentException {
		if (!iter.hasNext()) {
			throw new TdomContentEndException(null);
		}
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX) {
			return (Element_span) iter.next();
		}
		throw new TdomContentException(null, e.getName());
	}
	/**
	 * Calls the visitor's visit with this span's own type, so visitors get type-specific dispatch.
	 */
	public void host(Visitor neck) {
		neck.visit(this);
	}
	/**
	 * Matchers receive this span through action, not match as in Content.identify.
	 */
	public void identify(BaseMatcher neck) {
		neck.action(this);
	}
	public static final String TAG_NAME = "span";
	/**
	 * Empty hook; parse and decode override it to apply their attributes while the constructor
	 * runs.
	 */
	protected void initAttrs() throws TdomAttributeSyntaxException {}
	protected void initAttrsSafe() {}
	/**
	 * Performs no check and returns this span unchanged, so it can be chained.
	 */
	public final Element_span checkRequiredAttrs() {
		return this;
	}
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Pairs this element's qualified name with its class for typed DTD lookups.
		return new TypedDTD.ElementInfo(name, Element_span.class);
	}
	@User
	public final static Content[] EMPTY_CONTENT = new Content[0];
}
