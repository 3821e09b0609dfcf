/*
 * Holds a typed substitution element made of one of two alternatives followed by a reference, and
 * builds it from four sources: a SAX event stream (parse), a DOM element through a ContentMapping,
 * already built child elements (the semiparsing constructors), or a binary DecodingInputStream
 * (decode). The abstract Choice_1 and its two subclasses carry the alternative, tagged by altIndex
 * 0 or 1. encode writes that tag and then each child in the order decode reads them back. Static
 * lookahead methods test the next event or element without consuming it, and the star, plus and
 * optional helpers build repetition on top of them.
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
 * Typed element "substitution" of the d2d2 definition modules; content model
 * <pre>
 * substitution : (grammarexpr | hNONE), reference
 * </pre>
 */
@User
public class 	Element_substitution
extends		Element
implements	Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * a choice in the model group of element "substitution" and its subordinates
	 */
	@User
	public static abstract class 	Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * The alternative index is stored by TypedChoice; the no-argument set() called next has an
		 * empty body, so each subclass constructor assigns its child afterwards.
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
		  * Reads the tag that the alternatives write first in encode and hands the rest of the
		  * stream to that alternative's decode, which reads only the child; for tag 1, for
		  * example, Choice_1_Alt_2.decode reads an hNONE element. The default branch returns null.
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
		 * Adds nothing here; each alternative overrides this to add its single child element.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * Picks the alternative from the mapping's index and passes the mapping's sub-mapping
		 * (getAlt) to that alternative's constructor, which reads its child at element position 0;
		 * an index other than 0 or 1 yields null.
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
		 * toAlt_1 and toAlt_2 return null when the other alternative is held, so check isAlt_1 or
		 * isAlt_2 first or handle null.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_1_Alt_2)this : null);  } 

		/**
		 * Built on the first call to getParseClosure and reused afterwards; both newInstance
		 * methods only forward to the static parse overloads of Choice_1.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,RuntimeException>
		parseClosure = null;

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

		/**
		 * Built lazily like parseClosure; its newInstance forwards to decode, which reads the
		 * alternative tag before the child.
		 */
		private static TypedContent.DecodingConstructor<? extends Choice_1,Extension,RuntimeException>
		decodeClosure = null;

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
		 * Repeats parse while lookahead finds either alternative; the first event that matches
		 * neither stops the loop without being consumed, so an empty array is possible.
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

		/**
		 * Returns null, consuming nothing, when neither alternative starts at the current event.
		 */
		static Choice_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * With allowEmpty set, an end tag also counts as a match; otherwise the result is true
		 * only when the first alternative, then the second, recognises the next start element.
		 * Callers in this class pass false.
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
		 * Tests the alternatives in the same order as lookahead, so the first one that matches is
		 * parsed; if neither matches, the exception carries the namespace name at the current
		 * stream position.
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

		/**
		 * Collects alternatives from already built elements until neither matches the next one;
		 * the element that fails the check stays in the iterator.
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

		static @Opt Choice_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * With allowEmpty an exhausted iterator counts as a match; otherwise one of the two
		 * alternatives must accept the next element.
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
		 * Separates two failures: a next element that fits neither alternative raises
		 * TdomContentException with its name, while an exhausted iterator raises
		 * TdomContentEndException.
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
		 * The visitor overload is chosen for the static type Choice_1; each alternative overrides
		 * this so the visitor receives the concrete alternative.
		 */
		@Override
		public void		host (Visitor visitor)
		{
			visitor.visit(this);
		}

		/**
		 * Same dispatch for matchers: the action overload for Choice_1 applies unless a subclass
		 * overrides identify.
		 */
		@Override
		public void		identify (BaseMatcher matcher)
		{
			matcher.action(this);
		}

	} // end of abstract Choice_1


	/**
	 * the choice of type Choice_1_Alt_1 in the model group of element "substitution" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_1
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Must equal the tag written in encode and the case that Choice_1.decode and
		 * Choice_1.parse(ContentMapping) map to this class.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * Assigned through set(), which applies checkStrict, except in the ContentMapping
		 * constructor, which assigns it directly.
		 */
		Element_grammarexpr			elem_1_grammarexpr;

		public
		Choice_1_Alt_1 (Element_grammarexpr elem_1_grammarexpr__arg)
		{
			super(ALT_INDEX);
			set(elem_1_grammarexpr__arg);
		}

		/**
		 * Reads the grammarexpr from the first element of the alternative's sub-mapping; the
		 * counter starts at 0 and advances once for the single child.
		 */
		Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_grammarexpr = Element_grammarexpr.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_grammarexpr elem_1_grammarexpr__arg) 
		{
			this.elem_1_grammarexpr = checkStrict("elem_1_grammarexpr",elem_1_grammarexpr__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes tag 0 within the range 0..1 before the child; Choice_1.decode reads this tag
			// back to select this class again.
			encoder.writeInt(0,0,1);
			elem_1_grammarexpr.encode(false,encoder,context);
		}

		/**
		 * Expects Choice_1.decode to have consumed the tag already, so only the grammarexpr child
		 * is read here.
		 */
		static Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_1
						(
							Element_grammarexpr.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_grammarexpr);
		}

		@User public Element_grammarexpr getElem_1_grammarexpr () { return(elem_1_grammarexpr); }

		/**
		 * Goes through Choice_1.parse and casts the result, so the mapping's index must be 0 for
		 * this cast to hold.
		 */
		static Choice_1_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			return (Choice_1_Alt_1)Choice_1.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1,Element,Extension,RuntimeException>
		parseClosure = null;

		/**
		 * Created once on demand; each newInstance forwards to this alternative's static parse
		 * overloads.
		 */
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

		/**
		 * True only when Element_grammarexpr.lookahead accepts the next start element; allowEmpty
		 * additionally accepts an end tag.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_grammarexpr.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Does no lookahead of its own and lets Element_grammarexpr.parse consume the child;
		 * Choice_1.parse calls this only after this alternative's lookahead succeeded.
		 */
		public static Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_grammarexpr elem_1_grammarexpr__value
				= Element_grammarexpr
						.parse(stream,context, listener);
			return	new Choice_1_Alt_1
						(
							elem_1_grammarexpr__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_grammarexpr.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes the next already built element as the grammarexpr through
		 * Element_grammarexpr.semiparse; Choice_1.semiparse checks lookahead before calling this.
		 */
		static Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_grammarexpr elem_1_grammarexpr__value
				= Element_grammarexpr
						.semiparse(stream);
			return	new Choice_1_Alt_1
						(
							elem_1_grammarexpr__value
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
	 * the choice of type Choice_1_Alt_2 in the model group of element "substitution" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_2
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 1 ties this class to tag 1 in encode and to case 1 in Choice_1.decode and
		 * Choice_1.parse(ContentMapping).
		 */
		public final static int		ALT_INDEX = 1;

		Element_hNONE			elem_1_hNONE;

		public
		Choice_1_Alt_2 (Element_hNONE elem_1_hNONE__arg)
		{
			super(ALT_INDEX);
			set(elem_1_hNONE__arg);
		}

		/**
		 * Like the first alternative, reads its only child at position 0 of the sub-mapping and
		 * assigns the field without checkStrict.
		 */
		Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_hNONE = Element_hNONE.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_hNONE elem_1_hNONE__arg) 
		{
			this.elem_1_hNONE = checkStrict("elem_1_hNONE",elem_1_hNONE__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Tag 1 of the range 0..1 precedes the hNONE child; the tag is what lets
			// Choice_1.decode tell the two alternatives apart.
			encoder.writeInt(1,0,1);
			elem_1_hNONE.encode(false,encoder,context);
		}

		/**
		 * Reads only the hNONE child, because Choice_1.decode has already consumed the tag.
		 */
		static Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_2
						(
							Element_hNONE.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_hNONE);
		}

		@User public Element_hNONE getElem_1_hNONE () { return(elem_1_hNONE); }

		/**
		 * The cast assumes the mapping's index is 1, the case Choice_1.parse maps to this class.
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

		/**
		 * Matches only when the next start element is an hNONE, or, with allowEmpty, an end tag.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_hNONE.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Relies on Element_hNONE.parse to consume the child; Choice_1.parse reaches this only
		 * after the first alternative's lookahead failed and this one's succeeded.
		 */
		public static Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_hNONE elem_1_hNONE__value
				= Element_hNONE
						.parse(stream,context, listener);
			return	new Choice_1_Alt_2
						(
							elem_1_hNONE__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_hNONE.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes one already built hNONE element from the iterator and wraps it in this
		 * alternative.
		 */
		static Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_hNONE elem_1_hNONE__value
				= Element_hNONE
						.semiparse(stream);
			return	new Choice_1_Alt_2
						(
							elem_1_hNONE__value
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
	 * The constructors taking explicit children or child elements pass both fields through set and
	 * checkStrict; the DOM path assigns them directly.
	 */
	Choice_1			choice_1;
	Element_reference			elem_1_reference;

	/**
	 * The name of the element type.
	 */
	public final static String 		TAG_NAME	= "substitution";
	/**
	 * The index of the element type.
	 */
	public final static int			TAG_INDEX	= 48;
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
	Element_substitution (Choice_1 choice_1__arg, Element_reference elem_1_reference__arg)
	{
		// Goes through set, so both children pass through checkStrict.
		super(name);
		set (choice_1__arg, elem_1_reference__arg);
	}

	/** 
	 * constructor that reads the children elements from a DOM {@link org.w3c.dom.Element},
	 * the procedure <code>parse</code> is used to create such DOM-based instances.
	 */
	private
	Element_substitution (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		// The DTD turns the DOM element's children into a ContentMapping. The choice reads the
		// mapping's index and alternative directly rather than an element slot, so the reference
		// is taken from element position 0.
		super(element);
		ContentMapping	mapping	= DTD.dtd.parseContent(element);
		int index = 0;
		choice_1 = Choice_1.parse(mapping,context, listener);
		elem_1_reference = Element_reference.parse(mapping.getElem(index++),context, listener);
	}

	/**
	 * Recovers the DOM element from the mapping with extractElement and reuses the DOM
	 * constructor.
	 */
	Element_substitution (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		this(extractElement(mapping),context, listener);
	}

	/** 
	 * syntactic support for semi-parsing constructors (taking {@link Element} objects
	 * for the children).
	 */
	@SafeVarargs
	private
	Element_substitution (TypedAttribute.__PreAtts preAtts, Element ... contents)
	throws TdomContentException
	{
		// Wraps the given children in a LookaheadIterator and consumes them in content-model
		// order, the choice first and then the reference; each semiparse throws when its expected
		// child is missing or of another type.
		super(name);
		LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
		Choice_1 choice_1__value
			= Choice_1
					.semiparse(stream);
		Element_reference elem_1_reference__value
			= Element_reference
					.semiparse(stream);
		set(choice_1__value, elem_1_reference__value);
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
	Element_substitution (@Opt Attributes as, Element ... contents)
	throws TdomContentException
	{
		// Attributes are optional: with null only the children are taken; otherwise initAttrsSafe
		// receives them after the children have been checked.
		this		(TypedAttribute.__preAtts, contents);
		if (as!=null)
			initAttrsSafe(null, null, as);
	}

	@SafeVarargs
	public
	Element_substitution (Element ... contents)
	throws TdomContentException
	{
		// Same as the constructor above, without attributes.
		this		(TypedAttribute.__preAtts, contents);
	}

	/**
	 * sets all declared sub-elements.
	 */
	public void
	set (Choice_1 choice_1__arg, Element_reference elem_1_reference__arg)
	{
		// Both arguments pass through checkStrict under their field names, the choice first.
		this.choice_1 = checkStrict("choice_1",choice_1__arg);
		this.elem_1_reference = checkStrict("elem_1_reference",elem_1_reference__arg);
	}

	@Override
	public final void
	encode (EncodingOutputStream encoder,Extension context)
	throws IOException
	{
		// Writes no tag for the element itself: the choice writes its alternative tag and child,
		// then the reference follows, and decode must read in this same order.
		choice_1.encode(false,encoder,context);
		elem_1_reference.encode(false,encoder,context);
	}

	static Element_substitution
	decode (DecodingInputStream decoder, Extension context)
	throws IOException, TdomContentException
	{
		// Java evaluates the arguments left to right, so the choice is decoded before the
		// reference, matching encode.
		return(new Element_substitution
					(
						Choice_1.decode(decoder,context),
						Element_reference.decode(decoder,context)
					));
	} 

	@Override
	public void
	__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
	{
		// Lists children in document order: the choice's single child, then the reference.
		choice_1.__dumpElementSnapshot(es);
		es.add(elem_1_reference);
	}

	@Override
	public final int		getTagIndex () { return(TAG_INDEX); }

	@User public Choice_1 getChoice_1 () { return(choice_1); }
	@User public Element_reference getElem_1_reference () { return(elem_1_reference); }

	/**
	 * Entry for the DOM path; the mapping overload below unwraps a mapping into the same
	 * constructor.
	 */
	static Element_substitution
	parse (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_substitution(element,context, listener);
	} 
	static Element_substitution
	parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_substitution(mapping,context, listener);
	} 

	/**
	 * Built once on demand and reused; its two newInstance methods forward to the mapping and SAX
	 * parse overloads.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_substitution,Element,Extension,RuntimeException>
	parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_substitution,Element,Extension,RuntimeException>		getParseClosure ()
	{
		if (parseClosure == null)
			parseClosure =	new TypedContent.ParsingConstructor<Element_substitution,Element,Extension,RuntimeException>()
					{
						@Override
						public Element_substitution
						newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
						{
							return(Element_substitution.parse(mapping,context, listener));
						}
						
						@Override
						public Element_substitution
						newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomXmlException
						{
							return(Element_substitution.parse(stream,context, listener));
						}
					};
		return(parseClosure);
	}

	/**
	 * Built once on demand; newInstance forwards to decode, which reads the choice and then the
	 * reference.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_substitution,Extension,RuntimeException>
	decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_substitution,Extension,RuntimeException>		getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure =	new TypedContent.DecodingConstructor<Element_substitution,Extension,RuntimeException>()
					{
						@Override
						public Element_substitution
						newInstance (DecodingInputStream stream, Extension context)
						throws IOException, TdomContentException
						{
							return(Element_substitution.decode(stream,context));
						}
					};
		return(decodeClosure);
	}

	/**
	 * Zero or more substitutions: stops at the first event that is not a substitution start tag,
	 * which may give an empty array.
	 */
	static Element_substitution []
	parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_substitution> parsed = new ArrayList<Element_substitution>();
		while (lookahead(stream,context,false))
			parsed.add(parse(stream,context, listener));
		return				 (parsed.toArray(new Element_substitution[parsed.size()]));
	}

	/**
	 * One or more: the first parse runs without a lookahead check, so the first substitution is
	 * required; later ones are taken while lookahead matches.
	 */
	static Element_substitution []
	parsePlus (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_substitution> parsed = new ArrayList<Element_substitution>();
		do
			parsed.add(parse(stream,context, listener));
		while (lookahead(stream,context,false));
		return				 (parsed.toArray(new Element_substitution[parsed.size()]));
	}

	/**
	 * Returns null and consumes nothing when the next event is not a substitution start tag.
	 */
	static Element_substitution
	parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomXmlException, TdomContentException
	{
		if (lookahead(stream,context,false))
			return parse(stream,context, listener);
		return null;
	}

	/**
	 * allowEmpty is ignored; only a start element with this element's name matches.
	 */
	static boolean
	lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * Parses one complete substitution from the SAX stream: start tag, content, end tag.
	 */
	public static Element_substitution
	parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		// Captured before the start tag is consumed, so the recorded location begins at the start
		// tag.
		final Location begin = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereals found right after the start tag are held here and attached as preceding
		// ethereals once the element exists.
		List list0__ethereals = extractEthereals(stream);
		Choice_1 choice_1__value
			= Choice_1
					.parse(stream,context, listener);
		Element_reference elem_1_reference__value
			= Element_reference
					.parse(stream,context, listener);
		// Taken before matchEndElement, so end marks the position of the end tag.
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_substitution theElement =
			new Element_substitution(
							choice_1__value,
							elem_1_reference__value);
		theElement.setLocation(begin, end);
		if (!list0__ethereals.isEmpty())
			theElement.getPrecedingEthereals().addAll(list0__ethereals);
		// Ethereals after the end tag go to the trailing list of the ethereal container.
		List list1__ethereals = extractEthereals(stream);
		if (!list1__ethereals.isEmpty())
			theElement.getEtherealContainer().getTrailingEthereals().addAll(list1__ethereals);
		// The listener, when given, is notified only after the location and ethereals are
		// attached.
		if (listener != null)
			listener.element(theElement);
		return(theElement);
	}

	/**
	 * Takes consecutive already built substitutions from the iterator; the first element of
	 * another type ends the loop and stays unconsumed.
	 */
	static Element_substitution []
	semiparseStar (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_substitution> parsed = new ArrayList<Element_substitution>();
		while (lookahead(stream,false))
			parsed.add(semiparse(stream));
		return				 (parsed.toArray(new Element_substitution[parsed.size()]));
	}

	/**
	 * At least one: the first semiparse throws if the iterator is empty or its next element is not
	 * a substitution.
	 */
	static Element_substitution []
	semiparsePlus (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_substitution> parsed = new ArrayList<Element_substitution>();
		do
			parsed.add(semiparse(stream));
		while (lookahead(stream,false));
		return				 (parsed.toArray(new Element_substitution[parsed.size()]));
	}

	static @Opt Element_substitution
	semiparseOptional (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (lookahead(stream,false))
			return semiparse(stream);
		return null;
	}

	/**
	 * Matches by the element's tag index, 48 for this type, rather than by name; allowEmpty is
	 * ignored.
	 */
	static boolean
	lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
	{
		if (stream.hasNext() && stream.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * Nothing is parsed here: the already built child is returned as it is after its tag index is
	 * checked, and the cast relies on tag index 48 belonging to this class.
	 */
	static Element_substitution
	semiparse (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element e = stream.lookahead(0);
		if (e.getTagIndex()==TAG_INDEX)
			return (Element_substitution)stream.next();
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
	 * Makes no attribute checks and returns the element itself.
	 */
	public final Element_substitution		checkRequiredAttrs ()
	{
		return(this);
	}

	/**
	 * @return  An {@link TypedDTD.ElementInfo} object for the interface variant {@link Element_substitution}. 
	 */
	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		// Builds a new ElementInfo on each call, pairing the element name with this class.
		return(new TypedDTD.ElementInfo(name,Element_substitution.class));
	}
}
