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
 * An attribute <code>rel</code>.
 * 
 */
@User
public class Attr_rel
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "rel");
    /**
     * No default is declared, so getDefaultValue returns null.
     */
    static final String defaultValue = null;
    /**
     * One instance shared by every absent rel, so a change to it affects all of them. It is
     * declared after name and defaultValue since the constructor reads both and static fields
     * initialize in order.
     */
    public static final Attr_rel unspecified = new Attr_rel();

    static
    {
        // Runs once the instance above exists and marks it as not given.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_rel ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_rel (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Chooses the visitor overload for this exact type.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so nothing is enforced.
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
     * @return a new {@link Attr_rel}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_rel from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Only a null from find is treated as absent. Any other string, even an empty one, yields
        // a new instance.
        return (value != null)
           ? new Attr_rel(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_rel}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_rel from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same null handling as the Element form.
        return (value != null)
            ? new Attr_rel(value)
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
        return new TypedDTD.AttributeInfo(name, Attr_rel.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_rel}
     *
     */
    public interface Owner {
        @User
        Attr_rel getAttr_rel();

        @User
        Attr_rel readAttr_rel();
    }

}
