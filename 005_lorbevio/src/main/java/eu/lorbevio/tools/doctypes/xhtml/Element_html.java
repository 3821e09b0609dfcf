package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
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
 * interface of element "html"
 * 
 * derived from 
 * <pre>
 * html
 * 	: [@lang NMTOKEN #implied]? [@xml:lang NMTOKEN #implied]? [@dir (ltr|rtl) #implied]? [@id ID #implied]? [@xmlns CDATA #fixed 'http://www.w3.org/1999/xhtml']?
 * 	  , head, body
 * 	  .
 * </pre>
 */
@User
public class 	Element_html
extends		Element
implements	Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_id.Owner, Identifiable,
			Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * Attribute "xmlns" ; implements method {@link Matchable#identify(AB)} as
	 * <code>matcher.action(this)</code> and {@link Visitable#host(V)} as <code>visitor.visit(this)</code>.
	 */
	@User
	public static class 	Attr_xmlns
	extends				CDataAttribute
	implements			Visitable<Visitor>,
						Matchable<Matcher>
	{	
		/**
		 * The {@link NamespaceName} of an attribute named <code>xmlns</code> in no namespace.
		 *	 
		 */
		@User
		public final static NamespaceName namespaceName = new NamespaceName("","","xmlns");

		static final String 	defaultValue = "http://www.w3.org/1999/xhtml";

		/**
		 * A single shared instance stands for every element that lacks xmlns; the same rules apply
		 * as for the other attributes.
		 */
		public static final Attr_xmlns unspecified = new Attr_xmlns();
		static {
			unspecified.makeUnspecified();
		}

		Attr_xmlns ()
		{
			super();
		}

		Attr_xmlns (@Opt String value)
		{
			super(safeValues, value);
		}

		/**
		 * the implementation for "visit" action
		 */
		@Override
		public void		host (Visitor visitor)
		{
			visitor.visit(this);
		}

		/**
		 * the implementation for "match" action
		 */
		@Override
		public void		identify (Matcher matcher)
		{
			matcher.action(this);
		}

		/**
		 * Explicitly returns the name of this attribute, namely <code>xmlns</code> in no namespace.
		 */
		@Override
		public final NamespaceName			getNamespaceName ()
		{
			return(namespaceName);
		}

		@Override
		public void setValue (String newValue)
		{
			setValue(newValue,safeValues);
		}

		@Override
		public void checkRequired ()
		{
		}

		@User
		public static Attr_xmlns
		from (org.w3c.dom.Element e)
		{
			@Opt String value = find(e,namespaceName);

			// Absence of the attribute maps to the shared unspecified instance, not to null.
			return(value != null
						? new Attr_xmlns(value)
						: unspecified);
		}

		@User
		public static Attr_xmlns
		from (Attributes as)
		{
			@Opt String value = find(as,namespaceName);

			return(value != null
						? new Attr_xmlns(value)
						: unspecified);
		}

		/**
		 * @return <code>true</code>
		 */
		@Override
		public final boolean		isOptional ()
		{
			return true;
		}

		/**
		 * @return <code>true</code>
		 */
		@Override
		public final boolean		isFixed ()
		{
			return true;
		}

		/**
		 * @return <code>defaultValue</code>
		 */
		@Override
		public final String		getDefaultValue ()
		{
			return(defaultValue);
		}

		/**
		 * @return  An {@link AttributeInfo} object for the interface variant {@link Attr_xmlns}. 
		 */
		public static TypedDTD.AttributeInfo
		getInterfaceInfo()
		{
			return(new TypedDTD.AttributeInfo(namespaceName,Attr_xmlns.class));
		}
	}



	private Attr_lang			attr_lang = Attr_lang.unspecified;
	private Attr_xml_lang			attr_xml_lang = Attr_xml_lang.unspecified;
	private Attr_dir			attr_dir = Attr_dir.unspecified;
	private Attr_id			attr_id = Attr_id.unspecified;
	private Attr_xmlns			attr_xmlns = Attr_xmlns.unspecified;
	Element_head			elem_1_head;
	Element_body			elem_1_body;
																	
	/**
	 * The name of the element type.
	 */
	public final static String 		TAG_NAME	= "html";
	/**
	 * The index of the element type.
	 */
	public final static int			TAG_INDEX	= 0;
	static final String 					namespaceURI	= "http://www.w3.org/1999/xhtml";
	static final String 					prefix	= "";
	static final String 					localName	= "html";
	/**
	 * The namespace-extended name of the element type.
	 */
	public final static NamespaceName	name		= new NamespaceName(namespaceURI,prefix,localName);

	/**
	 * normal constructor with explicit args, initializes all attributes to their defaults
	 * @throws TdomAttributeSyntaxException 
	 */
	public
	Element_html (Element_head elem_1_head__arg, Element_body elem_1_body__arg)
	throws TdomAttributeSyntaxException
	{
		super(name);
		try
		{
			initAttrs();
		}
		catch (TdomAttributeSyntaxException tase)
		{
			tase.setContext(this);
			throw(tase);
		}
		initAttrsSafe();
		set (elem_1_head__arg, elem_1_body__arg);
	}

	/** 
	 * construcotr that reads required attributes and children elements from a {@link Element},
	 * the procedure <code>parse</code> is used to create such DOM-bases instances.
	 * @throws TdomAttributeException 
	 * @throws TdomContentException 
	 */
	private
	Element_html (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		super(element);
		ContentMapping	mapping	= DTD.dtd.parseContent(element);
		attr_lang			= Attr_lang			.from(element);
		attr_xml_lang			= Attr_xml_lang			.from(element);
		attr_dir			= Attr_dir			.from(element);
		attr_id			= Attr_id			.from(element);
		attr_xmlns			= Attr_xmlns			.from(element);
		int index = 0;
		elem_1_head = Element_head.parse(mapping.getElem(index++),context, listener);
		elem_1_body = Element_body.parse(mapping.getElem(index++),context, listener);
	}

	/** 
	 * construcotr that reads required attributes and children elements from a {@link ContentMapping},
	 * procedure 'parse' is the interface.
	 */
	Element_html (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
	{
		this(extractElement(mapping),context, listener);
	}

	/** 
	 * For all uses. it sets all attributes to safe default values, or the ones
	 * captured in the {@link SafeValues} instance, then is sets all declared sub-elements
	 * using method set (...)
	 */
	public
	Element_html (TypedAttribute.SafeValues safeValues, Element_head elem_1_head__arg, Element_body elem_1_body__arg)
	{
		super(name);
		initAttrsSafe();
		set (elem_1_head__arg, elem_1_body__arg);
	}

	/** 
	 * syntactic support for semi-parsing constructors (taking {@link Element} objects
	 * for the children). This is is usually the same as the <code>semiparse</code> method.
	 */
	@SafeVarargs
	private
	Element_html (TypedAttribute.__PreAtts preAtts, Element ... contents)
	throws TdomContentException
	{
		super(name);
		LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
		Element_head elem_1_head__value
			= Element_head
					.semiparse(stream);
		Element_body elem_1_body__value
			= Element_body
					.semiparse(stream);
		set(elem_1_head__value, elem_1_body__value);
		// Any element left after the content model is complete is rejected, and its name is
		// reported.
		if (stream.hasNext())
			throw new TdomContentException(null,stream.next().getName());
	}

	/** 
	 * semiparsing constructor (takes {@link Element} objects for the children and 
	 * some {@link Attributes} for the start tag). This is is usually the same as the <code>semiparse</code> method.
	 * @throws TdomAttributeSyntaxException 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_html (@Opt Attributes as, Element ... contents)
	throws TdomContentException, TdomAttributeSyntaxException
	{
		this		(TypedAttribute.__preAtts, contents);
		if (as!=null)
			initAttrs(as);
		try
		{
			initAttrs();
		}
		catch (TdomAttributeSyntaxException tase)
		{
			tase.setContext(this);
			throw(tase);
		}
		initAttrsSafe();
	}

	/**
	 * sets all declared sub-elements.
	 */
	public void
	set (Element_head elem_1_head__arg, Element_body elem_1_body__arg)
	{
		this.elem_1_head = checkStrict("elem_1_head",elem_1_head__arg);
		this.elem_1_body = checkStrict("elem_1_body",elem_1_body__arg);
	}

	/**
	 * The attribute order here must match the order the decoder reads them in.
	 */
	@Override
	public final void
	encode (EncodingOutputStream encoder,Extension context)
	throws IOException
	{
		TypedElement.AttributeEncoder attEncoder = new TypedElement.AttributeEncoder(encoder);
		attEncoder.encode(attr_lang,context);
		attEncoder.encode(attr_xml_lang,context);
		attEncoder.encode(attr_dir,context);
		attEncoder.encode(attr_id,context);
		attEncoder.encode(attr_xmlns,context);
		elem_1_head.encode(false,encoder,context);
		elem_1_body.encode(false,encoder,context);
	}

	/**
	 * The attributes are decoded first, then the children; it goes through the public
	 * constructor, which runs initAttrs (applying the decoded attributes) and initAttrsSafe.
	 */
	static Element_html
	decode (DecodingInputStream decoder, Extension context)
	throws TdomAttributeException, IOException, TdomContentException
	{
		final Attributes attrs = new TypedElement.AttributeDecoder(decoder).decode(5);
		return(new Element_html
					(
						Element_head.decode(decoder,context),
						Element_body.decode(decoder,context)
					)
			{
				@Override
				protected void
				initAttrs ()
				throws TdomAttributeSyntaxException
				{
					initAttrs(null, null, attrs);
				}
			});
	} 

	@Override
	public void
	__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
	{
		es.add(elem_1_head);
		es.add(elem_1_body);
	}

	@Override
	public final int		getTagIndex () { return(TAG_INDEX); }
	@Override
	public @User final Attr_lang		getAttr_lang () { if (attr_lang == Attr_lang.unspecified) attr_lang = new Attr_lang(); return(attr_lang); }
	@Override
	public @User final Attr_lang		readAttr_lang () { return(attr_lang); }
	@Override
	public @User final Attr_xml_lang		getAttr_xml_lang () { if (attr_xml_lang == Attr_xml_lang.unspecified) attr_xml_lang = new Attr_xml_lang(); return(attr_xml_lang); }
	@Override
	public @User final Attr_xml_lang		readAttr_xml_lang () { return(attr_xml_lang); }
	@Override
	public @User final Attr_dir		getAttr_dir () { if (attr_dir == Attr_dir.unspecified) attr_dir = new Attr_dir(); return(attr_dir); }
	@Override
	public @User final Attr_dir		readAttr_dir () { return(attr_dir); }
	@Override
	public @User final Attr_id		getAttr_id () { if (attr_id == Attr_id.unspecified) attr_id = new Attr_id(); return(attr_id); }
	@Override
	public @User final Attr_id		readAttr_id () { return(attr_id); }
	public @User final Attr_xmlns		getAttr_xmlns () { if (attr_xmlns == Attr_xmlns.unspecified) attr_xmlns = new Attr_xmlns(); return(attr_xmlns); }
	public @User final Attr_xmlns		readAttr_xmlns () { return(attr_xmlns); }

	@Override
	protected TypedAttribute []	__getAllAttrs ()
	{
		TypedAttribute [] _theAttributes =
			new TypedAttribute []
			{
				attr_lang,  
				attr_xml_lang,  
				attr_dir,  
				attr_id,  
				attr_xmlns
			};
		return(_theAttributes);
	}

	@User public Element_head getElem_1_head () { return(elem_1_head); }
	@User public Element_body getElem_1_body () { return(elem_1_body); }

	static Element_html
	parse (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		return new Element_html(element,context, listener);
	} 
	static Element_html
	parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		return new Element_html(mapping,context, listener);
	} 

	@Override
	public @User String
	getId ()
	{
		return(getAttr_id().getValue());
	}

	@Override
	public @User IdAttribute
	getIdAttribute ()
	{
		return(getAttr_id());
	}

	private static TypedContent.ParsingConstructor<? extends Element_html,Element,Extension,TdomAttributeException>
	parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_html,Element,Extension,TdomAttributeException>		getParseClosure ()
	{
		if (parseClosure == null)
			parseClosure =	new TypedContent.ParsingConstructor<Element_html,Element,Extension,TdomAttributeException>()
					{
						@Override
						public Element_html
						newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException
						{
							return(Element_html.parse(mapping,context, listener));
						}
						
						@Override
						public Element_html
						newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException, TdomXmlException
						{
							return(Element_html.parse(stream,context, listener));
						}
					};
		return(parseClosure);
	}

	private static TypedContent.DecodingConstructor<? extends Element_html,Extension,TdomAttributeException>
	decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_html,Extension,TdomAttributeException>		getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure =	new TypedContent.DecodingConstructor<Element_html,Extension,TdomAttributeException>()
					{
						@Override
						public Element_html
						newInstance (DecodingInputStream stream, Extension context)
						throws TdomAttributeException, IOException, TdomContentException
						{
							return(Element_html.decode(stream,context));
						}
					};
		return(decodeClosure);
	}

	@Override
	protected void
	initAttrs (Attributes as)
	throws TdomAttributeSyntaxException
	{
		attr_lang	= Attr_lang.from(as);
		attr_xml_lang	= Attr_xml_lang.from(as);
		attr_dir	= Attr_dir.from(as);
		attr_id	= Attr_id.from(as);
		attr_xmlns	= Attr_xmlns.from(as);
	}

	static Element_html []
	parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		List<Element_html> parsed = new ArrayList<Element_html>();
		while (lookahead(stream,context,false))
			parsed.add(parse(stream,context, listener));
		return				 (parsed.toArray(new Element_html[parsed.size()]));
	}

	static Element_html
	parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomXmlException, TdomContentException
	{
		if (lookahead(stream,context,false))
			return parse(stream,context, listener);
		return null;
	}

	static boolean
	lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * Parses one complete html from the SAX stream: start tag, content, end tag. The attributes
	 * are captured and applied later through the overridden initAttrs.
	 */
	public static Element_html
	parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		final Location begin = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		List list0__ethereals = extractEthereals(stream);
		Element_head elem_1_head__value
			= Element_head
					.parse(stream,context, listener);
		Element_body elem_1_body__value
			= Element_body
					.parse(stream,context, listener);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_html theElement =
			new Element_html(
							elem_1_head__value,
							elem_1_body__value) 
			{
				@Override
				protected void
				initAttrs ()
				throws TdomAttributeSyntaxException
				{
					initAttrs(begin, end, attrs);
				}
			};
		if (!list0__ethereals.isEmpty())
			theElement.getPrecedingEthereals().addAll(list0__ethereals);
		List list1__ethereals = extractEthereals(stream);
		if (!list1__ethereals.isEmpty())
			theElement.getEtherealContainer().getTrailingEthereals().addAll(list1__ethereals);
		if (listener != null)
			listener.element(theElement);
		return(theElement);
	}

	static Element_html []
	semiparseStar (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_html> parsed = new ArrayList<Element_html>();
		while (lookahead(stream,false))
			parsed.add(semiparse(stream));
		return				 (parsed.toArray(new Element_html[parsed.size()]));
	}

	static @Opt Element_html
	semiparseOptional (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (lookahead(stream,false))
			return semiparse(stream);
		return null;
	}

	static boolean
	lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
	{
		if (stream.hasNext() && stream.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		return false;
	}

	static Element_html
	semiparse (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element e = stream.lookahead(0);
		if (e.getTagIndex()==TAG_INDEX)
			return (Element_html)stream.next();
		throw new TdomContentException(null,e.getName());
	}

	@Override
	public void		host (Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void		identify (BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * construction support method. Subclasses may override it to initialise attributes;
	 * it is invoked by the constructors that check attributes.
	 * @throws TdomAttributeSyntaxException 
	 */
	protected void		initAttrs () throws TdomAttributeSyntaxException {} 

	/**
	 * construction support method. Subclasses may override it to set safe attribute values.
	 */
	protected void		initAttrsSafe () {} 

	/** implementation support */
	public final Element_html		checkRequiredAttrs ()
	{
		return(this);
	}

	/**
	 * @return  An {@link ElementInfo} object for the interface variant {@link Element_html}. 
	 */
	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		return(new TypedDTD.ElementInfo(name,Element_html.class, Attr_xmlns.getInterfaceInfo()));
	}
}
