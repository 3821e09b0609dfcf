/*
 * Models an xsl:decimal-format element that has no child content and eleven optional CDATA
 * attributes, each with its own nested attribute class. An element can be built from a DOM
 * element, a ContentMapping, a SAX event stream or a sequence of already-built elements, and by
 * the binary decoder; encode writes its attributes back out. Each attribute field starts as a
 * per-class shared "unspecified" sentinel. It is replaced only when the source supplies that
 * attribute or a caller asks for a writable instance through a get accessor. Lookahead, star, plus
 * and optional helpers let a parent's content parser consume runs of these elements, recognised by
 * qualified name on SAX streams and by tag index on element sequences.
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implements both Visitable and Matchable, so visitors and matchers dispatch on this concrete
 * element type through host and identify.
 */
@SuppressWarnings("all")
@Undocumented
public class Element_xsl_decimal_format extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>{
    /**
     * Value returned by getTagIndex() and compared by the semiparse helpers; on element sequences
     * this element is recognised only by this number, not by its name.
     */
    public final static int TAG_INDEX = 16;
    /**
     * Optional CDATA attribute named NaN, with an empty namespace URI and prefix; the inherited
     * safeValues set is passed to the CDataAttribute constructor and setter on every value change.
     */
    @Undocumented
    public static class Attr_NaN extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        /**
         * Name that both from() overloads look up and that getNamespaceName() reports.
         */
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "NaN");
        /**
         * Null because an implied attribute has no declared default; getDefaultValue() returns it
         * unchanged.
         */
        final static String defaultValue = null;
        /**
         * Shared instance meaning "attribute absent". Element fields hold it by reference and are
         * compared against it with ==, so the element's get accessor swaps in a fresh instance
         * before handing one out, and edits never reach this shared object.
         */
        public static final Attr_NaN unspecified = new Attr_NaN();
        static {
           // Runs once at class initialisation, right after the field above is assigned, so the
           // sentinel is already marked unspecified before any element field is set to it.
           unspecified.makeUnspecified();
        }
        /**
         * Valueless instance, used both for the sentinel and for the fresh instance that
         * getAttr_NaN creates on first write access.
         */
        Attr_NaN() {
           super();
        }
        /**
         * Reached from from() only when the attribute was found, so value is non-null on that
         * path.
         */
        Attr_NaN(@Opt final String value) {
           super(safeValues, value);
        }
        /**
         * Double dispatch: the compiler picks the Visitor overload for Attr_NaN from the static
         * type of this.
         */
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        /**
         * Goes through the two-argument setter, so later edits use the same safeValues set as
         * construction.
         */
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        /**
         * Empty because the attribute is implied and its absence is not an error.
         */
        @Override
        public void checkRequired() {
        }
        /**
         * Returns the shared sentinel when TypedAttribute.find yields null and a new instance
         * otherwise. For an element written without NaN, the result is Attr_NaN.unspecified
         * itself, so readAttr_NaN() == Attr_NaN.unspecified holds afterwards.
         */
        @Undocumented
        public static Attr_NaN from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_NaN(value) : unspecified;
        }
        
        /**
         * Same choice as the DOM overload, made over a SAX attribute list; the parameter is named
         * element but holds the attributes.
         */
        @Undocumented
        public static Attr_NaN from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_NaN(value) : unspecified;
        }
        /**
         * This method and the two after it give the declaration's answers: implied, so optional;
         * not fixed; no default value.
         */
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        /**
         * Pairs this attribute's name with its class; the element's getInterfaceInfo collects one
         * of these per attribute.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_NaN.namespaceName, Attr_NaN.class);
        }
    }
    /**
     * Optional decimal-separator attribute; it has the same structure and sentinel handling as
     * Attr_NaN and differs only in the local name held by namespaceName.
     */
    @Undocumented
    public static class Attr_decimal_separator extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "decimal-separator");
        final static String defaultValue = null;
        /**
         * Sentinel for an absent decimal-separator; the element's readAttr_decimal_separator may
         * return it, and getAttr_decimal_separator replaces it.
         */
        public static final Attr_decimal_separator unspecified = new Attr_decimal_separator();
        static {
           unspecified.makeUnspecified();
        }
        Attr_decimal_separator() {
           super();
        }
        Attr_decimal_separator(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * A new instance is created only when the DOM element carries decimal-separator; otherwise
         * every element shares the sentinel.
         */
        @Undocumented
        public static Attr_decimal_separator from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_decimal_separator(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_decimal_separator from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_decimal_separator(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_decimal_separator.namespaceName, Attr_decimal_separator.class);
        }
    }
    /**
     * Optional digit attribute, built the same way as the other attribute classes, with its own
     * sentinel and lookup name.
     */
    @Undocumented
    public static class Attr_digit extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "digit");
        final static String defaultValue = null;
        public static final Attr_digit unspecified = new Attr_digit();
        static {
           unspecified.makeUnspecified();
        }
        Attr_digit() {
           super();
        }
        Attr_digit(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * For example, an element with digit="#" yields a new Attr_digit built from that string,
         * and one without the attribute yields Attr_digit.unspecified.
         */
        @Undocumented
        public static Attr_digit from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_digit(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_digit from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_digit(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_digit.namespaceName, Attr_digit.class);
        }
    }
    /**
     * Optional grouping-separator attribute; like every attribute class here it reports isOptional
     * true and isFixed false.
     */
    @Undocumented
    public static class Attr_grouping_separator extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "grouping-separator");
        final static String defaultValue = null;
        public static final Attr_grouping_separator unspecified = new Attr_grouping_separator();
        static {
           unspecified.makeUnspecified();
        }
        Attr_grouping_separator() {
           super();
        }
        Attr_grouping_separator(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * Absent attribute maps to the sentinel, present attribute to an instance owned by the
         * caller.
         */
        @Undocumented
        public static Attr_grouping_separator from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_grouping_separator(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_grouping_separator from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_grouping_separator(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_grouping_separator.namespaceName, Attr_grouping_separator.class);
        }
    }
    /**
     * Optional infinity attribute with the same sentinel and lookup scheme as the others.
     */
    @Undocumented
    public static class Attr_infinity extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "infinity");
        final static String defaultValue = null;
        public static final Attr_infinity unspecified = new Attr_infinity();
        static {
           unspecified.makeUnspecified();
        }
        Attr_infinity() {
           super();
        }
        Attr_infinity(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * Result feeds attr_infinity in the DOM constructor; null from find selects the sentinel.
         */
        @Undocumented
        public static Attr_infinity from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_infinity(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_infinity from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_infinity(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_infinity.namespaceName, Attr_infinity.class);
        }
    }
    /**
     * Optional minus-sign attribute; its value changes go through safeValues like every other
     * CDATA attribute here.
     */
    @Undocumented
    public static class Attr_minus_sign extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "minus-sign");
        final static String defaultValue = null;
        public static final Attr_minus_sign unspecified = new Attr_minus_sign();
        static {
           unspecified.makeUnspecified();
        }
        Attr_minus_sign() {
           super();
        }
        Attr_minus_sign(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * Absent minus-sign keeps the field at the shared sentinel rather than creating an empty
         * instance.
         */
        @Undocumented
        public static Attr_minus_sign from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_minus_sign(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_minus_sign from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_minus_sign(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_minus_sign.namespaceName, Attr_minus_sign.class);
        }
    }
    /**
     * Optional name attribute, also implied, so an element without it still passes
     * checkRequiredAttrs.
     */
    @Undocumented
    public static class Attr_name extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "name");
        final static String defaultValue = null;
        public static final Attr_name unspecified = new Attr_name();
        static {
           unspecified.makeUnspecified();
        }
        Attr_name() {
           super();
        }
        Attr_name(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * Used by the DOM constructor; an unnamed element gets Attr_name.unspecified.
         */
        @Undocumented
        public static Attr_name from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_name(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_name from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_name(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_name.namespaceName, Attr_name.class);
        }
    }
    /**
     * Optional pattern-separator attribute, handled exactly like the other ten.
     */
    @Undocumented
    public static class Attr_pattern_separator extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "pattern-separator");
        final static String defaultValue = null;
        public static final Attr_pattern_separator unspecified = new Attr_pattern_separator();
        static {
           unspecified.makeUnspecified();
        }
        Attr_pattern_separator() {
           super();
        }
        Attr_pattern_separator(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * Null from find selects the shared sentinel; any string, including an empty one, selects
         * a new instance.
         */
        @Undocumented
        public static Attr_pattern_separator from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_pattern_separator(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_pattern_separator from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_pattern_separator(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_pattern_separator.namespaceName, Attr_pattern_separator.class);
        }
    }
    /**
     * Optional per-mille attribute; it is the first attribute in the element's encoding order.
     */
    @Undocumented
    public static class Attr_per_mille extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "per-mille");
        final static String defaultValue = null;
        public static final Attr_per_mille unspecified = new Attr_per_mille();
        static {
           unspecified.makeUnspecified();
        }
        Attr_per_mille() {
           super();
        }
        Attr_per_mille(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * Reached first in the DOM constructor's attribute sequence.
         */
        @Undocumented
        public static Attr_per_mille from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_per_mille(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_per_mille from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_per_mille(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_per_mille.namespaceName, Attr_per_mille.class);
        }
    }
    /**
     * Optional percent attribute; it is the last attribute in the element's encoding order and in
     * its interface info.
     */
    @Undocumented
    public static class Attr_percent extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "percent");
        final static String defaultValue = null;
        public static final Attr_percent unspecified = new Attr_percent();
        static {
           unspecified.makeUnspecified();
        }
        Attr_percent() {
           super();
        }
        Attr_percent(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * Absent percent leaves the field at its sentinel.
         */
        @Undocumented
        public static Attr_percent from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_percent(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_percent from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_percent(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_percent.namespaceName, Attr_percent.class);
        }
    }
    /**
     * Optional zero-digit attribute with the same sentinel and lookup scheme as the others.
     */
    @Undocumented
    public static class Attr_zero_digit extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @Undocumented
        public final static NamespaceName namespaceName = new NamespaceName("", "", "zero-digit");
        final static String defaultValue = null;
        public static final Attr_zero_digit unspecified = new Attr_zero_digit();
        static {
           unspecified.makeUnspecified();
        }
        Attr_zero_digit() {
           super();
        }
        Attr_zero_digit(@Opt final String value) {
           super(safeValues, value);
        }
        @Override
        public void host(Visitor visitor) {
           visitor.visit(this);
        }
        @Override
        public void identify(Matcher matcher) {
           matcher.action(this);
        }
        @Override
        public final NamespaceName getNamespaceName() {
           return namespaceName;
        }
        @Override
        public void setValue(String value) {
           super.setValue(value, safeValues);
        }
        @Override
        public void checkRequired() {
        }
        /**
         * New instance only when zero-digit is present on the DOM element.
         */
        @Undocumented
        public static Attr_zero_digit from(org.w3c.dom.Element element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_zero_digit(value) : unspecified;
        }
        
        @Undocumented
        public static Attr_zero_digit from(Attributes element) {
           @Opt final String value = TypedAttribute.find(element, namespaceName);
           return value != null ? new Attr_zero_digit(value) : unspecified;
        }
        @Override
        public final boolean isOptional() {
           return true;
        }
        @Override
        public final boolean isFixed() {
           return false;
        }
        @Override
        public final String getDefaultValue() {
           return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(Attr_zero_digit.namespaceName, Attr_zero_digit.class);
        }
    }
    /**
     * Each field starts at its class's shared sentinel, so an element built without a source
     * reports every attribute as unspecified until a constructor, initAttrs or a get accessor
     * replaces it.
     */
    private Attr_per_mille attr_per_mille = Attr_per_mille.unspecified;
    private Attr_digit attr_digit = Attr_digit.unspecified;
    private Attr_grouping_separator attr_grouping_separator = Attr_grouping_separator.unspecified;
    private Attr_minus_sign attr_minus_sign = Attr_minus_sign.unspecified;
    private Attr_zero_digit attr_zero_digit = Attr_zero_digit.unspecified;
    private Attr_NaN attr_NaN = Attr_NaN.unspecified;
    private Attr_pattern_separator attr_pattern_separator = Attr_pattern_separator.unspecified;
    private Attr_decimal_separator attr_decimal_separator = Attr_decimal_separator.unspecified;
    private Attr_name attr_name = Attr_name.unspecified;
    private Attr_infinity attr_infinity = Attr_infinity.unspecified;
    private Attr_percent attr_percent = Attr_percent.unspecified;
    /**
     * Prefixed form of the qualified name; matching and the constructors use name below, which
     * keeps the URI, prefix and local name separate.
     */
    public static final String TAG_NAME = "xsl:decimal-format";
    public final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    final static String prefix = "xsl";
    final static String localName = "decimal-format";
    /**
     * Passed to the base constructor and to matchStartElement, matchEndElement and the SAX
     * lookahead.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
    /**
     * Filled on the first getParseClosure() call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_decimal_format, Element, Extension, TdomAttributeException> parseClosure = null;
    /**
     * Filled on the first getDecodeClosure() call and reused afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_decimal_format, Extension, TdomAttributeException> decodeClosure = null;
    /**
     * initAttrs() here is a virtual call: the base version does nothing, but the anonymous
     * subclass built in parse(SAXEventStream) overrides it to load SAX attributes during
     * construction. set() runs last and has an empty body.
     */
    @Undocumented
    public Element_xsl_decimal_format() {
        super(name);
        initAttrs();
        set();
    }
    /**
     * Reads all eleven attributes straight from the DOM element; each absent attribute leaves its
     * field at the sentinel through from(). There is no child content to read.
     */
    private Element_xsl_decimal_format(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
        super(element);
        attr_per_mille = Attr_per_mille.from(element);
        attr_digit = Attr_digit.from(element);
        attr_grouping_separator = Attr_grouping_separator.from(element);
        attr_minus_sign = Attr_minus_sign.from(element);
        attr_zero_digit = Attr_zero_digit.from(element);
        attr_NaN = Attr_NaN.from(element);
        attr_pattern_separator = Attr_pattern_separator.from(element);
        attr_decimal_separator = Attr_decimal_separator.from(element);
        attr_name = Attr_name.from(element);
        attr_infinity = Attr_infinity.from(element);
        attr_percent = Attr_percent.from(element);
    }
    /**
     * Gets the DOM element from the mapping with extractElement and delegates, so mapping-based
     * and DOM-based parsing share one attribute path.
     */
    Element_xsl_decimal_format(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
        this(extractElement(mapping), extension, listener);
    }
    /**
     * Shared by the public child-taking constructors. The children go to the inherited
     * semiparseEmpty, which is the only call in this body that can raise the declared
     * TdomContentException.
     */
    @SafeVarargs
    private Element_xsl_decimal_format(TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>... children) throws TdomContentException {
        super(name);
        semiparseEmpty(children);
        set();
    }
    /**
     * When atts is non-null, its attributes are applied through initAttrsSafe with no source
     * locations; a null atts leaves every field at its sentinel. initAttrs() runs afterwards, so
     * an override sees the attributes already set.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_xsl_decimal_format(@Opt Attributes atts, TypedSubstantial<Extension>... children) throws TdomContentException {
        this(TypedAttribute.__preAtts, children);
        if (atts != null){
            initAttrsSafe(null, null, atts);
        }
        initAttrs();
    }
    /**
     * Builds an element whose attributes are all unspecified; the children still pass through
     * semiparseEmpty.
     */
    @SafeVarargs
    public Element_xsl_decimal_format(TypedSubstantial<Extension>... children) throws TdomContentException {
        this(TypedAttribute.__preAtts, children);
    }
    /**
     * Empty hook, called at the end of the no-argument and __PreAtts constructors.
     */
    public void set() {
                
    }
    /**
     * Writes the eleven attributes in a fixed order that matches __getAllAttrs and
     * getInterfaceInfo; changing one order without the others makes these lists disagree. No child
     * content follows the attributes.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
        encoder.encode(attr_per_mille, extension);
        encoder.encode(attr_digit, extension);
        encoder.encode(attr_grouping_separator, extension);
        encoder.encode(attr_minus_sign, extension);
        encoder.encode(attr_zero_digit, extension);
        encoder.encode(attr_NaN, extension);
        encoder.encode(attr_pattern_separator, extension);
        encoder.encode(attr_decimal_separator, extension);
        encoder.encode(attr_name, extension);
        encoder.encode(attr_infinity, extension);
        encoder.encode(attr_percent, extension);
    }
    /**
     * Returns an element built by the no-argument constructor, with every attribute field at its
     * sentinel.
     */
    static Element_xsl_decimal_format decode(DecodingInputStream stream, Extension extension) throws TdomContentException, IOException, TdomAttributeException {
        return new Element_xsl_decimal_format();
    }
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> todo) {
        // leaf
    }
    /**
     * Returns the constant that the semiparse helpers compare against.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    /**
     * Write-access accessor. If the field still holds the shared sentinel, it is replaced by a
     * fresh, valueless instance owned by this element, so a caller can set a value without
     * altering the sentinel that other elements share.
     */
    @Undocumented
    public final Attr_per_mille getAttr_per_mille() {
        if (attr_per_mille == Attr_per_mille.unspecified) {
           attr_per_mille = new Attr_per_mille();
        }
        return attr_per_mille;
    }
    /**
     * Read-only accessor that returns the field as is, possibly the shared sentinel; test for
     * absence with == Attr_per_mille.unspecified, and do not modify what it returns.
     */
    @Undocumented
    public final Attr_per_mille readAttr_per_mille() {
        return attr_per_mille;
    }
    /**
     * Same replace-on-first-write rule as getAttr_per_mille; after the first call, later calls
     * return the same instance.
     */
    @Undocumented
    public final Attr_digit getAttr_digit() {
        if (attr_digit == Attr_digit.unspecified) {
           attr_digit = new Attr_digit();
        }
        return attr_digit;
    }
    /**
     * May return Attr_digit.unspecified; use getAttr_digit when a writable instance is needed.
     */
    @Undocumented
    public final Attr_digit readAttr_digit() {
        return attr_digit;
    }
    /**
     * Swaps the sentinel for an instance this element owns, then returns it.
     */
    @Undocumented
    public final Attr_grouping_separator getAttr_grouping_separator() {
        if (attr_grouping_separator == Attr_grouping_separator.unspecified) {
           attr_grouping_separator = new Attr_grouping_separator();
        }
        return attr_grouping_separator;
    }
    @Undocumented
    public final Attr_grouping_separator readAttr_grouping_separator() {
        return attr_grouping_separator;
    }
    /**
     * Same swap rule; a minus-sign value parsed from the source is returned as is.
     */
    @Undocumented
    public final Attr_minus_sign getAttr_minus_sign() {
        if (attr_minus_sign == Attr_minus_sign.unspecified) {
           attr_minus_sign = new Attr_minus_sign();
        }
        return attr_minus_sign;
    }
    @Undocumented
    public final Attr_minus_sign readAttr_minus_sign() {
        return attr_minus_sign;
    }
    /**
     * Same swap rule applied to zero-digit.
     */
    @Undocumented
    public final Attr_zero_digit getAttr_zero_digit() {
        if (attr_zero_digit == Attr_zero_digit.unspecified) {
           attr_zero_digit = new Attr_zero_digit();
        }
        return attr_zero_digit;
    }
    @Undocumented
    public final Attr_zero_digit readAttr_zero_digit() {
        return attr_zero_digit;
    }
    /**
     * For example, on an element parsed without NaN, the first call swaps Attr_NaN.unspecified for
     * a new Attr_NaN, and later calls return that same new instance.
     */
    @Undocumented
    public final Attr_NaN getAttr_NaN() {
        if (attr_NaN == Attr_NaN.unspecified) {
           attr_NaN = new Attr_NaN();
        }
        return attr_NaN;
    }
    @Undocumented
    public final Attr_NaN readAttr_NaN() {
        return attr_NaN;
    }
    /**
     * Same swap rule applied to pattern-separator.
     */
    @Undocumented
    public final Attr_pattern_separator getAttr_pattern_separator() {
        if (attr_pattern_separator == Attr_pattern_separator.unspecified) {
           attr_pattern_separator = new Attr_pattern_separator();
        }
        return attr_pattern_separator;
    }
    @Undocumented
    public final Attr_pattern_separator readAttr_pattern_separator() {
        return attr_pattern_separator;
    }
    /**
     * Same swap rule applied to decimal-separator.
     */
    @Undocumented
    public final Attr_decimal_separator getAttr_decimal_separator() {
        if (attr_decimal_separator == Attr_decimal_separator.unspecified) {
           attr_decimal_separator = new Attr_decimal_separator();
        }
        return attr_decimal_separator;
    }
    @Undocumented
    public final Attr_decimal_separator readAttr_decimal_separator() {
        return attr_decimal_separator;
    }
    /**
     * Same swap rule applied to name.
     */
    @Undocumented
    public final Attr_name getAttr_name() {
        if (attr_name == Attr_name.unspecified) {
           attr_name = new Attr_name();
        }
        return attr_name;
    }
    @Undocumented
    public final Attr_name readAttr_name() {
        return attr_name;
    }
    /**
     * Same swap rule applied to infinity.
     */
    @Undocumented
    public final Attr_infinity getAttr_infinity() {
        if (attr_infinity == Attr_infinity.unspecified) {
           attr_infinity = new Attr_infinity();
        }
        return attr_infinity;
    }
    @Undocumented
    public final Attr_infinity readAttr_infinity() {
        return attr_infinity;
    }
    /**
     * Same swap rule applied to percent.
     */
    @Undocumented
    public final Attr_percent getAttr_percent() {
        if (attr_percent == Attr_percent.unspecified) {
           attr_percent = new Attr_percent();
        }
        return attr_percent;
    }
    @Undocumented
    public final Attr_percent readAttr_percent() {
        return attr_percent;
    }
    /**
     * Builds a new array from the current field values on every call, sentinels included, in the
     * same order as encode.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[] {
                attr_per_mille,
                attr_digit,
                attr_grouping_separator,
                attr_minus_sign,
                attr_zero_digit,
                attr_NaN,
                attr_pattern_separator,
                attr_decimal_separator,
                attr_name,
                attr_infinity,
                attr_percent};
    }
    /**
     * Static entry point for DOM parsing; it runs the private DOM constructor.
     */
    static Element_xsl_decimal_format parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
        return new Element_xsl_decimal_format(element, extension, listener);
    }
    /**
     * Static entry point for mapping-based parsing, routed through extractElement by the
     * constructor it calls.
     */
    static  Element_xsl_decimal_format parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
        return new Element_xsl_decimal_format(mapping, extension, listener);
    }
    /**
     * Created on the first call and kept in parseClosure, so later calls return the same object.
     * Its two newInstance overloads forward to the matching static parse method, which lets
     * generic content code build this element from either a ContentMapping or a SAX stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_decimal_format, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
           parseClosure = new TypedContent.ParsingConstructor<Element_xsl_decimal_format, Element, Extension, TdomAttributeException>() {
                       @Override
                       public Element_xsl_decimal_format newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
                           return Element_xsl_decimal_format.parse(cm, extension, listener);
                       }
                   @Override
                   public Element_xsl_decimal_format newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException{
                       return Element_xsl_decimal_format.parse(stream, extension, listener);
                   }
               };
        }
        return parseClosure;
    }
    /**
     * Created on the first call and cached like the parse closure; its newInstance forwards to
     * decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_decimal_format, Extension, TdomAttributeException> getDecodeClosure(){
        if (decodeClosure == null) {
           decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_decimal_format, Extension, TdomAttributeException>() {
                       @Override
                       public Element_xsl_decimal_format newInstance(DecodingInputStream input, Extension extension) throws TdomContentException, IOException, TdomAttributeException {
                           return Element_xsl_decimal_format.decode(input, extension);
                       }
               };
        }
        return decodeClosure;
    }
    /**
     * Overwrites all eleven fields from a SAX attribute list. An absent attribute resets its field
     * to the sentinel, which discards any instance stored there earlier.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
        attr_per_mille = Attr_per_mille.from(attrs);
        attr_digit = Attr_digit.from(attrs);
        attr_grouping_separator = Attr_grouping_separator.from(attrs);
        attr_minus_sign = Attr_minus_sign.from(attrs);
        attr_zero_digit = Attr_zero_digit.from(attrs);
        attr_NaN = Attr_NaN.from(attrs);
        attr_pattern_separator = Attr_pattern_separator.from(attrs);
        attr_decimal_separator = Attr_decimal_separator.from(attrs);
        attr_name = Attr_name.from(attrs);
        attr_infinity = Attr_infinity.from(attrs);
        attr_percent = Attr_percent.from(attrs);
    }
    /**
     * Zero or more: parses while the next start element has this name and returns an empty array
     * when the first one does not match.
     */
    static Element_xsl_decimal_format[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_decimal_format> list = new ArrayList<>();
        while(lookahead(stream, extension, false)) {
           list.add(parse(stream, extension, listener));
        }
        return (Element_xsl_decimal_format[]) list.toArray(new Element_xsl_decimal_format[list.size()]);
    }
    /**
     * One or more: the first parse runs without a lookahead check, so a stream that does not match
     * is left to matchStartElement instead of yielding an empty array.
     */
    static Element_xsl_decimal_format[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_decimal_format> list = new ArrayList<>();
        do {
           list.add(parse(stream, extension, listener));
        }while (lookahead(stream, extension, false));
        return (Element_xsl_decimal_format[]) list.toArray(new Element_xsl_decimal_format[list.size()]);
    }
    /**
     * Returns null, consuming nothing, when the next start element has a different name.
     */
    static Element_xsl_decimal_format parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        if (lookahead(stream, extension, false)) {
           return parse(stream, extension, listener);
        } else {
           return null;
        }
    }
    /**
     * The answer depends only on whether the next start element has this qualified name; the
     * extension and strict arguments do not change it.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean strict) {
        if (stream.lookaheadStartElement(name)) {
            return true;
        } else {
           return false;
        }
    }
    /**
     * Consumes one complete element from the SAX stream (start tag, inner ethereal items, end tag
     * and the items after it) and returns the built node.
     */
    public static Element_xsl_decimal_format parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Location before the start tag; together with end, it is handed to initAttrsSafe for the
        // attributes.
        Location begin = stream.getLocation();
        Attributes attrs = matchStartElement(stream, name);
        // Ethereal items found between the start and end tags; they are attached below as the
        // node's preceding ethereals.
        List p_ethereals = extractEthereals(stream);
        Location end = stream.getLocation();
        // The end tag must come right after those items, because this element has no content.
        matchEndElement(stream, name);
        // Anonymous subclass: the no-argument constructor's initAttrs() call dispatches here, so
        // begin, end and attrs are applied while the object is being built. The captured locals
        // are effectively final, as capture requires.
        Element_xsl_decimal_format node = new Element_xsl_decimal_format(){
                   protected void initAttrs() {
                       initAttrsSafe(begin, end, attrs);
                   }
        };
        // Skips the addAll when nothing was found, so an empty list leaves the node's list
        // untouched.
        if (!p_ethereals.isEmpty()){
            node.getPrecedingEthereals().addAll(p_ethereals);
        }
        // Items after the end tag are also taken and attached as trailing ethereals of the node's
        // container.
        List t_ethereals = extractEthereals(stream);
        if (!t_ethereals.isEmpty()){
            node.getEtherealContainer().getTrailingEthereals().addAll(t_ethereals);
        }
        // Listener is optional; a non-null one receives the node only after its attributes and
        // ethereals are in place.
        if (listener != null){
           listener.element(node);
        }
        return node;
    }
    /**
     * Collects consecutive already-built elements whose tag index is TAG_INDEX, stopping at the
     * first other element or at the end of the sequence.
     */
    static Element_xsl_decimal_format[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> stream) throws TdomContentException {
        ArrayList<Element_xsl_decimal_format> list = new ArrayList<>();
        while(lookahead(stream, false)) {
           list.add(semiparse(stream));
        }
        return (Element_xsl_decimal_format[]) list.toArray(new Element_xsl_decimal_format[list.size()]);
    }
    /**
     * The first semiparse runs without a check, so an empty sequence raises
     * TdomContentEndException and a different first element raises TdomContentException.
     */
    static Element_xsl_decimal_format[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> stream) throws TdomContentException {
        ArrayList<Element_xsl_decimal_format> list = new ArrayList<>();
        do {
           list.add(semiparse(stream));
        }while (lookahead(stream, false));
        return (Element_xsl_decimal_format[]) list.toArray(new Element_xsl_decimal_format[list.size()]);
    }
    /**
     * Null when the sequence is exhausted or the next element has a different tag index; in both
     * cases nothing is consumed.
     */
    @Opt
    static Element_xsl_decimal_format semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> stream) throws TdomContentException {
        if (lookahead(stream, false)) {
           return semiparse(stream);
        } else {
           return null;
        }
    }
    /**
     * hasNext is tested first, so lookahead(0) is never called on an exhausted iterator.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> stream, boolean strict) {
        if (stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        } else {
           return false;
        }
    }
    /**
     * Peeks before consuming, so the iterator advances only on a match. For example, if the next
     * element's getTagIndex() is 17, nothing is consumed and the exception carries that element's
     * name.
     */
    static Element_xsl_decimal_format semiparse(Iterators.MultipleLookaheadIterator<? extends Element> stream) throws TdomContentException {
        if (!stream.hasNext()) throw new TdomContentEndException(null);
        Element node = (Element) stream.lookahead(0);
        if (node.getTagIndex() == TAG_INDEX) {
            // The cast relies on the tag-index check just above.
            return (Element_xsl_decimal_format) stream.next();
        } else {
            throw new TdomContentException(null, node.getName());
        }
    }
    /**
     * Double dispatch to the Visitor overload for this element type.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }
    /**
     * Double dispatch to the BaseMatcher action for this element type.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }
    /**
     * Does nothing by default; the constructors call it so that a subclass, such as the one
     * parse(SAXEventStream) creates, can load attributes during construction.
     */
    protected void initAttrs() {
    }
    /**
     * Has nothing to check, since all eleven attributes are implied; returns this so calls can be
     * chained.
     */
    public final Element_xsl_decimal_format checkRequiredAttrs() {
        return this;
    }
    /**
     * Describes the element by its qualified name, its class and the eleven attribute descriptors,
     * listed in the same order as encode and __getAllAttrs.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
            return new TypedDTD.ElementInfo(Element_xsl_decimal_format.name,
            Element_xsl_decimal_format.class,
            new TypedDTD.AttributeInfo[] {
            Attr_per_mille.getInterfaceInfo(),
            Attr_digit.getInterfaceInfo(),
            Attr_grouping_separator.getInterfaceInfo(),
            Attr_minus_sign.getInterfaceInfo(),
            Attr_zero_digit.getInterfaceInfo(),
            Attr_NaN.getInterfaceInfo(),
            Attr_pattern_separator.getInterfaceInfo(),
            Attr_decimal_separator.getInterfaceInfo(),
            Attr_name.getInterfaceInfo(),
            Attr_infinity.getInterfaceInfo(),
            Attr_percent.getInterfaceInfo(),
            });
    }
}
