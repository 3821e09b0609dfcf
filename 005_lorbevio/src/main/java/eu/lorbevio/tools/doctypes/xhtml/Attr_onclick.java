/*
 * Wraps the optional attribute "onclick" as a typed object on CDataAttribute; there is no value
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
public class Attr_onclick extends CDataAttribute
    implements Visitable<Visitor>,
               Matchable<Matcher>,
               ImpliedAttribute {

  /**
   * Implemented by element types that carry this attribute; both accessors return this class.
   */
  public static interface Owner {
    @User
    Attr_onclick getAttr_onclick();
    @User
    Attr_onclick readAttr_onclick();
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

  Attr_onclick() {
    super();
  }


  Attr_onclick(@Opt String p) {
    // Hands the inherited safeValues to the superclass with the string, the same pairing setValue
    // uses.
    super(safeValues, p);
  }


  // **************************************************************************
  // VISITING / MATCHING
  // **************************************************************************


  @Override
  public void host(Visitor s) {
    // Double dispatch: the call resolves to the Visitor overload for this class.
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
   * Empty because isOptional returns true, so a missing value needs no check.
   */
  @Override
  public void checkRequired() {
   // nothing to do
  }


  // **************************************************************************
  // FACTORY METHODS
  // **************************************************************************


  public static final Attr_onclick unspecified;


  @User
  public static Attr_onclick from(org.w3c.dom.Element element) {
    @Opt String s = find(element, namespaceName);
    // A null from find means the attribute is absent, so the shared unspecified object is returned
    // and callers never see null; onclick="go()" gives a new instance built from "go()".
    return s != null ? new Attr_onclick(s) : unspecified;
  }


  @User
  public static Attr_onclick from(Attributes atts) {
    @Opt String s = find(atts, namespaceName);
    // Same rule as the element overload, applied to a SAX attribute list.
    return s != null ? new Attr_onclick(s) : unspecified;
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
    return Attr_onclick.defaultValue;
  }

  public static TypedDTD.AttributeInfo getInterfaceInfo() {
    return new TypedDTD.AttributeInfo(namespaceName, Attr_onclick.class);
  }


  static {
    // namespaceName is assigned before unspecified is constructed, and both final fields are set
    // only here.
    namespaceName = new NamespaceName("", "", "onclick");
    unspecified = new Attr_onclick();
    // Every absent lookup returns this object, so changing it via setValue would change it for all
    // holders.
    unspecified.makeUnspecified();
  }
}
