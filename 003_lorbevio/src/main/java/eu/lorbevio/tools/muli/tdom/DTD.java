package eu.lorbevio.tools.muli.tdom;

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
 * The document type of the muli model. Its documents are entries: the texts of one key, in
 * several languages. It has no DTD file, so written documents carry no document type
 * declaration.
 */
@User
public final class DTD extends TypedDTD
{
	@SuppressWarnings("rawtypes")
	private static final MessageStore<SimpleMessage> mstore = new MessageStore<SimpleMessage>();

	/** The one instance. */
	@User
	public static final DTD dtd = new DTD();

	private DTD()
	{
		super(mstore);
		implementContentModel("entry");
	}

	/** Hands on the messages of the initialization. */
	@User
	@SuppressWarnings("rawtypes")
	public static void drainInitializationMessages(MessageReceiver<? super SimpleMessage> target)
	{
		mstore.drainTo(target);
	}

	@Override
	public XMLDocumentIdentifier getDocumentId()
	{
		return new XMLDocumentIdentifier(null, null);
	}

	@Override
	public DTDInfo getInterfaceInfo()
	{
		return new DTDInfo(Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class,
			Dumper.class);
	}

	@User
	public Document_entry createDocument_entry(Element_entry root)
	{
		return new Document_entry(root);
	}

	/**
	 * @param extension custom data, or null for none
	 */
	@User
	public Document_entry createDocument_entry(org.w3c.dom.Document dom, Extension extension)
		throws TdomContentException, TdomAttributeException
	{
		return new Document_entry(dom, extension);
	}

	/**
	 * @param extension custom data, or null for none
	 * @throws TdomException if the events are no entry document
	 */
	@User
	public Document_entry createDocument_entry(SAXEventStream in, Extension extension) throws TdomException
	{
		return new Document_entry(in, extension);
	}

	/**
	 * @throws TdomException if the events are no entry document
	 */
	@User
	public Document_entry createDocument_entry(SAXEventStream in) throws TdomException
	{
		return createDocument_entry(in, null);
	}

	/**
	 * Reads a document in the encoded stream form.
	 * 
	 * @param extension custom data, or null for none
	 */
	@User
	public Document_entry createDocument_entry(InputStream in, Extension extension) throws TdomException, IOException
	{
		return new Document_entry(in, extension);
	}
}
