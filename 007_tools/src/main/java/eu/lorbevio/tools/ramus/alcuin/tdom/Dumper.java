/*
 * Replays a typed document tree as SAX events into a ContentHandler and an optional
 * LexicalHandler. It walks the tree through its Visitor superclass. For the document, it sets the
 * locator and brackets the walk with the document's own start and end calls. For each element, it
 * calls start with empty attributes, lets super.visit descend into the children, then calls end;
 * text nodes dump themselves. Each SAXException is caught in the visit method where it occurs and
 * handed to handleSAXException, which ignores it by default.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

@User
@SuppressWarnings("all")
public
class Dumper extends Visitor {

    /**
     * Passed to every start, end and dump call; final, so one Dumper writes to one handler for its
     * whole life.
     */
    protected final ContentHandler contentHandler;
    /**
     * May be null when the one-argument constructor gets a handler that is not also a
     * LexicalHandler; it is passed on as is.
     */
    protected final LexicalHandler lexicalHandler;
    /**
     * One empty attribute list shared by all element visits of this instance and passed to each
     * start call.
     */
    protected final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();

    @User
    public Dumper ( ContentHandler contentHandler, LexicalHandler lexicalHandler ) {
        super();
        // Both handlers are stored as given, without checks.
        this.contentHandler = contentHandler;
        this.lexicalHandler = lexicalHandler;
    }

    @User
    public
    Dumper ( ContentHandler contentHandler ) {
        // Reuses contentHandler for lexical events when it implements both interfaces, as a
        // javax.xml.transform.sax.TransformerHandler does; otherwise lexical events get a null
        // handler.
        this(contentHandler,
             (contentHandler instanceof LexicalHandler)
                     ? ( (LexicalHandler) contentHandler )
                     : null);
    }

    // SAX errors are ignored unless a subclass overrides this
    protected
    void handleSAXException ( SAXException sax ) {
    }

    // TypedPCData
    public
    void visit ( TypedPCData v ) {
        try {
            // The text node writes itself; a failure here is handled in this method and does not
            // reach the visit of the enclosing element.
            v.dump(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }


    public
    void visit ( Element_unit v ) {
        // Order matters: start, then the children through super.visit, then end, so each nested
        // element's events sit inside its parent's.
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            // Skipped if start throws, so that element then has no end event; the exception stops
            // in this method and does not reach the visit of the enclosing element.
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            // handleSAXException declares no checked exception, so a subclass that must stop the
            // dump on failure has to throw an unchecked exception from it; the default keeps going
            // silently.
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_ruleDef v ) {
        // Any child visited during super.visit has its events land between this element's start
        // and end; a paramsDecl child, for example, gives ruleDef start, paramsDecl start,
        // paramsDecl end, ruleDef end.
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_paramsDecl v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_contextDecl v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_paramDecl v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_astTypeDef v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_astNode v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_astBranches v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_astParams v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_astParam v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_type v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_intType v ) {
        try {
            // Dumped the same way although DTD registers no content model for intType; the start
            // and end calls come from the element itself.
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_booleanType v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_stringType v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_astType v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_optMarker v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_block v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_assignment v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_assign v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_append v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_eval v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_expr v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_ebnf v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_choice v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_barTail v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_slashTail v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_seq v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_modified v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_star v ) {
        // star, plus and optional follow the same pattern as every other element, each getting the
        // shared empty attribute list.
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_plus v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_optional v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_tuple v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_id v ) {
        try {
            // id, number, terminal, string and constant also go through super.visit, so any text
            // children visited there are dumped by the TypedPCData visit between start and end.
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_number v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_terminal v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_string v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    public
    void visit ( Element_constant v ) {
        try {
            v.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

    // Document_unit
    public
    void visit ( Document_unit v ) {
        try {
            // SAX requires the locator before any other event, so it is set before the document's
            // start call; the locator comes from the document's DTD.
            contentHandler.setDocumentLocator(
                    v.getDTD().createLocator());
            // If start throws, neither super.visit nor end runs and nothing below the document is
            // dumped; the exception still ends at handleSAXException.
            v.start(contentHandler, lexicalHandler);
            super.visit(v);
            v.end(contentHandler, lexicalHandler);
        } catch (SAXException sax) {
            handleSAXException(sax);
        }
    }

}
