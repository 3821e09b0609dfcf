/*
 * Models the xsl:output element as a typed node with no content and ten optional, unqualified
 * CDATA attributes. Each attribute has its own nested class, and each class keeps one shared
 * unspecified instance that stands for absence. An element can be built from a DOM node, from a
 * ContentMapping, from a SAX event stream, from a decoding stream, or by semiparsing an iterator
 * of elements that are already built. Every path fills the ten attribute fields through the nested
 * from methods or through initAttrsSafe. encode writes the attributes in one fixed order and
 * decode reads them back, while the static lookahead, parse and semiparse helpers let a content
 * model match zero, one or many occurrences.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Each attribute field starts at its class's shared sentinel. Parsing or a get accessor replaces
 * it with an own instance. A read accessor may return the sentinel itself, and this class tests
 * for absence by identity with unspecified, never by comparing values.
 */
@Undocumented
public class Element_xsl_output extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * Holds omit-xml-declaration. Its value goes through the inherited safeValues both at
   * construction and in setValue. The nine attribute classes that follow repeat this layout, and
   * only the attribute name and the class used in the interface info differ.
   */
  @Undocumented
  public static class Attr_omit_xml_declaration extends CDataAttribute implements
      Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    /**
     * The empty namespace URI and empty prefix make find look the attribute up as an unqualified
     * name on both DOM and SAX input.
     */
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "omit-xml-declaration");


    /**
     * There is no default. getDefaultValue returns this null, which fits isOptional being true and
     * isFixed being false.
     */
    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_omit_xml_declaration unspecified;

    static {
      // The sentinel is created once, when the class loads, with the no-argument constructor and
      // is then marked by makeUnspecified. Every from call that finds no value returns this same
      // object, so many elements hold a reference to it at once.
      unspecified = new Attr_omit_xml_declaration();
      unspecified.makeUnspecified();
    }

    /**
     * Runs only the implicit no-argument superclass constructor and sets no value. The sentinel
     * uses it, and so does the element's get accessor when it replaces the sentinel.
     */
    Attr_omit_xml_declaration() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_omit_xml_declaration(@Opt String value) {
      // The value is handed to CDataAttribute together with safeValues. The from methods reach
      // this constructor only with a non-null value, because they map null to unspecified.
      super(safeValues, value);


    }

    /**
     * Double dispatch: because this is typed as the concrete class, the visitor overload for
     * omit-xml-declaration is the one chosen.
     */
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      // Same dispatch idea for matchers: the action overload is picked by the static type
      // Attr_omit_xml_declaration.
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    /**
     * Later assignments go through the same safeValues as the constructor, so a value set after
     * parsing is treated the same as a parsed one.
     */
    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_omit_xml_declaration from(org.w3c.dom.Element elem) {
      // A null result from find selects the shared unspecified instance and allocates nothing. Any
      // non-null string gets a fresh instance owned by one element.
      @Opt String value = find(elem, namespaceName);
      return value != null ? new Attr_omit_xml_declaration(value) : unspecified;
    }

    @Undocumented
    public static Attr_omit_xml_declaration from(Attributes attrs) {
      // Same null-to-sentinel rule for SAX Attributes. initAttrs(Attributes) in the element calls
      // this for each attribute.
      @Opt String value = find(attrs, namespaceName);
      return value != null ? new Attr_omit_xml_declaration(value) : unspecified;
    }

    /**
     * Optional and not fixed. Together with the null default, this means an absent attribute
     * simply stays unspecified.
     */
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      // Pairs the attribute's name with its class so the element's getInterfaceInfo can list it. A
      // new AttributeInfo is created on every call.
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_omit_xml_declaration.class);
    }
  }

  /**
   * Holds standalone, using the same sentinel and safeValues scheme as the omit-xml-declaration
   * class.
   */
  @Undocumented
  public static class Attr_standalone extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "standalone");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_standalone unspecified;

    static {
      // Shared by every xsl:output element that has no standalone attribute.
      unspecified = new Attr_standalone();
      unspecified.makeUnspecified();
    }

    /**
     * Used only for the sentinel and by getAttr_standalone.
     */
    Attr_standalone() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_standalone(@Opt String value) {
      // Reached from the from methods only with non-null values.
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    /**
     * Uses the same safeValues as construction.
     */
    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_standalone from(org.w3c.dom.Element elem) {
      // A null result from find yields the shared sentinel, and a non-null result yields a new
      // instance.
      @Opt String value = find(elem, namespaceName);
      return value != null ? new Attr_standalone(value) : unspecified;
    }

    @Undocumented
    public static Attr_standalone from(Attributes attrs) {
      // SAX variant of the same rule, called from initAttrs(Attributes).
      @Opt String value = find(attrs, namespaceName);
      return value != null ? new Attr_standalone(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_standalone.class);
    }
  }

  /**
   * Holds doctype-system in the same pattern: optional, no default, and a shared unspecified
   * instance for absence.
   */
  @Undocumented
  public static class Attr_doctype_system extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "doctype-system");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_doctype_system unspecified;

    static {
      // Created once and then marked by makeUnspecified. Every element without doctype-system
      // refers to this object.
      unspecified = new Attr_doctype_system();
      unspecified.makeUnspecified();
    }

    Attr_doctype_system() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_doctype_system(@Opt String value) {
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    /**
     * Keeps later values checked against the same safeValues used by the constructor.
     */
    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_doctype_system from(org.w3c.dom.Element elem) {
      // The DOM lookup maps null to the shared sentinel and a non-null value to a new instance.
      @Opt String value = find(elem, namespaceName);
      return value != null ? new Attr_doctype_system(value) : unspecified;
    }

    @Undocumented
    public static Attr_doctype_system from(Attributes attrs) {
      // The SAX lookup follows the same null-to-sentinel rule.
      @Opt String value = find(attrs, namespaceName);
      return value != null ? new Attr_doctype_system(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_doctype_system.class);
    }
  }

  /**
   * Holds indent in the same pattern as the other nested attribute classes.
   */
  @Undocumented
  public static class Attr_indent extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "indent");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_indent unspecified;

    static {
      // The shared absent instance for indent, set up at class load.
      unspecified = new Attr_indent();
      unspecified.makeUnspecified();
    }

    Attr_indent() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_indent(@Opt String value) {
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    /**
     * Routes the new value through safeValues, as the constructor does.
     */
    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_indent from(org.w3c.dom.Element elem) {
      // The DOM lookup maps null to the shared sentinel.
      @Opt String value = find(elem, namespaceName);
      return value != null ? new Attr_indent(value) : unspecified;
    }

    @Undocumented
    public static Attr_indent from(Attributes attrs) {
      // The SAX lookup, used when attributes arrive from an event stream or from decoded data via
      // initAttrs(Attributes).
      @Opt String value = find(attrs, namespaceName);
      return value != null ? new Attr_indent(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_indent.class);
    }
  }

  /**
   * Holds media-type, with the same optional, default-free layout.
   */
  @Undocumented
  public static class Attr_media_type extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "media-type");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_media_type unspecified;

    static {
      // A single shared instance stands for an absent media-type.
      unspecified = new Attr_media_type();
      unspecified.makeUnspecified();
    }

    Attr_media_type() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_media_type(@Opt String value) {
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_media_type from(org.w3c.dom.Element elem) {
      @Opt String value = find(elem, namespaceName);
      // A new instance is created only when find returns a value.
      return value != null ? new Attr_media_type(value) : unspecified;
    }

    @Undocumented
    public static Attr_media_type from(Attributes attrs) {
      @Opt String value = find(attrs, namespaceName);
      // The SAX path follows the same rule.
      return value != null ? new Attr_media_type(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_media_type.class);
    }
  }

  /**
   * Holds cdata-section-elements. The value is kept as a plain CDATA string and is not split into
   * names here.
   */
  @Undocumented
  public static class Attr_cdata_section_elements extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "cdata-section-elements");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_cdata_section_elements unspecified;

    static {
      // The shared sentinel for an absent cdata-section-elements.
      unspecified = new Attr_cdata_section_elements();
      unspecified.makeUnspecified();
    }

    Attr_cdata_section_elements() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_cdata_section_elements(@Opt String value) {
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_cdata_section_elements from(org.w3c.dom.Element elem) {
      @Opt String value = find(elem, namespaceName);
      // A null result from find yields the sentinel, and any other result a fresh instance.
      return value != null ? new Attr_cdata_section_elements(value) : unspecified;
    }

    @Undocumented
    public static Attr_cdata_section_elements from(Attributes attrs) {
      @Opt String value = find(attrs, namespaceName);
      // The SAX path follows the same rule.
      return value != null ? new Attr_cdata_section_elements(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_cdata_section_elements.class);
    }
  }

  /**
   * Holds encoding. This class stores the attribute text and does not affect how this node itself
   * is encoded by encode.
   */
  @Undocumented
  public static class Attr_encoding extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "encoding");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_encoding unspecified;

    static {
      // The shared sentinel for an absent encoding attribute.
      unspecified = new Attr_encoding();
      unspecified.makeUnspecified();
    }

    Attr_encoding() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_encoding(@Opt String value) {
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_encoding from(org.w3c.dom.Element elem) {
      @Opt String value = find(elem, namespaceName);
      // A null result from find yields the sentinel, and any other result a new instance.
      return value != null ? new Attr_encoding(value) : unspecified;
    }

    @Undocumented
    public static Attr_encoding from(Attributes attrs) {
      @Opt String value = find(attrs, namespaceName);
      // The SAX path follows the same rule.
      return value != null ? new Attr_encoding(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_encoding.class);
    }
  }

  /**
   * Holds version, using the same optional CDATA pattern.
   */
  @Undocumented
  public static class Attr_version extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "version");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_version unspecified;

    static {
      // The shared sentinel for an absent version.
      unspecified = new Attr_version();
      unspecified.makeUnspecified();
    }

    Attr_version() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_version(@Opt String value) {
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_version from(org.w3c.dom.Element elem) {
      @Opt String value = find(elem, namespaceName);
      // The DOM lookup maps null to the sentinel.
      return value != null ? new Attr_version(value) : unspecified;
    }

    @Undocumented
    public static Attr_version from(Attributes attrs) {
      @Opt String value = find(attrs, namespaceName);
      // The SAX lookup maps null to the sentinel.
      return value != null ? new Attr_version(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_version.class);
    }
  }

  /**
   * Holds method, using the same optional CDATA pattern. The value is not restricted to a fixed
   * set in this class.
   */
  @Undocumented
  public static class Attr_method extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "method");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_method unspecified;

    static {
      // The shared sentinel for an absent method.
      unspecified = new Attr_method();
      unspecified.makeUnspecified();
    }

    Attr_method() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_method(@Opt String value) {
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_method from(org.w3c.dom.Element elem) {
      @Opt String value = find(elem, namespaceName);
      // The DOM lookup maps null to the sentinel.
      return value != null ? new Attr_method(value) : unspecified;
    }

    @Undocumented
    public static Attr_method from(Attributes attrs) {
      @Opt String value = find(attrs, namespaceName);
      // The SAX lookup maps null to the sentinel.
      return value != null ? new Attr_method(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_method.class);
    }
  }

  /**
   * Holds doctype-public, the last of the ten attributes in declaration, encode and interface-info
   * order.
   */
  @Undocumented
  public static class Attr_doctype_public extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "doctype-public");


    static final String defaultValue = null;

    // *** Start Factory for unspecified Instance ***
    /**
     * An instance to represent the absence of the attribute.
     */
    public static final Attr_doctype_public unspecified;

    static {
      // The shared sentinel for an absent doctype-public.
      unspecified = new Attr_doctype_public();
      unspecified.makeUnspecified();
    }

    Attr_doctype_public() {
      // construct unspecified
    }
    // *** End Factory for unspecified Instance ***

    Attr_doctype_public(@Opt String value) {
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
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);

    }

    @Override
    public void checkRequired() {
      // no required attrs/elems
    }

    @Undocumented
    public static Attr_doctype_public from(org.w3c.dom.Element elem) {
      @Opt String value = find(elem, namespaceName);
      // The DOM lookup maps null to the sentinel.
      return value != null ? new Attr_doctype_public(value) : unspecified;
    }

    @Undocumented
    public static Attr_doctype_public from(Attributes attrs) {
      @Opt String value = find(attrs, namespaceName);
      // The SAX lookup maps null to the sentinel.
      return value != null ? new Attr_doctype_public(value) : unspecified;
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
      return defaultValue;
    }
    /**
     * Create interface information for this Attribute.
     */
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_doctype_public.class);
    }
  }

  /**
   * Field initializers run after super(name) and before the rest of any constructor body. Because
   * of that, values loaded later by initAttrs or initAttrsSafe are not reset to the sentinels.
   */
  private Attr_omit_xml_declaration attr_omit_xml_declaration = Attr_omit_xml_declaration.unspecified;

  private Attr_standalone attr_standalone = Attr_standalone.unspecified;

  private Attr_doctype_system attr_doctype_system = Attr_doctype_system.unspecified;

  private Attr_indent attr_indent = Attr_indent.unspecified;

  private Attr_media_type attr_media_type = Attr_media_type.unspecified;

  private Attr_cdata_section_elements attr_cdata_section_elements = Attr_cdata_section_elements.unspecified;

  private Attr_encoding attr_encoding = Attr_encoding.unspecified;

  private Attr_version attr_version = Attr_version.unspecified;

  private Attr_method attr_method = Attr_method.unspecified;

  private Attr_doctype_public attr_doctype_public = Attr_doctype_public.unspecified;

  /**
   * Returns 19. The iterator-based lookahead and semiparse compare against this same number to
   * recognise this element among other Element subclasses.
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /**
   * Index of the class's tag in the tag list
   */
  public static final int TAG_INDEX = 19;

  /**
   * Tag name <code>xsl:output</code>
   */
  public static final String TAG_NAME = "xsl:output";

  /**
   * Namespace URI of the element.
   */
  public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

  /**
   * Namespace prefix of the element.
   */
  static final String prefix = "xsl";

  /**
   * The node local name
   */
  static final String localName = "output";

  /**
   * The elements name as specified by the DTD.
   */

  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * Built lazily by getParseClosure and reused afterwards. It stays null until that first call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_xsl_output, Element, Extension, TdomAttributeException> parseClosure = null;

  /**
   * Built lazily by getDecodeClosure and reused the same way.
   */
  private static TypedContent.DecodingConstructor<? extends Element_xsl_output, Extension, TdomAttributeException> decodeClosure = null;

  /**
   * Constructs an empty element.
   */
  @Undocumented
  public Element_xsl_output() {
    // At this point the name is set and the fields have taken their sentinel values. The anonymous
    // subclasses in decode and parse(SAXEventStream) rely on the initAttrs call below to load
    // their attributes.
    super(name);
    // initAttrs runs before set, so an overriding set already sees the attributes that an
    // overridden initAttrs has loaded.
    initAttrs();
    set();
  }

  /**
   * Constructs element by parsing.
   */
  private Element_xsl_output(org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException {
    // The DOM path reads the ten attributes straight from the node. Neither initAttrs nor set runs
    // on this path, and this constructor never looks at the node's children.
    super(node);
    this.attr_omit_xml_declaration = Attr_omit_xml_declaration.from(node);
    this.attr_standalone = Attr_standalone.from(node);
    this.attr_doctype_system = Attr_doctype_system.from(node);
    this.attr_indent = Attr_indent.from(node);
    this.attr_media_type = Attr_media_type.from(node);
    this.attr_cdata_section_elements = Attr_cdata_section_elements.from(node);
    this.attr_encoding = Attr_encoding.from(node);
    this.attr_version = Attr_version.from(node);
    this.attr_method = Attr_method.from(node);
    this.attr_doctype_public = Attr_doctype_public.from(node);


  }

  /**
   * Constructs element by parsing a content mapping.
   */
  Element_xsl_output(ContentMapping map, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException {
    // Takes the DOM element out of the mapping and delegates to the DOM constructor, so both paths
    // fill the attributes the same way.
    this(extractElement(map), extension, parseListener);
  }

  /**
   * Constructs element from parsed substantial contents.
   */
  @SafeVarargs
  private Element_xsl_output(TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>... substantials) throws TdomContentException {
    // The __PreAtts parameter only selects this private overload over the public varargs ones.
    // semiparseEmpty receives the substantials of an element whose content must be empty.
    super(name);
    semiparseEmpty(substantials);
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  @Undocumented
  public Element_xsl_output(@Opt Attributes attrs, TypedSubstantial<Extension>... substantials) throws TdomContentException {
    // In this path set runs inside the delegated constructor, before any attribute is applied.
    // This is the reverse of the no-argument constructor, where initAttrs comes first.
    this(TypedAttribute.__preAtts, substantials);
    // If attrs is null, every field keeps its sentinel.
    if (attrs != null) {
      initAttrsSafe(null, null, attrs);
    }
    // initAttrs is called after the explicit attributes, so an override can still change them.
    initAttrs();
  }

  @SafeVarargs
  public Element_xsl_output(TypedSubstantial<Extension>... substantials) throws TdomContentException {
    // No attributes are applied here. Every field stays unspecified and initAttrs is not called.
    this(TypedAttribute.__preAtts, substantials);
  }

  /**
   * Hook for derived classes, called during construction.
   */
  public void set() {
    // nothing to do by default
  }

  /**
   * Writes the ten attributes in declaration order through a single AttributeEncoder, passing
   * extension through. Nothing else is written, because the element has no content.
   */
  @Override
  public final void encode(EncodingOutputStream s, Extension extension) throws IOException {
    TypedElement.AttributeEncoder ao = new TypedElement.AttributeEncoder(s);
    ao.encode(attr_omit_xml_declaration, extension);
    ao.encode(attr_standalone, extension);
    ao.encode(attr_doctype_system, extension);
    ao.encode(attr_indent, extension);
    ao.encode(attr_media_type, extension);
    ao.encode(attr_cdata_section_elements, extension);
    ao.encode(attr_encoding, extension);
    ao.encode(attr_version, extension);
    ao.encode(attr_method, extension);
    ao.encode(attr_doctype_public, extension);

  }

  static Element_xsl_output decode(DecodingInputStream s, Extension extension) throws TdomContentException, IOException, TdomAttributeException {
    // The count passed here equals the ten ao.encode calls in encode, so the two methods stay in
    // step.
    final Attributes attrs = new TypedElement.AttributeDecoder(s).decode(10);
    // The decoded attributes reach the element through an anonymous subclass whose initAttrs is
    // called by the no-argument constructor, before set runs. Both locations are passed as null
    // because decoded data carries none.
    Element_xsl_output result = new Element_xsl_output() {
      @Override
      protected void initAttrs() {
        initAttrsSafe(null, null, attrs);
      }
    };

    return result;
  }

  /**
   * Empty, because this element never has children to record.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __children) {
  }

  /**
   * Accessor to the attribute <code>omit-xml-declaration</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_omit_xml_declaration getAttr_omit_xml_declaration() {
    // An identity test against the shared sentinel. On the first write access the field is
    // replaced by a private instance made with the no-argument constructor, so changes through the
    // returned object never reach other elements that still share unspecified.
    if (attr_omit_xml_declaration == Attr_omit_xml_declaration.unspecified) {
      attr_omit_xml_declaration = new Attr_omit_xml_declaration();
    }

    return attr_omit_xml_declaration;
  }

  /**
   * Read-access to the attribute <code>omit-xml-declaration</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_omit_xml_declaration readAttr_omit_xml_declaration() {
    // Unlike the get accessor this never allocates. It may therefore return the shared sentinel,
    // which is common to every element that lacks the attribute.
    return attr_omit_xml_declaration;
  }

  /**
   * Accessor to the attribute <code>standalone</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_standalone getAttr_standalone() {
    // Same replace-on-first-access rule as for omit-xml-declaration.
    if (attr_standalone == Attr_standalone.unspecified) {
      attr_standalone = new Attr_standalone();
    }

    return attr_standalone;
  }

  /**
   * Read-access to the attribute <code>standalone</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_standalone readAttr_standalone() {
    // May return the shared standalone sentinel.
    return attr_standalone;
  }

  /**
   * Accessor to the attribute <code>doctype-system</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_doctype_system getAttr_doctype_system() {
    // Swaps the shared sentinel for an own instance before returning it.
    if (attr_doctype_system == Attr_doctype_system.unspecified) {
      attr_doctype_system = new Attr_doctype_system();
    }

    return attr_doctype_system;
  }

  /**
   * Read-access to the attribute <code>doctype-system</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_doctype_system readAttr_doctype_system() {
    // May return the shared doctype-system sentinel.
    return attr_doctype_system;
  }

  /**
   * Accessor to the attribute <code>indent</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_indent getAttr_indent() {
    // Swaps the shared sentinel for an own instance before returning it.
    if (attr_indent == Attr_indent.unspecified) {
      attr_indent = new Attr_indent();
    }

    return attr_indent;
  }

  /**
   * Read-access to the attribute <code>indent</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_indent readAttr_indent() {
    // May return the shared indent sentinel.
    return attr_indent;
  }

  /**
   * Accessor to the attribute <code>media-type</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_media_type getAttr_media_type() {
    // Swaps the shared sentinel for an own instance before returning it.
    if (attr_media_type == Attr_media_type.unspecified) {
      attr_media_type = new Attr_media_type();
    }

    return attr_media_type;
  }

  /**
   * Read-access to the attribute <code>media-type</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_media_type readAttr_media_type() {
    // May return the shared media-type sentinel.
    return attr_media_type;
  }

  /**
   * Accessor to the attribute <code>cdata-section-elements</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_cdata_section_elements getAttr_cdata_section_elements() {
    // Swaps the shared sentinel for an own instance before returning it.
    if (attr_cdata_section_elements == Attr_cdata_section_elements.unspecified) {
      attr_cdata_section_elements = new Attr_cdata_section_elements();
    }

    return attr_cdata_section_elements;
  }

  /**
   * Read-access to the attribute <code>cdata-section-elements</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_cdata_section_elements readAttr_cdata_section_elements() {
    // May return the shared cdata-section-elements sentinel.
    return attr_cdata_section_elements;
  }

  /**
   * Accessor to the attribute <code>encoding</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_encoding getAttr_encoding() {
    // Swaps the shared sentinel for an own instance before returning it.
    if (attr_encoding == Attr_encoding.unspecified) {
      attr_encoding = new Attr_encoding();
    }

    return attr_encoding;
  }

  /**
   * Read-access to the attribute <code>encoding</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_encoding readAttr_encoding() {
    // May return the shared encoding sentinel.
    return attr_encoding;
  }

  /**
   * Accessor to the attribute <code>version</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_version getAttr_version() {
    // Swaps the shared sentinel for an own instance before returning it.
    if (attr_version == Attr_version.unspecified) {
      attr_version = new Attr_version();
    }

    return attr_version;
  }

  /**
   * Read-access to the attribute <code>version</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_version readAttr_version() {
    // May return the shared version sentinel.
    return attr_version;
  }

  /**
   * Accessor to the attribute <code>method</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_method getAttr_method() {
    // Swaps the shared sentinel for an own instance before returning it.
    if (attr_method == Attr_method.unspecified) {
      attr_method = new Attr_method();
    }

    return attr_method;
  }

  /**
   * Read-access to the attribute <code>method</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_method readAttr_method() {
    // May return the shared method sentinel.
    return attr_method;
  }

  /**
   * Accessor to the attribute <code>doctype-public</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_doctype_public getAttr_doctype_public() {
    // Swaps the shared sentinel for an own instance before returning it.
    if (attr_doctype_public == Attr_doctype_public.unspecified) {
      attr_doctype_public = new Attr_doctype_public();
    }

    return attr_doctype_public;
  }

  /**
   * Read-access to the attribute <code>doctype-public</code> on <code>xsl:output</code>.
   */
  @Undocumented
  public final Attr_doctype_public readAttr_doctype_public() {
    // May return the shared doctype-public sentinel.
    return attr_doctype_public;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs() {
    // A fresh array on every call, in the same order as encode. Its entries may be the shared
    // sentinels.
    return new TypedAttribute[]{ attr_omit_xml_declaration, attr_standalone, attr_doctype_system, attr_indent, attr_media_type, attr_cdata_section_elements, attr_encoding, attr_version, attr_method, attr_doctype_public };
  }



  /**
   * Package-level entry point for the DOM path; it simply runs the private DOM constructor.
   */
  static Element_xsl_output parse(org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException {
    return new Element_xsl_output(node, extension, parseListener);
  }




  /**
   * Entry point for the ContentMapping path, used by the parse closure.
   */
  static Element_xsl_output parse(ContentMapping map, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException {
    return new Element_xsl_output(map, extension, parseListener);
  }

  /**
   * The closure is created on the first call and cached in the static field. Its SAX branch goes
   * to the public parse(SAXEventStream) below.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_output, Element, Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_output, Element, Extension, TdomAttributeException>() {

        @Override
        public Element_xsl_output newInstance(ContentMapping map, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException {
          return Element_xsl_output.parse(map, extension, parseListener);
        }

        @Override
        public Element_xsl_output newInstance(SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
          return Element_xsl_output.parse(events, extension, parseListener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Created once and reused. Each newInstance call decodes a fresh element through decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_xsl_output, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_output, Extension, TdomAttributeException>() {
        @Override
        public Element_xsl_output newInstance(DecodingInputStream dec, Extension extension) throws TdomContentException, IOException, TdomAttributeException {
          return Element_xsl_output.decode(dec, extension);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Replaces all ten fields from the SAX attributes. Any attribute that is not found goes back to
   * its sentinel, so this overwrites earlier values rather than merging with them.
   */
  @Override
  protected void initAttrs(Attributes atts) {
    this.attr_omit_xml_declaration = Attr_omit_xml_declaration.from(atts);
    this.attr_standalone = Attr_standalone.from(atts);
    this.attr_doctype_system = Attr_doctype_system.from(atts);
    this.attr_indent = Attr_indent.from(atts);
    this.attr_media_type = Attr_media_type.from(atts);
    this.attr_cdata_section_elements = Attr_cdata_section_elements.from(atts);
    this.attr_encoding = Attr_encoding.from(atts);
    this.attr_version = Attr_version.from(atts);
    this.attr_method = Attr_method.from(atts);
    this.attr_doctype_public = Attr_doctype_public.from(atts);
  }

  /**
   * Zero or more: the loop runs while the next event is an xsl:output start tag. For example, two
   * adjacent xsl:output elements followed by some other element give an array of length 2, and
   * none at all gives an empty array.
   */
  static Element_xsl_output[] parseStar(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
    List<Element_xsl_output> list = new ArrayList<Element_xsl_output>();
    while (lookahead(s, extension, false)) {
      list.add(parse(s, extension, parseListener));
    }
    return list.toArray(new Element_xsl_output[list.size()]);
  }

  static Element_xsl_output[] parsePlus(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
    List<Element_xsl_output> list = new ArrayList<Element_xsl_output>();

    // At least one: the first parse runs without a lookahead, so a missing first element is left
    // to matchStartElement to report.
    do {
      list.add(parse(s, extension, parseListener));
    }
    while (lookahead(s, extension, false));

    return list.toArray(new Element_xsl_output[list.size()]);
  }

  static Element_xsl_output parseOptional(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
    // Returns null, not an empty element, when the next event is not this start tag.
    if (lookahead(s, extension, false)) {
      return parse(s, extension, parseListener);
    }
    else {
      return null;
    }
  }

  /**
   * Only the start tag's namespace name decides the answer. extension and debugContext have no
   * effect on it.
   */
  static boolean lookahead(SAXEventStream s, Extension extension, boolean debugContext) {
    if (s.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_xsl_output parse(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException, TdomAttributeException {

    // The starting location is taken before the start tag is consumed.
    final Location startingPoint = s.getLocation();
    final Attributes atts = matchStartElement(s, name);
    // Items between the start tag and the end tag are collected here. The end tag must follow them
    // directly, since no content is parsed.
    List preTrivia = extractEthereals(s);
    // The ending location is taken before the end tag is matched, so the recorded span ends at the
    // start of the end tag.
    final Location endingPoint = s.getLocation();
    matchEndElement(s, name);
    // Attributes and both locations reach the element through the initAttrs override, which the
    // no-argument constructor calls before set.
    Element_xsl_output result = new Element_xsl_output() {
      @Override
      protected void initAttrs() {
        initAttrsSafe(startingPoint, endingPoint, atts);
      }
    };


    // Items found inside the element are attached to the result as preceding ethereals.
    if (!preTrivia.isEmpty()) {
      result.getPrecedingEthereals().addAll(preTrivia);
    }
    // Items right after the end tag are collected now and stored as trailing ethereals of the
    // result.
    List postTrivia = extractEthereals(s);
    if (!postTrivia.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(postTrivia);
    }


    // The listener is told only after both ethereal lists are attached, and a null listener is
    // skipped.
    if (parseListener != null) parseListener.element(result);
    return result;
  }

  /**
   * The iterator variants work on elements that are already built; they consume and cast those
   * elements instead of parsing events.
   */
  static Element_xsl_output[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    List<Element_xsl_output> list = new ArrayList<Element_xsl_output>();
    while (lookahead(it, false)) {
      list.add(semiparse(it));
    }
    return list.toArray(new Element_xsl_output[list.size()]);
  }

  /**
   * The first semiparse runs unconditionally, so an empty or mismatching iterator throws instead
   * of returning an empty array.
   */
  static Element_xsl_output[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    List<Element_xsl_output> list = new ArrayList<Element_xsl_output>();

    do {
      list.add(semiparse(it));
    }
    while (lookahead(it, false));

    return list.toArray(new Element_xsl_output[list.size()]);
  }

  /**
   * Returns null and leaves the iterator untouched when the next element is not this one.
   */
  static @Opt Element_xsl_output semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    if (lookahead(it, false)) {
      return semiparse(it);
    }
    else {
      return null;
    }
  }

  /**
   * Peeks without consuming. 19 equals TAG_INDEX, so any element whose getTagIndex returns 19
   * matches; for example, a next element reporting another index returns false.
   */
  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean debugContext) {
    if (!it.hasNext()) return false;
    Element next = it.lookahead(0);
    if (next.getTagIndex() == 19) {
      return true;
    }
    else {
      return false;
    }
  }

  static Element_xsl_output semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    if (!it.hasNext()) {
      // An exhausted iterator is reported as end of content.
      throw new TdomContentEndException(null);
    }
    final Element next = it.lookahead(0);
    // The cast relies on tag index 19 belonging to this class, and only then is the element
    // consumed. On a mismatch the iterator is not advanced, and the exception carries the name of
    // the element actually found.
    if (next.getTagIndex() == 19) {
      return (Element_xsl_output) it.next();
    }
    else throw new TdomContentException(null, next.getName());
  }



  @Override
  public void host(Visitor visitor) {
    // Element-level double dispatch: the visitor receives this as Element_xsl_output.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    // The matcher action overload is chosen by the concrete element type.
    matcher.action(this);
  }

  /**
   * Overridden by the anonymous subclasses in decode and parse(SAXEventStream). The no-argument
   * constructor and the attribute-taking semiparsing constructor both call it.
   */
  protected void initAttrs() {
    // hook for subclasses; empty by default
  }

  /**
   * Checks the required attributes; this element has none.
   * 
   * @return this element.
   */
  public final Element_xsl_output checkRequiredAttrs() {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Lists the ten attribute infos in the same order as the fields, encode and __getAllAttrs.
    return new TypedDTD.ElementInfo(name, Element_xsl_output.class, Attr_omit_xml_declaration.getInterfaceInfo(), Attr_standalone.getInterfaceInfo(), Attr_doctype_system.getInterfaceInfo(), Attr_indent.getInterfaceInfo(), Attr_media_type.getInterfaceInfo(), Attr_cdata_section_elements.getInterfaceInfo(), Attr_encoding.getInterfaceInfo(), Attr_version.getInterfaceInfo(), Attr_method.getInterfaceInfo(), Attr_doctype_public.getInterfaceInfo());
  }

}
