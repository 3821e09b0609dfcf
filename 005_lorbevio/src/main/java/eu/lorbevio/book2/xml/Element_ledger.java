package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element for the tag "ledger", whose content is a fixed sequence: exactly one businessYear,
 * then an optional comment, then zero or more move elements. Every constructor, parser, encoder
 * and snapshot below follows that same order, so a change to the content model must be made in all
 * of them together.
 */
@User
public class Element_ledger
extends
Element
implements
Visitable<Visitor>,
Matchable<BaseMatcher>
{
    /* ---------- Static ---------- */

    /**
     * <code>tagIndex</code> for this class.
     */
    public static final int TAG_INDEX = 22;

    /**
     * Local ({@link #namespaceURI namespaceURI}-relative) name of the tag.
     */
    public static final String TAG_NAME = "ledger";

    /**
     * The namespaceURI-component of the tag's QName.
     */
    static final String namespaceURI = "";

    /**
     * The prefix-component of the tag's QName.
     */
    static final String prefix = "";

    /**
     * The localName-component of the Tag's QName.
     */
    static final String localName = "ledger";


    /**
     * The constant {@link NamespaceName NamespaceName:name} with the
     * information of {@link #namespaceURI namespaceURI} and
     * {@link #localName localName}.
     */
    public static final NamespaceName name =
    		new NamespaceName(namespaceURI, prefix, localName);


    /* ----------Members---------- */
    Element_businessYear elem_1_businessYear;

    Element_comment elem_1_comment;

    Element_move[] elems_1_move;

    /* ----------Constructors---------- */

    /**
     * Construct an <code>Element_ledger</code> object assigning all members.
     * Use <code>null</code> to omit optional members.
     * @param elem_1_businessYear
     * @param elem_1_comment
     * @param elems_1_move
     */
    @User
    public Element_ledger(
        Element_businessYear elem_1_businessYear,
        Element_comment elem_1_comment,
        Element_move ... elems_1_move)
    {
        // Only the tag name is set here. All member checks are left to set().
        super(name);

        // use the member modifier
        this.set(
            elem_1_businessYear,
            elem_1_comment,
            elems_1_move);
    }


    /**
     * Construct an <code>Element_ledger</code> object using a DOM-subtree
     * to initialize the members.
     * <br>
     * @param element The DOM source element, must not be <code>null</code>.
     * @throws TdomAttributeException
     * @throws TdomContentException
     */
    private Element_ledger(
        org.w3c.dom.Element element,
        Extension ext,
        TypedNode.ParseListener<Element> lis)
    throws TdomContentException, TdomAttributeException
    {
        super(element);

        // The mapping holds one slot per component of the content model, in declaration order.
        // That is why pos only ever advances, and why the three reads below must stay in this
        // order: businessYear at 0, comment at 1, moves at 2. Swapping two reads would hand a slot
        // to the wrong parser.
        ContentMapping mapping = DTD.dtd.parseContent(element);
        int pos = 0;

        this.elem_1_businessYear =
            Element_businessYear.parse(mapping.getElem(pos++), ext, lis);

        // Slot 1 may be empty. parseOptional is used so that a missing comment becomes null
        // instead of failing.
        this.elem_1_comment =
            TypedElement.parseOptional(
                Element_comment.getParseClosure(),
                mapping.getElem(pos++), ext, lis);

        // Slot 2 may hold any number of moves, including none. Element_move.class is passed so
        // that the result is a typed Element_move[] and not an Object[].
        this.elems_1_move =
            TypedElement.parseStar(
                Element_move.getParseClosure(),
                mapping.getElem(pos++), ext, lis, Element_move.class);
    } // new Element_ledger(element)

    /**
     * Construct an <code>Element_ledger</code> from a {@link ContentMapping}.
     *
     * @param mapping   a {@link ContentMapping}
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    Element_ledger(
        ContentMapping mapping,
        Extension ext,
        TypedNode.ParseListener<Element> lis)
    throws TdomContentException, TdomAttributeException
    {
        // extractElement takes the DOM element out of the mapping, and the DOM constructor then
        // does the actual parsing.
        this(Element_ledger.extractElement(mapping), ext, lis);
    }

    /**
     * Internal constructor.
     *
     */
    @SafeVarargs
    private Element_ledger(TypedAttribute.__PreAtts dummy, Element ... elements)
    throws TdomContentException
    {
        super(name);
        LookaheadIterator<Element> it = new LookaheadIterator<Element>(elements);

        // The arguments are evaluated left to right, and each one consumes matching elements from
        // the shared iterator. The order therefore has to follow the content model. For example,
        // with elements [businessYear, move, move], the comment step finds no comment and returns
        // null without advancing, and the star step then takes both moves.
        this.set(
            Element_businessYear.semiparse(it),
            Element_comment.semiparseOptional(it),
            Element_move.semiparseStar(it)
            );
        // Anything still left after the last component does not fit the content model, such as a
        // second businessYear or a comment placed after a move. The first leftover element's name
        // is reported in the exception.
        if(it.hasNext())
            throw new TdomContentException(null, it.next().getName());
    } // new Element_ledger(elements...)


    /**
     * Constructs a new instance from a contents-array and an array of Attribute
     * descriptors as received by <code>SemiparsingConstructor</code>. The
     * elements are already parsed and type-checked.
     *
     * @param atts
     * @param elements
     */
    @SafeVarargs
    @SemiparsingConstructor // DOM-independent "isomorphous" ctor.
    @User
    public Element_ledger(@Opt Attributes atts, Element ... elements)
    throws TdomContentException
    {
        // All checking of the child elements happens in the delegated constructor. Attributes are
        // applied only when atts is non-null, and since this tag has no attributes, that call has
        // nothing of its own to set.
        this(TypedAttribute.__preAtts, elements);
        if(atts != null)
            initAttrsSafe(null, null, atts);
        // no attributes defined
    } // new Element_ledger(atts, elements...)


    /**
     * Constructs a new instance from a contents-array.
     * The elements are already parsed and type-checked.
     *
     * @param elements
     */
    @SafeVarargs
    @User
    public Element_ledger(Element ... elements) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);
    }

    /* ----------Modifiers---------- */

    @User
    public void set(
        Element_businessYear elem_1_businessYear,
        Element_comment elem_1_comment,
        Element_move ... elems_1_move)
    {
        // businessYear is required, so it goes through checkStrict. The comment is stored as
        // given, so null here means it is absent.
        this.elem_1_businessYear =
            checkStrict("elem_1_businessYear", elem_1_businessYear);

        this.elem_1_comment = elem_1_comment;

        // The clone detaches the stored array from the caller's varargs array, so later writes to
        // the caller's array do not change this element's content.
        this.elems_1_move =
            checkStar("elems_1_move", elems_1_move.clone());
    } // set


    /* ----------Serialization---------- */

    /***************************************************************************
     * encode
     **************************************************************************/

    @Override
    public final void encode(EncodingOutputStream os, Extension ext) throws IOException
    {
        // The write order must match the read order in decode exactly: businessYear, then the
        // optional comment, then the move array. The stream carries no names to realign them.
        this.elem_1_businessYear.encode(false, os, ext);

        encodeOptional(false, this.elem_1_comment, os, ext);

        encodeStar(false, this.elems_1_move, os, ext);
    }

    /***************************************************************************
     * decode
     **************************************************************************/

    static Element_ledger decode(DecodingInputStream is, Extension ext)
    throws TdomContentException, TdomAttributeException, IOException
    {
        // Reads the components in the same order that encode wrote them. The casts are needed
        // because the generic decode helpers return a general type.
        return new Element_ledger(
            Element_businessYear.decode(is, ext),

            (Element_comment) decodeOptional(Element_comment.getDecodeClosure(), is, ext),

            (Element_move[]) decodeStar(Element_move.getDecodeClosure(), is, ext, Element_move.class)
        );
    }




    /**
     * Adds the objects representing the <em>element</em> content of an
     * emulated <code>Element_ledger</code> to the given list. All added
     * objects are direct children of <code>this</code> by identity.
     *
     * @param list  The list the objects are {@link List#add(Object) added} to.
     */
    @Override
    public void __dumpElementSnapshot(
        final List<TypedSubstantial<Extension>> list)
    {
        // businessYear is always added first, with no null check, because the constructors and
        // setters pass it through checkStrict.
        list.add(this.elem_1_businessYear);

        if(this.elem_1_comment != null) {
            list.add(this.elem_1_comment);
        }

        // Moves are added in array order after the optional comment, so the snapshot matches
        // document order.
        for(Element_move o : this.elems_1_move)
            list.add(o);
    }


    /**
     * Gives the <code>tagIndex</code> of this class.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }


    /* ----------Getters---------- */

    @User
    public Element_businessYear getElem_1_businessYear()
    {
        return this.elem_1_businessYear;
    }

    @User
    public Element_businessYear setElem_1_businessYear(
        Element_businessYear v)
    {
        Element_businessYear old = getElem_1_businessYear();
        // Returns the previous value so that callers can restore or reuse it.
        this.elem_1_businessYear = checkStrict("newElem_1_businessYear", v);
        return old;
    }

    @User
    public boolean hasElem_1_comment()
    {
        return this.elem_1_comment != null;
    }

    @User
    @Opt
    public Element_comment getElem_1_comment()
    {
        return this.elem_1_comment;
    }

    @User
    public Element_comment setElem_1_comment(
        @Opt Element_comment v)
    {
        Element_comment old = getElem_1_comment();
        this.elem_1_comment = checkStrict("newElem_1_comment", v);
        return old;
    }

    @User
    public Element_move[] getElems_1_move()
    {
        return this.elems_1_move;
    }

    @User
    public Element_move getElem_1_move(int i)
    {
        // The index must lie in 0 to countElems_1_move()-1. Any other value throws
        // ArrayIndexOutOfBoundsException.
        return this.elems_1_move[i];
    }

    /**
     * Gives the cardinality of the {@link #visitElems_1_move} iterator.
     * Convenience method for {@link #getElems_1_move}.length.
     */
    public int countElems_1_move()
    {
        return this.elems_1_move.length;
    }

    /**
     * Internal iterator to visit all
     * {@link #elems_1_move}.
     *
     */
    @User
    public void visitElems_1_move(Visitor __visitor)
    {
        for(int i = 0; i < this.elems_1_move.length; i++)
            __visitor.visit(this.elems_1_move[i]);
    }

    @User
    public Element_move setElem_1_move(int i, Element_move v)
    {
        Element_move old = getElem_1_move(i);
        // Replaces one entry in place. The array length, and so the number of moves, stays the
        // same. Use setElems_1_move to add or remove moves.
        this.elems_1_move[i] = checkStrict("newElem_1_move", v);
        return old;
    }

    @User
    public Element_move[] setElems_1_move(Element_move ... v)
    {
        Element_move[] old = getElems_1_move();
        // The old array is returned as it was, and the new one is cloned, so the caller's argument
        // stays independent of this element.
        this.elems_1_move = checkStar("newElems_1_move", v.clone());
        return old;
    }

    /* ----------Parsing---------- */

    /**
     * Parse an <code>Element_ledger</code> object from DOM.
     *
     * @param element The DOM element, must not be <code>null</code>
     * @return A new <code>Element_ledger<code> object
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    static Element_ledger parse(
        org.w3c.dom.Element element,
        Extension ext,
        TypedNode.ParseListener<Element> lis)
    throws TdomContentException, TdomAttributeException
    {
        return new Element_ledger(element, ext, lis);
    }

    /**
     * Parse an <code>Element_ledger</code> object from a {@link ContentMapping}.
     *
     * @param cMapping  {@link ContentMapping} that is the result of parsing a
     *                  sequence group in the content of an element.
     * @param ext
     * @param lis
     * @return A new <code>Element_ledger</code> user object.
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    static Element_ledger parse(
        ContentMapping cMapping,
        Extension ext,
        TypedNode.ParseListener<Element> lis)
    throws TdomContentException, TdomAttributeException
    {
        return new Element_ledger(cMapping, ext, lis);
    }

    /**
     * Provides a reusable closure to initialize an <code>Element_ledger</code>
     * from within the content-parsing of another element.
     */
    /* @Nullable */
    private static TypedContent.ParsingConstructor<? extends Element_ledger, Element, Extension, TdomAttributeException> parseClosure = null;


    /**
     * Get a parsing closure to construct {@link Element_ledger} entities.
     * The object is created lazily and cached.
     *
     * @return The (reusable) closure for element parsing.
     */
    static TypedContent.ParsingConstructor<? extends Element_ledger, Element, Extension, TdomAttributeException> getParseClosure()
    {
        // lazy init:
        if( parseClosure == null )
            parseClosure = new TypedContent.ParsingConstructor<Element_ledger, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_ledger newInstance(
                    ContentMapping cMapping,
                    Extension ext,
                    TypedNode.ParseListener<Element> lis)
                throws TdomContentException, TdomAttributeException
                {
                    return Element_ledger.parse(cMapping, ext, lis);
                }

                @Override
                public Element_ledger newInstance(
                    SAXEventStream stream,
                    Extension ext,
                    TypedNode.ParseListener<Element> lis)
                throws TdomXmlException,
                        TdomContentException,
                        TdomAttributeException
                {
                    return Element_ledger.parse(stream, ext, lis);
                }
            };

        return parseClosure;
    } // getParseClosure()


    /**
     * Provides a reusable closure to initialize an <code>Element_ledger</code>
     * from this schema's {@link DecodingInputStream}.
     */
    private static TypedContent.DecodingConstructor<? extends Element_ledger, Extension, TdomAttributeException> decodeClosure = null;

    /**
     * Get a decoding closure to construct {@link Element_ledger} entities from
     * this schema's {@link DecodingInputStream}.
     *
     * @return The (reusable) closure for element decoding.
     */
    static TypedContent.DecodingConstructor<? extends Element_ledger, Extension, TdomAttributeException> getDecodeClosure()
    {
        // lazy init:
        if( decodeClosure == null )
            decodeClosure = new TypedContent.DecodingConstructor<Element_ledger, Extension, TdomAttributeException>()
            {
                @Override
                public Element_ledger newInstance(
                    DecodingInputStream stream,
                    Extension xtra)
                throws TdomContentException,
                        TdomAttributeException,
                        IOException
                {
                    return Element_ledger.decode(stream, xtra);
                }
            };

        return decodeClosure;
    } // getDecodeClosure()


    /* ----------SAX-Sreaming parse methods---------- */

    /**
     * @see Element_ledger#parse
     */
    static Element_ledger[] parseStar(
        SAXEventStream stream,
        Extension ext,
        TypedNode.ParseListener<Element> lis)
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        ArrayList<Element_ledger> list = new ArrayList<Element_ledger>();
       // Star content: the loop runs zero or more times and stops at the first start tag that is
       // not "ledger". When nothing matches, the result is an empty array, never null.
       while(lookahead(stream, ext, false))
           list.add(parse(stream, ext, lis));

       return list.toArray(new Element_ledger[list.size()]);
    }

    /**
     * @see Element_ledger#parse
     */
    static Element_ledger[] parsePlus(
        SAXEventStream stream,
        Extension ext,
        TypedNode.ParseListener<Element> lis)
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        ArrayList<Element_ledger> list = new ArrayList<Element_ledger>();
        // Plus content: the first element is parsed without a lookahead check, so a missing
        // "ledger" start tag fails inside parse instead of producing an empty array.
        do {
            list.add(parse(stream, ext, lis));
        }
        while(lookahead(stream, ext, false));

        return list.toArray(new Element_ledger[list.size()]);
    }

    /**
     * @see Element_ledger#parse
     */
    static Element_ledger parseOptional(
        SAXEventStream stream,
        Extension ext,
        TypedNode.ParseListener<Element> lis)
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // When no "ledger" start tag comes next, null is returned and the stream is not consumed.
        if(lookahead(stream, ext, false))
            return parse(stream, ext, lis);
        else
            return null;
    }

    /**
     * @see Element_ledger#parse
     */
    static boolean lookahead(SAXEventStream stream, Extension ext, boolean useNamespaces)
    {
        if(stream.lookaheadStartElement( name ))
            return true;
        else
            return false;
    }

    /**
     * @see Element_ledger#parse
     */
    public static Element_ledger parse(
        SAXEventStream stream,
        Extension ext,
        TypedNode.ParseListener<Element> lis)
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        stream.getLocation();

        // START TAG:
        matchStartElement( stream, name );

        // trap ethereal material preceding first component:
        List etherealList = extractEthereals(stream);

        // PARSE ALL COMPONENTS:
        final Element_businessYear
            elem_1_businessYear = Element_businessYear.parse(stream, ext, lis);

        // Parsed in content-model order, the same as the DOM constructor: a comment may be absent,
        // and the move list may be empty.
        final Element_comment
            elem_1_comment = Element_comment.parseOptional(stream, ext, lis);

        final Element_move []
            elems_1_move = Element_move.parseStar(stream, ext, lis);

        // END TAG:
        stream.getLocation();
        // The end tag is matched only after all components are consumed. Any unexpected child that
        // remains makes this match fail.
        matchEndElement( stream, name );

        // create new object:
        Element_ledger result =
            new Element_ledger(
                elem_1_businessYear,
                elem_1_comment,
                elems_1_move
                );

        // add previous ethereal material:
        if(!etherealList.isEmpty())
            result.getPrecedingEthereals().addAll(etherealList);

        // add ethereal material following last component:
        etherealList = extractEthereals(stream);
        if(!etherealList.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(etherealList);

        // The listener is told only after the element and all its children are fully built.
        // Children parsed with the same listener have therefore already been reported, which makes
        // the report order post-order.
        if(lis != null)
            lis.element(result);
        return result;
    } // parse (SAX source)


    /* ----------Emulated parse methods---------- */

    /**
     * Emulates the {@link #parseStar parseStar}-method from a sequence of
     * {@link Element}-objects.
     * Stops at the first element that is not an {@link Element_ledger}.
     *
     * @param it An {@link LookaheadIterator} pointing to a series of
     *        {@link Element}-obkects of arbitrary type.
     * @return An array of {@link Element_ledger}-objects.
     * @throws TdomContentException
     */
    static Element_ledger[] semiparseStar(
        LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_ledger> list = new ArrayList<Element_ledger>();
        // Same star semantics as parseStar, but over already-built elements. It stops without
        // consuming at the first element whose tag index differs.
        while(lookahead(it, false))
            list.add(semiparse(it));
        return list.toArray(new Element_ledger[list.size()]);
    }

    /**
     * Emulates the {@link #parsePlus parsePlus}-method from a sequence of
     * {@link Element}-objects.
     * Stops at the first element that is not an {@link Element_ledger}.
     *
     * @param it An {@link LookaheadIterator} pointing to a series of
     *        {@link Element}-obkects of arbitrary type.
     * @return An array of {@link Element_ledger}-objects.
     * @throws TdomContentException
     */
    static Element_ledger[] semiparsePlus(
        LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        ArrayList<Element_ledger> list = new ArrayList<Element_ledger>();
        // At least one element is demanded. When none is present, semiparse throws.
        do
            list.add(semiparse(it));
        while(lookahead(it, false));
        return list.toArray(new Element_ledger[list.size()]);
    }

    /**
     * Emulates the {@link #parseOptional parseOptional}-method from a sequence
     * of {@link Element}-objects.
     * If the next sibling matches, passes its center. Otherwise leaves
     * <code>it</code> untouched.
     *
     * @param it An {@link LookaheadIterator} pointing to a series of
     *        {@link Element}-obkects of arbitrary type.
     * @return A {@link Element_ledger}-object or <code>null</code>.
     * @throws TdomContentException
     */
    @Opt
    static Element_ledger semiparseOptional(
        LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        if(lookahead(it, false))
            return semiparse(it);
        else
            return null;
    }

    /**
     * Checks whether a {@link Element_ledger}-object should
     * be emulateable from an {@link LookaheadIterator}. If
     * <em>true</em> the method {@link #semiparse semiparse}
     * should succeed.
     * The iterator's cursor will not advance.
     *
     * @param it An {@link LookaheadIterator} pointing to a series of
     *        {@link Element}-obkects of arbitrary type.
     * @return true if the next {@link Element}-object is a valid
     *      {@link Element_ledger}-objekt.
     */
    static boolean lookahead(
        LookaheadIterator<? extends Element> it,
        boolean strict)
    {
        // An exhausted iterator simply means no match here, whereas semiparse treats it as an
        // error.
        if(!it.hasNext()) return false;

        Element next = it.lookahead(0);
        // The match is decided by tag index alone, 22 for this class. The strict flag does not
        // change the result.
        if(next.getTagIndex() == TAG_INDEX)
            return true;

        return false;
    }

    /**
     * Emulates the {@link #parse} method from a sequence
     * of {@link Element}-objects.
     * If the next sibling matches, passes its center. Otherwise throws
     * and leaves <code>it</code> untouched.
     *
     * @param it An {@link LookaheadIterator} pointing to a series of
     *        {@link Element}-obkects of arbitrary type.
     * @return A new {@link  Element_ledger}-object
     * @throws TdomContentException
     */
    static Element_ledger semiparse(
        LookaheadIterator<? extends Element> it)
    throws TdomContentException
    {
        Element next;
        // Reaching the end where a ledger is required is reported with the dedicated
        // end-of-content exception, so that it can be told apart from a wrong element.
        if(!it.hasNext())
            throw new TdomContentEndException(null);

        next = it.lookahead(0);
        if(next.getTagIndex() == TAG_INDEX) {
            // The cast relies on TAG_INDEX identifying this class. The iterator advances only on a
            // match, so on failure it is left where it was.
            return (Element_ledger)(it.next());
        } else {
            throw new TdomContentException(null, next.getName());
        }
    } // semiparse(LookaheadIterator)


    /* ----------Tree methods---------- */

    /**
     * Pass the processing to a Visitor.
     * @param visitor A {@link Visitor} anticipating
     *            <code>this</code>'s objects's type
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    /**
     * Pass the processing to a Matchable.
     * @param identifier A {@link BaseMatcher} that implements the
     *                   type method for <code>this</code>
     */
    @Override
    public void identify(BaseMatcher identifier)
    {
        identifier.action(this);
    }

    /* ----------Consistency checking---------- */

    /**
     * Checks if all <em>required</em> attributes (and elements) are initialized
     */
    @SuppressWarnings("static-method")
    public final Element_ledger checkRequiredAttrs()
    {
        // no required attributes
        return this;
    }


    /**
     * Get information for the typed interface of the element
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_ledger.class);
    }
} // class Element_ledger
