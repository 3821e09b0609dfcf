/*
 * Models the empty staticModifier element, which has neither attributes nor children, so an
 * instance carries little beyond its name, tag index and source location. It can be built
 * directly, from a DOM element or content mapping, from a SAX event stream, by semiparsing a list
 * of elements already built, or by binary decoding. Stream lookahead compares the next start tag's
 * name, while element-list lookahead compares tag indexes against TAG_INDEX. Encoding writes
 * nothing and decoding reads nothing, so the two stay in step. Parse and decode closures are
 * created on first request and cached in static fields.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Element "staticModifier" with EMPTY content and no attributes; an instance carries only its name
 * and location.
 */
@User public class Element_staticModifier extends Element_modifier implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Tag index of this element, as returned by {@link #getTagIndex()}.
     */
    public final static int TAG_INDEX = 85 ;


    /**
     * Name of this element.
     */
    public final static String TAG_NAME = "staticModifier" ;

    final static String namespaceURI = "" ;
    final static String prefix = "" ;
    final static String localName = "" ;

    /**
     * Element name.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME) ;

    /**
     * Both caches start as null and are filled by getParseClosure and getDecodeClosure on first
     * use.
     */
    private static TypedContent.ParsingConstructor<? extends Element_staticModifier, Element, Extension, TDOMException> parseClosure ;
    private static TypedContent.DecodingConstructor<? extends Element_staticModifier, Extension, TDOMException> decodeClosure ;

    /**
     * Instance constructor for {@link Element_staticModifier}.
     */
    public Element_staticModifier(
    )
    {
        // initAttrs() runs inside the constructor so that the anonymous subclass created in
        // parse(SAXEventStream, ...) can apply its parsed attributes at construction time.
        super(Element_staticModifier.name) ;
        this.initAttrs() ;
        this.set(
        ) ;
    }

    /**
     * Constructor from {@link org.w3c.dom.Element}.
     */
    private Element_staticModifier(org.w3c.dom.Element
    elem_node, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Only the DOM element is handed to the superclass; with EMPTY content there are no
        // children to read, and extension and listener go unused.
        super(elem_node) ;
    }


    Element_staticModifier(ContentMapping c, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The DOM element is pulled out of the mapping and the DOM constructor does the rest.
        this(extractElement(c), extension, listener) ;
    }

    /**
     * Sequence constructor.
     * @param q the content, which must be empty
     * @throws TDOMException if the content is not empty
     */
    @SafeVarargs
    public Element_staticModifier(TypedSubstantial<Extension>... q) throws TDOMException
    {
        // Delegates with null attributes, so only the content check of the next constructor
        // applies.
        this((Attributes) null, q) ;
    }

    /**
     * Sequence constructor with optional attribute definitions.
     * @param attribs null or attribute definitions
     * @param q the content, which must be empty
     * @throws TDOMException if the content is not empty
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_staticModifier(@Opt Attributes attribs, TypedSubstantial<Extension>... q) throws TDOMException
    {
        super(Element_staticModifier.name) ;
        // Given attributes are applied before the no-argument initAttrs(), so a subclass override
        // of the latter runs last.
        if (attribs != null)
            this.initAttrs(attribs) ;
        this.initAttrs() ;
        // Any element passed in q causes a failure, because staticModifier allows no children.
        semiparseEmpty(q) ;
        this.set(
        ) ;
    }


    /**
     * Set content.
     */
    public void set(
    )
    {
    }

    /**
     * There are no attributes and no content, so nothing is written; decode correspondingly reads
     * nothing.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
    }

    /*pp*/static Element_staticModifier decode(DecodingInputStream in, Extension extension)
        throws IOException, TDOMException
    {
        // Reads no bytes; a fresh instance is all that the empty encoding can describe.
        return new Element_staticModifier(
        );
    }

