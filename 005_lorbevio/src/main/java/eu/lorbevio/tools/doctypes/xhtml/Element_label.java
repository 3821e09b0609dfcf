/*
 * Models an XHTML label element as a typed node: twenty-one attribute fields plus a checked list
 * of mixed content items, each either text or an element from one of two inline groups. Instances
 * are built along several paths that all fill the same fields: from a DOM element or content
 * mapping, from a SAX event stream, by semiparsing already-typed children, by decoding a binary
 * stream, or directly from Content values. Attribute values from SAX or decoded input arrive
 * through the overridable initAttrs hook, which the parse and decode paths replace with anonymous
 * subclasses. A shared, lazily created ContentFactory maps child element names to the content
 * alternatives. Encoding writes the attributes and content in a fixed order that decode reads
 * back.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.IdRefAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
 * For element <em>&lt;label></em>.<br>
 * 
 * <pre>
 * complexType:
 * (#PCDATA|Element_misc_inline|Element_inline)*
 * </pre>
 * 
 **/
@User
public class Element_label extends Element_inline_forms
    implements Attr_id.Owner,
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
               Attr_accesskey.Owner,
               Attr_onfocus.Owner,
               Attr_onblur.Owner,
               TypedElement.MixedContentContainer,
               Identifiable,
               Visitable<Visitor>,
               Matchable<BaseMatcher>
{
    /**
     * An element counts as a label in the semiparsing lookahead exactly when its getTagIndex()
     * equals this value.
     */
    public static final int TAG_INDEX=58;

    /**
     * Typed value of the implied for attribute, an ID reference with no default; a label holds one
     * instance, which is either the shared unspecified sentinel or its own parsed or created
     * object.
     */
    @User
    public static class Attr_for extends IdRefAttribute
        implements Visitable<Visitor>,Matchable<Matcher>,ImpliedAttribute
    {
        ////////// Namespace name
        @User
        public static final NamespaceName namespaceName=new NamespaceName("","","for");

        ////////// fields
        final static String defaultValue=null;
        /**
         * Shared sentinel meaning the attribute is absent; the static initializer marks it
         * unspecified once, and the element's attr_for field starts out pointing at it, so an
         * identity comparison with this object tells whether a value was ever supplied.
         */
        public final static Attr_for unspecified;static{unspecified=new Attr_for();unspecified.makeUnspecified();}

        ////////// constructors
        Attr_for() {}
        /**
         * Parses the given text as an ID reference; bad syntax is reported as
         * TdomAttributeSyntaxException.
         */
        Attr_for(@Opt String s)
            throws TdomAttributeSyntaxException
        { super(s); }

        ////////// Visitation
        public void host(Visitor v){ v.visit(this); }
        /**
         * Double dispatch: the matcher's overload for Attr_for runs, just as host hands this
         * object to the visitor's matching visit method.
         */
        public void identify(Matcher m){ m.action(this); }

        ////////// getters and setters

        public final NamespaceName getNamespaceName() { return namespaceName; }

        //////////// attribute-specific methods

        public void checkRequired()
        {
        }

        /**
         * Looks the attribute up on a DOM element by its namespace name; when it is absent, the
         * shared unspecified instance is returned rather than a new object.
         */
        @User
        public static Attr_for from(org.w3c.dom.Element e)
            throws TdomAttributeSyntaxException
        {
            @Opt String v=find(e,namespaceName);
            return (v!=null) ? new Attr_for(v) : unspecified;
        }

        /**
         * Same lookup against SAX attributes, used by initAttrs(Attributes) further down.
         */
        @User
        public static Attr_for from(Attributes a)
            throws TdomAttributeSyntaxException
        {
            @Opt String v=find(a,namespaceName);
            return (v!=null) ? new Attr_for(v) : unspecified;
        }


        /**
         * These fixed answers match the implied declaration: the attribute is optional, not fixed,
         * and has a null default, so an absent for attribute has no value to fall back on.
         */
        @Override
        public final boolean isOptional() { return true;  }
        @Override
        public final boolean isFixed()    { return false; }
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * Pairs the namespace name with this class so the element's DTD description can list the
         * attribute.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName,Attr_for.class);
        }
    }



    /**
     * One item of the label's mixed content: either plain text or a child element tagged with the
     * alternative it belongs to. As host and identify show, text items have altIndex -1, while
     * element items carry 0 or 1.
     */
    public static class Content
        extends TypedElement.MixedContent<Element,Extension>
        implements Visitable<Visitor>, Matchable<Matcher>
    {
        /**
         * These alternative indices also index the parse and decode closure lists in
         * ContentFactory, so the order of those lists must match these values.
         */
        public static final int ALT_Element_misc_inline = 0 ;
        public static final int ALT_Element_inline      = 1 ;

        ///// parsed content
        public Content(String s)
        { super(s); }

        /**
         * Used by ContentFactory when the alternative has already been worked out from the child's
         * name; the public overloads fix the index from the static type of their argument.
         */
        private Content(int altIndex, Element content)
        { super(altIndex,content); }

        public Content(Element_misc_inline content)
        {  super(ALT_Element_misc_inline, content); }

        public Content(Element_inline content)
        {  super(ALT_Element_inline, content); }

        ///// Visitation methods
        @Override
        public void host(Visitor v)
        {
            // Text is passed to the visitor as PCDATA; element items delegate to the child's own
            // host, so the visitor sees the concrete element type rather than Content.
            if (altIndex == -1)
                v.visit(toPCData());
            else
                ((Element)content).host(v);
        }

        /**
         * Mirrors host: text goes to the matcher as PCDATA, and element items let the child pick
         * its own matcher overload.
         */
        @Override
        public void identify(Matcher m)
        {
            if (this.altIndex == -1)
                m.match(toPCData());
            else
                ((Element)content).identify(m);
        }

        @Override
        public final int getAltCount()
        { return 2; }
        /**
         * Each to-method yields null unless altIndex matches. For example, an item built from an
         * Element_inline has altIndex 1, so isElement_misc_inline() is false and
         * toElement_misc_inline() returns null; a text item answers false and null for both.
         */
        public final boolean isElement_misc_inline()
        { return altIndex == 0; }
        public final Element_misc_inline toElement_misc_inline()
        { return (altIndex == 0) ? (Element_misc_inline)content : null; }
        public final boolean isElement_inline()
        { return altIndex == 1; }
        public final Element_inline toElement_inline()
        { return (altIndex == 1) ? (Element_inline)content : null; }
    }


    /**
     * Shared factory that the mixed-content parsers use to turn child names into alternatives, and
     * alternatives into constructors and Content wrappers.
     */
    private static class ContentFactory
        extends TypedElement.MixedContentFactory<Content,Element,Extension,TdomAttributeException>
    {
        /**
         * Indexed by alternative: position 0 holds the misc-inline closure and position 1 the
         * inline closure, matching ALT_Element_misc_inline and ALT_Element_inline.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures;
        private static final ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures;

        /**
         * Filled once at class initialization; the order of the add calls sets each closure's
         * index, so reordering them would send children to the wrong constructor.
         */
        static
        {
            parseClosures=new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();
            parseClosures.add(Element_misc_inline.getParseClosure()); // ALT 0
            parseClosures.add(Element_inline.getParseClosure()); // ALT 1

            decodeClosures=new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();
            decodeClosures.add(Element_misc_inline.getDecodeClosure()); // ALT 0
            decodeClosures.add(Element_inline.getDecodeClosure()); // ALT 1
        }

        /**
         * Registers each child element name this content model accepts together with its
         * alternative.
         */
        ContentFactory()
        {
            super(true);

            // del, script and ins belong to the misc-inline group; every other name registered
            // below maps to the inline group.
            mapAlt(Element_del.name,Content.ALT_Element_misc_inline);
            mapAlt(Element_script.name,Content.ALT_Element_misc_inline);
            mapAlt(Element_ins.name,Content.ALT_Element_misc_inline);
            mapAlt(Element_br.name,Content.ALT_Element_inline);
            mapAlt(Element_bdo.name,Content.ALT_Element_inline);
            mapAlt(Element_map.name,Content.ALT_Element_inline);
            mapAlt(Element_span.name,Content.ALT_Element_inline);
            mapAlt(Element_img.name,Content.ALT_Element_inline);
            mapAlt(Element_object.name,Content.ALT_Element_inline);
            mapAlt(Element_a.name,Content.ALT_Element_inline);
            mapAlt(Element_tt.name,Content.ALT_Element_inline);
            mapAlt(Element_small.name,Content.ALT_Element_inline);
            mapAlt(Element_big.name,Content.ALT_Element_inline);
            mapAlt(Element_b.name,Content.ALT_Element_inline);
            mapAlt(Element_i.name,Content.ALT_Element_inline);
            mapAlt(Element_sub.name,Content.ALT_Element_inline);
            mapAlt(Element_strong.name,Content.ALT_Element_inline);
            mapAlt(Element_code.name,Content.ALT_Element_inline);
            mapAlt(Element_samp.name,Content.ALT_Element_inline);
            mapAlt(Element_acronym.name,Content.ALT_Element_inline);
            mapAlt(Element_var.name,Content.ALT_Element_inline);
            mapAlt(Element_em.name,Content.ALT_Element_inline);
            mapAlt(Element_kbd.name,Content.ALT_Element_inline);
            mapAlt(Element_dfn.name,Content.ALT_Element_inline);
            mapAlt(Element_sup.name,Content.ALT_Element_inline);
            mapAlt(Element_q.name,Content.ALT_Element_inline);
            mapAlt(Element_cite.name,Content.ALT_Element_inline);
            mapAlt(Element_abbr.name,Content.ALT_Element_inline);
            mapAlt(Element_button.name,Content.ALT_Element_inline);
            mapAlt(Element_input.name,Content.ALT_Element_inline);
            mapAlt(Element_select.name,Content.ALT_Element_inline);
            mapAlt(Element_textarea.name,Content.ALT_Element_inline);
            // label is listed among its own inline children, so this mapping accepts nested label
            // elements.
            mapAlt(Element_label.name,Content.ALT_Element_inline);
        }

        /**
         * Wraps character data as a text item.
         */
        public Content createContent(String s)
        { return new Content(s); }

        /**
         * Casts the parsed child to Element; altIndex is taken as given, so it has to come from
         * the name mapping above.
         */
        public Content createContent(int altIndex, TypedElement content)
        { return new Content(altIndex,(Element)content); }

        /**
         * Looks up by alternative index; an index outside 0..1 makes the ArrayList throw
         * IndexOutOfBoundsException.
         */
        public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> getParseClosure(int altIndex)
        { return parseClosures.get(altIndex); }

        public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure(int altIndex)
        { return decodeClosures.get(altIndex); }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Basic instance data
    ////////////////////////////////////////////////////////////////////////////


    ////////// all attributes
    private Attr_id attr_id=Attr_id.unspecified;
    /**
     * Each attribute field, like attr_id above, starts at its type's shared unspecified sentinel
     * and is replaced only when a value is parsed or a getAttr_ method is called; the readAttr_
     * methods return the field as it is, sentinel included.
     */
    private Attr_class attr_class=Attr_class.unspecified;
    private Attr_style attr_style=Attr_style.unspecified;
    private Attr_title attr_title=Attr_title.unspecified;
    private Attr_lang attr_lang=Attr_lang.unspecified;
    private Attr_xml_lang attr_xml_lang=Attr_xml_lang.unspecified;
    private Attr_dir attr_dir=Attr_dir.unspecified;
    private Attr_onclick attr_onclick=Attr_onclick.unspecified;
    private Attr_ondblclick attr_ondblclick=Attr_ondblclick.unspecified;
    private Attr_onmousedown attr_onmousedown=Attr_onmousedown.unspecified;
    private Attr_onmouseup attr_onmouseup=Attr_onmouseup.unspecified;
    private Attr_onmouseover attr_onmouseover=Attr_onmouseover.unspecified;
    private Attr_onmousemove attr_onmousemove=Attr_onmousemove.unspecified;
    private Attr_onmouseout attr_onmouseout=Attr_onmouseout.unspecified;
    private Attr_onkeypress attr_onkeypress=Attr_onkeypress.unspecified;
    private Attr_onkeydown attr_onkeydown=Attr_onkeydown.unspecified;
    private Attr_onkeyup attr_onkeyup=Attr_onkeyup.unspecified;
    private Attr_for attr_for=Attr_for.unspecified;
    private Attr_accesskey attr_accesskey=Attr_accesskey.unspecified;
    private Attr_onfocus attr_onfocus=Attr_onfocus.unspecified;
    private Attr_onblur attr_onblur=Attr_onblur.unspecified;

    ////////// content
    private static ContentFactory factory;

    /**
     * Live, final list of mixed content items: constructors append to it, setContent replaces what
     * it holds, and getContent exposes it directly.
     */
    @User
    public final CheckedList<Content> content=new CheckedList<Content>();

    ////////// nullary constructor

    @User
    public static final Content[] EMPTY_CONTENT=new Content[0];

    ////////////////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////////////////


    public static final String TAG_NAME="label";

    /**
     * XHTML namespace with an empty prefix; together with the local name these form the element
     * name used to match start tags in lookahead and parse, and to register label in the
     * content-factory mapping.
     */
    static final String namespaceURI="http://www.w3.org/1999/xhtml";
    static final String     prefix="";
    static final String     localName="label";
    
    public static final NamespaceName name = new NamespaceName(namespaceURI,prefix,localName);

    ////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////

    ////////// value initializing

    protected void initAttrs()
        throws TdomAttributeSyntaxException
    {
    }

    /**
     * Hook for attribute setup declared without checked exceptions; it is empty here and runs
     * after initAttrs in the Content constructor.
     */
    protected void initAttrsSafe()
    {
    }

    ///// parsed

    public Element_label(Content ... content)
        throws TdomAttributeSyntaxException
    {
        super(name);

        // Content is added before initAttrs runs, and set() is called last.
        this.content.addAll(Arrays.asList(content));

        // The anonymous subclasses in parse and decode override initAttrs to apply the captured
        // SAX attributes; a syntax error gets this element attached as context before it is
        // rethrown.
        try             { initAttrs(); }
        catch (TdomAttributeSyntaxException e) { e.setContext(this); throw e; }

        initAttrsSafe();

        set();
    }

    /**
     * DOM path: each attribute is read directly from the DOM element, and absent ones keep the
     * shared sentinel; then the child nodes are parsed into content through the shared factory,
     * with the listener passed along.
     */
    private Element_label(org.w3c.dom.Element domElement, Extension xdata, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
    {
        // The DOM element goes to the superclass instead of the name constant; unlike the public
        // constructors, this path does not call initAttrs, initAttrsSafe or set.
        super(domElement);

        // 1. parse all attributes
        attr_id=Attr_id.from(domElement);
        attr_class=Attr_class.from(domElement);
        attr_style=Attr_style.from(domElement);
        attr_title=Attr_title.from(domElement);
        attr_lang=Attr_lang.from(domElement);
        attr_xml_lang=Attr_xml_lang.from(domElement);
        attr_dir=Attr_dir.from(domElement);
        attr_onclick=Attr_onclick.from(domElement);
        attr_ondblclick=Attr_ondblclick.from(domElement);
        attr_onmousedown=Attr_onmousedown.from(domElement);
        attr_onmouseup=Attr_onmouseup.from(domElement);
        attr_onmouseover=Attr_onmouseover.from(domElement);
        attr_onmousemove=Attr_onmousemove.from(domElement);
        attr_onmouseout=Attr_onmouseout.from(domElement);
        attr_onkeypress=Attr_onkeypress.from(domElement);
        attr_onkeydown=Attr_onkeydown.from(domElement);
        attr_onkeyup=Attr_onkeyup.from(domElement);
        // for is the only attribute whose type is nested in this class; the rest use attribute
        // types declared elsewhere in the package.
        attr_for=Attr_for.from(domElement); // DECLARED ATTRIBUTE
        attr_accesskey=Attr_accesskey.from(domElement);
        attr_onfocus=Attr_onfocus.from(domElement);
        attr_onblur=Attr_onblur.from(domElement);

        // 2. parse content
        parseMixed(factory(), xdata, listener, domElement, content);
    }

    Element_label(ContentMapping mapping, Extension xdata, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
    {
        // Extracts the DOM element from the mapping and continues on the DOM path above.
        this(extractElement(mapping), xdata, listener);
    }

    ///// safely parsed

    public Element_label(TypedAttribute.SafeValues preAtts, Content ... content)
    {
        // Builds without calling initAttrs, so no attribute syntax exception can arise;
        // initAttrsSafe runs before the content is added, and set() runs last.
        super(name);
        initAttrsSafe();
        this.content.addAll(Arrays.asList(content));
        set();
    }

    /**
     * Convenience form: the text becomes a single text item, so new Element_label("Name") holds
     * one Content.
     */
    @User
    public Element_label(String text)
        throws TdomAttributeSyntaxException
    { this(new Content(text)); }

    /**
     * Same single-text-item form as above, built through the constructor that never calls
     * initAttrs.
     */
    @User
    public Element_label(TypedAttribute.SafeValues preAtts, String text)
    { this(preAtts,new Content(text)); }

    ///// semiparsed

    @SafeVarargs
    private Element_label(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension> ... content)
        throws TdomContentException
    {
        // Semiparsing core: already-typed children are sorted into content items by the shared
        // factory, and attributes are left to the public constructors that chain here.
        super(name);
        semiparseMixed(factory(), content, this.content);
        set();
    }

    /**
     * Semiparsing with SAX attributes: the content is sorted first, then the attributes are read
     * when given, followed by the initAttrs hook and initAttrsSafe; a null attr leaves every
     * attribute at its sentinel.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_label(@Opt Attributes attr, TypedSubstantial<Extension> ... content)
        throws TdomContentException, TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts,content);
        if (attr!=null)  initAttrs(attr);
        // A syntax error is tagged with this element as context before it is rethrown.
        try { initAttrs(); } catch (TdomAttributeSyntaxException e) { e.setContext(this); throw e; }
        initAttrsSafe();
    }

    /**
     * Without attributes, only the content is sorted; this path does not run the initAttrs hook or
     * initAttrsSafe.
     */
    @SafeVarargs
    public Element_label(TypedSubstantial<Extension> ... content)
        throws TdomContentException, TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts,content);
    }

    ///// empty (parsed)

    @User
    public Element_label()
        throws TdomAttributeSyntaxException
    { this(EMPTY_CONTENT); }

    ////////////////////////////////////////////////////////////////////////////
    // Post initialization work and validation
    ////////////////////////////////////////////////////////////////////////////

    public void set() {}

    ////////////////////////////////////////////////////////////////////////////
    // Encoding, decoding
    ////////////////////////////////////////////////////////////////////////////

    public final void encode(EncodingOutputStream out, Extension xdata)
        throws IOException
    {
        // Writes the attributes in the same fixed order as __getAllAttrs and initAttrs, then hands
        // the content size and an iterator over the items to encodeMixed; decode reads this layout
        // back.
        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);

        encoder.encode(attr_id,xdata);
        encoder.encode(attr_class,xdata);
        encoder.encode(attr_style,xdata);
        encoder.encode(attr_title,xdata);
        encoder.encode(attr_lang,xdata);
        encoder.encode(attr_xml_lang,xdata);
        encoder.encode(attr_dir,xdata);
        encoder.encode(attr_onclick,xdata);
        encoder.encode(attr_ondblclick,xdata);
        encoder.encode(attr_onmousedown,xdata);
        encoder.encode(attr_onmouseup,xdata);
        encoder.encode(attr_onmouseover,xdata);
        encoder.encode(attr_onmousemove,xdata);
        encoder.encode(attr_onmouseout,xdata);
        encoder.encode(attr_onkeypress,xdata);
        encoder.encode(attr_onkeydown,xdata);
        encoder.encode(attr_onkeyup,xdata);
        encoder.encode(attr_for,xdata);
        encoder.encode(attr_accesskey,xdata);
        encoder.encode(attr_onfocus,xdata);
        encoder.encode(attr_onblur,xdata);

        encodeMixed(out,xdata, content.size(), content.iterator());
    }

    /**
     * Reverses encode: reads the attributes back as SAX attributes, decodes the content, and then
     * builds the element through an anonymous subclass whose initAttrs hook applies those
     * attributes with null locations.
     */
    static Element_label decode(DecodingInputStream in, Extension xdata)
        throws TdomAttributeException,IOException,TdomContentException
    {
        // 21 equals the number of attributes encode writes, one for each attribute field.
        final Attributes attr = new TypedElement.AttributeDecoder(in).decode(21);
        // Content is decoded before construction; the attributes are applied inside the
        // constructor when it calls the overridden initAttrs.
        return new Element_label(decodeMixed(factory(), in, xdata,Content.class,1)){ protected void initAttrs() throws TdomAttributeSyntaxException
                                          { initAttrs(null,null,attr); } };
    }

    ////////////////////////////////////////////////////////////////////////////
    // Debugging (tracing, debugging, dumping)
    ////////////////////////////////////////////////////////////////////////////

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> retval)
    {
        // Appends the underlying node of each content item to the caller's list, in list order.
        for (Content c:content) retval.add(c.getContent());
    }

    ////////////////////////////////////////////////////////////////////////////
    // Getters, setters
    ////////////////////////////////////////////////////////////////////////////

    public final int getTagIndex() { return TAG_INDEX; } // PERFORMANCE

    ///// Attribute access methods

    ///////////////////////// id (eu.lorbevio.tools.doctypes.xhtml.Attr_id)

    @User
    public final Attr_id getAttr_id()
    {
        // Replaces the shared sentinel with a fresh instance on first access, so the caller gets
        // an object belonging to this element; every other getAttr_ method follows the same
        // pattern.
        if (attr_id==Attr_id.unspecified) attr_id=new Attr_id();
        return attr_id;
    }

    /**
     * Returns the stored value unchanged, which may be the shared sentinel; comparing it with
     * Attr_id.unspecified tests for absence without creating an instance.
     */
    @User
    public final Attr_id readAttr_id()
    { return attr_id; }

    ///////////////////////// class (eu.lorbevio.tools.doctypes.xhtml.Attr_class)

    @User
    public final Attr_class getAttr_class()
    {
        if (attr_class==Attr_class.unspecified) attr_class=new Attr_class();
        return attr_class;
    }

    @User
    public final Attr_class readAttr_class()
    { return attr_class; }

    ///////////////////////// style (eu.lorbevio.tools.doctypes.xhtml.Attr_style)

    @User
    public final Attr_style getAttr_style()
    {
        if (attr_style==Attr_style.unspecified) attr_style=new Attr_style();
        return attr_style;
    }

    @User
    public final Attr_style readAttr_style()
    { return attr_style; }

    ///////////////////////// title (eu.lorbevio.tools.doctypes.xhtml.Attr_title)

    @User
    public final Attr_title getAttr_title()
    {
        if (attr_title==Attr_title.unspecified) attr_title=new Attr_title();
        return attr_title;
    }

    @User
    public final Attr_title readAttr_title()
    { return attr_title; }

    ///////////////////////// lang (eu.lorbevio.tools.doctypes.xhtml.Attr_lang)

    @User
    public final Attr_lang getAttr_lang()
    {
        if (attr_lang==Attr_lang.unspecified) attr_lang=new Attr_lang();
        return attr_lang;
    }

    @User
    public final Attr_lang readAttr_lang()
    { return attr_lang; }

    ///////////////////////// xml_lang (eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang)

    @User
    public final Attr_xml_lang getAttr_xml_lang()
    {
        if (attr_xml_lang==Attr_xml_lang.unspecified) attr_xml_lang=new Attr_xml_lang();
        return attr_xml_lang;
    }

    @User
    public final Attr_xml_lang readAttr_xml_lang()
    { return attr_xml_lang; }

    ///////////////////////// dir (eu.lorbevio.tools.doctypes.xhtml.Attr_dir)

    @User
    public final Attr_dir getAttr_dir()
    {
        if (attr_dir==Attr_dir.unspecified) attr_dir=new Attr_dir();
        return attr_dir;
    }

    @User
    public final Attr_dir readAttr_dir()
    { return attr_dir; }

    ///////////////////////// onclick (eu.lorbevio.tools.doctypes.xhtml.Attr_onclick)

    @User
    public final Attr_onclick getAttr_onclick()
    {
        if (attr_onclick==Attr_onclick.unspecified) attr_onclick=new Attr_onclick();
        return attr_onclick;
    }

    @User
    public final Attr_onclick readAttr_onclick()
    { return attr_onclick; }

    ///////////////////////// ondblclick (eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick)

    @User
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (attr_ondblclick==Attr_ondblclick.unspecified) attr_ondblclick=new Attr_ondblclick();
        return attr_ondblclick;
    }

    @User
    public final Attr_ondblclick readAttr_ondblclick()
    { return attr_ondblclick; }

    ///////////////////////// onmousedown (eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown)

    @User
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (attr_onmousedown==Attr_onmousedown.unspecified) attr_onmousedown=new Attr_onmousedown();
        return attr_onmousedown;
    }

    @User
    public final Attr_onmousedown readAttr_onmousedown()
    { return attr_onmousedown; }

    ///////////////////////// onmouseup (eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup)

    @User
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (attr_onmouseup==Attr_onmouseup.unspecified) attr_onmouseup=new Attr_onmouseup();
        return attr_onmouseup;
    }

    @User
    public final Attr_onmouseup readAttr_onmouseup()
    { return attr_onmouseup; }

    ///////////////////////// onmouseover (eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover)

    @User
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (attr_onmouseover==Attr_onmouseover.unspecified) attr_onmouseover=new Attr_onmouseover();
        return attr_onmouseover;
    }

    @User
    public final Attr_onmouseover readAttr_onmouseover()
    { return attr_onmouseover; }

    ///////////////////////// onmousemove (eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove)

    @User
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (attr_onmousemove==Attr_onmousemove.unspecified) attr_onmousemove=new Attr_onmousemove();
        return attr_onmousemove;
    }

    @User
    public final Attr_onmousemove readAttr_onmousemove()
    { return attr_onmousemove; }

    ///////////////////////// onmouseout (eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout)

    @User
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (attr_onmouseout==Attr_onmouseout.unspecified) attr_onmouseout=new Attr_onmouseout();
        return attr_onmouseout;
    }

    @User
    public final Attr_onmouseout readAttr_onmouseout()
    { return attr_onmouseout; }

    ///////////////////////// onkeypress (eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress)

    @User
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (attr_onkeypress==Attr_onkeypress.unspecified) attr_onkeypress=new Attr_onkeypress();
        return attr_onkeypress;
    }

    @User
    public final Attr_onkeypress readAttr_onkeypress()
    { return attr_onkeypress; }

    ///////////////////////// onkeydown (eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown)

    @User
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (attr_onkeydown==Attr_onkeydown.unspecified) attr_onkeydown=new Attr_onkeydown();
        return attr_onkeydown;
    }

    @User
    public final Attr_onkeydown readAttr_onkeydown()
    { return attr_onkeydown; }

    ///////////////////////// onkeyup (eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup)

    @User
    public final Attr_onkeyup getAttr_onkeyup()
    {
        if (attr_onkeyup==Attr_onkeyup.unspecified) attr_onkeyup=new Attr_onkeyup();
        return attr_onkeyup;
    }

    @User
    public final Attr_onkeyup readAttr_onkeyup()
    { return attr_onkeyup; }

    ///////////////////////// for (eu.lorbevio.tools.doctypes.xhtml.Element_label.Attr_for)

    @User
    public final Attr_for getAttr_for()
    {
        // Calling this on an element without a for attribute swaps in a new Attr_for, so a later
        // readAttr_for() no longer returns the sentinel.
        if (attr_for==Attr_for.unspecified) attr_for=new Attr_for();
        return attr_for;
    }

    @User
    public final Attr_for readAttr_for()
    { return attr_for; }

    ///////////////////////// accesskey (eu.lorbevio.tools.doctypes.xhtml.Attr_accesskey)

    @User
    public final Attr_accesskey getAttr_accesskey()
    {
        if (attr_accesskey==Attr_accesskey.unspecified) attr_accesskey=new Attr_accesskey();
        return attr_accesskey;
    }

    @User
    public final Attr_accesskey readAttr_accesskey()
    { return attr_accesskey; }

    ///////////////////////// onfocus (eu.lorbevio.tools.doctypes.xhtml.Attr_onfocus)

    @User
    public final Attr_onfocus getAttr_onfocus()
    {
        if (attr_onfocus==Attr_onfocus.unspecified) attr_onfocus=new Attr_onfocus();
        return attr_onfocus;
    }

    @User
    public final Attr_onfocus readAttr_onfocus()
    { return attr_onfocus; }

    ///////////////////////// onblur (eu.lorbevio.tools.doctypes.xhtml.Attr_onblur)

    @User
    public final Attr_onblur getAttr_onblur()
    {
        if (attr_onblur==Attr_onblur.unspecified) attr_onblur=new Attr_onblur();
        return attr_onblur;
    }

    @User
    public final Attr_onblur readAttr_onblur()
    { return attr_onblur; }


    /**
     * Array in the same order as encode, holding whatever each field currently refers to,
     * sentinels included.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[]
            {   attr_id ,
                attr_class ,
                attr_style ,
                attr_title ,
                attr_lang ,
                attr_xml_lang ,
                attr_dir ,
                attr_onclick ,
                attr_ondblclick ,
                attr_onmousedown ,
                attr_onmouseup ,
                attr_onmouseover ,
                attr_onmousemove ,
                attr_onmouseout ,
                attr_onkeypress ,
                attr_onkeydown ,
                attr_onkeyup ,
                attr_for ,
                attr_accesskey ,
                attr_onfocus ,
                attr_onblur ,
            };
    }


    ///// Content methods

    private static ContentFactory factory()
    {
        // Created on first use and then shared by every label; its constructor registers all the
        // child-name mappings.
        if (factory==null) factory=new ContentFactory();
        return factory;
    }

    @User
    public void setContent(Content ... content)
    {
        // Clears the list before adding, so the call replaces rather than appends; with no
        // arguments, the label ends up empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    /**
     * Returns the live list itself, so changes made through it change this element's content.
     */
    @User
    public List<Content> getContent()
    { return content; }

    ////////////////////////////////////////////////////////////////////////////
    // Parsing
    ////////////////////////////////////////////////////////////////////////////

    static Element_label parse(org.w3c.dom.Element domElement, Extension xdata, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException,
               TdomContentException
    { return new Element_label(domElement,xdata,listener); }

    /**
     * Entry point used by the parse closure below when input arrives as a ContentMapping.
     */
    static Element_label parse(ContentMapping mapping, Extension xdata, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException,
               TdomContentException
    { return new Element_label(mapping,xdata,listener); }

    ////////////////////////////////////////////////////////////////////////////
    // Identifiable
    ////////////////////////////////////////////////////////////////////////////

    @User public String getId() { return getAttr_id().getValue(); }
    /**
     * Both getId and getIdAttribute go through getAttr_id, so asking an element that had no id for
     * its ID puts a new Attr_id in place of the sentinel.
     */
    @User public IdAttribute getIdAttribute() { return getAttr_id(); }

    ////////////////////////////////////////////////////////////////////////////
    // Closure mechanism
    ////////////////////////////////////////////////////////////////////////////

    private static TypedContent.ParsingConstructor<? extends Element_label, Element, Extension, TdomAttributeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_label, Extension, TdomAttributeException> decodeClosure;

    /**
     * Created lazily and then reused; the parse closure routes both ContentMapping and SAX input
     * to the static parse methods, in the same way this class's own ContentFactory obtains
     * closures from Element_misc_inline and Element_inline.
     */
    static TypedContent.ParsingConstructor<? extends Element_label, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure==null)
            parseClosure = new TypedContent.ParsingConstructor<Element_label, Element, Extension, TdomAttributeException>()
            {
                public Element_label newInstance(ContentMapping mapping, Extension xdata, TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException,TdomContentException
                { return Element_label.parse(mapping, xdata, listener); }

                public Element_label newInstance(SAXEventStream s, Extension xdata, TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException,TdomContentException,TdomXmlException
                { return Element_label.parse(s, xdata, listener); }
            };
        return parseClosure;
    }

    /**
     * Same lazy pattern for binary input: the closure forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_label, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure==null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_label, Extension, TdomAttributeException>()
            {
                public Element_label newInstance(DecodingInputStream in, Extension xdata)
                    throws TdomAttributeException,IOException,TdomContentException
                { return Element_label.decode(in,xdata); }
            };
        return decodeClosure;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Attribute initialization from SAX attributes
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initAttrs(Attributes attr)
        throws TdomAttributeSyntaxException
    {
        // Reads every attribute from SAX attributes in the same order as the DOM path; each absent
        // attribute resets its field to the shared sentinel, overwriting any earlier value.
        attr_id=Attr_id.from(attr);
        attr_class=Attr_class.from(attr);
        attr_style=Attr_style.from(attr);
        attr_title=Attr_title.from(attr);
        attr_lang=Attr_lang.from(attr);
        attr_xml_lang=Attr_xml_lang.from(attr);
        attr_dir=Attr_dir.from(attr);
        attr_onclick=Attr_onclick.from(attr);
        attr_ondblclick=Attr_ondblclick.from(attr);
        attr_onmousedown=Attr_onmousedown.from(attr);
        attr_onmouseup=Attr_onmouseup.from(attr);
        attr_onmouseover=Attr_onmouseover.from(attr);
        attr_onmousemove=Attr_onmousemove.from(attr);
        attr_onmouseout=Attr_onmouseout.from(attr);
        attr_onkeypress=Attr_onkeypress.from(attr);
        attr_onkeydown=Attr_onkeydown.from(attr);
        attr_onkeyup=Attr_onkeyup.from(attr);
        attr_for=Attr_for.from(attr);
        attr_accesskey=Attr_accesskey.from(attr);
        attr_onfocus=Attr_onfocus.from(attr);
        attr_onblur=Attr_onblur.from(attr);
    }

    ////////////////////////////////////////////////////////////////////////////
    // Parsing list methods
    ////////////////////////////////////////////////////////////////////////////

    static Element_label[] parseStar(SAXEventStream in, Extension xdata, TypedNode.ParseListener<Element> l)
        throws TdomAttributeException,TdomContentException,TdomXmlException 
    {
        // Zero or more: lookahead gates each parse, so a stream that does not start with a label
        // yields an empty array.
        ArrayList<Element_label> list = new ArrayList<Element_label>();
        while (lookahead(in,xdata,false)) list.add(parse(in,xdata,l));
        return list.toArray(new Element_label[list.size()]);
    }

    static Element_label[] parsePlus(SAXEventStream in, Extension xdata, TypedNode.ParseListener<Element> l)
        throws TdomAttributeException,TdomContentException,TdomXmlException
    {
        ArrayList<Element_label> list = new ArrayList<Element_label>();
        // One or more: the first parse runs without a lookahead check, and later ones continue
        // only while another label start tag follows.
        do list.add(parse(in,xdata,l)); while (lookahead(in,xdata,false));
        return list.toArray(new Element_label[list.size()]);
    }

    static Element_label
        parseOptional(SAXEventStream in, Extension xdata, TypedNode.ParseListener<Element> l)
        throws TdomAttributeException,TdomXmlException,TdomContentException
    {
        // Returns null when the next event is not a label start tag.
        if (lookahead(in,xdata,false)) return parse(in,xdata,l);
        else                           return null;
    }

    static boolean lookahead(SAXEventStream in,Extension xdata, boolean ignorable)
    {
        // True only when the next event is a start tag carrying this element's namespace name.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Parsing
    ////////////////////////////////////////////////////////////////////////////

    public static Element_label parse(SAXEventStream in, Extension xData, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException,
               TdomContentException,
               TdomXmlException
    {
        // Captures the start location before the start tag is consumed.
        final Location begin=in.getLocation();
        // Consumes the start tag and keeps its attributes for the initAttrs override below.
        final Attributes attr=matchStartElement(in,name);
        // Ethereal nodes found right after the start tag are collected here and later attached as
        // the element's preceding ethereals.
        final List preceding = extractEthereals(in);
        Content[] content=parseMixed(factory(), in, xData, listener, EMPTY_CONTENT);
        // The end location is taken before matchEndElement consumes the end tag.
        final Location end=in.getLocation();
        matchEndElement (in,name);
        // The anonymous subclass overrides initAttrs so the constructor applies the captured SAX
        // attributes together with the begin and end locations.
        Element_label element =
            new Element_label(content){ protected void initAttrs() throws TdomAttributeSyntaxException
                                          { initAttrs(begin,end,attr); } };
        if (!preceding.isEmpty()) element.getPrecedingEthereals().addAll(preceding);
        // Ethereals found after the end tag go to the trailing list of the element's ethereal
        // container.
        List trailing = extractEthereals(in);
        if (!trailing.isEmpty())
            element.getEtherealContainer().getTrailingEthereals().addAll(trailing);
        // The listener, when present, hears about the element only once it is complete.
        if (listener!=null) listener.element(element);
        return element;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Semiparsing list methods
    ////////////////////////////////////////////////////////////////////////////

    static Element_label[] semiparseStar(LookaheadIterator<? extends Element> in)
        throws TdomContentException
    {
        // Same zero-or-more loop as parseStar, but over already-typed elements.
        ArrayList<Element_label> list = new ArrayList<Element_label>();
        while (lookahead(in,false)) list.add(semiparse(in));
        return list.toArray(new Element_label[list.size()]);
    }

    static Element_label[] semiparsePlus(LookaheadIterator<? extends Element> in)
        throws TdomContentException 
    {
        ArrayList<Element_label> list = new ArrayList<Element_label>();
        // At least one: the first semiparse runs unchecked and throws if the iterator is empty or
        // the next element is not a label.
        do list.add(semiparse(in)); while (lookahead(in,false));
        return list.toArray(new Element_label[list.size()]);
    }

    static @Opt Element_label
        semiparseOptional(LookaheadIterator<? extends Element> in)
        throws TdomContentException
    {
        // Returns null, consuming nothing, when the next element is absent or not a label.
        if (lookahead(in,false)) return semiparse(in);
        else                     return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean ignorable)
    {
        // Peeks without consuming; an exhausted iterator answers false.
        if (in.hasNext() && in.lookahead(0).getTagIndex() == Element_label.TAG_INDEX)
            return true;
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Semiparsing
    ////////////////////////////////////////////////////////////////////////////

    static Element_label semiparse(LookaheadIterator<? extends Element> in)
        throws TdomContentException
    {
        // An exhausted iterator is reported as TdomContentEndException.
        if (!in.hasNext()) throw new TdomContentEndException(null);
        final Element tree=in.lookahead(0);
        // A different element type is reported with its name, and the iterator is not advanced.
        if (tree.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null,tree.getName());
        // The element is consumed only at this point; the tag index check above makes the cast
        // hold.
        return (Element_label)in.next();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Visitation
    ////////////////////////////////////////////////////////////////////////////

    public void host(Visitor v)
    { v.visit(this); }

    /**
     * Double dispatch to the matcher's overload for labels.
     */
    public void identify(BaseMatcher m)
    { m.action(this); }

    ////////////////////////////////////////////////////////////////////////////
    // Closers
    ////////////////////////////////////////////////////////////////////////////

    public final Element_label checkRequiredAttrs()
    {
        // No attribute of this element is required, so nothing is checked and the element itself
        // is returned for chaining.
        return this;
    }

    ////////////////////////////////////////////////////////////////////////////
    // DTD Interface implementation
    ////////////////////////////////////////////////////////////////////////////

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    { return new TypedDTD.ElementInfo(name,Element_label.class,
                                      Attr_for.getInterfaceInfo()); }

}
