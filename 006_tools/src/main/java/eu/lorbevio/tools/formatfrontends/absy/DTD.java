/*
 * Defines the single typed DTD object for the absy element set. Construction registers the content
 * model of a fixed list of element names and hands a static message store to the superclass;
 * callers read that store out through drainInitializationMessages. The object also builds typed
 * documents for five root types from a root element, a W3C DOM document, a SAX event stream or an
 * input stream. It reports the document identifier and the interface classes used with this DTD.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageStore;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util.xml.SAXEventStream;
import eu.lorbevio.tools.util.xml.XMLDocumentIdentifier;

import java.io.IOException;
import java.io.InputStream;

@Undocumented
public final class DTD extends TypedDTD
{
  /**
   * Must stay declared above dtd: static fields initialize in textual order, so otherwise the
   * constructor run for dtd would hand a null store to super.
   */
  private static final MessageStore<SimpleMessage> mstore = new MessageStore<SimpleMessage>();

  /**
   * Created once when the class initializes. The constructor is private, so this is the only
   * instance, and Document passes it to every typed document.
   */
  public static final DTD dtd = new DTD();

  private DTD()
  {
    super(DTD.mstore);
    // Registers content models for the 32 listed names. Element classes with no entry here, such
    // as atom, fold or ref, get no call.
    implementContentModel("escapeToJava");
    implementContentModel("indent_op");
    implementContentModel("t_object");
    implementContentModel("prior");
    implementContentModel("catchcase");
    implementContentModel("t_choice");
    implementContentModel("beside");
    implementContentModel("block");
    implementContentModel("t_seq");
    implementContentModel("text");
    implementContentModel("beneath");
    implementContentModel("numberedref");
    implementContentModel("emptylistrepr");
    implementContentModel("child");
    implementContentModel("instanceTest");
    implementContentModel("code");
    implementContentModel("indent");
    implementContentModel("line");
    implementContentModel("pattern");
    implementContentModel("tdomRules");
    implementContentModel("t_alt");
    implementContentModel("top");
    implementContentModel("cas");
    implementContentModel("extensible");
    implementContentModel("tdomRule");
    implementContentModel("cases");
    implementContentModel("alternative");
    implementContentModel("tabular");
    implementContentModel("listdescr");
    implementContentModel("swtch");
    implementContentModel("patternsequence");
    implementContentModel("append");
  }

  @Undocumented
  public static void drainInitializationMessages(MessageReceiver<? super SimpleMessage> mreceiver)
  {
    // Calling this static method first initializes the class, so dtd is fully constructed before
    // the shared store is drained to the receiver.
    DTD.mstore.drainTo(mreceiver);
  }

  @Override
  public XMLDocumentIdentifier getDocumentId()
  {
    // Builds a fresh identifier on every call, with null as the first argument and the DTD file
    // name as the second.
    return new XMLDocumentIdentifier(null, "Format_custom_parser.dtd");
  }

  //------------------------------------------------
  // Creating t_object type documents.
  //------------------------------------------------

  public Document_t_object createDocument_t_object(Element_t_object root)
  {
    // Each root type has the same five factories: wrap an existing root element, build from a W3C
    // DOM document, build from a SAX event stream with or without an extension, or build from an
    // input stream. Each one forwards to the matching document constructor.
    return new Document_t_object(root);
  }

  public Document_t_object createDocument_t_object(org.w3c.dom.Document w3cdoc, Extension x)
      throws TdomAttributeException, TdomContentException
  {
    // The DOM and SAX constructors are package-private, so code outside the package reaches them
    // only through these factories. The root-element and input-stream constructors are public.
    return new Document_t_object(w3cdoc, x);
  }

  public Document_t_object createDocument_t_object(SAXEventStream sxes, Extension x) throws TdomException
  {
    return new Document_t_object(sxes, x);
  }

  public Document_t_object createDocument_t_object(SAXEventStream sxes) throws TdomException
  {
    // The extension-free form gives the same result as the two-argument form called with a null
    // Extension.
    return createDocument_t_object(sxes, null);
  }

  public Document_t_object createDocument_t_object(InputStream is, Extension x) throws TdomException, IOException
  {
    return new Document_t_object(is, x);
  }

  //------------------------------------------------
  // Creating pattern type documents.
  //------------------------------------------------

  public Document_pattern createDocument_pattern(Element_pattern root)
  {
    return new Document_pattern(root);
  }

  public Document_pattern createDocument_pattern(org.w3c.dom.Document w3cdoc, Extension x)
      throws TdomAttributeException, TdomContentException
  {
    return new Document_pattern(w3cdoc, x);
  }

  public Document_pattern createDocument_pattern(SAXEventStream sxes, Extension x) throws TdomException
  {
    return new Document_pattern(sxes, x);
  }

  public Document_pattern createDocument_pattern(SAXEventStream sxes) throws TdomException
  {
    return createDocument_pattern(sxes, null);
  }

  public Document_pattern createDocument_pattern(InputStream is, Extension x) throws TdomException, IOException
  {
    return new Document_pattern(is, x);
  }

  //------------------------------------------------
  // Creating tdomRules type documents.
  //------------------------------------------------

  public Document_tdomRules createDocument_tdomRules(Element_tdomRules root)
  {
    // The same five forms for the tdomRules root. Here too the one-argument SAX form delegates
    // with a null extension.
    return new Document_tdomRules(root);
  }

  public Document_tdomRules createDocument_tdomRules(org.w3c.dom.Document w3cdoc, Extension x)
      throws TdomAttributeException, TdomContentException
  {
    return new Document_tdomRules(w3cdoc, x);
  }

  public Document_tdomRules createDocument_tdomRules(SAXEventStream sxes, Extension x) throws TdomException
  {
    return new Document_tdomRules(sxes, x);
  }

  public Document_tdomRules createDocument_tdomRules(SAXEventStream sxes) throws TdomException
  {
    return createDocument_tdomRules(sxes, null);
  }

  public Document_tdomRules createDocument_tdomRules(InputStream is, Extension x) throws TdomException, IOException
  {
    return new Document_tdomRules(is, x);
  }

  //------------------------------------------------
  // Creating top type documents.
  //------------------------------------------------

  public Document_top createDocument_top(Element_top root)
  {
    return new Document_top(root);
  }

  public Document_top createDocument_top(org.w3c.dom.Document w3cdoc, Extension x) throws TdomAttributeException,
      TdomContentException
  {
    return new Document_top(w3cdoc, x);
  }

  public Document_top createDocument_top(SAXEventStream sxes, Extension x) throws TdomException
  {
    return new Document_top(sxes, x);
  }

  public Document_top createDocument_top(SAXEventStream sxes) throws TdomException
  {
    return createDocument_top(sxes, null);
  }

  public Document_top createDocument_top(InputStream is, Extension x) throws TdomException, IOException
  {
    return new Document_top(is, x);
  }

  //------------------------------------------------
  // Creating tdomRule type documents.
  //------------------------------------------------

  public Document_tdomRule createDocument_tdomRule(Element_tdomRule root)
  {
    return new Document_tdomRule(root);
  }

  public Document_tdomRule createDocument_tdomRule(org.w3c.dom.Document w3cdoc, Extension x)
      throws TdomAttributeException, TdomContentException
  {
    return new Document_tdomRule(w3cdoc, x);
  }

  public Document_tdomRule createDocument_tdomRule(SAXEventStream sxes, Extension x) throws TdomException
  {
    return new Document_tdomRule(sxes, x);
  }

  public Document_tdomRule createDocument_tdomRule(SAXEventStream sxes) throws TdomException
  {
    return createDocument_tdomRule(sxes, null);
  }

  public Document_tdomRule createDocument_tdomRule(InputStream is, Extension x) throws TdomException, IOException
  {
    return new Document_tdomRule(is, x);
  }

  @Override
  public final DTDInfo getInterfaceInfo()
  {
    // Bundles the element interface info with the Extension, BaseMatcher, Visitor and Dumper
    // classes. The unqualified BaseMatcher here is this package's class, not the runtime one. A
    // new object is built on each call.
    return new DTDInfo(Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class, Dumper.class);
  }
}
