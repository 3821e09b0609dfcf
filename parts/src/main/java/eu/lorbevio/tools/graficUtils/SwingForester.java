package eu.lorbevio.tools.graficUtils;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.format.Formattable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.swing.tree.TreeNode;

/**
 * Grows Swing {@link TreeNode} trees from object models, to show them in a JTree. A subclass
 * says which objects become branches ({@link #growBranch}); those become {@link LazyNode}s whose
 * children are made when the tree first asks for them; any other object is a leaf showing its text.
 */
public abstract class SwingForester
{
  /**
   * @return a node for the object, or null if it is no model object of this forester.
   */
  @Opt
  protected abstract TreeNode growBranch(@Opt TreeNode parent, String label, Object object);

  /**
   * A node for the object under the given label: its branch, else a leaf.
   */
  public TreeNode grow(@Opt TreeNode parent, String label, @Opt Object object)
  {
    // Null never reaches growBranch. It becomes a leaf whose text is label: null.
    TreeNode node = object == null ? null : growBranch(parent, label, object);
    // An object the subclass declines becomes a leaf showing the label and the object's string
    // form.
    return node != null ? node : new Leaf(parent, label + ": " + object);
  }

  private abstract static class Node implements TreeNode
  {
    @Opt
    private final TreeNode parent;

    Node(@Opt TreeNode parent)
    {
      this.parent = parent;
    }

    /**
     * For a LazyNode, the first call runs eval, so any query below may build the children.
     */
    abstract List<TreeNode> getChildren();

    @Override
    public TreeNode getChildAt(int childIndex)
    {
      return getChildren().get(childIndex);
    }

    @Override
    public int getChildCount()
    {
      return getChildren().size();
    }

    @Override
    public TreeNode getParent()
    {
      return parent;
    }

    @Override
    public int getIndex(TreeNode node)
    {
      // -1 when the node is not one of the children.
      return getChildren().indexOf(node);
    }

    @Override
    public boolean getAllowsChildren()
    {
      // Even a leaf allows children. Only isLeaf tells whether a node has any.
      return true;
    }

    @Override
    public boolean isLeaf()
    {
      // Asking whether a lazy node is a leaf evaluates it.
      return getChildren().isEmpty();
    }

    @Override
    public Enumeration<? extends TreeNode> children()
    {
      return Collections.enumeration(getChildren());
    }
  }

  /** A node without children, showing a text. */
  private static final class Leaf extends Node
  {
    private final String text;

    Leaf(@Opt TreeNode parent, String text)
    {
      super(parent);
      this.text = text;
    }

    @Override
    List<TreeNode> getChildren()
    {
      return Collections.emptyList();
    }

    @Override
    public String toString()
    {
      return text;
    }
  }

  /** A node showing a label, whose children are the given ones. */
  private static final class Group extends Node
  {
    private final String         text;
    /**
     * Filled by LazyNode's add methods before the group is attached.
     */
    private final List<TreeNode> children = new ArrayList<>();

    Group(@Opt TreeNode parent, String text)
    {
      super(parent);
      this.text = text;
    }

    @Override
    List<TreeNode> getChildren()
    {
      return children;
    }

    @Override
    public String toString()
    {
      return text;
    }
  }

  /**
   * A node for a model object. Its children are the parts that {@link #eval()} adds, called once,
   * when the tree first asks for them.
   */
  public abstract class LazyNode extends Node
  {
    protected final Object       source;
    private final String         label;
    private final String         sourceClassName;
    /**
     * Null until the tree first asks, then built once.
     */
    private List<TreeNode>       children;

    protected LazyNode(@Opt TreeNode parent, String label, Object source, String sourceClassName)
    {
      super(parent);
      this.source = source;
      this.label = label;
      this.sourceClassName = sourceClassName;
    }

    /**
     * Adds the parts of the source, by the add methods.
     */
    protected abstract void eval();

    @Override
    final List<TreeNode> getChildren()
    {
      // The list is set before eval because eval's add calls append to it. A query made during
      // eval sees the partial list instead of running eval again.
      if (children == null) {
        children = new ArrayList<>();
        eval();
      }
      return children;
    }

    /** Adds a part. */
    protected void add(String label, @Opt Object part)
    {
      // Children are grown with this node as parent, so getParent leads back up the tree.
      children.add(grow(this, label, part));
    }

    /** Adds a map, with a child for each entry, labelled by its key. */
    protected void addMAP(String label, Map<?, ?> map)
    {
      Group group = new Group(this, label);
      // Entries follow the map's iteration order. A null key is labelled null.
      map.forEach((key, value) -> group.children.add(grow(group, String.valueOf(key), value)));
      children.add(group);
    }

    /** Adds a sequence, with a child for each element, labelled by its position from 1. */
    protected void addSEQ(String label, Collection<?> sequence)
    {
      Group group = new Group(this, label);
      int i = 0;
      for (Object element : sequence) {
        // Numbered from 1, so the first element is #1.
        group.children.add(grow(group, "#" + ++i, element));
      }
      children.add(group);
    }

    /** Adds a set, with a child for each element. */
    protected void addSET(String label, Collection<?> set)
    {
      Group group = new Group(this, label);
      for (Object element : set) {
        // Every element gets the same label, since a set has no positions.
        group.children.add(grow(group, "∈", element));
      }
      children.add(group);
    }

    /**
     * The label and the source's class; then its text (its format, if it is formattable), where
     * that is short and of one line.
     */
    @Override
    public String toString()
    {
      // Shows only what follows the last '$', so Outer$Inner shows as Inner. A name without '$'
      // shows whole, since lastIndexOf gives -1.
      String text = label + ": " + sourceClassName.substring(sourceClassName.lastIndexOf('$') + 1);
      // Computed on every call. A formattable source is laid out in the default width.
      String value = source instanceof Formattable ? ((Formattable) source).format().toString()
                                                   : String.valueOf(source);
      // Texts over SHORT characters or spanning several lines are left out, so the row stays on
      // one line.
      return value.length() <= SHORT && value.indexOf('\n') < 0 ? text + "  " + value : text;
    }
  }

  /** The longest text of a source that a node shows. */
  private static final int SHORT = 60;
}
