/*
 * Models the optional onmouseup attribute as a character-data value with no default. Both from
 * methods look the attribute up by namespaceName, in a DOM element or in a SAX attribute list, and
 * either wrap the found text in a new instance or return the shared unspecified instance. host and
 * identify pass this object to the xhtml Visitor and Matcher.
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
public class Attr_onmouseup extends CDataAttribute
        implements Visitable<eu.lorbevio.tools.doctypes.xhtml.Visitor>,
        Matchable<eu.lorbevio.tools.doctypes.xhtml.Matcher>, ImpliedAttribute {
    @User
    public final static NamespaceName namespaceName = new NamespaceName("", "", "onmouseup");

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the static type of this picks the visitor overload for onmouseup.
        visitor.visit(this);
    }

    public static interface Owner {
        @User
        Attr_onmouseup getAttr_onmouseup();

        @User
        Attr_onmouseup readAttr_onmouseup();

    }

    final static String defaultValue = null;

    /**
     * Every absent lookup returns this same object, so identity against it signals that the
     * attribute was not given.
     */
    public final static Attr_onmouseup unspecified = new Attr_onmouseup();
    static {
        // This runs during class initialization, right after construction, so no from call can
        // return the instance before it is marked.
        unspecified.makeUnspecified();
    }

    Attr_onmouseup() {

    }

    Attr_onmouseup(@Opt String value) {
        super(safeValues, value);
    }

    @Override
    public void identify(Matcher matcher) {
        matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
        return namespaceName;
    }

    @Override
    public void setValue(String value) {
        // Uses the same safeValues argument that the value constructor passes to its superclass.
        setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {

    }

    @User
    public static Attr_onmouseup from(org.w3c.dom.Element element) {
        @Opt
        String v = find(element, namespaceName);
        // A null from find means the attribute is absent: no onmouseup gives unspecified, while
        // onmouseup="drop()" gives a new instance holding drop().
        return (v != null) ? new Attr_onmouseup(v) : unspecified;
    }

    @User
    public static Attr_onmouseup from(Attributes attrs) {
        @Opt
        String v = find(attrs, namespaceName);
        return (v != null) ? new Attr_onmouseup(v) : unspecified;
    }

    @Override
    public final boolean isOptional() {
        return true;
    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final String getDefaultValue() {
        return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
        return new TypedDTD.AttributeInfo(namespaceName, Attr_onmouseup.class);
    }

}
