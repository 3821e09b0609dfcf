/*
 * Holds a typed document whose root is an Element_unit. The document can be built from a DOM, a
 * SAX event stream, a root element passed through checkStrict, or an encoded input stream. It
 * supports visiting, binary encoding and collecting its elements into a dictionary.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.ElementDictionary;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

public class
  Document_unit
extends
  Document
{

  Document_unit
    (
    org.w3c.dom.Document doc, Extension extension
    )
  throws
    TDOMException
  {
    this.root
      = Element_unit.parse(doc.getDocumentElement(), extension, null);
  }

  public Document_unit
    (
    Element_unit root
    )
  {
    this.root
      = checkStrict("/", root);
  }

  Document_unit
    (
    SAXEventStream docraw, Extension extension
    )
  throws
    TDOMException
  {
    this.root
      = Element_unit.parse(docraw, extension, null);
  }

  public Document_unit
    (
    InputStream src, Extension extension
    )
  throws
    IOException
  {
    super();
    try
    {
      decode(src, extension);
    }
    catch (TDOMException e)
    {
      // TDOMException from decoding is wrapped so that this constructor declares only IOException.
      throw new IOException(e);
    }
  }

  public Element_unit
    getDocumentElement()
  {
    return (Element_unit)root;
  }

  public void
    host
    (
    Visitor visitor
    )
  {
    visitor.visit(this);
  }

  public final int
    getTagIndex()
  {
    return 0;
  }

  protected final Element
    decode
    (
    DecodingInputStream src, Extension extension
    )
  throws IOException
  {
    try
    {
      // TDOMException is rewrapped because this override may throw only IOException.
      return Element_unit.decode(src, extension);
    }
    catch (TDOMException e)
    {
      throw new IOException(e);
    }
  }

  public final void
    encode
    (
    EncodingOutputStream target, Extension extension
    )
  throws IOException
  {
    // The superclass part is written before the root element, and the order of these two calls
    // fixes the layout of the encoded stream.
    super.encode(target, extension);
    root.encode(target, extension);
  }

  public final void
    encode
    (
    EncodingOutputStream target
    )
  throws IOException
  {
  }

  public ElementDictionary<Element>
    createDictionary()
  {
    final ElementDictionary<Element> dict
      = new ElementDictionary<Element>();

    // phase ignores the match index and the prefix and suffix flags. It passes every element it is
    // called with to dict.addIfIdentifiable, so the dictionary holds whatever that method accepts
    // from the walk starting at the document element.
    new Matcher()
    {
      @Override
      protected void
        phase
        (
        int               match,
        boolean           isPrefix,
        boolean           isSuffix,
        final Element     elem
        )
      {
        dict.addIfIdentifiable(elem);
      }
    }
    .
    match
    (
    getDocumentElement()
    );

    return dict;
  }

}
