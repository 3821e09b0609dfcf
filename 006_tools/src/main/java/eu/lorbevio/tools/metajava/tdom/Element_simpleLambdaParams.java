/*
 * Typed node for a "simpleLambdaParams" element whose only content is the elems_1_id array of
 * Element_id children, declared as ( (<elems_1_id>)+ ). An instance can be built from a DOM
 * element through the DTD content mapping, from a SAX event stream through parse, from already
 * built child elements through the semi-parsing constructors, or from a binary stream through
 * decode. encode writes the same array back out. Lazily created static parse and decode closures
 * let generic runtime code build instances without naming this class. Whole-array setters pass a
 * clone through checkPlus, and single-slot setters pass the element through checkStrict.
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

//_________________________________________________________________________________________________


@Undocumented
public class Element_simpleLambdaParams extends Element_lambdaParams implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * The semi-parsing lookahead and semiparse compare getTagIndex() against this value to
     * recognise an instance before consuming or casting it.
     */
    public static final int         TAG_INDEX      = 100;

    /**
     * Package-private; set and setElems_1_id replace the whole array, while setElem_1_id
     * overwrites one slot in place.
     */
    Element_id[]                    elems_1_id;

    //_____________________________________________
    // things that belong to the builtin template:

    public static final String      TAG_NAME       = "simpleLambdaParams";
    public static final String      namespaceURI   = "";
    static final String             prefix         = "";
    static final String             localName      = "";
    /**
     * Built from TAG_NAME alone; the constructors pass it to the superclass, and the SAX
     * lookahead, matchStartElement and matchEndElement all match against it.
     */
    public static final NamespaceName             name           = new NamespaceName(TAG_NAME);

    /**
     * Shared empty array for the no-argument constructor; set stores a clone, so this instance
     * itself is never kept as content.
     */
    private static final Element_id[] ZERO_CONSTRUCTOR_ARG = new Element_id[0];


    /**
     * The varargs array goes through set, so later changes to the caller's array do not reach this
     * element; a null array throws NullPointerException at clone().
     */
    public Element_simpleLambdaParams(Element_id... elems_1_id)
    {
        super(name);
        set(elems_1_id);
    }


    /**
     * DOM path: the superclass takes the root element, then the DTD maps its children and each
     * Element_id is built through Element_id's parse closure, reporting to parseListener.
     */
    private Element_simpleLambdaParams(org.w3c.dom.Element root, Extension __ext,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        super(root);

        final ContentMapping _cm = DTD.dtd.parseContent(root);
        elems_1_id = TypedElement.parsePlus(Element_id.getParseClosure(), _cm, __ext, parseListener,
                Element_id.class);
    }

    /**
     * Delegates to the DOM constructor with the element that extractElement obtains from the
     * mapping.
     */
    Element_simpleLambdaParams(ContentMapping content, Extension __ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        this(extractElement(content), __ext, parseListener);
    }


    /**
     * Passes the shared empty array to the varargs constructor, so the result goes through the
     * same set/checkPlus path.
     */
    public Element_simpleLambdaParams()
    {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    //___________________________________________________

    @SafeVarargs
    @SuppressWarnings("unchecked")
    private Element_simpleLambdaParams(TypedAttribute.__PreAtts dumpster, Element... semiparsedContent)
            throws TdomContentException
    {
        // The __PreAtts marker only selects this private overload; the public constructors reach
        // it with TypedAttribute.__preAtts.
        super(name);
        // Raw LookaheadIterator, hence the unchecked suppression; it lets Element_id.semiparsePlus
        // peek at each child before taking it.
        LookaheadIterator<Element> content = new LookaheadIterator(
                semiparsedContent);

        // /ELEMENTS/
        set(Element_id.semiparsePlus(content));

        // After the run of Element_id children is consumed, any leftover child is an error; for
        // content [id, id, x] two ids are taken and the exception names x.
        if (content.hasNext()) throw new TdomContentException(null, content.next().getName());
    }

    /**
     * Semi-parsing constructor: Semi-parses the content and initializes the
     * attributes, if given.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_simpleLambdaParams(Attributes attrs, Element... semiparsedContent)
            throws TdomContentException
    {
        // Content is semi-parsed first, and attributes are applied only afterwards and only when
        // attrs is non-null.
        this(TypedAttribute.__preAtts, semiparsedContent);

        //
        // process the attributes
        //
        if (attrs != null) initAttrsSafe(null, null, attrs);
    }

    /**
     * Semi-parsing constructor without attributes. Throws
     * TdomContentException when semi-parsing the sub elements fails.
     */
    @SafeVarargs
    public Element_simpleLambdaParams(Element... semiparsedContent) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, semiparsedContent);
    }

    public void set(Element_id... newContent)
    {
        // Clones before checking, so the stored array is never the caller's array.
        elems_1_id = checkPlus("elems_1_id", newContent.clone());
    }

    //
    // ( (<elems_1_id>)+ )
    //
    @Override
    public final void encode(EncodingOutputStream stream, Extension __ext) throws IOException
    {
        // Writes the children in array order; decode reads them back in the same order through
        // decodePlus.
        encodePlus(false, elems_1_id, stream, __ext);
    }


    static Element_simpleLambdaParams decode(DecodingInputStream stream, Extension __ext)
            throws IOException, TdomContentException
    {
        // The decoded array is passed to the public varargs constructor, so it is cloned and
        // checked like any other content.
        return new Element_simpleLambdaParams((Element_id[]) decodePlus(Element_id.getDecodeClosure(), stream, __ext,
                Element_id.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> intoList)
    {
        // Adds the child references in array order without copying them.
        for (final Element_id id : elems_1_id)
            intoList.add(id);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * Returns the live internal array, so writes to it bypass checkStrict.
     */
    @Undocumented
    public Element_id[] getElems_1_id()
    {
        return elems_1_id;
    }

    @Undocumented
    public Element_id getElem_1_id(int index)
    {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_id[index];
    }

    public int countElems_1_id()
    {
        return elems_1_id.length;
    }

    @Undocumented
    public void visitElems_1_id(Visitor v)
    {
        // Visits children in stored order, one visit call per element.
        for (int i = 0; i < elems_1_id.length; ++i)
            v.visit(elems_1_id[i]);
    }

    @Undocumented
    public Element_id setElem_1_id(int index, Element_id newElem_1_id)
    {
        // Reading first makes a bad index throw before anything is written; checkStrict runs
        // before the slot is replaced.
        final Element_id oldElem_1_id = getElem_1_id(index);
        elems_1_id[index] = checkStrict("newElem_1_id", newElem_1_id);
        return oldElem_1_id;
    }

    @Undocumented
    public Element_id[] setElems_1_id(Element_id... newElems_1_id)
    {
        // The caller gets the previous array, and the new content is a checked clone.
        final Element_id[] oldElems_1_id = elems_1_id;
        elems_1_id = checkPlus("newElems_1_id", newElems_1_id.clone());
        return oldElems_1_id;
    }


    //_____________________________________________
    // code independent of the template:

    /*
     * all of those methods are implemented by each class, not inheritable from
     * the base class Element
     */

    static Element_simpleLambdaParams parse(org.w3c.dom.Element root, Extension __ext,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // Entry point used by the DOM parsing path; delegates to the private constructor.
        return new Element_simpleLambdaParams(root, __ext, parseListener);
    }

    static Element_simpleLambdaParams parse(ContentMapping content, Extension __ext,
                            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // Entry point for an already computed ContentMapping.
        return new Element_simpleLambdaParams(content, __ext, parseListener);
    }

    // lazily created factories
    private static TypedContent.ParsingConstructor<? extends Element_simpleLambdaParams, Element, Extension, RuntimeException> parseClosure;
    /**
     * Null until getDecodeClosure first runs; parseClosure follows the same pattern.
     */
    private static TypedContent.DecodingConstructor<? extends Element_simpleLambdaParams, Extension, RuntimeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Element_simpleLambdaParams, Element,Extension, RuntimeException> getParseClosure()
    {
        // Created on first use and reused afterwards.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_simpleLambdaParams, Element,Extension, RuntimeException>()
            {
                @Override
                public Element_simpleLambdaParams newInstance(ContentMapping content, Extension __ext,
                        TypedNode.ParseListener<Element> parseListener) throws TdomContentException
                {
                    return Element_simpleLambdaParams.parse(content, __ext, parseListener);
                }

                @Override
                public Element_simpleLambdaParams newInstance(SAXEventStream stream, Extension __ext,
                        TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
                {
                    // The SAX variant of the closure goes through the public stream parse below.
                    return Element_simpleLambdaParams.parse(stream, __ext, parseListener);
                }
            };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_simpleLambdaParams, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_simpleLambdaParams, Extension, RuntimeException>()
            {
                @Override
                public Element_simpleLambdaParams newInstance(DecodingInputStream stream, Extension __ext)
                        throws IOException, TdomContentException
                {
                    return Element_simpleLambdaParams.decode(stream, __ext);
                }
            };
        return decodeClosure;
    }

    //_____________________________________________________________________________________________


    // Parsing methods for path-free use.

    @SuppressWarnings("unused")
    static Element_simpleLambdaParams[] parseStar(SAXEventStream stream, Extension __ext,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        final ArrayList<Element_simpleLambdaParams> buffer = new ArrayList<>();
        // Zero or more: if the next event is not a matching start tag, no element is read and an
        // empty array is returned.
        while (lookahead(stream, __ext, false))
            buffer.add(parse(stream, __ext, parseListener));
        return buffer.toArray(new Element_simpleLambdaParams[buffer.size()]);
    }

    static Element_simpleLambdaParams[] parsePlus(SAXEventStream stream, Extension __ext,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        final ArrayList<Element_simpleLambdaParams> buffer = new ArrayList<>();
        // One or more: the first parse runs without a lookahead, so a non-matching first element
        // fails inside matchStartElement instead of yielding an empty array.
        do {
            buffer.add(parse(stream, __ext, parseListener));
        } while (lookahead(stream, __ext, false));
        return buffer.toArray(new Element_simpleLambdaParams[buffer.size()]);
    }

    @SuppressWarnings("unused")
    static Element_simpleLambdaParams parseOptional(SAXEventStream stream, Extension __ext,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // Returns null rather than throwing when no matching start tag follows.
        if (lookahead(stream, __ext, false))
            return parse(stream, __ext, parseListener);
        else
            return null;
    }

    /**
     * __ext and allowEmpty are ignored here; the result depends only on whether the next event is
     * a start tag named name.
     */
    static boolean lookahead(SAXEventStream stream, Extension __ext, boolean allowEmpty)
    {
        if (stream.lookaheadStartElement(name)) return true;

        return false;
    }

    public static Element_simpleLambdaParams parse(SAXEventStream stream, Extension __ext,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so the pair spans the whole element.
        Location             _sl = stream.getLocation();
        matchStartElement(stream, name);
        // Ethereals found right after the start tag are attached to the new element as its
        // preceding ethereals.
        final List ___ethereals = extractEthereals(stream);

        final Element_id[] _fst = Element_id.parsePlus(stream, __ext, parseListener);

        Location             _el = stream.getLocation();
        matchEndElement(stream, name);
        // Built through the public constructor, so the parsed Element_id array is cloned and
        // checked.
        final Element_simpleLambdaParams _this = new Element_simpleLambdaParams(_fst);
        _this.setLocation(_sl, _el);
        if (!___ethereals.isEmpty()) _this.getPrecedingEthereals().addAll(___ethereals);


        final List ___trailingEthereals = extractEthereals(stream);
        // Ethereals right after the end tag are stored as trailing ethereals of this element.
        if (!___trailingEthereals.isEmpty()) _this.getEtherealContainer().getTrailingEthereals().addAll(___trailingEthereals);

        // The listener is called last, once location and ethereals are already attached.
        if (parseListener != null) parseListener.element(_this);
        return _this;
    }



    // Semi-parsing methods for path-free use.

    @SuppressWarnings({ "unused", "unchecked" })
    static Element_simpleLambdaParams[] semiparseStar(
            LookaheadIterator<? extends Element> content) throws TdomContentException
    {
        final ArrayList<Element_simpleLambdaParams> buffer = new ArrayList<>();
        // Zero or more over semi-parsed content; an exhausted iterator or a different tag index
        // ends the loop.
        while (lookahead(content, false))
            buffer.add(semiparse(content));
        return buffer.toArray(new Element_simpleLambdaParams[buffer.size()]);
    }

    @SuppressWarnings({ "unused", "unchecked" })
    static Element_simpleLambdaParams[] semiparsePlus(
            LookaheadIterator<? extends Element> content) throws TdomContentException
    {
        final ArrayList<Element_simpleLambdaParams> buffer = new ArrayList<>();
        // The first semiparse runs unchecked, so an empty iterator throws TdomContentEndException
        // instead of returning an empty array.
        do {
            buffer.add(semiparse(content));
        } while (lookahead(content, false));
        return buffer.toArray(new Element_simpleLambdaParams[buffer.size()]);
    }

    @Opt
    @SuppressWarnings({ "unused", "unchecked" })
    static Element_simpleLambdaParams semiparseOptional(
            LookaheadIterator<? extends Element> content) throws TdomContentException
    {
        if (lookahead(content, false))
            return semiparse(content);
        else
            return null;
    }

    @SuppressWarnings({ "unused", "unchecked" })
    static boolean lookahead(LookaheadIterator<? extends Element> content,
            boolean allowEmpty)
    {
        // An exhausted iterator is not a match.
        if (!content.hasNext()) return false;

        // Peeks at the next element without consuming it.
        if (content.lookahead(0).getTagIndex() == TAG_INDEX) return true;

        return false;
    }

    @SuppressWarnings({ "unused", "unchecked" })
    static Element_simpleLambdaParams semiparse(LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        if (!content.hasNext()) throw new TdomContentEndException(null);

        final Element _next = content.lookahead(0);

        // Consumes the element only when it matches; otherwise the iterator is left unchanged and
        // the exception names the unexpected element.
        if (_next.getTagIndex() == TAG_INDEX) return (Element_simpleLambdaParams) content.next();

        throw new TdomContentException(null, _next.getName());
    }


    // same for all:

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch, so the visitor's overload for this class runs.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same double dispatch for matchers.
        matcher.action(this);
    }

    /**
     * Returns this so calls can be chained.
     */
    public final Element_simpleLambdaParams checkRequiredAttrs()
    {
        //
        // no required attributes to check
        //
        return this;
    }

    //
    // dtd meta-information:
    //
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info object on each call.
        return new TypedDTD.ElementInfo(name, Element_simpleLambdaParams.class);
    }
}
