/*
 * Typed node for the <label> element, whose only content is one Element_id child held in
 * elem_1_id. Instances come from several routes: direct construction, SAX event parsing through
 * parse(SAXEventStream, ...), DOM parsing through the ContentMapping constructors, semiparsing
 * from an already built list of typed elements, and decode, which rebuilds a node from the form
 * that encode writes. The lookahead methods decide whether the next input item is a label. The
 * Star, Plus and Optional variants use them to collect zero-or-more, one-or-more or at most one
 * label. Visitors and matchers reach the node through host and identify.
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
 * mapped on &lt;label&gt;; label
 */
@User
public class Element_label
	extends
	Element_statement
	implements
	Visitable<Visitor>,
	Matchable<BaseMatcher>
{

	/**
	 * Integer tag identity compared by the iterator-based lookahead and semiparse. Because
	 * getTagIndex is final and returns this value, the anonymous subclasses created by parse match
	 * as well.
	 */
	public static final int TAG_INDEX = 24;

	/**
	 * The single child, written by set, setElem_1_id and the DOM-parsing constructor.
	 */
	Element_id elem_1_id;

	public static final String TAG_NAME = "label";

	final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	public final static NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Created by getParseClosure on first request and then reused for every later call;
	 * decodeClosure below works the same way.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_label, Element, Extension, TDOMException> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_label, Extension, TDOMException> decodeClosure;

	/**
	 * Constructor for CONSTRUCTION (not parsing) WITH initializing the
	 * attributes
	 * 
	 * @param elem_1_id
	 */
	public Element_label ( Element_id elem_1_id )
	{
		super( name );
		// Runs before set, so an override of initAttrs() such as the one parse installs applies
		// the start tag's attributes before the child is stored.
		initAttrs();
		set( elem_1_id );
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
	private Element_label ( org.w3c.dom.Element content, Extension extensions,
			TypedNode.ParseListener<Element> errorHandler )
			throws TDOMException
	{
		super( content );
		// Splits the DOM element's children according to the DTD; Element_id.parse then takes its
		// id child from this mapping.
		ContentMapping cMap = DTD.dtd.parseContent( content );
		elem_1_id = Element_id.parse( cMap, extensions, errorHandler );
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
	Element_label ( ContentMapping cMap, Extension extensions, TypedNode.ParseListener<Element> errorHandler )
			throws TDOMException
	{
		// extractElement pulls the DOM element out of the mapping so that the private DOM
		// constructor does the actual work.
		this( extractElement( cMap ), extensions, errorHandler );
	}

	@SafeVarargs
	public Element_label ( Element... content ) throws TDOMException
	{
		// Delegates with no attributes.
		this ( null, content );
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_label ( @Opt Attributes attrs, Element... content ) throws TDOMException
	{
		super( name );
		// attrs is optional: with null, only the no-argument initAttrs() runs.
		if ( attrs != null )
			initAttrs( attrs );
		initAttrs();
		// The iterator lets Element_id.semiparse inspect the next element before consuming it, so
		// an id must come first in the content.
		LookaheadIterator<Element> contentIter = new LookaheadIterator<>( content );
		set( Element_id.semiparse( contentIter ) );
		// Any element left after the id is an error; for example, content (id, label) consumes the
		// id and then throws "expected end, found <label>".
		if ( contentIter.hasNext() )
		{
			throw new TDOMException( "expected end, found <" + ((Element)contentIter.next()).getName() + ">" );
		}
	}

	public void set ( Element_id elem_1_id )
	{
		// The value passes through checkStrict, together with the field name, before it is stored;
		// setElem_1_id takes the same route.
		this.elem_1_id = checkStrict( "elem_1_id", elem_1_id );
	}

	@Override
	public final void encode ( EncodingOutputStream output, Extension extensions )
			throws IOException
	{
		// Writes only the id child; decode reads exactly that back, so the two must stay in step
		// if the content model changes.
		elem_1_id.encode( false, output, extensions );
	}

	/**
	 * Reads an encoded label from the stream.
	 **/
	static Element_label decode ( DecodingInputStream input, Extension extensions )
			throws IOException, TDOMException
	{
		// Mirror of encode: one Element_id is read and wrapped through the public constructor.
		return new Element_label( Element_id.decode( input, extensions ) );
	}

	@Override
	public void __dumpElementSnapshot ( List<TypedSubstantial<Extension>> result )
	{
		// Adds the one child in content order.
		result.add( elem_1_id );
	}

	@Override
	public final int getTagIndex ()
	{
		return TAG_INDEX;
	}

	// properties

	@User
	public Element_id getElem_1_id ()
	{
		return elem_1_id;
	}

	/**
	 * setter for elem_1_id: replaces the child and returns the previous
	 * <code>oldElem_1_id</code>.
	 */
	@User
	public Element_id setElem_1_id ( Element_id newElem_1_id )
	{
		// Read before the replacement so the previous child can be returned; the new value gets
		// the same checkStrict treatment as in set.
		Element_id oldElem_1_id = getElem_1_id();
		this.elem_1_id = checkStrict( "newElem_1_id", newElem_1_id );
		return oldElem_1_id;
	}

	// top-down parsing

	/**
	 * mapped un-opt, un-mul Element label - introduces element <label>
	 */
	static Element_label parse ( org.w3c.dom.Element e, Extension extensions,
			TypedNode.ParseListener<Element> errorHandler )
			throws TDOMException
	{
		return new Element_label( e, extensions, errorHandler );
	}

	static Element_label parse ( ContentMapping cMap, Extension extensions,
			TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		return new Element_label( cMap, extensions, errorHandler );
	}

	static TypedContent.ParsingConstructor<? extends Element_label, Element, Extension, TDOMException> getParseClosure ()
	{
		// Created on the first call and cached in the static field.
		if ( parseClosure == null )
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_label, Element, Extension, TDOMException>() {
				public Element_label newInstance ( ContentMapping cMap, Extension extensions,
						TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
				{
					return Element_label.parse( cMap, extensions, errorHandler );
				}

				@Override
				public Element_label newInstance ( SAXEventStream eventStream, Extension extensions,
						TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
				{
					// Routes SAX input to the event-stream parse further down.
					return Element_label.parse( eventStream, extensions, errorHandler );
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_label, Extension, TDOMException> getDecodeClosure ()
	{
		if ( decodeClosure == null )
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_label, Extension, TDOMException>() {
				public Element_label newInstance ( DecodingInputStream input, Extension extensions )
						throws IOException, TDOMException
				{
					return Element_label.decode( input, extensions );
				}
			};
		}
		return decodeClosure;
	}

	@Override
	protected void initAttrs ( Attributes attrs )
	{
	}

	/**
	 * mapped * Element label - introduces element <label>
	 */
	static Element_label[] parseStar ( SAXEventStream eventStream,
			Extension extensions, TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// parse all content items until we can't parse any anymore
		ArrayList<Element_label> collector = new ArrayList<> ();
		// Stops at the first event that is not a <label> start, so when no label follows the
		// result is an empty array.
		while ( lookahead( eventStream, extensions, false ) )
		{
			collector.add( parse( eventStream, extensions, errorHandler ) );
		}
		return collector.toArray( new Element_label[collector.size()] );
	}

	/**
	 * mapped + Element label - introduces element <label>
	 */
	static Element_label[] parsePlus ( SAXEventStream eventStream,
			Extension extensions, TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// parse as much as possible
		ArrayList<Element_label> collector = new ArrayList<> ();
		// The first label is parsed without lookahead, so at least one is demanded. Further ones
		// are taken while the next start tag is <label>.
		do
		{
			collector.add( parse( eventStream, extensions, errorHandler ) );
		}
		while ( lookahead( eventStream, extensions, false ) );
		return collector.toArray( new Element_label[collector.size()] );
	}

	/**
	 * mapped ? Element label - introduces element <label> parses one
	 * element, if it can be mapped onto label
	 */
	static Element_label parseOptional ( SAXEventStream eventStream,
			Extension extensions, TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// Returns null rather than parsing when the next event is not a <label> start.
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
		// Decides by the name of the next start tag alone.
		if ( eventStream.lookaheadStartElement( name ) )
			return true;
		return false;
	}

	public static Element_label parse (
			final SAXEventStream eventStream,
			final Extension extensions,
			final TypedNode.ParseListener<Element> errorHandler ) throws TDOMException
	{
		// The start location is taken before the start tag is consumed and the end location before
		// the end tag, so the recorded span runs from <label> up to just before </label>.
		final Location start = eventStream.getLocation();
		final Attributes attrs = matchStartElement( eventStream, name );
		// The id child is read between the start tag and the end tag.
		Element_id elem_1_id = Element_id.parse( eventStream, extensions, errorHandler );
		Location end = eventStream.getLocation();
		matchEndElement( eventStream, name );
		// An anonymous subclass overrides initAttrs() so that the constructor's call applies the
		// attributes read from the start tag.
		Element_label parsed = new Element_label( elem_1_id ) {
			protected void initAttrs ()
			{
				initAttrs( attrs );
			}
		};
		parsed.setLocation( start, end );
		// The listener is optional; when present, it is told about each finished label.
		if ( errorHandler != null )
			errorHandler.element( parsed );
		return parsed;
	}

	// --- translation methods (SEMIparsing)

	/**
	 * mapped * Element label - introduces element <label>
	 */
	static Element_label[] semiparseStar ( LookaheadIterator< ? extends Element> contIter )
			throws TDOMException
	{
		// parse all content items until we can't parse any anymore
		ArrayList<Element_label> collector = new ArrayList<> ();
		// Collects consecutive labels from the iterator and leaves the first non-label in place.
		while ( lookahead( contIter, false ) )
		{
			collector.add( semiparse( contIter ) );
		}
		return collector.toArray( new Element_label[collector.size()] );
	}

	/**
	 * mapped + Element label - introduces element <label>
	 */
	static Element_label[] semiparsePlus ( LookaheadIterator< ? extends Element> contIter )
			throws TDOMException
	{
		// parse as much as possible
		ArrayList<Element_label> collector = new ArrayList<> ();
		do
		{
			// semiparse throws if the first item is absent or is not a label, so an empty iterator
			// fails here.
			collector.add( semiparse( contIter ) );
		}
		while ( lookahead( contIter, false ) );
		return collector.toArray( new Element_label[collector.size()] );
	}

	/**
	 * mapped ? Element label - introduces element <label> parses one
	 * element, if it can be mapped onto label
	 */
	@Opt
	static Element_label semiparseOptional (
			LookaheadIterator< ? extends Element> contIter ) throws TDOMException
	{
		if ( lookahead( contIter, false ) )
			return semiparse( contIter );
		else
			return null;
	}

	static boolean lookahead ( LookaheadIterator< ? extends Element> contIter, boolean permissive )
	{
		// An exhausted iterator means no label follows.
		if ( !contIter.hasNext() )
			return false;
		// ... there is "something"
		Element first = contIter.lookahead( 0 );
		if ( first.getTagIndex() == Element_label.TAG_INDEX )
			return true;
		return false;
	}

	static Element_label semiparse (
			LookaheadIterator< ? extends Element> contIter ) throws TDOMException
	{
		if ( !contIter.hasNext() )
			throw new TDOMException( "expected <" + name + ">, found end" );
		Element first = contIter.lookahead( 0 );
		// Matches by tag index rather than by class, then consumes and casts the item. On a
		// mismatch the item is not consumed before the exception is thrown.
		if ( first.getTagIndex() == Element_label.TAG_INDEX )
			return (Element_label)contIter.next();
		throw new TDOMException( "expected <" + name + ">, found <" + first.getName()
				+ ">" );
	}

	// Mapping Visitor

	@Override
	public void host ( Visitor visitor )
	{
		// Double dispatch: the visitor's overload for Element_label is selected.
		visitor.visit( this );
	}

	// Mapping Matchable

	@Override
	public void identify ( BaseMatcher matcher )
	{
		matcher.action( this );
	}

	/**
	 * label has no required attributes; returns <code>this</code>.
	 */
	public final Element_label checkRequiredAttrs ()
	{
		return this;
	}

	// subtype polymorphism

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo ()
	{
		// Pairs the tag name with this class for subtype lookup.
		return new TypedDTD.ElementInfo( Element_label.name, Element_label.class );
	}

}
