/*
 * Typed tree node for a table element: it holds twenty-four attribute objects and five child slots
 * (an optional caption, a choice of col or colgroup lists, an optional thead, an optional tfoot,
 * and a choice of tbody or tr lists). The node can be built from four sources: a DOM element
 * mapped through a ContentMapping, a SAX event stream walked with lookahead methods, a ready-made
 * list of child elements "semiparsed" through a LookaheadIterator, or a binary stream that decode
 * reads in exactly the order encode writes. Attribute fields start as shared per-type unspecified
 * constants, and the getAttr_* accessors replace these with private instances on first use. The
 * nested Choice classes pick an alternative by peeking at the next child. Each alternative records
 * its choice as an index in the range 0 to 1, which encode writes and decode reads back.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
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
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This is the "table" element type.
 */
@User
public class Element_table extends Element_block implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner,
        Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner,
        Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner,
        Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner,
        eu.lorbevio.tools.tdom.runtime.Identifiable, eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
    
    
    /**
     * Returned by getTagIndex() and compared against Element.getTagIndex() by the iterator
     * lookahead and semiparse below. If another element type in this package shared this index,
     * semiparse would accept that element and its cast to Element_table would throw
     * ClassCastException.
     */
    public static final int TAG_INDEX = 67;
    
    
    // ==========================================
    // ATTRIBUTE DEFINITIONS
    // ==========================================
    
    
    
    /**
     * This is the "summary" attribute type of the "table" element type.
     */
    @User
    public static class Attr_summary extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
            eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        
        
        /**
         * Unqualified name, with an empty namespace URI and prefix. The from() factories use it to
         * look the attribute up on the source element, and getNamespaceName() and
         * getInterfaceInfo() report it.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "summary");
        
        
        /**
         * No default is declared, so getDefaultValue() yields null. An absent attribute stays the
         * unspecified constant instead of receiving a value.
         */
        static final @Opt String defaultValue = null;
        
        
        /**
         * The constant of an unspecified attribute. *
         */
        public final static Attr_summary unspecified = new Attr_summary();
        static {
            // The shared constant is marked unspecified once, when the class loads. from() returns
            // this same instance whenever the attribute is missing, which lets
            // Element_table.getAttr_summary() detect absence with a plain identity comparison.
            unspecified.makeUnspecified();
        }
        
        
        /**
         * Intermediate (package-private) constructor without content. This is necessary to create the "unspecifed"
         * constant.
         */
        Attr_summary() {
            // Besides building the constant, Element_table.getAttr_summary() calls this to create
            // a private instance that replaces the shared one. Unlike the constant, that instance
            // is never passed to makeUnspecified().
            super();
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_summary(@Opt String value) {
            // Stores the text under the TypedAttribute.safeValues marker. Both from() overloads
            // call this only with a non-null value found on the source.
            super(TypedAttribute.safeValues, value);
        }
        
        
        /**
         * Double dispatch: because the static type of this is Attr_summary, the compiler binds the
         * call to the visitor's overload for this attribute type.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }
        
        
        /**
         * Same double-dispatch scheme as host, routed to the Matcher's action overload for
         * Attr_summary.
         */
        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }
        
        
        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }
        
        
        /**
         * Sets a value to an attribute. This may only be called if the current node is NOT in the tree of an XML
         * document.
         */
        @Override
        public void setValue(String value) {
            // Delegates with the same TypedAttribute.safeValues marker that the value constructor
            // passes.
            setValue(value, TypedAttribute.safeValues);
        }
        
        
        /**
         * Empty because the attribute is implied: isOptional() returns true, so a missing value is
         * never reported here.
         */
        @Override
        public void checkRequired() {}
        
        
        /**
         * Creates a attribute from the corresponding attribute in a DOM element.
         */
        @User
        public static Attr_summary from(org.w3c.dom.Element originator) {
            // A null result means the DOM element does not carry the attribute. That case yields
            // the shared constant rather than a new object, keeping the identity test in
            // Element_table's accessor valid.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_summary(value);
            } else {
                return unspecified;
            }
        }
        
        
        /**
         * Creates a attribute from the corresponding attribute in {@link Attributes}.
         */
        @User
        public static Attr_summary from(org.xml.sax.Attributes originator) {
            // SAX counterpart of the DOM overload, with the same null test and the same shared
            // constant for absence. Both parse paths therefore represent a missing summary in the
            // same way.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_summary(value);
            } else {
                return unspecified;
            }
        }
        
        
        /**
         * isOptional, isFixed and getDefaultValue together describe the declaration: optional, not
         * fixed, and with no default value.
         */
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
        
        
        /**
         * Provides some name information about this attribute type.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // Builds a new descriptor on every call, pairing the name with this class.
            // Element_table.getInterfaceInfo() collects it together with the other six
            // table-specific attributes.
            return new TypedDTD.AttributeInfo(namespaceName, Attr_summary.class);
        }
        
    }
    
    
    
    /**
     * This is the "width" attribute type of the "table" element type.
     */
    @User
    public static class Attr_width extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
            eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        
        
        /**
         * Same structure as Attr_summary: an unqualified name, no default, one shared unspecified
         * constant, and two from() factories that return that constant when the attribute is
         * missing.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "width");
        
        
        /**
         * Null default, so a table without a width attribute keeps Attr_width.unspecified in its
         * field.
         */
        static final @Opt String defaultValue = null;
        
        
        /**
         * The constant of an unspecified attribute. *
         */
        public final static Attr_width unspecified = new Attr_width();
        static {
            // Runs once at class load, after the constant has been created. Any code that compares
            // a field against Attr_width.unspecified relies on this single marked instance.
            unspecified.makeUnspecified();
        }
        
        
        /**
         * Intermediate (package-private) constructor without content. This is necessary to create the "unspecifed"
         * constant.
         */
        Attr_width() {
            super();
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_width(@Opt String value) {
            // Any string, including an empty one, is stored as-is. This is a character-data
            // attribute, so no enumeration check applies.
            super(TypedAttribute.safeValues, value);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }
        
        
        @Override
        public void identify(Matcher matcher) {
            // Dispatches to the Matcher overload for Attr_width, mirroring host.
            matcher.action(this);
        }
        
        
        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }
        
        
        /**
         * Sets a value to an attribute. This may only be called if the current node is NOT in the tree of an XML
         * document.
         */
        @Override
        public void setValue(String value) {
            // Overrides the one-argument setter so callers do not need to supply the
            // TypedAttribute.safeValues marker themselves.
            setValue(value, TypedAttribute.safeValues);
        }
        
        
        @Override
        public void checkRequired() {}
        
        
        /**
         * Creates a attribute from the corresponding attribute in a DOM element.
         */
        @User
        public static Attr_width from(org.w3c.dom.Element originator) {
            // Reads the attribute from the DOM element; when it is absent, the result is the
            // shared constant, not a new empty attribute.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_width(value);
            } else {
                return unspecified;
            }
        }
        
        
        /**
         * Creates a attribute from the corresponding attribute in {@link Attributes}.
         */
        @User
        public static Attr_width from(org.xml.sax.Attributes originator) {
            // The SAX Attributes form of the lookup, used by Element_table.initAttrs(list) when
            // parsing from events or building with an attribute list.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_width(value);
            } else {
                return unspecified;
            }
        }
        
        
        @Override
        public final boolean isOptional() {
            // Optional and not fixed, so neither parsing nor checkRequired() rejects a table that
            // omits width.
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
        
        
        /**
         * Provides some name information about this attribute type.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // Descriptor consumed by Element_table.getInterfaceInfo(); a new object is created on
            // every call.
            return new TypedDTD.AttributeInfo(namespaceName, Attr_width.class);
        }
        
    }
    
    
    
    /**
     * This is the "border" attribute type of the "table" element type.
     */
    @User
    public static class Attr_border extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
            eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        
        
        /**
         * Unqualified name used both by find() in the from() factories and by getNamespaceName().
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "border");
        
        
        /**
         * Null, so getDefaultValue() returns null and absence is represented only by the
         * unspecified constant.
         */
        static final @Opt String defaultValue = null;
        
        
        /**
         * The constant of an unspecified attribute. *
         */
        public final static Attr_border unspecified = new Attr_border();
        static {
            // Marks the single shared instance. Element_table.getAttr_border() replaces it by
            // identity comparison before handing out a modifiable attribute.
            unspecified.makeUnspecified();
        }
        
        
        /**
         * Intermediate (package-private) constructor without content. This is necessary to create the "unspecifed"
         * constant.
         */
        Attr_border() {
            super();
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_border(@Opt String value) {
            // Called by both from() overloads with the found text, stored under
            // TypedAttribute.safeValues.
            super(TypedAttribute.safeValues, value);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Attr_border overload.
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
         * Sets a value to an attribute. This may only be called if the current node is NOT in the tree of an XML
         * document.
         */
        @Override
        public void setValue(String value) {
            // Same delegation as the other character-data attributes, using the
            // TypedAttribute.safeValues marker.
            setValue(value, TypedAttribute.safeValues);
        }
        
        
        /**
         * No required-value check, matching isOptional() returning true.
         */
        @Override
        public void checkRequired() {}
        
        
        /**
         * Creates a attribute from the corresponding attribute in a DOM element.
         */
        @User
        public static Attr_border from(org.w3c.dom.Element originator) {
            // Returns the shared constant when find() reports no attribute; otherwise it wraps the
            // found text in a new instance.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_border(value);
            } else {
                return unspecified;
            }
        }
        
        
        /**
         * Creates a attribute from the corresponding attribute in {@link Attributes}.
         */
        @User
        public static Attr_border from(org.xml.sax.Attributes originator) {
            // SAX variant of the DOM factory, with identical handling of a missing attribute.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_border(value);
            } else {
                return unspecified;
            }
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
            // Always null for this attribute, because defaultValue is declared null.
            return defaultValue;
        }
        
        
        /**
         * Provides some name information about this attribute type.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // New descriptor per call; Element_table.getInterfaceInfo() lists it among its
            // table-specific attributes.
            return new TypedDTD.AttributeInfo(namespaceName, Attr_border.class);
        }
        
    }
    
    
    
    /**
     * This is the "frame" attribute type of the "table" element type.
     */
    @User
    public static class Attr_frame extends eu.lorbevio.tools.tdom.runtime.EnumerationAttribute<Attr_frame.Value> implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
            eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        
        
        /**
         * Closed set of permitted frame values. Each constant carries its exact attribute text,
         * which getStringValue() returns and which must equal that constant's key in valueMap.
         */
        public enum Value implements eu.lorbevio.tools.tdom.runtime.EnumerationValue {
            
            
            Value_void("void"),
            
            Value_above("above"),
            
            Value_below("below"),
            
            Value_hsides("hsides"),
            
            Value_lhs("lhs"),
            
            Value_rhs("rhs"),
            
            Value_vsides("vsides"),
            
            Value_box("box"),
            
            Value_border("border");
            
            
            /**
             * Attribute text for this constant, fixed by the enum constructor and exposed through
             * getStringValue().
             */
            private final String value;
            
            
            private Value(String value) {
                this.value = value;
            }
            
            
            @Override
            public final String getStringValue() {
                return value;
            }
            
        }
        
        
        /**
         * Unqualified name used by find() in both from() overloads and by getNamespaceName().
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "frame");
        
        
        /**
         * Lookup from attribute text to constant. It is filled by the static block below and
         * returned to the superclass by getValueMap(); the same map object is shared by every
         * Attr_frame.
         */
        private final static java.util.HashMap<String, Value> valueMap = new java.util.HashMap<String, Value>();
        
        private final static Value[] values = Value.values();
        
        static {
            
            // Keys repeat each constant's own text, so a string that parses to a constant also
            // serializes back to that string. For example, "hsides" maps to Value_hsides, whose
            // getStringValue() is also "hsides".
            valueMap.put("void", Value.Value_void);
            
            valueMap.put("above", Value.Value_above);
            
            valueMap.put("below", Value.Value_below);
            
            valueMap.put("hsides", Value.Value_hsides);
            
            valueMap.put("lhs", Value.Value_lhs);
            
            valueMap.put("rhs", Value.Value_rhs);
            
            valueMap.put("vsides", Value.Value_vsides);
            
            valueMap.put("box", Value.Value_box);
            
            // Nine entries, one for each of the nine enum constants.
            valueMap.put("border", Value.Value_border);
            
        }
        
        
        /**
         * Declared after the map and the block that fills it. Static initializers run in textual
         * order, so valueMap is complete before the unspecified constant below is constructed.
         */
        static final @Opt Value defaultValue = null;
        
        
        /**
         * The constant of an unspecified attribute. *
         */
        public final static Attr_frame unspecified = new Attr_frame();
        static {
            // Marks the shared constant once. from() returns it for an absent frame attribute,
            // which the identity test in Element_table.getAttr_frame() relies on.
            unspecified.makeUnspecified();
        }
        
        
        /**
         * Intermediate (package-private) constructor without content. This is necessary to create the "unspecifed"
         * constant.
         */
        Attr_frame() {
            // Builds an empty enumeration attribute; it is used for the shared constant and by
            // Element_table.getAttr_frame() for a private replacement.
            super();
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_frame(@Opt Value value) throws TdomAttributeSyntaxException {
            // Takes a constant directly, so no text has to be looked up.
            super(value);
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_frame(@Opt String value) throws TdomAttributeSyntaxException {
            // Both from() overloads pass raw attribute text here. Because this constructor
            // declares TdomAttributeSyntaxException, both factories and
            // Element_table.initAttrs(list) must declare it too.
            super(value);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Attr_frame overload.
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
         * Sets a value to an attribute. This may only be called if the current node is NOT in the tree of an XML
         * document.
         */
        @Override
        public void setValue(Value value) {
            // Accepts only a constant, so the value always comes from the closed set. The
            // TypedAttribute.safeValues marker is added as for the character-data attributes.
            setValue(value, TypedAttribute.safeValues);
        }
        
        
        /**
         * Empty because the attribute is implied: isOptional() returns true.
         */
        @Override
        public void checkRequired() {}
        
        
        /**
         * Creates a attribute from the corresponding attribute in a DOM element.
         */
        @User
        public static Attr_frame from(org.w3c.dom.Element originator) throws TdomAttributeSyntaxException {
            // A missing attribute yields the shared constant. A present one goes through the text
            // constructor, which may throw TdomAttributeSyntaxException to the caller.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_frame(value);
            } else {
                return unspecified;
            }
        }
        
        
        /**
         * Creates a attribute from the corresponding attribute in {@link Attributes}.
         */
        @User
        public static Attr_frame from(org.xml.sax.Attributes originator) throws TdomAttributeSyntaxException {
            // SAX variant of the DOM factory; any syntax exception from the text constructor
            // reaches Element_table.initAttrs(list) unchanged.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_frame(value);
            } else {
                return unspecified;
            }
        }
        
        
        @Override
        public final boolean isOptional() {
            // Optional and not fixed, the same as the character-data attributes of this element.
            return true;
        }
        
        
        @Override
        public final boolean isFixed() {
            return false;
        }
        
        
        @Override
        protected final HashMap<String, ? extends Value> getValueMap() {
            // Returns the shared static map itself, not a copy.
            return valueMap;
        }
        
        
        @Override
        protected final Class<Value> getValueClass() {
            // Supplies the enum's class token. The generic superclass cannot recover its type
            // argument at run time because of erasure.
            return Value.class;
        }
        
        
        @Override
        public final Value getDefaultValue() {
            // Null, so a table without a frame attribute keeps Attr_frame.unspecified.
            return defaultValue;
        }
        
        
        /**
         * Provides some name information about this attribute type.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // New descriptor per call, collected by Element_table.getInterfaceInfo().
            return new TypedDTD.AttributeInfo(namespaceName, Attr_frame.class);
        }
        
    }
    
    
    
    /**
     * This is the "rules" attribute type of the "table" element type.
     */
    @User
    public static class Attr_rules extends eu.lorbevio.tools.tdom.runtime.EnumerationAttribute<Attr_rules.Value> implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
            eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        
        
        /**
         * Closed set of the five permitted rules values. Each constant's text must equal its key
         * in valueMap.
         */
        public enum Value implements eu.lorbevio.tools.tdom.runtime.EnumerationValue {
            
            
            Value_none("none"),
            
            Value_groups("groups"),
            
            Value_rows("rows"),
            
            Value_cols("cols"),
            
            Value_all("all");
            
            
            /**
             * Attribute text of the constant, returned by getStringValue().
             */
            private final String value;
            
            
            private Value(String value) {
                this.value = value;
            }
            
            
            @Override
            public final String getStringValue() {
                return value;
            }
            
        }
        
        
        /**
         * Unqualified name used by find() and getNamespaceName().
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "rules");
        
        
        /**
         * Text-to-constant lookup shared by every Attr_rules and exposed to the superclass through
         * getValueMap().
         */
        private final static java.util.HashMap<String, Value> valueMap = new java.util.HashMap<String, Value>();
        
        private final static Value[] values = Value.values();
        
        static {
            
            // Each key equals its constant's text; for example, "groups" maps to Value_groups,
            // whose getStringValue() is "groups". Five entries match the five constants.
            valueMap.put("none", Value.Value_none);
            
            valueMap.put("groups", Value.Value_groups);
            
            valueMap.put("rows", Value.Value_rows);
            
            valueMap.put("cols", Value.Value_cols);
            
            valueMap.put("all", Value.Value_all);
            
        }
        
        
        /**
         * Textually after the map-filling block, so the map is complete before the unspecified
         * constant is built.
         */
        static final @Opt Value defaultValue = null;
        
        
        /**
         * The constant of an unspecified attribute. *
         */
        public final static Attr_rules unspecified = new Attr_rules();
        static {
            // Marks the shared constant that from() returns for an absent rules attribute.
            unspecified.makeUnspecified();
        }
        
        
        /**
         * Intermediate (package-private) constructor without content. This is necessary to create the "unspecifed"
         * constant.
         */
        Attr_rules() {
            super();
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_rules(@Opt Value value) throws TdomAttributeSyntaxException {
            // Typed constructor taking a constant, so no text lookup is needed.
            super(value);
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_rules(@Opt String value) throws TdomAttributeSyntaxException {
            // Text path used by both from() overloads; it declares TdomAttributeSyntaxException,
            // which the factories pass on.
            super(value);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Attr_rules overload.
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
         * Sets a value to an attribute. This may only be called if the current node is NOT in the tree of an XML
         * document.
         */
        @Override
        public void setValue(Value value) {
            // Only constants of the closed set can be passed, so no text is parsed here.
            setValue(value, TypedAttribute.safeValues);
        }
        
        
        /**
         * Empty: the attribute is implied and isOptional() returns true.
         */
        @Override
        public void checkRequired() {}
        
        
        /**
         * Creates a attribute from the corresponding attribute in a DOM element.
         */
        @User
        public static Attr_rules from(org.w3c.dom.Element originator) throws TdomAttributeSyntaxException {
            // Returns the shared constant when the attribute is absent, otherwise the result of
            // the text constructor.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_rules(value);
            } else {
                return unspecified;
            }
        }
        
        
        /**
         * Creates a attribute from the corresponding attribute in {@link Attributes}.
         */
        @User
        public static Attr_rules from(org.xml.sax.Attributes originator) throws TdomAttributeSyntaxException {
            // SAX counterpart, with the same absent-attribute handling and exception propagation.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_rules(value);
            } else {
                return unspecified;
            }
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
        protected final HashMap<String, ? extends Value> getValueMap() {
            // Returns the shared static map itself.
            return valueMap;
        }
        
        
        @Override
        protected final Class<Value> getValueClass() {
            // The enum class token, needed because erasure hides the type argument at run time.
            return Value.class;
        }
        
        
        @Override
        public final Value getDefaultValue() {
            return defaultValue;
        }
        
        
        /**
         * Provides some name information about this attribute type.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // New descriptor per call, one of the seven collected by
            // Element_table.getInterfaceInfo().
            return new TypedDTD.AttributeInfo(namespaceName, Attr_rules.class);
        }
        
    }
    
    
    
    /**
     * This is the "cellspacing" attribute type of the "table" element type.
     */
    @User
    public static class Attr_cellspacing extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
            eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        
        
        /**
         * Same pattern as Attr_summary: an unqualified name, a null default, and a shared
         * unspecified constant for absence.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "cellspacing");
        
        
        static final @Opt String defaultValue = null;
        
        
        /**
         * The constant of an unspecified attribute. *
         */
        public final static Attr_cellspacing unspecified = new Attr_cellspacing();
        static {
            // Marks the single shared constant that Element_table.getAttr_cellspacing() compares
            // against by identity.
            unspecified.makeUnspecified();
        }
        
        
        /**
         * Intermediate (package-private) constructor without content. This is necessary to create the "unspecifed"
         * constant.
         */
        Attr_cellspacing() {
            super();
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_cellspacing(@Opt String value) {
            // Stores the found text unchanged under TypedAttribute.safeValues; no format is
            // enforced for a character-data attribute.
            super(TypedAttribute.safeValues, value);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Attr_cellspacing overload.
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
         * Sets a value to an attribute. This may only be called if the current node is NOT in the tree of an XML
         * document.
         */
        @Override
        public void setValue(String value) {
            // Delegates with the TypedAttribute.safeValues marker, like the other character-data
            // setters.
            setValue(value, TypedAttribute.safeValues);
        }
        
        
        @Override
        public void checkRequired() {}
        
        
        /**
         * Creates a attribute from the corresponding attribute in a DOM element.
         */
        @User
        public static Attr_cellspacing from(org.w3c.dom.Element originator) {
            // A missing attribute yields the shared constant; a present one yields a new instance
            // holding its text.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_cellspacing(value);
            } else {
                return unspecified;
            }
        }
        
        
        /**
         * Creates a attribute from the corresponding attribute in {@link Attributes}.
         */
        @User
        public static Attr_cellspacing from(org.xml.sax.Attributes originator) {
            // SAX variant used by Element_table.initAttrs(list).
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_cellspacing(value);
            } else {
                return unspecified;
            }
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
            // Always null, so absence is represented only by the unspecified constant.
            return defaultValue;
        }
        
        
        /**
         * Provides some name information about this attribute type.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // New descriptor per call for Element_table.getInterfaceInfo().
            return new TypedDTD.AttributeInfo(namespaceName, Attr_cellspacing.class);
        }
        
    }
    
    
    
    /**
     * This is the "cellpadding" attribute type of the "table" element type.
     */
    @User
    public static class Attr_cellpadding extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
            eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
        
        
        /**
         * Same pattern as the other character-data attributes of this element: an unqualified
         * name, a null default, and a shared unspecified constant.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "cellpadding");
        
        
        static final @Opt String defaultValue = null;
        
        
        /**
         * The constant of an unspecified attribute. *
         */
        public final static Attr_cellpadding unspecified = new Attr_cellpadding();
        static {
            // One-time marking of the constant returned by from() when cellpadding is absent.
            unspecified.makeUnspecified();
        }
        
        
        /**
         * Intermediate (package-private) constructor without content. This is necessary to create the "unspecifed"
         * constant.
         */
        Attr_cellpadding() {
            super();
        }
        
        
        /**
         * Predefining constructor.
         *
         * @param value
         */
        Attr_cellpadding(@Opt String value) {
            // Stores the text as given; the value constructor is reached only through the from()
            // factories.
            super(TypedAttribute.safeValues, value);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Attr_cellpadding overload.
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
         * Sets a value to an attribute. This may only be called if the current node is NOT in the tree of an XML
         * document.
         */
        @Override
        public void setValue(String value) {
            // Delegates with the TypedAttribute.safeValues marker.
            setValue(value, TypedAttribute.safeValues);
        }
        
        
        @Override
        public void checkRequired() {}
        
        
        /**
         * Creates a attribute from the corresponding attribute in a DOM element.
         */
        @User
        public static Attr_cellpadding from(org.w3c.dom.Element originator) {
            // Returns the shared constant for absence, so the identity test in
            // Element_table.getAttr_cellpadding() sees it.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_cellpadding(value);
            } else {
                return unspecified;
            }
        }
        
        
        /**
         * Creates a attribute from the corresponding attribute in {@link Attributes}.
         */
        @User
        public static Attr_cellpadding from(org.xml.sax.Attributes originator) {
            // SAX variant with identical absent-attribute handling.
            @Opt String value = find(originator, namespaceName);
            if (value != null) {
                return new Attr_cellpadding(value);
            } else {
                return unspecified;
            }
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
        
        
        /**
         * Provides some name information about this attribute type.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // Last of the seven descriptors listed in Element_table.getInterfaceInfo().
            return new TypedDTD.AttributeInfo(namespaceName, Attr_cellpadding.class);
        }
        
    }
    
    
    
    // ==========================================
    // CHOICE DEFINITIONS
    // ==========================================
    
    
    
    /**
     * This is the "(col*|colgroup*)" choice type of the "table" element type.
     */
    @User
    public static abstract class Choice_1 extends eu.lorbevio.tools.tdom.runtime.TypedChoice<Extension> implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
        
        
        /**
         * Stores the alternative index that isAlt_*, toAlt_* and the subclasses' encode() rely on,
         * then calls the no-argument set(). That method is empty; the alternatives' set(...)
         * methods take arrays and do not override it, so this call leaves their fields untouched.
         */
        public Choice_1(int altIndex) {
            super(altIndex);
            set();
        }
        
        
        public void set() {}
        
        
        /**
         * Reads the alternative index within the same 0..1 bounds the alternatives' encode() wrote
         * it with, then lets that alternative read its own list. Any other index value returns
         * null.
         */
        static Choice_1 decode(DecodingInputStream inputStream, Extension extension) throws TdomAttributeException,
                IOException, TdomContentException {
            switch (inputStream.readInt(0, 1)) {
            case Choice_1_Alt_1.ALT_INDEX:
                return Choice_1_Alt_1.decode(inputStream, extension);
            case Choice_1_Alt_2.ALT_INDEX:
                return Choice_1_Alt_2.decode(inputStream, extension);
            default:
                return null;
            }
            
        }
        
        
        /**
         * The choice object holds no elements of its own; each alternative overrides this to
         * append its array.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {}
        
        
        @SuppressWarnings("null")
        static Choice_1 parse(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Dispatches on the index the ContentMapping recorded for this choice and gives the
            // chosen alternative its nested mapping. An unmatched index returns null.
            switch (mapping.getIndex()) {
            case Choice_1_Alt_1.ALT_INDEX:
                return new Choice_1_Alt_1(mapping.getAlt(), extension, listener);
                
            case Choice_1_Alt_2.ALT_INDEX:
                return new Choice_1_Alt_2(mapping.getAlt(), extension, listener);
                
            }
            return null;
        }
        
        
        /** Tests if alternative 1. */
        @User
        public final boolean isAlt_1() {
            // Tests the stored index, which each alternative passes to the constructor, rather
            // than the runtime class.
            return this.altIndex == Choice_1_Alt_1.ALT_INDEX;
        }
        
        
        /**
         * Converts to alternative 1 if possible, otherwise returns {@code null}.
         */
        @User
        public final @Opt Choice_1_Alt_1 toAlt_1() {
            // The index test guards the cast; for the colgroup alternative the result is null.
            if (this.altIndex == Choice_1_Alt_1.ALT_INDEX) {
                return (Choice_1_Alt_1) this;
            }
            return null;
        }
        
        
        /** Tests if alternative 2. */
        @User
        public final boolean isAlt_2() {
            // True for the colgroup alternative, whose ALT_INDEX is 1.
            return this.altIndex == Choice_1_Alt_2.ALT_INDEX;
        }
        
        
        /**
         * Converts to alternative 2 if possible, otherwise returns {@code null}.
         */
        @User
        public final @Opt Choice_1_Alt_2 toAlt_2() {
            // Returns null unless the stored index is 1; the test guards the cast.
            if (this.altIndex == Choice_1_Alt_2.ALT_INDEX) {
                return (Choice_1_Alt_2) this;
            }
            return null;
        }
        
        
        /** Implements a factory method for the choice. */
        @User
        public static Choice_1 alt(Element_col... sequence_1_col) {
            // Overload resolution on the element type picks the alternative: col elements build
            // Choice_1_Alt_1.
            return new Choice_1_Alt_1(sequence_1_col);
        }
        
        
        /** Implements a factory method for the choice. */
        @User
        public static Choice_1 alt(Element_colgroup... sequence_1_colgroup) {
            // colgroup elements build Choice_1_Alt_2; the array is cloned and checked by that
            // class's set().
            return new Choice_1_Alt_2(sequence_1_colgroup);
        }
        
        
        /**
         * Cached closure, created on first use by getParseClosure().
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> parseClosure = null;
        
        
        static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> getParseClosure() {
            // Lazily created and never reset. The anonymous class has no fields, so if two racing
            // first calls each create one, the instances behave identically.
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_1 newInstance(ContentMapping mapping, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException {
                        return Choice_1.parse(mapping, extension, listener);
                    }
                    
                    
                    @Override
                    public Choice_1 newInstance(SAXEventStream saxEventStream, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException, TdomXmlException {
                        return Choice_1.parse(saxEventStream, extension, listener);
                    }
                    
                };
            }
            return parseClosure;
        }
        
        /**
         * Cached decoding closure, created on first use.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure = null;
        
        
        static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> getDecodeClosure() {
            // Same lazy creation as the parse closure; the closure only forwards to
            // Choice_1.decode.
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_1 newInstance(DecodingInputStream inputStream, Extension extension)
                            throws TdomAttributeException, IOException, TdomContentException {
                        return Choice_1.decode(inputStream, extension);
                    }
                    
                };
            }
            return decodeClosure;
        }
        
        
        /**
         * Collects choices for as long as the choice lookahead accepts the next event, returning
         * them in input order.
         */
        static Choice_1[] parseStar(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            java.util.List<Choice_1> l = new java.util.ArrayList<Choice_1>();
            while (lookahead(seq, extension, false)) {
                l.add(parse(seq, extension, listener));
            }
            return l.toArray(new Choice_1[l.size()]);
        }
        
        
        /**
         * Parses once before consulting lookahead, so a mismatch at the first position surfaces as
         * the exception thrown by parse.
         */
        static Choice_1[] parsePlus(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            java.util.List<Choice_1> l = new java.util.ArrayList<Choice_1>();
            do {
                l.add(parse(seq, extension, listener));
            } while (lookahead(seq, extension, false));
            return l.toArray(new Choice_1[l.size()]);
        }
        
        
        /**
         * Returns null, and consumes nothing, when the choice lookahead rejects the next event.
         */
        static @Opt Choice_1 parseOptional(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomXmlException, TdomContentException {
            if (lookahead(seq, extension, false)) {
                return parse(seq, extension, listener);
            }
            return null;
        }
        
        
        /**
         * Accepts col and colgroup, and also thead, tfoot, tbody and tr, because both alternatives
         * may be empty and these elements may follow the choice. The mandatory flag is not
         * consulted. For example, with a tr start tag next, this returns true even though the
         * choice will hold no element.
         */
        static boolean lookahead(SAXEventStream seq, Extension extension, boolean mandatory) {
            if (Element_tfoot.lookahead(seq, extension, false)) {
                return true;
            }
            if (Element_col.lookahead(seq, extension, false)) {
                return true;
            }
            if (Element_tbody.lookahead(seq, extension, false)) {
                return true;
            }
            if (Element_thead.lookahead(seq, extension, false)) {
                return true;
            }
            if (Element_colgroup.lookahead(seq, extension, false)) {
                return true;
            }
            if (Element_tr.lookahead(seq, extension, false)) {
                return true;
            }
            return false;
        }
        
        
        @SuppressWarnings("null")
        public static Choice_1 parse(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            // Tries the colgroup alternative first with mandatory set, which also accepts thead,
            // tfoot, tbody and tr. An empty choice is therefore built as Choice_1_Alt_2, and only
            // a col start tag falls through to Choice_1_Alt_1. For example, with a tbody start
            // next, the Alt_2 test is true and the result is an Alt_2 built from
            // Element_colgroup.parseStar at that position.
            if (Choice_1_Alt_2.lookahead(seq, extension, true)) {
                return Choice_1_Alt_2.parse(seq, extension, listener);
            }
            if (Choice_1_Alt_1.lookahead(seq, extension, true)) {
                return Choice_1_Alt_1.parse(seq, extension, listener);
            }
            // Reached when the next event is none of the accepted start tags, such as a caption at
            // this position. The exception carries the stream's current namespace name.
            throw new TdomContentException(null, seq.getNamespaceName());
        }
        
        
        /**
         * Iterator counterpart of parseStar: it collects semiparsed choices while lookahead
         * accepts the next element.
         */
        static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException {
            java.util.List<Choice_1> l = new java.util.ArrayList<Choice_1>();
            while (lookahead(it, false)) {
                l.add(semiparse(it));
            }
            return l.toArray(new Choice_1[l.size()]);
        }
        
        
        /**
         * Semiparses once without a lookahead test, so an empty or mismatching iterator throws
         * from semiparse.
         */
        static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException {
            java.util.List<Choice_1> l = new java.util.ArrayList<Choice_1>();
            do {
                l.add(semiparse(it));
            } while (lookahead(it, false));
            return l.toArray(new Choice_1[l.size()]);
        }
        
        
        /**
         * Returns null and consumes nothing when lookahead rejects the next element.
         */
        static @Opt Choice_1 semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException {
            if (lookahead(it, false)) {
                return semiparse(it);
            }
            return null;
        }
        
        
        /**
         * Iterator counterpart of the SAX lookahead, testing the same six element types; the start
         * parameter is not consulted.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> it, boolean start) {
            if (Element_tfoot.lookahead(it, false)) {
                return true;
            }
            if (Element_col.lookahead(it, false)) {
                return true;
            }
            if (Element_tbody.lookahead(it, false)) {
                return true;
            }
            if (Element_thead.lookahead(it, false)) {
                return true;
            }
            if (Element_colgroup.lookahead(it, false)) {
                return true;
            }
            if (Element_tr.lookahead(it, false)) {
                return true;
            }
            return false;
        }
        
        
        @SuppressWarnings("null")
        static Choice_1 semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
            // Same preference for the colgroup alternative as the SAX parse, so an empty choice
            // again becomes Choice_1_Alt_2.
            if (Choice_1_Alt_2.lookahead(it, true)) {
                return Choice_1_Alt_2.semiparse(it);
            }
            if (Choice_1_Alt_1.lookahead(it, true)) {
                return Choice_1_Alt_1.semiparse(it);
            }
            // If neither alternative matched, the error names the unexpected element when one
            // remains, and reports premature end of content with TdomContentEndException
            // otherwise.
            if (it.hasNext()) {
                throw new TdomContentException(null, it.lookahead(0).getName());
            }
            throw new TdomContentEndException(null);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Choice_1 overload; the alternatives override this
            // with their own overloads.
            visitor.visit(this);
        }
        
        
        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }
        
    }
    
    
    
    /**
     * This is the alternative 1 of the "(col*|colgroup*)" choice type of the "table" element type.
     */
    @User
    public static class Choice_1_Alt_1 extends Choice_1 implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
            eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
        
        
        /**
         * Written by encode() and read back by Choice_1.decode(); it must stay inside the 0..1
         * range both use, and differ from Choice_1_Alt_2.ALT_INDEX.
         */
        public final static int ALT_INDEX = 0;
        
        
        /**
         * Package-private array of col children, assigned by every constructor either through
         * set() or through TypedElement.parseStar.
         */
        Element_col[] elems_1_col;
        
        
        /**
         * Shared empty array for the no-argument constructor. set() clones it, so this instance
         * itself is never stored in a node.
         */
        private final static @Opt Element_col[] ZERO_CONSTRUCTOR_ARG = new Element_col[0];
        
        
        /**
         * Creates the alternative with the given elements.
         *
         * @param elems_1_col
         */
        public Choice_1_Alt_1(Element_col... elems_1_col) {
            // The superclass call fixes the index; the following set() clones the arguments and
            // validates them through checkStar.
            super(ALT_INDEX);
            set(elems_1_col);
        }
        
        
        Choice_1_Alt_1(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Builds the col list from the nested mapping using Element_col's parse closure. It
            // does not go through set(), so the array is neither cloned nor passed to checkStar.
            super(ALT_INDEX);
            int k = 0;
            elems_1_col = eu.lorbevio.tools.tdom.runtime.TypedElement.parseStar(Element_col.getParseClosure(), mapping,
                    extension, listener, Element_col.class);
        }
        
        
        /**
         * Constructor with all default values.
         */
        public Choice_1_Alt_1() {
            // Delegates to the varargs constructor with the shared empty array, giving an
            // alternative with zero col elements.
            this(ZERO_CONSTRUCTOR_ARG);
        }
        
        
        /**
         * Sets the elements of this alternative.
         *
         * @param elems_1_col
         */
        @User
        public void set(Element_col... elems_1_col) {
            // Clones the caller's array before checkStar stores it, so later writes to the
            // argument do not change this node. A null argument throws NullPointerException at
            // clone().
            this.elems_1_col = checkStar("elems_1_col", elems_1_col.clone());
        }
        
        
        @Override
        public final void encode(EncodingOutputStream outputStream, Extension extension) throws IOException {
            // Writes the alternative index first, within the same 0..1 bounds Choice_1.decode
            // reads it with, then the col list.
            outputStream.writeInt(ALT_INDEX, 0, 1);
            encodeStar(false, elems_1_col, outputStream, extension);
        }
        
        
        static Choice_1_Alt_1 decode(DecodingInputStream inputStream, Extension extension)
                throws TdomAttributeException, IOException, TdomContentException {
            // Called after Choice_1.decode has consumed the index, so only the list is read here.
            // The public constructor then clones and checks the decoded array.
            return new Choice_1_Alt_1(eu.lorbevio.tools.tdom.runtime.TypedElement.decodeStar(
                    Element_col.getDecodeClosure(), inputStream, extension, Element_col.class));
        }
        
        
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
            // Appends the col children in array order after whatever the caller has already added.
            for (Element_col node : elems_1_col)
                list.add(node);
        }
        
        
        @User
        public Element_col[] getElems_1_col() {
            // Returns the held array itself, not a copy. Writing into it changes this node without
            // the checkStrict test that setElem_1_col applies.
            return elems_1_col;
        }
        
        
        @User
        public Element_col getElem_1_col(int i) {
            // An index outside 0 to countElems_1_col() - 1 throws ArrayIndexOutOfBoundsException.
            return elems_1_col[i];
        }
        
        
        public int countElems_1_col() {
            return elems_1_col.length;
        }
        
        
        @User
        public void visitElems_1_col(Visitor visitor) {
            int i = 0;
            // Visits the col children in array order, from index 0 upward.
            while (i < elems_1_col.length) {
                visitor.visit(elems_1_col[i]);
                i++;
            }
        }
        
        
        @User
        public Element_col setElem_1_col(int index, Element_col value) {
            // Reads the old element first, so an invalid index throws before the array is touched.
            // The new value passes through checkStrict before it is stored.
            Element_col result = getElem_1_col(index);
            elems_1_col[index] = checkStrict("newElem_1_col", value);
            return result;
        }
        
        
        @User
        public Element_col[] setElems_1_col(Element_col... value) {
            // Returns the previous array and stores a checked clone of the new one; the caller
            // keeps ownership of its argument.
            Element_col[] result = elems_1_col;
            elems_1_col = checkStar("newElems_1_col", value.clone());
            return result;
        }
        
        
        static Choice_1_Alt_1 parse(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Delegates to the choice's dispatch and casts the result. The cast throws
            // ClassCastException if the mapping selected the colgroup alternative.
            return (Choice_1_Alt_1) Choice_1.parse(mapping, extension, listener);
        }
        
        
        /**
         * Cached closure for this alternative, created on first use.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> parseClosure = null;
        
        
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> getParseClosure() {
            // Lazy creation without locking; the closure has no fields, so a duplicate instance
            // from racing first calls behaves the same.
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException {
                        return Choice_1_Alt_1.parse(mapping, extension, listener);
                    }
                    
                    
                    @Override
                    public Choice_1_Alt_1 newInstance(SAXEventStream saxEventStream, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException, TdomXmlException {
                        return Choice_1_Alt_1.parse(saxEventStream, extension, listener);
                    }
                    
                };
            }
            return parseClosure;
        }
        
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure = null;
        
        
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure() {
            // Lazily created decoding closure that forwards to decode().
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_1_Alt_1 newInstance(DecodingInputStream inputStream, Extension extension)
                            throws TdomAttributeException, IOException, TdomContentException {
                        return Choice_1_Alt_1.decode(inputStream, extension);
                    }
                    
                };
            }
            return decodeClosure;
        }
        
        
        static boolean lookahead(SAXEventStream seq, Extension extension, boolean mandatory) {
            // A col start always counts. With mandatory set, thead, tfoot, tbody and tr count too,
            // which lets an empty col list be chosen. colgroup is never accepted here, which keeps
            // the two alternatives apart.
            if (mandatory && Element_tfoot.lookahead(seq, extension, false)) {
                return true;
            }
            if (Element_col.lookahead(seq, extension, false)) {
                return true;
            }
            if (mandatory && Element_tbody.lookahead(seq, extension, false)) {
                return true;
            }
            if (mandatory && Element_thead.lookahead(seq, extension, false)) {
                return true;
            }
            if (mandatory && Element_tr.lookahead(seq, extension, false)) {
                return true;
            }
            return false;
        }
        
        
        public static Choice_1_Alt_1 parse(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            // Consumes zero or more col elements; no lookahead is needed because an empty list
            // satisfies col*.
            Element_col[] elems_1_col = Element_col.parseStar(seq, extension, listener);
            return new Choice_1_Alt_1(elems_1_col);
        }
        
        
        static boolean lookahead(LookaheadIterator<? extends Element> it, boolean mandatory) {
            // Iterator counterpart of the SAX lookahead, with the same mandatory-only acceptance
            // of the following elements.
            if (mandatory && Element_tfoot.lookahead(it, false)) {
                return true;
            }
            if (Element_col.lookahead(it, false)) {
                return true;
            }
            if (mandatory && Element_tbody.lookahead(it, false)) {
                return true;
            }
            if (mandatory && Element_thead.lookahead(it, false)) {
                return true;
            }
            if (mandatory && Element_tr.lookahead(it, false)) {
                return true;
            }
            return false;
        }
        
        
        static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
            // Takes every consecutive col element from the iterator; the following elements remain
            // for the table's later slots.
            Element_col[] elems_1_col = Element_col.semiparseStar(it);
            return new Choice_1_Alt_1(elems_1_col);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Choice_1_Alt_1 overload.
            visitor.visit(this);
        }
        
        
        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }
        
    }
    
    
    
    /**
     * This is the alternative 2 of the "(col*|colgroup*)" choice type of the "table" element type.
     */
    @User
    public static class Choice_1_Alt_2 extends Choice_1 implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
            eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
        
        
        /**
         * Index 1, written by encode() and matched by Choice_1.decode() and
         * Choice_1.parse(ContentMapping).
         */
        public final static int ALT_INDEX = 1;
        
        
        /**
         * Package-private array of colgroup children, assigned by each constructor.
         */
        Element_colgroup[] elems_1_colgroup;
        
        
        /**
         * Empty array for the no-argument constructor; it is cloned before it is stored.
         */
        private final static @Opt Element_colgroup[] ZERO_CONSTRUCTOR_ARG = new Element_colgroup[0];
        
        
        /**
         * Creates the alternative with the given elements.
         *
         * @param elems_1_colgroup
         */
        public Choice_1_Alt_2(Element_colgroup... elems_1_colgroup) {
            // Fixes index 1, then clones and checks the given colgroup elements through set().
            super(ALT_INDEX);
            set(elems_1_colgroup);
        }
        
        
        Choice_1_Alt_2(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Builds the list directly from the nested mapping with Element_colgroup's parse
            // closure, bypassing the clone and checkStar in set().
            super(ALT_INDEX);
            int k = 0;
            elems_1_colgroup = eu.lorbevio.tools.tdom.runtime.TypedElement.parseStar(Element_colgroup.getParseClosure(),
                    mapping, extension, listener, Element_colgroup.class);
        }
        
        
        /**
         * Constructor with all default values.
         */
        public Choice_1_Alt_2() {
            // Zero colgroup elements; this is the same shape the parsers produce for an empty
            // first choice.
            this(ZERO_CONSTRUCTOR_ARG);
        }
        
        
        /**
         * Sets the elements of this alternative.
         *
         * @param elems_1_colgroup
         */
        @User
        public void set(Element_colgroup... elems_1_colgroup) {
            // Stores a checked clone, so the caller's array and this node do not share storage. A
            // null argument throws NullPointerException at clone().
            this.elems_1_colgroup = checkStar("elems_1_colgroup", elems_1_colgroup.clone());
        }
        
        
        @Override
        public final void encode(EncodingOutputStream outputStream, Extension extension) throws IOException {
            // Index first, then the list, in the order Choice_1.decode and decode() read them.
            outputStream.writeInt(ALT_INDEX, 0, 1);
            encodeStar(false, elems_1_colgroup, outputStream, extension);
        }
        
        
        static Choice_1_Alt_2 decode(DecodingInputStream inputStream, Extension extension)
                throws TdomAttributeException, IOException, TdomContentException {
            // Reads only the colgroup list, because the index was already consumed by
            // Choice_1.decode. The varargs constructor then clones and checks the array.
            return new Choice_1_Alt_2(eu.lorbevio.tools.tdom.runtime.TypedElement.decodeStar(
                    Element_colgroup.getDecodeClosure(), inputStream, extension, Element_colgroup.class));
        }
        
        
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
            // Appends the colgroup children in array order.
            for (Element_colgroup node : elems_1_colgroup)
                list.add(node);
        }
        
        
        @User
        public Element_colgroup[] getElems_1_colgroup() {
            // Returns the held array itself; changes made through it bypass checkStrict.
            return elems_1_colgroup;
        }
        
        
        @User
        public Element_colgroup getElem_1_colgroup(int i) {
            // An index outside the array throws ArrayIndexOutOfBoundsException.
            return elems_1_colgroup[i];
        }
        
        
        public int countElems_1_colgroup() {
            return elems_1_colgroup.length;
        }
        
        
        @User
        public void visitElems_1_colgroup(Visitor visitor) {
            int i = 0;
            // Visits each colgroup in array order.
            while (i < elems_1_colgroup.length) {
                visitor.visit(elems_1_colgroup[i]);
                i++;
            }
        }
        
        
        @User
        public Element_colgroup setElem_1_colgroup(int index, Element_colgroup value) {
            // Reads the old element first, so a bad index fails before the array is changed. The
            // new value then passes through checkStrict.
            Element_colgroup result = getElem_1_colgroup(index);
            elems_1_colgroup[index] = checkStrict("newElem_1_colgroup", value);
            return result;
        }
        
        
        @User
        public Element_colgroup[] setElems_1_colgroup(Element_colgroup... value) {
            // Returns the old array and stores a checked clone of the new one.
            Element_colgroup[] result = elems_1_colgroup;
            elems_1_colgroup = checkStar("newElems_1_colgroup", value.clone());
            return result;
        }
        
        
        static Choice_1_Alt_2 parse(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Casting delegation, which throws ClassCastException if the mapping selected the col
            // alternative.
            return (Choice_1_Alt_2) Choice_1.parse(mapping, extension, listener);
        }
        
        
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> parseClosure = null;
        
        
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> getParseClosure() {
            if (parseClosure == null) {
                // Lazily created parse closure without locking; it has no fields.
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException {
                        return Choice_1_Alt_2.parse(mapping, extension, listener);
                    }
                    
                    
                    @Override
                    public Choice_1_Alt_2 newInstance(SAXEventStream saxEventStream, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException, TdomXmlException {
                        return Choice_1_Alt_2.parse(saxEventStream, extension, listener);
                    }
                    
                };
            }
            return parseClosure;
        }
        
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure = null;
        
        
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure() {
            if (decodeClosure == null) {
                // Lazily created decoding closure forwarding to decode().
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_1_Alt_2 newInstance(DecodingInputStream inputStream, Extension extension)
                            throws TdomAttributeException, IOException, TdomContentException {
                        return Choice_1_Alt_2.decode(inputStream, extension);
                    }
                    
                };
            }
            return decodeClosure;
        }
        
        
        static boolean lookahead(SAXEventStream seq, Extension extension, boolean mandatory) {
            // With mandatory set, this accepts the elements that may follow the choice (thead,
            // tfoot, tbody, tr), so Choice_1.parse picks this alternative for an empty choice. A
            // colgroup start is accepted either way; a col start never is.
            if (mandatory && Element_tfoot.lookahead(seq, extension, false)) {
                return true;
            }
            if (mandatory && Element_tbody.lookahead(seq, extension, false)) {
                return true;
            }
            if (mandatory && Element_thead.lookahead(seq, extension, false)) {
                return true;
            }
            if (Element_colgroup.lookahead(seq, extension, false)) {
                return true;
            }
            if (mandatory && Element_tr.lookahead(seq, extension, false)) {
                return true;
            }
            return false;
        }
        
        
        public static Choice_1_Alt_2 parse(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            // Consumes zero or more colgroup elements; when the next element is one of the
            // followers, the list may be empty.
            Element_colgroup[] elems_1_colgroup = Element_colgroup.parseStar(seq, extension, listener);
            return new Choice_1_Alt_2(elems_1_colgroup);
        }
        
        
        static boolean lookahead(LookaheadIterator<? extends Element> it, boolean mandatory) {
            // Iterator counterpart with the same acceptance rules, used first by
            // Choice_1.semiparse.
            if (mandatory && Element_tfoot.lookahead(it, false)) {
                return true;
            }
            if (mandatory && Element_tbody.lookahead(it, false)) {
                return true;
            }
            if (mandatory && Element_thead.lookahead(it, false)) {
                return true;
            }
            if (Element_colgroup.lookahead(it, false)) {
                return true;
            }
            if (mandatory && Element_tr.lookahead(it, false)) {
                return true;
            }
            return false;
        }
        
        
        static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
            // Takes consecutive colgroup elements and leaves the rest for the table's later slots.
            Element_colgroup[] elems_1_colgroup = Element_colgroup.semiparseStar(it);
            return new Choice_1_Alt_2(elems_1_colgroup);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Choice_1_Alt_2 overload.
            visitor.visit(this);
        }
        
        
        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }
        
    }
    
    
    
    /**
     * This is the "(tbody+|tr+)" choice type of the "table" element type.
     */
    @User
    public static abstract class Choice_2 extends eu.lorbevio.tools.tdom.runtime.TypedChoice<Extension> implements
            eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
        
        
        /**
         * Stores the alternative index and calls the empty no-argument set(). The alternatives'
         * array-taking set(...) methods are overloads, not overrides, so they are not invoked from
         * here.
         */
        public Choice_2(int altIndex) {
            super(altIndex);
            set();
        }
        
        
        public void set() {}
        
        
        static Choice_2 decode(DecodingInputStream inputStream, Extension extension) throws TdomAttributeException,
                IOException, TdomContentException {
            // Reads the index within the 0..1 bounds the alternatives' encode() used, then
            // delegates to the matching alternative. Any other index value returns null.
            switch (inputStream.readInt(0, 1)) {
            case Choice_2_Alt_1.ALT_INDEX:
                return Choice_2_Alt_1.decode(inputStream, extension);
            case Choice_2_Alt_2.ALT_INDEX:
                return Choice_2_Alt_2.decode(inputStream, extension);
            default:
                return null;
            }
            
        }
        
        
        /**
         * No own children; the tbody and tr alternatives override this to append their arrays.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {}
        
        
        @SuppressWarnings("null")
        static Choice_2 parse(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Chooses the alternative from the index recorded in the ContentMapping and passes it
            // the nested mapping. An unmatched index returns null.
            switch (mapping.getIndex()) {
            case Choice_2_Alt_1.ALT_INDEX:
                return new Choice_2_Alt_1(mapping.getAlt(), extension, listener);
                
            case Choice_2_Alt_2.ALT_INDEX:
                return new Choice_2_Alt_2(mapping.getAlt(), extension, listener);
                
            }
            return null;
        }
        
        
        /** Tests if alternative 1. */
        @User
        public final boolean isAlt_1() {
            // Index 0 means the tbody alternative.
            return this.altIndex == Choice_2_Alt_1.ALT_INDEX;
        }
        
        
        /**
         * Converts to alternative 1 if possible, otherwise returns {@code null}.
         */
        @User
        public final @Opt Choice_2_Alt_1 toAlt_1() {
            // The index test guards the cast; the result is null for the tr alternative.
            if (this.altIndex == Choice_2_Alt_1.ALT_INDEX) {
                return (Choice_2_Alt_1) this;
            }
            return null;
        }
        
        
        /** Tests if alternative 2. */
        @User
        public final boolean isAlt_2() {
            // Index 1 means the tr alternative.
            return this.altIndex == Choice_2_Alt_2.ALT_INDEX;
        }
        
        
        /**
         * Converts to alternative 2 if possible, otherwise returns {@code null}.
         */
        @User
        public final @Opt Choice_2_Alt_2 toAlt_2() {
            // Returns null unless the stored index is 1.
            if (this.altIndex == Choice_2_Alt_2.ALT_INDEX) {
                return (Choice_2_Alt_2) this;
            }
            return null;
        }
        
        
        /** Implements a factory method for the choice. */
        @User
        public static Choice_2 alt(Element_tbody... sequence_1_tbody) {
            // tbody elements select Choice_2_Alt_1, whose set() applies checkPlus to a clone of
            // the array.
            return new Choice_2_Alt_1(sequence_1_tbody);
        }
        
        
        /** Implements a factory method for the choice. */
        @User
        public static Choice_2 alt(Element_tr... sequence_1_tr) {
            // tr elements select Choice_2_Alt_2, also passing through checkPlus.
            return new Choice_2_Alt_2(sequence_1_tr);
        }
        
        
        private static TypedContent.ParsingConstructor<? extends Choice_2, Element, Extension, TdomAttributeException> parseClosure = null;
        
        
        static TypedContent.ParsingConstructor<? extends Choice_2, Element, Extension, TdomAttributeException> getParseClosure() {
            // Lazily created and cached. The closure has no fields, so duplicates from racing
            // first calls behave the same.
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_2, Element, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_2 newInstance(ContentMapping mapping, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException {
                        return Choice_2.parse(mapping, extension, listener);
                    }
                    
                    
                    @Override
                    public Choice_2 newInstance(SAXEventStream saxEventStream, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException, TdomXmlException {
                        return Choice_2.parse(saxEventStream, extension, listener);
                    }
                    
                };
            }
            return parseClosure;
        }
        
        private static TypedContent.DecodingConstructor<? extends Choice_2, Extension, TdomAttributeException> decodeClosure = null;
        
        
        static TypedContent.DecodingConstructor<? extends Choice_2, Extension, TdomAttributeException> getDecodeClosure() {
            // Lazily created decoding closure forwarding to Choice_2.decode.
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_2 newInstance(DecodingInputStream inputStream, Extension extension)
                            throws TdomAttributeException, IOException, TdomContentException {
                        return Choice_2.decode(inputStream, extension);
                    }
                    
                };
            }
            return decodeClosure;
        }
        
        
        /**
         * Collects choices while lookahead accepts the next event, in input order.
         */
        static Choice_2[] parseStar(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            java.util.List<Choice_2> l = new java.util.ArrayList<Choice_2>();
            while (lookahead(seq, extension, false)) {
                l.add(parse(seq, extension, listener));
            }
            return l.toArray(new Choice_2[l.size()]);
        }
        
        
        /**
         * The first parse runs without lookahead, so a missing tbody or tr surfaces as the
         * TdomContentException from parse.
         */
        static Choice_2[] parsePlus(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            java.util.List<Choice_2> l = new java.util.ArrayList<Choice_2>();
            do {
                l.add(parse(seq, extension, listener));
            } while (lookahead(seq, extension, false));
            return l.toArray(new Choice_2[l.size()]);
        }
        
        
        /**
         * Returns null and consumes nothing when the next event is neither tbody nor tr.
         */
        static @Opt Choice_2 parseOptional(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomXmlException, TdomContentException {
            if (lookahead(seq, extension, false)) {
                return parse(seq, extension, listener);
            }
            return null;
        }
        
        
        static boolean lookahead(SAXEventStream seq, Extension extension, boolean mandatory) {
            // With mandatory set, the end tag of the enclosing element also counts as a match.
            // tbody and tr start tags count regardless of the flag.
            if (mandatory && seq.lookaheadEndElement()) {
                return true;
            }
            if (Element_tbody.lookahead(seq, extension, false)) {
                return true;
            }
            if (Element_tr.lookahead(seq, extension, false)) {
                return true;
            }
            return false;
        }
        
        
        @SuppressWarnings("null")
        public static Choice_2 parse(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            // Passes false, so an end tag is not accepted here: a tr or tbody must start at this
            // position. tr is tested first, and the two tests never both succeed. For example,
            // with tbody next, the Alt_2 test is false, the Alt_1 test is true, and
            // Element_tbody.parsePlus runs.
            if (Choice_2_Alt_2.lookahead(seq, extension, false)) {
                return Choice_2_Alt_2.parse(seq, extension, listener);
            }
            if (Choice_2_Alt_1.lookahead(seq, extension, false)) {
                return Choice_2_Alt_1.parse(seq, extension, listener);
            }
            // Reached when the next event starts neither tr nor tbody, for example when the
            // table's end tag arrives before any row. The exception carries the stream's current
            // namespace name.
            throw new TdomContentException(null, seq.getNamespaceName());
        }
        
        
        /**
         * Iterator counterpart of parseStar.
         */
        static Choice_2[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException {
            java.util.List<Choice_2> l = new java.util.ArrayList<Choice_2>();
            while (lookahead(it, false)) {
                l.add(semiparse(it));
            }
            return l.toArray(new Choice_2[l.size()]);
        }
        
        
        /**
         * Semiparses once unconditionally, so an iterator without a leading tbody or tr throws
         * from semiparse.
         */
        static Choice_2[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException {
            java.util.List<Choice_2> l = new java.util.ArrayList<Choice_2>();
            do {
                l.add(semiparse(it));
            } while (lookahead(it, false));
            return l.toArray(new Choice_2[l.size()]);
        }
        
        
        /**
         * Returns null without consuming anything when the next element is neither tbody nor tr.
         */
        static @Opt Choice_2 semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException {
            if (lookahead(it, false)) {
                return semiparse(it);
            }
            return null;
        }
        
        
        static boolean lookahead(LookaheadIterator<? extends Element> it, boolean start) {
            // With start set, an exhausted iterator counts as a match, the iterator counterpart of
            // accepting the end tag.
            if (start && !it.hasNext()) {
                return true;
            }
            if (Element_tbody.lookahead(it, false)) {
                return true;
            }
            if (Element_tr.lookahead(it, false)) {
                return true;
            }
            return false;
        }
        
        
        @SuppressWarnings("null")
        static Choice_2 semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
            // Passes false to both alternatives, so at least one tr or tbody must be present. An
            // exhausted iterator falls through to TdomContentEndException.
            if (Choice_2_Alt_2.lookahead(it, false)) {
                return Choice_2_Alt_2.semiparse(it);
            }
            if (Choice_2_Alt_1.lookahead(it, false)) {
                return Choice_2_Alt_1.semiparse(it);
            }
            // The error names the offending element when one remains; otherwise it reports a
            // premature end of content.
            if (it.hasNext()) {
                throw new TdomContentException(null, it.lookahead(0).getName());
            }
            throw new TdomContentEndException(null);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Choice_2 overload.
            visitor.visit(this);
        }
        
        
        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }
        
    }
    
    
    
    /**
     * This is the alternative 1 of the "(tbody+|tr+)" choice type of the "table" element type.
     */
    @User
    public static class Choice_2_Alt_1 extends Choice_2 implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
            eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
        
        
        /**
         * Index 0, written by encode() and matched by Choice_2.decode and
         * Choice_2.parse(ContentMapping).
         */
        public final static int ALT_INDEX = 0;
        
        
        /**
         * Package-private tbody array, assigned by each constructor.
         */
        Element_tbody[] elems_1_tbody;
        
        
        /**
         * The no-argument constructor hands this empty array to set(), where checkPlus decides
         * whether an empty tbody list is accepted.
         */
        private final static @Opt Element_tbody[] ZERO_CONSTRUCTOR_ARG = new Element_tbody[0];
        
        
        /**
         * Creates the alternative with the given elements.
         *
         * @param elems_1_tbody
         */
        public Choice_2_Alt_1(Element_tbody... elems_1_tbody) {
            super(ALT_INDEX);
            set(elems_1_tbody);
        }
        
        
        Choice_2_Alt_1(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Builds the list with TypedElement.parsePlus from the nested mapping, bypassing
            // set(), so no clone and no checkPlus are applied.
            super(ALT_INDEX);
            int k = 0;
            elems_1_tbody = eu.lorbevio.tools.tdom.runtime.TypedElement.parsePlus(Element_tbody.getParseClosure(),
                    mapping, extension, listener, Element_tbody.class);
        }
        
        
        /**
         * Constructor with all default values.
         */
        public Choice_2_Alt_1() {
            this(ZERO_CONSTRUCTOR_ARG);
        }
        
        
        /**
         * Sets the elements of this alternative.
         *
         * @param elems_1_tbody
         */
        @User
        public void set(Element_tbody... elems_1_tbody) {
            // checkPlus, not checkStar, checks the clone, matching the one-or-more tbody rule of
            // this alternative.
            this.elems_1_tbody = checkPlus("elems_1_tbody", elems_1_tbody.clone());
        }
        
        
        @Override
        public final void encode(EncodingOutputStream outputStream, Extension extension) throws IOException {
            // Index first, then the list written with encodePlus, the counterpart of decodePlus in
            // decode().
            outputStream.writeInt(ALT_INDEX, 0, 1);
            encodePlus(false, elems_1_tbody, outputStream, extension);
        }
        
        
        static Choice_2_Alt_1 decode(DecodingInputStream inputStream, Extension extension)
                throws TdomAttributeException, IOException, TdomContentException {
            // Reads the list with decodePlus after Choice_2.decode has consumed the index; the
            // public constructor then clones and checks the array.
            return new Choice_2_Alt_1(eu.lorbevio.tools.tdom.runtime.TypedElement.decodePlus(
                    Element_tbody.getDecodeClosure(), inputStream, extension, Element_tbody.class));
        }
        
        
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
            // Appends tbody children in array order.
            for (Element_tbody node : elems_1_tbody)
                list.add(node);
        }
        
        
        @User
        public Element_tbody[] getElems_1_tbody() {
            // Returns the held array itself; writes through it skip checkStrict.
            return elems_1_tbody;
        }
        
        
        @User
        public Element_tbody getElem_1_tbody(int i) {
            // Throws ArrayIndexOutOfBoundsException outside 0 to countElems_1_tbody() - 1.
            return elems_1_tbody[i];
        }
        
        
        public int countElems_1_tbody() {
            return elems_1_tbody.length;
        }
        
        
        @User
        public void visitElems_1_tbody(Visitor visitor) {
            int i = 0;
            // Visits the tbody children in array order.
            while (i < elems_1_tbody.length) {
                visitor.visit(elems_1_tbody[i]);
                i++;
            }
        }
        
        
        @User
        public Element_tbody setElem_1_tbody(int index, Element_tbody value) {
            // The old element is read first, so an invalid index throws before the new value is
            // checked and stored.
            Element_tbody result = getElem_1_tbody(index);
            elems_1_tbody[index] = checkStrict("newElem_1_tbody", value);
            return result;
        }
        
        
        @User
        public Element_tbody[] setElems_1_tbody(Element_tbody... value) {
            Element_tbody[] result = elems_1_tbody;
            // Returns the old array and stores a clone of the new one checked with checkPlus.
            elems_1_tbody = checkPlus("newElems_1_tbody", value.clone());
            return result;
        }
        
        
        static Choice_2_Alt_1 parse(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Casting delegation; it throws ClassCastException if the mapping selected the tr
            // alternative.
            return (Choice_2_Alt_1) Choice_2.parse(mapping, extension, listener);
        }
        
        
        private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1, Element, Extension, TdomAttributeException> parseClosure = null;
        
        
        static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1, Element, Extension, TdomAttributeException> getParseClosure() {
            if (parseClosure == null) {
                // Lazily created parse closure without locking; it has no fields.
                parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_1, Element, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_2_Alt_1 newInstance(ContentMapping mapping, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException {
                        return Choice_2_Alt_1.parse(mapping, extension, listener);
                    }
                    
                    
                    @Override
                    public Choice_2_Alt_1 newInstance(SAXEventStream saxEventStream, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException, TdomXmlException {
                        return Choice_2_Alt_1.parse(saxEventStream, extension, listener);
                    }
                    
                };
            }
            return parseClosure;
        }
        
        private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1, Extension, TdomAttributeException> decodeClosure = null;
        
        
        static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1, Extension, TdomAttributeException> getDecodeClosure() {
            if (decodeClosure == null) {
                // Lazily created decoding closure forwarding to decode().
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_1, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_2_Alt_1 newInstance(DecodingInputStream inputStream, Extension extension)
                            throws TdomAttributeException, IOException, TdomContentException {
                        return Choice_2_Alt_1.decode(inputStream, extension);
                    }
                    
                };
            }
            return decodeClosure;
        }
        
        
        static boolean lookahead(SAXEventStream seq, Extension extension, boolean mandatory) {
            // With mandatory set, the enclosing end tag also counts; Choice_2.parse passes false,
            // so there only a tbody start matches.
            if (mandatory && seq.lookaheadEndElement()) {
                return true;
            }
            if (Element_tbody.lookahead(seq, extension, false)) {
                return true;
            }
            return false;
        }
        
        
        public static Choice_2_Alt_1 parse(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            // One or more tbody elements; Element_tbody.parsePlus consumes the first one without a
            // lookahead test.
            Element_tbody[] elems_1_tbody = Element_tbody.parsePlus(seq, extension, listener);
            return new Choice_2_Alt_1(elems_1_tbody);
        }
        
        
        static boolean lookahead(LookaheadIterator<? extends Element> it, boolean mandatory) {
            // Iterator counterpart: with mandatory set, an exhausted iterator counts as a match.
            if (mandatory && !it.hasNext()) {
                return true;
            }
            if (Element_tbody.lookahead(it, false)) {
                return true;
            }
            return false;
        }
        
        
        static Choice_2_Alt_1 semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
            // Takes one or more consecutive tbody elements from the iterator.
            Element_tbody[] elems_1_tbody = Element_tbody.semiparsePlus(it);
            return new Choice_2_Alt_1(elems_1_tbody);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Choice_2_Alt_1 overload.
            visitor.visit(this);
        }
        
        
        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }
        
    }
    
    
    
    /**
     * This is the alternative 2 of the "(tbody+|tr+)" choice type of the "table" element type.
     */
    @User
    public static class Choice_2_Alt_2 extends Choice_2 implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
            eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
        
        
        /**
         * Index 1, written by encode() and read by Choice_2.decode.
         */
        public final static int ALT_INDEX = 1;
        
        
        /**
         * Package-private tr array, assigned by each constructor.
         */
        Element_tr[] elems_1_tr;
        
        
        /**
         * Empty array for the no-argument constructor; checkPlus in set() decides whether it is
         * accepted.
         */
        private final static @Opt Element_tr[] ZERO_CONSTRUCTOR_ARG = new Element_tr[0];
        
        
        /**
         * Creates the alternative with the given elements.
         *
         * @param elems_1_tr
         */
        public Choice_2_Alt_2(Element_tr... elems_1_tr) {
            super(ALT_INDEX);
            set(elems_1_tr);
        }
        
        
        Choice_2_Alt_2(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Builds the tr list directly from the nested mapping with TypedElement.parsePlus,
            // without the clone and checkPlus of set().
            super(ALT_INDEX);
            int k = 0;
            elems_1_tr = eu.lorbevio.tools.tdom.runtime.TypedElement.parsePlus(Element_tr.getParseClosure(), mapping,
                    extension, listener, Element_tr.class);
        }
        
        
        /**
         * Constructor with all default values.
         */
        public Choice_2_Alt_2() {
            // Delegates with the shared empty array to the varargs constructor.
            this(ZERO_CONSTRUCTOR_ARG);
        }
        
        
        /**
         * Sets the elements of this alternative.
         *
         * @param elems_1_tr
         */
        @User
        public void set(Element_tr... elems_1_tr) {
            // Checks a clone with checkPlus, matching the one-or-more tr rule; a null argument
            // throws at clone().
            this.elems_1_tr = checkPlus("elems_1_tr", elems_1_tr.clone());
        }
        
        
        @Override
        public final void encode(EncodingOutputStream outputStream, Extension extension) throws IOException {
            // Index first, then the tr list with encodePlus, in the order decode() reads them
            // back.
            outputStream.writeInt(ALT_INDEX, 0, 1);
            encodePlus(false, elems_1_tr, outputStream, extension);
        }
        
        
        static Choice_2_Alt_2 decode(DecodingInputStream inputStream, Extension extension)
                throws TdomAttributeException, IOException, TdomContentException {
            // Reads the list with decodePlus; the index was already consumed by Choice_2.decode.
            return new Choice_2_Alt_2(eu.lorbevio.tools.tdom.runtime.TypedElement.decodePlus(Element_tr.getDecodeClosure(),
                    inputStream, extension, Element_tr.class));
        }
        
        
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
            // Appends tr children in array order.
            for (Element_tr node : elems_1_tr)
                list.add(node);
        }
        
        
        @User
        public Element_tr[] getElems_1_tr() {
            // Returns the held array itself, not a copy.
            return elems_1_tr;
        }
        
        
        @User
        public Element_tr getElem_1_tr(int i) {
            // Throws ArrayIndexOutOfBoundsException for an index outside the array.
            return elems_1_tr[i];
        }
        
        
        public int countElems_1_tr() {
            return elems_1_tr.length;
        }
        
        
        @User
        public void visitElems_1_tr(Visitor visitor) {
            int i = 0;
            // Visits the tr children in array order.
            while (i < elems_1_tr.length) {
                visitor.visit(elems_1_tr[i]);
                i++;
            }
        }
        
        
        @User
        public Element_tr setElem_1_tr(int index, Element_tr value) {
            // Reads the old element first, so a bad index fails before any change; the new value
            // passes through checkStrict.
            Element_tr result = getElem_1_tr(index);
            elems_1_tr[index] = checkStrict("newElem_1_tr", value);
            return result;
        }
        
        
        @User
        public Element_tr[] setElems_1_tr(Element_tr... value) {
            Element_tr[] result = elems_1_tr;
            // Returns the previous array and stores a clone checked with checkPlus.
            elems_1_tr = checkPlus("newElems_1_tr", value.clone());
            return result;
        }
        
        
        static Choice_2_Alt_2 parse(ContentMapping mapping, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException {
            // Casting delegation; it throws ClassCastException if the mapping selected the tbody
            // alternative.
            return (Choice_2_Alt_2) Choice_2.parse(mapping, extension, listener);
        }
        
        
        private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2, Element, Extension, TdomAttributeException> parseClosure = null;
        
        
        static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2, Element, Extension, TdomAttributeException> getParseClosure() {
            if (parseClosure == null) {
                // Lazily created parse closure without locking; it has no fields.
                parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_2, Element, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_2_Alt_2 newInstance(ContentMapping mapping, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException {
                        return Choice_2_Alt_2.parse(mapping, extension, listener);
                    }
                    
                    
                    @Override
                    public Choice_2_Alt_2 newInstance(SAXEventStream saxEventStream, Extension extension,
                            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                            throws TdomAttributeException, TdomContentException, TdomXmlException {
                        return Choice_2_Alt_2.parse(saxEventStream, extension, listener);
                    }
                    
                };
            }
            return parseClosure;
        }
        
        private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2, Extension, TdomAttributeException> decodeClosure = null;
        
        
        static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2, Extension, TdomAttributeException> getDecodeClosure() {
            if (decodeClosure == null) {
                // Lazily created decoding closure forwarding to decode().
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_2, Extension, TdomAttributeException>() {
                    
                    @Override
                    public Choice_2_Alt_2 newInstance(DecodingInputStream inputStream, Extension extension)
                            throws TdomAttributeException, IOException, TdomContentException {
                        return Choice_2_Alt_2.decode(inputStream, extension);
                    }
                    
                };
            }
            return decodeClosure;
        }
        
        
        static boolean lookahead(SAXEventStream seq, Extension extension, boolean mandatory) {
            // With mandatory set, the enclosing end tag also counts; Choice_2.parse tests this
            // alternative first with mandatory false.
            if (mandatory && seq.lookaheadEndElement()) {
                return true;
            }
            if (Element_tr.lookahead(seq, extension, false)) {
                return true;
            }
            return false;
        }
        
        
        public static Choice_2_Alt_2 parse(SAXEventStream seq, Extension extension,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
                TdomContentException, TdomXmlException {
            // One or more tr elements read directly under the table.
            Element_tr[] elems_1_tr = Element_tr.parsePlus(seq, extension, listener);
            return new Choice_2_Alt_2(elems_1_tr);
        }
        
        
        static boolean lookahead(LookaheadIterator<? extends Element> it, boolean mandatory) {
            // With mandatory set, an exhausted iterator counts as a match; Choice_2.semiparse
            // passes false.
            if (mandatory && !it.hasNext()) {
                return true;
            }
            if (Element_tr.lookahead(it, false)) {
                return true;
            }
            return false;
        }
        
        
        static Choice_2_Alt_2 semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
            // Takes one or more consecutive tr elements from the iterator.
            Element_tr[] elems_1_tr = Element_tr.semiparsePlus(it);
            return new Choice_2_Alt_2(elems_1_tr);
        }
        
        
        @Override
        public void host(Visitor visitor) {
            // Visitor double dispatch to the Choice_2_Alt_2 overload.
            visitor.visit(this);
        }
        
        
        @Override
        public void identify(BaseMatcher matcher) {
            // Matcher double dispatch to the Choice_2_Alt_2 overload.
            matcher.action(this);
        }
        
    }
    
    
    
    // ==========================================
    // INSTANCE FIELDS
    // ==========================================
    
    
    
    private Attr_id attr_id = Attr_id.unspecified;
    
    /**
     * Every attribute field starts as its type's shared unspecified constant. The parse paths
     * overwrite it with from() results, and getAttr_* swaps in a private instance on first access.
     */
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
    
    /**
     * The seven fields from here to attr_cellpadding hold the attribute types declared in this
     * class; the ones above come from the Owner interfaces.
     */
    private Attr_summary attr_summary = Attr_summary.unspecified;
    
    private Attr_width attr_width = Attr_width.unspecified;
    
    private Attr_border attr_border = Attr_border.unspecified;
    
    private Attr_frame attr_frame = Attr_frame.unspecified;
    
    private Attr_rules attr_rules = Attr_rules.unspecified;
    
    private Attr_cellspacing attr_cellspacing = Attr_cellspacing.unspecified;
    
    private Attr_cellpadding attr_cellpadding = Attr_cellpadding.unspecified;
    
    /**
     * Optional child. Null means absent, and encode, __dumpElementSnapshot and hasElem_1_caption
     * all test for it.
     */
    Element_caption elem_1_caption;
    
    /**
     * Required slot; set() and setChoice_1 pass it through checkStrict.
     */
    Choice_1 choice_1;
    
    /**
     * Optional thead; null when absent.
     */
    Element_thead elem_1_thead;
    
    /**
     * Optional tfoot, placed after thead in every read and write order in this class.
     */
    Element_tfoot elem_1_tfoot;
    
    /**
     * Required slot holding the tbody or tr rows; set() and setChoice_2 pass it through
     * checkStrict.
     */
    Choice_2 choice_2;
    
    /**
     * Plain tag name; the qualified name used for matching is the static field name below.
     */
    public final static String TAG_NAME = "table";
    
    
    // ==========================================
    // STATIC FIELDS
    // ==========================================
    
    
    
    final static String namespaceURI = "http://www.w3.org/1999/xhtml";
    
    /**
     * Empty prefix, so the qualified name is the bare local name in the namespace given by
     * namespaceURI.
     */
    final static String prefix = "";
    
    final static String localName = "table";
    
    
    /**
     * Qualified name passed to the superclass constructors and matched by the SAX lookahead,
     * matchStartElement and matchEndElement.
     */
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
    
    
    // ------------------------------------------
    // constructors and initializers
    // ------------------------------------------
    
    
    
    /**
     * Creates an element with given values.
     */
    public Element_table(Element_caption elem_1_caption, Choice_1 choice_1, Element_thead elem_1_thead,
            Element_tfoot elem_1_tfoot, Choice_2 choice_2) throws TdomAttributeSyntaxException {
        // Passes the qualified name to the superclass before any attribute or child is set.
        super(name);
        try {
            // Runs the attribute hook. The base version is empty; the decode and SAX paths
            // override it in anonymous subclasses to apply stored attributes.
            initAttrs();
        } catch (TdomAttributeSyntaxException e) {
            // Tags a syntax error with this element as context before rethrowing, so the report
            // points at the table being built.
            e.setContext(this);
            throw e;
        }
        // Runs after the attribute hook and before the children are set, matching the order in the
        // semiparsing constructor that takes an attribute list.
        initAttrsSafe();
        set(elem_1_caption, choice_1, elem_1_thead, elem_1_tfoot, choice_2);
    }
    
    
    private Element_table(final org.w3c.dom.Element originator, final Extension extension,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
            TdomContentException {
        // Takes the element's name from the DOM originator. This path does not call initAttrs() or
        // initAttrsSafe().
        super(originator);
        {
            // Maps the DOM children onto the content model; getElem(k) then yields the nested
            // mapping for slot k. The slots are 0 caption, 1 first choice, 2 thead, 3 tfoot and 4
            // second choice, matching the increments below.
            ContentMapping content = DTD.dtd.parseContent(originator);
            int k = 0;
            // The attributes are read straight from the DOM element, each becoming the shared
            // unspecified constant when it is absent.
            attr_id = Attr_id.from(originator);
            attr_class = Attr_class.from(originator);
            attr_style = Attr_style.from(originator);
            attr_title = Attr_title.from(originator);
            attr_lang = Attr_lang.from(originator);
            attr_xml_lang = Attr_xml_lang.from(originator);
            attr_dir = Attr_dir.from(originator);
            attr_onclick = Attr_onclick.from(originator);
            attr_ondblclick = Attr_ondblclick.from(originator);
            attr_onmousedown = Attr_onmousedown.from(originator);
            attr_onmouseup = Attr_onmouseup.from(originator);
            attr_onmouseover = Attr_onmouseover.from(originator);
            attr_onmousemove = Attr_onmousemove.from(originator);
            attr_onmouseout = Attr_onmouseout.from(originator);
            attr_onkeypress = Attr_onkeypress.from(originator);
            attr_onkeydown = Attr_onkeydown.from(originator);
            attr_onkeyup = Attr_onkeyup.from(originator);
            attr_summary = Attr_summary.from(originator);
            attr_width = Attr_width.from(originator);
            attr_border = Attr_border.from(originator);
            // An enumerated value goes through Attr_frame's text constructor; if that throws, the
            // fields above keep their new values and construction aborts.
            attr_frame = Attr_frame.from(originator);
            attr_rules = Attr_rules.from(originator);
            attr_cellspacing = Attr_cellspacing.from(originator);
            attr_cellpadding = Attr_cellpadding.from(originator);
            // Slot 0: the optional caption, read through Element_caption's parse closure.
            elem_1_caption = TypedElement.parseOptional(Element_caption.getParseClosure(), content.getElem(k++),
                    extension, listener);
            // Slot 1 is required and uses the choice's own index dispatch rather than
            // parseOptional.
            choice_1 = Choice_1.parse(content.getElem(k++), extension, listener);
            // Slots 2 and 3 are the optional head and foot, read in that order.
            elem_1_thead = TypedElement.parseOptional(Element_thead.getParseClosure(), content.getElem(k++), extension,
                    listener);
            elem_1_tfoot = TypedElement.parseOptional(Element_tfoot.getParseClosure(), content.getElem(k++), extension,
                    listener);
            // Slot 4: the required tbody or tr choice.
            choice_2 = Choice_2.parse(content.getElem(k++), extension, listener);
        }
    }
    
    
    Element_table(ContentMapping mapping, final Extension extension,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
            TdomContentException, TdomAttributeSyntaxException {
        // Extracts the DOM element the mapping refers to and continues in the DOM constructor
        // above.
        this(extractElement(mapping), extension, listener);
    }
    
    
    /**
     * @param safe
     * @param elem_1_caption
     * @param choice_1
     * @param elem_1_thead
     * @param elem_1_tfoot
     * @param choice_2
     */
    public Element_table(TypedAttribute.SafeValues safe, Element_caption elem_1_caption, Choice_1 choice_1,
            Element_thead elem_1_thead, Element_tfoot elem_1_tfoot, Choice_2 choice_2) {
        // Passes the qualified name to the superclass first.
        super(name);
        // Skips the initAttrs() hook, which is why this constructor declares no
        // TdomAttributeSyntaxException. The SafeValues argument is not read and only selects this
        // overload.
        initAttrsSafe();
        set(elem_1_caption, choice_1, elem_1_thead, elem_1_tfoot, choice_2);
    }
    
    
    /** Semiparsing constructor with no attributes. */
    private Element_table(TypedAttribute.__PreAtts $, Element... content) throws TdomContentException {
        // Sets the name only; attributes stay at their unspecified constants until the public
        // constructors apply a list.
        super(name);
        // Java evaluates set()'s arguments from left to right, so the following semiparse calls
        // consume the iterator in content-model order: caption, first choice, thead, tfoot, second
        // choice.
        LookaheadIterator<Element> it = new LookaheadIterator<Element>(content);
        set(Element_caption.semiparseOptional(it), Choice_1.semiparse(it), Element_thead.semiparseOptional(it),
                Element_tfoot.semiparseOptional(it), Choice_2.semiparse(it));
        // Any element left after the second choice does not fit the content model; the error names
        // the first leftover.
        if (it.hasNext()) {
            throw new TdomContentException(null, it.next().getName());
        }
    }
    
    
    /**
     * Semiparsing constructor.
     *
     * @throws TdomAttributeSyntaxException
     */
    @SemiparsingConstructor
    public Element_table(@Opt Attributes list, Element... content) throws TdomContentException,
            TdomAttributeSyntaxException {
        // Builds and checks the content before any attribute is applied, so a content error is
        // raised even when the attribute list is valid.
        this(TypedAttribute.__preAtts, content);
        // A null list leaves every attribute at its unspecified constant. Syntax errors from the
        // list propagate without the setContext tagging that the hook below receives.
        if (list != null) {
            initAttrs(list);
        }
        try {
            // The hook runs after the list, so an override in a subclass sees, and may replace,
            // the attributes just read.
            initAttrs();
        } catch (TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        // Completes the same attribute-then-initAttrsSafe sequence as the first public
        // constructor.
        initAttrsSafe();
    }
    
    
    /**
     * Semiparsing constructor with no attributes.
     *
     * @throws TdomAttributeSyntaxException
     */
    public Element_table(Element... content) throws TdomContentException, TdomAttributeSyntaxException {
        // Leaves every attribute at its unspecified constant; neither initAttrs() nor
        // initAttrsSafe() runs on this path.
        this(TypedAttribute.__preAtts, content);
    }
    
    
    public void set(Element_caption elem_1_caption, Choice_1 choice_1, Element_thead elem_1_thead,
            Element_tfoot elem_1_tfoot, Choice_2 choice_2) {
        // Optional slots are assigned directly and may be null.
        this.elem_1_caption = elem_1_caption;
        // Required choices pass through checkStrict before they are stored.
        this.choice_1 = checkStrict("choice_1", choice_1);
        this.elem_1_thead = elem_1_thead;
        this.elem_1_tfoot = elem_1_tfoot;
        this.choice_2 = checkStrict("choice_2", choice_2);
    }
    
    
    @Override
    public final void encode(EncodingOutputStream outputStream, Extension extension) throws IOException {
        // Attributes are written first, in a fixed order of twenty-four. decode() asks the
        // AttributeDecoder for the same count, so adding or removing an attribute here requires
        // changing that number.
        AttributeEncoder ae = new AttributeEncoder(outputStream);
        ae.encode(attr_id, extension);
        ae.encode(attr_class, extension);
        ae.encode(attr_style, extension);
        ae.encode(attr_title, extension);
        ae.encode(attr_lang, extension);
        ae.encode(attr_xml_lang, extension);
        ae.encode(attr_dir, extension);
        ae.encode(attr_onclick, extension);
        ae.encode(attr_ondblclick, extension);
        ae.encode(attr_onmousedown, extension);
        ae.encode(attr_onmouseup, extension);
        ae.encode(attr_onmouseover, extension);
        ae.encode(attr_onmousemove, extension);
        ae.encode(attr_onmouseout, extension);
        ae.encode(attr_onkeypress, extension);
        ae.encode(attr_onkeydown, extension);
        ae.encode(attr_onkeyup, extension);
        ae.encode(attr_summary, extension);
        ae.encode(attr_width, extension);
        ae.encode(attr_border, extension);
        ae.encode(attr_frame, extension);
        ae.encode(attr_rules, extension);
        ae.encode(attr_cellspacing, extension);
        ae.encode(attr_cellpadding, extension);
        // Children follow in content-model order. decode() reads them back at the same positions,
        // with decodeOptional for the three optional slots.
        encodeOptional(false, elem_1_caption, outputStream, extension);
        // Required choices are written unconditionally; each alternative's encode() writes its
        // index before its list.
        choice_1.encode(false, outputStream, extension);
        encodeOptional(false, elem_1_thead, outputStream, extension);
        encodeOptional(false, elem_1_tfoot, outputStream, extension);
        choice_2.encode(false, outputStream, extension);
    }
    
    
    static Element_table decode(DecodingInputStream inputStream, Extension extension) throws TdomAttributeException,
            IOException, TdomContentException {
        // Reads the twenty-four attributes written by encode(). They are held in a final local
        // until the constructor's initAttrs() hook applies them.
        final Attributes attrs = new AttributeDecoder(inputStream).decode(24);
        // Java evaluates these arguments from left to right, so the children are read in the order
        // encode() wrote them: caption, first choice, thead, tfoot, second choice.
        return new Element_table(decodeOptional(Element_caption.getDecodeClosure(), inputStream, extension),
                Choice_1.decode(inputStream, extension),
                decodeOptional(Element_thead.getDecodeClosure(), inputStream, extension),
                decodeOptional(Element_tfoot.getDecodeClosure(), inputStream, extension),
                Choice_2.decode(inputStream, extension)) {
            
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                // Applies the decoded attributes with no source locations (both null). The
                // superclass constructor calls this before initAttrsSafe() and before the children
                // are set.
                initAttrs(null, null, attrs);
            }
            
        };
    }
    
    
    /**
     * Fills the given list with all direct child elements.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        // Adds the optional caption only if present, keeping the list in content-model order.
        if (elem_1_caption != null) {
            list.add(elem_1_caption);
        }
        // Each alternative appends its own elements; an empty col or colgroup list adds nothing.
        choice_1.__dumpElementSnapshot(list);
        if (elem_1_thead != null) {
            list.add(elem_1_thead);
        }
        if (elem_1_tfoot != null) {
            list.add(elem_1_tfoot);
        }
        // The last contribution: tbody or tr elements from the second choice.
        choice_2.__dumpElementSnapshot(list);
    }
    
    
    /**
     * Returns the index of this element within its language.
     */
    @Override
    public final int getTagIndex() {
        // Constant index that the iterator lookahead compares against when semiparsing.
        return TAG_INDEX;
    }
    
    
    // ==========================================
    // ATTRIBUTE ACCESSOR INTERFACE IMPLEMENTATION
    // ==========================================
    
    
    
    @Override
    @User
    public final Attr_id getAttr_id() {
        // Identity test against the shared constant: on first access, a new Attr_id replaces it,
        // so callers can modify the returned object without affecting other elements. Every get*
        // accessor below follows this pattern.
        if (attr_id == Attr_id.unspecified) {
            attr_id = new Attr_id();
        }
        return attr_id;
    }
    
    
    @Override
    @User
    public final Attr_id readAttr_id() {
        // May return the shared unspecified constant. Changing that object would change the
        // attribute of every element that still holds it.
        return attr_id;
    }
    
    
    @Override
    @User
    public final Attr_class getAttr_class() {
        // Same replace-on-first-access scheme as getAttr_id.
        if (attr_class == Attr_class.unspecified) {
            attr_class = new Attr_class();
        }
        return attr_class;
    }
    
    
    @Override
    @User
    public final Attr_class readAttr_class() {
        // May return the shared constant; use getAttr_class for a modifiable instance.
        return attr_class;
    }
    
    
    @Override
    @User
    public final Attr_style getAttr_style() {
        if (attr_style == Attr_style.unspecified) {
            attr_style = new Attr_style();
        }
        return attr_style;
    }
    
    
    @Override
    @User
    public final Attr_style readAttr_style() {
        return attr_style;
    }
    
    
    @Override
    @User
    public final Attr_title getAttr_title() {
        if (attr_title == Attr_title.unspecified) {
            attr_title = new Attr_title();
        }
        return attr_title;
    }
    
    
    @Override
    @User
    public final Attr_title readAttr_title() {
        return attr_title;
    }
    
    
    @Override
    @User
    public final Attr_lang getAttr_lang() {
        if (attr_lang == Attr_lang.unspecified) {
            attr_lang = new Attr_lang();
        }
        return attr_lang;
    }
    
    
    @Override
    @User
    public final Attr_lang readAttr_lang() {
        return attr_lang;
    }
    
    
    @Override
    @User
    public final Attr_xml_lang getAttr_xml_lang() {
        if (attr_xml_lang == Attr_xml_lang.unspecified) {
            attr_xml_lang = new Attr_xml_lang();
        }
        return attr_xml_lang;
    }
    
    
    @Override
    @User
    public final Attr_xml_lang readAttr_xml_lang() {
        return attr_xml_lang;
    }
    
    
    @Override
    @User
    public final Attr_dir getAttr_dir() {
        if (attr_dir == Attr_dir.unspecified) {
            attr_dir = new Attr_dir();
        }
        return attr_dir;
    }
    
    
    @Override
    @User
    public final Attr_dir readAttr_dir() {
        return attr_dir;
    }
    
    
    @Override
    @User
    public final Attr_onclick getAttr_onclick() {
        if (attr_onclick == Attr_onclick.unspecified) {
            attr_onclick = new Attr_onclick();
        }
        return attr_onclick;
    }
    
    
    @Override
    @User
    public final Attr_onclick readAttr_onclick() {
        return attr_onclick;
    }
    
    
    @Override
    @User
    public final Attr_ondblclick getAttr_ondblclick() {
        if (attr_ondblclick == Attr_ondblclick.unspecified) {
            attr_ondblclick = new Attr_ondblclick();
        }
        return attr_ondblclick;
    }
    
    
    @Override
    @User
    public final Attr_ondblclick readAttr_ondblclick() {
        return attr_ondblclick;
    }
    
    
    @Override
    @User
    public final Attr_onmousedown getAttr_onmousedown() {
        if (attr_onmousedown == Attr_onmousedown.unspecified) {
            attr_onmousedown = new Attr_onmousedown();
        }
        return attr_onmousedown;
    }
    
    
    @Override
    @User
    public final Attr_onmousedown readAttr_onmousedown() {
        return attr_onmousedown;
    }
    
    
    @Override
    @User
    public final Attr_onmouseup getAttr_onmouseup() {
        if (attr_onmouseup == Attr_onmouseup.unspecified) {
            attr_onmouseup = new Attr_onmouseup();
        }
        return attr_onmouseup;
    }
    
    
    @Override
    @User
    public final Attr_onmouseup readAttr_onmouseup() {
        return attr_onmouseup;
    }
    
    
    @Override
    @User
    public final Attr_onmouseover getAttr_onmouseover() {
        if (attr_onmouseover == Attr_onmouseover.unspecified) {
            attr_onmouseover = new Attr_onmouseover();
        }
        return attr_onmouseover;
    }
    
    
    @Override
    @User
    public final Attr_onmouseover readAttr_onmouseover() {
        return attr_onmouseover;
    }
    
    
    @Override
    @User
    public final Attr_onmousemove getAttr_onmousemove() {
        if (attr_onmousemove == Attr_onmousemove.unspecified) {
            attr_onmousemove = new Attr_onmousemove();
        }
        return attr_onmousemove;
    }
    
    
    @Override
    @User
    public final Attr_onmousemove readAttr_onmousemove() {
        return attr_onmousemove;
    }
    
    
    @Override
    @User
    public final Attr_onmouseout getAttr_onmouseout() {
        if (attr_onmouseout == Attr_onmouseout.unspecified) {
            attr_onmouseout = new Attr_onmouseout();
        }
        return attr_onmouseout;
    }
    
    
    @Override
    @User
    public final Attr_onmouseout readAttr_onmouseout() {
        return attr_onmouseout;
    }
    
    
    @Override
    @User
    public final Attr_onkeypress getAttr_onkeypress() {
        if (attr_onkeypress == Attr_onkeypress.unspecified) {
            attr_onkeypress = new Attr_onkeypress();
        }
        return attr_onkeypress;
    }
    
    
    @Override
    @User
    public final Attr_onkeypress readAttr_onkeypress() {
        return attr_onkeypress;
    }
    
    
    @Override
    @User
    public final Attr_onkeydown getAttr_onkeydown() {
        if (attr_onkeydown == Attr_onkeydown.unspecified) {
            attr_onkeydown = new Attr_onkeydown();
        }
        return attr_onkeydown;
    }
    
    
    @Override
    @User
    public final Attr_onkeydown readAttr_onkeydown() {
        return attr_onkeydown;
    }
    
    
    @Override
    @User
    public final Attr_onkeyup getAttr_onkeyup() {
        if (attr_onkeyup == Attr_onkeyup.unspecified) {
            attr_onkeyup = new Attr_onkeyup();
        }
        return attr_onkeyup;
    }
    
    
    @Override
    @User
    public final Attr_onkeyup readAttr_onkeyup() {
        return attr_onkeyup;
    }
    
    
    /**
     * Not an interface override: summary is declared only by this element type, unlike the
     * attributes above.
     */
    @User
    public final Attr_summary getAttr_summary() {
        if (attr_summary == Attr_summary.unspecified) {
            attr_summary = new Attr_summary();
        }
        return attr_summary;
    }
    
    
    /**
     * Returns the field as-is, possibly Attr_summary.unspecified.
     */
    @User
    public final Attr_summary readAttr_summary() {
        return attr_summary;
    }
    
    
    @User
    public final Attr_width getAttr_width() {
        if (attr_width == Attr_width.unspecified) {
            attr_width = new Attr_width();
        }
        return attr_width;
    }
    
    
    @User
    public final Attr_width readAttr_width() {
        return attr_width;
    }
    
    
    @User
    public final Attr_border getAttr_border() {
        if (attr_border == Attr_border.unspecified) {
            attr_border = new Attr_border();
        }
        return attr_border;
    }
    
    
    @User
    public final Attr_border readAttr_border() {
        return attr_border;
    }
    
    
    /**
     * The replacement is built with the no-argument constructor, so it holds no value until one of
     * its setValue overloads is called.
     */
    @User
    public final Attr_frame getAttr_frame() {
        if (attr_frame == Attr_frame.unspecified) {
            attr_frame = new Attr_frame();
        }
        return attr_frame;
    }
    
    
    @User
    public final Attr_frame readAttr_frame() {
        // May return the shared constant; a frame read from a source is a separate instance
        // created by from().
        return attr_frame;
    }
    
    
    @User
    public final Attr_rules getAttr_rules() {
        if (attr_rules == Attr_rules.unspecified) {
            attr_rules = new Attr_rules();
        }
        return attr_rules;
    }
    
    
    @User
    public final Attr_rules readAttr_rules() {
        return attr_rules;
    }
    
    
    @User
    public final Attr_cellspacing getAttr_cellspacing() {
        if (attr_cellspacing == Attr_cellspacing.unspecified) {
            attr_cellspacing = new Attr_cellspacing();
        }
        return attr_cellspacing;
    }
    
    
    @User
    public final Attr_cellspacing readAttr_cellspacing() {
        return attr_cellspacing;
    }
    
    
    @User
    public final Attr_cellpadding getAttr_cellpadding() {
        // Last of the seven table-specific accessors; same identity test against the unspecified
        // constant.
        if (attr_cellpadding == Attr_cellpadding.unspecified) {
            attr_cellpadding = new Attr_cellpadding();
        }
        return attr_cellpadding;
    }
    
    
    @User
    public final Attr_cellpadding readAttr_cellpadding() {
        return attr_cellpadding;
    }
    
    
    // ==========================================
    // ELEMENT ACCESSOR INTERFACE IMPLEMENTATION
    // ==========================================
    
    
    
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // Builds a new array on each call, in the order encode() writes the attributes. The
        // entries are the live attribute objects, possibly shared unspecified constants.
        return new TypedAttribute[] { attr_id, attr_class, attr_style, attr_title, attr_lang, attr_xml_lang, attr_dir,
                attr_onclick, attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover, attr_onmousemove,
                attr_onmouseout, attr_onkeypress, attr_onkeydown, attr_onkeyup, attr_summary, attr_width, attr_border,
                attr_frame, attr_rules, attr_cellspacing, attr_cellpadding };
    }
    
    
    @User
    public boolean hasElem_1_caption() {
        // Null marks an absent caption.
        return elem_1_caption != null;
    }
    
    
    @User
    public @Opt Element_caption getElem_1_caption() {
        return elem_1_caption;
    }
    
    
    @User
    public Element_caption setElem_1_caption(@Opt Element_caption value) {
        // Reads the previous child before checkStrict runs, so the caller receives it whether or
        // not the new value is stored.
        Element_caption result = getElem_1_caption();
        elem_1_caption = checkStrict("newElem_1_caption", value);
        return result;
    }
    
    
    @User
    public Choice_1 getChoice_1() {
        // Required slot; after construction through set() it holds a value that passed
        // checkStrict.
        return choice_1;
    }
    
    
    @User
    public Choice_1 setChoice_1(Choice_1 value) {
        // Returns the previous choice; the replacement passes through checkStrict.
        Choice_1 result = getChoice_1();
        choice_1 = checkStrict("newChoice_1", value);
        return result;
    }
    
    
    @User
    public boolean hasElem_1_thead() {
        return elem_1_thead != null;
    }
    
    
    @User
    public @Opt Element_thead getElem_1_thead() {
        return elem_1_thead;
    }
    
    
    @User
    public Element_thead setElem_1_thead(@Opt Element_thead value) {
        // Returns the previous head and stores the checked new one.
        Element_thead result = getElem_1_thead();
        elem_1_thead = checkStrict("newElem_1_thead", value);
        return result;
    }
    
    
    @User
    public boolean hasElem_1_tfoot() {
        return elem_1_tfoot != null;
    }
    
    
    @User
    public @Opt Element_tfoot getElem_1_tfoot() {
        return elem_1_tfoot;
    }
    
    
    @User
    public Element_tfoot setElem_1_tfoot(@Opt Element_tfoot value) {
        // Returns the previous foot and stores the checked new one.
        Element_tfoot result = getElem_1_tfoot();
        elem_1_tfoot = checkStrict("newElem_1_tfoot", value);
        return result;
    }
    
    
    @User
    public Choice_2 getChoice_2() {
        return choice_2;
    }
    
    
    @User
    public Choice_2 setChoice_2(Choice_2 value) {
        Choice_2 result = getChoice_2();
        // Returns the previous row choice; the new value passes through checkStrict.
        choice_2 = checkStrict("newChoice_2", value);
        return result;
    }
    
    
    static Element_table parse(final org.w3c.dom.Element element, final Extension extension,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException {
        // DOM entry point; it goes directly to the private constructor that reads attributes and
        // children from the element.
        return new Element_table(element, extension, parseListener);
    }
    
    
    static Element_table parse(ContentMapping mapping, final Extension extension,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException {
        // Mapping entry point used by the parse closure; it resolves the DOM element and continues
        // as the DOM path does.
        return new Element_table(mapping, extension, parseListener);
    }
    
    
    // ==========================================
    // PARSE AND DECODE CLOSURES
    // ==========================================
    
    
    
    private static TypedContent.ParsingConstructor<? extends Element_table, Element, Extension, TdomAttributeException> parseClosure = null;
    
    
    static TypedContent.ParsingConstructor<? extends Element_table, Element, Extension, TdomAttributeException> getParseClosure() {
        // Lazily created and cached without locking. The closure has no fields, so duplicates from
        // racing first calls behave identically.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_table, Element, Extension, TdomAttributeException>() {
                
                @Override
                public Element_table newInstance(ContentMapping mapping, Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                        throws TdomAttributeException, TdomContentException {
                    return Element_table.parse(mapping, extension, listener);
                }
                
                
                @Override
                public Element_table newInstance(SAXEventStream saxEventStream, Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                        throws TdomAttributeException, TdomContentException, TdomXmlException {
                    return Element_table.parse(saxEventStream, extension, listener);
                }
                
            };
        }
        return parseClosure;
    }
    
    /**
     * Cached decoding closure used where this element appears as a child of another type.
     */
    private static TypedContent.DecodingConstructor<? extends Element_table, Extension, TdomAttributeException> decodeClosure = null;
    
    
    static TypedContent.DecodingConstructor<? extends Element_table, Extension, TdomAttributeException> getDecodeClosure() {
        // Same lazy creation as the parse closure; it forwards to decode().
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_table, Extension, TdomAttributeException>() {
                
                @Override
                public Element_table newInstance(DecodingInputStream inputStream, Extension extension)
                        throws TdomAttributeException, IOException, TdomContentException {
                    return Element_table.decode(inputStream, extension);
                }
                
            };
        }
        return decodeClosure;
    }
    
    
    /**
     * Provides the value of the id attribute of this element.
     */
    @Override
    @User
    public String getId() {
        // Goes through getAttr_id, so asking for the id of an element without one replaces the
        // shared constant with a new instance and returns that instance's value.
        return this.getAttr_id().getValue();
    }
    
    
    /**
     * Provides the {@link IdAttribute} data type value of this element.
     */
    @Override
    @User
    public IdAttribute getIdAttribute() {
        // Also materializes a private Attr_id on first call, for the same reason as getId().
        return this.getAttr_id();
    }
    
    
    // ==========================================
    // PARSE METHODS (SAX)
    // ==========================================
    
    
    
    @Override
    protected void initAttrs(final Attributes list) throws TdomAttributeSyntaxException {
        // Overwrites all twenty-four attribute fields from the SAX list. Absent attributes become
        // the shared unspecified constants again, discarding any earlier values.
        attr_id = Attr_id.from(list);
        attr_class = Attr_class.from(list);
        attr_style = Attr_style.from(list);
        attr_title = Attr_title.from(list);
        attr_lang = Attr_lang.from(list);
        attr_xml_lang = Attr_xml_lang.from(list);
        attr_dir = Attr_dir.from(list);
        attr_onclick = Attr_onclick.from(list);
        attr_ondblclick = Attr_ondblclick.from(list);
        attr_onmousedown = Attr_onmousedown.from(list);
        attr_onmouseup = Attr_onmouseup.from(list);
        attr_onmouseover = Attr_onmouseover.from(list);
        attr_onmousemove = Attr_onmousemove.from(list);
        attr_onmouseout = Attr_onmouseout.from(list);
        attr_onkeypress = Attr_onkeypress.from(list);
        attr_onkeydown = Attr_onkeydown.from(list);
        attr_onkeyup = Attr_onkeyup.from(list);
        attr_summary = Attr_summary.from(list);
        attr_width = Attr_width.from(list);
        attr_border = Attr_border.from(list);
        // If from() throws here, the fields assigned above keep their new values and the remaining
        // ones keep their old ones.
        attr_frame = Attr_frame.from(list);
        attr_rules = Attr_rules.from(list);
        attr_cellspacing = Attr_cellspacing.from(list);
        attr_cellpadding = Attr_cellpadding.from(list);
    }
    
    
    /**
     * Zero or more table elements, collected while the next event is a table start tag.
     */
    static Element_table[] parseStar(SAXEventStream seq, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
            TdomContentException, TdomXmlException {
        java.util.List<Element_table> l = new java.util.ArrayList<Element_table>();
        while (lookahead(seq, extension, false)) {
            l.add(parse(seq, extension, listener));
        }
        return l.toArray(new Element_table[l.size()]);
    }
    
    
    /**
     * The first parse runs without lookahead, so a missing table start tag fails in
     * matchStartElement.
     */
    static Element_table[] parsePlus(SAXEventStream seq, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
            TdomContentException, TdomXmlException {
        java.util.List<Element_table> l = new java.util.ArrayList<Element_table>();
        do {
            l.add(parse(seq, extension, listener));
        } while (lookahead(seq, extension, false));
        return l.toArray(new Element_table[l.size()]);
    }
    
    
    /**
     * Returns null, consuming nothing, when the next event is not a table start tag.
     */
    static @Opt Element_table parseOptional(SAXEventStream seq, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
            TdomXmlException, TdomContentException {
        if (lookahead(seq, extension, false)) {
            return parse(seq, extension, listener);
        }
        return null;
    }
    
    
    static boolean lookahead(SAXEventStream seq, Extension extension, boolean mandatory) {
        // Only a start tag with this element's qualified name counts; mandatory is not consulted.
        if (seq.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }
    
    
    public static Element_table parse(final SAXEventStream seq, final Extension extension,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
            TdomContentException, TdomXmlException {
        // The position before the start tag is recorded as the element's begin location.
        final Location begin = seq.getLocation();
        // Consumes the start tag and keeps its attributes unprocessed until the constructor's
        // initAttrs() hook applies them.
        final Attributes attrs = matchStartElement(seq, name);
        // Ethereals found right after the start tag are later attached as the element's preceding
        // ethereals.
        List _pre = extractEthereals(seq);
        // Children are consumed in content-model order; each optional parse returns null without
        // consuming anything when its element is absent.
        Element_caption elem_1_caption = Element_caption.parseOptional(seq, extension, listener);
        Choice_1 choice_1 = Choice_1.parse(seq, extension, listener);
        Element_thead elem_1_thead = Element_thead.parseOptional(seq, extension, listener);
        Element_tfoot elem_1_tfoot = Element_tfoot.parseOptional(seq, extension, listener);
        // Requires at least one tr or tbody; otherwise Choice_2.parse throws before the end tag is
        // checked.
        Choice_2 choice_2 = Choice_2.parse(seq, extension, listener);
        // The end location is taken before the end tag is consumed, so it marks where the closing
        // tag begins.
        final Location end = seq.getLocation();
        // Any event other than this element's end tag left here is rejected by matchEndElement.
        matchEndElement(seq, name);
        // Anonymous subclass whose initAttrs() applies the SAX attributes with the recorded
        // locations during construction. The returned node's runtime class is therefore a subclass
        // of Element_table.
        Element_table __e = new Element_table(elem_1_caption, choice_1, elem_1_thead, elem_1_tfoot, choice_2) {
            
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                // Called from the superclass constructor before initAttrsSafe(); it reads only the
                // captured final locals.
                initAttrs(begin, end, attrs);
            }
            
        };
        // The emptiness tests avoid touching the element's ethereal lists when there is nothing to
        // add.
        if (!_pre.isEmpty()) {
            __e.getPrecedingEthereals().addAll(_pre);
        }
        // Ethereals after the end tag become trailing ethereals of this element's ethereal
        // container.
        List _post = extractEthereals(seq);
        if (!_post.isEmpty()) {
            __e.getEtherealContainer().getTrailingEthereals().addAll(_post);
        }
        // The listener is notified only after the element and its ethereals are complete; a null
        // listener is allowed.
        if (listener != null) {
            listener.element(__e);
        }
        return __e;
    }
    
    
    // ==========================================
    // SEMIPARSE METHODS
    // ==========================================
    
    
    
    static Element_table[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException {
        // Takes every consecutive table element from the iterator, in order.
        java.util.List<Element_table> l = new java.util.ArrayList<Element_table>();
        while (lookahead(it, false)) {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_table[l.size()]);
    }
    
    
    /**
     * Semiparses once unconditionally, so an iterator not starting with a table throws.
     */
    static Element_table[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException {
        java.util.List<Element_table> l = new java.util.ArrayList<Element_table>();
        do {
            l.add(semiparse(it));
        } while (lookahead(it, false));
        return l.toArray(new Element_table[l.size()]);
    }
    
    
    /**
     * Returns null and consumes nothing when the next element is not a table.
     */
    static @Opt Element_table semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException {
        if (lookahead(it, false)) {
            return semiparse(it);
        }
        return null;
    }
    
    
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean start) {
        // Peeks without consuming; an exhausted iterator returns false. The start flag is not
        // consulted.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == Element_table.TAG_INDEX) {
            return true;
        }
        return false;
    }
    
    
    static Element_table semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
        // Unlike lookahead, an exhausted iterator is an error here and raises
        // TdomContentEndException.
        if (!it.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element e = it.lookahead(0);
        // The tag index identifies the type, so the cast below holds as long as TAG_INDEX belongs
        // only to this class.
        if (e.getTagIndex() == Element_table.TAG_INDEX) {
            return (Element_table) it.next();
        } else {
            throw new TdomContentException(null, e.getName());
        }
    }
    
    
    @Override
    public void host(Visitor visitor) {
        // Visitor double dispatch to the Element_table overload.
        visitor.visit(this);
    }
    
    
    @Override
    public void identify(BaseMatcher matcher) {
        // Matcher double dispatch to the Element_table overload.
        matcher.action(this);
    }
    
    
    /**
     * Hook called by the constructors that take child content, before {@link #initAttrsSafe()}. The SAX parser
     * overrides it to set the parsed attributes.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {}
    
    
    /**
     * This method is called by the constructor of a newly created node instance. It is needed to initialize the
     * subclass for the element "table".
     */
    protected void initAttrsSafe() {}
    
    
    // ==========================================
    // UTILITY METHODS
    // ==========================================
    
    
    
    public final Element_table checkRequiredAttrs() {
        // Returns this element unchanged; no attribute check is performed.
        return this;
    }
    
    
    // ==========================================
    // INTERFACE GENERATION SUPPORT
    // ==========================================
    
    
    
    /**
     * Provides some name information about this element type.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Lists only the seven attributes declared in this class. The attributes supplied through
        // the Owner interfaces are not passed here.
        return new TypedDTD.ElementInfo(name, Element_table.class, Attr_summary.getInterfaceInfo(),
                Attr_width.getInterfaceInfo(), Attr_border.getInterfaceInfo(), Attr_frame.getInterfaceInfo(),
                Attr_rules.getInterfaceInfo(), Attr_cellspacing.getInterfaceInfo(), Attr_cellpadding.getInterfaceInfo());
    }
    
}
