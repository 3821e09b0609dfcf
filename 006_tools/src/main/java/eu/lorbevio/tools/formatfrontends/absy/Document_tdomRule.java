/*
 * Typed document whose root is an Element_tdomRule. It is built from a W3C DOM document, an
 * existing root element, a SAX event stream or an input stream, and encode writes it back out.
 * host passes it to a Visitor.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
public class Document_tdomRule extends Document
{
  @Undocumented
  Document_tdomRule(org.w3c.dom.Document w3cdoc, Extension x) throws TdomContentException
  {
    // Parses the DOM document's root element with the given extension and null as the third
    // argument.
    root = Element_tdomRule.parse(w3cdoc.getDocumentElement(), x, null);
  }

  @Undocumented
  public Document_tdomRule(Element_tdomRule root)
  {
    this.root = checkStrict("/", root);
  }

  Document_tdomRule(SAXEventStream sxes, Extension x) throws TdomXmlException, TdomContentException
  {
    this.root = Element_tdomRule.parse(sxes, x, null);
    try
    {
      sxes.matchEndDocument();
    }
    catch (SAXEventStream.MatchException e)
    {
      // The SAX stream must end right after the root element. Otherwise construction fails with a
      // TdomXmlException at the stream's current location.
      throw new TdomXmlException(sxes.getLocation(), "SAX end of document expected.");
    }
    List dd = extractEthereals(sxes);
    if (!dd.isEmpty())
    {
      // Trailing ethereals are added only when the extracted list is non-empty.
      getEtherealContainer().getTrailingEthereals().addAll(dd);
    }
  }

  public Document_tdomRule(InputStream is, Extension x) throws IOException, TdomContentException
  {
    try
    {
      decode(is, x);
    }
    catch (TdomAttributeException e)
    {
      // Wraps a TdomAttributeException in an unchecked exception, so the constructor declares only
      // IOException and TdomContentException.
      throw new RuntimeException("cannot happen", e);
    }
  }

  @Undocumented
  public Element_tdomRule getDocumentElement()
  {
    // Narrows the inherited root field to Element_tdomRule. If root held another element type, the
    // cast would throw ClassCastException.
    return (Element_tdomRule) root;
  }

  @SuppressWarnings("unused")
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public final int getTagIndex()
  {
    // Fixed constant for this class. It differs from Document_t_object (2) and Document_pattern
    // (18).
    return 1;
  }

  @Override
  protected final Element decode(DecodingInputStream is, Extension x) throws IOException, TdomContentException
  {
    return Element_tdomRule.decode(is, x);
  }

  @Override
  public final void encode(EncodingOutputStream os, Extension x) throws IOException
  {
    super.encode(os, x);
    root.encode(os, x);
    // Writes the base-class part, then the root, then runs the empty one-argument encode.
    this.encode(os);
  }

  public final void encode(EncodingOutputStream os) throws IOException
  {
  }
}
