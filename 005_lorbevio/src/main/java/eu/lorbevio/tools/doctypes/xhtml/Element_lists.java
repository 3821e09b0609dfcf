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
public abstract class Element_lists
extends Element_block
implements Visitable<Visitor>
{
    Element_lists(NamespaceName __name)
    {
       super(__name);
    }


    Element_lists(org.w3c.dom.Element __elem)
    {
       super(__elem);
    }


    static Element_lists parse(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_lists) parseAbstract(DTD.dtd, __extension, __parselistener, Element_lists.parseTable, extractElement(__content));
    }


    static Element_lists parse(org.w3c.dom.Element __elem, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_lists) parseAbstract(DTD.dtd, __extension, __parselistener, Element_lists.parseTable, __elem);
    }


    private static TypedContent.ParsingConstructor<? extends Element_lists, Element, Extension, TdomAttributeException> parseClosure = null;


    static TypedContent.ParsingConstructor<? extends Element_lists, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_lists, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_lists newInstance(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException
                {
                    return Element_lists.parse(__content, __extension, __parselistener);
                }


                @Override
                public Element_lists newInstance(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_lists.parse(s, __extension, __parselistener);
                }
            };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_lists, Extension, TdomAttributeException> decodeClosure = null;


    static TypedContent.DecodingConstructor<? extends Element_lists, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_lists, Extension, TdomAttributeException>()
            {
                @Override
                public Element_lists newInstance(DecodingInputStream s, Extension __extension)
                throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_lists.decode(s, __extension);
                }
            };
        }
        return decodeClosure;
    }


    static Element_lists[] parseStar(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_lists> l = new ArrayList<Element_lists>();
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_lists[l.size()]);
    }


    static Element_lists[] parsePlus(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_lists> l = new ArrayList<Element_lists>();
        l.add(parse(s, __extension, __parselistener));
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_lists[l.size()]);
    }


    static Element_lists parseOptional(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        return lookahead(s, __extension, false) ? parse(s, __extension, __parselistener) : null;
    }


    static boolean lookahead(SAXEventStream s, Extension __extension, boolean nested)
    {
        if (s.lookaheadStartElement("lists")) { return true; }
        if (Element_ul .lookahead(s, __extension, false)) { return true; }
        if (Element_ol .lookahead(s, __extension, false)) { return true; }
        if (Element_dl .lookahead(s, __extension, false)) { return true; }
        return false;
    }


    public static Element_lists parse(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        final boolean nested = false;
        if (Element_ul .lookahead(s, __extension, false)) { return parseAndClose(Element_ul .parse(s, __extension, __parselistener), s, nested, "lists"); }
        if (Element_ol .lookahead(s, __extension, false)) { return parseAndClose(Element_ol .parse(s, __extension, __parselistener), s, nested, "lists"); }
        if (Element_dl .lookahead(s, __extension, false)) { return parseAndClose(Element_dl .parse(s, __extension, __parselistener), s, nested, "lists"); }
        throw new RuntimeException(s.headToString());
    }


    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new TypedDTD.AbstractElementInfo(null, Element_lists.class, Element_ul.getInterfaceInfo(), Element_ol.getInterfaceInfo(), Element_dl.getInterfaceInfo());
    }


    static Element_lists[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_lists> l = new ArrayList<Element_lists>();
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_lists[l.size()]);
    }


    static Element_lists[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_lists> l = new ArrayList<Element_lists>();
        l.add(semiparse(it));
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_lists[l.size()]);
    }


    @Opt
    static Element_lists semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        return lookahead(it, false) ? semiparse(it) : null;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean nested)
    {
        if (Element_ul .lookahead(it, false)) { return true; }
        if (Element_ol .lookahead(it, false)) { return true; }
        if (Element_dl .lookahead(it, false)) { return true; }
        return false;
    }


    static Element_lists semiparse(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        if (Element_ul .lookahead(it, false)) { return Element_ul .semiparse(it); }
        if (Element_ol .lookahead(it, false)) { return Element_ol .semiparse(it); }
        if (Element_dl .lookahead(it, false)) { return Element_dl .semiparse(it); }
        throw new RuntimeException(it.lookahead(0).getName().toString());
    }


    @Override
    public void host(Visitor v)
    {
       v.visit(this);
    }


    static Element_lists decode(DecodingInputStream s, Extension __extension)
    throws IOException, TdomContentException, TdomAttributeException
    {
        int symbol = s.readInt(0);
        return (Element_lists) decodeTable.get(symbol).newInstance(s, __extension);
    }




}
