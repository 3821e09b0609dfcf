package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

/**
 * Undocumented.
 */
@Generated(generator = "eu.lorbevio.tools.tdom", timestamp = "2025-01-07_09h07m10", version = "")
@Undocumented
public class Attr_charset extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    @Undocumented
    public static final NamespaceName namespaceName =
            new NamespaceName("", "", "charset");

    /** Implicit default value, that is "no value" (<code>null</code>). */
    static final String defaultValue =
            null;

    /** Singleton instance for the case the attribute *is* unspecified. */
    public static final Attr_charset unspecified;

    static {
        unspecified = new Attr_charset();
        unspecified.makeUnspecified();
    }

    Attr_charset() {
    }

    Attr_charset(@Opt String value) {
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
        setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
    }

    /**
     * Retrieves this {@link Attr_charset attribute}, if available in the given
     * {@link org.w3c.dom.Element XML element}; otherwise,
     * retrieves the {@link #unspecified} instance, that is, an attribute in this
     * type <i>without</i> any attribute-set value.
     *
     * @param element
     *         an {@link org.w3c.dom.Element XML element}
     *         on which the attribute is allowed, and possibly yet *not*
     *         explicitly set.
     * @return the given <code>element</code>'s {@link Attr_charset attribute} of
     *         interest,
     *         or the {@link #unspecified} instance.
     */
    @Undocumented
    public static Attr_charset from(org.w3c.dom.Element element) {
        @Opt String value;
        if ((value = find(element, namespaceName)) != null) {
            return new Attr_charset(value);
        } else {
            return unspecified;
        }
    } // from

    /**
     * Retrieves this {@link Attr_charset attribute}, if available in the given
     * attribute list; otherwise,
     * retrieves the {@link #unspecified} instance, that is, an attribute in this
     * type <i>without</i> any attribute-set value.
     *
     * @param attributes
     *         the attribute list of an XML element
     *         on which the attribute is allowed, and possibly yet *not*
     *         explicitly set.
     * @return the {@link Attr_charset attribute} of
     *         interest found in <code>attributes</code>,
     *         or the {@link #unspecified}
     *         instance.
     */
    @Undocumented
    public static Attr_charset from(Attributes attributes) {
        @Opt String value;
        if ((value = find(attributes, namespaceName)) != null) {
            return new Attr_charset(value);
        } else {
            return unspecified;
        }
    } // from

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
        return new TypedDTD.AttributeInfo(namespaceName, Attr_charset.class);
    }

    //------------------------------------------------------------------------
    //
    // INNER TYPE
    //

    /**
     * {@link Owner} is implemented by all TDOM {@link TypedDTD.Element
     * element} classes which have the attribute {@link Attr_charset}.
     */
    public static interface Owner {

        /**
         * Gets this {@link Attr_charset attribute}, if available;
         * otherwise, retrieves the {@link Attr_charset#unspecified} instance,
         * that is, an attribute in this type <i>without</i>
         * any attribute-set value.
         *
         * @return the {@link Attr_charset attribute} of
         *         interest,
         *         or the {@link Attr_charset#unspecified}
         *         instance.
         */
        @Undocumented
        Attr_charset getAttr_charset();

        /**
         * Reads this {@link Attr_charset attribute}, if available;
         * otherwise, reads the {@link Attr_charset#unspecified} instance,
         * that is, an attribute in this type <i>without</i>
         * any attribute-set value.
         *
         * @return the {@link Attr_charset attribute} of
         *         interest,
         *         or the {@link Attr_charset#unspecified}
         *         instance.
         */
        @Undocumented
        Attr_charset readAttr_charset();

    } // interface Owner

} // class Attr_charset
