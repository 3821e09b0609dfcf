/*
 * Holds one filterExpr node of the typed path tree: exactly one primaryExpr, then zero or more
 * predicate children, then zero or more relativeStep children, kept in three fields. Instances
 * come from five routes, and each fills the same fields in that fixed order: the checked
 * constructor and set, a DOM element read through the DTD content mapping, a SAX event stream, a
 * lookahead iterator over elements that were already built, and the binary decoder. encode, decode
 * and the snapshot dump walk the children in that same order, so a change to the order must be
 * made in all of them together. The static parse, semiparse and lookahead helpers let enclosing
 * elements read runs of this element.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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

@User
public class Element_filterExpr
    extends Element_pathExpr
    implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * getTagIndex returns this value, and the iterator-based lookahead and semiparse compare each
     * peeked element's tag index with it to recognise this element type.
     */
    public static final int TAG_INDEX = 44;

    /**
     * The required single child; set and setElem_1_primaryExpr pass every new value through
     * checkStrict before storing it.
     */
    Element_primaryExpr elem_1_primaryExpr;
    /**
     * A zero-length array stands for an empty run; the array getters hand out these stored arrays
     * themselves.
     */
    Element_predicate[] elems_1_predicate;
    Element_relativeStep[] elems_1_relativeStep;

    public final static String TAG_NAME = "filterExpr";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * A name without a namespace. The superclass receives it on construction, and the SAX
     * lookahead and the start and end tag matching compare events against it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // constructors =========================================================
    /**
     * Constructor setting all substantialss provided, both as attributes and
     * elements. If any argument is <code>null</code> or contains a
     * <code>null</code> element, this is an error, and an exception is thrown.
     * 
     */
    public Element_filterExpr(
        Element_primaryExpr elem_1_primaryExpr,
        Element_predicate[] elems_1_predicate,
        Element_relativeStep... elems_1_relativeStep)
    {
        // Goes through set, so the same checks and array clones apply as for later updates; a null
        // array argument throws NullPointerException at clone().
        super(name);
        set(elem_1_primaryExpr, elems_1_predicate, elems_1_relativeStep);
    }

    /**
     * Constructor for element in DOM content mapping.
     * 
     */
    private Element_filterExpr(
        org.w3c.dom.Element e,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(e);
        // Children are read by position from the mapping: slot 0 is the primaryExpr, slot 1 the
        // predicate run and slot 2 the relativeStep run, so pos must advance once per content
        // particle in exactly that order.
        int pos = 0;
        // read the substantials
        ContentMapping map = DTD.dtd.parseContent(e);
        elem_1_primaryExpr =
            Element_primaryExpr.parse(map.getElem(pos++), ext, plist);
        elems_1_predicate =
            TypedElement.parseStar(Element_predicate.getParseClosure(), map.getElem(pos++),
                ext, plist, Element_predicate.class);
        elems_1_relativeStep =
            TypedElement.parseStar(Element_relativeStep.getParseClosure(),
                map.getElem(pos++), ext, plist, Element_relativeStep.class);
    }

    /**
     * Constructor for {@link DocletSAX2Corresponder}.
     */
    Element_filterExpr(
        ContentMapping map,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Delegates to the DOM constructor with the element that extractElement yields for this
        // mapping, so both routes read the children the same way.
        this(extractElement(map), ext, plist);
    }

    /**
     * Constructor (acting as semiparser) setting all substantials provided,
     * both as attributes and elements. If any list contains an unexpected
     * element, it is an error, and an exception is thrown. Those elements are
     * <em>picked out</em> from the list and otherwise ignored.
     * 
     */
    @SafeVarargs
    public Element_filterExpr(Element... elems) throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Passes null for the attributes; the semiparsing constructor never reads atts.
        this(null, elems);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_filterExpr(
        @Opt Attributes atts,
        Element... elems)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(name);
        // One iterator is shared by the three semiparse calls, so each call consumes a prefix and
        // leaves the rest for the next. Example: [primaryExpr, predicate, predicate, relativeStep]
        // gives two predicates and one step. [primaryExpr, relativeStep, predicate] gives no
        // predicates and one step, and the predicate is left over.
        LookaheadIterator<Element> i =
            new LookaheadIterator<Element>(elems);
        set(Element_primaryExpr.semiparse(i), Element_predicate
            .semiparseStar(i), Element_relativeStep.semiparseStar(i));
        // Anything left after the three runs, such as a predicate placed after a relativeStep, is
        // rejected with the name of the first surplus element.
        if (i.hasNext())
            throw new TdomContentException(null, i.next().getName()); // too
                                                                      // many
                                                                      // substantials
    }

    public void set(
        Element_primaryExpr elem_1_primaryExpr,
        Element_predicate[] elems_1_predicate,
        Element_relativeStep... elems_1_relativeStep)
    {
        // Fields are assigned one after another, so if a later argument fails, the earlier fields
        // already hold their new values. The arrays are cloned before checkStar sees them, which
        // means the caller's own arrays are never the ones checked.
        this.elem_1_primaryExpr = checkStrict("elem_1_primaryExpr", elem_1_primaryExpr);
        this.elems_1_predicate =
            checkStar("elems_1_predicate", elems_1_predicate.clone());
        this.elems_1_relativeStep =
            checkStar("elems_1_relativeStep",
                elems_1_relativeStep.clone());
    }

    @Override
    public final void encode(EncodingOutputStream os, Extension ext)
        throws IOException
    {
        // The write order of primaryExpr, then predicates, then relativeSteps must match the read
        // order in decode.
        elem_1_primaryExpr.encode(true, os, ext); // single element
        encodeStar(false, elems_1_predicate, os, ext); // simple sequence
        encodeStar(false, elems_1_relativeStep, os, ext); // simple sequence
    } // encode

    static Element_filterExpr decode(DecodingInputStream is, Extension ext)
        throws IOException, TdomContentException
    {
        // Reads the children in the order encode wrote them and builds through the public
        // constructor, so decoded content passes the same checks as content built by hand.
        return
            new Element_filterExpr(
                Element_primaryExpr.decode(is, ext), (Element_predicate[]) decodeStar(
                    Element_predicate.getDecodeClosure(), is, ext,
                    Element_predicate.class), (Element_relativeStep[]) decodeStar(
                    Element_relativeStep.getDecodeClosure(), is, ext,
                    Element_relativeStep.class));
    } // decode

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snap)
    {
        // Appends the children in document order, the same order encode uses.
        snap.add(elem_1_primaryExpr); // substantial
        for (Element_predicate x: elems_1_predicate)
            snap.add(x);
        for (Element_relativeStep x: elems_1_relativeStep)
            snap.add(x);
    } // __dumpElementSnapshot

    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // access methods for content fields of element =========================
    /**
     * Returns the element at position {1,1}.
     * 
     */
    @User
    public Element_primaryExpr getElem_1_primaryExpr()
    {
        return this.elem_1_primaryExpr;
    }

    /**
     * Sets the given element at position {1,1} and returns the element
     * previously found at the same position.
     * 
     */
    @User
    public Element_primaryExpr setElem_1_primaryExpr(
        Element_primaryExpr elem_1_primaryExpr)
    {
        // The old value is read before the new one is checked, so if checkStrict throws, the field
        // keeps its previous value.
        Element_primaryExpr ret = getElem_1_primaryExpr();
        this.elem_1_primaryExpr =
            checkStrict("newElem_1_primaryExpr", elem_1_primaryExpr);
        return ret;
    }

    /**
     * Returns the sequence of subelements at position {0,*}.
     * 
     */
    @User
    public Element_predicate[] getElems_1_predicate()
    {
        // Returns the stored array itself, not a copy, so a caller holding it sees the writes made
        // by setElem_1_predicate.
        return this.elems_1_predicate;
    }

    @User
    public Element_predicate getElem_1_predicate(int index)
    {
        // An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_predicate[index];
    }

    public int countElems_1_predicate()
    {
        return this.elems_1_predicate.length;
    }

    @User
    public void visitElems_1_predicate(Visitor visitor)
    {
        for (int i = 0; i < this.elems_1_predicate.length; i++)
            visitor.visit(this.elems_1_predicate[i]);
    }

    /**
     * Sets the given element at position {0,*} at the given <code>index</code>
     * and returns the element previously found at the same position and
     * <code>index</code>.
     * 
     */
    @User
    public Element_predicate setElem_1_predicate(
        int index,
        Element_predicate elem_1_predicate)
    {
        // Reading the old entry first makes an out-of-range index fail before anything is checked
        // or written. The array keeps its length; setElems_1_predicate is the way to change how
        // many entries there are.
        Element_predicate ret = getElem_1_predicate(index);
        this.elems_1_predicate[index] =
            checkStrict("newElem_1_predicate", elem_1_predicate);
        return ret;
    }

    /**
     * Sets the given series of elements at position {0,*} and returns the
     * elements previously found at the same position.
     * 
     */
    @User
    public Element_predicate[] setElems_1_predicate(
        Element_predicate... elems_1_predicate)
    {
        // The previous array is returned as it was, and the argument is cloned before it is
        // checked and stored, so the caller's array does not become the stored one.
        Element_predicate[] ret = this.elems_1_predicate;
        this.elems_1_predicate =
            checkStar("newElems_1_predicate", elems_1_predicate.clone());
        return ret;
    }

    /**
     * Returns the sequence of subelements at position {0,*}.
     * 
     */
    @User
    public Element_relativeStep[] getElems_1_relativeStep()
    {
        // Returns the stored array itself, not a copy, so a caller holding it sees the writes made
        // by setElem_1_relativeStep.
        return this.elems_1_relativeStep;
    }

    @User
    public Element_relativeStep getElem_1_relativeStep(int index)
    {
        return this.elems_1_relativeStep[index];
    }

    public int countElems_1_relativeStep()
    {
        return this.elems_1_relativeStep.length;
    }

    @User
    public void visitElems_1_relativeStep(Visitor visitor)
    {
        for (int i = 0; i < this.elems_1_relativeStep.length; i++)
            visitor.visit(this.elems_1_relativeStep[i]);
    }

    /**
     * Sets the given element at position {0,*} at the given <code>index</code>
     * and returns the element previously found at the same position and
     * <code>index</code>.
     * 
     */
    @User
    public Element_relativeStep setElem_1_relativeStep(
        int index,
        Element_relativeStep elem_1_relativeStep)
    {
        // Reading the old entry first makes an out-of-range index fail before anything is checked
        // or written.
        Element_relativeStep ret = getElem_1_relativeStep(index);
        this.elems_1_relativeStep[index] =
            checkStrict("newElem_1_relativeStep", elem_1_relativeStep);
        return ret;
    }

    /**
     * Sets the given series of elements at position {0,*} and returns the
     * elements previously found at the same position.
     * 
     */
    @User
    public Element_relativeStep[] setElems_1_relativeStep(
        Element_relativeStep... elems_1_relativeStep)
    {
        // The previous array is returned unchanged, and a clone of the argument is what gets
        // checked and stored.
        Element_relativeStep[] ret = this.elems_1_relativeStep;
        this.elems_1_relativeStep =
            checkStar("newElems_1_relativeStep",
                elems_1_relativeStep.clone());
        return ret;
    }

    /**
     * Parse from DOM.
     */
    static Element_filterExpr parse(
        org.w3c.dom.Element e,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_filterExpr(e, ext, plist);
    }

    /**
     * Parse from DOM using {@link ContentMapping} as intermediate format. The
     * contentmapping is typically received from the <code>parseContent()</code>
     * method of the {@link TypedDTD DTD}, which is instructed accordingly by
     * the {@link DocletSAX2Corresponder}.
     */
    static Element_filterExpr parse(
        ContentMapping map,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_filterExpr(map, ext, plist);
    }

    /**
     * Access for parsing closure, to pass to parsers.
     */
    static TypedContent.ParsingConstructor<? extends Element_filterExpr, Element, Extension, TDOMException> getParseClosure()
    {
        // The closure is built on the first call and the same instance is returned afterwards;
        // each of its newInstance methods forwards to the matching static parse overload of this
        // class.
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_filterExpr, Element, Extension, TDOMException>()
                {
                    public Element_filterExpr newInstance(
                        ContentMapping map,
                        Extension ext,
                        TypedNode.ParseListener<Element> plist)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException
                    {
                        return parse(map, ext, plist);
                    }

                    @Override
                    public Element_filterExpr newInstance(
                        SAXEventStream is,
                        Extension ext,
                        TypedNode.ParseListener<Element> plist)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException
                    {
                        return parse(is, ext, plist);
                    }
                };
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_filterExpr, Element, Extension, TDOMException> parseClosure;

    /**
     * Access for decoding closure, to pass to decoders.
     */
    static TypedContent.DecodingConstructor<? extends Element_filterExpr, Extension, TdomContentException> getDecodeClosure()
    {
        // The closure is built on the first call and reused afterwards; it forwards to decode.
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_filterExpr, Extension, TdomContentException>()
                {
                    public Element_filterExpr newInstance(
                        DecodingInputStream is,
                        Extension ext)
                        throws IOException, TdomContentException
                    {
                        return decode(is, ext);
                    }
                };
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_filterExpr, Extension, TdomContentException> decodeClosure;

    // parsing from SAX2 strem ==============================================
    /**
     * Empty hook to be implemented for initialization from parsed attributes.
     * This method is invoked directly after reading the attributes of the
     * corresponding event on the stream.
     */
    protected void initAttrs(Attributes atts)
    {
    }

    static Element_filterExpr[] parseStar(
        SAXEventStream is,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_filterExpr> a =
            new ArrayList<Element_filterExpr>();
        // Keeps parsing while the next start element is named filterExpr; if none follows, the
        // result is a zero-length array.
        while (lookahead(is, ext, false))
            a.add(parse(is, ext, plist));
        return a.toArray(new Element_filterExpr[a.size()]);
    }

    static Element_filterExpr[] parsePlus(
        SAXEventStream is,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_filterExpr> a =
            new ArrayList<Element_filterExpr>();
        // The first element is parsed without a lookahead, so at least one is required; further
        // elements are parsed while they follow.
        do
            a.add(parse(is, ext, plist));
        while (lookahead(is, ext, false));
        return a.toArray(new Element_filterExpr[a.size()]);
    }

    static Element_filterExpr parseOptional(
        SAXEventStream is,
        Extension ext,
        TypedNode.ParseListener<Element> plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Returns null when the next start element is not filterExpr.
        return lookahead(is, ext, false) ? parse(is, ext, plist) : null;
    }

    static boolean lookahead(
        SAXEventStream is,
        Extension ext,
        boolean ign_text)
    {
        // Decides on the name of the next start element alone.
        if (is.lookaheadStartElement(name))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Parse from SAX stream.
     */
    public static Element_filterExpr parse(
        SAXEventStream arg_is,
        Extension arg_ext,
        TypedNode.ParseListener<Element> arg_plist)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // The start location is taken before the start tag is consumed. The end location is taken
        // after the children but before the end tag, so the recorded span runs from the start tag
        // to the end of the last child.
        final Location arg_start = arg_is.getLocation();
        // parse start tag and attributes
        final Attributes atts = matchStartElement(arg_is, name);
        // parse content
        Element_primaryExpr elem_1_primaryExpr =
            Element_primaryExpr.parse(arg_is, arg_ext, arg_plist);
        Element_predicate[] elems_1_predicate =
            Element_predicate.parseStar(arg_is, arg_ext, arg_plist);
        Element_relativeStep[] elems_1_relativeStep =
            Element_relativeStep.parseStar(arg_is, arg_ext,
                arg_plist);
        Location arg_end = arg_is.getLocation();
        // parse end tag
        matchEndElement(arg_is, name);
        // The anonymous subclass binds the parsed attributes to the no-argument initAttrs hook by
        // calling initAttrs(atts), which does nothing in this class; the constructor still runs
        // set and its checks.
        Element_filterExpr e =
            new Element_filterExpr(
                elem_1_primaryExpr,
                elems_1_predicate,
                elems_1_relativeStep) {
              protected void initAttrs()
                { initAttrs(atts); }
            };
        e.setLocation(arg_start, arg_end);
        // The listener is optional. It hears of this element only after all the children have been
        // parsed and the location has been set.
        if (arg_plist != null)
            arg_plist.element(e);
        return e;
    }

    // semiparsers ----------------
    
    static Element_filterExpr[] semiparseStar(
        LookaheadIterator<? extends Element> i)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_filterExpr> a =
            new ArrayList<Element_filterExpr>();
        // Consumes the leading run of elements whose tag index is TAG_INDEX; it stops at the first
        // other element or at the end of the iterator.
        while (lookahead(i, false))
            a.add(semiparse(i));
        return a.toArray(new Element_filterExpr[a.size()]);
    }

    static Element_filterExpr[] semiparsePlus(
        LookaheadIterator<? extends Element> i)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_filterExpr> a =
            new ArrayList<Element_filterExpr>();
        // The first element is taken without a lookahead, so at least one is required.
        do
            a.add(semiparse(i));
        while (lookahead(i, false));
        return a.toArray(new Element_filterExpr[a.size()]);
    }

    @Opt
    static Element_filterExpr semiparseOptional(
        LookaheadIterator<? extends Element> i)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Returns null and consumes nothing when the next element is of another type or the
        // iterator is empty.
        return lookahead(i, false) ? semiparse(i) : null;
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> i,
        boolean ignorews)
    {
        // Peeks without consuming, so a false result leaves the iterator unchanged.
        return
            i.hasNext()
                && i.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_filterExpr semiparse(
        LookaheadIterator<? extends Element> i)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Peeks before consuming. A wrong type raises TdomContentException with that element's
        // name, and an exhausted iterator raises TdomContentEndException.
        if (i.hasNext())
        {
            Element e = i.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX)
                return (Element_filterExpr)i.next();
            else
                throw new TdomContentException(null, e.getName());
        }
        else
        {
            throw new TdomContentEndException(null);
        }
    }

    // visitor and matcher implementation ===================================
    @Override
    public void host(Visitor visitor)
    {
        // Because this has the static type Element_filterExpr, Java picks the visit overload for
        // that type at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Overload resolution on the static type of this selects the matcher action for this
        // element type.
        matcher.action(this);
    }

    protected void initAttrs()
    {
    }

    final public Element_filterExpr checkRequiredAttrs()
    {
        // There are no attributes to verify, so the element itself is returned.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a new ElementInfo that pairs the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_filterExpr.class);
    }

}
