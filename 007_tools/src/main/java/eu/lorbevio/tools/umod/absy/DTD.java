package eu.lorbevio.tools.umod.absy;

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

/**
 * Singleton description of the umod model DTD. The constructor is private and the only instance is dtd. It also acts as the factory for the document wrapper class, whose DOM and SAX constructors are package-private.
 */
@User
public final class DTD extends TypedDTD {

  /**
   * The message store is used to collect messages that occur during the static
   * initialization of this class.
   *
   * @see TypedDTD#TypedDTD(MessageStore)
   */
  private static final MessageStore<SimpleMessage> mstore = new MessageStore<>();

  /**
   * This field must stay below mstore. Static fields initialise in textual order, and the
   * constructor hands mstore to the superclass, which would otherwise receive null.
   */
  public static final DTD dtd = new DTD();

  /**
   * Drain messages from initialization to given
   * {@link MessageReceiver}.<br/>
   * Drains all messages that occurred so far.
   * <p>
   * This is only useful when the initialization messages are of interest.
   */
  @User
  public static void drainInitializationMessages ( MessageReceiver<? super SimpleMessage> collector ) {
    mstore.drainTo(collector);
  }

  // construction is restricted by private constructor
  private DTD () {
    super(mstore);
    implementContentModel("absoluteref");
    implementContentModel("abstractfield");
    implementContentModel("classdecl");
    implementContentModel("classextension");
    implementContentModel("classleveljava");
    implementContentModel("cross");
    implementContentModel("enumdef");
    implementContentModel("enumitem");
    implementContentModel("enumitems");
    implementContentModel("extdecl");
    implementContentModel("extendexternal");
    implementContentModel("extinstantiation");
    implementContentModel("fielddef");
    implementContentModel("fielddocu");
    implementContentModel("fieldref");
    implementContentModel("formatdef");
    implementContentModel("ident");
    implementContentModel("iface");
    implementContentModel("impllist");
    implementContentModel("initvalue");
    implementContentModel("interfaces");
    implementContentModel("mapto");
    implementContentModel("modeltree");
    implementContentModel("modlines");
    implementContentModel("plus");
    implementContentModel("pragarg");
    implementContentModel("pragmas");
    implementContentModel("relto");
    implementContentModel("singletype");
    implementContentModel("toplevelclass");
    implementContentModel("topleveljava");
    implementContentModel("tostring");
    implementContentModel("type");
    implementContentModel("type_atom");
    implementContentModel("type_builtin");
    implementContentModel("type_opt");
    implementContentModel("typedef");
    implementContentModel("visitordecl");
  }

  @Override
  public XMLDocumentIdentifier getDocumentId () {
    // Documents are identified by the DTD file name alone, with a null subsystem id.
    final String DTD_NAME = null ;
    final String SUBSYSTEM_ID = null;
    return new XMLDocumentIdentifier(SUBSYSTEM_ID, DTD_NAME);
  }


  // factory methods for document wrapper classes
  public Document_modeltree createDocument_modeltree( Element_modeltree root ) {
    return new Document_modeltree(root);
  }

  public Document_modeltree createDocument_modeltree( org.w3c.dom.Document domdocument, Extension extension )
    throws TDOMException
  {
    return new Document_modeltree(domdocument,extension);
  }

  public Document_modeltree createDocument_modeltree( SAXEventStream events, Extension extension )
    throws TDOMException
  {
    return new Document_modeltree(events,extension);
  }

  public Document_modeltree createDocument_modeltree( SAXEventStream events )
    throws TDOMException
  {
    return createDocument_modeltree(events, null );
  }

  public Document_modeltree createDocument_modeltree( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    return new Document_modeltree(in,extension);
  }

  // overriding
  @Override
  public final TypedDTD.DTDInfo getInterfaceInfo () {
    // Bundles the element interface info with the Extension, BaseMatcher, Visitor and Dumper
    // classes of this package.
    return
      new TypedDTD.DTDInfo(
          Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class,
          Dumper.class
        );
  }
}
