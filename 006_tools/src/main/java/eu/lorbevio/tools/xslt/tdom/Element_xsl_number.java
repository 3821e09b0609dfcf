/*
 * Models the XSLT xsl:number element as a typed node that has nine optional string attributes and
 * no child content. An instance can be built from a DOM element, a SAX event stream, a content
 * mapping, a binary decoding stream, or built directly. Each path ends with all nine attribute
 * fields filled; an absent attribute points at its class's shared unspecified instance rather than
 * at null. The nine nested attribute classes follow one pattern and differ only in local name and
 * type. Encoding writes the attributes in a fixed order and decoding reads back exactly nine, and
 * sequence helpers for SAX streams and element iterators pick the element out by qualified name or
 * by tag index.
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
 * The element <code>xsl:number</code>, comprising 9 attributes and no content
 * definition.
 */
@Undocumented
public class Element_xsl_number extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex and compared by the iterator-based lookahead and semiparse to
   * recognize this element among generic Element values; if another element class reported the
   * same index, the cast in semiparse would fail.
   */
  public static final int TAG_INDEX = 37;

  /**
   * Each of the nine attribute fields starts as its class's shared unspecified instance, so an
   * absent attribute is represented by that sentinel and not by null; the constructors and
   * initAttrs(Attributes) replace these with parsed values.
   */
  private Attr_format attr_format = Attr_format.unspecified;
  private Attr_letter_value attr_letter_value = Attr_letter_value.unspecified;
  private Attr_level attr_level = Attr_level.unspecified;
  private Attr_count attr_count = Attr_count.unspecified;
  private Attr_lang attr_lang = Attr_lang.unspecified;
  private Attr_grouping_size attr_grouping_size = Attr_grouping_size.unspecified;
  private Attr_grouping_separator attr_grouping_separator = Attr_grouping_separator.unspecified;
  private Attr_from attr_from = Attr_from.unspecified;
  private Attr_value attr_value = Attr_value.unspecified;

  /**
   * Optional CDATA attribute format with no namespace and no default value; the eight other nested
   * attribute classes repeat this shape exactly, changing only the local name and their own class
   * type.
   */
  @Undocumented
  public static class Attr_format extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      // Empty namespace URI and prefix, so the attribute is looked up by its unqualified local
      // name format, as attributes are written on an element in the XSLT namespace.
      namespaceName = new NamespaceName("", "", "format");
    }

    /**
     * Null means there is no default, so getDefaultValue reports none and an absent attribute
     * stays unspecified rather than taking a value.
     */
    static final String defaultValue = null;

    /**
     * No-argument form used for the unspecified sentinel and by getAttr_format when it needs a
     * fresh instance owned by one element.
     */
    Attr_format()
    {
    }

    /**
     * Builds an attribute holding the given text, handing the inherited safeValues to the
     * superclass together with the value.
     */
    Attr_format(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    /**
     * Shared sentinel meaning the attribute is absent; every element without format points at this
     * one object, which is why the element's getters compare against it by identity.
     */
    public static final Attr_format unspecified;

    static
    {
      // Created in a static block after namespaceName, so by textual order it is ready before any
      // from call can return it; makeUnspecified marks it as the absent state.
      unspecified = new Attr_format();
      unspecified.makeUnspecified();
    }

    /**
     * Double dispatch: passing this fixes the visitor overload for Attr_format at compile time.
     */
    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    /**
     * Same double dispatch for matchers, selecting the action overload for this attribute type.
     */
    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    /**
     * Every update goes through the two-argument setter with safeValues, the same table the value
     * constructor uses, so both paths treat text alike.
     */
    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    /**
     * Empty because the attribute is optional; an absent format never fails a required-attribute
     * check.
     */
    @Override
    public void checkRequired()
    {
    }

    /**
     * Looks up the unqualified name in the DOM element; a missing attribute yields the shared
     * unspecified instance, while any non-null value gets its own new instance.
     */
    @Undocumented
    public static Attr_format from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      return (value != null) ? new Attr_format(value) : unspecified;
    }

    /**
     * SAX counterpart of the DOM factory, used by initAttrs(Attributes); the null test picks
     * between a new instance and the shared sentinel in the same way.
     */
    @Undocumented
    public static Attr_format from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_format(value) : unspecified;
    }

    /**
     * Together with isFixed and getDefaultValue, reports the attribute's declaration: optional,
     * not fixed, no default.
     */
    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    /**
     * Describes this attribute by qualified name and class; the element's getInterfaceInfo
     * collects one of these per attribute.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_format.class);
    }

  }

  /**
   * Same pattern as Attr_format for the attribute letter-value; the hyphen stays in the XML name,
   * while class and field names use an underscore.
   */
  @Undocumented
  public static class Attr_letter_value extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      namespaceName = new NamespaceName("", "", "letter-value");
    }

    static final String defaultValue = null;

    Attr_letter_value()
    {
    }

    Attr_letter_value(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    public static final Attr_letter_value unspecified;

    static
    {
      unspecified = new Attr_letter_value();
      unspecified.makeUnspecified();
    }

    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Returns a new instance only when the element carries letter-value; otherwise the shared
     * sentinel, so identity comparison with unspecified tells whether it was present.
     */
    @Undocumented
    public static Attr_letter_value from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      return (value != null) ? new Attr_letter_value(value) : unspecified;
    }

    @Undocumented
    public static Attr_letter_value from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_letter_value(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_letter_value.class);
    }

  }

  /**
   * Same pattern for the attribute level; its text is stored as plain CDATA, and nothing in this
   * class restricts which words it may hold.
   */
  @Undocumented
  public static class Attr_level extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      namespaceName = new NamespaceName("", "", "level");
    }

    static final String defaultValue = null;

    Attr_level()
    {
    }

    Attr_level(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    public static final Attr_level unspecified;

    static
    {
      unspecified = new Attr_level();
      unspecified.makeUnspecified();
    }

    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present attribute gives a new Attr_level, a missing one the shared sentinel.
     */
    @Undocumented
    public static Attr_level from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      return (value != null) ? new Attr_level(value) : unspecified;
    }

    @Undocumented
    public static Attr_level from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_level(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_level.class);
    }

  }

  /**
   * Same pattern for the attribute count, kept as unparsed text.
   */
  @Undocumented
  public static class Attr_count extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      namespaceName = new NamespaceName("", "", "count");
    }

    static final String defaultValue = null;

    Attr_count()
    {
    }

    Attr_count(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    public static final Attr_count unspecified;

    static
    {
      unspecified = new Attr_count();
      unspecified.makeUnspecified();
    }

    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * A missing count yields the sentinel, so readAttr_count on such an element returns the very
     * object Attr_count.unspecified.
     */
    @Undocumented
    public static Attr_count from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      return (value != null) ? new Attr_count(value) : unspecified;
    }

    @Undocumented
    public static Attr_count from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_count(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_count.class);
    }

  }

  /**
   * Rebuilds all nine fields from a SAX attribute list; an attribute missing from the list resets
   * its field to the shared sentinel, so values set earlier are replaced rather than merged.
   */
  @Override
  protected void initAttrs(Attributes atts)
  {
    attr_format = Attr_format.from(atts);
    attr_letter_value = Attr_letter_value.from(atts);
    attr_level = Attr_level.from(atts);
    attr_count = Attr_count.from(atts);
    attr_lang = Attr_lang.from(atts);
    attr_grouping_size = Attr_grouping_size.from(atts);
    attr_grouping_separator = Attr_grouping_separator.from(atts);
    attr_from = Attr_from.from(atts);
    attr_value = Attr_value.from(atts);
  }

  /**
   * Same pattern for the unqualified attribute lang.
   */
  @Undocumented
  public static class Attr_lang extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      namespaceName = new NamespaceName("", "", "lang");
    }

    static final String defaultValue = null;

    Attr_lang()
    {
    }

    Attr_lang(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    public static final Attr_lang unspecified;

    static
    {
      unspecified = new Attr_lang();
      unspecified.makeUnspecified();
    }

    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    @Undocumented
    public static Attr_lang from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      // Returns the shared sentinel when lang is absent and a new instance when it is present.
      return (value != null) ? new Attr_lang(value) : unspecified;
    }

    @Undocumented
    public static Attr_lang from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_lang(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_lang.class);
    }

  }

  /**
   * Same pattern for grouping-size; the value stays a string, and no numeric conversion or range
   * check happens here, so any text is accepted.
   */
  @Undocumented
  public static class Attr_grouping_size extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      namespaceName = new NamespaceName("", "", "grouping-size");
    }

    static final String defaultValue = null;

    Attr_grouping_size()
    {
    }

    Attr_grouping_size(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    public static final Attr_grouping_size unspecified;

    static
    {
      unspecified = new Attr_grouping_size();
      unspecified.makeUnspecified();
    }

    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    @Undocumented
    public static Attr_grouping_size from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      // A grouping-size that is present, whatever its text, gets its own instance; only a null
      // lookup yields the sentinel.
      return (value != null) ? new Attr_grouping_size(value) : unspecified;
    }

    @Undocumented
    public static Attr_grouping_size from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_grouping_size(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_grouping_size.class);
    }

  }

  /**
   * Same pattern for grouping-separator, stored as plain text.
   */
  @Undocumented
  public static class Attr_grouping_separator extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      namespaceName = new NamespaceName("", "", "grouping-separator");
    }

    static final String defaultValue = null;

    Attr_grouping_separator()
    {
    }

    Attr_grouping_separator(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    public static final Attr_grouping_separator unspecified;

    static
    {
      unspecified = new Attr_grouping_separator();
      unspecified.makeUnspecified();
    }

    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    @Undocumented
    public static Attr_grouping_separator from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      return (value != null) ? new Attr_grouping_separator(value) : unspecified;
    }

    @Undocumented
    public static Attr_grouping_separator from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_grouping_separator(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_grouping_separator.class);
    }

  }

  /**
   * Same pattern for the attribute from; the class name and its factory methods share the word, so
   * Attr_from.from(atts) in initAttrs calls the SAX factory of this class.
   */
  @Undocumented
  public static class Attr_from extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      namespaceName = new NamespaceName("", "", "from");
    }

    static final String defaultValue = null;

    Attr_from()
    {
    }

    Attr_from(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    public static final Attr_from unspecified;

    static
    {
      unspecified = new Attr_from();
      unspecified.makeUnspecified();
    }

    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    @Undocumented
    public static Attr_from from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      return (value != null) ? new Attr_from(value) : unspecified;
    }

    @Undocumented
    public static Attr_from from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_from(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_from.class);
    }

  }

  /**
   * Same pattern for the attribute value, kept as its unevaluated text.
   */
  @Undocumented
  public static class Attr_value extends CDataAttribute implements Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName;

    static
    {
      namespaceName = new NamespaceName("", "", "value");
    }

    static final String defaultValue = null;

    Attr_value()
    {
    }

    Attr_value(@Opt String atVALUE)
    {
      super(safeValues, atVALUE);
    }

    public static final Attr_value unspecified;

    static
    {
      unspecified = new Attr_value();
      unspecified.makeUnspecified();
    }

    @Override
    public void host(Visitor ex)
    {
      ex.visit(this);
    }

    @Override
    public void identify(Matcher ex)
    {
      ex.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    @Undocumented
    public static Attr_value from(org.w3c.dom.Element domElement)
    {
      @Opt
      String value = TypedAttribute.find(domElement, namespaceName);
      return (value != null) ? new Attr_value(value) : unspecified;
    }

    @Undocumented
    public static Attr_value from(org.xml.sax.Attributes saxAtts)
    {
      @Opt
      String value = TypedAttribute.find(saxAtts, namespaceName);
      return (value != null) ? new Attr_value(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_value.class);
    }

  }

  /**
   * Qualified tag as written in stylesheets; matching uses the NamespaceName built below from URI,
   * prefix and local name.
   */
  public static final String TAG_NAME = "xsl:number";
  public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  static final String prefix = "xsl";
  static final String localName = "number";
  /**
   * Used by the constructors and by SAX lookahead, matchStartElement and matchEndElement, which
   * compare on this namespace-qualified name.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * Field initializers have already set all nine fields to unspecified when this body runs; the
   * call to the overridable initAttrs is where the anonymous subclasses in decode and parse load
   * their captured attributes, so it must stay after the field initializers and inside
   * construction.
   */
  @Undocumented
  public Element_xsl_number()
  {
    super(name);
    initAttrs();
    set();
  }

  /**
   * Reads all nine attributes straight from the DOM element after the superclass has taken the
   * element itself.
   */
  private Element_xsl_number(org.w3c.dom.Element domElem, Extension ext, TypedNode.ParseListener<Element> pcContainer)
    throws TdomContentException, TdomAttributeException
  {
    super(domElem);
    attr_format = Attr_format.from(domElem);
    attr_letter_value = Attr_letter_value.from(domElem);
    attr_level = Attr_level.from(domElem);
    attr_count = Attr_count.from(domElem);
    attr_lang = Attr_lang.from(domElem);
    attr_grouping_size = Attr_grouping_size.from(domElem);
    attr_grouping_separator = Attr_grouping_separator.from(domElem);
    attr_from = Attr_from.from(domElem);
    attr_value = Attr_value.from(domElem);
  }

  Element_xsl_number(ContentMapping contentMap, Extension ext,
    TypedNode.ParseListener<Element> pcContainer)
    throws TdomContentException, TdomAttributeException
  {
    // Delegates to the DOM constructor with the element that extractElement takes from the content
    // mapping.
    this(extractElement(contentMap), ext, pcContainer);
  }

  // pre-atts constructor
  @SafeVarargs
  private Element_xsl_number(TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>... substs)
    throws TdomContentException
  {
    super(name);
    // The element has no content definition, so the supplied children are handed to
    // semiparseEmpty; this step is where the declared TdomContentException can arise before set()
    // runs.
    semiparseEmpty(substs);
    set();
  }

  /**
   * Semi-parsing constructor for this class.
   * 
   * @param atts
   *          The attribute list, as a SAX event; may be null.
   * @param substs
   *          The substantial children, as concrete type-safe nodes.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @Undocumented
  public Element_xsl_number(
    @Opt Attributes atts,
    TypedSubstantial<Extension>... substs)
    throws TdomContentException
  {
    // The private constructor runs first, giving field initializers, the empty-content check and
    // set(); the attribute list is applied afterwards without locations, and initAttrs() comes
    // last so a subclass override still runs after it.
    this(TypedAttribute.__preAtts, substs);
    // A null list leaves all nine attributes at the shared unspecified instances.
    if (atts != null)
    {
      initAttrsSafe(null, null, atts);
    }
    initAttrs();
  }

  /**
   * Constructs an object from the given substantial children.
   * 
   * @param substs
   *          The substantial nodes, in original order
   */
  @SafeVarargs
  public Element_xsl_number(TypedSubstantial<Extension>... substs)
    throws TdomContentException
  {
    // Same route without an attribute list, so every attribute stays unspecified.
    this(TypedAttribute.__preAtts, substs);
  }

  /**
   * Empty hook called at the end of the public no-argument and pre-atts constructors; the element
   * has no content fields to set.
   */
  public void set()
  {
  }

  @Override
  public final void encode(EncodingOutputStream dos, Extension ext)
    throws IOException
  {
    // Writes the nine attributes in declaration order, unspecified ones included, each handed to
    // the encoder with the extension; decode reads them back as one SAX attribute list.
    TypedElement.AttributeEncoder atts = new TypedElement.AttributeEncoder(dos);
    atts.encode(attr_format, ext);
    atts.encode(attr_letter_value, ext);
    atts.encode(attr_level, ext);
    atts.encode(attr_count, ext);
    atts.encode(attr_lang, ext);
    atts.encode(attr_grouping_size, ext);
    atts.encode(attr_grouping_separator, ext);
    atts.encode(attr_from, ext);
    atts.encode(attr_value, ext);
  }

  static Element_xsl_number decode(DecodingInputStream dis, Extension ext)
    throws TdomContentException, IOException, TdomAttributeException
  {
    // The count 9 must equal the number of encode calls above; adding or removing an attribute
    // means changing both places.
    final Attributes attrs = new TypedElement.AttributeDecoder(dis).decode(9);
    // An anonymous subclass captures the decoded list and applies it from initAttrs, which the
    // no-argument constructor calls; begin and end locations are passed as null on this path.
    return new Element_xsl_number()
    {
      @Override
      protected void initAttrs()
      {
        initAttrsSafe(null, null, attrs);
      }
    };
  }

  /**
   * The element has no content children, so nothing is appended to the snapshot list.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __result)
  {
  }

  @Override
  public final int getTagIndex()
  {
    // Always the constant 37, used by iterator lookahead instead of an instanceof test.
    return TAG_INDEX;
  }

  /**
   * Replaces the shared sentinel with a fresh instance owned by this element before returning it,
   * so a caller can set a value without altering the sentinel that other elements share; after
   * this call the field is no longer identical to unspecified, even if no value is ever set.
   */
  @Undocumented
  public final Attr_format getAttr_format()
  {
    if (this.attr_format == Attr_format.unspecified)
    {
      this.attr_format = new Attr_format();
    }
    return this.attr_format;
  }

  /**
   * Returns the field as it is, which may be the shared sentinel; a caller that modified the
   * result in that case would change the attribute of every element still pointing at it, so use
   * getAttr_format for writing.
   */
  @Undocumented
  public final Attr_format readAttr_format()
  {
    return this.attr_format;
  }

  /**
   * Same replace-then-return rule as getAttr_format, for letter-value.
   */
  @Undocumented
  public final Attr_letter_value getAttr_letter_value()
  {
    if (this.attr_letter_value == Attr_letter_value.unspecified)
    {
      this.attr_letter_value = new Attr_letter_value();
    }
    return this.attr_letter_value;
  }

  /**
   * May return the shared sentinel; compare with Attr_letter_value.unspecified to test for
   * absence.
   */
  @Undocumented
  public final Attr_letter_value readAttr_letter_value()
  {
    return this.attr_letter_value;
  }

  /**
   * Swaps out the sentinel on first write access for level.
   */
  @Undocumented
  public final Attr_level getAttr_level()
  {
    if (this.attr_level == Attr_level.unspecified)
    {
      this.attr_level = new Attr_level();
    }
    return this.attr_level;
  }

  @Undocumented
  public final Attr_level readAttr_level()
  {
    return this.attr_level;
  }

  /**
   * Swaps out the sentinel on first write access for count.
   */
  @Undocumented
  public final Attr_count getAttr_count()
  {
    if (this.attr_count == Attr_count.unspecified)
    {
      this.attr_count = new Attr_count();
    }
    return this.attr_count;
  }

  @Undocumented
  public final Attr_count readAttr_count()
  {
    return this.attr_count;
  }

  /**
   * Swaps out the sentinel on first write access for lang.
   */
  @Undocumented
  public final Attr_lang getAttr_lang()
  {
    if (this.attr_lang == Attr_lang.unspecified)
    {
      this.attr_lang = new Attr_lang();
    }
    return this.attr_lang;
  }

  @Undocumented
  public final Attr_lang readAttr_lang()
  {
    return this.attr_lang;
  }

  /**
   * Swaps out the sentinel on first write access for grouping-size.
   */
  @Undocumented
  public final Attr_grouping_size getAttr_grouping_size()
  {
    if (this.attr_grouping_size == Attr_grouping_size.unspecified)
    {
      this.attr_grouping_size = new Attr_grouping_size();
    }
    return this.attr_grouping_size;
  }

  @Undocumented
  public final Attr_grouping_size readAttr_grouping_size()
  {
    return this.attr_grouping_size;
  }

  /**
   * Swaps out the sentinel on first write access for grouping-separator.
   */
  @Undocumented
  public final Attr_grouping_separator getAttr_grouping_separator()
  {
    if (this.attr_grouping_separator == Attr_grouping_separator.unspecified)
    {
      this.attr_grouping_separator = new Attr_grouping_separator();
    }
    return this.attr_grouping_separator;
  }

  @Undocumented
  public final Attr_grouping_separator readAttr_grouping_separator()
  {
    return this.attr_grouping_separator;
  }

  /**
   * Swaps out the sentinel on first write access for from.
   */
  @Undocumented
  public final Attr_from getAttr_from()
  {
    if (this.attr_from == Attr_from.unspecified)
    {
      this.attr_from = new Attr_from();
    }
    return this.attr_from;
  }

  @Undocumented
  public final Attr_from readAttr_from()
  {
    return this.attr_from;
  }

  /**
   * Swaps out the sentinel on first write access for value.
   */
  @Undocumented
  public final Attr_value getAttr_value()
  {
    if (this.attr_value == Attr_value.unspecified)
    {
      this.attr_value = new Attr_value();
    }
    return this.attr_value;
  }

  /**
   * Read-only view of value; may be the shared sentinel.
   */
  @Undocumented
  public final Attr_value readAttr_value()
  {
    return this.attr_value;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Builds a new array on each call, in the same order as encode and getInterfaceInfo;
    // unspecified attributes appear as their shared sentinels.
    return new TypedAttribute[]
    {
        this.attr_format,
        this.attr_letter_value,
        this.attr_level,
        this.attr_count,
        this.attr_lang,
        this.attr_grouping_size,
        this.attr_grouping_separator,
        this.attr_from,
        this.attr_value,
    };
  }

  static Element_xsl_number parse(org.w3c.dom.Element domElem, Extension ext, TypedNode.ParseListener<Element> pcContainer)
    throws TdomContentException, TdomAttributeException
  {
    // Entry point for DOM input; equivalent to the private DOM constructor.
    return new Element_xsl_number(domElem, ext, pcContainer);
  }

  // from content mapper
  static Element_xsl_number parse(ContentMapping contentMap, Extension ext,
    TypedNode.ParseListener<Element> pcContainer)
    throws TdomContentException, TdomAttributeException
  {
    // Entry point for the content-mapper path, going through extractElement and then the DOM
    // constructor.
    return new Element_xsl_number(contentMap, ext, pcContainer);
  }

  /**
   * Factories created on first request by the getters below and reused afterwards; null until
   * then.
   */
  private static TypedContent.ParsingConstructor<? extends Element_xsl_number, Element, Extension, TdomAttributeException> parseClosure = null;
  private static TypedContent.DecodingConstructor<? extends Element_xsl_number, Extension, TdomAttributeException> decodeClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_xsl_number, Element, Extension, TdomAttributeException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // One ParsingConstructor serving both inputs: the content-mapping method and the SAX method
      // each forward to the matching static parse overload.
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_number, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_number newInstance(ContentMapping contentMap, Extension ext,
                                              TypedNode.ParseListener<Element> pcContainer)
            throws TdomContentException, TdomAttributeException
        {
          return Element_xsl_number.parse(contentMap, ext, pcContainer);
        }

        @Override
        public Element_xsl_number newInstance(SAXEventStream saxStream, Extension ext,
                                              TypedNode.ParseListener<Element> pcContainer)
            throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          return Element_xsl_number.parse(saxStream, ext, pcContainer);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_xsl_number, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Lets generic decoding code build this element through decode without naming the class.
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_number, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_number newInstance(DecodingInputStream dis, Extension ext)
            throws TdomContentException, IOException, TdomAttributeException
        {
          return Element_xsl_number.decode(dis, ext);
        }
      };
    }
    return decodeClosure;
  }

  static Element_xsl_number[] parseStar(SAXEventStream saxStream, Extension ext,
    TypedNode.ParseListener<Element> pcContainer)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Zero or more: loops while the next start tag is xsl:number and returns an empty array, not
    // null, when none follows; for example, two consecutive xsl:number elements followed by
    // another tag yield an array of length 2.
    List<Element_xsl_number> result = new ArrayList<Element_xsl_number>();
    while (lookahead(saxStream, ext, false))
    {
      Element_xsl_number member = parse(saxStream, ext, pcContainer);
      result.add(member);
    }
    return result.toArray(new Element_xsl_number[result.size()]);
  }

  static Element_xsl_number[] parsePlus(SAXEventStream saxStream, Extension ext,
    TypedNode.ParseListener<Element> pcContainer)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // One or more: the first element is parsed without a lookahead check, so if the stream does
    // not begin with xsl:number, the error is reported by parse when it matches the start element.
    List<Element_xsl_number> result = new ArrayList<Element_xsl_number>();
    do
    {
      Element_xsl_number member = parse(saxStream, ext, pcContainer);
      result.add(member);
    } while (lookahead(saxStream, ext, false));
    return result.toArray(new Element_xsl_number[result.size()]);
  }

  static Element_xsl_number parseOptional(SAXEventStream saxStream, Extension ext,
    TypedNode.ParseListener<Element> pcContainer)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Returns null when the next element is not xsl:number.
    if (lookahead(saxStream, ext, false))
      return parse(saxStream, ext, pcContainer);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream saxStream, Extension ext, boolean allowEthereals)
  {
    // Decides only on the qualified name of the next start element.
    if (saxStream.lookaheadStartElement(name))
    {
      return true;
    }
    return false;
  }

  public static Element_xsl_number parse(SAXEventStream stream, Extension ext,
    TypedNode.ParseListener<Element> pcContainer)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // The begin location is taken before the start tag is consumed and the end location after the
    // inner ethereals, just before the end tag; both are later handed to initAttrsSafe.
    final Location begin = stream.getLocation();
    final Attributes attrs = matchStartElement(stream, name);
    // With no content model, only the ethereals collected here are taken between the start and end
    // tags; they are attached below as this element's preceding ethereals.
    List leadingEthereals = extractEthereals(stream);
    final Location end = stream.getLocation();
    matchEndElement(stream, name);
    // construct the result object
    Element_xsl_number result = new Element_xsl_number()
    {
      // The captured attributes and locations are applied from initAttrs while the no-argument
      // constructor runs, so the result already carries them when it is returned.
      @Override
      protected void initAttrs()
      {
        initAttrsSafe(begin, end, attrs);
      }
    };
    if (!leadingEthereals.isEmpty())
    {
      result.getPrecedingEthereals().addAll(leadingEthereals);
    }
    // Ethereals after the end tag are also taken by this element and stored as trailing ethereals
    // in its ethereal container.
    List trailingEthereals = extractEthereals(stream);
    if (!trailingEthereals.isEmpty())
    {
      result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    }
    // The listener is optional; when given, it is notified with the finished element after its
    // ethereals are attached.
    if (pcContainer != null)
    {
      pcContainer.element(result);
    }
    return result;
  }

  static Element_xsl_number[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
    throws TdomContentException
  {
    // Iterator counterpart of parseStar over elements that are already built; it takes matching
    // elements and stops at the first one with another tag index, leaving it in place.
    List<Element_xsl_number> result = new ArrayList<Element_xsl_number>();
    while (lookahead(it, false))
    {
      Element_xsl_number member = semiparse(it);
      result.add(member);
    }
    return result.toArray(new Element_xsl_number[result.size()]);
  }

  static Element_xsl_number[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
    throws TdomContentException
  {
    List<Element_xsl_number> result = new ArrayList<Element_xsl_number>();
    // First element taken unconditionally, so an empty iterator or a mismatched first element is
    // reported by semiparse.
    do
    {
      Element_xsl_number member = semiparse(it);
      result.add(member);
    } while (lookahead(it, false));
    return result.toArray(new Element_xsl_number[result.size()]);
  }

  @Opt
  static Element_xsl_number semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
    throws TdomContentException
  {
    // Returns null when the next element is missing or has another tag index.
    if (lookahead(it, false))
      return semiparse(it);
    else
      return null;
  }

  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean allowEthereals)
  {
    // Checks hasNext first, so an exhausted iterator gives false instead of a lookahead call; the
    // element at position 0 is inspected, not consumed.
    if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    return false;
  }

  static Element_xsl_number semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
    throws TdomContentException
  {
    // Running out of elements raises TdomContentEndException, separate from the
    // TdomContentException that carries a mismatched element's name.
    if (!it.hasNext())
    {
      throw new TdomContentEndException(null);
    }
    Element element = it.lookahead(0);
    if (element.getTagIndex() == TAG_INDEX)
    {
      // The cast relies on TAG_INDEX identifying this class among the elements in the iterator.
      return (Element_xsl_number) it.next();
    }
    else
    {
      throw new TdomContentException(null, element.getName());
    }
  }

  /**
   * Double dispatch to the visitor's overload for this element.
   */
  @Override
  public void host(Visitor ex)
  {
    ex.visit(this);
  }

  /**
   * Double dispatch to the matcher's action for this element.
   */
  @Override
  public void identify(BaseMatcher ex)
  {
    ex.action(this);
  }

  /**
   * Empty hook; the no-argument and semiparsing constructors call it, and the anonymous subclasses
   * in decode and parse override it to apply their attributes.
   */
  protected void initAttrs()
  {
  }

  /**
   * This element has no required attributes; returns this object unchanged.
   */
  public final Element_xsl_number checkRequiredAttrs()
  {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Lists the nine attribute descriptors in the same order as the fields, encode and
    // __getAllAttrs.
    return new TypedDTD.ElementInfo(name,
        Element_xsl_number.class,
        Attr_format.getInterfaceInfo(),
        Attr_letter_value.getInterfaceInfo(),
        Attr_level.getInterfaceInfo(),
        Attr_count.getInterfaceInfo(),
        Attr_lang.getInterfaceInfo(),
        Attr_grouping_size.getInterfaceInfo(),
        Attr_grouping_separator.getInterfaceInfo(),
        Attr_from.getInterfaceInfo(),
        Attr_value.getInterfaceInfo());
  }

}
