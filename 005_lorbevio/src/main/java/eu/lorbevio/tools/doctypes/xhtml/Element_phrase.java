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
public abstract class Element_phrase
extends Element_inline
implements Visitable<Visitor>
{
    Element_phrase(NamespaceName __name)
    {
       super(__name);
    }


    Element_phrase(org.w3c.dom.Element __elem)
    {
       super(__elem);
    }


    static Element_phrase parse(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_phrase) parseAbstract(DTD.dtd, __extension, __parselistener, Element_phrase.parseTable, extractElement(__content));
    }


    static Element_phrase parse(org.w3c.dom.Element __elem, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_phrase) parseAbstract(DTD.dtd, __extension, __parselistener, Element_phrase.parseTable, __elem);
    }


    private static TypedContent.ParsingConstructor<? extends Element_phrase, Element, Extension, TdomAttributeException> parseClosure = null;


    static TypedContent.ParsingConstructor<? extends Element_phrase, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_phrase, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_phrase newInstance(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException
                {
                    return Element_phrase.parse(__content, __extension, __parselistener);
                }


                @Override
                public Element_phrase newInstance(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_phrase.parse(s, __extension, __parselistener);
                }
            };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_phrase, Extension, TdomAttributeException> decodeClosure = null;


    static TypedContent.DecodingConstructor<? extends Element_phrase, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_phrase, Extension, TdomAttributeException>()
            {
                @Override
                public Element_phrase newInstance(DecodingInputStream s, Extension __extension)
                throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_phrase.decode(s, __extension);
                }
            };
        }
        return decodeClosure;
    }


    static Element_phrase[] parseStar(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_phrase> l = new ArrayList<Element_phrase>();
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_phrase[l.size()]);
    }


    static Element_phrase[] parsePlus(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_phrase> l = new ArrayList<Element_phrase>();
        l.add(parse(s, __extension, __parselistener));
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_phrase[l.size()]);
    }


    static Element_phrase parseOptional(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        return lookahead(s, __extension, false) ? parse(s, __extension, __parselistener) : null;
    }


    static boolean lookahead(SAXEventStream s, Extension __extension, boolean nested)
    {
        if (s.lookaheadStartElement("phrase")) { return true; }
        if (Element_abbr .lookahead(s, __extension, false)) { return true; }
        if (Element_var .lookahead(s, __extension, false)) { return true; }
        if (Element_em .lookahead(s, __extension, false)) { return true; }
        if (Element_dfn .lookahead(s, __extension, false)) { return true; }
        if (Element_sub .lookahead(s, __extension, false)) { return true; }
        if (Element_strong .lookahead(s, __extension, false)) { return true; }
        if (Element_code .lookahead(s, __extension, false)) { return true; }
        if (Element_samp .lookahead(s, __extension, false)) { return true; }
        if (Element_sup .lookahead(s, __extension, false)) { return true; }
        if (Element_acronym .lookahead(s, __extension, false)) { return true; }
        if (Element_kbd .lookahead(s, __extension, false)) { return true; }
        if (Element_q .lookahead(s, __extension, false)) { return true; }
        if (Element_cite .lookahead(s, __extension, false)) { return true; }
        return false;
    }


    public static Element_phrase parse(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        final boolean nested = false;
        if (Element_abbr .lookahead(s, __extension, false)) { return parseAndClose(Element_abbr .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_var .lookahead(s, __extension, false)) { return parseAndClose(Element_var .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_em .lookahead(s, __extension, false)) { return parseAndClose(Element_em .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_dfn .lookahead(s, __extension, false)) { return parseAndClose(Element_dfn .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_sub .lookahead(s, __extension, false)) { return parseAndClose(Element_sub .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_strong .lookahead(s, __extension, false)) { return parseAndClose(Element_strong .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_code .lookahead(s, __extension, false)) { return parseAndClose(Element_code .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_samp .lookahead(s, __extension, false)) { return parseAndClose(Element_samp .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_sup .lookahead(s, __extension, false)) { return parseAndClose(Element_sup .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_acronym .lookahead(s, __extension, false)) { return parseAndClose(Element_acronym .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_kbd .lookahead(s, __extension, false)) { return parseAndClose(Element_kbd .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_q .lookahead(s, __extension, false)) { return parseAndClose(Element_q .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        if (Element_cite .lookahead(s, __extension, false)) { return parseAndClose(Element_cite .parse(s, __extension, __parselistener), s, nested, "phrase"); }
        throw new RuntimeException(s.headToString());
    }


    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new TypedDTD.AbstractElementInfo(null, Element_phrase.class, Element_abbr.getInterfaceInfo(), Element_var.getInterfaceInfo(), Element_em.getInterfaceInfo(), Element_dfn.getInterfaceInfo(), Element_sub.getInterfaceInfo(), Element_strong.getInterfaceInfo(), Element_code.getInterfaceInfo(), Element_samp.getInterfaceInfo(), Element_sup.getInterfaceInfo(), Element_acronym.getInterfaceInfo(), Element_kbd.getInterfaceInfo(), Element_q.getInterfaceInfo(), Element_cite.getInterfaceInfo());
    }


    static Element_phrase[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_phrase> l = new ArrayList<Element_phrase>();
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_phrase[l.size()]);
    }


    static Element_phrase[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_phrase> l = new ArrayList<Element_phrase>();
        l.add(semiparse(it));
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_phrase[l.size()]);
    }


    @Opt
    static Element_phrase semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        return lookahead(it, false) ? semiparse(it) : null;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean nested)
    {
        if (Element_abbr .lookahead(it, false)) { return true; }
        if (Element_var .lookahead(it, false)) { return true; }
        if (Element_em .lookahead(it, false)) { return true; }
        if (Element_dfn .lookahead(it, false)) { return true; }
        if (Element_sub .lookahead(it, false)) { return true; }
        if (Element_strong .lookahead(it, false)) { return true; }
        if (Element_code .lookahead(it, false)) { return true; }
        if (Element_samp .lookahead(it, false)) { return true; }
        if (Element_sup .lookahead(it, false)) { return true; }
        if (Element_acronym .lookahead(it, false)) { return true; }
        if (Element_kbd .lookahead(it, false)) { return true; }
        if (Element_q .lookahead(it, false)) { return true; }
        if (Element_cite .lookahead(it, false)) { return true; }
        return false;
    }


    static Element_phrase semiparse(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        if (Element_abbr .lookahead(it, false)) { return Element_abbr .semiparse(it); }
        if (Element_var .lookahead(it, false)) { return Element_var .semiparse(it); }
        if (Element_em .lookahead(it, false)) { return Element_em .semiparse(it); }
        if (Element_dfn .lookahead(it, false)) { return Element_dfn .semiparse(it); }
        if (Element_sub .lookahead(it, false)) { return Element_sub .semiparse(it); }
        if (Element_strong .lookahead(it, false)) { return Element_strong .semiparse(it); }
        if (Element_code .lookahead(it, false)) { return Element_code .semiparse(it); }
        if (Element_samp .lookahead(it, false)) { return Element_samp .semiparse(it); }
        if (Element_sup .lookahead(it, false)) { return Element_sup .semiparse(it); }
        if (Element_acronym .lookahead(it, false)) { return Element_acronym .semiparse(it); }
        if (Element_kbd .lookahead(it, false)) { return Element_kbd .semiparse(it); }
        if (Element_q .lookahead(it, false)) { return Element_q .semiparse(it); }
        if (Element_cite .lookahead(it, false)) { return Element_cite .semiparse(it); }
        throw new RuntimeException(it.lookahead(0).getName().toString());
    }


    @Override
    public void host(Visitor v)
    {
       v.visit(this);
    }


    static Element_phrase decode(DecodingInputStream s, Extension __extension)
    throws IOException, TdomContentException, TdomAttributeException
    {
        int symbol = s.readInt(0);
        return (Element_phrase) decodeTable.get(symbol).newInstance(s, __extension);
    }




}
