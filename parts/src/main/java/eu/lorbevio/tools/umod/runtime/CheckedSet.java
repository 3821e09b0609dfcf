package eu.lorbevio.tools.umod.runtime;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * A set of a model that refuses null elements with a {@link StrictnessException}. It keeps its
 * elements in a hash set, or in a sorted tree set.
 */
public class CheckedSet<E> extends AbstractSet<E>
{
  /** How the elements are kept. */
  public enum implementations
  {
    hash, tree
  }

  private final Set<E> elements;

  public CheckedSet()
  {
    this(implementations.hash);
  }

  public CheckedSet(implementations implementation)
  {
    // Any value but tree gives a hash set. A tree set sorts by natural order, so its elements must
    // be Comparable.
    elements = implementation == implementations.tree ? new TreeSet<>() : new HashSet<>();
  }

  @Override
  public boolean add(E element)
  {
    // Checked first, so both kinds refuse null with a StrictnessException rather than leaving it
    // to TreeSet's NullPointerException.
    StrictnessException.nullcheck(element, "CheckedSet/element");
    return elements.add(element);
  }

  @Override
  public Iterator<E> iterator()
  {
    return elements.iterator();
  }

  @Override
  public int size()
  {
    return elements.size();
  }

  @Override
  public boolean contains(Object o)
  {
    return elements.contains(o);
  }

  @Override
  public boolean remove(Object o)
  {
    return elements.remove(o);
  }
}
