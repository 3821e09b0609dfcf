package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Generated(
        generator = "eu.lorbevio.tools.tdom",
        version = "",
        timestamp = "2025-01-07_09h07m10")
@eu.lorbevio.tools.annotations.Undocumented
public class Element_link
extends Element
implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner,
Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner,
Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner,
Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner,
Attr_onkeyup.Owner, Attr_charset.Owner, Attr_href.Owner, Attr_hreflang.Owner,
Attr_type.Owner, Attr_rel.Owner, Attr_rev.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> 
{
  public static final int TAG_INDEX = 5;

  /** The name of this element. */
  public static final String TAG_NAME = "link";
  /** The namespace URI of this element. */
  public static final String namespaceURI = "http://www.w3.org/1999/xhtml";
  /*
   * name components
   */
  static final String prefix = "";
  static final String localName = "link";
  /* The qualified name of this element. */
  public static final NamespaceName name
  = new NamespaceName(namespaceURI, prefix, localName);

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
  private Attr_charset attr_charset = Attr_charset.unspecified;
  private Attr_href attr_href = Attr_href.unspecified;
  private Attr_hreflang attr_hreflang = Attr_hreflang.unspecified;
  private Attr_type attr_type = Attr_type.unspecified;
  private Attr_rel attr_rel = Attr_rel.unspecified;
  private Attr_rev attr_rev = Attr_rev.unspecified;
  @eu.lorbevio.tools.annotations.Undocumented 
  public static class Attr_media
  extends CDataAttribute 
  implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute 
  {
    /** The qualified name of this attribute. */
    @Undocumented 
    public static final NamespaceName namespaceName
    = new NamespaceName("", "", "media");
    static final String defaultValue = null;
    
    public static final Attr_media unspecified;
    static
    {
      unspecified = new Attr_media();
      unspecified.makeUnspecified();
    }
    
    Attr_media()
    { }
    Attr_media(@Opt String value)
    { super(safeValues, value); }

    @Override
    public void host(Visitor visitor) { visitor.visit(this); }
    @Override
    public void identify(Matcher matcher) { matcher.action(this); }

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }
    
    @Override
    public void setValue(String rawValue)
    { this.setValue(rawValue, safeValues); }
    
    @Override
    public void checkRequired()
    { /* empty */ }
    
    @Undocumented 
    public static Attr_media from(org.w3c.dom.Element parent)
    {
      @Opt String value = find(parent, namespaceName);
      return value != null ? new Attr_media(value) : unspecified;
    }
    @Undocumented 
    public static Attr_media from(Attributes attributes)
    {
      @Opt String value = find(attributes, namespaceName);
      return value != null ? new Attr_media(value) : unspecified;
    }

    @Override
    public final boolean isOptional() { return true; }
    @Override
    public final boolean isFixed() { return false; }
    @Override
    public final String getDefaultValue() { return defaultValue; }
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_media.class);
    }
  }
  private Attr_media attr_media = Attr_media.unspecified;

  @Undocumented 
  public Element_link()
  throws TdomAttributeSyntaxException
  {
    super(name);
    try
    { this.initAttrs(); }
    catch (TdomAttributeSyntaxException exception)
    {
      exception.setContext(this);
      throw exception;
    }
    this.initAttrsSafe();
    this.set();
  }
  private Element_link(org.w3c.dom.Element element, final Extension extension, final TypedNode.ParseListener<Element> listener)
  throws TdomContentException, TdomAttributeException
  {
    super(element);
    // initialize attributes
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
    this.attr_charset = Attr_charset.from(element);
    this.attr_href = Attr_href.from(element);
    this.attr_hreflang = Attr_hreflang.from(element);
    this.attr_type = Attr_type.from(element);
    this.attr_rel = Attr_rel.from(element);
    this.attr_rev = Attr_rev.from(element);
    this.attr_media = Attr_media.from(element);
  }
  Element_link(ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener)
  throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeException
  { this(extractElement(mapping), extension, listener); }
  public Element_link(TypedAttribute.SafeValues safeValues)
  {
    super(name);
    this.initAttrsSafe();
    this.set();
  }
  @SuppressWarnings("unchecked")
  @SafeVarargs
  private Element_link(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... declaredContent)
  throws TdomContentException
  {
    super(name);
    this.semiparseEmpty(declaredContent);
    this.set();
  }
  @SemiparsingConstructor
  @SafeVarargs
  @eu.lorbevio.tools.annotations.Undocumented 
  public Element_link(@Opt Attributes attributes, TypedSubstantial<Extension>... declaredContent)
  throws TdomAttributeSyntaxException, TdomContentException
  {
    this(TypedAttribute.__preAtts, declaredContent);
    if (attributes != null) this.initAttrs(attributes);
    try
    { this.initAttrs(); }
    catch (TdomAttributeSyntaxException exception)
    {
      exception.setContext(this);
      throw exception;
    }
    this.initAttrsSafe();
  }
  @SafeVarargs
  public Element_link(TypedSubstantial<Extension>... declaredContent)
  throws TdomAttributeSyntaxException, TdomContentException
  {
    this(TypedAttribute.__preAtts, declaredContent);
  }

  /**
   Hook for subclasses to do additional initialization work; it is called at the end
   of construction.   */
  public void set()
  { }
  
  @Override
  public final void encode(EncodingOutputStream stream, Extension extension) 
  throws java.io.IOException
  {
    TypedElement.AttributeEncoder attributes = new TypedElement.AttributeEncoder(stream);
    attributes.encode(this.attr_id, extension);
    attributes.encode(this.attr_class, extension);
    attributes.encode(this.attr_style, extension);
    attributes.encode(this.attr_title, extension);
    attributes.encode(this.attr_lang, extension);
    attributes.encode(this.attr_xml_lang, extension);
    attributes.encode(this.attr_dir, extension);
    attributes.encode(this.attr_onclick, extension);
    attributes.encode(this.attr_ondblclick, extension);
    attributes.encode(this.attr_onmousedown, extension);
    attributes.encode(this.attr_onmouseup, extension);
    attributes.encode(this.attr_onmouseover, extension);
    attributes.encode(this.attr_onmousemove, extension);
    attributes.encode(this.attr_onmouseout, extension);
    attributes.encode(this.attr_onkeypress, extension);
    attributes.encode(this.attr_onkeydown, extension);
    attributes.encode(this.attr_onkeyup, extension);
    attributes.encode(this.attr_charset, extension);
    attributes.encode(this.attr_href, extension);
    attributes.encode(this.attr_hreflang, extension);
    attributes.encode(this.attr_type, extension);
    attributes.encode(this.attr_rel, extension);
    attributes.encode(this.attr_rev, extension);
    attributes.encode(this.attr_media, extension);
  }

  static Element_link decode(DecodingInputStream stream, final Extension extension)
  throws java.io.IOException, TdomContentException, TdomAttributeException
  {
    final Attributes attributes = new TypedElement.AttributeDecoder(stream).decode(24);
    return new Element_link()
    {
      @Override
      protected void initAttrs()
      throws TdomAttributeSyntaxException
      { this.initAttrs(attributes); }
    };
  }
  
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
  {
   /* empty */
  }

  public final int getTagIndex()
  {
    return TAG_INDEX;
  }
  
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_id getAttr_id()
  { 
    if (this.attr_id == Attr_id.unspecified) this.attr_id = new Attr_id();
    return this.attr_id;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_id readAttr_id()
  { return this.attr_id; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_class getAttr_class()
  { 
    if (this.attr_class == Attr_class.unspecified) this.attr_class = new Attr_class();
    return this.attr_class;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_class readAttr_class()
  { return this.attr_class; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_style getAttr_style()
  { 
    if (this.attr_style == Attr_style.unspecified) this.attr_style = new Attr_style();
    return this.attr_style;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_style readAttr_style()
  { return this.attr_style; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_title getAttr_title()
  { 
    if (this.attr_title == Attr_title.unspecified) this.attr_title = new Attr_title();
    return this.attr_title;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_title readAttr_title()
  { return this.attr_title; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_lang getAttr_lang()
  { 
    if (this.attr_lang == Attr_lang.unspecified) this.attr_lang = new Attr_lang();
    return this.attr_lang;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_lang readAttr_lang()
  { return this.attr_lang; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_xml_lang getAttr_xml_lang()
  { 
    if (this.attr_xml_lang == Attr_xml_lang.unspecified) this.attr_xml_lang = new Attr_xml_lang();
    return this.attr_xml_lang;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_xml_lang readAttr_xml_lang()
  { return this.attr_xml_lang; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_dir getAttr_dir()
  { 
    if (this.attr_dir == Attr_dir.unspecified) this.attr_dir = new Attr_dir();
    return this.attr_dir;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_dir readAttr_dir()
  { return this.attr_dir; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onclick getAttr_onclick()
  { 
    if (this.attr_onclick == Attr_onclick.unspecified) this.attr_onclick = new Attr_onclick();
    return this.attr_onclick;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onclick readAttr_onclick()
  { return this.attr_onclick; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_ondblclick getAttr_ondblclick()
  { 
    if (this.attr_ondblclick == Attr_ondblclick.unspecified) this.attr_ondblclick = new Attr_ondblclick();
    return this.attr_ondblclick;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_ondblclick readAttr_ondblclick()
  { return this.attr_ondblclick; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmousedown getAttr_onmousedown()
  { 
    if (this.attr_onmousedown == Attr_onmousedown.unspecified) this.attr_onmousedown = new Attr_onmousedown();
    return this.attr_onmousedown;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmousedown readAttr_onmousedown()
  { return this.attr_onmousedown; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmouseup getAttr_onmouseup()
  { 
    if (this.attr_onmouseup == Attr_onmouseup.unspecified) this.attr_onmouseup = new Attr_onmouseup();
    return this.attr_onmouseup;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmouseup readAttr_onmouseup()
  { return this.attr_onmouseup; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmouseover getAttr_onmouseover()
  { 
    if (this.attr_onmouseover == Attr_onmouseover.unspecified) this.attr_onmouseover = new Attr_onmouseover();
    return this.attr_onmouseover;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmouseover readAttr_onmouseover()
  { return this.attr_onmouseover; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmousemove getAttr_onmousemove()
  { 
    if (this.attr_onmousemove == Attr_onmousemove.unspecified) this.attr_onmousemove = new Attr_onmousemove();
    return this.attr_onmousemove;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmousemove readAttr_onmousemove()
  { return this.attr_onmousemove; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmouseout getAttr_onmouseout()
  { 
    if (this.attr_onmouseout == Attr_onmouseout.unspecified) this.attr_onmouseout = new Attr_onmouseout();
    return this.attr_onmouseout;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onmouseout readAttr_onmouseout()
  { return this.attr_onmouseout; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onkeypress getAttr_onkeypress()
  { 
    if (this.attr_onkeypress == Attr_onkeypress.unspecified) this.attr_onkeypress = new Attr_onkeypress();
    return this.attr_onkeypress;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onkeypress readAttr_onkeypress()
  { return this.attr_onkeypress; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onkeydown getAttr_onkeydown()
  { 
    if (this.attr_onkeydown == Attr_onkeydown.unspecified) this.attr_onkeydown = new Attr_onkeydown();
    return this.attr_onkeydown;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onkeydown readAttr_onkeydown()
  { return this.attr_onkeydown; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onkeyup getAttr_onkeyup()
  { 
    if (this.attr_onkeyup == Attr_onkeyup.unspecified) this.attr_onkeyup = new Attr_onkeyup();
    return this.attr_onkeyup;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_onkeyup readAttr_onkeyup()
  { return this.attr_onkeyup; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_charset getAttr_charset()
  { 
    if (this.attr_charset == Attr_charset.unspecified) this.attr_charset = new Attr_charset();
    return this.attr_charset;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_charset readAttr_charset()
  { return this.attr_charset; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_href getAttr_href()
  { 
    if (this.attr_href == Attr_href.unspecified) this.attr_href = new Attr_href();
    return this.attr_href;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_href readAttr_href()
  { return this.attr_href; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_hreflang getAttr_hreflang()
  { 
    if (this.attr_hreflang == Attr_hreflang.unspecified) this.attr_hreflang = new Attr_hreflang();
    return this.attr_hreflang;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_hreflang readAttr_hreflang()
  { return this.attr_hreflang; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_type getAttr_type()
  { 
    if (this.attr_type == Attr_type.unspecified) this.attr_type = new Attr_type();
    return this.attr_type;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_type readAttr_type()
  { return this.attr_type; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_rel getAttr_rel()
  { 
    if (this.attr_rel == Attr_rel.unspecified) this.attr_rel = new Attr_rel();
    return this.attr_rel;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_rel readAttr_rel()
  { return this.attr_rel; }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_rev getAttr_rev()
  { 
    if (this.attr_rev == Attr_rev.unspecified) this.attr_rev = new Attr_rev();
    return this.attr_rev;
  }
  @Override
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_rev readAttr_rev()
  { return this.attr_rev; }
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_media getAttr_media()
  { 
    if (this.attr_media == Attr_media.unspecified) this.attr_media = new Attr_media();
    return this.attr_media;
  }
  @eu.lorbevio.tools.annotations.Undocumented 
  public final Attr_media readAttr_media()
  { return this.attr_media; }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  { return new TypedAttribute[]{ 
    this.attr_id, 
    this.attr_class, 
    this.attr_style, 
    this.attr_title, 
    this.attr_lang, 
    this.attr_xml_lang, 
    this.attr_dir, 
    this.attr_onclick, 
    this.attr_ondblclick, 
    this.attr_onmousedown, 
    this.attr_onmouseup, 
    this.attr_onmouseover, 
    this.attr_onmousemove, 
    this.attr_onmouseout, 
    this.attr_onkeypress, 
    this.attr_onkeydown, 
    this.attr_onkeyup, 
    this.attr_charset, 
    this.attr_href, 
    this.attr_hreflang, 
    this.attr_type, 
    this.attr_rel, 
    this.attr_rev, 
    this.attr_media}; }
  
  static Element_link parse(org.w3c.dom.Element element, final Extension extension, final TypedNode.ParseListener<Element> listener)
  throws TdomContentException, TdomAttributeException
  {
    return new Element_link(element, extension, listener);
  }
  
  static Element_link parse(ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener)
  throws TdomContentException, TdomAttributeException
  { return new Element_link(mapping, extension, listener); }

  @eu.lorbevio.tools.annotations.Undocumented 
  public String getId()
  { return this.getAttr_id().getValue(); }
  @eu.lorbevio.tools.annotations.Undocumented 
  public IdAttribute getIdAttribute()
  { return this.getAttr_id(); }

  private static TypedContent.ParsingConstructor<? extends Element_link, Element, Extension, TdomAttributeException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_link, Element, Extension, TdomAttributeException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_link, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_link newInstance(ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
        { return Element_link.parse(mapping, extension, listener); }
        @Override
        public Element_link newInstance(SAXEventStream sourceStream, final Extension extension, final TypedNode.ParseListener<Element> listener) 
        throws TdomContentException, TdomAttributeException, TdomXmlException
        { return Element_link.parse(sourceStream, extension, listener); }
      };
    }
    return parseClosure;
  }
  private static TypedContent.DecodingConstructor<? extends Element_link, Extension, TdomAttributeException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_link, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_link, Extension, TdomAttributeException>()
      {
        @Override
        public Element_link newInstance(DecodingInputStream mapping, final Extension extension)
        throws java.io.IOException, TdomContentException, TdomAttributeException
        { return Element_link.decode(mapping, extension); }
      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes attributes)
  throws TdomAttributeSyntaxException
  {
    this.attr_id = Attr_id.from(attributes);
    this.attr_class = Attr_class.from(attributes);
    this.attr_style = Attr_style.from(attributes);
    this.attr_title = Attr_title.from(attributes);
    this.attr_lang = Attr_lang.from(attributes);
    this.attr_xml_lang = Attr_xml_lang.from(attributes);
    this.attr_dir = Attr_dir.from(attributes);
    this.attr_onclick = Attr_onclick.from(attributes);
    this.attr_ondblclick = Attr_ondblclick.from(attributes);
    this.attr_onmousedown = Attr_onmousedown.from(attributes);
    this.attr_onmouseup = Attr_onmouseup.from(attributes);
    this.attr_onmouseover = Attr_onmouseover.from(attributes);
    this.attr_onmousemove = Attr_onmousemove.from(attributes);
    this.attr_onmouseout = Attr_onmouseout.from(attributes);
    this.attr_onkeypress = Attr_onkeypress.from(attributes);
    this.attr_onkeydown = Attr_onkeydown.from(attributes);
    this.attr_onkeyup = Attr_onkeyup.from(attributes);
    this.attr_charset = Attr_charset.from(attributes);
    this.attr_href = Attr_href.from(attributes);
    this.attr_hreflang = Attr_hreflang.from(attributes);
    this.attr_type = Attr_type.from(attributes);
    this.attr_rel = Attr_rel.from(attributes);
    this.attr_rev = Attr_rev.from(attributes);
    this.attr_media = Attr_media.from(attributes);
  }
  
  static Element_link[] parseStar(SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener)
  throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    ArrayList<Element_link> list = new ArrayList<Element_link>();
    while (Element_link.lookahead(stream, extension, false))
    { list.add(Element_link.parse(stream, extension, listener)); }
    return list.toArray(new Element_link[list.size()]);
  }
  static Element_link[] parsePlus(SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener)
  throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    ArrayList<Element_link> list = new ArrayList<Element_link>();
    do
    { list.add(Element_link.parse(stream, extension, listener)); }
    while (Element_link.lookahead(stream, extension, false));
    return list.toArray(new Element_link[list.size()]);
  }
  static Element_link parseOptional(SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener)
  throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    if (Element_link.lookahead(stream, extension, false))
    { return Element_link.parse(stream, extension, listener); }
    else
    { return null; }
  }
  static boolean lookahead(SAXEventStream stream, final Extension extension, final boolean ignoreErrors) 
  {
    if (stream.lookaheadStartElement(name))
    {
      return true;
    }
    else
    { return false; }
  }
  
  /** A method to parse an element from the XML event stream.*/
  public static Element_link parse(SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener)
  throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    final Location position_begin = stream.getLocation();
    final Attributes attributes = matchStartElement(stream, name);
    final List precedingEthereals = extractEthereals(stream);
    final Location position_end = stream.getLocation();
    matchEndElement(stream, name);
    Element_link result = new Element_link()
    {
      @Override
      protected void initAttrs()
      throws TdomAttributeSyntaxException
      { this.initAttrs(position_begin, position_end, attributes); }
    };
    if (!precedingEthereals.isEmpty()) result.getPrecedingEthereals().addAll(precedingEthereals);
    List ethereals = extractEthereals(stream);
    if (!ethereals.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
    if (listener != null) listener.element(result);
    return result;
  }
  
  static Element_link[] semiparseStar(LookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    final ArrayList<Element_link> list = new ArrayList<Element_link>();
    while (Element_link.lookahead(iterator, false))
    { list.add(Element_link.semiparse(iterator)); }
    return list.toArray(new Element_link[list.size()]);
  }
  static Element_link[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    final ArrayList<Element_link> list = new ArrayList<Element_link>();
    do
    { list.add(Element_link.semiparse(iterator)); }
    while (Element_link.lookahead(iterator, false));
    return list.toArray(new Element_link[list.size()]);
  }
  @Opt
  static Element_link semiparseOptional(LookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    if (Element_link.lookahead(iterator, false))
    { return Element_link.semiparse(iterator); }
    else
    { return null; }
  }
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, final boolean ignoreErrors) 
  {
    if (iterator.hasNext())
    {
      final Element item = iterator.lookahead(0);
      if (item.getTagIndex() == TAG_INDEX)
      {
        return true;
      }
      else
      { return false; }
    }
    else
    { return false; }
  }
  static Element_link semiparse(LookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    if (iterator.hasNext())
    {
      final Element item = iterator.lookahead(0);
      if (item.getTagIndex() == TAG_INDEX)
      { return (Element_link)iterator.next(); }
      else
      { throw new TdomContentException(null, item.getName()); }
    }
    else
    { throw new TdomContentEndException(null); }
  }

  @Override
  public void host(Visitor visitor) { visitor.visit(this); }
  @Override
  public void identify(BaseMatcher matcher) { matcher.action(this); }

  protected void initAttrs()
  throws TdomAttributeSyntaxException
  { /* empty */ }
  /** Hook for subclasses, called during construction after the attributes have been set up. */
  protected void initAttrsSafe()
  { /* empty */ }
  public final Element_link checkRequiredAttrs()
  { return this; }
  @eu.lorbevio.tools.annotations.Undocumented 
  public static TypedDTD.ElementInfo getInterfaceInfo()
  { return new TypedDTD.ElementInfo(name, Element_link.class, Attr_media.getInterfaceInfo()); }
}
