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
public abstract class Element_inline_forms
extends Element_inline
implements Visitable<Visitor>
{
    Element_inline_forms(NamespaceName __name)
    {
       super(__name);
    }


    Element_inline_forms(org.w3c.dom.Element __elem)
    {
       super(__elem);
    }


    static Element_inline_forms parse(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_inline_forms) parseAbstract(DTD.dtd, __extension, __parselistener, Element_inline_forms.parseTable, extractElement(__content));
    }


    static Element_inline_forms parse(org.w3c.dom.Element __elem, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException
    {
        return (Element_inline_forms) parseAbstract(DTD.dtd, __extension, __parselistener, Element_inline_forms.parseTable, __elem);
    }


    private static TypedContent.ParsingConstructor<? extends Element_inline_forms, Element, Extension, TdomAttributeException> parseClosure = null;


    static TypedContent.ParsingConstructor<? extends Element_inline_forms, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_inline_forms, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_inline_forms newInstance(ContentMapping __content, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException
                {
                    return Element_inline_forms.parse(__content, __extension, __parselistener);
                }


                @Override
                public Element_inline_forms newInstance(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
                throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_inline_forms.parse(s, __extension, __parselistener);
                }
            };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_inline_forms, Extension, TdomAttributeException> decodeClosure = null;


    static TypedContent.DecodingConstructor<? extends Element_inline_forms, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_inline_forms, Extension, TdomAttributeException>()
            {
                @Override
                public Element_inline_forms newInstance(DecodingInputStream s, Extension __extension)
                throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_inline_forms.decode(s, __extension);
                }
            };
        }
        return decodeClosure;
    }


    static Element_inline_forms[] parseStar(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_inline_forms> l = new ArrayList<Element_inline_forms>();
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_inline_forms[l.size()]);
    }


    static Element_inline_forms[] parsePlus(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_inline_forms> l = new ArrayList<Element_inline_forms>();
        l.add(parse(s, __extension, __parselistener));
        while (lookahead(s, __extension, false)) {
            l.add(parse(s, __extension, __parselistener));
        }
        return l.toArray(new Element_inline_forms[l.size()]);
    }


    static Element_inline_forms parseOptional(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        return lookahead(s, __extension, false) ? parse(s, __extension, __parselistener) : null;
    }


    static boolean lookahead(SAXEventStream s, Extension __extension, boolean nested)
    {
        if (s.lookaheadStartElement("inline_forms")) { return true; }
        if (Element_input .lookahead(s, __extension, false)) { return true; }
        if (Element_select .lookahead(s, __extension, false)) { return true; }
        if (Element_textarea .lookahead(s, __extension, false)) { return true; }
        if (Element_label .lookahead(s, __extension, false)) { return true; }
        if (Element_button .lookahead(s, __extension, false)) { return true; }
        return false;
    }


    public static Element_inline_forms parse(SAXEventStream s, Extension __extension, TypedNode.ParseListener<Element> __parselistener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        final boolean nested = false;
        if (Element_input .lookahead(s, __extension, false)) { return parseAndClose(Element_input .parse(s, __extension, __parselistener), s, nested, "inline_forms"); }
        if (Element_select .lookahead(s, __extension, false)) { return parseAndClose(Element_select .parse(s, __extension, __parselistener), s, nested, "inline_forms"); }
        if (Element_textarea .lookahead(s, __extension, false)) { return parseAndClose(Element_textarea .parse(s, __extension, __parselistener), s, nested, "inline_forms"); }
        if (Element_label .lookahead(s, __extension, false)) { return parseAndClose(Element_label .parse(s, __extension, __parselistener), s, nested, "inline_forms"); }
        if (Element_button .lookahead(s, __extension, false)) { return parseAndClose(Element_button .parse(s, __extension, __parselistener), s, nested, "inline_forms"); }
        throw new RuntimeException(s.headToString());
    }


    @Undocumented public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new TypedDTD.AbstractElementInfo(null, Element_inline_forms.class, Element_input.getInterfaceInfo(), Element_select.getInterfaceInfo(), Element_textarea.getInterfaceInfo(), Element_label.getInterfaceInfo(), Element_button.getInterfaceInfo());
    }


    static Element_inline_forms[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_inline_forms> l = new ArrayList<Element_inline_forms>();
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_inline_forms[l.size()]);
    }


    static Element_inline_forms[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_inline_forms> l = new ArrayList<Element_inline_forms>();
        l.add(semiparse(it));
        while (lookahead(it, false))
        {
            l.add(semiparse(it));
        }
        return l.toArray(new Element_inline_forms[l.size()]);
    }


    @Opt
    static Element_inline_forms semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        return lookahead(it, false) ? semiparse(it) : null;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean nested)
    {
        if (Element_input .lookahead(it, false)) { return true; }
        if (Element_select .lookahead(it, false)) { return true; }
        if (Element_textarea .lookahead(it, false)) { return true; }
        if (Element_label .lookahead(it, false)) { return true; }
        if (Element_button .lookahead(it, false)) { return true; }
        return false;
    }


    static Element_inline_forms semiparse(LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        if (Element_input .lookahead(it, false)) { return Element_input .semiparse(it); }
        if (Element_select .lookahead(it, false)) { return Element_select .semiparse(it); }
        if (Element_textarea .lookahead(it, false)) { return Element_textarea .semiparse(it); }
        if (Element_label .lookahead(it, false)) { return Element_label .semiparse(it); }
        if (Element_button .lookahead(it, false)) { return Element_button .semiparse(it); }
        throw new RuntimeException(it.lookahead(0).getName().toString());
    }


    @Override
    public void host(Visitor v)
    {
       v.visit(this);
    }


    static Element_inline_forms decode(DecodingInputStream s, Extension __extension)
    throws IOException, TdomContentException, TdomAttributeException
    {
        int symbol = s.readInt(0);
        return (Element_inline_forms) decodeTable.get(symbol).newInstance(s, __extension);
    }




}
