/*
 * Represents the empty self element, a kind of Element_axisName with TAG_INDEX 24 that has no
 * children and no attributes. It offers the same construction routes as relativeStep: direct, DOM,
 * SAX stream, semiparsing from a node list, and binary decode. None of these routes carries
 * content: encode writes nothing and decode reads nothing. On a SAX stream only a start tag and
 * its end tag are matched. On a node iterator a node counts as self only when its tag index equals
 * TAG_INDEX.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener;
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
public class Element_self
extends
Element_axisName
implements
Visitable<Visitor>,
Matchable<BaseMatcher>
{
    /**
     * Compared with getTagIndex() of peeked nodes by lookahead and semiparse to pick out self
     * among other nodes.
     */
    public final static int TAG_INDEX = 24;

    @SuppressWarnings("unused")
    final
    static String  namespaceURI = "";
    @SuppressWarnings("unused")
    final
    static String  prefix       = "";
    @SuppressWarnings("unused")
    final
    static String  localName    = "";

    public final static String TAG_NAME = "self";
    /**
     * Matched by the SAX lookahead and by matchStartElement/matchEndElement, and printed in
     * semiparse error messages.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Empty content: set takes no arguments. initAttrs() is still called, so an anonymous subclass
     * created by parse can hook in attribute handling.
     */
    public Element_self(
    )
    {
        super(name);
        this.initAttrs();
        this.set(
        );
    }

    private Element_self(
            org.w3c.dom.Element elem,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        // There is no content to extract from the DOM element, so extension and listener go unused
        // here.
        super(elem);
    }

    Element_self(
            ContentMapping map,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        // Unwraps the DOM element held in the mapping and delegates to the DOM constructor.
        this(extractElement(map), extension, listener);
    }

    @SafeVarargs
    public Element_self(
            TypedSubstantial<Extension> ... node_$list)
 throws TDOMException
    {
        // Shorthand for the semiparsing constructor with no attributes.
        this(null, node_$list);
    }

    /**
     *  Internal constructor somewhat intermediate between parsing an element
     *  and constructing it manually.
     *  The argument list is already completely parsed and must contain
     *  no elements.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_self(
            @Opt
            Attributes attributes,
            TypedSubstantial<Extension> ... node_$list)
 throws TDOMException
    {
        super(name);
        if(null!=attributes) this.initAttrs(attributes);
        this.initAttrs();
        // Hands the check of the node list against the empty content model to semiparseEmpty
        // before set runs.
        this.semiparseEmpty(node_$list);
        this.set(
        );
    }

    public void set(
)
    {
    }

    /**
     * Writes nothing because self has no children; decode correspondingly reads nothing from the
     * stream.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
    throws IOException
    {
    }

    static Element_self decode(DecodingInputStream stream, Extension extension)
    throws IOException, TdomContentException
    {
        // Consumes no input; each decoded self is a fresh instance built by the public
        // constructor.
        return new Element_self(
                );
    }

    /**
     * There are no children to report, so the caller's list is left unchanged.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
    {
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_self parse(
            org.w3c.dom.Element elem,
            Extension extension,
            ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_self(elem, extension, listener);
    }

    static Element_self parse(
            ContentMapping map,
            Extension extension,
            ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_self(map, extension, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_self, Element, Extension, TDOMException>
    parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_self, Element, Extension, TDOMException>
    getParseClosure() {
        // Created on the first call and cached in the static field. The adapter forwards both the
        // ContentMapping and the SAX variants to the static parse methods.
        if (null==parseClosure) {
            parseClosure = new TypedContent.ParsingConstructor<Element_self, Element, Extension, TDOMException>(){
                @Override
                public Element_self newInstance(
                        ContentMapping map,
                        Extension extension,
                        ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_self.parse(map, extension, listener);
                }

                @Override
                public Element_self newInstance(SAXEventStream stream, Extension extension, ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_self.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_self, Extension, TdomContentException>
    decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_self, Extension, TdomContentException>
    getDecodeClosure()
    {
        // Cached in the same way as the parse closure; its newInstance delegates to decode.
        if (null==decodeClosure) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_self, Extension, TdomContentException>(){
                @Override
                public Element_self newInstance(
                        DecodingInputStream stream,
                        Extension extension)
                throws IOException, TdomContentException
                {
                    return Element_self.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * self declares no attributes, so any attributes handed in are dropped.
     */
    @Override
    protected
    void initAttrs(Attributes in)
    {
    }

    // ======================================================================
    // START reading all elements

    /**
     * Reads following elements if there are any. The
     * elements are returned in an array.
     */
    static Element_self[] parseStar(
            SAXEventStream stream,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        ArrayList<Element_self> list = new ArrayList<Element_self>();
        while (lookahead(stream, extension, false)) list.add(parse(stream, extension, listener));
        Element_self [] ret = list.toArray(new Element_self[list.size()]);
        return ret;
    }

    /**
     * Reads one or more following elements. The
     * elements are returned in an array.
     */
    static Element_self[] parsePlus(
            SAXEventStream stream,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        ArrayList<Element_self> list = new ArrayList<Element_self>();
        // The first parse runs without a lookahead, so at least one self must follow or it throws.
        do list.add(parse(stream, extension, listener)); while (lookahead(stream, extension, false));
        Element_self [] ret = list.toArray(new Element_self[list.size()]);
        return ret;
    }

    /**
     * Reads a sole following element if there is any.
     */
    static Element_self parseOptional(
            SAXEventStream stream,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        if (lookahead(stream, extension, false))
        {
            return parse(stream, extension, listener);
        }
        return null;
    }

    /**
     * Peeks if a following element is present.
     */
    static boolean lookahead(
            SAXEventStream stream, Extension extension, boolean skipText)
    {
        // Checks only the start-tag name; extension and skipText are not consulted.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    /**
     * Reads the next element. If not successful, an exception
     * is thrown.
     * @param stream
     * @param extension
     * @param listener
     * @return the parsed element
     * @throws TDOMException
     */
    public static Element_self parse(
            SAXEventStream stream,
            Extension extension,
            ParseListener<Element> listener)
    throws TDOMException
    {
        // No children lie between the tags, so the end tag is matched right after the start tag.
        // Each location is taken before its tag is matched.
        final Location location_start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        final Location location_end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass routes the constructor's initAttrs() call to initAttrs(attrs),
        // which in this class takes no action.
        final Element_self element = new Element_self ()
        {
            @Override
            protected void initAttrs()
            {
                this.initAttrs(attrs);
            }
        };
        element.setLocation(location_start, location_end);
        // The listener, when present, receives the node after its location is set.
        if (null!=listener) listener.element(element);
        return element;
    }

    /**
     * Reads following elements if there are any. The
     * elements are returned in an array.
     */
    static Element_self[] semiparseStar(
            LookaheadIterator<? extends Element> iterator)
    throws TDOMException
    {
        ArrayList<Element_self> list = new ArrayList<Element_self>();
        while (lookahead(iterator, false)) list.add(semiparse(iterator));
        Element_self [] ret = list.toArray(new Element_self[list.size()]);
        return ret;
    }

    /**
     * Reads one or more following elements. The
     * elements are returned in an array.
     */
    static Element_self[] semiparsePlus(
            LookaheadIterator<? extends Element> iterator)
    throws TDOMException
    {
        ArrayList<Element_self> list = new ArrayList<Element_self>();
        // The first semiparse throws if the iterator is empty or starts with another element.
        do list.add(semiparse(iterator)); while (lookahead(iterator, false));
        Element_self [] ret = list.toArray(new Element_self[list.size()]);
        return ret;
    }

    /**
     * Reads a sole following element if there is any.
     */
    static @Opt Element_self  semiparseOptional(
            LookaheadIterator<? extends Element> iterator)
    throws TDOMException
    {
        // Returns null without consuming anything when no self comes next.
        if (lookahead(iterator, false)) return semiparse(iterator);
        return null;
    }

    /**
     * Peeks if a following element is present.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> iterator,
            boolean skipText)
    {
        if (!iterator.hasNext()) return false;
        if (iterator.lookahead(0).getTagIndex()!=TAG_INDEX) return false;
        return true;
    }

    /**
     * Reads the next element. If not successful, an exception
     * is thrown.
     * @param iterator
     * @return the parsed element
     * @throws TDOMException
     */
    static Element_self semiparse(
            LookaheadIterator<? extends Element> iterator)
    throws TDOMException
    {
        if(!iterator.hasNext())
            throw new TDOMException("expected <" + name+">, found end" );
        // Peeks so that a mismatched node stays in the iterator; only a matching node is consumed.
        Element element = iterator.lookahead(0);
        if(element.getTagIndex()==TAG_INDEX)
            return (Element_self)iterator.next();
        else
            throw new TDOMException("expected <" + name+">, found <" + element.getName() + ">" );
    }
    // ======================================================================
    // END reading elements

    @Override
    public
    void host(Visitor v)
    {
        // Double dispatch selects the visitor's overload for self.
        v.visit(this);
    }

    @Override
    public
    void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    public final Element_self checkRequiredAttrs()
    {
        // There are no attributes to check, so the node is returned for chaining.
        return this;
    }

    /**
     * Provides general information about an element interface to the user.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_self.class);
    }

}
