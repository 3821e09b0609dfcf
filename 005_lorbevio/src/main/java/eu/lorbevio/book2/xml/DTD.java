/*
 * Holds the single typed description of the booking DTD, built once when the class initializes.
 * That construction calls implementContentModel for fourteen element names and collects setup
 * messages in a shared static store. A static method hands those messages to a receiver. The
 * instance's factory methods build one of five document root types from an existing element, a DOM
 * document, a SAX event stream or a binary input stream. The class also reports its document
 * identifier and a bundle of related generated classes.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageStore;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Singleton implementation of the {@link TypedDTD} class for the
 * DTD <em>eu_lorbevio_booking.dtd</em> .
 */
@User
public final class DTD extends TypedDTD
{
   // Must be initialized before the singleton instance, whose constructor uses it.
   private static final MessageStore<SimpleMessage> mstore = new MessageStore<SimpleMessage>();

   /**
    * Unique instance of this class.
    */
   public static final DTD dtd = new DTD();

   /**
    * Calling this static method initializes the class first, so the singleton is already built and
    * its construction messages are in the store when they are forwarded.
    */
   @User
   public static void drainInitializationMessages(MessageReceiver<? super SimpleMessage> messagereceiver)
   {
      mstore.drainTo(messagereceiver);
   }

   /**
    * Private so dtd stays the only instance. The store goes to the superclass before any content
    * model is registered. Only the fourteen names below are passed here, for example date, move
    * and account; names such as year or month are not.
    */
   private DTD()
   {
      super(mstore);
      implementContentModel("date");
      implementContentModel("from");
      implementContentModel("group");
      implementContentModel("accountCode");
      implementContentModel("newAsset");
      implementContentModel("configuration");
      implementContentModel("depreciation");
      implementContentModel("birilis");
      implementContentModel("ledger");
      implementContentModel("move");
      implementContentModel("accountGroup");
      implementContentModel("accountPlan");
      implementContentModel("to");
      implementContentModel("account");

   }

   @Override
   public XMLDocumentIdentifier getDocumentId()
   {
      // Builds a fresh identifier on each call, with null as its first argument and the DTD file
      // name as the second.
      return new XMLDocumentIdentifier(null, "eu_lorbevio_booking.dtd");
   }

   /**
    * Wraps an existing root element; the document constructor checks it strictly under the path
    * "/" before storing it.
    */
   public Document_configuration createDocument_configuration(Element_configuration element_configuration)
   {
      return new Document_configuration(element_configuration);
   }

   /**
    * Parses the DOM document's root element into the typed tree; content or attribute values that
    * do not fit the DTD end in TdomContentException or TdomAttributeException.
    */
   public Document_configuration createDocument_configuration(org.w3c.dom.Document domDoc, Extension extension)
         throws TdomContentException, TdomAttributeException
   {
      return new Document_configuration(domDoc, extension);
   }

   /**
    * After parsing the root from the SAX stream, the constructor requires the end of the document
    * to come next, otherwise it throws TdomXmlException. Any ethereals it then extracts are kept
    * as trailing ethereals.
    */
   public Document_configuration createDocument_configuration(SAXEventStream saxStream, Extension extension)
         throws TdomException
   {
      return new Document_configuration(saxStream, extension);
   }

   /**
    * Same as the two-argument form with a null extension.
    */
   public Document_configuration createDocument_configuration(SAXEventStream saxStream)
         throws TdomException
   {
      return createDocument_configuration(saxStream, null);
   }

   /**
    * Decodes a binary encoding rather than XML text, so an I/O failure while reading surfaces as
    * IOException.
    */
   public Document_configuration createDocument_configuration(InputStream inputStream, Extension extension)
         throws TdomException, IOException
   {
      return new Document_configuration(inputStream, extension);
   }

   /**
    * Depreciation, ledger, account group and account plan below repeat the same five overloads;
    * each returns a new document whose root type matches the method name.
    */
   public Document_depreciation createDocument_depreciation(Element_depreciation element_depreciation)
   {
      return new Document_depreciation(element_depreciation);
   }

