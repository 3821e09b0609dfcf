/*
 * Models the "number" element, whose content is a list of UnmixedContent text pieces that
 * getPCData reads as character data. Text enters the list from a String or UnmixedContent
 * constructor, from a DOM element or ContentMapping through parseMixed, from a SAX stream through
 * the static parse, from substantials through semiparseMixed, or from binary input through
 * decodeMixed; encode writes the same list out through encodeMixed. A lazily created
 * ContentFactory turns text into UnmixedContent for these helpers. Lookahead recognises the
 * element by name on SAX streams and by tag index on element iterators.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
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

@User
public class Element_number
	extends Element
	implements TypedElement.PCDataContainer,
		Visitable< Visitor >,
		Matchable< BaseMatcher >

{
	/**
	 * Value that getTagIndex returns and that the iterator lookahead and semiparse compare with
	 * the peeked element's index.
	 */
	public static final int TAG_INDEX = 47;

	/**
	 * Shared by all instances and created by factory() on first use rather than at class load.
	 */
	private static ContentFactory factory;

	/**
	 * Adapts MixedContentFactory to this element: text becomes UnmixedContent, and per-tag
	 * closures are looked up by index.
	 */
	private static class ContentFactory
		extends MixedContentFactory< UnmixedContent, Element, Extension, RuntimeException >
	{
		/**
		 * Indexed by tag index in getParseClosure and getDecodeClosure; an index at or beyond the
		 * list size makes ArrayList.get throw IndexOutOfBoundsException.
		 */
		private static final ArrayList< TypedContent.ParsingConstructor< ?, Element, Extension, RuntimeException > > parseClosures
			= new ArrayList< TypedContent.ParsingConstructor< ?, Element, Extension, RuntimeException > >();

		private static final ArrayList< TypedContent.DecodingConstructor< ?, Extension, RuntimeException > > decodeClosures
			= new ArrayList< TypedContent.DecodingConstructor< ?, Extension, RuntimeException > >();

		ContentFactory()
		{
			super( false );
		}

		@Override
		public UnmixedContent createContent( String text )
		{
			return new UnmixedContent( text );
		}

		@Override
		public UnmixedContent createContent( int tagIndex,
			TypedElement elem )
		{
			// Content here is text only, so building it from a child element is treated as
			// impossible: with assertions enabled this throws AssertionError, otherwise the method
			// returns null.
			assert false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor< ?, Element, Extension, RuntimeException > getParseClosure(
			int tagIndex )
		{
			return parseClosures.get( tagIndex );
		}

		@Override
		public TypedContent.DecodingConstructor< ?, Extension, RuntimeException > getDecodeClosure(
			int tagIndex )
		{
			return decodeClosures.get( tagIndex );
		}
	}

	/**
	 * The reference is final but the list is mutable: setContent and callers of getContent change
	 * this same list.
	 */
	public final CheckedList< UnmixedContent > content = new CheckedList< UnmixedContent >();

	/**
	 * Shared empty array, used by the no-argument constructor and passed to parseMixed in the SAX
	 * parse.
	 */
	public static final UnmixedContent[] EMPTY_CONTENT = {};

	public static final String TAG_NAME = "number";

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	public static final NamespaceName name = new NamespaceName( "number" );

	public Element_number( UnmixedContent... unchangeableContent )
	{
		super( name );
		// The array's pieces are appended in order to the freshly created list, so they form the
		// whole initial content.
		content.addAll( Arrays.asList( unchangeableContent ) );
		set();
	}

	private Element_number( org.w3c.dom.Element element, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super( element );
		// Reads the DOM element's mixed content through the shared factory into content; set is
		// not called on this path.
		parseMixed( factory(), extension, listener, element, content );
	}

	Element_number(
		ContentMapping mapping, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		this( extractElement( mapping ), extension, listener );
	}

	@User
	public Element_number( String content )
	{
		// Wraps the whole string as one piece, so new Element_number("42") ends up with exactly
		// one UnmixedContent holding "42".
		this( new UnmixedContent( content ) );
	}

	@SafeVarargs
	private Element_number( TypedAttribute.__PreAtts preAtts,
		TypedSubstantial< Extension >... substantials )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super( name );
		// Fills content from the substantials through the factory before the set hook runs.
		semiparseMixed( factory(), substantials, content );
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_number( Attributes attributes,
		TypedSubstantial< Extension >... substantials )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		this( TypedAttribute.__preAtts, substantials );
		// Null attributes skip initAttrsSafe.
		if( attributes != null )
		{
			initAttrsSafe( null, null, attributes );
		}
	}

	@SafeVarargs
	public
	Element_number( TypedSubstantial< Extension >... substantials )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		this( TypedAttribute.__preAtts, substantials );
	}

	@User
	public Element_number()
	{
		// Starts with an empty content list via the shared empty array.
		this( Element_number.EMPTY_CONTENT );
	}

	public void set()
	{

	}

	@Override
	public final void encode( EncodingOutputStream s, Extension extension )
		throws IOException
	{
		// Hands encodeMixed the list size and an iterator, so pieces are written in list order.
		encodeMixed( s, extension, content.size(), content.iterator() );
	}


	@Override
	public void __dumpElementSnapshot(
		List< TypedSubstantial< Extension > > container )
	{
		// Copies each piece's underlying substantial into the container, in order, leaving content
		// itself unchanged.
		for( Element.UnmixedContent currentContentSpec : content )
		{
			container.add( currentContentSpec.getContent() );
		}
	}

	static Element_number decode(
		DecodingInputStream is, Extension extension )
		throws IOException, TdomContentException
	{
		// The pieces decodeMixed returns go through the varargs constructor, which also runs set.
		return new Element_number(
			decodeMixed( factory(), is, extension,
				Element.UnmixedContent.class, -1 ) );
	}


	@Override
	public final int getTagIndex()
	{
		return Element_number.TAG_INDEX;
	}

	@Override
	public String getPCData()
	{
		// Delegates to the superclass's static getPCData, passing this element.
		return getPCData( this );
	}

	private static ContentFactory factory()
	{
		if( null == factory )
		{
			factory = new ContentFactory();
		}

		return factory;
	}


	@User
	public void setContent( Element.UnmixedContent... newContent )
	{
		// Replaces rather than appends: content is cleared first, so calling setContent with no
		// arguments leaves it empty.
		content.clear();
		content.addAll( Arrays.asList( newContent ) );
	}

	@Override
	@User
	public List< Element.UnmixedContent > getContent()
	{
		// Returns the live field, not a copy; changes through it alter this element and what
		// encode later writes.
		return content;
	}

	static Element_number parse(
		org.w3c.dom.Element element, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_number( element, extension, listener );
	}

	static Element_number parse(
		ContentMapping mapping, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_number( mapping, extension, listener );
	}

	private static TypedContent.ParsingConstructor< ? extends Element_number, Element, Extension, TDOMException > parseClosure = null;

	static TypedContent.ParsingConstructor< ? extends Element_number, Element, Extension, TDOMException > getParseClosure()
	{
		if( null == Element_number.parseClosure )
		{
			Element_number.parseClosure = new TypedContent.ParsingConstructor< Element_number, Element, Extension, TDOMException >()
			{
				@Override
				public Element_number newInstance(
					ContentMapping mapping, Extension extension,
					TypedNode.ParseListener< Element > listener )
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return parse( mapping, extension, listener );
				}

				@Override
				public Element_number newInstance(
					SAXEventStream stream, Extension extension,
					TypedNode.ParseListener< Element > listener )
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return parse( stream, extension, listener );
				}

			};
		}
		return Element_number.parseClosure;
	}

	private static TypedContent.DecodingConstructor< ? extends Element_number, Extension, TdomContentException > decodeClosure = null;

	static TypedContent.DecodingConstructor< ? extends Element_number, Extension, TdomContentException > getDecodeClosure()
	{
		if( null == Element_number.decodeClosure )
		{
			Element_number.decodeClosure = new TypedContent.DecodingConstructor< Element_number, Extension, TdomContentException >()
			{
				@Override
				public Element_number newInstance(
					DecodingInputStream is, Extension extension )
					throws IOException, TdomContentException
				{
					return decode( is, extension );
				}

			};
		}
		return Element_number.decodeClosure;
	}


	// Parsing Methods for general contents

	static Element_number[] parseStar(
		SAXEventStream stream, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List< Element_number > list = new ArrayList< Element_number >();
		while( lookahead( stream, extension, false ) )
		{
			// Collects zero or more consecutive number elements, returning an empty array when the
			// next event is not their start tag.
			list.add( parse( stream, extension, listener ) );
		}
		Element_number[] array
			= new Element_number[list.size()];
		return list.toArray( array );
	}

	static Element_number[] parsePlus(
		SAXEventStream stream, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List< Element_number > list = new ArrayList< Element_number >();
		do
		{
			// The first element is parsed before lookahead is consulted, so at least one is
			// consumed.
			list.add( parse( stream, extension, listener ) );
		} while( lookahead( stream, extension, false ) );
		Element_number[] array
			= new Element_number[list.size()];
		return list.toArray( array );
	}

	static Element_number parseOptional(
		SAXEventStream stream, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if( lookahead( stream, extension, false ) )
		{
			return parse( stream, extension, listener );
		}
		else
		{
			return null;
		}
	}

	static
	boolean lookahead( SAXEventStream stream, Extension extension, boolean disp )
	{
		if( stream.lookaheadStartElement( Element_number.name ) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	public
	static
	Element_number parse( SAXEventStream stream,
		Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Taking the start location before the start tag and the end location before the end tag
		// makes the span run from the start tag to the beginning of the end tag.
		Location startLocation = stream.getLocation();

		matchStartElement( stream, Element_number.name );

		List innerEthereals
			= extractEthereals( stream );

		// Reads the character content after the start tag into pieces through the shared factory;
		// ethereals just after the start tag were already removed above.
		UnmixedContent[] content
			= parseMixed( factory(), stream, extension, listener,
				EMPTY_CONTENT );

		Location endLocation = stream.getLocation();
		matchEndElement( stream, Element_number.name );

		// The element is built from the parsed pieces through the varargs constructor, so set runs
		// here.
		Element_number result = new Element_number( content );
		result.setLocation( startLocation, endLocation );
		if( !innerEthereals.isEmpty() )
		{
			// Ethereals right after the start tag become this element's preceding ethereals.
			result.getPrecedingEthereals().addAll( innerEthereals );
		}

		List trailingEthereals
			= extractEthereals( stream );
		if( !trailingEthereals.isEmpty() )
		{
			// Ethereals after the end tag are consumed and kept as this element's trailing
			// ethereals.
			result.getEtherealContainer()
				.getTrailingEthereals()
				.addAll( trailingEthereals );
		}

		if( listener != null )
		{
			// The listener is told only once locations and ethereals are in place.
			listener.element( result );
		}

		return result;
	}

	static Element_number[] semiparseStar(
		LookaheadIterator< ? extends Element > iter )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List< Element_number > list = new ArrayList< Element_number >();
		while( lookahead( iter, false ) )
		{
			list.add( semiparse( iter ) );
		}
		Element_number[] array
			= new Element_number[list.size()];
		return list.toArray( array );
	}

	static Element_number[] semiparsePlus(
		LookaheadIterator< ? extends Element > iter )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List< Element_number > list = new ArrayList< Element_number >();
		do
		{
			list.add( semiparse( iter ) );
		} while( lookahead( iter, false ) );
		Element_number[] array
			= new Element_number[list.size()];
		return list.toArray( array );
	}

	@Opt
	static Element_number semiparseOptional(
		LookaheadIterator< ? extends Element > iter )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if( lookahead( iter, false ) )
		{
			return semiparse( iter );
		}
		else
		{
			return null;
		}
	}

	static
	boolean lookahead(
		LookaheadIterator< ? extends Element > iter, boolean disp )
	{
		// The hasNext guard keeps lookahead(0) off an exhausted iterator; the element is peeked,
		// not consumed.
		if( iter.hasNext() && ( iter.lookahead( 0 ).getTagIndex()
			== Element_number.TAG_INDEX ) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	static Element_number semiparse(
		LookaheadIterator< ? extends Element > iter )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Checks the peeked element before next() consumes it: a different tag throws
		// TdomContentException naming it, and an exhausted iterator throws
		// TdomContentEndException.
		if( iter.hasNext() )
		{
			Element elem = iter.lookahead( 0 );
			if( elem.getTagIndex() != Element_number.TAG_INDEX )
			{
				throw new TdomContentException( null, elem.getName() );
			}
		}
		else
		{
			throw new TdomContentEndException( null );
		}

		// The cast holds because of the tag index check above.
		return (Element_number)iter.next();

	}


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

	public final Element_number checkRequiredAttrs()
	{

		// No attributes to verify; returning this allows chaining.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class for the typed DTD description.
		return new TypedDTD.ElementInfo( name, Element_number.class );
	}

}
