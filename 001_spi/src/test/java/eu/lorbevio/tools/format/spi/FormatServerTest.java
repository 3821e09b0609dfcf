/*
 * Checks that a FormatClient can lay out nested values through a FormatServer backed by
 * SimpleFormatProvider, where list items that are not clients, and null, format as their plain
 * text.
 */
package eu.lorbevio.tools.format.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class FormatServerTest {

    /** A value with a head and items, as in the FormatClient example. */
    record Group(String head, List<Object> items) implements FormatClient {
        @Override
        public <F> F format(FormatServer<F> server) {
            return server.beneath(
                    server.literal(head + ":"),
                    server.beside(items.stream().map(server::format).toList()));
        }
    }

    @Test
    void nestedClientIsFormattedBesideAndBeneath() {
        FormatServer<String> server = new FormatServer<>(new SimpleFormatProvider());
        Group inner = new Group("inner", List.of("x", 1));
        Group outer = new Group("outer", List.of("[", inner, "]"));

        // Beside goes on after the last line of the nested group, so ] follows x1 on the second
        // line, and x1 is not indented under inner.
        assertEquals("outer:\n[inner:\nx1]", server.format(outer));
        assertEquals("null", server.format(null));
    }
}
