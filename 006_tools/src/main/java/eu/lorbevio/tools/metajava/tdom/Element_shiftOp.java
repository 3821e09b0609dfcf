package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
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

/**
 * This is an abstract choice over the shift operators rr, ll and rrr. Every instance is one of
 * those concrete subclasses, selected during parsing or decoding.
 */
public abstract class Element_shiftOp extends Element implements Visitable<Visitor>
{

	Element_shiftOp( NamespaceName namespaceName )
	{
		super( namespaceName );
	}

	Element_shiftOp( org.w3c.dom.Element domElement )
	{
		super( domElement );
	}


	/**
	 * parse from a given mapping of an element
	 *
	 * <br/><br/>As part of the parse, for every parsed <i>element</i>, the
	 * <i>listener</i> 's {@link TypedNode.ParseListener#nodeCreated(TypedNode,
	 * org.w3c.dom.Element)}  method is called. This method can perform
	 * arbitrary actions on parsed nodes, e.g. applying pre-checks or
	 * handling pre-errors. This mechanism is not related to the <i>realized
	 * extension</i> methods or other extension interfaces.
	 *
	 * @param parseContext the object establishing the context of this
	 * parse-process
	 * @param mapping the mapping from which to parse
	 * @param listener an optional listener that is invoked upon
	 * non-colliding nodes created in the parsing process.
	 */
	static Element_shiftOp parse( ContentMapping mapping,
	                              Extension parseContext,
	                              final ParseListener< Element > listener
	                            )
	   throws TdomContentException
	{
		// The mapping is reduced to its element and handed to the shared abstract parser, which
		// uses parseTable to pick the concrete subclass. The cast assumes the table yields only
		// shiftOp subtypes.
		return ( Element_shiftOp )parseAbstract( DTD.dtd, parseContext, listener, parseTable,
		                                 extractElement( mapping ) );
	}


	/**
	 * parse from a given mapping of an element
	 *
	 * <br/><br/>As part of the parse, for every parsed <i>element</i>, the
	 * <i>listener</i> 's {@link TypedNode.ParseListener#nodeCreated(TypedNode,
	 * org.w3c.dom.Element)}  method is called. This method can perform
	 * arbitrary actions on parsed nodes, e.g. applying pre-checks or
	 * handling pre-errors. This mechanism is not related to the <i>realized
	 * extension</i> methods or other extension interfaces.
	 *
	 * @param parseContext the object establishing the context of this
	 * parse-process
	 * @param domElement the DOM-element to parse
	 * @param listener an optional listener that is invoked upon
	 * non-colliding nodes created in the parsing process.
	 */
	static Element_shiftOp parse( org.w3c.dom.Element domElement,
	                              Extension parseContext,
	                              final ParseListener< Element > listener
	                            )
	   throws TdomContentException
	{
		// Same dispatch as the mapping variant, but it starts directly from a DOM element.
		return ( Element_shiftOp )parseAbstract( DTD.dtd, parseContext, listener, parseTable,
		                                 domElement );
	}


