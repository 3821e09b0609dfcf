package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

/**
 * Typed wrapper for the optional attribute "tabindex", held as plain CDATA, so no numeric check is
 * done here.
 */
@User
public class Attr_tabindex
extends CDataAttribute
 implements Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
{

  /**
   * The interface supposed to be implemented by some {@link Element}
   * classes as a mark of owning this kind of attribute.
   */
  public static interface Owner  {
    /** @return The attribute belonging to this Owner, or
     *  {@link Attr_tabindex#unspecified} */
    public @User Attr_tabindex getAttr_tabindex();

    /** Like {@link #getAttr_tabindex()}, but {@code null} if not specified. */
    public @User Attr_tabindex readAttr_tabindex();
  }

  /**
   * The {@link eu.lorbevio.tools.util.NamespaceName NamespaceName} of the XML
   * attribute represented by this class.
   *
   * @see #getNamespaceName()
   */
  public final static @User NamespaceName namespaceName = new NamespaceName("", "", "tabindex");


  /**
   * Null because an implied attribute has no declared default.
   */
  static final String defaultValue = (String) null;


  /**
   * Shared absent-value instance; both factories return this same object when the attribute is
   * missing, so identity comparison works.
   */
  public static final Attr_tabindex unspecified = new Attr_tabindex();
  static {
    // Marked once during class initialisation; no other instance is ever made unspecified by this
    // class.
    unspecified.makeUnspecified();
  }

  Attr_tabindex() { }

  Attr_tabindex(@Opt String value)
  {
    // Stored through safeValues, the same checker setValue uses, keeping construction and
    // assignment consistent.
    super(safeValues, value);
  }

  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify(Matcher matcher) {
    matcher.action(this);
  }

  @Override
  public final NamespaceName getNamespaceName() { return namespaceName; }

  @Override
  public void setValue(String value) {
    setValue(value, safeValues);
  }

  /**
   * Empty on purpose: the attribute is optional, so a missing value is never an error.
   */
  @Override
  public void checkRequired() { }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_tabindex from(final org.w3c.dom.Element from) {
    // Null means absent and maps to unspecified; any present string, including an empty one or a
    // non-number, becomes a new instance.
    final @Opt String attributeValue = find(from, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_tabindex(attributeValue);
    }
  }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_tabindex from(final Attributes sax) {
    final @Opt String attributeValue = find(sax, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_tabindex(attributeValue);
    }
  }

  @Override
  public final boolean isOptional() { return true; }

  @Override
  public final boolean isFixed() { return false; }

  @Override
  public final String getDefaultValue() { return defaultValue; }

  /**
   * Only for internal API use.
   *
   * @return A representation of the attribute declaration.
   */
  public static TypedDTD.AttributeInfo getInterfaceInfo() {
    return new TypedDTD.AttributeInfo(namespaceName, Attr_tabindex.class);
  }

} /* class */
