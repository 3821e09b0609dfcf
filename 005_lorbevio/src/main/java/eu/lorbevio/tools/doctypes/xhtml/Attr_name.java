/*
 * Wraps the optional attribute "name" as a typed object on CDataAttribute; there is no value
 * table, and neither the constructors nor the factories declare a syntax exception. The from
 * methods find the attribute by namespaceName in a DOM element or a SAX attribute list, then
 * return either a new instance around the found string or the shared unspecified instance.
 * Visitors and matchers reach it through host and identify.
 */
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

@User
public class Attr_name extends CDataAttribute
    implements Visitable<Visitor>,
               Matchable<Matcher>,
               ImpliedAttribute {

  /**
   * Implemented by element types that carry this attribute; both accessors return this class.
   */
  public static interface Owner {
    @User
    Attr_name getAttr_name();
    @User
    Attr_name readAttr_name();
  }


  // **************************************************************************
  // NAMESPACENAME
  // **************************************************************************

  @User
  public static final NamespaceName namespaceName;


  // **************************************************************************
  // UNSPECIFIED VALUE
  // **************************************************************************

  static final String defaultValue = null;


  // **************************************************************************
  // CONSTRUCTORS
  // **************************************************************************

  Attr_name() {
    super();
  }


  Attr_name(@Opt String p) {
    // Passes the inherited safeValues to the superclass along with the string, the same pairing
    // setValue uses.
    super(safeValues, p);
  }


  // **************************************************************************
  // VISITING / MATCHING
  // **************************************************************************


  @Override
  public void host(Visitor s) {
    // Double dispatch: the call picks the Visitor overload for this exact class.
    s.visit(this);
  }


  @Override
  public void identify(Matcher s) {
    s.action(this);
  }


  // **************************************************************************
  // GETTER
  // **************************************************************************

  @Override
  public final NamespaceName getNamespaceName() {
    return namespaceName;
  }



  // **************************************************************************
  // SETTER
  // **************************************************************************


  @Override
  public void setValue(String p) {
    setValue(p, safeValues);
  }


  /**
   * Left empty because isOptional returns true, so absence needs no check.
   */
  @Override
  public void checkRequired() {
   // nothing to do
  }


  // **************************************************************************
  // FACTORY METHODS
  // **************************************************************************


  public static final Attr_name unspecified;


  @User
  public static Attr_name from(org.w3c.dom.Element element) {
    @Opt String s = find(element, namespaceName);
    // A null from find means the attribute is absent, and the shared unspecified object is
    // returned, so callers never get null; name="q" instead yields a new instance built from "q".
    return s != null ? new Attr_name(s) : unspecified;
  }


  @User
  public static Attr_name from(Attributes atts) {
    @Opt String s = find(atts, namespaceName);
    // Same rule as the element overload, read from a SAX attribute list.
    return s != null ? new Attr_name(s) : unspecified;
  }


  @Override
  public final boolean isOptional() {
    return true;
  }



  @Override
  public final boolean isFixed() {
    return false;
  }


  @Override
  public final String getDefaultValue() {
    return Attr_name.defaultValue;
  }

  public static TypedDTD.AttributeInfo getInterfaceInfo() {
    return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
  }


  static {
    // namespaceName is assigned before unspecified is built; both final fields are set only here.
    namespaceName = new NamespaceName("", "", "name");
    unspecified = new Attr_name();
    // Every absent lookup returns this one object, so changing it through setValue would affect
    // all its holders.
    unspecified.makeUnspecified();
  }
}
