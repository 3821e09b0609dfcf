package eu.lorbevio.tools.d2d2.absy;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed wrapper for the charset element, whose content is character data only, held as a list of
 * UnmixedContent. It has no attributes.
 */
@User
public class Element_charset extends Element
	implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

	///// CONSTANTS /////

	/**
	 * The unique index number of this element type.
	 */
	public static final int TAG_INDEX = 57;

	/**
	 * Factory for the mixed-content parser. Only text items can occur in charset content, so
	 * element content is never produced.
	 */
	private static class ContentFactory
	
		extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension> {
		

		// Fields:
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>> parseClosures =
			new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>>();
		
		/**
		 * Both closure lists start empty and nothing is ever added to them here. Any lookup by tag
		 * index therefore throws IndexOutOfBoundsException, and only text content can get through.
		 */
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension>> decodeClosures =
			new ArrayList<TypedContent.DecodingConstructor<?, Extension>>();
		
		
		// Constructors:
		ContentFactory() {
			// The false argument goes to MixedContentFactory. Its meaning is defined there.
			super(false);	
		}
		
		// Methods:
		@Override
		public UnmixedContent createContent(String text) {
			return new UnmixedContent(text);
		}
		
		@Override
		public UnmixedContent createContent(int tagIndex, TypedElement element) {
			// Reaching this point is a content-model violation. With assertions disabled it
			// returns null silently.
			assert false : false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension> getParseClosure(int tagIndex) {
			return parseClosures.get(tagIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension> getDecodeClosure(int tagIndex) {
			return decodeClosures.get(tagIndex);
		}
	}

	/**
	 * The Content List.
	 * This centrally contains the unique content of the entity.  It is mutable
	 * and user-modifyable.
	 */
	@User
	public final CheckedList<UnmixedContent>
		content =
		new CheckedList<UnmixedContent>()
		;
	/**
	 * A convenience object that may be used to set this entity's Content
	 * list to the empty list.
	 */
	@User
	public static final UnmixedContent[]
		EMPTY_CONTENT =
		new UnmixedContent[0];
	/**
	 * This lone semicolon is an empty declaration and has no effect.
	 */
	;


	public static final String TAG_NAME = "charset";

	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";

	public static final NamespaceName name = new NamespaceName( TAG_NAME );



	private static TypedContent.ParsingConstructor< ? extends Element_charset, Element, Extension > parseClosure;

	private static TypedContent.DecodingConstructor< ? extends Element_charset, Extension > decodeClosure;



	/**
	 * Produces an instance with the given content items. This constructor is
	 * available from the API.
	 * 
	 * @param components the content items of this instance
	 */
	public Element_charset( UnmixedContent... components )
	{
		super( name );
// Every given item is appended in order. Passing a null array throws NullPointerException from
// Arrays.asList.
content.addAll( Arrays.asList( components )     );
		initAttrs();
		set();
	}



	/**
	 * @param domElement
	 * @param context
	 * @param listener
	 * @throws TDOMException
	 */
	private Element_charset( org.w3c.dom.Element domElement, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		super( domElement );
		// Text children of the DOM element are parsed into the content list. The factory turns
		// each text run into an UnmixedContent.
		parseMixed( factory(), context, listener, domElement,
			    content
 );
	}



	/**
	 * @param mapping
	 * @param context
	 * @param listener
	 * @throws TDOMException
	 */
	Element_charset( ContentMapping mapping, Extension context, ParseListener< Element > listener )
			throws TDOMException
	{
		this( extractElement( mapping ), context, listener );
	}



	/**
	 * Produces an instance with the given Content (<b>no entity
	 * refs</b>).  This is a convenience constructor for the common special
	 * case of an unmixed content.
	 * @param text the Text that is to be added to the content list.
	 */
	@User
	public Element_charset( String text )
	{
		// Wraps the whole string as a single content item. No entity references are expanded.
		this( new UnmixedContent(text)
           )	;
	}



	/**
	 * Produces an instance of this interface from a list of components. This
	 * operation is available from the API and is typically used to construct
	 * instances programmatically before insertion into the XML tree.
	 * <p>
	 * Note that, as this operation involves semiparsing, it may throw exeptions
	 * upon inappropriate arguments.
	 * 
	 * @param components
	 * @throws TDOMException
	 *             if a contraint for this component list is violated by the
	 *             single instance
	 */
	@SafeVarargs
	public Element_charset( TypedSubstantial< Extension >... components ) throws TDOMException
	{
		this( (Attributes) null, components );
	}



	/**
	 * Produces an instance of this interface from a list of components. This
	 * operation is available to semiparsing concrete subclasses of interface
	 * {@link Element}. Note, it may throw exeptions upon inappropriate
	 * arguments.
	 * 
	 * @param components
	 * @throws TDOMException
	 *             if a contraint for this component list is violated by the
	 *             single instance
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_charset( @Opt Attributes attr, TypedSubstantial< Extension >... components ) throws TDOMException
	{
		super( name );
		if (attr != null) initAttrs( attr );
		initAttrs();
		// Fills content from the components. Text is accepted and any element component should be
		// refused by the factory, which only expects text.
		semiparseMixed( factory(), components, content
 );
		set();
	}



	/**
	 * Produces an instance with an empty content. This constructor is
	 * available from the API.
	 */
	@User
	public Element_charset()
	{
		// EMPTY_CONTENT is shared and has length zero, so sharing it is harmless because addAll
		// copies the items out.
		this( EMPTY_CONTENT );
	}



	public void set()
	{
		/* empty */
	}



	@Override
	public final void encode( EncodingOutputStream stream, Extension context ) throws IOException
	{
// The item count is written before the items, so decodeMixed can rebuild the array.
encodeMixed( stream, context, content.size(), content.iterator() );
	}



	static Element_charset decode( DecodingInputStream stream, Extension context ) throws IOException
	{
// The decoded array is passed to the varargs constructor. The -1 argument goes to decodeMixed and
// its meaning is defined there.
return new Element_charset

((UnmixedContent[]) decodeMixed(factory(), stream, context,
	     Element.UnmixedContent.class, -1)
	     );

	}

	@Override
	public void __dumpElementSnapshot( List< TypedSubstantial< Extension >> out )
	{
// Each item's inner content object is exported in list order for snapshot comparison.
for (UnmixedContent component : content)
{
	out.add( component.getContent() );
}
	}



	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}



	@Override
	public String getPCData()
	{
		// Joins the text of the content list through the shared static helper.
		return getPCData( this );
	}




	static Element_charset parse( org.w3c.dom.Element domElement, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		return new Element_charset( domElement, context, listener );
	}


	static Element_charset parse( ContentMapping mapping, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		return new Element_charset( mapping, context, listener );
	}


	private static
	ContentFactory
	factory()
	{
		// The shared factory is created lazily without synchronization. A race may create a
		// duplicate, which is harmless because the factory holds no instance state.
		if (factory == null)
			factory = new ContentFactory()	;
		return factory;
	}


	private static ContentFactory
	factory;


	@User
	public void setContent( UnmixedContent... contents )
	{
		// Replaces the content rather than appending to it. Earlier items are dropped before the
		// new ones are added.
		content.clear();
		content.addAll( Arrays.asList( contents ) );
	}



	@Override
	@User
	public List< UnmixedContent > getContent()
	{
		// Returns the live list, so changes made by callers change this element directly.
		return content;
	}


	/**
	 * Returns a closure of {@link TypedContent.ParsingConstructor} that creates
	 * instances from a content mapping or a SAX event stream.
	 * <p>
	 * This method implements the lazy pattern, i.e., it creates the closure
	 * only once and afterwards returns the cached instance.
	 */
	static TypedContent.ParsingConstructor< ? extends Element_charset, Element, Extension > getParseClosure()
	{
		if (Element_charset.parseClosure == null)
		{
			Element_charset.parseClosure = new TypedContent.ParsingConstructor< Element_charset, Element, Extension >() {
				public Element_charset newInstance( ContentMapping mapping, Extension context,
						ParseListener< Element > listener ) throws TDOMException
				{
					return parse( mapping, context, listener );
				}



				public Element_charset newInstance( SAXEventStream inputStream, Extension context,
						ParseListener< Element > listener ) throws TDOMException
				{
					return parse( inputStream, context, listener );
				}
			};
		}
		return Element_charset.parseClosure;
	}



	static TypedContent.DecodingConstructor< ? extends Element_charset, Extension > getDecodeClosure()
	{
		if (Element_charset.decodeClosure == null)
		{
			Element_charset.decodeClosure = new TypedContent.DecodingConstructor< Element_charset, Extension >() {
				public Element_charset newInstance( DecodingInputStream inputStream, Extension context )
						throws IOException
				{
					return decode( inputStream, context );
				}

			};
		}
		return Element_charset.decodeClosure;
	}



	@Override
	protected void initAttrs( Attributes attr )
	{

	}


	static Element_charset[] parseStar( SAXEventStream inputStream, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		ArrayList< Element_charset > parsed = new ArrayList< Element_charset >();
		while (lookahead( inputStream, context, false ))
		{
			Element_charset parsedItem = parse( inputStream, context, listener );
			parsed.add( parsedItem );
		}
		return parsed.toArray( new Element_charset[parsed.size()] );
	}



	static Element_charset[] parsePlus( SAXEventStream inputStream, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		ArrayList< Element_charset > parsed = new ArrayList< Element_charset >();
		do
		{
			Element_charset parsedItem = parse( inputStream, context, listener );
			parsed.add( parsedItem );
		}
		while (lookahead( inputStream, context, false ));
		return parsed.toArray( new Element_charset[parsed.size()] );
	}



	static Element_charset parseOptional( SAXEventStream inputStream,
			Extension context, ParseListener< Element > listener ) throws TDOMException
	{
		if (lookahead( inputStream, context, false ))
		{
			// parse optional item
			return parse( inputStream, context, listener );
		}
		else
		{
			// skip optional item
			return null;
		}
	}



	static boolean lookahead( SAXEventStream inputStream, Extension context, boolean mixed )
	{
		if (inputStream.lookaheadStartElement( name ))
		{
			return true;
		}
		return false;
	}



	public static Element_charset parse( SAXEventStream stream, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		Location start = stream.getLocation();
		final Attributes attr = matchStartElement( stream, name );
		// The content is parsed between matching the start tag and matching the end tag.
		// EMPTY_CONTENT only supplies the array type for the result.
		UnmixedContent[]
			content =
(UnmixedContent[])(UnmixedContent[])
		parseMixed(factory(),stream, context, listener, EMPTY_CONTENT)
		;
		// Taken after the content has been consumed, so the span runs from the start tag to the
		// end tag.
		Location endTag = stream.getLocation();
		matchEndElement( stream, name );
		// As in cVERBATIM, the anonymous subclass carries the captured start-tag attributes into
		// the initAttrs() hook that the constructor calls.
		Element_charset result = new Element_charset(
		content
) {
			@Override
			protected void initAttrs()
			{
				initAttrs( attr );
			}
		};
		result.setLocation( start, endTag );
		// The listener is optional and is notified only once the location has been recorded.
		if (listener != null)
			listener.element( result );
		return result;
	}

	// -----------------------------------------------------------
	// semiparse() and lookahead() methods
	// -----------------------------------------------------------

	static Element_charset[] semiparseStar( LookaheadIterator< ? extends Element > itr ) throws TDOMException
	{
		ArrayList< Element_charset > semiparsed = new ArrayList< Element_charset >();
		while (lookahead( itr, false ))
		{
			semiparsed.add( semiparse( itr ) );
		}
		return semiparsed.toArray( new Element_charset[semiparsed.size()] );
	}



	static Element_charset[] semiparsePlus( LookaheadIterator< ? extends Element > itr )
			throws TDOMException
	{
		ArrayList< Element_charset > semiparsed = new ArrayList< Element_charset >();
		do
		{
			semiparsed.add( semiparse( itr ) );
		}
		while (lookahead( itr, false ));
		return semiparsed.toArray( new Element_charset[semiparsed.size()] );
	}



	@Opt
	static Element_charset semiparseOptional( LookaheadIterator< ? extends Element > itr )
			throws TDOMException
	{
		if (lookahead( itr, false ))
		{
			return semiparse( itr );
		}
		else
		{
			return null;
		}
	}



	static boolean lookahead( LookaheadIterator< ? extends Element > itr, boolean mixed )
	{
		// hasNext() guards the peek. Only an exact tag-index match counts as charset.
		if (itr.hasNext() && itr.lookahead( 0 ).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		return false;
	}



	static Element_charset semiparse( LookaheadIterator< ? extends Element > itr ) throws TDOMException
	{
		if (itr.hasNext())
		{
			// The next item is peeked without being consumed, so a mismatch leaves the iterator
			// unchanged for the error path.
			TypedElement next = itr.lookahead( 0 );
			if (next.getTagIndex() == TAG_INDEX)
			{
				return (Element_charset) itr.next();
			}
			else
			{
				throw new TDOMException( "expected <" + name + ">, found <" + next.getName() + ">" );
			}
		}
		else
			throw new TDOMException( "expected <" + name + ">, found end" );
	}

	// ----------------------------------------------------------------
	// Implementation of interfaces
	// ----------------------------------------------------------------

	@Override
	public void host( Visitor visitor )
	{
		visitor.visit( this );
	}



	@Override
	public void identify( BaseMatcher matcher )
	{
		matcher.action( this );
	}



	public final Element_charset checkRequiredAttrs()
	{
		return this;
	}


	/**
	 * Returns the element info of this element type.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo( name, Element_charset.class );
	}
}
