/*
 * Models the abstract blocktext choice as a typed node, a subclass of Element_block, whose
 * concrete forms are Element_hr, Element_pre, Element_blockquote and Element_address. It follows
 * the same construction paths as the other abstract choices. DOM and content-mapping input goes
 * through parseAbstract with parseTable; SAX streams are parsed by probing the four alternatives'
 * lookaheads in order; typed element runs are handled by semiparse; binary input is decoded
 * through decodeTable. Failures are split into TdomContentException for content that matches no
 * alternative, TdomAttributeException for attribute problems, and TdomXmlException on the SAX
 * path. The cached closures expose the static parse and decode methods to generic runtime code.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;

/**
 * Sits under Element_block, so a blocktext value can appear wherever an Element_block is expected.
 */
public abstract class Element_blocktext
extends eu.lorbevio.tools.doctypes.xhtml.Element_block
implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.doctypes.xhtml.Visitor>
{
    /**
     * extractElement turns the mapping into a DOM element, and parseAbstract then picks the
     * concrete subclass from parseTable. The cast assumes that table yields only blocktext
     * subtypes.
     */
    static Element_blocktext parse(eu.lorbevio.tools.tdom.runtime.ContentMapping p, eu.lorbevio.tools.doctypes.xhtml.Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException
    {
        return (Element_blocktext) parseAbstract(
                eu.lorbevio.tools.doctypes.xhtml.DTD.dtd,
                extension,
                listener,
                parseTable,
                extractElement(p));
    }

    /**
     * Same as the ContentMapping overload, but the DOM element is supplied directly.
     */
    static Element_blocktext parse(org.w3c.dom.Element p, eu.lorbevio.tools.doctypes.xhtml.Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException
    {
        return (Element_blocktext) parseAbstract(
                eu.lorbevio.tools.doctypes.xhtml.DTD.dtd,
                extension,
                listener,
                parseTable,
                p);
    }

    /**
     * The fourth type argument is the attribute exception type that the adapter's methods may
     * raise; the field stays null until getParseClosure first runs.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_blocktext, eu.lorbevio.tools.doctypes.xhtml.Element, eu.lorbevio.tools.doctypes.xhtml.Extension, TdomAttributeException> parseClosure = null;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_blocktext, eu.lorbevio.tools.doctypes.xhtml.Element, eu.lorbevio.tools.doctypes.xhtml.Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null) {
            // Each newInstance variant forwards to the static parse overload with the same source
            // type. The SAX variant is the only one that additionally declares TdomXmlException.
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_blocktext, eu.lorbevio.tools.doctypes.xhtml.Element, eu.lorbevio.tools.doctypes.xhtml.Extension, TdomAttributeException>() {
                public Element_blocktext newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping p, eu.lorbevio.tools.doctypes.xhtml.Extension user, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
                throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException
                {
                    return Element_blocktext.parse(p, user, listener);
                }
                public Element_blocktext newInstance(eu.lorbevio.tools.util2.SAXEventStream stream, eu.lorbevio.tools.doctypes.xhtml.Extension user, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
                throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
                {
                    return Element_blocktext.parse(stream, user, listener);
                }
            };
        }
        return parseClosure;
    }

    Element_blocktext(eu.lorbevio.tools.util.NamespaceName tag)
    {
        super(tag);
    }

    Element_blocktext(org.w3c.dom.Element element) { super(element); }

    /**
     * Lazily filled on the first getDecodeClosure call and reused afterwards; its type argument
     * carries TdomAttributeException like the parse closure.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_blocktext, eu.lorbevio.tools.doctypes.xhtml.Extension, TdomAttributeException> decodeClosure = null;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<
                 ? extends Element_blocktext,
                 eu.lorbevio.tools.doctypes.xhtml.Extension, TdomAttributeException>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor
                                <Element_blocktext, eu.lorbevio.tools.doctypes.xhtml.Extension, TdomAttributeException>() {
                public Element_blocktext newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, eu.lorbevio.tools.doctypes.xhtml.Extension module)
                throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException
                {
                    return Element_blocktext.decode(stream, module);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Returns an empty array, never null, when the stream's head matches none of the alternatives.
     */
    static Element_blocktext[] parseStar(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        java.util.ArrayList<Element_blocktext> list = new java.util.ArrayList<Element_blocktext>();
        while (lookahead(p, m, false)) {
            list.add(Element_blocktext.parse(p, m, listener));
        }
        return list.toArray(new Element_blocktext[list.size()]);
    }

    /**
     * The first element is parsed unconditionally, so zero matches surface as a
     * TdomContentException from parse rather than an empty result.
     */
    static Element_blocktext[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        java.util.ArrayList<Element_blocktext> list = new java.util.ArrayList<Element_blocktext>();
        do {
            list.add(Element_blocktext.parse(p, m, listener));
        } while (lookahead(p, m, false));
        return list.toArray(new Element_blocktext[list.size()]);
    }

    /**
     * Returns null when nothing matches, leaving the stream for the caller's next rule.
     */
    static Element_blocktext parseOptional(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        if (lookahead(p, m, false)) {
            return Element_blocktext.parse(p, m, listener);
        } else {
            return null;
        }
    }

    /**
     * The lenient parameter is ignored; every alternative lookahead is called with false.
     */
    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, boolean lenient)
    {
        // A start tag bearing the abstract name blocktext is accepted here as well, besides
        // whatever the four alternatives accept.
        if (p.lookaheadStartElement("blocktext")) {
            return true;
        }

        // Checks are ordered hr, pre, blockquote, address; lookahead returns on the first success,
        // so the order affects only cost, not the boolean result.
        if (Element_hr.lookahead(p, m, false)) { return true; }
        if (Element_pre.lookahead(p, m, false)) { return true; }
        if (Element_blockquote.lookahead(p, m, false)) { return true; }
        if (Element_address.lookahead(p, m, false)) { return true; }

        return false;
    }

    /**
     * Order matters here, unlike in lookahead. The first alternative whose lookahead holds is
     * parsed, and its result is passed to parseAndClose with the name "blocktext". So if two
     * alternatives could both match, the earlier one in the list always wins.
     */
    public static Element_blocktext parse(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        final boolean lenient = false;

        if (Element_hr.lookahead(p, m, lenient)) {
            return parseAndClose(Element_hr.parse(p, m, listener), p, lenient, "blocktext");
        }
        if (Element_pre.lookahead(p, m, lenient)) {
            return parseAndClose(Element_pre.parse(p, m, listener), p, lenient, "blocktext");
        }
        if (Element_blockquote.lookahead(p, m, lenient)) {
            return parseAndClose(Element_blockquote.parse(p, m, listener), p, lenient, "blocktext");
        }
        if (Element_address.lookahead(p, m, lenient)) {
            return parseAndClose(Element_address.parse(p, m, listener), p, lenient, "blocktext");
        }

        // Reached when none of the four alternatives match; the exception carries a null first
        // argument and the stream's current namespace name.
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, p.getNamespaceName());
    }

