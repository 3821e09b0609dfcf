/*
 * Models one XHTML small element as a typed node with seventeen attribute slots and a list of
 * mixed content, where each entry is either character data or one of two kinds of inline child
 * element. Nodes are built from user content, from a W3C DOM element, from a SAX event stream,
 * from a binary decoding stream, or by semiparsing a sequence of already built elements. Each
 * attribute field starts at its type's shared unspecified instance until it is read from input or
 * created on demand by its get method. All content parsing and decoding goes through one shared
 * ContentFactory. That factory maps child element names to alternatives and hands out the matching
 * parse and decode closures. The user-facing constructors run the initAttrs hook, then
 * initAttrsSafe, then set. The parse and decode paths subclass anonymously so that initAttrs
 * applies the attributes they captured from their input.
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
 * ----------------------------------------------------------------------
 *
 * XHTML element "small".
 */
    @User public
class Element_small
    extends Element_fontstyle
    implements
        Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner,
        Attr_onclick.Owner, Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner,
        Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner,
        TypedElement.MixedContentContainer, 
        Identifiable,
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
//======================================================================
// Interface


//
// Attributes
//
    public final
    Attr_id
    getAttr_id()
    {
        // The comparison is by identity with the shared sentinel. After the first call the field
        // holds a new Attr_id of its own, so readAttr_id no longer returns unspecified and later
        // calls return this same object.
        if (attr_id == Attr_id.unspecified) attr_id = new Attr_id();
        return attr_id;
    }


    public final
    Attr_id
    readAttr_id()
    {
        // Returns the field unchanged and never allocates, so the result may be
        // Attr_id.unspecified; use this instead of getAttr_id to inspect an element without
        // altering it.
        return attr_id;
    }


    public final
    Attr_class
    getAttr_class()
    {
        // Same lazy replacement as getAttr_id: the shared Attr_class.unspecified is swapped for a
        // new instance owned by this element, visible afterwards through readAttr_class and to
        // encode.
        if (attr_class == Attr_class.unspecified) attr_class = new Attr_class();
        return attr_class;
    }


    public final
    Attr_class
    readAttr_class()
    {
        // May return the shared unspecified sentinel; callers must not modify the returned object
        // in that case, since it is not owned by this element.
        return attr_class;
    }


    public final
    Attr_style
    getAttr_style()
    {
        // Like the other get methods, this call changes state: once called, the element holds its
        // own Attr_style instead of the sentinel.
        if (attr_style == Attr_style.unspecified) attr_style = new Attr_style();
        return attr_style;
    }


    public final
    Attr_style
    readAttr_style()
    {
        return attr_style;
    }


    public final
    Attr_title
    getAttr_title()
    {
        if (attr_title == Attr_title.unspecified) attr_title = new Attr_title();
        return attr_title;
    }


    public final
    Attr_title
    readAttr_title()
    {
        return attr_title;
    }


    public final
    Attr_lang
    getAttr_lang()
    {
        if (attr_lang == Attr_lang.unspecified) attr_lang = new Attr_lang();
        return attr_lang;
    }


    public final
    Attr_lang
    readAttr_lang()
    {
        return attr_lang;
    }


    public final
    Attr_xml_lang
    getAttr_xml_lang()
    {
        if (attr_xml_lang == Attr_xml_lang.unspecified) attr_xml_lang = new Attr_xml_lang();
        return attr_xml_lang;
    }


    public final
    Attr_xml_lang
    readAttr_xml_lang()
    {
        return attr_xml_lang;
    }


    public final
    Attr_dir
    getAttr_dir()
    {
        if (attr_dir == Attr_dir.unspecified) attr_dir = new Attr_dir();
        return attr_dir;
    }


    public final
    Attr_dir
    readAttr_dir()
    {
        return attr_dir;
    }


    public final
    Attr_onclick
    getAttr_onclick()
    {
        if (attr_onclick == Attr_onclick.unspecified) attr_onclick = new Attr_onclick();
        return attr_onclick;
    }


    public final
    Attr_onclick
    readAttr_onclick()
    {
        return attr_onclick;
    }


    public final
    Attr_ondblclick
    getAttr_ondblclick()
    {
        if (attr_ondblclick == Attr_ondblclick.unspecified) attr_ondblclick = new Attr_ondblclick();
        return attr_ondblclick;
    }


    public final
    Attr_ondblclick
    readAttr_ondblclick()
    {
        return attr_ondblclick;
    }


    public final
    Attr_onmousedown
    getAttr_onmousedown()
    {
        if (attr_onmousedown == Attr_onmousedown.unspecified) attr_onmousedown = new Attr_onmousedown();
        return attr_onmousedown;
    }


    public final
    Attr_onmousedown
    readAttr_onmousedown()
    {
        return attr_onmousedown;
    }


    public final
    Attr_onmouseup
    getAttr_onmouseup()
    {
        if (attr_onmouseup == Attr_onmouseup.unspecified) attr_onmouseup = new Attr_onmouseup();
        return attr_onmouseup;
    }


    public final
    Attr_onmouseup
    readAttr_onmouseup()
    {
        return attr_onmouseup;
    }


    public final
    Attr_onmouseover
    getAttr_onmouseover()
    {
        if (attr_onmouseover == Attr_onmouseover.unspecified) attr_onmouseover = new Attr_onmouseover();
        return attr_onmouseover;
    }


    public final
    Attr_onmouseover
    readAttr_onmouseover()
    {
        return attr_onmouseover;
    }


    public final
    Attr_onmousemove
    getAttr_onmousemove()
    {
        if (attr_onmousemove == Attr_onmousemove.unspecified) attr_onmousemove = new Attr_onmousemove();
        return attr_onmousemove;
    }


    public final
    Attr_onmousemove
    readAttr_onmousemove()
    {
        return attr_onmousemove;
    }


    public final
    Attr_onmouseout
    getAttr_onmouseout()
    {
        if (attr_onmouseout == Attr_onmouseout.unspecified) attr_onmouseout = new Attr_onmouseout();
        return attr_onmouseout;
    }


    public final
    Attr_onmouseout
    readAttr_onmouseout()
    {
        return attr_onmouseout;
    }


    public final
    Attr_onkeypress
    getAttr_onkeypress()
    {
        if (attr_onkeypress == Attr_onkeypress.unspecified) attr_onkeypress = new Attr_onkeypress();
        return attr_onkeypress;
    }


    public final
    Attr_onkeypress
    readAttr_onkeypress()
    {
        return attr_onkeypress;
    }


    public final
    Attr_onkeydown
    getAttr_onkeydown()
    {
        if (attr_onkeydown == Attr_onkeydown.unspecified) attr_onkeydown = new Attr_onkeydown();
        return attr_onkeydown;
    }


    public final
    Attr_onkeydown
    readAttr_onkeydown()
    {
        return attr_onkeydown;
    }


    public final
    Attr_onkeyup
    getAttr_onkeyup()
    {
        if (attr_onkeyup == Attr_onkeyup.unspecified) attr_onkeyup = new Attr_onkeyup();
        return attr_onkeyup;
    }


    public final
    Attr_onkeyup
    readAttr_onkeyup()
    {
        return attr_onkeyup;
    }


    protected
    TypedAttribute []
    __getAllAttrs()
    {
        // Returns the current fields in the same fixed order used by encode and initAttrs,
        // including any that still hold unspecified sentinels. A new array is built on each call,
        // so replacing entries in it does not change this element's fields.
        return
            new TypedAttribute[]
            { attr_id
            , attr_class
            , attr_style
            , attr_title
            , attr_lang
            , attr_xml_lang
            , attr_dir
            , attr_onclick
            , attr_ondblclick
            , attr_onmousedown
            , attr_onmouseup
            , attr_onmouseover
            , attr_onmousemove
            , attr_onmouseout
            , attr_onkeypress
            , attr_onkeydown
            , attr_onkeyup
            };
    }


    /**
     * Stays null until factory() is first called; after that every parse, semiparse and decode of
     * small content reuses the one instance.
     */
    private static
    ContentFactory
    factory = null;


    private static
    ContentFactory
    factory()
    {
        // Created on first use and then shared by all parsing, semiparsing and decoding of small
        // content.
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }


  //----------------------------------------------------------------------
  // Element content

    @User
    public final
    CheckedList<Content>
    content = new CheckedList<Content>();


    @User
    public
    void
    setContent(Content... cs)
    {
        // The list object itself is kept and only its entries are replaced, so a list obtained
        // earlier from getContent sees the new entries. Calling with no arguments leaves the
        // content empty.
        content.clear();
        content.addAll(Arrays.asList(cs));
    }


    @User
    public
    List<Content>
    getContent()
    {
        // Returns the live field rather than a copy; adding or removing through the result changes
        // this element's content directly.
        return content;
    }


    /**
     * Shared zero-length array used by the no-argument constructor and passed to the SAX
     * parseMixed call as the element-type template for its result.
     */
    @User
    public static final
    Content []
    EMPTY_CONTENT = {};


  //----------------------------------------------------------------------
  //
    @User
    public static
    TypedDTD.ElementInfo
    getInterfaceInfo()
    {
        // Pairs the element's qualified name with this class, built fresh on each call.
        return
            new TypedDTD.ElementInfo(name, Element_small.class);
    }


