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
 * An attribute <code>readonly</code>.
 * 
 */
@User
public class Attr_readonly
    extends EnumerationAttribute<Attr_readonly.Value>
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "readonly");
    /**
     * Maps each allowed lexical form to its enum constant. The key must match that constant's
     * getStringValue.
     */
    private static final HashMap<String, Value> valueMap = new HashMap<String, Value>();
    private static final Value[] values = Value.values();
    /**
     * Blank final, assigned exactly once in the static block below. It is null because no default
     * is declared.
     */
    static final Value defaultValue;
    public static final Attr_readonly unspecified;

    static
    {
        // This must be filled before unspecified is built in this block, because construction and
        // lookups go through getValueMap.
        valueMap.put("readonly", Value.Value_readonly);
        defaultValue = null;
        // Created only after defaultValue is assigned, since the constructor passes defaultValue
        // on. Moving this line above would read the field unassigned and fail to compile.
        unspecified = new Attr_readonly();
        // Marks the shared instance as not given in the document.
        unspecified.makeUnspecified();
    }


	// --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_readonly}
     *
     */
    public interface Owner {
        @User
        Attr_readonly getAttr_readonly();

        @User
        Attr_readonly readAttr_readonly();
    }


    // --- client interface ---------------------------------------

    public Attr_readonly ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link Value}.
     * 
     * @param value the value is given explicitly
     */
    public Attr_readonly (Value value)
    {
        super(name, value);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    Attr_readonly (String value)
    {
        // Package-private. from passes the raw attribute text here, while outside callers use the
        // Value constructor.
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch to the visitor overload for this class.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so absence needs no check.
     */
    @Override
    public void checkRequired ()
    {
        // no action for optional attribute
    }


    /**
     * Creation from the attributes of an Element.
     * 
     * @param element the element to read from
     * @return a new {@link Attr_readonly}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_readonly from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Only null means absent. Any other string, including one that is not a key in valueMap,
        // reaches the String constructor.
        return (value != null)
           ? new Attr_readonly(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_readonly}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_readonly from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same null rule as the DOM variant. The unspecified instance is shared by every caller.
        return (value != null)
            ? new Attr_readonly(value)
            : unspecified;
    }


    // --- client interface ---------------------------------------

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
    @User
    public void clearValue()
    {
        super.clearValue();
    }


    // --- EnumerationAttribute interface ------------------------------------

    @Override
    protected final HashMap<String, ? extends Value> getValueMap()
    {
        return valueMap;
    }


    @Override
    protected final Class<Value> getValueClass()
    {
        return Value.class;
    }


    static Value takeValue (Attributes attributes)
    {
        // Reads the attribute from attributes and resolves it through valueMap rather than
        // building an instance.
        return find(valueMap, attributes, name);
    }


    // --- Attribute interface ------------------------------------

    @Override
    public final Value getDefaultValue()
    {
        return defaultValue;
    }


    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(name, Attr_readonly.class );
    }


    /**
     * Static information about the possible values.
     */
    public enum Value implements EnumerationValue
    {
        /**
         * The actual value for attribute value <code>readonly</code>.
         */
        Value_readonly ( "readonly" );

        private final String value;

        Value (String value)
        {
            this.value = value;
        }


        @Override
        public final String getStringValue()
        {
            // Returns the lexical form, which must equal this constant's key in valueMap so that
            // text and enum round-trip.
            return value;
        }
    }
}
