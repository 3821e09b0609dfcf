/*
 * Models an "identlist" element whose content is a non-empty run of ident elements, held in the
 * array elems_1_ident. Instances come from the public constructors (which store a clone via set),
 * from a DOM element through a ContentMapping, from a SAX event stream through parse, from a raw
 * Element sequence through the semiparsing constructors, or from a binary stream through decode;
 * encode writes the array back out. The static parseStar/parsePlus/parseOptional and semiparse
 * families let an enclosing element consume zero, one or several identlists, using lookahead to
 * peek without consuming. Parse and decode closures are created lazily on first request and then
 * cached in static fields.
 */
package eu.lorbevio.tools.d2d2.absy;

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

@Undocumented
public class Element_identlist
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared against getTagIndex() in the semiparse lookahead, so an identlist is recognised
     * among raw Elements by this number rather than by its class.
     */
    public static final int TAG_INDEX = 30;

    /**
     * Contains the "elems/1" of this grammar rule.
     * 
     * @see #getElems_1_ident
     * @see #countElems_1_ident
     * @see #visitElems_1_ident
     */
    Element_ident[] elems_1_ident;

    /**
     * Returns "elems/1[]" of this grammar rule.
     */
    @Undocumented
    public Element_ident[] getElems_1_ident()
    {
        // Returns the stored array itself, not a copy, so writing into it changes this element's
        // content without going through checkPlus.
        return elems_1_ident;
    }

    /**
     * Returns element "elems/1[i]" of this grammar rule.
     */
    @Undocumented
    public Element_ident getElem_1_ident(int i)
    {
        // An index outside 0 to countElems_1_ident()-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_ident[i];
    }

    /**
     * Returns the number of "elems/1[]" elements of this grammar rule.
     * The intended use is that at most that many elements can be indexed
     * with {@link #getElem_1_ident(int)}.
     */
    public int countElems_1_ident()
    {
        return elems_1_ident.length;
    }

    /**
     * Utility method: Dispatches each element of the "elems/1[]" array
     * of this grammar rule to the given Visitor by invoking its
     * visit method.
     * 
     * @param vtor
     *        the visitor
     */
    @Undocumented
    public void visitElems_1_ident(Visitor vtor)
    {
        // Visits the elements in array order, each through the Visitor's overload for
        // Element_ident.
        for (int i = 0; i < elems_1_ident.length; i++)
        {
            vtor.visit(elems_1_ident[i]);
        }
    }

    /**
     * Sets and returns an element of "elems/1[]" of this grammar rule.
     */
    @Undocumented
    public Element_ident setElem_1_ident(
            int i,
            Element_ident __val)
    {
        final Element_ident oldVal;
        // Reading the old value first also bounds-checks i, so an out-of-range index throws before
        // checkStrict runs and before anything is changed.
        oldVal = getElem_1_ident(i);

        elems_1_ident[i] = checkStrict("newElem_1_ident", __val);
        return oldVal;
    }

    /**
     * Sets and returns "elems/1[]" of this grammar rule.
     */
    @Undocumented
    public Element_ident[] setElems_1_ident(Element_ident... newElems)
    {
        final Element_ident[] oldVal;
        oldVal = this.elems_1_ident;

        // The argument is cloned before it is checked and stored, so later writes to the caller's
        // array do not reach this element; a null argument throws NullPointerException at clone().
        this.elems_1_ident =
                checkPlus("newElems_1_ident", newElems.clone());

        return oldVal;
    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension ctx)
            throws IOException
    {
        // Writes the ident children as a one-or-more sequence; decode below reads them back with
        // the matching decodePlus.
        encodePlus(false, this.elems_1_ident, stream, ctx);
    }

    static Element_identlist decode(DecodingInputStream stream,
            Extension ctx) throws IOException, TdomContentException
    {
        // Each child is read through Element_ident's cached decode closure, and the resulting
        // array goes through the public constructor and thus through set and checkPlus.
        return new Element_identlist(decodePlus(Element_ident
                .getDecodeClosure(), stream, ctx, Element_ident.class));
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    public static final String TAG_NAME = "identlist";

    @Override
    public void host(Visitor vtor)
    {
        vtor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> snapshot)
    {
        // Adds each ident child itself in order; an empty array adds nothing.
        for (Element_ident object : elems_1_ident)
        {
            snapshot.add(object);
        }
    }

    /**
     * Returns the namespace URI of this class.
     * 
     * @see Element#getNamespaceURI()
     */
    public final static String namespaceURI = "";

    /**
     * Returns the prefix used for the namespace of this class in this
     * DTD.
     * 
     * @see Element#getPrefix()
     */
    final static String prefix = "";

    /**
     * Returns the local name of this element in this DTD.
     * 
     * @see Element#getLocalName()
     */
    final static String localName = "";

    /**
     * Returns the XML name of this element.
     * 
     * @see Element#getName()
     */
    public final static NamespaceName name =
            new NamespaceName("identlist");

    /**
     * Creates a new element with the given content.
     */
    public Element_identlist(Element_ident... elems_1_ident)
    {
        // Content is stored only through set, so it is cloned and passed through checkPlus.
        super(name);

        set(elems_1_ident);
    }

    /**
     * Creates a new element by parsing the given DOM element
     * according to the DTD specifications. This is an internal
     * operation that should only rarely be used explicitly. Use
     * DTD.parse() whenever possible.
     * 
     * @param element
     *        the DOM element to parse
     */
    @SuppressWarnings("unused")
    private Element_identlist(org.w3c.dom.Element element, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        super(element);
        // The DOM path gets a ContentMapping from the shared DTD and parses the children with
        // Element_ident's parse closure; it assigns the field directly, without set or checkPlus.
        ContentMapping closure = DTD.dtd.parseContent(element);
        elems_1_ident =
                TypedElement.parsePlus(Element_ident.getParseClosure(), closure, ctx,
                        listener, Element_ident.class);
    }

    /**
     * Creates a new element by parsing the given ContentMapping object
     * according to the DTD specifications. This is an internal
     * operation that should only rarely be used explicitly. Use
     * DTD.parse() whenever possible.
     * 
     * @param content
     *        the content mapping holding the element to parse
     */
    Element_identlist(ContentMapping content, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // extractElement takes the DOM element out of the mapping, and the private DOM constructor
        // does the parsing.
        this(extractElement(content), ctx, listener);
    }

    static Element_identlist parse(ContentMapping mapping, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return new Element_identlist(mapping, ctx, listener);
    }

    /**
     * Creates a new element whose "elems/1[]" content is initialized
     * with a zero-length array.
     */
    public Element_identlist()
    {
        // The shared empty array is never stored itself, because set keeps a clone.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    private final static Element_ident[] ZERO_CONSTRUCTOR_ARG =
            new Element_ident[0];

    @SemiparsingConstructor
    @SafeVarargs
    public Element_identlist(
            @Opt Attributes attrs,
            Element... rawcontent) throws TdomContentException
    {
        // Attributes are applied only after the content has been semiparsed, and only when attrs
        // is not null.
        this(TypedAttribute.__preAtts, rawcontent);
        if (attrs != null)
            this.initAttrsSafe(null, null, attrs);
    }

    @SafeVarargs
    public Element_identlist(Element... rawcontent)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, rawcontent);
    }

    @SuppressWarnings("unused")
    @SafeVarargs
    private Element_identlist(TypedAttribute.__PreAtts __ignored, Element... rawcontent)
            throws TdomContentException
    {
        super(name);
        // Semiparsing consumes a leading run of ident elements; Element_ident.semiparsePlus throws
        // TdomContentEndException for empty input and TdomContentException when the first element
        // is not an ident.
        LookaheadIterator<Element> lii =
                new LookaheadIterator<Element>(rawcontent);
        this.set(Element_ident.semiparsePlus(lii));
        // Anything after the ident run is rejected, naming the first leftover element: for (ident,
        // ident, identlist), two idents are taken and the exception names identlist.
        if (lii.hasNext())
            throw new TdomContentException(null, lii.next().getName());
    }

    public void set(Element_ident... elems_1_ident)
    {
        // Same clone-and-check as setElems_1_ident, but without returning the old array; this is
        // how every public constructor stores content.
        this.elems_1_ident =
                checkPlus("elems_1_ident", elems_1_ident.clone());
    }

    private static TypedContent.ParsingConstructor<? extends Element_identlist, Element, Extension, RuntimeException> parseClosure =
            null;

    static TypedContent.ParsingConstructor<? extends Element_identlist, Element, Extension, RuntimeException> getParseClosure()
    {
        // Built on the first call and reused afterwards; both overloads only forward to the static
        // parse methods of this class.
        if (parseClosure == null)
        {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_identlist, Element, Extension, RuntimeException>() {
                        @Override
                        public Element_identlist newInstance(
                                ContentMapping content, Extension ctx,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomContentException
                        {
                            return parse(content, ctx, listener);
                        }

                        @Override
                        public Element_identlist newInstance(
                                SAXEventStream stream, Extension ctx,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomContentException, TdomXmlException
                        {
                            return parse(stream, ctx, listener);
                        }
                    };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_identlist, Extension, RuntimeException> decodeClosure =
            null;

    static TypedContent.DecodingConstructor<? extends Element_identlist, Extension, RuntimeException> getDecodeClosure()
    {
        // Built on the first call and reused afterwards; it forwards to decode.
        if (decodeClosure == null)
        {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_identlist, Extension, RuntimeException>() {
                        @Override
                        public Element_identlist newInstance(
                                DecodingInputStream stream, Extension ctx)
                                throws IOException, TdomContentException
                        {
                            return decode(stream, ctx);
                        }
                    };
        }
        return decodeClosure;
    }

    static Element_identlist[] parseStar(SAXEventStream stream, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException
    {
        List<Element_identlist> list = new ArrayList<Element_identlist>();
        // Zero or more: lookahead only peeks at the next start tag, so with no identlist ahead
        // this returns an empty array and consumes nothing.
        while (lookahead(stream, ctx, false))
            list.add(parse(stream, ctx, listener));
        return list.toArray(new Element_identlist[list.size()]);
    }

    static Element_identlist[] parsePlus(SAXEventStream stream, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException
    {
        List<Element_identlist> list = new ArrayList<Element_identlist>();
        // The first element is parsed without a lookahead check, so at least one identlist is
        // required here; later ones are taken only while the next start tag matches.
        do
        {
            list.add(parse(stream, ctx, listener));
        } while (lookahead(stream, ctx, false));
        return list.toArray(new Element_identlist[list.size()]);
    }

    static Element_identlist parseOptional(SAXEventStream stream,
            Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        // Returns null, not an empty object, when the next start tag is not identlist.
        if (lookahead(stream, ctx, false))
            return parse(stream, ctx, listener);
        return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension ctx,
            boolean required) // ignorable in terminal context
    {
        // The required flag plays no part; the answer depends only on whether the next start
        // element carries this element's name.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_identlist parse(SAXEventStream stream, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException
    {
        // The start location is taken before the start tag is matched, and the end location before
        // the end tag, so setLocation spans the whole element.
        Location l_0 = stream.getLocation();
        matchStartElement(stream, name);

        // Ethereals right after the start tag become the preceding ethereals of the result, and
        // those after the end tag become its trailing ethereals.
        List ethereals_4 = extractEthereals(stream);

        // Element_ident.parse notifies the same listener for each child, so the children are
        // reported before this element.
        Element_ident[] elems_1_ident =
                Element_ident.parsePlus(stream, ctx, listener);

        Location l_9 = stream.getLocation();
        matchEndElement(stream, name);
        // Built through the public constructor, so the parsed children pass through set and
        // checkPlus.
        Element_identlist retval =
                new Element_identlist(elems_1_ident);
        retval.setLocation(l_0, l_9);
        if (!ethereals_4.isEmpty())
            retval.getPrecedingEthereals().addAll(ethereals_4);

        List ethereals_8 = extractEthereals(stream);
        if (!ethereals_8.isEmpty())
            retval.getEtherealContainer().getTrailingEthereals()
                    .addAll(ethereals_8);

        // The listener is called last, after locations and ethereals are attached.
        if (listener != null)
            listener.element(retval);
        return retval;
    }

    static Element_identlist[] semiparseStar(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        List<Element_identlist> list = new ArrayList<Element_identlist>();
        // Stops at the first element whose tag index is not 30, leaving it unconsumed.
        while (lookahead(content, false))
            list.add(semiparse(content));
        return list.toArray(new Element_identlist[list.size()]);
    }

    static Element_identlist[] semiparsePlus(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        List<Element_identlist> list = new ArrayList<Element_identlist>();
        // The first semiparse call is unconditional, so an empty or mismatching start throws
        // instead of yielding an empty array.
        do
        {
            list.add(semiparse(content));
        } while (lookahead(content, false));
        return list.toArray(new Element_identlist[list.size()]);
    }

    @Opt
    static Element_identlist semiparseOptional(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        // Returns null without consuming anything when the next element is not an identlist.
        if (lookahead(content, false))
            return semiparse(content);
        return null;
    }

    static boolean lookahead(
            LookaheadIterator<? extends Element> content,
            boolean required) // ignorable in terminal context
    {
        // Peeks at position 0 without advancing; the required flag is unused here as well.
        if (content.hasNext()
                && content.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    static Element_identlist semiparse(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        // Empty input throws TdomContentEndException; a wrong next element throws
        // TdomContentException naming it, and that element is not consumed.
        if (!content.hasNext())
            throw new TdomContentEndException(null); // TODO location
        Element e = content.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
            return (Element_identlist) content.next();
        else
            throw new TdomContentException(null, e.getName()); // TODO location
    }

    /**
     * Checks the required attributes. This element has none, so
     * the invocation simply returns <code>this</code>.
     */
    public final Element_identlist checkRequiredAttrs()
    {
        // Always returns this unchanged, so it can be chained.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs this element's XML name with this class for the DTD's element table.
        return new TypedDTD.ElementInfo(name, Element_identlist.class);
    }
}
