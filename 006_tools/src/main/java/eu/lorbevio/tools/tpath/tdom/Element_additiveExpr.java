/*
 * Models a typed additiveExpr element whose content is one multiplicativeExpr followed by any
 * number of (additiveOp, multiplicativeExpr) pairs, each pair held in a nested Seq_1. Instances
 * are built from five sources: direct construction or set, a DOM element via a ContentMapping, a
 * SAX event stream, a list of already-built child elements (semiparsing), and a binary
 * DecodingInputStream, while encode writes the same order back out. Repetition is driven by
 * lookahead: the element itself is recognised by its start-tag name or tag index, and a Seq_1 is
 * recognised when the next item starts a minusOp or plusOp. Lazily created static closures let
 * generic star and decode helpers build instances of either class.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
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
 * Element type with a fixed content model, the first operand followed by the operator/operand
 * pairs stored in seqs_1; it accepts visitors and matchers through host and identify.
 */
@Undocumented
public class Element_additiveExpr
	extends
	Element
	implements
	Visitable<Visitor>,
	Matchable<BaseMatcher>
{

	// ============================= BEGIN BOILERPLATE FOR Element_additiveExpr
	// ============================

	/**
	 * Index that distinguishes all element-types of the DTD (index values are
	 * those of the respective tags, ignoring the namespace).
	 * 
	 */
	public final static int TAG_INDEX = 40;

	/**
	 * The name of the element-type.
	 * 
	 */
	public final static String TAG_NAME = "additiveExpr";

	/**
	 * The namespace URI of the element-type.
	 */
	public final static String namespaceURI = "";
	final static String prefix = "";
	final static String localName = "";

	/**
	 * A {@code Seq_1}, according to the {@code Seq_1 ::= additiveOp,
	 * multiplicativeExpr} production of the DTD's Groups Reference.
	 */
	@Undocumented
	public static class Seq_1
		extends
		TypedSubtree<Extension>
		implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>
	{

		// ================ BEGIN BOILERPLATE FOR Element_additiveExpr.Seq_1
		// ================

		@Undocumented
		public Seq_1(Element_additiveOp elem_1_additiveOp_elem,
				Element_multiplicativeExpr elem_1_multiplicativeExpr_elem)
		{
			set(elem_1_additiveOp_elem, elem_1_multiplicativeExpr_elem);
		}


		/**
		 * Both children of one pair; every construction path fills both, and the setters pass new
		 * values through checkStrict.
		 */
		Element_additiveOp elem_1_additiveOp;
		Element_multiplicativeExpr elem_1_multiplicativeExpr;


		/**
		 * Reads the pair from consecutive slots of the mapping, slot 0 as the operator and slot 1
		 * as the operand, so the slot order must match the Seq_1 production.
		 */
		Seq_1(ContentMapping mapping,
				Extension ext,
				TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			// Post-increment walks the slots: the first getElem call uses 0 and the second uses 1.
			int i = 0;
			this.elem_1_additiveOp = Element_additiveOp.parse(mapping.getElem(i++),
					ext, listener);
			this.elem_1_multiplicativeExpr = Element_multiplicativeExpr.parse(mapping.getElem(i++),
					ext, listener);
		}


		/**
		 * Stores both children, each passed through checkStrict; it is shared by the public
		 * constructor and by every parse path that builds a Seq_1 from ready children.
		 */
		public void set(Element_additiveOp elem_1_additiveOp_elem,
				Element_multiplicativeExpr elem_1_multiplicativeExpr_elem)
		{
			this.elem_1_additiveOp = checkStrict("elem_1_additiveOp",
					elem_1_additiveOp_elem);
			this.elem_1_multiplicativeExpr = checkStrict("elem_1_multiplicativeExpr",
					elem_1_multiplicativeExpr_elem);
		}


		/**
		 * Writes operator then operand, the same order decode reads them back; the two calls pass
		 * different leading flags, true for the operator and false for the operand.
		 */
		@Override
		public final void encode(EncodingOutputStream eos,
				Extension ext)
			throws
			IOException
		{
			elem_1_additiveOp.encode(true, eos, ext);
			elem_1_multiplicativeExpr.encode(false, eos, ext);
		}


		/**
		 * Java evaluates constructor arguments left to right, so the operator is read from the
		 * stream before the operand, mirroring encode.
		 */
		static Seq_1 decode(DecodingInputStream dis,
				Extension ext)
			throws
			IOException,
			TdomContentException
		{
			return new Seq_1(Element_additiveOp.decode(dis, ext),
					Element_multiplicativeExpr.decode(dis, ext));
		}


		/**
		 * Adds the two children in document order, so a parent that flattens several pairs gets
		 * op, operand, op, operand and so on.
		 */
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
		{
			buffer.add(elem_1_additiveOp);
			buffer.add(elem_1_multiplicativeExpr);
		}

		// ================ -------------------------------------- ================


		// ================= BEGIN BOILERPLATE FOR SIMPLE PARSING
		// ===================

		static Seq_1 parse(ContentMapping mapping,
				Extension ext,
				TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			// Mapping-based parse entry used by the parse closure; all the work is in the mapping
			// constructor.
			return new Seq_1(mapping, ext, listener);
		}

		// ================= -------------------------------- ===================


		@Undocumented
		public Element_additiveOp getElem_1_additiveOp()
		{
			return this.elem_1_additiveOp;
		}

		/**
		 * Returns the previous operator so a caller can keep or restore it; the new one goes
		 * through checkStrict before it is stored.
		 */
		@Undocumented
		public Element_additiveOp setElem_1_additiveOp(Element_additiveOp elem_1_additiveOp_new)
		{
			Element_additiveOp res = getElem_1_additiveOp();
			this.elem_1_additiveOp = checkStrict("newElem_1_additiveOp",
					elem_1_additiveOp_new);
			return res;
		}

		@Undocumented
		public Element_multiplicativeExpr getElem_1_multiplicativeExpr()
		{
			return this.elem_1_multiplicativeExpr;
		}

		/**
		 * Same swap pattern as the operator setter, for the operand of the pair.
		 */
		@Undocumented
		public Element_multiplicativeExpr setElem_1_multiplicativeExpr(
				Element_multiplicativeExpr elem_1_multiplicativeExpr_new)
		{
			Element_multiplicativeExpr res = getElem_1_multiplicativeExpr();
			this.elem_1_multiplicativeExpr = checkStrict("newElem_1_multiplicativeExpr",
					elem_1_multiplicativeExpr_new);
			return res;
		}



		// ============ BEGIN BOILERPLATE FOR Element_additiveExpr.Seq_1 --
		// FOR
		// PARENT-GUIDED ADAPTIVE PARSING / DECODING ==============

		private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> parseClosure;
		/**
		 * Cached decode closure, null until getDecodeClosure first runs.
		 */
		private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> decodeClosure;


		static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> getParseClosure()
		{
			// Created on the first call and kept in the static field, so later calls return the
			// same instance.
			if (parseClosure == null)
				parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, TDOMException>() {

					@Override
					public Seq_1 newInstance(ContentMapping mapping,
							Extension ext,
							TypedNode.ParseListener<Element> listener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
					{
						// Delegates to the mapping-based parse, the path used when a parent parses
						// from a content mapping.
						return Seq_1.parse(mapping, ext, listener);
					}


					@Override
					public Seq_1
						newInstance(SAXEventStream in,
								Extension ext,
								TypedNode.ParseListener<Element> listener)
							throws eu.lorbevio.tools.tdom.runtime.TDOMException
					{
						// Delegates to the full SAX parse, which reads the operator then the
						// operand from the event stream.
						return Seq_1.parse(in, ext, listener);
					}

				};
			return parseClosure;
		}


		static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> getDecodeClosure()
		{
			// Same lazy one-time creation as the parse closure; the instance is handed to
			// decodeStar by the enclosing element's decode.
			if (decodeClosure == null)
				decodeClosure = new TypedContent.DecodingConstructor<Seq_1, Extension, TdomContentException>() {

					@Override
					public Seq_1 newInstance(DecodingInputStream in,
							Extension ext)
						throws
						IOException,
						TdomContentException
					{
						return Seq_1.decode(in, ext);
					}

				};
			return decodeClosure;
		}

		// ============ -------------------------------------------------------
		// =============

		// ======= BEGIN BOILERPLATE FOR Element_additiveExpr.Seq_1 -- FOR
		// STAR/PLUS
		// REPETITIONS IN CONTEXT ==============

		static Seq_1[] parseStar(SAXEventStream in,
				Extension ext,
				TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			// Zero matches is valid and yields an empty array, so an expression with a single
			// operand has seqs_1 of length 0.
			ArrayList<Seq_1> al = new ArrayList<>();
			while (lookahead(in, ext, false))
				al.add(Seq_1.parse(in, ext, listener));
			return al.toArray(new Seq_1[al.size()]);
		}


		static Seq_1[] parsePlus(SAXEventStream in,
				Extension ext,
				TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			ArrayList<Seq_1> al = new ArrayList<>();
			// The first pair is parsed without a lookahead check, so when no operator follows, the
			// error comes from the inner parse; the loop then runs while another operator is
			// ahead.
			do
				al.add(Seq_1.parse(in, ext, listener));
			while (lookahead(in, ext, false));
			return al.toArray(new Seq_1[al.size()]);
		}

		// ======= -------------------------------------------------------
		// =============

		// ======= BEGIN BOILERPLATE FOR Element_additiveExpr.Seq_1 -- FOR
		// OPTIONAL
		// USE IN CONTEXT ==============

		static Seq_1 parseOptional(SAXEventStream in,
				Extension ext,
				TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			// Returns null instead of throwing when the next event does not start an operator.
			return (lookahead(in, ext, false) ?
					parse(in, ext, listener) : null);
		}


		/**
		 * With strict false the result depends only on whether a minusOp or plusOp starts next;
		 * with strict true, reaching the parent's end element also counts as a match.
		 */
		static boolean lookahead(SAXEventStream in,
				Extension ext,
				boolean strict)
		{
			// Example: strict false makes the left side true, so the operator test decides; strict
			// true at an end element makes the whole condition false and the method returns true.
			if (!strict || !(in.lookaheadEndElement())) {
				return (Element_minusOp.lookahead(in, ext, false) ||
						Element_plusOp.lookahead(in, ext, false));
			}
			return true;
		}

		// ======= -------------------------------------------------------
		// =============


		// ================== BEGIN BOILERPLATE FOR FULL PARSING
		// ====================

		public static Seq_1 parse(SAXEventStream in,
				Extension ext,
				TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			// Parses the operator first and then the operand, consuming SAX events in document
			// order; a missing operand makes the operand parse throw.
			Element_additiveOp elem_1_additiveOp_elem = Element_additiveOp.parse(in,
					ext, listener);
			Element_multiplicativeExpr elem_1_multiplicativeExpr_elem = Element_multiplicativeExpr.parse(in,
					ext, listener);
			return new Seq_1(elem_1_additiveOp_elem, elem_1_multiplicativeExpr_elem);
		}

		// ================== -------------------------------------
		// ====================

		// ============================== BEGIN BOILERPLATE FOR SEMIPARSING
		// =============================

		static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> in)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			// Consumes pairs from the iterator while an operator is next; the iterator is shared
			// with the caller, so the caller resumes just after the last pair.
			ArrayList<Seq_1> al = new ArrayList<>();
			while (lookahead(in, false))
				al.add(Seq_1.semiparse(in));
			return al.toArray(new Seq_1[al.size()]);
		}


		/**
		 * At least one pair is taken before any lookahead, matching the plus form.
		 */
		static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> in)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			ArrayList<Seq_1> al = new ArrayList<>();
			do
				al.add(Seq_1.semiparse(in));
			while (lookahead(in, false));
			return al.toArray(new Seq_1[al.size()]);
		}


		@Opt
		static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> in)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			// Yields null and consumes nothing when no operator is next.
			return (lookahead(in, false) ?
					semiparse(in) : null);
		}


		static boolean lookahead(LookaheadIterator<? extends Element> in,
				boolean strict)
		{
			// Iterator form of the same test: with strict true an exhausted iterator counts as a
			// match; otherwise the next element must be a minusOp or plusOp.
			if (!strict || !(!in.hasNext())) {
				return (Element_minusOp.lookahead(in, false) ||
						Element_plusOp.lookahead(in, false));
			}
			return true;
		}


		static Seq_1 semiparse(LookaheadIterator<? extends Element> in)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
		{
			// Takes the operator then the operand from the iterator; each semiparse throws when
			// the next child is of the wrong type or the iterator is empty.
			Element_additiveOp elem_1_additiveOp_elem = Element_additiveOp.semiparse(in);
			Element_multiplicativeExpr elem_1_multiplicativeExpr_elem = Element_multiplicativeExpr.semiparse(in);
			return new Seq_1(elem_1_additiveOp_elem, elem_1_multiplicativeExpr_elem);
		}

		// ============================== ---------------------------------
		// =============================


		@Override
		public void host(Visitor visitor)
		{
			// Double dispatch: the visitor's overload for Seq_1 is chosen here at compile time.
			visitor.visit(this);
		}


		@Override
		public void identify(BaseMatcher matcher)
		{
			// Hands this pair to the matcher's Seq_1 action, as the enclosing element does for
			// itself.
			matcher.action(this);
		}

		// ================ END BOILERPLATE FOR Element_additiveExpr.Seq_1
		// ================

	}

	// ============================= END BOILERPLATE FOR Element_additiveExpr
	// ==============================

	public final static NamespaceName name = new NamespaceName("additiveExpr");


	// =========================== CUSTOM CONTENT MODEL FOR Element_additiveExpr
	// ============================


	Element_multiplicativeExpr elem_1_multiplicativeExpr;
	/**
	 * Operator/operand pairs after the first operand, in document order; an expression with one
	 * operand holds an empty array.
	 */
	Seq_1[] seqs_1;



	// =============================== CONSTRUCTION FOR Element_additiveExpr
	// ==============================

	/**
	 * Constructs an Element_additiveExpr with the given content.
	 * 
	 * <br>
	 * Valid content:
	 * <ul>
	 * <li>{@code ((elem_1_multiplicativeExpr), Seq_1*)} where {@code Seq_1 ::=
	 * (elem_1_additiveOp, elem_1_multiplicativeExpr)}
	 * 
	 * </ul>
	 * 
	 * 
	 */

	public
			Element_additiveExpr(Element_multiplicativeExpr elem_1_multiplicativeExpr_elem,
					Seq_1... seqs_1_elems)
	{
		// Sets the element name before set runs, because set only fills the content fields.
		super(name);
		set(elem_1_multiplicativeExpr_elem, seqs_1_elems);
	}


	/**
	 * DOM-based constructor, used for parsing from DOM
	 * (<i>parent-guided-adaptive</i>).
	 * <p>
	 * Requires the DOM-element to match the TDOM constraint of content validity.
	 * 
	 * @throws TdomContentException
	 */
	private
			Element_additiveExpr(org.w3c.dom.Element dom_elem,
					Extension ext,
					TypedNode.ParseListener<Element> listener)
				throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// The DOM element is passed to the superclass first, then its children are matched against
		// the content model to produce the mapping.
		super(dom_elem);
		// Slot 0 of the mapping holds the first operand and slot 1 holds the whole star group of
		// pairs.
		ContentMapping mapping = DTD.dtd.parseContent(dom_elem);
		int i = 0;
		this.elem_1_multiplicativeExpr = Element_multiplicativeExpr.parse(mapping.getElem(i++),
				ext, listener);
		// The star group is parsed through the Seq_1 parse closure, so each pair in slot 1 becomes
		// one Seq_1 built by the mapping constructor.
		this.seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(),
				mapping.getElem(i++), ext, listener, Seq_1.class);
	}

	// constructor from content mapping, used for parsing from SAX
	// (parent-chasing)
	Element_additiveExpr(ContentMapping mapping,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Recovers the DOM element from the mapping and reuses the DOM constructor, so both paths
		// parse content the same way.
		this(extractElement(mapping), ext, listener);
	}


	/**
	 * Example: children [mult, plusOp, mult, mult] give the first operand, then one pair (plusOp,
	 * mult); the last mult is not an operator, so the star stops and the leftover child raises
	 * TdomContentException naming it.
	 */
	@SafeVarargs
	private Element_additiveExpr(TypedAttribute.__PreAtts preAtts,
			Element... children)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		super(name);
		LookaheadIterator<Element> in = new LookaheadIterator<Element>(children);
		set(Element_multiplicativeExpr.semiparse(in), Seq_1.semiparseStar(in));
		// Any child left after the content model is consumed is rejected, and the exception names
		// only the first extra child.
		if (in.hasNext())
			throw new TdomContentException(null, in.next().getName());
	}


	/**
	 * Constructs an Element_additiveExpr with the given content (for semi-parsing
	 * XML-trees).
	 * 
	 * <br>
	 * Valid content:
	 * <ul>
	 * <li>{@code ((elem_1_multiplicativeExpr), Seq_1*)} where {@code Seq_1 ::=
	 * (elem_1_additiveOp, elem_1_multiplicativeExpr)}
	 * 
	 * </ul>
	 * 
	 * 
	 */
	// semiparse constructor
	@SemiparsingConstructor
	@SafeVarargs
	public
			Element_additiveExpr(@Opt Attributes optAttrs,
					Element... children)
				throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Reuses the semiparsing constructor, then applies attributes only when some were given; a
		// null argument leaves attribute initialisation out entirely.
		this(TypedAttribute.__preAtts, children);
		if (null != optAttrs)
			initAttrsSafe(null,
					null, optAttrs);
	}

	// ============================= CONVENIENCE CONSTRUCTOR FOR
	// Element_additiveExpr ============================

	/**
	 * Constructs an Element_additiveExpr with the given content.
	 * 
	 * <br>
	 * Valid content:
	 * <ul>
	 * <li>{@code ((elem_1_multiplicativeExpr), Seq_1*)} where {@code Seq_1 ::=
	 * (elem_1_additiveOp, elem_1_multiplicativeExpr)}
	 * 
	 * </ul>
	 * 
	 * 
	 */
	@SafeVarargs
	public
			Element_additiveExpr(Element... children)
				throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Same as the semiparsing constructor without attributes; children must follow the content
		// model exactly or a content exception is thrown.
		this(TypedAttribute.__preAtts, children);
	}

	// ========================= -------------------------------------------
	// ============================

	// ====== CONTENT SETTERS AND ENCODING FOR Element_additiveExpr ================

	/**
	 * Sets the contents of this content model.
	 * 
	 * <br>
	 * Valid content:
	 * <ul>
	 * <li>{@code ((elem_1_multiplicativeExpr), Seq_1*)} where {@code Seq_1 ::=
	 * (elem_1_additiveOp, elem_1_multiplicativeExpr)}
	 * 
	 * </ul>
	 * 
	 * 
	 */
	public void set(Element_multiplicativeExpr elem_1_multiplicativeExpr_elem,
			Seq_1... seqs_1_elems)
	{
		// The first operand passes through checkStrict before it is stored.
		this.elem_1_multiplicativeExpr = checkStrict("elem_1_multiplicativeExpr",
				elem_1_multiplicativeExpr_elem);
		// Clones the varargs array before checkStar, so a later write to the caller's array does
		// not change this element; the clone is shallow, so the Seq_1 objects are shared.
		this.seqs_1 = checkStar("seqs_1", seqs_1_elems.clone());
	}


	@Override
	public final void encode(EncodingOutputStream eos,
			Extension ext)
		throws
		IOException
	{
		// Writes the first operand, then every pair in order; decode reads the same sequence back.
		elem_1_multiplicativeExpr.encode(false, eos, ext);
		encodeStar(false, seqs_1, eos, ext);
	}


	static Element_additiveExpr decode(DecodingInputStream dis,
			Extension ext)
		throws
		IOException,
		TdomContentException
	{
		// Decodes the first operand, then lets decodeStar read pairs through the Seq_1 decode
		// closure; the left-to-right argument order keeps the stream order.
		return new Element_additiveExpr(Element_multiplicativeExpr.decode(dis, ext),
				decodeStar(Seq_1.getDecodeClosure(), dis, ext, Seq_1.class));
	}


	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
	{
		// sub-entities are only included if they are element-typed
		buffer.add(elem_1_multiplicativeExpr);
		// Flattens each pair into its two children, so for a + b - c the buffer holds a, +, b, -,
		// c.
		for (Seq_1 seq_1 : this.seqs_1)
			seq_1.__dumpElementSnapshot(buffer);
	}

	// ========================================================================================

	/**
	 * Returns the element's index that distinguishes all element-types of the DTD
	 * (index values are those of the respective tags, ignoring the namespace).
	 * 
	 */
	@Override
	public final int getTagIndex()
	{
		// Fixed index shared by all instances, used by the tag-index lookahead and semiparse to
		// recognise this element among siblings.
		return TAG_INDEX;
	}

	@Undocumented
	public Element_multiplicativeExpr getElem_1_multiplicativeExpr()
	{
		return this.elem_1_multiplicativeExpr;
	}

	@Undocumented
	public Element_multiplicativeExpr
			setElem_1_multiplicativeExpr(Element_multiplicativeExpr elem_1_multiplicativeExpr_new)
	{
		// Returns the replaced first operand; the new one goes through checkStrict.
		Element_multiplicativeExpr res = getElem_1_multiplicativeExpr();
		this.elem_1_multiplicativeExpr = checkStrict("newElem_1_multiplicativeExpr",
				elem_1_multiplicativeExpr_new);
		return res;
	}

	@Undocumented
	public Seq_1[] getSeqs_1()
	{
		// Returns the stored array itself, not a copy, so writes into it reach this element
		// without passing checkStrict.
		return this.seqs_1;
	}

	@Undocumented
	public Seq_1 getSeq_1(int index)
	{
		// An index outside 0 to countSeqs_1() - 1 throws ArrayIndexOutOfBoundsException.
		return this.seqs_1[index];
	}

	public int countSeqs_1()
	{
		return this.seqs_1.length;
	}

	@Undocumented
	public void visitSeqs_1(Visitor visitor)
	{
		// Visits only the pairs, not the first operand, in document order.
		for (int idx = 0; idx < this.seqs_1.length; idx++)
			visitor.visit(this.seqs_1[idx]);
	}

	@Undocumented
	public Seq_1 setSeq_1(int index,
			Seq_1 seq_1_new)
	{
		// Reading the old pair first means an out-of-range index throws before anything is stored.
		Seq_1 res = getSeq_1(index);
		this.seqs_1[index] = checkStrict("newSeq_1", seq_1_new);
		return res;
	}

	@Undocumented
	public Seq_1[] setSeqs_1(Seq_1... seqs_1_array)
	{
		// Returns the old array and stores a checked clone of the new one; the same cloning rule
		// as set applies.
		Seq_1[] res = this.seqs_1;
		this.seqs_1 = checkStar("newSeqs_1",
				seqs_1_array.clone());
		return res;
	}


	// ============ BEGIN BOILERPLATE FOR PARENT-GUIDED ADAPTIVE PARSING /
	// DECODING ==============

	static Element_additiveExpr parse(org.w3c.dom.Element dom,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Entry for parent-guided parsing from a DOM element; validation happens in the private
		// DOM constructor.
		return new Element_additiveExpr(dom, ext, listener);
	}


	static Element_additiveExpr parse(ContentMapping mapping,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Mapping-based entry; goes through extractElement and then the DOM constructor.
		return new Element_additiveExpr(mapping, ext, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_additiveExpr, Element, Extension, TDOMException> parseClosure;
	/**
	 * Cached decode closure for this element, created on first use.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_additiveExpr, Extension, TdomContentException> decodeClosure;


	static
			TypedContent.ParsingConstructor<? extends Element_additiveExpr, Element, Extension, TDOMException> getParseClosure()
	{
		// Built once and cached in the static field; later calls return the same object.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_additiveExpr, Element, Extension, TDOMException>() {

				@Override
				public Element_additiveExpr newInstance(ContentMapping mapping,
						Extension ext,
						TypedNode.ParseListener<Element> listener)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_additiveExpr.parse(mapping, ext,
							listener);
				}


				@Override
				public
						Element_additiveExpr
						newInstance(SAXEventStream in,
								Extension ext,
								TypedNode.ParseListener<Element> listener)
							throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_additiveExpr.parse(in, ext,
							listener);
				}

			};
		return parseClosure;
	}


	static
			TypedContent.DecodingConstructor<? extends Element_additiveExpr, Extension, TdomContentException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_additiveExpr, Extension, TdomContentException>() {

				@Override
				public
						Element_additiveExpr
						newInstance(DecodingInputStream in,
								Extension ext)
							throws
							IOException,
							TdomContentException
				{
					return Element_additiveExpr.decode(in, ext);
				}

			};
		return decodeClosure;
	}

	// ============ -------------------------------------------------------
	// =============

	// ======= BEGIN BOILERPLATE FOR STAR/PLUS REPETITIONS IN CONTEXT ==============

	static Element_additiveExpr[] parseStar(SAXEventStream in,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Collects consecutive additiveExpr siblings while the next start tag carries this
		// element's name; none gives an empty array.
		ArrayList<Element_additiveExpr> al = new ArrayList<>();
		while (lookahead(in, ext, false))
			al.add(Element_additiveExpr.parse(in, ext, listener));
		return al.toArray(new Element_additiveExpr[al.size()]);
	}


	static Element_additiveExpr[] parsePlus(SAXEventStream in,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		ArrayList<Element_additiveExpr> al = new ArrayList<>();
		// The first element is parsed without lookahead, so a missing one fails inside parse
		// rather than yielding an empty array.
		do
			al.add(Element_additiveExpr.parse(in, ext, listener));
		while (lookahead(in, ext, false));
		return al.toArray(new Element_additiveExpr[al.size()]);
	}

	// ======= -------------------------------------------------------
	// =============

	// ======= BEGIN BOILERPLATE FOR OPTIONAL USE IN CONTEXT ==============

	static Element_additiveExpr parseOptional(SAXEventStream in,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Returns null without consuming events when the next start tag is not this element.
		return (lookahead(in, ext, false) ?
				parse(in, ext, listener) : null);
	}


	static boolean lookahead(SAXEventStream in,
			Extension ext,
			boolean strict)
	{
		// Looks only at whether the next event starts an element with this name; strict and ext
		// are not used.
		return in.lookaheadStartElement(name);
	}

	// ======= -------------------------------------------------------
	// =============

	// ====== BEGIN BOILERPLATE FOR FULL PARSING OF Element_additiveExpr
	// ================

	public static Element_additiveExpr parse(SAXEventStream in,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Start location is taken before the start tag is consumed and end location before the end
		// tag, so the stored range covers both tags.
		Location startLocation = in.getLocation();
		matchStartElement(in, name);
		// Ethereal items directly after the start tag are collected now so they can be attached as
		// preceding ethereals once the element exists.
		List startEthereals = extractEthereals(in);
		final Element_multiplicativeExpr elem_1_multiplicativeExpr_elem = Element_multiplicativeExpr.parse(in,
				ext, listener);
		// Pairs are read only while an operator starts next; anything else must be the end tag,
		// otherwise matchEndElement throws.
		final Seq_1[] seqs_1_elems = Seq_1.parseStar(in, ext, listener);
		Location endLocation = in.getLocation();
		matchEndElement(in, name);
		Element_additiveExpr res = new Element_additiveExpr(elem_1_multiplicativeExpr_elem,
				seqs_1_elems);
		res.setLocation(startLocation, endLocation);
		// The preceding list is touched only when something was collected, which leaves it
		// unchanged for the common case.
		if (!startEthereals.isEmpty())
			res.getPrecedingEthereals().addAll(startEthereals);
		// Ethereals after the end tag are attached as trailing ethereals of this element.
		List endEthereals = extractEthereals(in);
		if (!endEthereals.isEmpty())
			res.getEtherealContainer().getTrailingEthereals().addAll(
					endEthereals);
		// The listener is optional and is told only after location and ethereals are set, so it
		// sees the finished element.
		if (null != listener)
			listener.element(res);
		return res;
	}

	// ============ -------------------------------------------------------
	// =============

	// ============================= BEGIN BOILERPLATE FOR SEMIPARSING
	// =============================

	static Element_additiveExpr[] semiparseStar(LookaheadIterator<? extends Element> in)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Takes consecutive additiveExpr children by tag index; stops at the first other element
		// or at the end of the iterator.
		ArrayList<Element_additiveExpr> al = new ArrayList<>();
		while (lookahead(in, false))
			al.add(Element_additiveExpr.semiparse(in));
		return al.toArray(new Element_additiveExpr[al.size()]);
	}


	static Element_additiveExpr[] semiparsePlus(LookaheadIterator<? extends Element> in)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// One element is required: an empty iterator or a non-matching child makes semiparse throw
		// before the loop test runs.
		ArrayList<Element_additiveExpr> al = new ArrayList<>();
		do
			al.add(Element_additiveExpr.semiparse(in));
		while (lookahead(in, false));
		return al.toArray(new Element_additiveExpr[al.size()]);
	}


	@Opt
	static Element_additiveExpr semiparseOptional(LookaheadIterator<? extends Element> in)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Returns null and consumes nothing when the next child is not this element.
		return (lookahead(in, false) ?
				semiparse(in) : null);
	}


	static boolean lookahead(LookaheadIterator<? extends Element> in,
			boolean strict)
	{
		// Compares tag indexes only, not names, and treats an empty iterator as no match; strict
		// is not used.
		return (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX);
	}


	static Element_additiveExpr semiparse(LookaheadIterator<? extends Element> in)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Three outcomes: a matching child is consumed and returned, a different child raises
		// TdomContentException with its name, and an empty iterator raises
		// TdomContentEndException.
		if (in.hasNext()) {
			Element next = in.lookahead(0);
			// A child whose tag index matches is cast to this class and consumed.
			if (next.getTagIndex() == TAG_INDEX)
				return (Element_additiveExpr) in.next();
			else
				throw new TdomContentException(null, next.getName());
		}
		else
			throw new TdomContentEndException(null);
	}

	// ============================= ---------------------------------
	// =============================


	// INTERFACE IMPLEMENTATIONS

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch to the visitor's overload for this element type.
		visitor.visit(this);
	}


	@Override
	public void identify(BaseMatcher matcher)
	{
		// Passes this element to the matcher's action for its type.
		matcher.action(this);
	}

	// ============================= ---------------- =========================


	public final Element_additiveExpr checkRequiredAttrs()
	{
		// Checks nothing and returns this, since the element declares no required attributes.
		return this;
	}

	// ======= TYPED DTD INFORMATION FOR THE Element_additiveExpr
	// ==================

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Describes this element type to the typed DTD by its name and class.
		return new TypedDTD.ElementInfo(name, Element_additiveExpr.class);
	}
	// ======= ---------- -------------------------------- ===================

}
