/*
 * Models one xsl:for-each element in a typed XSLT document tree: a required select attribute, an
 * optional xml:space attribute, and an ordered list of mixed content where each item is either
 * character data or one of 21 allowed child element kinds. Instances come from a DOM element, a
 * SAX event stream, already-typed child snapshots, a binary decoding stream, or direct
 * construction; each path fills the attribute fields and the content list, and most then check
 * that select is present. The nested ContentFactory maps child element names to alternative
 * indexes and holds per-alternative parse and decode closures in lists whose positions must equal
 * those indexes. Encoding writes select, then xml:space, then the content, and decoding reads them
 * back in the same order.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
 * The attribute fields start as the shared unspecified sentinels and are replaced only when a
 * value is found or a get accessor asks for a writable instance. Visitors and matchers reach this
 * class's own visit and action overloads through host and identify.
 */
@Undocumented
public class Element_xsl_for_each
        extends Element
        implements
            TypedElement.MixedContentContainer,
            Visitable<Visitor>,
            Matchable<BaseMatcher> {
    @Undocumented
    public static class Attr_select extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher> {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("", "", "select");
        static final String defaultValue = null;
        /**
         * One placeholder object for a missing select, shared by every element that lacks the
         * attribute, so it must not be modified through any single element.
         */
        public static final Attr_select unspecified;
        static {
            // Runs once at class initialisation, before any from call can hand out the sentinel.
            unspecified = new Attr_select();
            unspecified.makeUnspecified();
        }
        /**
         * Used for the sentinel in the static block and by getAttr_select when it replaces the
         * sentinel.
         */
        Attr_select() {
            super();
        }
        Attr_select(String value) {
            // Used by the from factories once a value was found; it passes the inherited
            // safeValues marker to the superclass together with the text.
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
                throw new TdomAttributeMissingException(null, this); // context is determined by containing element
        }
        @Undocumented
        public static Attr_select from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return value != null ? new Attr_select(value) : unspecified;
        }
        @Undocumented
        public static Attr_select from(org.xml.sax.Attributes attributes) {
            @Opt
            String value = find(attributes, namespaceName);
            return (value != null) ? new Attr_select(value) : unspecified;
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
        /**
         * Feeds the element-level getInterfaceInfo with this attribute's namespace name and class.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_select.class);
        }
    }
    @Undocumented
    public static class Attr_xml_space extends CDataAttribute
            implements
                Visitable<Visitor>,
                Matchable<Matcher>,
                ImpliedAttribute {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");
        static final String defaultValue = null;
        /**
         * Shared placeholder used when xml:space is absent; like the select sentinel, it is one
         * object shared by all elements.
         */
        public static final Attr_xml_space unspecified;
        static {
            unspecified = new Attr_xml_space();
            unspecified.makeUnspecified();
        }
        Attr_xml_space() {
            super();
        }
        Attr_xml_space(@Opt String value) {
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
            // not required, no check
        }
        @Undocumented
        public static Attr_xml_space from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            return (value != null) ? new Attr_xml_space(value) : unspecified;
        }
        @Undocumented
        public static Attr_xml_space from(org.xml.sax.Attributes attributes) {
            @Opt
            String value = find(attributes, namespaceName);
            return (value != null) ? new Attr_xml_space(value) : unspecified;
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
            return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
        }
    }
    /**
     * One item of the element's mixed content: either character data or one child element tagged
     * with an alternative index from 0 to 20. Each typed constructor picks the index equal to its
     * argument class's ALT constant, and the is and to accessors test only that index.
     */
    public static class Content extends TypedElement.MixedContent<Element, Extension> implements Visitable<Visitor>, Matchable<Matcher> {
        /**
         * ContentFactory relies on each constant equalling the position of the matching closure in
         * parseClosures and decodeClosures. Reordering or inserting constants here means
         * reordering those lists and the mapAlt calls as well.
         */
        public static final int ALT_Element_xsl_message = 0;
        public static final int ALT_Element_xsl_processing_instruction = 1;
        public static final int ALT_Element_xsl_result_node_sequence = 2;
        public static final int ALT_Element_xsl_element = 3;
        public static final int ALT_Element_xsl_variable = 4;
        public static final int ALT_Element_xsl_if = 5;
        public static final int ALT_Element_xsl_sort = 6;
        public static final int ALT_Element_xsl_call_template = 7;
        public static final int ALT_Element_xsl_value_of = 8;
        public static final int ALT_Element_xsl_comment = 9;
        public static final int ALT_Element_xsl_attribute = 10;
        public static final int ALT_Element_xsl_copy_of = 11;
        public static final int ALT_Element_xsl_choose = 12;
        public static final int ALT_Element_xsl_for_each = 13;
        public static final int ALT_Element_xsl_covers = 14;
        public static final int ALT_Element_xsl_fallback = 15;
        public static final int ALT_Element_xsl_text = 16;
        public static final int ALT_Element_xsl_copy = 17;
        public static final int ALT_Element_xsl_apply_templates = 18;
        public static final int ALT_Element_xsl_number = 19;
        public static final int ALT_Element_xsl_apply_imports = 20;
        /**
         * Character-data item; host and identify recognise it by an alternative index of -1.
         */
        public Content(String text) {
            super(text);
        }
        /**
         * Used by ContentFactory.createContent, which already knows the index. The caller must
         * pass the index that matches the element's class, because nothing here checks the
         * pairing.
         */
        private Content(int altIndex, Element element) {
            super(altIndex, element);
        }
        /**
         * Each typed constructor hard-codes its class's alternative index; for example, an
         * Element_xsl_if child is stored with index 5.
         */
        public Content(Element_xsl_message element) {
            super(0, element);
        }
        public Content(Element_xsl_processing_instruction element) {
            super(1, element);
        }
        public Content(Element_xsl_result_node_sequence element) {
            super(2, element);
        }
        public Content(Element_xsl_element element) {
            super(3, element);
        }
        public Content(Element_xsl_variable element) {
            super(4, element);
        }
        public Content(Element_xsl_if element) {
            super(5, element);
        }
        public Content(Element_xsl_sort element) {
            super(6, element);
        }
        public Content(Element_xsl_call_template element) {
            super(7, element);
        }
        public Content(Element_xsl_value_of element) {
            super(8, element);
        }
        public Content(Element_xsl_comment element) {
            super(9, element);
        }
        public Content(Element_xsl_attribute element) {
            super(10, element);
        }
        public Content(Element_xsl_copy_of element) {
            super(11, element);
        }
        public Content(Element_xsl_choose element) {
            super(12, element);
        }
        public Content(Element_xsl_for_each element) {
            // Lets one xsl:for-each nest inside another, stored as alternative 13.
            super(13, element);
        }
        public Content(Element_xsl_covers element) {
            super(14, element);
        }
        public Content(Element_xsl_fallback element) {
            super(15, element);
        }
        public Content(Element_xsl_text element) {
            super(16, element);
        }
        public Content(Element_xsl_copy element) {
            super(17, element);
        }
        public Content(Element_xsl_apply_templates element) {
            super(18, element);
        }
        public Content(Element_xsl_number element) {
            super(19, element);
        }
        public Content(Element_xsl_apply_imports element) {
            super(20, element);
        }
        @Override
        public void host(Visitor visitor) {
            if (altIndex == -1)
                visitor.visit(toPCData());
            else
                ((Element)content).host(visitor);
        }
        @Override
        public void identify(Matcher matcher) {
            if (altIndex == -1)
                matcher.match(toPCData());
            else
                ((Element)content).identify(matcher);
        }
        @Override
        public final int getAltCount() {
            return 21;
        }
        public final boolean isElement_xsl_message() {
            return altIndex == ALT_Element_xsl_message;
        }
        public final Element_xsl_message toElement_xsl_message() {
            // Returns null rather than throwing when the item holds text or another alternative,
            // so callers either test with the matching is method first or check for null. Every
            // other to accessor below behaves the same way.
            if (altIndex == ALT_Element_xsl_message)
                return (Element_xsl_message)content;
            else
                return null;
        }
        public final boolean isElement_xsl_processing_instruction() {
            return altIndex == ALT_Element_xsl_processing_instruction;
        }
        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction() {
            if (altIndex == ALT_Element_xsl_processing_instruction)
                return (Element_xsl_processing_instruction)content;
            else
                return null;
        }
        public final boolean isElement_xsl_result_node_sequence() {
            return altIndex == ALT_Element_xsl_result_node_sequence;
        }
        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence() {
            if (altIndex == ALT_Element_xsl_result_node_sequence)
                return (Element_xsl_result_node_sequence)content;
            else
                return null;
        }
        public final boolean isElement_xsl_element() {
            return altIndex == ALT_Element_xsl_element;
        }
        public final Element_xsl_element toElement_xsl_element() {
            if (altIndex == ALT_Element_xsl_element)
                return (Element_xsl_element)content;
            else
                return null;
        }
        public final boolean isElement_xsl_variable() {
            return altIndex == ALT_Element_xsl_variable;
        }
        public final Element_xsl_variable toElement_xsl_variable() {
            if (altIndex == ALT_Element_xsl_variable)
                return (Element_xsl_variable)content;
            else
                return null;
        }
        public final boolean isElement_xsl_if() {
            return altIndex == ALT_Element_xsl_if;
        }
        public final Element_xsl_if toElement_xsl_if() {
            if (altIndex == ALT_Element_xsl_if)
                return (Element_xsl_if)content;
            else
                return null;
        }
        public final boolean isElement_xsl_sort() {
            return altIndex == ALT_Element_xsl_sort;
        }
        public final Element_xsl_sort toElement_xsl_sort() {
            if (altIndex == ALT_Element_xsl_sort)
                return (Element_xsl_sort)content;
            else
                return null;
        }
        public final boolean isElement_xsl_call_template() {
            return altIndex == ALT_Element_xsl_call_template;
        }
        public final Element_xsl_call_template toElement_xsl_call_template() {
            if (altIndex == ALT_Element_xsl_call_template)
                return (Element_xsl_call_template)content;
            else
                return null;
        }
        public final boolean isElement_xsl_value_of() {
            return altIndex == ALT_Element_xsl_value_of;
        }
        public final Element_xsl_value_of toElement_xsl_value_of() {
            if (altIndex == ALT_Element_xsl_value_of)
                return (Element_xsl_value_of)content;
            else
                return null;
        }
        public final boolean isElement_xsl_comment() {
            return altIndex == ALT_Element_xsl_comment;
        }
        public final Element_xsl_comment toElement_xsl_comment() {
            if (altIndex == ALT_Element_xsl_comment)
                return (Element_xsl_comment)content;
            else
                return null;
        }
        public final boolean isElement_xsl_attribute() {
            return altIndex == ALT_Element_xsl_attribute;
        }
        public final Element_xsl_attribute toElement_xsl_attribute() {
            if (altIndex == ALT_Element_xsl_attribute)
                return (Element_xsl_attribute)content;
            else
                return null;
        }
        public final boolean isElement_xsl_copy_of() {
            return altIndex == ALT_Element_xsl_copy_of;
        }
        public final Element_xsl_copy_of toElement_xsl_copy_of() {
            if (altIndex == ALT_Element_xsl_copy_of)
                return (Element_xsl_copy_of)content;
            else
                return null;
        }
        public final boolean isElement_xsl_choose() {
            return altIndex == ALT_Element_xsl_choose;
        }
        public final Element_xsl_choose toElement_xsl_choose() {
            if (altIndex == ALT_Element_xsl_choose)
                return (Element_xsl_choose)content;
            else
                return null;
        }
        public final boolean isElement_xsl_for_each() {
            return altIndex == ALT_Element_xsl_for_each;
        }
        public final Element_xsl_for_each toElement_xsl_for_each() {
            if (altIndex == ALT_Element_xsl_for_each)
                return (Element_xsl_for_each)content;
            else
                return null;
        }
        public final boolean isElement_xsl_covers() {
            return altIndex == ALT_Element_xsl_covers;
        }
        public final Element_xsl_covers toElement_xsl_covers() {
            if (altIndex == ALT_Element_xsl_covers)
                return (Element_xsl_covers)content;
            else
                return null;
        }
        public final boolean isElement_xsl_fallback() {
            return altIndex == ALT_Element_xsl_fallback;
        }
        public final Element_xsl_fallback toElement_xsl_fallback() {
            if (altIndex == ALT_Element_xsl_fallback)
                return (Element_xsl_fallback)content;
            else
                return null;
        }
        public final boolean isElement_xsl_text() {
            return altIndex == ALT_Element_xsl_text;
        }
        public final Element_xsl_text toElement_xsl_text() {
            if (altIndex == ALT_Element_xsl_text)
                return (Element_xsl_text)content;
            else
                return null;
        }
        public final boolean isElement_xsl_copy() {
            return altIndex == ALT_Element_xsl_copy;
        }
        public final Element_xsl_copy toElement_xsl_copy() {
            if (altIndex == ALT_Element_xsl_copy)
                return (Element_xsl_copy)content;
            else
                return null;
        }
        public final boolean isElement_xsl_apply_templates() {
            return altIndex == ALT_Element_xsl_apply_templates;
        }
        public final Element_xsl_apply_templates toElement_xsl_apply_templates() {
            if (altIndex == ALT_Element_xsl_apply_templates)
                return (Element_xsl_apply_templates)content;
            else
                return null;
        }
        public final boolean isElement_xsl_number() {
            return altIndex == ALT_Element_xsl_number;
        }
        public final Element_xsl_number toElement_xsl_number() {
            if (altIndex == ALT_Element_xsl_number)
                return (Element_xsl_number)content;
            else
                return null;
        }
        public final boolean isElement_xsl_apply_imports() {
            return altIndex == ALT_Element_xsl_apply_imports;
        }
        public final Element_xsl_apply_imports toElement_xsl_apply_imports() {
            if (altIndex == ALT_Element_xsl_apply_imports)
                return (Element_xsl_apply_imports)content;
            else
                return null;
        }
    }
    /**
     * Maps child tag names to alternative indexes and builds Content items for the mixed-content
     * parsers and decoders. Lookups go by index: a child named xsl:for-each maps to 13, and
     * getParseClosure(13) must then yield the xsl:for-each parse closure.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {
        /**
         * Indexed by alternative number; filled once, in ALT order, by the static block.
         */
        private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;
        private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;
        ContentFactory() {
            super(true);
            // Registers every allowed child element's namespace name with its ALT constant; the
            // pairs must stay identical to the constants in Content.
            mapAlt(Element_xsl_message.name, Content.ALT_Element_xsl_message);
            mapAlt(Element_xsl_processing_instruction.name, Content.ALT_Element_xsl_processing_instruction);
            mapAlt(Element_xsl_result_node_sequence.name, Content.ALT_Element_xsl_result_node_sequence);
            mapAlt(Element_xsl_element.name, Content.ALT_Element_xsl_element);
            mapAlt(Element_xsl_variable.name, Content.ALT_Element_xsl_variable);
            mapAlt(Element_xsl_if.name, Content.ALT_Element_xsl_if);
            mapAlt(Element_xsl_sort.name, Content.ALT_Element_xsl_sort);
            mapAlt(Element_xsl_call_template.name, Content.ALT_Element_xsl_call_template);
            mapAlt(Element_xsl_value_of.name, Content.ALT_Element_xsl_value_of);
            mapAlt(Element_xsl_comment.name, Content.ALT_Element_xsl_comment);
            mapAlt(Element_xsl_attribute.name, Content.ALT_Element_xsl_attribute);
            mapAlt(Element_xsl_copy_of.name, Content.ALT_Element_xsl_copy_of);
            mapAlt(Element_xsl_choose.name, Content.ALT_Element_xsl_choose);
            mapAlt(Element_xsl_for_each.name, Content.ALT_Element_xsl_for_each);
            mapAlt(Element_xsl_covers.name, Content.ALT_Element_xsl_covers);
            mapAlt(Element_xsl_fallback.name, Content.ALT_Element_xsl_fallback);
            mapAlt(Element_xsl_text.name, Content.ALT_Element_xsl_text);
            mapAlt(Element_xsl_copy.name, Content.ALT_Element_xsl_copy);
            mapAlt(Element_xsl_apply_templates.name, Content.ALT_Element_xsl_apply_templates);
            mapAlt(Element_xsl_number.name, Content.ALT_Element_xsl_number);
            mapAlt(Element_xsl_apply_imports.name, Content.ALT_Element_xsl_apply_imports);
        }
        @Override
        public Content createContent(String text) {
            return new Content(text);
        }
        @Override
        public Content createContent(int altIndex, TypedElement element) {
            return new Content(altIndex, (Element)element);
        }
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int index) {
            // Plain list access, so an index outside 0 to 20 makes ArrayList throw
            // IndexOutOfBoundsException.
            return parseClosures.get(index);
        }
        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int index) {
            return decodeClosures.get(index);
        }
        static {
            // The order must match the ALT constants: position 0 is xsl:message, position 13 is
            // xsl:for-each and position 20 is xsl:apply-imports. For Element_xsl_for_each itself,
            // getParseClosure lazily creates and caches the closure added here.
            parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
            parseClosures.add(Element_xsl_message.getParseClosure());
            parseClosures.add(Element_xsl_processing_instruction.getParseClosure());
            parseClosures.add(Element_xsl_result_node_sequence.getParseClosure());
            parseClosures.add(Element_xsl_element.getParseClosure());
            parseClosures.add(Element_xsl_variable.getParseClosure());
            parseClosures.add(Element_xsl_if.getParseClosure());
            parseClosures.add(Element_xsl_sort.getParseClosure());
            parseClosures.add(Element_xsl_call_template.getParseClosure());
            parseClosures.add(Element_xsl_value_of.getParseClosure());
            parseClosures.add(Element_xsl_comment.getParseClosure());
            parseClosures.add(Element_xsl_attribute.getParseClosure());
            parseClosures.add(Element_xsl_copy_of.getParseClosure());
            parseClosures.add(Element_xsl_choose.getParseClosure());
            parseClosures.add(Element_xsl_for_each.getParseClosure());
            parseClosures.add(Element_xsl_covers.getParseClosure());
            parseClosures.add(Element_xsl_fallback.getParseClosure());
            parseClosures.add(Element_xsl_text.getParseClosure());
            parseClosures.add(Element_xsl_copy.getParseClosure());
            parseClosures.add(Element_xsl_apply_templates.getParseClosure());
            parseClosures.add(Element_xsl_number.getParseClosure());
            parseClosures.add(Element_xsl_apply_imports.getParseClosure());
            // Same ordering rule for the decode closures used when reading the binary form.
            decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
            decodeClosures.add(Element_xsl_message.getDecodeClosure());
            decodeClosures.add(Element_xsl_processing_instruction.getDecodeClosure());
            decodeClosures.add(Element_xsl_result_node_sequence.getDecodeClosure());
            decodeClosures.add(Element_xsl_element.getDecodeClosure());
            decodeClosures.add(Element_xsl_variable.getDecodeClosure());
            decodeClosures.add(Element_xsl_if.getDecodeClosure());
            decodeClosures.add(Element_xsl_sort.getDecodeClosure());
            decodeClosures.add(Element_xsl_call_template.getDecodeClosure());
            decodeClosures.add(Element_xsl_value_of.getDecodeClosure());
            decodeClosures.add(Element_xsl_comment.getDecodeClosure());
            decodeClosures.add(Element_xsl_attribute.getDecodeClosure());
            decodeClosures.add(Element_xsl_copy_of.getDecodeClosure());
            decodeClosures.add(Element_xsl_choose.getDecodeClosure());
            decodeClosures.add(Element_xsl_for_each.getDecodeClosure());
            decodeClosures.add(Element_xsl_covers.getDecodeClosure());
            decodeClosures.add(Element_xsl_fallback.getDecodeClosure());
            decodeClosures.add(Element_xsl_text.getDecodeClosure());
            decodeClosures.add(Element_xsl_copy.getDecodeClosure());
            decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure());
            decodeClosures.add(Element_xsl_number.getDecodeClosure());
            decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure());
        }
    }
    /**
     * These fields start as the shared unspecified sentinels. They are replaced by the from
     * factories, by initAttrs(Attributes), or by the get accessors.
     */
    private Attr_select attr_select = Attr_select.unspecified;
    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;
    /**
     * Created lazily by factory() on first use and then reused by every later construction, parse
     * and decode call that needs it.
     */
    private static ContentFactory factory;
    @Undocumented
    public final CheckedList<Content> content = new CheckedList<Content>();
    @Undocumented
    public static final Content[] EMPTY_CONTENT = {};
    public static final String TAG_NAME = "xsl:for-each";
    /**
     * Compared against getTagIndex of the next element in the snapshot lookahead, so an
     * xsl:for-each is recognised without a type test.
     */
    public static final int TAG_INDEX = 5;
    public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    final static String prefix = "xsl";
    final static String localName = "for-each";
    /**
     * Namespace name matched by the SAX lookahead, matchStartElement and matchEndElement, and
     * registered in ContentFactory under alternative 13.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
    /**
     * Lazily cached closures returned by getParseClosure and getDecodeClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_for_each, Element, Extension, TdomAttributeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_xsl_for_each, Extension, TdomAttributeException> decodeClosure;
    /**
     * This constructor may be used instead of simple nesting of element constructors, in order
     * to avoid defining variables for the nested elements, but adding them to the content
     * list of the element obtained from this constructor.
     * @throws TdomAttributeMissingException
     * @throws TdomAttributeSyntaxException
     */
    @Undocumented
    public Element_xsl_for_each(Content... content) throws TdomAttributeMissingException, TdomAttributeSyntaxException {
        // Content is added before the attribute hooks run, so an overriding initAttrs can already
        // see the children. The sequence is then initAttrs, whose syntax errors get this element
        // as context, initAttrsSafe, set and the select check. With the default empty hooks,
        // select keeps Attr_select.unspecified for checkRequiredAttrs to test.
        super(name);
        this.content.addAll(Arrays.asList(content));
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException se) {
            se.setContext(this);
            throw se;
        }
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }
    private Element_xsl_for_each(
        org.w3c.dom.Element element,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
        // DOM path: attributes are read straight from the DOM element, then the children are
        // parsed into the content list through the shared factory. Unlike the public constructors,
        // it calls neither initAttrs, initAttrsSafe nor set.
        super(element);
        this.attr_select = Attr_select.from(element);
        this.attr_xml_space = Attr_xml_space.from(element);
        parseMixed(factory(), extension, listener, element, this.content);
        checkRequiredAttrs();
    }
    Element_xsl_for_each(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException, TdomAttributeException {
        // Unwraps the DOM element from the mapping and continues in the DOM constructor.
        this(extractElement(mapping), extension, listener);
    }
    /**
     * Only use this constructor if you take care for the necessary inits in all
     * subclass constructors! Rather the other one with implicit inits.
     * @throws TdomAttributeMissingException
     */
    public Element_xsl_for_each(TypedAttribute.SafeValues values, Content... content) throws TdomAttributeMissingException {
        // Skips the initAttrs hook, so no syntax exception can arise. initAttrsSafe runs before
        // the content is added, so an override of it sees an empty list.
        super(name);
        initAttrsSafe();
        this.content.addAll(Arrays.asList(content));
        set();
        checkRequiredAttrs();
    }
    /**
     * This constructor serves to replace any character data of the content by a single Text element.
     * @throws TdomAttributeMissingException
     * @throws TdomAttributeSyntaxException
     */
    @Undocumented
    public Element_xsl_for_each(String content) throws TdomAttributeMissingException, TdomAttributeSyntaxException {
        // Wraps the text in one character-data Content item and continues in the varargs
        // constructor, including its attribute check.
        this(new Content(content));
    }
    /**
     * This constructor serves to replace any character data of the content by a single Text element.
     * @throws TdomAttributeMissingException
     */
    @Undocumented
    public Element_xsl_for_each(TypedAttribute.SafeValues values, String content) throws TdomAttributeMissingException {
        // Same text wrapping, continuing in the constructor that skips initAttrs.
        this(values, new Content(content));
    }
    /**
     * Shared body of the snapshot constructors; the __PreAtts argument only selects this overload.
     * The children are taken over by semiparseMixed and set runs, but attributes are neither read
     * nor checked here, so the public callers do that afterwards.
     */
    @SafeVarargs
    private Element_xsl_for_each(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... childSnapshot) throws TdomContentException {
        super(name);
        semiparseMixed(factory(), childSnapshot, this.content);
        set();
    }
    /**
     * Constructs the element from snapshots of its children, which need no parsing
     * but simple traversal, and initializes the attributes from the given SAX attributes.
     * @throws TdomContentException
     * @throws TdomAttributeMissingException
     * @throws TdomAttributeSyntaxException
     * @param childSnapshot an array of the children of the current specialized element as (typed) snapshots.
     */
    @SemiparsingConstructor
    @Undocumented
    @SafeVarargs
    public Element_xsl_for_each(@Opt Attributes attributes, TypedSubstantial<Extension>... childSnapshot)
            throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException {
        // Children are filled and set has already run before any attribute is read. A null
        // attribute set leaves both fields at their unspecified sentinels for checkRequiredAttrs
        // to test.
        this(TypedAttribute.__preAtts, childSnapshot);
        if (attributes != null)
            this.initAttrsSafe(null, null, attributes);
        try {
            this.initAttrs();
        } catch (TdomAttributeSyntaxException se) {
            se.setContext(this);
            throw se;
        }
        initAttrsSafe();
        checkRequiredAttrs();
    }
    /**
     * Constructs the element from snapshots of its children, which need no parsing
     * but simple traversal.
     * @throws TdomContentException
     * @throws TdomAttributeMissingException
     * @throws TdomAttributeSyntaxException
     * @param childSnapshot an array of the children of the current specialized element as (typed) snapshots.
     */
    @Undocumented
    @SafeVarargs
    public Element_xsl_for_each(TypedSubstantial<Extension>... childSnapshot)
            throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException {
        // Snapshot path without attributes: only the select check follows the shared body.
        this(TypedAttribute.__preAtts, childSnapshot);
        checkRequiredAttrs();
    }
    @Undocumented
    public Element_xsl_for_each() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
        // Delegates with EMPTY_CONTENT, so the full varargs sequence of hooks and checks runs on
        // an empty content list.
        this(EMPTY_CONTENT);
    }
    /**
     * Post-Init method. Called by the constructors once the content has been set.
     * Subclasses may override this method in order to modify properties of this object in the
     * sense of post-invariants.
     */
    @Undocumented
    public void set() {}
    /** ENCODING */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
        // Attributes are written select first, then xml:space, followed by the content count and
        // items. decode reads exactly two attributes before the content, so adding or reordering
        // an attribute means changing both methods.
        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
        encoder.encode(this.attr_select, extension);
        encoder.encode(this.attr_xml_space, extension);
        encodeMixed(stream, extension, content.size(), content.iterator());
    }
    /**
     * The result is an anonymous subclass instance, not an Element_xsl_for_each proper, so a
     * getClass comparison against Element_xsl_for_each.class fails for decoded elements; the same
     * holds for elements from the SAX parse.
     */
    static Element_xsl_for_each decode(
        DecodingInputStream stream,
        Extension extension)
            throws TdomContentException, IOException, TdomAttributeException {
        // The attributes come first. The last alternative constant (20) is passed to
        // decodeMixed, and the decoded Content array goes through the public Content...
        // constructor, whose overridden initAttrs installs the decoded attributes.
        final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(2);
        return
            new Element_xsl_for_each(
                decodeMixed(
                    factory(),
                    stream,
                    extension,
                    Content.class,
                    Content.ALT_Element_xsl_apply_imports)) {
                @Override
                protected void initAttrs() {
                    initAttrsSafe(null, null, attrs);
                }
            };
    }
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
        for (Content c : content) {
            target.add(c.getContent());
        }
    
    }
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    @Undocumented
    public final Attr_select getAttr_select() {
        if (attr_select == Attr_select.unspecified) {
            attr_select = new Attr_select();
        }
        return attr_select;
    }
    @Undocumented
    public final Attr_select readAttr_select() {
        return attr_select;
    }
    @Undocumented
    public final Attr_xml_space getAttr_xml_space() {
        if (attr_xml_space == Attr_xml_space.unspecified) {
            attr_xml_space = new Attr_xml_space();
        }
        return attr_xml_space;
    }
    @Undocumented
    public final Attr_xml_space readAttr_xml_space() {
        return attr_xml_space;
    }
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[] { attr_select, attr_xml_space };
    }
    private static ContentFactory factory() {
        // The first construction, parse or decode call that needs the factory builds it, and all
        // later calls share that one instance.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }
    /**
     * The contents of the sets are added after clearing.
     * @param content
     */
    @Undocumented
    public void setContent(Content... content) {
        // Clears before adding, so a call with no arguments empties the content.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }
    @Override
    @Undocumented
    public List<Content> getContent() {
        return content;
    }
    /**
     * Static entry points reached through the parse closures; both end in the DOM constructor.
     */
    static Element_xsl_for_each parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
        return new Element_xsl_for_each(element, extension, listener);
    }
    static Element_xsl_for_each parse(ContentMapping element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
        return new Element_xsl_for_each(element, extension, listener);
    }
    static TypedContent.ParsingConstructor<? extends Element_xsl_for_each, Element, Extension, TdomAttributeException> getParseClosure() {
        // Created on first request and cached; the same closure object is stored at position 13 of
        // ContentFactory's list and returned to later callers.
        if (parseClosure == null) {
            // Covers both parse sources: a ContentMapping goes to the DOM-based path, and a SAX
            // event stream goes to the streaming parse.
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_for_each, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_xsl_for_each newInstance(
                    ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException {
                    return Element_xsl_for_each.parse(mapping, extension, listener);
                }
                @Override
                public Element_xsl_for_each newInstance(
                    SAXEventStream stream,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException {
                    return Element_xsl_for_each.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    static TypedContent.DecodingConstructor<? extends Element_xsl_for_each, Extension, TdomAttributeException> getDecodeClosure() {
        // Same lazy caching for the binary decoder, which forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_for_each, Extension, TdomAttributeException>() {
                @Override
                public Element_xsl_for_each newInstance(
                    DecodingInputStream stream,
                    Extension extension)
                        throws TdomContentException, IOException, TdomAttributeException {
                    return Element_xsl_for_each.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }
    @Override
    protected void initAttrs(Attributes attributes) {
        this.attr_select = Attr_select.from(attributes);
        this.attr_xml_space = Attr_xml_space.from(attributes);
    }
    static Element_xsl_for_each[] parseStar(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Zero or more consecutive xsl:for-each elements. It stops at the first event that is not
        // a matching start tag and returns an empty array when none comes first.
        ArrayList<Element_xsl_for_each> list = new ArrayList<Element_xsl_for_each>();
        while (lookahead(stream, extension, false)) {
            list.add(parse(stream, extension, listener));
        }
        return list.toArray(new Element_xsl_for_each[list.size()]);
    }
    static Element_xsl_for_each[] parsePlus(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // One or more: the first element is parsed without a lookahead, so when no xsl:for-each
        // comes next, reporting its absence is left to parse.
        ArrayList<Element_xsl_for_each> list = new ArrayList<Element_xsl_for_each>();
        do {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Element_xsl_for_each[list.size()]);
    }
    static Element_xsl_for_each parseOptional(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Returns null when the next event is not an xsl:for-each start tag.
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        } else {
            return null;
        }
    }
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean withEthereals) {
        // Only the start-tag name is checked; extension and withEthereals do not affect the
        // result.
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }
    public static Element_xsl_for_each parse(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // The start location is taken before the start tag is consumed, the attributes are kept
        // from that tag, and the content is parsed up to the end tag. The end location is taken
        // just before the end tag is matched.
        Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // Collected right after the start tag, before content parsing consumes further events.
        List etherealsBefore = extractEthereals(stream);
        Content[] _content = parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        Element_xsl_for_each p =
            new Element_xsl_for_each(_content) {
                @Override
                protected void initAttrs() {
                    initAttrsSafe(begin, end, attrs);
                }
            };
        // A missing select is reported with this element as context and the start-tag location
        // before being rethrown.
        try {
            p.checkRequiredAttrs();
        } catch (TdomAttributeMissingException ae) {
            ae.setContextAndLocation(p, begin);
            throw ae;
        }
        // Items gathered before the content go to the preceding list, and those after the end tag
        // go to the trailing list; empty lists are skipped.
        if (! etherealsBefore.isEmpty()) { p.getPrecedingEthereals().addAll(etherealsBefore); }
        List etherealsAfter = extractEthereals(stream);
        if (! etherealsAfter.isEmpty()) { p.getEtherealContainer().getTrailingEthereals().addAll(etherealsAfter); }
        // The listener is optional; when given, it sees the element only after attributes, content
        // and surrounding items are all in place.
        if (listener != null) { listener.element(p); }
        return p;
    }
    static Element_xsl_for_each[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        // Snapshot counterpart of parseStar over already-typed elements; matching goes by tag
        // index only.
        ArrayList<Element_xsl_for_each> list = new ArrayList<Element_xsl_for_each>();
        while (lookahead(iterator, false)) {
            list.add(semiparse(iterator));
        }
        return list.toArray(new Element_xsl_for_each[list.size()]);
    }
    static Element_xsl_for_each[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        ArrayList<Element_xsl_for_each> list = new ArrayList<Element_xsl_for_each>();
        // The first element is taken without a lookahead, so an empty iterator or a different next
        // element makes semiparse throw.
        do {
            list.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return list.toArray(new Element_xsl_for_each[list.size()]);
    }
    @Opt
    static Element_xsl_for_each semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        // Returns null when the iterator is exhausted or the next element has another tag index.
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean withEthereals) {
        // Peeks without advancing; withEthereals is not used.
        if (iterator.hasNext()) {
            if (iterator.lookahead(0).getTagIndex() == TAG_INDEX) return true;
        }
        return false;
    }
    static Element_xsl_for_each semiparse(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        // An exhausted iterator raises the end-of-content exception. A non-matching element raises
        // a content exception carrying that element's name and stays in the iterator, because next
        // is called only after a match.
        if (! iterator.hasNext()) throw new TdomContentEndException(null);
        Element e = iterator.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_xsl_for_each)iterator.next();
        } else {
            throw new TdomContentException(null, e.getName());
        }
    }
    @Override
    public void host(Visitor visitor) {
        // Dispatches to the visitor's overload for this element type.
        visitor.visit(this);
    }
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }
    /**
     * Optional attribute initialization. Called by the constructors.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {}
    /**
     * Safe attribute initialization hook, called by the constructors; empty by default.
     */
    protected void initAttrsSafe() {}
    /**
     * Only select is checked, since the xml:space check does nothing. The missing-attribute
     * exception gets this element as its context, and returning this allows chaining after
     * construction.
     */
    public final Element_xsl_for_each checkRequiredAttrs() throws TdomAttributeMissingException {
        try {
            attr_select.checkRequired();
        } catch (TdomAttributeMissingException ae) {
            ae.setContext(this);
            throw ae;
        }
        return this;
    }
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Element description for the typed DTD: the namespace name, this class, and the
        // descriptions of select and xml:space.
        return new TypedDTD.ElementInfo(name, Element_xsl_for_each.class, Attr_select.getInterfaceInfo(), Attr_xml_space.getInterfaceInfo());
    }
}
