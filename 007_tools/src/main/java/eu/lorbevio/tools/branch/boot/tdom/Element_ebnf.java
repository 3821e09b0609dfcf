/*
 * Typed wrapper for an ebnf element, a kind of Element_atom whose only content is one
 * Element_choice child. An instance is created by parsing a DOM element or content mapping, by
 * reading SAX events between matching ebnf tags, by decoding a stream, by semiparsing an array of
 * built elements, or directly from a choice. Every route except the DOM constructor stores the
 * child through checkStrict. The SAX lookahead checks the tag name, while the iterator lookahead
 * checks tag index 9. Encoding emits only the choice, and decode wraps a decoded choice in a new
 * element.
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

public class Element_ebnf extends Element_atom implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared against getTagIndex by the semiparse methods; a defaultCase element reports 16 and
     * so never matches here.
     */
    public static final int TAG_INDEX = 9;

    // Interface content models
    //
    Element_choice elem_1_choice;

    // Interface content accessor
    //
    public static final Function<Element_ebnf, Element_choice> getElem_1_choice = new Function<Element_ebnf, Element_choice>()
    {
        public Element_choice apply(Element_ebnf e)
        {
            return e.getElem_1_choice();
        }
    };
    public static final String TAG_NAME = "ebnf";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Matched against start and end tags when parsing SAX events, and quoted in semiparse error
     * messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // Internal constructor from [DOM] element data
    //
    private Element_ebnf(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        // The atom superclass is built from the DOM element, then its content is parsed as a
        // choice via the shared DTD and assigned directly, bypassing checkStrict.
        super(domElement);
        // parse element content
        elem_1_choice = Element_choice.parse(DTD.dtd.parseContent(domElement), extension, parseActions);
    }

    // Internal constructor from [DOM] content mapping
    //
    Element_ebnf(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        // The content mapping is reduced to its DOM element so that parsing follows the same steps
        // as the DOM constructor.
        this(extractElement(contentMapping), extension, parseActions);
    }

    // Internal closure for parsing interface from [DOM] element
    // and [DOM] content mapping.
    //
    private static TypedContent.ParsingConstructor<? extends Element_ebnf, Element, Extension, TDOMException> parseClosure;

    // Internal closure for decoding interface from streams.
    //
    private static TypedContent.DecodingConstructor<? extends Element_ebnf, Extension, TDOMException> decodeClosure;

// EXTRA CONSTRUCTOR BEGIN
    public Element_ebnf(Element_choice elem_1_choice)
    {
        // Attributes are initialised before the choice is stored; stream parsing replaces
        // initAttrs with an empty body.
        super(name);
        initAttrs();
        set(elem_1_choice);
    }
// EXTRA CONSTRUCTOR END

// EXTRA IMPLEMENTATION BEGIN
    /** Constructor from a sequence of tree components
     */
    public Element_ebnf(Element... contentChildren) throws TDOMException
    {
        super(name);

        // Element_choice.semiparse consumes whatever leading children form the choice; any child
        // still left is rejected.
        LookaheadIterator<Element> it = new LookaheadIterator<Element>(contentChildren);
        set(Element_choice.semiparse(it));
        // Example: children [c, y] where the choice takes only c throw "expected end, found <"
        // with y's name, before initAttrs runs.
        if (it.hasNext())
            throw new TDOMException("expected end, found <" + it.next().getName() + ">");
        initAttrs();
    }
// EXTRA IMPLEMENTATION END

    public void set(Element_choice elem_1_choice)
    {
        // Common store for the constructors; checkStrict is given the field name for labelling.
        this.elem_1_choice = checkStrict("elem_1_choice", elem_1_choice);
    }

    public final void encode(EncodingOutputStream out, Extension extension) throws java.io.IOException
    {
        // Writes just the choice with no surrounding tag; decode reverses this by decoding a
        // choice and wrapping it.
        elem_1_choice.encode(false, out, extension);
    }

    static Element_ebnf decode(DecodingInputStream in, Extension extension) throws java.io.IOException, TDOMException
    {
        // Uses the component constructor, so the decoded child passes checkStrict and initAttrs
        // runs.
        return new Element_ebnf(Element_choice.decode(in, extension));
    }

    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    public Element_choice getElem_1_choice()
    {
        return elem_1_choice;
    }

    public Element_choice setElem_1_choice(Element_choice newElem_1_choice)
    {
        // Captured before assignment; if checkStrict throws, the field is left untouched.
        Element_choice oldValue = getElem_1_choice();
        this.elem_1_choice = checkStrict("newElem_1_choice", newElem_1_choice);
        return oldValue;
    }

