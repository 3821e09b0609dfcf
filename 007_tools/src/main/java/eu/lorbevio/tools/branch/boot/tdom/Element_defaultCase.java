/*
 * Typed wrapper for a defaultCase element whose only content is one Element_seq child. An instance
 * can be built from a DOM element or content mapping, a SAX event stream, a decoding stream, an
 * array of already built child elements, or directly from a child. Stream parsing recognises the
 * element by its tag name, while the semiparse methods recognise it by its tag index. Encoding
 * writes only the child, so decode rebuilds the wrapper around what it reads back. Lazily created
 * static closures pass the parse and decode entry points to generic callers.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;
import java.util.List;

public class Element_defaultCase extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Type code returned by getTagIndex and compared by the semiparse methods to recognise an
     * already built Element of this kind; for example, an Element_ebnf reports 9 and is rejected.
     */
    public static final int TAG_INDEX = 16;

    // Interface content models
    //
    Element_seq elem_1_seq;

    // Interface content accessor
    //
    public static final Function<Element_defaultCase, Element_seq> getElem_1_seq = new Function<Element_defaultCase, Element_seq>()
    {
        public Element_seq apply(Element_defaultCase ec)
        {
            return ec.getElem_1_seq();
        }
    };
    public static final String TAG_NAME = "defaultCase";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Used to match start and end tags on the SAX path and to name the expected tag in semiparse
     * error messages; it is built from TAG_NAME alone.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // Internal constructor from [DOM] element data
    //
    private Element_defaultCase(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        // Content is parsed through the shared DTD, and the resulting sequence is stored in the
        // field directly, without going through checkStrict.
        super(domElement);
        // parse element content
        elem_1_seq = Element_seq.parse(DTD.dtd.parseContent(domElement), extension, parseActions);
    }

    // Internal constructor from [DOM] content mapping
    //
    Element_defaultCase(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        // Unwraps the content mapping to its DOM element and reuses the DOM constructor, so both
        // DOM routes parse the same way.
        this(extractElement(contentMapping), extension, parseActions);
    }

    // Internal closure for parsing interface from [DOM] element
    // and [DOM] content mapping.
    //
    private static TypedContent.ParsingConstructor<? extends Element_defaultCase, Element, Extension, TDOMException> parseClosure;

    // Internal closure for decoding interface from streams.
    //
    private static TypedContent.DecodingConstructor<? extends Element_defaultCase, Extension, TDOMException> decodeClosure;

// EXTRA CONSTRUCTOR BEGIN
    /** Constructor from components
     */
    public Element_defaultCase(Element_seq elem_1_seq)
    {
        // initAttrs runs before the child is stored; in the stream parser's anonymous subclass it
        // does nothing.
        super(name);
        initAttrs();
        set(elem_1_seq);
    }
// EXTRA CONSTRUCTOR END

// EXTRA IMPLEMENTATION BEGIN
    /** Constructor from a sequence of tree components
     */
    public Element_defaultCase(Element... contentChildren) throws TDOMException
    {
        super(name);

        // The iterator lets Element_seq.semiparse consume the leading children it accepts; any
        // child left over afterwards is an error.
        LookaheadIterator<Element> it = new LookaheadIterator<Element>(contentChildren);
        set(Element_seq.semiparse(it));
        // Example: with children [s, x] where semiparse takes only s, x remains, so this throws
        // "expected end, found <" plus x's name and ">", and initAttrs is never reached.
        if (it.hasNext())
            throw new TDOMException("expected end, found <" + it.next().getName() + ">");

        initAttrs();
    }
