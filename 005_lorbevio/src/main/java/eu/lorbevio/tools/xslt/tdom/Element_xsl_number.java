/*
 * Typed model of the XSLT xsl:number element, which has no child content and nine optional CDATA
 * attributes, each with its own nested class. Instances come from a DOM element, a content
 * mapping, a SAX event stream, a list of already-built substantials, or a binary decoding stream,
 * and each path fills the nine attribute fields. Every field starts as the shared unspecified
 * singleton of its attribute class and keeps it while the attribute is absent. getAttr_* swap that
 * singleton for a fresh instance before returning it, while readAttr_* return the field as is.
 * encode writes the nine attributes in a fixed order that decode reads back by count.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

import org.xml.sax.Attributes;

/**
 * Element class for xsl:number; visitors and matchers reach it through host and identify, which
 * call back with this concrete type.
 */
@User
public class Element_xsl_number extends eu.lorbevio.tools.xslt.tdom.Element implements Visitable<Visitor>,
      Matchable<BaseMatcher> {
   /**
    * Compared with getTagIndex() of the next element in the semiparse lookahead, so upcoming
    * elements are recognised by this number rather than by an instanceof test.
    */
   public static final int TAG_INDEX = 28;

   /**
    * Typed value of the optional count attribute; the other eight nested attribute classes below
    * repeat this structure and differ only in their name and type.
    */
   @User
   public static class Attr_count extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
         ImpliedAttribute {
      /**
       * No default is declared for this attribute, so getDefaultValue yields null.
       */
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "count");

      /**
       * Shared marker for a missing count attribute, created once per class and used by every
       * element that lacks the attribute. Elements test for it by identity (==), so it must never
       * be written to; getAttr_count replaces it with a new instance instead.
       */
      public static final Attr_count unspecified;

      static {
         // Built with the no-argument constructor and then flagged by makeUnspecified, so it
         // carries no value.
         unspecified = new Attr_count();
         unspecified.makeUnspecified();
      }

      Attr_count() {
      }

      /**
       * Used by the from factories when the attribute is present; the value goes to CDataAttribute
       * together with the inherited safeValues.
       */
      Attr_count(@Opt String value) {
         super(safeValues, value);
      }

      /**
       * Double dispatch: the visitor's overload for Attr_count is chosen at compile time here.
       */
      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      /**
       * Same double dispatch as host, for matchers.
       */
      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         // Routes through the two-argument overload with safeValues, so values set later follow
         // the same rule as the constructor.
         setValue(s, safeValues);
      }

      /**
       * The attribute is implied, so its absence is not an error and there is nothing to check.
       */
      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_count from(org.w3c.dom.Element e) {
         // find returns null when the element has no such attribute; the shared unspecified
         // instance is then returned instead of a new object. Example: count="para" yields a new
         // Attr_count holding "para", while a bare xsl:number yields Attr_count.unspecified.
         @Opt String v = find(e, namespaceName);
         return v != null ? new Attr_count(v) : unspecified;
      }

      @User
      public static Attr_count from(org.xml.sax.Attributes a) {
         // Same rule as the DOM overload, reading from SAX attributes; this is the variant used by
         // initAttrs(Attributes).
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_count(v) : unspecified;
      }

      /**
       * Optional and not fixed, matching the ImpliedAttribute contract and the empty
       * checkRequired.
       */
      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      /**
       * Pairs the attribute name with its class; Element_xsl_number.getInterfaceInfo gathers one
       * of these for each of its nine attributes.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_count.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Optional format attribute, built exactly like Attr_count: absent values map to the shared
    * unspecified instance, which must not be modified.
    */
   @User
   public static class Attr_format extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
         ImpliedAttribute {
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "format");

      public static final Attr_format unspecified;

      static {
         unspecified = new Attr_format();
         unspecified.makeUnspecified();
      }

      Attr_format() {
      }

      Attr_format(@Opt String value) {
         super(safeValues, value);
      }

      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         setValue(s, safeValues);
      }

      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_format from(org.w3c.dom.Element e) {
         @Opt String v = find(e, namespaceName);
         // Returns the shared unspecified instance when find reports no format attribute.
         return v != null ? new Attr_format(v) : unspecified;
      }

      @User
      public static Attr_format from(org.xml.sax.Attributes a) {
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_format(v) : unspecified;
      }

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_format.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Optional from attribute, with the same unspecified-singleton rule as Attr_count.
    */
   @User
   public static class Attr_from extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
         ImpliedAttribute {
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "from");

      public static final Attr_from unspecified;

      static {
         unspecified = new Attr_from();
         unspecified.makeUnspecified();
      }

      Attr_from() {
      }

      Attr_from(@Opt String value) {
         super(safeValues, value);
      }

      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         setValue(s, safeValues);
      }

      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_from from(org.w3c.dom.Element e) {
         @Opt String v = find(e, namespaceName);
         // Absent from attribute yields the shared singleton, not a fresh object.
         return v != null ? new Attr_from(v) : unspecified;
      }

      @User
      public static Attr_from from(org.xml.sax.Attributes a) {
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_from(v) : unspecified;
      }

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_from.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Optional grouping-separator attribute, structured like Attr_count.
    */
   @User
   public static class Attr_grouping_separator extends CDataAttribute implements Visitable<Visitor>,
         Matchable<Matcher>, ImpliedAttribute {
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "grouping-separator");

      public static final Attr_grouping_separator unspecified;

      static {
         unspecified = new Attr_grouping_separator();
         unspecified.makeUnspecified();
      }

      Attr_grouping_separator() {
      }

      Attr_grouping_separator(@Opt String value) {
         super(safeValues, value);
      }

      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         setValue(s, safeValues);
      }

      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_grouping_separator from(org.w3c.dom.Element e) {
         @Opt String v = find(e, namespaceName);
         // Absent grouping-separator yields the shared singleton.
         return v != null ? new Attr_grouping_separator(v) : unspecified;
      }

      @User
      public static Attr_grouping_separator from(org.xml.sax.Attributes a) {
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_grouping_separator(v) : unspecified;
      }

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_grouping_separator.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Optional grouping-size attribute, structured like Attr_count; its value is kept as CDATA
    * text, not parsed into a number here.
    */
   @User
   public static class Attr_grouping_size extends CDataAttribute implements Visitable<Visitor>,
         Matchable<Matcher>, ImpliedAttribute {
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "grouping-size");

      public static final Attr_grouping_size unspecified;

      static {
         unspecified = new Attr_grouping_size();
         unspecified.makeUnspecified();
      }

      Attr_grouping_size() {
      }

      Attr_grouping_size(@Opt String value) {
         super(safeValues, value);
      }

      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         setValue(s, safeValues);
      }

      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_grouping_size from(org.w3c.dom.Element e) {
         @Opt String v = find(e, namespaceName);
         // Absent grouping-size yields the shared singleton.
         return v != null ? new Attr_grouping_size(v) : unspecified;
      }

      @User
      public static Attr_grouping_size from(org.xml.sax.Attributes a) {
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_grouping_size(v) : unspecified;
      }

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_grouping_size.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Optional lang attribute, structured like Attr_count.
    */
   @User
   public static class Attr_lang extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
         ImpliedAttribute {
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "lang");

      public static final Attr_lang unspecified;

      static {
         unspecified = new Attr_lang();
         unspecified.makeUnspecified();
      }

      Attr_lang() {
      }

      Attr_lang(@Opt String value) {
         super(safeValues, value);
      }

      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         setValue(s, safeValues);
      }

      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_lang from(org.w3c.dom.Element e) {
         @Opt String v = find(e, namespaceName);
         // Absent lang yields the shared singleton.
         return v != null ? new Attr_lang(v) : unspecified;
      }

      @User
      public static Attr_lang from(org.xml.sax.Attributes a) {
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_lang(v) : unspecified;
      }

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_lang.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Optional letter-value attribute, structured like Attr_count; any text is accepted as CDATA.
    */
   @User
   public static class Attr_letter_value extends CDataAttribute implements Visitable<Visitor>,
         Matchable<Matcher>, ImpliedAttribute {
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "letter-value");

      public static final Attr_letter_value unspecified;

      static {
         unspecified = new Attr_letter_value();
         unspecified.makeUnspecified();
      }

      Attr_letter_value() {
      }

      Attr_letter_value(@Opt String value) {
         super(safeValues, value);
      }

      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         setValue(s, safeValues);
      }

      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_letter_value from(org.w3c.dom.Element e) {
         @Opt String v = find(e, namespaceName);
         // Absent letter-value yields the shared singleton.
         return v != null ? new Attr_letter_value(v) : unspecified;
      }

      @User
      public static Attr_letter_value from(org.xml.sax.Attributes a) {
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_letter_value(v) : unspecified;
      }

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_letter_value.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Optional level attribute, structured like Attr_count; its value is kept as CDATA text, so no
    * list of allowed words is checked here.
    */
   @User
   public static class Attr_level extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
         ImpliedAttribute {
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "level");

      public static final Attr_level unspecified;

      static {
         unspecified = new Attr_level();
         unspecified.makeUnspecified();
      }

      Attr_level() {
      }

      Attr_level(@Opt String value) {
         super(safeValues, value);
      }

      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         setValue(s, safeValues);
      }

      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_level from(org.w3c.dom.Element e) {
         @Opt String v = find(e, namespaceName);
         // Absent level yields the shared singleton.
         return v != null ? new Attr_level(v) : unspecified;
      }

      @User
      public static Attr_level from(org.xml.sax.Attributes a) {
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_level(v) : unspecified;
      }

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_level.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Optional value attribute, structured like Attr_count.
    */
   @User
   public static class Attr_value extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
         ImpliedAttribute {
      static final String defaultValue = null;
      @User
      public static final NamespaceName namespaceName = new NamespaceName("", "", "value");

      public static final Attr_value unspecified;

      static {
         unspecified = new Attr_value();
         unspecified.makeUnspecified();
      }

      Attr_value() {
      }

      Attr_value(@Opt String value) {
         super(safeValues, value);
      }

      @Override
      public void host(Visitor v) {
         v.visit(this);
      }

      @Override
      public void identify(Matcher m) {
         m.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName() {
         return namespaceName;
      }

      @Override
      public void setValue(String s) {
         setValue(s, safeValues);
      }

      @Override
      public void checkRequired() {
         // nothing to check
      }

      @User
      public static Attr_value from(org.w3c.dom.Element e) {
         @Opt String v = find(e, namespaceName);
         // Absent value attribute yields the shared singleton.
         return v != null ? new Attr_value(v) : unspecified;
      }

      @User
      public static Attr_value from(org.xml.sax.Attributes a) {
         @Opt String v = find(a, namespaceName);
         return v != null ? new Attr_value(v) : unspecified;
      }

      @Override
      public final boolean isOptional() {
         return true;
      }

      @Override
      public final boolean isFixed() {
         return false;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo() {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_value.class);
      }

      @Override
      public final String getDefaultValue() {
         return defaultValue;
      }
   }

   /**
    * Each field starts at its class's unspecified singleton; these initializers run after
    * super(...) and before any constructor body, so the loading done later in a constructor or
    * initAttrs is not overwritten.
    */
   private Attr_value attr_value = Attr_value.unspecified;
   private Attr_format attr_format = Attr_format.unspecified;
   private Attr_level attr_level = Attr_level.unspecified;
   private Attr_grouping_separator attr_grouping_separator = Attr_grouping_separator.unspecified;
   private Attr_from attr_from = Attr_from.unspecified;
   private Attr_grouping_size attr_grouping_size = Attr_grouping_size.unspecified;
   private Attr_letter_value attr_letter_value = Attr_letter_value.unspecified;
   private Attr_count attr_count = Attr_count.unspecified;
   private Attr_lang attr_lang = Attr_lang.unspecified;
   public final static String TAG_NAME = "xsl:number";
   /**
    * Qualified name used by lookahead and by matchStartElement/matchEndElement when parsing from
    * SAX.
    */
   public final static NamespaceName name = new NamespaceName("http://www.w3.org/1999/XSL/Transform", "xsl", "number");
   static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
   static final String prefix = "xsl";
   static final String localName = "number";

   /**
    * Creates an element with all attributes unspecified. initAttrs() is the hook that the
    * anonymous subclasses in decode and parse override to load captured attributes; because it
    * runs after the field initializers, their values stay in place.
    */
   @User
   public Element_xsl_number() {
      super(name);

      this.initAttrs();

      this.set();
   }

   /**
    * Reads all nine attributes straight from the DOM element; a missing attribute leaves its field
    * at the unspecified singleton.
    */
   private Element_xsl_number(org.w3c.dom.Element n, eu.lorbevio.tools.xslt.tdom.Extension x,
         TypedNode.ParseListener<Element> domEtherealListener) throws TdomContentException, TdomAttributeException {
      super(n);
      attr_value = Attr_value.from(n);
      attr_format = Attr_format.from(n);
      attr_level = Attr_level.from(n);
      attr_grouping_separator = Attr_grouping_separator.from(n);
      attr_from = Attr_from.from(n);
      attr_grouping_size = Attr_grouping_size.from(n);
      attr_letter_value = Attr_letter_value.from(n);
      attr_count = Attr_count.from(n);
      attr_lang = Attr_lang.from(n);
   }

   Element_xsl_number(eu.lorbevio.tools.tdom.runtime.ContentMapping m, eu.lorbevio.tools.xslt.tdom.Extension x,
         TypedNode.ParseListener<Element> domEtherealListener) throws TdomContentException, TdomAttributeException {
      // extractElement takes the DOM element out of the mapping, then the DOM constructor does the
      // work.
      this(extractElement(m), x, domEtherealListener);
   }

   /**
    * The __PreAtts marker parameter only selects this overload; the public varargs constructors
    * delegate here. semiparseEmpty receives the given substantials and may raise
    * TdomContentException, since the element takes no content.
    */
   @SafeVarargs
   private Element_xsl_number(TypedAttribute.__PreAtts pa,
         eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.xslt.tdom.Extension>... substantials)
         throws TdomContentException {
      super(name);
      this.semiparseEmpty(substantials);

      this.set();
   }

   /**
    * as may be null, and then every attribute stays unspecified. The two nulls passed to
    * initAttrsSafe stand where parse passes start and end locations, so no source location is
    * recorded. initAttrs() runs afterwards as the subclass hook.
    */
   @SemiparsingConstructor
   @SafeVarargs
   @User
   public Element_xsl_number(@Opt org.xml.sax.Attributes as,
         eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.xslt.tdom.Extension>... substantials)
         throws TdomContentException {
      this(TypedAttribute.__preAtts, substantials);
      if (as != null)
         this.initAttrsSafe(null, null, as);

      this.initAttrs();

   }

   /**
    * Same as the semiparsing constructor without attributes: all nine stay unspecified.
    */
   @SafeVarargs
   public Element_xsl_number(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.xslt.tdom.Extension>... substantials)
         throws TdomContentException {
      this(TypedAttribute.__preAtts, substantials);
   }

   /**
    * xsl:number has no children, so there is nothing to assign; the constructors still call it for
    * uniformity.
    */
   public void set( /* children */ ) {
   }

   /**
    * Writes the nine attributes in a fixed order, matching __getAllAttrs and
    * initAttrs(Attributes); decode reads exactly nine entries, so adding or removing an attribute
    * must change both places.
    */
   @Override
   public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension x) throws IOException {
      eu.lorbevio.tools.tdom.runtime.TypedElement.AttributeEncoder encoder = new eu.lorbevio.tools.tdom.runtime.TypedElement.AttributeEncoder(
            stream);

      encoder.encode(attr_value, x);
      encoder.encode(attr_format, x);
      encoder.encode(attr_level, x);
      encoder.encode(attr_grouping_separator, x);
      encoder.encode(attr_from, x);
      encoder.encode(attr_grouping_size, x);
      encoder.encode(attr_letter_value, x);
      encoder.encode(attr_count, x);
      encoder.encode(attr_lang, x);
   }

   /**
    * Reads nine attribute entries into a SAX Attributes object, then builds an anonymous subclass
    * whose initAttrs override loads them while the constructor runs. The result is therefore an
    * instance of that anonymous class, so getClass() differs from Element_xsl_number.class.
    */
   static Element_xsl_number decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension x)
         throws TdomContentException, TdomAttributeException, IOException {
      final org.xml.sax.Attributes attributes = new eu.lorbevio.tools.tdom.runtime.TypedElement.AttributeDecoder(
            stream).decode(9);
      final Element_xsl_number e = new Element_xsl_number() {
         @Override
         protected void initAttrs() {
            initAttrsSafe(null, null, attributes);
         }
      };

      return e;
   }

   /**
    * No child content exists, so there is no snapshot to record.
    */
   @Override
   public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> old) {
      // nothing to do
   }

   @Override
   public final int getTagIndex() {
      return TAG_INDEX;
   }

   /**
    * Write accessor: if the field still holds the shared singleton, a fresh unspecified-free
    * Attr_value replaces it first, so a caller's setValue touches only this element. Example: on a
    * new element, getAttr_value().setValue("1") leaves Attr_value.unspecified untouched.
    */
   @User
   public final Attr_value getAttr_value() {
      if (attr_value == Attr_value.unspecified)
         attr_value = new Attr_value();
      return attr_value;
   }

   /**
    * Read-only accessor; it may return the shared unspecified singleton, which callers must not
    * modify.
    */
   @User
   public final Attr_value readAttr_value() {
      return attr_value;
   }

   /**
    * Same lazy replacement as getAttr_value, for format.
    */
   @User
   public final Attr_format getAttr_format() {
      if (attr_format == Attr_format.unspecified)
         attr_format = new Attr_format();
      return attr_format;
   }

   @User
   public final Attr_format readAttr_format() {
      return attr_format;
   }

   /**
    * Same lazy replacement, for level.
    */
   @User
   public final Attr_level getAttr_level() {
      if (attr_level == Attr_level.unspecified)
         attr_level = new Attr_level();
      return attr_level;
   }

   @User
   public final Attr_level readAttr_level() {
      return attr_level;
   }

   /**
    * Same lazy replacement, for grouping-separator.
    */
   @User
   public final Attr_grouping_separator getAttr_grouping_separator() {
      if (attr_grouping_separator == Attr_grouping_separator.unspecified)
         attr_grouping_separator = new Attr_grouping_separator();
      return attr_grouping_separator;
   }

   @User
   public final Attr_grouping_separator readAttr_grouping_separator() {
      return attr_grouping_separator;
   }

   /**
    * Same lazy replacement, for from.
    */
   @User
   public final Attr_from getAttr_from() {
      if (attr_from == Attr_from.unspecified)
         attr_from = new Attr_from();
      return attr_from;
   }

   @User
   public final Attr_from readAttr_from() {
      return attr_from;
   }

   /**
    * Same lazy replacement, for grouping-size.
    */
   @User
   public final Attr_grouping_size getAttr_grouping_size() {
      if (attr_grouping_size == Attr_grouping_size.unspecified)
         attr_grouping_size = new Attr_grouping_size();
      return attr_grouping_size;
   }

   @User
   public final Attr_grouping_size readAttr_grouping_size() {
      return attr_grouping_size;
   }

   /**
    * Same lazy replacement, for letter-value.
    */
   @User
   public final Attr_letter_value getAttr_letter_value() {
      if (attr_letter_value == Attr_letter_value.unspecified)
         attr_letter_value = new Attr_letter_value();
      return attr_letter_value;
   }

   @User
   public final Attr_letter_value readAttr_letter_value() {
      return attr_letter_value;
   }

   /**
    * Same lazy replacement, for count.
    */
   @User
   public final Attr_count getAttr_count() {
      if (attr_count == Attr_count.unspecified)
         attr_count = new Attr_count();
      return attr_count;
   }

   @User
   public final Attr_count readAttr_count() {
      return attr_count;
   }

   /**
    * Same lazy replacement, for lang.
    */
   @User
   public final Attr_lang getAttr_lang() {
      if (attr_lang == Attr_lang.unspecified)
         attr_lang = new Attr_lang();
      return attr_lang;
   }

   @User
   public final Attr_lang readAttr_lang() {
      return attr_lang;
   }

   /**
    * Returns a new array in the same order encode uses, unspecified singletons included, so its
    * length is always nine.
    */
   @Override
   protected TypedAttribute[] __getAllAttrs() {
      TypedAttribute[] result = new TypedAttribute[9];
      result[0] = attr_value;
      result[1] = attr_format;
      result[2] = attr_level;
      result[3] = attr_grouping_separator;
      result[4] = attr_from;
      result[5] = attr_grouping_size;
      result[6] = attr_letter_value;
      result[7] = attr_count;
      result[8] = attr_lang;
      return result;
   }

   static Element_xsl_number parse(org.w3c.dom.Element n, Extension x,
         TypedNode.ParseListener<Element> domEtherealListener) throws TdomContentException, TdomAttributeException {
      return new Element_xsl_number(n, x, domEtherealListener);
   }

   static Element_xsl_number parse(ContentMapping m, Extension x,
         TypedNode.ParseListener<Element> domEtherealListener) throws TdomContentException, TdomAttributeException {
      Element_xsl_number e = new Element_xsl_number(m, x, domEtherealListener);
      return e;
   }

   /**
    * Cached after the first getParseClosure call, so later calls return the same object.
    */
   private static TypedContent.ParsingConstructor<? extends Element_xsl_number, Element, Extension, TdomAttributeException> parseClosure = null;

   /**
    * Factory object that lets generic content parsing build this element from either a content
    * mapping or a SAX stream without naming the class.
    */
   static TypedContent.ParsingConstructor<? extends Element_xsl_number, Element, Extension, TdomAttributeException> getParseClosure() {
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_xsl_number, Element, Extension, TdomAttributeException>() {
            @Override
            public Element_xsl_number newInstance(ContentMapping mapping, Extension x,
                  TypedNode.ParseListener<Element> domEtherealListener) throws TdomContentException,
                  TdomAttributeException {
               return Element_xsl_number.parse(mapping, x, domEtherealListener);
            }

            @Override
            public Element_xsl_number newInstance(SAXEventStream source, Extension x,
                  TypedNode.ParseListener<Element> domEtherealListener) throws TdomXmlException, TdomContentException,
                  TdomAttributeException {
               return Element_xsl_number.parse(source, x, domEtherealListener);
            }
         };
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_xsl_number, Extension, TdomAttributeException> decodeClosure = null;

   /**
    * Lazily created factory that routes binary decoding to decode; cached in decodeClosure after
    * the first call.
    */
   static TypedContent.DecodingConstructor<? extends Element_xsl_number, Extension, TdomAttributeException> getDecodeClosure() {
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_number, Extension, TdomAttributeException>() {
            @Override
            public Element_xsl_number newInstance(DecodingInputStream stream, Extension x) throws TdomContentException,
                  TdomAttributeException, IOException {
               return Element_xsl_number.decode(stream, x);
            }
         };
      return decodeClosure;
   }

   /**
    * Every field is reassigned, and each from returns the unspecified singleton when the name is
    * missing, so an attribute absent from a is reset even if it was set before.
    */
   @Override
   protected void initAttrs(org.xml.sax.Attributes a) {
      attr_value = Attr_value.from(a);
      attr_format = Attr_format.from(a);
      attr_level = Attr_level.from(a);
      attr_grouping_separator = Attr_grouping_separator.from(a);
      attr_from = Attr_from.from(a);
      attr_grouping_size = Attr_grouping_size.from(a);
      attr_letter_value = Attr_letter_value.from(a);
      attr_count = Attr_count.from(a);
      attr_lang = Attr_lang.from(a);
   }

   /**
    * Collects zero or more consecutive xsl:number elements; returns an empty array when the next
    * start element has another name.
    */
   static Element_xsl_number[] parseStar(SAXEventStream r, Extension x,
         TypedNode.ParseListener<Element> domEtherealListener) throws TdomXmlException, TdomContentException,
            TdomAttributeException {
      java.util.ArrayList<Element_xsl_number> result = new java.util.ArrayList<>();
      while (lookahead(r, x, false)) {
         Element_xsl_number e = parse(r, x, domEtherealListener);
         result.add(e);
      }
      return result.toArray(new Element_xsl_number[result.size()]);
   }

   /**
    * Requires at least one element: the first is parsed without lookahead, so a missing element
    * surfaces as an exception from parse.
    */
   static Element_xsl_number[] parsePlus(SAXEventStream r, Extension x,
         TypedNode.ParseListener<Element> domEtherealListener) throws TdomXmlException, TdomContentException,
            TdomAttributeException {
      java.util.ArrayList<Element_xsl_number> result = new java.util.ArrayList<>();
      do {
         Element_xsl_number e = parse(r, x, domEtherealListener);
         result.add(e);
      } while (lookahead(r, x, false));
      return result.toArray(new Element_xsl_number[result.size()]);
   }

   /**
    * Returns null rather than throwing when the next start element is not xsl:number.
    */
   static Element_xsl_number parseOptional(SAXEventStream r, Extension x,
         TypedNode.ParseListener<Element> domEtherealListener) throws TdomXmlException, TdomContentException,
            TdomAttributeException {
      if (lookahead(r, x, false))
         return parse(r, x, domEtherealListener);
      else
         return null;
   }

   /**
    * Decides only by whether the next start element carries this element's qualified name.
    */
   static boolean lookahead(SAXEventStream r, Extension x, boolean emptyContentIsAllowed) {
      return r.lookaheadStartElement(name);
   }

   /**
    * Consumes one empty xsl:number from the stream. The end location is taken before
    * matchEndElement, so it marks the stream position after the ethereals inside the element.
    * Attributes and both locations are captured in final locals and loaded by the anonymous
    * subclass's initAttrs during construction.
    */
   @SuppressWarnings({"rawtypes", "unchecked"})
   public static Element_xsl_number parse(SAXEventStream r, Extension x,
         TypedNode.ParseListener<Element> domEtherealListener) throws TdomXmlException, TdomContentException,
            TdomAttributeException {
      final Location start = r.getLocation();
      final org.xml.sax.Attributes attributes = matchStartElement(r, name);

      // Anything between start and end tag must be ethereal; matchEndElement runs right after
      // this, with nothing else consumed in between.
      final java.util.List etherealPrefix = extractEthereals(r);

      final Location end = r.getLocation();
      matchEndElement(r, name);
      final Element_xsl_number e = new Element_xsl_number() { // inner class
         @Override
         protected void initAttrs() {
            initAttrsSafe(start, end, attributes);
         }
      };
      // Attach the ethereals found inside the element
      if (!etherealPrefix.isEmpty())
         e.getPrecedingEthereals().addAll(etherealPrefix);

      // Ethereals following the end tag are taken now and kept as trailing ethereals, so the next
      // sibling's parse starts after them.
      final java.util.List etherealSuffix = extractEthereals(r);
      if (!etherealSuffix.isEmpty())
         e.getEtherealContainer().getTrailingEthereals().addAll(etherealSuffix);

      // The listener is told only once both ethereal lists are attached.
      if (domEtherealListener != null)
         domEtherealListener.element(e);
      return e;
   }

   /**
    * Zero or more consecutive elements from a list of already-built nodes, stopping at the first
    * one whose tag index differs.
    */
   static Element_xsl_number[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
         throws TdomContentException {
      java.util.ArrayList<Element_xsl_number> result = new java.util.ArrayList<>();
      while (lookahead(iter, false)) {
         Element_xsl_number e = semiparse(iter);
         result.add(e);
      }
      return result.toArray(new Element_xsl_number[result.size()]);
   }

   /**
    * At least one element; semiparse throws if the first is missing or has another tag.
    */
   static Element_xsl_number[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
         throws TdomContentException {
      java.util.ArrayList<Element_xsl_number> result = new java.util.ArrayList<>();
      do {
         Element_xsl_number e = semiparse(iter);
         result.add(e);
      } while (lookahead(iter, false));
      return result.toArray(new Element_xsl_number[result.size()]);
   }

   /**
    * Returns null when the iterator is exhausted or the next node is another element.
    */
   @Opt
   static Element_xsl_number semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
         throws TdomContentException {
      if (lookahead(iter, false))
         return semiparse(iter);
      else
         return null;
   }

   /**
    * Peeks without consuming: hasNext guards lookahead(0) on an empty iterator.
    */
   static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter, boolean emptyContentIsAllowed) {
      return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
   }

   /**
    * Checks before consuming: an exhausted iterator raises TdomContentEndException and a wrong
    * element raises TdomContentException with its name, leaving the iterator unchanged. The cast
    * relies on TAG_INDEX identifying this class.
    */
   static Element_xsl_number semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
         throws TdomContentException {
      if (!iter.hasNext())
         throw new TdomContentEndException(null);
      Element e = iter.lookahead(0);
      if (e.getTagIndex() != TAG_INDEX)
         throw new TdomContentException(null, e.getName());
      return (Element_xsl_number) iter.next();
   }

   @Override
   public void host(Visitor v) {
      v.visit(this);
   }

   @Override
   public void identify(BaseMatcher m) {
      m.action(this);
   }

   /**
    * Empty hook called from the constructors; decode and parse override it to fill the attribute
    * fields.
    */
   protected void initAttrs() {
      // nothing to do
   }

   /**
    * All nine attributes are implied, so there is nothing required to check; returns this so calls
    * can be chained.
    */
   public final Element_xsl_number checkRequiredAttrs() {
      return this;
   }

   /**
    * Describes the element by its qualified name, class and the nine attribute descriptors, listed
    * in the same order as __getAllAttrs.
    */
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      return new TypedDTD.ElementInfo(name, Element_xsl_number.class, Attr_value.getInterfaceInfo(),
            Attr_format.getInterfaceInfo(), Attr_level.getInterfaceInfo(),
            Attr_grouping_separator.getInterfaceInfo(), Attr_from.getInterfaceInfo(),
            Attr_grouping_size.getInterfaceInfo(), Attr_letter_value.getInterfaceInfo(),
            Attr_count.getInterfaceInfo(), Attr_lang.getInterfaceInfo());
   }

}