	/**
	 * returns the parse-code of the interface {@code shiftOp}.
	 * The parse-code object can be used with certain TDOM
	 * methods.
	 */
	static TypedContent.ParsingConstructor< ? extends Element_shiftOp, Element, Extension , RuntimeException> getParseClosure()
	{
		// The closure is created on the first call and then cached in the static field, so later
		// calls return the same instance.
		if ( parseClosure == null )
		{
			parseClosure = new TypedContent.ParsingConstructor< Element_shiftOp, Element, Extension , RuntimeException>()
			{
				@Override
				public Element_shiftOp newInstance( ContentMapping mapping, Extension context, ParseListener< Element > listener )
				   throws TdomContentException
				{
					return Element_shiftOp.parse( mapping, context, listener );
				}

				@Override
				public Element_shiftOp newInstance( SAXEventStream stream, Extension parser, ParseListener< Element > listener )
				   throws TdomXmlException, TdomContentException
				{
					// Delegates to the SAX-stream parse, which dispatches to one of the three
					// concrete subclasses.
					return Element_shiftOp.parse( stream, parser, listener );
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor< ? extends Element_shiftOp, Extension , RuntimeException> getDecodeClosure()
	{
		// Built lazily on first use and reused afterwards, like the parse closure above.
		if ( decodeClosure == null )
		{
			decodeClosure = new TypedContent.DecodingConstructor< Element_shiftOp, Extension , RuntimeException>()
			{
				@Override
				public Element_shiftOp newInstance( DecodingInputStream stream, Extension context )
				   throws IOException, TdomContentException
				{
					return Element_shiftOp.decode( stream, context );
				}

			};
		}
		return decodeClosure;
	}

	private static TypedContent.ParsingConstructor< ? extends Element_shiftOp, Element, Extension , RuntimeException> parseClosure = null;
	private static TypedContent.DecodingConstructor< ? extends Element_shiftOp, Extension , RuntimeException> decodeClosure = null;


	/**
	 * helper method: parse a sequence of AND-chain with cardinality {@code *}.
	 * parses elements as long as the lookahead matches; may return an
	 * empty array.
	 */
	static Element_shiftOp[] parseStar( SAXEventStream stream, Extension parser, final ParseListener< Element > listener )
	   throws TdomXmlException, TdomContentException
	{
		ArrayList< Element_shiftOp > storage
		   = new ArrayList< Element_shiftOp >();
		// Lookahead is checked before each element, so zero matches yield an empty array rather
		// than an exception.
		while ( lookahead( stream, parser, false ) )
		{
			storage.add( parse( stream, parser, listener ) );
		}
		return storage.toArray( new Element_shiftOp[storage.size()] );
	}

	/**
	 * helper method: parse a sequence of AND-chain with cardinality {@code +}.
	 * must be in a valid state to parse the first element:
	 * otherwise an exception will be thrown.
	 */
	static Element_shiftOp[] parsePlus( SAXEventStream stream, Extension parser, final ParseListener< Element > listener )
	   throws TdomXmlException, TdomContentException
	{
		ArrayList< Element_shiftOp > storage
		   = new ArrayList< Element_shiftOp >();
		// The first element is parsed without a lookahead check, so an input that does not start a
		// shiftOp throws from parse instead of returning an empty array.
		do
		{
			storage.add( parse( stream, parser, listener ) );
		}
		while ( lookahead( stream, parser, false ) );
		return storage.toArray( new Element_shiftOp[storage.size()] );
	}

	/**
	 * helper method: parse a chain with cardinality {@code ?}.
	 * returns null if the lookahead does not match.
	 */
	static Element_shiftOp parseOptional( SAXEventStream stream, Extension parser, final ParseListener< Element > listener )
	   throws TdomXmlException, TdomContentException
	{
		// Returns null when the lookahead fails, and the stream is left unconsumed.
		if ( lookahead( stream, parser, false ) )
		{
			return parse( stream, parser, listener );
		}
		else
		{
			return null;
		}
	}


	/**
	 * tests if the interface {@code shiftOp} can start with the given
	 * {@code startElement} -event.
	 */
	static boolean lookahead( SAXEventStream stream, Extension parser, boolean isElementRead )
	{
		// A literal "shiftOp" start element also counts as a match here, although parse below
		// dispatches only to the three subclasses.
		if ( stream.lookaheadStartElement( "shiftOp" ) ) return true;

		if ( Element_rrShiftOp.lookahead( stream, parser, false ) ) return true;

		if ( Element_llShiftOp.lookahead( stream, parser, false ) ) return true;

		if ( Element_rrrShiftOp.lookahead( stream, parser, false ) ) return true;

		return false;
	}


	/**
	 * parse to the interface {@link Element_shiftOp}.
	 * <br/><br/>Postcondition: {@code isElementRead()}
	 *
	 * <br/><br/>As part of the parse, for every parsed <i>element</i>, the
	 * <i>listener</i> 's {@link TypedNode.ParseListener#nodeCreated(TypedNode,
	 * org.w3c.dom.Element)}  method is called. This method can perform
	 * arbitrary actions on parsed nodes, e.g. applying pre-checks or
	 * handling pre-errors. This mechanism is not related to the <i>realized
	 * extension</i> methods or other extension interfaces.
	 *
	 * @param parseContext the object establishing the context of this
	 * parse-process
	 * @param listener the listener to be called back upon any created node.
	 * @return a parsed {@link Element_shiftOp}
	 * @exception TDOMException generic exception including mapping errors
	 */
	public static Element_shiftOp parse( SAXEventStream stream,
	                                        Extension parseContext,
	                                        final ParseListener< Element > listener
	                                      )
	   throws TdomXmlException, TdomContentException
	{
		boolean isElementRead = false;

		// The alternatives are tried in a fixed order (rr, ll, rrr), and the first whose lookahead
		// matches wins. Reordering changes which subclass is built if two lookaheads could both
		// accept the same start event.
		if ( Element_rrShiftOp.lookahead( stream, parseContext, false ) )
		{
			// The subclass parser consumes the element itself. parseAndClose receives
			// isElementRead as false and the tag name "shiftOp" to finish the abstract wrapper
			// around that result.
			return parseAndClose( Element_rrShiftOp.parse( stream, parseContext, listener )
			                            , stream, isElementRead, "shiftOp" );
		}

		if ( Element_llShiftOp.lookahead( stream, parseContext, false ) )
		{
			return parseAndClose( Element_llShiftOp.parse( stream, parseContext, listener )
			                            , stream, isElementRead, "shiftOp" );
		}

		if ( Element_rrrShiftOp.lookahead( stream, parseContext, false ) )
		{
			return parseAndClose( Element_rrrShiftOp.parse( stream, parseContext, listener )
			                            , stream, isElementRead, "shiftOp" );
		}


		// Reached only when no subclass lookahead matches. The message carries the current head of
		// the event stream so the unexpected input is visible.
		throw new TdomContentException(null, stream.getNamespaceName());
	}


	/**
	 * alternative to {@link #parseStar(SAXEventStream, Extension, TypedNode.ParseListener)} that
	 * operates on re-parse streams (lookahead-iterators) over parsed
	 * elements instead of stream of SAX-events.
	 *
	 * @see #semiparse(LookaheadIterator)
	 */
	static Element_shiftOp[] semiparseStar( LookaheadIterator< ? extends Element > iterator )
	   throws TdomContentException
	{
		ArrayList< Element_shiftOp > storage
		   = new ArrayList< Element_shiftOp >();
		// Lookahead runs before each element, so an iterator with no matching element gives an
		// empty array.
		while ( lookahead( iterator, false ) )
		{
			storage.add( semiparse( iterator ) );

		}
		return storage.toArray( new Element_shiftOp[storage.size()] );
	}


	/**
	 * alternative to {@link #parsePlus(SAXEventStream, Extension, TypedNode.ParseListener)} that
	 * operates on re-parse streams (lookahead-iterators) over parsed
	 * elements instead of stream of SAX-events.
	 *
	 * @see #semiparse(LookaheadIterator)
	 */
	static Element_shiftOp[] semiparsePlus( LookaheadIterator< ? extends Element > iterator )
	   throws TdomContentException
	{
		ArrayList< Element_shiftOp > storage
		   = new ArrayList< Element_shiftOp >();
		// As in parsePlus, the first element is required, and semiparse throws if the iterator
		// does not start a shiftOp.
		do
		{
			storage.add( semiparse( iterator ) );
		}
		while ( lookahead( iterator, false ) );
		return storage.toArray( new Element_shiftOp[storage.size()] );
	}

	/**
	 * alternative to {@link #parseOptional(SAXEventStream, Extension, TypedNode.ParseListener)} that
	 * operates on re-parse streams (lookahead-iterators) over parsed
	 * elements instead of stream of SAX-events.
	 *
	 * @see #semiparse(LookaheadIterator)
	 */
	static @Opt Element_shiftOp semiparseOptional( LookaheadIterator< ? extends Element > iterator )
	   throws TdomContentException
	{
		// Returns null rather than throwing when the next element is not a shiftOp, so callers
		// must handle null.
		if ( lookahead( iterator, false ) )
		{
			return semiparse( iterator );
		}
		else
		{
			return null;
		}
	}


	/**
	 * alternative to the lookahead-method that operates on re-parse
	 * streams (lookahead-iterators) over parsed elements instead of
	 * the stream of SAX-events.
	 *
	 * @return true if the next element can be a parse of the interface
	 * {@link Element_shiftOp}.
	 */
	static boolean lookahead( LookaheadIterator< ? extends Element > iterator,
	                          boolean isElementRead )
	{
		// Unlike the SAX variant, this iterator lookahead checks only the three subclasses and not
		// a literal "shiftOp" element.
		if ( Element_rrShiftOp.lookahead( iterator, false ) ) return true;

		if ( Element_llShiftOp.lookahead( iterator, false ) ) return true;

		if ( Element_rrrShiftOp.lookahead( iterator, false ) ) return true;

		return false;
	}


	/**
	 * same as {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}, but operates on
	 * re-parse streams (lookahead-iterators) over parsed elements instead
	 * of the stream of SAX-events.
	 *
	 * @return a new parsed element that corresponds to the subinterface
	 * chosen accordingly (dynamic subinterface resolution)
	 */
	static Element_shiftOp semiparse( LookaheadIterator< ? extends Element > iterator )
	   throws TdomContentException
	{
		// The same dispatch order as the SAX parse is used, so both paths choose the same subclass
		// for the same input.
		if ( Element_rrShiftOp.lookahead( iterator, false ) )
		{
			return Element_rrShiftOp.semiparse( iterator );
		}

		if ( Element_llShiftOp.lookahead( iterator, false ) )
		{
			return Element_llShiftOp.semiparse( iterator );
		}

		if ( Element_rrrShiftOp.lookahead( iterator, false ) )
		{
			return Element_rrrShiftOp.semiparse( iterator );
		}

		// No alternative matched, so the name of the next element in the iterator is reported.
		// This assumes at least one element remains to look at.
		throw new TdomContentException(null, null);
	}


	@Override
	public void host( Visitor visitor )
	{
		// This is the double dispatch entry point. The visitor's overload for the static type
		// Element_shiftOp is chosen here, and subclasses may host differently.
		visitor.visit( this );
	}


	static Element_shiftOp decode( eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream,
	                                  Extension parseContext
	                                 )
	   throws IOException, TdomContentException
	{
		// The leading integer read from the stream selects the concrete subclass's decoding
		// constructor in decodeTable, so the encoder's tag numbering and this table must agree.
		return ( Element_shiftOp )( decodeTable.get( stream.readInt( 0 ) ).newInstance( stream, parseContext ) );
	}

	/**
	 * returns the user interface info of the interface {@code shiftOp}.
	 */
	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		// The parent entry is null, and the three concrete subclasses are listed as the possible
		// realizations of this abstract element.
		return new TypedDTD.AbstractElementInfo(
		   null,
		   Element_shiftOp.class,
		   Element_rrrShiftOp.getInterfaceInfo(),
Element_rrShiftOp.getInterfaceInfo(),
Element_llShiftOp.getInterfaceInfo() );
	}

}
