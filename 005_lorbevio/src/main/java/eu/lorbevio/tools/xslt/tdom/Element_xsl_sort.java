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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_xsl_sort extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

   /**
    * <p>
    * As an attribute of <code>Element_xsl_sort</code>.
    * 
    * @see Element_xsl_sort
    */
   @User
   public static class Attr_case_order extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
         Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
      /**
       * @see Visitable#host
       */
      @Override
      public void host(Visitor visitor) {
         visitor.visit(this);
      }

      /**
       * @see Matchable#identify(Matcher)
       */
      @Override
      public void identify(Matcher matcher) {
         matcher.action(this);
      }

      @User
      public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "case-order");

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      Attr_case_order() {}

      Attr_case_order(@Opt String value) {
         // safeValues is inherited. Both this constructor and setValue check the value against it.
         super(safeValues, value);
      }

      /**
       * Sets the value, checked against <code>safeValues</code>.
       */
      @Override
      public void setValue(String value) {
         setValue(value, safeValues);
      }

      /**
       * This is empty because the attribute is optional, so an absence is never an error.
       */
      @Override
      public void checkRequired() {}

      // combined accessors //

      @User
      public static Attr_case_order from(org.w3c.dom.Element e) {
         String s = find(e, namespaceName);
         // When the attribute is absent, the shared unspecified instance is returned instead of a
         // new object. Callers compare against it by identity.
         return (s != null ? new Attr_case_order(s) : unspecified);
      }

      @User
      public static Attr_case_order from(Attributes attributes) {
         String s = find(attributes, namespaceName);
         return (s != null ? new Attr_case_order(s) : unspecified);
      }

      // constant value data

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      /**
       * @see CDataAttribute#getDefaultValue()
       */
      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }

      /**
       * There is no default value: it is <code>null</code>.
       */
      final static String defaultValue = null;

      /**
       * The instance which represents an unspecified attribute.
       */
      public final static Attr_case_order unspecified = new Attr_case_order();

      static {
         // The marker is set once, when the class initializes. It distinguishes the singleton from
         // an attribute that is present but empty.
         unspecified.makeUnspecified();
      }

      // synthesized (static) methods

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName,
                                           Attr_case_order.class);
      }
   }

   /**
    * <p>
    * As an attribute of <code>Element_xsl_sort</code>.
    * 
    * @see Element_xsl_sort
    */
   @User
   public static class Attr_data_type extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
         Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
      /**
       * @see Visitable#host
       */
      @Override
      public void host(Visitor visitor) {
         visitor.visit(this);
      }

      /**
       * @see Matchable#identify(Matcher)
       */
      @Override
      public void identify(Matcher matcher) {
         matcher.action(this);
      }

      @User
      public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "data-type");

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      Attr_data_type() {}

      Attr_data_type(@Opt String value) {
         super(safeValues, value);
      }

      /**
       * Sets the value, checked against <code>safeValues</code>.
       */
      @Override
      public void setValue(String value) {
         setValue(value, safeValues);
      }

      @Override
      public void checkRequired() {}

      // combined accessors //

      @User
      public static Attr_data_type from(org.w3c.dom.Element e) {
         String s = find(e, namespaceName);
         return (s != null ? new Attr_data_type(s) : unspecified);
      }

      @User
      public static Attr_data_type from(Attributes attributes) {
         String s = find(attributes, namespaceName);
         return (s != null ? new Attr_data_type(s) : unspecified);
      }

      // constant value data

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      /**
       * @see CDataAttribute#getDefaultValue()
       */
      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }

      /**
       * There is no default value: it is <code>null</code>.
       */
      final static String defaultValue = null;

      /**
       * The instance which represents an unspecified attribute.
       */
      public final static Attr_data_type unspecified = new Attr_data_type();

      static {
         unspecified.makeUnspecified();
      }

      // synthesized (static) methods

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName,
                                           Attr_data_type.class);
      }
   }

   /**
    * <p>
    * As an attribute of <code>Element_xsl_sort</code>.
    * 
    * @see Element_xsl_sort
    */
   @User
   public static class Attr_lang extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements Visitable<Visitor>,
         Matchable<Matcher>, ImpliedAttribute {
      /**
       * @see Visitable#host
       */
      @Override
      public void host(Visitor visitor) {
         visitor.visit(this);
      }

      /**
       * @see Matchable#identify(Matcher)
       */
      @Override
      public void identify(Matcher matcher) {
         matcher.action(this);
      }

      @User
      public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "lang");

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      Attr_lang() {}

      Attr_lang(@Opt String value) {
         super(safeValues, value);
      }

      /**
       * Sets the value, checked against <code>safeValues</code>.
       */
      @Override
      public void setValue(String value) {
         setValue(value, safeValues);
      }

      @Override
      public void checkRequired() {}

      // combined accessors //

      @User
      public static Attr_lang from(org.w3c.dom.Element e) {
         String s = find(e, namespaceName);
         return (s != null ? new Attr_lang(s) : unspecified);
      }

      @User
      public static Attr_lang from(Attributes attributes) {
         String s = find(attributes, namespaceName);
         return (s != null ? new Attr_lang(s) : unspecified);
      }

      // constant value data

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      /**
       * @see CDataAttribute#getDefaultValue()
       */
      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }

      /**
       * There is no default value: it is <code>null</code>.
       */
      final static String defaultValue = null;

      /**
       * The instance which represents an unspecified attribute.
       */
      public final static Attr_lang unspecified = new Attr_lang();

      static {
         unspecified.makeUnspecified();
      }

      // synthesized (static) methods

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_lang.class);
      }
   }

   /**
    * <p>
    * As an attribute of <code>Element_xsl_sort</code>.
    * 
    * @see Element_xsl_sort
    */
   @User
   public static class Attr_order extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements Visitable<Visitor>,
         Matchable<Matcher>, ImpliedAttribute {
      /**
       * @see Visitable#host
       */
      @Override
      public void host(Visitor visitor) {
         visitor.visit(this);
      }

      /**
       * @see Matchable#identify(Matcher)
       */
      @Override
      public void identify(Matcher matcher) {
         matcher.action(this);
      }

      @User
      public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "order");

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      Attr_order() {}

      Attr_order(@Opt String value) {
         super(safeValues, value);
      }

      /**
       * Sets the value, checked against <code>safeValues</code>.
       */
      @Override
      public void setValue(String value) {
         setValue(value, safeValues);
      }

      @Override
      public void checkRequired() {}

      // combined accessors //

      @User
      public static Attr_order from(org.w3c.dom.Element e) {
         String s = find(e, namespaceName);
         return (s != null ? new Attr_order(s) : unspecified);
      }

      @User
      public static Attr_order from(Attributes attributes) {
         String s = find(attributes, namespaceName);
         return (s != null ? new Attr_order(s) : unspecified);
      }

      // constant value data

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      /**
       * @see CDataAttribute#getDefaultValue()
       */
      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }

      /**
       * There is no default value: it is <code>null</code>.
       */
      final static String defaultValue = null;

      /**
       * The instance which represents an unspecified attribute.
       */
      public final static Attr_order unspecified = new Attr_order();

      static {
         unspecified.makeUnspecified();
      }

      // synthesized (static) methods

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_order.class);
      }
   }

   /**
    * <p>
    * As an attribute of <code>Element_xsl_sort</code>.
    * 
    * @see Element_xsl_sort
    */
   @User
   public static class Attr_select extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements Visitable<Visitor>,
         Matchable<Matcher>, ImpliedAttribute {
      /**
       * @see Visitable#host
       */
      @Override
      public void host(Visitor visitor) {
         visitor.visit(this);
      }

      /**
       * @see Matchable#identify(Matcher)
       */
      @Override
      public void identify(Matcher matcher) {
         matcher.action(this);
      }

      @User
      public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "select");

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      Attr_select() {}

      Attr_select(@Opt String value) {
         super(safeValues, value);
      }

      /**
       * Sets the value, checked against <code>safeValues</code>.
       */
      @Override
      public void setValue(String value) {
         setValue(value, safeValues);
      }

      @Override
      public void checkRequired() {}

      // combined accessors //

      @User
      public static Attr_select from(org.w3c.dom.Element e) {
         String s = find(e, namespaceName);
         return (s != null ? new Attr_select(s) : unspecified);
      }

      @User
      public static Attr_select from(Attributes attributes) {
         String s = find(attributes, namespaceName);
         return (s != null ? new Attr_select(s) : unspecified);
      }

      // constant value data

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      /**
       * @see CDataAttribute#getDefaultValue()
       */
      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }

      /**
       * There is no default value: it is <code>null</code>.
       */
      final static String defaultValue = null;

      /**
       * The instance which represents an unspecified attribute.
       */
      public final static Attr_select unspecified = new Attr_select();

      static {
         unspecified.makeUnspecified();
      }

      // synthesized (static) methods

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_select.class);
      }
   }

   /*** <p> Attributes */
   private Attr_select attr_select = Attr_select.unspecified;
   private Attr_order attr_order = Attr_order.unspecified;
   private Attr_case_order attr_case_order = Attr_case_order.unspecified;
   private Attr_lang attr_lang = Attr_lang.unspecified;
   private Attr_data_type attr_data_type = Attr_data_type.unspecified;

  /* <p> Static fields */
   public static final String TAG_NAME = "xsl:sort";
   static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
   static final String prefix = "xsl";
   static final String localName = "sort";

   /** Qualified name of this element. */
   public static final NamespaceName name = new NamespaceName(namespaceURI,
         prefix, localName);

   @User
   public Element_xsl_sort() {
      super(name);
      // initAttrs runs inside the constructor. An anonymous subclass that overrides it can
      // therefore fill the attribute fields before the constructor returns.
      initAttrs();
      set();
   }

   /**
    * Parsing constructor for <code>Element</code>.
    * <p>
    * Based on a <code>org.w3c.dom.Element</code> which conforms to this
    * element at top level. The attributes are read from it.
    * 
    * @param element the given <code>org.w3c.dom.Element</code>
    * @param myself an instance of <code>Extension</code>
    * 
    * @throws TdomContentException Thrown exceptionally, if the content material
    *            does not match the required type.
    * @throws TdomAttributeException Thrown exceptionally, if an attribute or
    *            its value does not match the required type.
    */

   private Element_xsl_sort(org.w3c.dom.Element element, Extension myself,
         TypedNode.ParseListener<Element> listener)
         throws
            TdomContentException,
            TdomAttributeException {
      // The attribute fields start out as the shared unspecified instances. Each from call
      // replaces one of them only when the DOM element actually carries that attribute.
      super(element);
      // importer for attributes


      attr_select = Attr_select.from(element);


      attr_order = Attr_order.from(element);


      attr_case_order = Attr_case_order.from(element);


      attr_lang = Attr_lang.from(element);


      attr_data_type = Attr_data_type.from(element);

   }

   // intermediate parsing constructor
   /**
    * <p>
    * <em>Do not add "@User" as annotation!</em>
    * 
    * @param mapping the content mapping holding the element
    * @param myself extension
    */
   Element_xsl_sort(ContentMapping mapping, Extension myself,
         TypedNode.ParseListener<Element> listener)
         throws
            TdomContentException,
            TdomAttributeException {
      // extractElement pulls the single DOM element out of the mapping, and parsing then continues
      // as for a DOM element.
      this(extractElement(mapping), myself, listener);
   }

   /*
    * ONLY FOR SEMIPARSING
    */
   @SafeVarargs
   private Element_xsl_sort(TypedAttribute.__PreAtts preAtts,
         TypedSubstantial<Extension>... semiparse_subs)
         throws TdomContentException {
      super(name);
      // SEMIPARSING
      semiparseEmpty(semiparse_subs);
      // ----------
      set();
   }

   /*
    * ONLY FOR SEMIPARSING
    */
   @SemiparsingConstructor
   @SafeVarargs
   @User
   public Element_xsl_sort(@Opt Attributes attributes,
         TypedSubstantial<Extension>... semiparse_subs)
         throws TdomContentException {
      // The private semiparsing constructor does not read attributes. They are filled in
      // afterwards, and only when attributes is non-null; otherwise every field keeps its
      // unspecified instance.
      this(TypedAttribute.__preAtts, semiparse_subs);
      if (attributes != null) {
         initAttrsSafe(null, null, attributes);
      }
      // This plain initAttrs call is a no-op here, but a subclass such as the one created in
      // parse(SAXEventStream) may override it.
      initAttrs();
   }

   /*
    * ONLY FOR SEMIPARSING
    */
   @SafeVarargs
   public Element_xsl_sort(TypedSubstantial<Extension>... semiparse_subs)
         throws TdomContentException {
      this(TypedAttribute.__preAtts, semiparse_subs);
   }


   public void set() {}

   @Override
   public final void encode(EncodingOutputStream stream, Extension myself)
         throws
            IOException {

      // The attributes are written in the fixed order select, order, case-order, lang, data-type.
      // Any reader of this stream has to follow the same order.
      TypedElement.AttributeEncoder attrEnc = new TypedElement.AttributeEncoder(stream);

      // attributes

      attrEnc.encode(attr_select, myself);

      attrEnc.encode(attr_order, myself);

      attrEnc.encode(attr_case_order, myself);

      attrEnc.encode(attr_lang, myself);

      attrEnc.encode(attr_data_type, myself);

   }

   static Element_xsl_sort decode(DecodingInputStream stream, Extension ext)
         throws
            TdomContentException,
            TdomAttributeException,
            IOException {

      // Decoding reads back the five attributes in the order encode writes them, and the
      // overriding initAttrs applies them while the constructor runs.
      final Attributes xmlAttributes = new TypedElement.AttributeDecoder(stream).decode(5);
      Element_xsl_sort sort = new Element_xsl_sort() {

         @Override
         protected void initAttrs() {
            initAttrsSafe(null, null, xmlAttributes);
         }

      };
      return sort;
   }

   // no content: no contributions for children:
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children) {}

   @Override
   public final int getTagIndex() {
      return TAG_INDEX;
   }

   /**
    * The semiparse lookahead identifies this element only by this index, so the value must differ
    * from the index of every other element class in the DTD.
    */
   public static final int TAG_INDEX = 37;


   /**
    * Accessor method, which ensures that a particular object of the corresponding <code>Attribute</code> class is assigned: A new such object is created and assigned, if the former content was the instance <code>unspecified</code>.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class.
    */
   @User
   public final Attr_select getAttr_select() {
      // This test is an identity comparison against the shared unspecified instance. Replacing the
      // field with a fresh object ensures the caller never mutates that shared singleton. A value
      // that was parsed is returned as it is.
      if (attr_select == Attr_select.unspecified) {
         attr_select = new Attr_select();
      }
      return attr_select;
   }

   /**
    * Pure reader accessor method; it does not assign a new <code>Attribute</code> object in the case, that the attribute has not been specified.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class or the instance <code>unspecified</code>.
    */
   
   @User
   public final Attr_select readAttr_select() {
      // This may return the shared unspecified instance, which callers must not modify.
      return attr_select;
   }

   /**
    * Accessor method, which ensures that a particular object of the corresponding <code>Attribute</code> class is assigned: A new such object is created and assigned, if the former content was the instance <code>unspecified</code>.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class.
    */
   @User
   public final Attr_order getAttr_order() {
      // This is the same copy-on-first-access rule as in getAttr_select.
      if (attr_order == Attr_order.unspecified) {
         attr_order = new Attr_order();
      }
      return attr_order;
   }

   /**
    * Pure reader accessor method; it does not assign a new <code>Attribute</code> object in the case, that the attribute has not been specified.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class or the instance <code>unspecified</code>.
    */
   
   @User
   public final Attr_order readAttr_order() {
      return attr_order;
   }

   /**
    * Accessor method, which ensures that a particular object of the corresponding <code>Attribute</code> class is assigned: A new such object is created and assigned, if the former content was the instance <code>unspecified</code>.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class.
    */
   @User
   public final Attr_case_order getAttr_case_order() {
      // This is the same copy-on-first-access rule as in getAttr_select.
      if (attr_case_order == Attr_case_order.unspecified) {
         attr_case_order = new Attr_case_order();
      }
      return attr_case_order;
   }

   /**
    * Pure reader accessor method; it does not assign a new <code>Attribute</code> object in the case, that the attribute has not been specified.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class or the instance <code>unspecified</code>.
    */
   
   @User
   public final Attr_case_order readAttr_case_order() {
      return attr_case_order;
   }

   /**
    * Accessor method, which ensures that a particular object of the corresponding <code>Attribute</code> class is assigned: A new such object is created and assigned, if the former content was the instance <code>unspecified</code>.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class.
    */
   @User
   public final Attr_lang getAttr_lang() {
      // This is the same copy-on-first-access rule as in getAttr_select.
      if (attr_lang == Attr_lang.unspecified) {
         attr_lang = new Attr_lang();
      }
      return attr_lang;
   }

   /**
    * Pure reader accessor method; it does not assign a new <code>Attribute</code> object in the case, that the attribute has not been specified.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class or the instance <code>unspecified</code>.
    */
   
   @User
   public final Attr_lang readAttr_lang() {
      return attr_lang;
   }

   /**
    * Accessor method, which ensures that a particular object of the corresponding <code>Attribute</code> class is assigned: A new such object is created and assigned, if the former content was the instance <code>unspecified</code>.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class.
    */
   @User
   public final Attr_data_type getAttr_data_type() {
      // This is the same copy-on-first-access rule as in getAttr_select.
      if (attr_data_type == Attr_data_type.unspecified) {
         attr_data_type = new Attr_data_type();
      }
      return attr_data_type;
   }

   /**
    * Pure reader accessor method; it does not assign a new <code>Attribute</code> object in the case, that the attribute has not been specified.
    * 
    * @return the particular object of the corresponding <code>Attribute</code> class or the instance <code>unspecified</code>.
    */
   
   @User
   public final Attr_data_type readAttr_data_type() {
      return attr_data_type;
   }


   @Override
   protected TypedAttribute[] __getAllAttrs() {
      // The returned array is in the same order as the fields are encoded, and it may contain
      // unspecified instances.
      return new TypedAttribute[] {
            attr_select, // 
            attr_order, // 
            attr_case_order, // 
            attr_lang, // 
            attr_data_type, // 
      };
   }


   static Element_xsl_sort parse(org.w3c.dom.Element element, Extension myself,
         TypedNode.ParseListener<Element> listener)
         throws
            TdomContentException,
            TdomAttributeException {
      return new Element_xsl_sort(element, myself, listener);
   }

   /**
    * <p>
    * <em>Do not add "@User" as annotation!</em>
    * 
    * @param mapping the content mapping holding the element
    * @param myself extension
    */
   static Element_xsl_sort parse(ContentMapping mapping, Extension myself,
         TypedNode.ParseListener<Element> listener)
         throws
            TdomContentException,
            TdomAttributeException {
      return new Element_xsl_sort(mapping, myself, listener);
   }

   private static TypedContent.ParsingConstructor<? extends Element_xsl_sort, Element, Extension, TdomAttributeException> parseClosure;

   static TypedContent.ParsingConstructor<? extends Element_xsl_sort, Element, Extension, TdomAttributeException> getParseClosure() {
      // The closure is created lazily without synchronization, so concurrent first calls may each
      // build an instance. Any of those instances behaves the same way.
      if (parseClosure == null) {
         parseClosure = new TypedContent.ParsingConstructor<Element_xsl_sort, Element, Extension, TdomAttributeException>() {

            @Override
            public Element_xsl_sort newInstance(ContentMapping mapping,
                  Extension myself, TypedNode.ParseListener<Element> listener)
                  throws
                     TdomContentException,
                     TdomAttributeException {
               return Element_xsl_sort.parse(mapping, myself, listener);
            }

            @Override
            public Element_xsl_sort newInstance(SAXEventStream xml,
                  Extension myself, TypedNode.ParseListener<Element> listener)
                  throws
                     TdomXmlException,
                     TdomContentException,
                     TdomAttributeException {
               return Element_xsl_sort.parse(xml, myself, listener);
            }

         };
      }
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_xsl_sort, Extension, TdomAttributeException> decodeClosure;

   static TypedContent.DecodingConstructor<? extends Element_xsl_sort, Extension, TdomAttributeException> getDecodeClosure() {
      // This is the same lazy, unsynchronized creation as for the parse closure.
      if (decodeClosure == null) {
         decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_sort, Extension, TdomAttributeException>() {

            @Override
            public Element_xsl_sort newInstance(DecodingInputStream input,
                  Extension myself)
                  throws
                     TdomContentException,
                     TdomAttributeException,
                     IOException {
               return Element_xsl_sort.decode(input, myself);
            }

         };
      }
      return decodeClosure;
   }


   /**
    * Each attribute falls back to its unspecified instance when it is missing from the SAX
    * attributes.
    */
   @Override
   protected void initAttrs(Attributes attributes) {
      // standard implementation:

      attr_select = Attr_select.from(attributes);


      attr_order = Attr_order.from(attributes);


      attr_case_order = Attr_case_order.from(attributes);


      attr_lang = Attr_lang.from(attributes);


      attr_data_type = Attr_data_type.from(attributes);

   }

   // parsing star or plus

   static Element_xsl_sort[] parseStar(SAXEventStream xml, Extension myself,
         TypedNode.ParseListener<Element> listener)
         throws
            TdomXmlException,
            TdomContentException,
            TdomAttributeException {
      // parse star
      ArrayList<Element_xsl_sort> list = new ArrayList<Element_xsl_sort>();
      // The star form may return an empty array. The loop stops at the first event that is not an
      // xsl:sort start.
      while (lookahead(xml, myself, false)) {
         list.add(parse(xml, myself, listener));
      }
      return list.toArray(new Element_xsl_sort[list.size()]);
   }

   static Element_xsl_sort[] parsePlus(SAXEventStream xml, Extension myself,
         TypedNode.ParseListener<Element> listener)
         throws
            TdomXmlException,
            TdomContentException,
            TdomAttributeException {
      // parse plus
      ArrayList<Element_xsl_sort> list = new ArrayList<Element_xsl_sort>();
      // In the plus form, the first element is parsed without a lookahead. If it is missing, parse
      // throws instead of returning an empty array.
      do {
         list.add(parse(xml, myself, listener));
      } while (lookahead(xml, myself, false));
      return list.toArray(new Element_xsl_sort[list.size()]);
   }

   static Element_xsl_sort parseOptional(SAXEventStream xml,
         Extension myself, TypedNode.ParseListener<Element> listener)
         throws
            TdomXmlException,
            TdomContentException,
            TdomAttributeException {
      // parse optional
      if (lookahead(xml, myself, false)) {
         // When nothing matches, the result is null rather than an empty value, so callers must
         // check for null.
         return parse(xml, myself, listener);
      }
      else {
         // ... the optional alternative:
         return null;
      }
   }

   // content model
   static boolean lookahead(SAXEventStream xml, Extension __myself,
         boolean skipPreceeding) {
      // Only the element name is checked. The skipPreceeding parameter has no effect.
      if (xml.lookaheadStartElement(name)) {
         return true;
      }
      else {
         return false;
      }
   }

   /**
    * <p>
    * Parsing constructor for <code>Element</code>.
    * <p>
    * Based on a <code>SAXEventStream</code> which conforms to this element
    * at top level.
    * 
    * @param xml the given <code>SAXEventStream</code>
    * @param myself an instance of <code>Extension</code>
    * @param listener notified of the produced element, if not null
    * 
    * @throws TdomXmlException Thrown exceptionally, if the XML stream does
    *            not match the required type.
    * @throws TdomContentException Thrown exceptionally, if the content material
    *            does not match the required type.
    * @throws TdomAttributeException Thrown exceptionally, if an attribute or its
    *            value does not match the required type.
    */
   public static Element_xsl_sort parse(SAXEventStream xml,
         Extension myself, TypedNode.ParseListener<Element> listener)
         throws
            TdomXmlException,
            TdomContentException,
            TdomAttributeException {
      final Location _begin = xml.getLocation();
      final Attributes xmlAttributes = matchStartElement(xml, name);

      // Ethereals

      List startElementEthereals = extractEthereals(xml);

      // end location

      final Location _end = xml.getLocation();

      // The end location is taken before the end tag is consumed, so the element's span stops at
      // the inside of its closing tag. The element has no content, so any ethereals extracted
      // before this point all belong to the start tag.
      matchEndElement(xml, name);

      // "element" stands for the Element "to be produced"
      final Element_xsl_sort element = new Element_xsl_sort() {

         @Override
         protected void initAttrs() {
            initAttrsSafe(_begin, _end, xmlAttributes);
         }

      };

      // ethereals

      if (!startElementEthereals.isEmpty()) {
         element.getPrecedingEthereals().addAll(startElementEthereals);
      }
      // These ethereals are read after the end tag has been matched, so they follow the element
      // and are stored as trailing ethereals, not preceding ones.
      List endElementEthereals = extractEthereals(xml);
      if (!endElementEthereals.isEmpty()) {
         element.getEtherealContainer().getTrailingEthereals().addAll(
               endElementEthereals);
      }

      if (listener != null) listener.element(element);

      return element;
   }

   // semiparsing star or plus for convenience: this is a general semi-parser
   // from iterator stream!

   static Element_xsl_sort[] semiparseStar(
         LookaheadIterator<? extends Element> iter)
         throws
            TdomContentException {
      // parse star
      ArrayList<Element_xsl_sort> list = new ArrayList<Element_xsl_sort>();
      while (lookahead(iter, false)) {
         list.add(semiparse(iter));
      }
      return list.toArray(new Element_xsl_sort[list.size()]);
   }

   static Element_xsl_sort[] semiparsePlus(
         LookaheadIterator<? extends Element> iter)
         throws
            TdomContentException {
      // parse plus
      ArrayList<Element_xsl_sort> list = new ArrayList<Element_xsl_sort>();
      // The first item is taken without a lookahead. An empty iterator or a wrong element throws
      // from semiparse.
      do {
         list.add(semiparse(iter));
      } while (lookahead(iter, false));
      return list.toArray(new Element_xsl_sort[list.size()]);
   }

   static @Opt Element_xsl_sort semiparseOptional(
         LookaheadIterator<? extends Element> iter)
         throws
            TdomContentException {
      // parse optional
      if (lookahead(iter, false)) {
         return semiparse(iter);
      }
      return null;
   }

   // content model
   static boolean lookahead(LookaheadIterator<? extends Element> iter,
         boolean skipPrecedingEthereals) {
      if (!iter.hasNext()) return false;
      Element next = iter.lookahead(0);
      // This is only a tag index comparison; the iterator element is not inspected any further.
      // The skipPrecedingEthereals parameter is ignored.
      if (next.getTagIndex() != TAG_INDEX) return false;
      return true;
   }

   static Element_xsl_sort semiparse(
         LookaheadIterator<? extends Element> iter)
         throws
            TdomContentException {
      // Running out of input is reported as TdomContentEndException, which is distinct from
      // meeting a wrong element.
      if (!iter.hasNext()) { throw new TdomContentEndException(null); }
      Element current = iter.lookahead(0);
      if (current.getTagIndex() != TAG_INDEX) { throw new TdomContentException(
            null, current.getName()); }
      // The cast holds because the tag index matched TAG_INDEX just above.
      return (Element_xsl_sort) iter.next();
   }

   @Override
   public void host(Visitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void identify(BaseMatcher matcher) {
      matcher.action(this);
   }


          /**
           * The base version does nothing. It is a hook, overridden in the streaming parse so that
           * attributes can be injected during construction.
           */
          protected void initAttrs() {}


   /**
    * None of the attributes is required, so there is nothing to check.
    */
   public final Element_xsl_sort checkRequiredAttrs() {

      return this;
   }


   @User
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      return new TypedDTD.ElementInfo(name, Element_xsl_sort.class,
            Attr_select.getInterfaceInfo(), Attr_order.getInterfaceInfo(),
            Attr_case_order.getInterfaceInfo(),
            Attr_lang.getInterfaceInfo(),
            Attr_data_type.getInterfaceInfo());
   }


}
