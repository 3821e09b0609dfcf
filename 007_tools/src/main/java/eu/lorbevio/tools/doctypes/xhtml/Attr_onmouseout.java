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
 * An attribute <code>onmouseout</code>.
 * 
 */
@User
public class Attr_onmouseout
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "onmouseout");
    /**
     * Null because no default is declared. getDefaultValue returns it as is.
     */
    static final String defaultValue = null;
    /**
     * One object shared by every absent onmouseout, so any change to it is seen everywhere. It is
     * declared after name and defaultValue since the constructor reads both and static fields
     * initialize in order.
     */
    public static final Attr_onmouseout unspecified = new Attr_onmouseout();

    static
    {
        // Must run after the construction above. It marks the instance as not given.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_onmouseout ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_onmouseout (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch to the visitor overload for this type.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so its absence is no error.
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
     * @return a new {@link Attr_onmouseout}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmouseout from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Only null maps to unspecified. Any other string, even an empty one, gets a fresh
        // instance.
        return (value != null)
           ? new Attr_onmouseout(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_onmouseout}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmouseout from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same null rule as the Element form.
        return (value != null)
            ? new Attr_onmouseout(value)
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
        return new TypedDTD.AttributeInfo(name, Attr_onmouseout.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_onmouseout}
     *
     */
    public interface Owner {
        @User
        Attr_onmouseout getAttr_onmouseout();

        @User
        Attr_onmouseout readAttr_onmouseout();
    }

}
