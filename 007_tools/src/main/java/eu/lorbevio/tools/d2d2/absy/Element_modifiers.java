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
 * The &lt;modifiers&gt; element as part of D2D2 content model.
 */

// top-level class
@User
public
class Element_modifiers
extends Element
implements
	Visitable<Visitor>,
	Matchable<BaseMatcher>
{
	/**
	 * Semiparsing compares a child's getTagIndex() with this value and then casts the child to
	 * this class, so no other element class may return 59.
	 */
	public static final int TAG_INDEX = 59;



	// ==================== SYNTHETIC FIELDS / PROPERTIES ====================

	// properties for subelements
	// bundled/merged storage
	Element_modifier[] elems_1_modifier;



	// ==================== ACCESS TABLES FOR THE TAGNAME ====================

	/** The XML local name of the element the described by this interface-class */
	public static final String TAG_NAME = "modifiers";
	/** The namespace URI of the element the described by this interface-class */
	static final String namespaceURI = ""; // default namespace
	/** The namespace prefix that was used to declare the namespace URI */
	static final String prefix = ""; // default is no prefix
	static final String localName = "";
	/** The namespace name of the element the described by this interface-class */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);
	
	

	
	// ==================== VOCABULARY AND PARSE CONDITION ====================
	
	private final static Element_modifier[] ZERO_CONSTRUCTOR_ARG = new Element_modifier[0];



	// ==================== CONSTRUCTORS (only non-inherited ones) ====================

	/**
	 * Creates the element from its modifier children; also used by
	 * {@link #decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream, Extension) decode(...)}.
	 *
	 * @param elems_1_modifier
	 *            the modifier children
	 */
	public
	Element_modifiers(
		Element_modifier... elems_1_modifier
	)
	{
		// initAttrs() runs before set(). The anonymous subclass in parse(SAXEventStream, ...)
		// overrides it so that the start-tag attributes are applied during construction.
		super(name);
		initAttrs();
		set(
			elems_1_modifier
		);
	}
	
	
	// PARSING AND DECODING CONSTRUCTION
	private
	Element_modifiers(
		org.w3c.dom.Element dom,
		Extension ext,
		TypedNode.ParseListener<Element> listener
	)
		throws
			TDOMException
	{
		super(dom);
		ContentMapping cmap = DTD.dtd.parseContent(dom);
		// The list is [1,*], so this reads one or more modifier children from the content mapping.
		this.elems_1_modifier = TypedElement.parsePlus(Element_modifier.getParseClosure(), cmap, ext, listener, Element_modifier.class);
		return;
	}
		
	
	// PARSING WITH CONTENT MAPPING
	Element_modifiers(
		ContentMapping cmap,
		Extension ext,
		TypedNode.ParseListener<Element> listener
	)
		throws
			TDOMException
	{
		this(extractElement(cmap), ext, listener);
	}
	
	
	/**
	 * Creates the element with an empty array of modifier children.
	 */
	public
	Element_modifiers()
	{
		// This shares one static empty array. set() clones its argument, so the shared array is
		// never stored in an instance.
		this
		(
			ZERO_CONSTRUCTOR_ARG
		);
	}
	


	// RAW-PARSING CONSTRUCTION
	@SafeVarargs
	public
	Element_modifiers(
		Element... children
	)
		throws
			TDOMException
	{
		this
		(
			(Attributes) null,
			children
		);
	}
	

	
	// SEMIPARSING CONSTRUCTION
	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_modifiers(
		@Opt Attributes attrs,
		Element... children
	)
		throws
			TDOMException
	{		
		super(name);
		// Supplied attributes are read before defaults are set. For this element
		// initAttrs(Attributes) is empty, so attrs has no effect.
		if (attrs != null) initAttrs(attrs);
		initAttrs(); // sets defaults and fixed values
		LookaheadIterator<? extends Element> chiter = new LookaheadIterator<>(children);
		
		// This takes one or more leading modifier children from the iterator and stops at the
		// first child of another type.
		Element_modifier[] elems_1_modifier = Element_modifier.semiparsePlus(chiter);
		
		set
		(
			elems_1_modifier
		);
		// Any child not taken by the content model is rejected rather than silently dropped.
		if (chiter.hasNext())
			throw new TDOMException("expected end, found <" + chiter.next().getName() + ">");
		
		return;
	}
	

	
	// FIELD SETTERS
	public
	void set
	(
		Element_modifier... elems_1_modifier
	)
	{
		// The clone means later writes to the caller's array do not change this element. A null
		// array fails at clone() before checkPlus runs.
		this.elems_1_modifier = Element_modifiers.checkPlus("elems_1_modifier", elems_1_modifier.clone());
	}
	

	
	// ENCODING

	
	/**
	 * Writes the modifier children to the given encoding stream.
	 */
	@Override
	public final
	void encode(
		EncodingOutputStream out,
		Extension ext
	)
	throws
		IOException
	{
		// decode() reads the same shape back, so the two methods must change together.
		encodePlus(false, this.elems_1_modifier, out, ext);
	}
	
	
	static
	Element_modifiers decode(
		DecodingInputStream in,
		Extension ext
	)
	throws
		IOException
	{
		return
		new Element_modifiers(
			decodePlus(Element_modifier.getDecodeClosure(), in, ext, Element_modifier.class)
		);
	}


	// CONTENT DUMPING
	
	@Override
	public
	void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
	{
		// Snapshot entries follow the array order, one entry per modifier.
		for (Element_modifier x : this.elems_1_modifier) snapshot.add(x);
	}
	
	
	//==================== IMPLEMENTATION OF ABSTRACT PROPERTIES ====================
	
	@Override // Element
	public final int getTagIndex() { return TAG_INDEX; }
	

	
	@User
	public
	Element_modifier[] getElems_1_modifier()
	{
		// This returns the internal array itself. Writes through it skip the checks done by set()
		// and setElem_1_modifier.
		return this.elems_1_modifier;
	}

	@User
	public
	Element_modifier getElem_1_modifier(int i)
	{
		// An index outside 0..countElems_1_modifier()-1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_modifier[i];
	}

	public
	int countElems_1_modifier()
	{
		return this.elems_1_modifier.length;
	}

	/**
	 * Invokes {@link Visitor#visit(Element_modifier)} for all existing components
	 * of the list [1,*] represented by this field.
	 */
	@User
	public
	void visitElems_1_modifier(Visitor v)
	{
		for (int i = 0; i < this.elems_1_modifier.length; i++)
			v.visit(this.elems_1_modifier[i]);
	}
	@User
	public
	Element_modifier setElem_1_modifier(int i, Element_modifier newElem_1_modifier)
	{
		// Reading the old value first fails on a bad index before anything is written.
		final Element_modifier previous = getElem_1_modifier(i);
		// This writes into the internal array in place, so an array obtained earlier from
		// getElems_1_modifier() sees the new child.
		this.elems_1_modifier[i] = checkStrict("newElem_1_modifier", newElem_1_modifier);
		return previous;
	}


	
	@User
	public
	Element_modifier[] setElems_1_modifier(Element_modifier... newElems_1_modifier)
	{
		final Element_modifier[] previous = this.elems_1_modifier;
		// The returned previous array is no longer referenced by this element.
		this.elems_1_modifier = Element_modifiers.checkPlus("newElems_1_modifier", newElems_1_modifier.clone());
		return previous;
	}

	

	// ==================== "DOM-AST" CONSTRUCTION AND PARSING ====================

	/**
	 * Builds the AST node for this element from the given DOM object.
	 */
	static
	Element_modifiers parse(org.w3c.dom.Element dom, Extension ext, TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		return new Element_modifiers(dom, ext, listener);
	}

	
	// VIA CONTENT MAPPING
	static
	Element_modifiers parse(ContentMapping cmap, Extension ext, TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		return new Element_modifiers(cmap, ext, listener);
	}
	
	
	static
	TypedContent.ParsingConstructor<? extends Element_modifiers,Element, Extension> getParseClosure()
	{
		// The closure holds no state, so which instance a caller receives does not matter.
		if (null == parseClosure) parseClosure =
			new TypedContent.ParsingConstructor<Element_modifiers, Element, Extension>()
			{
				@Override
				public
				Element_modifiers newInstance(
					ContentMapping cmap,
					Extension ext,
					TypedNode.ParseListener<Element> listener
				)
					throws TDOMException
				{
					return Element_modifiers.parse(cmap, ext, listener);
				}

				@Override
				public
				Element_modifiers newInstance(
					SAXEventStream stream,
					Extension ext,
					TypedNode.ParseListener<Element> listener
				)
				throws
					TDOMException
				{
					return Element_modifiers.parse(stream, ext, listener);
				}
			};
		return parseClosure;
	}
	private static TypedContent.ParsingConstructor<? extends Element_modifiers, Element, Extension> parseClosure;


	static
	TypedContent.DecodingConstructor<? extends Element_modifiers, Extension> getDecodeClosure()
	{
		if (null == decodeClosure) decodeClosure =
			new TypedContent.DecodingConstructor<Element_modifiers, Extension>()
			{
				@Override
				public
				Element_modifiers newInstance(
					DecodingInputStream in,
					Extension ext
				)
					throws
						IOException
				{
					return Element_modifiers.decode(in, ext);
				}
			};
		return decodeClosure;
	}
	private static TypedContent.DecodingConstructor<? extends Element_modifiers, Extension> decodeClosure;

	

	/**
	 * This element declares no attributes, so there is nothing to read.
	 */
	@Override
	protected
	void initAttrs(Attributes a)
	{
	}
	

	
	// ==================== TOKEN-STREAM PARSING ====================



	// STAR, PLUS, OPTIONAL FOR REPEATED ELEMENT CONTEXT
	
	static
	Element_modifiers[] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		List<Element_modifiers> list = new ArrayList<>();
		// Zero or more: an absent <modifiers> yields an empty array.
		while(lookahead(in, ext, false))
			list.add(parse(in, ext, listener));
		return list.toArray(new Element_modifiers[list.size()]);
	}
	
	
	static
	Element_modifiers[] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		List<Element_modifiers> list = new ArrayList<>();
		// One or more: the first element is parsed without lookahead, so a missing start tag is
		// reported by parse().
		do
			list.add(parse(in, ext, listener));
		while(lookahead(in, ext, false));
		return list.toArray(new Element_modifiers[list.size()]);
	}
	
	
	static
	Element_modifiers parseOptional(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		if (lookahead(in, ext, false))
			return parse(in, ext, listener);
		else return null;
	}
	

	
	/*package*/ static
	boolean lookahead(
		SAXEventStream in,
		Extension ext,
		boolean optional
	)
	{
		// Only the next start tag's name decides; the optional flag is ignored.
		if (in.lookaheadStartElement(name))
			return true;
		else return false;
	}

	

	/**
	 * Parses this element from the SAX event stream.
	 * @throws TDOMException
	 */
	public static
	Element_modifiers parse(
		SAXEventStream in,
		Extension ext,
		TypedNode.ParseListener<Element> listener
	)
		throws
			TDOMException
	{
		final Location start = in.getLocation();
		final Attributes attrs = matchStartElement(in, name);

		Element_modifier[] elems_1_modifier = Element_modifier.parsePlus(in, ext, listener);

		// The end location is taken before the closing tag is consumed.
		final Location end = in.getLocation();

		matchEndElement(in, name);

		// Because this is an anonymous subclass, getClass() of a parsed node differs from
		// Element_modifiers.class. Its initAttrs() override applies the captured start-tag
		// attributes.
		Element_modifiers parsed = new Element_modifiers
		(
			elems_1_modifier
		)
		{
			@Override
			protected
			void initAttrs() { super.initAttrs(attrs); }
		};
		parsed.setLocation(start, end);
		// The listener sees the node only after its location is set; a null listener is allowed.
		if (null != listener) listener.element(parsed);
		return parsed;
	}



	// ==================== SEMIPARSING ====================



	// <T>-STAR, <T>-PLUS, <T>-OPTIONAL FOR REPEATED ELEMENT CONTEXT
	

	/*package*/ static
	Element_modifiers[] semiparseStar(
		LookaheadIterator<? extends Element> in
	)
		throws
			TDOMException
	{
		List<Element_modifiers> list = new ArrayList<>();
		while(lookahead(in, false))
			list.add(semiparse(in));
		return list.toArray(new Element_modifiers[list.size()]);
	}
	
	
	
	/*package*/ static
	Element_modifiers[] semiparsePlus(
		LookaheadIterator<? extends Element> in
	)
		throws
			TDOMException
	{
		List<Element_modifiers> list = new ArrayList<>();
		do
			list.add(semiparse(in));
		while(lookahead(in, false));
		return list.toArray(new Element_modifiers[list.size()]);
	}
	
	
	
	/*package*/ static
	@Opt Element_modifiers semiparseOptional(
		LookaheadIterator<? extends Element> in
	)
		throws
			TDOMException
	{
		if (lookahead(in, false))
			return semiparse(in);
		else return null;
	}
	


	/*package*/ static
	boolean lookahead(
		LookaheadIterator<? extends Element> in,
		boolean optional
	)
	{
		// The hasNext() test guards lookahead(0) on an exhausted iterator.
		if
		(
			in.hasNext()
		&&
			in.lookahead(0).getTagIndex() == TAG_INDEX
		)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	
	
	/**
	 * Takes the next element from the iterator, which must be of this type.
	 * @throws TDOMException
	 */
	/*package*/ static
	Element_modifiers semiparse(
		LookaheadIterator<? extends Element> in
	)
		throws
			TDOMException
	{
		// === MAKE SURE, THE INPUT LOOKAHEAD IS AVAILABLE ===
		
		if (!in.hasNext())
		{
			// An empty iterator where this element is required is an error, not null.
			throw new TDOMException("expected <" + name + ">, found end");
		}
		
		// === LOOKAHEAD: AN ELEMENT OF THE EXPECTED TYPE MUST BE AVAILABLE: "START"! ===
		
		Element secondhand = in.lookahead(0);
		// The child is consumed only when its tag index matches, which makes the cast valid.
		if (secondhand.getTagIndex() == TAG_INDEX) return (Element_modifiers) in.next();
		else throw new TDOMException("expected <" + name + ">, found <" + secondhand.getName() + ">");
	}
	

	
	// ==================== IMPLEMENTATION OF THE ABSTRACT METHODS ====================

	@Override // Visitable.host
	public
	void host(Visitor v)
	{
		v.visit((Element_modifiers) this); // 'this' -> in case of generics
	}

	@Override
	public
	void identify(BaseMatcher m)
	{
		m.action(this);
	}


	//==================== COMPLETION, CHECKING ====================
	
	public final
	Element_modifiers checkRequiredAttrs()
	{
		// There are no attributes, so nothing can be missing.
		return this;
	}

	
	
	// ==================== STRUCTURAL TYPE INFORMATION ====================


	@User
	public
	static
	TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Each call builds a new ElementInfo.
		return new TypedDTD.ElementInfo(name, Element_modifiers.class);
	}


	
	
}
