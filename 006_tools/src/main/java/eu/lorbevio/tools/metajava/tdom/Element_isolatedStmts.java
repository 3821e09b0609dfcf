/*
 * Models the `isolatedStmts` element, which holds zero or more `Element_stmt` children in
 * `elems_1_stmt`, in document order. It can be built from a DOM node, a SAX stream, a semiparsed
 * element list, a binary decode, or directly from a possibly empty array. `set` and
 * `setElems_1_stmt` store a clone of the given array, while `getElems_1_stmt` returns the stored
 * array itself. `encode` and `decode` write and read the children as one sequence. The static
 * `lookahead`/`parse` family lets an enclosing element consume occurrences of this element by
 * start tag or by `TAG_INDEX`.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

@Undocumented
public class Element_isolatedStmts
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The XML tag name as Unicode String
     */
    public static final String     TAG_NAME =
            "isolatedStmts";
    /**
     * The XML tag name as {@link NamespaceName}.
     */
    public static final NamespaceName name = new NamespaceName("isolatedStmts");

    /**
     * The target namespace URI
     */
    public static final String namespaceURI = "";

    static final String prefix = "";
    static final String localName = "";

    /**
     * Child statements in document order; an empty array stands for an element with no statements.
     */
    Element_stmt[] elems_1_stmt;

    /**
     * Varargs, so callers may pass nothing, several statements or an array; `set` clones the array
     * before storing it.
     */
    public Element_isolatedStmts(Element_stmt... elems_1_stmt)
    {
        super(name);
        this.set(elems_1_stmt);
    }

    private Element_isolatedStmts(org.w3c.dom.Element n, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(n);
        ContentMapping mapping = DTD.dtd.parseContent(n);
        // `TypedElement.parseStar` applies `Element_stmt`'s parse closure repeatedly to the
        // mapping. The class object is passed so a typed array can be returned.
        this.elems_1_stmt = TypedElement.parseStar(Element_stmt.getParseClosure(), mapping, ext, listener, Element_stmt.class);
    }

    Element_isolatedStmts(ContentMapping mapping, Extension e, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // Extracts the DOM element from the mapping and parses its own children in the DOM
        // constructor.
        this(extractElement(mapping), e, listener);
    }

    public Element_isolatedStmts()
    {
        // Builds an element with no statements; since `set` clones its argument, the shared
        // constant is never passed to `checkStar` itself.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * A static field, so it is initialised when the class is loaded, before any constructor can
     * use it despite being declared below.
     */
    private static final Element_stmt[] ZERO_CONSTRUCTOR_ARG = new Element_stmt[0];

    // --- Semiparsing constructors ---------------------------------------------

    @SafeVarargs
    private Element_isolatedStmts(TypedAttribute.__PreAtts preatts, Element... elems)
            throws TdomContentException
    {
        super(name);
        LookaheadIterator<Element> iterator =
                new LookaheadIterator<Element>(elems);
        // Consumes every leading element with `Element_stmt`'s tag index; an empty list is
        // accepted and gives no statements.
        this.set(Element_stmt.semiparseStar(iterator));
        // Anything that is not a statement makes the list invalid. For [stmt, stmt, isolatedStmt],
        // two statements are taken and the exception names the third element.
        if (iterator.hasNext())
            throw new TdomContentException(
                    null, iterator.next().getName());
    }

    /**
     * Semiparsing constructor; Primarily used in semiparsing a DOM-tree that isn't
     * available a SAX event stream becuase it has been generated. All elements must
     * be instances of {@link Element} afterwards.
     * 
     * @throws TdomContentException
     *             if the subordinated elements have problems
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_isolatedStmts(Attributes attrs, Element... elems)
            throws TdomContentException
    {
        // Content is checked first; attributes are applied only when `attrs` is non-null.
        this(TypedAttribute.__preAtts, elems);
        if (attrs != null)
            this.initAttrsSafe(null, null, attrs);
    }

    /**
     * Semiparsing constructor with contents only; Primarily used in semiparsing a
     * DOM-tree that isn't available a SAX event stream becuase it has been
     * generated. All elements must be instances of {@link Element} afterwards.
     * 
     * @throws TdomContentException if the subordinated elements have problems
     */
    @SafeVarargs
    public Element_isolatedStmts(Element... elems)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elems);
    }

    // --- Variant chooser and special accessors (supporting the case analysis) ---

    public void set(Element_stmt... elems_1_stmt)
    {
        // The clone detaches the stored array from the caller's, so later writes to the caller's
        // array leave this element unchanged.
        this.elems_1_stmt = checkStar("elems_1_stmt", elems_1_stmt.clone());
    }

    // --- Writing to the output stream -------------------------------------------

    @Override
    public final void encode(EncodingOutputStream out, Extension ext)
            throws IOException
    {
        // All children are written in stored order as one star sequence; `decode` reads them back
        // the same way.
        encodeStar(false, elems_1_stmt, out, ext);
    }

    static Element_isolatedStmts decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
        // Reads the star sequence through `Element_stmt`'s decode closure; the class object lets
        // `decodeStar` build a typed array.
        Element_stmt[] _1 = decodeStar(Element_stmt.getDecodeClosure(), in, ext, Element_stmt.class);
        // Passes through the varargs constructor, so the decoded array is cloned and checked.
        return new Element_isolatedStmts(_1);
    }

    // --- Info ------------------------------------------------------------------

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // Adds one snapshot entry per statement, in order; none when the array is empty.
        for (Element_stmt elem : this.elems_1_stmt)
            list.add(elem);
    }

    /**
     * Constant identifying the choice alternative within the schema-defined
     * interface that class "Element" represents.
     */
    public static final int TAG_INDEX = 4;

    /**
     * `TAG_INDEX` (4) is what the semiparse lookahead compares against to recognise this type
     * among generic elements.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // --- Access to sub-contents ------------------------------------------------

    @Undocumented
    public Element_stmt[] getElems_1_stmt()
    {
        // Returns the stored array, not a copy.
        return elems_1_stmt;
    }

    @Undocumented
    public Element_stmt getElem_1_stmt(int i)
    {
        // An index outside 0 to count minus 1 throws `ArrayIndexOutOfBoundsException`.
        return elems_1_stmt[i];
    }

    public int countElems_1_stmt()
    {
        return elems_1_stmt.length;
    }

    @Undocumented
    public void visitElems_1_stmt(Visitor caller)
    {
        // Visits statements in order by calling the visitor's overload for `Element_stmt`; this
        // element itself is not visited.
        for (int i = 0; i < elems_1_stmt.length; i++)
            caller.visit(this.elems_1_stmt[i]);
    }

    @Undocumented
    public Element_stmt setElem_1_stmt(int i, Element_stmt newElem_1_stmt)
    {
        // Reading the old value first makes a bad index throw before any check or write. The array
        // length never changes here.
        Element_stmt old = this.getElem_1_stmt(i);
        this.elems_1_stmt[i] = checkStrict("newElem_1_stmt", newElem_1_stmt);
        return old;
    }

    @Undocumented
    public Element_stmt[] setElems_1_stmt(Element_stmt... newElems_1_stmt)
    {
        // Returns the previous array while storing a checked clone of the new one.
        Element_stmt[] old = this.elems_1_stmt;
        this.elems_1_stmt = checkStar("newElems_1_stmt", newElems_1_stmt.clone());
        return old;
    }

    // --- Constructors used in parsing this type ------------------------------

    static Element_isolatedStmts parse(
            org.w3c.dom.Element n, Extension e, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return new Element_isolatedStmts(n, e, listener);
    }

    static Element_isolatedStmts parse(ContentMapping mapping, Extension e, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return new Element_isolatedStmts(mapping, e, listener);
    }

    /**
     * Created on the first call to `getParseClosure` and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_isolatedStmts, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_isolatedStmts, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_isolatedStmts, Element, Extension, RuntimeException>() {

                @Override
                public Element_isolatedStmts newInstance(ContentMapping mapping,
                        Extension e, TypedNode.ParseListener<Element> listener) throws TdomContentException
                {
                    // Lets generic parsing code build this type from a content mapping.
                    return Element_isolatedStmts.parse(mapping, e, listener);
                }

                @Override
                public Element_isolatedStmts newInstance(SAXEventStream stream,
                        Extension e, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                {
                    return Element_isolatedStmts.parse(stream, e, listener);
                }
            };
        return parseClosure;
    }

    /**
     * Created on the first call to `getDecodeClosure` and reused afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Element_isolatedStmts, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_isolatedStmts, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_isolatedStmts, Extension, RuntimeException>() {

                @Override
                public Element_isolatedStmts newInstance(DecodingInputStream in, Extension e) throws IOException, TdomContentException
                {
                    return Element_isolatedStmts.decode(in, e);
                }
            };
        return decodeClosure;
    }

    // --- Parsing operations ----------------------------------------------------

    // --- Element interface ---

    static Element_isolatedStmts[] parseStar(SAXEventStream source, Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_isolatedStmts> list = new ArrayList<Element_isolatedStmts>();
        // Loops while the next start tag is `isolatedStmts`; no match gives an empty array.
        while (lookahead(source, e, false))
            list.add(parse(source, e, listener));
        return list.toArray(new Element_isolatedStmts[list.size()]);
    }

    static Element_isolatedStmts[] parsePlus(SAXEventStream source, Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_isolatedStmts> list = new ArrayList<Element_isolatedStmts>();
        // The first occurrence is parsed without a lookahead, so at least one must be present or
        // `parse` fails.
        do
            list.add(parse(source, e, listener));
        while (lookahead(source, e, false));
        return list.toArray(new Element_isolatedStmts[list.size()]);
    }

    static Element_isolatedStmts parseOptional(SAXEventStream source, Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Yields null when no `isolatedStmts` start tag comes next.
        if (lookahead(source, e, false))
            return parse(source, e, listener);
        return null;
    }

    static boolean lookahead(SAXEventStream source, Extension _e,
            boolean _listener)
    {
        // Only the start tag name is inspected; the other arguments are unused.
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_isolatedStmts parse(
            SAXEventStream source, Extension e, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Start and end locations bracket the element, with the end taken before the end tag is
        // matched.
        Location from = source.getLocation();
        matchStartElement(source, name);
        // Ethereal items after the start tag become the new element's preceding ethereals.
        List leading = extractEthereals(source);
        // Zero or more statements are accepted, so `<isolatedStmts/>` with no content parses to an
        // empty array.
        Element_stmt[] _1 = Element_stmt.parseStar(source, e, listener);
        Location to = source.getLocation();
        matchEndElement(source, name);
        Element_isolatedStmts element = new Element_isolatedStmts(_1);
        element.setLocation(from, to);
        if (!leading.isEmpty())
        {
            List preceding = element.getPrecedingEthereals();
            preceding.addAll(leading);
        }
        // Ethereal items after the end tag go to the trailing list of the element's ethereal
        // container.
        List trailing = extractEthereals(source);
        if (!trailing.isEmpty())
        {
            List trailingOfContainer =
                    element.getEtherealContainer().getTrailingEthereals();
            trailingOfContainer.addAll(trailing);
        }
        // Reports the element to the listener only after it is fully built and located.
        if (listener != null)
            listener.element(element);
        return element;
    }

    static Element_isolatedStmts[] semiparseStar(
            LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_isolatedStmts> list =
                new ArrayList<Element_isolatedStmts>();
        // Gathers consecutive elements with tag index 4 and leaves the first other element in the
        // iterator.
        while (lookahead(iterator, false))
            list.add(semiparse(iterator));
        return list.toArray(new Element_isolatedStmts[list.size()]);
    }

    static Element_isolatedStmts[] semiparsePlus(
            LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_isolatedStmts> list =
                new ArrayList<Element_isolatedStmts>();
        // At least one occurrence is needed; `semiparse` throws if the first element does not
        // match.
        do
            list.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return list.toArray(new Element_isolatedStmts[list.size()]);
    }

    @Opt
    static Element_isolatedStmts semiparseOptional(
            LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        // Returns null without consuming when the next element is missing or different.
        if (lookahead(iterator, false))
            return semiparse(iterator);
        return null;
    }

    static boolean lookahead(
            LookaheadIterator<? extends Element> iterator,
            @SuppressWarnings("unused") boolean __)
    {
        // Matches by tag index, so it is false when the iterator is exhausted.
        if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    static Element_isolatedStmts semiparse(
            LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        // An exhausted iterator gets the end-specific exception.
        if (!iterator.hasNext())
            throw new TdomContentEndException(null);
        Element next = iterator.lookahead(0);
        // Casts only after the index check; an element reporting index 4 has to be an
        // `Element_isolatedStmts`.
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_isolatedStmts) iterator.next();
        throw new TdomContentException(null, next.getName());
    }

    // --- Visiting operations ---------------------------------------------------

    @Override
    public void host(Visitor visitor)
    {
        // Dispatches to the `Visitor` overload for this type.
        visitor.visit(this);
    }

    // --- Matching operations ---------------------------------------------------

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Dispatches to the matcher's overload for this type.
        matcher.action(this);
    }

    /**
     * Nothing to check because the element has no attributes; returns itself for chaining.
     */
    public final Element_isolatedStmts checkRequiredAttrs()
    {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a new info object on every call.
        return new TypedDTD.ElementInfo(name, Element_isolatedStmts.class);
    }

}
