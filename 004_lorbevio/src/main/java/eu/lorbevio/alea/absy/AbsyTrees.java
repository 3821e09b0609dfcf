package eu.lorbevio.alea.absy;

import javax.swing.tree.TreeNode;

/**
 * Trees of {@link Absy} expressions, to show in a JTree.
 */
public class AbsyTrees
{
  private AbsyTrees()
  {
  }

  public static TreeNode treeify(Absy.Expression expression)
  {
    // The root is grown with no parent, labeled "expression".
    return new Absy.__TREEGEN__().grow(null, "expression", expression);
  }
}
