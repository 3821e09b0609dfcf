/*
 * Models the XML element exprStmt, whose only content is one mandatory assExpr child, and builds
 * it in several ways. It can be parsed from a DOM element or content mapping, parsed from a SAX
 * event stream, decoded from a binary stream, or "semiparsed" from an array of already built
 * elements. Every path ends with the child stored in elem_1_assExpr. Encoding, snapshot dumping
 * and the getters read that field back. The static lookahead and semiparse helpers let enclosing
 * element types consume zero, one or many exprStmt elements from a stream or iterator.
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

/** <exprStmt> . */
@Undocumented
public class Element_exprStmt extends Element_stmt implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * The semiparsing lookahead compares each candidate's getTagIndex() with this number to decide
     * whether the next element is an exprStmt.
     */
    public static final int     TAG_INDEX = 73;

    /**
     * Holds the one required child. The interactive and semiparsing constructors and both setters
     * store it through checkStrict; the DOM constructor assigns the parse result directly.
     */
    Element_assExpr             elem_1_assExpr;

    //
    // Static stuff
    //

    /* PUBLIC */
    public static final String  TAG_NAME  = "exprStmt";

    /* PUBLIC */
    public static final String  namespaceURI = "";

    static final String         prefix = "";

    static final String         localName = "";

    /* PUBLIC */
    public static final NamespaceName name;
    /**
     * Builds the qualified name once, at class initialisation, from TAG_NAME alone, with no
     * namespace argument. The interactive constructor passes it to the superclass, and the SAX
     * lookahead and matching use it.
     */
    static
    {
        name = new NamespaceName(TAG_NAME);
    }



    //
    // Constructors
    //

    //
    // Parsing Constructors

    /** Parse: Construct from a given DOM element. */
    private Element_exprStmt(org.w3c.dom.Element src, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // The superclass receives the DOM node itself; the child is then taken from the content
        // mapping that DTD.dtd.parseContent produces for that node.
        super(src);
        ContentMapping content;

        // Parse content from given DOM element

        content = DTD.dtd.parseContent(src);

        // Now create all (mandatory) subelements using their parse methods
        // and store them.

        elem_1_assExpr = Element_assExpr.parse(content, extension, parseListener);

    }

    /** Package-internal Parsing Constructor */
    Element_exprStmt(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // Unwraps the content mapping into its DOM element and reuses the private DOM constructor,
        // so both parse routes share one body.
        this(extractElement(mapping), extension, parseListener);
    }


    //
    // Interactive constructor

    /**
     * List-of-arguments constructor. The argument list must match the
     * mandatory contents of the current element-type exactly.
     */
    public Element_exprStmt(Element_assExpr elem_1_assExpr)
    {
        // The superclass is built from the static name, not from a source node; the child then
        // goes through the same checked setter that the public API uses.
        super(name);
        set(elem_1_assExpr);
    }


    //
    // Trickster constructor: "semiparsing" from a stream of generic elements

    /**
     * Trickster variant to construct "semiparsed" from a stream of partly
     * parsed elements. The leading elements on the stream must match the
     * mandatory contents of the current element-type exactly.
     */
    @SafeVarargs
    private Element_exprStmt(TypedAttribute.__PreAtts preAtts, Element... elements)
            throws TdomContentException
    {
        // Wraps the elements in a LookaheadIterator so that Element_assExpr.semiparse can consume
        // exactly one leading assExpr. Any element left over is an error. For example, with
        // (assExpr, X) the assExpr is taken, X remains, and the exception names X.
        super(name);
        eu.lorbevio.tools.util.LookaheadIterator<Element> it;

        // using mandatory variants of all contained types:
        it = new LookaheadIterator<Element>(elements);
        // for each content element, set initial content using the semiparsing
        // variant of the content element type (except omitted)
        set(Element_assExpr.semiparse(it));
        // check for exhausted input
        if (it.hasNext()) {
            // there(s) just a fatal exception to throw
            throw new TdomContentException(null, it.next().getName());
        }
    }


    //
    // Trickster constructor: "semi-parsing" from a stream of generic elements
    // with attributes to be (checkedly) initialised with the given attributes

    /**
     * Trickster variant with attributes to be initialised with the given
     * attributes. The leading elements on the stream must match the mandatory
     * contents of the current element-type exactly.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_exprStmt(Attributes atts, Element... elements)
            throws TdomContentException
    {
        // Content is built first by the private trickster constructor; attributes are applied
        // afterwards, and only when atts is non-null.
        this(TypedAttribute.__preAtts, elements);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }


    //
    // Trickster constructor: pure "virgin" trickster

    /**
     * Trickster variant to construct from "virgin" generic elements. The
     * leading elements on the argument list must match the mandatory contents
     * of the current element-type exactly.
     */
    @SafeVarargs
    public Element_exprStmt(Element... elements) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);
    }



    /**
     * Routes the value through checkStrict under the field's name and stores what checkStrict
     * returns.
     */
    public void set(Element_assExpr elem_1_assExpr)
    {
        this.elem_1_assExpr = checkStrict("elem_1_assExpr", elem_1_assExpr);
    }

    /*
     * Standard methods
     */

    @Override
    final public void encode(EncodingOutputStream os, Extension extension) throws IOException
    {
        // Writes only the child's encoding and nothing for this element itself, so decode must
        // read back exactly one assExpr in the same order.
        elem_1_assExpr.encode(false, os, extension);
    }

    static Element_exprStmt decode(DecodingInputStream is, Extension extension)
            throws IOException, TdomContentException
    {
        // Mirrors encode by reading a single assExpr and wrapping it with the interactive
        // constructor, so the decoded child passes the same checkStrict as a hand-built one.
        Element_assExpr sub_1; // mandatory:
        sub_1 = Element_assExpr.decode(is, extension); // mandatory
        Element_exprStmt result = new Element_exprStmt(sub_1);
        return result;
    }


    /**
     * Appends the single child to the caller's list, giving a one-entry snapshot of this element's
     * content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> v)
    {
        v.add(elem_1_assExpr);
    }

    @Override
    final public int getTagIndex()
    {
        return TAG_INDEX;
    }

    /*
     * Getters for contained Subelements
     */
    @Undocumented
    public Element_assExpr getElem_1_assExpr()
    {
        return elem_1_assExpr;
    }

    /*
     * Setters for contained Subelements
     */
    @Undocumented
    public Element_assExpr setElem_1_assExpr(Element_assExpr elem_1_assExpr)
    {
        // Reads the old child before replacing it and returns that previous value; checkStrict is
        // given the label "newElem_1_assExpr".
        Element_assExpr result = getElem_1_assExpr();
        this.elem_1_assExpr = checkStrict("newElem_1_assExpr", elem_1_assExpr);
        return result;
    }

    /*
     * Parse methods
     */

    /**
     * Package-internal parse method: parse a Element_exprStmt instance using a
     * given DOM element.
     */
    static Element_exprStmt parse(org.w3c.dom.Element src, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_exprStmt(src, extension, listener);
    }

    /**
     * Package-internal parse method: parse a Element_exprStmt instance using a
     * given content-stream.
     */
    static Element_exprStmt parse(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_exprStmt(content, extension, listener);
    }

    /**
     * Created on the first call to getParseClosure and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_exprStmt, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_exprStmt, Element, Extension, RuntimeException> getParseClosure()
    {
        // Builds the adapter lazily. Its two newInstance methods forward the content-mapping and
        // SAX-stream cases to the matching static parse methods.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_exprStmt, Element, Extension, RuntimeException>() {
                public Element_exprStmt newInstance(ContentMapping content, Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_exprStmt.parse(content, extension, listener);
                }

                public Element_exprStmt newInstance(SAXEventStream is, Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
                {
                    return Element_exprStmt.parse(is, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_exprStmt, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_exprStmt, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_exprStmt, Extension, RuntimeException>() {
                public Element_exprStmt newInstance(DecodingInputStream is, Extension extension)
                        throws IOException, TdomContentException
                {
                    return Element_exprStmt.decode(is, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Keeps parsing while the next start tag is exprStmt; when none is present it returns an empty
     * array.
     */
    static Element_exprStmt[] parseStar(SAXEventStream s, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_exprStmt> list;
        list = new ArrayList<Element_exprStmt>();
        while (lookahead(s, extension, false)) {
            list.add(parse(s, extension, parseListener));
        }
        return list.toArray(new Element_exprStmt[list.size()]);
    }

    /**
     * Parses once before any lookahead, so at least one element is consumed, and a missing
     * exprStmt is left to parse to report. For example, two consecutive exprStmt tags give an
     * array of length 2.
     */
    static Element_exprStmt[] parsePlus(SAXEventStream s, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_exprStmt> list;
        list = new ArrayList<Element_exprStmt>();
        do {
            list.add(parse(s, extension, parseListener));
        } while (lookahead(s, extension, false));
        return list.toArray(new Element_exprStmt[list.size()]);
    }

    static Element_exprStmt parseOptional(SAXEventStream s, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // Returns null instead of throwing when the next start tag is not exprStmt.
        return lookahead(s, extension, false) ? parse(s, extension, parseListener) : null;
    }

    static boolean lookahead(SAXEventStream s, Extension extension, boolean contextLenient)
    {
        // Decides only by whether the next SAX start element carries this class's name; the
        // extension and contextLenient arguments do not affect the result.
        if (s.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_exprStmt parse(SAXEventStream s, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is matched, and the end location before
        // the end tag is matched, so the recorded range spans from the opening tag to the closing
        // tag.
        Location location_START = s.getLocation();
        matchStartElement(s, name);

        List leadingEtherealList;
        {
            // Ethereals found right after the start tag are collected before the child is parsed,
            // so they are not seen as content.
            leadingEtherealList = extractEthereals(s);
        }

        Element_assExpr elem_1_assExpr;
        elem_1_assExpr = Element_assExpr.parse(s, extension, parseListener);

        Location location_END = s.getLocation();
        matchEndElement(s, name);

        Element_exprStmt result;
        result = new Element_exprStmt(elem_1_assExpr);
        result.setLocation(location_START, location_END);

        // Leading ethereals are attached as the result's preceding ethereals, and only when some
        // were found.
        if (!leadingEtherealList.isEmpty()) {
            result.getPrecedingEthereals().addAll(leadingEtherealList);
        }
        List trailingEtherealList;
        {
            // Ethereals that follow the end tag are taken from the stream here and stored as this
            // element's trailing ethereals, so the next parser does not see them.
            trailingEtherealList = extractEthereals(s);
        }

        if (!trailingEtherealList.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEtherealList);
        }

        // The listener is told about this element only after its child, its location and its
        // ethereals are all in place.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    /*
     * Semiparsers from Iterator
     */
    static Element_exprStmt[] semiparseStar(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        List<Element_exprStmt> list;
        list = new ArrayList<Element_exprStmt>();
        // Collects consecutive exprStmt elements from the iterator and stops at the first element
        // with another tag index, or at the end.
        while (lookahead(it, false)) {
            list.add(semiparse(it));
        }
        return list.toArray(new Element_exprStmt[list.size()]);
    }

    static Element_exprStmt[] semiparsePlus(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        List<Element_exprStmt> list;
        list = new ArrayList<Element_exprStmt>();
        // Calls semiparse before the first lookahead, so an empty iterator or a wrong first
        // element throws instead of yielding an empty array.
        do {
            list.add(semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_exprStmt[list.size()]);
    }

    @Opt
    static Element_exprStmt semiparseOptional(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        // Returns null, without consuming anything, when the next element is absent or is not an
        // exprStmt.
        return lookahead(it, false) ? semiparse(it) : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean contextLenient)
    {
        // Peeks without consuming, and checks hasNext first so that lookahead(0) is only called
        // when an element exists.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    static Element_exprStmt semiparse(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        Element preElement;
        // An exhausted iterator is reported with TdomContentEndException, separately from a wrong
        // element.
        if (!it.hasNext()) {
            throw new TdomContentEndException(null);
        }
        else if ((preElement = (it.lookahead(0))).getTagIndex() == TAG_INDEX) {
            // The matching tag index is what justifies the cast; the element is returned as built
            // and is not copied.
            return (Element_exprStmt) it.next();
        }
        else {
            // The exception carries the name of the unexpected element, which is peeked at but not
            // consumed.
            throw new TdomContentException(null, preElement.getName());
        }
    }

    @Override
    public void host(Visitor v)
    {
        // Double dispatch: the visitor's visit overload for exprStmt is chosen here.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch for matchers: the action overload for this type is chosen here.
        matcher.action(this);
    }

    public final Element_exprStmt checkRequiredAttrs()
    {
        // Declares no attributes of its own, so there is nothing to check and it returns itself
        // for chaining.
        return this;
    }

    /** Return interface information. */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new ElementInfo on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_exprStmt.class);
    }

}
