/*
 * Models one element, local name "fallback" in the XSL Transform namespace, as a typed node that
 * holds an optional xml:space attribute and an ordered list of mixed-content entries. Each entry
 * is either text or one of 19 child element kinds, numbered by alt index 0 to 18. Instances come
 * from a W3C DOM element, a SAX event stream, a lookahead iterator over elements that are already
 * built, a binary DecodingInputStream, or plain constructors. All of these paths share one lazily
 * built static ContentFactory that maps child names to alt indices and holds the parse and decode
 * closure for each alt. The alt numbers in Content, in mapAlt and in both closure lists must agree
 * position by position.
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
 * Typed element with mixed content: the content list and the xml:space attribute are its only
 * per-instance state, and visitors and matchers reach it by double dispatch through host and
 * identify.
 */
@User
public class Element_xsl_fallback
    extends Element
    implements TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Tag index shared by getTagIndex and the semiparsing lookahead.
     */
    public static final int TAG_INDEX = 1;

    /**
     * Optional CDATA attribute xml:space, with no default and no fixed value; an element without
     * it holds the shared unspecified instance instead of a null reference.
     */
    @User
    public static class Attr_xml_space
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        /**
         * Qualified name looked up by both from methods and reported by getNamespaceName; it pairs
         * the XML namespace URI with the prefix "xml" and the local name "space".
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName(
            "http://www.w3.org/XML/1998/namespace", "xml",
            "space");

        /**
         * Shared instance for every element whose xml:space is absent; code detects absence by
         * comparing identity with it (==), as getAttr_xml_space does.
         */
        public static final Attr_xml_space unspecified = new Attr_xml_space();
        static
        {
            // Runs once at class initialisation, after the constructor, so the sentinel is already
            // marked unspecified before any from call can return it.
            unspecified.makeUnspecified();
        }

        Attr_xml_space(@Opt String value)
        {
            super(safeValues, value);
        }

        /**
         * Creates a fresh attribute with no value; getAttr_xml_space uses it to replace the shared
         * sentinel.
         */
        Attr_xml_space()
        {
            super();
        }

        /**
         * Double dispatch: the visitor overload for Attr_xml_space is chosen at compile time here.
         */
        public void host(Visitor v)
        {
            v.visit(this);
        }

        public void identify(Matcher m)
        {
            m.action(this);
        }

        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        /**
         * Every value assignment goes through the two-argument form with the same safeValues that
         * the valued constructor passes.
         */
        public void setValue(String value)
        {
            setValue(value, safeValues);
        }

        /**
         * Left empty because the attribute is optional (isOptional returns true), so there is
         * nothing required to check.
         */
        public void checkRequired()
        {
        }

        /**
         * Returns a new instance when the DOM element carries xml:space and the shared sentinel
         * when find returns null; for example, an element written as xml:space="preserve" yields a
         * new instance holding "preserve".
         */
        @User
        public static Attr_xml_space from(org.w3c.dom.Element el)
        {
            final @Opt String value = find(el, namespaceName);
            return (value != null) ? new Attr_xml_space(value) : unspecified;
        }

        /**
         * Same rule as the DOM variant, applied to a SAX attribute set; initAttrs(Attributes)
         * relies on it.
         */
        @User
        public static Attr_xml_space from(Attributes atts)
        {
            final @Opt String value = find(atts, namespaceName);
            return (value != null) ? new Attr_xml_space(value) : unspecified;
        }

        /**
         * No default value is declared, so getDefaultValue returns null.
         */
        static final String defaultValue = null;

        public final boolean isOptional()
        {
            return true;
        }

        public final boolean isFixed()
        {
            return false;
        }

        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * Builds a fresh metadata record pairing the qualified name with this class; the element's
         * getInterfaceInfo embeds it.
         */
        public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(
                namespaceName, Attr_xml_space.class);
        }
    }

    /**
     * This is the container class used to combine substantials (i.e. elements
     * and PCDATA) to the contents of a typedXML (mixed) DTD-element. The alt
     * index and alternative names correspond to the content model information
     * from the DTD.
     */
    public static class Content
        extends TypedElement.MixedContent<
            Element, Extension>
        implements Visitable<Visitor>, Matchable<Matcher>
    {
        /**
         * Text entry; host and identify send an entry whose altIndex is -1 to toPCData instead of
         * casting content to Element.
         */
        public Content(String data)
        {
            super(data);
        }

        /**
         * Takes a raw alt index and is used only by ContentFactory.createContent; the index must
         * match the element's class, or the to... casts for that index throw ClassCastException.
         */
        private Content(int altIndex, Element content)
        {
            super(altIndex, content);
        }

        // type info:
        public static final int ALT_Element_xsl_message = 0;

        /**
         * Each alternative follows one pattern: an ALT constant, an is... test on altIndex, a
         * to... accessor that casts or returns null, and a public constructor that fixes the
         * index.
         */
        public final boolean isElement_xsl_message()
        {
            return altIndex == 0;
        }

        /**
         * Returns null, not an exception, when the entry holds text or any other alternative.
         */
        public final Element_xsl_message toElement_xsl_message()
        {
            return altIndex == 0 ? (Element_xsl_message) content : null;
        }

        public Content(Element_xsl_message e)
        {
            // The hard-coded 0 must equal ALT_Element_xsl_message and the position of its mapAlt
            // and closure entries.
            super(0, e);
        }

        public static final int ALT_Element_xsl_processing_instruction = 1;

        public final boolean isElement_xsl_processing_instruction()
        {
            return altIndex == 1;
        }

        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction()
        {
            return altIndex == 1
                ? (Element_xsl_processing_instruction) content
                : null;
        }

        public Content(Element_xsl_processing_instruction e)
        {
            super(1, e);
        }

        public static final int ALT_Element_xsl_result_node_sequence = 2;

        public final boolean isElement_xsl_result_node_sequence()
        {
            return altIndex == 2;
        }

        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence()
        {
            return altIndex == 2
                ? (Element_xsl_result_node_sequence) content
                : null;
        }

        public Content(Element_xsl_result_node_sequence e)
        {
            super(2, e);
        }

        public static final int ALT_Element_xsl_element = 3;

        public final boolean isElement_xsl_element()
        {
            return altIndex == 3;
        }

        public final Element_xsl_element toElement_xsl_element()
        {
            return altIndex == 3 ? (Element_xsl_element) content : null;
        }

        public Content(Element_xsl_element e)
        {
            super(3, e);
        }

        public static final int ALT_Element_xsl_variable = 4;

        public final boolean isElement_xsl_variable()
        {
            return altIndex == 4;
        }

        public final Element_xsl_variable toElement_xsl_variable()
        {
            return altIndex == 4 ? (Element_xsl_variable) content : null;
        }

        public Content(Element_xsl_variable e)
        {
            super(4, e);
        }

        public static final int ALT_Element_xsl_if = 5;

        public final boolean isElement_xsl_if()
        {
            return altIndex == 5;
        }

        public final Element_xsl_if toElement_xsl_if()
        {
            return altIndex == 5 ? (Element_xsl_if) content : null;
        }

        public Content(Element_xsl_if e)
        {
            super(5, e);
        }

        public static final int ALT_Element_xsl_call_template = 6;

        public final boolean isElement_xsl_call_template()
        {
            return altIndex == 6;
        }

        public final Element_xsl_call_template toElement_xsl_call_template()
        {
            return altIndex == 6 ? (Element_xsl_call_template) content : null;
        }

        public Content(Element_xsl_call_template e)
        {
            super(6, e);
        }

        public static final int ALT_Element_xsl_value_of = 7;

        public final boolean isElement_xsl_value_of()
        {
            return altIndex == 7;
        }

        public final Element_xsl_value_of toElement_xsl_value_of()
        {
            return altIndex == 7 ? (Element_xsl_value_of) content : null;
        }

        public Content(Element_xsl_value_of e)
        {
            super(7, e);
        }

        public static final int ALT_Element_xsl_comment = 8;

        public final boolean isElement_xsl_comment()
        {
            return altIndex == 8;
        }

        public final Element_xsl_comment toElement_xsl_comment()
        {
            return altIndex == 8 ? (Element_xsl_comment) content : null;
        }

        public Content(Element_xsl_comment e)
        {
            super(8, e);
        }

        public static final int ALT_Element_xsl_attribute = 9;

        public final boolean isElement_xsl_attribute()
        {
            return altIndex == 9;
        }

        public final Element_xsl_attribute toElement_xsl_attribute()
        {
            return altIndex == 9 ? (Element_xsl_attribute) content : null;
        }

        public Content(Element_xsl_attribute e)
        {
            super(9, e);
        }

        public static final int ALT_Element_xsl_copy_of = 10;

        public final boolean isElement_xsl_copy_of()
        {
            return altIndex == 10;
        }

        public final Element_xsl_copy_of toElement_xsl_copy_of()
        {
            return altIndex == 10 ? (Element_xsl_copy_of) content : null;
        }

        public Content(Element_xsl_copy_of e)
        {
            super(10, e);
        }

        public static final int ALT_Element_xsl_choose = 11;

        public final boolean isElement_xsl_choose()
        {
            return altIndex == 11;
        }

        public final Element_xsl_choose toElement_xsl_choose()
        {
            return altIndex == 11 ? (Element_xsl_choose) content : null;
        }

        public Content(Element_xsl_choose e)
        {
            super(11, e);
        }

        public static final int ALT_Element_xsl_for_each = 12;

        public final boolean isElement_xsl_for_each()
        {
            return altIndex == 12;
        }

        public final Element_xsl_for_each toElement_xsl_for_each()
        {
            return altIndex == 12 ? (Element_xsl_for_each) content : null;
        }

        public Content(Element_xsl_for_each e)
        {
            super(12, e);
        }

        /**
         * Alt 13 is this element's own class, so a fallback element can contain fallback elements
         * to any depth.
         */
        public static final int ALT_Element_xsl_fallback = 13;

        public final boolean isElement_xsl_fallback()
        {
            return altIndex == 13;
        }

        public final Element_xsl_fallback toElement_xsl_fallback()
        {
            return altIndex == 13 ? (Element_xsl_fallback) content : null;
        }

        /**
         * Wraps a nested fallback element; the literal 13 must stay in step with
         * ALT_Element_xsl_fallback.
         */
        public Content(Element_xsl_fallback e)
        {
            super(13, e);
        }

        public static final int ALT_Element_xsl_text = 14;

        public final boolean isElement_xsl_text()
        {
            return altIndex == 14;
        }

        public final Element_xsl_text toElement_xsl_text()
        {
            return altIndex == 14 ? (Element_xsl_text) content : null;
        }

        public Content(Element_xsl_text e)
        {
            super(14, e);
        }

        public static final int ALT_Element_xsl_copy = 15;

        public final boolean isElement_xsl_copy()
        {
            return altIndex == 15;
        }

        public final Element_xsl_copy toElement_xsl_copy()
        {
            return altIndex == 15 ? (Element_xsl_copy) content : null;
        }

        public Content(Element_xsl_copy e)
        {
            super(15, e);
        }

        public static final int ALT_Element_xsl_apply_templates = 16;

        public final boolean isElement_xsl_apply_templates()
        {
            return altIndex == 16;
        }

        public final Element_xsl_apply_templates toElement_xsl_apply_templates()
        {
            return altIndex == 16 ? (Element_xsl_apply_templates) content
                : null;
        }

        public Content(Element_xsl_apply_templates e)
        {
            super(16, e);
        }

        public static final int ALT_Element_xsl_number = 17;

        public final boolean isElement_xsl_number()
        {
            return altIndex == 17;
        }

        public final Element_xsl_number toElement_xsl_number()
        {
            return altIndex == 17 ? (Element_xsl_number) content : null;
        }

        public Content(Element_xsl_number e)
        {
            super(17, e);
        }

        public static final int ALT_Element_xsl_apply_imports = 18;

        public final boolean isElement_xsl_apply_imports()
        {
            return altIndex == 18;
        }

        public final Element_xsl_apply_imports toElement_xsl_apply_imports()
        {
            return altIndex == 18 ? (Element_xsl_apply_imports) content : null;
        }

        public Content(Element_xsl_apply_imports e)
        {
            super(18, e);
        }

        /**
         * Equals the number of element alternatives, indices 0 to 18; text entries are not
         * counted.
         */
        public final int getAltCount()
        {
            return 19;
        }

        /**
         * Text goes to the visitor's PCData overload, while an element entry is passed to that
         * element's own host, so the visitor sees the concrete child type rather than Content.
         */
        public void host(Visitor v)
        {
            if (altIndex == -1)
            {
                v.visit(this.toPCData());
            }
            else
            {
                ((Element) content).host(v);
            }
        }

        /**
         * Mirrors host: text goes to the matcher's match, and an element entry dispatches through
         * its own identify.
         */
        public void identify(Matcher m)
        {
              if (altIndex == -1)
              {
                m.match(this.toPCData());
              }
              else
              {
                ((Element) content).identify(m);
              }

        }
    }
    /**
     * Starts at the shared sentinel so readAttr_xml_space never returns null, even before any
     * attribute source has been read.
     */
    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

    /**
     * Translates child element names into alt indices and builds Content entries and child nodes
     * for each index during parsing, semiparsing and decoding.
     */
    private static class ContentFactory
        extends TypedElement.MixedContentFactory<
            Content, Element, Extension, TdomAttributeException>
    {
        ContentFactory()
        {
            super(true);
            // The order of these calls defines the name-to-index map; each number must match the
            // ALT constant of the same class and the list positions in the static block below.
            this.mapAlt(Element_xsl_message.name, 0);
            this.mapAlt(Element_xsl_processing_instruction.name, 1);
            this.mapAlt(Element_xsl_result_node_sequence.name, 2);
            this.mapAlt(Element_xsl_element.name, 3);
            this.mapAlt(Element_xsl_variable.name, 4);
            this.mapAlt(Element_xsl_if.name, 5);
            this.mapAlt(Element_xsl_call_template.name, 6);
            this.mapAlt(Element_xsl_value_of.name, 7);
            this.mapAlt(Element_xsl_comment.name, 8);
            this.mapAlt(Element_xsl_attribute.name, 9);
            this.mapAlt(Element_xsl_copy_of.name, 10);
            this.mapAlt(Element_xsl_choose.name, 11);
            this.mapAlt(Element_xsl_for_each.name, 12);
            this.mapAlt(Element_xsl_fallback.name, 13);
            this.mapAlt(Element_xsl_text.name, 14);
            this.mapAlt(Element_xsl_copy.name, 15);
            this.mapAlt(Element_xsl_apply_templates.name, 16);
            this.mapAlt(Element_xsl_number.name, 17);
            this.mapAlt(Element_xsl_apply_imports.name, 18);
        }

        /**
         * Indexed by alt index: getParseClosure(i) returns get(i), so the order of the add calls,
         * not any stored name, decides which parser runs for index i.
         */
        private static final ArrayList<
            TypedContent.ParsingConstructor<
                ?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<>();
        /**
         * Indexed the same way as parseClosures; it is final, so its only assignment is inside the
         * static block.
         */
        private static final ArrayList<
            TypedContent.DecodingConstructor<
                ?, Extension, TdomAttributeException>> decodeClosures;
        /**
         * Filled once, when ContentFactory is first initialised, in alt order 0 to 18, and each
         * child class supplies its own closure.
         */
        static
        {
            parseClosures.add(Element_xsl_message.getParseClosure());
            parseClosures
                .add(Element_xsl_processing_instruction.getParseClosure());
            parseClosures
                .add(Element_xsl_result_node_sequence.getParseClosure());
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
            // This class's own closure sits at index 13; getParseClosure creates it lazily, so it
            // already exists by the time this line runs.
            parseClosures.add(Element_xsl_fallback.getParseClosure());
            parseClosures.add(Element_xsl_text.getParseClosure());
            parseClosures.add(Element_xsl_copy.getParseClosure());
            parseClosures.add(Element_xsl_apply_templates.getParseClosure());
            parseClosures.add(Element_xsl_number.getParseClosure());
            parseClosures.add(Element_xsl_apply_imports.getParseClosure());

            // Assigned here, not at the declaration, because it is a final field without an
            // initializer.
            decodeClosures = new ArrayList<>();
            decodeClosures.add(Element_xsl_message.getDecodeClosure());
            decodeClosures
                .add(Element_xsl_processing_instruction.getDecodeClosure());
            decodeClosures
                .add(Element_xsl_result_node_sequence.getDecodeClosure());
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
        public Content createContent(String pcdata)
        {
            return new Content(pcdata);
        }

        /**
         * The cast assumes the caller passes an Element subtype that matches the alt index i.
         */
        @Override
        public Content createContent(int i, TypedElement e)
        {
            return new Content(i, (Element) e);
        }

        /**
         * An index outside 0 to 18 makes ArrayList.get throw IndexOutOfBoundsException.
         */
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
            int i)
        {
            return parseClosures.get(i);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(
            int i)
        {
            return decodeClosures.get(i);
        }
    }

    /**
     * Built on the first call to factory() and reused by every instance afterwards.
     */
    private static ContentFactory factory;

    /**
     * Lazy creation keeps ContentFactory, and its static closure lists, from initialising until a
     * parse, semiparse or decode path first needs them.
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
     * Entries in document order; constructors, parsing and decoding fill it, and encode and
     * __dumpElementSnapshot read it.
     */
    public final @User CheckedList<
        Content> content = new CheckedList<Content>();

    /**
     * Replaces all entries rather than appending; calling it with no arguments leaves the list
     * empty.
     */
    @User
    public void setContent(Content... content)
    {
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    /**
     * Returns the field itself, not a copy, so changes made through the result change this
     * element.
     */
    public @User List<Content> getContent()
    {
        return content;
    }

    /**
     * Always holds exactly one attribute, which may be the unspecified sentinel.
     */
    protected eu.lorbevio.tools.tdom.runtime.TypedAttribute[] __getAllAttrs()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedAttribute[] { attr_xml_space };
    }

    /**
     * Shared zero-length array; the no-argument constructor uses it, and parse passes it to
     * parseMixed.
     */
    @User
    public static final Content[] EMPTY_CONTENT = new Content[] {};

    /**
     * The attribute must be read from the DOM element before parseMixed walks the child nodes into
     * this.content.
     */
    private Element_xsl_fallback(
        org.w3c.dom.Element base, Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        super(base);
        this.attr_xml_space = Attr_xml_space.from(base);
        parseMixed(factory(), extension, listener, base, this.content);
    }

    public static final String TAG_NAME = "xsl:fallback";

    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    static final String prefix = "xsl";

    static final String localName =
        "fallback";

    /**
     * Qualified name used by the SAX path for lookahead, matchStartElement and matchEndElement,
     * and by the constructors that take no DOM node.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI,
        prefix, localName);

    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Unwraps the DOM element from the mapping and delegates to the DOM constructor.
     */
    Element_xsl_fallback(ContentMapping cm, Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        this(extractElement(cm), extension, listener);
    }

    /**
     * Shared body of the semiparsing constructors: semiparseMixed turns each substantial into a
     * Content entry, then set() runs last.
     */
    @SafeVarargs
    private Element_xsl_fallback(TypedAttribute.__PreAtts preAtts,
        TypedSubstantial<
            Extension>... substantials)
        throws TdomContentException
    {
        super(name);
        semiparseMixed(factory(), substantials, content);
        set();
    }

    /**
     * When atts is null, initAttrsSafe is skipped and only the initAttrs hook runs, so xml:space
     * stays at the sentinel unless a subclass sets it.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_fallback(@Opt Attributes atts,
        TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substantials);
        if (atts != null) {
            this.initAttrsSafe(null, null, atts);
        }
        this.initAttrs();
    }

    /**
     * Neither initAttrsSafe nor initAttrs runs here, so xml:space stays at the unspecified
     * sentinel.
     */
    @SafeVarargs
    @User
    public Element_xsl_fallback(TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substantials);
    }

    /**
     * Builds an element whose only content entry is the given text.
     */
    @User
    public Element_xsl_fallback(String pcdata)
    {
        this(new Content(pcdata));
    }

    /**
     * initAttrs runs after the content is added; the anonymous subclasses in decode and parse
     * override it, and this is where they apply their captured attributes.
     */
    @User
    public Element_xsl_fallback(Content... content)  {
        super(name);
        this.content.addAll(Arrays.asList(content));
        this.initAttrs();
        this.set();
    }

    /**
     * Hook that runs at the end of construction on the content-array and semiparsing paths; this
     * class leaves it empty.
     */
    public @User void set() {  }

    @User
    public Element_xsl_fallback()
    {
        // Empty element: no content entries and xml:space unspecified.
        this(EMPTY_CONTENT);
    }

    /**
     * Writes the attribute before the content count and entries; decode reads them back in the
     * same order, so the two methods must change together.
     */
    public final void encode(EncodingOutputStream eos,
        Extension extension)
        throws IOException
    {
      new TypedElement.AttributeEncoder(eos).encode(attr_xml_space, extension);
        this.encodeMixed(eos,
            extension, this.content.size(), this.content.iterator());
    }

    /**
     * Reads the single attribute first, then the mixed content, and returns an anonymous subclass
     * whose initAttrs applies the decoded attributes once the Content... constructor has added the
     * entries.
     */
    static Element_xsl_fallback decode(DecodingInputStream dis,
        Extension extension)
        throws TdomContentException, TdomAttributeException, IOException
    {
        final Attributes attributes =
            new TypedElement.AttributeDecoder(dis).decode(1);
        return new Element_xsl_fallback(
            decodeMixed(factory(), dis, extension, Content.class, 18)) {
          protected void initAttrs()
          {
            this.initAttrsSafe(null, null, attributes);
          }
        };
    }

    /**
     * Appends the raw substantial (text or element) wrapped by each entry, in content order,
     * without the Content wrappers.
     */
    public void __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> dumpList)
    {
        for (Content c : this.content)
        {
            dumpList.add(c.getContent());
        }
    }

    /**
     * Swaps the shared sentinel for a fresh instance before returning it, so a caller that sets a
     * value changes only this element.
     */
    @User
    public final Attr_xml_space getAttr_xml_space()
    {
        if (attr_xml_space == Attr_xml_space.unspecified)
        {
            attr_xml_space = new Attr_xml_space();
        }
        return attr_xml_space;
    }

    /**
     * Returns the stored attribute without replacing it, so the result may be the shared sentinel;
     * compare it with Attr_xml_space.unspecified to detect absence.
     */
    @User
    public final Attr_xml_space readAttr_xml_space()
    {
        return attr_xml_space;
    }

    /**
     * DOM entry point; delegates to the private DOM constructor.
     */
    static Element_xsl_fallback parse(org.w3c.dom.Element module,
        Extension argument, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_xsl_fallback(module, argument, listener);
    }

    /**
     * ContentMapping entry point; delegates to the constructor that extracts the DOM element.
     */
    static Element_xsl_fallback parse(ContentMapping node, Extension argument,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_xsl_fallback(node, argument, listener);
    }

    /**
     * Created on first use by getParseClosure and reused afterwards; ContentFactory stores it at
     * alt index 13.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_fallback, Element, Extension, TdomAttributeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_xsl_fallback, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // One closure covers both parsing sources: the ContentMapping overload goes to the DOM
            // path and the SAXEventStream overload to the streaming parse.
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_fallback, Element, Extension, TdomAttributeException>()
            {
                public Element_xsl_fallback newInstance(ContentMapping node,
                    Extension argument, TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException
                {
                    return Element_xsl_fallback.parse(node, argument, listener);
                }

                public Element_xsl_fallback newInstance(SAXEventStream ses,
                    Extension argument, TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException,
                    TdomAttributeException
                {
                    return Element_xsl_fallback.parse(ses, argument, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Created lazily like parseClosure; ContentFactory's decodeClosures holds it at index 13.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_fallback, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_xsl_fallback, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_fallback, Extension, TdomAttributeException>()
            {
                public Element_xsl_fallback newInstance(DecodingInputStream dis, Extension argument)
                    throws TdomContentException, TdomAttributeException,
                    IOException
                {
                    return Element_xsl_fallback.decode(dis, argument);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Reads xml:space from SAX attributes; when the attribute is absent, the field goes back to
     * the shared sentinel.
     */
    protected void initAttrs(Attributes attributes)
    {
        this.attr_xml_space = Attr_xml_space.from(attributes);
    }

    /**
     * The element declares no required attribute, so there is nothing to check and it returns
     * this.
     */
    final public Element_xsl_fallback checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Collects zero or more consecutive elements; for example, a stream whose next two start tags
     * are fallback and then another name yields a one-element array.
     */
    static Element_xsl_fallback[] parseStar(SAXEventStream stream,
        Extension argument, TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        List<Element_xsl_fallback> result = new ArrayList<>();
        while (lookahead(stream, argument, false))
            result.add(parse(stream, argument, listener));
        return result.toArray(new Element_xsl_fallback[result.size()]);
    }

    /**
     * The first parse is unconditional, so when the stream does not start with this element,
     * matchStartElement in parse is left to report it.
     */
    static Element_xsl_fallback[] parsePlus(SAXEventStream stream,
        Extension argument, TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        List<Element_xsl_fallback> result = new ArrayList<>();
        do
            result.add(parse(stream, argument, listener));
        while (lookahead(stream, argument, false));
        return result.toArray(new Element_xsl_fallback[result.size()]);
    }

    /**
     * Consumes nothing and returns null when the next start element has a different name.
     */
    static Element_xsl_fallback parseOptional(SAXEventStream stream,
        Extension argument, TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        return lookahead(stream, argument, false) ? parse(stream, argument, listener)
            : null;
    }

    /**
     * Decides only by the name of the next start element; argument and optional do not change the
     * result.
     */
    static boolean lookahead(SAXEventStream stream, Extension argument, boolean optional)
    {
        return stream.lookaheadStartElement(name);
    }

    /**
     * Order matters here: the start tag yields the attributes, leading ethereals are taken before
     * the content, the end location is recorded before the end tag is consumed, and trailing
     * ethereals are taken only after the end tag.
     */
    public static Element_xsl_fallback parse(SAXEventStream stream,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        Location start = stream.getLocation();
        final Attributes attributes =
            matchStartElement(stream, name);
        final List ethereals = extractEthereals(stream);
        final Content[] content =
            (Content[]) parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // Anonymous subclass so that initAttrs, run from the Content... constructor, applies the
        // captured attributes together with the start and end locations.
        Element_xsl_fallback result = new Element_xsl_fallback(content) {
          protected void initAttrs()
          {
            this.initAttrsSafe(start, end, attributes);
          }
        };
        if (!ethereals.isEmpty())
        {
            result.getPrecedingEthereals().addAll(ethereals);
        }
        final List trailings = extractEthereals(stream);
        if (!trailings.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailings);
        }
        // The listener is told only after the element, its attributes and its ethereals are
        // complete.
        if (listener != null) {
          listener.element(result);
        }
        return result;
    }

    /**
     * Takes elements from the iterator for as long as the next one has this class's tag index.
     */
    static Element_xsl_fallback[] semiparseStar(
        LookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        List<Element_xsl_fallback> result = new ArrayList<>();
        while (lookahead(source, false))
            result.add(semiparse(source));
        return result.toArray(new Element_xsl_fallback[result.size()]);
    }

    /**
     * Like semiparseStar but needs at least one; when the first element does not match, semiparse
     * throws.
     */
    static Element_xsl_fallback[] semiparsePlus(
        LookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        List<Element_xsl_fallback> result = new ArrayList<>();
        do
            result.add(semiparse(source));
        while (lookahead(source, false));
        return result.toArray(new Element_xsl_fallback[result.size()]);
    }

    @Opt
    static Element_xsl_fallback semiparseOptional(
        LookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        // Leaves the iterator untouched and returns null when the next element does not match.
        return lookahead(source, false) ? semiparse(source) : null;
    }

    /**
     * Checks hasNext first, so lookahead(0) is never called on an exhausted iterator.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> source,
        boolean optional)
    {
        // Compares tag indices instead of names.
        return (source.hasNext() && (source.lookahead(0).getTagIndex() == TAG_INDEX));
    }

    /**
     * Peeks before consuming, so a mismatch throws TdomContentException (naming the element it
     * found) and leaves the iterator where it was; an empty iterator throws
     * TdomContentEndException instead.
     */
    static Element_xsl_fallback semiparse(
        LookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        if (!source.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        Element content = source.lookahead(0);
        if (content.getTagIndex() != TAG_INDEX)
        {
            throw new TdomContentException(null, content.getName());
        }
        return (Element_xsl_fallback) source.next();
    }

    /**
     * Double dispatch selects the visitor overload for this element type.
     */
    public void host(Visitor v)
    {
        v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    /**
     * To be overridden by subclasses for extraction of attribute values.
     */
    protected void initAttrs()
    {
    }

    /**
     * Element metadata: the qualified name, this class, and the metadata of the only attribute,
     * xml:space.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
            Element_xsl_fallback.class, Attr_xml_space.getInterfaceInfo());
    }
}
