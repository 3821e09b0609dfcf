/*
 * Models the abstract nodeType choice, whose concrete forms are text, node, comment and
 * processingInstruction, and turns SAX events, already-built elements or an encoded stream into
 * one of them. Each builder asks the four subtypes' lookahead methods in a fixed order and
 * delegates to the first that accepts the head, so that order settles ambiguous heads. Repetition
 * helpers wrap the single-item step for zero-or-more, one-or-more and optional content. The PC and
 * DC closures expose parsing and decoding to generic runtime code, and getInterfaceInfo reports
 * the same four alternatives in the same order.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

public abstract class Element_nodeType extends Element implements Visitable<Visitor> {
    Element_nodeType(NamespaceName tag) { super(tag); }
    
    Element_nodeType(org.w3c.dom.Element e) { super(e); }
    
    /**
     * Gets the DOM element from the content mapping, hands it with DTD.dtd and parseTable to
     * parseAbstract, and casts what comes back; an object of another type makes the cast throw
     * ClassCastException.
     */
    @SuppressWarnings("unchecked") static Element_nodeType parse(ContentMapping cm, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return (Element_nodeType)parseAbstract(DTD.dtd, dtdExtension, listener, parseTable, extractElement(cm));
    }
    
    /**
     * Same as the ContentMapping overload, but starting from a DOM element directly.
     */
    @SuppressWarnings("unchecked") static Element_nodeType parse(org.w3c.dom.Element e, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return (Element_nodeType)parseAbstract(DTD.dtd, dtdExtension, listener, parseTable, e);
    }
    
    /**
     * Wraps both parse overloads in the runtime's ParsingConstructor interface, so code that holds
     * only the closure can build a nodeType from either input kind.
     */
    static class PC implements TypedContent.ParsingConstructor<Element_nodeType,eu.lorbevio.tools.tpath.tdom.Element, Extension,TDOMException> {
        public Element_nodeType newInstance(ContentMapping cm, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            return parse(cm, dtdExtension, listener);
        }
        public Element_nodeType newInstance(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            return parse(events, dtdExtension, listener);
        }
    }
    
    /**
     * Null until the first getParseClosure call creates it; every later call returns that same
     * instance, and PC has no fields to share.
     */
    private static PC parseClosure = null;
    static TypedContent.ParsingConstructor<? extends Element_nodeType,eu.lorbevio.tools.tpath.tdom.Element, Extension,TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new PC();
        }
        return parseClosure;
    }
    
    /**
     * Forwards the DecodingConstructor call to decode, letting the binary reader rebuild a
     * nodeType without referring to this class.
     */
    static class DC implements TypedContent.DecodingConstructor<Element_nodeType, Extension,TdomContentException> {
        public Element_nodeType newInstance(DecodingInputStream decodingInputStream, Extension dtdExtension) throws IOException, TdomContentException {
            return decode(decodingInputStream, dtdExtension);
        }
    }
    
    /**
     * Created on first request by getDecodeClosure and then reused.
     */
    private static DC decodeClosure = null;
    static TypedContent.DecodingConstructor<? extends Element_nodeType, Extension,TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new DC();
        }
        return decodeClosure;
    }
    
    /**
     * Collects nodeTypes until the head matches none of the four alternatives. A comment start,
     * then a text start, then an unrelated element runs the loop twice and returns a two-element
     * array; no match at all returns an empty array.
     */
    static Element_nodeType[] parseStar(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_nodeType> seq = new ArrayList<Element_nodeType>();
        while (lookahead(events, dtdExtension, false)) {
            seq.add(parse(events, dtdExtension, listener));
        }
        return seq.toArray(new Element_nodeType[seq.size()]);
    }
    
    /**
     * The body runs before the first lookahead, so one item is mandatory; if the head matches
     * nothing, parse throws a RuntimeException rather than returning an empty array.
     */
    static Element_nodeType[] parsePlus(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_nodeType> seq = new ArrayList<Element_nodeType>();
        do {
            seq.add(parse(events, dtdExtension, listener));
        } while (lookahead(events, dtdExtension, false));
        return seq.toArray(new Element_nodeType[seq.size()]);
    }
    
    /**
     * Yields null when no alternative matches, so callers must test the result before use.
     */
    static Element_nodeType parseOptional(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (lookahead(events, dtdExtension, false)) {
            return parse(events, dtdExtension, listener);
        } else {
            return null;
        }
    }
    
    /**
     * Accepts a start tag named nodeType as well as any head that one of the four subtypes
     * accepts; the recursive argument is not read, and each subtype is asked with false.
     */
    static boolean lookahead(SAXEventStream events, Extension dtdExtension, boolean recursive) {
        if (events.lookaheadStartElement("nodeType")) return true;
        if (Element_text.lookahead(events, dtdExtension, false)) return true;
        if (Element_node.lookahead(events, dtdExtension, false)) return true;
        if (Element_comment.lookahead(events, dtdExtension, false)) return true;
        if (Element_processingInstruction.lookahead(events, dtdExtension, false)) return true;
        return false;
    }
    
    /**
     * Checks text, node, comment, then processingInstruction, and returns on the first match, so a
     * head accepted by two lookaheads is parsed by the earlier one. The subtype's result goes
     * through parseAndClose with the tag nodeType; if no branch matches, the RuntimeException
     * message is events.headToString().
     */
    @SuppressWarnings("unused") public static Element_nodeType parse(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        final boolean recursive = false;
        if (Element_text.lookahead(events, dtdExtension, false)) {
            return parseAndClose(Element_text.parse(events, dtdExtension, listener), events, recursive, "nodeType");
        }
        if (Element_node.lookahead(events, dtdExtension, false)) {
            return parseAndClose(Element_node.parse(events, dtdExtension, listener), events, recursive, "nodeType");
        }
        if (Element_comment.lookahead(events, dtdExtension, false)) {
            return parseAndClose(Element_comment.parse(events, dtdExtension, listener), events, recursive, "nodeType");
        }
        if (Element_processingInstruction.lookahead(events, dtdExtension, false)) {
            return parseAndClose(Element_processingInstruction.parse(events, dtdExtension, listener), events, recursive, "nodeType");
        }
        throw new RuntimeException(events.headToString());
    }
    
    /**
     * Works on an iterator of elements that are already built instead of raw events; it collects
     * zero or more and returns an empty array when the first element fits none.
     */
    static Element_nodeType[] semiparseStar(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_nodeType> seq = new ArrayList<Element_nodeType>();
        while (lookahead(content, false)) {
            seq.add(semiparse(content));
        }
        return seq.toArray(new Element_nodeType[seq.size()]);
    }
    
    /**
     * At least one nodeType must be present, since semiparse is called before any lookahead and
     * throws on a non-matching first element.
     */
    static Element_nodeType[] semiparsePlus(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_nodeType> seq = new ArrayList<Element_nodeType>();
        do {
            seq.add(semiparse(content));
        } while (lookahead(content, false));
        return seq.toArray(new Element_nodeType[seq.size()]);
    }
    
    /**
     * Returns null when the next element fits no alternative, instead of throwing as semiparse
     * would.
     */
    @Opt
    static Element_nodeType semiparseOptional(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (lookahead(content, false)) {
            return semiparse(content);
        } else {
            return null;
        }
    }
    
    /**
     * Mirrors the SAX lookahead but has no nodeType tag check; only the four subtype tests decide.
     */
    static boolean lookahead(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content, boolean recursive) {
        if (Element_text.lookahead(content, false)) return true;
        if (Element_node.lookahead(content, false)) return true;
        if (Element_comment.lookahead(content, false)) return true;
        if (Element_processingInstruction.lookahead(content, false)) return true;
        return false;
    }
    
    /**
     * Returns the element built by the first subtype whose lookahead accepts the head, tried in
     * text, node, comment, processingInstruction order. If none accepts it, throws with the head
     * element's name as the message.
     */
    static Element_nodeType semiparse(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (Element_text.lookahead(content, false)) {
            return Element_text.semiparse(content);
        }
        if (Element_node.lookahead(content, false)) {
            return Element_node.semiparse(content);
        }
        if (Element_comment.lookahead(content, false)) {
            return Element_comment.semiparse(content);
        }
        if (Element_processingInstruction.lookahead(content, false)) {
            return Element_processingInstruction.semiparse(content);
        }
        throw new RuntimeException(content.lookahead(0).getName().toString());
    }
    
    /**
     * Passing this with static type Element_nodeType makes overload resolution pick the Visitor
     * method that best matches that type.
     */
    @Override public void host(Visitor v) { v.visit(this); }
    
    /**
     * Reads the int discriminator that selects the subtype, looks it up in decodeTable and lets
     * that entry read the remaining data; the cast expects the entry to build a nodeType.
     */
    static Element_nodeType decode(DecodingInputStream decodingInputStream, Extension dtdExtension) throws IOException, TdomContentException {
        int discriminator = decodingInputStream.readInt(0);
        return (Element_nodeType)decodeTable.get(discriminator).newInstance(decodingInputStream, dtdExtension);
    }
    
    /**
     * Builds the abstract element description from the four subtypes' infos, listed in the same
     * order as the lookahead checks, with null as the first argument.
     */
    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, Element_nodeType.class,
            Element_text.getInterfaceInfo(),
            Element_node.getInterfaceInfo(),
            Element_comment.getInterfaceInfo(),
            Element_processingInstruction.getInterfaceInfo()
        );
    }
}
