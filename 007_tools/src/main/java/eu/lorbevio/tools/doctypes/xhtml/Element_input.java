/*
 * Models the XHTML "input" element as a node in a typed document tree, with one attribute object
 * per allowed attribute. Each attribute field starts as its class's shared "unspecified" instance
 * and is replaced when a value is read from a DOM element or from SAX attributes, or when a caller
 * first asks for write access. Ten attribute classes are nested here: nine free-text ones and one
 * enumeration for "type". The rest are the types named by the Owner interfaces the element
 * implements. An element can be built from a DOM element, from a SAX event stream (start tag
 * followed directly by end tag), from an iterator of already typed elements matched by tag index,
 * or directly with optional SAX attributes. Encoding writes only the attributes, in a fixed order,
 * and lazily built static closures let TypedContent callers create elements by parsing or
 * decoding.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The element type "input".
 */
@User
public class Element_input
    extends
        Element_inline_forms
    implements
        Attr_id.Owner,
        Attr_class.Owner,
        Attr_style.Owner,
        Attr_title.Owner,
        Attr_lang.Owner,
        Attr_xml_lang.Owner,
        Attr_dir.Owner,
        Attr_onclick.Owner,
        Attr_ondblclick.Owner,
        Attr_onmousedown.Owner,
        Attr_onmouseup.Owner,
        Attr_onmouseover.Owner,
        Attr_onmousemove.Owner,
        Attr_onmouseout.Owner,
        Attr_onkeypress.Owner,
        Attr_onkeydown.Owner,
        Attr_onkeyup.Owner,
        Attr_accesskey.Owner,
        Attr_tabindex.Owner,
        Attr_onfocus.Owner,
        Attr_onblur.Owner,
        Attr_name.Owner,
        Attr_checked.Owner,
        Attr_disabled.Owner,
        Attr_readonly.Owner,
        Identifiable,
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * The iterator-based lookahead and semiparse compare the next element's getTagIndex() with
     * this value and then cast to Element_input, so another element type reporting the same number
     * would pass the check and fail at the cast.
     */
    public static final int TAG_INDEX = 59;

    /**
     * The attribute "accept".
     */
    @User
    public static class Attr_accept
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        /**
         * Empty namespace URI and prefix with local name "accept"; both from overloads pass this
         * to find, and getInterfaceInfo pairs it with the class.
         */
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "accept");
        /**
         * No default: the no-argument constructor passes this null up, and getDefaultValue returns
         * it.
         */
        final static String defaultValue = null;
        /**
         * One object shared by every element that lacks the attribute: element fields start at it,
         * and from returns it whenever find yields null, so it must never be changed through a
         * single element.
         */
        public final static Attr_accept unspecified = new Attr_accept();
        /**
         * Runs once during class initialization, after unspecified has been created on the line
         * above, and flags that shared object through the inherited makeUnspecified.
         */
        static
        {
            unspecified.makeUnspecified();
        }
        /**
         * Used for the shared unspecified instance and by Element_input.getAttr_accept when it
         * swaps out that shared object, so the new object starts from the null default.
         */
        public Attr_accept()
        {
            super(name, defaultValue);
        }
        /**
         * Stores the given string as it is; from calls this only when the lookup returned a
         * non-null value.
         */
        public Attr_accept(String value)
        {
            super(name, value);
        }
        /**
         * Double dispatch: the call resolves to the visit overload for the static type
         * Attr_accept, so a Visitor can handle this attribute apart from the others.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        /**
         * Same double dispatch for matchers, selecting the action overload that takes an
         * Attr_accept.
         */
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        /**
         * The attribute is implied and has no requirement to enforce, so the body is empty and
         * throws nothing.
         */
        @Override
        public void checkRequired()
        {
        }
        /**
         * Example: for <input accept="x"> find returns "x" and a new Attr_accept("x") is built; if
         * the attribute is missing, find gives null and the shared unspecified object is returned,
         * with no allocation.
         */
        @User
        public static Attr_accept from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_accept(v) : unspecified;
        }
        /**
         * Same null-means-absent rule for SAX Attributes; initAttrs(Attributes) relies on it
         * during stream parsing and in the semiparsing constructor.
         */
        @User
        public static Attr_accept from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_accept(v) : unspecified;
        }
        /**
         * Always true, so the attribute may be left out of an input element.
         */
        @Override
        public final boolean isOptional()
        {
            return true;
        }
        /**
         * Never fixed, so the attribute may hold any value, not just the default.
         */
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
        /**
         * Returns the null default, which is the same value the no-argument constructor passes up.
         */
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        /**
         * Creates a new descriptor on each call that pairs the attribute name with this class;
         * Element_input.getInterfaceInfo collects it.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_accept.class);
        }
    }

    /**
     * The attribute "alt".
     */
    @User
    public static class Attr_alt
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "alt");
        /**
         * No default value, so an absent "alt" leaves the element holding Attr_alt.unspecified.
         */
        final static String defaultValue = null;
        /**
         * Shared placeholder for every element without "alt"; Element_input.getAttr_alt swaps it
         * for a private copy before handing it out for changes.
         */
        public final static Attr_alt unspecified = new Attr_alt();
        static
        {
            unspecified.makeUnspecified();
        }
        public Attr_alt()
        {
            super(name, defaultValue);
        }
        public Attr_alt(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        /**
         * Lets a matcher branch on this attribute type through its action overload for Attr_alt.
         */
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        @Override
        public void checkRequired()
        {
        }
        /**
         * Returns a new Attr_alt only when find reports a value; otherwise it returns the shared
         * placeholder object.
         */
        @User
        public static Attr_alt from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_alt(v) : unspecified;
        }
        @User
        public static Attr_alt from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_alt(v) : unspecified;
        }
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
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        /**
         * One of the ten descriptors that Element_input.getInterfaceInfo lists.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_alt.class);
        }
    }

    /**
     * The attribute "maxlength".
     */
    @User
    public static class Attr_maxlength
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "maxlength");
        /**
         * The attribute is CDATA, so a length such as 20 is held as the text "20"; this class does
         * no numeric parsing or range check.
         */
        final static String defaultValue = null;
        /**
         * Placeholder shared by all elements without "maxlength"; compared by identity in
         * Element_input.getAttr_maxlength.
         */
        public final static Attr_maxlength unspecified =
            new Attr_maxlength();
        static
        {
            unspecified.makeUnspecified();
        }
        public Attr_maxlength()
        {
            super(name, defaultValue);
        }
        public Attr_maxlength(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        @Override
        public void checkRequired()
        {
        }
        @User
        public static Attr_maxlength from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            // Example: maxlength="abc" still produces Attr_maxlength("abc"), because no check is
            // made here; only a missing attribute yields the placeholder.
            return null != v ? new Attr_maxlength(v) : unspecified;
        }
        @User
        public static Attr_maxlength from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_maxlength(v) : unspecified;
        }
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
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_maxlength.class);
        }
    }

    /**
     * The attribute "onchange".
     */
    @User
    public static class Attr_onchange
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "onchange");
        final static String defaultValue = null;
        /**
         * Shared placeholder for elements without an "onchange" handler text; it is flagged in the
         * static block that follows.
         */
        public final static Attr_onchange unspecified =
            new Attr_onchange();
        static
        {
            unspecified.makeUnspecified();
        }
        public Attr_onchange()
        {
            super(name, defaultValue);
        }
        public Attr_onchange(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        /**
         * No required-attribute rule applies to "onchange", so there is nothing to check.
         */
        @Override
        public void checkRequired()
        {
        }
        @User
        public static Attr_onchange from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_onchange(v) : unspecified;
        }
        @User
        public static Attr_onchange from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_onchange(v) : unspecified;
        }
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
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_onchange.class);
        }
    }

    /**
     * The attribute "onselect".
     */
    @User
    public static class Attr_onselect
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "onselect");
        final static String defaultValue = null;
        /**
         * Shared placeholder for elements without "onselect"; the element field starts as this
         * same object.
         */
        public final static Attr_onselect unspecified =
            new Attr_onselect();
        static
        {
            unspecified.makeUnspecified();
        }
        public Attr_onselect()
        {
            super(name, defaultValue);
        }
        public Attr_onselect(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        @Override
        public void checkRequired()
        {
        }
        /**
         * The script text is kept as a plain string; a null from find selects the placeholder.
         */
        @User
        public static Attr_onselect from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_onselect(v) : unspecified;
        }
        @User
        public static Attr_onselect from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_onselect(v) : unspecified;
        }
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
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_onselect.class);
        }
    }

    /**
     * The attribute "size".
     */
    @User
    public static class Attr_size
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "size");
        /**
         * No default, so an element without "size" reports the null default through
         * getDefaultValue.
         */
        final static String defaultValue = null;
        public final static Attr_size unspecified = new Attr_size();
        static
        {
            unspecified.makeUnspecified();
        }
        public Attr_size()
        {
            super(name, defaultValue);
        }
        public Attr_size(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        @Override
        public void checkRequired()
        {
        }
        /**
         * Like the other CDATA attributes here, the value is not parsed as a number; size="10" is
         * stored as the string "10".
         */
        @User
        public static Attr_size from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_size(v) : unspecified;
        }
        @User
        public static Attr_size from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_size(v) : unspecified;
        }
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
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_size.class);
        }
    }

    /**
     * The attribute "src".
     */
    @User
    public static class Attr_src
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "src");
        final static String defaultValue = null;
        /**
         * Placeholder shared across elements that lack "src".
         */
        public final static Attr_src unspecified = new Attr_src();
        static
        {
            unspecified.makeUnspecified();
        }
        public Attr_src()
        {
            super(name, defaultValue);
        }
        public Attr_src(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        @Override
        public void checkRequired()
        {
        }
        /**
         * A present but empty src="" gives a non-null string, so it produces a new Attr_src rather
         * than the placeholder.
         */
        @User
        public static Attr_src from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_src(v) : unspecified;
        }
        @User
        public static Attr_src from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_src(v) : unspecified;
        }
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
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_src.class);
        }
    }

    /**
     * The attribute "type".
     */
    @User
    public static class Attr_type
        extends
            EnumerationAttribute<Element_input.Attr_type.Value>
        implements
            Visitable<Visitor>,
            Matchable<Matcher>
    {
        /**
         * Allowed values of "type", each holding the literal text used in documents; the
         * superclass is parameterized with this enum.
         */
        public enum Value
            implements
                EnumerationValue
        {
            /**
             * The value "text".
             */
            Value_text("text"),

            /**
             * The value "password".
             */
            Value_password("password"),

            /**
             * The value "checkbox".
             */
            Value_checkbox("checkbox"),

            /**
             * The value "radio".
             */
            Value_radio("radio"),

            /**
             * The value "submit".
             */
            Value_submit("submit"),

            /**
             * The value "reset".
             */
            Value_reset("reset"),

            /**
             * The value "file".
             */
            Value_file("file"),

            /**
             * The value "hidden".
             */
            Value_hidden("hidden"),

            /**
             * The value "image".
             */
            Value_image("image"),

            /**
             * The value "button".
             */
            Value_button("button");
            /**
             * Literal attribute text for this constant, for example "checkbox" for Value_checkbox.
             */
            private final String value;
            Value(String _value)
            {
                value = _value;
            }
            /**
             * Returns the document text for the constant, as required by EnumerationValue.
             */
            @Override
            public final String getStringValue()
            {
                return value;
            }
        }
        /**
         * Unqualified name "type", used by find in both from overloads and in takeValue.
         */
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "type");
        /**
         * Lookup from document text to constant, filled in the static block below and exposed to
         * the superclass through getValueMap.
         */
        private final static HashMap<String, Element_input.Attr_type.Value> valueMap =
            new HashMap<String, Element_input.Attr_type.Value>();
        private final static Element_input.Attr_type.Value[] values =
            Element_input.Attr_type.Value.values();

        /**
         * Static initializers run in text order, so this map is filled before defaultValue and
         * unspecified below are initialized; the keys must match each constant's getStringValue
         * text exactly, including case.
         */
        static
        {
            valueMap.put("text", Element_input.Attr_type.Value.Value_text);
            valueMap.put(
                "password",
                Element_input.Attr_type.Value.Value_password);
            valueMap.put(
                "checkbox",
                Element_input.Attr_type.Value.Value_checkbox);
            valueMap.put("radio", Element_input.Attr_type.Value.Value_radio);
            valueMap.put(
                "submit",
                Element_input.Attr_type.Value.Value_submit);
            valueMap.put("reset", Element_input.Attr_type.Value.Value_reset);
            valueMap.put("file", Element_input.Attr_type.Value.Value_file);
            valueMap.put(
                "hidden",
                Element_input.Attr_type.Value.Value_hidden);
            valueMap.put("image", Element_input.Attr_type.Value.Value_image);
            valueMap.put(
                "button",
                Element_input.Attr_type.Value.Value_button);
        }
        /**
         * The default is "text". It must stay declared before unspecified, because the no-argument
         * constructor reads it while unspecified is being created, and it would still be null if
         * the order were swapped.
         */
        final static Element_input.Attr_type.Value defaultValue =
            Element_input.Attr_type.Value.Value_text;
        /**
         * Shared placeholder carrying the default Value_text; every input element without an
         * explicit "type" refers to this one object.
         */
        public final static Attr_type unspecified = new Attr_type();
        /**
         * Flags the shared placeholder once it exists, the same way the CDATA attributes do.
         */
        static
        {
            unspecified.makeUnspecified();
        }
        /**
         * Starts with the default Value_text; Element_input.getAttr_type uses this when it
         * replaces the placeholder.
         */
        public Attr_type()
        {
            super(name, defaultValue);
        }
        /**
         * Public way to set a typed value, for example new Attr_type(Value.Value_radio).
         */
        public Attr_type(Element_input.Attr_type.Value value)
        {
            super(name, value);
        }
        /**
         * Package-private string form used by both from overloads; the raw document text goes to
         * the enumeration superclass.
         */
        Attr_type(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        /**
         * Nothing to check here, even though isOptional below returns false.
         */
        @Override
        public void checkRequired()
        {
        }
        /**
         * A present "type" becomes a new Attr_type built from its string; an absent one gives the
         * placeholder, which carries the Value_text default.
         */
        @User
        public static Attr_type from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_type(v) : unspecified;
        }
        @User
        public static Attr_type from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_type(v) : unspecified;
        }
        /**
         * Unlike the CDATA attributes, "type" reports itself as not optional and does not
         * implement ImpliedAttribute; it has the default text instead.
         */
        @Override
        public final boolean isOptional()
        {
            return false;
        }
        @Override
        public final boolean isFixed()
        {
            return false;
        }
        /**
         * Hands the string-to-constant map to the enumeration superclass.
         */
        @Override
        protected final HashMap<String, ? extends Element_input.Attr_type.Value> getValueMap()
        {
            return valueMap;
        }
        /**
         * Supplies the enum class object to the superclass.
         */
        @Override
        protected final Class<Element_input.Attr_type.Value> getValueClass()
        {
            return Element_input.Attr_type.Value.class;
        }
        /**
         * Looks up "type" in the SAX attributes with this class's map and returns the matching
         * constant, without building an attribute object.
         */
        static Element_input.Attr_type.Value takeValue(Attributes attrs)
        {
            return find(valueMap, attrs, name);
        }
        /**
         * Always Value_text, the same object the no-argument constructor passes up.
         */
        @Override
        public final Element_input.Attr_type.Value getDefaultValue()
        {
            return defaultValue;
        }
        /**
         * Descriptor for "type"; it comes first in the list built by
         * Element_input.getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_type.class);
        }
    }

    /**
     * The attribute "usemap".
     */
    @User
    public static class Attr_usemap
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "usemap");
        final static String defaultValue = null;
        /**
         * Placeholder shared by all elements without "usemap".
         */
        public final static Attr_usemap unspecified = new Attr_usemap();
        static
        {
            unspecified.makeUnspecified();
        }
        public Attr_usemap()
        {
            super(name, defaultValue);
        }
        public Attr_usemap(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        @Override
        public void checkRequired()
        {
        }
        /**
         * Same rule as the other from methods: non-null text gives a new object, and null gives
         * the placeholder.
         */
        @User
        public static Attr_usemap from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_usemap(v) : unspecified;
        }
        @User
        public static Attr_usemap from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_usemap(v) : unspecified;
        }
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
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_usemap.class);
        }
    }

    /**
     * The attribute "value".
     */
    @User
    public static class Attr_value
        extends
            CDataAttribute
        implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name =
            new NamespaceName("", "", "value");
        final static String defaultValue = null;
        /**
         * Placeholder shared across elements without "value"; getAttr_value swaps it for a private
         * object before handing it out.
         */
        public final static Attr_value unspecified = new Attr_value();
        static
        {
            unspecified.makeUnspecified();
        }
        public Attr_value()
        {
            super(name, defaultValue);
        }
        public Attr_value(String value)
        {
            super(name, value);
        }
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        @Override
        public void checkRequired()
        {
        }
        /**
         * For <input value=""> the empty string is non-null, so a new Attr_value("") is built,
         * unlike a missing attribute.
         */
        @User
        public static Attr_value from(org.w3c.dom.Element owner)
        {
            String v = find(owner, name);
            return null != v ? new Attr_value(v) : unspecified;
        }
        @User
        public static Attr_value from(Attributes attrs)
        {
            String v = find(attrs, name);
            return null != v ? new Attr_value(v) : unspecified;
        }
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
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        /**
         * Descriptor for "value", the second entry in Element_input.getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_value.class);
        }
    }
    /**
     * Each attribute field starts as its class's shared unspecified object. The constructors and
     * initAttrs(Attributes) overwrite them, and the getAttr_ methods swap in a private object on
     * first use. Field order matches encode and __getAllAttrs, so any attribute that is added must
     * be wired into all of these, both from loops and the accessors.
     */
    private Attr_id attr_id = Attr_id.unspecified;
    private Attr_class attr_class = Attr_class.unspecified;
    private Attr_style attr_style = Attr_style.unspecified;
    private Attr_title attr_title = Attr_title.unspecified;
    private Attr_lang attr_lang = Attr_lang.unspecified;
    private Attr_xml_lang attr_xml_lang =
        Attr_xml_lang.unspecified;
    private Attr_dir attr_dir = Attr_dir.unspecified;
    private Attr_onclick attr_onclick = Attr_onclick.unspecified;
    private Attr_ondblclick attr_ondblclick =
        Attr_ondblclick.unspecified;
    private Attr_onmousedown attr_onmousedown =
        Attr_onmousedown.unspecified;
    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
    private Attr_onmouseover attr_onmouseover =
        Attr_onmouseover.unspecified;
    private Attr_onmousemove attr_onmousemove =
        Attr_onmousemove.unspecified;
    private Attr_onmouseout attr_onmouseout =
        Attr_onmouseout.unspecified;
    private Attr_onkeypress attr_onkeypress =
        Attr_onkeypress.unspecified;
    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;
    private Attr_accesskey attr_accesskey = Attr_accesskey.unspecified;
    private Attr_tabindex attr_tabindex = Attr_tabindex.unspecified;
    private Attr_onfocus attr_onfocus = Attr_onfocus.unspecified;
    private Attr_onblur attr_onblur = Attr_onblur.unspecified;
    /**
     * Starts as the shared placeholder, which carries the Value_text default.
     */
    private Attr_type attr_type = Attr_type.unspecified;
    private Attr_name attr_name = Attr_name.unspecified;
    private Attr_value attr_value = Attr_value.unspecified;
    private Attr_checked attr_checked = Attr_checked.unspecified;
    private Attr_disabled attr_disabled = Attr_disabled.unspecified;
    private Attr_readonly attr_readonly = Attr_readonly.unspecified;
    private Attr_size attr_size = Attr_size.unspecified;
    private Attr_maxlength attr_maxlength = Attr_maxlength.unspecified;
    private Attr_src attr_src = Attr_src.unspecified;
    private Attr_alt attr_alt = Attr_alt.unspecified;
    private Attr_usemap attr_usemap = Attr_usemap.unspecified;
    private Attr_onselect attr_onselect = Attr_onselect.unspecified;
    private Attr_onchange attr_onchange = Attr_onchange.unspecified;
    private Attr_accept attr_accept = Attr_accept.unspecified;
    /**
     * Plain tag text; the element name used for matching is the namespaced name below.
     */
    public final static String TAG_NAME = "input";
    /**
     * The element belongs to the XHTML namespace and has no prefix.
     */
    final static String namespaceURI =
        "http://www.w3.org/1999/xhtml";
    final static String prefix = "";
    final static String localName = "input";
    /**
     * Qualified element name, used by the SAX lookahead, matchStartElement and matchEndElement,
     * and in the semiparse error messages.
     */
    public final static NamespaceName name =
        new NamespaceName(namespaceURI, prefix, localName);
    /**
     * Cached on first call to getParseClosure and shared by all later callers.
     */
    private static TypedContent.ParsingConstructor<? extends Element_input, Element, Extension> parseClosure;
    /**
     * Cached on first call to getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_input, Extension> decodeClosure;
    /**
     * Programmatic constructor; parse(SAXEventStream...) and decode also go through it.
     */
    public Element_input()
    {
        super(name);
        // This runs after the field initializers, so attribute values set by an override of
        // initAttrs() are not reset to unspecified afterwards; the anonymous subclass in
        // parse(SAXEventStream...) relies on this.
        initAttrs();
        set();
    }
    /**
     * Reads every attribute from a DOM element; the parse overloads and the ContentMapping
     * constructor reach it.
     */
    private Element_input(
        org.w3c.dom.Element owner,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        super(owner);
        // Each from call gives a new attribute object when the DOM element carries that attribute,
        // and the shared placeholder otherwise, so attributes the element lacks allocate nothing.
        attr_id = Attr_id.from(owner);
        attr_class = Attr_class.from(owner);
        attr_style = Attr_style.from(owner);
        attr_title = Attr_title.from(owner);
        attr_lang = Attr_lang.from(owner);
        attr_xml_lang = Attr_xml_lang.from(owner);
        attr_dir = Attr_dir.from(owner);
        attr_onclick = Attr_onclick.from(owner);
        attr_ondblclick = Attr_ondblclick.from(owner);
        attr_onmousedown = Attr_onmousedown.from(owner);
        attr_onmouseup = Attr_onmouseup.from(owner);
        attr_onmouseover = Attr_onmouseover.from(owner);
        attr_onmousemove = Attr_onmousemove.from(owner);
        attr_onmouseout = Attr_onmouseout.from(owner);
        attr_onkeypress = Attr_onkeypress.from(owner);
        attr_onkeydown = Attr_onkeydown.from(owner);
        attr_onkeyup = Attr_onkeyup.from(owner);
        attr_accesskey = Attr_accesskey.from(owner);
        attr_tabindex = Attr_tabindex.from(owner);
        attr_onfocus = Attr_onfocus.from(owner);
        attr_onblur = Attr_onblur.from(owner);
        attr_type = Attr_type.from(owner);
        attr_name = Attr_name.from(owner);
        attr_value = Attr_value.from(owner);
        attr_checked = Attr_checked.from(owner);
        attr_disabled = Attr_disabled.from(owner);
        attr_readonly = Attr_readonly.from(owner);
        attr_size = Attr_size.from(owner);
        attr_maxlength = Attr_maxlength.from(owner);
        attr_src = Attr_src.from(owner);
        attr_alt = Attr_alt.from(owner);
        attr_usemap = Attr_usemap.from(owner);
        attr_onselect = Attr_onselect.from(owner);
        attr_onchange = Attr_onchange.from(owner);
        attr_accept = Attr_accept.from(owner);
    }
    /**
     * Gets the DOM element out of the content mapping and then reads it like the DOM constructor.
     */
    Element_input(
        ContentMapping ctnt,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        this(
            extractElement(ctnt),
            extension,
            listener);
    }
    /**
     * Convenience form with no attributes; it passes null so the attribute-loading step in the
     * semiparsing constructor is skipped.
     */
    @SafeVarargs
    public Element_input(TypedSubstantial<Extension>... content)
    throws TDOMException
    {
        this(null, content);
    }
    /**
     * Builds an element from optional SAX attributes plus content handed over by the caller.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_input(
        @Opt Attributes attrs,
        TypedSubstantial<Extension>... content)
    throws TDOMException
    {
        super(name);
        // Loads the attributes only when some were supplied; a null attrs keeps every field at its
        // placeholder.
        if (null != attrs)
            initAttrs(attrs);
        // The inherited no-argument initAttrs hook runs after any attributes from attrs have been
        // loaded.
        initAttrs();
        // The supplied content goes to semiparseEmpty after the attributes are set, and set() runs
        // last.
        semiparseEmpty(content);
        set();
    }
    /**
     * Public, non-final hook called at the end of the no-argument and semiparsing constructors;
     * its body is empty, so a subclass override decides what happens there.
     */
    public void set()
    {
    }
    /**
     * Writes only attributes, one by one through a single encoder, in the same order as the field
     * declarations and __getAllAttrs.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension act)
    throws IOException
    {
        // One encoder wraps the output stream and is reused for all thirty-five attributes.
        TypedElement.AttributeEncoder a = new TypedElement.AttributeEncoder(out);
        a.encode(attr_id, act);
        a.encode(attr_class, act);
        a.encode(attr_style, act);
        a.encode(attr_title, act);
        a.encode(attr_lang, act);
        a.encode(attr_xml_lang, act);
        a.encode(attr_dir, act);
        a.encode(attr_onclick, act);
        a.encode(attr_ondblclick, act);
        a.encode(attr_onmousedown, act);
        a.encode(attr_onmouseup, act);
        a.encode(attr_onmouseover, act);
        a.encode(attr_onmousemove, act);
        a.encode(attr_onmouseout, act);
        a.encode(attr_onkeypress, act);
        a.encode(attr_onkeydown, act);
        a.encode(attr_onkeyup, act);
        a.encode(attr_accesskey, act);
        a.encode(attr_tabindex, act);
        a.encode(attr_onfocus, act);
        a.encode(attr_onblur, act);
        a.encode(attr_type, act);
        a.encode(attr_name, act);
        a.encode(attr_value, act);
        a.encode(attr_checked, act);
        a.encode(attr_disabled, act);
        a.encode(attr_readonly, act);
        a.encode(attr_size, act);
        a.encode(attr_maxlength, act);
        a.encode(attr_src, act);
        a.encode(attr_alt, act);
        a.encode(attr_usemap, act);
        a.encode(attr_onselect, act);
        a.encode(attr_onchange, act);
        a.encode(attr_accept, act);
    }
    /**
     * Called by the closure from getDecodeClosure; the returned element comes from the no-argument
     * constructor.
     */
    static Element_input decode(
        DecodingInputStream in,
        Extension act)
    throws IOException
    {
        return new Element_input();
    }
    /**
     * This element has no child content to add to the snapshot list, so the list is left
     * unchanged.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
    {
    }
    /**
     * Reports the constant that the iterator-based lookahead and semiparse compare against.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }
    @Override
    @User
    public final Attr_id getAttr_id()
    {
        // Identity check against the shared placeholder: on the first call a new Attr_id replaces
        // it, so changes made through the returned object stay within this element. Later calls
        // return that same object.
        if (Attr_id.unspecified == attr_id)
            attr_id = new Attr_id();
        return attr_id;
    }
    /**
     * Returns the field without replacing it, so the result may be the shared Attr_id.unspecified;
     * changes made through it would affect every element that still holds the placeholder.
     */
    @Override
    @User
    public final Attr_id readAttr_id()
    {
        return attr_id;
    }
    @Override
    @User
    public final Attr_class getAttr_class()
    {
        if (Attr_class.unspecified == attr_class)
            attr_class = new Attr_class();
        return attr_class;
    }
    @Override
    @User
    public final Attr_class readAttr_class()
    {
        return attr_class;
    }
    @Override
    @User
    public final Attr_style getAttr_style()
    {
        if (Attr_style.unspecified == attr_style)
            attr_style = new Attr_style();
        return attr_style;
    }
    @Override
    @User
    public final Attr_style readAttr_style()
    {
        return attr_style;
    }
    @Override
    @User
    public final Attr_title getAttr_title()
    {
        if (Attr_title.unspecified == attr_title)
            attr_title = new Attr_title();
        return attr_title;
    }
    @Override
    @User
    public final Attr_title readAttr_title()
    {
        return attr_title;
    }
    @Override
    @User
    public final Attr_lang getAttr_lang()
    {
        if (Attr_lang.unspecified == attr_lang)
            attr_lang = new Attr_lang();
        return attr_lang;
    }
    @Override
    @User
    public final Attr_lang readAttr_lang()
    {
        return attr_lang;
    }
    @Override
    @User
    public final Attr_xml_lang getAttr_xml_lang()
    {
        if (Attr_xml_lang.unspecified == attr_xml_lang)
            attr_xml_lang = new Attr_xml_lang();
        return attr_xml_lang;
    }
    @Override
    @User
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return attr_xml_lang;
    }
    @Override
    @User
    public final Attr_dir getAttr_dir()
    {
        if (Attr_dir.unspecified == attr_dir)
            attr_dir = new Attr_dir();
        return attr_dir;
    }
    @Override
    @User
    public final Attr_dir readAttr_dir()
    {
        return attr_dir;
    }
    @Override
    @User
    public final Attr_onclick getAttr_onclick()
    {
        if (Attr_onclick.unspecified == attr_onclick)
            attr_onclick = new Attr_onclick();
        return attr_onclick;
    }
    @Override
    @User
    public final Attr_onclick readAttr_onclick()
    {
        return attr_onclick;
    }
    @Override
    @User
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (Attr_ondblclick.unspecified == attr_ondblclick)
            attr_ondblclick = new Attr_ondblclick();
        return attr_ondblclick;
    }
    @Override
    @User
    public final Attr_ondblclick readAttr_ondblclick()
    {
        return attr_ondblclick;
    }
    @Override
    @User
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (Attr_onmousedown.unspecified == attr_onmousedown)
            attr_onmousedown = new Attr_onmousedown();
        return attr_onmousedown;
    }
    @Override
    @User
    public final Attr_onmousedown readAttr_onmousedown()
    {
        return attr_onmousedown;
    }
    @Override
    @User
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (Attr_onmouseup.unspecified == attr_onmouseup)
            attr_onmouseup = new Attr_onmouseup();
        return attr_onmouseup;
    }
    @Override
    @User
    public final Attr_onmouseup readAttr_onmouseup()
    {
        return attr_onmouseup;
    }
    @Override
    @User
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (Attr_onmouseover.unspecified == attr_onmouseover)
            attr_onmouseover = new Attr_onmouseover();
        return attr_onmouseover;
    }
    @Override
    @User
    public final Attr_onmouseover readAttr_onmouseover()
    {
        return attr_onmouseover;
    }
    @Override
    @User
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (Attr_onmousemove.unspecified == attr_onmousemove)
            attr_onmousemove = new Attr_onmousemove();
        return attr_onmousemove;
    }
    @Override
    @User
    public final Attr_onmousemove readAttr_onmousemove()
    {
        return attr_onmousemove;
    }
    @Override
    @User
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (Attr_onmouseout.unspecified == attr_onmouseout)
            attr_onmouseout = new Attr_onmouseout();
        return attr_onmouseout;
    }
    @Override
    @User
    public final Attr_onmouseout readAttr_onmouseout()
    {
        return attr_onmouseout;
    }
    @Override
    @User
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (Attr_onkeypress.unspecified == attr_onkeypress)
            attr_onkeypress = new Attr_onkeypress();
        return attr_onkeypress;
    }
    @Override
    @User
    public final Attr_onkeypress readAttr_onkeypress()
    {
        return attr_onkeypress;
    }
    @Override
    @User
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (Attr_onkeydown.unspecified == attr_onkeydown)
            attr_onkeydown = new Attr_onkeydown();
        return attr_onkeydown;
    }
    @Override
    @User
    public final Attr_onkeydown readAttr_onkeydown()
    {
        return attr_onkeydown;
    }
    @Override
    @User
    public final Attr_onkeyup getAttr_onkeyup()
    {
        if (Attr_onkeyup.unspecified == attr_onkeyup)
            attr_onkeyup = new Attr_onkeyup();
        return attr_onkeyup;
    }
    @Override
    @User
    public final Attr_onkeyup readAttr_onkeyup()
    {
        return attr_onkeyup;
    }
    @Override
    @User
    public final Attr_accesskey getAttr_accesskey()
    {
        if (Attr_accesskey.unspecified == attr_accesskey)
            attr_accesskey = new Attr_accesskey();
        return attr_accesskey;
    }
    @Override
    @User
    public final Attr_accesskey readAttr_accesskey()
    {
        return attr_accesskey;
    }
    @Override
    @User
    public final Attr_tabindex getAttr_tabindex()
    {
        if (Attr_tabindex.unspecified == attr_tabindex)
            attr_tabindex = new Attr_tabindex();
        return attr_tabindex;
    }
    @Override
    @User
    public final Attr_tabindex readAttr_tabindex()
    {
        return attr_tabindex;
    }
    @Override
    @User
    public final Attr_onfocus getAttr_onfocus()
    {
        if (Attr_onfocus.unspecified == attr_onfocus)
            attr_onfocus = new Attr_onfocus();
        return attr_onfocus;
    }
    @Override
    @User
    public final Attr_onfocus readAttr_onfocus()
    {
        return attr_onfocus;
    }
    @Override
    @User
    public final Attr_onblur getAttr_onblur()
    {
        if (Attr_onblur.unspecified == attr_onblur)
            attr_onblur = new Attr_onblur();
        return attr_onblur;
    }
    @Override
    @User
    public final Attr_onblur readAttr_onblur()
    {
        return attr_onblur;
    }
    @User
    public final Attr_type getAttr_type()
    {
        // A new Attr_type starts at Value_text, so the first write access keeps the effective
        // default.
        if (Attr_type.unspecified == attr_type)
            attr_type = new Attr_type();
        return attr_type;
    }
    /**
     * May return the shared placeholder; read-only use avoids allocating an object.
     */
    @User
    public final Attr_type readAttr_type()
    {
        return attr_type;
    }
    @Override
    @User
    public final Attr_name getAttr_name()
    {
        if (Attr_name.unspecified == attr_name)
            attr_name = new Attr_name();
        return attr_name;
    }
    @Override
    @User
    public final Attr_name readAttr_name()
    {
        return attr_name;
    }
    /**
     * Same first-access swap as the other getAttr_ methods, for the nested "value" attribute.
     */
    @User
    public final Attr_value getAttr_value()
    {
        if (Attr_value.unspecified == attr_value)
            attr_value = new Attr_value();
        return attr_value;
    }
    @User
    public final Attr_value readAttr_value()
    {
        return attr_value;
    }
    @Override
    @User
    public final Attr_checked getAttr_checked()
    {
        if (Attr_checked.unspecified == attr_checked)
            attr_checked = new Attr_checked();
        return attr_checked;
    }
    @Override
    @User
    public final Attr_checked readAttr_checked()
    {
        return attr_checked;
    }
    @Override
    @User
    public final Attr_disabled getAttr_disabled()
    {
        if (Attr_disabled.unspecified == attr_disabled)
            attr_disabled = new Attr_disabled();
        return attr_disabled;
    }
    @Override
    @User
    public final Attr_disabled readAttr_disabled()
    {
        return attr_disabled;
    }
    @Override
    @User
    public final Attr_readonly getAttr_readonly()
    {
        if (Attr_readonly.unspecified == attr_readonly)
            attr_readonly = new Attr_readonly();
        return attr_readonly;
    }
    @Override
    @User
    public final Attr_readonly readAttr_readonly()
    {
        return attr_readonly;
    }
    @User
    public final Attr_size getAttr_size()
    {
        if (Attr_size.unspecified == attr_size)
            attr_size = new Attr_size();
        return attr_size;
    }
    @User
    public final Attr_size readAttr_size()
    {
        return attr_size;
    }
    @User
    public final Attr_maxlength getAttr_maxlength()
    {
        if (Attr_maxlength.unspecified == attr_maxlength)
            attr_maxlength = new Attr_maxlength();
        return attr_maxlength;
    }
    @User
    public final Attr_maxlength readAttr_maxlength()
    {
        return attr_maxlength;
    }
    @User
    public final Attr_src getAttr_src()
    {
        if (Attr_src.unspecified == attr_src)
            attr_src = new Attr_src();
        return attr_src;
    }
    @User
    public final Attr_src readAttr_src()
    {
        return attr_src;
    }
    @User
    public final Attr_alt getAttr_alt()
    {
        if (Attr_alt.unspecified == attr_alt)
            attr_alt = new Attr_alt();
        return attr_alt;
    }
    @User
    public final Attr_alt readAttr_alt()
    {
        return attr_alt;
    }
    @User
    public final Attr_usemap getAttr_usemap()
    {
        if (Attr_usemap.unspecified == attr_usemap)
            attr_usemap = new Attr_usemap();
        return attr_usemap;
    }
    @User
    public final Attr_usemap readAttr_usemap()
    {
        return attr_usemap;
    }
    @User
    public final Attr_onselect getAttr_onselect()
    {
        if (Attr_onselect.unspecified == attr_onselect)
            attr_onselect = new Attr_onselect();
        return attr_onselect;
    }
    @User
    public final Attr_onselect readAttr_onselect()
    {
        return attr_onselect;
    }
    @User
    public final Attr_onchange getAttr_onchange()
    {
        if (Attr_onchange.unspecified == attr_onchange)
            attr_onchange = new Attr_onchange();
        return attr_onchange;
    }
    @User
    public final Attr_onchange readAttr_onchange()
    {
        return attr_onchange;
    }
    /**
     * The last of the accessor pairs; each get/read pair follows the same placeholder rule.
     */
    @User
    public final Attr_accept getAttr_accept()
    {
        if (Attr_accept.unspecified == attr_accept)
            attr_accept = new Attr_accept();
        return attr_accept;
    }
    @User
    public final Attr_accept readAttr_accept()
    {
        return attr_accept;
    }
    /**
     * Returns a new array on every call with the current field objects, placeholders included, in
     * the same order encode uses.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[]
        {
            attr_id,
            attr_class,
            attr_style,
            attr_title,
            attr_lang,
            attr_xml_lang,
            attr_dir,
            attr_onclick,
            attr_ondblclick,
            attr_onmousedown,
            attr_onmouseup,
            attr_onmouseover,
            attr_onmousemove,
            attr_onmouseout,
            attr_onkeypress,
            attr_onkeydown,
            attr_onkeyup,
            attr_accesskey,
            attr_tabindex,
            attr_onfocus,
            attr_onblur,
            attr_type,
            attr_name,
            attr_value,
            attr_checked,
            attr_disabled,
            attr_readonly,
            attr_size,
            attr_maxlength,
            attr_src,
            attr_alt,
            attr_usemap,
            attr_onselect,
            attr_onchange,
            attr_accept
        };
    }
    /**
     * Wraps the private DOM constructor for callers in this package.
     */
    static Element_input parse(
        org.w3c.dom.Element elem,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_input(elem, extension, listener);
    }
    /**
     * Entry point from a content mapping, used by the parse closure.
     */
    static Element_input parse(
        ContentMapping ctnt,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_input(ctnt, extension, listener);
    }
    /**
     * Goes through getAttr_id, so asking for the id of an element without one replaces the
     * placeholder with a new Attr_id as a side effect.
     */
    @Override
    @User
    public String getId()
    {
        return getAttr_id().getValue();
    }
    /**
     * Also uses getAttr_id, so the caller receives this element's own id object and never the
     * shared placeholder.
     */
    @Override
    @User
    public IdAttribute getIdAttribute()
    {
        return getAttr_id();
    }
    /**
     * Builds the closure on first use and reuses it afterwards; the check and the assignment are
     * not synchronized.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_input, Element, Extension> getParseClosure()
    {
        if (null == parseClosure)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_input, Element, Extension>()
            {
                @Override
                public Element_input newInstance(
                    ContentMapping ctnt,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    // Content-mapping path, which ends at the DOM constructor.
                    return Element_input.parse(ctnt, extension, listener);
                }
                @Override
                public Element_input newInstance(
                    SAXEventStream stream,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    // SAX path; it resolves to the public parse(SAXEventStream, ...) further down.
                    return Element_input.parse(
                        stream,
                        extension,
                        listener);
                }
            };
        return parseClosure;
    }
    /**
     * Lazily created decode closure, cached in decodeClosure the same way as the parse closure.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_input, Extension> getDecodeClosure()
    {
        if (null == decodeClosure)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_input, Extension>()
            {
                @Override
                public Element_input newInstance(
                    DecodingInputStream in,
                    Extension extension)
                throws IOException
                {
                    // Passes straight through to the static decode.
                    return Element_input.decode(in, extension);
                }
            };
        return decodeClosure;
    }
    /**
     * Overwrites every attribute field from SAX attributes. Each from call gives a new object when
     * the attribute is present and the placeholder when it is absent, so any earlier value is
     * replaced.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {
        attr_id = Attr_id.from(attrs);
        attr_class = Attr_class.from(attrs);
        attr_style = Attr_style.from(attrs);
        attr_title = Attr_title.from(attrs);
        attr_lang = Attr_lang.from(attrs);
        attr_xml_lang = Attr_xml_lang.from(attrs);
        attr_dir = Attr_dir.from(attrs);
        attr_onclick = Attr_onclick.from(attrs);
        attr_ondblclick = Attr_ondblclick.from(attrs);
        attr_onmousedown = Attr_onmousedown.from(attrs);
        attr_onmouseup = Attr_onmouseup.from(attrs);
        attr_onmouseover = Attr_onmouseover.from(attrs);
        attr_onmousemove = Attr_onmousemove.from(attrs);
        attr_onmouseout = Attr_onmouseout.from(attrs);
        attr_onkeypress = Attr_onkeypress.from(attrs);
        attr_onkeydown = Attr_onkeydown.from(attrs);
        attr_onkeyup = Attr_onkeyup.from(attrs);
        attr_accesskey = Attr_accesskey.from(attrs);
        attr_tabindex = Attr_tabindex.from(attrs);
        attr_onfocus = Attr_onfocus.from(attrs);
        attr_onblur = Attr_onblur.from(attrs);
        // Reads the raw "type" text; an absent type gives the placeholder with the Value_text
        // default.
        attr_type = Attr_type.from(attrs);
        attr_name = Attr_name.from(attrs);
        attr_value = Attr_value.from(attrs);
        attr_checked = Attr_checked.from(attrs);
        attr_disabled = Attr_disabled.from(attrs);
        attr_readonly = Attr_readonly.from(attrs);
        attr_size = Attr_size.from(attrs);
        attr_maxlength = Attr_maxlength.from(attrs);
        attr_src = Attr_src.from(attrs);
        attr_alt = Attr_alt.from(attrs);
        attr_usemap = Attr_usemap.from(attrs);
        attr_onselect = Attr_onselect.from(attrs);
        attr_onchange = Attr_onchange.from(attrs);
        attr_accept = Attr_accept.from(attrs);
    }
    /**
     * Zero or more: it loops while the next event starts an input element, so an empty result
     * array is possible.
     */
    static Element_input[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_input> list = new ArrayList<Element_input>();
        // The lookahead is checked before each parse, so parse is only reached when an input start
        // tag is next.
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener));
        return list.toArray(new Element_input[list.size()]);
    }
    /**
     * One or more: the first parse runs without a lookahead, so at least one input element must be
     * present for the call to succeed.
     */
    static Element_input[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_input> list = new ArrayList<Element_input>();
        do
        {
            list.add(parse(stream, extension, listener));
        }
        while (lookahead(stream, extension, false));
        return list.toArray(new Element_input[list.size()]);
    }
    /**
     * Returns null instead of throwing when the next event is not an input start tag.
     */
    static Element_input parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        else
            return null;
    }
    /**
     * The result depends only on whether the next stream event starts an element with this name;
     * extension and strict do not affect it.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean strict)
    {
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }
    /**
     * Parses one input element from SAX events: its start tag, then its end tag straight after,
     * with no content in between. It also records where the element starts in the source.
     */
    public static Element_input parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // Position before the start tag, stored as the first location.
        Location loc1 = stream.getLocation();
        // Consumes the start tag and keeps its attributes. The variable is final so the anonymous
        // subclass below can capture it.
        final Attributes attrs = matchStartElement(stream, name);
        // Position after the start tag, stored as the second location.
        Location loc2 = stream.getLocation();
        // Requires the end tag to follow at once; an input element parsed this way has no
        // children.
        matchEndElement(stream, name);
        // Anonymous subclass whose initAttrs() runs inside the no-argument constructor and loads
        // the captured SAX attributes, so the element is complete when the constructor returns.
        Element_input elem = new Element_input()
        {
            @Override
            protected void initAttrs()
            {
                // Calls the Attributes overload, which fills every field from the start tag.
                initAttrs(attrs);
            }
        };
        // Stored after construction, because the no-argument constructor has no location
        // parameters.
        elem.setLocation(loc1, loc2);
        // The listener is optional; when present, it sees the element only after its attributes
        // and location are set.
        if (null != listener)
            listener.element(elem);
        return elem;
    }
    /**
     * Zero or more already-typed input elements taken from the front of the iterator.
     */
    static Element_input[] semiparseStar(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
        ArrayList<Element_input> list = new ArrayList<Element_input>();
        while (lookahead(iter, false))
            list.add(semiparse(iter));
        return list.toArray(new Element_input[list.size()]);
    }
    /**
     * One or more: the first semiparse runs unconditionally and throws TDOMException if the
     * iterator is empty or the next element is of another type.
     */
    static Element_input[] semiparsePlus(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
        ArrayList<Element_input> list = new ArrayList<Element_input>();
        do
        {
            list.add(semiparse(iter));
        }
        while (lookahead(iter, false));
        return list.toArray(new Element_input[list.size()]);
    }
    /**
     * Returns null when the next element is not an input element or the iterator is exhausted.
     */
    @Opt
    static Element_input semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }
    /**
     * Peeks without consuming; strict does not affect the result.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean strict)
    {
        // An exhausted iterator means no match, and lookahead(0) is never reached.
        if (!iter.hasNext())
            return false;
        Element e = iter.lookahead(0);
        // Matches by tag index, not by name, so the cast in semiparse relies on that number being
        // unique to this class.
        if (e.getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }
    /**
     * Consumes the next element if it is an input element and throws otherwise, leaving the
     * iterator where it was on failure.
     */
    static Element_input semiparse(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
        // Error case when the iterator holds no more elements.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element iElem = iter.lookahead(0);
        // Match: consume the element with next() and cast it.
        if (iElem.getTagIndex() == TAG_INDEX)
            return (Element_input) iter.next();
        // Mismatch: the message names the expected element and the one that was found; nothing is
        // consumed.
        throw new TDOMException(
            "expected <" + name + ">, found <" + iElem.getName() + ">");
    }
    /**
     * Element-level double dispatch: the visit overload for Element_input is selected.
     */
    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }
    /**
     * Matcher counterpart, selecting the action overload for Element_input in a BaseMatcher.
     */
    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }
    /**
     * Performs no checks and returns this element, so the call can be chained.
     */
    public final Element_input checkRequiredAttrs()
    {
        return this;
    }
    /**
     * Descriptor for the element. It lists only the ten attribute classes nested here, starting
     * with "type"; the attributes reached through the Owner interfaces are not included.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new descriptor and new attribute descriptors are created on every call; nothing is
        // cached.
        return new TypedDTD.ElementInfo(
            name,
            Element_input.class,
            Attr_type.getInterfaceInfo(),
            Attr_value.getInterfaceInfo(),
            Attr_size.getInterfaceInfo(),
            Attr_maxlength.getInterfaceInfo(),
            Attr_src.getInterfaceInfo(),
            Attr_alt.getInterfaceInfo(),
            Attr_usemap.getInterfaceInfo(),
            Attr_onselect.getInterfaceInfo(),
            Attr_onchange.getInterfaceInfo(),
            Attr_accept.getInterfaceInfo());
    }
}
