/*
 * Models the XHTML kbd element as a typed tree node that holds a modifiable list of mixed content
 * (text or inline child elements) and seventeen optional attributes. Instances come from public
 * constructors, from parsing a DOM element, ContentMapping or SAX event stream, from semiparsing
 * already-built nodes, or from decoding a binary stream, and encode writes them back out. The
 * shared ContentFactory maps child element names to one of two alternative indexes and keeps, per
 * index, the closures used to parse or decode that kind of child. Paths that read attributes out
 * of band inject them through an anonymous subclass overriding initAttrs(), which the content
 * constructor calls.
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
 * Each Attr_*.Owner interface listed here is backed by one private field below plus a getAttr_ and
 * readAttr_ method pair; Visitable and Matchable are served by host and identify near the end.
 */
@User
public class Element_kbd extends Element_phrase implements TypedElement.MixedContentContainer, Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> {
	/**
	 * Compared against getTagIndex() in the iterator-based lookahead and semiparse methods, so a
	 * kbd is recognised by an int comparison rather than by name.
	 */
	public static final int TAG_INDEX = 39;

	//----------------------------------------------------------------------
	// Type of element content

	/**
	 * Mixed content type for elements of type {@link Element_kbd}
	 * and aliases.
	 **/
	public static class Content extends TypedElement.MixedContent<Element, Extension> implements Visitable<Visitor>, Matchable<Matcher> {
		/**
	* PCDATA
	 **/
	public Content(String pcdata) {
		// Text content; host and identify send it to the visitor or matcher through toPCData()
		// instead of the element branch.
		super(pcdata);
	}
	/**
	* Element {@link Element_misc_inline}.
	 **/
	public static final int ALT_Element_misc_inline = 0;
	/**
	* Element {@link Element_misc_inline}.
	 **/
	public Content(Element_misc_inline elem) {
		// The alternative index stored here is the position in ContentFactory's closure lists used
		// to parse or decode this kind of child.
		super(ALT_Element_misc_inline, elem);
	}
	/**
	* Element {@link Element_inline}.
	 **/
	public static final int ALT_Element_inline = 1;
	/**
	* Element {@link Element_inline}.
	 **/
	public Content(Element_inline elem) {
		super(ALT_Element_inline, elem);
	}

		/**
		 * Used by ContentFactory.createContent once the alternative index has already been chosen
		 * from the child's name, so it takes the index directly.
		 */
		private Content(int alt, Element elem) {
			super(alt, elem);
		}

		// Alternative index -1 denotes PCDATA content
		@Override
		public void host(Visitor v) {
			// Element children host themselves, so the visitor receives the concrete element type;
			// only text is turned into a PCDATA value here.
			if (altIndex == -1) {
				v.visit(toPCData());
			} else {
				((Element) content).host(v);
			}
		}

		@Override
		public void identify(Matcher v) {
			// Same split as host: text is matched as PCDATA, element children call identify on
			// themselves so the matcher sees their concrete type.
			if (altIndex == -1) {
				v.match(toPCData());
			} else {
				((Element) content).identify(v);
			}
		}

		@Override
		public final int getAltCount() {
			// Counts only the two element alternatives; text content is not an alternative and is
			// not included in this count.
			return 2;
		}

		public final boolean isElement_misc_inline() {
			return altIndex == ALT_Element_misc_inline;
		}


		public final Element_misc_inline toElement_misc_inline() {
			// Returns null both for text content and for the other element alternative, so callers
			// should check isElement_misc_inline() or handle null.
			return altIndex == ALT_Element_misc_inline ? (Element_misc_inline)content : null ;
		}

		public final boolean isElement_inline() {
			return altIndex == ALT_Element_inline;
		}


		public final Element_inline toElement_inline() {
			// Returns null for text content and for a misc-inline child.
			return altIndex == ALT_Element_inline ? (Element_inline)content : null ;
		}

	}

