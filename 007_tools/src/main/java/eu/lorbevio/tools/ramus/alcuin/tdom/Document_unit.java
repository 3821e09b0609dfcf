/*
 * Wraps an Element_unit root as a whole document, built from a DOM document, a SAX event stream, a
 * ready element or a binary encoded stream, and hosts visitors on itself.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

@User
@SuppressWarnings("all")
public
class Document_unit extends Document {

    @User Document_unit ( org.w3c.dom.Document domDocument, Extension ext ) throws TDOMException {
        root = Element_unit.parse(domDocument.getDocumentElement(), ext, null);
    }

    @User
    public
    Document_unit ( Element_unit root ) {
        // Only this constructor runs checkStrict on a ready-made root, at path "/"; the parsing
        // constructors store what parse returns.
        this.root = checkStrict("/", root);
    }

    Document_unit ( SAXEventStream saxEventStream, Extension ext ) throws TDOMException {
        root = Element_unit.parse(saxEventStream, ext, null);
    }

    public
    Document_unit ( InputStream is, Extension de ) throws IOException {
        try {
            decode(is, de);
        } catch (TDOMException e) {
            // A TDOMException from decoding becomes the cause of an IOException, so callers handle
            // only I/O failures.
            throw new IOException(e);
        }
    }

    @User
    public
    Element_unit getDocumentElement () {
        return (Element_unit) root;
    }

    public
    void host ( Visitor visitor ) {
        visitor.visit(this);
    }

    public final
    int getTagIndex () {
        return 0;
    }

    protected final
    Element decode ( DecodingInputStream in, Extension de ) throws IOException {
        try {
            return Element_unit.decode(in, de);
        } catch (TDOMException e) {
            throw new IOException(e);
        }
    }

    public final void encode ( EncodingOutputStream out, Extension ee ) throws IOException {
        super.encode(out, ee);
        // The superclass writes its data first, so the root element follows it in the stream.
        root.encode(out, ee);
    }

    /**
     * This overload writes nothing.
     */
    public final
    void encode ( EncodingOutputStream out ) throws IOException {
    }

}
