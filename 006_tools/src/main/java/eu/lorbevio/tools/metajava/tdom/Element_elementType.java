/*
 * Abstract sum type for the elementType rule, whose instances are always one of two alternatives,
 * builtinType or classType. Each entry point hands the work to one of the alternatives. SAX
 * parsing tries each alternative's lookahead in turn and parses the first that matches.
 * Semiparsing does the same over an iterator of elements that are already built. DOM or
 * content-mapping input goes through parseAbstract with the shared parse table, and binary
 * decoding reads an integer tag and passes the stream to the matching entry of decodeTable.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.util.NamespaceName;

/**
 * Sum interface.<br>
 * <br>
 * <b>elementType</b>&nbsp;<b>::=</b>&nbsp;builtinType | classType<br>
 *
 */
public abstract class Element_elementType extends Element implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor> {


    /**
     * Package-private, so subclasses must live in this package; the qualified name is passed up to
     * Element unchanged.
     */
    Element_elementType(final NamespaceName name) {
        super(name);
    }

    /**
     * Used by subclasses built from a DOM element; the element is handed to Element's constructor
     * as is.
     */
    Element_elementType(final org.w3c.dom.Element e) {
        super(e);
    }

    /**
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType parse(final eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Pulls the DOM element out of the mapping and lets parseAbstract pick the alternative
        // through parseTable and the package DTD; the cast throws ClassCastException if the table
        // yields anything other than an elementType subclass.
        return (eu.lorbevio.tools.metajava.tdom.Element_elementType) parseAbstract(eu.lorbevio.tools.metajava.tdom.DTD.dtd, x, L, parseTable, Element_elementType.extractElement(mapping));
    }

    /**
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType parse(final org.w3c.dom.Element element, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Same route as the mapping overload, but starting from a DOM element the caller already
        // holds.
        return (eu.lorbevio.tools.metajava.tdom.Element_elementType) parseAbstract(eu.lorbevio.tools.metajava.tdom.DTD.dtd, x, L, parseTable, element);
    }

    /**
     * Cached parsing constructor; stays null until getParseClosure first runs and is then reused
     * for every later call.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_elementType, Element, Extension, RuntimeException> parseClosure;

    /**
     * Returns the shared parsing constructor, created on first use.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_elementType, Element, Extension, RuntimeException> getParseClosure() {
        if (Element_elementType.parseClosure == null) {
            // The anonymous constructor only forwards to this class's static parse overloads, so
            // the choice of alternative stays in those methods.
            Element_elementType.parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_elementType, Element, Extension, RuntimeException>() {

                @Override
                public final Element_elementType newInstance(final eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    // Resolves to the ContentMapping overload, which goes through parseAbstract.
                    return parse(mapping, x, listener);
                }

                @Override
                public final Element_elementType newInstance(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    // Resolves to the SAX overload, which picks the alternative by lookahead.
                    return parse(stream, x, listener);
                }
            };
        }
        return Element_elementType.parseClosure;
    }

    /**
     * Cached decoding constructor, filled on the first call of getDecodeClosure.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_elementType, Extension, RuntimeException> decodeClosure;

    /**
     * Returns the shared decoding constructor, created on first use.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_elementType, Extension, RuntimeException> getDecodeClosure() {
        if (Element_elementType.decodeClosure == null) {
            Element_elementType.decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_elementType, Extension, RuntimeException>() {

                @Override
                public final Element_elementType newInstance(final eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, final Extension x) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    // Forwards to decode, which reads the tag that selects the concrete
                    // alternative.
                    return decode(stream, x);
                }
            };
        }
        return Element_elementType.decodeClosure;
    }

    /**
     * @throws     TdomXmlException
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType[] parseStar(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_elementType> temp = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_elementType>();
        // Zero or more: the loop ends as soon as lookahead fails, so with no match the result is
        // an empty array, not null.
        while (lookahead(stream, x, false)) {
            eu.lorbevio.tools.metajava.tdom.Element_elementType child = parse(stream, x, L);
            temp.add(child);
        }
        return temp.toArray(new eu.lorbevio.tools.metajava.tdom.Element_elementType[temp.size()]);
    }

    /**
     * @throws     TdomXmlException
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType[] parsePlus(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_elementType> temp = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_elementType>();
        // One or more: the first parse runs without a lookahead, so if no alternative matches it
        // throws instead of returning an empty array.
        do {
            eu.lorbevio.tools.metajava.tdom.Element_elementType child = parse(stream, x, L);
            temp.add(child);
        } while (lookahead(stream, x, false));
        return temp.toArray(new eu.lorbevio.tools.metajava.tdom.Element_elementType[temp.size()]);
    }

    /**
     * @throws     TdomXmlException
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType parseOptional(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Returns null, not an empty value, when nothing matching is ahead; callers must check for
        // it.
        if (lookahead(stream, x, false)) {
            return parse(stream, x, L);
        } else {
            return null;
        }
    }

    /**
     * Tests whether the stream starts with an elementType or one of its
     * alternatives. The <code>strict</code> flag is not used.
     */
    static boolean lookahead(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final boolean strict) {
        // Three checks in order: a start element literally named elementType, then the builtinType
        // lookahead, then the classType lookahead; the first success returns true.
        if (stream.lookaheadStartElement("elementType")) {
            return true;
        }
        if (eu.lorbevio.tools.metajava.tdom.Element_builtinType.lookahead(stream, x, false)) {
            return true;
        }
        if (eu.lorbevio.tools.metajava.tdom.Element_classType.lookahead(stream, x, false)) {
            return true;
        }
        return false;
    }

