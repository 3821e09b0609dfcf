/*
 * Models one xsl:with-param element of an XSLT stylesheet as a typed tree node. The node has a
 * required name attribute, an optional select attribute, and an ordered mixed list of text items
 * and nineteen kinds of child instruction elements. Instances are built directly from content
 * items, parsed from a DOM element, a content mapping or a SAX event stream, decoded from a binary
 * stream, or picked out of already built elements by the semiparse methods. Every constructor ends
 * by checking that name is specified. The nested ContentFactory maps each child element name to an
 * ALT index and keeps its parse and decode closures in lists in that same order, so Content, the
 * factory and both lists must stay aligned. Visitors and matchers reach the element, each
 * attribute and each content item through host and identify.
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
 * Interface for &lt;xsl:with-param ...&gt; ... &lt;/...&gt;.
 */
@User
public class Element_xsl_with_param
        extends Element
        implements TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

    // ================
    // content classes
    // ================

    public final static int TAG_INDEX = 23;

    // --------------------
    // attribute interfaces
    // --------------------

    @User
    public static class Attr_name extends CDataAttribute implements Visitable<Visitor>, Matchable<eu.lorbevio.tools.xslt.tdom.Matcher> {

        /**
         * The key that from() passes to find: local name "name" with an empty namespace URI and
         * prefix, so only an unqualified name attribute on the element is picked up.
         */
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "name");


        /**
         * The value goes through the CDataAttribute constructor; the declared syntax exception
         * passes through from() and initAttrs to whichever constructor or parse method is reading
         * attributes.
         */
        public Attr_name(String value) throws TdomAttributeSyntaxException {
            super(value);
        }

        /**
         * Package-private and value-less; used to build the shared unspecified instance and the
         * fresh private instance that getAttr_name swaps in.
         */
        Attr_name() {
        }

        /**
         * Double dispatch: the call selects the visitor overload for Attr_name at compile time, so
         * a visitor can handle this attribute separately from select.
         */
        public void host(Visitor hostable) {
            hostable.visit(this);
        }

        /**
         * Same double dispatch for matchers, through the action overload for this attribute type.
         */
        public void identify(eu.lorbevio.tools.xslt.tdom.Matcher matchable) {
            matchable.action(this);
        }

        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * No default value exists, so an absent name attribute has nothing to fall back on and is
         * reported by checkRequired.
         */
        final static String defaultValue = null;

        /**
         * Returning false marks name as required; this pairs with checkRequired below, which
         * throws instead of doing nothing.
         */
        public final boolean isOptional() {
            return false /* isREQUIRED */;
        }

        public final boolean isFixed() {
            return false /* isFixed */;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Throws when this instance reports itself as not specified. The exception carries no
         * element context here; each element constructor catches it and adds itself with
         * setContext before rethrowing.
         */
        public void checkRequired() throws TdomAttributeMissingException {
            if (!isSpecified()) {
                throw new TdomAttributeMissingException(null, this);
            }
        }

        /**
         * A "default" instance which is unspecified.
         */
        public final static Attr_name unspecified = new Attr_name();

        static {
            // Runs once when the class is initialised, after the field above has been assigned, so
            // the single shared instance is marked unspecified before any element uses it. Every
            // element without a name attribute points at this one object.
            unspecified.makeUnspecified();
        }

        /** Retrieves this attribute from the element; parses it, and returns
         * the appropriately typed {@link TypedAttribute}-instance.
         * If the attribute is not absent, the instance is constructed using
         * the constructor {@link #Attr_name(String)}.
         */
        @User
        public static Attr_name from(org.w3c.dom.Element _deslimited)
                throws TdomAttributeSyntaxException {
            // A null result from find selects the shared unspecified instance. Any non-null
            // string, including an empty one, is parsed into a new instance, and that parse can
            // throw the syntax exception.
            final String _valueString = find(_deslimited, namespaceName);
            return _valueString != null ? new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_name(_valueString) : unspecified;
        }

        /** Retrieves this attribute from the element; parses it, and returns
         * the appropriately typed {@link TypedAttribute}-instance.
         * If the attribute is not absent, the instance is constructed using
         * the constructor {@link #Attr_name(String)}.
         */
        @User
        public static Attr_name from(Attributes attrs)
                throws TdomAttributeSyntaxException {
            // Same rule as the DOM variant but reads SAX Attributes; initAttrs(Attributes) uses
            // this for the SAX, decode and semiparsing routes.
            final String _valueString = find(attrs, namespaceName);
            return _valueString != null ? new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_name(_valueString) : unspecified;
        }

        /**
         * Pairs the attribute key with its class; the element's getInterfaceInfo includes this
         * entry.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_name.class);
        }

    }

    /**
     * The select attribute is implied, so its absence is valid. Unlike name, it is built through
     * the safeValues form and declares no syntax exception.
     */
    @User
    public static class Attr_select extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements Visitable<Visitor>, Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>, ImpliedAttribute {

        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "", "select");


        public Attr_select(@eu.lorbevio.tools.annotations.Opt String value) {
            super(safeValues, value);
        }

        /**
         * Value-less constructor for the unspecified singleton and for getAttr_select's fresh
         * replacement.
         */
        Attr_select() {
        }

        /**
         * Visitor double dispatch for the select attribute.
         */
        public void host(Visitor hostable) {
            hostable.visit(this);
        }

        /**
         * Matcher double dispatch for the select attribute.
         */
        public void identify(eu.lorbevio.tools.xslt.tdom.Matcher matchable) {
            matchable.action(this);
        }

        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * No default value; an absent select stays unspecified rather than taking a value.
         */
        final static String defaultValue = null;

        /**
         * True marks select as implied, which is why checkRequired below is empty.
         */
        public final boolean isOptional() {
            return true /* isIMPLIED */;
        }

        public final boolean isFixed() {
            return false /* isFixed */;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Goes through the same safeValues overload as the constructor, so this override declares
         * no checked exception either.
         */
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        /**
         * Empty because a missing select is valid; checkRequiredAttrs does not call it anyway.
         */
        public void checkRequired() {
        }

        /**
         * A "default" instance which is unspecified.
         */
        public final static Attr_select unspecified = new Attr_select();

        static {
            // Marks the shared select singleton unspecified once, when the class is initialised;
            // it is shared by every element lacking select and must not be mutated in place.
            unspecified.makeUnspecified();
        }

        /** Retrieves this attribute from the element; parses it, and returns
         * the appropriately typed {@link TypedAttribute}-instance.
         * If the attribute is not absent, the instance is constructed using
         * the constructor {@link #Attr_select(String)}.
         */
        @User
        public static Attr_select from(org.w3c.dom.Element _deslimited) {
            // Null from find gives the shared unspecified instance; otherwise a new instance wraps
            // the string, with no syntax check that could throw.
            final String _valueString = find(_deslimited, namespaceName);
            return _valueString != null ? new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_select(_valueString) : unspecified;
        }

        /** Retrieves this attribute from the element; parses it, and returns
         * the appropriately typed {@link TypedAttribute}-instance.
         * If the attribute is not absent, the instance is constructed using
         * the constructor {@link #Attr_select(String)}.
         */
        @User
        public static Attr_select from(Attributes attrs) {
            // SAX Attributes variant with the same null-means-absent rule, used by
            // initAttrs(Attributes).
            final String _valueString = find(attrs, namespaceName);
            return _valueString != null ? new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_select(_valueString) : unspecified;
        }

        /**
         * Documentation entry pairing the select key with this class.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_select.class);
        }

    }

    // -----------------
    // content variants
    // -----------------

    public static class Content
            extends TypedElement.MixedContent<Element, Extension>
            implements Visitable<Visitor>, Matchable<eu.lorbevio.tools.xslt.tdom.Matcher> {

        /**
         * The ALT constants 0 to 18 are the positions in ContentFactory's parse and decode closure
         * lists and the indexes given to mapAlt; text items use -1 instead. Renumbering or
         * inserting one means changing every list in ContentFactory to the same order.
         */
        public final static int ALT_Element_xsl_message = 0;
        public final static int ALT_Element_xsl_result_node_sequence = 1;
        public final static int ALT_Element_xsl_processing_instruction = 2;
        public final static int ALT_Element_xsl_element = 3;
        public final static int ALT_Element_xsl_variable = 4;
        public final static int ALT_Element_xsl_if = 5;
        public final static int ALT_Element_xsl_call_template = 6;
        public final static int ALT_Element_xsl_value_of = 7;
        public final static int ALT_Element_xsl_comment = 8;
        public final static int ALT_Element_xsl_attribute = 9;
        public final static int ALT_Element_xsl_copy_of = 10;
        public final static int ALT_Element_xsl_choose = 11;
        public final static int ALT_Element_xsl_for_each = 12;
        public final static int ALT_Element_xsl_fallback = 13;
        public final static int ALT_Element_xsl_text = 14;
        public final static int ALT_Element_xsl_copy = 15;
        public final static int ALT_Element_xsl_apply_templates = 16;
        public final static int ALT_Element_xsl_number = 17;
        public final static int ALT_Element_xsl_apply_imports = 18;

        /**
         * Wraps a text run; host and identify treat this case by checking altIndex against -1.
         */
        public Content(String _string) {
            super(_string);
        }

        /**
         * Used only by ContentFactory.createContent after it has resolved the index; nothing here
         * checks that the element's class matches the index.
         */
        private Content(int altIndex, Element content) {
            super(altIndex, content);
        }

        /**
         * Each typed constructor fixes the index from the argument's static type, so content built
         * this way always has an index that agrees with the stored element.
         */
        public Content(Element_xsl_message content) {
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

        /**
         * Text goes to the visitor as PCData. Otherwise the call is forwarded to the stored
         * element's own host, so the visitor sees the concrete element type, e.g. an xsl:if visit
         * for index 5, never a Content.
         */
        public void host(Visitor hostable) {
            if (altIndex == -1) {
                hostable.visit(toPCData());
            } else {
                content.host(hostable);
            }
        }

        /**
         * Matchers get match for text and are otherwise handed to the wrapped element's identify,
         * mirroring host.
         */
        public void identify(eu.lorbevio.tools.xslt.tdom.Matcher matchable) {
            if (altIndex == -1) {
                matchable.match(toPCData());
            } else {
                content.identify(matchable);
            }
        }

        /**
         * Counts the element alternatives 0 to 18 declared above; the text case (-1) is not among
         * them.
         */
        public final int getAltCount() {
            return 19;
        }

        /**
         * True only for the message variant; text content (-1) answers false to every isElement_
         * test.
         */
        public final boolean isElement_xsl_message() {
            return altIndex == ALT_Element_xsl_message;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_message toElement_xsl_message() {
            // Each to* accessor casts only when the index matches. For an item built from an
            // xsl:if (index 5), toElement_xsl_if returns it and every other accessor, like this
            // one, returns null; a text item returns null from all of them.
            if (altIndex == ALT_Element_xsl_message) {
                return (Element_xsl_message) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_result_node_sequence() {
            return altIndex == ALT_Element_xsl_result_node_sequence;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence() {
            // The cast cannot fail for content built through the typed constructors, because the
            // index was set from the argument's class.
            if (altIndex == ALT_Element_xsl_result_node_sequence) {
                return (Element_xsl_result_node_sequence) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_processing_instruction() {
            return altIndex == ALT_Element_xsl_processing_instruction;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction() {
            if (altIndex == ALT_Element_xsl_processing_instruction) {
                return (Element_xsl_processing_instruction) content;
            } else {
                return null;
            }
        }

        /**
         * Index 3 is the xsl:element alternative; like every other accessor it compares indexes
         * only and never inspects the stored element.
         */
        public final boolean isElement_xsl_element() {
            return altIndex == ALT_Element_xsl_element;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_element toElement_xsl_element() {
            if (altIndex == ALT_Element_xsl_element) {
                return (Element_xsl_element) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_variable() {
            return altIndex == ALT_Element_xsl_variable;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_variable toElement_xsl_variable() {
            if (altIndex == ALT_Element_xsl_variable) {
                return (Element_xsl_variable) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_if() {
            return altIndex == ALT_Element_xsl_if;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_if toElement_xsl_if() {
            if (altIndex == ALT_Element_xsl_if) {
                return (Element_xsl_if) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_call_template() {
            return altIndex == ALT_Element_xsl_call_template;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_call_template toElement_xsl_call_template() {
            // Returns null rather than throwing on a mismatch, so callers can test the result
            // instead of calling the is method first.
            if (altIndex == ALT_Element_xsl_call_template) {
                return (Element_xsl_call_template) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_value_of() {
            return altIndex == ALT_Element_xsl_value_of;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_value_of toElement_xsl_value_of() {
            if (altIndex == ALT_Element_xsl_value_of) {
                return (Element_xsl_value_of) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_comment() {
            return altIndex == ALT_Element_xsl_comment;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_comment toElement_xsl_comment() {
            if (altIndex == ALT_Element_xsl_comment) {
                return (Element_xsl_comment) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_attribute() {
            return altIndex == ALT_Element_xsl_attribute;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_attribute toElement_xsl_attribute() {
            if (altIndex == ALT_Element_xsl_attribute) {
                return (Element_xsl_attribute) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_copy_of() {
            return altIndex == ALT_Element_xsl_copy_of;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_copy_of toElement_xsl_copy_of() {
            if (altIndex == ALT_Element_xsl_copy_of) {
                return (Element_xsl_copy_of) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_choose() {
            return altIndex == ALT_Element_xsl_choose;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_choose toElement_xsl_choose() {
            if (altIndex == ALT_Element_xsl_choose) {
                return (Element_xsl_choose) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_for_each() {
            return altIndex == ALT_Element_xsl_for_each;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_for_each toElement_xsl_for_each() {
            if (altIndex == ALT_Element_xsl_for_each) {
                return (Element_xsl_for_each) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_fallback() {
            return altIndex == ALT_Element_xsl_fallback;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_fallback toElement_xsl_fallback() {
            if (altIndex == ALT_Element_xsl_fallback) {
                return (Element_xsl_fallback) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_text() {
            return altIndex == ALT_Element_xsl_text;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_text toElement_xsl_text() {
            // Text content of this element is a separate case (-1); an xsl:text child is an
            // element alternative with its own index 14.
            if (altIndex == ALT_Element_xsl_text) {
                return (Element_xsl_text) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_copy() {
            return altIndex == ALT_Element_xsl_copy;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_copy toElement_xsl_copy() {
            if (altIndex == ALT_Element_xsl_copy) {
                return (Element_xsl_copy) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_apply_templates() {
            return altIndex == ALT_Element_xsl_apply_templates;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_apply_templates toElement_xsl_apply_templates() {
            if (altIndex == ALT_Element_xsl_apply_templates) {
                return (Element_xsl_apply_templates) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_number() {
            return altIndex == ALT_Element_xsl_number;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_number toElement_xsl_number() {
            if (altIndex == ALT_Element_xsl_number) {
                return (Element_xsl_number) content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_apply_imports() {
            return altIndex == ALT_Element_xsl_apply_imports;
        }

        /** @return the underlying instance as an instance of the specified
         * element class if the content variant matches; otherwise, {@code null}
         * is returned.
         */
        public final Element_xsl_apply_imports toElement_xsl_apply_imports() {
            if (altIndex == ALT_Element_xsl_apply_imports) {
                // The highest index, 18, the last of the alternatives counted by getAltCount.
                return (Element_xsl_apply_imports) content;
            } else {
                return null;
            }
        }

    }

    /**
     * The factory for contents of the element implementation
     * {@link Element_xsl_with_param}.
     */
    private static class ContentFactory
            extends
            TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {

        /**
         * Registers each child element's qualified name with its ALT index so the factory can
         * choose the Content variant for a child found during parsing.
         */
        ContentFactory() {
            super(true);
            mapAlt(Element_xsl_message.name, Content.ALT_Element_xsl_message);
            mapAlt(Element_xsl_result_node_sequence.name, Content.ALT_Element_xsl_result_node_sequence);
            mapAlt(Element_xsl_processing_instruction.name, Content.ALT_Element_xsl_processing_instruction);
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
            mapAlt(Element_xsl_apply_templates.name, Content.ALT_Element_xsl_apply_templates);
            mapAlt(Element_xsl_number.name, Content.ALT_Element_xsl_number);
            mapAlt(Element_xsl_apply_imports.name, Content.ALT_Element_xsl_apply_imports);
        }

        /**
         * Text runs found while parsing become -1 Content items through the String constructor.
         */
        public Content createContent(String s) {
            return new Content(s);
        }

        /**
         * The cast to Element means a TypedElement outside that hierarchy fails with a
         * ClassCastException here.
         */
        public Content createContent(int altIndex, TypedElement content) {
            return new Content(altIndex, (Element) content);
        }

        /**
         * List position equals ALT index: getParseClosure(altIndex) is a plain get, so entry 0
         * must be xsl:message and entry 18 xsl:apply_imports, exactly as the constants are
         * numbered.
         */
        private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

        static {
            // Filled in a static block so the list is complete before any factory instance can
            // hand out a closure.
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

        /**
         * Decoding closures follow the same position rule as parseClosures; a mismatch would make
         * decoding build the wrong element class for an index.
         */
        private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

        static {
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

        /**
         * ArrayList.get throws IndexOutOfBoundsException for -1 or anything above 18, so callers
         * must only pass element indexes, never the text index.
         */
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex) {
            return parseClosures.get(altIndex);
        }

        /**
         * Same lookup and the same valid range as getParseClosure, for the binary decoding path.
         */
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex) {
            return decodeClosures.get(altIndex);
        }

    }

    // =================
    // content instance
    // =================

    @User
    public final CheckedList<Content> content = new CheckedList<Content>();

    /**
     * A shared zero-length array, used by the no-argument constructor and passed to parseMixed in
     * the SAX parse.
     */
    @User
    public final static Content[] EMPTY_CONTENT = new Content[]{};

    /**
     * Both attributes start at the shared unspecified singletons; the constructors and initAttrs
     * may replace them, and getAttr_ replaces them before handing them out for change.
     */
    private Attr_select attr_select = Attr_select.unspecified;
    private Attr_name attr_name = Attr_name.unspecified;

    /**
     * Qualified tag name for display; parsing and lookahead compare against the namespace-aware
     * name below, not this string.
     */
    public final static String TAG_NAME = "xsl:with-param";
    final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    final static String prefix = "xsl";
    final static String localName = "with-param";
    /**
     * Combines the XSLT namespace URI, prefix and local name; lookahead, matchStartElement and
     * matchEndElement compare events against it.
     */
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


    /** Constructor for a new element, given the content items.
     */
    public Element_xsl_with_param(eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Content... _content)
            throws TdomAttributeSyntaxException, TdomAttributeMissingException {

        // Content items are kept in argument order; passing a null array reference makes
        // Arrays.asList throw a NullPointerException.
        super(name);

        content.addAll(Arrays.asList(_content));

        // The initAttrs hook runs before the required check. Because this class's field
        // initialisers have already run when the body starts, values set by an overriding
        // initAttrs, as in parse and decode, are not reset afterwards.
        initAttrs();
        // Called after initAttrs; by its own contract an override must not touch instance fields.
        initAttrsSafe();
        set();
        // checkRequiredAttrs only tests name; the catch attaches this element as context so the
        // error can say which element lacked it.
        try {
            checkRequiredAttrs();
        } catch (TdomAttributeMissingException x) {
            x.setContext(this);
            throw x;
        }
    }

    /**
     * This variant skips the initAttrs hook, so attributes stay unspecified unless initAttrsSafe
     * is overridden, and the name check can still throw.
     */
    public Element_xsl_with_param(TypedAttribute.SafeValues safeValues, eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Content... _content)
            throws TdomAttributeMissingException {

        super(name);

        content.addAll(Arrays.asList(_content));

        initAttrsSafe();
        set();
        try {
            checkRequiredAttrs();
        } catch (TdomAttributeMissingException x) {
            x.setContext(this);
            throw x;
        }
    }

    /** Constructor parsing the argument DOM element as an instance.
     * @param deslimited This is a DOM element which is valid for this element.
     */
    private Element_xsl_with_param(org.w3c.dom.Element deslimited, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException {

        // Content is parsed from the DOM children before the attributes are read, and both happen
        // before the required check.
        super(deslimited);
        parseMixed(factory(), substantiableExtension, listener, deslimited, content);
        // Replaces the default singletons with whatever the DOM element carries; an absent
        // attribute keeps the unspecified instance.
        attr_select = Attr_select.from(deslimited);
        attr_name = Attr_name.from(deslimited);
        try {
            checkRequiredAttrs();
        } catch (TdomAttributeMissingException x) {
            x.setContext(this);
            throw x;
        }
    }

    /** Constructor parsing the element extracted from a content mapping.
     */
    Element_xsl_with_param(ContentMapping map, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException {

        // Unwraps the DOM element held by the mapping and delegates to the private DOM
        // constructor.
        this(extractElement(map), substantiableExtension, listener);
    }

    /** Convenience constructor, using {@link Content#Content(String)}.
     */
    @User
    public Element_xsl_with_param(String single)
            throws TdomAttributeSyntaxException, TdomAttributeMissingException {

        // Builds an element whose only content is one text item.
        this(new Content(single));
    }

    /** Convenience constructor, using {@link Content#Content(String)}.
     */
    @User
    public Element_xsl_with_param(TypedAttribute.SafeValues safeValues, String single)
            throws TdomAttributeMissingException {

        // Text-only variant that goes through the SafeValues constructor and so skips the
        // initAttrs hook.
        this(safeValues, new Content(single));
    }

    /**
     * Constructor doing a checked instatiation only from substantiable (which are Element- and PCDataElement-) instances.
     */
    @SafeVarargs
    public Element_xsl_with_param(TypedSubstantial<Extension>... substs)
            throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException {

        // Null means no attribute source, so only the substantial items are used.
        this(null, substs);
    }

    /**
     * Constructor doing a checked instatiation only from extension plus substantiable (which are Element- and PCDataElement-) instances.
     * @param parseAttrsFrom When not {@code null}, the attributes are extracted from this instance.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_with_param(@Opt Attributes parseAttrsFrom, TypedSubstantial<Extension>... substs)
            throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException {

        // Unlike the direct constructors, content is not copied here; semiparseMixed fills the
        // list later from the substantial items.
        super(name);

        // The given Attributes are read first; the initAttrs() hook then runs and, if overridden,
        // can replace them.
        if (parseAttrsFrom != null) {
            initAttrs(parseAttrsFrom);
        }
        initAttrs();

        // semiparseMixed sorts the substantial items into Content variants through the factory and
        // can throw TdomContentException for an item that fits no variant.
        semiparseMixed(factory(), substs, content);
        set();
        try {
            checkRequiredAttrs();
        } catch (TdomAttributeMissingException x) {
            x.setContext(this);
            throw x;
        }
    }

    /**
     * Constructor permitting to build the element with no content.
     */
    @User
    public Element_xsl_with_param()
            throws TdomAttributeSyntaxException, TdomAttributeMissingException {
        // No attribute values come in through this path, so whether it succeeds is decided by the
        // name check in the delegated constructor.
        this(EMPTY_CONTENT);
    }

    /**
     * Empty hook; every constructor except the DOM one calls it just before the required check.
     */
    public void set() {
    }

    // ----------------
    // two-phase coded
    // ----------------

    public final void encode(EncodingOutputStream txt, Extension extension)
            throws IOException {
        // Writes select first, then name; decode reads exactly two attributes, so this order and
        // count must match the decoder.
        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(txt);
        encoder.encode(attr_select, extension);
        encoder.encode(attr_name, extension);
        // The item count is passed before the iterator, so the content list must not change while
        // it is being encoded.
        encodeMixed(txt, extension, content.size(), content.iterator());
    }

    static Element_xsl_with_param decode(DecodingInputStream txt, Extension extension)
            throws TdomAttributeException, IOException, TdomContentException {
        // Reads back the two attributes written by encode, before the content that follows them in
        // the stream.
        final Attributes attrs = new TypedElement.AttributeDecoder(txt).decode(2);
        // The anonymous subclass overrides initAttrs so the decoded attributes are set inside the
        // constructor, before the required check runs; the cast relies on decodeMixed producing an
        // array of the given Content class.
        return new Element_xsl_with_param((Content[]) decodeMixed(factory(), txt, extension, Content.class, 18)) {
            @Override
            protected void initAttrs()
                    throws TdomAttributeSyntaxException {
                initAttrs(attrs);
            }
        };
    }

    /**
     * Adds what each item's getContent returns to the caller's list, in content order.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        for (Content item : content) {
            snapshot.add(item.getContent());
        }
    }

    // -------------
    // identifiable
    // -------------

    public final int getTagIndex() {
        // Returns 23, the number the semiparse lookahead compares to identify an instance of this
        // class among generic elements.
        return TAG_INDEX;
    }

    /**
     * One factory shared by all instances; it stays null until factory() is first called.
     */
    private static ContentFactory factory = null;

    /**
     * Builds the factory on first use; later calls reuse it, so every instance shares one factory
     * and its mapAlt table.
     */
    private static ContentFactory factory() {

        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    // ----------------------
    // general accessibility
    // ----------------------

    @User
    public void setContent(Content... _content) {
        // Replaces the whole content in argument order; a null array reference throws before
        // anything is added, but only after the old content is cleared.
        content.clear();
        content.addAll(Arrays.asList(_content));
    }

    // --------------------------------
    // interface MixedContentContainer
    // --------------------------------

    @User
    public List<Content> getContent() {
        // Returns the live list, not a copy, so edits through it change this element directly.
        return content;
    }

    // ----------------------
    // attribute accessibilty
    // ----------------------

    @User
    public final eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_select getAttr_select() {
        // Before returning, a shared unspecified singleton is swapped for a fresh instance owned
        // by this element, so a caller's setValue cannot alter the singleton that other elements
        // share.
        if (attr_select == eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_select.unspecified) {
            attr_select = new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_select();
        }
        return attr_select;
    }

    @User
    public final eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_select readAttr_select() {
        // May return the shared singleton, so the result is for reading only; use getAttr_select
        // to change the value.
        return attr_select;
    }

    @User
    public final eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_name getAttr_name() {
        // Same swap as getAttr_select: the returned instance is always owned by this element and
        // safe to modify.
        if (attr_name == eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_name.unspecified) {
            attr_name = new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_name();
        }
        return attr_name;
    }

    @User
    public final eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Attr_name readAttr_name() {
        // Read-only view; it may be the shared unspecified instance.
        return attr_name;
    }

    protected TypedAttribute[] __getAllAttrs() {
        // Select then name, the same order as encode.
        return new TypedAttribute[]{attr_select, attr_name};
    }

    // ---------
    // parsable
    // ---------

    static Element_xsl_with_param parse(org.w3c.dom.Element element, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException {

        // Entry point for DOM parsing; the private constructor does the work.
        return new Element_xsl_with_param(element, substantiableExtension, listener);
    }

    static Element_xsl_with_param parse(ContentMapping map, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException {

        // Entry point for content mappings produced during mixed parsing.
        return new Element_xsl_with_param(map, substantiableExtension, listener);
    }

    /**
     * Created lazily and then cached; the closure lets ContentFactory of a parent element build
     * this element from either a content mapping or a SAX stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_with_param, Element, Extension, TdomAttributeException> getParseClosure() {

        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_with_param, Element, Extension, TdomAttributeException>() {

                public Element_xsl_with_param newInstance(
                        ContentMapping substance, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
                        throws TdomAttributeException, TdomContentException {
                    // Delegates to the content-mapping parse.
                    return Element_xsl_with_param.parse(substance, substantiableExtension, listener);
                }

                public Element_xsl_with_param newInstance(
                        SAXEventStream saxEventStream, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
                        throws TdomAttributeException, TdomContentException, TdomXmlException {
                    // Delegates to the public SAX parse, which consumes the whole element
                    // including its end tag.
                    return Element_xsl_with_param.parse(saxEventStream, substantiableExtension, listener);
                }
            };
        }

        return parseClosure;
    }

    /**
     * Cache for getParseClosure; stays null until the first request.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_with_param, Element, Extension, TdomAttributeException> parseClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_xsl_with_param, Extension, TdomAttributeException> getDecodeClosure() {

        // Same lazy caching as getParseClosure, for binary decoding.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_with_param, Extension, TdomAttributeException>() {

                public Element_xsl_with_param newInstance(
                        DecodingInputStream src, Extension substantiableExtension)
                        throws TdomAttributeException, IOException, TdomContentException {
                    // Delegates to decode.
                    return Element_xsl_with_param.decode(src, substantiableExtension);
                }
            };
        }

        return decodeClosure;
    }

    /**
     * Cache for getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_with_param, Extension, TdomAttributeException> decodeClosure = null;

    @Override
    protected void initAttrs(Attributes attrs)
            throws TdomAttributeSyntaxException {
        // Sets both attributes from a SAX attribute set; an absent one falls back to its
        // unspecified singleton. A syntax error in name propagates out.
        attr_select = Attr_select.from(attrs);
        attr_name = Attr_name.from(attrs);
    }

    /** Parses a maybe empty sequence of elements of this type.
     */
    static Element_xsl_with_param[] parseStar(SAXEventStream saxEventStream, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException, TdomXmlException {

        // Collects zero or more consecutive elements of this type; stops at the first start event
        // that is not xsl:with-param, leaving it unconsumed.
        ArrayList<Element_xsl_with_param> buf = new ArrayList<Element_xsl_with_param>();
        while (lookahead(saxEventStream, substantiableExtension, false)) {
            buf.add(parse(saxEventStream, substantiableExtension, listener));
        }
        // A zero-length result, not null, when no element matched.
        return buf.toArray(new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param[buf.size()]);
    }

    /** Parses a non-empty sequence of elements of this type.
     */
    static Element_xsl_with_param[] parsePlus(SAXEventStream saxEventStream, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException, TdomXmlException {

        // At least one element is required, so the first parse runs without a lookahead and a
        // non-matching first event goes straight to matchStartElement.
        ArrayList<Element_xsl_with_param> buf = new ArrayList<Element_xsl_with_param>();
        do {
            buf.add(parse(saxEventStream, substantiableExtension, listener));
        } while (lookahead(saxEventStream, substantiableExtension, false));
        return buf.toArray(new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param[buf.size()]);
    }

    /** Parses a potentiall absent instance of this element type.
     */
    static Element_xsl_with_param parseOptional(SAXEventStream saxEventStream, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException, TdomXmlException {

        // Returns null instead of throwing when the next event is not this element.
        if (lookahead(saxEventStream, substantiableExtension, false)) {
            return parse(saxEventStream, substantiableExtension, listener);
        } else {
            return null;
        }
    }

    /**
     * Only the qualified name decides; the extension and optional arguments are ignored.
     */
    static boolean lookahead(SAXEventStream saxEventStream, Extension substantiableExtension, boolean optional) {
        if (saxEventStream.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_xsl_with_param parse(SAXEventStream saxEventStream, Extension substantiableExtension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException, TdomXmlException {

        // The start location is captured before the start tag is consumed, so it points at the
        // start of the element.
        final Location start = saxEventStream.getLocation();
        final Attributes attrs = matchStartElement(saxEventStream, name);
        // Parses the mixed children through the shared factory; this runs before the element
        // object exists, so the content is passed to the constructor as an array.
        final eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Content[] _content = (eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.Content[]) parseMixed(factory(), saxEventStream, substantiableExtension, listener, EMPTY_CONTENT);
        // The end location is captured before matchEndElement consumes the end tag.
        final Location end = saxEventStream.getLocation();
        matchEndElement(saxEventStream, name);
        // The anonymous subclass applies the captured start-tag attributes from inside the
        // constructor, before its own required check.
        final Element_xsl_with_param result = new Element_xsl_with_param(_content) {
            @Override
            protected void initAttrs()
                    throws TdomAttributeSyntaxException {
                initAttrs(attrs);
            }
        };
        // Sets both captured locations on the finished element.
        result.setLocation(start, end);
        try {
            // Checks name again and, on failure, attaches the element and the start location to
            // the exception.
            result.checkRequiredAttrs();
        }
        catch (TdomAttributeMissingException x) {
            x.setContextAndLocation(result, start);
            throw x;
        }

        // The listener is optional and notified only after the element has been fully built and
        // checked.
        if (listener != null) listener.element(result);
        return result;
    }

    /**
     * Takes consecutive already built elements with this tag index from the iterator; zero matches
     * give an empty array.
     */
    static eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param[] semiparseStar(LookaheadIterator<? extends Element> _src) throws TdomContentException {
        ArrayList<Element_xsl_with_param> buf = new ArrayList<Element_xsl_with_param>();
        while (lookahead(_src, false)) {
            buf.add(semiparse(_src));
        }
        return buf.toArray(new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param[buf.size()]);
    }

    /**
     * Requires at least one: the first semiparse runs unchecked and throws if the iterator is
     * empty or holds another element.
     */
    static eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param[] semiparsePlus(LookaheadIterator<? extends Element> _src) throws TdomContentException {
        ArrayList<Element_xsl_with_param> buf = new ArrayList<Element_xsl_with_param>();
        do {
            buf.add(semiparse(_src));
        } while (lookahead(_src, false));
        return buf.toArray(new eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param[buf.size()]);
    }

    /**
     * Returns null without consuming anything when the next element is not of this type or none
     * remains.
     */
    static @Opt
    eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param semiparseOptional(LookaheadIterator<? extends Element> _src) throws TdomContentException {
        if (lookahead(_src, false)) {
            return semiparse(_src);
        } else {
            return null;
        }
    }

    /**
     * Peeks without consuming and compares tag indexes; an exhausted iterator gives false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> _src, boolean _optional) {
        if (_src.hasNext()) {
            Element _next = _src.lookahead(0);
            if (_next.getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike lookahead, an exhausted iterator is an error here.
     */
    static eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param semiparse(LookaheadIterator<? extends Element> _src) throws TdomContentException {
        if (!_src.hasNext()) {
            // No element left where one is expected.
            throw new TdomContentEndException(null);
        }
        Element _next = _src.lookahead(0);
        if (_next.getTagIndex() == TAG_INDEX) {
            // next() consumes the element; the cast depends on tag index 23 identifying this
            // class.
            return (eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param) _src.next();
        } else {
            // Reports the name of the element that was found instead.
            throw new TdomContentException(null, _next.getName());
        }
    }

    // -----------
    // hostable
    // -----------

    public void host(Visitor hostable) {
        // Visitor double dispatch for the element itself.
        hostable.visit(this);
    }

    // -------------
    // matchable
    // -------------

    public void identify(BaseMatcher matchable) {
        // Matcher double dispatch for the element itself.
        matchable.action(this);
    }

    // ------------------
    // interface details
    // ------------------

    /**
     * This default implementation doing nothing can be overridden by content instances.
     */
    protected void initAttrs()
            throws TdomAttributeSyntaxException {
    }

    /**
     * This default implementation doing nothing can be overridden by content instances.
     * Derived methods <b>must not</b> use or assign the instance fields - their values might be <code>null</code> since their initialisation follows later on.
     */
    protected void initAttrsSafe() {
    }

    /**
     * Only name is checked because select is implied; returning this lets a caller chain the check
     * after construction.
     */
    public final Element_xsl_with_param checkRequiredAttrs()
            throws TdomAttributeMissingException {
        // Delegates to Attr_name.checkRequired, which throws when the value is not specified.
        attr_name.checkRequired();
        return this;
    }

    // --------------------------
    // documentation information
    // --------------------------

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {

        // Combines the element's qualified name and class with the entries for both attributes,
        // select first, then name.
        return new TypedDTD.ElementInfo(
                name,
                eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param.class,
                Attr_select.getInterfaceInfo(),
                Attr_name.getInterfaceInfo()
        );
    }

}
