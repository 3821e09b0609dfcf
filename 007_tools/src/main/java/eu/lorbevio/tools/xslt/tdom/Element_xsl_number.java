/*
 * Typed model of the xsl:number element, which has no content and nine optional string attributes,
 * each held as a nested CDataAttribute subclass with one shared "unspecified" sentinel. Instances
 * come from a DOM element, a content mapping, a SAX event stream, a binary decoding stream, or
 * direct construction. The parsing and decoding routes fill the nine attribute fields from their
 * source and leave the sentinel wherever an attribute is absent. The get accessors replace a
 * sentinel with a fresh attribute before returning it, while the read accessors return the field
 * as it stands. encode and decode must list the attributes in step, and the sequence helpers read
 * zero, one or many consecutive instances, recognising them by qualified name in a SAX stream or
 * by tag index among already built elements.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implements Visitable and Matchable so that visitors and matchers reach the overloads for this
 * exact type through host and identify, not through the generic Element path.
 */
@User
public class Element_xsl_number extends Element
    implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
               Matchable<eu.lorbevio.tools.xslt.tdom.BaseMatcher>
{
  /**
   * Typed holder for the count attribute; the other eight nested classes repeat this pattern with
   * their own name, so a change to one usually has to be copied to all nine.
   */
  @User
  public static class Attr_count extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "", "count");

    /**
     * With no default, an absent count has no value; getDefaultValue reports null, and the no-arg
     * constructor starts with a null value.
     */
    static final String defaultValue = null;

    /**
     * Shared by every element whose count is absent, and compared by identity in getAttr_count and
     * by callers of readAttr_count. It must never be modified, because a change would appear on
     * every element that points at it.
     */
    public static final Attr_count unspecified = new Attr_count();
    static {
      // Runs once during class initialisation, so the sentinel is already marked when from first
      // returns it.
      unspecified.makeUnspecified();
    }

    /**
     * Used by getAttr_count to make a private, mutable replacement for the shared sentinel.
     */
    public Attr_count()
    {
      super(name, defaultValue);
    }

    public Attr_count(String initialValue)
    {
      super(name, initialValue);
    }

    /**
     * Double dispatch: the visitor's overload for Attr_count is chosen at compile time here, so
     * the visitor needs no type test.
     */
    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    /**
     * Empty because the attribute is optional, so its absence is never an error.
     */
    @Override
    public void checkRequired()
    {
    }

    /**
     * Returns a new instance only when the attribute is present. For example, count="para" gives
     * new Attr_count("para"), and a missing attribute gives the shared sentinel without any
     * allocation.
     */
    @User
    public static Attr_count from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element, Attr_count.name);
      return value != null ? new Attr_count(value) : unspecified;
    }

    /**
     * Same rule as the DOM overload, read from SAX attributes; this is what initAttrs(Attributes)
     * uses during SAX parsing and decoding.
     */
    @User
    public static Attr_count from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_count.name);
      return value != null ? new Attr_count(value) : unspecified;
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

    /**
     * Adds only the annotation; the clearing itself is the superclass's.
     */
    @Override
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    /**
     * Pairs the attribute name with its class; Element_xsl_number.getInterfaceInfo collects all
     * nine of these.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_count.name, Attr_count.class);
    }
  }

  /**
   * Holder for the format attribute, built the same way as Attr_count, with no default and a
   * shared sentinel for absence.
   */
  @User
  public static class Attr_format extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "", "format");

    static final String defaultValue = null;

    /**
     * Shared absent-value sentinel for format; getAttr_format swaps it out before handing a
     * mutable object to a caller.
     */
    public static final Attr_format unspecified = new Attr_format();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_format()
    {
      super(name, defaultValue);
    }

    public Attr_format(String initialValue)
    {
      super(name, initialValue);
    }

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present format gives a fresh instance, absent gives the sentinel.
     */
    @User
    public static Attr_format from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element, Attr_format.name);
      return value != null ? new Attr_format(value) : unspecified;
    }

    @User
    public static Attr_format from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_format.name);
      return value != null ? new Attr_format(value) : unspecified;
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
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_format.name, Attr_format.class);
    }
  }

  /**
   * Holder for the from attribute. The class name matches the static factory name from, so calls
   * read Attr_from.from(...).
   */
  @User
  public static class Attr_from extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "", "from");

    static final String defaultValue = null;

    public static final Attr_from unspecified = new Attr_from();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_from()
    {
      super(name, defaultValue);
    }

    public Attr_from(String initialValue)
    {
      super(name, initialValue);
    }

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present from gives a fresh instance, absent gives the sentinel.
     */
    @User
    public static Attr_from from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element, Attr_from.name);
      return value != null ? new Attr_from(value) : unspecified;
    }

    @User
    public static Attr_from from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_from.name);
      return value != null ? new Attr_from(value) : unspecified;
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
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_from.name, Attr_from.class);
    }
  }

  /**
   * Holder for grouping-separator, with the same optional, no-default shape.
   */
  @User
  public static class Attr_grouping_separator extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    /**
     * The local name keeps its hyphen and an empty namespace, so lookups match the literal
     * attribute name grouping-separator.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "",
                                                               "grouping-separator");

    static final String defaultValue = null;

    public static final Attr_grouping_separator unspecified =
        new Attr_grouping_separator();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_grouping_separator()
    {
      super(name, defaultValue);
    }

    public Attr_grouping_separator(String initialValue)
    {
      super(name, initialValue);
    }

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present grouping-separator gives a fresh instance, absent gives the sentinel.
     */
    @User
    public static Attr_grouping_separator from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element,
                                         Attr_grouping_separator.name);
      return value != null ? new Attr_grouping_separator(value) : unspecified;
    }

    @User
    public static Attr_grouping_separator from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_grouping_separator.name);
      return value != null ? new Attr_grouping_separator(value) : unspecified;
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
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_grouping_separator.name,
                                        Attr_grouping_separator.class);
    }
  }

  /**
   * Holder for grouping-size. The value is kept as character data, so no numeric check happens
   * here.
   */
  @User
  public static class Attr_grouping_size extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "",
                                                               "grouping-size");

    static final String defaultValue = null;

    public static final Attr_grouping_size unspecified = new Attr_grouping_size();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_grouping_size()
    {
      super(name, defaultValue);
    }

    public Attr_grouping_size(String initialValue)
    {
      super(name, initialValue);
    }

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present grouping-size gives a fresh instance, absent gives the sentinel.
     */
    @User
    public static Attr_grouping_size from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element, Attr_grouping_size.name);
      return value != null ? new Attr_grouping_size(value) : unspecified;
    }

    @User
    public static Attr_grouping_size from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_grouping_size.name);
      return value != null ? new Attr_grouping_size(value) : unspecified;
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
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_grouping_size.name,
                                        Attr_grouping_size.class);
    }
  }

  /**
   * Holder for the lang attribute, in the no-namespace form lang rather than xml:lang.
   */
  @User
  public static class Attr_lang extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "", "lang");

    static final String defaultValue = null;

    public static final Attr_lang unspecified = new Attr_lang();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_lang()
    {
      super(name, defaultValue);
    }

    public Attr_lang(String initialValue)
    {
      super(name, initialValue);
    }

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present lang gives a fresh instance, absent gives the sentinel.
     */
    @User
    public static Attr_lang from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element, Attr_lang.name);
      return value != null ? new Attr_lang(value) : unspecified;
    }

    @User
    public static Attr_lang from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_lang.name);
      return value != null ? new Attr_lang(value) : unspecified;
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
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_lang.name, Attr_lang.class);
    }
  }

  /**
   * Holder for letter-value, with the same optional, no-default shape.
   */
  @User
  public static class Attr_letter_value extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "",
                                                               "letter-value");

    static final String defaultValue = null;

    public static final Attr_letter_value unspecified =
        new Attr_letter_value();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_letter_value()
    {
      super(name, defaultValue);
    }

    public Attr_letter_value(String initialValue)
    {
      super(name, initialValue);
    }

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present letter-value gives a fresh instance, absent gives the sentinel.
     */
    @User
    public static Attr_letter_value from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element,
                                         Attr_letter_value.name);
      return value != null ? new Attr_letter_value(value) : unspecified;
    }

    @User
    public static Attr_letter_value from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_letter_value.name);
      return value != null ? new Attr_letter_value(value) : unspecified;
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
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_letter_value.name,
                                        Attr_letter_value.class);
    }
  }

  /**
   * Holder for level. It is held as free text, so no list of allowed values is enforced here.
   */
  @User
  public static class Attr_level extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "", "level");

    static final String defaultValue = null;

    public static final Attr_level unspecified = new Attr_level();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_level()
    {
      super(name, defaultValue);
    }

    public Attr_level(String initialValue)
    {
      super(name, initialValue);
    }

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present level gives a fresh instance, absent gives the sentinel.
     */
    @User
    public static Attr_level from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element, Attr_level.name);
      return value != null ? new Attr_level(value) : unspecified;
    }

    @User
    public static Attr_level from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_level.name);
      return value != null ? new Attr_level(value) : unspecified;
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
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_level.name, Attr_level.class);
    }
  }

  /**
   * Holder for the value attribute, kept as an unparsed string.
   */
  @User
  public static class Attr_value extends CDataAttribute
      implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "", "value");

    static final String defaultValue = null;

    public static final Attr_value unspecified = new Attr_value();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_value()
    {
      super(name, defaultValue);
    }

    public Attr_value(String initialValue)
    {
      super(name, initialValue);
    }

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.Matcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * Present value gives a fresh instance, absent gives the sentinel.
     */
    @User
    public static Attr_value from(org.w3c.dom.Element element)
    {
      String value = CDataAttribute.find(element, Attr_value.name);
      return value != null ? new Attr_value(value) : unspecified;
    }

    @User
    public static Attr_value from(org.xml.sax.Attributes atts)
    {
      String value = CDataAttribute.find(atts, Attr_value.name);
      return value != null ? new Attr_value(value) : unspecified;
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
    @User
    public void clearValue()
    {
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(Attr_value.name, Attr_value.class);
    }
  }

  /**
   * All nine fields start as sentinels, so an element built with no source reports every attribute
   * as unspecified until a constructor or initAttrs overwrites the field.
   */
  private Attr_count attr_count = Attr_count.unspecified;

  private Attr_grouping_separator attr_grouping_separator =
      Attr_grouping_separator.unspecified;

  private Attr_letter_value attr_letter_value = Attr_letter_value.unspecified;

  private Attr_level attr_level = Attr_level.unspecified;

  private Attr_lang attr_lang = Attr_lang.unspecified;

  private Attr_format attr_format = Attr_format.unspecified;

  private Attr_grouping_size attr_grouping_size =
      Attr_grouping_size.unspecified;

  private Attr_value attr_value = Attr_value.unspecified;

  private Attr_from attr_from = Attr_from.unspecified;

  public static final String TAG_NAME = "xsl:number";

  /**
   * Returned by getTagIndex and compared in lookahead and semiparse, which recognise instances by
   * this integer alone before casting.
   */
  public static final int TAG_INDEX = 31;

  static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

  static final String prefix = "xsl";

  static final String localName = "number";

  /**
   * Qualified name that SAX matching uses and that the semiparse error messages print.
   */
  public static final NamespaceName name =
      new NamespaceName("http://www.w3.org/1999/XSL/Transform", "xsl",
                        "number");

