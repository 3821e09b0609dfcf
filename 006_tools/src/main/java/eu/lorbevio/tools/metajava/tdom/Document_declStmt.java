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
 * {@link eu.lorbevio.tools.metajava.tdom.Element_declStmt}.
 */
@User
public class Document_declStmt
        extends Document
{
    /**
     * This constructor is hidden for users, for they do should use the
     * {@link DTD} object to create valid Documents.
     */
    @User
    Document_declStmt(org.w3c.dom.Document document, Extension extension)
            throws TDOMException
    {
        // Parses only the DOM document element, which must be a declStmt element. The root has no
        // parent.
        root = Element_declStmt.parse(document.getDocumentElement(),extension, null);
    }
    
    /**
     * Construction based on an existing element for the root element.
     */
    @User
    public Document_declStmt(Element_declStmt element_declStmt)
    {
        // Validates the given element strictly against the DTD, reporting with "/" as the path.
        root = checkStrict("/", element_declStmt);
    }
    
    /**
     * Construction from a stream of SAX events.
     */
    Document_declStmt(SAXEventStream events, Extension extension)
            throws TDOMException
    {
        // Parses the SAX events straight into a typed root element.
        root = Element_declStmt.parse(events, extension, null);
    }
    
    /**
     * Construction from a stream of bytes.
     */
    public Document_declStmt(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TdomContentException, TdomAttributeException
    {
        // Decoding goes through the superclass, which calls the protected decode to build the
        // root.
        decode(inputStream, extension);
    }
    
    
    /**
     * Get the root element with its proper type.
     */
    @User
    public Element_declStmt getDocumentElement()
    { return (Element_declStmt)root;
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
    { return 95;
    }


    //----------------------------------------------------------------------- 
    // Factory method 

    @Override
    protected final Element
    decode(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
    { return Element_declStmt.decode(stream, extension);
    }


    //----------------------------------------------------------------------- 
    // Encoding/Decoding

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
            throws IOException
    { super.encode(stream, extension);
    // The superclass header comes first, followed by the root content.
    root.encode(stream,extension);
    }

    public final void encode(EncodingOutputStream stream)
            throws IOException
    { }
}
