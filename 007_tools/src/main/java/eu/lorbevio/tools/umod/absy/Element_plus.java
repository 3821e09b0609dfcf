/*
 * Models an element named "plus" that holds exactly one Element_singletype child and copies no
 * attributes of its own. It can be built from a DOM node, a content mapping, a SAX event stream, a
 * list of already parsed elements, or a binary stream. Each of these paths reads the child inside
 * the element's boundaries. encode and decode handle only that child, in the same order. Static
 * closures wrap parse and decode for callers that hold only a constructor object. During SAX
 * parsing the element is recognized by its start tag. In a list of already parsed elements it is
 * recognized by TAG_INDEX.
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
public class Element_plus extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * initAttrs() runs before set() so the anonymous subclass built in parse(SAXEventStream...)
     * can apply the captured attributes before the child is stored.
     */
    public Element_plus(Element_singletype elem_1_singletype)
	{
	super( name );
	initAttrs();
	set(elem_1_singletype);
    }
    public void set(Element_singletype elem_1_singletype)
    {
	// The child passes through checkStrict together with its field name, the same route
	// setElem_1_singletype uses.
	this.elem_1_singletype =  checkStrict( "elem_1_singletype", elem_1_singletype);
    }

	Element_singletype elem_1_singletype;
	private Element_plus(
			org.w3c.dom.Element dom, Extension context,
			TypedNode.ParseListener<Element> l) throws TDOMException 
	{
		// The superclass takes the DOM node. Its content is then run through DTD.dtd.parseContent
		// and handed to Element_singletype.parse with the same context and listener, so the child
		// is reported to the listener during parsing.
		super( dom );
		this.elem_1_singletype = 
			Element_singletype.parse(DTD.dtd.parseContent(dom), context, l);
	}

	Element_plus(
			ContentMapping content,
			Extension context,
			TypedNode.ParseListener<Element> l) 
		throws TDOMException 
	{
		// Extracts the DOM element from the content mapping and continues in the DOM-based
		// constructor.
		this(
			extractElement(content),
			context,
			l	);
	}

	@SafeVarargs
	public Element_plus( Element ... preParsed ) throws TDOMException
	{
		// Delegates with null attributes, so only initAttrs() runs.
		this( null, preParsed );
	}

	/**
	Initialize with pre-parsed attributes and children.
	*/
	@SemiparsingConstructor
	@SafeVarargs
	public Element_plus(
			@Opt Attributes preParsedAttributes,
			Element ... preParsedContent
			)
		throws TDOMException
	{
		super( name );
		if (preParsedAttributes != null) initAttrs( preParsedAttributes );
		initAttrs();
		// The iterator lets Element_singletype.semiparse look at the first pre-parsed child and
		// take it. Any child it leaves unread is rejected just below.
		LookaheadIterator<Element> it = new LookaheadIterator<Element>( preParsedContent );
		set(
			Element_singletype.semiparse(it)
			);
		// For example, content of a singletype element followed by another element throws, with
		// the message naming the extra element found.
		if (it.hasNext()) throw new TDOMException(
			"expected end, found <"+ it.next().getName() +">" );
	}

	/**
	 * Lazily created closure objects; null until the matching getter is first called.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_plus,Element,Extension, TDOMException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_plus,Extension, TdomContentException> decodeClosure;

	@Override
	public final void encode( EncodingOutputStream out, Extension context ) throws IOException
	{
		
		// Writes only the child, with false as its first argument; decode reads it back through
		// Element_singletype.decode in the same position.
		elem_1_singletype.encode(false,  out, context);
		
	}

	static Element_plus decode( DecodingInputStream in, Extension context ) throws IOException, TdomContentException
	{
			// Rebuilds the element through the public constructor, so initAttrs() and the
			// checkStrict path in set() run as for a newly built instance.
			return new Element_plus(
			Element_singletype.decode(in, context)
			);
	}

    	@Override
	public void __dumpElementSnapshot( List<TypedSubstantial<Extension>> list )
	{
		// Adds the single child to the caller's list, giving a snapshot of one entry.
		list.add(elem_1_singletype);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_singletype
		getElem_1_singletype()
	{
		return elem_1_singletype;
	}


	/**
	 * Returns the previous child. For example, replacing child A with B stores B and returns A to
	 * the caller.
	 */
	@User
	public Element_singletype
		setElem_1_singletype( Element_singletype newElem_1_singletype )
	{
		Element_singletype obsoleteElem_1_singletype=getElem_1_singletype();
		this.elem_1_singletype = checkStrict( "newElem_1_singletype", newElem_1_singletype);

		return obsoleteElem_1_singletype;
	}

	/**
	 * Compared by lookahead(LookaheadIterator...) and semiparse to recognize this element among
	 * already parsed elements.
	 */
	public static final int TAG_INDEX = 46;


	public static final String TAG_NAME = "plus";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName( "plus" );

	static Element_plus parse( org.w3c.dom.Element dom, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException {
		return new Element_plus( dom, c, l );
	}

	static Element_plus parse( ContentMapping pm, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException {
		return new Element_plus( pm, c, l );
	}

	/**
	 * Built on the first call and reused afterwards; each newInstance forwards to the static parse
	 * overload for its input type.
	 */
	static TypedContent.ParsingConstructor<? extends Element_plus,Element,Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) parseClosure =
				new TypedContent.ParsingConstructor<Element_plus, Element, Extension, TDOMException>() {
					@Override
					public Element_plus newInstance( ContentMapping content, Extension context,
							TypedNode.ParseListener<Element> l) throws TDOMException
					{
						return parse( content, context, l );
					}
					@Override
					public Element_plus newInstance( SAXEventStream in, Extension context,
							TypedNode.ParseListener<Element> l) throws TDOMException
					{
						return parse( in, context, l );
					}
				};
		return parseClosure;
	}
	static TypedContent.DecodingConstructor<? extends Element_plus,Extension, TdomContentException> getDecodeClosure() {
		if (decodeClosure == null) decodeClosure =
				new TypedContent.DecodingConstructor<Element_plus, Extension, TdomContentException>() {
					@Override
					public Element_plus newInstance( DecodingInputStream in, Extension context)
							throws IOException, TdomContentException
					{
						return decode( in, context );
					}
				};
		return decodeClosure;
	}

	/**
	 * Empty because no attributes are copied into fields.
	 */
	@Override
	protected void initAttrs( Attributes a )
	{
	}
  

	/**
	 * Returns an empty array when the next event is not a <plus> start tag.
	 */
	static Element_plus[] parseStar( SAXEventStream in, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException 
	{
		ArrayList<Element_plus> a = new ArrayList<Element_plus>();
		while (lookahead(in, c, false))
			a.add( parse( in, c, l ) );
		return a.toArray( new Element_plus[a.size()] );
	}

	/**
	 * The first element is parsed without a lookahead, so it is mandatory; more follow while the
	 * start tag keeps matching.
	 */
	static Element_plus[] parsePlus( SAXEventStream in, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException 
	{
		ArrayList<Element_plus> a = new ArrayList<Element_plus>();
		do
			a.add( parse( in, c, l ) );
		while (lookahead(in, c, false));
		return a.toArray( new Element_plus[a.size()] );
	}

	/**
	 * Yields null when no <plus> start tag comes next.
	 */
	static Element_plus parseOptional( SAXEventStream in, Extension c,
			TypedNode.ParseListener<Element> l) throws TDOMException 
	{
		if (lookahead(in, c, false))
			return parse( in, c, l );
		return null;
	}

	/**
	 * Only peeks at the next SAX event; the throwing flag does not affect the result here.
	 */
	static boolean lookahead( SAXEventStream in, Extension context, boolean throwing )
	{
		if (in.lookaheadStartElement( name )) return true;
		return false;
	}

	/**
	* Builds this element and its child from SAX events.
	*/	
	public static Element_plus parse( SAXEventStream in, Extension c, TypedNode.ParseListener<Element> l )
		throws TDOMException
	{
		// The order matters: start tag, then exactly one singletype child, then the end tag. The
		// child is parsed first so it can be passed to the constructor.
		Location locationStart = in.getLocation();
		final Attributes a = matchStartElement( in, name );
		// parse children
		Element_singletype elem_1_singletype = Element_singletype.parse(in, c, l);
		// end tag
		Location locationEnd = in.getLocation();
		matchEndElement( in, name );
		Element_plus o =
			new Element_plus(
			elem_1_singletype)
			{
				protected void initAttrs() { initAttrs(a); }
			};
		o.setLocation(locationStart,locationEnd);
		// The child was already passed to the listener inside Element_singletype.parse, so the
		// listener sees it before this element.
		if (l!=null) l.element(o);
		return o;
	}
		                                                                                                

	/**
	 * Takes elements while the next one carries TAG_INDEX; an exhausted or non-matching iterator
	 * yields an empty array.
	 */
	static Element_plus[] semiparseStar( LookaheadIterator<? extends Element> in )
			throws TDOMException 
	{
		ArrayList<Element_plus> a = new ArrayList<Element_plus>();
		while (lookahead( in, false )) a.add( semiparse( in ) );
		return a.toArray( new Element_plus[a.size()] );
	}

	static Element_plus[] semiparsePlus( LookaheadIterator<? extends Element> in )
			throws TDOMException 
	{
		ArrayList<Element_plus> a = new ArrayList<Element_plus>();
		do a.add( semiparse( in ) ); while (lookahead( in, false ));
		return a.toArray( new Element_plus[a.size()] );
	}

	@Opt
	static Element_plus semiparseOptional( LookaheadIterator<? extends Element> in )
			throws TDOMException 
	{
		if (lookahead( in, false )) return semiparse( in );
		return null;
	}

	/**
	 * Checks hasNext first so an exhausted iterator gives false instead of failing on
	 * lookahead(0).
	 */
	static boolean lookahead( LookaheadIterator<? extends Element> in, boolean throwing )
	{
		if (in.hasNext() && in.lookahead( 0 ).getTagIndex() == TAG_INDEX) return true;
		return false;
	}

	/**
	 * Peeks before consuming and throws "found end" on an exhausted iterator or names the tag
	 * found on a mismatch; only a matching element advances the iterator.
	 */
	static Element_plus semiparse( LookaheadIterator<? extends Element> in )
			throws TDOMException 
	{
		if (!in.hasNext())
			throw new TDOMException( "expected <"+name+">, found end" );
		Element child = in.lookahead( 0 );
		if (child.getTagIndex() != TAG_INDEX)
			throw new TDOMException( "expected <"+name+">, found <"+child.getName()+">" );
		return (Element_plus) in.next();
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
	 * Returns the element unchanged because no required attributes are declared.
	 */
	public final Element_plus checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Maps the tag name to this class in the DTD element description.
		return new TypedDTD.ElementInfo( name, Element_plus.class );
	}
}
