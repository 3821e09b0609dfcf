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
 * The &lt;modsubst&gt; element as part of D2D2 content model.
 */

// top-level class
@User
public
class Element_modsubst
extends Element
implements
	Visitable<Visitor>,
	Matchable<BaseMatcher>
{
	/**
	 * Semiparsing compares a child's getTagIndex() with this value and then casts the child to
	 * this class, so no other element class may return 3.
	 */
	public static final int TAG_INDEX = 3;



	// ==================== SYNTHETIC FIELDS / PROPERTIES ====================

	// properties for subelements
	Element_reference elem_1_reference;

	/**
	 * This child is required. elem_1_reference is optional and null when absent.
	 */
	Element_substitution elem_1_substitution;



	// ==================== ACCESS TABLES FOR THE TAGNAME ====================

	/** The XML local name of the element the described by this interface-class */
	public static final String TAG_NAME = "modsubst";
	/** The namespace URI of the element the described by this interface-class */
	static final String namespaceURI = ""; // default namespace
	/** The namespace prefix that was used to declare the namespace URI */
	static final String prefix = ""; // default is no prefix
	static final String localName = "";
	/** The namespace name of the element the described by this interface-class */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);



	// ==================== CONSTRUCTORS (only non-inherited ones) ====================

	/**
	 * Creates the element from its children; also used by
	 * {@link #decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream, Extension) decode(...)}.
	 *
	 * @param elem_1_reference
	 *            the optional reference child
	 * @param elem_1_substitution
	 *            the substitution child
	 */
	public
	Element_modsubst(
		Element_reference elem_1_reference,
		Element_substitution elem_1_substitution
	)
	{
		super(name);
		// initAttrs() runs before set(). In parse(SAXEventStream, ...) it is overridden to apply
		// the start-tag attributes.
		initAttrs();
		set(
			elem_1_reference,
			elem_1_substitution
		);
	}
	
	
	// PARSING AND DECODING CONSTRUCTION
	private
	Element_modsubst(
		org.w3c.dom.Element dom,
		Extension ext,
		TypedNode.ParseListener<Element> listener
	)
		throws
			TDOMException
	{
		super(dom);
		ContentMapping cmap = DTD.dtd.parseContent(dom);
		// cm walks the content mapping in content-model order: slot 0 is the optional reference
		// and slot 1 is the substitution.
		int cm = 0;
		// The slot index advances even when no reference is present, so the substitution is always
		// read from slot 1.
		this.elem_1_reference = TypedElement.parseOptional(Element_reference.getParseClosure(), cmap.getElem(cm++), ext, listener);
		this.elem_1_substitution = Element_substitution.parse(cmap.getElem(cm++), ext, listener);
		return;
	}
		
	
	// PARSING WITH CONTENT MAPPING
	Element_modsubst(
		ContentMapping cmap,
		Extension ext,
		TypedNode.ParseListener<Element> listener
	)
		throws
			TDOMException
	{
		// The element is extracted from the mapping and then handled by the DOM constructor.
		this(extractElement(cmap), ext, listener);
	}
	
	

	// RAW-PARSING CONSTRUCTION
	@SafeVarargs
	public
	Element_modsubst(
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
	Element_modsubst(
		@Opt Attributes attrs,
		Element... children
	)
		throws
			TDOMException
	{		
		super(name);
		// For this element initAttrs(Attributes) is empty, so attrs has no effect.
		if (attrs != null) initAttrs(attrs);
		initAttrs(); // sets defaults and fixed values
		LookaheadIterator<? extends Element> chiter = new LookaheadIterator<>(children);
		
		// The reference is tried first because it precedes the substitution. When the next child
		// is not a reference, nothing is consumed and null is returned.
		Element_reference elem_1_reference = Element_reference.semiparseOptional(chiter);
		// A missing or mismatched substitution throws TDOMException.
		Element_substitution elem_1_substitution = Element_substitution.semiparse(chiter);
		
		set
		(
			elem_1_reference,
			elem_1_substitution
		);
		// Any child after the substitution is rejected.
		if (chiter.hasNext())
			throw new TDOMException("expected end, found <" + chiter.next().getName() + ">");
		
		return;
	}
	

	
	// FIELD SETTERS
	public
	void set
	(
		Element_reference elem_1_reference,
		Element_substitution elem_1_substitution
	)
	{
		// This is stored unchecked because null means "no reference".
		this.elem_1_reference = elem_1_reference;
		// The substitution is mandatory and goes through checkStrict.
		this.elem_1_substitution = Element_modsubst.checkStrict("elem_1_substitution", elem_1_substitution);
	}
	

	
	// ENCODING

	
	/**
	 * Writes the optional reference and the substitution to the given encoding stream.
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
		// The write order (reference, then substitution) must match the read order in decode().
		encodeOptional(false, this.elem_1_reference, out, ext);
		
		this.elem_1_substitution.encode(false, out, ext);
	}
	
	
	static
	Element_modsubst decode(
		DecodingInputStream in,
		Extension ext
	)
	throws
		IOException
	{
		// Java evaluates arguments left to right, so decodeOptional reads the reference before the
		// substitution is decoded, matching encode().
		return
		new Element_modsubst(
			decodeOptional(Element_reference.getDecodeClosure(), in, ext),
			Element_substitution.decode(in, ext)
		);
	}


	// CONTENT DUMPING
	
	@Override
	public
	void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
	{
		// An absent reference is skipped, so the snapshot holds one or two entries.
		if (this.elem_1_reference != null) snapshot.add(this.elem_1_reference);
		snapshot.add(this.elem_1_substitution);
	}
	
	
	//==================== IMPLEMENTATION OF ABSTRACT PROPERTIES ====================
	
	@Override // Element
	public final int getTagIndex() { return TAG_INDEX; }
	

	
	@User
	public
	boolean hasElem_1_reference() { return this.elem_1_reference != null; }
	@User
	public
	@Opt
	Element_reference getElem_1_reference()
	{
		return this.elem_1_reference;
	}
	@User
	public
	Element_reference setElem_1_reference(@Opt Element_reference newElem_1_reference)
	{
		// The returned previous value is null when no reference was present.
		final Element_reference previous = getElem_1_reference();
		this.elem_1_reference = checkStrict("newElem_1_reference", newElem_1_reference);
		return previous;
	}
	

	
	@User
	public
	Element_substitution getElem_1_substitution()
	{
		return this.elem_1_substitution;
	}
	
	@User
	public
	Element_substitution setElem_1_substitution(Element_substitution newElem_1_substitution)
	{
		final Element_substitution previous = getElem_1_substitution();
		this.elem_1_substitution = checkStrict("newElem_1_substitution", newElem_1_substitution);
		return previous;
	}
	


	// ==================== "DOM-AST" CONSTRUCTION AND PARSING ====================

	/**
	 * Builds the AST node for this element from the given DOM object.
	 */
	static
	Element_modsubst parse(org.w3c.dom.Element dom, Extension ext, TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		return new Element_modsubst(dom, ext, listener);
	}

	
	// VIA CONTENT MAPPING
	static
	Element_modsubst parse(ContentMapping cmap, Extension ext, TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		return new Element_modsubst(cmap, ext, listener);
	}
	
	
	static
	TypedContent.ParsingConstructor<? extends Element_modsubst,Element, Extension> getParseClosure()
	{
		// The closure holds no state, so which instance a caller receives does not matter.
		if (null == parseClosure) parseClosure =
			new TypedContent.ParsingConstructor<Element_modsubst, Element, Extension>()
			{
				@Override
				public
				Element_modsubst newInstance(
					ContentMapping cmap,
					Extension ext,
					TypedNode.ParseListener<Element> listener
				)
					throws TDOMException
				{
					return Element_modsubst.parse(cmap, ext, listener);
				}

				@Override
				public
				Element_modsubst newInstance(
					SAXEventStream stream,
					Extension ext,
					TypedNode.ParseListener<Element> listener
				)
				throws
					TDOMException
				{
					return Element_modsubst.parse(stream, ext, listener);
				}
			};
		return parseClosure;
	}
	private static TypedContent.ParsingConstructor<? extends Element_modsubst, Element, Extension> parseClosure;


	static
	TypedContent.DecodingConstructor<? extends Element_modsubst, Extension> getDecodeClosure()
	{
		if (null == decodeClosure) decodeClosure =
			new TypedContent.DecodingConstructor<Element_modsubst, Extension>()
			{
				@Override
				public
				Element_modsubst newInstance(
					DecodingInputStream in,
					Extension ext
				)
					throws
						IOException
				{
					return Element_modsubst.decode(in, ext);
				}
			};
		return decodeClosure;
	}
	private static TypedContent.DecodingConstructor<? extends Element_modsubst, Extension> decodeClosure;

	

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
	Element_modsubst[] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		List<Element_modsubst> list = new ArrayList<>();
		// Zero or more: an absent <modsubst> yields an empty array.
		while(lookahead(in, ext, false))
			list.add(parse(in, ext, listener));
		return list.toArray(new Element_modsubst[list.size()]);
	}
	
	
	static
	Element_modsubst[] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		List<Element_modsubst> list = new ArrayList<>();
		// One or more: the first element is parsed without lookahead, so a missing start tag is
		// reported by parse().
		do
			list.add(parse(in, ext, listener));
		while(lookahead(in, ext, false));
		return list.toArray(new Element_modsubst[list.size()]);
	}
	
	
	static
	Element_modsubst parseOptional(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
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
	Element_modsubst parse(
		SAXEventStream in,
		Extension ext,
		TypedNode.ParseListener<Element> listener
	)
		throws
			TDOMException
	{
		final Location start = in.getLocation();
		final Attributes attrs = matchStartElement(in, name);

		// The reference is tried before the substitution, following the content model order.
		Element_reference elem_1_reference = Element_reference.parseOptional(in, ext, listener);
		Element_substitution elem_1_substitution = Element_substitution.parse(in, ext, listener);

		// The end location is taken before the closing tag is consumed.
		final Location end = in.getLocation();

		matchEndElement(in, name);

		// Because this is an anonymous subclass, getClass() of a parsed node differs from
		// Element_modsubst.class. Its initAttrs() override applies the captured start-tag
		// attributes.
		Element_modsubst parsed = new Element_modsubst
		(
			elem_1_reference,
			elem_1_substitution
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
	Element_modsubst[] semiparseStar(
		LookaheadIterator<? extends Element> in
	)
		throws
			TDOMException
	{
		List<Element_modsubst> list = new ArrayList<>();
		while(lookahead(in, false))
			list.add(semiparse(in));
		return list.toArray(new Element_modsubst[list.size()]);
	}
	
	
	
	/*package*/ static
	Element_modsubst[] semiparsePlus(
		LookaheadIterator<? extends Element> in
	)
		throws
			TDOMException
	{
		List<Element_modsubst> list = new ArrayList<>();
		do
			list.add(semiparse(in));
		while(lookahead(in, false));
		return list.toArray(new Element_modsubst[list.size()]);
	}
	
	
	
	/*package*/ static
	@Opt Element_modsubst semiparseOptional(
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
	Element_modsubst semiparse(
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
		if (secondhand.getTagIndex() == TAG_INDEX) return (Element_modsubst) in.next();
		else throw new TDOMException("expected <" + name + ">, found <" + secondhand.getName() + ">");
	}
	

	
	// ==================== IMPLEMENTATION OF THE ABSTRACT METHODS ====================

	@Override // Visitable.host
	public
	void host(Visitor v)
	{
		v.visit((Element_modsubst) this); // 'this' -> in case of generics
	}

	@Override
	public
	void identify(BaseMatcher m)
	{
		m.action(this);
	}


	//==================== COMPLETION, CHECKING ====================
	
	public final
	Element_modsubst checkRequiredAttrs()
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
		return new TypedDTD.ElementInfo(name, Element_modsubst.class);
	}


	
	
}
