/*
 * Models a switch-instruction node of a typed document tree as an ordered, possibly empty array of
 * switch-case children, and moves it between several forms. It can be built from typed children,
 * from a W3C DOM element, from a content mapping, from a SAX event stream, from already-built
 * untyped children (semiparsing), or from a binary stream, and encode writes it back out. The
 * static star, plus and optional helpers read runs of this element for a parent's content, either
 * from SAX events matched by tag name or from built elements matched by tag index. host and
 * identify give visitors and matchers double dispatch.
 */
package eu.lorbevio.tools.lljava.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_switchInstruction
    extends
    Element_instruction
    implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

    /**
     * Final, so the anonymous subclasses created by the SAX parse still report 40, the index that
     * the semiparsing lookahead and semiparse compare against.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    public static final int TAG_INDEX = 40;

    /**
     * Null until the first getParseClosure call, then reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_switchInstruction, Element, Extension, TDOMException>
    parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_switchInstruction, Extension, TDOMException>
    decodeClosure;


    @User
    public static TypedDTD.ElementInfo
    getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name,
            Element_switchInstruction.class);
    }

    /**
     * Double dispatch: the visitor overload is chosen by this class's static type.
     */
    @Override
    public void
    host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void
    identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * No attribute is required here, so nothing is checked; returning this lets calls be chained.
     */
    public final Element_switchInstruction
    checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Switch-case children in document order; methods here read its length and iterate it without
     * a null check.
     */
    Element_switchCase[] elems_1_switchCase;


    /**
     * initAttrs() runs before the cases are stored, so a subclass hook, as in parse, runs while
     * the element has no cases yet.
     */
    public Element_switchInstruction(Element_switchCase... ch_elems_1_switchCase)
    {
        super(name);
        initAttrs();
        set(ch_elems_1_switchCase);
    }


    /**
     * The DTD splits the DOM content into a mapping, and every switch case found there is parsed
     * through the switch-case parse closure, with the listener handed on.
     */
    private Element_switchInstruction(org.w3c.dom.Element xml,
        Extension context,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        super(xml);
        ContentMapping m = DTD.dtd.parseContent(xml);
        this.elems_1_switchCase =
            TypedElement.parseStar(Element_switchCase.getParseClosure(), m, context, listener,
                Element_switchCase.class);
    }


    Element_switchInstruction(ContentMapping m,
        Extension context,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        this(extractElement(m), context, listener);
    }


    /**
     * set clones this array before storing, so the shared instance itself is never handed to
     * checkStar.
     */
    private static final Element_switchCase[] ZERO_CONSTRUCTOR_ARG = new Element_switchCase[0];

    /**
     * Gives a switch instruction with zero cases through the typed-children constructor.
     */
    public
    Element_switchInstruction()
    {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Semiparses with no attributes, under the same rules as the constructor below.
     */
    @SafeVarargs
    public
    Element_switchInstruction(Element... children)
        throws TDOMException
    {
        this((Attributes)null, children);
    }

    /**
     * semiparsing constructor
     * @param children unchecked children to be parsed
     * @throws TDOMException
     */
    @SafeVarargs
    @SemiparsingConstructor
    public
    Element_switchInstruction(@Opt Attributes attrs, Element... children)
        throws TDOMException
    {
        super(name);
        // This class's initAttrs(Attributes) is empty, so passed attributes matter only to a
        // subclass override.
        if (attrs != null)
            this.initAttrs(attrs);
        // The no-argument hook runs whether or not attributes were passed.
        initAttrs();
        LookaheadIterator<Element> child_iterator = new LookaheadIterator<Element>(children);
        // Consumes only the leading run of switch-case children, so a list that starts with any
        // other element yields zero cases.
        this.set(Element_switchCase.semiparseStar(child_iterator));
        // For children [switchCase, switchCase, switchLabel], the two cases are taken and the
        // exception names switchLabel, the first child left over.
        if (child_iterator.hasNext())
            throw new TDOMException("expected end, found <" + child_iterator.next().getName() + ">");
    }


    /**
     * Only the clone reaches checkStar, so the caller's own array is never the one stored.
     */
    public void set(Element_switchCase... ch_elems_1_switchCase)
    {
        this.elems_1_switchCase = checkStar("elems_1_switchCase", ch_elems_1_switchCase.clone());
    }


    @Override
    public final void
    encode(EncodingOutputStream eos, Extension context)
        throws IOException
    {
        // Writes only the case list; decode reads it back in the same order.
        this.encodeStar(false, this.elems_1_switchCase, eos, context);
    }


    /**
     * Attributes are not part of the encoding, so only the cases are restored.
     */
    static Element_switchInstruction
    decode(DecodingInputStream eis, Extension context)
        throws IOException, TDOMException
    {
        return new Element_switchInstruction(
        /* 0 : elems_1_switchCase */
            decodeStar(Element_switchCase.getDecodeClosure(), eis, context, Element_switchCase.class));
    }


    /**
     * Appends every case, in order, to the caller's list.
     */
    @Override
    public void
    __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {
        for (Element_switchCase x : this.elems_1_switchCase)
            content.add(x);
    }


    /**
     * Returns the stored array itself, not a copy.
     */
    @User
    public Element_switchCase[]
    getElems_1_switchCase()
    {
        return this.elems_1_switchCase;
    }

    /**
     * An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
     */
    @User
    public Element_switchCase
    getElem_1_switchCase(int index)
    {
        return this.elems_1_switchCase[index];
    }

    public int
    countElems_1_switchCase()
    {
        return this.elems_1_switchCase.length;
    }

    @User
    public void
    visitElems_1_switchCase(Visitor visitor)
    {
        // Calls visitor.visit on each case directly rather than through the case's host method.
        for (int i = 0; i < this.elems_1_switchCase.length; i++)
            visitor.visit(this.elems_1_switchCase[i]);
    }


    @User
    public Element_switchCase
    setElem_1_switchCase(int index, Element_switchCase newElem_1_switchCase)
    {
        // The old case is read first, so a bad index throws before checkStrict sees the new value.
        Element_switchCase prev = this.getElem_1_switchCase(index);
        this.elems_1_switchCase[index] = checkStrict("newElem_1_switchCase", newElem_1_switchCase);
        return prev;
    }

    @User
    public Element_switchCase[]
    setElems_1_switchCase(Element_switchCase... newElems_1_switchCase)
    {
        // The returned old array is no longer referenced by this element.
        Element_switchCase[] prev = this.elems_1_switchCase;
        this.elems_1_switchCase = checkStar("newElems_1_switchCase", newElems_1_switchCase.clone());
        return prev;
    }

    static
    Element_switchInstruction
    parse(org.w3c.dom.Element source,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        return new Element_switchInstruction(source, context, out);
    }

    static
    Element_switchInstruction
    parse(ContentMapping source,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        return new Element_switchInstruction(source, context, out);
    }


    static TypedContent.ParsingConstructor<? extends Element_switchInstruction, Element, Extension, TDOMException>
    getParseClosure()
    {
        // Built lazily and cached; its two newInstance methods route a content mapping or a SAX
        // event stream to the matching parse overload.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_switchInstruction, Element, Extension, TDOMException>() {
                @Override
                public Element_switchInstruction newInstance(ContentMapping source,
                    Extension context,
                    TypedNode.ParseListener<Element> out)
                    throws TDOMException
                {
                    return Element_switchInstruction.parse(source, context, out);
                }


                @Override
                public Element_switchInstruction newInstance(SAXEventStream xmlEvents,
                    Extension p,
                    TypedNode.ParseListener<Element> out)
                    throws TDOMException
                {
                    return Element_switchInstruction.parse(xmlEvents, p, out);
                }
            };

        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_switchInstruction, Extension, TDOMException>
    getDecodeClosure()
    {
        // Built lazily and cached like the parse closure; it only forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_switchInstruction, Extension, TDOMException>() {
                @Override
                public Element_switchInstruction
                newInstance(DecodingInputStream eis, Extension context)
                    throws IOException, TDOMException
                {
                    return Element_switchInstruction.decode(eis, context);
                }


            };

        return decodeClosure;
    }


    /**
     * Ignores the attributes it is given.
     */
    @Override
    protected void
    initAttrs(Attributes attrs)
    {
    }


    /* ----- "star" special constructor -------------------------------- */
    static Element_switchInstruction[]
    parseStar(SAXEventStream xmlEvents,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        // Loops while the next event starts a switch instruction; if none is ahead, the result is
        // an empty array.
        java.util.ArrayList<Element_switchInstruction> list = new java.util.ArrayList<Element_switchInstruction>();
        while (lookahead(xmlEvents, context, false))
            list.add(parse(xmlEvents, context, out));

        return list.toArray(new Element_switchInstruction[list.size()]);
    }


    /* ----- "plus" special constructor -------------------------------- */
    static Element_switchInstruction[]
    parsePlus(SAXEventStream xmlEvents,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        java.util.ArrayList<Element_switchInstruction> list = new java.util.ArrayList<Element_switchInstruction>();
        // The first parse runs without a lookahead, so at least one element is required.
        do
            list.add(parse(xmlEvents, context, out));
        while (lookahead(xmlEvents, context, false));

        return list.toArray(new Element_switchInstruction[list.size()]);
    }


    /* ----- "optional" special constructor ---------------------------- */
    static Element_switchInstruction
    parseOptional(SAXEventStream xmlEvents,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        // Returns null when the next event does not start a switch instruction.
        if (lookahead(xmlEvents, context, false))
            return parse(xmlEvents, context, out);

        return null;
    }


    static boolean
    lookahead(SAXEventStream xmlEvents,
        Extension context,
        boolean deep)
    {
        // Only the start tag's name decides; context and deep are not used.
        if (xmlEvents.lookaheadStartElement(name))
            return true;

        return false;
    }


    /**
     * Parsing Constructor
     */
    public static Element_switchInstruction
    parse(SAXEventStream xmlEvents,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        // Start is taken before the start tag is matched and end before the end tag, so the
        // location spans the whole element.
        Location start = xmlEvents.getLocation();
        final Attributes attrs = matchStartElement(xmlEvents, name);
        // Cases are parsed with the same listener, so it hears each case before this switch
        // instruction.
        Element_switchCase[] cont_elems_1_switchCase = Element_switchCase.parseStar(xmlEvents, context, out);
        Location end = xmlEvents.getLocation();
        matchEndElement(xmlEvents, name);
        // The anonymous subclass routes the initAttrs() call made by the typed constructor to
        // initAttrs(attrs), with the attributes read from the start tag.
        Element_switchInstruction ret = new Element_switchInstruction(cont_elems_1_switchCase) {
            @Override
            protected void
            initAttrs()
            {
                this.initAttrs(attrs);
            }
        };
        ret.setLocation(start, end);
        // The listener is told only after the location is set.
        if (out != null)
            out.element(ret);

        return ret;
    }


    /* ----- "star" semiparsing constructor ---------------------------- */
    static Element_switchInstruction[]
    semiparseStar(LookaheadIterator<? extends Element> xmlElements)
        throws TDOMException
    {
        java.util.ArrayList<Element_switchInstruction> list = new java.util.ArrayList<Element_switchInstruction>();
        // Stops at the first element of another type or at the end.
        while (lookahead(xmlElements, false))
            list.add(semiparse(xmlElements));

        return list.toArray(new Element_switchInstruction[list.size()]);
    }


    /* ----- "plus" semiparsing constructor ---------------------------- */
    static Element_switchInstruction[]
    semiparsePlus(LookaheadIterator<? extends Element> xmlElements)
        throws TDOMException
    {
        java.util.ArrayList<Element_switchInstruction> list = new java.util.ArrayList<Element_switchInstruction>();
        // One element is taken without a lookahead, so a missing or different element throws from
        // semiparse.
        do
            list.add(semiparse(xmlElements));
        while (lookahead(xmlElements, false));

        return list.toArray(new Element_switchInstruction[list.size()]);
    }


    /* ----- "optional" semiparsing constructor ------------------------ */
    @Opt
    static Element_switchInstruction
    semiparseOptional(LookaheadIterator<? extends Element> xmlElements)
        throws TDOMException
    {
        // Nothing is consumed when this returns null.
        if (lookahead(xmlElements, false))
            return semiparse(xmlElements);

        return null;
    }


    /* ----- lookahead over possible semiparsing constructors ---------- */
    static boolean
    lookahead(LookaheadIterator<? extends Element> xmlElements,
        boolean deep)
    {
        // Peeks without consuming; only the tag index is compared.
        if (xmlElements.hasNext() && xmlElements.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;

        return false;
    }


    /* ----- semiparsing constructor ----------------------------------- */
    static Element_switchInstruction
    semiparse(LookaheadIterator<? extends Element> xmlElements)
        throws TDOMException
    {
        // End of input and a wrong element give different messages.
        if (!xmlElements.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element xml = xmlElements.lookahead(0);
        // A matching tag index is taken as proof of the type before the element is consumed and
        // cast.
        if (xml.getTagIndex() == TAG_INDEX)
            return (Element_switchInstruction) xmlElements.next();
        throw new TDOMException("expected <" + name + ">, found <" + xml.getName() + ">");
    }


    public static final String TAG_NAME = "switchInstruction";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName("switchInstruction");

}
