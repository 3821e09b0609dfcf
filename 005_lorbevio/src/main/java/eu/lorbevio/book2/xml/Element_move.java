package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
 * content-model: <code>(num, date, text, voucher, CORR?, REV?, comment?,
 * from+, to+, (refAsset | newAsset)?)</code>.
 */
@User
public class Element_move
         extends Element
         implements Visitable<Visitor>, Matchable<BaseMatcher>
//////////////////////////////////////////////////////////////////////////
{

	/**
	 * Tag index 18 identifies move elements in semiparsing lookahead and in getTagIndex; it has to
	 * stay unique among the element classes of this DTD.
	 */
	public static final int TAG_INDEX = 18;

	/**
	 * The automatically defined supertype for choices <code>(refAsset |
	 * newAsset)</code>.
	 */
	@User
	public static abstract class Choice_1
	         extends TypedChoice<Extension>
	         implements Visitable<Visitor>, Matchable<BaseMatcher>
	// ==================================================
	{

		/**
		 * @param altIndex the index of the alternative
		 **/
		public Choice_1(int altIndex)
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		{
			// Calls the no-argument set(), which does nothing; the alternatives' constructors then
			// store their own child.
			super(altIndex);
			set();
		}


		/** No-op; the alternatives set their own children. */
		public void
		set()
		//~~~~~~
		{
		}


		/**
		 * Decode content from binary coded representation.
		 * 
		 */
		static Choice_1
		decode(DecodingInputStream in, Extension extension) //
		      throws TdomContentException, TdomAttributeException, IOException //
		//~~~~~~
		{
			// determine which alternative to instantiate
			int altIndex;
			// Reads the alternative tag that the alternatives' encode methods write within the
			// same 0..1 range; an index matching neither case yields null instead of an exception.
			altIndex = in.readInt(0, 1);
			switch (altIndex) {
				case Choice_1_Alt_1.ALT_INDEX:
					return Choice_1_Alt_1.decode(in, extension);
				case Choice_1_Alt_2.ALT_INDEX:
					return Choice_1_Alt_2.decode(in, extension);
				default:
					return null;
			}
		}


		/**
		 * Returns a list of references to content nodes; abstract content holders
		 * will be flattened.
		 * 
		 * @param snapshot output parameter
		 */
		public void //
		__dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) //
		//~~~~~~~~~~~~~~~~~~~~~
		{
		}


		//--------------------------------------------------------------------
		// parser
		//--------------------------------------------------------------------


		/**
		 * Static factory method for parsing from a content mapping.
		 * 
		 */
		static Choice_1
		parse(ContentMapping in, Extension extension, TypedNode.ParseListener<Element> listener) //
		      throws TdomContentException, TdomAttributeException //
		//~~~~~~
		{
					int altIndex;
					altIndex = in.getIndex();
					switch (altIndex) {
						case Choice_1_Alt_1.ALT_INDEX:
							return new Choice_1_Alt_1(in.getAlt(), extension, listener);
						case Choice_1_Alt_2.ALT_INDEX:
							return new Choice_1_Alt_2(in.getAlt(), extension, listener);
						default:
							return null;
					}
		}


		/**
		 * {@code Choice_1_Alt_1} instance test for choice {@code (refAsset
		 * | newAsset)} definition.
		 * 
		 * @return true if this instance was created as an instance of {@code
		 * Choice_1_Alt_1}
		 */
		public final @User boolean //
		isAlt_1() //
		//~~~~~~~~~
		{
			return altIndex == Choice_1_Alt_1.ALT_INDEX;
		}


		/**
		 * This method does type narrowing of a choice element instance, or returns
		 * <code>null</code> if the run-time type doesn't match.
		 *
		 * @return this narrowed to type <code>Choice_1_Alt_1</code>, or
		 * <code>null</code>
		 */
		public final @Opt @User Choice_1_Alt_1 //
		toAlt_1() //
		//~~~~~~
		{
			if (altIndex == Choice_1_Alt_1.ALT_INDEX) return (Choice_1_Alt_1) this;
			else return null;
		}


		/**
		 * {@code Choice_1_Alt_2} instance test for choice {@code (refAsset
		 * | newAsset)} definition.
		 * 
		 * @return true if this instance was created as an instance of {@code
		 * Choice_1_Alt_2}
		 */
		public final @User boolean //
		isAlt_2() //
		//~~~~~~~~~
		{
			return altIndex == Choice_1_Alt_2.ALT_INDEX;
		}


		/**
		 * This method does type narrowing of a choice element instance, or returns
		 * <code>null</code> if the run-time type doesn't match.
		 *
		 * @return this narrowed to type <code>Choice_1_Alt_2</code>, or
		 * <code>null</code>
		 */
		public final @Opt @User Choice_1_Alt_2 //
		toAlt_2() //
		//~~~~~~
		{
			if (altIndex == Choice_1_Alt_2.ALT_INDEX) return (Choice_1_Alt_2) this;

			else return null;

		}


		/**
		 * Constructor for the include-case of choice {@code (refAsset | newAsset)}.
		 */
		@User
		public static Choice_1 //
		alt(
				Element_refAsset content) //
		//~~~~
		{
			return new Choice_1_Alt_1(content);
		}


		/**
		 * Constructor for the include-case of choice {@code (refAsset | newAsset)}.
		 */
		@User
		public static Choice_1 //
		alt(
				Element_newAsset content) //
		//~~~~
		{
			return new Choice_1_Alt_2(content);
		}


		//--------------------------------------------------------------
		// parsing
		//--------------------------------------------------------------


		/**
		 * call-back-interface for parse-method of this type
		 */
		private static TypedContent.ParsingConstructor</* narrowed type */? extends Choice_1 //
		,                                                                       Element //
		,                                                                       Extension //
		,                                                                       TdomAttributeException> //
		      parseClosure = //
		      null;


		static TypedContent.ParsingConstructor<? /* narrowed type */extends Choice_1 //
		,                         Element //
		,                         Extension //
		,                         TdomAttributeException> //
		getParseClosure() //
		//~~~~~~~~~~~~~~~~~
		{
			// Lazily creates the closure without synchronization; at worst two threads build
			// equivalent stateless closures, and either one may win.
			if (parseClosure == null) { // here is no race condition, since my parse()
				// doesn't change the state
				parseClosure = //
				      new TypedContent.ParsingConstructor<Choice_1 //
				      ,                                   Element //
				      ,                                   Extension //
				      ,                                   TdomAttributeException>() { //
					      @Override
					      public Choice_1 //
					      newInstance(final ContentMapping in //
					      ,           final Extension theDocument //
					      ,           final TypedNode.ParseListener<Element> listener) //
					            throws TdomContentException //
					            ,       TdomAttributeException //
					      //~~~~~~
					      {
						      return (Choice_1) parse(in, theDocument, listener);
					      }


					@Override
					      public Choice_1 //
					      newInstance(final SAXEventStream in //
					      ,           final Extension theDocument //
					      ,           final TypedNode.ParseListener<Element> listener) //
					            throws TdomXmlException //
					            ,       TdomContentException //
					            ,       TdomAttributeException //
					      //~~~~~~
					      {
						      return parse(in, theDocument, listener);
					      }
				      };
			}
			return parseClosure;
		}


		//--------------------------------------------------------------
		// decoding
		//--------------------------------------------------------------


		/**
		 * call-back-interface for decode-method of this type
		 */
		private static //
		TypedContent.DecodingConstructor<? extends Choice_1 //
		,                   Extension //
		,                   TdomAttributeException> //
		      decodeClosure = //
		      null;


		static //
		TypedContent.DecodingConstructor<? extends Choice_1 //
		,                   Extension //
		,                   TdomAttributeException> //
		getDecodeClosure() //
		//~~~~~~~~~~~~~~~~~~
		{
			// Same lazy pattern: the closure only forwards to the static decode method, so a
			// duplicate instance made by a race behaves the same.
			if (decodeClosure == null) { // again, no race-condition, no pbm
				decodeClosure = //
				      new TypedContent.DecodingConstructor<Choice_1, Extension, TdomAttributeException>() { //
					      @Override
					      public Choice_1 //
					      newInstance(final DecodingInputStream in, final Extension theDocument) //
					            throws TdomContentException, TdomAttributeException, IOException //
					      //~~~~~~
					      {
						      return (Choice_1) decode(in, theDocument);
					      }
				      };
			}
			return decodeClosure;
		}


		static Choice_1[] //
		parseStar(final SAXEventStream in //
		,         final Extension theDocument //
		,         final TypedNode.ParseListener<Element> listener) //
		      throws TdomXmlException, TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			ArrayList<Choice_1> tmp = new ArrayList<Choice_1>();
			// Zero matches give an empty array; parsePlus below instead parses once
			// unconditionally, so it throws if the first item is missing.
			while (lookahead(in, theDocument, false)) {
				tmp.add(parse(in, theDocument, listener));
			}
			return (Choice_1[]) tmp.toArray(new Choice_1[tmp.size()]);
		}


		static Choice_1[] //
		parsePlus(final SAXEventStream in //
		,         final Extension theDocument //
		,         final TypedNode.ParseListener<Element> listener) //
		      throws TdomXmlException, TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			ArrayList<Choice_1> tmp = new ArrayList<Choice_1>();
			// The do-while makes at least one item mandatory, which is what "plus" means; an
			// absent first item fails inside parse.
			do {
				tmp.add(parse(in, theDocument, listener));
			}
			while (lookahead(in, theDocument, false));
			return (Choice_1[]) tmp.toArray(new Choice_1[tmp.size()]);
		}


		static Choice_1 //
		parseOptional(
				final SAXEventStream in //
		,         final Extension theDocument //
		,         final TypedNode.ParseListener<Element> listener) //
		      throws TdomXmlException, TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			if (lookahead(in, theDocument, false))
				return (Choice_1) parse(in, theDocument, listener);
			return null;
		}


		static boolean //
		lookahead(
				final SAXEventStream in //
		,         final Extension theDocument //
		,         final boolean allowEnd) //
		//~~~~~~
		{
			if (allowEnd && in.lookaheadEndElement()) {
				return true;
			}
			if (Element_newAsset.lookahead(in, theDocument, false)) {
				return true;
			}
			if (Element_refAsset.lookahead(in, theDocument, false)) {
				return true;
			}
			return false;
		}


		/**
		 * Constructor for parsing SAX-style <em>content-model</em>
		 * <code>(refAsset | newAsset)</code>.
		 * 
		 * @throws TdomXmlException
		 * @throws TdomContentException
		 * @throws TdomAttributeException
		 */
		public static Choice_1 //
		parse(final SAXEventStream in, final Extension theDocument, //
		      final TypedNode.ParseListener<Element> listener) throws TdomXmlException, //
		      TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			// newAsset is tried before refAsset; since each lookahead checks only for its own
			// start tag, the order matters only if both could match the same event.
			if (Choice_1_Alt_2.lookahead(in, theDocument, false)) {
				return Choice_1_Alt_2.parse(in, theDocument, listener);
			}
			if (Choice_1_Alt_1.lookahead(in, theDocument, false)) {
				return Choice_1_Alt_1.parse(in, theDocument, listener);
			}
			// Neither alternative starts here, so the current name is reported; callers that may
			// skip the choice must check lookahead first, as parseOptional does.
			throw new TdomContentException(null, in.getNamespaceName());
		}


		//--------------------------------------------------------------
		// semi-parsing
		//--------------------------------------------------------------


		static Choice_1[] //
		semiparseStar( //
				final LookaheadIterator<? extends Element> in) //
		      throws TdomContentException //
		//~~~~~~
		{
			ArrayList<Choice_1> tmp = new ArrayList<Choice_1>();
			// Stops at the first element that starts neither alternative; that element stays in
			// the iterator for the caller.
			while (lookahead(in, false)) {
				tmp.add(semiparse(in));
			}
			return (Choice_1[]) tmp.toArray(new Choice_1[tmp.size()]);
		}


		static Choice_1[] //
		semiparsePlus( //
				final LookaheadIterator<? extends Element> in) //
		      throws TdomContentException //
		//~~~~~~
		{
			ArrayList<Choice_1> tmp = new ArrayList<Choice_1>();
			do {
				tmp.add(semiparse(in));
			}
			while (lookahead(in, false));
			return (Choice_1[]) tmp.toArray(new Choice_1[tmp.size()]);
		}


		@Opt
		static Choice_1 //
		semiparseOptional( //
				final LookaheadIterator<? extends Element> in) //
		      throws TdomContentException //
		//~~~~~~
		{
			if (lookahead(in, false))
				return semiparse(in);
			return null;
		}


		static boolean //
		lookahead( //
				final LookaheadIterator<? extends Element> in, boolean allowEnd) //
		//~~~~~~
		{
			if (allowEnd && !in.hasNext()) {
				return true;
			}
			if (Element_newAsset.lookahead(in, false)) {
				return true;
			}
			if (Element_refAsset.lookahead(in, false)) {
				return true;
			}
			return false;
		}


		static Choice_1 //
		semiparse( //
				final LookaheadIterator<? extends Element> in) //
		      throws TdomContentException //
		//~~~~~~
		{
			if (Choice_1_Alt_2.lookahead(in, false)) {
				return Choice_1_Alt_2.semiparse(in);
			}
			if (Choice_1_Alt_1.lookahead(in, false)) {
				return Choice_1_Alt_1.semiparse(in);
			}
			// failed to match
			if (in.hasNext()) {
				throw new TdomContentException(null, in.lookahead(0).getName());
			}
			else {
				throw new TdomContentEndException(null);
			}
		}


		//--------------------------------------------------------------
		// visiting
		//--------------------------------------------------------------
		@Override
		public void //
		host(
				final Visitor visitor) //
		//~~~
		{
			visitor.visit(this);
		}


		//--------------------------------------------------------------
		// matching
		//--------------------------------------------------------------
		@Override
		public void //
		identify(
				BaseMatcher matcher) //
		//~~~~~~~~
		{
			matcher.action(this);
		}


	}


	/**
	 * Each {@code Choice_1_Alt_1} instance represents a choice alternative with
	 * the same DTD-representation as this element-structure:
	 * 
	 * The DTD content-model is <code>(refAsset)</code>.
	 */
	@User
	public static class Choice_1_Alt_1
	         extends Choice_1
	         implements Visitable<Visitor>, Matchable<BaseMatcher>
	//////////////////////////////////////////////////////////////////////
	{

		/** child element instance */
		Element_refAsset elem_1_refAsset;


		public static final int ALT_INDEX = 0;


		//--------------------------------------------------------------------
		// constructor
		//--------------------------------------------------------------------


		/**
		 * Constructor for explicit construction by user-code.
		 * 
		 */
		public Choice_1_Alt_1(
				Element_refAsset elem_1_refAsset) //
		//~~~~~~
		{
			super(ALT_INDEX);
			set(elem_1_refAsset);
		}


		/**
		 * In-place constructor for parsing from a content mapping. Do not call
		 * this explicitly.
		 */
		Choice_1_Alt_1(ContentMapping in, Extension theDocument,
		               TypedNode.ParseListener<Element> listener)
		      throws TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			super(ALT_INDEX);
			// This local is set and never read; the single child comes straight from the mapping.
			int in_i = 0;
			this.elem_1_refAsset = //
			      Element_refAsset.parse(in, theDocument, listener);
		}


		//--------------------------------------------------------------------
		// setter
		//--------------------------------------------------------------------


		/**
		 * Sets all children of this alternative of type <code>Choice_1</code>.
		 */
		public @User void //
		set(
				Element_refAsset elem_1_refAsset) //
		//~~~
		{
			// The single child of an alternative is required, so it is stored only after passing
			// checkStrict.
			this.elem_1_refAsset = checkStrict("elem_1_refAsset", elem_1_refAsset);
		}


		//--------------------------------------------------------------------
		// IO
		//--------------------------------------------------------------------


		@Override
		public final //
		void encode(EncodingOutputStream out, Extension theDocument) //
		      throws IOException //
		//~~~~~~
		{

			// The alternative index is written within the range 0..1 before the child, so decode
			// can pick the alternative; it must agree with ALT_INDEX and the readInt range in
			// Choice_1.decode.
			out.writeInt(ALT_INDEX, 0, 1);

			elem_1_refAsset.encode(false, out, theDocument);
		}


		/**
		 * Static factory method for parsing from binary code.
		 * 
		 * @throws TdomContentException
		 * @throws TdomAttributeException
		 * @throws IOException
		 */
		static Choice_1_Alt_1 //
		decode(DecodingInputStream in, Extension theDocument) //
		      throws TdomContentException, TdomAttributeException, IOException //
		//~~~~~~
		{
			return new Choice_1_Alt_1( //
			      Element_refAsset.decode(in, theDocument));
		}


		/** Contribution to the List-based view on the content of an Element. */
		@Override
		public void //
		__dumpElementSnapshot(List<TypedSubstantial<Extension>> tmp) //
		//~~~~~~~~~~~~~~~~~~~~~
		{
			tmp.add(elem_1_refAsset);
		}


		//--------------------------------------------------------------------
		// getter
		//--------------------------------------------------------------------


		public @User Element_refAsset //
		getElem_1_refAsset() //
		//~~~~~~~
		{
			return elem_1_refAsset;
		}


		/**
		 * Sets a new value for the object accessible by
		 * <code>getElem_1_refAsset()</code>.
		 * 
		 * @return the old value
		 */
		public @User Element_refAsset //
		setElem_1_refAsset(Element_refAsset newElem_1_refAsset) //
		//~~~~~~~
		{
			Element_refAsset old = getElem_1_refAsset();
			this.elem_1_refAsset = checkStrict("newElem_1_refAsset", newElem_1_refAsset);
			return old;
		}


		//--------------------------------------------------------------------
		// parser
		//--------------------------------------------------------------------


		/**
		 * Static factory method for parsing DOM-style.
		 * 
		 * @throws TdomContentException
		 * @throws TdomAttributeException
		 */
		static Choice_1_Alt_1 //
		parse( //
				ContentMapping in, //
				Extension theDocument, //
				TypedNode.ParseListener<Element> listener) //
		      throws TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			return (Choice_1_Alt_1) Choice_1.parse(in, theDocument, listener);
		}


		//--------------------------------------------------------------
		// parsing
		//--------------------------------------------------------------


		/**
		 * <b>SAX-style</b> content-parsing constructor closure
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1 //
		,                               Element //
		,                               Extension //
		,                               TdomAttributeException> //
		      parseClosure = //
		      null;


		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1 //
		,                         Element //
		,                         Extension //
		,                         TdomAttributeException> //
		getParseClosure() //
		//~~~~~~~~~~~~~~~~~
		{
			if (parseClosure == null) { // here is no race condition, since my parse()
				// doesn't change the state
				parseClosure = //
				      new TypedContent.ParsingConstructor<Choice_1_Alt_1 //
				      ,                                   Element //
				      ,                                   Extension //
				      ,                                   TdomAttributeException>() { //
					      @Override
					      public Choice_1_Alt_1 //
					      newInstance(final ContentMapping in //
					      ,           final Extension theDocument //
					      ,           final TypedNode.ParseListener<Element> listener) //
					            throws TdomContentException //
					            ,       TdomAttributeException //
					      //~~~~~~
					      {
						      return Choice_1_Alt_1.parse(in, theDocument, listener);
					      }


					@Override
					      public Choice_1_Alt_1 //
					      newInstance(final SAXEventStream in //
					      ,           final Extension theDocument //
					      ,           final TypedNode.ParseListener<Element> listener) //
					            throws TdomXmlException //
					            ,       TdomContentException //
					            ,       TdomAttributeException //
					      //~~~~~~
					      {
						      return Choice_1_Alt_1.parse(in, theDocument, listener);
					      }
				      };
			}
			return parseClosure;
		}


		//--------------------------------------------------------------
		// decoding
		//--------------------------------------------------------------


		/**
		 * call-back-interface for decode-method of this type
		 */
		private static //
		TypedContent.DecodingConstructor<? extends Choice_1_Alt_1 //
		,                   Extension //
		,                   TdomAttributeException> //
		      decodeClosure = //
		      null;


		static //
		TypedContent.DecodingConstructor<? extends Choice_1_Alt_1 //
		,                   Extension //
		,                   TdomAttributeException> //
		getDecodeClosure() //
		//~~~~~~~~~~~~~~~~~~
		{
			if (decodeClosure == null) { // again, no race-condition, no pbm
				decodeClosure = //
				      new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>() { //
					      @Override
					      public Choice_1_Alt_1 //
					      newInstance(final DecodingInputStream in //
					      ,           final Extension theDocument) //
					            throws TdomContentException //
					            ,       TdomAttributeException //
					            ,       IOException //
					      //~~~~~~
					      {
						      return Choice_1_Alt_1.decode(in, theDocument);
					      }
				      };
			}
			return decodeClosure;
		}


		static boolean //
		lookahead(
				final SAXEventStream in //
		,         final Extension theDocument //
		,         final boolean allowEnd) //
		//~~~~~~
		{
			if (allowEnd && in.lookaheadEndElement()) {
				return true;
			}
			if (Element_refAsset.lookahead(in, theDocument, false)) {
				return true;
			}
			return false;
		}


		/**
		 * Static factory method for parsing SAX-style.
		 * 
		 * @throws TdomContentException
		 * @throws TdomAttributeException
		 */
		public static Choice_1_Alt_1 //
		parse(final SAXEventStream in, final Extension theDocument, //
		      final TypedNode.ParseListener<Element> listener) throws TdomXmlException, //
		      TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			Element_refAsset child_1_refAsset = //
			      Element_refAsset.parse(in, theDocument, listener);
			return new Choice_1_Alt_1(child_1_refAsset);
		}


		//--------------------------------------------------------------
		// semi-parsing
		//--------------------------------------------------------------


		static boolean //
		lookahead( //
				final LookaheadIterator<? extends Element> in, boolean allowEnd) //
		//~~~~~~
		{
			if (allowEnd && !in.hasNext()) {
				return true;
			}
			if (Element_refAsset.lookahead(in, false)) {
				return true;
			}
			return false;
		}


		static Choice_1_Alt_1 //
		semiparse(final LookaheadIterator<? extends Element> in) //
		      throws TdomContentException //
		//~~~~~~
		{
			Element_refAsset child_1_refAsset = //
			      Element_refAsset.semiparse(in);
			return new Choice_1_Alt_1(child_1_refAsset);
		}


		//--------------------------------------------------------------
		// visiting
		//--------------------------------------------------------------
		@Override
		public void //
		host(
				final Visitor visitor) //
		//~~~
		{
			visitor.visit(this);
		}


		//--------------------------------------------------------------
		// matching
		//--------------------------------------------------------------
		@Override
		public void //
		identify(
				BaseMatcher matcher) //
		//~~~~~~~~
		{
			matcher.action(this);
		}


	}


	/**
	 * Each {@code Choice_1_Alt_2} instance represents a choice alternative with
	 * the same DTD-representation as this element-structure:
	 * 
	 * The DTD content-model is <code>(newAsset)</code>.
	 */
	@User
	public static class Choice_1_Alt_2
	         extends Choice_1
	         implements Visitable<Visitor>, Matchable<BaseMatcher>
	//////////////////////////////////////////////////////////////////////
	{

		/** child element instance */
		Element_newAsset elem_1_newAsset;


		public static final int ALT_INDEX = 1;


		//--------------------------------------------------------------------
		// constructor
		//--------------------------------------------------------------------


		/**
		 * Constructor for explicit construction by user-code.
		 * 
		 */
		public Choice_1_Alt_2(
				Element_newAsset elem_1_newAsset) //
		//~~~~~~
		{
			super(ALT_INDEX);
			set(elem_1_newAsset);
		}


		/**
		 * In-place constructor for parsing from a content mapping. Do not call
		 * this explicitly.
		 */
		Choice_1_Alt_2(ContentMapping in, Extension theDocument,
		               TypedNode.ParseListener<Element> listener)
		      throws TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			super(ALT_INDEX);
			int in_i = 0;
			this.elem_1_newAsset = //
			      Element_newAsset.parse(in, theDocument, listener);
		}


		//--------------------------------------------------------------------
		// setter
		//--------------------------------------------------------------------


		/**
		 * Sets all children of this alternative of type <code>Choice_1</code>.
		 */
		public @User void //
		set(
				Element_newAsset elem_1_newAsset) //
		//~~~
		{
			this.elem_1_newAsset = checkStrict("elem_1_newAsset", elem_1_newAsset);
		}


		//--------------------------------------------------------------------
		// IO
		//--------------------------------------------------------------------


		@Override
		public final //
		void encode(EncodingOutputStream out, Extension theDocument) //
		      throws IOException //
		//~~~~~~
		{

			// Writes ALT_INDEX 1 within the 0..1 range; Choice_1.decode switches on this value to
			// pick the newAsset alternative.
			out.writeInt(ALT_INDEX, 0, 1);

			elem_1_newAsset.encode(false, out, theDocument);
		}


		/**
		 * Static factory method for parsing from binary code.
		 * 
		 * @throws TdomContentException
		 * @throws TdomAttributeException
		 * @throws IOException
		 */
		static Choice_1_Alt_2 //
		decode(DecodingInputStream in, Extension theDocument) //
		      throws TdomContentException, TdomAttributeException, IOException //
		//~~~~~~
		{
			return new Choice_1_Alt_2( //
			      Element_newAsset.decode(in, theDocument));
		}


		/** Contribution to the List-based view on the content of an Element. */
		@Override
		public void //
		__dumpElementSnapshot(List<TypedSubstantial<Extension>> tmp) //
		//~~~~~~~~~~~~~~~~~~~~~
		{
			tmp.add(elem_1_newAsset);
		}


		//--------------------------------------------------------------------
		// getter
		//--------------------------------------------------------------------


		public @User Element_newAsset //
		getElem_1_newAsset() //
		//~~~~~~~
		{
			return elem_1_newAsset;
		}


		/**
		 * Sets a new value for the object accessible by
		 * <code>getElem_1_newAsset()</code>.
		 * 
		 * @return the old value
		 */
		public @User Element_newAsset //
		setElem_1_newAsset(Element_newAsset newElem_1_newAsset) //
		//~~~~~~~
		{
			Element_newAsset old = getElem_1_newAsset();
			this.elem_1_newAsset = checkStrict("newElem_1_newAsset", newElem_1_newAsset);
			return old;
		}


		//--------------------------------------------------------------------
		// parser
		//--------------------------------------------------------------------


		/**
		 * Static factory method for parsing DOM-style.
		 * 
		 * @throws TdomContentException
		 * @throws TdomAttributeException
		 */
		static Choice_1_Alt_2 //
		parse( //
				ContentMapping in, //
				Extension theDocument, //
				TypedNode.ParseListener<Element> listener) //
		      throws TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			return (Choice_1_Alt_2) Choice_1.parse(in, theDocument, listener);
		}


		//--------------------------------------------------------------
		// parsing
		//--------------------------------------------------------------


		/**
		 * <b>SAX-style</b> content-parsing constructor closure
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2 //
		,                               Element //
		,                               Extension //
		,                               TdomAttributeException> //
		      parseClosure = //
		      null;


		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2 //
		,                         Element //
		,                         Extension //
		,                         TdomAttributeException> //
		getParseClosure() //
		//~~~~~~~~~~~~~~~~~
		{
			if (parseClosure == null) { // here is no race condition, since my parse()
				// doesn't change the state
				parseClosure = //
				      new TypedContent.ParsingConstructor<Choice_1_Alt_2 //
				      ,                                   Element //
				      ,                                   Extension //
				      ,                                   TdomAttributeException>() { //
					      @Override
					      public Choice_1_Alt_2 //
					      newInstance(final ContentMapping in //
					      ,           final Extension theDocument //
					      ,           final TypedNode.ParseListener<Element> listener) //
					            throws TdomContentException //
					            ,       TdomAttributeException //
					      //~~~~~~
					      {
						      return Choice_1_Alt_2.parse(in, theDocument, listener);
					      }


					@Override
					      public Choice_1_Alt_2 //
					      newInstance(final SAXEventStream in //
					      ,           final Extension theDocument //
					      ,           final TypedNode.ParseListener<Element> listener) //
					            throws TdomXmlException //
					            ,       TdomContentException //
					            ,       TdomAttributeException //
					      //~~~~~~
					      {
						      return Choice_1_Alt_2.parse(in, theDocument, listener);
					      }
				      };
			}
			return parseClosure;
		}


		//--------------------------------------------------------------
		// decoding
		//--------------------------------------------------------------


		/**
		 * call-back-interface for decode-method of this type
		 */
		private static //
		TypedContent.DecodingConstructor<? extends Choice_1_Alt_2 //
		,                   Extension //
		,                   TdomAttributeException> //
		      decodeClosure = //
		      null;


		static //
		TypedContent.DecodingConstructor<? extends Choice_1_Alt_2 //
		,                   Extension //
		,                   TdomAttributeException> //
		getDecodeClosure() //
		//~~~~~~~~~~~~~~~~~~
		{
			if (decodeClosure == null) { // again, no race-condition, no pbm
				decodeClosure = //
				      new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>() { //
					      @Override
					      public Choice_1_Alt_2 //
					      newInstance(final DecodingInputStream in //
					      ,           final Extension theDocument) //
					            throws TdomContentException //
					            ,       TdomAttributeException //
					            ,       IOException //
					      //~~~~~~
					      {
						      return Choice_1_Alt_2.decode(in, theDocument);
					      }
				      };
			}
			return decodeClosure;
		}


		static boolean //
		lookahead(
				final SAXEventStream in //
		,         final Extension theDocument //
		,         final boolean allowEnd) //
		//~~~~~~
		{
			if (allowEnd && in.lookaheadEndElement()) {
				return true;
			}
			if (Element_newAsset.lookahead(in, theDocument, false)) {
				return true;
			}
			return false;
		}


		/**
		 * Static factory method for parsing SAX-style.
		 * 
		 * @throws TdomContentException
		 * @throws TdomAttributeException
		 */
		public static Choice_1_Alt_2 //
		parse(final SAXEventStream in, final Extension theDocument, //
		      final TypedNode.ParseListener<Element> listener) throws TdomXmlException, //
		      TdomContentException, TdomAttributeException //
		//~~~~~~
		{
			Element_newAsset child_1_newAsset = //
			      Element_newAsset.parse(in, theDocument, listener);
			return new Choice_1_Alt_2(child_1_newAsset);
		}


		//--------------------------------------------------------------
		// semi-parsing
		//--------------------------------------------------------------


		static boolean //
		lookahead( //
				final LookaheadIterator<? extends Element> in, boolean allowEnd) //
		//~~~~~~
		{
			if (allowEnd && !in.hasNext()) {
				return true;
			}
			if (Element_newAsset.lookahead(in, false)) {
				return true;
			}
			return false;
		}


		static Choice_1_Alt_2 //
		semiparse(final LookaheadIterator<? extends Element> in) //
		      throws TdomContentException //
		//~~~~~~
		{
			Element_newAsset child_1_newAsset = //
			      Element_newAsset.semiparse(in);
			return new Choice_1_Alt_2(child_1_newAsset);
		}


		//--------------------------------------------------------------
		// visiting
		//--------------------------------------------------------------
		@Override
		public void //
		host(
				final Visitor visitor) //
		//~~~
		{
			visitor.visit(this);
		}


		//--------------------------------------------------------------
		// matching
		//--------------------------------------------------------------
		@Override
		public void //
		identify(
				BaseMatcher matcher) //
		//~~~~~~~~
		{
			matcher.action(this);
		}


	}


	/** Child element instance */
	Element_num elem_1_num;

	/** Child element instance */
	Element_date elem_1_date;

	/** Child element instance */
	Element_text elem_1_text;

	/** Child element instance */
	Element_voucher elem_1_voucher;

	/** Child element instance */
	Element_CORR elem_1_CORR;

	/** Child element instance */
	Element_REV elem_1_REV;

	/** Child element instance */
	Element_comment elem_1_comment;

	/** Child element instance */
	Element_from[] elems_1_from;

	/** Child element instance */
	Element_to[] elems_1_to;

	/** Child element instance */
	Choice_1 choice_1;


	//------------------------------------------------------------------
	// name and qualified name of the represented XML-element
	//------------------------------------------------------------------
	public static final String TAG_NAME = "move";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "move";
	public static final NamespaceName name = //
	      new NamespaceName(namespaceURI, prefix, localName);


	//--------------------------------------------------------------------
	// constructor
	//--------------------------------------------------------------------


	/**
	 * Constructor for explicit construction by user-code.
	 * 
	 */
	@User
	public Element_move(
			Element_num elem_1_num,
			Element_date elem_1_date,
			Element_text elem_1_text,
			Element_voucher elem_1_voucher,
			Element_CORR elem_1_CORR,
			Element_REV elem_1_REV,
			Element_comment elem_1_comment,
			Element_from[] elems_1_from,
			Element_to[] elems_1_to,
			Choice_1 choice_1) //
	{
		super(name);
		set(elem_1_num, elem_1_date, elem_1_text, elem_1_voucher, elem_1_CORR, elem_1_REV,
		    elem_1_comment, elems_1_from, elems_1_to, choice_1);
	}


	/**
	 * private constructor for W3C DOM-style parsing, for parse().
	 */
	@SuppressWarnings("synthetic-access")
	private Element_move(
			org.w3c.dom.Element in,
			Extension theDocument,
			TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException //
	{

		super(in);

		// The DTD splits the children into ten slots, one per particle of the content model; p
		// walks them in declaration order, so the order of the assignments below must match the
		// content model exactly.
		ContentMapping mapping = DTD.dtd.parseContent(in);
		int p = 0;

		/* info[0] */
		this.elem_1_num = Element_num.parse(mapping.getElem(p++), theDocument, listener);
		/* info[1] */
		this.elem_1_date = Element_date.parse(mapping.getElem(p++), theDocument, listener);
		/* info[2] */
		this.elem_1_text = Element_text.parse(mapping.getElem(p++), theDocument, listener);
		/* info[3] */
		this.elem_1_voucher = //
		      Element_voucher.parse(mapping.getElem(p++), theDocument, listener);
		/* info[4] */
		this.elem_1_CORR = TypedElement.parseOptional( //
		      Element_CORR.getParseClosure(), //
		      mapping.getElem(p++), theDocument, listener);
		/* info[5] */
		this.elem_1_REV = TypedElement.parseOptional( //
		      Element_REV.getParseClosure(), //
		      mapping.getElem(p++), theDocument, listener);
		/* info[6] */
		this.elem_1_comment = TypedElement.parseOptional( //
		      Element_comment.getParseClosure(), //
		      mapping.getElem(p++), theDocument, listener);
		/* info[7] */
		this.elems_1_from = TypedElement.parsePlus( //
		      Element_from.getParseClosure(), //
		      mapping.getElem(p++), theDocument, listener, Element_from.class);
		/* info[8] */
		this.elems_1_to = TypedElement.parsePlus( //
		      Element_to.getParseClosure(), //
		      mapping.getElem(p++), theDocument, listener, Element_to.class);
		/* info[9] */
		this.choice_1 = TypedElement.parseOptional( //
		      Choice_1.getParseClosure(), //
		      mapping.getElem(p++), theDocument, listener);
	}


	/**
	 * Constructor for use by the parsing framework. Do not use in user-code.
	 * 
	 * @param mapping
	 * @param document
	 * @param listener
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	Element_move(ContentMapping mapping,
	             Extension document,
	             TypedNode.ParseListener<Element> listener) throws TdomContentException, //
	      TdomAttributeException
	{
		// Delegates to the W3C DOM constructor on the element extracted from the mapping, so both
		// DOM-style entry points share one child-by-child parse and the same ordering rules.
		this(extractElement(mapping), document, listener);
	}


	/**
	 * Constructor: When semiparsing from a pre-parsed list of children, it still
	 * can happen that some Elements of unknown type are contained (children of
	 * mobile Extensions or children of Extension-nodes of a foreign {@code
	 * Extension}). In this case, the roll-back parsing happens in the
	 * constructor, and the details are handled by the individual constructors of
	 * the children. In case of problems, an appropriate exception will ultimately
	 * be thrown.
	 * 
	 * 
	 * @param atts
	 * @param elems
	 * @throws TdomContentException
	 */
	@SafeVarargs
	private Element_move(TypedAttribute.__PreAtts atts, Element... elems) //
	      throws TdomContentException
	{
		super(name);
		// Semiparsing consumes the pre-parsed children strictly in content-model order; each
		// semiparse step either takes the next element or throws, and optional steps leave the
		// iterator untouched when the tag does not match.
		LookaheadIterator<? extends Element> in = //
		      new LookaheadIterator<Element>(elems);
		set(Element_num.semiparse(in), Element_date.semiparse(in), Element_text.semiparse(in),
		    Element_voucher.semiparse(in), Element_CORR.semiparseOptional(in),
		    Element_REV.semiparseOptional(in), Element_comment.semiparseOptional(in),
		    Element_from.semiparsePlus(in), Element_to.semiparsePlus(in),
		    Choice_1.semiparseOptional(in));
		// Any element left after the last particle does not fit the content model, so it is
		// reported by name rather than silently dropped.
		if (in.hasNext()) {
			throw new TdomContentException(null, in.next().getName());
		}
	}


	/**
	 * Constructor alternative for references to this Element type. If unknown
	 * attributes exist, the constructor will succeed, but in {@code
	 * checkRequiredAttrs()} exceptions will probably be thrown.
	 * 
	 * @param atts
	 * @param elems
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 * @see checkRequiredAttrs()
	 */
	@SuppressWarnings("unused")
	@SemiparsingConstructor
	@SafeVarargs
	public @User Element_move(@Opt Attributes atts, Element... elems) //
	      throws TdomContentException
	{
		// The attribute-less private constructor builds the children first; attributes are
		// transferred afterwards, and only when a non-null Attributes object is given.
		this(TypedAttribute.__preAtts, elems);
		if (atts != null) { // transfer attributes
			this.initAttrsSafe(null, null, atts);
		}
	}


	/**
	 * Constructor alternative for references to this Element type. The ethereals
	 * from the {@link Ethereals} interface need to be transferred separately. If
	 * unknown attributes exist, the constructor will succeed, but in {@code
	 * checkRequiredAttrs()} exceptions will probably be thrown.
	 * 
	 * @param elems
	 * @throws TdomContentException
	 * @see checkRequiredAttrs()
	 * 
	 */
	@SafeVarargs
	public @User Element_move(Element... elems) //
	      throws TdomContentException
	{
		this(TypedAttribute.__preAtts, elems);
	}


	//--------------------------------------------------------------------
	// setter
	//--------------------------------------------------------------------


	/**
	 * Sets all children of this Element.
	 */
	public @User void //
	set(
			Element_num _elem_1_num,
			Element_date _elem_1_date,
			Element_text _elem_1_text,
			Element_voucher _elem_1_voucher,
			Element_CORR _elem_1_CORR,
			Element_REV _elem_1_REV,
			Element_comment _elem_1_comment,
			Element_from[] _elems_1_from,
			Element_to[] _elems_1_to,
			Choice_1 _choice_1) //
	//~~~
	{
		this.elem_1_num = checkStrict("elem_1_num", _elem_1_num);
		this.elem_1_date = checkStrict("elem_1_date", _elem_1_date);
		this.elem_1_text = checkStrict("elem_1_text", _elem_1_text);
		this.elem_1_voucher = checkStrict("elem_1_voucher", _elem_1_voucher);
		// CORR, REV, comment and the choice are optional in the content model, so null is stored
		// as is here, while the setters further down route the same fields through checkStrict.
		this.elem_1_CORR = _elem_1_CORR;
		this.elem_1_REV = _elem_1_REV;
		this.elem_1_comment = _elem_1_comment;
		// The arrays are cloned before storing, so later changes to the caller's array do not
		// reach this element; checkPlus enforces the "one or more" rule of from+ and to+.
		this.elems_1_from = checkPlus("elems_1_from", _elems_1_from.clone());
		this.elems_1_to = checkPlus("elems_1_to", _elems_1_to.clone());
		this.choice_1 = _choice_1;
	}


	//--------------------------------------------------------------------
	// IO
	//--------------------------------------------------------------------


	@Override
	public final //
	void encode(EncodingOutputStream out, Extension theDocument) //
	      throws IOException //
	//~~~~~~
	{
		// The write order here is the wire format: four required children, three optionals, two
		// plus-lists, then the optional choice.
		elem_1_num.encode(false, out, theDocument);

		elem_1_date.encode(false, out, theDocument);

		elem_1_text.encode(false, out, theDocument);

		elem_1_voucher.encode(false, out, theDocument);

		encodeOptional(false, elem_1_CORR, out, theDocument);

		encodeOptional(false, elem_1_REV, out, theDocument);

		encodeOptional(false, elem_1_comment, out, theDocument);

		encodePlus(false, elems_1_from, out, theDocument);

		encodePlus(false, elems_1_to, out, theDocument);

		encodeOptional(false, choice_1, out, theDocument);
	}


	/**
	 * Static factory method for parsing from binary code.
	 * 
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 * @throws IOException
	 */
	static Element_move //
	decode(DecodingInputStream in, Extension theDocument) //
	      throws TdomContentException, TdomAttributeException, IOException //
	//~~~~~~
	{
		// Decoding reads the children in the same order that encode writes them, so these two
		// methods must change together or binary streams stop round-tripping.
		return new Element_move(Element_num.decode(in, theDocument), //
		      Element_date.decode(in, theDocument), //
		      Element_text.decode(in, theDocument), //
		      Element_voucher.decode(in, theDocument), //
		      (Element_CORR) decodeOptional(Element_CORR.getDecodeClosure(), in, theDocument), //
		      (Element_REV) decodeOptional(Element_REV.getDecodeClosure(), in, theDocument), //
		      (Element_comment) decodeOptional(Element_comment.getDecodeClosure(), in, theDocument), //
		      (Element_from[]) decodePlus(Element_from.getDecodeClosure(), in, theDocument, //
		                 Element_from.class), //
		      (Element_to[]) decodePlus(Element_to.getDecodeClosure(), in, theDocument, Element_to.class), //
		      (Choice_1) decodeOptional(Choice_1.getDecodeClosure(), in, theDocument));
	}


	/** Contribution to the List-based view on the content of an Element. */
	@Override
	public void //
	__dumpElementSnapshot(List<TypedSubstantial<Extension>> tmp) //
	//~~~~~~~~~~~~~~~~~~~~~
	{
		tmp.add(elem_1_num);
		tmp.add(elem_1_date);
		tmp.add(elem_1_text);
		tmp.add(elem_1_voucher);
		if (elem_1_CORR != null) {
			tmp.add(elem_1_CORR);
		}
		if (elem_1_REV != null) {
			tmp.add(elem_1_REV);
		}
		if (elem_1_comment != null) {
			tmp.add(elem_1_comment);
		}
		// Plus-lists are flattened into the snapshot one by one in stored order; the choice
		// contributes its own child through its override.
		for (Element_from instance : elems_1_from) {
			tmp.add(instance);
		}
		for (Element_to instance : elems_1_to) {
			tmp.add(instance);
		}
		// The choice wrapper itself is not a content node, so it adds its child rather than
		// itself; an absent choice adds nothing.
		if (choice_1 != null) {
			choice_1.__dumpElementSnapshot(tmp);
		}
	}


	//--------------------------------------------------------------------
	// getter
	//--------------------------------------------------------------------

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}


	public @User Element_num //
	getElem_1_num() //
	//~~~~~~~
	{
		return elem_1_num;
	}


	/**
	 * Sets a new value for the object accessible by
	 * <code>getElem_1_num()</code>.
	 * 
	 * @return the old value
	 */
	public @User Element_num //
	setElem_1_num(Element_num newElem_1_num) //
	//~~~~~~~
	{
		Element_num old = getElem_1_num();
		this.elem_1_num = checkStrict("newElem_1_num", newElem_1_num);
		return old;
	}


	public @User Element_date //
	getElem_1_date() //
	//~~~~~~~
	{
		return elem_1_date;
	}


	/**
	 * Sets a new value for the object accessible by
	 * <code>getElem_1_date()</code>.
	 * 
	 * @return the old value
	 */
	public @User Element_date //
	setElem_1_date(Element_date newElem_1_date) //
	//~~~~~~~
	{
		Element_date old = getElem_1_date();
		this.elem_1_date = checkStrict("newElem_1_date", newElem_1_date);
		return old;
	}


	public @User Element_text //
	getElem_1_text() //
	//~~~~~~~
	{
		return elem_1_text;
	}


	/**
	 * Sets a new value for the object accessible by
	 * <code>getElem_1_text()</code>.
	 * 
	 * @return the old value
	 */
	public @User Element_text //
	setElem_1_text(Element_text newElem_1_text) //
	//~~~~~~~
	{
		Element_text old = getElem_1_text();
		this.elem_1_text = checkStrict("newElem_1_text", newElem_1_text);
		return old;
	}


	public @User Element_voucher //
	getElem_1_voucher() //
	//~~~~~~~
	{
		return elem_1_voucher;
	}


	/**
	 * Sets a new value for the object accessible by
	 * <code>getElem_1_voucher()</code>.
	 * 
	 * @return the old value
	 */
	public @User Element_voucher //
	setElem_1_voucher(Element_voucher newElem_1_voucher) //
	//~~~~~~~
	{
		Element_voucher old = getElem_1_voucher();
		this.elem_1_voucher = checkStrict("newElem_1_voucher", newElem_1_voucher);
		return old;
	}


	/**
	 * Tests if the optional child of type <code>Element_CORR</code> exists.
	 * 
	 * @return <code>true</code> iff this instance has a child of that type.
	 */
	public @User boolean //
	hasElem_1_CORR() //
	//~~~~~~
	{
		return elem_1_CORR != null;
	}


	@User
	@Opt()
	public Element_CORR //
	getElem_1_CORR() //
	//~~~~~~~
	{
		return elem_1_CORR;
	}


	/**
	 * Sets a new value for the object accessible by
	 * <code>getElem_1_CORR()</code>.
	 * 
	 * @return the old value
	 */
	public @User Element_CORR //
	setElem_1_CORR(@Opt Element_CORR newElem_1_CORR) //
	//~~~~~~~
	{
		Element_CORR old = getElem_1_CORR();
		// The parameter is marked optional, but the value still passes through checkStrict, so
		// clearing CORR through this setter depends on checkStrict accepting null.
		this.elem_1_CORR = checkStrict("newElem_1_CORR", newElem_1_CORR);
		return old;
	}


	/**
	 * Tests if the optional child of type <code>Element_REV</code> exists.
	 * 
	 * @return <code>true</code> iff this instance has a child of that type.
	 */
	public @User boolean //
	hasElem_1_REV() //
	//~~~~~~
	{
		return elem_1_REV != null;
	}


	@User
	@Opt()
	public Element_REV //
	getElem_1_REV() //
	//~~~~~~~
	{
		return elem_1_REV;
	}


	/**
	 * Sets a new value for the object accessible by
	 * <code>getElem_1_REV()</code>.
	 * 
	 * @return the old value
	 */
	public @User Element_REV //
	setElem_1_REV(@Opt Element_REV newElem_1_REV) //
	//~~~~~~~
	{
		Element_REV old = getElem_1_REV();
		this.elem_1_REV = checkStrict("newElem_1_REV", newElem_1_REV);
		return old;
	}


	/**
	 * Tests if the optional child of type <code>Element_comment</code> exists.
	 * 
	 * @return <code>true</code> iff this instance has a child of that type.
	 */
	public @User boolean //
	hasElem_1_comment() //
	//~~~~~~
	{
		return elem_1_comment != null;
	}


	@User
	@Opt()
	public Element_comment //
	getElem_1_comment() //
	//~~~~~~~
	{
		return elem_1_comment;
	}


	/**
	 * Sets a new value for the object accessible by
	 * <code>getElem_1_comment()</code>.
	 * 
	 * @return the old value
	 */
	public @User Element_comment //
	setElem_1_comment(@Opt Element_comment newElem_1_comment) //
	//~~~~~~~
	{
		Element_comment old = getElem_1_comment();
		this.elem_1_comment = checkStrict("newElem_1_comment", newElem_1_comment);
		return old;
	}


	public @User Element_from[] //
	getElems_1_from() //
	//~~~~~~~~
	{
		// Returns the internal array, so writes through it bypass checkStrict and the at-least-one
		// rule.
		return elems_1_from;
	}


	public @User Element_from //
	getElem_1_from(int i) //
	//~~~~~~
	{
		return elems_1_from[i];
	}


	public int //
	countElems_1_from() //
	//~~~~~~~~
	{
		return elems_1_from.length;
	}


	/** Visits all items in the plus- eElem-arrays of this eThing. */
	@User
	public void //
	visitElems_1_from( //
			Visitor visitor //
	) //
	//~~~~~
	{
		for (int i = 0; i < elems_1_from.length; i++) {
			visitor.visit(elems_1_from[i]);
		}
	}


	/**
	 * Sets a new value for the object accessible by <code>getElem_1_from(int i)
	 * </code>.
	 * 
	 * @return the old value
	 */
	public @User Element_from //
	setElem_1_from(int i, Element_from newElem_1_from) //
	//~~~~~~~
	{
		Element_from old = getElem_1_from(i);
		// Only the slot is replaced, and the index must lie within 0..count-1, otherwise the array
		// access throws; the returned old value lets the caller undo the change.
		this.elems_1_from[i] = checkStrict("newElem_1_from", newElem_1_from);
		return old;
	}


	/**
	 * Sets new values for the object accessible by
	 * <code>getElem_1_from(int i)</code>.
	 * 
	 * @return the old array
	 */
	public @User Element_from[] //
	setElems_1_from(Element_from... newElems_1_from) //
	//~~~~~~~
	{
		// Returns the previous array itself, not a copy, while the new contents are cloned and
		// checked for at least one entry.
		Element_from[] old = getElems_1_from();
		this.elems_1_from = checkPlus("newElems_1_from", newElems_1_from.clone());
		return old;
	}


	public @User Element_to[] //
	getElems_1_to() //
	//~~~~~~~~
	{
		// The internal array escapes here as well; changing it changes this element without
		// checks.
		return elems_1_to;
	}


	public @User Element_to //
	getElem_1_to(int i) //
	//~~~~~~
	{
		return elems_1_to[i];
	}


	public int //
	countElems_1_to() //
	//~~~~~~~~
	{
		return elems_1_to.length;
	}


	/** Visits all items in the plus- eElem-arrays of this eThing. */
	@User
	public void //
	visitElems_1_to( //
			Visitor visitor //
	) //
	//~~~~~
	{
		for (int i = 0; i < elems_1_to.length; i++) {
			visitor.visit(elems_1_to[i]);
		}
	}


	/**
	 * Sets a new value for the object accessible by <code>getElem_1_to(int i)
	 * </code>.
	 * 
	 * @return the old value
	 */
	public @User Element_to //
	setElem_1_to(int i, Element_to newElem_1_to) //
	//~~~~~~~
	{
		Element_to old = getElem_1_to(i);
		this.elems_1_to[i] = checkStrict("newElem_1_to", newElem_1_to);
		return old;
	}


	/**
	 * Sets new values for the object accessible by
	 * <code>getElem_1_to(int i)</code>.
	 * 
	 * @return the old array
	 */
	public @User Element_to[] //
	setElems_1_to(Element_to... newElems_1_to) //
	//~~~~~~~
	{
		Element_to[] old = getElems_1_to();
		// As for from, the old array is handed back by reference, and the new one is cloned so
		// that the caller's varargs array stays separate.
		this.elems_1_to = checkPlus("newElems_1_to", newElems_1_to.clone());
		return old;
	}


	/**
	 * Tests if the optional child of type <code>Choice_1</code> exists.
	 * 
	 * @return <code>true</code> iff this instance has a child of that type.
	 */
	public @User boolean //
	hasChoice_1() //
	//~~~~~~
	{
		return choice_1 != null;
	}


	@User
	@Opt()
	public Choice_1 //
	getChoice_1() //
	//~~~~~~~
	{
		return choice_1;
	}


	/**
	 * Sets a new value for the object accessible by
	 * <code>getChoice_1()</code>.
	 * 
	 * @return the old value
	 */
	public @User Choice_1 //
	setChoice_1(@Opt Choice_1 newChoice_1) //
	//~~~~~~~
	{
		Choice_1 old = getChoice_1();
		// Unlike set(...), which stores a null choice directly, this setter passes the value
		// through checkStrict; what that does with null depends on checkStrict, which decides
		// whether this can clear the choice.
		this.choice_1 = checkStrict("newChoice_1", newChoice_1);
		return old;
	}


	//--------------------------------------------------------------------
	// parser
	//--------------------------------------------------------------------


	/**
	 * Static factory method for W3C DOM-style parsing.
	 * 
	 * @param in
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	static Element_move //
	parse(final org.w3c.dom.Element in, final Extension theDocument, //
	      final TypedNode.ParseListener<Element> listener) //
	      throws TdomContentException, TdomAttributeException //
	//~~~~~~
	{
		return new Element_move(in, theDocument, listener);
	}


	/**
	 * Method for use by the framework. Do not use in user-code.
	 * 
	 * @param mapping
	 * @param document
	 * @param listener
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	static Element_move //
	parse(ContentMapping mapping, Extension document, TypedNode.ParseListener<Element> listener) //
	      throws TdomContentException, TdomAttributeException //
	//~~~~~~
	{
		return new Element_move(mapping, document, listener);
	}


	//--------------------------------------------------------------
	// parsing
	//--------------------------------------------------------------


	/**
	 * <b>SAX-stype</b> content-parsing constructor closure
	 */
	private static TypedContent.ParsingConstructor<? extends Element_move //
	,                               Element //
	,                               Extension //
	,                               TdomAttributeException> //
	      parseClosure = //
	      null;


	static TypedContent.ParsingConstructor<? extends Element_move //
	,                         Element //
	,                         Extension //
	,                         TdomAttributeException> //
	getParseClosure() //
	//~~~~~~~~~~~~~~~~~
	{
		if (parseClosure == null) { // here is no race condition, since my parse()
			// doesn't change the state
			parseClosure = //
			      new TypedContent.ParsingConstructor<Element_move //
			      ,                                   Element //
			      ,                                   Extension //
			      ,                                   TdomAttributeException>() { //
				      @Override
				      public Element_move //
				      newInstance(final ContentMapping in //
				      ,           final Extension theDocument //
				      ,           final TypedNode.ParseListener<Element> listener) //
				            throws TdomContentException //
				            ,       TdomAttributeException //
				      //~~~~~~
				      {
					      return Element_move.parse(in, theDocument, listener);
				      }


				@Override
				      public Element_move //
				      newInstance(final SAXEventStream in //
				      ,           final Extension theDocument //
				      ,           final TypedNode.ParseListener<Element> listener) //
				            throws TdomXmlException //
				            ,       TdomContentException //
				            ,       TdomAttributeException //
				      //~~~~~~
				      {
					      return Element_move.parse(in, theDocument, listener);
				      }
			      };
		}
		return parseClosure;
	}


	//--------------------------------------------------------------
	// decoding
	//--------------------------------------------------------------


	/**
	 * call-back-interface for decode-method of this type
	 */
	private static //
	TypedContent.DecodingConstructor<? extends Element_move //
	,                   Extension //
	,                   TdomAttributeException> //
	      decodeClosure = //
	      null;


	static //
	TypedContent.DecodingConstructor<? extends Element_move //
	,                   Extension //
	,                   TdomAttributeException> //
	getDecodeClosure() //
	//~~~~~~~~~~~~~~~~~~
	{
		if (decodeClosure == null) { // again, no race-condition, no pbm
			decodeClosure = //
			      new TypedContent.DecodingConstructor<Element_move, Extension, TdomAttributeException>() { //
				      @Override
				      public Element_move //
				      newInstance(final DecodingInputStream in //
				      ,           final Extension theDocument) //
				            throws TdomContentException //
				            ,       TdomAttributeException //
				            ,       IOException //
				      //~~~~~~
				      {
					      return Element_move.decode(in, theDocument);
				      }
			      };
		}
		return decodeClosure;
	}


	static Element_move[] //
	parseStar(final SAXEventStream in //
	,         final Extension theDocument //
	,         final TypedNode.ParseListener<Element> listener) //
	      throws TdomXmlException, TdomContentException, TdomAttributeException //
	//~~~~~~
	{
		ArrayList<Element_move> tmp = new ArrayList<Element_move>();
		while (lookahead(in, theDocument, false)) {
			tmp.add(parse(in, theDocument, listener));
		}
		return (Element_move[]) tmp.toArray(new Element_move[tmp.size()]);
	}


	static Element_move[] //
	parsePlus(final SAXEventStream in //
	,         final Extension theDocument //
	,         final TypedNode.ParseListener<Element> listener) //
	      throws TdomXmlException, TdomContentException, TdomAttributeException //
	//~~~~~~
	{
		ArrayList<Element_move> tmp = new ArrayList<Element_move>();
		do {
			tmp.add(parse(in, theDocument, listener));
		}
		while (lookahead(in, theDocument, false));
		return (Element_move[]) tmp.toArray(new Element_move[tmp.size()]);
	}


	static Element_move //
	parseOptional(
			final SAXEventStream in //
	,             final Extension theDocument //
	,             final TypedNode.ParseListener<Element> listener) //
	      throws TdomXmlException, TdomContentException, TdomAttributeException //
	//~~~~~~
	{
		if (lookahead(in, theDocument, false))
			return parse(in, theDocument, listener);
		return null;
	}


	/**
	 * Determines for a not-exhausted stream of SAX-events, if the next slice of
	 * events from the stream parses back into an instance of this Element type.
	 * Additional parameter: status of content-end.
	 * 
	 * @param in
	 * @param theDocument
	 * @param allowEnd this parameter must be <code>false</code> if <code>null
	 * </code> object must not be parsed.
	 * @return true if the first event in the stream is the start of an Element of
	 * this type.
	 */
	static boolean //
	lookahead(final SAXEventStream in, final Extension theDocument, final boolean allowEnd) //
	//~~~~~~
	{
		// Only the start tag is inspected; allowEnd is ignored here, so an end of content never
		// counts as a match for this element.
		if (in.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}


	/**
	 * Constructor for parsing SAX-style
	 * <em>content-model</em> <code>(num, date, text, voucher, CORR?,
	 * REV?, comment?, from+, to+, (refAsset | newAsset)?)</code>.
	 * 
	 * @see org.xml.sax.ContentHandler#startElement(String, String, String,
	 * org.xml.sax.Attributes)
	 * @see org.xml.sax.ContentHandler#endElement(String, String, String)
	 * 
	 * @throws TdomXmlException
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	public static Element_move //
	parse(final SAXEventStream in, final Extension theDocument, //
	      final TypedNode.ParseListener<Element> listener) //
	      throws TdomXmlException, TdomContentException, TdomAttributeException //
	//~~~~~~
	{
		// The returned location is discarded; the call is kept at the start tag, and again at the
		// end tag, for the position it marks in the stream.
		in.getLocation(); // location of start-tag
		matchStartElement(in, name);
		// absorb any ethereal content following the start-tag of this Element
		List ethereals = extractEthereals(in);
		// parsing proper
		Element_num child_1_num = Element_num.parse(in, theDocument, listener);
		Element_date child_1_date = Element_date.parse(in, theDocument, listener);
		Element_text child_1_text = Element_text.parse(in, theDocument, listener);
		Element_voucher child_1_voucher = Element_voucher.parse(in, theDocument, listener);
		Element_CORR child_1_CORR = Element_CORR.parseOptional(in, theDocument, listener);
		Element_REV child_1_REV = Element_REV.parseOptional(in, theDocument, listener);
		Element_comment child_1_comment = Element_comment.parseOptional(in, theDocument, listener);
		Element_from[] childs_1_from = Element_from.parsePlus(in, theDocument, listener);
		Element_to[] childs_1_to = Element_to.parsePlus(in, theDocument, listener);
		// The optional choice is parsed last, just before the end tag, so a missing
		// refAsset/newAsset falls through to matchEndElement.
		Choice_1 choice_1 = Choice_1.parseOptional(in, theDocument, listener);
		in.getLocation(); // location of end-tag
		matchEndElement(in, name);

		// create Element of appropriate type
		Element_move node = new Element_move( //
		      child_1_num, child_1_date, child_1_text, child_1_voucher, //
		      child_1_CORR, child_1_REV, child_1_comment, //
		      childs_1_from, childs_1_to, //
		      choice_1);

		// transfer ethereals found at start of this Element (in
		// preceding position)
		if (!ethereals.isEmpty()) {
			node.getPrecedingEthereals().addAll(ethereals);
		}

		// Ethereals after the end tag are collected again and kept as trailing ethereals, so they
		// are preserved rather than passed on to the next sibling.
		ethereals = extractEthereals(in);
		if (!ethereals.isEmpty()) {
			// ethereals at the end of an Element are added as trailing ethereals.
			node.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		}

		// The listener sees the node only after it is fully built and its ethereals are attached;
		// a null listener is allowed.
		if (listener != null) listener.element(node); // notify listener
		return node;
	}


	//--------------------------------------------------------------
	// semi-parsing
	//--------------------------------------------------------------


	static Element_move[] //
	semiparseStar( //
			final LookaheadIterator<? extends Element> in) //
	      throws TdomContentException //
	//~~~~~~
	{
		ArrayList<Element_move> tmp = new ArrayList<Element_move>();
		while (lookahead(in, false)) {
			tmp.add(semiparse(in));
		}
		return (Element_move[]) tmp.toArray(new Element_move[tmp.size()]);
	}


	static Element_move[] //
	semiparsePlus( //
			final LookaheadIterator<? extends Element> in) //
	      throws TdomContentException //
	//~~~~~~
	{
		ArrayList<Element_move> tmp = new ArrayList<Element_move>();
		// The first semiparse runs without a lookahead, so an empty or mismatching iterator throws
		// instead of returning an empty array.
		do {
			tmp.add(semiparse(in));
		}
		while (lookahead(in, false));
		return (Element_move[]) tmp.toArray(new Element_move[tmp.size()]);
	}


	@Opt
	static Element_move //
	semiparseOptional( //
			final LookaheadIterator<? extends Element> in) //
	      throws TdomContentException //
	//~~~~~~
	{
		if (lookahead(in, false))
			return semiparse(in);
		return null;
	}


	static boolean //
	lookahead( //
			final LookaheadIterator<? extends Element> in, boolean allowEnd) //
	//~~~~~~
	{
		// Matching uses the tag index rather than the name, so any pre-parsed element reporting
		// TAG_INDEX 18 is accepted as a move and cast in semiparse.
		return in.hasNext() && (in.lookahead(0).getTagIndex() == TAG_INDEX);
	}


	static Element_move //
	semiparse( //
			final LookaheadIterator<? extends Element> in) //
	      throws TdomContentException //
	//~~~~~~
	{
		if (!in.hasNext())
			throw new TdomContentEndException(null);
		Element next = in.lookahead(0);
		if (next.getTagIndex() == TAG_INDEX) {
			// The lookahead check above guarantees that the element taken here is a move, so the
			// cast cannot fail for elements that report this tag index honestly.
			return ((Element_move) in.next());
		}
		throw new TdomContentException(null, next.getName());
	}


	@Override
	public void //
	host(
			final Visitor visitor) //
	//~~~
	{
		visitor.visit(this);
	}


	@Override
	public void //
	identify(
			BaseMatcher matcher) //
	//~~~~~~~~
	{
		matcher.action(this);
	}


	public final Element_move //
	checkRequiredAttrs() //
	//~~~~~
	{
		return this;
	}


	//-----------------------------------------------------------------------
	// miscellanea, tools for the user
	//-----------------------------------------------------------------------


	/**
	 * @see TypedDTD.ElementInfo
	 * @return static interface info for this very {@code Element} class
	 */
	public static @User TypedDTD.ElementInfo getInterfaceInfo() {
		// A new info object is built on each call, pairing the qualified name with this class.
		return new TypedDTD.ElementInfo(name, Element_move.class);
	}

}
