/*
 * Checks option list documents: reading, visiting and writing back a small list, and encoding and
 * decoding a list that uses many attributes and value types. The helper read turns text into a
 * Document_optionlist through a recorded SAX event stream. The helper write dumps a document
 * through a TransformerHandler into text, so both tests compare documents by their written text.
 * OPTIONS must match the dumper's output character for character, including the double quotes and
 * the absence of white space, because one test compares the dump with it directly.
 */
package eu.lorbevio.tools.option.absy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

class OptionListDocumentTest
{
	/** Two typed options; the second applies only where the first is set. */
	static final String OPTIONS = "<optionlist xmlns=\"http://lorbevio.eu/doctypes/option\">"
	        + "<option name=\"verbose\" abbrev=\"v\"><desc><text lang=\"en\">Print more.</text></desc>"
	        + "<type><bool default=\"false\"/></type></option>"
	        + "<option name=\"level\"><desc><text lang=\"en\">How much more.</text></desc>"
	        + "<type><int default=\"3\"/></type>"
	        + "<condition><testequal><optarg option=\"verbose\" number=\"1\"/><constant value=\"true\"/></testequal></condition>"
	        + "</option></optionlist>";

	static Document_optionlist read(String xml) throws Exception
	{
		// "options.xml" only names the source for locations in messages; the content comes from
		// the string.
		return DTD.dtd.createDocument_optionlist(
		        SAXEventStream.read(new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "options.xml")));
	}

	static String write(Document_optionlist document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		// The identity handler turns the Dumper's SAX events into XML text.
		new Dumper(h).visit(document);
		return out.toString();
	}

	@Test
	void optionListIsReadVisitedAndWrittenBack() throws Exception
	{
		Document_optionlist document = read(OPTIONS);

		List<String> options = new ArrayList<>();
		new Visitor()
		{
			@Override
			public void visit(Element_option option)
			{
				options.add(option.readAttr_name().getValue());
				// super.visit carries the walk into the option's children, which is how the type
				// elements below it are reached.
				super.visit(option);
			}

			@Override
			public void visit(Element_int type)
			{
				// The int and bool overrides do not call super, so they add nothing below
				// themselves.
				options.add("int " + type.readAttr_default().getValue());
			}

			@Override
			public void visit(Element_bool type)
			{
				options.add("bool " + type.readAttr_default().getValue());
			}
		}.visit(document);
		// Each option's name comes before its type because the name is recorded before super.visit
		// descends.
		assertEquals(List.of("verbose", "bool false", "level", "int 3"), options);

		String xml = write(document);
		assertEquals(xml, write(read(xml)));
		// Cutting at "<optionlist" drops what the transformer writes before the root; the rest
		// must equal OPTIONS exactly.
		assertEquals(xml.substring(xml.indexOf("<optionlist")), OPTIONS);
	}

	@Test
	void encodedFormKeepsTheAttributes() throws Exception
	{
		// Root attributes, an enumeration, a comment, and a rep holding int, float, bool, char,
		// string, uri and action together test the encoding across many attribute kinds.
		Document_optionlist document = read("<optionlist xmlns=\"http://lorbevio.eu/doctypes/option\" setterFunctions=\"yes\""
		        + " fragmentedLists=\"no\" defaultSorting=\"byName\">"
		        + "<enumeration name=\"colour\"><desc><text lang=\"en\">Colours.</text></desc>"
		        + "<enumitem value=\"red\" compilable=\"yes\"/><enumitem value=\"green\"/></enumeration>"
		        + "<comment name=\"note\"><text lang=\"de\">Nur ein Hinweis.</text></comment>"
		        + "<option name=\"paint\" abbrev=\"p\" required=\"yes\"><desc><text lang=\"en\">Paint.</text></desc>"
		        + "<type><enum name=\"colour\" default=\"red\"/><enumset name=\"colour\" default=\"red green\"/>"
		        + "<rep kind=\"list\"><int default=\"3\" format=\"hex\"/><float default=\"0.5\"/><bool default=\"true\"/>"
		        + "<char default=\"x\"/><string default=\"a b\"/><uri default=\"http://lorbevio.eu/\"/><action name=\"go\"/></rep></type>"
		        + "<condition><testequal><optarg option=\"verbose\" number=\"1\"/><constant value=\"true\"/></testequal></condition>"
		        + "</option></optionlist>");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		document.encode(new EncodingOutputStream(bytes), null);
		Document_optionlist decoded = DTD.dtd.createDocument_optionlist(new ByteArrayInputStream(bytes.toByteArray()), null);
		// Equal dumps before and after encoding show that every attribute value and the element
		// order survive the byte form.
		assertEquals(write(document), write(decoded));
	}
}
