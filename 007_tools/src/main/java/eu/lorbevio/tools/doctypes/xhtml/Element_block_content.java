/*
 * Models the abstract block.content choice as a typed node whose concrete forms are
 * Element_form_content and Element_form. Instances come from four sources. DOM elements and
 * content mappings go through parseAbstract with the DTD and parseTable. A SAX event stream is
 * handled by trying each alternative's lookahead in turn, and a run of already-typed elements by
 * semiparse. A binary stream is read through decodeTable, keyed by an int code. The Star, Plus and
 * Optional helpers repeat single-item parsing while lookahead holds, and the lazily built closures
 * let generic runtime code reach these static entry points.
 */
package eu.lorbevio.tools.doctypes.xhtml;

public abstract class Element_block_content
extends eu.lorbevio.tools.doctypes.xhtml.Element
implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.doctypes.xhtml.Visitor>
{
    /**
     * Unwraps the mapping with extractElement and lets parseAbstract choose the concrete class
     * from parseTable; the cast relies on that table producing only subtypes of this class.
     */
    static Element_block_content parse(eu.lorbevio.tools.tdom.runtime.ContentMapping p, eu.lorbevio.tools.doctypes.xhtml.Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return (Element_block_content) parseAbstract(
                eu.lorbevio.tools.doctypes.xhtml.DTD.dtd,
                extension,
                listener,
                parseTable,
                extractElement(p));
    }

    /**
     * Same path as the ContentMapping overload, minus the extractElement step, because the DOM
     * element is given directly.
     */
    static Element_block_content parse(org.w3c.dom.Element p, eu.lorbevio.tools.doctypes.xhtml.Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return (Element_block_content) parseAbstract(
                eu.lorbevio.tools.doctypes.xhtml.DTD.dtd,
                extension,
                listener,
                parseTable,
                p);
    }

    /**
     * Stays null until the first getParseClosure call; after that the same adapter object is
     * returned every time.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_block_content, eu.lorbevio.tools.doctypes.xhtml.Element, eu.lorbevio.tools.doctypes.xhtml.Extension> parseClosure = null;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_block_content, eu.lorbevio.tools.doctypes.xhtml.Element, eu.lorbevio.tools.doctypes.xhtml.Extension> getParseClosure()
    {
        if (parseClosure == null) {
            // The adapter only forwards each newInstance variant to the matching static parse
            // overload, so both entry points share one parsing path.
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_block_content, eu.lorbevio.tools.doctypes.xhtml.Element, eu.lorbevio.tools.doctypes.xhtml.Extension>() {
                public Element_block_content newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping p, eu.lorbevio.tools.doctypes.xhtml.Extension user, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return Element_block_content.parse(p, user, listener);
                }
                public Element_block_content newInstance(eu.lorbevio.tools.util2.SAXEventStream stream, eu.lorbevio.tools.doctypes.xhtml.Extension user, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return Element_block_content.parse(stream, user, listener);
                }
            };
        }
        return parseClosure;
    }

    Element_block_content(eu.lorbevio.tools.util.NamespaceName tag)
    {
        super(tag);
    }

    Element_block_content(org.w3c.dom.Element element) { super(element); }

    /**
     * Lazily created like parseClosure; once set, later getDecodeClosure calls reuse it.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_block_content, eu.lorbevio.tools.doctypes.xhtml.Extension> decodeClosure = null;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<
                 ? extends Element_block_content,
                 eu.lorbevio.tools.doctypes.xhtml.Extension>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor
                                <Element_block_content, eu.lorbevio.tools.doctypes.xhtml.Extension>() {
                public Element_block_content newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, eu.lorbevio.tools.doctypes.xhtml.Extension module)
                throws java.io.IOException
                {
                    return Element_block_content.decode(stream, module);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero-or-more repetition: if the first lookahead fails, the result is an empty array rather
     * than null.
     */
    static Element_block_content[] parseStar(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.ArrayList<Element_block_content> list = new java.util.ArrayList<Element_block_content>();
        while (lookahead(p, m, false)) {
            list.add(Element_block_content.parse(p, m, listener));
        }
        return list.toArray(new Element_block_content[list.size()]);
    }

    /**
     * One-or-more repetition: the first item is parsed without a lookahead, so a stream that does
     * not open with an alternative makes parse throw instead of returning an empty array.
     */
    static Element_block_content[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.ArrayList<Element_block_content> list = new java.util.ArrayList<Element_block_content>();
        do {
            list.add(Element_block_content.parse(p, m, listener));
        } while (lookahead(p, m, false));
        return list.toArray(new Element_block_content[list.size()]);
    }

