/*
 * Models the head element as a typed tree shaped by its content model: leading script, style,
 * meta, link or object children (Choice_1), then one Choice_2 branch that starts with title
 * (Choice_2_Alt_1) or with base (Choice_2_Alt_2), followed by more of those five elements and the
 * other of title or base. Each choice and sequence class can be built four ways: from SAX events,
 * from a DOM ContentMapping, by semiparsing prebuilt children, or by decoding a binary stream.
 * Choices pick an alternative by looking at the next element. On encoding, a choice writes its
 * alternative's index first, and the parent choice's decode reads it back to dispatch.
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
 * interface of element "head"
 * 
 * derived from 
 * <pre>
 * head
 * 	: [@lang NMTOKEN #implied]? [@xml:lang NMTOKEN #implied]? [@dir (ltr|rtl) #implied]? [@id ID #implied]? [@profile CDATA #implied]?
 * 	  , (script|style|meta|link|object)*
 * 	  , ( title, (script|style|meta|link|object)*, (base, (script|style|meta|link|object)*)?
 * 	    | base, (script|style|meta|link|object)*, title, (script|style|meta|link|object)* )
 * 	  .
 * </pre>
 */
@User
public class 	Element_head
extends		Element
implements	Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_id.Owner, Identifiable,
			Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * Attribute "profile" ; implements method {@link Matchable#identify(AB)} as
	 * <code>matcher.action(this)</code> and {@link Visitable#host(V)} as <code>visitor.visit(this)</code>.
	 */
	@User
	public static class 	Attr_profile
	extends				CDataAttribute
	implements			Visitable<Visitor>,
						Matchable<Matcher>,
						ImpliedAttribute
	{	
		/**
		 * The {@link NamespaceName} of an attribute named <code>profile</code> in no namespace.
		 *	 
		 */
		@User
		public final static NamespaceName namespaceName = new NamespaceName("","","profile");

		/**
		 * Profile has no default, so getDefaultValue returns null. An element without profile
		 * holds the unspecified sentinel, not an instance built from a default string.
		 */
		static final String 	defaultValue = null;

		/**
		 * A single shared instance stands for every element that lacks profile; the same rules apply
		 * as for the other attributes.
		 */
		public static final Attr_profile unspecified = new Attr_profile();
		static {
			// makeUnspecified runs once, in the class initializer, right after the shared instance
			// is built. Element_head.getAttr_profile compares its field with this exact object by
			// identity, so an equal but distinct instance would not be recognised as unset.
			unspecified.makeUnspecified();
		}

		/**
		 * Package-private no-argument constructor. It builds the sentinel above, and
		 * Element_head.getAttr_profile uses it to make a fresh writable instance in place of the
		 * sentinel on first write access.
		 */
		Attr_profile ()
		{
			super();
		}

		/**
		 * Both from methods call this only after find returned a non-null value, so on those paths
		 * value is present even though the parameter is marked optional.
		 */
		Attr_profile (@Opt String value)
		{
			// The value is stored by the superclass constructor, together with the same safeValues
			// argument that setValue passes later. Construction and later updates therefore take
			// the same route.
			super(safeValues, value);
		}

		/**
		 * the implementation for "visit" action
		 */
		@Override
		public void		host (Visitor visitor)
		{
			// Double dispatch: the overload of visit is chosen at compile time from the static
			// type Attr_profile, so visitors can handle profile apart from the other CDATA
			// attributes.
			visitor.visit(this);
		}

		/**
		 * the implementation for "match" action
		 */
		@Override
		public void		identify (Matcher matcher)
		{
			// Hands this attribute to the matcher's action overload for Attr_profile, in the same
			// way host does for visitors.
			matcher.action(this);
		}

		/**
		 * Explicitly returns the name of this attribute, namely <code>profile</code> in no namespace.
		 */
		@Override
		public final NamespaceName			getNamespaceName ()
		{
			// Returns the static name, so every instance, the sentinel included, reports the same
			// name. Both from methods look the attribute up by this same value.
			return(namespaceName);
		}

		/**
		 * Sends the one-argument setter through the two-argument form with safeValues, the same
		 * argument the value constructor passes to its superclass.
		 */
		@Override
		public void setValue (String newValue)
		{
			setValue(newValue,safeValues);
		}

		/**
		 * Empty because profile is implied: isOptional returns true, so there is no required value
		 * to enforce.
		 */
		@Override
		public void checkRequired ()
		{
		}

		/**
		 * Reads profile from a DOM element. The DOM-based Element_head constructor calls this and
		 * stores the result directly in attr_profile.
		 */
		@User
		public static Attr_profile
		from (org.w3c.dom.Element e)
		{
			// find yields null when the element has no profile attribute. The return below then
			// picks the sentinel, and any non-null result gets its own new instance.
			@Opt String value = find(e,namespaceName);

			// Absence of the attribute maps to the shared unspecified instance, not to null.
			return(value != null
						? new Attr_profile(value)
						: unspecified);
		}

		/**
		 * SAX counterpart of the DOM reader. Element_head.initAttrs(Attributes) calls it on the
		 * semiparsing path when start-tag attributes are supplied.
		 */
		@User
		public static Attr_profile
		from (Attributes as)
		{
			// Same lookup as the DOM variant, so a start tag without profile leaves the element
			// holding the shared sentinel rather than null.
			@Opt String value = find(as,namespaceName);

			return(value != null
						? new Attr_profile(value)
						: unspecified);
		}

		/**
		 * @return <code>true</code>
		 */
		@Override
		public final boolean		isOptional ()
		{
			// True because the attribute is declared implied; checkRequired relies on this and
			// enforces nothing.
			return true;
		}

		/**
		 * @return <code>false</code>
		 */
		@Override
		public final boolean		isFixed ()
		{
			// Profile has no fixed value, so any string may be stored.
			return false;
		}

		/**
		 * @return <code>defaultValue</code>
		 */
		@Override
		public final String		getDefaultValue ()
		{
			// Returns the null defaultValue declared above, since profile has no default.
			return(defaultValue);
		}

		/**
		 * @return  An {@link AttributeInfo} object for the interface variant {@link Attr_profile}. 
		 */
		public static TypedDTD.AttributeInfo
		getInterfaceInfo()
		{
			// Describes profile by its name and class. Element_head.getInterfaceInfo passes this
			// along with the element's own description.
			return(new TypedDTD.AttributeInfo(namespaceName,Attr_profile.class));
		}
	}

	/**
	 * a choice in the model group of element "head" and its subordinates
	 */
	@User
	public static abstract class 	Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Each concrete alternative passes its own ALT_INDEX here. altIndex therefore identifies
		 * the subclass, which is what lets toAlt_1 through toAlt_5 cast this without a type check.
		 */
		public
		Choice_1 (int altIndex)
		{
			// The no-argument set() hook runs from this superclass constructor, before the
			// subclass constructor stores its child element. The alternatives' set methods take an
			// element argument, so they are overloads, not overrides, and are not called here.
			super(altIndex);
			set();
		}

		/** 
		 * safe handler to do just initialisation of simple components (attributes, PCDATA etc)
		 */
		public void	set () {}

		 /**
		  * Dispatches on the alternative index. Each alternative's own decode reads only its child
		  * element, so the index must be consumed here first; otherwise the child decode would
		  * start one integer too early.
		  */
		 static Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..4, as the alternatives write it.
			switch (decoder.readInt(0,4))
			{
			// Index 0 pairs with Choice_1_Alt_1, whose encode writes 0 before a script element.
			// The later cases continue the one-to-one pairing up to 4, which selects the object
			// alternative.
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
			// Reached only when the value falls outside 0..4; the method then returns null instead
			// of throwing.
			default:
				return(null);
			}
		}

		/**
		 * Empty in the abstract base. Each of the five alternatives overrides it to add its single
		 * child, so the snapshot of any Choice_1 adds exactly one element.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * DOM path. getIndex tells which of the five alternatives matched, and getAlt supplies the
		 * nested mapping that the matching alternative's constructor reads its child from.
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
			case 2:
				return(new Choice_1_Alt_3(mapping.getAlt(),context, listener));
			case 3:
				return(new Choice_1_Alt_4(mapping.getAlt(),context, listener));
			case 4:
				return(new Choice_1_Alt_5(mapping.getAlt(),context, listener));
			// An index outside 0..4 yields null rather than an exception.
			default:
				return(null);
			}
		}

		/**
		 * The isAlt_n and toAlt_n names are one-based but test the zero-based altIndex: isAlt_1
		 * checks 0 and isAlt_5 checks 4. For a Choice_1_Alt_3 wrapping a meta, altIndex is 2, so
		 * isAlt_3 is true, toAlt_3 returns the object, and every other toAlt_n returns null.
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

		/**
		 * Cached adapter that lets generic helpers such as TypedElement.parseStar create Choice_1
		 * values without knowing the concrete alternative.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			// Built on the first call and stored in the static field. Later calls return the same
			// adapter, whose two newInstance methods just forward to the static parse overloads.
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								// DOM route: forwards to the dispatcher that switches on the
								// mapping index.
								return(Choice_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								// SAX route: forwards to the dispatcher that chooses an
								// alternative by looking at the next start tag.
								return(Choice_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			// Built on first use and cached. decodeStar in Element_head.decode calls it once per
			// repeated item, and it forwards to the static decode, so each item's alternative
			// index is read exactly once.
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
		 * Collects alternatives while the next start tag belongs to one of the five. The first
		 * other event, such as a title or base start tag, ends the loop without being consumed. A
		 * head that starts directly with title therefore yields an empty array.
		 */
		static Choice_1 [] 
		parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			List<Choice_1> parsed = new ArrayList<Choice_1>();
			while (lookahead(stream,context,false))
				parsed.add(parse(stream,context, listener));
			// toArray with an array sized to the list returns a Choice_1[] whose length equals the
			// number of items parsed, zero included.
			return				 (parsed.toArray(new Choice_1[parsed.size()]));
		}

		/**
		 * Parses at most one alternative, and returns null without consuming anything when none of
		 * the five starts next.
		 */
		static Choice_1 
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
			// allowEmpty lets an upcoming end tag count as a match. The callers here all pass
			// false, so only the five element checks decide.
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

		public static Choice_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			// Tries the alternatives in the order script, style, meta, link, object, and parses
			// with the first whose lookahead accepts the next event.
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
			// None of the five accepted the next event. The exception carries the stream's current
			// name, so the error can report the element found there.
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		static Choice_1 [] 
		semiparseStar (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			// Same loop as parseStar, but over child elements that are already built. The
			// semiparsing Element_head constructor uses it to take the leading script, style,
			// meta, link or object children.
			List<Choice_1> parsed = new ArrayList<Choice_1>();
			while (lookahead(stream,false))
				parsed.add(semiparse(stream));
			return				 (parsed.toArray(new Choice_1[parsed.size()]));
		}

		static @Opt Choice_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			// Returns null and leaves the iterator where it was when the next element fits none of
			// the alternatives.
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			// With allowEmpty, an exhausted iterator counts as a match. The callers here pass
			// false, so an exhausted iterator is not accepted by this branch.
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

		static Choice_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			// Checks the alternatives in the same order as the SAX parse. When none fits, the two
			// failures are kept apart: an unmatched element raises TdomContentException with its
			// name, and an exhausted iterator raises TdomContentEndException.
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
		 * The visitor receives the choice node itself and is not forwarded to the wrapped element.
		 * A visitor that needs the element must go through toAlt_n and the alternative's getter.
		 */
		@Override
		public void		host (Visitor visitor)
		{
			visitor.visit(this);
		}

		/**
		 * As with host, the matcher acts on this choice node, not on its child element.
		 */
		@Override
		public void		identify (BaseMatcher matcher)
		{
			matcher.action(this);
		}

	} // end of abstract Choice_1


	/**
	 * the choice of type Choice_1_Alt_1 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_1
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Must equal the case label in Choice_1.decode and Choice_1.parse(ContentMapping), and the
		 * first argument of writeInt in encode. Changing one of them alone breaks round trips.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * The wrapped script element. The public constructor stores it through set and
		 * checkStrict; the mapping constructor assigns it directly.
		 */
		Element_script			elem_1_script;

		/**
		 * Used by parse, semiparse and decode once the script element is built. Going through set
		 * applies checkStrict to the argument.
		 */
		public
		Choice_1_Alt_1 (Element_script elem_1_script__arg)
		{
			super(ALT_INDEX);
			set(elem_1_script__arg);
		}

		/**
		 * DOM path: the mapping holds the children matched by this alternative, and its first
		 * element is the script parsed below.
		 */
		Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Assigns the field directly, so checkStrict in set does not run on this path. index++
			// advances past the single child.
			elem_1_script = Element_script.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Public setter for replacing the child. checkStrict receives the field name, which it can
		 * use to report a rejected value.
		 */
		@User
		public void	set (Element_script elem_1_script__arg) 
		{
			this.elem_1_script = checkStrict("elem_1_script",elem_1_script__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes alternative index 0 in the range 0..4 before the child. Choice_1.decode reads
			// the index back to pick this class, and this class's decode then reads only the
			// script.
			encoder.writeInt(0,0,4);
			elem_1_script.encode(false,encoder,context);
		}

		/**
		 * Expects the stream to be positioned just after the alternative index, which
		 * Choice_1.decode has already consumed.
		 */
		static Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_1_Alt_1
						(
							Element_script.decode(decoder,context)
						));
		}

		/**
		 * Adds the single script, so this choice contributes one entry to the element snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_script);
		}

		@User public Element_script getElem_1_script () { return(elem_1_script); }

		/**
		 * Runs the base dispatcher and casts the result. If the mapping index selects a different
		 * alternative, the cast throws ClassCastException.
		 */
		static Choice_1_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_1_Alt_1)Choice_1.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			// Lazily created adapter. Both newInstance variants forward to this class's static
			// parse methods, which produce Choice_1_Alt_1 specifically.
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

		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			// Accepts when Element_script's lookahead sees a script start tag next. allowEmpty
			// only adds the end-tag case, and callers in this class pass false.
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_script.lookahead(stream,context,false))
				return true;
			else return false;
		}

		public static Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			// Consumes the whole script element from the stream; the choice node is built only
			// after the child parsed without error.
			Element_script elem_1_script__value
				= Element_script
						.parse(stream,context, listener);
			return	new Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}

		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			// Iterator counterpart of the SAX lookahead: true when the next prebuilt element is
			// accepted by Element_script.
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_script.lookahead(stream,false))
				return true;
			else return false;
		}

		static Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			// Element_script.semiparse consumes the next element only when it matches, so a
			// failure here leaves the iterator as it was.
			Element_script elem_1_script__value
				= Element_script
						.semiparse(stream);
			return	new Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}


		/**
		 * Visitor dispatch goes to the overload for Choice_1_Alt_1. The script itself is reached
		 * through getElem_1_script.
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
	 * the choice of type Choice_1_Alt_2 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_2
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 1 within Choice_1, the value encode writes and Choice_1.decode switches on to
		 * reach the style alternative.
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * The wrapped style element, set through checkStrict on the public path and directly on
		 * the mapping path.
		 */
		Element_style			elem_1_style;

		/**
		 * Used once the style element exists, for example by parse after Element_style.parse
		 * returns.
		 */
		public
		Choice_1_Alt_2 (Element_style elem_1_style__arg)
		{
			super(ALT_INDEX);
			set(elem_1_style__arg);
		}

		/**
		 * Reads the single style child from the nested mapping handed over by
		 * Choice_1.parse(ContentMapping).
		 */
		Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment with no checkStrict call; the mapping already placed a style at
			// position 0.
			elem_1_style = Element_style.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the wrapped style. checkStrict gets the field name, which it can use when
		 * reporting a rejected argument.
		 */
		@User
		public void	set (Element_style elem_1_style__arg) 
		{
			this.elem_1_style = checkStrict("elem_1_style",elem_1_style__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 1 in the range 0..4 and then the style. The index must come first because
			// Choice_1.decode reads it before dispatching.
			encoder.writeInt(1,0,4);
			elem_1_style.encode(false,encoder,context);
		}

		/**
		 * The alternative index has already been read by Choice_1.decode, so only the style
		 * element is decoded here.
		 */
		static Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_1_Alt_2
						(
							Element_style.decode(decoder,context)
						));
		}

		/**
		 * Contributes the single style element to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_style);
		}

		@User public Element_style getElem_1_style () { return(elem_1_style); }

		/**
		 * Casting wrapper over Choice_1.parse(ContentMapping); a mapping whose index is not 1
		 * makes the cast fail.
		 */
		static Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_1_Alt_2)Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static cache for the parse adapter of this alternative, empty until getParseClosure
		 * first runs.
		 */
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
		 * True when the next start tag is a style element, as judged by Element_style.lookahead.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_style.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses one style element and wraps it. Choice_1.parse calls this only after the style
		 * lookahead succeeded.
		 */
		public static Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_style elem_1_style__value
				= Element_style
						.parse(stream,context, listener);
			return	new Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}

		/**
		 * Same test as the SAX lookahead, applied to the next prebuilt element.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_style.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Wraps the style taken from the iterator. Element_style.semiparse raises the error when
		 * the next element is not a style.
		 */
		static Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_style elem_1_style__value
				= Element_style
						.semiparse(stream);
			return	new Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}


		/**
		 * Dispatches to the visitor overload for Choice_1_Alt_2, not to the style element.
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
	 * the choice of type Choice_1_Alt_3 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_3
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 2, the middle of the five alternatives: the meta branch of Choice_1.
		 */
		public final static int		ALT_INDEX = 2;

		/**
		 * The wrapped meta element.
		 */
		Element_meta			elem_1_meta;

		/**
		 * Stores the meta through set, so checkStrict runs on it.
		 */
		public
		Choice_1_Alt_3 (Element_meta elem_1_meta__arg)
		{
			super(ALT_INDEX);
			set(elem_1_meta__arg);
		}

		/**
		 * DOM path for a meta child. The nested mapping holds just that one element.
		 */
		Choice_1_Alt_3 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Position 0 of the mapping is the meta; assigned without going through set.
			elem_1_meta = Element_meta.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Setter used by the public constructor. It is also callable afterwards to swap in a
		 * different meta.
		 */
		@User
		public void	set (Element_meta elem_1_meta__arg) 
		{
			this.elem_1_meta = checkStrict("elem_1_meta",elem_1_meta__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 2 in the range 0..4, then the meta. For a head whose leading children are
			// meta and link, the stream carries 2, the meta, 3, the link, inside whatever count
			// encodeStar writes.
			encoder.writeInt(2,0,4);
			elem_1_meta.encode(false,encoder,context);
		}

		/**
		 * Reads only the meta; the index 2 in front of it was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_3
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_1_Alt_3
						(
							Element_meta.decode(decoder,context)
						));
		}

		/**
		 * Adds the meta element, its one child, to the snapshot list.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_meta);
		}

		@User public Element_meta getElem_1_meta () { return(elem_1_meta); }

		/**
		 * Casts the result of the shared dispatcher; a mapping index other than 2 makes the cast
		 * throw.
		 */
		static Choice_1_Alt_3 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_1_Alt_3)Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Holds the lazily built parse adapter for this meta alternative.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_3,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_3
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_1_Alt_3.parse(mapping,context, listener));
							}

							@Override
							public Choice_1_Alt_3
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_3.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_3,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_3
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_1_Alt_3.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Delegates to Element_meta.lookahead for the start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_meta.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Builds the choice around the parsed meta; the stream is positioned after the meta's end
		 * tag on return.
		 */
		public static Choice_1_Alt_3
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.parse(stream,context, listener);
			return	new Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}

		/**
		 * Delegates the test on the next prebuilt element to Element_meta.lookahead.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_meta.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes the next element as a meta through Element_meta.semiparse and wraps it.
		 */
		static Choice_1_Alt_3
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.semiparse(stream);
			return	new Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}


		/**
		 * The visitor sees this Choice_1_Alt_3 node; getElem_1_meta gives the element.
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
	 * the choice of type Choice_1_Alt_4 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_4
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 3, the link branch of Choice_1.
		 */
		public final static int		ALT_INDEX = 3;

		/**
		 * The wrapped link element.
		 */
		Element_link			elem_1_link;

		/**
		 * Builds the node around an existing link; set applies checkStrict.
		 */
		public
		Choice_1_Alt_4 (Element_link elem_1_link__arg)
		{
			super(ALT_INDEX);
			set(elem_1_link__arg);
		}

		/**
		 * DOM path: the nested mapping supplies the single link child.
		 */
		Choice_1_Alt_4 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Assigned directly from mapping position 0, with no checkStrict call.
			elem_1_link = Element_link.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the wrapped link after checkStrict.
		 */
		@User
		public void	set (Element_link elem_1_link__arg) 
		{
			this.elem_1_link = checkStrict("elem_1_link",elem_1_link__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 3 in the range 0..4 and then the link. The range has to match what
			// Choice_1.decode reads, or the index will not round-trip.
			encoder.writeInt(3,0,4);
			elem_1_link.encode(false,encoder,context);
		}

		/**
		 * Decodes the link that follows the index already consumed by the parent.
		 */
		static Choice_1_Alt_4
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_1_Alt_4
						(
							Element_link.decode(decoder,context)
						));
		}

		/**
		 * Contributes the single link to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_link);
		}

		@User public Element_link getElem_1_link () { return(elem_1_link); }

		/**
		 * Dispatches through Choice_1 and casts; a mismatched mapping index throws
		 * ClassCastException.
		 */
		static Choice_1_Alt_4 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_1_Alt_4)Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Cached parse adapter, created on the first getParseClosure call.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_4,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_4
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_1_Alt_4.parse(mapping,context, listener));
							}

							@Override
							public Choice_1_Alt_4
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_4.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_4,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_4
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_1_Alt_4.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Accepts only when the next start tag is a link, as Element_link.lookahead reports.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_link.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses the link element, start tag to end tag, and wraps it.
		 */
		public static Choice_1_Alt_4
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_link elem_1_link__value
				= Element_link
						.parse(stream,context, listener);
			return	new Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}

		/**
		 * Next-element test delegated to Element_link.lookahead.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_link.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes one link from the iterator through Element_link.semiparse.
		 */
		static Choice_1_Alt_4
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_link elem_1_link__value
				= Element_link
						.semiparse(stream);
			return	new Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}


		/**
		 * Visitor dispatch for Choice_1_Alt_4; the link is reached through getElem_1_link.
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
	 * the choice of type Choice_1_Alt_5 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_1_Alt_5
	extends					Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 4, the last value in the range 0..4 that Choice_1 reads and writes.
		 */
		public final static int		ALT_INDEX = 4;

		/**
		 * The wrapped object element.
		 */
		Element_object			elem_1_object;

		/**
		 * Builds the node around an existing object; set checks it with checkStrict.
		 */
		public
		Choice_1_Alt_5 (Element_object elem_1_object__arg)
		{
			super(ALT_INDEX);
			set(elem_1_object__arg);
		}

		/**
		 * DOM path for an object child taken from the nested mapping.
		 */
		Choice_1_Alt_5 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment from mapping position 0.
			elem_1_object = Element_object.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the wrapped object after checkStrict.
		 */
		@User
		public void	set (Element_object elem_1_object__arg) 
		{
			this.elem_1_object = checkStrict("elem_1_object",elem_1_object__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 4, the top of the 0..4 range, then the object element.
			encoder.writeInt(4,0,4);
			elem_1_object.encode(false,encoder,context);
		}

		/**
		 * Decodes only the object; the index 4 in front of it was read by Choice_1.decode.
		 */
		static Choice_1_Alt_5
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_1_Alt_5
						(
							Element_object.decode(decoder,context)
						));
		}

		/**
		 * Adds the object element to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_object);
		}

		@User public Element_object getElem_1_object () { return(elem_1_object); }

		/**
		 * Shared dispatcher plus cast; only mapping index 4 returns a Choice_1_Alt_5.
		 */
		static Choice_1_Alt_5 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_1_Alt_5)Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily set static holder for this alternative's parse adapter.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_1_Alt_5,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_5
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_1_Alt_5.parse(mapping,context, listener));
							}

							@Override
							public Choice_1_Alt_5
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_1_Alt_5.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_1_Alt_5,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_1_Alt_5
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_1_Alt_5.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Checked last by Choice_1's lookahead and parse, after the four other element kinds.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_object.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses one object element and wraps it.
		 */
		public static Choice_1_Alt_5
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_object elem_1_object__value
				= Element_object
						.parse(stream,context, listener);
			return	new Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}

		/**
		 * True when the next prebuilt element is an object, as Element_object.lookahead reports.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_object.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes the object from the iterator; a mismatch fails inside Element_object.semiparse.
		 */
		static Choice_1_Alt_5
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_object elem_1_object__value
				= Element_object
						.semiparse(stream);
			return	new Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}


		/**
		 * Visitor dispatch for Choice_1_Alt_5.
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
	 * a choice in the model group of element "head" and its subordinates
	 */
	@User
	public static abstract class 	Choice_2_Alt_1_Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Same five alternatives as Choice_1, but for the repeated children after title in the
		 * title-first branch. The separate class gives each position in the model its own type.
		 */
		public
		Choice_2_Alt_1_Choice_1 (int altIndex)
		{
			// Runs the no-argument set() hook before the alternative's constructor stores its
			// element.
			super(altIndex);
			set();
		}

		/** 
		 * safe handler to do just initialisation of simple components (attributes, PCDATA etc)
		 */
		public void	set () {}

		 /**
		  * Dispatches on the stored alternative index; each alternative's decode then reads only
		  * its element.
		  */
		 static Choice_2_Alt_1_Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..4, as the alternatives write it.
			switch (decoder.readInt(0,4))
			{
			// Case 0 is script; the cases up to 4 follow the order script, style, meta, link,
			// object.
			case 0:
				return(Choice_2_Alt_1_Choice_1_Alt_1
						.decode(decoder, context));
			case 1:
				return(Choice_2_Alt_1_Choice_1_Alt_2
						.decode(decoder, context));
			case 2:
				return(Choice_2_Alt_1_Choice_1_Alt_3
						.decode(decoder, context));
			case 3:
				return(Choice_2_Alt_1_Choice_1_Alt_4
						.decode(decoder, context));
			case 4:
				return(Choice_2_Alt_1_Choice_1_Alt_5
						.decode(decoder, context));
			// A value outside 0..4 gives null, not an exception.
			default:
				return(null);
			}
		}

		/**
		 * Left empty; each alternative adds its one element.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * DOM dispatch on getIndex. getAlt supplies the nested mapping for the chosen alternative.
		 */
		static Choice_2_Alt_1_Choice_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			switch (mapping.getIndex())
			{
			case 0:
				return(new Choice_2_Alt_1_Choice_1_Alt_1(mapping.getAlt(),context, listener));
			case 1:
				return(new Choice_2_Alt_1_Choice_1_Alt_2(mapping.getAlt(),context, listener));
			case 2:
				return(new Choice_2_Alt_1_Choice_1_Alt_3(mapping.getAlt(),context, listener));
			case 3:
				return(new Choice_2_Alt_1_Choice_1_Alt_4(mapping.getAlt(),context, listener));
			case 4:
				return(new Choice_2_Alt_1_Choice_1_Alt_5(mapping.getAlt(),context, listener));
			// An index outside 0..4 returns null.
			default:
				return(null);
			}
		}

		/**
		 * One-based names over the zero-based altIndex: isAlt_4 is true for the link alternative,
		 * whose ALT_INDEX is 3.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_2_Alt_1_Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_2_Alt_1_Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_2_Alt_1_Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_2_Alt_1_Choice_1_Alt_2)this : null);  } 
		@User public final boolean isAlt_3 () { return(altIndex==2); } 
		@User public final @Opt Choice_2_Alt_1_Choice_1_Alt_3 toAlt_3 () { return(altIndex==2? (Choice_2_Alt_1_Choice_1_Alt_3)this : null);  } 
		@User public final boolean isAlt_4 () { return(altIndex==3); } 
		@User public final @Opt Choice_2_Alt_1_Choice_1_Alt_4 toAlt_4 () { return(altIndex==3? (Choice_2_Alt_1_Choice_1_Alt_4)this : null);  } 
		@User public final boolean isAlt_5 () { return(altIndex==4); } 
		@User public final @Opt Choice_2_Alt_1_Choice_1_Alt_5 toAlt_5 () { return(altIndex==4? (Choice_2_Alt_1_Choice_1_Alt_5)this : null);  } 

		/**
		 * Cached adapter, used by TypedElement.parseStar in Choice_2_Alt_1's DOM constructor.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			// Built on first use and reused; both variants forward to the static parse overloads.
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Choice_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Choice_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Choice_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		/**
		 * Decode adapter that Choice_2_Alt_1.decode hands to decodeStar.
		 */
		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Choice_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Called by Choice_2_Alt_1.parse right after the title. It stops at the first event that
		 * is none of the five elements, for example a base start tag, which the optional sequence
		 * then handles, or the end of head.
		 */
		static Choice_2_Alt_1_Choice_1 [] 
		parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			List<Choice_2_Alt_1_Choice_1> parsed = new ArrayList<Choice_2_Alt_1_Choice_1>();
			// Loops while one of the five alternatives accepts the next event; nothing is consumed
			// by the check itself.
			while (lookahead(stream,context,false))
				parsed.add(parse(stream,context, listener));
			return				 (parsed.toArray(new Choice_2_Alt_1_Choice_1[parsed.size()]));
		}

		/**
		 * Parses one alternative if one is next, otherwise returns null and leaves the stream
		 * unchanged.
		 */
		static Choice_2_Alt_1_Choice_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * The callers here pass allowEmpty false, so an upcoming end tag alone never counts as a
		 * match.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_1.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_2.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_3.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_4.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_5.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Checks the alternatives in order and parses with the first that accepts the next event.
		 */
		public static Choice_2_Alt_1_Choice_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			if (Choice_2_Alt_1_Choice_1_Alt_1.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Choice_1_Alt_1
							.parse(stream,context, listener));
			else if (Choice_2_Alt_1_Choice_1_Alt_2.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Choice_1_Alt_2
							.parse(stream,context, listener));
			else if (Choice_2_Alt_1_Choice_1_Alt_3.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Choice_1_Alt_3
							.parse(stream,context, listener));
			else if (Choice_2_Alt_1_Choice_1_Alt_4.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Choice_1_Alt_4
							.parse(stream,context, listener));
			else if (Choice_2_Alt_1_Choice_1_Alt_5.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Choice_1_Alt_5
							.parse(stream,context, listener));
			// Reached when none of the five accepts; the current name is put into the exception.
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		/**
		 * Iterator version of parseStar, used by Choice_2_Alt_1.semiparse after the title.
		 */
		static Choice_2_Alt_1_Choice_1 [] 
		semiparseStar (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			List<Choice_2_Alt_1_Choice_1> parsed = new ArrayList<Choice_2_Alt_1_Choice_1>();
			while (lookahead(stream,false))
				parsed.add(semiparse(stream));
			return				 (parsed.toArray(new Choice_2_Alt_1_Choice_1[parsed.size()]));
		}

		/**
		 * Returns null when the next prebuilt element fits none of the five.
		 */
		static @Opt Choice_2_Alt_1_Choice_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * An exhausted iterator matches only when allowEmpty is true.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_1.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_2.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_3.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_4.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_1_Choice_1_Alt_5.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Kept apart: an unmatched element raises TdomContentException with its name, and running
		 * out raises TdomContentEndException.
		 */
		static Choice_2_Alt_1_Choice_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (Choice_2_Alt_1_Choice_1_Alt_1.lookahead(stream,false))
				return(Choice_2_Alt_1_Choice_1_Alt_1
							.semiparse(stream));
			else if (Choice_2_Alt_1_Choice_1_Alt_2.lookahead(stream,false))
				return(Choice_2_Alt_1_Choice_1_Alt_2
							.semiparse(stream));
			else if (Choice_2_Alt_1_Choice_1_Alt_3.lookahead(stream,false))
				return(Choice_2_Alt_1_Choice_1_Alt_3
							.semiparse(stream));
			else if (Choice_2_Alt_1_Choice_1_Alt_4.lookahead(stream,false))
				return(Choice_2_Alt_1_Choice_1_Alt_4
							.semiparse(stream));
			else if (Choice_2_Alt_1_Choice_1_Alt_5.lookahead(stream,false))
				return(Choice_2_Alt_1_Choice_1_Alt_5
							.semiparse(stream));
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
		}


		/**
		 * Visitors see the choice node; the wrapped element is reached through toAlt_n.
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

	} // end of abstract Choice_2_Alt_1_Choice_1


	/**
	 * the choice of type Choice_2_Alt_1_Choice_1_Alt_1 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Choice_1_Alt_1
	extends					Choice_2_Alt_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 0 within Choice_2_Alt_1_Choice_1: script after title.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * Script child of this after-title alternative.
		 */
		Element_script			elem_1_script;

		/**
		 * Public constructor; set runs checkStrict on the script.
		 */
		public
		Choice_2_Alt_1_Choice_1_Alt_1 (Element_script elem_1_script__arg)
		{
			super(ALT_INDEX);
			set(elem_1_script__arg);
		}

		/**
		 * DOM path: the nested mapping from the parent dispatcher holds the single script.
		 */
		Choice_2_Alt_1_Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct field assignment, so set and its check do not run.
			elem_1_script = Element_script.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Stores a replacement script after checkStrict.
		 */
		@User
		public void	set (Element_script elem_1_script__arg) 
		{
			this.elem_1_script = checkStrict("elem_1_script",elem_1_script__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 0 in the range 0..4 ahead of the script, matching the readInt(0,4) in the
			// parent choice's decode.
			encoder.writeInt(0,0,4);
			elem_1_script.encode(false,encoder,context);
		}

		/**
		 * The parent already consumed the index; only the script is read here.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Choice_1_Alt_1
						(
							Element_script.decode(decoder,context)
						));
		}

		/**
		 * One script added to the snapshot list.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_script);
		}

		@User public Element_script getElem_1_script () { return(elem_1_script); }

		/**
		 * Casts the dispatcher result; a mapping index other than 0 makes the cast fail.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Choice_1_Alt_1)Choice_2_Alt_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily filled static cache for this alternative's parse adapter.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Choice_1_Alt_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Choice_1_Alt_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * True when Element_script.lookahead sees a script start tag next.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_script.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses the script and wraps it in this alternative.
		 */
		public static Choice_2_Alt_1_Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_script elem_1_script__value
				= Element_script
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}

		/**
		 * Iterator test delegated to Element_script.lookahead.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_script.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes the next element as a script and wraps it.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_script elem_1_script__value
				= Element_script
						.semiparse(stream);
			return	new Choice_2_Alt_1_Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}


		/**
		 * Visitor dispatch for this after-title script node.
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

	} // end of Choice_2_Alt_1_Choice_1_Alt_1


	/**
	 * the choice of type Choice_2_Alt_1_Choice_1_Alt_2 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Choice_1_Alt_2
	extends					Choice_2_Alt_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 1 within the after-title choice: the style alternative.
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * Style child of this alternative.
		 */
		Element_style			elem_1_style;

		/**
		 * Wraps an existing style; set checks it.
		 */
		public
		Choice_2_Alt_1_Choice_1_Alt_2 (Element_style elem_1_style__arg)
		{
			super(ALT_INDEX);
			set(elem_1_style__arg);
		}

		/**
		 * DOM path: reads the style from the nested mapping.
		 */
		Choice_2_Alt_1_Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Assigned without set, from mapping position 0.
			elem_1_style = Element_style.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the style after checkStrict.
		 */
		@User
		public void	set (Element_style elem_1_style__arg) 
		{
			this.elem_1_style = checkStrict("elem_1_style",elem_1_style__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 1 in the range 0..4, then the style.
			encoder.writeInt(1,0,4);
			elem_1_style.encode(false,encoder,context);
		}

		/**
		 * Reads only the style; the index was read by the parent choice.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Choice_1_Alt_2
						(
							Element_style.decode(decoder,context)
						));
		}

		/**
		 * Adds the style to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_style);
		}

		@User public Element_style getElem_1_style () { return(elem_1_style); }

		/**
		 * Cast over the shared dispatcher; only mapping index 1 yields this class.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Choice_1_Alt_2)Choice_2_Alt_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Cached parse adapter, created on first request.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_2
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_2.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Choice_1_Alt_2
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_2.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_2,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_2,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Choice_1_Alt_2,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_2
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_2.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Start-tag check delegated to Element_style.lookahead.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_style.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses a style element and wraps it.
		 */
		public static Choice_2_Alt_1_Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_style elem_1_style__value
				= Element_style
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}

		/**
		 * Next-element check delegated to Element_style.lookahead.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_style.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a style from the iterator and wraps it.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_style elem_1_style__value
				= Element_style
						.semiparse(stream);
			return	new Choice_2_Alt_1_Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}


		/**
		 * Visitor dispatch for this node type.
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

	} // end of Choice_2_Alt_1_Choice_1_Alt_2


	/**
	 * the choice of type Choice_2_Alt_1_Choice_1_Alt_3 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Choice_1_Alt_3
	extends					Choice_2_Alt_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 2 within the after-title choice: meta.
		 */
		public final static int		ALT_INDEX = 2;

		/**
		 * Meta child of this alternative.
		 */
		Element_meta			elem_1_meta;

		/**
		 * Wraps an existing meta; set applies checkStrict.
		 */
		public
		Choice_2_Alt_1_Choice_1_Alt_3 (Element_meta elem_1_meta__arg)
		{
			super(ALT_INDEX);
			set(elem_1_meta__arg);
		}

		/**
		 * DOM path: the single meta comes from the nested mapping.
		 */
		Choice_2_Alt_1_Choice_1_Alt_3 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment from position 0 of the mapping.
			elem_1_meta = Element_meta.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the meta after checkStrict.
		 */
		@User
		public void	set (Element_meta elem_1_meta__arg) 
		{
			this.elem_1_meta = checkStrict("elem_1_meta",elem_1_meta__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 2 in the range 0..4, then the meta.
			encoder.writeInt(2,0,4);
			elem_1_meta.encode(false,encoder,context);
		}

		/**
		 * Reads the meta that follows the index consumed by the parent.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_3
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Choice_1_Alt_3
						(
							Element_meta.decode(decoder,context)
						));
		}

		/**
		 * Adds the meta to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_meta);
		}

		@User public Element_meta getElem_1_meta () { return(elem_1_meta); }

		/**
		 * Dispatcher plus cast; a mismatched index throws ClassCastException.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_3 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Choice_1_Alt_3)Choice_2_Alt_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static holder for the lazily built adapter.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_3
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_3.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Choice_1_Alt_3
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_3.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_3,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_3,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Choice_1_Alt_3,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_3
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_3.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * True when Element_meta.lookahead accepts the next start tag.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_meta.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one meta element.
		 */
		public static Choice_2_Alt_1_Choice_1_Alt_3
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}

		/**
		 * Iterator test through Element_meta.lookahead.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_meta.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes the next element as a meta.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_3
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.semiparse(stream);
			return	new Choice_2_Alt_1_Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_1_Choice_1_Alt_3


	/**
	 * the choice of type Choice_2_Alt_1_Choice_1_Alt_4 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Choice_1_Alt_4
	extends					Choice_2_Alt_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 3 within the after-title choice: link.
		 */
		public final static int		ALT_INDEX = 3;

		/**
		 * Link child of this alternative.
		 */
		Element_link			elem_1_link;

		/**
		 * Wraps an existing link, checked by set.
		 */
		public
		Choice_2_Alt_1_Choice_1_Alt_4 (Element_link elem_1_link__arg)
		{
			super(ALT_INDEX);
			set(elem_1_link__arg);
		}

		/**
		 * DOM path: the nested mapping supplies the link.
		 */
		Choice_2_Alt_1_Choice_1_Alt_4 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Assigned directly, with no check.
			elem_1_link = Element_link.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the link after checkStrict.
		 */
		@User
		public void	set (Element_link elem_1_link__arg) 
		{
			this.elem_1_link = checkStrict("elem_1_link",elem_1_link__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 3 in the range 0..4, then the link.
			encoder.writeInt(3,0,4);
			elem_1_link.encode(false,encoder,context);
		}

		/**
		 * Reads only the link; the index came before it and was read by the parent.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_4
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Choice_1_Alt_4
						(
							Element_link.decode(decoder,context)
						));
		}

		/**
		 * Adds the link to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_link);
		}

		@User public Element_link getElem_1_link () { return(elem_1_link); }

		/**
		 * Shared dispatcher plus cast, valid only for mapping index 3.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_4 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Choice_1_Alt_4)Choice_2_Alt_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily created static adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_4
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_4.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Choice_1_Alt_4
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_4.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_4,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_4,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Choice_1_Alt_4,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_4
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_4.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * True when Element_link.lookahead accepts the next start tag.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_link.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses the link element and wraps it.
		 */
		public static Choice_2_Alt_1_Choice_1_Alt_4
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_link elem_1_link__value
				= Element_link
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}

		/**
		 * Iterator lookahead through Element_link.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_link.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a link from the iterator.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_4
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_link elem_1_link__value
				= Element_link
						.semiparse(stream);
			return	new Choice_2_Alt_1_Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_1_Choice_1_Alt_4


	/**
	 * the choice of type Choice_2_Alt_1_Choice_1_Alt_5 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Choice_1_Alt_5
	extends					Choice_2_Alt_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 4 within the after-title choice: object, the last alternative tried.
		 */
		public final static int		ALT_INDEX = 4;

		/**
		 * Object child of this alternative.
		 */
		Element_object			elem_1_object;

		/**
		 * Wraps an existing object; set checks it.
		 */
		public
		Choice_2_Alt_1_Choice_1_Alt_5 (Element_object elem_1_object__arg)
		{
			super(ALT_INDEX);
			set(elem_1_object__arg);
		}

		/**
		 * DOM path: the nested mapping supplies the object.
		 */
		Choice_2_Alt_1_Choice_1_Alt_5 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment from mapping position 0.
			elem_1_object = Element_object.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the object after checkStrict.
		 */
		@User
		public void	set (Element_object elem_1_object__arg) 
		{
			this.elem_1_object = checkStrict("elem_1_object",elem_1_object__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 4, the top of the range, then the object.
			encoder.writeInt(4,0,4);
			elem_1_object.encode(false,encoder,context);
		}

		/**
		 * Reads the object after the parent has consumed index 4.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_5
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Choice_1_Alt_5
						(
							Element_object.decode(decoder,context)
						));
		}

		/**
		 * Adds the object to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_object);
		}

		@User public Element_object getElem_1_object () { return(elem_1_object); }

		/**
		 * Dispatcher plus cast; only mapping index 4 fits.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_5 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Choice_1_Alt_5)Choice_2_Alt_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static cache for the parse adapter.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_5
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_5.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Choice_1_Alt_5
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_5.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_5,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Choice_1_Alt_5,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Choice_1_Alt_5,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Choice_1_Alt_5
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Choice_1_Alt_5.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * True when Element_object.lookahead accepts the next start tag.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_object.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses one object and wraps it.
		 */
		public static Choice_2_Alt_1_Choice_1_Alt_5
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_object elem_1_object__value
				= Element_object
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}

		/**
		 * Iterator test delegated to Element_object.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_object.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes the next element as an object.
		 */
		static Choice_2_Alt_1_Choice_1_Alt_5
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_object elem_1_object__value
				= Element_object
						.semiparse(stream);
			return	new Choice_2_Alt_1_Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_1_Choice_1_Alt_5


	/**
	 * a choice in the model group of element "head" and its subordinates
	 */
	@User
	public static abstract class 	Choice_2_Alt_1_Seq_1_Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * The five-way choice repeated after base inside the optional sequence of the title-first
		 * branch. It is separate from the after-title choice, so the two positions stay
		 * distinguishable by type.
		 */
		public
		Choice_2_Alt_1_Seq_1_Choice_1 (int altIndex)
		{
			// Calls the empty set() hook before the subclass stores its element.
			super(altIndex);
			set();
		}

		/** 
		 * safe handler to do just initialisation of simple components (attributes, PCDATA etc)
		 */
		public void	set () {}

		 /**
		  * Reads the alternative index, then lets the chosen alternative decode only its element.
		  */
		 static Choice_2_Alt_1_Seq_1_Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..4, as the alternatives write it.
			switch (decoder.readInt(0,4))
			{
			// Case 0 maps to the script alternative; the cases follow the script, style, meta,
			// link, object order through 4.
			case 0:
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
						.decode(decoder, context));
			case 1:
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
						.decode(decoder, context));
			case 2:
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
						.decode(decoder, context));
			case 3:
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
						.decode(decoder, context));
			case 4:
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
						.decode(decoder, context));
			// An out-of-range value yields null.
			default:
				return(null);
			}
		}

		/**
		 * Empty in the base; alternatives add their single element.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * DOM dispatch on the mapping index, with getAlt as the nested mapping for the
		 * constructor.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			switch (mapping.getIndex())
			{
			case 0:
				return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_1(mapping.getAlt(),context, listener));
			case 1:
				return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_2(mapping.getAlt(),context, listener));
			case 2:
				return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_3(mapping.getAlt(),context, listener));
			case 3:
				return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_4(mapping.getAlt(),context, listener));
			case 4:
				return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_5(mapping.getAlt(),context, listener));
			// Any other index returns null.
			default:
				return(null);
			}
		}

		/**
		 * isAlt_1 tests altIndex 0, so the Alt number is always one more than the index.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_2_Alt_1_Seq_1_Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_2_Alt_1_Seq_1_Choice_1_Alt_2)this : null);  } 
		@User public final boolean isAlt_3 () { return(altIndex==2); } 
		@User public final @Opt Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 toAlt_3 () { return(altIndex==2? (Choice_2_Alt_1_Seq_1_Choice_1_Alt_3)this : null);  } 
		@User public final boolean isAlt_4 () { return(altIndex==3); } 
		@User public final @Opt Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 toAlt_4 () { return(altIndex==3? (Choice_2_Alt_1_Seq_1_Choice_1_Alt_4)this : null);  } 
		@User public final boolean isAlt_5 () { return(altIndex==4); } 
		@User public final @Opt Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 toAlt_5 () { return(altIndex==4? (Choice_2_Alt_1_Seq_1_Choice_1_Alt_5)this : null);  } 

		/**
		 * Cached adapter, used by TypedElement.parseStar in Choice_2_Alt_1_Seq_1's DOM
		 * constructor.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			// Built once on demand and reused after that.
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Seq_1_Choice_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		/**
		 * Decode adapter passed to decodeStar by Choice_2_Alt_1_Seq_1.decode.
		 */
		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Seq_1_Choice_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Called by Choice_2_Alt_1_Seq_1.parse after base. It gathers the five element kinds until
		 * something else, normally the end of head, comes next.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1 [] 
		parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			List<Choice_2_Alt_1_Seq_1_Choice_1> parsed = new ArrayList<Choice_2_Alt_1_Seq_1_Choice_1>();
			// The lookahead does not consume, so the loop ends with the stream at the first event
			// that is not one of the five.
			while (lookahead(stream,context,false))
				parsed.add(parse(stream,context, listener));
			return				 (parsed.toArray(new Choice_2_Alt_1_Seq_1_Choice_1[parsed.size()]));
		}

		/**
		 * Null when none of the five is next; the stream stays unchanged.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * Callers here pass false, so the end-tag branch is not taken.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_1.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_2.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_3.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_4.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_5.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * First accepting alternative wins, checked in index order.
		 */
		public static Choice_2_Alt_1_Seq_1_Choice_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_1.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
							.parse(stream,context, listener));
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_2.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
							.parse(stream,context, listener));
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_3.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
							.parse(stream,context, listener));
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_4.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
							.parse(stream,context, listener));
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_5.lookahead(stream,context,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
							.parse(stream,context, listener));
			// Nothing matched; the exception names what the stream holds.
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		/**
		 * Prebuilt-element version used by Choice_2_Alt_1_Seq_1.semiparse.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1 [] 
		semiparseStar (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			List<Choice_2_Alt_1_Seq_1_Choice_1> parsed = new ArrayList<Choice_2_Alt_1_Seq_1_Choice_1>();
			while (lookahead(stream,false))
				parsed.add(semiparse(stream));
			return				 (parsed.toArray(new Choice_2_Alt_1_Seq_1_Choice_1[parsed.size()]));
		}

		/**
		 * Returns null if no alternative fits the next element.
		 */
		static @Opt Choice_2_Alt_1_Seq_1_Choice_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * Exhaustion counts as a match only when allowEmpty is true.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_1.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_2.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_3.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_4.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_5.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Separate exceptions for a wrong element and for running out of elements.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_1.lookahead(stream,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
							.semiparse(stream));
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_2.lookahead(stream,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
							.semiparse(stream));
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_3.lookahead(stream,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
							.semiparse(stream));
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_4.lookahead(stream,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
							.semiparse(stream));
			else if (Choice_2_Alt_1_Seq_1_Choice_1_Alt_5.lookahead(stream,false))
				return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
							.semiparse(stream));
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
		}


		/**
		 * The visitor handles the choice node, not its element.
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

	} // end of abstract Choice_2_Alt_1_Seq_1_Choice_1


	/**
	 * the choice of type Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
	extends					Choice_2_Alt_1_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 0 within the after-base choice of the title-first branch: script.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * Script child.
		 */
		Element_script			elem_1_script;

		/**
		 * Wraps an existing script; set applies checkStrict.
		 */
		public
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 (Element_script elem_1_script__arg)
		{
			super(ALT_INDEX);
			set(elem_1_script__arg);
		}

		/**
		 * DOM path: a one-element nested mapping holds the script.
		 */
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment, skipping set.
			elem_1_script = Element_script.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the script after checkStrict.
		 */
		@User
		public void	set (Element_script elem_1_script__arg) 
		{
			this.elem_1_script = checkStrict("elem_1_script",elem_1_script__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 0 in the range 0..4, then the script.
			encoder.writeInt(0,0,4);
			elem_1_script.encode(false,encoder,context);
		}

		/**
		 * Index already read by the parent; decodes the script only.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
						(
							Element_script.decode(decoder,context)
						));
		}

		/**
		 * One script added to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_script);
		}

		@User public Element_script getElem_1_script () { return(elem_1_script); }

		/**
		 * Cast of the dispatcher result; a mismatched index throws.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Seq_1_Choice_1_Alt_1)Choice_2_Alt_1_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily built static adapter.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Script start-tag test through Element_script.lookahead.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_script.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps the script.
		 */
		public static Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_script elem_1_script__value
				= Element_script
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}

		/**
		 * Iterator test through Element_script.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_script.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a script from the iterator.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_script elem_1_script__value
				= Element_script
						.semiparse(stream);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_1_Seq_1_Choice_1_Alt_1


	/**
	 * the choice of type Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
	extends					Choice_2_Alt_1_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 1 within the after-base choice: style.
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * Style child.
		 */
		Element_style			elem_1_style;

		/**
		 * Wraps an existing style, checked in set.
		 */
		public
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 (Element_style elem_1_style__arg)
		{
			super(ALT_INDEX);
			set(elem_1_style__arg);
		}

		/**
		 * DOM path: the style comes from the nested mapping.
		 */
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Assigned directly from position 0.
			elem_1_style = Element_style.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the style after checkStrict.
		 */
		@User
		public void	set (Element_style elem_1_style__arg) 
		{
			this.elem_1_style = checkStrict("elem_1_style",elem_1_style__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 1 in the range 0..4, then the style.
			encoder.writeInt(1,0,4);
			elem_1_style.encode(false,encoder,context);
		}

		/**
		 * Decodes only the style.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
						(
							Element_style.decode(decoder,context)
						));
		}

		/**
		 * Adds the style to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_style);
		}

		@User public Element_style getElem_1_style () { return(elem_1_style); }

		/**
		 * Dispatcher plus cast, valid for index 1.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Seq_1_Choice_1_Alt_2)Choice_2_Alt_1_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static cache, created on first request.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_2.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_2.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_2,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_2,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_2,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_2.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * True when Element_style.lookahead accepts.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_style.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one style.
		 */
		public static Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_style elem_1_style__value
				= Element_style
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}

		/**
		 * Iterator check through Element_style.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_style.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a style from the iterator.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_style elem_1_style__value
				= Element_style
						.semiparse(stream);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_1_Seq_1_Choice_1_Alt_2


	/**
	 * the choice of type Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
	extends					Choice_2_Alt_1_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 2 within the after-base choice: meta.
		 */
		public final static int		ALT_INDEX = 2;

		/**
		 * Meta child.
		 */
		Element_meta			elem_1_meta;

		/**
		 * Wraps an existing meta via set.
		 */
		public
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 (Element_meta elem_1_meta__arg)
		{
			super(ALT_INDEX);
			set(elem_1_meta__arg);
		}

		/**
		 * DOM path reading the meta from the nested mapping.
		 */
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment without checkStrict.
			elem_1_meta = Element_meta.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the meta after checkStrict.
		 */
		@User
		public void	set (Element_meta elem_1_meta__arg) 
		{
			this.elem_1_meta = checkStrict("elem_1_meta",elem_1_meta__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 2 in the range 0..4, then the meta.
			encoder.writeInt(2,0,4);
			elem_1_meta.encode(false,encoder,context);
		}

		/**
		 * Reads the meta that follows the consumed index.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
						(
							Element_meta.decode(decoder,context)
						));
		}

		/**
		 * Adds the meta to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_meta);
		}

		@User public Element_meta getElem_1_meta () { return(elem_1_meta); }

		/**
		 * Dispatcher plus cast for index 2.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Seq_1_Choice_1_Alt_3)Choice_2_Alt_1_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily filled adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_3.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_3.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_3,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_3,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_3,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_3.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Meta start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_meta.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one meta.
		 */
		public static Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}

		/**
		 * Iterator test through Element_meta.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_meta.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes a meta from the iterator.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.semiparse(stream);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_1_Seq_1_Choice_1_Alt_3


	/**
	 * the choice of type Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
	extends					Choice_2_Alt_1_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 3 within the after-base choice: link.
		 */
		public final static int		ALT_INDEX = 3;

		/**
		 * Link child.
		 */
		Element_link			elem_1_link;

		/**
		 * Wraps an existing link via set.
		 */
		public
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 (Element_link elem_1_link__arg)
		{
			super(ALT_INDEX);
			set(elem_1_link__arg);
		}

		/**
		 * DOM path reading the link from the nested mapping.
		 */
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment from position 0.
			elem_1_link = Element_link.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the link after checkStrict.
		 */
		@User
		public void	set (Element_link elem_1_link__arg) 
		{
			this.elem_1_link = checkStrict("elem_1_link",elem_1_link__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 3 in the range 0..4, then the link.
			encoder.writeInt(3,0,4);
			elem_1_link.encode(false,encoder,context);
		}

		/**
		 * Decodes the link after the parent has read the index.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
						(
							Element_link.decode(decoder,context)
						));
		}

		/**
		 * Adds the link to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_link);
		}

		@User public Element_link getElem_1_link () { return(elem_1_link); }

		/**
		 * Dispatcher plus cast, valid for index 3.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Seq_1_Choice_1_Alt_4)Choice_2_Alt_1_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_4.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_4.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_4,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_4,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_4,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_4.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Link start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_link.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one link.
		 */
		public static Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_link elem_1_link__value
				= Element_link
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}

		/**
		 * Iterator test through Element_link.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_link.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a link from the iterator.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_link elem_1_link__value
				= Element_link
						.semiparse(stream);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_1_Seq_1_Choice_1_Alt_4


	/**
	 * the choice of type Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
	extends					Choice_2_Alt_1_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 4 within the after-base choice: object.
		 */
		public final static int		ALT_INDEX = 4;

		/**
		 * Object child.
		 */
		Element_object			elem_1_object;

		/**
		 * Wraps an existing object via set.
		 */
		public
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 (Element_object elem_1_object__arg)
		{
			super(ALT_INDEX);
			set(elem_1_object__arg);
		}

		/**
		 * DOM path reading the object from the nested mapping.
		 */
		Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment without the strict check.
			elem_1_object = Element_object.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the object after checkStrict.
		 */
		@User
		public void	set (Element_object elem_1_object__arg) 
		{
			this.elem_1_object = checkStrict("elem_1_object",elem_1_object__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 4 in the range 0..4, then the object.
			encoder.writeInt(4,0,4);
			elem_1_object.encode(false,encoder,context);
		}

		/**
		 * Decodes only the object.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
						(
							Element_object.decode(decoder,context)
						));
		}

		/**
		 * Adds the object to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_object);
		}

		@User public Element_object getElem_1_object () { return(elem_1_object); }

		/**
		 * Dispatcher plus cast for index 4.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1_Seq_1_Choice_1_Alt_5)Choice_2_Alt_1_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily built adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_5.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_5.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_5,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1_Choice_1_Alt_5,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Seq_1_Choice_1_Alt_5,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1_Choice_1_Alt_5.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Object start-tag test, the last one the parent tries.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_object.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one object.
		 */
		public static Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_object elem_1_object__value
				= Element_object
						.parse(stream,context, listener);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}

		/**
		 * Iterator test through Element_object.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_object.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes an object from the iterator.
		 */
		static Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_object elem_1_object__value
				= Element_object
						.semiparse(stream);
			return	new Choice_2_Alt_1_Seq_1_Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_1_Seq_1_Choice_1_Alt_5


	/**
	 * a choice in the model group of element "head" and its subordinates
	 */
	@User
	public static abstract class 	Choice_2_Alt_2_Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * The five-way choice repeated right after base in the base-first branch. Parsing it stops
		 * at the title start tag, which the required Choice_2_Alt_2_Seq_1 then takes.
		 */
		public
		Choice_2_Alt_2_Choice_1 (int altIndex)
		{
			// Invokes the empty set() hook before the alternative stores its element.
			super(altIndex);
			set();
		}

		/** 
		 * safe handler to do just initialisation of simple components (attributes, PCDATA etc)
		 */
		public void	set () {}

		 /**
		  * Reads the alternative index, then dispatches to that alternative's decode.
		  */
		 static Choice_2_Alt_2_Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..4, as the alternatives write it.
			switch (decoder.readInt(0,4))
			{
			// Index 0 selects script; the cases continue in the order style, meta, link, object.
			case 0:
				return(Choice_2_Alt_2_Choice_1_Alt_1
						.decode(decoder, context));
			case 1:
				return(Choice_2_Alt_2_Choice_1_Alt_2
						.decode(decoder, context));
			case 2:
				return(Choice_2_Alt_2_Choice_1_Alt_3
						.decode(decoder, context));
			case 3:
				return(Choice_2_Alt_2_Choice_1_Alt_4
						.decode(decoder, context));
			case 4:
				return(Choice_2_Alt_2_Choice_1_Alt_5
						.decode(decoder, context));
			// Values outside 0..4 give null.
			default:
				return(null);
			}
		}

		/**
		 * Empty in the base class; alternatives override it.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * DOM dispatch, handing getAlt's nested mapping to the chosen constructor.
		 */
		static Choice_2_Alt_2_Choice_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			switch (mapping.getIndex())
			{
			case 0:
				return(new Choice_2_Alt_2_Choice_1_Alt_1(mapping.getAlt(),context, listener));
			case 1:
				return(new Choice_2_Alt_2_Choice_1_Alt_2(mapping.getAlt(),context, listener));
			case 2:
				return(new Choice_2_Alt_2_Choice_1_Alt_3(mapping.getAlt(),context, listener));
			case 3:
				return(new Choice_2_Alt_2_Choice_1_Alt_4(mapping.getAlt(),context, listener));
			case 4:
				return(new Choice_2_Alt_2_Choice_1_Alt_5(mapping.getAlt(),context, listener));
			// An unknown index yields null.
			default:
				return(null);
			}
		}

		/**
		 * One-based names over the zero-based index: isAlt_2 is true for the style alternative,
		 * whose ALT_INDEX is 1.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_2_Alt_2_Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_2_Alt_2_Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_2_Alt_2_Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_2_Alt_2_Choice_1_Alt_2)this : null);  } 
		@User public final boolean isAlt_3 () { return(altIndex==2); } 
		@User public final @Opt Choice_2_Alt_2_Choice_1_Alt_3 toAlt_3 () { return(altIndex==2? (Choice_2_Alt_2_Choice_1_Alt_3)this : null);  } 
		@User public final boolean isAlt_4 () { return(altIndex==3); } 
		@User public final @Opt Choice_2_Alt_2_Choice_1_Alt_4 toAlt_4 () { return(altIndex==3? (Choice_2_Alt_2_Choice_1_Alt_4)this : null);  } 
		@User public final boolean isAlt_5 () { return(altIndex==4); } 
		@User public final @Opt Choice_2_Alt_2_Choice_1_Alt_5 toAlt_5 () { return(altIndex==4? (Choice_2_Alt_2_Choice_1_Alt_5)this : null);  } 

		/**
		 * Cached adapter, used by TypedElement.parseStar in Choice_2_Alt_2's DOM constructor.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			// Created on first use and kept after that.
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Choice_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Choice_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Choice_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		/**
		 * Decode adapter handed to decodeStar by Choice_2_Alt_2.decode.
		 */
		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Choice_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Called by Choice_2_Alt_2.parse after base. A title start tag ends the loop without being
		 * consumed.
		 */
		static Choice_2_Alt_2_Choice_1 [] 
		parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			List<Choice_2_Alt_2_Choice_1> parsed = new ArrayList<Choice_2_Alt_2_Choice_1>();
			// Repeats while any of the five alternatives accepts the next event.
			while (lookahead(stream,context,false))
				parsed.add(parse(stream,context, listener));
			return				 (parsed.toArray(new Choice_2_Alt_2_Choice_1[parsed.size()]));
		}

		/**
		 * Null, with nothing consumed, when none of the five is next.
		 */
		static Choice_2_Alt_2_Choice_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * The callers here pass false, so only element matches count.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_1.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_2.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_3.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_4.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_5.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * The first accepting alternative in index order parses the element.
		 */
		public static Choice_2_Alt_2_Choice_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			if (Choice_2_Alt_2_Choice_1_Alt_1.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Choice_1_Alt_1
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2_Choice_1_Alt_2.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Choice_1_Alt_2
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2_Choice_1_Alt_3.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Choice_1_Alt_3
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2_Choice_1_Alt_4.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Choice_1_Alt_4
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2_Choice_1_Alt_5.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Choice_1_Alt_5
							.parse(stream,context, listener));
			// No alternative accepted; the exception carries the current name.
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		/**
		 * Iterator version, used by Choice_2_Alt_2.semiparse.
		 */
		static Choice_2_Alt_2_Choice_1 [] 
		semiparseStar (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			List<Choice_2_Alt_2_Choice_1> parsed = new ArrayList<Choice_2_Alt_2_Choice_1>();
			while (lookahead(stream,false))
				parsed.add(semiparse(stream));
			return				 (parsed.toArray(new Choice_2_Alt_2_Choice_1[parsed.size()]));
		}

		/**
		 * Returns null when the next element fits no alternative.
		 */
		static @Opt Choice_2_Alt_2_Choice_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * An exhausted iterator matches only with allowEmpty.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_1.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_2.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_3.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_4.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2_Choice_1_Alt_5.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Wrong element and end of input raise different exceptions.
		 */
		static Choice_2_Alt_2_Choice_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (Choice_2_Alt_2_Choice_1_Alt_1.lookahead(stream,false))
				return(Choice_2_Alt_2_Choice_1_Alt_1
							.semiparse(stream));
			else if (Choice_2_Alt_2_Choice_1_Alt_2.lookahead(stream,false))
				return(Choice_2_Alt_2_Choice_1_Alt_2
							.semiparse(stream));
			else if (Choice_2_Alt_2_Choice_1_Alt_3.lookahead(stream,false))
				return(Choice_2_Alt_2_Choice_1_Alt_3
							.semiparse(stream));
			else if (Choice_2_Alt_2_Choice_1_Alt_4.lookahead(stream,false))
				return(Choice_2_Alt_2_Choice_1_Alt_4
							.semiparse(stream));
			else if (Choice_2_Alt_2_Choice_1_Alt_5.lookahead(stream,false))
				return(Choice_2_Alt_2_Choice_1_Alt_5
							.semiparse(stream));
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
		}


		/**
		 * Visitors see this choice node.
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

	} // end of abstract Choice_2_Alt_2_Choice_1


	/**
	 * the choice of type Choice_2_Alt_2_Choice_1_Alt_1 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Choice_1_Alt_1
	extends					Choice_2_Alt_2_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 0 within the after-base choice of the base-first branch: script.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * Script child.
		 */
		Element_script			elem_1_script;

		/**
		 * Wraps an existing script, checked in set.
		 */
		public
		Choice_2_Alt_2_Choice_1_Alt_1 (Element_script elem_1_script__arg)
		{
			super(ALT_INDEX);
			set(elem_1_script__arg);
		}

		/**
		 * DOM path: the script comes from the nested mapping.
		 */
		Choice_2_Alt_2_Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment, skipping checkStrict.
			elem_1_script = Element_script.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the script after checkStrict.
		 */
		@User
		public void	set (Element_script elem_1_script__arg) 
		{
			this.elem_1_script = checkStrict("elem_1_script",elem_1_script__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 0 in the range 0..4, then the script.
			encoder.writeInt(0,0,4);
			elem_1_script.encode(false,encoder,context);
		}

		/**
		 * Decodes only the script; the parent has read the index.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Choice_1_Alt_1
						(
							Element_script.decode(decoder,context)
						));
		}

		/**
		 * Adds the script to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_script);
		}

		@User public Element_script getElem_1_script () { return(elem_1_script); }

		/**
		 * Dispatcher plus cast for index 0.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Choice_1_Alt_1)Choice_2_Alt_2_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily built static adapter.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Choice_1_Alt_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Choice_1_Alt_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Choice_1_Alt_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Script start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_script.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one script.
		 */
		public static Choice_2_Alt_2_Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_script elem_1_script__value
				= Element_script
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}

		/**
		 * Iterator test through Element_script.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_script.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a script from the iterator.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_script elem_1_script__value
				= Element_script
						.semiparse(stream);
			return	new Choice_2_Alt_2_Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Choice_1_Alt_1


	/**
	 * the choice of type Choice_2_Alt_2_Choice_1_Alt_2 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Choice_1_Alt_2
	extends					Choice_2_Alt_2_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 1 within this choice: style.
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * Style child.
		 */
		Element_style			elem_1_style;

		/**
		 * Wraps an existing style via set.
		 */
		public
		Choice_2_Alt_2_Choice_1_Alt_2 (Element_style elem_1_style__arg)
		{
			super(ALT_INDEX);
			set(elem_1_style__arg);
		}

		/**
		 * DOM path for the style child.
		 */
		Choice_2_Alt_2_Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment from position 0.
			elem_1_style = Element_style.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the style after checkStrict.
		 */
		@User
		public void	set (Element_style elem_1_style__arg) 
		{
			this.elem_1_style = checkStrict("elem_1_style",elem_1_style__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 1 in the range 0..4, then the style.
			encoder.writeInt(1,0,4);
			elem_1_style.encode(false,encoder,context);
		}

		/**
		 * Decodes the style after the consumed index.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Choice_1_Alt_2
						(
							Element_style.decode(decoder,context)
						));
		}

		/**
		 * Adds the style to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_style);
		}

		@User public Element_style getElem_1_style () { return(elem_1_style); }

		/**
		 * Dispatcher plus cast for index 1.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Choice_1_Alt_2)Choice_2_Alt_2_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_2,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_2,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Choice_1_Alt_2,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_2
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_2.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Choice_1_Alt_2
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_2.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_2,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_2,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Choice_1_Alt_2,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_2
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_2.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Style start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_style.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one style.
		 */
		public static Choice_2_Alt_2_Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_style elem_1_style__value
				= Element_style
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}

		/**
		 * Iterator test through Element_style.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_style.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a style from the iterator.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_style elem_1_style__value
				= Element_style
						.semiparse(stream);
			return	new Choice_2_Alt_2_Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Choice_1_Alt_2


	/**
	 * the choice of type Choice_2_Alt_2_Choice_1_Alt_3 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Choice_1_Alt_3
	extends					Choice_2_Alt_2_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 2 within this choice: meta.
		 */
		public final static int		ALT_INDEX = 2;

		/**
		 * Meta child.
		 */
		Element_meta			elem_1_meta;

		/**
		 * Wraps an existing meta via set.
		 */
		public
		Choice_2_Alt_2_Choice_1_Alt_3 (Element_meta elem_1_meta__arg)
		{
			super(ALT_INDEX);
			set(elem_1_meta__arg);
		}

		/**
		 * DOM path for the meta child.
		 */
		Choice_2_Alt_2_Choice_1_Alt_3 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment without the check.
			elem_1_meta = Element_meta.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the meta after checkStrict.
		 */
		@User
		public void	set (Element_meta elem_1_meta__arg) 
		{
			this.elem_1_meta = checkStrict("elem_1_meta",elem_1_meta__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 2 in the range 0..4, then the meta.
			encoder.writeInt(2,0,4);
			elem_1_meta.encode(false,encoder,context);
		}

		/**
		 * Decodes only the meta.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_3
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Choice_1_Alt_3
						(
							Element_meta.decode(decoder,context)
						));
		}

		/**
		 * Adds the meta to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_meta);
		}

		@User public Element_meta getElem_1_meta () { return(elem_1_meta); }

		/**
		 * Dispatcher plus cast for index 2.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_3 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Choice_1_Alt_3)Choice_2_Alt_2_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily filled adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_3,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_3,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Choice_1_Alt_3,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_3
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_3.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Choice_1_Alt_3
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_3.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_3,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_3,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Choice_1_Alt_3,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_3
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_3.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Meta start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_meta.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one meta.
		 */
		public static Choice_2_Alt_2_Choice_1_Alt_3
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}

		/**
		 * Iterator test through Element_meta.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_meta.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a meta from the iterator.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_3
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.semiparse(stream);
			return	new Choice_2_Alt_2_Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Choice_1_Alt_3


	/**
	 * the choice of type Choice_2_Alt_2_Choice_1_Alt_4 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Choice_1_Alt_4
	extends					Choice_2_Alt_2_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 3 within this choice: link.
		 */
		public final static int		ALT_INDEX = 3;

		/**
		 * Link child.
		 */
		Element_link			elem_1_link;

		/**
		 * Wraps an existing link via set.
		 */
		public
		Choice_2_Alt_2_Choice_1_Alt_4 (Element_link elem_1_link__arg)
		{
			super(ALT_INDEX);
			set(elem_1_link__arg);
		}

		/**
		 * DOM path for the link child.
		 */
		Choice_2_Alt_2_Choice_1_Alt_4 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment from position 0.
			elem_1_link = Element_link.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the link after checkStrict.
		 */
		@User
		public void	set (Element_link elem_1_link__arg) 
		{
			this.elem_1_link = checkStrict("elem_1_link",elem_1_link__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 3 in the range 0..4, then the link.
			encoder.writeInt(3,0,4);
			elem_1_link.encode(false,encoder,context);
		}

		/**
		 * Decodes the link after the parent's index read.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_4
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Choice_1_Alt_4
						(
							Element_link.decode(decoder,context)
						));
		}

		/**
		 * Adds the link to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_link);
		}

		@User public Element_link getElem_1_link () { return(elem_1_link); }

		/**
		 * Dispatcher plus cast for index 3.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_4 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Choice_1_Alt_4)Choice_2_Alt_2_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_4,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_4,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Choice_1_Alt_4,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_4
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_4.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Choice_1_Alt_4
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_4.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_4,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_4,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Choice_1_Alt_4,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_4
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_4.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Link start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_link.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one link.
		 */
		public static Choice_2_Alt_2_Choice_1_Alt_4
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_link elem_1_link__value
				= Element_link
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}

		/**
		 * Iterator test through Element_link.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_link.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a link from the iterator.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_4
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_link elem_1_link__value
				= Element_link
						.semiparse(stream);
			return	new Choice_2_Alt_2_Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Choice_1_Alt_4


	/**
	 * the choice of type Choice_2_Alt_2_Choice_1_Alt_5 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Choice_1_Alt_5
	extends					Choice_2_Alt_2_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 4 within this choice: object.
		 */
		public final static int		ALT_INDEX = 4;

		/**
		 * Object child.
		 */
		Element_object			elem_1_object;

		/**
		 * Wraps an existing object via set.
		 */
		public
		Choice_2_Alt_2_Choice_1_Alt_5 (Element_object elem_1_object__arg)
		{
			super(ALT_INDEX);
			set(elem_1_object__arg);
		}

		/**
		 * DOM path for the object child.
		 */
		Choice_2_Alt_2_Choice_1_Alt_5 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment without the strict check.
			elem_1_object = Element_object.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the object after checkStrict.
		 */
		@User
		public void	set (Element_object elem_1_object__arg) 
		{
			this.elem_1_object = checkStrict("elem_1_object",elem_1_object__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 4 in the range 0..4, then the object.
			encoder.writeInt(4,0,4);
			elem_1_object.encode(false,encoder,context);
		}

		/**
		 * Decodes only the object.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_5
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Choice_1_Alt_5
						(
							Element_object.decode(decoder,context)
						));
		}

		/**
		 * Adds the object to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_object);
		}

		@User public Element_object getElem_1_object () { return(elem_1_object); }

		/**
		 * Dispatcher plus cast for index 4.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_5 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Choice_1_Alt_5)Choice_2_Alt_2_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily built adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_5,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_5,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Choice_1_Alt_5,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_5
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_5.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Choice_1_Alt_5
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_5.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_5,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Choice_1_Alt_5,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Choice_1_Alt_5,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Choice_1_Alt_5
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Choice_1_Alt_5.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Object start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_object.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one object.
		 */
		public static Choice_2_Alt_2_Choice_1_Alt_5
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_object elem_1_object__value
				= Element_object
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}

		/**
		 * Iterator test through Element_object.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_object.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes an object from the iterator.
		 */
		static Choice_2_Alt_2_Choice_1_Alt_5
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_object elem_1_object__value
				= Element_object
						.semiparse(stream);
			return	new Choice_2_Alt_2_Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Choice_1_Alt_5


	/**
	 * a choice in the model group of element "head" and its subordinates
	 */
	@User
	public static abstract class 	Choice_2_Alt_2_Seq_1_Choice_1
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * The five-way choice repeated after title inside the required sequence of the base-first
		 * branch. It is the last group of children in that branch, so it runs until head's end
		 * tag.
		 */
		public
		Choice_2_Alt_2_Seq_1_Choice_1 (int altIndex)
		{
			// Calls the empty set() hook before the alternative stores its element.
			super(altIndex);
			set();
		}

		/** 
		 * safe handler to do just initialisation of simple components (attributes, PCDATA etc)
		 */
		public void	set () {}

		 /**
		  * Reads the alternative index, then lets the chosen alternative decode its element.
		  */
		 static Choice_2_Alt_2_Seq_1_Choice_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..4, as the alternatives write it.
			switch (decoder.readInt(0,4))
			{
			// Index 0 is script; the cases follow the fixed order of the five alternatives.
			case 0:
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
						.decode(decoder, context));
			case 1:
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
						.decode(decoder, context));
			case 2:
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
						.decode(decoder, context));
			case 3:
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
						.decode(decoder, context));
			case 4:
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
						.decode(decoder, context));
			// An out-of-range value returns null.
			default:
				return(null);
			}
		}

		/**
		 * Empty in the base; each alternative contributes one element.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * DOM dispatch using getIndex and the nested getAlt mapping.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			switch (mapping.getIndex())
			{
			case 0:
				return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_1(mapping.getAlt(),context, listener));
			case 1:
				return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_2(mapping.getAlt(),context, listener));
			case 2:
				return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_3(mapping.getAlt(),context, listener));
			case 3:
				return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_4(mapping.getAlt(),context, listener));
			case 4:
				return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_5(mapping.getAlt(),context, listener));
			// An unknown index yields null.
			default:
				return(null);
			}
		}

		/**
		 * isAlt_n tests altIndex n-1; for example, isAlt_5 is true for the object alternative,
		 * index 4.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_2_Alt_2_Seq_1_Choice_1_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_2_Alt_2_Seq_1_Choice_1_Alt_2)this : null);  } 
		@User public final boolean isAlt_3 () { return(altIndex==2); } 
		@User public final @Opt Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 toAlt_3 () { return(altIndex==2? (Choice_2_Alt_2_Seq_1_Choice_1_Alt_3)this : null);  } 
		@User public final boolean isAlt_4 () { return(altIndex==3); } 
		@User public final @Opt Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 toAlt_4 () { return(altIndex==3? (Choice_2_Alt_2_Seq_1_Choice_1_Alt_4)this : null);  } 
		@User public final boolean isAlt_5 () { return(altIndex==4); } 
		@User public final @Opt Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 toAlt_5 () { return(altIndex==4? (Choice_2_Alt_2_Seq_1_Choice_1_Alt_5)this : null);  } 

		/**
		 * Cached adapter, used by TypedElement.parseStar in Choice_2_Alt_2_Seq_1's DOM
		 * constructor.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			// Created on first request and reused after that.
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Seq_1_Choice_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		/**
		 * Decode adapter passed to decodeStar by Choice_2_Alt_2_Seq_1.decode.
		 */
		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Seq_1_Choice_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Called by Choice_2_Alt_2_Seq_1.parse after title. It collects elements until none of the
		 * five is next.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1 [] 
		parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			List<Choice_2_Alt_2_Seq_1_Choice_1> parsed = new ArrayList<Choice_2_Alt_2_Seq_1_Choice_1>();
			// Lookahead only peeks, so the loop leaves the stream at the first event that is not
			// one of the five.
			while (lookahead(stream,context,false))
				parsed.add(parse(stream,context, listener));
			return				 (parsed.toArray(new Choice_2_Alt_2_Seq_1_Choice_1[parsed.size()]));
		}

		/**
		 * Null when no alternative is next.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * Callers pass false, so an upcoming end tag is not accepted here.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_1.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_2.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_3.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_4.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_5.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses with the first alternative whose lookahead accepts.
		 */
		public static Choice_2_Alt_2_Seq_1_Choice_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_1.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_2.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_3.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_4.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_5.lookahead(stream,context,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
							.parse(stream,context, listener));
			// No alternative accepted; the current name goes into the exception.
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		/**
		 * Iterator version used by Choice_2_Alt_2_Seq_1.semiparse.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1 [] 
		semiparseStar (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			List<Choice_2_Alt_2_Seq_1_Choice_1> parsed = new ArrayList<Choice_2_Alt_2_Seq_1_Choice_1>();
			while (lookahead(stream,false))
				parsed.add(semiparse(stream));
			return				 (parsed.toArray(new Choice_2_Alt_2_Seq_1_Choice_1[parsed.size()]));
		}

		/**
		 * Null when the next element fits none of the five.
		 */
		static @Opt Choice_2_Alt_2_Seq_1_Choice_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * Exhaustion matches only with allowEmpty true.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_1.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_2.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_3.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_4.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_5.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Reports a wrong element and running out of elements with different exceptions.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_1.lookahead(stream,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
							.semiparse(stream));
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_2.lookahead(stream,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
							.semiparse(stream));
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_3.lookahead(stream,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
							.semiparse(stream));
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_4.lookahead(stream,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
							.semiparse(stream));
			else if (Choice_2_Alt_2_Seq_1_Choice_1_Alt_5.lookahead(stream,false))
				return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
							.semiparse(stream));
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
		}


		/**
		 * The visitor handles the choice node itself.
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

	} // end of abstract Choice_2_Alt_2_Seq_1_Choice_1


	/**
	 * the choice of type Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
	extends					Choice_2_Alt_2_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 0 within the after-title choice of the base-first branch: script.
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * Script child.
		 */
		Element_script			elem_1_script;

		/**
		 * Wraps an existing script via set.
		 */
		public
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 (Element_script elem_1_script__arg)
		{
			super(ALT_INDEX);
			set(elem_1_script__arg);
		}

		/**
		 * DOM path for the script child.
		 */
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment, without set.
			elem_1_script = Element_script.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the script after checkStrict.
		 */
		@User
		public void	set (Element_script elem_1_script__arg) 
		{
			this.elem_1_script = checkStrict("elem_1_script",elem_1_script__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 0 in the range 0..4, then the script.
			encoder.writeInt(0,0,4);
			elem_1_script.encode(false,encoder,context);
		}

		/**
		 * Decodes only the script.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
						(
							Element_script.decode(decoder,context)
						));
		}

		/**
		 * Adds the script to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_script);
		}

		@User public Element_script getElem_1_script () { return(elem_1_script); }

		/**
		 * Dispatcher plus cast for index 0.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Seq_1_Choice_1_Alt_1)Choice_2_Alt_2_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily built static adapter.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Script start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_script.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one script.
		 */
		public static Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_script elem_1_script__value
				= Element_script
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}

		/**
		 * Iterator test through Element_script.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_script.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a script from the iterator.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_script elem_1_script__value
				= Element_script
						.semiparse(stream);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_1
						(
							elem_1_script__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Seq_1_Choice_1_Alt_1


	/**
	 * the choice of type Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
	extends					Choice_2_Alt_2_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 1 within this choice: style.
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * Style child.
		 */
		Element_style			elem_1_style;

		/**
		 * Wraps an existing style via set.
		 */
		public
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 (Element_style elem_1_style__arg)
		{
			super(ALT_INDEX);
			set(elem_1_style__arg);
		}

		/**
		 * DOM path for the style child.
		 */
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment from position 0.
			elem_1_style = Element_style.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the style after checkStrict.
		 */
		@User
		public void	set (Element_style elem_1_style__arg) 
		{
			this.elem_1_style = checkStrict("elem_1_style",elem_1_style__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 1 in the range 0..4, then the style.
			encoder.writeInt(1,0,4);
			elem_1_style.encode(false,encoder,context);
		}

		/**
		 * Decodes the style after the consumed index.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
						(
							Element_style.decode(decoder,context)
						));
		}

		/**
		 * Adds the style to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_style);
		}

		@User public Element_style getElem_1_style () { return(elem_1_style); }

		/**
		 * Dispatcher plus cast for index 1.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Seq_1_Choice_1_Alt_2)Choice_2_Alt_2_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_2,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_2.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_2.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_2,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_2,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_2,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_2.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Style start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_style.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one style.
		 */
		public static Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_style elem_1_style__value
				= Element_style
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}

		/**
		 * Iterator test through Element_style.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_style.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a style from the iterator.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_style elem_1_style__value
				= Element_style
						.semiparse(stream);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_2
						(
							elem_1_style__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Seq_1_Choice_1_Alt_2


	/**
	 * the choice of type Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
	extends					Choice_2_Alt_2_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 2 within this choice: meta.
		 */
		public final static int		ALT_INDEX = 2;

		/**
		 * Meta child.
		 */
		Element_meta			elem_1_meta;

		/**
		 * Wraps an existing meta via set.
		 */
		public
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 (Element_meta elem_1_meta__arg)
		{
			super(ALT_INDEX);
			set(elem_1_meta__arg);
		}

		/**
		 * DOM path for the meta child.
		 */
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment without the check.
			elem_1_meta = Element_meta.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the meta after checkStrict.
		 */
		@User
		public void	set (Element_meta elem_1_meta__arg) 
		{
			this.elem_1_meta = checkStrict("elem_1_meta",elem_1_meta__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 2 in the range 0..4, then the meta.
			encoder.writeInt(2,0,4);
			elem_1_meta.encode(false,encoder,context);
		}

		/**
		 * Decodes only the meta.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
						(
							Element_meta.decode(decoder,context)
						));
		}

		/**
		 * Adds the meta to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_meta);
		}

		@User public Element_meta getElem_1_meta () { return(elem_1_meta); }

		/**
		 * Dispatcher plus cast for index 2.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Seq_1_Choice_1_Alt_3)Choice_2_Alt_2_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily filled adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_3,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_3.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_3.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_3,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_3,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_3,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_3.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Meta start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_meta.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one meta.
		 */
		public static Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}

		/**
		 * Iterator test through Element_meta.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_meta.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a meta from the iterator.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_meta elem_1_meta__value
				= Element_meta
						.semiparse(stream);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_3
						(
							elem_1_meta__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Seq_1_Choice_1_Alt_3


	/**
	 * the choice of type Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
	extends					Choice_2_Alt_2_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 3 within this choice: link.
		 */
		public final static int		ALT_INDEX = 3;

		/**
		 * Link child.
		 */
		Element_link			elem_1_link;

		/**
		 * Wraps an existing link via set.
		 */
		public
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 (Element_link elem_1_link__arg)
		{
			super(ALT_INDEX);
			set(elem_1_link__arg);
		}

		/**
		 * DOM path for the link child.
		 */
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment from position 0.
			elem_1_link = Element_link.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the link after checkStrict.
		 */
		@User
		public void	set (Element_link elem_1_link__arg) 
		{
			this.elem_1_link = checkStrict("elem_1_link",elem_1_link__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 3 in the range 0..4, then the link.
			encoder.writeInt(3,0,4);
			elem_1_link.encode(false,encoder,context);
		}

		/**
		 * Decodes the link after the parent's index read.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
						(
							Element_link.decode(decoder,context)
						));
		}

		/**
		 * Adds the link to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_link);
		}

		@User public Element_link getElem_1_link () { return(elem_1_link); }

		/**
		 * Dispatcher plus cast for index 3.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Seq_1_Choice_1_Alt_4)Choice_2_Alt_2_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Static adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_4,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_4.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_4.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_4,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_4,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_4,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_4.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Link start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_link.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one link.
		 */
		public static Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_link elem_1_link__value
				= Element_link
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}

		/**
		 * Iterator test through Element_link.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_link.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes a link from the iterator.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_link elem_1_link__value
				= Element_link
						.semiparse(stream);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_4
						(
							elem_1_link__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Seq_1_Choice_1_Alt_4


	/**
	 * the choice of type Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
	extends					Choice_2_Alt_2_Seq_1_Choice_1
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 4 within this choice: object.
		 */
		public final static int		ALT_INDEX = 4;

		/**
		 * Object child.
		 */
		Element_object			elem_1_object;

		/**
		 * Wraps an existing object via set.
		 */
		public
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 (Element_object elem_1_object__arg)
		{
			super(ALT_INDEX);
			set(elem_1_object__arg);
		}

		/**
		 * DOM path for the object child.
		 */
		Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Direct assignment without the strict check.
			elem_1_object = Element_object.parse(mapping.getElem(index++),context, listener);
		}

		/**
		 * Replaces the object after checkStrict.
		 */
		@User
		public void	set (Element_object elem_1_object__arg) 
		{
			this.elem_1_object = checkStrict("elem_1_object",elem_1_object__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Writes 4 in the range 0..4, then the object.
			encoder.writeInt(4,0,4);
			elem_1_object.encode(false,encoder,context);
		}

		/**
		 * Decodes only the object.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
						(
							Element_object.decode(decoder,context)
						));
		}

		/**
		 * Adds the object to the snapshot.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_object);
		}

		@User public Element_object getElem_1_object () { return(elem_1_object); }

		/**
		 * Dispatcher plus cast for index 4.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2_Seq_1_Choice_1_Alt_5)Choice_2_Alt_2_Seq_1_Choice_1.parse(mapping,context, listener);
		}

		/**
		 * Lazily built adapter cache.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_5,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_5.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_5.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_5,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1_Choice_1_Alt_5,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Seq_1_Choice_1_Alt_5,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1_Choice_1_Alt_5.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Object start-tag test.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_object.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses and wraps one object.
		 */
		public static Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_object elem_1_object__value
				= Element_object
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}

		/**
		 * Iterator test through Element_object.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_object.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Consumes an object from the iterator.
		 */
		static Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_object elem_1_object__value
				= Element_object
						.semiparse(stream);
			return	new Choice_2_Alt_2_Seq_1_Choice_1_Alt_5
						(
							elem_1_object__value
						);
		}


		/**
		 * Visitor dispatch for this node.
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

	} // end of Choice_2_Alt_2_Seq_1_Choice_1_Alt_5


	/**
	 * a choice in the model group of element "head" and its subordinates
	 */
	@User
	public static abstract class 	Choice_2
	extends					TypedChoice<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * The required part of head: alternative 0 begins with title, alternative 1 with base.
		 * Element_head holds exactly one of these in choice_2.
		 */
		public
		Choice_2 (int altIndex)
		{
			// Runs the empty set() hook before the alternative's set stores the title or base and
			// the rest.
			super(altIndex);
			set();
		}

		/** 
		 * safe handler to do just initialisation of simple components (attributes, PCDATA etc)
		 */
		public void	set () {}

		 /**
		  * Only two alternatives exist here, so the index is read in the range 0..1, matching the
		  * writeInt(…,0,1) calls in Choice_2_Alt_1 and Choice_2_Alt_2.
		  */
		 static Choice_2
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			// The alternative tag is read in the range 0..1, as the alternatives write it.
			switch (decoder.readInt(0,1))
			{
			// Index 0 decodes the title-first branch: title, its repeated choices, then the
			// optional base sequence.
			case 0:
				return(Choice_2_Alt_1
						.decode(decoder, context));
			// Index 1 decodes the base-first branch: base, its repeated choices, then the required
			// title sequence.
			case 1:
				return(Choice_2_Alt_2
						.decode(decoder, context));
			// A value other than 0 or 1 yields null.
			default:
				return(null);
			}
		}

		/**
		 * Empty in the base; each branch lists its own elements in order.
		 */
		public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
		}

		/**
		 * DOM dispatch between the two branches by mapping index.
		 */
		static Choice_2
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			switch (mapping.getIndex())
			{
			case 0:
				return(new Choice_2_Alt_1(mapping.getAlt(),context, listener));
			case 1:
				return(new Choice_2_Alt_2(mapping.getAlt(),context, listener));
			// An unknown index returns null.
			default:
				return(null);
			}
		}

		/**
		 * isAlt_1 means the head starts its required part with title, and isAlt_2 means it starts
		 * with base.
		 */
		@User public final boolean isAlt_1 () { return(altIndex==0); } 
		@User public final @Opt Choice_2_Alt_1 toAlt_1 () { return(altIndex==0? (Choice_2_Alt_1)this : null);  } 
		@User public final boolean isAlt_2 () { return(altIndex==1); } 
		@User public final @Opt Choice_2_Alt_2 toAlt_2 () { return(altIndex==1? (Choice_2_Alt_2)this : null);  } 

		/**
		 * Cached adapter for generic parsing helpers.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_2,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2.parse(mapping,context, listener));
							}

							@Override
							public Choice_2
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Not called by Element_head, which needs exactly one Choice_2, but available with the
		 * same pattern as the other choices.
		 */
		static Choice_2 [] 
		parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			List<Choice_2> parsed = new ArrayList<Choice_2>();
			while (lookahead(stream,context,false))
				parsed.add(parse(stream,context, listener));
			return				 (parsed.toArray(new Choice_2[parsed.size()]));
		}

		static Choice_2 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * The two branches are told apart by their first element only: Choice_2_Alt_1 checks for
		 * title and Choice_2_Alt_2 for base.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Choice_2_Alt_1.lookahead(stream,context,false))
				return true;
			else if (Choice_2_Alt_2.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * One-element lookahead picks the branch. For a head whose children are meta, title,
		 * script, base, link, the leading meta has already gone to choices_1, so this sees title
		 * and takes Choice_2_Alt_1.
		 */
		public static Choice_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			if (Choice_2_Alt_1.lookahead(stream,context,false))
				return(Choice_2_Alt_1
							.parse(stream,context, listener));
			else if (Choice_2_Alt_2.lookahead(stream,context,false))
				return(Choice_2_Alt_2
							.parse(stream,context, listener));
			// Neither title nor base is next, so the head's required part is missing and this
			// exception is raised.
			throw	new TdomContentException(null, stream.getNamespaceName());
		}

		/**
		 * Iterator version of parseStar, following the same pattern.
		 */
		static Choice_2 [] 
		semiparseStar (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			List<Choice_2> parsed = new ArrayList<Choice_2>();
			while (lookahead(stream,false))
				parsed.add(semiparse(stream));
			return				 (parsed.toArray(new Choice_2[parsed.size()]));
		}

		static @Opt Choice_2 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * Tests for title, then for base, on the next prebuilt element.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Choice_2_Alt_1.lookahead(stream,false))
				return true;
			else if (Choice_2_Alt_2.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Called by the semiparsing Element_head constructor after the leading children. A head
		 * without title or base ends here with an exception.
		 */
		static Choice_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (Choice_2_Alt_1.lookahead(stream,false))
				return(Choice_2_Alt_1
							.semiparse(stream));
			else if (Choice_2_Alt_2.lookahead(stream,false))
				return(Choice_2_Alt_2
							.semiparse(stream));
			else if (stream.hasNext())
				throw new TdomContentException(null,stream.lookahead(0).getName());
			else throw new TdomContentEndException(null);
		}


		/**
		 * The visitor sees the branch node; its parts come from the getters of Choice_2_Alt_1 or
		 * Choice_2_Alt_2.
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

	} // end of abstract Choice_2


	/**
	 * the choice of type Choice_2_Alt_1 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1
	extends					Choice_2
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 0 in Choice_2, written by encode as writeInt(0,0,1).
		 */
		public final static int		ALT_INDEX = 0;

		/**
		 * The title that opens this branch; required, so set applies checkStrict.
		 */
		Element_title			elem_1_title;
		/**
		 * Elements between title and the optional base, held as an array that may be empty.
		 */
		Choice_2_Alt_1_Choice_1 []			choices_1;
		/**
		 * Optional base plus its trailing elements; null when the head contains no base.
		 */
		Choice_2_Alt_1_Seq_1			seq_1;

		/**
		 * Public constructor used by parse, semiparse and decode after all three parts are built.
		 */
		public
		Choice_2_Alt_1 (Element_title elem_1_title__arg, Choice_2_Alt_1_Choice_1 [] choices_1__arg, Choice_2_Alt_1_Seq_1 seq_1__arg)
		{
			super(ALT_INDEX);
			set(elem_1_title__arg, choices_1__arg, seq_1__arg);
		}

		/**
		 * DOM path: builds title, the repeated choices and the optional sequence from one mapping,
		 * in content-model order.
		 */
		Choice_2_Alt_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// The title is the mapping's first element.
			elem_1_title = Element_title.parse(mapping.getElem(index++),context, listener);
			// The rest of the mapping is handed to the generic star parser with this position's
			// choice type. It receives the whole mapping, not the local index.
			choices_1 = TypedElement.parseStar(Choice_2_Alt_1_Choice_1.getParseClosure(),mapping,context, listener, Choice_2_Alt_1_Choice_1.class);
			// parseOptional leaves seq_1 null when the mapping has no base sequence.
			seq_1 = TypedElement.parseOptional(Choice_2_Alt_1_Seq_1.getParseClosure(),mapping,context, listener);
		}

		/**
		 * Sets all three parts together, so the node never holds a mix of old and new parts from
		 * one call.
		 */
		@User
		public void	set (Element_title elem_1_title__arg, Choice_2_Alt_1_Choice_1 [] choices_1__arg, Choice_2_Alt_1_Seq_1 seq_1__arg) 
		{
			this.elem_1_title = checkStrict("elem_1_title",elem_1_title__arg);
			// clone copies the caller's array, so later changes to that array do not reach this
			// node; a null array throws NullPointerException here.
			this.choices_1 = checkStar("choices_1",choices_1__arg.clone());
			// Stored without checkStrict because the base sequence is optional and null stands for
			// its absence.
			this.seq_1 = seq_1__arg;
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// The branch index goes first, then the title, then the repeated choices, then the
			// optional sequence. Decode reads them in this same order.
			encoder.writeInt(0,0,1);
			elem_1_title.encode(false,encoder,context);
			// encodeStar writes the repeated items in a form decodeStar reads back, with each item
			// carrying its own alternative index.
			encodeStar(false, choices_1,encoder, context);
			// encodeOptional lets decodeOptional tell a present sequence from a null one.
			encodeOptional(false, seq_1,encoder, context);
		}

		/**
		 * Java evaluates the constructor arguments left to right, which reads title, choices and
		 * the optional sequence in the order encode wrote them.
		 */
		static Choice_2_Alt_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1
						(
							Element_title.decode(decoder,context),
							decodeStar(Choice_2_Alt_1_Choice_1.getDecodeClosure(), decoder, context, Choice_2_Alt_1_Choice_1.class),
							decodeOptional(Choice_2_Alt_1_Seq_1.getDecodeClosure(), decoder, context)
						));
		}

		/**
		 * Adds the elements in document order: title first, then every element of the repeated
		 * choices, then base and its followers if present.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_title);
			for (Choice_2_Alt_1_Choice_1 _child : choices_1)
				_child.__dumpElementSnapshot(es);
			// Skips the optional sequence when this head has no base.
			if (seq_1 != null)
				seq_1.__dumpElementSnapshot(es);
		}

		@User public Element_title getElem_1_title () { return(elem_1_title); }
		/**
		 * Returns the stored array itself, so changes made through it alter this node.
		 */
		@User public Choice_2_Alt_1_Choice_1 [] getChoices_1 () { return(choices_1); }
		/**
		 * Number of elements between title and base; zero when base, or the end, directly follows
		 * title.
		 */
		public int countChoices_1 () { return(choices_1.length); }
		@User public Choice_2_Alt_1_Seq_1 getSeq_1 () { return(seq_1); }

		/**
		 * Casting wrapper over Choice_2's DOM dispatch; a mapping index of 1 makes the cast fail.
		 */
		static Choice_2_Alt_1 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_1)Choice_2.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * This branch is chosen only when a title start tag comes next.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_title.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses title, then as many of the five elements as follow, then base and its followers
		 * if a base start tag comes next.
		 */
		public static Choice_2_Alt_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_title elem_1_title__value
				= Element_title
						.parse(stream,context, listener);
			// Stops at base or at the end of head, without consuming it.
			Choice_2_Alt_1_Choice_1 [] choices_1__value
				= Choice_2_Alt_1_Choice_1
						.parseStar(stream,context, listener);
			// Returns null when no base follows; the later parts are then absent.
			Choice_2_Alt_1_Seq_1 seq_1__value
				= Choice_2_Alt_1_Seq_1
						.parseOptional(stream,context, listener);
			return	new Choice_2_Alt_1
						(
							elem_1_title__value,
							choices_1__value,
							seq_1__value
						);
		}

		/**
		 * True when the next prebuilt element is a title.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_title.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Same order as the SAX parse, applied to prebuilt elements.
		 */
		static Choice_2_Alt_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_title elem_1_title__value
				= Element_title
						.semiparse(stream);
			Choice_2_Alt_1_Choice_1 [] choices_1__value
				= Choice_2_Alt_1_Choice_1
						.semiparseStar(stream);
			Choice_2_Alt_1_Seq_1 seq_1__value
				= Choice_2_Alt_1_Seq_1
						.semiparseOptional(stream);
			return	new Choice_2_Alt_1
						(
							elem_1_title__value,
							choices_1__value,
							seq_1__value
						);
		}


		/**
		 * Visitor dispatch for the title-first branch node.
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

	} // end of Choice_2_Alt_1


	/**
	 * the choice of type Choice_2_Alt_2 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2
	extends					Choice_2
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	
		/**
		 * Index 1 in Choice_2, written by encode as writeInt(1,0,1).
		 */
		public final static int		ALT_INDEX = 1;

		/**
		 * The base that opens this branch; required.
		 */
		Element_base			elem_1_base;
		/**
		 * Elements between base and title, possibly none.
		 */
		Choice_2_Alt_2_Choice_1 []			choices_1;
		/**
		 * Title plus its trailing elements; required in this branch, unlike the optional sequence
		 * of the title-first branch.
		 */
		Choice_2_Alt_2_Seq_1			seq_1;

		/**
		 * Public constructor taking all three parts; set checks base and the sequence.
		 */
		public
		Choice_2_Alt_2 (Element_base elem_1_base__arg, Choice_2_Alt_2_Choice_1 [] choices_1__arg, Choice_2_Alt_2_Seq_1 seq_1__arg)
		{
			super(ALT_INDEX);
			set(elem_1_base__arg, choices_1__arg, seq_1__arg);
		}

		/**
		 * DOM path building base, the repeated choices and the title sequence from one mapping.
		 */
		Choice_2_Alt_2 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super(ALT_INDEX);
			int index = 0;
			// Base is the mapping's first element.
			elem_1_base = Element_base.parse(mapping.getElem(index++),context, listener);
			// Collects the repeated elements after base with this position's choice type.
			choices_1 = TypedElement.parseStar(Choice_2_Alt_2_Choice_1.getParseClosure(),mapping,context, listener, Choice_2_Alt_2_Choice_1.class);
			// Called unconditionally, since the title sequence is required here.
			seq_1 = Choice_2_Alt_2_Seq_1.parse(mapping,context, listener);
		}

		/**
		 * Sets all three parts together.
		 */
		@User
		public void	set (Element_base elem_1_base__arg, Choice_2_Alt_2_Choice_1 [] choices_1__arg, Choice_2_Alt_2_Seq_1 seq_1__arg) 
		{
			this.elem_1_base = checkStrict("elem_1_base",elem_1_base__arg);
			this.choices_1 = checkStar("choices_1",choices_1__arg.clone());
			// checkStrict is applied because this sequence is required, in contrast with the
			// unchecked optional field of the title-first branch.
			this.seq_1 = checkStrict("seq_1",seq_1__arg);
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// Branch index 1, then base, the repeated choices, and the sequence. The sequence is
			// written directly, with no presence marker, since it always exists.
			encoder.writeInt(1,0,1);
			elem_1_base.encode(false,encoder,context);
			encodeStar(false, choices_1,encoder, context);
			// Written without encodeOptional, matching decode, which reads it with a direct decode
			// call.
			seq_1.encode(false,encoder,context);
		}

		/**
		 * Arguments are evaluated left to right, so the stream is read in the order encode wrote
		 * it.
		 */
		static Choice_2_Alt_2
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2
						(
							Element_base.decode(decoder,context),
							decodeStar(Choice_2_Alt_2_Choice_1.getDecodeClosure(), decoder, context, Choice_2_Alt_2_Choice_1.class),
							Choice_2_Alt_2_Seq_1.decode(decoder,context)
						));
		}

		/**
		 * Document order: base, then every element of the repeated choices, then title and its
		 * followers.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_base);
			for (Choice_2_Alt_2_Choice_1 _child : choices_1)
				_child.__dumpElementSnapshot(es);
			// No null check, because the sequence is required in this branch.
			seq_1.__dumpElementSnapshot(es);
		}

		@User public Element_base getElem_1_base () { return(elem_1_base); }
		/**
		 * Returns the stored array itself, not a copy.
		 */
		@User public Choice_2_Alt_2_Choice_1 [] getChoices_1 () { return(choices_1); }
		public int countChoices_1 () { return(choices_1.length); }
		@User public Choice_2_Alt_2_Seq_1 getSeq_1 () { return(seq_1); }

		/**
		 * Casting wrapper over Choice_2's DOM dispatch; a mapping index of 0 makes the cast fail.
		 */
		static Choice_2_Alt_2 
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return (Choice_2_Alt_2)Choice_2.parse(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * Selected only when a base start tag is next.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_base.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses base, its following elements, and then the title sequence. A head in this branch
		 * therefore has to contain a title after base.
		 */
		public static Choice_2_Alt_2
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_base elem_1_base__value
				= Element_base
						.parse(stream,context, listener);
			Choice_2_Alt_2_Choice_1 [] choices_1__value
				= Choice_2_Alt_2_Choice_1
						.parseStar(stream,context, listener);
			// Not optional here; a missing title fails inside Element_title.parse.
			Choice_2_Alt_2_Seq_1 seq_1__value
				= Choice_2_Alt_2_Seq_1
						.parse(stream,context, listener);
			return	new Choice_2_Alt_2
						(
							elem_1_base__value,
							choices_1__value,
							seq_1__value
						);
		}

		/**
		 * True when the next prebuilt element is a base.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_base.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Prebuilt-element version, with the same order and the same required title.
		 */
		static Choice_2_Alt_2
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_base elem_1_base__value
				= Element_base
						.semiparse(stream);
			Choice_2_Alt_2_Choice_1 [] choices_1__value
				= Choice_2_Alt_2_Choice_1
						.semiparseStar(stream);
			// Semiparses the title sequence unconditionally.
			Choice_2_Alt_2_Seq_1 seq_1__value
				= Choice_2_Alt_2_Seq_1
						.semiparse(stream);
			return	new Choice_2_Alt_2
						(
							elem_1_base__value,
							choices_1__value,
							seq_1__value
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

	} // end of Choice_2_Alt_2


	/**
	 * the sequence Choice_2_Alt_1_Seq_1 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_1_Seq_1
	extends					TypedSubtree<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	

		/**
		 * The base element of the optional trailing sequence in the title-first branch.
		 */
		Element_base			elem_1_base;
		/**
		 * Elements after base, up to the end of head; possibly none.
		 */
		Choice_2_Alt_1_Seq_1_Choice_1 []			choices_1;

		/**
		 * Public constructor; set applies checkStrict to base.
		 */
		public
		Choice_2_Alt_1_Seq_1 (Element_base elem_1_base__arg, Choice_2_Alt_1_Seq_1_Choice_1 [] choices_1__arg)
		{
			super();
			set(elem_1_base__arg, choices_1__arg);
		}

		/**
		 * DOM path building base and its following elements from the mapping.
		 */
		Choice_2_Alt_1_Seq_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super();
			int index = 0;
			// Base is the mapping's first element.
			elem_1_base = Element_base.parse(mapping.getElem(index++),context, listener);
			// Collects the following elements with this position's choice type.
			choices_1 = TypedElement.parseStar(Choice_2_Alt_1_Seq_1_Choice_1.getParseClosure(),mapping,context, listener, Choice_2_Alt_1_Seq_1_Choice_1.class);
		}

		/**
		 * Sets base and the repeated choices together.
		 */
		@User
		public void	set (Element_base elem_1_base__arg, Choice_2_Alt_1_Seq_1_Choice_1 [] choices_1__arg) 
		{
			this.elem_1_base = checkStrict("elem_1_base",elem_1_base__arg);
			this.choices_1 = checkStar("choices_1",choices_1__arg.clone());
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// No alternative index is written, because a sequence is not a choice; the enclosing
			// encodeOptional marks whether it is present.
			elem_1_base.encode(false,encoder,context);
			encodeStar(false, choices_1,encoder, context);
		}

		/**
		 * Reads base, then the repeated choices, in the order encode wrote them.
		 */
		static Choice_2_Alt_1_Seq_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_1_Seq_1
						(
							Element_base.decode(decoder,context),
							decodeStar(Choice_2_Alt_1_Seq_1_Choice_1.getDecodeClosure(), decoder, context, Choice_2_Alt_1_Seq_1_Choice_1.class)
						));
		}

		/**
		 * Base first, then the elements of each following choice.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_base);
			for (Choice_2_Alt_1_Seq_1_Choice_1 _child : choices_1)
				_child.__dumpElementSnapshot(es);
		}

		@User public Element_base getElem_1_base () { return(elem_1_base); }
		@User public Choice_2_Alt_1_Seq_1_Choice_1 [] getChoices_1 () { return(choices_1); }
		public int countChoices_1 () { return(choices_1.length); }

		/**
		 * Used by Choice_2_Alt_1.parse; yields null when no base start tag is next, which leaves
		 * the title-first branch without a base.
		 */
		static Choice_2_Alt_1_Seq_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * Iterator counterpart, used by Choice_2_Alt_1.semiparse.
		 */
		static @Opt Choice_2_Alt_1_Seq_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * Direct construction; no dispatch is needed because a sequence has a single form.
		 */
		static Choice_2_Alt_1_Seq_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return new Choice_2_Alt_1_Seq_1(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1_Seq_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_1_Seq_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_1_Seq_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_1_Seq_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1_Seq_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_1_Seq_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_1_Seq_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_1_Seq_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * A base start tag is what tells this optional sequence to be present.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_base.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses base, then the five-way repeated choices until neither of them is next.
		 */
		public static Choice_2_Alt_1_Seq_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_base elem_1_base__value
				= Element_base
						.parse(stream,context, listener);
			Choice_2_Alt_1_Seq_1_Choice_1 [] choices_1__value
				= Choice_2_Alt_1_Seq_1_Choice_1
						.parseStar(stream,context, listener);
			return	new Choice_2_Alt_1_Seq_1
						(
							elem_1_base__value,
							choices_1__value
						);
		}

		/**
		 * True when the next prebuilt element is a base.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_base.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes base and then its following elements from the iterator.
		 */
		static Choice_2_Alt_1_Seq_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_base elem_1_base__value
				= Element_base
						.semiparse(stream);
			Choice_2_Alt_1_Seq_1_Choice_1 [] choices_1__value
				= Choice_2_Alt_1_Seq_1_Choice_1
						.semiparseStar(stream);
			return	new Choice_2_Alt_1_Seq_1
						(
							elem_1_base__value,
							choices_1__value
						);
		}


		/**
		 * Visitor dispatch for the sequence node.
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

	} // end of Choice_2_Alt_1_Seq_1


	/**
	 * the sequence Choice_2_Alt_2_Seq_1 in the model group of element "head" and its subordinates
	 */
	@User
	public static class 	Choice_2_Alt_2_Seq_1
	extends					TypedSubtree<Extension>
	implements				Visitable<Visitor>,
							Matchable<BaseMatcher>
	{	

		/**
		 * The title of the required trailing sequence in the base-first branch.
		 */
		Element_title			elem_1_title;
		/**
		 * Elements after title, up to the end of head; possibly none.
		 */
		Choice_2_Alt_2_Seq_1_Choice_1 []			choices_1;

		/**
		 * Public constructor; set applies checkStrict to title.
		 */
		public
		Choice_2_Alt_2_Seq_1 (Element_title elem_1_title__arg, Choice_2_Alt_2_Seq_1_Choice_1 [] choices_1__arg)
		{
			super();
			set(elem_1_title__arg, choices_1__arg);
		}

		/**
		 * DOM path building title and its following elements from the mapping.
		 */
		Choice_2_Alt_2_Seq_1 (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			super();
			int index = 0;
			// Title is the mapping's first element.
			elem_1_title = Element_title.parse(mapping.getElem(index++),context, listener);
			// Collects the following elements with this position's choice type.
			choices_1 = TypedElement.parseStar(Choice_2_Alt_2_Seq_1_Choice_1.getParseClosure(),mapping,context, listener, Choice_2_Alt_2_Seq_1_Choice_1.class);
		}

		/**
		 * Sets title and the repeated choices together.
		 */
		@User
		public void	set (Element_title elem_1_title__arg, Choice_2_Alt_2_Seq_1_Choice_1 [] choices_1__arg) 
		{
			this.elem_1_title = checkStrict("elem_1_title",elem_1_title__arg);
			this.choices_1 = checkStar("choices_1",choices_1__arg.clone());
		} 

		@Override
		public final void
		encode (EncodingOutputStream encoder, Extension context)
		throws IOException
		{
			// No alternative index and no presence marker; Choice_2_Alt_2 always writes this
			// sequence.
			elem_1_title.encode(false,encoder,context);
			encodeStar(false, choices_1,encoder, context);
		}

		/**
		 * Reads title, then the repeated choices.
		 */
		static Choice_2_Alt_2_Seq_1
		decode (DecodingInputStream decoder, Extension context)
		throws TdomAttributeException, IOException, TdomContentException
		{
			return(new Choice_2_Alt_2_Seq_1
						(
							Element_title.decode(decoder,context),
							decodeStar(Choice_2_Alt_2_Seq_1_Choice_1.getDecodeClosure(), decoder, context, Choice_2_Alt_2_Seq_1_Choice_1.class)
						));
		}

		/**
		 * Title first, then the elements of each following choice.
		 */
		public void
		__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
		{
			es.add(elem_1_title);
			for (Choice_2_Alt_2_Seq_1_Choice_1 _child : choices_1)
				_child.__dumpElementSnapshot(es);
		}

		@User public Element_title getElem_1_title () { return(elem_1_title); }
		@User public Choice_2_Alt_2_Seq_1_Choice_1 [] getChoices_1 () { return(choices_1); }
		public int countChoices_1 () { return(choices_1.length); }

		/**
		 * Not used by Choice_2_Alt_2, which parses this sequence unconditionally, but follows the
		 * same pattern as the optional sequence.
		 */
		static Choice_2_Alt_2_Seq_1 
		parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomXmlException, TdomContentException
		{
			if (lookahead(stream,context,false))
				return parse(stream,context, listener);
			return null;
		}

		/**
		 * Iterator counterpart of parseOptional.
		 */
		static @Opt Choice_2_Alt_2_Seq_1 
		semiparseOptional (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			if (lookahead(stream,false))
				return semiparse(stream);
			return null;
		}

		/**
		 * Direct construction from the mapping.
		 */
		static Choice_2_Alt_2_Seq_1
		parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
		{
			return new Choice_2_Alt_2_Seq_1(mapping,context, listener);
		}

		private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1,Element,Extension,TdomAttributeException>
		parseClosure = null;

		static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2_Seq_1,Element,Extension,TdomAttributeException>		getParseClosure ()
		{
			if (parseClosure == null)
				parseClosure =	new TypedContent.ParsingConstructor<Choice_2_Alt_2_Seq_1,Element,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1
							newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1.parse(mapping,context, listener));
							}

							@Override
							public Choice_2_Alt_2_Seq_1
							newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
							throws TdomAttributeException, TdomContentException, TdomXmlException
							{
								return(Choice_2_Alt_2_Seq_1.parse(stream,context, listener));
							}
						};
			return(parseClosure);
		}

		private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1,Extension,TdomAttributeException>
		decodeClosure = null;

		static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2_Seq_1,Extension,TdomAttributeException>		getDecodeClosure ()
		{
			if (decodeClosure == null)
				decodeClosure =	new TypedContent.DecodingConstructor<Choice_2_Alt_2_Seq_1,Extension,TdomAttributeException>()
						{
							@Override
							public Choice_2_Alt_2_Seq_1
							newInstance (DecodingInputStream stream, Extension context)
							throws TdomAttributeException, IOException, TdomContentException
							{
								return(Choice_2_Alt_2_Seq_1.decode(stream,context));
							}
						};
			return(decodeClosure);
		}

		/**
		 * A title start tag marks this sequence.
		 */
		static boolean
		lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
		{
			if (allowEmpty && stream.lookaheadEndElement())
				return true;
			else if (Element_title.lookahead(stream,context,false))
				return true;
			else return false;
		}

		/**
		 * Parses title, then the repeated choices that follow.
		 */
		public static Choice_2_Alt_2_Seq_1
		parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException, TdomXmlException
		{
			Element_title elem_1_title__value
				= Element_title
						.parse(stream,context, listener);
			Choice_2_Alt_2_Seq_1_Choice_1 [] choices_1__value
				= Choice_2_Alt_2_Seq_1_Choice_1
						.parseStar(stream,context, listener);
			return	new Choice_2_Alt_2_Seq_1
						(
							elem_1_title__value,
							choices_1__value
						);
		}

		/**
		 * True when the next prebuilt element is a title.
		 */
		static boolean
		lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
		{
			if (allowEmpty && !stream.hasNext())
				return true;
			else if (Element_title.lookahead(stream,false))
				return true;
			else return false;
		}

		/**
		 * Takes title, then its following elements, from the iterator.
		 */
		static Choice_2_Alt_2_Seq_1
		semiparse (LookaheadIterator<? extends Element> stream)
		throws TdomContentException
		{
			Element_title elem_1_title__value
				= Element_title
						.semiparse(stream);
			Choice_2_Alt_2_Seq_1_Choice_1 [] choices_1__value
				= Choice_2_Alt_2_Seq_1_Choice_1
						.semiparseStar(stream);
			return	new Choice_2_Alt_2_Seq_1
						(
							elem_1_title__value,
							choices_1__value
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

	} // end of Choice_2_Alt_2_Seq_1


	/**
	 * The four inherited-interface attributes start as their shared unspecified sentinels.
	 * getAttr_x swaps in a fresh instance on first write access; readAttr_x returns whatever is
	 * stored.
	 */
	private Attr_lang			attr_lang = Attr_lang.unspecified;
	private Attr_xml_lang			attr_xml_lang = Attr_xml_lang.unspecified;
	private Attr_dir			attr_dir = Attr_dir.unspecified;
	private Attr_id			attr_id = Attr_id.unspecified;
	/**
	 * Profile is declared by this element, so its sentinel comes from the nested Attr_profile
	 * class.
	 */
	private Attr_profile			attr_profile = Attr_profile.unspecified;
	/**
	 * The leading script, style, meta, link or object children that come before title or base.
	 */
	Choice_1 []			choices_1;
	/**
	 * The required title-first or base-first part of the content.
	 */
	Choice_2			choice_2;
																	
	/**
	 * The name of the element type.
	 */
	public final static String 		TAG_NAME	= "head";
	/**
	 * The index of the element type.
	 */
	public final static int			TAG_INDEX	= 1;
	/**
	 * Combined with the empty prefix and local name into name, which lookahead and
	 * matchStartElement compare against.
	 */
	static final String 					namespaceURI	= "http://www.w3.org/1999/xhtml";
	static final String 					prefix	= "";
	static final String 					localName	= "head";
	/**
	 * The namespace-extended name of the element type.
	 */
	public final static NamespaceName	name		= new NamespaceName(namespaceURI,prefix,localName);

	/**
	 * normal constructor with explicit args, initializes all attributes to their defaults
	 * @throws TdomAttributeSyntaxException 
	 */
	public
	Element_head (Choice_1 [] choices_1__arg, Choice_2 choice_2__arg)
	throws TdomAttributeSyntaxException
	{
		// Builds an element from prebuilt parts. Unlike the h2 pattern, attributes are initialised
		// before the content is set.
		super(name);
		try
		{
			// The plain initAttrs is empty. parse and decode override it in anonymous subclasses
			// to apply captured attributes, and since this runs before set, such an override sees
			// no content yet.
			initAttrs();
		}
		catch (TdomAttributeSyntaxException tase)
		{
			// Attaches this element to the exception before rethrowing, so the error report can
			// name it.
			tase.setContext(this);
			throw(tase);
		}
		// Runs the second attribute hook after the first succeeded.
		initAttrsSafe();
		// Content is stored last; set clones the choices array and checks choice_2.
		set (choices_1__arg, choice_2__arg);
	}

	/** 
	 * construcotr that reads required attributes and children elements from a {@link Element},
	 * the procedure <code>parse</code> is used to create such DOM-bases instances.
	 * @throws TdomAttributeException 
	 * @throws TdomContentException 
	 */
	private
	Element_head (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		// DOM path: the attributes and the content are both read from the given DOM element.
		super(element);
		// The DTD splits the element's children into a ContentMapping that the choice parsers then
		// walk.
		ContentMapping	mapping	= DTD.dtd.parseContent(element);
		// Each attribute maps to its sentinel when it is absent from the element.
		attr_lang			= Attr_lang			.from(element);
		attr_xml_lang			= Attr_xml_lang			.from(element);
		attr_dir			= Attr_dir			.from(element);
		attr_id			= Attr_id			.from(element);
		attr_profile			= Attr_profile			.from(element);
		int index = 0;
		// Builds the leading choices from the mapping with the Choice_1 adapter.
		choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(),mapping,context, listener, Choice_1.class);
		// Builds the required branch from the rest of the mapping; it is not passed through set.
		choice_2 = Choice_2.parse(mapping,context, listener);
	}

	/** 
	 * construcotr that reads required attributes and children elements from a {@link ContentMapping},
	 * procedure 'parse' is the interface.
	 */
	Element_head (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
	{
		// Gets the DOM element out of the mapping and delegates to the DOM constructor.
		this(extractElement(mapping),context, listener);
	}

	/** 
	 * For all uses. it sets all attributes to safe default values, or the ones
	 * captured in the {@link SafeValues} instance, then is sets all declared sub-elements
	 * using method set (...)
	 */
	public
	Element_head (TypedAttribute.SafeValues safeValues, Choice_1 [] choices_1__arg, Choice_2 choice_2__arg)
	{
		// This constructor does not call initAttrs, so it declares no
		// TdomAttributeSyntaxException.
		super(name);
		// Only the second hook runs; the attributes keep their sentinels unless an override sets
		// them.
		initAttrsSafe();
		set (choices_1__arg, choice_2__arg);
	}

	/** 
	 * syntactic support for semi-parsing constructors (taking {@link Element} objects
	 * for the children). This is is usually the same as the <code>semiparse</code> method.
	 */
	@SafeVarargs
	private
	Element_head (TypedAttribute.__PreAtts preAtts, Element ... contents)
	throws TdomContentException
	{
		// Content-only constructor: semiparses the children and calls set, leaving attributes to
		// the public semiparsing constructor.
		super(name);
		// Wraps the varargs array so the choice semiparsers can peek at elements before consuming
		// them.
		LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
		// Takes every leading script, style, meta, link or object.
		Choice_1 [] choices_1__value
			= Choice_1
					.semiparseStar(stream);
		// The next element must be title or base; Choice_2.semiparse throws otherwise.
		Choice_2 choice_2__value
			= Choice_2
					.semiparse(stream);
		set(choices_1__value, choice_2__value);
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
	Element_head (@Opt Attributes as, Element ... contents)
	throws TdomContentException, TdomAttributeSyntaxException
	{
		// Semiparses the content first, then applies attributes. For example, given meta, title
		// and base children with null atts, choices_1 receives the meta, choice_2 the title branch
		// with base, and every attribute stays unspecified.
		this		(TypedAttribute.__preAtts, contents);
		// Applied only when start-tag attributes are supplied; with null, the fields keep their
		// sentinels.
		if (as!=null)
			initAttrs(as);
		try
		{
			// Runs the overridable hook after any explicit attributes, so an override can adjust
			// them.
			initAttrs();
		}
		catch (TdomAttributeSyntaxException tase)
		{
			tase.setContext(this);
			throw(tase);
		}
		// The second hook runs last, after the content and attributes are in place.
		initAttrsSafe();
	}

	/**
	 * sets all declared sub-elements.
	 */
	public void
	set (Choice_1 [] choices_1__arg, Choice_2 choice_2__arg)
	{
		// clone gives this element its own copy of the array; a null array throws
		// NullPointerException before choice_2 is touched.
		this.choices_1 = checkStar("choices_1",choices_1__arg.clone());
		// choice_2 is required and goes through checkStrict.
		this.choice_2 = checkStrict("choice_2",choice_2__arg);
	}

	/**
	 * The attribute order here must match the order the decoder reads them in.
	 */
	@Override
	public final void
	encode (EncodingOutputStream encoder,Extension context)
	throws IOException
	{
		// The encoder writes each attribute; sentinels are handled by the encoder itself.
		TypedElement.AttributeEncoder attEncoder = new TypedElement.AttributeEncoder(encoder);
		attEncoder.encode(attr_lang,context);
		attEncoder.encode(attr_xml_lang,context);
		attEncoder.encode(attr_dir,context);
		attEncoder.encode(attr_id,context);
		attEncoder.encode(attr_profile,context);
		// The leading choices are written with encodeStar, matching decodeStar in decode.
		encodeStar(false, choices_1,encoder, context);
		// The required branch is written directly, with no presence marker, since it always
		// exists.
		choice_2.encode(false,encoder,context);
	}

	/**
	 * The attributes are decoded first, then the children; it goes through the public
	 * constructor, which runs initAttrs (applying the decoded attributes) and initAttrsSafe.
	 */
	static Element_head
	decode (DecodingInputStream decoder, Extension context)
	throws TdomAttributeException, IOException, TdomContentException
	{
		// Reads the five attributes in the order encode wrote them: lang, xml:lang, dir, id,
		// profile.
		final Attributes attrs = new TypedElement.AttributeDecoder(decoder).decode(5);
		// Arguments are evaluated left to right, so the choices are read before the required
		// branch, as encode wrote them.
		return(new Element_head
					(
						decodeStar(Choice_1.getDecodeClosure(), decoder, context, Choice_1.class),
						Choice_2.decode(decoder,context)
					)
			{
				@Override
				protected void
				initAttrs ()
				throws TdomAttributeSyntaxException
				{
					// Decoded data has no source position, so both locations are null.
					initAttrs(null, null, attrs);
				}
			});
	} 

	/**
	 * Document order: the elements of every leading choice, then those of the required branch.
	 */
	@Override
	public void
	__dumpElementSnapshot (List<TypedSubstantial<Extension>> es)
	{
		for (Choice_1 _child : choices_1)
			_child.__dumpElementSnapshot(es);
		choice_2.__dumpElementSnapshot(es);
	}

	/**
	 * Returns 1, the value the iterator lookahead and semiparse compare with to recognise a head
	 * among prebuilt elements.
	 */
	@Override
	public final int		getTagIndex () { return(TAG_INDEX); }
	/**
	 * The sentinel is shared, so it is compared by identity and swapped for a fresh Attr_lang
	 * before being handed out for modification.
	 */
	@Override
	public @User final Attr_lang		getAttr_lang () { if (attr_lang == Attr_lang.unspecified) attr_lang = new Attr_lang(); return(attr_lang); }
	/**
	 * Returns the stored value as is, possibly the sentinel, and never allocates.
	 */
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
	public @User final Attr_profile		getAttr_profile () { if (attr_profile == Attr_profile.unspecified) attr_profile = new Attr_profile(); return(attr_profile); }
	/**
	 * May return the shared sentinel; callers should not modify the result.
	 */
	public @User final Attr_profile		readAttr_profile () { return(attr_profile); }

	/**
	 * Returns a new array each call, in the same order encode writes, with sentinels for absent
	 * attributes.
	 */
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
				attr_profile
			};
		return(_theAttributes);
	}

	/**
	 * Returns the stored array itself, so changes through it alter this element.
	 */
	@User public Choice_1 [] getChoices_1 () { return(choices_1); }
	/**
	 * Number of leading children before title or base; zero when head starts with one of them.
	 */
	public int countChoices_1 () { return(choices_1.length); }
	/**
	 * Never null after construction, since set and both constructors fill it.
	 */
	@User public Choice_2 getChoice_2 () { return(choice_2); }

	/**
	 * Package entry for the DOM-element path.
	 */
	static Element_head
	parse (org.w3c.dom.Element element, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		return new Element_head(element,context, listener);
	} 
	/**
	 * Package entry for the mapping path, used by the parse adapter.
	 */
	static Element_head
	parse (ContentMapping mapping, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
	{
		return new Element_head(mapping,context, listener);
	} 

	/**
	 * Goes through getAttr_id, so asking for the id of an element that has none replaces the
	 * sentinel with a new Attr_id.
	 */
	@Override
	public @User String
	getId ()
	{
		return(getAttr_id().getValue());
	}

	/**
	 * Also goes through getAttr_id and can allocate for the same reason.
	 */
	@Override
	public @User IdAttribute
	getIdAttribute ()
	{
		return(getAttr_id());
	}

	/**
	 * Static cache for this element's parse adapter, empty until first requested.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_head,Element,Extension,TdomAttributeException>
	parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_head,Element,Extension,TdomAttributeException>		getParseClosure ()
	{
		// Built on first call; both variants forward to the static parse methods.
		if (parseClosure == null)
			parseClosure =	new TypedContent.ParsingConstructor<Element_head,Element,Extension,TdomAttributeException>()
					{
						@Override
						public Element_head
						newInstance (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException
						{
							return(Element_head.parse(mapping,context, listener));
						}
						
						@Override
						public Element_head
						newInstance (SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException, TdomXmlException
						{
							return(Element_head.parse(stream,context, listener));
						}
					};
		return(parseClosure);
	}

	private static TypedContent.DecodingConstructor<? extends Element_head,Extension,TdomAttributeException>
	decodeClosure = null;

	/**
	 * Built on first call and reused; forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_head,Extension,TdomAttributeException>		getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure =	new TypedContent.DecodingConstructor<Element_head,Extension,TdomAttributeException>()
					{
						@Override
						public Element_head
						newInstance (DecodingInputStream stream, Extension context)
						throws TdomAttributeException, IOException, TdomContentException
						{
							return(Element_head.decode(stream,context));
						}
					};
		return(decodeClosure);
	}

	/**
	 * Reads all five attributes from SAX attributes; each absent one becomes its class's sentinel.
	 */
	@Override
	protected void
	initAttrs (Attributes as)
	throws TdomAttributeSyntaxException
	{
		attr_lang	= Attr_lang.from(as);
		attr_xml_lang	= Attr_xml_lang.from(as);
		attr_dir	= Attr_dir.from(as);
		attr_id	= Attr_id.from(as);
		attr_profile	= Attr_profile.from(as);
	}

	/**
	 * Collects consecutive head elements from the stream while their start tags come next.
	 */
	static Element_head []
	parseStar (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		List<Element_head> parsed = new ArrayList<Element_head>();
		while (lookahead(stream,context,false))
			parsed.add(parse(stream,context, listener));
		return				 (parsed.toArray(new Element_head[parsed.size()]));
	}

	/**
	 * Returns null and consumes nothing when no head start tag is next.
	 */
	static Element_head
	parseOptional (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomXmlException, TdomContentException
	{
		if (lookahead(stream,context,false))
			return parse(stream,context, listener);
		return null;
	}

	/**
	 * Context and allowEmpty are ignored; only the start-tag name decides.
	 */
	static boolean
	lookahead (SAXEventStream stream, Extension context, boolean allowEmpty)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * Parses one complete head from the SAX stream: start tag, content, end tag. The attributes
	 * are captured and applied later through the overridden initAttrs.
	 */
	public static Element_head
	parse (SAXEventStream stream, Extension context, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		// Taken before the start tag is matched, so it marks where the element begins.
		final Location begin = stream.getLocation();
		// Consumes the head start tag and keeps its attributes for the initAttrs override below.
		final Attributes attrs = matchStartElement(stream, name);
		// Ethereal items directly after the start tag are gathered here and later attached to the
		// element as preceding ethereals.
		List list0__ethereals = extractEthereals(stream);
		// Takes every leading script, style, meta, link or object.
		Choice_1 [] choices_1__value
			= Choice_1
					.parseStar(stream,context, listener);
		// Requires title or base next; a head missing both fails here with TdomContentException.
		Choice_2 choice_2__value
			= Choice_2
					.parse(stream,context, listener);
		// Taken after the content but before the end tag is matched, so it marks where the closing
		// tag starts.
		final Location end = stream.getLocation();
		// Fails if anything other than the head end tag follows the parsed content.
		matchEndElement(stream, name);
		// Goes through the public constructor, so the attribute hooks run as they do for a
		// hand-built element.
		Element_head theElement =
			new Element_head(
							choices_1__value,
							choice_2__value) 
			{
				@Override
				protected void
				initAttrs ()
				throws TdomAttributeSyntaxException
				{
					// Applies the start-tag attributes together with both recorded locations.
					initAttrs(begin, end, attrs);
				}
			};
		// Attached only when something was found.
		if (!list0__ethereals.isEmpty())
			theElement.getPrecedingEthereals().addAll(list0__ethereals);
		// Ethereal items after the end tag are gathered and attached as trailing ethereals.
		List list1__ethereals = extractEthereals(stream);
		if (!list1__ethereals.isEmpty())
			theElement.getEtherealContainer().getTrailingEthereals().addAll(list1__ethereals);
		// The listener is optional, and it is notified only once the element is complete.
		if (listener != null)
			listener.element(theElement);
		return(theElement);
	}

	/**
	 * Iterator version of parseStar over prebuilt elements.
	 */
	static Element_head []
	semiparseStar (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		List<Element_head> parsed = new ArrayList<Element_head>();
		while (lookahead(stream,false))
			parsed.add(semiparse(stream));
		return				 (parsed.toArray(new Element_head[parsed.size()]));
	}

	/**
	 * Returns null and leaves the iterator alone when the next element is not a head.
	 */
	static @Opt Element_head
	semiparseOptional (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		if (lookahead(stream,false))
			return semiparse(stream);
		return null;
	}

	/**
	 * Compares tag indexes rather than names to recognise a head among prebuilt elements.
	 */
	static boolean
	lookahead (LookaheadIterator<? extends Element> stream, boolean allowEmpty)
	{
		// hasNext is checked first, so an exhausted iterator gives false instead of failing in
		// lookahead.
		if (stream.hasNext() && stream.lookahead(0).getTagIndex()==TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * Takes one prebuilt head from the iterator.
	 */
	static Element_head
	semiparse (LookaheadIterator<? extends Element> stream)
	throws TdomContentException
	{
		// Running out of elements is reported apart from a wrong element.
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element e = stream.lookahead(0);
		// The iterator advances only when the element is a head.
		if (e.getTagIndex()==TAG_INDEX)
			return (Element_head)stream.next();
		// Names the unexpected element and leaves it in place.
		throw new TdomContentException(null,e.getName());
	}

	/**
	 * Visitor dispatch for the head element.
	 */
	@Override
	public void		host (Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * Matcher dispatch for the head element.
	 */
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
	public final Element_head		checkRequiredAttrs ()
	{
		// Returns this unchanged; no attribute is checked here.
		return(this);
	}

	/**
	 * @return  An {@link ElementInfo} object for the interface variant {@link Element_head}. 
	 */
	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		// Describes head by name and class, with the nested profile attribute's description added.
		return(new TypedDTD.ElementInfo(name,Element_head.class, Attr_profile.getInterfaceInfo()));
	}
}
