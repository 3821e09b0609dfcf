/*
 * Represents a t_alt element as a typed tree node whose content is exactly four children in fixed
 * order: a t_LChoice, a number, a t_LAlt and a second number. Instances can be built directly from
 * children, from a W3C DOM element, from a ContentMapping, from a flat list of already-built
 * elements, from a SAX event stream, or from a DecodingInputStream; every path fills the four
 * fields in that same order. encode and decode must stay in step, because decode rebuilds the
 * children by reading them back in the order encode wrote them. The static lookahead, parse and
 * semiparse helpers let an enclosing element recognise and consume t_alt by name on SAX streams or
 * by tag index 13 on element lists.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element-class for tag &lt;t_alt&gt;.
 */
@User
public class Element_t_alt
extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /** Tag index */
    public static final int  TAG_INDEX = 13;


    /**
     * Children in content order; every construction path assigns all four, and encode, decode,
     * __dumpElementSnapshot and the parsers all rely on this same order.
     */
    Element_t_LChoice elem_1_t_LChoice; Element_number elem_1_number; Element_t_LAlt elem_1_t_LAlt; Element_number elem_2_number;

    public static final String TAG_NAME = "t_alt";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name built from TAG_NAME; the SAX parse matches the start and end tags against it,
     * and SAX lookahead tests the next event for it.
     */
    public static final NamespaceName name =
        new NamespaceName(TAG_NAME);

    /**
     * Factory objects cached per class, left null until getParseClosure or getDecodeClosure first
     * builds them and reused on every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_t_alt,Element,Extension , TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_t_alt,Extension, TdomContentException> decodeClosure;


    /**
     * initAttrs() runs before set so that a subclass override, as used by parse(SAXEventStream),
     * can apply start-tag attributes during construction; each child is then stored through
     * checkStrict.
     */
    public Element_t_alt(Element_t_LChoice elem_1_t_LChoice, Element_number elem_1_number, Element_t_LAlt elem_1_t_LAlt, Element_number elem_2_number)
    {
        super(name);
        initAttrs();
        set(elem_1_t_LChoice, elem_1_number, elem_1_t_LAlt, elem_2_number);
    }


    /**
     * DTD.dtd.parseContent splits the DOM element's content, then getElem is read with indices 0,
     * 1, 2 and 3 in turn, each slot parsed by the matching child class with the same ext and
     * listener.
     */
    private Element_t_alt(org.w3c.dom.Element w3cElem,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
    throws TDOMException 
    {
        super(w3cElem);
        ContentMapping content = DTD.dtd.parseContent(w3cElem);
        int i = 0;
        
        elem_1_t_LChoice = Element_t_LChoice.parse(content.getElem(i++), ext, listener);
        elem_1_number = Element_number.parse(content.getElem(i++), ext, listener);
        elem_1_t_LAlt = Element_t_LAlt.parse(content.getElem(i++), ext, listener);
        elem_2_number = Element_number.parse(content.getElem(i++), ext, listener);
    }


    /**
     * Unwraps the element held by the ContentMapping and delegates to the DOM constructor above.
     */
    Element_t_alt(ContentMapping content,
                      Extension ext,
                      TypedNode.ParseListener<Element> listener) 
    throws TDOMException
    {
        this(extractElement(content), ext, listener);
    }


    /**
     * Passing null as the attributes selects the semiparsing constructor, whose null check then
     * skips initAttrs(Attributes).
     */
    @SafeVarargs
    public Element_t_alt(Element... content)
    throws TDOMException 
    {
        this(null, content);
    }


    /**
     * Checks a flat list of child elements against the fixed content model: each semiparse call
     * takes the next element only if its tag index matches and throws otherwise, so the list must
     * be exactly t_LChoice, number, t_LAlt, number.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_alt(Attributes attrs, Element... content)
    throws TDOMException
    {
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> i =
            new LookaheadIterator<Element>(content);
        set (Element_t_LChoice.semiparse(i),Element_number.semiparse(i),Element_t_LAlt.semiparse(i),Element_number.semiparse(i));
        // Leftover elements are rejected; for example five arguments ending in an extra number
        // pass all four semiparse calls and then fail here, naming that fifth element.
        if (i.hasNext()) 
        {
            throw new TDOMException("expected end, found <"
                                    + i.next().getName() + ">");
        }
    }
    /**
     * Replaces all four children at once, storing whatever checkStrict returns for each under its
     * field name.
     */
    public void set (Element_t_LChoice elem_1_t_LChoice, Element_number elem_1_number, Element_t_LAlt elem_1_t_LAlt, Element_number elem_2_number)
    {
        this.elem_1_t_LChoice = checkStrict("elem_1_t_LChoice", elem_1_t_LChoice);
        this.elem_1_number = checkStrict("elem_1_number", elem_1_number);
        this.elem_1_t_LAlt = checkStrict("elem_1_t_LAlt", elem_1_t_LAlt);
        this.elem_2_number = checkStrict("elem_2_number", elem_2_number);
    }


    /**
     * Writes only the children, in field order, with nothing for this element itself; decode below
     * must read them back in this same order.
     */
    @Override
    public final void encode (EncodingOutputStream s, Extension ext)
    throws java.io.IOException
    {
        elem_1_t_LChoice.encode(false, s, ext);
        elem_1_number.encode(false, s, ext);
        elem_1_t_LAlt.encode(false, s, ext);
        elem_2_number.encode(false, s, ext);
        
    }


    /* package */
    static Element_t_alt decode(DecodingInputStream s, Extension ext)
    throws java.io.IOException, TdomContentException
    {
        // Java evaluates constructor arguments left to right, so the four children are read from
        // the stream in exactly the order encode wrote them.
        return new Element_t_alt (
            Element_t_LChoice.decode(s, ext), Element_number.decode(s, ext), Element_t_LAlt.decode(s, ext), Element_number.decode(s, ext)
        );
    }
    /**
     * Appends the four children to s in content order.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension> > s) 
    {
        
        s. add(elem_1_t_LChoice);
        s. add(elem_1_number);
        s. add(elem_1_t_LAlt);
        s. add(elem_2_number);
    }

    @Override
    public final int getTagIndex() 
    {
        return TAG_INDEX;
    }

    @User
    public Element_t_LChoice getElem_1_t_LChoice()
    {
        return this.elem_1_t_LChoice;
    }

    /**
     * Returns the replaced child so a caller can restore or reuse it; the new value goes through
     * checkStrict as in set.
     */
    @User
    public Element_t_LChoice setElem_1_t_LChoice(Element_t_LChoice newElem_1_t_LChoice) 
    {
        Element_t_LChoice oldElem_1_t_LChoice = getElem_1_t_LChoice();
        this.elem_1_t_LChoice = checkStrict("newElem_1_t_LChoice", newElem_1_t_LChoice);
        
        return oldElem_1_t_LChoice;
    }

    @User
    public Element_number getElem_1_number()
    {
        return this.elem_1_number;
    }

    @User
    public Element_number setElem_1_number(Element_number newElem_1_number) 
    {
        Element_number oldElem_1_number = getElem_1_number();
        this.elem_1_number = checkStrict("newElem_1_number", newElem_1_number);
        
        return oldElem_1_number;
    }

    @User
    public Element_t_LAlt getElem_1_t_LAlt()
    {
        return this.elem_1_t_LAlt;
    }

    @User
    public Element_t_LAlt setElem_1_t_LAlt(Element_t_LAlt newElem_1_t_LAlt) 
    {
        Element_t_LAlt oldElem_1_t_LAlt = getElem_1_t_LAlt();
        this.elem_1_t_LAlt = checkStrict("newElem_1_t_LAlt", newElem_1_t_LAlt);
        
        return oldElem_1_t_LAlt;
    }

    @User
    public Element_number getElem_2_number()
    {
        return this.elem_2_number;
    }

    /**
     * Like the other setters, swaps in the new second number and hands back the old one.
     */
    @User
    public Element_number setElem_2_number(Element_number newElem_2_number) 
    {
        Element_number oldElem_2_number = getElem_2_number();
        this.elem_2_number = checkStrict("newElem_2_number", newElem_2_number);
        
        return oldElem_2_number;
    }







    static Element_t_alt parse(org.w3c.dom.Element w3cElem, 
                               Extension ext,
                               TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_t_alt(w3cElem, ext, listener);
    }


    static Element_t_alt parse(ContentMapping content, 
                               Extension ext,
                               TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_t_alt(content, ext, listener);
    }


    /**
     * Builds the parsing factory on first use; its two newInstance variants forward to the static
     * parse overloads for ContentMapping and for SAX input.
     */
    static TypedContent.ParsingConstructor<? extends Element_t_alt, Element, Extension , TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_t_alt, Element, Extension , TDOMException>()
            {
                @Override
                public Element_t_alt newInstance (ContentMapping content, 
                                      Extension ext, 
                                      TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_t_alt.parse(content, ext, listener);
                }


                @Override
                public Element_t_alt newInstance (SAXEventStream in, 
                                      Extension ext, 
                                      TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_t_alt.parse(in, ext, listener);
                }
            };
        }
        return parseClosure;
    }


    /**
     * Same lazy caching, for the factory that forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_t_alt, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_alt,Extension, TdomContentException>()
            {
                @Override
                public Element_t_alt newInstance (DecodingInputStream in, Extension ext) 
                throws IOException, TdomContentException
                { return Element_t_alt.decode(in, ext); }
            };
        }
        return decodeClosure;
    }


    /**
     * Empty body, so attributes passed to the semiparsing constructor or captured by the SAX
     * parser have no effect on a t_alt.
     */
    @Override
    protected void initAttrs(Attributes atts) 
    { }









    /**
     * Zero or more: loops while the next SAX event is a t_alt start tag, so input with none gives
     * an empty array. toArray with the empty dummy yields an array typed Element_t_alt[]; with
     * zero matches the dummy itself is returned.
     */
    static Element_t_alt []parseStar(SAXEventStream in, Extension ext, 
                                 TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_t_alt> result = new ArrayList<Element_t_alt>();
        while (lookahead (in, ext, false))
        {
            result.add(parse(in, ext, listener));
        }
        Element_t_alt[] dummy = {};
        return result.toArray(dummy);
    }


    /**
     * One or more: the first parse runs without lookahead, so a missing t_alt surfaces as whatever
     * error parse raises rather than as an empty result.
     */
    static Element_t_alt []parsePlus(SAXEventStream in, Extension ext, 
                                 TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_t_alt> result = new ArrayList<Element_t_alt>();
        do 
        {
            result.add(parse(in, ext, listener));
        }
        while (lookahead (in, ext, false));
        Element_t_alt[] dummy = {};
        return result.toArray(dummy);
    }


    /**
     * Returns null instead of throwing when the next event is not a t_alt start tag; nothing is
     * consumed in that case.
     */
    static Element_t_alt parseOptional(SAXEventStream in, Extension ext,
                                   TypedNode.ParseListener<Element> listener)
    throws TDOMException
    { 
        if (lookahead (in, ext, false)) 
        {
            return parse (in, ext, listener);
        }
        else 
        {
            return null;
        }
    }


    /**
     * Peeks without consuming; the result depends only on whether the next event starts an element
     * named name.
     */
    static boolean lookahead(SAXEventStream in, 
                             Extension ext, 
                             boolean deep)
    {
        if (in.lookaheadStartElement(name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Consumes one whole t_alt from SAX events: the start tag, the four children through their own
     * parse methods in content order, then the end tag.
     */
    public static Element_t_alt parse(SAXEventStream in, 
                                  Extension ext, 
                                  TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // __begin is taken before the start tag is consumed and __end before the end tag, so the
        // recorded span runs from the start tag to just after the last child.
        Location __begin = in.getLocation();
        final org.xml.sax.Attributes atts = 
            matchStartElement(in, name);
        Element_t_LChoice elem_1_t_LChoice = Element_t_LChoice.parse(in, ext, listener);
        Element_number elem_1_number = Element_number.parse(in, ext, listener);
        Element_t_LAlt elem_1_t_LAlt = Element_t_LAlt.parse(in, ext, listener);
        Element_number elem_2_number = Element_number.parse(in, ext, listener);

        Location __end = in.getLocation();
        matchEndElement (in, name);
        // The anonymous subclass overrides initAttrs() so the constructor, which calls it before
        // set, applies the captured start-tag attributes.
        Element_t_alt result =
            new Element_t_alt (elem_1_t_LChoice, elem_1_number, elem_1_t_LAlt, elem_2_number)
        {
            @Override
            protected void initAttrs() { initAttrs(atts); }
        };
        result.setLocation(__begin, __end);
        // The listener receives this element only after its location is set and after the
        // children's parse calls, which got the same listener, have returned.
        if (listener != null) listener.element(result);
        return result;
    }



    /**
     * Takes consecutive t_alt elements from the iterator, stopping at the end or at the first
     * element with another tag index.
     */
    static Element_t_alt []semiparseStar(LookaheadIterator<? extends Element> i)
    throws TDOMException
    {
        ArrayList<Element_t_alt> result = new ArrayList<Element_t_alt>();
        while (lookahead (i, false))
        {
            result.add(semiparse(i));
        }
        Element_t_alt[] dummy = {};
        return result.toArray(dummy);
    }


    /**
     * Requires at least one: the first semiparse call runs unchecked and throws if the iterator is
     * empty or positioned on another element.
     */
    static Element_t_alt []semiparsePlus(LookaheadIterator<? extends Element> i)
    throws TDOMException
    {
        ArrayList<Element_t_alt> result = new ArrayList<Element_t_alt>();
        do
        {
            result.add(semiparse(i));
        }
        while (lookahead (i, false));
        Element_t_alt[] dummy = {};
        return result.toArray(dummy);
    }


    @Opt
    static Element_t_alt semiparseOptional(LookaheadIterator<? extends Element> i)
    throws TDOMException
    { 
        if (lookahead (i, false)) return semiparse(i);
        else                     return null;
    }


    /**
     * Peeks at the next element without advancing and compares tag indices; an exhausted iterator
     * yields false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> i, 
                             boolean deep)
    {
        if (i.hasNext() 
            && (i.lookahead(0).getTagIndex() == TAG_INDEX))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Advances only when the next element carries tag index 13; for example, with the iterator on
     * a number element nothing is consumed and a TDOMException names both the expected and the
     * found tag.
     */
    static Element_t_alt semiparse(LookaheadIterator<? extends Element> i)
    throws TDOMException
    {
        if (i.hasNext() == false)
        {
            throw new TDOMException 
                ("expected <" + name + ">, found end");
        }
        Element elem = i.lookahead(0);
        if (elem.getTagIndex() == TAG_INDEX)
        {
            return (Element_t_alt) i.next();
        }
        else 
        {
            throw new TDOMException
                ("expected <" + name + ">, found <"
                 + elem.getName() + ">");
        }
    }





    /**
     * Double dispatch: the call resolves to the Visitor overload for Element_t_alt.
     */
    @Override
    public void host(Visitor v) 
    {
        v.visit(this);
    }


    /**
     * Same dispatch for a BaseMatcher, choosing its action overload for this type.
     */
    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }


    /**
     * No attributes are read for t_alt, so there is nothing to verify; returns this so calls can
     * be chained.
     */
    public final Element_t_alt checkRequiredAttrs () 
    {
        
        return this;
    }


    /**
     * Pairs the tag name with this class, creating a new ElementInfo on every call.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name,  Element_t_alt.class);
    }


}
