/*
 * Represents an optional free-text attribute named "class", read from a DOM element or SAX
 * attributes into an instance backed by CDataAttribute. When the attribute is present, its text
 * becomes a new instance; when it is absent, callers receive one shared unspecified object. No
 * constructor or from method declares a checked exception. host and identify route visitors and
 * matchers to this type, and getInterfaceInfo pairs the name with the class for TypedDTD.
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
public class Attr_class
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    @User public static final NamespaceName namespaceName = new NamespaceName("", "", "class");

    static final String defaultValue = null;

    /**
     * Initialized before the following static block, which runs next in textual order and marks
     * this shared instance unspecified.
     */
    public static final Attr_class unspecified = new Attr_class();

    static { unspecified.makeUnspecified(); }

    Attr_class(){}
    Attr_class(@Opt final String s) {super(safeValues, s);}

    @Override
    public void host(Visitor visitor)
    {visitor.visit(this);}
    public void identify(Matcher action) {action.action(this);}

    @Override
    public final NamespaceName getNamespaceName() { return namespaceName; }

    /**
     * Like the constructor, routes the new text through the superclass together with safeValues.
     */
    public void setValue(String s)
    {super.setValue(s, safeValues);}

    public void checkRequired()
    {}

    @User
	public static Attr_class from(org.w3c.dom.Element $element)
    {
       	@Opt String $string = find($element, namespaceName);
       	// Null from find means the attribute is absent, so the shared unspecified instance is
       	// returned and nothing new is allocated.
       	return $string != null
       		? new Attr_class($string)
       		: unspecified
       		;
    }

    @User
	public static Attr_class from(Attributes attributes)
    {
       	@Opt String $string = find(attributes, namespaceName);
       	return $string != null
       		? new Attr_class($string)
       		: unspecified
       		;
    }

    @Override
    public final boolean isOptional() { return true; }
    @Override public final boolean isFixed() { return false; }

    @Override public final String getDefaultValue() { return defaultValue; }

    /**
     * Returns a fresh descriptor on each call.
     */
    public static TypedDTD.AttributeInfo
			getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(namespaceName,
        		Attr_class.class);
    }

    public interface Owner
    {
        @User public Attr_class getAttr_class();
        @User public Attr_class readAttr_class();
    }
}
