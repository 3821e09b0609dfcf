/*
 * Models the XHTML select element as a typed tree node: twenty-five implied attributes plus one or
 * more children, each child an optgroup or an option wrapped in a Choice_1 alternative. An
 * instance can be built from a DOM element or content mapping, from a SAX event stream, from
 * already typed child elements (semiparsing), or from a binary decoding stream. encode writes the
 * attributes and then the children in the order that decode reads them back. Each attribute field
 * starts out as its class's shared unspecified placeholder and is only replaced when a value is
 * parsed or when a getAttr_ accessor is called. The checking constructors run the initAttrs hook,
 * then initAttrsSafe, then set for the children; parse and decode rely on this order by overriding
 * initAttrs in an anonymous subclass.
 */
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
 * interface of element "select"
 * 
 * derived from 
 * <pre>
 * select
 * 	: [@id #id #implied]? [@class CDATA #implied]? [@style CDATA #implied]? [@title CDATA #implied]? [@lang CDATA #implied]? [@xml:lang CDATA #implied]? [@dir (ltr|rtl) #implied]? [@onclick CDATA #implied]? [@ondblclick CDATA #implied]? [@onmousedown CDATA #implied]? [@onmouseup CDATA #implied]? [@onmouseover CDATA #implied]? [@onmousemove CDATA #implied]? [@onmouseout CDATA #implied]? [@onkeypress CDATA #implied]? [@onkeydown CDATA #implied]? [@onkeyup CDATA #implied]? [@name CDATA #implied]? [@size CDATA #implied]? [@multiple (multiple) #implied]? [@disabled (disabled) #implied]? [@tabindex CDATA #implied]? [@onfocus CDATA #implied]? [@onblur CDATA #implied]? [@onchange CDATA #implied]?
 * 	  , (optgroup|option)+
 * 	  .
 * </pre>
 */
@User
public class 	Element_select
extends		Element_inline_forms
implements	Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner, Attr_name.Owner, Attr_multiple.Owner, Attr_disabled.Owner, Attr_tabindex.Owner, Attr_onfocus.Owner, Attr_onblur.Owner, Identifiable,
			Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * Attribute "onchange" ; implements method {@link Matchable#identify(AB)} as
	 * <code>matcher.action(this)</code> and {@link Visitable#host(V)} as <code>visitor.visit(this)</code>.
	 */
	@User
	public static class 	Attr_onchange
	extends				CDataAttribute
	implements			Visitable<Visitor>,
						Matchable<Matcher>,
						ImpliedAttribute
	{	
		/**
		 * The {@link NamespaceName} of an attribute named <code>onchange</code> in no namespace.
		 *	 
		 */
		@User
		public final static NamespaceName namespaceName = new NamespaceName("","","onchange");
		
		/**
		 * An implied attribute has no default, so getDefaultValue returns null for onchange.
		 */
		static final String 	defaultValue = null;

		/**
		 * A single shared instance stands for "attribute absent". from returns it whenever the
		 * attribute is missing, and every Element_select field starts out pointing at it, so it
		 * must not be mutated through any one element.
		 */
		public static final Attr_onchange unspecified = new Attr_onchange();
		static {
			// Marked unspecified once, when the class loads, so that every holder of this instance
			// sees the same absent state.
			unspecified.makeUnspecified();
		}
		
		/**
		 * Creates a value-less instance; used for the unspecified singleton and by
		 * getAttr_onchange when an element needs its own mutable copy.
		 */
		Attr_onchange ()
		{
			super();
		}
		
		/**
		 * Wraps a value that was found in markup; the inherited safeValues are passed along with
		 * the value to the superclass.
		 */
		Attr_onchange (@Opt String value)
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
		 * Explicitly returns the name of this attribute, namely <code>onchange</code> in no namespace.
		 */
		@Override
		public final NamespaceName			getNamespaceName ()
		{
			return(namespaceName);
		}

		/**
		 * Routes every value change through the two-argument setter together with safeValues, the
		 * same pair the value constructor passes to the superclass.
		 */
		@Override
		public void setValue (String newValue)
		{
			setValue(newValue,safeValues);
		}
		
		/**
		 * Left empty because onchange is declared implied, so a missing value is never a
		 * required-attribute failure.
		 */
		@Override
		public void checkRequired ()
		{
		}
		
		/**
		 * Looks the attribute up in the DOM element under its no-namespace name. A missing
		 * attribute gives the shared unspecified instance rather than a new object, and a present
		 * one gives a fresh instance holding the found string.
		 */
		@User
		public static Attr_onchange
		from (org.w3c.dom.Element e)
		{
			@Opt String value = find(e,namespaceName);
	
			return(value != null
						? new Attr_onchange(value)
						: unspecified);
		}
	
		/**
		 * Does the same lookup as the DOM variant, but in a SAX attribute list; used by
		 * Element_select.initAttrs(Attributes) when an element is built from a stream or decoded.
		 */
		@User
		public static Attr_onchange
		from (Attributes as)
		{
			@Opt String value = find(as,namespaceName);
	
			return(value != null
						? new Attr_onchange(value)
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
		 * @return <code>false</code>
		 */
		@Override
		public final boolean		isFixed ()
		{
			return false;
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
		 * @return  An {@link AttributeInfo} object for the interface variant {@link Attr_onchange}. 
		 */
		public static TypedDTD.AttributeInfo
		getInterfaceInfo()
		{
			// Pairs the attribute name with this class; Element_select.getInterfaceInfo includes
			// this record.
			return(new TypedDTD.AttributeInfo(namespaceName,Attr_onchange.class));
		}
	}

	/**
	 * Attribute "size" ; implements method {@link Matchable#identify(AB)} as
	 * <code>matcher.action(this)</code> and {@link Visitable#host(V)} as <code>visitor.visit(this)</code>.
	 */
	@User
	public static class 	Attr_size
	extends				CDataAttribute
	implements			Visitable<Visitor>,
						Matchable<Matcher>,
						ImpliedAttribute
	{	
		/**
		 * The {@link NamespaceName} of an attribute named <code>size</code> in no namespace.
		 *	 
		 */
		@User
		public final static NamespaceName namespaceName = new NamespaceName("","","size");
		
		/**
		 * The size attribute is implied, so there is no default value and getDefaultValue returns
		 * null.
		 */
		static final String 	defaultValue = null;

		/**
		 * Shared "absent" instance of size, returned by from when the attribute is missing and
		 * used as the initial value of attr_size in every element.
		 */
		public static final Attr_size unspecified = new Attr_size();
		static {
			unspecified.makeUnspecified();
		}
		
		Attr_size ()
		{
			super();
		}
		
		/**
		 * Holds a size value read from markup; the inherited safeValues go with it to the
		 * superclass.
		 */
		Attr_size (@Opt String value)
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
		 * Explicitly returns the name of this attribute, namely <code>size</code> in no namespace.
		 */
		@Override
		public final NamespaceName			getNamespaceName ()
		{
			return(namespaceName);
		}

		@Override
		public void setValue (String newValue)
		{
			// As for onchange, value changes go through the setter that also receives safeValues.
			setValue(newValue,safeValues);
		}
		
		/**
		 * Nothing to check, because size is implied.
		 */
		@Override
		public void checkRequired ()
		{
		}
		
		/**
		 * Gives a new Attr_size when the DOM element carries size, and the shared unspecified
		 * instance otherwise.
		 */
		@User
		public static Attr_size
		from (org.w3c.dom.Element e)
		{
			@Opt String value = find(e,namespaceName);
	
			return(value != null
						? new Attr_size(value)
						: unspecified);
		}
	
		/**
		 * Gives a new Attr_size when the SAX attributes contain size, and the shared unspecified
		 * instance otherwise.
		 */
		@User
		public static Attr_size
		from (Attributes as)
		{
			@Opt String value = find(as,namespaceName);
	
			return(value != null
						? new Attr_size(value)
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
		 * @return <code>false</code>
		 */
		@Override
		public final boolean		isFixed ()
		{
			return false;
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
		 * @return  An {@link AttributeInfo} object for the interface variant {@link Attr_size}. 
		 */
		public static TypedDTD.AttributeInfo
		getInterfaceInfo()
		{
			// Record for the nested size attribute class, listed by
			// Element_select.getInterfaceInfo.
			return(new TypedDTD.AttributeInfo(namespaceName,Attr_size.class));
		}
	}

	/**
	 * a choice in the model group of element "select" and its subordinates
	 */
	@User
	public static abstract class 	Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * altIndex records which alternative this is (0 for optgroup, 1 for option) and drives
		 * isAlt_/toAlt_. The no-argument set() hook runs during construction, before a subclass
		 * constructor stores its child.
		 */
		public
		Choice_1 (int altIndex)
		{
			super(altIndex);
			set();
		}

		/** 
		 * safe handler to do just initialisation of simple components (attributes, PCDATA etc)
		 */
		public void	set () {}
	
		 /**
		  * Reads the alternative tag written by the alternatives' encode, a number from 0 to 1,
		  * and hands the rest of the stream to the matching alternative's decode. A tag of 1, for
		  * example, decodes an option. Any other value yields null.
		  */
		 static Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			switch (decoder.readInt(0,1))
			{
			case 0:
				return(Choice_1_Alt_1
						.decode(decoder, context));
			case 1:
				return(Choice_1_Alt_2
						.decode(decoder, context));
			default:
				return(null);
			}
		}
		
		/**
		 * The abstract choice holds no child of its own; each alternative overrides this to
		 * contribute its one element.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}
	
		/**
		 * Picks the alternative from the mapping's index and passes the mapping's alt part to that
		 * alternative's constructor. Index 0 builds an optgroup alternative, index 1 an option
		 * alternative, and anything else returns null.
		 */
		static Choice_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			switch (mapping.getIndex())
			{
			case 0:
				return(new Choice_1_Alt_1(mapping.getAlt(),context, listener));
			case 1:
				return(new Choice_1_Alt_2(mapping.getAlt(),context, listener));
			default:
				return(null);
			}
		}
	
		/**
		 * Both pairs depend only on altIndex. The toAlt_ casts are guarded by it, so a wrong
		 * request returns null instead of throwing.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_1_Alt_1)this : null);  } 		
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_1_Alt_2)this : null);  } 		
	
		/**
		 * Factory for callers building content by hand; the alternative is chosen by the overload,
		 * an optgroup argument giving alternative 0.
		 */
		@User 
		public static Choice_1
		alt (Element_optgroup elem_1_optgroup)
		{
			return(new Choice_1_Alt_1(elem_1_optgroup));
		}
	
		@User 
		public static Choice_1
		alt (Element_option elem_1_option)
		{
			return(new Choice_1_Alt_2(elem_1_option));
		}
	
		/**
		 * Created on first use by getParseClosure and cached for the class.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,TdomAttributeException>
		parseClosure = null;
	
		/**
		 * Adapts the two static parse entry points, from a content mapping and from a SAX stream,
		 * to the ParsingConstructor interface, so generic helpers such as TypedElement.parsePlus
		 * can build choices without knowing this class.
		 */
		static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_1.parse(mapping,context, listener));
							}
							
							@Override
							public Choice_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}
	
		private static TypedContent.DecodingConstructor<? extends Choice_1,Extension,TdomAttributeException>
		decodeClosure = null;
	
		/**
		 * Same lazy caching as the parse closure; used by Element_select.decode to read the
		 * children through decodePlus.
		 */
		static TypedContent.DecodingConstructor<? extends Choice_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}
	
		/**
		 * Collects choices for as long as the next start element is an optgroup or option. If the
		 * first event is anything else, the result is an empty array.
		 */
		static Choice_1 [] 
		parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			List<Choice_1> parsed = new ArrayList<Choice_1>();
			while (lookahead(stream,context,false))
				parsed.add(parse(stream,context, listener));
			return				 (parsed.toArray(new Choice_1[parsed.size()]));
		}
	
	
		/**
		 * The do-while makes the first parse unconditional. With no optgroup or option ahead,
		 * parse throws TdomContentException, which enforces the "one or more" of the select
		 * content model; later items are taken only while lookahead agrees.
		 */
		static Choice_1 [] 
		parsePlus (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			List<Choice_1> parsed = new ArrayList<Choice_1>();
			do
				parsed.add(parse(stream,context, listener));
			while (lookahead(stream,context,false));
			return				 (parsed.toArray(new Choice_1[parsed.size()]));
		}
	
	
		/**
		 * Returns null, not an exception, when neither child kind is next.
		 */
		static Choice_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}
	
		/**
		 * With allowEmpty set, an upcoming end tag also counts as a match. Otherwise only an
		 * upcoming optgroup or option start tag does.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_optgroup.lookahead(stream,context,false))
				return true;
			else if (Element_option.lookahead(stream,context,false))
				return true;
			else return false;
		}
	
		/**
		 * Tries the option alternative first and then optgroup. Each alternative's lookahead tests
		 * only its own start tag. When neither matches, the exception names the element the stream
		 * is positioned at.
		 */
		public static Choice_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			if (Choice_1_Alt_2.lookahead(stream,context,false))
				return(Choice_1_Alt_2
							.parse(stream,context, listener));
			else if (Choice_1_Alt_1.lookahead(stream,context,false))
				return(Choice_1_Alt_1
							.parse(stream,context, listener));
			throw	new TdomContentException(null, stream.getNamespaceName());
		}
	
		/**
		 * The semiparse family works on already built typed Element objects instead of SAX events,
		 * and is used by the semiparsing constructors of Element_select.
		 */
		static Choice_1 [] 
		semiparseStar (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			List<Choice_1> parsed = new ArrayList<Choice_1>();
			while (lookahead(stream,false))
				parsed.add(semiparse(stream));
			return				 (parsed.toArray(new Choice_1[parsed.size()]));
		}
	
	
		/**
		 * At least one semiparse is attempted. If the first element is missing, the call throws
		 * TdomContentEndException; if it is the wrong kind, TdomContentException. Either way an
		 * empty child list cannot get through.
		 */
		static Choice_1 [] 
		semiparsePlus (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			List<Choice_1> parsed = new ArrayList<Choice_1>();
			do
				parsed.add(semiparse(stream));
			while (lookahead(stream,false));
			return				 (parsed.toArray(new Choice_1[parsed.size()]));
		}
	
	
		static @Opt Choice_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}
	
		/**
		 * With allowEmpty set, an exhausted iterator counts as a match, the typed-element
		 * counterpart of the end-tag test in the SAX lookahead.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_optgroup.lookahead(stream,false))
				return true;
			else if (Element_option.lookahead(stream,false))
				return true;
			else return false;
		}
	
		/**
		 * The failure cases are kept apart: an element of the wrong kind gives
		 * TdomContentException naming that element, while running out of elements gives
		 * TdomContentEndException.
		 */
		static Choice_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (Choice_1_Alt_2.lookahead(stream,false))
				return(Choice_1_Alt_2
							.semiparse(stream));
			else if (Choice_1_Alt_1.lookahead(stream,false))
				return(Choice_1_Alt_1
							.semiparse(stream));
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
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
	
	} // end of abstract Choice_1



	/**
	 * the choice of type Choice_1_Alt_1 in the model group of element "select" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_1
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * The same value is passed to the superclass and written first by encode, so
		 * Choice_1.decode can route back to this class.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * The single optgroup child of this alternative; the public constructor and setters put it
		 * through checkStrict before storing it.
		 */
		Element_optgroup		elem_1_optgroup;

		/**
		 * super(ALT_INDEX) runs the inherited no-op set() first. The overload
		 * set(Element_optgroup) then stores the child after checkStrict.
		 */
		public
		Choice_1_Alt_1 (Element_optgroup elem_1_optgroup)
		{
			super(ALT_INDEX);
			set(elem_1_optgroup);
		}

		/**
		 * Used by Choice_1.parse(mapping,...): it builds the optgroup from the mapping and assigns
		 * the field directly, without the checkStrict call made by the public constructor.
		 */
		Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_optgroup			= Element_optgroup.parse(mapping,context, listener);
		}
	
		/**
		 * Stores the child only after checkStrict has looked at it; the label names the field in
		 * that check.
		 */
		@User
		public void	set (Element_optgroup elem_1_optgroup__newValue) 
		{
			this.elem_1_optgroup = checkStrict("elem_1_optgroup",elem_1_optgroup__newValue);
		} 


		/**
		 * Writes the alternative index 0 in the range 0 to 1 that Choice_1.decode reads back, then
		 * the optgroup itself. Swapping these two steps would make decode misread the stream.
		 */
		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			encoder.writeInt(0,0,1);
			elem_1_optgroup.encode(false,encoder,context);
		}
	
		/**
		 * Called by Choice_1.decode after the index has already been consumed, so only the
		 * optgroup remains to read.
		 */
		static Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_1_Alt_1
						(Element_optgroup.decode(decoder,context)));
		}
		
		/**
		 * Adds the one optgroup child, letting Element_select's snapshot list its children in
		 * document order.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_optgroup);
		}
	
		@User public Element_optgroup getElem_1_optgroup () { return(elem_1_optgroup); }
		/**
		 * Returns the previous child so the caller can keep it; the new value goes through the
		 * same checkStrict as the constructor.
		 */
		@User public Element_optgroup setElem_1_optgroup (Element_optgroup newValue)  { Element_optgroup retval = getElem_1_optgroup(); this.elem_1_optgroup = checkStrict("newElem_1_optgroup",newValue); return(retval); } 

		/**
		 * Goes through Choice_1.parse and casts the result. It expects a mapping with index 0;
		 * index 1 would give an option alternative and the cast would throw ClassCastException.
		 */
		static Choice_1_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_1_Alt_1)Choice_1.parse(mapping,context, listener);
		}
	
		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1,Element,Extension,TdomAttributeException>
		parseClosure = null;
	
		/**
		 * Cached adapter so generic parsing helpers can build this alternative directly; it is
		 * created on first request only.
		 */
		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_1_Alt_1.parse(mapping,context, listener));
							}
							
							@Override
							public Choice_1_Alt_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}
	
		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1,Extension,TdomAttributeException>
		decodeClosure = null;
	
		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_1_Alt_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}
	
		/**
		 * True for an upcoming optgroup start tag, or, when allowEmpty is set, for an upcoming end
		 * tag.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_optgroup.lookahead(stream,context,false))
				return true;
			else return false;
		}
	
		/**
		 * No lookahead happens here. The caller (Choice_1.parse) has already checked that an
		 * optgroup is next, and Element_optgroup.parse consumes it from the stream.
		 */
		public static Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			
			Element_optgroup elem_1_optgroup__value
				= Element_optgroup
							.parse(stream,context, listener);
			return	new Choice_1_Alt_1
						(
							elem_1_optgroup__value
						);
		}
	
		/**
		 * Matches when the next typed element is an optgroup; with allowEmpty, an exhausted
		 * iterator also matches.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_optgroup.lookahead(stream,false))
				return true;
			else return false;
		}
	
		/**
		 * Takes the next typed element as an optgroup via Element_optgroup.semiparse, which throws
		 * if it is not one, and wraps it.
		 */
		static Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			
			Element_optgroup elem_1_optgroup__value
				= Element_optgroup
							.semiparse(stream);
			return	new Choice_1_Alt_1
						(
							elem_1_optgroup__value
						);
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
	
	} // end of Choice_1_Alt_1



	/**
	 * the choice of type Choice_1_Alt_2 in the model group of element "select" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_2
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Written first by encode and passed to the superclass, so Choice_1.decode and isAlt_2
		 * recognise option alternatives.
		 */
		public final static int		ALT_INDEX = 1;

		Element_option		elem_1_option;

		public
		Choice_1_Alt_2 (Element_option elem_1_option)
		{
			super(ALT_INDEX);
			set(elem_1_option);
		}

		/**
		 * Mapping-based construction for Choice_1.parse; the option child is assigned directly,
		 * without the checkStrict run by the public constructor.
		 */
		Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_option			= Element_option.parse(mapping,context, listener);
		}
	
		@User
		public void	set (Element_option elem_1_option__newValue) 
		{
			this.elem_1_option = checkStrict("elem_1_option",elem_1_option__newValue);
		} 


		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes index 1 in the range 0 to 1 before the option, mirroring readInt(0,1) in
			// Choice_1.decode.
			encoder.writeInt(1,0,1);
			elem_1_option.encode(false,encoder,context);
		}
	
		static Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			// The alternative index has already been read by Choice_1.decode; what remains in the
			// stream is the option.
			return(new Choice_1_Alt_2
						(Element_option.decode(decoder,context)));
		}
		
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_option);
		}
	
		@User public Element_option getElem_1_option () { return(elem_1_option); }
		/**
		 * Swaps in a new option after checkStrict and returns the one it replaced.
		 */
		@User public Element_option setElem_1_option (Element_option newValue)  { Element_option retval = getElem_1_option(); this.elem_1_option = checkStrict("newElem_1_option",newValue); return(retval); } 

		/**
		 * Casts the result of Choice_1.parse, so the mapping must have index 1 for the cast to
		 * succeed.
		 */
		static Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_1_Alt_2)Choice_1.parse(mapping,context, listener);
		}
	
		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2,Element,Extension,TdomAttributeException>
		parseClosure = null;
	
		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_2,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_2
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_1_Alt_2.parse(mapping,context, listener));
							}
							
							@Override
							public Choice_1_Alt_2
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_2.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}
	
		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2,Extension,TdomAttributeException>
		decodeClosure = null;
	
		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_2,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_2
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_1_Alt_2.decode(stream,context));
							}
						};
			return(decodeClosure);
		}
	
		/**
		 * True for an upcoming option start tag, or for an end tag when allowEmpty is set.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_option.lookahead(stream,context,false))
				return true;
			else return false;
		}
	
		public static Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			
			Element_option elem_1_option__value
				= Element_option
							.parse(stream,context, listener);
			return	new Choice_1_Alt_2
						(
							elem_1_option__value
						);
		}
	
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_option.lookahead(stream,false))
				return true;
			else return false;
		}
	
		/**
		 * Consumes the next typed element as an option; Element_option.semiparse throws when the
		 * element is of another kind.
		 */
		static Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			
			Element_option elem_1_option__value
				= Element_option
							.semiparse(stream);
			return	new Choice_1_Alt_2
						(
							elem_1_option__value
						);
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
	
	} // end of Choice_1_Alt_2


	/**
	 * Every attribute field begins as its class's shared unspecified instance. The parsing paths
	 * overwrite them, and getAttr_ accessors replace them with a private instance on first use.
	 */
	private Attr_id			attr_id = Attr_id.unspecified;
	private Attr_class			attr_class = Attr_class.unspecified;
	private Attr_style			attr_style = Attr_style.unspecified;
	private Attr_title			attr_title = Attr_title.unspecified;
	private Attr_lang			attr_lang = Attr_lang.unspecified;
	private Attr_xml_lang			attr_xml_lang = Attr_xml_lang.unspecified;
	private Attr_dir			attr_dir = Attr_dir.unspecified;
	private Attr_onclick			attr_onclick = Attr_onclick.unspecified;
	private Attr_ondblclick			attr_ondblclick = Attr_ondblclick.unspecified;
	private Attr_onmousedown			attr_onmousedown = Attr_onmousedown.unspecified;
	private Attr_onmouseup			attr_onmouseup = Attr_onmouseup.unspecified;
	private Attr_onmouseover			attr_onmouseover = Attr_onmouseover.unspecified;
	private Attr_onmousemove			attr_onmousemove = Attr_onmousemove.unspecified;
	private Attr_onmouseout			attr_onmouseout = Attr_onmouseout.unspecified;
	private Attr_onkeypress			attr_onkeypress = Attr_onkeypress.unspecified;
	private Attr_onkeydown			attr_onkeydown = Attr_onkeydown.unspecified;
	private Attr_onkeyup			attr_onkeyup = Attr_onkeyup.unspecified;
	private Attr_name			attr_name = Attr_name.unspecified;
	private Attr_size			attr_size = Attr_size.unspecified;
	private Attr_multiple			attr_multiple = Attr_multiple.unspecified;
	private Attr_disabled			attr_disabled = Attr_disabled.unspecified;
	private Attr_tabindex			attr_tabindex = Attr_tabindex.unspecified;
	private Attr_onfocus			attr_onfocus = Attr_onfocus.unspecified;
	private Attr_onblur			attr_onblur = Attr_onblur.unspecified;
	private Attr_onchange			attr_onchange = Attr_onchange.unspecified;
	/**
	 * The children in document order, each an optgroup or option alternative. set and setChoices_1
	 * store a clone of the caller's array, never the array itself.
	 */
	Choice_1 []  			choices_1;
																	
	/**
	 * The name of the element type.
	 */
	public final static String 		TAG_NAME	= "select";
	/**
	 * The index of the element type.
	 */
	public final static int			TAG_INDEX	= 60;
	/**
	 * Together with prefix and localName this forms name, the qualified name that SAX lookahead
	 * and matchStartElement compare against.
	 */
	static final String 					namespaceURI	= "http://www.w3.org/1999/xhtml";
	static final String 					prefix	= "";
	static final String 					localName	= "select";
	/**
	 * The namespace-extended name of the element type.
	 */
	public final static NamespaceName	name		= new NamespaceName(namespaceURI,prefix,localName);

	/**
	 * Shared empty argument for the no-child constructors. set clones it, so this constant itself
	 * is never stored in an element.
	 */
	private final static Choice_1 [] 
			ZERO_CONSTRUCTOR_ARG = new Choice_1 [] {};

	/**
	 * normal constructor with explicit args, initializes all attributes to their defaults
	 * @throws TdomAttributeSyntaxException 
	 */
	public
	Element_select (Choice_1 ...			choices_1__arg)
	throws TdomAttributeSyntaxException
	{
		// Only the qualified name goes to the superclass; attributes and children are filled in by
		// the steps below.
		super(name);
		// initAttrs is a hook: empty here, but overridden by the anonymous subclasses in parse and
		// decode to apply attributes read from input.
		try
		{
			initAttrs();
		}
		catch (TdomAttributeSyntaxException tase)
		{
			// Attaches this half-built element to the syntax exception before rethrowing, so the
			// error can be traced to the element that failed.
			tase.setContext(this);
			throw(tase);
		}
		// Runs after initAttrs, so safe values can build on whatever initAttrs set.
		initAttrsSafe();
		// Children are installed last, after every attribute step.
		set (choices_1__arg);
	}

	/** 
	 * construcotr that reads required attributes and children elements from a {@link Element},
	 * the procedure <code>parse</code> is used to create such DOM-bases instances.
	 * @throws TdomAttributeException 
	 * @throws TdomContentException 
	 */
	private
	Element_select (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		// The DOM route reads attributes straight from the element with each class's from, and
		// calls neither initAttrs nor initAttrsSafe.
		super(element);
		// Asks the DTD to map the element's children onto the content model; the mapping then
		// drives parsing of the choices below.
		ContentMapping	mapping	= DTD.dtd.parseContent(element);
		attr_id			= Attr_id			.from(element);
		attr_class			= Attr_class			.from(element);
		attr_style			= Attr_style			.from(element);
		attr_title			= Attr_title			.from(element);
		attr_lang			= Attr_lang			.from(element);
		attr_xml_lang			= Attr_xml_lang			.from(element);
		attr_dir			= Attr_dir			.from(element);
		attr_onclick			= Attr_onclick			.from(element);
		attr_ondblclick			= Attr_ondblclick			.from(element);
		attr_onmousedown			= Attr_onmousedown			.from(element);
		attr_onmouseup			= Attr_onmouseup			.from(element);
		attr_onmouseover			= Attr_onmouseover			.from(element);
		attr_onmousemove			= Attr_onmousemove			.from(element);
		attr_onmouseout			= Attr_onmouseout			.from(element);
		attr_onkeypress			= Attr_onkeypress			.from(element);
		attr_onkeydown			= Attr_onkeydown			.from(element);
		attr_onkeyup			= Attr_onkeyup			.from(element);
		attr_name			= Attr_name			.from(element);
		attr_size			= Attr_size			.from(element);
		attr_multiple			= Attr_multiple			.from(element);
		attr_disabled			= Attr_disabled			.from(element);
		attr_tabindex			= Attr_tabindex			.from(element);
		attr_onfocus			= Attr_onfocus			.from(element);
		attr_onblur			= Attr_onblur			.from(element);
		attr_onchange			= Attr_onchange			.from(element);
		// Builds the one-or-more children from the mapping with Choice_1's parse closure, so each
		// mapped child becomes an optgroup or option alternative.
		choices_1		= TypedElement.parsePlus			(Choice_1.getParseClosure(),mapping,context, listener, Choice_1.class);
	}

	/** 
	 * construcotr that reads required attributes and children elements from a {@link ContentMapping},
	 * procedure 'parse' is the interface.
	 * @throws TdomAttributeException 
	 * @throws TdomContentException 
	 * @throws TdomAttributeSyntaxException 
	 */
	Element_select (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
	{
		// Pulls the DOM element out of the mapping and continues with the DOM-based constructor.
		this(extractElement(mapping),context, listener);
	}

	/** 
	 * For all uses. it sets all attributes to safe default values, or the ones
	 * captured in the {@link SafeValues} instance, then is sets all declared sub-elements
	 * using method set (...)
	 */
	public
	Element_select (TypedAttribute.SafeValues safeValues, Choice_1 ...			choices_1__arg)
	{
		// Skips the initAttrs hook, which is why this constructor declares no
		// TdomAttributeSyntaxException; attributes stay as initAttrsSafe leaves them.
		super(name);
		initAttrsSafe();
		set (choices_1__arg);
	}

	/** 
	 * For all uses. it sets all attributes to safe default values,
	 * then is sets all declared sub-elements to latest safe defaults using method set ()
	 * @throws TdomAttributeSyntaxException 
	 */
	public
	Element_select ()
	throws TdomAttributeSyntaxException
	{
		// Creates an element with an empty child array. The content model needs at least one
		// child, so callers are expected to set children before using it.
		this		(ZERO_CONSTRUCTOR_ARG);
	}

	/** 
	 * For all uses. it sets all attributes to safe default values,
	 * then is sets all declared sub-elements to latest safe defaults using method set ()
	 */
	public
	Element_select (TypedAttribute.SafeValues safeValues)
	{
		// Same empty start as the no-argument constructor, but through the path that does not run
		// initAttrs.
		this		(safeValues, ZERO_CONSTRUCTOR_ARG);
	}

	/** 
	 * syntactic support for semi-parsing constructors (taking {@link Element} objects
	 * for the children). This is is usually the same as the <code>semiparse</code> method.
	 */
	@SafeVarargs
	private
	Element_select (TypedAttribute.__PreAtts preAtts, Element ... contents)
	throws TdomContentException
	{
		// Children only: attributes keep their initial unspecified values unless the calling
		// constructor applies them afterwards.
		super(name);
		// Wraps the given elements so the semiparse methods can peek one element ahead before
		// consuming it.
		LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
		set(Choice_1.semiparsePlus(stream));
		// Anything left after the last optgroup or option does not fit the content model. For
		// example, two options followed by some other element yield two choices, and then this
		// throws naming the third element.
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
	Element_select (@Opt Attributes as, Element ... contents)
	throws TdomContentException, TdomAttributeSyntaxException
	{
		// Children are semiparsed and checked first; attributes are applied only after that has
		// succeeded.
		this		(TypedAttribute.__preAtts, contents);
		// A null attribute list leaves every attribute at its unspecified value.
		if (as!=null)
			initAttrs(as);
		try
		{
			// The initAttrs hook runs after the explicit attributes, so a subclass override can
			// still adjust or replace them.
			initAttrs();
		}
		catch (TdomAttributeSyntaxException tase)
		{
			tase.setContext(this);
			throw(tase);
		}
		// Safe values come last, as in the other checking constructors.
		initAttrsSafe();
	}

	/** 
	 * syntactic support for semi-parsing constructors (taking {@link Element} objects
	 * for the children). This is is usually the same as the <code>semiparse</code> method.
	 * @throws TdomAttributeSyntaxException 
	 */
	@SafeVarargs
	public
	Element_select (Element ... contents)
	throws TdomContentException, TdomAttributeSyntaxException
	{
		// Builds from typed children only; every attribute remains the shared unspecified
		// instance.
		this		(TypedAttribute.__preAtts, contents);
	}

	/**
	 * sets all declared sub-elements.
	 * The input list is cloned.
	 */
	public void
	set (Choice_1 ...			choices_1__arg)
	{
		// Cloning first means later writes to the caller's array cannot change this element's
		// child list. The child objects themselves are shared, not copied.
		choices_1 = checkPlus("choices_1",choices_1__arg.clone());
	}

	@Override
	public final void
	encode (EncodingOutputStream encoder,Extension context)
	throws IOException
	{
		// Attributes are encoded one by one in a fixed order. decode reads them back in that order
		// as a count of 25, so adding or reordering an attribute here must be mirrored there.
		TypedElement.AttributeEncoder attEncoder = new TypedElement.AttributeEncoder(encoder);
		attEncoder.encode(attr_id,context);
		attEncoder.encode(attr_class,context);
		attEncoder.encode(attr_style,context);
		attEncoder.encode(attr_title,context);
		attEncoder.encode(attr_lang,context);
		attEncoder.encode(attr_xml_lang,context);
		attEncoder.encode(attr_dir,context);
		attEncoder.encode(attr_onclick,context);
		attEncoder.encode(attr_ondblclick,context);
		attEncoder.encode(attr_onmousedown,context);
		attEncoder.encode(attr_onmouseup,context);
		attEncoder.encode(attr_onmouseover,context);
		attEncoder.encode(attr_onmousemove,context);
		attEncoder.encode(attr_onmouseout,context);
		attEncoder.encode(attr_onkeypress,context);
		attEncoder.encode(attr_onkeydown,context);
		attEncoder.encode(attr_onkeyup,context);
		attEncoder.encode(attr_name,context);
		attEncoder.encode(attr_size,context);
		attEncoder.encode(attr_multiple,context);
		attEncoder.encode(attr_disabled,context);
		attEncoder.encode(attr_tabindex,context);
		attEncoder.encode(attr_onfocus,context);
		attEncoder.encode(attr_onblur,context);
		attEncoder.encode(attr_onchange,context);
		// Children follow the attributes. Each alternative writes its index before its element, so
		// decode can tell optgroup from option.
		encodePlus (false, choices_1,encoder, context);
	}


	/**
	 * The attributes written by encode are read back first, then the children. It goes through the
	 * public varargs constructor, which runs initAttrs, overridden here to apply the attributes, and
	 * initAttrsSafe.
	 */
	static Element_select
	decode (DecodingInputStream decoder, Extension context)
	throws TdomAttributeException, IOException, TdomContentException
	{
		// 25 is the number of attributes encode writes, from attr_id through attr_onchange;
		// reading more or fewer would shift every later read.
		final Attributes attrs = new TypedElement.AttributeDecoder(decoder).decode(25);
		// Children are decoded before the constructor runs, because they are its argument; the
		// attributes were already read just above.
		return(new Element_select
					(decodePlus(				Choice_1.getDecodeClosure(), 
										decoder, context, Choice_1.class))
			{
				// The anonymous subclass applies the decoded attributes when the constructor calls
				// initAttrs, which happens before set installs the children.
				@Override
				protected void
				initAttrs ()
				throws TdomAttributeSyntaxException
				{
					initAttrs(attrs);
				}
			});
	} 

	@Override
	public void
	__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
	{
		// Delegates to each alternative, which adds its single child, so the list receives the
		// select's children in document order.
		for (Choice_1 _child : choices_1)
			_child.__dumpElementSnapshot(es);
	}

	@Override
	public final int		getTagIndex () { return(TAG_INDEX); }
	/**
	 * Replaces the shared unspecified instance with a fresh one on first call, so changes made
	 * through the result affect only this element. Every getAttr_ accessor below follows the same
	 * pattern.
	 */
	@Override
	public @User final Attr_id		getAttr_id () { if (attr_id == Attr_id.unspecified) attr_id = new Attr_id(); return(attr_id); }
	/**
	 * Unlike getAttr_id this never allocates; it may return the shared unspecified instance. The
	 * same holds for every readAttr_ accessor.
	 */
	@Override
	public @User final Attr_id		readAttr_id () { return(attr_id); }
	@Override
	public @User final Attr_class		getAttr_class () { if (attr_class == Attr_class.unspecified) attr_class = new Attr_class(); return(attr_class); }
	@Override
	public @User final Attr_class		readAttr_class () { return(attr_class); }
	@Override
	public @User final Attr_style		getAttr_style () { if (attr_style == Attr_style.unspecified) attr_style = new Attr_style(); return(attr_style); }
	@Override
	public @User final Attr_style		readAttr_style () { return(attr_style); }
	@Override
	public @User final Attr_title		getAttr_title () { if (attr_title == Attr_title.unspecified) attr_title = new Attr_title(); return(attr_title); }
	@Override
	public @User final Attr_title		readAttr_title () { return(attr_title); }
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
	public @User final Attr_onclick		getAttr_onclick () { if (attr_onclick == Attr_onclick.unspecified) attr_onclick = new Attr_onclick(); return(attr_onclick); }
	@Override
	public @User final Attr_onclick		readAttr_onclick () { return(attr_onclick); }
	@Override
	public @User final Attr_ondblclick		getAttr_ondblclick () { if (attr_ondblclick == Attr_ondblclick.unspecified) attr_ondblclick = new Attr_ondblclick(); return(attr_ondblclick); }
	@Override
	public @User final Attr_ondblclick		readAttr_ondblclick () { return(attr_ondblclick); }
	@Override
	public @User final Attr_onmousedown		getAttr_onmousedown () { if (attr_onmousedown == Attr_onmousedown.unspecified) attr_onmousedown = new Attr_onmousedown(); return(attr_onmousedown); }
	@Override
	public @User final Attr_onmousedown		readAttr_onmousedown () { return(attr_onmousedown); }
	@Override
	public @User final Attr_onmouseup		getAttr_onmouseup () { if (attr_onmouseup == Attr_onmouseup.unspecified) attr_onmouseup = new Attr_onmouseup(); return(attr_onmouseup); }
	@Override
	public @User final Attr_onmouseup		readAttr_onmouseup () { return(attr_onmouseup); }
	@Override
	public @User final Attr_onmouseover		getAttr_onmouseover () { if (attr_onmouseover == Attr_onmouseover.unspecified) attr_onmouseover = new Attr_onmouseover(); return(attr_onmouseover); }
	@Override
	public @User final Attr_onmouseover		readAttr_onmouseover () { return(attr_onmouseover); }
	@Override
	public @User final Attr_onmousemove		getAttr_onmousemove () { if (attr_onmousemove == Attr_onmousemove.unspecified) attr_onmousemove = new Attr_onmousemove(); return(attr_onmousemove); }
	@Override
	public @User final Attr_onmousemove		readAttr_onmousemove () { return(attr_onmousemove); }
	@Override
	public @User final Attr_onmouseout		getAttr_onmouseout () { if (attr_onmouseout == Attr_onmouseout.unspecified) attr_onmouseout = new Attr_onmouseout(); return(attr_onmouseout); }
	@Override
	public @User final Attr_onmouseout		readAttr_onmouseout () { return(attr_onmouseout); }
	@Override
	public @User final Attr_onkeypress		getAttr_onkeypress () { if (attr_onkeypress == Attr_onkeypress.unspecified) attr_onkeypress = new Attr_onkeypress(); return(attr_onkeypress); }
	@Override
	public @User final Attr_onkeypress		readAttr_onkeypress () { return(attr_onkeypress); }
	@Override
	public @User final Attr_onkeydown		getAttr_onkeydown () { if (attr_onkeydown == Attr_onkeydown.unspecified) attr_onkeydown = new Attr_onkeydown(); return(attr_onkeydown); }
	@Override
	public @User final Attr_onkeydown		readAttr_onkeydown () { return(attr_onkeydown); }
	@Override
	public @User final Attr_onkeyup		getAttr_onkeyup () { if (attr_onkeyup == Attr_onkeyup.unspecified) attr_onkeyup = new Attr_onkeyup(); return(attr_onkeyup); }
	@Override
	public @User final Attr_onkeyup		readAttr_onkeyup () { return(attr_onkeyup); }
	@Override
	public @User final Attr_name		getAttr_name () { if (attr_name == Attr_name.unspecified) attr_name = new Attr_name(); return(attr_name); }
	@Override
	public @User final Attr_name		readAttr_name () { return(attr_name); }
	public @User final Attr_size		getAttr_size () { if (attr_size == Attr_size.unspecified) attr_size = new Attr_size(); return(attr_size); }
	public @User final Attr_size		readAttr_size () { return(attr_size); }
	@Override
	public @User final Attr_multiple		getAttr_multiple () { if (attr_multiple == Attr_multiple.unspecified) attr_multiple = new Attr_multiple(); return(attr_multiple); }
	@Override
	public @User final Attr_multiple		readAttr_multiple () { return(attr_multiple); }
	@Override
	public @User final Attr_disabled		getAttr_disabled () { if (attr_disabled == Attr_disabled.unspecified) attr_disabled = new Attr_disabled(); return(attr_disabled); }
	@Override
	public @User final Attr_disabled		readAttr_disabled () { return(attr_disabled); }
	@Override
	public @User final Attr_tabindex		getAttr_tabindex () { if (attr_tabindex == Attr_tabindex.unspecified) attr_tabindex = new Attr_tabindex(); return(attr_tabindex); }
	@Override
	public @User final Attr_tabindex		readAttr_tabindex () { return(attr_tabindex); }
	@Override
	public @User final Attr_onfocus		getAttr_onfocus () { if (attr_onfocus == Attr_onfocus.unspecified) attr_onfocus = new Attr_onfocus(); return(attr_onfocus); }
	@Override
	public @User final Attr_onfocus		readAttr_onfocus () { return(attr_onfocus); }
	@Override
	public @User final Attr_onblur		getAttr_onblur () { if (attr_onblur == Attr_onblur.unspecified) attr_onblur = new Attr_onblur(); return(attr_onblur); }
	@Override
	public @User final Attr_onblur		readAttr_onblur () { return(attr_onblur); }
	public @User final Attr_onchange		getAttr_onchange () { if (attr_onchange == Attr_onchange.unspecified) attr_onchange = new Attr_onchange(); return(attr_onchange); }
	public @User final Attr_onchange		readAttr_onchange () { return(attr_onchange); }

	@Override
	protected TypedAttribute []	__getAllAttrs ()
	{
		// A fresh array on each call, in the same order that encode writes the attributes.
		TypedAttribute [] _theAttributes =
			new TypedAttribute []
			{
				attr_id,  
				attr_class,  
				attr_style,  
				attr_title,  
				attr_lang,  
				attr_xml_lang,  
				attr_dir,  
				attr_onclick,  
				attr_ondblclick,  
				attr_onmousedown,  
				attr_onmouseup,  
				attr_onmouseover,  
				attr_onmousemove,  
				attr_onmouseout,  
				attr_onkeypress,  
				attr_onkeydown,  
				attr_onkeyup,  
				attr_name,  
				attr_size,  
				attr_multiple,  
				attr_disabled,  
				attr_tabindex,  
				attr_onfocus,  
				attr_onblur,  
				attr_onchange
			};
		return(_theAttributes);
	}

	/**
	 * Hands out the stored array itself, so writing into it changes this element's children.
	 */
	@User public Choice_1 []	getChoices_1 () { return(choices_1 ); }
	/**
	 * An index outside 0..countChoices_1()-1 throws ArrayIndexOutOfBoundsException.
	 */
	@User public Choice_1	getChoice_1 (int i) { return(choices_1[i]); }
	public int			countChoices_1 () { return(choices_1.length); }
	/**
	 * Calls visitor.visit with the static type Choice_1, so Java picks the Choice_1 overload
	 * rather than one for a specific alternative; host would dispatch on the runtime class
	 * instead.
	 */
	@User public void		visitChoices_1 (Visitor visitor) { for (int _i=0; _i<choices_1.length; ++_i) visitor.visit(choices_1[_i]); }
	@User
	public Choice_1		setChoice_1 (int i, Choice_1 choices_1__arg)
	{
		// Reading the old value first means a bad index throws before anything is changed.
		Choice_1 retval = getChoice_1(i);
		choices_1[i] = checkStrict("newChoice_1",choices_1__arg);
		return(retval);
	}
	@User
	public Choice_1[]	setChoices_1 (Choice_1 ...			choices_1__arg)
	{
		// Returns the previous array. The new one is cloned and checked just as in set.
		Choice_1 [] retval = choices_1;
		choices_1 = checkPlus("newChoices_1",choices_1__arg.clone());
		return(retval);
	}

	/**
	 * Static entry point used by the DOM path; it delegates to the private DOM constructor.
	 */
	static Element_select
	parse (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		return new Element_select(element,context, listener);
	} 
	/**
	 * Entry point used by content-mapping parsing, including the parse closure below.
	 */
	static Element_select
	parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		return new Element_select(mapping,context, listener);
	} 

	@Override
	public @User String
	getId ()
	{
		// Goes through getAttr_id, so asking for the id of an element without one also swaps in a
		// private Attr_id.
		return(getAttr_id().getValue());
	}

	@Override
	public @User IdAttribute
	getIdAttribute ()
	{
		return(getAttr_id());
	}

	private static TypedContent.ParsingConstructor<? extends Element_select,Element,Extension,TdomAttributeException>
	parseClosure = null;

	/**
	 * Lazily created adapter exposing the two parse entry points to generic parsing helpers that
	 * build select elements as children of other elements.
	 */
	static TypedContent.ParsingConstructor<? extends Element_select,Element,Extension,TdomAttributeException>		getParseClosure ()
	{
		if (parseClosure == null)
			parseClosure =	new TypedContent.ParsingConstructor<Element_select,Element,Extension,TdomAttributeException>()
					{
						@Override
						public Element_select
						newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException
						{
							return(Element_select.parse(mapping,context, listener));
						}
						
						@Override
						public Element_select
						newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException, TdomXmlException
						{
							return(Element_select.parse(stream,context, listener));
						}
					};
		return(parseClosure);
	}

	private static TypedContent.DecodingConstructor<? extends Element_select,Extension,TdomAttributeException>
	decodeClosure = null;

	/**
	 * Cached decoding adapter; its newInstance calls Element_select.decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_select,Extension,TdomAttributeException>		getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure =	new TypedContent.DecodingConstructor<Element_select,Extension,TdomAttributeException>()
					{
						@Override
						public Element_select
						newInstance (DecodingInputStream stream, Extension context)
						throws TdomAttributeException, IOException, TdomContentException
						{
							return(Element_select.decode(stream,context));
						}
					};
		return(decodeClosure);
	}

	@Override
	protected void
	initAttrs (Attributes as)
	throws TdomAttributeSyntaxException
	{
		// Each attribute becomes a new instance if present in the SAX list and its shared
		// unspecified instance if absent, overwriting any earlier value. Used by the semiparsing
		// constructor and by decode.
		attr_id	= Attr_id.from(as);
		attr_class	= Attr_class.from(as);
		attr_style	= Attr_style.from(as);
		attr_title	= Attr_title.from(as);
		attr_lang	= Attr_lang.from(as);
		attr_xml_lang	= Attr_xml_lang.from(as);
		attr_dir	= Attr_dir.from(as);
		attr_onclick	= Attr_onclick.from(as);
		attr_ondblclick	= Attr_ondblclick.from(as);
		attr_onmousedown	= Attr_onmousedown.from(as);
		attr_onmouseup	= Attr_onmouseup.from(as);
		attr_onmouseover	= Attr_onmouseover.from(as);
		attr_onmousemove	= Attr_onmousemove.from(as);
		attr_onmouseout	= Attr_onmouseout.from(as);
		attr_onkeypress	= Attr_onkeypress.from(as);
		attr_onkeydown	= Attr_onkeydown.from(as);
		attr_onkeyup	= Attr_onkeyup.from(as);
		attr_name	= Attr_name.from(as);
		attr_size	= Attr_size.from(as);
		attr_multiple	= Attr_multiple.from(as);
		attr_disabled	= Attr_disabled.from(as);
		attr_tabindex	= Attr_tabindex.from(as);
		attr_onfocus	= Attr_onfocus.from(as);
		attr_onblur	= Attr_onblur.from(as);
		attr_onchange	= Attr_onchange.from(as);
	}

	static Element_select []
	parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		List<Element_select> parsed = new ArrayList<Element_select>();
		// Reads consecutive select elements until the next event is not a select start tag,
		// possibly none.
		while (lookahead(stream,context,false))
			parsed.add(parse(stream,context, listener));
		return				 (parsed.toArray(new Element_select[parsed.size()]));
	}


	static Element_select []
	parsePlus (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		List<Element_select> parsed = new ArrayList<Element_select>();
		// The first select is parsed without a check, so a missing one fails inside parse with
		// that method's exception.
		do
			parsed.add(parse(stream,context, listener));
		while (lookahead(stream,context,false));
		return				 (parsed.toArray(new Element_select[parsed.size()]));
	}


	static Element_select
	parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomXmlException, TdomContentException
	{
		// Gives null when no select start tag is next.
		if (lookahead(stream,context,false))
			return parse(stream,context, listener);
		return null;
	}

	static boolean
	lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
	{
		// A select start tag matches only when it has the XHTML namespace and local name "select".
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	public static Element_select
	parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		// Start and end locations are taken around the element and handed to initAttrs together
		// with the attributes.
		final Location begin = stream.getLocation();
		// Consumes the start tag and keeps its attributes; they are applied later, inside the
		// constructor, through the initAttrs override.
		final Attributes attrs = matchStartElement(stream, name);
		// Non-element content right after the start tag is collected here, before the children are
		// parsed.
		List list0__ethereals = extractEthereals(stream);
		// At least one optgroup or option must follow, or Choice_1.parsePlus throws.
		Choice_1 [] choices_1__value
				= Choice_1
							.parsePlus(stream,context, listener);
		// Taken before the end tag is consumed, so end marks where the end tag begins.
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass passes the captured begin, end and attrs to initAttrs(Location,
		// Location, Attributes) when the constructor calls its initAttrs hook.
		Element_select theElement =
			new Element_select(
							choices_1__value) 
			{
				@Override
				protected void
				initAttrs ()
				throws TdomAttributeSyntaxException
				{
					initAttrs(begin, end, attrs);
				}
			};
		// Ethereals found just after the start tag are attached to the element's preceding
		// ethereals; an empty list leaves that collection alone.
		if (!list0__ethereals.isEmpty())
			theElement.getPrecedingEthereals().addAll(list0__ethereals);
		// Content after the end tag becomes trailing ethereals of the element's ethereal
		// container.
		List list1__ethereals = extractEthereals(stream);
		if (!list1__ethereals.isEmpty())
			theElement.getEtherealContainer().getTrailingEthereals().addAll(list1__ethereals);
		// The listener is told only after the element is fully built and its ethereals attached; a
		// null listener is skipped.
		if (listener != null)
			listener.element(theElement);
		return(theElement);
	}

	static Element_select []
	semiparseStar (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_select> parsed = new ArrayList<Element_select>();
		while (lookahead(stream,false))
			parsed.add(semiparse(stream));
		return				 (parsed.toArray(new Element_select[parsed.size()]));
	}


	static Element_select []
	semiparsePlus (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_select> parsed = new ArrayList<Element_select>();
		do
			parsed.add(semiparse(stream));
		while (lookahead(stream,false));
		return				 (parsed.toArray(new Element_select[parsed.size()]));
	}


	static @Opt Element_select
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
		// Typed elements are identified by tag index rather than by name; TAG_INDEX is the index
		// this class reports through getTagIndex.
		if (stream.hasNext() && stream.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		return false;
	}

	static Element_select
	semiparse (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		// An exhausted iterator gives the end-of-content exception rather than a content
		// exception.
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element e = stream.lookahead(0);
		// The element is only peeked at first, so a mismatch leaves the iterator where it was when
		// the exception is thrown.
		if (e.getTagIndex()==TAG_INDEX)
			return (Element_select)stream.next();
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
	public final Element_select		checkRequiredAttrs ()
	{
		// Returns this without any checks; every attribute of select is declared implied.
		return(this);
	}

	/**
	 * @return  An {@link ElementInfo} object for the interface variant {@link Element_select}. 
	 */
	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		// Only the two attribute classes nested in this class, size and onchange, are listed with
		// the element info.
		return(new TypedDTD.ElementInfo(name,Element_select.class, 
				Attr_size.getInterfaceInfo(), Attr_onchange.getInterfaceInfo()));
	}
}
