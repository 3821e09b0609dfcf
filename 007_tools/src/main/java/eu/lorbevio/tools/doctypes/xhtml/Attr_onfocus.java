package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

/**
 * Typed wrapper for the #IMPLIED CDATA attribute onfocus. It has no default, so an absent
 * attribute is represented by the shared unspecified instance and never by null.
 */
@User
public class Attr_onfocus extends CDataAttribute implements Visitable<Visitor>,
        Matchable<Matcher>, ImpliedAttribute {

    // INTERFACES
    // ==========
    /**
     * This declares an object to be able to supply an {@link Attr_onfocus}
     * attribute.
     */
    public static interface Owner {
        /**
         * Returns the {@link Attr_onfocus} attribute of this object.
         */
        @User
        public Attr_onfocus getAttr_onfocus();

        /**
         * Reads the {@link Attr_onfocus} attribute of this object.
         */
        @User
        public Attr_onfocus readAttr_onfocus();
    }

    // DECL GENERIC INFO
    // =================
    /**
     * The name of this attribute.
     */
    @User
    public final static NamespaceName name = new NamespaceName("", "",
            "onfocus");

    // DECL VALUE DOMAIN
    // =================
    final static String defaultValue = null;

    // CONSTRUCTORS
    // ============
    /** Default constructor.
     */
    public Attr_onfocus() {
        // Passes the null default, so the instance starts without a value. The unspecified
        // singleton is built this way.
        super(name, defaultValue);
    }

    /**
     * Constructor with String argument.
     */
    public Attr_onfocus(String value) {
        super(name, value);
    }

    /**
     * The special unspecified instance.
     */
    public static final Attr_onfocus unspecified = new Attr_onfocus();

    static {
        // Runs once, after the field above is initialized. It marks the shared instance
        // unspecified before any from() call can hand it out.
        unspecified.makeUnspecified();
    }

    // HOST/IDENTIFY (VISITABLE/MATCHABLE)
    // =======================
    @Override
    public void host(Visitor v) {
        // Double dispatch: the call resolves to the visit overload that takes an Attr_onfocus.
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
    public static Attr_onfocus from(org.w3c.dom.Element e) {
        String value = find(e, name);
        // A null result from find means the attribute is absent. Every such call returns the same
        // unspecified object, so a change made through one result is seen by all of them.
        return (value != null) ? new Attr_onfocus(value): unspecified;
    }

    /**
     * Produces an {@link Attr_onfocus} object from the given SAX data. Finds
     * the attribute value given by its name from the SAX Attributes instance
     * and creates a new {@link Attr_onfocus} object with that value, similar
     * to the constructor. If the attribute is not specified, the result will be
     * unspecified.
     *
     * @param a
     *          A {@link org.xml.sax.Attributes Attributes} object given by the
     *          SAX parser.
     * @return An {@link Attr_onfocus} object, never <code>null</code>.
     */
    @User
    public static Attr_onfocus from(Attributes a) {
        String value = find(a, name);
        // Follows the same rule as the DOM variant: a missing attribute yields the shared
        // unspecified instance.
        return (value != null) ? new Attr_onfocus(value): unspecified;
    }

    // MIXIN INTERFACE IMPLEMENTATION
    // ==============================

    /* @return <code>true</code>: this attribute is optional (#IMPLIED).
     */
    @Override
    public final boolean isOptional() {
        // Optional and not fixed, which matches the null default: nothing is supplied when the
        // attribute is missing.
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
    public final String getDefaultValue() {
        // Always null, since no default is declared for this attribute.
        return defaultValue;
    }

    /**
     * Returns the info object describing this attribute.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo() {
        // Builds a fresh info object on every call, pairing the attribute name with this class.
        return new TypedDTD.AttributeInfo(
                name,
                Attr_onfocus.class);
    }
}
