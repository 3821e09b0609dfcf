package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

/**
 * This is the root document element for java expressions.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Document_expr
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
    /* pp */ Document_expr(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super();
        // The DOM document element becomes the expression root, with a null parent.
        this.root = Element_expr.parse(doc.getDocumentElement(), extension, null);
    }

    /**
     * Construct from typed root element.
     * @param rt element to be checked and used as root of the document
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Document_expr(final Element_expr rt)
    {
        super();
        // The expression root is checked strictly at "/" before use.
        this.root = this.checkStrict("/", rt);
    }

    /**
     * Parse from SAX event stream.<br/>
     * <em>The stream must contain exactly one document!</em> But this <em>is</em> checked, and if violated an appropriate {@link eu.lorbevio.tools.tdom.runtime.TdomXmlException} thrown.
     * @param contextStream stream to parse
     * @throws eu.lorbevio.tools.tdom.runtime.TdomXmlException thrown
     * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException thrown
     */
    /* pp */ Document_expr(final SAXEventStream contextStream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super();
        // Parses one expression element as the root. It has no parent.
        this.root = Element_expr.parse(contextStream, extension, null);
        try {
            // The stream must end right after the root. Otherwise a TdomXmlException reports the
            // current location.
            contextStream.matchEndDocument();
        }
        catch (SAXEventStream.MatchException e) {
            throw new eu.lorbevio.tools.tdom.runtime.TdomXmlException(contextStream.getLocation(), "SAX end of document expected.");
        }
        // Keeps ethereals that follow the root as trailing ethereals. This is skipped when there
        // are none.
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
    public Document_expr(java.io.InputStream eis, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomContentException,
            java.io.IOException
    {
        super();
        try {
            this.decode(eis, extension);
        }
        catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeException e) {
            // decode declares TdomAttributeException, yet this path is not expected to raise it.
            // It is rethrown unchecked with the cause attached.
            throw new RuntimeException("cannot happen", e);
        }
    }

    // ------------------------------------------------
    // direct access to root element
    // ------------------------------------------------

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_expr getDocumentElement()
    {
        // Relies on root always holding an expression element, as set by the constructors.
        return (Element_expr)this.root;
    }

    // ------------------------------------------------
    // tree traversal
    // ------------------------------------------------

    @Override
    public void host(Visitor v)
    {
        v.visit(this);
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
        return Element_expr.decode(reader, extension);
    }

    @Override
    public final void encode(EncodingOutputStream writer, Extension extension)
        throws
            java.io.IOException
    {
        // The encoding order is base, then root element, then own part. The decoder must read in
        // the same order.
        super.encode(writer, extension);
        ((Element)this.root).encode (writer, extension);
        this.encode(writer);
    }

    /**
     * No own fields, so nothing is written.
     */
    public final void encode(EncodingOutputStream writer)
        throws
            java.io.IOException
    {
    }
}
