/*
 * Models one XHTML link element as a typed node that holds 24 attribute objects. It builds itself
 * from a DOM element, a content mapping, SAX attributes or a SAX event stream, and it writes its
 * attributes to an encoding stream. Every attribute field starts at its type's shared unspecified
 * instance: getAttr_ methods swap in a fresh object on first use, while readAttr_ methods return
 * whatever is stored. Static parse, parseStar, parsePlus and parseOptional consume link elements
 * from a SAX stream, and the semiparse family takes already built elements off a lookahead
 * iterator by tag index. Cached closures hand these factories to generic content code, and the
 * nested Attr_media class describes the optional media attribute.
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
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * The class implements an Owner interface for each of 23 attributes; media has no Owner interface
 * and is handled by the nested Attr_media class at the end of this class.
 */
@User
public class Element_link
extends Element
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
    Attr_charset.Owner,
    Attr_href.Owner,
    Attr_hreflang.Owner,
    Attr_type.Owner,
    Attr_rel.Owner,
    Attr_rev.Owner,
    Identifiable,
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
    /**
     * getTagIndex returns this value, and both lookahead methods and semiparse compare against it;
     * the cast in semiparse depends on no other element class reporting the same index.
     */
    public final static int TAG_INDEX = 5;

    /**
     * Recurrent block for interface "%attrs;"
     *
     */
    private Attr_id attr_id = Attr_id.unspecified;

    /**
     * Recurrent block for interface "%attrs;"
     *
     */
    private Attr_class attr_class = Attr_class.unspecified;

    /**
     * Recurrent block for interface "%attrs;"
     *
     */
    private Attr_style attr_style = Attr_style.unspecified;

    /**
     * Recurrent block for interface "%attrs;"
     *
     */
    private Attr_title attr_title = Attr_title.unspecified;

    /**
     * Recurrent block for interface "%i18n;"
     *
     */
    private Attr_lang attr_lang = Attr_lang.unspecified;

    /**
     * Recurrent block for interface "%i18n;"
     *
     */
    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;

    /**
     * Recurrent block for interface "%i18n;"
     *
     */
    private Attr_dir attr_dir = Attr_dir.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onclick attr_onclick = Attr_onclick.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;

    /**
     * Recurrent block for interface "%events;"
     *
     */
    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

    /**
     * charset carries no doc text of its own, but it is read, encoded, listed and lazily created
     * in the same places as every other attribute field.
     */
    private Attr_charset attr_charset = Attr_charset.unspecified;

    /**
     * URI for linked resource [CT:URI]
     *
     */
    private Attr_href attr_href = Attr_href.unspecified;

    /**
     * Language code (backwards compatible)
     *
     */
    private Attr_hreflang attr_hreflang = Attr_hreflang.unspecified;

    /**
     * Advisory content type [CT:CONTENTTYPE]
     *
     */
    private Attr_type attr_type = Attr_type.unspecified;

    /**
     * Forward link types
     *
     */
    private Attr_rel attr_rel = Attr_rel.unspecified;

    /**
     * Reverse link types
     *
     */
    private Attr_rev attr_rev = Attr_rev.unspecified;

    /**
     * For rendering on these media
     *
     */
    private Attr_media attr_media = Attr_media.unspecified;


    public final static String TAG_NAME = "link";
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";
    static final String prefix = "";
    static final String localName = "link";
    /**
     * Combines namespace URI, prefix and local name; the SAX lookahead and parse match start and
     * end tags against it, and semiparse puts it into its error messages.
     */
    public static final NamespaceName name =
        new NamespaceName(namespaceURI, prefix, localName);

    // extra default constructor, further to an element constructor
    // with attributes
    public Element_link()
    {
        // Field initializers run as soon as super(name) returns, so initAttrs() sees every
        // attribute at its unspecified instance; in the anonymous subclass built by
        // parse(SAXEventStream, ...), the override of initAttrs() fills the fields from the parsed
        // attributes at this point.
        super(name);
        initAttrs();
        set();
    }

    /**
     * Reads each attribute through its from(coreElement) factory; ext and listener are accepted
     * but not used in the body. For media, from gives a new Attr_media when find returns a value
     * and the shared unspecified instance otherwise.
     */
    private Element_link(
        org.w3c.dom.Element coreElement,
        Extension ext,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // Java requires the super call first; the attribute fields set by their initializers are
        // then overwritten one by one by the from calls below.
        super(coreElement);
        attr_id = Attr_id.from(coreElement);
        attr_class = Attr_class.from(coreElement);
        attr_style = Attr_style.from(coreElement);
        attr_title = Attr_title.from(coreElement);
        attr_lang = Attr_lang.from(coreElement);
        attr_xml_lang = Attr_xml_lang.from(coreElement);
        attr_dir = Attr_dir.from(coreElement);
        attr_onclick = Attr_onclick.from(coreElement);
        attr_ondblclick = Attr_ondblclick.from(coreElement);
        attr_onmousedown = Attr_onmousedown.from(coreElement);
        attr_onmouseup = Attr_onmouseup.from(coreElement);
        attr_onmouseover = Attr_onmouseover.from(coreElement);
        attr_onmousemove = Attr_onmousemove.from(coreElement);
        attr_onmouseout = Attr_onmouseout.from(coreElement);
        attr_onkeypress = Attr_onkeypress.from(coreElement);
        attr_onkeydown = Attr_onkeydown.from(coreElement);
        attr_onkeyup = Attr_onkeyup.from(coreElement);
        attr_charset = Attr_charset.from(coreElement);
        attr_href = Attr_href.from(coreElement);
        attr_hreflang = Attr_hreflang.from(coreElement);
        attr_type = Attr_type.from(coreElement);
        attr_rel = Attr_rel.from(coreElement);
        attr_rev = Attr_rev.from(coreElement);
        attr_media = Attr_media.from(coreElement);
    }

    /**
     * Takes the DOM element out of the mapping with extractElement and continues in the DOM
     * constructor, so both routes fill the attributes in the same way.
     */
    Element_link(
        ContentMapping mapping,
        Extension ext,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        this(extractElement(mapping), ext, listener);
    }

    /**
     * Explicit constructor representing an "empty" interface.
     * S.a. {@link #semiparseEmpty(TypedSubstantial...)}.
     */
    @SafeVarargs
    public Element_link(TypedSubstantial<Extension> ... content_)
    throws TDOMException
    {
        // Passes null attributes, so the explicit constructor skips initAttrs(Attributes) and goes
        // straight on to initAttrs() and the content check.
        this(null, content_);
    }

    /**
     * Explicit constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_link(
        @Opt Attributes attrs_,
        TypedSubstantial<Extension> ... content_)
    throws TDOMException
    {
        super(name);
        // A null attrs_ is allowed, as @Opt marks it; only a non-null value is copied into the
        // fields, before initAttrs() and semiparseEmpty run.
        if (attrs_ != null)
        {
            initAttrs(attrs_);
        }
        // Runs after initAttrs(attrs_), so an override of initAttrs() runs last and can replace
        // values just taken from attrs_.
        initAttrs(); // overwritten call to set recurrent blocks
        // The varargs content goes to semiparseEmpty; a TDOMException it raises leaves the
        // constructor, so no element is returned and set() is not reached.
        semiparseEmpty(content_);
        set();
    }

    /**
     * Empty hook that every public constructor calls last; code placed here sees the attributes
     * and content already in place.
     */
    public void set()
    {
    }

    /**
     * Final, so subclasses, including the anonymous one created by parse, cannot change the
     * output; only attributes are written, no child content.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension ext)
    throws IOException
    {
        // One encoder wraps out for the whole call. The field order here matches __getAllAttrs and
        // initAttrs(Attributes), and a new attribute must be added to all three and to the DOM
        // constructor.
        TypedElement.AttributeEncoder atts = new TypedElement.AttributeEncoder(out);
        atts.encode(this.attr_id, ext);
        atts.encode(this.attr_class, ext);
        atts.encode(this.attr_style, ext);
        atts.encode(this.attr_title, ext);
        atts.encode(this.attr_lang, ext);
        atts.encode(this.attr_xml_lang, ext);
        atts.encode(this.attr_dir, ext);
        atts.encode(this.attr_onclick, ext);
        atts.encode(this.attr_ondblclick, ext);
        atts.encode(this.attr_onmousedown, ext);
        atts.encode(this.attr_onmouseup, ext);
        atts.encode(this.attr_onmouseover, ext);
        atts.encode(this.attr_onmousemove, ext);
        atts.encode(this.attr_onmouseout, ext);
        atts.encode(this.attr_onkeypress, ext);
        atts.encode(this.attr_onkeydown, ext);
        atts.encode(this.attr_onkeyup, ext);
        atts.encode(this.attr_charset, ext);
        atts.encode(this.attr_href, ext);
        atts.encode(this.attr_hreflang, ext);
        atts.encode(this.attr_type, ext);
        atts.encode(this.attr_rel, ext);
        atts.encode(this.attr_rev, ext);
        atts.encode(this.attr_media, ext);
    }

    /**
     * Builds the result with the public no-argument constructor; neither in nor ext is read in the
     * body.
     */
    static Element_link decode(DecodingInputStream in, Extension ext)
    throws IOException
    {
        return new Element_link();
    }

    /**
     * Left empty; the SAX parse expects the end tag right after the start tag, so a link has no
     * child content to copy into buffer.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
    {
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Recurrent block for interface "%attrs;"
     *
     */
    @User
    public final Attr_id getAttr_id()
    {
        // On first call the shared sentinel is replaced with a new Attr_id, so a caller changing
        // the returned object alters only this element and never the static instance. Example: on
        // a fresh element the first call stores and returns a new object, and a second call
        // returns that same object.
        if (this.attr_id == Attr_id.unspecified)
        {
            this.attr_id = new Attr_id();
        }
        return this.attr_id;
    }

    /**
     * Read-only counterpart to {@link #getAttr_id()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_id readAttr_id()
    {
        // Never allocates. Callers must expect the unspecified sentinel here and should not change
        // it, because every element starts with that same instance.
        return this.attr_id;
    }

    /**
     * Recurrent block for interface "%attrs;"
     *
     */
    @User
    public final Attr_class getAttr_class()
    {
        // Same lazy replacement as getAttr_id: the identity test against the sentinel decides
        // whether to allocate.
        if (this.attr_class == Attr_class.unspecified)
        {
            this.attr_class = new Attr_class();
        }
        return this.attr_class;
    }

    /**
     * Read-only counterpart to {@link #getAttr_class()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_class readAttr_class()
    {
        // May return the shared sentinel; the field is left untouched.
        return this.attr_class;
    }

    /**
     * Recurrent block for interface "%attrs;"
     *
     */
    @User
    public final Attr_style getAttr_style()
    {
        // After this call, readAttr_style returns the same new object instead of the sentinel.
        if (this.attr_style == Attr_style.unspecified)
        {
            this.attr_style = new Attr_style();
        }
        return this.attr_style;
    }

    /**
     * Read-only counterpart to {@link #getAttr_style()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_style readAttr_style()
    {
        return this.attr_style;
    }

    /**
     * Recurrent block for interface "%attrs;"
     *
     */
    @User
    public final Attr_title getAttr_title()
    {
        // Allocates at most once per element; later calls find a non-sentinel value and return it
        // directly.
        if (this.attr_title == Attr_title.unspecified)
        {
            this.attr_title = new Attr_title();
        }
        return this.attr_title;
    }

    /**
     * Read-only counterpart to {@link #getAttr_title()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_title readAttr_title()
    {
        return this.attr_title;
    }

    /**
     * Recurrent block for interface "%i18n;"
     *
     */
    @User
    public final Attr_lang getAttr_lang()
    {
        // The first call creates this element's own Attr_lang; the sentinel stays shared among all
        // other elements.
        if (this.attr_lang == Attr_lang.unspecified)
        {
            this.attr_lang = new Attr_lang();
        }
        return this.attr_lang;
    }

    /**
     * Read-only counterpart to {@link #getAttr_lang()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_lang readAttr_lang()
    {
        return this.attr_lang;
    }

    /**
     * Recurrent block for interface "%i18n;"
     *
     */
    @User
    public final Attr_xml_lang getAttr_xml_lang()
    {
        // Same pattern for xml:lang, a separate field from lang; the two are read and encoded
        // independently.
        if (this.attr_xml_lang == Attr_xml_lang.unspecified)
        {
            this.attr_xml_lang = new Attr_xml_lang();
        }
        return this.attr_xml_lang;
    }

    /**
     * Read-only counterpart to {@link #getAttr_xml_lang()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return this.attr_xml_lang;
    }

    /**
     * Recurrent block for interface "%i18n;"
     *
     */
    @User
    public final Attr_dir getAttr_dir()
    {
        // Lazily creates this element's own Attr_dir in place of the shared sentinel.
        if (this.attr_dir == Attr_dir.unspecified)
        {
            this.attr_dir = new Attr_dir();
        }
        return this.attr_dir;
    }

    /**
     * Read-only counterpart to {@link #getAttr_dir()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_dir readAttr_dir()
    {
        return this.attr_dir;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onclick getAttr_onclick()
    {
        // Event attributes follow the same lazy creation; a call merely to inspect the value still
        // allocates.
        if (this.attr_onclick == Attr_onclick.unspecified)
        {
            this.attr_onclick = new Attr_onclick();
        }
        return this.attr_onclick;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onclick()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onclick readAttr_onclick()
    {
        // Use this instead of the getter to inspect an attribute without creating one.
        return this.attr_onclick;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (this.attr_ondblclick == Attr_ondblclick.unspecified)
        {
            this.attr_ondblclick = new Attr_ondblclick();
        }
        return this.attr_ondblclick;
    }

    /**
     * Read-only counterpart to {@link #getAttr_ondblclick()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_ondblclick readAttr_ondblclick()
    {
        return this.attr_ondblclick;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (this.attr_onmousedown == Attr_onmousedown.unspecified)
        {
            this.attr_onmousedown = new Attr_onmousedown();
        }
        return this.attr_onmousedown;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onmousedown()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onmousedown readAttr_onmousedown()
    {
        return this.attr_onmousedown;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (this.attr_onmouseup == Attr_onmouseup.unspecified)
        {
            this.attr_onmouseup = new Attr_onmouseup();
        }
        return this.attr_onmouseup;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onmouseup()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onmouseup readAttr_onmouseup()
    {
        return this.attr_onmouseup;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (this.attr_onmouseover == Attr_onmouseover.unspecified)
        {
            this.attr_onmouseover = new Attr_onmouseover();
        }
        return this.attr_onmouseover;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onmouseover()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onmouseover readAttr_onmouseover()
    {
        return this.attr_onmouseover;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (this.attr_onmousemove == Attr_onmousemove.unspecified)
        {
            this.attr_onmousemove = new Attr_onmousemove();
        }
        return this.attr_onmousemove;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onmousemove()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onmousemove readAttr_onmousemove()
    {
        return this.attr_onmousemove;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (this.attr_onmouseout == Attr_onmouseout.unspecified)
        {
            this.attr_onmouseout = new Attr_onmouseout();
        }
        return this.attr_onmouseout;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onmouseout()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onmouseout readAttr_onmouseout()
    {
        return this.attr_onmouseout;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (this.attr_onkeypress == Attr_onkeypress.unspecified)
        {
            this.attr_onkeypress = new Attr_onkeypress();
        }
        return this.attr_onkeypress;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onkeypress()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onkeypress readAttr_onkeypress()
    {
        return this.attr_onkeypress;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (this.attr_onkeydown == Attr_onkeydown.unspecified)
        {
            this.attr_onkeydown = new Attr_onkeydown();
        }
        return this.attr_onkeydown;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onkeydown()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onkeydown readAttr_onkeydown()
    {
        return this.attr_onkeydown;
    }

    /**
     * Recurrent block for interface "%events;"
     *
     */
    @User
    public final Attr_onkeyup getAttr_onkeyup()
    {
        if (this.attr_onkeyup == Attr_onkeyup.unspecified)
        {
            this.attr_onkeyup = new Attr_onkeyup();
        }
        return this.attr_onkeyup;
    }

    /**
     * Read-only counterpart to {@link #getAttr_onkeyup()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_onkeyup readAttr_onkeyup()
    {
        return this.attr_onkeyup;
    }

    @User
    public final Attr_charset getAttr_charset()
    {
        // Replaces the sentinel on first access, exactly like the documented getters above.
        if (this.attr_charset == Attr_charset.unspecified)
        {
            this.attr_charset = new Attr_charset();
        }
        return this.attr_charset;
    }

    /**
     * Read-only counterpart to {@link #getAttr_charset()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_charset readAttr_charset()
    {
        return this.attr_charset;
    }

    /**
     * URI for linked resource [CT:URI]
     *
     */
    @User
    public final Attr_href getAttr_href()
    {
        // On an element parsed without href, this call stores a new empty Attr_href, so the field
        // no longer holds the sentinel.
        if (this.attr_href == Attr_href.unspecified)
        {
            this.attr_href = new Attr_href();
        }
        return this.attr_href;
    }

    /**
     * Read-only counterpart to {@link #getAttr_href()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_href readAttr_href()
    {
        return this.attr_href;
    }

    /**
     * Language code (backwards compatible)
     *
     */
    @User
    public final Attr_hreflang getAttr_hreflang()
    {
        if (this.attr_hreflang == Attr_hreflang.unspecified)
        {
            this.attr_hreflang = new Attr_hreflang();
        }
        return this.attr_hreflang;
    }

    /**
     * Read-only counterpart to {@link #getAttr_hreflang()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_hreflang readAttr_hreflang()
    {
        return this.attr_hreflang;
    }

    /**
     * Advisory content type [CT:CONTENTTYPE]
     *
     */
    @User
    public final Attr_type getAttr_type()
    {
        if (this.attr_type == Attr_type.unspecified)
        {
            this.attr_type = new Attr_type();
        }
        return this.attr_type;
    }

    /**
     * Read-only counterpart to {@link #getAttr_type()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_type readAttr_type()
    {
        return this.attr_type;
    }

    /**
     * Forward link types
     *
     */
    @User
    public final Attr_rel getAttr_rel()
    {
        // First access creates this element's own Attr_rel; later access returns the same one.
        if (this.attr_rel == Attr_rel.unspecified)
        {
            this.attr_rel = new Attr_rel();
        }
        return this.attr_rel;
    }

    /**
     * Read-only counterpart to {@link #getAttr_rel()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_rel readAttr_rel()
    {
        return this.attr_rel;
    }

    /**
     * Reverse link types
     *
     */
    @User
    public final Attr_rev getAttr_rev()
    {
        if (this.attr_rev == Attr_rev.unspecified)
        {
            this.attr_rev = new Attr_rev();
        }
        return this.attr_rev;
    }

    /**
     * Read-only counterpart to {@link #getAttr_rev()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_rev readAttr_rev()
    {
        return this.attr_rev;
    }

    /**
     * For rendering on these media
     *
     */
    @User
    public final Attr_media getAttr_media()
    {
        // Attr_media is the nested class below; on first access its unspecified instance is
        // swapped for a new one built with the null default value.
        if (this.attr_media == Attr_media.unspecified)
        {
            this.attr_media = new Attr_media();
        }
        return this.attr_media;
    }

    /**
     * Read-only counterpart to {@link #getAttr_media()}.
     *
     * @return inner attribute (may be the unspecified instance)
     */
    @User
    public final Attr_media readAttr_media()
    {
        return this.attr_media;
    }


    /**
     * Returns a new array on each call holding the current field values, sentinels included;
     * getAttr_ calls made earlier show up here as their materialized objects.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[] {
            this.attr_id,
            this.attr_class,
            this.attr_style,
            this.attr_title,
            this.attr_lang,
            this.attr_xml_lang,
            this.attr_dir,
            this.attr_onclick,
            this.attr_ondblclick,
            this.attr_onmousedown,
            this.attr_onmouseup,
            this.attr_onmouseover,
            this.attr_onmousemove,
            this.attr_onmouseout,
            this.attr_onkeypress,
            this.attr_onkeydown,
            this.attr_onkeyup,
            this.attr_charset,
            this.attr_href,
            this.attr_hreflang,
            this.attr_type,
            this.attr_rel,
            this.attr_rev,
            this.attr_media
        };
    }

    /**
     * Factory used by parsing code for a DOM element; it simply runs the private DOM constructor.
     */
    static Element_link parse(
        org.w3c.dom.Element coreElement,
        Extension ext,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_link(coreElement, ext, listener);
    }

    /**
     * Factory for a content mapping; the work happens in the mapping constructor and the DOM
     * constructor it calls.
     */
    static Element_link parse(
        ContentMapping mapping,
        Extension ext,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_link(mapping, ext, listener);
    }

    /**
     * Goes through getAttr_id, so asking for the id of an element that has none stores a new
     * Attr_id in place of the sentinel; readAttr_id avoids that.
     */
    @User
    public String getId()
    {
        return this.getAttr_id().getValue();
    }

    /**
     * Has the same side effect as getId and returns this element's own Attr_id as its IdAttribute
     * for Identifiable.
     */
    @User
    public IdAttribute getIdAttribute()
    {
        return this.getAttr_id();
    }

    /**
     * Built on the first getParseClosure call and kept in this static field for later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_link, Element, Extension> parseClosure;

    /**
     * The returned object's two newInstance methods forward to the static parse overloads for
     * content mappings and SAX streams, letting generic content code build links without naming
     * this class.
     */
    static TypedContent.ParsingConstructor<? extends Element_link, Element, Extension> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_link, Element, Extension>()
            {
                @Override
                public Element_link newInstance(
                    ContentMapping mapping,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return parse(mapping, ext, listener);
                }

                @Override
                public Element_link newInstance(
                    SAXEventStream __in,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    // Resolves to the public SAX parse below, which consumes the start and end
                    // tags from the stream.
                    return parse(__in, ext, listener);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_link, Extension> decodeClosure;

    /**
     * Same lazy caching as getParseClosure, here for the decoding path; newInstance forwards to
     * decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_link, Extension> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_link, Extension>()
            {
                @Override
                public Element_link newInstance(DecodingInputStream __in, Extension ext)
                throws IOException
                {
                    return decode(__in, ext);
                }
            };
        return decodeClosure;
    }

    /**
     * Overwrites every attribute field from the SAX attributes, looking each up by name; for
     * media, an absent attribute becomes the shared unspecified instance. Both the explicit
     * constructor and the anonymous subclass in parse call it.
     */
    @Override
    protected void initAttrs(Attributes attrs)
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
        this.attr_charset = Attr_charset.from(attrs);
        this.attr_href = Attr_href.from(attrs);
        this.attr_hreflang = Attr_hreflang.from(attrs);
        this.attr_type = Attr_type.from(attrs);
        this.attr_rel = Attr_rel.from(attrs);
        this.attr_rev = Attr_rev.from(attrs);
        this.attr_media = Attr_media.from(attrs);
    }

    /**
     * Example: with the stream at three link elements followed by a meta element, lookahead is
     * true three times and then false, giving an array of length 3; with no link next, the result
     * is an empty array, never null.
     */
    static Element_link[] parseStar(
        SAXEventStream __in,
        Extension ext,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        final ArrayList<Element_link> __matches =
            new ArrayList<Element_link>();
        while (lookahead(__in, ext, false))
        {
            __matches.add(parse(__in, ext, listener));
        }

        return __matches.toArray(new Element_link[__matches.size()]);
    }

    /**
     * The first parse runs without any lookahead, so a link must come next and parse's exceptions
     * pass straight up; after that it loops like parseStar. Example: two links then other content
     * give length 2.
     */
    static Element_link[] parsePlus(
        SAXEventStream __in,
        Extension ext,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        final ArrayList<Element_link> __matches =
            new ArrayList<Element_link>();
        do
        {
            __matches.add(parse(__in, ext, listener));
        } while (lookahead(__in, ext, false));

        return __matches.toArray(new Element_link[__matches.size()]);
    }

    /**
     * Returns null, not an empty result, when the next element is not a link.
     */
    static Element_link parseOptional(
        SAXEventStream __in,
        Extension ext,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        if (lookahead(__in, ext, false))
            return parse(__in, ext, listener);
        else
            return null;
    }

    /**
     * Only the name of the next start element decides the result; ext and recurrent are not
     * consulted.
     */
    static boolean
    lookahead(SAXEventStream __in, Extension ext, boolean recurrent)
    {
        if (__in.lookaheadStartElement(name))
        {
            return true;
        }
        else
            return false;
    }

    public static Element_link parse(
        SAXEventStream __in,
        Extension ext,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // startLoc is taken before the start tag is matched and setLoc after it, so the element's
        // location runs from the start tag to just past it.
        Location startLoc = __in.getLocation();
        final Attributes attrsTuple = matchStartElement(__in, name);
        Location setLoc = __in.getLocation();
        // The end tag is expected immediately after the start tag, with nothing matched in
        // between.
        matchEndElement(__in, name);

        // attrsTuple is final so the anonymous subclass can capture it; its initAttrs() override
        // runs inside the no-argument constructor, so the fields are filled before set() is
        // called. The result's runtime class is therefore this anonymous subclass, not
        // Element_link itself.
        final Element_link result =
            new Element_link()
            {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attrsTuple);
                }
            };
        result.setLocation(startLoc, setLoc);
        // The listener is optional and is told about the element only after its location is set.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /**
     * Works on elements that are already built and takes them only while the next one reports this
     * tag index; it returns an empty array when none match.
     */
    static Element_link[] semiparseStar(
        LookaheadIterator<? extends Element> __in)
    throws TDOMException
    {
        final ArrayList<Element_link> __matches =
            new ArrayList<Element_link>();
        while (lookahead(__in, false))
        {
            __matches.add(semiparse(__in));
        }

        return __matches.toArray(new Element_link[__matches.size()]);
    }

    /**
     * The first semiparse call has no lookahead guard, so an empty iterator or a different element
     * makes it throw TDOMException.
     */
    static Element_link[] semiparsePlus(
        LookaheadIterator<? extends Element> __in)
    throws TDOMException
    {
        final ArrayList<Element_link> __matches =
            new ArrayList<Element_link>();
        do
        {
            __matches.add(semiparse(__in));
        } while (lookahead(__in, false));
        return __matches.toArray(new Element_link[__matches.size()]);
    }

    @Opt
    static Element_link semiparseOptional(
        LookaheadIterator<? extends Element> __in)
    throws TDOMException
    {
        // Returns null when the iterator is empty or holds a different element next; nothing is
        // consumed in that case.
        if (lookahead(__in, false))
            return semiparse(__in);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> __in, boolean recurrent)
    {
        // hasNext is checked first so lookahead(0) is never called on an empty iterator. Example:
        // a next element reporting tag index 5 gives true, an empty iterator gives false.
        if (__in.hasNext() &&
            __in.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        else
            return false;
    }

    static Element_link semiparse(LookaheadIterator<? extends Element> __in)
    throws TDOMException
    {
        // Checking for the end first lets the message say the input ran out rather than name a
        // wrong element.
        if (!__in.hasNext())
            throw new TDOMException(
                "expected <" + name + ">, found end");
        // Only peeks; on a mismatch the element stays in the iterator and the exception names both
        // the expected and the found element.
        final Element __nextRaw = __in.lookahead(0);
        if (__nextRaw.getTagIndex() == TAG_INDEX)
        {
            // The cast relies on the tag-index match just made; next() consumes exactly the
            // element that was peeked.
            return (Element_link)__in.next();
        }
        else
            throw new TDOMException(
                "expected <" + name + ">, found <" +
                    __nextRaw.getName() + ">");
    }

    @Override
    public void host(Visitor visitor) 
    {
        // Double dispatch: the visitor's overload for this element type is chosen at compile time
        // through this call.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) 
    {
        // Lets the matcher run its action for this element type, mirroring host.
        matcher.action(this);
    }

    /**
     * Returns this without any check, since no attribute of link is required here, which keeps
     * call chains working.
     */
    public final Element_link checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Returns the interface information for element type <i>link</i>,
     * including its attribute <i>media</i>.
     *
     * @return the {@link TypedDTD.ElementInfo element interface information} about interface <i>link</i>.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Lists only Attr_media's info next to the element name and class.
        return new TypedDTD.ElementInfo(name, Element_link.class
            ,Attr_media.getInterfaceInfo()
        );
    }

    /**
     * Represents the <code>media</code> attribute
     * on element type <code>link</code>.
     */
    @User
    static public class Attr_media
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        static public final NamespaceName name =
           new NamespaceName("", "", "media");
        /**
         * A null default means no value is given when the attribute is absent.
         */
        static final String defaultValue =
           null;
        /**
         * Static fields initialize in text order, so this line must stay below name and
         * defaultValue; otherwise the constructor would receive them as null.
         */
        static public final Attr_media unspecified = new Attr_media();
        static
        {
            // Marks the shared instance once, at class load, before any from method can hand it
            // out.
            unspecified.makeUnspecified();
        }

        public Attr_media()
        {
            // Starts with defaultValue, which is null, so a new instance has no value until one is
            // set.
            super(name, defaultValue);
        }
        public Attr_media(String v_)
        {
            super(name, v_);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }

        /**
         * Empty because media is implied: its absence is never an error.
         */
        @Override
        public void checkRequired()
        {
        }

        @User
        public static Attr_media from(org.w3c.dom.Element coreElement)
        {
            // find returns null when coreElement has no media attribute, which maps to the shared
            // sentinel; any other value, empty text included, yields a new instance.
            final String value = find(coreElement, name);
            return value != null ?
                new Attr_media(value) : unspecified;
        }

        @User
        public static Attr_media from(Attributes attrs)
        {
            // Same rule for SAX attributes, so DOM, mapping and SAX input all end up with the same
            // kind of field value.
            final String value = find(attrs, name);
            return value != null ?
                new Attr_media(value) : unspecified;
        }


        @Override
        public final boolean isOptional()
        {
            // True, matching the implied declaration and the empty checkRequired.
            return true;
        }

        @Override
        public final boolean isFixed()
        {
            return false;
        }

        @Override
        @User
        public void clearValue()
        {
            // Only calls the inherited behaviour; the override exists so the method carries @User.
            super.clearValue();
        }

        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        static public TypedDTD.AttributeInfo getInterfaceInfo()
        {
            // Records the attribute name and class; getInterfaceInfo of the element includes this
            // info.
            return new TypedDTD.AttributeInfo(
                name,
                Attr_media.class);
        }
    }

}
