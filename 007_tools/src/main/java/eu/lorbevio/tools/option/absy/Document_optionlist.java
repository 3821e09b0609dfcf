package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

@User
public class Document_optionlist extends Document {

  @User
  Document_optionlist (org.w3c.dom.Document document, Extension extension)
    throws TDOMException
  {
    // This constructor is package-private, like the SAX one. Outside this package, documents from
    // DOM or SAX input are created through DTD.createDocument_optionlist.
    this.root = Element_optionlist.parse(document.getDocumentElement(), extension, null);
  }

  @User public Document_optionlist( Element_optionlist root ) {
    // The element is checked with "/" as its location before it becomes root. The cast narrows the
    // checked result back to Element_optionlist.
    this.root = (Element_optionlist) this.checkStrict("/", root);
  }

  Document_optionlist (SAXEventStream events, Extension extension)
    throws TDOMException
  {
    // As in the DOM form, the listener is null, so parsing reports no elements to a callback.
    this.root = Element_optionlist.parse(events, extension, null);
  }

  public Document_optionlist( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    // This constructor does not assign root itself. It leaves that to the inherited
    // decode(InputStream, Extension).
    this.decode(in,extension);
  }

  @User
  public Element_optionlist getDocumentElement () {
    // Every constructor here fills root from an Element_optionlist source, which is what makes
    // this cast hold.
    return (Element_optionlist)root;
  }

  @Override
  public void host ( Visitor visitor ) {
    visitor.visit(this);
  }

  @Override
  public final int getTagIndex () {
    // 0 stands for the document itself. Element classes carry their own TAG_INDEX, for example 21
    // for action and 23 for and.
    return 0;
  }

  /**
   * Simple implementation: delegate decoding of the root (the only
   * element-content) to the corresponding element class.
   */
  @Override
  protected final Element decode ( DecodingInputStream in, Extension extension )
    throws IOException, TdomContentException, TdomAttributeException
  {
    return Element_optionlist.decode(in, extension);
  }

  /**
   * Simple implementation: delegate encoding of the root (the only element-content) to
   * the corresponding element class.
   */
  @Override
  public final void encode ( EncodingOutputStream out, Extension extension )
    throws IOException
  {
    // The superclass writes its part before the root, so decoding has to read in the same order.
    super.encode(out,extension);
    root.encode(out, extension);
  }

  public final void encode( EncodingOutputStream out )
    throws IOException
  {

  }
}
