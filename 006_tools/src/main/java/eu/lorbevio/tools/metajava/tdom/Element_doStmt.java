/*
 * Represents a do-while statement node in a typed XML document model. It holds a statement child
 * and then an expression child, and every way of building it stores them in that order. Instances
 * come from the typed constructor, a DOM element or content mapping, a list of already-built
 * elements (semiparsing), a binary stream, or a SAX event stream. encode writes the two children
 * in the same order that decode reads them back, so the two methods must change together. Static
 * lookahead methods test the element name on SAX streams or the tag index on element iterators,
 * and the star, plus and optional list methods are built on those tests; lazily created closures
 * hand parsing and decoding to generic runtime code.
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

/**
 * A java statement 'do' with a main statement and a test expression ('while')
 */
@Undocumented
public class Element_doStmt /* Model Content */
extends Element_stmt
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared against getTagIndex of the next element by the iterator lookahead and semiparse;
     * semiparse casts on a match, so another element class sharing this index would be cast to the
     * wrong type (the double type uses 41).
     */
    public final static int TAG_INDEX = 85;

    /** 1st sub-element. 'The statement to be executed' */
    Element_stmt /*mdf*/ elem_1_stmt;

    /** 2nd sub-element. 'The condition to be tested for leaving the loop' */
    Element_expr /*mdf*/ elem_1_expr;

    /*-------------------------------------------------------------------------*/
    /* NAME                                                                    */
    /*-------------------------------------------------------------------------*/
    public static final String TAG_NAME = "doStmt";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * The single name used by the constructors and by SAX start and end tag matching; it is built
     * from TAG_NAME alone, so matching works on the unqualified name.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /*-------------------------------------------------------------------------*/
    /* CONSTRUCTORS                                                            */
    /* For decoding closure, see below                                         */
    /*-------------------------------------------------------------------------*/

    /** a 'semi'-typesafe constructor call all et elements as parameters */
    public Element_doStmt(Element_stmt /*cre*/ cElem_1_stmt, Element_expr /*cre*/ cElem_1_expr) {
        // Creates the node under the element name, then stores both children through set so they
        // pass the same checks as the setters.
        super(name);
        this.set(
            /*cre*/ cElem_1_stmt,
            /*cre*/ cElem_1_expr);
    }

    /**
     * DOM route: the superclass takes the element itself, and the DTD then splits its children
     * into indexed slots for the fields below.
     */
    private Element_doStmt(org.w3c.dom.Element elem, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomContentException {
        super(elem);

        // The mapping follows the content model, so slot 0 should hold the statement and slot 1
        // the expression.
        final ContentMapping mapping = DTD.dtd.parseContent(elem);

        int i = 0;
        // The i++ order fixes which mapping slot feeds which field; it must follow the content
        // order statement, then expression.
        this.elem_1_stmt = Element_stmt.parse(mapping.getElem(i++), areg, plistener);
        // The listener is passed down to the child parsers, but this constructor does not report
        // the node itself to it.
        this.elem_1_expr = Element_expr.parse(mapping.getElem(i++), areg, plistener);

    }

    /**
     * Builds from a content mapping by pulling the DOM element out with extractElement and running
     * the DOM constructor on it, which re-parses the content.
     */
    Element_doStmt(ContentMapping mapping, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomContentException {
        this(extractElement(mapping), areg, plistener);
    }


    /**
     * Shared body of the public semiparsing constructors; the first parameter only picks this
     * overload over the public varargs one, and its value is not read.
     */
    @SafeVarargs
    private Element_doStmt(
            TypedAttribute.__PreAtts pa,
            Element ... cpa)
                    throws TdomContentException {

        super(name);
        // Wraps the given children so that each semiparse call can peek at the next one before
        // consuming it.
        LookaheadIterator<Element> cit = new eu.lorbevio.tools.util.LookaheadIterator<>(cpa);

        // Java evaluates the arguments left to right, so the statement is taken from the iterator
        // before the expression; each semiparse throws on a wrong tag index or when nothing is
        // left.
        this.set(Element_stmt.semiparse(cit),
                 Element_expr.semiparse(cit));

        // Leftover elements mean too many children, e.g. (stmt, expr, expr) fails here on the
        // third, reporting its name.
        if (cit.hasNext()) {
            throw new TdomContentException(null, cit.next().getName());
        }
    }

    /**
     * Public semiparsing form: the children are matched first, then any attributes are applied.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_doStmt(
        Attributes attrs,
        Element ... cpa)
                throws TdomContentException {
        this(TypedAttribute.__preAtts, cpa);
        // A null attrs skips attribute initialisation altogether.
        if (attrs != null) {
            initAttrsSafe(null, null, attrs);
        }
    }

    /** The vararg version of constructor just for a more convenient calling style. */
    @SafeVarargs
    public Element_doStmt(
        Element ... cpa)
                throws TdomContentException {
        // Same as the attribute form with no attributes given.
        this(TypedAttribute.__preAtts, cpa);
    }

    /**
     * Replaces both children in one call; if the expression check throws, the statement field has
     * already been replaced.
     */
    public void set(
            Element_stmt /*cre*/ cElem_1_stmt,
            Element_expr /*cre*/ cElem_1_expr) {
        elem_1_stmt = checkStrict("elem_1_stmt", /*cre*/ cElem_1_stmt);
        elem_1_expr = checkStrict("elem_1_expr", /*cre*/ cElem_1_expr);
    }

    /*-------------------------------------------------------------------------*/
    /* ENCODE (and DECODE, see below)                                          */
    /*-------------------------------------------------------------------------*/

    @Override
    public final void encode(EncodingOutputStream out, Extension reg)
    throws IOException {
        // Writes only the children, statement then expression, with false passed to each child's
        // encode; decode must read them in this order.
        elem_1_stmt.encode(false, out, reg);
        elem_1_expr.encode(false, out, reg);

    }

    /**
     * Reads the statement and then the expression, mirroring encode, and rebuilds the node through
     * the typed constructor and its checks.
     */
    static Element_doStmt decode(DecodingInputStream in, Extension areg)
    throws IOException,
    TdomContentException {
        return new Element_doStmt(
            Element_stmt.decode(in, areg),
            Element_expr.decode(in, areg));
    }

    /**
     * Appends the two children to the caller's list in content order without clearing it first.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content) {

        content.add(elem_1_stmt);
        content.add(elem_1_expr);
    }

    /*-------------------------------------------------------------------------*/
    /* ACCESS                                                                  */
    /*-------------------------------------------------------------------------*/
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /*-------------------------------------------------------------------------*/
    /* Sub-element 'stmt' */
    /** 1st sub-element. 'The statement to be executed' */
    @Undocumented
    public Element_stmt getElem_1_stmt() {
        return elem_1_stmt;
    }

    /** Set method for sub-element 'stmt' */
    /** 1st sub-element. 'The statement to be executed' */
    @Undocumented
    public Element_stmt setElem_1_stmt(Element_stmt newElem_1_stmt) {
        // Returns the replaced child so the caller can reuse it; the new value goes through
        // checkStrict as in set.
        Element_stmt /*mdf*/ old = getElem_1_stmt();
        elem_1_stmt = checkStrict("newElem_1_stmt", newElem_1_stmt);
        return old;
    }

    /*-------------------------------------------------------------------------*/
    /* Sub-element 'expr' */
    /** 2nd sub-element. 'The condition to be tested for leaving the loop' */
    @Undocumented
    public Element_expr getElem_1_expr() {
        return elem_1_expr;
    }

    /** Set method for sub-element 'expr' */
    /** 2nd sub-element. 'The condition to be tested for leaving the loop' */
    @Undocumented
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr) {
        // Same contract as the statement setter: the new expression is checked, stored, and the
        // old one returned.
        Element_expr /*mdf*/ old = getElem_1_expr();
        elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return old;
    }

    /*-------------------------------------------------------------------------*/
    /* PARSE methods.                                                          */
    /*-------------------------------------------------------------------------*/
    static Element_doStmt parse(org.w3c.dom.Element e, Extension r, TypedNode.ParseListener<Element> l)
    throws TdomContentException {
        return new Element_doStmt(e, r, l);
    }

    static Element_doStmt parse(ContentMapping cm, Extension r, TypedNode.ParseListener<Element> l)
    throws TdomContentException {
        return new Element_doStmt(cm, r, l);
    }

    /**
     * Created on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_doStmt,Element,Extension,RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_doStmt,Element,Extension,RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Adapter that lets generic runtime code build this class from a content mapping or a
            // SAX stream without naming the class.
            parseClosure = new TypedContent.ParsingConstructor<Element_doStmt,Element,Extension,RuntimeException>() {

                @Override
                public Element_doStmt newInstance(ContentMapping arg1, Extension arg2, TypedNode.ParseListener<Element> arg3)
                        throws TdomContentException {
                    return Element_doStmt.parse(arg1, arg2, arg3);
                }

                @Override
                public Element_doStmt newInstance(SAXEventStream arg1, Extension arg2, TypedNode.ParseListener<Element> arg3)
                        throws TdomXmlException, TdomContentException {
                    return Element_doStmt.parse(arg1, arg2, arg3);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_doStmt,Extension,RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_doStmt,Extension,RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Adapter for binary decoding, created on the first call and reused afterwards.
            decodeClosure = new TypedContent.DecodingConstructor<Element_doStmt,Extension,RuntimeException>() {

                @Override
                public Element_doStmt newInstance(DecodingInputStream arg1, Extension arg2)
                        throws IOException, TdomContentException {
                    return Element_doStmt.decode(arg1, arg2);
                }
            };
        }
        return decodeClosure;
    }

    /** Parses a possibly empty list of Element_doStmt as arrays as they may be
        returned in SAXEventStreams or SAXEventBuffers. */
    static Element_doStmt[] parseStar(SAXEventStream arg, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomXmlException, TdomContentException {
        // Collects consecutive doStmt elements and returns an empty array when the next event is
        // not one.
        ArrayList<Element_doStmt> tmp = new ArrayList<Element_doStmt>();
        while (lookahead(arg, areg, false)) {
            tmp.add(Element_doStmt.parse(arg, areg, plistener));
        }
        return tmp.toArray(new Element_doStmt[tmp.size()]);
    }

    /** Parses a non-empty list of Element_doStmt as arrays as they may be
        returned in SAXEventStreams or SAXEventBuffers. */
    static Element_doStmt[] parsePlus(SAXEventStream arg, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomXmlException, TdomContentException {
        ArrayList<Element_doStmt> tmp = new ArrayList<Element_doStmt>();
        // Parses one element before looking ahead, so at least one is required and a mismatch
        // throws from parse.
        do {
            tmp.add(Element_doStmt.parse(arg, areg, plistener));
        } while (lookahead(arg, areg, false));
        return tmp.toArray(new Element_doStmt[tmp.size()]);
    }

    static Element_doStmt parseOptional(SAXEventStream arg, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomXmlException, TdomContentException {
        // Returns null instead of throwing when the next event is not this element.
        return lookahead(arg, areg, false) ? Element_doStmt.parse(arg, areg, plistener): null;
    }

    static boolean lookahead(SAXEventStream arg, Extension areg, boolean strict) {
        SAXEventStream arg0 = arg;
        // The test rests only on the start tag name; areg and strict play no part.
        if (arg0.lookaheadStartElement(name)) { return true; }
        return false;
    }

    /**
     * SAX route: start tag, leading ethereals, both children, end tag, then trailing ethereals,
     * with the node reported to the listener last.
     */
    public static Element_doStmt parse(SAXEventStream arg, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomXmlException, TdomContentException {
        // Taken before the start tag is consumed, so the recorded range begins at the element's
        // opening.
        Location startloc = arg.getLocation();
        Element.matchStartElement(arg, name);
        // Ethereal items between the start tag and the first child, later attached to the result
        // as preceding ethereals.
        List prec_ethereals = extractEthereals(arg);

        // Children are read in content order, statement before expression.
        Element_stmt cElem_1_stmt = Element_stmt.parse(arg, areg, plistener);
        Element_expr cElem_1_expr = Element_expr.parse(arg, areg, plistener);

        // Captured before the end tag is consumed, so the range ends where the end tag begins.
        Location endloc = arg.getLocation();

        Element.matchEndElement(arg, name);
        // Built through the typed constructor so the parsed children pass the same checks as
        // direct construction.
        Element_doStmt result = new Element_doStmt(cElem_1_stmt, cElem_1_expr);
        result.setLocation(startloc, endloc);

        if (!prec_ethereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(prec_ethereals);
        }
        // Ethereal items after the end tag belong to this node as trailing ethereals.
        List trailing_ethereals = Element.extractEthereals(arg);
        if (!trailing_ethereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailing_ethereals);
        }
        // The listener is optional; when given, it sees the node with its location and ethereals
        // already attached.
        if (plistener != null) {
            plistener.element(result);
        }
        return result;
    }

    /*-------------------------------------------------------------------------*/
    /* semi-PARSE methods.                                                          */
    /*-------------------------------------------------------------------------*/
    /** semiparse method. Matches a possibly empty list of Element_doStmt in a given
        {@link LookaheadIterator} of
        {@link Element}s. */
    static Element_doStmt[] semiparseStar(LookaheadIterator<? extends Element> cit)
    throws TdomContentException {
        // Consumes elements while the next one has this tag index, so an empty or non-matching
        // iterator yields an empty array.
        ArrayList<Element_doStmt> tmp = new ArrayList<Element_doStmt>();
        while (lookahead(cit, false)) {
            tmp.add(Element_doStmt.semiparse(cit));
        }
        return tmp.toArray(new Element_doStmt[tmp.size()]);
    }

    /** semiparse method. Matches a non-empty list of Element_doStmt in a given
        {@link LookaheadIterator} of
        {@link Element}s. */
    static Element_doStmt[] semiparsePlus(LookaheadIterator<? extends Element> cit)
    throws TdomContentException {
        ArrayList<Element_doStmt> tmp = new ArrayList<Element_doStmt>();
        // Takes one element before looking ahead, so at least one is required and a mismatch
        // throws from semiparse.
        do {
            tmp.add(Element_doStmt.semiparse(cit));
        } while (lookahead(cit, false));
        return tmp.toArray(new Element_doStmt[tmp.size()]);
    }

    @Opt
    static Element_doStmt semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        // Returns null and leaves the iterator untouched when the next element is not a doStmt.
        return lookahead(it, false) ? Element_doStmt.semiparse(it): null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> cit, boolean strict) {
        // Peeks without consuming; an exhausted iterator gives false instead of throwing.
        if (cit.hasNext() && cit.lookahead(0).getTagIndex() == Element_doStmt.TAG_INDEX) { return true; }
        return false;
    }

    static Element_doStmt semiparse(LookaheadIterator<? extends Element> cit)
    throws TdomContentException {
        // Running out of elements raises the end-specific exception, which tells too few children
        // apart from a wrong one.
        if (!cit.hasNext()) { throw new TdomContentEndException(null); }
        Element lt = cit.lookahead(0);
        if (lt.getTagIndex() == Element_doStmt.TAG_INDEX) {
            // The tag-index match above is what the cast relies on.
            return (Element_doStmt) cit.next();
        } else { throw new TdomContentException(null, lt.getName()); }
    }

    /*-------------------------------------------------------------------------*/
    /* Host the given Visitor                                                  */
    /*-------------------------------------------------------------------------*/
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    /*-------------------------------------------------------------------------*/
    /* Identity this object by the given BaseMatcher                           */
    /*-------------------------------------------------------------------------*/
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }

    /*-------------------------------------------------------------------------*/
    /* Check whether all required attributes are bound                         */
    /*-------------------------------------------------------------------------*/
    public final Element_doStmt checkRequiredAttrs() {

        // No attributes are required, so it returns itself, which lets the call be chained.
        return this;
    }

    /** internal */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for the DTD's element tables.
        return new TypedDTD.ElementInfo(name, Element_doStmt.class);
    }
}
