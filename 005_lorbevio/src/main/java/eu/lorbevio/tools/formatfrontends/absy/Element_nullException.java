/*
 * Models the empty "nullException" element of a typed document tree: it holds no content, and its
 * encode and decode neither write nor read any bytes. Instances come from direct construction,
 * from a DOM element (directly or through a ContentMapping), from a SAX event stream through
 * parse, from an iterator of already built elements through semiparse, or from decode. The star,
 * plus and optional helpers repeat a lookahead-then-parse step to match the repetition in a
 * content model. Lazily created closures hand parse and decode to generic content code, while host
 * and identify dispatch to a Visitor or BaseMatcher.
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
public class Element_nullException
	extends Element_atom
	implements Visitable< Visitor >,
		Matchable< BaseMatcher >
{
	/**
	 * Tag index that getTagIndex reports and that the iterator lookahead and semiparse compare
	 * against, so element identity during semiparsing rests on this number rather than on the
	 * name.
	 */
	public static final int TAG_INDEX = 49;

	public static final String TAG_NAME = "nullException";

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Name that the SAX stream lookahead checks and that matchStartElement and matchEndElement
	 * match in parse.
	 */
	public static final NamespaceName name = new NamespaceName( "nullException" );

	public Element_nullException()
	{
		super( name );
		set();
	}

	private Element_nullException(
		org.w3c.dom.Element element, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Only the DOM element reaches the superclass; no child content is read from it, as the
		// element has none.
		super( element );
	}

	Element_nullException(
		ContentMapping mapping, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Resolves the mapping to its DOM element first, then takes the same path as the DOM
		// constructor.
		this( extractElement( mapping ), extension, listener );
	}

	@SafeVarargs
	private Element_nullException( TypedAttribute.__PreAtts preAtts,
		TypedSubstantial< Extension >... substantials )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super( name );
		// The substantials go through semiparseEmpty before the set hook runs.
		semiparseEmpty( substantials );
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_nullException( Attributes attributes,
		TypedSubstantial< Extension >... substantials )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		this( TypedAttribute.__preAtts, substantials );
		// A null Attributes skips attribute initialisation, leaving the element as the delegated
		// constructor built it.
		if( attributes != null )
		{
			initAttrsSafe( null, null, attributes );
		}
	}

	@SafeVarargs
	public
	Element_nullException( TypedSubstantial< Extension >... substantials )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		this( TypedAttribute.__preAtts, substantials );
	}

	/**
	 * Hook called at the end of the no-argument and substantials constructors; it has no body
	 * here.
	 */
	public void set()
	{

	}

	@Override
	public final void encode( EncodingOutputStream s, Extension extension )
		throws IOException
	{
		// empty element: nothing to encode
	}


	/**
	 * Nothing is added to the container, in line with the element having no content.
	 */
	@Override
	public void __dumpElementSnapshot( List< TypedSubstantial< Extension > > container )
	{

	}

	static Element_nullException decode(
		DecodingInputStream is, Extension extension )
		throws IOException, TdomContentException
	{
		// Reads nothing from the stream, mirroring encode, which writes nothing; each call returns
		// a fresh instance.
		return new Element_nullException();
	}


	@Override
	public final int getTagIndex()
	{
		return Element_nullException.TAG_INDEX;
	}


	static Element_nullException parse(
		org.w3c.dom.Element element, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_nullException( element, extension, listener );
	}

	static Element_nullException parse(
		ContentMapping mapping, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_nullException( mapping, extension, listener );
	}

	/**
	 * Null until the first getParseClosure call creates it; later calls return that same object.
	 */
	private static TypedContent.ParsingConstructor< ? extends Element_nullException, Element, Extension, TDOMException > parseClosure = null;

	static TypedContent.ParsingConstructor< ? extends Element_nullException, Element, Extension, TDOMException > getParseClosure()
	{
		if( null == Element_nullException.parseClosure )
		{
			// Both newInstance variants forward to the matching static parse overload, so generic
			// content code can build this element from either a ContentMapping or a SAX stream.
			Element_nullException.parseClosure = new TypedContent.ParsingConstructor< Element_nullException, Element, Extension, TDOMException >()
			{
				@Override
				public Element_nullException newInstance(
					ContentMapping mapping, Extension extension,
					TypedNode.ParseListener< Element > listener )
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return parse( mapping, extension, listener );
				}

				@Override
				public Element_nullException newInstance(
					SAXEventStream stream, Extension extension,
					TypedNode.ParseListener< Element > listener )
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return parse( stream, extension, listener );
				}

			};
		}
		return Element_nullException.parseClosure;
	}

	private static TypedContent.DecodingConstructor< ? extends Element_nullException, Extension, TdomContentException > decodeClosure = null;

	static TypedContent.DecodingConstructor< ? extends Element_nullException, Extension, TdomContentException > getDecodeClosure()
	{
		if( null == Element_nullException.decodeClosure )
		{
			// Same caching as the parse closure; the single newInstance forwards to decode.
			Element_nullException.decodeClosure = new TypedContent.DecodingConstructor< Element_nullException, Extension, TdomContentException >()
			{
				@Override
				public Element_nullException newInstance(
					DecodingInputStream is, Extension extension )
					throws IOException, TdomContentException
				{
					return decode( is, extension );
				}

			};
		}
		return Element_nullException.decodeClosure;
	}


	// Parsing Methods for general contents

	static Element_nullException[] parseStar(
		SAXEventStream stream, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Collects zero or more consecutive nullException elements; if the next event is not their
		// start tag, an empty array comes back.
		List< Element_nullException > list = new ArrayList< Element_nullException >();
		while( lookahead( stream, extension, false ) )
		{
			list.add( parse( stream, extension, listener ) );
		}
		Element_nullException[] array
			= new Element_nullException[list.size()];
		return list.toArray( array );
	}

	static Element_nullException[] parsePlus(
		SAXEventStream stream, Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List< Element_nullException > list = new ArrayList< Element_nullException >();
		do
		{
			// The first occurrence is parsed before any lookahead, so at least one element is
			// consumed before the loop condition is tested.
			list.add( parse( stream, extension, listener ) );
		} while( lookahead( stream, extension, false ) );
		Element_nullException[] array
			= new Element_nullException[list.size()];
		return list.toArray( array );
	}

	static Element_nullException parseOptional(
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
			// Null means the element was absent and nothing was consumed from the stream.
			return null;
		}
	}

	static
	boolean lookahead( SAXEventStream stream, Extension extension, boolean disp )
	{
		if( stream.lookaheadStartElement( Element_nullException.name ) )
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
	Element_nullException parse( SAXEventStream stream,
		Extension extension,
		TypedNode.ParseListener< Element > listener )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// The start location is taken before the start tag is matched and the end location before
		// the end tag, so the recorded span runs from the start tag to the beginning of the end
		// tag.
		Location startLocation = stream.getLocation();

		matchStartElement( stream, Element_nullException.name );

		List innerEthereals
			= extractEthereals( stream );

		Location endLocation = stream.getLocation();
		matchEndElement( stream, Element_nullException.name );

		Element_nullException result = new Element_nullException();
		result.setLocation( startLocation, endLocation );
		if( !innerEthereals.isEmpty() )
		{
			// Ethereals found between the start and end tags are stored as this element's
			// preceding ethereals, since it has no children to carry them.
			result.getPrecedingEthereals().addAll( innerEthereals );
		}

		List trailingEthereals
			= extractEthereals( stream );
		if( !trailingEthereals.isEmpty() )
		{
			// Ethereals after the end tag are consumed here and kept as this element's trailing
			// ethereals.
			result.getEtherealContainer()
				.getTrailingEthereals()
				.addAll( trailingEthereals );
		}

		if( listener != null )
		{
			// The listener sees the element only after its locations and ethereals are attached.
			listener.element( result );
		}

		return result;
	}

	static Element_nullException[] semiparseStar(
		LookaheadIterator< ? extends Element > iter )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List< Element_nullException > list = new ArrayList< Element_nullException >();
		while( lookahead( iter, false ) )
		{
			list.add( semiparse( iter ) );
		}
		Element_nullException[] array
			= new Element_nullException[list.size()];
		return list.toArray( array );
	}

	static Element_nullException[] semiparsePlus(
		LookaheadIterator< ? extends Element > iter )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List< Element_nullException > list = new ArrayList< Element_nullException >();
		do
		{
			list.add( semiparse( iter ) );
		} while( lookahead( iter, false ) );
		Element_nullException[] array
			= new Element_nullException[list.size()];
		return list.toArray( array );
	}

	@Opt
	static Element_nullException semiparseOptional(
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
		// hasNext is checked first so lookahead(0) is never called on an exhausted iterator; the
		// element is only peeked, not consumed.
		if( iter.hasNext() && ( iter.lookahead( 0 ).getTagIndex()
			== Element_nullException.TAG_INDEX ) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	static Element_nullException semiparse(
		LookaheadIterator< ? extends Element > iter )
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// The next element is peeked and checked before next() consumes it, so a wrong tag throws
		// TdomContentException with that element's name without advancing, and an exhausted
		// iterator throws TdomContentEndException.
		if( iter.hasNext() )
		{
			Element elem = iter.lookahead( 0 );
			if( elem.getTagIndex() != Element_nullException.TAG_INDEX )
			{
				throw new TdomContentException( null, elem.getName() );
			}
		}
		else
		{
			throw new TdomContentEndException( null );
		}

		// The cast relies on the tag index check above.
		return (Element_nullException)iter.next();

	}


	@Override
	public void host( Visitor visitor )
	{
		// Double dispatch: the visitor overload is chosen from this class's static type, so the
		// visitor's handler for this element runs.
		visitor.visit( this );
	}

	@Override
	public void identify( BaseMatcher matcher )
	{
		matcher.action( this );
	}

	public final Element_nullException checkRequiredAttrs()
	{

		// There are no attributes to verify; returning this allows call chaining.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class for the typed DTD description.
		return new TypedDTD.ElementInfo( name, Element_nullException.class );
	}

}
