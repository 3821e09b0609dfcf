/*
 * Represents the grammar choice "decl", which has five concrete forms: startDecl, importDecl,
 * enumDef, ruleDef and tokenDecl. A DOM element or content mapping is built through parseAbstract
 * with the inherited parseTable. A SAX event stream is probed with each alternative's lookahead,
 * in a fixed order, and handed to the first one that matches. A list of already built elements is
 * regrouped by semiparse with the same order. The Star, Plus and Optional helpers build the DTD's
 * repetition marks on top of lookahead. decode rebuilds a decl from a binary stream by reading an
 * index that picks the concrete class.
 */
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
import java.util.List;

/**
 * Abstract AST interface corresponding to the abstract DTD element "decl".
 */
public abstract class Element_decl extends Element implements Visitable<Visitor> {

    Element_decl(NamespaceName name) {
        super(name);
    }

    Element_decl(org.w3c.dom.Element e) {
        super(e);
    }

    /**
     * Takes the element out of the mapping with extractElement and then takes the same
     * parseAbstract route as the DOM overload, so both give the same node type for the same
     * element.
     */
    static Element_decl parse(ContentMapping source, Extension ext, TypedNode.ParseListener<Element> mapping)
            throws TDOMException
    {
        // The downcast relies on parseTable giving a decl subtype for every name it accepts.
        return (Element_decl) parseAbstract(DTD.dtd, ext, mapping, parseTable,
                extractElement(source));
    }