    /**
     * No children exist, so nothing is added to the snapshot list.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
    }

    @Override
    public final int getTagIndex()
    {
        // Returns 85, the value that the element-list lookahead and semiparse compare against.
        return TAG_INDEX ;
    }

    /**
     * Static factory (not to be seen by the user).
     */
    /*pp*/static Element_staticModifier parse(org.w3c.dom.Element
    elem_node, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Builds the element through the private DOM constructor.
        return new Element_staticModifier(elem_node, extension, listener) ;
    }

    /**
     * Static factory (not to be seen by the user).
     */
    static Element_staticModifier parse(ContentMapping c, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_staticModifier(c, extension, listener) ;
    }

    /*pp*/static TypedContent.ParsingConstructor<? extends Element_staticModifier, Element, Extension, TDOMException> getParseClosure()
    {
        // Created once, on the first call; the mapping overload goes to parse(ContentMapping, ...)
        // and the stream overload to parse(SAXEventStream, ...).
        if (Element_staticModifier.parseClosure == null)
        {
            Element_staticModifier.parseClosure
                 = new TypedContent.ParsingConstructor<Element_staticModifier, Element, Extension, TDOMException>()
            {
                @Override
                public Element_staticModifier newInstance(ContentMapping c, Extension
                extension, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return Element_staticModifier.parse(c, extension, listener) ;
                }

                @Override
                public Element_staticModifier newInstance(SAXEventStream stream, Extension
                extension, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return Element_staticModifier.parse(stream, extension, listener) ;
                }
            } ;
        }
        return Element_staticModifier.parseClosure ;
    }
    /*pp*/static TypedContent.DecodingConstructor<? extends Element_staticModifier, Extension, TDOMException> getDecodeClosure()
    {
		// Same lazy caching as the parse closure; the single method forwards to decode.
		if (Element_staticModifier.decodeClosure == null)
		{
			Element_staticModifier.decodeClosure
				 = new TypedContent.DecodingConstructor<Element_staticModifier, Extension, TDOMException>()
			{
				@Override
				public Element_staticModifier newInstance(DecodingInputStream stream, Extension extension)
					throws IOException, TDOMException
				{
					return Element_staticModifier.decode(stream, extension) ;
				}
			} ;
		
		}
		return Element_staticModifier.decodeClosure ;
    }
    /*==SCHEMA== 
    <!ELEMENT staticModifier EMPTY>
    ===SCHEMA==*/


    /* ------ ATTRIBUTES ------ */

    @Override
    protected void initAttrs(Attributes attribs)
    {
        // "staticModifier" has no attributes
    }

    // element iteration