// EXTRA IMPLEMENTATION END

    public void set(Element_seq elem_1_seq)
    {
        // Both component constructors store the child through here, and checkStrict receives the
        // field name as its label.
        this.elem_1_seq = checkStrict("elem_1_seq", elem_1_seq);
    }

    public final void encode(EncodingOutputStream out, Extension extension) throws java.io.IOException
    {
        // Only the child is written, with no tag of its own, so decode must be called where this
        // element is expected; it reads the child back and wraps it.
        elem_1_seq.encode(false, out, extension);
    }

    static Element_defaultCase decode(DecodingInputStream in, Extension extension) throws java.io.IOException, TDOMException
    {
        // Goes through the component constructor, so initAttrs and checkStrict run just as for a
        // hand built element.
        return new Element_defaultCase(Element_seq.decode(in, extension));
    }

    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    public Element_seq getElem_1_seq()
    {
        return elem_1_seq;
    }

    public Element_seq setElem_1_seq(Element_seq newElem_1_seq)
    {
        // The old value is read first; if checkStrict throws, the assignment never happens and the
        // field keeps its previous value.
        Element_seq oldValue = getElem_1_seq();
        this.elem_1_seq = checkStrict("newElem_1_seq", newElem_1_seq);
        return oldValue;
    }

// EXTRA INTERFACE BEGIN
    // Internal constructor from [DOM] element
    static Element_defaultCase parse(org.w3c.dom.Element domElement,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        return new Element_defaultCase(domElement, extension, parseActions);
    }

    // Internal constructor from [DOM] node map
    static Element_defaultCase parse(ContentMapping contentMapping,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        return new Element_defaultCase(contentMapping, extension, parseActions);
    }

    // Intern. Returns a closure instance for parsing [DOM] elements
    // and [DOM] node maps into corresponding object facades. The
    // implementation uses a class so its instances (closures) can
    // be used as arguments in operation calls.
    static TypedContent.ParsingConstructor<? extends Element_defaultCase, Element, Extension, TDOMException> getParseClosure()
    {
        // The first call builds the closure and stores it in the static field; later calls return
        // that same instance.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_defaultCase, Element, Extension, TDOMException>()
            {
                public Element_defaultCase newInstance(ContentMapping contentMapping,
                                                       Extension extension,
                                                       TypedNode.ParseListener<Element> parseActions)
                        throws TDOMException
                {
                    return Element_defaultCase.parse(contentMapping, extension, parseActions);
                }

                // A second entry point lets the same closure also drive SAX stream parsing.
                public Element_defaultCase newInstance(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseActions) throws TDOMException
                {
                    return Element_defaultCase.parse(in, extension, parseActions);
                }
            };
        return parseClosure;
    }

    // Internal. Returns a closure instance for decoding
    // streams into corresponding object facades. The
    // implementation uses a class so its instances (closures) can
    // be used as arguments in operation calls.
    static TypedContent.DecodingConstructor<? extends Element_defaultCase, Extension, TDOMException> getDecodeClosure()
    {
        // Built on the first call and reused afterwards, like the parse closure.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_defaultCase, Extension, TDOMException>()
            {
                public Element_defaultCase newInstance(DecodingInputStream in, Extension extension)
                        throws java.io.IOException, TDOMException
                {
                    return Element_defaultCase.decode(in, extension);
                }
            };
        return decodeClosure;
    }

    // Parses zero-or-more successive tree nodes
    // from SAXEventStream. See {@link #parse(SAXEventStream,Extension,TypedNode.ParseListener)}.
    static Element_defaultCase[] parseStar(SAXEventStream in,
                                           Extension extension,
                                           TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        List<Element_defaultCase> list = new ArrayList<Element_defaultCase>();
        // Parses while the next event is this element's start tag; if none follows, the result is
        // an empty array.
        while (lookahead(in, extension, false))
            list.add(parse(in, extension, parseActions));
        return list.toArray(new Element_defaultCase[list.size()]);
    }

    // Parses one-or-more successive tree nodes
    // from SAXEventStream. See {@link #parse(SAXEventStream,Extension,TypedNode.ParseListener)}.
    static Element_defaultCase[] parsePlus(SAXEventStream in,
                                           Extension extension,
                                           TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        List<Element_defaultCase> list = new ArrayList<Element_defaultCase>();
        // The first element is parsed without a lookahead check, so at least one is required; two
        // consecutive defaultCase elements followed by another tag give an array of length 2.
        do
            list.add(parse(in, extension, parseActions));
        while (lookahead(in, extension, false));
        return list.toArray(new Element_defaultCase[list.size()]);
    }

    // Parses zero-or-one successive tree nodes
    // from SAXEventStream. See {@link #parse(SAXEventStream,Extension,TypedNode.ParseListener)}.
    static Element_defaultCase parseOptional(SAXEventStream in,
                                             Extension extension,
                                             TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        if (lookahead(in, extension, false))
            return parse(in, extension, parseActions);

        // Null means the element is absent, so callers must test for it.
        return null;
    }

    static boolean lookahead(SAXEventStream in, Extension extension, boolean shallow)
    {
        // Only the start tag name is compared; the extension and shallow arguments are not used.
        if (in.lookaheadStartElement(name))
            return true;

        return false;
    }

    public static Element_defaultCase parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseActions) throws TDOMException
    {
        // The start location is taken before the start tag is matched and the end location before
        // the end tag, so the pair brackets the element in the source.
        Location startLocation = in.getLocation();
        matchStartElement(in, name);

        // parse element content
        Element_seq elem_1_seq = Element_seq.parse(in, extension, parseActions);

        Location endLocation = in.getLocation();
        matchEndElement(in, name);

        // The anonymous subclass overrides initAttrs with an empty body, so the constructor's
        // initAttrs call has no effect for stream parsed elements.
        Element_defaultCase newElement = new Element_defaultCase(elem_1_seq)
        {
            protected void initAttrs()
            {
            }
        };

        // register with source map if any
        newElement.setLocation(startLocation, endLocation);

        // fire action
        if (parseActions != null)
            parseActions.element(newElement);

        // The listener receives the element after its location is set; a null listener skips
        // notification.
        return newElement;
    }
