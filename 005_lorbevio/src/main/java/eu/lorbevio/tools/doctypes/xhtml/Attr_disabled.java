/*
 * Represents an optional attribute whose single accepted token is "disabled", read from either a
 * DOM element or SAX attributes. The EnumerationAttribute superclass parses the text using the map
 * and enum class this class supplies through getValueMap and getValueClass. When the attribute is
 * not present, the from methods return one shared unspecified instance rather than a new one.
 * Dispatch to visitors and matchers happens in host and identify, and getInterfaceInfo gives the
 * TypedDTD a name-and-class descriptor.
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
public class Attr_disabled
	extends EnumerationAttribute<Attr_disabled.Value>
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    public enum Value implements EnumerationValue
    {
    	/**
    	 * The only constant; "disabled" is both its valueMap key and the value of getStringValue.
    	 */
    	Value_disabled("disabled");
    	
		private final String value;
		Value(final String value) {this.value=value;}
		@Override public final String getStringValue() {return value;}
    }

    @User public static final NamespaceName
			namespaceName = new NamespaceName("", "", "disabled");

    /**
     * Table from token text to constant, which the superclass uses to turn a parsed string into a
     * Value.
     */
    private static final HashMap<String, Value>
			valueMap =  new HashMap<>();
    private static final Value[]
			values = Value.values();

    /**
     * Null, because the attribute declares no default.
     */
    static final Value
    		defaultValue;

    public static final Attr_disabled
			unspecified;

    /**
     * Executes after valueMap is constructed, because static initializers run top to bottom; the
     * token is registered before the shared instance exists.
     */
    static
    {
          valueMap.put("disabled", Value.Value_disabled);
          defaultValue = null;
          // Marked unspecified right after construction, so no caller ever sees it in any other
          // state.
          unspecified = new Attr_disabled();
          unspecified.makeUnspecified();
    }

    Attr_disabled(){}
    Attr_disabled(@Opt final Value value)
	    throws TdomAttributeSyntaxException
    {super(value);}
    Attr_disabled(@Opt String string)
			throws TdomAttributeSyntaxException
	{super(string);}

    /**
     * Double dispatch reaches the visit overload for Attr_disabled.
     */
    @Override
    public void host(Visitor visitor)
    {visitor.visit(this);}
    public void identify(Matcher action) {action.action(this);}

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }

	/**
	 * Passes the inherited safeValues with the value into the superclass setter.
	 */
	@Override
    public void setValue(Value value)
    {super.setValue(value, safeValues);}

    /**
     * Nothing to check, since isOptional returns true.
     */
    public void checkRequired()
    {}

    @User
	public static Attr_disabled from(org.w3c.dom.Element $element)
	        throws TdomAttributeSyntaxException
    {
       	@Opt String $string = find($element, namespaceName);
       	// When find returns text such as "disabled", a new parsed instance is returned; when it
       	// returns null, the shared unspecified object is returned, so changing it through setValue
       	// would affect every holder.
       	return $string != null
       		? new Attr_disabled($string)
       		: unspecified
       		;
    }

    @User
	public static Attr_disabled from(Attributes attributes)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find(attributes, namespaceName);
    	return $string != null
    		? new Attr_disabled($string)
    		: unspecified
    		;
	}

    @Override
    public final boolean isOptional() { return true; }
    @Override public final boolean isFixed() { return false; }

    @Override
	protected final HashMap<String, ? extends Value>
			getValueMap() { return valueMap; }
    @Override
    protected final Class<Value> getValueClass() { return Value.class; }
    @Override public final Value getDefaultValue() { return defaultValue; }

    /**
     * A new descriptor is created on every call.
     */
    public static TypedDTD.AttributeInfo
			getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(namespaceName,
        		Attr_disabled.class);
    }

    /**
     * Types carrying this attribute expose it through these two accessors.
     */
    public interface Owner
    {
        @User public Attr_disabled getAttr_disabled();
        @User public Attr_disabled readAttr_disabled();
    }
}
