/*
 * Represents the empty optional element, a subtype of Element_modifier, and gathers the static
 * factories that create it from a DOM element, a content mapping, a SAX event stream, a decoding
 * stream, or a LookaheadIterator of Elements that are already built. The parse path reads tokens,
 * whereas the semiparse path only checks the tag index of the next built Element and takes it.
 * Star, plus and optional wrappers combine either path with its lookahead to match repeated,
 * required-repeated or optional occurrences. Cached closures expose parse and decode to generic
 * callers, and encode and decode exchange no bytes because the element has no content.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * host and identify pass this concrete type to the Visitor and BaseMatcher, so overloads written
 * for optional are chosen.
 */
public class Element_optional
		extends Element_modifier
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * Index 21 is returned by getTagIndex and compared against peeked elements in both iterator
	 * helpers to recognise this type.
	 */
	public static final int TAG_INDEX = 21;
    public static final String TAG_NAME = "optional";
    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    /**
     * Null until getParseClosure first runs, then shared; decodeClosure is cached the same way.
     */
    private static TypedContent.ParsingConstructor< ? extends Element_optional, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor< ? extends Element_optional, Extension, TDOMException> decodeClosure;

    /**
     * Empty constructor for instances that are fully populated with
     * content later.
     */
    public Element_optional()
    {
        super(name);
        // initAttrs precedes set; the SAX parse method overrides initAttrs with an empty body in
        // an anonymous subclass, so that path does no attribute setup here.
        initAttrs();
        set();
    }

    /**
     * Private constructor for initializing this instance from a DOM-Element.
     */
    private Element_optional(org.w3c.dom.Element e, Extension g,
            TypedNode.ParseListener<Element> parseListener)
    	throws TDOMException
    {
    	super(e);
    	// content is empty!
    }












    /**
     * Constructor for recursive parse while content mapping for this element
     * already exists.
     */
    Element_optional(ContentMapping mapping, Extension g, TypedNode.ParseListener<Element> parseListener)
    	throws TDOMException
    {
    	// Passes the element extracted from the mapping to the DOM constructor, so mapping-based
    	// and DOM-based construction share one path.
    	this(extractElement(mapping), g, parseListener);
    }

    public void set( )
    {
        
    }
    

    /**
     * Writes nothing, since there are neither attributes nor content; decode consumes nothing in
     * return.
     */
    @Override
    final public void encode(EncodingOutputStream os, Extension g)
            throws IOException
    {
    }

    static Element_optional decode(
            DecodingInputStream is, Extension g)
            throws IOException, TDOMException
    {
        Element_optional obj;
        // No input is consumed, so following decoders read from the same stream position.
        obj = new Element_optional();
        
        return obj;
    }

    @Override
    final public int getTagIndex()
    {
            return TAG_INDEX;
    }

    static Element_optional parse(org.w3c.dom.Element e, Extension g, TypedNode.ParseListener<Element> parseListener)
    	throws TDOMException
    {
    	return new Element_optional(e,g,parseListener);
    }
    
    static Element_optional parse(ContentMapping mapping, Extension g, TypedNode.ParseListener<Element> parseListener)
    	throws TDOMException
    {
    	return new Element_optional(mapping,g,parseListener);
    }
    

    static TypedContent.ParsingConstructor< ? extends Element_optional, Element, Extension, TDOMException> getParseClosure()
    {
        // Created once on demand; later calls return the cached instance.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_optional, Element, Extension, TDOMException>()
            {
                public Element_optional newInstance(
                        ContentMapping m, Extension g, TypedNode.ParseListener<Element> parseListener)
                		throws TDOMException
                {
                    return parse(m, g, parseListener);
                }

                public Element_optional newInstance(
                        SAXEventStream in, Extension g, TypedNode.ParseListener<Element> parseListener)
                		throws TDOMException
                {
                        // Because in is a SAXEventStream, overload resolution picks the public SAX
                        // parse.
                        return parse(in, g, parseListener);
                }

            };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor< ? extends Element_optional, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        	decodeClosure = new TypedContent.DecodingConstructor<Element_optional, Extension, TDOMException>()
            {

                public Element_optional newInstance(
                        DecodingInputStream in, Extension g)
                        throws IOException, TDOMException
                {
                    return decode(in, g);
                }

            };
        return decodeClosure;
    }


    static Element_optional[] parseStar(
            SAXEventStream in, Extension g, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        List<Element_optional> list = new ArrayList<Element_optional>();
        // Example: three optional start tags followed by a different element give three iterations
        // and an array of length 3; if none are present the array is empty, never null.
        while (lookahead(in, g, false)) {
            list.add(parse(in, g, parseListener));
        }
        return list.toArray(new Element_optional[list.size()]);
    }
    
    static Element_optional[] parsePlus(
            SAXEventStream in, Extension g, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        List<Element_optional> list = new ArrayList<Element_optional>();
        // The first parse has no lookahead guard, so at least one optional element must be present
        // or parse throws a TDOMException.
        do {
            list.add(parse(in, g, parseListener));
        } while (lookahead(in, g, false));
        return list.toArray(new Element_optional[list.size()]);
    }
    
    static Element_optional parseOptional(
            SAXEventStream in, Extension g, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Returns null rather than throwing when the next start element is not optional.
        if (lookahead(in, g, false)) {
            return parse(in, g, parseListener);
        } else {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream in, Extension g,
            boolean lenient)
    {
        // Answers only whether lookaheadStartElement sees a start element with this element's
        // name.
        return (in.lookaheadStartElement(name)) ? true : false;
    }
    
    
    /**
     * @param in
     * @param g
     * @param parseListener
     * @return a new instance, as returned by the factory
     * <code>newInstance(...)</code> methods.
     */
    public static Element_optional parse(
            SAXEventStream in, Extension g, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Captured before the start tag and again just after it, so the span ends at the start tag
        // and excludes the end tag.
        Location start = in.getLocation();

        matchStartElement(in, name);
        
        Location end = in.getLocation(); // location after the start tag
        
        // Requires the end tag right after the start tag, because no children are allowed.
        matchEndElement(in, name);

        // Created only once both tags have matched, so a parse failure leaves no partial object
        // and no listener call.
        final Element_optional e = new Element_optional() {
        	@Override protected void initAttrs() { } 
        };
        e.setLocation(start, end);
        // Called after setLocation, so the listener receives the final span; a null listener is
        // permitted.
        if (parseListener != null)
        	parseListener.element(e);
        return e;
    }






























    static Element_optional[] semiparseStar(LookaheadIterator<? extends Element> in)
            throws TDOMException
    {
        List<Element_optional> rel = new ArrayList<Element_optional>();
        // Takes consecutive iterator entries whose tag index is 21 and stops at the first other
        // entry or at the end.
        while (lookahead(in, false)) {
            rel.add(semiparse(in));
        }
        return rel.toArray(new Element_optional[rel.size()]);
    }
    
    static Element_optional[] semiparsePlus(LookaheadIterator<? extends Element> in)
            throws TDOMException
    {
        List<Element_optional> rel = new ArrayList<Element_optional>();
        // The unguarded first call makes one element mandatory; an empty iterator yields the
        // "found end" TDOMException.
        do {
            rel.add(semiparse(in));
        } while (lookahead(in, false));
        return rel.toArray(new Element_optional[rel.size()]);
    }
    
    static Element_optional semiparseOptional(LookaheadIterator<? extends Element> in)
            throws TDOMException
    {
        if (lookahead(in, false)) {
            return semiparse(in);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean lenient)
    {
        // hasNext guards the peek so lookahead(0) is never asked for a missing element.
        return ( in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX );
    }
    
    
    /**
     * @param in
     * @return the next element of the iterator, if it is of this type
     */
    static Element_optional semiparse(LookaheadIterator<? extends Element> in)
            throws TDOMException
    {
        if (in.hasNext()) {
            Element ntn = in.lookahead(0);
            // A mismatch is reported while the peeked element stays in the iterator; only a match
            // is consumed by next(), and the cast depends on index 21 identifying this class.
            if (ntn.getTagIndex() == TAG_INDEX)
                return (Element_optional)(in.next());
            else
                throw new TDOMException("expected <" + name + ">, found <" + ntn.getName() + ">");
        } else {
            throw new TDOMException("expected <" + name + ">, found end");
        }
    }
    
    /**
     * For visitor pattern. See {@link Visitable#host(Visitor)}.
     */
    @SuppressWarnings("unchecked")
	public void host(Visitor visitor)
    {
        visitor.visit(this);
    }
    
    public void identify(BaseMatcher matcher)
    {
            matcher.action(this);
    }
    

    /**
     * With no required attributes the check cannot fail and returns this for chaining.
     */
    public final Element_optional checkRequiredAttrs()
    {
        return this;
    }



    /**
     * Collects all runtime information about this element for reflective
     * implementation of type-specific methods.
     * 
     * @category reflection
     */
    static public TypedDTD.ElementInfo getInterfaceInfo()
    {
            // Builds a fresh info object on each call, pairing the element name with this class.
            return new TypedDTD.ElementInfo(name,Element_optional.class);
    }

    
    

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
