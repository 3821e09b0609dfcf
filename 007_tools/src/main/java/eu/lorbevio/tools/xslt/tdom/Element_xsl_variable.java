/*
 * Models an xsl:variable element as a typed tree node with mixed content and two attributes:
 * select, which is optional, and name, which is required. Each Content item holds either a text
 * run or one of nineteen child element kinds, tagged by an alternative index. ContentFactory maps
 * element names to those indices and keeps parse and decode closures in lists ordered by the same
 * indices. Elements are built from a SAX event stream, a DOM element, a content mapping, a binary
 * decoding stream, already-built substantials, or directly, and every constructor path ends in
 * checkRequiredAttrs. The stream and decode paths pass attributes in by overriding the initAttrs()
 * hook, which the Content varargs constructor calls before that check.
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
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element node whose children are a checked list of Content items. Its attributes default to
 * shared unspecified sentinels and are replaced by parsed or decoded values; it takes part in
 * Visitor double dispatch and BaseMatcher matching.
 */
@User
public
 class Element_xsl_variable
extends Element
implements TypedElement.MixedContentContainer,
           Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
           Matchable<eu.lorbevio.tools.xslt.tdom.BaseMatcher>
{
    /**
     * One item of mixed content: either text or exactly one child element, with altIndex telling
     * which. Typed constructors fix the index, so a caller cannot pair an element with the wrong
     * alternative.
     */
    public
     static
    class Content
    extends TypedElement.MixedContent<eu.lorbevio.tools.xslt.tdom.Element,eu.lorbevio.tools.xslt.tdom.Extension>
    implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
               Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>
    {
        /**
         * Alternative indices 0 to 18. ContentFactory's mapAlt calls and both closure lists must
         * use this exact numbering, because a list slot is looked up by the same integer;
         * getAltCount reports 19 to match.
         */
        public static final int ALT_Element_xsl_message = 0;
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
         * Builds a text item from the given character data; host and identify treat it as the
         * altIndex -1 case.
         */
        public
        Content(String s)
        {
            super(s);
        }

        /**
         * Untyped entry point used only by ContentFactory.createContent, which gets the index from
         * the parser's name mapping rather than from the Java type of the element.
         */
        private
        Content(int alt, eu.lorbevio.tools.xslt.tdom.Element content)
        {
            super(alt, content);
        }

        /**
         * Each typed constructor below pairs one element class with its ALT constant. For example,
         * passing an Element_xsl_if stores altIndex 5, so isElement_xsl_if() returns true
         * afterwards.
         */
        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_message content)
        {
            super(ALT_Element_xsl_message, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_result_node_sequence content)
        {
            super(ALT_Element_xsl_result_node_sequence, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_processing_instruction content)
        {
            super(ALT_Element_xsl_processing_instruction, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_element content)
        {
            super(ALT_Element_xsl_element, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_variable content)
        {
            super(ALT_Element_xsl_variable, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_if content)
        {
            super(ALT_Element_xsl_if, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_call_template content)
        {
            super(ALT_Element_xsl_call_template, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_value_of content)
        {
            super(ALT_Element_xsl_value_of, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_comment content)
        {
            super(ALT_Element_xsl_comment, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_attribute content)
        {
            super(ALT_Element_xsl_attribute, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_copy_of content)
        {
            super(ALT_Element_xsl_copy_of, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_choose content)
        {
            super(ALT_Element_xsl_choose, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_for_each content)
        {
            super(ALT_Element_xsl_for_each, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_fallback content)
        {
            super(ALT_Element_xsl_fallback, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_text content)
        {
            super(ALT_Element_xsl_text, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_copy content)
        {
            super(ALT_Element_xsl_copy, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_templates content)
        {
            super(ALT_Element_xsl_apply_templates, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_number content)
        {
            super(ALT_Element_xsl_number, content);
        }

        public
        Content(eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_imports content)
        {
            super(ALT_Element_xsl_apply_imports, content);
        }

        /**
         * Text items go to the visitor as PCDATA. Element items forward to the child's own host,
         * so the visitor sees the concrete element type rather than this wrapper.
         */
        public
        void
        host(eu.lorbevio.tools.xslt.tdom.Visitor visitor)
        {
            // altIndex -1 is the text case; the typed constructors only use indices 0 to 18, so
            // any element item takes the else branch.
            if (altIndex == -1)
            {
                visitor.visit(toPCData());
            }
            else
            {
                ((Element)content).host(visitor);
            }
        }
        /**
         * Mirrors host for matching: text goes to matcher.match as PCDATA, and elements are passed
         * on to their own identify.
         */
        public
        void
        identify(eu.lorbevio.tools.xslt.tdom.Matcher matcher)
        {
            if (altIndex == -1)
            {
                matcher.match(toPCData());
            }
            else
            {
                ((Element)content).identify(matcher);
            }
        }

        /**
         * Number of element alternatives, one per ALT constant from 0 to 18.
         */
        public final int getAltCount() { return 19; }

        /**
         * Each is/to pair tests altIndex against one constant. The to form casts only when the
         * index matches and otherwise returns null, so it also returns null for text items.
         */
        public final boolean isElement_xsl_message() { return altIndex == ALT_Element_xsl_message; }
        public final Element_xsl_message toElement_xsl_message() { return altIndex == ALT_Element_xsl_message ? (Element_xsl_message) content : null; }
        public final boolean isElement_xsl_result_node_sequence() { return altIndex == ALT_Element_xsl_result_node_sequence; }
        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence() { return altIndex == ALT_Element_xsl_result_node_sequence ? (Element_xsl_result_node_sequence) content : null; }
        public final boolean isElement_xsl_processing_instruction() { return altIndex == ALT_Element_xsl_processing_instruction; }
        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction() { return altIndex == ALT_Element_xsl_processing_instruction ? (Element_xsl_processing_instruction) content : null; }
        public final boolean isElement_xsl_element() { return altIndex == ALT_Element_xsl_element; }
        public final Element_xsl_element toElement_xsl_element() { return altIndex == ALT_Element_xsl_element ? (Element_xsl_element) content : null; }
        public final boolean isElement_xsl_variable() { return altIndex == ALT_Element_xsl_variable; }
        public final Element_xsl_variable toElement_xsl_variable() { return altIndex == ALT_Element_xsl_variable ? (Element_xsl_variable) content : null; }
        public final boolean isElement_xsl_if() { return altIndex == ALT_Element_xsl_if; }
        public final Element_xsl_if toElement_xsl_if() { return altIndex == ALT_Element_xsl_if ? (Element_xsl_if) content : null; }
        public final boolean isElement_xsl_call_template() { return altIndex == ALT_Element_xsl_call_template; }
        public final Element_xsl_call_template toElement_xsl_call_template() { return altIndex == ALT_Element_xsl_call_template ? (Element_xsl_call_template) content : null; }
        public final boolean isElement_xsl_value_of() { return altIndex == ALT_Element_xsl_value_of; }
        public final Element_xsl_value_of toElement_xsl_value_of() { return altIndex == ALT_Element_xsl_value_of ? (Element_xsl_value_of) content : null; }
        public final boolean isElement_xsl_comment() { return altIndex == ALT_Element_xsl_comment; }
        public final Element_xsl_comment toElement_xsl_comment() { return altIndex == ALT_Element_xsl_comment ? (Element_xsl_comment) content : null; }
        public final boolean isElement_xsl_attribute() { return altIndex == ALT_Element_xsl_attribute; }
        public final Element_xsl_attribute toElement_xsl_attribute() { return altIndex == ALT_Element_xsl_attribute ? (Element_xsl_attribute) content : null; }
        public final boolean isElement_xsl_copy_of() { return altIndex == ALT_Element_xsl_copy_of; }
        public final Element_xsl_copy_of toElement_xsl_copy_of() { return altIndex == ALT_Element_xsl_copy_of ? (Element_xsl_copy_of) content : null; }
        public final boolean isElement_xsl_choose() { return altIndex == ALT_Element_xsl_choose; }
        public final Element_xsl_choose toElement_xsl_choose() { return altIndex == ALT_Element_xsl_choose ? (Element_xsl_choose) content : null; }
        public final boolean isElement_xsl_for_each() { return altIndex == ALT_Element_xsl_for_each; }
        public final Element_xsl_for_each toElement_xsl_for_each() { return altIndex == ALT_Element_xsl_for_each ? (Element_xsl_for_each) content : null; }
        public final boolean isElement_xsl_fallback() { return altIndex == ALT_Element_xsl_fallback; }
        public final Element_xsl_fallback toElement_xsl_fallback() { return altIndex == ALT_Element_xsl_fallback ? (Element_xsl_fallback) content : null; }
        public final boolean isElement_xsl_text() { return altIndex == ALT_Element_xsl_text; }
        public final Element_xsl_text toElement_xsl_text() { return altIndex == ALT_Element_xsl_text ? (Element_xsl_text) content : null; }
        public final boolean isElement_xsl_copy() { return altIndex == ALT_Element_xsl_copy; }
        public final Element_xsl_copy toElement_xsl_copy() { return altIndex == ALT_Element_xsl_copy ? (Element_xsl_copy) content : null; }
        public final boolean isElement_xsl_apply_templates() { return altIndex == ALT_Element_xsl_apply_templates; }
        public final Element_xsl_apply_templates toElement_xsl_apply_templates() { return altIndex == ALT_Element_xsl_apply_templates ? (Element_xsl_apply_templates) content : null; }
        public final boolean isElement_xsl_number() { return altIndex == ALT_Element_xsl_number; }
        public final Element_xsl_number toElement_xsl_number() { return altIndex == ALT_Element_xsl_number ? (Element_xsl_number) content : null; }
        public final boolean isElement_xsl_apply_imports() { return altIndex == ALT_Element_xsl_apply_imports; }
        public final Element_xsl_apply_imports toElement_xsl_apply_imports() { return altIndex == ALT_Element_xsl_apply_imports ? (Element_xsl_apply_imports) content : null; }

    } // end of Content

    
    /**
     * Parser-side helper for the Content list. It resolves a child element's name to an
     * alternative index, creates Content items, and hands out the parse or decode closure for an
     * index. A single instance is shared through factory().
     */
    private static
     class ContentFactory
    extends TypedElement.MixedContentFactory<Content,eu.lorbevio.tools.xslt.tdom.Element,eu.lorbevio.tools.xslt.tdom.Extension,eu.lorbevio.tools.tdom.runtime.TdomAttributeException>
    {
        /**
         * Registers every allowed child element name with its alternative index. A name missing
         * here would not be mapped to any alternative by the mixed-content parser.
         */
        ContentFactory()
        {
            // Passes true to the base factory, telling it that this content model holds elements
            // as well as text.
            super(true/*containsElements*/);
            // Each call ties a child's static namespace name to its ALT constant; the order of
            // these calls does not matter, but each index must agree with the closure lists below.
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
         * Called for text runs; wraps the string as a text Content item.
         */
        @Override
        public
        Content createContent(String s)
        {
            return new Content(s);
        }

        /**
         * Called for element children once their index is known. The cast to this package's
         * Element throws ClassCastException for a node from another element hierarchy.
         */
        @Override
        public
        Content createContent(int altIndex, TypedElement<?, ?> content)
        {
            return new Content(altIndex, (eu.lorbevio.tools.xslt.tdom.Element) content);
        }

        /**
         * Returns the closure stored at position alt. ArrayList.get throws
         * IndexOutOfBoundsException for any alt outside 0 to 18.
         */
        @Override
        public
        eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?,eu.lorbevio.tools.xslt.tdom.Element,eu.lorbevio.tools.xslt.tdom.Extension,eu.lorbevio.tools.tdom.runtime.TdomAttributeException>
        getParseClosure(int alt)
        {
            return parseClosures.get(alt);
        }
        
        /**
         * Parse closures indexed by alternative, filled once when the class is initialized.
         */
        private static final ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?,eu.lorbevio.tools.xslt.tdom.Element,eu.lorbevio.tools.xslt.tdom.Extension,eu.lorbevio.tools.tdom.runtime.TdomAttributeException>> parseClosures;
        /**
         * The add order is the index. Element_xsl_variable's closure is the fifth add, so get(4)
         * matches ALT_Element_xsl_variable; reordering a line would pair names with the wrong
         * parser.
         */
        static
        {
            parseClosures = new ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?,eu.lorbevio.tools.xslt.tdom.Element,eu.lorbevio.tools.xslt.tdom.Extension,eu.lorbevio.tools.tdom.runtime.TdomAttributeException>>();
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
         * Decode counterpart of getParseClosure, indexed the same way and with the same bounds.
         */
        @Override
        public
        eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?,eu.lorbevio.tools.xslt.tdom.Extension,eu.lorbevio.tools.tdom.runtime.TdomAttributeException>
        getDecodeClosure(int alt)
        {
            return decodeClosures.get(alt);
        }
        
        /**
         * Decode closures indexed by alternative, filled in ALT order like parseClosures.
         */
        private static final ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?,eu.lorbevio.tools.xslt.tdom.Extension,eu.lorbevio.tools.tdom.runtime.TdomAttributeException>> decodeClosures;
        /**
         * Each getDecodeClosure call lazily creates that element's closure, so after this block
         * every slot holds a ready instance.
         */
        static
        {
            decodeClosures = new ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?,eu.lorbevio.tools.xslt.tdom.Extension,eu.lorbevio.tools.tdom.runtime.TdomAttributeException>>();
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
    }

    
    /* ******************************* CONTENT *******************************/

    @User
    public final
    eu.lorbevio.tools.umod.runtime.CheckedList<Content> content
        = new eu.lorbevio.tools.umod.runtime.CheckedList<Content>();

    /**
     * Shared zero-length array. The no-argument constructor uses it as empty content, and
     * parseMixed receives it as its final argument.
     */
    @User
    public static final
    Content[] EMPTY_CONTENT =
    {
    };

    /* ******************************* ATTRIBUTES ****************************/

    @User public static
    class Attr_select
    extends CDataAttribute
    implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
               Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>,
               ImpliedAttribute
    {
        /**
         * Builds the blank instance used for the unspecified sentinel and for the fresh copy
         * handed out by getAttr_select.
         */
        Attr_select()
        { }

        /**
         * The value may be null. It is passed with safeValues to the CDataAttribute constructor,
         * which is why this constructor, unlike Attr_name's, declares no syntax exception.
         */
        public
        Attr_select(@Opt String value)
            { super(safeValues, value); }

        /**
         * Double dispatch: the visitor receives this attribute with its concrete type.
         */
        @Override public
        void
         host(eu.lorbevio.tools.xslt.tdom.Visitor visitor)
            { visitor.visit(this); }

        /**
         * Matching calls matcher.action with this attribute, just as the element's identify does
         * with the element.
         */
        @Override public
        void identify(eu.lorbevio.tools.xslt.tdom.Matcher matcher)
            { matcher.action(this); }

        /**
         * Empty namespace URI and prefix with local name select, so only the unprefixed attribute
         * is found by from().
         */
        @User public static
        final NamespaceName namespaceName
            = new NamespaceName("", "", "select");
            /**
             * Returns the shared static name, so all instances report the same NamespaceName
             * object.
             */
            @Override final public NamespaceName getNamespaceName() { return namespaceName; }

        /**
         * No default value; an absent select stays unspecified instead of being filled in.
         */
        static final String defaultValue = null;
        /**
         * Optional and not fixed, which matches the no-op checkRequired below.
         */
        @Override final public boolean isOptional() { return true; }
        @Override final public boolean isFixed() { return false; }
        @Override final public String getDefaultValue() { return defaultValue; }
        /**
         * Describes this attribute for the element's interface info in getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() { return new TypedDTD.AttributeInfo(namespaceName, Attr_select.class); }

        /**
         * Routes plain string updates through the safeValues form of setValue, so no syntax
         * exception is declared here either.
         */
        @Override
        public
        void setValue(String value)
            { setValue(value, safeValues); }

        /**
         * Being implied, a missing select never raises TdomAttributeMissingException.
         */
        @Override public
        void
        checkRequired()
            { /* implied attribute: nothing to check */ }

        /**
         * Looks the attribute up on a DOM element. When it is absent it returns the shared
         * unspecified sentinel instead of allocating a new object.
         */
        @User
        public static
        Attr_select from(org.w3c.dom.Element source)
            { final String value = find(source, namespaceName);
              return value != null ? new Attr_select(value) : unspecified; }

        /**
         * SAX form of the lookup above, with the same sentinel result when the attribute is
         * absent.
         */
        @User
        public static
        Attr_select from(org.xml.sax.Attributes source)
            { final String value = find(source, namespaceName);
              return value != null ? new Attr_select(value) : unspecified; }

        /**
         * One shared instance stands for "not given" in every element. The static block marks it
         * unspecified when the class loads.
         */
        public static final Attr_select unspecified = new Attr_select();
        static { unspecified.makeUnspecified(); }

        
    } // end of Attr_select

    /**
     * Starts as the shared sentinel, so readAttr_select returns that sentinel until a parse path
     * or getAttr_select replaces it.
     */
    private Attr_select attr_select
        = Attr_select.unspecified;
    
    /**
     * Mutable access. The identity test replaces the shared sentinel with a private instance
     * before returning it, so changes made through the result stay with this element and not with
     * the sentinel that from() hands to all others.
     */
    @User public final
    Attr_select getAttr_select()
    {
        if (this.attr_select == Attr_select.unspecified)
        {
            this.attr_select = new Attr_select();
        }
        return this.attr_select;
    }

    /**
     * Read-only access that may return the shared unspecified sentinel itself; changing that
     * result would change the object that other elements share.
     */
    @User public final
    Attr_select readAttr_select()
    {
        return this.attr_select;
    }

    
    /**
     * The name attribute. It has no default and is not optional, so checkRequired enforces its
     * presence.
     */
    @User public static
    class Attr_name
    extends CDataAttribute
    implements Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
               Matchable<eu.lorbevio.tools.xslt.tdom.Matcher>
    {
        /**
         * Builds the blank instance used for the sentinel and by getAttr_name.
         */
        Attr_name()
        { }

        /**
         * Unlike Attr_select, this constructor goes through the plain CDataAttribute constructor
         * and may throw a syntax exception on the value.
         */
        public
        Attr_name(String value)
            throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
            { super(value); }

        /**
         * Visitor double dispatch with this attribute's concrete type.
         */
        @Override public
        void
         host(eu.lorbevio.tools.xslt.tdom.Visitor visitor)
            { visitor.visit(this); }

        /**
         * Matching calls matcher.action with this attribute.
         */
        @Override public
        void identify(eu.lorbevio.tools.xslt.tdom.Matcher matcher)
            { matcher.action(this); }

        /**
         * Unprefixed name attribute: empty namespace URI and prefix.
         */
        @User public static
        final NamespaceName namespaceName
            = new NamespaceName("", "", "name");
            @Override final public NamespaceName getNamespaceName() { return namespaceName; }

        /**
         * No default exists, so an absent name cannot be filled in and checkRequired fails
         * instead.
         */
        static final String defaultValue = null;
        /**
         * Required and not fixed; these flags agree with checkRequired below.
         */
        @Override final public boolean isOptional() { return false; }
        @Override final public boolean isFixed() { return false; }
        @Override final public String getDefaultValue() { return defaultValue; }
        /**
         * Describes this attribute for the element's interface info.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() { return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class); }

        /**
         * Throws when the value is not specified, for example on the shared sentinel. The
         * exception is created without an element context; the element's constructors and parse
         * add it before rethrowing.
         */
        @Override public
        void
        checkRequired()
            throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
            { if (!isSpecified()) throw new eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException(null, this); }

        /**
         * DOM lookup; absent yields the shared sentinel, and a present value goes through the
         * constructor that may throw a syntax exception.
         */
        @User
        public static
        Attr_name from(org.w3c.dom.Element source)
            throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
            { final String value = find(source, namespaceName);
              return value != null ? new Attr_name(value) : unspecified; }

        /**
         * SAX lookup with the same absent and present handling.
         */
        @User
        public static
        Attr_name from(org.xml.sax.Attributes source)
            throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
            { final String value = find(source, namespaceName);
              return value != null ? new Attr_name(value) : unspecified; }

        /**
         * Shared "not given" value for name, marked unspecified when the class loads.
         */
        public static final Attr_name unspecified = new Attr_name();
        static { unspecified.makeUnspecified(); }

        
    } // end of Attr_name

    /**
     * Holds the sentinel until attributes are read, so a bare construction fails the required
     * check.
     */
    private Attr_name attr_name
        = Attr_name.unspecified;
    
    /**
     * Swaps the shared sentinel for a private instance before returning it, for the same reason as
     * getAttr_select.
     */
    @User public final
    Attr_name getAttr_name()
    {
        if (this.attr_name == Attr_name.unspecified)
        {
            this.attr_name = new Attr_name();
        }
        return this.attr_name;
    }

    /**
     * Returns the current value without replacing it; this may be the shared sentinel.
     */
    @User public final
    Attr_name readAttr_name()
    {
        return this.attr_name;
    }

    
    /**
     * Attributes in the fixed order select, then name, the same order encode writes them in.
     */
    @Override
    protected
    TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[] { this.attr_select,
                                      this.attr_name };
    }

    /**
     * Replaces both attributes from SAX attributes. Each absent one becomes its sentinel, and a
     * bad name value aborts with a syntax exception before any content is read.
     */
    protected
    void
    initAttrs(org.xml.sax.Attributes attrs)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        this.attr_select = Attr_select.from(attrs);
        this.attr_name = Attr_name.from(attrs);
    }

    /**
     * Overridable hook. The stream parse and decode paths override it in anonymous subclasses to
     * install attributes captured before construction, because the varargs constructor calls it
     * before the required check.
     */
    protected
    void
    initAttrs()
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        // intentionally empty
    }

    /**
     * Hook that runs in both varargs constructors after initAttrs and before set.
     */
    protected
    void
    initAttrsSafe()
    {
        // intentionally empty
    }

    /**
     * Last hook before checkRequiredAttrs in the constructors that call it, so a subclass can
     * still set attributes here and pass the check.
     */
    public
    void
    set()
    {
        // intentionally empty
    }

    /**
     * Main constructor. It stores the content, runs the initAttrs, initAttrsSafe and set hooks in
     * that order, and then checks required attributes.
     */
    public
    Element_xsl_variable(Content... content)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException,
               eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
        {
            // Uses the static xsl:variable namespace name for this node.
            super(name);
            // Copies the varargs in order into the checked list; a null array instead of an empty
            // one makes Arrays.asList throw NullPointerException.
            this.content.addAll(java.util.Arrays.asList(content));
            // Must come before checkRequiredAttrs, since this is where overriding subclasses
            // supply name.
            this.initAttrs();
            this.initAttrsSafe();
            this.set();
            try
            {
                // Runs after every hook, so a missing name is detected only once nothing else can
                // set it.
                this.checkRequiredAttrs();
            }
            catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException e)
            {
                // Attaches this element as context before rethrowing, so the error identifies the
                // node.
                e.setContext(this);
                throw e;
            }
        }

    /**
     * Variant selected by the SafeValues argument. It skips initAttrs(), so no syntax exception
     * can arise here and only the missing-attribute exception is declared.
     */
    public
    Element_xsl_variable(TypedAttribute.SafeValues safe, Content... content)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
        {
            super(name);
            this.content.addAll(java.util.Arrays.asList(content));
            this.initAttrsSafe();
            this.set();
            try
            {
                this.checkRequiredAttrs();
            }
            catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException e)
            {
                e.setContext(this);
                throw e;
            }
        }

    /**
     * Builds from a DOM element. Child nodes are parsed into this.content through the shared
     * factory before both attributes are read from the same element.
     */
    private
    Element_xsl_variable(org.w3c.dom.Element source,
              eu.lorbevio.tools.xslt.tdom.Extension extension,
              TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException
        {
            super(source);
			// Children are passed to the listener s and the extension while they are parsed,
			// before this element's own attributes are read.
			this.parseMixed(factory(), extension, s, source, this.content);
            this.attr_select = Attr_select.from(source);
            this.attr_name = Attr_name.from(source);
            try
            {
                // Same required-name check as the other constructors, with this element attached
                // as context on failure.
                this.checkRequiredAttrs();
            }
            catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException e)
            {
                e.setContext(this);
                throw e;
            }
        }

    /**
     * Resolves the content mapping to a DOM element with extractElement and reuses the DOM
     * constructor.
     */
    Element_xsl_variable(ContentMapping m,
                             eu.lorbevio.tools.xslt.tdom.Extension extension,
                             TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException
        {
            this(extractElement(m), extension, s);
        }

    /**
     * Creates an element with no content and no attributes; the required-name check then runs
     * against the unspecified name.
     */
    @User public
    Element_xsl_variable()
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException,
               eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
        {
            this(EMPTY_CONTENT);
        }

    /**
     * Creates an element whose whole content is one text item.
     */
    @User public
    Element_xsl_variable(String pcdata)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException,
               eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
        {
            this(new Content(pcdata));
        }

    /**
     * Text-only element that goes through the SafeValues constructor, so initAttrs() is not
     * called.
     */
    @User public
    Element_xsl_variable(TypedAttribute.SafeValues safe, String pcdata)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
        {
            this(safe, new Content(pcdata));
        }

    /**
     * Builds from substantials with no SAX attributes, delegating with null so only the hooks can
     * supply attributes.
     */
    @SafeVarargs
    public
    Element_xsl_variable(TypedSubstantial<eu.lorbevio.tools.xslt.tdom.Extension>... substantials)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException,
               eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
        {
            this(null, substantials);
        }

    /**
     * Semiparsing constructor: attributes come from the optional SAX set, and content comes from
     * already-built nodes instead of raw XML.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public
     Element_xsl_variable(@Opt org.xml.sax.Attributes attrs, TypedSubstantial<eu.lorbevio.tools.xslt.tdom.Extension>... substantials)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException,
               eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
        {
            super(name);
            // A null attrs leaves both attributes at their sentinels.
            if (attrs != null)
            {
                this.initAttrs(attrs);
            }
            // Still calls the hook after the explicit attributes, so an overriding subclass gets
            // the final say.
            this.initAttrs();
            // Turns the given substantials into Content items in this.content through the shared
            // factory; a sequence that does not fit the content model raises TdomContentException.
            this.semiparseMixed(factory(), substantials, this.content);
            this.set();
            try
            {
                // Required-name check with this element attached as context, as in the other
                // constructors.
                this.checkRequiredAttrs();
            }
            catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException e)
            {
                e.setContext(this);
                throw e;
            }
        } // end of constructor

    /**
     * Prefixed tag name as written in XSLT documents.
     */
    public static final String TAG_NAME = "xsl:variable";
    /**
     * Tag index compared by getTagIndex, lookahead and semiparse to recognise this element among
     * already-built nodes.
     */
    public static final int TAG_INDEX = 21;

    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";
    static final String localName = "variable";
    /**
     * Namespace-qualified name used by the constructors, the SAX lookahead and start/end tag
     * matching.
     */
    public static final NamespaceName name
        = new NamespaceName(namespaceURI, prefix, localName);

    private static ContentFactory factory;
    /**
     * Created on first use and then shared by every instance and every static parse call; building
     * it runs all the mapAlt registrations.
     */
    private static ContentFactory factory()
    {
        if (factory == null)
        {
            factory = new ContentFactory();
        }
        return factory;
    }

    /**
     * Appends the underlying text or element of each content item to the caller's list, in content
     * order.
     */
    public
    void
    __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> list)
    {
        for (Content c : content)
        {
            list.add(c.getContent());
        }
    }

        /**
         * Returns the live checked list, so edits through it change this element directly.
         */
        @User public
        List<Content> getContent() { return content; }

        /**
         * Clears first, then adds the given items in order; calling it with no arguments leaves
         * the content empty.
         */
        @User public
        void setContent(Content... content)
        {
            this.content.clear();
            this.content.addAll(java.util.Arrays.asList(content));
        }



    /**
     * Instance form of TAG_INDEX, read by the iterator lookahead and by semiparse.
     */
    public final int getTagIndex() { return TAG_INDEX; }

    /**
     * Parses zero or more consecutive xsl:variable elements. Three in a row give an array of
     * three, and none gives an empty array.
     */
    static
    Element_xsl_variable[] parseStar(
                                eu.lorbevio.tools.util2.SAXEventStream stream,
                             eu.lorbevio.tools.xslt.tdom.Extension extension,
                             TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException,
               eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        ArrayList<Element_xsl_variable> array = new ArrayList<Element_xsl_variable>();
        while (lookahead(stream, extension, false))
        {
            array.add(parse(stream, extension, s));
        }
        Element_xsl_variable[] result = new Element_xsl_variable[array.size()];
        return array.toArray(result);
    }

    /**
     * Parses one or more elements. The first parse runs without a lookahead, so the stream must
     * start with an xsl:variable start tag.
     */
    static
    Element_xsl_variable[] parsePlus(
                                eu.lorbevio.tools.util2.SAXEventStream stream,
                             eu.lorbevio.tools.xslt.tdom.Extension extension,
                             TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException,
               eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        ArrayList<Element_xsl_variable> array = new ArrayList<Element_xsl_variable>();
        do
        {
            array.add(parse(stream, extension, s));
        } while (lookahead(stream, extension, false));
        Element_xsl_variable[] result = new Element_xsl_variable[array.size()];
        return array.toArray(result);
    }

    /**
     * Parses one element if the next start tag is xsl:variable, otherwise returns null.
     */
    static
    Element_xsl_variable parseOptional(
                                eu.lorbevio.tools.util2.SAXEventStream stream,
                             eu.lorbevio.tools.xslt.tdom.Extension extension,
                             TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException,
               eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        if (lookahead(stream, extension, false))
        {
            return parse(stream, extension, s);
        }
        return null;
    }

    /**
     * True when the next event in the stream is a start tag with this element's namespace name.
     */
    static
    boolean
    lookahead(eu.lorbevio.tools.util2.SAXEventStream stream, eu.lorbevio.tools.xslt.tdom.Extension extension, boolean acceptEmpty)
    {
        return stream.lookaheadStartElement(name);
    }

    /**
     * Stream parse: consume the start tag, parse mixed content, consume the end tag, build the
     * element, then check required attributes and notify the listener.
     */
    public static
    Element_xsl_variable parse(
                                eu.lorbevio.tools.util2.SAXEventStream stream,
                             eu.lorbevio.tools.xslt.tdom.Extension extension,
                             TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException,
               eu.lorbevio.tools.tdom.runtime.TdomXmlException
        {
            // Taken before the start tag is consumed, so the location begins at the element's
            // opening tag.
            final Location begin = stream.getLocation();
            final Attributes attrs  = matchStartElement(stream, name);
            // Content is parsed before the element exists; children may reach the listener first.
            final Content[] content = (Content[]) parseMixed(factory(), stream, extension, s, EMPTY_CONTENT);
            // Captured before the end tag is matched, so the end location is where the content
            // ends.
            final Location end = stream.getLocation();
            matchEndElement(stream, name);
            // The anonymous subclass makes the captured attrs reach the initAttrs() call in the
            // varargs constructor.
            final Element_xsl_variable result = new Element_xsl_variable(content)
            {
                @Override
                protected
                void
                initAttrs() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
                {
                    this.initAttrs(attrs);
                }
                
            };
			// Records the span measured above on the new element.
			result.setLocation(begin, end);
            try
            {
                // A missing name reported from this call carries both the element and the start
                // location.
                result.checkRequiredAttrs();
            }
            catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException e)
            {
                e.setContextAndLocation(result, begin);
                throw e;
            }
            // The listener is optional and is told about this element only after it has passed
            // every check.
            if (s != null) s.element(result);
            return result;
        } // end of parse(...)

    /**
     * DOM entry point used by parent elements; delegates to the private DOM constructor.
     */
    static
    Element_xsl_variable parse(org.w3c.dom.Element source,
                             eu.lorbevio.tools.xslt.tdom.Extension extension,
                             TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_xsl_variable(source, extension, s);
    }

    /**
     * Content-mapping entry point; delegates to the mapping constructor.
     */
    static
    Element_xsl_variable parse(ContentMapping m,
                             eu.lorbevio.tools.xslt.tdom.Extension extension,
                             TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_xsl_variable(m, extension, s);
    }

    /**
     * Cached parse closure, created on first request.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_xsl_variable, eu.lorbevio.tools.xslt.tdom.Element, eu.lorbevio.tools.xslt.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> parseClosure;
    /**
     * Lazily builds one closure whose two newInstance forms route to parse from a content mapping
     * or from a SAX stream. ContentFactory stores it at index 4.
     */
    static
    eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_xsl_variable, eu.lorbevio.tools.xslt.tdom.Element, eu.lorbevio.tools.xslt.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_xsl_variable, eu.lorbevio.tools.xslt.tdom.Element, eu.lorbevio.tools.xslt.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException>()
            {
                @Override
                public Element_xsl_variable newInstance(
                        ContentMapping m,
                        eu.lorbevio.tools.xslt.tdom.Extension extension,
                        TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
                   throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
                                   eu.lorbevio.tools.tdom.runtime.TdomContentException
                   {
                      return Element_xsl_variable.parse(m, extension, s);
                   }

                @Override
                public Element_xsl_variable newInstance(
                        eu.lorbevio.tools.util2.SAXEventStream source,
                        eu.lorbevio.tools.xslt.tdom.Extension extension,
                        TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> s)
                    throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
                           eu.lorbevio.tools.tdom.runtime.TdomContentException,
                           eu.lorbevio.tools.tdom.runtime.TdomXmlException
                {
                    return Element_xsl_variable.parse(source, extension, s);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Double dispatch: the visitor receives this element with its concrete type.
     */
    public
    void
    host(eu.lorbevio.tools.xslt.tdom.Visitor visitor)
        {
            visitor.visit(this);
        }

    /**
     * Matching calls matcher.action with this element.
     */
    public
    void
     identify(eu.lorbevio.tools.xslt.tdom.BaseMatcher matcher)
        { matcher.action(this); }

    /**
     * Only name is checked, since select is implied. Returning this lets callers chain the call
     * after building an element.
     */
    public final
    Element_xsl_variable checkRequiredAttrs()
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
        {
            attr_name.checkRequired();
            return this; //for chained calls
        }

    /**
     * Writes select, then name, then the content count and items. decode reads the two attributes
     * back in exactly this order.
     */
    public final
    void
    encode(EncodingOutputStream eos, eu.lorbevio.tools.xslt.tdom.Extension extension)
        throws java.io.IOException
    {
        // One encoder on the shared output stream handles both attributes in sequence.
        TypedElement.AttributeEncoder  enc = new TypedElement.AttributeEncoder(eos);
        enc.encode(this.attr_select, extension);
        enc.encode(this.attr_name, extension);
        // The item count is passed along with the iterator so the content can be decoded without a
        // terminator.
        encodeMixed(eos, extension, content.size(), content.iterator());
    }

    // NOT USER! for the decoding only.
    static Element_xsl_variable decode(DecodingInputStream dis, eu.lorbevio.tools.xslt.tdom.Extension extension)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
               java.io.IOException,
               eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // The attributes are read first, in encode's order. The element is rebuilt through the
        // Content varargs constructor, whose overridden initAttrs() installs them. The argument 18
        // is the highest alternative index, one less than getAltCount().
        final Attributes attrs = new TypedElement.AttributeDecoder(dis).decode(2);
        return new Element_xsl_variable((Content[]) decodeMixed(factory(), dis, extension, Content.class, 18))
            {
                @Override
                protected
                void
                initAttrs() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
                {
                    this.initAttrs(attrs);
                }
            };
    }

    /**
     * Cached decode closure, created on first request.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_xsl_variable, eu.lorbevio.tools.xslt.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> decodeClosure;
    /**
     * Lazily builds one closure that forwards to decode. ContentFactory stores it at index 4 of
     * its decode list.
     */
    static
    eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_xsl_variable, eu.lorbevio.tools.xslt.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_variable, eu.lorbevio.tools.xslt.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException>()
            {
                public Element_xsl_variable newInstance(DecodingInputStream dis, eu.lorbevio.tools.xslt.tdom.Extension extension)
                       throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
                              java.io.IOException,
                              eu.lorbevio.tools.tdom.runtime.TdomContentException
                   {
                      return Element_xsl_variable.decode(dis, extension);
                   }
            };
        }
        return decodeClosure;
    }

    /**
     * Lookahead over already-built elements: true only when one remains and its tag index equals
     * TAG_INDEX.
     */
    static
     boolean
    lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> stream, boolean acceptEmpty)
    {
        return (stream.hasNext() && (stream.lookahead(0).getTagIndex() == TAG_INDEX));
    }

    /**
     * Takes zero or more leading xsl:variable nodes from the iterator, stopping at the first other
     * node or at the end.
     */
    static
    Element_xsl_variable[] semiparseStar(
                                eu.lorbevio.tools.util.LookaheadIterator<? extends Element> stream)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_xsl_variable> array = new ArrayList<Element_xsl_variable>();
        while (lookahead(stream, false))
        {
            array.add(semiparse(stream));
        }
        Element_xsl_variable[] result = new Element_xsl_variable[array.size()];
        return array.toArray(result);
    }

    /**
     * Takes one or more nodes. The first semiparse has no lookahead, so an empty iterator or a
     * different first node raises an exception.
     */
    static
    Element_xsl_variable[] semiparsePlus(
                                eu.lorbevio.tools.util.LookaheadIterator<? extends Element> stream)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_xsl_variable> array = new ArrayList<Element_xsl_variable>();
        do
        {
            array.add(semiparse(stream));
        } while (lookahead(stream, false));
        Element_xsl_variable[] result = new Element_xsl_variable[array.size()];
        return array.toArray(result);
    }

    /**
     * Takes one node if it is an xsl:variable, otherwise returns null.
     */
    static
     @Opt
    Element_xsl_variable semiparseOptional(
                                eu.lorbevio.tools.util.LookaheadIterator<?extends Element> stream)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (lookahead(stream, false))
        {
            return semiparse(stream);
        }
        return null;
    }

    /**
     * Takes exactly one xsl:variable from the iterator, with distinct exceptions for an empty
     * iterator and for a different element.
     */
    static
     Element_xsl_variable semiparse(
                         eu.lorbevio.tools.util.LookaheadIterator<? extends Element> stream)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Running out of nodes raises the end-of-content exception rather than the wrong-element
        // one.
        if (!stream.hasNext())
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        // Peeks at the next node so a mismatch can be reported by name.
        Element current = stream.lookahead(0);
        // The cast below relies on this tag index check.
        if (current.getTagIndex() == TAG_INDEX)
        {
            return (Element_xsl_variable) stream.next();
        }
        // Reports the unexpected element by name; this method does not call next() in this case.
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, current.getName());
    }

    /**
     * Interface description of the element: its namespace name, its class and its select and name
     * attribute infos.
     */
    @User public static
     TypedDTD.ElementInfo getInterfaceInfo() { return new TypedDTD.ElementInfo(name, Element_xsl_variable.class, Attr_select.getInterfaceInfo(), Attr_name.getInterfaceInfo()); }
} // end of class Element_xsl_variable
