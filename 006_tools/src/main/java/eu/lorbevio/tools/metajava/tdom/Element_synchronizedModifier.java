/*
 * Typed tree node for a synchronized modifier, an element of the simple modifier type that has no
 * attributes and empty content. With no content, each construction path only has to recognize the
 * element. DOM parsing passes the source to the superclass, semiparsing passes any given children
 * to semiparseEmpty, and SAX parsing matches a start tag and an end tag with only ethereal items
 * between them. Encoding writes nothing and decoding reads nothing. Static lookahead, semiparse
 * and Star, Plus and Optional helpers let an enclosing parser recognize this element by name or by
 * tag index 31, and cached closures expose parsing and decoding to generic runtime code.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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

/**
 * TagIndex = 31
 */
@Undocumented
public class Element_synchronizedModifier
        extends Element_simpleModifier
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Tag index 31 is what both semiparsing checks below compare against.
     */
    public static final int TAG_INDEX = 31;

    /**
     * Local tag name; the same string builds name, which the SAX lookahead and tag matching
     * compare against.
     */
    public static final String TAG_NAME = "synchronizedModifier";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Given to the superclass by the direct and semiparsing constructors, and matched by the SAX
     * lookahead, matchStartElement and matchEndElement.
     */
    public static final NamespaceName name = new NamespaceName("synchronizedModifier");

    /**
     * Constructor for regular runtime containers, accepting all child
     * containers and checking their containment.
     * 
     */
    public Element_synchronizedModifier() {
        // set takes no arguments and does nothing, so this constructor only names the element.
        super(name);
        set();
    }

    /**
     * Parsing constructor, reading a DOM element whose content model is
     * empty.
     */
    private Element_synchronizedModifier(org.w3c.dom.Element source,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomContentException {
        // With no attributes or content to read, the superclass constructor does all the work
        // here.
        super(source);
        /* no attributes & empty content */
    }

    /*
     * Parsing constructor accepting a ContentMapping
     */
    Element_synchronizedModifier(ContentMapping mapping,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Hands the DOM element taken from the mapping to the DOM constructor, so both DOM paths
        // behave the same.
        this(extractElement(mapping), extensionInfo, listener);
    }

    /**
     * Semiparsing constructor, checking that no children are given.
     */
    @SafeVarargs
    private Element_synchronizedModifier(
            TypedAttribute.__PreAtts dummy,
            TypedSubstantial<Extension>... children)
            throws TdomContentException {
        super(name);
        // The children are handed to semiparseEmpty before anything else is set up.
        semiparseEmpty(children);
        set();
    }

    /**
     * Semiparsing constructor for attribute and child initialization.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_synchronizedModifier(
            Attributes attributes,
            TypedSubstantial<Extension>... children)
            throws TdomContentException {
        // Children are matched first; the attributes are applied only when they are non-null.
        this(TypedAttribute.__preAtts, children);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }

    /**
     * Semiparsing constructor
     */
    @SafeVarargs
    public Element_synchronizedModifier(TypedSubstantial<Extension>... children)
            throws TdomContentException {
        // Same as above, with no attributes.
        this(TypedAttribute.__preAtts, children);
    }

    /**
     * Empty content means there are no children to assign.
     */
    public void set() {

    }

    /**
     * Writes no bytes, which matches decode reading none.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extensionInfo)
            throws IOException {
    }

    /**
     * Reads nothing from the stream and returns a new node, mirroring the empty encode.
     */
    static Element_synchronizedModifier decode(DecodingInputStream stream,
            Extension extensionInfo) throws IOException, TdomContentException {
        return new Element_synchronizedModifier();
    }

    /**
     * There are no child nodes, so the list is left unchanged.
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> out) {
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_synchronizedModifier parse(org.w3c.dom.Element element,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomContentException {
        return new Element_synchronizedModifier(element, extensionInfo,
                automaticsListener);
    }

    /**
     * The ContentMapping factory is the one the parse closure calls.
     */
    static Element_synchronizedModifier parse(ContentMapping mapping,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomContentException {
        return new Element_synchronizedModifier(mapping, extensionInfo,
                automaticsListener);
    }

    /**
     * Parsing closure.
     */
    static TypedContent.ParsingConstructor<? extends Element_synchronizedModifier, Element, Extension, RuntimeException> getParseClosure() {
        // Creates the closure on the first call and keeps it in parseClosure; it exposes both the
        // ContentMapping and SAX parse paths.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_synchronizedModifier, Element, Extension, RuntimeException>() {
                @Override
                public Element_synchronizedModifier newInstance(
                        ContentMapping mapping,
                        Extension extensionInfo,
                        TypedNode.ParseListener<Element> automaticsListener)
                        throws TdomContentException {
                    return Element_synchronizedModifier.parse(mapping, extensionInfo, automaticsListener);
                }

                @Override
                public Element_synchronizedModifier newInstance(
                        SAXEventStream stream,
                        Extension extensionInfo,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException {
                    return Element_synchronizedModifier.parse(stream, extensionInfo, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_synchronizedModifier, Element, Extension, RuntimeException> parseClosure;

    /**
     * Decoding closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_synchronizedModifier, Extension, RuntimeException> getDecodeClosure() {
        // Created on the first call and cached in decodeClosure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_synchronizedModifier, Extension, RuntimeException>() {
                @Override
                public Element_synchronizedModifier newInstance(DecodingInputStream dis,
                        Extension extensionInfo)
                        throws IOException, TdomContentException {
                    return Element_synchronizedModifier.decode(dis, extensionInfo);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_synchronizedModifier, Extension, RuntimeException> decodeClosure;

    /*
     * Parse only list
     */
    static Element_synchronizedModifier[] parseStar(SAXEventStream in,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomXmlException, TdomContentException {
        // Takes elements while lookahead holds and returns them in stream order, or an empty array
        // if none match.
        java.util.List list = new java.util.ArrayList();
        for (; lookahead(in, extensionInfo,/* repeated= */false);) {
            list.add(parse(in, extensionInfo, automaticsListener));
        }
        return (Element_synchronizedModifier[]) list.toArray(new Element_synchronizedModifier[list
                .size()]);
    }

    /*
     * Parse only list
     * 
     * @throws TdomXmlException
     */
    static Element_synchronizedModifier[] parsePlus(SAXEventStream in,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomXmlException, TdomContentException {
        // The first parse runs with no lookahead, so at least one element is expected; more are
        // taken while lookahead holds.
        java.util.List list = new java.util.ArrayList();
        do {
            list.add(parse(in, extensionInfo, automaticsListener));
        } while (lookahead(in, extensionInfo,/* repeated= */false));
        return (Element_synchronizedModifier[]) list.toArray(new Element_synchronizedModifier[list
                .size()]);
    }

    /*
     * Parse only optional
     * 
     * @throws TdomXmlException
     */
    static Element_synchronizedModifier parseOptional(SAXEventStream in,
            Extension info,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomXmlException, TdomContentException {
        // When lookahead fails it returns null and consumes nothing.
        return lookahead(in, info,/* repeated= */false)
                ? parse(in, info, automaticsListener)
                : null;
    }

    /*
     * Parse only look ahead for 'any first word' (guardian)
     */
    static boolean lookahead(SAXEventStream in,
            Extension extensionInfo,
            boolean repeated) {
        // Peeks for a start tag with this element's name without consuming it.
        return in.lookaheadStartElement(name);
    }

    public static Element_synchronizedModifier parse(SAXEventStream in,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomXmlException, TdomContentException {
        // The start location is read before the start tag is consumed, and the end location just
        // before the end tag, so the pair spans the element.
        Location startLocation = in.getLocation();
        matchStartElement(in, name);
        // Ethereal items inside the empty element become the result's preceding ethereals.
        java.util.List ethereals1 = extractEthereals(in);
        Location endLocation = in.getLocation();
        matchEndElement(in, name);
        {
            // A fresh node is built, since the stream holds nothing beyond the tags and ethereals.
            Element_synchronizedModifier result = new Element_synchronizedModifier();
            result.setLocation(startLocation, endLocation);
            if (!ethereals1.isEmpty())
                result.getPrecedingEthereals().addAll(ethereals1);
            {
                // Ethereal items after the end tag become trailing ethereals of this node, taken
                // before any sibling is parsed.
                java.util.List trailing = extractEthereals(in);
                if (!trailing.isEmpty())
                    result.getEtherealContainer().getTrailingEthereals()
                            .addAll(trailing);
            }
            // The listener, if one is given, sees the node only after its location and ethereals
            // are set.
            if (automaticsListener != null)
                automaticsListener.element(result);
            return result;
        }
    }

    /*
     * Semiparse only list
     */
    static Element_synchronizedModifier[] semiparseStar(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // Consumes consecutive children with tag index 31. For example, with children
        // (synchronizedModifier, synchronizedModifier, X) it returns two nodes and leaves X as the
        // next child.
        java.util.List list = new java.util.ArrayList();
        for (; lookahead(in,/* repeated= */false);) {
            list.add(semiparse(in));
        }
        return (Element_synchronizedModifier[]) list
                .toArray(new Element_synchronizedModifier[list
                        .size()]);
    }

    /*
     * Semiparse only list
     */
    static Element_synchronizedModifier[] semiparsePlus(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // The first semiparse runs with no lookahead, so an empty or mismatching iterator throws
        // instead of giving an empty array.
        java.util.List list = new java.util.ArrayList();
        do {
            list.add(semiparse(in));
        } while (lookahead(in,/* repeated= */false));
        return (Element_synchronizedModifier[]) list
                .toArray(new Element_synchronizedModifier[list
                        .size()]);
    }

    /*
     * Semiparse only optional
     */
    @Opt
    static Element_synchronizedModifier semiparseOptional(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // Returns null and leaves the iterator in place when the next child is not this element.
        return lookahead(in,/* repeated= */false) ? semiparse(in)
                : null;
    }

    /*
     * Semiparse look ahead for 'any first word' (guardian)
     */
    static boolean lookahead(LookaheadIterator<? extends Element> in,
            boolean repeated) {
        // Peeks without consuming, and is true only when a child remains and its tag index is 31.
        return in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /*
     * Semiparse only
     */
    static Element_synchronizedModifier semiparse(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // An empty iterator throws the end exception, and a child with another tag index throws
        // with that child's name. Only a match advances the iterator.
        if (!in.hasNext())
            throw new TdomContentEndException(null);
        final Element candidate = in.lookahead(0);
        if (candidate.getTagIndex() == TAG_INDEX)
            return (Element_synchronizedModifier) in.next();
        throw new TdomContentException(null, candidate.getName());
    }

    /**
     * Accepts a {@link Visitor}
     */
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: passing this selects the visitor's overload for this type.
        visitor.visit(this);
    }

    /**
     * Accepts a {@link BaseMatcher}
     */
    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch: passing this selects the matcher's action for this type.
        matcher.action(this);
    }

    /*
     * Precheck attributes having the 'required' mark.
     */
    public final Element_synchronizedModifier checkRequiredAttrs() {
        // Nothing is checked here, and the node itself is returned so calls can be chained.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Each call builds a new info object that pairs the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_synchronizedModifier.class);
    }

}
