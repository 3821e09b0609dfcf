package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Dumper extends Visitor {

    //-----------------------------------------------------------------------------------------------------------------MEMBERS

    protected final ContentHandler contentHandler;
    protected final LexicalHandler  lexicalHandler;

    protected final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();

    // ---------------------------------------------------------------------------------------------------------------------------

    @Undocumented
    public Dumper(final ContentHandler contentHandler, final LexicalHandler lexicalHandler) {
        this.contentHandler = contentHandler;
        this.lexicalHandler = lexicalHandler;
    }

    @Undocumented
    public Dumper(final ContentHandler contentHandler) {
        this(contentHandler, (contentHandler instanceof LexicalHandler) ? (LexicalHandler)contentHandler : null);
    }

    // ---------------------------------------------------------------------------------------------------------------------------

    protected void handleSAXException(final SAXException e) {

    }

    @Override
    public void visit(TypedPCData data) {
        try {
            data.dump(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_dd occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_tt occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_small occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_big occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_col occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_span().put($attributes,"CDATA");
        occurrence.readAttr_width().put($attributes,"CDATA");
        occurrence.readAttr_align().put($attributes,"NMTOKEN");
        occurrence.readAttr_char().put($attributes,"CDATA");
        occurrence.readAttr_charoff().put($attributes,"CDATA");
        occurrence.readAttr_valign().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_select occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_name().put($attributes,"CDATA");
        occurrence.readAttr_size().put($attributes,"CDATA");
        occurrence.readAttr_multiple().put($attributes,"NMTOKEN");
        occurrence.readAttr_disabled().put($attributes,"NMTOKEN");
        occurrence.readAttr_tabindex().put($attributes,"CDATA");
        occurrence.readAttr_onfocus().put($attributes,"CDATA");
        occurrence.readAttr_onblur().put($attributes,"CDATA");
        occurrence.readAttr_onchange().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_optgroup occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_disabled().put($attributes,"NMTOKEN");
        occurrence.readAttr_label().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_legend occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_accesskey().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_tbody occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_align().put($attributes,"NMTOKEN");
        occurrence.readAttr_char().put($attributes,"CDATA");
        occurrence.readAttr_charoff().put($attributes,"CDATA");
        occurrence.readAttr_valign().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_dl occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_fieldset occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_textarea occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_accesskey().put($attributes,"CDATA");
        occurrence.readAttr_tabindex().put($attributes,"CDATA");
        occurrence.readAttr_onfocus().put($attributes,"CDATA");
        occurrence.readAttr_onblur().put($attributes,"CDATA");
        occurrence.readAttr_name().put($attributes,"CDATA");
        occurrence.readAttr_rows().put($attributes,"CDATA");
        occurrence.readAttr_cols().put($attributes,"CDATA");
        occurrence.readAttr_disabled().put($attributes,"NMTOKEN");
        occurrence.readAttr_readonly().put($attributes,"NMTOKEN");
        occurrence.readAttr_onselect().put($attributes,"CDATA");
        occurrence.readAttr_onchange().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_caption occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_hr occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_del occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_cite().put($attributes,"CDATA");
        occurrence.readAttr_datetime().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_body occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_onload().put($attributes,"CDATA");
        occurrence.readAttr_onunload().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_div occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_dt occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_ul occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_html occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_xmlns().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_abbr occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_area occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_accesskey().put($attributes,"CDATA");
        occurrence.readAttr_tabindex().put($attributes,"CDATA");
        occurrence.readAttr_onfocus().put($attributes,"CDATA");
        occurrence.readAttr_onblur().put($attributes,"CDATA");
        occurrence.readAttr_shape().put($attributes,"NMTOKEN");
        occurrence.readAttr_coords().put($attributes,"CDATA");
        occurrence.readAttr_href().put($attributes,"CDATA");
        occurrence.readAttr_nohref().put($attributes,"NMTOKEN");
        occurrence.readAttr_alt().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_pre occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_xml_space().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_blockquote occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_cite().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_var occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_em occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_dfn occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_script occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_charset().put($attributes,"CDATA");
        occurrence.readAttr_type().put($attributes,"CDATA");
        occurrence.readAttr_src().put($attributes,"CDATA");
        occurrence.readAttr_defer().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_space().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_input occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_accesskey().put($attributes,"CDATA");
        occurrence.readAttr_tabindex().put($attributes,"CDATA");
        occurrence.readAttr_onfocus().put($attributes,"CDATA");
        occurrence.readAttr_onblur().put($attributes,"CDATA");
        occurrence.readAttr_type().put($attributes,"NMTOKEN");
        occurrence.readAttr_name().put($attributes,"CDATA");
        occurrence.readAttr_value().put($attributes,"CDATA");
        occurrence.readAttr_checked().put($attributes,"NMTOKEN");
        occurrence.readAttr_disabled().put($attributes,"NMTOKEN");
        occurrence.readAttr_readonly().put($attributes,"NMTOKEN");
        occurrence.readAttr_size().put($attributes,"CDATA");
        occurrence.readAttr_maxlength().put($attributes,"CDATA");
        occurrence.readAttr_src().put($attributes,"CDATA");
        occurrence.readAttr_alt().put($attributes,"CDATA");
        occurrence.readAttr_usemap().put($attributes,"CDATA");
        occurrence.readAttr_onselect().put($attributes,"CDATA");
        occurrence.readAttr_onchange().put($attributes,"CDATA");
        occurrence.readAttr_accept().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_meta occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_http_equiv().put($attributes,"CDATA");
        occurrence.readAttr_name().put($attributes,"CDATA");
        occurrence.readAttr_content().put($attributes,"CDATA");
        occurrence.readAttr_scheme().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_noscript occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_style occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_type().put($attributes,"CDATA");
        occurrence.readAttr_media().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_xml_space().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_object occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_declare().put($attributes,"NMTOKEN");
        occurrence.readAttr_classid().put($attributes,"CDATA");
        occurrence.readAttr_codebase().put($attributes,"CDATA");
        occurrence.readAttr_data().put($attributes,"CDATA");
        occurrence.readAttr_type().put($attributes,"CDATA");
        occurrence.readAttr_codetype().put($attributes,"CDATA");
        occurrence.readAttr_archive().put($attributes,"CDATA");
        occurrence.readAttr_standby().put($attributes,"CDATA");
        occurrence.readAttr_height().put($attributes,"CDATA");
        occurrence.readAttr_width().put($attributes,"CDATA");
        occurrence.readAttr_usemap().put($attributes,"CDATA");
        occurrence.readAttr_name().put($attributes,"NMTOKEN");
        occurrence.readAttr_tabindex().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_option occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_selected().put($attributes,"NMTOKEN");
        occurrence.readAttr_disabled().put($attributes,"NMTOKEN");
        occurrence.readAttr_label().put($attributes,"CDATA");
        occurrence.readAttr_value().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_sub occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_strong occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_img occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_src().put($attributes,"CDATA");
        occurrence.readAttr_alt().put($attributes,"CDATA");
        occurrence.readAttr_longdesc().put($attributes,"CDATA");
        occurrence.readAttr_height().put($attributes,"CDATA");
        occurrence.readAttr_width().put($attributes,"CDATA");
        occurrence.readAttr_usemap().put($attributes,"CDATA");
        occurrence.readAttr_ismap().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_code occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_samp occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_thead occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_align().put($attributes,"NMTOKEN");
        occurrence.readAttr_char().put($attributes,"CDATA");
        occurrence.readAttr_charoff().put($attributes,"CDATA");
        occurrence.readAttr_valign().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_link occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_charset().put($attributes,"CDATA");
        occurrence.readAttr_href().put($attributes,"CDATA");
        occurrence.readAttr_hreflang().put($attributes,"NMTOKEN");
        occurrence.readAttr_type().put($attributes,"CDATA");
        occurrence.readAttr_rel().put($attributes,"CDATA");
        occurrence.readAttr_rev().put($attributes,"CDATA");
        occurrence.readAttr_media().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_h1 occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_h2 occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_h3 occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_title occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_id().put($attributes,"ID");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_h4 occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_h5 occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_h6 occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_sup occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_head occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_profile().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_br occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_button occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_accesskey().put($attributes,"CDATA");
        occurrence.readAttr_tabindex().put($attributes,"CDATA");
        occurrence.readAttr_onfocus().put($attributes,"CDATA");
        occurrence.readAttr_onblur().put($attributes,"CDATA");
        occurrence.readAttr_name().put($attributes,"CDATA");
        occurrence.readAttr_value().put($attributes,"CDATA");
        occurrence.readAttr_type().put($attributes,"NMTOKEN");
        occurrence.readAttr_disabled().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_param occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_name().put($attributes,"CDATA");
        occurrence.readAttr_value().put($attributes,"CDATA");
        occurrence.readAttr_valuetype().put($attributes,"NMTOKEN");
        occurrence.readAttr_type().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_ol occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_map occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_name().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_table occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_summary().put($attributes,"CDATA");
        occurrence.readAttr_width().put($attributes,"CDATA");
        occurrence.readAttr_border().put($attributes,"CDATA");
        occurrence.readAttr_frame().put($attributes,"NMTOKEN");
        occurrence.readAttr_rules().put($attributes,"NMTOKEN");
        occurrence.readAttr_cellspacing().put($attributes,"CDATA");
        occurrence.readAttr_cellpadding().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_a occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_accesskey().put($attributes,"CDATA");
        occurrence.readAttr_tabindex().put($attributes,"CDATA");
        occurrence.readAttr_onfocus().put($attributes,"CDATA");
        occurrence.readAttr_onblur().put($attributes,"CDATA");
        occurrence.readAttr_charset().put($attributes,"CDATA");
        occurrence.readAttr_type().put($attributes,"CDATA");
        occurrence.readAttr_name().put($attributes,"NMTOKEN");
        occurrence.readAttr_href().put($attributes,"CDATA");
        occurrence.readAttr_hreflang().put($attributes,"NMTOKEN");
        occurrence.readAttr_rel().put($attributes,"CDATA");
        occurrence.readAttr_rev().put($attributes,"CDATA");
        occurrence.readAttr_shape().put($attributes,"NMTOKEN");
        occurrence.readAttr_coords().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_b occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_address occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_acronym occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_i occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_label occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_for().put($attributes,"IDREF");
        occurrence.readAttr_accesskey().put($attributes,"CDATA");
        occurrence.readAttr_onfocus().put($attributes,"CDATA");
        occurrence.readAttr_onblur().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_colgroup occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_span().put($attributes,"CDATA");
        occurrence.readAttr_width().put($attributes,"CDATA");
        occurrence.readAttr_align().put($attributes,"NMTOKEN");
        occurrence.readAttr_char().put($attributes,"CDATA");
        occurrence.readAttr_charoff().put($attributes,"CDATA");
        occurrence.readAttr_valign().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_bdo occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_kbd occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_ins occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_cite().put($attributes,"CDATA");
        occurrence.readAttr_datetime().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_p occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_tfoot occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_align().put($attributes,"NMTOKEN");
        occurrence.readAttr_char().put($attributes,"CDATA");
        occurrence.readAttr_charoff().put($attributes,"CDATA");
        occurrence.readAttr_valign().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_td occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_abbr().put($attributes,"CDATA");
        occurrence.readAttr_axis().put($attributes,"CDATA");
        occurrence.readAttr_headers().put($attributes,"IDREFS");
        occurrence.readAttr_scope().put($attributes,"NMTOKEN");
        occurrence.readAttr_rowspan().put($attributes,"CDATA");
        occurrence.readAttr_colspan().put($attributes,"CDATA");
        occurrence.readAttr_align().put($attributes,"NMTOKEN");
        occurrence.readAttr_char().put($attributes,"CDATA");
        occurrence.readAttr_charoff().put($attributes,"CDATA");
        occurrence.readAttr_valign().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_q occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_cite().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_form occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_action().put($attributes,"CDATA");
        occurrence.readAttr_method().put($attributes,"NMTOKEN");
        occurrence.readAttr_enctype().put($attributes,"CDATA");
        occurrence.readAttr_onsubmit().put($attributes,"CDATA");
        occurrence.readAttr_onreset().put($attributes,"CDATA");
        occurrence.readAttr_accept().put($attributes,"CDATA");
        occurrence.readAttr_accept_charset().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_th occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_abbr().put($attributes,"CDATA");
        occurrence.readAttr_axis().put($attributes,"CDATA");
        occurrence.readAttr_headers().put($attributes,"IDREFS");
        occurrence.readAttr_scope().put($attributes,"NMTOKEN");
        occurrence.readAttr_rowspan().put($attributes,"CDATA");
        occurrence.readAttr_colspan().put($attributes,"CDATA");
        occurrence.readAttr_align().put($attributes,"NMTOKEN");
        occurrence.readAttr_char().put($attributes,"CDATA");
        occurrence.readAttr_charoff().put($attributes,"CDATA");
        occurrence.readAttr_valign().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_cite occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_li occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_tr occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        occurrence.readAttr_align().put($attributes,"NMTOKEN");
        occurrence.readAttr_char().put($attributes,"CDATA");
        occurrence.readAttr_charoff().put($attributes,"CDATA");
        occurrence.readAttr_valign().put($attributes,"NMTOKEN");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_base occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_href().put($attributes,"CDATA");
        occurrence.readAttr_id().put($attributes,"ID");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(final Element_span occurrence) {
        final AttributesImpl $attributes = new AttributesImpl();
        occurrence.readAttr_id().put($attributes,"ID");
        occurrence.readAttr_class().put($attributes,"CDATA");
        occurrence.readAttr_style().put($attributes,"CDATA");
        occurrence.readAttr_title().put($attributes,"CDATA");
        occurrence.readAttr_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_xml_lang().put($attributes,"NMTOKEN");
        occurrence.readAttr_dir().put($attributes,"NMTOKEN");
        occurrence.readAttr_onclick().put($attributes,"CDATA");
        occurrence.readAttr_ondblclick().put($attributes,"CDATA");
        occurrence.readAttr_onmousedown().put($attributes,"CDATA");
        occurrence.readAttr_onmouseup().put($attributes,"CDATA");
        occurrence.readAttr_onmouseover().put($attributes,"CDATA");
        occurrence.readAttr_onmousemove().put($attributes,"CDATA");
        occurrence.readAttr_onmouseout().put($attributes,"CDATA");
        occurrence.readAttr_onkeypress().put($attributes,"CDATA");
        occurrence.readAttr_onkeydown().put($attributes,"CDATA");
        occurrence.readAttr_onkeyup().put($attributes,"CDATA");
        
        try {
            occurrence.start(contentHandler, lexicalHandler, $attributes);
            super.visit(occurrence);
            occurrence.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Document_body document) {
        try {
            contentHandler.setDocumentLocator(document.getDTD().createLocator());
            document.start(contentHandler, lexicalHandler);
            super.visit(document);
            document.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Document_html document) {
        try {
            contentHandler.setDocumentLocator(document.getDTD().createLocator());
            document.start(contentHandler, lexicalHandler);
            super.visit(document);
            document.end(contentHandler, lexicalHandler);
        }
        catch (SAXException e) {
            handleSAXException(e);
        }
    }

}
