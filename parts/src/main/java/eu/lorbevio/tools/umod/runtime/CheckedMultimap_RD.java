package eu.lorbevio.tools.umod.runtime;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A relation of a model: a key may have several values. Refuses null keys and null values with a
 * {@link StrictnessException}. Iterates over its pairs in the order they were put.
 */
public class CheckedMultimap_RD<K, V> implements Iterable<Map.Entry<K, V>>
{
  private final List<Map.Entry<K, V>> entries = new ArrayList<>();

  public CheckedMultimap_RD()
  {
  }

  public void put(K key, V value)
  {
    StrictnessException.nullcheck(key, "CheckedMultimap_RD/key");
    StrictnessException.nullcheck(value, "CheckedMultimap_RD/value");
    // Entries are kept in a list, not a map: a key may be put many times, and an equal pair put
    // twice is kept twice.
    entries.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
  }

  @Override
  public Iterator<Map.Entry<K, V>> iterator()
  {
    return entries.iterator();
  }
}
