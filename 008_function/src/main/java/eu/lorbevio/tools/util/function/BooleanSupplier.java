package eu.lorbevio.tools.util.function;

import eu.lorbevio.tools.annotations.Generated;

/**
 * A functional interface that supplies a {@code boolean} value.
 * 
 * @see java.util.function.BooleanSupplier
 */
@Generated(timestamp = "2025-07-30T16:52:42",
generator = "eu.lorbevio.tools.expander",
version = "1.1")
@FunctionalInterface
public interface BooleanSupplier {
  /**
   * @return the provided value
   * @see java.util.function.BooleanSupplier#getAsBoolean()
   */
  boolean getAsBoolean();
}
