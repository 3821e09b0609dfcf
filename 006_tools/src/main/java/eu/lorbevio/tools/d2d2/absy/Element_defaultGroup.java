/*
 * Models one "defaultGroup" node: zero or more defaultDef children followed by a sequence of
 * choices, where each choice holds exactly one module, modline or nested defaultGroup. An instance
 * can be built from explicit arguments, from a DOM element through a ContentMapping, from a SAX
 * event stream, by semiparsing a list of already built Element objects, or by decoding a binary
 * stream. Every path fills the same two arrays, definitions first and choices second, and the
 * encoder writes them in that order. The abstract Choice_1 dispatches to its three alternative
 * subclasses by an alternative index, which doubles as the tag written to the binary stream.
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
 * Typed element "defaultGroup" of the d2d2 definition modules; content model
 * <pre>
 * defaultGroup : defaultDef*, (module | modline | defaultGroup)*
 * </pre>
 */
@User
public class 	Element_defaultGroup
extends		Element
implements	Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * a choice in the model group of element "defaultGroup" and its subordinates
	 */
	@User
	public static abstract class 	Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Stores the alternative index in the TypedChoice base; each subclass passes its own
		 * ALT_INDEX (0, 1 or 2), which is the value the isAlt_n and toAlt_n tests compare against.
		 */
		public
		Choice_1 (int altIndex)
		{
			// The alternatives declare only set overloads that take their child, not an override
			// of this no-argument set. So this call reaches the empty hook below, and the child
			// field is assigned afterwards by the subclass constructor.
			super(altIndex);
			set();
		}

		/** 
		 * safe handler to do just initialisation of simple components (attributes, PCDATA etc)
		 */
		public void	set () {}

		 /**
		  * Reads the alternative tag, then hands the rest of the stream to the matching
		  * alternative's decode, which reads only the child. For example, an input beginning with
		  * tag 2 yields a Choice_1_Alt_3 wrapping a decoded defaultGroup.
		  */
		 static Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..2, as the alternatives write it.
			switch (decoder.readInt(0,2))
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
			// Any tag outside the three cases yields null instead of an exception.
			default:
				return(null);
			}
		}

		/**
		 * The abstract choice contributes nothing; each alternative overrides this to add its
		 * single wrapped child.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * The mapping's index selects the alternative, and getAlt supplies the sub-mapping that
		 * the alternative's constructor reads its child from. An index outside 0..2 returns null.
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
			default:
				return(null);
			}
		}

		/**
		 * For example, a Choice_1_Alt_2 has altIndex 1, so isAlt_2 is true, toAlt_2 returns the
		 * same object, and toAlt_1 and toAlt_3 return null.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_1_Alt_2)this : null);  } 
		@User public final boolean isAlt_3 () { return(altIndex==2); } 
		@User public final @Opt Choice_1_Alt_3 toAlt_3 () { return(altIndex==2? (Choice_1_Alt_3)this : null);  } 

		/**
		 * Cached on the first call to getParseClosure and reused for every later call.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,RuntimeException>
		parseClosure = null;

		/**
		 * Builds, on first request, an adapter exposing both parse entry points (ContentMapping
		 * and SAX) as a ParsingConstructor, so generic star-parsing code can create choices
		 * without knowing this class.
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
		 * Lazily creates the DecodingConstructor adapter used by the enclosing element's decode
		 * when it reads the choices array.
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
		 * Collects choices while the next event starts one of the three alternatives. The loop
		 * stops at the first event that matches none, such as the parent's end tag, and no events
		 * are consumed for it. An immediate end gives an empty array.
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
		 * Returns null, without consuming anything, when no alternative starts here.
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
		 * With allowEmpty true, a pending end tag also counts as a match. The star and optional
		 * loops pass false, so an end tag never counts as a choice and those loops terminate.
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
			else return false;
		}

		/**
		 * Alternatives are tried in order 1, 2, 3, and the first whose lookahead succeeds does the
		 * parsing.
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
			// No alternative matched; the error carries the name of the node the stream is
			// positioned at.
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		/**
		 * Semiparsing counterpart of parseStar: consumes leading elements from the iterator as
		 * long as each one begins some alternative, leaving the first non-matching element in
		 * place.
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
		 * With allowEmpty true, an exhausted iterator counts as a match; callers in this class
		 * pass false.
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
			else return false;
		}

		/**
		 * Distinguishes two failures: an unexpected element, reported by its name, and a premature
		 * end of the element list, reported as TdomContentEndException.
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
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
		}


		/**
		 * Calling visit on this, with its static type, selects the visitor overload for this exact
		 * class; each alternative repeats the override so that its own overload is chosen.
		 */
		@Override
		public void		host (Visitor visitor)
		{
			visitor.visit(this);
		}

		/**
		 * Same double dispatch as host, but routed to the matcher's action overload.
		 */
		@Override
		public void		identify (BaseMatcher matcher)
		{
			matcher.action(this);
		}

	} // end of abstract Choice_1


	/**
	 * the choice of type Choice_1_Alt_1 in the model group of element "defaultGroup" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_1
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Both the constructor's altIndex and the tag that encode writes; it must equal the case
		 * number in Choice_1.decode and Choice_1.parse.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * The single child of this alternative; set stores it only after checkStrict has seen it.
		 */
		Element_module			elem_1_module;

		public
		Choice_1_Alt_1 (Element_module elem_1_module__arg)
		{
			super(ALT_INDEX);
			set(elem_1_module__arg);
		}

		/**
		 * Builds the alternative from the sub-mapping chosen by Choice_1.parse; this alternative
		 * has exactly one element, at position 0.
		 */
		Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_module = Element_module.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_module elem_1_module__arg) 
		{
			this.elem_1_module = checkStrict("elem_1_module",elem_1_module__arg);
		} 

		/**
		 * Writes tag 0 within the range 0..2, then the module. Choice_1.decode reads these back in
		 * the same order.
		 */
		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			encoder.writeInt(0,0,2);
			elem_1_module.encode(false,encoder,context);
		}

		/**
		 * Called after Choice_1.decode has already consumed the tag, so it reads only the module.
		 */
		static Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_1
						(
							Element_module.decode(decoder,context)
						));
		}

		/**
		 * Flattens the choice into the snapshot, so the list receives the module itself rather
		 * than the wrapper.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_module);
		}

		@User public Element_module getElem_1_module () { return(elem_1_module); }

		/**
		 * The cast requires a mapping whose index selects alternative 0; that is, the mapping
		 * itself decides which subclass Choice_1.parse builds.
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
		 * An alternative starts exactly when its only child, a module, starts.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_module.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses the module from the SAX stream and wraps it; the listener is passed down and is
		 * therefore notified by the child parse.
		 */
		public static Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_module elem_1_module__value
				= Element_module
						.parse(stream,context, listener);
			return	new Choice_1_Alt_1
						(
							elem_1_module__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_module.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes one module from the iterator; failures come from Element_module.semiparse.
		 */
		static Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_module elem_1_module__value
				= Element_module
						.semiparse(stream);
			return	new Choice_1_Alt_1
						(
							elem_1_module__value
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
	 * the choice of type Choice_1_Alt_2 in the model group of element "defaultGroup" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_2
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		public final static int		ALT_INDEX = 1;

		Element_modline			elem_1_modline;

		public
		Choice_1_Alt_2 (Element_modline elem_1_modline__arg)
		{
			super(ALT_INDEX);
			set(elem_1_modline__arg);
		}

		Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			elem_1_modline = Element_modline.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_modline elem_1_modline__arg) 
		{
			this.elem_1_modline = checkStrict("elem_1_modline",elem_1_modline__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Tag 1 marks a modline; decode dispatches case 1 to Choice_1_Alt_2.decode.
			encoder.writeInt(1,0,2);
			elem_1_modline.encode(false,encoder,context);
		}

		static Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_2
						(
							Element_modline.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_modline);
		}

		@User public Element_modline getElem_1_modline () { return(elem_1_modline); }

		static Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			// Valid only for a mapping whose index is 1; the mapping decides the subclass.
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
			else if (Element_modline.lookahead(stream,context,false))
				return true;
			else return false;
		}

		public static Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_modline elem_1_modline__value
				= Element_modline
						.parse(stream,context, listener);
			return	new Choice_1_Alt_2
						(
							elem_1_modline__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_modline.lookahead(stream,false))
				return true;
			else return false;
		}

		static Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_modline elem_1_modline__value
				= Element_modline
						.semiparse(stream);
			return	new Choice_1_Alt_2
						(
							elem_1_modline__value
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
	 * the choice of type Choice_1_Alt_3 in the model group of element "defaultGroup" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_3
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		public final static int		ALT_INDEX = 2;

		/**
		 * This alternative makes the content model recursive: a defaultGroup may contain
		 * defaultGroups to any depth, and every parse, decode and encode path recurses through
		 * this field.
		 */
		Element_defaultGroup			elem_1_defaultGroup;

		public
		Choice_1_Alt_3 (Element_defaultGroup elem_1_defaultGroup__arg)
		{
			super(ALT_INDEX);
			set(elem_1_defaultGroup__arg);
		}

		Choice_1_Alt_3 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Builds the nested group through the outer class's ContentMapping path, which
			// extracts its DOM element and reparses its content.
			elem_1_defaultGroup = Element_defaultGroup.parse(mapping.getElem(index++),context, listener);
		}

		@User
		public void	set (Element_defaultGroup elem_1_defaultGroup__arg) 
		{
			this.elem_1_defaultGroup = checkStrict("elem_1_defaultGroup",elem_1_defaultGroup__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Tag 2 is followed by the full encoding of the nested group, which writes its own
			// definitions and choices in turn.
			encoder.writeInt(2,0,2);
			elem_1_defaultGroup.encode(false,encoder,context);
		}

		static Choice_1_Alt_3
		decode (DecodingInputStream decoder, Extension context)
		throws IOException, TdomContentException
		{
			return(new Choice_1_Alt_3
						(
							Element_defaultGroup.decode(decoder,context)
						));
		}

		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_defaultGroup);
		}

		@User public Element_defaultGroup getElem_1_defaultGroup () { return(elem_1_defaultGroup); }

		static Choice_1_Alt_3 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomContentException
		{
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
			else if (Element_defaultGroup.lookahead(stream,context,false))
				return true;
			else return false;
		}

		public static Choice_1_Alt_3
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
		{
			Element_defaultGroup elem_1_defaultGroup__value
				= Element_defaultGroup
						.parse(stream,context, listener);
			return	new Choice_1_Alt_3
						(
							elem_1_defaultGroup__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_defaultGroup.lookahead(stream,false))
				return true;
			else return false;
		}

		static Choice_1_Alt_3
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_defaultGroup elem_1_defaultGroup__value
				= Element_defaultGroup
						.semiparse(stream);
			return	new Choice_1_Alt_3
						(
							elem_1_defaultGroup__value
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

	} // end of Choice_1_Alt_3


	/**
	 * Definitions always precede all choices in the content; every constructor and decode fill
	 * this array first.
	 */
	Element_defaultDef []			elems_1_defaultDef;
	/**
	 * The mixed sequence of module, modline and nested defaultGroup entries, in document order.
	 */
	Choice_1 []			choices_1;

	/**
	 * The name of the element type.
	 */
	public final static String 		TAG_NAME	= "defaultGroup";
	/**
	 * The index of the element type.
	 */
	public final static int			TAG_INDEX	= 5;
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
	Element_defaultGroup (Element_defaultDef [] elems_1_defaultDef__arg, Choice_1... choices_1__arg)
	{
		super(name);
		// Copies both arrays via set, so later changes to the caller's arrays do not reach this
		// element.
		set (elems_1_defaultDef__arg, choices_1__arg);
	}

	/** 
	 * constructor that reads the children elements from a DOM {@link org.w3c.dom.Element},
	 * the procedure <code>parse</code> is used to create such DOM-based instances.
	 */
	private
	Element_defaultGroup (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		super(element);
		// The DTD maps the DOM children onto the content model; the definitions star is then taken
		// from the mapping before the choices star, following the model order.
		ContentMapping	mapping	= DTD.dtd.parseContent(element);
		int index = 0;
		elems_1_defaultDef = TypedElement.parseStar(Element_defaultDef.getParseClosure(),mapping,context, listener, Element_defaultDef.class);
		choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(),mapping,context, listener, Choice_1.class);
	}

	Element_defaultGroup (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		// Recovers the DOM element carried by the mapping and delegates to the DOM constructor.
		this(extractElement(mapping),context, listener);
	}

	/** 
	 * syntactic support for semi-parsing constructors (taking {@link Element} objects
	 * for the children).
	 */
	@SafeVarargs
	private
	Element_defaultGroup (TypedAttribute.__PreAtts preAtts, Element ... contents)
	throws TdomContentException
	{
		super(name);
		// Both semiparse stars share this iterator, so the choices scan starts where the
		// definitions scan stopped.
		LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
		Element_defaultDef [] elems_1_defaultDef__value
			= Element_defaultDef
					.semiparseStar(stream);
		Choice_1 [] choices_1__value
			= Choice_1
					.semiparseStar(stream);
		set(elems_1_defaultDef__value, choices_1__value);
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
	Element_defaultGroup (@Opt Attributes as, Element ... contents)
	throws TdomContentException
	{
		// Content is checked first; the attributes, if any, are applied afterwards.
		this		(TypedAttribute.__preAtts, contents);
		if (as!=null)
			initAttrsSafe(null, null, as);
	}

	@SafeVarargs
	public
	Element_defaultGroup (Element ... contents)
	throws TdomContentException
	{
		// Convenience form without attributes. For example, passing a defaultDef, then a module,
		// then a modline gives one definition and two choices, while passing a defaultDef after a
		// module is rejected as a leftover element.
		this		(TypedAttribute.__preAtts, contents);
	}

	/**
	 * sets all declared sub-elements.
	 */
	public void
	set (Element_defaultDef [] elems_1_defaultDef__arg, Choice_1... choices_1__arg)
	{
		// Both arrays are cloned before checkStar, so the stored arrays are private copies, though
		// the child objects are shared. A null array fails at clone with a NullPointerException.
		this.elems_1_defaultDef = checkStar("elems_1_defaultDef",elems_1_defaultDef__arg.clone());
		this.choices_1 = checkStar("choices_1",choices_1__arg.clone());
	}

	@Override
	public final void
	encode (EncodingOutputStream encoder,Extension context)
	throws IOException
	{
		// The first flag differs between the two stars; decode reads them back in this order with
		// decodeStar, so reordering either side breaks round trips.
		encodeStar(true, elems_1_defaultDef,encoder, context);
		encodeStar(false, choices_1,encoder, context);
	}

	static Element_defaultGroup
	decode (DecodingInputStream decoder, Extension context)
	throws IOException, TdomContentException
	{
		// Decodes definitions, then choices, and goes through the public constructor, so the
		// arrays are copied and checked as for any caller.
		return(new Element_defaultGroup
					(
						decodeStar(Element_defaultDef.getDecodeClosure(), decoder, context, Element_defaultDef.class),
						decodeStar(Choice_1.getDecodeClosure(), decoder, context, Choice_1.class)
					));
	} 

	@Override
	public void
	__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
	{
		// Definitions are added directly, and each choice adds its own wrapped child, giving a
		// flat list of direct children in content order.
		for (Element_defaultDef _child : elems_1_defaultDef)
			es.add(_child);
		for (Choice_1 _child : choices_1)
			_child.__dumpElementSnapshot(es);
	}

	@Override
	public final int		getTagIndex () { return(TAG_INDEX); }

	/**
	 * Returns the stored arrays without copying; changes made to them alter this element's
	 * content.
	 */
	@User public Element_defaultDef [] getElems_1_defaultDef () { return(elems_1_defaultDef); }
	public int countElems_1_defaultDef () { return(elems_1_defaultDef.length); }
	@User public Choice_1 [] getChoices_1 () { return(choices_1); }
	public int countChoices_1 () { return(choices_1.length); }

	static Element_defaultGroup
	parse (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_defaultGroup(element,context, listener);
	} 
	static Element_defaultGroup
	parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomContentException
	{
		return new Element_defaultGroup(mapping,context, listener);
	} 

	private static TypedContent.ParsingConstructor<? extends Element_defaultGroup,Element,Extension,RuntimeException>
	parseClosure = null;

	/**
	 * Lazily created adapter that lets generic code parse nested defaultGroups, for example inside
	 * Choice_1_Alt_3 or another element's star.
	 */
	static TypedContent.ParsingConstructor<? extends Element_defaultGroup,Element,Extension,RuntimeException>		getParseClosure ()
	{
		if (parseClosure == null)
			parseClosure =	new TypedContent.ParsingConstructor<Element_defaultGroup,Element,Extension,RuntimeException>()
					{
						@Override
						public Element_defaultGroup
						newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
						{
							return(Element_defaultGroup.parse(mapping,context, listener));
						}
						
						@Override
						public Element_defaultGroup
						newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomXmlException
						{
							return(Element_defaultGroup.parse(stream,context, listener));
						}
					};
		return(parseClosure);
	}

	private static TypedContent.DecodingConstructor<? extends Element_defaultGroup,Extension,RuntimeException>
	decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_defaultGroup,Extension,RuntimeException>		getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure =	new TypedContent.DecodingConstructor<Element_defaultGroup,Extension,RuntimeException>()
					{
						@Override
						public Element_defaultGroup
						newInstance (DecodingInputStream stream, Extension context)
						throws IOException, TdomContentException
						{
							return(Element_defaultGroup.decode(stream,context));
						}
					};
		return(decodeClosure);
	}

	/**
	 * Zero or more consecutive defaultGroup elements; returns an empty array when the next event
	 * does not start one.
	 */
	static Element_defaultGroup []
	parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_defaultGroup> parsed = new ArrayList<Element_defaultGroup>();
		while (lookahead(stream,context,false))
			parsed.add(parse(stream,context, listener));
		return				 (parsed.toArray(new Element_defaultGroup[parsed.size()]));
	}

	/**
	 * Unlike parseStar, parse is called once before any lookahead, so a missing first defaultGroup
	 * fails inside parse instead of producing an empty array.
	 */
	static Element_defaultGroup []
	parsePlus (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		List<Element_defaultGroup> parsed = new ArrayList<Element_defaultGroup>();
		do
			parsed.add(parse(stream,context, listener));
		while (lookahead(stream,context,false));
		return				 (parsed.toArray(new Element_defaultGroup[parsed.size()]));
	}

	/**
	 * Returns null, consuming nothing, when no defaultGroup starts here.
	 */
	static Element_defaultGroup
	parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomXmlException, TdomContentException
	{
		if (lookahead(stream,context,false))
			return parse(stream,context, listener);
		return null;
	}

	static boolean
	lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
	{
		// Matches by the namespace-extended name against the next start tag; allowEmpty plays no
		// part here.
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * Parses one complete defaultGroup from the SAX stream: start tag, content, end tag.
	 */
	public static Element_defaultGroup
	parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomContentException, TdomXmlException
	{
		// The location is captured before the start tag is consumed and the end location before
		// the end tag, so the recorded span covers both tags.
		final Location begin = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereals directly after the start tag are gathered before the children are parsed and
		// later attached as preceding ethereals of this element.
		List list0__ethereals = extractEthereals(stream);
		Element_defaultDef [] elems_1_defaultDef__value
			= Element_defaultDef
					.parseStar(stream,context, listener);
		// Children are parsed with the same listener and complete before this element is built, so
		// a nested defaultGroup is reported to the listener before its parent.
		Choice_1 [] choices_1__value
			= Choice_1
					.parseStar(stream,context, listener);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_defaultGroup theElement =
			new Element_defaultGroup(
							elems_1_defaultDef__value,
							choices_1__value);
		theElement.setLocation(begin, end);
		if (!list0__ethereals.isEmpty())
			theElement.getPrecedingEthereals().addAll(list0__ethereals);
		// Ethereals after the end tag go to the trailing list of the ethereal container instead of
		// the preceding list.
		List list1__ethereals = extractEthereals(stream);
		if (!list1__ethereals.isEmpty())
			theElement.getEtherealContainer().getTrailingEthereals().addAll(list1__ethereals);
		// A null listener is allowed; the element is reported only once it is complete, with
		// location and ethereals attached.
		if (listener != null)
			listener.element(theElement);
		return(theElement);
	}

	static Element_defaultGroup []
	semiparseStar (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		// Iterator counterpart of parseStar, stopping at the first element whose tag index is not
		// this type's.
		List<Element_defaultGroup> parsed = new ArrayList<Element_defaultGroup>();
		while (lookahead(stream,false))
			parsed.add(semiparse(stream));
		return				 (parsed.toArray(new Element_defaultGroup[parsed.size()]));
	}

	static Element_defaultGroup []
	semiparsePlus (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		// Calls semiparse at least once, so an empty or non-matching start raises an exception
		// instead of giving an empty array.
		List<Element_defaultGroup> parsed = new ArrayList<Element_defaultGroup>();
		do
			parsed.add(semiparse(stream));
		while (lookahead(stream,false));
		return				 (parsed.toArray(new Element_defaultGroup[parsed.size()]));
	}

	static @Opt Element_defaultGroup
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
		// Matches by tag index (5) rather than by name; an exhausted iterator never matches,
		// whatever allowEmpty says.
		if (stream.hasNext() && stream.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		return false;
	}

	static Element_defaultGroup
	semiparse (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		// End of input gets a distinct exception type from a wrong element, so callers can tell
		// the two apart.
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element e = stream.lookahead(0);
		// The element is consumed only when it matches; on a mismatch it stays in the iterator and
		// its name is reported.
		if (e.getTagIndex()==TAG_INDEX)
			return (Element_defaultGroup)stream.next();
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
	 * No required attributes are declared for this element, so the check returns the element
	 * unchanged, allowing calls to be chained.
	 */
	public final Element_defaultGroup		checkRequiredAttrs ()
	{
		return(this);
	}

	/**
	 * @return  An {@link TypedDTD.ElementInfo} object for the interface variant {@link Element_defaultGroup}. 
	 */
	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		// Builds a new info object on each call, pairing the element name with this class.
		return(new TypedDTD.ElementInfo(name,Element_defaultGroup.class));
	}
}
