/*
 * Abstract union over two alternatives, initName and clinitName, that routes its parse, semiparse
 * and decode requests to whichever concrete alternative fits the input. SAX parsing asks each
 * alternative's lookahead in turn, initName first, and passes the result to parseAndClose.
 * Semiparsing applies the same order to an iterator of elements that are already built. DOM and
 * mapping input go to parseAbstract with the shared parse table, and binary input reads a child
 * index that selects a constructor from decodeTable. Static closures built on first request expose
 * these entry points to table-driven code.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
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
 * Element-Union class {@code specialName}
 *
 */
public abstract class Element_specialName
        extends Element
        implements Visitable<Visitor> {

    // ******************************************************
    // * INIT

    Element_specialName(final NamespaceName name) {
        // Used by subclasses in this package, which pass their own tag name.
        super(name);
    }

    Element_specialName(org.w3c.dom.Element dom) {
        // Counterpart for subclasses that are built from a DOM node.
        super(dom);
    }

    // ******************************************************
    // * HANDLING THE PARSE TABLE

    private static TypedContent.ParsingConstructor<? extends Element_specialName, Element, Extension, TDOMException> parseClosure;

    /**
     * Like parseClosure, this starts null, is built on its first request and is reused afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Element_specialName, Extension, TDOMException> decodeClosure;

    // {@use}
    static Element_specialName parse(final ContentMapping mapping, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // let the parser decide based on the mapping
        return (Element_specialName) parseAbstract(DTD.dtd, x, pl, parseTable,
                extractElement(mapping));
    }

    /**
     * Both this and the mapping overload above hand the DOM element to parseAbstract with DTD.dtd
     * and the shared parseTable, then cast the result; the choice of concrete alternative is made
     * there.
     */
    static Element_specialName parse(final org.w3c.dom.Element dom, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // let the parser decide
        return (Element_specialName) parseAbstract(DTD.dtd, x, pl, parseTable, dom);
    }

    // {@use}
    static TypedContent.ParsingConstructor<? extends Element_specialName, Element, Extension, TDOMException> getParseClosure() {
        if (Element_specialName.parseClosure == null) {
            // Delegates to the union's own parse methods, so a mapping goes through parseAbstract
            // and a SAX stream through lookahead dispatch.
            Element_specialName.parseClosure = new TypedContent.ParsingConstructor<Element_specialName, Element, Extension, TDOMException>() {
                @Override
                public Element_specialName newInstance(ContentMapping mapping,
                        Extension x, TypedNode.ParseListener<Element> pl)
                        throws TDOMException {
                    return Element_specialName.parse(mapping, x, pl);
                }

                @Override
                public Element_specialName newInstance(SAXEventStream stream,
                        Extension x, TypedNode.ParseListener<Element> pl)
                        throws TDOMException {
                    return Element_specialName.parse(stream, x, pl);
                }
            };
        }
        return Element_specialName.parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_specialName, Extension, TDOMException> getDecodeClosure() {
        if (Element_specialName.decodeClosure == null) {
            // Delegates to decode, which picks the concrete alternative from the stream.
            Element_specialName.decodeClosure = new TypedContent.DecodingConstructor<Element_specialName, Extension, TDOMException>() {
                @Override
                public Element_specialName newInstance(DecodingInputStream in,
                        Extension x) throws IOException, TDOMException {
                    return Element_specialName.decode(in, x);
                }
            };
        }
        return Element_specialName.decodeClosure;
    }

    // ******************************************************
    // * 1+-Parsers

    static Element_specialName[] parseStar(SAXEventStream in, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Collects zero or more alternatives, in any mix, until lookahead fails; if none is
        // present, the result is an empty array.
        ArrayList<Element_specialName> sh = new ArrayList<Element_specialName>();
        for (;;) {
            if (!lookahead(in, x, false)) {
                break;
            }
            sh.add(Element_specialName.parse(in, x, pl));
        }
        Element_specialName[] ret = new Element_specialName[sh.size()];
        return sh.toArray(ret);
    }

    static Element_specialName[] parsePlus(SAXEventStream in, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        ArrayList<Element_specialName> sh = new ArrayList<Element_specialName>();
        do {
            // The first item is parsed without a check, so parse throws if the head matches
            // neither alternative.
            sh.add(Element_specialName.parse(in, x, pl));
        } while (lookahead(in, x, false));
        Element_specialName[] ret = new Element_specialName[sh.size()];
        return sh.toArray(ret);
    }

    static Element_specialName parseOptional(SAXEventStream in, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Returns null when no alternative starts at the head.
        if (lookahead(in, x, false)) {
            return Element_specialName.parse(in, x, pl);
        }
        return null;
    }

    // ******************************************************
    // * LOOKAHEADS

    static boolean lookahead(SAXEventStream in, Extension x,
            boolean restricted) {
        // A start tag with the union's own name is accepted, in addition to the start of either
        // alternative.
        if (in.lookaheadStartElement("specialName")) {
            return true;
        }
        if (Element_initName.lookahead(in, x, false)) {
            return true;
        }
        if (Element_clinitName.lookahead(in, x, false)) {
            return true;
        }
        return false;
    }

    // ******************************************************
    // * TERMINAL PARSER

    /**
     * Parses (i.e., cuts) the head of the {@link SAXEventStream} as an
     * {@link Element_specialName}, or throws an exception if not possible
     *
     * @param in the {@link SAXEventStream} to be cut
     * @return the parsed {@link Element_specialName}
     */
    public static Element_specialName parse(SAXEventStream in, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Element_specialName is union
        final boolean startTag = false; // union node has no tag

        // initName is tried before clinitName; the first alternative whose lookahead succeeds is
        // parsed and handed to parseAndClose together with the union's name.
        if (Element_initName.lookahead(in, x, false)) {
            return parseAndClose(Element_initName.parse(in, x, pl), in, startTag,
                    "specialName");
        }

        if (Element_clinitName.lookahead(in, x, false)) {
            return parseAndClose(Element_clinitName.parse(in, x, pl), in,
                    startTag, "specialName");
        }
        // Neither alternative matched; the exception text is the stream head as rendered by
        // headToString.
        throw new TDOMException(in.headToString());
    }

    // ******************************************************
    // * DEFAULT SEMIPARSERS

    /**
     *
     * @param iter an iterator over semi-parsed {@link Element}s. Its first
     *        members must precisely be the Element_specialName instances to be consumed
     *
     * @return the instances cut from the front of the iterator.
     *
     * @throws TDOMException
     */
    static Element_specialName[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Takes semi-parsed members while either alternative's tag index test matches; an iterator
        // with no match gives an empty array.
        ArrayList<Element_specialName> sh = new ArrayList<Element_specialName>();
        for (;;) {
            if (!lookahead(iter, false)) {
                break;
            }
            sh.add(Element_specialName.semiparse(iter));
        }
        Element_specialName[] ret = new Element_specialName[sh.size()];
        return sh.toArray(ret);
    }

    /**
     *
     *
     * @param iter an iterator over semi-parsed {@link Element}s. Its first
     *        members must precisely be the Element_specialName instances to be consumed
     *
     * @return the instances cut from the front of the iterator.
     *
     * @throws TDOMException
     */
    static Element_specialName[] semiparsePlus(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        ArrayList<Element_specialName> sh = new ArrayList<Element_specialName>();
        do {
            // The first member is semiparsed unconditionally, so a leading member that is neither
            // alternative raises an exception.
            sh.add(Element_specialName.semiparse(iter));
        } while (lookahead(iter, false));
        Element_specialName[] ret = new Element_specialName[sh.size()];
        return sh.toArray(ret);
    }

    @Opt
    static Element_specialName semiparseOptional(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Null when the next member is neither alternative; nothing is consumed.
        if (lookahead(iter, false)) {
            return Element_specialName.semiparse(iter);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter,
            boolean restricted) {
        // Each alternative checks the tag index of the next member; the union matches if either
        // one does.
        if (Element_initName.lookahead(iter, false)) {
            return true;
        }

        if (Element_clinitName.lookahead(iter, false)) {
            return true;
        }
        return false;
    }

    static Element_specialName semiparse(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // try all possibilities
        if (Element_initName.lookahead(iter, false)) {
            // The alternative's semiparse consumes the member, and since it is a subclass of this
            // union it is returned as is.
            return Element_initName.semiparse(iter);
        }

        if (Element_clinitName.lookahead(iter, false)) {
            return Element_clinitName.semiparse(iter);
        }

        // Reached when no alternative matches; the message is the name of the next member, read
        // without consuming it.
        throw new TDOMException(iter.lookahead(0).getName().toString());
    }

    // ******************************************************
    // * VISITOR PATTERN METHODS

    @Override
    public void host(final Visitor v) {
        // Double dispatch to the Visitor overload for the union type.
        v.visit(this);
    }

    // ******************************************************
    // * DECODER

    static Element_specialName decode(DecodingInputStream in, Extension x)
            throws IOException, TDOMException {
        // The leading int says which alternative follows: it indexes decodeTable, and that entry's
        // constructor reads the rest from the same stream.
        int childIdx = in.readInt(0);
        return (Element_specialName) decodeTable.get(childIdx).newInstance(in, x);
    }

    // ******************************************************
    // * INTERFACE INFO
    @User
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // The null name marks a union without a tag of its own; the alternatives' infos are listed
        // in the same order that parse tries them.
        return new TypedDTD.AbstractElementInfo(null, Element_specialName.class,
                Element_initName.getInterfaceInfo(),
                Element_clinitName.getInterfaceInfo());
    }
}
