/*
 * Typed tree node for an empty superLiteral element, a subtype of Element_literal that declares no
 * fields of its own. Every way of building it ends with a node that has no children. The DOM and
 * content-mapping constructors only hand the element to the superclass, the semiparsing
 * constructors pass their content to semiparseEmpty, decode reads nothing and encode writes
 * nothing. The SAX parse still records the source range, preceding and trailing ethereals and a
 * listener call. The static star, plus and optional helpers detect the element by name in SAX
 * streams and by tag index in element arrays.
 */
package eu.lorbevio.tools.metajava.tdom;

import java.io.IOException;

@eu.lorbevio.tools.annotations.Undocumented
public class Element_superLiteral extends Element_literal implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
    eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{

    /**
     * Returned by getTagIndex and compared during semiparsing to recognise a superLiteral among
     * already built elements.
     */
    public static final int TAG_INDEX = 170;


    public static final String TAG_NAME = "superLiteral";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Qualified name made from TAG_NAME; SAX lookahead and tag matching compare against it, and
     * the non-DOM constructors pass it to the superclass.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name =
        new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

    /**
     * Used by decode and by the SAX parse; with no child to store, set() is the only other step.
     */
    public Element_superLiteral()
    {
        super(name);
        set();
    }

    /**
     * Only the superclass receives the DOM element; this constructor reads none of its content.
     */
    private Element_superLiteral(org.w3c.dom.Element elem, Extension ext,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException

    {
        super(elem);
    }

    Element_superLiteral(eu.lorbevio.tools.tdom.runtime.ContentMapping cc, Extension ext,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // extractElement pulls the DOM element out of the mapping before the DOM constructor runs.
        this(extractElement(cc), ext, listener);
    }

    @SafeVarargs
    private Element_superLiteral(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts doesntMatter,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... ctnt)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // The __PreAtts argument only selects this overload; the content array goes to the
        // inherited semiparseEmpty, since there is no child here to take from it.
        super(name);
        semiparseEmpty(ctnt);
        set();
    }

    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    public Element_superLiteral(org.xml.sax.Attributes initAttrs, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... ctnt)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Content is handled first because this(...) has to come first; attributes are applied
        // afterwards, and only when initAttrs is non-null.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, ctnt);
        if(initAttrs != null)
        {
            initAttrsSafe(null, null, initAttrs);
        }
    }

    @SafeVarargs
    public Element_superLiteral(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... ctnt)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Same as the attribute-taking constructor, but with no attributes applied.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, ctnt);
    }

    /**
     * Empty, because the class declares no fields to assign.
     */
    public void set()
    {
    }

    //-------------------------------------------------------------------

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream dos, Extension ext)
            throws java.io.IOException
    {
        //do nothing;
    }

    static Element_superLiteral decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension ext)
            throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Reads nothing from dis, matching encode, which writes nothing; the stream position is
        // therefore left as it was.
        return new Element_superLiteral();
    }

    //-------------------------------------------------------------------



    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> ctntRef)
    {
    }


    @Override
    public final int getTagIndex()
    {
        // Gives semiparse and lookahead the value they compare with TAG_INDEX.
        return TAG_INDEX;
    }


    static Element_superLiteral parse(org.w3c.dom.Element elem, Extension ext,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Static factory over the private DOM constructor.
        return new Element_superLiteral(elem, ext, listener);
    }

    static Element_superLiteral parse(eu.lorbevio.tools.tdom.runtime.ContentMapping cc, Extension ext,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_superLiteral(cc, ext, listener);
    }

    /**
     * Cached parsing factory, created on the first getParseClosure call.
     */
    static private eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_superLiteral, Element, Extension, RuntimeException> parseClosure;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_superLiteral, Element, Extension, RuntimeException> getParseClosure()
    {
        // Builds the anonymous factory once, routing its content-mapping and SAX-stream
        // newInstance methods to the matching parse overloads; later calls return the cached
        // object.
        if(parseClosure == null)
        {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_superLiteral, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_superLiteral newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping cc, Extension ext,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return parse(cc, ext, listener);
                }

                @Override
                public Element_superLiteral newInstance(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return parse(saxes, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    static private eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_superLiteral, Extension, RuntimeException> decodeClosure;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_superLiteral, Extension, RuntimeException> getDecodeClosure()
    {
        // Lazily creates and caches a DecodingConstructor that forwards to decode.
        if(decodeClosure == null)
        {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_superLiteral,Extension,RuntimeException>()
            {
                @Override
                public Element_superLiteral newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension ext)
                    throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return decode(dis, ext);
                }

            };
        }
        return decodeClosure;
    }

    //-------------------------------------------------------------------


    static Element_superLiteral[] parseStar(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_superLiteral> result = new java.util.ArrayList<>();
        // Repeats parse while the next start tag is superLiteral; if none comes first, the result
        // is an empty array.
        while(lookahead(saxes, ext, false))
        {
            result.add(parse(saxes, ext, listener));
        }
        return result.toArray(new Element_superLiteral[result.size()]);
    }

    static Element_superLiteral[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_superLiteral> result = new java.util.ArrayList<>();
        // parse runs once before lookahead is checked, so this reads at least one element.
        do
        {
            result.add(parse(saxes, ext, listener));
        }
        while(lookahead(saxes, ext, false));
        return result.toArray(new Element_superLiteral[result.size()]);
    }

    static Element_superLiteral parseOptional(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Yields null without parsing when the next start tag differs.
        if(lookahead(saxes, ext, false))
        {
            return parse(saxes, ext, listener);
        }
        return null;
    }


    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext, boolean ethereal)
    {
        // Compares the next start tag with name only.
        if(saxes.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }


    public static Element_superLiteral parse(eu.lorbevio.tools.util2.SAXEventStream saxes, Extension ext,
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Start and end locations bracket the element, and there is no child parse between the
        // tags; only the ethereals after the start tag are collected in between.
        eu.lorbevio.tools.message.Location start = saxes.getLocation();
        matchStartElement(saxes, name);
        java.util.List<eu.lorbevio.tools.tdom.runtime.TypedNode.Ethereal> ep = extractEthereals(saxes);
        eu.lorbevio.tools.message.Location end = saxes.getLocation();
        matchEndElement(saxes, name);
        Element_superLiteral ret = new Element_superLiteral();
        ret.setLocation(start, end);
        if(!ep.isEmpty())
        {
            // Ethereals found inside, before the end tag, are stored as preceding ethereals of the
            // node.
            ret.getPrecedingEthereals().addAll(ep);
        }
        // Ethereals after the end tag are collected separately and attached as trailing ethereals.
        ep = extractEthereals(saxes);
        if(!ep.isEmpty())
        {
            ret.getEtherealContainer().getTrailingEthereals().addAll(ep);
        }
        // The listener may be null; if present, it receives the finished node.
        if(listener != null)
        {
            listener.element(ret);
        }
        return ret;
    }

    //-------------------------------------------------------------------

    static Element_superLiteral[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element>  ctntMulti)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_superLiteral> result = new java.util.ArrayList<>();
        // Takes consecutive elements whose tag index is TAG_INDEX; it stops at the first other
        // element or at the end.
        while(lookahead(ctntMulti, false))
        {
            result.add(semiparse(ctntMulti));
        }
        return result.toArray(new Element_superLiteral[result.size()]);
    }

    static Element_superLiteral[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ctntMulti)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_superLiteral> result = new java.util.ArrayList<>();
        do
        {
            // The first semiparse is unconditional, so an empty or mismatched iterator throws.
            result.add(semiparse(ctntMulti));
        }
        while(lookahead(ctntMulti, false));
        return result.toArray(new Element_superLiteral[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_superLiteral semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ctntMulti)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Returns null and leaves the iterator untouched unless the next element matches.
        if(lookahead(ctntMulti, false))
        {
            return semiparse(ctntMulti);
        }
        return null;
    }

    static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ctntMulti, boolean ethereal)
    {
        // Gives false on an exhausted iterator instead of reading past the end.
        if(ctntMulti.hasNext())
        {
            if(ctntMulti.lookahead(0).getTagIndex() == TAG_INDEX)
            {
                return true;
            }
        }
        return false;
    }

    static Element_superLiteral semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ctntMulti)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Example: no elements left gives TdomContentEndException; a next element with another tag
        // index gives TdomContentException with its name; a match is consumed and cast.
        if(!ctntMulti.hasNext())
        {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        Element la = ctntMulti.lookahead(0);
        if(la.getTagIndex() == TAG_INDEX)
        {
            return (Element_superLiteral)ctntMulti.next();
        }
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, la.getName());
    }

    //-------------------------------------------------------------------



    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch to the visitor's overload for this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Chooses the matcher's action overload for this type.
        matcher.action(this);
    }

    /**
     * Returns this as is, since no attributes are required.
     */
    public final Element_superLiteral checkRequiredAttrs()
    {
        return this;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a fresh ElementInfo for name and this class on each call.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_superLiteral.class);
    }
}
