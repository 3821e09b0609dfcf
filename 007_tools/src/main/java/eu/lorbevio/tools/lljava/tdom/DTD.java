/*
 * Single typed DTD instance that registers the content model of each composite element, collects
 * messages raised while doing so, and builds Document_unit instances from an element tree, a DOM
 * document, a SAX event stream or an encoded byte stream. getInterfaceInfo hands the runtime the
 * element hierarchy together with the Extension, BaseMatcher, Visitor and Dumper classes.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageStore;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

public final class DTD extends TypedDTD
{
  /**
   * Declared before dtd, so it is already set when the initializer of dtd runs the constructor and
   * passes it to super.
   */
  private static final MessageStore<SimpleMessage> mstore =
                                                          new MessageStore<SimpleMessage>();

  /**
   * Moves the messages collected while dtd was being constructed into target.
   */
  public static void drainInitializationMessages(
    MessageReceiver<? super SimpleMessage> target)
  {
    mstore.drainTo(target);
  }

  private DTD()
  {
    super(mstore);
    // Registers content models by element name; elements not named here, such as the modifiers or
    // addInstruction, get no registration in this constructor.
    implementContentModel("unit");
    implementContentModel("classDef");
    implementContentModel("implementsClause");
    implementContentModel("type");
    implementContentModel("classType");
    implementContentModel("result");
    implementContentModel("member");
    implementContentModel("fieldTail");
    implementContentModel("methodTail");
    implementContentModel("methodName");
    implementContentModel("param");
    implementContentModel("block");
    implementContentModel("label");
    implementContentModel("codeRef");
    implementContentModel("codeInterval");
    implementContentModel("loadInstruction");
    implementContentModel("storeInstruction");
    implementContentModel("localInstruction");
    implementContentModel("castInstruction");
    implementContentModel("newInstruction");
    implementContentModel("getInstruction");
    implementContentModel("putInstruction");
    implementContentModel("instanceofInstruction");
    implementContentModel("tryInstruction");
    implementContentModel("gotoInstruction");
    implementContentModel("switchInstruction");
    implementContentModel("ifInstruction");
    implementContentModel("invokeInstruction");
    implementContentModel("incInstruction");
    implementContentModel("cmpInstruction");
    implementContentModel("variableRef");
    implementContentModel("fieldRef");
    implementContentModel("methodRef");
    implementContentModel("methodParam");
    implementContentModel("handler");
    implementContentModel("handlers");
    implementContentModel("switchCase");
    implementContentModel("switchLabel");
    implementContentModel("condition");
    implementContentModel("qualifier");
  }

  /**
   * The only instance, since the constructor is private.
   */
  public static final DTD dtd = new DTD();

  @Override
  public final TypedDTD.DTDInfo getInterfaceInfo()
  {
    return new TypedDTD.DTDInfo(Element.getInterfaceInfo(),
                                Extension.class,
                                BaseMatcher.class,
                                Visitor.class,
                                Dumper.class);
  }

  @Override
  public XMLDocumentIdentifier getDocumentId()
  {
    // Identifies documents by the name LLJava.dtd, with null as the first argument.
    return new XMLDocumentIdentifier(null, "LLJava.dtd");
  }

  public Document_unit createDocument_unit(Element_unit root)
  {
    return new Document_unit(root);
  }

  public Document_unit createDocument_unit(org.w3c.dom.Document domdoc,
                                           Extension ext) throws TDOMException
  {
    return new Document_unit(domdoc, ext);
  }

  public Document_unit createDocument_unit(SAXEventStream in, Extension ext)
      throws TDOMException
  {
    return new Document_unit(in, ext);
  }

  /**
   * Same as the two-argument form with a null Extension.
   */
  public Document_unit createDocument_unit(SAXEventStream in)
      throws TDOMException
  {
    return createDocument_unit(in, null);
  }

  /**
   * Decodes the binary form; failures surface as IOException or as any other throwable rethrown
   * unchanged by the Document_unit constructor.
   */
  public Document_unit createDocument_unit(InputStream in,
                                           Extension ext) throws IOException
  {
    return new Document_unit(in, ext);
  }
}
