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
public abstract class Element_special
extends Element_inline
implements Visitable<Visitor>
{
    Element_special(NamespaceName __name)
    {
       super(__name);
    }


    Element_special(org.w3c.dom.Element __elem)
    {
       super(__elem);
    }


    static Element_special parse(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_special) parseAbstract(DTD.dtd, __extension, __parselistener, Element_special.parseTable, extractElement(__content));
    }


    static Element_special parse(org.w3c.dom.Element __elem, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_special) parseAbstract(DTD.dtd, __extension, __parselistener, Element_special.parseTable, __elem);
    }


    private static TypedContent.ParsingConstructor<? extends Element_special, Element, Extension, TdomAttributeException> parseClosure = null;


    static TypedContent.ParsingConstructor<? extends Element_special, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_special, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_special newInstance(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException
                {
                    return Element_special.parse(__content, __extension, __parselistener);
                }


                @Override
                public Element_special newInstance(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_special.parse(s, __extension, __parselistener);
                }
            };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_special, Extension, TdomAttributeException> decodeClosure = null;


    static TypedContent.DecodingConstructor<? extends Element_special, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_special, Extension, TdomAttributeException>()
            {
                @Override
                public Element_special newInstance(DecodingInputStream s, Extension __extension)
                throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_special.decode(s, __extension);
                }
            };
        }
        return decodeClosure;
    }


    static Element_special[] parseStar(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_special> l = new ArrayList<Element_special>();
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_special[l.size()]);
    }


    static Element_special[] parsePlus(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_special> l = new ArrayList<Element_special>();
        l.add(parse(s, __extension, __parselistener));
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_special[l.size()]);
    }


    static Element_special parseOptional(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        return lookahead(s, __extension, false) ? parse(s, __extension, __parselistener) : null;
    }


    static boolean lookahead(SAXEventStream s, Extension __extension, boolean nested)
    {
        if (s.lookaheadStartElement("special")) { return true; }
        if (Element_special_pre .lookahead(s, __extension, false)) { return true; }
        if (Element_object .lookahead(s, __extension, false)) { return true; }
        if (Element_img .lookahead(s, __extension, false)) { return true; }
        return false;
    }


    public static Element_special parse(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        final boolean nested = false;
        if (Element_special_pre .lookahead(s, __extension, false)) { return parseAndClose(Element_special_pre .parse(s, __extension, __parselistener), s, nested, "special"); }
        if (Element_object .lookahead(s, __extension, false)) { return parseAndClose(Element_object .parse(s, __extension, __parselistener), s, nested, "special"); }
        if (Element_img .lookahead(s, __extension, false)) { return parseAndClose(Element_img .parse(s, __extension, __parselistener), s, nested, "special"); }
        throw new RuntimeException(s.headToString());
    }


    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new TypedDTD.AbstractElementInfo(null, Element_special.class, Element_special_pre.getInterfaceInfo(), Element_object.getInterfaceInfo(), Element_img.getInterfaceInfo());
    }


    static Element_special[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_special> l = new ArrayList<Element_special>();
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_special[l.size()]);
    }


    static Element_special[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_special> l = new ArrayList<Element_special>();
        l.add(semiparse(it));
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_special[l.size()]);
    }


    @Opt
    static Element_special semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        return lookahead(it, false) ? semiparse(it) : null;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean nested)
    {
        if (Element_special_pre .lookahead(it, false)) { return true; }
        if (Element_object .lookahead(it, false)) { return true; }
        if (Element_img .lookahead(it, false)) { return true; }
        return false;
    }


    static Element_special semiparse(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        if (Element_special_pre .lookahead(it, false)) { return Element_special_pre .semiparse(it); }
        if (Element_object .lookahead(it, false)) { return Element_object .semiparse(it); }
        if (Element_img .lookahead(it, false)) { return Element_img .semiparse(it); }
        throw new RuntimeException(it.lookahead(0).getName().toString());
    }


    @Override
    public void host(Visitor v)
    {
       v.visit(this);
    }


    static Element_special decode(DecodingInputStream s, Extension __extension)
    throws IOException, TdomContentException, TdomAttributeException
    {
        int symbol = s.readInt(0);
        return (Element_special) decodeTable.get(symbol).newInstance(s, __extension);
    }




}
