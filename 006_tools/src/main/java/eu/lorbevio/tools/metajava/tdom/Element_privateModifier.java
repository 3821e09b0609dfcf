/*
 * Represents the privateModifier element, a node that keeps no attributes and has no content,
 * identified by the tag name privateModifier and the tag index 28. It can be created directly,
 * from DOM content, from a SAX event stream, by semiparsing already built elements, or by decoding
 * a binary stream. Each path ends in a node whose state is only its name and, when parsed from
 * SAX, its source location. SAX matching compares the qualified name, while matching over element
 * iterators compares getTagIndex with TAG_INDEX, so both constants identify this type. Encoding
 * writes nothing and decoding reads nothing.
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
 * A concrete Element_simpleModifier; host and identify both call back into the visitor or matcher
 * with this object.
 */
@User
public class Element_privateModifier extends Element_simpleModifier implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Compared in the iterator lookahead and in semiparse, and returned by getTagIndex. semiparse
     * casts any element reporting this index to Element_privateModifier.
     */
    public static final int TAG_INDEX = 28;

    public static final String TAG_NAME = "privateModifier";

    // ------------------------------------------------------------
    //  static qualified name fields
    // ------------------------------------------------------------

    /**
     * The constant String for the namespace URI.
     */
    static final String namespaceURI = "";

    /**
     * The constant String for the namespace prefix.
     */
    static final String prefix = "";

    /**
     * The constant String for the (unqualified) local name.
     */
    static final String localName = "";

    /**
     * The qualified name of this element type.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // ------------------------------------------------------------
    //  constructors
    // ------------------------------------------------------------


    /**
     * Creates an empty instance.
     */
    public Element_privateModifier() {
        // Runs initAttrs and then set after the superclass receives the name.
        super(name);
        // Virtual call: for the anonymous subclass built in the SAX parse, this passes that
        // parse's captured attributes on to initAttrs(Attributes).
        initAttrs();
        // set has an empty body here, so an instance made this way holds only its name.
        this.set();
    }

    private Element_privateModifier(org.w3c.dom.Element e, Extension extData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // Only hands the DOM element to the superclass; unlike the other constructors it calls
        // neither initAttrs nor set.
        super(e);
    }

    /**
     * Creates an instance from the element of the given content mapping.
     */
    Element_privateModifier(ContentMapping content, Extension extData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // extractElement pulls the DOM element out of the mapping before the private constructor
        // runs.
        this(extractElement(content),
                extData,
                parseListener);
    }

    /**
     * Constructor for creating an instance with nodes.
     * The children are matched against the DTD and then added.
     * If matching (semiparsing) fails, <code>TDOMException</code> is thrown.
     */
    @SafeVarargs
    public Element_privateModifier(TypedSubstantial<Extension>... children) throws TdomXmlException, TdomContentException {
        // Passing null for attrs makes the delegate constructor skip initAttrs(Attributes).
        this(null, children);
    }

    /**
     * Constructor for creating an instance with nodes.
     * The children are matched against the DTD and then added.
     * If matching (semiparsing) fails, <code>TDOMException</code> is thrown.
     * If the attributes are specified, they are used as source
     * for the attribute initialisation.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_privateModifier(final Attributes attrs,
            TypedSubstantial<Extension>... children) throws TdomXmlException, TdomContentException {

        super(name);
        // Caller-supplied attributes go through initAttrs(Attributes) first, then the no-argument
        // initAttrs hook runs.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();

        // Children are matched by semiparseEmpty before set runs, so set is reached only after
        // matching returns without an exception.
        this.semiparseEmpty(children);

        this.set();
    }

    /**
     * Calls the {@link Visitor}'s <code>visit</code> method for this element.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * Calls the {@link BaseMatcher}'s <code>action</code> method.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    /**
     * Empty body, so attributes from SAX or from a caller are accepted but none of them is stored
     * on the node.
     */
    @Override
    protected void initAttrs(Attributes attrs) {

    }

    public void set() {

    }

    // ------------------------------------------------------------
    //  node-level persistence
    // ------------------------------------------------------------

    /**
     * The call-back method that performs the encoding.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension extData) throws IOException {

    }

    // ------------------------------------------------------------
    // decoding
    // ------------------------------------------------------------

    static Element_privateModifier decode(DecodingInputStream in, Extension extData) throws IOException, TdomContentException {
        // Consumes nothing from the stream, in step with encode, which writes nothing. If either
        // method starts handling data, the other has to change with it or later nodes in the
        // stream would be misread.
        Element_privateModifier node = new Element_privateModifier();

        return node;
    }

    /**
     * Adds nothing to out, since this node holds no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
    }

    /**
     * Final, so every subclass, including the anonymous one in the SAX parse, reports 28 and still
     * passes the tag-index checks.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // ------------------------------------------------------------
    //  subterm selection and parsing -- static methods
    // ------------------------------------------------------------

    static Element_privateModifier parse(org.w3c.dom.Element content,
            Extension extData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // Both this overload and the mapping one go through the private constructor, so a node
        // built from DOM skips initAttrs and set.
        return new Element_privateModifier(content, extData, parseListener);
    }

    static Element_privateModifier parse(ContentMapping content,
            Extension extData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        return new Element_privateModifier(content, extData, parseListener);
    }

    /**
     * Null until the first call to getParseClosure, then reused; its newInstance methods forward
     * to the ContentMapping and SAX parse overloads.
     */
    private static TypedContent.ParsingConstructor<? extends Element_privateModifier, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_privateModifier, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_privateModifier, Element, Extension, RuntimeException>() {

                @Override
                public Element_privateModifier newInstance(ContentMapping content,
                        Extension extData,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException {
                    return Element_privateModifier.parse(content, extData, parseListener);
                }

                @Override
                public Element_privateModifier newInstance(SAXEventStream in, Extension extData, TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException, TdomContentException {
                    return Element_privateModifier.parse(in, extData, parseListener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Built on first use and reused like parseClosure; its newInstance forwards to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_privateModifier, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_privateModifier, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_privateModifier, Extension, RuntimeException>() {
                @Override
                public Element_privateModifier newInstance(DecodingInputStream in, Extension extData)
                        throws IOException, TdomContentException {
                    return Element_privateModifier.decode(in, extData);
                }
            };
        }
        return decodeClosure;
    }

    static Element_privateModifier[] parseStar(SAXEventStream in, Extension extData, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_privateModifier> result = new ArrayList<Element_privateModifier>();
        // Collects consecutive privateModifier start elements; a stream without one at the head
        // yields an empty array.
        while (lookahead(in, extData, false)) {
            result.add(parse(in, extData, parseListener));
        }
        return result.toArray(new Element_privateModifier[result.size()]);
    }

    static Element_privateModifier[] parsePlus(SAXEventStream in, Extension extData, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_privateModifier> result = new ArrayList<Element_privateModifier>();
        // The first element is parsed before any lookahead, so parse runs even when the stream's
        // head is not a privateModifier start element.
        do {
            result.add(parse(in, extData, parseListener));
        } while (lookahead(in, extData, false));
        return result.toArray(new Element_privateModifier[result.size()]);
    }

    static Element_privateModifier parseOptional(SAXEventStream in, Extension extData, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException {
        // Returns null without calling parse when the head of the stream is not a privateModifier
        // start element.
        if (lookahead(in, extData, false)) {
            return parse(in, extData, parseListener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream in, Extension extData, boolean goDeep) {

        // Tests only the start element's qualified name; goDeep, attributes and content play no
        // part.
        if (in.lookaheadStartElement(name)) {
            return true;
        }

        return false;
    }

    public static Element_privateModifier parse(SAXEventStream in,
            Extension extData,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {

        // startLoc is taken before the start tag is matched and endLoc right after it, before the
        // end tag; these two become the node's location.
        final Location startLoc = in.getLocation();
        final Attributes attrs = matchStartElement(in, name);
        final Location endLoc = in.getLocation();
        // No content is read between the start and end matches, so the end tag has to follow the
        // start tag directly in the event stream.
        matchEndElement(in, name);
        // The anonymous subclass overrides the initAttrs hook so the no-argument constructor
        // applies the captured attrs; because initAttrs(Attributes) is empty, none of them is
        // kept.
        Element_privateModifier result = new Element_privateModifier() {
            @Override
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
        // The location is set before the listener is notified, so the listener receives the node
        // with its location already in place.
        result.setLocation(startLoc, endLoc);
        if (parseListener != null) {
            parseListener.element(result);
        }

        return result;
    }

    static Element_privateModifier[] semiparseStar(LookaheadIterator<? extends Element> it)
            throws TdomContentException {
        ArrayList<Element_privateModifier> result = new ArrayList<Element_privateModifier>();
        // Collects elements while the iterator's head carries tag index 28; an empty iterator or
        // another head gives an empty array.
        while (lookahead(it, false)) {
            result.add(semiparse(it));
        }
        return result.toArray(new Element_privateModifier[result.size()]);
    }

    static Element_privateModifier[] semiparsePlus(LookaheadIterator<? extends Element> it)
            throws TdomContentException {
        ArrayList<Element_privateModifier> result = new ArrayList<Element_privateModifier>();
        // The first element is semiparsed unconditionally, so an empty iterator or a mismatching
        // head throws instead of yielding an empty array.
        do {
            result.add(semiparse(it));
        } while (lookahead(it, false));
        return result.toArray(new Element_privateModifier[result.size()]);
    }

    @Opt
    static Element_privateModifier semiparseOptional(LookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // Returns null when the head is missing or carries another tag index, leaving the iterator
        // untouched.
        if (lookahead(it, false)) {
            return semiparse(it);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean goDeep) {
        // An exhausted iterator yields false here rather than an exception, and the head is only
        // peeked.
        if (it.hasNext()) {
            if (it.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    static Element_privateModifier semiparse(LookaheadIterator<? extends Element> next)
            throws TdomContentException {
        // An empty iterator throws TdomContentEndException, kept apart from the mismatch exception
        // below.
        if (!next.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element tmp = next.lookahead(0);
        // Only on a tag-index match is the element consumed with next and cast. For example, a
        // head reporting 28 is taken; any other index leaves the iterator in place and throws with
        // that element's name.
        if (tmp.getTagIndex() == TAG_INDEX) {
            return (Element_privateModifier) next.next();
        }
        throw new TdomContentException(null, tmp.getName());
    }

    /**
     * There are no required attributes to check, so it returns this unchanged, which lets calls be
     * chained.
     */
    public final Element_privateModifier checkRequiredAttrs() {

        return this;
    }

    // ------------------------------------------------------------
    //  interface information
    // ------------------------------------------------------------

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Unlike the abstract primaryOp info, this one carries the qualified name and the class
        // and lists no alternatives.
        return new TypedDTD.ElementInfo(name, Element_privateModifier.class);
    }

}
