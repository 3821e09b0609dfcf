/*
 * Forwards each SAX ContentHandler callback it implements unchanged to a wrapped delegate handler,
 * with the same arguments and in the order the events arrive. A subclass can override a single
 * callback to change, add or drop events before they reach the delegate, and pass the rest through
 * by calling the inherited method.
 */
package eu.lorbevio.tools.util.xml;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class ContentProxy implements ContentHandler {

   /**
    * The delegate that receives the events; the constructor ensures it starts out non-null.
    */
   protected ContentHandler out;


   public ContentProxy(ContentHandler out) {
      // Rejecting null here makes a missing delegate fail when the proxy is built, rather than
      // with a NullPointerException at the first callback.
      if (out == null) {
         throw new IllegalArgumentException("out == null");
      }
      this.out = out;
   }


   @Override
   public void characters(char[] ch, int start, int length) throws SAXException {
      out.characters(ch, start, length);
   }


   @Override
   public void endDocument() throws SAXException {
      out.endDocument();
   }


   @Override
   public void endElement(String uri, String localName, String qName) throws SAXException {
      out.endElement(uri, localName, qName);
   }


   @Override
   public void endPrefixMapping(String prefix) throws SAXException {
      out.endPrefixMapping(prefix);
   }


   @Override
   public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
      out.ignorableWhitespace(ch, start, length);
   }


   @Override
   public void processingInstruction(String target, String data) throws SAXException {
      out.processingInstruction(target, data);
   }


   @Override
   public void setDocumentLocator(Locator locator) {
      // Passing the locator through lets the delegate report positions in the original parser's
      // input.
      out.setDocumentLocator(locator);
   }


   @Override
   public void skippedEntity(String name) throws SAXException {
      out.skippedEntity(name);
   }


   @Override
   public void startDocument() throws SAXException {
      out.startDocument();
   }


   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
      out.startElement(uri, localName, qName, attributes);
   }


   @Override
   public void startPrefixMapping(String prefix, String uri) throws SAXException {
      out.startPrefixMapping(prefix, uri);
   }

}
