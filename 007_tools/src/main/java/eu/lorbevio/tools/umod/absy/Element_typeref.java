/*
 * Represents the typeref element, whose content is character data only, held as a checked list of
 * UnmixedContent items. Instances come from direct construction, a DOM node, a SAX event stream
 * (parse and its star, plus and optional forms), a binary DecodingInputStream (decode), or
 * semiparsing a stream of already built elements. The mixed-content helpers inherited from Element
 * all receive the one lazily created ContentFactory. The parse and decode closures are also
 * created on first request and then reused. SAX lookahead matches the element name, while
 * semiparse lookahead compares the integer tag index 55.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * <p>
 * <small>node 55 <b>typeref</b></small>
 * </p>
 */
@User
public class Element_typeref
    extends
        Element
    implements
        TypedElement.PCDataContainer,
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * <p>
     * Internal optimisation for efficient instance-of check based on
     * integer compare.
     * </p>
     * 
     */
    public static final int TAG_INDEX = 55;

    /**
     * Supplies content items to the inherited mixed-content helpers. This element accepts text
     * only, so only the String overload of createContent yields an item.
     */
    private static class ContentFactory
        extends
            TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomContentException>
    {

        ContentFactory() {
            super(false);
        }

        @Override
        public UnmixedContent createContent(String value) {
            // Each text run becomes one UnmixedContent item wrapping the given string.
            return new UnmixedContent(value);
        }

        @Override
        public UnmixedContent createContent(int tagIndex, TypedElement element) {
            // Element children are outside this element's content model, so this overload is not
            // expected to be reached. With assertions enabled it fails; otherwise it returns null.
            assert false : false;
            return null;
        }

        /**
         * Static tables read by tag index through getParseClosure and getDecodeClosure below,
         * shared by every factory instance.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(
                int tagIndex)
        {
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int tagIndex) {
            return decodeClosures.get(tagIndex);
        }

    }

    /**
     * Shared by every parse, semiparse and decode path. It is set on the first call to factory()
     * and not at class load, so read it only through that method.
     */
    private static ContentFactory factory;

    /**
     * <p>
     * The mixed content of this element.
     * </p>
     */
    @User
    public final CheckedList<UnmixedContent> content;

    /**
     * Shared zero-length array. The no-argument constructor uses it for an empty element, and the
     * SAX parse hands it to parseMixed.
     */
    @User
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

    /**
     * Core constructor. It copies the given items into a new checked list, then calls initAttrs()
     * and set() in that order, so set() sees both content and attributes. The SAX parse subclasses
     * this constructor and overrides initAttrs() to apply the parsed attributes. With no arguments
     * the list is empty.
     */
    public Element_typeref(UnmixedContent... content) {
        super(name);
        this.content = new CheckedList<UnmixedContent>();
        this.content.addAll(Arrays.asList(content));
        initAttrs();
        set();

    }

    /**
     * DOM path: the superclass takes the node, and parseMixed fills content from its children
     * through the shared factory. Neither initAttrs() nor set() runs on this path.
     */
    private Element_typeref(
            org.w3c.dom.Element domNode,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        super(domNode);
        this.content = new CheckedList<UnmixedContent>();
        parseMixed(
                factory(),
                extension,
                parseListener,
                domNode,
                this.content);
    }

    /**
     * Unwraps the DOM element held by the content mapping and delegates to the DOM constructor.
     */
    Element_typeref(
            ContentMapping contentMapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        this(
                Element.extractElement(contentMapping),
                extension,
                parseListener);
    }

    /**
     * <p>
     * <small>node <b>typeref</b></small>
     * </p>
     * 
     * @param value
     * 
     */
    @User
    public Element_typeref(String value) {
        // Wraps the string as a single text item. For example, new Element_typeref("int") holds
        // one item whose text is "int".
        this(new UnmixedContent(value));
    }

    /**
     * <p>
     * <small>node <b>typeref</b></small>
     * </p>
     * 
     * @param content
     * @throws TDOMException
     */
    @SafeVarargs
    public Element_typeref(
            TypedSubstantial<Extension>... content) throws TDOMException
    {
        // Passes null attributes, so only the no-argument initAttrs() is applied.
        this(null, content);
    }

    /**
     * <p>
     * <small>node <b>typeref</b></small>
     * </p>
     * 
     * @param attributes
     *            optional attributes
     * @param content
     * @throws TDOMException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_typeref(
            @Opt Attributes attributes,
            TypedSubstantial<Extension>... content) throws TDOMException
    {
        super(name);
        this.content = new CheckedList<UnmixedContent>();
        // Supplied attributes are applied before the no-argument initAttrs(). In this class
        // initAttrs(Attributes) is empty, so this step only has an effect in subclasses that
        // override it.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        // The given substantial nodes are converted into UnmixedContent items through the factory
        // and stored in content, before set() runs.
        semiparseMixed(factory(), content, this.content);
        set();

    }

    /**
     * <p>
     * <small>node <b>typeref</b></small>
     * </p>
     * <p>
     * Has empty content
     * </p>
     */
    @User
    public Element_typeref() {
        // Produces an element with an empty content list through the core constructor.
        this(EMPTY_CONTENT);
    }

    /**
     * <p>
     * This is a generic set method which can be extended in the using code for
     * adding user dependent functionality which is executed on all
     * deserialization and construction code after the attributes, content,
     * and children have been set.
     * </p>
     * 
     */
    public void set() {
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
        // Hands the item count and an iterator over the items, in list order, to the inherited
        // mixed encoder. decode reads the result back through decodeMixed.
        encodeMixed(
                out,
                extension,
                this.content.size(),
                this.content.iterator());
    }

    static Element_typeref decode(DecodingInputStream in, Extension extension)
        throws IOException, TdomContentException
    {
        // The decoded items go to the core constructor, so initAttrs() and set() run just as they
        // do for direct construction.
        return new Element_typeref((UnmixedContent[]) decodeMixed(
                factory(),
                in,
                extension,
                UnmixedContent.class,
                -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
    {
        // Appends the underlying content of each item in list order, one entry per item, so an
        // element with three text runs adds three entries.
        for (UnmixedContent contentItem : this.content) {
            target.add(contentItem.getContent());
        }
    }

    /**
     * <p>
     * <small>Returns the tag index of this element type.</small>
     * </p>
     * 
     */
    @Override
    public final int getTagIndex() {
        // semiparse lookahead compares against this value rather than checking the class, so
        // instances created by the SAX parse, which belong to an anonymous subclass, still match.
        return TAG_INDEX;
    }

    /**
     * <p>
     * <small><b>Convenience method returning the character data of this element.</b></small>
     * </p>
     */
    @Override
    public String getPCData() {
        // Delegates to the inherited static getPCData with this element.
        return getPCData(this);
    }

    /**
     * Creates the factory on the first call and returns the same instance on every later call.
     */
    private static ContentFactory factory() {
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    /**
     * <p>
     * Set the children, i.e. replace the old values with given value.
     * </p>
     *
     */
    @User
    public void setContent(UnmixedContent... content) {
        // Replaces the items in place by clearing and then adding. Anyone holding the list from
        // getContent sees the new items. set() is not run again.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    @User
    public List<UnmixedContent> getContent() {
        // Returns the live list, not a copy, so changes made through it change this element.
        return this.content;
    }

    public static final String TAG_NAME = "typeref";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Used by SAX lookahead, by start and end tag matching, and in semiparse error messages.
     */
    public static final NamespaceName name = new NamespaceName("typeref");

    static Element_typeref parse(
            org.w3c.dom.Element domNode,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        return new Element_typeref(domNode, extension, parseListener);
    }

    static Element_typeref parse(
            ContentMapping contentMapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        return new Element_typeref(contentMapping, extension, parseListener);
    }

    /**
     * Both closures are built on first request by the getters below and then reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_typeref, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_typeref, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Element_typeref, Element, Extension, TDOMException> getParseClosure()
    {
        // Built once. The ContentMapping overload forwards to the DOM path, and the SAXEventStream
        // overload forwards to the SAX parse.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<
                                 Element_typeref,
                                 Element,
                                 Extension, TDOMException>()
                {
                    @Override
                    public Element_typeref newInstance(
                            ContentMapping contentMapping,
                            Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                    {
                        return Element_typeref.parse(
                                contentMapping,
                                extension,
                                parseListener);
                    }

                    @Override
                    public Element_typeref newInstance(
                            SAXEventStream saxEventStream,
                            Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                    {
                        return Element_typeref.parse(
                                saxEventStream,
                                extension,
                                parseListener);
                    }
                };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_typeref, Extension, TdomContentException> getDecodeClosure()
    {
        // Built once. It forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<
                                 Element_typeref,
                                 Extension, TdomContentException>()
                {
                    @Override
                    public Element_typeref newInstance(
                            DecodingInputStream decodingInputStream,
                            Extension extension)
                        throws IOException, TdomContentException
                    {
                        return Element_typeref.decode(
                                decodingInputStream,
                                extension);
                    }
                };
        return decodeClosure;
    }

    /**
     * <p>
     * initialize all attribute values
     * </p>
     * 
     * @param attributes
     */
    @Override
    protected void initAttrs(Attributes attributes) {

    }

    /**
     * <p>
     * <small>convenience parse-methods for star occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    static Element_typeref[] parseStar(
            SAXEventStream inputStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        // Zero or more: keeps parsing while the next event is a typeref start tag, and returns an
        // empty array if the first event is not.
        ArrayList<Element_typeref> objectList = new ArrayList<Element_typeref>();
        while (lookahead(inputStream, extension, false) == true) {
            objectList.add(parse(inputStream, extension, parseListener));
        }
        return objectList.toArray(new Element_typeref[objectList.size()]);
    }

    /**
     * <p>
     * <small>convenience parse-methods for plus occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    static Element_typeref[] parsePlus(
            SAXEventStream inputStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        ArrayList<Element_typeref> objectList = new ArrayList<Element_typeref>();
        // One or more: the first element is parsed without lookahead, so a missing typeref fails
        // inside parse when the start tag is matched. Parsing continues while lookahead matches.
        do {
            objectList.add(parse(inputStream, extension, parseListener));
        } while (lookahead(inputStream, extension, false) == true);
        return objectList.toArray(new Element_typeref[objectList.size()]);
    }

    /**
     * <p>
     * <small>convenience parse-methods for optional occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    static Element_typeref parseOptional(
            SAXEventStream inputStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        // Returns null, without consuming anything, when the next event is not a typeref start
        // tag.
        if (lookahead(inputStream, extension, false) == true) {
            return parse(inputStream, extension, parseListener);
        }
        return null;
    }

    /**
     * <p>
     * <small>lookahead for this element</small>
     * </p>
     * 
     * @param inputStream
     */
    static boolean lookahead(
            SAXEventStream inputStream,
            Extension extension,
            boolean mongrelMode)
    {
        // Matches on the element name only. extension and mongrelMode are not consulted.
        if (inputStream.lookaheadStartElement(name) == true)
            return true;
        return false;
    }

    /**
     * <p>
     * <small>parse-method for sax</small>
     * </p>
     * 
     * @param saxEventStream
     * @throws TDOMException
     */
    public static Element_typeref parse(
            SAXEventStream saxEventStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        Location startLocation = saxEventStream.getLocation();
        Attributes attributes = matchStartElement(saxEventStream, name);
        // Reads the character data between the tags into UnmixedContent items.
        UnmixedContent[] content = (UnmixedContent[]) parseMixed(
                factory(),
                saxEventStream,
                extension,
                parseListener,
                EMPTY_CONTENT);
        Location endLocation = saxEventStream.getLocation();
        matchEndElement(saxEventStream, name);
        final Attributes finalAttributes = attributes;
        // Attributes are applied by overriding initAttrs() in an anonymous subclass. The core
        // constructor calls initAttrs() before set(), so set() sees the parsed attributes.
        Element_typeref result = new Element_typeref(content) {

            @Override
            protected void initAttrs() {
                initAttrs(finalAttributes);
            }
        };
        // The location is attached after construction, so set() runs before the location is known.
        result.setLocation(startLocation, endLocation);
        // The listener is optional. When present, it is notified once per element after the
        // location is set.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    /**
     * <p>
     * <small>convenience parse-methods for star occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    static Element_typeref[] semiparseStar(
            LookaheadIterator<? extends Element> inputStream)
        throws TDOMException
    {
        // Consumes consecutive already built elements while each one has tag index 55, and returns
        // an empty array if none do.
        ArrayList<Element_typeref> objectList = new ArrayList<Element_typeref>();
        while (lookahead(inputStream, false) == true) {
            objectList.add(semiparse(inputStream));
        }
        return objectList.toArray(new Element_typeref[objectList.size()]);
    }

    /**
     * <p>
     * <small>convenience parse-methods for plus occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    static Element_typeref[] semiparsePlus(
            LookaheadIterator<? extends Element> inputStream)
        throws TDOMException
    {
        ArrayList<Element_typeref> objectList = new ArrayList<Element_typeref>();
        // The first semiparse call throws if the iterator is exhausted or the next element is not
        // a typeref.
        do {
            objectList.add(semiparse(inputStream));
        } while (lookahead(inputStream, false) == true);
        return objectList.toArray(new Element_typeref[objectList.size()]);
    }

    /**
     * <p>
     * <small>convenience parse-methods for optional occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    @Opt
    static Element_typeref semiparseOptional(
            LookaheadIterator<? extends Element> inputStream)
        throws TDOMException
    {
        // Returns null, without consuming anything, when the iterator is exhausted or the next
        // element has a different tag index.
        if (lookahead(inputStream, false) == true) {
            return semiparse(inputStream);
        }
        return null;
    }

    /**
     * <p>
     * <small>lookahead for this element</small>
     * </p>
     * 
     * @param inputStream
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> inputStream,
            boolean mongrelMode)
    {
        // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
        if (inputStream.hasNext() == true &&
            inputStream.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    /**
     * <p>
     * <small>semiparse-method for already constructed elements</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    @SuppressWarnings("unchecked")
    static Element_typeref semiparse(
            LookaheadIterator<? extends Element> inputStream)
        throws TDOMException
    {
        // Reports "expected <typeref>, found end" at the end of input. Otherwise the message names
        // the element that was found.
        if (inputStream.hasNext() == false) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element object = inputStream.lookahead(0);
        // Only a matching element is consumed. On a mismatch the iterator is left where it was
        // before the exception.
        if (object.getTagIndex() == TAG_INDEX) {
            return (Element_typeref) inputStream.next();
        } else {
            throw new TDOMException(
                    "expected <" + name + ">, found <" + object.getName() +
                        ">");
        }
    }

    /**
     * <p>
     * <small>Hosts the visitor on itself. The template allows calling the
     * visit method without cast when visiting a super type.</small>
     * </p>
     */
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: calls the visit overload that takes this exact type, so callers holding
        // a supertype need no cast.
        visitor.visit(this);
    }

    /**
     * <p>
     * <small>Hosts the structural identifier on itself. The template allows
     * calling the action method without cast when identifying a super type.</small>
     * </p>
     */
    @Override
    public void identify(BaseMatcher identifier) {
        // Same dispatch for matchers: calls the action overload for this type.
        identifier.action(this);
    }

    /**
     * <p>
     * This method can be used to document the attribute requirements.
     * </p>
     * 
     */
    public final Element_typeref checkRequiredAttrs() {
        // This element declares no required attributes, so the method simply returns this and can
        // be chained.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for interface descriptions.
        return new TypedDTD.ElementInfo(name, Element_typeref.class);
    }

}
