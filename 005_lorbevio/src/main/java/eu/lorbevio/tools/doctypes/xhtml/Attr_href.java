/*
 * Represents an optional free-text attribute named "href", read from a DOM element or SAX
 * attributes into a CDataAttribute subclass. Present text becomes a new instance, while an absent
 * attribute yields the one shared unspecified object. No constructor or from method declares a
 * checked exception. host and identify dispatch to visitors and matchers, and getInterfaceInfo
 * describes the attribute for TypedDTD.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

@User
public class Attr_href
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    @User public static final NamespaceName namespaceName = new NamespaceName("", "", "href");

    static final String defaultValue = null;

    /**
     * Created here first; the static block that follows, run next in textual order, marks it
     * unspecified before any from call can return it.
     */
    public static final Attr_href unspecified = new Attr_href();

    static { unspecified.makeUnspecified(); }

    Attr_href(){}
    /**
     * Passes the inherited safeValues with the possibly null string to the superclass.
     */
    Attr_href(@Opt final String s) {super(safeValues, s);}

    @Override
    public void host(Visitor visitor)
    {visitor.visit(this);}
    public void identify(Matcher action) {action.action(this);}

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }

    /**
     * Routes new text through the superclass along with safeValues, in the same way as the
     * constructor.
     */
    public void setValue(String s)
    {super.setValue(s, safeValues);}

    public void checkRequired()
    {}

    @User
	public static Attr_href from(org.w3c.dom.Element $element)
    {
       	@Opt String $string = find($element, namespaceName);
       	// Null from find means absence, so the shared unspecified instance is returned and no new
       	// object is allocated.
       	return $string != null
       		? new Attr_href($string)
       		: unspecified
       		;
    }

    @User
	public static Attr_href from(Attributes attributes)
    {
       	@Opt String $string = find(attributes, namespaceName);
       	return $string != null
       		? new Attr_href($string)
       		: unspecified
       		;
    }

    @Override
    public final boolean isOptional() { return true; }
    @Override public final boolean isFixed() { return false; }

    @Override public final String getDefaultValue() { return defaultValue; }

    /**
     * Each call returns a newly built descriptor.
     */
    public static TypedDTD.AttributeInfo
			getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(namespaceName,
        		Attr_href.class);
    }

    public interface Owner
    {
        @User public Attr_href getAttr_href();
        @User public Attr_href readAttr_href();
    }
}
