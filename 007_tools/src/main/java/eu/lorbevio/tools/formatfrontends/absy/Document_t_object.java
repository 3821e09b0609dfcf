/*
 * Wraps one Element_t_object as the root of a typed document. The root comes from a DOM document
 * or a SAX event stream through Element_t_object.parse, or from an existing element passed through
 * checkStrict. An input stream is handed to the inherited decode call instead. Encoding writes the
 * superclass part before the root, and host passes the document to its visit overload.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

@User
public class Document_t_object extends Document {

  @User
  Document_t_object (org.w3c.dom.Document document, Extension extension)
    throws TDOMException
  {
    this.root = Element_t_object.parse(document.getDocumentElement(), extension, null);
  }

  @User public Document_t_object( Element_t_object root ) {
    // Stores what checkStrict returns, cast back to Element_t_object, with "/" as the path
    // argument.
    this.root = (Element_t_object) this.checkStrict("/", root);
  }

  Document_t_object (SAXEventStream events, Extension extension)
    throws TDOMException
  {
    this.root = Element_t_object.parse(events, extension, null);
  }

  public Document_t_object( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    // This constructor never assigns root itself; that is left to the inherited decode call.
    this.decode(in,extension);
  }

  @User
  public Element_t_object getDocumentElement () {
    return (Element_t_object)root;
  }

  @Override
  public void host ( Visitor visitor ) {
    // this is statically a Document_t_object, so the Visitor overload for this class is chosen.
    visitor.visit(this);
  }

  @Override
  public final int getTagIndex () {
    // A fixed value per class: 2 here, against 0, 1, 3 and 18 in the other document classes.
    return 2;
  }

  /**
   * Simple implementation: delegate decoding of the root (the only
   * element-content) to the corresponding element class.
   */
  @Override
  protected final Element decode ( DecodingInputStream in, Extension extension )
    throws IOException, TdomContentException
  {
    return Element_t_object.decode(in, extension);
  }

  /**
   * Simple implementation: delegate encoding of the root (the only element-content) to
   * the corresponding element class.
   */
  @Override
  public final void encode ( EncodingOutputStream out, Extension extension )
    throws IOException
  {
    // Whatever the superclass writes comes before the root's encoding in the stream.
    super.encode(out,extension);
    root.encode(out, extension);
  }

  public final void encode( EncodingOutputStream out )
    throws IOException
  {

  }
}
