/*
 * Represents a lambdaExpr element made of a lambdaParams child followed by a body that is either
 * an expression or a block, held in the nested Choice_1 hierarchy. Instances come from the public
 * constructors, SAX parsing, DOM parsing through a content mapping, semiparsing a sequence of
 * already-built elements, and binary decoding. Each path fills the two fields in the same order,
 * params then body, and encode writes them in that order too. The body alternatives carry their
 * index, so that decoding and content-mapping parsing can pick the right subclass. Visitors and
 * matchers dispatch on the concrete class through host and identify.
 */
package eu.lorbevio.tools.metajava.tdom;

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
 * Lambda expression: parameters, then an expression or a block.
 */
@User
public class Element_lambdaExpr
	extends Element_expr
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 220;

	/**
	 * Stored through checkStrict by set and the setters, but assigned directly by the DOM
	 * constructor.
	 */
	Element_lambdaParams elem_1_lambdaParams;
	/**
	 * Holds the body as either Choice_1_Alt_1 or Choice_1_Alt_2; the runtime subclass decides
	 * which child getter applies.
	 */
	Choice_1 choice_1;

	public static final String TAG_NAME = "lambdaExpr";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Used both to build new instances and to match the start and end tags during SAX parsing.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Cached adapters, null until getParseClosure or getDecodeClosure first runs.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_lambdaExpr, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_lambdaExpr, Extension, RuntimeException> decodeClosure;

	/**
	 * The choice group of this element; each alternative class holds the particles of one branch.
	 */
	@User
	public static abstract class Choice_1
		extends TypedChoice<Extension>
		implements Visitable<Visitor>, Matchable<BaseMatcher>
	{
		/**
		 * Choice_1 keeps its own closure cache, separate from the outer element's fields of the
		 * same names.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> parseClosure;
		private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> decodeClosure;

		Choice_1(int altIndex)
		{
			// The index is handed to TypedChoice; each alternative passes its own ALT_INDEX, 0 for
			// the expression body and 1 for the block body.
			super(altIndex);
		}

		static Choice_1 decode(DecodingInputStream in, Extension ext)
			throws IOException, TdomContentException
		{
			// Reads the index that an alternative's encode wrote first, bounded to 0..1, and lets
			// that alternative decode the rest. Example: a block body was written as 1 followed by
			// the block, so case 1 reads the block.
			switch (in.readInt(0, 1)) {
			case 0:
				return Choice_1_Alt_1.decode(in, ext);
			case 1:
				return Choice_1_Alt_2.decode(in, ext);
			default:
				return null;
			}
		}

		/**
		 * Empty here; each alternative overrides it to append its single child.
		 */
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
		{
		}

		static Choice_1 parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
		{
			// The mapping's index picks the alternative, and getAlt supplies that branch's own
			// content, from which the alternative reads its child at position 0.
			switch (content.getIndex()) {
			case 0:
				return new Choice_1_Alt_1(content.getAlt(), ext, listener);
			case 1:
				return new Choice_1_Alt_2(content.getAlt(), ext, listener);
			default:
				return null;
			}
		}

		static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> getParseClosure()
		{
			// Created on first use and reused afterwards; both overloads forward to the static
			// parse methods of Choice_1.
			if (parseClosure == null)
				parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, RuntimeException>()
				{
					@Override
					public Choice_1 newInstance(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
					{
						return Choice_1.parse(content, ext, listener);
					}

					@Override
					public Choice_1 newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException
					{
						return Choice_1.parse(in, ext, listener);
					}
				};
			return parseClosure;
		}

		static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> getDecodeClosure()
		{
			if (decodeClosure == null)
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, RuntimeException>()
				{
					@Override
					public Choice_1 newInstance(DecodingInputStream in, Extension ext)
						throws IOException, TdomContentException
					{
						return Choice_1.decode(in, ext);
					}
				};
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream events, Extension ext, boolean endAllowed)
		{
			// With endAllowed true, an upcoming end tag counts as a match, making the body
			// optional for that caller; every call in this file passes false.
			if (endAllowed && events.lookaheadEndElement())
				return true;
			if (Choice_1_Alt_1.lookahead(events, ext, false))
				return true;
			if (Choice_1_Alt_2.lookahead(events, ext, false))
				return true;
			return false;
		}

		/**
		 * The alternatives are tried in order; the first whose lookahead accepts the next element
		 * is parsed.
		 */
		static Choice_1 parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
		{
			if (Choice_1_Alt_1.lookahead(events, ext, false))
				return Choice_1_Alt_1.parse(events, ext, listener);
			if (Choice_1_Alt_2.lookahead(events, ext, false))
				return Choice_1_Alt_2.parse(events, ext, listener);
			// Thrown when the next event starts neither an expression nor a block.
			throw new TdomContentException(null, events.getNamespaceName());
		}

		static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean endAllowed)
		{
			// Follows the same rule as the SAX form, with an exhausted iterator standing for the
			// end tag.
			if (endAllowed && !iter.hasNext())
				return true;
			if (Choice_1_Alt_1.lookahead(iter, false))
				return true;
			if (Choice_1_Alt_2.lookahead(iter, false))
				return true;
			return false;
		}

		static Choice_1 semiparse(LookaheadIterator<? extends Element> iter)
			throws TdomContentException
		{
			if (Choice_1_Alt_1.lookahead(iter, false))
				return Choice_1_Alt_1.semiparse(iter);
			if (Choice_1_Alt_2.lookahead(iter, false))
				return Choice_1_Alt_2.semiparse(iter);
			// With elements left, the exception names the rejected one; with none left,
			// TdomContentEndException signals that the body is missing. Example: semiparsing only
			// a lambdaParams element reaches the last throw.
			if (iter.hasNext())
				throw new TdomContentException(null, iter.lookahead(0).getName());
			throw new TdomContentEndException(null);
		}

		@Override
		public void host(Visitor visitor)
		{
			// Inside Choice_1, this has the static type Choice_1, so the visit overload for the
			// choice type is chosen.
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	@User
	public static class Choice_1_Alt_1
		extends Choice_1
		implements Visitable<Visitor>, Matchable<BaseMatcher>
	{
		public static final int ALT_INDEX = 0;

		/**
		 * Stored through checkStrict by the public constructor and the setters, and directly by
		 * the content-mapping constructor.
		 */
		Element_expr elem_1_expr;

		@User
		public Choice_1_Alt_1(Element_expr elem_1_expr)
		{
			super(ALT_INDEX);
			set(elem_1_expr);
		}

		Choice_1_Alt_1(ContentMapping parser, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
		{
			super(ALT_INDEX);
			int offset = 0;
			// The expression is the only particle of this branch, so it sits at position 0 of the
			// branch content.
			this.elem_1_expr = Element_expr.parse(parser.getElem(offset++), ext, listener);
		}

		@User
		public void set(Element_expr elem_1_expr)
		{
			this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
		}

		@Override
		public final void encode(EncodingOutputStream encoder, Extension ext)
			throws IOException
		{
			// The alternative index comes first, within the bounds Choice_1.decode reads.
			encoder.writeInt(ALT_INDEX, 0, 1);
			elem_1_expr.encode(false, encoder, ext);
		}

		static Choice_1_Alt_1 decode(DecodingInputStream decoder, Extension ext)
			throws IOException, TdomContentException
		{
			// Choice_1.decode has already consumed the alternative index, so only the expression
			// is read here.
			return new Choice_1_Alt_1(Element_expr.decode(decoder, ext));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
		{
			// Appends the expression itself, so the outer element's snapshot lists the body's
			// child rather than the choice object.
			chain.add(elem_1_expr);
		}

		@User
		public Element_expr getElem_1_expr()
		{
			return this.elem_1_expr;
		}

		@User
		public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
		{
			// Returns the previous expression, and the new one is stored only as returned by
			// checkStrict.
			Element_expr old = getElem_1_expr();
			this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
			return old;
		}

		static boolean lookahead(SAXEventStream events, Extension ext, boolean endAllowed)
		{
			if (endAllowed && events.lookaheadEndElement())
				return true;
			// Accepts whatever Element_expr.lookahead accepts, so any expression form qualifies as
			// this body.
			if (Element_expr.lookahead(events, ext, false))
				return true;
			return false;
		}

		static Choice_1_Alt_1 parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
		{
			// No tag of its own is matched here; the choice adds no XML element around the
			// expression.
			Element_expr elem_1_expr = Element_expr.parse(events, ext, listener);
			return new Choice_1_Alt_1(elem_1_expr);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean endAllowed)
		{
			if (endAllowed && !iter.hasNext())
				return true;
			if (Element_expr.lookahead(iter, false))
				return true;
			return false;
		}

		static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iter)
			throws TdomContentException
		{
			// Consumes only what Element_expr.semiparse takes from the shared iterator and leaves
			// the rest for the caller.
			Element_expr elem_1_expr = Element_expr.semiparse(iter);
			return new Choice_1_Alt_1(elem_1_expr);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	@User
	public static class Choice_1_Alt_2
		extends Choice_1
		implements Visitable<Visitor>, Matchable<BaseMatcher>
	{
		public static final int ALT_INDEX = 1;

		Element_block elem_1_block;

		@User
		public Choice_1_Alt_2(Element_block elem_1_block)
		{
			super(ALT_INDEX);
			set(elem_1_block);
		}

		Choice_1_Alt_2(ContentMapping parser, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
		{
			super(ALT_INDEX);
			int offset = 0;
			// Reads the block at position 0, the same single-particle reading as the expression
			// branch.
			this.elem_1_block = Element_block.parse(parser.getElem(offset++), ext, listener);
		}

		@User
		public void set(Element_block elem_1_block)
		{
			this.elem_1_block = checkStrict("elem_1_block", elem_1_block);
		}

		@Override
		public final void encode(EncodingOutputStream encoder, Extension ext)
			throws IOException
		{
			// The alternative index comes first, within the bounds Choice_1.decode reads.
			encoder.writeInt(ALT_INDEX, 0, 1);
			elem_1_block.encode(false, encoder, ext);
		}

		static Choice_1_Alt_2 decode(DecodingInputStream decoder, Extension ext)
			throws IOException, TdomContentException
		{
			// As in the expression branch, Choice_1.decode read the index 1 before this call, so
			// only the block follows.
			return new Choice_1_Alt_2(Element_block.decode(decoder, ext));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
		{
			// Appends the block, so an element with a block body reports params followed by the
			// block.
			chain.add(elem_1_block);
		}

		@User
		public Element_block getElem_1_block()
		{
			return this.elem_1_block;
		}

		@User
		public Element_block setElem_1_block(Element_block newElem_1_block)
		{
			Element_block old = getElem_1_block();
			this.elem_1_block = checkStrict("newElem_1_block", newElem_1_block);
			return old;
		}

		static boolean lookahead(SAXEventStream events, Extension ext, boolean endAllowed)
		{
			if (endAllowed && events.lookaheadEndElement())
				return true;
			// Choice_1 checks this branch after the expression branch, so input accepted by both
			// is parsed as an expression.
			if (Element_block.lookahead(events, ext, false))
				return true;
			return false;
		}

		static Choice_1_Alt_2 parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
		{
			Element_block elem_1_block = Element_block.parse(events, ext, listener);
			return new Choice_1_Alt_2(elem_1_block);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean endAllowed)
		{
			if (endAllowed && !iter.hasNext())
				return true;
			if (Element_block.lookahead(iter, false))
				return true;
			return false;
		}

		static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iter)
			throws TdomContentException
		{
			Element_block elem_1_block = Element_block.semiparse(iter);
			return new Choice_1_Alt_2(elem_1_block);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	@User
	public Element_lambdaExpr(Element_lambdaParams elem_1_lambdaParams, Choice_1 choice_1)
	{
		// The name identifies the element to Element; set then stores both children after
		// checkStrict.
		super(name);
		set(elem_1_lambdaParams, choice_1);
	}

	private Element_lambdaExpr(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		// Position 0 holds lambdaParams and position 1 holds the choice mapping, whose index
		// Choice_1.parse uses to pick the branch.
		this.elem_1_lambdaParams = Element_lambdaParams.parse(parser.getElem(offset++), ext, listener);
		this.choice_1 = Choice_1.parse(parser.getElem(offset++), ext, listener);
	}

	Element_lambdaExpr(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Pulls the DOM element out of the mapping and parses its content again through DTD.dtd.
		this(extractElement(parser), ext, listener);
	}

	@SafeVarargs
	private Element_lambdaExpr(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		// Both semiparse calls share this iterator, so the body is taken from whatever remains
		// after lambdaParams. Example: (params, block) gives Choice_1_Alt_2 and leaves the
		// iterator empty.
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_lambdaParams elem_1_lambdaParams = Element_lambdaParams.semiparse(iter);
		Choice_1 choice_1 = Choice_1.semiparse(iter);
		set(elem_1_lambdaParams, choice_1);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_lambdaExpr(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// The __preAtts marker gives the private constructor a signature distinct from the public
		// varargs one, so both public constructors share its content checks.
		this(TypedAttribute.__preAtts, more);
		// Attributes are applied only after the content has been accepted, and a null attribute
		// set skips this step.
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_lambdaExpr(Element... more)
		throws TdomContentException
	{
		// Runs the same content checks as the Attributes form, without any attribute handling.
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_lambdaParams elem_1_lambdaParams, Choice_1 choice_1)
	{
		// Params are checked and stored before the choice, so if the second checkStrict throws,
		// the first field has already been replaced.
		this.elem_1_lambdaParams = checkStrict("elem_1_lambdaParams", elem_1_lambdaParams);
		this.choice_1 = checkStrict("choice_1", choice_1);
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// Example: for a block body the output is the params encoding, then the int 1 from
		// Choice_1_Alt_2.encode, then the block encoding.
		elem_1_lambdaParams.encode(false, encoder, ext);
		choice_1.encode(false, encoder, ext);
	}

	static Element_lambdaExpr decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Java evaluates arguments left to right, so params are read before the choice, matching
		// the write order in encode.
		return new Element_lambdaExpr(Element_lambdaParams.decode(decoder, ext),
				Choice_1.decode(decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// The choice object itself is not added; it appends its one child, so a block body yields
		// params followed by the block.
		chain.add(elem_1_lambdaParams);
		choice_1.__dumpElementSnapshot(chain);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_lambdaParams getElem_1_lambdaParams()
	{
		return this.elem_1_lambdaParams;
	}

	@User
	public Element_lambdaParams setElem_1_lambdaParams(Element_lambdaParams newElem_1_lambdaParams)
	{
		// Returns the replaced child; the new one is stored only as returned by checkStrict.
		Element_lambdaParams old = getElem_1_lambdaParams();
		this.elem_1_lambdaParams = checkStrict("newElem_1_lambdaParams", newElem_1_lambdaParams);
		return old;
	}

	@User
	public Choice_1 getChoice_1()
	{
		return this.choice_1;
	}

	@User
	public Choice_1 setChoice_1(Choice_1 newChoice_1)
	{
		Choice_1 old = getChoice_1();
		// Replacing the choice can switch the body kind, for example from expression to block, in
		// one call.
		this.choice_1 = checkStrict("newChoice_1", newChoice_1);
		return old;
	}

	static Element_lambdaExpr parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_lambdaExpr(domElement, ext, listener);
	}

	static Element_lambdaExpr parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_lambdaExpr(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_lambdaExpr, Element, Extension, RuntimeException> getParseClosure()
	{
		// Both overloads forward to the static parse methods, so the content-mapping and SAX paths
		// are both reachable through one cached object.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_lambdaExpr, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_lambdaExpr newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_lambdaExpr.parse(parser, ext, listener);
				}

				@Override
				public Element_lambdaExpr newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_lambdaExpr.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_lambdaExpr, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_lambdaExpr, Extension, RuntimeException>()
			{
				@Override
				public Element_lambdaExpr newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_lambdaExpr.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_lambdaExpr[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_lambdaExpr> array = new ArrayList<>();
		// Takes zero or more adjacent lambdaExpr elements; lookahead checks only the start tag, so
		// bad content still fails inside parse.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_lambdaExpr[array.size()]);
	}

	static Element_lambdaExpr[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_lambdaExpr> array = new ArrayList<>();
		// The first parse runs unchecked, so input not starting with a lambdaExpr throws instead
		// of yielding an empty array.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_lambdaExpr[array.size()]);
	}

	static Element_lambdaExpr parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null when the next event is not a lambdaExpr start tag.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Matches only the start tag name; the content is checked later by parse.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one lambdaExpr element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_lambdaExpr parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is read before matchStartElement and the end location before
		// matchEndElement; setLocation stores this pair.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals read right after the start tag become preceding ethereals of the new element;
		// those read after the end tag become trailing ones.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		Element_lambdaParams elem_1_lambdaParams = Element_lambdaParams.parse(events, ext, listener);
		Choice_1 choice_1 = Choice_1.parse(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so the parsed children pass through checkStrict
		// like hand-built ones.
		Element_lambdaExpr newElement = new Element_lambdaExpr(elem_1_lambdaParams, choice_1);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_lambdaExpr[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_lambdaExpr> array = new ArrayList<>();
		// Stops at the first element whose tag index is not 220, or when the iterator is empty; an
		// empty result is an empty array.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_lambdaExpr[array.size()]);
	}

	static Element_lambdaExpr[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_lambdaExpr> array = new ArrayList<>();
		do {
			// The first semiparse throws unless a lambdaExpr comes first, so a normal return holds
			// at least one element.
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_lambdaExpr[array.size()]);
	}

	@Opt
	static Element_lambdaExpr semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Returns null when the next element is absent or has another tag index.
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// Compares the next element's tag index with 220 and returns false on empty input rather
		// than throwing.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 220. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_lambdaExpr semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_lambdaExpr) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	public final Element_lambdaExpr checkRequiredAttrs()
	{
		// Runs no attribute checks and returns this, so the call can be chained.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new ElementInfo from the tag name and this class on each call.
		return new TypedDTD.ElementInfo(name, Element_lambdaExpr.class);
	}
}
