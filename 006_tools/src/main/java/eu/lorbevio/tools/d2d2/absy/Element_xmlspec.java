/*
 * Models the "xmlspec" element of a typed document tree, whose content is an optional trimming, an
 * optional cDATA, an optional choice between xmlrep_att and xmlrep_el, and an optional sequence of
 * id_or_string with an optional stringconst. An instance can be built in four ways: from a SAX
 * event stream with lookahead, from a DOM element through a ContentMapping, from already-built
 * child Element objects ("semiparsing"), or from a binary DecodingInputStream. Every path fills
 * the four parts in the same model order, and encode writes them back in that order for decode to
 * read. The nested Choice_1 dispatches to its two alternative subclasses, and Seq_1 groups the
 * trailing pair. Visitors and matchers reach each node through host and identify.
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
 * Typed element "xmlspec" of the d2d2 definition modules; content model
 * <pre>
 * xmlspec : trimming?, cDATA?, (xmlrep_att | xmlrep_el)?, (id_or_string, stringconst?)?
 * </pre>
 */
@User
public class 	Element_xmlspec
extends		Element
implements	Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * a choice in the model group of element "xmlspec" and its subordinates
	 */
	@User
	public static abstract class 	Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Passes the alternative number to TypedChoice, which keeps it as altIndex for isAlt_N and
		 * toAlt_N to test, then calls the no-argument set() hook, which does nothing at this
		 * level.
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
		  * Only the alternative tag is read here; the chosen subclass's decode then reads that
		  * alternative's child from the same stream. The tag values match what the alternatives'
		  * encode methods write: 0 for the xmlrep_att alternative and 1 for the xmlrep_el
		  * alternative.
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
		 * Contributes no elements at this level. Each alternative overrides this to add its single
		 * child element, and the outer xmlspec snapshot calls it on choice_1, so the chosen child
		 * appears directly in the flattened list.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * The mapping's index picks the alternative, and mapping.getAlt() supplies the sub-mapping
		 * its constructor reads from. For example, index 1 builds a Choice_1_Alt_2 from the
		 * xmlrep_el element held in that sub-mapping.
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
		 * toAlt_1 and toAlt_2 narrow this instance by testing altIndex and return null for the
		 * other alternative. A Choice_1_Alt_2 has altIndex 1, so isAlt_1 returns false and toAlt_1
		 * returns null.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_1_Alt_2)this : null);  } 

		/**
		 * Cached parsing adapter. It stays null until getParseClosure first runs and is then
		 * reused.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,RuntimeException>
		parseClosure = null;

		/**
		 * Builds the adapter once, on first use. The adapter lets generic code such as
		 * TypedElement.parseOptional create a Choice_1 from either a ContentMapping or a SAX
		 * stream without naming this class. Both overloads route to the static parse methods of
		 * Choice_1.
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
		 * Built lazily like the parse closure. The outer decode hands it to decodeOptional, so the
		 * choice is read through Choice_1.decode, which reads the alternative tag first.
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
		 * Parses alternatives one after another for as long as either one's first element is next
		 * on the stream. It returns an empty array, not null, when none is next.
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
		 * Consumes nothing and returns null when neither alternative's start is next, so the
		 * caller can move on to the following optional part.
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
		 * Reports whether the stream starts either alternative: an xmlrep_att or an xmlrep_el
		 * element. With allowEmpty set, a pending end tag also counts. The inner checks always
		 * pass false, so an end tag alone never satisfies them.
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
		 * Alternatives are tested in order, so Alt_1 wins if both would match. When neither
		 * matches, the exception carries the current name from the stream, which names whatever
		 * was found instead.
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
		 * Works like parseStar, but over a list of Element objects that are already built rather
		 * than over SAX events.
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
		 * Here "empty" means the iterator is exhausted. That counts only when allowEmpty is set,
		 * and both alternative checks pass false.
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
		 * Two failures are told apart: a wrong next element throws TdomContentException with that
		 * element's name, while running out of elements throws TdomContentEndException.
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
		 * Double dispatch. visitor.visit(this) picks the overload for the static type Choice_1.
		 * Each alternative overrides host and identify, so a visitor normally sees the concrete
		 * alternative type.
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
	 * the choice of type Choice_1_Alt_1 in the model group of element "xmlspec" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_1
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * The alternative number passed to the Choice_1 constructor. isAlt_1 tests for it, and
		 * encode writes the same value as the tag.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * The one child of this alternative. It is package-visible and set through the constructor
		 * or set.
		 */
		Element_xmlrep_att			elem_1_xmlrep_att;

		public
		Choice_1_Alt_1 (Element_xmlrep_att elem_1_xmlrep_att__arg)
		{
			super(ALT_INDEX);
			set(elem_1_xmlrep_att__arg);
		}

		/**
		 * Builds the alternative from a DOM-based mapping. Its only child is taken from position 0
		 * of that mapping.
		 */
		Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_xmlrep_att = Element_xmlrep_att.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * The value is stored only after checkStrict has handled it under the field's name.
		 */
		@User
		public void	set (Element_xmlrep_att elem_1_xmlrep_att__arg) 
		{
			this.elem_1_xmlrep_att = checkStrict("elem_1_xmlrep_att",elem_1_xmlrep_att__arg);
		} 

		/**
		 * Writes tag 0 in the range 0..1 and then the child. Choice_1.decode reads that tag to
		 * pick this class before Choice_1_Alt_1.decode reads the child.
		 */
		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			encoder.writeInt(0,0,1);
			elem_1_xmlrep_att.encode(false,encoder,context);
		}

		/**
		 * Expects the alternative tag to have been consumed already by Choice_1.decode. Calling
		 * this directly on a stream still positioned at the tag would read the tag as child data.
		 */
		static Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_1
						(
							Element_xmlrep_att.decode(decoder,context)
						));
		}

		/**
		 * Adds this alternative's single child, so the outer snapshot lists xmlrep_att where the
		 * choice stands.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_xmlrep_att);
		}

		@User public Element_xmlrep_att getElem_1_xmlrep_att () { return(elem_1_xmlrep_att); }

		/**
		 * Hands the choice of alternative to Choice_1.parse, which goes by the mapping index, and
		 * casts the result to this type.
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
		 * Lazily built adapter for generic parsing helpers. Both overloads forward to this class's
		 * static parse methods.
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

		/**
		 * Lazily built adapter. It forwards to decode, which reads only the child and not the
		 * alternative tag.
		 */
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
		 * This alternative starts exactly when an xmlrep_att start is next. Choice_1.lookahead
		 * relies on this check.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_xmlrep_att.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Consumes exactly one xmlrep_att element, passing the listener down, and wraps it in this
		 * alternative.
		 */
		public static Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_xmlrep_att elem_1_xmlrep_att__value
				= Element_xmlrep_att
						.parse(stream,context, listener);
			return	new Choice_1_Alt_1
						(
							elem_1_xmlrep_att__value
						);
		}

		/**
		 * The iterator form of the same test: the next prebuilt element must be an xmlrep_att.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_xmlrep_att.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes the next prebuilt element as xmlrep_att. Element_xmlrep_att.semiparse decides what
		 * happens on a mismatch.
		 */
		static Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_xmlrep_att elem_1_xmlrep_att__value
				= Element_xmlrep_att
						.semiparse(stream);
			return	new Choice_1_Alt_1
						(
							elem_1_xmlrep_att__value
						);
		}


		/**
		 * The visitor overload for Choice_1_Alt_1 is chosen here, not the one for Choice_1.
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
	 * the choice of type Choice_1_Alt_2 in the model group of element "xmlspec" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_2
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Alternative number 1. isAlt_2 tests for it, and encode writes it as the tag.
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * The one child of this alternative, an xmlrep_el element.
		 */
		Element_xmlrep_el			elem_1_xmlrep_el;

		public
		Choice_1_Alt_2 (Element_xmlrep_el elem_1_xmlrep_el__arg)
		{
			super(ALT_INDEX);
			set(elem_1_xmlrep_el__arg);
		}

		/**
		 * Takes the xmlrep_el child from position 0 of the mapping.
		 */
		Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_xmlrep_el = Element_xmlrep_el.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * As in the first alternative, the value passes through checkStrict before it is stored.
		 */
		@User
		public void	set (Element_xmlrep_el elem_1_xmlrep_el__arg) 
		{
			this.elem_1_xmlrep_el = checkStrict("elem_1_xmlrep_el",elem_1_xmlrep_el__arg);
		} 

		/**
		 * Writes tag 1 in the range 0..1 and then the child. That tag makes Choice_1.decode choose
		 * this class.
		 */
		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			encoder.writeInt(1,0,1);
			elem_1_xmlrep_el.encode(false,encoder,context);
		}

		/**
		 * The tag has already been read by Choice_1.decode, so only the xmlrep_el child is read
		 * here.
		 */
		static Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_2
						(
							Element_xmlrep_el.decode(decoder,context)
						));
		}

		/**
		 * Adds the xmlrep_el child to the flattened snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_xmlrep_el);
		}

		@User public Element_xmlrep_el getElem_1_xmlrep_el () { return(elem_1_xmlrep_el); }

		/**
		 * Dispatches through Choice_1.parse by mapping index and casts the result to
		 * Choice_1_Alt_2.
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
		 * This alternative starts when an xmlrep_el start tag is next. allowEmpty adds acceptance
		 * of an end tag.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_xmlrep_el.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Consumes exactly one xmlrep_el element and wraps it.
		 */
		public static Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_xmlrep_el elem_1_xmlrep_el__value
				= Element_xmlrep_el
						.parse(stream,context, listener);
			return	new Choice_1_Alt_2
						(
							elem_1_xmlrep_el__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_xmlrep_el.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes the next prebuilt element as xmlrep_el.
		 */
		static Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_xmlrep_el elem_1_xmlrep_el__value
				= Element_xmlrep_el
						.semiparse(stream);
			return	new Choice_1_Alt_2
						(
							elem_1_xmlrep_el__value
						);
		}


		/**
		 * Dispatches to the visitor overload for Choice_1_Alt_2.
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
	 * the sequence Seq_1 in the model group of element "xmlspec" and its subordinates
	 */
	@User
	public static class 	Seq_1
	extends					TypedSubtree<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	

		/**
		 * The required first member of the sequence.
		 */
		Element_id_or_string			elem_1_id_or_string;
		/**
		 * The optional second member. It is null when absent, which encode, decode and the
		 * snapshot all allow for.
		 */
		Element_stringconst			elem_1_stringconst;

		public
		Seq_1 (Element_id_or_string elem_1_id_or_string__arg, Element_stringconst elem_1_stringconst__arg)
		{
			super();
			set(elem_1_id_or_string__arg, elem_1_stringconst__arg);
		}

		/**
		 * Takes id_or_string from position 0 of the mapping, then lets TypedElement.parseOptional
		 * look for an optional stringconst in the same mapping.
		 */
		Seq_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super();
			int index = 0;
			elem_1_id_or_string = Element_id_or_string.parse(mapping.getElem(index++),context, listener);
			elem_1_stringconst = TypedElement.parseOptional(Element_stringconst.getParseClosure(),mapping,context, listener);
		}

		/**
		 * Only id_or_string goes through checkStrict. stringconst is stored as given, null
		 * included.
		 */
		@User
		public void	set (Element_id_or_string elem_1_id_or_string__arg, Element_stringconst elem_1_stringconst__arg) 
		{
			this.elem_1_id_or_string = checkStrict("elem_1_id_or_string",elem_1_id_or_string__arg);
			this.elem_1_stringconst = elem_1_stringconst__arg;
		} 

		/**
		 * The member order here, required id_or_string and then optional stringconst, must match
		 * decode, or the binary form no longer round-trips.
		 */
		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			elem_1_id_or_string.encode(false,encoder,context);
			encodeOptional(false, elem_1_stringconst,encoder, context);
		}

		/**
		 * Reads the members in the order encode writes them. decodeOptional uses the stringconst
		 * closure to read that member.
		 */
		static Seq_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Seq_1
						(
							Element_id_or_string.decode(decoder,context),
							decodeOptional(Element_stringconst.getDecodeClosure(), decoder, context)
						));
		}

		/**
		 * stringconst is added only when present, so the snapshot has one or two entries.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_id_or_string);
			if (elem_1_stringconst != null)
				es.add(elem_1_stringconst);
		}

		@User public Element_id_or_string getElem_1_id_or_string () { return(elem_1_id_or_string); }
		@User public Element_stringconst getElem_1_stringconst () { return(elem_1_stringconst); }

		/**
		 * The sequence counts as present only when an id_or_string is next. A stringconst alone
		 * does not start a Seq_1.
		 */
		static Seq_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * The iterator counterpart: it returns null without consuming when the next prebuilt
		 * element is not an id_or_string.
		 */
		static @Opt Seq_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * Builds the sequence from the mapping through the mapping constructor.
		 */
		static Seq_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			return new Seq_1(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Seq_1,Element,Extension,RuntimeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Seq_1,Element,Extension,RuntimeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Seq_1,Element,Extension,RuntimeException>()
						{
							@Override
							public Seq_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException
							{
								return(Seq_1.parse(mapping,context, listener));
							}

							@Override
							public Seq_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomContentException, TdomXmlException
							{
								return(Seq_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Seq_1,Extension,RuntimeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Seq_1,Extension,RuntimeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Seq_1,Extension,RuntimeException>()
						{
							@Override
							public Seq_1
							newInstance (DecodingInputStream stream, Extension context)
							throws IOException, TdomContentException
							{
								return(Seq_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Only the first member is checked, because stringconst is optional and can only follow
		 * id_or_string.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_id_or_string.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * id_or_string must be next, or its parse fails. The following stringconst is taken only
		 * if present, and otherwise stays null.
		 */
		public static Seq_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_id_or_string elem_1_id_or_string__value
				= Element_id_or_string
						.parse(stream,context, listener);
			Element_stringconst elem_1_stringconst__value
				= Element_stringconst
						.parseOptional(stream,context, listener);
			return	new Seq_1
						(
							elem_1_id_or_string__value,
							elem_1_stringconst__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_id_or_string.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * The same two steps over prebuilt elements: a required id_or_string, then an optional
		 * stringconst.
		 */
		static Seq_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_id_or_string elem_1_id_or_string__value
				= Element_id_or_string
						.semiparse(stream);
			Element_stringconst elem_1_stringconst__value
				= Element_stringconst
						.semiparseOptional(stream);
			return	new Seq_1
						(
							elem_1_id_or_string__value,
							elem_1_stringconst__value
						);
		}


		/**
		 * Dispatches to the visitor overload for Seq_1.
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

	} // end of Seq_1


	/**
	 * The four model parts in content order. Each may be null, because every part of the xmlspec
	 * model is optional.
	 */
	Element_trimming			elem_1_trimming;
	Element_cDATA			elem_1_cDATA;
	Choice_1			choice_1;
	Seq_1			seq_1;

	/**
	 * The name of the element type.
	 */
	public final static String 		TAG_NAME	= "xmlspec";
	/**
	 * The index of the element type.
	 */
	public final static int			TAG_INDEX	= 64;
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
	Element_xmlspec (@Opt Element_trimming elem_1_trimming__arg, @Opt Element_cDATA elem_1_cDATA__arg, @Opt Choice_1 choice_1__arg, @Opt Seq_1 seq_1__arg)
	{
		// Stores the parts through set without checking them. Any combination, including all null,
		// is accepted.
		super(name);
		set (elem_1_trimming__arg, elem_1_cDATA__arg, choice_1__arg, seq_1__arg);
	}

	/** 
	 * constructor that reads the children elements from a DOM {@link org.w3c.dom.Element},
	 * the procedure <code>parse</code> is used to create such DOM-based instances.
	 */
	private
	Element_xmlspec (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		// DTD.dtd.parseContent matches the DOM children against the content model. Each part is
		// then taken from the resulting mapping in model order; parts that are absent come back
		// null.
		super(element);
		ContentMapping	mapping	= DTD.dtd.parseContent(element);
		int index = 0;
		elem_1_trimming = TypedElement.parseOptional(Element_trimming.getParseClosure(),mapping,context, listener);
		elem_1_cDATA = TypedElement.parseOptional(Element_cDATA.getParseClosure(),mapping,context, listener);
		choice_1 = TypedElement.parseOptional(Choice_1.getParseClosure(),mapping,context, listener);
		seq_1 = TypedElement.parseOptional(Seq_1.getParseClosure(),mapping,context, listener);
	}

	/**
	 * Takes the DOM element out of the mapping and continues with the DOM constructor.
	 */
	Element_xmlspec (ContentMapping mapping, Extension context, ParseListener<Element> listener)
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
	Element_xmlspec (TypedAttribute.__PreAtts preAtts, Element ... contents)
	throws TdomContentException
	{
		// The parts are taken in model order, and each one consumes an element only if that
		// element fits. For example, contents [trimming, xmlrep_el, id_or_string] give trimming, a
		// null cDATA, a Choice_1_Alt_2 and a Seq_1 with a null stringconst. Contents [xmlrep_att,
		// trimming] give the choice from xmlrep_att, leave trimming unconsumed and end in an
		// exception naming it.
		super(name);
		LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
		Element_trimming elem_1_trimming__value
			= Element_trimming
					.semiparseOptional(stream);
		Element_cDATA elem_1_cDATA__value
			= Element_cDATA
					.semiparseOptional(stream);
		Choice_1 choice_1__value
			= Choice_1
					.semiparseOptional(stream);
		Seq_1 seq_1__value
			= Seq_1
					.semiparseOptional(stream);
		set(elem_1_trimming__value, elem_1_cDATA__value, choice_1__value, seq_1__value);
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
	Element_xmlspec (@Opt Attributes as, Element ... contents)
	throws TdomContentException
	{
		// The content is checked first through the private constructor. Attributes are applied
		// afterwards, and only when supplied.
		this		(TypedAttribute.__preAtts, contents);
		if (as!=null)
			initAttrsSafe(null, null, as);
	}

	@SafeVarargs
	public
	Element_xmlspec (Element ... contents)
	throws TdomContentException
	{
		// Same as the attributes form, with no start-tag attributes to apply.
		this		(TypedAttribute.__preAtts, contents);
	}

	/**
	 * sets all declared sub-elements.
	 */
	public void
	set (@Opt Element_trimming elem_1_trimming__arg, @Opt Element_cDATA elem_1_cDATA__arg, @Opt Choice_1 choice_1__arg, @Opt Seq_1 seq_1__arg)
	{
		// Replaces all four parts at once, with no checks. Passing null clears a part.
		this.elem_1_trimming = elem_1_trimming__arg;
		this.elem_1_cDATA = elem_1_cDATA__arg;
		this.choice_1 = choice_1__arg;
		this.seq_1 = seq_1__arg;
	}

	/**
	 * Writes the four parts in model order through encodeOptional. decode reads them back in that
	 * same order, so reordering either method breaks round-tripping.
	 */
	@Override
	public final void
	encode (EncodingOutputStream encoder,Extension context)
	throws IOException
	{
		encodeOptional(false, elem_1_trimming,encoder, context);
		encodeOptional(false, elem_1_cDATA,encoder, context);
		encodeOptional(false, choice_1,encoder, context);
		encodeOptional(false, seq_1,encoder, context);
	}

	/**
	 * Reads the parts in encode's order. The Choice_1 closure reads the alternative tag first, so
	 * the right alternative class is rebuilt.
	 */
	static Element_xmlspec
	decode (DecodingInputStream decoder, Extension context)
	throws IOException, TdomContentException
	{
		return(new Element_xmlspec
					(
						decodeOptional(Element_trimming.getDecodeClosure(), decoder, context),
						decodeOptional(Element_cDATA.getDecodeClosure(), decoder, context),
						decodeOptional(Choice_1.getDecodeClosure(), decoder, context),
						decodeOptional(Seq_1.getDecodeClosure(), decoder, context)
					));
	} 

	/**
	 * Flattens the content into plain elements. The choice and the sequence contribute their
	 * children rather than themselves. For example, trimming with a Seq_1(id_or_string, null)
	 * yields [trimming, id_or_string].
	 */
	@Override
	public void
	__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
	{
		if (elem_1_trimming != null)
			es.add(elem_1_trimming);
		if (elem_1_cDATA != null)
			es.add(elem_1_cDATA);
		if (choice_1 != null)
			choice_1.__dumpElementSnapshot(es);
		if (seq_1 != null)
			seq_1.__dumpElementSnapshot(es);
	}

	/**
	 * Returns the fixed index 64. The iterator-based lookahead and semiparse compare against this
	 * value instead of the name.
	 */
	@Override
	public final int		getTagIndex () { return(TAG_INDEX); }

	@User public Element_trimming getElem_1_trimming () { return(elem_1_trimming); }
	@User public Element_cDATA getElem_1_cDATA () { return(elem_1_cDATA); }
	@User public Choice_1 getChoice_1 () { return(choice_1); }
	@User public Seq_1 getSeq_1 () { return(seq_1); }

	/**
	 * Entry point for DOM-based construction from a single element.
	 */
	static Element_xmlspec
	parse (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_xmlspec(element,context, listener);
	} 
	static Element_xmlspec
	parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_xmlspec(mapping,context, listener);
	} 

	private static TypedContent.ParsingConstructor<? extends Element_xmlspec,Element,Extension,RuntimeException>
	parseClosure = null;

	/**
	 * Built once and reused. It lets generic helpers parse an xmlspec from a mapping or from a SAX
	 * stream.
	 */
	static TypedContent.ParsingConstructor<? extends Element_xmlspec,Element,Extension,RuntimeException>		getParseClosure ()
	{
		if (parseClosure == null)
			parseClosure =	new TypedContent.ParsingConstructor<Element_xmlspec,Element,Extension,RuntimeException>()
					{
						@Override
						public Element_xmlspec
						newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
						{
							return(Element_xmlspec.parse(mapping,context, listener));
						}
						
						@Override
						public Element_xmlspec
						newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomXmlException
						{
							return(Element_xmlspec.parse(stream,context, listener));
						}
					};
		return(parseClosure);
	}

	private static TypedContent.DecodingConstructor<? extends Element_xmlspec,Extension,RuntimeException>
	decodeClosure = null;

	/**
	 * Built once and reused. It forwards to decode for generic helpers such as decodeOptional.
	 */
	static TypedContent.DecodingConstructor<? extends Element_xmlspec,Extension,RuntimeException>		getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure =	new TypedContent.DecodingConstructor<Element_xmlspec,Extension,RuntimeException>()
					{
						@Override
						public Element_xmlspec
						newInstance (DecodingInputStream stream, Extension context)
						throws IOException, TdomContentException
						{
							return(Element_xmlspec.decode(stream,context));
						}
					};
		return(decodeClosure);
	}

	/**
	 * Parses consecutive xmlspec elements and returns an empty array when none is next.
	 */
	static Element_xmlspec []
	parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_xmlspec> parsed = new ArrayList<Element_xmlspec>();
		while (lookahead(stream,context,false))
			parsed.add(parse(stream,context, listener));
		return				 (parsed.toArray(new Element_xmlspec[parsed.size()]));
	}

	/**
	 * The first parse runs without a lookahead, so at least one xmlspec must be present. Further
	 * ones are taken while the next start tag is xmlspec.
	 */
	static Element_xmlspec []
	parsePlus (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_xmlspec> parsed = new ArrayList<Element_xmlspec>();
		do
			parsed.add(parse(stream,context, listener));
		while (lookahead(stream,context,false));
		return				 (parsed.toArray(new Element_xmlspec[parsed.size()]));
	}

	/**
	 * Returns null without consuming anything when no xmlspec start tag is next.
	 */
	static Element_xmlspec
	parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomXmlException, TdomContentException
	{
		if (lookahead(stream,context,false))
			return parse(stream,context, listener);
		return null;
	}

	/**
	 * The result depends only on whether the next event is a start tag with this element's name.
	 * The allowEmpty argument plays no part here.
	 */
	static boolean
	lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * Parses one complete xmlspec from the SAX stream: start tag, content, end tag.
	 */
	public static Element_xmlspec
	parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		// The start location is taken before the start tag is consumed. The end location is taken
		// before the end tag is matched, so the recorded span runs from the opening tag to the
		// closing tag.
		final Location begin = stream.getLocation();
		matchStartElement(stream, name);
		// Items extracted right after the start tag are attached as preceding ethereals once the
		// element exists. Items extracted after the end tag become trailing ethereals in its
		// container.
		List list0__ethereals = extractEthereals(stream);
		Element_trimming elem_1_trimming__value
			= Element_trimming
					.parseOptional(stream,context, listener);
		Element_cDATA elem_1_cDATA__value
			= Element_cDATA
					.parseOptional(stream,context, listener);
		Choice_1 choice_1__value
			= Choice_1
					.parseOptional(stream,context, listener);
		Seq_1 seq_1__value
			= Seq_1
					.parseOptional(stream,context, listener);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_xmlspec theElement =
			new Element_xmlspec(
							elem_1_trimming__value,
							elem_1_cDATA__value,
							choice_1__value,
							seq_1__value);
		theElement.setLocation(begin, end);
		if (!list0__ethereals.isEmpty())
			theElement.getPrecedingEthereals().addAll(list0__ethereals);
		List list1__ethereals = extractEthereals(stream);
		if (!list1__ethereals.isEmpty())
			theElement.getEtherealContainer().getTrailingEthereals().addAll(list1__ethereals);
		// The listener is passed to each child parse before this call, so any notification a child
		// makes comes before the one for this element. A null listener is allowed.
		if (listener != null)
			listener.element(theElement);
		return(theElement);
	}

	/**
	 * Collects consecutive prebuilt xmlspec elements and returns an empty array when none is next.
	 */
	static Element_xmlspec []
	semiparseStar (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_xmlspec> parsed = new ArrayList<Element_xmlspec>();
		while (lookahead(stream,false))
			parsed.add(semiparse(stream));
		return				 (parsed.toArray(new Element_xmlspec[parsed.size()]));
	}

	/**
	 * The first semiparse is unconditional, so an empty or mismatched input throws instead of
	 * yielding an empty array.
	 */
	static Element_xmlspec []
	semiparsePlus (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_xmlspec> parsed = new ArrayList<Element_xmlspec>();
		do
			parsed.add(semiparse(stream));
		while (lookahead(stream,false));
		return				 (parsed.toArray(new Element_xmlspec[parsed.size()]));
	}

	/**
	 * Returns null when the next prebuilt element is not an xmlspec, and leaves the iterator where
	 * it was.
	 */
	static @Opt Element_xmlspec
	semiparseOptional (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (lookahead(stream,false))
			return semiparse(stream);
		return null;
	}

	/**
	 * Matches prebuilt elements by tag index 64, not by name.
	 */
	static boolean
	lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
	{
		if (stream.hasNext() && stream.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * An exhausted iterator throws TdomContentEndException, and a different element throws
	 * TdomContentException with its name. The element is consumed and cast only after its tag
	 * index matches.
	 */
	static Element_xmlspec
	semiparse (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element e = stream.lookahead(0);
		if (e.getTagIndex()==TAG_INDEX)
			return (Element_xmlspec)stream.next();
		throw new TdomContentException(null,e.getName());
	}

	/**
	 * Dispatches to the visitor overload for Element_xmlspec.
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

	/**
	 * Checks nothing and returns this instance, so it can be chained after construction.
	 */
	public final Element_xmlspec		checkRequiredAttrs ()
	{
		return(this);
	}

	/**
	 * @return  An {@link TypedDTD.ElementInfo} object for the interface variant {@link Element_xmlspec}. 
	 */
	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		// Creates a new ElementInfo on each call, pairing the element name with this class.
		return(new TypedDTD.ElementInfo(name,Element_xmlspec.class));
	}
}
