/*
 * Wraps an Element_top root as a document, built from a DOM tree, a SAX event stream, an encoded
 * input stream or a given element. Every constructor sets the inherited root field, which
 * getDocumentElement casts back to Element_top. On encoding the superclass part precedes the root
 * element, and decoding the root goes through Element_top.decode.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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

@User
public class Document_top extends Document {
	@User
	Document_top(
			org.w3c.dom.Document domDocument,
			Extension extension) throws TdomContentException {
		super();
		Element_top tdomel = Element_top.parse(
				domDocument.getDocumentElement(),
				extension,
				null);
		this.root = tdomel;
	}

	@User
	public Document_top(final Element_top root) {
		super();
		this.root = checkStrict("/", root);
	}

	/**
	 * creates a TDOM document from an SAX event stream
	 */
	Document_top(SAXEventStream in, Extension ext)
			throws TdomXmlException, TdomContentException {
		// The root is parsed before the end-of-document match; if more SAX events follow it, a
		// TdomXmlException with the stream location is raised.
		this.root = Element_top.parse(in, ext, null);
		try {
			in.matchEndDocument();
		} catch (SAXEventStream.MatchException e) {
			throw new TdomXmlException(in.getLocation(),
					"SAX end of document expected.");
		}
		// Ethereals left after the document end become trailing ethereals; nothing is added when
		// none are found.
		List<Ethereal> trailingEthereals = extractEthereals(in);
		if (!trailingEthereals.isEmpty()) {
			getEtherealContainer().getTrailingEthereals().addAll(
					trailingEthereals);
		}
	}

	public Document_top(InputStream encodedDoc, Extension extension)
			throws IOException, TdomContentException {
		super();
		try {
			// The inherited decode sets the root; TdomAttributeException is wrapped in a
			// RuntimeException rather than declared.
			decode(encodedDoc, extension);
		} catch (TdomAttributeException e) {
			throw new RuntimeException("cannot happen", e);
		}
	}

	@User
	public Element_top getDocumentElement() {
		// Casts the inherited root set by one of the constructors.
		return (Element_top) this.root;
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public final int getTagIndex() {
		// Fixed tag for this document type; Document_tdomRules returns 0.
		return 3;
	}

	@Override
	protected final Element decode(DecodingInputStream in, Extension context)
			throws IOException, TdomContentException {
		return Element_top.decode(in, context);
	}

	@Override
	public final void encode(final EncodingOutputStream out, Extension context)
			throws IOException {
		// Writes the superclass part, then the root element, then this class's own part, which the
		// no-argument encode leaves empty.
		super.encode(out, context);
		((Element) this.root).encode(out, context);
		encode(out);
	}

	public final void encode(final EncodingOutputStream out)
			throws IOException {
	}
}
