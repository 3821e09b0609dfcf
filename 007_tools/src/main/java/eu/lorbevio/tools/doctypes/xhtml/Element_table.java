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
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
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
 * Representation of the &lt;table/&gt; element of the XHTML DTD.
 *
 * <pre>
 *  &lt;!ELEMENT table
 *                (caption?, (col*|colgroup*), thead?, tfoot?, (tbody+|tr+))
 *
 *  &lt;!ATTLIST table
 *    %attrs;
 *    summary     %Text;          #IMPLIED
 *    width       %Length;        #IMPLIED
 *    border      %Pixels;        #IMPLIED
 *    frame       %TFrame;        #IMPLIED
 *    rules       %TRules;        #IMPLIED
 *    cellspacing %Length;        #IMPLIED
 *    cellpadding %Length;        #IMPLIED
 *    &gt;
 * </pre>
 *
 */
@User
public class Element_table extends Element_block implements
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
        Identifiable,
        Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Semiparse lookahead compares getTagIndex() with this value and then casts on a match. No
     * other element class of the DTD may therefore report the same index.
     */
    public static final int TAG_INDEX = 67;

    /**
     * The fields follow the content model in order. Caption, thead and tfoot are null when absent;
     * choice_1 and choice_2 are expected to be non-null, since encode and __dumpElementSnapshot
     * dereference them.
     */
    Element_caption elem_1_caption;
    Choice_1 choice_1;
    Element_thead elem_1_thead;
    Element_tfoot elem_1_tfoot;
    Choice_2 choice_2;

    /**
     * Representation of the &#x22;border&#x22; attribute.
     */
    @User
    public static class Attr_border extends CDataAttribute implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute {

        /**
         * Attributes carry neither namespace nor prefix, unlike the element name, which carries
         * the XHTML namespace.
         */
        @User
        public static final NamespaceName name = new NamespaceName("", "", "border");

        /**
         * The attribute is #IMPLIED and has no default, so the default value is null.
         */
        static final String defaultValue = null;
        /**
         * One shared instance stands for an absent attribute; every table without border refers to
         * this same object, so it must never be given a value.
         */
        public static final Attr_border unspecified = new Attr_border();
        static {
            // Marks the shared instance as absent. The element's getAttr_border compares against
            // it by identity before allocating a fresh instance.
            unspecified.makeUnspecified();
        }

        public Attr_border() {
            super(name, defaultValue);
        }

        public Attr_border(java.lang.String value) {
            super(name, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        /**
         * Empty because the attribute is #IMPLIED and is never required.
         */
        @Override
        public void checkRequired() {}

        @User
        public static Attr_border from(org.w3c.dom.Element src) {
            // find yields null when the attribute is absent; the shared unspecified instance is
            // then returned instead of a new one.
            java.lang.String value = find(src, name);
            return value != null ? new Attr_border(value) : unspecified;
        }

        @User
        public static Attr_border from(Attributes src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_border(value) : unspecified;
        }

        @Override
        public final boolean isOptional() {
            // true and false here follow from the #IMPLIED declaration, which has neither a
            // required nor a fixed value.
            return true;
        }

        @Override
        public final boolean isFixed() {
            return false;
        }

        @Override
        @User
        public void clearValue() {
            super.clearValue();
        }

        @Override
        public final java.lang.String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Returns the attribute info.
         * @return a <code>AttributeInfo</code> instance
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // A new info object is built on every call; nothing is cached.
            return new TypedDTD.AttributeInfo(name, Attr_border.class);
        }
    }

    /**
     * Representation of the &#x22;cellpadding&#x22; attribute.
     */
    @User
    public static class Attr_cellpadding extends CDataAttribute implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute {

        @User
        public static final NamespaceName name = new NamespaceName("", "", "cellpadding");

        static final String defaultValue = null;
        /**
         * Shared absent-value instance, used by identity in the element's getAttr_cellpadding.
         */
        public static final Attr_cellpadding unspecified = new Attr_cellpadding();
        static {
            unspecified.makeUnspecified();
        }

        public Attr_cellpadding() {
            super(name, defaultValue);
        }

        public Attr_cellpadding(java.lang.String value) {
            super(name, value);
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
        public void checkRequired() {}

        @User
        public static Attr_cellpadding from(org.w3c.dom.Element src) {
            // Absent in the DOM element means the shared unspecified instance, not a new empty
            // one.
            java.lang.String value = find(src, name);
            return value != null ? new Attr_cellpadding(value) : unspecified;
        }

        @User
        public static Attr_cellpadding from(Attributes src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_cellpadding(value) : unspecified;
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
        @User
        public void clearValue() {
            super.clearValue();
        }

        @Override
        public final java.lang.String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Returns the attribute info.
         * @return a <code>AttributeInfo</code> instance
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_cellpadding.class);
        }
    }

    /**
     * Representation of the &#x22;cellspacing&#x22; attribute.
     */
    @User
    public static class Attr_cellspacing extends CDataAttribute implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute {

        @User
        public static final NamespaceName name = new NamespaceName("", "", "cellspacing");

        static final String defaultValue = null;
        /**
         * Shared absent-value instance, used by identity in the element's getAttr_cellspacing.
         */
        public static final Attr_cellspacing unspecified = new Attr_cellspacing();
        static {
            unspecified.makeUnspecified();
        }

        public Attr_cellspacing() {
            super(name, defaultValue);
        }

        public Attr_cellspacing(java.lang.String value) {
            super(name, value);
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
        public void checkRequired() {}

        @User
        public static Attr_cellspacing from(org.w3c.dom.Element src) {
            // Absent in the DOM element means the shared unspecified instance.
            java.lang.String value = find(src, name);
            return value != null ? new Attr_cellspacing(value) : unspecified;
        }

        @User
        public static Attr_cellspacing from(Attributes src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_cellspacing(value) : unspecified;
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
        @User
        public void clearValue() {
            super.clearValue();
        }

        @Override
        public final java.lang.String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Returns the attribute info.
         * @return a <code>AttributeInfo</code> instance
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_cellspacing.class);
        }
    }

    /**
     * Representation of the &#x22;frame&#x22; attribute.
     */
    @User
    public static class Attr_frame extends EnumerationAttribute<Attr_frame.Value> implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute {

        /**
         * Each constant carries the literal used in documents, which getStringValue returns.
         */
        public static enum Value implements EnumerationValue {

            Value_void("void"),

            Value_above("above"),

            Value_below("below"),

            Value_hsides("hsides"),

            Value_lhs("lhs"),

            Value_rhs("rhs"),

            Value_vsides("vsides"),

            Value_box("box"),

            Value_border("border");
            ;

            private final java.lang.String value;

            Value(java.lang.String value) {
                this.value = value;
            }

            @Override
            public final java.lang.String getStringValue() {
                return this.value;
            }
        }

        @User
        public static final NamespaceName name = new NamespaceName("", "", "frame");

        /**
         * Maps each literal to its constant. The keys must equal the getStringValue of the
         * constants, nine entries in all.
         */
        private static final HashMap<java.lang.String, Value> valueMap = new HashMap<java.lang.String, Value>();

        private static final Value[] values = Value.values();
        static {
            // Static initializers run in textual order, so the map is complete before the
            // unspecified instance below is constructed.
            valueMap.put("void", Value.Value_void);
            valueMap.put("above", Value.Value_above);
            valueMap.put("below", Value.Value_below);
            valueMap.put("hsides", Value.Value_hsides);
            valueMap.put("lhs", Value.Value_lhs);
            valueMap.put("rhs", Value.Value_rhs);
            valueMap.put("vsides", Value.Value_vsides);
            valueMap.put("box", Value.Value_box);
            valueMap.put("border", Value.Value_border);
        }

        /**
         * No default value, since frame is #IMPLIED.
         */
        static final Value defaultValue = null;
        public static final Attr_frame unspecified = new Attr_frame();
        static {
            unspecified.makeUnspecified();
        }

        public Attr_frame() {
            super(name, defaultValue);
        }

        public Attr_frame(Value value) {
            super(name, value);
        }

        /**
         * Package-private: takes the raw literal found in a document and is used by the from
         * methods.
         */
        Attr_frame(java.lang.String value) {
            super(name, value);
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
        public void checkRequired() {}

        @User
        public static Attr_frame from(org.w3c.dom.Element src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_frame(value) : unspecified;
        }

        @User
        public static Attr_frame from(Attributes src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_frame(value) : unspecified;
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
        @User
        public void clearValue() {
            super.clearValue();
        }

        @Override
        protected final HashMap<java.lang.String, ? extends Value> getValueMap() {
            return valueMap;
        }

        @Override
        protected final Class<Value> getValueClass() {
            return Value.class;
        }

        /**
         * Looks the SAX attribute up through valueMap.
         */
        static Value takeValue(org.xml.sax.Attributes src) {
            return find(valueMap, src, name);
        }

        @Override
        public final Value getDefaultValue() {
            return defaultValue;
        }

        /**
         * Returns the attribute info.
         * @return a <code>AttributeInfo</code> instance
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_frame.class);
        }
    }

    /**
     * Representation of the &#x22;rules&#x22; attribute.
     */
    @User
    public static class Attr_rules extends EnumerationAttribute<Attr_rules.Value> implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute {

        /**
         * Five literals, each returned unchanged by getStringValue.
         */
        public static enum Value implements EnumerationValue {

            Value_none("none"),

            Value_groups("groups"),

            Value_rows("rows"),

            Value_cols("cols"),

            Value_all("all");
            ;

            private final java.lang.String value;

            Value(java.lang.String value) {
                this.value = value;
            }

            @Override
            public final java.lang.String getStringValue() {
                return this.value;
            }
        }

        @User
        public static final NamespaceName name = new NamespaceName("", "", "rules");

        private static final HashMap<java.lang.String, Value> valueMap = new HashMap<java.lang.String, Value>();

        private static final Value[] values = Value.values();
        static {
            // The keys must stay equal to the literals carried by the constants; the map is filled
            // before unspecified is built.
            valueMap.put("none", Value.Value_none);
            valueMap.put("groups", Value.Value_groups);
            valueMap.put("rows", Value.Value_rows);
            valueMap.put("cols", Value.Value_cols);
            valueMap.put("all", Value.Value_all);
        }

        static final Value defaultValue = null;
        /**
         * Shared absent-value instance for rules.
         */
        public static final Attr_rules unspecified = new Attr_rules();
        static {
            unspecified.makeUnspecified();
        }

        public Attr_rules() {
            super(name, defaultValue);
        }

        public Attr_rules(Value value) {
            super(name, value);
        }

        Attr_rules(java.lang.String value) {
            super(name, value);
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
        public void checkRequired() {}

        @User
        public static Attr_rules from(org.w3c.dom.Element src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_rules(value) : unspecified;
        }

        @User
        public static Attr_rules from(Attributes src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_rules(value) : unspecified;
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
        @User
        public void clearValue() {
            super.clearValue();
        }

        @Override
        protected final HashMap<java.lang.String, ? extends Value> getValueMap() {
            return valueMap;
        }

        @Override
        protected final Class<Value> getValueClass() {
            return Value.class;
        }

        /**
         * SAX lookup through the rules map.
         */
        static Value takeValue(org.xml.sax.Attributes src) {
            return find(valueMap, src, name);
        }

        @Override
        public final Value getDefaultValue() {
            return defaultValue;
        }

        /**
         * Returns the attribute info.
         * @return a <code>AttributeInfo</code> instance
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_rules.class);
        }
    }

    /**
     * Representation of the &#x22;summary&#x22; attribute.
     */
    @User
    public static class Attr_summary extends CDataAttribute implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute {

        @User
        public static final NamespaceName name = new NamespaceName("", "", "summary");

        static final String defaultValue = null;
        /**
         * Shared absent-value instance for summary.
         */
        public static final Attr_summary unspecified = new Attr_summary();
        static {
            unspecified.makeUnspecified();
        }

        public Attr_summary() {
            super(name, defaultValue);
        }

        public Attr_summary(java.lang.String value) {
            super(name, value);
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
        public void checkRequired() {}

        @User
        public static Attr_summary from(org.w3c.dom.Element src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_summary(value) : unspecified;
        }

        @User
        public static Attr_summary from(Attributes src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_summary(value) : unspecified;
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
        @User
        public void clearValue() {
            super.clearValue();
        }

        @Override
        public final java.lang.String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Returns the attribute info.
         * @return a <code>AttributeInfo</code> instance
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_summary.class);
        }
    }

    /**
     * Representation of the &#x22;width&#x22; attribute.
     */
    @User
    public static class Attr_width extends CDataAttribute implements
            Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute {

        @User
        public static final NamespaceName name = new NamespaceName("", "", "width");

        static final String defaultValue = null;
        /**
         * Shared absent-value instance for width.
         */
        public static final Attr_width unspecified = new Attr_width();
        static {
            unspecified.makeUnspecified();
        }

        public Attr_width() {
            super(name, defaultValue);
        }

        public Attr_width(java.lang.String value) {
            super(name, value);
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
        public void checkRequired() {}

        @User
        public static Attr_width from(org.w3c.dom.Element src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_width(value) : unspecified;
        }

        @User
        public static Attr_width from(Attributes src) {
            java.lang.String value = find(src, name);
            return value != null ? new Attr_width(value) : unspecified;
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
        @User
        public void clearValue() {
            super.clearValue();
        }

        @Override
        public final java.lang.String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Returns the attribute info.
         * @return a <code>AttributeInfo</code> instance
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_width.class);
        }
    }

    /**
     * Representation of the choice content model.
     * <pre>
     * Token:
     *  (
     *      COLGROUP*
     *    |
     *      COL*
     *    )
     * </pre>
     */
    @User
    public static abstract class Choice_1 extends TypedChoice<Extension> implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension> decodeClosure;

        /**
         * This calls the no-argument set(), which the varargs set overloads of the subclasses do
         * not override. Each subclass fills its list through its own set after this constructor
         * returns.
         */
        public Choice_1(int index) {
            super(index);
            set();
        }

        /**
         * Sets the content of this model object with default values (if available).
         */
        public void set() {
        }

        /**
         * encode writes the alternative tag as an int in 0..1: 0 selects the col list and 1 the
         * colgroup list. Any other value yields null.
         */
        static Choice_1 decode(DecodingInputStream stream, Extension extension) throws IOException {
            switch (stream.readInt(0, 1)) {
                case 0:
                    return Choice_1_Alt_1.decode(stream, extension);
                case 1:
                    return Choice_1_Alt_2.decode(stream, extension);
                default:
                    return null;
            }
        }

        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        }

        /**
         * mapping.getIndex() selects the matched alternative, numbered like ALT_INDEX. Any other
         * index yields null.
         */
        static Choice_1 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            switch (mapping.getIndex()) {
                case 0:
                    return new Choice_1_Alt_1(mapping.getAlt(), extension, listener);
                case 1:
                    return new Choice_1_Alt_2(mapping.getAlt(), extension, listener);
                default:
                    return null;
            }
        }

        /**
         * The alternative is recognised by altIndex, which each subclass passes to this
         * constructor as its ALT_INDEX.
         */
        @User
        public final boolean isAlt_1() {
            return this.altIndex == 0;
        }

        @User
        @Opt
        public final Choice_1_Alt_1 toAlt_1() {
            // Returns null for the other alternative rather than throwing.
            return this.altIndex == 0 ? (Choice_1_Alt_1) this : null;
        }

        @User
        public final boolean isAlt_2() {
            return this.altIndex == 1;
        }

        @User
        @Opt
        public final Choice_1_Alt_2 toAlt_2() {
            return this.altIndex == 1 ? (Choice_1_Alt_2) this : null;
        }

        /**
         * A call with no arguments is ambiguous between the two alt overloads and does not
         * compile. For an empty list, construct Choice_1_Alt_1 or Choice_1_Alt_2 directly.
         */
        @User
        public static Choice_1 alt(Element_col... elems_1col) {
            return new Choice_1_Alt_1(elems_1col);
        }

        @User
        public static Choice_1 alt(Element_colgroup... elems_1colgroup) {
            return new Choice_1_Alt_2(elems_1colgroup);
        }

        /**
         * Returns the closure for TDOM-to-content model parsing.
         * @return the closure
         */
        static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension> getParseClosure() {
            // Created on first use and cached in the static field. The closure only forwards to
            // the static parse methods and holds no state of its own.
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension>() {

                    @Override
                    public Choice_1 newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_1.parse(mapping, extension, listener);
                    }

                    @Override
                    public Choice_1 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_1.parse(stream, extension, listener);
                    }
                };
            return parseClosure;
        }

        /**
         * Returns the closure for TCM-to-content model decoding.
         * @return the closure
         */
        static TypedContent.DecodingConstructor<? extends Choice_1, Extension> getDecodeClosure() {
            // Cached like the parse closure; it forwards to decode, which reads the alternative
            // tag first.
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension>() {

                    @Override
                    public Choice_1 newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                        return Choice_1.decode(stream, extension);
                    }
                };
            return decodeClosure;
        }

        /**
         * Loops while the lookahead above matches and collects one choice per pass.
         */
        static Choice_1[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            ArrayList<Choice_1> list = new ArrayList<Choice_1>();
            while (Choice_1.lookahead(stream, extension, false)) {

                list.add(Choice_1.parse(stream, extension, listener));
            }
            return list.toArray(new Choice_1[list.size()]);
        }

        /**
         * Parses once before the first lookahead, so at least one choice is always attempted.
         */
        static Choice_1[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            ArrayList<Choice_1> list = new ArrayList<Choice_1>();
            do {
                list.add(Choice_1.parse(stream, extension, listener));
            } while (Choice_1.lookahead(stream, extension, false));
            return list.toArray(new Choice_1[list.size()]);
        }

        static Choice_1 parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            if (Choice_1.lookahead(stream, extension, false)) {
                return Choice_1.parse(stream, extension, listener);
            } else {
                return null;
            }
        }

        /**
         * The endAllowed flag is not consulted. Since either alternative may be empty, any element
         * that can start or directly follow the column list counts as a match, including thead,
         * tfoot, tbody and tr.
         */
        static boolean lookahead(SAXEventStream stream, Extension extension, boolean endAllowed) {

            if (Element_tfoot.lookahead(stream, extension, false)) {
                return true;
            }
            if (Element_col.lookahead(stream, extension, false)) {
                return true;
            }
            if (Element_tbody.lookahead(stream, extension, false)) {
                return true;
            }
            if (Element_thead.lookahead(stream, extension, false)) {
                return true;
            }
            if (Element_colgroup.lookahead(stream, extension, false)) {
                return true;
            }
            if (Element_tr.lookahead(stream, extension, false)) {
                return true;
            }
            return false;
        }

        public static Choice_1 parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            // Both alternatives may be empty, so with endAllowed set the colgroup alternative also
            // matches when the next child is thead, tfoot, tbody or tr. Because it is tried first,
            // an absent column list always becomes an empty Choice_1_Alt_2. The col alternative is
            // reached only when a col element is actually next.
            if (Choice_1_Alt_2.lookahead(stream, extension, true)) {
                return Choice_1_Alt_2.parse(stream, extension, listener);
            }
            if (Choice_1_Alt_1.lookahead(stream, extension, true)) {
                return Choice_1_Alt_1.parse(stream, extension, listener);
            }
            // Reached only when the next event is neither col nor colgroup, nor an element allowed
            // right after the column list. The message carries the head of the stream.
            TDOMException ex = new TDOMException(stream.headToString());

            throw ex;
        }

        static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            ArrayList<Choice_1> list = new ArrayList<Choice_1>();
            while (Choice_1.lookahead(iterator, false)) {
                list.add(Choice_1.semiparse(iterator));
            }
            return list.toArray(new Choice_1[list.size()]);
        }

        static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            ArrayList<Choice_1> list = new ArrayList<Choice_1>();
            do {
                list.add(Choice_1.semiparse(iterator));
            } while (Choice_1.lookahead(iterator, false));
            return list.toArray(new Choice_1[list.size()]);
        }

        @Opt
        static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            if (Choice_1.lookahead(iterator, false)) {
                return Choice_1.semiparse(iterator);
            } else {
                return null;
            }
        }

        /**
         * Same set of accepted children as the stream lookahead above: col and colgroup, plus
         * every element allowed after an empty column list. The endAllowed flag is ignored here
         * too.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean endAllowed) {

            if (Element_tfoot.lookahead(iterator, false)) {
                return true;
            }
            if (Element_col.lookahead(iterator, false)) {
                return true;
            }
            if (Element_tbody.lookahead(iterator, false)) {
                return true;
            }
            if (Element_thead.lookahead(iterator, false)) {
                return true;
            }
            if (Element_colgroup.lookahead(iterator, false)) {
                return true;
            }
            if (Element_tr.lookahead(iterator, false)) {
                return true;
            }
            return false;
        }

        static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            // Same precedence as the stream parser: the colgroup alternative is tried first and
            // also accepts an empty list. Example: children tr alone give an empty Choice_1_Alt_2,
            // and the tr is left for the row section.
            if (Choice_1_Alt_2.lookahead(iterator, true)) {
                return Choice_1_Alt_2.semiparse(iterator);
            }
            if (Choice_1_Alt_1.lookahead(iterator, true)) {
                return Choice_1_Alt_1.semiparse(iterator);
            }
            // The message names the next child, or says the content has ended when no child is
            // left.
            TDOMException ex = new TDOMException(iterator.hasNext() ? iterator.lookahead(0).getName().toString() : "(end of content)");

            throw ex;
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }

    }

    /**
     * Representation of a sequence of &lt;col/&gt; elements.
     * <pre>
     *  * (col)*
     * </pre>
     */
    @User
    public static class Choice_1_Alt_1 extends Choice_1 implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * ALT_INDEX is both the discriminator passed to TypedChoice and the tag written by encode.
         * Choice_1.decode relies on col being 0 and colgroup being 1.
         */
        public static final int ALT_INDEX = 0;

        Element_col[] elems_1_col;
        /**
         * One shared zero-length array for the no-argument constructor. Sharing it is harmless,
         * because set clones its argument and a zero-length array cannot be written to.
         */
        private static final Element_col[] ZERO_CONSTRUCTOR_ARG = new Element_col[0];

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension> decodeClosure;

        /**
         * Any number of col elements, including none, since the model repeats col with *.
         */
        public Choice_1_Alt_1(Element_col... elems_1_col) {
            super(ALT_INDEX);
            set(elems_1_col);
        }

        /**
         * DOM path: zero or more col elements are read from the matched alternative of the
         * mapping.
         */
        Choice_1_Alt_1(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            super(ALT_INDEX);
            int index = 0;
            elems_1_col = TypedElement.parseStar(Element_col.getParseClosure(), mapping, extension, listener, Element_col.class);
        }

        public Choice_1_Alt_1() {
            this(ZERO_CONSTRUCTOR_ARG);
        }

        /**
         * Sets the members of this model object with new values.
         * @param newElems_1_col new element instances for <code>elems_1_col</code>
         */
        @User
        public void set(Element_col... newElems_1_col) {
            // clone copies the caller's array, so later writes to that array do not reach this
            // node; the col elements themselves are shared, not copied.
            this.elems_1_col = checkStar("elems_1_col", (Element_col[]) newElems_1_col.clone());
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
            // The range 0..1 must stay the same as in readInt(0, 1) in Choice_1.decode, or the tag
            // is read back differently.
            stream.writeInt(ALT_INDEX, 0, 1);

            // Written with encodeStar and read back with decodeStar in decode below; both sides
            // must use the same repetition form.
            encodeStar(false,
                    this.elems_1_col,
                    stream,
                    extension
            );
        }

        static Choice_1_Alt_1 decode(DecodingInputStream stream, Extension extension) throws IOException {
            return new Choice_1_Alt_1(
                TypedElement.decodeStar(
                        Element_col.getDecodeClosure(),
                        stream,
                        extension,
                        Element_col.class)
            );
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
            Element_col[] elems_1_col = this.elems_1_col;
            for (Element_col elem_1_col : elems_1_col) {
                snapshot.add(elem_1_col);
            }
        }

        /**
         * Returns the value of the member object 'elems_1_col'.
         * @return the value of the member object
         */
        @User
        public Element_col[] getElems_1_col() {
            // Returns the internal array, not a copy, so changes to it change this node directly.
            return this.elems_1_col;
        }

        /**
         * Returns a member object 'elem_1_col'.
         * @param index  index of the object to return
         * @return element of the member sequence
         */
        @User
        public Element_col getElem_1_col(int index) {
            // index must lie in 0..countElems_1_col()-1; otherwise the array access throws
            // ArrayIndexOutOfBoundsException.
            return this.elems_1_col[index];
        }

        /**
         * Returns the number of member objects 'elem_1_col'.
         * @return number of elements in the member sequence
         */
        public int countElems_1_col() {
            return this.elems_1_col.length;
        }

        /**
         * Invokes a visitor on the elements of this model's member objects 'elem_1_col'.
         * @param visitor the visitor for the node
         */
        @User
        public void visitElems_1_col(Visitor visitor) {
            for (int i = 0; i < this.elems_1_col.length; ++i) {
                visitor.visit(this.elems_1_col[i]);
            }
        }

        /**
         * Sets the value of a member object 'elem_1_col'.
         * @param index  index of the object to set
         * @param elem  new element of the member sequence
         * @return the former element of the member sequence
         */
        @User
        public Element_col setElem_1_col(int index, Element_col elem) {
            // The old element is read first, so a bad index throws before anything is written.
            Element_col result = getElem_1_col(index);
            this.elems_1_col[index] = checkStrict("newElem_1_col", elem);
            return result;
        }

        /**
         * Sets the value of the member object 'elems_1_col'.
         * @param elems_1_col the new value to be set
         * @return the current value of the member object
         */
        @User
        public Element_col[] setElems_1_col(Element_col... elems_1_col) {
            // Returns the previous array object itself, while the new one is cloned before it is
            // stored.
            Element_col[] result = this.elems_1_col;
            this.elems_1_col = checkStar("newElems_1_col", (Element_col[]) elems_1_col.clone());
            return result;
        }

        static Choice_1_Alt_1 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            // Casts the result of Choice_1.parse, so it throws ClassCastException if the mapping
            // selected the colgroup alternative.
            return (Choice_1_Alt_1) Choice_1.parse(mapping, extension, listener);
        }

        /**
         * Returns the closure for TDOM-to-content model parsing.
         * @return the closure
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension> getParseClosure() {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension>() {

                    @Override
                    public Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_1_Alt_1.parse(mapping, extension, listener);
                    }

                    @Override
                    public Choice_1_Alt_1 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_1_Alt_1.parse(stream, extension, listener);
                    }
                };
            return parseClosure;
        }

        /**
         * Returns the closure for TCM-to-content model decoding.
         * @return the closure
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension> getDecodeClosure() {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension>() {

                    @Override
                    public Choice_1_Alt_1 newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                        return Choice_1_Alt_1.decode(stream, extension);
                    }
                };
            return decodeClosure;
        }

        /**
         * With endAllowed set, thead, tfoot, tbody and tr also match, because they may follow an
         * empty col list. colgroup never matches here, which is what keeps the two alternatives
         * apart when a colgroup is next.
         */
        static boolean lookahead(SAXEventStream stream, Extension extension, boolean endAllowed) {

            if (endAllowed && Element_tfoot.lookahead(stream, extension, false)) {
                return true;
            }
            if (Element_col.lookahead(stream, extension, false)) {
                return true;
            }
            if (endAllowed && Element_tbody.lookahead(stream, extension, false)) {
                return true;
            }
            if (endAllowed && Element_thead.lookahead(stream, extension, false)) {
                return true;
            }
            if (endAllowed && Element_tr.lookahead(stream, extension, false)) {
                return true;
            }
            return false;
        }

        public static Choice_1_Alt_1 parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            // Element_col.parseStar may return an empty array, which is a valid value for this
            // alternative.
            Element_col[] elems_1_col = Element_col.parseStar(stream, extension, listener);

            return new Choice_1_Alt_1(elems_1_col);
        }

        /**
         * Same acceptance rule as the stream lookahead: col, plus the elements that may follow an
         * empty list when endAllowed is set.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean endAllowed) {

            if (endAllowed && Element_tfoot.lookahead(iterator, false)) {
                return true;
            }
            if (Element_col.lookahead(iterator, false)) {
                return true;
            }
            if (endAllowed && Element_tbody.lookahead(iterator, false)) {
                return true;
            }
            if (endAllowed && Element_thead.lookahead(iterator, false)) {
                return true;
            }
            if (endAllowed && Element_tr.lookahead(iterator, false)) {
                return true;
            }
            return false;
        }

        static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            // An empty result is allowed here; the caller decides the alternative before this
            // runs.
            Element_col[] elems_1_col = Element_col.semiparseStar(iterator);

            return new Choice_1_Alt_1(elems_1_col);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }

    }

    /**
     * Representation of a sequence of &lt;colgroup/&gt; elements.
     * <pre>
     *  * (colgroup)*
     * </pre>
     */
    @User
    public static class Choice_1_Alt_2 extends Choice_1 implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * The colgroup list carries tag 1, matching case 1 in Choice_1.decode.
         */
        public static final int ALT_INDEX = 1;

        Element_colgroup[] elems_1_colgroup;
        private static final Element_colgroup[] ZERO_CONSTRUCTOR_ARG = new Element_colgroup[0];

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension> decodeClosure;

        public Choice_1_Alt_2(Element_colgroup... elems_1_colgroup) {
            super(ALT_INDEX);
            set(elems_1_colgroup);
        }

        /**
         * DOM path: zero or more colgroup elements are read from the matched alternative of the
         * mapping.
         */
        Choice_1_Alt_2(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            super(ALT_INDEX);
            int index = 0;
            elems_1_colgroup = TypedElement.parseStar(Element_colgroup.getParseClosure(), mapping, extension, listener, Element_colgroup.class);
        }

        public Choice_1_Alt_2() {
            this(ZERO_CONSTRUCTOR_ARG);
        }

        /**
         * Sets the members of this model object with new values.
         * @param newElems_1_colgroup new element instances for <code>elems_1_colgroup</code>
         */
        @User
        public void set(Element_colgroup... newElems_1_colgroup) {
            // The caller's array is cloned as for the col list; the colgroup elements themselves
            // are shared.
            this.elems_1_colgroup = checkStar("elems_1_colgroup", (Element_colgroup[]) newElems_1_colgroup.clone());
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
            // Same tag range as the col alternative; only ALT_INDEX differs.
            stream.writeInt(ALT_INDEX, 0, 1);

            encodeStar(false,
                    this.elems_1_colgroup,
                    stream,
                    extension
            );
        }

        static Choice_1_Alt_2 decode(DecodingInputStream stream, Extension extension) throws IOException {
            return new Choice_1_Alt_2(
                TypedElement.decodeStar(
                        Element_colgroup.getDecodeClosure(),
                        stream,
                        extension,
                        Element_colgroup.class)
            );
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
            Element_colgroup[] elems_1_colgroup = this.elems_1_colgroup;
            for (Element_colgroup elem_1_colgroup : elems_1_colgroup) {
                snapshot.add(elem_1_colgroup);
            }
        }

        /**
         * Returns the value of the member object 'elems_1_colgroup'.
         * @return the value of the member object
         */
        @User
        public Element_colgroup[] getElems_1_colgroup() {
            // Returns the internal array; changes to it change this node.
            return this.elems_1_colgroup;
        }

        /**
         * Returns a member object 'elem_1_colgroup'.
         * @param index  index of the object to return
         * @return element of the member sequence
         */
        @User
        public Element_colgroup getElem_1_colgroup(int index) {
            return this.elems_1_colgroup[index];
        }

        /**
         * Returns the number of member objects 'elem_1_colgroup'.
         * @return number of elements in the member sequence
         */
        public int countElems_1_colgroup() {
            return this.elems_1_colgroup.length;
        }

        /**
         * Invokes a visitor on the elements of this model's member objects 'elem_1_colgroup'.
         * @param visitor the visitor for the node
         */
        @User
        public void visitElems_1_colgroup(Visitor visitor) {
            for (int i = 0; i < this.elems_1_colgroup.length; ++i) {
                visitor.visit(this.elems_1_colgroup[i]);
            }
        }

        /**
         * Sets the value of a member object 'elem_1_colgroup'.
         * @param index  index of the object to set
         * @param elem  new element of the member sequence
         * @return the former element of the member sequence
         */
        @User
        public Element_colgroup setElem_1_colgroup(int index, Element_colgroup elem) {
            // Reads the old element first, so an index out of range throws before the write.
            Element_colgroup result = getElem_1_colgroup(index);
            this.elems_1_colgroup[index] = checkStrict("newElem_1_colgroup", elem);
            return result;
        }

        /**
         * Sets the value of the member object 'elems_1_colgroup'.
         * @param elems_1_colgroup the new value to be set
         * @return the current value of the member object
         */
        @User
        public Element_colgroup[] setElems_1_colgroup(Element_colgroup... elems_1_colgroup) {
            Element_colgroup[] result = this.elems_1_colgroup;
            this.elems_1_colgroup = checkStar("newElems_1_colgroup", (Element_colgroup[]) elems_1_colgroup.clone());
            return result;
        }

        static Choice_1_Alt_2 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            // Casts the result of Choice_1.parse, so it throws ClassCastException if the mapping
            // selected the col alternative.
            return (Choice_1_Alt_2) Choice_1.parse(mapping, extension, listener);
        }

        /**
         * Returns the closure for TDOM-to-content model parsing.
         * @return the closure
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension> getParseClosure() {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension>() {

                    @Override
                    public Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_1_Alt_2.parse(mapping, extension, listener);
                    }

                    @Override
                    public Choice_1_Alt_2 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_1_Alt_2.parse(stream, extension, listener);
                    }
                };
            return parseClosure;
        }

        /**
         * Returns the closure for TCM-to-content model decoding.
         * @return the closure
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension> getDecodeClosure() {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension>() {

                    @Override
                    public Choice_1_Alt_2 newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                        return Choice_1_Alt_2.decode(stream, extension);
                    }
                };
            return decodeClosure;
        }

        /**
         * Mirror of the col alternative: colgroup always matches, and the elements that may follow
         * an empty list match only with endAllowed. col is not accepted, so a col child falls
         * through to Choice_1_Alt_1.
         */
        static boolean lookahead(SAXEventStream stream, Extension extension, boolean endAllowed) {

            if (endAllowed && Element_tfoot.lookahead(stream, extension, false)) {
                return true;
            }
            if (endAllowed && Element_tbody.lookahead(stream, extension, false)) {
                return true;
            }
            if (endAllowed && Element_thead.lookahead(stream, extension, false)) {
                return true;
            }
            if (Element_colgroup.lookahead(stream, extension, false)) {
                return true;
            }
            if (endAllowed && Element_tr.lookahead(stream, extension, false)) {
                return true;
            }
            return false;
        }

        public static Choice_1_Alt_2 parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            // May yield an empty array; this is how an absent column list is represented after
            // Choice_1.parse prefers this alternative.
            Element_colgroup[] elems_1_colgroup = Element_colgroup.parseStar(stream, extension, listener);

            return new Choice_1_Alt_2(elems_1_colgroup);
        }

        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean endAllowed) {

            if (endAllowed && Element_tfoot.lookahead(iterator, false)) {
                return true;
            }
            if (endAllowed && Element_tbody.lookahead(iterator, false)) {
                return true;
            }
            if (endAllowed && Element_thead.lookahead(iterator, false)) {
                return true;
            }
            if (Element_colgroup.lookahead(iterator, false)) {
                return true;
            }
            if (endAllowed && Element_tr.lookahead(iterator, false)) {
                return true;
            }
            return false;
        }

        static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            // An empty result is valid; a table whose first child is tr ends up here with zero
            // colgroups.
            Element_colgroup[] elems_1_colgroup = Element_colgroup.semiparseStar(iterator);

            return new Choice_1_Alt_2(elems_1_colgroup);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }

    }

    /**
     * Representation of the choice content model.
     * <pre>
     * Token:
     *  (
     *      TR+
     *    |
     *      TBODY+
     *    )
     * </pre>
     */
    @User
    public static abstract class Choice_2 extends TypedChoice<Extension> implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        private static TypedContent.ParsingConstructor<? extends Choice_2, Element, Extension> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_2, Extension> decodeClosure;

        public Choice_2(int index) {
            super(index);
            set();
        }

        /**
         * Sets the content of this model object with default values (if available).
         */
        public void set() {
        }

        /**
         * 0 selects the tbody list and 1 the tr list, matching the ALT_INDEX values of
         * Choice_2_Alt_1 and Choice_2_Alt_2.
         */
        static Choice_2 decode(DecodingInputStream stream, Extension extension) throws IOException {
            switch (stream.readInt(0, 1)) {
                case 0:
                    return Choice_2_Alt_1.decode(stream, extension);
                case 1:
                    return Choice_2_Alt_2.decode(stream, extension);
                default:
                    return null;
            }
        }

        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        }

        /**
         * Alternatives are numbered like ALT_INDEX; any other index yields null.
         */
        static Choice_2 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            switch (mapping.getIndex()) {
                case 0:
                    return new Choice_2_Alt_1(mapping.getAlt(), extension, listener);
                case 1:
                    return new Choice_2_Alt_2(mapping.getAlt(), extension, listener);
                default:
                    return null;
            }
        }

        @User
        public final boolean isAlt_1() {
            return this.altIndex == 0;
        }

        @User
        @Opt
        public final Choice_2_Alt_1 toAlt_1() {
            return this.altIndex == 0 ? (Choice_2_Alt_1) this : null;
        }

        @User
        public final boolean isAlt_2() {
            return this.altIndex == 1;
        }

        @User
        @Opt
        public final Choice_2_Alt_2 toAlt_2() {
            return this.altIndex == 1 ? (Choice_2_Alt_2) this : null;
        }

        /**
         * As with Choice_1, a call with no arguments is ambiguous between the two overloads. An
         * empty row list is not allowed by the model anyway.
         */
        @User
        public static Choice_2 alt(Element_tbody... elems_1tbody) {
            return new Choice_2_Alt_1(elems_1tbody);
        }

        @User
        public static Choice_2 alt(Element_tr... elems_1tr) {
            return new Choice_2_Alt_2(elems_1tr);
        }

        /**
         * Returns the closure for TDOM-to-content model parsing.
         * @return the closure
         */
        static TypedContent.ParsingConstructor<? extends Choice_2, Element, Extension> getParseClosure() {
            // Cached after the first call; the closure forwards to the static parse methods.
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_2, Element, Extension>() {

                    @Override
                    public Choice_2 newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_2.parse(mapping, extension, listener);
                    }

                    @Override
                    public Choice_2 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_2.parse(stream, extension, listener);
                    }
                };
            return parseClosure;
        }

        /**
         * Returns the closure for TCM-to-content model decoding.
         * @return the closure
         */
        static TypedContent.DecodingConstructor<? extends Choice_2, Extension> getDecodeClosure() {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2, Extension>() {

                    @Override
                    public Choice_2 newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                        return Choice_2.decode(stream, extension);
                    }
                };
            return decodeClosure;
        }

        /**
         * Loops while a tbody or tr is next, since endAllowed is passed as false.
         */
        static Choice_2[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            ArrayList<Choice_2> list = new ArrayList<Choice_2>();
            while (Choice_2.lookahead(stream, extension, false)) {

                list.add(Choice_2.parse(stream, extension, listener));
            }
            return list.toArray(new Choice_2[list.size()]);
        }

        /**
         * Parses once before looking ahead, so a missing row section throws from parse.
         */
        static Choice_2[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            ArrayList<Choice_2> list = new ArrayList<Choice_2>();
            do {
                list.add(Choice_2.parse(stream, extension, listener));
            } while (Choice_2.lookahead(stream, extension, false));
            return list.toArray(new Choice_2[list.size()]);
        }

        /**
         * Returns null unless a tbody or tr is next.
         */
        static Choice_2 parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            if (Choice_2.lookahead(stream, extension, false)) {
                return Choice_2.parse(stream, extension, listener);
            } else {
                return null;
            }
        }

        /**
         * Only when endAllowed is set does the parent's end tag count as a match. Otherwise a
         * tbody or tr start tag is required.
         */
        static boolean lookahead(SAXEventStream stream, Extension extension, boolean endAllowed) {

            if (endAllowed && stream.lookaheadEndElement()) {
                return true;
            }
            if (Element_tbody.lookahead(stream, extension, false)) {
                return true;
            }
            if (Element_tr.lookahead(stream, extension, false)) {
                return true;
            }
            return false;
        }

        public static Choice_2 parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            // Both row alternatives need at least one child, so endAllowed is false here and an
            // empty row section never matches. tr is tried before tbody; when neither is next, a
            // TDOMException carrying the stream head is thrown.
            if (Choice_2_Alt_2.lookahead(stream, extension, false)) {
                return Choice_2_Alt_2.parse(stream, extension, listener);
            }
            if (Choice_2_Alt_1.lookahead(stream, extension, false)) {
                return Choice_2_Alt_1.parse(stream, extension, listener);
            }
            TDOMException ex = new TDOMException(stream.headToString());

            throw ex;
        }

        static Choice_2[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            ArrayList<Choice_2> list = new ArrayList<Choice_2>();
            while (Choice_2.lookahead(iterator, false)) {
                list.add(Choice_2.semiparse(iterator));
            }
            return list.toArray(new Choice_2[list.size()]);
        }

        static Choice_2[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            ArrayList<Choice_2> list = new ArrayList<Choice_2>();
            do {
                list.add(Choice_2.semiparse(iterator));
            } while (Choice_2.lookahead(iterator, false));
            return list.toArray(new Choice_2[list.size()]);
        }

        @Opt
        static Choice_2 semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            if (Choice_2.lookahead(iterator, false)) {
                return Choice_2.semiparse(iterator);
            } else {
                return null;
            }
        }

        /**
         * With endAllowed set, an exhausted child list counts as a match. Otherwise a tbody or tr
         * must be next.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean endAllowed) {

            if (endAllowed && !iterator.hasNext()) {
                return true;
            }
            if (Element_tbody.lookahead(iterator, false)) {
                return true;
            }
            if (Element_tr.lookahead(iterator, false)) {
                return true;
            }
            return false;
        }

        static Choice_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            // Same rule as the stream parser: at least one tr or tbody must be next, otherwise the
            // exception names the next child or reports the end of the content.
            if (Choice_2_Alt_2.lookahead(iterator, false)) {
                return Choice_2_Alt_2.semiparse(iterator);
            }
            if (Choice_2_Alt_1.lookahead(iterator, false)) {
                return Choice_2_Alt_1.semiparse(iterator);
            }
            TDOMException ex = new TDOMException(iterator.hasNext() ? iterator.lookahead(0).getName().toString() : "(end of content)");

            throw ex;
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }

    }

    /**
     * Representation of a sequence of &lt;tbody/&gt; elements.
     * <pre>
     *  * (tbody)+
     * </pre>
     */
    @User
    public static class Choice_2_Alt_1 extends Choice_2 implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * The tbody list carries tag 0 in the encoded stream.
         */
        public static final int ALT_INDEX = 0;

        Element_tbody[] elems_1_tbody;
        private static final Element_tbody[] ZERO_CONSTRUCTOR_ARG = new Element_tbody[0];

        private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1, Element, Extension> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1, Extension> decodeClosure;

        public Choice_2_Alt_1(Element_tbody... elems_1_tbody) {
            super(ALT_INDEX);
            set(elems_1_tbody);
        }

        /**
         * parsePlus is used because the model repeats tbody with +, so at least one tbody is
         * expected in the mapping.
         */
        Choice_2_Alt_1(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            super(ALT_INDEX);
            int index = 0;
            elems_1_tbody = TypedElement.parsePlus(Element_tbody.getParseClosure(), mapping, extension, listener, Element_tbody.class);
        }

        public Choice_2_Alt_1() {
            this(ZERO_CONSTRUCTOR_ARG);
        }

        /**
         * Sets the members of this model object with new values.
         * @param newElems_1_tbody new element instances for <code>elems_1_tbody</code>
         */
        @User
        public void set(Element_tbody... newElems_1_tbody) {
            // checkPlus rather than checkStar matches the + of the model; the caller's array is
            // cloned before storage.
            this.elems_1_tbody = checkPlus("elems_1_tbody", (Element_tbody[]) newElems_1_tbody.clone());
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
            stream.writeInt(ALT_INDEX, 0, 1);

            // encodePlus pairs with decodePlus in decode below.
            encodePlus(false,
                    this.elems_1_tbody,
                    stream,
                    extension
            );
        }

        static Choice_2_Alt_1 decode(DecodingInputStream stream, Extension extension) throws IOException {
            return new Choice_2_Alt_1(
                TypedElement.decodePlus(
                        Element_tbody.getDecodeClosure(),
                        stream,
                        extension,
                        Element_tbody.class)
            );
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
            Element_tbody[] elems_1_tbody = this.elems_1_tbody;
            for (Element_tbody elem_1_tbody : elems_1_tbody) {
                snapshot.add(elem_1_tbody);
            }
        }

        /**
         * Returns the value of the member object 'elems_1_tbody'.
         * @return the value of the member object
         */
        @User
        public Element_tbody[] getElems_1_tbody() {
            // Returns the internal array; changes to it change this node.
            return this.elems_1_tbody;
        }

        /**
         * Returns a member object 'elem_1_tbody'.
         * @param index  index of the object to return
         * @return element of the member sequence
         */
        @User
        public Element_tbody getElem_1_tbody(int index) {
            return this.elems_1_tbody[index];
        }

        /**
         * Returns the number of member objects 'elem_1_tbody'.
         * @return number of elements in the member sequence
         */
        public int countElems_1_tbody() {
            return this.elems_1_tbody.length;
        }

        /**
         * Invokes a visitor on the elements of this model's member objects 'elem_1_tbody'.
         * @param visitor the visitor for the node
         */
        @User
        public void visitElems_1_tbody(Visitor visitor) {
            for (int i = 0; i < this.elems_1_tbody.length; ++i) {
                visitor.visit(this.elems_1_tbody[i]);
            }
        }

        /**
         * Sets the value of a member object 'elem_1_tbody'.
         * @param index  index of the object to set
         * @param elem  new element of the member sequence
         * @return the former element of the member sequence
         */
        @User
        public Element_tbody setElem_1_tbody(int index, Element_tbody elem) {
            // The old element is read before the new one is stored, so a bad index throws first.
            Element_tbody result = getElem_1_tbody(index);
            this.elems_1_tbody[index] = checkStrict("newElem_1_tbody", elem);
            return result;
        }

        /**
         * Sets the value of the member object 'elems_1_tbody'.
         * @param elems_1_tbody the new value to be set
         * @return the current value of the member object
         */
        @User
        public Element_tbody[] setElems_1_tbody(Element_tbody... elems_1_tbody) {
            Element_tbody[] result = this.elems_1_tbody;
            // The same checkPlus as set; the previous array object is returned uncopied.
            this.elems_1_tbody = checkPlus("newElems_1_tbody", (Element_tbody[]) elems_1_tbody.clone());
            return result;
        }

        static Choice_2_Alt_1 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            return (Choice_2_Alt_1) Choice_2.parse(mapping, extension, listener);
        }

        /**
         * Returns the closure for TDOM-to-content model parsing.
         * @return the closure
         */
        static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1, Element, Extension> getParseClosure() {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_1, Element, Extension>() {

                    @Override
                    public Choice_2_Alt_1 newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_2_Alt_1.parse(mapping, extension, listener);
                    }

                    @Override
                    public Choice_2_Alt_1 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_2_Alt_1.parse(stream, extension, listener);
                    }
                };
            return parseClosure;
        }

        /**
         * Returns the closure for TCM-to-content model decoding.
         * @return the closure
         */
        static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1, Extension> getDecodeClosure() {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_1, Extension>() {

                    @Override
                    public Choice_2_Alt_1 newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                        return Choice_2_Alt_1.decode(stream, extension);
                    }
                };
            return decodeClosure;
        }

        /**
         * Accepts a tbody start tag, or the parent's end tag only when endAllowed is set.
         */
        static boolean lookahead(SAXEventStream stream, Extension extension, boolean endAllowed) {

            if (endAllowed && stream.lookaheadEndElement()) {
                return true;
            }
            if (Element_tbody.lookahead(stream, extension, false)) {
                return true;
            }
            return false;
        }

        public static Choice_2_Alt_1 parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            // Element_tbody.parsePlus requires at least one tbody and reads all consecutive ones.
            Element_tbody[] elems_1_tbody = Element_tbody.parsePlus(stream, extension, listener);

            return new Choice_2_Alt_1(elems_1_tbody);
        }

        /**
         * Same rule as the stream lookahead, with an exhausted list standing in for the end tag.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean endAllowed) {

            if (endAllowed && !iterator.hasNext()) {
                return true;
            }
            if (Element_tbody.lookahead(iterator, false)) {
                return true;
            }
            return false;
        }

        static Choice_2_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            // Reads at least one tbody and then all consecutive ones.
            Element_tbody[] elems_1_tbody = Element_tbody.semiparsePlus(iterator);

            return new Choice_2_Alt_1(elems_1_tbody);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }

    }

    /**
     * Representation of a sequence of &lt;tr/&gt; elements.
     * <pre>
     *  * (tr)+
     * </pre>
     */
    @User
    public static class Choice_2_Alt_2 extends Choice_2 implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * The tr list carries tag 1 in the encoded stream.
         */
        public static final int ALT_INDEX = 1;

        Element_tr[] elems_1_tr;
        private static final Element_tr[] ZERO_CONSTRUCTOR_ARG = new Element_tr[0];

        private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2, Element, Extension> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2, Extension> decodeClosure;

        public Choice_2_Alt_2(Element_tr... elems_1_tr) {
            super(ALT_INDEX);
            set(elems_1_tr);
        }

        /**
         * parsePlus is used because the model repeats tr with +.
         */
        Choice_2_Alt_2(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            super(ALT_INDEX);
            int index = 0;
            elems_1_tr = TypedElement.parsePlus(Element_tr.getParseClosure(), mapping, extension, listener, Element_tr.class);
        }

        public Choice_2_Alt_2() {
            this(ZERO_CONSTRUCTOR_ARG);
        }

        /**
         * Sets the members of this model object with new values.
         * @param newElems_1_tr new element instances for <code>elems_1_tr</code>
         */
        @User
        public void set(Element_tr... newElems_1_tr) {
            // Uses checkPlus for the + repetition; the caller's array is cloned.
            this.elems_1_tr = checkPlus("elems_1_tr", (Element_tr[]) newElems_1_tr.clone());
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
            // The same 0..1 range that Choice_2.decode reads back.
            stream.writeInt(ALT_INDEX, 0, 1);

            encodePlus(false,
                    this.elems_1_tr,
                    stream,
                    extension
            );
        }

        static Choice_2_Alt_2 decode(DecodingInputStream stream, Extension extension) throws IOException {
            return new Choice_2_Alt_2(
                TypedElement.decodePlus(
                        Element_tr.getDecodeClosure(),
                        stream,
                        extension,
                        Element_tr.class)
            );
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
            Element_tr[] elems_1_tr = this.elems_1_tr;
            for (Element_tr elem_1_tr : elems_1_tr) {
                snapshot.add(elem_1_tr);
            }
        }

        /**
         * Returns the value of the member object 'elems_1_tr'.
         * @return the value of the member object
         */
        @User
        public Element_tr[] getElems_1_tr() {
            // Returns the internal array; changes to it change this node.
            return this.elems_1_tr;
        }

        /**
         * Returns a member object 'elem_1_tr'.
         * @param index  index of the object to return
         * @return element of the member sequence
         */
        @User
        public Element_tr getElem_1_tr(int index) {
            return this.elems_1_tr[index];
        }

        /**
         * Returns the number of member objects 'elem_1_tr'.
         * @return number of elements in the member sequence
         */
        public int countElems_1_tr() {
            return this.elems_1_tr.length;
        }

        /**
         * Invokes a visitor on the elements of this model's member objects 'elem_1_tr'.
         * @param visitor the visitor for the node
         */
        @User
        public void visitElems_1_tr(Visitor visitor) {
            for (int i = 0; i < this.elems_1_tr.length; ++i) {
                visitor.visit(this.elems_1_tr[i]);
            }
        }

        /**
         * Sets the value of a member object 'elem_1_tr'.
         * @param index  index of the object to set
         * @param elem  new element of the member sequence
         * @return the former element of the member sequence
         */
        @User
        public Element_tr setElem_1_tr(int index, Element_tr elem) {
            // Reads the old element first, so an out-of-range index throws before anything is
            // stored.
            Element_tr result = getElem_1_tr(index);
            this.elems_1_tr[index] = checkStrict("newElem_1_tr", elem);
            return result;
        }

        /**
         * Sets the value of the member object 'elems_1_tr'.
         * @param elems_1_tr the new value to be set
         * @return the current value of the member object
         */
        @User
        public Element_tr[] setElems_1_tr(Element_tr... elems_1_tr) {
            Element_tr[] result = this.elems_1_tr;
            // The previous array object is returned as is; the new one is cloned and checked with
            // checkPlus.
            this.elems_1_tr = checkPlus("newElems_1_tr", (Element_tr[]) elems_1_tr.clone());
            return result;
        }

        static Choice_2_Alt_2 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            return (Choice_2_Alt_2) Choice_2.parse(mapping, extension, listener);
        }

        /**
         * Returns the closure for TDOM-to-content model parsing.
         * @return the closure
         */
        static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2, Element, Extension> getParseClosure() {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_2, Element, Extension>() {

                    @Override
                    public Choice_2_Alt_2 newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_2_Alt_2.parse(mapping, extension, listener);
                    }

                    @Override
                    public Choice_2_Alt_2 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Choice_2_Alt_2.parse(stream, extension, listener);
                    }
                };
            return parseClosure;
        }

        /**
         * Returns the closure for TCM-to-content model decoding.
         * @return the closure
         */
        static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2, Extension> getDecodeClosure() {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_2, Extension>() {

                    @Override
                    public Choice_2_Alt_2 newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                        return Choice_2_Alt_2.decode(stream, extension);
                    }
                };
            return decodeClosure;
        }

        /**
         * Accepts a tr start tag, or the parent's end tag only when endAllowed is set.
         */
        static boolean lookahead(SAXEventStream stream, Extension extension, boolean endAllowed) {

            if (endAllowed && stream.lookaheadEndElement()) {
                return true;
            }
            if (Element_tr.lookahead(stream, extension, false)) {
                return true;
            }
            return false;
        }

        public static Choice_2_Alt_2 parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

            // Reads one or more consecutive tr elements.
            Element_tr[] elems_1_tr = Element_tr.parsePlus(stream, extension, listener);

            return new Choice_2_Alt_2(elems_1_tr);
        }

        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean endAllowed) {

            if (endAllowed && !iterator.hasNext()) {
                return true;
            }
            if (Element_tr.lookahead(iterator, false)) {
                return true;
            }
            return false;
        }

        static Choice_2_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {

            // Reads at least one tr; rows mixed with tbody stop the run at the first tbody.
            Element_tr[] elems_1_tr = Element_tr.semiparsePlus(iterator);

            return new Choice_2_Alt_2(elems_1_tr);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }

    }

    // Attributes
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
    private Attr_summary attr_summary = Attr_summary.unspecified;
    private Attr_width attr_width = Attr_width.unspecified;
    private Attr_border attr_border = Attr_border.unspecified;
    private Attr_frame attr_frame = Attr_frame.unspecified;
    private Attr_rules attr_rules = Attr_rules.unspecified;
    private Attr_cellspacing attr_cellspacing = Attr_cellspacing.unspecified;
    private Attr_cellpadding attr_cellpadding = Attr_cellpadding.unspecified;

    // Name of this TDOM element class.

    public static final java.lang.String TAG_NAME = "table";

    /**
     * Combined with the empty prefix and the local name into name, which decides which start and
     * end tags count as a table.
     */
    static final java.lang.String namespaceURI = "http://www.w3.org/1999/xhtml";

    static final java.lang.String prefix = "";

    static final java.lang.String localName = "table";

    /**
     * Used by lookahead, matchStartElement and matchEndElement, and placed first in
     * getInterfaceInfo.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Lazily created closures, cached for all tables.
     */
    private static TypedContent.ParsingConstructor<? extends Element_table, Element, Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_table, Extension> decodeClosure;

    /**
     * Creates a new class instance with given values.
     * @param elem_1_caption element instance for <code>elem_1_caption</code>
     * @param choice_1 model object for <code>choice_1</code>
     * @param elem_1_thead element instance for <code>elem_1_thead</code>
     * @param elem_1_tfoot element instance for <code>elem_1_tfoot</code>
     * @param choice_2 model object for <code>choice_2</code>
     */
    public Element_table(
            Element_caption elem_1_caption,
            Choice_1 choice_1,
            Element_thead elem_1_thead,
            Element_tfoot elem_1_tfoot,
            Choice_2 choice_2
    ) {
        // initAttrs() runs before set(...); parse(SAXEventStream) overrides it to install the
        // parsed attributes at this point.
        super(name);
        initAttrs();
        set(
                elem_1_caption,
                choice_1,
                elem_1_thead,
                elem_1_tfoot,
                choice_2);
    }

    /**
     * Constructs a new element instance from an DOM element input.
     * @param src the DOM input
     * @param extension the extension passed to the parsed content
     * @param listener  receives the parsed elements, may be <code>null</code>
     * @throws TDOMException 
     */
    private Element_table(
            org.w3c.dom.Element src,
            Extension extension,
            ParseListener<Element> listener
    ) throws TDOMException {
        super(src);
        // The DOM content is first matched against the content model. mapping.getElem(i++) then
        // hands out the matched parts in model order, so the five reads below must stay in the
        // order of the fields.
        ContentMapping mapping = DTD.dtd.parseContent(src);
        int i = 0;
        elem_1_caption = TypedElement.parseOptional(
                Element_caption.getParseClosure(),
                mapping.getElem(i++),
                extension,
                listener
        );
        // The column list is never optional at this level; even an empty list is represented by
        // one of the two alternatives.
        choice_1 = Choice_1.parse(
                mapping.getElem(i++),
                extension,
                listener
        );
        elem_1_thead = TypedElement.parseOptional(
                Element_thead.getParseClosure(),
                mapping.getElem(i++),
                extension,
                listener
        );
        elem_1_tfoot = TypedElement.parseOptional(
                Element_tfoot.getParseClosure(),
                mapping.getElem(i++),
                extension,
                listener
        );
        choice_2 = Choice_2.parse(
                mapping.getElem(i++),
                extension,
                listener
        );
        // Attributes are read after the content. Any attribute missing from src becomes the shared
        // unspecified instance of its class.
        attr_id = Attr_id.from(src);
        attr_class = Attr_class.from(src);
        attr_style = Attr_style.from(src);
        attr_title = Attr_title.from(src);
        attr_lang = Attr_lang.from(src);
        attr_xml_lang = Attr_xml_lang.from(src);
        attr_dir = Attr_dir.from(src);
        attr_onclick = Attr_onclick.from(src);
        attr_ondblclick = Attr_ondblclick.from(src);
        attr_onmousedown = Attr_onmousedown.from(src);
        attr_onmouseup = Attr_onmouseup.from(src);
        attr_onmouseover = Attr_onmouseover.from(src);
        attr_onmousemove = Attr_onmousemove.from(src);
        attr_onmouseout = Attr_onmouseout.from(src);
        attr_onkeypress = Attr_onkeypress.from(src);
        attr_onkeydown = Attr_onkeydown.from(src);
        attr_onkeyup = Attr_onkeyup.from(src);
        attr_summary = Attr_summary.from(src);
        attr_width = Attr_width.from(src);
        attr_border = Attr_border.from(src);
        attr_frame = Attr_frame.from(src);
        attr_rules = Attr_rules.from(src);
        attr_cellspacing = Attr_cellspacing.from(src);
        attr_cellpadding = Attr_cellpadding.from(src);
    }

    /**
     * Extracts the DOM element from the mapping and delegates to the DOM constructor, so both
     * entry points build the node the same way.
     */
    Element_table(
            ContentMapping mapping,
            Extension extension,
            ParseListener<Element> listener
    ) throws TDOMException {
        this(extractElement(mapping),
                extension,
                listener);
    }

    @SafeVarargs
    public Element_table(Element... elements) throws TDOMException {
        // No attribute list is passed, so all attributes keep their shared unspecified instances.
        this(null, elements);
    }

    /**
     * Creates a new instance by semiparsing a flat sequence of child elements.
     * @param attributes attributes to initialize from, or <code>null</code>
     * @param elements the child elements
     * @throws TDOMException if the elements do not match the content model
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_table(@Opt Attributes attributes, Element... elements) throws TDOMException {
        super(name);
        // A null attribute list leaves every attribute at the shared unspecified instance of its
        // class. Given attributes are applied before the no-argument initAttrs() hook runs, so an
        // override of that hook sees them already in place.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        // Each part is semiparsed in content-model order and consumes only the children that match
        // it. For example, the children caption, colgroup, tr give elem_1_caption, a
        // Choice_1_Alt_2 holding one colgroup, no thead or tfoot, and a Choice_2_Alt_2 holding one
        // tr.
        LookaheadIterator<Element> iterator = new LookaheadIterator<>(elements);
        set(Element_caption.semiparseOptional(iterator),
                Choice_1.semiparse(iterator),
                Element_thead.semiparseOptional(iterator),
                Element_tfoot.semiparseOptional(iterator),
                Choice_2.semiparse(iterator));
        // A child left over after the row section does not fit the model. The exception names the
        // first leftover child, for example a caption that follows the rows.
        if (iterator.hasNext()) {
            TDOMException ex = new TDOMException("expected end, found <" + iterator.next().getName() + ">");
            throw ex;
        }
    }

    /**
     * Sets the members of this model object with new values.
     * @param elem_1_caption the new value to be set
     */
    public void set(
            Element_caption elem_1_caption,
            Choice_1 choice_1,
            Element_thead elem_1_thead,
            Element_tfoot elem_1_tfoot,
            Choice_2 choice_2
    ) {
        // Only the two choices go through checkStrict. Caption, thead and tfoot are optional in
        // the model and are stored as given, including null.
        this.elem_1_caption = elem_1_caption;
        this.choice_1 = checkStrict("choice_1", choice_1);
        this.elem_1_thead = elem_1_thead;
        this.elem_1_tfoot = elem_1_tfoot;
        this.choice_2 = checkStrict("choice_2", choice_2);
    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
        // Attributes are written first in a fixed order, then the content in model order. Caption,
        // thead and tfoot go through encodeOptional because they may be null.
        AttributeEncoder _attrs = new AttributeEncoder(stream);
        _attrs.encode(attr_id, extension);
        _attrs.encode(attr_class, extension);
        _attrs.encode(attr_style, extension);
        _attrs.encode(attr_title, extension);
        _attrs.encode(attr_lang, extension);
        _attrs.encode(attr_xml_lang, extension);
        _attrs.encode(attr_dir, extension);
        _attrs.encode(attr_onclick, extension);
        _attrs.encode(attr_ondblclick, extension);
        _attrs.encode(attr_onmousedown, extension);
        _attrs.encode(attr_onmouseup, extension);
        _attrs.encode(attr_onmouseover, extension);
        _attrs.encode(attr_onmousemove, extension);
        _attrs.encode(attr_onmouseout, extension);
        _attrs.encode(attr_onkeypress, extension);
        _attrs.encode(attr_onkeydown, extension);
        _attrs.encode(attr_onkeyup, extension);
        _attrs.encode(attr_summary, extension);
        _attrs.encode(attr_width, extension);
        _attrs.encode(attr_border, extension);
        _attrs.encode(attr_frame, extension);
        _attrs.encode(attr_rules, extension);
        _attrs.encode(attr_cellspacing, extension);
        _attrs.encode(attr_cellpadding, extension);
        this.encodeOptional(false,
                elem_1_caption,
                stream,
                extension);
        // choice_1 and choice_2 are dereferenced without a null check, so set must have given both
        // a value before encoding.
        this.choice_1.encode(false, stream, extension);
        this.encodeOptional(false,
                elem_1_thead,
                stream,
                extension);
        this.encodeOptional(false,
                elem_1_tfoot,
                stream,
                extension);
        this.choice_2.encode(false, stream, extension);
    }

    /**
     * The content parts are read in the same order encode writes them: caption, choice_1, thead,
     * tfoot, choice_2. Reordering one side without the other misreads the stream.
     */
    static Element_table decode(DecodingInputStream stream, Extension extension) throws IOException {

        final Attributes attrs = new AttributeDecoder(stream).decode(24);
        return new Element_table(
                (Element_caption) decodeOptional(
                        Element_caption.getDecodeClosure(),
                        stream,
                        extension
                ),
                Choice_1.decode(stream, extension),
                (Element_thead) decodeOptional(
                        Element_thead.getDecodeClosure(),
                        stream,
                        extension
                ),
                (Element_tfoot) decodeOptional(
                        Element_tfoot.getDecodeClosure(),
                        stream,
                        extension
                ),
                Choice_2.decode(stream, extension)
        ) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Snapshot order follows document order. Absent optional children are skipped, and each
        // choice appends its own child elements.
        if (this.elem_1_caption != null) {
            snapshot.add(this.elem_1_caption);
        }
        this.choice_1.__dumpElementSnapshot(snapshot);
        if (this.elem_1_thead != null) {
            snapshot.add(this.elem_1_thead);
        }
        if (this.elem_1_tfoot != null) {
            snapshot.add(this.elem_1_tfoot);
        }
        this.choice_2.__dumpElementSnapshot(snapshot);
    }

    /**
     * final, so subclasses such as the anonymous one in parse always report TAG_INDEX, which
     * semiparse lookahead depends on.
     */
    @Override
    final public int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Returns whether an instance for a member object 'elem_1_caption' is available.
     * @return true, if and only A element instance is available
     */
    @User
    public boolean hasElem_1_caption() {
        return this.elem_1_caption != null;
    }

    /**
     * Returns the value of the member object 'elem_1_caption'.
     * @return the value of the member object, or <code>null</code>
     * if an instance is not available
     */
    @User
    @Opt
    public Element_caption getElem_1_caption() {
        return this.elem_1_caption;
    }

    /**
     * Puts an instance for the member object 'elem_1_caption'.
     * @param elem_1_caption the new value to be set, of <code>null</code>
     * if an instance is not to be available
     * @return the previous instance, if available, or <code>null</code>
     */
    @User
    public Element_caption setElem_1_caption(@Opt Element_caption elem_1_caption) {
        // The previous caption is read first and returned; null means there was none.
        Element_caption result = getElem_1_caption();
        this.elem_1_caption = checkStrict("newElem_1_caption", elem_1_caption);
        return result;
    }

    /**
     * Returns the value of the member object 'choice_1'.
     * @return the value of the member object
     */
    @User
    public Choice_1 getChoice_1() {
        return this.choice_1;
    }

    /**
     * Sets the value of the member object 'choice_1'.
     * @param choice_1 the new value to be set
     * @return the current value of the member object
     */
    @User
    public Choice_1 setChoice_1(Choice_1 choice_1) {
        // The previous choice is returned; the new one goes through checkStrict because the model
        // requires a column list.
        Choice_1 result = getChoice_1();
        this.choice_1 = checkStrict("newChoice_1", choice_1);
        return result;
    }

    /**
     * Returns whether an instance for a member object 'elem_1_thead' is available.
     * @return true, if and only A element instance is available
     */
    @User
    public boolean hasElem_1_thead() {
        return this.elem_1_thead != null;
    }

    /**
     * Returns the value of the member object 'elem_1_thead'.
     * @return the value of the member object, or <code>null</code>
     * if an instance is not available
     */
    @User
    @Opt
    public Element_thead getElem_1_thead() {
        return this.elem_1_thead;
    }

    /**
     * Puts an instance for the member object 'elem_1_thead'.
     * @param elem_1_thead the new value to be set, of <code>null</code>
     * if an instance is not to be available
     * @return the previous instance, if available, or <code>null</code>
     */
    @User
    public Element_thead setElem_1_thead(@Opt Element_thead elem_1_thead) {
        Element_thead result = getElem_1_thead();
        this.elem_1_thead = checkStrict("newElem_1_thead", elem_1_thead);
        return result;
    }

    /**
     * Returns whether an instance for a member object 'elem_1_tfoot' is available.
     * @return true, if and only A element instance is available
     */
    @User
    public boolean hasElem_1_tfoot() {
        return this.elem_1_tfoot != null;
    }

    /**
     * Returns the value of the member object 'elem_1_tfoot'.
     * @return the value of the member object, or <code>null</code>
     * if an instance is not available
     */
    @User
    @Opt
    public Element_tfoot getElem_1_tfoot() {
        return this.elem_1_tfoot;
    }

    /**
     * Puts an instance for the member object 'elem_1_tfoot'.
     * @param elem_1_tfoot the new value to be set, of <code>null</code>
     * if an instance is not to be available
     * @return the previous instance, if available, or <code>null</code>
     */
    @User
    public Element_tfoot setElem_1_tfoot(@Opt Element_tfoot elem_1_tfoot) {
        Element_tfoot result = getElem_1_tfoot();
        this.elem_1_tfoot = checkStrict("newElem_1_tfoot", elem_1_tfoot);
        return result;
    }

    /**
     * Returns the value of the member object 'choice_2'.
     * @return the value of the member object
     */
    @User
    public Choice_2 getChoice_2() {
        return this.choice_2;
    }

    /**
     * Sets the value of the member object 'choice_2'.
     * @param choice_2 the new value to be set
     * @return the current value of the member object
     */
    @User
    public Choice_2 setChoice_2(Choice_2 choice_2) {
        // The previous row section is returned; the new one is checked because the model requires
        // at least one row group.
        Choice_2 result = getChoice_2();
        this.choice_2 = checkStrict("newChoice_2", choice_2);
        return result;
    }

    /**
     * Returns the member object that represates the attribute 'id'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_id getAttr_id() {
        // Fields start out as the shared unspecified instance. The first call swaps in a fresh
        // instance, so setting a value never changes the shared object; the identity test with ==
        // is what detects that object.
        if (this.attr_id == Attr_id.unspecified) {
            this.attr_id = new Attr_id();
        }
        return this.attr_id;
    }

    /**
     * Returns the member object that represates the attribute 'id'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_id.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_id readAttr_id() {
        // Returns the stored object without allocating. When no id was given, this is
        // Attr_id.unspecified itself, which every table without an id shares, so it must not be
        // modified.
        return this.attr_id;
    }

    /**
     * Returns the member object that represates the attribute 'class'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_class getAttr_class() {
        if (this.attr_class == Attr_class.unspecified) {
            this.attr_class = new Attr_class();
        }
        return this.attr_class;
    }

    /**
     * Returns the member object that represates the attribute 'class'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_class.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_class readAttr_class() {
        return this.attr_class;
    }

    /**
     * Returns the member object that represates the attribute 'style'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_style getAttr_style() {
        if (this.attr_style == Attr_style.unspecified) {
            this.attr_style = new Attr_style();
        }
        return this.attr_style;
    }

    /**
     * Returns the member object that represates the attribute 'style'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_style.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_style readAttr_style() {
        return this.attr_style;
    }

    /**
     * Returns the member object that represates the attribute 'title'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_title getAttr_title() {
        if (this.attr_title == Attr_title.unspecified) {
            this.attr_title = new Attr_title();
        }
        return this.attr_title;
    }

    /**
     * Returns the member object that represates the attribute 'title'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_title.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_title readAttr_title() {
        return this.attr_title;
    }

    /**
     * Returns the member object that represates the attribute 'lang'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_lang getAttr_lang() {
        if (this.attr_lang == Attr_lang.unspecified) {
            this.attr_lang = new Attr_lang();
        }
        return this.attr_lang;
    }

    /**
     * Returns the member object that represates the attribute 'lang'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_lang.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_lang readAttr_lang() {
        return this.attr_lang;
    }

    /**
     * Returns the member object that represates the attribute 'xml:lang'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_xml_lang getAttr_xml_lang() {
        if (this.attr_xml_lang == Attr_xml_lang.unspecified) {
            this.attr_xml_lang = new Attr_xml_lang();
        }
        return this.attr_xml_lang;
    }

    /**
     * Returns the member object that represates the attribute 'xml:lang'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_xml_lang.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_xml_lang readAttr_xml_lang() {
        return this.attr_xml_lang;
    }

    /**
     * Returns the member object that represates the attribute 'dir'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_dir getAttr_dir() {
        if (this.attr_dir == Attr_dir.unspecified) {
            this.attr_dir = new Attr_dir();
        }
        return this.attr_dir;
    }

    /**
     * Returns the member object that represates the attribute 'dir'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_dir.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_dir readAttr_dir() {
        return this.attr_dir;
    }

    /**
     * Returns the member object that represates the attribute 'onclick'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onclick getAttr_onclick() {
        if (this.attr_onclick == Attr_onclick.unspecified) {
            this.attr_onclick = new Attr_onclick();
        }
        return this.attr_onclick;
    }

    /**
     * Returns the member object that represates the attribute 'onclick'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onclick.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onclick readAttr_onclick() {
        return this.attr_onclick;
    }

    /**
     * Returns the member object that represates the attribute 'ondblclick'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_ondblclick getAttr_ondblclick() {
        if (this.attr_ondblclick == Attr_ondblclick.unspecified) {
            this.attr_ondblclick = new Attr_ondblclick();
        }
        return this.attr_ondblclick;
    }

    /**
     * Returns the member object that represates the attribute 'ondblclick'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_ondblclick.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_ondblclick readAttr_ondblclick() {
        return this.attr_ondblclick;
    }

    /**
     * Returns the member object that represates the attribute 'onmousedown'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onmousedown getAttr_onmousedown() {
        if (this.attr_onmousedown == Attr_onmousedown.unspecified) {
            this.attr_onmousedown = new Attr_onmousedown();
        }
        return this.attr_onmousedown;
    }

    /**
     * Returns the member object that represates the attribute 'onmousedown'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onmousedown.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onmousedown readAttr_onmousedown() {
        return this.attr_onmousedown;
    }

    /**
     * Returns the member object that represates the attribute 'onmouseup'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onmouseup getAttr_onmouseup() {
        if (this.attr_onmouseup == Attr_onmouseup.unspecified) {
            this.attr_onmouseup = new Attr_onmouseup();
        }
        return this.attr_onmouseup;
    }

    /**
     * Returns the member object that represates the attribute 'onmouseup'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onmouseup.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onmouseup readAttr_onmouseup() {
        return this.attr_onmouseup;
    }

    /**
     * Returns the member object that represates the attribute 'onmouseover'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onmouseover getAttr_onmouseover() {
        if (this.attr_onmouseover == Attr_onmouseover.unspecified) {
            this.attr_onmouseover = new Attr_onmouseover();
        }
        return this.attr_onmouseover;
    }

    /**
     * Returns the member object that represates the attribute 'onmouseover'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onmouseover.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onmouseover readAttr_onmouseover() {
        return this.attr_onmouseover;
    }

    /**
     * Returns the member object that represates the attribute 'onmousemove'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onmousemove getAttr_onmousemove() {
        if (this.attr_onmousemove == Attr_onmousemove.unspecified) {
            this.attr_onmousemove = new Attr_onmousemove();
        }
        return this.attr_onmousemove;
    }

    /**
     * Returns the member object that represates the attribute 'onmousemove'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onmousemove.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onmousemove readAttr_onmousemove() {
        return this.attr_onmousemove;
    }

    /**
     * Returns the member object that represates the attribute 'onmouseout'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onmouseout getAttr_onmouseout() {
        if (this.attr_onmouseout == Attr_onmouseout.unspecified) {
            this.attr_onmouseout = new Attr_onmouseout();
        }
        return this.attr_onmouseout;
    }

    /**
     * Returns the member object that represates the attribute 'onmouseout'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onmouseout.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onmouseout readAttr_onmouseout() {
        return this.attr_onmouseout;
    }

    /**
     * Returns the member object that represates the attribute 'onkeypress'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onkeypress getAttr_onkeypress() {
        if (this.attr_onkeypress == Attr_onkeypress.unspecified) {
            this.attr_onkeypress = new Attr_onkeypress();
        }
        return this.attr_onkeypress;
    }

    /**
     * Returns the member object that represates the attribute 'onkeypress'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onkeypress.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onkeypress readAttr_onkeypress() {
        return this.attr_onkeypress;
    }

    /**
     * Returns the member object that represates the attribute 'onkeydown'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onkeydown getAttr_onkeydown() {
        if (this.attr_onkeydown == Attr_onkeydown.unspecified) {
            this.attr_onkeydown = new Attr_onkeydown();
        }
        return this.attr_onkeydown;
    }

    /**
     * Returns the member object that represates the attribute 'onkeydown'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onkeydown.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onkeydown readAttr_onkeydown() {
        return this.attr_onkeydown;
    }

    /**
     * Returns the member object that represates the attribute 'onkeyup'.
     * @return the member object (attribute)
     */
    @Override
    @User
    final public Attr_onkeyup getAttr_onkeyup() {
        if (this.attr_onkeyup == Attr_onkeyup.unspecified) {
            this.attr_onkeyup = new Attr_onkeyup();
        }
        return this.attr_onkeyup;
    }

    /**
     * Returns the member object that represates the attribute 'onkeyup'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_onkeyup.unspecified</code>
     * if an instance is not availabel.
     */
    @Override
    @User
    final public Attr_onkeyup readAttr_onkeyup() {
        return this.attr_onkeyup;
    }

    /**
     * Returns the member object that represates the attribute 'summary'.
     * @return the member object (attribute)
     */
    @User
    final public Attr_summary getAttr_summary() {
        if (this.attr_summary == Attr_summary.unspecified) {
            this.attr_summary = new Attr_summary();
        }
        return this.attr_summary;
    }

    /**
     * Returns the member object that represates the attribute 'summary'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_summary.unspecified</code>
     * if an instance is not availabel.
     */
    @User
    final public Attr_summary readAttr_summary() {
        return this.attr_summary;
    }

    /**
     * Returns the member object that represates the attribute 'width'.
     * @return the member object (attribute)
     */
    @User
    final public Attr_width getAttr_width() {
        if (this.attr_width == Attr_width.unspecified) {
            this.attr_width = new Attr_width();
        }
        return this.attr_width;
    }

    /**
     * Returns the member object that represates the attribute 'width'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_width.unspecified</code>
     * if an instance is not availabel.
     */
    @User
    final public Attr_width readAttr_width() {
        return this.attr_width;
    }

    /**
     * Returns the member object that represates the attribute 'border'.
     * @return the member object (attribute)
     */
    @User
    final public Attr_border getAttr_border() {
        if (this.attr_border == Attr_border.unspecified) {
            this.attr_border = new Attr_border();
        }
        return this.attr_border;
    }

    /**
     * Returns the member object that represates the attribute 'border'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_border.unspecified</code>
     * if an instance is not availabel.
     */
    @User
    final public Attr_border readAttr_border() {
        return this.attr_border;
    }

    /**
     * Returns the member object that represates the attribute 'frame'.
     * @return the member object (attribute)
     */
    @User
    final public Attr_frame getAttr_frame() {
        if (this.attr_frame == Attr_frame.unspecified) {
            this.attr_frame = new Attr_frame();
        }
        return this.attr_frame;
    }

    /**
     * Returns the member object that represates the attribute 'frame'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_frame.unspecified</code>
     * if an instance is not availabel.
     */
    @User
    final public Attr_frame readAttr_frame() {
        return this.attr_frame;
    }

    /**
     * Returns the member object that represates the attribute 'rules'.
     * @return the member object (attribute)
     */
    @User
    final public Attr_rules getAttr_rules() {
        if (this.attr_rules == Attr_rules.unspecified) {
            this.attr_rules = new Attr_rules();
        }
        return this.attr_rules;
    }

    /**
     * Returns the member object that represates the attribute 'rules'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_rules.unspecified</code>
     * if an instance is not availabel.
     */
    @User
    final public Attr_rules readAttr_rules() {
        return this.attr_rules;
    }

    /**
     * Returns the member object that represates the attribute 'cellspacing'.
     * @return the member object (attribute)
     */
    @User
    final public Attr_cellspacing getAttr_cellspacing() {
        if (this.attr_cellspacing == Attr_cellspacing.unspecified) {
            this.attr_cellspacing = new Attr_cellspacing();
        }
        return this.attr_cellspacing;
    }

    /**
     * Returns the member object that represates the attribute 'cellspacing'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_cellspacing.unspecified</code>
     * if an instance is not availabel.
     */
    @User
    final public Attr_cellspacing readAttr_cellspacing() {
        return this.attr_cellspacing;
    }

    /**
     * Returns the member object that represates the attribute 'cellpadding'.
     * @return the member object (attribute)
     */
    @User
    final public Attr_cellpadding getAttr_cellpadding() {
        if (this.attr_cellpadding == Attr_cellpadding.unspecified) {
            this.attr_cellpadding = new Attr_cellpadding();
        }
        return this.attr_cellpadding;
    }

    /**
     * Returns the member object that represates the attribute 'cellpadding'
     * without creating a default instance.
     * @return the member object (attribute), for returns <code>Attr_cellpadding.unspecified</code>
     * if an instance is not availabel.
     */
    @User
    final public Attr_cellpadding readAttr_cellpadding() {
        return this.attr_cellpadding;
    }

    /**
     * The array covers the same 24 attributes, in the same order, as the fields, initAttrs, the
     * DOM constructor and encode. An attribute added to this class has to be added in each of
     * those places.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[]{
            this.attr_id,
            this.attr_class,
            this.attr_style,
            this.attr_title,
            this.attr_lang,
            this.attr_xml_lang,
            this.attr_dir,
            this.attr_onclick,
            this.attr_ondblclick,
            this.attr_onmousedown,
            this.attr_onmouseup,
            this.attr_onmouseover,
            this.attr_onmousemove,
            this.attr_onmouseout,
            this.attr_onkeypress,
            this.attr_onkeydown,
            this.attr_onkeyup,
            this.attr_summary,
            this.attr_width,
            this.attr_border,
            this.attr_frame,
            this.attr_rules,
            this.attr_cellspacing,
            this.attr_cellpadding
        };
    }

    /**
     * Recursively parses from a <code>org.w3c.dom.Element</code> object.
     * @param src the input <code>org.w3c.dom.Element</code> object
     * @param extension the extension passed to the parsed content
     * @param listener  receives the parsed elements, may be <code>null</code>
     * @return the resulting object parsed from the DOM input.
     * @throws TDOMException
     */
    static Element_table parse(
            org.w3c.dom.Element src,
            Extension extension,
            ParseListener<Element> listener
    ) throws TDOMException {
        return new Element_table(
                src,
                extension,
                listener
        );
    }

    static Element_table parse(
            ContentMapping mapping,
            Extension extension,
            ParseListener<Element> listener
    ) throws TDOMException {
        return new Element_table(
                mapping,
                extension,
                listener
        );
    }

    @Override
    @User
    public java.lang.String getId() {
        // getAttr_id is used rather than readAttr_id, so asking a table without an id for getId()
        // allocates an Attr_id instance on this node.
        return getAttr_id().getValue();
    }

    @Override
    @User
    public IdAttribute getIdAttribute() {
        // Like getId, this allocates a fresh Attr_id when the field still holds the shared
        // unspecified instance.
        return getAttr_id();
    }

    /**
     * Returns the closure for TDOM-to-content model parsing.
     * @return the closure
     */
    static TypedContent.ParsingConstructor<? extends Element_table, Element, Extension> getParseClosure() {
        // Cached after the first call; the closure forwards to the static parse methods.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_table, Element, Extension>() {

                @Override
                public Element_table newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_table.parse(mapping, extension, listener);
                }

                @Override
                public Element_table newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_table.parse(stream, extension, listener);
                }
            };
        return parseClosure;
    }

    /**
     * Returns the closure for TCM-to-content model decoding.
     * @return the closure
     */
    static TypedContent.DecodingConstructor<? extends Element_table, Extension> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_table, Extension>() {

                @Override
                public Element_table newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                    return Element_table.decode(stream, extension);
                }
            };
        return decodeClosure;
    }

    /**
     * Initializes the attributes from the given SAX attributes.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) {
        // Each from call falls back to the shared unspecified instance when the attribute is
        // missing, so earlier values on this node are always replaced.
        this.attr_id = Attr_id.from(attrs);
        this.attr_class = Attr_class.from(attrs);
        this.attr_style = Attr_style.from(attrs);
        this.attr_title = Attr_title.from(attrs);
        this.attr_lang = Attr_lang.from(attrs);
        this.attr_xml_lang = Attr_xml_lang.from(attrs);
        this.attr_dir = Attr_dir.from(attrs);
        this.attr_onclick = Attr_onclick.from(attrs);
        this.attr_ondblclick = Attr_ondblclick.from(attrs);
        this.attr_onmousedown = Attr_onmousedown.from(attrs);
        this.attr_onmouseup = Attr_onmouseup.from(attrs);
        this.attr_onmouseover = Attr_onmouseover.from(attrs);
        this.attr_onmousemove = Attr_onmousemove.from(attrs);
        this.attr_onmouseout = Attr_onmouseout.from(attrs);
        this.attr_onkeypress = Attr_onkeypress.from(attrs);
        this.attr_onkeydown = Attr_onkeydown.from(attrs);
        this.attr_onkeyup = Attr_onkeyup.from(attrs);
        this.attr_summary = Attr_summary.from(attrs);
        this.attr_width = Attr_width.from(attrs);
        this.attr_border = Attr_border.from(attrs);
        this.attr_frame = Attr_frame.from(attrs);
        this.attr_rules = Attr_rules.from(attrs);
        this.attr_cellspacing = Attr_cellspacing.from(attrs);
        this.attr_cellpadding = Attr_cellpadding.from(attrs);
    }

    /**
     * Returns an empty array when no table start tag is next.
     */
    static Element_table[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

        ArrayList<Element_table> list = new ArrayList<Element_table>();
        while (Element_table.lookahead(stream, extension, false)) {

            list.add(Element_table.parse(stream, extension, listener));
        }
        return list.toArray(new Element_table[list.size()]);
    }

    /**
     * Parses once before the first lookahead, so a missing first table surfaces as the exception
     * from parse rather than as an empty array.
     */
    static Element_table[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

        ArrayList<Element_table> list = new ArrayList<Element_table>();
        do {
            list.add(Element_table.parse(stream, extension, listener));
        } while (Element_table.lookahead(stream, extension, false));
        return list.toArray(new Element_table[list.size()]);
    }

    /**
     * Returns null when the next event is not a table start tag.
     */
    static Element_table parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

        if (Element_table.lookahead(stream, extension, false)) {
            return Element_table.parse(stream, extension, listener);
        } else {
            return null;
        }
    }

    /**
     * endAllowed is not consulted; only a table start tag at the head of the stream counts as a
     * match.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean endAllowed) {

        // The check uses the namespaced name, so a table start tag outside the XHTML namespace
        // does not match.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_table parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {

        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag is matched. The range given to setLocation therefore runs from the
        // table's start tag to its end tag.
        Location start = stream.getLocation();
        // matchStartElement consumes the table start tag and returns its attributes. They are kept
        // in a final local so the anonymous subclass below can read them.
        final Attributes attrs = matchStartElement(stream, name);

        // Children are read strictly in model order: optional caption, column list, optional
        // thead, optional tfoot, then the row section. Changing this order changes which documents
        // are accepted.
        Element_caption elem_1_caption = Element_caption.parseOptional(stream, extension, listener);

        Choice_1 choice_1 = Choice_1.parse(stream, extension, listener);

        Element_thead elem_1_thead = Element_thead.parseOptional(stream, extension, listener);

        Element_tfoot elem_1_tfoot = Element_tfoot.parseOptional(stream, extension, listener);

        // Choice_2.parse throws when neither a tr nor a tbody follows, so a table without rows
        // never reaches matchEndElement.
        Choice_2 choice_2 = Choice_2.parse(stream, extension, listener);

        Location end = stream.getLocation();
        matchEndElement(stream, name);

        Element_table result = new Element_table(
                elem_1_caption,
                choice_1,
                elem_1_thead,
                elem_1_tfoot,
                choice_2
        ) {

            // The constructor calls initAttrs() before set(...). This override therefore installs
            // the attributes captured from the start tag while the table is being constructed,
            // before its content is assigned.
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The location is set only after construction, so the initAttrs() override runs without
        // it.
        result.setLocation(start, end);
        // The listener may be null. When present, it receives the finished table after its
        // location has been set.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    /**
     * Collects consecutive table children and stops at the first child with a different tag index;
     * an empty array is possible.
     */
    static Element_table[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException {

        ArrayList<Element_table> list = new ArrayList<Element_table>();
        while (Element_table.lookahead(iterator, false)) {
            list.add(Element_table.semiparse(iterator));
        }
        return list.toArray(new Element_table[list.size()]);
    }

    /**
     * Semiparses once before looking ahead, so an empty list or a non-table first child throws
     * instead of returning an empty array.
     */
    static Element_table[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException {

        ArrayList<Element_table> list = new ArrayList<Element_table>();
        do {
            list.add(Element_table.semiparse(iterator));
        } while (Element_table.lookahead(iterator, false));
        return list.toArray(new Element_table[list.size()]);
    }

    /**
     * Returns null when the next child is not a table or the list is exhausted.
     */
    @Opt
    static Element_table semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException {

        if (Element_table.lookahead(iterator, false)) {
            return Element_table.semiparse(iterator);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean endAllowed) {

        // Matching is by tag index, not by name, so a child counts as a table only when its class
        // reports TAG_INDEX. endAllowed is ignored.
        if (iterator.hasNext()
                && iterator.lookahead(0).getTagIndex() == Element_table.TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Consumes the next child only when it is a table. Otherwise it throws without advancing,
     * naming either the element found or the end of the list.
     */
    static Element_table semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {

        if (iterator.hasNext()) {
            Element node = iterator.lookahead(0);
            if (node.getTagIndex() == Element_table.TAG_INDEX) {
                return (Element_table) iterator.next();
            }
        } else {
            TDOMException ex = new TDOMException("expected <" + Element_table.name + ">, found end");
            throw ex;
        }
        TDOMException ex = new TDOMException("expected <" + Element_table.name + ">, found <" + iterator.lookahead(0).getName() + ">");
        throw ex;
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
     * All table attributes are #IMPLIED, so there is nothing to check and the element itself is
     * returned for chaining.
     */
    public final Element_table checkRequiredAttrs() {
        return this;
    }

    /**
     * Returns the element info.
     * @return a <code>ElementInfo</code> instance
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Lists only the seven attributes declared in this class; the common attributes are not
        // passed here.
        return new TypedDTD.ElementInfo(name,
                Element_table.class,
                Attr_summary.getInterfaceInfo(),
                Attr_width.getInterfaceInfo(),
                Attr_border.getInterfaceInfo(),
                Attr_frame.getInterfaceInfo(),
                Attr_rules.getInterfaceInfo(),
                Attr_cellspacing.getInterfaceInfo(),
                Attr_cellpadding.getInterfaceInfo());
    }
}
