/*
 * Typed tree node for the XML element annotationArrayInitializer, whose content is a sequence of
 * annotationValue child elements kept in one array. Instances are built from a DOM element through
 * a content mapping, from a SAX event stream, by semiparsing a list of already-typed children, by
 * binary decoding, or directly from the children. The SAX path passes the parsed attributes in by
 * overriding the initAttrs hook in an anonymous subclass. Every path that replaces the whole array
 * goes through checkStar on a cloned copy, while the indexed setter writes into the current array
 * in place.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Node class for annotationArrayInitializer; it accepts Visitor through host and BaseMatcher
 * through identify.
 */
@User
public class Element_annotationArrayInitializer extends Element implements Visitable <Visitor>, Matchable <BaseMatcher> {

	/**
	 * Semiparsing tells this element apart from its siblings by comparing getTagIndex() with this
	 * value.
	 */
	public static final int TAG_INDEX = 248;

	/**
	 * Holds the children in document order; set and setElems_1_annotationValue replace the array
	 * with a checked clone, and setElem_1_annotationValue overwrites one slot in place.
	 */
	Element_annotationValue[] elems_1_annotationValue;

	public static final String TAG_NAME = "annotationArrayInitializer";

	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";

	/**
	 * Qualified name used to match start and end tags in SAX parsing and to build the interface
	 * info.
	 */
	public static final NamespaceName name = new NamespaceName("annotationArrayInitializer") ;

	/**
	 * Calls the initAttrs hook before storing the children; passing a null array fails at the
	 * clone in set with a NullPointerException.
	 */
	public Element_annotationArrayInitializer(Element_annotationValue... elems_1_annotationValue)
		{
		super(name);
		initAttrs();
		set(
			elems_1_annotationValue);
		}

	// parsing constructor: matches the DTD content mapping CM with extension X
    private Element_annotationArrayInitializer(
    	org.w3c.dom.Element e,
    	Extension X,
    	TypedNode.ParseListener<Element> listener)
        throws TdomContentException
        {
        // Maps the DOM element's children onto the DTD content model, then collects the
        // annotationValue entries as a star sequence.
        super(e);
        ContentMapping CM = DTD.dtd.parseContent(e);
        this.elems_1_annotationValue = 
									TypedElement.parseStar
										(Element_annotationValue.getParseClosure(), CM, X, listener, Element_annotationValue.class)
									;
    	}