   public Document_depreciation createDocument_depreciation(org.w3c.dom.Document domDoc, Extension extension)
         throws TdomContentException, TdomAttributeException
   {
      return new Document_depreciation(domDoc, extension);
   }

   public Document_depreciation createDocument_depreciation(SAXEventStream saxStream, Extension extension)
         throws TdomException
   {
      return new Document_depreciation(saxStream, extension);
   }

   public Document_depreciation createDocument_depreciation(SAXEventStream saxStream)
         throws TdomException
   {
      return createDocument_depreciation(saxStream, null);
   }

   public Document_depreciation createDocument_depreciation(InputStream inputStream, Extension extension)
         throws TdomException, IOException
   {
      return new Document_depreciation(inputStream, extension);
   }

   public Document_ledger createDocument_ledger(Element_ledger element_ledger)
   {
      return new Document_ledger(element_ledger);
   }

   public Document_ledger createDocument_ledger(org.w3c.dom.Document domDoc, Extension extension)
         throws TdomContentException, TdomAttributeException
   {
      return new Document_ledger(domDoc, extension);
   }

   public Document_ledger createDocument_ledger(SAXEventStream saxStream, Extension extension)
         throws TdomException
   {
      return new Document_ledger(saxStream, extension);
   }

   /**
    * As for configuration, the missing extension is passed on as null.
    */
   public Document_ledger createDocument_ledger(SAXEventStream saxStream)
         throws TdomException
   {
      return createDocument_ledger(saxStream, null);
   }

   public Document_ledger createDocument_ledger(InputStream inputStream, Extension extension)
         throws TdomException, IOException
   {
      return new Document_ledger(inputStream, extension);
   }

   public Document_accountGroup createDocument_accountGroup(Element_accountGroup element_accountGroup)
   {
      return new Document_accountGroup(element_accountGroup);
   }

   public Document_accountGroup createDocument_accountGroup(org.w3c.dom.Document domDoc, Extension extension)
         throws TdomContentException, TdomAttributeException
   {
      return new Document_accountGroup(domDoc, extension);
   }

   public Document_accountGroup createDocument_accountGroup(SAXEventStream saxStream, Extension extension)
         throws TdomException
   {
      return new Document_accountGroup(saxStream, extension);
   }

   public Document_accountGroup createDocument_accountGroup(SAXEventStream saxStream)
         throws TdomException
   {
      return createDocument_accountGroup(saxStream, null);
   }

   public Document_accountGroup createDocument_accountGroup(InputStream inputStream, Extension extension)
         throws TdomException, IOException
   {
      return new Document_accountGroup(inputStream, extension);
   }

   public Document_accountPlan createDocument_accountPlan(Element_accountPlan element_accountPlan)
   {
      return new Document_accountPlan(element_accountPlan);
   }

   public Document_accountPlan createDocument_accountPlan(org.w3c.dom.Document domDoc, Extension extension)
         throws TdomContentException, TdomAttributeException
   {
      return new Document_accountPlan(domDoc, extension);
   }

   public Document_accountPlan createDocument_accountPlan(SAXEventStream saxStream, Extension extension)
         throws TdomException
   {
      return new Document_accountPlan(saxStream, extension);
   }

   public Document_accountPlan createDocument_accountPlan(SAXEventStream saxStream)
         throws TdomException
   {
      return createDocument_accountPlan(saxStream, null);
   }

   public Document_accountPlan createDocument_accountPlan(InputStream inputStream, Extension extension)
         throws TdomException, IOException
   {
      return new Document_accountPlan(inputStream, extension);
   }

   /**
    * Returns a new DTDInfo on each call that pairs the element interface info with the Extension,
    * BaseMatcher, Visitor and Dumper classes.
    */
   @Override
   public final DTDInfo getInterfaceInfo()
   {
      return new DTDInfo(
            Element.getInterfaceInfo(),
            Extension.class,
            BaseMatcher.class,
            Visitor.class,
            Dumper.class);
   }
}
