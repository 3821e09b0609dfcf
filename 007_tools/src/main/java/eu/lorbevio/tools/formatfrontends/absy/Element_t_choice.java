/*
 * Represents a t_choice element as a typed tree node holding exactly two children in fixed order:
 * a t_LChoice followed by a number. Construction can start from the two children, a W3C DOM
 * element, a ContentMapping, a flat element list checked by semiparse, a SAX event stream, or a
 * DecodingInputStream, and each route fills both fields in that order. encode writes the two
 * children back to back and decode reads them in the same sequence, so the two must change
 * together. Static lookahead, parse and semiparse helpers let enclosing elements detect and
 * consume t_choice, by name on SAX input or by tag index 12 on element lists.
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
 * Element-class for tag &lt;t_choice&gt;.
 */
@User
public class Element_t_choice
extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /** Tag index */
    public static final int  TAG_INDEX = 12;


    /**
     * The two children in content order; encode, decode, the snapshot and every parser use this
     * order.
     */
    Element_t_LChoice elem_1_t_LChoice; Element_number elem_1_number;

    public static final String TAG_NAME = "t_choice";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Name derived from TAG_NAME; SAX lookahead and the start and end tag matching in parse
     * compare against it.
     */
    public static final NamespaceName name =
        new NamespaceName(TAG_NAME);

    /**
     * Lazily built factory objects, null until the matching getter first runs and then kept for
     * later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_t_choice,Element,Extension , TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_t_choice,Extension, TdomContentException> decodeClosure;


    /**
     * initAttrs() is called before set so that the anonymous subclass in parse(SAXEventStream) can
     * copy start-tag attributes in; both children are stored through checkStrict.
     */
    public Element_t_choice(Element_t_LChoice elem_1_t_LChoice, Element_number elem_1_number)
    {
        super(name);
        initAttrs();
        set(elem_1_t_LChoice, elem_1_number);
    }


    /**
     * The DOM element's content is split by DTD.dtd.parseContent and read at indices 0 and 1, so
     * the t_LChoice slot must come before the number slot.
     */
    private Element_t_choice(org.w3c.dom.Element w3cElem,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
    throws TDOMException 
    {
        super(w3cElem);
        ContentMapping content = DTD.dtd.parseContent(w3cElem);
        int i = 0;
        
        elem_1_t_LChoice = Element_t_LChoice.parse(content.getElem(i++), ext, listener);
        elem_1_number = Element_number.parse(content.getElem(i++), ext, listener);
    }


    /**
     * Pulls the element out of the ContentMapping and hands it to the DOM constructor.
     */
    Element_t_choice(ContentMapping content,
                      Extension ext,
                      TypedNode.ParseListener<Element> listener) 
    throws TDOMException
    {
        this(extractElement(content), ext, listener);
    }


    /**
     * The null argument routes to the semiparsing constructor, which then does not call
     * initAttrs(Attributes).
     */
    @SafeVarargs
    public Element_t_choice(Element... content)
    throws TDOMException 
    {
        this(null, content);
    }


    /**
     * Validates a flat list of children: semiparse takes a t_LChoice and then a number, throwing
     * as soon as an element has the wrong tag index or the list runs out early.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_choice(Attributes attrs, Element... content)
    throws TDOMException
    {
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> i =
            new LookaheadIterator<Element>(content);
        set (Element_t_LChoice.semiparse(i),Element_number.semiparse(i));
        // Anything left after the two children is an error; for example t_LChoice, number, t_alt
        // passes both semiparse calls and fails here, naming the third element.
        if (i.hasNext()) 
        {
            throw new TDOMException("expected end, found <"
                                    + i.next().getName() + ">");
        }
    }
    /**
     * Sets both children together; checkStrict sees each value with its field name before it is
     * stored.
     */
    public void set (Element_t_LChoice elem_1_t_LChoice, Element_number elem_1_number)
    {
        this.elem_1_t_LChoice = checkStrict("elem_1_t_LChoice", elem_1_t_LChoice);
        this.elem_1_number = checkStrict("elem_1_number", elem_1_number);
    }


    /**
     * Emits just the two children in field order; decode depends on reading them in the same
     * sequence.
     */
    @Override
    public final void encode (EncodingOutputStream s, Extension ext)
    throws java.io.IOException
    {
        elem_1_t_LChoice.encode(false, s, ext);
        elem_1_number.encode(false, s, ext);
        
    }


    /* package */
    static Element_t_choice decode(DecodingInputStream s, Extension ext)
    throws java.io.IOException, TdomContentException
    {
        // Argument evaluation is left to right, so the t_LChoice is decoded before the number,
        // matching encode.
        return new Element_t_choice (
            Element_t_LChoice.decode(s, ext), Element_number.decode(s, ext)
        );
    }
    /**
     * Adds both children to s, t_LChoice first.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension> > s) 
    {
        
        s. add(elem_1_t_LChoice);
        s. add(elem_1_number);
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
     * Stores the new t_LChoice after checkStrict and returns the one it replaced.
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

    /**
     * Stores the new number the same way and hands back the previous one.
     */
    @User
    public Element_number setElem_1_number(Element_number newElem_1_number) 
    {
        Element_number oldElem_1_number = getElem_1_number();
        this.elem_1_number = checkStrict("newElem_1_number", newElem_1_number);
        
        return oldElem_1_number;
    }


    static Element_t_choice parse(org.w3c.dom.Element w3cElem, 
                               Extension ext,
                               TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_t_choice(w3cElem, ext, listener);
    }


    static Element_t_choice parse(ContentMapping content, 
                               Extension ext,
                               TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_t_choice(content, ext, listener);
    }


    /**
     * Creates the parsing factory once; its newInstance methods pass straight through to the
     * ContentMapping and SAX parse overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_t_choice, Element, Extension , TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_t_choice, Element, Extension , TDOMException>()
            {
                @Override
                public Element_t_choice newInstance (ContentMapping content, 
                                      Extension ext, 
                                      TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_t_choice.parse(content, ext, listener);
                }


                @Override
                public Element_t_choice newInstance (SAXEventStream in, 
                                      Extension ext, 
                                      TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_t_choice.parse(in, ext, listener);
                }
            };
        }
        return parseClosure;
    }


    /**
     * Creates the decoding factory once; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_t_choice, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_choice,Extension, TdomContentException>()
            {
                @Override
                public Element_t_choice newInstance (DecodingInputStream in, Extension ext) 
                throws IOException, TdomContentException
                { return Element_t_choice.decode(in, ext); }
            };
        }
        return decodeClosure;
    }


    /**
     * No attribute handling, so any Attributes given to the semiparsing constructor or captured by
     * parse are ignored for t_choice.
     */
    @Override
    protected void initAttrs(Attributes atts) 
    { }









    /**
     * Collects t_choice elements while the next SAX event starts one; no match gives an empty
     * array, and passing the empty dummy to toArray keeps the runtime type Element_t_choice[].
     */
    static Element_t_choice []parseStar(SAXEventStream in, Extension ext, 
                                 TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_t_choice> result = new ArrayList<Element_t_choice>();
        while (lookahead (in, ext, false))
        {
            result.add(parse(in, ext, listener));
        }
        Element_t_choice[] dummy = {};
        return result.toArray(dummy);
    }


    /**
     * Parses once unconditionally before testing lookahead, so at least one t_choice must be
     * present; the loop then continues while further ones follow.
     */
    static Element_t_choice []parsePlus(SAXEventStream in, Extension ext, 
                                 TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_t_choice> result = new ArrayList<Element_t_choice>();
        do 
        {
            result.add(parse(in, ext, listener));
        }
        while (lookahead (in, ext, false));
        Element_t_choice[] dummy = {};
        return result.toArray(dummy);
    }


    /**
     * Yields null, consuming nothing, when the next event is not a t_choice start tag.
     */
    static Element_t_choice parseOptional(SAXEventStream in, Extension ext,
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
     * Only inspects the next event; true exactly when it starts an element named name.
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
     * Reads one t_choice from SAX events: start tag, the t_LChoice and number children in order,
     * then the end tag.
     */
    public static Element_t_choice parse(SAXEventStream in, 
                                  Extension ext, 
                                  TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // The begin location is captured before the start tag is consumed and the end location
        // before the end tag, so the span covers the start tag through the last child.
        Location __begin = in.getLocation();
        final org.xml.sax.Attributes atts = 
            matchStartElement(in, name);
        Element_t_LChoice elem_1_t_LChoice = Element_t_LChoice.parse(in, ext, listener);
        Element_number elem_1_number = Element_number.parse(in, ext, listener);

        Location __end = in.getLocation();
        matchEndElement (in, name);
        // Overriding initAttrs() in an anonymous subclass lets the constructor apply the captured
        // start-tag attributes before set runs.
        Element_t_choice result =
            new Element_t_choice (elem_1_t_LChoice, elem_1_number)
        {
            @Override
            protected void initAttrs() { initAttrs(atts); }
        };
        result.setLocation(__begin, __end);
        // Reported only after the children have been parsed with the same listener and this
        // element's location is set.
        if (listener != null) listener.element(result);
        return result;
    }



    /**
     * Gathers consecutive t_choice elements, ending at the end of the iterator or the first
     * element whose tag index is not 12.
     */
    static Element_t_choice []semiparseStar(LookaheadIterator<? extends Element> i)
    throws TDOMException
    {
        ArrayList<Element_t_choice> result = new ArrayList<Element_t_choice>();
        while (lookahead (i, false))
        {
            result.add(semiparse(i));
        }
        Element_t_choice[] dummy = {};
        return result.toArray(dummy);
    }


    /**
     * The first semiparse runs before any lookahead, so an empty iterator or a different leading
     * element throws instead of returning an empty array.
     */
    static Element_t_choice []semiparsePlus(LookaheadIterator<? extends Element> i)
    throws TDOMException
    {
        ArrayList<Element_t_choice> result = new ArrayList<Element_t_choice>();
        do
        {
            result.add(semiparse(i));
        }
        while (lookahead (i, false));
        Element_t_choice[] dummy = {};
        return result.toArray(dummy);
    }


    @Opt
    static Element_t_choice semiparseOptional(LookaheadIterator<? extends Element> i)
    throws TDOMException
    { 
        if (lookahead (i, false)) return semiparse(i);
        else                     return null;
    }


    /**
     * Non-consuming check: false when the iterator is exhausted, otherwise a comparison of the
     * next element's tag index with 12.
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
     * Consumes the next element only when its tag index is 12; for example, if it is a t_LChoice,
     * nothing is taken and the TDOMException names both the expected and the found tag.
     */
    static Element_t_choice semiparse(LookaheadIterator<? extends Element> i)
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
            return (Element_t_choice) i.next();
        }
        else 
        {
            throw new TDOMException
                ("expected <" + name + ">, found <"
                 + elem.getName() + ">");
        }
    }





    /**
     * Double dispatch to the Visitor overload that takes an Element_t_choice.
     */
    @Override
    public void host(Visitor v) 
    {
        v.visit(this);
    }


    /**
     * Same dispatch for a BaseMatcher, selecting its action for this type.
     */
    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }


    /**
     * With no attributes read, there is nothing to check; returns this for chaining.
     */
    public final Element_t_choice checkRequiredAttrs () 
    {
        
        return this;
    }


    /**
     * Builds a fresh ElementInfo pairing the tag name with this class on each call.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name,  Element_t_choice.class);
    }


}
