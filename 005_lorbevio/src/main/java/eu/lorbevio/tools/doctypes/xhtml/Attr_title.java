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
 * Typed wrapper for the optional CDATA attribute "title"; absence is the shared unspecified
 * instance, not null.
 */
@User
public class Attr_title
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
     *  {@link Attr_title#unspecified} */
    public @User Attr_title getAttr_title();

    /** Like {@link #getAttr_title()}, but {@code null} if not specified. */
    public @User Attr_title readAttr_title();
  }

  /**
   * The {@link eu.lorbevio.tools.util.NamespaceName NamespaceName} of the XML
   * attribute represented by this class.
   *
   * @see #getNamespaceName()
   */
  public final static @User NamespaceName namespaceName = new NamespaceName("", "", "title");


  /**
   * Null because the attribute is implied and has no declared default.
   */
  static final String defaultValue = (String) null;


  /**
   * Returned by both factories for a missing attribute, so all absent titles share one object and
   * identity tests hold.
   */
  public static final Attr_title unspecified = new Attr_title();
  static {
    // Marked in static init right after creation; it is the only instance of this class in that
    // state.
    unspecified.makeUnspecified();
  }

  Attr_title() { }

  Attr_title(@Opt String value)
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
   * No requirement to enforce for an optional attribute.
   */
  @Override
  public void checkRequired() { }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_title from(final org.w3c.dom.Element from) {
    // Null only when the attribute is absent; an empty title is still present and gets its own
    // instance.
    final @Opt String attributeValue = find(from, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_title(attributeValue);
    }
  }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_title from(final Attributes sax) {
    final @Opt String attributeValue = find(sax, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_title(attributeValue);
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
    return new TypedDTD.AttributeInfo(namespaceName, Attr_title.class);
  }

} /* class */
