package eu.lorbevio.tools.umod.runtime;

/**
 * A map of a model that refuses null keys (its domain) and null values (its range) with a
 * {@link StrictnessException}.
 */
public class CheckedMap_RD<K, V> extends MapProxy<K, V>
{
  public CheckedMap_RD()
  {
  }

  public CheckedMap_RD(implementations implementation)
  {
    super(implementation);
  }

  @Override
  public V put(K key, V value)
  {
    // Both checks come before put, so a refused pair leaves the map unchanged. When both are null,
    // the key is the one named.
    StrictnessException.nullcheck(key, "CheckedMap_RD/key");
    StrictnessException.nullcheck(value, "CheckedMap_RD/value");
    return super.put(key, value);
  }
}
