/*
 * Typed node for the <lengthInstruction> element, which has no child content and an empty
 * attribute hook, so a node carries nothing beyond its tag. It offers the same creation routes as
 * label: construction, SAX event parsing, DOM parsing through ContentMapping, semiparsing from
 * typed elements, and decoding. encode writes nothing and decode reads nothing. The lookahead
 * methods test whether the next event or item is a lengthInstruction, and the Star, Plus and
 * Optional helpers build on them to gather repeated occurrences. host and identify hand the node
 * to visitors and matchers.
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
 * mapped on &lt;lengthInstruction&gt;
 */
@User
public class Element_lengthInstruction
	extends
	Element_instruction
	implements
	Visitable<Visitor>,
	Matchable<BaseMatcher>
{

	/**
	 * Tag identity used by the iterator lookahead and by semiparse. getTagIndex is final, so the
	 * anonymous subclasses made by parse report it too.
	 */
	public static final int TAG_INDEX = 35;

	public static final String TAG_NAME = "lengthInstruction";

	final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	public final static NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Built on first request by getParseClosure and cached; decodeClosure below works the same
	 * way.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_lengthInstruction, Element, Extension, TDOMException> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_lengthInstruction, Extension, TDOMException> decodeClosure;

	/**
	 * Constructor for CONSTRUCTION (not parsing) WITH initializing the
	 * attributes
	 */
	public Element_lengthInstruction ()
	{
		super( name );
		// Called before set so that an overriding initAttrs(), as installed by parse, can apply
		// parsed attributes.
		initAttrs();
		set();
	}

	/**
	 * Constructor for PARSING the element content or PARSING the attributes.
	 * called only from <code>parse(...)</code>, see there.
	 * 
	 * @param content
	 * @param extensions
	 * @param errorHandler
	 * @throws TDOMException
	 */
	private Element_lengthInstruction ( org.w3c.dom.Element content, Extension extensions,
			TypedNode.ParseListener<Element> errorHandler )
			throws TDOMException
	{
		// Nothing is extracted from the DOM content, since the element has no properties to fill.
		super( content );
	}

	/**
	 * Constructor for PARSING the element content. called only from
	 * <code>parse(ContentMapping, ...)</code>.
	 * 
	 * @param cMap
	 * @param extensions
	 * @param errorHandler
	 * @throws TDOMException
	 */
	Element_lengthInstruction ( ContentMapping cMap, Extension extensions,
			TypedNode.ParseListener<Element> errorHandler )
			throws TDOMException
	{
		// extractElement takes the DOM element out of the mapping and hands it to the private
		// constructor.
		this( extractElement( cMap ), extensions, errorHandler );
	}

	@SafeVarargs
	public Element_lengthInstruction ( TypedSubstantial<Extension>... content ) throws TDOMException
	{
		// No attributes are supplied.
		this ( null, content );
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_lengthInstruction ( @Opt Attributes attrs, TypedSubstantial<Extension>... content )
			throws TDOMException
	{
		super( name );
		// A null attrs skips initialisation from SAX attributes.
		if ( attrs != null )
			initAttrs( attrs );
		initAttrs();
		// The supplied content goes to semiparseEmpty, because the element declares no children;
		// unlike label, no typed child is read.
		semiparseEmpty( content );
		set();
	}

	/**
	 * Empty, yet called from both public constructors in the same place where elements with
	 * children store them.
	 */
	public void set ()
	{
		// no properties
	}

	/**
	 * Writes no bytes; the matching decode reads none, so adding content requires changing both
	 * together.
	 */
	@Override
	public final void encode ( EncodingOutputStream output, Extension extensions )
			throws IOException
	{
		// no properties
	}

	/**
	 * Reads an encoded lengthInstruction from the stream; it has no content.
	 **/
	static Element_lengthInstruction decode ( DecodingInputStream input, Extension extensions )
			throws IOException, TDOMException
	{
		// The stream is not touched; a fresh empty instance is all that the encoded form
		// describes.
		return new Element_lengthInstruction();
	}

	@Override
	public void __dumpElementSnapshot ( List<TypedSubstantial<Extension>> result )
	{
		// no properties
	}

	@Override
	public final int getTagIndex ()
	{
		return TAG_INDEX;
	}

	// top-down parsing

	/**
	 * mapped un-opt, un-mul Element lengthInstruction - introduces element
	 * <lengthInstruction>
	 */
	static Element_lengthInstruction parse ( org.w3c.dom.Element e, Extension extensions,
			TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// Delegates to the private DOM constructor, which only passes the element to the
		// superclass.
		return new Element_lengthInstruction( e, extensions, errorHandler );
	}

	static Element_lengthInstruction parse ( ContentMapping cMap, Extension extensions,
			TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		return new Element_lengthInstruction( cMap, extensions, errorHandler );
	}

	static TypedContent.ParsingConstructor<? extends Element_lengthInstruction, Element, Extension, TDOMException> getParseClosure ()
	{
		if ( parseClosure == null )
		{
			// Adapter created on first call that exposes both parse overloads through the
			// TypedContent.ParsingConstructor interface.
			parseClosure = new TypedContent.ParsingConstructor<Element_lengthInstruction, Element, Extension, TDOMException>() {
				public Element_lengthInstruction newInstance ( ContentMapping cMap, Extension extensions,
						TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
				{
					return Element_lengthInstruction.parse( cMap, extensions, errorHandler );
				}

				@Override
				public Element_lengthInstruction newInstance ( SAXEventStream eventStream, Extension extensions,
						TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
				{
					return Element_lengthInstruction.parse( eventStream, extensions, errorHandler );
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_lengthInstruction, Extension, TDOMException> getDecodeClosure ()
	{
		if ( decodeClosure == null )
		{
			// Adapter created on first call that forwards to decode.
			decodeClosure = new TypedContent.DecodingConstructor<Element_lengthInstruction, Extension, TDOMException>() {
				public Element_lengthInstruction newInstance ( DecodingInputStream input, Extension extensions )
						throws IOException, TDOMException
				{
					return Element_lengthInstruction.decode( input, extensions );
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Empty override: there are no attributes to read, so the SAX attributes passed in have no
	 * effect.
	 */
	@Override
	protected void initAttrs ( Attributes attrs )
	{
	}

	/**
	 * mapped * Element lengthInstruction - introduces element <lengthInstruction>
	 */
	static Element_lengthInstruction[] parseStar ( SAXEventStream eventStream,
			Extension extensions, TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// parse all content items until we can't parse any anymore
		ArrayList<Element_lengthInstruction> collector = new ArrayList<> ();
		// Loops while the next start tag is <lengthInstruction>; when none follows, an empty array
		// is returned.
		while ( lookahead( eventStream, extensions, false ) )
		{
			collector.add( parse( eventStream, extensions, errorHandler ) );
		}
		return collector.toArray( new Element_lengthInstruction[collector.size()] );
	}

	/**
	 * mapped + Element lengthInstruction - introduces element <lengthInstruction>
	 */
	static Element_lengthInstruction[] parsePlus ( SAXEventStream eventStream,
			Extension extensions, TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// parse as much as possible
		ArrayList<Element_lengthInstruction> collector = new ArrayList<> ();
		// Parses before testing, so a one-or-more sequence always attempts at least one element.
		do
		{
			collector.add( parse( eventStream, extensions, errorHandler ) );
		}
		while ( lookahead( eventStream, extensions, false ) );
		return collector.toArray( new Element_lengthInstruction[collector.size()] );
	}

	/**
	 * mapped ? Element lengthInstruction - introduces element <lengthInstruction>
	 * parses one element, if it can be mapped onto lengthInstruction
	 */
	static Element_lengthInstruction parseOptional ( SAXEventStream eventStream,
			Extension extensions, TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// Yields null instead of parsing when the next start tag has a different name.
		if ( lookahead( eventStream, extensions, false ) )
			return parse( eventStream, extensions, errorHandler );
		else
			return null;
	}

	static boolean lookahead (
			SAXEventStream eventStream,
			Extension extensions,
			boolean permissive )
	{
		// The decision rests only on the element name of the next start event.
		if ( eventStream.lookaheadStartElement( name ) )
			return true;
		return false;
	}

	public static Element_lengthInstruction parse (
			final SAXEventStream eventStream,
			final Extension extensions,
			final TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// Because there is no content, end is recorded right after the start tag is consumed and
		// before the end tag is matched.
		final Location start = eventStream.getLocation();
		final Attributes attrs = matchStartElement( eventStream, name );
		Location end = eventStream.getLocation();
		matchEndElement( eventStream, name );
		// Anonymous subclass, so that the constructor's initAttrs() call forwards the start tag's
		// attributes to initAttrs(Attributes).
		Element_lengthInstruction parsed = new Element_lengthInstruction() {
			protected void initAttrs ()
			{
				initAttrs( attrs );
			}
		};
		parsed.setLocation( start, end );
		// The optional listener is notified with the completed node.
		if ( errorHandler != null )
			errorHandler.element( parsed );
		return parsed;
	}

	// --- translation methods (SEMIparsing)

	/**
	 * mapped * Element lengthInstruction - introduces element <lengthInstruction>
	 */
	static Element_lengthInstruction[] semiparseStar ( LookaheadIterator< ? extends Element> contIter )
			throws TDOMException
	{
		// parse all content items until we can't parse any anymore
		ArrayList<Element_lengthInstruction> collector = new ArrayList<> ();
		// Gathers consecutive lengthInstruction items and stops before the first other item or at
		// the end.
		while ( lookahead( contIter, false ) )
		{
			collector.add( semiparse( contIter ) );
		}
		return collector.toArray( new Element_lengthInstruction[collector.size()] );
	}

	/**
	 * mapped + Element lengthInstruction - introduces element <lengthInstruction>
	 */
	static Element_lengthInstruction[] semiparsePlus ( LookaheadIterator< ? extends Element> contIter )
			throws TDOMException
	{
		// parse as much as possible
		ArrayList<Element_lengthInstruction> collector = new ArrayList<> ();
		do
		{
			// The first item is semiparsed unconditionally and throws if it is missing or has
			// another tag.
			collector.add( semiparse( contIter ) );
		}
		while ( lookahead( contIter, false ) );
		return collector.toArray( new Element_lengthInstruction[collector.size()] );
	}

	/**
	 * mapped ? Element lengthInstruction - introduces element <lengthInstruction>
	 * parses one element, if it can be mapped onto lengthInstruction
	 */
	@Opt
	static Element_lengthInstruction semiparseOptional (
			LookaheadIterator< ? extends Element> contIter ) throws TDOMException
	{
		if ( lookahead( contIter, false ) )
			return semiparse( contIter );
		else
			return null;
	}

	static boolean lookahead ( LookaheadIterator< ? extends Element> contIter, boolean permissive )
	{
		// No further item means no match.
		if ( !contIter.hasNext() )
			return false;
		// ... there is "something"
		Element first = contIter.lookahead( 0 );
		if ( first.getTagIndex() == Element_lengthInstruction.TAG_INDEX )
			return true;
		return false;
	}

	static Element_lengthInstruction semiparse (
			LookaheadIterator< ? extends Element> contIter ) throws TDOMException
	{
		if ( !contIter.hasNext() )
			throw new TDOMException( "expected <" + name + ">, found end" );
		Element first = contIter.lookahead( 0 );
		// Compares tag indexes instead of using instanceof. Only a match is consumed and cast;
		// otherwise an exception names the element that was found.
		if ( first.getTagIndex() == Element_lengthInstruction.TAG_INDEX )
			return (Element_lengthInstruction)contIter.next();
		throw new TDOMException( "expected <" + name + ">, found <" + first.getName()
				+ ">" );
	}

	// Mapping Visitor

	@Override
	public void host ( Visitor visitor )
	{
		// Dispatches to the visitor's lengthInstruction overload.
		visitor.visit( this );
	}

	// Mapping Matchable

	@Override
	public void identify ( BaseMatcher matcher )
	{
		matcher.action( this );
	}

	/**
	 * lengthInstruction has no required attributes; returns <code>this</code>.
	 */
	public final Element_lengthInstruction checkRequiredAttrs ()
	{
		// Nothing to check; returns itself for chaining.
		return this;
	}

	// subtype polymorphism

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo ()
	{
		// Associates the tag name with this class for subtype lookup.
		return new TypedDTD.ElementInfo( Element_lengthInstruction.name,
				Element_lengthInstruction.class );
	}

}
