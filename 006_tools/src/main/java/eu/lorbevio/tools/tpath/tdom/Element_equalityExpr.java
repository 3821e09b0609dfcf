/*
 * Models the typed XML element named "equalityExpr": one relationalExpr followed by zero or more
 * Seq_1 groups, where each group is an equalityOp paired with a relationalExpr. An instance can
 * come from five sources: direct construction, a DOM element split by DTD.dtd into a
 * ContentMapping, a SAX event stream, a flat list of already built Elements ("semiparsing"), or a
 * binary DecodingInputStream. encode writes the same child order that decode reads back. On every
 * path, lookahead on the next item decides how many Seq_1 groups are taken: a group may start only
 * where an eqOp or neqOp element begins. The static parse and decode closures are created on first
 * use and then reused.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * TAG_NAME gives the element name, and getTagIndex exposes TAG_INDEX so the iterator-based
 * lookahead and semiparse can recognise instances.
 */
@Undocumented
public class Element_equalityExpr extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The iterator-based lookahead and semiparse compare an element's getTagIndex() with this
	 * value to recognise an Element_equalityExpr in a flat element list.
	 */
	public static final int TAG_INDEX = 38;

	/**
	 * One repeated group of the content: an equalityOp followed by a relationalExpr. It has the
	 * same parse, semiparse, encode and decode family as the outer element, and the outer class
	 * holds any number of these in seqs_1.
	 */
	@Undocumented
	public static class Seq_1 extends TypedSubtree<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher>
	{

		// ELEMENTS:
		Element_equalityOp  elem_1_equalityOp;
		/**
		 * Both children are kept in the order operator, then expression; the mapping constructor,
		 * both parse paths, encode, decode and __dumpElementSnapshot all rely on that order.
		 */
		Element_relationalExpr  elem_1_relationalExpr;

		@Undocumented
		public Seq_1(Element_equalityOp a_elem_1_equalityOp, Element_relationalExpr a_elem_1_relationalExpr)
		{
			super();
			// The public constructor passes both children through checkStrict, the same check the
			// individual setters use.
			this.set(a_elem_1_equalityOp, a_elem_1_relationalExpr);
		}

		Seq_1(
			eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, 
			Extension context, 
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
		) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
			// The slot index goes up once per child, so slot 0 is read as the operator and slot 1
			// as the expression; this must match the order in which the content mapping lists this
			// group's children.
			int elemi = 0;
			this.elem_1_equalityOp =  (Element_equalityOp) Element_equalityOp.parse( mapping.getElem(elemi++),  context, listener);
			this.elem_1_relationalExpr =  (Element_relationalExpr) Element_relationalExpr.parse( mapping.getElem(elemi++),  context, listener);
		}

		public void set(Element_equalityOp a_elem_1_equalityOp, Element_relationalExpr a_elem_1_relationalExpr)
		{
			this.elem_1_equalityOp = this.checkStrict("elem_1_equalityOp", a_elem_1_equalityOp);
			this.elem_1_relationalExpr = this.checkStrict("elem_1_relationalExpr", a_elem_1_relationalExpr);
		}

		@Override
		public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension context) throws IOException
		{
			// decode reads the operator first and the expression second, so these two writes must
			// stay in this order or decoded data would be read into the wrong child types.
			this.elem_1_equalityOp.encode(true, stream, context);
			this.elem_1_relationalExpr.encode(false, stream, context);
		}

		static  Seq_1 decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension context) throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
		{
			// Java evaluates arguments left to right, so the operator is read from the stream
			// before the expression, mirroring encode.
			return new Seq_1(Element_equalityOp.decode(stream, context), Element_relationalExpr.decode(stream, context));
		}

		/**
		 * Adds the two children directly instead of recursing into them; the outer snapshot calls
		 * this for each group, so group contents appear inline in the flat list.
		 */
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> collector)
		{
			collector.add(this.elem_1_equalityOp);
			collector.add(this.elem_1_relationalExpr);
		}

		/*package*/ static 
		Seq_1 parse(
			eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, 
			Extension context, 
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
		) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
			return new Seq_1(mapping, context, listener);
		}
		@Undocumented
		public Element_equalityOp getElem_1_equalityOp()
		{
			return this.elem_1_equalityOp;
		}
		@Undocumented
		public Element_equalityOp setElem_1_equalityOp(Element_equalityOp new_elem_1_equalityOp)
		{
			Element_equalityOp old_elem_1_equalityOp = this.getElem_1_equalityOp();
			this.elem_1_equalityOp = this.checkStrict("newElem_1_equalityOp", new_elem_1_equalityOp);
			return old_elem_1_equalityOp;
		}
		@Undocumented
		public Element_relationalExpr getElem_1_relationalExpr()
		{
			return this.elem_1_relationalExpr;
		}
		@Undocumented
		public Element_relationalExpr setElem_1_relationalExpr(Element_relationalExpr new_elem_1_relationalExpr)
		{
			Element_relationalExpr old_elem_1_relationalExpr = this.getElem_1_relationalExpr();
			this.elem_1_relationalExpr = this.checkStrict("newElem_1_relationalExpr", new_elem_1_relationalExpr);
			return old_elem_1_relationalExpr;
		}

		/**
		 * Cached on the first getParseClosure call. There is no locking, so concurrent first calls
		 * may each build an instance; the closure holds no state and only forwards to parse, so
		 * any instance behaves the same.
		 */
		static private 	eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> parseClosure = null;

		static  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> getParseClosure()
		{
			// The closure offers two factories: one for content already split into a
			// ContentMapping (DOM path) and one that reads from a SAX event stream.
			if(parseClosure == null) parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Seq_1, Element, Extension, RuntimeException>() {
				@Override
				public Seq_1 newInstance(
					eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, 
					Extension context, 
					eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
				) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return (Seq_1)Seq_1.parse(mapping,context, listener);
				}

				@Override
				public Seq_1 newInstance(
					SAXEventStream stream, 
					Extension context, 
					eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
				) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return (Seq_1)Seq_1.parse(stream,context, listener);
				}
			};
			return parseClosure;
		}

		/**
		 * Lazily cached like parseClosure; the outer decode passes it to decodeStar to read the
		 * group array.
		 */
		static private 	eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> decodeClosure = null;

		static  eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> getDecodeClosure()
		{
			if(decodeClosure == null) decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Seq_1, Extension, RuntimeException>() {
				@Override
				public Seq_1 newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream  stream, Extension context) throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return (Seq_1)Seq_1.decode(stream,context);
				}
			};
			return decodeClosure;
		}

		/*package*/ static 
		Seq_1[] parseStar(
			eu.lorbevio.tools.util.xml.SAXEventStream stream, 
			Extension context, 
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
		) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
			// Zero or more groups: the loop parses while the next event starts an eqOp or neqOp,
			// and returns an empty array when the first event does not.
			java.util.ArrayList<Seq_1> loop = new java.util.ArrayList<Seq_1>();
			while(lookahead(stream, context, false)) loop.add(parse(stream, context,listener));
			return loop.toArray(new Seq_1[loop.size()]);
		}
		
		/*package*/ static
		Seq_1[] parsePlus(
			eu.lorbevio.tools.util.xml.SAXEventStream stream, 
			Extension context, 
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
		) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
			java.util.ArrayList<Seq_1> loop = new java.util.ArrayList<Seq_1>();
			// The first group is parsed without a lookahead check, so the result holds at least
			// one group; if none is present, the parse call is what fails.
			do { loop.add(parse(stream, context,listener));
			} while(lookahead(stream, context, false));
			return loop.toArray(new Seq_1[loop.size()]);
		}

		/*package*/ static
		Seq_1 parseOptional(
			eu.lorbevio.tools.util.xml.SAXEventStream stream, 
			Extension context, 
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
		) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
			// Returns null, not an empty array, when no group starts here.
			return lookahead(stream, context, false) ? parse(stream, context,listener) : null;
		}

		
		/*package*/ static 
		boolean lookahead(
			eu.lorbevio.tools.util.xml.SAXEventStream stream, 
			Extension context, 
			boolean laster /*this != last */
		) {
			// With laster set, an upcoming end tag also counts as a match; every call in this file
			// passes false.
			if(laster && stream.lookaheadEndElement()) return true;
			// A group begins with its operator, so the test is whether the next start tag is an
			// eqOp or a neqOp; anything else returns false.
			if(Element_eqOp.lookahead(stream, context, false)) return true;
			if(Element_neqOp.lookahead(stream, context, false)) return true;
			return false;
		}

		public static 
		Seq_1 parse(
			eu.lorbevio.tools.util.xml.SAXEventStream stream, 
			Extension context, 
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
		) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
			// Children are read in document order, operator first, each call advancing the shared
			// stream.
			Element_equalityOp a_elem_1_equalityOp =   Element_equalityOp.parse(stream, context,listener);
			Element_relationalExpr a_elem_1_relationalExpr =   Element_relationalExpr.parse(stream, context,listener);
			return new Seq_1(a_elem_1_equalityOp, a_elem_1_relationalExpr);
		}



		static 
		Seq_1[] semiparseStar(
			Iterators.MultipleLookaheadIterator<? extends Element> iterator 
		) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
			java.util.ArrayList<Seq_1> loop = new java.util.ArrayList<Seq_1>();
			while(lookahead(iterator,false)) loop.add( semiparse(iterator));
			return loop.toArray(new Seq_1[loop.size()]);
		}

		static 
		Seq_1[] semiparsePlus(
			Iterators.MultipleLookaheadIterator<? extends Element> iterator 
		) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
			java.util.ArrayList<Seq_1> loop = new java.util.ArrayList<Seq_1>();
			do { loop.add( semiparse(iterator));
			} while (lookahead(iterator,false));
			return loop.toArray(new Seq_1[loop.size()]);
		}

		static @Opt
		Seq_1 semiparseOptional(
			Iterators.MultipleLookaheadIterator<? extends Element> iterator 
		) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
			return lookahead(iterator, false) ? semiparse(iterator) : null;
		}

		static 
		boolean lookahead(
			Iterators.MultipleLookaheadIterator<? extends Element> iterator, 
			boolean laster /*this != last */
		){
			// Iterator version of the same test: an exhausted iterator counts as a match only when
			// laster is true.
			if(laster && !iterator.hasNext()) return true;
			if(Element_eqOp.lookahead(iterator,false)) return true;
			if(Element_neqOp.lookahead(iterator,false)) return true;
			return false;
		}

		static Seq_1 semiparse(
			Iterators.MultipleLookaheadIterator<? extends Element> iterator 
		) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
			// Both calls consume from the shared iterator, leaving it just past the expression for
			// the next group's lookahead.
			Element_equalityOp a_elem_1_equalityOp =   Element_equalityOp.semiparse(iterator);
			Element_relationalExpr a_elem_1_relationalExpr =   Element_relationalExpr.semiparse(iterator);
			return new Seq_1(a_elem_1_equalityOp, a_elem_1_relationalExpr);
		}


		@Override
		public void host(Visitor visitor)
		{
			// Double dispatch: passing this selects the visitor's Seq_1 overload, and identify
			// does the same for the matcher.
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	// ELEMENTS:
	Element_relationalExpr  elem_1_relationalExpr;
	/**
	 * Stored as a clone of the array given to set or setSeqs_1, so later writes by the caller into
	 * their own array do not change this element.
	 */
	Seq_1  []  seqs_1;
	// EXPLICIT NAME:
	public static final String TAG_NAME = "equalityExpr";
	public static final String namespaceURI = "";
	/*package*/ final static String prefix = "";
	/*package*/ final static String localName = "";
	// AUTOMATIC NAME:
	public static final NamespaceName name = new NamespaceName(TAG_NAME);
	// CONSTRUCTORS FOR AUTOMATICALLY GENERATED ELEMENTS:
	public Element_equalityExpr(Element_relationalExpr a_elem_1_relationalExpr, Seq_1 ... a_seqs_1)
	{
		// With no groups given, the varargs array is empty and seqs_1 becomes an empty array; an
		// explicitly null array makes clone() in set throw NullPointerException.
		super(name);
		this.set(a_elem_1_relationalExpr, a_seqs_1);
	}

	private Element_equalityExpr(
		org.w3c.dom.Element source, 
		Extension context, 
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		super(source);
		// The content mapping splits the DOM element's children by the content model: slot 0 holds
		// the relationalExpr and slot 1 the repeated group.
		eu.lorbevio.tools.tdom.runtime.ContentMapping mapping = DTD.dtd.parseContent(source);
		int elemi = 0;
		this.elem_1_relationalExpr =   (Element_relationalExpr) Element_relationalExpr.parse(mapping.getElem(elemi++), context, listener);
		// The Seq_1 parse closure builds each group from its sub-mapping; Seq_1.class lets
		// parseStar create a correctly typed array.
		this.seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(), mapping.getElem(elemi++), context, listener,Seq_1.class);
	}

	/*package*/ 
	Element_equalityExpr(
		eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, 
		Extension context, 
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Delegates to the DOM constructor with the element taken from the mapping, so both paths
		// share one parsing body.
		this(extractElement(mapping), context, listener);
	}

	/**
	 * The pre argument is never read; passing TypedAttribute.__preAtts is what makes the two
	 * public constructors below select this overload rather than themselves.
	 */
	@SafeVarargs
	private Element_equalityExpr(
		TypedAttribute.__PreAtts pre, 
		Element ... elems
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		super(name);
		// Consumes elems left to right: exactly one relationalExpr, then as many groups as
		// lookahead finds. For elems [r1, eqOp, r2, r3], r1 is taken, one group takes the eqOp
		// with r2, and the loop stops at r3 because it is neither eqOp nor neqOp.
		Iterators.MultipleLookaheadIterator<Element> it = new Iterators.MultipleLookaheadIterator<Element>(elems);
		this.set(
			Element_relationalExpr.semiparse(it),
			Seq_1.semiparseStar(it)
		);
		// Any element left over, such as r3 in the example above, is rejected with a
		// TdomContentException naming that element.
		if(it.hasNext()){
			throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, it.next().getName());
		}
	}
	@SemiparsingConstructor
	@SafeVarargs
	public Element_equalityExpr(
		@Opt Attributes atts, 
		Element ... elems
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elems);
		// Attributes are optional; initAttrsSafe runs only when some were supplied.
		if(atts != null) this.initAttrsSafe(null, null, atts);
	}

	// SEMIPARSING CONSTRUCTOR FOR USE IN EXPRESSIONS:
	@SafeVarargs
	public Element_equalityExpr(Element ... contents) throws eu.lorbevio.tools.tdom.runtime.TdomContentException
	{
		// Same semiparsing as above without attributes, so the element can be built inline from a
		// flat list of child elements.
		this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, contents);
	}


	public void set(Element_relationalExpr a_elem_1_relationalExpr, Seq_1 ... a_seqs_1)
	{
		this.elem_1_relationalExpr = checkStrict("elem_1_relationalExpr", a_elem_1_relationalExpr);
		// The clone keeps the stored array apart from the caller's array before checkStar
		// validates it.
		this.seqs_1 = checkStar("seqs_1", a_seqs_1.clone());
	}

	@Override
	public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension context) throws IOException
	{
		// The expression comes first and then the group array; decode reads them back in this
		// order.
		this.elem_1_relationalExpr.encode(false, stream, context);
		encodeStar(false, this.seqs_1, stream, context);
	}

	static  Element_equalityExpr decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension context) throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
	{
		// Arguments run left to right, so the relationalExpr is read before the group array; the
		// array is passed straight into the varargs parameter, and set then clones it.
		return new Element_equalityExpr(
			Element_relationalExpr.decode(stream, context), 
			decodeStar(Seq_1.getDecodeClosure(), stream, context, Seq_1.class)
		);
	}

	/**
	 * Flattens the content: for r1 followed by groups (op1, r2) and (op2, r3), the collector
	 * receives r1, op1, r2, op2, r3, which is the same order the semiparsing constructor accepts.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> collector)
	{
		collector.add(this.elem_1_relationalExpr);
		for(Seq_1 seqs_1: this.seqs_1){
			seqs_1.__dumpElementSnapshot(collector);
		}
	}

	
	@Override
	public final int getTagIndex(){
		return TAG_INDEX;
	}

	@Undocumented
	public Element_relationalExpr getElem_1_relationalExpr()
	{
		return this.elem_1_relationalExpr;
	}
	@Undocumented
	public Element_relationalExpr setElem_1_relationalExpr(Element_relationalExpr new_elem_1_relationalExpr)
	{
		Element_relationalExpr old_elem_1_relationalExpr = this.getElem_1_relationalExpr();
		// Returns the previous child so the caller can reuse or inspect it; the new one passes
		// through checkStrict first.
		this.elem_1_relationalExpr = this.checkStrict("newElem_1_relationalExpr", new_elem_1_relationalExpr);
		return old_elem_1_relationalExpr;
	}
	@Undocumented
	public Seq_1 [] getSeqs_1()
	{
		// Returns the stored array itself, not a copy, so writes into it change this element
		// without going through checkStrict.
		return this.seqs_1;
	}
	@Undocumented
	public Seq_1  getSeq_1(int index){
		// Any index outside 0 to countSeqs_1() - 1 throws ArrayIndexOutOfBoundsException.
		return this.seqs_1[index];
	}
	public int countSeqs_1(){
		return this.seqs_1.length;
	}
	@Undocumented
	public void visitSeqs_1(Visitor visitor)
	 {
		// Visits each group in index order by calling visitor.visit directly; the element itself
		// and its first relationalExpr are not visited here.
		for(int i=0; i < seqs_1.length; i++) visitor.visit(seqs_1[i]);
	}
	@Undocumented
	public Seq_1 setSeq_1(int index, Seq_1  item){
		// The old value is read first, so an out-of-range index throws before anything is written.
		Seq_1 old = this.getSeq_1(index);
		this.seqs_1[index] = this.checkStrict("newSeq_1", item);
		return old;
	}
	@Undocumented
	public Seq_1[] setSeqs_1(Seq_1 ... items){
		// Returns the previous array; the new one is stored as a checked clone of items.
		Seq_1[] old = this.seqs_1;
		this.seqs_1 = this.checkStar("newSeqs_1", items.clone());
		return old;
	}
	/*package*/ static 
	Element_equalityExpr parse(
		org.w3c.dom.Element source, 
		Extension context, 
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		return new Element_equalityExpr(source, context, listener);
	}

	/*package*/ static 
	Element_equalityExpr parse(
		eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, 
		Extension context, 
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		return new Element_equalityExpr(mapping, context, listener);
	}

	static private 	eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_equalityExpr, Element, Extension, RuntimeException> parseClosure = null;

	static  eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_equalityExpr, Element, Extension, RuntimeException> getParseClosure()
	{
		// Same lazy, lock-free caching as the Seq_1 closure, with both factories forwarding to
		// this class's parse methods.
		if(parseClosure == null) parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_equalityExpr, Element, Extension, RuntimeException>() {
			@Override
			public Element_equalityExpr newInstance(
				eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, 
				Extension context, 
				eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
			) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
				return (Element_equalityExpr)Element_equalityExpr.parse(mapping,context, listener);
			}

			@Override
			public Element_equalityExpr newInstance(
				SAXEventStream stream, 
				Extension context, 
				eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
			) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
				return (Element_equalityExpr)Element_equalityExpr.parse(stream,context, listener);
			}
		};
		return parseClosure;
	}

	static private 	eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_equalityExpr, Extension, RuntimeException> decodeClosure = null;

	static  eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_equalityExpr, Extension, RuntimeException> getDecodeClosure()
	{
		if(decodeClosure == null) decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_equalityExpr, Extension, RuntimeException>() {
			@Override
			public Element_equalityExpr newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream  stream, Extension context) throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
				return (Element_equalityExpr)Element_equalityExpr.decode(stream,context);
			}
		};
		return decodeClosure;
	}

	/*package*/ static 
	Element_equalityExpr[] parseStar(
		eu.lorbevio.tools.util.xml.SAXEventStream stream, 
		Extension context, 
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
	) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.ArrayList<Element_equalityExpr> loop = new java.util.ArrayList<Element_equalityExpr>();
		while(lookahead(stream, context, false)) loop.add(parse(stream, context,listener));
		return loop.toArray(new Element_equalityExpr[loop.size()]);
	}
	
	/*package*/ static
	Element_equalityExpr[] parsePlus(
		eu.lorbevio.tools.util.xml.SAXEventStream stream, 
		Extension context, 
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
	) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.ArrayList<Element_equalityExpr> loop = new java.util.ArrayList<Element_equalityExpr>();
		// At least one element: the first parse runs without lookahead, so a missing element fails
		// inside parse.
		do { loop.add(parse(stream, context,listener));
		} while(lookahead(stream, context, false));
		return loop.toArray(new Element_equalityExpr[loop.size()]);
	}

	/*package*/ static
	Element_equalityExpr parseOptional(
		eu.lorbevio.tools.util.xml.SAXEventStream stream, 
		Extension context, 
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
	) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Returns null when the next start tag is not equalityExpr.
		return lookahead(stream, context, false) ? parse(stream, context,listener) : null;
	}

	/*package*/ static 
	boolean lookahead(
		eu.lorbevio.tools.util.xml.SAXEventStream stream, 
		Extension context, 
		boolean laster /*this != last */
	) {
		// Only the start tag's name is checked; laster is ignored here.
		if(stream.lookaheadStartElement(name)) return true;
		return false;
	}

	public static 
	Element_equalityExpr parse(
		eu.lorbevio.tools.util.xml.SAXEventStream stream, 
		Extension context, 
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener 
	) throws TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// The start location is taken before the start tag is consumed, and the end location
		// before the end tag, so the range covers the whole element.
		final Location start = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereals found right after the start tag are attached to the result as its preceding
		// ethereals.
		final java.util.List<eu.lorbevio.tools.tdom.runtime.Ethereal> preEthereals = TypedElement.extractEthereals(stream);
		Element_relationalExpr a_elem_1_relationalExpr =   Element_relationalExpr.parse(stream, context,listener);
		// The group loop stops at the first event that does not start an eqOp or neqOp; whatever
		// remains is then left for matchEndElement.
		Seq_1[] a_seqs_1 = Seq_1.parseStar(stream, context,listener);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_equalityExpr result = new Element_equalityExpr(
			a_elem_1_relationalExpr, 
			a_seqs_1
		);
		result.setLocation(start, end);
		if(!preEthereals.isEmpty()) result.getPrecedingEthereals().addAll(preEthereals);
		// Ethereals after the end tag are attached to the result's trailing list, so the next
		// sibling's parse does not see them.
		final java.util.List<eu.lorbevio.tools.tdom.runtime.Ethereal> trailingEthereals = TypedElement.extractEthereals(stream);
		if(!trailingEthereals.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		// The listener is optional and is called only after children, location and ethereals are
		// all set, so it receives a complete element.
		if(listener != null) listener.element(result);
		return result;
	}


	static 
	Element_equalityExpr[] semiparseStar(
		Iterators.MultipleLookaheadIterator<? extends Element> iterator 
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.ArrayList<Element_equalityExpr> loop = new java.util.ArrayList<Element_equalityExpr>();
		while(lookahead(iterator,false)) loop.add( semiparse(iterator));
		return loop.toArray(new Element_equalityExpr[loop.size()]);
	}

	static 
	Element_equalityExpr[] semiparsePlus(
		Iterators.MultipleLookaheadIterator<? extends Element> iterator 
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.ArrayList<Element_equalityExpr> loop = new java.util.ArrayList<Element_equalityExpr>();
		// At least one element: semiparse throws if the first one is missing or of another type.
		do { loop.add( semiparse(iterator));
		} while (lookahead(iterator,false));
		return loop.toArray(new Element_equalityExpr[loop.size()]);
	}

	static @Opt
	Element_equalityExpr semiparseOptional(
		Iterators.MultipleLookaheadIterator<? extends Element> iterator 
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Returns null, without consuming anything, when the next element is not an equalityExpr.
		return lookahead(iterator, false) ? semiparse(iterator) : null;
	}

	static 
	boolean lookahead(
		Iterators.MultipleLookaheadIterator<? extends Element> iterator, 
		boolean laster /*this != last */
	){
		// Matches by tag index on the next element without consuming it; laster is ignored, and an
		// exhausted iterator gives false.
		return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_equalityExpr semiparse(
		Iterators.MultipleLookaheadIterator<? extends Element> iterator 
	) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// An exhausted iterator raises TdomContentEndException, while a wrong element raises
		// TdomContentException with its name; in both cases the iterator is not advanced.
		if(!iterator.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
		Element element = iterator.lookahead(0);
		if(element.getTagIndex() == TAG_INDEX)
			return (Element_equalityExpr)iterator.next();
		else
			throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, element.getName());
	}



	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Passing this selects the matcher's Element_equalityExpr overload.
		matcher.action(this);
	}


	/**
	 * Performs no attribute checks and returns this unchanged, so it can be chained after
	 * construction.
	 */
	public final Element_equalityExpr checkRequiredAttrs(){
		return this;
	}

	@Undocumented
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new ElementInfo pairing this element's name with its class is created on every call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_equalityExpr.class);
	}
}
