/*
 * Tests the typed document model for format definitions. XML text is read as SAX events into a
 * Document_tdomRules checked against DTD.dtd, traversed by a Visitor subclass, and written back
 * through Dumper to a JAXP identity transformer. The written text must survive a second round trip
 * unchanged, and content out of place must be rejected with TdomContentException.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.util2.SAXEventStream;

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

class FormatDefinitionDocumentTest
{
	/** A rule that formats a list: its items beside one another, else the word "none". */
	static final String RULES = "<tdomRules><tdomRule>"
	        + "<t_object><ref>list</ref><t_seq><t_LSeq/><number>1</number></t_seq></t_object>"
	        + "<pattern><alternative>"
	        + "<beneath><beside><line><block><extensible><append>"
	        + "<indent><literal>(</literal></indent><indent><child><thiz/></child></indent>"
	        + "<indent><literal>)</literal></indent>"
	        + "</append></extensible></block></line></beside></beneath>"
	        + "<catchcase><alternative><beneath><beside><line><block><extensible><append>"
	        + "<indent><literal>none</literal></indent>"
	        + "</append></extensible></block></line></beside></beneath></alternative></catchcase>"
	        + "</alternative></pattern>"
	        + "</tdomRule></tdomRules>";

	/**
	 * Builds the typed document from the event stream. Content the model does not allow throws
	 * TdomContentException, as the last test shows.
	 */
	static Document_tdomRules read(String xml) throws Exception
	{
		return DTD.dtd.createDocument_tdomRules(
		        SAXEventStream.read(new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "rules.xml")));
	}

	/**
	 * Dumper replays the document as SAX events into a TransformerHandler without a stylesheet,
	 * which serializes them into the StringWriter. Whatever the serializer writes before the root
	 * element is cut off by the test with indexOf.
	 */
	static String write(Document_tdomRules document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		new Dumper(h, null).visit(document);
		return out.toString();
	}

	@Test
	void formatDefinitionIsReadVisitedAndWrittenBack() throws Exception
	{
		Document_tdomRules document = read(RULES);

		List<String> literals = new ArrayList<>();
		// Only literal is overridden. The literals stand deep inside nested elements, so the base
		// Visitor's visits of the other elements must descend to reach them.
		new Visitor()
		{
			@Override
			public void visit(Element_literal literal)
			{
				literals.add(literal.getDeepPCData());
			}
		}.visit(document);
		// Document order: the two literals of the first branch, then the one under catchcase.
		assertEquals(List.of("(", ")", "none"), literals);

		String xml = write(document);
		// Reading the written XML and writing it again gives the same text.
		assertEquals(xml, write(read(xml)));
		// After the prelude the output equals the input exactly, with no whitespace or attributes
		// added.
		assertEquals(xml.substring(xml.indexOf("<tdomRules>")), RULES);
	}

	@Test
	void elementOutOfPlaceIsRejected()
	{
		// a <literal> can stand in an <indent>, not directly in an <append>
		TdomContentException e = assertThrows(TdomContentException.class, () -> read(RULES.replace(
		        "<indent><literal>none</literal></indent>", "<literal>none</literal>")));
		// The exception names the element that was not expected at that place.
		assertEquals("literal", e.getUnexpected().getLocalName());
	}
}
