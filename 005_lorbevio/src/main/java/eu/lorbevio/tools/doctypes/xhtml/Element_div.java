package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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

@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_div
    extends Element_block
    implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner,
               Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner,
               Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner,
               Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner,
               Attr_onkeydown.Owner, Attr_onkeyup.Owner,
               TypedElement.MixedContentContainer, Identifiable, Visitable<Visitor>,
               Matchable<BaseMatcher>
{
    /*-----------------------------------------------------------------------------------------;-
     * static content specification
     */
    public final static int TAG_INDEX = 10;


    public static class
    Content
        extends TypedElement.MixedContent<Element, Extension>
        implements Visitable<Visitor>, Matchable<Matcher>
    {
        public static final int ALT_Element_block_content = 0;
        public static final int ALT_Element_inline = 1;

        public void host(Visitor visitor) {
            // alternative index -1 denotes character data
            if (altIndex == -1)
            {
                visitor.visit(toPCData());
            }
            else
            {
                Element x = (Element) content;
                x.host(visitor);
            }
        }

        public void identify(Matcher matcher) {
            if (altIndex == -1)
            {
                matcher.match(toPCData());
            }
            else
            {
                Element x = (Element) content;
                x.identify(matcher);
            }
        }

        public Content(String pcdata) {
            super(pcdata);
        }

        private Content(int index, Element element) {
            super(index, element);
        }

        public Content(Element_block_content content) {
            super(ALT_Element_block_content, content);
        }

        public Content(Element_inline content) {
            super(ALT_Element_inline, content);
        }

        @Override
        public final int getAltCount() {
            return 2;
        }

        public final boolean isElement_block_content() {
            return altIndex == ALT_Element_block_content;
        }

        public final Element_block_content toElement_block_content() {
            if (altIndex == ALT_Element_block_content)
            {
                return (Element_block_content) content;
            }
            return null;
        }

        public final boolean isElement_inline() {
            return altIndex == ALT_Element_inline;
        }

        public final Element_inline toElement_inline() {
            if (altIndex == ALT_Element_inline)
            {
                return (Element_inline) content;
            }
            return null;
        }


    }


    private static class ContentFactory
        extends TypedElement.MixedContentFactory<Content,
                                                 Element,
                                                 Extension,
                                                 TdomAttributeException>
    {
        private final static ArrayList<TypedContent.ParsingConstructor<?,
                                                                       Element,
                                                                       Extension,
                                                                       TdomAttributeException>>
            parseClosures = new ArrayList<>();

        private final static ArrayList<TypedContent.DecodingConstructor<?,
                                                                        Extension,
                                                                        TdomAttributeException>>
            decodeClosures;

        static {
            parseClosures.add(Element_block_content.getParseClosure());
            parseClosures.add(Element_inline.getParseClosure());

            decodeClosures = new ArrayList<>();
            decodeClosures.add(Element_block_content.getDecodeClosure());
            decodeClosures.add(Element_inline.getDecodeClosure());
        }

        ContentFactory() {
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
            mapAlt(Element_del.name, Content.ALT_Element_block_content);
            mapAlt(Element_script.name, Content.ALT_Element_block_content);
            mapAlt(Element_ins.name, Content.ALT_Element_block_content);
            mapAlt(Element_noscript.name, Content.ALT_Element_block_content);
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
        public Content createContent(int index, TypedElement e) {
            return new Content(index, (Element) e);
        }

        @Override
        public TypedContent.ParsingConstructor<?,
                                               Element,
                                               Extension,
                                               TdomAttributeException>
        getParseClosure(int altIndex) {
            return parseClosures.get(altIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?,
                                                Extension,
                                                TdomAttributeException>
        getDecodeClosure(int altIndex) {
            return decodeClosures.get(altIndex);
        }
    }


    /*-----------------------------------------------------------------------------------------;-
     * static attribute specification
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

    /*-----------------------------------------------------------------------------------------;-
     * static content parsing/unparsing
     */

    private static ContentFactory factory;
    @Undocumented public final CheckedList<Content> content = new CheckedList<>();
    @Undocumented public static final Content[] EMPTY_CONTENT = {};

    private static
    ContentFactory
    factory()
    {
        if (factory == null)
        {
            factory = new ContentFactory();
        }
        return factory;
    }


    /*-----------------------------------------------------------------------------------------;-
     * static class specification
     */
    public static final String TAG_NAME = "div";
    public static final String namespaceURI = "http://www.w3.org/1999/xhtml";
    final static String prefix = "";
    final static String localName = TAG_NAME;
    public static final NamespaceName name =
        new NamespaceName(namespaceURI, prefix, localName);

    @Undocumented
    public Element_div(Content... content)
        throws TdomAttributeSyntaxException
    {
        super(name);
        this.content.addAll(Arrays.asList(content));
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            e.setContext(this);
            throw e;
        }

        initAttrsSafe();
        set();
    }

    /*-----------------------------------------------------------------------------------------;-
     * parse from dom element
     */
    private Element_div(org.w3c.dom.Element element,
                       Extension ext,
                       TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        super(element);

        this.attr_id = Attr_id.from(element);
        this.attr_class = Attr_class.from(element);
        this.attr_style = Attr_style.from(element);
        this.attr_title = Attr_title.from(element);
        this.attr_lang = Attr_lang.from(element);
        this.attr_xml_lang = Attr_xml_lang.from(element);
        this.attr_dir = Attr_dir.from(element);
        this.attr_onclick = Attr_onclick.from(element);
        this.attr_ondblclick = Attr_ondblclick.from(element);
        this.attr_onmousedown = Attr_onmousedown.from(element);
        this.attr_onmouseup = Attr_onmouseup.from(element);
        this.attr_onmouseover = Attr_onmouseover.from(element);
        this.attr_onmousemove = Attr_onmousemove.from(element);
        this.attr_onmouseout = Attr_onmouseout.from(element);
        this.attr_onkeypress = Attr_onkeypress.from(element);
        this.attr_onkeydown = Attr_onkeydown.from(element);
        this.attr_onkeyup = Attr_onkeyup.from(element);

        parseMixed(factory(),
                   ext,
                   listener,
                   element,
                   content);

    }

    Element_div(ContentMapping map,
                       Extension ext,
                       TypedNode.ParseListener<Element> listener)
        throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeException
    {
        this(extractElement(map), ext, listener);
    }

    public Element_div(TypedAttribute.SafeValues values, Content... content)
    {
        super(name);
        this.initAttrsSafe();
        this.content.addAll(Arrays.asList(content));
        set();
    }

    /*-----------------------------------------------------------------------------------------;-
     * constructor only relevant if pcdata is allowed
     */
    @Undocumented
    public Element_div(String content) throws TdomAttributeSyntaxException
    {
        this(new Content(content));
    }

    @Undocumented
    public Element_div(TypedAttribute.SafeValues values, String content)
    {
        this(values, new Content(content));
    }

    /*-----------------------------------------------------------------------------------------;-
     * semi-parsing construction from a foreign element
     */
    @SafeVarargs
    private Element_div(TypedAttribute.__PreAtts x,
                       TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        super(name);
        semiparseMixed(factory(),
                       content,
                       this.content);
        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_div(@Opt Attributes attrs,
                      TypedSubstantial<Extension>... content)
        throws TdomAttributeSyntaxException, TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
        if (attrs != null) initAttrs(attrs);
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
    }

    @SafeVarargs
    @Undocumented
    public Element_div(TypedSubstantial<Extension>... content)
        throws TdomAttributeSyntaxException, TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
    }

    @Undocumented
    public Element_div() throws TdomAttributeSyntaxException
    {
        this(EMPTY_CONTENT);
    }

    @Undocumented
    public void set()
    {
        // no-op
    }

    /*-----------------------------------------------------------------------------------------;-
     * encoding/decoding
     */
    @Override
    public final void
    encode(EncodingOutputStream stream, Extension ext) throws IOException
    {
        TypedElement.AttributeEncoder attrEncoder =
            new TypedElement.AttributeEncoder(stream);
        attrEncoder.encode(this.attr_id, ext);
        attrEncoder.encode(this.attr_class, ext);
        attrEncoder.encode(this.attr_style, ext);
        attrEncoder.encode(this.attr_title, ext);
        attrEncoder.encode(this.attr_lang, ext);
        attrEncoder.encode(this.attr_xml_lang, ext);
        attrEncoder.encode(this.attr_dir, ext);
        attrEncoder.encode(this.attr_onclick, ext);
        attrEncoder.encode(this.attr_ondblclick, ext);
        attrEncoder.encode(this.attr_onmousedown, ext);
        attrEncoder.encode(this.attr_onmouseup, ext);
        attrEncoder.encode(this.attr_onmouseover, ext);
        attrEncoder.encode(this.attr_onmousemove, ext);
        attrEncoder.encode(this.attr_onmouseout, ext);
        attrEncoder.encode(this.attr_onkeypress, ext);
        attrEncoder.encode(this.attr_onkeydown, ext);
        attrEncoder.encode(this.attr_onkeyup, ext);

        encodeMixed(stream, ext, content.size(), content.iterator());
    }

    static Element_div
    decode(DecodingInputStream stream,
                     Extension ext)
        throws IOException, TdomContentException, TdomAttributeException
    {
        final Attributes attrs =
            new TypedElement.AttributeDecoder(stream).decode(17);
        return new Element_div(decodeMixed(factory(),
                                    stream,
                                    ext,
                                    Content.class,
                                    1))
            {
                @Override
                protected void initAttrs()
                    throws TdomAttributeSyntaxException
                {
                    super.initAttrs(attrs);
                }
            };
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        for (Content c : content)
        {
             out.add(c.getContent());
        }
    }

    @Override
    public final int
    getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    @Undocumented
    public final Attr_id
    getAttr_id()
    {
        if (attr_id == Attr_id.unspecified)
        {
            attr_id = new Attr_id();
        }
        return this.attr_id;
    }

    @Override
    @Undocumented
    public final Attr_id
    readAttr_id()
    {
        return this.attr_id;
    }

    @Override
    @Undocumented
    public final Attr_class
    getAttr_class()
    {
        if (attr_class == Attr_class.unspecified)
        {
            attr_class = new Attr_class();
        }
        return this.attr_class;
    }

    @Override
    @Undocumented
    public final Attr_class
    readAttr_class()
    {
        return this.attr_class;
    }

    @Override
    @Undocumented
    public final Attr_style
    getAttr_style()
    {
        if (attr_style == Attr_style.unspecified)
        {
            attr_style = new Attr_style();
        }
        return this.attr_style;
    }

    @Override
    @Undocumented
    public final Attr_style
    readAttr_style()
    {
        return this.attr_style;
    }

    @Override
    @Undocumented
    public final Attr_title
    getAttr_title()
    {
        if (attr_title == Attr_title.unspecified)
        {
            attr_title = new Attr_title();
        }
        return this.attr_title;
    }

    @Override
    @Undocumented
    public final Attr_title
    readAttr_title()
    {
        return this.attr_title;
    }

    @Override
    @Undocumented
    public final Attr_lang
    getAttr_lang()
    {
        if (attr_lang == Attr_lang.unspecified)
        {
            attr_lang = new Attr_lang();
        }
        return this.attr_lang;
    }

    @Override
    @Undocumented
    public final Attr_lang
    readAttr_lang()
    {
        return this.attr_lang;
    }

    @Override
    @Undocumented
    public final Attr_xml_lang
    getAttr_xml_lang()
    {
        if (attr_xml_lang == Attr_xml_lang.unspecified)
        {
            attr_xml_lang = new Attr_xml_lang();
        }
        return this.attr_xml_lang;
    }

    @Override
    @Undocumented
    public final Attr_xml_lang
    readAttr_xml_lang()
    {
        return this.attr_xml_lang;
    }

    @Override
    @Undocumented
    public final Attr_dir
    getAttr_dir()
    {
        if (attr_dir == Attr_dir.unspecified)
        {
            attr_dir = new Attr_dir();
        }
        return this.attr_dir;
    }

    @Override
    @Undocumented
    public final Attr_dir
    readAttr_dir()
    {
        return this.attr_dir;
    }

    @Override
    @Undocumented
    public final Attr_onclick
    getAttr_onclick()
    {
        if (attr_onclick == Attr_onclick.unspecified)
        {
            attr_onclick = new Attr_onclick();
        }
        return this.attr_onclick;
    }

    @Override
    @Undocumented
    public final Attr_onclick
    readAttr_onclick()
    {
        return this.attr_onclick;
    }

    @Override
    @Undocumented
    public final Attr_ondblclick
    getAttr_ondblclick()
    {
        if (attr_ondblclick == Attr_ondblclick.unspecified)
        {
            attr_ondblclick = new Attr_ondblclick();
        }
        return this.attr_ondblclick;
    }

    @Override
    @Undocumented
    public final Attr_ondblclick
    readAttr_ondblclick()
    {
        return this.attr_ondblclick;
    }

    @Override
    @Undocumented
    public final Attr_onmousedown
    getAttr_onmousedown()
    {
        if (attr_onmousedown == Attr_onmousedown.unspecified)
        {
            attr_onmousedown = new Attr_onmousedown();
        }
        return this.attr_onmousedown;
    }

    @Override
    @Undocumented
    public final Attr_onmousedown
    readAttr_onmousedown()
    {
        return this.attr_onmousedown;
    }

    @Override
    @Undocumented
    public final Attr_onmouseup
    getAttr_onmouseup()
    {
        if (attr_onmouseup == Attr_onmouseup.unspecified)
        {
            attr_onmouseup = new Attr_onmouseup();
        }
        return this.attr_onmouseup;
    }

    @Override
    @Undocumented
    public final Attr_onmouseup
    readAttr_onmouseup()
    {
        return this.attr_onmouseup;
    }

    @Override
    @Undocumented
    public final Attr_onmouseover
    getAttr_onmouseover()
    {
        if (attr_onmouseover == Attr_onmouseover.unspecified)
        {
            attr_onmouseover = new Attr_onmouseover();
        }
        return this.attr_onmouseover;
    }

    @Override
    @Undocumented
    public final Attr_onmouseover
    readAttr_onmouseover()
    {
        return this.attr_onmouseover;
    }

    @Override
    @Undocumented
    public final Attr_onmousemove
    getAttr_onmousemove()
    {
        if (attr_onmousemove == Attr_onmousemove.unspecified)
        {
            attr_onmousemove = new Attr_onmousemove();
        }
        return this.attr_onmousemove;
    }

    @Override
    @Undocumented
    public final Attr_onmousemove
    readAttr_onmousemove()
    {
        return this.attr_onmousemove;
    }

    @Override
    @Undocumented
    public final Attr_onmouseout
    getAttr_onmouseout()
    {
        if (attr_onmouseout == Attr_onmouseout.unspecified)
        {
            attr_onmouseout = new Attr_onmouseout();
        }
        return this.attr_onmouseout;
    }

    @Override
    @Undocumented
    public final Attr_onmouseout
    readAttr_onmouseout()
    {
        return this.attr_onmouseout;
    }

    @Override
    @Undocumented
    public final Attr_onkeypress
    getAttr_onkeypress()
    {
        if (attr_onkeypress == Attr_onkeypress.unspecified)
        {
            attr_onkeypress = new Attr_onkeypress();
        }
        return this.attr_onkeypress;
    }

    @Override
    @Undocumented
    public final Attr_onkeypress
    readAttr_onkeypress()
    {
        return this.attr_onkeypress;
    }

    @Override
    @Undocumented
    public final Attr_onkeydown
    getAttr_onkeydown()
    {
        if (attr_onkeydown == Attr_onkeydown.unspecified)
        {
            attr_onkeydown = new Attr_onkeydown();
        }
        return this.attr_onkeydown;
    }

    @Override
    @Undocumented
    public final Attr_onkeydown
    readAttr_onkeydown()
    {
        return this.attr_onkeydown;
    }

    @Override
    @Undocumented
    public final Attr_onkeyup
    getAttr_onkeyup()
    {
        if (attr_onkeyup == Attr_onkeyup.unspecified)
        {
            attr_onkeyup = new Attr_onkeyup();
        }
        return this.attr_onkeyup;
    }

    @Override
    @Undocumented
    public final Attr_onkeyup
    readAttr_onkeyup()
    {
        return this.attr_onkeyup;
    }

    @Override
    protected
    TypedAttribute[]
    __getAllAttrs()
    {
        TypedAttribute[] atts = new TypedAttribute[17];
        
        atts[0] = this.attr_id;
         
        atts[1] = this.attr_class;
         
        atts[2] = this.attr_style;
         
        atts[3] = this.attr_title;
         
        atts[4] = this.attr_lang;
         
        atts[5] = this.attr_xml_lang;
         
        atts[6] = this.attr_dir;
         
        atts[7] = this.attr_onclick;
         
        atts[8] = this.attr_ondblclick;
         
        atts[9] = this.attr_onmousedown;
         
        atts[10] = this.attr_onmouseup;
         
        atts[11] = this.attr_onmouseover;
         
        atts[12] = this.attr_onmousemove;
         
        atts[13] = this.attr_onmouseout;
         
        atts[14] = this.attr_onkeypress;
         
        atts[15] = this.attr_onkeydown;
         
        atts[16] = this.attr_onkeyup;
        
        return atts;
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
        return content;
    }

    static Element_div
    parse(org.w3c.dom.Element element,
                Extension ext,
                TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_div(element, ext, listener);
    }

    static Element_div
    parse(ContentMapping map,
                Extension ext,
                TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_div(map, ext, listener);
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

    static
    TypedContent.ParsingConstructor<? extends Element_div,
                                    Element,
                                    Extension,
                                    TdomAttributeException>
    getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<>() {
                    @Override
                    public
                    Element_div
                    newInstance(ContentMapping map,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException
                    {
                        return Element_div.parse(map, ext, listener);
                    }

                    @Override
                    public
                    Element_div
                    newInstance(SAXEventStream stream,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException,
                               TdomAttributeException,
                               TdomXmlException
                    {
                        return Element_div.parse(stream, ext, listener);
                    }
                };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_div,
                                                   Element,
                                                   Extension,
                                                   TdomAttributeException>
        parseClosure;

    static
    TypedContent.DecodingConstructor<? extends Element_div,
                                     Extension,
                                     TdomAttributeException>
    getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<>()
                {
                    @Override
                    public
                    Element_div
                    newInstance(DecodingInputStream stream,
                                Extension ext)
                        throws IOException,
                               TdomContentException,
                               TdomAttributeException
                    {
                        return Element_div.decode(stream, ext);
                    }
                };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_div,
                                                    Extension,
                                                    TdomAttributeException>
        decodeClosure;


    @Override
    protected void
    initAttrs(Attributes attrs)
        throws TdomAttributeSyntaxException   {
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

    static
    Element_div[]
    parseStar(SAXEventStream stream,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_div> al = new ArrayList<>();
        while (lookahead(stream, ext, false)) {
            al.add(parse(stream,
                         ext,
                         listener));
        }
        return al.toArray(new Element_div[al.size()]);
    }

    static
    Element_div[]
    parsePlus(SAXEventStream stream,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_div> al = new ArrayList<>();
        do
        {
            al.add(parse(stream,
                         ext,
                         listener));
        } while (lookahead(stream, ext, false));
        return al.toArray(new Element_div[al.size()]);
    }

    static
    Element_div
    parseOptional(SAXEventStream stream,
                            Extension ext,
                            TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        if (lookahead(stream, ext, false)) {
            return parse(stream,
                         ext,
                         listener);
        }
        return null;
    }

    static
    boolean
    lookahead(SAXEventStream s, Extension ext, @SuppressWarnings("unused") boolean expandNested)
    {
        if (s.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    public static
    Element_div
    parse(SAXEventStream stream,
                        Extension ext,
                        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        Location begin = stream.getLocation();
        Attributes attrs = matchStartElement(stream, name);
        List preEthereals = extractEthereals(stream);
        Content[] content = parseMixed(factory(),
                                       stream,
                                       ext,
                                       listener,
                                       EMPTY_CONTENT);
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        Element_div res =
            new Element_div(content)
            {
                @Override
                protected void initAttrs()
                    throws TdomAttributeSyntaxException
                {
                    super.initAttrs(begin, end, attrs);
                }
            };
        if (!preEthereals.isEmpty())
            res.getPrecedingEthereals().addAll(preEthereals);
        List postEthereals =
            extractEthereals(stream);
        if (!postEthereals.isEmpty())
            res.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);

        if (listener != null) listener.element(res);
        return res;
    }

    static
    Element_div[]
    semiparseStar(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_div> al = new ArrayList<>();
        while (lookahead(it, false)) {
            al.add(semiparse(it));
        }
        return al.toArray(new Element_div[al.size()]);
    }

    static
    Element_div[]
    semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_div> al = new ArrayList<>();
        do
        {
            al.add(semiparse(it));
        } while (lookahead(it, false));
        return al.toArray(new Element_div[al.size()]);
    }

    @Opt
    static
    Element_div
    semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        if (lookahead(it, false))
            return semiparse(it);

        return null;
    }

    static
    boolean lookahead(LookaheadIterator<? extends Element> it,
                      @SuppressWarnings("unused") boolean expandNested)
    {
        if ((it.hasNext()) && (it.lookahead(0).getTagIndex() == TAG_INDEX))
        {
            return true;
        }
        return false;
    }

    static
    Element_div
    semiparse(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        if (!it.hasNext()) throw new TdomContentEndException(null);
        Element e = it.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
        {
            return (Element_div) it.next();
        }
        throw new TdomContentException(null, e.getName());
    }

    @Override
    public void
    host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void
    identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * This default implementation does nothing.
     * It is automatically called by the parse constructor at the beginning.
     * Override this method in order to perform adaptations to the computed
     * initial attribute values.
     * @throws TdomAttributeSyntaxException
     */
    protected void initAttrs() throws TdomAttributeSyntaxException   {
        // NO-OP
    }

    /**
     * This default implementation does nothing.
     * It is automatically called by the parse constructor at the end.
     * Override this method in order to perform adaptations to the computed
     * initial attribute values.
     */
    protected void initAttrsSafe() {
        // NO-OP
    }

    /**
     * This implementation always returns 'this'.
     * @return this object.
     */
    public final Element_div checkRequiredAttrs() {
       return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_div.class);
    }

};
