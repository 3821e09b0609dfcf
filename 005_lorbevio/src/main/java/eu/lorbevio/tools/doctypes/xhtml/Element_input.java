/*
 * Models one XHTML input element as a typed node with no content and 35 attribute slots, ten of
 * whose attribute classes are declared here as nested types. Every slot starts as its type's
 * shared unspecified instance. A DOM element, SAX attributes, a decoded attribute stream or a
 * ContentMapping fills the slots through the static from factories, and the getAttr_ getters swap
 * a shared instance for a private one before handing it out. The decode method and the SAX parse
 * build anonymous subclasses whose initAttrs hook loads the attributes while the no-argument
 * constructor runs. Static parse, semiparse and lookahead helpers match zero, one or many input
 * elements in a SAX event stream or in a sequence of already built elements.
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * Each Owner interface stands for one attribute the element carries, and the matching field and
 * getAttr_/readAttr_ pair below supply it. Identifiable is answered from attr_id. Visitable and
 * Matchable work by double dispatch in host and identify.
 */
@User
public class Element_input extends Element_inline_forms implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner,
        Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner,
        Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner, Attr_onmouseout.Owner,
        Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner, Attr_accesskey.Owner, Attr_tabindex.Owner,
        Attr_onfocus.Owner, Attr_onblur.Owner, Attr_name.Owner, Attr_checked.Owner, Attr_disabled.Owner,
        Attr_readonly.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Numeric tag that lookahead(LookaheadIterator, boolean) and semiparse compare against
     * getTagIndex, so input elements are picked out of already built elements without comparing
     * names.
     */
    public final static int TAG_INDEX = 59;

    /**
     * Implied CDATA attribute with no default. Each instance other than the shared unspecified one
     * holds a string taken from a document or set by the caller. The other CDATA attribute classes
     * nested below follow this same pattern and differ only in the attribute name they look up.
     */
    @User
    public static class Attr_accept extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
            ImpliedAttribute {
        /**
         * Looked up by both from factories and returned by getNamespaceName; getInterfaceInfo
         * pairs it with this class.
         */
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "accept");

        /**
         * Null means there is no default, so a missing accept yields the unspecified instance
         * rather than a default string.
         */
        final static String defaultValue = null;

        /**
         * Single instance shared by every element whose accept is absent; getAttr_accept compares
         * against it by identity and replaces it before handing out anything a caller could
         * modify.
         */
        public final static Attr_accept unspecified;

        static {
            // Created with the no-argument constructor and marked by makeUnspecified immediately,
            // before any element can pick it up as its field initialiser value.
            unspecified = new Attr_accept();
            unspecified.makeUnspecified();
        }

        /**
         * Passes no value to the superclass; used for the sentinel above and by getAttr_accept
         * when it needs a private instance.
         */
        Attr_accept() {
            super();
        }

        /**
         * The from factories call this with the string they found, forwarding it together with the
         * inherited safeValues argument.
         */
        Attr_accept(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * Forwards to the inherited two-argument setter with the same safeValues argument the
         * value constructor passes.
         */
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        /**
         * Empty because the attribute is implied; an absent accept never fails a
         * required-attribute check.
         */
        public void checkRequired() {
            // not required
        }

        /**
         * Returns the shared unspecified instance when TypedAttribute.find reports null, otherwise
         * a new instance holding the found text. For example, an element carrying
         * accept="image/png" yields a fresh Attr_accept with that string, while an element without
         * accept yields unspecified itself.
         */
        @User
        public static Attr_accept from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_accept(val) : unspecified;
        }

        /**
         * Same choice as the DOM variant but reading SAX attributes; initAttrs(Attributes) calls
         * it on every route that supplies attributes in that form.
         */
        @User
        public static Attr_accept from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_accept(val) : unspecified;
        }

        /**
         * Constant answers that describe the declaration: the attribute may be left out and its
         * value is not fixed.
         */
        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Builds a new descriptor on every call; Element_input.getInterfaceInfo collects it
         * together with the descriptors of the other nested attributes.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_accept.class);
        }
    }

    /**
     * Alt attribute with the same lifecycle as Attr_accept: implied CDATA text, no default, and a
     * shared unspecified sentinel for absence.
     */
    @User
    public static class Attr_alt extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
            ImpliedAttribute {
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "alt");

        final static String defaultValue = null;

        public final static Attr_alt unspecified;

        static {
            unspecified = new Attr_alt();
            unspecified.makeUnspecified();
        }

        Attr_alt() {
            super();
        }

        Attr_alt(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * A missing alt maps to Attr_alt.unspecified, so an identity comparison with that
         * sentinel, as getAttr_alt does, tells an absent alt from a present one.
         */
        @User
        public static Attr_alt from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_alt(val) : unspecified;
        }

        @User
        public static Attr_alt from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_alt(val) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_alt.class);
        }
    }

    /**
     * Holds maxlength as character data. This class passes the text to CDataAttribute unchanged
     * and does no numeric conversion or range check of its own.
     */
    @User
    public static class Attr_maxlength extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
            ImpliedAttribute {
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "maxlength");

        final static String defaultValue = null;

        public final static Attr_maxlength unspecified;

        static {
            unspecified = new Attr_maxlength();
            unspecified.makeUnspecified();
        }

        Attr_maxlength() {
            super();
        }

        Attr_maxlength(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * The result is either the sentinel or an instance wrapping the exact text found; turning
         * that text into a number is left to whoever reads it.
         */
        @User
        public static Attr_maxlength from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_maxlength(val) : unspecified;
        }

        @User
        public static Attr_maxlength from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_maxlength(val) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_maxlength.class);
        }
    }

    /**
     * Holds the onchange script text as a plain string, with the same unspecified-sentinel
     * lifecycle as Attr_accept.
     */
    @User
    public static class Attr_onchange extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
            ImpliedAttribute {
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "onchange");

        final static String defaultValue = null;

        public final static Attr_onchange unspecified;

        static {
            unspecified = new Attr_onchange();
            unspecified.makeUnspecified();
        }

        Attr_onchange() {
            super();
        }

        Attr_onchange(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * Absent onchange gives the sentinel; any string found, including one with no characters,
         * gives a new instance because only null selects the sentinel.
         */
        @User
        public static Attr_onchange from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_onchange(val) : unspecified;
        }

        @User
        public static Attr_onchange from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_onchange(val) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_onchange.class);
        }
    }

    /**
     * Implied CDATA attribute for onselect, built the same way as the other nested string
     * attributes.
     */
    @User
    public static class Attr_onselect extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
            ImpliedAttribute {
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "onselect");

        final static String defaultValue = null;

        public final static Attr_onselect unspecified;

        static {
            unspecified = new Attr_onselect();
            unspecified.makeUnspecified();
        }

        Attr_onselect() {
            super();
        }

        Attr_onselect(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * Returns Attr_onselect.unspecified for an element without onselect, otherwise a new
         * Attr_onselect carrying the text.
         */
        @User
        public static Attr_onselect from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_onselect(val) : unspecified;
        }

        @User
        public static Attr_onselect from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_onselect(val) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_onselect.class);
        }
    }

    /**
     * Size is kept as unparsed character data, like maxlength; nothing in this class interprets it
     * as a number.
     */
    @User
    public static class Attr_size extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "size");

        final static String defaultValue = null;

        public final static Attr_size unspecified;

        static {
            unspecified = new Attr_size();
            unspecified.makeUnspecified();
        }

        Attr_size() {
            super();
        }

        Attr_size(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * Lookup through TypedAttribute.find with this class's namespaceName; absence yields the
         * shared sentinel.
         */
        @User
        public static Attr_size from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_size(val) : unspecified;
        }

        @User
        public static Attr_size from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_size(val) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_size.class);
        }
    }

    /**
     * Implied CDATA attribute for src, stored as the string found in the document with no
     * processing in this class.
     */
    @User
    public static class Attr_src extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "src");

        final static String defaultValue = null;

        public final static Attr_src unspecified;

        static {
            unspecified = new Attr_src();
            unspecified.makeUnspecified();
        }

        Attr_src() {
            super();
        }

        Attr_src(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * A new Attr_src is built for each element that has src, so instances never pass between
         * elements through this factory.
         */
        @User
        public static Attr_src from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_src(val) : unspecified;
        }

        @User
        public static Attr_src from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_src(val) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_src.class);
        }
    }

    /**
     * Enumerated attribute for type. Unlike the CDATA classes it restricts values to the Value
     * constants, carries the default text, and is the only nested attribute class not marked
     * ImpliedAttribute.
     */
    @User
    public static class Attr_type extends EnumerationAttribute<Attr_type.Value> implements Visitable<Visitor>,
            Matchable<Matcher> {

        /**
         * The ten allowed spellings of type; getStringValue returns the exact spelling, which is
         * also the key used for that constant in valueMap.
         */
        public enum Value implements EnumerationValue {
            Value_text("text"), Value_password("password"), Value_checkbox("checkbox"), Value_radio("radio"), Value_submit("submit"), Value_reset("reset"), Value_file("file"), Value_hidden("hidden"), Value_image("image"), Value_button("button");

            /**
             * Spelling given to each constant at declaration and returned unchanged by
             * getStringValue.
             */
            private final String value;

            Value(String value) {
                this.value = value;
            }

            public final String getStringValue() {
                return value;
            }
        }

        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "type");

        /**
         * Maps each spelling to its constant and is exposed to EnumerationAttribute through
         * getValueMap. Keys are case-sensitive strings, so "Text" or "email" have no entry, and a
         * HashMap lookup for either returns null.
         */
        private final static HashMap<String, Value> valueMap = new HashMap<String, Value>();

        /**
         * Cached copy of Value.values(), which allocates a new array on every call.
         */
        private final static Value[] values = Value.values();

        /**
         * Set to Value_text in the static block and returned by getDefaultValue; unlike the CDATA
         * attributes, the default here is not null.
         */
        final static Value defaultValue;

        public final static Attr_type unspecified;

        static {
            // Static fields are initialised in textual order, so valueMap already exists when
            // filled here, and the map and default are both in place before the unspecified
            // sentinel is constructed.
            valueMap.put("text", Value.Value_text);
            valueMap.put("password", Value.Value_password);
            valueMap.put("checkbox", Value.Value_checkbox);
            valueMap.put("radio", Value.Value_radio);
            valueMap.put("submit", Value.Value_submit);
            valueMap.put("reset", Value.Value_reset);
            valueMap.put("file", Value.Value_file);
            valueMap.put("hidden", Value.Value_hidden);
            valueMap.put("image", Value.Value_image);
            valueMap.put("button", Value.Value_button);
            defaultValue = Value.Value_text;
            unspecified = new Attr_type();
            unspecified.makeUnspecified();
        }

        Attr_type() {
            super();
        }

        /**
         * Typed constructor; it is declared to throw TdomAttributeSyntaxException like the string
         * form.
         */
        Attr_type(Value value) throws TdomAttributeSyntaxException {
            super(value);
        }

        /**
         * String constructor used by both from factories with the raw document text; any
         * TdomAttributeSyntaxException it throws passes through from to the caller.
         */
        Attr_type(String non_empty_asciiString) throws TdomAttributeSyntaxException {
            super(non_empty_asciiString);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * Typed setter that takes only Value constants, so no string lookup through valueMap is
         * involved.
         */
        public void setValue(Value value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * Unlike the CDATA factories, this one declares TdomAttributeSyntaxException because it
         * builds through the string constructor. The exception reaches initAttrs(Attributes) and
         * the private DOM constructor, both of which call this factory.
         */
        @User
        public static Attr_type from(org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_type(val) : unspecified;
        }

        @User
        public static Attr_type from(Attributes attributes) throws TdomAttributeSyntaxException {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_type(val) : unspecified;
        }

        /**
         * Reports the attribute as not optional, in contrast to the nested CDATA attributes, which
         * all return true.
         */
        public final boolean isOptional() {
            return false;
        }

        public final boolean isFixed() {
            return false;
        }

        /**
         * Hooks that hand the lookup table and the enum class to the EnumerationAttribute
         * superclass.
         */
        protected final HashMap<String, ? extends Value> getValueMap() {
            return valueMap;
        }

        protected final Class<Value> getValueClass() {
            return Value.class;
        }

        /**
         * Returns Value_text, set in the static block.
         */
        public final Value getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_type.class);
        }
    }

    /**
     * Implied CDATA attribute for usemap, with the same sentinel and factory pattern as
     * Attr_accept.
     */
    @User
    public static class Attr_usemap extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
            ImpliedAttribute {
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "usemap");

        final static String defaultValue = null;

        public final static Attr_usemap unspecified;

        static {
            unspecified = new Attr_usemap();
            unspecified.makeUnspecified();
        }

        Attr_usemap() {
            super();
        }

        Attr_usemap(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * Sentinel when usemap is absent, otherwise a new instance holding the text.
         */
        @User
        public static Attr_usemap from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_usemap(val) : unspecified;
        }

        @User
        public static Attr_usemap from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_usemap(val) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_usemap.class);
        }
    }

    /**
     * Implied CDATA attribute for value, stored as the text found in the document; its type is
     * unrelated to the Value enum nested in Attr_type.
     */
    @User
    public static class Attr_value extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>,
            ImpliedAttribute {
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "value");

        final static String defaultValue = null;

        public final static Attr_value unspecified;

        static {
            unspecified = new Attr_value();
            unspecified.makeUnspecified();
        }

        Attr_value() {
            super();
        }

        Attr_value(@Opt String value) {
            super(TypedAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String value) {
            setValue(value, safeValues);
        }

        public void checkRequired() {
            // not required
        }

        /**
         * Returns Attr_value.unspecified when value is absent, so getAttr_value later replaces
         * that sentinel instead of modifying it.
         */
        @User
        public static Attr_value from(org.w3c.dom.Element element) {
            String val = TypedAttribute.find(element, namespaceName);
            return (val != null) ? new Attr_value(val) : unspecified;
        }

        @User
        public static Attr_value from(Attributes attributes) {
            String val = TypedAttribute.find(attributes, namespaceName);
            return (val != null) ? new Attr_value(val) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_value.class);
        }
    }

    /**
     * Attribute slots, one per attribute, each initialised to its class's shared unspecified
     * sentinel. These initialisers run before any constructor body, so values assigned later by
     * initAttrs or the DOM constructor replace them and are not overwritten. A slot that still
     * holds its sentinel means the attribute was absent.
     */
    private Attr_id attr_id = Attr_id.unspecified;

    private Attr_class attr_class = Attr_class.unspecified;

    private Attr_style attr_style = Attr_style.unspecified;

    private Attr_title attr_title = Attr_title.unspecified;

    private Attr_lang attr_lang = Attr_lang.unspecified;

    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;

    private Attr_dir attr_dir = Attr_dir.unspecified;

    private Attr_onclick attr_onclick = Attr_onclick.unspecified;

    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;

    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;

    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;

    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;

    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;

    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;

    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;

    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;

    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

    private Attr_accesskey attr_accesskey = Attr_accesskey.unspecified;

    private Attr_tabindex attr_tabindex = Attr_tabindex.unspecified;

    private Attr_onfocus attr_onfocus = Attr_onfocus.unspecified;

    private Attr_onblur attr_onblur = Attr_onblur.unspecified;

    /**
     * Type sits between onblur and name; encode, __getAllAttrs, the DOM constructor and
     * initAttrs(Attributes) all keep this field order.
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
     * Local tag name; the same text is in localName, which is what name is built from.
     */
    public final static String TAG_NAME = "input";

    /**
     * Parts of the qualified name, combined into name below.
     */
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";
    static final String prefix = "";
    static final String localName = "input";

    /**
     * The unique {@link NamespaceName} of this element
     */
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Default route: runs the initAttrs hook, then initAttrsSafe, then set. The hook is empty in
     * this class, but the anonymous subclasses in decode and in the SAX parse override it to load
     * their attributes while this constructor runs.
     */
    public Element_input() throws TdomAttributeSyntaxException {
        super(name);
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException tase) {
            // Attaches this element to the syntax error before rethrowing, so the error refers to
            // the element being built.
            tase.setContext(this);
            throw tase;
        }
        // Reached only after initAttrs succeeded.
        initAttrsSafe();
        set();
    }

    /**
     * Private constructor reading the attributes from a DOM element
     */
    private Element_input( org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> plst ) throws TdomAttributeException, TdomContentException {
        // Reads all 35 attributes straight from the DOM element, in the same order as encode;
        // absent ones fall back to their sentinels. Unlike the no-argument route, this constructor
        // calls neither initAttrs, initAttrsSafe nor set. If Attr_type.from throws, the slots
        // after type keep their sentinels.
        super( elem );
        attr_id = Attr_id.from(elem);
        attr_class = Attr_class.from(elem);
        attr_style = Attr_style.from(elem);
        attr_title = Attr_title.from(elem);
        attr_lang = Attr_lang.from(elem);
        attr_xml_lang = Attr_xml_lang.from(elem);
        attr_dir = Attr_dir.from(elem);
        attr_onclick = Attr_onclick.from(elem);
        attr_ondblclick = Attr_ondblclick.from(elem);
        attr_onmousedown = Attr_onmousedown.from(elem);
        attr_onmouseup = Attr_onmouseup.from(elem);
        attr_onmouseover = Attr_onmouseover.from(elem);
        attr_onmousemove = Attr_onmousemove.from(elem);
        attr_onmouseout = Attr_onmouseout.from(elem);
        attr_onkeypress = Attr_onkeypress.from(elem);
        attr_onkeydown = Attr_onkeydown.from(elem);
        attr_onkeyup = Attr_onkeyup.from(elem);
        attr_accesskey = Attr_accesskey.from(elem);
        attr_tabindex = Attr_tabindex.from(elem);
        attr_onfocus = Attr_onfocus.from(elem);
        attr_onblur = Attr_onblur.from(elem);
        attr_type = Attr_type.from(elem);
        attr_name = Attr_name.from(elem);
        attr_value = Attr_value.from(elem);
        attr_checked = Attr_checked.from(elem);
        attr_disabled = Attr_disabled.from(elem);
        attr_readonly = Attr_readonly.from(elem);
        attr_size = Attr_size.from(elem);
        attr_maxlength = Attr_maxlength.from(elem);
        attr_src = Attr_src.from(elem);
        attr_alt = Attr_alt.from(elem);
        attr_usemap = Attr_usemap.from(elem);
        attr_onselect = Attr_onselect.from(elem);
        attr_onchange = Attr_onchange.from(elem);
        attr_accept = Attr_accept.from(elem);
    }

    /**
     * ContentMapping route: extractElement pulls a DOM element out of the mapping and the private
     * DOM constructor reads the attributes from it.
     */
    Element_input(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> plst) throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException {
        this(extractElement(mapping), ext, plst);
    }

    /**
     * constructor for pre-checked values.
     */
    public Element_input(eu.lorbevio.tools.tdom.runtime.TypedAttribute.SafeValues theSafeValues) {
        // Skips initAttrs entirely, so only initAttrsSafe and set run. Overriding initAttrs has no
        // effect on this route, and because initAttrsSafe is empty in this class, every attribute
        // stays at its sentinel.
        super(name);
        initAttrsSafe();
        set();
    }

    /**
     * Constructor that the other content constructors route to, bypassing
     * initAttrs(): only takes the (empty) content.
     */
    @SafeVarargs
    private Element_input(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... safeAllContent)
            throws TdomContentException {
        // Shared base for the content constructors: semiparseEmpty receives the content, and set
        // runs here before any caller loads attributes.
        super(name);
        semiparseEmpty(safeAllContent);
        set();
    }

    /**
     * Semiparsing constructor: reads the attributes from the given (optional)
     * XML attributes, then applies initAttrs() and initAttrsSafe().
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_input(@Opt Attributes theseAttributes, TypedSubstantial<Extension>... safeAllContent)
            throws TdomContentException, TdomAttributeSyntaxException {
        // Order matters. Supplied attributes are loaded first, then the initAttrs hook runs, then
        // initAttrsSafe. A null attribute set skips the first step and leaves every slot at its
        // sentinel.
        this(TypedAttribute.__preAtts, safeAllContent);
        if (theseAttributes != null) {
            initAttrs(theseAttributes);
        }
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException tase) {
            // As in the no-argument constructor, the error is given this element as context before
            // it propagates.
            tase.setContext(this);
            throw tase;
        }
        initAttrsSafe();
    }

    /**
     * Constructs the element from its (empty) content only; the attributes
     * stay unspecified.
     */
    @SafeVarargs
    public Element_input(TypedSubstantial<Extension>... safeAllContent) throws TdomContentException, TdomAttributeSyntaxException {
        // Content-only route: neither initAttrs nor initAttrsSafe runs afterwards, so every
        // attribute remains at its sentinel.
        this(TypedAttribute.__preAtts, safeAllContent);
    }

    /**
     * Empty hook called by the no-argument, SafeValues and content constructors. On the
     * semiparsing route it runs before the attributes are loaded.
     */
    public void set() {
    }

    /**
     * Writes the 35 attributes through one AttributeEncoder in fixed field order, passing sentinel
     * slots like any other. decode asks the AttributeDecoder for exactly 35, so adding or removing
     * an attribute means changing both places.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
        TypedElement.AttributeEncoder attributeEncoder = new TypedElement.AttributeEncoder(out);
        attributeEncoder.encode(attr_id, ext);
        attributeEncoder.encode(attr_class, ext);
        attributeEncoder.encode(attr_style, ext);
        attributeEncoder.encode(attr_title, ext);
        attributeEncoder.encode(attr_lang, ext);
        attributeEncoder.encode(attr_xml_lang, ext);
        attributeEncoder.encode(attr_dir, ext);
        attributeEncoder.encode(attr_onclick, ext);
        attributeEncoder.encode(attr_ondblclick, ext);
        attributeEncoder.encode(attr_onmousedown, ext);
        attributeEncoder.encode(attr_onmouseup, ext);
        attributeEncoder.encode(attr_onmouseover, ext);
        attributeEncoder.encode(attr_onmousemove, ext);
        attributeEncoder.encode(attr_onmouseout, ext);
        attributeEncoder.encode(attr_onkeypress, ext);
        attributeEncoder.encode(attr_onkeydown, ext);
        attributeEncoder.encode(attr_onkeyup, ext);
        attributeEncoder.encode(attr_accesskey, ext);
        attributeEncoder.encode(attr_tabindex, ext);
        attributeEncoder.encode(attr_onfocus, ext);
        attributeEncoder.encode(attr_onblur, ext);
        attributeEncoder.encode(attr_type, ext);
        attributeEncoder.encode(attr_name, ext);
        attributeEncoder.encode(attr_value, ext);
        attributeEncoder.encode(attr_checked, ext);
        attributeEncoder.encode(attr_disabled, ext);
        attributeEncoder.encode(attr_readonly, ext);
        attributeEncoder.encode(attr_size, ext);
        attributeEncoder.encode(attr_maxlength, ext);
        attributeEncoder.encode(attr_src, ext);
        attributeEncoder.encode(attr_alt, ext);
        attributeEncoder.encode(attr_usemap, ext);
        attributeEncoder.encode(attr_onselect, ext);
        attributeEncoder.encode(attr_onchange, ext);
        attributeEncoder.encode(attr_accept, ext);
    }

    static Element_input decode(DecodingInputStream in, Extension ext) throws TdomAttributeException, IOException, TdomContentException {
        // The count matches the number of encode calls above; the decoded attributes arrive as a
        // SAX Attributes object.
        final Attributes a = new TypedElement.AttributeDecoder(in).decode(35);
        // Builds an anonymous subclass whose initAttrs hook loads the decoded attributes. The
        // no-argument constructor fires that hook, so the element is complete when decode returns.
        return new Element_input() {
            protected void initAttrs() throws TdomAttributeSyntaxException {
                // Runs inside the Element_input constructor and fills all slots through
                // initAttrs(Attributes).
                initAttrs(a);
            }
        };
    }

    /**
     * Adds nothing to the list, since the element carries no content to snapshot.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshotandList) {
    }

    /**
     * Returns TAG_INDEX, which the semiparse lookahead compares.
     */
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Copy-on-first-write accessor. While the slot still holds the shared sentinel, this replaces
     * it with a new Attr_id stored in the slot, so changes made through the result affect only
     * this element. After one call the slot no longer equals the sentinel, even if nothing was
     * set.
     */
    @User
    public final Attr_id getAttr_id() {
        if (attr_id == Attr_id.unspecified) {
            attr_id = new Attr_id();
        }
        return attr_id;
    }

    /**
     * Read without side effects. It may return the shared sentinel, which must not be modified;
     * comparing the result with Attr_id.unspecified tells whether an id was given.
     */
    @User
    public final Attr_id readAttr_id() {
        return attr_id;
    }

    /**
     * Same get/read pair as for id; every pair below repeats the pattern for its own slot and
     * sentinel.
     */
    @User
    public final Attr_class getAttr_class() {
        if (attr_class == Attr_class.unspecified) {
            attr_class = new Attr_class();
        }
        return attr_class;
    }

    @User
    public final Attr_class readAttr_class() {
        return attr_class;
    }

    @User
    public final Attr_style getAttr_style() {
        if (attr_style == Attr_style.unspecified) {
            attr_style = new Attr_style();
        }
        return attr_style;
    }

    @User
    public final Attr_style readAttr_style() {
        return attr_style;
    }

    @User
    public final Attr_title getAttr_title() {
        if (attr_title == Attr_title.unspecified) {
            attr_title = new Attr_title();
        }
        return attr_title;
    }

    @User
    public final Attr_title readAttr_title() {
        return attr_title;
    }

    @User
    public final Attr_lang getAttr_lang() {
        if (attr_lang == Attr_lang.unspecified) {
            attr_lang = new Attr_lang();
        }
        return attr_lang;
    }

    @User
    public final Attr_lang readAttr_lang() {
        return attr_lang;
    }

    @User
    public final Attr_xml_lang getAttr_xml_lang() {
        if (attr_xml_lang == Attr_xml_lang.unspecified) {
            attr_xml_lang = new Attr_xml_lang();
        }
        return attr_xml_lang;
    }

    @User
    public final Attr_xml_lang readAttr_xml_lang() {
        return attr_xml_lang;
    }

    @User
    public final Attr_dir getAttr_dir() {
        if (attr_dir == Attr_dir.unspecified) {
            attr_dir = new Attr_dir();
        }
        return attr_dir;
    }

    @User
    public final Attr_dir readAttr_dir() {
        return attr_dir;
    }

    /**
     * Event-handler getters behave identically: the first call on an absent handler stores a fresh
     * instance in place of the sentinel.
     */
    @User
    public final Attr_onclick getAttr_onclick() {
        if (attr_onclick == Attr_onclick.unspecified) {
            attr_onclick = new Attr_onclick();
        }
        return attr_onclick;
    }

    @User
    public final Attr_onclick readAttr_onclick() {
        return attr_onclick;
    }

    @User
    public final Attr_ondblclick getAttr_ondblclick() {
        if (attr_ondblclick == Attr_ondblclick.unspecified) {
            attr_ondblclick = new Attr_ondblclick();
        }
        return attr_ondblclick;
    }

    @User
    public final Attr_ondblclick readAttr_ondblclick() {
        return attr_ondblclick;
    }

    @User
    public final Attr_onmousedown getAttr_onmousedown() {
        if (attr_onmousedown == Attr_onmousedown.unspecified) {
            attr_onmousedown = new Attr_onmousedown();
        }
        return attr_onmousedown;
    }

    @User
    public final Attr_onmousedown readAttr_onmousedown() {
        return attr_onmousedown;
    }

    @User
    public final Attr_onmouseup getAttr_onmouseup() {
        if (attr_onmouseup == Attr_onmouseup.unspecified) {
            attr_onmouseup = new Attr_onmouseup();
        }
        return attr_onmouseup;
    }

    @User
    public final Attr_onmouseup readAttr_onmouseup() {
        return attr_onmouseup;
    }

    @User
    public final Attr_onmouseover getAttr_onmouseover() {
        if (attr_onmouseover == Attr_onmouseover.unspecified) {
            attr_onmouseover = new Attr_onmouseover();
        }
        return attr_onmouseover;
    }

    @User
    public final Attr_onmouseover readAttr_onmouseover() {
        return attr_onmouseover;
    }

    @User
    public final Attr_onmousemove getAttr_onmousemove() {
        if (attr_onmousemove == Attr_onmousemove.unspecified) {
            attr_onmousemove = new Attr_onmousemove();
        }
        return attr_onmousemove;
    }

    @User
    public final Attr_onmousemove readAttr_onmousemove() {
        return attr_onmousemove;
    }

    @User
    public final Attr_onmouseout getAttr_onmouseout() {
        if (attr_onmouseout == Attr_onmouseout.unspecified) {
            attr_onmouseout = new Attr_onmouseout();
        }
        return attr_onmouseout;
    }

    @User
    public final Attr_onmouseout readAttr_onmouseout() {
        return attr_onmouseout;
    }

    @User
    public final Attr_onkeypress getAttr_onkeypress() {
        if (attr_onkeypress == Attr_onkeypress.unspecified) {
            attr_onkeypress = new Attr_onkeypress();
        }
        return attr_onkeypress;
    }

    @User
    public final Attr_onkeypress readAttr_onkeypress() {
        return attr_onkeypress;
    }

    @User
    public final Attr_onkeydown getAttr_onkeydown() {
        if (attr_onkeydown == Attr_onkeydown.unspecified) {
            attr_onkeydown = new Attr_onkeydown();
        }
        return attr_onkeydown;
    }

    @User
    public final Attr_onkeydown readAttr_onkeydown() {
        return attr_onkeydown;
    }

    @User
    public final Attr_onkeyup getAttr_onkeyup() {
        if (attr_onkeyup == Attr_onkeyup.unspecified) {
            attr_onkeyup = new Attr_onkeyup();
        }
        return attr_onkeyup;
    }

    @User
    public final Attr_onkeyup readAttr_onkeyup() {
        return attr_onkeyup;
    }

    @User
    public final Attr_accesskey getAttr_accesskey() {
        if (attr_accesskey == Attr_accesskey.unspecified) {
            attr_accesskey = new Attr_accesskey();
        }
        return attr_accesskey;
    }

    @User
    public final Attr_accesskey readAttr_accesskey() {
        return attr_accesskey;
    }

    /**
     * For tabindex too, calling the getter on an element without tabindex makes a new instance
     * that readAttr_tabindex then returns instead of the sentinel.
     */
    @User
    public final Attr_tabindex getAttr_tabindex() {
        if (attr_tabindex == Attr_tabindex.unspecified) {
            attr_tabindex = new Attr_tabindex();
        }
        return attr_tabindex;
    }

    @User
    public final Attr_tabindex readAttr_tabindex() {
        return attr_tabindex;
    }

    @User
    public final Attr_onfocus getAttr_onfocus() {
        if (attr_onfocus == Attr_onfocus.unspecified) {
            attr_onfocus = new Attr_onfocus();
        }
        return attr_onfocus;
    }

    @User
    public final Attr_onfocus readAttr_onfocus() {
        return attr_onfocus;
    }

    @User
    public final Attr_onblur getAttr_onblur() {
        if (attr_onblur == Attr_onblur.unspecified) {
            attr_onblur = new Attr_onblur();
        }
        return attr_onblur;
    }

    @User
    public final Attr_onblur readAttr_onblur() {
        return attr_onblur;
    }

    /**
     * The fresh Attr_type comes from the no-argument constructor, so it carries no Value until one
     * is set through setValue(Value).
     */
    @User
    public final Attr_type getAttr_type() {
        if (attr_type == Attr_type.unspecified) {
            attr_type = new Attr_type();
        }
        return attr_type;
    }

    /**
     * Returns Attr_type.unspecified when type was not given; getDefaultValue on that sentinel
     * still reports Value_text.
     */
    @User
    public final Attr_type readAttr_type() {
        return attr_type;
    }

    @User
    public final Attr_name getAttr_name() {
        if (attr_name == Attr_name.unspecified) {
            attr_name = new Attr_name();
        }
        return attr_name;
    }

    @User
    public final Attr_name readAttr_name() {
        return attr_name;
    }

    /**
     * Same pattern; the private Attr_value starts without a string until setValue is called on it.
     */
    @User
    public final Attr_value getAttr_value() {
        if (attr_value == Attr_value.unspecified) {
            attr_value = new Attr_value();
        }
        return attr_value;
    }

    @User
    public final Attr_value readAttr_value() {
        return attr_value;
    }

    /**
     * Checked, disabled and readonly follow the same copy-on-first-write rule as the nested
     * attributes.
     */
    @User
    public final Attr_checked getAttr_checked() {
        if (attr_checked == Attr_checked.unspecified) {
            attr_checked = new Attr_checked();
        }
        return attr_checked;
    }

    @User
    public final Attr_checked readAttr_checked() {
        return attr_checked;
    }

    @User
    public final Attr_disabled getAttr_disabled() {
        if (attr_disabled == Attr_disabled.unspecified) {
            attr_disabled = new Attr_disabled();
        }
        return attr_disabled;
    }

    @User
    public final Attr_disabled readAttr_disabled() {
        return attr_disabled;
    }

    @User
    public final Attr_readonly getAttr_readonly() {
        if (attr_readonly == Attr_readonly.unspecified) {
            attr_readonly = new Attr_readonly();
        }
        return attr_readonly;
    }

    @User
    public final Attr_readonly readAttr_readonly() {
        return attr_readonly;
    }

    @User
    public final Attr_size getAttr_size() {
        if (attr_size == Attr_size.unspecified) {
            attr_size = new Attr_size();
        }
        return attr_size;
    }

    @User
    public final Attr_size readAttr_size() {
        return attr_size;
    }

    @User
    public final Attr_maxlength getAttr_maxlength() {
        if (attr_maxlength == Attr_maxlength.unspecified) {
            attr_maxlength = new Attr_maxlength();
        }
        return attr_maxlength;
    }

    @User
    public final Attr_maxlength readAttr_maxlength() {
        return attr_maxlength;
    }

    /**
     * Getters for the nested CDATA attributes rely on their package-private no-argument
     * constructors.
     */
    @User
    public final Attr_src getAttr_src() {
        if (attr_src == Attr_src.unspecified) {
            attr_src = new Attr_src();
        }
        return attr_src;
    }

    @User
    public final Attr_src readAttr_src() {
        return attr_src;
    }

    @User
    public final Attr_alt getAttr_alt() {
        if (attr_alt == Attr_alt.unspecified) {
            attr_alt = new Attr_alt();
        }
        return attr_alt;
    }

    @User
    public final Attr_alt readAttr_alt() {
        return attr_alt;
    }

    @User
    public final Attr_usemap getAttr_usemap() {
        if (attr_usemap == Attr_usemap.unspecified) {
            attr_usemap = new Attr_usemap();
        }
        return attr_usemap;
    }

    @User
    public final Attr_usemap readAttr_usemap() {
        return attr_usemap;
    }

    @User
    public final Attr_onselect getAttr_onselect() {
        if (attr_onselect == Attr_onselect.unspecified) {
            attr_onselect = new Attr_onselect();
        }
        return attr_onselect;
    }

    @User
    public final Attr_onselect readAttr_onselect() {
        return attr_onselect;
    }

    @User
    public final Attr_onchange getAttr_onchange() {
        if (attr_onchange == Attr_onchange.unspecified) {
            attr_onchange = new Attr_onchange();
        }
        return attr_onchange;
    }

    @User
    public final Attr_onchange readAttr_onchange() {
        return attr_onchange;
    }

    /**
     * Last accessor pair; the slot order used by encode ends with accept as well.
     */
    @User
    public final Attr_accept getAttr_accept() {
        if (attr_accept == Attr_accept.unspecified) {
            attr_accept = new Attr_accept();
        }
        return attr_accept;
    }

    @User
    public final Attr_accept readAttr_accept() {
        return attr_accept;
    }

    /**
     * Make an array with all the Attributes. The array itself is new, but
     * unspecified attributes are shared and shouldn't be modified.
     */
    protected TypedAttribute[] __getAllAttrs() {
        // Same order as encode; a new array each call, so callers may reorder or clear it without
        // touching the slots.
        return new TypedAttribute[]{attr_id, attr_class, attr_style, attr_title, attr_lang, attr_xml_lang, attr_dir, attr_onclick, attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover, attr_onmousemove, attr_onmouseout, attr_onkeypress, attr_onkeydown, attr_onkeyup, attr_accesskey, attr_tabindex, attr_onfocus, attr_onblur, attr_type, attr_name, attr_value, attr_checked, attr_disabled, attr_readonly, attr_size, attr_maxlength, attr_src, attr_alt, attr_usemap, attr_onselect, attr_onchange, attr_accept};
    }

    // parsing:


    /**
     * from DTD:
     * <!ELEMENT input EMPTY>
     */
    static Element_input parse(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> plst) throws TdomAttributeException, TdomContentException {
        // Delegates to the private DOM constructor, passing the listener along; this method itself
        // makes no listener call, unlike the SAX parse.
        Element_input self = new Element_input(elem, ext, plst);
        return self;
    }

    /**
     * from DTD:
     * <!ELEMENT input EMPTY>
     */
    static Element_input parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> plst) throws TdomAttributeException, TdomContentException {
        // Goes through the ContentMapping constructor, which extracts the DOM element and reads
        // attributes from it.
        Element_input self = new Element_input(mapping, ext, plst);
        return self;
    }

    /**
     * Implements Identifiable
     */
    @User
    public String getId() {
        // Goes through getAttr_id, so asking an element without an id for its id replaces the
        // sentinel with a new instance before reading getValue from it.
        return getAttr_id().getValue();
    }

    /**
     * Implements Identifiable
     */
    @User
    public IdAttribute getIdAttribute() {
        // Same side effect as getId: the returned attribute is this element's private instance,
        // never the sentinel.
        return getAttr_id();
    }

    /**
     * Built on the first getParseClosure call and reused for every later one.
     */
    private static TypedContent.ParsingConstructor<? extends Element_input, Element, Extension, TdomAttributeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_input, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
            // Two entry points: the ContentMapping one reaches the DOM constructor, and the
            // SAXEventStream one reaches the SAX parse with its listener callback.
            parseClosure = new TypedContent.ParsingConstructor<Element_input, Element, Extension, TdomAttributeException>() {
                public Element_input newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> plst)
                        throws TdomAttributeException, TdomContentException {
                    return Element_input.parse(mapping, ext, plst);
                }
                
                public Element_input newInstance( eu.lorbevio.tools.util2.SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> plst ) throws TdomAttributeException, TdomContentException, TdomXmlException {
                    return Element_input.parse( ses, ext, plst );
                }
            };
        }
        return parseClosure;
    }

    /**
     * for decoding purposes
     */
    private static TypedContent.DecodingConstructor<? extends Element_input, Extension, TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_input, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // The extension is passed through to decode; nothing else is done with the stream
            // here.
            decodeClosure = new TypedContent.DecodingConstructor<Element_input, Extension, TdomAttributeException>() {
                public Element_input newInstance(DecodingInputStream in, Extension ext)
                        throws TdomAttributeException, IOException, TdomContentException {
                    return Element_input.decode(in, ext);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Overwrites all 35 slots from SAX attributes, with the sentinel for each absent name. If
     * Attr_type.from throws, the 21 slots before type have already been replaced while type and
     * the 13 after it keep their earlier values.
     */
    protected void initAttrs(Attributes theseAtts) throws TdomAttributeSyntaxException {
        attr_id = Attr_id.from(theseAtts);
        attr_class = Attr_class.from(theseAtts);
        attr_style = Attr_style.from(theseAtts);
        attr_title = Attr_title.from(theseAtts);
        attr_lang = Attr_lang.from(theseAtts);
        attr_xml_lang = Attr_xml_lang.from(theseAtts);
        attr_dir = Attr_dir.from(theseAtts);
        attr_onclick = Attr_onclick.from(theseAtts);
        attr_ondblclick = Attr_ondblclick.from(theseAtts);
        attr_onmousedown = Attr_onmousedown.from(theseAtts);
        attr_onmouseup = Attr_onmouseup.from(theseAtts);
        attr_onmouseover = Attr_onmouseover.from(theseAtts);
        attr_onmousemove = Attr_onmousemove.from(theseAtts);
        attr_onmouseout = Attr_onmouseout.from(theseAtts);
        attr_onkeypress = Attr_onkeypress.from(theseAtts);
        attr_onkeydown = Attr_onkeydown.from(theseAtts);
        attr_onkeyup = Attr_onkeyup.from(theseAtts);
        attr_accesskey = Attr_accesskey.from(theseAtts);
        attr_tabindex = Attr_tabindex.from(theseAtts);
        attr_onfocus = Attr_onfocus.from(theseAtts);
        attr_onblur = Attr_onblur.from(theseAtts);
        attr_type = Attr_type.from(theseAtts);
        attr_name = Attr_name.from(theseAtts);
        attr_value = Attr_value.from(theseAtts);
        attr_checked = Attr_checked.from(theseAtts);
        attr_disabled = Attr_disabled.from(theseAtts);
        attr_readonly = Attr_readonly.from(theseAtts);
        attr_size = Attr_size.from(theseAtts);
        attr_maxlength = Attr_maxlength.from(theseAtts);
        attr_src = Attr_src.from(theseAtts);
        attr_alt = Attr_alt.from(theseAtts);
        attr_usemap = Attr_usemap.from(theseAtts);
        attr_onselect = Attr_onselect.from(theseAtts);
        attr_onchange = Attr_onchange.from(theseAtts);
        attr_accept = Attr_accept.from(theseAtts);
    }

    /**
     * From DTD:
     * <!ELEMENT input EMPTY>
     * parses
     * (input)*
     */
    static Element_input[] parseStar(SAXEventStream src, Extension ext, TypedNode.ParseListener<Element> plst)
            throws TdomAttributeException, TdomContentException, TdomXmlException {
        // Loops while the next start element is an input. Zero matches give an empty array; three
        // inputs followed by another element give an array of length three.
        ArrayList<Element_input> __list = new ArrayList<Element_input>();
        while (lookahead(src, ext, false)) {
            __list.add(parse(src, ext, plst));
        }
        return __list.toArray(new Element_input[__list.size()]);
    }

    /**
     * From DTD:
     * <!ELEMENT input EMPTY>
     * parses
     * (input)+
     */
    static Element_input[] parsePlus(SAXEventStream src, Extension ext, TypedNode.ParseListener<Element> plst)
            throws TdomAttributeException, TdomContentException, TdomXmlException {
        // The first parse runs without a lookahead check, so at least one input is required and a
        // missing one surfaces from parse; later ones are taken while lookahead succeeds.
        ArrayList<Element_input> __list = new ArrayList<Element_input>();
        do {
            __list.add(parse(src, ext, plst));
        } while (lookahead(src, ext, false));
        return __list.toArray(new Element_input[__list.size()]);
    }

    /**
     * From DTD:
     * <!ELEMENT input EMPTY>
     * parsing --> parses (input)? as Element_input
     */
    static Element_input parseOptional(SAXEventStream src, Extension ext, TypedNode.ParseListener<Element> plst)
            throws TdomAttributeException, TdomXmlException, TdomContentException {
        // Returns null rather than throwing when the next start element is not an input.
        if (lookahead(src, ext, false)) {
            return parse(src, ext, plst);
        }
        else {
            return null;
        }
    }

    /**
     * from DTD
     * <!ELEMENT input EMPTY>
     * just for "input"
     */
    static boolean lookahead(SAXEventStream src, Extension ext, boolean empty) {
        // Matches on the full namespace name, so an input start tag in another namespace does not
        // count.
        if (src.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * From DTD:
     * <!ELEMENT input EMPTY>
     * Parses from one XmlElement into a Java Element_input
     */
    public static Element_input parse(SAXEventStream src, final Extension ext, TypedNode.ParseListener<Element> plst)
            throws TdomAttributeException, TdomContentException, TdomXmlException {

        // Location captured before the start tag is consumed, marking where the element begins.
        final Location begin = src.getLocation();
        // Consumes the start tag and keeps its attributes for the initAttrs hook below.
        final Attributes a = matchStartElement(src, name);

        // With no child elements allowed, only ethereal items can lie between the start and end
        // tags; they are collected here.
        List lead_eth = extractEthereals(src);

        // Taken before the end tag is consumed, so it marks where the element ends.
        final Location end = src.getLocation();
        matchEndElement(src, name);

        // The anonymous subclass's hook passes both locations and the attributes to the
        // three-argument loader. The no-argument constructor calls the hook, so the attributes are
        // in place before any ethereals are attached.
        Element_input __ret = new Element_input() {
            protected void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(begin, end, a);
            }
        };
        // Ethereals found inside the element are recorded as its preceding ethereals.
        if (!lead_eth.isEmpty()) {
            __ret.getPrecedingEthereals().addAll(lead_eth);
        }

        // Ethereals after the end tag go to the trailing list of the element's ethereal container.
        List trail_eth = extractEthereals(src);
        if (!trail_eth.isEmpty()) {
            __ret.getEtherealContainer().getTrailingEthereals().addAll(trail_eth);
        }

        // The listener is optional; when present, it receives the element after attributes and
        // ethereals are set.
        if (plst != null) {
            plst.element(__ret);
        }
        return __ret;
    }

    /**
     * From DTD:
     * <!ELEMENT input EMPTY>
     * parsing --> parses (input)* as Element_input[]
     */
    static Element_input[] semiparseStar(LookaheadIterator<? extends Element> src) throws TdomContentException {
        // Works on already built elements: takes each leading Element_input and stops at the first
        // other element or at the end, giving an empty array if none match.
        ArrayList<Element_input> __list = new ArrayList<Element_input>();
        while (lookahead(src, false)) {
            __list.add(semiparse(src));
        }
        return __list.toArray(new Element_input[__list.size()]);
    }

    /**
     * From DTD:
     * <!ELEMENT input EMPTY>
     * parsing --> parses (input)+ as Element_input[]
     */
    static Element_input[] semiparsePlus(LookaheadIterator<? extends Element> src) throws TdomContentException {
        ArrayList<Element_input> __list = new ArrayList<Element_input>();
        do {
            // The first semiparse call is unconditional, so an exhausted iterator raises
            // TdomContentEndException and a different element raises TdomContentException.
            __list.add(semiparse(src));
        } while (lookahead(src, false));
        return __list.toArray(new Element_input[__list.size()]);
    }

    /**
     * From DTD:
     * <!ELEMENT input EMPTY>
     * parsing --> parses (input)? as Element_input
     */
    @Opt
    static Element_input semiparseOptional(LookaheadIterator<? extends Element> src) throws TdomContentException {
        // Returns null when the iterator is empty or the next element is not an input, leaving the
        // iterator untouched.
        if (lookahead(src, false)) {
            return semiparse(src);
        }
        else {
            return null;
        }
    }

    /**
     * from DTD:
     * <!ELEMENT input EMPTY>
     * just for "input"
     */
    static boolean lookahead(LookaheadIterator<? extends Element> src, boolean empty) {
        // Checks hasNext first so lookahead(0) is never asked for an element past the end.
        if (!src.hasNext()) {
            return false;
        }
        // Peeks without consuming; identification is by tag index rather than by name.
        if (src.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    /**
     * from DTD:
     * <!ELEMENT input EMPTY>
     * just for "input"
     * Returns the lookahead element if it is an input element;
     * throws if there is no next element or it is of another type
     */
    static Element_input semiparse(LookaheadIterator<? extends Element> src) throws TdomContentException {
        if (!src.hasNext()) {
            // Exhausted input raises TdomContentEndException rather than returning null.
            throw new TdomContentEndException(null);
        }
        // Peeks first so that a mismatching element stays unconsumed when the exception is thrown.
        Element sub = src.lookahead(0);
        switch (sub.getTagIndex()) {
            case TAG_INDEX:
                // The element is consumed only here; the cast assumes an element reporting
                // TAG_INDEX is an Element_input.
                return (Element_input) src.next();
            default:
                // Reports the name of the element actually found.
                throw new TdomContentException(null, sub.getName());
        }
    }

    /**
     * overridden from Visitable
     */
    public void host(Visitor host) {
        // Double dispatch to the visitor overload for Element_input.
        host.visit(this);
    }

    /**
     * overridden from Matchable
     */
    public void identify(BaseMatcher matcher) {
        // Takes a BaseMatcher, whereas the nested attribute classes take a Matcher.
        matcher.action(this);
    }

    /**
     * Empty in this class. The anonymous subclasses in decode and the SAX parse override it, and
     * the no-argument and semiparsing constructors call it.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {
    }

    /**
     * Empty hook called after initAttrs by the no-argument and semiparsing constructors, and in
     * its place on the SafeValues route.
     */
    protected void initAttrsSafe() {
    }

    /**
     * Performs no attribute check and returns this element, so it can be chained after
     * construction.
     */
    public final Element_input checkRequiredAttrs() {
        return this;
    }

    /**
     * Returns static information about the Element_input type and the
     * attributes declared by it.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Lists only the ten attributes whose classes are nested here, in the order type, value,
        // size, maxlength, src, alt, usemap, onselect, onchange, accept; the other 25 slots are
        // not described by this descriptor.
        return new TypedDTD.ElementInfo(name, Element_input.class, Attr_type.getInterfaceInfo(), Attr_value.getInterfaceInfo(), Attr_size.getInterfaceInfo(), Attr_maxlength.getInterfaceInfo(), Attr_src.getInterfaceInfo(), Attr_alt.getInterfaceInfo(), Attr_usemap.getInterfaceInfo(), Attr_onselect.getInterfaceInfo(), Attr_onchange.getInterfaceInfo(), Attr_accept.getInterfaceInfo());

    }
}
