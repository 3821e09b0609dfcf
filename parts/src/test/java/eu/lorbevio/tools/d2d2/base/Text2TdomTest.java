/*
 * Tests the d2d text front end against modules written into a temporary directory. A
 * ModuleRegistry is built over that directory, and text documents are parsed two ways: into typed
 * book2 account-group documents through Tasks.text2tdom, or into an untyped ResultingStructure
 * that is flattened back into SAX events. Every diagnostic goes into the shared messages list.
 * Each test checks that list: it must be empty on success, and must hold located errors when
 * parsing returns null. A test must write its module file before making the registry, since the
 * registry is given only the directory that holds it.
 */
package eu.lorbevio.tools.d2d2.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.lorbevio.book2.xml.DTD;
import eu.lorbevio.book2.xml.Document_accountGroup;
import eu.lorbevio.book2.xml.Element_account;
import eu.lorbevio.book2.xml.Element_accountGroup;
import eu.lorbevio.tools.d2d2.rt.ResultingStructure;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Text documents parsed against a definition module into typed documents (book2's model). */
class Text2TdomTest {

    /**
     * JUnit gives each test a fresh directory, so module files and documents of different tests
     * never meet.
     */
    @TempDir
    Path dir;

    /**
     * Receives every message from the registry and the parsers through messages::add. JUnit makes
     * a new test instance per method by default, so the list starts empty in each test; a test
     * that reads twice clears it by hand between the reads.
     */
    private final List<SimpleMessage<XMLDocumentIdentifier>> messages = new ArrayList<>();

    /**
     * Writes the module as "<module>.ddf" and makes a registry whose only search path is the
     * temporary directory; the 0 and true are passed as they stand.
     */
    private ModuleRegistry registry(String module, String text) throws IOException {
        Files.writeString(dir.resolve(module + ".ddf"), text);
        return ModuleRegistry.makeInstance(new String[] {dir.toString()}, messages::add, 0, true);
    }

    /**
     * In accountGroup, num, title and class must come in this order, comment is optional, and
     * account repeats at least once. In account, "&" makes num, title and the optional comment a
     * group that may come in any order.
     */
    private static final String ACCOUNTS = "module accounts // book2's account groups\n"
        + "  tags accountGroup = num, title, class, comment?, account+ ;\n"
        + "  tags account = num & title & comment? ;\n"
        + "  tags num = #chars ; tags title = #chars ; tags class = #chars ; tags comment = #chars ;\n"
        + "end module\n";

    /**
     * Writes the text to a file and parses it with the registry against book2's DTD. The tests
     * show that it returns null when errors were reported to messages.
     */
    private Document_accountGroup read(ModuleRegistry reg, String name, String text) throws Exception {
        File f = dir.resolve(name).toFile();
        Files.writeString(f.toPath(), text);
        return Tasks.text2tdom(f, reg, Document_accountGroup.class, DTD.dtd, messages::add,
            Text2Udom.non_interactive_ErrorStrategy(), 0);
    }

    @Test
    void textBecomesTypedDocument() throws Exception {
        ModuleRegistry reg = registry("accounts", ACCOUNTS);
        // The second account gives title before num, which the & group allows. "##" stands for a
        // single "#" in the title, so the title reads "Cash # box" and ends at "#comment".
        Document_accountGroup doc = read(reg, "group.txt",
            "#d2d 2.0 text using accounts : accountGroup\n"
                + "#num 1 #title Money #class active\n"
                + "#account #title Bank #num 1200\n"
                + "#account #num 1000 #title Cash ## box #comment petty cash\n");
        // Valid text must produce no message at all, not even a hint.
        assertEquals(List.of(), messages);
        Element_accountGroup group = doc.getDocumentElement();
        assertEquals("Money", group.getElem_1_title().getPCData());
        // The text gives no comment for the group, so the getter of the optional element returns
        // null.
        assertNull(group.getElem_1_comment());
        assertEquals(2, group.countElems_1_account());
        // Index 0 is Bank because the accounts keep the order of the text.
        Element_account bank = group.getElem_1_account(0), cash = group.getElem_1_account(1);
        // Bank's num stands after its title in the text but is still read as its num.
        assertEquals("1200", bank.getElem_1_num().getPCData());
        assertEquals("Bank", bank.getElem_1_title().getPCData());
        assertEquals("Cash # box", cash.getElem_1_title().getPCData());
        assertEquals("petty cash", cash.getElem_1_comment().getPCData());
    }

    @Test
    void brokenTextIsReportedWithItsPlace() throws Exception {
        ModuleRegistry reg = registry("accounts", ACCOUNTS);
        Document_accountGroup doc = read(reg, "broken.txt",
            "#d2d 2.0 text using accounts : accountGroup\n"
                + "#num 1 #title Money #class active\n"
                + "#account #num 1200\n"
                + "#account #num 1000 #title Cash #bogus\n");
        // Any error makes the whole result null.
        assertNull(doc);
        assertEquals(2, messages.size());
        SimpleMessage<XMLDocumentIdentifier> first = messages.get(0);
        assertEquals(SimpleMessage.Kind.error, first.getKind());
        assertEquals(4, first.getLocation().getBeginLine());
        assertEquals(1, first.getLocation().getBeginColumn());
        assertTrue(first.getFormattedText().contains("#account is not allowed here; in #account expected title"),
            first.getFormattedText());
        // Parsing goes on after the first error, so the second problem on the same line is
        // reported as well.
        assertEquals(4, messages.get(1).getLocation().getBeginLine());
        assertTrue(messages.get(1).getFormattedText().startsWith("#bogus is not allowed here"));

        // Cleared so that index 0 below is the message of the next read.
        messages.clear();
        // A header naming a module the registry cannot find fails the parse with null.
        assertNull(read(reg, "wrongmodule.txt", "#d2d 2.0 text using nosuch : accountGroup\n"));
        assertTrue(messages.get(0).getFormattedText().contains("d2d module nosuch not found"));
    }

    /** The elements of the result, with their text, in the order of the SAX events. */
    private String parse(ModuleRegistry reg, String text) throws Exception {
        // Prepends a header using module "rules" with root tag r, so every module passed in must
        // be named rules and define r; "t" names the document.
        ResultingStructure root = new Text2Udom(reg, messages::add, Text2Udom.non_interactive_ErrorStrategy(), 0)
            .parse("#d2d 2.0 text using rules : r\n" + text, "t");
        // A null root means errors went to messages; the callers check this with assertNull.
        if (root == null) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        SAXEventStream events = Tasks.udom2sax(root, new XMLDocumentIdentifier(null, "t"));
        while (events.hasNext()) {
            SAXEventStream.Event e = events.next();
            // Each START_ELEMENT adds its local name, each CHARACTERS adds "=" plus its text plus
            // a space, and each END_ELEMENT adds "/ ". For example, r holding one empty z gives
            // "rz/ / ".
            b.append(e.kind == SAXEventStream.Kind.START_ELEMENT ? e.name.getLocalName()
                : e.kind == SAXEventStream.Kind.CHARACTERS ? "=" + e.text + " " : e.kind == SAXEventStream.Kind.END_ELEMENT ? "/ " : "");
        }
        return b.toString();
    }

    @Test
    void permutationGroupsAndRepetitions() throws Exception {
        // r holds one or more rounds of an x with an optional y, followed by any number of empty
        // z.
        ModuleRegistry reg = registry("rules",
            "module rules tags r = (x & y?)+, z* ; tags x = #chars ; tags y = #chars ; tags z = #empty ; end module");
        // a group is written in the order of the definition, whatever the order in the text
        assertEquals("rx=2 / y=1 / z/ z/ / ", parse(reg, "#y 1 #x 2 #z #z"));
        // a member met again begins the next round of the repetition
        assertEquals("rx=1 / x=2 / y=3 / / ", parse(reg, "#x 1 #x 2 #y 3"));
        // Neither permutation case produced a message.
        assertEquals(List.of(), messages);
        // a round without its required member, and a repetition that needs one round
        assertNull(parse(reg, "#y 1 #z"));
        // In "#y 1 #z" the round has y but no x, so at #z the parser names x as what r still
        // expected.
        assertTrue(messages.get(0).getFormattedText().startsWith("#z is not allowed here; in #r expected x"),
            messages.get(0).getFormattedText());
        messages.clear();
        assertNull(parse(reg, "#z"));
        // With "#z" alone not one round has begun, so the expected content quoted is r's whole
        // model.
        assertTrue(messages.get(0).getFormattedText().startsWith("#z is not allowed here; in #r expected ((x & y?)+, z*)"),
            messages.get(0).getFormattedText());
    }

    @Test
    void whiteSpaceInMixedContentLeavesAnElementOfElementsOpen() throws Exception {
        // r mixes text with l elements, and l holds any number of i items.
        ModuleRegistry reg = registry("rules",
            "module rules tags r = (#chars | l)* ; tags l = i* ; tags i = #chars ; end module");
        // the line break after #l is no text of r, so l stays open for its items
        assertEquals("r=See  li=a / i=b / / / ", parse(reg, "See #l\n#i a\n#i b\n"));
        // The double space in "=See  l" is the text "See " with its trailing space, plus the
        // separator that parse appends; the line breaks appear as no text at all.
        assertEquals(List.of(), messages);
    }
}
