/*
 * Holds the single schema description for the tpath element tree and serves as the factory for its
 * two kinds of document, rooted at a bracedExpr or an xpath element. The private constructor runs
 * once, during class initialisation, handing a static message store to the base class and naming
 * the elements whose content models it implements; messages produced there stay in the store until
 * drainInitializationMessages passes them on. Each factory method forwards to a constructor of
 * Document_bracedExpr or Document_xpath, directly or through another overload.
 */
package eu.lorbevio.tools.tpath.tdom;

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
   * Must stay declared above dtd: static fields initialise in textual order, so moving it below
   * would hand the constructor a null store.
   */
  private final static MessageStore<SimpleMessage> mstore = new MessageStore<>();

  @Undocumented
  public static void drainInitializationMessages(MessageReceiver<? super SimpleMessage> receiver)
  {
    // Calling this static method first triggers class initialisation if it has not happened yet,
    // so messages from constructing dtd are already in the store when they are drained.
    mstore.drainTo(receiver);
  }

  public static final DTD dtd = new DTD();

  private
      DTD()
  {
    super(mstore);
    // Twenty-five names follow; element types left out, such as slash, star or the Op elements,
    // get no implementContentModel call.
    implementContentModel("variableReference");
    implementContentModel("nameTest");
    implementContentModel("unaryOp");
    implementContentModel("additiveExpr");
    implementContentModel("predicate");
    implementContentModel("qname");
    implementContentModel("absoluteLocationPath");
    implementContentModel("orExpr");
    implementContentModel("relationalExpr");
    implementContentModel("functionCall");
    implementContentModel("equalityExpr");
    implementContentModel("explicitStep");
    implementContentModel("bracedExpr");
    implementContentModel("parenExpr");
    implementContentModel("xpath");
    implementContentModel("unaryExpr");
    implementContentModel("expr");
    implementContentModel("typeTest");
    implementContentModel("relativeLocationPath");
    implementContentModel("explicitAxisSpecifier");
    implementContentModel("filterExpr");
    implementContentModel("unionExpr");
    implementContentModel("relativeStep");
    implementContentModel("multiplicativeExpr");
    implementContentModel("andExpr");
  }

  @Override
  public XMLDocumentIdentifier getDocumentId()
  {
    // Builds a fresh identifier on every call, with null as the first argument and the DTD file
    // name as the second.
    return new XMLDocumentIdentifier(null, "TPathParser.dtd");
  }

  public Document_bracedExpr createDocument_bracedExpr(Element_bracedExpr rootElement)
  {
    return new Document_bracedExpr(rootElement);
  }

  public Document_bracedExpr
      createDocument_bracedExpr(org.w3c.dom.Document domDocument, Extension e)
          throws TdomContentException, TdomAttributeException
  {
    return new Document_bracedExpr(domDocument, e);
  }

  public Document_bracedExpr createDocument_bracedExpr(SAXEventStream stream, Extension e)
      throws TdomException
  {
    return new Document_bracedExpr(stream, e);
  }

  public Document_bracedExpr createDocument_bracedExpr(SAXEventStream stream) throws TdomException
  {
    // Same as the two-argument form called with a null Extension.
    return createDocument_bracedExpr(stream, (Extension) null);
  }

  public Document_bracedExpr createDocument_bracedExpr(InputStream stream, Extension e)
      throws IOException, TdomException
  {
    return new Document_bracedExpr(stream, e);
  }

  public Document_xpath createDocument_xpath(Element_xpath rootElement)
  {
    return new Document_xpath(rootElement);
  }

  public Document_xpath
      createDocument_xpath(org.w3c.dom.Document domDocument, Extension e)
          throws TdomContentException, TdomAttributeException
  {
    return new Document_xpath(domDocument, e);
  }

  public Document_xpath createDocument_xpath(SAXEventStream stream, Extension e)
      throws TdomException
  {
    return new Document_xpath(stream, e);
  }

  public Document_xpath createDocument_xpath(SAXEventStream stream) throws TdomException
  {
    return createDocument_xpath(stream, (Extension) null);
  }

  public Document_xpath createDocument_xpath(InputStream stream, Extension e)
      throws IOException, TdomException
  {
    return new Document_xpath(stream, e);
  }

  @Override
  public final DTDInfo getInterfaceInfo()
  {
    // Bundles the element interface data with the Extension, BaseMatcher, Visitor and Dumper
    // classes of this package; a new DTDInfo is built on each call.
    return new DTDInfo(Element.getInterfaceInfo(),
        Extension.class,
        BaseMatcher.class,
        Visitor.class,
        Dumper.class);
  }
}
