package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Abstract supertype for any element allowed where a simpleType is expected. The constructors only
 * forward the qualified name or DOM source to Element.
 */
public abstract class Element_simpleType
    extends Element
    implements Visitable<Visitor>
{

    Element_simpleType(NamespaceName __qname) {
        super(__qname);
    }


    Element_simpleType(org.w3c.dom.Element source) {
        super(source);
    }


    /**
     * Extracts the DOM element from the ContentMapping and lets parseAbstract choose the concrete
     * class from parseTable and DTD.dtd. If the result is not a simpleType subtype, the cast
     * throws ClassCastException.
     */
    static Element_simpleType parse(ContentMapping source,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
                                                           throws TDOMException
    {
        return (Element_simpleType) parseAbstract(DTD.dtd, extension, listener, parseTable, extractElement(source));
    }


    /**
     * Same as the ContentMapping overload, but starts from a DOM element the caller already has.
     */
    static Element_simpleType parse(org.w3c.dom.Element __el,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
                                                           throws TDOMException
    {
        return (Element_simpleType) parseAbstract(DTD.dtd, extension, listener, parseTable, __el);
    }


    /**
     * Built on the first call and cached in parseClosure, so every later call returns the same
     * object. Each newInstance overload forwards to the static parse that takes the same source
     * type.
     */
    static TypedContent.ParsingConstructor<? extends Element_simpleType, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_simpleType, Element, Extension, TDOMException>() {

                public Element_simpleType newInstance(ContentMapping source,
                                                      Extension extension,
                                                      TypedNode.ParseListener<Element> listener)
                                                                             throws TDOMException
                {
                    return parse(source, extension, listener);
                }


                public Element_simpleType newInstance(SAXEventStream saxes,
                                                      Extension extension,
                                                      TypedNode.ParseListener<Element> listener)
                                                                             throws TDOMException
                {
                    return parse(saxes, extension, listener);
                }

            }
            ;
        }
        return parseClosure;
    }


    /**
     * Lazily built and cached like the parse closure. Its only method forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_simpleType, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_simpleType, Extension, TDOMException>() {

                public Element_simpleType newInstance(DecodingInputStream source, Extension extension)
                    throws IOException, TDOMException
                {
                    return decode(source, extension);
                }

            }
            ;
        }
        return decodeClosure;
    }


    /**
     * Zero or more matches: parses while any alternative is at the head, so input with no match
     * yields an empty array, not null.
     */
    static Element_simpleType[] parseStar(SAXEventStream saxes,
                                           Extension extension, TypedNode.ParseListener<Element> listener)
                                                                               throws TDOMException
                                           
    {
        ArrayList<Element_simpleType> tmp = new ArrayList<Element_simpleType>();
        while (lookahead(saxes, extension, false)) {
            tmp.add(parse(saxes, extension, listener));
        }
        return tmp.toArray(new Element_simpleType[tmp.size()]);
    }


    /**
     * One or more matches: the first parse happens before any lookahead, so input with no
     * alternative at its head throws TDOMException.
     */
    static Element_simpleType[] parsePlus(SAXEventStream saxes,
                                           Extension extension, TypedNode.ParseListener<Element> listener)
                                                                               throws TDOMException
                                           
    {
        ArrayList<Element_simpleType> tmp = new ArrayList<Element_simpleType>();
        do {
            tmp.add(parse(saxes, extension, listener));
        }
        while (lookahead(saxes, extension, false));
        return tmp.toArray(new Element_simpleType[tmp.size()]);
    }


    /**
     * Returns null when no alternative matches, without consuming input.
     */
    static Element_simpleType parseOptional(SAXEventStream saxes,
                                            Extension extension, TypedNode.ParseListener<Element> listener)
                                                                               throws TDOMException
                                            
    {
        return (lookahead(saxes, extension, false))?parse(saxes, extension, listener):null;
    }


    /**
     * Accepts a start tag literally named simpleType, or anything one of the four alternatives
     * accepts. Each alternative is queried with strict set to false.
     */
    static boolean lookahead(SAXEventStream saxes,
                             Extension extension, boolean strict) {
        if (saxes.lookaheadStartElement("simpleType")) return true;
        if (Element_type.lookahead(saxes, extension, false)) return true;
        if (Element_enumType.lookahead(saxes, extension, false)) return true;
        if (Element_numberType.lookahead(saxes, extension, false)) return true;
        if (Element_ruleType.lookahead(saxes, extension, false)) return true;
        return false;
    }


    /**
     * Tries type, then enumType, then numberType, then ruleType; the first lookahead that accepts
     * wins. For example, if both enumType and ruleType would accept the head, enumType is parsed.
     * The result is passed to parseAndClose under the name simpleType.
     */
    public static Element_simpleType parse(SAXEventStream saxes,
                                           Extension extension, TypedNode.ParseListener<Element> listener)
                                                                               throws TDOMException
                                           
    {
        if (Element_type.lookahead(saxes, extension, false)) {
            return parseAndClose(Element_type.parse(saxes, extension, listener), saxes, false, "simpleType");
        }
        else if (Element_enumType.lookahead(saxes, extension, false)) {
            return parseAndClose(Element_enumType.parse(saxes, extension, listener), saxes, false, "simpleType");
        }
        else if (Element_numberType.lookahead(saxes, extension, false)) {
            return parseAndClose(Element_numberType.parse(saxes, extension, listener), saxes, false, "simpleType");
        }
        else if (Element_ruleType.lookahead(saxes, extension, false)) {
            return parseAndClose(Element_ruleType.parse(saxes, extension, listener), saxes, false, "simpleType");
        }
        else {
            // No alternative matched, so the message is the stream head rendered as text.
            throw new TDOMException(saxes.headToString());
        }
    }


    /**
     * Iterator version of zero-or-more: it consumes already built elements rather than SAX events,
     * and an empty match gives an empty array.
     */
    static Element_simpleType[] semiparseStar(LookaheadIterator<? extends Element> source)
        throws TDOMException
    {
        ArrayList<Element_simpleType> tmp = new ArrayList<Element_simpleType>();
        while (lookahead(source, false)) {
            tmp.add(semiparse(source));
        }
        return tmp.toArray(new Element_simpleType[tmp.size()]);
    }


    /**
     * Parses once before testing, so at least one matching element must be at the iterator's head
     * or semiparse throws.
     */
    static Element_simpleType[] semiparsePlus(LookaheadIterator<? extends Element> source)
        throws TDOMException
    {
        ArrayList<Element_simpleType> tmp = new ArrayList<Element_simpleType>();
        do {
            tmp.add(semiparse(source));
        }
        while (lookahead(source, false));
        return tmp.toArray(new Element_simpleType[tmp.size()]);
    }


    /**
     * Null when the head matches none of the four alternatives.
     */
    static Element_simpleType semiparseOptional(LookaheadIterator<? extends Element> source)
        throws TDOMException
    {
        return (lookahead(source, false))?semiparse(source):null;
    }


    /**
     * Unlike the SAX overload, a literal simpleType name is not accepted here; only the four
     * alternatives count.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> source,
                             boolean strict) {
        if (Element_type.lookahead(source, false)) return true;
        if (Element_enumType.lookahead(source, false)) return true;
        if (Element_numberType.lookahead(source, false)) return true;
        if (Element_ruleType.lookahead(source, false)) return true;
        return false;
    }


    /**
     * Uses the same alternative order as the SAX parse. It returns the alternative's semiparse
     * result directly, without a parseAndClose step.
     */
    static Element_simpleType semiparse(LookaheadIterator<? extends Element> source)
        throws TDOMException
    {
        if (Element_type.lookahead(source, false)) {
            return Element_type.semiparse(source);
        }
        else if (Element_enumType.lookahead(source, false)) {
            return Element_enumType.semiparse(source);
        }
        else if (Element_numberType.lookahead(source, false)) {
            return Element_numberType.semiparse(source);
        }
        else if (Element_ruleType.lookahead(source, false)) {
            return Element_ruleType.semiparse(source);
        }
        else {
            // The error message is the name of the element at lookahead position 0.
            throw new TDOMException(source.lookahead(0).getName().toString());
        }
    }


    /**
     * The argument's static type is Element_simpleType, so the visitor's overload for that type is
     * chosen, unless a subclass overrides host.
     */
    public void host(Visitor visitor) {
        visitor.visit(this);
    }


    /**
     * Reads an int from the stream and looks it up in decodeTable to pick the concrete decoder.
     * That decoder then reads the rest of the element from the same stream, so this int must come
     * before the element's own data.
     */
    static Element_simpleType decode(DecodingInputStream source, Extension extension)
        throws IOException, TDOMException
    {
        return (Element_simpleType) decodeTable.get(source.readInt(0)).newInstance(source, extension);
    }

    /**
     * Both stay null until their getters first run.
     */
    private static TypedContent.ParsingConstructor<? extends Element_simpleType, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_simpleType, Extension, TDOMException> decodeClosure;

    /**
     * Each call builds a new descriptor for this class, with null as its first argument. It lists
     * the interface info of type, enumType, ruleType and numberType in that order.
     */
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, eu.lorbevio.tools.branch.boot.tdom.Element_simpleType.class, Element_type.getInterfaceInfo(), Element_enumType.getInterfaceInfo(), Element_ruleType.getInterfaceInfo(), Element_numberType.getInterfaceInfo());
    }

}
