package eu.lorbevio.tools.formatfrontends.runtime;

import eu.lorbevio.tools.format.Format;

import java.util.function.Function;

/** Formats each element of a collection, for the items of a formatted list. */
public abstract class ListoidFormatter<T> implements Function<T, Format>
{
  /**
   * Redeclared abstract so every subclass must give an element's format.
   */
  @Override
  public abstract Format apply(T element);
}
