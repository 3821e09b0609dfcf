package eu.lorbevio.tools.option.runtime;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Base of the generated option editors: a panel that shows each option of a {@link Model} with
 * a label and fields for its values, and copies values between model and view.
 * <p>
 * A subclass's populate() calls {@link #make_label} for each option, which starts the option's
 * row and makes {@link #growingGroup} the panel that the following fields (makeField_...) go
 * into. A repeated option puts a {@link Handles} into that panel; the handles between its groups
 * insert, delete and swap groups ({@link Collection}s).
 */
public abstract class Gui extends JPanel
{
  private static final long serialVersionUID = 1L;

  /** The texts of the editor, by key and language. */
  protected static final Messages messages = new Messages();

  /** The language of the texts: the default locale's where there are texts for it, else English. */
  protected String lang = List.of("de", "en", "la").contains(Locale.getDefault().getLanguage())
                          ? Locale.getDefault().getLanguage() : "en";

  /** The panel that new labels, fields and handles are added to. */
  protected JPanel growingGroup = this;

  /** The visuals of the option begun last, which its fields join. */
  private List<Component> currentVisuals = new ArrayList<>();

  protected Gui()
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
  }

  public abstract Model getModel();

  /** Builds the labels and fields of all options. */
  public abstract void populate();

  public abstract void model2view(Model model);

  public abstract void view2model(Model model);

  protected String text(String key, Object... args)
  {
    // The looked-up text is a format string; args fill its placeholders.
    return String.format(messages.lookup(key, lang), args);
  }

  // ---- building -------------------------------------------------------------------------------

  /** A heading between groups of options. */
  protected void make_textfield(String key, String text)
  {
    // Added to this panel, not to growingGroup, so a heading stays at top level even after an
    // option's row.
    JLabel heading = new JLabel(text);
    heading.setName(key);
    heading.setBorder(BorderFactory.createEmptyBorder(8, 2, 2, 2));
    add(heading);
  }

  /**
   * Begins the row of option <code>name</code> (with its short form <code>abbrev</code>, if any);
   * the label and the fields that follow are collected in <code>visuals</code>.
   */
  protected void make_label(String name, String abbrev, ArrayList<Component> visuals)
  {
    JPanel row = new JPanel(new BorderLayout(6, 0));
    JLabel label = new JLabel("--" + name + (abbrev == null ? "" : " / -" + abbrev));
    // The fixed 180-pixel width makes all labels line up in one column.
    label.setPreferredSize(new java.awt.Dimension(180, label.getPreferredSize().height));
    row.add(label, BorderLayout.WEST);
    JPanel values = new JPanel();
    values.setLayout(new BoxLayout(values, BoxLayout.Y_AXIS));
    row.add(values, BorderLayout.CENTER);
    // An unbounded maximum lets BoxLayout stretch the row to the full width.
    row.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    add(row);
    visuals.add(label);
    visuals.add(values);
    // From here on, fields join this option's visuals and land in its value panel, until the next
    // label.
    currentVisuals = visuals;
    growingGroup = values;
  }

  private <F extends Component> F place(F field, String tipKey)
  {
    if (field instanceof javax.swing.JComponent && tipKey != null)
      ((javax.swing.JComponent) field).setToolTipText(text(tipKey));
    // Capping the height at the preferred height lets BoxLayout widen the field but never make it
    // taller.
    field.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, field.getPreferredSize().height));
    growingGroup.add(field);
    // This lets switchOptionEnableState reach the field.
    currentVisuals.add(field);
    return field;
  }

  protected Field_string makeField_string() { return place(new Field_string(), "_field_is_string"); }

  protected Field_uri makeField_uri() { return place(new Field_uri(), "_field_is_uri"); }

  protected Field_int makeField_int() { return place(new Field_int(), "_field_is_int"); }

  /**
   * Booleans and enums get no tooltip.
   */
  protected Field_bool makeField_bool() { return place(new Field_bool(), null); }

  protected <E extends Enum<E>> Field_enum<E> makeField_enum(Class<E> type)
  {
    return place(new Field_enum<>(type), null);
  }

  protected <E extends Enum<E>> Field_enumSet<E> makeField_enumSet(Class<E> type)
  {
    return place(new Field_enumSet<>(type), null);
  }

  /** Enables or disables all visuals of an option. */
  protected void switchOptionEnableState(List<Component> visuals, boolean enabled)
  {
    for (Component c : visuals)
      setEnabledDeep(c, enabled);
  }

  private static void setEnabledDeep(Component c, boolean enabled)
  {
    // setEnabled does not pass to children, so nested panels, handles and their buttons are
    // reached by recursion.
    c.setEnabled(enabled);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        setEnabledDeep(child, enabled);
  }

  // ---- repeated options -----------------------------------------------------------------------

  /**
   * Shows the groups of a repeated option: <code>container</code> holds handles and groups in
   * turn, beginning and ending with a handle.
   */
  protected void model2view_repeting(JPanel container, List<?> values)
  {
    // Component 0 must be a Handles. It is kept as the factory for groups and clones; everything
    // after it is dropped.
    Handles first = (Handles) container.getComponent(0);
    container.removeAll();
    container.add(first);
    for (Object value : values)
    {
      // A null argument gives a group of a new model's values, which model2view then overwrites.
      Collection group = (Collection) first.doplus(null);
      group.model2view(value);
      container.add(group);
      // A fresh handle follows each group, keeping the order handle, group, handle, …. Two values
      // give five components.
      container.add(first.getClone());
    }
    updatePos(container, first.isStar());
  }

  /** Writes the groups shown in <code>container</code> into <code>values</code>, replacing its content. */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  protected void view2model_repeting(JPanel container, List values)
  {
    Handles first = (Handles) container.getComponent(0);
    // The list is emptied first. Groups are read in the order shown, and handles are skipped.
    values.clear();
    for (Component c : container.getComponents())
      if (c instanceof Collection)
      {
        // Each group writes into its own new model object.
        Object value = first.makeModelInstance();
        ((Collection) c).view2model(value);
        values.add(value);
      }
  }

  /** Enables the handle buttons that make sense where each handle stands. */
  protected void updatePos(JPanel container, boolean isStar)
  {
    Component[] cs = container.getComponents();
    // Handles and groups alternate, starting and ending with a handle, so there are 2g+1
    // components; 5 components mean 2 groups.
    int groups = (cs.length - 1) / 2;
    // Even indices hold the handles.
    for (int i = 0; i < cs.length; i += 2)
    {
      Handles h = (Handles) cs[i];
      boolean before = i > 0, after = i + 1 < cs.length;
      // Delete removes the group after this handle, so a group must follow. The last remaining
      // group can be deleted only when isStar allows none.
      h.delete.setEnabled(after && (isStar || groups > 1));
      // Swap exchanges the groups on both sides, so both must exist.
      h.swap.setEnabled(before && after);
    }
    // Without revalidate the added or removed components would not be laid out again.
    container.revalidate();
    container.repaint();
  }

  /** The handle before, between or after the groups of a repeated option. */
  public abstract class Handles extends JPanel
  {
    private static final long serialVersionUID = 1L;

    /** Whether the option may have no group at all. */
    protected boolean isStar;

    final JButton insert = new JButton("+"), delete = new JButton("\u2212"), swap = new JButton("\u21c5");

    protected Handles()
    {
      super(new FlowLayout(FlowLayout.LEFT, 2, 0));
      insert.setToolTipText(text("handle_insert"));
      delete.setToolTipText(text("handle_delete"));
      swap.setToolTipText(text("handle_swap"));
      add(insert);
      add(delete);
      add(swap);
      insert.addActionListener(e -> insertGroup());
      delete.addActionListener(e -> deleteGroup());
      swap.addActionListener(e -> swapGroups());
    }

    public boolean isStar() { return isStar; }

    /** A new group; a copy of <code>copyWhat</code> where that is given, else of a new model's values. */
    protected abstract Component doplus(Component copyWhat);

    protected abstract Handles getClone();

    /** A new model object for one group. */
    protected abstract Object makeModelInstance();

    /**
     * This handle's position among its container's components.
     */
    private int index() { return java.util.Arrays.asList(getParent().getComponents()).indexOf(this); }

    /** Inserts a group after this handle, copying the group before it, if any. */
    private void insertGroup()
    {
      JPanel container = (JPanel) getParent();
      int i = index();
      // The new group copies the group just before this handle; the first handle has none, so it
      // makes a fresh one.
      Component group = doplus(i > 0 ? container.getComponent(i - 1) : null);
      container.add(group, i + 1);
      // The new handle after the new group keeps the alternation.
      container.add(getClone(), i + 2);
      updatePos(container, isStar);
    }

    private void deleteGroup()
    {
      JPanel container = (JPanel) getParent();
      int i = index();
      // Removing i+2 first leaves i+1 still pointing at the group. The group after this handle
      // goes, together with the handle that follows it.
      container.remove(i + 2);
      container.remove(i + 1);
      updatePos(container, isStar);
    }

    private void swapGroups()
    {
      JPanel container = (JPanel) getParent();
      int i = index();
      // With A at i-1, this handle at i and B at i+1, B moves to i-1, which shifts A to i and this
      // handle to i+1.
      Component after = container.getComponent(i + 1);
      container.remove(i + 1);
      container.add(after, i - 1);
      // A is moved to i+1, so the order becomes B, handle, A, with this handle back at i.
      Component before = container.getComponent(i);
      container.remove(i);
      container.add(before, i + 1);
      updatePos(container, isStar);
    }
  }

  /** The fields of one group of a repeated option. */
  public abstract class Collection extends JPanel
  {
    private static final long serialVersionUID = 1L;

    protected Collection()
    {
      setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
      setBorder(BorderFactory.createEtchedBorder());
    }

    protected abstract void populate();

    public abstract void model2view(Object model);

    public abstract void view2model(Object model);
  }

  // ---- fields ---------------------------------------------------------------------------------

  public class Field_string extends JTextField
  {
    private static final long serialVersionUID = 1L;

    public Field_string() { super(20); }

    public void set_value(String value) { setText(value); }

    public String get_value() { return getText(); }
  }

  /** A text field for a URI or file name; a double click opens a file chooser. */
  public class Field_uri extends Field_string
  {
    private static final long serialVersionUID = 1L;

    public Field_uri()
    {
      addMouseListener(new MouseAdapter()
      {
        @Override
        public void mouseClicked(MouseEvent e)
        {
          // Single clicks and disabled fields are ignored.
          if (e.getClickCount() < 2 || !isEnabled())
            return;
          // With empty text the chooser opens at its default directory.
          JFileChooser chooser = new JFileChooser(getText().isEmpty() ? null : getText());
          chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
          chooser.setApproveButtonText(text("_BUTTON_file_select"));
          if (chooser.showDialog(Field_uri.this, null) == JFileChooser.APPROVE_OPTION)
            setText(chooser.getSelectedFile().getPath());
        }
      });
    }
  }

  /** A text field for an integer; other text is marked and leaves the value as it was. */
  public class Field_int extends JTextField
  {
    private static final long serialVersionUID = 1L;
    private int value;
    /**
     * The background at construction is kept so it can be restored after an error mark.
     */
    private final Color normal = getBackground();

    public Field_int()
    {
      super(8);
      // The text starts at "0", matching the int field's initial 0.
      setText("0");
      addActionListener(e -> check());
      addFocusListener(new java.awt.event.FocusAdapter()
      {
        @Override
        public void focusLost(java.awt.event.FocusEvent e) { check(); }
      });
    }

    private void check()
    {
      try
      {
        // Surrounding spaces are allowed. Text that is not an int, including numbers out of int
        // range, throws and leaves value at the last good one.
        value = Integer.parseInt(getText().trim());
        setBackground(normal);
        setToolTipText(text("_field_is_int"));
      }
      catch (NumberFormatException e)
      {
        setBackground(Color.PINK);
        setToolTipText(text("wrong_int"));
      }
    }

    public void set_value(int value)
    {
      this.value = value;
      setText(Integer.toString(value));
      setBackground(normal);
    }

    public int get_value()
    {
      // Checking on read also counts text typed without Enter or a focus change; bad text returns
      // the last good value.
      check();
      return value;
    }
  }

  public class Field_bool extends JCheckBox
  {
    private static final long serialVersionUID = 1L;

    public void set_value(boolean value) { setSelected(value); }

    public boolean get_value() { return isSelected(); }
  }

  public class Field_enum<E extends Enum<E>> extends JComboBox<E>
  {
    private static final long serialVersionUID = 1L;

    public Field_enum(Class<E> type) { super(type.getEnumConstants()); }

    public void set_value(E value) { setSelectedItem(value); }

    @SuppressWarnings("unchecked")
    public E get_value() { return (E) getSelectedItem(); }

    @Override
    public void addActionListener(ActionListener l) { super.addActionListener(l); }
  }

  /** One check box for each constant of the enum. */
  public class Field_enumSet<E extends Enum<E>> extends JPanel
  {
    private static final long serialVersionUID = 1L;
    private final Class<E> type;
    private final Map<E, JCheckBox> boxes;

    public Field_enumSet(Class<E> type)
    {
      super(new FlowLayout(FlowLayout.LEFT, 4, 0));
      this.type = type;
      // EnumMap iterates in declaration order, so the boxes are shown, set and read in enum order.
      boxes = new EnumMap<>(type);
      for (E e : type.getEnumConstants())
      {
        JCheckBox box = new JCheckBox(e.name());
        boxes.put(e, box);
        add(box);
      }
    }

    public void set_value(java.util.Collection<E> value)
    {
      // Constants missing from value are cleared, not left as they were.
      boxes.forEach((e, box) -> box.setSelected(value.contains(e)));
    }

    public EnumSet<E> get_value()
    {
      EnumSet<E> result = EnumSet.noneOf(type);
      boxes.forEach((e, box) -> {
        if (box.isSelected())
          result.add(e);
      });
      return result;
    }
  }
}
