/*
 * Wraps one Element_tdomRule as the root of a typed document. The root comes from a DOM document
 * or a SAX event stream through Element_tdomRule.parse, or from an existing element passed through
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
public class Document_tdomRule extends Document {

  @User
  Document_tdomRule (org.w3c.dom.Document document, Extension extension)
    throws TDOMException
  {
    this.root = Element_tdomRule.parse(document.getDocumentElement(), extension, null);
  }

  @User public Document_tdomRule( Element_tdomRule root ) {
    // Stores what checkStrict returns, cast back to Element_tdomRule, with "/" as the path
    // argument.
    this.root = (Element_tdomRule) this.checkStrict("/", root);
  }

  Document_tdomRule (SAXEventStream events, Extension extension)
    throws TDOMException
  {
    this.root = Element_tdomRule.parse(events, extension, null);
  }

  public Document_tdomRule( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    // This constructor never assigns root itself; that is left to the inherited decode call.
    this.decode(in,extension);
  }

  @User
  public Element_tdomRule getDocumentElement () {
    return (Element_tdomRule)root;
  }

  @Override
  public void host ( Visitor visitor ) {
    // this is statically a Document_tdomRule, so the Visitor overload for this class is chosen.
    visitor.visit(this);
  }

  @Override
  public final int getTagIndex () {
    // A fixed value per class: 1 here, against 0, 2, 3 and 18 in the other document classes.
    return 1;
  }

  /**
   * Simple implementation: delegate decoding of the root (the only
   * element-content) to the corresponding element class.
   */
  @Override
  protected final Element decode ( DecodingInputStream in, Extension extension )
    throws IOException, TdomContentException
  {
    return Element_tdomRule.decode(in, extension);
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