    /**
     * Zero-or-one: absence is reported as null, not as an exception.
     */
    static Element_block_content parseOptional(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (lookahead(p, m, false)) {
            return Element_block_content.parse(p, m, listener);
        } else {
            return null;
        }
    }

    /**
     * The lenient argument is not used here; each alternative is always asked with false.
     */
    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, boolean lenient)
    {
        // A start tag carrying the abstract name itself also counts as a match, in addition to
        // whatever the two alternatives accept.
        if (p.lookaheadStartElement("block.content")) {
            return true;
        }

        if (Element_form_content.lookahead(p, m, false)) { return true; }
        if (Element_form.lookahead(p, m, false)) { return true; }

        return false;
    }

    /**
     * Alternatives are tried in a fixed order and the first match wins, so Element_form_content
     * takes precedence whenever both lookaheads would hold. The chosen alternative's result is
     * passed to parseAndClose along with the name "block.content".
     */
    public static Element_block_content parse(eu.lorbevio.tools.util2.SAXEventStream p, eu.lorbevio.tools.doctypes.xhtml.Extension m, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        final boolean lenient = false;

        if (Element_form_content.lookahead(p, m, lenient)) {
            return parseAndClose(Element_form_content.parse(p, m, listener), p, lenient, "block.content");
        }
        if (Element_form.lookahead(p, m, lenient)) {
            return parseAndClose(Element_form.parse(p, m, listener), p, lenient, "block.content");
        }

        // Reached only when neither alternative matches; the message is the stream head rendered
        // by headToString.
        throw new eu.lorbevio.tools.tdom.runtime.TDOMException(p.headToString());
    }

    /**
     * Works on elements that are already typed, drawn from a LookaheadIterator, instead of on raw
     * SAX events. The loop ends at the first element that neither alternative accepts.
     */
    static Element_block_content[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.ArrayList<Element_block_content> list = new java.util.ArrayList<Element_block_content>();
        while (lookahead(elements, false)) {
            list.add(semiparse(elements));
        }
        return list.toArray(new Element_block_content[list.size()]);
    }

    /**
     * As with parsePlus, the first semiparse call runs unguarded, so a non-matching head throws
     * TDOMException.
     */
    static Element_block_content[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.ArrayList<Element_block_content> list = new java.util.ArrayList<Element_block_content>();
        do {
            list.add(semiparse(elements));
        } while (lookahead(elements, false));
        return list.toArray(new Element_block_content[list.size()]);
    }

    static @eu.lorbevio.tools.annotations.Opt Element_block_content semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (lookahead(elements, false)) {
            return semiparse(elements);
        } else {
            return null;
        }
    }

    /**
     * Unlike the stream version, there is no check for the literal block.content name; only the
     * two alternatives are consulted.
     */
    static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements, boolean lenient)
    {
        if (Element_form_content.lookahead(elements, false)) { return true; }
        if (Element_form.lookahead(elements, false)) { return true; }
        return false;
    }

    /**
     * Delegates straight to the matching alternative without any parseAndClose step. When nothing
     * matches, the error text is the name of the first pending element, lookahead(0).
     */
    static Element_block_content semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (Element_form_content.lookahead(elements, false)) {
            return Element_form_content.semiparse(elements);
        } else
        if (Element_form.lookahead(elements, false)) {
            return Element_form.semiparse(elements);
        } else
        {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(elements.lookahead(0).getName().toString());
        }
    }

    /**
     * Double dispatch: calls the Visitor overload that takes Element_block_content.
     */
    public void host(eu.lorbevio.tools.doctypes.xhtml.Visitor visitor) { visitor.visit(this); }

    static Element_block_content decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, eu.lorbevio.tools.doctypes.xhtml.Extension module) throws java.io.IOException
    {
        // The leading int selects an entry in decodeTable, and that entry's constructor reads the
        // rest of the concrete element from the same stream.
        int code = in.readInt(0);
        return (Element_block_content) decodeTable.get(code).newInstance(in, module);
    }

    /**
     * Builds a new description on every call, listing this class and nesting the interface info of
     * both alternatives; the first constructor argument is passed as null.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo(
                null,
                Element_block_content.class,
                Element_form_content.getInterfaceInfo(),
                Element_form.getInterfaceInfo());
    }
}
