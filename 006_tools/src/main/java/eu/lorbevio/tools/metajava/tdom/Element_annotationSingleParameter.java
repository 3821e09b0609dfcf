/*
 * Represents an annotationSingleParameter element that holds exactly one Element_annotationValue
 * child. It can be built in several ways: a direct constructor, DOM parsing through
 * DTD.dtd.parseContent, SAX parsing that matches start and end tags, semiparsing from an ordered
 * list of already built stray elements, and decoding from a binary stream. encode and decode are
 * symmetric: encode writes only the child, and decode reads one child back and wraps it. The
 * static parse and decode closures are created on first request and then reused, so generic
 * TypedContent code can build this element without naming the class.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_annotationSingleParameter extends Element_annotationParameters
                                                     implements Visitable<Visitor>, Matchable<BaseMatcher> {



    /**
     * Returned by getTagIndex and compared with the getTagIndex of stray elements in lookahead and
     * semiparse; that comparison is the only test those methods use to recognise an instance of
     * this class.
     */
    public static final int TAG_INDEX = 177;

    /**
     * The single child; set and setElem_1_annotationValue pass it through checkStrict, while the
     * DOM constructor assigns the result of Element_annotationValue.parse directly.
     */
    Element_annotationValue elem_1_annotationValue;


    public static final String TAG_NAME = "annotationSingleParameter";


    static final String namespaceURI = "";


    static final String prefix = "";


    static final String localName = "";


    /**
     * Built from TAG_NAME; passed to the superclass, matched against SAX start and end tags in
     * lookahead and parse, and paired with the class in getInterfaceInfo.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * initAttrs runs before set, so a subclass that overrides initAttrs, such as the anonymous one
     * made in the SAX parse method, applies its attributes before the child is stored.
     */
    public Element_annotationSingleParameter(Element_annotationValue elem_1_annotationValue) {
        super(name);
        initAttrs();
        set(elem_1_annotationValue);
    }



    /**
     * DOM route: DTD.dtd.parseContent first maps the content of source, then the child is read
     * from that mapping. A TdomContentException from either step propagates and no instance is
     * produced.
     */
    private Element_annotationSingleParameter(org.w3c.dom.Element source, Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(source);
        ContentMapping mapping = DTD.dtd.parseContent(source);
        this.elem_1_annotationValue =
                        Element_annotationValue.parse(mapping, extension, listener);
    }

    /**
     * Pulls the DOM element out of the mapping with extractElement and delegates to the DOM
     * constructor, so both routes share the same content handling.
     */
    Element_annotationSingleParameter(
                    ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomContentException {
        this(extractElement(mapping), extension, listener);
    }

    @SafeVarargs
    public Element_annotationSingleParameter(Element... strays) throws TdomContentException {
        this((Attributes) null, strays);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_annotationSingleParameter(Attributes attrs, Element... strays)
                    throws TdomContentException {
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> _strays = new LookaheadIterator<>(strays);
        {
            set(Element_annotationValue.semiparse(_strays));
        }
        ;
        if (_strays.hasNext()) {
            throw new TdomContentException(null, _strays.next().getName());
        }
    }



    /**
     * Required child: the value goes through checkStrict, labelled with the field name, before it
     * is stored.
     */
    public void set(Element_annotationValue elem_1_annotationValue) {
        this.elem_1_annotationValue = checkStrict("elem_1_annotationValue", elem_1_annotationValue);
    }



    @Override
    public final void encode(EncodingOutputStream _out, Extension extension) throws IOException {
        // Writes the child alone, with no tag or attribute data, so decode must read exactly one
        // annotationValue to stay in step with this output.
        elem_1_annotationValue.encode(false, _out, extension);
        ;
    }



    /**
     * Mirror of encode: reads one annotationValue and wraps it with the public constructor, which
     * again applies checkStrict.
     */
    static Element_annotationSingleParameter decode(DecodingInputStream _in,
                    Extension extension) throws IOException, TdomContentException {
        return new Element_annotationSingleParameter(Element_annotationValue.decode(_in, extension));
    }



    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sink) {
        sink.add(elem_1_annotationValue);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_annotationValue getElem_1_annotationValue() {
        return elem_1_annotationValue;
    }

    @User
    public Element_annotationValue setElem_1_annotationValue(
                    Element_annotationValue newElem_1_annotationValue) {
        Element_annotationValue oldElem_1_annotationValue = getElem_1_annotationValue();
        this.elem_1_annotationValue =
                        checkStrict("newElem_1_annotationValue", newElem_1_annotationValue);
        return oldElem_1_annotationValue;
    }



    /**
     * Static entry for the DOM route; it only wraps the private constructor.
     */
    static Element_annotationSingleParameter parse(
                    org.w3c.dom.Element element,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_annotationSingleParameter(element, extension, listener);
    }



    /**
     * Static entry for the ContentMapping route; the parse closure calls it.
     */
    static Element_annotationSingleParameter parse(
                    ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_annotationSingleParameter(mapping, extension, listener);
    }

    /**
     * Filled on the first call to getParseClosure and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_annotationSingleParameter, Element, Extension, RuntimeException> parseClosure =
                    null;


     /**
      * Adapter that lets generic TypedContent code build this element from either a ContentMapping
      * or a SAXEventStream by forwarding to the matching static parse method.
      */
     static TypedContent.ParsingConstructor<? extends Element_annotationSingleParameter, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                            new TypedContent.ParsingConstructor<Element_annotationSingleParameter, Element, Extension, RuntimeException>() {

                                @Override
                                public Element_annotationSingleParameter newInstance(ContentMapping mapping, Extension extension,
                                                ParseListener<Element> listener)
                                                throws TdomContentException {
                                    return Element_annotationSingleParameter
                                                    .parse(mapping, extension, listener);
                                }

                                @Override
                                public Element_annotationSingleParameter newInstance(SAXEventStream stream, Extension ex,
                                                ParseListener<Element> parseListener)
                                                throws TdomXmlException, TdomContentException {
                                    return Element_annotationSingleParameter
                                                    .parse(stream, ex, parseListener);
                                }
                };

        return parseClosure;
    }



    private static TypedContent.DecodingConstructor<? extends Element_annotationSingleParameter, Extension, RuntimeException> decodeClosure =
                    null;

    /**
     * Creates on first call, then reuses, a DecodingConstructor that forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_annotationSingleParameter, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                            new TypedContent.DecodingConstructor<Element_annotationSingleParameter, Extension, RuntimeException>() {
                                @Override
                                public Element_annotationSingleParameter newInstance(DecodingInputStream in, Extension extension)
                                                throws IOException, TdomContentException {
                                    return Element_annotationSingleParameter.decode(in, extension);
                                }
                };
        return decodeClosure;
    }

    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    /**
     * Ignores the given attributes, so attributes passed to the semiparsing constructor or
     * forwarded by the SAX parse subclass leave the instance unchanged.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    }



    /**
     * Zero or more: parses consecutive elements while the next event is a start tag with this
     * name, and returns an empty array if the first one does not match.
     */
    static Element_annotationSingleParameter[] parseStar(
                    SAXEventStream source,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        java.util.List<Element_annotationSingleParameter> items =
                        new java.util.ArrayList<Element_annotationSingleParameter>();
        while (lookahead(source, extension, false)) {
            items.add(parse(source, extension, listener));
        }
        return items.toArray(new Element_annotationSingleParameter[items.size()]);
    }


    /**
     * One or more: the first element is parsed without a lookahead, so a missing element is left
     * to matchStartElement to report instead of producing an empty array.
     */
    static Element_annotationSingleParameter[] parsePlus(
                    SAXEventStream source,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        java.util.List<Element_annotationSingleParameter> items =
                        new java.util.ArrayList<Element_annotationSingleParameter>();
        do {
            items.add(parse(source, extension, listener));
        } while (lookahead(source, extension, false));
        return items.toArray(new Element_annotationSingleParameter[items.size()]);
    }


    /**
     * Returns null when the next event is not a start tag with this name.
     */
    static Element_annotationSingleParameter parseOptional(
                    SAXEventStream source,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        if (lookahead(source, extension, false)) return parse(source, extension, listener);
        return null;
    }


    /**
     * Decides only on the start tag name through lookaheadStartElement.
     */
    static boolean lookahead(SAXEventStream source, Extension extension,
                    boolean explain) {
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * SAX route: records the start location, matches the start tag and keeps its attributes,
     * parses the child, records the end location, then matches the end tag. The result is an
     * anonymous subclass whose initAttrs forwards the captured attributes, so they reach
     * initAttrs(Attributes) while the constructor runs. The listener, if any, is told only after
     * the location is set.
     */
    public static Element_annotationSingleParameter parse(
                    SAXEventStream source,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        Location startLocation = source.getLocation();
        final Attributes attrs = matchStartElement(source, name);
        Element_annotationValue elem_1_annotationValue =
                        Element_annotationValue.parse(source, extension, listener);
        // Taken before matchEndElement, so the recorded range stops where the end tag begins.
        Location endLocation = source.getLocation();
        matchEndElement(source, name);
        final Element_annotationSingleParameter result =
                        new Element_annotationSingleParameter(elem_1_annotationValue) {
                            @Override
                            protected void initAttrs() {
                                initAttrs(attrs);
                            }
                        };
        result.setLocation(startLocation, endLocation);
        if (listener != null) listener.element(result);
        return result;
    }

    /**
     * Collects consecutive strays whose tag index matches; an empty iterator or a non-matching
     * front gives an empty array.
     */
    static Element_annotationSingleParameter[] semiparseStar(
                    LookaheadIterator<? extends Element> strays)
                                    throws TdomContentException {
        java.util.List<Element_annotationSingleParameter> items =
                        new java.util.ArrayList<Element_annotationSingleParameter>();
        while (lookahead(strays, false)) {
            items.add(semiparse(strays));
        }
        return items.toArray(new Element_annotationSingleParameter[items.size()]);
    }
    /**
     * Takes the first stray unconditionally, so an empty iterator or a non-matching front throws
     * from semiparse instead of returning an empty array.
     */
    static Element_annotationSingleParameter[] semiparsePlus(
                    LookaheadIterator<? extends Element> strays)
                                    throws TdomContentException {
        java.util.List<Element_annotationSingleParameter> items =
                        new java.util.ArrayList<Element_annotationSingleParameter>();
        do {
            items.add(semiparse(strays));
        } while (lookahead(strays, false));
        return items.toArray(new Element_annotationSingleParameter[items.size()]);
    }
    /**
     * Returns null when the front stray is absent or has another tag index.
     */
    @Opt
    static Element_annotationSingleParameter semiparseOptional(
                    LookaheadIterator<? extends Element> strays)
                                    throws TdomContentException {
        if (lookahead(strays, false)) return semiparse(strays);
        return null;
    }
    /**
     * Peeks at the front stray without removing it, and returns false for an empty iterator.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strays,
                    boolean explain) {
        if (!strays.hasNext()) return false;
        Element s = strays.lookahead(0);
        if (s.getTagIndex() == Element_annotationSingleParameter.TAG_INDEX)
            return true;
        return false;
    }
    /**
     * Consumes the front stray only when its tag index matches, then casts it. A mismatch throws
     * TdomContentException with that stray's name and leaves it in place; an empty iterator throws
     * TdomContentEndException.
     */
    static Element_annotationSingleParameter semiparse(
                    LookaheadIterator<? extends Element> strays)
                                    throws TdomContentException {
        if (strays.hasNext()) {
            Element s = strays.lookahead(0);
            if (s.getTagIndex() == Element_annotationSingleParameter.TAG_INDEX) {
                return (Element_annotationSingleParameter) strays.next();
            } else {
                throw new TdomContentException(null, s.getName());
            }
        } else {
            throw new TdomContentEndException(null);
        }
    }

    /**
     * Double dispatch: calls the visit overload the visitor declares for this class.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * The same dispatch for matchers, calling the action overload for this type.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Performs no checks and returns this, so it can be chained after construction.
     */
    public final Element_annotationSingleParameter checkRequiredAttrs() {

        return this;
    }


    /**
     * Creates a new ElementInfo on each call that pairs the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_annotationSingleParameter.class);
    }


}
