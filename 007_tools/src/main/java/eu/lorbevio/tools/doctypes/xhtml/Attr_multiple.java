package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.HashMap;

import org.xml.sax.Attributes;

/**
 * Typed wrapper for the #IMPLIED enumerated attribute multiple, whose only allowed value is the
 * text "multiple". It has no default, so an absent attribute is the shared unspecified instance.
 */
@User
public class Attr_multiple extends EnumerationAttribute<Attr_multiple.Value>
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

    // INTERFACES
    // ==========
    /**
     * This declares an object to be able to supply an {@link Attr_multiple}
     * attribute.
     */
    public static interface Owner {
        /**
         * Returns the {@link Attr_multiple} attribute of this object.
         */
        @User
        public Attr_multiple getAttr_multiple();

        /**
         * Reads the {@link Attr_multiple} attribute of this object.
         */
        @User
        public Attr_multiple readAttr_multiple();
    }

    // DECL GENERIC INFO
    // =================
    /**
     * The name of this attribute.
     */
    @User
    public final static NamespaceName name = new NamespaceName("", "",
            "multiple");

    // DECL VALUE DOMAIN
    // =================
    /**
     * Enum type Value, used for representing the constant attribute values.
     */
    public static enum Value implements
            EnumerationValue {
        /**
         * This text must equal the key registered for this constant in valueMap below.
         */
        Value_multiple("multiple");

        /**
         * Each constant keeps the exact attribute text it stands for.
         */
        Value(String value) {
            this.value = value;
        }

        @Override
        public final String getStringValue() {
            return value;
        }

        private final String value;
    }

    // DECL VALUE DOMAIN (STATIC MEMBERS)
    // ==================================
    private final static HashMap<String, Value> valueMap = new HashMap<String, Value>();

    private static final Value[] values = Value.values();

    static {
        // Every constant needs an entry keyed by its text. takeValue and getValueMap both read
        // this map, so a constant left out here cannot be found from its text.
        valueMap.put("multiple", Value.Value_multiple);
    }

    /**
     * Null because no default is declared; the attribute is simply absent.
     */
    static final Value defaultValue = null;

    // CONSTRUCTORS
    // ============
    /** Default constructor.
     */
    public Attr_multiple() {
        // Starts without a value; the unspecified singleton is built this way.
        super(name, defaultValue);
    }

    /**
     * Value constructor.
     */
    public Attr_multiple(Value value) {
        super(name, value);
    }

    /**
     * Constructor with String argument, this must be one of the allowed
     * values.
     */
    Attr_multiple(String value) {
        // Package-private. The text must be one of the keys of valueMap.
        super(name, value);
    }

    /**
     * The special unspecified instance.
     */
    public static final Attr_multiple unspecified = new Attr_multiple();

    static {
        // Static initializers run in textual order, so valueMap is already filled when this shared
        // instance is marked unspecified.
        unspecified.makeUnspecified();
    }

    // HOST/IDENTIFY (VISITABLE/MATCHABLE)
    // =======================
    @Override
    public void host(Visitor v) {
        // Double dispatch: the call resolves to the visit overload that takes an Attr_multiple.
        v.visit(this);
    }

    @Override
    public void identify(Matcher m) {
        m.action(this);
    }

    /**
     * Nothing to check: this attribute is implied.
     */
    @Override
    public void checkRequired() {
    }

    // TYPE-SPECIFIC ACCESSOR FACTORY METHODS
    // ======================================
    /**
     * Gets an instance representing a named attribute and set either to unspecified or
     * to the value found in a given Element.
     *
     * @param e The element in which the attribute is searched.
     * @return An instance containing a value or unspecified, never null.
     */
    @User
    public static Attr_multiple from(org.w3c.dom.Element e) {
        String value = find(e, name);
        // A null result from find means the attribute is absent and the shared unspecified object
        // is returned. Any present text goes straight to the string constructor.
        return (value != null) ? new Attr_multiple(value): unspecified;
    }

    /**
     * Produces an {@link Attr_multiple} object from the given SAX data. Finds
     * the attribute value given by its name from the SAX Attributes instance
     * and creates a new {@link Attr_multiple} object with that value, similar
     * to the constructor. If the attribute is not specified, the result will be
     * unspecified.
     *
     * @param a
     *          A {@link org.xml.sax.Attributes Attributes} object given by the
     *          SAX parser.
     * @return An {@link Attr_multiple} object, never <code>null</code>.
     */
    @User
    public static Attr_multiple from(Attributes a) {
        String value = find(a, name);
        // Follows the same rule as the DOM variant: a missing attribute yields the shared
        // unspecified instance.
        return (value != null) ? new Attr_multiple(value): unspecified;
    }

    // MIXIN INTERFACE IMPLEMENTATION
    // ==============================

    /* @return <code>true</code>: this attribute is optional (#IMPLIED).
     */
    @Override
    public final boolean isOptional() {
        // Optional and not fixed, which matches the null default.
        return true;
    }

    /* @return <code>false</code>: this attribute is not fixed.
     */
    @Override
    public final boolean isFixed() {
        return false;
    }

    @User
    @Override
    public void clearValue() {
        // Behaves exactly as the superclass; the override only carries the @User marker.
        super.clearValue();
    }

    @Override
    protected final HashMap<String, ? extends Value> getValueMap() {
        // Hands the superclass the same static map filled above, so all instances share one lookup
        // table.
        return valueMap;
    }

    @Override
    protected final Class<Value> getValueClass() {
        return Value.class;
    }

    /**
     * Looks up the Value of this attribute in the given SAX Attributes
     * instance.
     *
     * @param ats A SAX Attributes instance
     */
    static Value takeValue(Attributes ats) {
        // Unlike from(), this yields the enum constant looked up through valueMap rather than a
        // wrapper object.
        return find(valueMap, ats, name);
    }

    @Override
    public final Value getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns the info object describing this attribute.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo() {
        // Builds a fresh info object on every call, pairing the attribute name with this class.
        return new TypedDTD.AttributeInfo(
                name,
                Attr_multiple.class);
    }
}
