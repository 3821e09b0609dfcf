/*
 * Represents an empty element named "parentStep"... no wait, named "parent", with tag index 21, as
 * a leaf in a typed tree, and supplies the ways to build one. Instances come from direct
 * construction, a DOM element wrapped in a ContentMapping, a SAX event stream, binary decoding, or
 * an iterator over elements already built (semiparsing). The stream methods pair a name-based
 * lookahead with parse, which consumes a start tag and the matching end tag with nothing between
 * them. The iterator methods instead compare getTagIndex against TAG_INDEX and take the next
 * element itself. Static closures wrap parse and decode as factory objects, and host and identify
 * hand this object to a visitor or a matcher.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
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

@eu.lorbevio.tools.tdom.doclet.User
public class Element_parent
        extends
            Element_axisName
        implements
            Visitable<Visitor>,
            Matchable<BaseMatcher>
{

    /**
     * Compared against getTagIndex of upcoming elements in the iterator-based lookahead and
     * semiparse; getTagIndex below returns the same number, 21.
     */
    public static final int
        TAG_INDEX = 21;

    public static final String
        TAG_NAME = "parent";

    static final String
        namespaceURI    = "",
        prefix          = "",
        localName       = "";

    /**
     * Qualified name handed to the base-class constructor and used to match start and end tags in
     * the SAX stream methods.
     */
    public static final NamespaceName
        name            = new NamespaceName("parent");


    /**
     * Builds an instance with no content; set runs last here and in the semiparsing constructor,
     * and its body is empty in this class.
     */
    public Element_parent()
    {
        super(name);
        this.set();
    }

    /**
     * Reached from the ContentMapping constructor and the DOM parse method; the DOM element itself
     * goes to the base class.
     */
    private Element_parent(
            org.w3c.dom.Element
                    e,
            Extension
                    extension,
            TypedNode.ParseListener<Element>
                    listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(e);
    }

    /**
     * Unwraps the DOM element from the mapping with extractElement, then continues in the private
     * DOM constructor.
     */
    Element_parent(
            ContentMapping
                    wrap,
            Extension
                    extension,
            TypedNode.ParseListener<Element>
                    listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        this(extractElement(wrap), extension, listener);
    }

    /**
     * Same as the semiparsing constructor called with null attributes.
     */
    @SafeVarargs
    public Element_parent(
            TypedSubstantial<Extension>
                    ... content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        this(null, content);
    }

    /**
     * Builds the element from content that is already built: semiparseEmpty receives the content
     * before set runs. Attributes may be null, as they are when the varargs constructor delegates
     * here.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_parent(
            @Opt
                    Attributes
                    attrs,
            TypedSubstantial<Extension>
                    ... content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(name);
        this.semiparseEmpty(content);
        this.set();
    }

    public void set()
    {
    }


    /**
     * Writes nothing for this element, and decode reads nothing, so the two stay symmetric.
     */
    @Override @SuppressWarnings({"unchecked","unused"})
    public final void encode(
            EncodingOutputStream
                    output,
            Extension
                    extension)
    throws
            IOException
    {
    }

    /**
     * Returns a fresh instance without reading from the input, the counterpart of the empty
     * encode.
     */
    @SuppressWarnings({"unchecked","unused"})
    static Element_parent decode(
            DecodingInputStream
                    input,
            Extension
                    extension)
    throws
            IOException,
            TdomContentException
    {
        return new Element_parent();
    }

    /**
     * Adds nothing to the buffer for this element.
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>>
                    buffer)
    {
    }

    /**
     * Returns 21 as a literal, which must stay equal to TAG_INDEX because the lookahead and
     * semiparse tests compare the two values.
     */
    @Override
    public final int getTagIndex() {
        return 21 ;
    }

    /**
     * Builds the element from a DOM element through the private constructor.
     */
    static Element_parent parse(
            org.w3c.dom.Element
                    element,
            Extension
                    extension,
            TypedNode.ParseListener<Element>
                    listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_parent(element, extension, listener);
    }

    /**
     * Target of the parse closure's ContentMapping branch.
     */
    static Element_parent parse(
            ContentMapping
                    wrap,
            Extension
                    extension,
            TypedNode.ParseListener<Element>
                    listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_parent(wrap, extension, listener);
    }

    /**
     * Created on the first getParseClosure call and reused by every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_parent, Element, Extension,
                                      TDOMException>
            parseClosure;

    /**
     * Lazily creates a factory whose two newInstance methods forward to the ContentMapping and SAX
     * stream parse methods, so a caller holding only the closure can still build this element.
     */
    static TypedContent.ParsingConstructor<? extends Element_parent, Element, Extension,
                              TDOMException>
    getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_parent, Element, Extension, TDOMException>()
            {

                @Override
                public Element_parent newInstance(
                        ContentMapping
                                wrap,
                        Extension
                                extension,
                        TypedNode.ParseListener<Element>
                                listener)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return
                    Element_parent.parse(wrap, extension, listener);
                }

                @Override
                public Element_parent newInstance(
                        SAXEventStream
                                stream,
                        Extension
                                extension,
                        TypedNode.ParseListener<Element>
                                listener)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return
                    Element_parent.parse(stream, extension, listener);
                }
            };
        }

        return parseClosure;
    }

    /**
     * Created on the first getDecodeClosure call and reused afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Element_parent, Extension, TdomContentException>
            decodeClosure;

    /**
     * Same lazy pattern as the parse closure; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_parent, Extension, TdomContentException>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_parent, Extension, TdomContentException>()
            {
                @Override
                public Element_parent newInstance(
                        DecodingInputStream
                                input,
                        Extension
                                extension)
                throws
                        IOException,
                        TdomContentException
                {
                    return Element_parent.decode(input, extension);
                }
            };
        }

        return decodeClosure;
    }

    /**
     * Reads no attributes; the anonymous subclass made in the SAX parse forwards its captured
     * attributes here.
     */
    @Override
    protected void initAttrs(
            Attributes
                    attrs)
    {
    }


    /**
     * Parses zero or more consecutive parent elements. Each pass checks the name with lookahead
     * before parsing, so a stream whose next start tag has another name yields an array of length
     * 0.
     */
    static Element_parent[] parseStar(
            SAXEventStream
                    parser,
            Extension
                    extension,
            TypedNode.ParseListener<Element>
                    listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_parent>
                result = new ArrayList<Element_parent>();


        while (lookahead(parser, extension, false))
        {
            result.add(parse(parser, extension, listener));
        }

        return result.toArray(new Element_parent[result.size()]);
    }

    /**
     * Parses one or more: the first parse runs before any lookahead check, so whatever parse does
     * on a missing start tag applies to the first item. The loop then goes on while the next start
     * tag is named parent; two consecutive parent elements give an array of length 2.
     */
    static Element_parent[] parsePlus(
            SAXEventStream
                    parser,
            Extension
                    extension,
            TypedNode.ParseListener<Element>
                    listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_parent> result =
                new ArrayList<Element_parent>();
        Element_parent item;
        do
        {
            item =
            Element_parent.parse(parser, extension, listener);
            result.add(item);
        }
        while (lookahead(parser, extension, false));

        return result.toArray(
                new Element_parent[result.size()]);
    }

    /**
     * Returns null, not an exception, when the next start tag is not this element.
     */
    static Element_parent parseOptional(
            SAXEventStream
                    parser,
            Extension
                    extension,
            TypedNode.ParseListener<Element>
                    listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (lookahead(parser, extension, false))
        {
            return parse(parser, extension, listener);
        }
        else
        {
            return null;
        }
    }

    /**
     * The answer depends only on whether lookaheadStartElement accepts name.
     */
    static boolean lookahead(
            SAXEventStream
                    parser,
            Extension
                    extension,
            boolean
                    strict)
    {
        if (parser.lookaheadStartElement(name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Consumes the start tag named parent and then its end tag at once, so the element can hold no
     * content between them.
     */
    public static Element_parent parse(
            SAXEventStream
                    stream,
            Extension
                    extension,
            TypedNode.ParseListener<Element>
                    listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Location taken before the start tag is matched.
        Location
                location1 = stream.getLocation();
        final Attributes
                attrs = matchStartElement(stream, name);

        // Location taken after the start tag and before the end tag; both locations go to
        // setLocation.
        Location
                location2 = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass captures the parsed attributes, so a later initAttrs() call
        // applies them through initAttrs(Attributes), which ignores them in this class.
        final Element_parent
                e =
                new Element_parent() {

                    @Override
                    protected void initAttrs()
                    {
                        initAttrs(attrs);
                    }

                };
        e.setLocation(location1, location2);
        // The listener is optional and receives the element only after its location is set.
        if (listener != null)
        {
            listener.element(e);
        }

        return e;
    }

    /**
     * Iterator counterpart of parseStar: takes elements while the next one carries tag index 21.
     */
    static Element_parent[] semiparseStar(
            LookaheadIterator<? extends Element>
                    term)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_parent>
                result = new ArrayList<Element_parent>();


        while (lookahead(term, false))
        {
            result.add(semiparse(term));
        }

        return result.toArray(new Element_parent[result.size()]);
    }

    /**
     * The first element is taken without a check, so an empty iterator throws
     * TdomContentEndException and a wrong first element throws TdomContentException.
     */
    static Element_parent[] semiparsePlus(
            LookaheadIterator<? extends Element>
                    term)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_parent>
                result =
                new ArrayList<Element_parent>();
        Element_parent
                item;
        do
        {
            item =
            semiparse(term);
            result.add(item);
        }
        while (lookahead(term, false));

        return result.toArray(
                new Element_parent[result.size()]);
    }

    /**
     * Returns null and consumes nothing when no element is left or the next one has another tag
     * index.
     */
    static
    @Opt
    Element_parent
    semiparseOptional(
            LookaheadIterator<? extends Element>
                    term)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (lookahead(term, false))
        {
            return semiparse(term);
        }
        else
        {
            return null;
        }
    }

    /**
     * Peeks with lookahead(0) and consumes nothing; hasNext is tested first, so an empty iterator
     * gives false instead of a peek past the end.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element>
                    term,
            boolean
                    strict)
    {
        if (  term.hasNext()
                && term.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Takes the next element only when its tag index is 21; the cast to this class relies on that
     * index belonging to this class alone.
     */
    @SuppressWarnings("unchecked")
    static
    Element_parent
    semiparse(
            LookaheadIterator<? extends Element>
                    term)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        Element_parent
                result;
        // No element left, so the end of content is signalled.
        if (! term.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        else
        {
            // Peeks before consuming, so a mismatch leaves the iterator where it was when the
            // exception is thrown.
            final Element
                    tmp =
                    (Element)term.lookahead(0);
            if (   tmp.getTagIndex() == Element_parent.TAG_INDEX)
            {
                result = (Element_parent)term.next();
            }
            else{
                // The exception carries the name of the unexpected element.
                throw new TdomContentException(
                              null,
                              tmp.getName());
            }
        }

        return result;
    }

    /**
     * Calls visit with this, whose static type picks the visitor overload for this element.
     */
    @Override @SuppressWarnings("unchecked")
    public void host(
            Visitor
                    guest)
    {
        guest.visit(this);
    }

    /**
     * Same double dispatch for matchers, through action.
     */
    @Override
    public void identify(
            @SuppressWarnings("rawtypes")
                    BaseMatcher
                    guest)
    {
        guest.action(this);
    }


    /**
     * Empty here; the subclass made in the SAX parse overrides it to apply the captured
     * attributes.
     */
    protected void initAttrs()
    {

    }

    /**
     * No attributes are required, so it only returns this, which allows call chaining.
     */
    public final Element_parent checkRequiredAttrs()
    {
        return this;
    }


    /**
     * Pairs the element name with this class for typed DTD information.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(
                                name,
                                Element_parent.class);
    }



}
