/*
 * Drives ParameterExpander from end to end. Each test writes a temporary input file and runs the
 * command-line runner on it with name=value definitions. It captures standard output and collects
 * the runner's messages in a list, so that exit status, expanded text and warnings can be checked
 * together. The last test also calls the expander directly with a different escape string.
 */
package eu.lorbevio.tools.expander;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParameterExpanderTest {

    @TempDir
    Path dir;

    /**
     * JUnit makes a fresh test instance for each test method, so the list starts empty in every
     * test.
     */
    private final List<String> messages = new ArrayList<>();

    /** Runs the command-line runner on a file and returns its exit status and standard output. */
    private String[] run(String text, String... definitions) throws IOException {
        Path input = Files.writeString(dir.resolve("in.txt"), text);
        // The definitions come first and the file path last.
        String[] args = new String[definitions.length + 1];
        System.arraycopy(definitions, 0, args, 0, definitions.length);
        args[definitions.length] = input.toString();
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so all output is in the buffer before it is read; the finally block
        // restores System.out even when run throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            int status = new ParameterExpander.CLIRunner(new Properties(), args, messages::add).run();
            return new String[] { String.valueOf(status), out.toString(StandardCharsets.UTF_8) };
        } finally {
            System.setOut(saved);
        }
    }

    @Test
    void expandsParametersThatReferToEachOther() throws IOException {
        // place refers to who, so its value expands to the world outside; the unknown reference
        // stays as written and adds no message.
        String[] result = run("Hello ${who}, from ${place}. ${unknown}\n",
                "who=world", "place=the ${who} outside");

        assertEquals("0", result[0]);
        assertEquals("Hello world, from the world outside. ${unknown}\n", result[1]);
        assertEquals(List.of(), messages);
    }

    @Test
    void reportsIllegalParameterAndFailedAssertion() throws IOException {
        String[] result = run("line one\n${ASSERT name the name is needed}\n", "1x=3");

        assertEquals("1", result[0]);
        assertEquals("warning: illegal parameter: \"1x\"", messages.get(0));
        // The error names the input file and then a position; the test leaves the exact form of
        // the position open.
        assertTrue(messages.get(1).startsWith("error:" + dir.resolve("in.txt") + ":"), messages.get(1));
        assertTrue(messages.get(1).endsWith(": undefined: name (the name is needed)"), messages.get(1));
    }

    @Test
    void conditionalsSelectText() throws IOException {
        String[] result = run("${IF flag}on${ELSE}off${ENDIF} ${IF none}x${ELSE}y${ENDIF}", "flag=1");

        assertEquals("0", result[0]);
        assertEquals("on y", result[1]);
        assertEquals(List.of("undefined parameter: none"), messages);
    }

    @Test
    void errorsInExcludedTextAreNotRaised() throws IOException {
        // Nothing inside the excluded branch is evaluated, not even the ERROR that the value of
        // bad holds.
        String[] result = run("${IF none}${ERROR none is needed}${ASSERT none}${bad}${ENDIF}ok",
                "bad=${ERROR bad}");

        assertEquals("0", result[0]);
        assertEquals("ok", result[1]);
    }

    @Test
    void escapeCharactersThatStartNoReferenceStayText() throws Exception {
        assertEquals("Total: $5 $x $\n", run("Total: $${price} $x $\n", "price=5")[1]);
        ParameterExpander doubled = new ParameterExpander("$$", messages::add);
        doubled.substitution().put(ParameterExpander.userParameter("price"), ParameterExpander.Value.of("5"));
        // With $$ as the escape, a lone $ and a $$ not followed by { stay text, so $$$${price}
        // gives $$5.
        assertEquals("$$5 $x price: 5$", doubled.process("$$$${price} $x price: $${price}$"));
    }
}
