/*
 * Turns a muli document or element into SAX events by walking it as a Visitor. Each element visit
 * builds its attributes, sends the element start, lets the superclass visit the attributes and
 * content, then sends the end, so nesting follows the tree. A SAXException from any handler goes
 * to handleSAXException, which by default rethrows it unchecked and so ends the walk.
 */
package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes a muli document or element as SAX events, for example to a serializer that makes XML
 * text of them.
 */
@User
public class Dumper extends Visitor
{
	protected final ContentHandler contentHandler;

	/**
	 * May be null; it is handed on as it is to every start, end and dump call.
	 */
	protected final @Opt LexicalHandler lexicalHandler;

	@User
	public Dumper(ContentHandler contentHandler, @Opt LexicalHandler lexicalHandler)
	{
		this.contentHandler = contentHandler;
		this.lexicalHandler = lexicalHandler;
	}

	/** Writes the lexical events too if the content handler takes them. */
	@User
	public Dumper(ContentHandler contentHandler)
	{
		// A single handler that implements both interfaces receives both kinds of events.
		this(contentHandler, (contentHandler instanceof LexicalHandler) ? (LexicalHandler) contentHandler : null);
	}

	/**
	 * Handles an exception of the handlers; this one throws it on, unchecked.
	 */
	protected void handleSAXException(SAXException e)
	{
		// The visit methods cannot throw checked exceptions. An override that returns normally
		// lets the walk go on with the next node, skipping the rest of the node that failed.
		throw new IllegalStateException(e);
	}

	@Override
	public void visit(TypedPCData data)
	{
		try {
			data.dump(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_entry element)
	{
		AttributesImpl attributes = new AttributesImpl();
		// key is reported as CDATA and lang as NMTOKEN, both in this attribute list.
		element.readAttr_key().put(attributes, "CDATA");
		element.readAttr_lang().put(attributes, "NMTOKEN");
		try {
			element.start(contentHandler, lexicalHandler, attributes);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_text element)
	{
		AttributesImpl attributes = new AttributesImpl();
		element.readAttr_lang().put(attributes, "NMTOKEN");
		try {
			element.start(contentHandler, lexicalHandler, attributes);
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Document_entry document)
	{
		try {
			// The locator is set before the start of the document, as SAX expects it before any
			// other event.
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
