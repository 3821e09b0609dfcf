/*
 * Checks that an XPath expression, held as XML with one element per grammar level, reads into a
 * typed document that can be visited, written back as text and encoded to bytes and back. The
 * static helpers build the deep nesting of the constant PATH. read and write are shared by both
 * tests, which compare written text rather than walking trees.
 */
package eu.lorbevio.tools.tpath.tdom;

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

class PathDocumentTest
{
	/** The operand levels of an expression between equality and union. */
	static String operand(String path)
	{
		return "<relationalExpr><additiveExpr><multiplicativeExpr><unaryExpr><unionExpr>" + path
		        + "</unionExpr></unaryExpr></multiplicativeExpr></additiveExpr></relationalExpr>";
	}

	/**
	 * Adds the expr, orExpr and andExpr levels above an equality expression, so the nested
	 * predicate has the same chain of levels as the outer expression.
	 */
	static String expr(String equality)
	{
		return "<expr><orExpr><andExpr><equalityExpr>" + equality + "</equalityExpr></andExpr></orExpr></expr>";
	}

	/**
	 * The predicates string is put in as given after the name test, so an empty string gives a
	 * step with no predicate.
	 */
	static String step(String name, String predicates)
	{
		return "<explicitStep><explicitAxisSpecifier><child/></explicitAxisSpecifier>"
		        + "<nameTest><ncname>" + name + "</ncname></nameTest>" + predicates + "</explicitStep>";
	}

	static String number(String n)
	{
		return "<filterExpr><number>" + n + "</number></filterExpr>";
	}

	/** child::a/child::b[1] = 2 */
	static final String PATH = "<xpath>" + expr(operand("<relativeLocationPath>" + step("a", "")
	        + "<relativeStep><slash/>" + step("b", "<predicate>" + expr(operand(number("1"))) + "</predicate>")
	        + "</relativeStep></relativeLocationPath>") + "<eqOp/>" + operand(number("2"))) + "</xpath>";

	/**
	 * The XML text goes through a SAX event stream before the typed document is built from those
	 * events.
	 */
	static Document_xpath read(String xml) throws Exception
	{
		return DTD.dtd.createDocument_xpath(
		        SAXEventStream.read(new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "path.xml")));
	}

	/**
	 * Dumper replays the document as SAX events into an identity TransformerHandler, which
	 * serialises them into the StringWriter.
	 */
	static String write(Document_xpath document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		new Dumper(h, null).visit(document);
		return out.toString();
	}

	@Test
	void pathExpressionIsReadVisitedAndWrittenBack() throws Exception
	{
		Document_xpath document = read(PATH);

		List<String> seen = new ArrayList<>();
		new Visitor()
		{
			@Override
			public void visit(Element_ncname name)
			{
				seen.add(name.getDeepPCData());
			}

			@Override
			public void visit(Element_predicate predicate)
			{
				// The brackets go around super.visit, so whatever the predicate holds is recorded
				// between them.
				seen.add("[");
				super.visit(predicate);
				seen.add("]");
			}

			@Override
			public void visit(Element_number number)
			{
				seen.add(number.getDeepPCData());
			}

			@Override
			public void visit(Element_eqOp op)
			{
				seen.add("=");
			}
		}.visit(document);
		// The entries follow document order: both step names, then the predicate's number in
		// brackets, then the operator and the right operand.
		assertEquals(List.of("a", "b", "[", "1", "]", "=", "2"), seen);

		String xml = write(document);
		// Writing, reading and writing again must give identical text.
		assertEquals(xml, write(read(xml)));
		// Text before the root element, such as a declaration the transformer may add, is cut off;
		// the rest must match PATH exactly, so no whitespace was added.
		assertEquals(xml.substring(xml.indexOf("<xpath>")), PATH);
	}

	@Test
	void encodedFormGivesThePathBack() throws Exception
	{
		// axis, node test, step and operator are groups of element types, told apart by their tag index
		Document_xpath document = read(PATH);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		document.encode(new EncodingOutputStream(bytes), null);
		// Both documents are written as text and compared, so the byte form must hold everything
		// the written XML shows.
		assertEquals(write(document), write(DTD.dtd.createDocument_xpath(new ByteArrayInputStream(bytes.toByteArray()), null)));
	}
}
