package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * This class represents the Document as defined in
 * {@link metajava.xml#isolatedStmt} from the <em>eu.lorbevio.tools.metajava</em>
 * grammar.
 *
 * <p>It is a subclass of {@link Document}, see there for details.
 *
 * @see Document
 *
 */
@Undocumented
public class Document_isolatedStmt extends Document
  {

    /**
     * Builds the document from a DOM tree; only the DOM document element is parsed, so anything
     * outside it is not kept.
     */
    @Undocumented
    Document_isolatedStmt(org.w3c.dom.Document doc, Extension eee)
      throws TdomContentException
      {
        // The null third argument gives the root element no enclosing element.
        root = Element_isolatedStmt.parse(doc.getDocumentElement(), eee, null);
      }

    @Undocumented
    public Document_isolatedStmt(Element_isolatedStmt de)
      {
        // The path "/" is passed to checkStrict so that any report refers to the document root.
        root = checkStrict("/", de);
      }

    /**
     * Builds the document from a SAX event stream that must hold exactly one isolatedStmt element
     * and then the end of the document.
     */
    Document_isolatedStmt(SAXEventStream saxstream, Extension eee)
      throws
      TdomXmlException, TdomContentException
      {
        root = Element_isolatedStmt.parse(saxstream, eee, null);
        try
          {
            // Content after the root element is rejected rather than ignored.
            saxstream.matchEndDocument();
          }
        catch (SAXEventStream.MatchException mx)
          {
            // The reported location is the stream position at which the end of the document was
            // expected.
            throw new TdomXmlException(saxstream.getLocation(),
            "SAX end of document expected.");
          }
        // Ethereals are read only after the root has been parsed, so these are the trailing ones.
        List ethereals = extractEthereals(saxstream);
        // The trailing list is only touched when there is something to add.
        if (!ethereals.isEmpty())
          this.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
      }

    /**
     * Creates a document from decoding the given byte stream.
     *
     * @param ary the byte stream of the document, to be decoded
     * @param eee an extension implementing the XExt extension of the grammar
     * @throw IOException if the <code>ary</code> end prematurely
     * @throw TdomContentException, if the decoded content is invalid, the grammar's or
     *                             the <code>eee</code> extension's VC
     *                             (Validity Constraints) are not fulfilled.
     */
    public Document_isolatedStmt(InputStream ary, Extension eee)
      throws IOException, TdomContentException, TdomAttributeException
      {
        try
          {
            this.decode(ary, eee);
          }
        catch (TdomAttributeException aia)
          {
            // TdomAttributeException is turned into an unchecked exception, so callers only have
            // to handle the two declared exceptions.
            throw new RuntimeException("cannot happen", aia);
          }
      }

    /**
     * Get the <em>cm#metajava.isolated-stmt</em> element.
     * @return root element, never <code>null</code>
     */
    @Undocumented
    public Element_isolatedStmt getDocumentElement()
      {
        // The cast holds because every constructor stores an Element_isolatedStmt in root.
        return (Element_isolatedStmt)root;
      }

    @Override // Document
    public void host(Visitor that)
      {
        that.visit(this);
      }

    @Override // Document
    public final int getTagIndex()
      {
        // Index 3 identifies this document kind; each sibling document class returns a different
        // fixed value.
        return 3;
      }

    @Override // Document
    protected final Element decode(
    DecodingInputStream ain, Extension eee)
      throws IOException, TdomContentException
      {
        // Returns the decoded root element.
        return Element_isolatedStmt.decode(ain, eee);
      }

    /**
     * Method <em>encode</em> overrides the method from the superclass. It encodes this
     * document plus the <em>isolatedStmt</em> element to be encoded optimized.
     *
     * @see Element_isolatedStmt#encode(EncodingOutputStream, Extension)
     *
     */
    @Override // Document
    public final void encode(EncodingOutputStream aout, Extension eee)
      throws IOException
      {
        // The superclass part is written first and the root element after it, so decoding has to
        // read them in the same order.
        super.encode(aout, eee);
        ((Element)root).encode(aout, eee);
      }

    /**
     * Empty; this document is encoded with
     * {@link #encode(EncodingOutputStream, Extension)}.
     */
    public final void encode(EncodingOutputStream r)
      throws IOException
      {
      }

  }
