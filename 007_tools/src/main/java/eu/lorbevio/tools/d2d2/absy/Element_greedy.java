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
 * Typed node for the empty element "greedy". It has no attributes and no content, so every
 * instance is interchangeable apart from its location.
 */
@User
public class Element_greedy
        extends Element
        implements
            Visitable<Visitor>,
            Matchable<BaseMatcher>
{

    // BEGIN STATIC PART

    /**
     * Every D2 element has a type
     */
    public static final int TAG_INDEX = 52;

    /**
     * TAG_NAME, name and TAG_INDEX must stay in step. The SAX path matches by name and the
     * semiparse path matches by TAG_INDEX, so changing one without the other makes the two paths
     * disagree.
     */
    public static final String TAG_NAME = "greedy";
    static final String namespaceURI = "";
    static final String prefix = "";

    static final String localName = "";
    public static final NamespaceName name = new NamespaceName("greedy");

    /**
     * Closures are created lazily on first request and then cached. The unsynchronized null check
     * can let two threads each build one, which is harmless because the closures hold no state.
     */
    private static TypedContent.ParsingConstructor<? extends Element_greedy, Element, Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_greedy, Extension> decodeClosure;

    // END STATIC PART

    public Element_greedy()
    {
        // Calls initAttrs() before set(), so a subclass that overrides initAttrs (as parse does)
        // has its attributes in place before post-processing runs.
        super(name);
        initAttrs();
        set();
    }

    private Element_greedy(
            org.w3c.dom.Element e,
            Extension fromext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The DOM element is passed to the superclass only. There is no child content to map, and
        // fromext and listener are unused here.
        super(e);
    }

    Element_greedy(
            ContentMapping m,
            Extension fromext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Unwraps the single element held by the mapping and delegates to the DOM constructor.
        this(extractElement(m), fromext, listener);
    }

    @SafeVarargs
    public Element_greedy(TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // Delegates with no attributes. The cast selects the semiparsing overload rather than
        // recursing into this varargs constructor.
        this((Attributes) null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_greedy(
            @Opt Attributes attrs,
            TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // Explicit attributes are applied before the no-argument initAttrs(), so a subclass
        // default cannot be overwritten by them afterwards.
        super(name);
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        // Content must be empty. Any supplied item is rejected by semiparseEmpty.
        semiparseEmpty(content);
        set();
    }

    /**
     * Allows to take the content properties into account for post-processing
     */
    public void set()
    {}

    /**
     * Nothing is written, because the element has no attributes or children. decode must read
     * nothing in turn, or the streams would desynchronize.
     */
    @Override
    public final void encode(EncodingOutputStream to, Extension fromext)
            throws IOException
    {}

    /**
     * Mirrors encode by consuming no bytes from the stream.
     */
    static Element_greedy decode(DecodingInputStream from, Extension fromext)
            throws IOException
    {
        // Returns a fresh instance each time. No attributes or location are restored.
        return new Element_greedy();
    }

    /**
     * Contributes no children to the snapshot.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> allSubstantials)
    {}

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_greedy parse(
            org.w3c.dom.Element e,
            Extension fromext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Goes through the private DOM constructor. No listener callback happens on this path.
        return new Element_greedy(e, fromext, listener);
    }

    static Element_greedy parse(
            ContentMapping m,
            Extension fromext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_greedy(m, fromext, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_greedy, Element, Extension> getParseClosure()
    {
        if (parseClosure == null) {
            // A single closure serves both the mapping path and the SAX path, so callers can build
            // instances without knowing which one applies.
            parseClosure = new TypedContent.ParsingConstructor<Element_greedy, Element, Extension>() {
                @Override
                public Element_greedy newInstance(
                        ContentMapping m,
                        Extension fromext,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return parse(m, fromext, listener);
                }

                @Override
                public Element_greedy newInstance(
                        SAXEventStream in,
                        Extension fromext,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    // Resolves to the public SAX parse, which does call the listener.
                    return parse(in, fromext, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_greedy, Extension> getDecodeClosure()
    {
        if (decodeClosure == null) {
            // Lazily cached like parseClosure.
            decodeClosure = new TypedContent.DecodingConstructor<Element_greedy, Extension>() {
                @Override
                public Element_greedy newInstance(DecodingInputStream from, Extension fromext)
                        throws IOException
                {
                    return decode(from, fromext);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs)
    {
        // no attributes in this case
    }

    /**
     * Parse 0 or more subsequent {@link Element_greedy} items from the SAXEventStream
     * 
     * @throws TDOMException if a match fails
     * @throws RuntimeException if a runtime exception is thrown from one of the listeners
     */
    static Element_greedy[] parseStar(SAXEventStream in, Extension fromext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Stops at the first non-"greedy" start tag and never fails. For input such as three
        // greedy elements followed by an atom, it returns 3 items and leaves the atom unread.
        List<Element_greedy> items = new ArrayList<Element_greedy>();
        while (lookahead(in, fromext, false /* atEnd */)) {
            items.add(parse(in, fromext, listener));
        }
        return items.toArray(new Element_greedy[items.size()]);
    }

    /**
     * Parse 1 or more subsequent {@link Element_greedy} items from the SAXEventStream
     * 
     * @throws TDOMException if a match fails
     * @throws RuntimeException if a runtime exception is thrown from one of the listeners
     */
    static Element_greedy[] parsePlus(SAXEventStream in, Extension fromext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Parses before checking, so at least one item is required. If the first token is not a
        // "greedy" start tag, matchStartElement throws.
        List<Element_greedy> items = new ArrayList<Element_greedy>();
        do {
            items.add(parse(in, fromext, listener));
        } while (lookahead(in, fromext, false /* atEnd */));
        return items.toArray(new Element_greedy[items.size()]);
    }

    /**
     * Parse 0 or 1 subsequent {@link Element_greedy} items from the SAXEventStream
     * 
     * @throws TDOMException if a match fails
     * @throws RuntimeException if a runtime exception is thrown from one of the listeners
     */
    static Element_greedy parseOptional(SAXEventStream in, Extension fromext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Returns null instead of throwing when the next event is not a "greedy" start tag.
        // Nothing is consumed in that case.
        if (lookahead(in, fromext, false /* atEnd */)) {
            return parse(in, fromext, listener);
        } else {
            return null;
        }
    }

    /**
     * Only the start tag name is inspected. fromext and atEnd do not influence the result.
     */
    static boolean lookahead(SAXEventStream in, Extension fromext, boolean atEnd)
    {
        if (in.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_greedy parse(SAXEventStream in, Extension fromext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The start location is captured before the start tag is consumed and the end location
        // before the end tag, so the recorded span covers the whole element.
        Location location = in.getLocation();
        final Attributes __attributes = matchStartElement(in, name);
        Location _ends = in.getLocation();
        // An end tag must follow the start tag directly. Any content in between makes
        // matchEndElement fail.
        matchEndElement(in, name);
        // The anonymous subclass routes initAttrs() to the parsed attributes. This works because
        // the superclass constructor calls initAttrs() during construction.
        Element_greedy element = new Element_greedy() {
            @Override
            protected void initAttrs()
            {
                initAttrs(__attributes);
            }
        };
        // The location is set before the listener runs, so listeners observe a fully positioned
        // node.
        element.setLocation(location, _ends);
        if (listener != null) {
            listener.element(element);
        }
        return element;
    }

    /**
     * Iterates over the content of the iterator as {@link Element_greedy}. Terminates
     * and returns normally at the first element that is not matched. May throw
     * a {@link RuntimeException} in case of badly formed DOM trees apart from validity,
     * that is, cvc-complex-type non-conformity up to the {@link RuntimeException} should
     * normally be avoided by validating the incoming DOM element beforehand; cvc-attribute
     * and cvc-unique must by default be enforced by an appropriate W3C Schema.
     * 
     * @param content
     *            a list of zero or more elements to match
     * @return
     *         a (not null, possibly empty) array of matched elements
     * @throws TDOMException
     *             if a single element does not match <code>{@link Element_greedy}</code>
     */
    static Element_greedy[] semiparseStar(LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        // Peeks by tag index and consumes only matching items. The first other element is left in
        // the iterator for the caller.
        List<Element_greedy> parts = new ArrayList<Element_greedy>();
        while (lookahead(content, false /* atEnd */)) {
            parts.add(semiparse(content));
        }
        return parts.toArray(new Element_greedy[parts.size()]);
    }

    /**
     * Iterates over the content of the iterator as {@link Element_greedy}. Terminates
     * and returns normally at the first element that is not matched. May throw
     * a {@link RuntimeException} in case of badly formed DOM trees apart from validity,
     * that is, cvc-complex-type non-conformity up to the {@link RuntimeException} should
     * normally be avoided by validating the incoming DOM element beforehand; cvc-attribute
     * and cvc-unique must by default be enforced by an appropriate W3C Schema.
     * 
     * @param content
     *            a list of one or more elements to match
     * @return
     *         a (neither null nor empty) array of matched elements
     * @throws TDOMException
     *             if the first element does not match <code>{@link Element_greedy}</code>
     */
    static Element_greedy[] semiparsePlus(LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        // The first semiparse throws on a mismatch or on end of input, which enforces at least one
        // item.
        List<Element_greedy> parts = new ArrayList<Element_greedy>();
        do {
            parts.add(semiparse(content));
        } while (lookahead(content, false /* atEnd */));
        return parts.toArray(new Element_greedy[parts.size()]);
    }

    /**
     * Either reads at most one element from the iterator or returns null if the
     * next element is missing or does not match. May throw a {@link RuntimeException} in case of badly
     * formed DOM trees apart from validity, that is, cvc-complex-type non-conformity up to
     * the {@link RuntimeException} should normally be avoided by validating the incoming DOM
     * element beforehand; cvc-attribute and cvc-unique must by default be enforced by an
     * appropriate W3C Schema.
     * 
     * @param content
     *            a list of zero or more elements to match
     * @return
     *         a matched element, or null
     * @throws TDOMException
     *             if a single element does not match <code>{@link Element_greedy}</code>
     */
    @Opt
    static Element_greedy semiparseOptional(LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        // A peek failure returns null without advancing the iterator.
        if (lookahead(content, false /* atEnd */)) {
            return semiparse(content);
        } else {
            return null;
        }
    }

    /**
     * atEnd is not consulted. The result is false on end of input or on any other tag index.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean atEnd)
    {
        if (in.hasNext()) {
            // Compares tag index only, never name. The checked cast in semiparse depends on
            // TAG_INDEX 52 belonging to this class alone.
            if (in.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads an element from an iterator, matching the element's tag index to
     * {@link #TAG_INDEX}. On success, the iterator is advanced by one element;
     * on failure, the iterator is not advanced. May throw a {@link RuntimeException}
     * in case of badly formed DOM trees apart from validity, that is, cvc-complex-type
     * non-conformity up to the {@link RuntimeException} should normally be avoided by
     * validating the incoming DOM element beforehand; cvc-attribute and cvc-unique must
     * by default be enforced by an appropriate W3C Schema.
     * 
     * @param content
     *            an iterator over elements
     * @return
     *         a matched element
     * @throws TDOMException
     *             if there is no first element or it does not match <code>{@link Element_greedy}</code>
     */
    static Element_greedy semiparse(LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        if (!content.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element e = content.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast is valid only while TAG_INDEX is unique to Element_greedy.
            return (Element_greedy) content.next();
        } else {
            // Throws without consuming, so the caller's iterator still points at the offending
            // element.
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * Convenience method for post-processing.
     * DO NOT OVERRIDE.
     * 
     * @return this
     */
    public final Element_greedy checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Self-description of interface class.
     * 
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class for table-driven lookup.
        return new TypedDTD.ElementInfo(name, Element_greedy.class);
    }
}
