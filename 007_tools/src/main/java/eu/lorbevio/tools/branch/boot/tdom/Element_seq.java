/*
 * Represents a "seq" element that holds any number of particle children, in order, in an array. An
 * instance can be built from a DOM element through the DTD content mapping, from a SAX event
 * stream, from a list of already parsed elements, or by decoding a binary stream. encodeStar and
 * decodeStar write and read that array. The static lookahead, parse and semiparse helpers, in
 * star, plus and optional forms, let an enclosing element's parser consume runs of seq elements.
 * Parse and decode closures are created on first request and cached in static fields. Every setter
 * that replaces the whole array passes checkStar a clone, so the caller's own array is never the
 * one stored.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Element_seq
extends Element_alt
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Returned by getTagIndex and compared by the iterator-based lookahead and semiparse.
     * semiparse casts any element reporting this index to Element_seq.
     */
    public final static int TAG_INDEX = 17;

    /**
     * The particles in document order; an empty array means no particles. The getter returns this
     * field itself, not a copy. setElem_1_particle writes into it in place.
     */
    Element_particle[] elems_1_particle;
    /**
     * Getter packaged as a Function object, for code that takes accessors as values.
     */
    public final static Function<Element_seq, Element_particle[]> getElems_1_particle =
        new Function<Element_seq, Element_particle[]>()
    {

        @Override
        public Element_particle[] apply(Element_seq n)
        {
            return n.getElems_1_particle();
        }
    };

    public final static String TAG_NAME = "seq";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Used by the SAX lookahead, by matchStartElement and matchEndElement, in error messages, and
     * in getInterfaceInfo.
     */
    public final static NamespaceName name =
        new NamespaceName(TAG_NAME);

    /** empty argument vector used by the no-argument constructor */
    private final static Element_particle[] ZERO_CONSTRUCTOR_ARG =
        new Element_particle[0];

    private static TypedContent.ParsingConstructor<? extends Element_seq, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_seq, Extension, TDOMException> decodeClosure;

    /**
     * The no-argument constructor passes a typed empty Element_particle array, which selects this
     * constructor rather than the Element... one that declares TDOMException. The result has zero
     * particles.
     */
    public Element_seq(
        Element_particle... component0)
    {
        super(name);
        initAttrs();
        set(component0);
    }

    /**
     * parseStar collects every particle the content mapping holds. Element_particle.class is
     * passed so that the result can be a correctly typed array.
     */
    private Element_seq(
        final org.w3c.dom.Element element, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        super(element);
        ContentMapping contentMapping = DTD.dtd.parseContent(element);
        this.elems_1_particle = TypedElement.parseStar(
            Element_particle.getParseClosure(), contentMapping, _x,
            _listener, Element_particle.class);
    }

    /** builds the element from the DOM element extracted from the content mapping */

    Element_seq(
        ContentMapping mapping, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        // Pulls the DOM element out of the mapping and reuses the DOM constructor above.
        this(extractElement(mapping), _x, _listener);
    }

    /** creates a sequence without particles */

    public Element_seq()
    {this(ZERO_CONSTRUCTOR_ARG); }

    /** an automatically defined constructor that treats elements, but
     * only in parsed format.
     * @throws TDOMException if the content does not comply with the
     * expectation. */

    public Element_seq(
        Element... arguments)
        throws TDOMException
    {
        super(name);

        // Element_particle.semiparseStar consumes the leading run of arguments it accepts as
        // particles. For example, with (p1, p2, x) where x is not accepted, p1 and p2 are stored
        // and x is left over, so construction then fails with "expected end, found <...>".
        LookaheadIterator<Element> arg_iterator =
            new LookaheadIterator<Element>(arguments);

        set(
            // Element_particle... elems_1_particle
            Element_particle.semiparseStar(
                arg_iterator));

        if (arg_iterator.hasNext()) throw new TDOMException("expected end, found <"
            + arg_iterator.next().getName()
            + ">");

        // attributes
        initAttrs();
    }

    public void set(
        Element_particle... newElems_1_particle)
    {
        // Cloning first means a later change to the caller's varargs array does not alter this
        // element.
        this.elems_1_particle = checkStar("elems_1_particle", newElems_1_particle.clone());
    }

    @Override
    public final void encode(
        EncodingOutputStream _s, Extension _x)
        throws IOException
    {
        // Writes the whole particle array. decode reads it back with decodeStar, so the two must
        // stay in step.
        encodeStar(false, elems_1_particle, _s, _x);
    }

    static Element_seq decode(
        DecodingInputStream _s,
        Extension _x)
        throws IOException, TDOMException
    {
        // Mirrors encode, reading the particles with the particle decode closure and typing the
        // array through Element_particle.class.
        return new Element_seq(
            decodeStar(Element_particle.getDecodeClosure(), _s, _x,
                Element_particle.class));
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    public Element_particle[] getElems_1_particle()
    {
        return this.elems_1_particle;
    }

    public Element_particle getElem_1_particle(
        int index)
    {
        // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_particle[index];
    }

    public int countElems_1_particle()
    {
        return elems_1_particle.length;
    }

    /**
     * Visits the particles in stored order. The overload is chosen from the static type
     * Element_particle, not from each particle's own host method.
     */
    public void visitElems_1_particle(Visitor visitor)
    {
        for (int i = 0; i < this.elems_1_particle.length; i++)
        {
            visitor.visit(this.elems_1_particle[i]);
        }
    }

    public Element_particle setElem_1_particle(
        int index, Element_particle newElem_1_particle)
    {
        // Reading the old value first means a bad index throws before anything is changed. The new
        // particle is checked with checkStrict and written into the existing array.
        Element_particle oldValue = getElem_1_particle(index);
        this.elems_1_particle[index] =
            checkStrict(
                "newElem_1_particle",
                newElem_1_particle);
        return oldValue;
    }

    public Element_particle[] setElems_1_particle(
        Element_particle... newElems_1_particle)
    {
        // Returns the previous array, which is no longer used by this element, so the caller can
        // keep or restore it.
        Element_particle[] oldValue = this.elems_1_particle;
        this.elems_1_particle =
            checkStar("newElems_1_particle", newElems_1_particle.clone());
        return oldValue;
    }

    // parsable Interface ------------------------------------------------------

    static Element_seq parse(
        final org.w3c.dom.Element element, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        return new Element_seq(element, _x, _listener);
    }

    static Element_seq parse(
        ContentMapping mapping, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        return new Element_seq(mapping, _x, _listener);
    }

    /**
     * Both factory methods lead to parse. A content mapping goes to the DOM constructor, and a SAX
     * stream goes to the stream parser.
     */
    static TypedContent.ParsingConstructor<? extends Element_seq, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_seq, Element, Extension, TDOMException>()
                {

                    @Override
                    public Element_seq newInstance(
                        ContentMapping content, Extension _x,
                        TypedNode.ParseListener<Element> _listener)
                        throws TDOMException
                    {
                        return parse(content, _x, _listener);
                    }

                    @Override
                    public Element_seq newInstance(
                        SAXEventStream stream, Extension _x,
                        TypedNode.ParseListener<Element> _listener)
                        throws TDOMException
                    {
                        return parse(stream, _x, _listener);
                    }
                };
        }
        return parseClosure;
    }

    // decodable interface -----------------------------------------------------

    static TypedContent.DecodingConstructor<? extends Element_seq, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_seq, Extension, TDOMException>()
                {

                    @Override
                    public Element_seq newInstance(
                        DecodingInputStream _s, Extension _x)
                        throws IOException, TDOMException
                    {
                        return decode(_s, _x);
                    }
                };
        }
        return decodeClosure;
    }

    // sequence interface ------------------------------------------------------

    static Element_seq[] parseStar(
        SAXEventStream stream, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        List<Element_seq> result = new ArrayList<Element_seq>();
        // Stops at the first start element that is not seq. If there are none, the result is an
        // empty array.
        while (lookahead(stream, _x, false))
            result.add(parse(stream, _x, _listener));
        return result.toArray(new Element_seq[result.size()]);
    }

    static Element_seq[] parsePlus(
        SAXEventStream stream, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        List<Element_seq> result = new ArrayList<Element_seq>();
        // parse runs once before any lookahead, so at least one seq element is required.
        do result
            .add(parse(stream, _x, _listener));
        while (lookahead(stream, _x, false));
        return result.toArray(new Element_seq[result.size()]);
    }

    static Element_seq parseOptional(
        SAXEventStream stream, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        if (lookahead(stream, _x, false)) return parse(stream, _x, _listener);
        else return null;
    }

    /**
     * Decides only by the name of the next start element. _x and _optional are ignored, and
     * nothing is consumed.
     */
    static boolean lookahead(SAXEventStream stream, Extension _x, boolean _optional)
    {
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }

    /** parses this element from a SAX event stream */
    public static Element_seq parse(SAXEventStream stream,
                                            Extension _ext,
                                            TypedNode.ParseListener<Element> _listener
                                             )
                                              throws TDOMException
    {
        // The locations taken before the start and end tags give the span of the whole element.
        // Because particles are read with parseStar, an empty <seq/> is accepted and yields zero
        // particles.
        Location loc1 = stream.getLocation();
        matchStartElement(stream, name);

        // Element_particle... elems_1_particle
        Element_particle[] newElems_1_particle = Element_particle.parseStar(stream,
                                                                                               _ext,
                                                                                               _listener
                                                                                               );

        Location loc2 = stream.getLocation();
        matchEndElement(stream, name);

        // The empty initAttrs override makes the constructor's initAttrs call do nothing for
        // stream-parsed instances. The particle array goes through set and is cloned.
        final Element_seq component_tdom = new Element_seq(newElems_1_particle) {protected void initAttrs() {
                }};
        component_tdom.setLocation(loc1, loc2);

        // Particle children have already been reported during parseStar, so the listener sees them
        // before this seq.
        if (_listener != null) _listener.element(component_tdom);

        return component_tdom;
    }

    // partial parsing ------------------------------------------------------------------------------------------

    static Element_seq[] semiparseStar(
        LookaheadIterator<? extends Element> iterator)
        throws TDOMException
    {
        List<Element_seq> result = new ArrayList<Element_seq>();

        // Each loop step consumes one matching element. Elements of any other kind end the run
        // without an error.
        while (lookahead(iterator, false))
            result.add(semiparse(iterator));
        return result.toArray(new Element_seq[result.size()]);
    }

    static Element_seq[] semiparsePlus(
        LookaheadIterator<? extends Element> iterator)
        throws TDOMException
    {
        List<Element_seq> result = new ArrayList<Element_seq>();

        // semiparse runs once before any lookahead, so an empty list or a first element of another
        // kind throws TDOMException.
        do result
            .add(semiparse(iterator));
        while (lookahead(iterator, false));
        return result.toArray(new Element_seq[result.size()]);
    }

    static Element_seq semiparseOptional(
        LookaheadIterator<? extends Element> iterator)
        throws TDOMException
    {
        if (lookahead(iterator, false)) return semiparse(iterator);
        else return null;
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> iterator, boolean _optional)
    {
        // Peeks without consuming. It returns false at the end of the list or when the next
        // element's tag index differs.
        if ((!iterator.hasNext())
            || iterator.lookahead(0).getTagIndex() != TAG_INDEX) return false;
        return true;
    }

    static Element_seq semiparse(
        LookaheadIterator<? extends Element> iterator)
        throws TDOMException
    {
        // Returns the existing instance from the list rather than a copy. On a mismatch it throws
        // and leaves the iterator unchanged.
        if (!iterator.hasNext()) throw new TDOMException("expected <" + name
            + ">, found end");

        Element elem = iterator.lookahead(0);
        if (elem.getTagIndex() == TAG_INDEX) return (Element_seq) iterator.next();

        throw new TDOMException("expected <" + name + ">, found <"
            + elem.getName() + ">");
    }

    // Visitor implementation ------------------------------------------------------

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: inside this class, visitor.visit resolves to the overload for
        // Element_seq.
        visitor.visit(this);
    }

    // matchable implementation ----------------------------------------------------

    @Override
    public void identify(BaseMatcher matchMachine)
    {
        // Hands this exact type to the matcher's action overload.
        matchMachine.action(this);
    }

    // =========================================================================
    // helpers

    public final Element_seq checkRequiredAttrs()
    {
        // There are no required attributes to check, so this simply returns the element.
        return this;
    }

    // =======================================================================
    // implementation reference

    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Ties the tag name to this class for the typed DTD.
        return new TypedDTD.ElementInfo(name, Element_seq.class);
    }
    

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Adds one entry per stored particle, in array order, so the list grows by
        // countElems_1_particle().
        for (Element_particle e : elems_1_particle) list.add(e);
    }
}
