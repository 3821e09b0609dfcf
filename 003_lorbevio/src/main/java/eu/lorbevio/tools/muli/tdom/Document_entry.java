/*
 * A muli document with an entry root, built from a DOM tree, a SAX event stream, an encoded stream
 * or a given element. Each constructor sets root, which getDocumentElement returns cast to an
 * entry. encode writes the superclass part and then the root, and the protected decode reads the
 * root through Element_entry.decode.
 */
package eu.lorbevio.tools.muli.tdom;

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
 * A muli document whose root is an entry.
 */
@User
public class Document_entry extends Document
{
	Document_entry(org.w3c.dom.Document dom, Extension extension) throws TdomContentException, TdomAttributeException
	{
		// Only the DOM document's root element is parsed.
		this.root = Element_entry.parse(dom.getDocumentElement(), extension, null);
	}

	@User
	public Document_entry(Element_entry root)
	{
		this.root = checkStrict("/", root);
	}

	Document_entry(SAXEventStream in, Extension extension)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		this.root = Element_entry.parse(in, extension, null);
		try {
			// After the root the stream must be at the end of the document; anything else raises
			// TdomXmlException at the stream's location.
			in.matchEndDocument();
		}
		catch (SAXEventStream.MatchException e) {
			throw new TdomXmlException(in.getLocation(), "SAX end of document expected.");
		}
		// Ethereal events that follow the root are kept as the document's trailing ethereals,
		// added only when there are any.
		List trailing = extractEthereals(in);
		if (!trailing.isEmpty())
			getEtherealContainer().getTrailingEthereals().addAll(trailing);
	}

	Document_entry(InputStream in, Extension extension) throws IOException, TdomContentException, TdomAttributeException
	{
		decode(in, extension);
	}

	@User
	public Element_entry getDocumentElement()
	{
		return (Element_entry) root;
	}

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public final int getTagIndex()
	{
		// An entry document has tag index 0.
		return 0;
	}

	@Override
	protected final Element decode(DecodingInputStream in, Extension extension)
		throws IOException, TdomContentException, TdomAttributeException
	{
		return Element_entry.decode(in, extension);
	}

	/**
	 * Writes the document in the encoded stream form.
	 */
	@Override
	public final void encode(EncodingOutputStream out, Extension extension) throws IOException
	{
		super.encode(out, extension);
		// The root's encoding follows what the superclass writes, in that order.
		root.encode(out, extension);
	}
}
