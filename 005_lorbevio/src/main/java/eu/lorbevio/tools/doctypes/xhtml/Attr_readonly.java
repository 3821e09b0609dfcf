/*
 * Models the optional readonly attribute, whose one enumerated value is Value_readonly and which
 * has no default. Both from methods look the attribute up by namespaceName in a DOM element or SAX
 * attribute list. Found text goes to the string constructor, which is declared to throw
 * TdomAttributeSyntaxException, and an absent attribute yields the shared unspecified instance.
 * getValueMap and getValueClass give the superclass the text-to-constant table and the enum type
 * it works with.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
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

@User
public class Attr_readonly
        extends EnumerationAttribute<Attr_readonly.Value>
        implements Visitable<eu.lorbevio.tools.doctypes.xhtml.Visitor>,
        Matchable<eu.lorbevio.tools.doctypes.xhtml.Matcher>, ImpliedAttribute {
    public static interface Owner {
        @User
        Attr_readonly getAttr_readonly();

        @User
        Attr_readonly readAttr_readonly();

    }

    public static enum Value implements EnumerationValue {
        /**
         * The text here must match the key put into valueMap below, so that getStringValue and the
         * map agree on the same string.
         */
        Value_readonly("readonly");

        Value(String value) {
            this.value = value;
        }

        private final String value;

        @Override
        public final String getStringValue() {
            return this.value;
        }

    }

    @User
    public final static NamespaceName namespaceName =
            new NamespaceName("", "", "readonly");

    /**
     * Holds one entry, keyed by the exact string readonly; HashMap lookups on String keys are
     * case-sensitive, so READONLY is not a key.
     */
    private static final HashMap<String, Value> valueMap = new HashMap<String, Value>();

    private static final Value[] values = Value.values();

    static {
        // Filled in a static block placed before unspecified, so the table is populated before
        // that instance is constructed.
        valueMap.put("readonly", Value.Value_readonly);
    }

    final static Value defaultValue = null;

    /**
     * Every absent lookup returns this same object, so identity against it signals that readonly
     * was not given.
     */
    public final static Attr_readonly unspecified = new Attr_readonly();
    static {
        unspecified.makeUnspecified();
    }

    Attr_readonly() {

    }

    Attr_readonly(@Opt
    Value value) throws TdomAttributeSyntaxException {
        super(value);
    }

    /**
     * Parses attribute text; from calls this constructor for any non-null lookup result, so the
     * declared exception reaches the from caller.
     */
    Attr_readonly(@Opt String cvalue) throws TdomAttributeSyntaxException {
        super(cvalue);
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
        // Uses the safeValues inherited from the superclass, as the CDATA attributes do.
        setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {

    }

    @User
    public static Attr_readonly from(org.w3c.dom.Element element)
            throws TdomAttributeSyntaxException {
        @Opt
        String v = find(element, namespaceName);
        // Null from find means readonly is absent and gives unspecified; readonly="readonly" is
        // passed to the string constructor.
        return (v != null) ? new Attr_readonly(v) : unspecified;
    }

    @User
    public static Attr_readonly from(Attributes attrs)
            throws TdomAttributeSyntaxException {
        @Opt
        String v = find(attrs, namespaceName);
        return (v != null) ? new Attr_readonly(v) : unspecified;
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
    protected final HashMap<String, ? extends Value> getValueMap() {
        return valueMap;
    }

    @Override
    protected final Class<Value> getValueClass() {
        // Returns the enum class used as this attribute's type parameter.
        return Value.class;
    }

    @Override
    public final Value getDefaultValue() {
        return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
        return new TypedDTD.AttributeInfo(namespaceName, Attr_readonly.class);
    }

}
