package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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

@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
public abstract class Element_misc_inline extends Element_misc implements Visitable<Visitor> {
    Element_misc_inline(final NamespaceName name) {
        super(name);
    }

    Element_misc_inline(final org.w3c.dom.Element element) {
        super(element);
    }

    /**
     * (Virtual constructor) Abstract dispatch for TdomType
     */
    static Element_misc_inline parse(final ContentMapping mapping, final Extension plane,
            final TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
            throws TdomContentException, TdomAttributeException {
        return (Element_misc_inline) parseAbstract(DTD.dtd, plane, listener, parseTable, extractElement(mapping));
    }

    /**
     * (Virtual constructor) Abstract dispatch for TdomType
     */
    static Element_misc_inline parse(final org.w3c.dom.Element node, final Extension plane,
            final TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
            throws TdomContentException, TdomAttributeException {
        return (Element_misc_inline) parseAbstract(DTD.dtd, plane, listener, parseTable, node);
    }

    private static TypedContent.ParsingConstructor<? extends Element_misc_inline, eu.lorbevio.tools.doctypes.xhtml.Element, Extension, TdomAttributeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_misc_inline, eu.lorbevio.tools.doctypes.xhtml.Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_misc_inline, eu.lorbevio.tools.doctypes.xhtml.Element, Extension, TdomAttributeException>() {
                @Override
                public Element_misc_inline newInstance(final ContentMapping content, final Extension plane,
                        final TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
                        throws TdomContentException, TdomAttributeException {
                    return parse(content, plane, listener);
                }

                @Override
                public Element_misc_inline newInstance(final SAXEventStream stream, final Extension plane,
                        final TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
                        throws TdomContentException, TdomAttributeException, TdomXmlException {
                    return parse(stream, plane, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_misc_inline, Extension, TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_misc_inline, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_misc_inline, Extension, TdomAttributeException>() {
                @Override
                public Element_misc_inline newInstance(final DecodingInputStream stream, final Extension plane)
                        throws IOException, TdomContentException, TdomAttributeException {
                    return decode(stream, plane);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * (Closure) Parses instances at the current position in the stream.
     */
    static Element_misc_inline[] parseStar(final SAXEventStream stream, final Extension plane,
            final TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        final ArrayList<Element_misc_inline> list = new ArrayList<>();
        while (lookahead(stream, plane, false)) {
            list.add(parse(stream, plane, listener));
        }
        return list.toArray(new Element_misc_inline[list.size()]);
    }

    /**
     * (Closure) Parses instances at the current position in the stream.
     */
    static Element_misc_inline[] parsePlus(final SAXEventStream stream, final Extension plane,
            final TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        final ArrayList<Element_misc_inline> list = new ArrayList<>();
        do {
            list.add(parse(stream, plane, listener));
        } while (lookahead(stream, plane, false));
        return list.toArray(new Element_misc_inline[list.size()]);
    }

    /**
     * (Closure) Parses an instance at the current position in the stream, if present.
     */
    static Element_misc_inline parseOptional(final SAXEventStream stream, final Extension plane,
            final TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        if (lookahead(stream, plane, false))
            return parse(stream, plane, listener);
        else
            return null;
    }

    /**
     * Checks whether an instance starts at the current position in the stream.
     */
    static boolean lookahead(final SAXEventStream stream, final Extension plane, boolean optional) {
        if (stream.lookaheadStartElement("misc.inline"))
            return true;
        if (Element_del.lookahead(stream, plane, false))
            return true;
        if (Element_script.lookahead(stream, plane, false))
            return true;
        if (Element_ins.lookahead(stream, plane, false))
            return true;
        return false;

    }

    /**
     * Parses an instance at the current position in the stream.
     */
    public static Element_misc_inline parse(final SAXEventStream stream, final Extension plane,
            final TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {

        boolean preempting = false;
        if (Element_del.lookahead(stream, plane, false))
            return parseAndClose(Element_del.parse(stream, plane, listener), stream, preempting, "misc.inline");
        if (Element_script.lookahead(stream, plane, false))
            return parseAndClose(Element_script.parse(stream, plane, listener), stream, preempting, "misc.inline");
        if (Element_ins.lookahead(stream, plane, false))
            return parseAndClose(Element_ins.parse(stream, plane, listener), stream, preempting, "misc.inline");
        throw new RuntimeException(stream.headToString());
    }

    /**
     * (Closure) Parses instances at the current position of the iterator.
     */
    static Element_misc_inline[] semiparseStar(
            final LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> iter)
            throws TdomContentException {
        final ArrayList<Element_misc_inline> list = new ArrayList<>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_misc_inline[list.size()]);
    }

    /**
     * (Closure) Parses instances at the current position of the iterator.
     */
    static Element_misc_inline[] semiparsePlus(
            final LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> iter)
            throws TdomContentException {
        final ArrayList<Element_misc_inline> list = new ArrayList<>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_misc_inline[list.size()]);
    }

    /**
     * (Closure) Parses an instance at the current position of the iterator, if present.
     */
    @Opt
    static Element_misc_inline semiparseOptional(
            final LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> iter)
            throws TdomContentException {
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }

    /**
     * Checks whether an instance starts at the current position of the iterator.
     */
    static boolean lookahead(
            final LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> iter,
            boolean optional) {
        if (Element_del.lookahead(iter, false))
            return true;
        if (Element_script.lookahead(iter, false))
            return true;
        if (Element_ins.lookahead(iter, false))
            return true;
        return false;

    }

    /**
     * Parses an instance at the current position of the iterator.
     */
    static Element_misc_inline semiparse(
            final LookaheadIterator<? extends eu.lorbevio.tools.doctypes.xhtml.Element> iter)
            throws TdomContentException {
        if (Element_del.lookahead(iter, false))
            return Element_del.semiparse(iter);
        if (Element_script.lookahead(iter, false))
            return Element_script.semiparse(iter);
        if (Element_ins.lookahead(iter, false))
            return Element_ins.semiparse(iter);
        throw new RuntimeException(iter.lookahead(0).getName().toString());
    }

    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    // # decoding singular instance
    /**
     * Decodes a single instance from the given stream.
     */
    static Element_misc_inline decode(final DecodingInputStream stream, final Extension plane)
            throws java.io.IOException, TdomContentException, TdomAttributeException {
        int alternative = stream.readInt(0);
        TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> constructor = decodeTable
                .get(alternative);
        return (Element_misc_inline) constructor.newInstance(stream, plane);
    }

    /** TdomType (abstract) base class without own encapsulated type */
    @Undocumented
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, Element_misc_inline.class, Element_del.getInterfaceInfo(),
                Element_script.getInterfaceInfo(), Element_ins.getInterfaceInfo());
    }
}
