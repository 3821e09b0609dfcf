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
 * {@link eu.lorbevio.tools.metajava.tdom.Element_expr}.
 */
@User
public class Document_expr
        extends Document
{
    /**
     * This constructor is hidden for users, for they do should use the
     * {@link DTD} object to create valid Documents.
     */
    @User
    Document_expr(org.w3c.dom.Document document, Extension extension)
            throws TDOMException
    {
        // Parses only the DOM document element, as an expr element with no parent.
        root = Element_expr.parse(document.getDocumentElement(),extension, null);
    }
    
    /**
     * Construction based on an existing element for the root element.
     */
    @User
    public Document_expr(Element_expr element_expr)
    {
        // Strictly validates the given root element, using "/" as the message path.
        root = checkStrict("/", element_expr);
    }
    
    /**
     * Construction from a stream of SAX events.
     */
    Document_expr(SAXEventStream events, Extension extension)
            throws TDOMException
    {
        // Builds the typed root straight from the SAX event stream.
        root = Element_expr.parse(events, extension, null);
    }
    
    /**
     * Construction from a stream of bytes.
     */
    public Document_expr(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TdomContentException, TdomAttributeException
    {
        // The superclass decode calls back into the protected decode to build the root.
        decode(inputStream, extension);
    }
    
    
    /**
     * Get the root element with its proper type.
     */
    @User
    public Element_expr getDocumentElement()
    { return (Element_expr)root;
    }
    

    //----------------------------------------------------------------------- 
    // Visitable

    @Override
    public void host(Visitor visitor)
    { visitor.visit(this);
    }

    @Override
    public final int getTagIndex()
    { return 0;
    }

    //----------------------------------------------------------------------- 
    // Factory method 

    @Override
    protected final Element
    decode(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
    { return Element_expr.decode(stream, extension);
    }


    //----------------------------------------------------------------------- 
    // Encoding/Decoding

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
            throws IOException
    { super.encode(stream, extension);
    // The root is written after the superclass header.
    root.encode(stream,extension);
    }

    /**
     * This method has an empty body.
     */
    public final void encode(EncodingOutputStream stream)
            throws IOException
    { }
}
