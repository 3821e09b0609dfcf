package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

/**
 * Typed wrapper for xml:lang, held as a name token; its name lives in the reserved XML namespace,
 * so lookups match the prefixed form rather than a bare "lang".
 */
@User
public class Attr_xml_lang
extends NmTokenAttribute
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
     *  {@link Attr_xml_lang#unspecified} */
    public @User Attr_xml_lang getAttr_xml_lang();

    /** Like {@link #getAttr_xml_lang()}, but {@code null} if not specified. */
    public @User Attr_xml_lang readAttr_xml_lang();
  }

  /**
   * The {@link eu.lorbevio.tools.util.NamespaceName NamespaceName} of the XML
   * attribute represented by this class.
   *
   * @see #getNamespaceName()
   */
  public final static @User NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "lang");


  /**
   * Null because the attribute is implied and has no declared default.
   */
  static final String defaultValue = (String) null;


  /**
   * Shared instance for a missing xml:lang, returned by both factories so identity tests hold.
   */
  public static final Attr_xml_lang unspecified = new Attr_xml_lang();
  static {
    // Marked once during class initialisation; no other instance is ever unspecified.
    unspecified.makeUnspecified();
  }

  Attr_xml_lang() { }

  Attr_xml_lang(@Opt String value) throws TdomAttributeSyntaxException
  {
    // Name-token syntax is checked in the superclass; a malformed value is expected to raise
    // TdomAttributeSyntaxException instead of yielding an instance.
    super(value);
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

  /**
   * Nothing to check, since the attribute is optional.
   */
  @Override
  public void checkRequired() { }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_xml_lang from(final org.w3c.dom.Element from) throws TdomAttributeSyntaxException {
    // Null means absent and yields unspecified; a present value goes through the token check and
    // may throw.
    final @Opt String attributeValue = find(from, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_xml_lang(attributeValue);
    }
  }

  /** Factory method. No attribute -> {@link #unspecified}. */
  @User
  public static Attr_xml_lang from(final Attributes sax) throws TdomAttributeSyntaxException {
    final @Opt String attributeValue = find(sax, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_xml_lang(attributeValue);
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
    return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_lang.class);
  }

} /* class */
