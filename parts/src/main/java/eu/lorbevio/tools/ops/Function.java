package eu.lorbevio.tools.ops;

/** A function from A to B; the name under which the typed document models know java's Function. */
@FunctionalInterface
public interface Function<A, B> extends java.util.function.Function<A, B>
{
}
