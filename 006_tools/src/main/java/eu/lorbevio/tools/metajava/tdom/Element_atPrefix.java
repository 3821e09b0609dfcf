/*
 * Models the atPrefix element, whose content model is empty and which stores no attributes. It
 * offers the same construction routes as the other element classes: a DOM element or content
 * mapping, a SAX event stream, semiparsing from supplied content, and binary decoding. Because the
 * content is empty, encode writes nothing and decode reads nothing. Parse and decode closures,
 * cached on first use, expose the parsers and decode to generic content code, and TAG_INDEX
 * identifies already built instances in the iterator-based lookahead and semiparse.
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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * GRAMMAR RULE: none <br>
 * TAG INDEX: 16 <br>
 */
@User
public class Element_atPrefix extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * Returned by the final getTagIndex and compared by the iterator lookahead and semiparse to
     * recognise built instances.
     */
    public static final int TAG_INDEX = 16;

    public static final String TAG_NAME      = "atPrefix";
    static final String        namespaceURI  = "";
    static final String        prefix        = "";
    static final String        localName     = "";
    /**
     * Tag name matched against start and end tags by the stream parser and the stream lookahead.
     */
    public static final NamespaceName  name          = new NamespaceName(TAG_NAME);

    /**
     * Filled on the first getParseClosure call and reused afterwards; decodeClosure is cached the
     * same way by getDecodeClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_atPrefix, Element, Extension, RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_atPrefix, Extension, RuntimeException> decodeClosure;

    /**
     * Creator as a default-constructor
     */
    public Element_atPrefix() {
        super(name);
        // The initAttrs hook runs during construction; the stream parser's anonymous subclass
        // overrides it to install the attributes it read.
        initAttrs();
        set();
    }

    private Element_atPrefix(org.w3c.dom.Element _element,
            Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // With no children to map, only the superclass receives the DOM element, and neither
        // initAttrs hook is called on this route.
        super(_element);
    }

    Element_atPrefix(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Reuses the DOM constructor on the element recovered from the mapping.
        this(extractElement(mapping), extension, listener);
    }

    @SafeVarargs
    public Element_atPrefix(TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException {
        // Delegates to the semiparsing constructor with null attributes.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_atPrefix(Attributes attributes, TypedSubstantial<Extension>... content)
            throws TdomXmlException, TdomContentException {
        super(name);
        if (attributes != null) {
            // Attributes are applied only when supplied; the no-argument hook runs in either case.
            initAttrs(attributes);
        }
        initAttrs();
        // Content is typed as TypedSubstantial, broader than the Element content
        // Element_assertStmt takes, and goes as a whole to semiparseEmpty because there are no
        // child slots to fill.
        semiparseEmpty(content);
        set();
    }

    // DIRECT SETTERS AND GETTERS FOR COMPLEX CONTENT

    public void set() {
        // VOID
    }

    /**
     * Writes nothing, and decode reads nothing, so the two stay symmetric for this empty content.
     */
    public final void encode(EncodingOutputStream output, Extension extension)
            throws IOException {
        // VOID CONTENT MODEL: NOTHING TO DO
    }

    /**
     * Returns a fresh instance without reading from the input, matching the empty output of
     * encode.
     */
    static Element_atPrefix decode(DecodingInputStream input, Extension extension)
                throws IOException, TdomContentException {
        // VOID CONTENT MODEL: NOTHING TO DO
        return new Element_atPrefix();
    }

    /**
     * With no children, the buffer is left unchanged.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer) {
        // VOID IMPLEMENTATION
    }

    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // PARSING ELEMENT OBJECTS

    static Element_atPrefix parse(org.w3c.dom.Element element, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_atPrefix(element, extension, listener);
    }

    static Element_atPrefix parse(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_atPrefix(mapping, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_atPrefix, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Both newInstance methods just forward to the matching parse overload, so generic
            // content parsing can build this type from a mapping or a stream.
            parseClosure = new TypedContent.ParsingConstructor<Element_atPrefix, Element, Extension, RuntimeException>() {
                public Element_atPrefix newInstance(ContentMapping mapping, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TdomContentException {
                    return parse(mapping, extension, listener);
                }

                public Element_atPrefix newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                    return parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_atPrefix, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Forwards to decode, which consumes no input for this element.
            decodeClosure = new TypedContent.DecodingConstructor<Element_atPrefix, Extension, RuntimeException>() {
                public Element_atPrefix newInstance(DecodingInputStream input, Extension extension)
                        throws IOException, TdomContentException {
                    return decode(input, extension);
                }
            };
        }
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
     * The element has no attributes to store, so supplied ones are ignored.
     */
    @Override
    protected void initAttrs(Attributes attributes) {
        // VOID
    }

    // PARSING ELEMENT COLLECTIONS

    static Element_atPrefix[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_atPrefix> temp = new ArrayList<Element_atPrefix>();
        // Loops while the next start tag has this element's name; a stream without one yields an
        // empty array.
        while (lookahead(stream, extension, false)) {
            temp.add(parse(stream, extension, listener));
        }
        return temp.toArray(new Element_atPrefix[temp.size()]);
    }

    static Element_atPrefix[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_atPrefix> temp = new ArrayList<Element_atPrefix>();
        // The first element is parsed without a lookahead, so a normal return always gives at
        // least one entry.
        do {
            temp.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return temp.toArray(new Element_atPrefix[temp.size()]);
    }

    static Element_atPrefix parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // Returns null instead of parsing when the next start tag belongs to another element.
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        } else {
            return null;
        }
    }

    /**
     * The flag tolerateWhitespace has no effect
     */
    static boolean lookahead(SAXEventStream stream, Extension extension,
            boolean tolerateWhitespace) {
        // Only the tag name is checked; tolerateWhitespace is not used.
        if (stream.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses an instance directly from the SAX event stream.
     */
    public static Element_atPrefix parse(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // The start location is captured before the start tag is matched, and the end location
        // before the end tag, with nothing parsed between them because the content model is empty.
        Location startLoc = stream.getLocation();
        // Read starttag:
        Attributes attributes = matchStartElement(stream, name);
        // Compose object-tree node:
        Location endLoc = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides the initAttrs hook the constructor calls, so the
        // captured attributes are passed on during construction.
        Element_atPrefix intf = new Element_atPrefix() {

            // Passing the attribute pairs to the enclosing Element_atPrefix:
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }

        };
        intf.setLocation(startLoc, endLoc);
        // The listener is notified only after the location has been set.
        if (listener != null) {
            listener.element(intf);
        }
        return intf;
    }

    /**
     * Semiparsing from a sequence of already constructed elements.
     */
    static Element_atPrefix[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        ArrayList<Element_atPrefix> temp = new ArrayList<Element_atPrefix>();
        // Collects matching elements until the iterator ends or shows a different tag index; no
        // match gives an empty array.
        while (lookahead(iterator, false)) {
            temp.add(semiparse(iterator));
        }
        return temp.toArray(new Element_atPrefix[temp.size()]);
    }

    static Element_atPrefix[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        ArrayList<Element_atPrefix> temp = new ArrayList<Element_atPrefix>();
        // Taking the first element without a lookahead means an empty iterator makes semiparse
        // throw TdomContentEndException.
        do {
            temp.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return temp.toArray(new Element_atPrefix[temp.size()]);
    }

    @Opt
    static Element_atPrefix semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        // Returns null when the next element is absent or has another tag index.
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }

    /**
     * The flag tolerateWhitespace has no effect
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
            boolean tolerateWhitespace) {
        // Peeks without consuming and returns false on an exhausted iterator instead of throwing.
        return iterator.hasNext()
                && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_atPrefix semiparse(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        if (!iterator.hasNext()) {
            // An exhausted iterator is reported with its own exception type, apart from the
            // wrong-element case.
            throw new TdomContentEndException(null);
        }
        Element e = iterator.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The element is consumed only after its tag index matched; on a mismatch it stays in
            // the iterator and its name goes into the exception.
            return (Element_atPrefix) iterator.next();
        } else {
            throw new TdomContentException(null, e.getName());
        }
    }

    public void host(Visitor visitor) {
        // Double dispatch: passing this selects the visitor's overload for this type.
        visitor.visit(this);
    }

    public void identify(BaseMatcher matchable) {
        matchable.action(this);
    }

    public final Element_atPrefix checkRequiredAttrs() {
        // There are no required attributes, so the element is returned as it is.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Each call builds a new info object that pairs the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_atPrefix.class);
    }
}