    /**
     * Parses a * occurrence.
     */
    /*pp*/static Element_staticModifier[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        ArrayList<Element_staticModifier> list = new ArrayList<>() ;
        // Zero or more; gives an empty array when no staticModifier start tag follows.
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener)) ;
        return list.toArray(new Element_staticModifier[list.size()]) ;
    }

    /**
     * Parses a + occurrence.
     */
    /*pp*/static Element_staticModifier[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The first element is parsed without a lookahead, so a staticModifier start tag must come
        // next; later ones are taken while the lookahead succeeds.
        ArrayList<Element_staticModifier> list = new ArrayList<>() ;
        do
        list.add(parse(stream, extension, listener)) ;
        while (lookahead(stream, extension, false)) ;
        return list.toArray(new Element_staticModifier[list.size()]) ;
    }

    /**
     * Parses a ? occurrence.
     */
    /*pp*/static Element_staticModifier parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Returns null when the next start tag is not staticModifier.
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener) ;
        else
            return null ;
    }

    /*pp*/static boolean lookahead(SAXEventStream s, Extension extension, boolean create)
    {
        // Only the start tag's name is compared; extension and create play no part.
        if (s.lookaheadStartElement(name)) return true ;
        return false ;
    }

    /**
     * Static factory (not to be seen by the user).
     */
    @SuppressWarnings("resource")
    public static Element_staticModifier parse(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The start location is taken before the start tag is matched and the end location after
        // it, so the recorded range covers the start tag.
        Location loc_start = s.getLocation() ;
        // attribs is final so that the anonymous subclass below can capture it.
        final Attributes attribs = matchStartElement(s, name) ;
        Location loc_end = s.getLocation() ;
        // The end tag is expected right after the start tag, so in the stream the element must be
        // empty.
        matchEndElement(s, name) ;

        // The anonymous subclass overrides initAttrs() so that the constructor applies the parsed
        // attributes; the returned object is therefore an instance of that subclass, not of
        // Element_staticModifier itself.
        Element_staticModifier ret = new Element_staticModifier(
        )
        {
            @Override
            protected void initAttrs()
            {
                this.initAttrs(attribs) ;
            }
        } ;
        ret.setLocation(loc_start, loc_end);
        // The listener is optional; when it is given, it is told about each element as soon as the
        // element is built and located.
        if (listener != null)
            listener.element(ret);
        return ret ;
    }

    // element semi-parsing

    /**
     * Semi-parses a * occurrence.
     */
    /*pp*/static Element_staticModifier[] semiparseStar(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        ArrayList<Element_staticModifier> list = new ArrayList<>() ;
        // Zero or more: the loop stops at the first element whose tag index is not 85, giving an
        // empty array if the list is empty or its first element already differs.
        while (lookahead(stream, false))
            list.add(semiparse(stream)) ;
        return list.toArray(new Element_staticModifier[list.size()]) ;
    }

    /**
     * Semi-parses a + occurrence.
     */
    /*pp*/static Element_staticModifier[] semiparsePlus(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        ArrayList<Element_staticModifier> list = new ArrayList<>() ;
        // At least one: semiparse runs first without a lookahead and throws if the list is empty
        // or the next element is something else.
        do
        list.add(semiparse(stream)) ;
        while (lookahead(stream, false)) ;
        return list.toArray(new Element_staticModifier[list.size()]) ;
    }

    /**
     * Semi-parses a ? occurrence.
     */
	/*pp*/@Opt
    static Element_staticModifier semiparseOptional(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        // Returns null, consuming nothing, when the next element is not a staticModifier.
        if (lookahead(stream, false))
            return semiparse(stream) ;
        else
            return null ;
    }

    /*pp*/static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean create)
    {
        // hasNext is checked first so that lookahead(0) is only read when an element remains.
        if (stream.hasNext()) {
            Element first = stream.lookahead(0) ;
            // The test uses the tag index, not the name, so any element whose getTagIndex()
            // returns 85 counts here.
            if ((first.getTagIndex() == TAG_INDEX)) // found matching element

                return true ;
        }
        return false ;
    }

    /*pp*/static Element_staticModifier semiparse(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        // An exhausted iterator is reported as found end instead of being peeked.
        if (!stream.hasNext())
            throw new TDOMException("expected <"+name+">, found end") ;
        Element first = stream.lookahead(0) ;
        // Only a match consumes the element with next(); on a mismatch the iterator keeps its
        // position, and the exception names the element found.
        if ((first.getTagIndex() == TAG_INDEX)) // found matching element

            return (Element_staticModifier) stream.next() ;
        else
            throw new TDOMException("expected <"+name+">, found <"+first.getName()+">") ;
    }


    @Override
    public void host(Visitor v)
    {
        // Because this is typed as Element_staticModifier here, the visitor overload for this
        // element type is chosen.
        v.visit(this) ;
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Likewise chooses the matcher action for this element type.
        matcher.action(this) ;
    }

    /**
     * Check whether all required attributes are present.
     * @return this
     */
    public final Element_staticModifier checkRequiredAttrs()
    {
        // no required attributes
        return this ;
    }

    @User public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // The info pairs the element name with this class.
        return new TypedDTD.ElementInfo(Element_staticModifier.name, Element_staticModifier.class) ;
    }
}
