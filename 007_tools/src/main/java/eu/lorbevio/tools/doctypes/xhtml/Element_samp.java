/*
 * Models one XHTML samp element as a typed tree node. It holds a checked list of mixed content
 * items, each either character data or a child from one of two element groups, plus seventeen
 * optional attributes. Instances come from public constructors, from a DOM element, a
 * ContentMapping or a SAX event stream, from semiparsing already-built elements, or from a binary
 * stream. Parsing and decoding build the element through the Content... constructor, using an
 * anonymous subclass whose initAttrs override injects the attributes read beforehand. The nested
 * ContentFactory maps child names to alternative indexes. It also lists the parse and decode
 * closures under those same indexes. encode and decode must agree on the order of attributes and
 * then content.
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
 * Each Attr_*.Owner interface implemented here matches one private attribute field below, and one
 * get/read method pair, so the list of seventeen must stay in step with the fields, __getAllAttrs,
 * initAttrs(Attributes) and encode.
 */
@User
public class Element_samp
    extends Element_phrase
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
        Matchable<BaseMatcher>
{
    /**
     * semiparse and lookahead(LookaheadIterator, boolean) recognise a samp element by comparing
     * this index with getTagIndex(), not by comparing names.
     */
    public final static int TAG_INDEX = 38;

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Shared by every Element_samp; it stays null until the first call to factory(), so the mapAlt
     * table is built only when content is first parsed, semiparsed or decoded.
     */
    private static ContentFactory factory;

    private static ContentFactory factory() {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    /**
     * One item of samp content. host and identify treat altIndex -1 as character data. Index 0 is
     * a misc-inline element (del, script, ins) and index 1 is any other inline element, matching
     * the ContentFactory mapping.
     */
    public static class Content
        extends
            TypedElement.MixedContent<Element, Extension>
        implements
            Visitable<Visitor>,
            Matchable<Matcher>
    {
        public static final int ALT_Element_misc_inline = 0;
        public static final int ALT_Element_inline = 1;

        public Content(String pcdata) {
            super(pcdata);
        }

        /**
         * Used only by ContentFactory.createContent, where the index has already been chosen from
         * the child's name. The index is stored as given and is not checked against the element's
         * runtime type.
         */
        private Content(int altIndex, Element content) {
            super(altIndex, content);
        }

        public Content(Element_misc_inline content) {
            super(ALT_Element_misc_inline, content);
        }

        public Content(Element_inline content) {
            super(ALT_Element_inline, content);
        }

        /**
         * Character data goes straight to visitor.visit; an element child is sent to its own host
         * method, so the visitor receives the child's concrete type rather than this wrapper.
         */
        @Override
        public void host(Visitor visitor) {
            if (altIndex == -1) {
                visitor.visit(toPCData());
            } else {
                ((Element)content).host(visitor);
            }
        }

        /**
         * Follows the same split as host: character data is matched directly, and an element child
         * dispatches itself to the matcher.
         */
        @Override
        public void identify(Matcher matcher) {
            if (altIndex == -1) {
                matcher.match(toPCData());
            } else {
                ((Element)content).identify(matcher);
            }
        }

        /**
         * Counts only the two element alternatives; character data is not one of them, so the
         * valid altIndex values for elements are 0 and 1.
         */
        @Override
        public final int getAltCount() {
            return 2;
        }

        public final boolean isElement_misc_inline() {
            return altIndex == 0;
        }

        /**
         * Returns null both for character data (altIndex -1) and for the inline alternative, so a
         * caller can test the result instead of calling isElement_misc_inline first.
         */
        public final Element_misc_inline toElement_misc_inline() {
            return altIndex == 0 ? (Element_misc_inline)content : null;
        }

        public final boolean isElement_inline() {
            return altIndex == 1;
        }

        public final Element_inline toElement_inline() {
            return altIndex == 1 ? (Element_inline)content : null;
        }
    }

    /**
     * Converts parsed children into Content items: mapAlt decides the alternative index from a
     * child's namespace name, and the closure lists supply the constructor for that alternative
     * when parsing or decoding.
     */
    private static class ContentFactory
        extends
            TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
    {
		/**
		 * The list positions are alternative indexes: position 0 must hold the misc-inline closure
		 * and position 1 the inline closure, matching ALT_Element_misc_inline and
		 * ALT_Element_inline. Swapping the two add calls would make getParseClosure and
		 * getDecodeClosure build the wrong element group.
		 */
		private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
			new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
		private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
			new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

		static {
			parseClosures.add(Element_misc_inline.getParseClosure());
			parseClosures.add(Element_inline.getParseClosure());
			
		    decodeClosures.add(Element_misc_inline.getDecodeClosure());
		    decodeClosures.add(Element_inline.getDecodeClosure());
		}

        /**
         * Every child name that samp accepts is listed here. For example, a child named del maps
         * to 0 and a child named b maps to 1, so createContent(1, b) yields a Content whose
         * isElement_inline() is true. samp maps to itself, so samp elements may nest.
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

        /**
         * Called for text runs; the resulting Content has no element alternative, so host sends it
         * to visitor.visit as character data.
         */
        @Override
        public Content createContent(String pcdata) {
            return new Content(pcdata);
        }

        /**
         * The index comes from the mapAlt table; the cast to Element relies on the factory passing
         * only children of this document type.
         */
        @Override
        public Content createContent(int altIndex, TypedElement content) {
            return new Content(altIndex, (Element)content);
        }

		
		/**
		 * The index must be 0 or 1; any other value makes ArrayList.get throw
		 * IndexOutOfBoundsException.
		 */
		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int index) {
			return parseClosures.get(index);
		}
		

		/**
		 * Uses the same 0/1 alternative indexes as getParseClosure, backed by the static
		 * decodeClosures list.
		 */
		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int index) {
			return decodeClosures.get(index);
		}
        
    }

    /**
     * Holds the children in document order. It is public and final: callers may change its
     * entries, but the list object itself is never replaced, so getContent always returns this
     * same list.
     */
    @User
    public final CheckedList<Content> content =
        new CheckedList<Content>();

    /**
     * The content is added first, then initAttrs runs. initAttrs is empty here, but the anonymous
     * subclasses in parse and decode override it to load attributes. A syntax error gets this
     * element set as its context before being rethrown. initAttrsSafe and set run only after
     * initAttrs succeeds.
     */
    public Element_samp(Content... content)
        throws
            TdomAttributeSyntaxException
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
     * Skips initAttrs entirely, so this path declares no TdomAttributeSyntaxException and every
     * attribute stays at its unspecified sentinel.
     */
    public Element_samp(TypedAttribute.SafeValues contentParameters, Content... content) {
        super(name);
        this.content.addAll(Arrays.asList(content));
        initAttrsSafe();
        set();
    }


    /**
     * Reads the DOM children into content through the shared factory before reading any attribute.
     * Each attribute field is then overwritten from the DOM element's own attributes, replacing
     * the sentinel from the field initializer.
     */
    private Element_samp(org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TdomAttributeException,
            TdomContentException
    {
        super (dom);
        parseMixed(factory(), extension, listener, dom, content);
        attr_id = Attr_id.from(dom);
        attr_class = Attr_class.from(dom);
        attr_style = Attr_style.from(dom);
        attr_title = Attr_title.from(dom);
        attr_lang = Attr_lang.from(dom);
        attr_xml_lang = Attr_xml_lang.from(dom);
        attr_dir = Attr_dir.from(dom);
        attr_onclick = Attr_onclick.from(dom);
        attr_ondblclick = Attr_ondblclick.from(dom);
        attr_onmousedown = Attr_onmousedown.from(dom);
        attr_onmouseup = Attr_onmouseup.from(dom);
        attr_onmouseover = Attr_onmouseover.from(dom);
        attr_onmousemove = Attr_onmousemove.from(dom);
        attr_onmouseout = Attr_onmouseout.from(dom);
        attr_onkeypress = Attr_onkeypress.from(dom);
        attr_onkeydown = Attr_onkeydown.from(dom);
        attr_onkeyup = Attr_onkeyup.from(dom);
    }

    /**
     * Unwraps the DOM element from the mapping and defers to the DOM constructor, so both paths
     * give the same result.
     */
    Element_samp(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TdomAttributeException,
            TdomAttributeSyntaxException,
            TdomContentException
    {
        this (extractElement(content), extension, listener);
    }

    /**
     * Wraps the text as a single character-data item, so new Element_samp("x") has a content list
     * of size 1.
     */
    @User
    public Element_samp(String pcdata)
        throws
            TdomAttributeSyntaxException
    {
        this(new Content(pcdata));
    }

    @User
    public Element_samp(TypedAttribute.SafeValues contentParameters, String pcdata) {
        this(contentParameters, new Content(pcdata));
    }

    /**
     * Passing null for the SAX attributes means initAttrs(Attributes) is skipped and only the
     * no-argument initAttrs hook runs.
     */
    @SafeVarargs 
    public Element_samp(TypedSubstantial<Extension>... substantials)
        throws
            TdomAttributeSyntaxException,
            TdomContentException
    {
        this (null, substantials);
    }

    /**
     * Attributes are loaded before content is semiparsed. semiparseMixed then sorts the
     * already-built text and elements into Content items through the factory, and presumably
     * raises TdomContentException for an item the factory does not map.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_samp(@Opt Attributes attrs, TypedSubstantial<Extension>... substantialItems)
        throws
            TdomAttributeSyntaxException,
            TdomContentException
    {
        super(name);
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        semiparseMixed(factory(), substantialItems, this.content);
        set();
    }

    /**
     * Builds a samp with no children and every attribute unspecified.
     */
    @User
    public Element_samp()
        throws
            TdomAttributeMissingException,
            TdomAttributeSyntaxException
    {
        this(EMPTY_CONTENT);
    }

    /**
     * Empty hook run as the last step of the public and semiparsing constructors; the DOM parsing
     * constructor does not call it.
     */
    public void set() {
    }

    /**
     * Clears the list before adding, so the new items replace the old content rather than being
     * appended; an empty argument leaves the element empty.
     */
    @User
    public void setContent(Content... newContent) {
        content.clear();
        content.addAll(Arrays.asList(newContent));
    }


    @Override
    @User
    public List<Content> getContent() {
        return content;
    }
    

    /**
     * One shared zero-length array, used by the no-argument constructor and passed to parseMixed
     * when parsing a stream. Since it has no slots, nothing can be stored in it.
     */
    @User
    public static final Content[] EMPTY_CONTENT =
        {};


    /**
     * Every attribute field starts at the shared unspecified sentinel of its type. The get methods
     * replace that sentinel with a fresh instance, while the read methods return whatever is
     * currently stored.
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

    public static final String TAG_NAME = "samp";

    /**
     * Built from namespaceURI, prefix and localName, which are declared further down. Because they
     * are compile-time String constants their values are inlined, so name is not built from null
     * parts.
     */
    public final static NamespaceName name =
        new NamespaceName(Element_samp.namespaceURI, Element_samp.prefix, Element_samp.localName);

    final static String namespaceURI = "http://www.w3.org/1999/xhtml";

    final static String prefix = "";

    final static String localName = "samp";


    /**
     * On first call, when the field still holds the sentinel, a new Attr_id is stored and
     * returned. Later calls and readAttr_id return that same object, so changes made through it
     * stay on this element.
     */
    @Override
    @User
    public final Attr_id getAttr_id() {
        if (attr_id == Attr_id.unspecified) {
            attr_id = new Attr_id();
        }
        return attr_id;
    }

    /**
     * Does not create anything: for an element without an id this returns Attr_id.unspecified
     * itself, which callers can test by identity.
     */
    @Override
    @User
    public final Attr_id readAttr_id() {
        return attr_id;
    }

    /**
     * Same lazy replacement as getAttr_id: the first call swaps the unspecified sentinel for a new
     * Attr_class stored on this element.
     */
    @Override
    @User
    public final Attr_class getAttr_class() {
        if (attr_class == Attr_class.unspecified) {
            attr_class = new Attr_class();
        }
        return attr_class;
    }

    @Override
    @User
    public final Attr_class readAttr_class() {
        return attr_class;
    }

    @Override
    @User
    public final Attr_style getAttr_style() {
        if (attr_style == Attr_style.unspecified) {
            attr_style = new Attr_style();
        }
        return attr_style;
    }

    @Override
    @User
    public final Attr_style readAttr_style() {
        return attr_style;
    }

    @Override
    @User
    public final Attr_title getAttr_title() {
        if (attr_title == Attr_title.unspecified) {
            attr_title = new Attr_title();
        }
        return attr_title;
    }

    @Override
    @User
    public final Attr_title readAttr_title() {
        return attr_title;
    }

    @Override
    @User
    public final Attr_lang getAttr_lang() {
        if (attr_lang == Attr_lang.unspecified) {
            attr_lang = new Attr_lang();
        }
        return attr_lang;
    }

    @Override
    @User
    public final Attr_lang readAttr_lang() {
        return attr_lang;
    }

    /**
     * The xml:lang attribute is kept separately from lang; setting one through its get method does
     * not change the other.
     */
    @Override
    @User
    public final Attr_xml_lang getAttr_xml_lang() {
        if (attr_xml_lang == Attr_xml_lang.unspecified) {
            attr_xml_lang = new Attr_xml_lang();
        }
        return attr_xml_lang;
    }

    @Override
    @User
    public final Attr_xml_lang readAttr_xml_lang() {
        return attr_xml_lang;
    }

    @Override
    @User
    public final Attr_dir getAttr_dir() {
        if (attr_dir == Attr_dir.unspecified) {
            attr_dir = new Attr_dir();
        }
        return attr_dir;
    }

    @Override
    @User
    public final Attr_dir readAttr_dir() {
        return attr_dir;
    }

    /**
     * Follows the same pattern as the other getters; every event-handler attribute below works the
     * same way, one field per attribute.
     */
    @Override
    @User
    public final Attr_onclick getAttr_onclick() {
        if (attr_onclick == Attr_onclick.unspecified) {
            attr_onclick = new Attr_onclick();
        }
        return attr_onclick;
    }

    @Override
    @User
    public final Attr_onclick readAttr_onclick() {
        return attr_onclick;
    }

    @Override
    @User
    public final Attr_ondblclick getAttr_ondblclick() {
        if (attr_ondblclick == Attr_ondblclick.unspecified) {
            attr_ondblclick = new Attr_ondblclick();
        }
        return attr_ondblclick;
    }

    @Override
    @User
    public final Attr_ondblclick readAttr_ondblclick() {
        return attr_ondblclick;
    }

    @Override
    @User
    public final Attr_onmousedown getAttr_onmousedown() {
        if (attr_onmousedown == Attr_onmousedown.unspecified) {
            attr_onmousedown = new Attr_onmousedown();
        }
        return attr_onmousedown;
    }

    @Override
    @User
    public final Attr_onmousedown readAttr_onmousedown() {
        return attr_onmousedown;
    }

    @Override
    @User
    public final Attr_onmouseup getAttr_onmouseup() {
        if (attr_onmouseup == Attr_onmouseup.unspecified) {
            attr_onmouseup = new Attr_onmouseup();
        }
        return attr_onmouseup;
    }

    @Override
    @User
    public final Attr_onmouseup readAttr_onmouseup() {
        return attr_onmouseup;
    }

    @Override
    @User
    public final Attr_onmouseover getAttr_onmouseover() {
        if (attr_onmouseover == Attr_onmouseover.unspecified) {
            attr_onmouseover = new Attr_onmouseover();
        }
        return attr_onmouseover;
    }

    @Override
    @User
    public final Attr_onmouseover readAttr_onmouseover() {
        return attr_onmouseover;
    }

    @Override
    @User
    public final Attr_onmousemove getAttr_onmousemove() {
        if (attr_onmousemove == Attr_onmousemove.unspecified) {
            attr_onmousemove = new Attr_onmousemove();
        }
        return attr_onmousemove;
    }

    @Override
    @User
    public final Attr_onmousemove readAttr_onmousemove() {
        return attr_onmousemove;
    }

    @Override
    @User
    public final Attr_onmouseout getAttr_onmouseout() {
        if (attr_onmouseout == Attr_onmouseout.unspecified) {
            attr_onmouseout = new Attr_onmouseout();
        }
        return attr_onmouseout;
    }

    @Override
    @User
    public final Attr_onmouseout readAttr_onmouseout() {
        return attr_onmouseout;
    }

    @Override
    @User
    public final Attr_onkeypress getAttr_onkeypress() {
        if (attr_onkeypress == Attr_onkeypress.unspecified) {
            attr_onkeypress = new Attr_onkeypress();
        }
        return attr_onkeypress;
    }

    @Override
    @User
    public final Attr_onkeypress readAttr_onkeypress() {
        return attr_onkeypress;
    }

    @Override
    @User
    public final Attr_onkeydown getAttr_onkeydown() {
        if (attr_onkeydown == Attr_onkeydown.unspecified) {
            attr_onkeydown = new Attr_onkeydown();
        }
        return attr_onkeydown;
    }

    @Override
    @User
    public final Attr_onkeydown readAttr_onkeydown() {
        return attr_onkeydown;
    }

    @Override
    @User
    public final Attr_onkeyup getAttr_onkeyup() {
        if (attr_onkeyup == Attr_onkeyup.unspecified) {
            attr_onkeyup = new Attr_onkeyup();
        }
        return attr_onkeyup;
    }

    @Override
    @User
    public final Attr_onkeyup readAttr_onkeyup() {
        return attr_onkeyup;
    }

    /**
     * Returns the current field values, sentinels included, in the same order that encode writes
     * them; nothing is created here, unlike the get methods.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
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
            attr_onkeyup
        };
    }



    /**
     * Pairs the element's namespace name with its class, letting a DTD description find this type
     * by name.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo (
                name,
                Element_samp.class);
    }

    /**
     * Package-level entry from DOM parsing; it simply runs the private DOM constructor.
     */
    static Element_samp parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TdomAttributeException,
            TdomAttributeSyntaxException,
            TdomContentException
    {
        return new Element_samp(element, extension, listener);
    }

    /**
     * Entry used by the parse closure for ContentMapping input.
     */
    static Element_samp parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TdomAttributeException,
            TdomContentException
    {
        return new Element_samp(content, extension, listener);
    }

    /**
     * Goes through getAttr_id rather than readAttr_id, so asking for the id of an element without
     * one stores a new empty Attr_id on it as a side effect.
     */
    @Override
    @User
    public String getId() {
        return getAttr_id().getValue();
    }

    @Override
    @User
    public IdAttribute getIdAttribute() {
        return getAttr_id();
    }


    /**
     * Created once on first request and then shared. ContentFactory instances of elements that
     * allow samp as a child fetch it to build samp children.
     */
    private static TypedContent.ParsingConstructor<? extends Element_samp, Element, Extension, TdomAttributeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_samp, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_samp, Element, Extension, TdomAttributeException>()
                {
                    @Override
                    public Element_samp newInstance(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws
                            TdomAttributeException,
                            TdomContentException
                    {
                        // Delegates to the ContentMapping overload of parse, which unwraps a DOM
                        // element.
                        return parse(content, extension, listener);
                    }

                    @Override
                    public Element_samp newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws
                            TdomAttributeException,
                            TdomContentException,
                            TdomXmlException
                    {
                        // Delegates to the SAX overload of parse, which reads a start tag, the
                        // content and the end tag from the stream.
                        return parse(stream, extension, listener);
                    }
                };
        }
        return parseClosure;
    }

    /**
     * Same lazy, shared pattern as parseClosure, used when a containing element decodes its
     * content from a binary stream.
     */
    private static TypedContent.DecodingConstructor<? extends Element_samp, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_samp, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_samp, Extension, TdomAttributeException>()
                {
                    @Override
                    public Element_samp newInstance(DecodingInputStream stream, Extension extension)
                        throws
                            TdomAttributeException,
                            IOException,
                            TdomContentException
                    {
                        return decode(stream, extension);
                    }
                };
        }
        return decodeClosure;
    }

    /**
     * Replaces every attribute field from the SAX attributes in one pass; called by the
     * semiparsing constructor and by the initAttrs overrides built in parse and decode.
     */
    @Override
    protected void initAttrs(Attributes attrs) throws TdomAttributeSyntaxException {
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

    /**
     * Collects zero or more consecutive samp elements. For a stream holding samp, samp, b, the
     * loop parses two elements and stops at b, leaving it unread, and returns an array of length
     * 2.
     */
    static Element_samp[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TdomAttributeException,
            TdomContentException,
            TdomXmlException
    {
        ArrayList<Element_samp> result = new ArrayList<Element_samp>();
        while (lookahead(stream, extension, false)) {
            result.add(parse(stream, extension, listener));
        }
        return result.toArray(new Element_samp[result.size()]);
    }

    /**
     * Parses the first element without checking lookahead, so a stream that does not start with
     * samp fails inside matchStartElement rather than returning an empty array.
     */
    static Element_samp[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TdomAttributeException,
            TdomContentException,
            TdomXmlException
    {
        ArrayList<Element_samp> result = new ArrayList<Element_samp>();
        do {
            result.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return result.toArray(new Element_samp[result.size()]);
    }

    /**
     * Returns null, consuming nothing, when the next start tag is not samp.
     */
    static Element_samp parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TdomAttributeException,
            TdomContentException,
            TdomXmlException
    {
        return lookahead(stream, extension, false) ? parse(stream, extension, listener) : null;
    }

    /**
     * Checks only the name of the next start element; neither the extension nor emptyLookahead
     * affects the answer.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean emptyLookahead) {
        return stream.lookaheadStartElement(name);
    }

    /**
     * The start location is taken before the start tag is consumed, and the end location after the
     * content but before the end tag. The listener is handed to parseMixed, so child elements
     * reach it before this element does.
     */
    public static Element_samp parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TdomAttributeException,
            TdomContentException,
            TdomXmlException
    {
        Location parseStart = stream.getLocation();
        final Attributes attrs =
            TypedElement.matchStartElement(stream, name);
        Content[] content = parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
        Location parseEnd = stream.getLocation();
        TypedElement.matchEndElement(stream, name);
        // The anonymous subclass captures attrs so the Content... constructor's call to initAttrs
        // loads them during construction; any syntax error is therefore reported with this element
        // as context.
        Element_samp result = new Element_samp(content) {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException   {
                super.initAttrs(attrs);
            }
        };
        result.setLocation(parseStart, parseEnd);
        // A null listener is allowed and simply skips the notification.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    /**
     * Semiparsing works on an iterator of already-built elements and takes as many consecutive
     * samp elements as appear at its head, possibly none.
     */
    static Element_samp[] semiparseStar(LookaheadIterator<? extends Element> iter)
        throws
            TdomContentException
    {
        ArrayList<Element_samp> result = new ArrayList<Element_samp>();
        while (lookahead(iter, false)) {
            result.add(semiparse(iter));
        }
        return result.toArray(new Element_samp[result.size()]);
    }

    /**
     * Like parsePlus, the first semiparse call is unconditional, so an iterator not starting with
     * samp throws instead of returning an empty array.
     */
    static Element_samp[] semiparsePlus(LookaheadIterator<? extends Element> iter)
        throws
            TdomContentException
    {
        ArrayList<Element_samp> result = new ArrayList<Element_samp>();
        do {
            result.add(semiparse(iter));
        } while (lookahead(iter, false));
        return result.toArray(new Element_samp[result.size()]);
    }

    static @Opt Element_samp semiparseOptional (LookaheadIterator<? extends Element> iter)
        throws
            TdomContentException
    {
        return lookahead(iter, false) ? semiparse(iter) : null;
    }

    /**
     * Returns false on an exhausted iterator instead of throwing, so it is safe to call before
     * semiparse. emptyLookahead is not consulted.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean emptyLookahead) {
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == Element_samp.TAG_INDEX;
    }

    /**
     * An exhausted iterator raises TdomContentEndException, and a head element of another type
     * raises TdomContentException naming the found element. The iterator is advanced only when the
     * head is a samp element, so on a mismatch the element stays available to the caller.
     */
    static Element_samp semiparse(LookaheadIterator<? extends Element> iter)
        throws
            TdomContentException
    {
        if (!iter.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element peek = iter.lookahead(0);
        if (peek.getTagIndex()==Element_samp.TAG_INDEX) {
            return (Element_samp)iter.next();
        } else {
            throw new TdomContentException(null, peek.getName());
        }
    }

    /**
     * Appends each content item's underlying text or element in content order, without adding this
     * element itself.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> items) {
        for (Element_samp.Content c: content) {
            items.add(c.getContent());
        }
    }

    /**
     * Passes this element, typed as Element_samp, to the visitor; child content is not visited
     * from here.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }


    /**
     * Empty here; parse and decode override it in anonymous subclasses, because the Content...
     * constructor calls it before any field of a subclass could be set from outside.
     */
    protected void initAttrs()
        throws
            TdomAttributeSyntaxException
    {
    }


    /**
     * Empty hook run by both public Content... constructors after attribute setup.
     */
    protected void initAttrsSafe() {
    }

    static Element_samp decode(DecodingInputStream stream, Extension extension)
        throws
            TdomAttributeException,
            IOException,
            TdomContentException
    {
        // The attributes that encode writes first are read, then the mixed content. The element is
        // built with the Content... constructor, whose initAttrs() override loads the attributes.
        final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(17);
        // Content follows the attribute block in the stream, matching encode, which writes all
        // attributes before encodeMixed.
        Content[] content = decodeMixed(factory(), stream, extension, Content.class, 1);
        return new Element_samp(content) {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                super.initAttrs(attrs);
            }
        };
    }

    /**
     * Writes seventeen attributes, the same count that decode reads with decode(17). Adding,
     * removing or reordering an attribute means changing encode, decode and initAttrs together, or
     * decoded values land in the wrong fields. The content size is written ahead of the items.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
        throws
            IOException
    {
        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
        encoder.encode(attr_id, extension);
        encoder.encode(attr_class, extension);
        encoder.encode(attr_style, extension);
        encoder.encode(attr_title, extension);
        encoder.encode(attr_lang, extension);
        encoder.encode(attr_xml_lang, extension);
        encoder.encode(attr_dir, extension);
        encoder.encode(attr_onclick, extension);
        encoder.encode(attr_ondblclick, extension);
        encoder.encode(attr_onmousedown, extension);
        encoder.encode(attr_onmouseup, extension);
        encoder.encode(attr_onmouseover, extension);
        encoder.encode(attr_onmousemove, extension);
        encoder.encode(attr_onmouseout, extension);
        encoder.encode(attr_onkeypress, extension);
        encoder.encode(attr_onkeydown, extension);
        encoder.encode(attr_onkeyup, extension);
        encodeMixed(stream, extension, content.size(), content.iterator());
    }

    /**
     * samp has no required attributes, so there is nothing to check and the element itself is
     * returned for chaining.
     */
    public final Element_samp checkRequiredAttrs() {
        return this;
    }

}