	/**
	 * Holds the name-to-alternative table and the per-alternative parse and decode closures; only
	 * one instance is made, through factory().
	 */
	private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {
	// Linear access of parse/decode closures: MUST BE CONSTRUCTED IN ORDER
		// OF ALTERNATIVE INDEX
		private static final ArrayList<TypedContent.ParsingConstructor <?, Element, Extension, TdomAttributeException>> parseClosures;
		/**
		 * Indexed by the same alternative numbers as parseClosures; each entry rebuilds a child
		 * from the binary form written by encode.
		 */
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;

		static {
			// ArrayList.add(index, value) requires index <= size, so on the empty list add(0, ...)
			// must come before add(1, ...); swapping the two lines would throw
			// IndexOutOfBoundsException when the class is loaded.
			parseClosures = new ArrayList<TypedContent.ParsingConstructor <?, Element, Extension, TdomAttributeException>>();
			parseClosures.add( Content.ALT_Element_misc_inline, Element_misc_inline.getParseClosure() );
			parseClosures.add( Content.ALT_Element_inline, Element_inline.getParseClosure() );

			decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
			decodeClosures.add( Content.ALT_Element_misc_inline, Element_misc_inline.getDecodeClosure() );
			decodeClosures.add( Content.ALT_Element_inline, Element_inline.getDecodeClosure() );
		}

		@Override
		public Content createContent(String pcdata) {
			return new Content(pcdata);
		}

		@Override
		public Content createContent(int alt, TypedElement elem) {
			return new Content(alt, (Element) elem);
		}

		@Override
		public TypedContent.ParsingConstructor <?, Element, Extension, TdomAttributeException> getParseClosure(int alt) {
			// Valid only for alt 0 or 1; any other value, including the text case, makes
			// ArrayList.get throw IndexOutOfBoundsException.
			return parseClosures.get(alt);
		}

		@Override
		public TypedContent.DecodingConstructor <?, Extension, TdomAttributeException> getDecodeClosure(int alt) {
			return decodeClosures.get(alt);
		}

		ContentFactory() {
			super(true);
			// del, script and ins map to the misc-inline alternative; every other name registered
			// below maps to the inline alternative.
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
			// kbd is registered as an allowed inline child of itself, so nested kbd elements parse
			// without error.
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

	}

	/**
	 * Gives access to the element's content. The content of this element
	 * is a {@link List} of {@link Content} objects; the list is modifiable!
	 **/
	@User
	final public CheckedList<Content> content = new CheckedList<Content>();

	/**
	 * Shared zero-length array used by the no-argument constructor and passed to parseMixed in
	 * parse(SAXEventStream).
	 */
	@User
	public static final Content[] EMPTY_CONTENT = new Content[] { };


	/* Element "kbd" attributes */
	private Attr_id attr_id = Attr_id.unspecified;
	/**
	 * Every attribute field starts as its class's shared unspecified object; getAttr_ methods swap
	 * in a fresh instance, while readAttr_ methods return whatever is stored, sentinel included.
	 */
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
	 * Element name
	 **/
	public static final String TAG_NAME = "kbd";
	static final String namespaceURI = "http://www.w3.org/1999/xhtml";
	static final String prefix = "";
	static final String localName = "kbd";
	/**
	 * Namespace-qualified name passed to the superclass and used to match kbd start and end tags
	 * in the SAX stream.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);



	/**
	 * Content is added first, then the initAttrs() hook runs; here it does nothing, but the
	 * anonymous subclasses in decode and parse override it to apply attributes that were read
	 * earlier.
	 */
	public Element_kbd(Content... content) throws TdomAttributeSyntaxException {
		super(Element_kbd.name);
		this.content.addAll(Arrays.asList(content));

		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException e1) {
			// Attaches this element to the exception as its context, so the error identifies the
			// element being built before it propagates.
			e1.setContext(this);
			throw e1;
		}
		initAttrsSafe();
		set();
	}

	/**
	 * Skips initAttrs(), so this path cannot raise TdomAttributeSyntaxException; only
	 * initAttrsSafe() and set() run after the content is copied in.
	 */
	public Element_kbd(TypedAttribute.SafeValues safeValues, Content... content) {
		super(Element_kbd.name);
		this.content.addAll(Arrays.asList(content));

		initAttrsSafe();
		set();
	}