    /**
     * @throws     TdomXmlException
     * @throws     TdomContentException
     */
    public static eu.lorbevio.tools.metajava.tdom.Element_elementType parse(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Passed as the disambiguation flag to parseAndClose for both alternatives, always false
        // here.
        final boolean no_disambiguation_needed = false;
        // builtinType is tested before classType, so if both lookaheads accepted the same input,
        // builtinType would be built; reordering these blocks changes which subclass is produced.
        if ((eu.lorbevio.tools.metajava.tdom.Element_builtinType.lookahead(stream, x, false))) {
            return Element_elementType.parseAndClose((eu.lorbevio.tools.metajava.tdom.Element_builtinType.parse(stream, x, L)), stream, no_disambiguation_needed, "elementType");
        }
        if ((eu.lorbevio.tools.metajava.tdom.Element_classType.lookahead(stream, x, false))) {
            return Element_elementType.parseAndClose((eu.lorbevio.tools.metajava.tdom.Element_classType.parse(stream, x, L)), stream, no_disambiguation_needed, "elementType");
        }
        // Neither alternative matched: fails with an unchecked RuntimeException whose message is
        // the head of the stream, not with a TdomContentException.
        throw new RuntimeException(stream.headToString());
    }

    /**
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType[] semiparseStar(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_elementType> temp = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_elementType>();
        // Iterator form of parseStar; this lookahead checks only the two alternatives, with no
        // test for an element named elementType.
        while (lookahead(iter, false)) {
            eu.lorbevio.tools.metajava.tdom.Element_elementType child = semiparse(iter);
            temp.add(child);
        }
        return temp.toArray(new eu.lorbevio.tools.metajava.tdom.Element_elementType[temp.size()]);
    }

    /**
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType[] semiparsePlus(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_elementType> temp = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_elementType>();
        // semiparse runs once before any lookahead, so the first element is never optional.
        do {
            eu.lorbevio.tools.metajava.tdom.Element_elementType child = semiparse(iter);
            temp.add(child);
        } while (lookahead(iter, false));
        return temp.toArray(new eu.lorbevio.tools.metajava.tdom.Element_elementType[temp.size()]);
    }

    /**
     * @throws     TdomContentException
     */
    static @eu.lorbevio.tools.annotations.Opt eu.lorbevio.tools.metajava.tdom.Element_elementType semiparseOptional(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        }
        return null;
    }

    /**
     * Tests whether the next element is one of the alternatives.
     * The <code>strict</code> flag is not used.
     */
    static boolean lookahead(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter, final boolean strict) {
        // Unlike the SAX lookahead, there is no check for an element named elementType; only the
        // two alternatives' own tests count.
        if (eu.lorbevio.tools.metajava.tdom.Element_builtinType.lookahead(iter, false)) {
            return true;
        }
        if (eu.lorbevio.tools.metajava.tdom.Element_classType.lookahead(iter, false)) {
            return true;
        }
        return false;
    }

    /**
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType semiparse(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Delegates to the alternative's own semiparse; builtinType is again tried before
        // classType, the same order as the SAX parse.
        if (eu.lorbevio.tools.metajava.tdom.Element_builtinType.lookahead(iter, false)) {
            return Element_builtinType.semiparse(iter);
        }
        if (eu.lorbevio.tools.metajava.tdom.Element_classType.lookahead(iter, false)) {
            return Element_classType.semiparse(iter);
        }
        // No alternative matched: the RuntimeException message is the name of the element at
        // lookahead position 0.
        throw new RuntimeException(iter.lookahead(0).getName().toString());
    }

    @Override
    public void host(final Visitor visitor) {
        // Called on the abstract type, this picks the visitor's visit overload for
        // Element_elementType at compile time; a subclass reaches its own overload only if it
        // overrides host.
        visitor.visit(this);
    }

    /**
     *
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_elementType decode(final eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, final Extension x) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // The first integer on the stream is the tag; decodeTable maps it to the constructor that
        // reads the rest and builds the concrete alternative, and the cast assumes that
        // constructor returns an elementType.
        final int tag = stream.readInt(0);
        return (eu.lorbevio.tools.metajava.tdom.Element_elementType) decodeTable.get(tag).newInstance(stream, x);
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // Describes the abstract rule with a null name, this class, and the interface infos of its
        // two alternatives, in builtinType, classType order.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo(null, Element_elementType.class, Element_builtinType.getInterfaceInfo(), Element_classType.getInterfaceInfo());
    }
}
