/*
 * Represents one XHTML h5 element as a typed tree node. It holds an ordered, checked list of mixed
 * content items (text, or a child element from one of two alternative groups) and seventeen
 * attribute fields that start as per-type "unspecified" sentinels. Instances are built in several
 * ways: public constructors, a DOM element, a ContentMapping, a SAX event stream, a binary decode,
 * or by semiparsing existing elements from a lookahead iterator. All of these share a lazily
 * created ContentFactory and lazily created parse and decode closures. The public constructors run
 * the initAttrs hook before set(), and the parse and decode paths override that hook in anonymous
 * subclasses to inject the attributes they have read.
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
 * ~ h5
 */
@User
public class Element_h5
        extends Element_heading
        implements
        TypedElement.MixedContentContainer,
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
        Identifiable,
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /* Static part */

    public static final int TAG_INDEX = 16;

    /**
     * One item of the mixed content, holding either character data or a single child element, with
     * altIndex saying which. host and identify send an altIndex of -1 to toPCData and any other
     * value to the held element.
     */
    @SuppressWarnings("hiding")
    public static class Content extends TypedElement.MixedContent<Element, Extension>
            implements Visitable<Visitor>, Matchable<Matcher>
    {
        /**
         * Alternative indexes double as positions in ContentFactory's parseClosures and
         * decodeClosures lists, so these values must match the order of the adds in its static
         * block.
         */
        public final static int ALT_Element_misc_inline = 0;

        public final static int ALT_Element_inline = 1;

        /**
         * The text alternative; host and identify route it through toPCData.
         */
        public Content(String pcdata)
        {
            super(pcdata);
        }

        /**
         * Used only by ContentFactory.createContent, which takes the index from the factory's name
         * mapping; nothing here checks that the element really belongs to that alternative.
         */
        private Content(int alternativeIndex, Element contentValue)
        {
            super(alternativeIndex, contentValue);
        }

        /**
         * The typed public constructors fix the index from the argument's static type, so index
         * and element always agree.
         */
        public Content(Element_misc_inline contentValue)
        {
            super(ALT_Element_misc_inline, contentValue);
        }

        public Content(Element_inline contentValue)
        {
            super(ALT_Element_inline, contentValue);
        }

        @Override
        public void host(Visitor visitor)
        {
            // An altIndex of -1 marks text, which the visitor receives as PCData; otherwise the
            // held element does its own double dispatch, so the visitor sees the concrete child
            // type rather than this wrapper.
            if (altIndex == -1) {
                visitor.visit(toPCData());
            } else {
                ((Element) content).host(visitor);
            }
        }

        @Override
        public void identify(Matcher matcher)
        {
            // Same split as host: text goes to the matcher's match, and elements dispatch through
            // their own identify.
            if (altIndex == -1) {
                matcher.match(toPCData());
            } else {
                ((Element) content).identify(matcher);
            }
        }

        @Override
        public final int getAltCount()
        {
            // Counts only the two element alternatives, matching ALT_Element_misc_inline and
            // ALT_Element_inline and the two entries in each closure list; text is not an
            // alternative index.
            return 2;
        }

        public final boolean isElement_misc_inline()
        {
            return altIndex == ALT_Element_misc_inline;
        }

        public final Element_misc_inline toElement_misc_inline()
        {
            // A mismatch yields null rather than an exception, so callers should test
            // isElement_misc_inline first or check for null.
            if (altIndex == ALT_Element_misc_inline)
                return (Element_misc_inline) content;
            else
                return null;
        }

        public final boolean isElement_inline()
        {
            return altIndex == ALT_Element_inline;
        }

        public final Element_inline toElement_inline()
        {
            // Returns null for text and for the misc_inline alternative alike.
            if (altIndex == ALT_Element_inline)
                return (Element_inline) content;
            else
                return null;
        }

    } // end class Content


    /**
     * Tells the shared mixed-content parsing code which child element names are allowed, which
     * alternative each maps to, and which closure builds each alternative.
     */
    private static class ContentFactory
            extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
    {

        /**
         * Static, so it is shared by every factory instance. The list position is the alternative
         * index: get(0) is the misc_inline closure and get(1) is the inline closure.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
                new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;
        static {
            // Parse and decode lists are filled in the same order, so the same index selects
            // matching parse and decode closures.
            parseClosures.add(Element_misc_inline.getParseClosure());
            parseClosures.add(Element_inline.getParseClosure());
            decodeClosures =
                    new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
            decodeClosures.add(Element_misc_inline.getDecodeClosure());
            decodeClosures.add(Element_inline.getDecodeClosure());
        }

        ContentFactory()
        {
            // True lets text appear between child elements, which is what makes this content
            // mixed.
            super(/*canhaveText*/ true);
            // Maps a child's namespace name to an alternative. For example, a "span" child maps to
            // index 1, so getParseClosure(1) returns the Element_inline closure and
            // createContent(1, child) wraps it as the inline alternative. del, script and ins are
            // the only names sent to index 0.
            mapAlt(Element_del.name, Content.ALT_Element_misc_inline);
            mapAlt(Element_script.name, Content.ALT_Element_misc_inline);
            mapAlt(Element_ins.name, Content.ALT_Element_misc_inline);
            // Every remaining name maps to the inline group; a name absent from this table has no
            // alternative here.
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
        public Content createContent(String pcdata)
        {
            // Called by the base factory when it meets character data.
            return new Content(pcdata);
        }

        @Override
        public Content createContent(int alternativeIndex, TypedElement contentValue)
        {
            // Casts to Element because Content holds the narrower Element type; the index comes
            // from the caller and is not checked here.
            return new Content(alternativeIndex, (Element) contentValue);
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int alternativeIndex)
        {
            // ArrayList.get throws IndexOutOfBoundsException for any index other than 0 or 1.
            return parseClosures.get(alternativeIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int alternativeIndex)
        {
            // Indexed the same way as getParseClosure, following the add order in the static
            // block.
            return decodeClosures.get(alternativeIndex);
        }

    }


    /**
     * Created on first use by factory() and then shared by every parse, semiparse and decode of h5
     * content.
     */
    private static ContentFactory factory;

    /**
     * Lazy creation means the name table in the ContentFactory constructor is built only once, on
     * the first parse, semiparse or decode.
     */
    private static ContentFactory factory()
    {
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }


    /* Instance part */

    /*
     * Member declarations
     */

    public @User final CheckedList<Content> content = new CheckedList<Content>();

    /**
     * Being zero-length, it can be shared. The no-argument constructor and parse both pass it on.
     */
    public @User final static Content[] EMPTY_CONTENT = {};

    public @User
    void setContent(Content... content)
    {
        // Replaces rather than appends; calling with no arguments leaves the content list empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    public @User
    List<Content> getContent()
    {
        // Returns the live list, not a copy, so changes the caller makes edit this element's
        // content directly.
        return this.content;
    }

    /**
     * ~ attribute 'id'
     */
    @Override
    @User
    public final Attr_id getAttr_id()
    {
        // Swaps the shared unspecified sentinel for a fresh Attr_id so the caller can set a value
        // on it. The identity comparison means only the sentinel object triggers this, and once
        // replaced the field is never reset here.
        if (this.attr_id == Attr_id.unspecified)
            this.attr_id = new Attr_id();
        return this.attr_id;
    }

    @Override
    @User
    public final Attr_id readAttr_id()
    {
        // Unlike getAttr_id, this never allocates, so reading does not turn an absent attribute
        // into a present one; the caller may receive the sentinel.
        return this.attr_id;
    }

    /**
     * Starts as the shared sentinel; initAttrs(Attributes), the DOM constructor, and getAttr_id
     * are the only code here that replace it.
     */
    private Attr_id attr_id = Attr_id.unspecified;

    /**
     * ~ attribute 'class'
     */
    @Override
    @User
    public final Attr_class getAttr_class()
    {
        if (this.attr_class == Attr_class.unspecified)
            this.attr_class = new Attr_class();
        return this.attr_class;
    }

    @Override
    @User
    public final Attr_class readAttr_class()
    {
        return this.attr_class;
    }

    private Attr_class attr_class = Attr_class.unspecified;

    /**
     * ~ attribute 'style'
     */
    @Override
    @User
    public final Attr_style getAttr_style()
    {
        if (this.attr_style == Attr_style.unspecified)
            this.attr_style = new Attr_style();
        return this.attr_style;
    }

    @Override
    @User
    public final Attr_style readAttr_style()
    {
        return this.attr_style;
    }

    private Attr_style attr_style = Attr_style.unspecified;

    /**
     * ~ attribute 'title'
     */
    @Override
    @User
    public final Attr_title getAttr_title()
    {
        if (this.attr_title == Attr_title.unspecified)
            this.attr_title = new Attr_title();
        return this.attr_title;
    }

    @Override
    @User
    public final Attr_title readAttr_title()
    {
        return this.attr_title;
    }

    private Attr_title attr_title = Attr_title.unspecified;

    /**
     * ~ attribute 'lang'
     */
    @Override
    @User
    public final Attr_lang getAttr_lang()
    {
        if (this.attr_lang == Attr_lang.unspecified)
            this.attr_lang = new Attr_lang();
        return this.attr_lang;
    }

    @Override
    @User
    public final Attr_lang readAttr_lang()
    {
        return this.attr_lang;
    }

    private Attr_lang attr_lang = Attr_lang.unspecified;

    /**
     * ~ attribute 'xml:lang'
     */
    @Override
    @User
    public final Attr_xml_lang getAttr_xml_lang()
    {
        // Same get/read split as the other attributes; this field stands for the namespaced
        // xml:lang attribute, separate from plain lang.
        if (this.attr_xml_lang == Attr_xml_lang.unspecified)
            this.attr_xml_lang = new Attr_xml_lang();
        return this.attr_xml_lang;
    }

    @Override
    @User
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return this.attr_xml_lang;
    }

    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;

    /**
     * ~ attribute 'dir'
     */
    @Override
    @User
    public final Attr_dir getAttr_dir()
    {
        if (this.attr_dir == Attr_dir.unspecified)
            this.attr_dir = new Attr_dir();
        return this.attr_dir;
    }

    @Override
    @User
    public final Attr_dir readAttr_dir()
    {
        return this.attr_dir;
    }

    private Attr_dir attr_dir = Attr_dir.unspecified;

    /**
     * ~ attribute 'onclick'
     */
    @Override
    @User
    public final Attr_onclick getAttr_onclick()
    {
        if (this.attr_onclick == Attr_onclick.unspecified)
            this.attr_onclick = new Attr_onclick();
        return this.attr_onclick;
    }

    @Override
    @User
    public final Attr_onclick readAttr_onclick()
    {
        return this.attr_onclick;
    }

    /**
     * The event-handler attribute fields from here to onkeyup follow the same sentinel pattern,
     * and each is encoded and decoded in declaration order.
     */
    private Attr_onclick attr_onclick = Attr_onclick.unspecified;

    /**
     * ~ attribute 'ondblclick'
     */
    @Override
    @User
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (this.attr_ondblclick == Attr_ondblclick.unspecified)
            this.attr_ondblclick = new Attr_ondblclick();
        return this.attr_ondblclick;
    }

    @Override
    @User
    public final Attr_ondblclick readAttr_ondblclick()
    {
        return this.attr_ondblclick;
    }

    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;

    /**
     * ~ attribute 'onmousedown'
     */
    @Override
    @User
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (this.attr_onmousedown == Attr_onmousedown.unspecified)
            this.attr_onmousedown = new Attr_onmousedown();
        return this.attr_onmousedown;
    }

    @Override
    @User
    public final Attr_onmousedown readAttr_onmousedown()
    {
        return this.attr_onmousedown;
    }

    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;

    /**
     * ~ attribute 'onmouseup'
     */
    @Override
    @User
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (this.attr_onmouseup == Attr_onmouseup.unspecified)
            this.attr_onmouseup = new Attr_onmouseup();
        return this.attr_onmouseup;
    }

    @Override
    @User
    public final Attr_onmouseup readAttr_onmouseup()
    {
        return this.attr_onmouseup;
    }

    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;

    /**
     * ~ attribute 'onmouseover'
     */
    @Override
    @User
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (this.attr_onmouseover == Attr_onmouseover.unspecified)
            this.attr_onmouseover = new Attr_onmouseover();
        return this.attr_onmouseover;
    }

    @Override
    @User
    public final Attr_onmouseover readAttr_onmouseover()
    {
        return this.attr_onmouseover;
    }

    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;

    /**
     * ~ attribute 'onmousemove'
     */
    @Override
    @User
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (this.attr_onmousemove == Attr_onmousemove.unspecified)
            this.attr_onmousemove = new Attr_onmousemove();
        return this.attr_onmousemove;
    }

    @Override
    @User
    public final Attr_onmousemove readAttr_onmousemove()
    {
        return this.attr_onmousemove;
    }

    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;

    /**
     * ~ attribute 'onmouseout'
     */
    @Override
    @User
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (this.attr_onmouseout == Attr_onmouseout.unspecified)
            this.attr_onmouseout = new Attr_onmouseout();
        return this.attr_onmouseout;
    }

    @Override
    @User
    public final Attr_onmouseout readAttr_onmouseout()
    {
        return this.attr_onmouseout;
    }

    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;

    /**
     * ~ attribute 'onkeypress'
     */
    @Override
    @User
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (this.attr_onkeypress == Attr_onkeypress.unspecified)
            this.attr_onkeypress = new Attr_onkeypress();
        return this.attr_onkeypress;
    }

    @Override
    @User
    public final Attr_onkeypress readAttr_onkeypress()
    {
        return this.attr_onkeypress;
    }

    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;

    /**
     * ~ attribute 'onkeydown'
     */
    @Override
    @User
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (this.attr_onkeydown == Attr_onkeydown.unspecified)
            this.attr_onkeydown = new Attr_onkeydown();
        return this.attr_onkeydown;
    }

    @Override
    @User
    public final Attr_onkeydown readAttr_onkeydown()
    {
        return this.attr_onkeydown;
    }

    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;

    /**
     * ~ attribute 'onkeyup'
     */
    @Override
    @User
    public final Attr_onkeyup getAttr_onkeyup()
    {
        if (this.attr_onkeyup == Attr_onkeyup.unspecified)
            this.attr_onkeyup = new Attr_onkeyup();
        return this.attr_onkeyup;
    }

    @Override
    @User
    public final Attr_onkeyup readAttr_onkeyup()
    {
        return this.attr_onkeyup;
    }

    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

    /**
     * Plain local tag name for callers; matching itself uses the namespace-qualified name below.
     */
    public final static String TAG_NAME = "h5";

    // package visibility
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";

    /**
     * An empty prefix means the element is written unprefixed in the XHTML namespace.
     */
    final static String prefix = "";

    final static String localName = "h5";

    /**
     * Passed to super and compared against SAX start and end tags in lookahead and parse; the
     * factory maps children by the name fields of their own classes.
     */
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Filled on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_h5, Element, Extension, TdomAttributeException> parseClosure;

    /**
     * Filled on the first getDecodeClosure call; the factory's static block reads the closures of
     * its child groups the same way.
     */
    private static TypedContent.DecodingConstructor<? extends Element_h5, Extension, TdomAttributeException> decodeClosure;

    /**
     * Order matters: content is added, then the overridable initAttrs hook applies attributes
     * (parse and decode override it), then initAttrsSafe, then set, so set sees both content and
     * attributes in place.
     */
    public Element_h5(Content... content) throws TdomAttributeSyntaxException
    {
        super(name);
        this.content.addAll(Arrays.asList(content));
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException x) {
            // Attaches this partly built element to the syntax error before rethrowing it, so the
            // report can name the offending element.
            x.setContext(this);
            throw x;
        }
        initAttrsSafe();
        set();
    }

    /**
     * This overload skips initAttrs and so declares no checked exception; after the content is
     * added, only initAttrsSafe and set run.
     */
    public Element_h5(TypedAttribute.SafeValues sv, Content... content)
    {
        super(name);
        this.content.addAll(Arrays.asList(content));
        initAttrsSafe();
        set();
    }

    /*
     * Constructors, exclusively for package-internal use, presumably from the
     * content's parsing closure
     */

    private Element_h5(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException
    {
        // Builds from a DOM node. Unlike the public constructors, it runs neither the initAttrs
        // hook nor set.
        super(e);
        // parseMixed walks the DOM children through the shared factory and appends the Content
        // items to this.content, reporting to parseListener as it goes; an unmapped child raises
        // TdomContentException.
        parseMixed(factory(), extension, parseListener, e, content);
        // Each attribute is read straight from the DOM element rather than through
        // initAttrs(Attributes), so overriding that method does not affect this path.
        this.attr_id = Attr_id.from(e);
        this.attr_class = Attr_class.from(e);
        this.attr_style = Attr_style.from(e);
        this.attr_title = Attr_title.from(e);
        this.attr_lang = Attr_lang.from(e);
        this.attr_xml_lang = Attr_xml_lang.from(e);
        this.attr_dir = Attr_dir.from(e);
        this.attr_onclick = Attr_onclick.from(e);
        this.attr_ondblclick = Attr_ondblclick.from(e);
        this.attr_onmousedown = Attr_onmousedown.from(e);
        this.attr_onmouseup = Attr_onmouseup.from(e);
        this.attr_onmouseover = Attr_onmouseover.from(e);
        this.attr_onmousemove = Attr_onmousemove.from(e);
        this.attr_onmouseout = Attr_onmouseout.from(e);
        this.attr_onkeypress = Attr_onkeypress.from(e);
        this.attr_onkeydown = Attr_onkeydown.from(e);
        this.attr_onkeyup = Attr_onkeyup.from(e);
    }

    Element_h5(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException
    {
        // extractElement takes the DOM element out of the mapping, and the DOM constructor does
        // the rest.
        this(extractElement(mapping), extension, parseListener);
    }

    /*
     * Constructors, exclusively for NON-package-internal use
     */

    public @User
    Element_h5(String pcdata) throws TdomAttributeSyntaxException
    {
        // Wraps the string as a single text Content item; attributes keep their sentinel values
        // unless initAttrs is overridden.
        this(new Content(pcdata));
    }

    public @User
    Element_h5(TypedAttribute.SafeValues sv, String pcdata)
    {
        this(sv, new Content(pcdata));
    }

    @SafeVarargs
    public Element_h5(TypedSubstantial<Extension>... content) throws TdomAttributeSyntaxException, TdomContentException
    {
        // A null attribute set means no SAX attributes are applied; only the hook runs.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_h5(@Opt Attributes attributes, TypedSubstantial<Extension>... content) throws TdomAttributeSyntaxException, TdomContentException
    {
        // Attributes supplied by the caller are applied before the hook, so an overriding
        // initAttrs can still change them. semiparseMixed then checks the supplied nodes against
        // the factory's name table and fills this.content.
        super(name);
        if (attributes != null)
            this.initAttrs(attributes);
        initAttrs();
        semiparseMixed(factory(), content, this.content);
        set();
    }

    public @User
    Element_h5() throws TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Produces an element with no content whose attributes are all still sentinels.
        this(EMPTY_CONTENT);
    }

    /*
     * User methods
     */

    /**
     * Dummy method, intended to contain user code for initial set up of this
     * instance. Called at the end of the public constructors.
     */
    public void set()
    {

    }


    /**
     * Overwritten from {@link TypedSubstantial}
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension extension) throws IOException
    {
        // Writes all seventeen attributes in a fixed order. decode reads exactly 17 back in that
        // order, so adding, removing or reordering an attribute means changing encode, decode's
        // count and initAttrs(Attributes) together.
        final TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(eos);
        attrEncoder.encode(this.attr_id, extension);
        attrEncoder.encode(this.attr_class, extension);
        attrEncoder.encode(this.attr_style, extension);
        attrEncoder.encode(this.attr_title, extension);
        attrEncoder.encode(this.attr_lang, extension);
        attrEncoder.encode(this.attr_xml_lang, extension);
        attrEncoder.encode(this.attr_dir, extension);
        attrEncoder.encode(this.attr_onclick, extension);
        attrEncoder.encode(this.attr_ondblclick, extension);
        attrEncoder.encode(this.attr_onmousedown, extension);
        attrEncoder.encode(this.attr_onmouseup, extension);
        attrEncoder.encode(this.attr_onmouseover, extension);
        attrEncoder.encode(this.attr_onmousemove, extension);
        attrEncoder.encode(this.attr_onmouseout, extension);
        attrEncoder.encode(this.attr_onkeypress, extension);
        attrEncoder.encode(this.attr_onkeydown, extension);
        attrEncoder.encode(this.attr_onkeyup, extension);

        // The item count is written before the items themselves, so the decoder knows how many
        // Content entries to read.
        encodeMixed(eos, extension, content.size(), content.iterator());
    }

    /**
     * Decodes an instance from the given stream.
     */
    static Element_h5 decode(DecodingInputStream dis, Extension extension) throws TdomAttributeException, IOException, TdomContentException
    {
        // The attributes that encode() writes first are read back, then the decoded content array
        // goes to the public varargs constructor, whose initAttrs() applies them before set() runs.
        final Attributes a = new TypedElement.AttributeDecoder(dis).decode(17);
        // The returned object is an anonymous subclass of Element_h5, so getClass() differs from
        // Element_h5.class; getTagIndex still returns 16, which is what lookahead and semiparse
        // test.
        return new Element_h5(decodeMixed(factory(), dis, extension, Content.class, 1)) {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                initAttrs(a);
            }
        };
    }

    @Override
    public final int getTagIndex()
    {
        // The iterator-based lookahead and semiparse compare this value, not the Java class, to
        // recognise h5 instances.
        return TAG_INDEX;
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        // Outputs the underlying text or element of each item in list order, without the Content
        // wrappers.
        for (TypedElement.MixedContent<Element, Extension> c : content) {
            out.add(c.getContent());
        }
    }


    /**
     * All attributes of this element.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // Lists the same seventeen fields in the same order as encode; a field still holding its
        // sentinel is included as that sentinel object.
        return new TypedAttribute[] {
                this.attr_id, this.attr_class, this.attr_style, this.attr_title, this.attr_lang, this.attr_xml_lang,
                this.attr_dir, this.attr_onclick, this.attr_ondblclick, this.attr_onmousedown, this.attr_onmouseup,
                this.attr_onmouseover, this.attr_onmousemove, this.attr_onmouseout, this.attr_onkeypress,
                this.attr_onkeydown, this.attr_onkeyup,
        };
    }


    /* Implementation part */

    /*
     * Parsing
     * 
     * NOT related to parsing closure
     */

    // Builds an instance from a DOM element.
    static Element_h5 parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException
    {
        // Package-level entry point for DOM input; it does not call the parse listener itself.
        return new Element_h5(e, extension, parseListener);
    }

    static Element_h5 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException
    {
        // Same as the DOM variant, after the mapping has been resolved to its element.
        return new Element_h5(mapping, extension, parseListener);
    }


    /**
     * The value of attribute 'id' of this element (See
     * {@link #getAttr_id()}).
     */
    @Override
    public @User
    String getId()
    {
        return getAttr_id().getValue();
    }

    /**
     * Convenience method
     */
    @Override
    public @User
    IdAttribute getIdAttribute()
    {
        return getAttr_id();
    }


    /**
     * Static construction closure for parsing
     */
    static TypedContent.ParsingConstructor<? extends Element_h5, Element, Extension, TdomAttributeException> getParseClosure()
    {
        // Created once and then reused; each newInstance simply forwards to the matching static
        // parse method.
        if (Element_h5.parseClosure == null) {
            Element_h5.parseClosure = new TypedContent.ParsingConstructor<Element_h5, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_h5 newInstance(ContentMapping mapping,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TdomAttributeException, TdomContentException
                {
                    // The ContentMapping path goes to the DOM-based constructor, so no set() call
                    // happens there.
                    return Element_h5.parse(mapping, extension, parseListener);
                }

                @Override
                public Element_h5 newInstance(SAXEventStream stream,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TdomAttributeException, TdomContentException, TdomXmlException
                {
                    // The SAX path uses the public parse(SAXEventStream), which records locations
                    // and notifies the listener.
                    return Element_h5.parse(stream, extension, parseListener);
                }

            };
        }
        return Element_h5.parseClosure;
    }

    /**
     * Static construction closure for decoding
     */
    static TypedContent.DecodingConstructor<? extends Element_h5, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (Element_h5.decodeClosure == null) {
            Element_h5.decodeClosure = new TypedContent.DecodingConstructor<Element_h5, Extension, TdomAttributeException>()
            {

                @Override
                public Element_h5 newInstance(DecodingInputStream dis, Extension extension)
                        throws TdomAttributeException, IOException, TdomContentException
                {
                    return Element_h5.decode(dis, extension);
                }

            };
        }
        // Returns the same static field that the null check above filled.
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes a) throws TdomAttributeSyntaxException
    {
        // Overwrites all seventeen fields from the SAX attribute set in encode's order; a syntax
        // error from any from call stops the sequence, leaving later fields unchanged.
        this.attr_id = Attr_id.from(a);
        this.attr_class = Attr_class.from(a);
        this.attr_style = Attr_style.from(a);
        this.attr_title = Attr_title.from(a);
        this.attr_lang = Attr_lang.from(a);
        this.attr_xml_lang = Attr_xml_lang.from(a);
        this.attr_dir = Attr_dir.from(a);
        this.attr_onclick = Attr_onclick.from(a);
        this.attr_ondblclick = Attr_ondblclick.from(a);
        this.attr_onmousedown = Attr_onmousedown.from(a);
        this.attr_onmouseup = Attr_onmouseup.from(a);
        this.attr_onmouseover = Attr_onmouseover.from(a);
        this.attr_onmousemove = Attr_onmousemove.from(a);
        this.attr_onmouseout = Attr_onmouseout.from(a);
        this.attr_onkeypress = Attr_onkeypress.from(a);
        this.attr_onkeydown = Attr_onkeydown.from(a);
        this.attr_onkeyup = Attr_onkeyup.from(a);
    }


    /**
     * Parses `star` occurrences (zero or more) of this element from a
     * sax-Event-Stream, and returns an array. The array is empty if no events
     * or no proper events.
     */
    static Element_h5[] parseStar(SAXEventStream eventStream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        // Zero or more occurrences: the loop stops at the first event that is not an h5 start tag,
        // so a stream without one yields an empty array.
        final ArrayList<Element_h5> result = new ArrayList<Element_h5>();
        while (lookahead(eventStream, extension, false)) {
            result.add(parse(eventStream, extension, parseListener));
        }
        return result.toArray(new Element_h5[result.size()]);
    }

    /**
     * Parses `plus` occurrences (1 or more) of this element from a
     * sax-Event-Stream, and returns an array.
     */
    static Element_h5[] parsePlus(SAXEventStream eventStream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        final ArrayList<Element_h5> result = new ArrayList<Element_h5>();
        // The first occurrence is parsed without a lookahead, so if the stream does not begin with
        // h5 the failure comes from parse's matchStartElement; later occurrences are only taken
        // while lookahead succeeds.
        do {
            result.add(parse(eventStream, extension, parseListener));
        } while (lookahead(eventStream, extension, false));
        return result.toArray(new Element_h5[result.size()]);
    }

    static Element_h5 parseOptional(SAXEventStream eventStream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        // Returns null rather than failing when the next event is not an h5 start tag, leaving the
        // stream unconsumed.
        if (lookahead(eventStream, extension, false)) {
            return parse(eventStream, extension, parseListener);
        } else {
            return null;
        }
    }

    /**
     * Basic horizontal lookahead
     * 
     * @return
     *         <code>true</code> if the immediately following XML-parsing-event is a
     *         start tag that matches this element, else <code>false</code>.
     */
    static boolean lookahead(SAXEventStream eventStream, Extension extension, boolean allowEmpty)
    {
        // Only peeks, consuming nothing; true needs a start element whose namespace name equals
        // name, so an h5 in another namespace does not match.
        if (eventStream.lookaheadStartElement(name)) {
            return true;
        } else {
            // no event (end of stream), or no start event, or wrong start event
            // (doesn't match q-name)
            return false;
        }
    }

    /**
     * Parses a single occurrence of an Element with Schema-q-name
     * tns:'h5' from a
     * sax-Event-Stream, consuming its events including the matching end
     * element event.
     */
    public static Element_h5 parse(SAXEventStream eventStream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so the stored span covers the whole element.
        final Location l = eventStream.getLocation();
        // Consumes the start tag and returns its attributes; they are applied later inside the
        // constructor through the overridden initAttrs.
        final Attributes a = matchStartElement(eventStream, name);

        // parse mixed content
        Element_h5.Content[] mixedContent = parseMixed(factory(), eventStream, extension, parseListener, EMPTY_CONTENT);

        // Children have already been consumed by parseMixed, so this position sits at the closing
        // tag.
        final Location l_end = eventStream.getLocation();
        matchEndElement(eventStream, name);
        // Attributes are injected through the hook so they are in place before set() runs;
        // throwing TdomAttributeSyntaxException from there aborts the whole parse.
        final Element_h5 result = new Element_h5(mixedContent) {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                initAttrs(a);
            }

        };
        result.setLocation(l, l_end);
        // The parse listener is optional; any calls made for children during parseMixed happen
        // before this one for the parent.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


    /**
     * Parses `star` occurrences (zero or more) of this element from an
     * extended iterator over existing instances, and returns an array. The array 
     * is empty if there no elements or no proper elements.
     */
    static Element_h5[] semiparseStar(LookaheadIterator<? extends Element> contentIterator) throws TdomContentException
    {
        // Zero or more: collects already-built h5 elements until the next item has a different tag
        // index or the iterator is exhausted.
        final ArrayList<Element_h5> result = new ArrayList<Element_h5>();
        while (lookahead(contentIterator, false)) {
            result.add(semiparse(contentIterator));
        }
        return result.toArray(new Element_h5[result.size()]);
    }

    /**
     * Parses `plus` occurrences (1 or more) of this element from an
     * extended iterator over existing instances, and returns an array. Throws a
     * TdomContentException if the iterator does not have at least one
     * `h5`-element, multiple repetitions are optional.
     */
    static Element_h5[] semiparsePlus(LookaheadIterator<? extends Element> contentIterator) throws TdomContentException
    {
        final ArrayList<Element_h5> result = new ArrayList<Element_h5>();
        // The first item is taken without a lookahead, so an empty iterator raises
        // TdomContentEndException and a different element raises TdomContentException from
        // semiparse.
        do {
            result.add(semiparse(contentIterator));
        } while (lookahead(contentIterator, false));
        return result.toArray(new Element_h5[result.size()]);
    }

    @Opt
    static Element_h5 semiparseOptional(LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException
    {
        // Returns null without advancing the iterator when the next item is not an h5.
        if (lookahead(contentIterator, false)) {
            return semiparse(contentIterator);
        } else {
            return null;
        }
    }

    /**
     * Horizontal lookahead on the iterator
     * 
     * @return
     *         <code>true</code> if the next parsed content is of an element this
     *         parses, else <code>false</code>.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> contentIterator, boolean allowEmpty)
    {
        // An exhausted iterator counts as no match rather than an error.
        if (!contentIterator.hasNext()) {
            return false;
        } else {
            // Peeks at offset 0 without advancing, so a failed match leaves the item for the next
            // alternative to try.
            Element c = contentIterator.lookahead(0);
            if (!(c.getTagIndex() == TAG_INDEX)) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Parse a single occurrence of an Element with Schema-q-name
     * tns:'h5' from an extended iterator over this element's
     * supertype.
     */
    static Element_h5 semiparse(LookaheadIterator<? extends Element> contentIterator) throws TdomContentException
    {
        // Running out of items is reported as a content-end error, distinct from a wrong element.
        if (!contentIterator.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element c = contentIterator.lookahead(0);
        if (!(c.getTagIndex() == TAG_INDEX)) {
            // The error carries the unexpected element's name, and the iterator is not advanced.
            throw new TdomContentException(null, c.getName());
        } else {
            // Only here is the iterator advanced; the cast assumes that tag index 16 identifies an
            // Element_h5.
            return (Element_h5) contentIterator.next();
        }
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor receives this element by its h5 type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Hands the element to the matcher's action by its h5 type.
        matcher.action(this);
    }


    // Overwrite to initialize custom attributes after constructor has finished
    // the initialization of its members.
    protected void initAttrs() throws TdomAttributeSyntaxException
    {
    }

    // Overwrite to initialize custom attributes after constructor has finished
    // the initialization of its members.
    protected void initAttrsSafe()
    {
    }


    /**
     * Nothing is checked because h5 has no required attributes here; returning this allows call
     * chaining.
     */
    public final Element_h5 checkRequiredAttrs()
    {
        // no required attributes.
        return this;
    }


    /**
     * Runtime type information
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info object on each call, pairing the namespace name with this class.
        return new TypedDTD.ElementInfo(name, Element_h5.class);
    }

}