// EXTRA INTERFACE END

// EXTRA SEMIPARSE BEGIN
    static Element_defaultCase[] semiparseStar(LookaheadIterator<?extends Element> it)
            throws TDOMException
    {
        List<Element_defaultCase> list = new ArrayList<Element_defaultCase>();
        // Collects consecutive children with tag index 16 and stops at the first other tag or at
        // the end of the iterator.
        while (lookahead(it, false))
            list.add(semiparse(it));
        return list.toArray(new Element_defaultCase[list.size()]);
    }

    static Element_defaultCase[] semiparsePlus(LookaheadIterator<?extends Element> it)
            throws TDOMException
    {
        List<Element_defaultCase> list = new ArrayList<Element_defaultCase>();
        // The first child goes through semiparse unconditionally, so an empty or mismatched
        // iterator throws rather than yielding an empty array.
        do
            list.add(semiparse(it));
        while (lookahead(it, false));
        return list.toArray(new Element_defaultCase[list.size()]);
    }

    static Element_defaultCase semiparseOptional(LookaheadIterator<?extends Element> it)
            throws TDOMException
    {
        if (lookahead(it, false))
            return semiparse(it);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<?extends Element> it, @SuppressWarnings("unused") boolean shallow)
    {
        // hasNext is tested first, so lookahead(0) is never called on an exhausted iterator;
        // shallow is ignored.
        return it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_defaultCase semiparse(LookaheadIterator<?extends Element> it)
            throws TDOMException
    {
        if (!it.hasNext())
            throw new TDOMException("expected <" + Element_defaultCase.name + ">, found end");
        // Peeks rather than consumes, so on a mismatch the iterator stays where it was and the
        // error names both the expected and the found tag.
        Element tree = it.lookahead(0);
        // The cast relies on tag index 16 identifying this class.
        if (tree.getTagIndex() == TAG_INDEX)
            return (Element_defaultCase)it.next();
        else
            throw new TDOMException(
                    "expected <" + Element_defaultCase.name + ">, found <" + tree.getName() + ">");
    }
// EXTRA SEMIPARSE END

    public void host(Visitor visitor)
    {
        // Double dispatch: the static type of this selects the visitor overload for defaultCase,
        // and identify does the same for the matcher.
        visitor.visit(this);
    }

    public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    public final Element_defaultCase checkRequiredAttrs()
    {
        // The element declares no required attributes, so the check returns this unchanged.
        return this;
    }



    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object pairing the tag name with this class is created on each call.
        return new TypedDTD.ElementInfo(name, Element_defaultCase.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // The child is added only when the field is not null.
        if (elem_1_seq != null) list.add(elem_1_seq);
    }
}
