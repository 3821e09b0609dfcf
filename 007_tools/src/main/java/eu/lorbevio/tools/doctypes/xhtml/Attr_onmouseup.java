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
 * An attribute <code>onmouseup</code>.
 * 
 */
@User
public class Attr_onmouseup
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "onmouseup");
    /**
     * No declared default, so getDefaultValue answers null.
     */
    static final String defaultValue = null;
    /**
     * Shared instance returned for every absent onmouseup, so changing it changes all of them. It
     * is declared after name and defaultValue since the constructor reads both and static fields
     * initialize in textual order.
     */
    public static final Attr_onmouseup unspecified = new Attr_onmouseup();

    static
    {
        // Valid only after the construction above. It marks the instance as not given.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_onmouseup ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_onmouseup (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch to the overload for this type.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so its absence is fine.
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
     * @return a new {@link Attr_onmouseup}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmouseup from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Only null counts as absent. Any other string, even an empty one, gets a new instance.
        return (value != null)
           ? new Attr_onmouseup(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_onmouseup}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmouseup from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same null test as the Element variant.
        return (value != null)
            ? new Attr_onmouseup(value)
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
        return new TypedDTD.AttributeInfo(name, Attr_onmouseup.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_onmouseup}
     *
     */
    public interface Owner {
        @User
        Attr_onmouseup getAttr_onmouseup();

        @User
        Attr_onmouseup readAttr_onmouseup();
    }

}
