package eu.lorbevio.tools.umod.runtime;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/** A map that keeps its entries in a hash map, or in a map sorted by key. */
public class MapProxy<K, V> extends AbstractMap<K, V>
{
  /** How the entries are kept. */
  public enum implementations
  {
    hash, tree
  }

  protected final Map<K, V> map;

  public MapProxy()
  {
    this(implementations.hash);
  }

  public MapProxy(implementations implementation)
  {
    // Any value but tree gives a hash map. A tree map needs Comparable keys.
    map = implementation == implementations.tree ? new TreeMap<>() : new HashMap<>();
  }

  @Override
  public V put(K key, V value)
  {
    // AbstractMap.putAll calls put, so an override here, as in CheckedMap_RD, also covers putAll.
    return map.put(key, value);
  }

  @Override
  public V get(Object key)
  {
    return map.get(key);
  }

  @Override
  public boolean containsKey(Object key)
  {
    return map.containsKey(key);
  }

  @Override
  public V remove(Object key)
  {
    return map.remove(key);
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet()
  {
    return map.entrySet();
  }

  /** The entries sorted by key: the map itself where it is a tree, else a sorted copy. */
  public SortedMap<K, V> asSorted()
  {
    // A tree map is returned itself, so changes write through both ways. A hash map is copied into
    // a snapshot.
    return map instanceof SortedMap<K, V> sorted ? sorted : new TreeMap<>(map);
  }
}
