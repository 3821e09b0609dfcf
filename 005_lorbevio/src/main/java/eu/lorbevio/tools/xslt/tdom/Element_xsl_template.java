/*
 * Models an XSLT template element as a typed tree node with five optional attributes and a mixed
 * content list, where each item is either character data or one of twenty instruction elements.
 * Instances can be built directly from content items, parsed from a W3C DOM element or a SAX event
 * stream, semiparsed from an iterator of already-built elements, or decoded from a binary stream.
 * The nested ContentFactory links each alternative index to the element's name and to its parse
 * and decode closures, so the index order must agree across Content, ContentFactory and the mapAlt
 * calls. Each attribute field holds its class's shared unspecified sentinel until a value is read
 * in or a getter replaces it. encode writes the five attributes in a fixed order before the
 * content, and decode reads them back in that same order.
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
 * Typed node for one template element; it is a visitor and matcher target itself, and its content
 * items are also visitable and matchable.
 */
@User
public class Element_xsl_template
        extends Element
        implements TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Returned by getTagIndex; the iterator-based lookahead and semiparse compare an element's tag
     * index with this constant to recognise instances without a type check.
     */
    public static final int
    TAG_INDEX = 32;


    /**
     * Optional CDATA attribute "match" in no namespace. An absent attribute is represented by the
     * shared unspecified instance, not by null.
     */
    @User
    public static class Attr_match
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /**
         * Empty namespace URI and prefix with local name "match"; the from methods search for this
         * name, and getNamespaceName returns it.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "match");

        /**
         * Null means the attribute has no default; getDefaultValue passes this through.
         */
        final static String defaultValue = null;

        /**
         * Shared sentinel for "attribute not given". Element fields compare against it by
         * identity, so it must stay a single instance and must never be handed out for mutation.
         */
        public static final Attr_match unspecified;

        static {
            // The sentinel is built first and then flagged by makeUnspecified, so the flag is set
            // before any element can copy the reference into a field.
            unspecified = new Attr_match();
            Attr_match.unspecified.makeUnspecified();
        }

        /**
         * No-value constructor, used for the sentinel and by the element's getAttr_match to make a
         * fresh, mutable instance in place of the sentinel.
         */
        Attr_match() {
            super();
        }

        /**
         * Passes the inherited safeValues together with the given value, which may be null, to the
         * CDataAttribute constructor.
         */
        Attr_match(@Opt String value) {
            super(safeValues, value);
        }

        /**
         * Double dispatch: the visitor's overload for this exact attribute class is chosen at
         * compile time here.
         */
        @Override
        public void host(Visitor v) { v.visit(this); }

        /**
         * Matcher counterpart of host; calls the action overload that takes this attribute class.
         */
        @Override
        public void identify(Matcher v) { v.action(this); }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        @Override
        public void setValue(String value) {
            // The one-argument setter delegates to the two-argument form with the same safeValues
            // the constructor uses, so values set later go through the same handling as values
            // given at construction.
            setValue(value, safeValues);
        }

        /**
         * Nothing to check because the attribute is optional; see isOptional.
         */
        @Override
        public void checkRequired() {}

        /**
         * Returns a new instance when the DOM element carries "match", otherwise the shared
         * sentinel. For example, an element with match="/" yields a fresh Attr_match holding "/",
         * and an element without it yields Attr_match.unspecified.
         */
        @User
        public static Attr_match from(org.w3c.dom.Element xmlElement) {
            String stringValue = find(xmlElement, namespaceName);
            if (stringValue != null)
                return new Attr_match(stringValue);
            return Attr_match.unspecified;
        }

        /**
         * SAX counterpart of the DOM lookup above: a found value gives a new instance, and a
         * missing one gives the sentinel.
         */
        @User
        public static Attr_match from(Attributes attrs) {
            String stringValue = find(attrs, namespaceName);
            if (stringValue != null)
                return new Attr_match(stringValue);
            return Attr_match.unspecified;
        }


        /**
         * These three constants describe the attribute to the runtime as optional, not fixed, and
         * without a default.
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
         * Pairs the attribute name with this class; the element's getInterfaceInfo collects one of
         * these for each attribute.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_match.class);
        }

    } /* class Attr_match */


    /**
     * Optional CDATA attribute "mode" in no namespace, with the same sentinel, lookup and setter
     * scheme as Attr_match.
     */
    @User
    public static class Attr_mode
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "mode");

        final static String defaultValue = null;

        /**
         * Shared "not given" sentinel for mode, compared by identity in the element's field and
         * getter.
         */
        public static final Attr_mode unspecified;

        static {
            unspecified = new Attr_mode();
            Attr_mode.unspecified.makeUnspecified();
        }

        Attr_mode() {
            super();
        }

        /**
         * Value constructor, reached through from when the mode attribute is present in the input.
         */
        Attr_mode(@Opt String value) {
            super(safeValues, value);
        }

        @Override
        public void host(Visitor v) { v.visit(this); }

        @Override
        public void identify(Matcher v) { v.action(this); }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        @Override
        public void setValue(String value) {
            // Routes later assignments through the same safeValues handling used at construction.
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {}

        /**
         * DOM lookup by the empty-namespace name "mode"; absence yields the sentinel and never
         * null.
         */
        @User
        public static Attr_mode from(org.w3c.dom.Element xmlElement) {
            String stringValue = find(xmlElement, namespaceName);
            if (stringValue != null)
                return new Attr_mode(stringValue);
            return Attr_mode.unspecified;
        }

        /**
         * SAX lookup; the result is a new instance only when a value string is found.
         */
        @User
        public static Attr_mode from(Attributes attrs) {
            String stringValue = find(attrs, namespaceName);
            if (stringValue != null)
                return new Attr_mode(stringValue);
            return Attr_mode.unspecified;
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
         * Name and class descriptor used by the element-level interface info.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_mode.class);
        }

    } /* class Attr_mode */


    /**
     * Optional CDATA attribute "name" in no namespace, built on the same pattern as the other
     * attributes.
     */
    @User
    public static class Attr_name
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "name");

        final static String defaultValue = null;

        /**
         * Sentinel for an absent name attribute; getAttr_name swaps it for a new instance on first
         * access.
         */
        public static final Attr_name unspecified;

        static {
            // Created and flagged during class initialisation, before any element field can refer
            // to it.
            unspecified = new Attr_name();
            Attr_name.unspecified.makeUnspecified();
        }

        Attr_name() {
            super();
        }

        Attr_name(@Opt String value) {
            super(safeValues, value);
        }

        @Override
        public void host(Visitor v) { v.visit(this); }

        @Override
        public void identify(Matcher v) { v.action(this); }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {}

        /**
         * Reads "name" from a DOM element. A present but empty value is still non-null, so it
         * produces a new instance and not the sentinel.
         */
        @User
        public static Attr_name from(org.w3c.dom.Element xmlElement) {
            String stringValue = find(xmlElement, namespaceName);
            if (stringValue != null)
                return new Attr_name(stringValue);
            return Attr_name.unspecified;
        }

        /**
         * SAX variant of the lookup, with the same null-versus-present rule.
         */
        @User
        public static Attr_name from(Attributes attrs) {
            String stringValue = find(attrs, namespaceName);
            if (stringValue != null)
                return new Attr_name(stringValue);
            return Attr_name.unspecified;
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
         * Descriptor entry for "name" in the element's interface info.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
        }

    } /* class Attr_name */


    /**
     * Optional CDATA attribute "priority" in no namespace. It is stored as text, and no conversion
     * to a number is done here.
     */
    @User
    public static class Attr_priority
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "priority");

        final static String defaultValue = null;

        /**
         * Sentinel for an absent priority attribute.
         */
        public static final Attr_priority unspecified;

        static {
            unspecified = new Attr_priority();
            Attr_priority.unspecified.makeUnspecified();
        }

        Attr_priority() {
            super();
        }

        /**
         * Keeps the value as a string through the CDATA superclass, together with the shared
         * safeValues.
         */
        Attr_priority(@Opt String value) {
            super(safeValues, value);
        }

        @Override
        public void host(Visitor v) { v.visit(this); }

        @Override
        public void identify(Matcher v) { v.action(this); }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {}

        /**
         * DOM lookup for "priority"; when it is missing the caller gets the sentinel.
         */
        @User
        public static Attr_priority from(org.w3c.dom.Element xmlElement) {
            String stringValue = find(xmlElement, namespaceName);
            if (stringValue != null)
                return new Attr_priority(stringValue);
            return Attr_priority.unspecified;
        }

        /**
         * SAX lookup for "priority", with the same rule.
         */
        @User
        public static Attr_priority from(Attributes attrs) {
            String stringValue = find(attrs, namespaceName);
            if (stringValue != null)
                return new Attr_priority(stringValue);
            return Attr_priority.unspecified;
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
         * Descriptor entry for "priority".
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_priority.class);
        }

    } /* class Attr_priority */


    /**
     * Optional CDATA attribute xml:space. Unlike the others it is qualified by the XML namespace,
     * so lookups match on that URI and not on an empty namespace.
     */
    @User
    public static class Attr_xml_space
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /**
         * Uses the XML namespace URI with the prefix "xml" and the local name "space".
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

        final static String defaultValue = null;

        /**
         * Sentinel for an absent xml:space attribute.
         */
        public static final Attr_xml_space unspecified;

        static {
            unspecified = new Attr_xml_space();
            Attr_xml_space.unspecified.makeUnspecified();
        }

        Attr_xml_space() {
            super();
        }

        Attr_xml_space(@Opt String value) {
            super(safeValues, value);
        }

        @Override
        public void host(Visitor v) { v.visit(this); }

        @Override
        public void identify(Matcher v) { v.action(this); }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        @Override
        public void checkRequired() {}

        /**
         * DOM lookup by the namespaced name; an attribute named "space" in another namespace or in
         * none gives a different name from this one.
         */
        @User
        public static Attr_xml_space from(org.w3c.dom.Element xmlElement) {
            String stringValue = find(xmlElement, namespaceName);
            if (stringValue != null)
                return new Attr_xml_space(stringValue);
            return Attr_xml_space.unspecified;
        }

        /**
         * SAX lookup by the same namespaced name.
         */
        @User
        public static Attr_xml_space from(Attributes attrs) {
            String stringValue = find(attrs, namespaceName);
            if (stringValue != null)
                return new Attr_xml_space(stringValue);
            return Attr_xml_space.unspecified;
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
         * Descriptor entry for xml:space.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
        }

    } /* class Attr_xml_space */


    /**
     * One item of the template's mixed content. It holds either character data, with altIndex -1,
     * or exactly one element whose alternative index says which instruction class it is.
     */
    public static class Content
            extends TypedElement.MixedContent<Element, Extension>
            implements Visitable<Visitor>, Matchable<Matcher> {

        /**
         * Alternative indexes. Each value must equal the index used by the matching typed
         * constructor, the position in both ContentFactory closure lists, and the mapAlt call;
         * changing one without the others would build or cast the wrong element type.
         */
        public static final int
                ALT_Element_xsl_message                  =  0,
                ALT_Element_xsl_processing_instruction   =  1,
                ALT_Element_xsl_result_node_sequence     =  2,
                ALT_Element_xsl_element                  =  3,
                ALT_Element_xsl_variable                 =  4,
                ALT_Element_xsl_param                    =  5,
                ALT_Element_xsl_if                       =  6,
                ALT_Element_xsl_call_template            =  7,
                ALT_Element_xsl_value_of                 =  8,
                ALT_Element_xsl_comment                  =  9,
                ALT_Element_xsl_attribute                = 10,
                ALT_Element_xsl_copy_of                  = 11,
                ALT_Element_xsl_choose                   = 12,
                ALT_Element_xsl_for_each                 = 13,
                ALT_Element_xsl_fallback                 = 14,
                ALT_Element_xsl_text                     = 15,
                ALT_Element_xsl_copy                     = 16,
                ALT_Element_xsl_apply_templates          = 17,
                ALT_Element_xsl_number                   = 18,
                ALT_Element_xsl_apply_imports            = 19;

        /**
         * Character-data item; host and identify treat this case as altIndex -1.
         */
        public Content(String pcdata) {
            super(pcdata);
        }

        /**
         * Factory-only constructor. The index is taken as given, so callers must pass the index
         * that belongs to the element's class, or the toX accessors will cast wrongly.
         */
        private Content(int alt, Element content) {
            super(alt, content);
        }

        /**
         * Each typed constructor hard-codes its alternative index, which has the same value as the
         * matching ALT_ constant.
         */
        public Content(Element_xsl_message content) {
            super(0, content);
        }

        public Content(Element_xsl_processing_instruction content) {
            super(1, content);
        }

        public Content(Element_xsl_result_node_sequence content) {
            super(2, content);
        }

        public Content(Element_xsl_element content) {
            super(3, content);
        }

        public Content(Element_xsl_variable content) {
            super(4, content);
        }

        public Content(Element_xsl_param content) {
            super(5, content);
        }

        public Content(Element_xsl_if content) {
            super(6, content);
        }

        public Content(Element_xsl_call_template content) {
            super(7, content);
        }

        public Content(Element_xsl_value_of content) {
            super(8, content);
        }

        public Content(Element_xsl_comment content) {
            super(9, content);
        }

        public Content(Element_xsl_attribute content) {
            super(10, content);
        }

        public Content(Element_xsl_copy_of content) {
            super(11, content);
        }

        public Content(Element_xsl_choose content) {
            super(12, content);
        }

        public Content(Element_xsl_for_each content) {
            super(13, content);
        }

        public Content(Element_xsl_fallback content) {
            super(14, content);
        }

        public Content(Element_xsl_text content) {
            super(15, content);
        }

        public Content(Element_xsl_copy content) {
            super(16, content);
        }

        public Content(Element_xsl_apply_templates content) {
            super(17, content);
        }

        public Content(Element_xsl_number content) {
            super(18, content);
        }

        public Content(Element_xsl_apply_imports content) {
            super(19, content);
        }

        /**
         * For character data the visitor gets the PCData view; otherwise the wrapped element's own
         * host runs, so the visitor's overload for the concrete element class is chosen.
         */
        @Override
        public void host(Visitor v) {
            if (altIndex == -1)
                v.visit(toPCData());
            else  {
                Element content = (Element) this.content;
                content.host(v);
            }
        }

        /**
         * Same split as host, but character data goes to match and elements dispatch through their
         * own identify.
         */
        @Override
        public void identify(Matcher v) {
            if (altIndex == -1)
                v.match(toPCData());
            else  {
                Element content = (Element) this.content;
                content.identify(v);
            }
        }


        /**
         * Counts only the twenty element alternatives, indexes 0 to 19; character data is not
         * counted.
         */
        @Override
        public final int getAltCount() {
            return 20;
        }

        /**
         * Each isX/toX pair tests altIndex. toX casts only when the index matches and otherwise
         * returns null, which includes character data.
         */
        public final boolean isElement_xsl_message() {
            return altIndex == 0;
        }

        /**
         * Null unless this item holds a message element.
         */
        @Opt
        public final Element_xsl_message toElement_xsl_message() {
            if (altIndex == 0)
                return (Element_xsl_message) this.content;
            return null;
        }

        public final boolean isElement_xsl_processing_instruction() {
            return altIndex == 1;
        }

        @Opt
        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction() {
            if (altIndex == 1)
                return (Element_xsl_processing_instruction) this.content;
            return null;
        }

        public final boolean isElement_xsl_result_node_sequence() {
            return altIndex == 2;
        }

        @Opt
        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence() {
            if (altIndex == 2)
                return (Element_xsl_result_node_sequence) this.content;
            return null;
        }

        public final boolean isElement_xsl_element() {
            return altIndex == 3;
        }

        @Opt
        public final Element_xsl_element toElement_xsl_element() {
            if (altIndex == 3)
                return (Element_xsl_element) this.content;
            return null;
        }

        public final boolean isElement_xsl_variable() {
            return altIndex == 4;
        }

        /**
         * Null unless this item holds a variable element (index 4).
         */
        @Opt
        public final Element_xsl_variable toElement_xsl_variable() {
            if (altIndex == 4)
                return (Element_xsl_variable) this.content;
            return null;
        }

        public final boolean isElement_xsl_param() {
            return altIndex == 5;
        }

        @Opt
        public final Element_xsl_param toElement_xsl_param() {
            if (altIndex == 5)
                return (Element_xsl_param) this.content;
            return null;
        }

        public final boolean isElement_xsl_if() {
            return altIndex == 6;
        }

        @Opt
        public final Element_xsl_if toElement_xsl_if() {
            if (altIndex == 6)
                return (Element_xsl_if) this.content;
            return null;
        }

        public final boolean isElement_xsl_call_template() {
            return altIndex == 7;
        }

        @Opt
        public final Element_xsl_call_template toElement_xsl_call_template() {
            if (altIndex == 7)
                return (Element_xsl_call_template) this.content;
            return null;
        }

        public final boolean isElement_xsl_value_of() {
            return altIndex == 8;
        }

        /**
         * Null unless this item holds a value-of element (index 8).
         */
        @Opt
        public final Element_xsl_value_of toElement_xsl_value_of() {
            if (altIndex == 8)
                return (Element_xsl_value_of) this.content;
            return null;
        }

        public final boolean isElement_xsl_comment() {
            return altIndex == 9;
        }

        @Opt
        public final Element_xsl_comment toElement_xsl_comment() {
            if (altIndex == 9)
                return (Element_xsl_comment) this.content;
            return null;
        }

        public final boolean isElement_xsl_attribute() {
            return altIndex == 10;
        }

        @Opt
        public final Element_xsl_attribute toElement_xsl_attribute() {
            if (altIndex == 10)
                return (Element_xsl_attribute) this.content;
            return null;
        }

        public final boolean isElement_xsl_copy_of() {
            return altIndex == 11;
        }

        @Opt
        public final Element_xsl_copy_of toElement_xsl_copy_of() {
            if (altIndex == 11)
                return (Element_xsl_copy_of) this.content;
            return null;
        }

        public final boolean isElement_xsl_choose() {
            return altIndex == 12;
        }

        @Opt
        public final Element_xsl_choose toElement_xsl_choose() {
            if (altIndex == 12)
                return (Element_xsl_choose) this.content;
            return null;
        }

        public final boolean isElement_xsl_for_each() {
            return altIndex == 13;
        }

        /**
         * Null unless this item holds a for-each element (index 13).
         */
        @Opt
        public final Element_xsl_for_each toElement_xsl_for_each() {
            if (altIndex == 13)
                return (Element_xsl_for_each) this.content;
            return null;
        }

        public final boolean isElement_xsl_fallback() {
            return altIndex == 14;
        }

        @Opt
        public final Element_xsl_fallback toElement_xsl_fallback() {
            if (altIndex == 14)
                return (Element_xsl_fallback) this.content;
            return null;
        }

        public final boolean isElement_xsl_text() {
            return altIndex == 15;
        }

        @Opt
        public final Element_xsl_text toElement_xsl_text() {
            if (altIndex == 15)
                return (Element_xsl_text) this.content;
            return null;
        }

        public final boolean isElement_xsl_copy() {
            return altIndex == 16;
        }

        @Opt
        public final Element_xsl_copy toElement_xsl_copy() {
            if (altIndex == 16)
                return (Element_xsl_copy) this.content;
            return null;
        }

        public final boolean isElement_xsl_apply_templates() {
            return altIndex == 17;
        }

        @Opt
        public final Element_xsl_apply_templates toElement_xsl_apply_templates() {
            if (altIndex == 17)
                return (Element_xsl_apply_templates) this.content;
            return null;
        }

        public final boolean isElement_xsl_number() {
            return altIndex == 18;
        }

        @Opt
        public final Element_xsl_number toElement_xsl_number() {
            if (altIndex == 18)
                return (Element_xsl_number) this.content;
            return null;
        }

        public final boolean isElement_xsl_apply_imports() {
            return altIndex == 19;
        }

        /**
         * Null unless this item holds an apply-imports element, the last alternative (index 19).
         */
        @Opt
        public final Element_xsl_apply_imports toElement_xsl_apply_imports() {
            if (altIndex == 19)
                return (Element_xsl_apply_imports) this.content;
            return null;
        }

    } /* class Content */


    /**
     * Bridges the generic mixed-content parser to this element's alternatives by index: it maps
     * names to indexes, builds Content items, and supplies each alternative's parse and decode
     * closures.
     */
    static private class ContentFactory
            extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {

        /**
         * Indexed by alternative number; getParseClosure reads it by position, so the order of the
         * add calls below is significant.
         */
        static private final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;
        /**
         * Decode closures in the same index order as parseClosures.
         */
        static private final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;

        static {
            // Filled once during class initialisation. The twenty adds follow ALT_ constants 0 to
            // 19 exactly.
            parseClosures = new ArrayList<>();
            parseClosures.add(Element_xsl_message.getParseClosure());
            parseClosures.add(Element_xsl_processing_instruction.getParseClosure());
            parseClosures.add(Element_xsl_result_node_sequence.getParseClosure());
            parseClosures.add(Element_xsl_element.getParseClosure());
            parseClosures.add(Element_xsl_variable.getParseClosure());
            parseClosures.add(Element_xsl_param.getParseClosure());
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

        static {
            // Same ordering rule as the parse closures, so a decoded alternative index picks the
            // matching element decoder.
            decodeClosures = new ArrayList<>();
            decodeClosures.add(Element_xsl_message.getDecodeClosure());
            decodeClosures.add(Element_xsl_processing_instruction.getDecodeClosure());
            decodeClosures.add(Element_xsl_result_node_sequence.getDecodeClosure());
            decodeClosures.add(Element_xsl_element.getDecodeClosure());
            decodeClosures.add(Element_xsl_variable.getDecodeClosure());
            decodeClosures.add(Element_xsl_param.getDecodeClosure());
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

        /**
         * Registers each alternative's qualified name with its index, letting the superclass turn
         * an incoming element name into the index for createContent and the closure lookups.
         */
        ContentFactory() {
            super(true);
            mapAlt(Element_xsl_message.name, 0);
            mapAlt(Element_xsl_processing_instruction.name, 1);
            mapAlt(Element_xsl_result_node_sequence.name, 2);
            mapAlt(Element_xsl_element.name, 3);
            mapAlt(Element_xsl_variable.name, 4);
            mapAlt(Element_xsl_param.name, 5);
            mapAlt(Element_xsl_if.name, 6);
            mapAlt(Element_xsl_call_template.name, 7);
            mapAlt(Element_xsl_value_of.name, 8);
            mapAlt(Element_xsl_comment.name, 9);
            mapAlt(Element_xsl_attribute.name, 10);
            mapAlt(Element_xsl_copy_of.name, 11);
            mapAlt(Element_xsl_choose.name, 12);
            mapAlt(Element_xsl_for_each.name, 13);
            mapAlt(Element_xsl_fallback.name, 14);
            mapAlt(Element_xsl_text.name, 15);
            mapAlt(Element_xsl_copy.name, 16);
            mapAlt(Element_xsl_apply_templates.name, 17);
            mapAlt(Element_xsl_number.name, 18);
            mapAlt(Element_xsl_apply_imports.name, 19);
        }

        @Override
        public Content createContent(String pcdata) {
            return new Content(pcdata);
        }

        /**
         * Wraps an already-parsed child; the index comes from the mapping set up in the
         * constructor, so it agrees with the child's class.
         */
        @Override
        public Content createContent(int altIndex, TypedElement alternative) {
            return new Content(altIndex, (Element) alternative);
        }

        /**
         * Indexes 0 to 19 are valid; any other value makes ArrayList.get throw
         * IndexOutOfBoundsException.
         */
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex) {
            return parseClosures.get(altIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex) {
            return decodeClosures.get(altIndex);
        }

    } /* class ContentFactory */


    /**
     * Each attribute field starts at its sentinel, meaning "not given", until a parse, decode or
     * getter replaces it.
     */
    private Attr_match attr_match = Attr_match.unspecified;


    private Attr_priority attr_priority = Attr_priority.unspecified;


    private Attr_name attr_name = Attr_name.unspecified;


    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;


    private Attr_mode attr_mode = Attr_mode.unspecified;


    /**
     * Created on first use by factory() and then reused by every parse, semiparse and decode of
     * this element.
     */
    static private ContentFactory factory;



    /**
     * Live content list. setContent and the constructors fill it, and getContent hands this same
     * object out.
     */
    @User
    public final CheckedList<Content> content = new CheckedList<>();


    /**
     * Zero-length array; the no-argument constructor uses it, and SAX parsing passes it to
     * parseMixed as an array template.
     */
    @User
    public static final Content[] EMPTY_CONTENT = {};

    public static final String TAG_NAME = "xsl:template";

    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    static final String prefix = "xsl";

    static final String localName = "template";

    /**
     * Qualified name in the XSLT namespace, used for the superclass name, start- and end-tag
     * matching, and the interface info.
     */
    public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/XSL/Transform", "xsl", "template");

    /**
     * Cached on first call to getParseClosure; stays null until then.
     */
    static private TypedContent.ParsingConstructor<? extends Element_xsl_template, Element, Extension, TdomAttributeException> parseClosure;

    static private TypedContent.DecodingConstructor<? extends Element_xsl_template, Extension, TdomAttributeException> decodeClosure;


    /**
     * Content is copied in, then the initAttrs hook runs, then set. The anonymous subclasses made
     * by parse and decode override initAttrs to apply the attributes they captured during this
     * call.
     */
    @User
    public Element_xsl_template(Content...content) {
        super(name);
        this.content.addAll(Arrays.asList(content));
        initAttrs();
        set();
    }


    /**
     * DOM route: every attribute is read from the element first (missing ones give sentinels), and
     * then parseMixed fills the content list through the shared factory.
     */
    private Element_xsl_template(org.w3c.dom.Element xmlElement, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
    {
        super(xmlElement);
        this.attr_match = Attr_match.from(xmlElement);
        this.attr_priority = Attr_priority.from(xmlElement);
        this.attr_name = Attr_name.from(xmlElement);
        this.attr_xml_space = Attr_xml_space.from(xmlElement);
        this.attr_mode = Attr_mode.from(xmlElement);
        parseMixed(Element_xsl_template.factory(), extension, listener, xmlElement, this.content);
    }


    /**
     * Pulls the DOM element out of the mapping and continues with the DOM constructor.
     */
    Element_xsl_template(
            ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
    {
        this(extractElement(mapping), extension, listener);
    }


    /**
     * Shortcut for a template whose only content is one character-data item.
     */
    @User
    public Element_xsl_template(String pcdata) {
        this(new Content(pcdata));
    }


    /**
     * The __PreAtts marker only tells this overload apart from the public varargs ones. It
     * semiparses the given nodes into content and calls set, but leaves the attribute fields at
     * their sentinels.
     */
    @SafeVarargs
    private Element_xsl_template(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... substantials)
            throws TdomContentException
    {
        super(name);
        semiparseMixed(Element_xsl_template.factory(), substantials, this.content);
        set();
    }


    /**
     * Attributes may be null, in which case only the initAttrs hook runs. Otherwise initAttrsSafe
     * applies them, without locations, before the hook.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_template(@Opt Attributes attrs, TypedSubstantial<Extension>... substantials)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substantials);
        if (attrs != null)
            initAttrsSafe(null, null, attrs);
        initAttrs();
    }


    /**
     * Semiparses the given nodes and leaves every attribute unspecified.
     */
    @SafeVarargs
    @User
    public Element_xsl_template(TypedSubstantial<Extension>... substantials)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substantials);
    }


    @User
    public Element_xsl_template(){
        // Resolves to the Content varargs constructor with no items, so initAttrs and set still
        // run.
        this(EMPTY_CONTENT);
    }


    /**
     * Empty hook, called at the end of the content-based constructors.
     */
    @User
    public void set() {}


    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
            throws IOException
    {
        // Attributes are written in the order match, priority, name, xml:space, mode. decode reads
        // a count of five back, so this order and that count have to stay in step.
        TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(out);
        attrEncoder.encode(this.attr_match, extension);
        attrEncoder.encode(this.attr_priority, extension);
        attrEncoder.encode(this.attr_name, extension);
        attrEncoder.encode(this.attr_xml_space, extension);
        attrEncoder.encode(this.attr_mode, extension);
        // Writes the item count before the items so the decoder knows how many to read.
        encodeMixed(out, extension, this.content.size(), this.content.iterator());
    }


    /**
     * Reads the five attributes before the content, mirroring encode. The decoded content then
     * goes through the Content varargs constructor, whose initAttrs call runs the override below.
     */
    static Element_xsl_template decode(DecodingInputStream in, Extension extension)
            throws TdomContentException, TdomAttributeException, IOException
    {
        final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(5);
        return
                new Element_xsl_template(
                        decodeMixed(Element_xsl_template.factory(), in, extension, Content.class, 19)) {

                    @Override
                    protected void initAttrs() {
                        // Applies the captured decoded attributes. No source locations exist for
                        // binary input, so both are null.
                        initAttrsSafe(null, null, attrs);
                    }
                };
    }


    /**
     * Adds each item's inner content to the output list in order; the list is appended to, not
     * cleared.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> output) {
        for (Content c : content)
            output.add(c.getContent());
    }


    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    /**
     * If the field still holds the sentinel, a new empty instance is stored and returned, so
     * callers never mutate the shared sentinel and the attribute then counts as present. For
     * example, after one call readAttr_match no longer returns Attr_match.unspecified.
     */
    @User
    public final Attr_match getAttr_match() {
        if (attr_match == Attr_match.unspecified)
            attr_match = new Attr_match();
        return attr_match;
    }


    /**
     * Returns the field as it is, possibly the sentinel, and never allocates; use it to test
     * presence without side effects.
     */
    @User
    public final Attr_match readAttr_match() {
        return attr_match;
    }


    /**
     * Same replace-the-sentinel rule as getAttr_match, for priority.
     */
    @User
    public final Attr_priority getAttr_priority() {
        if (attr_priority == Attr_priority.unspecified)
            attr_priority = new Attr_priority();
        return attr_priority;
    }


    @User
    public final Attr_priority readAttr_priority() {
        return attr_priority;
    }


    /**
     * Replaces the name sentinel on first access and returns the stored instance.
     */
    @User
    public final Attr_name getAttr_name() {
        if (attr_name == Attr_name.unspecified)
            attr_name = new Attr_name();
        return attr_name;
    }


    @User
    public final Attr_name readAttr_name() {
        return attr_name;
    }


    /**
     * Replaces the xml:space sentinel on first access.
     */
    @User
    public final Attr_xml_space getAttr_xml_space() {
        if (attr_xml_space == Attr_xml_space.unspecified)
            attr_xml_space = new Attr_xml_space();
        return attr_xml_space;
    }


    @User
    public final Attr_xml_space readAttr_xml_space() {
        return attr_xml_space;
    }


    /**
     * Replaces the mode sentinel on first access.
     */
    @User
    public final Attr_mode getAttr_mode() {
        if (attr_mode == Attr_mode.unspecified)
            attr_mode = new Attr_mode();
        return attr_mode;
    }


    /**
     * Returns the mode field unchanged, possibly the sentinel.
     */
    @User
    public final Attr_mode readAttr_mode() {
        return attr_mode;
    }


    /**
     * Lists the attributes in the same order that encode writes them, sentinels included.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[] {attr_match, attr_priority, attr_name, attr_xml_space, attr_mode};
    }


    /**
     * Creates the factory lazily. There is no synchronisation, so concurrent first calls could
     * each build one.
     */
    static private ContentFactory factory() {
        if (Element_xsl_template.factory == null)
            Element_xsl_template.factory = new ContentFactory();
        return Element_xsl_template.factory;
    }


    /**
     * Replaces the whole content with the given items; calling it with no arguments empties the
     * list.
     */
    @User
		public void setContent(Content... items) {
			this.content.clear();
			this.content.addAll(Arrays.asList(items));
			
		}


    /**
     * Returns the live list itself, so changes the caller makes show up in this element.
     */
    @User
    @Override
    public List<Content> getContent() {
        return this.content;
    }


    /**
     * Entry point for DOM-based parsing of a template element.
     */
    static Element_xsl_template parse(
            org.w3c.dom.Element xmlElement,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    ) throws TdomContentException, TdomAttributeException {
        return new Element_xsl_template(xmlElement, extension, listener);
    }


    /**
     * Entry point used by the parse closure for content mappings.
     */
    static Element_xsl_template parse(
            ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
    {
        return new Element_xsl_template(mapping, extension, listener);
    }


    /**
     * Built once and cached. The first newInstance serves content mappings, and the second reads
     * from a SAX event stream; containing elements use this closure to parse templates as their
     * children.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_template, Element, Extension, TdomAttributeException> getParseClosure() {
        if (Element_xsl_template.parseClosure == null)
            Element_xsl_template.parseClosure =
                    new TypedContent.ParsingConstructor<Element_xsl_template, Element, Extension, TdomAttributeException>() {

                        @Override
                        public Element_xsl_template newInstance(
                                ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
                                throws TdomContentException, TdomAttributeException {
                            return Element_xsl_template.parse(mapping, extension, listener);
                        }


                        @Override
                        public Element_xsl_template newInstance(
                                SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException, TdomAttributeException
                        {
                            return Element_xsl_template.parse(input, extension, listener);
                        }
                    };
        return Element_xsl_template.parseClosure;
    }


    /**
     * Cached decode closure that delegates to decode, used by factories of elements that may
     * contain a template.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_template, Extension, TdomAttributeException> getDecodeClosure() {
        if (Element_xsl_template.decodeClosure == null)
            Element_xsl_template.decodeClosure =
                    new TypedContent.DecodingConstructor<Element_xsl_template, Extension, TdomAttributeException>() {

                        @Override
                        public Element_xsl_template newInstance(DecodingInputStream in, Extension extension)
                                throws TdomContentException, TdomAttributeException, IOException {
                            return Element_xsl_template.decode(in, extension);
                        }
                    };
        return Element_xsl_template.decodeClosure;
    }


    /**
     * Reads all five attributes from SAX attributes; any missing one leaves its field at the
     * sentinel, overwriting any earlier value.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
        this.attr_match = Attr_match.from(attrs);
        this.attr_priority = Attr_priority.from(attrs);
        this.attr_name = Attr_name.from(attrs);
        this.attr_xml_space = Attr_xml_space.from(attrs);
        this.attr_mode = Attr_mode.from(attrs);
    }


    /**
     * Zero or more: loops while the next start tag is a template. An empty result is a zero-length
     * array.
     */
    static Element_xsl_template[] parseStar(
            SAXEventStream input,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    ) throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_template> result = new ArrayList<>();
        while (lookahead(input, extension, false))
            result.add(parse(input, extension, listener));
        return result.toArray(new Element_xsl_template[result.size()]);
    }


    /**
     * One or more: the first parse runs without a lookahead, so a stream that does not start with
     * a template fails inside parse's start-tag match.
     */
    static Element_xsl_template[] parsePlus(
            SAXEventStream input,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    ) throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_template> result = new ArrayList<>();
        do
            result.add(parse(input, extension, listener));
        while (lookahead(input, extension, false));
        return result.toArray(new Element_xsl_template[result.size()]);
    }


    /**
     * Null when the next start tag is not a template; nothing is consumed in that case.
     */
    @Opt
    static Element_xsl_template parseOptional(
            SAXEventStream input,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    ) throws TdomXmlException, TdomContentException, TdomAttributeException {
        if (lookahead(input, extension, false))
            return parse(input, extension, listener);
        else
            return null;
    }


    /**
     * Looks only at whether the next start element has this element's name; the extension and
     * acceptEthereal arguments are not used.
     */
    static boolean lookahead(SAXEventStream input, Extension extension, boolean acceptEthereal) {
        if (input.lookaheadStartElement(name))
            return true;
        return false;
    }


    /**
     * SAX route: record the start location, match the start tag, collect ethereals before the
     * content, parse the content, record the end location, then match the end tag. The end
     * location is taken before the end tag is consumed.
     */
    public static Element_xsl_template parse(
            SAXEventStream input,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    ) throws TdomXmlException, TdomContentException, TdomAttributeException {
        final Location begin = input.getLocation();
        final Attributes attrs = matchStartElement(input, name);
        List preEthereals = extractEthereals(input);
        Content[] tmpContent = parseMixed(Element_xsl_template.factory(), input, extension, listener, EMPTY_CONTENT);
        Location end = input.getLocation();
        matchEndElement(input, name);
        // The anonymous subclass applies the captured attributes with both locations when the
        // Content constructor calls initAttrs.
        Element_xsl_template result =
                new Element_xsl_template(tmpContent) {

                    @Override
                    protected void initAttrs() {
                        initAttrsSafe(begin, end, attrs);
                    }
                };
        // Ethereals found right after the start tag go before the result; those after the end tag
        // become trailing ethereals of its container.
        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);
        List postEthereals = extractEthereals(input);
        if (!postEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
        // The listener is told only after the element is complete, ethereals included; a null
        // listener is skipped.
        if (listener != null)
            listener.element(result);
        return result;
    }


    /**
     * Zero or more already-built template elements, taken while the iterator's next element has
     * this tag index.
     */
    static Element_xsl_template[] semiparseStar(LookaheadIterator<? extends Element> input)
            throws TdomContentException
    {
        ArrayList<Element_xsl_template> result = new ArrayList<>();
        while (lookahead(input, false))
            result.add(semiparse(input));
        return result.toArray(new Element_xsl_template[result.size()]);
    }


    /**
     * At least one; the first semiparse runs without a lookahead and throws if the iterator is
     * empty or holds a different element.
     */
    static Element_xsl_template[] semiparsePlus(LookaheadIterator<? extends Element> input)
            throws TdomContentException
    {
        ArrayList<Element_xsl_template> result = new ArrayList<>();
        do
            result.add(semiparse(input));
        while (lookahead(input, false));
        return result.toArray(new Element_xsl_template[result.size()]);
    }


    /**
     * Returns null without consuming anything when the next element is not a template.
     */
    @Opt
    static Element_xsl_template semiparseOptional(
            LookaheadIterator<? extends Element> input)
            throws TdomContentException
    {
        if (lookahead(input, false))
            return semiparse(input);
        else
            return null;
    }


    /**
     * False at the end of input. Otherwise it peeks without consuming and compares tag indexes;
     * acceptEthereal is not used.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> input, boolean acceptEthereal) {
        if (input.hasNext() && (input.lookahead(0).getTagIndex() == TAG_INDEX))
            return true;
        return false;
    }


    /**
     * Consumes the next element only if its tag index matches. Otherwise it throws
     * TdomContentException naming the element found, or TdomContentEndException when nothing is
     * left.
     */
    static Element_xsl_template semiparse(LookaheadIterator<? extends Element> input)
            throws TdomContentException
    {
        if (input.hasNext()) {
            Element e = input.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX)
                return (Element_xsl_template) input.next();
            else
                throw new TdomContentException(null, e.getName());
        }
        else
            throw new TdomContentEndException(null);
    }


    @Override
    public void host(Visitor v) {
        // Element-level double dispatch to the visitor's overload for templates.
        v.visit(this);
    }


    @Override
    public void identify(BaseMatcher v) {
        v.action(this);
    }


    /** can be overridden by user */
    protected void initAttrs() {}


    /**
     * Every attribute is optional, so there is nothing to check and the element is returned for
     * chaining.
     */
    public final Element_xsl_template checkRequiredAttrs() {
        return this;
    }


    /**
     * Describes the element by its qualified name, class and five attribute descriptors, in the
     * same order used by encode and __getAllAttrs.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(
                name, Element_xsl_template.class,
                Attr_match.getInterfaceInfo(),
                Attr_priority.getInterfaceInfo(),
                Attr_name.getInterfaceInfo(),
                Attr_xml_space.getInterfaceInfo(),
                Attr_mode.getInterfaceInfo()
        );
    }


} /* class Element_xsl_template */
