/*
 * Tests the typed document model for LLJava class units. A Document_unit is read from XML through
 * SAXEventStream and checked against DTD.dtd, traversed by a Visitor that records statements and
 * int literals, and written back through Dumper to a JAXP identity transformer. The output must
 * equal the input after the serializer's prelude and stay the same on a second round trip.
 * Misplaced content is rejected with TdomContentException.
 */
package eu.lorbevio.tools.lljava.tdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

class ClassDocumentTest
{
	/**
	 * The int type element, shared by the field, the method result, the parameter and the field
	 * reference.
	 */
	static final String INT = "<type><intType/></type>";

	/** A class with a field and a method whose body adds its parameter to the field in a loop. */
	static final String CLASS = "<unit><classDef><publicModifier/>"
	        + "<qualifier><id>demo</id></qualifier><id>Counter</id>"
	        + "<classType><qualifier><id>java</id><id>lang</id></qualifier><id>Object</id></classType>"
	        + "<member><privateModifier/><result>" + INT + "</result><methodName><id>count</id></methodName>"
	        + "<fieldTail><intLiteral>0</intLiteral></fieldTail></member>"
	        + "<member><publicModifier/><result>" + INT + "</result><methodName><id>add</id></methodName>"
	        + "<methodTail><param>" + INT + "<id>n</id></param><block>"
	        + "<label><id>L0</id></label>"
	        + "<loadInstruction><variableRef><id>this</id></variableRef></loadInstruction>"
	        + "<getInstruction><fieldRef>" + INT + "<qualifier><id>demo</id><id>Counter</id></qualifier>"
	        + "<id>count</id></fieldRef></getInstruction>"
	        + "<loadInstruction><variableRef><id>n</id></variableRef></loadInstruction>"
	        + "<addInstruction/>"
	        + "<storeInstruction><variableRef><id>n</id></variableRef></storeInstruction>"
	        + "<loadInstruction><variableRef><id>n</id></variableRef></loadInstruction>"
	        + "<loadInstruction><intLiteral>100</intLiteral></loadInstruction>"
	        + "<ifInstruction><condition><ltOp/></condition><codeRef><id>L0</id></codeRef></ifInstruction>"
	        + "<loadInstruction><variableRef><id>n</id></variableRef></loadInstruction>"
	        + "<returnInstruction/>"
	        + "</block></methodTail></member>"
	        + "</classDef></unit>";

	static Document_unit read(String xml) throws Exception
	{
		return DTD.dtd.createDocument_unit(
		        SAXEventStream.read(new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "counter.xml")));
	}

	static String write(Document_unit document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		// Unlike the format-definition Dumper, this one takes only the handler.
		new Dumper(h).visit(document);
		return out.toString();
	}

	@Test
	void classIsReadVisitedAndWrittenBack() throws Exception
	{
		Document_unit document = read(CLASS);

		List<String> statements = new ArrayList<>();
		new Visitor()
		{
			@Override
			public void visit(Element_statement statement)
			{
				statements.add(statement.getName().getLocalName());
				// After recording the name, the super call lets traversal go on into the
				// statement's content. That is how the literal 100 inside a loadInstruction comes
				// to be listed right after it.
				super.visit(statement);
			}

			@Override
			public void visit(Element_intLiteral literal)
			{
				statements.add(literal.getDeepPCData());
			}
		}.visit(document);
		// "0" comes first, from the field's initial value in fieldTail, which is no statement.
		// Every other entry follows the order of the block.
		assertEquals(List.of("0", "label", "loadInstruction", "getInstruction", "loadInstruction",
		        "addInstruction", "storeInstruction", "loadInstruction", "loadInstruction", "100",
		        "ifInstruction", "loadInstruction", "returnInstruction"), statements);

		String xml = write(document);
		assertEquals(xml, write(read(xml)));
		// The input has no whitespace between elements, so after the prelude the output must match
		// CLASS exactly.
		assertEquals(CLASS, xml.substring(xml.indexOf("<unit>")));
	}

	@Test
	void elementOutOfPlaceIsRejected()
	{
		// an instruction directly in the class, where only members may stand
		TdomContentException e = assertThrows(TdomContentException.class,
		        () -> read(CLASS.replace("</classDef>", "<addInstruction/></classDef>")));
		// Only the message is checked, and it must name the misplaced element.
		assertTrue(e.getMessage().contains("addInstruction"), e.getMessage());
	}
}
