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
public abstract class Element_block_content extends Element
        implements
            Visitable<Visitor> {
    Element_block_content(NamespaceName name) {
        super(name);
    }

    Element_block_content(org.w3c.dom.Element e) {
        super(e);
    }

    static Element_block_content parse(ContentMapping m, Extension e, TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException {
        return (Element_block_content) parseAbstract(DTD.dtd, e, l,
                Element_block_content.parseTable, extractElement(m));
    }

    static Element_block_content parse(org.w3c.dom.Element w3cElement, Extension e,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException {
        return (Element_block_content) parseAbstract(DTD.dtd, e, l,
                Element_block_content.parseTable, w3cElement);
    }

    private static TypedContent.ParsingConstructor<? extends Element_block_content, Element, Extension, TdomAttributeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_block_content, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_block_content, Element, Extension, TdomAttributeException>() {
                        @Override
                        public Element_block_content newInstance(ContentMapping m,
                                Extension e, TypedNode.ParseListener<Element> l)
                                throws TdomContentException,
                                TdomAttributeException {
                            return Element_block_content.parse(m, e, l);
                        }

                        @Override
                        public Element_block_content newInstance(SAXEventStream s,
                                Extension e, TypedNode.ParseListener<Element> l)
                                throws TdomContentException,
                                TdomAttributeException,
                                TdomXmlException {
                            return Element_block_content.parse(s, e, l);
                        }
                    };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_block_content, Extension, TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_block_content, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_block_content, Extension, TdomAttributeException>() {
                        @Override
                        public Element_block_content newInstance(
                                DecodingInputStream in, Extension e)
                                throws IOException, TdomContentException,
                                TdomAttributeException {
                            return Element_block_content.decode(in, e);
                        }
                    };
        return decodeClosure;
    }

    static Element_block_content[] parseStar(SAXEventStream in, Extension e,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        ArrayList<Element_block_content> foo_result_tmp = new ArrayList<Element_block_content>();
        while (lookahead(in, e, false)) {
            foo_result_tmp.add(Element_block_content.parse(in, e, l));
        }
        return foo_result_tmp
                .toArray(new Element_block_content[foo_result_tmp.size()]);
    }

    static Element_block_content[] parsePlus(SAXEventStream in, Extension e,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        ArrayList<Element_block_content> foo_result_tmp = new ArrayList<Element_block_content>();
        do {
            foo_result_tmp.add(Element_block_content.parse(in, e, l));
        } while (lookahead(in, e, false));
        return foo_result_tmp
                .toArray(new Element_block_content[foo_result_tmp.size()]);
    }

    static Element_block_content parseOptional(SAXEventStream in, Extension e,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        return lookahead(in, e, false) ? Element_block_content.parse(in, e, l) : null;
    }

    static boolean lookahead(SAXEventStream in, Extension ext, boolean self) {
        if (in.lookaheadStartElement("block.content")) {
            return true;
        }
        if (Element_form_content.lookahead(in, ext, false) ||
                Element_form.lookahead(in, ext, false)
        )
            return true;
        return false;
    }

    public static Element_block_content parse(SAXEventStream in, Extension ext,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        boolean swallow = false;
        if (Element_form_content.lookahead(in, ext, false)) {
            return parseAndClose(
                    Element_form_content.parse(in, ext, l), in, swallow, "block.content");
        }
        if (Element_form.lookahead(in, ext, false)) {
            return parseAndClose(
                    Element_form.parse(in, ext, l), in, swallow, "block.content");
        }
        throw new RuntimeException(in.headToString());
    }

    static Element_block_content[] semiparseStar(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        ArrayList<Element_block_content> foo_result_tmp = new ArrayList<Element_block_content>();
        while (lookahead(in, false)) {
            foo_result_tmp.add(Element_block_content.semiparse(in));
        }
        return foo_result_tmp
                .toArray(new Element_block_content[foo_result_tmp.size()]);
    }

    static Element_block_content[] semiparsePlus(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        ArrayList<Element_block_content> foo_result_tmp = new ArrayList<Element_block_content>();
        do {
            foo_result_tmp.add(Element_block_content.semiparse(in));
        } while (lookahead(in, false));
        return foo_result_tmp
                .toArray(new Element_block_content[foo_result_tmp.size()]);
    }

    @Opt
    static Element_block_content semiparseOptional(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        return lookahead(in, false) ? Element_block_content.semiparse(in)
                : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in,
            boolean self) {
        if (Element_form_content.lookahead(in, false) ||
                Element_form.lookahead(in, false)
        )
            return true;
        return false;
    }

    static Element_block_content semiparse(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        if (Element_form_content.lookahead(in, false)) {
            return Element_form_content.semiparse(in);
        }
        if (Element_form.lookahead(in, false)) {
            return Element_form.semiparse(in);
        }
        throw new RuntimeException(in.lookahead(0).getName().toString());
    }

    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    static Element_block_content decode(DecodingInputStream in, Extension ext)
            throws IOException, TdomContentException, TdomAttributeException {
        return (Element_block_content) Element_block_content.decodeTable.get(in.readInt(0)).newInstance(in, ext);
    }

    /*
     * Describes this abstract element together with the
     * interface infos of all its alternatives.
     */
    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, Element_block_content.class, Element_form_content.getInterfaceInfo(), Element_form
                .getInterfaceInfo());
    }
}
