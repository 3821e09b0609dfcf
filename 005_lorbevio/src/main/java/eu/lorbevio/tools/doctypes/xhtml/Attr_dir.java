/*
 * Represents the optional enumerated attribute "dir", with the two accepted tokens "ltr" and
 * "rtl", read from a DOM element or a SAX attribute list. The EnumerationAttribute superclass
 * parses the text using the token table this class exposes through getValueMap and getValueClass.
 * If the attribute is missing, both from methods return one shared unspecified instance. host and
 * identify send visitors and matchers to the overloads for this type, and getInterfaceInfo
 * describes the attribute for a TypedDTD.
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
public class Attr_dir
	extends EnumerationAttribute<Attr_dir.Value>
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    /**
     * Accepted values; each constant stores the literal token written in the markup.
     */
    public enum Value implements EnumerationValue
    {
    	/**
    	 * Registered in valueMap under "ltr", so the text "ltr" parses to this constant.
    	 */
    	Value_ltr("ltr"),
    	Value_rtl("rtl");
    	
		private final String value;
		Value(final String value) {this.value=value;}
		@Override public final String getStringValue() {return value;}
    }

    @User public static final NamespaceName
			namespaceName = new NamespaceName("", "", "dir");

    /**
     * Lookup table from token text to constant, filled in the static block and used by the
     * superclass while parsing.
     */
    private static final HashMap<String, Value>
			valueMap =  new HashMap<>();
    private static final Value[]
			values = Value.values();

    /**
     * Null, since the attribute has no default value.
     */
    static final Value
    		defaultValue;

    public static final Attr_dir
			unspecified;

    /**
     * Runs after valueMap's initializer because static initializers execute in textual order; both
     * tokens are stored before the shared instance is created.
     */
    static
    {
          valueMap.put("ltr", Value.Value_ltr);
          // For example, dir="rtl" is looked up here and yields Value_rtl.
          valueMap.put("rtl", Value.Value_rtl);
          defaultValue = null;
          // Built last and marked unspecified, so the shared instance is ready before any from
          // method returns it.
          unspecified = new Attr_dir();
          unspecified.makeUnspecified();
    }

    Attr_dir(){}
    Attr_dir(@Opt final Value value)
	    throws TdomAttributeSyntaxException
    {super(value);}
    Attr_dir(@Opt String string)
			throws TdomAttributeSyntaxException
	{super(string);}

    /**
     * The call picks the visit overload whose parameter is Attr_dir.
     */
    @Override
    public void host(Visitor visitor)
    {visitor.visit(this);}
    public void identify(Matcher action) {action.action(this);}

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }

	/**
	 * Forwards the value together with the inherited safeValues to the superclass setter.
	 */
	@Override
    public void setValue(Value value)
    {super.setValue(value, safeValues);}

    /**
     * Empty, because the attribute is optional, as isOptional reports.
     */
    public void checkRequired()
    {}

    @User
	public static Attr_dir from(org.w3c.dom.Element $element)
	        throws TdomAttributeSyntaxException
    {
       	@Opt String $string = find($element, namespaceName);
       	// A present value creates a new instance, and parsing it may throw
       	// TdomAttributeSyntaxException; an absent one returns the shared unspecified object, which
       	// every caller receives as the same instance.
       	return $string != null
       		? new Attr_dir($string)
       		: unspecified
       		;
    }

    @User
	public static Attr_dir from(Attributes attributes)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find(attributes, namespaceName);
    	return $string != null
    		? new Attr_dir($string)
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
     * Creates a new descriptor on each call, linking the attribute name to this class.
     */
    public static TypedDTD.AttributeInfo
			getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(namespaceName,
        		Attr_dir.class);
    }

    public interface Owner
    {
        @User public Attr_dir getAttr_dir();
        @User public Attr_dir readAttr_dir();
    }
}
