/*
 * Represents the following axis name as an element with no attributes and no children: a leaf of
 * the typed path tree under Element_axisName. It can be built directly, from a DOM element, from a
 * SAX event stream, by semiparsing a list of substantials, or by binary decoding, and every route
 * yields an instance with no stored content. encode, decode and the snapshot dump therefore write,
 * read and append nothing. Recognition rests on the tag name for SAX input and on TAG_INDEX for
 * elements that were already built.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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

@User
public class Element_following
    extends Element_axisName
    implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * The iterator-based lookahead and semiparse compare the tag index of each peeked element with
     * this value to recognise this element type.
     */
    public static final int TAG_INDEX = 18;

    public final static String TAG_NAME = "following";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * A name without a namespace. The superclass receives it on construction, and SAX lookahead
     * and tag matching compare events against it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // constructors =========================================================
    /**
     * Constructor setting all substantialss provided, both as attributes and
     * elements. If any argument is <code>null</code> or contains a
     * <code>null</code> element, this is an error, and an exception is thrown.
     * 
     */
    public Element_following()
    {
        // set has no parameters and an empty body here, so after construction the element holds
        // only what the superclass stores.
        super(name);
        set();
    }

    /**
     * Constructor for element in DOM content mapping.
     * 
     */
    private Element_following(
        org.w3c.dom.Element e,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Only the DOM element is passed up. There are no children to read, so ext and plist are
        // not consulted, and on this route plist is not told about the element.
        super(e);
    }

    /**
     * Constructor for {@link DocletSAX2Corresponder}.
     */
    Element_following(
        ContentMapping map,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Delegates to the DOM constructor with the element that extractElement yields for this
        // mapping.
        this(extractElement(map), ext, plist);
    }

    /**
     * Constructor (acting as semiparser) setting all substantials provided,
     * both as attributes and elements. If any list contains an unexpected
     * element, it is an error, and an exception is thrown. Those elements are
     * <em>picked out</em> from the list and otherwise ignored.
     * 
     */
    @SafeVarargs
    public Element_following(TypedSubstantial<Extension>... elems)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Passes null for the attributes; the semiparsing constructor never reads atts.
        this(null, elems);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_following(
        @Opt Attributes atts,
        TypedSubstantial<Extension>... elems)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(name);
        // All the given substantials go to semiparseEmpty before set runs, since this element has
        // no content slots for them to fill.
        semiparseEmpty(elems);
        set();
    }

    public void set()
    {
    }

    /**
     * Writes nothing, which matches decode reading nothing; if content is ever added here, both
     * must change together.
     */
    @Override
    public final void encode(EncodingOutputStream os, Extension ext)
        throws IOException
    {
    } // encode

    static Element_following decode(DecodingInputStream is, Extension ext)
        throws IOException, TdomContentException
    {
        // Consumes nothing from the stream and returns a fresh instance built through the
        // no-argument constructor.
        return new Element_following();
    } // decode

    /**
     * There are no children to append.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snap)
    {
    } // __dumpElementSnapshot

    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Parse from DOM.
     */
    static Element_following parse(
        org.w3c.dom.Element e,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_following(e, ext, plist);
    }

    /**
     * Parse from DOM using {@link ContentMapping} as intermediate format. The
     * contentmapping is typically received from the <code>parseContent()</code>
     * method of the {@link TypedDTD DTD}, which is instructed accordingly by
     * the {@link DocletSAX2Corresponder}.
     */
    static Element_following parse(
        ContentMapping map,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_following(map, ext, plist);
    }

    /**
     * Access for parsing closure, to pass to parsers.
     */
    static TypedContent.ParsingConstructor<? extends Element_following, Element, Extension, TDOMException> getParseClosure()
    {
        // The closure is built on the first call and the same instance is returned afterwards;
        // each newInstance forwards to the matching static parse overload.
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_following, Element, Extension, TDOMException>()
                {
                    public Element_following newInstance(
                        ContentMapping map,
                        Extension ext,
                        TypedNode.ParseListener<Element> plist)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException
                    {
                        return parse(map, ext, plist);
                    }

                    @Override
                    public Element_following newInstance(
                        SAXEventStream is,
                        Extension ext,
                        TypedNode.ParseListener<Element> plist)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException
                    {
                        return parse(is, ext, plist);
                    }
                };
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_following, Element, Extension, TDOMException> parseClosure;

    /**
     * Access for decoding closure, to pass to decoders.
     */
    static TypedContent.DecodingConstructor<? extends Element_following, Extension, TdomContentException> getDecodeClosure()
    {
        // The closure is built on the first call and reused afterwards; it forwards to decode,
        // which reads no input.
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_following, Extension, TdomContentException>()
                {
                    public Element_following newInstance(
                        DecodingInputStream is,
                        Extension ext)
                        throws IOException, TdomContentException
                    {
                        return decode(is, ext);
                    }
                };
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_following, Extension, TdomContentException> decodeClosure;

    // parsing from SAX2 strem ==============================================
    /**
     * Empty hook to be implemented for initialization from parsed attributes.
     * This method is invoked directly after reading the attributes of the
     * corresponding event on the stream.
     */
    protected void initAttrs(Attributes atts)
    {
    }

    static Element_following[] parseStar(
        SAXEventStream is,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_following> a =
            new ArrayList<Element_following>();
        // Keeps parsing while the next start element is named following; if none follows, the
        // result is a zero-length array.
        while (lookahead(is, ext, false))
            a.add(parse(is, ext, plist));
        return a.toArray(new Element_following[a.size()]);
    }

    static Element_following[] parsePlus(
        SAXEventStream is,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_following> a =
            new ArrayList<Element_following>();
        // The first element is parsed without a lookahead, so at least one is required.
        do
            a.add(parse(is, ext, plist));
        while (lookahead(is, ext, false));
        return a.toArray(new Element_following[a.size()]);
    }

    static Element_following parseOptional(
        SAXEventStream is,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Returns null when the next start element is not following.
        return lookahead(is, ext, false) ? parse(is, ext, plist) : null;
    }

    static boolean lookahead(
        SAXEventStream is,
        Extension ext,
        boolean ign_text)
    {
        // Decides on the name of the next start element alone.
        if (is.lookaheadStartElement(name))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Parse from SAX stream.
     */
    public static Element_following parse(
        SAXEventStream arg_is,
        Extension arg_ext,
        TypedNode.ParseListener<Element> arg_plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Nothing is parsed between the tags, so the end location is taken right after the start
        // tag, before the end tag is matched.
        final Location arg_start = arg_is.getLocation();
        // parse start tag and attributes
        final Attributes atts = matchStartElement(arg_is, name);
        Location arg_end = arg_is.getLocation();
        // parse end tag
        matchEndElement(arg_is, name);
        // The anonymous subclass binds the parsed attributes to the no-argument initAttrs hook,
        // which does nothing in this class.
        Element_following e = new Element_following() {
          protected void initAttrs()
            { initAttrs(atts); }
        };
        e.setLocation(arg_start, arg_end);
        // The listener is optional and is told about the element only after its location has been
        // set.
        if (arg_plist != null)
            arg_plist.element(e);
        return e;
    }

    // semiparsers ----------------
    
    static Element_following[] semiparseStar(
        LookaheadIterator<? extends Element> i)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_following> a =
            new ArrayList<Element_following>();
        // Consumes the leading run of elements whose tag index is TAG_INDEX, and stops at the
        // first other element or at the end.
        while (lookahead(i, false))
            a.add(semiparse(i));
        return a.toArray(new Element_following[a.size()]);
    }

    static Element_following[] semiparsePlus(
        LookaheadIterator<? extends Element> i)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_following> a =
            new ArrayList<Element_following>();
        // The first element is taken without a lookahead, so at least one is required.
        do
            a.add(semiparse(i));
        while (lookahead(i, false));
        return a.toArray(new Element_following[a.size()]);
    }

    @Opt
    static Element_following semiparseOptional(
        LookaheadIterator<? extends Element> i)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Returns null and consumes nothing when the next element is of another type or the
        // iterator is empty.
        return lookahead(i, false) ? semiparse(i) : null;
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> i,
        boolean ignorews)
    {
        // Peeks without consuming, so a false result leaves the iterator unchanged.
        return
            i.hasNext()
                && i.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_following semiparse(
        LookaheadIterator<? extends Element> i)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // A wrong type raises TdomContentException with that element's name, and an exhausted
        // iterator raises TdomContentEndException.
        if (i.hasNext())
        {
            Element e = i.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX)
                return (Element_following)i.next();
            else
                throw new TdomContentException(null, e.getName());
        }
        else
        {
            throw new TdomContentEndException(null);
        }
    }

    // visitor and matcher implementation ===================================
    @Override
    public void host(Visitor visitor)
    {
        // The static type of this picks the visit overload for Element_following at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    protected void initAttrs()
    {
    }

    final public Element_following checkRequiredAttrs()
    {
        // There are no attributes to verify, so the element itself is returned.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a new ElementInfo that pairs the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_following.class);
    }

}
