/*
 * Models the "importcmd" element, whose children are an ident, then exactly one of an hGENERIC or
 * a modadress, then a modsubsts. It builds such elements from a DOM element via a content mapping,
 * from a SAX event stream, from already-built child elements (semiparsing), or from a binary
 * decoding stream, and encode writes them back. The middle child is held by the abstract Choice_1,
 * whose two subclasses each wrap one child and record which alternative they are in altIndex. In
 * every path the three children are read and written in the same fixed order. The parse and decode
 * closures are static fields created on first request and reused.
 */
package eu.lorbevio.tools.d2d2.absy;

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
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element "importcmd" of the d2d2 definition modules; content model
 * <pre>
 * importcmd : ident, (hGENERIC | modadress), modsubsts
 * </pre>
 */
@User
public class 	Element_importcmd
extends		Element
implements	Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * a choice in the model group of element "importcmd" and its subordinates
	 */
	@User
	public static abstract class 	Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * The alternative index is stored by the superclass before set() runs; set() is empty
		 * here, so building a choice does nothing more.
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
		  * Dispatches on the alternative tag to the matching subclass decoder, which then reads
		  * that alternative's single child; any other value yields null.
		  */
		 static Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..1, as the alternatives write it.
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
		 * Adds nothing itself; each alternative adds its one child, and Element_importcmd calls
		 * this so the chosen child appears directly in its flat snapshot list.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * The mapping's index selects the alternative, and getAlt() supplies the sub-mapping that
		 * the alternative's constructor reads its child from at position 0; any index other than 0
		 * or 1 gives null.
		 */
		static Choice_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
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
		 * These depend only on altIndex, so for a Choice_1_Alt_2 instance isAlt_1() is false and
		 * toAlt_1() returns null instead of failing on the cast.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_1_Alt_2)this : null);  } 

		private static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,RuntimeException>
		parseClosure = null;

		/**
		 * The closure is built on the first call and cached in parseClosure; both overloads simply
		 * forward to the matching static parse, from a mapping or from a SAX stream.
		 */
		static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,RuntimeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1,Element,Extension,RuntimeException>()
						{
							@Override
							public Choice_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException
							{
								return(Choice_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException, TdomXmlException
							{
								return(Choice_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1,Extension,RuntimeException>
		decodeClosure = null;

		/**
		 * Built on first use and cached in decodeClosure, so the runtime can create this type from
		 * binary input by calling Choice_1.decode.
		 */
		static TypedContent.DecodingConstructor<? extends Choice_1,Extension,RuntimeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1,Extension,RuntimeException>()
						{
							@Override
							public Choice_1
							newInstance (DecodingInputStream stream, Extension context)
							throws IOException, TdomContentException
							{
								return(Choice_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Keeps parsing while either alternative can start at the current event, so input with no
		 * matching element gives an empty array.
		 */
		static Choice_1 [] 
		parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			List<Choice_1> parsed = new ArrayList<Choice_1>();
			while (lookahead(stream,context,false))
				parsed.add(parse(stream,context, listener));
			return				 (parsed.toArray(new Choice_1[parsed.size()]));
		}

		static Choice_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * With allowEmpty set, an end tag also counts as a match; otherwise one of the two
		 * alternatives must be able to start here.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Choice_1_Alt_1.lookahead(stream,context,false))
				return true;
			else if (Choice_1_Alt_2.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Alt_1 is tested before Alt_2, so if both could start at the same event Alt_1 wins; if
		 * neither can, the exception reports the current name from the stream.
		 */
		public static Choice_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			if (Choice_1_Alt_1.lookahead(stream,context,false))
				return(Choice_1_Alt_1
							.parse(stream,context, listener));
			else if (Choice_1_Alt_2.lookahead(stream,context,false))
				return(Choice_1_Alt_2
							.parse(stream,context, listener));
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		static Choice_1 [] 
		semiparseStar (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			List<Choice_1> parsed = new ArrayList<Choice_1>();
			while (lookahead(stream,false))
				parsed.add(semiparse(stream));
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
		 * Same test over already-built elements, where allowEmpty accepts a stream with no
		 * elements left.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Choice_1_Alt_1.lookahead(stream,false))
				return true;
			else if (Choice_1_Alt_2.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Distinguishes a wrong next element, reported by its name, from running out of children,
		 * reported as TdomContentEndException.
		 */
		static Choice_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (Choice_1_Alt_1.lookahead(stream,false))
				return(Choice_1_Alt_1
							.semiparse(stream));
			else if (Choice_1_Alt_2.lookahead(stream,false))
				return(Choice_1_Alt_2
							.semiparse(stream));
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
		}


		/**
		 * Because this is the static type here, the visitor's overload for Choice_1 is selected;
		 * each alternative overrides this to reach its own overload.
		 */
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
	 * the choice of type Choice_1_Alt_1 in the model group of element "importcmd" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_1
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Must equal the case label used in Choice_1.parse and Choice_1.decode and the tag written
		 * by encode, or alternatives would be read back as the wrong kind.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * The one child this alternative holds; it is set by every constructor.
		 */
		Element_hGENERIC			elem_1_hGENERIC;

		public
		Choice_1_Alt_1 (Element_hGENERIC elem_1_hGENERIC__arg)
		{
			super(ALT_INDEX);
			set(elem_1_hGENERIC__arg);
		}

		/**
		 * Used through Choice_1.parse with the alternative's own sub-mapping, which holds the
		 * hGENERIC element at position 0.
		 */
		Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_hGENERIC = Element_hGENERIC.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * The value passes through checkStrict, with the field name given for the report, before
		 * it is stored.
		 */
		@User
		public void	set (Element_hGENERIC elem_1_hGENERIC__arg) 
		{
			this.elem_1_hGENERIC = checkStrict("elem_1_hGENERIC",elem_1_hGENERIC__arg);
		} 

		/**
		 * Writes the value 0 in the range 0..1 as the tag that Choice_1.decode reads, then the
		 * child; the written range must match the one decode reads.
		 */
		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			encoder.writeInt(0,0,1);
			elem_1_hGENERIC.encode(false,encoder,context);
		}

		/**
		 * Runs after Choice_1.decode has already read the tag, so the stream is positioned at the
		 * hGENERIC child.
		 */
		static Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_1
						(
							Element_hGENERIC.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_hGENERIC);
		}

		@User public Element_hGENERIC getElem_1_hGENERIC () { return(elem_1_hGENERIC); }

		/**
		 * Dispatch goes through Choice_1.parse, so a mapping that selects the other alternative
		 * causes a ClassCastException at this cast.
		 */
		static Choice_1_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			return (Choice_1_Alt_1)Choice_1.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1,Element,Extension,RuntimeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1,Element,Extension,RuntimeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_1,Element,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException
							{
								return(Choice_1_Alt_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_1_Alt_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1,Extension,RuntimeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1,Extension,RuntimeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_1,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_1
							newInstance (DecodingInputStream stream, Extension context)
							throws IOException, TdomContentException
							{
								return(Choice_1_Alt_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_hGENERIC.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * The choice has no tag of its own in XML, so parsing consumes just the hGENERIC element
		 * and wraps it.
		 */
		public static Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_hGENERIC elem_1_hGENERIC__value
				= Element_hGENERIC
						.parse(stream,context, listener);
			return	new Choice_1_Alt_1
						(
							elem_1_hGENERIC__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_hGENERIC.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes the next built element as the hGENERIC child; Element_hGENERIC.semiparse handles
		 * the case where the next element is of a different type.
		 */
		static Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_hGENERIC elem_1_hGENERIC__value
				= Element_hGENERIC
						.semiparse(stream);
			return	new Choice_1_Alt_1
						(
							elem_1_hGENERIC__value
						);
		}


		/**
		 * Selects the visitor's overload for this alternative rather than the one for Choice_1.
		 */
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
	 * the choice of type Choice_1_Alt_2 in the model group of element "importcmd" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_2
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Must equal case 1 in Choice_1.parse and Choice_1.decode and the tag written by this
		 * class's encode.
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * The modadress child this alternative holds; it is set by every constructor.
		 */
		Element_modadress			elem_1_modadress;

		public
		Choice_1_Alt_2 (Element_modadress elem_1_modadress__arg)
		{
			super(ALT_INDEX);
			set(elem_1_modadress__arg);
		}

		/**
		 * Reads the modadress element from position 0 of the alternative's sub-mapping chosen by
		 * Choice_1.parse.
		 */
		Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_modadress = Element_modadress.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_modadress elem_1_modadress__arg) 
		{
			this.elem_1_modadress = checkStrict("elem_1_modadress",elem_1_modadress__arg);
		} 

		/**
		 * Writes the value 1 in the range 0..1 so that Choice_1.decode picks this alternative,
		 * then writes the modadress child.
		 */
		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			encoder.writeInt(1,0,1);
			elem_1_modadress.encode(false,encoder,context);
		}

		/**
		 * Runs after Choice_1.decode has consumed the tag 1, so only the child remains to read.
		 */
		static Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_2
						(
							Element_modadress.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_modadress);
		}

		@User public Element_modadress getElem_1_modadress () { return(elem_1_modadress); }

		/**
		 * A mapping whose index selects alternative 0 makes this cast throw ClassCastException.
		 */
		static Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			return (Choice_1_Alt_2)Choice_1.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2,Element,Extension,RuntimeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2,Element,Extension,RuntimeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_2,Element,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_2
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException
							{
								return(Choice_1_Alt_2.parse(mapping,context, listener));
							}

							@Override
							public Choice_1_Alt_2
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_2.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2,Extension,RuntimeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2,Extension,RuntimeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_2,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_2
							newInstance (DecodingInputStream stream, Extension context)
							throws IOException, TdomContentException
							{
								return(Choice_1_Alt_2.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_modadress.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Consumes exactly one modadress element from the SAX stream; no wrapper tag exists for
		 * the choice.
		 */
		public static Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_modadress elem_1_modadress__value
				= Element_modadress
						.parse(stream,context, listener);
			return	new Choice_1_Alt_2
						(
							elem_1_modadress__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_modadress.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes the next built element as the modadress child; a mismatch is reported by
		 * Element_modadress.semiparse.
		 */
		static Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_modadress elem_1_modadress__value
				= Element_modadress
						.semiparse(stream);
			return	new Choice_1_Alt_2
						(
							elem_1_modadress__value
						);
		}


		/**
		 * Selects the visitor's overload for this alternative.
		 */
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
	 * The three children in content-model order; the constructors, encode, decode and the snapshot
	 * all rely on this order.
	 */
	Element_ident			elem_1_ident;
	Choice_1			choice_1;
	Element_modsubsts			elem_1_modsubsts;

	/**
	 * The name of the element type.
	 */
	public final static String 		TAG_NAME	= "importcmd";
	/**
	 * The index of the element type.
	 */
	public final static int			TAG_INDEX	= 1;
	static final String 					namespaceURI	= "";
	static final String 					prefix	= "";
	static final String 					localName	= "";
	/**
	 * The namespace-extended name of the element type.
	 */
	public final static NamespaceName	name		= new NamespaceName(TAG_NAME);

	/**
	 * normal constructor with explicit args
	 */
	public
	Element_importcmd (Element_ident elem_1_ident__arg, Choice_1 choice_1__arg, Element_modsubsts elem_1_modsubsts__arg)
	{
		// The element name goes to the superclass first, then all three children pass through set
		// and its checks.
		super(name);
		set (elem_1_ident__arg, choice_1__arg, elem_1_modsubsts__arg);
	}

	/** 
	 * constructor that reads the children elements from a DOM {@link org.w3c.dom.Element},
	 * the procedure <code>parse</code> is used to create such DOM-based instances.
	 */
	private
	Element_importcmd (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		// The DTD matches the DOM children against the content model; ident is read at index 0,
		// and index becomes 1. The choice reads the mapping's own index and sub-mapping without
		// advancing the counter, so modsubsts is read at index 1.
		super(element);
		ContentMapping	mapping	= DTD.dtd.parseContent(element);
		int index = 0;
		elem_1_ident = Element_ident.parse(mapping.getElem(index++),context, listener);
		choice_1 = Choice_1.parse(mapping,context, listener);
		elem_1_modsubsts = Element_modsubsts.parse(mapping.getElem(index++),context, listener);
	}

	Element_importcmd (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		// Recovers the DOM element held by the mapping and parses it with the DOM constructor.
		this(extractElement(mapping),context, listener);
	}

	/** 
	 * syntactic support for semi-parsing constructors (taking {@link Element} objects
	 * for the children).
	 */
	@SafeVarargs
	private
	Element_importcmd (TypedAttribute.__PreAtts preAtts, Element ... contents)
	throws TdomContentException
	{
		// Each semiparse consumes elements from the front of contents. For example, with contents
		// (ident, modadress, modsubsts), ident takes the first element, Choice_1 rejects Alt_1,
		// matches Alt_2 on the second, and modsubsts takes the third.
		super(name);
		LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
		Element_ident elem_1_ident__value
			= Element_ident
					.semiparse(stream);
		Choice_1 choice_1__value
			= Choice_1
					.semiparse(stream);
		Element_modsubsts elem_1_modsubsts__value
			= Element_modsubsts
					.semiparse(stream);
		set(elem_1_ident__value, choice_1__value, elem_1_modsubsts__value);
		// Any element left after the content model is complete is rejected, and its name is
		// reported.
		if (stream.hasNext())
			throw new TdomContentException(null,stream.next().getName());
	}

	/** 
	 * semiparsing constructor (takes {@link Element} objects for the children and 
	 * some {@link Attributes} for the start tag).
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_importcmd (@Opt Attributes as, Element ... contents)
	throws TdomContentException
	{
		// The marker argument selects the private content constructor; attributes are applied only
		// after the children are in place and only when as is not null.
		this		(TypedAttribute.__preAtts, contents);
		if (as!=null)
			initAttrsSafe(null, null, as);
	}

	@SafeVarargs
	public
	Element_importcmd (Element ... contents)
	throws TdomContentException
	{
		// The same content check as the attribute form, with no attributes applied.
		this		(TypedAttribute.__preAtts, contents);
	}

	/**
	 * sets all declared sub-elements.
	 */
	public void
	set (Element_ident elem_1_ident__arg, Choice_1 choice_1__arg, Element_modsubsts elem_1_modsubsts__arg)
	{
		// All three values pass through checkStrict before they are stored, in content-model
		// order.
		this.elem_1_ident = checkStrict("elem_1_ident",elem_1_ident__arg);
		this.choice_1 = checkStrict("choice_1",choice_1__arg);
		this.elem_1_modsubsts = checkStrict("elem_1_modsubsts",elem_1_modsubsts__arg);
	}

	@Override
	public final void
	encode (EncodingOutputStream encoder,Extension context)
	throws IOException
	{
		// Writes no tag for the element itself, only the three children in order; the choice
		// writes its alternative tag before its child, and decode must read in the same sequence.
		elem_1_ident.encode(false,encoder,context);
		choice_1.encode(false,encoder,context);
		elem_1_modsubsts.encode(false,encoder,context);
	}

	static Element_importcmd
	decode (DecodingInputStream decoder, Extension context)
	throws IOException, TdomContentException
	{
		// Java evaluates these arguments left to right, which guarantees that ident, the choice
		// and modsubsts are read in the order encode wrote them.
		return(new Element_importcmd
					(
						Element_ident.decode(decoder,context),
						Choice_1.decode(decoder,context),
						Element_modsubsts.decode(decoder,context)
					));
	} 

	/**
	 * Produces a flat list of three entries: ident, the chosen alternative's child, and modsubsts.
	 */
	@Override
	public void
	__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
	{
		es.add(elem_1_ident);
		choice_1.__dumpElementSnapshot(es);
		es.add(elem_1_modsubsts);
	}

	@Override
	public final int		getTagIndex () { return(TAG_INDEX); }

	@User public Element_ident getElem_1_ident () { return(elem_1_ident); }
	@User public Choice_1 getChoice_1 () { return(choice_1); }
	@User public Element_modsubsts getElem_1_modsubsts () { return(elem_1_modsubsts); }

	static Element_importcmd
	parse (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_importcmd(element,context, listener);
	} 
	static Element_importcmd
	parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_importcmd(mapping,context, listener);
	} 

	private static TypedContent.ParsingConstructor<? extends Element_importcmd,Element,Extension,RuntimeException>
	parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_importcmd,Element,Extension,RuntimeException>		getParseClosure ()
	{
		if (parseClosure == null)
			parseClosure =	new TypedContent.ParsingConstructor<Element_importcmd,Element,Extension,RuntimeException>()
					{
						@Override
						public Element_importcmd
						newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
						{
							return(Element_importcmd.parse(mapping,context, listener));
						}
						
						@Override
						public Element_importcmd
						newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomXmlException
						{
							return(Element_importcmd.parse(stream,context, listener));
						}
					};
		return(parseClosure);
	}

	private static TypedContent.DecodingConstructor<? extends Element_importcmd,Extension,RuntimeException>
	decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_importcmd,Extension,RuntimeException>		getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure =	new TypedContent.DecodingConstructor<Element_importcmd,Extension,RuntimeException>()
					{
						@Override
						public Element_importcmd
						newInstance (DecodingInputStream stream, Extension context)
						throws IOException, TdomContentException
						{
							return(Element_importcmd.decode(stream,context));
						}
					};
		return(decodeClosure);
	}

	/**
	 * Collects importcmd elements while the next event is their start tag; if none is there, the
	 * result is an empty array.
	 */
	static Element_importcmd []
	parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_importcmd> parsed = new ArrayList<Element_importcmd>();
		while (lookahead(stream,context,false))
			parsed.add(parse(stream,context, listener));
		return				 (parsed.toArray(new Element_importcmd[parsed.size()]));
	}

	/**
	 * The do-while parses once before testing, so at least one importcmd is required, and parse
	 * throws if the first one is missing.
	 */
	static Element_importcmd []
	parsePlus (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_importcmd> parsed = new ArrayList<Element_importcmd>();
		do
			parsed.add(parse(stream,context, listener));
		while (lookahead(stream,context,false));
		return				 (parsed.toArray(new Element_importcmd[parsed.size()]));
	}

	static Element_importcmd
	parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomXmlException, TdomContentException
	{
		if (lookahead(stream,context,false))
			return parse(stream,context, listener);
		return null;
	}

	/**
	 * Only a start tag named importcmd counts; allowEmpty is not consulted.
	 */
	static boolean
	lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * Parses one complete importcmd from the SAX stream: start tag, content, end tag.
	 */
	public static Element_importcmd
	parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		// The begin location is taken before the start tag is matched and the end location before
		// the end tag is matched, so both mark where those tags start.
		final Location begin = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereal items right after the start tag are attached as preceding ethereals of the new
		// element, and those after the end tag as its trailing ethereals.
		List list0__ethereals = extractEthereals(stream);
		Element_ident elem_1_ident__value
			= Element_ident
					.parse(stream,context, listener);
		Choice_1 choice_1__value
			= Choice_1
					.parse(stream,context, listener);
		Element_modsubsts elem_1_modsubsts__value
			= Element_modsubsts
					.parse(stream,context, listener);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_importcmd theElement =
			new Element_importcmd(
							elem_1_ident__value,
							choice_1__value,
							elem_1_modsubsts__value);
		theElement.setLocation(begin, end);
		if (!list0__ethereals.isEmpty())
			theElement.getPrecedingEthereals().addAll(list0__ethereals);
		List list1__ethereals = extractEthereals(stream);
		if (!list1__ethereals.isEmpty())
			theElement.getEtherealContainer().getTrailingEthereals().addAll(list1__ethereals);
		// The listener gets this element only after all of its children have been parsed and it
		// has been fully built; a null listener is skipped.
		if (listener != null)
			listener.element(theElement);
		return(theElement);
	}

	static Element_importcmd []
	semiparseStar (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_importcmd> parsed = new ArrayList<Element_importcmd>();
		while (lookahead(stream,false))
			parsed.add(semiparse(stream));
		return				 (parsed.toArray(new Element_importcmd[parsed.size()]));
	}

	static Element_importcmd []
	semiparsePlus (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_importcmd> parsed = new ArrayList<Element_importcmd>();
		do
			parsed.add(semiparse(stream));
		while (lookahead(stream,false));
		return				 (parsed.toArray(new Element_importcmd[parsed.size()]));
	}

	static @Opt Element_importcmd
	semiparseOptional (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (lookahead(stream,false))
			return semiparse(stream);
		return null;
	}

	/**
	 * Matches on the tag index of the next built element; allowEmpty is not consulted, so an empty
	 * stream gives false.
	 */
	static boolean
	lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
	{
		if (stream.hasNext() && stream.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * Returns the next element object itself once its tag index is 1; a wrong type is reported by
	 * name, and no element left gives TdomContentEndException.
	 */
	static Element_importcmd
	semiparse (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element e = stream.lookahead(0);
		if (e.getTagIndex()==TAG_INDEX)
			return (Element_importcmd)stream.next();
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
	 * No attributes are declared for this element, so there is nothing to check, and the element
	 * is returned for chaining.
	 */
	public final Element_importcmd		checkRequiredAttrs ()
	{
		return(this);
	}

	/**
	 * @return  An {@link TypedDTD.ElementInfo} object for the interface variant {@link Element_importcmd}. 
	 */
	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		// A new ElementInfo pairing the element name with this class is built on each call.
		return(new TypedDTD.ElementInfo(name,Element_importcmd.class));
	}
}
