package eu.lorbevio.tools.umod.runtime;

/** Computes a rewritten object graph of a model from a start object. */
public interface Rewriter
{
  Object rewrite(Object prototype);
}
