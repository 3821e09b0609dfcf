/*
 * Builds the one shared document type of the branch-boot typed tree. The private constructor
 * registers content models for the composite element names, and any messages from that setup
 * collect in a static store until they are drained. Factory methods create Document_unit trees
 * from a root element, a DOM, a SAX event stream or an encoded input stream.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageStore;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

public final class
  DTD
extends
  TypedDTD
{
  /**
   * Static fields initialise in textual order, so mstore already exists when the dtd initialiser
   * runs the constructor that passes it to super. Declaring dtd first would hand null to the
   * superclass.
   */
  private static final MessageStore<SimpleMessage>
    mstore
    = new MessageStore<SimpleMessage>();

  /**
   * This is the sole instance, since the constructor is private. Document's constructor hands it
   * to every typed document.
   */
  public static final DTD
    dtd
    = new DTD();

  private
  DTD()
  {
    super(mstore);

    // Only these names get a content model. Kinds such as id, number, star, fail or eqOp are not
    // in the list.
    implementContentModel("unit");
    implementContentModel("module");
    implementContentModel("enumDef");
    implementContentModel("enumItems");
    implementContentModel("enumItem");
    implementContentModel("importDecl");
    implementContentModel("startDecl");
    implementContentModel("tokenDecl");
    implementContentModel("ruleDef");
    implementContentModel("ebnf");
    implementContentModel("choice");
    implementContentModel("barTail");
    implementContentModel("slashTail");
    implementContentModel("ifThenElse");
    implementContentModel("switchCase");
    implementContentModel("labelledCase");
    implementContentModel("defaultCase");
    implementContentModel("seq");
    implementContentModel("particle");
    implementContentModel("ref");
    implementContentModel("rel");
    implementContentModel("relTail");
    implementContentModel("sum");
    implementContentModel("plusTail");
    implementContentModel("minusTail");
    implementContentModel("symbol");
    implementContentModel("actualParams");
    implementContentModel("formalParams");
    implementContentModel("formalParam");
    implementContentModel("type");
    implementContentModel("typeParams");
    implementContentModel("ruleType");
    implementContentModel("enumType");
  }

  public static void
  drainInitializationMessages(MessageReceiver<?super SimpleMessage> receiver)
  {
    // Calling this static method triggers class initialisation first, so the constructor's
    // registration messages are already in the store when it is drained to the receiver.
    mstore.drainTo(receiver);
  }

  public XMLDocumentIdentifier
  getDocumentId()
  {
    return new XMLDocumentIdentifier(null, "BranchParser.dtd");
  }

  public Document_unit
  createDocument_unit(Element_unit root)
  {
    return new Document_unit(root);
  }

  public Document_unit
  createDocument_unit(org.w3c.dom.Document doc, Extension extension)
  throws TDOMException
  {
    return new Document_unit(doc, extension);
  }

  public Document_unit
  createDocument_unit(SAXEventStream doc, Extension extension)
  throws TDOMException
  {
    return new Document_unit(doc, extension);
  }

  public Document_unit
  createDocument_unit(SAXEventStream doc)
  throws TDOMException
  {
    return
      createDocument_unit(doc, null);
  }

  public Document_unit
  createDocument_unit(InputStream src, Extension extension)
  throws IOException
  {
    // Unlike the other factories, this one reports decoding failures as IOException, because the
    // Document_unit stream constructor wraps TDOMException.
    return new Document_unit(src, extension);
  }

  public final TypedDTD.DTDInfo
  getInterfaceInfo()
  {
    return new TypedDTD.DTDInfo(Element.getInterfaceInfo(), Extension.class, BaseMatcher.class,
                                Visitor.class, Dumper.class);
  }

}
