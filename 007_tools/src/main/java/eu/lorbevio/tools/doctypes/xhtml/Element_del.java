/*
 * Models an XHTML del element as a typed tree node with mixed content (text plus block or inline
 * child elements) and nineteen optional attributes. Instances are built by Java constructors, from
 * a DOM element, from a SAX event stream, from a binary stream through decode, or by semiparsing
 * already built nodes, and encode writes what decode reads back. Every attribute field starts as a
 * shared per-type unspecified object; the get accessors replace it with a private instance on
 * first use, while the read accessors return whatever is stored. Parse and decode closures wrap
 * the static entry points as objects, the same way this file's ContentFactory collects the
 * closures of its two child groups.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
 * Element class for del: it inherits from Element_misc_inline, takes text and child elements, owns
 * seventeen attributes through the Owner interfaces, and declares its two own attributes, cite and
 * datetime, as nested classes.
 */
@User
public class Element_del
    extends Element_misc_inline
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
    /**
     * Numeric identity of this element type; lookahead and semiparse compare an element's
     * getTagIndex against it instead of testing its class or name.
     */
    public static final int TAG_INDEX = 29;

    //--------------------------------------------------------------------------
    // ATTRIBUTES
    //--------------------------------------------------------------------------

    @User
    public static class Attr_cite
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        /**
         * Empty namespace URI and empty prefix with the local name cite, so the attribute is
         * looked up and written without a namespace.
         */
        @User
        public final static NamespaceName namespaceName =
                new NamespaceName("","","cite");
        final static String defaultValue = null;
        /**
         * Shared instance for every del element that has no cite; the static block below marks it
         * unspecified once the class is loaded. Because all those elements point at this one
         * object, a value must not be set on it directly; Element_del.getAttr_cite swaps it for a
         * private instance first.
         */
        public final static Attr_cite unspecified = new Attr_cite();
        static {
            unspecified.makeUnspecified();
        }

        /**
         * Package-private constructor with no value, used for the shared unspecified instance and
         * by Element_del.getAttr_cite.
         */
        Attr_cite()
        {
        }

        public Attr_cite(@Opt String value)
        {
            super(safeValues, value);
        }

        /**
         * Double dispatch: passing this selects the visitor's overload for Attr_cite at compile
         * time, so the visitor sees the concrete attribute type.
         */
        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        /**
         * The one-argument setter routes through the two-argument form with safeValues, the same
         * mode the value constructor uses.
         */
        @Override
        public void setValue(String v)
        {
            this.setValue(v, safeValues);
        }

        /**
         * Implied attribute: nothing is required, so the check is empty and never throws.
         */
        public void checkRequired()
        {
        }

        /**
         * Reads the attribute from a DOM element by its namespace name; a found value yields a new
         * instance, and only a null lookup returns the shared unspecified instance, so absent
         * attributes cost no allocation.
         */
        @User
        public static Attr_cite from(final org.w3c.dom.Element source)
        {
            String value = find(source, namespaceName);
            if (value != null) {
                return new Attr_cite(value);
            } else {
                return unspecified;
            }
        }
        /**
         * SAX variant with the same rule; the element's initAttrs(Attributes) calls it, and that
         * is how the SAX parse, decode and the semiparsing constructor fill this attribute.
         */
        @User
        public static Attr_cite from(final Attributes source)
        {
            String value = find(source, namespaceName);
            if (value != null) {
                return new Attr_cite(value);
            } else {
                return unspecified;
            }
        }
        /**
         * Attribute metadata: always optional, never fixed, and with a null default, matching the
         * ImpliedAttribute marker.
         */
        public final boolean isOptional()
        {
            return true;
        }

        public final boolean isFixed()
        {
            return false;
        }

        public final String getDefaultValue()
        {
            return defaultValue;
        }
        

        /**
         * Describes the attribute by name and class; Element_del.getInterfaceInfo collects it
         * together with Attr_datetime.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_cite.class);
        }
    }

  
    /**
     * Same structure and rules as Attr_cite with the local name datetime; it keeps its own
     * unspecified instance, so the element's identity checks against Attr_datetime.unspecified
     * test this attribute and no other.
     */
    @User
    public static class Attr_datetime
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        @User
        public final static NamespaceName namespaceName =
                new NamespaceName("","","datetime");
        final static String defaultValue = null;
        /**
         * Shared placeholder for an absent datetime, flagged by the static block;
         * Element_del.getAttr_datetime replaces it before any value is set.
         */
        public final static Attr_datetime unspecified = new Attr_datetime();
        static {
            unspecified.makeUnspecified();
        }

        Attr_datetime()
        {
        }

        public Attr_datetime(@Opt String value)
        {
            super(safeValues, value);
        }

        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        @Override
        public void setValue(String v)
        {
            this.setValue(v, safeValues);
        }

        public void checkRequired()
        {
        }

        @User
        public static Attr_datetime from(final org.w3c.dom.Element source)
        {
            String value = find(source, namespaceName);
            if (value != null) {
                return new Attr_datetime(value);
            } else {
                return unspecified;
            }
        }
        /**
         * Returns a new instance only when the SAX list holds datetime, otherwise the shared
         * unspecified instance.
         */
        @User
        public static Attr_datetime from(final Attributes source)
        {
            String value = find(source, namespaceName);
            if (value != null) {
                return new Attr_datetime(value);
            } else {
                return unspecified;
            }
        }
        public final boolean isOptional()
        {
            return true;
        }

        public final boolean isFixed()
        {
            return false;
        }

        public final String getDefaultValue()
        {
            return defaultValue;
        }
        

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_datetime.class);
        }
    }

  
    //--------------------------------------------------------------------------
    // CONTENT
    //--------------------------------------------------------------------------

    public static class Content
        extends TypedElement.MixedContent<Element, Extension>
        implements Visitable<Visitor>
            , Matchable<Matcher>
    {
        /**
         * Creates a PCDATA content item.
         */ 
        public Content(String token)
        {
            // Text item; host and identify recognise such items by alternative index -1 and turn
            // them back into PCDATA with toPCData.
            super(token);
        }

        /**
         * Alternative indices for child elements. They double as positions in ContentFactory's
         * closure lists, which are filled in this same order (block content at 0, inline at 1), so
         * changing either side would pair element names with the wrong constructor.
         */
        public static final int ALT_Element_block_content=0;
        public static final int ALT_Element_inline=1;

        /**
         * Private so outside code can only choose an alternative through the typed constructors
         * below; ContentFactory.createContent uses it after mapping an element name to an index.
         */
        private Content(int altIndex, Element content)
        {
            super(altIndex, content);
        }

        public Content(Element_block_content content)
        {
            super(ALT_Element_block_content, content);
        }
        public Content(Element_inline content)
        {
            super(ALT_Element_inline, content);
        }

        /**
         * Text goes to the visitor as PCDATA; a child element is asked to host the visitor itself,
         * so the visitor sees the element's concrete class rather than this wrapper.
         */
        public void host(Visitor visitor)
        {
            // alternative index -1 denotes PCDATA
            if (altIndex==-1) {
                visitor.visit(toPCData());
            } else {
                ((Element)content).host(visitor);
            }
        }
        /**
         * Same split for matchers, except that text is passed to matcher.match while elements
         * dispatch through their own identify.
         */
        public void identify(Matcher matcher)
        {
            if (altIndex==-1) {
                matcher.match(toPCData());
            } else {
                ((Element)content).identify(matcher);
            }
        }

        /**
         * Counts only the two element alternatives; text is not an alternative here.
         */
        public final int getAltCount()
        {
            return 2;
        }

        public final boolean isElement_block_content()
        {
            return altIndex==ALT_Element_block_content;
        }
        /**
         * Returns null instead of throwing when the item holds text or the inline alternative, so
         * callers test isElement_block_content first or handle null.
         */
        public final Element_block_content toElement_block_content()
        {
            if (altIndex==ALT_Element_block_content) {
                return (Element_block_content)content;
            }
            return null;
        }

        public final boolean isElement_inline()
        {
            return altIndex==ALT_Element_inline;
        }
        /**
         * Returns null for text and for block content, mirroring toElement_block_content.
         */
        public final Element_inline toElement_inline()
        {
            if (altIndex==ALT_Element_inline) {
                return (Element_inline)content;
            }
            return null;
        }

    }


    /**
     * This internal class isolates the content model of Element_del.
     * It maps element names to content alternatives and creates the content
     * items in parse, decode and semiparse.
     */
    private static class ContentFactory
        extends TypedElement.MixedContentFactory<
                    Content,
                    Element, Extension, TdomAttributeException>
    {
        /**
         * Parse closures indexed by alternative index; the list is static, filled once by the
         * static block below, and shared by every factory instance.
         */
        private final static ArrayList<
                            TypedContent.ParsingConstructor<?,
                                                            Element,
                                                            Extension,
                                                            TdomAttributeException>
                > parseClosures =
                new ArrayList< TypedContent.ParsingConstructor<?,
                                                            Element,
                                                            Extension,
                                                            TdomAttributeException> >();
        /**
         * Decode closures, indexed the same way as parseClosures.
         */
        private final static ArrayList<
                            TypedContent.DecodingConstructor<?,
                                                            Extension,
                                                            TdomAttributeException>
                >  decodeClosures =
                new ArrayList< TypedContent.DecodingConstructor<?,
                                                            Extension,
                                                            TdomAttributeException> >();

        static {
            // Order matters: the block content closures must land at index 0 and the inline ones
            // at index 1 to line up with ALT_Element_block_content and ALT_Element_inline in
            // Content.
            parseClosures.add(
                     Element_block_content.getParseClosure());
            decodeClosures.add(
                      Element_block_content.getDecodeClosure());
            parseClosures.add(
                     Element_inline.getParseClosure());
            decodeClosures.add(
                      Element_inline.getDecodeClosure());
        }

        /**
         * Builds the table of element names that may appear inside del and the alternative each
         * one resolves to; the index then selects the closure that constructs the child. Names not
         * listed here have no alternative in this table.
         */
        ContentFactory()
        {
            super(true);

            mapAlt(Element_form.name, Content.ALT_Element_block_content);
            mapAlt(Element_div.name, Content.ALT_Element_block_content);
            mapAlt(Element_p.name, Content.ALT_Element_block_content);
            mapAlt(Element_pre.name, Content.ALT_Element_block_content);
            mapAlt(Element_blockquote.name, Content.ALT_Element_block_content);
            mapAlt(Element_address.name, Content.ALT_Element_block_content);
            mapAlt(Element_hr.name, Content.ALT_Element_block_content);
            mapAlt(Element_h1.name, Content.ALT_Element_block_content);
            mapAlt(Element_h2.name, Content.ALT_Element_block_content);
            mapAlt(Element_h3.name, Content.ALT_Element_block_content);
            mapAlt(Element_h4.name, Content.ALT_Element_block_content);
            mapAlt(Element_h5.name, Content.ALT_Element_block_content);
            mapAlt(Element_h6.name, Content.ALT_Element_block_content);
            mapAlt(Element_ul.name, Content.ALT_Element_block_content);
            mapAlt(Element_dl.name, Content.ALT_Element_block_content);
            mapAlt(Element_ol.name, Content.ALT_Element_block_content);
            mapAlt(Element_fieldset.name, Content.ALT_Element_block_content);
            mapAlt(Element_table.name, Content.ALT_Element_block_content);
            // A nested del is mapped to the block alternative, so del elements can contain other
            // del elements.
            mapAlt(Element_del.name, Content.ALT_Element_block_content);
            mapAlt(Element_script.name, Content.ALT_Element_block_content);
            mapAlt(Element_ins.name, Content.ALT_Element_block_content);
            mapAlt(Element_noscript.name, Content.ALT_Element_block_content);

            // Inline mappings start here; checked name by name, no element name appears in both
            // groups, so every listed name maps to exactly one index.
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
         * Factory callback for a text token, producing a PCDATA item.
         */
        public Content createContent(String token)
        {
            return new Content(token);
        }

        /**
         * Factory callback for a child element: the index comes from the mapAlt table and the
         * element is cast to Element, so a TypedElement of another kind would throw
         * ClassCastException.
         */
        public Content createContent(
                    int altIndex,
                    TypedElement content)
        {
            return new Content(altIndex, (Element)content);
        }

        public TypedContent.ParsingConstructor<?,
                                                Element,
                                                Extension,
                                                TdomAttributeException> getParseClosure(int altIndex)
        {
            // Lookup by alternative index; ArrayList.get throws IndexOutOfBoundsException for any
            // index other than 0 or 1.
            return parseClosures.get(altIndex);
        }

        public TypedContent.DecodingConstructor<?,
                                                Extension,
                                                TdomAttributeException> getDecodeClosure(int altIndex)
        {
            return decodeClosures.get(altIndex);
        }

    }

  

    /**
     * Public and live: every constructor, setContent and getContent work on this same list object,
     * so changes through any of them are seen by encode, __dumpElementSnapshot and visitors.
     */
    @User
    public final CheckedList<Content> content
                                    = new CheckedList<Content>();

    /**
     * Shared zero-length array; the no-argument constructor passes it as content, and the SAX
     * parse passes it to parseMixed.
     */
    @User
    public final static Content[] EMPTY_CONTENT = new Content[] {};


    //--------------------------------------------------------------------------
    // FIELDS
    //--------------------------------------------------------------------------

    private Attr_id attr_id = Attr_id.unspecified;
    /**
     * Like attr_id above, each attribute field starts as its class's shared unspecified instance,
     * so an element with no attributes allocates none; parsing, initAttrs and the get accessors
     * replace these values.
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
     * The two attributes declared in this class; the other seventeen belong to the Owner
     * interfaces the class implements.
     */
    private Attr_cite attr_cite = Attr_cite.unspecified;
    private Attr_datetime attr_datetime = Attr_datetime.unspecified;


    //--------------------------------------------------------------------------
    // NAMES
    //--------------------------------------------------------------------------

    public final static String TAG_NAME = "del";

    /**
     * The element name lives in the XHTML namespace with an empty prefix; name, built from these
     * three values, is what the SAX parse matches and what parent factories map.
     */
    final static String namespaceURI = "http://www.w3.org/1999/xhtml";
    final static String prefix = "";
    final static String localName = "del";
    public final static NamespaceName name =
                new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Built on the first getParseClosure call and reused afterwards; decodeClosure below follows
     * the same pattern.
     */
    private static TypedContent.ParsingConstructor<? extends Element_del,
                                                    Element,
                                                    Extension,
                                                    TdomAttributeException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_del,
                                                    Extension,
                                                    TdomAttributeException> decodeClosure = null;

    //--------------------------------------------------------------------------
    // CONSTRUCTORS (implied by DTD)
    //--------------------------------------------------------------------------


    /**
     * Constructor with content as varag-array and without filling the optional
     * or default-valued attributes. Safe values are assumed, so conversion into
     * the internal representation is done without checks.
     */
    public Element_del(
            TypedAttribute.SafeValues safe,
            Content... content
                ) 
    {
        // Safe constructor: content is appended in argument order, then only initAttrsSafe and set
        // run, so the checked initAttrs hook is never called and no TdomAttributeSyntaxException
        // can arise.
        super(name);
        this.content.addAll(Arrays.asList(content));
        initAttrsSafe();
        set();
    }


    /**
     * Java constructor with content as vararg-array and without setting all
     * optional and defaulted attributes.<br/><br/>
     * 
     * @throws TdomAttributeSyntaxException
     *          Signals that an attribute value cannot be converted into its
     *          internal representation. Hence, the value of this attribute
     *          is not initialized.
     */
    public Element_del(
            Content... content
                ) throws TdomAttributeSyntaxException
    {
        // Checked constructor: content is stored, then initAttrs runs before initAttrsSafe and
        // set. The SAX parse and decode subclass this constructor anonymously and override
        // initAttrs to install their attributes; that works because the attribute field
        // initializers run right after super(name) and so cannot overwrite what initAttrs
        // installs.
        super(name);
        this.content.addAll(Arrays.asList(content));
        try {
          initAttrs();
        }
        catch(TdomAttributeSyntaxException exc) {
            // Attaches this element to the exception so the report can name the element being
            // built, then rethrows; initAttrsSafe and set do not run on that path.
            exc.setContext(this);
            throw exc;
        }
        initAttrsSafe();
        set();
    }


    /**
     * parse processor constructor
     */
    private Element_del(
                org.w3c.dom.Element source,
                Extension extension,
                TypedNode.ParseListener<Element> listener)
                throws TdomAttributeException, TdomContentException
    {
        // DOM parse constructor: the base is set up from the source element, child nodes are
        // parsed into content through the shared factory with extension and listener passed along,
        // and only then is each attribute read from the source; absent attributes get their shared
        // unspecified instance.
        super(source);
        TypedElement.MixedContentFactory<
                Content,
                Element,
                Extension,
                TdomAttributeException> factory = factory();
        parseMixed(factory, extension, listener, source, content);

        attr_id = Attr_id.from(source);
        attr_class = Attr_class.from(source);
        attr_style = Attr_style.from(source);
        attr_title = Attr_title.from(source);
        attr_lang = Attr_lang.from(source);
        attr_xml_lang = Attr_xml_lang.from(source);
        attr_dir = Attr_dir.from(source);
        attr_onclick = Attr_onclick.from(source);
        attr_ondblclick = Attr_ondblclick.from(source);
        attr_onmousedown = Attr_onmousedown.from(source);
        attr_onmouseup = Attr_onmouseup.from(source);
        attr_onmouseover = Attr_onmouseover.from(source);
        attr_onmousemove = Attr_onmousemove.from(source);
        attr_onmouseout = Attr_onmouseout.from(source);
        attr_onkeypress = Attr_onkeypress.from(source);
        attr_onkeydown = Attr_onkeydown.from(source);
        attr_onkeyup = Attr_onkeyup.from(source);
        attr_cite = Attr_cite.from(source);
        attr_datetime = Attr_datetime.from(source);
    }


    /**
     * ContentMapping entry point: takes the DOM element out of the mapping and delegates to the
     * DOM constructor.
     */
    Element_del(ContentMapping map, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException,
                                TdomAttributeSyntaxException,
                                TdomContentException
    {
        this(extractElement(map), extension, listener);
    }


    /**
     * Constructor for the case that the element has only CDATA content.
     */
    @User
    public Element_del(
            String PCDATA
                ) throws TdomAttributeSyntaxException
    {
        // Wraps the text in one PCDATA Content and goes through the checked constructor, so
        // initAttrs still runs.
        this(new Content(PCDATA));
    }

    /**
     * Constructor for the case that the element has only CDATA content, safe
     * version
     */
    @User
    public Element_del(
           TypedAttribute.SafeValues safe,
           String PCDATA
                )
    {
        // Same text wrapping through the safe constructor, so no attribute checks run and nothing
        // is thrown.
        this(safe, new Content(PCDATA));
    }


    /**
     * Constructor taking optional attributes and a list of substantial
     * contents, which are semiparsed into the content.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_del(
            @Opt Attributes other_attrs,
            TypedSubstantial<Extension>... sublist
                ) throws TdomAttributeSyntaxException,
                                TdomContentException
    {
        // Builds from existing nodes: attributes come from other_attrs when it is non-null,
        // otherwise every field keeps its unspecified instance; the initAttrs hook runs after that
        // and can override them. semiparseMixed then places the substantial items into content
        // before set runs.
        super(name);
        if (other_attrs!=null) {
            initAttrs(other_attrs);
        }
        initAttrs();

        TypedElement.MixedContentFactory<
                Content,
                Element,
                Extension,
                TdomAttributeException> factory = factory();
        semiparseMixed(factory, sublist, content);
        set();
    }


    /**
     *     This constructor is for the case that the element has no contents at
     *     all.
     */
    @User
    public Element_del(

                ) throws TdomAttributeMissingException,
                                TdomAttributeSyntaxException
    {
        // No content: delegates with the shared zero-length array, so the list starts empty while
        // the checked path still runs initAttrs and set.
        this(EMPTY_CONTENT);
    }


    /**
     * Hook for element-specific set operations; invoked at the end of the
     * public constructors.
     */
    public void set()
    {
    }


    /**
     * Writes all 19 attributes in a fixed order, then the mixed content, passing its size and an
     * iterator. decode reads a count of 19 back and __getAllAttrs and initAttrs list the same
     * attributes, so adding or removing one has to be done in all of these places.
     */
    @Override
    public final void encode(
                EncodingOutputStream output_stream,
                Extension extension)
                            throws IOException
    {
        TypedElement.AttributeEncoder attrout = new TypedElement.AttributeEncoder(output_stream);


        /* Output and encode all attributes. */
        attrout.encode(attr_id, extension);
        attrout.encode(attr_class, extension);
        attrout.encode(attr_style, extension);
        attrout.encode(attr_title, extension);
        attrout.encode(attr_lang, extension);
        attrout.encode(attr_xml_lang, extension);
        attrout.encode(attr_dir, extension);
        attrout.encode(attr_onclick, extension);
        attrout.encode(attr_ondblclick, extension);
        attrout.encode(attr_onmousedown, extension);
        attrout.encode(attr_onmouseup, extension);
        attrout.encode(attr_onmouseover, extension);
        attrout.encode(attr_onmousemove, extension);
        attrout.encode(attr_onmouseout, extension);
        attrout.encode(attr_onkeypress, extension);
        attrout.encode(attr_onkeydown, extension);
        attrout.encode(attr_onkeyup, extension);
        attrout.encode(attr_cite, extension);
        attrout.encode(attr_datetime, extension);

        /* Encode the mixed content. */
        encodeMixed(output_stream, extension,
                    content.size(), content.iterator());
    }

    /**
     * Reverse of encode: reads the attributes into a SAX Attributes object, then the mixed content
     * through the same factory, so alternative indices resolve to the same closures on both sides.
     */
    static Element_del decode(final DecodingInputStream input,
                                Extension extension)
                            throws TdomAttributeException,
                                        IOException,
                                        TdomContentException
    {
        // 19 equals the number of attributes encode writes above.
        final Attributes attrs = new TypedElement.AttributeDecoder(input).decode(19);
        Content[] content = decodeMixed(factory(), input, extension, Content.class, 1);
        // Built through the checked constructor, so initAttrs, initAttrsSafe and set run just as
        // they do for an element built in Java; the overriding initAttrs installs the attributes
        // decoded above.
        return new Element_del(content)
            {
                @Override
                protected void initAttrs() throws TdomAttributeSyntaxException
                {
                    initAttrs(attrs);
                }
            };
    }


    /**
     * Saves all substantial contents of this element into the given list.
     * For mixed elements, the elementary factors are added, rather than the
     * 'content'.
     */
    public void __dumpElementSnapshot(
                    final List<TypedSubstantial<Extension>> contentItems)
    {
        // Adds the item each Content wraps, text or element, rather than the wrapper, keeping
        // document order; the list passed in is appended to, not cleared.
        for (Content c:this.content) {
            contentItems.add(c.getContent());
        }
    }


    /**
     * Returns the constant that lookahead and semiparse compare against.
     */
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    //==========================================================================
    // CONTENT ACCESS
    //==========================================================================

    private static ContentFactory factory_instance=null;

    /**
     * Creates the single ContentFactory on the first call and returns that same instance
     * afterwards, so its name table is built once.
     */
    private static ContentFactory factory()
    {
        if (null == factory_instance) {
            factory_instance = new ContentFactory();
        }

        return factory_instance;
    }

    /** Set the complete content by a vararg list of arbitrary 'Content' objects.
    */
    @User
    public void setContent(
                Content ... content
                )
    {
        // Replaces rather than appends: the list is cleared, then filled in argument order;
        // calling it with no arguments empties the element.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }
    
    @Override
    @User
    public List<Content> getContent()
    {
        // Returns the live list, not a copy, so edits made through it change this element.
        return content;
    }
    

    //==========================================================================
    // ATTRIBUTE ACCESS
    //==========================================================================

    /**
     * @return the 'id' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_id getAttr_id()
    {
        // Swaps the shared unspecified instance for a new one owned by this element, so a caller
        // who sets a value on the result does not change every other element; readAttr_id returns
        // the stored object without that swap.
        if (attr_id == Attr_id.unspecified) {
            attr_id = new Attr_id();
        }
        return attr_id;
    }

    @Override
    @User
    public final Attr_id readAttr_id()
    {
        // May return the shared Attr_id.unspecified; compare against it by identity to test for
        // absence, and do not modify it.
        return attr_id;
    }
       

    /**
     * @return the 'class' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_class getAttr_class()
    {
        // Same replace-on-first-use rule as getAttr_id; after this call readAttr_class no longer
        // returns the shared instance.
        if (attr_class == Attr_class.unspecified) {
            attr_class = new Attr_class();
        }
        return attr_class;
    }

    @Override
    @User
    public final Attr_class readAttr_class()
    {
        return attr_class;
    }
       

    /**
     * @return the 'style' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_style getAttr_style()
    {
        if (attr_style == Attr_style.unspecified) {
            attr_style = new Attr_style();
        }
        return attr_style;
    }

    @Override
    @User
    public final Attr_style readAttr_style()
    {
        return attr_style;
    }
       

    /**
     * @return the 'title' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_title getAttr_title()
    {
        // Replace-on-first-use, as for the attributes above; this is the accessor to use before
        // setting a title.
        if (attr_title == Attr_title.unspecified) {
            attr_title = new Attr_title();
        }
        return attr_title;
    }

    @Override
    @User
    public final Attr_title readAttr_title()
    {
        return attr_title;
    }
       

    /**
     * @return the 'lang' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_lang getAttr_lang()
    {
        if (attr_lang == Attr_lang.unspecified) {
            attr_lang = new Attr_lang();
        }
        return attr_lang;
    }

    @Override
    @User
    public final Attr_lang readAttr_lang()
    {
        return attr_lang;
    }
       

    /**
     * @return the 'xml:lang' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_xml_lang getAttr_xml_lang()
    {
        if (attr_xml_lang == Attr_xml_lang.unspecified) {
            attr_xml_lang = new Attr_xml_lang();
        }
        return attr_xml_lang;
    }

    @Override
    @User
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return attr_xml_lang;
    }
       

    /**
     * @return the 'dir' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_dir getAttr_dir()
    {
        if (attr_dir == Attr_dir.unspecified) {
            attr_dir = new Attr_dir();
        }
        return attr_dir;
    }

    @Override
    @User
    public final Attr_dir readAttr_dir()
    {
        return attr_dir;
    }
       

    /**
     * @return the 'onclick' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onclick getAttr_onclick()
    {
        // Event attributes follow the same pattern: the first get installs a private instance, and
        // read leaves the field untouched.
        if (attr_onclick == Attr_onclick.unspecified) {
            attr_onclick = new Attr_onclick();
        }
        return attr_onclick;
    }

    @Override
    @User
    public final Attr_onclick readAttr_onclick()
    {
        return attr_onclick;
    }
       

    /**
     * @return the 'ondblclick' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (attr_ondblclick == Attr_ondblclick.unspecified) {
            attr_ondblclick = new Attr_ondblclick();
        }
        return attr_ondblclick;
    }

    @Override
    @User
    public final Attr_ondblclick readAttr_ondblclick()
    {
        return attr_ondblclick;
    }
       

    /**
     * @return the 'onmousedown' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (attr_onmousedown == Attr_onmousedown.unspecified) {
            attr_onmousedown = new Attr_onmousedown();
        }
        return attr_onmousedown;
    }

    @Override
    @User
    public final Attr_onmousedown readAttr_onmousedown()
    {
        return attr_onmousedown;
    }
       

    /**
     * @return the 'onmouseup' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (attr_onmouseup == Attr_onmouseup.unspecified) {
            attr_onmouseup = new Attr_onmouseup();
        }
        return attr_onmouseup;
    }

    @Override
    @User
    public final Attr_onmouseup readAttr_onmouseup()
    {
        return attr_onmouseup;
    }
       

    /**
     * @return the 'onmouseover' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (attr_onmouseover == Attr_onmouseover.unspecified) {
            attr_onmouseover = new Attr_onmouseover();
        }
        return attr_onmouseover;
    }

    @Override
    @User
    public final Attr_onmouseover readAttr_onmouseover()
    {
        return attr_onmouseover;
    }
       

    /**
     * @return the 'onmousemove' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (attr_onmousemove == Attr_onmousemove.unspecified) {
            attr_onmousemove = new Attr_onmousemove();
        }
        return attr_onmousemove;
    }

    @Override
    @User
    public final Attr_onmousemove readAttr_onmousemove()
    {
        return attr_onmousemove;
    }
       

    /**
     * @return the 'onmouseout' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (attr_onmouseout == Attr_onmouseout.unspecified) {
            attr_onmouseout = new Attr_onmouseout();
        }
        return attr_onmouseout;
    }

    @Override
    @User
    public final Attr_onmouseout readAttr_onmouseout()
    {
        return attr_onmouseout;
    }
       

    /**
     * @return the 'onkeypress' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (attr_onkeypress == Attr_onkeypress.unspecified) {
            attr_onkeypress = new Attr_onkeypress();
        }
        return attr_onkeypress;
    }

    @Override
    @User
    public final Attr_onkeypress readAttr_onkeypress()
    {
        return attr_onkeypress;
    }
       

    /**
     * @return the 'onkeydown' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (attr_onkeydown == Attr_onkeydown.unspecified) {
            attr_onkeydown = new Attr_onkeydown();
        }
        return attr_onkeydown;
    }

    @Override
    @User
    public final Attr_onkeydown readAttr_onkeydown()
    {
        return attr_onkeydown;
    }
       

    /**
     * @return the 'onkeyup' attribute, created if unspecified
     */
    @Override
    @User
    public final Attr_onkeyup getAttr_onkeyup()
    {
        // Last of the inherited attribute accessors; same replace-on-first-use rule.
        if (attr_onkeyup == Attr_onkeyup.unspecified) {
            attr_onkeyup = new Attr_onkeyup();
        }
        return attr_onkeyup;
    }

    @Override
    @User
    public final Attr_onkeyup readAttr_onkeyup()
    {
        return attr_onkeyup;
    }
       

    @User
    public final Attr_cite getAttr_cite()
    {
        // Own attribute of del: the sentinel check uses Attr_cite.unspecified, and the new
        // instance comes from the package-private no-value constructor.
        if (attr_cite == Attr_cite.unspecified) {
            attr_cite = new Attr_cite();
        }
        return attr_cite;
    }

    @User
    public final Attr_cite readAttr_cite()
    {
        // May return the shared Attr_cite.unspecified when no cite was given.
        return attr_cite;
    }
    
    @User
    public final Attr_datetime getAttr_datetime()
    {
        // Same rule for datetime, checked against Attr_datetime.unspecified.
        if (attr_datetime == Attr_datetime.unspecified) {
            attr_datetime = new Attr_datetime();
        }
        return attr_datetime;
    }

    @User
    public final Attr_datetime readAttr_datetime()
    {
        // May return the shared Attr_datetime.unspecified when the element has no datetime.
        return attr_datetime;
    }
    
    

    //==========================================================================
    // PROTECTED METHODS
    //==========================================================================

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // A fresh array on every call, in the same order as encode and initAttrs; entries may be
        // the shared unspecified instances rather than private ones.
        TypedAttribute[] result =
        {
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
            attr_onkeyup,
            attr_cite,
            attr_datetime


        };
        return result;
    }

    /**
     * DOM entry point; delegates to the private parse constructor.
     */
    static Element_del parse(org.w3c.dom.Element source,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException,
                                TdomAttributeSyntaxException,
                                TdomContentException
    {
        return new Element_del(source, extension, listener);
    }


    /**
     * ContentMapping entry point used by the parse closure.
     */
    static Element_del parse(ContentMapping map, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException,
                                TdomContentException
    {
        return new Element_del(map, extension, listener);
    }

    /**
     * Goes through getAttr_id, so asking an element without an id for its id installs a new
     * private Attr_id as a side effect.
     */
    @Override
    @User
    public String getId()
    {
        return getAttr_id().getValue();
    }

    @Override
    @User
    public IdAttribute getIdAttribute()
    {
        // Also uses getAttr_id, with the same side effect of replacing the shared unspecified
        // instance.
        return getAttr_id();
    }

    static TypedContent.ParsingConstructor<? extends Element_del,
                                                    Element,
                                                    Extension,
                                                    TdomAttributeException> getParseClosure()
    {
        // Built once and cached in parseClosure; its two methods forward to the ContentMapping
        // parse and the SAX parse, letting a parent's factory build a del child either way.
        if (parseClosure==null) {
            parseClosure = new TypedContent.ParsingConstructor
                                                    <Element_del,
                                                    Element,
                                                    Extension,
                                                    TdomAttributeException>()
            {
                public Element_del newInstance(
                                ContentMapping mapping,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException,
                                        TdomContentException
                {
                    return Element_del.parse(mapping, extension, listener);
                }

                public Element_del newInstance(
                            SAXEventStream input,
                            Extension extension,
                            TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException, TdomContentException,
                           TdomXmlException
                {
                    return Element_del.parse(input, extension, listener);
                }

            };
        }
        return parseClosure;
    }


    static TypedContent.DecodingConstructor<? extends Element_del,
                                                    Extension,
                                                    TdomAttributeException> getDecodeClosure()
    {
        // Built once and cached in decodeClosure; it forwards to decode.
        if (decodeClosure==null) {
            decodeClosure = new TypedContent.DecodingConstructor
                                                    <Element_del,
                                                    Extension,
                                                    TdomAttributeException>()
            {
                public Element_del newInstance(
                                DecodingInputStream input,
                                Extension extension)
                            throws TdomAttributeException,
                                        java.io.IOException,
                                        TdomContentException
                {
                    return Element_del.decode(input, extension);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Initialize the attributes with the values given in the attribute list
     * of the TDOM representation.
     */
    @Override
    protected void initAttrs(Attributes other_attrs)
                    throws TdomAttributeSyntaxException
    {
        // Overwrites every attribute field from the SAX list: names that are present get new
        // instances and missing ones are reset to their unspecified instances, so any attribute
        // set before this call is lost.
        attr_id = Attr_id.from(other_attrs);
        attr_class = Attr_class.from(other_attrs);
        attr_style = Attr_style.from(other_attrs);
        attr_title = Attr_title.from(other_attrs);
        attr_lang = Attr_lang.from(other_attrs);
        attr_xml_lang = Attr_xml_lang.from(other_attrs);
        attr_dir = Attr_dir.from(other_attrs);
        attr_onclick = Attr_onclick.from(other_attrs);
        attr_ondblclick = Attr_ondblclick.from(other_attrs);
        attr_onmousedown = Attr_onmousedown.from(other_attrs);
        attr_onmouseup = Attr_onmouseup.from(other_attrs);
        attr_onmouseover = Attr_onmouseover.from(other_attrs);
        attr_onmousemove = Attr_onmousemove.from(other_attrs);
        attr_onmouseout = Attr_onmouseout.from(other_attrs);
        attr_onkeypress = Attr_onkeypress.from(other_attrs);
        attr_onkeydown = Attr_onkeydown.from(other_attrs);
        attr_onkeyup = Attr_onkeyup.from(other_attrs);
        attr_cite = Attr_cite.from(other_attrs);
        attr_datetime = Attr_datetime.from(other_attrs);
    }


    
    /**
     * Zero or more: parses while the next start tag is del and returns an empty array when none
     * follows.
     */
    static Element_del[] parseStar(
                        SAXEventStream source,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                throws TdomAttributeException,
                                TdomContentException,
                                TdomXmlException
    {
        ArrayList<Element_del> alist = new ArrayList<Element_del>();
        while (lookahead(source,extension, false)) {
            alist.add(parse(source, extension, listener));
        }
        return alist.toArray(new Element_del[alist.size()]);
    }
    

    /**
     * One or more: the first parse runs without a lookahead check, so a stream not positioned at a
     * del start tag goes straight to parse; further elements are taken while lookahead succeeds.
     */
    static Element_del[] parsePlus(
                        SAXEventStream source,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                throws TdomAttributeException,
                                TdomContentException,
                                TdomXmlException
    {
        ArrayList<Element_del> alist = new ArrayList<Element_del>();
        do {
            alist.add(parse(source, extension, listener));
        }
        while (lookahead(source,extension, false));
        return alist.toArray(new Element_del[alist.size()]);
        
    }
    

    /**
     * Returns null when the next start tag is not del, otherwise one parsed element.
     */
    static Element_del parseOptional(
                        SAXEventStream source,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                throws TdomAttributeException,
                                TdomContentException,
                                TdomXmlException
    {
        if (lookahead(source,extension, false)) {
            return parse(source, extension, listener);
        } else {
            return null;
        }
    }

    /**
     * Answers only from source.lookaheadStartElement for this element's namespace name.
     */
    static boolean lookahead(
                        SAXEventStream source,
                        Extension extension,
                        boolean failWithException)
    {
        if (source.lookaheadStartElement(name))
        {
            return true;
        } else {
            return false;
        }
    }
    
    public static Element_del parse(
                        final SAXEventStream source,
                        Extension extension,
                        final TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException,
                                TdomContentException,
                                TdomXmlException
    {
        // The start location is taken before the start tag is matched; the end location after the
        // content but before the end tag, and both are stored on the element below.
        Location start_location = source.getLocation();

        final Attributes attrs = matchStartElement(source, name);
        // Child nodes are parsed through the shared factory; EMPTY_CONTENT serves as the array
        // argument.
        Content[] content = parseMixed(factory(), source, extension, listener,
                                             EMPTY_CONTENT);

        Location end_location = source.getLocation();

        matchEndElement(source, name);

        // Built through the checked constructor with an anonymous initAttrs override that installs
        // the start tag's attributes, the same pattern decode uses.
        Element_del parsed_element =
            new Element_del(content)
            {
                @Override
                protected void initAttrs() throws TdomAttributeSyntaxException
                {
                    initAttrs(attrs);
                }
            };
        parsed_element.setLocation(start_location, end_location);
        // The listener is told about the element only after it is fully built and located; a null
        // listener is allowed.
        if (listener!=null) listener.element(parsed_element);
        return parsed_element;
                                }
    

    /**
     * Takes consecutive del elements from an iterator of already built elements, matching by tag
     * index; returns an empty array if the first one is not del.
     */
    static Element_del[] semiparseStar(
                        LookaheadIterator<? extends Element> source)
                        throws TdomContentException
    {
        ArrayList<Element_del> alist = new ArrayList<Element_del>();
        while (lookahead(source,false)) {
            alist.add(semiparse(source));
        }
        return alist.toArray(new Element_del[alist.size()]);
    }
    

    /**
     * One or more: the first semiparse runs unchecked, so an empty iterator or a different element
     * raises its exception there.
     */
    static Element_del[] semiparsePlus(
                        LookaheadIterator<? extends Element> source)
                        throws TdomContentException
    {
        ArrayList<Element_del> alist = new ArrayList<Element_del>();
        do {
            alist.add(semiparse(source));
        }
        while (lookahead(source,false));
        return alist.toArray(new Element_del[alist.size()]);
        
        
    }
    

    /**
     * Returns null when the next element is not del or the iterator is empty.
     */
    @Opt
    static Element_del semiparseOptional(
                        LookaheadIterator<? extends Element > source)
                        throws TdomContentException
    {
        if (lookahead(source,false)) {
            return semiparse(source);
        } else {
            return null;
        }
    }
    
    static boolean lookahead(
                        LookaheadIterator<? extends Element> source,
                        boolean failWithException)
    {
        // hasNext is tested first, so lookahead(0) is only called on an iterator that has an
        // element.
        if (source.hasNext()
            &&
            source.lookahead(0).getTagIndex() == Element_del.TAG_INDEX)
        {
            return true;
        } else {
            return false;
        }
    }
    
    static Element_del semiparse(
                        LookaheadIterator<? extends Element > source)
                        throws TdomContentException
    {
        // An exhausted iterator raises a content-end exception; a different element raises a
        // content exception carrying its name, and next() is called only when the tag index
        // matches.
        if (!source.hasNext()) throw new TdomContentEndException(null);

        Element element = source.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX) {
            return (Element_del)source.next();
        } else {
            throw new TdomContentException(null, element.getName());
        }

    }
    
    

    /**
     * Double dispatch: the visitor's overload for Element_del is chosen from this call's static
     * type.
     */
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    /**
     * Double dispatch for matchers; Attr_cite and Attr_datetime use their own Matcher type instead
     * of BaseMatcher.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    //==========================================================================
    // EXTENSION POINTS FOR INHERITING CLASSES
    //==========================================================================
    /**
     * Hook for inheriting classes to initialize attributes; invoked by the
     * checked constructors.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException
    {
        // empty implementation
    }

    /** Does nothing; may be overridden by inheriting classes.
     */
    protected void initAttrsSafe()
    {
        // empty implementation
    }


    // ==========================================================================
    // PUBLIC METHODS
    // ==========================================================================

    public final Element_del checkRequiredAttrs()
    {
        // no implicitly_required attributes
        return this;
    }

    /**
     * Lists only cite and datetime, the attribute classes nested in this class, together with the
     * element's name and class.
     */
    @User
    static public TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_del.class,
            Attr_cite.getInterfaceInfo(),
            Attr_datetime.getInterfaceInfo());
    }

}
