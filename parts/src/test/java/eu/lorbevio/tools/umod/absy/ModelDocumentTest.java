/*
 * Reads a fixed model document from XML into typed elements and collects field and type names with
 * an anonymous visitor. It then writes the document back to XML twice to check that the round trip
 * is stable. read and write are inverse steps, and a typed document must come from read before it
 * can be visited or dumped.
 */
package eu.lorbevio.tools.umod.absy;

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

class ModelDocumentTest
{
	/**
	 * INT is the nested type chain for the builtin int. MODEL reuses it with Point in place of int
	 * for the second field.
	 */
	static final String INT = "<type><singletype><type_opt><type_atom><type_builtin><typeref>int</typeref>"
	        + "</type_builtin></type_atom></type_opt></singletype></type>";

	/** A model with a visitor declaration and one class of two fields. */
	static final String MODEL = "<modeltree><ident_upper>Shapes</ident_upper><modlines>"
	        + "<visitordecl><smallpositive>0</smallpositive><ident_upper>Visitor</ident_upper></visitordecl>"
	        + "<toplevelclass><classdecl><ident_upper>Circle</ident_upper>"
	        + "<fielddef><ident_lower>radius</ident_lower>" + INT + "</fielddef>"
	        + "<fielddef><ident_lower>centre</ident_lower>" + INT.replace("int", "Point") + "</fielddef>"
	        + "</classdecl></toplevelclass>"
	        + "</modlines></modeltree>";

	/**
	 * The text is parsed by SAX into an event stream named shapes.xml, which is then turned into a
	 * typed modeltree document.
	 */
	static Document_modeltree read(String xml) throws Exception
	{
		return DTD.dtd.createDocument_modeltree(
		        SAXEventStream.read(new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "shapes.xml")));
	}

	/**
	 * The Dumper replays the typed document as SAX events into an identity transformer, and the
	 * serialized text is returned.
	 */
	static String write(Document_modeltree document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		new Dumper(h).visit(document);
		return out.toString();
	}

	@Test
	void modelIsReadVisitedAndWrittenBack() throws Exception
	{
		Document_modeltree document = read(MODEL);

		List<String> names = new ArrayList<>();
		new Visitor()
		{
			@Override
			public void visit(Element_fielddef field)
			{
				names.add(field.elem_1_ident_lower.getDeepPCData());
				// Calling super continues into the field's children, so its typeref is reached
				// after its name. Without this call the type names would be missing.
				super.visit(field);
			}

			@Override
			public void visit(Element_typeref type)
			{
				// This override does not descend any further. It only records the typeref's text.
				names.add(type.getDeepPCData());
			}
		}.visit(document);
		// Names appear in document order, each field's name followed by its type.
		assertEquals(List.of("radius", "int", "centre", "Point"), names);

		String xml = write(document);
		assertEquals(xml, write(read(xml)));
		// Everything from <modeltree> on matches the input exactly, so only the serializer's
		// prefix differs from MODEL.
		assertEquals(xml.substring(xml.indexOf("<modeltree>")), MODEL);
	}
}
