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
 * An attribute <code>onkeydown</code>.
 * 
 */
@User
public class Attr_onkeydown
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
    // --- class initialization -----------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("", "", "onkeydown");
    /**
     * No default is declared, so getDefaultValue answers null and an absent attribute carries no
     * value.
     */
    static final String defaultValue = null;
    /**
     * Shared by every absent onkeydown, because from returns this one instance. It is declared
     * after name and defaultValue since static fields initialize in textual order and the
     * constructor reads both.
     */
    public static final Attr_onkeydown unspecified = new Attr_onkeydown();

    static
    {
        // Runs after the instance above exists and marks it as not given in the document.
        unspecified.makeUnspecified();
    }


    // --- client interface ---------------------------------------

    public Attr_onkeydown ()
    {
        super(name, defaultValue);
    }


    /**
     * Creation from a given {@link String}.
     * 
     * @param value the value is given explicitly, it must be of a matching lexical representation
     */
    public Attr_onkeydown (String value)
    {
        super(name, value);
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor overload for this exact type is chosen.
        visitor.visit(this);
    }


    @Override
    public void identify(Matcher matcher)
    {
        matcher.action(this);
    }


    /**
     * The attribute is optional, so its absence is never an error here.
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
     * @return a new {@link Attr_onkeydown}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onkeydown from (org.w3c.dom.Element element)
    {
        String value = find(element, name);
        // Only a null from find counts as absent. Any other string, even an empty one, gets a
        // fresh instance.
        return (value != null)
           ? new Attr_onkeydown(value)
           : unspecified;
    }

    
    /**
     * Creation from the attributes given by a SAX2 {@link Attributes} instance.
     * 
     * @param attributes the list of attribute to read from
     * @return a new {@link Attr_onkeydown}, or {@link #unspecified} if the attribute is absent
     */
    @User
    public static Attr_onkeydown from (Attributes attributes)
    {
        String value = find(attributes, name);
        // Same rule as the DOM variant: null yields the shared unspecified instance.
        return (value != null)
            ? new Attr_onkeydown(value)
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
        return new TypedDTD.AttributeInfo(name, Attr_onkeydown.class );
    }


    // --- public types -------------------------------------------

    /**
     * Interface for external access to an {@link Attr_onkeydown}
     *
     */
    public interface Owner {
        @User
        Attr_onkeydown getAttr_onkeydown();

        @User
        Attr_onkeydown readAttr_onkeydown();
    }

}
