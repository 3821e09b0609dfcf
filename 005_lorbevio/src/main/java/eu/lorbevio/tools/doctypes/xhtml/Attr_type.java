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
 * Typed wrapper for the optional attribute "type", held as free CDATA with no restricted value
 * set.
 */
@User
public class Attr_type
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
     *  {@link Attr_type#unspecified} */
    public @User Attr_type getAttr_type();

    /** Like {@link #getAttr_type()}, but {@code null} if not specified. */
    public @User Attr_type readAttr_type();
  }

  /**
   * The {@link eu.lorbevio.tools.util.NamespaceName NamespaceName} of the XML
   * attribute represented by this class.
   *
   * @see #getNamespaceName()
   */
  public final static @User NamespaceName namespaceName = new NamespaceName("", "", "type");


  /**
   * Null because an implied attribute has no declared default.
   */
  static final String defaultValue = (String) null;


  /**
   * Shared instance for a missing attribute, returned by both factories so callers can test by
   * identity.
   */
  public static final Attr_type unspecified = new Attr_type();
  static {
    // Marked once during class initialisation; all other instances carry a value.
    unspecified.makeUnspecified();
  }

  Attr_type() { }

  Attr_type(@Opt String value)
  {
    // Stored through safeValues, the same checker setValue uses.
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
   * Empty because an optional attribute may always be missing.
   */
  @Override
  public void checkRequired() { }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_type from(final org.w3c.dom.Element from) {
    // A null result means absent and yields unspecified; any present string, even empty, creates a
    // new instance.
    final @Opt String attributeValue = find(from, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_type(attributeValue);
    }
  }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_type from(final Attributes sax) {
    final @Opt String attributeValue = find(sax, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_type(attributeValue);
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
    return new TypedDTD.AttributeInfo(namespaceName, Attr_type.class);
  }

} /* class */