    static Element_decl parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> mapping)
            throws TDOMException
    {
        return (Element_decl) parseAbstract(DTD.dtd, ext, mapping, parseTable, e);
    }

    /**
     * Built lazily on the first call and then shared. Both newInstance methods pass straight to
     * the matching static parse overload.
     */
    static TypedContent.ParsingConstructor<? extends Element_decl, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_decl, Element, Extension, TDOMException>() {
                    public Element_decl newInstance(ContentMapping source, Extension ext,
                            TypedNode.ParseListener<Element> mapping)
                            throws TDOMException
                    {
                        return Element_decl.parse(source, ext, mapping);
                    }

                    public Element_decl newInstance(final SAXEventStream events, Extension ext,
                            TypedNode.ParseListener<Element> listener)
                            throws TDOMException
                    {
                        return Element_decl.parse(events, ext, listener);
                    }
                };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_decl, Element, Extension, TDOMException> parseClosure = null;

    /**
     * Built lazily as well. Its only method runs decode, so the stream it is given must be
     * positioned at a decl's class index.
     */
    static TypedContent.DecodingConstructor<? extends Element_decl, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_decl, Extension, TDOMException>() {
                    public Element_decl newInstance(DecodingInputStream in, Extension ext)
                            throws IOException, TDOMException {
                        return Element_decl.decode(in, ext);
                    }
                };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_decl, Extension, TDOMException> decodeClosure = null;

    /**
     * Zero or more: stops at the first event that no decl alternative accepts, and returns an
     * empty array if there is none. For example, a start, an import and a rule declaration in a
     * row, followed by something that is not a decl, give an array of three.
     */
    static Element_decl[] parseStar(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_decl> result = new ArrayList<Element_decl>();
        while (lookahead(events, ext, false))
            result.add(parse(events, ext, listener));
        return result.toArray(new Element_decl[result.size()]);
    }

    /**
     * One or more: the first parse runs before any check, so input without a leading decl ends in
     * a TDOMException rather than an empty array.
     */
    static Element_decl[] parsePlus(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_decl> result = new ArrayList<Element_decl>();
        do
            result.add(parse(events, ext, listener));
        while (lookahead(events, ext, false));
        return result.toArray(new Element_decl[result.size()]);
    }

    /**
     * Returns null instead of throwing when the stream does not start with a decl, so callers must
     * handle null.
     */
    static Element_decl parseOptional(SAXEventStream events, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return (lookahead(events, ext, false))
                ? parse(events, ext, listener)
                : null;
    }

    /**
     * Accepts a start tag named decl or any input that one of the five alternatives accepts. The
     * recursive flag is ignored, and each alternative is asked with false.
     */
    static boolean lookahead(SAXEventStream events, Extension ext, boolean recursive) {
        if (events.lookaheadStartElement("decl"))
            return true;
        if (Element_startDecl.lookahead(events, ext, false))
            return true;
        if (Element_importDecl.lookahead(events, ext, false))
            return true;
        if (Element_enumDef.lookahead(events, ext, false))
            return true;
        if (Element_ruleDef.lookahead(events, ext, false))
            return true;
        if (Element_tokenDecl.lookahead(events, ext, false))
            return true;
        return false;
    }

    /**
     * The first alternative whose lookahead matches is parsed, even if a later one would match
     * too. For example, input that both startDecl and ruleDef accept becomes a startDecl.
     * Reordering these checks can therefore change the tree that is built.
     */
    public static Element_decl parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        final String fqn = "decl";
        if (Element_startDecl.lookahead(events, ext, false))
            return parseAndClose(Element_startDecl.parse(events, ext, listener), events, false,
                    fqn);
        if (Element_importDecl.lookahead(events, ext, false))
            return parseAndClose(Element_importDecl.parse(events, ext, listener), events, false,
                    fqn);
        if (Element_enumDef.lookahead(events, ext, false))
            return parseAndClose(Element_enumDef.parse(events, ext, listener), events, false,
                    fqn);
        if (Element_ruleDef.lookahead(events, ext, false))
            return parseAndClose(Element_ruleDef.parse(events, ext, listener), events, false,
                    fqn);
        if (Element_tokenDecl.lookahead(events, ext, false))
            return parseAndClose(Element_tokenDecl.parse(events, ext, listener), events, false,
                    fqn);
        // Reached when all five alternatives decline. The message shows the head of the stream.
        throw new TDOMException(events.headToString());
    }

    /**
     * Groups elements that are already built rather than reading events. It stops at the first
     * element that no alternative's lookahead accepts.
     */
    static Element_decl[] semiparseStar(final LookaheadIterator<? extends Element> source)
            throws TDOMException
    {
        List<Element_decl> result = new ArrayList<Element_decl>();
        while (lookahead(source, false))
            result.add(semiparse(source));
        return result.toArray(new Element_decl[result.size()]);
    }

    /**
     * Calls semiparse before the first check, so a leading element that is not a decl raises a
     * TDOMException.
     */
    static Element_decl[] semiparsePlus(final LookaheadIterator<? extends Element> source)
            throws TDOMException
    {
        List<Element_decl> result = new ArrayList<Element_decl>();
        do
            result.add(semiparse(source));
        while (lookahead(source, false));
        return result.toArray(new Element_decl[result.size()]);
    }

    /**
     * Gives null when the head is not a decl and leaves the element in the iterator for the
     * caller.
     */
    static Element_decl semiparseOptional(final LookaheadIterator<? extends Element> source)
            throws TDOMException
    {
        return (lookahead(source, false))
                ? semiparse(source)
                : null;
    }

    /**
     * Does not look for a wrapper named decl as the SAX form does. It asks only the five concrete
     * subtypes, in the same order as semiparse.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> source, boolean recursive) {
        if (Element_startDecl.lookahead(source, false))
            return true;
        if (Element_importDecl.lookahead(source, false))
            return true;
        if (Element_enumDef.lookahead(source, false))
            return true;
        if (Element_ruleDef.lookahead(source, false))
            return true;
        if (Element_tokenDecl.lookahead(source, false))
            return true;
        return false;
    }

    /**
     * Returns the subtype's own semiparse result unchanged. The order of checks matches parse, so
     * the SAX and element paths choose the same alternative.
     */
    static Element_decl semiparse(final LookaheadIterator<? extends Element> source)
            throws TDOMException
    {
        if (Element_startDecl.lookahead(source, false))
            return Element_startDecl.semiparse(source);
        if (Element_importDecl.lookahead(source, false))
            return Element_importDecl.semiparse(source);
        if (Element_enumDef.lookahead(source, false))
            return Element_enumDef.semiparse(source);
        if (Element_ruleDef.lookahead(source, false))
            return Element_ruleDef.semiparse(source);
        if (Element_tokenDecl.lookahead(source, false))
            return Element_tokenDecl.semiparse(source);
        // The error names the head element that no alternative accepted.
        throw new TDOMException(source.lookahead(0).getName().toString());
    }

    /**
     * Double dispatch: the visitor receives this node through its Element_decl overload, whichever
     * subtype it really is.
     */
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * Reads the class index first. The constructor found in decodeTable then reads the remaining
     * fields, so the writer must have put the index before them.
     */
    static Element_decl decode(DecodingInputStream in, Extension ext)
            throws IOException, TDOMException {
        int classindex = in.readInt(0);
        return (Element_decl) decodeTable.get(classindex).newInstance(in, ext);
    }

    /**
     * Built anew on each call. The subtypes are listed here in a different order from the parse
     * checks, and this description says nothing about which alternative parse prefers.
     */
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, Element_decl.class,
                Element_enumDef.getInterfaceInfo(), Element_tokenDecl.getInterfaceInfo(),
                Element_startDecl.getInterfaceInfo(), Element_importDecl.getInterfaceInfo(),
                Element_ruleDef.getInterfaceInfo());
    }


}
