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
 * Typed node for "greedyAtom", whose content is exactly one greedy element followed by one atom
 * element, in that order.
 */
@User
public class Element_greedyAtom
        extends Element
        implements
          Visitable<Visitor>,
          Matchable<BaseMatcher>
{

    // BEGIN STATIC PART

    /**
     * Every D2 element has a type
     */
    public static final int TAG_INDEX = 51;

    /**
     * name and TAG_INDEX must stay consistent with each other, as with Element_greedy, because the
     * SAX and semiparse paths match on different keys.
     */
    public static final String TAG_NAME = "greedyAtom";
    static final String namespaceURI = "";
    static final String prefix = "";

    static final String localName = "";
    public static final NamespaceName name = new NamespaceName("greedyAtom");

    private static TypedContent.ParsingConstructor<? extends Element_greedyAtom, Element, Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_greedyAtom, Extension> decodeClosure;

    // END STATIC PART

    Element_greedy elem_1_greedy;
    /**
     * Both children are required. Every assignment goes through checkStrict.
     */
    Element_atom elem_1_atom;

    public Element_greedyAtom(Element_greedy elem_1_greedy, Element_atom elem_1_atom)
    {
        super(name);
        // initAttrs() runs before set(), so an anonymous subclass that overrides initAttrs gets
        // its attributes before the children are assigned.
        initAttrs();
        set(elem_1_greedy, elem_1_atom);
    }

    private Element_greedyAtom(
            org.w3c.dom.Element e,
            Extension fromext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(e);
        // Content is mapped against the DTD. Children are then read positionally, with greedy
        // first and atom second, so the order here must match the content model.
        ContentMapping m = DTD.dtd.parseContent(e);
        int elem_index = 0;
        elem_1_greedy = Element_greedy.parse(m.getElem(elem_index++), fromext, listener);
        // The children are assigned directly rather than through set(), so checkStrict is not
        // applied on this path.
        elem_1_atom = Element_atom.parse(m.getElem(elem_index++), fromext, listener);
    }

    Element_greedyAtom(
            ContentMapping m,
            Extension fromext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Unwraps the mapped element and delegates to the DOM constructor.
        this(extractElement(m), fromext, listener);
    }

    @SafeVarargs
    public Element_greedyAtom(Element... content)
            throws TDOMException
    {
        // The cast picks the semiparsing overload with no attributes.
        this((Attributes) null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_greedyAtom(
            @Opt Attributes attrs,
            Element... content)
            throws TDOMException
    {
        super(name);
        if (attrs != null) {
            initAttrs(attrs);
        }
        // Explicit attributes are applied first, then defaults, as in the other constructors.
        initAttrs();
        // match content against a list
        final LookaheadIterator<Element> _content = new LookaheadIterator<>(content);
        // match greedy
        Element_greedy _elem_1_greedy = Element_greedy.semiparse(_content);
        // match atom
        Element_atom _elem_1_atom = Element_atom.semiparse(_content);
        set(_elem_1_greedy, _elem_1_atom);
        // all consumed?
        if (_content.hasNext()) {
            // Leftover content is an error. For example, passing greedy, atom, atom fails at the
            // third item with "expected end, found <atom>".
            Element e = _content.next();
            throw new TDOMException("expected end, found <" + e.getName() + ">");
        }
    }

    public void set(Element_greedy elem_1_greedy, Element_atom elem_1_atom)
    {
        // checkStrict is applied to each argument in turn, so a rejection of the first argument
        // happens before the second field is touched.
        this.elem_1_greedy = checkStrict("elem_1_greedy", elem_1_greedy);
        this.elem_1_atom = checkStrict("elem_1_atom", elem_1_atom);
    }

    @Override
    public final void encode(EncodingOutputStream to, Extension fromext)
            throws IOException
    {
        // The write order (greedy, then atom) must match the read order in decode and the content
        // model. The false argument is passed unchanged to each child's encode.
        elem_1_greedy.encode(false, to, fromext);
        elem_1_atom.encode(false, to, fromext);
    }

    static Element_greedyAtom decode(DecodingInputStream from, Extension fromext)
            throws IOException
    {
        // Java evaluates arguments left to right, which guarantees greedy is decoded before atom,
        // matching encode.
        return new Element_greedyAtom(
                Element_greedy.decode(from, fromext),
                Element_atom.decode(from, fromext));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> allSubstantials)
    {
        // Children are added in document order.
        allSubstantials.add(elem_1_greedy);
        allSubstantials.add(elem_1_atom);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @User
    public Element_greedy getElem_1_greedy()
    {
        return this.elem_1_greedy;
    }

    @User
    public Element_greedy setElem_1_greedy(Element_greedy new_elem_1_greedy)
    {
        // Returns the previous child so the caller can detach or reuse it.
        Element_greedy _return = this.getElem_1_greedy();
        // The label passed to checkStrict differs from the one used in set(), which helps tell the
        // two call sites apart in messages.
        this.elem_1_greedy = checkStrict("newElem_1_greedy", new_elem_1_greedy);
        return _return;
    }

    @User
    public Element_atom getElem_1_atom()
    {
        return this.elem_1_atom;
    }

    @User
    public Element_atom setElem_1_atom(Element_atom new_elem_1_atom)
    {
        // Same swap-and-return contract as setElem_1_greedy.
        Element_atom _return = this.getElem_1_atom();
        this.elem_1_atom = checkStrict("newElem_1_atom", new_elem_1_atom);
        return _return;
    }

    static Element_greedyAtom parse(
            org.w3c.dom.Element e,
            Extension fromext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // DOM path. The listener is forwarded only to the children, and this element itself is not
        // reported.
        return new Element_greedyAtom(e, fromext, listener);
    }

    static Element_greedyAtom parse(
            ContentMapping m,
            Extension fromext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_greedyAtom(m, fromext, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_greedyAtom, Element, Extension> getParseClosure()
    {
        if (parseClosure == null) {
            // One cached closure covers both the mapping path and the SAX path.
            parseClosure = new TypedContent.ParsingConstructor<Element_greedyAtom, Element, Extension>() {
                @Override
                public Element_greedyAtom newInstance(
                        ContentMapping m,
                        Extension fromext,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return parse(m, fromext, listener);
                }

                @Override
                public Element_greedyAtom newInstance(
                        SAXEventStream in,
                        Extension fromext,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return parse(in, fromext, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_greedyAtom, Extension> getDecodeClosure()
    {
        if (decodeClosure == null) {
            // Lazily cached. Decoding goes through the positional decode.
            decodeClosure = new TypedContent.DecodingConstructor<Element_greedyAtom, Extension>() {
                @Override
                public Element_greedyAtom newInstance(DecodingInputStream from, Extension fromext)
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
     * Parse 0 or more subsequent {@link Element_greedyAtom} items from the SAXEventStream
     * 
     * @throws TDOMException if a match fails
     * @throws RuntimeException if a runtime exception is thrown from one of the listeners
     */
    static Element_greedyAtom[] parseStar(SAXEventStream in, Extension fromext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Zero or more. Stops at the first non-matching start tag without consuming it.
        List<Element_greedyAtom> items = new ArrayList<Element_greedyAtom>();
        while (lookahead(in, fromext, false /* atEnd */)) {
            items.add(parse(in, fromext, listener));
        }
        return items.toArray(new Element_greedyAtom[items.size()]);
    }

    /**
     * Parse 1 or more subsequent {@link Element_greedyAtom} items from the SAXEventStream
     * 
     * @throws TDOMException if a match fails
     * @throws RuntimeException if a runtime exception is thrown from one of the listeners
     */
    static Element_greedyAtom[] parsePlus(SAXEventStream in, Extension fromext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // At least one item is required. The first parse throws if no "greedyAtom" start tag comes
        // next.
        List<Element_greedyAtom> items = new ArrayList<Element_greedyAtom>();
        do {
            items.add(parse(in, fromext, listener));
        } while (lookahead(in, fromext, false /* atEnd */));
        return items.toArray(new Element_greedyAtom[items.size()]);
    }

    /**
     * Parse 0 or 1 subsequent {@link Element_greedyAtom} items from the SAXEventStream
     * 
     * @throws TDOMException if a match fails
     * @throws RuntimeException if a runtime exception is thrown from one of the listeners
     */
    static Element_greedyAtom parseOptional(SAXEventStream in, Extension fromext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Returns null without consuming anything when the lookahead fails.
        if (lookahead(in, fromext, false /* atEnd */)) {
            return parse(in, fromext, listener);
        } else {
            return null;
        }
    }

    /**
     * Only the start tag name is checked. fromext and atEnd are unused.
     */
    static boolean lookahead(SAXEventStream in, Extension fromext, boolean atEnd)
    {
        if (in.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_greedyAtom parse(SAXEventStream in, Extension fromext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The start location is captured before any consumption, to mark where the element opens.
        Location location = in.getLocation();
        final Attributes __attributes = matchStartElement(in, name);
        // Children are parsed in content-model order. Their listener callbacks fire before the
        // callback for this parent.
        Element_greedy _elem_1_greedy = Element_greedy.parse(in, fromext, listener);
        Element_atom _elem_1_atom = Element_atom.parse(in, fromext, listener);
        // The end location is taken after the children, just before the closing tag.
        Location _ends = in.getLocation();
        matchEndElement(in, name);
        // The anonymous subclass feeds the parsed attributes into initAttrs() during construction.
        // The public constructor then validates both children.
        Element_greedyAtom element = new Element_greedyAtom(
                _elem_1_greedy,
                _elem_1_atom) {
            @Override
            protected void initAttrs()
            {
                initAttrs(__attributes);
            }
        };
        element.setLocation(location, _ends);
        if (listener != null) {
            // The parent is reported last, giving listeners a post-order sequence: greedy, atom,
            // then greedyAtom.
            listener.element(element);
        }
        return element;
    }

    /**
     * Iterates over the content of the iterator as {@link Element_greedyAtom}. Terminates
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
     *             if a single element does not match <code>{@link Element_greedyAtom}</code>
     */
    static Element_greedyAtom[] semiparseStar(LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        List<Element_greedyAtom> parts = new ArrayList<Element_greedyAtom>();
        // Matches by tag index without consuming any non-matching element.
        while (lookahead(content, false /* atEnd */)) {
            parts.add(semiparse(content));
        }
        return parts.toArray(new Element_greedyAtom[parts.size()]);
    }

    /**
     * Iterates over the content of the iterator as {@link Element_greedyAtom}. Terminates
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
     *             if the first element does not match <code>{@link Element_greedyAtom}</code>
     */
    static Element_greedyAtom[] semiparsePlus(LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        List<Element_greedyAtom> parts = new ArrayList<Element_greedyAtom>();
        do {
            // The first semiparse enforces at least one item and throws on a mismatch or on end of
            // input.
            parts.add(semiparse(content));
        } while (lookahead(content, false /* atEnd */));
        return parts.toArray(new Element_greedyAtom[parts.size()]);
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
     *             if a single element does not match <code>{@link Element_greedyAtom}</code>
     */
    @Opt
    static Element_greedyAtom semiparseOptional(LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        // Returns null without advancing the iterator when the next item does not match.
        if (lookahead(content, false /* atEnd */)) {
            return semiparse(content);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean atEnd)
    {
        if (in.hasNext()) {
            // Matches by tag index only. The checked cast in semiparse depends on 51 identifying
            // this class uniquely.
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
     *             if there is no first element or it does not match <code>{@link Element_greedyAtom}</code>
     */
    static Element_greedyAtom semiparse(LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        if (!content.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element e = content.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // Advances the iterator only after the tag index matched.
            return (Element_greedyAtom) content.next();
        } else {
            // The iterator is left unadvanced when this error is thrown.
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
    public final Element_greedyAtom checkRequiredAttrs()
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
        return new TypedDTD.ElementInfo(name, Element_greedyAtom.class);
    }
}
