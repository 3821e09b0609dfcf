/*
 * Supplies an empty iterator, whose hasNext is false and whose next throws NoSuchElementException.
 */
package eu.lorbevio.tools.ops;

import java.util.Collections;
import java.util.Iterator;

/** Operations on iterators. */
public final class Iterators
{
  private Iterators() {}

  public static <T> Iterator<T> empty() { return Collections.emptyIterator(); }
}
