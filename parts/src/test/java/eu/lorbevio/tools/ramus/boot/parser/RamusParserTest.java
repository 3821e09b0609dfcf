/*
 * Runs Ramus grammar text through the generated lexer and parser into a typed document. It checks
 * that document twice: once by navigating the typed elements, and once by comparing its XML
 * serialization. Each call to parse builds a fresh lexer, parser and event stream, so the tests
 * share no state. Syntax and lexical errors must report the line and column where reading stopped.
 */
package eu.lorbevio.tools.ramus.boot.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import antlr.RecognitionException;
import antlr.TokenStreamRecognitionException;

import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.ramus.boot.tdom.DTD;
import eu.lorbevio.tools.ramus.boot.tdom.Document_unit;
import eu.lorbevio.tools.ramus.boot.tdom.Dumper;
import eu.lorbevio.tools.ramus.boot.tdom.Element_module;
import eu.lorbevio.tools.ramus.boot.tdom.Element_ruleDef;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;

class RamusParserTest {

    /**
     * The content handler is installed before unit() so that every event is recorded. The typed
     * document is then built from the complete event stream.
     */
    static Document_unit parse(String text) throws Exception {
        SAXEventStream events = new SAXEventStream(new XMLDocumentIdentifier(null, "test.ramus"));
        RamusParser parser = new RamusParser(new RamusLexer(new StringReader(text)));
        parser.setContentHandler(events);
        parser.unit();
        return DTD.dtd.createDocument_unit(events);
    }

    @Test
    void grammarBecomesTypedDocumentAndXml() throws Exception {
        Document_unit doc = parse("module m // a comment\n"
                                  + "  token A\n"
                                  + "  override rule x[p : #] = A* | !x 'b' => 7\n"
                                  + "end m\n");
        // The first top-level element is the module. Declaration index 1 is the rule, because the
        // token declaration is index 0.
        Element_module module = (Element_module) doc.getDocumentElement().getElem_1_toplevel(0);
        Element_ruleDef rule = (Element_ruleDef) module.getElem_1_decl(1);
        assertEquals("x", rule.getElem_1_id().getPCData());
        assertEquals(true, rule.getChoice_1().isAlt_2());

        StringWriter out = new StringWriter();
        TransformerHandler xml = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
        xml.setResult(new StreamResult(out));
        new Dumper(xml).visit(doc);
        String body = out.toString().replaceFirst("(?s)^.*?<unit>", "<unit>");
        // The line comment leaves no trace. override becomes overrideModifier, # becomes
        // numberType, !x becomes a ref marked leftrec, and "=> 7" becomes a second seq inside the
        // same guarded. The trailing "end m" repeats id m as the module's last child.
        assertEquals("<unit><module><id>m</id><tokenDecl><id>A</id></tokenDecl>"
                     + "<ruleDef><overrideModifier/><id>x</id><formalParams><formalParam><id>p</id>"
                     + "<type><numberType/></type></formalParam></formalParams><ebnf><choice>"
                     + "<guarded><seq><particle><ref><symbol><id>A</id></symbol></ref><star/></particle></seq></guarded>"
                     + "<barTail><guarded><seq><particle><ref><leftrec/><symbol><id>x</id></symbol></ref></particle>"
                     + "<particle><ref><symbol><id>'b'</id></symbol></ref></particle></seq>"
                     + "<seq><particle><number>7</number></particle></seq></guarded></barTail>"
                     + "</choice></ebnf></ruleDef><id>m</id></module></unit>", body);
    }

    @Test
    void errorsTellLineAndColumn() {
        // In "  rule = x" the name is missing. The columns count from 1, so the two spaces take
        // 1–2, "rule" takes 3–6, and the space takes 7, which puts the unexpected = at column 8.
        RecognitionException syntax = assertThrows(RecognitionException.class,
                () -> parse("module m\n  rule = x\nend\n"));
        assertEquals(2, syntax.getLine());
        assertEquals(8, syntax.getColumn());

        // Lexer errors reach the caller wrapped in TokenStreamRecognitionException, and its recog
        // field holds the position. The literal 'open starts at column 12 and runs through column
        // 16. The newline at column 17 ends it unterminated, so that is where the error is
        // reported.
        TokenStreamRecognitionException lexical = assertThrows(TokenStreamRecognitionException.class,
                () -> parse("module m\n  rule x = 'open\nend\n"));
        assertEquals(2, lexical.recog.getLine());
        assertEquals(17, lexical.recog.getColumn());
    }
}
