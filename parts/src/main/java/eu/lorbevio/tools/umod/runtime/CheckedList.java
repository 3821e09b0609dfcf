/*
 * A list that checks each element for null before handing it to ArrayList's add, set or addAll,
 * and refuses a null with a StrictnessException.
 */
package eu.lorbevio.tools.umod.runtime;

import java.util.ArrayList;
import java.util.Collection;

/** A list of a model that refuses null elements with a {@link StrictnessException}. */
public class CheckedList<E> extends ArrayList<E>
{
  private static final long serialVersionUID = 1L;

  public CheckedList()
  {
  }

  @Override
  public boolean add(E element)
  {
    StrictnessException.nullcheck(element, "CheckedList/element");
    return super.add(element);
  }

  @Override
  public void add(int index, E element)
  {
    StrictnessException.nullcheck(element, "CheckedList/element");
    super.add(index, element);
  }

  @Override
  public E set(int index, E element)
  {
    // The check runs before super.set, so a refused null leaves the old element at that index in
    // place.
    StrictnessException.nullcheck(element, "CheckedList/element");
    return super.set(index, element);
  }

  @Override
  public boolean addAll(Collection<? extends E> elements)
  {
    // Every element is checked before super.addAll runs, so a collection such as [a, null] adds
    // nothing rather than only a.
    for (E element : elements) StrictnessException.nullcheck(element, "CheckedList/element");
    return super.addAll(elements);
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> elements)
  {
    for (E element : elements) StrictnessException.nullcheck(element, "CheckedList/element");
    return super.addAll(index, elements);
  }
}
