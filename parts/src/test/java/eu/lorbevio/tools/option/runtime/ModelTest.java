/*
 * Tests the option-parsing runtime through two option classes. parse takes the argument strings,
 * returns whether they were all accepted, and records error texts that getErrors returns. Values
 * are then read through get_<name>_0 getters, and repeated groups also through get_<name>() lists.
 */
package eu.lorbevio.tools.option.runtime;

import eu.lorbevio.book2.base.Options;
import eu.lorbevio.tools.util3.JarLinkerOptions;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModelTest
{
  @Test
  void optionsThatStepPastThemselvesTakeTheirValues()
  {
    // book2's Options moves curArg past the option before reading its value
    Options o = new Options();
    // -D and --businessYear take one value each, -C stands alone, and --interactive takes "false".
    assertTrue(o.parse("-D", "books", "--businessYear", "08/09", "-C", "--interactive", "false"), o.getErrors().toString());
    assertEquals("books", o.get_directory_0());
    assertEquals("08/09", o.get_businessYear_0());
    // -C is given with no value and reads true; --version is not given and reads false.
    assertTrue(o.get_closeYear_0());
    assertFalse(o.get_interactive_0());
    assertFalse(o.get_version_0());
    assertTrue(o.hasNonMetaOptions());
  }

  @Test
  void repeatedGroupsTakeTheirValues()
  {
    JarLinkerOptions o = new JarLinkerOptions();
    // --main takes every following value up to the next option, here two.
    assertTrue(o.parse("--main", "a.Main", "b.Main", "--inputs", "lib", "--output", "out.jar", "--debug", "3"),
               o.getErrors().toString());
    assertEquals("out.jar", o.get_output_0());
    assertEquals(3, o.get_debug_0());
    assertEquals(2, o.get_main().size());
    // Index 1 selects the second value of the --main group.
    assertEquals("b.Main", o.get_main_0(1));
    // serialize writes the options in their given order after a leading space; doubled spaces are
    // collapsed before comparing.
    assertEquals(" --main a.Main b.Main --inputs lib --output out.jar --debug 3", o.serialize().replace("  ", " "));
  }

  @Test
  void unknownAndMissingOptionsAreReported()
  {
    JarLinkerOptions o = new JarLinkerOptions();
    // parse goes on past the unknown option, so every problem is reported, and it returns false.
    assertFalse(o.parse("--bogus", "--main", "a.Main", "--debug", "x"));
    List<String> errors = o.getErrors();
    // The errors come in order: the unknown option, then the value that is no integer, then the
    // list of missing required options.
    assertEquals(List.of("unknown option --bogus", "option --debug: not an integer: x"), errors.subList(0, 2));
    assertTrue(errors.get(2).startsWith("missing options are --inputs, --output"), errors.get(2));
    assertEquals(3, errors.size());
  }
}
