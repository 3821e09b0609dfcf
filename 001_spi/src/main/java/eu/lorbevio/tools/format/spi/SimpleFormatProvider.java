/*
 * Renders format trees as plain strings: literals pass through, spaces repeat blanks, and each
 * combinator joins its parts via join, newline-separated for beneath and unseparated otherwise.
 */
package eu.lorbevio.tools.format.spi;

import java.util.List;
import java.util.Objects;

/**
 * This is the most simple provider implementation that is usable for the format
 * API. It produces plain strings; only {@code beneath} inserts line breaks.
 */
public class SimpleFormatProvider implements FormatProvider<String> {

    @Override
    public String literal(String text) {
        // Null text throws a NullPointerException instead of rendering as "null".
        return Objects.requireNonNull(text, "text");
    }

    @Override
    public String space(int nrOfSpaces) {
        // Negative counts throw IllegalArgumentException; zero yields an empty string.
        return " ".repeat(nrOfSpaces);
    }

    @Override
    public String append(List<? extends String> objs) {
        return join(objs, "");
    }

    @Override
    public String beside(List<? extends String> objs) {
        return join(objs, "");
    }

    @Override
    public String beneath(List<? extends String> objs) {
        // For example, ["a", "b"] becomes "a\nb", with no trailing newline.
        return join(objs, "\n");
    }

    @Override
    public String line(List<? extends String> objs) {
        return join(objs, "");
    }

    @Override
    public String block(List<? extends String> objs) {
        return join(objs, "");
    }

    private String join(Iterable<?> things, String sep) {
        StringBuilder buf = new StringBuilder();
        // doSep places the separator only between elements, so an empty list yields "".
        boolean doSep = false;
        for (Object x : things) {
            if (doSep) {
                buf.append(sep);
            }
            buf.append(x);
            doSep = true;
        }
        return buf.toString();
    }
}
