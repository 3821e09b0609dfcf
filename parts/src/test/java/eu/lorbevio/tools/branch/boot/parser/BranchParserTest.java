/*
 * Parses a one-rule branch module from text, turns the parser's SAX events into a typed
 * Document_unit, then dumps it back to XML and compares the body with the expected tree. The
 * parser writes into a SAXEventStream set as its content handler, so unit must run before the
 * document is built from the recorded events.
 */
package eu.lorbevio.tools.branch.boot.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.lorbevio.tools.branch.boot.tdom.DTD;
import eu.lorbevio.tools.branch.boot.tdom.Document_unit;
import eu.lorbevio.tools.branch.boot.tdom.Dumper;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;

class BranchParserTest {

    @Test
    void textBecomesTypedDocumentAndXml() throws Exception {
        SAXEventStream events = new SAXEventStream(new XMLDocumentIdentifier(null, "test.branch"));
        BranchParser parser = new BranchParser(new BranchLexer(new StringReader(
                "module m\n  rule r[n] = a | if n \u2264 2 then b else c-\nend\n")));
        parser.setContentHandler(events);
        parser.unit();
        Document_unit doc = DTD.dtd.createDocument_unit(events);

        StringWriter out = new StringWriter();
        // The identity TransformerHandler serialises into out the SAX events that Dumper emits;
        // startDocument and endDocument must bracket the visit.
        TransformerHandler xml = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
        xml.setResult(new StreamResult(out));
        xml.startDocument();
        new Dumper(xml).visit(doc);
        xml.endDocument();
        // Everything before <unit>, such as the XML declaration, is cut off, so the comparison
        // does not depend on the transformer's prologue.
        String body = out.toString().replaceFirst("(?s)^.*?<unit>", "<unit>");
        assertEquals("<unit><module><id>m</id><ruleDef><id>r</id><formalParams><formalParam><id>n</id></formalParam></formalParams>"
                     + "<ebnf><choice><seq><particle><ref><symbol><id>a</id></symbol></ref></particle></seq>"
                     + "<barTail><ifThenElse><rel><sum><symbol><id>n</id></symbol></sum>"
                     + "<relTail><leqOp/><sum><number>2</number></sum></relTail></rel>"
                     + "<seq><particle><ref><symbol><id>b</id></symbol></ref></particle></seq>"
                     + "<seq><particle><ref><symbol><id>c</id></symbol></ref></particle><particle><fail/></particle></seq>"
                     + "</ifThenElse></barTail></choice></ebnf></ruleDef></module></unit>", body);
    }
}
