/*
 * Models a switch-label node of the typed document tree that holds at most one integer-literal
 * child, null when the label has none. It is built from that typed child, from a W3C DOM element,
 * a content mapping, a SAX event stream, untyped children (semiparsing) or a binary stream, and
 * encode writes the child back out. The static star, plus and optional helpers read runs of switch
 * labels for a parent's content, either from SAX events matched by tag name or from built elements
 * matched by tag index. host and identify give visitors and matchers double dispatch.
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

import org.xml.sax.Attributes;

@User
public class Element_switchLabel
    extends
    Element
    implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
    /**
     * Final, so the anonymous subclasses made by the SAX parse still report 70, the index that
     * lookahead and semiparse test.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }
        public static final int TAG_INDEX = 70;
        /**
         * Null until the first getParseClosure call, then reused.
         */
        private static TypedContent.ParsingConstructor <? extends Element_switchLabel, Element, Extension , TDOMException> parseClosure;
        private static TypedContent.DecodingConstructor <? extends Element_switchLabel, Extension , TDOMException> decodeClosure;

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_switchLabel.class);
    }

    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this);
    }

    /**
     * No attribute is required, so nothing is checked; returning this allows chaining.
     */
    public final Element_switchLabel checkRequiredAttrs() {
        return this;
    }

    /**
     * Optional child: null means the label carries no integer literal, and encode, the snapshot
     * dump and hasElem_1_intLiteral each handle that null.
     */
    Element_intLiteral elem_1_intLiteral;


    /**
     * initAttrs() runs before the child is set, and set stores the argument unchecked, so null is
     * accepted here.
     */
    public Element_switchLabel(Element_intLiteral ch_elem_1_intLiteral) { super(name);
        initAttrs();
        set(ch_elem_1_intLiteral);
    }


    /**
     * The DTD splits the DOM content into a mapping, and at most one integer literal is parsed
     * from it, with the listener handed on.
     */
    private Element_switchLabel(org.w3c.dom.Element xml,
        Extension context,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        super(xml);
        ContentMapping m = DTD.dtd.parseContent(xml);
        this.elem_1_intLiteral =
            TypedElement.parseOptional(Element_intLiteral.getParseClosure(), m, context, listener);
    }


    Element_switchLabel(ContentMapping m,
        Extension context,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        this(extractElement(m), context, listener);
    }


    /**
     * Semiparses with no attributes, under the same rules as the constructor below.
     */
    @SafeVarargs
    public
    Element_switchLabel(Element ... children)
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
    Element_switchLabel(@Opt Attributes attrs, Element ... children)
        throws TDOMException
    {
        super(name);
        // This class's initAttrs(Attributes) is empty, so passed attributes matter only to a
        // subclass override.
        if (attrs != null)
            this.initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> child_iterator =
            new LookaheadIterator<Element>(children);
        // Takes the first child only if it is an integer literal: [intLiteral] sets it, [] leaves
        // null, and [intLiteral, intLiteral] throws below, naming the second literal.
        this.set(Element_intLiteral.semiparseOptional(child_iterator));
        if (child_iterator.hasNext())
            throw new TDOMException("expected end, found <" + child_iterator.next().getName() + ">");
    }

    public void set(Element_intLiteral ch_elem_1_intLiteral)
    {
        // Stored as given with no check; null clears the child.
        this.elem_1_intLiteral = ch_elem_1_intLiteral;
    }

    @Override public final void encode(EncodingOutputStream eos, Extension context)
    throws IOException
    {
        // Writes the optional child; decode reads it back with decodeOptional.
        this.encodeOptional(false, this.elem_1_intLiteral, eos, context);
    }

    static Element_switchLabel decode(DecodingInputStream eis, Extension context)
    throws IOException, TDOMException
    {
        // Attributes are not encoded, so only the literal, or its absence, is restored.
        return new Element_switchLabel(
            /* 0 */ decodeOptional(Element_intLiteral.getDecodeClosure(), eis, context));
    }


    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> content)
    {
        // An absent literal adds nothing to the list.
        if (this.elem_1_intLiteral != null)
            content.add(this.elem_1_intLiteral);
    }

    @User public boolean hasElem_1_intLiteral()
    {
        // True exactly when a literal child is stored.
        return this.elem_1_intLiteral != null;
    }

    @User @Opt public Element_intLiteral getElem_1_intLiteral()
    {
        return this.elem_1_intLiteral;
    }

    @User public Element_intLiteral setElem_1_intLiteral(@Opt Element_intLiteral newElem_1_intLiteral)
    {
        Element_intLiteral prev = this.getElem_1_intLiteral();
        // Unlike set, this passes the value through checkStrict before storing; the returned
        // previous child may be null.
        this.elem_1_intLiteral = checkStrict("newElem_1_intLiteral", newElem_1_intLiteral);
        return prev;
    }

    static Element_switchLabel parse(
        org.w3c.dom.Element source, Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        return new Element_switchLabel(source, context, out);
    }

    static Element_switchLabel parse(ContentMapping source, Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        return new Element_switchLabel(source, context, out);
    }


    static TypedContent.ParsingConstructor <? extends Element_switchLabel, Element, Extension , TDOMException> getParseClosure()
    {
        // Built lazily and cached; each newInstance routes a content mapping or a SAX event stream
        // to the matching parse overload.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor <Element_switchLabel, Element, Extension , TDOMException>() {
                @Override
                public Element_switchLabel
                newInstance(ContentMapping source, Extension context, TypedNode.ParseListener<Element> out)
                    throws TDOMException
                {
                    return Element_switchLabel.parse(source, context, out);
                }

                @Override
                public Element_switchLabel newInstance(SAXEventStream xmlEvents,
                    Extension p, TypedNode.ParseListener<Element> out)
                    throws TDOMException
                {
                    return Element_switchLabel.parse(xmlEvents, p, out);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor <? extends Element_switchLabel, Extension , TDOMException> getDecodeClosure()
    {
        // Built lazily and cached like the parse closure; it only forwards to decode.
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor <Element_switchLabel, Extension , TDOMException>() {
                @Override
                public Element_switchLabel newInstance(DecodingInputStream eis, Extension context) throws IOException, TDOMException
                {
                    return Element_switchLabel.decode(eis, context);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Ignores the attributes it is given.
     */
    @Override protected void initAttrs(Attributes attrs) { }


    static eu.lorbevio.tools.lljava.tdom.Element_switchLabel[] parseStar(SAXEventStream xmlEvents,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        java.util.ArrayList<eu.lorbevio.tools.lljava.tdom.Element_switchLabel> list =
            new java.util.ArrayList<eu.lorbevio.tools.lljava.tdom.Element_switchLabel>();
        // Loops while the next event starts a switch label; if none is ahead, the result is an
        // empty array.
        while (lookahead(xmlEvents, context, false))
            list.add(parse(xmlEvents, context, out));
        return list.toArray(new eu.lorbevio.tools.lljava.tdom.Element_switchLabel[list.size()]);
    }

    static eu.lorbevio.tools.lljava.tdom.Element_switchLabel[] parsePlus(SAXEventStream xmlEvents,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        java.util.ArrayList<eu.lorbevio.tools.lljava.tdom.Element_switchLabel> list =
            new java.util.ArrayList<eu.lorbevio.tools.lljava.tdom.Element_switchLabel>();
        // The first label is parsed without a lookahead, so at least one is required.
        do
            list.add(parse(xmlEvents, context, out));
        while (lookahead(xmlEvents, context, false));
        return list.toArray(new eu.lorbevio.tools.lljava.tdom.Element_switchLabel[list.size()]);
    }

    static eu.lorbevio.tools.lljava.tdom.Element_switchLabel parseOptional(SAXEventStream xmlEvents,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        // Returns null when the next event is not a switch-label start tag.
        if (lookahead(xmlEvents, context, false))
            return parse(xmlEvents, context, out);
        return null;
    }

    static boolean lookahead(SAXEventStream xmlEvents, Extension context, boolean deep)
    {
        // Only the tag name is compared; context and deep are not used.
        if (xmlEvents.lookaheadStartElement(name))
            return true;
        return false;
    }
    public static eu.lorbevio.tools.lljava.tdom.Element_switchLabel parse(SAXEventStream xmlEvents,
        Extension context,
        TypedNode.ParseListener<Element> out)
        throws TDOMException
    {
        // Start is recorded before the start tag and end before the end tag, so the location
        // covers the whole element.
        Location start = xmlEvents.getLocation();
        final Attributes attrs = matchStartElement(xmlEvents, name);
        // The literal is parsed with the same listener, so it is reported before this label.
        eu.lorbevio.tools.lljava.tdom.Element_intLiteral cont_elem_1_intLiteral =
            eu.lorbevio.tools.lljava.tdom.Element_intLiteral.parseOptional(xmlEvents, context, out);
        Location end = xmlEvents.getLocation();
        matchEndElement(xmlEvents, name);
        // The anonymous subclass routes the typed constructor's initAttrs() call to
        // initAttrs(attrs), applying the start tag's attributes.
        Element_switchLabel ret = new Element_switchLabel(cont_elem_1_intLiteral)
        {
            @Override protected void initAttrs()
            {
                this.initAttrs(attrs);
            }
        };
        ret.setLocation(start, end);
        // Reported only after the location is set, and only when a listener was given.
        if (out != null) out.element(ret);
        return ret;
    }


    /*----- "star" semiparsing constructor ----------------------------- */
    static eu.lorbevio.tools.lljava.tdom.Element_switchLabel[] semiparseStar(LookaheadIterator<? extends Element> xmlElements)
        throws TDOMException
    {
        java.util.ArrayList<eu.lorbevio.tools.lljava.tdom.Element_switchLabel> list =
            new java.util.ArrayList<eu.lorbevio.tools.lljava.tdom.Element_switchLabel>();
        // Stops at the first element that is not a switch label, or at the end.
        while (lookahead(xmlElements, false))
            list.add(semiparse(xmlElements));
        return list.toArray(new eu.lorbevio.tools.lljava.tdom.Element_switchLabel[list.size()]);
    }

    /*----- "plus" semiparsing constructor ----------------------------- */
    static eu.lorbevio.tools.lljava.tdom.Element_switchLabel[] semiparsePlus(LookaheadIterator<? extends Element> xmlElements)
        throws TDOMException
    {
        java.util.ArrayList<eu.lorbevio.tools.lljava.tdom.Element_switchLabel> list =
            new java.util.ArrayList<eu.lorbevio.tools.lljava.tdom.Element_switchLabel>();
        // One label is taken without a lookahead, so a missing or different element throws from
        // semiparse.
        do
            list.add(semiparse(xmlElements));
        while (lookahead(xmlElements, false));
        return list.toArray(new eu.lorbevio.tools.lljava.tdom.Element_switchLabel[list.size()]);
    }


    /*----- "optional" semiparsing constructor -------------------------- */
    @Opt static eu.lorbevio.tools.lljava.tdom.Element_switchLabel semiparseOptional(LookaheadIterator<? extends Element>
    xmlElements)
        throws TDOMException
    {
        // Nothing is consumed when this returns null.
        if (lookahead(xmlElements, false))
            return semiparse(xmlElements);
        return null;
    }


    /*----- lookahead over possible semiparsing constructors ------------ */
    static boolean lookahead(LookaheadIterator<? extends Element> xmlElements, boolean deep)
    {
        // Peeks without consuming; only the tag index is compared.
        if (xmlElements.hasNext() && xmlElements.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }


    /* ----- semiparsing constructor ----------------------------------- */
    static eu.lorbevio.tools.lljava.tdom.Element_switchLabel semiparse(LookaheadIterator<? extends Element> xmlElements)
        throws TDOMException
    {
        // End of input and a wrong element give different messages.
        if (!xmlElements.hasNext())
            throw new TDOMException("expected <"+name+">, found end");
        Element xml = xmlElements.lookahead(0);
        // A tag index of 70 is taken as proof of the type before the element is consumed and cast.
        if (xml.getTagIndex() == TAG_INDEX)
        return (eu.lorbevio.tools.lljava.tdom.Element_switchLabel)xmlElements.next();
        else
            throw new TDOMException("expected <"+name+">, found <"+xml.getName()+">");
    }
    public static final String TAG_NAME = "switchLabel";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName("switchLabel");

}
