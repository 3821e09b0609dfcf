/*
 * Defines the schema object for this document model. A single instance is built during class
 * initialization and calls implementContentModel for each listed element name. It names the DTD
 * file it stands for and offers factory methods that build the five typed document wrappers from a
 * root element, a DOM document, a SAX event stream or an input stream. Messages raised while that
 * instance is built go into a static message store, from which callers can drain them later.
 * getInterfaceInfo ties the element info to this package's Extension, BaseMatcher, Visitor and
 * Dumper classes.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * Final, with a private constructor, so dtd holds the one instance this class creates.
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
   * Must stay below mstore. Static fields initialize in textual order, so moving this line above
   * it would run the constructor while mstore is still null and hand null to the superclass.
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
    // Calling this static method first triggers class initialization, which builds dtd, so even
    // the first call sees the messages from the constructor.
    mstore.drainTo(collector);
  }

  // construction is restricted by private constructor
  private DTD () {
    // The superclass constructor runs with the shared store before any implementContentModel call
    // below.
    super(mstore);
    // Covers 32 element names. Types that have action hooks in BaseMatcher but are absent here,
    // such as literal or number, get no such call.
    implementContentModel("tdomRules");
    implementContentModel("tdomRule");
    implementContentModel("t_object");
    implementContentModel("top");
    implementContentModel("instanceTest");
    implementContentModel("numberedref");
    implementContentModel("t_seq");
    implementContentModel("t_choice");
    implementContentModel("t_alt");
    implementContentModel("pattern");
    implementContentModel("alternative");
    implementContentModel("catchcase");
    implementContentModel("beneath");
    implementContentModel("beside");
    implementContentModel("line");
    implementContentModel("block");
    implementContentModel("extensible");
    implementContentModel("append");
    implementContentModel("indent");
    implementContentModel("indent_op");
    implementContentModel("child");
    implementContentModel("code");
    implementContentModel("listdescr");
    implementContentModel("emptylistrepr");
    implementContentModel("tabular");
    implementContentModel("patternsequence");
    implementContentModel("swtch");
    implementContentModel("text");
    implementContentModel("cases");
    implementContentModel("cas");
    implementContentModel("prior");
    implementContentModel("escapeToJava");
  }


  @Override
  public XMLDocumentIdentifier getDocumentId () {
    // The identifier has a null subsystem id and only the DTD file name, and a new one is built on
    // every call.
    final String DTD_NAME = "Format_custom_parser.dtd" ;
    final String SUBSYSTEM_ID = null;
    return new XMLDocumentIdentifier(SUBSYSTEM_ID, DTD_NAME);
  }


  // factory methods for document wrapper classes
  public Document_tdomRules createDocument_tdomRules( Element_tdomRules root ) {
    // Five overloads follow for each of tdomRules, tdomRule, t_object, top and pattern. This
    // element overload relies on the document constructor's checkStrict.
    return new Document_tdomRules(root);
  }

  /**
   * The DOM and SAX constructors of the document classes are package-private, so outside this
   * package these factory methods are the way to build a document from a DOM tree or an event
   * stream.
   */
  public Document_tdomRules createDocument_tdomRules( org.w3c.dom.Document domdocument, Extension extension )
    throws TDOMException
  {
    return new Document_tdomRules(domdocument,extension);
  }

  public Document_tdomRules createDocument_tdomRules( SAXEventStream events, Extension extension )
    throws TDOMException
  {
    return new Document_tdomRules(events,extension);
  }

  public Document_tdomRules createDocument_tdomRules( SAXEventStream events )
    throws TDOMException
  {
    // Delegates with a null extension; what null means there is up to the document constructor.
    return createDocument_tdomRules(events, null );
  }

  public Document_tdomRules createDocument_tdomRules( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    return new Document_tdomRules(in,extension);
  }

  public Document_tdomRule createDocument_tdomRule( Element_tdomRule root ) {
    return new Document_tdomRule(root);
  }

  public Document_tdomRule createDocument_tdomRule( org.w3c.dom.Document domdocument, Extension extension )
    throws TDOMException
  {
    return new Document_tdomRule(domdocument,extension);
  }

  public Document_tdomRule createDocument_tdomRule( SAXEventStream events, Extension extension )
    throws TDOMException
  {
    return new Document_tdomRule(events,extension);
  }

  public Document_tdomRule createDocument_tdomRule( SAXEventStream events )
    throws TDOMException
  {
    return createDocument_tdomRule(events, null );
  }

  public Document_tdomRule createDocument_tdomRule( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    return new Document_tdomRule(in,extension);
  }

  public Document_t_object createDocument_t_object( Element_t_object root ) {
    return new Document_t_object(root);
  }

  public Document_t_object createDocument_t_object( org.w3c.dom.Document domdocument, Extension extension )
    throws TDOMException
  {
    return new Document_t_object(domdocument,extension);
  }

  public Document_t_object createDocument_t_object( SAXEventStream events, Extension extension )
    throws TDOMException
  {
    return new Document_t_object(events,extension);
  }

  public Document_t_object createDocument_t_object( SAXEventStream events )
    throws TDOMException
  {
    return createDocument_t_object(events, null );
  }

  public Document_t_object createDocument_t_object( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    return new Document_t_object(in,extension);
  }

  public Document_top createDocument_top( Element_top root ) {
    return new Document_top(root);
  }

  public Document_top createDocument_top( org.w3c.dom.Document domdocument, Extension extension )
    throws TDOMException
  {
    return new Document_top(domdocument,extension);
  }

  public Document_top createDocument_top( SAXEventStream events, Extension extension )
    throws TDOMException
  {
    return new Document_top(events,extension);
  }

  public Document_top createDocument_top( SAXEventStream events )
    throws TDOMException
  {
    return createDocument_top(events, null );
  }

  public Document_top createDocument_top( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    return new Document_top(in,extension);
  }

  public Document_pattern createDocument_pattern( Element_pattern root ) {
    return new Document_pattern(root);
  }

  public Document_pattern createDocument_pattern( org.w3c.dom.Document domdocument, Extension extension )
    throws TDOMException
  {
    return new Document_pattern(domdocument,extension);
  }

  public Document_pattern createDocument_pattern( SAXEventStream events, Extension extension )
    throws TDOMException
  {
    return new Document_pattern(events,extension);
  }

  public Document_pattern createDocument_pattern( SAXEventStream events )
    throws TDOMException
  {
    return createDocument_pattern(events, null );
  }

  public Document_pattern createDocument_pattern( InputStream in, Extension extension )
    throws IOException, TDOMException
  {
    return new Document_pattern(in,extension);
  }

  // overriding
  @Override
  public final TypedDTD.DTDInfo getInterfaceInfo () {
    // Builds a new DTDInfo on each call. BaseMatcher here resolves to this package's class, not
    // the runtime one.
    return
      new TypedDTD.DTDInfo(
          Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class,
          Dumper.class
        );
  }
}
