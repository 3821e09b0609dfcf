package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
@Generated(generator="eu.lorbevio.tools.tdom",version="",
         timestamp="2025-01-07_09h07m10")
public class Element_img extends eu.lorbevio.tools.doctypes.xhtml.Element_special implements
   eu.lorbevio.tools.doctypes.xhtml.Attr_id.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_class.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_style.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_title.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_lang.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_dir.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onclick.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown.Owner,
   eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup.Owner,
   Identifiable,
   Visitable<Visitor>,
   Matchable<BaseMatcher>
{
   public static final int TAG_INDEX = 54;

   //
   // Inner classes
   // =============
   //

   @eu.lorbevio.tools.annotations.Undocumented
   public static class Attr_alt
      extends eu.lorbevio.tools.tdom.runtime.CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>
   {
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("","","alt");
      static final String   defaultValue              =
         null;
      public static final Attr_alt unspecified =
         new Attr_alt();
      @Override public final boolean isOptional() { return false; }
      @Override public final boolean isFixed() { return false; }
      @Override public final String getDefaultValue() { return defaultValue; }
      Attr_alt() {}
      Attr_alt(String value)
      {
         super(safeValues,value);
      }
      @Override
      public void host(Visitor v) { v.visit(this); }
      @Override
      public void identify(Matcher m) { m.action(this); }
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }
      @Override
      public void checkRequired() throws TdomAttributeMissingException
      {
         if (!isSpecified())
            throw new TdomAttributeMissingException(null,this);
      }
      @Undocumented
      public static Attr_alt from(org.w3c.dom.Element e)
      {
         @Opt String       v = find(e,namespaceName);
         return (v != null) ? new Attr_alt(v) : unspecified;
      }
      @Undocumented
      public static Attr_alt from(Attributes atts)
      {
         @Opt String       v = find(atts,namespaceName);
         return (v != null) ? new Attr_alt(v) : unspecified;
      }
   static { unspecified.makeUnspecified(); }
   public static TypedDTD.AttributeInfo getInterfaceInfo()
   {
      return new TypedDTD.AttributeInfo(namespaceName,Attr_alt.class);
   }
   }
   // end of class attribute Attr_alt

   @eu.lorbevio.tools.annotations.Undocumented
   public static class Attr_height
      extends eu.lorbevio.tools.tdom.runtime.CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("","","height");
      static final String   defaultValue              =
         null;
      public static final Attr_height unspecified =
         new Attr_height();
      @Override public final boolean isOptional() { return true; }
      @Override public final boolean isFixed() { return false; }
      @Override public final String getDefaultValue() { return defaultValue; }
      Attr_height() {}
      Attr_height(@Opt String value)
      {
         super(safeValues,value);
      }
      @Override
      public void host(Visitor v) { v.visit(this); }
      @Override
      public void identify(Matcher m) { m.action(this); }
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }
      @Override
      public void setValue(String v) { setValue(v,safeValues); }
      @Override
      public void checkRequired() {}
      @Undocumented
      public static Attr_height from(org.w3c.dom.Element e)
      {
         @Opt String       v = find(e,namespaceName);
         return (v != null) ? new Attr_height(v) : unspecified;
      }
      @Undocumented
      public static Attr_height from(Attributes atts)
      {
         @Opt String       v = find(atts,namespaceName);
         return (v != null) ? new Attr_height(v) : unspecified;
      }
   static { unspecified.makeUnspecified(); }
   public static TypedDTD.AttributeInfo getInterfaceInfo()
   {
      return new TypedDTD.AttributeInfo(namespaceName,Attr_height.class);
   }
   }
   // end of class attribute Attr_height

   @eu.lorbevio.tools.annotations.Undocumented
   public static class Attr_ismap
      extends eu.lorbevio.tools.tdom.runtime.EnumerationAttribute<Attr_ismap.Value>
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      //
      // Inner classes
      // =============
      //
      public static enum Value implements eu.lorbevio.tools.tdom.runtime.EnumerationValue {
         Value_ismap("ismap");
         private final String value;
         Value(String value) { this.value = value; }
         @Override public final String getStringValue() { return value; }
      }
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("","","ismap");
      private static final HashMap<String,Value> valueMap =
         new HashMap<String,Value>();
      private static final Value[] values = Value.values();
      static
      {
         valueMap.put("ismap",Value.Value_ismap);
      };
      static final Value defaultValue =
         null;
      public static final Attr_ismap unspecified =
         new Attr_ismap();
      Attr_ismap() {}
      Attr_ismap(@Opt Value v) throws TdomAttributeSyntaxException
      {
         super(v);
      }
      Attr_ismap(@Opt String v) throws TdomAttributeSyntaxException
      {
         super(v);
      }
   @Override public final boolean isOptional() { return true; }
   @Override public final boolean isFixed() { return false; }
   @Override
   protected final java.util.HashMap<String,? extends Value> getValueMap()
   {
      return valueMap;
   }
   @Override
   protected final Class<Value> getValueClass() { return Value.class; }
   @Override
   public final Value getDefaultValue() { return defaultValue; }
   @Override public final NamespaceName getNamespaceName() { return namespaceName; }
   @Override
   public void host(Visitor v) { v.visit(this); }
   @Override
   public void identify(Matcher m) { m.action(this); }
   @Override
   public void setValue(Value v) { setValue(v,safeValues); }
   @Override
   public void checkRequired() {}
   @Undocumented
   public static Attr_ismap from(org.w3c.dom.Element e)
      throws TdomAttributeSyntaxException
   {
      @Opt String       v = find(e,namespaceName);
      return (v != null) ? new Attr_ismap(v) : unspecified;
   }
   @Undocumented
   public static Attr_ismap from(Attributes atts)
      throws TdomAttributeSyntaxException
   {
      @Opt String       v = find(atts,namespaceName);
      return (v != null) ? new Attr_ismap(v) : unspecified;
   }
   static { unspecified.makeUnspecified(); }
   public static TypedDTD.AttributeInfo getInterfaceInfo()
   {
      return new TypedDTD.AttributeInfo(namespaceName,Attr_ismap.class);
   }
   }
   // end of class attribute Attr_ismap

   @eu.lorbevio.tools.annotations.Undocumented
   public static class Attr_longdesc
      extends eu.lorbevio.tools.tdom.runtime.CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("","","longdesc");
      static final String   defaultValue              =
         null;
      public static final Attr_longdesc unspecified =
         new Attr_longdesc();
      @Override public final boolean isOptional() { return true; }
      @Override public final boolean isFixed() { return false; }
      @Override public final String getDefaultValue() { return defaultValue; }
      Attr_longdesc() {}
      Attr_longdesc(@Opt String value)
      {
         super(safeValues,value);
      }
      @Override
      public void host(Visitor v) { v.visit(this); }
      @Override
      public void identify(Matcher m) { m.action(this); }
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }
      @Override
      public void setValue(String v) { setValue(v,safeValues); }
      @Override
      public void checkRequired() {}
      @Undocumented
      public static Attr_longdesc from(org.w3c.dom.Element e)
      {
         @Opt String       v = find(e,namespaceName);
         return (v != null) ? new Attr_longdesc(v) : unspecified;
      }
      @Undocumented
      public static Attr_longdesc from(Attributes atts)
      {
         @Opt String       v = find(atts,namespaceName);
         return (v != null) ? new Attr_longdesc(v) : unspecified;
      }
   static { unspecified.makeUnspecified(); }
   public static TypedDTD.AttributeInfo getInterfaceInfo()
   {
      return new TypedDTD.AttributeInfo(namespaceName,Attr_longdesc.class);
   }
   }
   // end of class attribute Attr_longdesc

   @eu.lorbevio.tools.annotations.Undocumented
   public static class Attr_src
      extends eu.lorbevio.tools.tdom.runtime.CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>
   {
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("","","src");
      static final String   defaultValue              =
         null;
      public static final Attr_src unspecified =
         new Attr_src();
      @Override public final boolean isOptional() { return false; }
      @Override public final boolean isFixed() { return false; }
      @Override public final String getDefaultValue() { return defaultValue; }
      Attr_src() {}
      Attr_src(String value)
      {
         super(safeValues,value);
      }
      @Override
      public void host(Visitor v) { v.visit(this); }
      @Override
      public void identify(Matcher m) { m.action(this); }
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }
      @Override
      public void checkRequired() throws TdomAttributeMissingException
      {
         if (!isSpecified())
            throw new TdomAttributeMissingException(null,this);
      }
      @Undocumented
      public static Attr_src from(org.w3c.dom.Element e)
      {
         @Opt String       v = find(e,namespaceName);
         return (v != null) ? new Attr_src(v) : unspecified;
      }
      @Undocumented
      public static Attr_src from(Attributes atts)
      {
         @Opt String       v = find(atts,namespaceName);
         return (v != null) ? new Attr_src(v) : unspecified;
      }
   static { unspecified.makeUnspecified(); }
   public static TypedDTD.AttributeInfo getInterfaceInfo()
   {
      return new TypedDTD.AttributeInfo(namespaceName,Attr_src.class);
   }
   }
   // end of class attribute Attr_src

   @eu.lorbevio.tools.annotations.Undocumented
   public static class Attr_usemap
      extends eu.lorbevio.tools.tdom.runtime.CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("","","usemap");
      static final String   defaultValue              =
         null;
      public static final Attr_usemap unspecified =
         new Attr_usemap();
      @Override public final boolean isOptional() { return true; }
      @Override public final boolean isFixed() { return false; }
      @Override public final String getDefaultValue() { return defaultValue; }
      Attr_usemap() {}
      Attr_usemap(@Opt String value)
      {
         super(safeValues,value);
      }
      @Override
      public void host(Visitor v) { v.visit(this); }
      @Override
      public void identify(Matcher m) { m.action(this); }
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }
      @Override
      public void setValue(String v) { setValue(v,safeValues); }
      @Override
      public void checkRequired() {}
      @Undocumented
      public static Attr_usemap from(org.w3c.dom.Element e)
      {
         @Opt String       v = find(e,namespaceName);
         return (v != null) ? new Attr_usemap(v) : unspecified;
      }
      @Undocumented
      public static Attr_usemap from(Attributes atts)
      {
         @Opt String       v = find(atts,namespaceName);
         return (v != null) ? new Attr_usemap(v) : unspecified;
      }
   static { unspecified.makeUnspecified(); }
   public static TypedDTD.AttributeInfo getInterfaceInfo()
   {
      return new TypedDTD.AttributeInfo(namespaceName,Attr_usemap.class);
   }
   }
   // end of class attribute Attr_usemap

   @eu.lorbevio.tools.annotations.Undocumented
   public static class Attr_width
      extends eu.lorbevio.tools.tdom.runtime.CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("","","width");
      static final String   defaultValue              =
         null;
      public static final Attr_width unspecified =
         new Attr_width();
      @Override public final boolean isOptional() { return true; }
      @Override public final boolean isFixed() { return false; }
      @Override public final String getDefaultValue() { return defaultValue; }
      Attr_width() {}
      Attr_width(@Opt String value)
      {
         super(safeValues,value);
      }
      @Override
      public void host(Visitor v) { v.visit(this); }
      @Override
      public void identify(Matcher m) { m.action(this); }
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }
      @Override
      public void setValue(String v) { setValue(v,safeValues); }
      @Override
      public void checkRequired() {}
      @Undocumented
      public static Attr_width from(org.w3c.dom.Element e)
      {
         @Opt String       v = find(e,namespaceName);
         return (v != null) ? new Attr_width(v) : unspecified;
      }
      @Undocumented
      public static Attr_width from(Attributes atts)
      {
         @Opt String       v = find(atts,namespaceName);
         return (v != null) ? new Attr_width(v) : unspecified;
      }
   static { unspecified.makeUnspecified(); }
   public static TypedDTD.AttributeInfo getInterfaceInfo()
   {
      return new TypedDTD.AttributeInfo(namespaceName,Attr_width.class);
   }
   }
   // end of class attribute Attr_width

   //
   // Fields
   // ======
   //

   private Attr_id             attr_id             = Attr_id.unspecified;
   private Attr_class          attr_class          =
      Attr_class.unspecified;
   private Attr_style          attr_style          =
      Attr_style.unspecified;
   private Attr_title          attr_title          =
      Attr_title.unspecified;
   private Attr_lang           attr_lang           =
      Attr_lang.unspecified;
   private Attr_xml_lang       attr_xml_lang       =
      Attr_xml_lang.unspecified;
   private Attr_dir            attr_dir            = Attr_dir.unspecified;
   private Attr_onclick        attr_onclick        =
      Attr_onclick.unspecified;
   private Attr_ondblclick     attr_ondblclick     =
      Attr_ondblclick.unspecified;
   private Attr_onmousedown    attr_onmousedown    =
      Attr_onmousedown.unspecified;
   private Attr_onmouseup      attr_onmouseup      =
      Attr_onmouseup.unspecified;
   private Attr_onmouseover    attr_onmouseover    =
      Attr_onmouseover.unspecified;
   private Attr_onmousemove    attr_onmousemove    =
      Attr_onmousemove.unspecified;
   private Attr_onmouseout     attr_onmouseout     =
      Attr_onmouseout.unspecified;
   private Attr_onkeypress     attr_onkeypress     =
      Attr_onkeypress.unspecified;
   private Attr_onkeydown      attr_onkeydown      =
      Attr_onkeydown.unspecified;
   private Attr_onkeyup        attr_onkeyup        =
      Attr_onkeyup.unspecified;
   private Attr_src            attr_src            =
      Attr_src.unspecified;
   private Attr_alt            attr_alt            =
      Attr_alt.unspecified;
   private Attr_longdesc       attr_longdesc       =
      Attr_longdesc.unspecified;
   private Attr_height         attr_height         =
      Attr_height.unspecified;
   private Attr_width          attr_width          =
      Attr_width.unspecified;
   private Attr_usemap         attr_usemap         =
      Attr_usemap.unspecified;
   private Attr_ismap          attr_ismap          = Attr_ismap.unspecified;

   //
   // Static members
   // ==============
   //

   public static final String     TAG_NAME     = "img";
   public static final String     namespaceURI =
      "http://www.w3.org/1999/xhtml";
   static final String            prefix       = "";
   static final String            localName    = "img";
   public static final NamespaceName name         =
      new NamespaceName(namespaceURI,prefix,localName);

   //
   // Constructors
   // ============
   //

   @Undocumented
   public Element_img()
      throws TdomAttributeSyntaxException, TdomAttributeMissingException
   {
      super(name);
      try {
         initAttrs();
      } catch (TdomAttributeSyntaxException e) {
         e.setContext(this);
         throw e;
      }
      initAttrsSafe();
      set();
      checkRequiredAttrs();
   }

   private Element_img(final org.w3c.dom.Element element,
      final Extension ext,
      final TypedNode.ParseListener<Element> parseListener)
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
      attr_src = Attr_src.from(element);
      attr_alt = Attr_alt.from(element);
      attr_longdesc = Attr_longdesc.from(element);
      attr_height = Attr_height.from(element);
      attr_width = Attr_width.from(element);
      attr_usemap = Attr_usemap.from(element);
      attr_ismap = Attr_ismap.from(element);
      checkRequiredAttrs();
   }

   Element_img(ContentMapping map, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomAttributeSyntaxException,
      TdomContentException,
      TdomAttributeMissingException,
      TdomAttributeException
   {
      this(extractElement(map),ext,parseListener);
   }

   public Element_img(TypedAttribute.SafeValues values)
         throws TdomAttributeMissingException
   {
      super(name);
      initAttrsSafe();
      set();
      checkRequiredAttrs();
   }

   @SafeVarargs
   private Element_img(TypedAttribute.__PreAtts preAtts,
      TypedSubstantial<Extension>... typedSubstantials)
         throws TdomContentException
   {
      super(name);
      semiparseEmpty(typedSubstantials);
      set();
   }

   @SemiparsingConstructor
   @SafeVarargs public Element_img(@Opt Attributes atts,
      TypedSubstantial<Extension>... substantials)
      throws TdomAttributeSyntaxException,
      TdomContentException,
      TdomAttributeMissingException
   {
      this(TypedAttribute.__preAtts,substantials);
      if (atts != null)
         initAttrs(atts);
      try {
         initAttrs();
      } catch (TdomAttributeSyntaxException e) {
         e.setContext(this);
         throw e;
      }
      initAttrsSafe();
      checkRequiredAttrs();
   }

   @SafeVarargs public Element_img(TypedSubstantial<Extension>... substantials)
      throws TdomAttributeSyntaxException,
      TdomContentException,
      TdomAttributeMissingException
   {
      this(TypedAttribute.__preAtts,substantials);
      checkRequiredAttrs();
   }

   public void set() {}

   //
   // Encoding
   // ========
   //

   @Override
   public final void encode(EncodingOutputStream s, Extension ext)
      throws IOException
   {
      TypedElement.AttributeEncoder aen = new TypedElement.AttributeEncoder(s);
      aen.encode(attr_id,ext);
      aen.encode(attr_class,ext);
      aen.encode(attr_style,ext);
      aen.encode(attr_title,ext);
      aen.encode(attr_lang,ext);
      aen.encode(attr_xml_lang,ext);
      aen.encode(attr_dir,ext);
      aen.encode(attr_onclick,ext);
      aen.encode(attr_ondblclick,ext);
      aen.encode(attr_onmousedown,ext);
      aen.encode(attr_onmouseup,ext);
      aen.encode(attr_onmouseover,ext);
      aen.encode(attr_onmousemove,ext);
      aen.encode(attr_onmouseout,ext);
      aen.encode(attr_onkeypress,ext);
      aen.encode(attr_onkeydown,ext);
      aen.encode(attr_onkeyup,ext);
      aen.encode(attr_src,ext);
      aen.encode(attr_alt,ext);
      aen.encode(attr_longdesc,ext);
      aen.encode(attr_height,ext);
      aen.encode(attr_width,ext);
      aen.encode(attr_usemap,ext);
      aen.encode(attr_ismap,ext);
   }

   static Element_img decode(DecodingInputStream s, Extension ext)
      throws IOException, TdomContentException, TdomAttributeException
   {
      final Attributes atts = new TypedElement.AttributeDecoder(s).decode(24);
      return new Element_img()
         {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
               initAttrs(atts);
            }
         };
   }

   //
   // Dumping
   // =======
   //

   /**
    * Extract the snapshot of all substantial children for dumping.
    */
   @Override
   public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> children)
   {
      // empty element
   }

   //
   // Instance methods
   // ================
   //

   @Override
   public final int getTagIndex() { return TAG_INDEX; }

   @Undocumented
   @Override
   public final Attr_id getAttr_id()
   {
      if (attr_id == Attr_id.unspecified)
         attr_id = new Attr_id();
      return attr_id;
   }

   @Undocumented
   @Override
   public final Attr_id readAttr_id() { return this.attr_id; }

   @Undocumented
   @Override
   public final Attr_class getAttr_class()
   {
      if (attr_class == Attr_class.unspecified)
         attr_class = new Attr_class();
      return attr_class;
   }

   @Undocumented
   @Override
   public final Attr_class readAttr_class() { return this.attr_class; }

   @Undocumented
   @Override
   public final Attr_style getAttr_style()
   {
      if (attr_style == Attr_style.unspecified)
         attr_style = new Attr_style();
      return attr_style;
   }

   @Undocumented
   @Override
   public final Attr_style readAttr_style() { return this.attr_style; }

   @Undocumented
   @Override
   public final Attr_title getAttr_title()
   {
      if (attr_title == Attr_title.unspecified)
         attr_title = new Attr_title();
      return attr_title;
   }

   @Undocumented
   @Override
   public final Attr_title readAttr_title() { return this.attr_title; }

   @Undocumented
   @Override
   public final Attr_lang getAttr_lang()
   {
      if (attr_lang == Attr_lang.unspecified)
         attr_lang = new Attr_lang();
      return attr_lang;
   }

   @Undocumented
   @Override
   public final Attr_lang readAttr_lang() { return this.attr_lang; }

   @Undocumented
   @Override
   public final Attr_xml_lang getAttr_xml_lang()
   {
      if (attr_xml_lang == Attr_xml_lang.unspecified)
         attr_xml_lang = new Attr_xml_lang();
      return attr_xml_lang;
   }

   @Undocumented
   @Override
   public final Attr_xml_lang readAttr_xml_lang()
   {
      return this.attr_xml_lang;
   }

   @Undocumented
   @Override
   public final Attr_dir getAttr_dir()
   {
      if (attr_dir == Attr_dir.unspecified)
         attr_dir = new Attr_dir();
      return attr_dir;
   }

   @Undocumented
   @Override
   public final Attr_dir readAttr_dir() { return this.attr_dir; }

   @Undocumented
   @Override
   public final Attr_onclick getAttr_onclick()
   {
      if (attr_onclick == Attr_onclick.unspecified)
         attr_onclick = new Attr_onclick();
      return attr_onclick;
   }

   @Undocumented
   @Override
   public final Attr_onclick readAttr_onclick() { return this.attr_onclick; }

   @Undocumented
   @Override
   public final Attr_ondblclick getAttr_ondblclick()
   {
      if (attr_ondblclick == Attr_ondblclick.unspecified)
         attr_ondblclick = new Attr_ondblclick();
      return attr_ondblclick;
   }

   @Undocumented
   @Override
   public final Attr_ondblclick readAttr_ondblclick()
   {
      return this.attr_ondblclick;
   }

   @Undocumented
   @Override
   public final Attr_onmousedown getAttr_onmousedown()
   {
      if (attr_onmousedown == Attr_onmousedown.unspecified)
         attr_onmousedown = new Attr_onmousedown();
      return attr_onmousedown;
   }

   @Undocumented
   @Override
   public final Attr_onmousedown readAttr_onmousedown()
   {
      return this.attr_onmousedown;
   }

   @Undocumented
   @Override
   public final Attr_onmouseup getAttr_onmouseup()
   {
      if (attr_onmouseup == Attr_onmouseup.unspecified)
         attr_onmouseup = new Attr_onmouseup();
      return attr_onmouseup;
   }

   @Undocumented
   @Override
   public final Attr_onmouseup readAttr_onmouseup()
   {
      return this.attr_onmouseup;
   }

   @Undocumented
   @Override
   public final Attr_onmouseover getAttr_onmouseover()
   {
      if (attr_onmouseover == Attr_onmouseover.unspecified)
         attr_onmouseover = new Attr_onmouseover();
      return attr_onmouseover;
   }

   @Undocumented
   @Override
   public final Attr_onmouseover readAttr_onmouseover()
   {
      return this.attr_onmouseover;
   }

   @Undocumented
   @Override
   public final Attr_onmousemove getAttr_onmousemove()
   {
      if (attr_onmousemove == Attr_onmousemove.unspecified)
         attr_onmousemove = new Attr_onmousemove();
      return attr_onmousemove;
   }

   @Undocumented
   @Override
   public final Attr_onmousemove readAttr_onmousemove()
   {
      return this.attr_onmousemove;
   }

   @Undocumented
   @Override
   public final Attr_onmouseout getAttr_onmouseout()
   {
      if (attr_onmouseout == Attr_onmouseout.unspecified)
         attr_onmouseout = new Attr_onmouseout();
      return attr_onmouseout;
   }

   @Undocumented
   @Override
   public final Attr_onmouseout readAttr_onmouseout()
   {
      return this.attr_onmouseout;
   }

   @Undocumented
   @Override
   public final Attr_onkeypress getAttr_onkeypress()
   {
      if (attr_onkeypress == Attr_onkeypress.unspecified)
         attr_onkeypress = new Attr_onkeypress();
      return attr_onkeypress;
   }

   @Undocumented
   @Override
   public final Attr_onkeypress readAttr_onkeypress()
   {
      return this.attr_onkeypress;
   }

   @Undocumented
   @Override
   public final Attr_onkeydown getAttr_onkeydown()
   {
      if (attr_onkeydown == Attr_onkeydown.unspecified)
         attr_onkeydown = new Attr_onkeydown();
      return attr_onkeydown;
   }

   @Undocumented
   @Override
   public final Attr_onkeydown readAttr_onkeydown()
   {
      return this.attr_onkeydown;
   }

   @Undocumented
   @Override
   public final Attr_onkeyup getAttr_onkeyup()
   {
      if (attr_onkeyup == Attr_onkeyup.unspecified)
         attr_onkeyup = new Attr_onkeyup();
      return attr_onkeyup;
   }

   @Undocumented
   @Override
   public final Attr_onkeyup readAttr_onkeyup() { return this.attr_onkeyup; }

   /**
    * Get accessor for the <em>declared</em> attribute "src".
    */
   @Undocumented
   public final Attr_src getAttr_src()
   {
      if (attr_src == Attr_src.unspecified)
         attr_src = new Attr_src();
      return attr_src;
   }

   /**
    * Read accessor for the <em>declared</em> attribute "src".
    */
   @Undocumented
   public final Attr_src readAttr_src() { return this.attr_src; }

   /**
    * Get accessor for the <em>declared</em> attribute "alt".
    */
   @Undocumented
   public final Attr_alt getAttr_alt()
   {
      if (attr_alt == Attr_alt.unspecified)
         attr_alt = new Attr_alt();
      return attr_alt;
   }

   /**
    * Read accessor for the <em>declared</em> attribute "alt".
    */
   @Undocumented
   public final Attr_alt readAttr_alt() { return this.attr_alt; }

   /**
    * Get accessor for the <em>declared</em> attribute "longdesc".
    */
   @Undocumented
   public final Attr_longdesc getAttr_longdesc()
   {
      if (attr_longdesc == Attr_longdesc.unspecified)
         attr_longdesc = new Attr_longdesc();
      return attr_longdesc;
   }

   /**
    * Read accessor for the <em>declared</em> attribute "longdesc".
    */
   @Undocumented
   public final Attr_longdesc readAttr_longdesc() { return this.attr_longdesc; }

   /**
    * Get accessor for the <em>declared</em> attribute "height".
    */
   @Undocumented
   public final Attr_height getAttr_height()
   {
      if (attr_height == Attr_height.unspecified)
         attr_height = new Attr_height();
      return attr_height;
   }

   /**
    * Read accessor for the <em>declared</em> attribute "height".
    */
   @Undocumented
   public final Attr_height readAttr_height() { return this.attr_height; }

   /**
    * Get accessor for the <em>declared</em> attribute "width".
    */
   @Undocumented
   public final Attr_width getAttr_width()
   {
      if (attr_width == Attr_width.unspecified)
         attr_width = new Attr_width();
      return attr_width;
   }

   /**
    * Read accessor for the <em>declared</em> attribute "width".
    */
   @Undocumented
   public final Attr_width readAttr_width() { return this.attr_width; }

   /**
    * Get accessor for the <em>declared</em> attribute "usemap".
    */
   @Undocumented
   public final Attr_usemap getAttr_usemap()
   {
      if (attr_usemap == Attr_usemap.unspecified)
         attr_usemap = new Attr_usemap();
      return attr_usemap;
   }

   /**
    * Read accessor for the <em>declared</em> attribute "usemap".
    */
   @Undocumented
   public final Attr_usemap readAttr_usemap() { return this.attr_usemap; }

   /**
    * Get accessor for the <em>declared</em> attribute "ismap".
    */
   @Undocumented
   public final Attr_ismap getAttr_ismap()
   {
      if (attr_ismap == Attr_ismap.unspecified)
         attr_ismap = new Attr_ismap();
      return attr_ismap;
   }

   /**
    * Read accessor for the <em>declared</em> attribute "ismap".
    */
   @Undocumented
   public final Attr_ismap readAttr_ismap() { return this.attr_ismap; }

   /**
    * Get an array of all attributes of this class (including all inherited
    * attributes).
    */
   @Override
   protected TypedAttribute[] __getAllAttrs()
   {
      return new TypedAttribute[] { attr_id,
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
                                    attr_ismap };
   }

   //
   // Parsing
   // =======
   //

   // constructor for the closure
   static Element_img parse(final org.w3c.dom.Element element,
      final Extension ext, final TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomAttributeException
   {
      return new Element_img(element,ext,parseListener);
   }

   // constructor for the closure
   static Element_img parse(final ContentMapping map, final Extension ext,
      final TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomAttributeException
   {
      return new Element_img(map,ext,parseListener);
   }

   //
   // Identifiable interface
   // ======================
   //
   @Override
   @Undocumented
   public String getId() { return getAttr_id().getValue(); }

   @Override
   @Undocumented
   public IdAttribute getIdAttribute() { return getAttr_id(); }

   //
   // Closures
   // ========
   //

   private static TypedContent.ParsingConstructor<? extends Element_img,Element,Extension,TdomAttributeException> parseClosure;

   static TypedContent.ParsingConstructor<? extends Element_img,Element,Extension,TdomAttributeException> getParseClosure()
   {
      if (parseClosure == null)
         parseClosure =
            new TypedContent.ParsingConstructor<Element_img,Element,Extension,TdomAttributeException>() {
               @Override
               public Element_img newInstance(ContentMapping map,
                  Extension ext, TypedNode.ParseListener<Element> parseListener)
                  throws TdomContentException, TdomAttributeException
               {
                  return Element_img.parse(map,ext,parseListener);
               }
               
               @Override
               public Element_img newInstance(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException, TdomXmlException
               {
                  return Element_img.parse(input,ext,parseListener);
               }
            };
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_img,Extension,TdomAttributeException> decodeClosure;

   static TypedContent.DecodingConstructor<? extends Element_img,Extension,TdomAttributeException> getDecodeClosure()
   {
      if (decodeClosure == null)
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_img,Extension,TdomAttributeException>() {
               @Override
               public Element_img newInstance(DecodingInputStream input,
                  Extension ext)
                  throws IOException, TdomContentException,
                  TdomAttributeException
               {
                  return Element_img.decode(input,ext);
               }
            };
      return decodeClosure;
   }

   @Override
   protected void initAttrs(Attributes atts) throws TdomAttributeSyntaxException
   {
      attr_id = Attr_id.from(atts);
      attr_class = Attr_class.from(atts);
      attr_style = Attr_style.from(atts);
      attr_title = Attr_title.from(atts);
      attr_lang = Attr_lang.from(atts);
      attr_xml_lang = Attr_xml_lang.from(atts);
      attr_dir = Attr_dir.from(atts);
      attr_onclick = Attr_onclick.from(atts);
      attr_ondblclick = Attr_ondblclick.from(atts);
      attr_onmousedown = Attr_onmousedown.from(atts);
      attr_onmouseup = Attr_onmouseup.from(atts);
      attr_onmouseover = Attr_onmouseover.from(atts);
      attr_onmousemove = Attr_onmousemove.from(atts);
      attr_onmouseout = Attr_onmouseout.from(atts);
      attr_onkeypress = Attr_onkeypress.from(atts);
      attr_onkeydown = Attr_onkeydown.from(atts);
      attr_onkeyup = Attr_onkeyup.from(atts);
      attr_src = Attr_src.from(atts);
      attr_alt = Attr_alt.from(atts);
      attr_longdesc = Attr_longdesc.from(atts);
      attr_height = Attr_height.from(atts);
      attr_width = Attr_width.from(atts);
      attr_usemap = Attr_usemap.from(atts);
      attr_ismap = Attr_ismap.from(atts);
   }

   //
   // parser for sequences
   // ====================
   //
   // Star-Waechter reading the input while lookahead for "Element_img"
   // evaluates to 'true'.
   static Element_img[] parseStar(final SAXEventStream input,
      final Extension ext, final TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      ArrayList<Element_img> list = new ArrayList<Element_img>();
      while (lookahead(input,ext,false))
      {
         Element_img c = parse(input,ext,parseListener);
         list.add(c);
      }
      return (Element_img[]) list.toArray(new Element_img[list.size()]);
   }

   // Plus-Waechter reading the input until the lookahead for "Element_img"
   // evaluates to 'false'.
   static Element_img[] parsePlus(final SAXEventStream input,
      final Extension ext, final TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      ArrayList<Element_img> list = new ArrayList<Element_img>();
      do
      {
         Element_img c = parse(input,ext,parseListener);
         list.add(c);
      }
      while (lookahead(input,ext,false));
      return (Element_img[]) list.toArray(new Element_img[list.size()]);
   }

   // Question-Mark-Waechter evaluating the lookahead for "Element_img".
   static Element_img parseOptional(final SAXEventStream input,
      final Extension ext, final TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      if (lookahead(input,ext,false))
         return parse(input,ext,parseListener);
      else return null;
   }

   // Parse Waechter evaluating the lookahead for "Element_img".
   static boolean lookahead(final SAXEventStream input, final Extension ext,
      final boolean verbose)
   {
      if (input.lookaheadStartElement(name)) return true;
      return false;
   }

   // SAX-Closure for a given 'Extension' instance for Waechter SAX-Parsing.
   public static Element_img parse(SAXEventStream input, Extension ext,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException,
      TdomAttributeException, TdomXmlException
   {
      // match the start tag and get all attributes
      Location begin = input.getLocation();
      Attributes atts = matchStartElement(input,name);
      // collect ethereals
      List buf = extractEthereals(input);
      // remember the end location and match the end tag
      Location end = input.getLocation();
      matchEndElement(input,name);
      // create element and initialize attributes
      Element_img value =
         new Element_img()
         {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
               // delegate to outer initAttrs
               initAttrs(begin,end,atts);
            }
         };
      // check attributes
      try
      {
         // check, if any required attribute is missing
         value.checkRequiredAttrs();
      }
      catch (TdomAttributeMissingException e)
      {
         e.setContextAndLocation(value,begin);
         throw e;
      }
      // recall preceding ethereals
      if (!buf.isEmpty())
         value.getPrecedingEthereals().addAll(buf);
      // collect ethereals
      buf = extractEthereals(input);
      // recall trailing ethereals
      if (!buf.isEmpty())
         value.getEtherealContainer().getTrailingEthereals().addAll(buf);
      // notify listener
      if (parseListener != null)
         parseListener.element(value);
      return value;
   }

   @Override
   public void host(Visitor v) { v.visit(this); }

   @Override
   public void identify(BaseMatcher m) { m.action(this); }

   //
   // Semiparsing
   // ===========
   // ...as children

   static Element_img[] semiparseStar(
      LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      ArrayList<Element_img> list = new ArrayList<Element_img>();
      while (lookahead(iterator,false))
         list.add(semiparse(iterator));
      return list.toArray(new Element_img[list.size()]);
   }

   static Element_img[] semiparsePlus(
      LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      ArrayList<Element_img> list = new ArrayList<Element_img>();
      do
         list.add(semiparse(iterator));
      while (lookahead(iterator,false));
      return list.toArray(new Element_img[list.size()]);
   }

   @Opt
   static Element_img semiparseOptional(
      LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      if (lookahead(iterator,false))
         return semiparse(iterator);
      else return null;
   }

   static boolean lookahead(
      LookaheadIterator<? extends Element> iterator, boolean verbose)
   {
      if (!iterator.hasNext()) return false;
      Element node = iterator.lookahead(0);
      if (node.getTagIndex() == TAG_INDEX) return true;
      return false;
   }

   static Element_img semiparse(
      LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      if (!iterator.hasNext())
         throw new TdomContentEndException(null);
      Element node = iterator.lookahead(0);
      if (node.getTagIndex() == TAG_INDEX)
         return (Element_img) iterator.next();
      else
         throw new TdomContentException(null,node.getName());
   }

   // hook for attribute initialization, overridden by the SAX parser
   protected void initAttrs() throws TdomAttributeSyntaxException
   {
   }

   protected void initAttrsSafe()
   {
   }

   /**
    * Check, if all required attributes are set. If not, an exception is
    * thrown.
    * @throws TdomAttributeMissingException
    *    if a required attribute is missing
    */
   public final Element_img checkRequiredAttrs()
      throws TdomAttributeMissingException
   {
      try {
         attr_src.checkRequired();
         attr_alt.checkRequired();
      } catch (TdomAttributeMissingException e) {
         e.setContext(this);
         throw e;
      }
      return this;
   }

   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new TypedDTD.ElementInfo(name,Element_img.class,
                                      Attr_src.getInterfaceInfo(),
                                      Attr_alt.getInterfaceInfo(),
                                      Attr_longdesc.getInterfaceInfo(),
                                      Attr_height.getInterfaceInfo(),
                                      Attr_width.getInterfaceInfo(),
                                      Attr_usemap.getInterfaceInfo(),
                                      Attr_ismap.getInterfaceInfo());
   }
}
// end of class element img
