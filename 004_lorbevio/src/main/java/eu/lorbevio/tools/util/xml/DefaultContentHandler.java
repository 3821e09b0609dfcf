/*
 * Gives empty bodies for the SAX ContentHandler and LexicalHandler callbacks, so a bare instance
 * accepts a whole parse and outputs nothing. Subclasses such as ContentPrinter override only the
 * events they care about and inherit silent no-ops for the rest.
 */
package eu.lorbevio.tools.util.xml;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;

public class DefaultContentHandler implements ContentHandler, LexicalHandler {

    public DefaultContentHandler() {
    }

    /**
     * A parser may split one text run across several calls, so an override must not assume one
     * call per text node.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

    public void endDocument() throws SAXException {
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
    }

    public void endPrefixMapping(String prefix) throws SAXException {
    }

    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    }

    public void processingInstruction(String target, String data) throws SAXException {
    }

    public void setDocumentLocator(Locator locator) {
    }

    public void skippedEntity(String name) throws SAXException {
    }

    public void startDocument() throws SAXException {
    }

    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
    }

    public void startPrefixMapping(String prefix, String uri) throws SAXException {
    }

    // ignore comments
    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    // ignore endDTD
    public void endDTD() {
    }

    // ignore endEntity
    public void endEntity(String name) {
    }

    /**
     * Only the CDATA boundaries are dropped; the text inside still arrives through characters,
     * where ContentPrinter escapes it like ordinary text.
     */
    public void endCDATA() {
    }

    public void startCDATA() {
    }

    // ignore startDTD
    public void startDTD(String name, String publicId, String systemId) {
    }

    // ignore startEntity
    public void startEntity(String name) {
    }

}
