/*
 * Parses a short Alcuin source with the generated lexer and parser, records the parser's SAX
 * events in an event stream, builds a typed document from those events, and serializes that
 * document back to XML through an identity transformer. The content handler must be set before
 * unit() runs, or nothing is recorded. The typed document can only be built once parsing has
 * finished.
 */
package eu.lorbevio.tools.ramus.alcuin.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.ramus.alcuin.tdom.DTD;
import eu.lorbevio.tools.ramus.alcuin.tdom.Document_unit;
import eu.lorbevio.tools.ramus.alcuin.tdom.Dumper;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;

class AlcuinParserTest {

    /** An assignment and an evaluation: the parser tells them apart by a trial parse, whose events must not reach the document. */
    @Test
    void textBecomesTypedDocumentAndXml() throws Exception {
        SAXEventStream events = new SAXEventStream(new XMLDocumentIdentifier(null, "test.alcuin"));
        // The input covers a rule with one parameter and an appending assignment whose second item
        // carries an optional marker. It also covers a bare evaluation and an AST type with an int
        // parameter and an optional named one.
        AlcuinParser parser = new AlcuinParser(new AlcuinLexer(new StringReader(
                "r(a) { a += 'x' #nil?; a \"s\" }\nAST T(int, U? u)")));
        parser.setContentHandler(events);
        parser.unit();
        Document_unit doc = DTD.dtd.createDocument_unit(events);

        StringWriter out = new StringWriter();
        // The identity TransformerHandler from the default factory turns the Dumper's SAX events
        // into text in out.
        TransformerHandler xml = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
        xml.setResult(new StreamResult(out));
        new Dumper(xml).visit(doc);
        // The regex drops whatever the serializer writes before the root, such as an XML
        // declaration. (?s) lets the dot cross newlines, and the lazy quantifier stops at the
        // first <unit>.
        String body = out.toString().replaceFirst("(?s)^.*?<unit>", "<unit>");
        // The += operator shows up as an empty append element, #nil? as a constant followed by
        // optional, and U? as an astType followed by optMarker.
        assertEquals("<unit><ruleDef><id>r</id><paramsDecl><paramDecl><id>a</id></paramDecl></paramsDecl><block>"
                     + "<assignment><id>a</id><append/><expr><ebnf><choice><seq>"
                     + "<modified><terminal>'x'</terminal></modified>"
                     + "<modified><constant>#nil</constant><optional/></modified></seq></choice></ebnf></expr></assignment>"
                     + "<eval><expr><ebnf><choice><seq><modified><id>a</id></modified>"
                     + "<modified><string>\"s\"</string></modified></seq></choice></ebnf></expr></eval></block></ruleDef>"
                     + "<astTypeDef><astNode><id>T</id><astParams><astParam><type><intType/></type></astParam>"
                     + "<astParam><type><astType><id>U</id></astType><optMarker/></type><id>u</id></astParam>"
                     + "</astParams></astNode></astTypeDef></unit>", body);
    }
}
