package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.ElementDictionary;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * The document type whose root element is unit. getTagIndex always returns 0 for it.
 */
public class Document_unit extends Document
{

  /**
   * Create a document from the root element of a DOM document.
   */
  Document_unit(org.w3c.dom.Document domdoc, Extension ext)
      throws TDOMException
  {
    super();
    org.w3c.dom.Element root = domdoc.getDocumentElement();
    // No parse listener is passed, so the root is parsed without callbacks.
    this.root = Element_unit.parse(root, ext, null);
  }

  /**
   * Create a document with {@link #getDocumentElement()}==
   * <code>root</code>.
   */
  public Document_unit(Element_unit root)
  {
    super();

    // The given root is checked against path "/" before it is stored; the DOM and SAX constructors
    // parse their input instead.
    this.root = checkStrict("/", root);
  }

  /**
   * Create a document from a SAX event stream.
   * 
   * @param in the event source
   * @throws TDOMException upon problems with the reported XML
   */
  Document_unit(SAXEventStream in, Extension ext) throws TDOMException
  {
    super();
    this.root = Element_unit.parse(in, ext, null);
  }

  /**
   * Construct a document by reading it from <code>instream</code>. Other
   * exceptions raised while decoding are rethrown unchecked.
   * 
   * @param instream the source stream
   * @throws IOException in case of decoding problems
   */

  public Document_unit(InputStream instream, Extension ext) throws IOException
  {
    super();
    try
    {
      decode(instream, ext);
    }
    catch (Throwable undeclared)
    {
      // Any Throwable, checked or not, leaves unchanged. rethrow never returns, and this throw
      // only tells the compiler that the branch ends.
      throw rethrow(undeclared);
    }
  }

  public Element_unit getDocumentElement()
  {
    // The cast relies on root holding an Element_unit, which is what the constructors and the
    // decode override produce.
    return (Element_unit) root;
  }

  /* (non-Javadoc)
   * 
   * @see
   * eu.lorbevio.tools.tdom.runtime.Visitable#host(eu.lorbevio.tools.tdom.runtime.Visitor
   * ) */
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Override
  public final int getTagIndex()
  {
    return 0;
  }

  @Override
  protected final Element decode(DecodingInputStream in,
                                                 Extension ext)
      throws IOException
  {
    try
    {
      return Element_unit.decode(in, ext);
    }
    catch (TDOMException e)
    {
      // Wrapped so that decoding reports only IOException. The TDOMException is kept as the cause.
      throw new IOException(e);
    }
  }

  /**
   * Encode the document into a binary data stream.
   * 
   * @param out the output stream
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext)
      throws IOException
  {
    // Superclass data is written before the root element.
    super.encode(out, ext);
    this.root.encode(out, ext);
  }

  /**
   * Writes nothing at all, not even superclass data. Only encode(out, ext) produces an encoded
   * document.
   */
  public final void encode(EncodingOutputStream out) throws IOException
  {
    // intentionally empty
  }

  @SuppressWarnings("unchecked")
  @Override
  public ElementDictionary<Element> createDictionary()
  {
    // Built anew on each call from the tree as it is now. Later changes to the tree do not reach a
    // dictionary that was already returned.
    final ElementDictionary<Element> dict = new ElementDictionary<Element>();
    // phase ignores its flags and offers every element the matcher reports to the dictionary.
    new Matcher()
    {
      @Override
      protected void phase(int phaseID,
                           boolean atStartTag,
                           boolean solicited,
                           Element active)
      {
        dict.addIfIdentifiable(active);
      }
    }.match(getDocumentElement());
    return dict;
  }

  /**
   * Throws <code>thrown</code> without requiring it to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
      throws T
  {
    // T is inferred as RuntimeException at the call site, so checked exceptions need no
    // declaration. The cast is erased at run time and the original object is thrown as is. The
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
