package eu.lorbevio.alea.data;

import java.util.Random;

/**
 * A pseudorandom variable. Accepts Java {@link Random} as a parameter and produces
 * a Java type as a result.
 */
@FunctionalInterface
public interface RandomVariable<V> {
    /** Random generation based on state represented by a Java {@link Random} instance. */
    public V sample(Random rg);

}
