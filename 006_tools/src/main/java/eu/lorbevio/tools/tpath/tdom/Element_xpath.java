/*
 * Represents the node that holds a single expression child, and builds it from a DOM element, a
 * content mapping, a list of child elements that are already built, or a SAX event stream. Every
 * construction path ends with exactly one Element_expr stored in the field, and the child-list and
 * SAX paths also pass it through checkStrict. The static parse and semiparse helpers let a
 * surrounding content model test for this node and consume it in optional, repeated or required
 * form. The binary form holds only the expression child, and decode rebuilds the node from it in
 * the same order.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Derives directly from the base element type rather than from an expression subtype.
 */
@Undocumented
public class Element_xpath extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /** Value of Element:TAG_INDEX. */
    public final static int TAG_INDEX = 0;

    /**
     * The expression child; it is set before any constructor returns normally.
     */
    Element_expr elem_1_expr;

    /** Value of Element:TAG_NAME. */
    public final static String TAG_NAME = "xpath";


    public final static String namespaceURI = "";

    final static String prefix = "", localName = "";

    /**
     * The qualified name comes only from TAG_NAME and is used for start-tag and end-tag matching
     * in the SAX path.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    public Element_xpath(Element_expr elem_1_expr)
    {
        // Passes the name to the base class first and then sets the child through set, so the
        // value is checked.
        super(Element_xpath.name);
        set(elem_1_expr);
    }


    private Element_xpath(final org.w3c.dom.Element element, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // The base class keeps the DOM element; the expression is parsed from the content mapping
        // that DTD.dtd.parseContent derives from it and is assigned without checkStrict.
        super(element);
        elem_1_expr = Element_expr.parse(DTD.dtd.parseContent(element), userData, parseListener);
    }


    Element_xpath(ContentMapping content, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // Unwraps the DOM element from the mapping and defers to the DOM constructor.
        this(extractElement(content), userData, parseListener);
    }

    
    /**
     * The marker parameter exists only to separate this signature from the public Element...
     * constructor.
     */
    @SafeVarargs
    private Element_xpath(TypedAttribute.__PreAtts p, Element... elements) throws TdomContentException
    {
        super(name);
        Iterators.MultipleLookaheadIterator<Element> subelements = new Iterators.MultipleLookaheadIterator<Element>(elements);
        set(Element_expr.semiparse(subelements));
        // Anything left after the one expression is an error; with {expr, x} the exception carries
        // x's name.
        if (subelements.hasNext())
            throw new TdomContentException(null, subelements.next().getName());
    }


    @SemiparsingConstructor
    @SafeVarargs
    public Element_xpath(@Opt Attributes attributes, Element... elements) throws TdomContentException
    {
        // The children are validated before the optional attributes are applied, and null
        // attributes are skipped.
        this(TypedAttribute.__preAtts, elements);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }

    
    @SafeVarargs
    public Element_xpath(Element... elements) throws TdomContentException
    {
        // Equivalent to passing null attributes to the constructor above.
        this(TypedAttribute.__preAtts, elements);
    }


    public void set(Element_expr elem_1_expr)
    {
        // The field receives the return value of checkStrict, which also gets the label
        // "elem_1_expr".
        this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension userData) throws IOException
    {
        // Only the expression is serialised, so decode can call Element_expr.decode without
        // reading anything else first.
        elem_1_expr.encode(false, out, userData);
    }


    static Element_xpath decode(DecodingInputStream in, Extension userData)
            throws IOException, TdomContentException
    {
        // Rebuilds through the public constructor, so the decoded child is checked the same way.
        return new Element_xpath(Element_expr.
                decode(in, userData));
    }


    /** Not for public use. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> subsnapshots)
    {
        // A snapshot of this node lists just its one child.
        subsnapshots.add(elem_1_expr);
    }


    @Override
    public final int getTagIndex()
    {
        // This index, 0, is the value that semiparse and its lookahead compare against.
        return TAG_INDEX;
    }


    /** Typed access to nth element. A {@code Element_expr} */
    @Undocumented
    public Element_expr getElem_1_expr()
    {
        return elem_1_expr;
    }


    /** Typed access to nth element. A {@code Element_expr} */
    @Undocumented
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
    {
        // The previous expression is returned to the caller after the new one has passed
        // checkStrict.
        Element_expr curElem_1_expr = getElem_1_expr();
        this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return curElem_1_expr;
    }


    static Element_xpath parse(org.w3c.dom.Element element,
            Extension userData, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_xpath(element, userData, parseListener);
    }


    static Element_xpath parse(ContentMapping content, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_xpath(content, userData, parseListener);
    }

    /**
     * Built lazily by getParseClosure; it lets generic content code call both parse overloads
     * without naming this class.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xpath, Element, Extension, RuntimeException> parseClosure = null;

    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_xpath, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_xpath, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_xpath newInstance(ContentMapping contentMapping, Extension userData,
                        TypedNode.ParseListener<Element> pl) throws TdomContentException
                {
                    return Element_xpath.parse(contentMapping, userData, pl);
                }

                @Override
                public Element_xpath newInstance(SAXEventStream e, Extension userData, 
                        TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException
                {
                    return Element_xpath.parse(e, userData, pl);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Built lazily like parseClosure; its single method forwards to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xpath, Extension, RuntimeException> decodeClosure = null;

    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_xpath, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xpath, Extension, RuntimeException>()
            {
                @Override
                public Element_xpath newInstance(DecodingInputStream d, Extension userData)
                        throws IOException, TdomContentException
                {
                    return Element_xpath.decode(d, userData);
                }
            };
        }
        return decodeClosure;
    }


    static Element_xpath[] parseStar(SAXEventStream s, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_xpath> result = new ArrayList<Element_xpath>();
        // Each pass first checks for an xpath start tag, so an input with none yields an empty
        // array.
        while (lookahead(s, userData, false))
            result.add(parse(s, userData, parseListener));
        return result.toArray(new Element_xpath[result.size()]);
    }


    static Element_xpath[] parsePlus(SAXEventStream s, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_xpath> result = new ArrayList<Element_xpath>();
        do
        {
            // No lookahead guards the first call, so a missing element surfaces as the exception
            // thrown by parse.
            result.add(parse(s, userData, parseListener));
        } while (lookahead(s, userData, false));
        return result.toArray(new Element_xpath[result.size()]);
    }


    static Element_xpath parseOptional(SAXEventStream s, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        // Gives null when the stream does not start with this element, leaving the stream
        // unchanged.
        return lookahead(s, userData, false) ?
                parse(s, userData, parseListener) : null;
    }


    static boolean lookahead(SAXEventStream s, Extension userData, boolean optional)
    {
        // The decision rests on the start-tag name alone; userData and optional play no part.
        if (s.lookaheadStartElement(name))
        {
            return true;
        }
        else
            return false;
    }


    public static Element_xpath parse(SAXEventStream s, Extension userData, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // The two locations bracket the element, from just before the opening tag to just before
        // the closing tag.
        final Location startLocation = s.getLocation();
        matchStartElement(s, name);
        // Whatever ethereals sit between the start tag and the expression are held until the node
        // exists.
        List precedingEthereals = extractEthereals(s);

        // The child gets the same listener, so any callbacks for it run before the one for this
        // node.
        Element_expr elem_1_expr = Element_expr.parse(s, userData, parseListener);

        final Location endLocation = s.getLocation();
        matchEndElement(s, name);

        Element_xpath result = new Element_xpath(elem_1_expr);
        result.setLocation(startLocation, endLocation);
        if (!(precedingEthereals.isEmpty()))
            result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereals found after the end tag are attached to this node as trailing ones, and empty
        // lists are not added.
        List trailingEthereals = extractEthereals(s);
        if (!(trailingEthereals.isEmpty()))
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        // A null listener is allowed and just skips the notification.
        if (parseListener != null)
            parseListener.element(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    static Element_xpath[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        ArrayList<Element_xpath> result = new ArrayList<Element_xpath>();
        // Stops at the first element whose tag index is not 0 and returns an empty array if there
        // is none.
        while (lookahead(elements, false))
            result.add(semiparse((Iterators.MultipleLookaheadIterator<Element>) elements));
        return result.toArray(new Element_xpath[result.size()]);
    }


    @SuppressWarnings("unchecked")
    static Element_xpath[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        ArrayList<Element_xpath> result = new ArrayList<Element_xpath>();
        do
        {
            // The do-while makes one element mandatory, so an empty iterator fails on the first
            // semiparse.
            result.add(semiparse((Iterators.MultipleLookaheadIterator<Element>) elements));
        } while (lookahead(elements, false));
        return result.toArray(new Element_xpath[result.size()]);
    }


    @Opt
    @SuppressWarnings("unchecked")
    static Element_xpath semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        // A missing or different next element gives null, and nothing is consumed.
        return lookahead(elements, false) ?
                semiparse((Iterators.MultipleLookaheadIterator<Element>) elements)
                : null;
    }


    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> elements,
            boolean optional)
    {
        // The element is peeked at, not consumed; hasNext guards the peek on an empty iterator.
        if (elements.hasNext()
                && elements.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        else
            return false;
    }


    static Element_xpath semiparse(Iterators.MultipleLookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        // An empty iterator is reported with the end-of-content exception, not the mismatch
        // exception.
        if (!elements.hasNext())
            throw new TdomContentEndException(null);
        Element element = elements.lookahead(0);
        // The cast is reached only when the tag index matches; a mismatching element is left in
        // place and named in the exception.
        if (element.getTagIndex() == TAG_INDEX)
            return (Element_xpath) elements.next();
        else
            throw new TdomContentException(null, element.getName());
    }


    /** Implementation of {@link Visitable#host}. */
    @Override
    public void host(Visitor visitor)
    {
        // Lets the visitor's overload for this type handle the node.
        visitor.visit(this);
    }


    /** Implementation of {@link Matchable#identify}. */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Hands this typed node to the matcher's overload for it.
        matcher.action(this);
    }


    /** This element has no required attributes; returns this element unchanged. */
    public final Element_xpath checkRequiredAttrs()
    {
        return this;
    }


    /** Not for public use. */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Returns a new ElementInfo on each call, linking the name to this class.
        return new TypedDTD.ElementInfo(name, Element_xpath.class);
    }
}
