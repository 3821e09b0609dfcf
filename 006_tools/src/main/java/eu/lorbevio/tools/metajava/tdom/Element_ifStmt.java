/*
 * Builds and converts the typed tree node for an <ifStmt> element. Its content is a required
 * expression, a required statement and an optional second statement, held in three fields in that
 * order. A node can be made directly from its parts, from a DOM element through the DTD's content
 * mapping, from a SAX event stream, or by "semiparsing" a list of already built elements matched
 * by tag index. It can also be written to and read from a binary stream. Every path fills the
 * fields in the same content order. Encode and decode must keep that order in step with each
 * other.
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

/**
 * COMPLEX ELEMENT &lt;ifStmt&gt;.
 */
@Undocumented
public class Element_ifStmt
    extends Element_stmt
    implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    // index
    public static final int TAG_INDEX = 83;

    /**
     * The literal tag indices in lookahead(LookaheadIterator, boolean) and
     * semiparse must stay equal to this value, or injected elements of this class are no longer
     * recognised.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // ctor access
    public void set(
        Element_expr elem_1_expr,
        Element_stmt elem_1_stmt,
        Element_stmt elem_2_stmtOrNull)
    {
        // The two required parts go through checkStrict. The optional second statement is stored
        // unchecked, so null is accepted here and leaves the node without one.
        this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
        this.elem_1_stmt = checkStrict("elem_1_stmt", elem_1_stmt);
        this.elem_2_stmt = elem_2_stmtOrNull;
    }

    // elementary content
    @Undocumented
    public Element_expr getElem_1_expr()
    {
        return elem_1_expr;
    }

    // mutation
    @Undocumented
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
    {
        // Each single-field setter reads the old value through the getter before overwriting it,
        // then returns that old value to the caller.
        Element_expr oldElem_1_expr = getElem_1_expr();
        this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return oldElem_1_expr;
    }

    // elementary content
    @Undocumented
    public Element_stmt getElem_1_stmt()
    {
        return elem_1_stmt;
    }

    // mutation
    @Undocumented
    public Element_stmt setElem_1_stmt(Element_stmt newElem_1_stmt)
    {
        Element_stmt oldElem_1_stmt = getElem_1_stmt();
        this.elem_1_stmt = checkStrict("newElem_1_stmt", newElem_1_stmt);
        return oldElem_1_stmt;
    }

    // elementary content
    @Undocumented
    public boolean hasElem_2_stmt()
    {
        // Presence test for the optional part. It is true only when a second statement is held.
        return elem_2_stmt != null;
    }

    // elementary content
    @Undocumented
    @Opt
    public Element_stmt getElem_2_stmt()
    {
        return elem_2_stmt;
    }

    // mutation
    @Undocumented
    public Element_stmt setElem_2_stmt(Element_stmt newElem_2_stmtOrNull)
    {
        Element_stmt oldElem_2_stmt = getElem_2_stmt();
        this.elem_2_stmt =
            checkStrict("newElem_2_stmt", newElem_2_stmtOrNull);
        return oldElem_2_stmt;
    }

    // DATA CONSTITUENTS

    Element_expr elem_1_expr;

    /**
     * Required statement that follows the expression in content order.
     */
    Element_stmt elem_1_stmt;

    /**
     * Optional part. Null means absent, and hasElem_2_stmt, encode and the snapshot all test it
     * that way.
     */
    Element_stmt elem_2_stmt;

    // ELEMENT'S UNIVERSAL (JAVA) NAME

    /** This tag's local name. */
    public static final String TAG_NAME = "ifStmt";

    /** This tag's namespace. */
    public static final String namespaceURI = "";

    /** This tag's prefix. */
    static final String prefix = "";

    /** Local name constant; left empty. */
    static final String localName = "";

    /** This tag's universal Java name. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // INTERNAL CTOR

    public Element_ifStmt(
        Element_expr elem_1_expr,
        Element_stmt elem_1_stmt,
        Element_stmt elem_2_stmtOrNull)
    {
        super(name);
        set(elem_1_expr, elem_1_stmt, elem_2_stmtOrNull);

    }

    // INTERNAL FACTORY FUNCTIONS

    /**
     * Builds the element from a DOM element, parsing its content with
     * {@link DTD#dtd}.
     */
    private Element_ifStmt(
        org.w3c.dom.Element element,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomContentException
    {
        // The superclass takes the DOM element itself. The child elements are then mapped into
        // positional slots by the DTD's content parser.
        super(element);
        ContentMapping subm = DTD.dtd.parseContent(element);
        // Slot cursor. Each field below takes the next slot with i++, so the statement order must
        // match the content model: expression in slot 0, statement in slot 1, optional statement
        // in slot 2.
        int i = 0;

        this.elem_1_expr =
            Element_expr.parse(subm.getElem(i++), ext, postParse);

        this.elem_1_stmt =
            Element_stmt.parse(subm.getElem(i++), ext, postParse);

        // The third slot goes through parseOptional with the statement parse closure rather than a
        // direct parse, because the slot belongs to an optional part.
        this.elem_2_stmt =
            TypedElement.parseOptional(
                Element_stmt.getParseClosure(),
                subm.getElem(i++),
                ext,
                postParse);

    }

    /**
     * Package-level entry for callers that already hold a content mapping. It takes the DOM
     * element out of the mapping and reuses the DOM constructor.
     */
    Element_ifStmt(
        ContentMapping subm,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomContentException
    {
        this(extractElement(subm), ext, postParse);
    }

    /**
     * Semiparsing constructor. Attributes are applied after the content has
     * been consumed, if given.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_ifStmt(
        Attributes attrsOrNull,
        Element... content)
        throws TdomContentException
    {
        // Content is consumed first, by the attribute-less constructor. Attributes are applied
        // afterwards and only when given, so a null argument simply leaves them unset.
        this(TypedAttribute.__preAtts, content);

        if (attrsOrNull != null) {
            initAttrsSafe(null, null, attrsOrNull);
        }
    }

    /** Semiparsing constructor without any attribute. */
    @SafeVarargs
    private Element_ifStmt(
        TypedAttribute.__PreAtts preAtts,
        Element... content)
        throws TdomContentException
    {
        // Semiparsed nodes get only the tag name. No DOM element or location is attached here.
        super(name);

        // One shared iterator is handed to each semiparse call, so each call consumes from where
        // the previous one stopped. Java evaluates the arguments of set left to right, which keeps
        // the expected order expression, statement, optional statement.
        LookaheadIterator<Element> i =
            new LookaheadIterator<>(content);

        set(
            Element_expr.semiparse(i),

            Element_stmt.semiparse(i),

            Element_stmt.semiparseOptional(i));

        // Any element left over after the content model is filled is an error. For example,
        // content [expr, stmt, stmt, stmt] fills all three parts and leaves the fourth, whose name
        // is reported in the exception.
        if (i.hasNext()) {
            throw new TdomContentException(null, i.next().getName());
        }

    }

    /**
     * Convenience constructor without locations and other
     * "parser-provided meta-data" that are accessed by parse().
     */
    @SafeVarargs
    public Element_ifStmt(Element... content)
        throws TdomContentException
    {
        // Same as the semiparsing constructor with no attributes.
        this(TypedAttribute.__preAtts, content);
    }

    // encoding and decoding

    @Override
    public final void encode(EncodingOutputStream buf, Extension ext)
        throws IOException
    {
        // Write order is expression, statement, then the optional statement. decode reads back in
        // exactly this order, so the two methods must change together.
        this.elem_1_expr.encode(false, buf, ext);

        this.elem_1_stmt.encode(false, buf, ext);

        // encodeOptional is given the possibly null field, so the absence of the second statement
        // is written to the stream as well.
        encodeOptional(false, this.elem_2_stmt, buf, ext);

    }

    static Element_ifStmt decode(DecodingInputStream buf, Extension ext)
        throws IOException,
        TdomContentException
    {
        // Constructor arguments are evaluated left to right, so the stream is read in the same
        // order encode wrote it. The result also passes through set and its checks.
        return new Element_ifStmt(
            Element_expr.decode(buf, ext),

            Element_stmt.decode(buf, ext),

            decodeOptional(
                Element_stmt.getDecodeClosure(),
                buf,
                ext));

    }

    /**
     * Lists the direct child nodes in content order, two or three entries depending on whether the
     * optional statement is present.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        out.add(elem_1_expr);

        out.add(elem_1_stmt);

        if (elem_2_stmt != null) {
            out.add(elem_2_stmt);

        }
        return;
    }

    // VISITOR

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for this exact class is chosen at compile time.
        visitor.visit(this);
    }

    // MATCHER

    @Override
    public void identify(BaseMatcher m)
    {
        // Same double dispatch for matchers, selecting the action overload for this class.
        m.action(this);
    }

    // ATTRIBUTES

    /** This element has no required attributes, so nothing is checked. */
    public final Element_ifStmt checkRequiredAttrs()
    {
        return this;
    }

    //
    // ACCESS BY PARSER:
    //

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the tag name with this class, so a DTD can map <ifStmt> to Element_ifStmt.
        return new TypedDTD.ElementInfo(name, Element_ifStmt.class);
    }

    /**
     * Cached closure, null until getParseClosure first runs. After that, later calls return the
     * same instance.
     */
    private static TypedContent.ParsingConstructor<
        ? extends Element_ifStmt,
        Element,
        Extension,
        RuntimeException> parseClosure;

    /**
     * Cached decoding closure, filled on first getDecodeClosure call.
     */
    private static TypedContent.DecodingConstructor<
        ? extends Element_ifStmt,
        Extension,
        RuntimeException> decodeClosure;

    static Element_ifStmt parse(
        org.w3c.dom.Element element,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomContentException
    {
        return new Element_ifStmt(element, ext, postParse);
    }

    static Element_ifStmt parse(
        ContentMapping subm,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomContentException
    {
        return new Element_ifStmt(subm, ext, postParse);
    }

    /** Returns the shared parsing closure, creating it on first use. */
    static TypedContent.ParsingConstructor<
        ? extends Element_ifStmt,
        Element,
        Extension,
        RuntimeException> getParseClosure()
    {
        // Created only once. Later calls skip this block and return the stored instance.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<
                Element_ifStmt,
                Element,
                Extension,
                RuntimeException>()
            {

                // Content-mapping route, ending in the DOM-based constructor.
                @Override
                public Element_ifStmt newInstance(
                    ContentMapping subm,
                    Extension ext,
                    TypedNode.ParseListener<Element> postParse)
                    throws TdomContentException
                {
                    return Element_ifStmt.parse(subm, ext, postParse);
                }

                // SAX route, ending in the stream parser further below.
                @Override
                public Element_ifStmt newInstance(
                    SAXEventStream sax,
                    Extension ext,
                    TypedNode.ParseListener<Element> postParse)
                    throws TdomXmlException,
                    TdomContentException
                {
                    return Element_ifStmt.parse(sax, ext, postParse);
                }

            };
        }

        return parseClosure;
    }

    /** Returns the shared decoding closure, creating it on first use. */
    static TypedContent.DecodingConstructor<
        ? extends Element_ifStmt,
        Extension,
        RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<
                Element_ifStmt,
                Extension,
                RuntimeException>()
            {

                @Override
                public Element_ifStmt newInstance(
                    DecodingInputStream buf,
                    Extension ext)
                    throws IOException,
                    TdomContentException
                {
                    // Lets generic decoding code build this class without naming it directly.
                    return Element_ifStmt.decode(buf, ext);
                }

            };
        }

        return decodeClosure;
    }

    // ------------------------------
    //
    // "NODE PARSERS", i.e., PARSERS THAT RETURN INSTANCES:
    //
    // ------------------------------

    /**
     * Parses zero or more consecutive occurrences of this element.
     */
    static Element_ifStmt[] parseStar(
        SAXEventStream sax,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomXmlException,
        TdomContentException
    {
        // Collects instances until the next event is not an <ifStmt> start tag. With none present,
        // the result is an empty array.
        ArrayList<Element_ifStmt> repetition =
            new ArrayList<Element_ifStmt>();

        while (lookahead(sax, ext, false)) {
            Element_ifStmt instance = Element_ifStmt.parse(
                sax,
                ext,
                postParse);
            repetition.add(instance);
        }

        return repetition.toArray(new Element_ifStmt[repetition.size()]);
    }

    /**
     * Parses one or more consecutive occurrences of this element.
     */
    static Element_ifStmt[] parsePlus(
        SAXEventStream sax,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomXmlException,
        TdomContentException
    {
        ArrayList<Element_ifStmt> repetition =
            new ArrayList<Element_ifStmt>();

        // The first occurrence is parsed without a lookahead test. If it is absent, the error
        // comes from matchStartElement in parse, so at least one element is required.
        do {
            Element_ifStmt instance = Element_ifStmt.parse(
                sax,
                ext,
                postParse);
            repetition.add(instance);
        } while (lookahead(sax, ext, false));

        return repetition.toArray(new Element_ifStmt[repetition.size()]);
    }

    /**
     * Parses an optional occurrence of this element; returns null if there
     * is none.
     */
    static Element_ifStmt parseOptional(
        SAXEventStream sax,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomXmlException,
        TdomContentException
    {
        // Returns null, and consumes nothing, when the next event is not an <ifStmt> start tag.
        if (lookahead(sax, ext, false)) {
            return Element_ifStmt.parse(sax, ext, postParse);
        } else {
            return null;
        }
    }

    /**
     * This tests if the element-class has an occurrence next in the input
     * stream, and it does not consume input events!
     */
    static boolean lookahead(
        SAXEventStream sax,
        Extension ext,
        @SuppressWarnings("unused") boolean dummy)
    {
        // Peeks at the next start tag and compares it with this element's name, without consuming
        // it. ext and the flag play no part in the test.
        if (sax.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses one occurrence of this element from the SAX event stream.
     */
    public static Element_ifStmt parse(
        SAXEventStream sax,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomXmlException,
        TdomContentException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag. Together they bracket the whole element.
        Location location1 = sax.getLocation();
        matchStartElement(sax, Element_ifStmt.name);
        // Ethereal items right after the start tag are attached as preceding ethereals of this
        // node.
        List ethbefore = extractEthereals(sax);

        //
        // Content-evaluation follows
        //
        Element_expr
            elem_1_expr =
                Element_expr.parse(
                    sax,
                    ext,
                    postParse);

        // Children are parsed fully, including their own postParse calls, before this node exists.
        // Listener notifications therefore run bottom-up.
        Element_stmt
            elem_1_stmt =
                Element_stmt.parse(
                    sax,
                    ext,
                    postParse);

        // The second statement is optional, so it may come back null when the next event does not
        // start a statement.
        Element_stmt
            elem_2_stmt =
                Element_stmt.parseOptional(
                    sax,
                    ext,
                    postParse);

        Location location2 = sax.getLocation();
        matchEndElement(sax, Element_ifStmt.name);
        // Built through the public constructor, so the required parts pass set's checks.
        Element_ifStmt acu =
            new Element_ifStmt(elem_1_expr, elem_1_stmt, elem_2_stmt);
        acu.setLocation(location1, location2);
        if (!ethbefore.isEmpty()) {
            acu.getPrecedingEthereals().addAll(ethbefore);
        }
        // Ethereal items following the end tag are taken now and stored as trailing ethereals of
        // this node.
        List ethafter = extractEthereals(sax);
        if (!ethafter.isEmpty()) {

            acu.getEtherealContainer().getTrailingEthereals().addAll(ethafter);
        }
        // The listener runs last, once location and ethereals are set, so it sees the finished
        // node. A null listener skips it.
        if (postParse != null) {
            postParse.element(acu);
        }
        return acu;
    }

    // ------------------------------
    //
    // "SEMINODE PARSERS"
    //
    // ------------------------------

    /**
     * This is to support semiparsing constructors, namely, for allowing to
     * inject partly parsed content. The injected elements are identified by
     * tag index.
     */
    static Element_ifStmt[] semiparseStar(
        LookaheadIterator<? extends Element> input)
        throws TdomContentException
    {
        // Takes consecutive injected elements while their tag index is 83. It may return an empty
        // array.
        ArrayList<Element_ifStmt> repetition =
            new ArrayList<Element_ifStmt>();

        while (lookahead(input, false)) {
            Element_ifStmt instance =
                Element_ifStmt.semiparse(input);
            repetition.add(instance);
        }

        return repetition.toArray(new Element_ifStmt[repetition.size()]);
    }

    /**
     * This is to support semiparsing constructors, namely, for allowing to
     * inject partly parsed content. The injected elements are identified by
     * tag index.
     */
    static Element_ifStmt[] semiparsePlus(
        LookaheadIterator<? extends Element> input)
        throws TdomContentException
    {
        ArrayList<Element_ifStmt> repetition =
            new ArrayList<Element_ifStmt>();

        // The first element is taken unconditionally. semiparse throws if it is missing or of
        // another kind, which makes this the one-or-more form.
        do {
            Element_ifStmt instance =
                Element_ifStmt.semiparse(input);
            repetition.add(instance);
        } while (lookahead(input, false));

        return repetition.toArray(new Element_ifStmt[repetition.size()]);
    }

    /**
     * This is to support semiparsing constructors, namely, for allowing to
     * inject partly parsed content. The injected elements are identified by
     * tag index.
     */
    @Opt
    static Element_ifStmt semiparseOptional(
        LookaheadIterator<? extends Element> input)
        throws TdomContentException
    {
        // Consumes and returns the next element only if its tag index matches. Otherwise it
        // returns null and the iterator stays unchanged.
        if (lookahead(input, false)) {
            return Element_ifStmt.semiparse(input);
        } else {
            return null;
        }
    }

    /**
     * Tests, without consuming, whether the next injected element has this
     * element's tag index.
     */
    static boolean lookahead(
        LookaheadIterator<? extends Element> input,
        @SuppressWarnings("unused") boolean dummy)
    {
        // Empty input is simply reported as no match.
        if (input.hasNext()) {
            Element acu = input.lookahead(0);
            switch (acu.getTagIndex()) {
            // This literal must equal TAG_INDEX. An element whose getTagIndex returns 83 is
            // accepted as this class.
            case 83:
                return true;
            default:
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * This is to support semiparsing constructors, namely, for allowing to
     * inject partly parsed content. The injected elements are identified by
     * tag index.
     */
    static Element_ifStmt semiparse(
        LookaheadIterator<? extends Element> input)
        throws TdomContentException
    {
        if (input.hasNext()) {
            Element acu = input.lookahead(0);
            switch (acu.getTagIndex()) {
            case 83:
                // The element is consumed only here. The cast relies on tag index 83 belonging to
                // Element_ifStmt.
                return (Element_ifStmt) input.next();
            default:
                // Wrong kind of element: the exception names the element found, and it stays
                // unconsumed.
                throw new TdomContentException(null, acu.getName());
            }
        } else {
            // No element left where one is required. This is reported as the end of content rather
            // than a wrong element.
            throw new TdomContentEndException(null);
        }

    }

}