//======================================================================
// Variables


    private
    Attr_id
    attr_id = Attr_id.unspecified;


    /**
     * Like attr_id above, every attribute field starts at its type's shared unspecified instance,
     * which get methods and the various initAttrs paths replace.
     */
    private
    Attr_class
    attr_class = Attr_class.unspecified;


    private
    Attr_style
    attr_style = Attr_style.unspecified;


    private
    Attr_title
    attr_title = Attr_title.unspecified;


    private
    Attr_lang
    attr_lang = Attr_lang.unspecified;


    private
    Attr_xml_lang
    attr_xml_lang = Attr_xml_lang.unspecified;


    private
    Attr_dir
    attr_dir = Attr_dir.unspecified;


    private
    Attr_onclick
    attr_onclick = Attr_onclick.unspecified;


    private
    Attr_ondblclick
    attr_ondblclick = Attr_ondblclick.unspecified;


    private
    Attr_onmousedown
    attr_onmousedown = Attr_onmousedown.unspecified;


    private
    Attr_onmouseup
    attr_onmouseup = Attr_onmouseup.unspecified;


    private
    Attr_onmouseover
    attr_onmouseover = Attr_onmouseover.unspecified;


    private
    Attr_onmousemove
    attr_onmousemove = Attr_onmousemove.unspecified;


    private
    Attr_onmouseout
    attr_onmouseout = Attr_onmouseout.unspecified;


    private
    Attr_onkeypress
    attr_onkeypress = Attr_onkeypress.unspecified;


    private
    Attr_onkeydown
    attr_onkeydown = Attr_onkeydown.unspecified;


    private
    Attr_onkeyup
    attr_onkeyup = Attr_onkeyup.unspecified;


