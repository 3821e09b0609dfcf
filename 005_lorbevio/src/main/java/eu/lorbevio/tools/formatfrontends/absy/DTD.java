/*
 * Holds the one typed DTD object for this grammar and hands out typed documents built from it.
 * Class initialization first creates a message store, then builds the singleton, whose constructor
 * passes that store to the base class and sets up content models for a list of element-class
 * names. Messages collected during that setup stay in the store until a caller drains them. The
 * createDocument_* methods give outside code a way to build each document class from an existing
 * root element, a DOM document, a SAX event stream or a binary input stream.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

// *********************************************************************
// Class DTD                                                           *
// *********************************************************************

@User
public final class DTD extends TypedDTD {

  // ******************************************************************
  // MessageStore for this class
  // ******************************************************************
  private static final eu.lorbevio.tools.message.MessageStore<eu.lorbevio.tools.message.SimpleMessage> mstore;
  static {
    // Static initializers run in textual order, so this block runs before the dtd field below and
    // the store already exists when new DTD() passes it to super. If dtd were declared above this
    // block, the constructor would receive null.
    mstore = new eu.lorbevio.tools.message.MessageStore<>();
  }

  /**
   * Drains the initialization messages collected while constructing this DTD to the given message receiver.
   */
  @User
  public static void drainInitializationMessages(eu.lorbevio.tools.message.MessageReceiver<? super eu.lorbevio.tools.message.SimpleMessage> rec) {
    // The singleton is built during class initialization, which finishes before this static method
    // can run, so any messages from building it are already in mstore when they are passed on to
    // rec.
    mstore.drainTo(rec);
  }

  /**
   * THE unique instance.
   */
  public static final DTD dtd = new DTD();

  /** Constructor (private) */
  private DTD() {
    // The base class gets the shared store, so messages raised by the implementContentModel calls
    // below end up in mstore. Each call names one element class by its tag name; names that are
    // not listed here, such as atom or fold, get no such call.
    super(mstore);
    // Analyze the content model for the following element-classes:
    implementContentModel("escapeToJava"); // escapeToJava
    implementContentModel("indent_op"); // indent_op
    implementContentModel("t_object"); // t_object
    implementContentModel("prior"); // prior
    implementContentModel("catchcase"); // catchcase
    implementContentModel("t_choice"); // t_choice
    implementContentModel("beside"); // beside
    implementContentModel("block"); // block
    implementContentModel("t_seq"); // t_seq
    implementContentModel("text"); // text
    implementContentModel("beneath"); // beneath
    implementContentModel("numberedref"); // numberedref
    implementContentModel("emptylistrepr"); // emptylistrepr
    implementContentModel("child"); // child
    implementContentModel("instanceTest"); // instanceTest
    implementContentModel("code"); // code
    implementContentModel("indent"); // indent
    implementContentModel("line"); // line
    implementContentModel("pattern"); // pattern
    implementContentModel("tdomRules"); // tdomRules
    implementContentModel("t_alt"); // t_alt
    implementContentModel("top"); // top
    implementContentModel("cas"); // cas
    implementContentModel("extensible"); // extensible
    implementContentModel("tdomRule"); // tdomRule
    implementContentModel("cases"); // cases
    implementContentModel("alternative"); // alternative
    implementContentModel("tabular"); // tabular
    implementContentModel("listdescr"); // listdescr
    implementContentModel("swtch"); // swtch
    implementContentModel("patternsequence"); // patternsequence
    implementContentModel("append"); // append
  }

  /**
   * Returns the document identifier of this DTD.
   */
  @Override
  public eu.lorbevio.tools.message.XMLDocumentIdentifier getDocumentId() {
    // A new identifier is built on each call, with null as its first argument and the fixed DTD
    // file name as its second.
    return new eu.lorbevio.tools.message.XMLDocumentIdentifier(null, "Format_custom_parser.dtd");
  }

  /*
   * Type-safe factory methods for documents
   */
  public Document_t_object createDocument_t_object(Element_t_object documentElement) {
    // The root element is used as given; the Document_t_object constructor checks it with
    // checkStrict before storing it as root.
    return new Document_t_object(documentElement);
  }

  /**
   * The DOM and SAX constructors of the document classes are package-private, so code outside this
   * package reaches them only through factories like this one.
   */
  public Document_t_object createDocument_t_object(org.w3c.dom.Document document, Extension extension) throws TdomAttributeException, TdomContentException {
    return new Document_t_object(document, extension);
  }

  public Document_t_object createDocument_t_object(SAXEventStream stream, Extension extension) throws TdomException {
    return new Document_t_object(stream, extension);
  }

  /**
   * Convenience overload that delegates to the two-argument version with a null extension.
   */
  public Document_t_object createDocument_t_object(SAXEventStream stream) throws TdomException {
    return createDocument_t_object(stream, null);
  }

  /**
   * Reads the document from a binary stream. A TdomAttributeException raised while decoding does
   * not reach the caller as a checked exception, because the constructor rethrows it wrapped in a
   * RuntimeException.
   */
  public Document_t_object createDocument_t_object(InputStream data, Extension extension) throws IOException, TdomException {
    return new Document_t_object(data, extension);
  }

  /**
   * The same five ways of building a document follow for the pattern, tdomRules, top and tdomRule
   * root types, each returning its own document class.
   */
  public Document_pattern createDocument_pattern(Element_pattern documentElement) {
    return new Document_pattern(documentElement);
  }

  public Document_pattern createDocument_pattern(org.w3c.dom.Document document, Extension extension) throws TdomAttributeException, TdomContentException {
    return new Document_pattern(document, extension);
  }

  public Document_pattern createDocument_pattern(SAXEventStream stream, Extension extension) throws TdomException {
    return new Document_pattern(stream, extension);
  }

  public Document_pattern createDocument_pattern(SAXEventStream stream) throws TdomException {
    return createDocument_pattern(stream, null);
  }

  public Document_pattern createDocument_pattern(InputStream data, Extension extension) throws IOException, TdomException {
    return new Document_pattern(data, extension);
  }

  public Document_tdomRules createDocument_tdomRules(Element_tdomRules documentElement) {
    return new Document_tdomRules(documentElement);
  }

  public Document_tdomRules createDocument_tdomRules(org.w3c.dom.Document document, Extension extension) throws TdomAttributeException, TdomContentException {
    return new Document_tdomRules(document, extension);
  }

  public Document_tdomRules createDocument_tdomRules(SAXEventStream stream, Extension extension) throws TdomException {
    return new Document_tdomRules(stream, extension);
  }

  public Document_tdomRules createDocument_tdomRules(SAXEventStream stream) throws TdomException {
    return createDocument_tdomRules(stream, null);
  }

  public Document_tdomRules createDocument_tdomRules(InputStream data, Extension extension) throws IOException, TdomException {
    return new Document_tdomRules(data, extension);
  }

  public Document_top createDocument_top(Element_top documentElement) {
    return new Document_top(documentElement);
  }

  public Document_top createDocument_top(org.w3c.dom.Document document, Extension extension) throws TdomAttributeException, TdomContentException {
    return new Document_top(document, extension);
  }

  public Document_top createDocument_top(SAXEventStream stream, Extension extension) throws TdomException {
    return new Document_top(stream, extension);
  }

  public Document_top createDocument_top(SAXEventStream stream) throws TdomException {
    return createDocument_top(stream, null);
  }

  public Document_top createDocument_top(InputStream data, Extension extension) throws IOException, TdomException {
    return new Document_top(data, extension);
  }

  public Document_tdomRule createDocument_tdomRule(Element_tdomRule documentElement) {
    return new Document_tdomRule(documentElement);
  }

  public Document_tdomRule createDocument_tdomRule(org.w3c.dom.Document document, Extension extension) throws TdomAttributeException, TdomContentException {
    return new Document_tdomRule(document, extension);
  }

  public Document_tdomRule createDocument_tdomRule(SAXEventStream stream, Extension extension) throws TdomException {
    return new Document_tdomRule(stream, extension);
  }

  public Document_tdomRule createDocument_tdomRule(SAXEventStream stream) throws TdomException {
    return createDocument_tdomRule(stream, null);
  }

  public Document_tdomRule createDocument_tdomRule(InputStream data, Extension extension) throws IOException, TdomException {
    return new Document_tdomRule(data, extension);
  }

  /* (non javadoc)
   * @see eu.lorbevio.tools.tdom.runtime.TypedDTD#getInterfaceInfo()
   */
  @Override
  public final DTDInfo getInterfaceInfo() {
    // A new DTDInfo is built on each call from the element interface info and the Extension,
    // BaseMatcher, Visitor and Dumper classes of this package.
    return new DTDInfo(Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class, Dumper.class);
  }

}
