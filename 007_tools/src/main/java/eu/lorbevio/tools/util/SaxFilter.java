package eu.lorbevio.tools.util;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A generic SAX content handler filter. This class relays everything to a
 * stored "drain" ContentHandler by default and you can overwrite any single
 * method as required if it should behave any different from passing.
 */
public class SaxFilter
    implements
      ContentHandler
{

  /**
   * The content handler all events are passed on to.
   */
  protected ContentHandler drain;


  public SaxFilter(ContentHandler drain)
  {
    // The drain is not checked for null, and every forwarding method dereferences it.
    this.drain = drain;
  }


  public void characters(char[] ch,
                         int start,
                         int length)
      throws SAXException
  {
    // Every method passes its arguments on unchanged. An override that does not call the drain
    // itself stops that event from reaching it.
    drain.characters(ch, start, length);
  }


  public void endDocument()
      throws SAXException
  {
    drain.endDocument();
  }


  public void endElement(String uri,
                         String localName,
                         String qName)
      throws SAXException
  {
    drain.endElement(uri, localName, qName);
  }


  public void endPrefixMapping(String prefix)
      throws SAXException
  {
    drain.endPrefixMapping(prefix);
  }


  public void ignorableWhitespace(char[] ch,
                                  int start,
                                  int length)
      throws SAXException
  {
    drain.ignorableWhitespace(ch, start, length);
  }


  public void processingInstruction(String target,
                                    String data)
      throws SAXException
  {
    drain.processingInstruction(target, data);
  }


  public void setDocumentLocator(Locator locator)
  {
    // This method does not throw SAXException, matching the ContentHandler signature.
    drain.setDocumentLocator(locator);
  }


  public void skippedEntity(String name)
      throws SAXException
  {
    drain.skippedEntity(name);
  }


  public void startDocument()
      throws SAXException
  {
    drain.startDocument();
  }


  public void startElement(String uri,
                           String localName,
                           String qName,
                           Attributes atts)
      throws SAXException
  {
    drain.startElement(uri, localName, qName, atts);
  }


  public void startPrefixMapping(String prefix,
                                 String uri)
      throws SAXException
  {
    drain.startPrefixMapping(prefix, uri);
  }
}