//  Constructors {{{
  public Element_xsl_number()
  {
    // The attribute field initialisers run after super returns and before initAttrs, so when an
    // anonymous subclass overrides initAttrs (as in decode and parse), its values are not
    // overwritten by the sentinel defaults; set runs last.
    super(Element_xsl_number.name);
    initAttrs();
    set();
  }

  /**
   * Reads each of the nine attributes straight from the DOM element, so each field ends up as
   * either a fresh attribute or its sentinel.
   */
  private Element_xsl_number(org.w3c.dom.Element element,
                             Extension __extension,
                             TypedNode.ParseListener<Element> __listener)
      throws TDOMException
  {
    super(element);
    this.attr_count = Attr_count.from(element);
    this.attr_grouping_separator = Attr_grouping_separator.from(element);
    this.attr_letter_value = Attr_letter_value.from(element);
    this.attr_level = Attr_level.from(element);
    this.attr_lang = Attr_lang.from(element);
    this.attr_format = Attr_format.from(element);
    this.attr_grouping_size = Attr_grouping_size.from(element);
    this.attr_value = Attr_value.from(element);
    this.attr_from = Attr_from.from(element);
  }

  Element_xsl_number(ContentMapping mapping, Extension __extension,
                     TypedNode.ParseListener<Element> __listener)
      throws TDOMException
  {
    // Converts the mapping to a DOM element and takes the DOM route, so both routes fill
    // attributes the same way.
    this(extractElement(mapping), __extension, __listener);
  }
  
    @SafeVarargs
  public Element_xsl_number(TypedSubstantial<Extension> ... __intercalary) throws TDOMException {
    // Passes null attributes, so every field keeps its sentinel.
    this(null, __intercalary);
  }
  
    @SafeVarargs
  @SemiparsingConstructor
    public Element_xsl_number(@Opt Attributes atts, TypedSubstantial<Extension> ... __intercalary) throws TDOMException {
        // Sets the name first; the optional SAX attributes are copied only when given, then
        // initAttrs() runs in both cases.
        super(Element_xsl_number.name);
        if (atts != null) {
            initAttrs(atts);
        }
        initAttrs();
    // Handles any intercalary nodes; this runs after the attributes are in place and before set.
    semiparseEmpty(__intercalary);
        set();
    }
  // }}} Constructors

  /** This method is invoked after the element has been constructed, but
   * before it is returned from constructor call.
   */
  public void set()
  {
  }

  /**
   * Writes all nine attributes in a fixed order, sentinels included; decode reads them back, so
   * reordering or adding here needs the same change there.
   */
  @Override
  public final void encode(EncodingOutputStream out,
                           Extension __extension)
      throws IOException
  {
    TypedElement.AttributeEncoder aenc = new TypedElement.AttributeEncoder(out);
    aenc.encode(attr_count, __extension);
    aenc.encode(attr_grouping_separator, __extension);
    aenc.encode(attr_letter_value, __extension);
    aenc.encode(attr_level, __extension);
    aenc.encode(attr_lang, __extension);
    aenc.encode(attr_format, __extension);
    aenc.encode(attr_grouping_size, __extension);
    aenc.encode(attr_value, __extension);
    aenc.encode(attr_from, __extension);
  }

  /** Decodes an instance; the attributes that encode wrote are read back here.
   */
  static Element_xsl_number decode(DecodingInputStream in,
                                   Extension __extension)
      throws IOException
  {
    Element_xsl_number result;
    // The 9 equals the number of encode calls in encode, so the two must change together.
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(9);
    // The anonymous subclass redirects the initAttrs() step of the no-arg constructor to the
    // decoded attributes, which fills the fields during construction.
    result = new Element_xsl_number()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    return result;
  }

  /**
   * Empty because the element has no child content to add to the list.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
  }

  /**
   * Lets code that sees a plain Element test for this type with an integer compare, as the
   * semiparse helpers do.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /**
   * When count is the sentinel, a new empty Attr_count replaces it, so a caller can set a value
   * without touching the shared sentinel. A second call returns that same new object.
   */
  @User
  public final Attr_count getAttr_count()
  {
    if (this.attr_count == Attr_count.unspecified)
      this.attr_count = new Attr_count();
    return attr_count;
  }

  /**
   * May return the shared sentinel; test presence with == Attr_count.unspecified and never modify
   * the result.
   */
  @User
  public final Attr_count readAttr_count()
  {
    return attr_count;
  }

  @User
  public final Attr_grouping_separator getAttr_grouping_separator()
  {
    // Swaps the sentinel for a private instance before returning it, as getAttr_count does.
    if (this.attr_grouping_separator ==
        Attr_grouping_separator.unspecified)
      this.attr_grouping_separator = new Attr_grouping_separator();
    return attr_grouping_separator;
  }

  @User
  public final Attr_grouping_separator readAttr_grouping_separator()
  {
    // May return the shared sentinel, so the result is for reading only.
    return attr_grouping_separator;
  }

  @User
  public final Attr_letter_value getAttr_letter_value()
  {
    // Swaps the sentinel for a private instance before returning it.
    if (this.attr_letter_value == Attr_letter_value.unspecified)
      this.attr_letter_value = new Attr_letter_value();
    return attr_letter_value;
  }

  @User
  public final Attr_letter_value readAttr_letter_value()
  {
    // May return the shared sentinel, so the result is for reading only.
    return attr_letter_value;
  }

  @User
  public final Attr_level getAttr_level()
  {
    // Swaps the sentinel for a private instance before returning it.
    if (this.attr_level == Attr_level.unspecified)
      this.attr_level = new Attr_level();
    return attr_level;
  }

  @User
  public final Attr_level readAttr_level()
  {
    // May return the shared sentinel, so the result is for reading only.
    return attr_level;
  }

  @User
  public final Attr_lang getAttr_lang()
  {
    // Swaps the sentinel for a private instance before returning it.
    if (this.attr_lang == Attr_lang.unspecified)
      this.attr_lang = new Attr_lang();
    return attr_lang;
  }

  @User
  public final Attr_lang readAttr_lang()
  {
    // May return the shared sentinel, so the result is for reading only.
    return attr_lang;
  }

  @User
  public final Attr_format getAttr_format()
  {
    // Swaps the sentinel for a private instance before returning it.
    if (this.attr_format == Attr_format.unspecified)
      this.attr_format = new Attr_format();
    return attr_format;
  }

  @User
  public final Attr_format readAttr_format()
  {
    // May return the shared sentinel, so the result is for reading only.
    return attr_format;
  }

  @User
  public final Attr_grouping_size getAttr_grouping_size()
  {
    // Swaps the sentinel for a private instance before returning it.
    if (this.attr_grouping_size == Attr_grouping_size.unspecified)
      this.attr_grouping_size = new Attr_grouping_size();
    return attr_grouping_size;
  }

  @User
  public final Attr_grouping_size readAttr_grouping_size()
  {
    // May return the shared sentinel, so the result is for reading only.
    return attr_grouping_size;
  }

  @User
  public final Attr_value getAttr_value()
  {
    // Swaps the sentinel for a private instance before returning it.
    if (this.attr_value == Attr_value.unspecified)
      this.attr_value = new Attr_value();
    return attr_value;
  }

  @User
  public final Attr_value readAttr_value()
  {
    // May return the shared sentinel, so the result is for reading only.
    return attr_value;
  }

  @User
  public final Attr_from getAttr_from()
  {
    // Swaps the sentinel for a private instance before returning it.
    if (this.attr_from == Attr_from.unspecified)
      this.attr_from = new Attr_from();
    return attr_from;
  }

  @User
  public final Attr_from readAttr_from()
  {
    // May return the shared sentinel, so the result is for reading only.
    return attr_from;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Builds a new array on each call in the same order as encode; unspecified attributes appear
    // as their sentinels, not as null.
    return new TypedAttribute[] {
      this.attr_count,
      this.attr_grouping_separator,
      this.attr_letter_value,
      this.attr_level,
      this.attr_lang,
      this.attr_format,
      this.attr_grouping_size,
      this.attr_value,
      this.attr_from
    };
  }

