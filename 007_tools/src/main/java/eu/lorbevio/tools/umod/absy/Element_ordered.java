/*
 * Models an element named "ordered" that has no child content and copies no attributes of its own.
 * It can be built from a DOM node, a content mapping, a SAX event stream, a list of already parsed
 * elements, or a binary stream. Cached closure objects expose the parse and decode routines to
 * callers that only hold a constructor object. During SAX parsing the element is recognized by its
 * start tag. In a list of already parsed elements it is recognized by TAG_INDEX.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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

@User
public class Element_ordered extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Calls initAttrs() before set() so that an anonymous subclass, like the one built in
     * parse(SAXEventStream...), can override initAttrs() and apply parsed attributes during
     * construction; set() is empty because there are no children to store.
     */
    public Element_ordered()
	{
	super( name );
	initAttrs();
	set();
    }
    public void set()
    {
    }

	/**
	 * Builds the instance only through the superclass DOM constructor; this class has no child
	 * fields, so no content is read from the node.
	 */
	private Element_ordered(
			org.w3c.dom.Element dom, Extension context,
			TypedNode.ParseListener<Element> l) throws TDOMException 
	{
		super( dom );
	}

	/**
	 * Pulls the DOM element out of the content mapping and reuses the DOM-based constructor.
	 */
	Element_ordered(
			ContentMapping content,
			Extension context,
			TypedNode.ParseListener<Element> l) 
		throws TDOMException 
	{
		this(
			extractElement(content),
			context,
			l	);
	}

	@SafeVarargs
	public Element_ordered( TypedSubstantial<Extension>... preParsed ) throws TDOMException
	{
		// Passes null attributes, so only initAttrs() runs and no pre-parsed attributes are
		// applied.
		this( null, preParsed );
	}

	/**
	Initialize with pre-parsed attributes and children.
	*/
	@SemiparsingConstructor
	@SafeVarargs
	public Element_ordered(
			@Opt Attributes preParsedAttributes,
			TypedSubstantial<Extension>... preParsedContent
			)
		throws TDOMException
	{
		super( name );
		// Pre-parsed attributes are applied first, then initAttrs() runs as in every public
		// constructor, then the content goes to semiparseEmpty before set().
		if (preParsedAttributes != null) initAttrs( preParsedAttributes );
		initAttrs();
		semiparseEmpty( preParsedContent );
		set();
	}

	/**
	 * Both closures stay null until their getter is first called; after that the same object is
	 * returned each time.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_ordered,Element,Extension, TDOMException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_ordered,Extension, TdomContentException> decodeClosure;

	/**
	 * Writes nothing, matching decode, which reads nothing and just constructs an instance, so the
	 * streams stay aligned.
	 */
	@Override
	public final void encode( EncodingOutputStream out, Extension context ) throws IOException
	{
	}

	static Element_ordered decode( DecodingInputStream in, Extension context ) throws IOException, TdomContentException
	{
			return new Element_ordered(
			);
	}

    	@Override
	public void __dumpElementSnapshot( List<TypedSubstantial<Extension>> list )
	{
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * The number compared by both lookahead(LookaheadIterator...) and semiparse to pick this
	 * element out of a list of parsed elements.
	 */
	public static final int TAG_INDEX = 24;


	public static final String TAG_NAME = "ordered";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName( "ordered" );

	static Element_ordered parse( org.w3c.dom.Element dom, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException {
		return new Element_ordered( dom, c, l );
	}

	static Element_ordered parse( ContentMapping pm, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException {
		return new Element_ordered( pm, c, l );
	}

	/**
	 * Creates the closure on the first call and caches it; both newInstance methods forward to the
	 * matching static parse overload.
	 */
	static TypedContent.ParsingConstructor<? extends Element_ordered,Element,Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) parseClosure =
				new TypedContent.ParsingConstructor<Element_ordered, Element, Extension, TDOMException>() {
					@Override
					public Element_ordered newInstance( ContentMapping content, Extension context,
							TypedNode.ParseListener<Element> l) throws TDOMException
					{
						return parse( content, context, l );
					}
					@Override
					public Element_ordered newInstance( SAXEventStream in, Extension context,
							TypedNode.ParseListener<Element> l) throws TDOMException
					{
						return parse( in, context, l );
					}
				};
		return parseClosure;
	}
	static TypedContent.DecodingConstructor<? extends Element_ordered,Extension, TdomContentException> getDecodeClosure() {
		if (decodeClosure == null) decodeClosure =
				new TypedContent.DecodingConstructor<Element_ordered, Extension, TdomContentException>() {
					@Override
					public Element_ordered newInstance( DecodingInputStream in, Extension context)
							throws IOException, TdomContentException
					{
						return decode( in, context );
					}
				};
		return decodeClosure;
	}

	/**
	 * Empty because the element copies no attributes into fields.
	 */
	@Override
	protected void initAttrs( Attributes a )
	{
	}
  

	/**
	 * Collects zero or more consecutive <ordered> elements; if the next event is not this start
	 * tag, it returns an empty array.
	 */
	static Element_ordered[] parseStar( SAXEventStream in, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException 
	{
		ArrayList<Element_ordered> a = new ArrayList<Element_ordered>();
		while (lookahead(in, c, false))
			a.add( parse( in, c, l ) );
		return a.toArray( new Element_ordered[a.size()] );
	}

	/**
	 * Unlike parseStar, the first parse runs without a lookahead check, so at least one element is
	 * required and a mismatch surfaces from matchStartElement.
	 */
	static Element_ordered[] parsePlus( SAXEventStream in, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException 
	{
		ArrayList<Element_ordered> a = new ArrayList<Element_ordered>();
		do
			a.add( parse( in, c, l ) );
		while (lookahead(in, c, false));
		return a.toArray( new Element_ordered[a.size()] );
	}

	/**
	 * Returns null instead of failing when the next event is not this element's start tag.
	 */
	static Element_ordered parseOptional( SAXEventStream in, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException 
	{
		if (lookahead(in, c, false))
			return parse( in, c, l );
		return null;
	}

	/**
	 * Only peeks at the SAX stream; the throwing flag does not change the result here.
	 */
	static boolean lookahead( SAXEventStream in, Extension context, boolean throwing )
	{
		if (in.lookaheadStartElement( name )) return true;
		return false;
	}

	/**
	* Builds this element from SAX events.
	*/	
	public static Element_ordered parse( SAXEventStream in, Extension c, TypedNode.ParseListener<Element> l )
		throws TDOMException
	{
		// The start location is taken before the start tag is consumed. It is paired with the
		// location read just before the end tag is matched.
		Location locationStart = in.getLocation();
		final Attributes a = matchStartElement( in, name );
		// end tag
		Location locationEnd = in.getLocation();
		matchEndElement( in, name );
		// The anonymous subclass captures the parsed attributes and applies them when the
		// constructor calls initAttrs().
		Element_ordered o =
			new Element_ordered()
			{
				protected void initAttrs() { initAttrs(a); }
			};
		o.setLocation(locationStart,locationEnd);
		// The listener is notified only after the location is set, and a null listener is allowed.
		if (l!=null) l.element(o);
		return o;
	}
		                                                                                                

	/**
	 * Consumes elements from the iterator while the next one carries TAG_INDEX, possibly none.
	 */
	static Element_ordered[] semiparseStar( LookaheadIterator<? extends Element> in )
			throws TDOMException 
	{
		ArrayList<Element_ordered> a = new ArrayList<Element_ordered>();
		while (lookahead( in, false )) a.add( semiparse( in ) );
		return a.toArray( new Element_ordered[a.size()] );
	}

	static Element_ordered[] semiparsePlus( LookaheadIterator<? extends Element> in )
			throws TDOMException 
	{
		ArrayList<Element_ordered> a = new ArrayList<Element_ordered>();
		do a.add( semiparse( in ) ); while (lookahead( in, false ));
		return a.toArray( new Element_ordered[a.size()] );
	}

	@Opt
	static Element_ordered semiparseOptional( LookaheadIterator<? extends Element> in )
			throws TDOMException 
	{
		if (lookahead( in, false )) return semiparse( in );
		return null;
	}

	/**
	 * Returns false on an exhausted iterator instead of failing, so the star and optional forms
	 * stop cleanly.
	 */
	static boolean lookahead( LookaheadIterator<? extends Element> in, boolean throwing )
	{
		if (in.hasNext() && in.lookahead( 0 ).getTagIndex() == TAG_INDEX) return true;
		return false;
	}

	/**
	 * Checks the next element without consuming it, then throws with a message naming the expected
	 * tag and either "end" or the tag found; it advances the iterator only on a match.
	 */
	static Element_ordered semiparse( LookaheadIterator<? extends Element> in )
			throws TDOMException 
	{
		if (!in.hasNext())
			throw new TDOMException( "expected <"+name+">, found end" );
		Element child = in.lookahead( 0 );
		if (child.getTagIndex() != TAG_INDEX)
			throw new TDOMException( "expected <"+name+">, found <"+child.getName()+">" );
		return (Element_ordered) in.next();
	}

	/** Call back by visitor (visitor pattern) */
	@Override
	public void host( Visitor v )
	{
		v.visit(this);
	}

	/** Call back by matcher (visitor pattern) */
	@Override
	public void identify( BaseMatcher m )
	{
		m.action(this);
	}
	/**
	 * Nothing needs checking because the element declares no required attributes.
	 */
	public final Element_ordered checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the tag name with this class so the DTD description can map the tag to its Java
		// type.
		return new TypedDTD.ElementInfo( name, Element_ordered.class );
	}

}
