/*
 * Models the XSLT xsl:message element as a typed tree node with two optional attributes, terminate
 * and xml:space, and a mixed list of text and 19 kinds of XSLT instruction elements. Instances are
 * built from Content values, a DOM element, a SAX event stream, already-built child nodes, or an
 * encoded stream, and each path fills the same content list and attribute fields. A lazily created
 * ContentFactory maps child element names to alternative indices and returns, by index, the parse
 * and decode closures of each child type. For that reason the Content index constants, the two
 * closure lists and the name mapping must all share one order. Visitor and matcher calls dispatch
 * to the overload for the concrete type.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The element itself is identified through BaseMatcher, while its attributes and Content entries
 * use Matcher; visitors use the same Visitor type for all three.
 */
@User
public class Element_xsl_message extends Element implements
        TypedElement.MixedContentContainer,
        Visitable<Visitor>,
        Matchable<BaseMatcher> {

    // ---------> Attributes Declarations <---------

    @User
    public static class Attr_terminate extends CDataAttribute
            implements
                Visitable<Visitor>,
                Matchable<Matcher>,
                ImpliedAttribute {

        /**
         * Attr_terminate holds the optional terminate attribute as character data. Its key has an
         * empty namespace URI and an empty prefix, so find looks for a plain unqualified terminate
         * attribute on the DOM element or in the SAX attributes.
         */
        @User
        public static final NamespaceName namespaceName =
                new NamespaceName("", "", "terminate");

        /**
         * No default is declared: getDefaultValue hands back this null.
         */
        static final java.lang.String defaultValue = null;

        /**
         * Shared marker meaning "attribute absent". Both from methods return it instead of
         * allocating, and the element compares its field against it by identity.
         */
        public static final Attr_terminate unspecified = new Attr_terminate();

        static {
            // The marker is set up once during class initialization, before any from call can hand
            // the instance out.
            unspecified.makeUnspecified();
        }

        /**
         * Package-private no-argument form, used by getAttr_terminate to replace the shared marker
         * with an instance owned by one element.
         */
        Attr_terminate() {
            super();
        }

        public Attr_terminate(@Opt String initialValue) {
            super(safeValues, initialValue);
        }

        @Override
        public void host(Visitor visitor) {
            // Double dispatch: the call resolves to the Visitor overload for Attr_terminate.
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
        public void setValue(@Opt String newValue) {
            // Every later assignment passes through the same safeValues that the constructor used,
            // so new values are handled by the same rules as the initial one.
            setValue(newValue, safeValues);
        }

        /**
         * Empty because the attribute is optional, as isOptional reports, so its absence is never
         * an error.
         */
        @Override
        public void checkRequired() {
            /* void */
        }

        @User
        public static Attr_terminate from(org.w3c.dom.Element src) {
            // A missing attribute yields the shared unspecified instance, not null. For example,
            // terminate="yes" gives a new instance holding yes, while an element without the
            // attribute gives the marker.
            String value = find(src, namespaceName);
            return (value != null) ? new Attr_terminate(value) : unspecified;
        }

        @User
        public static Attr_terminate from(org.xml.sax.Attributes ats) {
            // Same lookup over SAX attributes. initAttrs(Attributes) relies on it during SAX
            // parsing and semiparsing.
            String value = find(ats, namespaceName);
            return (value != null) ? new Attr_terminate(value) : unspecified;
        }

        /**
         * Being optional means checkRequiredAttrs on the element has nothing to verify for
         * terminate.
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
        public final java.lang.String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Pairs the attribute's qualified name with its class for the element's getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName,
                                              Attr_terminate.class);
        }

    }

    @User
    public static class Attr_xml_space extends CDataAttribute
            implements
                Visitable<Visitor>,
                Matchable<Matcher>,
                ImpliedAttribute {

        /**
         * Unlike terminate, this key carries the fixed XML namespace and the xml prefix, so it
         * matches xml:space and not an unqualified space attribute.
         */
        @User
        public static final NamespaceName namespaceName =
                new NamespaceName("http://www.w3.org/XML/1998/namespace",
                                  "xml",
                                  "space");

        static final java.lang.String defaultValue = null;

        /**
         * Shared absent-marker, handled exactly as Attr_terminate.unspecified: returned by from
         * and replaced by getAttr_xml_space before a caller receives it for changes.
         */
        public static final Attr_xml_space unspecified = new Attr_xml_space();

        static {
            unspecified.makeUnspecified();
        }

        /**
         * Used only to give an element its own instance in place of the shared marker.
         */
        Attr_xml_space() {
            super();
        }

        public Attr_xml_space(@Opt String initialValue) {
            super(safeValues, initialValue);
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
        public void setValue(@Opt String newValue) {
            // Assignments after construction reuse the constructor's safeValues.
            setValue(newValue, safeValues);
        }

        @Override
        public void checkRequired() {
            /* void */
        }

        @User
        public static Attr_xml_space from(org.w3c.dom.Element src) {
            String value = find(src, namespaceName);
            // Absent xml:space gives the marker, present gives a new instance with the attribute
            // text.
            return (value != null) ? new Attr_xml_space(value) : unspecified;
        }

        @User
        public static Attr_xml_space from(org.xml.sax.Attributes ats) {
            String value = find(ats, namespaceName);
            return (value != null) ? new Attr_xml_space(value) : unspecified;
        }

        /**
         * Optional with no fixed value and no default, the same as terminate.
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
        public final java.lang.String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName,
                                              Attr_xml_space.class);
        }

    }

    // ---------> Content Alternatives Declarations <---------

    public static class Content extends TypedElement.MixedContent<Element, Extension>
            implements
                Visitable<Visitor>,
                Matchable<Matcher> {

        // Alternatives

        public static final int ALT_Element_xsl_message = 0;
        /**
         * Indices 0 to 18 are positions. ContentFactory keeps its closures in lists of this same
         * order and looks them up directly by index, so reordering the constants without
         * reordering both lists would build the wrong child type. host and identify treat index -1
         * as text.
         */
        public static final int ALT_Element_xsl_result_node_sequence = 1;
        public static final int ALT_Element_xsl_processing_instruction = 2;
        public static final int ALT_Element_xsl_element = 3;
        public static final int ALT_Element_xsl_variable = 4;
        public static final int ALT_Element_xsl_if = 5;
        public static final int ALT_Element_xsl_call_template = 6;
        public static final int ALT_Element_xsl_value_of = 7;
        public static final int ALT_Element_xsl_comment = 8;
        public static final int ALT_Element_xsl_attribute = 9;
        public static final int ALT_Element_xsl_copy_of = 10;
        public static final int ALT_Element_xsl_choose = 11;
        public static final int ALT_Element_xsl_for_each = 12;
        public static final int ALT_Element_xsl_fallback = 13;
        public static final int ALT_Element_xsl_text = 14;
        public static final int ALT_Element_xsl_copy = 15;
        public static final int ALT_Element_xsl_apply_templates = 16;
        public static final int ALT_Element_xsl_number = 17;
        public static final int ALT_Element_xsl_apply_imports = 18;

        /**
         * Text alternative, recognised by host and identify through altIndex -1.
         */
        public Content(java.lang.String pcdata) {
            super(pcdata);
        }

        /**
         * Untyped path used only by ContentFactory.createContent. The toX accessor for the given
         * index casts content to the class that index names, so the index must match the element's
         * class.
         */
        private Content(int altIndex, Element content) {
            super(altIndex, content);
        }

        // Alternative Constructors

        public Content(Element_xsl_message content) {
            // Each typed constructor takes its index from the argument's static type, so content
            // built this way always agrees with its isX and toX pair. xsl:message may contain
            // xsl:message, hence alternative 0.
            super(ALT_Element_xsl_message, content);
        }

        public Content(Element_xsl_result_node_sequence content) {
            super(ALT_Element_xsl_result_node_sequence, content);
        }

        public Content(Element_xsl_processing_instruction content) {
            super(ALT_Element_xsl_processing_instruction, content);
        }

        public Content(Element_xsl_element content) {
            super(ALT_Element_xsl_element, content);
        }

        public Content(Element_xsl_variable content) {
            super(ALT_Element_xsl_variable, content);
        }

        public Content(Element_xsl_if content) {
            super(ALT_Element_xsl_if, content);
        }

        public Content(Element_xsl_call_template content) {
            super(ALT_Element_xsl_call_template, content);
        }

        public Content(Element_xsl_value_of content) {
            super(ALT_Element_xsl_value_of, content);
        }

        public Content(Element_xsl_comment content) {
            super(ALT_Element_xsl_comment, content);
        }

        public Content(Element_xsl_attribute content) {
            super(ALT_Element_xsl_attribute, content);
        }

        public Content(Element_xsl_copy_of content) {
            super(ALT_Element_xsl_copy_of, content);
        }

        public Content(Element_xsl_choose content) {
            super(ALT_Element_xsl_choose, content);
        }

        public Content(Element_xsl_for_each content) {
            super(ALT_Element_xsl_for_each, content);
        }

        public Content(Element_xsl_fallback content) {
            super(ALT_Element_xsl_fallback, content);
        }

        public Content(Element_xsl_text content) {
            super(ALT_Element_xsl_text, content);
        }

        public Content(Element_xsl_copy content) {
            super(ALT_Element_xsl_copy, content);
        }

        public Content(Element_xsl_apply_templates content) {
            super(ALT_Element_xsl_apply_templates, content);
        }

        public Content(Element_xsl_number content) {
            super(ALT_Element_xsl_number, content);
        }

        public Content(Element_xsl_apply_imports content) {
            super(ALT_Element_xsl_apply_imports, content);
        }

        // Alternative Abstract Visitors
        @Override
        public void host(Visitor visitor) {
            // Text is dispatched as PCData. Any other index forwards to the wrapped element's own
            // host, so the visitor sees the concrete element class rather than Content.
            if (altIndex == -1) {
                visitor.visit(toPCData());
            } else {
                ((Element) content).host(visitor);
            }
        }

        // Alternative Abstract Matchers
        @Override
        public void identify(Matcher matcher) {
            // Mirrors host: text goes to match, and an element goes to its own identify.
            if (altIndex == -1) {
                matcher.match(toPCData());
            } else {
                ((Element) content).identify(matcher);
            }
        }
        // Type-safe alternative introspection & Casting

        @Override
        public final int getAltCount() {
            // Must equal the number of index constants, 0 through 18.
            return 19;
        }

        /** Whether the alternative #0 is chosen. */
        public final boolean isElement_xsl_message() {
            // Checks compare altIndex only; for text, with index -1, every isX is false.
            return altIndex == ALT_Element_xsl_message;
        }

        public final Element_xsl_message toElement_xsl_message() {
            // Returns null rather than throwing when another alternative is held. For example, a
            // Content wrapping xsl:if (index 5) gives null here and gives the element from
            // toElement_xsl_if.
            return altIndex == ALT_Element_xsl_message ? (Element_xsl_message) content
                                                      : null;
        }

        /** Whether the alternative #1 is chosen. */
        public final boolean isElement_xsl_result_node_sequence() {
            return altIndex == ALT_Element_xsl_result_node_sequence;
        }

        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence() {
            return altIndex == ALT_Element_xsl_result_node_sequence ? (Element_xsl_result_node_sequence) content
                                                                   : null;
        }

        /** Whether the alternative #2 is chosen. */
        public final boolean isElement_xsl_processing_instruction() {
            return altIndex == ALT_Element_xsl_processing_instruction;
        }

        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction() {
            return altIndex == ALT_Element_xsl_processing_instruction ? (Element_xsl_processing_instruction) content
                                                                     : null;
        }

        /** Whether the alternative #3 is chosen. */
        public final boolean isElement_xsl_element() {
            return altIndex == ALT_Element_xsl_element;
        }

        public final Element_xsl_element toElement_xsl_element() {
            return altIndex == ALT_Element_xsl_element ? (Element_xsl_element) content
                                                      : null;
        }

        /** Whether the alternative #4 is chosen. */
        public final boolean isElement_xsl_variable() {
            return altIndex == ALT_Element_xsl_variable;
        }

        public final Element_xsl_variable toElement_xsl_variable() {
            return altIndex == ALT_Element_xsl_variable ? (Element_xsl_variable) content
                                                       : null;
        }

        /** Whether the alternative #5 is chosen. */
        public final boolean isElement_xsl_if() {
            return altIndex == ALT_Element_xsl_if;
        }

        public final Element_xsl_if toElement_xsl_if() {
            return altIndex == ALT_Element_xsl_if ? (Element_xsl_if) content
                                                 : null;
        }

        /** Whether the alternative #6 is chosen. */
        public final boolean isElement_xsl_call_template() {
            return altIndex == ALT_Element_xsl_call_template;
        }

        public final Element_xsl_call_template toElement_xsl_call_template() {
            return altIndex == ALT_Element_xsl_call_template ? (Element_xsl_call_template) content
                                                            : null;
        }

        /** Whether the alternative #7 is chosen. */
        public final boolean isElement_xsl_value_of() {
            return altIndex == ALT_Element_xsl_value_of;
        }

        public final Element_xsl_value_of toElement_xsl_value_of() {
            return altIndex == ALT_Element_xsl_value_of ? (Element_xsl_value_of) content
                                                       : null;
        }

        /** Whether the alternative #8 is chosen. */
        public final boolean isElement_xsl_comment() {
            return altIndex == ALT_Element_xsl_comment;
        }

        public final Element_xsl_comment toElement_xsl_comment() {
            return altIndex == ALT_Element_xsl_comment ? (Element_xsl_comment) content
                                                      : null;
        }

        /** Whether the alternative #9 is chosen. */
        public final boolean isElement_xsl_attribute() {
            return altIndex == ALT_Element_xsl_attribute;
        }

        public final Element_xsl_attribute toElement_xsl_attribute() {
            return altIndex == ALT_Element_xsl_attribute ? (Element_xsl_attribute) content
                                                        : null;
        }

        /** Whether the alternative #10 is chosen. */
        public final boolean isElement_xsl_copy_of() {
            return altIndex == ALT_Element_xsl_copy_of;
        }

        public final Element_xsl_copy_of toElement_xsl_copy_of() {
            return altIndex == ALT_Element_xsl_copy_of ? (Element_xsl_copy_of) content
                                                      : null;
        }

        /** Whether the alternative #11 is chosen. */
        public final boolean isElement_xsl_choose() {
            return altIndex == ALT_Element_xsl_choose;
        }

        public final Element_xsl_choose toElement_xsl_choose() {
            return altIndex == ALT_Element_xsl_choose ? (Element_xsl_choose) content
                                                     : null;
        }

        /** Whether the alternative #12 is chosen. */
        public final boolean isElement_xsl_for_each() {
            return altIndex == ALT_Element_xsl_for_each;
        }

        public final Element_xsl_for_each toElement_xsl_for_each() {
            return altIndex == ALT_Element_xsl_for_each ? (Element_xsl_for_each) content
                                                       : null;
        }

        /** Whether the alternative #13 is chosen. */
        public final boolean isElement_xsl_fallback() {
            return altIndex == ALT_Element_xsl_fallback;
        }

        public final Element_xsl_fallback toElement_xsl_fallback() {
            return altIndex == ALT_Element_xsl_fallback ? (Element_xsl_fallback) content
                                                       : null;
        }

        /** Whether the alternative #14 is chosen. */
        public final boolean isElement_xsl_text() {
            return altIndex == ALT_Element_xsl_text;
        }

        public final Element_xsl_text toElement_xsl_text() {
            return altIndex == ALT_Element_xsl_text ? (Element_xsl_text) content
                                                   : null;
        }

        /** Whether the alternative #15 is chosen. */
        public final boolean isElement_xsl_copy() {
            return altIndex == ALT_Element_xsl_copy;
        }

        public final Element_xsl_copy toElement_xsl_copy() {
            return altIndex == ALT_Element_xsl_copy ? (Element_xsl_copy) content
                                                   : null;
        }

        /** Whether the alternative #16 is chosen. */
        public final boolean isElement_xsl_apply_templates() {
            return altIndex == ALT_Element_xsl_apply_templates;
        }

        public final Element_xsl_apply_templates toElement_xsl_apply_templates() {
            return altIndex == ALT_Element_xsl_apply_templates ? (Element_xsl_apply_templates) content
                                                              : null;
        }

        /** Whether the alternative #17 is chosen. */
        public final boolean isElement_xsl_number() {
            return altIndex == ALT_Element_xsl_number;
        }

        public final Element_xsl_number toElement_xsl_number() {
            return altIndex == ALT_Element_xsl_number ? (Element_xsl_number) content
                                                     : null;
        }

        /** Whether the alternative #18 is chosen. */
        public final boolean isElement_xsl_apply_imports() {
            return altIndex == ALT_Element_xsl_apply_imports;
        }

        /**
         * Last alternative, index 18, one below getAltCount.
         */
        public final Element_xsl_apply_imports toElement_xsl_apply_imports() {
            return altIndex == ALT_Element_xsl_apply_imports ? (Element_xsl_apply_imports) content
                                                            : null;
        }

    }

    // Mixed Content Factory, via singleton

    private static class ContentFactory
            extends
            TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {

        @Override
        public Content createContent(String pcdata) {
            // Called when the mixed parser meets character data.
            return new Content(pcdata);
        }

        @Override
        public Content createContent(int altIndex, TypedElement content) {
            // The element is cast to the common Element type only. Its alternative index comes
            // from the factory's own name mapping, which ties it to the right class.
            return new Content(altIndex, (Element) content);
        }

        /**
         * Procedures for parse / decode
         */

        private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;
        static {
            // List position equals alternative index. For example, entry 5 holds Element_xsl_if's
            // closure because ALT_Element_xsl_if is 5.
            parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
            // Runs when ContentFactory is first initialised, which happens in factory(). Each
            // child's getParseClosure creates its singleton at that point, including this class's
            // own for entry 0.
            parseClosures.add(Element_xsl_message.getParseClosure());
            parseClosures.add(Element_xsl_result_node_sequence.getParseClosure());
            parseClosures.add(Element_xsl_processing_instruction.getParseClosure());
            parseClosures.add(Element_xsl_element.getParseClosure());
            parseClosures.add(Element_xsl_variable.getParseClosure());
            parseClosures.add(Element_xsl_if.getParseClosure());
            parseClosures.add(Element_xsl_call_template.getParseClosure());
            parseClosures.add(Element_xsl_value_of.getParseClosure());
            parseClosures.add(Element_xsl_comment.getParseClosure());
            parseClosures.add(Element_xsl_attribute.getParseClosure());
            parseClosures.add(Element_xsl_copy_of.getParseClosure());
            parseClosures.add(Element_xsl_choose.getParseClosure());
            parseClosures.add(Element_xsl_for_each.getParseClosure());
            parseClosures.add(Element_xsl_fallback.getParseClosure());
            parseClosures.add(Element_xsl_text.getParseClosure());
            parseClosures.add(Element_xsl_copy.getParseClosure());
            parseClosures.add(Element_xsl_apply_templates.getParseClosure());
            parseClosures.add(Element_xsl_number.getParseClosure());
            parseClosures.add(Element_xsl_apply_imports.getParseClosure());
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex) {
            // Valid indices are 0 to 18; any other index makes ArrayList.get throw
            // IndexOutOfBoundsException.
            return parseClosures.get(altIndex);
        }

        private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;
        static {
            // Same ordering rule as parseClosures, so a decoded entry at index k is rebuilt by the
            // class that ALT index k names.
            decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
            decodeClosures.add(Element_xsl_message.getDecodeClosure());
            decodeClosures.add(Element_xsl_result_node_sequence.getDecodeClosure());
            decodeClosures.add(Element_xsl_processing_instruction.getDecodeClosure());
            decodeClosures.add(Element_xsl_element.getDecodeClosure());
            decodeClosures.add(Element_xsl_variable.getDecodeClosure());
            decodeClosures.add(Element_xsl_if.getDecodeClosure());
            decodeClosures.add(Element_xsl_call_template.getDecodeClosure());
            decodeClosures.add(Element_xsl_value_of.getDecodeClosure());
            decodeClosures.add(Element_xsl_comment.getDecodeClosure());
            decodeClosures.add(Element_xsl_attribute.getDecodeClosure());
            decodeClosures.add(Element_xsl_copy_of.getDecodeClosure());
            decodeClosures.add(Element_xsl_choose.getDecodeClosure());
            decodeClosures.add(Element_xsl_for_each.getDecodeClosure());
            decodeClosures.add(Element_xsl_fallback.getDecodeClosure());
            decodeClosures.add(Element_xsl_text.getDecodeClosure());
            decodeClosures.add(Element_xsl_copy.getDecodeClosure());
            decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure());
            decodeClosures.add(Element_xsl_number.getDecodeClosure());
            decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure());
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex) {
            // Looked up by the same index that identifies the alternative in the encoded content.
            return decodeClosures.get(altIndex);
        }

        // init: construct and map embedded alternatives / allow parse
        ContentFactory() {
            super(true);
            // Registers each child element name against its alternative index. A name met during
            // parsing selects the index, and that index then selects the closure; for example,
            // xsl:text maps to 14.
            mapAlt(Element_xsl_message.name, Content.ALT_Element_xsl_message);
            mapAlt(Element_xsl_result_node_sequence.name,
                   Content.ALT_Element_xsl_result_node_sequence);
            mapAlt(Element_xsl_processing_instruction.name,
                   Content.ALT_Element_xsl_processing_instruction);
            mapAlt(Element_xsl_element.name, Content.ALT_Element_xsl_element);
            mapAlt(Element_xsl_variable.name, Content.ALT_Element_xsl_variable);
            mapAlt(Element_xsl_if.name, Content.ALT_Element_xsl_if);
            mapAlt(Element_xsl_call_template.name, Content.ALT_Element_xsl_call_template);
            mapAlt(Element_xsl_value_of.name, Content.ALT_Element_xsl_value_of);
            mapAlt(Element_xsl_comment.name, Content.ALT_Element_xsl_comment);
            mapAlt(Element_xsl_attribute.name, Content.ALT_Element_xsl_attribute);
            mapAlt(Element_xsl_copy_of.name, Content.ALT_Element_xsl_copy_of);
            mapAlt(Element_xsl_choose.name, Content.ALT_Element_xsl_choose);
            mapAlt(Element_xsl_for_each.name, Content.ALT_Element_xsl_for_each);
            mapAlt(Element_xsl_fallback.name, Content.ALT_Element_xsl_fallback);
            mapAlt(Element_xsl_text.name, Content.ALT_Element_xsl_text);
            mapAlt(Element_xsl_copy.name, Content.ALT_Element_xsl_copy);
            mapAlt(Element_xsl_apply_templates.name,
                   Content.ALT_Element_xsl_apply_templates);
            mapAlt(Element_xsl_number.name, Content.ALT_Element_xsl_number);
            mapAlt(Element_xsl_apply_imports.name, Content.ALT_Element_xsl_apply_imports);
        }

    }

    // ---------> TAG-specific Declarations <---------
    public static final int TAG_INDEX = 27;

    // Mixed Content Factory
    private static ContentFactory factory;

    // Attributes, as far as embedded as sub-trees
    private Attr_terminate attr_terminate = Attr_terminate.unspecified;
    /**
     * Both attribute fields start as the shared markers. They are replaced only by from, initAttrs
     * or the get accessors, and are never assigned null.
     */
    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

    // ---------> For the tag's Name <---------

    public static final java.lang.String TAG_NAME = "xsl:message";

    static final java.lang.String namespaceURI =
            "http://www.w3.org/1999/XSL/Transform";

    static final java.lang.String prefix = "xsl";

    static final java.lang.String localName = "message";

    /**
     * Qualified name used to match start and end tags in parse and lookahead, and handed to the
     * superclass by the constructors.
     */
    public static final NamespaceName name =
            new NamespaceName(namespaceURI, prefix, localName);

    // ---------> Member variables <---------

    @User
    public final CheckedList<Content> content = new CheckedList<Content>();

    // ---------> Attribute methods <---------

    @User
    public final Attr_terminate getAttr_terminate() {
        // Before returning, the shared marker is swapped for a fresh instance owned by this
        // element. A caller that sets a value therefore cannot alter the marker seen by every
        // other xsl:message.
        if (attr_terminate == Attr_terminate.unspecified) {
            attr_terminate = new Attr_terminate();
        }
        return attr_terminate;
    }

    @User
    public final Attr_terminate readAttr_terminate() {
        // Returns the field as it stands, which may be the shared marker itself. An identity
        // comparison with Attr_terminate.unspecified therefore tells whether the attribute was
        // given.
        return this.attr_terminate;
    }

    @User
    public final Attr_xml_space getAttr_xml_space() {
        // Same swap as getAttr_terminate, protecting the shared xml:space marker.
        if (attr_xml_space == Attr_xml_space.unspecified) {
            attr_xml_space = new Attr_xml_space();
        }
        return attr_xml_space;
    }

    @User
    public final Attr_xml_space readAttr_xml_space() {
        // No allocation: absent xml:space comes back as Attr_xml_space.unspecified.
        return this.attr_xml_space;
    }

    /** All attributes of this element. */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // Order is terminate, then xml:space; absent attributes appear as their markers rather
        // than being left out.
        return new TypedAttribute[]{attr_terminate, attr_xml_space};
    }

    // ---------> Standard inner Constructors & Methods for attributes and content <---------
    // == Root ==

    public Element_xsl_message(Content... circles) {
        // Root constructor reached by every content-based public constructor and by decode.
        super(name);
        this.content.addAll(Arrays.asList(circles));
        // Field initializers have already run after super(name), so attributes assigned by an
        // overriding initAttrs are not overwritten. The anonymous subclass in parse uses this hook
        // to load SAX attributes, and set() runs last.
        initAttrs();
        set();
    }

    /** initialize inner variables from DOM */

    private Element_xsl_message(org.w3c.dom.Element src,
                                Extension extension,
                                TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException {
        // The DOM element goes to the superclass first. Content is parsed next, then both
        // attributes are read, each falling back to its marker when absent.
        super(src);
        // content
        parseMixed(factory(), extension, parseListener, src, this.content);
        // attributes
        this.attr_terminate = Attr_terminate.from(src);
        this.attr_xml_space = Attr_xml_space.from(src);
    }

    /** initialize inner variables from resurrection stream */

    Element_xsl_message(ContentMapping src,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException {
        // Delegates to the DOM constructor with the element that extractElement takes from the
        // mapping.
        this(extractElement(src), extension, parseListener);
    }

    /** initialize from single PCData */
    @User
    public Element_xsl_message(String pcdata) {
        // Single text child: for example, new Element_xsl_message("Done") holds one Content with
        // index -1 and has both attributes unspecified.
        this(new Content(pcdata));
    }

    @SafeVarargs
    public Element_xsl_message(TypedSubstantial<Extension>... children)
            throws TdomContentException {
        // A null attribute set selects the branch that leaves both attributes unspecified.
        this(null, children);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_message(@Opt Attributes initialAttrs,
              TypedSubstantial<Extension>... children)
            throws TdomContentException {
        super(name);
        // Without SAX attributes, the markers set by the field initializers stay in place.
        if( initialAttrs != null ) {
            initAttrs(initialAttrs);
        }
        // Sorts the given children into Content entries. TdomContentException from semiparseMixed
        // passes straight to the caller.
        semiparseMixed(factory(), children, this.content);
        set();
    }

    @User
    public Element_xsl_message() throws TdomAttributeMissingException {
        // Empty element: no children, and both attributes are unspecified.
        this(EMPTY_CONTENT);
    }

    /** Empty content array. */
    @User
    public static final Content[] EMPTY_CONTENT = new Content[]{};

    // ==> Resurrection support
    @Override
    public final void encode(EncodingOutputStream asc, Extension extension)
            throws IOException {
        // Attributes are written before content, terminate first, and markers included.
        TypedElement.AttributeEncoder aenc = new TypedElement.AttributeEncoder(asc);
        aenc.encode(attr_terminate, extension);
        aenc.encode(attr_xml_space, extension);
        // Content goes to encodeMixed as a size plus an iterator over the live list, so the list
        // must not change while encoding runs.
        encodeMixed(asc, extension, content.size(), content.iterator());
    }

    static Element_xsl_message decode(DecodingInputStream asc,
                                Extension extension)
            throws TdomAttributeException, IOException, TdomContentException {
        // Rebuilds through the root constructor, so the initAttrs hook and set() run as for any
        // new element. The cast relies on decodeMixed building an array of Content.class.
        return new Element_xsl_message((Content[]) decodeMixed(factory(), asc,
                                                 extension, Content.class, 18));
    }

    // --- Set ---------------------------------------

    /** Hook called after construction; does nothing by default. */
    public void set() {
    }

    /** Relaxed snapshot building */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> parent) {
        // Unwraps each entry: its inner text or element is added to the caller's list, in content
        // order.
        for (Content c : this.content) {
            parent.add(c.getContent());
        }
    }

    // Surveillance & Debugging

    @Override
    public final int getTagIndex() {
        // lookahead and semiparse over a LookaheadIterator compare against this value to recognise
        // xsl:message, so no other element type may share it.
        return TAG_INDEX;
    }

    private static ContentFactory factory() {
        // Created on first use and then shared by every parse, semiparse and decode call of this
        // class.
        if( factory == null ) {
            factory = new ContentFactory();
        }
        return factory;
    }

    // ---------> User's methods <---------

    @User
    public void setContent(Content... content) {
        // Replaces all content; calling it with no arguments empties the list.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    @User
    public List<Content> getContent() {
        // Returns the live list, so edits made through it change this element.
        return this.content;
    }

    // ---------> Standard inner methods for parsing <---------

    /** Delegate of constructor() that takes a DOM element.<br> Used for embedded elements. */

    static Element_xsl_message parse(org.w3c.dom.Element src,
                               Extension extension,
                               TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException {
        // Static delegate that lets the closures reach the private DOM constructor.
        return new Element_xsl_message(src, extension, parseListener);
    }

    /** Same, but taking a content node mapping (for resurrection). */

    static Element_xsl_message parse(ContentMapping src, Extension extension,
                               TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException {
        return new Element_xsl_message(src, extension, parseListener);
    }

    /** Singleton parsingProcedure. */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_message,Element,Extension,TdomAttributeException> parseClosure;
    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_xsl_message,Element,Extension,TdomAttributeException> getParseClosure()
    {
        // Built once, on first request, and reused. ContentFactory calls this while filling entry
        // 0 of its parse list.
        if( parseClosure == null )
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_message,Element,Extension,TdomAttributeException>()
            {
                @Override
                public Element_xsl_message newInstance(ContentMapping source, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException
                {
                    // A ContentMapping source goes to the overload that extracts a DOM element.
                    return Element_xsl_message.parse(source,extension,parseListener);
                }

                @Override
                public Element_xsl_message newInstance(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException
                {
                    // A SAX stream source goes to the streaming parse, which also records location
                    // and notifies the listener.
                    return Element_xsl_message.parse(source,extension,parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_xsl_message,Extension,TdomAttributeException> decodeClosure;
    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_xsl_message,Extension,TdomAttributeException> getDecodeClosure()
    {
        // Same lazy singleton pattern as getParseClosure, filling entry 0 of the decode list.
        if( decodeClosure == null )
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_message,Extension,TdomAttributeException>()
            {
                @Override
                public Element_xsl_message newInstance(DecodingInputStream source, Extension extension) throws TdomAttributeException, IOException, TdomContentException
                {
                 // Decoding ignores any listener; only the stream and the extension are passed on.
                 return Element_xsl_message.decode(source,extension);
                }
            };
        }
        return decodeClosure;
    }

    /** initialize attributes from SAX attributes */

    @Override
    protected void initAttrs(Attributes src) {
        // Re-reads both attributes from the SAX set, so an attribute missing from src resets its
        // field to the marker.
        this.attr_terminate = Attr_terminate.from(src);
        this.attr_xml_space = Attr_xml_space.from(src);
    }

    // ---------> Parsing methods : STAR <---------

    /**
     * parses element for the <i>starred</i> content model<br> <b>content</b> : ( <By reference to:
     * xsl:message> *)
     */

    final static Element_xsl_message[] parseStar(SAXEventStream ses,
                                           Extension extension,
                                           TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException, TdomXmlException {
        ArrayList<Element_xsl_message> result = new ArrayList<Element_xsl_message>();
        // Zero or more: stops at the first event that is not an xsl:message start tag, leaves it
        // in the stream, and returns an empty array when none follows.
        while (lookahead(ses, extension, false)) {
            result.add(Element_xsl_message.parse(ses, extension, parseListener));
        }

        return (Element_xsl_message[]) result.toArray(new Element_xsl_message[result.size()]);
    }

    // ---------> Parsing methods : PLUS <---------

    /**
     * parses element for the <i>plussed</i> content model<br> <b>content</b> : ( <By reference to:
     * xsl:message> +)
     */
    final static Element_xsl_message[] parsePlus(SAXEventStream ses,
                                           Extension extension,
                                           TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException, TdomXmlException {
        ArrayList<Element_xsl_message> result = new ArrayList<Element_xsl_message>();
        // The first element is parsed before any lookahead, so at least one is consumed. If the
        // stream is not at xsl:message, the outcome is left to matchStartElement inside parse.
        do {
            result.add(Element_xsl_message.parse(ses, extension, parseListener));
        } while (lookahead(ses, extension, false));

        return (Element_xsl_message[]) result.toArray(new Element_xsl_message[result.size()]);
    }

    // ---------> Parsing methods : OPTIONAL <---------

    /**
     * parses element for the <i>optional</i> content model<br> <b>content</b> : ( <By reference to:
     * xsl:message>)?
     */
    final static Element_xsl_message parseOptional(SAXEventStream ses,
                                             Extension extension,
                                             TypedNode.ParseListener<Element> parseListener)
            throws TdomAttributeException, TdomContentException, TdomXmlException {
        // Null, not an empty marker, signals absence here.
        if (lookahead(ses, extension, false)) {
            return Element_xsl_message.parse(ses, extension, parseListener);
        } else {
            return null;
        }
    }

    // ---------> Parsing methods : SINGLE <---------

    /**
     * parses element for the <i>single</i> content model<br> <b>content</b> : <By reference to:
     * xsl:message>
     */
    final static boolean lookahead(SAXEventStream ses, Extension extension,
                             boolean required) {
        // Only peeks at the stream. The result depends solely on whether the next start element
        // has this name; the extension and required parameters do not change it.
        if (ses.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * parses element for the <i>single</i> content model<br> <b>content</b> : <By reference to:
     * xsl:message>
     */
    @SuppressWarnings("unchecked")
    public static Element_xsl_message parse(SAXEventStream ses, Extension extension,
                                      TypedNode.ParseListener<Element> parent)
            throws TdomAttributeException, TdomContentException, TdomXmlException {

        // Taken before the start tag is consumed, so the recorded range begins at the start tag.
        Location startLoc = ses.getLocation();
        final Attributes attrs =
                (Attributes) matchStartElement(ses, name);
        // Content is parsed in full before construction, so the element can be built in one step
        // with its children.
        Content[] content = (Content[]) parseMixed(factory(), ses, extension, parent, EMPTY_CONTENT);
        // Read after the content and before the end tag is consumed.
        Location endLoc = ses.getLocation();

        matchEndElement(ses, name);

        // Anonymous subclass whose initAttrs applies the captured SAX attributes inside the root
        // constructor. The returned object's class is therefore this subclass, not
        // Element_xsl_message itself, which matters for any getClass comparison.
        Element_xsl_message result_ = new Element_xsl_message(content) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // Location is set after construction because the constructor has no location parameter.
        result_.setLocation(startLoc, endLoc);
        // The listener is told only once the element is complete and located; a null listener
        // skips notification.
        if (parent != null) {
            parent.element(result_);
        }
        return result_;
    }

    // ---------> Semiparsing methods : STAR <---------

    /**
     * semiparses element for the <i>starred</i> content model<br> <b>content</b> : ( <By reference
     * to: Element_xsl_message> *)
     */
    final static Element_xsl_message[] semiparseStar(LookaheadIterator<? extends Element> peter)
            throws TdomContentException {
        ArrayList<Element_xsl_message> result = new ArrayList<Element_xsl_message>();
        // Zero or more matching elements are taken from the iterator, and the first non-matching
        // one is left in place.
        while (lookahead(peter, false)) {
            result.add(Element_xsl_message.semiparse(peter));
        }

        return (Element_xsl_message[]) result.toArray(new Element_xsl_message[result.size()]);
    }

    // ---------> Semiparsing methods : PLUS <---------
    /**
     * semiparses element for the <i>plussed</i> content model<br> <b>content</b> : ( <By reference
     * to: Element_xsl_message> +)
     */
    final static Element_xsl_message[] semiparsePlus(LookaheadIterator<? extends Element> peter)
            throws TdomContentException {
        ArrayList<Element_xsl_message> result = new ArrayList<Element_xsl_message>();
        do {
            // One element is required: semiparse throws if the iterator is empty or holds another
            // element type.
            result.add(Element_xsl_message.semiparse(peter));
        } while (lookahead(peter, false));

        return (Element_xsl_message[]) result.toArray(new Element_xsl_message[result.size()]);
    }

    // ---------> Semiparsing methods : OPTIONAL <---------

    /**
     * semiparses element for the <i>optional</i> content model<br> <b>content</b> : ( <By reference
     * to: Element_xsl_message>)?
     */
    @Opt
    final static Element_xsl_message semiparseOptional(LookaheadIterator<? extends Element> peter)
            throws TdomContentException {
        // Consumes nothing and returns null when the next node is not an xsl:message.
        if (lookahead(peter, false)) {
            return Element_xsl_message.semiparse(peter);
        } else {
            return null;
        }
    }

    // ---------> Semiparsing methods : SINGLE <---------
    /**
     * semiparses element for the <i>single</i> content model<br> <b>content</b> : <By reference to:
     * Element_xsl_message>
     */
    final static boolean lookahead(LookaheadIterator<? extends Element> peter,
                             boolean required) {
        // hasNext is checked first, so an exhausted iterator yields false instead of reaching
        // lookahead(0).
        if (peter.hasNext() && peter.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * semiparses element for the <i>single</i> content model<br> <b>content</b> : <By reference to:
     * Element_xsl_message>
     */
    final static Element_xsl_message semiparse(LookaheadIterator<? extends Element> peter)
            throws TdomContentException {
        if (!peter.hasNext()) {
            // Exhausted input gets the end-specific exception, distinguishing "nothing left" from
            // "wrong element".
            throw new TdomContentEndException(null);
        }
        final Element next = peter.lookahead(0);
        // Peeks before consuming, so on a mismatch the iterator stays at the offending element,
        // whose name goes into the exception.
        if (next.getTagIndex() == TAG_INDEX) {
            // The cast relies on TAG_INDEX belonging to this class alone.
            return (Element_xsl_message) peter.next();
        } else {
            throw new TdomContentException(null, next.getName());
        }
    }

    @Override
    public void host(Visitor v) {
        // Resolves to the Visitor overload for xsl:message.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        // The matcher's action overload for xsl:message is selected by static type.
        m.action(this);
    }

    /** Hook for initializing attributes after construction; does nothing by default. */
    protected void initAttrs() {
        /* do nothing default */
    }

    /** Check presence of required attributes */

    public final Element_xsl_message checkRequiredAttrs() {
        // Nothing to verify, since both attributes are optional; returning this allows chained
        // calls.
        return this;
    }

    /** Interface description of this element type. */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Describes the element by its qualified name, its class and its two attribute
        // descriptions, terminate first.
        return new TypedDTD.ElementInfo(name,
                               Element_xsl_message.class,
                               Attr_terminate.getInterfaceInfo(),
                               Attr_xml_space.getInterfaceInfo());
    }
}
