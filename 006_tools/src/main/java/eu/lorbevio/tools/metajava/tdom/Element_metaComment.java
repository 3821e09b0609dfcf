/*
 * Represents a metaComment element whose only content is one meta child, with conversions from a
 * DOM element, a content mapping, SAX events and already built elements, plus a compressed binary
 * form in both directions. Every way of building an instance fills elem_1_meta with that single
 * child, and encoding, snapshotting and the accessors all rely on it. Static parse, semiparse and
 * lookahead helpers let a parent's parser handle zero, one or several consecutive occurrences,
 * always peeking before consuming. Visitor and matcher dispatch go through host and identify, and
 * lazily created closures expose parsing and decoding to generic runtime code.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Application: metajava
 * <p>
 *
 */
@Undocumented
public class Element_metaComment
        extends Element
        implements Visitable<Visitor>,
                   Matchable<BaseMatcher>
{
    //
    // class members
    //
    /**
     * <i>Tag-index</i> ("full type index") of this node class
     */
    public static final int TAG_INDEX = 13;
    /**
     * Tag name of this element
     */
    public static final String TAG_NAME = "metaComment";
    /**
     * Namespace URI of this element
     */
    public static final String namespaceURI = "";
    /**
     * Name prefix used in this element
     */
    static final String prefix = "";
    /**
     * Local name (Tag without prefix) of this element
     */
    static final String localName = "";
    /**
     * Qualified name of this element
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    //
    // object members
    //
    // element children:
    Element_meta elem_1_meta;




    /**
     * Direct constructor over an existing child. The SAX parse and decode both build their results
     * through it, so they share the qualified name and set's checkStrict step.
     */
    public Element_metaComment( Element_meta elem_1_meta )
    {
        super(name);

        this.set(elem_1_meta);
    }





    /**
     * Private constructor building this element from a DOM element,
     * parsing its content into the child element.
     */
    private Element_metaComment(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        super(e);

        // parseContent gives a content mapping of the DOM children, and Element_meta.parse reads
        // the one child from it. The field is assigned directly, so checkStrict does not run here.
        elem_1_meta = Element_meta.parse(DTD.dtd.parseContent(e), extension, parseListener);
    }




    /**
     * Constructor building this element from the DOM element extracted
     * from the given content mapping.
     */
    Element_metaComment(ContentMapping elemSlot, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // The DOM element is extracted from the slot, and parsing continues in the DOM
        // constructor, so both inputs share one code path.
        this(extractElement(elemSlot), extension, parseListener);
    }




    /**
     * Private semiparsing constructor.
     * <p>
     * The argument <code>TypedAttribute.__PreAtts</code> discriminates this constructor from the other ones.
     *
     * @throws TdomContentException
     *   if the children do not consist of exactly one element <code>meta</code>
     */
    @SafeVarargs
    private Element_metaComment(TypedAttribute.__PreAtts ignore, Element... children) throws TdomContentException
    {
        super(Element_metaComment.name);

        // The array is wrapped in a LookaheadIterator so the meta parser can inspect the first
        // child before taking it.
        LookaheadIterator<Element> lookaheadIterator =
            new LookaheadIterator<Element>(children);

        //
        // set content elements
        //

        this.set(Element_meta.semiparse(lookaheadIterator));
        // Leftover children violate the single-meta rule. Given (meta, meta), the second meta
        // remains and its name is reported; given just (meta), nothing remains.
        if ( lookaheadIterator.hasNext() )
        {
            throw new TdomContentException(null, lookaheadIterator.next().getName());
        }
    }




    /**
     * Public semiparsing constructor.
     * <p>
     * The attributes, if not null, are copied into this element.
     *
     * @param elemSlot
     *          Exactly one occurrence of element <code>meta</code>.
     *
     * @throws TdomContentException
     *   if the children do not consist of exactly one element <code>meta</code>
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_metaComment( Attributes atts, Element... elemSlot )
        throws TdomContentException
    {
        // Content validation happens first, so a rejected child list prevents any attribute from
        // being applied.
        this(TypedAttribute.__preAtts, elemSlot);

        if (atts != null)
        {
            // SAX attributes go through initAttrsSafe with two null leading arguments, and only
            // when atts is non-null.
            initAttrsSafe(null, null, atts);
        }
    }




    /**
     * Public semiparsing constructor.
     *
     * @param elemSlot
     *          Exactly one occurrence of element <code>meta</code>.
     *
     * @throws TdomContentException
     *   if the children do not consist of exactly one element <code>meta</code>
     */
    @SafeVarargs
    public Element_metaComment( Element... elemSlot )
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elemSlot);
    }




    public void set( Element_meta elemSlot )
    {
        // The value stored is whatever checkStrict returns for the argument, under the label
        // elem_1_meta.
        this.elem_1_meta = this.checkStrict("elem_1_meta", elemSlot);
    }




    /**
     * Writes a compressed binary representation.
     *
     * @see DecodingInputStream
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension extension) throws IOException
    {
        // Nothing but the child is written, with false as the first argument; decode relies on
        // this by reading one Element_meta.
        this.elem_1_meta.encode(false, eos, extension);

    }




    /**
     * Reads a compressed binary representation.
     *
     * @see EncodingOutputStream
     */
    static Element_metaComment decode(DecodingInputStream eis, Extension extension)
        throws IOException, TdomContentException
    {
        // Reads back the single child and wraps it via the public constructor, applying the same
        // check as manual construction.
        return new Element_metaComment(Element_meta.decode(eis, extension));
    }




    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshots)
    {
        snapshots.add(this.elem_1_meta);

    }




    @Override
    public final int getTagIndex()
    {
        // This index, not the tag name, is what semiparsing compares to recognise instances of
        // this class.
        return TAG_INDEX;
    }


    //
    // standard accessors for content
    //




    @Undocumented
    public Element_meta getElem_1_meta()
    {
        return this.elem_1_meta;
    }




    @Undocumented
    public Element_meta setElem_1_meta(Element_meta val)
    {
        // Captures the current child before it is replaced so the caller receives it.
        Element_meta oldVal = this.getElem_1_meta();

        // Here checkStrict is given the label newElem_1_meta rather than the field's own name.
        this.elem_1_meta = this.checkStrict("newElem_1_meta", val);

        return oldVal;
    }




    //
    // PARSE METHODS
    //
    static Element_metaComment parse(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        return new Element_metaComment(e, extension, parseListener);
    }




    static Element_metaComment parse(ContentMapping n, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        return new Element_metaComment(n, extension, parseListener);
    }




    private static TypedContent.ParsingConstructor<? extends Element_metaComment, Element, Extension,
                RuntimeException> parseClosure = null;




    static TypedContent.ParsingConstructor<? extends Element_metaComment, Element, Extension,
                RuntimeException> getParseClosure()
    {
        // The anonymous closure is created once on demand; later calls reuse it.
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_metaComment, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Element_metaComment newInstance(ContentMapping n, Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException
                    {
                        return Element_metaComment.parse(n, extension, parseListener);
                    }




                    @Override
                    public Element_metaComment newInstance(SAXEventStream events, Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException, TdomContentException
                    {
                        return Element_metaComment.parse(events, extension, parseListener);
                    }
                };
        }

        return parseClosure;
    }




    private static TypedContent.DecodingConstructor<? extends Element_metaComment, Extension, RuntimeException> decodeClosure =
        null;




    static TypedContent.DecodingConstructor<? extends Element_metaComment, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_metaComment, Extension, RuntimeException>()
                {
                    @Override
                    public Element_metaComment newInstance(DecodingInputStream eis, Extension extension)
                        throws IOException, TdomContentException
                    {
                        return Element_metaComment.decode(eis, extension);
                    }
                };
        }

        return decodeClosure;
    }




    static Element_metaComment[] parseStar(SAXEventStream events, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_metaComment> children = new ArrayList<Element_metaComment>();

        // Zero or more occurrences: when the next event is not a metaComment start tag, an empty
        // array is returned.
        while (lookahead(events, extension, false))
        {
            children.add(parse(events, extension, parseListener));
        }

        return children.toArray(new Element_metaComment[children.size()]);
    }




    static Element_metaComment[] parsePlus(SAXEventStream events, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_metaComment> children = new ArrayList<Element_metaComment>();

        // The do-while parses before it looks ahead, so at least one occurrence is required and a
        // missing one fails inside parse.
        do
        {
            children.add(parse(events, extension, parseListener));

        }
        while (lookahead(events, extension, false));

        return children.toArray(new Element_metaComment[children.size()]);
    }




    static Element_metaComment parseOptional(SAXEventStream events, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        if (lookahead(events, extension, false))
        {
            return parse(events, extension, parseListener);
        }
        else
        {
            // A null result signals absence; no exception is raised.
            return null;
        }
    }




    static boolean lookahead(SAXEventStream events, Extension extension, boolean throwUnexpectedEventOnFalse)
    {
        // Recognition depends only on the name of the upcoming start tag.
        if (events.lookaheadStartElement(Element_metaComment.name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }




    public static Element_metaComment parse(
            SAXEventStream events, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        // 1. parse start tag (fails if the current event is not a start tag with this name)
        Location regionStart = events.getLocation();
        matchStartElement(events, name);

        // Ethereals directly after the start tag are removed before the child parse, so
        // Element_meta.parse begins at its own start tag.
        List precedingEthereals = extractEthereals(events);

        // 2. parse the child element
        Element_meta elem_1_meta = null;
        // The listener is passed to the child parse, which finishes before this element is
        // created, so the child is handled first.
        elem_1_meta = Element_meta.parse(events, extension, parseListener);

        // 3. collect end tag (fails if the end tag does not match)
        Location regionEnd = events.getLocation();

        matchEndElement(events, name);

        // 4. return the node with its content
        Element_metaComment parsedElem = null;
        parsedElem = new Element_metaComment(elem_1_meta);

        parsedElem.setLocation(regionStart, regionEnd);

        if (!precedingEthereals.isEmpty())
        {
            parsedElem.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // Consuming the ethereals after the end tag leaves the stream positioned for the caller's
        // next lookahead.
        List terminatingEthereals = extractEthereals(events);

        if (!terminatingEthereals.isEmpty())
        {
            parsedElem.getEtherealContainer().getTrailingEthereals().addAll(terminatingEthereals);
        }

        // Notification comes last, after location and ethereals are attached; a null listener is
        // ignored.
        if (parseListener != null)
            parseListener.element(parsedElem);

        return parsedElem;
    }




    static Element_metaComment[] semiparseStar(LookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        ArrayList<Element_metaComment> children = new ArrayList<Element_metaComment>();

        // Collects matching elements from the iterator until one with a different tag index
        // appears.
        while (lookahead(elements, false))
        {
            children.add(semiparse(elements));
        }

        return children.toArray(new Element_metaComment[children.size()]);
    }




    static Element_metaComment[] semiparsePlus(LookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        ArrayList<Element_metaComment> children = new ArrayList<Element_metaComment>();

        do
        {
            // No initial check is made: an empty iterator throws TdomContentEndException, and a
            // foreign element throws TdomContentException.
            children.add(semiparse(elements));

        }
        while (lookahead(elements, false));

        return children.toArray(new Element_metaComment[children.size()]);
    }




    @Opt
    static Element_metaComment semiparseOptional(LookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        // On a failed peek the iterator is not advanced and null is returned.
        if (lookahead(elements, false))
        {
            return semiparse(elements);
        }
        else
        {
            return null;
        }
    }




    static boolean lookahead(LookaheadIterator<? extends Element> elements, boolean throwUnexpectedEventOnFalse)
    {
        // hasNext is tested before lookahead(0) is read; only the tag index decides a match.
        if (elements.hasNext() && elements.lookahead(0).getTagIndex() == Element_metaComment.TAG_INDEX)
        {
            return true;
        }
        else
        {
            return false;
        }
    }




    static Element_metaComment semiparse(LookaheadIterator<? extends Element> elementIter)
        throws TdomContentException
    {
        if (elementIter.hasNext())
        {
            // The next element is inspected without consuming it, so on a mismatch it stays
            // available.
            Element nextElement = elementIter.lookahead(0);

            if (nextElement.getTagIndex() == Element_metaComment.TAG_INDEX)
            {
                // The downcast depends on TAG_INDEX belonging to this class alone.
                return (Element_metaComment)elementIter.next();
            }
            else
            {
                // The exception names the element actually found, such as meta where metaComment
                // was expected.
                throw new TdomContentException(null, nextElement.getName());
            }
        }
        else
        {
            // An exhausted iterator gets its own exception type, distinct from a mismatch.
            throw new TdomContentEndException(null);
        }
    }




    @Override
    public void host(Visitor v)
    {
        // Double dispatch: the call resolves to the visitor's overload for this class.
        v.visit(this);
    }




    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }




    public final Element_metaComment checkRequiredAttrs()
    {
        // Nothing is checked; the element returns itself so that calls can be chained.
        return this;
    }




    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call allocates a fresh info object linking the qualified name to this class.
        return new TypedDTD.ElementInfo(name, Element_metaComment.class);
    }
}
