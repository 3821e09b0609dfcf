/*
 * Models an empty element tagged too that carries neither attributes nor content, and offers every
 * way the typed-DOM runtime builds one: from a DOM element or content mapping, from a SAX event
 * stream, from a list of already built elements (semiparsing), or from a binary stream. On SAX
 * input the static lookahead and parse helpers identify the element by name; on element lists they
 * identify it by TAG_INDEX. The star, plus and optional variants repeat or guard those helpers.
 * Lazily cached closures expose the parse and decode entry points to callers that only hold a
 * constructor object. Binary encoding writes nothing and decoding reads nothing.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * Interface definition for element &lt;too&gt;.
 * <p>
 * definition: &lt;too /&gt;
 */
@User
public class Element_too
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    // ===============================================================
    // Constant identity and specification definitions
    //

    public static final int TAG_INDEX = 8;

    /**
     * Wrapped into name below; the SAX lookahead, start and end tag matching, error messages and
     * getInterfaceInfo all work through name rather than this string.
     */
    public static final String TAG_NAME = "too";

    static final String namespaceURI = "";
    static final String prefix       = "";
    static final String localName    = "";
    /**
     * Built from TAG_NAME alone, with no namespace; the public constructors hand it to super, and
     * the SAX lookahead compares the next start tag against it.
     */
    public static final NamespaceName  name         = new NamespaceName(
            TAG_NAME);

    // ===============================================================
    // Constructors
    //

    public Element_too()
    {
        super(name);
        // Runs before set(); in the anonymous subclass made by the SAX parse, this call is
        // overridden to load the attributes captured from the start tag.
        initAttrs();
        set();
    }

    /**
     * There is no child content to read, so only the DOM element itself is passed on to super.
     */
    private Element_too(org.w3c.dom.Element element,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(element);
    }

    Element_too(ContentMapping mapping,
                Extension extension,
                TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Pulls the DOM element out of the mapping with extractElement and hands over to the DOM
        // constructor; parse(ContentMapping, ...) reaches this constructor.
        this(Element_too.extractElement(mapping), extension, listener);
    }

    /**
     * @throws TDOMException
     *         if the given contents do not match this element.
     */
    @SafeVarargs
    public Element_too(
            TypedSubstantial<Extension> ... implicitElements)
            throws TDOMException
    {
        // Passes null attributes, so the constructor below skips its initAttrs(attributes) branch.
        this(null, implicitElements);
    }

    /**
     * Constructor with the attributes as an argument.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_too(
            Attributes attributes,
            TypedSubstantial<Extension> ... implicitElements)
            throws TDOMException
    {
        super(name);
        // With attributes given, initAttrs(attributes) runs first and initAttrs() after it; in
        // this class the Attributes version is empty.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        // The implicit elements go to semiparseEmpty, because this element declares no content
        // that could absorb them; this happens before set().
        semiparseEmpty(implicitElements);
        set();
    }

    // ===============================================================
    // Convenient setters
    //

    public void set()
    {
        // empty
    }

    // ===============================================================
    // Binary encoding
    //

    @Override
    public final void encode(final EncodingOutputStream stream,
                             final Extension extension)
            throws IOException
    {
        // no content to encode
    }

    /**
     * Reads nothing from the stream, matching encode, which writes nothing; each call yields a
     * fresh default instance.
     */
    static Element_too decode(final DecodingInputStream stream,
                              final Extension extension)
            throws IOException, TdomContentException
    {
        // no content to decode
        return new Element_too();
    }

    // ===============================================================
    // Further members from abstract super class
    //

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l)
    {
        // empty: no content
    }

    /**
     * Returns the constant that both element-list lookahead and semiparse compare against, so
     * those methods identify this type by index rather than by class.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // ===============================================================
    // Other Element-specific extensions
    //

    static Element_too parse(org.w3c.dom.Element element,
                              Extension extension,
                              TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // DOM entry point; it goes straight to the private DOM constructor.
        return new Element_too(element, extension, listener);
    }

    /**
     * Null until the first getParseClosure call; after that the same instance is returned each
     * time.
     */
    private static TypedContent.ParsingConstructor< ? extends Element_too, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor< ? extends Element_too, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null) {
            // The two newInstance overloads send content-mapping input to parse(ContentMapping,
            // ...) and SAX input to parse(SAXEventStream, ...), so one object reaches both parsing
            // paths.
            parseClosure = new TypedContent.ParsingConstructor<Element_too, Element, Extension, TDOMException>() {

                @Override
                public Element_too newInstance(ContentMapping content,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_too.parse(content, extension, listener);
                }

                @Override
                public Element_too newInstance(SAXEventStream stream,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_too.parse(stream, extension, listener);
                }

            };
        }
        return parseClosure;
    }

    static Element_too parse(ContentMapping mapping,
                              Extension extension,
                              TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_too(mapping, extension, listener);
    }

    /**
     * Null until the first getDecodeClosure call; the instance created then is reused afterwards.
     */
    private static TypedContent.DecodingConstructor< ? extends Element_too, Extension, TdomContentException> decodeClosure = null;

    static TypedContent.DecodingConstructor< ? extends Element_too, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            // Adapter whose only method forwards to decode.
            decodeClosure = new TypedContent.DecodingConstructor<Element_too, Extension, TdomContentException>() {

                @Override
                public Element_too newInstance(DecodingInputStream stream,
                                                Extension extension)
                        throws IOException, TdomContentException
                {
                    return Element_too.decode(stream, extension);
                }

            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs)
    {
        // empty
    }

    static Element_too[] parseStar(SAXEventStream stream,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Zero or more: loops while the next SAX event opens a too element, so when none follows
        // an empty array is returned.
        List<Element_too> result = new ArrayList<Element_too>();
        while (lookahead(stream, extension, false)) {
            result.add(parse(stream, extension, listener));
        }
        return result.toArray(new Element_too[result.size()]);
    }

    static Element_too[] parsePlus(SAXEventStream stream,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_too> result = new ArrayList<Element_too>();
        // One or more: the first parse runs without a lookahead check and only the repeats are
        // guarded; three consecutive too elements give an array of length three.
        do {
            result.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return result.toArray(new Element_too[result.size()]);
    }

    static Element_too parseOptional(SAXEventStream stream,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Returns null when the next event is not a too start tag.
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension extension, boolean occurredError)
    {
        // True only when the next SAX event starts an element whose name equals name.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Element_too parse(SAXEventStream stream,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The start location is read before the start tag is matched and the end location right
        // after it; with no content in between, matchEndElement then closes the element.
        final Location                start   = stream.getLocation();
        final Attributes              attrs   = matchStartElement(stream, name);
        final Location                end     = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides initAttrs() so that the no-argument constructor's call
        // loads the captured start-tag attributes; the result is therefore an instance of a
        // subclass of Element_too.
        Element_too result = new Element_too()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        result.setLocation(start, end);
        // The listener may be null; when present it is told only after the location has been set.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    static Element_too[] semiparseStar(LookaheadIterator< ? extends Element> stream)
            throws TDOMException
    {
        List<Element_too> result = new ArrayList<Element_too>();
        // Same repetition scheme as parseStar, but over already built elements matched by tag
        // index; an empty or non-matching iterator yields an empty array.
        while (lookahead(stream, false)) {
            result.add(semiparse(stream));
        }
        return result.toArray(new Element_too[result.size()]);
    }

    static Element_too[] semiparsePlus(LookaheadIterator< ? extends Element> stream)
            throws TDOMException
    {
        List<Element_too> result = new ArrayList<Element_too>();
        // As with parsePlus, the first semiparse is unguarded, so at least one element is
        // demanded.
        do {
            result.add(semiparse(stream));
        } while (lookahead(stream, false));
        return result.toArray(new Element_too[result.size()]);
    }

    static
    @Opt
    Element_too semiparseOptional(LookaheadIterator< ? extends Element> stream)
            throws TDOMException
    {
        // Returns null, without consuming anything, when the next element is absent or has a
        // different tag index.
        if (lookahead(stream, false)) {
            return semiparse(stream);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator< ? extends Element> stream,
                             boolean occurredError)
    {
        // The next element is only peeked through lookahead(0), never consumed here.
        if (stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        else {
            return false;
        }
    }

    static Element_too semiparse(LookaheadIterator< ? extends Element> stream)
            throws TDOMException
    {
        // Both an exhausted iterator and a wrong next element raise TDOMException; the mismatch
        // message names the expected element and the one found.
        if (!stream.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        else {
            Element e = stream.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX) {
                // The element is consumed only after its tag index matched, so on an error the
                // iterator still points at the offending element.
                return (Element_too) stream.next();
            }
            else {
                throw new TDOMException("expected <" + name + ">, found <"
                                        + e.getName() + ">");
            }
        }
    }

    // ===============================================================
    // Visitors framework
    //

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: visit is called with this typed as Element_too, so the Visitor overload
        // for this type is chosen at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same dispatch scheme as host, aimed at the matcher's action overload for this type.
        matcher.action(this);
    }

    // ===============================================================
    // Hook for postprocessing
    //

    public final Element_too checkRequiredAttrs()
    {
        // Returns this unchanged, since initAttrs(Attributes) records nothing that could be
        // required.
        return this;
    }

    // ===============================================================
    // Compile-time information
    //

    /**
     * Compile-time information for this element.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a new ElementInfo pairing name with this class.
        return new TypedDTD.ElementInfo(name, Element_too.class);
    }

}
