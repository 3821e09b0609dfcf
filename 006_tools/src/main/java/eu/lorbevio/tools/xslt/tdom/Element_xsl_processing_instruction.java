/*
 * Typed tree node for the XSLT processing-instruction element. It holds a required name attribute,
 * an implied xml:space attribute, and a mixed content list of character data and fourteen kinds of
 * child element. Instances can come from a DOM element, from a SAX event stream, from
 * already-built child elements (semiparse), from a binary stream (decode), or from the public
 * constructors. Attributes read from a source are applied by anonymous subclasses that override
 * initAttrs, so the constructor applies them before its required-attribute check. Child content
 * goes through one lazily created ContentFactory, which maps each child name to an alternative
 * index and to that child's parse and decode closures.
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
 * Elements of this class represent the {@code xsl:processing-instruction} data
 * element of the host language.
 */
@Undocumented
public class Element_xsl_processing_instruction extends Element implements
        TypedElement.MixedContentContainer, Visitable<Visitor>,
        Matchable<BaseMatcher> {

    // ------------- attributes of this element type -------------

    @Undocumented
    public static class Attr_name extends CDataAttribute implements
            Visitable<Visitor>, Matchable<Matcher> {

        /**
         * Required attribute: isOptional is false and there is no default, so checkRequired fails
         * while it is unspecified. This is the namespace name that both from methods look up and
         * that getInterfaceInfo reports.
         */
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName(
                "", "", "name");

        Attr_name() {
            // package-private to allow creation of the "unspecified" instance
        }

        /**
         * Used by both from methods when the attribute is present; the raw value is passed to the
         * base class together with safeValues.
         */
        Attr_name(String safeValue) {
            super(safeValues, safeValue);
        }

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final boolean isOptional() {
            return false;
        }

        @Override
        public final boolean isFixed() {
            return false;
        }

        static final String defaultValue = null;

        @Override
        public final String getDefaultValue() {
            return defaultValue;
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * One shared sentinel stands for "absent" on every element. Code compares against it by
         * identity (see getAttr_name), so it must never be replaced or given a value.
         */
        public static final Attr_name unspecified = new Attr_name();

        static { // marks the shared instance as unspecified
            unspecified.makeUnspecified();
        }

        /**
         * Called by checkRequiredAttrs. The exception is created without an element context; the
         * caller adds it.
         */
        @Override
        public void checkRequired() throws TdomAttributeMissingException {
            if (!this.isSpecified()) {
                throw new TdomAttributeMissingException(null, this);
            }
        }

        /**
         * Returns a fresh instance when the DOM element carries the attribute, and otherwise
         * returns the shared unspecified sentinel. Callers that mutate the result must first
         * replace the sentinel, as getAttr_name does.
         */
        @Undocumented
        public static Attr_name from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            if (value != null) {
                Attr_name a = new Attr_name(value);
                return a;
            }
            return unspecified;
        }

        /**
         * Same lookup as the DOM variant, but over SAX attributes. It is used by
         * initAttrs(Attributes) on the streaming and semiparsing paths.
         */
        @Undocumented
        public static Attr_name from(Attributes attrs) {
            @Opt
            String value = find(attrs, namespaceName);
            if (value != null) {
                Attr_name a = new Attr_name(value);
                return a;
            }
            return unspecified;
        }

        /**
         * Pairs this attribute's namespace name with its class, for the element's
         * getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
        }
    } // end class Attr_name

    @Undocumented
    public static class Attr_xml_space extends CDataAttribute implements
            Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

        /**
         * The xml:space attribute, in the reserved XML namespace with prefix xml and local name
         * space.
         */
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName(
                "http://www.w3.org/XML/1998/namespace", "xml", "space");

        Attr_xml_space() {
            // package-private to allow creation of the "unspecified" instance
        }

        Attr_xml_space(@Opt String safeValue) {
            super(safeValues, safeValue);
        }

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        /**
         * Implied attribute: it may be absent, and absence is never an error (see checkRequired
         * below).
         */
        @Override
        public final boolean isOptional() {
            return true;
        }

        @Override
        public final boolean isFixed() {
            return false;
        }

        static final String defaultValue = null;

        @Override
        public final String getDefaultValue() {
            return defaultValue;
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * Shared "absent" sentinel, compared by identity in getAttr_xml_space.
         */
        public static final Attr_xml_space unspecified = new Attr_xml_space();

        static { // marks the shared instance as unspecified
            unspecified.makeUnspecified();
        }

        /**
         * Routes every later assignment through the same safeValues handling as construction.
         */
        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        /**
         * Left empty, so checkRequiredAttrs needs to check only the name attribute.
         */
        @Override
        public void checkRequired() {
            // nothing to check since attribute is implied
        }

        /**
         * A present attribute yields a new instance; an absent one yields the shared unspecified
         * sentinel.
         */
        @Undocumented
        public static Attr_xml_space from(org.w3c.dom.Element element) {
            @Opt
            String value = find(element, namespaceName);
            if (value != null) {
                Attr_xml_space a = new Attr_xml_space(value);
                return a;
            }
            return unspecified;
        }

        @Undocumented
        public static Attr_xml_space from(Attributes attrs) {
            @Opt
            String value = find(attrs, namespaceName);
            if (value != null) {
                Attr_xml_space a = new Attr_xml_space(value);
                return a;
            }
            return unspecified;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName,
                    Attr_xml_space.class);
        }
    } // end class Attr_xml_space

    /**
     * The class of mixed content for the {@link Element_xsl_processing_instruction} element.
     */
    public static class Content extends
            TypedElement.MixedContent<Element, Extension> implements
            Visitable<Visitor>, Matchable<Matcher> {

        /**
         * Alternative indices 0 to 13. The same numbers are used by ContentFactory.mapAlt and by
         * the positions in its closure lists, and all three must stay in step.
         */
        public static final int ALT_Element_xsl_message = 0;

        public static final int ALT_Element_xsl_variable = 1;

        public static final int ALT_Element_xsl_if = 2;

        public static final int ALT_Element_xsl_call_template = 3;

        public static final int ALT_Element_xsl_value_of = 4;

        public static final int ALT_Element_xsl_copy_of = 5;

        public static final int ALT_Element_xsl_choose = 6;

        public static final int ALT_Element_xsl_for_each = 7;

        public static final int ALT_Element_xsl_fallback = 8;

        public static final int ALT_Element_xsl_text = 9;

        public static final int ALT_Element_xsl_copy = 10;

        public static final int ALT_Element_xsl_apply_templates = 11;

        public static final int ALT_Element_xsl_number = 12;

        public static final int ALT_Element_xsl_apply_imports = 13;

        /**
         * Character-data alternative; the base class marks it with altIndex -1, which host and
         * identify test for.
         */
        public Content(String pcData) {
            super(pcData);
        }

        /**
         * Used only by ContentFactory.createContent. The index is trusted to match the element's
         * real type, because the to* methods cast on that index alone.
         */
        private Content(int altIndex, Element c) {
            super(altIndex, c);
        }

        public Content(Element_xsl_message c) {
            super(ALT_Element_xsl_message, c);
        }

        public Content(Element_xsl_variable c) {
            super(ALT_Element_xsl_variable, c);
        }

        public Content(Element_xsl_if c) {
            super(ALT_Element_xsl_if, c);
        }

        public Content(Element_xsl_call_template c) {
            super(ALT_Element_xsl_call_template, c);
        }

        public Content(Element_xsl_value_of c) {
            super(ALT_Element_xsl_value_of, c);
        }

        public Content(Element_xsl_copy_of c) {
            super(ALT_Element_xsl_copy_of, c);
        }

        public Content(Element_xsl_choose c) {
            super(ALT_Element_xsl_choose, c);
        }

        public Content(Element_xsl_for_each c) {
            super(ALT_Element_xsl_for_each, c);
        }

        public Content(Element_xsl_fallback c) {
            super(ALT_Element_xsl_fallback, c);
        }

        public Content(Element_xsl_text c) {
            super(ALT_Element_xsl_text, c);
        }

        public Content(Element_xsl_copy c) {
            super(ALT_Element_xsl_copy, c);
        }

        public Content(Element_xsl_apply_templates c) {
            super(ALT_Element_xsl_apply_templates, c);
        }

        public Content(Element_xsl_number c) {
            super(ALT_Element_xsl_number, c);
        }

        public Content(Element_xsl_apply_imports c) {
            super(ALT_Element_xsl_apply_imports, c);
        }

        /**
         * Character data is visited as its PCData form. For an element, the element hosts the
         * visitor itself, so the visitor's overload for that concrete element type is chosen.
         */
        @Override
        public void host(Visitor visitor) {
            if (this.altIndex == -1) { // -1 marks character data
                visitor.visit(toPCData());
            } else {
                ((Element) content).host(visitor);
            }
        }

        /**
         * Same split as host: character data goes to matcher.match, and an element dispatches to
         * its own identify.
         */
        @Override
        public void identify(Matcher matcher) {
            if (this.altIndex == -1) { // -1 marks character data
                matcher.match(toPCData());
            } else {
                ((Element) content).identify(matcher);
            }
        }

        /**
         * One per element alternative, 0 to 13; character data is not counted.
         */
        @Override
        public final int getAltCount() {
            return 14;
        }

        /**
         * Each is* method compares altIndex with its ALT constant; for character data (-1) all of
         * them return false.
         */
        public final boolean isElement_xsl_message() {
            return this.altIndex == 0;
        }

        /**
         * Each to* method returns the typed child only when altIndex matches and returns null
         * otherwise, so a caller can test for null instead of calling is* first.
         */
        public final Element_xsl_message toElement_xsl_message() {
            if (this.altIndex == 0) {
                return (Element_xsl_message) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_variable() {
            return this.altIndex == 1;
        }

        public final Element_xsl_variable toElement_xsl_variable() {
            if (this.altIndex == 1) {
                return (Element_xsl_variable) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_if() {
            return this.altIndex == 2;
        }

        public final Element_xsl_if toElement_xsl_if() {
            if (this.altIndex == 2) {
                return (Element_xsl_if) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_call_template() {
            return this.altIndex == 3;
        }

        public final Element_xsl_call_template toElement_xsl_call_template() {
            if (this.altIndex == 3) {
                return (Element_xsl_call_template) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_value_of() {
            return this.altIndex == 4;
        }

        public final Element_xsl_value_of toElement_xsl_value_of() {
            if (this.altIndex == 4) {
                return (Element_xsl_value_of) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_copy_of() {
            return this.altIndex == 5;
        }

        public final Element_xsl_copy_of toElement_xsl_copy_of() {
            if (this.altIndex == 5) {
                return (Element_xsl_copy_of) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_choose() {
            return this.altIndex == 6;
        }

        public final Element_xsl_choose toElement_xsl_choose() {
            if (this.altIndex == 6) {
                return (Element_xsl_choose) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_for_each() {
            return this.altIndex == 7;
        }

        public final Element_xsl_for_each toElement_xsl_for_each() {
            if (this.altIndex == 7) {
                return (Element_xsl_for_each) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_fallback() {
            return this.altIndex == 8;
        }

        public final Element_xsl_fallback toElement_xsl_fallback() {
            if (this.altIndex == 8) {
                return (Element_xsl_fallback) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_text() {
            return this.altIndex == 9;
        }

        public final Element_xsl_text toElement_xsl_text() {
            if (this.altIndex == 9) {
                return (Element_xsl_text) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_copy() {
            return this.altIndex == 10;
        }

        public final Element_xsl_copy toElement_xsl_copy() {
            if (this.altIndex == 10) {
                return (Element_xsl_copy) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_apply_templates() {
            return this.altIndex == 11;
        }

        public final Element_xsl_apply_templates toElement_xsl_apply_templates() {
            if (this.altIndex == 11) {
                return (Element_xsl_apply_templates) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_number() {
            return this.altIndex == 12;
        }

        public final Element_xsl_number toElement_xsl_number() {
            if (this.altIndex == 12) {
                return (Element_xsl_number) this.content;
            } else {
                return null;
            }
        }

        public final boolean isElement_xsl_apply_imports() {
            return this.altIndex == 13;
        }

        public final Element_xsl_apply_imports toElement_xsl_apply_imports() {
            if (this.altIndex == 13) {
                return (Element_xsl_apply_imports) this.content;
            } else {
                return null;
            }
        }
    }

    /**
     * Factory supporting the creation of {@link Content} instances.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {

        /**
         * Registers every allowed child name with its alternative index. For example, xsl:if gets
         * 2, parseClosures.get(2) is Element_xsl_if's closure, and createContent(2, e) yields
         * content whose isElement_xsl_if() is true.
         */
        ContentFactory() {
            super(true); // true because of #PCDATA
            mapAlt(Element_xsl_message.name, 0);
            mapAlt(Element_xsl_variable.name, 1);
            mapAlt(Element_xsl_if.name, 2);
            mapAlt(Element_xsl_call_template.name, 3);
            mapAlt(Element_xsl_value_of.name, 4);
            mapAlt(Element_xsl_copy_of.name, 5);
            mapAlt(Element_xsl_choose.name, 6);
            mapAlt(Element_xsl_for_each.name, 7);
            mapAlt(Element_xsl_fallback.name, 8);
            mapAlt(Element_xsl_text.name, 9);
            mapAlt(Element_xsl_copy.name, 10);
            mapAlt(Element_xsl_apply_templates.name, 11);
            mapAlt(Element_xsl_number.name, 12);
            mapAlt(Element_xsl_apply_imports.name, 13);
        }

        /**
         * Wraps a run of character data as a Content with the character-data marker.
         */
        @Override
        public Content createContent(String pcdata) {
            return new Content(pcdata);
        }

        /**
         * Casts to Element, the common base of all fourteen alternatives, and keeps the index as
         * given.
         */
        @Override
        public Content createContent(int index, TypedElement e) {
            return new Content(index, (Element) e);
        }

        /**
         * Filled once, in the static initializer below, in exact ALT order, so list position
         * equals alternative index.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;
        static {
            parseClosures = new ArrayList<>();
            parseClosures.add(Element_xsl_message.getParseClosure());
            parseClosures.add(Element_xsl_variable.getParseClosure());
            parseClosures.add(Element_xsl_if.getParseClosure());
            parseClosures.add(Element_xsl_call_template.getParseClosure());
            parseClosures.add(Element_xsl_value_of.getParseClosure());
            parseClosures.add(Element_xsl_copy_of.getParseClosure());
            parseClosures.add(Element_xsl_choose.getParseClosure());
            parseClosures.add(Element_xsl_for_each.getParseClosure());
            parseClosures.add(Element_xsl_fallback.getParseClosure());
            parseClosures.add(Element_xsl_text.getParseClosure());
            parseClosures.add(Element_xsl_copy.getParseClosure());
            parseClosures.add(Element_xsl_apply_templates.getParseClosure());
            parseClosures.add(Element_xsl_number.getParseClosure());
            parseClosures.add(Element_xsl_apply_imports.getParseClosure());
            decodeClosures = new ArrayList<>();
            decodeClosures.add(Element_xsl_message.getDecodeClosure());
            decodeClosures.add(Element_xsl_variable.getDecodeClosure());
            decodeClosures.add(Element_xsl_if.getDecodeClosure());
            decodeClosures.add(Element_xsl_call_template.getDecodeClosure());
            decodeClosures.add(Element_xsl_value_of.getDecodeClosure());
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
         * Looks the closure up by position. An index outside 0 to 13 makes ArrayList.get throw
         * IndexOutOfBoundsException.
         */
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altType) {
            return parseClosures.get(altType);
        }

        /**
         * Same index rule as getParseClosure, for the binary decoding path.
         */
        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altType) {
            return decodeClosures.get(altType);
        }
    }

    // --------------------------------------------------
    // Static constants
    // --------------------------------------------------

    /** The index of this element type. */
    public static final int TAG_INDEX = 7;

    // --------------------------------------------------
    // Instance variables
    // --------------------------------------------------

    private Attr_name attr_name = Attr_name.unspecified;

    /**
     * Both attribute fields start as the shared unspecified sentinels and are replaced only when a
     * value is read or when a getter needs an instance of its own.
     */
    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

    /**
     * Created on the first call to factory() and reused by every later parse, semiparse and decode
     * of this element type.
     */
    private static ContentFactory factory = null;

    /** The list of content elements */
    @Undocumented
    public final CheckedList<Content> content = new CheckedList<Content>();

    // --------------------------------------------------
    // Creators
    // --------------------------------------------------

    @Undocumented
    public Element_xsl_processing_instruction(Content... content)
            throws TdomAttributeMissingException, TdomAttributeSyntaxException {
        // Content is added before the attribute hooks run, so an overriding initAttrs sees the
        // finished content list.
        super(name);
        this.content.addAll(Arrays.asList(content));

        // In this class initAttrs does nothing. Anonymous subclasses created by parse and decode
        // override it to apply the attributes they read. A syntax error there is tied to this
        // element before being rethrown.
        try {
            this.initAttrs(); // init _specified_ attributes
        } catch (TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        // Runs after initAttrs, so any attribute initAttrs leaves alone can be filled here.
        this.initAttrsSafe(); // init _unspecified_ attributes

        // Custom hook, run once content and attributes are in place and before validation.
        this.set();

        // Fails with TdomAttributeMissingException when name is still unspecified after the hooks.
        this.checkRequiredAttrs();
    }

    /**
     * DOM path. Both attributes are read directly from the element, then parseMixed fills the
     * content list through the factory, which may call the listener for nested elements.
     */
    private Element_xsl_processing_instruction(org.w3c.dom.Element element,
            Extension e, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException {
        super(element);
        this.attr_name = Attr_name.from(element);
        this.attr_xml_space = Attr_xml_space.from(element);

        // Children are parsed after the attributes are read, so an error inside the content comes
        // after any attribute reading.
        parseMixed(factory(), e, listener, element, content);

        /* check constraints */
        this.checkRequiredAttrs();
    }

    /** For use within the TDOM infrastructure */
    Element_xsl_processing_instruction(ContentMapping contentMapping,
            Extension e, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeMissingException,
            TdomAttributeSyntaxException, TdomAttributeException {
        // Unwraps the DOM element held by the mapping and then follows the DOM path.
        this(extractElement(contentMapping), e, listener);
    }

    /**
     * Applies initAttrsSafe before adding content and never calls initAttrs, so no attribute
     * syntax error can arise here. The missing-name check still runs.
     */
    public Element_xsl_processing_instruction(TypedAttribute.SafeValues values,
            Content... content) throws TdomAttributeMissingException {
        super(name);
        this.initAttrsSafe();
        this.content.addAll(Arrays.asList(content));
        this.set();
        this.checkRequiredAttrs();
    }

    @Undocumented
    public Element_xsl_processing_instruction(String pcData)
            throws TdomAttributeMissingException, TdomAttributeSyntaxException {
        // A convenience constructor for an element whose only content is one run of character
        // data.
        this(new Content(pcData));
    }

    @Undocumented
    public Element_xsl_processing_instruction(TypedAttribute.SafeValues values,
            String pcData) throws TdomAttributeMissingException {
        // The same as the constructor above, on the SafeValues path, so only a missing name can
        // fail.
        this(values, new Content(pcData));
    }

    /**
     * Shared base for the semiparsing constructors. It sorts the given substantials into typed
     * Content through the factory and runs set, but checks no attributes; each caller does that
     * afterwards.
     */
    @SafeVarargs
    private Element_xsl_processing_instruction(TypedAttribute.__PreAtts preAtts,
            TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        super(name);
        // Fails with TdomContentException when a substantial is not one of the allowed
        // alternatives.
        semiparseMixed(factory(), substantials, content);
        this.set();
    }

    /**
     * Content comes first from the base constructor. The given SAX attributes, if any, are then
     * applied without source locations (null begin and end), followed by the same initAttrs,
     * initAttrsSafe and required-attribute sequence as the Content constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_xsl_processing_instruction(@Opt Attributes attrs,
            TypedSubstantial<Extension>... substantials)
            throws TdomContentException, TdomAttributeMissingException,
            TdomAttributeSyntaxException {
        this(TypedAttribute.__preAtts, substantials);

        // attribute processing
        if (attrs != null) {
            // A null attribute set is skipped, which leaves both attributes unspecified and lets
            // the required check below fail on name.
            this.initAttrsSafe(null, null, attrs);
        }

        try {
            this.initAttrs(); // init _specified_ attributes
        } catch (TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        this.initAttrsSafe(); // init _unspecified_ attributes

        this.checkRequiredAttrs();
    }

    /**
     * Creates the element from the given substantials.
     */
    @SafeVarargs
    @Undocumented
    public Element_xsl_processing_instruction(
            TypedSubstantial<Extension>... substantials)
            throws TdomContentException, TdomAttributeMissingException,
            TdomAttributeSyntaxException {
        // Adds only the required-attribute check to the base semiparsing constructor; no
        // attributes are applied here.
        this(TypedAttribute.__preAtts, substantials);
        this.checkRequiredAttrs();
    }

    @Undocumented
    public Element_xsl_processing_instruction()
            throws TdomAttributeMissingException, TdomAttributeSyntaxException {
        // Equivalent to passing an empty Content array, so the element starts with no children.
        this(EMPTY_CONTENT);
    }

    // --------------------------------------------------
    // Custom hook
    // --------------------------------------------------

    /** Custom addition, invoked at the end of creation routines */
    @Undocumented
    public void set() {
    }

    // --------------------------------------------------
    // Service methods (generated content)
    // --------------------------------------------------

    @Override
    public final void encode(EncodingOutputStream stream, Extension e)
            throws IOException {
        // ATTRIBUTES

        TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
        // The attributes are written in a fixed order, name first and then xml:space. decode reads
        // them back as a block of two, so adding or reordering an attribute must change both
        // sides.
        encoder.encode(attr_name, e);
        encoder.encode(attr_xml_space, e);

        // CONTENT

        encodeMixed(stream, e, content.size(), content.iterator());
    }

    /**
     * Inverse of encode: it reads the two-attribute block, then the mixed content, and builds the
     * element through an anonymous subclass.
     */
    static Element_xsl_processing_instruction decode(DecodingInputStream stream,
            Extension e) throws TdomContentException, IOException,
            TdomAttributeException {
        // The attributes are read first. Content is rebuilt through the substantials constructor,
        // whose overridden initAttrs applies the attributes before its required-attribute check.
        final Attributes atts_safe = new TypedElement.AttributeDecoder(stream).decode(2);
        // The anonymous subclass overrides initAttrs to apply the decoded attributes without
        // locations, so they are set before the constructor's required check.
        return new Element_xsl_processing_instruction(decodeMixed(factory(),
                stream, e, Content.class, 13)) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(null, null, atts_safe);
            }
        };
    }

    /**
     * Appends each content item's wrapped substantial in list order. Character data and child
     * elements keep their positions, so the output can be passed back to a substantials
     * constructor.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
        for (Content mc : content) {
            out.add(mc.getContent());
        }
    }

    /**
     * Returns 7. Semiparsing compares this value to recognize this element among already-built
     * siblings.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Replaces the shared sentinel with an instance of its own before returning it. Without that
     * step, a value set through the result would change the one unspecified instance shared by
     * every element.
     */
    @Undocumented
    public final Attr_name getAttr_name() {
        // if the attribute has never been set, make it so
        if (this.attr_name == Attr_name.unspecified) {
            this.attr_name = new Attr_name();
        }
        return this.attr_name;
    }

    /**
     * Returns the field as is, which may be the shared sentinel. Callers must not modify the
     * result.
     */
    @Undocumented
    public final Attr_name readAttr_name() {
        return this.attr_name;
    }

    /**
     * Same copy-on-first-access rule as getAttr_name, for xml:space.
     */
    @Undocumented
    public final Attr_xml_space getAttr_xml_space() {
        // if the attribute has never been set, make it so
        if (this.attr_xml_space == Attr_xml_space.unspecified) {
            this.attr_xml_space = new Attr_xml_space();
        }
        return this.attr_xml_space;
    }

    @Undocumented
    public final Attr_xml_space readAttr_xml_space() {
        return this.attr_xml_space;
    }

    /**
     * A new array on each call, in the same order as encode: name, then xml:space.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[] {
                this.attr_name,
                this.attr_xml_space };
    }

    // --------------------------------------------------
    // Service methods
    // --------------------------------------------------

    private static ContentFactory factory() {
        // Lazy creation keeps the factory's construction (and through it the closure lists of all
        // fourteen child types) off the load path of this class.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    /**
     * Replaces the whole content list. The name check is not rerun, because content does not
     * affect it.
     */
    @Undocumented
    public void setContent(Content... content) {
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the result change this
     * element's content.
     */
    @Override
    @Undocumented
    public List<Content> getContent() {
        return this.content;
    }

    // --------------------------------------------------
    // Parsing (generated)
    // --------------------------------------------------
    @Undocumented
    public static final Content[] EMPTY_CONTENT = new Content[] {};

    /**
     * Package entry point for the DOM path; it runs the private DOM constructor, including its
     * required-name check.
     */
    static Element_xsl_processing_instruction parse(org.w3c.dom.Element element, Extension e,
                                                    TypedNode.ParseListener<Element> listener)
                                                    throws TdomContentException,
                                                    TdomAttributeException {
        return new Element_xsl_processing_instruction(element, e, listener);
    }

    /**
     * Entry point for content mappings; it unwraps the DOM element and follows the same path.
     */
    static Element_xsl_processing_instruction parse(
                                                          ContentMapping contentMapping,
                                                          Extension e,
                                                          TypedNode.ParseListener<Element> listener)
                                                          throws TdomContentException,
                                                          TdomAttributeException {
        return new Element_xsl_processing_instruction(contentMapping, e, listener);
    }

    /**
     * Both closures are created on first request and then cached, so every caller gets the same
     * adapter object.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_processing_instruction, Element, Extension, TdomAttributeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_xsl_processing_instruction, Extension, TdomAttributeException> decodeClosure;

    /**
     * Adapter that lets generic mixed-content parsing build this element from either a
     * ContentMapping or a SAX stream, by forwarding to the matching static parse method.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_processing_instruction, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_processing_instruction, Element, Extension, TdomAttributeException>() {

                @Override
                public Element_xsl_processing_instruction newInstance(
                                                                            ContentMapping mapping,
                                                                            Extension e,
                                                                            TypedNode.ParseListener<Element> listener)
                                                                            throws TdomContentException,
                                                                            TdomAttributeException {
                    return Element_xsl_processing_instruction.parse(mapping, e,
                            listener);
                }

                @Override
                public Element_xsl_processing_instruction newInstance(
                                                                            SAXEventStream stream,
                                                                            Extension e,
                                                                            TypedNode.ParseListener<Element> listener)
                                                                            throws TdomXmlException,
                                                                            TdomContentException,
                                                                            TdomAttributeException {
                    return Element_xsl_processing_instruction.parse(stream, e,
                            listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Adapter for the binary path; it forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_processing_instruction, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_processing_instruction, Extension, TdomAttributeException>() {

                @Override
                public Element_xsl_processing_instruction newInstance(
                                                                            DecodingInputStream stream,
                                                                            Extension e)
                                                                            throws TdomContentException,
                                                                            IOException,
                                                                            TdomAttributeException {
                    return Element_xsl_processing_instruction.decode(stream, e);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Reads both attributes from SAX attributes. An attribute that is absent becomes the shared
     * unspecified sentinel, so a name missing from attrs is later reported by checkRequiredAttrs.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
        this.attr_name = Attr_name.from(attrs);
        this.attr_xml_space = Attr_xml_space.from(attrs);
    }

    /**
     * Zero or more: it parses while the next start tag names this element and returns an empty
     * array when the first one does not.
     */
    static Element_xsl_processing_instruction[] parseStar(SAXEventStream in,
            Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_processing_instruction> out = new ArrayList<Element_xsl_processing_instruction>();
        while (lookahead(in, e, false)) {
            Element_xsl_processing_instruction a = parse(in, e, listener);
            out.add(a);
        }
        return out.toArray(new Element_xsl_processing_instruction[out.size()]);
    }

    /**
     * The first element is parsed with no lookahead test, so whenever this returns, the array
     * holds at least one element.
     */
    static Element_xsl_processing_instruction[] parsePlus(SAXEventStream in,
            Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_processing_instruction> out = new ArrayList<Element_xsl_processing_instruction>();
        do {
            Element_xsl_processing_instruction a = parse(in, e, listener);
            out.add(a);
        } while (lookahead(in, e, false));
        return out.toArray(new Element_xsl_processing_instruction[out.size()]);
    }

    /**
     * Returns null without consuming anything when the next start tag is not this element.
     */
    static Element_xsl_processing_instruction parseOptional(SAXEventStream in,
            Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        if (lookahead(in, e, false)) {
            return parse(in, e, listener);
        } else {
            return null;
        }
    }

    /**
     * True only when the stream's next start tag has this element's namespace name.
     */
    static boolean lookahead(SAXEventStream in, Extension e,
                             boolean insist) {
        if (in.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Streaming path. It reads the start tag with its attributes, the leading ethereals, the mixed
     * children and the end tag, builds the element, attaches ethereals on both sides, and reports
     * the finished element to the listener.
     */
    public static Element_xsl_processing_instruction parse(SAXEventStream in, Extension e,
                                                           final TypedNode.ParseListener<Element> listener)
                                                           throws TdomXmlException,
                                                           TdomContentException,
                                                           TdomAttributeException {
        // Captured before the start tag is consumed, so it marks where the element begins. It is
        // used for attribute locations and for a missing-attribute error.
        final Location begin = in.getLocation();
        final Attributes atts_safe = matchStartElement(in, name);

        // ethereals before the element are kept with it
        final List precedingEthereals = extractEthereals(in);

        // CONTENT

        // --- Handle content elements
        Content[] contents = parseMixed(factory(), in, e,
                listener, EMPTY_CONTENT);

        // Taken before the end tag is consumed; it is given, together with begin, to the attribute
        // initialisation.
        final Location end = in.getLocation();
        matchEndElement(in, name);

        // The anonymous subclass defers attribute setup to the constructor's initAttrs call, so
        // the attributes read from the start tag are applied with their locations before the
        // constructor's required check.
        final Element_xsl_processing_instruction result = new Element_xsl_processing_instruction(contents) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(begin, end, atts_safe);
            }
        };

        // check constraints
        try {
            // If the check fails here, the exception gets this element and the start location
            // before it is rethrown.
            result.checkRequiredAttrs();
        } catch (TdomAttributeMissingException e1) {
            e1.setContextAndLocation(result, begin);
            throw e1;
        }

        // Ethereals found between the start tag and the first child are kept as this element's
        // preceding ethereals.
        if (!precedingEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // get rest of ethereals too
        final List trailingEthereals = extractEthereals(in);
        // Ethereals after the end tag are taken now, so the next sibling's parse does not see
        // them.
        if (!trailingEthereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals()
                    .addAll(trailingEthereals);
        }

        // The listener is optional, and it is told only once the element is complete, including
        // its ethereals.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    /**
     * Zero or more consecutive already-built siblings with tag index 7, in iterator order.
     */
    static Element_xsl_processing_instruction[] semiparseStar(LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        ArrayList<Element_xsl_processing_instruction> out = new ArrayList<Element_xsl_processing_instruction>();
        while (lookahead(in, false)) {
            Element_xsl_processing_instruction a = semiparse(in);
            out.add(a);
        }
        return out.toArray(new Element_xsl_processing_instruction[out.size()]);
    }

    /**
     * At least one: the first semiparse call runs before any lookahead test and throws if the next
     * element is absent or of another type.
     */
    static Element_xsl_processing_instruction[] semiparsePlus(LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        ArrayList<Element_xsl_processing_instruction> out = new ArrayList<Element_xsl_processing_instruction>();
        do {
            Element_xsl_processing_instruction a = semiparse(in);
            out.add(a);
        } while (lookahead(in, false));
        return out.toArray(new Element_xsl_processing_instruction[out.size()]);
    }

    /**
     * Returns null without advancing the iterator when the next element is not of this type.
     */
    @Opt
    static Element_xsl_processing_instruction semiparseOptional(LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        if (lookahead(in, false)) {
            return semiparse(in);
        } else {
            return null;
        }
    }

    /**
     * False on an exhausted iterator; otherwise it compares the next element's tag index with 7,
     * without advancing.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean fail) {
        boolean success = in.hasNext()
                && (in.lookahead(0).getTagIndex() == TAG_INDEX);
        return success;
    }

    /**
     * Peeks before consuming, so on either failure the iterator stays where it was.
     */
    static Element_xsl_processing_instruction semiparse(LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // An exhausted iterator is reported as a content-end error, not as a mismatch.
        if (!in.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element x = in.lookahead(0);
        // A mismatch is reported with the offending element's name.
        if (x.getTagIndex() != TAG_INDEX) {
            throw new TdomContentException(null, x.getName());
        }
        // The cast holds because a tag index of 7 was just confirmed for this element.
        Element_xsl_processing_instruction a = (Element_xsl_processing_instruction)in.next(); // cast
        return a;
    }

    // --------------------------------------------------
    // Visitable implementation (based on generated logic)
    // --------------------------------------------------

    @Override
    public void host(Visitor v) {
        // Double dispatch: the visitor's overload for this exact type is chosen.
        v.visit(this);
    }

    // --------------------------------------------------
    // Matchable implementation (based on generated logic)
    // --------------------------------------------------

    @Override
    public void identify(BaseMatcher matcher) {
        // Dispatches to the matcher's action for this element type.
        matcher.action(this);
    }

    // --------------------------------------------------
    // Auxiliaries
    // --------------------------------------------------

    /** Inits all _specified_ attributes */
    protected void initAttrs() throws TdomAttributeSyntaxException {
        // Hook that is empty here. The anonymous subclasses in parse and decode override it to
        // apply the attributes they have read.
        return;
    }

    /**
     * Inits all _unspecified_ attributes
     */
    protected void initAttrsSafe() {
        // Hook for unspecified attributes; it is empty here and is called after initAttrs by the
        // constructors.
        return;
    }

    /**
     * Qualified tag name, with the xsl prefix used in name below.
     */
    public static final String TAG_NAME = "xsl:processing-instruction";

    /** The namespace URI of this element */
    public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    /**
     * Prefix and local name combine with namespaceURI into name, which lookahead and
     * matchStartElement compare against.
     */
    static final String prefix = "xsl";

    static final String localName = "processing-instruction";

    /** The NamespaceName pair of this element */
    public static final NamespaceName name = new NamespaceName(namespaceURI,
            prefix, localName);

    /**
     * Only name is checked, because xml:space's checkRequired is empty. A failure is tied to this
     * element. The method returns this so that calls can be chained.
     */
    public final Element_xsl_processing_instruction checkRequiredAttrs()
            throws TdomAttributeMissingException {

        try {
            this.attr_name.checkRequired();

        } catch (TdomAttributeMissingException e) {
            e.setContext(this);
            throw e;
        }
        return this;
    }

    /**
     * Gets an object that completely describes the interface of this element
     * type.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Describes this element type by its namespace name and class, plus both attribute
        // descriptions in the same order as encode.
        return new TypedDTD.ElementInfo(name,
                Element_xsl_processing_instruction.class,
                Attr_name.getInterfaceInfo(),
                Attr_xml_space.getInterfaceInfo());
    }
} // end class Element_xsl_processing_instruction
