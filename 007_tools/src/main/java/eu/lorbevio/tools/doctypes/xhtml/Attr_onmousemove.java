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
 * An attribute <code>onmousemove</code>.
 * 
 */
@User
public class Attr_onmousemove
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "onmousemove");
    /**
     * No default exists for this attribute, so this is null.
     */
    static final String defaultValue = null;
    /**
     * Shared by every absent onmousemove, so a change to it reaches all of them. It follows name
     * and defaultValue because the constructor reads them and static fields initialize in textual
     * order.
     */
    public static final Attr_onmousemove unspecified = new Attr_onmousemove();

    static
    {
        // Needs the instance above to exist. It marks that instance as not given.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_onmousemove ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_onmousemove (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Chooses the visitor overload for this exact class.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    } 


    /**
     * The attribute is optional, so absence is accepted without a check.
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
     * @return a new {@link Attr_onmousemove}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmousemove from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Only a null from find means absent. Any non-null string, including an empty one, yields
        // a new instance.
        return (value != null)
           ? new Attr_onmousemove(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_onmousemove}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmousemove from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same rule as the DOM variant: null gives the shared unspecified instance.
        return (value != null)
            ? new Attr_onmousemove(value)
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
        return new TypedDTD.AttributeInfo(name, Attr_onmousemove.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_onmousemove}
     *
     */
    public interface Owner {
        @User
        Attr_onmousemove getAttr_onmousemove();

        @User
        Attr_onmousemove readAttr_onmousemove();
    }

}
