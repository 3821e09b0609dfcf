/*
 * Models the `isolatedStmt` element, which wraps exactly one `Element_stmt` child, and builds it
 * in four ways: from a DOM node through a `ContentMapping`, from a SAX event stream, by
 * semiparsing an already built element list, or by decoding a binary stream. Every route ends with
 * the single child stored in `elem_1_stmt`. `encode` and `decode` mirror each other by writing and
 * reading only that child. The static `lookahead` methods decide from the next SAX start tag, or
 * the next list element's `TAG_INDEX`, whether an occurrence is present. The star, plus and
 * optional helpers use that to parse zero-or-more, one-or-more or zero-or-one occurrences.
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
public class Element_isolatedStmt
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The XML tag name as Unicode String
     */
    public static final String     TAG_NAME =
            "isolatedStmt";
    /**
     * The XML tag name as {@link NamespaceName}.
     */
    public static final NamespaceName name = new NamespaceName("isolatedStmt");

    /**
     * The target namespace URI
     */
    public static final String namespaceURI = "";

    static final String prefix = "";
    static final String localName = "";

    /**
     * The single required child; the public paths store it through `checkStrict`, while the DOM
     * parse constructor assigns it directly.
     */
    Element_stmt elem_1_stmt;

    /**
     * Routes the argument through `set`, so a directly built element gets the same check as a
     * later replacement.
     */
    public Element_isolatedStmt(Element_stmt elem_1_stmt)
    {
        super(name);
        this.set(elem_1_stmt);
    }

    /**
     * `super(n)` binds the DOM node, and `DTD.dtd.parseContent(n)` turns its children into a
     * `ContentMapping`. `Element_stmt.parse` then takes the child from it; an unexpected or absent
     * child surfaces as a `TdomContentException`.
     */
    private Element_isolatedStmt(org.w3c.dom.Element n, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(n);
        ContentMapping mapping = DTD.dtd.parseContent(n);
        this.elem_1_stmt = Element_stmt.parse(mapping, ext, listener);
    }

    /**
     * Extracts the DOM element from the mapping and continues in the DOM constructor, which then
     * builds a mapping of that element's own children.
     */
    Element_isolatedStmt(ContentMapping mapping, Extension e, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        this(extractElement(mapping), e, listener);
    }

    // --- Semiparsing constructors ---------------------------------------------

    @SafeVarargs
    private Element_isolatedStmt(TypedAttribute.__PreAtts preatts, Element... elems)
            throws TdomContentException
    {
        super(name);
        LookaheadIterator<Element> iterator =
                new LookaheadIterator<Element>(elems);
        // Exactly one `Element_stmt` must come first; `Element_stmt.semiparse` consumes it or
        // throws if the list is empty or starts with another element.
        this.set(Element_stmt.semiparse(iterator));
        // Leftover elements are an error. For elems = [stmt, stmt], the first is consumed, the
        // second remains, and the exception carries the second one's name.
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
    public Element_isolatedStmt(Attributes attrs, Element... elems)
            throws TdomContentException
    {
        // Content is checked before attributes; a null `attrs` leaves the attributes untouched.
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
    public Element_isolatedStmt(Element... elems)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elems);
    }

    // --- Variant chooser and special accessors (supporting the case analysis) ---

    public void set(Element_stmt elem_1_stmt)
    {
        // Stores whatever `checkStrict` returns, labelled with the field name; `setElem_1_stmt`
        // uses the same check.
        this.elem_1_stmt = checkStrict("elem_1_stmt", elem_1_stmt);
    }

    // --- Writing to the output stream -------------------------------------------

    @Override
    public final void encode(EncodingOutputStream out, Extension ext)
            throws IOException
    {
        // The encoded form of this element is nothing but its child's encoding, which is why
        // `decode` reads exactly one `Element_stmt` back.
        elem_1_stmt.encode(false, out, ext);
    }

    static Element_isolatedStmt decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
        Element_stmt _1 = Element_stmt.decode(in, ext);
        // Wraps the decoded child through the public constructor, so the `set` check also runs on
        // decoded input.
        return new Element_isolatedStmt(_1);
    }

    // --- Info ------------------------------------------------------------------

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // The snapshot lists exactly one entry, the child.
        list.add(elem_1_stmt);
    }

    /**
     * Constant identifying the choice alternative within the schema-defined
     * interface that class "Element" represents.
     */
    public static final int TAG_INDEX = 3;

    /**
     * `TAG_INDEX` (3) is what the semiparse lookahead compares against, so this override is how a
     * generic `Element` is recognised as this type.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // --- Access to sub-contents ------------------------------------------------

    @Undocumented
    public Element_stmt getElem_1_stmt()
    {
        return elem_1_stmt;
    }

    @Undocumented
    public Element_stmt setElem_1_stmt(Element_stmt newElem_1_stmt)
    {
        // The old value is read before the check, and the field is assigned only after
        // `checkStrict` returns. If the check throws, the previous child stays in place.
        Element_stmt old = this.getElem_1_stmt();
        this.elem_1_stmt = checkStrict("newElem_1_stmt", newElem_1_stmt);
        return old;
    }

    // --- Constructors used in parsing this type ------------------------------

    static Element_isolatedStmt parse(
            org.w3c.dom.Element n, Extension e, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return new Element_isolatedStmt(n, e, listener);
    }

    static Element_isolatedStmt parse(ContentMapping mapping, Extension e, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return new Element_isolatedStmt(mapping, e, listener);
    }

    /**
     * Created on the first call to `getParseClosure` and reused for every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_isolatedStmt, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_isolatedStmt, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_isolatedStmt, Element, Extension, RuntimeException>() {

                @Override
                public Element_isolatedStmt newInstance(ContentMapping mapping,
                        Extension e, TypedNode.ParseListener<Element> listener) throws TdomContentException
                {
                    // Lets generic parsing code build this type from a content mapping without
                    // naming the class.
                    return Element_isolatedStmt.parse(mapping, e, listener);
                }

                @Override
                public Element_isolatedStmt newInstance(SAXEventStream stream,
                        Extension e, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                {
                    // Same as above, for a SAX event stream.
                    return Element_isolatedStmt.parse(stream, e, listener);
                }
            };
        return parseClosure;
    }

    /**
     * Created on the first call to `getDecodeClosure` and reused afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Element_isolatedStmt, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_isolatedStmt, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_isolatedStmt, Extension, RuntimeException>() {

                @Override
                public Element_isolatedStmt newInstance(DecodingInputStream in, Extension e) throws IOException, TdomContentException
                {
                    return Element_isolatedStmt.decode(in, e);
                }
            };
        return decodeClosure;
    }

    // --- Parsing operations ----------------------------------------------------

    // --- Element interface ---

    static Element_isolatedStmt[] parseStar(SAXEventStream source, Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_isolatedStmt> list = new ArrayList<Element_isolatedStmt>();
        // Stops at the first start tag that is not `isolatedStmt`; with no match at all the result
        // is an empty array.
        while (lookahead(source, e, false))
            list.add(parse(source, e, listener));
        return list.toArray(new Element_isolatedStmt[list.size()]);
    }

    static Element_isolatedStmt[] parsePlus(SAXEventStream source, Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_isolatedStmt> list = new ArrayList<Element_isolatedStmt>();
        // The first occurrence is parsed without a lookahead, so an absent element makes `parse`
        // fail instead of yielding an empty array.
        do
            list.add(parse(source, e, listener));
        while (lookahead(source, e, false));
        return list.toArray(new Element_isolatedStmt[list.size()]);
    }

    static Element_isolatedStmt parseOptional(SAXEventStream source, Extension e,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Returns null when the next start tag is not `isolatedStmt`.
        if (lookahead(source, e, false))
            return parse(source, e, listener);
        return null;
    }

    static boolean lookahead(SAXEventStream source, Extension _e,
            boolean _listener)
    {
        // Only the tag name of the upcoming start element is compared; the extension and the
        // boolean argument are not used.
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_isolatedStmt parse(
            SAXEventStream source, Extension e, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed, and the end location just
        // before the end tag. Together they span the element for `setLocation`.
        Location from = source.getLocation();
        matchStartElement(source, name);
        // Ethereal items found right after the start tag become this element's preceding
        // ethereals.
        List leading = extractEthereals(source);
        Element_stmt _1 = Element_stmt.parse(source, e, listener);
        Location to = source.getLocation();
        matchEndElement(source, name);
        Element_isolatedStmt element = new Element_isolatedStmt(_1);
        element.setLocation(from, to);
        if (!leading.isEmpty())
        {
            List preceding = element.getPrecedingEthereals();
            preceding.addAll(leading);
        }
        // Ethereal items after the end tag are appended to the trailing list of this element's
        // ethereal container, not to the element itself.
        List trailing = extractEthereals(source);
        if (!trailing.isEmpty())
        {
            List trailingOfContainer =
                    element.getEtherealContainer().getTrailingEthereals();
            trailingOfContainer.addAll(trailing);
        }
        // The listener, also passed to the child's parse, is told about this element only once it
        // is fully built and located.
        if (listener != null)
            listener.element(element);
        return element;
    }

    static Element_isolatedStmt[] semiparseStar(
            LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_isolatedStmt> list =
                new ArrayList<Element_isolatedStmt>();
        // Collects consecutive elements whose tag index is 3 and leaves the first non-matching one
        // in the iterator.
        while (lookahead(iterator, false))
            list.add(semiparse(iterator));
        return list.toArray(new Element_isolatedStmt[list.size()]);
    }

    static Element_isolatedStmt[] semiparsePlus(
            LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_isolatedStmt> list =
                new ArrayList<Element_isolatedStmt>();
        // Requires at least one occurrence; `semiparse` throws on the first element if it does not
        // match.
        do
            list.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return list.toArray(new Element_isolatedStmt[list.size()]);
    }

    @Opt
    static Element_isolatedStmt semiparseOptional(
            LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        // Returns null without consuming anything when the next element is absent or of another
        // type.
        if (lookahead(iterator, false))
            return semiparse(iterator);
        return null;
    }

    static boolean lookahead(
            LookaheadIterator<? extends Element> iterator,
            @SuppressWarnings("unused") boolean __)
    {
        // The comparison matches by index rather than by instanceof.
        if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        // Also reached when the iterator is exhausted.
        return false;
    }

    static Element_isolatedStmt semiparse(
            LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        // Running out of elements is reported with the end-specific `TdomContentEndException`.
        if (!iterator.hasNext())
            throw new TdomContentEndException(null);
        Element next = iterator.lookahead(0);
        // The tag index check comes before the cast; a list element reporting index 3 must really
        // be an `Element_isolatedStmt` for the cast to succeed.
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_isolatedStmt) iterator.next();
        throw new TdomContentException(null, next.getName());
    }

    // --- Visiting operations ---------------------------------------------------

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the call resolves to the `Visitor` overload for this type.
        visitor.visit(this);
    }

    // --- Matching operations ---------------------------------------------------

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch into the matcher's overload for this type.
        matcher.action(this);
    }

    /**
     * This element has no attributes to check, so the call returns the element unchanged for
     * chaining.
     */
    public final Element_isolatedStmt checkRequiredAttrs()
    {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info object on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_isolatedStmt.class);
    }

}
