/*
 * Wraps an Element_xsl_template root as a complete typed document. It can be built from a DOM
 * document, a SAX event stream, a binary input stream or a ready element. The DOM, SAX and element
 * constructors store their result in the inherited root field, which getDocumentElement casts
 * back. Encoding writes the base document data and then the root, and the protected decode reads a
 * root through Element_xsl_template.decode.
 */
package eu.lorbevio.tools.xslt.tdom;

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
 * The TDOM class <code>eu.lorbevio.tools.xslt.tdom.Document_xsl_template</code>.
 */
@User
public class Document_xsl_template
	extends Document
{

	/**
	 * Package-private constructor for internal use by
	 * {@link DTD#createDocument_xsl_template(org.w3c.dom.Document, Extension)}.
	 */
	@User
	Document_xsl_template(
		org.w3c.dom.Document document,
		Extension nullExtension)
		throws TdomContentException, TdomAttributeException
	{
		super();
		// Parsing starts at the DOM's document element and passes null as the parse listener.
		this.root = Element_xsl_template.parse(document.getDocumentElement(), nullExtension, null);
	}

	/**
	 * Constructing a Document from Elements.
	 */
	@User
	public Document_xsl_template(
		Element_xsl_template root)
	{
		super();
		this.root = checkStrict("/", root);
	}

	Document_xsl_template(SAXEventStream events, Extension nullExtension)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		this.root = Element_xsl_template.parse(events, nullExtension, null);
		try
		{
			// Only the end of the document may follow the root element. Any other event turns the
			// match failure into a TdomXmlException at the stream's current location.
			events.matchEndDocument();
		}
		catch (SAXEventStream.MatchException e)
		{
			throw new TdomXmlException(events.getLocation(), "SAX end of document expected.");
		}
		// Ethereal items read after the end of the document are kept as the document's trailing
		// ethereals. An empty list adds nothing.
		List leftovers = extractEthereals(events);
		if (! leftovers.isEmpty())
		{
			getEtherealContainer().getTrailingEthereals().addAll(leftovers);
		}
	}

	public Document_xsl_template(
			InputStream stream,
			Extension nullExtension)
		throws IOException, TdomContentException, TdomAttributeException
	{
		super();
		this.decode(stream, nullExtension);
	}

	@User
	public Element_xsl_template getDocumentElement()
	{
		// The cast relies on root holding an Element_xsl_template, as the constructors above
		// store.
		return (Element_xsl_template)root;
	}

	/**
	 * Visitor conformance
	 */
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
	protected final Element decode(
		DecodingInputStream stream,
		Extension nullExtension)
		throws IOException, TdomContentException, TdomAttributeException
	{
		return Element_xsl_template.decode(stream, nullExtension);
	}

	@Override
	public void encode(
		EncodingOutputStream stream,
		Extension nullExtension)
		throws IOException
	{
		super.encode(stream, nullExtension);
		// The root goes after the base document data in the stream.
		root.encode(stream, nullExtension);
	}

}
