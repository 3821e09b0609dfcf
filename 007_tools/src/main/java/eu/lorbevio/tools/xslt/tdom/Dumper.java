/*
 * Turns a typed tree of XSLT stylesheet elements back into a stream of SAX2 events. The Dumper is
 * a Visitor, and each visit method for an element follows the same steps. It collects that
 * element's attributes into an AttributesImpl, fires the element's start event, lets the base
 * Visitor handle the element, and then fires the end event. Document visits first give the content
 * handler a locator and then wrap the same traversal in document start and end calls. Each visit
 * sends any SAXException to one overridable hook, which by default drops it.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * A visitor that emits SAX2 events to a given
 * {@link ContentHandler} (and possibly also a {@link LexicalHandler}).
 */
@User
public class Dumper extends Visitor {

    // ----- FIELDS ------------------------------------------------------------

    protected final ContentHandler   contentHandler;
    /**
     * May be null: the single-argument constructor stores null here when the content handler does
     * not also implement LexicalHandler. It is passed on unchanged to every start, end and dump
     * call, so those calls decide what a missing lexical handler means.
     */
    protected final LexicalHandler   lexicalHandler;

    /**
     * Empty {@link Attributes} instance passed to the <code>start</code>
     * methods of elements which carry no attributes.
     */
    protected final Attributes  EMPTY_ATTRIBUTES = new AttributesImpl();

    // ----- CONSTRUCTORS ------------------------------------------------------

    @User
    public Dumper(ContentHandler  contentConsumer, LexicalHandler  lexicalConsumer) {
        // Both handlers are stored as given, without a null check, and the fields are final. Every
        // visit made by this Dumper therefore writes to the same pair of handlers.
        this.contentHandler = contentConsumer;
        this.lexicalHandler = lexicalConsumer;
    }

    /**
     * For example, an object that implements both ContentHandler and LexicalHandler fills both
     * roles. A plain ContentHandler leaves the lexical handler null, so only events that need no
     * lexical handler can reach a consumer.
     */
    @User
    public Dumper(ContentHandler  contentConsumer) {
        this(contentConsumer,
             contentConsumer instanceof LexicalHandler
                 ? (LexicalHandler) contentConsumer
                 : null);
    }


    // ----- METHODS -----------------------------------------------------------------

    protected void handleSAXException(SAXException  e) {
        // Do nothing. Override to do otherwise.
    }

    /**
     * Fires the associated {@link ContentHandler} callback methods
     * and eventually the one associated {@link LexicalHandler}'s callback methods.
     */
    @Override
    public void visit(TypedPCData  pcdata) {
        // Character data carries its own dump logic. This visit therefore builds no attributes and
        // fires no start and end pair, and whatever events dump fires go straight to the two
        // handlers.
        try {
            pcdata.dump(contentHandler, lexicalHandler);
        } catch (SAXException  e) {
            // With the default hook the exception is dropped and visit returns normally, so a
            // failing text node leaves no sign in the output. A subclass that overrides
            // handleSAXException to throw an unchecked exception can stop the walk instead.
            handleSAXException(e);
        }
    }

