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
 * Typed wrapper for the optional CDATA attribute "style"; absence is represented by the shared
 * unspecified instance rather than null.
 */
@User
public class Attr_style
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
     *  {@link Attr_style#unspecified} */
    public @User Attr_style getAttr_style();

    /** Like {@link #getAttr_style()}, but {@code null} if not specified. */
    public @User Attr_style readAttr_style();
  }

  /**
   * The {@link eu.lorbevio.tools.util.NamespaceName NamespaceName} of the XML
   * attribute represented by this class.
   *
   * @see #getNamespaceName()
   */
  public final static @User NamespaceName namespaceName = new NamespaceName("", "", "style");


  /**
   * Null because the attribute is implied: there is no declared default to fall back on.
   */
  static final String defaultValue = (String) null;


  /**
   * Single shared instance returned by both factories whenever the attribute is absent, so callers
   * may compare against it by identity.
   */
  public static final Attr_style unspecified = new Attr_style();
  static {
    // Runs once in static init after the instance exists; only this instance is marked
    // unspecified, every other constructor path holds a value.
    unspecified.makeUnspecified();
  }

  Attr_style() { }

  Attr_style(@Opt String value)
  {
    // Value is stored through safeValues, the same checker that setValue uses, so construction and
    // later assignment follow one rule.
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
   * Nothing to check, since an optional attribute may always be missing.
   */
  @Override
  public void checkRequired() { }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_style from(final org.w3c.dom.Element from) {
    // A null result means the attribute is absent, which is distinct from present but empty; an
    // empty string still yields a new instance.
    final @Opt String attributeValue = find(from, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_style(attributeValue);
    }
  }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_style from(final Attributes sax) {
    final @Opt String attributeValue = find(sax, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_style(attributeValue);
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
    return new TypedDTD.AttributeInfo(namespaceName, Attr_style.class);
  }

} /* class */
