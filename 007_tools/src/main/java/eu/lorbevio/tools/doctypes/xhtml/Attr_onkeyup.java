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
 * An attribute <code>onkeyup</code>.
 * 
 */
@User
public class Attr_onkeyup
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "onkeyup");
    /**
     * No declared default, so getDefaultValue returns null.
     */
    static final String defaultValue = null;
    /**
     * Single instance returned for every absent onkeyup, so it is shared. It is placed after name
     * and defaultValue since the constructor reads both, and static fields are set in textual
     * order.
     */
    public static final Attr_onkeyup unspecified = new Attr_onkeyup();

    static
    {
        // Only valid once the instance above is built. It marks the instance as not given.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_onkeyup ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_onkeyup (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch that selects the visitor's overload for this class.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so absence needs no check.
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
     * @return a new {@link Attr_onkeyup}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onkeyup from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Only null maps to the shared unspecified instance. Any other string, even empty, gets a
        // new instance.
        return (value != null)
           ? new Attr_onkeyup(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_onkeyup}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onkeyup from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same null rule as the DOM form above.
        return (value != null)
            ? new Attr_onkeyup(value)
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
        return new TypedDTD.AttributeInfo(name, Attr_onkeyup.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_onkeyup}
     *
     */
    public interface Owner {
        @User
        Attr_onkeyup getAttr_onkeyup();

        @User
        Attr_onkeyup readAttr_onkeyup();
    }

}
