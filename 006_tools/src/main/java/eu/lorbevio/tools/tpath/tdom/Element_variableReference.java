/*
 * Wraps exactly one qname child as a variable-reference node of a typed XML tree, and can be built
 * from a DOM element, a content mapping, a list of already built child elements, or a SAX event
 * stream. The static parse and semiparse families let an enclosing content model read zero, one or
 * many of these nodes, with lookahead testing the next item without consuming it. Binary encode
 * and decode cover only the child qname, so they must stay in step. Visitors and matchers reach
 * the node through host and identify.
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
 * Subclass of the primary-expression element type, so an instance can stand wherever that type is
 * expected.
 */
@Undocumented
public class Element_variableReference extends Element_primaryExpr implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /** Value of Element:TAG_INDEX. */
    public final static int TAG_INDEX = 64;

    /**
     * The single child; every constructor that returns normally has set it.
     */
    Element_qname elem_1_qname;

    /** Value of Element:TAG_NAME. */
    public final static String TAG_NAME = "variableReference";


    public final static String namespaceURI = "";

    final static String prefix = "", localName = "";

    /**
     * Built from the tag name alone; SAX start-tag matching, SAX lookahead and getInterfaceInfo
     * all use this value.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    public Element_variableReference(Element_qname elem_1_qname)
    {
        // Stores the child through set, so it goes through the same checkStrict step as later
        // changes.
        super(Element_variableReference.name);
        set(elem_1_qname);
    }


    private Element_variableReference(final org.w3c.dom.Element element, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // The base class gets the DOM element itself, and the child is read from the content
        // mapping that DTD.dtd.parseContent builds from that element; this path assigns the field
        // without checkStrict.
        super(element);
        elem_1_qname = Element_qname.parse(DTD.dtd.parseContent(element), userData, parseListener);
    }


    Element_variableReference(ContentMapping content, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // Takes the DOM element out of the mapping and reuses the DOM constructor, so both paths
        // read the child the same way.
        this(extractElement(content), userData, parseListener);
    }

    
    /**
     * The unused marker parameter only gives this constructor a signature distinct from the public
     * varargs one, so the public constructors can delegate here.
     */
    @SafeVarargs
    private Element_variableReference(TypedAttribute.__PreAtts p, Element... elements) throws TdomContentException
    {
        super(name);
        Iterators.MultipleLookaheadIterator<Element> subelements = new Iterators.MultipleLookaheadIterator<Element>(elements);
        set(Element_qname.semiparse(subelements));
        // Exactly one qname must be used up; given {qname, qname}, the second one is left over and
        // the exception names it.
        if (subelements.hasNext())
            throw new TdomContentException(null, subelements.next().getName());
    }


    @SemiparsingConstructor
    @SafeVarargs
    public Element_variableReference(@Opt Attributes attributes, Element... elements) throws TdomContentException
    {
        // The children are checked and stored first; a null attribute set then skips attribute
        // setup.
        this(TypedAttribute.__preAtts, elements);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }

    
    @SafeVarargs
    public Element_variableReference(Element... elements) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);
    }


    public void set(Element_qname elem_1_qname)
    {
        // checkStrict gets the field name along with the value, and the field takes whatever it
        // returns.
        this.elem_1_qname = checkStrict("elem_1_qname", elem_1_qname);
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension userData) throws IOException
    {
        // Writes only the child and nothing for this node itself, so decode reads the qname
        // straight away.
        elem_1_qname.encode(false, out, userData);
    }


    static Element_variableReference decode(DecodingInputStream in, Extension userData)
            throws IOException, TdomContentException
    {
        // Mirrors encode: it reads one qname and wraps it through the public constructor.
        return new Element_variableReference(Element_qname.
                decode(in, userData));
    }


    /** Not for public use. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> subsnapshots)
    {
        subsnapshots.add(elem_1_qname);
    }


    @Override
    public final int getTagIndex()
    {
        // The semiparse-side lookahead and semiparse compare this index to recognise instances
        // without comparing names.
        return TAG_INDEX;
    }


    /** Typed access to nth element. A {@code Element_qname} */
    @Undocumented
    public Element_qname getElem_1_qname()
    {
        return elem_1_qname;
    }


    /** Typed access to nth element. A {@code Element_qname} */
    @Undocumented
    public Element_qname setElem_1_qname(Element_qname newElem_1_qname)
    {
        // Keeps the old child so it can be returned; the new one passes through checkStrict under
        // the parameter's name.
        Element_qname curElem_1_qname = getElem_1_qname();
        this.elem_1_qname = checkStrict("newElem_1_qname", newElem_1_qname);
        return curElem_1_qname;
    }


    static Element_variableReference parse(org.w3c.dom.Element element,
            Extension userData, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_variableReference(element, userData, parseListener);
    }


    static Element_variableReference parse(ContentMapping content, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_variableReference(content, userData, parseListener);
    }

    /**
     * Created on the first call to getParseClosure and reused after that; both of its methods
     * forward to this class's static parse overloads.
     */
    private static TypedContent.ParsingConstructor<? extends Element_variableReference, Element, Extension, RuntimeException> parseClosure = null;

    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_variableReference, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_variableReference, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_variableReference newInstance(ContentMapping contentMapping, Extension userData,
                        TypedNode.ParseListener<Element> pl) throws TdomContentException
                {
                    return Element_variableReference.parse(contentMapping, userData, pl);
                }

                @Override
                public Element_variableReference newInstance(SAXEventStream e, Extension userData, 
                        TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException
                {
                    return Element_variableReference.parse(e, userData, pl);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_variableReference, Extension, RuntimeException> decodeClosure = null;

    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_variableReference, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_variableReference, Extension, RuntimeException>()
            {
                @Override
                public Element_variableReference newInstance(DecodingInputStream d, Extension userData)
                        throws IOException, TdomContentException
                {
                    return Element_variableReference.decode(d, userData);
                }
            };
        }
        return decodeClosure;
    }


    static Element_variableReference[] parseStar(SAXEventStream s, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_variableReference> result = new ArrayList<Element_variableReference>();
        // Stops at the first event that is not this start tag, so if none are present the result
        // is an empty array, not null.
        while (lookahead(s, userData, false))
            result.add(parse(s, userData, parseListener));
        return result.toArray(new Element_variableReference[result.size()]);
    }


    static Element_variableReference[] parsePlus(SAXEventStream s, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_variableReference> result = new ArrayList<Element_variableReference>();
        // The first parse runs without a lookahead, so at least one element is required and a
        // missing one fails inside parse.
        do
        {
            result.add(parse(s, userData, parseListener));
        } while (lookahead(s, userData, false));
        return result.toArray(new Element_variableReference[result.size()]);
    }


    static Element_variableReference parseOptional(SAXEventStream s, Extension userData,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        // Returns null instead of failing when the next event is not this start tag.
        return lookahead(s, userData, false) ?
                parse(s, userData, parseListener) : null;
    }


    static boolean lookahead(SAXEventStream s, Extension userData, boolean optional)
    {
        // Only the start-tag name decides the result; userData and optional are ignored.
        if (s.lookaheadStartElement(name))
        {
            return true;
        }
        else
            return false;
    }


    public static Element_variableReference parse(SAXEventStream s, Extension userData, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so the span runs from the opening tag to the closing tag.
        final Location startLocation = s.getLocation();
        matchStartElement(s, name);
        // Ethereals that follow the start tag are collected before the child is parsed.
        List precedingEthereals = extractEthereals(s);

        Element_qname elem_1_qname = Element_qname.parse(s, userData, parseListener);

        final Location endLocation = s.getLocation();
        matchEndElement(s, name);

        // Building through the public constructor applies the same checkStrict step as building in
        // code.
        Element_variableReference result = new Element_variableReference(elem_1_qname);
        result.setLocation(startLocation, endLocation);
        if (!(precedingEthereals.isEmpty()))
            result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereals after the end tag are attached to this node as trailing ones.
        List trailingEthereals = extractEthereals(s);
        if (!(trailingEthereals.isEmpty()))
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        // Called only after the child parse, which got the same listener, has finished, so any
        // report made for the child comes before this one.
        if (parseListener != null)
            parseListener.element(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    static Element_variableReference[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        ArrayList<Element_variableReference> result = new ArrayList<Element_variableReference>();
        // Same loop as parseStar but over elements that are already built; the unchecked cast only
        // widens the iterator's read type.
        while (lookahead(elements, false))
            result.add(semiparse((Iterators.MultipleLookaheadIterator<Element>) elements));
        return result.toArray(new Element_variableReference[result.size()]);
    }


    @SuppressWarnings("unchecked")
    static Element_variableReference[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        ArrayList<Element_variableReference> result = new ArrayList<Element_variableReference>();
        do
        {
            // An empty or mismatching iterator makes the first semiparse throw, so at least one
            // element is required.
            result.add(semiparse((Iterators.MultipleLookaheadIterator<Element>) elements));
        } while (lookahead(elements, false));
        return result.toArray(new Element_variableReference[result.size()]);
    }


    @Opt
    @SuppressWarnings("unchecked")
    static Element_variableReference semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        // Consumes nothing and returns null when the next element is missing or of another type.
        return lookahead(elements, false) ?
                semiparse((Iterators.MultipleLookaheadIterator<Element>) elements)
                : null;
    }


    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> elements,
            boolean optional)
    {
        // hasNext is tested first, so an exhausted iterator gives false instead of reaching
        // lookahead(0).
        if (elements.hasNext()
                && elements.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        else
            return false;
    }


    static Element_variableReference semiparse(Iterators.MultipleLookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        // An exhausted iterator raises the end-of-content exception, which is kept apart from the
        // wrong-element case below.
        if (!elements.hasNext())
            throw new TdomContentEndException(null);
        Element element = elements.lookahead(0);
        // The element is consumed with next only when it matches; on a mismatch it stays in the
        // iterator and the exception carries its name.
        if (element.getTagIndex() == TAG_INDEX)
            return (Element_variableReference) elements.next();
        else
            throw new TdomContentException(null, element.getName());
    }


    /** Implementation of {@link Visitable#host}. */
    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor overload for this exact type is chosen here.
        visitor.visit(this);
    }


    /** Implementation of {@link Matchable#identify}. */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    /** This element has no required attributes; returns this element unchanged. */
    public final Element_variableReference checkRequiredAttrs()
    {
        return this;
    }


    /** Not for public use. */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a new info object that pairs the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_variableReference.class);
    }
}
