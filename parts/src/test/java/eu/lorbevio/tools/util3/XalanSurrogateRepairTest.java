/*
 * Runs the surrogate repair's main on temporary input and output files. It checks that only
 * adjacent decimal references for a high and a low surrogate half are merged into one reference.
 * Everything else is copied unchanged: lone halves, hex references, stray "&#" and other
 * characters.
 */
package eu.lorbevio.tools.util3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XalanSurrogateRepairTest {

    @Test
    void mergesDecimalSurrogatePairsOnly(@TempDir Path dir) throws Exception {
        Path in = dir.resolve("in.xml");
        Path out = dir.resolve("out.xml");
        // The merged value is (55357 − 55296) × 1024 + (56832 − 56320) + 65536 = 128512. The hex
        // form, the lone high half, &#65; and é pass through unchanged.
        Files.writeString(in, "<a t=\"&#55357;&#56832;\">&#55357;&#56832; &#x1F600; &#55357; x&#65;\u00e9</a>\n",
                StandardCharsets.UTF_8);
        XalanSurrogateRepair.main(new String[] {in.toString(), out.toString()});
        assertEquals("<a t=\"&#128512;\">&#128512; &#x1F600; &#55357; x&#65;\u00e9</a>\n",
                Files.readString(out, StandardCharsets.UTF_8));
    }

    @Test
    void copiesLowHalfBeforeAPairAndHighHalfAtTheEnd(@TempDir Path dir) throws Exception {
        // The leading low half has no high half before it, and the final high half has nothing
        // after it, so both are copied as they are.
        Path in = Files.writeString(dir.resolve("in.xml"), "&#56832;&#55357;&#56832; &#56832;&#55357;");
        Path out = dir.resolve("out.xml");
        XalanSurrogateRepair.main(new String[] {in.toString(), out.toString()});
        assertEquals("&#56832;&#128512; &#56832;&#55357;", Files.readString(out));
    }

    @Test
    void copiesAnAmpersandHashThatStartsNoReference(@TempDir Path dir) throws Exception {
        // "&#D" has no digits and "&#12 " has no semicolon, so neither is a reference and both are
        // copied. The pair after the CDATA section is still merged.
        Path in = Files.writeString(dir.resolve("in.xml"), "<p><![CDATA[R&#D &#12 x]]>&#55357;&#56832;</p>");
        Path out = dir.resolve("out.xml");
        XalanSurrogateRepair.main(new String[] {in.toString(), out.toString()});
        assertEquals("<p><![CDATA[R&#D &#12 x]]>&#128512;</p>", Files.readString(out));
    }
}
