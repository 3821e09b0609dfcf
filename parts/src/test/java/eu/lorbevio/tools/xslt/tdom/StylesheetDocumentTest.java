/*
 * Tests the typed XSLT stylesheet document, parsed from text through a SAX event stream and
 * written back through Dumper. Tests cover visiting with a few Visitor methods overridden, keeping
 * whitespace-only text, a byte encoding round trip, building elements through constructors, phase
 * callbacks from a Matcher, and rejecting misplaced elements with a message that gives the
 * location. Most checks compare written text, where writing, reading and writing again must give
 * the same result.
 */
package eu.lorbevio.tools.xslt.tdom;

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

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;

class StylesheetDocumentTest
{
	/**
	 * Spliced into every root start tag so the xsl prefix is bound to the XSLT namespace; without
	 * it the prefixed names would not resolve.
	 */
	static final String XSL = "xmlns:xsl='http://www.w3.org/1999/XSL/Transform'";

	/**
	 * The file name given to the identifier appears in error messages, as the last test checks.
	 */
	static Document_xsl_stylesheet read(String xml) throws Exception
	{
		return DTD.dtd.createDocument_xsl_stylesheet(SAXEventStream.read(
		        new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "test.xsl")));
	}

	static String write(Document_xsl_stylesheet document) throws Exception
	{
		StringWriter out = new StringWriter();
		TransformerHandler h = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		h.setResult(new StreamResult(out));
		new Dumper(h).visit(document);
		return out.toString();
	}

	@Test
	void stylesheetIsReadVisitedAndWrittenBack() throws Exception
	{
		// The input nests variable, with-param, when and otherwise at different depths, so it only
		// passes if the visit descends through templates, apply-templates and choose.
		Document_xsl_stylesheet document = read("<xsl:stylesheet " + XSL + " version='1.0'>\n"
		        + "  <xsl:variable name='title' select=\"'List'\"/>\n"
		        + "  <xsl:template match='/'>\n"
		        + "    <xsl:apply-templates select='item'>\n"
		        + "      <xsl:sort select='@n'/>\n"
		        + "      <xsl:with-param name='depth' select='1'/>\n"
		        + "    </xsl:apply-templates>\n"
		        + "  </xsl:template>\n"
		        + "  <xsl:template match='item'>\n"
		        + "    <xsl:param name='depth'/>\n"
		        + "    <xsl:variable name='big' select='@n &gt; 10'/>\n"
		        + "    <xsl:choose>\n"
		        + "      <xsl:when test='$big'><xsl:element name='b'><xsl:value-of select='.'/></xsl:element></xsl:when>\n"
		        + "      <xsl:otherwise>small: <xsl:value-of select='.'/></xsl:otherwise>\n"
		        + "    </xsl:choose>\n"
		        + "  </xsl:template>\n"
		        + "</xsl:stylesheet>\n");

		List<String> seen = new ArrayList<>();
		new Visitor()
		{
			@Override
			public void visit(Element_xsl_variable e)
			{
				// Each override calls super.visit after recording, so elements inside it are
				// visited too.
				seen.add("variable " + e.readAttr_name().getValue());
				super.visit(e);
			}

			@Override
			public void visit(Element_xsl_with_param e)
			{
				seen.add("with-param " + e.readAttr_name().getValue());
				super.visit(e);
			}

			@Override
			public void visit(Element_xsl_when e)
			{
				seen.add("when " + e.readAttr_test().getValue());
				super.visit(e);
			}

			@Override
			public void visit(Element_xsl_otherwise e)
			{
				seen.add("otherwise");
				super.visit(e);
			}
		}.visit(document);
		// The list follows document order; param, sort, template and the other elements are not
		// overridden and add no entries.
		assertEquals(List.of("variable title", "with-param depth", "variable big", "when $big", "otherwise"), seen);

		String xml = write(document);
		assertEquals(xml, write(read(xml)));
	}

	@Test
	void textOfWhiteSpaceIsKept() throws Exception
	{
		String xml = write(read("<xsl:stylesheet " + XSL + " version='1.0'><xsl:template match='/'>"
		        + "<xsl:value-of select='a'/><xsl:text> </xsl:text><xsl:value-of select='b'/><xsl:text>, </xsl:text>"
		        + "</xsl:template></xsl:stylesheet>"));
		// The single space and ", " must survive inside xsl:text; the message is the full output,
		// shown when the assertion fails.
		assertTrue(xml.contains("<xsl:value-of select=\"a\"/><xsl:text> </xsl:text><xsl:value-of select=\"b\"/>"
		        + "<xsl:text>, </xsl:text>"), xml);
		assertEquals(xml, write(read(xml)));
	}

	@Test
	void encodedFormKeepsTheAttributes() throws Exception
	{
		// Tries many element kinds and attributes at once, including xml:space on the root and on
		// otherwise, so a lost attribute shows up as a difference in the written text.
		Document_xsl_stylesheet document = read("<xsl:stylesheet " + XSL + " version='1.0' xml:space='preserve'>"
		        + "<xsl:import href='base.xsl'/><xsl:key name='k' match='item' use='@id'/>"
		        + "<xsl:output method='text' indent='no'/><xsl:param name='p' select='1'/>"
		        + "<xsl:template match='/' mode='m'><xsl:for-each select='item'><xsl:sort select='@n' order='descending'/>"
		        + "<xsl:if test='@n'><xsl:value-of select='@n'/></xsl:if><xsl:choose><xsl:when test='$p'>"
		        + "<xsl:element name='b'><xsl:attribute name='c'>d</xsl:attribute></xsl:element></xsl:when>"
		        + "<xsl:otherwise xml:space='default'><xsl:copy-of select='.'/></xsl:otherwise></xsl:choose>"
		        + "</xsl:for-each><xsl:call-template name='t'><xsl:with-param name='p' select='2'/></xsl:call-template>"
		        + "</xsl:template></xsl:stylesheet>");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		document.encode(new EncodingOutputStream(bytes), null);
		Document_xsl_stylesheet decoded = DTD.dtd.createDocument_xsl_stylesheet(
		        new ByteArrayInputStream(bytes.toByteArray()), null);
		// Decoding passes null as the second argument, where reading from text passes an
		// identifier.
		assertEquals(write(document), write(decoded));
	}

	@Test
	void callTemplateBuiltInCodeTakesItsParameters() throws Exception
	{
		// Each attribute gets an empty namespace URI, the same local and qualified name, and type
		// CDATA.
		AttributesImpl row = new AttributesImpl(), n = new AttributesImpl();
		row.addAttribute("", "name", "name", "CDATA", "row");
		n.addAttribute("", "name", "name", "CDATA", "n");
		n.addAttribute("", "select", "select", "CDATA", "1");
		// The constructor takes the attributes first and then the child element.
		Element_xsl_call_template call = new Element_xsl_call_template(row, new Element_xsl_with_param(n));
		List<String> seen = new ArrayList<>();
		// The visit starts at a bare element rather than a document, and reaches with-param only
		// through the children of call-template.
		new Visitor()
		{
			@Override
			public void visit(Element_xsl_with_param e)
			{
				seen.add(e.readAttr_name().getValue() + "=" + e.readAttr_select().getValue());
			}
		}.visit(call);
		assertEquals(List.of("n=1"), seen);
	}

	@Test
	void matcherTellsTheGenericPhaseWhetherItDescends() throws Exception
	{
		Document_xsl_stylesheet document = read("<xsl:stylesheet " + XSL + " version='1.0'>"
		        + "<xsl:template match='/'/></xsl:stylesheet>");
		List<String> seen = new ArrayList<>();
		new Matcher()
		{
			{
				// The instance initializer sets the phases before match is called.
				setPhases(1, true, false);
			}

			@Override
			protected void phase(int phase, boolean generalize, boolean descend, Element node)
			{
				seen.add(phase + " " + generalize + " " + descend + " " + node.getName().getLocalName());
			}
		}.match(document.getDocumentElement());
		// Only phase 0 is reported, always with generalize true and descend false, once for the
		// root and once for its empty template child.
		assertEquals(List.of("0 true false stylesheet", "0 true false template"), seen);
	}

	@Test
	void elementOutOfPlaceIsRejected()
	{
		// A when directly under stylesheet is not allowed there.
		assertThrows(TdomContentException.class, () -> read("<xsl:stylesheet " + XSL + " version='1.0'>"
		        + "<xsl:template match='/'/><xsl:when test='true()'/></xsl:stylesheet>"));
		// Inside choose, otherwise placed before when is also rejected.
		TdomContentException e = assertThrows(TdomContentException.class, () -> read("<xsl:stylesheet " + XSL
		        + " version='1.0'>\n<xsl:template match='/'><xsl:choose>\n"
		        + "<xsl:otherwise>no</xsl:otherwise><xsl:when test='a'>yes</xsl:when>\n"
		        + "</xsl:choose></xsl:template></xsl:stylesheet>"));
		assertTrue(e.getMessage().matches("element <xsl:otherwise> not allowed here at test\\.xsl:3:\\d+-3:16"),
		        e.getMessage());
	}
}
