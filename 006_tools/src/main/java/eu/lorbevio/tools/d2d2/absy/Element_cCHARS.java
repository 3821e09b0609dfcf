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
 *  <p>
 *  An element <tt>cCHARS</tt>. It has no attributes.
 *  </p>
 *  An element <tt>cCHARS</tt> is always empty.
 */
@Undocumented
public class Element_cCHARS
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

    // -----------------------------------------------------------------------
    // constants:
    // -----------------------------------------------------------------------

    /** <p> the tag index </p>
     */
    static public final int TAG_INDEX = 29;

    /** <p> the element tag name </p>
     */
    static public final String TAG_NAME = "cCHARS";

    /** <p> the element namespace </p>
     */
    static public final String namespaceURI = "";

    /** <p> the element prefix </p>
     */
    static final String prefix = "";

    /** <p> the element local name </p>
     */
    static final String localName = "";

    /** <p> the element name </p>
     */
    static public final NamespaceName name = new NamespaceName("cCHARS");

    // -----------------------------------------------------------------------
    // constructors:
    // -----------------------------------------------------------------------

    /** <p> Create a new element Element_cCHARS. </p>
    * <p> For more information on the constructor semantics,
    *        refer to the general <a href=package-summary.html><code>package</code>
    *        documentation</a>.
    *    </p> 
    *  No attributes.
    */
    public Element_cCHARS()
    {
        // The base class receives the fixed element name, so every instance built here carries the
        // tag "cCHARS" regardless of how it was created.
        super(name);
        // The hook runs last so an overriding subclass sees a fully constructed base element when
        // it fills in predefined values.
        this.set();
    }

    /**
    * <p> Parse closure constructor: maps the given DOM element.
    *   The arguments <i>extension</i> and <i>listener</i> are not used.
    *   </p>
    *
    * @param element  the element to map; not NULL
    * @param listener  an optional parsing event listener; unused
    */
    private Element_cCHARS(
            org.w3c.dom.Element element,
            eu.lorbevio.tools.d2d2.absy.Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Only the DOM element is handed on; extension and listener are dropped, so no listener
        // event fires on this path.
        super(element);
    }

    /**
    * <p> Parse closure constructor from a content mapping (typical from
    *   mapped substantials).
    *   Internally, this delegates to the DOM element
    *   parse closure constructor.</p>
    *
    * @param mapping  the content mapping to map
    * @param listener  an optional parsing event listener; unused
    */
    Element_cCHARS(
            ContentMapping mapping,
            eu.lorbevio.tools.d2d2.absy.Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // The mapping must yield a DOM element; whatever extractElement does on a mismatch
        // surfaces here before any field of this object is set.
        this(extractElement(mapping), extension, listener);
    }

    /**
    * <p> Semi-parse constructor with empty attribute set: 
    *   the given substantials must be empty content.</p>
    *
    * @param substantials  collection of {@link TypedSubstantial}s to map
    */
    @SafeVarargs
    private Element_cCHARS(
            @SuppressWarnings("unused")
            TypedAttribute.__PreAtts preAtts,
            TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        super(name);
        // Any non-empty substantial is rejected here, since this element admits no content; an
        // empty varargs array passes.
        this.semiparseEmpty(substantials);
        set();
    }

    /**
    * <p> Semi-parsing constructor from XML content: 
    *   the given substantials must be empty content;
    *   attributes (possibly NULL) are parsed. </p>
    *
    * @param attributes  the optional attribute set; possibly NULL
    * @param substantials  collection of {@link TypedSubstantial}s to map
    */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_cCHARS(
            @Opt Attributes attributes,
            TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        // Content is checked first through the private constructor, and attributes are applied
        // only after it succeeds.
        this(TypedAttribute.__preAtts, substantials);
        // add attributes
        if (attributes != null) {
            // A null attribute set is skipped entirely; there are no declared attributes, so this
            // only matters for what initAttrsSafe does with extra ones.
            initAttrsSafe(null, null, attributes);
        }
    }

    /**
    * <p> Semi-parse constructor with empty attribute set. </p>
    *
    * @param substantials  collection of {@link TypedSubstantial}s to map
    */
    @SafeVarargs
    public Element_cCHARS(
            TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        // The marker argument selects the private constructor, which avoids an ambiguous call
        // between the two public varargs overloads.
        this(TypedAttribute.__preAtts, substantials);
    }

    /** <p> Hook called by the constructors.
    *   May be overridden in order to set predefined values.
    *   The default implementation does nothing.
    *   </p>
    */
    public void set()
    {
    }

    /** <p> Encode the element to a binary stream; there is nothing to write. </p>
    *
    * @param os  the EncodingOutputStream to write to
    * @param extension  the extension object, or NULL
    * @throws IOException  if the target stream throws an {@link IOException}
    */
    @Override
    public final void encode(EncodingOutputStream os,
            eu.lorbevio.tools.d2d2.absy.Extension extension)
        throws IOException
    {
    }

    /** <p> Decode the element from a binary stream; nothing is read. </p>
    *
    * @param is  the DecodingInputStream to read from
    * @param extension  the extension object, or NULL
    * @throws IOException  if the source stream throws an {@link IOException}
    * @throws TdomContentException  if the stream could not be decoded.
    */
    static Element_cCHARS decode(DecodingInputStream is,
            eu.lorbevio.tools.d2d2.absy.Extension extension)
        throws IOException, TdomContentException
    {
        // Nothing was written by encode, so decoding consumes no bytes and just returns a fresh
        // empty element; the stream position is unchanged.
        return new Element_cCHARS();
    }

    /**
    *  <p> Internal substantial data snapshot. This element has no content,
    *  so nothing is added to the list. </p>
    */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {}

    /** <p> Get the element tag index. </p>
    *
    * @return the tag index of the element
    */
    @Override
    public final int getTagIndex()
    {
        // Lookahead and semiparse compare against this value, so it must stay distinct from every
        // other element type's index.
        return TAG_INDEX;
    }

    /**
    * <p> Mapping parse method: Maps a corresponding DOM element. </p>
    *
    * @param element  the element to map
    * @param extension  an optional extension reference
    * @param listener  an optional parsing event listener
    *
    * @return the parsed element
    */
    static Element_cCHARS parse(
            org.w3c.dom.Element element,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_cCHARS(element, extension, listener);
    }

    /**
    * <p> Mapping parse method: Maps content given by a corresponding
    *   substantial mapping. </p>
    *
    * @param content  the substantial content mapping to parse
    * @param extension  an optional extension reference
    * @param listener  an optional parsing event listener
    *
    * @return the parsed element
    */
    static Element_cCHARS parse(
            ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_cCHARS(content, extension, listener);
    }

    /** <p> The lazily created parse closure for this type. </p>
    */
    static TypedContent.ParsingConstructor<? extends Element_cCHARS, Element, Extension, RuntimeException>
        getParseClosure()
    {
        // The closure is created on first use and cached in a static field; the check is
        // unsynchronized, so concurrent first calls may each create one, which is harmless since
        // instances are stateless.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_cCHARS, Element, Extension, RuntimeException>() {
                @Override
                public Element_cCHARS newInstance(ContentMapping content,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    return Element_cCHARS.parse(content, extension, listener);
                }

                @Override
                public Element_cCHARS newInstance(SAXEventStream ses,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomXmlException
                {
                    // This resolves to the SAX pull parse, not the DOM one, because the first
                    // argument is a SAXEventStream.
                    return Element_cCHARS.parse(ses, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static private TypedContent.ParsingConstructor<? extends Element_cCHARS, Element, Extension, RuntimeException>
        parseClosure = null;

    /** <p> The lazily created decode closure for this type. </p>
    */
    static TypedContent.DecodingConstructor<? extends Element_cCHARS, Extension, RuntimeException>
        getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_cCHARS, Extension, RuntimeException>() {
                @Override
                public Element_cCHARS newInstance(DecodingInputStream is,
                        Extension extension)
                    throws IOException, TdomContentException
                {
                    return Element_cCHARS.decode(is, extension);
                }
            };
        }
        return decodeClosure;
    }

    static private TypedContent.DecodingConstructor<? extends Element_cCHARS, Extension, RuntimeException>
        decodeClosure = null;

    /** <p> the <i>*</i> parsing method, pull version </p>
    */
    static Element_cCHARS[] parseStar(SAXEventStream ses,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_cCHARS> _result = new ArrayList<Element_cCHARS>();
        // Zero matches yield an empty array; the loop stops at the first start tag that is not
        // "cCHARS".
        while (lookahead(ses, extension, false))
        {
            _result.add(parse(ses, extension, listener));
        }
        return _result.toArray(new Element_cCHARS[_result.size()]);
    }

    /** <p> the <i>+</i> parsing method, pull version </p>
    */
    static Element_cCHARS[] parsePlus(SAXEventStream ses,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_cCHARS> _result = new ArrayList<Element_cCHARS>();
        do
        {
            // The first element is parsed without lookahead, so a missing "cCHARS" fails inside
            // parse instead of producing an empty array.
            _result.add(parse(ses, extension, listener));
        } while (lookahead(ses, extension, false));
        return _result.toArray(new Element_cCHARS[_result.size()]);
    }

    /** <p> the <i>?</i> parsing method, pull version </p>
    */
    static Element_cCHARS parseOptional(SAXEventStream ses,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        // Returns null, not an empty element, when the next start tag is something else.
        return lookahead(ses, extension, false) ? parse(ses, extension, listener) : null;
    }

    /** <p> implements the lookahead to check <i>?</i>  parsing method, pull version </p>
    */
    static boolean lookahead(SAXEventStream ses, Extension ext, boolean xi)
    {
        // Only the element name is compared; extension and the flag play no part in the decision.
        if (ses.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    /** <p> the single element parsing method, pull version </p>
    */
    public static Element_cCHARS parse(SAXEventStream ses,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        Location start_location = ses.getLocation();
        // Fails if the next event is not a "cCHARS" start tag.
        matchStartElement(ses, name);
        // Ethereals inside the empty element are collected before the end tag, so they are kept as
        // preceding ethereals of this node.
        List _pretokens = extractEthereals(ses);
        // The end location is taken before the end tag is consumed, so the recorded span ends at
        // the closing tag's start.
        Location end_location = ses.getLocation();
        matchEndElement(ses, name);
        Element_cCHARS m = new Element_cCHARS();
        m.setLocation(start_location, end_location);
        if (!_pretokens.isEmpty())
        {
            m.getPrecedingEthereals().addAll(_pretokens);
        }
        // Ethereals after the end tag are attached to this element as trailing ones, so the next
        // sibling does not see them.
        List _post_element = extractEthereals(ses);
        if (!_post_element.isEmpty())
        {
            m.getEtherealContainer().getTrailingEthereals().addAll(_post_element);
        }

        // The listener is notified only after location and ethereals are set, so it sees the
        // complete node.
        if (listener != null)
        {
            listener.element(m);
        }
        return m;
    }

    /**
     * <p> The <i>*</i> semi-parse method on iterators. Creates an array of the type.</p>
     * @param it the foreign element iterator to parse from (side-effected)
     * @return array, possibly empty, of the parsed elements
     */
    static Element_cCHARS[] semiparseStar(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        final ArrayList<Element_cCHARS> _result = new ArrayList<Element_cCHARS>();
        while (lookahead(it, false))
        {
            _result.add(semiparse(it));
        }
        return _result.toArray(new Element_cCHARS[_result.size()]);
    }

    /**
     * <p> The <i>+</i> semi-parse method on iterators. Creates an array of the type.</p>
     * @param it the foreign element iterator to parse from (side-effected)
     * @return non-empty array of the parsed elements
     */
    static Element_cCHARS[] semiparsePlus(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        final ArrayList<Element_cCHARS> _result = new ArrayList<Element_cCHARS>();
        do
        {
            _result.add(semiparse(it));
        }
        while (lookahead(it, false));
        return _result.toArray(new Element_cCHARS[_result.size()]);
    }

    /**
     * <p> The <i>?</i> semi-parse method on iterators.</p>
     * @param it the foreign element iterator to parse from (side-effected)
     * @return the parsed element, or NULL if none is next
     */
    @Opt
    static Element_cCHARS semiparseOptional(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        return lookahead(it, false) ? semiparse(it) : null;
    }

    /**
     * <p> The lookahead for ?/* semi-parse method on iterators.</p>
     * @param it the foreign element iterator to look into
     * @return true iff lookahead is positive.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean isMandatoryChildren)
    {
        // Checking hasNext first keeps lookahead(0) from being called on an exhausted iterator.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        return false;
    }

    /**
     * <p> The semi-parse method on iterators for a single element.</p>
     * @param it the foreign element iterator to parse from (side-effected)
     */
    static Element_cCHARS semiparse(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        if (it.hasNext())
        {
            final Element e = it.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX)
            {
                // The cast holds because a matching tag index identifies this class, given that
                // indices are unique per element type.
                return (Element_cCHARS) it.next();
            }
            // A wrong next element raises a content error naming that element; it is not consumed.
            throw new TdomContentException(null, e.getName());
        }
        else
        {
            // An exhausted iterator gets the dedicated end-of-content exception, distinct from the
            // mismatch case.
            throw new TdomContentEndException(null);
        }
    }

    @Override public void host(Visitor v)
    {
        v.visit(this);
    }

    @Override public void identify(BaseMatcher v)
    {
        v.action(this);
    }

    // -----------------------------------------------------------------------
    // attributes checker:
    // -----------------------------------------------------------------------

    /**
     * <p> Check for required attributes.
     *       (Dummy for this class as there are no required attributes.) </p>
     *
     * @return this PoM element
     */
    public final Element_cCHARS checkRequiredAttrs()
    {
        // Returns itself so calls can be chained; there is nothing to check.
        return this;
    }

    /**
     * Get interface info
     *
     * @return the element info for this type
     */
    @Undocumented
    static public TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_cCHARS.class);
    }
}
