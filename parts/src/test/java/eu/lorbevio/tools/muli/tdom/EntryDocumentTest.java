/*
 * Checks catalog entries, whose root holds a key attribute and text children with a lang
 * attribute. The tests read an entry from a file and from a string, visit it, write it back, and
 * encode and decode it. They also check that misplaced elements and missing or malformed
 * attributes are refused, both while parsing and while building an entry in code. The string form
 * of read wraps the text in an InputSource and passes it to the InputSource form, and write dumps
 * a document through a TransformerHandler into text.
 */
package eu.lorbevio.tools.muli.tdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;

class EntryDocumentTest
{
	/**
	 * Put into each root start tag so that the elements land in the entry document type's
	 * namespace.
	 */
	static final String NS = "xmlns='http://lorbevio.eu/doctypes/d2d_gp/basic'";

	static Document_entry read(InputSource source) throws Exception
	{
		return DTD.dtd.createDocument_entry(SAXEventStream.read(source, new XMLDocumentIdentifier(null, "test")));
	}

	static Document_entry read(String xml) throws Exception
	{
		return read(new InputSource(new StringReader(xml)));
	}

	static String write(Document_entry document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		new Dumper(h).visit(document);
		return out.toString();
	}

	@Test
	void catalogFileIsReadVisitedAndWrittenBack(@TempDir Path dir) throws Exception
	{
		Path file = dir.resolve("greeting.xml");
		// The file holds a comment and white space between elements, which must not disturb
		// reading the two texts.
		Files.writeString(file, "<?xml version='1.0'?>\n<entry " + NS + " key='greeting'>\n"
		        + "  <!-- one text a language -->\n  <text lang='en'>Hello, world</text>\n"
		        + "  <text lang='de'>Hallo, Welt</text>\n</entry>\n");
		// Giving the file URI as system id lets the parser open the file itself.
		Document_entry document = read(new InputSource(file.toUri().toString()));

		List<String> texts = new ArrayList<>();
		new Visitor()
		{
			@Override
			public void visit(Element_text text)
			{
				// Each text is recorded as its lang value, "=", and its direct text, in document
				// order.
				texts.add(text.readAttr_lang().getValue() + "=" + text.getPCData());
			}
		}.visit(document);
		assertEquals(List.of("en=Hello, world", "de=Hallo, Welt"), texts);
		assertEquals("greeting", document.getDocumentElement().readAttr_key().getValue());

		String xml = write(document);
		// Writing, reading and writing again must give the same text.
		assertEquals(xml, write(read(xml)));
	}

	@Test
	void encodedFormKeepsTheAttributes() throws Exception
	{
		Document_entry document = read("<entry " + NS + " key='greeting'><text lang='en'>Hello</text></entry>");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		document.encode(new EncodingOutputStream(bytes), null);
		// Decoding the bytes must give an entry that dumps to the same text, key and lang
		// included.
		Document_entry decoded = DTD.dtd.createDocument_entry(new ByteArrayInputStream(bytes.toByteArray()), null);
		assertEquals(write(document), write(decoded));
	}

	@Test
	void elementOutOfPlaceIsRejected() throws Exception
	{
		TdomContentException e = assertThrows(TdomContentException.class,
		        () -> read("<entry " + NS + " key='k'><text lang='en'>a</text><entry key='x'/></entry>"));
		// The nested entry after the text is the element reported as unexpected.
		assertEquals("entry", e.getUnexpected().getLocalName());
		// A text holding another text is refused too, as text takes no element children.
		assertThrows(TdomContentException.class,
		        () -> read("<entry " + NS + " key='k'><text lang='en'>a<text lang='de'>b</text></text></entry>"));

		// the same rule where an entry is built from elements already typed
		Element_entry entry = read("<entry " + NS + " key='k'><text lang='en'>a</text></entry>").getDocumentElement();
		AttributesImpl key = new AttributesImpl();
		// Empty namespace, local and qualified name "key", type CDATA, value "k2"; the constructor
		// reads the key from these attributes.
		key.addAttribute("", "key", "key", "CDATA", "k2");
		// An entry built from one existing text element counts exactly one text.
		assertEquals(1, new Element_entry(key, entry.getElem_1_text(0)).countElems_1_text());
		// Passing an entry as a child of an entry fails the same way it fails when parsed.
		assertThrows(TdomContentException.class, () -> new Element_entry(key, entry.getElem_1_text(0), entry));
	}

	@Test
	void missingOrMalformedAttributeIsRejected()
	{
		TdomAttributeMissingException e = assertThrows(TdomAttributeMissingException.class,
		        () -> read("<entry " + NS + " key='k'>\n<text>a</text></entry>"));
		assertEquals("lang", e.getAttribute().getNamespaceName().getLocalName());
		assertEquals(2, e.getLocation().getBeginLine());
		// A lang value containing a space fails the attribute's syntax check instead of its
		// presence check.
		assertThrows(TdomAttributeSyntaxException.class,
		        () -> read("<entry " + NS + " key='k'><text lang='no token'>a</text></entry>"));
	}
}
