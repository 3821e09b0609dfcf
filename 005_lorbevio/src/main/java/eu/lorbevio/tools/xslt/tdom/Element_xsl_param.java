/*
 * Models one xsl:param element as a typed node with a required name attribute, an optional select
 * attribute and an ordered list of mixed content items, each being text or one of nineteen XSLT
 * instruction elements. Instances can be built directly from Content items, from a DOM element,
 * from a SAX event stream, by semiparsing nodes that already exist, or from a DecodingInputStream;
 * encode writes what decode reads back. The SAX and decode paths build an anonymous subclass whose
 * initAttrs override applies the attributes collected earlier, because the Content constructor
 * calls initAttrs before it checks that name is present. Child alternatives are resolved through a
 * lazily created ContentFactory whose closure lists are indexed by the ALT constants of Content,
 * so those constants, the lists and the mapAlt calls must stay in step.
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
 * Typed element for {@code xsl:param}.
 */
@User
public class Element_xsl_param
    extends Element
     implements TypedElement.MixedContentContainer
               ,Visitable<Visitor>
               ,Matchable<BaseMatcher>
{
    /**
     * Compared against Element.getTagIndex() by the iterator-based lookahead and semiparse to
     * recognise an xsl:param among generic elements; getTagIndex returns this value.
     */
    public static final int TAG_INDEX = 2;

    /*********************  A T T R I B U T E S  *********************/
    @User
    public static class Attr_name
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>
    {
        /**
         * Qualified name of the attribute without a prefix; find() looks it up under this name in
         * DOM and SAX attribute sets, and getNamespaceName and getInterfaceInfo report it.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "name");

        /**
         * No default exists, so getDefaultValue returns null and an absent name stays unspecified
         * instead of being filled in.
         */
        static final String defaultValue = null;

        /**
         * Shared instance standing for an absent name attribute. Every from() call with a missing
         * attribute returns it, and each element's attr_name field starts as this object, so it
         * must not be changed in place; getAttr_name swaps in a fresh instance before handing one
         * out.
         */
        public static final Attr_name unspecified;

        /**
         * Double dispatch: the Attr_name overload of the visitor is chosen here at compile time,
         * so visitors need no instanceof tests.
         */
        @Override
        public void host(Visitor v) { v.visit(this); }

        @Override
        public void identify(Matcher m) { m.action(this); }

        @Override
        public final NamespaceName getNamespaceName() { return namespaceName; }

        /**
         * Runs once when the class initialises, so unspecified is ready before any from() call can
         * return it.
         */
        static
        {
            unspecified = new Attr_name();
            // Flags the shared instance through makeUnspecified; checkRequired tests isSpecified
            // to decide whether name is missing.
            unspecified.makeUnspecified();
        }

        /**
         * Creates an attribute without a value; getAttr_name uses it to replace the shared
         * unspecified instance.
         */
        Attr_name()
        {
            super();
        }

        /**
         * Creates a name attribute holding x, passing the inherited safeValues to the superclass
         * together with the value.
         */
        Attr_name(String x)
        {
            super(safeValues,
                  x);
        }

        /**
         * Name is mandatory: an unspecified value throws with no context element, and
         * Element_xsl_param.checkRequiredAttrs catches the exception to attach the element before
         * rethrowing.
         */
        @Override
        public void checkRequired()
            throws TdomAttributeMissingException
        {
            if (!this.isSpecified())
            {
                throw new TdomAttributeMissingException(null, this);
            }
        }

        /**
         * Reads name from a DOM element. A missing attribute yields the shared unspecified
         * instance, any present value a new attribute object, so absence can be tested by identity
         * with unspecified.
         */
        @User
        public static Attr_name from(org.w3c.dom.Element e)
        {
            @Opt String val = find(e, namespaceName);
            if (val == null)
            {
                return unspecified;
            }
            else
            {
                return new Attr_name(val);
            }
        }

        /**
         * SAX counterpart of the DOM variant with the same null-to-unspecified rule;
         * initAttrs(Attributes) uses it when attributes come from a parser.
         */
        @User
        public static Attr_name from(Attributes atts)
        {
            @Opt String val = find(atts, namespaceName);
            if (val == null)
            {
                return unspecified;
            }
            else
            {
                return new Attr_name(val);
            }
        }

        /**
         * Reported as required, in line with checkRequired, which throws when the value is absent.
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

        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * Describes this attribute for TypedDTD; Element_xsl_param.getInterfaceInfo puts it after
         * the select entry.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
        }
    }  // class Attr_name

    /**
     * Optional select attribute; unlike name it implements ImpliedAttribute, and its checkRequired
     * accepts absence.
     */
    @User
    public static class Attr_select
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        @User
        public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "select");

        static final String defaultValue = null;

        /**
         * Shared absent instance and the initial value of attr_select in every element;
         * getAttr_select replaces it before exposing it for changes.
         */
        public static final Attr_select unspecified;

        @Override
        public void host(Visitor v) { v.visit(this); }

        @Override
        public void identify(Matcher m) { m.action(this); }

        @Override
        public final NamespaceName getNamespaceName() { return namespaceName; }

        /**
         * Routes one-argument updates through the two-argument setValue with the inherited
         * safeValues, the same helper the value constructor hands to super.
         */
        @Override
        public void setValue(String value)
        {
            setValue(value, safeValues);
        }

        static
        {
            unspecified = new Attr_select();
            unspecified.makeUnspecified();
        }

        Attr_select()
        {
            super();
        }

        Attr_select(@Opt String x)
        {
            super(safeValues,
                  x);
        }

        /**
         * Absence is allowed, so nothing is checked; the element's checkRequiredAttrs does not
         * call this method.
         */
        @Override
        public void checkRequired()
        {
            ;  // nothing
        }

        /**
         * Same absent-to-unspecified rule as Attr_name.from, applied to the select attribute of a
         * DOM element.
         */
        @User
        public static Attr_select from(org.w3c.dom.Element e)
        {
            @Opt String val = find(e, namespaceName);
            if (val == null)
            {
                return unspecified;
            }
            else
            {
                return new Attr_select(val);
            }
        }

        /**
         * SAX form of the select lookup, used by initAttrs(Attributes).
         */
        @User
        public static Attr_select from(Attributes atts)
        {
            @Opt String val = find(atts, namespaceName);
            if (val == null)
            {
                return unspecified;
            }
            else
            {
                return new Attr_select(val);
            }
        }

        /**
         * Optional, matching the empty checkRequired.
         */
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
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_select.class);
        }
    }  // class Attr_select

    /*********************  C O N T E N T  ***************************/
    public static class Content
        extends TypedElement.MixedContent<Element, Extension>
         implements Visitable<Visitor>
                   ,Matchable<Matcher>
    {
        /**
         * Text items carry altIndex -1 and reach the visitor as PCData; element items delegate to
         * the element's own host, so the visitor receives the concrete element type rather than
         * this wrapper.
         */
        @Override
        public void host(Visitor v)
        {
            if (altIndex == -1) { v.visit(this.toPCData()); }
            else { ((Element)content).host(v); }
        }

        @Override
        public void identify(Matcher m)
        {
            // Same split as host: text goes to the matcher's match method, while an element runs
            // its own identify.
            if (altIndex == -1) { m.match(this.toPCData()); }
            else { ((Element)content).identify(m); }
        }

        /**
         * Alternative indices 0 to 18, one per permitted child element. ContentFactory stores its
         * parse and decode closures in exactly this order and maps names to these values, so
         * renumbering one constant means changing all three places.
         */
        public static final int ALT_Element_xsl_message = 0;

        public static final int ALT_Element_xsl_processing_instruction = 1;

        public static final int ALT_Element_xsl_result_node_sequence = 2;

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
         * Builds a text item; host and identify treat its altIndex of -1 as text.
         */
        public Content(String text) { super(text); }

        /**
         * Used only by ContentFactory.createContent with an index from parsing or decoding. No
         * check ties the index to the element's class, so callers must pass a matching pair,
         * because the toElement_ accessors cast by index.
         */
        private Content(int altIndex, Element content)
        {
            super(altIndex, content);
        }

        /**
         * Each typed constructor fixes the index from the argument's class, so these constructors
         * always produce a consistent pair.
         */
        public Content(Element_xsl_message e)
        {
            super(ALT_Element_xsl_message, e);
        }

        public Content(Element_xsl_processing_instruction e)
        {
            super(ALT_Element_xsl_processing_instruction, e);
        }

        public Content(Element_xsl_result_node_sequence e)
        {
            super(ALT_Element_xsl_result_node_sequence, e);
        }

        public Content(Element_xsl_element e)
        {
            super(ALT_Element_xsl_element, e);
        }

        public Content(Element_xsl_variable e)
        {
            super(ALT_Element_xsl_variable, e);
        }

        public Content(Element_xsl_if e)
        {
            super(ALT_Element_xsl_if, e);
        }

        public Content(Element_xsl_call_template e)
        {
            super(ALT_Element_xsl_call_template, e);
        }

        public Content(Element_xsl_value_of e)
        {
            super(ALT_Element_xsl_value_of, e);
        }

        public Content(Element_xsl_comment e)
        {
            super(ALT_Element_xsl_comment, e);
        }

        public Content(Element_xsl_attribute e)
        {
            super(ALT_Element_xsl_attribute, e);
        }

        public Content(Element_xsl_copy_of e)
        {
            super(ALT_Element_xsl_copy_of, e);
        }

        public Content(Element_xsl_choose e)
        {
            super(ALT_Element_xsl_choose, e);
        }

        public Content(Element_xsl_for_each e)
        {
            super(ALT_Element_xsl_for_each, e);
        }

        public Content(Element_xsl_fallback e)
        {
            super(ALT_Element_xsl_fallback, e);
        }

        public Content(Element_xsl_text e)
        {
            super(ALT_Element_xsl_text, e);
        }

        public Content(Element_xsl_copy e)
        {
            super(ALT_Element_xsl_copy, e);
        }

        public Content(Element_xsl_apply_templates e)
        {
            super(ALT_Element_xsl_apply_templates, e);
        }

        public Content(Element_xsl_number e)
        {
            super(ALT_Element_xsl_number, e);
        }

        public Content(Element_xsl_apply_imports e)
        {
            super(ALT_Element_xsl_apply_imports, e);
        }

        /**
         * Counts the element alternatives 0 to 18, which gives 19; the text alternative with index
         * -1 is not included.
         */
        @Override
        public final int getAltCount()
        {
            return 19;
        }

        /**
         * Each isElement_ test compares altIndex with one constant, so for a text item (altIndex
         * -1) every one of them returns false.
         */
        public final boolean isElement_xsl_message()
        {
            return altIndex == ALT_Element_xsl_message;
        }

        /**
         * Each toElement_ accessor returns the element cast to its class when the index matches
         * and null otherwise; for example an item built from an Element_xsl_if has altIndex 5, so
         * toElement_xsl_if returns it while toElement_xsl_message returns null.
         */
        public final Element_xsl_message toElement_xsl_message()
        {
            return (altIndex == ALT_Element_xsl_message
                    ? (Element_xsl_message)content : null);
        }

        public final boolean isElement_xsl_processing_instruction()
        {
            return altIndex == ALT_Element_xsl_processing_instruction;
        }

        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction()
        {
            return (altIndex == ALT_Element_xsl_processing_instruction
                    ? (Element_xsl_processing_instruction)content
                    : null);
        }

        public final boolean isElement_xsl_result_node_sequence()
        {
            return altIndex == ALT_Element_xsl_result_node_sequence;
        }

        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence()
        {
            return (altIndex == ALT_Element_xsl_result_node_sequence
                    ? (Element_xsl_result_node_sequence)content
                    : null);
        }

        public final boolean isElement_xsl_element()
        {
            return altIndex == ALT_Element_xsl_element;
        }

        public final Element_xsl_element toElement_xsl_element()
        {
            return (altIndex == ALT_Element_xsl_element
                    ? (Element_xsl_element)content : null);
        }

        public final boolean isElement_xsl_variable()
        {
            return altIndex == ALT_Element_xsl_variable;
        }

        public final Element_xsl_variable toElement_xsl_variable()
        {
            return (altIndex == ALT_Element_xsl_variable
                    ? (Element_xsl_variable)content : null);
        }

        public final boolean isElement_xsl_if()
        {
            return altIndex == ALT_Element_xsl_if;
        }

        public final Element_xsl_if toElement_xsl_if()
        {
            return (altIndex == ALT_Element_xsl_if
                    ? (Element_xsl_if)content : null);
        }

        public final boolean isElement_xsl_call_template()
        {
            return altIndex == ALT_Element_xsl_call_template;
        }

        public final Element_xsl_call_template toElement_xsl_call_template()
        {
            return (altIndex == ALT_Element_xsl_call_template
                    ? (Element_xsl_call_template)content : null);
        }

        public final boolean isElement_xsl_value_of()
        {
            return altIndex == ALT_Element_xsl_value_of;
        }

        public final Element_xsl_value_of toElement_xsl_value_of()
        {
            return (altIndex == ALT_Element_xsl_value_of
                    ? (Element_xsl_value_of)content : null);
        }

        public final boolean isElement_xsl_comment()
        {
            return altIndex == ALT_Element_xsl_comment;
        }

        public final Element_xsl_comment toElement_xsl_comment()
        {
            return (altIndex == ALT_Element_xsl_comment
                    ? (Element_xsl_comment)content : null);
        }

        public final boolean isElement_xsl_attribute()
        {
            return altIndex == ALT_Element_xsl_attribute;
        }

        public final Element_xsl_attribute toElement_xsl_attribute()
        {
            return (altIndex == ALT_Element_xsl_attribute
                    ? (Element_xsl_attribute)content : null);
        }

        public final boolean isElement_xsl_copy_of()
        {
            return altIndex == ALT_Element_xsl_copy_of;
        }

        public final Element_xsl_copy_of toElement_xsl_copy_of()
        {
            return (altIndex == ALT_Element_xsl_copy_of
                    ? (Element_xsl_copy_of)content : null);
        }

        public final boolean isElement_xsl_choose()
        {
            return altIndex == ALT_Element_xsl_choose;
        }

        public final Element_xsl_choose toElement_xsl_choose()
        {
            return (altIndex == ALT_Element_xsl_choose
                    ? (Element_xsl_choose)content : null);
        }

        public final boolean isElement_xsl_for_each()
        {
            return altIndex == ALT_Element_xsl_for_each;
        }

        public final Element_xsl_for_each toElement_xsl_for_each()
        {
            return (altIndex == ALT_Element_xsl_for_each
                    ? (Element_xsl_for_each)content : null);
        }

        public final boolean isElement_xsl_fallback()
        {
            return altIndex == ALT_Element_xsl_fallback;
        }

        public final Element_xsl_fallback toElement_xsl_fallback()
        {
            return (altIndex == ALT_Element_xsl_fallback
                    ? (Element_xsl_fallback)content : null);
        }

        public final boolean isElement_xsl_text()
        {
            return altIndex == ALT_Element_xsl_text;
        }

        public final Element_xsl_text toElement_xsl_text()
        {
            return (altIndex == ALT_Element_xsl_text
                    ? (Element_xsl_text)content : null);
        }

        public final boolean isElement_xsl_copy()
        {
            return altIndex == ALT_Element_xsl_copy;
        }

        public final Element_xsl_copy toElement_xsl_copy()
        {
            return (altIndex == ALT_Element_xsl_copy
                    ? (Element_xsl_copy)content : null);
        }

        public final boolean isElement_xsl_apply_templates()
        {
            return altIndex == ALT_Element_xsl_apply_templates;
        }

        public final Element_xsl_apply_templates toElement_xsl_apply_templates()
        {
            return (altIndex == ALT_Element_xsl_apply_templates
                    ? (Element_xsl_apply_templates)content : null);
        }

        public final boolean isElement_xsl_number()
        {
            return altIndex == ALT_Element_xsl_number;
        }

        public final Element_xsl_number toElement_xsl_number()
        {
            return (altIndex == ALT_Element_xsl_number
                    ? (Element_xsl_number)content : null);
        }

        public final boolean isElement_xsl_apply_imports()
        {
            return altIndex == ALT_Element_xsl_apply_imports;
        }

        public final Element_xsl_apply_imports toElement_xsl_apply_imports()
        {
            return (altIndex == ALT_Element_xsl_apply_imports
                    ? (Element_xsl_apply_imports)content : null);
        }
    } // class Content

    /**
     * Links the generic mixed-content routines of TypedElement to this element's alternatives: it
     * creates text and element Content items and supplies, for each alternative index, the closure
     * that parses or decodes that child.
     */
    private static class ContentFactory
        extends TypedElement.MixedContentFactory
        <Content, Element, Extension, TdomAttributeException>
    {
        /**
         * Parse closures stored by alternative index; getParseClosure reads them by position, so
         * the add order must equal the ALT constants in Content.
         */
        private static final ArrayList
            <TypedContent.ParsingConstructor
             <?, Element, Extension, TdomAttributeException>>
        parseClosures = new ArrayList
            <TypedContent.ParsingConstructor
             <?, Element, Extension, TdomAttributeException>>();

        /**
         * Decode closures, kept under the same index rule as parseClosures.
         */
        private static final ArrayList
            <TypedContent.DecodingConstructor
             <?, Extension, TdomAttributeException>>
        decodeClosures = new ArrayList
            <TypedContent.DecodingConstructor
             <?, Extension, TdomAttributeException>>();

        /**
         * Filled once when ContentFactory initialises, by asking each child class for its closure;
         * both lists end up with 19 entries, positions 0 to 18.
         */
        static
        {
            // the order corresponds to the indices in Content
            parseClosures.add(Element_xsl_message.getParseClosure());
            parseClosures.add(Element_xsl_processing_instruction.getParseClosure());
            parseClosures.add(Element_xsl_result_node_sequence.getParseClosure());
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

            // the order corresponds to the indices in Content
            decodeClosures.add(Element_xsl_message.getDecodeClosure());
            decodeClosures.add(Element_xsl_processing_instruction.getDecodeClosure());
            decodeClosures.add(Element_xsl_result_node_sequence.getDecodeClosure());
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
         * Pairs each child element's qualified name with its alternative index through mapAlt,
         * using the same constants as the closure lists; for example Element_xsl_text.name goes
         * with 14.
         */
        ContentFactory()
        {
            super(true);

            // maps each element name to its alternative index in Content
            mapAlt(Element_xsl_message.name, Content.ALT_Element_xsl_message);
            mapAlt(Element_xsl_processing_instruction.name, Content.ALT_Element_xsl_processing_instruction);
            mapAlt(Element_xsl_result_node_sequence.name, Content.ALT_Element_xsl_result_node_sequence);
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
         * Wraps a run of text found among the child elements.
         */
        @Override
        public Content createContent(String text) { return new Content(text); }

        /**
         * Casts el to Element, so a node of another kind fails with ClassCastException.
         */
        @Override
        public Content createContent(int altIndex, TypedElement el)
        {
            return new Content(altIndex, (Element)el);
        }

        /**
         * Returns the closure at position altIndex; an index outside 0 to 18 makes ArrayList.get
         * throw IndexOutOfBoundsException. For example altIndex 7 yields the closure of
         * Element_xsl_value_of.
         */
        @Override
        public TypedContent.ParsingConstructor
            <?, Element, Extension, TdomAttributeException>
        getParseClosure(int altIndex)
        {
            return parseClosures.get(altIndex);
        }

        /**
         * Decoding counterpart with the same indexing rule and bounds.
         */
        @Override
        public TypedContent.DecodingConstructor
            <?, Extension, TdomAttributeException>
        getDecodeClosure(int altIndex)
        {
            return decodeClosures.get(altIndex);
        }
    } // class ContentFactory

    /**
     * Starts as the shared absent instance; attribute setup replaces it, and getAttr_select swaps
     * in a fresh object before exposing it.
     */
    private Attr_select attr_select = Attr_select.unspecified;

    /**
     * Starts as the shared absent instance; checkRequiredAttrs rejects the element unless setup
     * has replaced it with a value for which isSpecified holds.
     */
    private Attr_name attr_name = Attr_name.unspecified;

    /**
     * Created on the first factory() call and then reused by every parse, semiparse and decode of
     * this class.
     */
    private static ContentFactory factory = null;

    /**
     * Ordered child items. The field is public and getContent returns this same list, so changes
     * made through either are what encode, visitors and __dumpElementSnapshot see.
     */
    @User
    public final CheckedList<Content> content = new CheckedList<Content>();

    /**
     * Zero-length array used by the no-argument constructor and passed to TypedElement.parseMixed
     * in the SAX parse.
     */
    @User
    public static final Content[] EMPTY_CONTENT = new Content[0];

    /*********************  D E F I N I T I O N  *********************/
    public static final String TAG_NAME = "xsl:param";

    static final String namespaceURI =
        "http://www.w3.org/1999/XSL/Transform";

    static final String prefix = "xsl";

    static final String localName = "param";

    /**
     * Qualified name matched by the SAX lookahead, matchStartElement and matchEndElement, and
     * handed to the superclass by the constructors.
     */
    public static final NamespaceName name = new NamespaceName(
        namespaceURI, prefix, localName);

    /**
     * Null until getParseClosure first creates it; shared afterwards.
     */
    private static TypedContent.ParsingConstructor
        <? extends Element_xsl_param, Element, Extension, TdomAttributeException>
    parseClosure = null;

    /**
     * Null until getDecodeClosure first creates it; shared afterwards.
     */
    private static TypedContent.DecodingConstructor
        <? extends Element_xsl_param, Extension, TdomAttributeException>
    decodeClosure = null;

    /*********************  C O N S T R U C T O R S  *****************/
    @User
    public Element_xsl_param(Content... x)
        throws TdomAttributeMissingException,
               TdomAttributeSyntaxException
    {
        // Content is stored before any attribute work, and the required check runs last, after
        // set(); parsed and decoded elements pass through these same steps, since parse and decode
        // call this constructor.
        super(name);
        content.addAll(Arrays.asList(x));
        // initAttrs is empty here, but the SAX and decode paths override it to supply their
        // attributes; a syntax error leaves the constructor with this element attached as context.
        try
        {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            e.setContext(this);
            throw e;
        }
        // Hook for attribute values that need no syntax checking; empty in this class.
        initAttrsSafe();
        set();
        // Rejects the element when name is missing; select may stay absent.
        checkRequiredAttrs();
    }

    /**
     * DOM path: attributes are read straight from domElem rather than through initAttrs, child
     * nodes are then parsed as mixed content with the shared factory, and the name check comes
     * last.
     */
    private Element_xsl_param(
        org.w3c.dom.Element domElem,
        Extension parser,
        TypedNode.ParseListener<Element> preHandler)
        throws TdomContentException, TdomAttributeException
    {
        super(domElem);
        this.attr_select = Attr_select.from(domElem);
        this.attr_name = Attr_name.from(domElem);
        parseMixed(factory(), parser, preHandler, domElem, this.content);
        this.checkRequiredAttrs();
    }

    /**
     * ContentMapping path; extractElement supplies the DOM element that the private constructor
     * reads.
     */
    Element_xsl_param(
        ContentMapping dec,
        Extension parser,
        TypedNode.ParseListener<Element> preHandler)
        throws TdomContentException,
               TdomAttributeMissingException,
               TdomAttributeException,
               TdomAttributeSyntaxException
    {
        this(extractElement(dec), parser, preHandler);
    }

    /**
     * Variant that never calls initAttrs and so cannot throw TdomAttributeSyntaxException; content
     * is added after initAttrsSafe, and set() and the name check follow.
     */
    public Element_xsl_param(
        TypedAttribute.SafeValues values,
        Content... x)
        throws TdomAttributeMissingException
    {
        super(name);
        initAttrsSafe();
        content.addAll(Arrays.asList(x));
        set();
        checkRequiredAttrs();
    }

    /**
     * Convenience form holding a single text item.
     */
    @User
    public Element_xsl_param(String x)
        throws TdomAttributeMissingException,
               TdomAttributeSyntaxException
    {
        this(new Content(x));
    }

    @User
    public Element_xsl_param(
        TypedAttribute.SafeValues values,
        String x)
        throws TdomAttributeMissingException
    {
        this(values, new Content(x));
    }

    /**
     * First step shared by the semiparsing constructors: it turns the given nodes into Content
     * items with the shared factory and runs set(), leaving attributes and the name check to the
     * caller.
     */
    @SafeVarargs
    private Element_xsl_param(
        TypedAttribute.__PreAtts preAtts,
        TypedSubstantial<Extension>... x)
        throws TdomContentException
    {
        super(name);
        semiparseMixed(factory(), x, this.content);
        set();
    }

    /**
     * Content comes first, then the optional SAX attributes applied without locations, then the
     * same initAttrs, initAttrsSafe and name check as the Content constructor; a null atts skips
     * the attribute step.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_param(
        @Opt Attributes atts,
        TypedSubstantial<Extension>... x)
        throws TdomContentException,
               TdomAttributeMissingException,
               TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts, x);
        if (atts != null) initAttrsSafe(null, null, atts);
        try
        {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        checkRequiredAttrs();
    }

    /**
     * Semiparses x without applying any attributes, then checks that name is present.
     */
    @SafeVarargs
    @User
    public Element_xsl_param(TypedSubstantial<Extension>... x)
        throws TdomContentException,
               TdomAttributeMissingException,
               TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts, x);
        checkRequiredAttrs();
    }

    /**
     * Builds an element with no content by passing the empty array to the Content constructor.
     */
    @User
    public Element_xsl_param()
        throws TdomAttributeMissingException,
               TdomAttributeSyntaxException
    {
        this(EMPTY_CONTENT);
    }

    /*********************  M U T A T I O N  *************************/
    @User
    public void set()
    {
        // Empty hook that constructors run after the content list is filled.
        ;
    }

    /*********************  E N C O D I N G  *************************/
    @Override
    public final void encode(
        EncodingOutputStream out,
        Extension processor)
        throws IOException
    {
        // Attributes go first, select then name, followed by the item count and the items; decode
        // reads in this same sequence, so both must change together.
        TypedElement.AttributeEncoder encoder =
            new TypedElement.AttributeEncoder(out);
        encoder.encode(attr_select, processor);
        encoder.encode(attr_name, processor);
        TypedElement.encodeMixed(out, processor, content.size(), content.iterator());
    }

    /**
     * Rebuilds an element from the stream written by encode, using the shared factory to pick the
     * decode closure for each child's alternative index.
     */
    static Element_xsl_param decode(
        DecodingInputStream in,
        Extension processor)
        throws TdomContentException,
               TdomAttributeException,
               IOException
    {
        // The last argument is the highest alternative index, 18, which bounds the indices
        // accepted from the stream. Attributes are encoded before the content, so they are read
        // back first.
        final Attributes attrs =
            new TypedElement.AttributeDecoder(in).decode(2);
        Content[] contents =
            TypedElement.decodeMixed(factory(), in, processor,
                                     Content.class, Content.ALT_Element_xsl_apply_imports);
        // The public content constructor applies the decoded attributes via initAttrs() and then
        // runs checkRequiredAttrs, so a decoded element with no name attribute fails with
        // TdomAttributeMissingException.
        return new Element_xsl_param(contents)
            {
                // Applies the decoded attributes with null for both locations.
                @Override
                protected void initAttrs()
                {
                    initAttrsSafe(null, null, attrs);
                }
            };
    }

    /**
     * Appends the underlying text or element of each item, in list order, to result; the content
     * list itself is left unchanged.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        for (Content c: content) { result.add(c.getContent()); }
    }

    /*********************  G E T T E R  *****************************/
    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    /**
     * Returns an attribute that can be changed: while the field still holds the shared absent
     * instance, a fresh Attr_select replaces it first, so changes never reach the singleton that
     * other elements share.
     */
    @User
    public final Attr_select getAttr_select()
    {
        if (attr_select == Attr_select.unspecified) attr_select = new Attr_select();
        return attr_select;
    }

    /**
     * Returns the field as it stands, which may be the shared absent instance; callers must not
     * change it.
     */
    @User
    public final Attr_select readAttr_select()
    {
        return attr_select;
    }

    /**
     * Same replace-before-return rule as getAttr_select, for name.
     */
    @User
    public final Attr_name getAttr_name()
    {
        if (attr_name == Attr_name.unspecified) attr_name = new Attr_name();
        return attr_name;
    }

    /**
     * May return the shared absent instance; read only.
     */
    @User
    public final Attr_name readAttr_name()
    {
        return attr_name;
    }

    /**
     * Lists the attributes in the order encode writes them, select first.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[] {attr_select,
                                     attr_name
        };
    }

    /*********************  U T I L I T I E S  ***********************/
    private static ContentFactory factory()
    {
        // Creates the factory on first use; that first use also initialises ContentFactory's
        // static closure lists.
        if (factory == null) factory = new ContentFactory();
        return factory;
    }

    /*********************  M O D I F I E R S  ***********************/
    @User
    public void setContent(Content... x)
    {
        // Replaces the whole list; a call with no arguments leaves the element without content.
        content.clear();
        content.addAll(Arrays.asList(x));
    }

    /*********************  A C C E S S  *****************************/
    @Override
    @User
    public List<Content> getContent()
    {
        // Returns the live list, not a copy.
        return this.content;
    }

    /*********************  P A R S I N G  ***************************/
    static Element_xsl_param parse(
        org.w3c.dom.Element domElem,
        Extension parser,
        TypedNode.ParseListener<Element> preHandler)
        throws TdomContentException, TdomAttributeException
    {
        // Static entry point for the DOM path.
        return new Element_xsl_param(domElem, parser, preHandler);
    }

    static Element_xsl_param parse(
        ContentMapping dec,
        Extension parser,
        TypedNode.ParseListener<Element> preHandler)
        throws TdomContentException, TdomAttributeException
    {
        // Static entry point for the ContentMapping path, which unwraps to the DOM path.
        return new Element_xsl_param(dec, parser, preHandler);
    }

    static TypedContent.ParsingConstructor
        <? extends Element_xsl_param, Element, Extension, TdomAttributeException>
    getParseClosure()
    {
        // Builds the closure once; later calls return the same object.
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor
                <Element_xsl_param, Element, Extension, TdomAttributeException>()
                {
                    @Override
                    public Element_xsl_param newInstance(
                        ContentMapping dec,
                        Extension parser,
                        TypedNode.ParseListener<Element> preHandler)
                        throws TdomContentException, TdomAttributeException
                    {
                        // Each newInstance delegates to the static parse method for its kind of
                        // source.
                        return Element_xsl_param.parse(dec, parser, preHandler);
                    }

                    @Override
                    public Element_xsl_param newInstance(
                        SAXEventStream in,
                        Extension parser,
                        TypedNode.ParseListener<Element> preHandler)
                        throws TdomXmlException,
                               TdomContentException,
                               TdomAttributeException
                    {
                        return Element_xsl_param.parse(in, parser, preHandler);
                    }
                };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor
        <? extends Element_xsl_param, Extension, TdomAttributeException>
    getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Built once like parseClosure; its newInstance delegates to decode.
            decodeClosure =
                new TypedContent.DecodingConstructor
                <Element_xsl_param, Extension, TdomAttributeException>()
                {
                    @Override
                    public Element_xsl_param newInstance(
                        DecodingInputStream in,
                        Extension processor)
                        throws TdomContentException,
                               TdomAttributeException,
                               IOException
                    {
                        return Element_xsl_param.decode(in, processor);
                    }
                };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes atts)
    {
        // Attributes absent from atts become the shared unspecified instances, replacing any
        // earlier value.
        this.attr_select = Attr_select.from(atts);
        this.attr_name = Attr_name.from(atts);
    }

    static Element_xsl_param[] parseStar(
        SAXEventStream stream,
        Extension includeHandler,
        TypedNode.ParseListener<Element> preHandler)
        throws TdomXmlException,
               TdomContentException,
               TdomAttributeException
    {
        // Collects consecutive xsl:param elements; when the next event is not one, the result is
        // an empty array.
        ArrayList<Element_xsl_param> result =
            new ArrayList<Element_xsl_param>();
        while (lookahead(stream, includeHandler, false))
        {
            result.add(parse(stream, includeHandler, preHandler));
        }
        return result.toArray(new Element_xsl_param[result.size()]);
    }

    static Element_xsl_param[] parsePlus(
        SAXEventStream stream,
        Extension includeHandler,
        TypedNode.ParseListener<Element> preHandler)
        throws TdomXmlException,
               TdomContentException,
               TdomAttributeException
    {
        ArrayList<Element_xsl_param> result =
            new ArrayList<Element_xsl_param>();
        // The first element is parsed without lookahead, so a stream not positioned at xsl:param
        // fails inside parse instead of yielding an empty array.
        do
        {
            result.add(parse(stream, includeHandler, preHandler));
        }
        while (lookahead(stream, includeHandler, false));
        return result.toArray(new Element_xsl_param[result.size()]);
    }

    static Element_xsl_param parseOptional(
        SAXEventStream stream,
        Extension includeHandler,
        TypedNode.ParseListener<Element> preHandler)
        throws TdomXmlException,
               TdomContentException,
               TdomAttributeException
    {
        Element_xsl_param result;
        // Yields null when the next event is not an xsl:param start tag.
        if (lookahead(stream, includeHandler, false))
        {
            result = parse(stream, includeHandler, preHandler);
        }
        else
        {
            result = null;
        }
        return result;
    }

    static boolean lookahead(
        SAXEventStream stream,
        Extension includeHandler,
        boolean createLevel)
    {
        // Peeks at the next event by qualified name; includeHandler and createLevel take no part
        // in the decision.
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }

    public static Element_xsl_param parse(
        SAXEventStream stream,
        Extension includeHandler,
        TypedNode.ParseListener<Element> preHandler)
        throws TdomXmlException,
               TdomContentException,
               TdomAttributeException
    {
        // begin is taken before the start tag is consumed and end before the end tag, so they mark
        // where the element's tags start in the source.
        final Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // Ethereal nodes that follow the start tag are collected before content parsing and later
        // added to the result's preceding ethereals.
        final List precedingEthereals = extractEthereals(stream);
        Element_xsl_param.Content[] contents =
            TypedElement.parseMixed(factory(), stream, includeHandler, preHandler,
                                    EMPTY_CONTENT);
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        // the parsed attributes are applied from within the constructor via initAttrs()
        final Element_xsl_param result =
            new Element_xsl_param(contents)
            {
                // The result's runtime class is this anonymous subclass, so a getClass()
                // comparison with Element_xsl_param.class fails although instanceof still holds.
                @Override
                protected void initAttrs()
                {
                    initAttrsSafe(begin, end, attrs);
                }
            };
        // A missing name is given the element and its start location before being rethrown.
        try
        {
            result.checkRequiredAttrs();
        }
        catch (TdomAttributeMissingException e)
        {
            e.setContextAndLocation(result, begin);
            throw e;
        }
        if (!precedingEthereals.isEmpty())
        {
            result.getPrecedingEthereals().addAll(precedingEthereals);
        }
        // Ethereals after the end tag become the element's trailing ethereals.
        List trailingEthereals = extractEthereals(stream);
        if (!trailingEthereals.isEmpty())
        {
            result.getEtherealContainer().getTrailingEthereals().addAll(
                trailingEthereals);
        }
        // preHandler receives the finished element, with attributes and ethereals already in
        // place.
        if (preHandler != null)
        {
            preHandler.element(result);
        }
        return result;
    }

    static Element_xsl_param[] semiparseStar(final LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        ArrayList<Element_xsl_param> result =
            new ArrayList<Element_xsl_param>();
        // Consumes consecutive xsl:param nodes from the iterator, stopping at the first other node
        // or at the end.
        while (lookahead(iter, false))
        {
            result.add(semiparse(iter));
        }
        return result.toArray(new Element_xsl_param[result.size()]);
    }

    static Element_xsl_param[] semiparsePlus(final LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        ArrayList<Element_xsl_param> result =
            new ArrayList<Element_xsl_param>();
        // The first node is taken without lookahead, so an empty iterator or another node type
        // makes semiparse throw.
        do
        {
            result.add(semiparse(iter));
        }
        while (lookahead(iter, false));
        return result.toArray(new Element_xsl_param[result.size()]);
    }

    @Opt
    static Element_xsl_param semiparseOptional(final LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        Element_xsl_param result;
        // Yields null, and consumes nothing, when the next node is not an xsl:param.
        if (lookahead(iter, false))
        {
            result = semiparse(iter);
        }
        else
        {
            result = null;
        }
        return result;
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> iter,
        boolean createLevel)
    {
        // Peeks without consuming; an exhausted iterator gives false. A node whose getTagIndex
        // returns 2 matches, and any other index does not.
        if (iter.hasNext())
        {
            Element anyEl = iter.lookahead(0);
            if (anyEl.getTagIndex() == TAG_INDEX) return true;
        }
        return false;
    }

    static Element_xsl_param semiparse(final LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // An exhausted iterator and a node of another type raise different exceptions; only after
        // both checks pass is the node consumed and cast.
        if (!iter.hasNext()) throw new TdomContentEndException(null);
        Element anyEl = iter.lookahead(0);
        if (anyEl.getTagIndex() != TAG_INDEX) throw new TdomContentException(null, anyEl.getName());
        return (Element_xsl_param)iter.next();
    }

    /**
     * Double dispatch to the visitor's overload for this element type.
     */
    @Override
    public void host(Visitor v) { v.visit(this); }

    /**
     * Double dispatch to the matcher's action for this element type.
     */
    @Override
    public void identify(BaseMatcher m) { m.action(this); }

    /**
     * Empty hook called by the constructors before the required check; the SAX and decode paths
     * override it to apply the attributes they collected.
     */
    protected void initAttrs()
        throws TdomAttributeSyntaxException
    {
        ;
    }

    /**
     * Empty hook for attribute values that need no checking.
     */
    protected void initAttrsSafe()
    {
        ;
    }

    /**
     * Only name is checked, since select is implied; a missing name gets this element as context.
     * Returns this so the call can be chained.
     */
    public final Element_xsl_param checkRequiredAttrs()
        throws TdomAttributeMissingException
    {
        try
        {
            attr_name.checkRequired();
        }
        catch (TdomAttributeMissingException e)
        {
            e.setContext(this);
            throw e;
        }
        return this;
    }

    /**
     * Describes the element for TypedDTD by its qualified name, its class and the infos of both
     * attributes, select first.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(
            name, Element_xsl_param.class,
            Attr_select.getInterfaceInfo(),
            Attr_name.getInterfaceInfo()
        );
    }
}  // class Element_xsl_param
