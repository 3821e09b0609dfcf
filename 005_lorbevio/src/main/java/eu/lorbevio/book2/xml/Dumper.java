/*
 * Serializes a tree of typed document nodes as a stream of SAX events by walking it with a
 * visitor. Each element visit emits the element's start, lets the inherited visit run, then emits
 * its end, so any events raised during that inherited visit land between the two. Text nodes write
 * themselves through a single dump call. Document visits first hand the content handler a locator,
 * then wrap the traversal in the document's own start and end. All events go to one content
 * handler and one lexical handler fixed at construction. SAX failures are passed to an overridable
 * hook instead of being thrown.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Overrides a visit method per node type, because the method is picked by the node's static type;
 * a type without an override here runs only the inherited visit.
 */
@User
public class Dumper extends Visitor {

    /**
     * The target for every element, text and document event; each node receives this same
     * reference, so all output goes to one handler.
     */
    protected final ContentHandler contentHandler;
    /**
     * May be null when the one-argument constructor gets a handler that does not implement
     * LexicalHandler; it is forwarded unchanged to every start, end and dump call.
     */
    protected final LexicalHandler lexicalHandler;

    /**
     * A single attribute list with no entries, shared by every element that carries no attributes,
     * so no list is allocated per element; it is per instance, not static.
     */
    protected final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();

    /**
     * Lets content events and lexical events such as comments and CDATA boundaries go to two
     * different objects.
     */
    @User
    public Dumper(ContentHandler contentHandler, LexicalHandler lexicalHandler) {
        this.contentHandler = contentHandler;
        this.lexicalHandler = lexicalHandler;
    }

    /**
     * Takes one handler for both roles when it can.
     */
    @User
    public Dumper(ContentHandler handler) {
        // A handler implementing both ContentHandler and LexicalHandler is used for both; any
        // other handler gets a null lexical handler.
        this(
                handler,
                handler instanceof LexicalHandler ? (LexicalHandler) handler : null);
    }

    // Hook for subclasses; by default SAX exceptions are ignored.
    protected void handleSAXException(SAXException s) {}

    /**
     * Text has no start or end pair, so its content goes out in one dump call that gets both
     * handlers.
     */
    @Override
    public void visit(TypedPCData pcdata) {
        try {
            pcdata.dump(contentHandler, lexicalHandler);
        } catch (SAXException s) {
            handleSAXException(s);
        }
    }

	/**
	 * All elements without attributes follow this pattern: start with the empty list, run the
	 * inherited visit, then end.
	 */
	@Override
	public void visit(Element_OLDLABEL element) {
		try {
			// Start comes first so that events raised while the inherited visit runs fall inside
			// this element.
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			// Reached only if neither start nor the inherited visit threw; a SAXException skips
			// this end, while enclosing visits carry on and still emit their own ends.
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			// The exception is handled at this level, so it never reaches the parent element's
			// visit.
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_date element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_first_year element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_group_from element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_REV element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_year element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * Like every element visit without attributes, no attribute is read from the node; the start
	 * event always carries the shared empty list.
	 */
	@Override
	public void visit(Element_voucher element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_usd element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_num element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_equity element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_filetemplate_report_template element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_from element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_text element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_day element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * The catch wraps only this element's calls, so a failure in one child does not stop later
	 * siblings from being visited.
	 */
	@Override
	public void visit(Element_group element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_accountCode element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_filetemplate_ledger element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_depreciation_max element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_first_month element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_CORR element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_month element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_prodcom_code element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_company_name element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_deprec_mode element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * Same start, inherited visit and end order as above; changing that order here would move
	 * nested events outside this element.
	 */
	@Override
	public void visit(Element_codeAt element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_carry element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_depreciation_min element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_sub element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_newAsset element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_eur element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_configuration element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_filetemplate_autoDepreciation element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_group_upTo element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_title element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_founding element) {
		try {
			// Start receives both handlers, so a node can send lexical events as well as content
			// events.
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_class element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_depreciation element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_birilis element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_filetemplate_report element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * With the default hook a failure is silent; a subclass that wants the stream to stop must act
	 * in handleSAXException.
	 */
	@Override
	public void visit(Element_ledger element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_rest element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_move element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_frameName element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_filename_accountplan element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * This element carries a currency attribute, so it gets a fresh list per call instead of the
	 * shared empty one; this keeps an attribute added here out of other elements' start events.
	 */
	@Override
	public void visit(Element_accountGroup element) {
		AttributesImpl atts = new AttributesImpl();

		// The currency value is written into atts with CDATA as the SAX attribute type; this
		// happens outside the try, so only SAXException from the calls below goes to the hook.
		element.readAttr_currency().put(atts, "CDATA");
		try {
			// The filled list replaces the shared empty list as the start argument.
			element.start(contentHandler, lexicalHandler, atts);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * Same handling as the account group element: a new list holding only the currency attribute,
	 * built before the try.
	 */
	@Override
	public void visit(Element_accountPlan element) {
		AttributesImpl atts = new AttributesImpl();

		element.readAttr_currency().put(atts, "CDATA");
		try {
			element.start(contentHandler, lexicalHandler, atts);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * Back to the shared empty list, since nothing is read from this node.
	 */
	@Override
	public void visit(Element_refAsset element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_filetemplate_opening element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_deprec_key element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_framework element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_businessYear element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_comment element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_to element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Element_account element) {
		try {
			element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * Document visits add a locator step and call start and end without an attribute list.
	 */
	@Override
	public void visit(Document_configuration document) {
		try {
			// SAX expects setDocumentLocator before any other content event, so the locator built
			// from the document's DTD is set before the document's start.
			contentHandler.setDocumentLocator(document.getDTD().createLocator());
			document.start(contentHandler, lexicalHandler);
			// Everything produced during the inherited visit falls between the document's start
			// and end.
			super.visit(document);
			document.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * Same order as the configuration document: locator, start, inherited visit, end.
	 */
	@Override
	public void visit(Document_depreciation document) {
		try {
			contentHandler.setDocumentLocator(document.getDTD().createLocator());
			document.start(contentHandler, lexicalHandler);
			super.visit(document);
			document.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Document_ledger document) {
		try {
			// A new locator is created for each document visited, so reusing this dumper for
			// several documents gives the handler a fresh locator each time.
			contentHandler.setDocumentLocator(document.getDTD().createLocator());
			document.start(contentHandler, lexicalHandler);
			super.visit(document);
			document.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	@Override
	public void visit(Document_accountGroup document) {
		try {
			contentHandler.setDocumentLocator(document.getDTD().createLocator());
			document.start(contentHandler, lexicalHandler);
			super.visit(document);
			document.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}

	/**
	 * If the locator step or start throws, the rest of this document is skipped and the hook gets
	 * the exception.
	 */
	@Override
	public void visit(Document_accountPlan document) {
		try {
			contentHandler.setDocumentLocator(document.getDTD().createLocator());
			document.start(contentHandler, lexicalHandler);
			super.visit(document);
			document.end(contentHandler, lexicalHandler);
		} catch(SAXException s) {
			handleSAXException(s);
		}
	}
}