	/**
	 * Builds from a DOM element: children are parsed into content through the factory first, then
	 * each attribute field is overwritten from the element; initAttrs() and set() are not called
	 * on this path.
	 */
	private Element_kbd(org.w3c.dom.Element elem, Extension extensionVar, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException {
		super(elem);

		TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> factory = Element_kbd.factory();
		TypedElement.parseMixed(factory, extensionVar, parseListener, elem, content);

		attr_id = Attr_id.from(elem);
		attr_class = Attr_class.from(elem);
		attr_style = Attr_style.from(elem);
		attr_title = Attr_title.from(elem);
		attr_lang = Attr_lang.from(elem);
		attr_xml_lang = Attr_xml_lang.from(elem);
		attr_dir = Attr_dir.from(elem);
		attr_onclick = Attr_onclick.from(elem);
		attr_ondblclick = Attr_ondblclick.from(elem);
		attr_onmousedown = Attr_onmousedown.from(elem);
		attr_onmouseup = Attr_onmouseup.from(elem);
		attr_onmouseover = Attr_onmouseover.from(elem);
		attr_onmousemove = Attr_onmousemove.from(elem);
		attr_onmouseout = Attr_onmouseout.from(elem);
		attr_onkeypress = Attr_onkeypress.from(elem);
		attr_onkeydown = Attr_onkeydown.from(elem);
		attr_onkeyup = Attr_onkeyup.from(elem);
	}

	Element_kbd(ContentMapping contentMapping, Extension extensionVar, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException {
		// Delegates to the DOM constructor with the element that extractElement pulls out of the
		// mapping.
		this(extractElement(contentMapping), extensionVar, parseListener);
	}


	@User
	public Element_kbd(String str) throws TdomAttributeSyntaxException {
		// Wraps the string as a single text Content and runs the full content constructor,
		// including initAttrs().
		this(new Content(str));
	}

	@User
	public Element_kbd(TypedAttribute.SafeValues safeValues, String str) {
		this(safeValues, new Content(str));
	}

	@SafeVarargs
	public Element_kbd(TypedSubstantial<Extension> ... typedSubstantials) throws TdomAttributeSyntaxException, TdomContentException {
		// The cast selects the semiparsing constructor and passes no syntactic attributes.
		this((Attributes) null, typedSubstantials);
	}

	@SemiparsingConstructor()
	@SafeVarargs
	public Element_kbd(@Opt Attributes som_syntactic_attrs, TypedSubstantial<Extension> ... typedSubstantials) throws TdomAttributeSyntaxException, TdomContentException {
		super(Element_kbd.name);

		// Attributes from the caller are applied first; the initAttrs() hook then runs and, in a
		// subclass that overrides it, can replace those values.
		if (som_syntactic_attrs != null) {
			initAttrs(som_syntactic_attrs);
		}
		initAttrs();

		TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> factory = Element_kbd.factory();
		// semiparseMixed sorts the given text and element substantials into this element's content
		// list, throwing TdomContentException when an element does not fit.
		TypedElement.semiparseMixed(factory, typedSubstantials, content);
		set();
	}






	@User
	public Element_kbd() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
		// Produces an element with empty content and every attribute left at its unspecified
		// value.
		this(EMPTY_CONTENT);
	}



	/**
	 * Empty hook called at the end of the public constructors; the DOM-parsing constructor does
	 * not call it.
	 */
	public void set() {
	}

	@Override
	final public void encode(EncodingOutputStream enc, Extension extensionVar) throws IOException {
		// Exactly seventeen attributes are written, which is the count decode passes to
		// AttributeDecoder; adding or removing one means changing both methods.
		TypedElement.AttributeEncoder attrs = new TypedElement.AttributeEncoder(enc);
		attrs.encode(attr_id, extensionVar);
		attrs.encode(attr_class, extensionVar);
		attrs.encode(attr_style, extensionVar);
		attrs.encode(attr_title, extensionVar);
		attrs.encode(attr_lang, extensionVar);
		attrs.encode(attr_xml_lang, extensionVar);
		attrs.encode(attr_dir, extensionVar);
		attrs.encode(attr_onclick, extensionVar);
		attrs.encode(attr_ondblclick, extensionVar);
		attrs.encode(attr_onmousedown, extensionVar);
		attrs.encode(attr_onmouseup, extensionVar);
		attrs.encode(attr_onmouseover, extensionVar);
		attrs.encode(attr_onmousemove, extensionVar);
		attrs.encode(attr_onmouseout, extensionVar);
		attrs.encode(attr_onkeypress, extensionVar);
		attrs.encode(attr_onkeydown, extensionVar);
		attrs.encode(attr_onkeyup, extensionVar);

		// The content size and the iterator are passed together; decodeMixed on the reading side
		// rebuilds the Content array from this output.
		TypedElement.encodeMixed(enc, extensionVar, content.size(), content.iterator());
	}

	static Element_kbd decode(DecodingInputStream dec, Extension extensionVar) throws TdomAttributeException, IOException, TdomContentException {
		// The attributes are read first. Decoded content goes through the public content
		// constructor, whose initAttrs() call is overridden to apply the decoded attributes.
		final Attributes attrs = new TypedElement.AttributeDecoder(dec).decode(17);
		return new eu.lorbevio.tools.doctypes.xhtml.Element_kbd((Content[]) TypedElement.decodeMixed(Element_kbd.factory(), dec, extensionVar, Content.class, 1))
		{
			// The override runs inside the superclass constructor, so a syntax error in the
			// decoded attributes is reported with this element as context through that
			// constructor's catch block.
			@Override protected void initAttrs() throws TdomAttributeSyntaxException {
				initAttrs(attrs);
			}
		};
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer) {
		// Appends the raw text or element object of each content entry in list order; the buffer
		// is not cleared first.
		for (Content mixedContent : content) {
			buffer.add(mixedContent.getContent());
		}
	}

	@Override
	final public int getTagIndex() {
		return TAG_INDEX;
	}

	private static ContentFactory factory() {
		// Created on first use and then reused by every kbd parse, semiparse and decode call.
		if(factory == null) factory = new ContentFactory();
		return factory;
	}

	private static ContentFactory factory = null;
	@User
	public void setContent(Content ... content) {
		// Replaces the whole content list; calling it with no arguments leaves the element empty.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	@Override
	@User
	public List<Content> getContent() {
		return content;
	}



	@Override
	@User
	final public Attr_id getAttr_id() {
		// Replaces the unspecified sentinel with a new Attr_id, so later readAttr_id() calls
		// return that object; use readAttr_id() to inspect the attribute without this side effect.
		if (attr_id == Attr_id.unspecified) { attr_id = new Attr_id(); }
		return attr_id;
	}



	@Override
 	@User
	final public Attr_id readAttr_id() {
		// May return Attr_id.unspecified when the attribute was never set or read through
		// getAttr_id().
		return attr_id;
	}



	@Override
	@User
	final public Attr_class getAttr_class() {
		if (attr_class == Attr_class.unspecified) { attr_class = new Attr_class(); }
		return attr_class;
	}



	@Override
 	@User
	final public Attr_class readAttr_class() {
		return attr_class;
	}



	@Override
	@User
	final public Attr_style getAttr_style() {
		if (attr_style == Attr_style.unspecified) { attr_style = new Attr_style(); }
		return attr_style;
	}



	@Override
 	@User
	final public Attr_style readAttr_style() {
		return attr_style;
	}



	@Override
	@User
	final public Attr_title getAttr_title() {
		if (attr_title == Attr_title.unspecified) { attr_title = new Attr_title(); }
		return attr_title;
	}



	@Override
 	@User
	final public Attr_title readAttr_title() {
		return attr_title;
	}



	@Override
	@User
	final public Attr_lang getAttr_lang() {
		if (attr_lang == Attr_lang.unspecified) { attr_lang = new Attr_lang(); }
		return attr_lang;
	}



	@Override
 	@User
	final public Attr_lang readAttr_lang() {
		return attr_lang;
	}



	@Override
	@User
	final public Attr_xml_lang getAttr_xml_lang() {
		if (attr_xml_lang == Attr_xml_lang.unspecified) { attr_xml_lang = new Attr_xml_lang(); }
		return attr_xml_lang;
	}



	@Override
 	@User
	final public Attr_xml_lang readAttr_xml_lang() {
		return attr_xml_lang;
	}



	@Override
	@User
	final public Attr_dir getAttr_dir() {
		if (attr_dir == Attr_dir.unspecified) { attr_dir = new Attr_dir(); }
		return attr_dir;
	}



	@Override
 	@User
	final public Attr_dir readAttr_dir() {
		return attr_dir;
	}



	@Override
	@User
	final public Attr_onclick getAttr_onclick() {
		if (attr_onclick == Attr_onclick.unspecified) { attr_onclick = new Attr_onclick(); }
		return attr_onclick;
	}



	@Override
 	@User
	final public Attr_onclick readAttr_onclick() {
		return attr_onclick;
	}



	@Override
	@User
	final public Attr_ondblclick getAttr_ondblclick() {
		if (attr_ondblclick == Attr_ondblclick.unspecified) { attr_ondblclick = new Attr_ondblclick(); }
		return attr_ondblclick;
	}



	@Override
 	@User
	final public Attr_ondblclick readAttr_ondblclick() {
		return attr_ondblclick;
	}



	@Override
	@User
	final public Attr_onmousedown getAttr_onmousedown() {
		if (attr_onmousedown == Attr_onmousedown.unspecified) { attr_onmousedown = new Attr_onmousedown(); }
		return attr_onmousedown;
	}



	@Override
 	@User
	final public Attr_onmousedown readAttr_onmousedown() {
		return attr_onmousedown;
	}



	@Override
	@User
	final public Attr_onmouseup getAttr_onmouseup() {
		if (attr_onmouseup == Attr_onmouseup.unspecified) { attr_onmouseup = new Attr_onmouseup(); }
		return attr_onmouseup;
	}



	@Override
 	@User
	final public Attr_onmouseup readAttr_onmouseup() {
		return attr_onmouseup;
	}



	@Override
	@User
	final public Attr_onmouseover getAttr_onmouseover() {
		if (attr_onmouseover == Attr_onmouseover.unspecified) { attr_onmouseover = new Attr_onmouseover(); }
		return attr_onmouseover;
	}



	@Override
 	@User
	final public Attr_onmouseover readAttr_onmouseover() {
		return attr_onmouseover;
	}



	@Override
	@User
	final public Attr_onmousemove getAttr_onmousemove() {
		if (attr_onmousemove == Attr_onmousemove.unspecified) { attr_onmousemove = new Attr_onmousemove(); }
		return attr_onmousemove;
	}



	@Override
 	@User
	final public Attr_onmousemove readAttr_onmousemove() {
		return attr_onmousemove;
	}



	@Override
	@User
	final public Attr_onmouseout getAttr_onmouseout() {
		if (attr_onmouseout == Attr_onmouseout.unspecified) { attr_onmouseout = new Attr_onmouseout(); }
		return attr_onmouseout;
	}



	@Override
 	@User
	final public Attr_onmouseout readAttr_onmouseout() {
		return attr_onmouseout;
	}



	@Override
	@User
	final public Attr_onkeypress getAttr_onkeypress() {
		if (attr_onkeypress == Attr_onkeypress.unspecified) { attr_onkeypress = new Attr_onkeypress(); }
		return attr_onkeypress;
	}



	@Override
 	@User
	final public Attr_onkeypress readAttr_onkeypress() {
		return attr_onkeypress;
	}



	@Override
	@User
	final public Attr_onkeydown getAttr_onkeydown() {
		if (attr_onkeydown == Attr_onkeydown.unspecified) { attr_onkeydown = new Attr_onkeydown(); }
		return attr_onkeydown;
	}



	@Override
 	@User
	final public Attr_onkeydown readAttr_onkeydown() {
		return attr_onkeydown;
	}



	@Override
	@User
	final public Attr_onkeyup getAttr_onkeyup() {
		// Same lazy pattern as the other getAttr_ methods: the first call replaces the unspecified
		// sentinel permanently.
		if (attr_onkeyup == Attr_onkeyup.unspecified) { attr_onkeyup = new Attr_onkeyup(); }
		return attr_onkeyup;
	}



	@Override
 	@User
	final public Attr_onkeyup readAttr_onkeyup() {
		return attr_onkeyup;
	}



	@Override
	protected TypedAttribute[] __getAllAttrs() {
		// Lists the attributes in the same order encode writes them, including any that are still
		// the unspecified sentinel.
		return new TypedAttribute[] { attr_id, attr_class, attr_style, attr_title, attr_lang, attr_xml_lang, attr_dir, attr_onclick, attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover, attr_onmousemove, attr_onmouseout, attr_onkeypress, attr_onkeydown, attr_onkeyup,  };
}
	static Element_kbd parse(org.w3c.dom.Element elem, Extension extensionVar, TypedNode.ParseListener<Element> parseListener)
			throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException {
		// Entry point for DOM input; all work happens in the private DOM constructor.
		return new Element_kbd(elem, extensionVar, parseListener);
	}

	static Element_kbd parse(ContentMapping m, Extension extensionVar, TypedNode.ParseListener<Element> parseListener)
			throws TdomAttributeException, TdomContentException {
		return new Element_kbd(m, extensionVar, parseListener);
	}

	@Override
	@User
	public String getId() {
		// Goes through getAttr_id(), so asking for the id of an element without one creates an
		// Attr_id and stores it on the element.
		return getAttr_id().getValue();
	}

	@Override
	@User
	public IdAttribute getIdAttribute() {
		return getAttr_id();
	}

	private static TypedContent.ParsingConstructor<? extends Element_kbd, Element, Extension, TdomAttributeException> parseClosure = null;
	static TypedContent.ParsingConstructor<? extends Element_kbd, Element, Extension, TdomAttributeException> getParseClosure() {
		// Built once and cached; both newInstance variants delegate to the static parse overloads,
		// letting a parent element's factory create kbd children without naming this class.
		if(parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_kbd, Element, Extension, TdomAttributeException>() {
			@Override
			public Element_kbd newInstance(ContentMapping m, Extension extensionVar, TypedNode.ParseListener<Element> parseListener)
					throws TdomAttributeException, TdomContentException {
				return parse(m, extensionVar, parseListener);
			}

			@Override
			public Element_kbd newInstance(SAXEventStream stream, Extension extensionVar, TypedNode.ParseListener<Element> parseListener)
					throws TdomAttributeException, TdomContentException, TdomXmlException {
				return parse(stream, extensionVar, parseListener);
			}
		};
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_kbd, Extension, TdomAttributeException> decodeClosure = null;
	static TypedContent.DecodingConstructor<? extends Element_kbd, Extension, TdomAttributeException> getDecodeClosure() {
		// Cached like parseClosure; its newInstance forwards to decode, so a parent element's
		// decoder can rebuild kbd children.
		if(decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_kbd, Extension, TdomAttributeException>() {
			@Override
			public Element_kbd newInstance(DecodingInputStream dec, Extension extensionVar) throws TdomAttributeException, IOException, TdomContentException {
				return decode(dec, extensionVar);
			}
		};
		return decodeClosure;
	}

	@Override
	protected void initAttrs(Attributes attrs) throws TdomAttributeSyntaxException {
		// Reads all seventeen attributes from SAX-style attributes, overwriting every field; used
		// by the semiparsing constructor and by the initAttrs() overrides in decode and parse.
		attr_id = Attr_id.from(attrs);
		attr_class = Attr_class.from(attrs);
		attr_style = Attr_style.from(attrs);
		attr_title = Attr_title.from(attrs);
		attr_lang = Attr_lang.from(attrs);
		attr_xml_lang = Attr_xml_lang.from(attrs);
		attr_dir = Attr_dir.from(attrs);
		attr_onclick = Attr_onclick.from(attrs);
		attr_ondblclick = Attr_ondblclick.from(attrs);
		attr_onmousedown = Attr_onmousedown.from(attrs);
		attr_onmouseup = Attr_onmouseup.from(attrs);
		attr_onmouseover = Attr_onmouseover.from(attrs);
		attr_onmousemove = Attr_onmousemove.from(attrs);
		attr_onmouseout = Attr_onmouseout.from(attrs);
		attr_onkeypress = Attr_onkeypress.from(attrs);
		attr_onkeydown = Attr_onkeydown.from(attrs);
		attr_onkeyup = Attr_onkeyup.from(attrs);
	}

	static  Element_kbd[] parseStar(SAXEventStream stream, Extension extensionVar, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException {
		final ArrayList<Element_kbd> list = new ArrayList<Element_kbd>();
		// Parses zero or more consecutive kbd elements and returns an empty array when the next
		// event is not a kbd start tag.
		while (lookahead(stream, extensionVar, false)) {
			list.add(Element_kbd.parse(stream, extensionVar, parseListener));
		}
		return list.toArray(new Element_kbd[list.size()]);
	}

	static  Element_kbd[] parsePlus(SAXEventStream stream, Extension extensionVar, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException {
		final ArrayList<Element_kbd> list = new ArrayList<Element_kbd>();
		// The first element is parsed without a lookahead check, so at least one kbd is required;
		// further ones are taken while lookahead still matches.
		do {
			list.add(Element_kbd.parse(stream, extensionVar, parseListener));
		} while (lookahead(stream, extensionVar, false));
		return list.toArray(new Element_kbd[list.size()]);
	}

	static Element_kbd parseOptional(SAXEventStream stream, Extension extensionVar, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException {
		// Returns null when the next event is not a kbd start tag, leaving the stream where it
		// was.
		return lookahead(stream, extensionVar, false) ? Element_kbd.parse(stream, extensionVar, parseListener) : null;
	}

	static boolean lookahead(SAXEventStream stream, Extension extensionVar, boolean unused) {
		// Peeks at the stream for a kbd start element by its namespace-qualified name.
		return stream.lookaheadStartElement(name);
	}

	/**
	 * Parse SAX event stream into a new instance.
	 **/
	public static Element_kbd parse(SAXEventStream stream, Extension extensionVar, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException {
		// The start location is taken before the start tag is matched, so the recorded span begins
		// at the tag itself.
		Location startLocation = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		Content[] content =
			(Content[]) parseMixed(factory(), stream, extensionVar, parseListener, EMPTY_CONTENT);
		// Taken before matchEndElement runs, so the end location marks where the end tag begins.
		Location endLocation = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass makes the content constructor apply the attributes captured from
		// the start tag.
		Element_kbd result = new Element_kbd(content)
		{
			@Override protected void initAttrs() throws TdomAttributeSyntaxException {
				initAttrs(attrs);
			}
		};
		result.setLocation(startLocation, endLocation);
		// The listener is optional and is notified only once the element is complete, with its
		// content, attributes and location set.
		if (parseListener != null)  parseListener.element(result);
		return result;
	}

	static  Element_kbd[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		final ArrayList<Element_kbd> buffer = new ArrayList<Element_kbd>();
		// Collects zero or more kbd elements from already-built nodes and stops at the first
		// element with a different tag index or at the end.
		while (lookahead(iterator, false)) {
			buffer.add(Element_kbd.semiparse(iterator));
		}
		return buffer.toArray(new Element_kbd[buffer.size()]);
	}

	static  Element_kbd[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		final ArrayList<Element_kbd> buffer = new ArrayList<Element_kbd>();
		do {
			// Takes the first element unconditionally, so semiparse throws when the iterator is
			// empty or does not start with a kbd.
			buffer.add(Element_kbd.semiparse(iterator));
		} while (lookahead(iterator, false));
		return buffer.toArray(new Element_kbd[buffer.size()]);
	}

	@Opt
	static Element_kbd semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		return lookahead(iterator, false) ? Element_kbd.semiparse(iterator) : null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean dummy) {
		// hasNext() is checked first so lookahead(0) is never called on an exhausted iterator.
		return iterator.hasNext() && (iterator.lookahead(0).getTagIndex() == TAG_INDEX);
	}

	/**
	 * Semiparse a new instance from {@link Element} stream.
	 **/
	static Element_kbd semiparse(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		// An empty iterator raises the end-of-content exception, while a wrong element raises a
		// content exception naming that element.
		if (!iterator.hasNext()) throw new TdomContentEndException(null);
		Element element = iterator.lookahead(0);
		if (element.getTagIndex() == TAG_INDEX) {
			// The element is consumed with next() only after its tag index has been confirmed to
			// be kbd's.
			return (Element_kbd) iterator.next();
		} else {
			throw new TdomContentException(null, element.getName());
		}
	}




	@Override
	public void host(Visitor v) {
		// Double dispatch: the visitor's overload for the concrete kbd type is chosen here.
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher v) {
		// Passes this element to the matcher's action for kbd.
		v.action(this);
	}


	/**
	 * No-op by default; overridden by the anonymous subclasses in decode and
	 * parse(SAXEventStream), and called from the content constructor and the semiparsing
	 * constructor.
	 */
	protected void initAttrs() throws TdomAttributeSyntaxException {
	}

	/**
	 * No-op hook called by both content constructors after initAttrs().
	 */
	protected void initAttrsSafe() {
	}

	final public Element_kbd checkRequiredAttrs() {
		// Performs no check and returns this element unchanged, so the call can be chained.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new info object on each call, pairing the kbd namespace name with this class.
		return new TypedDTD.ElementInfo(Element_kbd.name, Element_kbd.class);
	}
}
