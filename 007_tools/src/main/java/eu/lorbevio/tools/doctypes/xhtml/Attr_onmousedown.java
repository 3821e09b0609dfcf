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
 * An attribute <code>onmousedown</code>.
 * 
 */
@User
public class Attr_onmousedown
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "onmousedown");
    /**
     * No default is declared, so the default value stays null.
     */
    static final String defaultValue = null;
    /**
     * Returned by from for every absent onmousedown, so all callers share this object. It is
     * declared after name and defaultValue because static fields initialize in order and the
     * constructor reads both.
     */
    public static final Attr_onmousedown unspecified = new Attr_onmousedown();

    static
    {
        // Runs once the instance above exists and marks it as not given in the document.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_onmousedown ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_onmousedown (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor overload taking this exact type runs.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so there is nothing to enforce.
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
     * @return a new {@link Attr_onmousedown}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmousedown from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // A null from find is the only absent case. Every other string, even an empty one, builds
        // a new instance.
        return (value != null)
           ? new Attr_onmousedown(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_onmousedown}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onmousedown from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same null test as the Element variant.
        return (value != null)
            ? new Attr_onmousedown(value)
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
        return new TypedDTD.AttributeInfo(name, Attr_onmousedown.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_onmousedown}
     *
     */
    public interface Owner {
        @User
        Attr_onmousedown getAttr_onmousedown();

        @User
        Attr_onmousedown readAttr_onmousedown();
    }

}
