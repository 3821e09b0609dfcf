/*
 * Checks that the checked list and checked map throw StrictnessException on null elements, keys or
 * values, and leave their earlier contents unchanged.
 */
package eu.lorbevio.tools.umod.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CheckedCollectionsTest
{
  @Test
  void checkedListRefusesNullAndKeepsWhatCameBefore()
  {
    CheckedList<String> list = new CheckedList<>();
    list.add("a");
    assertThrows(StrictnessException.class, () -> list.add(null));
    // The second element is null, so the whole call fails. The list still holds only "a"
    // afterwards, which shows that "b" was not kept.
    assertThrows(StrictnessException.class, () -> list.addAll(Arrays.asList("b", null)));
    assertThrows(StrictnessException.class, () -> list.set(0, null));
    assertEquals(List.of("a"), list);
  }

  @Test
  void checkedMapRefusesNullKeysAndValues()
  {
    // The map is backed by the tree implementation, so toString orders by key. The entries were
    // put as b then a, and they print as {a=1, b=2}.
    CheckedMap_RD<String, Integer> map = new CheckedMap_RD<>(MapProxy.implementations.tree);
    map.put("b", 2);
    map.put("a", 1);
    assertThrows(StrictnessException.class, () -> map.put(null, 3));
    assertThrows(StrictnessException.class, () -> map.put("c", null));
    assertEquals("{a=1, b=2}", map.toString());
  }
}