	// prudent parsing factory:
	static Element_annotationArrayInitializer parse(
		org.w3c.dom.Element e,
		Extension X,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException
		{ return new Element_annotationArrayInitializer(e, X, listener); }

	// CM means "Content Mapping", and is the result of parsing
    Element_annotationArrayInitializer(
    	ContentMapping CM,
    	Extension X,
    	TypedNode.ParseListener<Element> listener
    	)
    	throws TdomContentException 
        { this (extractElement(CM), X, listener); }
 
	// CM means "Content Mapping", and is the result of parsing
	// prudent parsing factory:
    static Element_annotationArrayInitializer parse(
    	ContentMapping CM, Extension X, TypedNode.ParseListener<Element> listener
    	)
        throws TdomContentException
        { return new Element_annotationArrayInitializer(CM, X, listener); }
	
    /**
     * Delegates with the shared empty array, which set clones so the constant is never stored.
     */
    public Element_annotationArrayInitializer() { this((Element_annotationValue[]) ZERO_CONSTRUCTOR_ARG  ); }  	

    @SafeVarargs
    public Element_annotationArrayInitializer(Element... children)
    	throws TdomContentException
        { this(null, children); }

    /**
     * Consumes the leading annotationValue children and rejects leftovers: for children [v1, v2,
     * x], v1 and v2 are taken and a TdomContentException naming x is thrown.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_annotationArrayInitializer(org.xml.sax.Attributes attrs, Element... children)
    	throws TdomContentException
        {
        super(name);
        // Copies explicit SAX attributes first, when present, and then runs the hook that
        // subclasses may override.
        if (attrs!=null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> iter 
            = new LookaheadIterator<Element>(children); 
    	set(
						Element_annotationValue.semiparseStar(iter)					);
    	if (iter.hasNext()) throw new TdomContentException(null, iter.next().getName());
        }

	public void set(Element_annotationValue... elems_1_annotationValue)
		{	
		// Clones before checking, so later writes to the caller's array cannot reach this node.
		this.elems_1_annotationValue =  		(Element_annotationValue[]) checkStar("elems_1_annotationValue", (Element_annotationValue[]) ((Element_annotationValue[]) elems_1_annotationValue.clone()));
		}

	public final void encode(EncodingOutputStream out, Extension X)
		throws IOException
		{
		encodeStar(false, 		this.elems_1_annotationValue
, out, X);
		}

  	static Element_annotationArrayInitializer decode(DecodingInputStream in, Extension X) throws IOException, TdomContentException 
    	{
        // Reads the child array with the annotationValue decode closure, mirroring what encode
        // writes with encodeStar.
        return new Element_annotationArrayInitializer(
        		(Element_annotationValue[]) decodeStar(Element_annotationValue.getDecodeClosure(), in, X, Element_annotationValue.class)
  	);
  	  }

	// internal accessor
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> child_list)
		{
		// Appends the children to the caller's list in stored order without clearing it first.
		for (Element_annotationValue it : this.elems_1_annotationValue) { child_list.add(it); }
		}

	public final int getTagIndex() { return TAG_INDEX; }

	@User
	public Element_annotationValue[] getElems_1_annotationValue()
		{ return this.elems_1_annotationValue; }
	/**
	 * An index outside 0 to countElems_1_annotationValue() - 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@User
	public Element_annotationValue getElem_1_annotationValue(int i)
		{ return this.elems_1_annotationValue[i]; }
	public int countElems_1_annotationValue()
		{ return this.elems_1_annotationValue.length; }
	@User
	public void visitElems_1_annotationValue(Visitor visitor)
		{ for (int i=0; i<this.elems_1_annotationValue.length; ++i) visitor.visit(this.elems_1_annotationValue[i]); }

	@User
	public Element_annotationValue setElem_1_annotationValue(int i, Element_annotationValue newElem_1_annotationValue)
		{
		// Reading the old value first makes an out-of-range index fail before anything is checked
		// or written.
		Element_annotationValue oldElem_1_annotationValue = getElem_1_annotationValue(i);
		// The replacement goes through checkStrict before it is stored in the existing array.
		this.elems_1_annotationValue[i] = checkStrict("newElem_1_annotationValue", newElem_1_annotationValue);
		return oldElem_1_annotationValue;
		}
	@User
	public Element_annotationValue[] setElems_1_annotationValue(Element_annotationValue... newElems_1_annotationValue)
		{
		// Returns the previous array object itself, while the stored array is a checked clone of
		// the argument.
		Element_annotationValue[] oldElem_1_annotationValue = this.elems_1_annotationValue;
		this.elems_1_annotationValue = (Element_annotationValue[]) checkStar("newElems_1_annotationValue", (Element_annotationValue[]) ((Element_annotationValue[]) newElems_1_annotationValue.clone()));
		return oldElem_1_annotationValue;
		}


    //
    // closures for polimorphic operations: New and Prudent Decode
    //
 
    private static final Element_annotationValue[] ZERO_CONSTRUCTOR_ARG = new Element_annotationValue[0];

    /**
     * Built on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_annotationArrayInitializer, Element, Extension, RuntimeException> parseClosure = null;
    
    // prudent parsing Factory closure:
    static TypedContent.ParsingConstructor<? extends Element_annotationArrayInitializer, Element, Extension, RuntimeException> getParseClosure()
        {   if (parseClosure==null) 
                parseClosure = new TypedContent.ParsingConstructor<Element_annotationArrayInitializer, Element, Extension, RuntimeException>()
                    {
                    // Content-mapping route, forwarding to the parse overload that takes a
                    // ContentMapping.
                    public Element_annotationArrayInitializer newInstance(ContentMapping CM, Extension X, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                        { return Element_annotationArrayInitializer.parse(CM, X, listener); }
                    // SAX route, forwarding to the public parse that reads start tag, children and
                    // end tag.
                    public Element_annotationArrayInitializer newInstance(SAXEventStream sess, Extension X, TypedNode.ParseListener<Element> listener)
                    	throws TdomXmlException, TdomContentException
                    	{ return Element_annotationArrayInitializer.parse(sess, X, listener); }
                    };
            return parseClosure;
        }
 
    /**
     * Built on the first getDecodeClosure call and reused afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Element_annotationArrayInitializer, Extension, RuntimeException> decodeClosure = null;
    
    // decode closure:
    static TypedContent.DecodingConstructor<? extends Element_annotationArrayInitializer, Extension, RuntimeException> getDecodeClosure()
        {   if (decodeClosure==null) 
                decodeClosure = new TypedContent.DecodingConstructor<Element_annotationArrayInitializer, Extension, RuntimeException>()
                    {
                    public Element_annotationArrayInitializer newInstance(DecodingInputStream in, Extension X) 
                        throws IOException, TdomContentException
                        { return Element_annotationArrayInitializer.decode(in, X); }
                    };
            return decodeClosure;
        }
 

	/**
	 * Receives the SAX attributes but does nothing with them.
	 */
	protected void initAttrs(org.xml.sax.Attributes attrs)
		{}

	// PARSING
	static Element_annotationArrayInitializer[] parseStar(SAXEventStream session, Extension X, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
		// Keeps parsing while the next start tag matches name; if the first event does not match,
		// the result is an empty array.
		ArrayList<Element_annotationArrayInitializer> erg = new ArrayList<Element_annotationArrayInitializer>();
		while (lookahead(session, X, false)) erg.add(parse(session, X, listener));
		return erg.toArray(new Element_annotationArrayInitializer[erg.size()]);
		}

	static Element_annotationArrayInitializer[] parsePlus(SAXEventStream session, Extension X, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
		ArrayList<Element_annotationArrayInitializer> erg = new ArrayList<Element_annotationArrayInitializer>();
		// Parses one element before looking ahead, so an absent first element surfaces as an
		// exception from parse.
		do erg.add(parse(session, X, listener));
		while (lookahead(session, X, false));
		return erg.toArray(new Element_annotationArrayInitializer[erg.size()]);
		}

	static Element_annotationArrayInitializer parseOptional(SAXEventStream session, Extension X, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
		// Returns null instead of throwing when the next start tag does not match.
		if (lookahead(session, X, false)) return parse(session, X, listener);
		else return null; }

	static boolean lookahead(SAXEventStream session, Extension X, boolean required) {
	// Answers only from the next start tag's name and ignores X.
	if (session.lookaheadStartElement(name)) return true; else return false; }

	// public-level, prudent factory parsing
	public static Element_annotationArrayInitializer parse(
		SAXEventStream session,
		Extension X,
		TypedNode.ParseListener<Element> listener)
	throws TdomXmlException, TdomContentException
		{
	// loc1 is taken before the start tag is matched, and loc2 after the children but before the
	// end tag.
	Location	loc1 = session.getLocation();
	final Attributes __attrs = matchStartElement(session, name);
	// Child values are consumed from the same session, so the stream must be positioned right
	// after the start tag.
	Element_annotationValue[] 			elems_1_annotationValue = Element_annotationValue.parseStar(session, X, listener);
	Location	loc2 = session.getLocation();
	matchEndElement(session, name);
	// The anonymous subclass overrides initAttrs so that the constructor hands the captured
	// attributes to initAttrs(Attributes).
	Element_annotationArrayInitializer erg = new 	Element_annotationArrayInitializer
		(elems_1_annotationValue)
		{
		@Override
		protected void initAttrs()
			{
			initAttrs(__attrs)			;
			}
		}	;
	// The location is set only after construction, when both positions are known.
	erg.setLocation(loc1, loc2);
	// The listener sees the finished element, after its children were reported by their own
	// parses.
	if (listener!=null) listener.element(erg);
	return erg;
		}


	// semiparsing
	static Element_annotationArrayInitializer[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		// Collects consecutive matching elements from the iterator and stops at the first element
		// with another tag index or at the end.
		ArrayList<Element_annotationArrayInitializer> erg = new ArrayList<Element_annotationArrayInitializer>();
		while (lookahead(iterator, false)) erg.add(semiparse(iterator));
		return erg.toArray(new Element_annotationArrayInitializer[erg.size()]);
		}

	static Element_annotationArrayInitializer[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		ArrayList<Element_annotationArrayInitializer> erg = new ArrayList<Element_annotationArrayInitializer>();
		// Takes one element unconditionally, so an empty iterator raises TdomContentEndException.
		do erg.add(semiparse(iterator));
		while (lookahead(iterator, false));
		return erg.toArray(new Element_annotationArrayInitializer[erg.size()]);
		}

	@Opt static Element_annotationArrayInitializer semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		// Leaves the iterator untouched and returns null when the next element does not match.
		if (lookahead(iterator, false)) return semiparse(iterator);
		else return null; }

	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean required) {
		// Peeks without consuming: true only if an element remains and its tag index equals
		// TAG_INDEX.
		if (iterator.hasNext() && iterator.lookahead(0).getTagIndex()==TAG_INDEX) return true; else return false; }

	// public-level, prudent factory parsing
	static Element_annotationArrayInitializer semiparse(LookaheadIterator<? extends Element> iterator)
	throws TdomContentException
		{
		// Running out of elements and finding a different tag are reported as different exception
		// types.
		if (!iterator.hasNext()) throw new TdomContentEndException(null);
		Element node = iterator.lookahead(0);
		// The tag index check comes before the cast, so the cast only sees elements carrying this
		// tag index.
		if (node.getTagIndex()==TAG_INDEX)
			return (Element_annotationArrayInitializer) iterator.next();
		else throw new TdomContentException(null, node.getName());
		}

	/**
	 * Double dispatch that passes this node to the visitor's overload for this class.
	 */
	public void host(Visitor X) { X.visit(this); }

	@Override
	public void identify(BaseMatcher matcher) { matcher.action(this); }

	// check required attributes

	@SuppressWarnings("unused")
	public final Element_annotationArrayInitializer checkRequiredAttrs() { return this; }
	
	/**
	 * Returns a fresh descriptor each time, pairing the element name with this class.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(Element_annotationArrayInitializer.name, Element_annotationArrayInitializer.class);
	}
	



    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }
}
