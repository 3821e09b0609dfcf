/*
 * Checks that a definition module read from XML text can be visited, written back as XML, encoded
 * to bytes and decoded, and that an element in the wrong place is refused. The helper read turns
 * text into a Document_module through a recorded SAX event stream. The helper write runs a Dumper
 * over a document into a TransformerHandler that writes text, so the tests compare modules by
 * comparing written text. All three tests start from the shared MODULE string and edit it with
 * exact-substring replace calls, so changing MODULE can silently stop those replacements from
 * matching.
 */
package eu.lorbevio.tools.d2d2.absy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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

class DefinitionModuleDocumentTest
{
	/** One grammar term: a reference to the definition {@code name}, with an optional suffix. */
	static String term(String name, String suffix)
	{
		// The nine nested tags from gtight down to reference are the path one reference takes
		// through the grammar; the suffix goes inside gprim after substituted, so term("item",
		// "<plus/>") puts the plus marker right after the reference to item.
		return "<gtight><gc_or><gc_cut><gc_minus><gc_range><gprim><substituted><atom><reference><ident>" + name
		        + "</ident></reference></atom></substituted>" + suffix + "</gprim></gc_range></gc_minus></gc_cut></gc_or></gtight>";
	}

	/**
	 * A module "shop": a default mangling, the tags "order = item+, note?", an enumeration with an
	 * item that carries a number, and a documentation line.
	 */
	static final String MODULE = "<module><ident>shop</ident>"
	        + "<manglingdirective><upcase/></manglingdirective>"
	        + "<modline><nodetypedecl><cTAGS/><identlist><ident>order</ident></identlist>"
	        + "<grammarexpr><galt><gseq><gperm>" + term("item", "<plus/>") + "</gperm>"
	        + "<gseq><gperm>" + term("note", "<quest/>") + "</gperm></gseq></gseq></galt></grammarexpr>"
	        + "</nodetypedecl></modline>"
	        + "<modline><enumdecl><ident>colour</ident><enumlist>"
	        + "<enumitem><ident>red</ident></enumitem>"
	        + "<enumitem><stringconst>light blue</stringconst><deznum>2</deznum></enumitem>"
	        + "</enumlist></enumdecl></modline>"
	        + "<modline><documentation><ident>order</ident><doctext>One order of a customer.</doctext></documentation></modline>"
	        + "</module>";

	/**
	 * The identifier with "shop.xml" only names the source for locations in messages; the content
	 * always comes from the string.
	 */
	static Document_module read(String xml) throws Exception
	{
		return DTD.dtd.createDocument_module(
		        SAXEventStream.read(new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "shop.xml")));
	}

	/**
	 * The handler is an identity transform, so whatever the Dumper emits as SAX events comes out
	 * as XML text in the StringWriter.
	 */
	static String write(Document_module document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		new Dumper(h, null).visit(document);
		return out.toString();
	}

	@Test
	void moduleIsReadVisitedAndWrittenBack() throws Exception
	{
		Document_module module = read(MODULE);
		// The module name is the text under the first ident child of the document element.
		assertEquals("shop", module.getDocumentElement().getElem_1_ident().getDeepPCData());

		List<String> seen = new ArrayList<>();
		// None of the overrides calls super, so nothing under a matched element is visited again;
		// entries are recorded in document order.
		new Visitor()
		{
			@Override
			public void visit(Element_reference reference)
			{
				seen.add("ref " + reference.getDeepPCData());
			}

			@Override
			public void visit(Element_plus plus)
			{
				seen.add("+");
			}

			@Override
			public void visit(Element_quest quest)
			{
				seen.add("?");
			}

			@Override
			public void visit(Element_enumitem item)
			{
				seen.add("item " + item.getDeepPCData());
			}
		}.visit(module);
		// getDeepPCData joins all text below an element with no separator, so the item with
		// stringconst "light blue" and deznum "2" yields "light blue2".
		assertEquals(List.of("ref item", "+", "ref note", "?", "item red", "item light blue2"), seen);

		String xml = write(module);
		// Writing, reading and writing again must give the same text, so the dump is stable after
		// one pass.
		assertEquals(xml, write(read(xml)));
		// Cutting at "<module>" drops whatever the transformer writes before the root, such as an
		// XML declaration; the rest must match MODULE exactly, whitespace included.
		assertEquals(MODULE, xml.substring(xml.indexOf("<module>")));
	}

	@Test
	void encodedFormGivesTheModuleBack() throws Exception
	{
		// manglingdirective and globaltrimming stand for a defaultDef, which the reader tells by its tag index
		Document_module module = read(MODULE.replace("<modline><documentation>",
		        "<defaultGroup><globaltrimming><trimming><cTRIMMED/></trimming></globaltrimming><modline><documentation>")
		        .replace("</modline></module>", "</modline></defaultGroup></module>"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The null second argument is passed as the encoder expects; the bytes are then decoded
		// and both dumps must agree.
		module.encode(new EncodingOutputStream(bytes), null);
		assertEquals(write(module), write(DTD.dtd.createDocument_module(new ByteArrayInputStream(bytes.toByteArray()), null)));
	}

	@Test
	void elementOutOfPlaceIsRejected()
	{
		// an enumeration item stands in an enumeration list, not directly in a module line
		TdomContentException e = assertThrows(TdomContentException.class, () -> read(MODULE.replace(
		        "<modline><documentation>", "<modline><enumitem><ident>x</ident></enumitem><documentation>")));
		// getUnexpected returns the element that did not fit, here the enumitem placed directly in
		// a modline.
		assertEquals("enumitem", e.getUnexpected().getLocalName());
	}
}
