package eu.lorbevio.alea.data;

import eu.lorbevio.alea.data.Data.Type;
import eu.lorbevio.alea.data.Data.Value;
import eu.lorbevio.tools.annotations.Opt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Trees of types, values and distributions of {@link Data}, to show in a JTree.
 */
public class DataTrees
{
  private DataTrees()
  {
  }

  public static TreeNode treeify(Type type)
  {
    // A null parent makes this node a root, labelled "type".
    return new Data.__TREEGEN__().grow(null, "type", type);
  }

  public static TreeNode treeify(Value value)
  {
    return treeify(null, value);
  }

  /** A value, as a child of the given node. */
  public static TreeNode treeify(@Opt TreeNode parent, Value value)
  {
    return new Data.__TREEGEN__().grow(parent, "value", value);
  }

  /**
   * A distribution: under an unlabelled root, a row for each value with its probability, as a
   * fraction or in decimals; sorted by value, or by probability in the given direction (ties by
   * value).
   */
  public static TreeNode treeify(Distribution<Value> distribution, boolean fractional, boolean byValue,
                                 boolean ascending)
  {
    // Values are the final tie-breaker, so equal probabilities always come out in one order.
    Comparator<Map.Entry<Value, Rational>> byValues = Map.Entry.comparingByKey(new ValueComparator());
    Comparator<Map.Entry<Value, Rational>> order = byValues;
    if (!byValue) {
      Comparator<Map.Entry<Value, Rational>> byProbability = Map.Entry.comparingByValue();
      // Only the probability part is reversed; ties stay ascending by value even when sorting
      // descending.
      order = (ascending ? byProbability : byProbability.reversed()).thenComparing(byValues);
    }
    // The sort works on a copy, so the distribution's own map is left untouched.
    List<Map.Entry<Value, Rational>> rows = new ArrayList<>(distribution.getProbabilities().entrySet());
    rows.sort(order);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("distribution");
    for (Map.Entry<Value, Rational> row : rows) {
      Rational p = row.getValue();
      String probability = fractional ? p.getUnboundedNumerator() + "/" + p.getUnboundedDenominator()
                                      : DataFormats.decimal(p, 6);
      root.add(new DefaultMutableTreeNode(row.getKey() + "   " + probability));
    }
    return root;
  }
}
