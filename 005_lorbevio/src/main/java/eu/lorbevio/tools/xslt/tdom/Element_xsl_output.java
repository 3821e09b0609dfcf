/*
 * Typed model of the XSLT xsl:output element, an empty element with ten optional string
 * attributes. Each nested attribute class pairs a fixed name with lookup from a DOM element or SAX
 * attributes, and keeps one shared unspecified instance to mark absence. The element holds one
 * field per attribute, and each field starts at that shared instance. Instances come from a DOM
 * element, a ContentMapping, SAX attributes, a SAXEventStream with its surrounding ethereals, or a
 * binary stream. encode, decode, __getAllAttrs and getInterfaceInfo all use the same fixed
 * attribute order, and static lookahead and semiparse helpers let content models take zero, one or
 * many of these elements.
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

/**
 * <b>Element <code>xsl:output</code>.</b>
 * <p>
 * 
 * Corresponds to
 * 
 * <pre>
 * &lt;!ELEMENT xsl:output EMPTY&gt;
 * &lt;!ATTLIST xsl:output
 *   method                CDATA #IMPLIED
 *   version               CDATA #IMPLIED
 *   encoding              CDATA #IMPLIED
 *   omit-xml-declaration  CDATA #IMPLIED
 *   standalone            CDATA #IMPLIED
 *   doctype-public        CDATA #IMPLIED
 *   doctype-system        CDATA #IMPLIED
 *   cdata-section-elements CDATA #IMPLIED
 *   indent                CDATA #IMPLIED
 *   media-type            CDATA #IMPLIED
 * &gt;
 * 
 * </pre>
 */

