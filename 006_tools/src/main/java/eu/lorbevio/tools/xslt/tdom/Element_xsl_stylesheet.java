/*
 * Models the XSLT xsl:stylesheet element as a typed tree node: five attribute wrapper classes, an
 * eleven-way choice type for top-level declarations, and the element itself, which holds an array
 * of xsl:import children followed by an array of those choices. An element can be built from a DOM
 * element (directly or through a content mapping), from a SAX event stream, from a binary
 * DecodingInputStream, or from a list of already-built child Elements. Each path fills the
 * attributes, then the imports, then the choices, and ends by checking that version is present.
 * encode writes the five attributes, the imports and the choices in that fixed order, and decode
 * reads them back in the same order. Visitors and matchers reach every type through double
 * dispatch in host and identify.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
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
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed xsl:stylesheet node. Each attribute starts as the shared unspecified sentinel of its
 * wrapper class and is replaced by a parsed instance. The children are kept in two arrays, imports
 * first and choices second. Every construction path fills them in that order, and encode, decode
 * and __dumpElementSnapshot walk them in the same order.
 */
@Undocumented
public class Element_xsl_stylesheet
   extends Element
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * Returned by getTagIndex. The iterator-based lookahead and semiparse compare a child's
    * getTagIndex against this value, so a child counts as a stylesheet only when its index is 10.
    */
   public static final int TAG_INDEX = 10;


   /**
    * Optional character-data attribute exclude-result-prefixes, with no namespace and no default.
    * Absence is represented by the shared unspecified instance rather than by null, so code tests
    * for it by identity against that instance.
    */
   @Undocumented
   public static class Attr_exclude_result_prefixes
      extends CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {

      /**
       * Empty namespace URI and empty prefix with local part exclude-result-prefixes; both from
       * methods look up exactly this name.
       */
      @Undocumented
      public final static NamespaceName namespaceName = new NamespaceName("", "", "exclude-result-prefixes");

      /**
       * No default, so getDefaultValue returns null for this attribute.
       */
      final static String defaultValue = null;

      /**
       * Shared sentinel for an absent attribute. Every from call that finds no value returns this
       * same object, and the element's fields start out pointing at it.
       */
      public final static Attr_exclude_result_prefixes unspecified = new Attr_exclude_result_prefixes();
      static
      {
         // Runs once at class initialization, after the field is assigned, so the sentinel is
         // already marked unspecified before any from call can return it.
         unspecified.makeUnspecified();
      }

      /**
       * Used for the sentinel and for the fresh instance that the element's getter creates in
       * place of the sentinel.
       */
      Attr_exclude_result_prefixes()
      {
      }

      /**
       * Passes the inherited safeValues marker together with the raw value to CDataAttribute. from
       * calls this only with a value that find actually returned.
       */
      Attr_exclude_result_prefixes(@Opt String value)
      {
         super(safeValues, value);
      }

      /**
       * Double dispatch: the visitor's visit overload for this exact attribute type is chosen.
       */
      @Override
      public void host(Visitor visitor)
      {
         visitor.visit(this);
      }


      /**
       * Double dispatch for matchers: the matcher's action overload for this attribute type is
       * chosen.
       */
      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      /**
       * Final, so every instance, including the sentinel, reports the same static name.
       */
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      /**
       * Routes through the two-argument setValue with safeValues, so later assignments get the
       * same value handling as construction.
       */
      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }

      /**
       * Empty because the attribute is optional; checkRequiredAttrs consults only the version
       * attribute.
       */
      @Override
      public void checkRequired()
      {
      }

      /**
       * Looks the attribute up on a DOM element. A found value yields a new instance, and a null
       * from find yields the shared sentinel. For example, an element without
       * exclude-result-prefixes gets the sentinel, and readAttr_exclude_result_prefixes then
       * returns it unchanged.
       */
      @Undocumented
      public static Attr_exclude_result_prefixes from(org.w3c.dom.Element element)
      {
         @Opt String value = find(element, namespaceName);
         return (value != null ? new Attr_exclude_result_prefixes(value) : unspecified);
      }

      /**
       * Same lookup over SAX attributes; initAttrs(Attributes) calls this form.
       */
      @Undocumented
      public static Attr_exclude_result_prefixes from(Attributes attributes)
      {
         @Opt String value = find(attributes, namespaceName);
         return (value != null ? new Attr_exclude_result_prefixes(value) : unspecified);
      }


      /**
       * Optional, which agrees with the empty checkRequired above.
       */
      @Override
      public final boolean isOptional()
      {
         return true;
      }



      /**
       * The attribute has no fixed value.
       */
      @Override
      public final boolean isFixed()
      {
         return false;
      }



      /**
       * Always null, from the defaultValue field.
       */
      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      /**
       * Name and class of this attribute for TypedDTD; the element's getInterfaceInfo collects it
       * along with the other four.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_exclude_result_prefixes.class);
      }

   }  // class Attr_exclude_result_prefixes



   /**
    * Optional character-data attribute extension-element-prefixes, with no namespace and no
    * default. Like the other optional attributes, absence is marked by the shared unspecified
    * instance and not by null.
    */
   @Undocumented
   public static class Attr_extension_element_prefixes
      extends CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {

      /**
       * Unqualified name: empty URI and prefix, with local part extension-element-prefixes.
       */
      @Undocumented
      public final static NamespaceName namespaceName = new NamespaceName("", "", "extension-element-prefixes");

      /**
       * No default, so getDefaultValue yields null.
       */
      final static String defaultValue = null;

      /**
       * Sentinel returned by both from methods when the attribute is absent, and the initial value
       * of the element's field.
       */
      public final static Attr_extension_element_prefixes unspecified = new Attr_extension_element_prefixes();
      static
      {
         // Marks the sentinel during class initialization, before any caller can obtain it.
         unspecified.makeUnspecified();
      }

      /**
       * Creates the sentinel and the replacement instance made by
       * getAttr_extension_element_prefixes.
       */
      Attr_extension_element_prefixes()
      {
      }

      /**
       * Reached only from the from methods with a value that was actually found.
       */
      Attr_extension_element_prefixes(@Opt String value)
      {
         super(safeValues, value);
      }

      /**
       * The visitor's overload for this attribute type is chosen.
       */
      @Override
      public void host(Visitor visitor)
      {
         visitor.visit(this);
      }


      /**
       * The matcher's action overload for this attribute type is chosen.
       */
      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }


      /**
       * The same static name is reported for every instance.
       */
      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }


      /**
       * Applies safeValues, as the value constructor does.
       */
      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }

      /**
       * Nothing to check for an optional attribute.
       */
      @Override
      public void checkRequired()
      {
      }

      /**
       * A present value gives a new instance; an absent one gives the shared sentinel.
       */
      @Undocumented
      public static Attr_extension_element_prefixes from(org.w3c.dom.Element element)
      {
         @Opt String value = find(element, namespaceName);
         return (value != null ? new Attr_extension_element_prefixes(value) : unspecified);
      }

      /**
       * SAX form of the same lookup, used by initAttrs(Attributes).
       */
      @Undocumented
      public static Attr_extension_element_prefixes from(Attributes attributes)
      {
         @Opt String value = find(attributes, namespaceName);
         return (value != null ? new Attr_extension_element_prefixes(value) : unspecified);
      }


      /**
       * Optional, matching the empty checkRequired.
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
       * null, since no default is declared.
       */
      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      /**
       * Attribute metadata consumed by the element's getInterfaceInfo.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_extension_element_prefixes.class);
      }

   }  // class Attr_extension_element_prefixes



   /**
    * Required attribute version. Unlike the other four it does not implement ImpliedAttribute and
    * reports isOptional false. Its checkRequired throws when no value was specified, and it has no
    * setValue override of its own.
    */
   @Undocumented
   public static class Attr_version
      extends CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>
   {

      /**
       * Unqualified name with local part version; lookups do not involve the XSLT namespace.
       */
      @Undocumented
      public final static NamespaceName namespaceName = new NamespaceName("", "", "version");

      /**
       * No default exists, so a missing version cannot be filled in and instead fails
       * checkRequired.
       */
      final static String defaultValue = null;

      /**
       * Sentinel for a missing version. An element whose field still points here fails
       * checkRequiredAttrs.
       */
      public final static Attr_version unspecified = new Attr_version();
      static
      {
         // Marks the sentinel unspecified at class initialization; checkRequired depends on
         // isSpecified being false for it.
         unspecified.makeUnspecified();
      }

      /**
       * Used for the sentinel and for the instance created by getAttr_version.
       */
      Attr_version()
      {
      }

      Attr_version(String value)
      {
         super(safeValues, value);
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


      /**
       * Throws TdomAttributeMissingException with null context when no value is specified.
       * checkRequiredAttrs catches it and sets the element as context before rethrowing.
       */
      @Override
      public void checkRequired() throws TdomAttributeMissingException
      {
         if (!isSpecified()) throw new TdomAttributeMissingException(null, this);
      }

      /**
       * A present value gives a new instance; an absent one gives the sentinel, which later fails
       * checkRequired.
       */
      @Undocumented
      public static Attr_version from(org.w3c.dom.Element element)
      {
         @Opt String value = find(element, namespaceName);
         return (value != null ? new Attr_version(value) : unspecified);
      }

      /**
       * SAX form of the same lookup, used by initAttrs(Attributes).
       */
      @Undocumented
      public static Attr_version from(Attributes attributes)
      {
         @Opt String value = find(attributes, namespaceName);
         return (value != null ? new Attr_version(value) : unspecified);
      }


      /**
       * Reported as required, matching the throwing checkRequired.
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



      /**
       * null, since version has no default.
       */
      @Override
      public final String getDefaultValue()
      {
         return defaultValue;
      }


      /**
       * Metadata for the version attribute, collected by the element's getInterfaceInfo.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_version.class);
      }

   }  // class Attr_version



   /**
    * Optional xml:id attribute in the reserved XML namespace, with no default. Absence is marked
    * by the shared unspecified instance.
    */
   @Undocumented
   public static class Attr_xml_id
      extends CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {

      /**
       * Qualified by the XML namespace URI with prefix xml, so lookups match xml:id and not an
       * unprefixed id.
       */
      @Undocumented
      public final static NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "id");

      /**
       * No default value.
       */
      final static String defaultValue = null;

      /**
       * Shared sentinel returned when xml:id is absent.
       */
      public final static Attr_xml_id unspecified = new Attr_xml_id();
      static
      {
         // Marks the sentinel unspecified before first use.
         unspecified.makeUnspecified();
      }

      /**
       * Creates the sentinel and the replacement made by getAttr_xml_id.
       */
      Attr_xml_id()
      {
      }

      /**
       * Called only from the from methods, and only with a found value.
       */
      Attr_xml_id(@Opt String value)
      {
         super(safeValues, value);
      }

      /**
       * The visitor's overload for this attribute type is chosen.
       */
      @Override
      public void host(Visitor visitor)
      {
         visitor.visit(this);
      }


      /**
       * The matcher's action overload for this attribute type is chosen.
       */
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


      /**
       * Applies safeValues on every assignment.
       */
      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }

      /**
       * Optional, so nothing is checked.
       */
      @Override
      public void checkRequired()
      {
      }

      /**
       * New instance when xml:id is present on the DOM element; the sentinel otherwise.
       */
      @Undocumented
      public static Attr_xml_id from(org.w3c.dom.Element element)
      {
         @Opt String value = find(element, namespaceName);
         return (value != null ? new Attr_xml_id(value) : unspecified);
      }

      /**
       * Same lookup over SAX attributes.
       */
      @Undocumented
      public static Attr_xml_id from(Attributes attributes)
      {
         @Opt String value = find(attributes, namespaceName);
         return (value != null ? new Attr_xml_id(value) : unspecified);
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


      /**
       * Metadata for xml:id, collected by the element's getInterfaceInfo.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_id.class);
      }

   }  // class Attr_xml_id



   /**
    * Optional xml:space attribute in the reserved XML namespace, handled here as plain character
    * data with no default.
    */
   @Undocumented
   public static class Attr_xml_space
      extends CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
   {

      /**
       * XML namespace URI with prefix xml and local part space.
       */
      @Undocumented
      public final static NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

      /**
       * No default value.
       */
      final static String defaultValue = null;

      /**
       * Shared sentinel returned when xml:space is absent.
       */
      public final static Attr_xml_space unspecified = new Attr_xml_space();
      static
      {
         // Marks the sentinel unspecified at class initialization.
         unspecified.makeUnspecified();
      }

      /**
       * Creates the sentinel and the replacement made by getAttr_xml_space.
       */
      Attr_xml_space()
      {
      }

      /**
       * Called only with a value that find returned.
       */
      Attr_xml_space(@Opt String value)
      {
         super(safeValues, value);
      }

      /**
       * The visitor's overload for this attribute type is chosen.
       */
      @Override
      public void host(Visitor visitor)
      {
         visitor.visit(this);
      }


      /**
       * The matcher's action overload for this attribute type is chosen.
       */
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


      /**
       * Applies safeValues on every assignment.
       */
      @Override
      public void setValue(String value)
      {
         setValue(value, safeValues);
      }

      /**
       * Optional, so there is nothing to check.
       */
      @Override
      public void checkRequired()
      {
      }

      /**
       * New instance when xml:space is present on the DOM element; the sentinel otherwise.
       */
      @Undocumented
      public static Attr_xml_space from(org.w3c.dom.Element element)
      {
         @Opt String value = find(element, namespaceName);
         return (value != null ? new Attr_xml_space(value) : unspecified);
      }

      /**
       * Same lookup over SAX attributes.
       */
      @Undocumented
      public static Attr_xml_space from(Attributes attributes)
      {
         @Opt String value = find(attributes, namespaceName);
         return (value != null ? new Attr_xml_space(value) : unspecified);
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


      /**
       * Metadata for xml:space, collected by the element's getInterfaceInfo.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
      }

   }  // class Attr_xml_space



   /**
    * Abstract base for the eleven top-level declaration alternatives. altIndex, from 0 to 10,
    * identifies which subclass an instance is. The same index is written before the wrapped
    * element when encoding and selects the subclass again when decoding.
    */
   @Undocumented
   public abstract static class Choice_1
      extends TypedChoice<Extension>
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Stores the alternative index and then calls the no-argument set hook, which is empty. The
       * subclass constructors assign their element afterwards.
       */
      public Choice_1(int altIndex)
      {
         super(altIndex);
         set();
      }

      /**
       * Empty hook called from the constructor. The subclasses' set methods take an element
       * argument, so they are overloads and do not override this one.
       */
      public void set()
      {
      }

      /**
       * Reads the alternative index that an alternative's encode wrote, in the range 0 to 10, and
       * lets that alternative decode its element. For example, a stored 9 selects Choice_1_Alt_10,
       * which decodes an xsl:template. The final null is reached only if readInt yields a value
       * outside the listed cases.
       */
      static Choice_1 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         switch (p_in.readInt(0, 10))
         {
            case 0 : return Choice_1_Alt_1.decode(p_in, ext);
            case 1 : return Choice_1_Alt_2.decode(p_in, ext);
            case 2 : return Choice_1_Alt_3.decode(p_in, ext);
            case 3 : return Choice_1_Alt_4.decode(p_in, ext);
            case 4 : return Choice_1_Alt_5.decode(p_in, ext);
            case 5 : return Choice_1_Alt_6.decode(p_in, ext);
            case 6 : return Choice_1_Alt_7.decode(p_in, ext);
            case 7 : return Choice_1_Alt_8.decode(p_in, ext);
            case 8 : return Choice_1_Alt_9.decode(p_in, ext);
            case 9 : return Choice_1_Alt_10.decode(p_in, ext);
            case 10 : return Choice_1_Alt_11.decode(p_in, ext);
         }
         return null;
      }

      /**
       * Adds nothing. Each alternative overrides this to add its single element, so the stylesheet
       * snapshot receives the chosen elements rather than the choice wrappers.
       */
      public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> v)
      {
      }


      /**
       * Picks the alternative from the mapping's index and builds it from the mapping's
       * alternative content. The indices follow ALT_INDEX, so 0 is xsl:include and 10 is
       * xsl:namespace-alias. An index outside 0..10 returns null.
       */
      static Choice_1 parse(ContentMapping cmapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         switch (cmapping.getIndex())
         {
            case 0 : return new Choice_1_Alt_1(cmapping.getAlt(), ext, listener);
            case 1 : return new Choice_1_Alt_2(cmapping.getAlt(), ext, listener);
            case 2 : return new Choice_1_Alt_3(cmapping.getAlt(), ext, listener);
            case 3 : return new Choice_1_Alt_4(cmapping.getAlt(), ext, listener);
            case 4 : return new Choice_1_Alt_5(cmapping.getAlt(), ext, listener);
            case 5 : return new Choice_1_Alt_6(cmapping.getAlt(), ext, listener);
            case 6 : return new Choice_1_Alt_7(cmapping.getAlt(), ext, listener);
            case 7 : return new Choice_1_Alt_8(cmapping.getAlt(), ext, listener);
            case 8 : return new Choice_1_Alt_9(cmapping.getAlt(), ext, listener);
            case 9 : return new Choice_1_Alt_10(cmapping.getAlt(), ext, listener);
            case 10 : return new Choice_1_Alt_11(cmapping.getAlt(), ext, listener);
         }
         return null;
      }


      /**
       * Each isAlt_N tests altIndex == N-1, and each toAlt_N casts only for that index and returns
       * null otherwise. For example, a choice holding xsl:template has altIndex 9, so isAlt_10 is
       * true and toAlt_1 returns null.
       */
      @Undocumented
      public final boolean isAlt_1()
      {
         return (altIndex == 0);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_1 toAlt_1()
      {
         // The cast relies on index 0 being passed only by Choice_1_Alt_1's constructors.
         if (altIndex == 0) return (Choice_1_Alt_1) this;
         return null;
      }


      /**
       * altIndex 1 marks the xsl:strip-space alternative.
       */
      @Undocumented
      public final boolean isAlt_2()
      {
         return (altIndex == 1);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_2 toAlt_2()
      {
         if (altIndex == 1) return (Choice_1_Alt_2) this;
         return null;
      }


      /**
       * altIndex 2 marks the xsl:preserve-space alternative.
       */
      @Undocumented
      public final boolean isAlt_3()
      {
         return (altIndex == 2);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_3 toAlt_3()
      {
         if (altIndex == 2) return (Choice_1_Alt_3) this;
         return null;
      }


      /**
       * altIndex 3 marks the xsl:output alternative.
       */
      @Undocumented
      public final boolean isAlt_4()
      {
         return (altIndex == 3);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_4 toAlt_4()
      {
         if (altIndex == 3) return (Choice_1_Alt_4) this;
         return null;
      }


      /**
       * altIndex 4 marks the xsl:key alternative.
       */
      @Undocumented
      public final boolean isAlt_5()
      {
         return (altIndex == 4);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_5 toAlt_5()
      {
         if (altIndex == 4) return (Choice_1_Alt_5) this;
         return null;
      }


      /**
       * altIndex 5 marks the xsl:decimal-format alternative.
       */
      @Undocumented
      public final boolean isAlt_6()
      {
         return (altIndex == 5);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_6 toAlt_6()
      {
         if (altIndex == 5) return (Choice_1_Alt_6) this;
         return null;
      }


      /**
       * altIndex 6 marks the xsl:attribute-set alternative.
       */
      @Undocumented
      public final boolean isAlt_7()
      {
         return (altIndex == 6);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_7 toAlt_7()
      {
         if (altIndex == 6) return (Choice_1_Alt_7) this;
         return null;
      }


      /**
       * altIndex 7 marks the xsl:variable alternative.
       */
      @Undocumented
      public final boolean isAlt_8()
      {
         return (altIndex == 7);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_8 toAlt_8()
      {
         if (altIndex == 7) return (Choice_1_Alt_8) this;
         return null;
      }


      /**
       * altIndex 8 marks the xsl:param alternative.
       */
      @Undocumented
      public final boolean isAlt_9()
      {
         return (altIndex == 8);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_9 toAlt_9()
      {
         if (altIndex == 8) return (Choice_1_Alt_9) this;
         return null;
      }


      /**
       * altIndex 9 marks the xsl:template alternative.
       */
      @Undocumented
      public final boolean isAlt_10()
      {
         return (altIndex == 9);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_10 toAlt_10()
      {
         if (altIndex == 9) return (Choice_1_Alt_10) this;
         return null;
      }


      /**
       * altIndex 10, the highest index, marks the xsl:namespace-alias alternative.
       */
      @Undocumented
      public final boolean isAlt_11()
      {
         return (altIndex == 10);
      }


      @Undocumented
      public final @Opt Choice_1_Alt_11 toAlt_11()
      {
         if (altIndex == 10) return (Choice_1_Alt_11) this;
         return null;
      }


      /**
       * The alt overloads pick the alternative from the argument's static type. Each one wraps the
       * element through that alternative's public constructor, which passes it to checkStrict.
       */
      @Undocumented
      public static Choice_1 alt(Element_xsl_include alternative)
      {
         return new Choice_1_Alt_1(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_strip_space alternative)
      {
         return new Choice_1_Alt_2(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_preserve_space alternative)
      {
         return new Choice_1_Alt_3(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_output alternative)
      {
         return new Choice_1_Alt_4(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_key alternative)
      {
         return new Choice_1_Alt_5(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_decimal_format alternative)
      {
         return new Choice_1_Alt_6(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_attribute_set alternative)
      {
         return new Choice_1_Alt_7(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_variable alternative)
      {
         return new Choice_1_Alt_8(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_param alternative)
      {
         return new Choice_1_Alt_9(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_template alternative)
      {
         return new Choice_1_Alt_10(alternative);
      }


      @Undocumented
      public static Choice_1 alt(Element_xsl_namespace_alias alternative)
      {
         return new Choice_1_Alt_11(alternative);
      }


      /**
       * Creates the parsing constructor on the first call and returns the same object afterwards.
       * Its two newInstance methods forward to the content-mapping parse and to the SAX-stream
       * parse.
       */
      static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1 newInstance(ContentMapping cmapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1.parse(cmapping, ext, listener);
            }

            @Override
            public Choice_1 newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1.parse(stream, ext, listener);
            }
         };
         return parseClosure;
      }

      /**
       * Created on the first call and then reused; forwards to Choice_1.decode, which reads the
       * alternative index first.
       */
      static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1 newInstance(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1.decode(p_in, ext);
            }

         };
         return decodeClosure;
      }

      /**
       * Lazily filled caches for the two closures, null until their getter first runs.
       */
      static private TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure;

      /**
       * Parses consecutive choices while the next start element belongs to any alternative. If
       * none follows, the result is an empty array and not null.
       */
      static Choice_1[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         List<Choice_1> ll = new ArrayList<Choice_1>();

         while (lookahead(stream, ext, false))
         {
            ll.add(Choice_1.parse(stream, ext, listener));
         }

         return ll.toArray(new Choice_1[ll.size()]);
      }

      /**
       * Parses once before checking, so at least one choice is required. If the first event
       * matches no alternative, parse throws TdomContentException.
       */
      static Choice_1[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         List<Choice_1> ll = new ArrayList<Choice_1>();

         do
         {
            ll.add(Choice_1.parse(stream, ext, listener));
         }
         while (lookahead(stream, ext, false));

         return ll.toArray(new Choice_1[ll.size()]);
      }

      /**
       * Returns null when the next event starts none of the eleven elements.
       */
      static Choice_1 parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         if (lookahead(stream, ext, false))
         {
            return Choice_1.parse(stream, ext, listener);
         }
         else return null;
      }

      /**
       * True when the next start element is any of the eleven alternatives or, with strict set,
       * when an end element follows. The tests are combined by OR, so their order affects only
       * which one answers first.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (Element_xsl_key.lookahead(stream, ext, false)) return true;
         // Every caller of these lookaheads passes false, so this end-element test does not apply
         // on those paths.
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_include.lookahead(stream, ext, false)) return true;
         if (Element_xsl_decimal_format.lookahead(stream, ext, false)) return true;
         if (Element_xsl_namespace_alias.lookahead(stream, ext, false)) return true;
         if (Element_xsl_preserve_space.lookahead(stream, ext, false)) return true;
         if (Element_xsl_variable.lookahead(stream, ext, false)) return true;
         if (Element_xsl_param.lookahead(stream, ext, false)) return true;
         if (Element_xsl_template.lookahead(stream, ext, false)) return true;
         if (Element_xsl_strip_space.lookahead(stream, ext, false)) return true;
         if (Element_xsl_output.lookahead(stream, ext, false)) return true;
         if (Element_xsl_attribute_set.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * Tries the alternatives from 11 down to 1 and parses the first whose element starts next.
       * If nothing matches, it throws TdomContentException with the current event's name.
       */
      public static Choice_1 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {

         if (Choice_1_Alt_11.lookahead(stream, ext, false)) return Choice_1_Alt_11.parse(stream, ext, listener);
         if (Choice_1_Alt_10.lookahead(stream, ext, false)) return Choice_1_Alt_10.parse(stream, ext, listener);
         if (Choice_1_Alt_9.lookahead(stream, ext, false)) return Choice_1_Alt_9.parse(stream, ext, listener);
         if (Choice_1_Alt_8.lookahead(stream, ext, false)) return Choice_1_Alt_8.parse(stream, ext, listener);
         if (Choice_1_Alt_7.lookahead(stream, ext, false)) return Choice_1_Alt_7.parse(stream, ext, listener);
         if (Choice_1_Alt_6.lookahead(stream, ext, false)) return Choice_1_Alt_6.parse(stream, ext, listener);
         if (Choice_1_Alt_5.lookahead(stream, ext, false)) return Choice_1_Alt_5.parse(stream, ext, listener);
         if (Choice_1_Alt_4.lookahead(stream, ext, false)) return Choice_1_Alt_4.parse(stream, ext, listener);
         if (Choice_1_Alt_3.lookahead(stream, ext, false)) return Choice_1_Alt_3.parse(stream, ext, listener);
         if (Choice_1_Alt_2.lookahead(stream, ext, false)) return Choice_1_Alt_2.parse(stream, ext, listener);
         if (Choice_1_Alt_1.lookahead(stream, ext, false)) return Choice_1_Alt_1.parse(stream, ext, listener);

         throw new TdomContentException(null, stream.getNamespaceName());
      }

      /**
       * Consumes choices from the child iterator while one matches; the result can be an empty
       * array.
       */
      static Choice_1[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         List<Choice_1> ll = new ArrayList<Choice_1>();

         while (lookahead(it, false))
         {
            ll.add(Choice_1.semiparse(it));
         }

         return ll.toArray(new Choice_1[ll.size()]);
      }

      /**
       * Consumes one choice unconditionally and then more while they match, so an empty or
       * non-matching start throws from semiparse.
       */
      static Choice_1[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         List<Choice_1> ll = new ArrayList<Choice_1>();

         do
         {
            ll.add(Choice_1.semiparse(it));
         }
         while (lookahead(it, false));

         return ll.toArray(new Choice_1[ll.size()]);
      }

      /**
       * Returns null without consuming anything when the next child matches no alternative.
       */
      @Opt
      static Choice_1 semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         if (lookahead(it, false))
         {
            return Choice_1.semiparse(it);
         }
         else return null;
      }

      /**
       * Peeks at the next child without consuming it; strict also accepts an exhausted iterator.
       */
      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (Element_xsl_key.lookahead(it, false)) return true;
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_include.lookahead(it, false)) return true;
         if (Element_xsl_decimal_format.lookahead(it, false)) return true;
         if (Element_xsl_namespace_alias.lookahead(it, false)) return true;
         if (Element_xsl_preserve_space.lookahead(it, false)) return true;
         if (Element_xsl_variable.lookahead(it, false)) return true;
         if (Element_xsl_param.lookahead(it, false)) return true;
         if (Element_xsl_template.lookahead(it, false)) return true;
         if (Element_xsl_strip_space.lookahead(it, false)) return true;
         if (Element_xsl_output.lookahead(it, false)) return true;
         if (Element_xsl_attribute_set.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Takes the next child as the first alternative that accepts it, checked from 11 down to 1.
       */
      static Choice_1 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {

         if (Choice_1_Alt_11.lookahead(it, false)) return Choice_1_Alt_11.semiparse(it);
         if (Choice_1_Alt_10.lookahead(it, false)) return Choice_1_Alt_10.semiparse(it);
         if (Choice_1_Alt_9.lookahead(it, false)) return Choice_1_Alt_9.semiparse(it);
         if (Choice_1_Alt_8.lookahead(it, false)) return Choice_1_Alt_8.semiparse(it);
         if (Choice_1_Alt_7.lookahead(it, false)) return Choice_1_Alt_7.semiparse(it);
         if (Choice_1_Alt_6.lookahead(it, false)) return Choice_1_Alt_6.semiparse(it);
         if (Choice_1_Alt_5.lookahead(it, false)) return Choice_1_Alt_5.semiparse(it);
         if (Choice_1_Alt_4.lookahead(it, false)) return Choice_1_Alt_4.semiparse(it);
         if (Choice_1_Alt_3.lookahead(it, false)) return Choice_1_Alt_3.semiparse(it);
         if (Choice_1_Alt_2.lookahead(it, false)) return Choice_1_Alt_2.semiparse(it);
         if (Choice_1_Alt_1.lookahead(it, false)) return Choice_1_Alt_1.semiparse(it);

         // Separates an unexpected child, reported by its name, from running out of children,
         // which raises TdomContentEndException.
         if (it.hasNext()) throw new TdomContentException(null, it.lookahead(0).getName());
         else throw new TdomContentEndException(null);
      }

      /**
       * Dispatches on the static type Choice_1, so the visitor's overload for the abstract choice
       * is chosen; the alternatives override this.
       */
      @Override
      public void host(Visitor visitor)
      {
         visitor.visit(this);
      }


      /**
       * Dispatches the matcher's action overload for the abstract choice.
       */
      @Override
      public void identify(BaseMatcher matcher)
      {
         matcher.action(this);
      }
   }


   /**
    * Alternative 0: wraps exactly one xsl:include element.
    */
   @Undocumented
   public static class Choice_1_Alt_1
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Written by encode and matched by case 0 in Choice_1.decode and
       * Choice_1.parse(ContentMapping); changing it breaks both.
       */
      public static final int ALT_INDEX = 0;

      /**
       * The wrapped element. Every constructor assigns it, and the public one and the setters
       * route it through checkStrict.
       */
      Element_xsl_include elem_1_xsl_include;

      /**
       * Passes index 0 to the base and then stores the element through checkStrict.
       */
      public Choice_1_Alt_1(Element_xsl_include __elem_1_xsl_include)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_include);
      }

      /**
       * Used by Choice_1.parse(ContentMapping) with that mapping's alternative content. It parses
       * the include element directly and skips the checkStrict call the public constructor makes.
       */
      Choice_1_Alt_1(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_include = Element_xsl_include.parse(cmapping, extension, listener);
      }


      /**
       * Replaces the element after checkStrict; the string argument names the value for
       * checkStrict.
       */
      @Undocumented
      public void set(Element_xsl_include __elem_1_xsl_include)
      {
         elem_1_xsl_include = checkStrict("elem_1_xsl_include", __elem_1_xsl_include);
      }

      /**
       * Writes the index in the 0..10 range that Choice_1.decode reads back, then the include
       * element itself.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_include.encode(false, p_out, ext);
      }

      /**
       * Called after Choice_1.decode has consumed the index, so only the element is read here.
       */
      static Choice_1_Alt_1 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_1(
            Element_xsl_include.decode(p_in, ext));
      }

      /**
       * Adds the wrapped element itself, not this wrapper, to the snapshot.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_include);
      }


      @Undocumented
      public Element_xsl_include getElem_1_xsl_include()
      {
         return elem_1_xsl_include;
      }

      /**
       * Returns the previous element so the caller can keep or discard it; the new one passes
       * through checkStrict.
       */
      @Undocumented
      public Element_xsl_include setElem_1_xsl_include(Element_xsl_include __newElem_1_xsl_include)
      {
         Element_xsl_include __oldElem_1_xsl_include = getElem_1_xsl_include();
         elem_1_xsl_include = checkStrict("newElem_1_xsl_include", __newElem_1_xsl_include);
         return __oldElem_1_xsl_include;
      }


      /**
       * Delegates to Choice_1.parse and casts the result. If the mapping's index selects another
       * alternative, the cast throws ClassCastException.
       */
      static Choice_1_Alt_1 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_1) Choice_1.parse(cmapping, extension, listener);
      }

      /**
       * Created on first use; both newInstance forms produce this alternative through its own
       * parse methods.
       */
      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_1 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_1.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_1 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_1.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      /**
       * Created on first use; decodes only the element, with the index assumed to be already
       * consumed.
       */
      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_1 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_1.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;


      /**
       * True when the next start element is xsl:include; strict also accepts an end element.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_include.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * Parses exactly one xsl:include from the stream and wraps it through the public
       * constructor.
       */
      public static Choice_1_Alt_1 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_include __elem_1_xsl_include;
         __elem_1_xsl_include = Element_xsl_include.parse(stream, ext, listener);

         return new Choice_1_Alt_1(
            __elem_1_xsl_include
            );
      }


      /**
       * Peeks at the next child; strict also accepts an exhausted iterator.
       */
      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_include.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one xsl:include child; Element_xsl_include.semiparse decides what happens if the
       * child does not fit.
       */
      static Choice_1_Alt_1 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_include __elem_1_xsl_include;
         __elem_1_xsl_include = Element_xsl_include.semiparse(it);

         return new Choice_1_Alt_1(
            __elem_1_xsl_include
           );
      }

      /**
       * The visitor's overload for this concrete alternative is chosen.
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
   }


   /**
    * Alternative 1: wraps exactly one xsl:strip-space element.
    */
   @Undocumented
   public static class Choice_1_Alt_2
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 1 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 1;

      Element_xsl_strip_space elem_1_xsl_strip_space;

      public Choice_1_Alt_2(Element_xsl_strip_space __elem_1_xsl_strip_space)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_strip_space);
      }

      /**
       * Parses the strip-space element straight from the mapping's alternative content.
       */
      Choice_1_Alt_2(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_strip_space = Element_xsl_strip_space.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_strip_space __elem_1_xsl_strip_space)
      {
         elem_1_xsl_strip_space = checkStrict("elem_1_xsl_strip_space", __elem_1_xsl_strip_space);
      }

      /**
       * Index 1 first, then the element, mirroring Choice_1.decode.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_strip_space.encode(false, p_out, ext);
      }

      /**
       * The index has already been read by Choice_1.decode.
       */
      static Choice_1_Alt_2 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_2(
            Element_xsl_strip_space.decode(p_in, ext));
      }

      /**
       * The snapshot gets the strip-space element, not this wrapper.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_strip_space);
      }


      @Undocumented
      public Element_xsl_strip_space getElem_1_xsl_strip_space()
      {
         return elem_1_xsl_strip_space;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_strip_space setElem_1_xsl_strip_space(Element_xsl_strip_space __newElem_1_xsl_strip_space)
      {
         Element_xsl_strip_space __oldElem_1_xsl_strip_space = getElem_1_xsl_strip_space();
         elem_1_xsl_strip_space = checkStrict("newElem_1_xsl_strip_space", __newElem_1_xsl_strip_space);
         return __oldElem_1_xsl_strip_space;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 1.
       */
      static Choice_1_Alt_2 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_2) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_2 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_2.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_2 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_2.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_2 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_2.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:strip-space, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_strip_space.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:strip-space is parsed and wrapped.
       */
      public static Choice_1_Alt_2 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_strip_space __elem_1_xsl_strip_space;
         __elem_1_xsl_strip_space = Element_xsl_strip_space.parse(stream, ext, listener);

         return new Choice_1_Alt_2(
            __elem_1_xsl_strip_space
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_strip_space.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one strip-space child from the iterator.
       */
      static Choice_1_Alt_2 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_strip_space __elem_1_xsl_strip_space;
         __elem_1_xsl_strip_space = Element_xsl_strip_space.semiparse(it);

         return new Choice_1_Alt_2(
            __elem_1_xsl_strip_space
           );
      }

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
   }


   /**
    * Alternative 2: wraps exactly one xsl:preserve-space element.
    */
   @Undocumented
   public static class Choice_1_Alt_3
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 2 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 2;

      Element_xsl_preserve_space elem_1_xsl_preserve_space;

      public Choice_1_Alt_3(Element_xsl_preserve_space __elem_1_xsl_preserve_space)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_preserve_space);
      }

      /**
       * Parses the preserve-space element straight from the mapping's alternative content.
       */
      Choice_1_Alt_3(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_preserve_space = Element_xsl_preserve_space.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_preserve_space __elem_1_xsl_preserve_space)
      {
         elem_1_xsl_preserve_space = checkStrict("elem_1_xsl_preserve_space", __elem_1_xsl_preserve_space);
      }

      /**
       * Index 2 first, then the element.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_preserve_space.encode(false, p_out, ext);
      }

      /**
       * Reads only the element; the index was consumed by the caller.
       */
      static Choice_1_Alt_3 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_3(
            Element_xsl_preserve_space.decode(p_in, ext));
      }

      /**
       * The snapshot gets the preserve-space element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_preserve_space);
      }


      @Undocumented
      public Element_xsl_preserve_space getElem_1_xsl_preserve_space()
      {
         return elem_1_xsl_preserve_space;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_preserve_space setElem_1_xsl_preserve_space(Element_xsl_preserve_space __newElem_1_xsl_preserve_space)
      {
         Element_xsl_preserve_space __oldElem_1_xsl_preserve_space = getElem_1_xsl_preserve_space();
         elem_1_xsl_preserve_space = checkStrict("newElem_1_xsl_preserve_space", __newElem_1_xsl_preserve_space);
         return __oldElem_1_xsl_preserve_space;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 2.
       */
      static Choice_1_Alt_3 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_3) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_3, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_3 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_3.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_3 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_3.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_3 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_3.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:preserve-space, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_preserve_space.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:preserve-space is parsed and wrapped.
       */
      public static Choice_1_Alt_3 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_preserve_space __elem_1_xsl_preserve_space;
         __elem_1_xsl_preserve_space = Element_xsl_preserve_space.parse(stream, ext, listener);

         return new Choice_1_Alt_3(
            __elem_1_xsl_preserve_space
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_preserve_space.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one preserve-space child from the iterator.
       */
      static Choice_1_Alt_3 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_preserve_space __elem_1_xsl_preserve_space;
         __elem_1_xsl_preserve_space = Element_xsl_preserve_space.semiparse(it);

         return new Choice_1_Alt_3(
            __elem_1_xsl_preserve_space
           );
      }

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
   }


   /**
    * Alternative 3: wraps exactly one xsl:output element.
    */
   @Undocumented
   public static class Choice_1_Alt_4
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 3 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 3;

      Element_xsl_output elem_1_xsl_output;

      public Choice_1_Alt_4(Element_xsl_output __elem_1_xsl_output)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_output);
      }

      /**
       * Parses the output element straight from the mapping's alternative content.
       */
      Choice_1_Alt_4(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_output = Element_xsl_output.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_output __elem_1_xsl_output)
      {
         elem_1_xsl_output = checkStrict("elem_1_xsl_output", __elem_1_xsl_output);
      }

      /**
       * Index 3 first, then the element.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_output.encode(false, p_out, ext);
      }

      /**
       * Reads only the element; the index was consumed by the caller.
       */
      static Choice_1_Alt_4 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_4(
            Element_xsl_output.decode(p_in, ext));
      }

      /**
       * The snapshot gets the output element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_output);
      }


      @Undocumented
      public Element_xsl_output getElem_1_xsl_output()
      {
         return elem_1_xsl_output;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_output setElem_1_xsl_output(Element_xsl_output __newElem_1_xsl_output)
      {
         Element_xsl_output __oldElem_1_xsl_output = getElem_1_xsl_output();
         elem_1_xsl_output = checkStrict("newElem_1_xsl_output", __newElem_1_xsl_output);
         return __oldElem_1_xsl_output;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 3.
       */
      static Choice_1_Alt_4 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_4) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_4, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_4 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_4.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_4 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_4.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_4 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_4.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:output, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_output.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:output is parsed and wrapped.
       */
      public static Choice_1_Alt_4 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_output __elem_1_xsl_output;
         __elem_1_xsl_output = Element_xsl_output.parse(stream, ext, listener);

         return new Choice_1_Alt_4(
            __elem_1_xsl_output
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_output.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one output child from the iterator.
       */
      static Choice_1_Alt_4 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_output __elem_1_xsl_output;
         __elem_1_xsl_output = Element_xsl_output.semiparse(it);

         return new Choice_1_Alt_4(
            __elem_1_xsl_output
           );
      }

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
   }


   /**
    * Alternative 4: wraps exactly one xsl:key element.
    */
   @Undocumented
   public static class Choice_1_Alt_5
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 4 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 4;

      Element_xsl_key elem_1_xsl_key;

      public Choice_1_Alt_5(Element_xsl_key __elem_1_xsl_key)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_key);
      }

      /**
       * Parses the key element straight from the mapping's alternative content.
       */
      Choice_1_Alt_5(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_key = Element_xsl_key.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_key __elem_1_xsl_key)
      {
         elem_1_xsl_key = checkStrict("elem_1_xsl_key", __elem_1_xsl_key);
      }

      /**
       * Index 4 first, then the element.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_key.encode(false, p_out, ext);
      }

      /**
       * Reads only the element; the index was consumed by the caller.
       */
      static Choice_1_Alt_5 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_5(
            Element_xsl_key.decode(p_in, ext));
      }

      /**
       * The snapshot gets the key element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_key);
      }


      @Undocumented
      public Element_xsl_key getElem_1_xsl_key()
      {
         return elem_1_xsl_key;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_key setElem_1_xsl_key(Element_xsl_key __newElem_1_xsl_key)
      {
         Element_xsl_key __oldElem_1_xsl_key = getElem_1_xsl_key();
         elem_1_xsl_key = checkStrict("newElem_1_xsl_key", __newElem_1_xsl_key);
         return __oldElem_1_xsl_key;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 4.
       */
      static Choice_1_Alt_5 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_5) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_5, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_5 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_5.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_5 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_5.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_5 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_5.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomAttributeException> decodeClosure;


      /**
       * Tests xsl:key before the strict end-element test, unlike the other alternatives. Both
       * tests are combined by OR, so the result is the same.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (Element_xsl_key.lookahead(stream, ext, false)) return true;
         if (strict && stream.lookaheadEndElement()) return true;


         return false;
      }

      /**
       * One xsl:key is parsed and wrapped.
       */
      public static Choice_1_Alt_5 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_key __elem_1_xsl_key;
         __elem_1_xsl_key = Element_xsl_key.parse(stream, ext, listener);

         return new Choice_1_Alt_5(
            __elem_1_xsl_key
            );
      }


      /**
       * Same two tests as the stream form, in the same order; an exhausted iterator counts only
       * when strict is set.
       */
      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (Element_xsl_key.lookahead(it, false)) return true;
         if (strict && !it.hasNext()) return true;

         return false;
      }

      /**
       * Consumes one key child from the iterator.
       */
      static Choice_1_Alt_5 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_key __elem_1_xsl_key;
         __elem_1_xsl_key = Element_xsl_key.semiparse(it);

         return new Choice_1_Alt_5(
            __elem_1_xsl_key
           );
      }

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
   }


   /**
    * Alternative 5: wraps exactly one xsl:decimal-format element.
    */
   @Undocumented
   public static class Choice_1_Alt_6
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 5 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 5;

      Element_xsl_decimal_format elem_1_xsl_decimal_format;

      public Choice_1_Alt_6(Element_xsl_decimal_format __elem_1_xsl_decimal_format)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_decimal_format);
      }

      /**
       * Parses the decimal-format element straight from the mapping's alternative content.
       */
      Choice_1_Alt_6(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_decimal_format = Element_xsl_decimal_format.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_decimal_format __elem_1_xsl_decimal_format)
      {
         elem_1_xsl_decimal_format = checkStrict("elem_1_xsl_decimal_format", __elem_1_xsl_decimal_format);
      }

      /**
       * Index 5 first, then the element.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_decimal_format.encode(false, p_out, ext);
      }

      /**
       * Reads only the element; the index was consumed by the caller.
       */
      static Choice_1_Alt_6 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_6(
            Element_xsl_decimal_format.decode(p_in, ext));
      }

      /**
       * The snapshot gets the decimal-format element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_decimal_format);
      }


      @Undocumented
      public Element_xsl_decimal_format getElem_1_xsl_decimal_format()
      {
         return elem_1_xsl_decimal_format;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_decimal_format setElem_1_xsl_decimal_format(Element_xsl_decimal_format __newElem_1_xsl_decimal_format)
      {
         Element_xsl_decimal_format __oldElem_1_xsl_decimal_format = getElem_1_xsl_decimal_format();
         elem_1_xsl_decimal_format = checkStrict("newElem_1_xsl_decimal_format", __newElem_1_xsl_decimal_format);
         return __oldElem_1_xsl_decimal_format;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 5.
       */
      static Choice_1_Alt_6 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_6) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_6, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_6 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_6.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_6 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_6.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_6 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_6.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:decimal-format, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_decimal_format.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:decimal-format is parsed and wrapped.
       */
      public static Choice_1_Alt_6 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_decimal_format __elem_1_xsl_decimal_format;
         __elem_1_xsl_decimal_format = Element_xsl_decimal_format.parse(stream, ext, listener);

         return new Choice_1_Alt_6(
            __elem_1_xsl_decimal_format
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_decimal_format.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one decimal-format child from the iterator.
       */
      static Choice_1_Alt_6 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_decimal_format __elem_1_xsl_decimal_format;
         __elem_1_xsl_decimal_format = Element_xsl_decimal_format.semiparse(it);

         return new Choice_1_Alt_6(
            __elem_1_xsl_decimal_format
           );
      }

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
   }


   /**
    * Alternative 6: wraps exactly one xsl:attribute-set element.
    */
   @Undocumented
   public static class Choice_1_Alt_7
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 6 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 6;

      Element_xsl_attribute_set elem_1_xsl_attribute_set;

      public Choice_1_Alt_7(Element_xsl_attribute_set __elem_1_xsl_attribute_set)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_attribute_set);
      }

      /**
       * Parses the attribute-set element straight from the mapping's alternative content.
       */
      Choice_1_Alt_7(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_attribute_set = Element_xsl_attribute_set.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_attribute_set __elem_1_xsl_attribute_set)
      {
         elem_1_xsl_attribute_set = checkStrict("elem_1_xsl_attribute_set", __elem_1_xsl_attribute_set);
      }

      /**
       * Index 6 first, then the element.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_attribute_set.encode(false, p_out, ext);
      }

      /**
       * Reads only the element; the index was consumed by the caller.
       */
      static Choice_1_Alt_7 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_7(
            Element_xsl_attribute_set.decode(p_in, ext));
      }

      /**
       * The snapshot gets the attribute-set element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_attribute_set);
      }


      @Undocumented
      public Element_xsl_attribute_set getElem_1_xsl_attribute_set()
      {
         return elem_1_xsl_attribute_set;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_attribute_set setElem_1_xsl_attribute_set(Element_xsl_attribute_set __newElem_1_xsl_attribute_set)
      {
         Element_xsl_attribute_set __oldElem_1_xsl_attribute_set = getElem_1_xsl_attribute_set();
         elem_1_xsl_attribute_set = checkStrict("newElem_1_xsl_attribute_set", __newElem_1_xsl_attribute_set);
         return __oldElem_1_xsl_attribute_set;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 6.
       */
      static Choice_1_Alt_7 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_7) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_7, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_7 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_7.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_7 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_7.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_7, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_7 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_7.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:attribute-set, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_attribute_set.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:attribute-set is parsed and wrapped.
       */
      public static Choice_1_Alt_7 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_attribute_set __elem_1_xsl_attribute_set;
         __elem_1_xsl_attribute_set = Element_xsl_attribute_set.parse(stream, ext, listener);

         return new Choice_1_Alt_7(
            __elem_1_xsl_attribute_set
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_attribute_set.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one attribute-set child from the iterator.
       */
      static Choice_1_Alt_7 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_attribute_set __elem_1_xsl_attribute_set;
         __elem_1_xsl_attribute_set = Element_xsl_attribute_set.semiparse(it);

         return new Choice_1_Alt_7(
            __elem_1_xsl_attribute_set
           );
      }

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
   }


   /**
    * Alternative 7: wraps exactly one xsl:variable element.
    */
   @Undocumented
   public static class Choice_1_Alt_8
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 7 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 7;

      Element_xsl_variable elem_1_xsl_variable;

      public Choice_1_Alt_8(Element_xsl_variable __elem_1_xsl_variable)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_variable);
      }

      /**
       * Parses the variable element straight from the mapping's alternative content.
       */
      Choice_1_Alt_8(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_variable = Element_xsl_variable.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_variable __elem_1_xsl_variable)
      {
         elem_1_xsl_variable = checkStrict("elem_1_xsl_variable", __elem_1_xsl_variable);
      }

      /**
       * Index 7 first, then the element.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_variable.encode(false, p_out, ext);
      }

      /**
       * Reads only the element; the index was consumed by the caller.
       */
      static Choice_1_Alt_8 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_8(
            Element_xsl_variable.decode(p_in, ext));
      }

      /**
       * The snapshot gets the variable element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_variable);
      }


      @Undocumented
      public Element_xsl_variable getElem_1_xsl_variable()
      {
         return elem_1_xsl_variable;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_variable setElem_1_xsl_variable(Element_xsl_variable __newElem_1_xsl_variable)
      {
         Element_xsl_variable __oldElem_1_xsl_variable = getElem_1_xsl_variable();
         elem_1_xsl_variable = checkStrict("newElem_1_xsl_variable", __newElem_1_xsl_variable);
         return __oldElem_1_xsl_variable;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 7.
       */
      static Choice_1_Alt_8 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_8) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_8, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_8 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_8.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_8 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_8.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_8, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_8 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_8.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:variable, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_variable.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:variable is parsed and wrapped.
       */
      public static Choice_1_Alt_8 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_variable __elem_1_xsl_variable;
         __elem_1_xsl_variable = Element_xsl_variable.parse(stream, ext, listener);

         return new Choice_1_Alt_8(
            __elem_1_xsl_variable
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_variable.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one variable child from the iterator.
       */
      static Choice_1_Alt_8 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_variable __elem_1_xsl_variable;
         __elem_1_xsl_variable = Element_xsl_variable.semiparse(it);

         return new Choice_1_Alt_8(
            __elem_1_xsl_variable
           );
      }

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
   }


   /**
    * Alternative 8: wraps exactly one xsl:param element.
    */
   @Undocumented
   public static class Choice_1_Alt_9
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 8 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 8;

      Element_xsl_param elem_1_xsl_param;

      public Choice_1_Alt_9(Element_xsl_param __elem_1_xsl_param)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_param);
      }

      /**
       * Parses the param element straight from the mapping's alternative content.
       */
      Choice_1_Alt_9(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_param = Element_xsl_param.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_param __elem_1_xsl_param)
      {
         elem_1_xsl_param = checkStrict("elem_1_xsl_param", __elem_1_xsl_param);
      }

      /**
       * Index 8 first, then the element.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_param.encode(false, p_out, ext);
      }

      /**
       * Reads only the element; the index was consumed by the caller.
       */
      static Choice_1_Alt_9 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_9(
            Element_xsl_param.decode(p_in, ext));
      }

      /**
       * The snapshot gets the param element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_param);
      }


      @Undocumented
      public Element_xsl_param getElem_1_xsl_param()
      {
         return elem_1_xsl_param;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_param setElem_1_xsl_param(Element_xsl_param __newElem_1_xsl_param)
      {
         Element_xsl_param __oldElem_1_xsl_param = getElem_1_xsl_param();
         elem_1_xsl_param = checkStrict("newElem_1_xsl_param", __newElem_1_xsl_param);
         return __oldElem_1_xsl_param;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 8.
       */
      static Choice_1_Alt_9 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_9) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_9, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_9 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_9.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_9 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_9.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_9, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_9 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_9.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:param, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_param.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:param is parsed and wrapped.
       */
      public static Choice_1_Alt_9 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_param __elem_1_xsl_param;
         __elem_1_xsl_param = Element_xsl_param.parse(stream, ext, listener);

         return new Choice_1_Alt_9(
            __elem_1_xsl_param
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_param.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one param child from the iterator.
       */
      static Choice_1_Alt_9 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_param __elem_1_xsl_param;
         __elem_1_xsl_param = Element_xsl_param.semiparse(it);

         return new Choice_1_Alt_9(
            __elem_1_xsl_param
           );
      }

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
   }


   /**
    * Alternative 9: wraps exactly one xsl:template element.
    */
   @Undocumented
   public static class Choice_1_Alt_10
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * Must agree with case 9 in Choice_1.decode and Choice_1.parse(ContentMapping).
       */
      public static final int ALT_INDEX = 9;

      Element_xsl_template elem_1_xsl_template;

      public Choice_1_Alt_10(Element_xsl_template __elem_1_xsl_template)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_template);
      }

      /**
       * Parses the template element straight from the mapping's alternative content.
       */
      Choice_1_Alt_10(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_template = Element_xsl_template.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_template __elem_1_xsl_template)
      {
         elem_1_xsl_template = checkStrict("elem_1_xsl_template", __elem_1_xsl_template);
      }

      /**
       * Index 9 first, then the template.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_template.encode(false, p_out, ext);
      }

      /**
       * Reads only the template; the index was consumed by the caller.
       */
      static Choice_1_Alt_10 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_10(
            Element_xsl_template.decode(p_in, ext));
      }

      /**
       * The snapshot gets the template element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_template);
      }


      @Undocumented
      public Element_xsl_template getElem_1_xsl_template()
      {
         return elem_1_xsl_template;
      }

      /**
       * Returns the replaced template; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_template setElem_1_xsl_template(Element_xsl_template __newElem_1_xsl_template)
      {
         Element_xsl_template __oldElem_1_xsl_template = getElem_1_xsl_template();
         elem_1_xsl_template = checkStrict("newElem_1_xsl_template", __newElem_1_xsl_template);
         return __oldElem_1_xsl_template;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 9.
       */
      static Choice_1_Alt_10 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_10) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_10, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_10 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_10.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_10 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_10.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_10, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_10, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_10 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_10.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_10, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:template, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_template.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:template is parsed and wrapped.
       */
      public static Choice_1_Alt_10 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_template __elem_1_xsl_template;
         __elem_1_xsl_template = Element_xsl_template.parse(stream, ext, listener);

         return new Choice_1_Alt_10(
            __elem_1_xsl_template
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_template.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one template child from the iterator.
       */
      static Choice_1_Alt_10 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_template __elem_1_xsl_template;
         __elem_1_xsl_template = Element_xsl_template.semiparse(it);

         return new Choice_1_Alt_10(
            __elem_1_xsl_template
           );
      }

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
   }


   /**
    * Alternative 10, the last one: wraps exactly one xsl:namespace-alias element.
    */
   @Undocumented
   public static class Choice_1_Alt_11
      extends Choice_1
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {

      /**
       * The upper bound 10 of the writeInt and readInt ranges equals this index, so adding an
       * alternative means widening those ranges.
       */
      public static final int ALT_INDEX = 10;

      Element_xsl_namespace_alias elem_1_xsl_namespace_alias;

      public Choice_1_Alt_11(Element_xsl_namespace_alias __elem_1_xsl_namespace_alias)
      {
         super(ALT_INDEX);
         set(__elem_1_xsl_namespace_alias);
      }

      /**
       * Parses the namespace-alias element straight from the mapping's alternative content.
       */
      Choice_1_Alt_11(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         super(ALT_INDEX);
         int i = 0;

         elem_1_xsl_namespace_alias = Element_xsl_namespace_alias.parse(cmapping, extension, listener);
      }


      @Undocumented
      public void set(Element_xsl_namespace_alias __elem_1_xsl_namespace_alias)
      {
         elem_1_xsl_namespace_alias = checkStrict("elem_1_xsl_namespace_alias", __elem_1_xsl_namespace_alias);
      }

      /**
       * Index 10 first, then the element.
       */
      @Override
      public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
      {
         p_out.writeInt(ALT_INDEX, 0, 10);
         elem_1_xsl_namespace_alias.encode(false, p_out, ext);
      }

      /**
       * Reads only the element; the index was consumed by the caller.
       */
      static Choice_1_Alt_11 decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
      {
         return new Choice_1_Alt_11(
            Element_xsl_namespace_alias.decode(p_in, ext));
      }

      /**
       * The snapshot gets the namespace-alias element itself.
       */
      @Override
      public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
      {
         v.add(elem_1_xsl_namespace_alias);
      }


      @Undocumented
      public Element_xsl_namespace_alias getElem_1_xsl_namespace_alias()
      {
         return elem_1_xsl_namespace_alias;
      }

      /**
       * Returns the replaced element; the new one passes checkStrict.
       */
      @Undocumented
      public Element_xsl_namespace_alias setElem_1_xsl_namespace_alias(Element_xsl_namespace_alias __newElem_1_xsl_namespace_alias)
      {
         Element_xsl_namespace_alias __oldElem_1_xsl_namespace_alias = getElem_1_xsl_namespace_alias();
         elem_1_xsl_namespace_alias = checkStrict("newElem_1_xsl_namespace_alias", __newElem_1_xsl_namespace_alias);
         return __oldElem_1_xsl_namespace_alias;
      }


      /**
       * The cast fails with ClassCastException if the mapping's index is not 10.
       */
      static Choice_1_Alt_11 parse(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
      {
         return (Choice_1_Alt_11) Choice_1.parse(cmapping, extension, listener);
      }

      static TypedContent.ParsingConstructor<? extends Choice_1_Alt_11, Element, Extension, TdomAttributeException> getParseClosure()
      {
         if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_11, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_11 newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_11.parse(cmapping, extension, listener);
            }

            @Override
            public Choice_1_Alt_11 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
            {
               return Choice_1_Alt_11.parse(stream, extension, listener);
            }
         };
         return parseClosure;
      }

      static TypedContent.DecodingConstructor<? extends Choice_1_Alt_11, Extension, TdomAttributeException> getDecodeClosure()
      {
         if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_11, Extension, TdomAttributeException>()
         {

            @Override
            public Choice_1_Alt_11 newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
            {
               return Choice_1_Alt_11.decode(p_in, extension);
            }

         };
         return decodeClosure;
      }

      static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_11, Element, Extension, TdomAttributeException> parseClosure;
      static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_11, Extension, TdomAttributeException> decodeClosure;


      /**
       * Matches only a starting xsl:namespace-alias, or an end element when strict.
       */
      static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
      {
         if (strict && stream.lookaheadEndElement()) return true;

         if (Element_xsl_namespace_alias.lookahead(stream, ext, false)) return true;

         return false;
      }

      /**
       * One xsl:namespace-alias is parsed and wrapped. Choice_1.parse tries this alternative
       * first.
       */
      public static Choice_1_Alt_11 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         Element_xsl_namespace_alias __elem_1_xsl_namespace_alias;
         __elem_1_xsl_namespace_alias = Element_xsl_namespace_alias.parse(stream, ext, listener);

         return new Choice_1_Alt_11(
            __elem_1_xsl_namespace_alias
            );
      }


      static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
      {
         if (strict && !it.hasNext()) return true;

         if (Element_xsl_namespace_alias.lookahead(it, false)) return true;

         return false;
      }

      /**
       * Consumes one namespace-alias child from the iterator.
       */
      static Choice_1_Alt_11 semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
      {
         Element_xsl_namespace_alias __elem_1_xsl_namespace_alias;
         __elem_1_xsl_namespace_alias = Element_xsl_namespace_alias.semiparse(it);

         return new Choice_1_Alt_11(
            __elem_1_xsl_namespace_alias
           );
      }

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
   }

   /**
    * Each attribute field starts at its class's shared sentinel. Parsing or decoding replaces it,
    * and the get methods swap in a fresh instance before handing it out.
    */
   private Attr_extension_element_prefixes attr_extension_element_prefixes = Attr_extension_element_prefixes.unspecified;

   private Attr_xml_id attr_xml_id = Attr_xml_id.unspecified;

   private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

   private Attr_exclude_result_prefixes attr_exclude_result_prefixes = Attr_exclude_result_prefixes.unspecified;

   /**
    * Starts unspecified, so any path that never assigns it fails checkRequiredAttrs.
    */
   private Attr_version attr_version = Attr_version.unspecified;

   /**
    * Leading xsl:import children. The content, encoding and snapshot all place them before the
    * choices.
    */
   Element_xsl_import[] elems_1_xsl_import;
   /**
    * Top-level declarations following the imports, each wrapped in its Choice_1 alternative.
    */
   Choice_1[] choices_1;

   /**
    * Qualified tag text using the xsl prefix.
    */
   public static final String TAG_NAME = "xsl:stylesheet";

   public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

   static final String prefix = "xsl";

   static final String localName = "stylesheet";

   /**
    * Namespace name passed to super(name) and matched by the stream lookahead, matchStartElement
    * and matchEndElement.
    */
   public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


   /**
    * Runs the initAttrs hook, turning a syntax error into one that carries this element as
    * context, then the initAttrsSafe hook, then sets the children, then checks for version. With
    * the empty hooks, version stays unspecified and the final check throws; parse and decode avoid
    * this by overriding initAttrs in anonymous subclasses.
    */
   @Undocumented
   public Element_xsl_stylesheet(Element_xsl_import[] __elems_1_xsl_import, Choice_1 ... __choices_1)
      throws TdomAttributeMissingException, TdomAttributeSyntaxException
   {
      super(name);

      try
      {
         // Empty unless a subclass overrides it; it must run before checkRequiredAttrs because it
         // is the only step here that can install version.
         initAttrs();
      }
      catch (TdomAttributeSyntaxException sae)
      {
         // Adds this element as context before rethrowing, since the attribute code raised it
         // without one.
         sae.setContext(this);
         throw sae;
      }

      initAttrsSafe();

      set(__elems_1_xsl_import, __choices_1);

      checkRequiredAttrs();
   }



   /**
    * DOM path: reads the attributes from the DOM element and parses the children through the
    * content mapping, then throws TdomAttributeMissingException if version is absent.
    */
   private Element_xsl_stylesheet(
      org.w3c.dom.Element dom,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
   {
      super(dom);

      // Maps the DOM children onto the content model. Slot 0 holds the imports and slot 1 the
      // choices, so the two i++ reads below must stay in this order.
      ContentMapping cmapping = DTD.dtd.parseContent(dom);
      int i = 0;

      // Each from call falls back to the class sentinel when the DOM element lacks that attribute.
      attr_extension_element_prefixes = Attr_extension_element_prefixes.from(dom);

      attr_xml_id = Attr_xml_id.from(dom);

      attr_xml_space = Attr_xml_space.from(dom);

      attr_exclude_result_prefixes = Attr_exclude_result_prefixes.from(dom);

      attr_version = Attr_version.from(dom);

      // The first content slot gives an array of imports, possibly empty.
      elems_1_xsl_import = TypedElement.parseStar(Element_xsl_import.getParseClosure(), cmapping.getElem(i++), extension, listener, Element_xsl_import.class);
      // The second content slot gives the choices, each parsed through Choice_1's content-mapping
      // parse.
      choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(), cmapping.getElem(i++), extension, listener, Choice_1.class);

      checkRequiredAttrs();
   }


   /**
    * extractElement pulls the DOM element out of the mapping, and the DOM constructor then does
    * all the work.
    */
   Element_xsl_stylesheet(
         ContentMapping cmapping,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException, TdomAttributeException
   {
      this(extractElement(cmapping), extension, // invokes this(dom, ...)
            listener);
   }



   /**
    * Skips initAttrs and its error handling and runs only the initAttrsSafe hook; the safeValues
    * argument serves only to select this overload. As with the first constructor, the final check
    * throws unless a hook set version.
    */
   public Element_xsl_stylesheet(TypedAttribute.SafeValues safeValues, Element_xsl_import[] __elems_1_xsl_import, Choice_1 ... __choices_1)
      throws TdomAttributeMissingException
   {
      super(name);

      initAttrsSafe();
      set(__elems_1_xsl_import, __choices_1);

      checkRequiredAttrs();
   }


   /**
    * Consumes the children in content order: all leading xsl:import elements, then all top-level
    * choices. A child left over breaks that order and raises TdomContentException with its name.
    * For example, children (template, import) give no imports and one template choice, and the
    * remaining import then triggers the exception. preAtts only selects this overload, and no
    * attribute is touched.
    */
   @SafeVarargs
   private Element_xsl_stylesheet(TypedAttribute.__PreAtts preAtts, Element ... children) throws TdomContentException
   {
      super(name);



      // A single iterator is shared by both semiparseStar calls, so the choices start exactly
      // where the imports stopped.
      Iterators.MultipleLookaheadIterator<? extends Element> it = new Iterators.MultipleLookaheadIterator<Element>(children);

      set(Element_xsl_import.semiparseStar(it), Choice_1.semiparseStar(it));

      // Anything still unread fits neither group, so it is rejected by name.
      if (it.hasNext())
      {
         throw new TdomContentException(null, it.next().getName());
      }
   }




   /**
    * Semiparsing path with an optional SAX attribute list. The content is consumed first, and the
    * attributes are applied afterwards.
    */
   @SafeVarargs
   @SemiparsingConstructor
   @Undocumented
   public Element_xsl_stylesheet(
      @Opt Attributes atts,
      Element ... children) throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
   {
      // A content error therefore surfaces before any attribute is read.
      this(TypedAttribute.__preAtts, children);

      // A null list skips this step, so version stays unspecified unless a hook sets it, and the
      // final check then throws.
      if (atts != null)
         initAttrsSafe(null, null, atts);

      try
      {
         // Subclass hook; a syntax error from it gets this element as context.
         initAttrs();
      }
      catch (TdomAttributeSyntaxException sae)
      {
         sae.setContext(this);
         throw sae;
      }

      initAttrsSafe();

      checkRequiredAttrs();
   }


   /**
    * Children only: no attribute source is applied, so all five attributes stay at their
    * sentinels, and checkRequiredAttrs throws TdomAttributeMissingException for the missing
    * version.
    */
   @SafeVarargs
   @Undocumented
   public Element_xsl_stylesheet(
      Element ... children) throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
   {
      this(TypedAttribute.__preAtts, children);

      checkRequiredAttrs();

   }


   /**
    * Clones both arrays before checkStar, so later changes to the caller's arrays do not reach
    * this element. A null array fails at clone with NullPointerException.
    */
   @Undocumented
   public void set(Element_xsl_import[] __elems_1_xsl_import, Choice_1 ... __choices_1)
   {
      __elems_1_xsl_import = __elems_1_xsl_import.clone();

      elems_1_xsl_import = checkStar("elems_1_xsl_import", __elems_1_xsl_import);
      choices_1 = checkStar("choices_1", __choices_1.clone());
   }

   /**
    * Writes the five attributes, then the imports, then the choices. decode reads five attributes
    * and the two groups in exactly this order, so adding or reordering an attribute means changing
    * both.
    */
   @Override
   public final void encode(EncodingOutputStream p_out, Extension ext) throws IOException
   {
      // The encoder wraps the output stream for the attribute writes that follow.
      TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(p_out);


      encoder.encode(attr_extension_element_prefixes, ext);


      encoder.encode(attr_xml_id, ext);


      encoder.encode(attr_xml_space, ext);


      encoder.encode(attr_exclude_result_prefixes, ext);


      encoder.encode(attr_version, ext);
      // The imports are written with encodeStar before the choices.
      encodeStar(false, elems_1_xsl_import, p_out, ext);
      // Each choice writes its own alternative index before its element.
      encodeStar(false, choices_1, p_out, ext);
   }

   static Element_xsl_stylesheet decode(DecodingInputStream p_in, Extension ext) throws TdomContentException, IOException, TdomAttributeException
   {
      // Decodes the attributes and the two child groups in the same order encode wrote them and
      // builds the element through the public constructor, whose overridden initAttrs applies them.
      final Attributes atts = new TypedElement.AttributeDecoder(p_in).decode(5);
      // Imports are decoded before choices because encode wrote them in that order; the casts turn
      // decodeStar's results into the typed arrays.
      return new Element_xsl_stylesheet(
      (Element_xsl_import[])decodeStar(Element_xsl_import.getDecodeClosure(), p_in, ext, Element_xsl_import.class),
      (Choice_1[])decodeStar(Choice_1.getDecodeClosure(), p_in, ext, Choice_1.class))
         {
            @Override
            protected void initAttrs()
            {
               // atts is captured from the enclosing method. If the stream held no version, the
               // constructor's checkRequiredAttrs throws TdomAttributeMissingException.
               initAttrsSafe(null, null, atts);
            }
         };
   }

   /**
    * Imports are added directly, while each choice adds its one wrapped element through its own
    * override. The list therefore holds plain elements in content order, with no choice wrappers.
    */
   @Override
   public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> v)
   {
      for (Element_xsl_import child : elems_1_xsl_import)
      {
         v.add(child);
      }
      for (Choice_1 child : choices_1)
      {
         child.__dumpElementSnapshot(v);
      }
   }


   /**
    * Returns the fixed index 10 that the iterator lookahead and semiparse compare against.
    */
   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   /**
    * The attribute, represented as an object; instantiated if unspecified.
    */
   @Undocumented
   public final Attr_extension_element_prefixes getAttr_extension_element_prefixes()
   {
      // Identity test against the shared sentinel. On the first call for an absent attribute, a
      // fresh instance owned by this element is installed, so changes made through it never reach
      // the sentinel shared by all elements.
      if (attr_extension_element_prefixes == Attr_extension_element_prefixes.unspecified)
         attr_extension_element_prefixes = new Attr_extension_element_prefixes();

      return attr_extension_element_prefixes;
   }


   /**
    * Just read, do not instantiate.
    */
   @Undocumented
   public final Attr_extension_element_prefixes readAttr_extension_element_prefixes()
   {
      // May return the shared sentinel; changing that object would affect every element still
      // pointing at it.
      return attr_extension_element_prefixes;
   }






   /**
    * The reserved attribute 'id' from the XML namespace, represented as an object;
    * instantiated if unspecified.
    */
   @Undocumented
   public final Attr_xml_id getAttr_xml_id()
   {
      // Same replacement: the shared xml:id sentinel is exchanged for a fresh instance before it
      // is handed out.
      if (attr_xml_id == Attr_xml_id.unspecified) attr_xml_id = new Attr_xml_id();

      return attr_xml_id;
   }


   /**
    * Just read, do not instantiate.
    */
   @Undocumented
   public final Attr_xml_id readAttr_xml_id()
   {
      // May return the shared sentinel without replacing it.
      return attr_xml_id;
   }




   /**
    * The attribute, represented as an object; instantiated if unspecified.
    */
   @Undocumented
   public final Attr_xml_space getAttr_xml_space()
   {
      // Replaces the shared xml:space sentinel with a fresh instance before returning.
      if (attr_xml_space == Attr_xml_space.unspecified) attr_xml_space = new Attr_xml_space();

      return attr_xml_space;
   }


   /**
    * Just read, do not instantiate.
    */
   @Undocumented
   public final Attr_xml_space readAttr_xml_space()
   {
      // May return the shared sentinel without replacing it.
      return attr_xml_space;
   }




   /**
    * The attribute, represented as an object; instantiated if unspecified.
    */
   @Undocumented
   public final Attr_exclude_result_prefixes getAttr_exclude_result_prefixes()
   {
      // Replaces the shared exclude-result-prefixes sentinel with a fresh instance before
      // returning.
      if (attr_exclude_result_prefixes == Attr_exclude_result_prefixes.unspecified)
         attr_exclude_result_prefixes = new Attr_exclude_result_prefixes();

      return attr_exclude_result_prefixes;
   }


   /**
    * Just read, do not instantiate.
    */
   @Undocumented
   public final Attr_exclude_result_prefixes readAttr_exclude_result_prefixes()
   {
      // May return the shared sentinel without replacing it.
      return attr_exclude_result_prefixes;
   }




   /**
    * The mandatory attribute, represented as an object.
    */
   @Undocumented
   public final Attr_version getAttr_version()
   {
      // Same replacement as for the optional attributes, although version is required. The
      // instance created here comes from the no-argument constructor.
      if (attr_version == Attr_version.unspecified) attr_version = new Attr_version();

      return attr_version;
   }


   /**
    * Just read, do not instantiate.
    */
   @Undocumented
   public final Attr_version readAttr_version()
   {
      // Returns the sentinel if version was never supplied; readers can compare against
      // Attr_version.unspecified.
      return attr_version;
   }


   /**
    * A new array on each call, in the same order as encode and getInterfaceInfo. Absent attributes
    * appear as their sentinels and not as nulls.
    */
   @Override
   protected TypedAttribute[] __getAllAttrs()
   {
      return new TypedAttribute[]{
         attr_extension_element_prefixes,
         attr_xml_id,
         attr_xml_space,
         attr_exclude_result_prefixes,
         attr_version,
         };
   }


   /**
    * Returns the internal array without a copy, so writes through it bypass the checkStrict and
    * checkStar checks.
    */
   @Undocumented
   public Element_xsl_import[] getElems_1_xsl_import()
   {
      return elems_1_xsl_import;
   }


   /**
    * An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
    */
   @Undocumented
   public Element_xsl_import getElem_1_xsl_import(int i)
   {
      return elems_1_xsl_import[i];
   }


   public int countElems_1_xsl_import()
   {
      return elems_1_xsl_import.length;
   }


   /**
    * Calls visitor.visit directly on each import, in array order.
    */
   @Undocumented
   public void visitElems_1_xsl_import(Visitor visitor)
   {
      for (int i = 0; i < elems_1_xsl_import.length; i++)
      {
         visitor.visit(elems_1_xsl_import[i]);
      }
   }


   /**
    * Reads the old element first, so a bad index throws before anything changes; the new element
    * passes checkStrict.
    */
   @Undocumented
   public Element_xsl_import setElem_1_xsl_import(int i, Element_xsl_import newElem)
   {
      Element_xsl_import oldElem = getElem_1_xsl_import(i);
      elems_1_xsl_import[i] = checkStrict("newElem_1_xsl_import", newElem);
      return oldElem;
   }


   /**
    * Stores a checked clone of the arguments and returns the previous array itself.
    */
   @Undocumented
   public Element_xsl_import[] setElems_1_xsl_import(Element_xsl_import ... newElems)
   {
      Element_xsl_import[] old = elems_1_xsl_import;
      elems_1_xsl_import = checkStar("newElems_1_xsl_import", newElems.clone());
      return old;
   }


   /**
    * Returns the internal array without a copy.
    */
   @Undocumented
   public Choice_1[] getChoices_1()
   {
      return choices_1;
   }


   /**
    * An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
    */
   @Undocumented
   public Choice_1 getChoice_1(int i)
   {
      return choices_1[i];
   }


   public int countChoices_1()
   {
      return choices_1.length;
   }


   /**
    * The argument's static type is Choice_1, so Java resolves the visitor's Choice_1 overload and
    * not an overload for a specific alternative.
    */
   @Undocumented
   public void visitChoices_1(Visitor visitor)
   {
      for (int i = 0; i < choices_1.length; i++)
      {
         visitor.visit(choices_1[i]);
      }
   }


   /**
    * Reads the old choice first, so a bad index throws before anything changes; the new choice
    * passes checkStrict.
    */
   @Undocumented
   public Choice_1 setChoice_1(int i, Choice_1 newElem)
   {
      Choice_1 oldElem = getChoice_1(i);
      choices_1[i] = checkStrict("newChoice_1", newElem);
      return oldElem;
   }


   /**
    * Stores a checked clone of the arguments and returns the previous array itself.
    */
   @Undocumented
   public Choice_1[] setChoices_1(Choice_1 ... newElems)
   {
      Choice_1[] old = choices_1;
      choices_1 = checkStar("newChoices_1", newElems.clone());
      return old;
   }


   /**
    * DOM entry point; builds the element through the private DOM constructor.
    */
   static Element_xsl_stylesheet parse(
      org.w3c.dom.Element dom,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
   {
      return new Element_xsl_stylesheet(dom, extension, listener);
   }

   /**
    * Content-mapping entry point used by the parsing closure.
    */
   static Element_xsl_stylesheet parse(
      ContentMapping cmapping,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
   {
      return new Element_xsl_stylesheet(cmapping, extension, listener);
   }

   /**
    * Created on first use and reused. Its stream form calls the SAX parse below, and its mapping
    * form calls the content-mapping parse.
    */
   static TypedContent.ParsingConstructor<? extends Element_xsl_stylesheet, Element, Extension, TdomAttributeException> getParseClosure()
   {
      if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_xsl_stylesheet, Element, Extension, TdomAttributeException>()
      {

         @Override
         public Element_xsl_stylesheet newInstance(ContentMapping cmapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
         {
            return Element_xsl_stylesheet.parse(cmapping, extension, listener);
         }

         @Override
         public Element_xsl_stylesheet newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
         {
            return Element_xsl_stylesheet.parse(stream, extension, listener);
         }
      };
      return parseClosure;
   }

   /**
    * Created on first use and reused; forwards to decode.
    */
   static TypedContent.DecodingConstructor<? extends Element_xsl_stylesheet, Extension, TdomAttributeException> getDecodeClosure()
   {
      if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_stylesheet, Extension, TdomAttributeException>()
      {

         @Override
         public Element_xsl_stylesheet newInstance(DecodingInputStream p_in, Extension extension) throws TdomContentException, IOException, TdomAttributeException
         {
            return Element_xsl_stylesheet.decode(p_in, extension);
         }

      };
      return decodeClosure;
   }

   /**
    * Lazily filled caches for the two closures, null until their getter first runs.
    */
   static private TypedContent.ParsingConstructor<? extends Element_xsl_stylesheet, Element, Extension, TdomAttributeException> parseClosure;
   static private TypedContent.DecodingConstructor<? extends Element_xsl_stylesheet, Extension, TdomAttributeException> decodeClosure;


   /**
    * Replaces all five attribute fields from a SAX attribute list, and each absent attribute
    * becomes its class's sentinel. A second call therefore also clears attributes missing from the
    * new list.
    */
   @Override
   protected void initAttrs(Attributes atts)
   {
      attr_extension_element_prefixes = Attr_extension_element_prefixes.from(atts);

      attr_xml_id = Attr_xml_id.from(atts);

      attr_xml_space = Attr_xml_space.from(atts);

      attr_exclude_result_prefixes = Attr_exclude_result_prefixes.from(atts);

      attr_version = Attr_version.from(atts);
   }

   /**
    * Parses stylesheet elements while the next event starts one; the result can be an empty array.
    */
   static Element_xsl_stylesheet[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      List<Element_xsl_stylesheet> ll = new ArrayList<Element_xsl_stylesheet>();

      while (lookahead(stream, ext, false))
      {
         ll.add(Element_xsl_stylesheet.parse(stream, ext, listener));
      }

      return ll.toArray(new Element_xsl_stylesheet[ll.size()]);
   }

   /**
    * Parses once before checking, so at least one stylesheet element is required.
    */
   static Element_xsl_stylesheet[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      List<Element_xsl_stylesheet> ll = new ArrayList<Element_xsl_stylesheet>();

      do
      {
         ll.add(Element_xsl_stylesheet.parse(stream, ext, listener));
      }
      while (lookahead(stream, ext, false));

      return ll.toArray(new Element_xsl_stylesheet[ll.size()]);
   }

   /**
    * Returns null when the next event does not start xsl:stylesheet.
    */
   static Element_xsl_stylesheet parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      if (lookahead(stream, ext, false))
      {
         return Element_xsl_stylesheet.parse(stream, ext, listener);
      }
      else return null;
   }

   /**
    * Ignores strict and ext. It is true only when the next event starts an element with this
    * namespace name.
    */
   static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
   {
      if (stream.lookaheadStartElement(name)) return true;

      return false;
   }

   /**
    * Reads one complete xsl:stylesheet from the event stream. It takes the start tag's attributes
    * and locations, reads the imports and then the choices, and builds the element with an
    * initAttrs override that installs those attributes. Only then does it attach ethereals and
    * notify the listener.
    */
   public static Element_xsl_stylesheet parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      // The start location is kept for initAttrsSafe and for any missing-attribute report.
      Location begin = stream.getLocation();

      // Consumes the start tag and keeps its attributes until the element object exists.
      Attributes atts = matchStartElement(stream, name);




      // Ethereals extracted right after the start tag become the element's preceding ethereals.
      List preEthereals = extractEthereals(stream);

      // The imports must be read before the choices, since parseStar stops at the first event that
      // is not an import.
      Element_xsl_import __elems_1_xsl_import[] = Element_xsl_import.parseStar(stream, ext, listener);
      Choice_1 __choices_1[] = Choice_1.parseStar(stream, ext, listener);

      // The end location is taken before the end tag is consumed.
      Location end = stream.getLocation();
      matchEndElement(stream, name);

      // The anonymous subclass runs its initAttrs from inside the constructor, so the attributes
      // are in place before the constructor's own checkRequiredAttrs.
      Element_xsl_stylesheet __elem = new Element_xsl_stylesheet(
         __elems_1_xsl_import,
         __choices_1
        )
         {
            @Override
            protected void initAttrs()
            {
               // Hands the start and end locations, together with the start-tag attributes, to
               // initAttrsSafe.
               initAttrsSafe(begin, end, atts);
            }
         };

      try
      {
         // On a missing version, the exception receives both this element and the start location
         // before it is rethrown.
         __elem.checkRequiredAttrs();
      }
      catch (TdomAttributeMissingException e)
      {
         e.setContextAndLocation(__elem, begin);
         throw e;
      }

      if (!preEthereals.isEmpty())
      {
         // Added only when something was extracted, so the container is not touched for the common
         // case with no ethereals.
         __elem.getPrecedingEthereals().addAll(preEthereals);
      }

      // Ethereals after the end tag go to the trailing list of the element's ethereal container.
      List trailingEthereals = extractEthereals(stream);

      if (!trailingEthereals.isEmpty())
      {
         __elem.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
      }

      // The listener is notified only once the element is complete, including its ethereals; a
      // null listener is allowed.
      if (listener != null)
         listener.element(__elem);

      return __elem;
   }


   /**
    * Consumes stylesheet children while the next one has this tag index; the result can be an
    * empty array.
    */
   static Element_xsl_stylesheet[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
   {
      List<Element_xsl_stylesheet> ll = new ArrayList<Element_xsl_stylesheet>();

      while (lookahead(it, false))
      {
         ll.add(Element_xsl_stylesheet.semiparse(it));
      }

      return ll.toArray(new Element_xsl_stylesheet[ll.size()]);
   }


   /**
    * Consumes one stylesheet child unconditionally, so a wrong or missing first child throws from
    * semiparse.
    */
   static Element_xsl_stylesheet[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
   {
      List<Element_xsl_stylesheet> ll = new ArrayList<Element_xsl_stylesheet>();

      do
      {
         ll.add(Element_xsl_stylesheet.semiparse(it));
      }
      while (lookahead(it, false));

      return ll.toArray(new Element_xsl_stylesheet[ll.size()]);
   }

   /**
    * Returns null without consuming when the next child is not a stylesheet.
    */
   @Opt
   static Element_xsl_stylesheet semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
   {
      if (lookahead(it, false))
      {
         return Element_xsl_stylesheet.semiparse(it);
      }
      else return null;
   }

   /**
    * Peeks without consuming. An exhausted iterator gives false whatever strict is.
    */
   static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean strict)
   {

      if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) return true;

      return false;
   }

   /**
    * Three outcomes: no child left throws TdomContentEndException, a child with another tag index
    * throws TdomContentException with its name, and a matching child is consumed and returned.
    */
   static Element_xsl_stylesheet semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException
   {
      if (!it.hasNext()) throw new TdomContentEndException(null);

      Element child = it.lookahead(0);

      // The cast relies on tag index 10 belonging to this class.
      if (child.getTagIndex() == TAG_INDEX)
         return (Element_xsl_stylesheet) it.next();
      throw new TdomContentException(null, child.getName());
   }

   /**
    * The visitor's overload for the stylesheet element is chosen.
    */
   @Override
   public void host(Visitor visitor)
   {
      visitor.visit(this);
   }


   /**
    * The matcher's action overload for the stylesheet element is chosen.
    */
   @Override
   public void identify(BaseMatcher matcher)
   {
      matcher.action(this);
   }


   /**
    * Empty by default. parse and decode override it in anonymous subclasses to install attributes
    * during construction. It may throw TdomAttributeSyntaxException, which the public constructors
    * catch to add this element as context.
    */
   protected void initAttrs() throws TdomAttributeSyntaxException
   {
   }

   /**
    * Empty by default; every public constructor calls it after initAttrs, and the SafeValues
    * constructor calls only this hook.
    */
   protected void initAttrsSafe()
   {
   }

   /**
    * Only version is required. On failure this element is set as the exception's context; on
    * success it returns this, so the call can be chained.
    */
   public final Element_xsl_stylesheet checkRequiredAttrs() throws TdomAttributeMissingException
   {
      try
      {
         attr_version.checkRequired();
      }
      catch (TdomAttributeMissingException e)
      {
         e.setContext(this);
         throw e;
      }

      return this;
   }

   /**
    * Collects the element's name and class with the five attribute descriptions, in the same order
    * as __getAllAttrs.
    */
   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new TypedDTD.ElementInfo(
         name, Element_xsl_stylesheet.class,
         Attr_extension_element_prefixes.getInterfaceInfo(),
         Attr_xml_id.getInterfaceInfo(),
         Attr_xml_space.getInterfaceInfo(),
         Attr_exclude_result_prefixes.getInterfaceInfo(),
         Attr_version.getInterfaceInfo()
         );
   }

}
