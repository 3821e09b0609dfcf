package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
 * XHTML Element <code>q</code>.
 */
@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_q
        extends Element_phrase
        implements Attr_id.Owner , Attr_class.Owner , Attr_style.Owner , Attr_title.Owner
        , Attr_lang.Owner , Attr_xml_lang.Owner , Attr_dir.Owner , Attr_onclick.Owner
        , Attr_ondblclick.Owner , Attr_onmousedown.Owner , Attr_onmouseup.Owner , Attr_onmouseover.Owner
        , Attr_onmousemove.Owner , Attr_onmouseout.Owner , Attr_onkeypress.Owner , Attr_onkeydown.Owner
        , Attr_onkeyup.Owner , TypedElement.MixedContentContainer, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{

    public static final int TAG_INDEX = 44;

    @Undocumented
    public static class Attr_cite
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        // Attribute name
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("", "", "cite");
        static final String defaultValue = null;

        // The unspecified value of this class (standin for empty attributes)
        public static final Attr_cite unspecified = new Attr_cite();

        static {
            unspecified.makeUnspecified();
        }

        Attr_cite()
        {}

        Attr_cite(@Opt String value)
        {
            super(safeValues, value);
        }

        @Override
        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        @Override
        public void setValue(String text)
        {
            setValue(text, safeValues);
        }

        @Override
        public void checkRequired()
        {}

        @Undocumented
        public static Attr_cite from(org.w3c.dom.Element element)
        {
            @Opt String value = find(element, namespaceName);
            return (value != null ? new Attr_cite(value) : unspecified);
        }

        @Undocumented
        public static Attr_cite from(Attributes attributes)
        {
            @Opt String value = find(attributes, namespaceName);
            return (value != null ? new Attr_cite(value) : unspecified);
        }

        // ImpliedAttribute interface
        @Override
        public final boolean isOptional()
        {
            return true;
        }

        @Override
        public final boolean isFixed()
        {
            return false;
        }

        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_cite.class);
        }
    }
    // End embedded attribute: "cite"


    public static class Content
            extends TypedElement.MixedContent<Element, Extension> implements Visitable< Visitor>, Matchable< Matcher>
    {
        public static final int ALT_Element_misc_inline = 0;
        public static final int ALT_Element_inline = 1;

        public Content(String pcdata)
        {
            super(pcdata);
        }

        private Content(int altIndex, Element value)
        {
            super(altIndex, value);
        }

        public Content(Element_misc_inline alternative)
        {
            super(ALT_Element_misc_inline, alternative);
        }

        public Content(Element_inline alternative)
        {
            super(ALT_Element_inline, alternative);
        }

        @Override
        public void host(Visitor visitor)
        {
            if (altIndex == -1) {
                visitor.visit(toPCData());
            }
            else {
                content.host(visitor);
            }
        }

        @Override
        public void identify(Matcher matcher)
        {
            if (altIndex == -1) {
                matcher.match(toPCData());
            }
            else {
                content.identify(matcher);
            }
        }

        @Override
        public final int getAltCount()
        {
            return 2;
        }

        public final boolean isElement_misc_inline()
        {
            return altIndex == ALT_Element_misc_inline;
        }

        public final Element_misc_inline toElement_misc_inline()
        {
            if (altIndex == ALT_Element_misc_inline) {
                return (Element_misc_inline) content;
            }
            else {
                return null;
            }
        }

        public final boolean isElement_inline()
        {
            return altIndex == ALT_Element_inline;
        }

        public final Element_inline toElement_inline()
        {
            if (altIndex == ALT_Element_inline) {
                return (Element_inline) content;
            }
            else {
                return null;
            }
        }

    } // end (embedded) class Content


    private static class ContentFactory
            extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
    {
        private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
        static {
            parseClosures.add(Element_misc_inline.getParseClosure());
            parseClosures.add(Element_inline.getParseClosure());
        }

        private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
        static {
            decodeClosures.add(Element_misc_inline.getDecodeClosure());
            decodeClosures.add(Element_inline.getDecodeClosure());
        }

        ContentFactory()
        {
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
        public Content createContent(String value)
        {
            return new Content(value);
        }
        @Override
        public Content createContent(int altIndex, TypedElement value)
        {
            return new Content(altIndex, (Element) value);
        }
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex)
        {
            return parseClosures.get(altIndex);
        }
        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex)
        {
            return decodeClosures.get(altIndex);
        }
    } // end embedded class ContentFactory

    // Attributes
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
    private Attr_cite attr_cite = Attr_cite.unspecified;

    private static ContentFactory factory = null;

    @Undocumented
    public final CheckedList<Content> content = new CheckedList<Content>();

    @Undocumented
    public final static Content EMPTY_CONTENT[] = new Content[0];

    public static final String TAG_NAME  = "q";
    public static final String namespaceURI = "http://www.w3.org/1999/xhtml";
    static final String prefix = "";
    static final String localName = "q";
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    private static TypedContent.ParsingConstructor<? extends Element_q, Element, Extension, TdomAttributeException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_q, Extension, TdomAttributeException> decodeClosure = null;

    /** Constructor with attribute checking and full content checking. */
    @Undocumented
    public Element_q(Content... content)
            throws TdomAttributeSyntaxException
    {
        super(name);
        this.content.addAll(Arrays.asList(content));
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        set();
    }

    /** Parsing constructor. */
    private Element_q(org.w3c.dom.Element domElement,
                            Extension outerExtension,
                            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
    {
        super(domElement);
        this.attr_id = Attr_id.from(domElement);
        this.attr_class = Attr_class.from(domElement);
        this.attr_style = Attr_style.from(domElement);
        this.attr_title = Attr_title.from(domElement);
        this.attr_lang = Attr_lang.from(domElement);
        this.attr_xml_lang = Attr_xml_lang.from(domElement);
        this.attr_dir = Attr_dir.from(domElement);
        this.attr_onclick = Attr_onclick.from(domElement);
        this.attr_ondblclick = Attr_ondblclick.from(domElement);
        this.attr_onmousedown = Attr_onmousedown.from(domElement);
        this.attr_onmouseup = Attr_onmouseup.from(domElement);
        this.attr_onmouseover = Attr_onmouseover.from(domElement);
        this.attr_onmousemove = Attr_onmousemove.from(domElement);
        this.attr_onmouseout = Attr_onmouseout.from(domElement);
        this.attr_onkeypress = Attr_onkeypress.from(domElement);
        this.attr_onkeydown = Attr_onkeydown.from(domElement);
        this.attr_onkeyup = Attr_onkeyup.from(domElement);
        this.attr_cite = Attr_cite.from(domElement);
        parseMixed(factory(), outerExtension, listener, domElement, content);
    }

    /** Constructor with attribute checking, used by parser only */
    Element_q(ContentMapping element,
                    Extension outerExtension,
                    TypedNode.ParseListener<Element> listener)
            throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeException
    {
        this(extractElement(element), outerExtension, listener);
    }

    /** Constructor without attribute checks, used for generating new data. */
    public Element_q(TypedAttribute.SafeValues safeValues,
                                 Content... content)
    {
        super(name);
        this.initAttrsSafe();
        this.content.addAll(Arrays.asList(content));
        this.set();
    }

    /** Constructor from character data, with attribute checking. */
    @Undocumented
    public Element_q(String pcdata)
            throws TdomAttributeSyntaxException
    {
        this(new Content(pcdata));
    }

    /** Constructor from character data, without attribute checking. */
    @Undocumented
    public Element_q(TypedAttribute.SafeValues safeValues,
                                 String pcdata)
    {
        this(safeValues, new Content(pcdata));
    }

    /** Semiparser constructor. */
    @SafeVarargs
    private Element_q(TypedAttribute.__PreAtts pre, TypedSubstantial<Extension>... content)
            throws TdomContentException
    {
        super(name);
        semiparseMixed(factory(), content, this.content);
        this.set();
    }

    /** Semiparser constructor with attribute checking and full content checking. */
    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_q(@Opt Attributes atts, TypedSubstantial<Extension>... content)
            throws TdomAttributeSyntaxException, TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
        if (atts != null)
            initAttrs(atts);
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException exc) {
            exc.setContext(this);
            throw exc;
        }
        initAttrsSafe();
    }

    /** Semiparser constructor without attributes. */
    @SafeVarargs
    @Undocumented
    public Element_q(TypedSubstantial<Extension>... content)
            throws TdomAttributeSyntaxException,
                   TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
    }

    /** Constructor without any content but empty attributes, with checking. */
    @Undocumented
    public Element_q()
            throws TdomAttributeSyntaxException
    {
        this(EMPTY_CONTENT);
    }

    @Undocumented
    public void set()
    {}

    @Override
    public final void encode(EncodingOutputStream stream, Extension outerExtension)
            throws IOException
    {
        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
        encoder.encode(this.attr_id, outerExtension);
        encoder.encode(this.attr_class, outerExtension);
        encoder.encode(this.attr_style, outerExtension);
        encoder.encode(this.attr_title, outerExtension);
        encoder.encode(this.attr_lang, outerExtension);
        encoder.encode(this.attr_xml_lang, outerExtension);
        encoder.encode(this.attr_dir, outerExtension);
        encoder.encode(this.attr_onclick, outerExtension);
        encoder.encode(this.attr_ondblclick, outerExtension);
        encoder.encode(this.attr_onmousedown, outerExtension);
        encoder.encode(this.attr_onmouseup, outerExtension);
        encoder.encode(this.attr_onmouseover, outerExtension);
        encoder.encode(this.attr_onmousemove, outerExtension);
        encoder.encode(this.attr_onmouseout, outerExtension);
        encoder.encode(this.attr_onkeypress, outerExtension);
        encoder.encode(this.attr_onkeydown, outerExtension);
        encoder.encode(this.attr_onkeyup, outerExtension);
        encoder.encode(this.attr_cite, outerExtension);
        // Encode the content model
        encodeMixed(stream, outerExtension, content.size(), content.iterator());
    }

    /** Decoding constructor. */
    static Element_q decode(DecodingInputStream stream, Extension outerExtension)
            throws IOException, TdomContentException, TdomAttributeException
    {
        final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(18);
        var substantials = decodeMixed(factory(), stream, outerExtension, Content.class, 1);
        return new Element_q(substantials)
            {
                @Override
                protected void initAttrs()
                        throws TdomAttributeSyntaxException
                {
                    initAttrs(attrs);
                }
            };
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> nodes)
    {
        for (Content c : content) nodes.add(c.getContent());
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    @Undocumented
    public final Attr_id getAttr_id()
    {
        if (attr_id == Attr_id.unspecified)
            attr_id = new Attr_id();
        return attr_id;
    }

    @Override
    @Undocumented
    public final Attr_id readAttr_id()
    {
        return attr_id;
    }

    @Override
    @Undocumented
    public final Attr_class getAttr_class()
    {
        if (attr_class == Attr_class.unspecified)
            attr_class = new Attr_class();
        return attr_class;
    }

    @Override
    @Undocumented
    public final Attr_class readAttr_class()
    {
        return attr_class;
    }

    @Override
    @Undocumented
    public final Attr_style getAttr_style()
    {
        if (attr_style == Attr_style.unspecified)
            attr_style = new Attr_style();
        return attr_style;
    }

    @Override
    @Undocumented
    public final Attr_style readAttr_style()
    {
        return attr_style;
    }

    @Override
    @Undocumented
    public final Attr_title getAttr_title()
    {
        if (attr_title == Attr_title.unspecified)
            attr_title = new Attr_title();
        return attr_title;
    }

    @Override
    @Undocumented
    public final Attr_title readAttr_title()
    {
        return attr_title;
    }

    @Override
    @Undocumented
    public final Attr_lang getAttr_lang()
    {
        if (attr_lang == Attr_lang.unspecified)
            attr_lang = new Attr_lang();
        return attr_lang;
    }

    @Override
    @Undocumented
    public final Attr_lang readAttr_lang()
    {
        return attr_lang;
    }

    @Override
    @Undocumented
    public final Attr_xml_lang getAttr_xml_lang()
    {
        if (attr_xml_lang == Attr_xml_lang.unspecified)
            attr_xml_lang = new Attr_xml_lang();
        return attr_xml_lang;
    }

    @Override
    @Undocumented
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return attr_xml_lang;
    }

    @Override
    @Undocumented
    public final Attr_dir getAttr_dir()
    {
        if (attr_dir == Attr_dir.unspecified)
            attr_dir = new Attr_dir();
        return attr_dir;
    }

    @Override
    @Undocumented
    public final Attr_dir readAttr_dir()
    {
        return attr_dir;
    }

    @Override
    @Undocumented
    public final Attr_onclick getAttr_onclick()
    {
        if (attr_onclick == Attr_onclick.unspecified)
            attr_onclick = new Attr_onclick();
        return attr_onclick;
    }

    @Override
    @Undocumented
    public final Attr_onclick readAttr_onclick()
    {
        return attr_onclick;
    }

    @Override
    @Undocumented
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (attr_ondblclick == Attr_ondblclick.unspecified)
            attr_ondblclick = new Attr_ondblclick();
        return attr_ondblclick;
    }

    @Override
    @Undocumented
    public final Attr_ondblclick readAttr_ondblclick()
    {
        return attr_ondblclick;
    }

    @Override
    @Undocumented
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (attr_onmousedown == Attr_onmousedown.unspecified)
            attr_onmousedown = new Attr_onmousedown();
        return attr_onmousedown;
    }

    @Override
    @Undocumented
    public final Attr_onmousedown readAttr_onmousedown()
    {
        return attr_onmousedown;
    }

    @Override
    @Undocumented
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (attr_onmouseup == Attr_onmouseup.unspecified)
            attr_onmouseup = new Attr_onmouseup();
        return attr_onmouseup;
    }

    @Override
    @Undocumented
    public final Attr_onmouseup readAttr_onmouseup()
    {
        return attr_onmouseup;
    }

    @Override
    @Undocumented
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (attr_onmouseover == Attr_onmouseover.unspecified)
            attr_onmouseover = new Attr_onmouseover();
        return attr_onmouseover;
    }

    @Override
    @Undocumented
    public final Attr_onmouseover readAttr_onmouseover()
    {
        return attr_onmouseover;
    }

    @Override
    @Undocumented
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (attr_onmousemove == Attr_onmousemove.unspecified)
            attr_onmousemove = new Attr_onmousemove();
        return attr_onmousemove;
    }

    @Override
    @Undocumented
    public final Attr_onmousemove readAttr_onmousemove()
    {
        return attr_onmousemove;
    }

    @Override
    @Undocumented
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (attr_onmouseout == Attr_onmouseout.unspecified)
            attr_onmouseout = new Attr_onmouseout();
        return attr_onmouseout;
    }

    @Override
    @Undocumented
    public final Attr_onmouseout readAttr_onmouseout()
    {
        return attr_onmouseout;
    }

    @Override
    @Undocumented
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (attr_onkeypress == Attr_onkeypress.unspecified)
            attr_onkeypress = new Attr_onkeypress();
        return attr_onkeypress;
    }

    @Override
    @Undocumented
    public final Attr_onkeypress readAttr_onkeypress()
    {
        return attr_onkeypress;
    }

    @Override
    @Undocumented
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (attr_onkeydown == Attr_onkeydown.unspecified)
            attr_onkeydown = new Attr_onkeydown();
        return attr_onkeydown;
    }

    @Override
    @Undocumented
    public final Attr_onkeydown readAttr_onkeydown()
    {
        return attr_onkeydown;
    }

    @Override
    @Undocumented
    public final Attr_onkeyup getAttr_onkeyup()
    {
        if (attr_onkeyup == Attr_onkeyup.unspecified)
            attr_onkeyup = new Attr_onkeyup();
        return attr_onkeyup;
    }

    @Override
    @Undocumented
    public final Attr_onkeyup readAttr_onkeyup()
    {
        return attr_onkeyup;
    }

    @Undocumented
    public final Attr_cite getAttr_cite()
    {
        if (attr_cite == Attr_cite.unspecified)
            attr_cite = new Attr_cite();
        return attr_cite;
    }

    @Undocumented
    public final Attr_cite readAttr_cite()
    {
        return attr_cite;
    }


    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[] { attr_id, attr_class, attr_style, attr_title, attr_lang, attr_xml_lang, attr_dir, attr_onclick, attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover, attr_onmousemove, attr_onmouseout, attr_onkeypress, attr_onkeydown, attr_onkeyup, attr_cite };
    }

    private static ContentFactory factory()
    {
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    @Undocumented
    public void setContent(Content... content)
    {
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    @Undocumented
    public List<Content> getContent()
    {
        return this.content;
    }

    /** Parse constructor */
    static Element_q parse(org.w3c.dom.Element element,
                                     Extension outerExtension,
                                     TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
    {
        return new Element_q(element, outerExtension, listener);
    }

    /** Parse constructor with attribute checking, used by parser only */
    static Element_q parse(ContentMapping element,
                                     Extension outerExtension,
                                     TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
    {
        return new Element_q(element, outerExtension, listener);
    }

    @Override
    @Undocumented
    public String getId()
    {
        return getAttr_id().getValue();
    }

    @Override
    @Undocumented
    public IdAttribute getIdAttribute()
    {
        return this.getAttr_id();
    }

    static TypedContent.ParsingConstructor<? extends Element_q, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_q, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_q newInstance(ContentMapping element, Extension outerExtension, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException {
                    return Element_q.parse(element, outerExtension, listener);
                }

                @Override
                public Element_q newInstance(SAXEventStream stream, Extension outerExtension, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException, TdomXmlException {
                    return Element_q.parse(stream, outerExtension, listener);
                }
            };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_q, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_q, Extension, TdomAttributeException>() {
                @Override
                public Element_q newInstance(DecodingInputStream stream, Extension outerExtension)
                                throws IOException, TdomContentException, TdomAttributeException {
                    return Element_q.decode(stream, outerExtension);
                }
            };
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs)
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
        this.attr_cite = Attr_cite.from(attrs);
    }

    static Element_q[]
    parseStar(SAXEventStream stream,
                    Extension outerExtension,
                    TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_q> array = new ArrayList<Element_q>();
        while (lookahead(stream, outerExtension, false)) {
            Element_q element_q = Element_q.parse(stream, outerExtension, listener);
            array.add(element_q);
        }
        return array.toArray(new Element_q[array.size()]);
    }

    static Element_q[]
    parsePlus(SAXEventStream stream,
                    Extension outerExtension,
                    TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_q> array = new ArrayList<Element_q>();
        do {
            Element_q element_q = Element_q.parse(stream, outerExtension, listener);
            array.add(element_q);
        }
        while (lookahead(stream, outerExtension, false));
        return array.toArray(new Element_q[array.size()]);
    }

    static Element_q
    parseOptional(SAXEventStream stream,
                        Extension outerExtension,
                        TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        if (lookahead(stream, outerExtension, false)) {
            Element_q element_q = Element_q.parse(stream, outerExtension, listener);
            return element_q;
        }
        else {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    static boolean
    lookahead(SAXEventStream stream,
                    Extension outerExtension,
                    boolean mustFail)
    {
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Element_q parse(SAXEventStream stream,
                                        Extension outerExtension,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        Location begin = stream.getLocation();
        Attributes attrs = matchStartElement(stream, name);
        // Lookahead for leading ethereals
        List leadingEthereals = extractEthereals(stream);
        // Recursively parse content (may have none)
        Content[] content = parseMixed(factory(), stream, outerExtension, listener, Element_q.EMPTY_CONTENT);
        Location end = stream.getLocation();
        // This must be the end tag.
        matchEndElement(stream, name);
        Element_q element_q =
            new Element_q(content)
            {
                @Override
                protected void initAttrs()
                        throws TdomAttributeSyntaxException
                {
                    initAttrs(begin, end, attrs);
                }
            };
        if (!leadingEthereals.isEmpty())
            element_q.getPrecedingEthereals().addAll(leadingEthereals);
        // Ahead for trailing ethereals
        List trailingEthereals = extractEthereals(stream);
        if (!trailingEthereals.isEmpty()) {
            element_q.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        if (listener != null)
            listener.element(element_q);
        return element_q;
    }

    @SuppressWarnings("unused")
    static Element_q[]
    semiparseStar(LookaheadIterator<? extends Element> stream)
            throws TdomContentException
    {
        ArrayList<Element_q> array = new ArrayList<Element_q>();
        while (lookahead(stream, false)) {
            Element_q element_q = Element_q.semiparse(stream);
            array.add(element_q);
        }
        return array.toArray(new Element_q[array.size()]);
    }

    @SuppressWarnings("unused")
    static Element_q[]
    semiparsePlus(LookaheadIterator<? extends Element> stream)
            throws TdomContentException
    {
        ArrayList<Element_q> array = new ArrayList<Element_q>();
        do {
            Element_q element_q = Element_q.semiparse(stream);
            array.add(element_q);
        }
        while (lookahead(stream, false));
        return array.toArray(new Element_q[array.size()]);
    }

    @Opt
    static Element_q
    semiparseOptional(LookaheadIterator<? extends Element> stream)
            throws TdomContentException
    {
        if (lookahead(stream, false)) {
            Element_q element_q = Element_q.semiparse(stream);
            return element_q;
        }
        else {
            return null;
        }
    }

    @SuppressWarnings({ "unused" })
    static boolean
    lookahead(LookaheadIterator<? extends Element> stream,
                    boolean checkAttrs)
    {
        if (!stream.hasNext())
            return false;
        Element element = stream.lookahead(0);
        return (element.getTagIndex() == TAG_INDEX);
    }

    static Element_q
    semiparse(LookaheadIterator<? extends Element> stream)
            throws TdomContentException
    {
        // Are we at the end?
        if (!stream.hasNext()) {
            throw new TdomContentEndException(null);
        }
        // Match this element?
        Element element = stream.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX) {
            return (Element_q) stream.next();
        }
        else {
            throw new TdomContentException(null, element.getName());
        }
    }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    protected void initAttrs()
            throws TdomAttributeSyntaxException
    {}

    protected void initAttrsSafe()
    {}

    public final Element_q checkRequiredAttrs()
    {
		return this ;}


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_q.class, Attr_cite.getInterfaceInfo());
    }
}