@User
public class Element_xsl_output
      extends Element
      implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@omit-xml-declaration]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_omit_xml_declaration
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Name that find matches on a DOM element or in SAX attributes, and that getNamespaceName
       * reports; it is created once and shared by every instance of this class.
       */
      @User
      public final static NamespaceName namespaceName =
            new NamespaceName("", "", "omit-xml-declaration");

      /**
       * Returns the class-wide name, so every instance, the shared unspecified one included,
       * reports the same name.
       */
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      /**
       * Double dispatch: passing this with its static type makes the compiler pick the visitor's
       * overload for this attribute class.
       */
      @Override
      public void host(Visitor visitor)
      {
         visitor.visit(this);
      }


      /**
       * The Matcher counterpart of host; the action overload for this attribute class is selected
       * from the static type of this.
       */
      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_omit_xml_declaration(@Opt String value)
      {
         // Reached from from() when a value was found; safeValues goes to the superclass
         // constructor together with the value, the same pairing that setValue uses.
         super(safeValues, value);
      }


      // unassigned
      Attr_omit_xml_declaration()
      {
      }


      /**
       * Forwards to the two-argument setValue with safeValues, so a value set later takes the same
       * path as one given at construction.
       */
      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A found value yields a new instance; absence yields the shared unspecified instance rather
       * than a new object, so callers can test absence by identity, as
       * getAttr_omit_xml_declaration does.
       */
      @User
      public static Attr_omit_xml_declaration from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         // A null from find is the only case treated as absent.
         if (value != null)
            return new Attr_omit_xml_declaration(value);
         else
            return unspecified;
      }


      /**
       * SAX counterpart of the DOM lookup, with the same rule; initAttrs(Attributes) on the
       * element calls it.
       */
      @User
      public static Attr_omit_xml_declaration from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_omit_xml_declaration(value);
         else
            return unspecified;
      }


      /**
       * One instance per class, shared by all elements, marks an absent attribute. Element fields
       * start at it and are compared with it by identity, and getAttr_omit_xml_declaration swaps
       * it for a fresh instance before a caller can change it.
       */
      public static final Attr_omit_xml_declaration unspecified = new Attr_omit_xml_declaration();
      /**
       * Static initializers run in textual order, so this block runs after the field above has
       * been assigned and marks that shared instance as unspecified.
       */
      static
      {
         unspecified.makeUnspecified();
      }


      /**
       * true here, false from isFixed and a null default together mirror the #IMPLIED declaration:
       * the attribute may be left out and has neither a fixed nor a default value.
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


      /**
       * An implied attribute has no default, so getDefaultValue returns null and an absent
       * attribute has no value to fall back on.
       */
      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      /**
       * Pairs this attribute's name with its class; the element's getInterfaceInfo gathers one
       * such entry per attribute.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_omit_xml_declaration.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@indent]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_indent
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for indent, shared by all instances including unspecified.
       */
      @User
      public final static NamespaceName namespaceName = new NamespaceName("", "", "indent");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      @Override
      public void host(Visitor visitor)
      {
         // Selects the visitor overload for Attr_indent through the static type of this.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_indent(@Opt String value)
      {
         // Used by from() when indent is present; safeValues accompanies the value as in setValue.
         super(safeValues, value);
      }


      // unassigned
      Attr_indent()
      {
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A present indent gives a new instance and an absent one gives the shared unspecified
       * instance, never a new empty object.
       */
      @User
      public static Attr_indent from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_indent(value);
         else
            return unspecified;
      }


      /**
       * Same found-or-unspecified rule for SAX attributes.
       */
      @User
      public static Attr_indent from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_indent(value);
         else
            return unspecified;
      }


      /**
       * Shared absence marker for indent; the element compares its field with it by identity and
       * must not hand it out for modification.
       */
      public static final Attr_indent unspecified = new Attr_indent();
      /**
       * Runs after the field above has been assigned, because static initializers execute in
       * order.
       */
      static
      {
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // Matches the #IMPLIED declaration of indent, as do isFixed returning false and the null
         // default.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for indent in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_indent.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@cdata-section-elements]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_cdata_section_elements
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for cdata-section-elements, created once per class.
       */
      @User
      public final static NamespaceName namespaceName =
            new NamespaceName("", "", "cdata-section-elements");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      // assigned value through nonparsing constructor
      Attr_cdata_section_elements(@Opt String value)
      {
         // Used when from() finds a value; pairs the value with safeValues like setValue does.
         super(safeValues, value);
      }


      // unassigned
      Attr_cdata_section_elements()
      {
      }


      @Override
      public void host(Visitor visitor)
      {
         // Double dispatch to the visitor overload for Attr_cdata_section_elements.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * The DOM lookup returns a new instance only if the attribute is present, and otherwise the
       * shared unspecified instance.
       */
      @User
      public static Attr_cdata_section_elements from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_cdata_section_elements(value);
         else
            return unspecified;
      }


      /**
       * SAX variant with the same rule as the DOM lookup.
       */
      @User
      public static Attr_cdata_section_elements from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_cdata_section_elements(value);
         else
            return unspecified;
      }


      /**
       * Shared marker for an absent cdata-section-elements attribute, replaced by
       * getAttr_cdata_section_elements before any caller can change it.
       */
      public static final Attr_cdata_section_elements unspecified = new Attr_cdata_section_elements();
      static
      {
         // Marks the shared instance once, as soon as it exists.
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // As an implied attribute it is optional, not fixed, and has a null default.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for cdata-section-elements in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_cdata_section_elements.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@doctype-public]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_doctype_public
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for doctype-public, shared by all instances.
       */
      @User
      public final static NamespaceName namespaceName =
            new NamespaceName("", "", "doctype-public");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      @Override
      public void host(Visitor visitor)
      {
         // Selects the visitor overload for Attr_doctype_public.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_doctype_public(@Opt String value)
      {
         // Used when from() finds doctype-public; safeValues goes with the value, as in setValue.
         super(safeValues, value);
      }


      // unassigned
      Attr_doctype_public()
      {
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A present doctype-public gives a new instance; absence gives the shared unspecified
       * instance.
       */
      @User
      public static Attr_doctype_public from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_doctype_public(value);
         else
            return unspecified;
      }


      /**
       * SAX variant with the same found-or-unspecified rule.
       */
      @User
      public static Attr_doctype_public from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_doctype_public(value);
         else
            return unspecified;
      }


      /**
       * Shared marker for an absent doctype-public; the element tests its field against it by
       * identity.
       */
      public static final Attr_doctype_public unspecified = new Attr_doctype_public();
      static
      {
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // Optional, not fixed and without a default, matching #IMPLIED.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for doctype-public in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_doctype_public.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@doctype-system]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_doctype_system
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for doctype-system, shared by all instances.
       */
      @User
      public final static NamespaceName namespaceName =
            new NamespaceName("", "", "doctype-system");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      @Override
      public void host(Visitor visitor)
      {
         // Selects the visitor overload for Attr_doctype_system.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_doctype_system(@Opt String value)
      {
         // Used when from() finds doctype-system; safeValues goes with the value.
         super(safeValues, value);
      }


      // unassigned
      Attr_doctype_system()
      {
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A present doctype-system gives a new instance; absence gives the shared unspecified
       * instance.
       */
      @User
      public static Attr_doctype_system from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_doctype_system(value);
         else
            return unspecified;
      }


      /**
       * SAX variant with the same rule.
       */
      @User
      public static Attr_doctype_system from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_doctype_system(value);
         else
            return unspecified;
      }


      /**
       * Shared marker for an absent doctype-system, swapped out by getAttr_doctype_system before
       * modification.
       */
      public static final Attr_doctype_system unspecified = new Attr_doctype_system();
      static
      {
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // Optional, not fixed and without a default, matching #IMPLIED.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for doctype-system in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_doctype_system.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@encoding]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_encoding
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for encoding, shared by all instances.
       */
      @User
      public final static NamespaceName namespaceName = new NamespaceName("", "", "encoding");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      @Override
      public void host(Visitor visitor)
      {
         // Selects the visitor overload for Attr_encoding.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_encoding(@Opt String value)
      {
         // Used when from() finds encoding; safeValues goes with the value.
         super(safeValues, value);
      }


      // unassigned
      Attr_encoding()
      {
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A present encoding gives a new instance; absence gives the shared unspecified instance.
       */
      @User
      public static Attr_encoding from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_encoding(value);
         else
            return unspecified;
      }


      /**
       * SAX variant with the same rule.
       */
      @User
      public static Attr_encoding from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_encoding(value);
         else
            return unspecified;
      }


      /**
       * Shared marker for an absent encoding attribute.
       */
      public static final Attr_encoding unspecified = new Attr_encoding();
      static
      {
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // Optional, not fixed and without a default, matching #IMPLIED.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for encoding in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_encoding.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@standalone]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_standalone
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for standalone, shared by all instances.
       */
      @User
      public final static NamespaceName namespaceName = new NamespaceName("", "", "standalone");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      @Override
      public void host(Visitor visitor)
      {
         // Selects the visitor overload for Attr_standalone.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_standalone(@Opt String value)
      {
         // Used when from() finds standalone; safeValues goes with the value.
         super(safeValues, value);
      }


      // unassigned
      Attr_standalone()
      {
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A present standalone gives a new instance; absence gives the shared unspecified instance.
       */
      @User
      public static Attr_standalone from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_standalone(value);
         else
            return unspecified;
      }


      /**
       * SAX variant with the same rule.
       */
      @User
      public static Attr_standalone from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_standalone(value);
         else
            return unspecified;
      }


      /**
       * Shared marker for an absent standalone attribute.
       */
      public static final Attr_standalone unspecified = new Attr_standalone();
      static
      {
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // Optional, not fixed and without a default, matching #IMPLIED.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for standalone in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_standalone.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@version]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_version
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for version, shared by all instances.
       */
      @User
      public final static NamespaceName namespaceName = new NamespaceName("", "", "version");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      @Override
      public void host(Visitor visitor)
      {
         // Selects the visitor overload for Attr_version.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_version(@Opt String value)
      {
         // Used when from() finds version; safeValues goes with the value.
         super(safeValues, value);
      }


      // unassigned
      Attr_version()
      {
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A present version gives a new instance; absence gives the shared unspecified instance.
       */
      @User
      public static Attr_version from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_version(value);
         else
            return unspecified;
      }


      /**
       * SAX variant with the same rule.
       */
      @User
      public static Attr_version from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_version(value);
         else
            return unspecified;
      }


      /**
       * Shared marker for an absent version attribute.
       */
      public static final Attr_version unspecified = new Attr_version();
      static
      {
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // Optional, not fixed and without a default, matching #IMPLIED.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for version in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_version.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@media-type]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_media_type
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for media-type, shared by all instances.
       */
      @User
      public final static NamespaceName namespaceName = new NamespaceName("", "", "media-type");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      @Override
      public void host(Visitor visitor)
      {
         // Selects the visitor overload for Attr_media_type.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_media_type(@Opt String value)
      {
         // Used when from() finds media-type; safeValues goes with the value.
         super(safeValues, value);
      }


      // unassigned
      Attr_media_type()
      {
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A present media-type gives a new instance; absence gives the shared unspecified instance.
       */
      @User
      public static Attr_media_type from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_media_type(value);
         else
            return unspecified;
      }


      /**
       * SAX variant with the same rule.
       */
      @User
      public static Attr_media_type from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_media_type(value);
         else
            return unspecified;
      }


      /**
       * Shared marker for an absent media-type attribute.
       */
      public static final Attr_media_type unspecified = new Attr_media_type();
      static
      {
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // Optional, not fixed and without a default, matching #IMPLIED.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for media-type in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_media_type.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // ATTRIBUTE: xsl:output[@method]
   // ///////////////////////////////////////////////////////////////////////////


   @User
   public static class Attr_method
         extends CDataAttribute
         implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {
      /**
       * Lookup and reporting name for method, shared by all instances.
       */
      @User
      public final static NamespaceName namespaceName = new NamespaceName("", "", "method");

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      @Override
      public void host(Visitor visitor)
      {
         // Selects the visitor overload for Attr_method.
         visitor.visit(this);
      }


      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      // assigned value through nonparsing constructor
      Attr_method(@Opt String value)
      {
         // Used when from() finds method; safeValues goes with the value.
         super(safeValues, value);
      }


      // unassigned
      Attr_method()
      {
      }


      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }


      @Override
      public void checkRequired()
      {
         // implied attribute: nothing to check
      }


      /**
       * A present method gives a new instance; absence gives the shared unspecified instance.
       */
      @User
      public static Attr_method from(org.w3c.dom.Element element)
      {
         @Opt
         String value = find(element, namespaceName);
         if (value != null)
            return new Attr_method(value);
         else
            return unspecified;
      }


      /**
       * SAX variant with the same rule.
       */
      @User
      public static Attr_method from(Attributes attrs)
      {
         @Opt
         String value = find(attrs, namespaceName);
         if (value != null)
            return new Attr_method(value);
         else
            return unspecified;
      }


      /**
       * Shared marker for an absent method attribute.
       */
      public static final Attr_method unspecified = new Attr_method();
      static
      {
         unspecified.makeUnspecified();
      }


      @Override
      public final boolean isOptional()
      {
         // Optional, not fixed and without a default, matching #IMPLIED.
         return true;
      }


      @Override
      public final boolean isFixed()
      {
         return false;
      }


      final static String defaultValue = null;


      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         // Entry for method in the element's interface info.
         return new TypedDTD.AttributeInfo(namespaceName, Attr_method.class);
      }


   }


   // ///////////////////////////////////////////////////////////////////////////
   // STORED ATTRIBUTE REFERENCES
   // ///////////////////////////////////////////////////////////////////////////

   private Attr_omit_xml_declaration attr_omit_xml_declaration =
         Attr_omit_xml_declaration.unspecified;

   /**
    * Like the other attribute fields, this starts at its class's shared unspecified instance
    * rather than null, and is later replaced by from(), by the init methods or by getAttr_indent.
    */
   private Attr_indent attr_indent = Attr_indent.unspecified;

   private Attr_cdata_section_elements attr_cdata_section_elements =
         Attr_cdata_section_elements.unspecified;

   private Attr_doctype_public attr_doctype_public = Attr_doctype_public.unspecified;

   private Attr_media_type attr_media_type = Attr_media_type.unspecified;

   private Attr_doctype_system attr_doctype_system = Attr_doctype_system.unspecified;

   private Attr_encoding attr_encoding = Attr_encoding.unspecified;

   private Attr_standalone attr_standalone = Attr_standalone.unspecified;

   private Attr_version attr_version = Attr_version.unspecified;

   private Attr_method attr_method = Attr_method.unspecified;


   // ///////////////////////////////////////////////////////////////////////////
   // 1. INFRASTRUCTURE
   // ///////////////////////////////////////////////////////////////////////////


   // ///////////////////////////////////////////////////////////////////////////
   // 1.1 SINGLETON FLYWEIGHT
   // ///////////////////////////////////////////////////////////////////////////


   public static final String TAG_NAME = "xsl:output";


   /**
    * Same literal as the URI from which name is built below.
    */
   static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

   static final String prefix = "xsl";

   static final String localName = "output";


   /**
    * lookahead and semiparse over a LookaheadIterator compare this number with getTagIndex of
    * already-built elements to recognise this element type.
    */
   public final static int TAG_INDEX = 6;

   /**
    * Full name used by the super calls and, in SAX parsing, by lookaheadStartElement,
    * matchStartElement and matchEndElement.
    */
   public final static NamespaceName name =
         new NamespaceName("http://www.w3.org/1999/XSL/Transform", prefix, localName);


   // ///////////////////////////////////////////////////////////////////////////
   // 1.2 TDOMCONSTRUCTOR
   // ///////////////////////////////////////////////////////////////////////////

   // -----------------------------------------------------------------------
   // 1.2.1 The constructor that is called by Element to construct
   // the interface instance, bypassing any checks
   // -----------------------------------------------------------------------

   @User
   public Element_xsl_output()
   {
      super(name);
      // initAttrs does nothing in this class, but decode and parse(SAXEventStream) build anonymous
      // subclasses that override it. This call is where their captured attributes are applied,
      // during construction and before set.
      initAttrs();
      set();
   }


   // -----------------------------------------------------------------------
   // 1.2.2 Construction from DOM subtree
   // Only applicable if element does not have Substantial content
   // and does not allow ethereal content.
   // -----------------------------------------------------------------------

   /**
    * Constructs from XML-DOM; only the attributes of the source element are read.
    * 
    * @param source
    *           a DOM element whose attributes will be used for construction
    * @throws TdomContentException
    * @throws TdomAttributeException
    */
   private Element_xsl_output(org.w3c.dom.Element source, Extension extension,
         TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
   {
      // Each from call below yields either a new attribute holding the DOM value or the shared
      // unspecified instance, so an attribute missing in the DOM keeps the absence marker.
      super(source);
      // extract and parse attributes
      attr_omit_xml_declaration = Attr_omit_xml_declaration.from(source);
      attr_indent = Attr_indent.from(source);
      attr_cdata_section_elements = Attr_cdata_section_elements.from(source);
      attr_doctype_public = Attr_doctype_public.from(source);
      attr_media_type = Attr_media_type.from(source);
      attr_doctype_system = Attr_doctype_system.from(source);
      attr_encoding = Attr_encoding.from(source);
      attr_standalone = Attr_standalone.from(source);
      attr_version = Attr_version.from(source);
      attr_method = Attr_method.from(source);
      // we just trust the DOM to contain not more than what we need
   }


   /**
    * Constructs from a content mapping by extracting its DOM element.
    */
   Element_xsl_output(ContentMapping source, Extension extension,
         TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
   {
      // Takes the DOM element out of the mapping and delegates, so both paths read attributes in
      // the same way.
      this(extractElement(source), extension, parseListener);
   }


   // //////////////////////////////////////////////////////////////////
   // 1.3. PRIMARY CONSTRUCTOR(S)
   // //////////////////////////////////////////////////////////////////


   // ///////////////////////////////////////////////////////////////////////////
   // 1.3.1 Base constructor for standalone construction
   // //////////////////////////////////////////////////////////////////


   /** Checks that the given content is empty. */
   @SafeVarargs
   private Element_xsl_output(TypedAttribute.__PreAtts attrs,
         TypedSubstantial<Extension>... substantials) throws TdomContentException
   {
      // Sets only the name and checks the content; the attribute fields keep their unspecified
      // instances.
      super(name);
      // xsl:output is declared EMPTY, so any substantial content passed in is rejected here with
      // TdomContentException before set runs.
      semiparseEmpty(substantials);
      set();
   }


   /**
    * <b>semiparsing constructor</b>
    * <p>
    * Checks that the given content is empty and initializes the attributes from SAX attributes.
    * 
    * @param attrs
    *           the SAX attributes, or null
    * @param substantials
    * @throws TdomContentException
    */
   @SemiparsingConstructor
   @SafeVarargs
   @User
   public Element_xsl_output(@Opt Attributes attrs, TypedSubstantial<Extension>... substantials)
         throws TdomContentException
   {
      // The content check runs first, so non-empty substantials throw before any attribute is
      // read.
      this(TypedAttribute.__preAtts, substantials);
      // A null attrs is allowed and leaves all ten attributes unspecified; when attrs is given,
      // null is passed for both locations.
      if (attrs != null)
         initAttrsSafe(null, null, attrs);
      // Runs after the SAX attributes have been applied, so an override in a subclass sees them
      // already in place; in this class it does nothing.
      initAttrs();
   }


   // ///////////////////////////////////////////////////////////////////////////
   // 1.3.2 Base constructor for construction in TypedContent()
   // //////////////////////////////////////////////////////////////////


   /**
    * Constructs with the given content, which must be empty.
    */
   @SafeVarargs
   public Element_xsl_output(TypedSubstantial<Extension>... content) throws TdomContentException
   {
      // Unlike the semiparsing constructor, this path neither reads attributes nor calls
      // initAttrs, so after the emptiness check all ten stay unspecified.
      this(TypedAttribute.__preAtts, content);
   }


   /**
    * Hook called at the end of the constructors; it is empty because the element has no content
    * fields to set.
    */
   public void set()
   {}


   // ///////////////////////////////////////////////////////////////////////////
   // 1.4 BINARY ENCODER/DECODER
   // Mandatory; must be included into all classes that may become content of
   // typed content containers.
   // ///////////////////////////////////////////////////////////////////////////

   @Override
   public final void encode(EncodingOutputStream output, Extension extension) throws IOException
   {
      // The ten encode calls fix the binary layout. decode asks for exactly ten attributes in this
      // order, so adding, removing or reordering one here needs the same change there. Every field
      // is passed, including ones still at their unspecified instance.
      TypedElement.AttributeEncoder atts = new TypedElement.AttributeEncoder(output);
      atts.encode(attr_omit_xml_declaration, extension);
      atts.encode(attr_indent, extension);
      atts.encode(attr_cdata_section_elements, extension);
      atts.encode(attr_doctype_public, extension);
      atts.encode(attr_media_type, extension);
      atts.encode(attr_doctype_system, extension);
      atts.encode(attr_encoding, extension);
      atts.encode(attr_standalone, extension);
      atts.encode(attr_version, extension);
      atts.encode(attr_method, extension);
   }


   /**
    * Decoding reads the attributes in the order encode wrote them and applies them through an
    * overridden initAttrs, as parse(SAXEventStream, ...) does.
    */
   static Element_xsl_output decode(DecodingInputStream input, Extension extension)
         throws TdomContentException, TdomAttributeException, IOException
   {
      // The count 10 matches the ten atts.encode calls in encode.
      final Attributes atts = new TypedElement.AttributeDecoder(input).decode(10);
      // An anonymous subclass is returned, so its getClass() is not Element_xsl_output itself. The
      // no-argument constructor's call to initAttrs dispatches to this override, applying the
      // decoded attributes while the object is constructed.
      return new Element_xsl_output()
      {
         @Override
         protected void initAttrs()
         {
            // Decoded attributes carry no source locations, so null is passed for begin and end.
            initAttrsSafe(null, null, atts);
         }
      };
   }


   // ///////////////////////////////////////////////////////////////////////////
   // 1.5 DOCLET HELPER METHODS
   // ///////////////////////////////////////////////////////////////////////////

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
   {
      // no children; do nothing
   }


   // ///////////////////////////////////////////////////////////////////////////
   // 2. INTERFACE: TDOM ACCESS FACILITIES
   // ///////////////////////////////////////////////////////////////////////////


   // ///////////////////////////////////////////////////////////////////////////
   // 2.3. SIMPLE ACCESSOR and INFOSET MAPPING METHODS
   // ///////////////////////////////////////////////////////////////////////////

   // -----------------------------------------------------------------------
   // QNAME
   // -----------------------------------------------------------------------

   @Override
   public final int getTagIndex()
   {
      // Lets lookahead and semiparse over built elements recognise this type without an instanceof
      // check.
      return TAG_INDEX;
   }


   // -----------------------------------------------------------------------
   // ATTRIBUTE ACCESS
   // -----------------------------------------------------------------------

   // //////////////////////////////////////////////////////////////////
   // readAttr_<localname> and getAttr_<localname> METHODS
   // //////////////////////////////////////////////////////////////////


   @User
   public final Attr_omit_xml_declaration getAttr_omit_xml_declaration()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_omit_xml_declaration == Attr_omit_xml_declaration.unspecified)
         attr_omit_xml_declaration = new Attr_omit_xml_declaration();
      // If the field held the shared unspecified instance, it has just been replaced by a fresh
      // unassigned one, so later setValue calls cannot change the object that every other
      // xsl:output element shares. The new instance has no value until setValue is called.
      return attr_omit_xml_declaration;
   }


   /**
    * May return the shared unspecified instance. Test for it by identity against
    * Attr_omit_xml_declaration.unspecified, and never modify it, since every element shares it.
    */
   @User
   public final Attr_omit_xml_declaration readAttr_omit_xml_declaration()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_omit_xml_declaration;
   }


   /**
    * Same create-on-demand rule as getAttr_omit_xml_declaration: the shared marker is replaced
    * before it is returned.
    */
   @User
   public final Attr_indent getAttr_indent()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_indent == Attr_indent.unspecified)
         attr_indent = new Attr_indent();
      return attr_indent;
   }


   /**
    * May return Attr_indent.unspecified, which must stay unmodified.
    */
   @User
   public final Attr_indent readAttr_indent()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_indent;
   }


   /**
    * Replaces the shared marker with a private unassigned instance before returning it.
    */
   @User
   public final Attr_cdata_section_elements getAttr_cdata_section_elements()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_cdata_section_elements == Attr_cdata_section_elements.unspecified)
         attr_cdata_section_elements = new Attr_cdata_section_elements();
      return attr_cdata_section_elements;
   }


   /**
    * May return the shared Attr_cdata_section_elements.unspecified.
    */
   @User
   public final Attr_cdata_section_elements readAttr_cdata_section_elements()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_cdata_section_elements;
   }


   /**
    * Replaces the shared marker with a private unassigned instance before returning it.
    */
   @User
   public final Attr_doctype_public getAttr_doctype_public()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_doctype_public == Attr_doctype_public.unspecified)
         attr_doctype_public = new Attr_doctype_public();
      return attr_doctype_public;
   }


   /**
    * May return the shared Attr_doctype_public.unspecified.
    */
   @User
   public final Attr_doctype_public readAttr_doctype_public()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_doctype_public;
   }


   /**
    * Replaces the shared marker with a private unassigned instance before returning it.
    */
   @User
   public final Attr_media_type getAttr_media_type()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_media_type == Attr_media_type.unspecified)
         attr_media_type = new Attr_media_type();
      return attr_media_type;
   }


   /**
    * May return the shared Attr_media_type.unspecified.
    */
   @User
   public final Attr_media_type readAttr_media_type()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_media_type;
   }


   /**
    * Replaces the shared marker with a private unassigned instance before returning it.
    */
   @User
   public final Attr_doctype_system getAttr_doctype_system()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_doctype_system == Attr_doctype_system.unspecified)
         attr_doctype_system = new Attr_doctype_system();
      return attr_doctype_system;
   }


   /**
    * May return the shared Attr_doctype_system.unspecified.
    */
   @User
   public final Attr_doctype_system readAttr_doctype_system()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_doctype_system;
   }


   /**
    * Replaces the shared marker with a private unassigned instance before returning it.
    */
   @User
   public final Attr_encoding getAttr_encoding()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_encoding == Attr_encoding.unspecified)
         attr_encoding = new Attr_encoding();
      return attr_encoding;
   }


   /**
    * May return the shared Attr_encoding.unspecified.
    */
   @User
   public final Attr_encoding readAttr_encoding()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_encoding;
   }


   /**
    * Replaces the shared marker with a private unassigned instance before returning it.
    */
   @User
   public final Attr_standalone getAttr_standalone()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_standalone == Attr_standalone.unspecified)
         attr_standalone = new Attr_standalone();
      return attr_standalone;
   }


   /**
    * May return the shared Attr_standalone.unspecified.
    */
   @User
   public final Attr_standalone readAttr_standalone()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_standalone;
   }


   /**
    * Replaces the shared marker with a private unassigned instance before returning it.
    */
   @User
   public final Attr_version getAttr_version()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_version == Attr_version.unspecified)
         attr_version = new Attr_version();
      return attr_version;
   }


   /**
    * May return the shared Attr_version.unspecified.
    */
   @User
   public final Attr_version readAttr_version()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_version;
   }


   /**
    * Replaces the shared marker with a private unassigned instance before returning it.
    */
   @User
   public final Attr_method getAttr_method()
   {
      /*
       * Creates an unassigned attribute if not already existent
       * and returns it.
       */
      if (attr_method == Attr_method.unspecified)
         attr_method = new Attr_method();
      return attr_method;
   }


   /**
    * May return the shared Attr_method.unspecified.
    */
   @User
   public final Attr_method readAttr_method()
   {
      /*
       * Does not create an unassigned attribute if not already existent.
       */
      return attr_method;
   }


   // //////////////////////////////////////////////////////////////////
   // ATTRIBUTE UTILITY
   // //////////////////////////////////////////////////////////////////

   @Override
   protected TypedAttribute[] __getAllAttrs()
   {
      // Builds a new array on each call, in the same order as encode and getInterfaceInfo; entries
      // may be shared unspecified instances.
      return new TypedAttribute[] {
            attr_omit_xml_declaration,
            attr_indent,
            attr_cdata_section_elements,
            attr_doctype_public,
            attr_media_type,
            attr_doctype_system,
            attr_encoding,
            attr_standalone,
            attr_version,
            attr_method };
   }


   // -----------------------------------------------------------------------
   // PARSING INTERFACE
   // -----------------------------------------------------------------------


   static Element_xsl_output parse(org.w3c.dom.Element source, Extension extension,
         TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
   {
      // DOM entry point; only the attributes of source become part of the result.
      return new Element_xsl_output(source, extension, parseListener);
   }


   static Element_xsl_output parse(ContentMapping source, Extension extension,
         TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
   {
      // ContentMapping entry point, reached through the parse closure's first newInstance.
      return new Element_xsl_output(source, extension, parseListener);
   }


   // -----------------------------------------------------------------------
   // PARSING CLOSURE GETTER
   // -----------------------------------------------------------------------


   private static TypedContent.ParsingConstructor<? extends Element_xsl_output,Element,Extension, TdomAttributeException> parseClosure;

   /**
    * Like parseClosure, this is created on first request and then kept for the life of the class.
    */
   private static TypedContent.DecodingConstructor<? extends Element_xsl_output,Extension, TdomAttributeException> decodeClosure;


   static TypedContent.ParsingConstructor<? extends Element_xsl_output, Element, Extension, TdomAttributeException> getParseClosure()
   {
      // Created on the first call and reused afterwards. Each newInstance overload forwards to the
      // matching static parse, so content models can build this element without naming its
      // constructors.
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_xsl_output,Element,Extension, TdomAttributeException>()
         {

            @Override
            public Element_xsl_output newInstance(ContentMapping source, Extension extension,
                  TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
            {
               // Extracts the DOM element from the mapping through parse(ContentMapping, ...).
               return Element_xsl_output.parse(source, extension, parseListener);
            }


            @Override
            public Element_xsl_output newInstance(SAXEventStream source, Extension extension,
                  TypedNode.ParseListener<Element> parseListener)
                  throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               // Goes through parse(SAXEventStream, ...), which also collects ethereals and
               // notifies the listener.
               return Element_xsl_output.parse(source, extension, parseListener);
            }

         };
      return parseClosure;
   }


   static TypedContent.DecodingConstructor<? extends Element_xsl_output,Extension,TdomAttributeException> getDecodeClosure()
   {
      // Created on the first call and reused; each decode goes through the static decode, which
      // reads ten attributes.
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_output,Extension,TdomAttributeException>()
         {
            @Override
            public Element_xsl_output newInstance(DecodingInputStream source, Extension extension)
                  throws TdomContentException, TdomAttributeException, IOException
            {
               return Element_xsl_output.decode(source, extension);
            }
         };
      return decodeClosure;
   }


   // -----------------------------------------------------------------------
   // NONCHECKING INITATTS
   // -----------------------------------------------------------------------

   @Override
   protected void initAttrs(Attributes atts)
   {
      // Overwrites all ten fields from the SAX attributes. Any of the ten that are missing fall
      // back to the shared unspecified instance, which clears any value set earlier, and
      // attributes outside these ten names are not read.
      attr_omit_xml_declaration = Attr_omit_xml_declaration.from(atts);
      attr_indent = Attr_indent.from(atts);
      attr_cdata_section_elements = Attr_cdata_section_elements.from(atts);
      attr_doctype_public = Attr_doctype_public.from(atts);
      attr_media_type = Attr_media_type.from(atts);
      attr_doctype_system = Attr_doctype_system.from(atts);
      attr_encoding = Attr_encoding.from(atts);
      attr_standalone = Attr_standalone.from(atts);
      attr_version = Attr_version.from(atts);
      attr_method = Attr_method.from(atts);
   }


   // ///////////////////////////////////////////////////////////////////////////
   // NEGATIVE UTILITY INTERFACE
   // Included only into classes that are available as content models without
   // wildcard containment
   // ///////////////////////////////////////////////////////////////////////////


   // source or content star
   static Element_xsl_output[] parseStar(SAXEventStream source, Extension extension,
         TypedNode.ParseListener<Element> parseListener)
         throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      // Zero or more: the loop ends at the first event that is not an xsl:output start tag, and an
      // empty array comes back when none is next.
      ArrayList<Element_xsl_output> result = new ArrayList<Element_xsl_output>();
      while (lookahead(source, extension, false))
         result.add(parse(source, extension, parseListener));
      return result.toArray(new Element_xsl_output[result.size()]);

   }


   // source or content plus
   static Element_xsl_output[] parsePlus(SAXEventStream source, Extension extension,
         TypedNode.ParseListener<Element> parseListener)
         throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      // One or more: the first parse runs without a lookahead, so a stream that does not start
      // with xsl:output is left to parse to reject rather than yielding an empty array.
      ArrayList<Element_xsl_output> result = new ArrayList<Element_xsl_output>();
      do
         result.add(parse(source, extension, parseListener));
      while (lookahead(source, extension, false));
      return result.toArray(new Element_xsl_output[result.size()]);
   }


   // source or content optional
   static Element_xsl_output parseOptional(SAXEventStream source, Extension extension,
         TypedNode.ParseListener<Element> parseListener)
         throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      // Returns null rather than an empty array when no xsl:output start tag is next.
      if (lookahead(source, extension, false))
         return parse(source, extension, parseListener);
      else
         return null;
   }


   static boolean lookahead(SAXEventStream source, Extension extension, boolean skipWhitespace)
   {
      // parseStar, parsePlus and parseOptional call parse after a true result, so this check must
      // leave the start tag in the stream.
      if (source.lookaheadStartElement(name))
         return true;
      else
         return false;
   }


   // ///////////////////////////////////////////////////////////////////////////
   // SPECIFIC, NEGATIVE UTILITY INTERFACE
   // ///////////////////////////////////////////////////////////////////////////


   /** This element has no content. */
   public static Element_xsl_output parse(SAXEventStream source, Extension extension,
         TypedNode.ParseListener<Element> parseListener)
         throws TdomXmlException, TdomContentException, TdomAttributeException
   {

      // begin is taken before the start tag is matched and end after the inner ethereals but
      // before the end tag, so together they span from the start tag to just before the end tag.
      final Location begin = source.getLocation();
      /*
       * if there are attributes, matchStartElement(..) returns an attributes
       * object.
       */
      final Attributes atts = matchStartElement(source, name);
      // begin of "leading ethereals" handling
      List preceding = extractEthereals(source);
      /* end of attributes and content of this element */
      final Location end = source.getLocation();
      // Only ethereals may sit between the tags of an EMPTY element; anything else reaches
      // matchEndElement, and that happens before any object is created.
      matchEndElement(source, name);
      // The attributes and both locations are applied through an initAttrs override that the
      // no-argument constructor calls, so the result is an anonymous subclass.
      Element_xsl_output result = new Element_xsl_output()
      {
         @Override
         protected void initAttrs()
         {
            initAttrsSafe(begin, end, atts);
         }
      };
      // Append the preceding ethereals that we have read
      if (!preceding.isEmpty())
         result.getPrecedingEthereals().addAll(preceding);
      // fill trailing ethereal container
      List trailing = extractEthereals(source);
      // Ethereals after the end tag are consumed here and stored on this element's trailing
      // container, so the parser of the next sibling does not see them.
      if (!trailing.isEmpty())
         result.getEtherealContainer().getTrailingEthereals().addAll(trailing);

      // The listener is optional and is notified only after both ethereal lists have been
      // attached.
      if (parseListener != null)
         parseListener.element(result);

      return result;
   }


   // ///////////////////////////////////////////////////////////////////////////
   // PARSING INTERFACE FOR DELIGATED EVENT STREAM TREATMENT
   // ///////////////////////////////////////////////////////////////////////////


   // ContentMapping only => no ParseListener
   static Element_xsl_output[] semiparseStar(LookaheadIterator<? extends Element> source)
         throws TdomContentException
   {
      // Works on elements that are already built and matches them by tag index. Each match is
      // consumed, and the first non-match stops the loop and stays in the iterator.
      ArrayList<Element_xsl_output> result = new ArrayList<Element_xsl_output>();
      while (lookahead(source, false))
         result.add(semiparse(source));
      return result.toArray(new Element_xsl_output[result.size()]);
   }


   // ContentMapping only => no ParseListener
   static Element_xsl_output[] semiparsePlus(LookaheadIterator<? extends Element> source)
         throws TdomContentException
   {
      ArrayList<Element_xsl_output> result = new ArrayList<Element_xsl_output>();
      // The first semiparse runs without a lookahead, so an empty iterator throws
      // TdomContentEndException and a wrong first element throws TdomContentException.
      do
         result.add(semiparse(source));
      while (lookahead(source, false));
      return result.toArray(new Element_xsl_output[result.size()]);
   }


   @Opt
   static Element_xsl_output semiparseOptional(LookaheadIterator<? extends Element> source)
         throws TdomContentException
   {
      // Returns null and consumes nothing when the next element is not xsl:output or the iterator
      // is exhausted.
      if (lookahead(source, false))
         return semiparse(source);
      else
         return null;
   }


   static boolean lookahead(LookaheadIterator<? extends Element> source, boolean skipEthereals)
   {
      // hasNext is checked before peeking at index 0, so an exhausted iterator gives false instead
      // of an error.
      if (source.hasNext())
      {
         Element next = source.lookahead(0);
         if (next.getTagIndex() == TAG_INDEX)
            return true;
      }
      return false;
   }


   // from TDOM
   static Element_xsl_output semiparse(LookaheadIterator<? extends Element> source)
         throws TdomContentException
   {
      // Exhaustion and a wrong element raise different exceptions: TdomContentEndException for the
      // first, and TdomContentException with the found element's name for the second.
      if (!source.hasNext())
         throw new TdomContentEndException(null);
      Element next = source.lookahead(0);
      // next() consumes only on a tag-index match, which also backs the cast; on a mismatch the
      // iterator is left unchanged.
      if (next.getTagIndex() == TAG_INDEX)
         return (Element_xsl_output)source.next();
      throw new TdomContentException(null, next.getName());

   }


   // ///////////////////////////////////////////////////////////////////////////
   // 3. IMPLEMENTATION: TDOM ADMINISTRATION FACILITIES
   // ///////////////////////////////////////////////////////////////////////////


   // empty element (substantial containment not allowed)


   @Override
   public void host(Visitor visitor)
   {
      // Double dispatch to the visitor's overload for Element_xsl_output.
      visitor.visit(this);
   }


   @Override
   public void identify(BaseMatcher matcher)
   {
      // Double dispatch to the BaseMatcher action for this element type.
      matcher.action(this);
   }


   /**
    * Empty hook called by the no-argument and semiparsing constructors; decode and
    * parse(SAXEventStream) override it to apply attributes during construction.
    */
   protected void initAttrs()
   {}


   /**
    * Every attribute here is implied, so there is nothing to verify and the element returns itself
    * for chaining.
    */
   public final Element_xsl_output checkRequiredAttrs()
   {
      return this;
   }


   // ///////////////////////////////////////////////////////////////////////////
   // 4. INFORMATION PROVIDER INTERFACE
   // TypedElement-associated object for interface querying by content models.
   // ///////////////////////////////////////////////////////////////////////////

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Lists the ten attributes in the same order as encode and __getAllAttrs, each through its
      // nested class's getInterfaceInfo.
      return new TypedDTD.ElementInfo(name,
            Element_xsl_output.class,
            Attr_omit_xml_declaration.getInterfaceInfo(),
            Attr_indent.getInterfaceInfo(),
            Attr_cdata_section_elements.getInterfaceInfo(),
            Attr_doctype_public.getInterfaceInfo(),
            Attr_media_type.getInterfaceInfo(),
            Attr_doctype_system.getInterfaceInfo(),
            Attr_encoding.getInterfaceInfo(),
            Attr_standalone.getInterfaceInfo(),
            Attr_version.getInterfaceInfo(),
            Attr_method.getInterfaceInfo());
   }


}
