/*
 * Models the "mode" element of the absy typed document tree, which carries no content and declares
 * no attributes. A node can be built directly, parsed from a DOM element or ContentMapping,
 * streamed from SAX events, semiparsed, or decoded. Because there is no content, encoding writes
 * nothing and decoding reads nothing. The static parse, semiparse and lookahead helpers let a
 * parent's parser consume zero, one or many mode siblings. The lazily cached parse and decode
 * closures expose these entry points to generic code.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_mode
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Identifies this element type. getTagIndex returns it, and the semiparse lookahead and
     * semiparse compare items against it. It must therefore differ from every other element
     * class's index.
     */
    public static final int TAG_INDEX = 37;

    //
    // --- tag name and attributes ---
    //
    public final static String TAG_NAME = "mode";
    public final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Qualified name built from TAG_NAME alone. The SAX lookahead and the start- and end-tag
     * matching compare against it.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    //
    // --- CONSTRUCTORS ---
    //
    /** Normal constructor */
    public Element_mode()
    {
        // Builds a bare node carrying the tag name; set() runs as the final step.
        super(name);
        set();
    }

    /** Parsing constructor from DOM parsing */
    private Element_mode(org.w3c.dom.Element element, Extension ud,
                         TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Only the base node is built from the DOM element; nothing further is read from it. set()
        // is not called on this path.
        super(element);

    }

    /** Parsing constructor from recoded content mapping */
    Element_mode(ContentMapping code, Extension ud,
                 TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // extractElement pulls the DOM element out of the mapping, and the DOM constructor takes
        // over from there.
        this(extractElement(code), ud, listener);
    }

    /** Semiparsing constructor */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    private Element_mode(TypedAttribute.__PreAtts pre, TypedSubstantial<Extension>... arg_)
            throws TdomContentException
    {
        // The __PreAtts parameter only selects this overload, so the public varargs constructors
        // can delegate here without calling themselves. semiparseEmpty then processes the given
        // substantials.
        super(name);
        this.semiparseEmpty(arg_);
        set();
    }

    /** Semiparsing-naming constructor */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_mode(Attributes attrs, TypedSubstantial<Extension>... ts)
        throws TdomContentException {
        // The node is built first. Attributes, when given, are applied afterwards through
        // initAttrsSafe; a null attrs skips that step.
        this(TypedAttribute.__preAtts, ts);
        if (attrs != null)
            this.initAttrsSafe(null,null,attrs);
    }

    /** Semiparsing constructor without attributes (deeper content) */
    @SafeVarargs
    public Element_mode(TypedSubstantial<Extension>... arg_)
            throws TdomContentException
    {
        // Same result as the naming constructor with null attributes.
        this(TypedAttribute.__preAtts, arg_);
    }

    //---CUSTOMIZABLE CONSTRUCTION HOOK---
    /** Final initialisation of node */
    public void set()
    {
    }

    //
    // --- ENCODING/DECODING ---
    //
    @Override
    public final void encode(EncodingOutputStream stream, Extension ud)
            throws IOException
    {
    }

    /**
     * Reads nothing from the stream, since encode writes nothing. The fresh node comes from the
     * public constructor, so set() runs.
     */
    static Element_mode decode(DecodingInputStream stream, Extension ud)
            throws IOException, TdomContentException
    {
        return new Element_mode();
    }

    //
    // --- ACCESSORS ---
    //
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {

    }

    /**
     * Returns TAG_INDEX. The semiparse helpers compare items against this value.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    //
    // --- NON-STATIC PARSING---
    //

    static Element_mode parse(org.w3c.dom.Element dom_element, Extension ud,
                              TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Entry point for DOM parsing; it delegates to the private DOM constructor.
        return new Element_mode(dom_element, ud, listener);
    }

    static Element_mode parse(ContentMapping code, Extension ud,
                              TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Entry point for ContentMapping parsing, used by the parse closure.
        return new Element_mode(code, ud, listener);
    }

    static
    TypedContent.ParsingConstructor<? extends Element_mode, Element, Extension, RuntimeException>
    getParseClosure()
    {
        // Built on first request and cached in parseClosure. Both newInstance entry points
        // delegate to the static parse overloads.
        if (parseClosure == null) {
            parseClosure =
                    new
                            TypedContent.ParsingConstructor<Element_mode, Element, Extension, RuntimeException>()
                            {
                                @Override
                                public Element_mode newInstance(
                                        ContentMapping code, Extension ud,
                                        TypedNode.ParseListener<Element> listener)
                                        throws TdomContentException
                                {
                                    return parse(code, ud, listener);
                                }

                                @Override
                                public Element_mode newInstance(
                                        SAXEventStream stream, Extension ud,
                                        TypedNode.ParseListener<Element> listener)
                                        throws TdomXmlException,
                                               TdomContentException
                                {
                                    return Element_mode.parse(stream, ud,
                                                              listener);
                                }

                            };
        }
        return parseClosure;
    }

    private
    static TypedContent.ParsingConstructor<? extends Element_mode, Element, Extension, RuntimeException>
            parseClosure = null;


    static
    TypedContent.DecodingConstructor<? extends Element_mode, Extension, RuntimeException>
    getDecodeClosure()
    {
        // Cached in decodeClosure in the same way; newInstance simply calls decode.
        if (decodeClosure == null) {
            decodeClosure =
                    new
                            TypedContent.DecodingConstructor<Element_mode, Extension, RuntimeException>()
                            {
                                @Override
                                public Element_mode newInstance(
                                        DecodingInputStream stream, Extension
                                                ud) throws IOException,
                                                          TdomContentException
                                {
                                    return decode(stream, ud);
                                }
                            };
        }
        return decodeClosure;
    }

    private
    static TypedContent.DecodingConstructor<? extends Element_mode, Extension, RuntimeException>
            decodeClosure = null;

    //
    // --- PARSING ONLY SIBLINGS ---
    //

    static Element_mode[] parseStar(SAXEventStream stream, Extension ud,
                                    TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_mode> result = new ArrayList<Element_mode>();
        // Zero or more: the loop stops at the first upcoming event that is not a mode start tag.
        // If none match, the result is an empty array.
        while (lookahead(stream, ud, false)) {
            result.add(parse(stream, ud, listener));
        }
        return result.toArray(new Element_mode[result.size()]);
    }

    static Element_mode[] parsePlus(SAXEventStream stream, Extension ud,
                                    TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_mode> result = new ArrayList<Element_mode>();
        // One or more: the first element is parsed without a lookahead check. An absent mode
        // element therefore surfaces from parse instead of producing an empty array.
        do {
            result.add(parse(stream, ud, listener));
        } while (lookahead(stream, ud, false));
        return result.toArray(new Element_mode[result.size()]);
    }

    static Element_mode parseOptional(SAXEventStream stream, Extension ud,
                                      TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Returns null instead of failing when the next event is not a mode start tag.
        if (lookahead(stream, ud, false)) {
            return parse(stream, ud, listener);
        }
        else {
            return null;
        }
    }

    static
    boolean lookahead(SAXEventStream stream,
                      @SuppressWarnings("unused") Extension ud,
                      boolean allowWhitespace)
    {
        // Only the start-tag name is checked. ud and allowWhitespace do not affect the result.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Element_mode parse(SAXEventStream stream, Extension ud,
                                     TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed.
        Location loc_0_ = stream.getLocation();

        matchStartElement(stream, name);

        // Ethereals between the start and end tags are collected here. They are stored as
        // preceding ethereals of the result.
        List pre = extractEthereals(stream);

        // The end location is taken just before the end tag, with no content read in between.
        Location loc_1_ = stream.getLocation();

        matchEndElement(stream, name);

        // Built through the public constructor, so set() runs on this path as well.
        Element_mode result = new Element_mode();
        result.setLocation(loc_0_, loc_1_);

        if (!pre.isEmpty()) {
            result.getPrecedingEthereals().addAll(pre);
        }

        // Ethereals after the end tag become trailing ethereals. The listener is notified only
        // after both lists are attached.
        List post = extractEthereals(stream);
        if (!post.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(post);
        }

        if (listener != null)
            listener.element(result);

        return result;
    }

    //
    // --- SEMIPARSING
    //

    static Element_mode[] semiparseStar(
            Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        ArrayList<Element_mode> result = new ArrayList<Element_mode>();
        // Works on already-built elements. Each consecutive item whose tag index is TAG_INDEX is
        // consumed and returned as it is.
        while (lookahead(source, false)) {
            result.add(semiparse(source));
        }
        return result.toArray(new Element_mode[result.size()]);
    }

    static Element_mode[] semiparsePlus(
            Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        ArrayList<Element_mode> result = new ArrayList<Element_mode>();
        // At least one: semiparse throws if the first item is missing or is not a mode element.
        do {
            result.add(semiparse(source));
        } while (lookahead(source, false));
        return result.toArray(new Element_mode[result.size()]);
    }

    @Opt
    static Element_mode semiparseOptional(
            Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        // Yields null, consuming nothing, when the next item is absent or of another type.
        if (lookahead(source, false)) {
            return semiparse(source);
        }
        else {
            return null;
        }
    }

    static
    boolean lookahead(
            Iterators.MultipleLookaheadIterator<? extends Element> source,
            @SuppressWarnings("unused") boolean allowWS)
    {
        // Peeks without consuming. An exhausted source gives false, and allowWS is ignored.
        if (source.hasNext() &&
            (source.lookahead(0).getTagIndex() == TAG_INDEX)) {

            return true;
        }
        else {
            return false;
        }
    }

    static Element_mode semiparse(
            Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        // An empty source throws TdomContentEndException. A non-matching item throws
        // TdomContentException naming that item, and the item is not consumed.
        if (!source.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element item = source.lookahead(0);
        if (item.getTagIndex() == TAG_INDEX) {
            // The cast relies on TAG_INDEX belonging to this class alone.
            return (Element_mode) source.next();
        }
        else {
            throw new TdomContentException(null, item.getName());
        }
    }

    //
    // --- VISITOR ---
    //
    @Override
    public void host(Visitor target)
    {
        // Double dispatch: passing this selects the visitor's Element_mode overload.
        target.visit(this);
    }


    @SuppressWarnings("unchecked")

    @Override
    public void identify(BaseMatcher target)
    {
        // Passes this element to the matcher's action, which selects the overload for this type.
        target.action(this);
    }


    public final Element_mode checkRequiredAttrs()
    {
        // No attributes are declared, so there is nothing to check; this element is returned for
        // chaining.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info object on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(
            name, Element_mode.class);
    }
}
