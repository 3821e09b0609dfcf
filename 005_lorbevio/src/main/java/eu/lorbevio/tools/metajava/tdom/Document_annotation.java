package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

/**
 * This is the root document element for annotations.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Document_annotation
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
    /* pp */ Document_annotation(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super();
        // The parent is null because this element is the document root.
        this.root = Element_annotation.parse(doc.getDocumentElement(), extension, null);
    }

    /**
     * Construct from typed root element.
     * @param rt element to be checked and used as root of the document
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Document_annotation(final Element_annotation rt)
    {
        super();
        // checkStrict at path "/" validates rt as the root before it is stored.
        this.root = this.checkStrict("/", rt);
    }

    /**
     * Parse from SAX event stream.<br/>
     * <em>The stream must contain exactly one document!</em> But this <em>is</em> checked, and if violated an appropriate {@link eu.lorbevio.tools.tdom.runtime.TdomXmlException} thrown.
     * @param contextStream stream to parse
     * @throws eu.lorbevio.tools.tdom.runtime.TdomXmlException thrown
     * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException thrown
     */
    /* pp */ Document_annotation(final SAXEventStream contextStream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super();
        // Parses exactly one annotation element from the stream. The parent is null because this
        // element is the root.
        this.root = Element_annotation.parse(contextStream, extension, null);
        try {
            // After the root, only the SAX end-document event may follow. A second root or
            // trailing content makes this fail and is reported with the stream's current location.
            contextStream.matchEndDocument();
        }
        catch (SAXEventStream.MatchException e) {
            throw new eu.lorbevio.tools.tdom.runtime.TdomXmlException(contextStream.getLocation(), "SAX end of document expected.");
        }
        // Ethereals left after the root are kept as trailing ethereals of this document, so they
        // survive a round trip. An empty list leaves the container untouched.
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
    public Document_annotation(java.io.InputStream eis, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomContentException,
            java.io.IOException
    {
        super();
        try {
            this.decode(eis, extension);
        }
        catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeException e) {
            // decode declares TdomAttributeException, but this path is not expected to raise it.
            // If it does, it is rethrown unchecked with the original as the cause.
            throw new RuntimeException("cannot happen", e);
        }
    }

    // ------------------------------------------------
    // direct access to root element
    // ------------------------------------------------

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_annotation getDocumentElement()
    {
        // The cast relies on root having been set to an annotation element by one of the
        // constructors above.
        return (Element_annotation)this.root;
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
        // Fixed tag index for this document class. Document_declStmt returns 95, so the values
        // differ per class.
        return 179;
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
        return Element_annotation.decode(reader, extension);
    }

    @Override
    public final void encode(EncodingOutputStream writer, Extension extension)
        throws
            java.io.IOException
    {
        // Order matters: the base data comes first, then the root element, then this class's own
        // part. Decoding reads in the same order.
        super.encode(writer, extension);
        ((Element)this.root).encode (writer, extension);
        this.encode(writer);
    }

    /**
     * Writes nothing, because this document type adds no fields of its own.
     */
    public final void encode(EncodingOutputStream writer)
        throws
            java.io.IOException
    {
    }
}
