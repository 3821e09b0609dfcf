package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.HashMap;

import org.xml.sax.Attributes;

/**
 * Undocumented.
 */
@Generated(generator = "eu.lorbevio.tools.tdom", timestamp = "2025-01-07_09h07m10", version = "")
@Undocumented
public class Attr_align extends EnumerationAttribute<Attr_align.Value>
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    public static interface Owner {
        @Undocumented
        Attr_align getAttr_align();
        @Undocumented
        Attr_align readAttr_align();
    }

    public static enum Value implements EnumerationValue {

        Value_left("left"),

        Value_center("center"),

        Value_right("right"),

        Value_justify("justify"),

        Value_char("char") ;

        private final String value;

        Value(String value) {
            this.value = value;
        }

        @Override
        public final String getStringValue() {
            return value;
        }
    } // Value

    @Undocumented
    public static final NamespaceName namespaceName =
            new NamespaceName("", "", "align");

    private static final HashMap<String, Value> valueMap = new HashMap<>();

    private static final Value[] values = Value.values();

    static {
        valueMap.put("left", Value.Value_left);
        valueMap.put("center", Value.Value_center);
        valueMap.put("right", Value.Value_right);
        valueMap.put("justify", Value.Value_justify);
        valueMap.put("char", Value.Value_char);
    }

    /** Implicit default value, that is "no value" (<code>null</code>). */
    static final Value defaultValue =
            null;

    /** Singleton instance for the case the attribute *is* unspecified. */
    public static final Attr_align unspecified;

    static {
        unspecified = new Attr_align();
        unspecified.makeUnspecified();
    }

    Attr_align() {
    }

    Attr_align(@Opt Value value) throws TdomAttributeSyntaxException {
        super(value);
    }

    Attr_align(@Opt String value) throws TdomAttributeSyntaxException {
        super(value);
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
    public void setValue(Value value) {
        setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
    }

    /**
     * Retrieves this {@link Attr_align attribute}, if available in the given
     * {@link org.w3c.dom.Element XML element}; otherwise,
     * retrieves the {@link #unspecified} instance, that is, an attribute in this
     * type <i>without</i> any attribute-set value.
     *
     * @param element
     *         an {@link org.w3c.dom.Element XML element}
     *         on which the attribute is allowed, and possibly yet *not*
     *         explicitly set.
     * @return the given <code>element</code>'s {@link Attr_align attribute} of
     *         interest,
     *         or the {@link #unspecified} instance.
     */
    @Undocumented
    public static Attr_align from(org.w3c.dom.Element element)
            throws TdomAttributeSyntaxException {
        @Opt String value;
        if ((value = find(element, namespaceName)) != null) {
            return new Attr_align(value);
        } else {
            return unspecified;
        }
    } // from

    /**
     * Retrieves this {@link Attr_align attribute}, if available in the given
     * attribute list; otherwise,
     * retrieves the {@link #unspecified} instance, that is, an attribute in this
     * type <i>without</i> any attribute-set value.
     *
     * @param attributes
     *         the attribute list of an XML element
     *         on which the attribute is allowed, and possibly yet *not*
     *         explicitly set.
     * @return the {@link Attr_align attribute} of
     *         interest found in <code>attributes</code>,
     *         or the {@link #unspecified}
     *         instance.
     */
    @Undocumented
    public static Attr_align from(Attributes attributes)
            throws TdomAttributeSyntaxException {
        @Opt String value;
        if ((value = find(attributes, namespaceName)) != null) {
            return new Attr_align(value);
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
    protected final HashMap<String, ? extends Value> getValueMap() {
        return valueMap;
    }

    @Override
    protected final Class<Value> getValueClass() {
        return Value.class;
    }

    @Override
    public final Value getDefaultValue() {
        return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
        return new TypedDTD.AttributeInfo(namespaceName, Attr_align.class);
    }

} // class Attr_align
