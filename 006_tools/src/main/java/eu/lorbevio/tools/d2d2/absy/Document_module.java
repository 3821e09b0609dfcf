/*
 * Holds a d2d2 definition document whose root is a module element. It builds the document from a
 * given root, a DOM document, a SAX event stream or an encoded input stream, and each constructor
 * fills the inherited root field its own way. getDocumentElement reads the root back as a module,
 * host lets a Visitor visit the document, and encode writes the superclass part before the root.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A d2d2 definition document whose root is a module.
 */
@User
public class Document_module extends Document
{
	Document_module(org.w3c.dom.Document dom, Extension extension) throws TdomContentException
	{
		this.root = Element_module.parse(dom.getDocumentElement(), extension, null);
	}

	@User
	public Document_module(Element_module root)
	{
		// Only this constructor calls checkStrict, under the path "/"; the DOM and SAX
		// constructors store whatever parse returns.
		this.root = checkStrict("/", root);
	}

	Document_module(SAXEventStream in, Extension extension)
		throws TdomContentException, TdomXmlException
	{
		this.root = Element_module.parse(in, extension, null);
		try {
			// After the root is parsed, the stream must be at its end. Any other event makes
			// matchEndDocument throw MatchException, which is reported as an XML error at the
			// stream's current location.
			in.matchEndDocument();
		}
		catch (SAXEventStream.MatchException e) {
			throw new TdomXmlException(in.getLocation(), "SAX end of document expected.");
		}
		// Ethereal items found after the end of the document are kept as trailing ethereals; when
		// there are none, the container is not touched.
		List trailing = extractEthereals(in);
		if (!trailing.isEmpty())
			getEtherealContainer().getTrailingEthereals().addAll(trailing);
	}

	Document_module(InputStream in, Extension extension) throws IOException, TdomException
	{
		decode(in, extension);
	}

	@User
	public Element_module getDocumentElement()
	{
		return (Element_module) root;
	}

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public final int getTagIndex()
	{
		return 0;
	}

	@Override
	protected final Element decode(DecodingInputStream in, Extension extension)
		throws IOException, TdomContentException
	{
		return Element_module.decode(in, extension);
	}

	/**
	 * Writes the document in the encoded stream form.
	 */
	@Override
	public final void encode(EncodingOutputStream out, Extension extension) throws IOException
	{
		super.encode(out, extension);
		// The root is written after the superclass output, so a reader must consume the two in the
		// same order.
		root.encode(out, extension);
	}
}
