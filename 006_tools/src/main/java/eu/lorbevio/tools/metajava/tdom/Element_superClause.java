/*
 * Typed tree node for a superClause element, whose content is exactly one classType element. A
 * node can be built directly from a classType, from a DOM element or a content mapping, by
 * semiparsing an array of already built elements, or by decoding a binary stream. It can also be
 * read from a SAX event stream by parse, which records source locations, attaches ethereal nodes
 * and notifies a listener. encode and decode both hand all the work to the classType child. The
 * star, plus and optional helpers let a parent read repetitions through the same lookahead tests.
 */
package eu.lorbevio.tools.metajava.tdom;

import java.io.IOException;

@eu.lorbevio.tools.annotations.Undocumented
public class Element_superClause extends Element implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
    eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{

    /**
     * Returned by getTagIndex and compared with the tag index of the next element during
     * semiparsing, so a superClause inside an element array is recognised by this number rather
     * than by its name.
     */
    public static final int TAG_INDEX = 225;

    /**
     * The single child; the getter, setter, encode and snapshot all read or write this one
     * reference.
     */
    Element_classType elem_1_classType;

    public static final String TAG_NAME = "superClause";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Qualified name made from TAG_NAME alone; SAX lookahead and start/end tag matching compare
     * against it, and the non-DOM constructors pass it to the superclass.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name =
        new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

    /**
     * Used by decode and the SAX parse; the child goes through set, so the same checkStrict call
     * applies as in the setter.
     */
    public Element_superClause(Element_classType elem_1_classType)
    {
        super(name);
        set(elem_1_classType);
    }

    /**
     * The superclass is built from the DOM element, then DTD.dtd.parseContent reads its content
     * and Element_classType.parse builds the child with the same ext and listener; the field is
     * assigned directly here, without checkStrict.
     */
    private Element_superClause(org.w3c.dom.Element elem, Extension ext,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException

    {
        super(elem);
        elem_1_classType =
            Element_classType.parse(DTD.dtd.parseContent(elem), ext, listener);
    }

    /**
     * extractElement takes the DOM element out of the mapping, and the DOM constructor does the
     * rest.
     */
    Element_superClause(eu.lorbevio.tools.tdom.runtime.ContentMapping cc, Extension ext,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(extractElement(cc), ext, listener);
    }

    /**
     * The __PreAtts argument only selects this overload. The content is wrapped in a lookahead
     * iterator, exactly one classType is consumed, and anything left over is rejected; for content
     * [classType, classType], the first is taken and the exception names the second.
     */
    @SafeVarargs
    private Element_superClause(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts doesntMatter,
            Element... ctnt)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(name);
        eu.lorbevio.tools.util.LookaheadIterator<Element> lookahead =
            new eu.lorbevio.tools.util.LookaheadIterator<>(ctnt);
        set(Element_classType.semiparse(lookahead));
        if(lookahead.hasNext())
        {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, ((Element)lookahead.next()).getName());
        }
    }

    /**
     * The content must be semiparsed first because this(...) has to be the first statement;
     * attributes are applied afterwards, and only when initAttrs is non-null.
     */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    public Element_superClause(org.xml.sax.Attributes initAttrs, Element... ctnt)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, ctnt);
        if(initAttrs != null)
        {
            initAttrsSafe(null, null, initAttrs);
        }
    }

    /**
     * Same as the attribute-taking constructor, but with no attributes applied.
     */
    @SafeVarargs
    public Element_superClause(Element... ctnt)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, ctnt);
    }

    public void set(Element_classType elem_1_classType)
    {
        // checkStrict gets the field label with the value, and its return value is what gets
        // stored.
        this.elem_1_classType = checkStrict("elem_1_classType", elem_1_classType);
    }

    //-------------------------------------------------------------------

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream dos, Extension ext)
            throws java.io.IOException
    {
        // Writes only the child, passing false as its first argument; nothing of this element's
        // own goes into the stream, so decode reads back exactly one classType.
        this.elem_1_classType.encode(false,dos, ext);
    }

    static Element_superClause decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension ext)
            throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Mirror of encode: one classType is read and wrapped through the public constructor.
        return new Element_superClause(Element_classType.decode(dis,ext));
    }

    //-------------------------------------------------------------------



    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> ctntRef)
    {
        // The snapshot of this node's content is just its one child.
        ctntRef.add(this.elem_1_classType);
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public Element_classType getElem_1_classType()
    {
        return this.elem_1_classType;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public Element_classType setElem_1_classType(Element_classType newElem_1_classType)
    {
        // The previous child is captured first, so callers receive the replaced value; the new one
        // is checked under the parameter's name.
        Element_classType ret = getElem_1_classType();
        this.elem_1_classType = checkStrict("newElem_1_classType", newElem_1_classType);
        return ret;
    }


    static Element_superClause parse(org.w3c.dom.Element elem, Extension ext,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_superClause(elem, ext, listener);
    }

    static Element_superClause parse(eu.lorbevio.tools.tdom.runtime.ContentMapping cc, Extension ext,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_superClause(cc, ext, listener);
    }

    /**
     * Cached parsing factory, built on the first getParseClosure call and reused afterwards.
     */
    static private eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_superClause, Element, Extension, RuntimeException> parseClosure;

    /**
     * On first call, creates one anonymous ParsingConstructor whose two newInstance methods
     * forward to the content-mapping and SAX-stream parse overloads; later calls return that same
     * object.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_superClause, Element, Extension, RuntimeException> getParseClosure()
    {
        if(parseClosure == null)
        {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_superClause, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_superClause newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping cc, Extension ext,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return parse(cc, ext, listener);
                }

                @Override
                public Element_superClause newInstance(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return parse(saxes, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    static private eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_superClause, Extension, RuntimeException> decodeClosure;

    /**
     * Lazily creates and caches a DecodingConstructor that forwards to decode, in the same way as
     * getParseClosure.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_superClause, Extension, RuntimeException> getDecodeClosure()
    {
        if(decodeClosure == null)
        {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_superClause,Extension,RuntimeException>()
            {
                @Override
                public Element_superClause newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension ext)
                    throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return decode(dis, ext);
                }

            };
        }
        return decodeClosure;
    }

    //-------------------------------------------------------------------


    static Element_superClause[] parseStar(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Keeps parsing while the next start tag is superClause; if the first one already differs,
        // the result is an empty array.
        java.util.ArrayList<Element_superClause> result = new java.util.ArrayList<>();
        while(lookahead(saxes, ext, false))
        {
            result.add(parse(saxes, ext, listener));
        }
        return result.toArray(new Element_superClause[result.size()]);
    }

    static Element_superClause[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_superClause> result = new java.util.ArrayList<>();
        // The first parse runs without a lookahead, so at least one superClause is read; lookahead
        // decides only whether more follow.
        do
        {
            result.add(parse(saxes, ext, listener));
        }
        while(lookahead(saxes, ext, false));
        return result.toArray(new Element_superClause[result.size()]);
    }

    static Element_superClause parseOptional(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Returns null instead of parsing when the next start tag is not superClause.
        if(lookahead(saxes, ext, false))
        {
            return parse(saxes, ext, listener);
        }
        return null;
    }


    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext, boolean ethereal)
    {
        // Matches by element name only; parseStar, parsePlus and parseOptional use this result to
        // decide whether to call parse.
        if(saxes.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }


    public static Element_superClause parse(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // The start location is taken before the start tag is matched, and the end location before
        // the end tag is matched, so the recorded range covers the element from its opening tag to
        // its closing tag.
        eu.lorbevio.tools.message.Location start = saxes.getLocation();
        matchStartElement(saxes, name);
        // Ethereals found right after the start tag become preceding ethereals of the new node.
        java.util.List<eu.lorbevio.tools.tdom.runtime.TypedNode.Ethereal> ep = extractEthereals(saxes);
        Element_classType elem_1_classType = Element_classType.parse(saxes, ext, listener);
        eu.lorbevio.tools.message.Location end = saxes.getLocation();
        matchEndElement(saxes, name);
        Element_superClause ret = new Element_superClause(elem_1_classType);
        ret.setLocation(start, end);
        if(!ep.isEmpty())
        {
            ret.getPrecedingEthereals().addAll(ep);
        }
        // A second extraction after the end tag collects ethereals that follow the element; these
        // are stored as trailing ethereals.
        ep = extractEthereals(saxes);
        if(!ep.isEmpty())
        {
            ret.getEtherealContainer().getTrailingEthereals().addAll(ep);
        }
        // The listener is optional and only sees the node once location and ethereals are
        // attached.
        if(listener != null)
        {
            listener.element(ret);
        }
        return ret;
    }

    //-------------------------------------------------------------------

    static Element_superClause[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element>  ctntMulti)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_superClause> result = new java.util.ArrayList<>();
        // Collects consecutive superClause elements from the iterator; it stops at the first
        // element with another tag index or at the end of input.
        while(lookahead(ctntMulti, false))
        {
            result.add(semiparse(ctntMulti));
        }
        return result.toArray(new Element_superClause[result.size()]);
    }

    static Element_superClause[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ctntMulti)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_superClause> result = new java.util.ArrayList<>();
        // semiparse runs before any lookahead, so empty or mismatched input throws instead of
        // returning an empty array.
        do
        {
            result.add(semiparse(ctntMulti));
        }
        while(lookahead(ctntMulti, false));
        return result.toArray(new Element_superClause[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_superClause semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ctntMulti)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Returns null, consuming nothing, when the next element is not a superClause.
        if(lookahead(ctntMulti, false))
        {
            return semiparse(ctntMulti);
        }
        return null;
    }

    static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ctntMulti, boolean ethereal)
    {
        // An exhausted iterator gives false rather than an exception.
        if(ctntMulti.hasNext())
        {
            if(ctntMulti.lookahead(0).getTagIndex() == TAG_INDEX)
            {
                return true;
            }
        }
        return false;
    }

    static Element_superClause semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ctntMulti)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Example: with no elements left, a TdomContentEndException is thrown; if the next element
        // is a classType, a TdomContentException names it and nothing is consumed; only a matching
        // tag index advances the iterator and casts the element.
        if(!ctntMulti.hasNext())
        {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        Element la = ctntMulti.lookahead(0);
        if(la.getTagIndex() == TAG_INDEX)
        {
            return (Element_superClause)ctntMulti.next();
        }
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, la.getName());
    }

    //-------------------------------------------------------------------



    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's visit overload for this exact type is chosen.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // The matcher's action overload for this exact type is chosen in the same way.
        matcher.action(this);
    }

    /**
     * Returns this unchanged; there are no required attributes to check, and the return value
     * allows chaining.
     */
    public final Element_superClause checkRequiredAttrs()
    {
        return this;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new ElementInfo pairing the name with this class is built on every call.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_superClause.class);
    }
}
