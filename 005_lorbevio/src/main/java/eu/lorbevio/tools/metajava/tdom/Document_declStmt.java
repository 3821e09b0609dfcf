package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

/**
 * This is the root document element for declStmts.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Document_declStmt
    extends Document
{
    // ------------------------------------------------
    // ALTERNATIVE CONSTRUCTORS
    // ------------------------------------------------

    /**
     * Construct from DOM.
     * @param doc document to parse
     * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException thrown
     */
    @eu.lorbevio.tools.tdom.doclet.User
    /* pp */ Document_declStmt(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super();
        // Parses the DOM document element as the declStmt root, with no parent.
        this.root = Element_declStmt.parse(doc.getDocumentElement(), extension, null);
    }

    /**
     * Construct from typed root element.
     * @param rt element to be checked and used as root of the document
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Document_declStmt(final Element_declStmt rt)
    {
        super();
        // The root is validated at path "/" before it is kept.
        this.root = this.checkStrict("/", rt);
    }

    /**
     * Parse from SAX event stream.<br/>
     * <em>The stream must contain exactly one document!</em> But this <em>is</em> checked, and if violated an appropriate {@link eu.lorbevio.tools.tdom.runtime.TdomXmlException} thrown.
     * @param contextStream stream to parse
     * @throws eu.lorbevio.tools.tdom.runtime.TdomXmlException thrown
     * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException thrown
     */
    /* pp */ Document_declStmt(final SAXEventStream contextStream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super();
        // Reads a single declStmt element as the root, with a null parent.
        this.root = Element_declStmt.parse(contextStream, extension, null);
        try {
            // Anything other than end-of-document after the root raises TdomXmlException at the
            // stream's current location.
            contextStream.matchEndDocument();
        }
        catch (SAXEventStream.MatchException e) {
            throw new eu.lorbevio.tools.tdom.runtime.TdomXmlException(contextStream.getLocation(), "SAX end of document expected.");
        }
        // Trailing ethereals after the root are attached to this document. Nothing is added when
        // the list is empty.
        List ethereals = extractEthereals(contextStream);
        if (!ethereals.isEmpty()) {
            this.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
        }
    }

    /**
     * Parse from encoded typetree input stream.
     * @param eis the encoded document as stream (will be decoded)
     * @throws java.io.IOException thrown
     * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException thrown
     */
    public Document_declStmt(java.io.InputStream eis, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomContentException,
            java.io.IOException
    {
        super();
        try {
            this.decode(eis, extension);
        }
        catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeException e) {
            // TdomAttributeException is declared by decode but is not expected here. It is wrapped
            // unchecked with its cause kept.
            throw new RuntimeException("cannot happen", e);
        }
    }

    // ------------------------------------------------
    // direct access to root element
    // ------------------------------------------------

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_declStmt getDocumentElement()
    {
        // Valid only because every constructor stores a declStmt element as root.
        return (Element_declStmt)this.root;
    }

    // ------------------------------------------------
    // tree traversal
    // ------------------------------------------------

    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }

    @Override
    public final int getTagIndex()
    {
        // Fixed tag index for this document class. Document_annotation uses 179.
        return 95;
    }

    // =====================================================================
    // Binary encoding/decoding
    // =====================================================================

    @Override
    protected final Element decode(DecodingInputStream reader, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomContentException,
            java.io.IOException
    {
        return Element_declStmt.decode(reader, extension);
    }

    @Override
    public final void encode(EncodingOutputStream writer, Extension extension)
        throws
            java.io.IOException
    {
        // Base data first, then the root element, then the own part. Decode expects exactly this
        // order.
        super.encode(writer, extension);
        ((Element)this.root).encode (writer, extension);
        this.encode(writer);
    }

    /**
     * Empty: this document type carries no data beyond its root.
     */
    public final void encode(EncodingOutputStream writer)
        throws
            java.io.IOException
    {
    }
}
