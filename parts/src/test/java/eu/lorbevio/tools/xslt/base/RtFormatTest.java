/*
 * Formats a template entry as text at two widths. At 200 columns it fits on one line. At 20
 * columns it breaks after the head, with each further field indented two spaces.
 */
package eu.lorbevio.tools.xslt.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.xslt.tdom.Element_xsl_template;

import org.junit.jupiter.api.Test;

class RtFormatTest
{
	@Test
	void templateEntryIsFormattedOnOneLineOrAsABlock() throws Exception
	{
		Rt.TemplateEntry entry = new Rt.TemplateEntry(new Element_xsl_template(),
		        new TPathCache.PatternPart("item"), new NamespaceName("toc"), 0.5);

		// Only the prefix is compared, because the source value follows it. Passing wide as the
		// assertion message shows the actual text if the check fails.
		String wide = Rt.toFormat(entry).toString(200);
		assertTrue(wide.startsWith("template prior=0.5 mode=toc pattern=item source="), wide);
		assertEquals(1, wide.lines().count());

		String narrow = Rt.toFormat(entry).toString(20);
		assertTrue(narrow.startsWith("template prior=0.5\n  mode=toc\n  pattern=item\n  source="), narrow);
	}
}
