/*
 * Holds an Element_top as the root of a Document, built from a DOM tree, a SAX event stream, an
 * input stream or an existing element, and written back out. Each constructor fills root, and
 * getDocumentElement casts it to Element_top, so no other element type may be stored there.
 * Encoding emits the inherited document data before the root element.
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
public class Document_top extends Document
{
    @Undocumented
    Document_top(org.w3c.dom.Document _domDocument, Extension _domExtension) throws
            TdomContentException
    {
        // The DOM document element is parsed with no parent, as the top of the tree.
        this.root =
                Element_top.parse(_domDocument.getDocumentElement(), _domExtension, null);
    }

    @Undocumented
    public Document_top(Element_top top_)
    {
        // checkStrict with path "/" vets the given element before it is stored as root.
        this.root = checkStrict("/", top_);
    }

    Document_top(SAXEventStream _stream, Extension _domExtension) throws
            TdomXmlException, TdomContentException
    {
        this.root = Element_top.parse(_stream, _domExtension, null);
        try
        {
            // The root must be followed directly by the end of the document; otherwise a
            // TdomXmlException carries the current stream location.
            _stream.matchEndDocument();
        }
        catch (SAXEventStream.MatchException _e)
        {
            // (the stream does not correctly read until the end)
            throw new TdomXmlException(
                    _stream.getLocation(),
                    "SAX end of document expected.");
        }
        // Ethereal items after the root element are appended to the container's trailing
        // ethereals, but only when there are any.
        List _ethereals =
                extractEthereals(_stream);
        if (!_ethereals.isEmpty())
            getEtherealContainer()
                    .getTrailingEthereals()
                    .addAll(_ethereals);
    }

    public Document_top(InputStream _in, Extension _domExtension) throws
            IOException, TdomContentException
    {
        try
        {
            this.decode(_in, _domExtension);
        }
        catch (TdomAttributeException _e)
        {
            // A TdomAttributeException is wrapped in an unchecked exception, which keeps it out of
            // this constructor's throws clause.
            throw new RuntimeException("cannot happen", _e);
        }
    }

    @Undocumented
    public Element_top getDocumentElement()
    {
        return (Element_top) this.root;
    }

    @Override
    public void host(Visitor _visitor)
    {
        _visitor.visit(this);
    }

    @Override
    public final int getTagIndex()
    {
        return 3;
    }

    @Override
    protected final Element decode(
            DecodingInputStream _InputStream,
            Extension _domExtension) throws java.io.IOException,
            TdomContentException
    {

        // Element_top reads the root element from the decoding stream.
        return Element_top.decode(_InputStream, _domExtension);

    }

    @Override
    public final void encode(
            EncodingOutputStream _OutputStream,
            Extension _tdomExtension) throws IOException
    {
        super.encode(_OutputStream, _tdomExtension);

        ((Element) this.root).encode(_OutputStream, _tdomExtension);
        // Because the overload below is empty, this call writes nothing more.
        this.encode(_OutputStream);

    }

    public final void encode(EncodingOutputStream _OutputStream) throws IOException
    {
    }

}
