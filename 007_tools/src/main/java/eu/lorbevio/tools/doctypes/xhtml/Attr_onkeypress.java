package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

/**
 * An attribute <code>onkeypress</code>.
 * 
 */
@User
public class Attr_onkeypress
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "onkeypress");
    /**
     * Null because no default is declared. An absent attribute therefore has no value to fall back
     * on.
     */
    static final String defaultValue = null;
    /**
     * One instance shared by every absent onkeypress, so changing it affects all of them. It must
     * come after name and defaultValue, because the constructor reads them and static fields
     * initialize top to bottom.
     */
    public static final Attr_onkeypress unspecified = new Attr_onkeypress();

    static
    {
        // Must follow the construction above. It flags the shared instance as not given.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_onkeypress ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_onkeypress (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // The overload for this exact class is chosen on the visitor side.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so nothing has to be present.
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
     * @return a new {@link Attr_onkeypress}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onkeypress from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Only a null from find means absent. Any non-null string, including an empty one, yields
        // a new instance.
        return (value != null)
           ? new Attr_onkeypress(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_onkeypress}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onkeypress from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same null rule as the Element variant.
        return (value != null)
            ? new Attr_onkeypress(value)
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


    // --- Attribute interface ------------------------------------

    @Override
    public final String getDefaultValue()
    {
        return defaultValue;
    }


    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
        return new TypedDTD.AttributeInfo(name, Attr_onkeypress.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_onkeypress}
     *
     */
    public interface Owner {
        @User
        Attr_onkeypress getAttr_onkeypress();

        @User
        Attr_onkeypress readAttr_onkeypress();
    }

}
