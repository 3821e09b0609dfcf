/*
 * Models the exklam element, which has no child content: every way of building it (directly, from
 * DOM, from a SAX stream, from typed elements or by binary decode) yields an instance with no
 * components. The parse and semiparse families work like those of list elements. They recognise
 * exklam by start-tag name in a SAX stream and by tag index among typed elements. encode writes
 * nothing and decode reads nothing, so the two stay in step. Cached closures expose parse and
 * decode to generic runtime code.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * Implementation of element <em>EXKLAM</em>
 * <p>
 * <p>
 * Content of this element: EMPTY
 *
 */
@User
public class
        Element_exklam
        extends
            Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Fixed index returned by getTagIndex and compared against by the typed-element lookahead and
     * semiparse.
     */
    static public final int TAG_INDEX = 46;

    // Components
    // No components

    // Tag name:
    static public final String TAG_NAME = "exklam";

    // Namespace prefix and local name:
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    static public final NamespaceName name = new NamespaceName(TAG_NAME);


    // Basic constructor: make empty, and set attributes
    public
    Element_exklam()
    {
        super(name);
        // Hook that the anonymous subclass in parse(SAXEventStream) overrides, so attributes read
        // from the stream are applied during construction.
        initAttrs();
        set();
    }


    // Initialisations steps common to all D-elements
    protected void
    initAttrs(Attributes attrs)
    {
    }


    // Constructor by parsing
    private
    Element_exklam(
            org.w3c.dom.Element d,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        // Only the DOM element itself is used; with no components, no content mapping is parsed.
        super(d);
    }


    Element_exklam(
            ContentMapping ctx,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        // Unwraps the DOM element from the mapping and continues in the private constructor.
        this(extractElement(ctx), extension, listener);
    }


    // Constructor from scratch
    @SafeVarargs
    public
    Element_exklam(TypedSubstantial<Extension>... content)
            throws
                TDOMException
    {
        // Null attributes make the semiparsing constructor skip initAttrs(Attributes).
        this(null, content);
    }


    // This is special: for parsing from typed nodes;
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_exklam(
            @Opt Attributes attrs,
            TypedSubstantial<Extension>... content)
            throws
                TDOMException
    {
        super(name);
        if (attrs != null)
            initAttrs(attrs);

        // Runs after initAttrs(attrs) when attrs were given, so both hooks apply.
        initAttrs();
        // Hands the whole content to semiparseEmpty, since no component may consume any of it.
        semiparseEmpty(content);
        set();
    }


    /**
     * <p>
     * Set new components for this element.
     * </p>
     */
    public void
    set()
    {

    }


    // Encoding / Decoding
    public final void
    encode(
            EncodingOutputStream out,
            Extension extension)
            throws
                IOException
    {
    }


    static Element_exklam
    decode(DecodingInputStream in, Extension extension)
            throws
                IOException
    {
        // Reads nothing from the stream, in step with encode, which writes nothing; the result is
        // a fresh instance.
        return new Element_exklam();
    }


    // AST Navigation
    @Override
    public void
    __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {

    }


    public final int
    getTagIndex()
    {
        return TAG_INDEX;
    }


    // Parsing
    static Element_exklam
    parse(
            org.w3c.dom.Element d,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        return new Element_exklam(d, extension, listener);
    }


    static Element_exklam
    parse(
            ContentMapping ctx,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        return new Element_exklam(ctx, extension, listener);
    }


    static private TypedContent.ParsingConstructor<? extends Element_exklam, Element, Extension> parseClosure;


    static TypedContent.ParsingConstructor<? extends Element_exklam, Element, Extension>
    getParseClosure()
    {
        // Created lazily; later calls return the same object.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_exklam, Element, Extension>() {

                public Element_exklam
                newInstance(
                        ContentMapping ctx,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws
                            TDOMException
                {
                    // Routes to the content-mapping parse, which leads to the DOM constructor.
                    return Element_exklam.parse(ctx,
                                                extension,
                                                listener);
                }


                public Element_exklam
                newInstance(
                        SAXEventStream o,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws
                            TDOMException
                {
                    // Routes to the SAX-stream parse further down.
                    return Element_exklam.parse(o,
                                                extension,
                                                listener);
                }
            };

        return parseClosure;
    }


    static private TypedContent.DecodingConstructor<? extends Element_exklam, Extension> decodeClosure;


    static TypedContent.DecodingConstructor<? extends Element_exklam, Extension>
    getDecodeClosure()
    {
        // Created lazily, like parseClosure.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_exklam, Extension>() {

                public Element_exklam
                newInstance(DecodingInputStream in, Extension extension)
                        throws
                            IOException
                {
                    return Element_exklam.decode(in, extension);
                }
            };

        return decodeClosure;
    }


    static Element_exklam[]
    parseStar(
            SAXEventStream s,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        ArrayList<Element_exklam> res = new ArrayList<Element_exklam>();

        // Zero or more in a row; for example, two exklam start tags followed by some other tag
        // give an array of length 2.
        while (lookahead(s, extension, false)) {
            res
                    .add(parse(s,
                               extension,
                               listener));
        }
        return res.toArray(new Element_exklam[res.size()]);
    }


    static Element_exklam[]
    parsePlus(
            SAXEventStream s,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        ArrayList<Element_exklam> res = new ArrayList<Element_exklam>();

        // The first parse runs without a guard, so at least one exklam is required.
        do {
            res
                    .add(parse(s,
                               extension,
                               listener));
        } while (lookahead(s, extension, false));
        return res.toArray(new Element_exklam[res.size()]);
    }


    static Element_exklam
    parseOptional(
            SAXEventStream s,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        // Returns null and consumes nothing when the next event is not an exklam start tag.
        if (lookahead(s, extension, false))
            return parse(s,
                         extension,
                         listener);
        return null;
    }


    static boolean
    lookahead(SAXEventStream s, Extension extension, boolean allowText)
    {
        // Only the start-tag name decides; extension and allowText are not consulted.
        if (s.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }


    /**
     * <p>
     * Parse the next subtree in <code>s</code> as element EXKLAM
     * </p>
     * [IO IMPL MANUAL]
     */
    public static Element_exklam
    parse(
            SAXEventStream s,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {

        // Parse start
        // ===========
        Location xmlLoc1 = s.getLocation();
        // Consumes the start tag; its attributes feed the initAttrs override below.
        Attributes attrs = matchStartElement(s, name);

        // Parse end
        // =========
        Location xmlLoc2 = s.getLocation();
        // Nothing is parsed between start and end, in line with the EMPTY content model.
        matchEndElement(s, name);
        // An anonymous subclass is used so that the constructor's initAttrs() call applies the
        // captured attrs.
        Element_exklam ensurevar = new Element_exklam() {
            @Override
            protected void
            initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // The location runs from before the start tag to before the end tag.
        ensurevar.setLocation(xmlLoc1, xmlLoc2);
        // The listener is optional and is told only after construction is done.
        if (listener != null)
            listener.element(ensurevar);
        return ensurevar;
    }


    static Element_exklam[]
    semiparseStar(LookaheadIterator<? extends Element> i)
            throws
                TDOMException
    {
        ArrayList<Element_exklam> res = new ArrayList<Element_exklam>();

        // Zero or more over typed elements, stopping at the first element with another tag index.
        while (lookahead(i, false)) {
            res.add(semiparse(i));
        }

        return res.toArray(new Element_exklam[res.size()]);
    }


    static Element_exklam[]
    semiparsePlus(LookaheadIterator<? extends Element> i)
            throws
                TDOMException
    {
        ArrayList<Element_exklam> res = new ArrayList<Element_exklam>();

        // At least one semiparse call runs, so an empty or non-matching iterator throws.
        do {
            res.add(semiparse(i));
        } while (lookahead(i, false));

        return res.toArray(new Element_exklam[res.size()]);
    }


    @Opt
    static Element_exklam
    semiparseOptional(LookaheadIterator<? extends Element> i)
            throws
                TDOMException
    {
        // Consumes nothing and returns null when the next element is not an exklam.
        if (lookahead(i, false)) {
            return semiparse(i);
        } else {
            return null;
        }
    }


    static boolean
    lookahead(LookaheadIterator<? extends Element> it, boolean allowText)
    {
        // An empty iterator means no match rather than an error.
        if (!it.hasNext())
            return false;
        Element teststart = it.lookahead(0);
        // Matches only when the next element's tag index equals TAG_INDEX.
        return (teststart.getTagIndex() == TAG_INDEX);
    }


    static Element_exklam
    semiparse(LookaheadIterator<? extends Element> i)
            throws
                TDOMException
    {
        // Unlike in lookahead, an exhausted iterator here is an error.
        if (!i.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element teststart = i.lookahead(0);
        if (teststart.getTagIndex() == TAG_INDEX) {
            // The cast is backed by the tag-index check, and the element is consumed only on a
            // match.
            return (Element_exklam) i.next();
        }
        // On a mismatch nothing is consumed, and the message names both the expected tag and the
        // one found.
        throw new TDOMException("expected <" + name + ">, found <"
                + teststart.getName() + ">");
    }


    @Override
    public void
    host(Visitor v)
    {
        // Double dispatch: calls the visitor's overload for this exact type.
        v.visit(this);
    }


    @Override
    public void
    identify(BaseMatcher m)
    {
        // Double dispatch into the matcher's action for this type.
        m.action(this);
    }


    public final Element_exklam
    checkRequiredAttrs()
    {
        // No attributes are required here, so there is nothing to check.
        return this;
    }


    @User
    public static TypedDTD.ElementInfo
    getInterfaceInfo()
    {
        // A new info object is created on each call.
        return new TypedDTD.ElementInfo(name, Element_exklam.class);
    }
}
