/*
 * Turns a tree of option-list elements back into a stream of SAX events by walking it as a
 * Visitor. Each element visit builds that element's attribute list, or reuses the shared empty
 * one. It then emits the start through the element's own start method, lets the base Visitor walk
 * the content, and emits the end; text nodes dump themselves. The ContentHandler and optional
 * LexicalHandler fixed at construction receive every event. Any SAXException goes to one
 * overridable hook instead of propagating. Visiting the Document_optionlist root also installs a
 * document locator before anything else is emitted.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Direct standard implementation of
 * <a href='Visitor.html' target='_self'>Visitor</a> that
 * sends SAX events to a ContentHandler (and
 * optionally a LexicalHandler, if one is given).
 */
@Undocumented
public class Dumper
extends Visitor
{
    /**
     *  The ContentHandler to dump the SAX-like events to.
     */
    protected final ContentHandler contentHandler;

    /**
     *  The ContentHandler as LexicalHandler, if that's what it is. Otherwise
     *  null.
     */
    protected final LexicalHandler lexicalHandler;

    /**
     *  The empty attribute list, used for elements without attributes.
     */
    protected final Attributes EMPTY_ATTRIBUTES;


    {
        // Built once per Dumper in an instance initializer, so each instance owns its own empty
        // list. The field's declared type Attributes has no mutators, so the visits that pass it
        // cannot add entries through it.
        EMPTY_ATTRIBUTES = new AttributesImpl();
    } // of EMPTY_ATTRIBUTES

    /**
     * Both handlers are stored exactly as given. lexicalHandler may be null, and it is then passed
     * on as null to every start, end and dump call below.
     */
    @Undocumented
    public Dumper(ContentHandler contentHandler,
                  LexicalHandler lexicalHandler)
    {
        this.contentHandler = contentHandler;
        this.lexicalHandler = lexicalHandler;
    } // of <init>(...)


    @Undocumented
    public Dumper(ContentHandler contentHandler)
    {
        // Reuses the content handler as the lexical handler when it implements both interfaces, as
        // org.xml.sax.ext.DefaultHandler2 does. A handler that implements only ContentHandler
        // leaves the lexical handler null.
        this(contentHandler,
             contentHandler instanceof LexicalHandler ? (LexicalHandler)
                                                            contentHandler
                                                      : null);
    } // of <init>(.)

    /**
     *  Empty hook method to be used by subclasses to handle a
     *  {@linkplain SAXException}. By default, it is ignored.
     */
    protected void handleSAXException(SAXException ex)
    {
        // to be overridden by subclasses, perhaps
    } // of handleSAXException(.)


    /**
     * Text content dumps itself with the same two handlers, so its events reach the same sinks as
     * the surrounding element events.
     */
    @Override
    public void visit(TypedPCData pcdata)
    {
        try
        {
            pcdata.dump(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            // The exception stops here after the hook runs, and visiting carries on with whatever
            // the caller does next. handleSAXException declares no checked exceptions, so a
            // subclass can only record it or wrap it in an unchecked one.
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Pattern shared by the attribute-carrying visits. A fresh AttributesImpl is made per call and
     * handed to each attribute's put together with its XML attribute type, here CDATA for value.
     * Then come start, the base visit of the content, and end, in that order.
     */
    @Override
    public void visit(Element_constant element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_value().put(attrs, "CDATA");
        try
        {
            // If start throws, the try is left at once: neither the content nor the end is emitted
            // for this element, and the hook receives the exception.
            element.start(contentHandler, lexicalHandler, attrs);
            // Runs between start and end, so the events produced for the content nest inside this
            // element's start and end events.
            super.visit(element);
            // Reached only when start and the content walk finished without a SAXException
            // escaping into this try.
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * The default is typed NMTOKEN here, a single name token. The string, rat and uri visits type
     * their default as CDATA, free text.
     */
    @Override
    public void visit(Element_bool element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_default().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_string element)
    {
        AttributesImpl attrs = new AttributesImpl();
        // CDATA, because a string default is free text rather than a token.
        element.readAttr_default().put(attrs, "CDATA");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Two attributes go into the same list, value as CDATA and then compilable as NMTOKEN, in the
     * order the put calls are made.
     */
    @Override
    public void visit(Element_enumitem element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_value().put(attrs, "CDATA");
        element.readAttr_compilable().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Both option and number are typed NMTOKEN, so as XML each must be a single name token with no
     * spaces.
     */
    @Override
    public void visit(Element_optarg element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_option().put(attrs, "NMTOKEN");
        element.readAttr_number().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Elements without attributes skip building a list and pass the shared EMPTY_ATTRIBUTES, which
     * saves one allocation per visit. writable, dirOnly, not, and the other attribute-less visits
     * below do the same.
     */
    @Override
    public void visit(Element_type element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_float element)
    {
        AttributesImpl attrs = new AttributesImpl();
        // Typed NMTOKEN like the bool and int defaults.
        element.readAttr_default().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_writable element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_dirOnly element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_not element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_and element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * The lang attribute is typed NMTOKEN, a single token.
     */
    @Override
    public void visit(Element_text element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_lang().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_enumeration element)
    {
        AttributesImpl attrs = new AttributesImpl();
        // The enumeration's name is typed NMTOKEN.
        element.readAttr_name().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_rep element)
    {
        AttributesImpl attrs = new AttributesImpl();
        // kind is typed NMTOKEN.
        element.readAttr_kind().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_testequal element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_simpletypes element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_testgreater element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_or element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_rat element)
    {
        AttributesImpl attrs = new AttributesImpl();
        // CDATA default, as for string and uri.
        element.readAttr_default().put(attrs, "CDATA");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_isMeta element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Three attributes, option, number and value, all typed NMTOKEN. Element_enumitem, by
     * contrast, types its value as CDATA.
     */
    @Override
    public void visit(Element_enumSetContains element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_option().put(attrs, "NMTOKEN");
        element.readAttr_number().put(attrs, "NMTOKEN");
        element.readAttr_value().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_uri element)
    {
        AttributesImpl attrs = new AttributesImpl();
        // CDATA default, as for string and rat.
        element.readAttr_default().put(attrs, "CDATA");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Both default and format are typed NMTOKEN and go in that order.
     */
    @Override
    public void visit(Element_int element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_default().put(attrs, "NMTOKEN");
        element.readAttr_format().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * name and default are both single NMTOKENs.
     */
    @Override
    public void visit(Element_enum element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_name().put(attrs, "NMTOKEN");
        element.readAttr_default().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * The default is typed NMTOKENS, so as XML it may hold several whitespace-separated tokens.
     * Element_enum's default is a single NMTOKEN.
     */
    @Override
    public void visit(Element_enumset element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_name().put(attrs, "NMTOKEN");
        element.readAttr_default().put(attrs, "NMTOKENS");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Attribute-less element, so it passes the shared empty list.
     */
    @Override
    public void visit(Element_condition element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_defaults element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_v element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_printout_title element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * The root element's three attributes, defaultSorting, fragmentedLists and setterFunctions,
     * all typed NMTOKEN and added in that order.
     */
    @Override
    public void visit(Element_optionlist element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_defaultSorting().put(attrs, "NMTOKEN");
        element.readAttr_fragmentedLists().put(attrs, "NMTOKEN");
        element.readAttr_setterFunctions().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_comment element)
    {
        AttributesImpl attrs = new AttributesImpl();
        // The comment element's name is typed NMTOKEN.
        element.readAttr_name().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Attribute-less element; same start, content, end sequence with EMPTY_ATTRIBUTES.
     */
    @Override
    public void visit(Element_noGui element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_notDir element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    @Override
    public void visit(Element_desc element)
    {
        try
        {
            element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * name, abbrev and required are all typed NMTOKEN and go into one list in that order.
     */
    @Override
    public void visit(Element_option element)
    {
        AttributesImpl attrs = new AttributesImpl();
        element.readAttr_name().put(attrs, "NMTOKEN");
        element.readAttr_abbrev().put(attrs, "NMTOKEN");
        element.readAttr_required().put(attrs, "NMTOKEN");
        try
        {
            element.start(contentHandler, lexicalHandler, attrs);
            super.visit(element);
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)


    /**
     * Entry point for a whole document. Unlike the element visits, it passes no attribute list to
     * start, and it sets the locator first.
     */
    @Override
    public void visit(Document_optionlist element)
    {
        try
        {
            // SAX expects setDocumentLocator before the other ContentHandler callbacks, so the
            // locator is built from the document's DTD and installed before start emits anything.
            // setDocumentLocator declares no SAXException, so the catch below serves start, the
            // walk and end.
            this.contentHandler.setDocumentLocator(element.getDTD()
                                                    .createLocator());
            element.start(contentHandler, lexicalHandler);
            super.visit(element);
            // Closes the document after all content events have been emitted.
            element.end(contentHandler, lexicalHandler);
        } // of try
        catch (SAXException ex)
        {
            this.handleSAXException(ex);
        } // of catch
    } // of visit(...)

} // of Dumper
