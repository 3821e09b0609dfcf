/*
 * Wraps an Element_tdomRules root as a document, built from a DOM tree, a SAX event stream, an
 * encoded input stream or a given element. Every constructor sets the inherited root field, and
 * getDocumentElement casts it back to Element_tdomRules. Encoding writes the superclass part
 * before the root element, and decoding of the root is passed to Element_tdomRules.decode.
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
public class Document_tdomRules extends Document {
	@User
	Document_tdomRules(
			org.w3c.dom.Document domDocument,
			Extension extension) throws TdomContentException {
		super();
		Element_tdomRules tdomel = Element_tdomRules.parse(
				domDocument.getDocumentElement(),
				extension,
				null);
		this.root = tdomel;
	}

	@User
	public Document_tdomRules(final Element_tdomRules root) {
		super();
		this.root = checkStrict("/", root);
	}

	/**
	 * creates a TDOM document from an SAX event stream
	 */
	Document_tdomRules(SAXEventStream in, Extension ext)
			throws TdomXmlException, TdomContentException {
		// The root is parsed first; the stream must then sit at the SAX end of document, otherwise
		// a TdomXmlException carrying the stream location is thrown.
		this.root = Element_tdomRules.parse(in, ext, null);
		try {
			in.matchEndDocument();
		} catch (SAXEventStream.MatchException e) {
			throw new TdomXmlException(in.getLocation(),
					"SAX end of document expected.");
		}
		// Ethereals found after the document end are appended as trailing ethereals; an empty list
		// leaves the container unchanged.
		List<Ethereal> trailingEthereals = extractEthereals(in);
		if (!trailingEthereals.isEmpty()) {
			getEtherealContainer().getTrailingEthereals().addAll(
					trailingEthereals);
		}
	}

	public Document_tdomRules(InputStream encodedDoc, Extension extension)
			throws IOException, TdomContentException {
		super();
		try {
			// The inherited decode fills the root; a TdomAttributeException is rethrown unchecked,
			// so callers only declare IOException and TdomContentException.
			decode(encodedDoc, extension);
		} catch (TdomAttributeException e) {
			throw new RuntimeException("cannot happen", e);
		}
	}

	@User
	public Element_tdomRules getDocumentElement() {
		// Casts the inherited root, which the constructors fill from Element_tdomRules parsing,
		// decoding or the element given.
		return (Element_tdomRules) this.root;
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public final int getTagIndex() {
		// Fixed tag for this document type; Document_top returns 3.
		return 0;
	}

	@Override
	protected final Element decode(DecodingInputStream in, Extension context)
			throws IOException, TdomContentException {
		return Element_tdomRules.decode(in, context);
	}

	@Override
	public final void encode(final EncodingOutputStream out, Extension context)
			throws IOException {
		// Superclass data is written first, then the root element, then this class's own part from
		// the no-argument encode, which writes nothing.
		super.encode(out, context);
		((Element) this.root).encode(out, context);
		encode(out);
	}

	public final void encode(final EncodingOutputStream out)
			throws IOException {
	}
}
