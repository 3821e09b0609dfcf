/*
 * A typed document whose root is an Element_t_object, built from a DOM document, a given element,
 * a SAX stream or a binary stream. Parsing and decoding go through static methods of
 * Element_t_object, and encoding writes the base document part before the root element.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

// *********************************************************************
// Class Document_t_object                                              *
// *********************************************************************

@User
public class Document_t_object extends Document {

  @User
  Document_t_object(org.w3c.dom.Document document, Extension ether) throws TdomContentException {
    this.root = Element_t_object.parse(document.getDocumentElement(), ether, null);
  }

  @User
  public Document_t_object(Element_t_object documentElement) {
    super();
    // A root supplied by the caller is checked with checkStrict at path "/" rather than being
    // stored unchecked.
    this.root = checkStrict("/", documentElement);
  }

  Document_t_object(SAXEventStream input, Extension ether) throws TdomXmlException, TdomContentException {
    super();
    this.root = Element_t_object.parse(input, ether, null);
    try {
      // Any SAX event after the root element means the stream is not at its end, and that is
      // reported as a TdomXmlException at the current location.
      input.matchEndDocument();
    } catch (SAXEventStream.MatchException e) {
      throw new TdomXmlException(input.getLocation(), "SAX end of document expected.");
    }
    List ethereal = extractEthereals(input);
    if (!ethereal.isEmpty()) {
      // Ethereal items that follow the root are kept as trailing ethereals of the document
      // container.
      getEtherealContainer().getTrailingEthereals().addAll(ethereal);
    }
  }

  public Document_t_object(InputStream input, Extension ether) throws IOException, TdomContentException {
    try {
      decode(input, ether);
    } catch (TdomAttributeException e) {
      // The attribute exception is wrapped so that this public constructor declares only
      // IOException and TdomContentException.
      throw new RuntimeException("cannot happen", e);
    }
  }

  @User
  public Element_t_object getDocumentElement() {
    // The cast depends on root holding an Element_t_object, which each root assignment in this
    // class provides.
    return (Element_t_object)root;
  }

  @Override
  public void host(Visitor visitor) {
    // Passing this calls the visit overload for Document_t_object, because Java picks the overload
    // from the static type.
    visitor.visit(this);
  }

  @Override
  public final int getTagIndex() {
    // A fixed value for this class; the document classes shown return 18, 2 and 1, so each has its
    // own value.
    return 2;
  }

  @Override
  protected final Element decode(DecodingInputStream iostream, Extension ether) throws IOException, TdomContentException {
    return Element_t_object.decode(iostream, ether);
  }

  @Override
  public final void encode(EncodingOutputStream iostream, Extension ether) throws IOException {
    super.encode(iostream, ether);
    ((Element)root).encode(iostream, ether);
    encode(iostream);
  }

  public final void encode(EncodingOutputStream iostream) throws IOException {
  }

} // *n* end of class Document_t_object
