package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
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
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

@Generated( generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_area extends Element
        implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner, Attr_accesskey.Owner, Attr_tabindex.Owner, Attr_onfocus.Owner, Attr_onblur.Owner, Attr_href.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{

    public final static int TAG_INDEX = 56;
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
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Attr_nohref
       extends eu.lorbevio.tools.tdom.runtime.EnumerationAttribute<Attr_nohref.Value>
       implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
       //
       // Inner classes
       // =============
       //
       public static enum Value implements eu.lorbevio.tools.tdom.runtime.EnumerationValue {
          Value_nohref("nohref");
          private final String value;
          Value(String value) { this.value = value; }
          @Override public final String getStringValue() { return value; }
       }
       @Undocumented
       public static final NamespaceName namespaceName =
          new NamespaceName("","","nohref");
       private static final HashMap<String,Value> valueMap =
          new HashMap<String,Value>();
       private static final Value[] values = Value.values();
       static
       {
          valueMap.put("nohref",Value.Value_nohref);
       };
       static final Value defaultValue =
          null;
       public static final Attr_nohref unspecified =
          new Attr_nohref();
       Attr_nohref() {}
       Attr_nohref(@Opt Value v) throws TdomAttributeSyntaxException
       {
          super(v);
       }
       Attr_nohref(@Opt String v) throws TdomAttributeSyntaxException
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
    public static Attr_nohref from(org.w3c.dom.Element e)
       throws TdomAttributeSyntaxException
    {
       @Opt String       v = find(e,namespaceName);
       return (v != null) ? new Attr_nohref(v) : unspecified;
    }
    @Undocumented
    public static Attr_nohref from(Attributes atts)
       throws TdomAttributeSyntaxException
    {
       @Opt String       v = find(atts,namespaceName);
       return (v != null) ? new Attr_nohref(v) : unspecified;
    }
    static { unspecified.makeUnspecified(); }
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
       return new TypedDTD.AttributeInfo(namespaceName,Attr_nohref.class);
    }
    }
    @Undocumented
    public static class Attr_alt extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>
    {

        @Undocumented public static final NamespaceName namespaceName = new NamespaceName("", "", "alt");
        static final String defaultValue = null;
        public static final Attr_alt unspecified;
        static {
            unspecified = new Attr_alt();
            unspecified.makeUnspecified();
        }
        Attr_alt()
        {}
        Attr_alt( final String lexicalValue)
        {
            super(safeValues, lexicalValue);
        }

        @Override
        public void host( final Visitor visitor)
        {
            visitor.visit(this);
        }
        @Override
        public void identify( final Matcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }
        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            if( ! isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }
        /** Factory method for the generated parsing code. */
        @Undocumented
        public static Attr_alt from( final org.w3c.dom.Element element)
        {
            final @Opt
            String value = find(element, namespaceName);
            if( value != null)
                return new Attr_alt( value);
            else
                return unspecified;
        }
        /** Factory method for the generated parsing code. */
        @Undocumented
        public static Attr_alt from( final Attributes attributes)
        {
            final @Opt
            String value = find(attributes, namespaceName);
            if( value != null)
                return new Attr_alt( value);
            else
                return unspecified;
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
            return new TypedDTD.AttributeInfo(namespaceName, Attr_alt.class);
        }

    } //class Attr_alt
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
    private Attr_shape attr_shape = Attr_shape.unspecified;
    private Attr_coords attr_coords = Attr_coords.unspecified;
    private Attr_href attr_href = Attr_href.unspecified;
    private Attr_nohref attr_nohref = Attr_nohref.unspecified;
    private Attr_alt attr_alt = Attr_alt.unspecified;

    public final static String TAG_NAME = "area";
    public final static String namespaceURI = "http://www.w3.org/1999/xhtml";
    final static String prefix = "";
    final static String localName = "area";
    public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/xhtml", "", "area");
    private static TypedContent.ParsingConstructor<? extends Element_area, Element, Extension, TdomAttributeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_area, Extension, TdomAttributeException> decodeClosure;

    @Undocumented
    public Element_area() throws TdomAttributeSyntaxException, TdomAttributeMissingException
    {
        super(name);
        try {
            initAttrs();
        } catch( TdomAttributeSyntaxException ex) {
            ex.setContext(this);
            throw( ex);
        }
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }
    private Element_area( final org.w3c.dom.Element domElement, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        super(domElement);
        attr_id = Attr_id.from( domElement);
        attr_class = Attr_class.from( domElement);
        attr_style = Attr_style.from( domElement);
        attr_title = Attr_title.from( domElement);
        attr_lang = Attr_lang.from( domElement);
        attr_xml_lang = Attr_xml_lang.from( domElement);
        attr_dir = Attr_dir.from( domElement);
        attr_onclick = Attr_onclick.from( domElement);
        attr_ondblclick = Attr_ondblclick.from( domElement);
        attr_onmousedown = Attr_onmousedown.from( domElement);
        attr_onmouseup = Attr_onmouseup.from( domElement);
        attr_onmouseover = Attr_onmouseover.from( domElement);
        attr_onmousemove = Attr_onmousemove.from( domElement);
        attr_onmouseout = Attr_onmouseout.from( domElement);
        attr_onkeypress = Attr_onkeypress.from( domElement);
        attr_onkeydown = Attr_onkeydown.from( domElement);
        attr_onkeyup = Attr_onkeyup.from( domElement);
        attr_accesskey = Attr_accesskey.from( domElement);
        attr_tabindex = Attr_tabindex.from( domElement);
        attr_onfocus = Attr_onfocus.from( domElement);
        attr_onblur = Attr_onblur.from( domElement);
        attr_shape = Attr_shape.from( domElement);
        attr_coords = Attr_coords.from( domElement);
        attr_href = Attr_href.from( domElement);
        attr_nohref = Attr_nohref.from( domElement);
        attr_alt = Attr_alt.from( domElement);
        checkRequiredAttrs();
    }
    Element_area( final ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException, TdomAttributeException
    {
        this( extractElement( mapping), extension, listener);
    }
    public Element_area( TypedAttribute.SafeValues safeValues) throws TdomAttributeMissingException
    {
        super(name);
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }

    @SafeVarargs
    private Element_area(TypedAttribute.__PreAtts preAtts, final TypedSubstantial<Extension>... substantials) throws TdomContentException
    {
        super( name);
        semiparseEmpty( substantials);
        set();
    }

    @Undocumented
    @SemiparsingConstructor
    @SafeVarargs
    public Element_area( final @Opt Attributes ra_atts, final TypedSubstantial<Extension>...substantials) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
    {
        this( TypedAttribute.__preAtts, substantials);
        if( ra_atts != null)
            initAttrs( ra_atts);
        try {
            initAttrs();
        } catch( TdomAttributeSyntaxException ex) {
            ex.setContext(this);
            throw( ex);
        }
        initAttrsSafe();
        checkRequiredAttrs();
    }
    @SafeVarargs
    public Element_area( final TypedSubstantial<Extension>...substantials) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
    {
        this( TypedAttribute.__preAtts, substantials);
        checkRequiredAttrs();
    }

    public void set()
    {}

    @Override
    public final void encode( EncodingOutputStream target, Extension extension) throws IOException
    {
        TypedElement.AttributeEncoder ae = new TypedElement.AttributeEncoder( target);
        ae.encode( attr_id, extension);
        ae.encode( attr_class, extension);
        ae.encode( attr_style, extension);
        ae.encode( attr_title, extension);
        ae.encode( attr_lang, extension);
        ae.encode( attr_xml_lang, extension);
        ae.encode( attr_dir, extension);
        ae.encode( attr_onclick, extension);
        ae.encode( attr_ondblclick, extension);
        ae.encode( attr_onmousedown, extension);
        ae.encode( attr_onmouseup, extension);
        ae.encode( attr_onmouseover, extension);
        ae.encode( attr_onmousemove, extension);
        ae.encode( attr_onmouseout, extension);
        ae.encode( attr_onkeypress, extension);
        ae.encode( attr_onkeydown, extension);
        ae.encode( attr_onkeyup, extension);
        ae.encode( attr_accesskey, extension);
        ae.encode( attr_tabindex, extension);
        ae.encode( attr_onfocus, extension);
        ae.encode( attr_onblur, extension);
        ae.encode( attr_shape, extension);
        ae.encode( attr_coords, extension);
        ae.encode( attr_href, extension);
        ae.encode( attr_nohref, extension);
        ae.encode( attr_alt, extension);
    }
    static Element_area decode( final DecodingInputStream source, final Extension extension) throws java.io.IOException, TdomContentException, TdomAttributeException
    {
        final org.xml.sax.Attributes ra_atts = new TypedElement.AttributeDecoder( source).decode( 26);
        return new Element_area() {

            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                super.initAttrs( null, null, ra_atts);
            }
        };
    }
    @Override
    public void __dumpElementSnapshot( final java.util.List<TypedSubstantial<Extension>> children)
    {}

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    @Undocumented
    public final Attr_id getAttr_id()
    {
        if (attr_id == Attr_id.unspecified) {
            attr_id = new Attr_id();
        }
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
        if (attr_class == Attr_class.unspecified) {
            attr_class = new Attr_class();
        }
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
        if (attr_style == Attr_style.unspecified) {
            attr_style = new Attr_style();
        }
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
        if (attr_title == Attr_title.unspecified) {
            attr_title = new Attr_title();
        }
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
        if (attr_lang == Attr_lang.unspecified) {
            attr_lang = new Attr_lang();
        }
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
        if (attr_xml_lang == Attr_xml_lang.unspecified) {
            attr_xml_lang = new Attr_xml_lang();
        }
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
        if (attr_dir == Attr_dir.unspecified) {
            attr_dir = new Attr_dir();
        }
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
        if (attr_onclick == Attr_onclick.unspecified) {
            attr_onclick = new Attr_onclick();
        }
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
        if (attr_ondblclick == Attr_ondblclick.unspecified) {
            attr_ondblclick = new Attr_ondblclick();
        }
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
        if (attr_onmousedown == Attr_onmousedown.unspecified) {
            attr_onmousedown = new Attr_onmousedown();
        }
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
        if (attr_onmouseup == Attr_onmouseup.unspecified) {
            attr_onmouseup = new Attr_onmouseup();
        }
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
        if (attr_onmouseover == Attr_onmouseover.unspecified) {
            attr_onmouseover = new Attr_onmouseover();
        }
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
        if (attr_onmousemove == Attr_onmousemove.unspecified) {
            attr_onmousemove = new Attr_onmousemove();
        }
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
        if (attr_onmouseout == Attr_onmouseout.unspecified) {
            attr_onmouseout = new Attr_onmouseout();
        }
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
        if (attr_onkeypress == Attr_onkeypress.unspecified) {
            attr_onkeypress = new Attr_onkeypress();
        }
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
        if (attr_onkeydown == Attr_onkeydown.unspecified) {
            attr_onkeydown = new Attr_onkeydown();
        }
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
        if (attr_onkeyup == Attr_onkeyup.unspecified) {
            attr_onkeyup = new Attr_onkeyup();
        }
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
        if (attr_accesskey == Attr_accesskey.unspecified) {
            attr_accesskey = new Attr_accesskey();
        }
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
        if (attr_tabindex == Attr_tabindex.unspecified) {
            attr_tabindex = new Attr_tabindex();
        }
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
        if (attr_onfocus == Attr_onfocus.unspecified) {
            attr_onfocus = new Attr_onfocus();
        }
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
        if (attr_onblur == Attr_onblur.unspecified) {
            attr_onblur = new Attr_onblur();
        }
        return attr_onblur;
    }
        @Override
        @Undocumented
        public final Attr_onblur readAttr_onblur()
    {
        return attr_onblur;
    }
    @Undocumented
    public final Attr_shape getAttr_shape()
    {
        if (attr_shape == Attr_shape.unspecified) {
            attr_shape = new Attr_shape();
        }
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
        if (attr_coords == Attr_coords.unspecified) {
            attr_coords = new Attr_coords();
        }
        return attr_coords;
    }
        @Undocumented
        public final Attr_coords readAttr_coords()
    {
        return attr_coords;
    }
    @Override
    @Undocumented
    public final Attr_href getAttr_href()
    {
        if (attr_href == Attr_href.unspecified) {
            attr_href = new Attr_href();
        }
        return attr_href;
    }
        @Override
        @Undocumented
        public final Attr_href readAttr_href()
    {
        return attr_href;
    }
    @Undocumented
    public final Attr_nohref getAttr_nohref()
    {
        if (attr_nohref == Attr_nohref.unspecified) {
            attr_nohref = new Attr_nohref();
        }
        return attr_nohref;
    }
        @Undocumented
        public final Attr_nohref readAttr_nohref()
    {
        return attr_nohref;
    }
    @Undocumented
    public final Attr_alt getAttr_alt()
    {
        if (attr_alt == Attr_alt.unspecified) {
            attr_alt = new Attr_alt();
        }
        return attr_alt;
    }
        @Undocumented
        public final Attr_alt readAttr_alt()
    {
        return attr_alt;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        TypedAttribute [] ret = new TypedAttribute[26];
        ret[0] = attr_id;
        ret[1] = attr_class;
        ret[2] = attr_style;
        ret[3] = attr_title;
        ret[4] = attr_lang;
        ret[5] = attr_xml_lang;
        ret[6] = attr_dir;
        ret[7] = attr_onclick;
        ret[8] = attr_ondblclick;
        ret[9] = attr_onmousedown;
        ret[10] = attr_onmouseup;
        ret[11] = attr_onmouseover;
        ret[12] = attr_onmousemove;
        ret[13] = attr_onmouseout;
        ret[14] = attr_onkeypress;
        ret[15] = attr_onkeydown;
        ret[16] = attr_onkeyup;
        ret[17] = attr_accesskey;
        ret[18] = attr_tabindex;
        ret[19] = attr_onfocus;
        ret[20] = attr_onblur;
        ret[21] = attr_shape;
        ret[22] = attr_coords;
        ret[23] = attr_href;
        ret[24] = attr_nohref;
        ret[25] = attr_alt;
        return ret;
    }

    static Element_area parse( final org.w3c.dom.Element domElement, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        return new Element_area( domElement, extension, listener);
    }
    static Element_area parse( final ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        return new Element_area( mapping, extension, listener);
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
    static TypedContent.ParsingConstructor<? extends Element_area, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if( parseClosure == null)
            parseClosure = (new TypedContent.ParsingConstructor<Element_area, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_area newInstance( ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
                {
                    return Element_area.parse( mapping, extension, listener);
                }
                @Override
                public Element_area newInstance( SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_area.parse( stream, extension, listener);
                }
            });
        return parseClosure;
    }
    static TypedContent.DecodingConstructor<? extends Element_area, Extension, TdomAttributeException> getDecodeClosure()
    {
        if( decodeClosure == null)
            decodeClosure = (new TypedContent.DecodingConstructor<Element_area, Extension, TdomAttributeException>() {
                @Override
                public Element_area newInstance( DecodingInputStream source, Extension extension) throws java.io.IOException, TdomContentException, TdomAttributeException
                {
                    return Element_area.decode( source, extension);
                }
            });
        return decodeClosure;
    }
    @Override
    protected void initAttrs( Attributes attributes) throws TdomAttributeSyntaxException
    {
        attr_id = Attr_id.from( attributes);
        attr_class = Attr_class.from( attributes);
        attr_style = Attr_style.from( attributes);
        attr_title = Attr_title.from( attributes);
        attr_lang = Attr_lang.from( attributes);
        attr_xml_lang = Attr_xml_lang.from( attributes);
        attr_dir = Attr_dir.from( attributes);
        attr_onclick = Attr_onclick.from( attributes);
        attr_ondblclick = Attr_ondblclick.from( attributes);
        attr_onmousedown = Attr_onmousedown.from( attributes);
        attr_onmouseup = Attr_onmouseup.from( attributes);
        attr_onmouseover = Attr_onmouseover.from( attributes);
        attr_onmousemove = Attr_onmousemove.from( attributes);
        attr_onmouseout = Attr_onmouseout.from( attributes);
        attr_onkeypress = Attr_onkeypress.from( attributes);
        attr_onkeydown = Attr_onkeydown.from( attributes);
        attr_onkeyup = Attr_onkeyup.from( attributes);
        attr_accesskey = Attr_accesskey.from( attributes);
        attr_tabindex = Attr_tabindex.from( attributes);
        attr_onfocus = Attr_onfocus.from( attributes);
        attr_onblur = Attr_onblur.from( attributes);
        attr_shape = Attr_shape.from( attributes);
        attr_coords = Attr_coords.from( attributes);
        attr_href = Attr_href.from( attributes);
        attr_nohref = Attr_nohref.from( attributes);
        attr_alt = Attr_alt.from( attributes);
    }

    static Element_area[] parseStar( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        java.util.ArrayList<Element_area> argList = new java.util.ArrayList<Element_area>();
        while( lookahead( stream, extension, false))
            argList.add( Element_area.parse( stream, extension, listener));
        return argList.toArray( new Element_area[ argList.size()]);
    }
    static Element_area[] parsePlus( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        java.util.ArrayList<Element_area> argList = new java.util.ArrayList<Element_area>();
        do {
            argList.add( Element_area.parse( stream, extension, listener));
        } while( lookahead( stream, extension, false));
        return argList.toArray( new Element_area[ argList.size()]);
    }
    static @Opt
    Element_area parseOptional( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        if( lookahead( stream, extension, false))
            return Element_area.parse( stream, extension, listener);
        else
            return null;
    }
    static boolean lookahead( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, boolean allowEmpty)
    {
        if( stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }
    public static Element_area parse( final eu.lorbevio.tools.util2.SAXEventStream inputStream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        final eu.lorbevio.tools.message.Location begin = inputStream.getLocation();
        final org.xml.sax.Attributes ra_atts = matchStartElement(inputStream, name);
        final List list_0 = extractEthereals(inputStream);
        final Location end = inputStream.getLocation();
        matchEndElement(inputStream, name);
        Element_area instance = new Element_area() {

            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                super.initAttrs( begin, end, ra_atts);
            }
        };
        try {
            instance.checkRequiredAttrs();
        } catch( TdomAttributeMissingException ex) {
            ex.setContextAndLocation(instance, begin);
            throw( ex);
        }
        if( ! list_0.isEmpty())
            instance.getPrecedingEthereals().addAll( list_0);
        final List list_1 = extractEthereals(inputStream);
        if( ! list_1.isEmpty())
            instance.getEtherealContainer().getTrailingEthereals().addAll( list_1);
        if( listener != null)
            listener.element( instance);
        return instance;
    }

    static Element_area []
            semiparseStar( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        java.util.ArrayList<Element_area> argList = new java.util.ArrayList<Element_area>();
        while( lookahead( iterator_, false)) {
            argList.add( Element_area.semiparse( iterator_));
        }
        return argList.toArray( new Element_area[ argList.size()]);
    }

    static Element_area []
            semiparsePlus( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        java.util.ArrayList<Element_area> argList = new java.util.ArrayList<Element_area>();
        do {
            argList.add( Element_area.semiparse( iterator_));
        } while( lookahead( iterator_, false));
        return argList.toArray( new Element_area[ argList.size()]);
    }

    static @Opt Element_area
            semiparseOptional( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        if( lookahead( iterator_, false)) {
            return Element_area.semiparse( iterator_);
        }
        else {
            return null;
        }
    }

    static boolean lookahead( final LookaheadIterator<? extends Element> iterator_, boolean allowEmpty)
    {
        if( iterator_.hasNext()) {
            if( iterator_.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    static Element_area
            semiparse( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        final Element nextNode;
        if( iterator_.hasNext()) {
            nextNode = iterator_.lookahead(0);
        }
        else {
            throw new TdomContentEndException(null);
        }
        if(nextNode.getTagIndex() == TAG_INDEX)
            return (Element_area) iterator_.next();
        else
            throw new TdomContentException(null, nextNode.getName());
    }

    @Override
    public void host( final Visitor visitor)
    {
        visitor.visit( this);
    }
    @Override
    public void identify( BaseMatcher matcher)
    {
        matcher.action( this);
    }
    protected void initAttrs() throws TdomAttributeSyntaxException
    {
        // per default, nothing to initialize
    }

    protected void initAttrsSafe()
    {
        // per default, nothing to initialize
    }

    public final Element_area checkRequiredAttrs() throws TdomAttributeMissingException
    {
        try {
            attr_alt.checkRequired();
            return this;
        } catch( TdomAttributeMissingException ex) {
            ex.setContext(this);
            throw( ex);
        }
    }
    @SuppressWarnings("unchecked")
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return (new TypedDTD.ElementInfo(name, Element_area.class, Attr_shape.getInterfaceInfo(), Attr_coords.getInterfaceInfo(), Attr_nohref.getInterfaceInfo(), Attr_alt.getInterfaceInfo()));
    }

} //class Element_area
