package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;

/**
 * A typed document: the root element of one of the document types of a model. The generated
 * Document_* classes read it from SAX events, a DOM document or the encoded stream form.
 * 
 * @param <E> the element base class of the document model
 * @param <X> the extension type of the document model
 */
public abstract class TypedDocument<E extends TypedElement<?, X>, X> extends TypedContent<X>
{
	private final TypedDTD dtd;

	/** The root element. */
	protected E root;

	protected TypedDocument(TypedDTD dtd)
	{
		this.dtd = dtd;
	}

	public TypedDTD getDTD()
	{
		return dtd;
	}

	/**
	 * Reads the root element in the encoded stream form.
	 */
	protected abstract E decode(DecodingInputStream stream, X extension)
	        throws IOException, TdomContentException, TdomAttributeException;

	/**
	 * Reads the document in the encoded stream form, as {@link #encode} writes it.
	 * 
	 * @param stream used as it is if it is a {@link DecodingInputStream}, else read through one
	 * @throws IOException also if the stream holds a document of another type
	 */
	protected void decode(InputStream stream, @Opt X extension)
	        throws IOException, TdomContentException, TdomAttributeException
	{
		DecodingInputStream in = (stream instanceof DecodingInputStream d) ? d : new DecodingInputStream(stream);
		// The header order, class name then tag index, must match what encode writes.
		String type = in.readString();
		int tag = in.readInt(0);
		// The check uses the generated DTD class's name, so renaming or moving that class makes
		// earlier encoded documents unreadable.
		if (!type.equals(dtd.getClass().getName()) || tag != getTagIndex())
			throw new IOException("encoded document of type " + type + "/" + tag + " where " + dtd.getClass().getName()
			        + "/" + getTagIndex() + " is expected");
		// The root is read only after the header has matched.
		root = decode(in, extension);
	}

	/**
	 * Writes what identifies the document type in the encoded stream form; the generated
	 * subclasses write the root element after it.
	 */
	@Override
	public void encode(EncodingOutputStream stream, @Opt X extension) throws IOException
	{
		stream.writeString(dtd.getClass().getName());
		stream.writeInt(getTagIndex(), 0);
	}

	/**
	 * Writes the start of the document as SAX events, with the document type declaration if the
	 * document type has a system identifier and a lexical handler is given.
	 */
	public void start(ContentHandler contentHandler, @Opt LexicalHandler lexicalHandler) throws SAXException
	{
		contentHandler.startDocument();
		XMLDocumentIdentifier id = dtd.getDocumentId();
		// root must be set before start is called when a lexical handler is given and the system
		// identifier is not null; otherwise getName throws.
		if (lexicalHandler != null && id.getSystemId() != null) {
			lexicalHandler.startDTD(root.getName().getQName(), id.getPublicId(), id.getSystemId());
			lexicalHandler.endDTD();
		}
	}

	/**
	 * Writes the end of the document as SAX events.
	 */
	public void end(ContentHandler contentHandler, @Opt LexicalHandler lexicalHandler) throws SAXException
	{
		// No DTD events are ended here, so the lexical handler goes unused.
		contentHandler.endDocument();
	}

	/**
	 * @return the elements of the document that have an ID, by their ID
	 */
	public ElementDictionary<E> createDictionary()
	{
		ElementDictionary<E> dictionary = new ElementDictionary<>();
		// With root null, addAll finds no matching type and the dictionary stays empty.
		addAll(dictionary, root);
		return dictionary;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void addAll(ElementDictionary<E> dictionary, TypedSubstantial<X> node)
	{
		// Character data and other nodes add nothing; the recursion depth follows the nesting
		// depth of the document.
		List<TypedSubstantial<X>> content = new ArrayList<>();
		if (node instanceof TypedElement e) {
			dictionary.addIfIdentifiable((E) e);
			e.__dumpElementSnapshot(content);
		}
		else if (node instanceof TypedChoice c)
			c.__dumpElementSnapshot(content);
		else if (node instanceof TypedSubtree t)
			t.__dumpElementSnapshot(content);
		for (TypedSubstantial<X> s : content)
			addAll(dictionary, s);
	}
}
