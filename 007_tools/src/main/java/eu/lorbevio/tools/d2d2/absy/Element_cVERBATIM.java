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
 * Typed wrapper for the empty element cVERBATIM. It has no attributes and no content, so encoding
 * writes nothing and decoding reads nothing.
 */
@User
public class Element_cVERBATIM extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	///// CONSTANTS /////

	/**
	 * The unique index number of this element type.
	 */
	public static final int TAG_INDEX = 63;

	/**
	 * The XML name used to build the NamespaceName below. Start and end tags are matched against
	 * it when parsing from a SAX stream.
	 */
	public static final String TAG_NAME = "cVERBATIM";

	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";

	public static final NamespaceName name = new NamespaceName( TAG_NAME );



	/**
	 * Filled in lazily by getParseClosure() and reused after that. The null check is not
	 * synchronized, so two threads may each build one, and either instance works.
	 */
	private static TypedContent.ParsingConstructor< ? extends Element_cVERBATIM, Element, Extension > parseClosure;

	private static TypedContent.DecodingConstructor< ? extends Element_cVERBATIM, Extension > decodeClosure;



	/**
	 * Constructs a fresh instance.
	 */
	public Element_cVERBATIM()
	{
		// The super call has to come first. initAttrs() then runs, and in the anonymous subclass
		// made by parse(SAXEventStream) it is overridden to apply the attributes that were read.
		super( name );
		initAttrs();
		set();
	}



	/**
	 * @param domElement
	 * @param context
	 * @param listener
	 * @throws TDOMException
	 */
	private Element_cVERBATIM( org.w3c.dom.Element domElement, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		// The DOM path reads no attributes or content here, because this element has none.
		super( domElement );

	}



	/**
	 * @param mapping
	 * @param context
	 * @param listener
	 * @throws TDOMException
	 */
	Element_cVERBATIM( ContentMapping mapping, Extension context, ParseListener< Element > listener )
			throws TDOMException
	{
		// A ContentMapping goes through the DOM constructor by pulling out its underlying element
		// first.
		this( extractElement( mapping ), context, listener );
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
	public Element_cVERBATIM( TypedSubstantial< Extension >... components ) throws TDOMException
	{
		// The cast to Attributes picks the semiparsing overload and not this one again.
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
	public Element_cVERBATIM( @Opt Attributes attr, TypedSubstantial< Extension >... components ) throws TDOMException
	{
		super( name );
		// Attributes given explicitly are applied before the plain initAttrs() hook. The
		// attributes override for this type is empty, so at the moment only the order matters.
		if (attr != null) initAttrs( attr );
		initAttrs();
		// Any component at all is refused with a TDOMException, since the content model is empty.
		semiparseEmpty( components );
		set();
	}



	public void set()
	{
		/* empty */
	}



	/**
	 * Nothing is written because the element has no attributes or content. decode() relies on this
	 * and reads nothing back.
	 */
	@Override
	public final void encode( EncodingOutputStream stream, Extension context ) throws IOException
	{
	}



	/**
	 * Matches encode(): nothing is read from the stream, and every call returns a new empty
	 * instance.
	 */
	static Element_cVERBATIM decode( DecodingInputStream stream, Extension context ) throws IOException
	{
		return new Element_cVERBATIM();
	}

	@Override
	public void __dumpElementSnapshot( List< TypedSubstantial< Extension >> out )
	{

	}



	/**
	 * Comparing against this index is how lookahead and semiparse recognize the type without
	 * instanceof.
	 */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}




	static Element_cVERBATIM parse( org.w3c.dom.Element domElement, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		return new Element_cVERBATIM( domElement, context, listener );
	}


	static Element_cVERBATIM parse( ContentMapping mapping, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		return new Element_cVERBATIM( mapping, context, listener );
	}



	/**
	 * Returns a closure of {@link TypedContent.ParsingConstructor} that creates
	 * instances from a content mapping or a SAX event stream.
	 * <p>
	 * This method implements the lazy pattern, i.e., it creates the closure
	 * only once and afterwards returns the cached instance.
	 */
	static TypedContent.ParsingConstructor< ? extends Element_cVERBATIM, Element, Extension > getParseClosure()
	{
		// The lazy cache is unsynchronized. A second build under a race gives an equivalent
		// closure.
		if (Element_cVERBATIM.parseClosure == null)
		{
			Element_cVERBATIM.parseClosure = new TypedContent.ParsingConstructor< Element_cVERBATIM, Element, Extension >() {
				public Element_cVERBATIM newInstance( ContentMapping mapping, Extension context,
						ParseListener< Element > listener ) throws TDOMException
				{
					return parse( mapping, context, listener );
				}



				public Element_cVERBATIM newInstance( SAXEventStream inputStream, Extension context,
						ParseListener< Element > listener ) throws TDOMException
				{
					return parse( inputStream, context, listener );
				}
			};
		}
		return Element_cVERBATIM.parseClosure;
	}



	static TypedContent.DecodingConstructor< ? extends Element_cVERBATIM, Extension > getDecodeClosure()
	{
		if (Element_cVERBATIM.decodeClosure == null)
		{
			Element_cVERBATIM.decodeClosure = new TypedContent.DecodingConstructor< Element_cVERBATIM, Extension >() {
				public Element_cVERBATIM newInstance( DecodingInputStream inputStream, Extension context )
						throws IOException
				{
					return decode( inputStream, context );
				}

			};
		}
		return Element_cVERBATIM.decodeClosure;
	}



	@Override
	protected void initAttrs( Attributes attr )
	{

	}


	static Element_cVERBATIM[] parseStar( SAXEventStream inputStream, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		ArrayList< Element_cVERBATIM > parsed = new ArrayList< Element_cVERBATIM >();
		// Reads zero or more consecutive cVERBATIM elements and stops at the first start tag that
		// is not one.
		while (lookahead( inputStream, context, false ))
		{
			Element_cVERBATIM parsedItem = parse( inputStream, context, listener );
			parsed.add( parsedItem );
		}
		return parsed.toArray( new Element_cVERBATIM[parsed.size()] );
	}



	static Element_cVERBATIM[] parsePlus( SAXEventStream inputStream, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		ArrayList< Element_cVERBATIM > parsed = new ArrayList< Element_cVERBATIM >();
		// At least one element is required. The first parse is unconditional and throws if the
		// next start tag is not cVERBATIM.
		do
		{
			Element_cVERBATIM parsedItem = parse( inputStream, context, listener );
			parsed.add( parsedItem );
		}
		while (lookahead( inputStream, context, false ));
		return parsed.toArray( new Element_cVERBATIM[parsed.size()] );
	}



	static Element_cVERBATIM parseOptional( SAXEventStream inputStream,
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



	/**
	 * Only peeks at the next start tag and never consumes input. context and mixed are not used
	 * for this type.
	 */
	static boolean lookahead( SAXEventStream inputStream, Extension context, boolean mixed )
	{
		if (inputStream.lookaheadStartElement( name ))
		{
			return true;
		}
		return false;
	}



	public static Element_cVERBATIM parse( SAXEventStream stream, Extension context,
			ParseListener< Element > listener ) throws TDOMException
	{
		// The location is taken before the start tag is matched, so the element's span begins at
		// its start tag.
		Location start = stream.getLocation();
		final Attributes attr = matchStartElement( stream, name );
		// Taken just before the end tag is consumed, so the stored span ends at the end tag's
		// start position.
		Location endTag = stream.getLocation();
		matchEndElement( stream, name );
		// The anonymous subclass lets the constructor's initAttrs() call see the attributes just
		// read. attr must be final so the inner class can capture it.
		Element_cVERBATIM result = new Element_cVERBATIM() {
			@Override
			protected void initAttrs()
			{
				initAttrs( attr );
			}
		};
		result.setLocation( start, endTag );
		// The listener is optional. It is told about the element only after the location has been
		// set.
		if (listener != null)
			listener.element( result );
		return result;
	}

	// -----------------------------------------------------------
	// semiparse() and lookahead() methods
	// -----------------------------------------------------------

	static Element_cVERBATIM[] semiparseStar( LookaheadIterator< ? extends Element > itr ) throws TDOMException
	{
		ArrayList< Element_cVERBATIM > semiparsed = new ArrayList< Element_cVERBATIM >();
		// Consumes matching items from the iterator only while the next one has this tag index.
		// Anything else is left in place for the caller.
		while (lookahead( itr, false ))
		{
			semiparsed.add( semiparse( itr ) );
		}
		return semiparsed.toArray( new Element_cVERBATIM[semiparsed.size()] );
	}



	static Element_cVERBATIM[] semiparsePlus( LookaheadIterator< ? extends Element > itr )
			throws TDOMException
	{
		ArrayList< Element_cVERBATIM > semiparsed = new ArrayList< Element_cVERBATIM >();
		do
		{
			semiparsed.add( semiparse( itr ) );
		}
		while (lookahead( itr, false ));
		return semiparsed.toArray( new Element_cVERBATIM[semiparsed.size()] );
	}



	@Opt
	static Element_cVERBATIM semiparseOptional( LookaheadIterator< ? extends Element > itr )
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
		// hasNext() is checked first so that lookahead(0) is never called on an exhausted
		// iterator.
		if (itr.hasNext() && itr.lookahead( 0 ).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		return false;
	}



	static Element_cVERBATIM semiparse( LookaheadIterator< ? extends Element > itr ) throws TDOMException
	{
		if (itr.hasNext())
		{
			Element next = itr.lookahead( 0 );
			if (next.getTagIndex() == TAG_INDEX)
			{
				// The cast holds because the tag index maps to exactly one element class.
				return (Element_cVERBATIM) itr.next();
			}
			else
			{
				// Both the mismatch case and the end-of-input case throw, and nothing is consumed.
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



	/**
	 * There are no required attributes to check, so the instance itself is returned.
	 */
	public final Element_cVERBATIM checkRequiredAttrs()
	{
		return this;
	}


	/**
	 * Returns the element info of this element type.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo( name, Element_cVERBATIM.class );
	}
}
