/*
 * Checks that a rewriter returns the very same node when no action fires. It also checks that a
 * substituted relation produces a new NodeRel, and that a rewriter built with a parent returns the
 * parent's earlier result for the same input.
 */
package eu.lorbevio.tools.tpath.type;

import static org.junit.jupiter.api.Assertions.assertSame;

import eu.lorbevio.tools.util.NamespaceName;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The rewriter of the type model keeps what no action changes and shares its parent's results. */
class TypeRewriterTest
{
  @Test
  void unchangedNodeComesBackAndChildTakesOverTheParentsResult()
  {
    Type.NodeRel rel = new Type.NodeRel(new PathRelation(
        Map.of(new Node.Root(), Set.of(new Node.Element(new NamespaceName("p"))))));
    // The base rewriter has no action that changes anything, so it returns the identical instance.
    assertSame(rel, new Type.Rewriter().rewrite(rel));

    PathRelation other = new PathRelation(Map.of());
    Type.Rewriter parent = new Type.Rewriter()
    {
      @Override
      protected void action(PathRelation relation)
      {
        // Substituting replaces the visited relation, so the rewritten NodeRel is a new node
        // holding other.
        substitute(other);
      }
    };
    Object rewritten = parent.rewrite(rel);
    assertSame(other, ((Type.NodeRel) rewritten).get_relation());
    // The child rewriter is built on parent and is given the same rel. It returns the parent's
    // result object itself rather than rewriting again.
    assertSame(rewritten, new Type.Rewriter(parent).rewrite(rel));
  }
}
