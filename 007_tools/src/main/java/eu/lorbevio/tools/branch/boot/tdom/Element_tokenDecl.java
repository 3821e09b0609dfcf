/*
 * Represents a token declaration that holds one or more id children. It can be built directly,
 * from a W3C DOM element, from a SAX event stream, or from a run of typed elements. set and
 * setElems_1_id store a clone of the given array, so later changes to the caller's array do not
 * reach the element. encode and decode move the id list as a whole through the runtime's plus
 * helpers, and the static lookahead, parse and semiparse helpers let enclosing content take zero,
 * one or many declarations.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

public class Element_tokenDecl extends Element_decl implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Tag index that the typed-element lookahead and semiparse compare against, and that
     * getTagIndex returns.
     */
    public final static int TAG_INDEX = 7;

    /**
     * Id children in document order; the count, index and visit methods read this array directly.
     */
    Element_id[] elems_1_id;
    public static final eu.lorbevio.tools.ops.Function<Element_tokenDecl, Element_id[]>
            getElems_1_id =
            new eu.lorbevio.tools.ops.Function<Element_tokenDecl, Element_id[]>() {
                @Override
                public Element_id[] apply(Element_tokenDecl arg)
                {
                    return arg.getElems_1_id();
                }
            };

    public final static String TAG_NAME = "tokenDecl";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    /**
     * Shared empty array passed by the no-argument constructor.
     */
    private final static Element_id[] ZERO_CONSTRUCTOR_ARG = new Element_id[0];

    /**
     * Varargs constructor; set clones the array, so the caller keeps ownership of its own copy.
     */
    public Element_tokenDecl(Element_id... p_id)
    {
        super(name);
        initAttrs();
        set(p_id);
    }

    private Element_tokenDecl(org.w3c.dom.Element w3cElement,
            Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(w3cElement);
        final ContentMapping content = DTD.dtd.parseContent(w3cElement);
        // Reads every id from the content mapping through the Element_id parse closure; this path
        // stores the helper's result without a clone.
        this.elems_1_id = TypedElement.parsePlus(eu.lorbevio.tools.branch.boot.tdom.Element_id.getParseClosure(),
                        content, extension,
                        listener, eu.lorbevio.tools.branch.boot.tdom.Element_id.class);
    }

    Element_tokenDecl(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        this(extractElement(content), extension, listener);
    }

    public Element_tokenDecl()
    {
        // The argument's static type Element_id[] matches the Element_id varargs constructor, so
        // the ids go to set and checkPlus as an empty array.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Consumes one or more leading id elements and throws on anything left over. An empty argument
     * list fails inside semiparsePlus, because its first semiparse finds the end.
     */
    public Element_tokenDecl(Element... elements) throws TDOMException
    {
        super(name);
        LookaheadIterator<Element> iter = new LookaheadIterator<Element> (elements);
        set(
                eu.lorbevio.tools.branch.boot.tdom.Element_id.semiparsePlus(iter));
        if (iter.hasNext()) {
            throw new TDOMException("expected end, found <"
                    + iter.next().getName() + ">");
        }
        initAttrs();
    }

    public void set(Element_id... p_id)
    {
        // Cloning keeps the element's array separate from the caller's, and checkPlus then
        // validates the copy.
        this.elems_1_id = checkPlus("elems_1_id", p_id.clone());
    }

    @Override
    public final void encode(EncodingOutputStream output, Extension extension) throws IOException
    {
        // Writes the whole id array through the runtime's plus helper; decode reads it back with
        // the matching decodePlus.
        eu.lorbevio.tools.tdom.runtime.TypedElement.encodePlus(false,
                this.elems_1_id, output, extension);
    }

    static Element_tokenDecl decode(DecodingInputStream input, Extension extension)
            throws IOException, TDOMException
    {
        // Rebuilds through the public constructor, so set clones and checks the decoded array.
        return new Element_tokenDecl(
                eu.lorbevio.tools.tdom.runtime.TypedElement.decodePlus(
                        eu.lorbevio.tools.branch.boot.tdom.Element_id.getDecodeClosure(),
                        input, extension,
                        eu.lorbevio.tools.branch.boot.tdom.Element_id.class));
    }

    @Override
    public final int getTagIndex()
    {
        return (TAG_INDEX);
    }

    public Element_id[] getElems_1_id()
    {
        return (this.elems_1_id);
    }

    public Element_id getElem_1_id(int i)
    {
        // Throws ArrayIndexOutOfBoundsException for any i outside 0 to countElems_1_id() - 1.
        return (this.elems_1_id[i]);
    }

    public int countElems_1_id()
    {
        return (this.elems_1_id.length);
    }

    public void visitElems_1_id(Visitor visitor)
    {
        // Visits each id in stored order, calling the visitor directly rather than through the
        // id's host method.
        for (int i = 0; i < this.elems_1_id.length; i++) {
            visitor.visit((eu.lorbevio.tools.branch.boot.tdom.Element_id) this.elems_1_id[i]);
        }
    }

    public Element_id setElem_1_id(int i, Element_id newElem_1_id)
    {
        Element_id oldVal_elem_id = this.getElem_1_id(i);
        // Replaces one entry in place, so the array length and the other entries stay unchanged;
        // the old entry is returned.
        this.elems_1_id[i] = checkStrict("newElem_1_id", newElem_1_id);
        return (oldVal_elem_id);
    }

    public Element_id[] setElems_1_id(Element_id... newElem_1_id)
    {
        // Returns the previous array itself, which the element no longer references, while the
        // stored array becomes a checked clone of the argument.
        Element_id[] oldVal_elems_id = this.elems_1_id;
        this.elems_1_id =
                checkPlus("newElems_1_id", newElem_1_id.clone());
        return (oldVal_elems_id);
    }

    static Element_tokenDecl parse(org.w3c.dom.Element w3cElement,
            Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_tokenDecl(w3cElement, extension, listener);
    }

    static Element_tokenDecl parse(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_tokenDecl(content, extension, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_tokenDecl,
            Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_tokenDecl,
            Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_tokenDecl,
                    Element, Extension, TDOMException>() {
                @Override
                public Element_tokenDecl newInstance(
                        final ContentMapping content, final Extension ext,
                        TypedNode.ParseListener<Element> listener) throws
                        TDOMException
                {
                    return Element_tokenDecl.parse(content, ext, listener);
                }

                @Override
                public Element_tokenDecl newInstance(final SAXEventStream input,
                        final Extension ext,
                        TypedNode.ParseListener<Element> listener) throws
                        TDOMException
                {
                    return Element_tokenDecl.parse(input, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_tokenDecl, Extension, TDOMException>
            decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_tokenDecl, Extension, TDOMException>
            getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure
                    = new TypedContent.DecodingConstructor<Element_tokenDecl, Extension, TDOMException>() {
                @Override
                public Element_tokenDecl newInstance(final DecodingInputStream input,
                        final Extension ext) throws IOException, TDOMException
                {
                    return Element_tokenDecl.decode(input, ext);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Parses declarations while the next start tag is <tokenDecl>; returns an empty array when the
     * first one is not.
     */
    static Element_tokenDecl[] parseStar(SAXEventStream input, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        java.util.List<Element_tokenDecl> list = new java.util.ArrayList<>();
        while (lookahead(input, extension, false)) {
            list.add(parse(input, extension, listener));
        }
        return (list.toArray(new Element_tokenDecl[list.size()]));
    }

    static Element_tokenDecl[] parsePlus(SAXEventStream input, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        java.util.List<Element_tokenDecl> list = new java.util.ArrayList<>();
        // The first parse is unconditional, so a missing <tokenDecl> fails inside parse and the
        // result holds at least one entry.
        do {
            list.add(parse(input, extension, listener));
        } while (lookahead(input, extension, false));
        return (list.toArray(new Element_tokenDecl[list.size()]));
    }

    static Element_tokenDecl parseOptional(SAXEventStream input,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Returns null without consuming input when the next start tag is not <tokenDecl>.
        return (lookahead(input, extension, false)
                ? parse(input, extension, listener) : null);
    }

    static boolean lookahead(SAXEventStream input, Extension extension, boolean
            entity)
    {
        // Only peeks at the stream; the extension and entity arguments are not consulted.
        if (input.lookaheadStartElement(name)) {

            return (true);
        }
        return (false);
    }

    public static Element_tokenDecl parse(SAXEventStream input, Extension
            extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Locations are taken before the start tag and before the end tag, spanning the whole
        // element. The id list between them needs at least one id, because Element_id.parsePlus
        // parses its first entry unconditionally.
        eu.lorbevio.tools.message.Location start = input.getLocation();
        matchStartElement(input, name);
        final eu.lorbevio.tools.branch.boot.tdom.Element_id[] elems_1_id =
                eu.lorbevio.tools.branch.boot.tdom.Element_id.parsePlus(input, extension,
                        listener);
        eu.lorbevio.tools.message.Location end = input.getLocation();
        matchEndElement(input, name);
        // The no-op initAttrs override makes the constructor's initAttrs call do nothing on this
        // path.
        final Element_tokenDecl element = new Element_tokenDecl(elems_1_id) {
            @Override
            protected void initAttrs()
            {
                // Nothing to do, initialized anyway.
            }
        };
        element.setLocation(start, end);
        // The listener is notified only after the element is built and located; a null listener is
        // skipped.
        if (listener != null) {
            listener.element(element);
        }
        return (element);
    }

    static Element_tokenDecl[] semiparseStar(LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        java.util.List<Element_tokenDecl> list = new java.util.ArrayList<>();
        // Stops at the first element whose tag index differs and leaves it for the caller.
        while (lookahead(input, false)) {
            list.add(semiparse(input));
        }
        return (list.toArray(new Element_tokenDecl[list.size()]));
    }

    static Element_tokenDecl[] semiparsePlus(LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        java.util.List<Element_tokenDecl> list = new java.util.ArrayList<>();
        // The first semiparse is unconditional, so empty or mismatching input throws.
        do {
            list.add(semiparse(input));
        } while (lookahead(input, false));
        return (list.toArray(new Element_tokenDecl[list.size()]));
    }

    static Element_tokenDecl semiparseOptional(LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        return (lookahead(input, false) ? semiparse(input) : null);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> input, boolean entity)
    {
        // Peeks without consuming, and returns false at the end of input.
        return (input.hasNext()
                && input.lookahead(0).getTagIndex() == TAG_INDEX);
    }

    static Element_tokenDecl semiparse(LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        // Both checks run before consuming, so on failure the iterator still points at the
        // offending element.
        if (!input.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element element = input.lookahead(0);
        if (element.getTagIndex() != TAG_INDEX) {
            throw new TDOMException("expected <" + name
                    + ">, found <" + element.getName() + ">");
        }
        // Consumes the element; the cast relies on the matching tag index identifying this class.
        return ((Element_tokenDecl) input.next());
    }

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the call picks the visitor's overload for Element_tokenDecl.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    public final Element_tokenDecl checkRequiredAttrs()
    {
        // Performs no check and returns this, so calls can be chained.
        return (this);
    }

    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class in a TypedDTD.ElementInfo.
        return new TypedDTD.ElementInfo(name, Element_tokenDecl.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Adds each id in stored order, so the list grows by countElems_1_id() entries.
        for (Element_id e : elems_1_id) list.add(e);
    }
}
