/*
 * Tests the typed document model for Java compilation units. A Document_file is read from XML
 * through SAXEventStream and checked against DTD.dtd, walked by a Visitor that collects
 * identifiers, and written back through Dumper to a JAXP identity transformer. Because the input
 * is indented, the test does not compare output with input. It checks instead that writing is
 * stable: reading the output and writing it again gives the same text.
 */
package eu.lorbevio.tools.metajava.tdom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.lorbevio.tools.message.XMLDocumentIdentifier;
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

class FileDocumentTest
{
	static Document_file read(String xml) throws Exception
	{
		// "Hello.xml" only names the source for locations; no file is read.
		return DTD.dtd.createDocument_file(SAXEventStream.read(
		        new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "Hello.xml")));
	}

	static String write(Document_file document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		// The identity TransformerHandler turns the SAX events Dumper sends into text in the
		// StringWriter.
		new Dumper(h).visit(document);
		return out.toString();
	}

	@Test
	void compilationUnitIsReadVisitedAndWrittenBack() throws Exception
	{
		// package demo; import java.util.List;
		// public class Hello { public static void main() { } }
		Document_file document = read("<file>\n"
		        + "  <packageDecl><identifier><javaId>demo</javaId></identifier></packageDecl>\n"
		        + "  <importDecl><identifier><javaId>java</javaId><javaId>util</javaId><javaId>List</javaId></identifier></importDecl>\n"
		        + "  <decl>\n"
		        + "    <modifiers><publicModifier/></modifiers>\n"
		        + "    <classDeclarator><javaId>Hello</javaId>\n"
		        + "      <classBody>\n"
		        + "        <decl>\n"
		        + "          <modifiers><publicModifier/><staticModifier/></modifiers>\n"
		        + "          <memberDeclarator><type><voidType/></type>\n"
		        + "            <methodDeclarator><javaId>main</javaId><parametersDecl/><block/></methodDeclarator>\n"
		        + "          </memberDeclarator>\n"
		        + "        </decl>\n"
		        + "      </classBody>\n"
		        + "    </classDeclarator>\n"
		        + "  </decl>\n"
		        + "</file>\n");

		List<String> ids = new ArrayList<>();
		// Only javaId is overridden. The identifiers are found in the package, the import, the
		// class and the method declarator, in document order, so the base visits descend through
		// all of them.
		new Visitor()
		{
			@Override
			public void visit(Element_javaId id)
			{
				ids.add(id.getDeepPCData());
			}
		}.visit(document);
		assertEquals(List.of("demo", "java", "util", "List", "Hello", "main"), ids);

		String xml = write(document);
		// The indented input is not expected back verbatim; only a second round trip must give the
		// same text.
		assertEquals(xml, write(read(xml)));
	}
}
