/*
 * Models the empty nullLiteral element of the typed tree (tag index 244) and builds instances of
 * it from a DOM element or content mapping, a SAX event stream, a run of already built sibling
 * elements, or the binary encoded form. The element carries no attributes and no content, so
 * encoding writes nothing, decoding reads nothing, and the snapshot and attribute hooks do
 * nothing. The SAX and sibling readers each have a single-item method plus star, plus and optional
 * variants that repeat or guard it with a lookahead on the tag name or tag index. Visitors and
 * matchers reach the element by double dispatch through host and identify.
 */
package eu.lorbevio.tools.metajava.tdom;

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
public class Element_nullLiteral extends Element_literal implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /* ELEMENT CONSTANTS */

    public static final int TAG_INDEX  = 244;
    public static final String TAG_NAME = "nullLiteral";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Unqualified name built from TAG_NAME alone; the SAX lookahead and the start and end tag
     * matching in parse all compare against this value.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /* CONSTRUCTORS */

    public Element_nullLiteral()
    {
        // Builds a detached element carrying only its name; set() is the post-construction hook
        // and is empty here.
        super(name);
        set();
    }

    /**
     * Keeps the DOM element as given; extension and parseListener are not read, and no children
     * are parsed because the element has no content.
     */
    private Element_nullLiteral(org.w3c.dom.Element e,
                                Extension extension,
                                TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        super(e);
    }

    Element_nullLiteral(ContentMapping mapping,
                             Extension extension,
                             TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Unwraps the DOM element held by the mapping and delegates, so the mapping path and the
        // DOM path build the same element.
        this(extractElement(mapping), extension, parseListener);
    }

    @SafeVarargs
    public Element_nullLiteral(TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        // Delegates with null attributes, which the semiparsing constructor never reads.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_nullLiteral(@Opt Attributes attrs, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        super(name);
        // Hands the supplied items to the inherited semiparseEmpty, in line with this element
        // having no content; a TdomContentException from it aborts construction before set() runs.
        semiparseEmpty(content);
        set();
    }

    /* POST-HOOK */

    public void set()
    {
    }

    /* ENCODE/DECODE */

    @Override
    public final void encode(EncodingOutputStream output,
                             Extension extension)
        throws IOException
    {
    }

    /**
     * encode writes nothing, so nothing is read from input, the stream position is left where it
     * was, and a fresh element is returned.
     */
    static Element_nullLiteral decode(DecodingInputStream input,
                                           Extension extension)
        throws TdomContentException, IOException
    {
        return new Element_nullLiteral();
    }

    /**
     * There are no children or text, so nothing is appended to the snapshot.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
    }

    /* TYPED INTERFACE */

    @Override
    final public int getTagIndex() {
        // The constant 244 lets the semiparse helpers recognize this element among its siblings
        // with an int compare instead of a name compare.
        return TAG_INDEX;
    }

    /* FACTORY */

    /** Create a <code>nullLiteral</code> instance from a DOM element. */

    static Element_nullLiteral parse(org.w3c.dom.Element e,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Thin factory over the private DOM constructor.
        return new Element_nullLiteral(e, extension, parseListener);
    }

    static Element_nullLiteral parse(ContentMapping mapping,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        return new Element_nullLiteral(mapping, extension, parseListener);
    }

    /**
     * Built on the first call to getParseClosure and reused on every call after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_nullLiteral, Element, Extension, RuntimeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_nullLiteral, Element, Extension, RuntimeException>
    getParseClosure()
    {
        if (parseClosure == null) {
            // Adapter that exposes both parse entry points, the content mapping one and the SAX
            // stream one, through the generic ParsingConstructor interface.
            parseClosure = new TypedContent.ParsingConstructor<Element_nullLiteral, Element, Extension, RuntimeException>() {
                @Override
                public Element_nullLiteral newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException
                {
                    return Element_nullLiteral.parse(mapping, extension, parseListener);
                }

                @Override
                public Element_nullLiteral newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException, TdomXmlException
                {
                    return Element_nullLiteral.parse(stream, extension, parseListener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Built on the first call to getDecodeClosure and reused on every call after that.
     */
    private static TypedContent.DecodingConstructor<? extends Element_nullLiteral, Extension, RuntimeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_nullLiteral, Extension, RuntimeException>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_nullLiteral, Extension, RuntimeException>() {
                @Override
                public Element_nullLiteral newInstance(DecodingInputStream input, Extension extension)
                    throws TdomContentException, IOException
                {
                    return Element_nullLiteral.decode(input, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * No attributes are declared, so the captured SAX attributes are ignored.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {
    }

    static Element_nullLiteral[] parseStar(SAXEventStream stream,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
    {
        // Zero or more: the lookahead runs before each parse, so if the next event is not a
        // nullLiteral start tag the loop ends at once and an empty array is returned.
        boolean cont = true;
        ArrayList<Element_nullLiteral> result = new ArrayList<>();
        do {
            cont = lookahead(stream, extension, false);
            if (cont) {
                result.add(parse(stream, extension, parseListener));
            }
        } while (cont);
        return result.toArray(new Element_nullLiteral[result.size()]);
    }

    static Element_nullLiteral[] parsePlus(SAXEventStream stream,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
    {
        // One or more: the first parse runs without a lookahead, so a missing first element is
        // left to the start-tag matching in parse; further elements are taken only while the
        // lookahead still sees the tag.
        boolean cont = true;
        ArrayList<Element_nullLiteral> result = new ArrayList<>();
        do {
            result.add(parse(stream, extension, parseListener));
            cont = lookahead(stream, extension, false);
        } while (cont);
        return result.toArray(new Element_nullLiteral[result.size()]);
    }

    static Element_nullLiteral parseOptional(SAXEventStream stream,
                                                  Extension extension,
                                                  TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
    {
        // Returns null without consuming anything when the next event is not this start tag.
        return lookahead(stream, extension, false)
            ? parse(stream, extension, parseListener)
            : null;
    }

    static boolean lookahead(SAXEventStream stream,
                             Extension extension, boolean optional)
    {
        // Only peeks at the stream; extension and optional are not consulted.
        return stream.lookaheadStartElement(name);
    }

    public static Element_nullLiteral parse(SAXEventStream stream,
                                                 Extension extension,
                                                 TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
    {
        // begin is captured before the start tag is consumed.
        Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // end is captured after the start tag and before the end tag; with no content between
        // them, the two tags are matched back to back.
        Location   end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass captures the parsed attrs so that its initAttrs() hook forwards
        // them to initAttrs(Attributes), which is empty for this element.
        Element_nullLiteral result = new Element_nullLiteral() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The location is set before the listener is notified, so the listener always receives a
        // located element.
        result.setLocation(begin, end);
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    static Element_nullLiteral[] semiparseStar(LookaheadIterator<? extends Element> substance)
        throws TdomContentException
    {
        // Example: on siblings [nullLiteral, nullLiteral, numberLiteral] this collects two
        // elements and leaves the numberLiteral as the next item.
        ArrayList<Element_nullLiteral> matches = new ArrayList<>();
        while (lookahead(substance, false)) {
            matches.add(semiparse(substance));
        }
        return matches.toArray(new Element_nullLiteral[matches.size()]);
    }

    static Element_nullLiteral[] semiparsePlus(LookaheadIterator<? extends Element> substance)
        throws TdomContentException
    {
        // The first item is taken without a lookahead, so an empty iterator or a mismatched head
        // makes semiparse throw.
        ArrayList<Element_nullLiteral> result = new ArrayList<>();
        do {
            result.add(semiparse(substance));
        } while (lookahead(substance, false));
        return result.toArray(new Element_nullLiteral[result.size()]);
    }

    @Opt
    static Element_nullLiteral semiparseOptional(LookaheadIterator<? extends Element> substance)
        throws TdomContentException
    {
        // Returns null and leaves the iterator untouched when the head is not a nullLiteral.
        return lookahead(substance, false)
            ? semiparse(substance)
            : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> substance, boolean optional)
    {
        // Compares the next sibling's tag index with 244 without advancing the iterator; optional
        // is not used.
        return (substance.hasNext()
                && (substance.lookahead(0).getTagIndex() == TAG_INDEX));
    }

    static Element_nullLiteral semiparse(LookaheadIterator<? extends Element> substance)
        throws TdomContentException
    {
        // An exhausted iterator raises TdomContentEndException.
        if (!substance.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element head = substance.lookahead(0);
        // A different element raises an exception carrying its name; because only lookahead was
        // used, that element stays unconsumed.
        if (head.getTagIndex() != TAG_INDEX) {
            throw new TdomContentException(null, head.getName());
        }
        // The tag index has matched, so the cast holds and next() consumes exactly the element
        // that was peeked.
        return (Element_nullLiteral) substance.next();
    }

    /* VISITABLE INTERFACE */

    @Override  // implements Visitable
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for this concrete type is chosen.
        visitor.visit(this);
    }

    /* MATCHABLE INTERFACE */

    @Override  // implements Matchable
    public void identify(BaseMatcher identifier)
    {
        // Double dispatch to the matcher's action for this concrete type.
        identifier.action(this);
    }

    /* CUSTOM HOOK */

    protected void initAttrs()
    {
    }

    public final Element_nullLiteral checkRequiredAttrs()
    {
        // With no required attributes there is nothing to check; returning this allows call
        // chaining.
        return this;
    }

    /* DOCLET SUPPORT */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Describes the element to the doclet by its name and class.
        return new TypedDTD.ElementInfo(name, Element_nullLiteral.class);
    }

} // end of concrete class Element_nullLiteral