// EXTRA INTERFACE BEGIN
    // Internal constructor from [DOM] element
    static Element_ebnf parse(org.w3c.dom.Element domElement,
                              Extension extension,
                              TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        return new Element_ebnf(domElement, extension, parseActions);
    }

    // Internal constructor from [DOM] node map
    static Element_ebnf parse(ContentMapping contentMapping,
                              Extension extension,
                              TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        return new Element_ebnf(contentMapping, extension, parseActions);
    }

    // Internal. Returns a closure instance for parsing [DOM] elements
    // and [DOM] node maps into corresponding object facades. The
    // implementation uses a class so its instances (closures) can
    // be used as arguments in operation calls.
    static TypedContent.ParsingConstructor<? extends Element_ebnf, Element, Extension, TDOMException> getParseClosure()
    {
        // Created once on demand and cached in the static field.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_ebnf, Element, Extension, TDOMException>()
            {
                public Element_ebnf newInstance(ContentMapping contentMapping,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> parseActions)
                        throws TDOMException
                {
                    return Element_ebnf.parse(contentMapping, extension, parseActions);
                }

                // Lets the same closure also serve SAX stream parsing.
                public Element_ebnf newInstance(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseActions) throws TDOMException
                {
                    return Element_ebnf.parse(in, extension, parseActions);
                }
            };
        return parseClosure;
    }

    // Internal. Returns a closure instance for decoding
    // streams into corresponding object facades. The
    // implementation uses a class so its instances (closures) can
    // be used as arguments in operation calls.
    static TypedContent.DecodingConstructor<? extends Element_ebnf, Extension, TDOMException> getDecodeClosure()
    {
        // Decode closure created once on demand and then reused.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_ebnf, Extension, TDOMException>()
            {
                public Element_ebnf newInstance(DecodingInputStream in, Extension extension)
                        throws java.io.IOException, TDOMException
                {
                    return Element_ebnf.decode(in, extension);
                }
            };
        return decodeClosure;
    }

    // Parses zero-or-more successive tree nodes
    // from SAXEventStream. See {@link #parse(SAXEventStream,Extension,TypedNode.ParseListener)}.
    static Element_ebnf[] parseStar(SAXEventStream in,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        List<Element_ebnf> list = new ArrayList<Element_ebnf>();
        // Repeats while the next event opens an ebnf element; zero matches give an empty array.
        while (lookahead(in, extension, false))
            list.add(parse(in, extension, parseActions));
        return list.toArray(new Element_ebnf[list.size()]);
    }

    // Parses one-or-more successive tree nodes
    // from SAXEventStream. See {@link #parse(SAXEventStream,Extension,TypedNode.ParseListener)}.
    static Element_ebnf[] parsePlus(SAXEventStream in,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        List<Element_ebnf> list = new ArrayList<Element_ebnf>();
        // The do-while parses one element before any lookahead, so one or more are required; three
        // consecutive ebnf elements yield an array of length 3.
        do
            list.add(parse(in, extension, parseActions));
        while (lookahead(in, extension, false));
        return list.toArray(new Element_ebnf[list.size()]);
    }

    // Parses zero-or-one successive tree nodes
    // from SAXEventStream. See {@link #parse(SAXEventStream,Extension,TypedNode.ParseListener)}.
    static Element_ebnf parseOptional(SAXEventStream in,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> parseActions)
            throws TDOMException
    {
        if (lookahead(in, extension, false))
            return parse(in, extension, parseActions);

        // Absence is reported as null rather than an empty value.
        return null;
    }

    static boolean lookahead(SAXEventStream in, Extension extension, boolean shallow)
    {
        // Only the tag name is tested; extension and shallow play no part.
        if (in.lookaheadStartElement(name))
            return true;

        return false;
    }

    public static Element_ebnf parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseActions) throws TDOMException
    {
        // Locations are read before each tag is matched, so they span from the start tag to the
        // end tag.
        Location startLocation = in.getLocation();
        matchStartElement(in, name);

        // parse element content
        Element_choice elem_1_choice = Element_choice.parse(in, extension, parseActions);

        Location endLocation = in.getLocation();
        matchEndElement(in, name);

        // The empty initAttrs override leaves the constructor's initAttrs call with nothing to do
        // for elements read from events.
        Element_ebnf newElement = new Element_ebnf(elem_1_choice)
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

        // The location is set before listeners run; with no listener, the element is simply
        // returned.
        return newElement;
    }
// EXTRA INTERFACE END

// EXTRA SEMIPARSE BEGIN
    static Element_ebnf[] semiparseStar(LookaheadIterator<?extends Element> it)
            throws TDOMException
    {
        List<Element_ebnf> list = new ArrayList<Element_ebnf>();
        // Keeps taking children while the head reports tag index 9.
        while (lookahead(it, false))
            list.add(semiparse(it));
        return list.toArray(new Element_ebnf[list.size()]);
    }

    static Element_ebnf[] semiparsePlus(LookaheadIterator<?extends Element> it)
            throws TDOMException
    {
        List<Element_ebnf> list = new ArrayList<Element_ebnf>();
        // The head must be an ebnf element; otherwise semiparse throws before the loop can end.
        do
            list.add(semiparse(it));
        while (lookahead(it, false));
        return list.toArray(new Element_ebnf[list.size()]);
    }

    static Element_ebnf semiparseOptional(LookaheadIterator<?extends Element> it)
            throws TDOMException
    {
        if (lookahead(it, false))
            return semiparse(it);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<?extends Element> it, @SuppressWarnings("unused") boolean shallow)
    {
        // Short-circuits on an empty iterator before peeking; shallow is unused.
        return it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_ebnf semiparse(LookaheadIterator<?extends Element> it)
            throws TDOMException
    {
        if (!it.hasNext())
            throw new TDOMException("expected <" + Element_ebnf.name + ">, found end");
        // The head is only peeked, so a mismatch leaves the iterator unchanged when the exception
        // is thrown.
        Element tree = it.lookahead(0);
        // Tag index 9 is what justifies the cast below.
        if (tree.getTagIndex() == TAG_INDEX)
            return (Element_ebnf)it.next();
        else
            throw new TDOMException(
                    "expected <" + Element_ebnf.name + ">, found <" + tree.getName() + ">");
    }
// EXTRA SEMIPARSE END

    public void host(Visitor visitor)
    {
        // Dispatches to the visitor overload for this element type, and identify does the same for
        // the matcher.
        visitor.visit(this);
    }

    public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    public final Element_ebnf checkRequiredAttrs()
    {
        // No attributes are required, so this returns itself.
        return this;
    }



    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a fresh info object pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_ebnf.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Adds the choice only when it is not null.
        if (elem_1_choice != null) list.add(elem_1_choice);
    }
}
