package eu.lorbevio.tools.umod.runtime;

/**
 * Thrown where a model field or collection is given a null value that its strictness forbids.
 * The message names the field, as "Class$field" or "Class/field".
 */
public class StrictnessException extends RuntimeException
{
  public StrictnessException(String field)
  {
    // For example "null not allowed for CheckedList/element".
    super("null not allowed for " + field);
  }

  /** Throws a StrictnessException naming <code>field</code> if <code>value</code> is null. */
  public static void nullcheck(Object value, String field)
  {
    // Only null throws; the value is not otherwise inspected.
    if (value == null) throw new StrictnessException(field);
  }
}