    /**
     * For elements that carry no attributes, such as this one, the shared EMPTY_ATTRIBUTES
     * instance is passed to start, so no attribute list is allocated.
     */
    @Override
    public void visit(Element_xsl_result_elements tag) {
        try {
            // EMPTY_ATTRIBUTES is an instance field, not a static one, and no code here adds to
            // it. Every attribute-less element visited by one Dumper receives the same empty list.
            tag.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            // The base Visitor's handling runs between start and end, so any events it causes are
            // nested inside this element. Moving this call before start or after end would flatten
            // the emitted tree.
            super.visit(tag);
            // Skipped when start or the base visit throws, because control jumps straight to the
            // catch. The handler then sees a start event with no matching end event.
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_stylesheet tag) {
        // A fresh AttributesImpl is built on each call, so one element's attributes never carry
        // over into another element's start event. This also holds while nested elements are
        // visited during super.visit.
        AttributesImpl atts = new  AttributesImpl();
        // Each readAttr_ value writes itself into atts with the SAX attribute type CDATA. Whether
        // an absent attribute adds anything is decided by put, not by this method.
        tag.readAttr_version().put(atts, "CDATA");
        tag.readAttr_xml_space().put(atts, "CDATA");
        tag.readAttr_xml_id().put(atts, "CDATA");
        tag.readAttr_exclude_result_prefixes().put(atts, "CDATA");
        tag.readAttr_extension_element_prefixes().put(atts, "CDATA");
        // The try begins only after the attributes are collected. The readAttr_ and put calls sit
        // outside it and so cannot throw the checked SAXException; only the SAX calls are guarded.
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Same steps as the stylesheet visit. Only the list of attributes read differs from one
     * element type to the next. An attribute that is not read here is not part of the atts passed
     * to start.
     */
    @Override
    public void visit(Element_xsl_namespace_alias tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_result_prefix().put(atts, "CDATA");
        tag.readAttr_stylesheet_prefix().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Reads three attributes in the order use, name, match. That is the order in which they are
     * handed to put on atts.
     */
    @Override
    public void visit(Element_xsl_key tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_use().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        tag.readAttr_match().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_strip_space tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_elements().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Template attributes include xml_space together with mode, name, match and priority, and all
     * of them are typed CDATA alike.
     */
    @Override
    public void visit(Element_xsl_template tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_xml_space().put(atts, "CDATA");
        tag.readAttr_mode().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        tag.readAttr_match().put(atts, "CDATA");
        tag.readAttr_priority().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_import tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_href().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_attribute_set tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_use_attribute_sets().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Only xml_space is read for choose, so atts holds at most the one value that put supplies.
     */
    @Override
    public void visit(Element_xsl_choose tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_otherwise tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_attribute tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_name().put(atts, "CDATA");
        tag.readAttr_xml_space().put(atts, "CDATA");
        tag.readAttr_namespace().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_call_template tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_name().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_comment tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_apply_templates tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_mode().put(atts, "CDATA");
        tag.readAttr_select().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_sort tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_order().put(atts, "CDATA");
        tag.readAttr_data_type().put(atts, "CDATA");
        tag.readAttr_lang().put(atts, "CDATA");
        tag.readAttr_select().put(atts, "CDATA");
        tag.readAttr_case_order().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * disable_output_escaping is passed as an ordinary CDATA attribute like any other. This visit
     * does not act on it itself.
     */
    @Override
    public void visit(Element_xsl_text tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_disable_output_escaping().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * No attributes are read for this element, so it uses the shared empty list just as
     * result_elements does.
     */
    @Override
    public void visit(Element_xsl_covers tag) {
        try {
            tag.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Reads xml_space first and then name, in the same pattern as the other visits.
     */
    @Override
    public void visit(Element_xsl_processing_instruction tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_xml_space().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_if tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_test().put(atts, "CDATA");
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_for_each tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_select().put(atts, "CDATA");
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_param tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_select().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_variable tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_select().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Ten attributes are read for output, more than for any element except decimal_format. Each
     * one still passes through the same put call with type CDATA.
     */
    @Override
    public void visit(Element_xsl_output tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_doctype_system().put(atts, "CDATA");
        tag.readAttr_standalone().put(atts, "CDATA");
        tag.readAttr_encoding().put(atts, "CDATA");
        tag.readAttr_indent().put(atts, "CDATA");
        tag.readAttr_media_type().put(atts, "CDATA");
        tag.readAttr_omit_xml_declaration().put(atts, "CDATA");
        tag.readAttr_version().put(atts, "CDATA");
        tag.readAttr_method().put(atts, "CDATA");
        tag.readAttr_cdata_section_elements().put(atts, "CDATA");
        tag.readAttr_doctype_public().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_when tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_test().put(atts, "CDATA");
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_preserve_space tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_elements().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_fallback tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Another attribute-less element, so it shares EMPTY_ATTRIBUTES.
     */
    @Override
    public void visit(Element_xsl_tag tag) {
        try {
            tag.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_message tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_terminate().put(atts, "CDATA");
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Only the number attribute is read before the start event.
     */
    @Override
    public void visit(Element_xsl_result_node_sequence tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_number().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_with_param tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_select().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_copy_of tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_select().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Nine attributes are read for number, and the try block still covers only the start, base
     * visit and end calls.
     */
    @Override
    public void visit(Element_xsl_number tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_count().put(atts, "CDATA");
        tag.readAttr_grouping_separator().put(atts, "CDATA");
        tag.readAttr_letter_value().put(atts, "CDATA");
        tag.readAttr_level().put(atts, "CDATA");
        tag.readAttr_lang().put(atts, "CDATA");
        tag.readAttr_format().put(atts, "CDATA");
        tag.readAttr_grouping_size().put(atts, "CDATA");
        tag.readAttr_value().put(atts, "CDATA");
        tag.readAttr_from().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_include tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_href().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Eleven attributes are read for decimal_format, the most of any element here. Adding or
     * removing a read call changes only what start receives.
     */
    @Override
    public void visit(Element_xsl_decimal_format tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_infinity().put(atts, "CDATA");
        tag.readAttr_NaN().put(atts, "CDATA");
        tag.readAttr_pattern_separator().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        tag.readAttr_decimal_separator().put(atts, "CDATA");
        tag.readAttr_zero_digit().put(atts, "CDATA");
        tag.readAttr_percent().put(atts, "CDATA");
        tag.readAttr_per_mille().put(atts, "CDATA");
        tag.readAttr_grouping_separator().put(atts, "CDATA");
        tag.readAttr_minus_sign().put(atts, "CDATA");
        tag.readAttr_digit().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_element tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_use_attribute_sets().put(atts, "CDATA");
        tag.readAttr_namespace().put(atts, "CDATA");
        tag.readAttr_xml_space().put(atts, "CDATA");
        tag.readAttr_name().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_value_of tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_select().put(atts, "CDATA");
        tag.readAttr_disable_output_escaping().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Takes no attributes, so the empty list is passed and no AttributesImpl is built.
     */
    @Override
    public void visit(Element_xsl_apply_imports tag) {
        try {
            tag.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    @Override
    public void visit(Element_xsl_copy tag) {
        AttributesImpl atts = new  AttributesImpl();
        tag.readAttr_use_attribute_sets().put(atts, "CDATA");
        tag.readAttr_xml_space().put(atts, "CDATA");
        try {
            tag.start(contentHandler, lexicalHandler, atts);
            super.visit(tag);
            tag.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Documents differ from elements in two ways: a locator is installed first, and start and end
     * are the document's own methods, which take no attribute list.
     */
    @Override
    public void visit(Document_xsl_stylesheet doc) {
        try {
            // The locator is set before doc.start, so the handler holds it before the first
            // document event, as SAX expects. A new locator is created from the document's DTD on
            // every document visit.
            contentHandler.setDocumentLocator(doc.getDTD().createLocator());
            doc.start(contentHandler, lexicalHandler);
            super.visit(doc);
            // As with elements, an exception thrown by setDocumentLocator, start or the base visit
            // skips this end call. The handler is then left without a matching end of document.
            doc.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

    /**
     * Follows the same four steps as the stylesheet document. Because each document visit installs
     * its own locator, the handler gets a new one for every document this Dumper visits.
     */
    @Override
    public void visit(Document_xsl_template doc) {
        try {
            // The locator again comes from this document's own DTD, not from any earlier document.
            contentHandler.setDocumentLocator(doc.getDTD().createLocator());
            doc.start(contentHandler, lexicalHandler);
            super.visit(doc);
            doc.end(contentHandler, lexicalHandler);
        } catch (SAXException e) {
            handleSAXException(e);
        }
    }

}