//======================================================================
//
    public
    Element_small(Content... content)
        throws TdomAttributeSyntaxException
    {
        // name is set by the static initializer, which runs before any instance is created, so it
        // is never null here.
        super(name);

        // The content field initializer has already run by this point, since field initializers
        // execute right after super returns, so appending here is valid.
        this.content.addAll(Arrays.asList(content));

        // In this class initAttrs does nothing, but the anonymous subclasses built in parse and
        // decode override it to apply their captured attributes, so the override runs during this
        // constructor. A syntax error gets this element attached as context before it is rethrown.
        try
            { initAttrs(); }
        catch (TdomAttributeSyntaxException e)
            {
                e.setContext(this);
                throw e;
            }
        // Runs only after initAttrs has succeeded; if initAttrs throws, initAttrsSafe and set are
        // skipped.
        initAttrsSafe();

        set();
    }


    private
    Element_small(
            org.w3c.dom.Element w3c_element,
            Extension extension,
            TypedNode.ParseListener<Element> listener
            )
            throws TdomAttributeException, TdomContentException
       {
        // The DOM path reads every attribute straight from the DOM element and does not call the
        // initAttrs hooks or set.
        super(w3c_element);

        this.attr_id = Attr_id.from(w3c_element);
        this.attr_class = Attr_class.from(w3c_element);
        this.attr_style = Attr_style.from(w3c_element);
        this.attr_title = Attr_title.from(w3c_element);
        this.attr_lang = Attr_lang.from(w3c_element);
        this.attr_xml_lang = Attr_xml_lang.from(w3c_element);
        this.attr_dir = Attr_dir.from(w3c_element);
        this.attr_onclick = Attr_onclick.from(w3c_element);
        this.attr_ondblclick = Attr_ondblclick.from(w3c_element);
        this.attr_onmousedown = Attr_onmousedown.from(w3c_element);
        this.attr_onmouseup = Attr_onmouseup.from(w3c_element);
        this.attr_onmouseover = Attr_onmouseover.from(w3c_element);
        this.attr_onmousemove = Attr_onmousemove.from(w3c_element);
        this.attr_onmouseout = Attr_onmouseout.from(w3c_element);
        this.attr_onkeypress = Attr_onkeypress.from(w3c_element);
        this.attr_onkeydown = Attr_onkeydown.from(w3c_element);
        this.attr_onkeyup = Attr_onkeyup.from(w3c_element);
        // Fills the content field in place through the shared factory, which picks each child's
        // alternative by element name; the listener is handed on for nested elements.
        parseMixed(factory(), extension, listener, w3c_element, content);
    }


    Element_small(
            ContentMapping map,
            Extension extension,
            TypedNode.ParseListener<Element> listener
            )
            throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
       {
        // Takes the element out of the mapping and delegates to the DOM constructor, so both paths
        // share the same attribute reading and content parsing.
        this(extractElement(map), extension, listener);
    }


    public
    Element_small(
            TypedAttribute.SafeValues va,
            Content... content
            )
        {
        // This overload never calls initAttrs, so it declares no attribute syntax exception. It
        // runs initAttrsSafe before adding content, the reverse of the first constructor's order.
        super(name);

        initAttrsSafe();
        this.content.addAll(Arrays.asList(content));

        set();
    }


    @User
    public
    Element_small(String content)
        throws TdomAttributeSyntaxException
        {
        // The string becomes a single character-data entry; for example "fine print" yields a
        // content list of size one whose alternative index marks it as character data.
        this(new Content(content));
    }


    @User
    public
    Element_small(
            TypedAttribute.SafeValues va,
            String content
            )
        {
        // Goes through the SafeValues constructor, so no initAttrs call and no checked exception.
        this(va, new Content(content));
    }

  //----------------------------------------------------------------------
  // construction from content parts

    @SafeVarargs // for generic array of substantials
    private
    Element_small(
            TypedAttribute.__PreAtts atts,
            TypedSubstantial<Extension> ... contentsIn
            )
        throws TdomContentException
        {
        // The __PreAtts marker only selects this overload. Attributes are left at their sentinels
        // here, and the public callers decide whether to initialise them afterwards.
        super(name);
        // The factory sorts each incoming substantial into the content list; a part that does not
        // fit small's content model raises TdomContentException.
        semiparseMixed(
                factory()
                , contentsIn // the content to be parsed
                , content // the container for the parsed elements
                );
        set();
    }


    @SemiparsingConstructor
    @SafeVarargs // for generic array of substantials
    public
    Element_small(
            @Opt Attributes attrs,
            TypedSubstantial<Extension> ... contentsIn
            )
        throws TdomContentException, TdomAttributeSyntaxException
      {
        // Content is semiparsed first. Explicit SAX attributes, when given, are applied next, and
        // then the initAttrs hook runs, so a subclass override can still overwrite them.
        // initAttrsSafe runs last.
        this(TypedAttribute.__preAtts, contentsIn);

        if(attrs != null)
          initAttrs(attrs);
        try
          { initAttrs(); }
        catch (TdomAttributeSyntaxException e)
        {
          e.setContext(this);
          throw e;
        }
        initAttrsSafe();
      }


    @SafeVarargs // for generic array of substantials
    public
    Element_small(TypedSubstantial<Extension> ... contentsIn)
        throws TdomContentException, TdomAttributeSyntaxException
        {
        // Unlike the overload that takes Attributes, this one runs neither initAttrs nor
        // initAttrsSafe, so all seventeen attributes stay unspecified.
        this(TypedAttribute.__preAtts, contentsIn);
    }


    @User
    public
    Element_small()
        throws TdomAttributeSyntaxException
        {
        // Delegates to the varargs constructor with no content, so the initAttrs and initAttrsSafe
        // hooks and set still run.
        this(EMPTY_CONTENT);
    }


    /**
     * Empty hook called at the end of the user-facing and semiparsing constructors, after content
     * is in place; the DOM path does not call it.
     */
    public
    void
    set()
    {
    }


    public final
    void
    encode(EncodingOutputStream os, Extension extension)
        throws IOException
    {
        // All seventeen attributes are written in a fixed order, including unspecified ones.
        // decode reads exactly seventeen back, so adding, removing or reordering an attribute here
        // must be matched there and in initAttrs.
        TypedElement.AttributeEncoder ae = new TypedElement.AttributeEncoder(os);
        ae.encode(attr_id, extension);
        ae.encode(attr_class, extension);
        ae.encode(attr_style, extension);
        ae.encode(attr_title, extension);
        ae.encode(attr_lang, extension);
        ae.encode(attr_xml_lang, extension);
        ae.encode(attr_dir, extension);
        ae.encode(attr_onclick, extension);
        ae.encode(attr_ondblclick, extension);
        ae.encode(attr_onmousedown, extension);
        ae.encode(attr_onmouseup, extension);
        ae.encode(attr_onmouseover, extension);
        ae.encode(attr_onmousemove, extension);
        ae.encode(attr_onmouseout, extension);
        ae.encode(attr_onkeypress, extension);
        ae.encode(attr_onkeydown, extension);
        ae.encode(attr_onkeyup, extension);
        // Content is written after the attributes, with the entry count passed first and then an
        // iterator over the entries.
        encodeMixed(os, extension, content.size(), content.iterator());
    }


    static
    Element_small
    decode(DecodingInputStream dis, Extension extension)
        throws TdomAttributeException, IOException, TdomContentException
        {
        // The count 17 must equal the number of attributes written by encode. The decoded
        // attributes are held in a final local and applied later by the overriding initAttrs.
        final org.xml.sax.Attributes attrs = new TypedElement.AttributeDecoder(dis).decode(17);
        // The decoded content goes through the varargs constructor. Its initAttrs override applies
        // the decoded attributes with null for both locations, since a binary stream carries no
        // source positions.
        Element_small e_tmp = new Element_small(
                decodeMixed(factory(), dis, extension, Content.class, 1)
                )
            {
                @Override
                protected
                void
                initAttrs()
                    throws TdomAttributeSyntaxException
                    { initAttrs(null, null, attrs); }
            };

        return e_tmp;
    }


    /**
     * Appends one substantial per content entry, in list order, without clearing contentsOut
     * first.
     */
    @Override
    public
    void
    __dumpElementSnapshot(List<TypedSubstantial<Extension>> contentsOut)
        {
        for (Content obj : content)
            contentsOut.add(obj.getContent());
    }


    public final
    int
    getTagIndex()
    {
        // Semiparsing compares this value, not the element name, to recognise a small element.
        return TAG_INDEX;
    }


    static
    Element_small
    parse(org.w3c.dom.Element w3c_element, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
        {
        // Package-level entry used by the DOM parsing path; the listener may be null only if the
        // content parsing code accepts that.
        return new Element_small(w3c_element, extension, listener);
    }


    static
    Element_small
    parse(ContentMapping map, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
        {
        // Entry point called by the parse closure's ContentMapping overload.
        return new Element_small(map, extension, listener);
    }


//======================================================================
//
    protected
    void
    initAttrs()
        throws TdomAttributeSyntaxException
        {}


    /**
     * Empty hook run after initAttrs succeeds in the user-facing constructors; nothing in this
     * class overrides it.
     */
    protected
    void
    initAttrsSafe()
        {}


    /**
     * Replaces all seventeen fields from the SAX attribute set in the same order used by encode.
     * An attribute value that fails its type's syntax check raises TdomAttributeSyntaxException,
     * and the fields already assigned keep their new values.
     */
    protected
    void
    initAttrs(org.xml.sax.Attributes attrs)
        throws TdomAttributeSyntaxException
    {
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
    }


    /**
     * No attribute of small is required, so nothing is checked. Returns this for chaining.
     */
    public final
    Element_small
    checkRequiredAttrs()
        { return this; }


    /**
     * semiparse casts any element whose tag index equals this value to Element_small, so no other
     * element class may share it.
     */
    public static final int TAG_INDEX = 51;
    /**
     * The unqualified tag text, separate from the namespaced name that the SAX lookahead and
     * matchers use.
     */
    public static final String TAG_NAME = "small";
    static public final NamespaceName name;
    /**
     * The XHTML namespace; together with the empty prefix and local name it forms name, which
     * lookahead and matchStartElement compare against.
     */
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";
    static final String prefix = "";
    static final String localName = "small";
    static {
        // small is bound to the XHTML namespace with an empty prefix.
        name = new NamespaceName(namespaceURI, prefix, localName);
    }

//======================================================================
//
    static
    Element_small []
    parseStar(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
        {
        // Zero or more: returns an empty array when the next event is not a small start tag.
        ArrayList<Element_small> res = new ArrayList<Element_small>();
        while (lookahead(in, extension, false)) res.add(parse(in, extension, listener));
        // Sizing the target array exactly makes toArray fill and return it instead of allocating
        // another.
        return res.toArray(new Element_small[res.size()]);
    }


    static
    Element_small []
    parsePlus(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
        {
        ArrayList<Element_small> res = new ArrayList<Element_small>();
        // The first parse runs without a lookahead, so a missing small start tag fails here instead
        // of yielding an empty array.
        do {
            res.add(parse(in, extension, listener));
        } while (lookahead(in, extension, false));
        // The result always holds at least one element when no exception is thrown.
        return res.toArray(new Element_small[res.size()]);
    }


    static
    Element_small
    parseOptional(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomXmlException, TdomContentException
        {
        // Returns null, not an exception, when no small start tag follows.
        if (lookahead(in, extension, false)) return parse(in, extension, listener);
        else return null;
    }


    static
    boolean
    lookahead(SAXEventStream in, Extension extension, boolean dummy)
        {
        // Only the qualified name of the next start element is checked; the boolean parameter is
        // not used.
        return in.lookaheadStartElement(name);
    }


    public static
    Element_small //
    parse(SAXEventStream in, final Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        // The begin location is taken before the start tag is consumed and the end location before
        // the end tag. Both are later passed to initAttrs together with the captured attributes.
        Location begin = in.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(in, name);
        // Ethereal items found right after the start tag are taken out before content parsing, so
        // they do not appear as content entries; they are attached to the element as preceding
        // ethereals.
        List preEs = extractEthereals(in);
        final Content [] content =
            parseMixed(factory(), in, extension, listener, EMPTY_CONTENT);
        Location end = in.getLocation();
        matchEndElement(in, name);
        // The anonymous subclass's initAttrs runs inside this construction, so attribute syntax
        // errors surface from here with this element as context.
        Element_small r =
            new Element_small(content)
            {
                @Override
                protected
                void
                initAttrs()
                    throws TdomAttributeSyntaxException
                    { initAttrs(begin, end, attrs); }
            };
        // The extracted list is attached only when non-empty, leaving the element's own container
        // untouched otherwise.
        if (!preEs.isEmpty())
        {
            r.getPrecedingEthereals().addAll(preEs);
        }
        // Ethereals after the end tag belong to this element as trailing items, so they are taken
        // before the caller continues parsing siblings.
        List postEs = extractEthereals(in);
        if (!postEs.isEmpty())
        {
            r.getEtherealContainer().getTrailingEthereals().addAll(postEs);
        }
        // The listener is optional and is told about the element only after it is fully built,
        // with attributes and ethereals attached.
        if (listener != null)
        {
            listener.element(r);
        }
        return r;
    }


    static
    Element_small []
    semiparseStar(LookaheadIterator<? extends Element> in)
        throws TdomContentException
        {
        // Consumes consecutive small elements from the iterator and stops at the first one with
        // another tag index or at the end; an empty result is possible.
        ArrayList<Element_small> res = new ArrayList<Element_small>();
        while (lookahead(in, false)) res.add(semiparse(in));
        return res.toArray(new Element_small[res.size()]);
    }


    static
    Element_small []
    semiparsePlus(LookaheadIterator<? extends Element> in)
        throws TdomContentException
        {
        ArrayList<Element_small> res = new ArrayList<Element_small>();
        // The first semiparse runs without a lookahead, so an empty iterator or a non-small first
        // element throws instead of producing an empty array.
        do { res.add(semiparse(in)); } while (lookahead(in, false));
        return res.toArray(new Element_small[res.size()]);
    }


    @Opt static
    Element_small
    semiparseOptional(LookaheadIterator<? extends Element> in)
        throws TdomContentException
        {
        // Returns null without consuming anything when the next element is not small or the
        // iterator is empty.
        if (lookahead(in, false)) return semiparse(in);
        else return null;
    }


    static
    boolean
    lookahead(LookaheadIterator<? extends Element> in, boolean dummy)
        {
        // hasNext is checked first so lookahead(0) is never called on an exhausted iterator. The
        // boolean parameter is not used.
        return in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX;
    }


    static
    Element_small
    semiparse(LookaheadIterator<? extends Element> in)
        throws TdomContentException
        {
        Element tmp;
        // End of input raises the content-end exception; a next element with another tag index
        // raises a content exception carrying that element's name. Only a match consumes an
        // element.
        if (!in.hasNext()) throw new TdomContentEndException(null);
        tmp = in.lookahead(0);
        // The cast relies on TAG_INDEX being unique to this class, as its declaration requires.
        if (tmp.getTagIndex() == TAG_INDEX)
          return (Element_small) in.next();
        else
          throw new TdomContentException(null, tmp.getName());
    }


    @Override
    public
    void
    host(Visitor v)
    {
        // Double dispatch: the visitor's overload for Element_small is chosen at compile time from
        // the static type of this.
        v.visit(this);
    }


    @Override
    public
    void
    identify(BaseMatcher v)
    {
        // Same double dispatch for matchers, selecting the BaseMatcher action overload for this
        // class.
        v.action(this);
    }


    @User
    public
    String
    getId()
    {
        // Goes through getAttr_id, so asking for the id of an element with no id replaces the
        // unspecified sentinel with a new Attr_id as a side effect; use readAttr_id to avoid that.
        return getAttr_id().getValue();
    }


    @User
    public
    IdAttribute
    getIdAttribute()
    {
        // Same side effect as getId: the returned attribute is always the element's own instance,
        // never the shared sentinel.
        return getAttr_id();
    }


//======================================================================
// Auxiliary classes


        public static
        class
        Content
            extends TypedElement.MixedContent<Element, Extension>
            implements Visitable<Visitor>, Matchable<Matcher>
        {
            /**
             * Alternative numbers double as indexes into the factory's parseClosures and
             * decodeClosures lists, so they must stay 0 and 1 in that order.
             */
            public static final int ALT_Element_misc_inline = 0;
            public static final int ALT_Element_inline = 1;


            public
            Content(String pcdata)
                { super(pcdata); }


            /**
             * Private and untyped: it accepts any alt with any Element. The public constructors
             * below fix the alternative from the argument's static type, while the factory uses
             * this one after choosing the alternative by name.
             */
            private
            Content(int alt, Element e)
                { super(alt, e); }


            public
            Content(Element_misc_inline in)
                { super(ALT_Element_misc_inline, in); }


            public
            Content(Element_inline in)
                { super(ALT_Element_inline, in); }


            public
            void
            host(Visitor v)
                {
                // index -1 marks character data
                if (altIndex == -1) v.visit(toPCData());
                else ((Element) content).host(v); // must be visitable, through implements...
            }


            public
            void
            identify(Matcher m)
                {
                // Same split as host: character data goes to the matcher's character-data
                // overload, and elements dispatch themselves.
                if (altIndex == -1) m.match(toPCData());
                else ((Element) content).identify(m); // must be visitable, through implements...
            }


            /**
             * Matches the two alternative constants and the two entries in each closure list of
             * ContentFactory.
             */
            @Override
            public final
            int
            getAltCount()
                { return 2; }


            public final
            boolean
            isElement_misc_inline()
                { return altIndex == ALT_Element_misc_inline; }


            /**
             * Returns null for character data and for the other alternative, so callers need not
             * test isElement_misc_inline first.
             */
            public final
            Element_misc_inline
            toElement_misc_inline()
                { return (altIndex == ALT_Element_misc_inline) ? (Element_misc_inline) content : null; }


            public final
            boolean
            isElement_inline()
                { return altIndex == ALT_Element_inline; }


            /**
             * Returns null unless the entry is the inline alternative; character data also yields
             * null.
             */
            public final
            Element_inline
            toElement_inline()
                { return (altIndex == ALT_Element_inline) ? (Element_inline) content : null; }
        }


        private static
        class
        ContentFactory
        extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
                {
                /**
                 * Entry order is significant: getParseClosure(alt) reads index alt directly, so
                 * index 0 must serve misc inline and index 1 inline. For example, a nested b maps
                 * to alt 1 and is parsed with Element_inline's closure. An alt outside 0 or 1
                 * makes ArrayList.get throw IndexOutOfBoundsException.
                 */
                private static
                final
                ArrayList
                <
                TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
                >
                parseClosures = new ArrayList
                    <TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
                    >();
                static
                {
                    parseClosures.add(Element_misc_inline.getParseClosure());
                    parseClosures.add(Element_inline.getParseClosure());
                }


                /**
                 * Kept in the same index order as parseClosures, so a decoded alternative number
                 * selects the matching child decoder.
                 */
                private static
                final
                ArrayList
                <
                TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
                >
                decodeClosures = new ArrayList
                    <TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
                    >();
                static
                {
                    decodeClosures.add(Element_misc_inline.getDecodeClosure());
                    decodeClosures.add(Element_inline.getDecodeClosure());
                }


                ContentFactory()
                    {
                    super(true);
                    // Maps each permitted child element name to its alternative. For example, a
                    // nested small is stored as ALT_Element_inline (1), while del, script and ins
                    // become ALT_Element_misc_inline (0).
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
                 * Called for each run of character data found while parsing mixed content.
                 */
                @Override
                public
                Content
                createContent(String pcdata)
                    { return new Content(pcdata); }


                /**
                 * Called once the alternative for a child element is known; the cast to Element
                 * holds because the closures registered above produce Element subclasses.
                 */
                @Override
                public
                Content
                createContent(int alt, TypedElement obj)
                    { return new Content(alt, (Element) obj); }


                @Override
                public
                TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
                getParseClosure(int alt)
                    { return parseClosures.get(alt); }


                @Override
                public
                TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
                getDecodeClosure(int alt)
                    { return decodeClosures.get(alt); }
            }


        /**
         * Null until getParseClosure is first called, then reused for every later request.
         */
        private static
        TypedContent.ParsingConstructor<? extends Element_small, Element, Extension, TdomAttributeException>
        parseClosure = null;


        static
        TypedContent.ParsingConstructor<? extends Element_small, Element, Extension, TdomAttributeException>
        getParseClosure()
            {
            // Both overloads of the cached closure forward to the static parse methods, letting a
            // parent element's factory build small children without naming this class.
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Element_small, Element, Extension, TdomAttributeException>()
                {
                public
                Element_small
                newInstance(
                        ContentMapping m,
                        Extension e,
                        TypedNode.ParseListener<Element> l
                        )
                    throws TdomAttributeException, TdomContentException
                    { return Element_small.parse(m, e, l); }


                public
                Element_small
                newInstance(
                        SAXEventStream in,
                        Extension e,
                        TypedNode.ParseListener<Element> l)
                    throws TdomAttributeException, TdomContentException, TdomXmlException
                    { return Element_small.parse(in, e, l); }
            };
            return parseClosure;
        }


        private static
        TypedContent.DecodingConstructor<? extends Element_small, Extension, TdomAttributeException>
        decodeClosure = null;

        static
        TypedContent.DecodingConstructor<? extends Element_small, Extension, TdomAttributeException>
        getDecodeClosure()
            {
            // Built once on first request and cached; its single method forwards to decode, which
            // reads the seventeen attributes and then the content.
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Element_small, Extension, TdomAttributeException>()
                {
                public
                Element_small
                newInstance(DecodingInputStream dis, Extension em)
                    throws TdomAttributeException, IOException, TdomContentException
                    { return Element_small.decode(dis, em); }
            };
            return decodeClosure;
        }


    }
