package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * TDOM element class for the XHTML element <code>a</code>.
 */
@Undocumented
@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
public class Element_a extends Element_inline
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
    Attr_accesskey.Owner,
    Attr_tabindex.Owner,
    Attr_onfocus.Owner,
    Attr_onblur.Owner,
    Attr_charset.Owner,
    Attr_type.Owner,
    Attr_href.Owner,
    Attr_hreflang.Owner,
    Attr_rel.Owner,
    Attr_rev.Owner, TypedElement.MixedContentContainer, Identifiable,
    Visitable<Visitor>, Matchable<BaseMatcher>
{
  public static final int TAG_INDEX = 30;

  /**
   * TDOM Type for XHTML Attribute coords
   */
  @Undocumented
  public static class Attr_coords extends CDataAttribute
      implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "",
        "coords");

    // Default value
    static final String defaultValue = null;

    public static final Attr_coords unspecified = new Attr_coords();

    static
    {
      unspecified.makeUnspecified();
    }

    Attr_coords(){
      super();
    }

    Attr_coords(@Opt
    String _value)
      {
      super(safeValues, _value);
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
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String _value)
    {
      setValue(_value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    @Undocumented
    public static Attr_coords from(org.w3c.dom.Element element)
    {
      @Opt
      String _value = find(element, namespaceName);
      return _value == null ? unspecified
          : new Attr_coords(_value);
    }

    @Undocumented
    public static Attr_coords from(org.xml.sax.Attributes attributes)
    {
      @Opt
      String _value = find(attributes, namespaceName);
      return _value == null ? unspecified
          : new Attr_coords(_value);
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
      return new TypedDTD.AttributeInfo(namespaceName, Attr_coords.class);
    }
  }

  /**
   * TDOM Type for XHTML Attribute name
   */
  @Undocumented
  public static class Attr_name extends NmTokenAttribute
      implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "",
        "name");

    // Default value
    static final String defaultValue = null;

    public static final Attr_name unspecified = new Attr_name();

    static
    {
      unspecified.makeUnspecified();
    }

    Attr_name(){
      super();
    }

    Attr_name(@Opt
    String _value)
        throws TdomAttributeSyntaxException
    {
      super(_value);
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
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void checkRequired()
    {
    }

    @Undocumented
    public static Attr_name from(org.w3c.dom.Element element)
        throws TdomAttributeSyntaxException
    {
      @Opt
      String _value = find(element, namespaceName);
      return _value == null ? unspecified
          : new Attr_name(_value);
    }

    @Undocumented
    public static Attr_name from(org.xml.sax.Attributes attributes)
        throws TdomAttributeSyntaxException
    {
      @Opt
      String _value = find(attributes, namespaceName);
      return _value == null ? unspecified
          : new Attr_name(_value);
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
      return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
    }
  }

  /**
   * TDOM Type for XHTML Attribute shape
   */
  @Undocumented
  public static class Attr_shape
      extends
      EnumerationAttribute<Attr_shape.Value>
      implements
      Visitable<Visitor>,
      Matchable<Matcher>
  {
    public enum Value implements EnumerationValue
    {
      Value_rect("rect"), Value_circle("circle"), Value_poly("poly"),
      Value_default("default");
      private final String value;

      private Value(String stringValue)
      {
        this.value = stringValue;
      }

      @Override
      public final String getStringValue()
      {
        return this.value;
      }
    }

    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "",
        "shape");

    private final static java.util.HashMap<String, Value> valueMap;

    private final static Value[] values;

    static
    {
      valueMap = new java.util.HashMap<String, Value>();
      values = Value.values();
      valueMap.put("rect", Value.Value_rect);
      valueMap.put("circle", Value.Value_circle);
      valueMap.put("poly", Value.Value_poly);
      valueMap.put("default", Value.Value_default);
    }

    // Default value
    static final Value defaultValue = Value.Value_rect;

    public static final Attr_shape unspecified = new Attr_shape();

    static
    {
      unspecified.makeUnspecified();
    }

    Attr_shape(){
      super();
    }

    Attr_shape(Value _value)
        throws TdomAttributeSyntaxException
    {
      super(_value);
    }

    Attr_shape(String _value)
        throws TdomAttributeSyntaxException
    {
      super(_value);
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
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(Value _value)
    {
      setValue(_value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    @Undocumented
    public static Attr_shape from(org.w3c.dom.Element element)
        throws TdomAttributeSyntaxException
    {
      @Opt
      String _value = find(element, namespaceName);
      return _value == null ? unspecified
          : new Attr_shape(_value);
    }

    @Undocumented
    public static Attr_shape from(org.xml.sax.Attributes attributes)
        throws TdomAttributeSyntaxException
    {
      @Opt
      String _value = find(attributes, namespaceName);
      return _value == null ? unspecified
          : new Attr_shape(_value);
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
    protected final HashMap<String, ? extends Value> getValueMap()
    {
      return valueMap;
    }

    @Override
    protected final Class<Value> getValueClass()
    {
      return Value.class;
    }

    @Override
    public final Value getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_shape.class);
    }
  }

  /**
   * TDOM Mixed Content Class for the content of element a.
   */
  public static class Content
      extends
      TypedElement.MixedContent<Element, Extension>
      implements
      Visitable<Visitor>,
      Matchable<Matcher>
  {
    /** Mixed Content */
    public static final int ALT_Element_misc_inline = 0;

    /** Mixed Content */
    public static final int ALT_Element_inline_forms = 1;

    /** Mixed Content */
    public static final int ALT_Element_fontstyle = 2;

    /** Mixed Content */
    public static final int ALT_Element_special = 3;

    /** Mixed Content */
    public static final int ALT_Element_phrase = 4;

    /**
     * Construct <i>primitive</i> content, i.e. content that
     * consists only of a <i>String</i>.
     */
    public Content(String text)
    {
      super(text);
    }

    /** Construct content belonging to an alternative. */
    private Content(int altIndex, Element _content)
    {
      super(altIndex, _content);
    }

    /** Constructor for Alt content */
    public Content(Element_misc_inline _content)
    {
      super(ALT_Element_misc_inline, _content);
    }

    /** Constructor for Alt content */
    public Content(
        Element_inline_forms _content)
    {
      super(ALT_Element_inline_forms, _content);
    }

    /** Constructor for Alt content */
    public Content(Element_fontstyle _content)
    {
      super(ALT_Element_fontstyle, _content);
    }

    /** Constructor for Alt content */
    public Content(Element_special _content)
    {
      super(ALT_Element_special, _content);
    }

    /** Constructor for Alt content */
    public Content(Element_phrase _content)
    {
      super(ALT_Element_phrase, _content);
    }

    @Override
    public void host(Visitor visitor)
    {
      if (altIndex == -1)
        visitor.visit(toPCData());
      else
        ((Element) content).host(visitor);
    }

    @Override
    public void identify(Matcher matcher)
    {
      if (altIndex == -1)
        matcher.match(toPCData());
      else
        ((Element) content).identify(matcher);
    }

    @Override
    public final int getAltCount()
    {
      return 5;
    }

    public final boolean isElement_misc_inline()
    {
      return altIndex == ALT_Element_misc_inline;
    }

    public final Element_misc_inline toElement_misc_inline()
    {
      return isElement_misc_inline()
          ? (Element_misc_inline) content
          : null;
    }

    public final boolean isElement_inline_forms()
    {
      return altIndex == ALT_Element_inline_forms;
    }

    public final Element_inline_forms toElement_inline_forms()
    {
      return isElement_inline_forms()
          ? (Element_inline_forms) content
          : null;
    }

    public final boolean isElement_fontstyle()
    {
      return altIndex == ALT_Element_fontstyle;
    }

    public final Element_fontstyle toElement_fontstyle()
    {
      return isElement_fontstyle()
          ? (Element_fontstyle) content
          : null;
    }

    public final boolean isElement_special()
    {
      return altIndex == ALT_Element_special;
    }

    public final Element_special toElement_special()
    {
      return isElement_special()
          ? (Element_special) content
          : null;
    }

    public final boolean isElement_phrase()
    {
      return altIndex == ALT_Element_phrase;
    }

    public final Element_phrase toElement_phrase()
    {
      return isElement_phrase()
          ? (Element_phrase) content
          : null;
    }
  }

  /** Factory for content of class Content. */
  private static class ContentFactory
      extends
      TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
  {
    private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;

    private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;

    static
    {
      parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
      parseClosures.add(
          Element_misc_inline.getParseClosure());
      parseClosures.add(
          Element_inline_forms.getParseClosure());
      parseClosures.add(
          Element_fontstyle.getParseClosure());
      parseClosures.add(
          Element_special.getParseClosure());
      parseClosures.add(
          Element_phrase.getParseClosure());

      decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
      decodeClosures.add(
          Element_misc_inline.getDecodeClosure());
      decodeClosures.add(
          Element_inline_forms.getDecodeClosure());
      decodeClosures.add(
          Element_fontstyle.getDecodeClosure());
      decodeClosures.add(
          Element_special.getDecodeClosure());
      decodeClosures.add(
          Element_phrase.getDecodeClosure());

    }

    ContentFactory(){
      super(true);
      this.mapAlt(
          Element_del.name,
          Content.ALT_Element_misc_inline);
      this.mapAlt(
          Element_script.name,
          Content.ALT_Element_misc_inline);
      this.mapAlt(
          Element_ins.name,
          Content.ALT_Element_misc_inline);
      this.mapAlt(
          Element_button.name,
          Content.ALT_Element_inline_forms);
      this.mapAlt(
          Element_input.name,
          Content.ALT_Element_inline_forms);
      this.mapAlt(
          Element_select.name,
          Content.ALT_Element_inline_forms);
      this.mapAlt(
          Element_textarea.name,
          Content.ALT_Element_inline_forms);
      this.mapAlt(
          Element_label.name,
          Content.ALT_Element_inline_forms);
      this.mapAlt(Element_tt.name,
          Content.ALT_Element_fontstyle);
      this.mapAlt(
          Element_small.name,
          Content.ALT_Element_fontstyle);
      this.mapAlt(
          Element_big.name,
          Content.ALT_Element_fontstyle);
      this.mapAlt(Element_b.name,
          Content.ALT_Element_fontstyle);
      this.mapAlt(Element_i.name,
          Content.ALT_Element_fontstyle);
      this.mapAlt(Element_br.name,
          Content.ALT_Element_special);
      this.mapAlt(
          Element_bdo.name,
          Content.ALT_Element_special);
      this.mapAlt(
          Element_map.name,
          Content.ALT_Element_special);
      this.mapAlt(
          Element_span.name,
          Content.ALT_Element_special);
      this.mapAlt(
          Element_img.name,
          Content.ALT_Element_special);
      this.mapAlt(
          Element_object.name,
          Content.ALT_Element_special);
      this.mapAlt(
          Element_sub.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_strong.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_code.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_samp.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_acronym.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_var.name,
          Content.ALT_Element_phrase);
      this.mapAlt(Element_em.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_kbd.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_dfn.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_sup.name,
          Content.ALT_Element_phrase);
      this.mapAlt(Element_q.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_cite.name,
          Content.ALT_Element_phrase);
      this.mapAlt(
          Element_abbr.name,
          Content.ALT_Element_phrase);

    }

    @Override
    public Content createContent(String text)
    {
      return new Content(text);
    }

    @Override
    public Content createContent(int altIndex, TypedElement _alt)
    {
      return new Content(altIndex, (Element) _alt);
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex)
    {
      return parseClosures.get(altIndex);
    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex)
    {
      return decodeClosures.get(altIndex);
    }
  }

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

  private Attr_accesskey attr_accesskey = Attr_accesskey.unspecified;

  private Attr_tabindex attr_tabindex = Attr_tabindex.unspecified;

  private Attr_onfocus attr_onfocus = Attr_onfocus.unspecified;

  private Attr_onblur attr_onblur = Attr_onblur.unspecified;

  private Attr_charset attr_charset = Attr_charset.unspecified;

  private Attr_type attr_type = Attr_type.unspecified;

  private Attr_name attr_name = Attr_name.unspecified;

  private Attr_href attr_href = Attr_href.unspecified;

  private Attr_hreflang attr_hreflang = Attr_hreflang.unspecified;

  private Attr_rel attr_rel = Attr_rel.unspecified;

  private Attr_rev attr_rev = Attr_rev.unspecified;

  private Attr_shape attr_shape = Attr_shape.unspecified;

  private Attr_coords attr_coords = Attr_coords.unspecified;

  private static ContentFactory factory;

  @Undocumented
  public final CheckedList<Content> content = new CheckedList<Content>();

  @Undocumented
  public static final Content[] EMPTY_CONTENT = new Content[0];

  public static final String TAG_NAME = "a";

  public static final String namespaceURI = "http://www.w3.org/1999/xhtml";

  /** XML prefix */
  static final String prefix = "";

  /** XML local element name */
  static final String localName = "a";

  /** XML qualified element name */
  public static final NamespaceName name;

  static
  {
    name = new NamespaceName(namespaceURI, prefix, localName);
  }

  /** Closure to construct instances of this class from DOM source. */
  private static TypedContent.ParsingConstructor<? extends Element_a, Element, Extension, TdomAttributeException> parseClosure;

  /**
   * Closure to decode an instance of this class,
   * encoded by {@link #encode(EncodingOutputStream, Extension)}.
   */
  private static TypedContent.DecodingConstructor<? extends Element_a, Extension, TdomAttributeException> decodeClosure;

  /**
   * (See {@link TypedElement#TypedElement(TypedElement...)})
   */
  @Undocumented
  public Element_a(Content... _content)
      throws TdomAttributeSyntaxException
  {
    super(name);
    content.addAll(Arrays.asList(_content));
    try
    {
      initAttrs();
    }
    catch (TdomAttributeSyntaxException e)
    {
      e.setContext(this);
      throw e;
    }
    initAttrsSafe();
    set();
  }

  /** Constructor for instances from DOM source. */
  private Element_a(org.w3c.dom.Element element,
      Extension context,
      TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException
  {
    super(element);
    attr_id = Attr_id.from(element);
    attr_class = Attr_class.from(element);
    attr_style = Attr_style.from(element);
    attr_title = Attr_title.from(element);
    attr_lang = Attr_lang.from(element);
    attr_xml_lang = Attr_xml_lang.from(element);
    attr_dir = Attr_dir.from(element);
    attr_onclick = Attr_onclick.from(element);
    attr_ondblclick = Attr_ondblclick.from(element);
    attr_onmousedown = Attr_onmousedown.from(element);
    attr_onmouseup = Attr_onmouseup.from(element);
    attr_onmouseover = Attr_onmouseover.from(element);
    attr_onmousemove = Attr_onmousemove.from(element);
    attr_onmouseout = Attr_onmouseout.from(element);
    attr_onkeypress = Attr_onkeypress.from(element);
    attr_onkeydown = Attr_onkeydown.from(element);
    attr_onkeyup = Attr_onkeyup.from(element);
    attr_accesskey = Attr_accesskey.from(element);
    attr_tabindex = Attr_tabindex.from(element);
    attr_onfocus = Attr_onfocus.from(element);
    attr_onblur = Attr_onblur.from(element);
    attr_charset = Attr_charset.from(element);
    attr_type = Attr_type.from(element);
    attr_name = Attr_name.from(element);
    attr_href = Attr_href.from(element);
    attr_hreflang = Attr_hreflang.from(element);
    attr_rel = Attr_rel.from(element);
    attr_rev = Attr_rev.from(element);
    attr_shape = Attr_shape.from(element);
    attr_coords = Attr_coords.from(element);
    this.parseMixed(factory(), context, listener, element, this.content);
  }

  Element_a(ContentMapping contentMapping,
      Extension cook,
      TypedNode.ParseListener<Element> listener)
          throws TdomAttributeSyntaxException, TdomContentException,
          TdomAttributeException
  {
    this(extractElement(contentMapping), cook, listener);
  }

  /**
   * Construct a new element node of class {@link Element_a}
   *
   * @param safe
   *          safe attribute values
   * @param _content
   *          MixedContent
   */
  public Element_a(TypedAttribute.SafeValues safe, Content... _content)
  {
    super(name);
    initAttrsSafe();
    content.addAll(Arrays.asList(_content));
    set();
  }

  /**
   * Alternate constructor for primitive content.
   */
  @Undocumented
  public Element_a(String _content)
      throws TdomAttributeSyntaxException
  {
    this(new Content(_content));
  }

  /**
   * Alternate constructor for primitive content.
   */
  @Undocumented
  public Element_a(TypedAttribute.SafeValues safe, String _content)
  {
    this(safe, new Content(_content));
  }

  @SafeVarargs
  private Element_a(TypedAttribute.__PreAtts dummy,
      TypedSubstantial<Extension>... _content)
          throws TdomContentException
  {
    super(name);
    this.semiparseMixed(factory(), _content, this.content);
    set();
  }

  /**
   * The semi-parsing constructor for element class
   * {@link Element_a}
   */
  @SemiparsingConstructor
  @SafeVarargs
  @Undocumented
  public Element_a(@Opt
  Attributes attributes, TypedSubstantial<Extension>... _content)
      throws TdomAttributeSyntaxException, TdomContentException
  {
    this(TypedAttribute.__preAtts, _content);
    if (attributes != null)
      initAttrs(attributes);
    try
    {
      initAttrs();
    }
    catch (TdomAttributeSyntaxException e)
    {
      e.setContext(this);
      throw e;
    }
    initAttrsSafe();
  }

  /**
   * The semi-parsing constructor for element class
   * {@link Element_a}
   */
  @SafeVarargs
  @Undocumented
  public Element_a(TypedSubstantial<Extension>... _content)
      throws TdomAttributeSyntaxException, TdomContentException
  {
    this(TypedAttribute.__preAtts, _content);
  }

  /**
   * Default constructor, not necessarily emitting <i>safe</i>
   * attributes.
   * Construct a element of class {@link Element_a}
   * with no attributes nor content.
   */
  @Undocumented
  public Element_a() throws TdomAttributeSyntaxException
  {
    this(EMPTY_CONTENT);
  }

  /**
   * Hook called after the creation of an element.
   */
  @Undocumented
  public void set()
  {
  }

  @Override
  public final void encode(EncodingOutputStream out,
      Extension context)
          throws IOException
  {
    TypedElement.AttributeEncoder attributes = new TypedElement.AttributeEncoder(
        out);
    attributes.encode(attr_id, context);
    attributes.encode(attr_class, context);
    attributes.encode(attr_style, context);
    attributes.encode(attr_title, context);
    attributes.encode(attr_lang, context);
    attributes.encode(attr_xml_lang, context);
    attributes.encode(attr_dir, context);
    attributes.encode(attr_onclick, context);
    attributes.encode(attr_ondblclick, context);
    attributes.encode(attr_onmousedown, context);
    attributes.encode(attr_onmouseup, context);
    attributes.encode(attr_onmouseover, context);
    attributes.encode(attr_onmousemove, context);
    attributes.encode(attr_onmouseout, context);
    attributes.encode(attr_onkeypress, context);
    attributes.encode(attr_onkeydown, context);
    attributes.encode(attr_onkeyup, context);
    attributes.encode(attr_accesskey, context);
    attributes.encode(attr_tabindex, context);
    attributes.encode(attr_onfocus, context);
    attributes.encode(attr_onblur, context);
    attributes.encode(attr_charset, context);
    attributes.encode(attr_type, context);
    attributes.encode(attr_name, context);
    attributes.encode(attr_href, context);
    attributes.encode(attr_hreflang, context);
    attributes.encode(attr_rel, context);
    attributes.encode(attr_rev, context);
    attributes.encode(attr_shape, context);
    attributes.encode(attr_coords, context);
    this.encodeMixed(out, context, content.size(), content.iterator());
  }

  static Element_a decode(DecodingInputStream in,
      Extension context)
          throws IOException, TdomContentException, TdomAttributeException
  {
    final org.xml.sax.Attributes attributes = new TypedElement.AttributeDecoder(
        in).decode(30);
    return new Element_a(
        decodeMixed(factory(), in, context, Content.class, 4))
    {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException
      {
        initAttrs(attributes);
      }
    };
  }

  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> store)
  {
    for (Content content : this.content)
      store.add(content.getContent());
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Override
  @Undocumented
  public final Attr_id getAttr_id()
  {
    if (attr_id == Attr_id.unspecified)
      attr_id = new Attr_id();
    return attr_id;
  }

  @Override
  @Undocumented
  public final Attr_id readAttr_id()
  {
    return attr_id;
  }

  @Override
  @Undocumented
  public final Attr_class getAttr_class()
  {
    if (attr_class == Attr_class.unspecified)
      attr_class = new Attr_class();
    return attr_class;
  }

  @Override
  @Undocumented
  public final Attr_class readAttr_class()
  {
    return attr_class;
  }

  @Override
  @Undocumented
  public final Attr_style getAttr_style()
  {
    if (attr_style == Attr_style.unspecified)
      attr_style = new Attr_style();
    return attr_style;
  }

  @Override
  @Undocumented
  public final Attr_style readAttr_style()
  {
    return attr_style;
  }

  @Override
  @Undocumented
  public final Attr_title getAttr_title()
  {
    if (attr_title == Attr_title.unspecified)
      attr_title = new Attr_title();
    return attr_title;
  }

  @Override
  @Undocumented
  public final Attr_title readAttr_title()
  {
    return attr_title;
  }

  @Override
  @Undocumented
  public final Attr_lang getAttr_lang()
  {
    if (attr_lang == Attr_lang.unspecified)
      attr_lang = new Attr_lang();
    return attr_lang;
  }

  @Override
  @Undocumented
  public final Attr_lang readAttr_lang()
  {
    return attr_lang;
  }

  @Override
  @Undocumented
  public final Attr_xml_lang getAttr_xml_lang()
  {
    if (attr_xml_lang == Attr_xml_lang.unspecified)
      attr_xml_lang = new Attr_xml_lang();
    return attr_xml_lang;
  }

  @Override
  @Undocumented
  public final Attr_xml_lang readAttr_xml_lang()
  {
    return attr_xml_lang;
  }

  @Override
  @Undocumented
  public final Attr_dir getAttr_dir()
  {
    if (attr_dir == Attr_dir.unspecified)
      attr_dir = new Attr_dir();
    return attr_dir;
  }

  @Override
  @Undocumented
  public final Attr_dir readAttr_dir()
  {
    return attr_dir;
  }

  @Override
  @Undocumented
  public final Attr_onclick getAttr_onclick()
  {
    if (attr_onclick == Attr_onclick.unspecified)
      attr_onclick = new Attr_onclick();
    return attr_onclick;
  }

  @Override
  @Undocumented
  public final Attr_onclick readAttr_onclick()
  {
    return attr_onclick;
  }

  @Override
  @Undocumented
  public final Attr_ondblclick getAttr_ondblclick()
  {
    if (attr_ondblclick == Attr_ondblclick.unspecified)
      attr_ondblclick = new Attr_ondblclick();
    return attr_ondblclick;
  }

  @Override
  @Undocumented
  public final Attr_ondblclick readAttr_ondblclick()
  {
    return attr_ondblclick;
  }

  @Override
  @Undocumented
  public final Attr_onmousedown getAttr_onmousedown()
  {
    if (attr_onmousedown == Attr_onmousedown.unspecified)
      attr_onmousedown = new Attr_onmousedown();
    return attr_onmousedown;
  }

  @Override
  @Undocumented
  public final Attr_onmousedown readAttr_onmousedown()
  {
    return attr_onmousedown;
  }

  @Override
  @Undocumented
  public final Attr_onmouseup getAttr_onmouseup()
  {
    if (attr_onmouseup == Attr_onmouseup.unspecified)
      attr_onmouseup = new Attr_onmouseup();
    return attr_onmouseup;
  }

  @Override
  @Undocumented
  public final Attr_onmouseup readAttr_onmouseup()
  {
    return attr_onmouseup;
  }

  @Override
  @Undocumented
  public final Attr_onmouseover getAttr_onmouseover()
  {
    if (attr_onmouseover == Attr_onmouseover.unspecified)
      attr_onmouseover = new Attr_onmouseover();
    return attr_onmouseover;
  }

  @Override
  @Undocumented
  public final Attr_onmouseover readAttr_onmouseover()
  {
    return attr_onmouseover;
  }

  @Override
  @Undocumented
  public final Attr_onmousemove getAttr_onmousemove()
  {
    if (attr_onmousemove == Attr_onmousemove.unspecified)
      attr_onmousemove = new Attr_onmousemove();
    return attr_onmousemove;
  }

  @Override
  @Undocumented
  public final Attr_onmousemove readAttr_onmousemove()
  {
    return attr_onmousemove;
  }

  @Override
  @Undocumented
  public final Attr_onmouseout getAttr_onmouseout()
  {
    if (attr_onmouseout == Attr_onmouseout.unspecified)
      attr_onmouseout = new Attr_onmouseout();
    return attr_onmouseout;
  }

  @Override
  @Undocumented
  public final Attr_onmouseout readAttr_onmouseout()
  {
    return attr_onmouseout;
  }

  @Override
  @Undocumented
  public final Attr_onkeypress getAttr_onkeypress()
  {
    if (attr_onkeypress == Attr_onkeypress.unspecified)
      attr_onkeypress = new Attr_onkeypress();
    return attr_onkeypress;
  }

  @Override
  @Undocumented
  public final Attr_onkeypress readAttr_onkeypress()
  {
    return attr_onkeypress;
  }

  @Override
  @Undocumented
  public final Attr_onkeydown getAttr_onkeydown()
  {
    if (attr_onkeydown == Attr_onkeydown.unspecified)
      attr_onkeydown = new Attr_onkeydown();
    return attr_onkeydown;
  }

  @Override
  @Undocumented
  public final Attr_onkeydown readAttr_onkeydown()
  {
    return attr_onkeydown;
  }

  @Override
  @Undocumented
  public final Attr_onkeyup getAttr_onkeyup()
  {
    if (attr_onkeyup == Attr_onkeyup.unspecified)
      attr_onkeyup = new Attr_onkeyup();
    return attr_onkeyup;
  }

  @Override
  @Undocumented
  public final Attr_onkeyup readAttr_onkeyup()
  {
    return attr_onkeyup;
  }

  @Override
  @Undocumented
  public final Attr_accesskey getAttr_accesskey()
  {
    if (attr_accesskey == Attr_accesskey.unspecified)
      attr_accesskey = new Attr_accesskey();
    return attr_accesskey;
  }

  @Override
  @Undocumented
  public final Attr_accesskey readAttr_accesskey()
  {
    return attr_accesskey;
  }

  @Override
  @Undocumented
  public final Attr_tabindex getAttr_tabindex()
  {
    if (attr_tabindex == Attr_tabindex.unspecified)
      attr_tabindex = new Attr_tabindex();
    return attr_tabindex;
  }

  @Override
  @Undocumented
  public final Attr_tabindex readAttr_tabindex()
  {
    return attr_tabindex;
  }

  @Override
  @Undocumented
  public final Attr_onfocus getAttr_onfocus()
  {
    if (attr_onfocus == Attr_onfocus.unspecified)
      attr_onfocus = new Attr_onfocus();
    return attr_onfocus;
  }

  @Override
  @Undocumented
  public final Attr_onfocus readAttr_onfocus()
  {
    return attr_onfocus;
  }

  @Override
  @Undocumented
  public final Attr_onblur getAttr_onblur()
  {
    if (attr_onblur == Attr_onblur.unspecified)
      attr_onblur = new Attr_onblur();
    return attr_onblur;
  }

  @Override
  @Undocumented
  public final Attr_onblur readAttr_onblur()
  {
    return attr_onblur;
  }

  @Override
  @Undocumented
  public final Attr_charset getAttr_charset()
  {
    if (attr_charset == Attr_charset.unspecified)
      attr_charset = new Attr_charset();
    return attr_charset;
  }

  @Override
  @Undocumented
  public final Attr_charset readAttr_charset()
  {
    return attr_charset;
  }

  @Override
  @Undocumented
  public final Attr_type getAttr_type()
  {
    if (attr_type == Attr_type.unspecified)
      attr_type = new Attr_type();
    return attr_type;
  }

  @Override
  @Undocumented
  public final Attr_type readAttr_type()
  {
    return attr_type;
  }

  @Undocumented
  public final Attr_name getAttr_name()
  {
    if (attr_name == Attr_name.unspecified)
      attr_name = new Attr_name();
    return attr_name;
  }

  @Undocumented
  public final Attr_name readAttr_name()
  {
    return attr_name;
  }

  @Override
  @Undocumented
  public final Attr_href getAttr_href()
  {
    if (attr_href == Attr_href.unspecified)
      attr_href = new Attr_href();
    return attr_href;
  }

  @Override
  @Undocumented
  public final Attr_href readAttr_href()
  {
    return attr_href;
  }

  @Override
  @Undocumented
  public final Attr_hreflang getAttr_hreflang()
  {
    if (attr_hreflang == Attr_hreflang.unspecified)
      attr_hreflang = new Attr_hreflang();
    return attr_hreflang;
  }

  @Override
  @Undocumented
  public final Attr_hreflang readAttr_hreflang()
  {
    return attr_hreflang;
  }

  @Override
  @Undocumented
  public final Attr_rel getAttr_rel()
  {
    if (attr_rel == Attr_rel.unspecified)
      attr_rel = new Attr_rel();
    return attr_rel;
  }

  @Override
  @Undocumented
  public final Attr_rel readAttr_rel()
  {
    return attr_rel;
  }

  @Override
  @Undocumented
  public final Attr_rev getAttr_rev()
  {
    if (attr_rev == Attr_rev.unspecified)
      attr_rev = new Attr_rev();
    return attr_rev;
  }

  @Override
  @Undocumented
  public final Attr_rev readAttr_rev()
  {
    return attr_rev;
  }

  @Undocumented
  public final Attr_shape getAttr_shape()
  {
    if (attr_shape == Attr_shape.unspecified)
      attr_shape = new Attr_shape();
    return attr_shape;
  }

  @Undocumented
  public final Attr_shape readAttr_shape()
  {
    return attr_shape;
  }

  @Undocumented
  public final Attr_coords getAttr_coords()
  {
    if (attr_coords == Attr_coords.unspecified)
      attr_coords = new Attr_coords();
    return attr_coords;
  }

  @Undocumented
  public final Attr_coords readAttr_coords()
  {
    return attr_coords;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    return new TypedAttribute[] { attr_id, attr_class, attr_style, attr_title,
                                  attr_lang, attr_xml_lang, attr_dir,
                                  attr_onclick, attr_ondblclick,
                                  attr_onmousedown, attr_onmouseup,
                                  attr_onmouseover, attr_onmousemove,
                                  attr_onmouseout, attr_onkeypress,
                                  attr_onkeydown, attr_onkeyup, attr_accesskey,
                                  attr_tabindex, attr_onfocus, attr_onblur,
                                  attr_charset, attr_type, attr_name, attr_href,
                                  attr_hreflang, attr_rel, attr_rev, attr_shape,
                                  attr_coords };
  }

  private static ContentFactory factory()
  {
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  /**
   * Set the content of this element, by replacing (if
   * any) the old content.
   */
  @Undocumented
  public void setContent(Content... _content)
  {
    content.clear();
    content.addAll(Arrays.asList(_content));
  }

  @Override
  @Undocumented
  public List<Content> getContent()
  {
    return content;
  }

  /** DOM parsing function for {@link Element_a}. */
  static Element_a parse(org.w3c.dom.Element element,
      Extension context,
      TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException
  {
    return new Element_a(element, context, listener);
  }

  static Element_a parse(ContentMapping contentMapping,
      Extension cook, TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException
  {
    return new Element_a(contentMapping, cook, listener);
  }

  @Override
  @Undocumented
  public String getId()
  {
    return getAttr_id().getValue();
  }

  @Override
  @Undocumented
  public IdAttribute getIdAttribute()
  {
    return getAttr_id();
  }

  static TypedContent.ParsingConstructor<? extends Element_a, Element, Extension, TdomAttributeException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_a, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_a newInstance(ContentMapping contentMapping,
            Extension cook, TypedNode.ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException
        {
          return Element_a.parse(contentMapping, cook, listener);
        }

        @Override
        public Element_a newInstance(SAXEventStream saxStream,
            Extension cook, TypedNode.ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException,
                TdomXmlException
        {
          return Element_a.parse(saxStream, cook, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_a, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_a, Extension, TdomAttributeException>()
      {
        @Override
        public Element_a newInstance(DecodingInputStream in,
            Extension cook)
                throws IOException, TdomContentException,
                TdomAttributeException
        {
          return Element_a.decode(in, cook);
        }
      };
    }
    return decodeClosure;
  }

  /** Attribute setup from SAX attributes */
  @Override
  protected void initAttrs(org.xml.sax.Attributes attributes)
      throws TdomAttributeSyntaxException
  {
    attr_id = Attr_id.from(attributes);
    attr_class = Attr_class.from(attributes);
    attr_style = Attr_style.from(attributes);
    attr_title = Attr_title.from(attributes);
    attr_lang = Attr_lang.from(attributes);
    attr_xml_lang = Attr_xml_lang.from(attributes);
    attr_dir = Attr_dir.from(attributes);
    attr_onclick = Attr_onclick.from(attributes);
    attr_ondblclick = Attr_ondblclick.from(attributes);
    attr_onmousedown = Attr_onmousedown.from(attributes);
    attr_onmouseup = Attr_onmouseup.from(attributes);
    attr_onmouseover = Attr_onmouseover.from(attributes);
    attr_onmousemove = Attr_onmousemove.from(attributes);
    attr_onmouseout = Attr_onmouseout.from(attributes);
    attr_onkeypress = Attr_onkeypress.from(attributes);
    attr_onkeydown = Attr_onkeydown.from(attributes);
    attr_onkeyup = Attr_onkeyup.from(attributes);
    attr_accesskey = Attr_accesskey.from(attributes);
    attr_tabindex = Attr_tabindex.from(attributes);
    attr_onfocus = Attr_onfocus.from(attributes);
    attr_onblur = Attr_onblur.from(attributes);
    attr_charset = Attr_charset.from(attributes);
    attr_type = Attr_type.from(attributes);
    attr_name = Attr_name.from(attributes);
    attr_href = Attr_href.from(attributes);
    attr_hreflang = Attr_hreflang.from(attributes);
    attr_rel = Attr_rel.from(attributes);
    attr_rev = Attr_rev.from(attributes);
    attr_shape = Attr_shape.from(attributes);
    attr_coords = Attr_coords.from(attributes);
  }

  static Element_a[] parseStar(
      SAXEventStream saxStream,
      Extension context,
      TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    java.util.ArrayList<Element_a> buffer = new java.util.ArrayList<Element_a>();
    while (true)
    {
      if (Element_a.lookahead(saxStream, context,
          false))
        buffer.add(
            Element_a.parse(saxStream, context,
                listener));
      else
        break;
    }
    return buffer.toArray(
        new Element_a[buffer.size()]);
  }

  static Element_a[] parsePlus(
      SAXEventStream saxStream,
      Extension context,
      TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    java.util.ArrayList<Element_a> buffer = new java.util.ArrayList<Element_a>();
    while (true)
    {
      buffer.add(Element_a.parse(saxStream,
          context, listener));
      if (Element_a.lookahead(saxStream, context,
          false))
        continue;
      else
        break;
    }
    return buffer.toArray(
        new Element_a[buffer.size()]);
  }

  static Element_a parseOptional(
      SAXEventStream saxStream,
      Extension context,
      TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    if (Element_a.lookahead(saxStream, context,
        false))
      return Element_a.parse(saxStream, context,
          listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream saxStream,
      Extension context,
      boolean dummy)
  {
    if (saxStream.lookaheadStartElement(
        Element_a.name))
      return true;
    return false;
  }

  public static Element_a parse(SAXEventStream saxStream,
      Extension context,
      TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    Location __first = saxStream.getLocation();
    org.xml.sax.Attributes __attributes = matchStartElement(saxStream,
        Element_a.name);
    List __preEthereals = extractEthereals(saxStream);
    Content[] content = parseMixed(
        Element_a.factory(), saxStream, context,
        listener, EMPTY_CONTENT);
    Location __last = saxStream.getLocation();
    matchEndElement(saxStream, Element_a.name);
    final Element_a node = new Element_a(
        content)
    {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException
      {
        initAttrs(__first, __last, __attributes);
      }
    };
    if (!__preEthereals.isEmpty())
      node.getPrecedingEthereals().addAll(__preEthereals);
    List __postEthereals = extractEthereals(saxStream);
    if (!__postEthereals.isEmpty())
      node.getEtherealContainer().getTrailingEthereals().addAll(
          __postEthereals);
    if (listener != null)
      listener.element(node);
    return node;
  }

  static Element_a[] semiparseStar(
      LookaheadIterator<? extends Element> in)
          throws TdomContentException
  {
    java.util.ArrayList<Element_a> buffer = new java.util.ArrayList<Element_a>();
    while (true)
    {
      if (Element_a.lookahead(in, false))
        buffer.add(Element_a.semiparse(in));
      else
        break;
    }
    return buffer.toArray(
        new Element_a[buffer.size()]);
  }

  static Element_a[] semiparsePlus(
      LookaheadIterator<? extends Element> in)
          throws TdomContentException
  {
    java.util.ArrayList<Element_a> buffer = new java.util.ArrayList<Element_a>();
    while (true)
    {
      buffer.add(Element_a.semiparse(in));
      if (Element_a.lookahead(in, false))
        continue;
      else
        break;
    }
    return buffer.toArray(
        new Element_a[buffer.size()]);
  }

  @Opt
  static Element_a semiparseOptional(
      LookaheadIterator<? extends Element> in)
          throws TdomContentException
  {
    if (Element_a.lookahead(in, false))
      return Element_a.semiparse(in);
    else
      return null;
  }

  static boolean lookahead(
      LookaheadIterator<? extends Element> in,
      boolean dummy)
  {
    if (!in.hasNext())
      return false;
    Element next = in.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_a semiparse(
      LookaheadIterator<? extends Element> in)
          throws TdomContentException
  {
    if (!in.hasNext())
      throw new TdomContentEndException(null);
    Element next = in.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_a) in.next();
    throw new TdomContentException(null,
        next.getName());
  }

  @Override
  public void host(Visitor parent)
  {
    parent.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /** Hook for additional attribute setup; overridden by the SAX parser. */
  protected void initAttrs() throws TdomAttributeSyntaxException
  {
  }

  /** Hook for safe attribute setup. */
  protected void initAttrsSafe()
  {
  }

  /**
   * This element has no required attributes; returns this element.
   */
  @Undocumented
  public final Element_a checkRequiredAttrs()
  {
    return this;
  }

  /** Static interface retrieval */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_a.class,
        Attr_name.getInterfaceInfo(),  Attr_shape.getInterfaceInfo(),
        Attr_coords.getInterfaceInfo());
  }
}
