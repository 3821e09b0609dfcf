/*
 * Builds the single schema description for unit documents and serves as factory for Document_unit
 * from each input form: a ready root element, a W3C DOM document, a SAX event stream or a raw
 * InputStream. The private constructor registers content models by element name after handing the
 * superclass a static message store. Callers can later pass what that store holds to a receiver
 * with drainInitializationMessages. getInterfaceInfo ties the schema to this package's Element,
 * Extension, BaseMatcher, Visitor and Dumper classes.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageStore;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

@User
@SuppressWarnings("all")
public final
class DTD extends TypedDTD {

    /**
     * Must stay above dtd: static fields initialize in text order, so mstore already exists when
     * the DTD constructor hands it to super; with the two swapped, super would receive null.
     */
    private static final MessageStore<SimpleMessage> mstore = new MessageStore<SimpleMessage>();
    /**
     * The one instance, created during class initialization; Document's constructor binds every
     * document to it.
     */
    public static final DTD dtd = new DTD();

    private DTD () {
        // The store is handed over before any registration; the 23 implementContentModel calls
        // that follow take one name each, and names such as id, number, terminal, star and
        // optional get none.
        super(mstore);

        // initialize content models
        implementContentModel("unit");
        implementContentModel("ruleDef");
        implementContentModel("paramsDecl");
        implementContentModel("contextDecl");
        implementContentModel("paramDecl");
        implementContentModel("astTypeDef");
        implementContentModel("astNode");
        implementContentModel("astBranches");
        implementContentModel("astParams");
        implementContentModel("astParam");
        implementContentModel("type");
        implementContentModel("astType");
        implementContentModel("block");
        implementContentModel("assignment");
        implementContentModel("eval");
        implementContentModel("expr");
        implementContentModel("ebnf");
        implementContentModel("choice");
        implementContentModel("barTail");
        implementContentModel("slashTail");
        implementContentModel("seq");
        implementContentModel("modified");
        implementContentModel("tuple");
    }

    /**
     * A call to this static method first triggers class initialization, so the constructor and
     * every registration in it have finished before the stored messages go to destination.
     */
    @User
    public static
    void drainInitializationMessages ( MessageReceiver<? super SimpleMessage> destination ) {
        mstore.drainTo(destination);
    }

    public
    XMLDocumentIdentifier getDocumentId () {
        // A new identifier on each call, naming the schema AlcuinParser.dtd with a null first
        // argument.
        return new XMLDocumentIdentifier(null, "AlcuinParser.dtd");
    }

    public
    Document_unit createDocument_unit ( Element_unit root ) {
        return new Document_unit(root);
    }

    public
    Document_unit createDocument_unit ( org.w3c.dom.Document domDocument,
                                        Extension defaultExtension ) throws TDOMException {
        return new Document_unit(domDocument, defaultExtension);
    }

    public
    Document_unit createDocument_unit ( SAXEventStream saxEventStream,
                                        Extension defaultExtension ) throws TDOMException {
        return new Document_unit(saxEventStream, defaultExtension);
    }

    public
    Document_unit createDocument_unit ( SAXEventStream saxEventStream ) throws TDOMException {
        // Same as the two-argument form with a null default extension.
        return createDocument_unit(saxEventStream, null);
    }

    public
    Document_unit createDocument_unit ( InputStream is,
                                        Extension defaultExtension ) throws IOException {
        return new Document_unit(is, defaultExtension);
    }

    public final
    DTDInfo getInterfaceInfo () {
        // A fresh DTDInfo on each call, built from Element's static interface info plus the
        // Extension, BaseMatcher, Visitor and Dumper classes of this package.
        return new DTDInfo(Element.getInterfaceInfo(),
                           Extension.class,
                           BaseMatcher.class,
                           Visitor.class,
                           Dumper.class);
    }

}
