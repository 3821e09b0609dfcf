/*
 * Represents the optional attribute "hreflang" as an NmTokenAttribute, built from a DOM element or
 * a SAX attribute list. Parsing is done by the superclass and may raise
 * TdomAttributeSyntaxException, which both from methods pass on. An absent attribute yields the
 * single shared unspecified instance. host and identify dispatch by concrete type, and
 * getInterfaceInfo pairs the name with this class for TypedDTD.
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
public class Attr_hreflang
	extends NmTokenAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
	@User public static final NamespaceName
			namespaceName = new NamespaceName("", "", "hreflang");
    /**
     * Null, because no default is declared; getDefaultValue returns it.
     */
    static final String
    		defaultValue = null
    		;

    /**
     * Created before the static block below, which runs next in textual order and marks it
     * unspecified.
     */
    public static final Attr_hreflang
			unspecified = new Attr_hreflang();

    static {unspecified.makeUnspecified();}

    Attr_hreflang(){}
    /**
     * The superclass checks the text, so a malformed token surfaces as
     * TdomAttributeSyntaxException here and in both from methods.
     */
    Attr_hreflang(@Opt String string)
			throws TdomAttributeSyntaxException
	{super(string);}

    @Override
    public void host(Visitor visitor)
    {visitor.visit(this);}
    public void identify(Matcher action) {action.action(this);}

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }

    /**
     * Empty, since the attribute is optional.
     */
    public void checkRequired()
    {}

    @User
	public static Attr_hreflang from(org.w3c.dom.Element $element)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find($element, namespaceName);
    	// Text that is present produces a new instance; null from find returns the shared
    	// unspecified object.
    	return $string != null
    		? new Attr_hreflang($string)
    		: unspecified
    		;
	}

    @User
	public static Attr_hreflang from(Attributes attributes)
			throws TdomAttributeSyntaxException
	{
		@Opt String $string = find(attributes, namespaceName);
    	return $string != null
    		? new Attr_hreflang($string)
    		: unspecified
    		;
	}

    @Override
    public final boolean isOptional() { return true; }
    @Override public final boolean isFixed() { return false; }
    @Override public final String getDefaultValue() { return defaultValue; }

    /**
     * Builds a new descriptor on each call.
     */
    public static TypedDTD.AttributeInfo
			getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(namespaceName,
        		Attr_hreflang.class);
    }

    public interface Owner
    {
        @User public Attr_hreflang getAttr_hreflang();
        @User public Attr_hreflang readAttr_hreflang();
    }
}
