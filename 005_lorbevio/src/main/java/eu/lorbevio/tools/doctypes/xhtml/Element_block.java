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
public abstract class Element_block extends Element_form_content
        implements
            Visitable<Visitor> {
    Element_block(NamespaceName name) {
        super(name);
    }

    Element_block(org.w3c.dom.Element e) {
        super(e);
    }

    static Element_block parse(ContentMapping m, Extension e, TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException {
        return (Element_block) parseAbstract(DTD.dtd, e, l,
                Element_block.parseTable, extractElement(m));
    }

    static Element_block parse(org.w3c.dom.Element w3cElement, Extension e,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException {
        return (Element_block) parseAbstract(DTD.dtd, e, l,
                Element_block.parseTable, w3cElement);
    }

    private static TypedContent.ParsingConstructor<? extends Element_block, Element, Extension, TdomAttributeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_block, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_block, Element, Extension, TdomAttributeException>() {
                        @Override
                        public Element_block newInstance(ContentMapping m,
                                Extension e, TypedNode.ParseListener<Element> l)
                                throws TdomContentException,
                                TdomAttributeException {
                            return Element_block.parse(m, e, l);
                        }

                        @Override
                        public Element_block newInstance(SAXEventStream s,
                                Extension e, TypedNode.ParseListener<Element> l)
                                throws TdomContentException,
                                TdomAttributeException,
                                TdomXmlException {
                            return Element_block.parse(s, e, l);
                        }
                    };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_block, Extension, TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_block, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_block, Extension, TdomAttributeException>() {
                        @Override
                        public Element_block newInstance(
                                DecodingInputStream in, Extension e)
                                throws IOException, TdomContentException,
                                TdomAttributeException {
                            return Element_block.decode(in, e);
                        }
                    };
        return decodeClosure;
    }

    static Element_block[] parseStar(SAXEventStream in, Extension e,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        ArrayList<Element_block> foo_result_tmp = new ArrayList<Element_block>();
        while (lookahead(in, e, false)) {
            foo_result_tmp.add(Element_block.parse(in, e, l));
        }
        return foo_result_tmp
                .toArray(new Element_block[foo_result_tmp.size()]);
    }

    static Element_block[] parsePlus(SAXEventStream in, Extension e,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        ArrayList<Element_block> foo_result_tmp = new ArrayList<Element_block>();
        do {
            foo_result_tmp.add(Element_block.parse(in, e, l));
        } while (lookahead(in, e, false));
        return foo_result_tmp
                .toArray(new Element_block[foo_result_tmp.size()]);
    }

    static Element_block parseOptional(SAXEventStream in, Extension e,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        return lookahead(in, e, false) ? Element_block.parse(in, e, l) : null;
    }

    static boolean lookahead(SAXEventStream in, Extension ext, boolean self) {
        if (in.lookaheadStartElement("block")) {
            return true;
        }
        if (Element_fieldset.lookahead(in, ext, false) ||
                Element_div.lookahead(in, ext, false) ||
                Element_blocktext.lookahead(in, ext, false) ||
                Element_lists.lookahead(in, ext, false) ||
                Element_table.lookahead(in, ext, false) ||
                Element_heading.lookahead(in, ext, false) ||
                Element_p.lookahead(in, ext, false)
        )
            return true;
        return false;
    }

    public static Element_block parse(SAXEventStream in, Extension ext,
            TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomAttributeException,
            TdomXmlException {
        boolean swallow = false;
        if (Element_fieldset.lookahead(in, ext, false)) {
            return parseAndClose(Element_fieldset.parse(in, ext, l),
                    in, swallow, "block");
        }
        if (Element_div.lookahead(in, ext, false)) {
            return parseAndClose(Element_div.parse(in, ext, l),
                    in, swallow, "block");
        }
        if (Element_blocktext.lookahead(in, ext, false)) {
            return parseAndClose(
                    Element_blocktext.parse(in, ext, l), in, swallow, "block");
        }
        if (Element_lists.lookahead(in, ext, false)) {
            return parseAndClose(Element_lists.parse(in, ext, l),
                    in, swallow, "block");
        }
        if (Element_table.lookahead(in, ext, false)) {
            return parseAndClose(Element_table.parse(in, ext, l),
                    in, swallow, "block");
        }
        if (Element_heading.lookahead(in, ext, false)) {
            return parseAndClose(
                    Element_heading.parse(in, ext, l), in, swallow, "block");
        }
        if (Element_p.lookahead(in, ext, false)) {
            return parseAndClose(Element_p.parse(in, ext, l),
                    in, swallow, "block");
        }
        throw new RuntimeException(in.headToString());
    }

    static Element_block[] semiparseStar(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        ArrayList<Element_block> foo_result_tmp = new ArrayList<Element_block>();
        while (lookahead(in, false)) {
            foo_result_tmp.add(Element_block.semiparse(in));
        }
        return foo_result_tmp
                .toArray(new Element_block[foo_result_tmp.size()]);
    }

    static Element_block[] semiparsePlus(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        ArrayList<Element_block> foo_result_tmp = new ArrayList<Element_block>();
        do {
            foo_result_tmp.add(Element_block.semiparse(in));
        } while (lookahead(in, false));
        return foo_result_tmp
                .toArray(new Element_block[foo_result_tmp.size()]);
    }

    @Opt
    static Element_block semiparseOptional(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        return lookahead(in, false) ? Element_block.semiparse(in)
                : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in,
            boolean self) {
        if (Element_fieldset.lookahead(in, false) ||
                Element_div.lookahead(in, false) ||
                Element_blocktext.lookahead(in, false) ||
                Element_lists.lookahead(in, false) ||
                Element_table.lookahead(in, false) ||
                Element_heading.lookahead(in, false) ||
                Element_p.lookahead(in, false)
        )
            return true;
        return false;
    }

    static Element_block semiparse(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        if (Element_fieldset.lookahead(in, false)) {
            return Element_fieldset.semiparse(in);
        }
        if (Element_div.lookahead(in, false)) {
            return Element_div.semiparse(in);
        }
        if (Element_blocktext.lookahead(in, false)) {
            return Element_blocktext.semiparse(in);
        }
        if (Element_lists.lookahead(in, false)) {
            return Element_lists.semiparse(in);
        }
        if (Element_table.lookahead(in, false)) {
            return Element_table.semiparse(in);
        }
        if (Element_heading.lookahead(in, false)) {
            return Element_heading.semiparse(in);
        }
        if (Element_p.lookahead(in, false)) {
            return Element_p.semiparse(in);
        }
        throw new RuntimeException(in.lookahead(0).getName().toString());
    }

    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    static Element_block decode(DecodingInputStream in, Extension ext)
            throws IOException, TdomContentException, TdomAttributeException {
        return (Element_block) Element_block.decodeTable.get(in.readInt(0)).newInstance(in, ext);
    }

    /*
     * Describes this abstract element together with the
     * interface infos of all its alternatives.
     */
    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, Element_block.class, Element_fieldset.getInterfaceInfo(), Element_div.getInterfaceInfo(), Element_blocktext
                .getInterfaceInfo(), Element_lists.getInterfaceInfo(), Element_table.getInterfaceInfo(), Element_heading.getInterfaceInfo(), Element_p
                        .getInterfaceInfo());
    }
}
