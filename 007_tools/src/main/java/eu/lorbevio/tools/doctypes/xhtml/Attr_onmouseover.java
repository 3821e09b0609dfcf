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
 * An attribute <code>onmouseover</code>.
 * 
 */
@User
public class Attr_onmouseover
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "onmouseover");
    /**
     * No default is declared, so this is null and absence carries no value.
     */
    static final String defaultValue = null;
    /**
     * The same instance comes back for every absent onmouseover, so it is shared by all callers.
     * It must follow name and defaultValue because the constructor reads both and static fields
     * initialize top to bottom.
     */
    public static final Attr_onmouseover unspecified = new Attr_onmouseover();

    static
    {
        // Runs once the instance above is built and marks it as not given.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_onmouseover ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_onmouseover (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Selects the visitor's overload for this exact class.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so nothing is required.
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
     * @return a new {@link Attr_onmouseover}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmouseover from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Absence is signalled only by null. Every other string, empty included, produces a new
        // instance.
        return (value != null)
           ? new Attr_onmouseover(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_onmouseover}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmouseover from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same null handling as the DOM variant.
        return (value != null)
            ? new Attr_onmouseover(value)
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
        return new TypedDTD.AttributeInfo(name, Attr_onmouseover.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_onmouseover}
     *
     */
    public interface Owner {
        @User
        Attr_onmouseover getAttr_onmouseover();

        @User
        Attr_onmouseover readAttr_onmouseover();
    }

}
