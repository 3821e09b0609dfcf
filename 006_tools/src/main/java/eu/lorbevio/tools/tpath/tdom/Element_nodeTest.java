/*
 * Represents the abstract nodeTest choice, whose concrete forms are Element_nameTest and
 * Element_typeTest, and builds instances of it from three sources: a SAX event stream, an iterator
 * of already-built elements, and an encoded binary stream. Each path asks the subtypes' lookahead
 * methods which alternative is at the head and delegates to that subtype, trying nameTest before
 * typeTest. The star, plus and optional helpers wrap this single-item step for repeated or
 * optional content. The PC and DC closures let generic runtime code reach parse and decode without
 * naming this class.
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

public abstract class Element_nodeTest extends Element implements Visitable<Visitor> {
    Element_nodeTest(NamespaceName tag) { super(tag); }
    
    Element_nodeTest(org.w3c.dom.Element e) { super(e); }
    
    /**
     * Pulls the DOM element out of the content mapping, passes it with the shared DTD.dtd and
     * parseTable to parseAbstract, and casts the result; a result of another type makes the cast
     * throw ClassCastException.
     */
    @SuppressWarnings("unchecked") static Element_nodeTest parse(ContentMapping cm, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return (Element_nodeTest)parseAbstract(DTD.dtd, dtdExtension, listener, parseTable, extractElement(cm));
    }
    
    /**
     * Same path as the ContentMapping overload, but starts from a DOM element, so extractElement
     * is not needed.
     */
    @SuppressWarnings("unchecked") static Element_nodeTest parse(org.w3c.dom.Element e, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return (Element_nodeTest)parseAbstract(DTD.dtd, dtdExtension, listener, parseTable, e);
    }
    
    /**
     * Adapter exposing both parse overloads through the runtime's ParsingConstructor interface, so
     * generic code can build a nodeTest from either a content mapping or a SAX stream.
     */
    static class PC implements TypedContent.ParsingConstructor<Element_nodeTest,eu.lorbevio.tools.tpath.tdom.Element, Extension,TDOMException> {
        public Element_nodeTest newInstance(ContentMapping cm, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            return parse(cm, dtdExtension, listener);
        }
        public Element_nodeTest newInstance(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            return parse(events, dtdExtension, listener);
        }
    }
    
    /**
     * Stays null until getParseClosure first runs; after that every call returns this same PC,
     * which has no fields and so carries nothing between parses.
     */
    private static PC parseClosure = null;
    static TypedContent.ParsingConstructor<? extends Element_nodeTest,eu.lorbevio.tools.tpath.tdom.Element, Extension,TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new PC();
        }
        return parseClosure;
    }
    
    /**
     * Decoding counterpart of PC: it forwards to decode so the binary reader can rebuild a
     * nodeTest through the DecodingConstructor interface.
     */
    static class DC implements TypedContent.DecodingConstructor<Element_nodeTest, Extension,TdomContentException> {
        public Element_nodeTest newInstance(DecodingInputStream decodingInputStream, Extension dtdExtension) throws IOException, TdomContentException {
            return decode(decodingInputStream, dtdExtension);
        }
    }
    
    private static DC decodeClosure = null;
    static TypedContent.DecodingConstructor<? extends Element_nodeTest, Extension,TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new DC();
        }
        return decodeClosure;
    }
    
    /**
     * Parses zero or more nodeTests and stops at the first head that no alternative accepts. For
     * example, two nameTest starts followed by an unrelated element yield an array of length 2,
     * and no match yields an empty array, not null.
     */
    static Element_nodeTest[] parseStar(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_nodeTest> seq = new ArrayList<Element_nodeTest>();
        while (lookahead(events, dtdExtension, false)) {
            seq.add(parse(events, dtdExtension, listener));
        }
        return seq.toArray(new Element_nodeTest[seq.size()]);
    }
    
    /**
     * The do-while calls parse before any lookahead, so at least one item is required; a
     * non-matching head makes parse throw a RuntimeException instead of returning an empty array.
     */
    static Element_nodeTest[] parsePlus(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_nodeTest> seq = new ArrayList<Element_nodeTest>();
        do {
            seq.add(parse(events, dtdExtension, listener));
        } while (lookahead(events, dtdExtension, false));
        return seq.toArray(new Element_nodeTest[seq.size()]);
    }
    
    /**
     * Returns null when the head matches no alternative, so callers must check for null.
     */
    static Element_nodeTest parseOptional(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (lookahead(events, dtdExtension, false)) {
            return parse(events, dtdExtension, listener);
        } else {
            return null;
        }
    }
    
    /**
     * True for a start tag named nodeTest or for any head that either subtype's lookahead accepts;
     * the recursive argument is not read, and each subtype is asked with false.
     */
    static boolean lookahead(SAXEventStream events, Extension dtdExtension, boolean recursive) {
        if (events.lookaheadStartElement("nodeTest")) return true;
        if (Element_nameTest.lookahead(events, dtdExtension, false)) return true;
        if (Element_typeTest.lookahead(events, dtdExtension, false)) return true;
        return false;
    }
    
    /**
     * nameTest is tried before typeTest, so a head that both lookaheads accept is parsed as a
     * nameTest. The subtype's result goes through parseAndClose with the tag nodeTest, and a head
     * matching neither throws a RuntimeException carrying events.headToString().
     */
    @SuppressWarnings("unused") public static Element_nodeTest parse(SAXEventStream events, Extension dtdExtension, TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        final boolean recursive = false;
        if (Element_nameTest.lookahead(events, dtdExtension, false)) {
            return parseAndClose(Element_nameTest.parse(events, dtdExtension, listener), events, recursive, "nodeTest");
        }
        if (Element_typeTest.lookahead(events, dtdExtension, false)) {
            return parseAndClose(Element_typeTest.parse(events, dtdExtension, listener), events, recursive, "nodeTest");
        }
        throw new RuntimeException(events.headToString());
    }
    
    /**
     * Semiparse variants read elements that are already built instead of raw events; this one
     * collects zero or more.
     */
    static Element_nodeTest[] semiparseStar(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_nodeTest> seq = new ArrayList<Element_nodeTest>();
        while (lookahead(content, false)) {
            seq.add(semiparse(content));
        }
        return seq.toArray(new Element_nodeTest[seq.size()]);
    }
    
    /**
     * Like parsePlus, this needs at least one match, because semiparse runs before the first
     * lookahead and throws on a non-matching element.
     */
    static Element_nodeTest[] semiparsePlus(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_nodeTest> seq = new ArrayList<Element_nodeTest>();
        do {
            seq.add(semiparse(content));
        } while (lookahead(content, false));
        return seq.toArray(new Element_nodeTest[seq.size()]);
    }
    
    @Opt
    static Element_nodeTest semiparseOptional(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (lookahead(content, false)) {
            return semiparse(content);
        } else {
            return null;
        }
    }
    
    /**
     * Unlike the SAX version, there is no nodeTest tag check here; only the two subtype tests
     * decide.
     */
    static boolean lookahead(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content, boolean recursive) {
        if (Element_nameTest.lookahead(content, false)) return true;
        if (Element_typeTest.lookahead(content, false)) return true;
        return false;
    }
    
    static Element_nodeTest semiparse(LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (Element_nameTest.lookahead(content, false)) {
            return Element_nameTest.semiparse(content);
        }
        if (Element_typeTest.lookahead(content, false)) {
            return Element_typeTest.semiparse(content);
        }
        throw new RuntimeException(content.lookahead(0).getName().toString());
    }
    
    /**
     * Calling visit with this typed as Element_nodeTest makes overload resolution pick the Visitor
     * method that best matches that static type.
     */
    @Override public void host(Visitor v) { v.visit(this); }
    
    /**
     * Reads the int discriminator first and uses it as the key into decodeTable; that entry then
     * builds the concrete subtype from the rest of the stream.
     */
    static Element_nodeTest decode(DecodingInputStream decodingInputStream, Extension dtdExtension) throws IOException, TdomContentException {
        int discriminator = decodingInputStream.readInt(0);
        return (Element_nodeTest)decodeTable.get(discriminator).newInstance(decodingInputStream, dtdExtension);
    }
    
    /**
     * Lists both subtypes' interface info in the same order as the lookahead checks, with null as
     * the first constructor argument.
     */
    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, Element_nodeTest.class,
            Element_nameTest.getInterfaceInfo(),
            Element_typeTest.getInterfaceInfo()
        );
    }
}
