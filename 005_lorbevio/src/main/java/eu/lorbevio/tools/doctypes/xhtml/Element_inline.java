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
public abstract class Element_inline
extends Element
implements Visitable<Visitor>
{
    Element_inline(NamespaceName __name)
    {
       super(__name);
    }


    Element_inline(org.w3c.dom.Element __elem)
    {
       super(__elem);
    }


    static Element_inline parse(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_inline) parseAbstract(DTD.dtd, __extension, __parselistener, Element_inline.parseTable, extractElement(__content));
    }


    static Element_inline parse(org.w3c.dom.Element __elem, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_inline) parseAbstract(DTD.dtd, __extension, __parselistener, Element_inline.parseTable, __elem);
    }


    private static TypedContent.ParsingConstructor<? extends Element_inline, Element, Extension, TdomAttributeException> parseClosure = null;


    static TypedContent.ParsingConstructor<? extends Element_inline, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_inline, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_inline newInstance(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException
                {
                    return Element_inline.parse(__content, __extension, __parselistener);
                }


                @Override
                public Element_inline newInstance(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_inline.parse(s, __extension, __parselistener);
                }
            };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_inline, Extension, TdomAttributeException> decodeClosure = null;


    static TypedContent.DecodingConstructor<? extends Element_inline, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_inline, Extension, TdomAttributeException>()
            {
                @Override
                public Element_inline newInstance(DecodingInputStream s, Extension __extension)
                throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_inline.decode(s, __extension);
                }
            };
        }
        return decodeClosure;
    }


    static Element_inline[] parseStar(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_inline> l = new ArrayList<Element_inline>();
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_inline[l.size()]);
    }


    static Element_inline[] parsePlus(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_inline> l = new ArrayList<Element_inline>();
        l.add(parse(s, __extension, __parselistener));
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_inline[l.size()]);
    }


    static Element_inline parseOptional(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        return lookahead(s, __extension, false) ? parse(s, __extension, __parselistener) : null;
    }


    static boolean lookahead(SAXEventStream s, Extension __extension, boolean nested)
    {
        if (s.lookaheadStartElement("inline")) { return true; }
        if (Element_a .lookahead(s, __extension, false)) { return true; }
        if (Element_special .lookahead(s, __extension, false)) { return true; }
        if (Element_fontstyle .lookahead(s, __extension, false)) { return true; }
        if (Element_phrase .lookahead(s, __extension, false)) { return true; }
        if (Element_inline_forms .lookahead(s, __extension, false)) { return true; }
        return false;
    }


    public static Element_inline parse(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        final boolean nested = false;
        if (Element_a .lookahead(s, __extension, false)) { return parseAndClose(Element_a .parse(s, __extension, __parselistener), s, nested, "inline"); }
        if (Element_special .lookahead(s, __extension, false)) { return parseAndClose(Element_special .parse(s, __extension, __parselistener), s, nested, "inline"); }
        if (Element_fontstyle .lookahead(s, __extension, false)) { return parseAndClose(Element_fontstyle .parse(s, __extension, __parselistener), s, nested, "inline"); }
        if (Element_phrase .lookahead(s, __extension, false)) { return parseAndClose(Element_phrase .parse(s, __extension, __parselistener), s, nested, "inline"); }
        if (Element_inline_forms .lookahead(s, __extension, false)) { return parseAndClose(Element_inline_forms .parse(s, __extension, __parselistener), s, nested, "inline"); }
        throw new RuntimeException(s.headToString());
    }


    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new TypedDTD.AbstractElementInfo(null, Element_inline.class, Element_a.getInterfaceInfo(), Element_special.getInterfaceInfo(), Element_fontstyle.getInterfaceInfo(), Element_phrase.getInterfaceInfo(), Element_inline_forms.getInterfaceInfo());
    }


    static Element_inline[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_inline> l = new ArrayList<Element_inline>();
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_inline[l.size()]);
    }


    static Element_inline[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_inline> l = new ArrayList<Element_inline>();
        l.add(semiparse(it));
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_inline[l.size()]);
    }


    @Opt
    static Element_inline semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        return lookahead(it, false) ? semiparse(it) : null;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean nested)
    {
        if (Element_a .lookahead(it, false)) { return true; }
        if (Element_special .lookahead(it, false)) { return true; }
        if (Element_fontstyle .lookahead(it, false)) { return true; }
        if (Element_phrase .lookahead(it, false)) { return true; }
        if (Element_inline_forms .lookahead(it, false)) { return true; }
        return false;
    }


    static Element_inline semiparse(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        if (Element_a .lookahead(it, false)) { return Element_a .semiparse(it); }
        if (Element_special .lookahead(it, false)) { return Element_special .semiparse(it); }
        if (Element_fontstyle .lookahead(it, false)) { return Element_fontstyle .semiparse(it); }
        if (Element_phrase .lookahead(it, false)) { return Element_phrase .semiparse(it); }
        if (Element_inline_forms .lookahead(it, false)) { return Element_inline_forms .semiparse(it); }
        throw new RuntimeException(it.lookahead(0).getName().toString());
    }


    @Override
    public void host(Visitor v)
    {
       v.visit(this);
    }


    static Element_inline decode(DecodingInputStream s, Extension __extension)
    throws IOException, TdomContentException, TdomAttributeException
    {
        int symbol = s.readInt(0);
        return (Element_inline) decodeTable.get(symbol).newInstance(s, __extension);
    }




}
