/*
 * Represents the optional attribute "lang" as an NmTokenAttribute, read from a DOM element or SAX
 * attributes. The superclass constructor checks the text and may throw
 * TdomAttributeSyntaxException, which the from methods propagate. A missing attribute maps to the
 * single shared unspecified instance. host and identify perform type-based dispatch, and
 * getInterfaceInfo describes the attribute for TypedDTD.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

@User
public class Attr_lang
	extends NmTokenAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
	@User public static final NamespaceName
			namespaceName = new NamespaceName("", "", "lang");
    /**
     * Null, because the attribute declares no default.
     */
    static final String
    		defaultValue = null
    		;

    /**
     * Built first and then marked unspecified by the static block after it, since static
     * initializers run in textual order.
     */
    public static final Attr_lang
			unspecified = new Attr_lang();

    static {unspecified.makeUnspecified();}

    Attr_lang(){}
    /**
     * Any syntax check is done by the superclass constructor, whose exception passes straight
     * through.
     */
    Attr_lang(@Opt String string)
			throws TdomAttributeSyntaxException
	{super(string);}

    @Override
    public void host(Visitor visitor)
    {visitor.visit(this);}
    public void identify(Matcher action) {action.action(this);}

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }

    /**
     * Empty, because the attribute is optional.
     */
    public void checkRequired()
    {}

    @User
	public static Attr_lang from(org.w3c.dom.Element $element)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find($element, namespaceName);
    	// A found value yields a new parsed instance; null returns the shared unspecified object,
    	// which all callers receive as the same instance.
    	return $string != null
    		? new Attr_lang($string)
    		: unspecified
    		;
	}

    @User
	public static Attr_lang from(Attributes attributes)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find(attributes, namespaceName);
    	return $string != null
    		? new Attr_lang($string)
    		: unspecified
    		;
	}

    @Override
    public final boolean isOptional() { return true; }
    @Override public final boolean isFixed() { return false; }
    @Override public final String getDefaultValue() { return defaultValue; }

    /**
     * Creates a new descriptor on each call.
     */
    public static TypedDTD.AttributeInfo
			getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(namespaceName,
        		Attr_lang.class);
    }

    public interface Owner
    {
        @User public Attr_lang getAttr_lang();
        @User public Attr_lang readAttr_lang();
    }
}
