/*
 * Models the gprim element as a typed tree node. Its content is a required substituted child, then
 * an optional Choice_1, then an optional exklam; the choice holds exactly one of star, plus,
 * tstar, tplus or quest (alternatives 0 to 4). A node can be built from explicit children, from a
 * DOM element through a ContentMapping, from a SAX event stream, from a list of already built
 * child elements, or from a binary stream. encode writes the fields in the order decode reads
 * them. Lookahead methods peek without consuming, and the choice's parse tries the alternatives in
 * the order star, plus, tstar, tplus, quest and commits to the first match. Each alternative's
 * ALT_INDEX is kept as altIndex for isAlt and toAlt and is written as the choice's leading tag in
 * the range 0 to 4.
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
 * Typed element "gprim" of the d2d2 definition modules; content model
 * <pre>
 * gprim : substituted, (star | plus | tstar | tplus | quest)?, exklam?
 * </pre>
 */
@User
public class 	Element_gprim
extends		Element
implements	Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * a choice in the model group of element "gprim" and its subordinates
	 */
	@User
	public static abstract class 	Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Stores the alternative index as altIndex, then calls the empty no-argument set. The five
		 * subclasses supply their ALT_INDEX values 0 to 4.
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
		  * Reads the tag and then lets the chosen alternative read its one child. For example, tag
		  * 3 selects Choice_1_Alt_4, which reads a tplus. The default branch returns null.
		  */
		 static Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..4, as the alternatives write it.
			switch (decoder.readInt(0,4))
			{
			case 0:
				return(Choice_1_Alt_1
						.decode(decoder, context));
			case 1:
				return(Choice_1_Alt_2
						.decode(decoder, context));
			case 2:
				return(Choice_1_Alt_3
						.decode(decoder, context));
			case 3:
				return(Choice_1_Alt_4
						.decode(decoder, context));
			case 4:
				return(Choice_1_Alt_5
						.decode(decoder, context));
			default:
				return(null);
			}
		}

		/**
		 * Contributes nothing itself. Each alternative overrides it to append its one child, and
		 * that override is what Element_gprim's snapshot reaches when choice_1 is present.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * The mapping's index picks one of five alternatives, and getAlt supplies the nested
		 * mapping whose element 0 that alternative's constructor parses. An index of 2, for
		 * example, builds a tstar alternative, and an index outside 0 to 4 returns null.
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
			case 2:
				return(new Choice_1_Alt_3(mapping.getAlt(),context, listener));
			case 3:
				return(new Choice_1_Alt_4(mapping.getAlt(),context, listener));
			case 4:
				return(new Choice_1_Alt_5(mapping.getAlt(),context, listener));
			default:
				return(null);
			}
		}

		/**
		 * Each pair compares altIndex with one fixed value. The toAlt methods return null instead
		 * of casting when the index differs. An instance with index 4 answers true only to isAlt_5
		 * and returns itself only from toAlt_5.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_1_Alt_2)this : null);  } 
		@User public final boolean isAlt_3 () { return(altIndex==2); } 
		@User public final @Opt Choice_1_Alt_3 toAlt_3 () { return(altIndex==2? (Choice_1_Alt_3)this : null);  } 
		@User public final boolean isAlt_4 () { return(altIndex==3); } 
		@User public final @Opt Choice_1_Alt_4 toAlt_4 () { return(altIndex==3? (Choice_1_Alt_4)this : null);  } 
		@User public final boolean isAlt_5 () { return(altIndex==4); } 
		@User public final @Opt Choice_1_Alt_5 toAlt_5 () { return(altIndex==4? (Choice_1_Alt_5)this : null);  } 

		private static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,RuntimeException>
		parseClosure = null;

		/**
		 * Built on the first call and reused afterwards. Both newInstance forms forward to
		 * Choice_1.parse, and this closure is how Element_gprim's DOM constructor passes the
		 * optional choice to TypedElement.parseOptional.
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
		 * Built on the first call and reused afterwards. Element_gprim.decode hands it to
		 * decodeOptional, so the optional choice is read together with its tag.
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
		 * Loops while any of the five marker elements starts next, and gives an empty array if
		 * none does.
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
		 * Element_gprim's SAX parse uses this for the optional choice. When none of star, plus,
		 * tstar, tplus or quest is next, it returns null and leaves the stream where it was, so
		 * exklam can be tried next.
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
		 * allowEmpty adds an upcoming end tag as a match. The calls inside Choice_1 pass false, so
		 * there only the five start tags count.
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
			else if (Choice_1_Alt_3.lookahead(stream,context,false))
				return true;
			else if (Choice_1_Alt_4.lookahead(stream,context,false))
				return true;
			else if (Choice_1_Alt_5.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Alternatives are tested in the order star, plus, tstar, tplus, quest, and the first
		 * match parses. If none matches, the exception reports the current event name from
		 * getNamespaceName.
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
			else if (Choice_1_Alt_3.lookahead(stream,context,false))
				return(Choice_1_Alt_3
							.parse(stream,context, listener));
			else if (Choice_1_Alt_4.lookahead(stream,context,false))
				return(Choice_1_Alt_4
							.parse(stream,context, listener));
			else if (Choice_1_Alt_5.lookahead(stream,context,false))
				return(Choice_1_Alt_5
							.parse(stream,context, listener));
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		/**
		 * Works on already built children and stops, without consuming, at the first element that
		 * is none of the five.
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
		 * Used by Element_gprim's semiparse constructor. It returns null when the next child is
		 * not one of the five, leaving that child for the exklam check.
		 */
		static @Opt Choice_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * allowEmpty accepts an exhausted iterator. Otherwise the next element must match one of
		 * the five alternative lookaheads, and nothing is consumed.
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
			else if (Choice_1_Alt_3.lookahead(stream,false))
				return true;
			else if (Choice_1_Alt_4.lookahead(stream,false))
				return true;
			else if (Choice_1_Alt_5.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Failure splits two ways. A next element of another type gives TdomContentException with
		 * its name, and an exhausted iterator gives TdomContentEndException.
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
			else if (Choice_1_Alt_3.lookahead(stream,false))
				return(Choice_1_Alt_3
							.semiparse(stream));
			else if (Choice_1_Alt_4.lookahead(stream,false))
				return(Choice_1_Alt_4
							.semiparse(stream));
			else if (Choice_1_Alt_5.lookahead(stream,false))
				return(Choice_1_Alt_5
							.semiparse(stream));
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
		}


		/**
		 * The static type Choice_1 selects the Visitor's visit overload here. Each alternative
		 * overrides host so that its own type selects the overload instead.
		 */
		@Override
		public void		host (Visitor visitor)
		{
			visitor.visit(this);
		}

		/**
		 * Dispatches to matcher.action by the static type Choice_1. The alternatives override
		 * identify to dispatch by their own type.
		 */
		@Override
		public void		identify (BaseMatcher matcher)
		{
			matcher.action(this);
		}

	} // end of abstract Choice_1


	/**
	 * the choice of type Choice_1_Alt_1 in the model group of element "gprim" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_1
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Passed to the superclass and written as the tag by encode. It must equal case 0 in
		 * Choice_1.decode and Choice_1.parse.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * Holds the single star child. set sends it through checkStrict with its field name, while
		 * the mapping constructor assigns it directly.
		 */
		Element_star			elem_1_star;

		public
		Choice_1_Alt_1 (Element_star elem_1_star__arg)
		{
			super(ALT_INDEX);
			set(elem_1_star__arg);
		}

		/**
		 * Parses the star at position 0 of the nested mapping that Choice_1.parse selected.
		 */
		Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_star = Element_star.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_star elem_1_star__arg) 
		{
			this.elem_1_star = checkStrict("elem_1_star",elem_1_star__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes tag 0 in the range 0 to 4 before the star, matching readInt(0,4) in
			// Choice_1.decode. Changing the range on one side only would misread the stream.
			encoder.writeInt(0,0,4);
			elem_1_star.encode(false,encoder,context);
		}

		/**
		 * When reached through Choice_1.decode the tag has already been consumed, so this reads
		 * only the star.
		 */
		static Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_1
						(
							Element_star.decode(decoder,context)
						));
		}

		/**
		 * Appends the star, so a gprim with this choice snapshots as [substituted, star], followed
		 * by exklam if present.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_star);
		}

		@User public Element_star getElem_1_star () { return(elem_1_star); }

		/**
		 * Goes through Choice_1.parse and casts, so the mapping must record index 0.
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

		/**
		 * Matches only when a star start tag is next, or an end tag when allowEmpty is true.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_star.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses the whole star element and wraps it through the public constructor, so the check
		 * in set applies.
		 */
		public static Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_star elem_1_star__value
				= Element_star
						.parse(stream,context, listener);
			return	new Choice_1_Alt_1
						(
							elem_1_star__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_star.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes one element, which Element_star.semiparse requires to be a star.
		 */
		static Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_star elem_1_star__value
				= Element_star
						.semiparse(stream);
			return	new Choice_1_Alt_1
						(
							elem_1_star__value
						);
		}


		/**
		 * With this class as the static type, the Visitor overload for the star alternative is
		 * chosen.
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
	 * the choice of type Choice_1_Alt_2 in the model group of element "gprim" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_2
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Tag value 1, matched by case 1 in Choice_1.decode and Choice_1.parse.
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * Holds the single plus child. It is set through checkStrict, or assigned directly by the
		 * mapping constructor.
		 */
		Element_plus			elem_1_plus;

		public
		Choice_1_Alt_2 (Element_plus elem_1_plus__arg)
		{
			super(ALT_INDEX);
			set(elem_1_plus__arg);
		}

		/**
		 * Reads the plus at position 0 of the nested mapping.
		 */
		Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_plus = Element_plus.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_plus elem_1_plus__arg) 
		{
			this.elem_1_plus = checkStrict("elem_1_plus",elem_1_plus__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes tag 1 in the range 0 to 4 and then the plus. Choice_1.decode reads the 1 and
			// dispatches to Choice_1_Alt_2.decode.
			encoder.writeInt(1,0,4);
			elem_1_plus.encode(false,encoder,context);
		}

		static Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_2
						(
							Element_plus.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			// Appends the plus child after the substituted child already placed by Element_gprim.
			es.add(elem_1_plus);
		}

		@User public Element_plus getElem_1_plus () { return(elem_1_plus); }

		static Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			// The mapping must record index 1 for the cast to hold.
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
			else if (Element_plus.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * When called from Choice_1.parse, this runs only after the star lookahead has failed and
		 * the plus lookahead has succeeded.
		 */
		public static Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_plus elem_1_plus__value
				= Element_plus
						.parse(stream,context, listener);
			return	new Choice_1_Alt_2
						(
							elem_1_plus__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_plus.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Element_plus.semiparse consumes the next element, or throws if it is missing or is not a
		 * plus.
		 */
		static Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_plus elem_1_plus__value
				= Element_plus
						.semiparse(stream);
			return	new Choice_1_Alt_2
						(
							elem_1_plus__value
						);
		}


		/**
		 * Selects the Visitor overload for the plus alternative.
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
	 * the choice of type Choice_1_Alt_3 in the model group of element "gprim" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_3
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Tag value 2, tied to case 2 in Choice_1.decode and Choice_1.parse.
		 */
		public final static int		ALT_INDEX = 2;

		/**
		 * Holds the single tstar child. It is checked through set, or assigned directly by the
		 * mapping constructor.
		 */
		Element_tstar			elem_1_tstar;

		public
		Choice_1_Alt_3 (Element_tstar elem_1_tstar__arg)
		{
			super(ALT_INDEX);
			set(elem_1_tstar__arg);
		}

		/**
		 * Reads the tstar at position 0 of the nested mapping.
		 */
		Choice_1_Alt_3 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_tstar = Element_tstar.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_tstar elem_1_tstar__arg) 
		{
			this.elem_1_tstar = checkStrict("elem_1_tstar",elem_1_tstar__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes tag 2 in the range 0 to 4 and then the tstar.
			encoder.writeInt(2,0,4);
			elem_1_tstar.encode(false,encoder,context);
		}

		static Choice_1_Alt_3
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_3
						(
							Element_tstar.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			// Appends the tstar child. A gprim of substituted and tstar without an exklam
			// snapshots as [substituted, tstar].
			es.add(elem_1_tstar);
		}

		@User public Element_tstar getElem_1_tstar () { return(elem_1_tstar); }

		static Choice_1_Alt_3 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			// The mapping must record index 2 for the cast to hold.
			return (Choice_1_Alt_3)Choice_1.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3,Element,Extension,RuntimeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3,Element,Extension,RuntimeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_3,Element,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_3
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException
							{
								return(Choice_1_Alt_3.parse(mapping,context, listener));
							}

							@Override
							public Choice_1_Alt_3
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_3.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3,Extension,RuntimeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3,Extension,RuntimeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_3,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_3
							newInstance (DecodingInputStream stream, Extension context)
							throws IOException, TdomContentException
							{
								return(Choice_1_Alt_3.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_tstar.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * When called from Choice_1.parse, this runs once star and plus have not matched and tstar
		 * has.
		 */
		public static Choice_1_Alt_3
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_tstar elem_1_tstar__value
				= Element_tstar
						.parse(stream,context, listener);
			return	new Choice_1_Alt_3
						(
							elem_1_tstar__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_tstar.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes one tstar element, or fails through Element_tstar.semiparse.
		 */
		static Choice_1_Alt_3
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_tstar elem_1_tstar__value
				= Element_tstar
						.semiparse(stream);
			return	new Choice_1_Alt_3
						(
							elem_1_tstar__value
						);
		}


		/**
		 * Selects the Visitor overload for the tstar alternative.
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

	} // end of Choice_1_Alt_3


	/**
	 * the choice of type Choice_1_Alt_4 in the model group of element "gprim" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_4
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Tag value 3, tied to case 3 in Choice_1.decode and Choice_1.parse.
		 */
		public final static int		ALT_INDEX = 3;

		/**
		 * Holds the single tplus child. It is checked through set, or assigned directly by the
		 * mapping constructor.
		 */
		Element_tplus			elem_1_tplus;

		public
		Choice_1_Alt_4 (Element_tplus elem_1_tplus__arg)
		{
			super(ALT_INDEX);
			set(elem_1_tplus__arg);
		}

		/**
		 * Reads the tplus at position 0 of the nested mapping.
		 */
		Choice_1_Alt_4 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_tplus = Element_tplus.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_tplus elem_1_tplus__arg) 
		{
			this.elem_1_tplus = checkStrict("elem_1_tplus",elem_1_tplus__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes tag 3 in the range 0 to 4 and then the tplus, which Choice_1.decode routes
			// back to Choice_1_Alt_4.decode.
			encoder.writeInt(3,0,4);
			elem_1_tplus.encode(false,encoder,context);
		}

		static Choice_1_Alt_4
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_4
						(
							Element_tplus.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			// Appends the tplus child.
			es.add(elem_1_tplus);
		}

		@User public Element_tplus getElem_1_tplus () { return(elem_1_tplus); }

		static Choice_1_Alt_4 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			// The mapping must record index 3 for the cast to hold.
			return (Choice_1_Alt_4)Choice_1.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4,Element,Extension,RuntimeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4,Element,Extension,RuntimeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_4,Element,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_4
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException
							{
								return(Choice_1_Alt_4.parse(mapping,context, listener));
							}

							@Override
							public Choice_1_Alt_4
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_4.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4,Extension,RuntimeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4,Extension,RuntimeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_4,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_4
							newInstance (DecodingInputStream stream, Extension context)
							throws IOException, TdomContentException
							{
								return(Choice_1_Alt_4.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_tplus.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * When called from Choice_1.parse, this runs after the star, plus and tstar lookaheads
		 * have all failed.
		 */
		public static Choice_1_Alt_4
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_tplus elem_1_tplus__value
				= Element_tplus
						.parse(stream,context, listener);
			return	new Choice_1_Alt_4
						(
							elem_1_tplus__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_tplus.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes one tplus element, or fails through Element_tplus.semiparse.
		 */
		static Choice_1_Alt_4
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_tplus elem_1_tplus__value
				= Element_tplus
						.semiparse(stream);
			return	new Choice_1_Alt_4
						(
							elem_1_tplus__value
						);
		}


		/**
		 * Selects the Visitor overload for the tplus alternative.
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

	} // end of Choice_1_Alt_4


	/**
	 * the choice of type Choice_1_Alt_5 in the model group of element "gprim" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_5
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Tag value 4, the top of the range 0 to 4 used by each encode here and by
		 * Choice_1.decode.
		 */
		public final static int		ALT_INDEX = 4;

		/**
		 * Holds the single quest child. It is checked through set, or assigned directly by the
		 * mapping constructor.
		 */
		Element_quest			elem_1_quest;

		public
		Choice_1_Alt_5 (Element_quest elem_1_quest__arg)
		{
			super(ALT_INDEX);
			set(elem_1_quest__arg);
		}

		/**
		 * Reads the quest at position 0 of the nested mapping.
		 */
		Choice_1_Alt_5 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_quest = Element_quest.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_quest elem_1_quest__arg) 
		{
			this.elem_1_quest = checkStrict("elem_1_quest",elem_1_quest__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes tag 4, the largest value the range allows. A sixth alternative would need the
			// range widened in all five encode methods and in Choice_1.decode.
			encoder.writeInt(4,0,4);
			elem_1_quest.encode(false,encoder,context);
		}

		static Choice_1_Alt_5
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_5
						(
							Element_quest.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			// Appends the quest child.
			es.add(elem_1_quest);
		}

		@User public Element_quest getElem_1_quest () { return(elem_1_quest); }

		static Choice_1_Alt_5 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			// The mapping must record index 4 for the cast to hold.
			return (Choice_1_Alt_5)Choice_1.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5,Element,Extension,RuntimeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5,Element,Extension,RuntimeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_5,Element,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_5
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException
							{
								return(Choice_1_Alt_5.parse(mapping,context, listener));
							}

							@Override
							public Choice_1_Alt_5
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_5.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5,Extension,RuntimeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5,Extension,RuntimeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_5,Extension,RuntimeException>()
						{
							@Override
							public Choice_1_Alt_5
							newInstance (DecodingInputStream stream, Extension context)
							throws IOException, TdomContentException
							{
								return(Choice_1_Alt_5.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_quest.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Tried last in Choice_1.parse, after the other four lookaheads have failed.
		 */
		public static Choice_1_Alt_5
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_quest elem_1_quest__value
				= Element_quest
						.parse(stream,context, listener);
			return	new Choice_1_Alt_5
						(
							elem_1_quest__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_quest.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes one quest element, or fails through Element_quest.semiparse.
		 */
		static Choice_1_Alt_5
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_quest elem_1_quest__value
				= Element_quest
						.semiparse(stream);
			return	new Choice_1_Alt_5
						(
							elem_1_quest__value
						);
		}


		/**
		 * Selects the Visitor overload for the quest alternative.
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

	} // end of Choice_1_Alt_5


	/**
	 * substituted is required. choice_1 and elem_1_exklam stay null when absent, and encode, the
	 * snapshot and the getters pass that null through.
	 */
	Element_substituted			elem_1_substituted;
	Choice_1			choice_1;
	Element_exklam			elem_1_exklam;

	/**
	 * The name of the element type.
	 */
	public final static String 		TAG_NAME	= "gprim";
	/**
	 * The index of the element type.
	 */
	public final static int			TAG_INDEX	= 40;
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
	Element_gprim (Element_substituted elem_1_substituted__arg, @Opt Choice_1 choice_1__arg, @Opt Element_exklam elem_1_exklam__arg)
	{
		// Gives the node the static element name, then lets set check substituted and store the
		// optional parts as given.
		super(name);
		set (elem_1_substituted__arg, choice_1__arg, elem_1_exklam__arg);
	}

	/** 
	 * constructor that reads the children elements from a DOM {@link org.w3c.dom.Element},
	 * the procedure <code>parse</code> is used to create such DOM-based instances.
	 */
	private
	Element_gprim (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		// parseContent maps the DOM children onto the content model. substituted is read at
		// position 0, and the optional choice and exklam are filled by TypedElement.parseOptional
		// through their parse closures.
		super(element);
		ContentMapping	mapping	= DTD.dtd.parseContent(element);
		int index = 0;
		elem_1_substituted = Element_substituted.parse(mapping.getElem(index++),context, listener);
		choice_1 = TypedElement.parseOptional(Choice_1.getParseClosure(),mapping,context, listener);
		elem_1_exklam = TypedElement.parseOptional(Element_exklam.getParseClosure(),mapping,context, listener);
	}

	/**
	 * Extracts the DOM element from the mapping and parses it as the DOM constructor does.
	 */
	Element_gprim (ContentMapping mapping, Extension context, ParseListener<Element> listener)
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
	Element_gprim (TypedAttribute.__PreAtts preAtts, Element ... contents)
	throws TdomContentException
	{
		// Consumes children in model order: a substituted, then optionally one of the five
		// markers, then optionally an exklam. For example, [substituted, plus, exklam] fills all
		// three fields and [substituted, exklam] leaves choice_1 null. [plus] fails at once,
		// because substituted must come first.
		super(name);
		LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
		Element_substituted elem_1_substituted__value
			= Element_substituted
					.semiparse(stream);
		Choice_1 choice_1__value
			= Choice_1
					.semiparseOptional(stream);
		Element_exklam elem_1_exklam__value
			= Element_exklam
					.semiparseOptional(stream);
		set(elem_1_substituted__value, choice_1__value, elem_1_exklam__value);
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
	Element_gprim (@Opt Attributes as, Element ... contents)
	throws TdomContentException
	{
		// Content is checked before attributes are applied, and a null Attributes skips
		// initAttrsSafe.
		this		(TypedAttribute.__preAtts, contents);
		if (as!=null)
			initAttrsSafe(null, null, as);
	}

	@SafeVarargs
	public
	Element_gprim (Element ... contents)
	throws TdomContentException
	{
		// The same as the attributed form, with no attributes applied.
		this		(TypedAttribute.__preAtts, contents);
	}

	/**
	 * sets all declared sub-elements.
	 */
	public void
	set (Element_substituted elem_1_substituted__arg, @Opt Choice_1 choice_1__arg, @Opt Element_exklam elem_1_exklam__arg)
	{
		// Only substituted passes through checkStrict. The choice and the exklam are stored as
		// given, including null.
		this.elem_1_substituted = checkStrict("elem_1_substituted",elem_1_substituted__arg);
		this.choice_1 = choice_1__arg;
		this.elem_1_exklam = elem_1_exklam__arg;
	}

	@Override
	public final void
	encode (EncodingOutputStream encoder,Extension context)
	throws IOException
	{
		// Writes substituted, then the optional choice with its tag, then the optional exklam.
		// decode reads them in the same order.
		elem_1_substituted.encode(false,encoder,context);
		encodeOptional(false, choice_1,encoder, context);
		encodeOptional(false, elem_1_exklam,encoder, context);
	}

	static Element_gprim
	decode (DecodingInputStream decoder, Extension context)
	throws IOException, TdomContentException
	{
		// Arguments are evaluated left to right, so substituted is read before the choice and the
		// choice before exklam, matching encode.
		return(new Element_gprim
					(
						Element_substituted.decode(decoder,context),
						decodeOptional(Choice_1.getDecodeClosure(), decoder, context),
						decodeOptional(Element_exklam.getDecodeClosure(), decoder, context)
					));
	} 

	@Override
	public void
	__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
	{
		// Follows the content model order. [substituted, quest, exklam] results when all three
		// parts are present, and [substituted] when only the required one is.
		es.add(elem_1_substituted);
		if (choice_1 != null)
			choice_1.__dumpElementSnapshot(es);
		if (elem_1_exklam != null)
			es.add(elem_1_exklam);
	}

	@Override
	public final int		getTagIndex () { return(TAG_INDEX); }

	@User public Element_substituted getElem_1_substituted () { return(elem_1_substituted); }
	/**
	 * Returns null when the gprim has no star, plus, tstar, tplus or quest; use isAlt or toAlt on
	 * the result to find which one it holds.
	 */
	@User public Choice_1 getChoice_1 () { return(choice_1); }
	/**
	 * Returns null when no exklam is present.
	 */
	@User public Element_exklam getElem_1_exklam () { return(elem_1_exklam); }

	static Element_gprim
	parse (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_gprim(element,context, listener);
	} 
	static Element_gprim
	parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_gprim(mapping,context, listener);
	} 

	private static TypedContent.ParsingConstructor<? extends Element_gprim,Element,Extension,RuntimeException>
	parseClosure = null;

	/**
	 * Cached on first use. It routes to the mapping-based and SAX-based parse overloads of this
	 * element.
	 */
	static TypedContent.ParsingConstructor<? extends Element_gprim,Element,Extension,RuntimeException>		getParseClosure ()
	{
		if (parseClosure == null)
			parseClosure =	new TypedContent.ParsingConstructor<Element_gprim,Element,Extension,RuntimeException>()
					{
						@Override
						public Element_gprim
						newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
						{
							return(Element_gprim.parse(mapping,context, listener));
						}
						
						@Override
						public Element_gprim
						newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomXmlException
						{
							return(Element_gprim.parse(stream,context, listener));
						}
					};
		return(parseClosure);
	}

	private static TypedContent.DecodingConstructor<? extends Element_gprim,Extension,RuntimeException>
	decodeClosure = null;

	/**
	 * Cached on first use. It gives a parent element's decoding helpers a way to read a gprim.
	 */
	static TypedContent.DecodingConstructor<? extends Element_gprim,Extension,RuntimeException>		getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure =	new TypedContent.DecodingConstructor<Element_gprim,Extension,RuntimeException>()
					{
						@Override
						public Element_gprim
						newInstance (DecodingInputStream stream, Extension context)
						throws IOException, TdomContentException
						{
							return(Element_gprim.decode(stream,context));
						}
					};
		return(decodeClosure);
	}

	/**
	 * Collects consecutive gprim elements and returns an empty array when none is next.
	 */
	static Element_gprim []
	parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_gprim> parsed = new ArrayList<Element_gprim>();
		while (lookahead(stream,context,false))
			parsed.add(parse(stream,context, listener));
		return				 (parsed.toArray(new Element_gprim[parsed.size()]));
	}

	/**
	 * Parses once before checking lookahead, so at least one gprim is required, and parse throws
	 * if the first one is missing.
	 */
	static Element_gprim []
	parsePlus (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_gprim> parsed = new ArrayList<Element_gprim>();
		do
			parsed.add(parse(stream,context, listener));
		while (lookahead(stream,context,false));
		return				 (parsed.toArray(new Element_gprim[parsed.size()]));
	}

	/**
	 * Returns null without consuming anything unless a gprim start tag is next.
	 */
	static Element_gprim
	parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomXmlException, TdomContentException
	{
		if (lookahead(stream,context,false))
			return parse(stream,context, listener);
		return null;
	}

	/**
	 * Matches only a start tag carrying this element's name. The context and allowEmpty arguments
	 * are not consulted.
	 */
	static boolean
	lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * Parses one complete gprim from the SAX stream: start tag, content, end tag.
	 */
	public static Element_gprim
	parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		// begin is taken before the start tag is consumed and end is taken before the end tag, so
		// the stored location spans the whole element.
		final Location begin = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereal nodes directly after the start tag are collected here and later attached as
		// preceding ethereals of the new element.
		List list0__ethereals = extractEthereals(stream);
		Element_substituted elem_1_substituted__value
			= Element_substituted
					.parse(stream,context, listener);
		// The choice and the exklam are each attempted only if their start tag is next, so the end
		// tag may directly follow substituted.
		Choice_1 choice_1__value
			= Choice_1
					.parseOptional(stream,context, listener);
		Element_exklam elem_1_exklam__value
			= Element_exklam
					.parseOptional(stream,context, listener);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_gprim theElement =
			new Element_gprim(
							elem_1_substituted__value,
							choice_1__value,
							elem_1_exklam__value);
		theElement.setLocation(begin, end);
		if (!list0__ethereals.isEmpty())
			theElement.getPrecedingEthereals().addAll(list0__ethereals);
		// Ethereal nodes after the end tag go into the element's ethereal container as trailing
		// ethereals.
		List list1__ethereals = extractEthereals(stream);
		if (!list1__ethereals.isEmpty())
			theElement.getEtherealContainer().getTrailingEthereals().addAll(list1__ethereals);
		// The listener is told about this element only after it has been fully built and given its
		// location.
		if (listener != null)
			listener.element(theElement);
		return(theElement);
	}

	static Element_gprim []
	semiparseStar (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_gprim> parsed = new ArrayList<Element_gprim>();
		while (lookahead(stream,false))
			parsed.add(semiparse(stream));
		return				 (parsed.toArray(new Element_gprim[parsed.size()]));
	}

	static Element_gprim []
	semiparsePlus (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_gprim> parsed = new ArrayList<Element_gprim>();
		do
			parsed.add(semiparse(stream));
		while (lookahead(stream,false));
		return				 (parsed.toArray(new Element_gprim[parsed.size()]));
	}

	static @Opt Element_gprim
	semiparseOptional (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (lookahead(stream,false))
			return semiparse(stream);
		return null;
	}

	/**
	 * Compares the next element's tag index with TAG_INDEX and consumes nothing. An empty iterator
	 * gives false.
	 */
	static boolean
	lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
	{
		if (stream.hasNext() && stream.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * Empty input raises TdomContentEndException, and an element of another type raises
	 * TdomContentException with its name. A matching element is consumed and cast.
	 */
	static Element_gprim
	semiparse (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element e = stream.lookahead(0);
		if (e.getTagIndex()==TAG_INDEX)
			return (Element_gprim)stream.next();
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
	 * No attributes are declared for this element, so nothing is checked and the element is
	 * returned unchanged.
	 */
	public final Element_gprim		checkRequiredAttrs ()
	{
		return(this);
	}

	/**
	 * @return  An {@link TypedDTD.ElementInfo} object for the interface variant {@link Element_gprim}. 
	 */
	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		// Builds a new ElementInfo on every call, pairing the element name with this class.
		return(new TypedDTD.ElementInfo(name,Element_gprim.class));
	}
}
