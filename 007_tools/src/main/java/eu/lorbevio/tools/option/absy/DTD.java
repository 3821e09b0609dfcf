package eu.lorbevio.tools.option.absy;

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
 * Singleton description of the option list DTD. The constructor is private and the only instance is dtd. It also acts as the factory for the document wrapper class, whose DOM and SAX constructors are package-private.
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
    implementContentModel("and");
    implementContentModel("comment");
    implementContentModel("condition");
    implementContentModel("defaults");
    implementContentModel("desc");
    implementContentModel("enumeration");
    implementContentModel("enumitem");
    implementContentModel("not");
    implementContentModel("option");
    implementContentModel("optionlist");
    implementContentModel("or");
    implementContentModel("printout_title");
    implementContentModel("rep");
    implementContentModel("simpletypes");
    implementContentModel("testequal");
    implementContentModel("testgreater");
    implementContentModel("type");
  }

  @Override
  public XMLDocumentIdentifier getDocumentId () {
    // Documents are identified by the DTD file name alone, with a null subsystem id.
    final String DTD_NAME = null ;
    final String SUBSYSTEM_ID = null;
    return new XMLDocumentIdentifier(SUBSYSTEM_ID, DTD_NAME);
  }


  // factory methods for document wrapper classes
  public Document_optionlist createDocument_optionlist( Element_optionlist root ) {
    return new Document_optionlist(root);
  }

  public Document_optionlist createDocument_optionlist( org.w3c.dom.Document domdocument, Extension extension )
    throws TDOMException
  {
    return new Document_optionlist(domdocument,extension);
  }

  public Document_optionlist createDocument_optionlist( SAXEventStream events, Extension extension )
    throws TDOMException
  {
    return new Document_optionlist(events,extension);
  }

  public Document_optionlist createDocument_optionlist( SAXEventStream events )
    throws TDOMException
  {
    return createDocument_optionlist(events, null );
  }

  public Document_optionlist createDocument_optionlist( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    return new Document_optionlist(in,extension);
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
