package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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

/**
 * This is generated from ELEMENT <i>form</i>
 * <br><b>Content:</b><br>
 * A <a href="Element_form_content.html">Element_form_content</a>* sequence.
 */
@Generated(generator = "eu.lorbevio.tools.tdom",
        version = "",
        timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_form
        extends Element_block_content
        implements Attr_id.Owner,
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
        eu.lorbevio.tools.tdom.runtime.Identifiable,
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * This is generated from ATTRIBUTE accept
     */
    @Undocumented
    public static class Attr_accept
            extends
            eu.lorbevio.tools.tdom.runtime.CDataAttribute
            implements Visitable<Visitor>,
                    Matchable<Matcher>,
                    eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("",
                                                                            "",
                                                                            "accept");
        /**
         * The parsed default value
         */
        final static @Opt String defaultValue = null;
        /**
         * The constant for &quot;unspecified&quot;
         */
        public static final Attr_accept unspecified = new Attr_accept();

        static {
            unspecified.makeUnspecified();
        }

        /**
         * The empty constructor.
         */
        Attr_accept() {
            super();
        }

        /**
         * Construct the attribute from its syntax and apply semantic
         * verification.
         * 
         * @param value
         *            the string constituting the XML attribute value
         */
        Attr_accept(@Opt String value) {
            super(safeValues, value);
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

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {
        }

        @Undocumented
        public static Attr_accept
                from(org.w3c.dom.Element elementAdapter) {
            @Opt
            String v =
                    find(elementAdapter, namespaceName);
            return v != null ? new Attr_accept(v) : unspecified;
        }

        @Undocumented
        public static Attr_accept
                from(org.xml.sax.Attributes attributes) {
            @Opt
            String v =
                    find(attributes, namespaceName);
            return v != null ? new Attr_accept(v) : unspecified;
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
            return new TypedDTD.AttributeInfo(namespaceName, Attr_accept.class);
        }
    }

    /**
     * This is generated from ATTRIBUTE accept-charset
     */
    @Undocumented
    public static class Attr_accept_charset
            extends
            eu.lorbevio.tools.tdom.runtime.CDataAttribute
            implements Visitable<Visitor>,
                    Matchable<Matcher>,
                    eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("",
                                                                            "",
                                                                            "accept-charset");
        /**
         * The parsed default value
         */
        final static @Opt String defaultValue = null;
        /**
         * The constant for &quot;unspecified&quot;
         */
        public static final Attr_accept_charset unspecified = new Attr_accept_charset();

        static {
            unspecified.makeUnspecified();
        }

        /**
         * The empty constructor.
         */
        Attr_accept_charset() {
            super();
        }

        /**
         * Construct the attribute from its syntax and apply semantic
         * verification.
         * 
         * @param value
         *            the string constituting the XML attribute value
         */
        Attr_accept_charset(@Opt String value) {
            super(safeValues, value);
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

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {
        }

        @Undocumented
        public static Attr_accept_charset
                from(org.w3c.dom.Element elementAdapter) {
            @Opt
            String v =
                    find(elementAdapter, namespaceName);
            return v != null ? new Attr_accept_charset(v) : unspecified;
        }

        @Undocumented
        public static Attr_accept_charset
                from(org.xml.sax.Attributes attributes) {
            @Opt
            String v =
                    find(attributes, namespaceName);
            return v != null ? new Attr_accept_charset(v) : unspecified;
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
            return new TypedDTD.AttributeInfo(namespaceName,
                                              Attr_accept_charset.class);
        }
    }

    /**
     * This is generated from ATTRIBUTE action
     */
    @Undocumented
    public static class Attr_action
            extends
            eu.lorbevio.tools.tdom.runtime.CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher> {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("",
                                                                            "",
                                                                            "action");
        /**
         * The parsed default value
         */
        final static @Opt String defaultValue = null;
        /**
         * The constant for &quot;unspecified&quot;
         */
        public static final Attr_action unspecified = new Attr_action();

        static {
            unspecified.makeUnspecified();
        }

        /**
         * The empty constructor.
         */
        Attr_action() {
            super();
        }

        /**
         * Construct the attribute from its syntax and apply semantic
         * verification.
         * 
         * @param value
         *            the string constituting the XML attribute value
         */
        Attr_action(String value) {
            super(safeValues, value);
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

        @Override
        public void checkRequired() throws TdomAttributeMissingException {
            if (!isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }

        @Undocumented
        public static Attr_action
                from(org.w3c.dom.Element elementAdapter) {
            @Opt
            String v =
                    find(elementAdapter, namespaceName);
            return v != null ? new Attr_action(v) : unspecified;
        }

        @Undocumented
        public static Attr_action
                from(org.xml.sax.Attributes attributes) {
            @Opt
            String v =
                    find(attributes, namespaceName);
            return v != null ? new Attr_action(v) : unspecified;
        }

        @Override
        public final boolean isOptional() {
            return false;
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
            return new TypedDTD.AttributeInfo(namespaceName, Attr_action.class);
        }
    }

    /**
     * This is generated from ATTRIBUTE enctype
     */
    @Undocumented
    public static class Attr_enctype
            extends
            eu.lorbevio.tools.tdom.runtime.CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher> {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("",
                                                                            "",
                                                                            "enctype");
        /**
         * The parsed default value
         */
        final static String defaultValue =
                "application/x-www-form-urlencoded";
        /**
         * The constant for &quot;unspecified&quot;
         */
        public static final Attr_enctype unspecified = new Attr_enctype();

        static {
            unspecified.makeUnspecified();
        }

        /**
         * The empty constructor.
         */
        Attr_enctype() {
            super();
        }

        /**
         * Construct the attribute from its syntax and apply semantic
         * verification.
         * 
         * @param value
         *            the string constituting the XML attribute value
         */
        Attr_enctype(String value) {
            super(safeValues, value);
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

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {
        }

        @Undocumented
        public static Attr_enctype
                from(org.w3c.dom.Element elementAdapter) {
            @Opt
            String v =
                    find(elementAdapter, namespaceName);
            return v != null ? new Attr_enctype(v) : unspecified;
        }

        @Undocumented
        public static Attr_enctype
                from(org.xml.sax.Attributes attributes) {
            @Opt
            String v =
                    find(attributes, namespaceName);
            return v != null ? new Attr_enctype(v) : unspecified;
        }

        @Override
        public final boolean isOptional() {
            return false;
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
            return new TypedDTD.AttributeInfo(namespaceName,
                                              Attr_enctype.class);
        }
    }

    /**
     * This is generated from ATTRIBUTE method
     */
    @Undocumented
    public static class Attr_method
            extends
            EnumerationAttribute<Attr_method.Value>
            implements Visitable<Visitor>, Matchable<Matcher> {
        /**
         * This is generated from the enumeration values get and post
         */
        public enum Value
                implements
                eu.lorbevio.tools.tdom.runtime.EnumerationValue {
            Value_get("get"),
            Value_post("post");
            private final String value;

            Value(String v) {
                this.value = v;
            }

            @Override
            public final String getStringValue() {
                return value;
            }
        }
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("",
                                                                            "",
                                                                            "method");
        private static final HashMap<String, Value> valueMap =
                new HashMap<String, Value>();
        private static final Value[] values = Value.values();
        static {
            valueMap.put("get", Value.Value_get);
            valueMap.put("post", Value.Value_post);
        }
        /**
         * The parsed default value
         */
        final static Value defaultValue = Value.Value_get;
        /**
         * The constant for &quot;unspecified&quot;
         */
        public static final Attr_method unspecified = new Attr_method();

        static {
            unspecified.makeUnspecified();
        }

        /**
         * The empty constructor.
         */
        Attr_method() {
            super();
        }

        /**
         * Construct the attribute from an enumeration value.
         * 
         * @param value
         *            the enumeration value
         * @throws TdomAttributeSyntaxException
         */
        Attr_method(Value value) throws TdomAttributeSyntaxException {
            super(value);
        }

        /**
         * Construct the attribute from its syntax and apply semantic
         * verification.
         * 
         * @param value
         *            the string constituting the XML attribute value
         * @throws TdomAttributeSyntaxException
         */
        Attr_method(String value) throws TdomAttributeSyntaxException {
            super(value);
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

        @Override
        public void setValue(Value value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {
        }

        @Undocumented
        public static Attr_method
                from(org.w3c.dom.Element elementAdapter) throws TdomAttributeSyntaxException {
            @Opt
            String v =
                    find(elementAdapter, namespaceName);
            return v != null ? new Attr_method(v) : unspecified;
        }

        @Undocumented
        public static Attr_method
                from(org.xml.sax.Attributes attributes) throws TdomAttributeSyntaxException {
            @Opt
            String v =
                    find(attributes, namespaceName);
            return v != null ? new Attr_method(v) : unspecified;
        }

        @Override
        public final boolean isOptional() {
            return false;
        }

        @Override
        public final boolean isFixed() {
            return false;
        }

        @Override
        protected final HashMap<String, ? extends Value> getValueMap() {
            return valueMap;
        }

        @Override
        protected final Class<Value> getValueClass() {
            return Value.class;
        }

        @Override
        public final Value getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName,
                                              Attr_method.class);
        }
    }

    /**
     * This is generated from ATTRIBUTE onreset
     */
    @Undocumented
    public static class Attr_onreset
            extends
            eu.lorbevio.tools.tdom.runtime.CDataAttribute
            implements Visitable<Visitor>,
                    Matchable<Matcher>,
                    eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("",
                                                                            "",
                                                                            "onreset");
        /**
         * The parsed default value
         */
        final static @Opt String defaultValue = null;
        /**
         * The constant for &quot;unspecified&quot;
         */
        public static final Attr_onreset unspecified = new Attr_onreset();

        static {
            unspecified.makeUnspecified();
        }

        /**
         * The empty constructor.
         */
        Attr_onreset() {
            super();
        }

        /**
         * Construct the attribute from its syntax and apply semantic
         * verification.
         * 
         * @param value
         *            the string constituting the XML attribute value
         */
        Attr_onreset(@Opt String value) {
            super(safeValues, value);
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

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {
        }

        @Undocumented
        public static Attr_onreset
                from(org.w3c.dom.Element elementAdapter) {
            @Opt
            String v =
                    find(elementAdapter, namespaceName);
            return v != null ? new Attr_onreset(v) : unspecified;
        }

        @Undocumented
        public static Attr_onreset
                from(org.xml.sax.Attributes attributes) {
            @Opt
            String v =
                    find(attributes, namespaceName);
            return v != null ? new Attr_onreset(v) : unspecified;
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
            return new TypedDTD.AttributeInfo(namespaceName,
                                              Attr_onreset.class);
        }
    }

    /**
     * This is generated from ATTRIBUTE onsubmit
     */
    @Undocumented
    public static class Attr_onsubmit
            extends
            eu.lorbevio.tools.tdom.runtime.CDataAttribute
            implements Visitable<Visitor>,
                    Matchable<Matcher>,
                    eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("",
                                                                            "",
                                                                            "onsubmit");
        /**
         * The parsed default value
         */
        final static @Opt String defaultValue = null;
        /**
         * The constant for &quot;unspecified&quot;
         */
        public static final Attr_onsubmit unspecified = new Attr_onsubmit();

        static {
            unspecified.makeUnspecified();
        }

        /**
         * The empty constructor.
         */
        Attr_onsubmit() {
            super();
        }

        /**
         * Construct the attribute from its syntax and apply semantic
         * verification.
         * 
         * @param value
         *            the string constituting the XML attribute value
         */
        Attr_onsubmit(@Opt String value) {
            super(safeValues, value);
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

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {
        }

        @Undocumented
        public static Attr_onsubmit
                from(org.w3c.dom.Element elementAdapter) {
            @Opt
            String v =
                    find(elementAdapter, namespaceName);
            return v != null ? new Attr_onsubmit(v) : unspecified;
        }

        @Undocumented
        public static Attr_onsubmit
                from(org.xml.sax.Attributes attributes) {
            @Opt
            String v =
                    find(attributes, namespaceName);
            return v != null ? new Attr_onsubmit(v) : unspecified;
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
            return new TypedDTD.AttributeInfo(namespaceName,
                                              Attr_onsubmit.class);
        }
    }

    /**
     * This is the internal representation of field value at attribute accept
     */
    private Attr_accept attr_accept = Attr_accept.unspecified;
    /**
     * This is the internal representation of field value at attribute
     * accept-charset
     */
    private Attr_accept_charset attr_accept_charset =
            Attr_accept_charset.unspecified;
    /**
     * This is the internal representation of field value at attribute action
     */
    private Attr_action attr_action = Attr_action.unspecified;
    /**
     * This is the internal representation of field value at attribute enctype
     */
    private Attr_enctype attr_enctype = Attr_enctype.unspecified;
    /**
     * This is the internal representation of field value at attribute method
     */
    private Attr_method attr_method = Attr_method.unspecified;
    /**
     * This is the internal representation of field value at attribute onreset
     */
    private Attr_onreset attr_onreset = Attr_onreset.unspecified;
    /**
     * This is the internal representation of field value at attribute onsubmit
     */
    private Attr_onsubmit attr_onsubmit = Attr_onsubmit.unspecified;
    /**
     * This is the internal representation of field value at attribute id
     */
    private Attr_id attr_id = Attr_id.unspecified;
    /**
     * This is the internal representation of field value at attribute class
     */
    private Attr_class attr_class = Attr_class.unspecified;
    /**
     * This is the internal representation of field value at attribute style
     */
    private Attr_style attr_style = Attr_style.unspecified;
    /**
     * This is the internal representation of field value at attribute title
     */
    private Attr_title attr_title = Attr_title.unspecified;
    /**
     * This is the internal representation of field value at attribute lang
     */
    private Attr_lang attr_lang = Attr_lang.unspecified;
    /**
     * This is the internal representation of field value at attribute xml:lang
     */
    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
    /**
     * This is the internal representation of field value at attribute dir
     */
    private Attr_dir attr_dir = Attr_dir.unspecified;
    /**
     * This is the internal representation of field value at attribute onclick
     */
    private Attr_onclick attr_onclick = Attr_onclick.unspecified;
    /**
     * This is the internal representation of field value at attribute ondblclick
     */
    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
    /**
     * This is the internal representation of field value at attribute
     * onmousedown
     */
    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
    /**
     * This is the internal representation of field value at attribute onmouseup
     */
    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
    /**
     * This is the internal representation of field value at attribute
     * onmouseover
     */
    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
    /**
     * This is the internal representation of field value at attribute
     * onmousemove
     */
    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
    /**
     * This is the internal representation of field value at attribute
     * onmouseout
     */
    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
    /**
     * This is the internal representation of field value at attribute
     * onkeypress
     */
    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
    /**
     * This is the internal representation of field value at attribute onkeydown
     */
    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
    /**
     * This is the internal representation of field value at attribute onkeyup
     */
    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;
    /**
     * This is generated from (...)...* construct
     */
    Element_form_content[] elems_1_form_content;
    /**
     * The element base name
     */
    public static final String TAG_NAME = "form";
    /**
     * The element namespaceURI
     */
    public static final String namespaceURI = "http://www.w3.org/1999/xhtml";
    /**
     * The element prefix
     */
    static final String prefix = "";
    /**
     * The element localName
     */
    static final String localName = "form";
    /**
     * The element name (without prefix)
     */
    public static final NamespaceName name =
            new NamespaceName(namespaceURI, prefix, localName);
    public static final int TAG_INDEX = 57;
    private static final Element_form_content[] ZERO_CONSTRUCTOR_ARG =
            new Element_form_content[0];

    /**
     * Typed constructor/with required attributes
     */
    @Undocumented
    public Element_form(Element_form_content... contentArg)
            throws TdomAttributeSyntaxException,
            TdomAttributeMissingException {
        super(name);
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        set(contentArg);
        checkRequiredAttrs();
    }

    /**
     * Parsing constructor/core/with required attributes
     */
    private Element_form(org.w3c.dom.Element elementAdapter,
                         Extension extension,
                         TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException {
        super(elementAdapter);
        ContentMapping contentMapping =
                eu.lorbevio.tools.doctypes.xhtml.DTD.dtd.parseContent(elementAdapter);
        attr_id = Attr_id.from(elementAdapter);
        attr_class = Attr_class.from(elementAdapter);
        attr_style = Attr_style.from(elementAdapter);
        attr_title = Attr_title.from(elementAdapter);
        attr_lang = Attr_lang.from(elementAdapter);
        attr_xml_lang = Attr_xml_lang.from(elementAdapter);
        attr_dir = Attr_dir.from(elementAdapter);
        attr_onclick = Attr_onclick.from(elementAdapter);
        attr_ondblclick = Attr_ondblclick.from(elementAdapter);
        attr_onmousedown = Attr_onmousedown.from(elementAdapter);
        attr_onmouseup = Attr_onmouseup.from(elementAdapter);
        attr_onmouseover = Attr_onmouseover.from(elementAdapter);
        attr_onmousemove = Attr_onmousemove.from(elementAdapter);
        attr_onmouseout = Attr_onmouseout.from(elementAdapter);
        attr_onkeypress = Attr_onkeypress.from(elementAdapter);
        attr_onkeydown = Attr_onkeydown.from(elementAdapter);
        attr_onkeyup = Attr_onkeyup.from(elementAdapter);
        attr_action = Attr_action.from(elementAdapter);
        attr_method = Attr_method.from(elementAdapter);
        attr_enctype = Attr_enctype.from(elementAdapter);
        attr_onsubmit = Attr_onsubmit.from(elementAdapter);
        attr_onreset = Attr_onreset.from(elementAdapter);
        attr_accept = Attr_accept.from(elementAdapter);
        attr_accept_charset = Attr_accept_charset.from(elementAdapter);
        elems_1_form_content =
                TypedElement.parseStar(Element_form_content.getParseClosure(),
                                       contentMapping,
                                       extension,
                                       parseListener,
                                       Element_form_content.class);
        checkRequiredAttrs();
    }

    /**
     * Parsing constructor/boundary/with required attributes
     */
    Element_form(ContentMapping contentMapping,
                 Extension extension,
                 TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeSyntaxException,
            TdomContentException,
            TdomAttributeMissingException,
            TdomAttributeException {
        this(extractElement(contentMapping),
             extension,
             parseListener);
    }

    /**
     * Sloppy typed constructor, without attribute syntax checks
     */
    public Element_form(TypedAttribute.SafeValues sloppy,
                        Element_form_content... contentArg)
            throws TdomAttributeMissingException {
        super(name);
        initAttrsSafe();
        set(contentArg);
        checkRequiredAttrs();
    }

    /**
     * Optional attributes by default
     */
    public Element_form()
            throws TdomAttributeSyntaxException,
            TdomAttributeMissingException {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Optional attributes by default
     */
    public Element_form(TypedAttribute.SafeValues sloppy)
            throws TdomAttributeMissingException {
        this(sloppy, ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Core pre-constructor (Semiparsing and dubiable constructors).
     */
    @SafeVarargs
    private Element_form(TypedAttribute.__PreAtts x,
                         Element... contentArg)
            throws TdomContentException {
        super(name);
        LookaheadIterator<? extends Element> contentIterator =
                new LookaheadIterator<Element>(contentArg);
        set(Element_form_content.semiparseStar(contentIterator));
        if (contentIterator.hasNext()) {
            throw new TdomContentException(null,
                                           ((Element) contentIterator.next()).getName());
        }
    }

    /**
     * Semiparsing from elements and optional XML attributes WITH
     * required attributes
     */
    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_form(@Opt org.xml.sax.Attributes xmlAttributes,
                        Element... contentArg)
            throws TdomAttributeSyntaxException,
            TdomContentException,
            TdomAttributeMissingException {
        this(TypedAttribute.__preAtts, contentArg);
        if (xmlAttributes != null)
            initAttrs(xmlAttributes);
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        checkRequiredAttrs();
    }

    /**
     * Dubiable constructor from elements WITH mandatory attributes.
     */
    @SafeVarargs
    @Undocumented
    public Element_form(Element... contentArg)
            throws TdomAttributeSyntaxException,
            TdomContentException,
            TdomAttributeMissingException {
        this(TypedAttribute.__preAtts, contentArg);
        checkRequiredAttrs();
    }

    /**
     * Setter/plain for content elems_1_form_content
     */
    @Undocumented
    public void set(Element_form_content... contentArg) {
        elems_1_form_content =
                checkStar("elems_1_form_content",
                          contentArg.clone());
    }

    @Override
    public final void encode(EncodingOutputStream stream,
                             Extension extension)
            throws IOException {
        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
        encoder.encode(attr_id, extension);
        encoder.encode(attr_class, extension);
        encoder.encode(attr_style, extension);
        encoder.encode(attr_title, extension);
        encoder.encode(attr_lang, extension);
        encoder.encode(attr_xml_lang, extension);
        encoder.encode(attr_dir, extension);
        encoder.encode(attr_onclick, extension);
        encoder.encode(attr_ondblclick, extension);
        encoder.encode(attr_onmousedown, extension);
        encoder.encode(attr_onmouseup, extension);
        encoder.encode(attr_onmouseover, extension);
        encoder.encode(attr_onmousemove, extension);
        encoder.encode(attr_onmouseout, extension);
        encoder.encode(attr_onkeypress, extension);
        encoder.encode(attr_onkeydown, extension);
        encoder.encode(attr_onkeyup, extension);
        encoder.encode(attr_action, extension);
        encoder.encode(attr_method, extension);
        encoder.encode(attr_enctype, extension);
        encoder.encode(attr_onsubmit, extension);
        encoder.encode(attr_onreset, extension);
        encoder.encode(attr_accept, extension);
        encoder.encode(attr_accept_charset, extension);
        encodeStar(true, elems_1_form_content, stream, extension);
    }

    static Element_form decode(DecodingInputStream stream,
                               Extension extension)
            throws IOException, TdomContentException,
            TdomAttributeException {
        final org.xml.sax.Attributes attrs =
                new TypedElement.AttributeDecoder(stream).decode(24);
        return new Element_form(decodeStar(Element_form_content.getDecodeClosure(),
                                           stream,
                                           extension,
                                           Element_form_content.class)) {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(null,
                          null,
                          attrs);
            }
        };
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        for (Element_form_content element_form_content : elems_1_form_content) {
            list.add(element_form_content);
        }
    }

    /**
     * Internally used tag index
     */
    @Override
    public final int getTagIndex() {
        return Element_form.TAG_INDEX;
    }

    @Override
    @Undocumented
    public final Attr_id getAttr_id() {
        if (this.attr_id == Attr_id.unspecified) {
            this.attr_id = new Attr_id();
        }
        return this.attr_id;
    }

    @Override
    @Undocumented
    public final Attr_id readAttr_id() {
        return this.attr_id;
    }

    @Override
    @Undocumented
    public final Attr_class getAttr_class() {
        if (this.attr_class == Attr_class.unspecified) {
            this.attr_class = new Attr_class();
        }
        return this.attr_class;
    }

    @Override
    @Undocumented
    public final Attr_class readAttr_class() {
        return this.attr_class;
    }

    @Override
    @Undocumented
    public final Attr_style getAttr_style() {
        if (this.attr_style == Attr_style.unspecified) {
            this.attr_style = new Attr_style();
        }
        return this.attr_style;
    }

    @Override
    @Undocumented
    public final Attr_style readAttr_style() {
        return this.attr_style;
    }

    @Override
    @Undocumented
    public final Attr_title getAttr_title() {
        if (this.attr_title == Attr_title.unspecified) {
            this.attr_title = new Attr_title();
        }
        return this.attr_title;
    }

    @Override
    @Undocumented
    public final Attr_title readAttr_title() {
        return this.attr_title;
    }

    @Override
    @Undocumented
    public final Attr_lang getAttr_lang() {
        if (this.attr_lang == Attr_lang.unspecified) {
            this.attr_lang = new Attr_lang();
        }
        return this.attr_lang;
    }

    @Override
    @Undocumented
    public final Attr_lang readAttr_lang() {
        return this.attr_lang;
    }

    @Override
    @Undocumented
    public final Attr_xml_lang getAttr_xml_lang() {
        if (this.attr_xml_lang == Attr_xml_lang.unspecified) {
            this.attr_xml_lang = new Attr_xml_lang();
        }
        return this.attr_xml_lang;
    }

    @Override
    @Undocumented
    public final Attr_xml_lang readAttr_xml_lang() {
        return this.attr_xml_lang;
    }

    @Override
    @Undocumented
    public final Attr_dir getAttr_dir() {
        if (this.attr_dir == Attr_dir.unspecified) {
            this.attr_dir = new Attr_dir();
        }
        return this.attr_dir;
    }

    @Override
    @Undocumented
    public final Attr_dir readAttr_dir() {
        return this.attr_dir;
    }

    @Override
    @Undocumented
    public final Attr_onclick getAttr_onclick() {
        if (this.attr_onclick == Attr_onclick.unspecified) {
            this.attr_onclick = new Attr_onclick();
        }
        return this.attr_onclick;
    }

    @Override
    @Undocumented
    public final Attr_onclick readAttr_onclick() {
        return this.attr_onclick;
    }

    @Override
    @Undocumented
    public final Attr_ondblclick getAttr_ondblclick() {
        if (this.attr_ondblclick == Attr_ondblclick.unspecified) {
            this.attr_ondblclick = new Attr_ondblclick();
        }
        return this.attr_ondblclick;
    }

    @Override
    @Undocumented
    public final Attr_ondblclick readAttr_ondblclick() {
        return this.attr_ondblclick;
    }

    @Override
    @Undocumented
    public final Attr_onmousedown getAttr_onmousedown() {
        if (this.attr_onmousedown == Attr_onmousedown.unspecified) {
            this.attr_onmousedown = new Attr_onmousedown();
        }
        return this.attr_onmousedown;
    }

    @Override
    @Undocumented
    public final Attr_onmousedown readAttr_onmousedown() {
        return this.attr_onmousedown;
    }

    @Override
    @Undocumented
    public final Attr_onmouseup getAttr_onmouseup() {
        if (this.attr_onmouseup == Attr_onmouseup.unspecified) {
            this.attr_onmouseup = new Attr_onmouseup();
        }
        return this.attr_onmouseup;
    }

    @Override
    @Undocumented
    public final Attr_onmouseup readAttr_onmouseup() {
        return this.attr_onmouseup;
    }

    @Override
    @Undocumented
    public final Attr_onmouseover getAttr_onmouseover() {
        if (this.attr_onmouseover == Attr_onmouseover.unspecified) {
            this.attr_onmouseover = new Attr_onmouseover();
        }
        return this.attr_onmouseover;
    }

    @Override
    @Undocumented
    public final Attr_onmouseover readAttr_onmouseover() {
        return this.attr_onmouseover;
    }

    @Override
    @Undocumented
    public final Attr_onmousemove getAttr_onmousemove() {
        if (this.attr_onmousemove == Attr_onmousemove.unspecified) {
            this.attr_onmousemove = new Attr_onmousemove();
        }
        return this.attr_onmousemove;
    }

    @Override
    @Undocumented
    public final Attr_onmousemove readAttr_onmousemove() {
        return this.attr_onmousemove;
    }

    @Override
    @Undocumented
    public final Attr_onmouseout getAttr_onmouseout() {
        if (this.attr_onmouseout == Attr_onmouseout.unspecified) {
            this.attr_onmouseout = new Attr_onmouseout();
        }
        return this.attr_onmouseout;
    }

    @Override
    @Undocumented
    public final Attr_onmouseout readAttr_onmouseout() {
        return this.attr_onmouseout;
    }

    @Override
    @Undocumented
    public final Attr_onkeypress getAttr_onkeypress() {
        if (this.attr_onkeypress == Attr_onkeypress.unspecified) {
            this.attr_onkeypress = new Attr_onkeypress();
        }
        return this.attr_onkeypress;
    }

    @Override
    @Undocumented
    public final Attr_onkeypress readAttr_onkeypress() {
        return this.attr_onkeypress;
    }

    @Override
    @Undocumented
    public final Attr_onkeydown getAttr_onkeydown() {
        if (this.attr_onkeydown == Attr_onkeydown.unspecified) {
            this.attr_onkeydown = new Attr_onkeydown();
        }
        return this.attr_onkeydown;
    }

    @Override
    @Undocumented
    public final Attr_onkeydown readAttr_onkeydown() {
        return this.attr_onkeydown;
    }

    @Override
    @Undocumented
    public final Attr_onkeyup getAttr_onkeyup() {
        if (this.attr_onkeyup == Attr_onkeyup.unspecified) {
            this.attr_onkeyup = new Attr_onkeyup();
        }
        return this.attr_onkeyup;
    }

    @Override
    @Undocumented
    public final Attr_onkeyup readAttr_onkeyup() {
        return this.attr_onkeyup;
    }

    @Undocumented
    public final Attr_action getAttr_action() {
        if (this.attr_action == Attr_action.unspecified) {
            this.attr_action = new Attr_action();
        }
        return this.attr_action;
    }

    @Undocumented
    public final Attr_action readAttr_action() {
        return this.attr_action;
    }

    @Undocumented
    public final Attr_method getAttr_method() {
        if (this.attr_method == Attr_method.unspecified) {
            this.attr_method = new Attr_method();
        }
        return this.attr_method;
    }

    @Undocumented
    public final Attr_method readAttr_method() {
        return this.attr_method;
    }

    @Undocumented
    public final Attr_enctype getAttr_enctype() {
        if (this.attr_enctype == Attr_enctype.unspecified) {
            this.attr_enctype = new Attr_enctype();
        }
        return this.attr_enctype;
    }

    @Undocumented
    public final Attr_enctype readAttr_enctype() {
        return this.attr_enctype;
    }

    @Undocumented
    public final Attr_onsubmit getAttr_onsubmit() {
        if (this.attr_onsubmit == Attr_onsubmit.unspecified) {
            this.attr_onsubmit = new Attr_onsubmit();
        }
        return this.attr_onsubmit;
    }

    @Undocumented
    public final Attr_onsubmit readAttr_onsubmit() {
        return this.attr_onsubmit;
    }

    @Undocumented
    public final Attr_onreset getAttr_onreset() {
        if (this.attr_onreset == Attr_onreset.unspecified) {
            this.attr_onreset = new Attr_onreset();
        }
        return this.attr_onreset;
    }

    @Undocumented
    public final Attr_onreset readAttr_onreset() {
        return this.attr_onreset;
    }

    @Undocumented
    public final Attr_accept getAttr_accept() {
        if (this.attr_accept == Attr_accept.unspecified) {
            this.attr_accept = new Attr_accept();
        }
        return this.attr_accept;
    }

    @Undocumented
    public final Attr_accept readAttr_accept() {
        return this.attr_accept;
    }

    @Undocumented
    public final Attr_accept_charset getAttr_accept_charset() {
        if (this.attr_accept_charset == Attr_accept_charset.unspecified) {
            this.attr_accept_charset = new Attr_accept_charset();
        }
        return this.attr_accept_charset;
    }

    @Undocumented
    public final Attr_accept_charset readAttr_accept_charset() {
        return this.attr_accept_charset;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[] {
                                     attr_id, attr_class, attr_style,
                                     attr_title, attr_lang, attr_xml_lang,
                                     attr_dir, attr_onclick, attr_ondblclick,
                                     attr_onmousedown, attr_onmouseup,
                                     attr_onmouseover, attr_onmousemove,
                                     attr_onmouseout, attr_onkeypress,
                                     attr_onkeydown, attr_onkeyup, attr_action,
                                     attr_method, attr_enctype, attr_onsubmit,
                                     attr_onreset, attr_accept,
                                     attr_accept_charset
        };
    }

    @Undocumented
    public Element_form_content[] getElems_1_form_content() {
        return elems_1_form_content;
    }

    @Undocumented
    public Element_form_content getElem_1_form_content(int i) {
        return elems_1_form_content[i];
    }

    public int countElems_1_form_content() {
        return elems_1_form_content.length;
    }

    @Undocumented
    public void visitElems_1_form_content(Visitor visitor) {
        for (int i = 0; i < elems_1_form_content.length; i++) {
            visitor.visit(elems_1_form_content[i]);
        }
    }

    @Undocumented
    public Element_form_content setElem_1_form_content(int i,
                                                       Element_form_content newElem_1_form_content) {
        Element_form_content oldElem_1_form_content =
                getElem_1_form_content(i);
        this.elems_1_form_content[i] =
                checkStrict("newElem_1_form_content",
                            newElem_1_form_content);
        return oldElem_1_form_content;
    }

    @Undocumented
    public Element_form_content[] setElems_1_form_content(Element_form_content... newElems_1_form_content) {
        Element_form_content[] oldElems_1_form_content =
                elems_1_form_content;
        this.elems_1_form_content =
                checkStar("newElems_1_form_content",
                          newElems_1_form_content.clone());
        return oldElems_1_form_content;
    }

    static Element_form parse(org.w3c.dom.Element elementAdapter,
                              Extension extension,
                              TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException {
        return new Element_form(elementAdapter,
                                extension,
                                parseListener);
    }

    static Element_form parse(ContentMapping contentMapping,
                              Extension extension,
                              TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException {
        return new Element_form(contentMapping,
                                extension,
                                parseListener);
    }

    @Override
    @Undocumented
    public String getId() {
        Attr_id a = getAttr_id();
        return a.getValue();
    }

    @Override
    @Undocumented
    public IdAttribute getIdAttribute() {
        return getAttr_id();
    }

    private static TypedContent.ParsingConstructor<? extends Element_form, Element, Extension, TdomAttributeException> parseClosure =
            null;

    static TypedContent.ParsingConstructor<? extends Element_form, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_form, Element, Extension, TdomAttributeException>() {
                        @Override
                        public Element_form newInstance(ContentMapping contentMapping,
                                                        Extension extension,
                                                        TypedNode.ParseListener<Element> parseListener)
                                throws TdomContentException,
                                TdomAttributeException {
                            return parse(contentMapping,
                                         extension,
                                         parseListener);
                        }
                        @Override
                        public Element_form newInstance(SAXEventStream eventStream,
                                                        Extension extension,
                                                        TypedNode.ParseListener<Element> parseListener)
                                throws TdomContentException,
                                TdomAttributeException,
                                TdomXmlException {
                            return parse(eventStream,
                                         extension,
                                         parseListener);
                        }
                    };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_form, Extension, TdomAttributeException> decodeClosure =
            null;

    static TypedContent.DecodingConstructor<? extends Element_form, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_form, Extension, TdomAttributeException>() {
                        @Override
                        public Element_form newInstance(DecodingInputStream decodeInputStream,
                                                        Extension extension)
                                throws IOException, TdomContentException,
                                TdomAttributeException {
                            return Element_form.decode(decodeInputStream,
                                                       extension);
                        }
                    };
        return decodeClosure;
    }

    @Override
    protected void initAttrs(org.xml.sax.Attributes xmlAttributes)
            throws TdomAttributeSyntaxException {
        this.attr_id = Attr_id.from(xmlAttributes);
        this.attr_class = Attr_class.from(xmlAttributes);
        this.attr_style = Attr_style.from(xmlAttributes);
        this.attr_title = Attr_title.from(xmlAttributes);
        this.attr_lang = Attr_lang.from(xmlAttributes);
        this.attr_xml_lang = Attr_xml_lang.from(xmlAttributes);
        this.attr_dir = Attr_dir.from(xmlAttributes);
        this.attr_onclick = Attr_onclick.from(xmlAttributes);
        this.attr_ondblclick = Attr_ondblclick.from(xmlAttributes);
        this.attr_onmousedown = Attr_onmousedown.from(xmlAttributes);
        this.attr_onmouseup = Attr_onmouseup.from(xmlAttributes);
        this.attr_onmouseover = Attr_onmouseover.from(xmlAttributes);
        this.attr_onmousemove = Attr_onmousemove.from(xmlAttributes);
        this.attr_onmouseout = Attr_onmouseout.from(xmlAttributes);
        this.attr_onkeypress = Attr_onkeypress.from(xmlAttributes);
        this.attr_onkeydown = Attr_onkeydown.from(xmlAttributes);
        this.attr_onkeyup = Attr_onkeyup.from(xmlAttributes);
        this.attr_action = Attr_action.from(xmlAttributes);
        this.attr_method = Attr_method.from(xmlAttributes);
        this.attr_enctype = Attr_enctype.from(xmlAttributes);
        this.attr_onsubmit = Attr_onsubmit.from(xmlAttributes);
        this.attr_onreset = Attr_onreset.from(xmlAttributes);
        this.attr_accept = Attr_accept.from(xmlAttributes);
        this.attr_accept_charset = Attr_accept_charset.from(xmlAttributes);
    }

    static Element_form[] parseStar(SAXEventStream eventStream,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException,
            TdomXmlException {
        ArrayList<Element_form> result =
                new ArrayList<Element_form>();
        while (lookahead(eventStream,
                         extension,
                         false))
            result.add(parse(eventStream,
                             extension,
                             parseListener));
        return result.toArray(new Element_form[result.size()]);
    }

    static Element_form[] parsePlus(SAXEventStream eventStream,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException,
            TdomXmlException {
        ArrayList<Element_form> result =
                new ArrayList<Element_form>();
        do
            result.add(parse(eventStream,
                             extension,
                             parseListener));
        while (lookahead(eventStream,
                         extension,
                         false));
        return result.toArray(new Element_form[result.size()]);
    }

    @Opt
    static Element_form parseOptional(SAXEventStream eventStream,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException,
            TdomXmlException {
        if (lookahead(eventStream,
                      extension,
                      false))
            return parse(eventStream,
                         extension,
                         parseListener);
        else
            return null;
    }

    /**
     * Returns TRUE if the next token in the eventStream is the STARTELEMENT
     * of a form element.
     */
    static boolean lookahead(SAXEventStream eventStream,
                             Extension extension,
                             boolean optional) {
        if (eventStream.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Parses a form element from the eventStream, together with its
     * surrounding ethereals, and checks its required attributes.
     */
    public static Element_form parse(final SAXEventStream eventStream,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException,
            TdomXmlException {
        final Location section_begin = eventStream.getLocation();
        final org.xml.sax.Attributes attrs =
                matchStartElement(eventStream,
                                  name);
        List precedingEthereals =
                extractEthereals(eventStream);
        Element_form_content[] elems_1_form_content =
                Element_form_content.parseStar(eventStream,
                                               extension,
                                               parseListener);
        final Location section_end = eventStream.getLocation();
        matchEndElement(eventStream,
                        name);
        Element_form result_ = new Element_form(elems_1_form_content) {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(section_begin,
                          section_end,
                          attrs);
            }
        };
        try {
            result_.checkRequiredAttrs();
        } catch (TdomAttributeMissingException e) {
            e.setContextAndLocation(result_, section_begin);
            throw e;
        }
        if (!precedingEthereals.isEmpty()) {
            result_.getPrecedingEthereals().addAll(precedingEthereals);
        }
        List trailingEthereals = extractEthereals(eventStream);
        if (!trailingEthereals.isEmpty()) {
            result_.getEtherealContainer()
                   .getTrailingEthereals()
                   .addAll(trailingEthereals);
        }
        if (null != parseListener)
            parseListener.element(result_);
        return result_;
    }

    static Element_form[] semiparseStar(LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException {
        ArrayList<Element_form> result =
                new ArrayList<Element_form>();
        while (lookahead(contentIterator,
                         false))
            result.add(semiparse(contentIterator));
        return result.toArray(new Element_form[result.size()]);
    }

    static Element_form[] semiparsePlus(LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException {
        ArrayList<Element_form> result =
                new ArrayList<Element_form>();
        do
            result.add(semiparse(contentIterator));
        while (lookahead(contentIterator,
                         false));
        return result.toArray(new Element_form[result.size()]);
    }

    @Opt
    static Element_form semiparseOptional(LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException {
        if (lookahead(contentIterator,
                      false))
            return semiparse(contentIterator);
        else
            return null;
    }

    /**
     * This method is called by the semiparsing constructors to detect whether
     * the current element in the iterator is the one to be processed.
     * 
     * @return TRUE if the next element in the iterator is a form element
     */
    static boolean lookahead(LookaheadIterator<? extends Element> contentIterator,
                             boolean optional) {
        return contentIterator.hasNext()
               && contentIterator.lookahead(0).getTagIndex() == Element_form.TAG_INDEX;
    }

    /**
     * Semiparsing element matcher invoked from the semiparsing constructors
     * after lookahead() has been passed.
     */
    static Element_form semiparse(LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException {
        // Before extracting the element, let's see what's up:
        if (!contentIterator.hasNext())
            throw new TdomContentEndException(null);
        Element anyElement =
                contentIterator.lookahead(0);
        if (anyElement.getTagIndex() == Element_form.TAG_INDEX)
            return (Element_form) contentIterator.next();
        throw new TdomContentException(null,
                                       anyElement.getName());
    }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * May be overridden, if any attributes are to be set, with syntax checks,
     * at construction time.
     * 
     * @throws TdomAttributeSyntaxException
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {
    }

    /**
     * May be overridden, if any attributes are to be set after construction
     * time, and with NO NEED FOR SEMANTIC CHECKS.
     */
    protected void initAttrsSafe() {
    }

    /**
     * Checks for the presence of any required attribute fields.
     * 
     * @exception TdomAttributeMissingException
     *                in the case of a missing field
     */
    public final Element_form checkRequiredAttrs()
            throws TdomAttributeMissingException {
        try {
            this.attr_action.checkRequired();
            return this;
        } catch (TdomAttributeMissingException e) {
            e.setContext(this);
            throw e;
        }
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name,
                                        Element_form.class,
                                        Attr_action.getInterfaceInfo(),
                                        Attr_method.getInterfaceInfo(),
                                        Attr_enctype.getInterfaceInfo(),
                                        Attr_onsubmit.getInterfaceInfo(),
                                        Attr_onreset.getInterfaceInfo(),
                                        Attr_accept.getInterfaceInfo(),
                                        Attr_accept_charset.getInterfaceInfo());
    }
}
