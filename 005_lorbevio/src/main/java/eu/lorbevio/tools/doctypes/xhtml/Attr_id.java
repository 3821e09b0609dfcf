/*
 * Represents the optional attribute "id" as an IdAttribute, built from a DOM element or a SAX
 * attribute list. The superclass validates the text, and its TdomAttributeSyntaxException passes
 * out through the constructor and both from methods. When the attribute is absent, one shared
 * unspecified instance is returned. host and identify dispatch to visitors and matchers, and
 * getInterfaceInfo gives the name and class to TypedDTD.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

@User
public class Attr_id
	extends IdAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
	@User public static final NamespaceName
			namespaceName = new NamespaceName("", "", "id");
    /**
     * Null, because no default applies.
     */
    static final String
    		defaultValue = null
    		;

    /**
     * Initialized before the static block that follows; static initializers run in textual order,
     * so it exists when makeUnspecified is called.
     */
    public static final Attr_id
			unspecified = new Attr_id();

    static {unspecified.makeUnspecified();}

    Attr_id(){}
    /**
     * Validation happens in the IdAttribute constructor, which may throw
     * TdomAttributeSyntaxException.
     */
    Attr_id(@Opt String string)
			throws TdomAttributeSyntaxException
	{super(string);}

    @Override
    public void host(Visitor visitor)
    {visitor.visit(this);}
    public void identify(Matcher action) {action.action(this);}

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }

    /**
     * Empty, as isOptional reports true.
     */
    public void checkRequired()
    {}

    @User
	public static Attr_id from(org.w3c.dom.Element $element)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find($element, namespaceName);
    	// Present text creates a new instance; a null from find means the attribute is absent and
    	// returns the shared unspecified object.
    	return $string != null
    		? new Attr_id($string)
    		: unspecified
    		;
	}

    @User
	public static Attr_id from(Attributes attributes)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find(attributes, namespaceName);
    	return $string != null
    		? new Attr_id($string)
    		: unspecified
    		;
	}

    @Override
    public final boolean isOptional() { return true; }
    @Override public final boolean isFixed() { return false; }
    @Override public final String getDefaultValue() { return defaultValue; }

    /**
     * Returns a freshly built descriptor each time.
     */
    public static TypedDTD.AttributeInfo
			getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(namespaceName,
        		Attr_id.class);
    }

    public interface Owner
    {
        @User public Attr_id getAttr_id();
        @User public Attr_id readAttr_id();
    }
}
