/*
 * Models an xsl:otherwise element as a typed tree node whose children are a mixed, ordered list of
 * character data and nineteen kinds of XSL instruction elements, with one optional xml:space
 * attribute. Instances are built in several ways: directly from Content values, from a DOM
 * element, from a SAX event stream, by semiparsing already-built sibling nodes, or by decoding a
 * binary stream that encode wrote. A lazily created ContentFactory maps child element names to
 * alternative indexes and supplies per-alternative parse and decode closures. The ALT_ constants,
 * the mapAlt calls and the order of both closure lists must therefore agree. Visitors and matchers
 * reach the concrete type through host and identify.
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
 * The element node itself. Attributes are applied through the initAttrs hooks, and children are
 * held in the live content list.
 */
@User
public class Element_xsl_otherwise extends Element implements TypedElement.MixedContentContainer,
                                                             Visitable<Visitor>,
                                                             Matchable<BaseMatcher>
{
    /**
     * Returned by getTagIndex and compared in both lookahead and semiparse methods, so that an
     * xsl:otherwise node is recognised among sibling nodes without comparing names.
     */
    public static final int TAG_INDEX = 25;

    /**
     * The xml:space attribute, typed as character data and implied, so its absence is never an
     * error: isOptional is true and checkRequired does nothing.
     */
    @User
    public static class Attr_xml_space extends CDataAttribute implements Visitable<Visitor>,
                                                                        Matchable<Matcher>,
                                                                        ImpliedAttribute
    {
        @User
        public static final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

        /**
         * An implied attribute has no default, so getDefaultValue reports null.
         */
        static final String defaultValue = null;

        /**
         * Shared instance that stands for an absent attribute. from() returns it when no value is
         * found, and the element field starts with it. getAttr_xml_space detects it by identity,
         * so it must remain one single object.
         */
        public static final Attr_xml_space unspecified;
        static
        {
            // Built once in the static initializer, so every identity comparison against
            // unspecified sees the same object.
            unspecified = new Attr_xml_space();
            unspecified.makeUnspecified();
        }

        /**
         * Package-private and passes nothing on. getAttr_xml_space uses it to make a fresh
         * per-element instance in place of the shared unspecified one.
         */
        Attr_xml_space()
        {

        }


        /**
         * Passes the literal along with the inherited safeValues setting, so construction and
         * later setValue calls apply the same setting.
         */
        public Attr_xml_space(@Opt String literal)
        {
            super(safeValues, literal);
        }


        @Override
        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }


        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }


        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }


        /**
         * Routes through the two-argument overload with the same safeValues, so later assignments
         * are treated exactly like the constructor's literal.
         */
        @Override
        public void setValue(String literal)
        {
            setValue(literal, safeValues);
        }


        /**
         * Intentionally empty, because an implied attribute imposes no requirement to check.
         */
        @Override
        public void checkRequired()
        {

        }


        /**
         * Looks the attribute up by its namespace name on a DOM element. For example,
         * xml:space="preserve" yields new Attr_xml_space("preserve"), and a missing attribute
         * yields the shared unspecified instance rather than a new object.
         */
        @User
        public static Attr_xml_space from(org.w3c.dom.Element e)
        {
            String literal = find(e, namespaceName);
            return (literal != null) ? new Attr_xml_space(literal) : unspecified;
        }


        /**
         * Same lookup against SAX attributes. initAttrs(Attributes) uses it, so SAX-parsed and
         * semiparsed elements get the same absent-value handling as DOM-parsed ones.
         */
        @User
        public static Attr_xml_space from(Attributes as)
        {
            String literal = find(as, namespaceName);
            return (literal != null) ? new Attr_xml_space(literal) : unspecified;
        }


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


        /**
         * Pairs the attribute's namespace name with its class. The outer getInterfaceInfo embeds
         * the result in the element description.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
        }

    }


    /**
     * One child entry. altIndex says which alternative content holds, and host, identify and every
     * isX and toX accessor branch on it.
     */
    public static class Content extends TypedElement.MixedContent<Element,Extension> implements Visitable<Visitor>,Matchable<Matcher>
    {
        /**
         * Values 0 to 18 double as positions in ContentFactory's parseClosures and decodeClosures
         * lists, and are registered by mapAlt. Renumbering one requires changing all three places
         * in step.
         */
        public static final int ALT_Element_xsl_message    =  0;
        public static final int ALT_Element_xsl_result_node_sequence =  1;
        public static final int ALT_Element_xsl_processing_instruction =  2;
        public static final int ALT_Element_xsl_element    =  3;
        public static final int ALT_Element_xsl_variable   =  4;
        public static final int ALT_Element_xsl_if         =  5;
        public static final int ALT_Element_xsl_call_template =  6;
        public static final int ALT_Element_xsl_value_of   =  7;
        public static final int ALT_Element_xsl_comment    =  8;
        public static final int ALT_Element_xsl_attribute  =  9;
        public static final int ALT_Element_xsl_copy_of    = 10;
        public static final int ALT_Element_xsl_choose     = 11;
        public static final int ALT_Element_xsl_for_each   = 12;
        public static final int ALT_Element_xsl_fallback   = 13;
        public static final int ALT_Element_xsl_text       = 14;
        public static final int ALT_Element_xsl_copy       = 15;
        public static final int ALT_Element_xsl_apply_templates = 16;
        public static final int ALT_Element_xsl_number     = 17;
        public static final int ALT_Element_xsl_apply_imports = 18;

        /**
         * Takes an index chosen by the caller. The element's class must match that index,
         * otherwise the cast in the matching toX accessor throws ClassCastException.
         */
        private Content(int altIndex, Element content)
        {
            super(altIndex, content);
        }

        /**
         * Each typed constructor fixes the index from its argument's static type, so these cannot
         * pair an element with the wrong alternative.
         */
        public Content(Element_xsl_message content)
        {
            super(ALT_Element_xsl_message, content);
        }

        public Content(Element_xsl_result_node_sequence content)
        {
            super(ALT_Element_xsl_result_node_sequence, content);
        }

        public Content(Element_xsl_processing_instruction content)
        {
            super(ALT_Element_xsl_processing_instruction, content);
        }

        public Content(Element_xsl_element content)
        {
            super(ALT_Element_xsl_element, content);
        }

        public Content(Element_xsl_variable content)
        {
            super(ALT_Element_xsl_variable, content);
        }

        public Content(Element_xsl_if content)
        {
            super(ALT_Element_xsl_if, content);
        }

        public Content(Element_xsl_call_template content)
        {
            super(ALT_Element_xsl_call_template, content);
        }

        public Content(Element_xsl_value_of content)
        {
            super(ALT_Element_xsl_value_of, content);
        }

        public Content(Element_xsl_comment content)
        {
            super(ALT_Element_xsl_comment, content);
        }

        public Content(Element_xsl_attribute content)
        {
            super(ALT_Element_xsl_attribute, content);
        }

        public Content(Element_xsl_copy_of content)
        {
            super(ALT_Element_xsl_copy_of, content);
        }

        public Content(Element_xsl_choose content)
        {
            super(ALT_Element_xsl_choose, content);
        }

        public Content(Element_xsl_for_each content)
        {
            super(ALT_Element_xsl_for_each, content);
        }

        public Content(Element_xsl_fallback content)
        {
            super(ALT_Element_xsl_fallback, content);
        }

        public Content(Element_xsl_text content)
        {
            super(ALT_Element_xsl_text, content);
        }

        public Content(Element_xsl_copy content)
        {
            super(ALT_Element_xsl_copy, content);
        }

        public Content(Element_xsl_apply_templates content)
        {
            super(ALT_Element_xsl_apply_templates, content);
        }

        public Content(Element_xsl_number content)
        {
            super(ALT_Element_xsl_number, content);
        }

        public Content(Element_xsl_apply_imports content)
        {
            super(ALT_Element_xsl_apply_imports, content);
        }

        /**
         * Wraps literal text as an entry. host and identify handle this case through toPCData
         * rather than casting content to Element.
         */
        public Content(String literal)
        {
            super(literal);
        }

        /**
         * Text is visited as PCData. An element entry delegates to the child's own host, so the
         * visitor's overload for the concrete element class is chosen.
         */
        @Override
        public void host(Visitor visitor)
        {
            // alt index -1 marks character data
            if (-1 == altIndex)
            {
                visitor.visit(toPCData());
            }
            else
            {
                ((Element)content).host(visitor);
            }
        }

        /**
         * Mirrors host. Text goes to matcher.match, while element entries call the child's
         * identify, which picks the child's own matcher action.
         */
        @Override
        public void identify(Matcher matcher)
        {
            if (-1 == altIndex)
            {
                matcher.match(toPCData());
            }
            else
            {
                ((Element)content).identify(matcher);
            }
        }


        /**
         * Counts only the element alternatives 0 to 18. The character-data case is not included.
         */
        @Override
        public final int getAltCount()
        {
            return 19;
        }


        /**
         * Each isX test compares altIndex with one constant. A text entry answers false to all
         * nineteen.
         */
        public final boolean isElement_xsl_message()
        {
            return ALT_Element_xsl_message==altIndex;
        }


        /**
         * Each toX accessor returns null instead of throwing when the entry holds another
         * alternative or text. For example, an entry built from an Element_xsl_if has altIndex 5,
         * so toElement_xsl_if returns it and toElement_xsl_message returns null.
         */
        public final Element_xsl_message toElement_xsl_message()
        {
            return (ALT_Element_xsl_message==altIndex) ? (Element_xsl_message)content : null;
        }


        public final boolean isElement_xsl_result_node_sequence()
        {
            return ALT_Element_xsl_result_node_sequence==altIndex;
        }


        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence()
        {
            return (ALT_Element_xsl_result_node_sequence==altIndex) ? (Element_xsl_result_node_sequence)content : null;
        }


        public final boolean isElement_xsl_processing_instruction()
        {
            return ALT_Element_xsl_processing_instruction==altIndex;
        }


        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction()
        {
            return (ALT_Element_xsl_processing_instruction==altIndex) ? (Element_xsl_processing_instruction)content : null;
        }


        public final boolean isElement_xsl_element()
        {
            return ALT_Element_xsl_element==altIndex;
        }


        public final Element_xsl_element toElement_xsl_element()
        {
            return (ALT_Element_xsl_element==altIndex) ? (Element_xsl_element)content : null;
        }


        public final boolean isElement_xsl_variable()
        {
            return ALT_Element_xsl_variable==altIndex;
        }


        public final Element_xsl_variable toElement_xsl_variable()
        {
            return (ALT_Element_xsl_variable==altIndex) ? (Element_xsl_variable)content : null;
        }


        public final boolean isElement_xsl_if()
        {
            return ALT_Element_xsl_if==altIndex;
        }


        public final Element_xsl_if toElement_xsl_if()
        {
            return (ALT_Element_xsl_if==altIndex) ? (Element_xsl_if)content : null;
        }


        public final boolean isElement_xsl_call_template()
        {
            return ALT_Element_xsl_call_template==altIndex;
        }


        public final Element_xsl_call_template toElement_xsl_call_template()
        {
            return (ALT_Element_xsl_call_template==altIndex) ? (Element_xsl_call_template)content : null;
        }


        public final boolean isElement_xsl_value_of()
        {
            return ALT_Element_xsl_value_of==altIndex;
        }


        public final Element_xsl_value_of toElement_xsl_value_of()
        {
            return (ALT_Element_xsl_value_of==altIndex) ? (Element_xsl_value_of)content : null;
        }


        public final boolean isElement_xsl_comment()
        {
            return ALT_Element_xsl_comment==altIndex;
        }


        public final Element_xsl_comment toElement_xsl_comment()
        {
            return (ALT_Element_xsl_comment==altIndex) ? (Element_xsl_comment)content : null;
        }


        public final boolean isElement_xsl_attribute()
        {
            return ALT_Element_xsl_attribute==altIndex;
        }


        public final Element_xsl_attribute toElement_xsl_attribute()
        {
            return (ALT_Element_xsl_attribute==altIndex) ? (Element_xsl_attribute)content : null;
        }


        public final boolean isElement_xsl_copy_of()
        {
            return ALT_Element_xsl_copy_of==altIndex;
        }


        public final Element_xsl_copy_of toElement_xsl_copy_of()
        {
            return (ALT_Element_xsl_copy_of==altIndex) ? (Element_xsl_copy_of)content : null;
        }


        public final boolean isElement_xsl_choose()
        {
            return ALT_Element_xsl_choose==altIndex;
        }


        public final Element_xsl_choose toElement_xsl_choose()
        {
            return (ALT_Element_xsl_choose==altIndex) ? (Element_xsl_choose)content : null;
        }


        public final boolean isElement_xsl_for_each()
        {
            return ALT_Element_xsl_for_each==altIndex;
        }


        public final Element_xsl_for_each toElement_xsl_for_each()
        {
            return (ALT_Element_xsl_for_each==altIndex) ? (Element_xsl_for_each)content : null;
        }


        public final boolean isElement_xsl_fallback()
        {
            return ALT_Element_xsl_fallback==altIndex;
        }


        public final Element_xsl_fallback toElement_xsl_fallback()
        {
            return (ALT_Element_xsl_fallback==altIndex) ? (Element_xsl_fallback)content : null;
        }


        public final boolean isElement_xsl_text()
        {
            return ALT_Element_xsl_text==altIndex;
        }


        public final Element_xsl_text toElement_xsl_text()
        {
            return (ALT_Element_xsl_text==altIndex) ? (Element_xsl_text)content : null;
        }


        public final boolean isElement_xsl_copy()
        {
            return ALT_Element_xsl_copy==altIndex;
        }


        public final Element_xsl_copy toElement_xsl_copy()
        {
            return (ALT_Element_xsl_copy==altIndex) ? (Element_xsl_copy)content : null;
        }


        public final boolean isElement_xsl_apply_templates()
        {
            return ALT_Element_xsl_apply_templates==altIndex;
        }


        public final Element_xsl_apply_templates toElement_xsl_apply_templates()
        {
            return (ALT_Element_xsl_apply_templates==altIndex) ? (Element_xsl_apply_templates)content : null;
        }


        public final boolean isElement_xsl_number()
        {
            return ALT_Element_xsl_number==altIndex;
        }


        public final Element_xsl_number toElement_xsl_number()
        {
            return (ALT_Element_xsl_number==altIndex) ? (Element_xsl_number)content : null;
        }


        public final boolean isElement_xsl_apply_imports()
        {
            return ALT_Element_xsl_apply_imports==altIndex;
        }


        /**
         * Last alternative, index 18, which is also the highest value the closure lists can be
         * indexed with.
         */
        public final Element_xsl_apply_imports toElement_xsl_apply_imports()
        {
            return (ALT_Element_xsl_apply_imports==altIndex) ? (Element_xsl_apply_imports)content : null;
        }

    }


    /**
     * Supplies the mixed-content machinery with entries and with parse or decode closures,
     * selected by alternative index.
     */
    private static class ContentFactory extends                                 TypedElement.MixedContentFactory<Content,Element,Extension,TdomAttributeException>
    {
        /**
         * Position i holds the parse closure for alternative i. The static block fills it in
         * exactly the ALT_ order, because getParseClosure indexes it directly.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures = new ArrayList<>();
        static
        {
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
         * Decode counterpart of parseClosures, filled in the same ALT_ order for the same reason.
         */
        private static final ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures = new ArrayList<>();
        static
        {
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
         * Registers each child element's namespace name against its alternative index, so a child
         * found by name can be mapped to the index that selects its closure and Content
         * alternative.
         */
        ContentFactory()
        {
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
         * Builds a character-data entry for text found among the children.
         */
        @Override
        public Content createContent(String literal)
        {
            return new Content(literal);
        }


        /**
         * Uses the private index-taking Content constructor. The factory is responsible for
         * passing an element that matches altIndex.
         */
        @Override
        public Content createContent(int altIndex, TypedElement e)
        {
            return new Content(altIndex, (Element) e);
        }


        /**
         * ArrayList.get throws IndexOutOfBoundsException for any index outside 0 to 18, including
         * the -1 used for text.
         */
        @Override
        public TypedContent.ParsingConstructor<?,Element, Extension, TdomAttributeException> getParseClosure(int altIndex)
        {
            return parseClosures.get(altIndex);
        }


        /**
         * Same indexing rule as getParseClosure, applied to the decode list.
         */
        @Override
        public TypedContent.DecodingConstructor<?,Extension, TdomAttributeException> getDecodeClosure(int altIndex)
        {
            return decodeClosures.get(altIndex);
        }

    }


    /**
     * Live list returned as-is by getContent. Callers that modify it change this element's
     * children directly.
     */
    @User
    public final CheckedList<Content> content = new CheckedList<>();
    /**
     * Shared zero-length array. The no-argument constructor uses it for empty content, and parse
     * passes it to parseMixed.
     */
    @User
    public static final Content[] EMPTY_CONTENT = new Content[0];


    /**
     * Starts as the shared unspecified instance. The initAttrs overloads or the DOM constructor
     * may replace it.
     */
    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

    public static final String TAG_NAME = "xsl:otherwise";
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";
    static final String localName = "otherwise";
    /**
     * Qualified name used by the SAX lookahead, matchStartElement and matchEndElement, and by the
     * superclass constructor.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Created on first use by factory() and then reused by all instances.
     */
    private static ContentFactory factory;
    /**
     * Built on first use by getParseClosure and then cached. decodeClosure follows the same
     * pattern.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_otherwise,Element,Extension,TdomAttributeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_xsl_otherwise,Extension,TdomAttributeException> decodeClosure;


    /**
     * Copies the given entries into the list, then calls initAttrs() and set(). initAttrs() does
     * nothing here, but the anonymous subclasses in parse and decode override it to apply captured
     * attributes. Because it runs in this body, after field initializers, their values are not
     * overwritten by the unspecified default.
     */
    public Element_xsl_otherwise(Content... content)
    {
        super(name);
        this.content.addAll(Arrays.asList(content));
        initAttrs();
        set();
    }


    /**
     * DOM route. parseMixed fills content from the walker's children through the factory and the
     * loader, and only afterwards is xml:space read from the same DOM element.
     */
    private Element_xsl_otherwise(org.w3c.dom.Element walker, Extension ext, TypedNode.ParseListener<Element> loader) throws TdomAttributeException,
            TdomContentException
    {
        super(walker);
        parseMixed(factory(), ext, loader, walker, content);
        attr_xml_space = Attr_xml_space.from(walker);
    }


    /**
     * Unwraps the DOM element carried by the mapping and continues as in the DOM constructor.
     */
    Element_xsl_otherwise(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> loader)
            throws TdomAttributeException, TdomContentException
    {
        this(extractElement(mapping), ext, loader);
    }


    /**
     * Creates an element whose only child is one text entry.
     */
    @User
    public Element_xsl_otherwise(String literal)
    {
        this(new Content(literal));
    }


    /**
     * Passes null attributes, so xml:space stays unspecified.
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    public Element_xsl_otherwise(TypedSubstantial<Extension>... children) throws TdomContentException
    {
        this((Attributes) null, children);
    }


    /**
     * Applies attributes only when given. semiparseMixed turns the supplied child nodes into
     * Content entries through the factory, and may throw TdomContentException for children it
     * cannot place.
     */
    @SuppressWarnings("unchecked")
    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_otherwise(@Opt Attributes as, TypedSubstantial<Extension>... children) throws TdomContentException
    {
        super(name);
        if (as != null) initAttrs(as);
        semiparseMixed(factory(), children, content);
        set();
    }


    /**
     * Produces an element with no children and an unspecified xml:space.
     */
    @User
    public Element_xsl_otherwise() throws TdomAttributeMissingException
    {
        this(EMPTY_CONTENT);
    }


    /**
     * Empty hook run at the end of the Content-varargs and semiparsing constructors.
     */
    public void set()
    {

    }


    /**
     * Writes the attribute block first, then the entry count and the entries. decode reads them
     * back in that same order, so the two methods must change together.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
        (new TypedElement.AttributeEncoder(out)).encode(attr_xml_space, ext);
        encodeMixed(out, ext, content.size(), content.iterator());
    }


    /**
     * Reads the attribute block encode wrote for the single xml:space attribute, then the mixed
     * children. The anonymous subclass applies the decoded attributes from within the constructor,
     * through the initAttrs() hook.
     */
    static Element_xsl_otherwise decode(DecodingInputStream in, Extension ext) throws TdomAttributeException,
            IOException, TdomContentException
    {
        final Attributes as = new TypedElement.AttributeDecoder(in).decode(1);
        return new Element_xsl_otherwise(decodeMixed(factory(), in, ext, Content.class, Content.ALT_Element_xsl_apply_imports))
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(as);
            }
        };
    }


    /**
     * Appends each entry's inner node, either a child element or text, in document order.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        for (Content c : content) list.add(c.getContent());
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * Lazy initialisation. The first caller creates the factory and its name-to-index mappings.
     */
    private static ContentFactory factory()
    {
        if (null==factory) factory = new ContentFactory();
        return factory;
    }


    /**
     * Clears and refills the existing list instead of replacing it, so lists previously obtained
     * from getContent see the new children.
     */
    @User
    public void setContent(Content... content)
    {
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }


    /**
     * Returns the live list, not a copy.
     */
    @Override
    @User
    public List<Content> getContent()
    {
        return content;
    }


    /**
     * Swaps the shared unspecified instance for a fresh one before returning it, so caller edits
     * cannot alter the instance other elements share. After this call, readAttr_xml_space no
     * longer returns unspecified, even if no value was ever set.
     */
    @User
    public final Attr_xml_space getAttr_xml_space()
    {
        if (attr_xml_space == Attr_xml_space.unspecified) attr_xml_space = new Attr_xml_space();
        return attr_xml_space;
    }


    /**
     * Returns the current attribute without allocating, possibly the shared unspecified instance.
     * Use it when only reading.
     */
    @User
    public final Attr_xml_space readAttr_xml_space()
    {
        return attr_xml_space;
    }


    /**
     * Lists the one attribute this element declares, in the same single-element form encode
     * writes.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[] {attr_xml_space};
    }


    /**
     * DOM entry point that constructs directly from the walker.
     */
    static Element_xsl_otherwise parse(org.w3c.dom.Element walker, Extension ext, TypedNode.ParseListener<Element> loader)
            throws TdomAttributeException, TdomContentException
    {
        return new Element_xsl_otherwise(walker, ext, loader);
    }


    /**
     * Entry point for a child located through a ContentMapping.
     */
    static Element_xsl_otherwise parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> loader)
            throws TdomAttributeException, TdomContentException
    {
        return new Element_xsl_otherwise(mapping, ext, loader);
    }


    /**
     * Builds and caches one closure offering two routes, through a ContentMapping or through a SAX
     * stream. Both delegate to the matching static parse method.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_otherwise,Element,Extension,TdomAttributeException> getParseClosure()
    {
        if (null == parseClosure)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_otherwise,Element,Extension,TdomAttributeException>()
            {
                @Override
                public Element_xsl_otherwise newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> loader)
                        throws TdomAttributeException, TdomContentException
                {
                    return Element_xsl_otherwise.parse(mapping, ext, loader);
                }


                @Override
                public Element_xsl_otherwise newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> loader)
                        throws TdomAttributeException, TdomContentException, TdomXmlException
                {
                    return Element_xsl_otherwise.parse(stream, ext, loader);
                }
            };
        }
        return parseClosure;
    }


    /**
     * Builds and caches a closure that delegates to decode, so a factory can create this element
     * from a binary stream by alternative index.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_otherwise,Extension,TdomAttributeException> getDecodeClosure()
    {
        if (null == decodeClosure)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_otherwise,Extension,TdomAttributeException>()
            {
                @Override
                public Element_xsl_otherwise newInstance(DecodingInputStream input, Extension ext)
                        throws TdomAttributeException, IOException, TdomContentException
                {
                    return Element_xsl_otherwise.decode(input, ext);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Replaces the attribute with the value found in the SAX attributes, or with unspecified when
     * xml:space is absent.
     */
    @Override
    protected void initAttrs(Attributes as)
    {
        attr_xml_space = Attr_xml_space.from(as);
    }


    /**
     * Parses consecutive xsl:otherwise elements and stops at the first other event, returning an
     * empty array when there are none. For example, two otherwise elements followed by an xsl:when
     * yield an array of length 2.
     */
    static Element_xsl_otherwise[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> loader)
            throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        List<Element_xsl_otherwise> result = new ArrayList<>();
        while (lookahead(stream, ext, false))
            result.add(parse(stream, ext, loader));
        return result.toArray(new Element_xsl_otherwise[result.size()]);
    }


    static Element_xsl_otherwise[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> loader)
            throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        List<Element_xsl_otherwise> result = new ArrayList<>();
        // No lookahead is done before the first parse, so at least one xsl:otherwise start tag must
        // come next in the stream.
        do
        {
            result.add(parse(stream, ext, loader));
        }
        while (lookahead(stream, ext, false));
        // Result holds one element or more. A missing first element fails inside parse rather than
        // yielding an empty array.
        return result.toArray(new Element_xsl_otherwise[result.size()]);
    }


    static Element_xsl_otherwise parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> loader)
            throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        // Returns null when the next event is not an xsl:otherwise start tag, and consumes nothing
        // in that case.
        if (lookahead(stream, ext, false))
        {
            return parse(stream, ext, loader);
        }
        return null;
    }


    /**
     * The ext and required arguments are not consulted. The answer depends only on whether the
     * next event is a start tag named xsl:otherwise.
     */
    static boolean lookahead(SAXEventStream stream, Extension ext, boolean required)
    {
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }


    /**
     * Records the start location before matching the start tag, and the end location after the
     * children but before matching the end tag. Children are parsed before the element exists,
     * then the anonymous subclass applies the captured attributes during construction. The loader
     * is notified last, so it sees the location already set.
     */
    public static Element_xsl_otherwise parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> loader)
            throws TdomAttributeException,
            TdomContentException,
            TdomXmlException
    {
        Location start = stream.getLocation();
        final Attributes as = matchStartElement(stream, name);
        Content[] childcontent = parseMixed(factory(), stream, ext, loader, EMPTY_CONTENT);
        Location end = stream.getLocation();
        matchEndElement(stream, name);

        Element_xsl_otherwise result = new Element_xsl_otherwise(childcontent)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(as);
            }
        };
        result.setLocation(start, end);
        if (null != loader) loader.element(result);
        return result;
    }


    /**
     * Collects consecutive nodes whose tag index is 25 and stops at the first other node or at the
     * end, possibly returning an empty array.
     */
    static Element_xsl_otherwise[] semiparseStar(LookaheadIterator<? extends Element> nodes)
            throws TdomContentException
    {
        List<Element_xsl_otherwise> result = new ArrayList<>();
        while (lookahead(nodes,false))
        {
            result.add(semiparse(nodes));
        }
        return result.toArray(new Element_xsl_otherwise[result.size()]);
    }


    /**
     * No lookahead is done before the first semiparse, so an empty iterator or a first node of
     * another kind throws instead of returning an empty array.
     */
    static Element_xsl_otherwise[] semiparsePlus(LookaheadIterator<? extends Element> nodes)
            throws TdomContentException
    {
        List<Element_xsl_otherwise> result = new ArrayList<>();
        do
        {
            result.add(semiparse(nodes));
        }
        while (lookahead(nodes,false));
        return result.toArray(new Element_xsl_otherwise[result.size()]);
    }


    /**
     * Returns null and consumes nothing when the next node is absent or is not an xsl:otherwise.
     */
    @Opt
    static Element_xsl_otherwise semiparseOptional(LookaheadIterator<? extends Element> nodes)
            throws TdomContentException
    {
        return lookahead(nodes,false) ? semiparse(nodes) : null;
    }


    /**
     * Matches by tag index alone, and ignores the required flag. It is false at the end of the
     * nodes.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> nodes, boolean required)
    {
        return nodes.hasNext() && (nodes.lookahead(0).getTagIndex() == TAG_INDEX);
    }


    /**
     * Throws TdomContentEndException when no nodes remain, and TdomContentException naming the
     * unexpected node when the next one has another tag index. It advances the iterator only on
     * success.
     */
    static Element_xsl_otherwise semiparse(LookaheadIterator<? extends Element> nodes) throws TdomContentException
    {
        if (!nodes.hasNext()) throw new TdomContentEndException(null);
        Element node = nodes.lookahead(0);
        if (node.getTagIndex() == TAG_INDEX)
        {
            // The cast relies on tag index 25 belonging only to this class.
            return (Element_xsl_otherwise) nodes.next();
        }
        else
        {
            throw new TdomContentException(null, node.getName());
        }
    }


    /**
     * Double dispatch, so the visitor's overload for this concrete type runs.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }


    /**
     * Hands this element to the matcher's action overload for xsl:otherwise.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    /**
     * No-op hook that the Content-varargs constructor calls. The anonymous subclasses in parse and
     * decode override it to apply their captured attributes.
     */
    protected void initAttrs()
    {

    }


    /**
     * Nothing is checked because the only attribute is implied. It returns this so calls can be
     * chained.
     */
    public final Element_xsl_otherwise checkRequiredAttrs()
    {
        return this;
    }


    /**
     * Describes the element by its qualified name and class, together with the info for its single
     * attribute.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name,
                                        Element_xsl_otherwise.class,
                                        Attr_xml_space.getInterfaceInfo());
    }

}
