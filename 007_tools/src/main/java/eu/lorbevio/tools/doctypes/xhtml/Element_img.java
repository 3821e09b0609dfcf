/*
 * Models the XHTML img element as a typed node with twenty-four attributes, seven of which are
 * declared as nested classes here and the rest inherited from shared attribute types. Instances
 * come from a DOM element or content mapping, from a SAX event stream, from already built elements
 * through the semiparse helpers, or from a binary stream through decode, and encode writes the
 * same twenty-four attributes back in a fixed order. Each attribute field starts as a shared
 * unspecified singleton and is replaced by a parsed value or, on first get call, by a fresh
 * instance. Every construction path ends in checkRequiredAttrs, which demands src and alt.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implements an Owner interface for each of the seventeen common attributes, whose getAttr_ and
 * readAttr_ methods below carry the Override annotation; the seven img-specific attributes have
 * accessors without it.
 */
@User
public class Element_img
    extends
    Element_special
    implements
    Attr_id.Owner,
    Attr_class.Owner,
    Attr_style.Owner,
    Attr_title.Owner,
    Attr_lang.Owner,
    Attr_xml_lang.Owner,
    Attr_dir.Owner,
    Attr_onclick.Owner,
    Attr_ondblclick.Owner,
    Attr_onmousedown.Owner,
    Attr_onmouseup.Owner,
    Attr_onmouseover.Owner,
    Attr_onmousemove.Owner,
    Attr_onmouseout.Owner,
    Attr_onkeypress.Owner,
    Attr_onkeydown.Owner,
    Attr_onkeyup.Owner,
    Identifiable,
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex and compared by the LookaheadIterator-based lookahead and semiparse,
   * so elements are recognised by this index rather than by name.
   */
  public static final int TAG_INDEX = 54;

  /**
   * The alt attribute: character data, required, with no default, so only checkRequired and
   * isOptional differ from the implied attributes further down.
   */
  @User
  public static class Attr_alt extends CDataAttribute implements
      Visitable<Visitor>,
      Matchable<Matcher>
  {
    @User
    public static final NamespaceName name =
        new NamespaceName("", "", "alt");

    /**
     * Null because a required attribute has no default; getDefaultValue returns it unchanged.
     */
    static final String defaultValue = null;

    /**
     * One instance shared by every img whose alt is absent, which is why getAttr_alt swaps it for
     * a new object before handing it out for change.
     */
    public static final Attr_alt unspecified = new Attr_alt();
    static {
      // Runs after the static field above is assigned, since static initialisers execute in
      // textual order.
      unspecified.makeUnspecified();
    }

    /**
     * Package-private and passes only the name, so callers outside the package can create alt only
     * with a value.
     */
    Attr_alt()
    {
      super(name);
    }

    @SuppressWarnings("unused")
    public Attr_alt(String value)
    {
      super(name, value);
    }

    /**
     * Passes itself with its static type Attr_alt, so the call binds to the visitor overload for
     * this attribute type.
     */
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    /**
     * Throws TDOMException naming the attribute when it is not specified; Element_img calls this
     * through checkRequiredAttrs during every construction.
     */
    @Override
    public void checkRequired()
        throws TDOMException
    {
      if (!isSpecified())
        throw new TDOMException("missing required attribute: "
            + getNamespaceName());
    }

    /**
     * Returns a new instance holding the value when find yields non-null, otherwise the shared
     * unspecified singleton, so absent attributes allocate nothing.
     */
    @User
    public static Attr_alt from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null ? new Attr_alt(value) : unspecified;
    }

    /**
     * Same rule as the DOM overload, applied to SAX attributes; used by initAttrs(Attributes) and
     * so by both stream parsing and decoding.
     */
    @User
    public static Attr_alt from(Attributes attrs)
    {
      String value = find(attrs, name);
      return value != null ? new Attr_alt(value) : unspecified;
    }

    /**
     * False here matches the throwing checkRequired above; the implied attributes return true and
     * check nothing.
     */
    @Override
    public final boolean isOptional()
    {
      return false;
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
     * Builds a new descriptor on each call; Element_img.getInterfaceInfo collects one of these per
     * img-specific attribute.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_alt.class);
    }

  }

  /**
   * The height attribute: character data, implied, no default, so it never fails the required
   * check and may stay unspecified.
   */
  @User
  public static class Attr_height extends CDataAttribute implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
  {
    @User
    public static final NamespaceName name =
        new NamespaceName("", "", "height");

    static final String defaultValue = null;

    public static final Attr_height unspecified = new Attr_height();
    static {
      unspecified.makeUnspecified();
    }

    /**
     * Public unlike the alt and src constructors, and passes the null default explicitly.
     */
    public Attr_height()
    {
      super(name, defaultValue);
    }

    public Attr_height(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    /**
     * Implied attributes never make checkRequiredAttrs fail, and this one is not even called from
     * there.
     */
    @Override
    public void checkRequired()
    {
      /* nothing to do, because I'm implied */
    }

    @User
    public static Attr_height from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null ? new Attr_height(value) : unspecified;
    }

    @User
    public static Attr_height from(Attributes attrs)
    {
      String value = find(attrs, name);
      return value != null ? new Attr_height(value) : unspecified;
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
     * Only delegates to the superclass; the override exists so the method carries the User
     * annotation on this type.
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

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_height.class);
    }

  }

  /**
   * The ismap attribute, an enumeration whose only allowed value is the string ismap; values are
   * held as Value constants rather than raw strings.
   */
  @User
  public static class Attr_ismap
      extends
      EnumerationAttribute<Attr_ismap.Value>
      implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
  {
    /**
     * Each constant carries the exact attribute text it stands for, returned by getStringValue for
     * output.
     */
    public enum Value implements EnumerationValue
    {
      Value_ismap("ismap");

      private final String value;

      Value(String value)
      {
        this.value = value;
      }

      @Override
      public final String getStringValue()
      {
        return this.value;
      }
    }

    @User
    public static final NamespaceName name =
        new NamespaceName("", "", "ismap");

    /**
     * Maps attribute text to its constant; getValueMap hands it to the enumeration base class and
     * takeValue uses it for lookups.
     */
    private static final HashMap<String, Value> valueMap =
        new HashMap<String, Value>();
    private static final Value[] values;
    static {
      // Must fill the map before unspecified is built in the later static block, since static
      // initialisers run top to bottom.
      valueMap.put("ismap", Value.Value_ismap);
      values = Value.values();
    }

    /**
     * Null, so an absent ismap has no value to fall back on.
     */
    static final Value defaultValue = null;

    public static final Attr_ismap unspecified = new Attr_ismap();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_ismap()
    {
      super(name, defaultValue);
    }

    public Attr_ismap(Value value)
    {
      super(name, value);
    }

    /**
     * Takes the raw text found by from; turning it into a Value is left to the enumeration base
     * class.
     */
    Attr_ismap(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public void checkRequired()
    {
      /* nothing to do, because I'm implied */
    }

    @User
    public static Attr_ismap from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null ? new Attr_ismap(value) : unspecified;
    }

    @User
    public static Attr_ismap from(Attributes attrs)
    {
      String value = find(attrs, name);
      return value != null ? new Attr_ismap(value) : unspecified;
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
    protected final HashMap<String, ? extends Value> getValueMap()
    {
      return valueMap;
    }

    @Override
    protected final Class<Value> getValueClass()
    {
      return Value.class;
    }

    /**
     * Looks the attribute up in the SAX attributes and converts it through valueMap in one step,
     * returning a Value instead of an attribute object.
     */
    static Value takeValue(Attributes attrs)
    {
      return find(valueMap, attrs, name);
    }

    @Override
    public final Value getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_ismap.class);
    }

  }

  /**
   * The longdesc attribute: character data, implied, no default, built exactly like height.
   */
  @User
  public static class Attr_longdesc extends CDataAttribute implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
  {
    @User
    public static final NamespaceName name =
        new NamespaceName("", "", "longdesc");

    static final String defaultValue = null;

    public static final Attr_longdesc unspecified = new Attr_longdesc();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_longdesc()
    {
      super(name, defaultValue);
    }

    public Attr_longdesc(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public void checkRequired()
    {
      /* nothing to do, because I'm implied */
    }

    @User
    public static Attr_longdesc from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null ? new Attr_longdesc(value) : unspecified;
    }

    @User
    public static Attr_longdesc from(Attributes attrs)
    {
      String value = find(attrs, name);
      return value != null ? new Attr_longdesc(value) : unspecified;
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
      return new TypedDTD.AttributeInfo(name, Attr_longdesc.class);
    }

  }

  /**
   * The src attribute: character data, required, no default; together with alt it is all that
   * checkRequiredAttrs enforces.
   */
  @User
  public static class Attr_src extends CDataAttribute implements
      Visitable<Visitor>,
      Matchable<Matcher>
  {
    @User
    public static final NamespaceName name =
        new NamespaceName("", "", "src");

    static final String defaultValue = null;

    public static final Attr_src unspecified = new Attr_src();
    static {
      unspecified.makeUnspecified();
    }

    Attr_src()
    {
      super(name);
    }

    @SuppressWarnings("unused")
    public Attr_src(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    /**
     * Fails the enclosing element's construction when src is absent, for example an img parsed
     * from attributes that contain only alt.
     */
    @Override
    public void checkRequired()
        throws TDOMException
    {
      if (!isSpecified())
        throw new TDOMException("missing required attribute: "
            + getNamespaceName());
    }

    @User
    public static Attr_src from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null ? new Attr_src(value) : unspecified;
    }

    @User
    public static Attr_src from(Attributes attrs)
    {
      String value = find(attrs, name);
      return value != null ? new Attr_src(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return false;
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
      return new TypedDTD.AttributeInfo(name, Attr_src.class);
    }

  }

  /**
   * The usemap attribute: character data, implied, no default.
   */
  @User
  public static class Attr_usemap extends CDataAttribute implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
  {
    @User
    public static final NamespaceName name =
        new NamespaceName("", "", "usemap");

    static final String defaultValue = null;

    public static final Attr_usemap unspecified = new Attr_usemap();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_usemap()
    {
      super(name, defaultValue);
    }

    public Attr_usemap(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public void checkRequired()
    {
      /* nothing to do, because I'm implied */
    }

    @User
    public static Attr_usemap from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null ? new Attr_usemap(value) : unspecified;
    }

    @User
    public static Attr_usemap from(Attributes attrs)
    {
      String value = find(attrs, name);
      return value != null ? new Attr_usemap(value) : unspecified;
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
      return new TypedDTD.AttributeInfo(name, Attr_usemap.class);
    }

  }

  /**
   * The width attribute: character data, implied, no default.
   */
  @User
  public static class Attr_width extends CDataAttribute implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
  {
    @User
    public static final NamespaceName name =
        new NamespaceName("", "", "width");

    static final String defaultValue = null;

    public static final Attr_width unspecified = new Attr_width();
    static {
      unspecified.makeUnspecified();
    }

    public Attr_width()
    {
      super(name, defaultValue);
    }

    public Attr_width(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public void checkRequired()
    {
      /* nothing to do, because I'm implied */
    }

    @User
    public static Attr_width from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null ? new Attr_width(value) : unspecified;
    }

    @User
    public static Attr_width from(Attributes attrs)
    {
      String value = find(attrs, name);
      return value != null ? new Attr_width(value) : unspecified;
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
      return new TypedDTD.AttributeInfo(name, Attr_width.class);
    }

  }

  /**
   * Every attribute field starts as its type's shared unspecified singleton; construction paths
   * overwrite them, and the get methods replace a singleton with a fresh instance on first use.
   */
  private Attr_id attr_id = Attr_id.unspecified;

  private Attr_class attr_class = Attr_class.unspecified;

  private Attr_style attr_style = Attr_style.unspecified;

  private Attr_title attr_title = Attr_title.unspecified;

  private Attr_lang attr_lang = Attr_lang.unspecified;

  private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;

  private Attr_dir attr_dir = Attr_dir.unspecified;

  private Attr_onclick attr_onclick = Attr_onclick.unspecified;

  private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;

  private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;

  private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;

  private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;

  private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;

  private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;

  private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;

  private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;

  private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

  /**
   * The seven img-specific fields follow the seventeen common ones, the same order used by encode,
   * __getAllAttrs and both attribute-reading paths.
   */
  private Attr_src attr_src = Attr_src.unspecified;

  private Attr_alt attr_alt = Attr_alt.unspecified;

  private Attr_longdesc attr_longdesc = Attr_longdesc.unspecified;

  private Attr_height attr_height = Attr_height.unspecified;

  private Attr_width attr_width = Attr_width.unspecified;

  private Attr_usemap attr_usemap = Attr_usemap.unspecified;

  private Attr_ismap attr_ismap = Attr_ismap.unspecified;

  public static final String TAG_NAME = "img";

  /** namespace URI */
  static final String namespaceURI = "http://www.w3.org/1999/xhtml";

  /** prefix */
  static final String prefix = "";

  /** local name */
  static final String localName = "img";

  /** qualified name */
  public static final NamespaceName name =
      new NamespaceName(namespaceURI, prefix, localName);

  /**
   * Parse closure for content model : EMPTY
   */
  private static TypedContent.ParsingConstructor<? extends Element_img, Element, Extension> parseClosure;
  /**
   * Created on first request by getDecodeClosure and then reused, like the parse closure declared
   * above.
   */
  private static TypedContent.DecodingConstructor<? extends Element_img, Extension> decodeClosure;

  /**
   * Field initialisers have already set every attribute to unspecified before this body runs, so
   * initAttrs() here can replace them; the stream parser and decode rely on that by overriding
   * initAttrs().
   */
  public Element_img()
  {
    super(name);
    initAttrs();
    set();
    // The constructor declares no checked exceptions, so a missing src or alt leaves it as a
    // TDOMRequiredException, which must therefore be unchecked, tagged with the element name.
    try {
      /* .. quasi eval all attr `required` values and throw exception */
      checkRequiredAttrs();
    }
    catch (TDOMException e) {
      throw new TDOMRequiredException("<" + Element_img.name + ">", e);
    }
  }

  /**
   * Reads each of the twenty-four attributes straight from the DOM element, then runs the same
   * required check as the other constructors, rethrowing its failure as TDOMRequiredException.
   */
  private Element_img(
      org.w3c.dom.Element element,
      Extension extension,
      ParseListener<Element> parseListener)
      throws TDOMException
  {
    super(element);
    /* attributes */
    this.attr_id = Attr_id.from(element);
    this.attr_class = Attr_class.from(element);
    this.attr_style = Attr_style.from(element);
    this.attr_title = Attr_title.from(element);
    this.attr_lang = Attr_lang.from(element);
    this.attr_xml_lang = Attr_xml_lang.from(element);
    this.attr_dir = Attr_dir.from(element);
    this.attr_onclick = Attr_onclick.from(element);
    this.attr_ondblclick = Attr_ondblclick.from(element);
    this.attr_onmousedown = Attr_onmousedown.from(element);
    this.attr_onmouseup = Attr_onmouseup.from(element);
    this.attr_onmouseover = Attr_onmouseover.from(element);
    this.attr_onmousemove = Attr_onmousemove.from(element);
    this.attr_onmouseout = Attr_onmouseout.from(element);
    this.attr_onkeypress = Attr_onkeypress.from(element);
    this.attr_onkeydown = Attr_onkeydown.from(element);
    this.attr_onkeyup = Attr_onkeyup.from(element);
    // An absent src or alt leaves the shared singleton in place, which the check below then
    // rejects.
    this.attr_src = Attr_src.from(element);
    this.attr_alt = Attr_alt.from(element);
    this.attr_longdesc = Attr_longdesc.from(element);
    this.attr_height = Attr_height.from(element);
    this.attr_width = Attr_width.from(element);
    this.attr_usemap = Attr_usemap.from(element);
    this.attr_ismap = Attr_ismap.from(element);
    try {
      /* .. quasi eval all attr `required` values and throw exception */
      checkRequiredAttrs();
    }
    catch (TDOMException e) {
      throw new TDOMRequiredException("<" + Element_img.name + ">", e);
    }
  }

  /**
   * Delegates to the DOM constructor with the element that extractElement takes from the mapping.
   */
  Element_img(
      ContentMapping contentMapping,
      Extension extension,
      ParseListener<Element> parseListener)
      throws TDOMException
  {
    this(extractElement(contentMapping), extension, parseListener);

  }

  /**
   * semiparse constructor
   */
  @SafeVarargs
  public Element_img(TypedSubstantial<Extension>... coverage)
      throws TDOMException
  {
    // Passes null for the attributes, so only initAttrs() and the coverage check apply.
    this(null, coverage);
  }

  /**
   * semiparse constructor
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_img(@Opt Attributes attrs, TypedSubstantial<Extension>... coverage)
      throws TDOMException
  {
    // Steps run in a set order: optional attributes first, then initAttrs(), then the coverage,
    // then the set() hook, and the required check last so it sees the final attribute values.
    super(name);
    // Skipped when attrs is null, leaving every attribute unspecified and making the required
    // check fail unless a later step supplies src and alt.
    if (attrs != null) initAttrs(attrs);
    initAttrs();
    // The content model is EMPTY, so the coverage is handed to semiparseEmpty rather than matched
    // against child elements.
    semiparseEmpty(coverage);
    set();
    try {
      /* .. quasi eval all attr `required` values and throw exception */
      checkRequiredAttrs();
    }
    catch (TDOMException e) {
      throw new TDOMRequiredException("<" + Element_img.name + ">", e);
    }
  }

  /**
   * Empty hook called by the public no-argument and semiparse constructors after attributes are
   * initialised and before the required check.
   */
  public void set()
  {
  }

  /**
   * Writes all twenty-four attributes, unspecified ones included, through one AttributeEncoder in
   * field order; decode below reads the same count back.
   */
  @Override
  public final void encode(
      EncodingOutputStream eos,
      Extension extension)
      throws IOException
  {
    AttributeEncoder attrEnc = new AttributeEncoder(eos);
    {
      attrEnc.encode(attr_id, extension);
    }
    {
      attrEnc.encode(attr_class, extension);
    }
    {
      attrEnc.encode(attr_style, extension);
    }
    {
      attrEnc.encode(attr_title, extension);
    }
    {
      attrEnc.encode(attr_lang, extension);
    }
    {
      attrEnc.encode(attr_xml_lang, extension);
    }
    {
      attrEnc.encode(attr_dir, extension);
    }
    {
      attrEnc.encode(attr_onclick, extension);
    }
    {
      attrEnc.encode(attr_ondblclick, extension);
    }
    {
      attrEnc.encode(attr_onmousedown, extension);
    }
    {
      attrEnc.encode(attr_onmouseup, extension);
    }
    {
      attrEnc.encode(attr_onmouseover, extension);
    }
    {
      attrEnc.encode(attr_onmousemove, extension);
    }
    {
      attrEnc.encode(attr_onmouseout, extension);
    }
    {
      attrEnc.encode(attr_onkeypress, extension);
    }
    {
      attrEnc.encode(attr_onkeydown, extension);
    }
    {
      attrEnc.encode(attr_onkeyup, extension);
    }
    {
      // The img-specific attributes come after the common ones, the order __getAllAttrs and
      // initAttrs(Attributes) also follow.
      attrEnc.encode(attr_src, extension);
    }
    {
      attrEnc.encode(attr_alt, extension);
    }
    {
      attrEnc.encode(attr_longdesc, extension);
    }
    {
      attrEnc.encode(attr_height, extension);
    }
    {
      attrEnc.encode(attr_width, extension);
    }
    {
      attrEnc.encode(attr_usemap, extension);
    }
    {
      attrEnc.encode(attr_ismap, extension);
    }
  }

  static Element_img decode(
      DecodingInputStream eis,
      Extension extension)
      throws IOException
  {
    // An img carries no content, so only the attributes that encode writes are read from eis. The
    // no-argument constructor applies them through the overriding initAttrs(), and still throws
    // if the required src or alt is missing.
    final Attributes attrs = new AttributeDecoder(eis).decode(24);
    return new Element_img() {
      @Override
      protected void initAttrs()
      {
        this.initAttrs(attrs);
      }
    };
  }

  /**
   * An img has no child content, so nothing is added to dest.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest)
  {
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /**
   * Swaps the shared unspecified singleton for a new instance before returning it, so changes made
   * through the result touch only this element; each of the get methods below follows this
   * pattern.
   */
  @Override
  @User
  public final Attr_id getAttr_id()
  {
    if (this.attr_id == Attr_id.unspecified) {
      this.attr_id = new Attr_id();
    }
    return this.attr_id;
  }

  /**
   * Returns the field as is, possibly the shared singleton, without allocating; each read method
   * below does the same and should not be used to change a value.
   */
  @Override
  @User
  public final Attr_id readAttr_id()
  {
    return this.attr_id;
  }

  @Override
  @User
  public final Attr_class getAttr_class()
  {
    if (this.attr_class == Attr_class.unspecified) {
      this.attr_class = new Attr_class();
    }
    return this.attr_class;
  }

  @Override
  @User
  public final Attr_class readAttr_class()
  {
    return this.attr_class;
  }

  @Override
  @User
  public final Attr_style getAttr_style()
  {
    if (this.attr_style == Attr_style.unspecified) {
      this.attr_style = new Attr_style();
    }
    return this.attr_style;
  }

  @Override
  @User
  public final Attr_style readAttr_style()
  {
    return this.attr_style;
  }

  @Override
  @User
  public final Attr_title getAttr_title()
  {
    if (this.attr_title == Attr_title.unspecified) {
      this.attr_title = new Attr_title();
    }
    return this.attr_title;
  }

  @Override
  @User
  public final Attr_title readAttr_title()
  {
    return this.attr_title;
  }

  @Override
  @User
  public final Attr_lang getAttr_lang()
  {
    if (this.attr_lang == Attr_lang.unspecified) {
      this.attr_lang = new Attr_lang();
    }
    return this.attr_lang;
  }

  @Override
  @User
  public final Attr_lang readAttr_lang()
  {
    return this.attr_lang;
  }

  @Override
  @User
  public final Attr_xml_lang getAttr_xml_lang()
  {
    if (this.attr_xml_lang == Attr_xml_lang.unspecified) {
      this.attr_xml_lang = new Attr_xml_lang();
    }
    return this.attr_xml_lang;
  }

  @Override
  @User
  public final Attr_xml_lang readAttr_xml_lang()
  {
    return this.attr_xml_lang;
  }

  @Override
  @User
  public final Attr_dir getAttr_dir()
  {
    if (this.attr_dir == Attr_dir.unspecified) {
      this.attr_dir = new Attr_dir();
    }
    return this.attr_dir;
  }

  @Override
  @User
  public final Attr_dir readAttr_dir()
  {
    return this.attr_dir;
  }

  @Override
  @User
  public final Attr_onclick getAttr_onclick()
  {
    if (this.attr_onclick == Attr_onclick.unspecified) {
      this.attr_onclick = new Attr_onclick();
    }
    return this.attr_onclick;
  }

  @Override
  @User
  public final Attr_onclick readAttr_onclick()
  {
    return this.attr_onclick;
  }

  @Override
  @User
  public final Attr_ondblclick getAttr_ondblclick()
  {
    if (this.attr_ondblclick == Attr_ondblclick.unspecified) {
      this.attr_ondblclick = new Attr_ondblclick();
    }
    return this.attr_ondblclick;
  }

  @Override
  @User
  public final Attr_ondblclick readAttr_ondblclick()
  {
    return this.attr_ondblclick;
  }

  @Override
  @User
  public final Attr_onmousedown getAttr_onmousedown()
  {
    if (this.attr_onmousedown == Attr_onmousedown.unspecified) {
      this.attr_onmousedown = new Attr_onmousedown();
    }
    return this.attr_onmousedown;
  }

  @Override
  @User
  public final Attr_onmousedown readAttr_onmousedown()
  {
    return this.attr_onmousedown;
  }

  @Override
  @User
  public final Attr_onmouseup getAttr_onmouseup()
  {
    if (this.attr_onmouseup == Attr_onmouseup.unspecified) {
      this.attr_onmouseup = new Attr_onmouseup();
    }
    return this.attr_onmouseup;
  }

  @Override
  @User
  public final Attr_onmouseup readAttr_onmouseup()
  {
    return this.attr_onmouseup;
  }

  @Override
  @User
  public final Attr_onmouseover getAttr_onmouseover()
  {
    if (this.attr_onmouseover == Attr_onmouseover.unspecified) {
      this.attr_onmouseover = new Attr_onmouseover();
    }
    return this.attr_onmouseover;
  }

  @Override
  @User
  public final Attr_onmouseover readAttr_onmouseover()
  {
    return this.attr_onmouseover;
  }

  @Override
  @User
  public final Attr_onmousemove getAttr_onmousemove()
  {
    if (this.attr_onmousemove == Attr_onmousemove.unspecified) {
      this.attr_onmousemove = new Attr_onmousemove();
    }
    return this.attr_onmousemove;
  }

  @Override
  @User
  public final Attr_onmousemove readAttr_onmousemove()
  {
    return this.attr_onmousemove;
  }

  @Override
  @User
  public final Attr_onmouseout getAttr_onmouseout()
  {
    if (this.attr_onmouseout == Attr_onmouseout.unspecified) {
      this.attr_onmouseout = new Attr_onmouseout();
    }
    return this.attr_onmouseout;
  }

  @Override
  @User
  public final Attr_onmouseout readAttr_onmouseout()
  {
    return this.attr_onmouseout;
  }

  @Override
  @User
  public final Attr_onkeypress getAttr_onkeypress()
  {
    if (this.attr_onkeypress == Attr_onkeypress.unspecified) {
      this.attr_onkeypress = new Attr_onkeypress();
    }
    return this.attr_onkeypress;
  }

  @Override
  @User
  public final Attr_onkeypress readAttr_onkeypress()
  {
    return this.attr_onkeypress;
  }

  @Override
  @User
  public final Attr_onkeydown getAttr_onkeydown()
  {
    if (this.attr_onkeydown == Attr_onkeydown.unspecified) {
      this.attr_onkeydown = new Attr_onkeydown();
    }
    return this.attr_onkeydown;
  }

  @Override
  @User
  public final Attr_onkeydown readAttr_onkeydown()
  {
    return this.attr_onkeydown;
  }

  @Override
  @User
  public final Attr_onkeyup getAttr_onkeyup()
  {
    if (this.attr_onkeyup == Attr_onkeyup.unspecified) {
      this.attr_onkeyup = new Attr_onkeyup();
    }
    return this.attr_onkeyup;
  }

  @Override
  @User
  public final Attr_onkeyup readAttr_onkeyup()
  {
    return this.attr_onkeyup;
  }

  /**
   * Works like the inherited get methods but has no Override annotation, since src and the other
   * img-specific attributes belong to no Owner interface.
   */
  @User
  public final Attr_src getAttr_src()
  {
    if (this.attr_src == Attr_src.unspecified) {
      this.attr_src = new Attr_src();
    }
    return this.attr_src;
  }

  @User
  public final Attr_src readAttr_src()
  {
    return this.attr_src;
  }

  @User
  public final Attr_alt getAttr_alt()
  {
    if (this.attr_alt == Attr_alt.unspecified) {
      this.attr_alt = new Attr_alt();
    }
    return this.attr_alt;
  }

  @User
  public final Attr_alt readAttr_alt()
  {
    return this.attr_alt;
  }

  @User
  public final Attr_longdesc getAttr_longdesc()
  {
    if (this.attr_longdesc == Attr_longdesc.unspecified) {
      this.attr_longdesc = new Attr_longdesc();
    }
    return this.attr_longdesc;
  }

  @User
  public final Attr_longdesc readAttr_longdesc()
  {
    return this.attr_longdesc;
  }

  @User
  public final Attr_height getAttr_height()
  {
    if (this.attr_height == Attr_height.unspecified) {
      this.attr_height = new Attr_height();
    }
    return this.attr_height;
  }

  @User
  public final Attr_height readAttr_height()
  {
    return this.attr_height;
  }

  @User
  public final Attr_width getAttr_width()
  {
    if (this.attr_width == Attr_width.unspecified) {
      this.attr_width = new Attr_width();
    }
    return this.attr_width;
  }

  @User
  public final Attr_width readAttr_width()
  {
    return this.attr_width;
  }

  @User
  public final Attr_usemap getAttr_usemap()
  {
    if (this.attr_usemap == Attr_usemap.unspecified) {
      this.attr_usemap = new Attr_usemap();
    }
    return this.attr_usemap;
  }

  @User
  public final Attr_usemap readAttr_usemap()
  {
    return this.attr_usemap;
  }

  @User
  public final Attr_ismap getAttr_ismap()
  {
    if (this.attr_ismap == Attr_ismap.unspecified) {
      this.attr_ismap = new Attr_ismap();
    }
    return this.attr_ismap;
  }

  @User
  public final Attr_ismap readAttr_ismap()
  {
    return this.attr_ismap;
  }

  /**
   * Builds a new array on each call, in the order encode writes the attributes, so its length of
   * twenty-four always equals the count passed to decode.
   */
  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    return new TypedAttribute[] {
        attr_id,
        attr_class,
        attr_style,
        attr_title,
        attr_lang,
        attr_xml_lang,
        attr_dir,
        attr_onclick,
        attr_ondblclick,
        attr_onmousedown,
        attr_onmouseup,
        attr_onmouseover,
        attr_onmousemove,
        attr_onmouseout,
        attr_onkeypress,
        attr_onkeydown,
        attr_onkeyup,
        attr_src,
        attr_alt,
        attr_longdesc,
        attr_height,
        attr_width,
        attr_usemap,
        attr_ismap
    };
  }

  /**
   * Entry point for DOM input; all construction work, including the required check, happens in the
   * private constructor.
   */
  static Element_img parse(org.w3c.dom.Element domElement, Extension extension, ParseListener<Element> parseListener)
      throws TDOMException
  {
    return new Element_img(domElement, extension, parseListener);
  }

  static Element_img parse(ContentMapping contentMapping, Extension extension, ParseListener<Element> parseListener)
      throws TDOMException
  {
    return new Element_img(contentMapping, extension, parseListener);
  }

  /**
   * Goes through getAttr_id rather than readAttr_id, so merely asking for the id replaces the
   * unspecified singleton with a fresh Attr_id.
   */
  @Override
  @User
  public String getId()
  {
    return this.getAttr_id().getValue();
  }

  @Override
  @User
  public IdAttribute getIdAttribute()
  {
    return this.getAttr_id();
  }

  /**
   * Creates the parse closure on first call and caches it in the static field; later calls return
   * the same object.
   */
  static TypedContent.ParsingConstructor<? extends Element_img, Element, Extension> getParseClosure()
  {
    // The closure forwards DOM content mappings and SAX streams to the matching static parse
    // overloads.
    if (parseClosure == null)
      parseClosure =
          new TypedContent.ParsingConstructor<Element_img, Element, Extension>() {
            @Override
            public Element_img newInstance(ContentMapping contentMapping, Extension extension,
                ParseListener<Element> parseListener)
                throws TDOMException
            {
              return Element_img.parse(contentMapping, extension, parseListener);
            }

            @Override
            public Element_img newInstance(SAXEventStream ses, Extension extension,
                ParseListener<Element> parseListener)
                throws TDOMException
            {
              return Element_img.parse(ses, extension, parseListener);
            }
          };

    return parseClosure;
  }

  /**
   * Same lazy caching as getParseClosure, for the decode path.
   */
  static TypedContent.DecodingConstructor<? extends Element_img, Extension> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_img, Extension>() {
            @Override
            public Element_img newInstance(DecodingInputStream eis, Extension extension)
                throws IOException
            {
              return Element_img.decode(eis, extension);
            }
          };

    return decodeClosure;
  }

  /**
   * Called from the overriding initAttrs() of stream parsing and decoding, and from the semiparse
   * constructor; any attribute missing from attrs falls back to its unspecified singleton.
   */
  @Override
  protected void initAttrs(Attributes attrs)
  {
    this.attr_id = Attr_id.from(attrs);
    this.attr_class = Attr_class.from(attrs);
    this.attr_style = Attr_style.from(attrs);
    this.attr_title = Attr_title.from(attrs);
    this.attr_lang = Attr_lang.from(attrs);
    this.attr_xml_lang = Attr_xml_lang.from(attrs);
    this.attr_dir = Attr_dir.from(attrs);
    this.attr_onclick = Attr_onclick.from(attrs);
    this.attr_ondblclick = Attr_ondblclick.from(attrs);
    this.attr_onmousedown = Attr_onmousedown.from(attrs);
    this.attr_onmouseup = Attr_onmouseup.from(attrs);
    this.attr_onmouseover = Attr_onmouseover.from(attrs);
    this.attr_onmousemove = Attr_onmousemove.from(attrs);
    this.attr_onmouseout = Attr_onmouseout.from(attrs);
    this.attr_onkeypress = Attr_onkeypress.from(attrs);
    this.attr_onkeydown = Attr_onkeydown.from(attrs);
    this.attr_onkeyup = Attr_onkeyup.from(attrs);
    this.attr_src = Attr_src.from(attrs);
    this.attr_alt = Attr_alt.from(attrs);
    this.attr_longdesc = Attr_longdesc.from(attrs);
    this.attr_height = Attr_height.from(attrs);
    this.attr_width = Attr_width.from(attrs);
    this.attr_usemap = Attr_usemap.from(attrs);
    this.attr_ismap = Attr_ismap.from(attrs);
  }

  /**
   * Collects zero or more consecutive img elements, stopping at the first event that is not an img
   * start.
   */
  static Element_img[] parseStar(SAXEventStream iterator, Extension extension,
      ParseListener<Element> parseListener)
      throws TDOMException
  {
    ArrayList<Element_img> store = new ArrayList<Element_img>();
    while (lookahead(iterator, extension, false)) {
      store.add(parse(iterator, extension, parseListener));
    }
    return store.toArray(new Element_img[store.size()]);
  }

  /**
   * Parses the first element before any lookahead, so at least one img is consumed from the
   * stream.
   */
  static Element_img[] parsePlus(SAXEventStream iterator, Extension extension,
      ParseListener<Element> parseListener)
      throws TDOMException
  {
    ArrayList<Element_img> store = new ArrayList<Element_img>();
    do {
      store.add(parse(iterator, extension, parseListener));
    } while (lookahead(iterator, extension, false));
    return store.toArray(new Element_img[store.size()]);
  }

  /**
   * Returns null when the next event is not an img start, consuming nothing.
   */
  static Element_img parseOptional(SAXEventStream iterator, Extension extension,
      ParseListener<Element> parseListener)
      throws TDOMException
  {
    if (lookahead(iterator, extension, false)) {
      return parse(iterator, extension, parseListener);
    }
    return null;
  }

  /**
   * True only when the stream's next event starts an element with this element's name.
   */
  static boolean lookahead(SAXEventStream iterator, Extension extension, boolean defaultAnswer)
  {
    if (iterator.lookaheadStartElement(name)) return true;
    return false;
  }

  /**
   * Because the content is EMPTY, the start tag is matched and the end tag follows directly with
   * nothing between them.
   */
  public static Element_img parse(SAXEventStream iterator, Extension extension,
      ParseListener<Element> parseListener)
      throws TDOMException
  {
    // Recorded before the start tag is consumed, so it marks where the element begins.
    Location start = iterator.getLocation();
    final Attributes currentAttributes = matchStartElement(iterator, name);
    // Taken after the start tag is matched but before the end tag, so the recorded span ends at
    // the start tag.
    final Location end = iterator.getLocation();
    matchEndElement(iterator, name);
    // attributes are applied when the base constructor calls initAttrs()
    Element_img result = new Element_img() {
      // This override runs inside the no-argument constructor body after the field initialisers,
      // so the captured attributes replace the unspecified singletons before the required check; a
      // missing src or alt throws here.
      @Override
      protected void initAttrs()
      {
        this.initAttrs(currentAttributes);
      }
    };
    // Set after construction, so a failed required check leaves no location to report.
    result.setLocation(start, end);

    // The listener sees each element only after its attributes and location are in place; null
    // disables notification.
    if (parseListener != null) parseListener.element(result);

    return result;
  }

  /**
   * Repeats semiparse while the next element has this tag index, returning an empty array when the
   * first one does not.
   */
  static Element_img[] semiparseStar(LookaheadIterator<? extends Element> iterator)
      throws TDOMException
  {
    ArrayList<Element_img> store = new ArrayList<Element_img>();
    while (lookahead(iterator, false))
      store.add(semiparse(iterator));
    return store.toArray(new Element_img[store.size()]);
  }

  /**
   * Calls semiparse before checking, so a missing or different first element throws TDOMException.
   */
  static Element_img[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
      throws TDOMException
  {
    ArrayList<Element_img> store = new ArrayList<Element_img>();
    do
      store.add(semiparse(iterator));
    while (lookahead(iterator, false));
    return store.toArray(new Element_img[store.size()]);
  }

  /**
   * Returns null, leaving the iterator untouched, when the next element is absent or not an img.
   */
  @Opt
  static Element_img semiparseOptional(LookaheadIterator<? extends Element> iterator)
      throws TDOMException
  {
    if (lookahead(iterator, false)) {
      return semiparse(iterator);
    }
    else {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean defaultAnswer)
  {
    // Checks hasNext before peeking, so an exhausted iterator yields false instead of a lookahead
    // past the end.
    if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  /**
   * Peeks before taking, so on a mismatch the element stays in the iterator and the message names
   * both the expected and the found tag.
   */
  static Element_img semiparse(LookaheadIterator<? extends Element> iterator)
      throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");

    Element element = iterator.lookahead(0);

    // The cast is safe only because the tag index was checked to be this class's index.
    if (element.getTagIndex() == TAG_INDEX)
      return (Element_img) iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
  }

  /**
   * Passes itself with static type Element_img, so the call binds to the visitor overload for img.
   */
  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /**
   * Checks only src and alt, the two attributes whose isOptional is false; returns this, so it can
   * be chained after setting values through the get methods.
   */
  public final Element_img checkRequiredAttrs()
      throws TDOMException
  {
    attr_src.checkRequired();
    attr_alt.checkRequired();
    return this;
  }

  /**
   * Lists only the seven img-specific attributes; the seventeen common ones are not part of this
   * descriptor.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_img.class,
        Attr_src.getInterfaceInfo(),
        Attr_alt.getInterfaceInfo(),
        Attr_longdesc.getInterfaceInfo(),
        Attr_height.getInterfaceInfo(),
        Attr_width.getInterfaceInfo(),
        Attr_usemap.getInterfaceInfo(),
        Attr_ismap.getInterfaceInfo()
    );
  }

}
