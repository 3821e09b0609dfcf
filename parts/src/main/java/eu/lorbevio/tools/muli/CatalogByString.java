package eu.lorbevio.tools.muli;

import eu.lorbevio.tools.annotations.Opt;

import java.util.HashMap;
import java.util.Map;

/** A catalog filled by {@link #put}: a text for each key and language code. */
public class CatalogByString extends Catalog
{
  private final Map<String, Map<String, String>> texts = new HashMap<>();

  /** Sets the text of <code>key</code> in language <code>lang</code>. */
  public void put(String key, String lang, String text)
  {
    // A second put for the same key and language replaces the first text.
    texts.computeIfAbsent(key, k -> new HashMap<>()).put(lang, text);
  }

  @Override
  public @Opt String get(String key, String lang)
  {
    Map<String, String> byLang = texts.get(key);
    return byLang == null ? null : byLang.get(lang);
  }

  /** The keys, sorted. */
  public java.util.SortedSet<String> keys() { return new java.util.TreeSet<>(texts.keySet()); }

  /** Takes over all texts of <code>other</code>. */
  public void putAll(CatalogByString other) { putAll(other, ""); }

  /** Takes over all texts of <code>other</code>, each key with <code>prefix</code> in front. */
  public void putAll(CatalogByString other, String prefix)
  {
    // Texts of this catalog with the same prefixed key and language are overwritten; prefix "x."
    // turns key "k" into "x.k".
    other.texts.forEach((key, byLang) -> byLang.forEach((lang, text) -> put(prefix + key, lang, text)));
  }
}
