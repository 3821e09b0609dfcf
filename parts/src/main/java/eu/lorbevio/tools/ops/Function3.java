package eu.lorbevio.tools.ops;

/** A function of three arguments. */
@FunctionalInterface
public interface Function3<A, B, C, R>
{
  /**
   * The arguments are passed in the order of the type parameters A, B, C.
   */
  R apply(A a, B b, C c);
}
