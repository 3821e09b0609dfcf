/*
 * Holds an Element_tdomRules as the root of a Document, which can be built from a DOM tree, a SAX
 * event stream, an input stream or an existing element. Every constructor sets root, and
 * getDocumentElement casts it back, so root must be an Element_tdomRules. Encoding writes the
 * inherited document data first, then the root element.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@Undocumented
public class Document_tdomRules extends Document
{
    @Undocumented
    Document_tdomRules(
            org.w3c.dom.Document _domDocument, Extension _domExtension) throws
            TdomContentException
    {
        // The document element is parsed with a null third argument, as the top of the tree.
        this.root =
                Element_tdomRules
                        .parse(_domDocument.getDocumentElement(), _domExtension, null);
    }

    @Undocumented
    public Document_tdomRules(Element_tdomRules rules_)
    {
        // The element goes through checkStrict with path "/" before it becomes the root.
        this.root = checkStrict("/", rules_);
    }

    Document_tdomRules(SAXEventStream _stream, Extension _domExtension) throws
            TdomXmlException, TdomContentException
    {
        this.root = Element_tdomRules.parse(_stream, _domExtension, null);
        try
        {
            // Parsing must consume the whole stream; anything left before end-of-document becomes
            // a TdomXmlException at the stream's current location.
            _stream.matchEndDocument();
        }
        catch (SAXEventStream.MatchException _e)
        {
            // (the stream does not correctly read until the end)
            throw new TdomXmlException(
                    _stream.getLocation(),
                    "SAX end of document expected.");
        }
        // Ethereal items found after the root element are kept as trailing ethereals; an empty
        // list changes nothing.
        List _ethereals =
                extractEthereals(_stream);
        if (!_ethereals.isEmpty())
            getEtherealContainer()
                    .getTrailingEthereals()
                    .addAll(_ethereals);
    }

    public Document_tdomRules(InputStream _in, Extension _domExtension) throws
            IOException, TdomContentException
    {
        try
        {
            this.decode(_in, _domExtension);
        }
        catch (TdomAttributeException _e)
        {
            // A TdomAttributeException is rethrown unchecked, so callers declare only IOException
            // and TdomContentException.
            throw new RuntimeException("cannot happen", _e);
        }
    }

    @Undocumented
    public Element_tdomRules getDocumentElement()
    {
        return (Element_tdomRules) this.root;
    }

    @Override
    public void host(Visitor _visitor)
    {
        _visitor.visit(this);
    }

    @Override
    public final int getTagIndex()
    {
        return 0;
    }

    @Override
    protected final Element decode(
            DecodingInputStream _InputStream,
            Extension _domExtension) throws java.io.IOException,
            TdomContentException
    {

        // Reading the root element from the stream is left to Element_tdomRules.
        return Element_tdomRules.decode(_InputStream, _domExtension);

    }

    @Override
    public final void encode(
            EncodingOutputStream _OutputStream,
            Extension _tdomExtension) throws IOException
    {
        super.encode(_OutputStream, _tdomExtension);

        ((Element) this.root).encode(_OutputStream, _tdomExtension);
        // The one-argument overload below has an empty body, so this call adds nothing to the
        // output.
        this.encode(_OutputStream);

    }

    public final void encode(EncodingOutputStream _OutputStream) throws IOException
    {
    }

}
