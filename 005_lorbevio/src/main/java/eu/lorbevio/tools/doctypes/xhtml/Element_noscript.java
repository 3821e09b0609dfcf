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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_noscript extends eu.lorbevio.tools.doctypes.xhtml.Element_misc implements
        eu.lorbevio.tools.doctypes.xhtml.Attr_id.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_class.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_style.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_title.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_lang.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_dir.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_onclick.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress.Owner,
        eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup.Owner,
        Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> {

    public static final int TAG_INDEX = 8;

    private eu.lorbevio.tools.doctypes.xhtml.Attr_id attr_id =
        eu.lorbevio.tools.doctypes.xhtml.Attr_id.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_class attr_class =
        eu.lorbevio.tools.doctypes.xhtml.Attr_class.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_style attr_style =
        eu.lorbevio.tools.doctypes.xhtml.Attr_style.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_title attr_title =
        eu.lorbevio.tools.doctypes.xhtml.Attr_title.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_lang attr_lang =
        eu.lorbevio.tools.doctypes.xhtml.Attr_lang.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang attr_xml_lang =
        eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_dir attr_dir =
        eu.lorbevio.tools.doctypes.xhtml.Attr_dir.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_onclick attr_onclick =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onclick.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick attr_ondblclick =
        eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown attr_onmousedown =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup attr_onmouseup =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover attr_onmouseover =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove attr_onmousemove =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout attr_onmouseout =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress attr_onkeypress =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress.unspecified;
    private eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown attr_onkeydown =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown.unspecified;

    private eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup attr_onkeyup =
        eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup.unspecified;

    eu.lorbevio.tools.doctypes.xhtml.Element_block_content[] elems_1_block_content;

    public static final java.lang.String TAG_NAME = "noscript";

    public static final java.lang.String namespaceURI =
        "http://www.w3.org/1999/xhtml";

    final static java.lang.String prefix = "";

    final static java.lang.String localName = "noscript";

    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    private static final eu.lorbevio.tools.doctypes.xhtml.Element_block_content[] ZERO_CONSTRUCTOR_ARG =
        new eu.lorbevio.tools.doctypes.xhtml.Element_block_content[0];

    private static TypedContent.ParsingConstructor<? extends Element_noscript, Element, Extension, TdomAttributeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_noscript, Extension, TdomAttributeException> decodeClosure;

    @Undocumented
    public Element_noscript(
            eu.lorbevio.tools.doctypes.xhtml.Element_block_content... elems_1_block_content_val)
            throws TdomAttributeSyntaxException {
        super(name);
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException tase) {
            tase.setContext(this);
            throw tase;
        }
        initAttrsSafe();
        set(elems_1_block_content_val);
    }

    private Element_noscript(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> p) throws TdomContentException, TdomAttributeException {
        super(e);

        // Extract the content mapping from the DOM element:
        ContentMapping nl = DTD.dtd.parseContent(e);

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

        // Extract content properties from the content mapping:
        elems_1_block_content = TypedElement.parseStar(
                Element_block_content.getParseClosure(), nl, extension, p,
                Element_block_content.class);
    }

    Element_noscript(ContentMapping e, Extension extension,
            TypedNode.ParseListener<Element> p) throws TdomAttributeSyntaxException,
            TdomContentException, TdomAttributeException {
        this(extractElement(e), extension, p);
    }

    public Element_noscript(TypedAttribute.SafeValues safe,
            eu.lorbevio.tools.doctypes.xhtml.Element_block_content... elems_1_block_content_val) {
        super(name);
        initAttrsSafe();
        set(elems_1_block_content_val);
    }

    public Element_noscript() throws TdomAttributeSyntaxException {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    public Element_noscript(TypedAttribute.SafeValues safe) {
        this(safe, ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    private Element_noscript(TypedAttribute.__PreAtts preatts, Element... elems)
            throws TdomContentException {
        super(name);
        LookaheadIterator<Element> mli =
            new LookaheadIterator<>(elems);

        set(Element_block_content.semiparseStar(mli));
        if (mli.hasNext()) {
            throw new TdomContentException(null, mli.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_noscript(@Opt Attributes atts, Element... elems)
            throws TdomAttributeSyntaxException, TdomContentException {
        this(TypedAttribute.__preAtts, elems);
        if (atts != null) {
            initAttrs(atts);
        }
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException tase) {
            tase.setContext(this);
            throw tase;
        }
        initAttrsSafe();
    }

    @SafeVarargs
    @Undocumented
    public Element_noscript(Element... elems) throws TdomAttributeSyntaxException, TdomContentException {
        this(TypedAttribute.__preAtts, elems);
    }

    @Undocumented
    public void set(
            eu.lorbevio.tools.doctypes.xhtml.Element_block_content... elems_1_block_content_val) {
        this.elems_1_block_content =
            this.checkStar("elems_1_block_content",
                elems_1_block_content_val.clone());
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
        TypedElement.AttributeEncoder ae = new TypedElement.AttributeEncoder(out);

        // encode attributes in fixed order:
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

        encodeStar(true, elems_1_block_content, out, extension);
    }

    static Element_noscript decode(DecodingInputStream in, Extension extension)
            throws IOException, TdomContentException, TdomAttributeException {
        final Attributes atts = new TypedElement.AttributeDecoder(in).decode(17);
        return new Element_noscript((eu.lorbevio.tools.doctypes.xhtml.Element_block_content[]) decodeStar(
                Element_block_content.getDecodeClosure(), in, extension,
                eu.lorbevio.tools.doctypes.xhtml.Element_block_content.class)) {

            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(atts);
            }
        };
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst) {

        for (eu.lorbevio.tools.doctypes.xhtml.Element_block_content x : elems_1_block_content) {
            dst.add(x);
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_id getAttr_id() {
        if (attr_id == eu.lorbevio.tools.doctypes.xhtml.Attr_id.unspecified) {
            attr_id = new eu.lorbevio.tools.doctypes.xhtml.Attr_id();
        }
        return attr_id;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_id readAttr_id() {
        return attr_id;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_class getAttr_class() {
        if (attr_class == eu.lorbevio.tools.doctypes.xhtml.Attr_class.unspecified) {
            attr_class = new eu.lorbevio.tools.doctypes.xhtml.Attr_class();
        }
        return attr_class;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_class readAttr_class() {
        return attr_class;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_style getAttr_style() {
        if (attr_style == eu.lorbevio.tools.doctypes.xhtml.Attr_style.unspecified) {
            attr_style = new eu.lorbevio.tools.doctypes.xhtml.Attr_style();
        }
        return attr_style;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_style readAttr_style() {
        return attr_style;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_title getAttr_title() {
        if (attr_title == eu.lorbevio.tools.doctypes.xhtml.Attr_title.unspecified) {
            attr_title = new eu.lorbevio.tools.doctypes.xhtml.Attr_title();
        }
        return attr_title;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_title readAttr_title() {
        return attr_title;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_lang getAttr_lang() {
        if (attr_lang == eu.lorbevio.tools.doctypes.xhtml.Attr_lang.unspecified) {
            attr_lang = new eu.lorbevio.tools.doctypes.xhtml.Attr_lang();
        }
        return attr_lang;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_lang readAttr_lang() {
        return attr_lang;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang getAttr_xml_lang() {
        if (attr_xml_lang == eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang.unspecified) {
            attr_xml_lang = new eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang();
        }
        return attr_xml_lang;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang readAttr_xml_lang() {
        return attr_xml_lang;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_dir getAttr_dir() {
        if (attr_dir == eu.lorbevio.tools.doctypes.xhtml.Attr_dir.unspecified) {
            attr_dir = new eu.lorbevio.tools.doctypes.xhtml.Attr_dir();
        }
        return attr_dir;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_dir readAttr_dir() {
        return attr_dir;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onclick getAttr_onclick() {
        if (attr_onclick == eu.lorbevio.tools.doctypes.xhtml.Attr_onclick.unspecified) {
            attr_onclick = new eu.lorbevio.tools.doctypes.xhtml.Attr_onclick();
        }
        return attr_onclick;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onclick readAttr_onclick() {
        return attr_onclick;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick getAttr_ondblclick() {
        if (attr_ondblclick == eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick.unspecified) {
            attr_ondblclick = new eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick();
        }
        return attr_ondblclick;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick readAttr_ondblclick() {
        return attr_ondblclick;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown getAttr_onmousedown() {
        if (attr_onmousedown == eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown.unspecified) {
            attr_onmousedown = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown();
        }
        return attr_onmousedown;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown readAttr_onmousedown() {
        return attr_onmousedown;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup getAttr_onmouseup() {
        if (attr_onmouseup == eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup.unspecified) {
            attr_onmouseup = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup();
        }
        return attr_onmouseup;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup readAttr_onmouseup() {
        return attr_onmouseup;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover getAttr_onmouseover() {
        if (attr_onmouseover == eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover.unspecified) {
            attr_onmouseover = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover();
        }
        return attr_onmouseover;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover readAttr_onmouseover() {
        return attr_onmouseover;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove getAttr_onmousemove() {
        if (attr_onmousemove == eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove.unspecified) {
            attr_onmousemove = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove();
        }
        return attr_onmousemove;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove readAttr_onmousemove() {
        return attr_onmousemove;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout getAttr_onmouseout() {
        if (attr_onmouseout == eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout.unspecified) {
            attr_onmouseout = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout();
        }
        return attr_onmouseout;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout readAttr_onmouseout() {
        return attr_onmouseout;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress getAttr_onkeypress() {
        if (attr_onkeypress == eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress.unspecified) {
            attr_onkeypress = new eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress();
        }
        return attr_onkeypress;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress readAttr_onkeypress() {
        return attr_onkeypress;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown getAttr_onkeydown() {
        if (attr_onkeydown == eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown.unspecified) {
            attr_onkeydown = new eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown();
        }
        return attr_onkeydown;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown readAttr_onkeydown() {
        return attr_onkeydown;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup getAttr_onkeyup() {
        if (attr_onkeyup == eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup.unspecified) {
            attr_onkeyup = new eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup();
        }
        return attr_onkeyup;
    }

    @Override
    @Undocumented
    public final eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup readAttr_onkeyup() {
        return attr_onkeyup;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[] {attr_id, attr_class, attr_style,
            attr_title, attr_lang, attr_xml_lang, attr_dir, attr_onclick,
            attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover,
            attr_onmousemove, attr_onmouseout, attr_onkeypress, attr_onkeydown,
            attr_onkeyup};
    }

    @Undocumented
    public eu.lorbevio.tools.doctypes.xhtml.Element_block_content[] getElems_1_block_content() {
        return elems_1_block_content;
    }

    @Undocumented
    public eu.lorbevio.tools.doctypes.xhtml.Element_block_content getElem_1_block_content(int j) {
        return elems_1_block_content[j];
    }

    public int countElems_1_block_content() {
        return elems_1_block_content.length;
    }

    @Undocumented
    public void visitElems_1_block_content(Visitor visitor) {
        for (int i = 0; i < elems_1_block_content.length; i++) {
            visitor.visit(elems_1_block_content[i]);
        }
    }

    @Undocumented
    public eu.lorbevio.tools.doctypes.xhtml.Element_block_content setElem_1_block_content(int j,
            eu.lorbevio.tools.doctypes.xhtml.Element_block_content elems_1_block_content_val) {
        Element_block_content prev = getElem_1_block_content(j);
        elems_1_block_content[j] = this.checkStrict("newElem_1_block_content",
            elems_1_block_content_val);
        return prev;
    }

    @Undocumented
    public eu.lorbevio.tools.doctypes.xhtml.Element_block_content[] setElems_1_block_content(
            eu.lorbevio.tools.doctypes.xhtml.Element_block_content... elems_1_block_content_val) {
        Element_block_content[] old = elems_1_block_content;
        elems_1_block_content =
            this.checkStar("newElems_1_block_content",
                elems_1_block_content_val.clone());
        return old;
    }

    // element 'noscript', version for the 'parse' methods
    static Element_noscript parse(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> p) throws TdomContentException, TdomAttributeException {
        return new Element_noscript(e, extension, p);
    }

    // element 'noscript', version for the 'parse' methods
    static Element_noscript parse(ContentMapping e, Extension extension,
            TypedNode.ParseListener<Element> p) throws TdomContentException, TdomAttributeException {
        return new Element_noscript(e, extension, p);
    }

    @Override
    @Undocumented
    public String getId() {
        return getAttr_id().getValue();
    }

    @Override
    @Undocumented
    public IdAttribute getIdAttribute() {
        return getAttr_id();
    }

    static TypedContent.ParsingConstructor<? extends Element_noscript, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_noscript, Element, Extension, TdomAttributeException>() {

                @Override
                public Element_noscript newInstance(ContentMapping e,
                        Extension extension, TypedNode.ParseListener<Element> p)
                        throws TdomContentException, TdomAttributeException {
                    return parse(e, extension, p);
                }

                @Override
                public Element_noscript newInstance(SAXEventStream es,
                        Extension extension, TypedNode.ParseListener<Element> p)
                        throws TdomContentException, TdomAttributeException, TdomXmlException {
                    return parse(es, extension, p);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_noscript, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_noscript, Extension, TdomAttributeException>() {

                    @Override
                    public Element_noscript newInstance(
                            DecodingInputStream in, Extension extension) throws IOException,
                            TdomContentException, TdomAttributeException {
                        return decode(in, extension);
                    }
                };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes as) throws TdomAttributeSyntaxException {
        attr_id = Attr_id.from(as);
        attr_class = Attr_class.from(as);
        attr_style = Attr_style.from(as);
        attr_title = Attr_title.from(as);
        attr_lang = Attr_lang.from(as);
        attr_xml_lang = Attr_xml_lang.from(as);
        attr_dir = Attr_dir.from(as);
        attr_onclick = Attr_onclick.from(as);
        attr_ondblclick = Attr_ondblclick.from(as);
        attr_onmousedown = Attr_onmousedown.from(as);
        attr_onmouseup = Attr_onmouseup.from(as);
        attr_onmouseover = Attr_onmouseover.from(as);
        attr_onmousemove = Attr_onmousemove.from(as);
        attr_onmouseout = Attr_onmouseout.from(as);
        attr_onkeypress = Attr_onkeypress.from(as);
        attr_onkeydown = Attr_onkeydown.from(as);
        attr_onkeyup = Attr_onkeyup.from(as);
    }

    static Element_noscript[] parseStar(SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        ArrayList<Element_noscript> acc = new ArrayList<>();
        while (lookahead(in, extension, false)) {
            acc.add(parse(in, extension, listener));
        }
        return acc.toArray(new Element_noscript[acc.size()]);
    }

    static Element_noscript[] parsePlus(SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        ArrayList<Element_noscript> acc = new ArrayList<>();
        do {
            acc.add(parse(in, extension, listener));
        } while (lookahead(in, extension, false));
        return acc.toArray(new Element_noscript[acc.size()]);
    }

    static Element_noscript parseOptional(SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        if (lookahead(in, extension, false))
            return parse(in, extension, listener);
        return null;
    }

    /**
     * Tests whether the stream is at the start tag of this element.
     */
    static boolean lookahead(SAXEventStream in, Extension extension, boolean skip) {
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_noscript parse(SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        Location begin = in.getLocation();
        Attributes atts = matchStartElement(in, name);

        List localEthereals = extractEthereals(in);

        Element_block_content[] elems_1_block_content_val =
            Element_block_content.parseStar(in, extension, listener);

        Location end = in.getLocation();
        matchEndElement(in, name);

        Element_noscript result = new Element_noscript(elems_1_block_content_val) {

            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(begin, end, atts);
            }
        };

        if (!localEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(localEthereals);
        }
        List trailingEthereals = extractEthereals(in);
        if (!trailingEthereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }

        if (listener != null) {
            listener.element(result);
        }

        return result;
    }

    static Element_noscript[] semiparseStar(LookaheadIterator<? extends Element> mli)
            throws TdomContentException {
        ArrayList<Element_noscript> acc = new ArrayList<>();
        while (lookahead(mli, false)) {
            acc.add(semiparse(mli));
        }
        return acc.toArray(new Element_noscript[acc.size()]);
    }

    static Element_noscript[] semiparsePlus(LookaheadIterator<? extends Element> mli)
            throws TdomContentException {
        ArrayList<Element_noscript> acc = new ArrayList<>();
        do {
            acc.add(semiparse(mli));
        } while (lookahead(mli, false));
        return acc.toArray(new Element_noscript[acc.size()]);
    }

    @Opt
    static Element_noscript semiparseOptional(LookaheadIterator<? extends Element> mli)
            throws TdomContentException {
        if (lookahead(mli, false))
            return semiparse(mli);
        return null;
    }

    /**
     * Tests whether the next element of the iterator is of this element type.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> mli,
            boolean skipEthereals) {
        if (mli.hasNext() && mli.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    /**
     * Takes the next element of the iterator, which must be of this element type.
     */
    static Element_noscript semiparse(LookaheadIterator<? extends Element> mli)
            throws TdomContentException {
        if (mli.hasNext() == false) {
            throw new TdomContentEndException(null);
        }
        Element next = mli.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX) {
            return (Element_noscript)mli.next();
        }
        throw new TdomContentException(null, next.getName());
    }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    protected void initAttrs()
            throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    }

    protected void initAttrsSafe() {
    }

    public final Element_noscript checkRequiredAttrs() {
        return this;
    }

    /**
     * Reflective access to DTD, returns the element info of this element type.
     *
     * @return the element info
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_noscript.class);
    }

}
