package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

/**
 * This class represents a document with an root element of type
 * {@link eu.lorbevio.tools.metajava.tdom.Element_annotation}.
 */
@User
public class Document_annotation
        extends Document
{
    /**
     * This constructor is hidden for users, for they do should use the
     * {@link DTD} object to create valid Documents.
     */
    @User
    Document_annotation(org.w3c.dom.Document document, Extension extension)
            throws TDOMException
    {
        // Only the DOM document element is parsed, and it must be an annotation element. The null
        // third argument means the root has no parent.
        root = Element_annotation.parse(document.getDocumentElement(),extension, null);
    }
    
    /**
     * Construction based on an existing element for the root element.
     */
    @User
    public Document_annotation(Element_annotation element_annotation)
    {
        // Checks the given element strictly against the DTD, with "/" as the path used in
        // messages.
        root = checkStrict("/", element_annotation);
    }
    
    /**
     * Construction from a stream of SAX events.
     */
    Document_annotation(SAXEventStream events, Extension extension)
            throws TDOMException
    {
        // Parses the SAX event stream directly into a typed root, without building a DOM first.
        root = Element_annotation.parse(events, extension, null);
    }
    
    /**
     * Construction from a stream of bytes.
     */
    public Document_annotation(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TdomContentException, TdomAttributeException
    {
        // Delegates to the superclass decode, which calls back into the protected decode below to
        // read the typed root.
        decode(inputStream, extension);
    }
    
    
    /**
     * Get the root element with its proper type.
     */
    @User
    public Element_annotation getDocumentElement()
    { return (Element_annotation)root;
    }
    

    //----------------------------------------------------------------------- 
    // Visitable

    @Override
    public void host(Visitor visitor)
    { visitor.visit(this);
    }

    /**
     * 
     * @return the unique index of the minimal tag that starts an element in this
     * document.
     */
    @Override
    public final int getTagIndex()
    { return 174;
    }


    //----------------------------------------------------------------------- 
    // Factory method 

    @Override
    protected final Element
    decode(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
    { return Element_annotation.decode(stream, extension);
    }


    //----------------------------------------------------------------------- 
    // Encoding/Decoding

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
            throws IOException
    { super.encode(stream, extension);
    // The superclass writes its header first, then the root element writes its own content.
    root.encode(stream,extension);
    }

    /**
     * This overload does nothing. It only receives a call when the receiver type chosen at compile
     * time selects it.
     */
    public final void encode(EncodingOutputStream stream)
            throws IOException
    { }
}
