/*
 * Represents a "ruleType" element whose only content is an optional typeParams child, stored in
 * one field where null means absent. An instance can be built from a DOM element through the DTD
 * content mapping, from a SAX event stream, from a list of already parsed elements, or by decoding
 * a binary stream. encode writes the same optional child back out. The static lookahead, parse and
 * semiparse helpers, in star, plus and optional forms, let an enclosing element's parser consume
 * zero, one or many of these elements. Parse and decode closures are created on first request and
 * cached in static fields, so callers can pass them around as factories.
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

public class Element_ruleType
extends Element_simpleType
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Returned by getTagIndex and compared by the iterator-based lookahead and semiparse.
     * semiparse casts any element reporting this index to Element_ruleType, so an element of
     * another class that reported 42 would fail that cast.
     */
    public final static int TAG_INDEX = 42;

    /**
     * The optional child; null means no typeParams element is present. hasElem_1_typeParams,
     * encode and __dumpElementSnapshot all treat it that way.
     */
    Element_typeParams elem_1_typeParams;
    /**
     * Getter packaged as a Function object, for code that takes accessors as values rather than
     * calling getElem_1_typeParams directly.
     */
    public final static Function<Element_ruleType, Element_typeParams> getElem_1_typeParams = new Function<Element_ruleType, Element_typeParams>()
    {

        @Override
        public Element_typeParams apply(Element_ruleType n)
        {
            return n.getElem_1_typeParams();
        }
    };

    public final static String TAG_NAME = "ruleType";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Used by the SAX lookahead, by matchStartElement and matchEndElement, in error messages, and
     * in getInterfaceInfo.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Stays null until the first getParseClosure call creates it; the same instance is returned
     * after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_ruleType, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_ruleType, Extension, TDOMException> decodeClosure;

    /**
     * The child goes through set, which assigns it without the checkStrict call that
     * setElem_1_typeParams makes. Passing null therefore builds an element with no typeParams
     * child.
     */
    public Element_ruleType(
        Element_typeParams component0)
    {
        super(name);
        initAttrs();
        set(component0);
    }

    /**
     * DTD.dtd.parseContent groups the DOM children, and parseOptional then takes zero or one
     * typeParams from that mapping using the child's parse closure. The listener is passed along
     * so it is notified of the parsed child.
     */
    private Element_ruleType(
        final org.w3c.dom.Element element, Extension _x, TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        super(element);
        ContentMapping contentMapping = DTD.dtd.parseContent(element);
        this.elem_1_typeParams =
            TypedElement
                .parseOptional(
                    Element_typeParams.getParseClosure(),
                    contentMapping,
                    _x,
                    _listener);
    }

    /** builds the element from the DOM element extracted from the content mapping */

    Element_ruleType(
        ContentMapping mapping, Extension _x, TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        this(extractElement(mapping), _x, _listener);
    }

    /** a developer constructor that treats a list of elements.
     *  @throws TDOMException if the content does not comply with the expectation */

    public Element_ruleType(
        Element... arguments)
        throws TDOMException
    {
        super(name);

        // Walks the arguments in order. semiparseOptional takes the first one only if it is a
        // typeParams element. For example, no arguments leave the child null, and (tp) stores tp.
        // With (tp, other), tp is consumed and other is left over, which triggers the exception
        // below.
        LookaheadIterator<Element> arg_iterator =
            new LookaheadIterator<Element>(arguments);

        set(
            // Element_typeParams elem_1_typeParams
            Element_typeParams.semiparseOptional(
                arg_iterator));

        // Any argument left after the optional child makes the list invalid, so construction fails
        // and names the first unexpected element.
        if (arg_iterator.hasNext()) throw new TDOMException("expected end, found <"
            + arg_iterator.next().getName() + ">");

        // attributes
        initAttrs();
    }

    public void set(
        Element_typeParams newElem_1_typeParams)
    {
        // single / optional component
        this.elem_1_typeParams = newElem_1_typeParams;
    }

    @Override
    public final void encode(
        EncodingOutputStream _s, Extension _x)
        throws IOException
    {
        // Writes only the optional child. decode must read it back through decodeOptional in the
        // same way, or the two will disagree.
        encodeOptional(false, elem_1_typeParams, _s, _x);
    }

    static Element_ruleType decode(
        DecodingInputStream _s, Extension _x)
        throws IOException, TDOMException
    {
        // Mirrors encode. The optional child is read with the typeParams decode closure, then
        // passed to the public constructor, so a missing child arrives there as null.
        return new Element_ruleType(
            decodeOptional(
                Element_typeParams.getDecodeClosure(),
                _s,
                _x));
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    public boolean hasElem_1_typeParams()
    {
        return this.elem_1_typeParams != null;
    }

    public Element_typeParams getElem_1_typeParams()
    {
        return this.elem_1_typeParams;
    }

    public Element_typeParams setElem_1_typeParams(
        Element_typeParams newElem_1_typeParams)
    {
        Element_typeParams oldValue = getElem_1_typeParams();
        // Unlike set, this goes through checkStrict. The previous child is returned so the caller
        // can restore it.
        this.elem_1_typeParams = checkStrict("newElem_1_typeParams", newElem_1_typeParams);
        return oldValue;
    }

    // parsable Interface -------------------------------------------------------------

    static Element_ruleType parse(
        final org.w3c.dom.Element element, Extension _x, TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        return new Element_ruleType(element, _x, _listener);
    }

    static Element_ruleType parse(
        ContentMapping mapping, Extension _x, TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        return new Element_ruleType(mapping, _x, _listener);
    }

    /**
     * Both factory methods lead to parse. A content mapping goes to the DOM constructor, and a SAX
     * stream goes to the stream parser that records locations.
     */
    static TypedContent.ParsingConstructor<? extends Element_ruleType, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_ruleType, Element, Extension, TDOMException>()
                {

                    @Override
                    public Element_ruleType newInstance(
                        ContentMapping content, Extension _x,
                        TypedNode.ParseListener<Element> _listener)
                        throws TDOMException
                    {
                        return parse(content, _x, _listener);
                    }

                    @Override
                    public Element_ruleType newInstance(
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

    static TypedContent.DecodingConstructor<? extends Element_ruleType, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_ruleType, Extension, TDOMException>()
                {

                    @Override
                    public Element_ruleType newInstance(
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

    static Element_ruleType[] parseStar(
        SAXEventStream stream, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        List<Element_ruleType> result =
            new ArrayList<Element_ruleType>();
        // Stops at the first start element that is not ruleType. If there are none, the result is
        // an empty array.
        while (lookahead(stream, _x, false))
            result.add(parse(stream, _x, _listener));
        return result.toArray(new Element_ruleType[result.size()]);
    }

    static Element_ruleType[] parsePlus(
        SAXEventStream stream, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        List<Element_ruleType> result =
            new ArrayList<Element_ruleType>();
        // parse runs once before any lookahead, so the first ruleType is mandatory and
        // matchStartElement handles its absence.
        do result
            .add(parse(stream, _x, _listener));
        while (lookahead(stream, _x, false));
        return result.toArray(new Element_ruleType[result.size()]);
    }

    static Element_ruleType parseOptional(
        SAXEventStream stream, Extension _x,
        TypedNode.ParseListener<Element> _listener)
        throws TDOMException
    {
        if (lookahead(stream, _x, false)) return parse(stream, _x, _listener);
        else return null;
    }

    /**
     * Decides only by the name of the next start element. Neither _x nor _optional is used, and
     * nothing is consumed.
     */
    static boolean lookahead(SAXEventStream stream, Extension _x, boolean _optional)
    {
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }

    /** parses this element from a SAX event stream */
    public static Element_ruleType parse(SAXEventStream stream,
                                            Extension _ext,
                                            TypedNode.ParseListener<Element> _listener
                                             )
                                              throws TDOMException
    {
        // The start location is taken before the start tag is matched and the end location before
        // the end tag. The element's location therefore runs from its opening tag to its closing
        // tag.
        Location loc1 = stream.getLocation();
        matchStartElement(stream, name);

        // Element_typeParams elem_1_typeParams
        Element_typeParams newElem_1_typeParams = Element_typeParams.parseOptional(stream,
                                                                                               _ext,
                                                                                               _listener
                                                                                               );

        Location loc2 = stream.getLocation();
        matchEndElement(stream, name);

        // The anonymous subclass gives initAttrs an empty body, so the constructor's initAttrs
        // call does nothing for stream-parsed instances.
        final Element_ruleType component_tdom = new Element_ruleType(newElem_1_typeParams) {protected void initAttrs() {
                }};
        component_tdom.setLocation(loc1, loc2);

        // The listener hears about the typeParams child during the parseOptional call above, and
        // about this element only afterwards, once its location is set.
        if (_listener != null) _listener.element(component_tdom);

        return component_tdom;
    }

    /** 4. Partial parsing */

    static Element_ruleType[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        List<Element_ruleType> result =
            new ArrayList<Element_ruleType>();
        while (lookahead(iterator, false))
            result.add(semiparse(iterator));
        return result.toArray(new Element_ruleType[result.size()]);
    }

    static Element_ruleType[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        List<Element_ruleType> result =
            new ArrayList<Element_ruleType>();
        do result
            .add(semiparse(iterator));
        while (lookahead(iterator, false));
        return result.toArray(new Element_ruleType[result.size()]);
    }

    static Element_ruleType semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        if (lookahead(iterator, false))
            return semiparse(iterator);
        else
            return null;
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

    static Element_ruleType semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // Builds nothing new. It checks the next element and, if its tag index matches, consumes
        // it and returns it unchanged. Otherwise it throws and leaves the iterator where it was.
        if (!iterator.hasNext()) throw new TDOMException("expected <" + name + ">, found end");

        Element elem = iterator.lookahead(0);
        if (elem.getTagIndex() == TAG_INDEX) return (Element_ruleType) iterator.next();

        throw new TDOMException("expected <" + name + ">, found <"
            + elem.getName() + ">");
    }

    // VIsitor implementation ------------------------------------------------------

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: inside this class, visitor.visit resolves to the overload for
        // Element_ruleType.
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

    public final Element_ruleType checkRequiredAttrs()
    {
        // There are no required attributes to check, so this simply returns the element for
        // chaining.
        return this;
    }

    // =======================================================================
    // implementation reference

    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Ties the tag name to this class for the typed DTD.
        return new TypedDTD.ElementInfo(name, Element_ruleType.class);
    }
    

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Adds at most one entry, and nothing when the optional child is absent.
        if (elem_1_typeParams != null) list.add(elem_1_typeParams);
    }
}
