/*
 * Checks the typed XHTML page: reading text into a Document_html, visiting it, writing it back,
 * encoding and decoding it, keeping white space in mixed content, building a body in code, and
 * refusing content that breaks the element rules. Unlike the other readers, read sets up its own
 * namespace-aware SAX parser with loading of the external DTD switched off. It feeds the
 * SAXEventStream as both content handler and lexical handler, and only builds the document once
 * parsing has finished. write dumps a page through a TransformerHandler into a string, so the
 * tests compare pages by their written text.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

class PageDocumentTest
{
	/**
	 * The start tag is left open; each test appends head, body and the closing html tag itself.
	 */
	static final String HTML = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en'>";

	/** Reads a page without fetching the DTD that its DOCTYPE names. */
	static Document_html read(String xml) throws Exception
	{
		SAXEventStream events = new SAXEventStream(new XMLDocumentIdentifier(null, "page.xhtml"));
		SAXParserFactory f = SAXParserFactory.newInstance();
		f.setNamespaceAware(true);
		// This is a parser-specific feature name; setFeature throws if the parser in use does not
		// recognise it.
		f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		XMLReader reader = f.newSAXParser().getXMLReader();
		reader.setContentHandler(events);
		// Registering the stream as lexical handler as well passes it events that a content
		// handler alone never receives.
		reader.setProperty("http://xml.org/sax/properties/lexical-handler", events);
		reader.parse(new InputSource(new StringReader(xml)));
		return DTD.dtd.createDocument_html(events);
	}

	static String write(Document_html page) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		new Dumper(h).visit(page);
		return out.toString();
	}

	@Test
	void pageIsReadVisitedAndWrittenBack() throws Exception
	{
		Document_html page = read(HTML + "\n"
		        + "<head><title>Prices</title><meta name='author' content='me'/>"
		        + "<style type='text/css'>td { padding: 2px }</style></head>\n"
		        + "<body><h1>Prices</h1>\n"
		        + "<table summary='prices'><thead><tr><th>Item</th><th>Price</th></tr></thead>\n"
		        + "<tbody><tr><td>Apple</td><td align='right'>0.50</td></tr>"
		        + "<tr><td>Pear <em>ripe</em></td><td align='right'>0.70</td></tr></tbody></table>\n"
		        + "<form action='/order' method='post'><fieldset><legend>Order</legend>\n"
		        + "<p><label for='item'>Item</label><input type='text' name='item' id='item'/>"
		        + "<select name='count'><option>1</option><option selected='selected'>2</option></select>"
		        + "<input type='submit' value='Send'/></p></fieldset></form>\n"
		        + "</body></html>\n");

		List<String> seen = new ArrayList<>();
		new Visitor()
		{
			@Override
			public void visit(Element_title e)
			{
				// super.visit keeps the walk going into the children of each matched element.
				seen.add("title " + e.getPCData());
				super.visit(e);
			}

			@Override
			public void visit(Element_td e)
			{
				// Deep text includes nested elements, so the cell holding "Pear " and the em
				// "ripe" gives "Pear ripe".
				seen.add("td " + e.getDeepPCData());
				super.visit(e);
			}

			@Override
			public void visit(Element_input e)
			{
				// The type attribute is read as a typed value, and getStringValue gives back its
				// text.
				seen.add("input " + e.readAttr_type().getValue().getStringValue());
				super.visit(e);
			}
		}.visit(page);
		// Seven entries in document order; th cells are not td and so are not recorded, and the
		// hidden value "Send" is not read.
		assertEquals(List.of("title Prices", "td Apple", "td 0.50", "td Pear ripe", "td 0.70", "input text",
		        "input submit"), seen);

		String xml = write(page);
		// The written page, read and written again, must give the same text.
		assertEquals(xml, write(read(xml)));
	}


	@Test
	void encodedPageKeepsItsAttributesAndNesting() throws Exception
	{
		Document_html page = read(HTML + "<head><title>T</title><meta name='author' content='me'/></head>"
		        + "<body class='b'><p>See <abbr title='for example'>e.g.</abbr> <img src='a.png' alt='A'/></p>"
		        + "<form action='/order'><div><em>x</em></div></form></body></html>");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The page is encoded to bytes and decoded again; equal dumps show that attributes such as
		// class, title, src and alt survive, along with the nesting of em in div in form.
		page.encode(new EncodingOutputStream(bytes), null);
		assertEquals(write(page), write(DTD.dtd.createDocument_html(new ByteArrayInputStream(bytes.toByteArray()), null)));
	}
	@Test
	void whiteSpaceBetweenElementsOfMixedContentIsKept() throws Exception
	{
		Document_html page = read(HTML + "<head><title>t</title></head>"
		        + "<body><p><em>red</em> <strong>wine</strong></p></body></html>");
		List<String> seen = new ArrayList<>();
		new Visitor()
		{
			@Override
			public void visit(Element_p e)
			{
				// The override does not call super, so each p is recorded once with its full text.
				seen.add(e.getDeepPCData());
			}
		}.visit(page);
		// The space between the em and strong elements is a text node of its own; if it were
		// dropped the result would be "redwine".
		assertEquals(List.of("red wine"), seen);
		assertTrue(write(page).contains("<p><em>red</em> <strong>wine</strong></p>"));
	}

	@Test
	void bodyBuiltInCodeTakesItsHeadingsAndParagraphs() throws Exception
	{
		// The elements are typed before they are placed, in the order h1, h2, p, address.
		Element[] content = { new Element_h1("Prices"), new Element_h2("Fruit"), new Element_p("Apples"),
		        new Element_address("Market") };
		Element_body body = new Element_body(content);
		List<String> seen = new ArrayList<>();
		// Only p and address are overridden, so the headings are walked past without a record, and
		// the two entries keep the array order.
		new Visitor()
		{
			@Override
			public void visit(Element_p e)
			{
				seen.add("p " + e.getDeepPCData());
			}

			@Override
			public void visit(Element_address e)
			{
				seen.add("address " + e.getDeepPCData());
			}
		}.visit(body);
		assertEquals(List.of("p Apples", "address Market"), seen);
	}

	@Test
	void listItemDirectlyInBodyIsRejected()
	{
		// An li placed directly in body does not fit body's content rule, so building the page
		// fails with a content exception.
		assertThrows(TdomContentException.class, () -> read(HTML
		        + "<head><title>t</title></head><body><p>x</p><li>y</li></body></html>"));
	}
}
