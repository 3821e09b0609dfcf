package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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

/** Class modeling the element {@code expr.metaExpr}. */
@Undocumented
public class Element_metaExpr
		extends Element_expr
		implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Lookahead and semiparse on node lists recognise this element by this number alone.
	 */
	public static final int TAG_INDEX = 179;

	// * ELEMENT FIELDS (incl. getters/setters)

	Element_meta elem_1_meta;

	@Undocumented
	public Element_meta getElem_1_meta()
	{
		return this.elem_1_meta;
	}

	@Undocumented
	public Element_meta setElem_1_meta(Element_meta newElem_1_meta)
	{
		Element_meta old = getElem_1_meta();
		// The new value goes through checkStrict before it is stored. The previous value is
		// returned.
		this.elem_1_meta = checkStrict("newElem_1_meta", newElem_1_meta);
		return old;
	}

	// * NAMESPACE/TAG-NAME-RELATED STATIC FIELDS

	/** The tag name (local name) of this element. */
	public static final String TAG_NAME = "metaExpr";

	/** The namespace URI of this element. */
	public static final String namespaceURI = "";

	/** The prefix of this element. */
	static final String prefix = "";

	/** The local name field of this element. */
	static final String localName = "";

	/** The fully-qualified name of this element. */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	// * PUBLIC CONSTRUCTORS

	/**
	 * Constructor without auxiliary context, i.e.
	 * {@link Extension}/{@link TypedNode.ParseListener}.
	 */
	public Element_metaExpr(Element_meta elemParam_1_meta)
	{
		super(name);
		set(elemParam_1_meta);
	}

	// * INTERNAL CONSTRUCTOR FOR PARSING

	/** Common constructor for parsing with context. */
	private Element_metaExpr(org.w3c.dom.Element e,
							 Extension context,
							 TypedNode.ParseListener<Element> resultListener)
			throws TdomContentException
	{
		super( e);
		// The field is assigned directly, so this path skips the checkStrict call that set
		// applies.
		this.elem_1_meta = Element_meta.parse( DTD.dtd.parseContent(e),
											   context,
											   resultListener);
	}

	/** Common constructor for parsing with context for recursion. */
	/* package */ Element_metaExpr(ContentMapping contents,
								   Extension context,
								   TypedNode.ParseListener<Element> resultListener)
			throws TdomContentException
	{
		this( extractElement( contents),
			  context,
			  resultListener);
	}

	// * INTERNAL CONSTRUCTOR FOR TYPE-CHECKED NODE LIST (e.g. from Templates)

	/** Common constructor for parsing from a node list. */
	@SafeVarargs
	private Element_metaExpr(TypedAttribute.__PreAtts dummy, Element... nodeList)
			throws TdomContentException
	{
		super( name);
		// An empty node list makes semiparse throw TdomContentEndException before any field is
		// set.
		LookaheadIterator<Element> it = new LookaheadIterator<Element>( nodeList);
		set( /*elem_1_meta*/ Element_meta.semiparse( it));
		// Exactly one node is accepted. Any node left after the meta child raises
		// TdomContentException naming that node.
		if (it.hasNext()) throw new TdomContentException( null, it.next().getName());
	}

	/** Constructor for parsing from a node list with attributes. */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_metaExpr(Attributes attributes, Element... nodeList)
			throws TdomContentException
	{
		this( TypedAttribute.__preAtts, nodeList);
		// Attributes are applied only after the content has been checked. Null attributes leave
		// them untouched.
		if (attributes != null) initAttrsSafe( null, null, attributes);
	}

	/** Constructor for parsing from a node list without attributes. */
	@SafeVarargs
	public Element_metaExpr(Element... nodeList)
			throws TdomContentException
	{
		this( TypedAttribute.__preAtts, nodeList);
	}

	// * PRIVATE/MODULE-PRIMITIVE SETTERS AND METHODS

	/** Sets the given element to its field, after a strict check. */
	public void set(Element_meta elem_1_meta)
	{
		this.elem_1_meta = checkStrict( "elem_1_meta", elem_1_meta);
	}

	// * ENCODERS

	/** Encodes this element by the given stream, with context for recursion. */
	@Override  public final void encode(EncodingOutputStream out,
										Extension context)
			throws IOException
	{
		// Only the single child is written. Decode reads back exactly one Element_meta, so encode
		// and decode must change together.
		elem_1_meta.encode( false, out, context);
	}

	// * DECODERS

	/** Creates a new instance by decoding a instance of this class. */
	static Element_metaExpr decode( DecodingInputStream in,
									final Extension context)
			throws IOException,
				   TdomContentException
	{
		// Mirrors encode: one Element_meta and nothing else is read.
		return new Element_metaExpr(
				/*elem_1_meta*/ Element_meta.decode( in, context));
	}

	// * SNAP-SHOT DUMP

	/** Adds the content element to the given snapshot list. */
	@Override  public void __dumpElementSnapshot( List<TypedSubstantial<Extension>> list)
	{
		// The meta element is the only child, so the snapshot gets exactly one entry.
		list.add( this.elem_1_meta);
	}


	// * ACCESSORS

	@Override  public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// * PARSERS

	/** Parse method for parsing possibly with listener for document context. */
	static Element_metaExpr parse( org.w3c.dom.Element e,
								   Extension context,
								   TypedNode.ParseListener<Element> resultListener)
			throws TdomContentException
	{
		return new Element_metaExpr( e, context, resultListener);
	}

	/**
	 * Parse method for parsing possibly with listener for document context, for
	 * recursion.
	 */
	static Element_metaExpr parse( ContentMapping contents,
								   Extension context,
								   TypedNode.ParseListener<Element> resultListener)
			throws TdomContentException
	{
		return new Element_metaExpr( contents, context, resultListener);
	}

	/** Lazily created parsing constructor for this element. */
	private static TypedContent.ParsingConstructor<? extends Element_metaExpr, Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_metaExpr, Element, Extension, RuntimeException> getParseClosure()
	{
		// Creation is lazy and unsynchronised, so concurrent first calls may build more than one
		// closure. Each one only forwards to the static parse methods, so any instance behaves the
		// same.
		if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_metaExpr, Element, Extension, RuntimeException>() {
			@Override  public Element_metaExpr newInstance(ContentMapping contents, Extension ctx,
														   TypedNode.ParseListener<Element> l)
					throws TdomContentException
			{
				return parse( contents, ctx, l);
			}

			@Override  public Element_metaExpr newInstance(SAXEventStream stream, Extension ctx,
														   TypedNode.ParseListener<Element> l)
					throws TdomXmlException,
						   TdomContentException
			{
				return parse( stream, ctx, l);
			}
		};
		return parseClosure;
	}

	/** Lazily created decoding constructor for this element. */
	private static TypedContent.DecodingConstructor<? extends Element_metaExpr, Extension, RuntimeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_metaExpr, Extension, RuntimeException> getDecodeClosure()
	{
		// Created lazily like the parse closure. The instance only forwards to decode.
		if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_metaExpr, Extension, RuntimeException>() {
			@Override  public Element_metaExpr newInstance(DecodingInputStream in, Extension ctx)
					throws IOException,
						   TdomContentException
			{
				return decode( in, ctx);
			}
		};
		return decodeClosure;
	}

	static Element_metaExpr[] parseStar(SAXEventStream stream,
										Extension context,
										TypedNode.ParseListener<Element> resultListener)
			throws TdomXmlException,
				   TdomContentException
	{
		// When no match follows, the result is an empty array, never null.
		List<Element_metaExpr> list = new ArrayList<Element_metaExpr>();
		while (lookahead( stream, context, false)) list.add( parse( stream, context, resultListener));
		return list.toArray( new Element_metaExpr[list.size()]);
	}

	static Element_metaExpr[] parsePlus(SAXEventStream stream,
										Extension context,
										TypedNode.ParseListener<Element> resultListener)
			throws TdomXmlException,
				   TdomContentException
	{
		List<Element_metaExpr> list = new ArrayList<Element_metaExpr>();
		do {
			// The first element is parsed without lookahead, so at least one is required. A
			// missing one fails in matchStartElement.
			list.add( parse( stream, context, resultListener));
		} while (lookahead( stream, context, false));
		return list.toArray( new Element_metaExpr[list.size()]);
	}

	static Element_metaExpr parseOptional(SAXEventStream stream,
										  Extension context,
										  TypedNode.ParseListener<Element> resultListener)
			throws TdomXmlException,
				   TdomContentException
	{
		// Returns null when the next start element has another name or none follows.
		if (lookahead( stream, context, false)) return parse( stream, context, resultListener);
		return null;
	}

	static boolean lookahead( SAXEventStream stream,
							  final Extension context,
							  boolean found)
	{
		// Only the name of the next start element decides. The context and found arguments play no
		// part.
		if (stream.lookaheadStartElement( name)) return true;
		return false;
	}

	/**
	 * Parses the &lt;TAG_NAME&gt; element from the given stream, with context
	 * for document or recursion.
	 */
	public static Element_metaExpr parse( SAXEventStream stream,
										  final Extension context,
										  TypedNode.ParseListener<Element> resultListener)
			throws TdomXmlException,
				   TdomContentException
	{
		// The start location is taken before the start tag is consumed, so the recorded span
		// begins at the opening tag.
		final Location loc1 = stream.getLocation();
		matchStartElement( stream, name);
		// Ethereals between the start tag and the child are collected only after the start tag is
		// matched, and they become preceding ethereals of the result.
		final List ethereals1 = extractEthereals( stream);
		final Element_meta elem_1_meta = /*elem_1_meta*/ Element_meta.parse( stream, context, resultListener);
		// The end location is taken before the end tag is matched, so the span stops where the end
		// tag begins.
		final Location loc2 = stream.getLocation();
		matchEndElement( stream, name);
		Element_metaExpr resultObj = new Element_metaExpr(
				elem_1_meta );
		resultObj.setLocation( loc1, loc2);
		if (!ethereals1.isEmpty()) resultObj.getPrecedingEthereals()
				.addAll( ethereals1);
		// Ethereals after the end tag are read once it is consumed and kept as trailing ethereals
		// of this element, not of whatever element follows.
		final List ethereals2 = extractEthereals( stream);
		if (!ethereals2.isEmpty()) resultObj.getEtherealContainer()
				.getTrailingEthereals()
				.addAll( ethereals2);
		// The listener sees the element only after its location and ethereals are set. A null
		// listener is allowed.
		if (resultListener != null) resultListener.element( resultObj);
		// ISSUE: does it make sense to include return probagation attributes etc.?
		return resultObj;
	}

	// * SEMI-PARSERS (PARSING FROM DOM USING TYPES INSTEAD OF NODES)

	static Element_metaExpr[] semiparseStar( LookaheadIterator<? extends Element> it)
			throws TdomContentException
	{
		List<Element_metaExpr> list = new ArrayList<Element_metaExpr>();
		while (lookahead( it, false)) list.add( semiparse( it));
		return list.toArray( new Element_metaExpr[list.size()]);
	}

	static Element_metaExpr[] semiparsePlus( LookaheadIterator<? extends Element> it)
			throws TdomContentException
	{
		List<Element_metaExpr> list = new ArrayList<Element_metaExpr>();
		do {
			// The first node is taken without lookahead, so a missing or wrong first node throws.
			// At least one is required.
			list.add( semiparse( it));
		} while (lookahead( it, false));
		return list.toArray( new Element_metaExpr[list.size()]);
	}

	@Opt
	static Element_metaExpr semiparseOptional( LookaheadIterator<? extends Element> it)
			throws TdomContentException
	{
		if (lookahead( it, false)) return semiparse( it);
		return null;
	}

	static boolean lookahead( LookaheadIterator<? extends Element> it,
							  boolean found)
	{
		// An exhausted iterator yields false. The match uses the tag index, not the element name.
		if (it.hasNext() && it.lookahead( 0).getTagIndex() == TAG_INDEX) return true;
		return false;
	}

	static Element_metaExpr semiparse( LookaheadIterator<? extends Element> it)
			throws TdomContentException
	{
		// Running out of nodes where this element is required is reported as
		// TdomContentEndException, not as a content mismatch.
		if (!it.hasNext()) throw new TdomContentEndException( null);
		// The node is peeked, not taken, so after a mismatch the iterator still points at it.
		Element e = it.lookahead( 0);
		// The cast relies on the tag index identifying this class.
		if (e.getTagIndex() == TAG_INDEX) return (Element_metaExpr) it.next();
		else throw new TdomContentException( null, e.getName());
	}

	// * MISCELLANEOUS

	/** Interface {@link Visitable} */
	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: calling visit with this selects the visitor overload for this class at
		// compile time.
		visitor.visit( this);
	}

	// * INTERFACE Matchable<BaseMatcher>

	@Override
	public void identify(BaseMatcher visitor)
	{
		visitor.action( this);
	}

	// * FINALIZATION OPTIMIZATION:

	/** Checks required attributes; this element has none. */
	public final Element_metaExpr checkRequiredAttrs()
	{
		// There are no attributes to check. Returns this so calls can be chained.
		return this;
	}

	// * Interface getter.

	/** Returns information about this element for the interface. */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object is built on every call.
		return new TypedDTD.ElementInfo( name, Element_metaExpr.class);
	}
}