//  Parsing {{{
  static Element_xsl_number parse(org.w3c.dom.Element element,
                                  Extension __extension,
                                  TypedNode.ParseListener<Element> __listener)
      throws TDOMException
  {
    // The DOM entry point simply wraps the private constructor.
    return new Element_xsl_number(element, __extension, __listener);
  }

//  ContentMapping {{{
  static Element_xsl_number parse(ContentMapping mapping,
                                  Extension __extension,
                                  TypedNode.ParseListener<Element> __listener)
      throws TDOMException
  {
    // Content-mapping entry point; it delegates through extractElement to the DOM path.
    return new Element_xsl_number(mapping, __extension, __listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_xsl_number,
                                                 Element, Extension>
      parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_xsl_number,
                                         Element, Extension> getParseClosure()
  {
    // Built on the first call and then reused from the static field, so later calls allocate
    // nothing.
    if (parseClosure == null) { 
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_number,
                                                         Element, Extension>()
      {
        @Override
        public Element_xsl_number newInstance(ContentMapping mapping,
                                              Extension
                                                  ext,
                                              TypedNode.ParseListener<Element> listener
                                              ) throws TDOMException {
            // The mapping route goes to the ContentMapping parse overload.
            return Element_xsl_number.parse(mapping,
                                                                ext, listener);
        }
          @Override
          public Element_xsl_number newInstance(
                  SAXEventStream stream,
                  Extension ext,
                  TypedNode.ParseListener<Element> listener
                  ) throws TDOMException
          {
              // The stream route goes to the public SAX parse, which matches start and end tags.
              return Element_xsl_number.parse(stream, ext, listener);
          }
      };
    }
    return parseClosure;
  } // end of getParseClosure()

  private static TypedContent.DecodingConstructor<? extends Element_xsl_number,
                                                  Extension>
      decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_xsl_number,
                                          Extension> getDecodeClosure()
  {
    // Built lazily and cached, like the parse closure.
    if (decodeClosure == null) { 
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_number,
                                                           Extension>()
      {
        @Override
        public Element_xsl_number newInstance(DecodingInputStream in,
                                              Extension ext)
            throws IOException
        {
          // Delegates to decode, which reads the nine attributes that encode wrote.
          return Element_xsl_number.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  } // end of getDecodeClosure()
  // }}} ContentMapping

    @Override
    protected void initAttrs(Attributes atts)
    {
        // Every field is reassigned, so an attribute missing from atts falls back to its sentinel
        // even if a value was set earlier. For example, atts holding only level leaves the other
        // eight unspecified.
        this.attr_count = Attr_count.from(atts);
        this.attr_grouping_separator = Attr_grouping_separator.from(atts);
        this.attr_letter_value = Attr_letter_value.from(atts);
        this.attr_level = Attr_level.from(atts);
        this.attr_lang = Attr_lang.from(atts);
        this.attr_format = Attr_format.from(atts);
        this.attr_grouping_size = Attr_grouping_size.from(atts);
        this.attr_value = Attr_value.from(atts);
        this.attr_from = Attr_from.from(atts);
    }

  /**
   * Sequence type: Element_xsl_number*
   */
  static Element_xsl_number[] parseStar(SAXEventStream stream,
                                        Extension __extension,
                                        TypedNode.ParseListener<Element> __listener)
      throws TDOMException
  {
    // Repeats while the next event is an xsl:number start tag; if there is none, the result is an
    // empty array, not null.
    List<Element_xsl_number> c = new ArrayList<Element_xsl_number>();
    while (lookahead(stream, __extension, false)) {
      c.add(parse(stream, __extension, __listener));
    }
    return c.toArray(new Element_xsl_number[c.size()]);
  }

  /**
   * Sequence type: Element_xsl_number+
   */
  static Element_xsl_number[] parsePlus(SAXEventStream stream,
                                        Extension __extension,
                                        TypedNode.ParseListener<Element> __listener)
      throws TDOMException
  {
    List<Element_xsl_number> c = new ArrayList<Element_xsl_number>();
    // The first parse runs without a lookahead, so a missing element fails inside
    // matchStartElement and at least one element is guaranteed.
    do {
      c.add(parse(stream, __extension, __listener));
    } while (lookahead(stream, __extension, false));
    return c.toArray(new Element_xsl_number[c.size()]);
  }

  /**
   * Sequence type: Element_xsl_number?
   */
  static Element_xsl_number parseOptional(SAXEventStream stream,
                                          Extension __extension,
                                          TypedNode.ParseListener<Element> __listener)
      throws TDOMException
  {
    // Returns null instead of throwing when the next start tag is not xsl:number.
    if (lookahead(stream, __extension, false)) {
      return parse(stream, __extension, __listener);
    }
    return null;
  }

  /**
   * Note: the 'strict' flag is not used.
   */
  static boolean lookahead(SAXEventStream stream,
                           Extension __extension,
                           boolean strict)
  {
    // Matches on the qualified name only, with namespace URI, prefix and local name taken from the
    // name constant.
    if (stream.lookaheadStartElement(Element_xsl_number.name))
      return true;
    else
      return false;
  }

  public static Element_xsl_number parse(SAXEventStream stream,
                                         Extension __extension,
                                         TypedNode.ParseListener<Element> __listener)
      throws TDOMException
  {
    // The start location is read before the start tag is consumed, and the end location after it.
    // The end tag is matched right after the start tag, so the element is expected to have no
    // content.
    Location startLocation = stream.getLocation();
    final Attributes attrs = matchStartElement(stream,
                                               Element_xsl_number.name);
    Location endLocation = stream.getLocation();
    matchEndElement(stream, Element_xsl_number.name);
    // As in decode, the override makes construction pull its attributes from the matched start
    // tag.
    Element_xsl_number result =
        new Element_xsl_number()
    {
        @Override
        protected void initAttrs()
        {
            initAttrs(attrs);
        }
    } ;
    // The location is set before the listener is notified, so a listener can already read it.
    result.setLocation(startLocation, endLocation);
    if (__listener != null)
      __listener.element(result);
    return result;
  }
  // }}} Parsing

//  Deserialization {{{
  /**
   * Sequence type: Element_xsl_number*
   */
  static Element_xsl_number[] semiparseStar(LookaheadIterator<? extends Element> subs)
      throws TDOMException
  {
    // Consumes consecutive already built xsl:number elements; if the next element differs, it
    // stops and leaves that element in the iterator.
    List<Element_xsl_number> c = new ArrayList<Element_xsl_number>();
    while (lookahead(subs, false)) {
      c.add(semiparse(subs));
    }
    return c.toArray(new Element_xsl_number[c.size()]);
  }

  /**
   * Sequence type: Element_xsl_number+
   */
  static Element_xsl_number[] semiparsePlus(LookaheadIterator<? extends Element> subs)
      throws TDOMException
  {
    List<Element_xsl_number> c = new ArrayList<Element_xsl_number>();
    // The first semiparse runs unconditionally, so an empty or mismatched iterator throws instead
    // of yielding an empty array.
    do {
      c.add(semiparse(subs));
    } while (lookahead(subs, false));
    return c.toArray(new Element_xsl_number[c.size()]);
  }

  /**
   * Sequence type: Element_xsl_number?
   */
  static @Opt Element_xsl_number semiparseOptional(LookaheadIterator<? extends Element> subs)
      throws TDOMException
  {
    // Returns null and consumes nothing when the next element is not xsl:number.
    if (lookahead(subs, false)) {
      return semiparse(subs);
    }
    return null;
  }

  /**
   * Note: the 'strict' flag is not used.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> subs,
                           boolean strict)
  {
    // Checks hasNext first so that lookahead(0) is never called on an exhausted iterator.
    if (subs.hasNext() &&
        subs.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    } else {
      return false;
    }
  }

  static Element_xsl_number semiparse(LookaheadIterator<? extends Element> subs)
      throws TDOMException
  {
    // An exhausted iterator produces the "found end" message, and a wrong element produces one
    // that names the tag actually found.
    if (!subs.hasNext())
      throw new TDOMException("expected <" + Element_xsl_number.name +
                              ">, found end");
    Element tmp = subs.lookahead(0);
    // The cast relies on TAG_INDEX identifying this class; the element is consumed only after the
    // check passes.
    if (tmp.getTagIndex() == TAG_INDEX)
      return (Element_xsl_number) subs.next();
    else
      throw new TDOMException("expected <" + Element_xsl_number.name +
                              ">, found <" + tmp.getName() + ">");
  }
  // }}} Deserialization

  @Override
  public void host(eu.lorbevio.tools.xslt.tdom.Visitor v)
  {
    // Double dispatch to the visitor's overload for this element.
    v.visit(this);
  }

  @Override
  public void identify(eu.lorbevio.tools.xslt.tdom.BaseMatcher m)
  {
    // Double dispatch to the matcher's action for this element.
    m.action(this);
  }

  /**
   * Returns this with no checks, because all nine attributes are optional; the return value allows
   * chaining after construction.
   */
  public final Element_xsl_number checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes the element by name and class together with the nine attribute descriptors, in the
    // same order as the fields are encoded.
    return new TypedDTD.ElementInfo(
        Element_xsl_number.name,
        Element_xsl_number.class,
        Attr_count.getInterfaceInfo(),
        Attr_grouping_separator.getInterfaceInfo(),
        Attr_letter_value.getInterfaceInfo(),
        Attr_level.getInterfaceInfo(),
        Attr_lang.getInterfaceInfo(),
        Attr_format.getInterfaceInfo(),
        Attr_grouping_size.getInterfaceInfo(),
        Attr_value.getInterfaceInfo(),
        Attr_from.getInterfaceInfo()
      );
  }
}
