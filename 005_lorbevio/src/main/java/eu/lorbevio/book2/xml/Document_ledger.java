package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Document class for the DTD <em>eu_lorbevio_booking.dtd</em> .
 */
@User
public class Document_ledger extends Document
{
   /** This constructor should not be used by you. */
   @User
   Document_ledger(org.w3c.dom.Document domDoc, Extension extension)
         throws TdomContentException, TdomAttributeException
   {
      // Only the DOM document element is parsed; anything outside it is not carried over.
      this.root = Element_ledger.parse(domDoc.getDocumentElement(), extension, null);

   }

   /**
    * Constructor of a document with the given element as root element.
    * 
    * @param documentElement 
    *       the root element of the new document with an annotation &quot;/&quot;, i.e.
    *       &quot;document root&quot; 
    */
   @User
   public Document_ledger(Element_ledger documentElement)
   {
      super();
      // The root is checked strictly against the DTD, so an invalid element is rejected when the
      // document is built.
      this.root = checkStrict("/", documentElement);

   }

   /** This constructor should not be used by you. */
   Document_ledger(SAXEventStream saxStream, Extension extension)
         throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      // The root element must come first; the stream must then be at its end, or the document is
      // rejected.
      this.root = Element_ledger.parse(saxStream, extension, null);
      try
      {
         saxStream.matchEndDocument();
      }
      catch (SAXEventStream.MatchException mexc)
      {
         // Trailing elements or text after the root make the input invalid rather than being
         // ignored.
         throw new TdomXmlException(saxStream.getLocation(), "SAX end of document expected.");
      }
      // Comments and similar items after the root are kept as trailing ethereals so they are not
      // lost.
      final List loe = extractEthereals(saxStream);
      if (false == loe.isEmpty())
      {
         this.getEtherealContainer().getTrailingEthereals().addAll(loe);
      }
   }

   /**
    * Constructor for binary decoding of the content of the given byte stream
    * into this object.
    * 
    * @param in the given byte stream
    * 
    * @throws IOException if an I/O error has occurred.
    * @throws TdomContentException if the content of the input stream does not conform to the DTD <em>eu_lorbevio_booking.dtd</em> .
    * @throws TdomAttributeException if a malformed attribute value was detected.
    */
   public Document_ledger(InputStream in, Extension extension)
         throws TdomContentException, TdomAttributeException, IOException
   {
      decode(in, extension);
   }

   /**
    * Returns the document element.
    * @return the document element.
    */
   @User
   public Element_ledger getDocumentElement()
   {
      return (Element_ledger) root;
   }

   @Override
   public void host(Visitor visitor)
   {
      visitor.visit(this);
   }

   @Override
   public final int getTagIndex()
   {
      // Tag index used to tell document kinds apart in binary encoding; it must match what
      // decoding expects and stay distinct per document class.
      return 22;
   }

   @Override
   protected final Element decode(
         DecodingInputStream in,
         Extension optionalContent)
         throws TdomContentException, TdomAttributeException, IOException
   {
      return Element_ledger.decode(in, optionalContent);
   }

   /**
    * Empty hook, called after the root is encoded, for extra output appended by a subclass.
    */
   public final void encode(EncodingOutputStream out) throws IOException
   {
   }

   @Override
   public final void encode(EncodingOutputStream out, Extension optionalContent) throws IOException
   {
      // The order matters: the base header comes first, then the root, then the hook, and decoding
      // reads it back in that order.
      super.encode(out, optionalContent);
      root.encode(out, optionalContent);
      Document_ledger.this.encode(out); // User hook
   }

}
