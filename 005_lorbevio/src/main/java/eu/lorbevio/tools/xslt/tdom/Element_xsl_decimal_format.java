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
 * Model of the element <b>xsl:decimal-format</b> in a XSLT Stylesheet.
 */
@User
public class Element_xsl_decimal_format
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * This is the identity used by every iterator-based lookahead and semiparse. Two element
     * classes sharing one value would be mistaken for each other.
     */
    public static final int TAG_INDEX = 27;

    // **********************************************************************
    // attributes
    // **********************************************************************

    /**
     * The attribute <b>NaN</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a XSLT
     * Stylesheet.
     */
    @User
    public static class Attr_NaN
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "NaN");

        /**
         * The null default together with isOptional() returning true means an absent attribute has
         * no value at all. from() then yields the shared unspecified instance instead of a
         * defaulted one.
         */
        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_NaN unspecified;

        static {
            // This is the one instance shared by every element lacking NaN. It is only ever
            // compared by identity in getAttr_NaN(), never copied.
            unspecified = new Attr_NaN();
            unspecified.makeUnspecified();
        }

        Attr_NaN() {}

        Attr_NaN(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_NaN from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            // A missing attribute maps to the shared singleton rather than a new object, so
            // absence costs no allocation. An attribute that is present but empty still gets its
            // own instance, because only null counts as absent.
            return (value != null) ? new Attr_NaN(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_NaN from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            // The SAX path follows the same rule as the DOM path: null means absent, and any other
            // string, including an empty one, becomes a new specified instance.
            return (value != null) ? new Attr_NaN(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_NaN.class);
        }
    }

    /**
     * The attribute <b>decimal-separator</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a
     * XSLT Stylesheet.
     */
    @User
    public static class Attr_decimal_separator
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "decimal-separator");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_decimal_separator unspecified;

        static {
            unspecified = new Attr_decimal_separator();
            unspecified.makeUnspecified();
        }

        Attr_decimal_separator() {}

        Attr_decimal_separator(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_decimal_separator from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_decimal_separator(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_decimal_separator from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_decimal_separator(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_decimal_separator.class);
        }
    }

    /**
     * The attribute <b>per-mille</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a XSLT
     * Stylesheet.
     */
    @User
    public static class Attr_per_mille
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "per-mille");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_per_mille unspecified;

        static {
            unspecified = new Attr_per_mille();
            unspecified.makeUnspecified();
        }

        Attr_per_mille() {}

        Attr_per_mille(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_per_mille from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_per_mille(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_per_mille from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_per_mille(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_per_mille.class);
        }
    }

    /**
     * The attribute <b>percent</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a XSLT
     * Stylesheet.
     */
    @User
    public static class Attr_percent
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "percent");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_percent unspecified;

        static {
            unspecified = new Attr_percent();
            unspecified.makeUnspecified();
        }

        Attr_percent() {}

        Attr_percent(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_percent from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_percent(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_percent from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_percent(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_percent.class);
        }
    }

    /**
     * The attribute <b>pattern-separator</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a
     * XSLT Stylesheet.
     */
    @User
    public static class Attr_pattern_separator
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "pattern-separator");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_pattern_separator unspecified;

        static {
            unspecified = new Attr_pattern_separator();
            unspecified.makeUnspecified();
        }

        Attr_pattern_separator() {}

        Attr_pattern_separator(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_pattern_separator from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_pattern_separator(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_pattern_separator from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_pattern_separator(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_pattern_separator.class);
        }
    }

    /**
     * The attribute <b>minus-sign</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a XSLT
     * Stylesheet.
     */
    @User
    public static class Attr_minus_sign
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "minus-sign");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_minus_sign unspecified;

        static {
            unspecified = new Attr_minus_sign();
            unspecified.makeUnspecified();
        }

        Attr_minus_sign() {}

        Attr_minus_sign(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_minus_sign from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_minus_sign(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_minus_sign from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_minus_sign(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_minus_sign.class);
        }
    }

    /**
     * The attribute <b>name</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a XSLT
     * Stylesheet.
     */
    @User
    public static class Attr_name
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "name");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_name unspecified;

        static {
            unspecified = new Attr_name();
            unspecified.makeUnspecified();
        }

        Attr_name() {}

        Attr_name(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_name from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_name(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_name from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_name(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
        }
    }

    /**
     * The attribute <b>zero-digit</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a XSLT
     * Stylesheet.
     */
    @User
    public static class Attr_zero_digit
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "zero-digit");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_zero_digit unspecified;

        static {
            unspecified = new Attr_zero_digit();
            unspecified.makeUnspecified();
        }

        Attr_zero_digit() {}

        Attr_zero_digit(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_zero_digit from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_zero_digit(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_zero_digit from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_zero_digit(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_zero_digit.class);
        }
    }

    /**
     * The attribute <b>grouping-separator</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a
     * XSLT Stylesheet.
     */
    @User
    public static class Attr_grouping_separator
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "grouping-separator");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_grouping_separator unspecified;

        static {
            unspecified = new Attr_grouping_separator();
            unspecified.makeUnspecified();
        }

        Attr_grouping_separator() {}

        Attr_grouping_separator(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_grouping_separator from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_grouping_separator(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_grouping_separator from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_grouping_separator(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_grouping_separator.class);
        }
    }

    /**
     * The attribute <b>infinity</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a XSLT
     * Stylesheet.
     */
    @User
    public static class Attr_infinity
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "infinity");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_infinity unspecified;

        static {
            unspecified = new Attr_infinity();
            unspecified.makeUnspecified();
        }

        Attr_infinity() {}

        Attr_infinity(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_infinity from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_infinity(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_infinity from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_infinity(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_infinity.class);
        }
    }

    /**
     * The attribute <b>digit</b> of element {@link Element_xsl_decimal_format xsl:decimal-format} in a XSLT
     * Stylesheet.
     */
    @User
    public static class Attr_digit
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /** The qualified name of this attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "digit");

        static final String defaultValue = null;

        /**
         * An "empty" Attribute (isSpecified() == false).
         */
        public static final Attr_digit unspecified;

        static {
            unspecified = new Attr_digit();
            unspecified.makeUnspecified();
        }

        Attr_digit() {}

        Attr_digit(@Opt String value) {
            super(safeValues, value);
        }

        // ------------------------------------------------------
        // generated constructors and core methods
        // ------------------------------------------------------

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
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        // ------------------------------------------------------
        // generated methods
        // ------------------------------------------------------

        @Override
        public void checkRequired() {
        }

        /**
         * Creates an instance of this Attribute out of an DOM Element.
         * 
         * @param element the DOM Element containing this Attribute
         * @return - the instance of this Attribute if it is present on <tt>element</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_digit from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_digit(value) : unspecified;
        }

        /**
         * Creates an instance of this Attribute out of an SAX Attributes parameter from the startElement callback.
         * 
         * @param atts the SAX start tag attributes
         * @return - the instance of this Attribute if it is present among <tt>atts</tt>; {@link #unspecified} if it
         *         is absent
         */
        @User
        public static Attr_digit from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_digit(value) : unspecified;
        }

        // ******************************************************
        // interface for TDOM parser (internal use only)
        // ******************************************************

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
         * Provides meta-information about this Attribute.
         * 
         * @return - the interface information describing this Attribute, encapsulated as
         *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo AttributeInfo}.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_digit.class);
        }
    }

    /**
     * Each field starts as its class's shared unspecified instance, and the get accessors test for
     * that identity.
     */
    private Attr_name attr_name = Attr_name.unspecified;

    private Attr_decimal_separator attr_decimal_separator = Attr_decimal_separator.unspecified;

    private Attr_percent attr_percent = Attr_percent.unspecified;

    private Attr_pattern_separator attr_pattern_separator = Attr_pattern_separator.unspecified;

    private Attr_minus_sign attr_minus_sign = Attr_minus_sign.unspecified;

    private Attr_grouping_separator attr_grouping_separator = Attr_grouping_separator.unspecified;

    private Attr_NaN attr_NaN = Attr_NaN.unspecified;

    private Attr_per_mille attr_per_mille = Attr_per_mille.unspecified;

    private Attr_infinity attr_infinity = Attr_infinity.unspecified;

    private Attr_zero_digit attr_zero_digit = Attr_zero_digit.unspecified;

    private Attr_digit attr_digit = Attr_digit.unspecified;

    // ----------------------------------------------------------------------
    // name
    // ----------------------------------------------------------------------

    /**
     * The name of this Element
     */
    public static final String TAG_NAME = "xsl:decimal-format";

    /**
     * Together with prefix and localName, this forms name, which the SAX lookahead and the start
     * and end tag matches compare against.
     */
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    static final String prefix = "xsl";

    static final String localName = "decimal-format";

    /** The qualified name of this Element. */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    // ----------------------------------------------------------------------
    // content closures
    // ----------------------------------------------------------------------

    private static TypedContent.ParsingConstructor<? extends Element_xsl_decimal_format, Element, Extension, TdomAttributeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_xsl_decimal_format, Extension, TdomAttributeException> decodeClosure;

    // **********************************************************************
    // constructors
    // **********************************************************************

    @User
    public Element_xsl_decimal_format() {
        super(name);
        // This call is virtual. For a plain instance it does nothing; the anonymous subclass built
        // in parse(SAXEventStream, ...) overrides it to fill the attributes. Because it runs
        // inside the superclass-chain constructor, an override must use only captured final
        // locals, since subclass fields are not yet assigned at this point.
        initAttrs();
        set();
    }

    private Element_xsl_decimal_format(org.w3c.dom.Element from,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException {
        // Every attribute is read from the DOM element, and each one absent there stays the
        // unspecified singleton. This constructor does not call initAttrs(), so no subclass
        // override runs on the DOM path.
        super(from);
        attr_name = Attr_name.from(from);
        attr_decimal_separator = Attr_decimal_separator.from(from);
        attr_percent = Attr_percent.from(from);
        attr_pattern_separator = Attr_pattern_separator.from(from);
        attr_minus_sign = Attr_minus_sign.from(from);
        attr_grouping_separator = Attr_grouping_separator.from(from);
        attr_NaN = Attr_NaN.from(from);
        attr_per_mille = Attr_per_mille.from(from);
        attr_infinity = Attr_infinity.from(from);
        attr_zero_digit = Attr_zero_digit.from(from);
        attr_digit = Attr_digit.from(from);
    }

    Element_xsl_decimal_format(ContentMapping from,
                               Extension context,
                               TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException {
        // The content mapping is reduced to its element and then handled exactly like the DOM
        // case, so both paths share one attribute-reading sequence.
        this(extractElement(from), context, listener);
    }

    @SafeVarargs
    private Element_xsl_decimal_format(TypedAttribute.__PreAtts prea,
                                       TypedSubstantial<Extension>... substantials)
        throws TdomContentException {
        super(name);
        // The element is declared empty, so only substantials such as ethereals are accepted here.
        // Any child element makes semiparseEmpty throw TdomContentException.
        semiparseEmpty(substantials);
        set();
    }

    /**
     * Constructs a new Element &lt;xsl:decimal-format&gt;, optionally with its Attributes (but of course without
     * Children, since there are none).
     * 
     * @param atts - the SAX Attributes to initialize this Element from; may be <tt>null</tt>.
     * @param substantials - any <em>Substantial</em>s of this Element
     * @throws TdomContentException
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_decimal_format(@Opt Attributes atts,
                                      TypedSubstantial<Extension>... substantials)
        throws TdomContentException {
        // initialization of all attributes and substantials together:
        this(TypedAttribute.__preAtts, substantials);
        // A null atts is allowed and leaves every attribute unspecified. The unqualified
        // initAttrs() that follows only does work when a subclass overrides it.
        if (atts != null)
            initAttrsSafe(null, null, atts);
        // This runs after initAttrsSafe, so an overriding subclass has the last word on the
        // attribute fields.
        initAttrs();
    }

    /**
     * Constructs a new Element &lt;xsl:decimal-format&gt;, without Children, since there are none, but without any
     * required Attribute!
     * 
     * @param substantials - any <em>Substantial</em>s of this Element
     * @throws TdomContentException
     */
    @SafeVarargs
    public Element_xsl_decimal_format(TypedSubstantial<Extension>... substantials)
        throws TdomContentException {
        // The attribute fields keep their initializer values, which are all unspecified
        // singletons. Nothing here calls initAttrs().
        this(TypedAttribute.__preAtts, substantials);
    }

    /**
     * This hook is called at the end of the public and semiparsing constructors. It does nothing
     * here.
     */
    public void set() {}

    @Override
    public final void encode(EncodingOutputStream stream, Extension context) throws IOException {
        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
        // Attributes are written in a fixed order, starting with name and ending with digit. Any
        // reader of this stream must expect the same order, and inserting or reordering an
        // attribute changes the encoded form.
        encoder.encode(attr_name, context);
        encoder.encode(attr_decimal_separator, context);
        encoder.encode(attr_percent, context);
        encoder.encode(attr_pattern_separator, context);
        encoder.encode(attr_minus_sign, context);
        encoder.encode(attr_grouping_separator, context);
        encoder.encode(attr_NaN, context);
        encoder.encode(attr_per_mille, context);
        encoder.encode(attr_infinity, context);
        encoder.encode(attr_zero_digit, context);
        encoder.encode(attr_digit, context);
    }

    /**
     * Decoding reads the attributes in the order encode wrote them and restores them on the
     * returned element.
     */
    static Element_xsl_decimal_format decode(DecodingInputStream stream, Extension context)
        throws TdomContentException,
        TdomAttributeException,
        IOException {
        // The no-arg constructor is used, so set() and initAttrs() run as for any fresh element;
        // the overriding initAttrs() installs the decoded attributes.
        final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(11);
        return new Element_xsl_decimal_format() {

                @Override
                protected void initAttrs() {
                    initAttrsSafe(null, null, attrs);
                }
            };
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dumped) {}

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // **********************************************************************
    // attribute access methods
    // **********************************************************************

    /**
     * Accesses the attribute <b>name</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_name getAttr_name() {
        // An unspecified attribute is the shared static singleton. Handing it out for mutation
        // would change the attribute on every element that still holds it, so the element gets its
        // own fresh instance first. After this call the field no longer compares identical to
        // unspecified, even if no value is ever set.
        if (attr_name == Attr_name.unspecified)
            attr_name = new Attr_name();
        return attr_name;
    }

    /**
     * Reads the attribute <b>name</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_name readAttr_name() {
        // This returns the field as is, which may be the shared unspecified singleton. Callers
        // must treat the result as read-only and use getAttr_name() to modify it.
        return attr_name;
    }

    /**
     * Accesses the attribute <b>decimal-separator</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_decimal_separator getAttr_decimal_separator() {
        if (attr_decimal_separator == Attr_decimal_separator.unspecified)
            attr_decimal_separator = new Attr_decimal_separator();
        return attr_decimal_separator;
    }

    /**
     * Reads the attribute <b>decimal-separator</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_decimal_separator readAttr_decimal_separator() {
        return attr_decimal_separator;
    }

    /**
     * Accesses the attribute <b>percent</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_percent getAttr_percent() {
        if (attr_percent == Attr_percent.unspecified)
            attr_percent = new Attr_percent();
        return attr_percent;
    }

    /**
     * Reads the attribute <b>percent</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_percent readAttr_percent() {
        return attr_percent;
    }

    /**
     * Accesses the attribute <b>pattern-separator</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_pattern_separator getAttr_pattern_separator() {
        if (attr_pattern_separator == Attr_pattern_separator.unspecified)
            attr_pattern_separator = new Attr_pattern_separator();
        return attr_pattern_separator;
    }

    /**
     * Reads the attribute <b>pattern-separator</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_pattern_separator readAttr_pattern_separator() {
        return attr_pattern_separator;
    }

    /**
     * Accesses the attribute <b>minus-sign</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_minus_sign getAttr_minus_sign() {
        if (attr_minus_sign == Attr_minus_sign.unspecified)
            attr_minus_sign = new Attr_minus_sign();
        return attr_minus_sign;
    }

    /**
     * Reads the attribute <b>minus-sign</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_minus_sign readAttr_minus_sign() {
        return attr_minus_sign;
    }

    /**
     * Accesses the attribute <b>grouping-separator</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_grouping_separator getAttr_grouping_separator() {
        if (attr_grouping_separator == Attr_grouping_separator.unspecified)
            attr_grouping_separator = new Attr_grouping_separator();
        return attr_grouping_separator;
    }

    /**
     * Reads the attribute <b>grouping-separator</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_grouping_separator readAttr_grouping_separator() {
        return attr_grouping_separator;
    }

    /**
     * Accesses the attribute <b>NaN</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_NaN getAttr_NaN() {
        if (attr_NaN == Attr_NaN.unspecified)
            attr_NaN = new Attr_NaN();
        return attr_NaN;
    }

    /**
     * Reads the attribute <b>NaN</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_NaN readAttr_NaN() {
        return attr_NaN;
    }

    /**
     * Accesses the attribute <b>per-mille</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_per_mille getAttr_per_mille() {
        if (attr_per_mille == Attr_per_mille.unspecified)
            attr_per_mille = new Attr_per_mille();
        return attr_per_mille;
    }

    /**
     * Reads the attribute <b>per-mille</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_per_mille readAttr_per_mille() {
        return attr_per_mille;
    }

    /**
     * Accesses the attribute <b>infinity</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_infinity getAttr_infinity() {
        if (attr_infinity == Attr_infinity.unspecified)
            attr_infinity = new Attr_infinity();
        return attr_infinity;
    }

    /**
     * Reads the attribute <b>infinity</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_infinity readAttr_infinity() {
        return attr_infinity;
    }

    /**
     * Accesses the attribute <b>zero-digit</b> on the element {@link Element_xsl_decimal_format
     * xsl:decimal-format}.
     */
    @User
    public final Attr_zero_digit getAttr_zero_digit() {
        if (attr_zero_digit == Attr_zero_digit.unspecified)
            attr_zero_digit = new Attr_zero_digit();
        return attr_zero_digit;
    }

    /**
     * Reads the attribute <b>zero-digit</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_zero_digit readAttr_zero_digit() {
        return attr_zero_digit;
    }

    /**
     * Accesses the attribute <b>digit</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_digit getAttr_digit() {
        if (attr_digit == Attr_digit.unspecified)
            attr_digit = new Attr_digit();
        return attr_digit;
    }

    /**
     * Reads the attribute <b>digit</b> on the element {@link Element_xsl_decimal_format xsl:decimal-format}.
     */
    @User
    public final Attr_digit readAttr_digit() {
        return attr_digit;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // The array order matches encode() and getInterfaceInfo(). Each call builds a new array,
        // so callers may alter the array but not the attributes it holds.
        return new TypedAttribute[] { attr_name, attr_decimal_separator, attr_percent, attr_pattern_separator,
                attr_minus_sign, attr_grouping_separator, attr_NaN, attr_per_mille, attr_infinity, attr_zero_digit,
                attr_digit };
    }

    // ######################################################################
    // SAX parsing and closures
    // ######################################################################

    static Element_xsl_decimal_format parse(org.w3c.dom.Element from,
                                            Extension context,
                                            TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException {
        return new Element_xsl_decimal_format(from, context, listener);
    }

    static Element_xsl_decimal_format parse(ContentMapping from,
                                            Extension context,
                                            TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException {
        return new Element_xsl_decimal_format(from, context, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_xsl_decimal_format, Element, Extension, TdomAttributeException> getParseClosure() {
        // The closure is created lazily without synchronization. Two threads racing here may each
        // build one, which is harmless because the closures hold no state and just delegate to
        // parse.
        if (parseClosure == null) {
            parseClosure = //
            new TypedContent.ParsingConstructor<Element_xsl_decimal_format, Element, Extension, TdomAttributeException>() {

                @Override
                public Element_xsl_decimal_format newInstance(ContentMapping from,
                                                              Extension context,
                                                              TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException {
                    return Element_xsl_decimal_format.parse(from, context, listener);
                }

                @Override
                public Element_xsl_decimal_format newInstance(SAXEventStream stream,
                                                              Extension context,
                                                              TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException {
                    return Element_xsl_decimal_format.parse(stream, context, listener);
                }
            };//
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_xsl_decimal_format, Extension, TdomAttributeException> getDecodeClosure() {
        // This uses the same unsynchronized lazy creation as parseClosure. Any instance delegates
        // to decode, so a duplicate is interchangeable.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_decimal_format, Extension, TdomAttributeException>() {

                @Override
                public Element_xsl_decimal_format newInstance(DecodingInputStream stream,
                                                              Extension context)
                    throws TdomContentException, TdomAttributeException, IOException {
                    return Element_xsl_decimal_format.decode(stream, context);
                }
            };
        }
        return decodeClosure;
    }

    // --- initialization of attributes ---

    @Override
    protected void initAttrs(Attributes atts) {
        // Every attribute is reassigned. Those missing from atts revert to their unspecified
        // singleton rather than keeping an earlier value.
        attr_name = Attr_name.from(atts);
        attr_decimal_separator = Attr_decimal_separator.from(atts);
        attr_percent = Attr_percent.from(atts);
        attr_pattern_separator = Attr_pattern_separator.from(atts);
        attr_minus_sign = Attr_minus_sign.from(atts);
        attr_grouping_separator = Attr_grouping_separator.from(atts);
        attr_NaN = Attr_NaN.from(atts);
        attr_per_mille = Attr_per_mille.from(atts);
        attr_infinity = Attr_infinity.from(atts);
        attr_zero_digit = Attr_zero_digit.from(atts);
        attr_digit = Attr_digit.from(atts);
    }

    // ----------------------------------------------------------------------
    // methods for parsing from SAX stream
    // ----------------------------------------------------------------------

    static Element_xsl_decimal_format[] parseStar(SAXEventStream stream,
                                                  Extension context,
                                                  TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_decimal_format> array = new ArrayList<Element_xsl_decimal_format>();
        // Zero matches yields an empty array, never null. The spaces flag has no effect, because
        // lookahead ignores it.
        while (lookahead(stream, context, false))
            array.add(parse(stream, context, listener));
        return array.toArray(new Element_xsl_decimal_format[array.size()]);
    }

    static Element_xsl_decimal_format[] parsePlus(SAXEventStream stream,
                                                  Extension context,
                                                  TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_decimal_format> array = new ArrayList<Element_xsl_decimal_format>();
        // At least one parse is attempted before any lookahead. If the stream does not start with
        // this element, matchStartElement is left to throw instead of returning an empty array.
        do
            array.add(parse(stream, context, listener));
        while (lookahead(stream, context, false));
        return array.toArray(new Element_xsl_decimal_format[array.size()]);
    }

    static Element_xsl_decimal_format parseOptional(SAXEventStream stream,
                                                    Extension context,
                                                    TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException {
        // A null result means no xsl:decimal-format start tag is next, and nothing is consumed in
        // that case.
        if (lookahead(stream, context, false))
            return parse(stream, context, listener);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension context, boolean spaces) {
        // Only the qualified name is checked, using namespace URI, prefix and local name from
        // name. The spaces argument and context are not consulted.
        if (stream.lookaheadStartElement(name))
            return true;
        else
            return false;
    }

    /**
     * Constructs a <b>Element_xsl_decimal_format</b> from a TDOM SAX event stream.
     * 
     * @param stream - the event stream from the parser
     * @param listener - a ParseListener s.t. listener.element(Element) will be called for the newly created
     *        Element. <tt>null</tt> to suppress callbacks.
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    public static Element_xsl_decimal_format parse(SAXEventStream stream,
                                                   Extension context,
                                                   TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Both locations are taken before the end tag is consumed. begin is the position before
        // the start tag, and end is the position after the ethereals that follow it. Moving either
        // call after matchEndElement would shift the reported span.
        final Location begin = stream.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
        // Ethereals between the start and end tag are attached as preceding ethereals, because the
        // element has no children to hold them. They must be extracted before matchEndElement, or
        // that match would meet them instead of the end tag.
        final List preceding = extractEthereals(stream);
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The SAX parse builds the element through an anonymous subclass that overrides
        // initAttrs(), so the no-arg constructor's call to initAttrs() reads the captured
        // start-tag attributes together with the begin and end locations. A plain instance would
        // leave every attribute unspecified, because the base initAttrs() does nothing.
        Element_xsl_decimal_format element = //
            new Element_xsl_decimal_format() {

                @Override
                protected void initAttrs() {
                    initAttrsSafe(begin, end, attrs);
                }
            };
        if (!preceding.isEmpty())
            element.getPrecedingEthereals().addAll(preceding);
        // Ethereals after the end tag belong to this element as trailing ethereals. Extracting
        // them here consumes them, so the next lookahead sees the next start element.
        List trailing = extractEthereals(stream);
        if (!trailing.isEmpty())
            element.getEtherealContainer().getTrailingEthereals().addAll(trailing);
        // A null listener suppresses the callback. Otherwise the listener sees the element only
        // after its attributes and ethereals are attached.
        if (listener != null)
            listener.element(element);
        return element;
    }

    static Element_xsl_decimal_format[] semiparseStar(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException {
        ArrayList<Element_xsl_decimal_format> array = new ArrayList<Element_xsl_decimal_format>();
        // An empty or non-matching iterator gives an empty array, and the iterator is only
        // advanced past matching elements.
        while (lookahead(iterator, false))
            array.add(semiparse(iterator));
        return array.toArray(new Element_xsl_decimal_format[array.size()]);
    }

    static Element_xsl_decimal_format[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException {
        ArrayList<Element_xsl_decimal_format> array = new ArrayList<Element_xsl_decimal_format>();
        // Like parsePlus, the first element is required. An exhausted iterator throws
        // TdomContentEndException, and a different element throws TdomContentException.
        do
            array.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return array.toArray(new Element_xsl_decimal_format[array.size()]);
    }

    @Opt
    static Element_xsl_decimal_format semiparseOptional(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException {
        if (lookahead(iterator, false))
            return semiparse(iterator);
        else
            return null;
    }

    /**
     * The spaces flag is unused, and an exhausted iterator simply answers false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean spaces) {
        // Elements are matched by tag index alone, so TAG_INDEX must be unique among the element
        // classes that share the Element base here.
        if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }

    static Element_xsl_decimal_format semiparse(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException {
        // Running out of content is reported with its own end exception, separate from finding the
        // wrong element.
        if (!iterator.hasNext())
            throw new TdomContentEndException(null);
        // The element is only peeked at first, so on a mismatch the iterator is left unchanged and
        // the exception can name the offending element.
        final Element model = iterator.lookahead(0);
        if (model.getTagIndex() == TAG_INDEX) {
            // The cast relies on tag index 27 belonging only to this class. An element with the
            // same index but a different class would raise ClassCastException.
            return (Element_xsl_decimal_format) iterator.next();
        }
        else
            throw new TdomContentException(null, model.getName());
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
     * This hook is overridden by the anonymous subclass in parse(SAXEventStream, ...) to load
     * attributes. The base version does nothing.
     */
    protected void initAttrs() {}

    /**
     * Checks the required Attributes of this Element. This Element has none, so it is returned unchanged.
     */
    public final Element_xsl_decimal_format checkRequiredAttrs() {
        // No attribute is required, so there is nothing to check, and the same instance returns
        // for chaining.
        return this;
    }

    /**
     * Provides meta-information about this Element.
     * 
     * @return the interface information describing this Element, encapsulated as
     *         {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo ElementInfo}.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // The attribute infos are listed in the same order as the fields in __getAllAttrs() and
        // encode().
        return new TypedDTD.ElementInfo(name, Element_xsl_decimal_format.class, Attr_name.getInterfaceInfo(),
                Attr_decimal_separator.getInterfaceInfo(), Attr_percent.getInterfaceInfo(), Attr_pattern_separator
                        .getInterfaceInfo(), Attr_minus_sign.getInterfaceInfo(), Attr_grouping_separator
                        .getInterfaceInfo(), Attr_NaN.getInterfaceInfo(), Attr_per_mille.getInterfaceInfo(),
                Attr_infinity.getInterfaceInfo(), Attr_zero_digit.getInterfaceInfo(), Attr_digit.getInterfaceInfo());
    }
}
