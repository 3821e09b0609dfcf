/*
 * Holds a parsed tree rooted at an Element_xpath; the constructors build it from a ready root
 * element, a DOM document, a SAX event stream or an encoded InputStream, and encode writes it back
 * out.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@Undocumented
public class Document_xpath extends Document
{
  @Undocumented
  Document_xpath(org.w3c.dom.Document domDocument, Extension e)
      throws TdomContentException
  {
    this.root = Element_xpath.parse(domDocument.getDocumentElement(), e, null);
  }

  @Undocumented
  public
      Document_xpath(Element_xpath rootElement)
  {
    // A root built in code goes through checkStrict with the document path "/" rather than being
    // stored as given.
    this.root = checkStrict("/", rootElement);
  }

  Document_xpath(SAXEventStream stream, Extension e)
      throws TdomXmlException,
             TdomContentException
  {
    this.root = Element_xpath.parse(stream, e, null);
    try {
      // The root must be followed directly by the end of the document; otherwise construction
      // fails with a TdomXmlException at the stream's current location.
      stream.matchEndDocument();
    } catch (SAXEventStream.MatchException ex) {
      throw new TdomXmlException(stream.getLocation(),
          "SAX end of document expected.");
    }
    // Ethereal items remaining after the root are appended to the trailing ethereals, so they stay
    // with the document.
    final List leftoverEthereals = extractEthereals(stream);
    if (!leftoverEthereals.isEmpty()) {
      getEtherealContainer().getTrailingEthereals().addAll(leftoverEthereals);
    }
  }

  public
      Document_xpath(InputStream stream, Extension e) throws IOException,
          TdomContentException
  {
    try {
      this.decode(stream, e);
    } catch (TdomAttributeException ex) {
      // The checked TdomAttributeException is not part of this constructor's signature, so it is
      // wrapped in a RuntimeException.
      throw new RuntimeException("cannot happen", ex);
    }
  }

  @Undocumented
  public
      Element_xpath getDocumentElement()
  {
    // Throws ClassCastException if root holds anything other than an Element_xpath.
    return (Element_xpath) root;
  }

  @Override
  public
      void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public
      final int getTagIndex()
  {
    return 0;
  }

  @Override
  protected final Element decode(final DecodingInputStream stream, final Extension e)
      throws IOException,
         TdomContentException
  {
    return Element_xpath.decode(stream, e);
  }

  @Override
  public final void encode(final EncodingOutputStream stream, final Extension e)
      throws IOException
  {
    super.encode(stream, e);
    root.encode(stream, e);
    this.encode(stream);
  }

  public final void encode(final EncodingOutputStream stream) throws IOException
  {
    // Intentionally does nothing.
  }
}