    /**
     * Same repetition as parseStar, but over typed elements. For example, an iterator whose first
     * two elements satisfy some alternative's lookahead and whose third satisfies none yields a
     * two-element array and stops at the third.
     */
    static Element_blocktext[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_blocktext> list = new java.util.ArrayList<Element_blocktext>();
        while (lookahead(elements, false)) {
            list.add(semiparse(elements));
        }
        return list.toArray(new Element_blocktext[list.size()]);
    }

    /**
     * A first element that no alternative accepts makes semiparse throw, so this method never
     * returns an empty array.
     */
    static Element_blocktext[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_blocktext> list = new java.util.ArrayList<Element_blocktext>();
        do {
            list.add(semiparse(elements));
        } while (lookahead(elements, false));
        return list.toArray(new Element_blocktext[list.size()]);
    }

    /**
     * Yields null instead of throwing when the next element fits no alternative.
     */
    static @eu.lorbevio.tools.annotations.Opt Element_blocktext semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (lookahead(elements, false)) {
            return semiparse(elements);
        } else {
            return null;
        }
    }

    /**
     * There is no literal blocktext check here, only the four alternatives, tried in the same
     * order as the stream version.
     */
    static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements, boolean lenient)
    {
        if (Element_hr.lookahead(elements, false)) { return true; }
        if (Element_pre.lookahead(elements, false)) { return true; }
        if (Element_blockquote.lookahead(elements, false)) { return true; }
        if (Element_address.lookahead(elements, false)) { return true; }
        return false;
    }

    /**
     * Hands the element straight to the first matching alternative's semiparse, with no
     * parseAndClose step, because the elements are already typed.
     */
    static Element_blocktext semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (Element_hr.lookahead(elements, false)) {
            return Element_hr.semiparse(elements);
        } else
        if (Element_pre.lookahead(elements, false)) {
            return Element_pre.semiparse(elements);
        } else
        if (Element_blockquote.lookahead(elements, false)) {
            return Element_blockquote.semiparse(elements);
        } else
        if (Element_address.lookahead(elements, false)) {
            return Element_address.semiparse(elements);
        } else
        {
            // The exception names the first pending element, taken from lookahead(0), so a caller
            // can report what was found instead.
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, elements.lookahead(0).getName());
        }
    }

    /**
     * Double dispatch into the Visitor overload that takes Element_blocktext.
     */
    public void host(eu.lorbevio.tools.doctypes.xhtml.Visitor visitor) { visitor.visit(this); }

    static Element_blocktext decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, eu.lorbevio.tools.doctypes.xhtml.Extension module) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException
    {
        // The int read first is the key into decodeTable, and that entry's constructor decodes the
        // rest of the concrete element from the same stream. The declared TdomContentException and
        // TdomAttributeException come from that constructor call.
        int code = in.readInt(0);
        return (Element_blocktext) decodeTable.get(code).newInstance(in, module);
    }

    /**
     * Returns a new description on every call, linking this class to the interface info of all
     * four alternatives in declaration order; the first argument is null.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo(
                null,
                Element_blocktext.class,
                Element_hr.getInterfaceInfo(),
                Element_pre.getInterfaceInfo(),
                Element_blockquote.getInterfaceInfo(),
                Element_address.getInterfaceInfo());
    }
}
