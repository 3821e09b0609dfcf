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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <code>option</code> element.
 */
@Generated(
   generator = "eu.lorbevio.tools.tdom",
   version = "",
   timestamp = "2025-01-07_09h07m10"
   )
@Undocumented
public class Element_option
   extends Element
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
   Attr_selected.Owner,
   Attr_disabled.Owner,
   TypedElement.PCDataContainer,
   Identifiable,
   Visitable<Visitor>,
   Matchable<BaseMatcher>
{
   /**
    * TDOM-internal tag index (must be constant for each class).
    */
   public static final int TAG_INDEX = 62;
   
   // -------------------------------------------------------------------------
   // ATTRIBUTE DECLARATIONS
   // -------------------------------------------------------------------------
   @Undocumented
   public static class Attr_label
      extends CDataAttribute
      implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
   {
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("", "", "label");
      
      /* constructors */

      static final String defaultValue = null;
      public static final Attr_label unspecified = new Attr_label();
      static { unspecified.makeUnspecified(); }

      Attr_label(){ }

      Attr_label(@Opt String value){ super(safeValues, value); }

      @Override
      public void host(Visitor visitor) { visitor.visit(this); }
      @Override
      public void identify(Matcher matcher) { matcher.action(this); }
      @Override
      public final NamespaceName getNamespaceName() { return namespaceName; }
      @Override
      public void setValue(String value) { setValue(value, safeValues); }
      @Override
      public void checkRequired() { }
      @Undocumented
      public static Attr_label from(org.w3c.dom.Element element) {
         @Opt String value = find(element, namespaceName);
         return value != null ? new Attr_label(value) : unspecified;
      }
      
      @Undocumented
      public static Attr_label from(Attributes attributes) {
         @Opt String value = find(attributes, namespaceName);
         return value != null ? new Attr_label(value) : unspecified;
      }
      
      @Override
      public final boolean isOptional() { return true; }
      @Override
      public final boolean isFixed() { return false; }
      @Override
      public final @Opt String getDefaultValue() { return defaultValue; }
      
      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName,
                                           Attr_label.class);
      }
   }
   @Undocumented
   public static class Attr_value
      extends CDataAttribute
      implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
   {
      @Undocumented
      public static final NamespaceName namespaceName =
         new NamespaceName("", "", "value");
      
      /* constructors */

      static final String defaultValue = null;
      public static final Attr_value unspecified = new Attr_value();
      static { unspecified.makeUnspecified(); }

      Attr_value(){ }

      Attr_value(@Opt String value){ super(safeValues, value); }

      @Override
      public void host(Visitor visitor) { visitor.visit(this); }
      @Override
      public void identify(Matcher matcher) { matcher.action(this); }
      @Override
      public final NamespaceName getNamespaceName() { return namespaceName; }
      @Override
      public void setValue(String value) { setValue(value, safeValues); }
      @Override
      public void checkRequired() { }
      @Undocumented
      public static Attr_value from(org.w3c.dom.Element element) {
         @Opt String value = find(element, namespaceName);
         return value != null ? new Attr_value(value) : unspecified;
      }
      
      @Undocumented
      public static Attr_value from(Attributes attributes) {
         @Opt String value = find(attributes, namespaceName);
         return value != null ? new Attr_value(value) : unspecified;
      }
      
      @Override
      public final boolean isOptional() { return true; }
      @Override
      public final boolean isFixed() { return false; }
      @Override
      public final @Opt String getDefaultValue() { return defaultValue; }
      
      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName,
                                           Attr_value.class);
      }
   }
   
   /* The following regions define the actual attributes */

   private Attr_id attr_id = Attr_id.unspecified;
   private Attr_class attr_class = Attr_class.unspecified;
   private Attr_style attr_style = Attr_style.unspecified;
   private Attr_title attr_title = Attr_title.unspecified;
   private Attr_lang attr_lang = Attr_lang.unspecified;
   private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
   private Attr_dir attr_dir = Attr_dir.unspecified;
   private Attr_onclick attr_onclick = Attr_onclick.unspecified;
   private Attr_ondblclick attr_ondblclick =
      Attr_ondblclick.unspecified;
   private Attr_onmousedown attr_onmousedown =
      Attr_onmousedown.unspecified;
   private Attr_onmouseup attr_onmouseup =
      Attr_onmouseup.unspecified;
   private Attr_onmouseover attr_onmouseover =
      Attr_onmouseover.unspecified;
   private Attr_onmousemove attr_onmousemove =
      Attr_onmousemove.unspecified;
   private Attr_onmouseout attr_onmouseout =
      Attr_onmouseout.unspecified;
   private Attr_onkeypress attr_onkeypress =
      Attr_onkeypress.unspecified;
   private Attr_onkeydown attr_onkeydown =
      Attr_onkeydown.unspecified;
   private Attr_onkeyup attr_onkeyup =
      Attr_onkeyup.unspecified;
   private Attr_selected attr_selected =
      Attr_selected.unspecified;
   private Attr_disabled attr_disabled =
      Attr_disabled.unspecified;
   private Attr_label attr_label = Attr_label.unspecified;
   private Attr_value attr_value = Attr_value.unspecified;

   
   // -------------------------------------------------------------------------
   // ICONTENT + IFACTORY
   // -------------------------------------------------------------------------
   private static class ContentFactory
      extends TypedElement.MixedContentFactory<
      UnmixedContent, Element, Extension, TdomAttributeException>
   {
      ContentFactory(){ super(true); }

      @Override
      public UnmixedContent createContent(String pcdata) {
         return new UnmixedContent(pcdata);
      }
      
      @Override
      public UnmixedContent createContent(int tagindex,
                                           TypedElement element) {
         assert false : false;
         return null;
      }

      @Override
      public TypedContent.ParsingConstructor<
      ?, Element, Extension, TdomAttributeException>
      getParseClosure(int tagindex) {
         return parseClosures.get(tagindex);
      }

      @Override
      public TypedContent.DecodingConstructor<
      ?, Extension, TdomAttributeException>
      getDecodeClosure(int tagindex) {
         return decodeClosures.get(tagindex);
      }

      private static final ArrayList<
      TypedContent.ParsingConstructor<
      ?, Element, Extension, TdomAttributeException>>
      parseClosures =
      new ArrayList<
      TypedContent.ParsingConstructor<
      ?, Element, Extension, TdomAttributeException>>();

      private static final ArrayList<
      TypedContent.DecodingConstructor<
      ?, Extension, TdomAttributeException>>
      decodeClosures =
      new ArrayList<
      TypedContent.DecodingConstructor<
      ?, Extension, TdomAttributeException>>();

   }
   
   // -------------------------------------------------------------------------
   // CONTENT
   // -------------------------------------------------------------------------
   @Undocumented
   public final CheckedList<UnmixedContent> content =
      new CheckedList<UnmixedContent>();
   
   @Undocumented
   public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];
   
   // -------------------------------------------------------------------------
   // CONTENT FACTORY
   // -------------------------------------------------------------------------
   private static ContentFactory factory;
   
   private static ContentFactory factory() {
      if (factory == null) { factory = new ContentFactory(); }
      return factory;
   }
   
   // -------------------------------------------------------------------------
   // CONSTANTS
   // -------------------------------------------------------------------------
   public static final String TAG_NAME = "option";
   
   public static final String namespaceURI =
      "http://www.w3.org/1999/xhtml";
   
   static final String prefix = "";
   
   static final String localName = "option";
   
   /**
    * {@link NamespaceName} of this element.
    */
   public static final NamespaceName name =
      new NamespaceName(namespaceURI, prefix, localName);

   // -------------------------------------------------------------------------
   // INTERNAL
   // -------------------------------------------------------------------------
   /**
    * Reads all attribute values of this element from the given SAX
    * attributes.
    */
   @Override
   protected void initAttrs(Attributes attrs)
   throws TdomAttributeSyntaxException
   {
      attr_id = Attr_id.from(attrs);
      attr_class = Attr_class.from(attrs);
      attr_style = Attr_style.from(attrs);
      attr_title = Attr_title.from(attrs);
      attr_lang = Attr_lang.from(attrs);
      attr_xml_lang = Attr_xml_lang.from(attrs);
      attr_dir = Attr_dir.from(attrs);
      attr_onclick = Attr_onclick.from(attrs);
      attr_ondblclick = Attr_ondblclick.from(attrs);
      attr_onmousedown = Attr_onmousedown.from(attrs);
      attr_onmouseup = Attr_onmouseup.from(attrs);
      attr_onmouseover = Attr_onmouseover.from(attrs);
      attr_onmousemove = Attr_onmousemove.from(attrs);
      attr_onmouseout = Attr_onmouseout.from(attrs);
      attr_onkeypress = Attr_onkeypress.from(attrs);
      attr_onkeydown = Attr_onkeydown.from(attrs);
      attr_onkeyup = Attr_onkeyup.from(attrs);
      attr_selected = Attr_selected.from(attrs);
      attr_disabled = Attr_disabled.from(attrs);

      // non-coreattrs
      attr_label = Attr_label.from(attrs);
      attr_value = Attr_value.from(attrs);
   }
   

   private Element_option(org.w3c.dom.Element element,
                          Extension extension,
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
      attr_selected = Attr_selected.from(element);
      attr_disabled = Attr_disabled.from(element);

      // non-coreattrs
      attr_label = Attr_label.from(element);
      attr_value = Attr_value.from(element);

      /* read the content */
      parseMixed(factory(), extension, listener, element, content);
   }

   Element_option(ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
   throws TdomAttributeSyntaxException, TdomContentException,
      TdomAttributeException
   {
      this(extractElement(mapping), extension, listener);
   }

   @Undocumented
   public Element_option(UnmixedContent... content)
   throws TdomAttributeSyntaxException
   {
      super(name);
      this.content.addAll(Arrays.asList(content));

      try { initAttrs(); }
      catch (TdomAttributeSyntaxException e) {
         e.setContext(this);
         throw e;
      }

      initAttrsSafe();
      set();
   }

   /**
    * Constructor with just safe values.
    */
   public Element_option(TypedAttribute.SafeValues safeValues,
                         UnmixedContent... content)
   {
      super(name);
      initAttrsSafe();
      this.content.addAll(Arrays.asList(content));
      set();
   }

   /**
    * Convenience constructor for one textual content.
    */
   @Undocumented
   public Element_option(String text)
   throws TdomAttributeSyntaxException
   {
      this(new UnmixedContent(text));
   }

   /**
    * Constructor with just safe values and one textual content.
    */
   @Undocumented
   public Element_option(TypedAttribute.SafeValues safeValues, String text)
   {
      this(safeValues, new UnmixedContent(text));
   }

   
   /**
    * Indirection constructor with marker for "no atts".
    */
   @SafeVarargs
   private Element_option(TypedAttribute.__PreAtts _preAtts,
                            TypedSubstantial<Extension>... content)
   throws TdomContentException
   {
      super(name);

      semiparseMixed(factory(), content, this.content);
      set();
   }

   @SemiparsingConstructor
   @SafeVarargs
   @Undocumented
   public Element_option(@Opt Attributes attributes,
                           TypedSubstantial<Extension>... content)
   throws TdomAttributeSyntaxException, TdomContentException
   {
      this(TypedAttribute.__preAtts, content);

      if (attributes != null) { initAttrs(attributes); }

      try { initAttrs(); }
      catch (TdomAttributeSyntaxException e) {
         e.setContext(this);
         throw e;
      }

      initAttrsSafe();
   }

   @SafeVarargs
   @Undocumented
   public Element_option(TypedSubstantial<Extension>... content)
   throws TdomAttributeSyntaxException, TdomContentException
   {
      this(TypedAttribute.__preAtts, content);
   }

   @Undocumented
   public Element_option()
   throws TdomAttributeSyntaxException
   {
      this(EMPTY_CONTENT);
   }

   /**
    * @return this element (pass-through for method-chaining with fluent
    *         API.)
    */
   public final Element_option checkRequiredAttrs() {
      return this;
   }

   /**
    * Subclasses can overwrite this method to do their own initialization, e.g.
    * extracting values of attributes, but taking some precautions for the
    * case that the initialization is performed during parsing, when some
    * attribute values might not be valid or even missing. In that case, a
    * {@link TdomAttributeSyntaxException} should be thrown.
    * 
    * @throws TdomAttributeSyntaxException
    *            if initialization fails.
    */
   protected void initAttrs()
   throws TdomAttributeSyntaxException
   { }
   
   /**
    * Subclasses can overwrite this method to do the same type of
    * initialization as in {@linkplain #initAttrs()}, but this time from
    * safe values, i.e. when it is intended to pass only valid values to this
    * constructor.
    */
   protected void initAttrsSafe()
   { }
   
   /**
    * Post-initialization hook, invoked at the end of the public
    * constructors.
    */
   @Undocumented
   public void set()
   { }
   
   // -------------------------------------------------------------------------
   // serialization & encoding
   // -------------------------------------------------------------------------
   @Override
   public final void encode(EncodingOutputStream stream, Extension extension)
   throws IOException
   {
      TypedElement.AttributeEncoder encoder =
         new TypedElement.AttributeEncoder(stream);
      encoder.encode(attr_id, extension);
      encoder.encode(attr_class, extension);
      encoder.encode(attr_style, extension);
      encoder.encode(attr_title, extension);
      encoder.encode(attr_lang, extension);
      encoder.encode(attr_xml_lang, extension);
      encoder.encode(attr_dir, extension);
      encoder.encode(attr_onclick, extension);
      encoder.encode(attr_ondblclick, extension);
      encoder.encode(attr_onmousedown, extension);
      encoder.encode(attr_onmouseup, extension);
      encoder.encode(attr_onmouseover, extension);
      encoder.encode(attr_onmousemove, extension);
      encoder.encode(attr_onmouseout, extension);
      encoder.encode(attr_onkeypress, extension);
      encoder.encode(attr_onkeydown, extension);
      encoder.encode(attr_onkeyup, extension);
      encoder.encode(attr_selected, extension);
      encoder.encode(attr_disabled, extension);
      encoder.encode(attr_label, extension);
      encoder.encode(attr_value, extension);
      encodeMixed(stream, extension, content.size(), content.iterator());
   }

   static Element_option decode(DecodingInputStream stream, Extension extension)
   throws IOException, TdomContentException, TdomAttributeException
   {
      final Attributes attrs =
         new TypedElement.AttributeDecoder(stream).decode(21);
      UnmixedContent[] content = decodeMixed(factory(), stream, extension,
                                             UnmixedContent.class, -1);

      Element_option dummy = new Element_option(content) {
         @Override
         protected void initAttrs()
         throws TdomAttributeSyntaxException
         {
            initAttrs(attrs);
         }
      };
      return dummy;
   }

   
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
      for (UnmixedContent content : this.content){ list.add(content.getContent()); }
   }
   
   // -------------------------------------------------------------------------
   // java API
   // -------------------------------------------------------------------------
   @Override
   public final int getTagIndex() { return TAG_INDEX; }

   @Override
   @Undocumented
   public final Attr_id getAttr_id() {
      if (attr_id == Attr_id.unspecified){
         attr_id = new Attr_id();
      }
      return attr_id;
   }

   @Override
   @Undocumented
   public final Attr_id readAttr_id() { return attr_id; }

   @Override
   @Undocumented
   public final Attr_class getAttr_class() {
      if (attr_class == Attr_class.unspecified){
         attr_class = new Attr_class();
      }
      return attr_class;
   }

   @Override
   @Undocumented
   public final Attr_class readAttr_class() { return attr_class; }

   @Override
   @Undocumented
   public final Attr_style getAttr_style() {
      if (attr_style == Attr_style.unspecified){
         attr_style = new Attr_style();
      }
      return attr_style;
   }

   @Override
   @Undocumented
   public final Attr_style readAttr_style() { return attr_style; }

   @Override
   @Undocumented
   public final Attr_title getAttr_title() {
      if (attr_title == Attr_title.unspecified){
         attr_title = new Attr_title();
      }
      return attr_title;
   }

   @Override
   @Undocumented
   public final Attr_title readAttr_title() { return attr_title; }

   @Override
   @Undocumented
   public final Attr_lang getAttr_lang() {
      if (attr_lang == Attr_lang.unspecified){
         attr_lang = new Attr_lang();
      }
      return attr_lang;
   }

   @Override
   @Undocumented
   public final Attr_lang readAttr_lang() { return attr_lang; }

   @Override
   @Undocumented
   public final Attr_xml_lang getAttr_xml_lang() {
      if (attr_xml_lang == Attr_xml_lang.unspecified){
         attr_xml_lang = new Attr_xml_lang();
      }
      return attr_xml_lang;
   }

   @Override
   @Undocumented
   public final Attr_xml_lang readAttr_xml_lang() { return attr_xml_lang; }

   @Override
   @Undocumented
   public final Attr_dir getAttr_dir() {
      if (attr_dir == Attr_dir.unspecified){
         attr_dir = new Attr_dir();
      }
      return attr_dir;
   }

   @Override
   @Undocumented
   public final Attr_dir readAttr_dir() { return attr_dir; }

   @Override
   @Undocumented
   public final Attr_onclick getAttr_onclick() {
      if (attr_onclick == Attr_onclick.unspecified){
         attr_onclick = new Attr_onclick();
      }
      return attr_onclick;
   }

   @Override
   @Undocumented
   public final Attr_onclick readAttr_onclick() { return attr_onclick; }

   @Override
   @Undocumented
   public final Attr_ondblclick getAttr_ondblclick() {
      if (attr_ondblclick == Attr_ondblclick.unspecified){
         attr_ondblclick = new Attr_ondblclick();
      }
      return attr_ondblclick;
   }

   @Override
   @Undocumented
   public final Attr_ondblclick readAttr_ondblclick() {
      return attr_ondblclick;
   }

   @Override
   @Undocumented
   public final Attr_onmousedown getAttr_onmousedown() {
      if (attr_onmousedown == Attr_onmousedown.unspecified){
         attr_onmousedown = new Attr_onmousedown();
      }
      return attr_onmousedown;
   }

   @Override
   @Undocumented
   public final Attr_onmousedown readAttr_onmousedown() {
      return attr_onmousedown;
   }

   @Override
   @Undocumented
   public final Attr_onmouseup getAttr_onmouseup() {
      if (attr_onmouseup == Attr_onmouseup.unspecified){
         attr_onmouseup = new Attr_onmouseup();
      }
      return attr_onmouseup;
   }

   @Override
   @Undocumented
   public final Attr_onmouseup readAttr_onmouseup() {
      return attr_onmouseup;
   }

   @Override
   @Undocumented
   public final Attr_onmouseover getAttr_onmouseover() {
      if (attr_onmouseover == Attr_onmouseover.unspecified){
         attr_onmouseover = new Attr_onmouseover();
      }
      return attr_onmouseover;
   }

   @Override
   @Undocumented
   public final Attr_onmouseover readAttr_onmouseover() {
      return attr_onmouseover;
   }

   @Override
   @Undocumented
   public final Attr_onmousemove getAttr_onmousemove() {
      if (attr_onmousemove == Attr_onmousemove.unspecified){
         attr_onmousemove = new Attr_onmousemove();
      }
      return attr_onmousemove;
   }

   @Override
   @Undocumented
   public final Attr_onmousemove readAttr_onmousemove() {
      return attr_onmousemove;
   }

   @Override
   @Undocumented
   public final Attr_onmouseout getAttr_onmouseout() {
      if (attr_onmouseout == Attr_onmouseout.unspecified){
         attr_onmouseout = new Attr_onmouseout();
      }
      return attr_onmouseout;
   }

   @Override
   @Undocumented
   public final Attr_onmouseout readAttr_onmouseout() {
      return attr_onmouseout;
   }

   @Override
   @Undocumented
   public final Attr_onkeypress getAttr_onkeypress() {
      if (attr_onkeypress == Attr_onkeypress.unspecified){
         attr_onkeypress = new Attr_onkeypress();
      }
      return attr_onkeypress;
   }

   @Override
   @Undocumented
   public final Attr_onkeypress readAttr_onkeypress() {
      return attr_onkeypress;
   }

   @Override
   @Undocumented
   public final Attr_onkeydown getAttr_onkeydown() {
      if (attr_onkeydown == Attr_onkeydown.unspecified){
         attr_onkeydown = new Attr_onkeydown();
      }
      return attr_onkeydown;
   }

   @Override
   @Undocumented
   public final Attr_onkeydown readAttr_onkeydown() {
      return attr_onkeydown;
   }

   @Override
   @Undocumented
   public final Attr_onkeyup getAttr_onkeyup() {
      if (attr_onkeyup == Attr_onkeyup.unspecified){
         attr_onkeyup = new Attr_onkeyup();
      }
      return attr_onkeyup;
   }

   @Override
   @Undocumented
   public final Attr_onkeyup readAttr_onkeyup() { return attr_onkeyup; }

   @Override
   @Undocumented
   public final Attr_selected getAttr_selected() {
      if (attr_selected == Attr_selected.unspecified){
         attr_selected = new Attr_selected();
      }
      return attr_selected;
   }

   @Override
   @Undocumented
   public final Attr_selected readAttr_selected() { return attr_selected; }

   @Override
   @Undocumented
   public final Attr_disabled getAttr_disabled() {
      if (attr_disabled == Attr_disabled.unspecified){
         attr_disabled = new Attr_disabled();
      }
      return attr_disabled;
   }

   @Override
   @Undocumented
   public final Attr_disabled readAttr_disabled() { return attr_disabled; }

   @Undocumented
   public final Attr_label getAttr_label() {
      if (attr_label == Attr_label.unspecified){
         attr_label = new Attr_label();
      }
      return attr_label;
   }

   @Undocumented
   public final Attr_label readAttr_label() { return attr_label; }

   @Undocumented
   public final Attr_value getAttr_value() {
      if (attr_value == Attr_value.unspecified){
         attr_value = new Attr_value();
      }
      return attr_value;
   }

   @Undocumented
   public final Attr_value readAttr_value() { return attr_value; }

   @Override
   protected TypedAttribute[] __getAllAttrs() {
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
         attr_selected,
         attr_disabled,
         attr_label,
         attr_value,
      };
   }

   @Override
   public String getPCData() { return TypedElement.getPCData(this); }

   @Undocumented
   public void setContent(UnmixedContent... content) {
      this.content.clear();
      this.content.addAll(Arrays.asList(content));
   }

   @Override
   @Undocumented
   public List<UnmixedContent> getContent() { return content; }

   
   // -------------------------------------------------------------------------
   // DOM parsing + Id-functionality
   // -------------------------------------------------------------------------
   static Element_option parse(org.w3c.dom.Element element,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener)
   throws TdomContentException, TdomAttributeException
   {
      return new Element_option(element, extension, listener);
   }

   static Element_option parse(ContentMapping mapping,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener)
   throws TdomContentException, TdomAttributeException
   {
      return new Element_option(mapping, extension, listener);
   }

   @Override
   @Undocumented
   public String getId() {
      return getAttr_id().getValue();
   }

   @Override
   @Undocumented
   public IdAttribute getIdAttribute() {
      return getAttr_id();
   }

   private static TypedContent.ParsingConstructor<
   ? extends Element_option, Element, Extension, TdomAttributeException>
   parseClosure;
   
   static TypedContent.ParsingConstructor<
   ? extends Element_option, Element, Extension, TdomAttributeException>
   getParseClosure() {
      if (parseClosure == null) {
         parseClosure =
            new TypedContent.ParsingConstructor<
            Element_option, Element, Extension, TdomAttributeException>()
            {
               @Override
               public Element_option newInstance(ContentMapping mapping,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element>
                                                      listener)
               throws TdomContentException, TdomAttributeException {
                  return Element_option.parse(mapping,
                                                extension, listener);
               }
               @Override
               public Element_option newInstance(SAXEventStream stream,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element>
                                                      listener)
               throws TdomContentException, TdomAttributeException,
                  TdomXmlException
               {
                  return Element_option.parse(stream,
                                                extension, listener);
               }
            };
      }
      return parseClosure;
   }
   private static TypedContent.DecodingConstructor<
   ? extends Element_option, Extension, TdomAttributeException>
   decodeClosure;
   
   static TypedContent.DecodingConstructor<
   ? extends Element_option, Extension, TdomAttributeException>
   getDecodeClosure() {
      if (decodeClosure == null) {
         decodeClosure =
            new TypedContent.DecodingConstructor<
            Element_option, Extension, TdomAttributeException>()
            {
               @Override
               public Element_option newInstance(
                  DecodingInputStream stream, Extension extension)
               throws IOException, TdomContentException,
                  TdomAttributeException
               {
                  return Element_option.decode(stream, extension);
               }
            };
      }
      return decodeClosure;
   }
   

   // -------------------------------------------------------------------------
   // parsing
   // -------------------------------------------------------------------------
   /**
    * <em>Star-parsing</em> of elements of this type: Zero or more elements of
    * this type are consumed, until the end of stream is reached or until a
    * no longer matching element follows.
    */
   static Element_option[]
   parseStar(SAXEventStream stream,
               Extension extension,
               TypedNode.ParseListener<Element> listener)
   throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      ArrayList<Element_option> list = new ArrayList<Element_option>();
      while (lookahead(stream, extension, false)) {
         list.add(parse(stream, extension, listener));
      }
      return list.toArray(new Element_option[list.size()]);
   }

   /**
    * <em>Plus-parsing</em> of elements of this type: At least one element is
    * parsed, then as many elements as possible of this type are consumed,
    * until the end of stream is reached or until a no longer matching
    * element follows.
    */
   static Element_option[]
   parsePlus(SAXEventStream stream,
                Extension extension,
                TypedNode.ParseListener<Element> listener)
   throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      ArrayList<Element_option> list = new ArrayList<Element_option>();
      do {
         list.add(parse(stream, extension, listener));
      } while (lookahead(stream, extension, false));
      return list.toArray(new Element_option[list.size()]);
   }

   /**
    * <em>Optional-parsing</em> of elements of this type: If any, parse the
    * element; otherwise, return {@code null}.
    */
   static Element_option
   parseOptional(SAXEventStream stream,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
   throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      if (lookahead(stream, extension, false)) {
         return parse(stream, extension, listener);
      }

      return null;
   }

   /**
    * <em>Lookahead</em> for the start tag of an element of this type.
    */
   static boolean lookahead(SAXEventStream stream,
                            Extension extension,
                            boolean preParsed)
   {
      if (stream.lookaheadStartElement(name)) { return true; }
      return false;
   }

   /**
    * "Core parsing" of one element of this type, including its start tag,
    * content, end tag and surrounding ethereals.
    */
   public static Element_option
   parse(SAXEventStream stream,
           Extension extension,
           TypedNode.ParseListener<Element> listener)
   throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      final Location begin = stream.getLocation();

      final Attributes attrs = TypedElement.matchStartElement(stream, name);

      /* The ethereals: */ List ethereals =
         extractEthereals(stream);

      /* Read the element(s) from the stream: */
      UnmixedContent[] content =
         parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);

      final Location end = stream.getLocation();
      TypedElement.matchEndElement(stream, name);

      Element_option thisElement = new Element_option(content) {
         @Override
         protected void initAttrs()
         throws TdomAttributeSyntaxException
         {
            initAttrs(begin, end, attrs);
         }
      };

      if (!ethereals.isEmpty()) {
         thisElement.getPrecedingEthereals().addAll(ethereals);
      }
      ethereals = extractEthereals(stream);
      if (!ethereals.isEmpty()) {
         thisElement.getEtherealContainer().getTrailingEthereals()
            .addAll(ethereals);
      }

      /* Signal: */
      if (listener != null) { listener.element(thisElement); }

      /* Return */
      return thisElement;
   }

   // -------------------------------------------------------------------------
   // semi-parsing (from "TypedSubstantial"s)
   // -------------------------------------------------------------------------

   static Element_option[]
   semiparseStar(LookaheadIterator<? extends Element> iterator)
   throws TdomContentException
   {
      ArrayList<Element_option> list = new ArrayList<Element_option>();
      while (lookahead(iterator, false)) {
         list.add(semiparse(iterator));
      }
      return list.toArray(new Element_option[list.size()]);
   }
   
   static Element_option[]
   semiparsePlus(LookaheadIterator<? extends Element> iterator)
   throws TdomContentException
   {
      ArrayList<Element_option> list = new ArrayList<Element_option>();
      do {
         list.add(semiparse(iterator));
      } while (lookahead(iterator, false));
      return list.toArray(new Element_option[list.size()]);
   }
   
   static @Opt
   Element_option
   semiparseOptional(LookaheadIterator<? extends Element> iterator)
   throws TdomContentException
   {
      if (lookahead(iterator, false)) { return semiparse(iterator); }
      else { return null; }
   }
   
   static boolean lookahead(LookaheadIterator<? extends Element> iterator,
                            boolean mixed)
   {
      return iterator.hasNext() &&
         iterator.lookahead(0).getTagIndex() == TAG_INDEX;
   }
   
   static Element_option
   semiparse(LookaheadIterator<? extends Element> iterator)
   throws TdomContentException
   {
      if (iterator.hasNext()) {
         Element substantial = iterator.lookahead(0);
         if (substantial.getTagIndex() == TAG_INDEX) {
            return (Element_option)iterator.next();
         }
         else { throw new TdomContentException(null, substantial.getName()); }
      }
      else { throw new TdomContentEndException(null); }
   }

   // -------------------------------------------------------------------------
   // matchable
   // -------------------------------------------------------------------------
   /**
    * Entry-method for the {@link Visitable} interface.
    */
   @Override
   public void host(Visitor visitor) {
      visitor.visit(this);
   }

   /**
    * Entry-method for the {@link Matchable} interface.
    */
   @Override
   public void identify(BaseMatcher matcher) {
      matcher.action(this);
   }
   
   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      return new TypedDTD.ElementInfo(
         name,
         Element_option.class,
         Attr_label.getInterfaceInfo(),
         Attr_value.getInterfaceInfo()
         );
   }
}
