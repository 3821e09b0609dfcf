/*
 * Holds a typed document whose root is an Element_bracedExpr. The root can come from a W3C DOM, an
 * existing element, a SAX event stream or a binary input stream. Encoding writes the base part
 * first and then the root. Visitors are dispatched back to the overload for this class.
 */
package eu.lorbevio.tools.tpath.tdom;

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
 * The TDOM class <code>eu.lorbevio.tools.tpath.tdom.Document_bracedExpr</code>.
 */
@User
public class Document_bracedExpr
	extends Document
{

	/**
	 * Package-private constructor for internal use by
	 * {@link DTD#createDocument_bracedExpr(org.w3c.dom.Document, Extension)}.
	 */
	@User
	Document_bracedExpr(
		org.w3c.dom.Document document,
		Extension nullExtension)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		
		super();
		// Parsing starts at the DOM's document element, so nodes outside the root element are not
		// passed to the parser.
		this.root = Element_bracedExpr.parse(document.getDocumentElement(), nullExtension, null);
	}

	/**
	 * Constructing a Document from Elements.
	 */
	@User
	public Document_bracedExpr(
		Element_bracedExpr root)
	{
		super();
		// The stored root is whatever checkStrict returns for the given element at path "/".
		this.root = checkStrict("/", root);
	}

	Document_bracedExpr(SAXEventStream events, Extension nullExtension)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Parsing consumes the events of the root element first. After that, anything other than
		// the end of the document makes matchEndDocument fail, and the failure is rethrown with
		// the stream's current location.
		this.root = Element_bracedExpr.parse(events, nullExtension, null);
		try
		{
			events.matchEndDocument();
		}
		catch (SAXEventStream.MatchException e)
        {
            throw new TdomXmlException(events.getLocation(), "SAX end of document expected.");
        }
		// Ethereal items left after the root are kept as trailing ethereals, and only when there
		// is at least one.
		List leftovers = extractEthereals(events);
		if (! leftovers.isEmpty())
		{
			getEtherealContainer().getTrailingEthereals().addAll(leftovers);
		}
	}

	public Document_bracedExpr(
			InputStream stream,
			Extension nullExtension)
		throws IOException, TdomContentException
	{
		super();
		try
		{
			this.decode(stream, nullExtension);
		} catch (TdomAttributeException e)
		{
			// A TdomAttributeException is wrapped in an unchecked exception, so it does not appear
			// in this constructor's throws clause.
			throw new RuntimeException("cannot happen", e);
		}
	}

	@User
	public Element_bracedExpr getDocumentElement()
	{
		return (Element_bracedExpr)root;
	}


	/**
	 * Visitor conformance
	 */
	@Override
	public void host(Visitor visitor)
	{
		// Passing `this` with its static type selects the visitor's overload for
		// Document_bracedExpr.
		visitor.visit(this);
	}

	@Override
	public final int getTagIndex()
	{
		// Fixed tag index; it differs from the value that Document_xpath returns.
		return 67;
	}

	@Override
	protected final Element decode(
		DecodingInputStream stream,
		Extension nullExtension)
		throws IOException, TdomContentException
	{
		// Reading of the root element is left entirely to Element_bracedExpr.decode.
		return Element_bracedExpr.decode(stream, nullExtension);
	}

	@Override
	public final void encode(
		EncodingOutputStream stream,
		Extension extension)
		throws IOException
	{
		// The base content is written before the root element, so the root's encoding follows it
		// in the stream.
		super.encode(stream, extension);
		((Element)this.root).encode(stream, extension);
	}

	public final void encode(
			EncodingOutputStream stream
			) throws IOException
	{
	}

}
