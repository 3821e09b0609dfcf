/*
 * Represents the viscorewriter element, which carries no content and no attributes. It supports
 * the same construction paths as other elements: direct construction, DOM, SAX parse with star,
 * plus and optional forms, binary decode, and semiparsing of already built elements. Its binary
 * form is empty, since encode writes nothing and decode reads nothing. Parse and decode closures
 * are created lazily and cached in static fields. SAX lookahead matches the element name, and
 * semiparse lookahead compares the integer tag index 6.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <p>
 * <small>node 6 <b>viscorewriter</b></small>
 * </p>
 */
@User
public class Element_viscorewriter
    extends
        Element
    implements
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
    public static final int TAG_INDEX = 6;

    /**
     * Core constructor. It calls initAttrs() and then set(), so set() runs on a fully built
     * element. The SAX parse subclasses this constructor and overrides initAttrs() to apply the
     * parsed attributes.
     */
    public Element_viscorewriter() {
        super(name);
        initAttrs();
        set();

    }

    /**
     * DOM path: only the superclass takes the node. No children are read, and neither initAttrs()
     * nor set() runs.
     */
    private Element_viscorewriter(
            org.w3c.dom.Element domNode,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        super(domNode);

    }

    Element_viscorewriter(
            ContentMapping contentMapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        // Unwraps the DOM element held by the content mapping and delegates to the DOM
        // constructor.
        this(
                Element.extractElement(contentMapping),
                extension,
                parseListener);
    }

    /**
     * <p>
     * <small>node <b>viscorewriter</b></small>
     * </p>
     * 
     * @param content
     * @throws TDOMException
     */
    @SafeVarargs
    public Element_viscorewriter(
            TypedSubstantial<Extension>... content) throws TDOMException
    {
        // Passes null attributes, so only the no-argument initAttrs() is applied.
        this(null, content);
    }

    /**
     * <p>
     * <small>node <b>viscorewriter</b></small>
     * </p>
     * 
     * @param attributes
     *            optional attributes
     * @param content
     * @throws TDOMException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_viscorewriter(
            @Opt Attributes attributes,
            TypedSubstantial<Extension>... content) throws TDOMException
    {
        super(name);
        // Supplied attributes are applied before the no-argument initAttrs().
        // initAttrs(Attributes) is empty here, so this matters only to overriding subclasses.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        // The given nodes go to the inherited semiparseEmpty. Nothing is stored, since this class
        // has no content field.
        semiparseEmpty(content);
        set();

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

    /**
     * Writes nothing, because there is no content or attribute data to encode.
     */
    @SuppressWarnings("unused")
    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
    }

    /**
     * Reads nothing from the stream, matching encode. The new instance still passes through
     * initAttrs() and set().
     */
    static Element_viscorewriter decode(
            DecodingInputStream in,
            Extension extension) throws IOException, TdomContentException
    {
        return new Element_viscorewriter();
    }

    /**
     * Adds nothing to target, because the element has no content items.
     */
    @SuppressWarnings("unused")
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
    {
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

    public static final String TAG_NAME = "viscorewriter";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Used by SAX lookahead, by start and end tag matching, and in semiparse error messages.
     */
    public static final NamespaceName name = new NamespaceName("viscorewriter");

    static Element_viscorewriter parse(
            org.w3c.dom.Element domNode,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        return new Element_viscorewriter(domNode, extension, parseListener);
    }

    static Element_viscorewriter parse(
            ContentMapping contentMapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        return new Element_viscorewriter(contentMapping, extension, parseListener);
    }

    /**
     * Both closures are built on the first call to the getters below and then reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_viscorewriter, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_viscorewriter, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Element_viscorewriter, Element, Extension, TDOMException> getParseClosure()
    {
        // Built once. The ContentMapping overload forwards to the DOM path, and the SAXEventStream
        // overload forwards to the SAX parse.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<
                                 Element_viscorewriter,
                                 Element,
                                 Extension, TDOMException>()
                {
                    @Override
                    public Element_viscorewriter newInstance(
                            ContentMapping contentMapping,
                            Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                    {
                        return Element_viscorewriter.parse(
                                contentMapping,
                                extension,
                                parseListener);
                    }

                    @Override
                    public Element_viscorewriter newInstance(
                            SAXEventStream saxEventStream,
                            Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                    {
                        return Element_viscorewriter.parse(
                                saxEventStream,
                                extension,
                                parseListener);
                    }
                };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_viscorewriter, Extension, TdomContentException> getDecodeClosure()
    {
        // Built once. It forwards to decode, which consumes no input.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<
                                 Element_viscorewriter,
                                 Extension, TdomContentException>()
                {
                    @Override
                    public Element_viscorewriter newInstance(
                            DecodingInputStream decodingInputStream,
                            Extension extension)
                        throws IOException, TdomContentException
                    {
                        return Element_viscorewriter.decode(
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
    @SuppressWarnings("unused")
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
    static Element_viscorewriter[] parseStar(
            SAXEventStream inputStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        // Zero or more: keeps parsing while the next event is a viscorewriter start tag, and
        // returns an empty array if there are none.
        ArrayList<Element_viscorewriter> objectList = new ArrayList<Element_viscorewriter>();
        while (lookahead(inputStream, extension, false) == true) {
            objectList.add(parse(inputStream, extension, parseListener));
        }
        return objectList.toArray(new Element_viscorewriter[objectList.size()]);
    }

    /**
     * <p>
     * <small>convenience parse-methods for plus occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    static Element_viscorewriter[] parsePlus(
            SAXEventStream inputStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        ArrayList<Element_viscorewriter> objectList = new ArrayList<Element_viscorewriter>();
        // One or more: the first element is parsed without lookahead, so a missing element fails
        // in parse when the start tag is matched. Parsing continues while lookahead matches.
        do {
            objectList.add(parse(inputStream, extension, parseListener));
        } while (lookahead(inputStream, extension, false) == true);
        return objectList.toArray(new Element_viscorewriter[objectList.size()]);
    }

    /**
     * <p>
     * <small>convenience parse-methods for optional occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    static Element_viscorewriter parseOptional(
            SAXEventStream inputStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        // Returns null, without consuming anything, when the next event is not a viscorewriter
        // start tag.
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
    @SuppressWarnings("unused")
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
    @SuppressWarnings("unused")
    public static Element_viscorewriter parse(
            SAXEventStream saxEventStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        // The start location is read before the start tag is consumed.
        Location startLocation = saxEventStream.getLocation();
        Attributes attributes = matchStartElement(saxEventStream, name);
        // No content is parsed, so the end location is read directly after the start tag and
        // before the end tag is matched.
        Location endLocation = saxEventStream.getLocation();
        matchEndElement(saxEventStream, name);
        final Attributes finalAttributes = attributes;
        // Attributes are applied by overriding initAttrs() in an anonymous subclass. The core
        // constructor calls initAttrs() before set(), so set() sees them.
        Element_viscorewriter result = new Element_viscorewriter() {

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
    static Element_viscorewriter[] semiparseStar(
            LookaheadIterator<? extends Element> inputStream)
        throws TDOMException
    {
        // Consumes consecutive already built elements while each one has tag index 6, and returns
        // an empty array when none do.
        ArrayList<Element_viscorewriter> objectList = new ArrayList<Element_viscorewriter>();
        while (lookahead(inputStream, false) == true) {
            objectList.add(semiparse(inputStream));
        }
        return objectList.toArray(new Element_viscorewriter[objectList.size()]);
    }

    /**
     * <p>
     * <small>convenience parse-methods for plus occurrence</small>
     * </p>
     * 
     * @param inputStream
     * @throws TDOMException
     */
    static Element_viscorewriter[] semiparsePlus(
            LookaheadIterator<? extends Element> inputStream)
        throws TDOMException
    {
        ArrayList<Element_viscorewriter> objectList = new ArrayList<Element_viscorewriter>();
        // The first semiparse call throws if the iterator is exhausted or the next element is not
        // a viscorewriter.
        do {
            objectList.add(semiparse(inputStream));
        } while (lookahead(inputStream, false) == true);
        return objectList.toArray(new Element_viscorewriter[objectList.size()]);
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
    static Element_viscorewriter semiparseOptional(
            LookaheadIterator<? extends Element> inputStream)
        throws TDOMException
    {
        // Returns null, without consuming anything, when the iterator is exhausted or the next
        // element has another tag index.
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
    @SuppressWarnings("unused")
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
    static Element_viscorewriter semiparse(
            LookaheadIterator<? extends Element> inputStream)
        throws TDOMException
    {
        // Reports "expected <viscorewriter>, found end" at the end of input. Otherwise the message
        // names the element that was found.
        if (inputStream.hasNext() == false) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element object = inputStream.lookahead(0);
        // Only a matching element is consumed. On a mismatch the iterator is left where it was
        // before the exception.
        if (object.getTagIndex() == TAG_INDEX) {
            return (Element_viscorewriter) inputStream.next();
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
        // Double dispatch: calls the visit overload for this exact type, so callers holding a
        // supertype need no cast.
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
    public final Element_viscorewriter checkRequiredAttrs() {
        // There are no required attributes to check, so the method returns this and can be
        // chained.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for interface descriptions.
        return new TypedDTD.ElementInfo(name, Element_viscorewriter.class);
    }

}
