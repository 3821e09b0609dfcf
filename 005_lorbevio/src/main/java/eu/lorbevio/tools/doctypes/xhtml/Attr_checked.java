/*
 * Represents one optional attribute whose only accepted token is "checked", and reads it from a
 * DOM element or a SAX attribute list. Text is parsed by the EnumerationAttribute superclass,
 * which reaches this class's token table through getValueMap and getValueClass. When the attribute
 * is absent, both from methods return the single shared unspecified instance instead of building a
 * new one. Visitors and matchers reach this concrete type through host and identify, and
 * getInterfaceInfo describes the attribute to a TypedDTD.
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
public class Attr_checked
	extends EnumerationAttribute<Attr_checked.Value>
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    /**
     * Legal values of the attribute; each constant carries the exact token that appears in the
     * markup.
     */
    public enum Value implements EnumerationValue
    {
    	/**
    	 * The only constant; its string "checked" is the key stored for it in valueMap and is what
    	 * getStringValue returns.
    	 */
    	Value_checked("checked");
    	
		private final String value;
		Value(final String value) {this.value=value;}
		@Override public final String getStringValue() {return value;}
    }

    @User public static final NamespaceName
			namespaceName = new NamespaceName("", "", "checked");

    /**
     * Maps each accepted token to its constant; the superclass gets it through getValueMap when it
     * turns attribute text into a Value.
     */
    private static final HashMap<String, Value>
			valueMap =  new HashMap<>();
    private static final Value[]
			values = Value.values();

    /**
     * Stays null because the attribute has no default; getDefaultValue exposes it.
     */
    static final Value
    		defaultValue;

    /**
     * One shared instance standing for "attribute not present", handed out by both from methods.
     */
    public static final Attr_checked
			unspecified;

    /**
     * Static initializers run in textual order, so valueMap already exists here; the token must be
     * registered before any instance is parsed.
     */
    static
    {
          valueMap.put("checked", Value.Value_checked);
          defaultValue = null;
          // Created only after the map is filled, then marked unspecified, so the shared instance
          // is complete before any from call can return it.
          unspecified = new Attr_checked();
          unspecified.makeUnspecified();
    }

    Attr_checked(){}
    Attr_checked(@Opt final Value value)
	    throws TdomAttributeSyntaxException
    {super(value);}
    Attr_checked(@Opt String string)
			throws TdomAttributeSyntaxException
	{super(string);}

    /**
     * Double dispatch: the call resolves to the visit overload that takes Attr_checked.
     */
    @Override
    public void host(Visitor visitor)
    {visitor.visit(this);}
    public void identify(Matcher action) {action.action(this);}

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }

	/**
	 * Passes the inherited safeValues to the superclass setter together with the new value.
	 */
	@Override
    public void setValue(Value value)
    {super.setValue(value, safeValues);}

    /**
     * Empty, because isOptional reports true and a missing value is allowed.
     */
    public void checkRequired()
    {}

    @User
	public static Attr_checked from(org.w3c.dom.Element $element)
	        throws TdomAttributeSyntaxException
    {
       	@Opt String $string = find($element, namespaceName);
       	// For checked="checked" this builds a new instance from the text; when find gives null it
       	// returns the shared unspecified object, so a change made through setValue on that object
       	// would be seen by every caller that received it.
       	return $string != null
       		? new Attr_checked($string)
       		: unspecified
       		;
    }

    @User
	public static Attr_checked from(Attributes attributes)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find(attributes, namespaceName);
    	return $string != null
    		? new Attr_checked($string)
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

    public static TypedDTD.AttributeInfo
			getInterfaceInfo()
    {
        // Builds a new descriptor on every call, pairing the attribute name with this class.
        return new TypedDTD.AttributeInfo(namespaceName,
        		Attr_checked.class);
    }

    /**
     * Implemented by types that carry this attribute, giving two accessors for it.
     */
    public interface Owner
    {
        @User public Attr_checked getAttr_checked();
        @User public Attr_checked readAttr_checked();
    }
}
