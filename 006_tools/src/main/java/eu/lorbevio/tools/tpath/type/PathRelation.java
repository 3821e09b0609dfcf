package eu.lorbevio.tools.tpath.type;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The relation a path expression establishes between node types: for each type of context node,
 * the types of the nodes the path reaches from it. The node-set type {@link Type.NodeRel} carries
 * one; equal relations make equal types. Immutable.
 */
public final class PathRelation implements Formattable
{
  private final Map<Node.NodeType, Set<Node.NodeType>> pairs;

  /**
   * @param pairs for each context node type, the node types reached from it; copied.
   */
  public PathRelation(Map<? extends Node.NodeType, ? extends Set<? extends Node.NodeType>> pairs)
  {
    // A LinkedHashMap keeps the caller's iteration order, which format() reproduces. Each set is
    // copied too, so later changes to the argument never show here.
    final Map<Node.NodeType, Set<Node.NodeType>> copy = new LinkedHashMap<>();
    for (Map.Entry<? extends Node.NodeType, ? extends Set<? extends Node.NodeType>> e : pairs.entrySet())
      copy.put(e.getKey(), Collections.unmodifiableSet(new LinkedHashSet<Node.NodeType>(e.getValue())));
    this.pairs = Collections.unmodifiableMap(copy);
  }

  /** The node types reached from a context node of the given type; empty if none. */
  public Set<Node.NodeType> image(Node.NodeType context)
  {
    final Set<Node.NodeType> result = pairs.get(context);
    return result == null ? Collections.<Node.NodeType> emptySet() : result;
  }

  @Override
  public boolean equals(Object o)
  {
    // Map equality ignores order. A context type mapped to an empty set still differs from an
    // absent one, although image() returns the same empty set for both.
    return o instanceof PathRelation && pairs.equals(((PathRelation) o).pairs);
  }

  @Override
  public int hashCode()
  {
    return pairs.hashCode();
  }

  /** Each pair as "context -> reached, ...", one context type a line. */
  @Override
  public Format format()
  {
    final List<Format> lines = new ArrayList<>();
    for (Map.Entry<Node.NodeType, Set<Node.NodeType>> e : pairs.entrySet())
    {
      final List<Format> targets = new ArrayList<>();
      for (Node.NodeType t : e.getValue())
      {
        // A separator goes before every target but the first, so targets a and b give a, ", ", b.
        if (!targets.isEmpty())
          targets.add(Format.literal(", "));
        targets.add(Node.toFormat(t));
      }
      lines.add(Format.beside(Format.beside(Node.toFormat(e.getKey()), Format.literal(" -> ")),
                              Format.beside(targets.toArray(new Format[0]))));
    }
    return Format.beneath(lines.toArray(new Format[0]));
  }
}
