package eu.lorbevio.tools.metajava.tdom;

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
 * Empty XML element "emptyStmt": it has no attributes and no child content, so all creation paths
 * skip reading content.
 */
@Undocumented public class Element_emptyStmt
	extends Element_stmt
	implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Both semiparse and the iterator lookahead recognise this type by this number alone before
	 * casting. Sharing it with another type would make the cast throw.
	 */
	public static final int TAG_INDEX = 72;
	public static final String TAG_NAME = "emptyStmt";
	public final static String namespaceURI = "";
	final static String prefix = "";
	final static String localName = "";
	/**
	 * Built from TAG_NAME only. The SAX lookahead and the start and end tag matches use it.
	 */
	public final static NamespaceName name =
		new NamespaceName(TAG_NAME);

		/**
		 * Creates an element without content.
		 */
		public Element_emptyStmt() {
			super(name);
			set();
        }
	
		/** Constructor for 'lazy' realization by static factory {@link #parse}. */
		private Element_emptyStmt(
	        org.w3c.dom.Element virtualElement,
			Extension evaluationContext,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException {
			// Passes only the DOM element to the superclass. set() is not called on this path.
			super(virtualElement);
		}

		/** Constructor invoked by the factory {@link #parse} (see there). */
		Element_emptyStmt(ContentMapping __contentMapping,
		                        Extension evaluationContext,
		                        TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException {
			// Takes the element from the content mapping, then continues as the DOM constructor.
			this(extractElement(__contentMapping), evaluationContext, parseListener);
		}

		/** Constructor invoked by another constructor. Attributes must have been set! */
		@SafeVarargs
		private Element_emptyStmt(
	        TypedAttribute.__PreAtts pseudoarg,
			TypedSubstantial<Extension>... substantials)
		throws TdomContentException {
			super(name);
			// The substantials are given to semiparseEmpty before set(). If it throws,
			// construction aborts.
			semiparseEmpty(substantials);
			set();
	    }

		@SemiparsingConstructor @SafeVarargs
		public Element_emptyStmt(Attributes atts,
			  TypedSubstantial<Extension>... substantials)
		throws TdomContentException {
			// The marker argument selects the private overload. Attributes can only be applied
			// after this(), and only when atts is non-null.
			this(TypedAttribute.__preAtts, substantials);
			if (atts!= null) {
				initAttrsSafe(null, null, atts);
			}
		}

		@SafeVarargs
		public Element_emptyStmt(
			  TypedSubstantial<Extension>... substantials)
		throws TdomContentException {
			this(TypedAttribute.__preAtts, substantials);
		}

		/**
		 * No-op because there are no attributes. The public constructors still call it.
		 */
		public void set() {
		}

	/**
	 * Writes nothing, matching decode, which reads nothing. Both sides must change together if
	 * content is ever added.
	 */
	@Override
	public final void encode(EncodingOutputStream __out,
	                         Extension evaluationContext)
	throws IOException {
		// no attributes to encode
		// no elements to encode
	}

	static Element_emptyStmt decode(DecodingInputStream __in,
	                                      Extension evaluationContext)
	throws IOException, TdomContentException {
		// Nothing is read from __in, so the stream position is unchanged.
		Element_emptyStmt result = new Element_emptyStmt();
		/* no attributes to decode */
		/* nothing, since element is empty */
		return result;
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __list) {
		/* nothing, since element is empty */
	}

	@Override
	public final int getTagIndex() {return TAG_INDEX;}

	static Element_emptyStmt parse(
			org.w3c.dom.Element virtualRoot,
			Extension evaluationContext,
			TypedNode.ParseListener<Element> parseListener)
	throws TdomContentException {
		return new Element_emptyStmt(
				virtualRoot, evaluationContext, parseListener);
	}

	/** Just for factory methods. */
	static Element_emptyStmt parse(
			ContentMapping nodeMapping,
			Extension evaluationContext,
			TypedNode.ParseListener<Element> parseListener)
	throws TdomContentException {
		return new Element_emptyStmt(
		    nodeMapping, evaluationContext, parseListener);
	}

	private static
	TypedContent.ParsingConstructor<? extends Element_emptyStmt, Element, Extension, RuntimeException>
	    parseClosure;

	/**
	 * Lazily created once and then returned each time. The anonymous class holds no state.
	 */
	static
	TypedContent.ParsingConstructor<? extends Element_emptyStmt, Element, Extension, RuntimeException>
	    getParseClosure() {if (parseClosure == null) {parseClosure =
		new TypedContent.ParsingConstructor<Element_emptyStmt, Element, Extension, RuntimeException>() {
	        @Override
	        public Element_emptyStmt newInstance(
	            ContentMapping contentMapping,
				Extension evaluationContext,
				TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
				return Element_emptyStmt.parse(
				    contentMapping, evaluationContext, parseListener);
			}
	        @Override
	        public Element_emptyStmt newInstance(
	            SAXEventStream saxInput,
				Extension evaluationContext,
				TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException {
				return Element_emptyStmt.parse(saxInput, evaluationContext, parseListener);
			}};
		} return parseClosure;}

	private static
	TypedContent.DecodingConstructor<? extends Element_emptyStmt, Extension, RuntimeException>
	    decodeClosure;

	static
	TypedContent.DecodingConstructor<? extends Element_emptyStmt, Extension, RuntimeException>
	    getDecodeClosure() {if (decodeClosure == null) {decodeClosure =
		new TypedContent.DecodingConstructor<Element_emptyStmt, Extension, RuntimeException>() {
	        @Override
	        public Element_emptyStmt newInstance(
	            DecodingInputStream contentDecoder,
				Extension evaluationContext)
			throws IOException, TdomContentException {
				return Element_emptyStmt.decode(contentDecoder, evaluationContext);
			}};
		} return decodeClosure;}

	// static greedy creation
	static Element_emptyStmt[] parseStar(SAXEventStream saxInput,
	                                 Extension evaluationContext,
	                                 TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		ArrayList<Element_emptyStmt> answer = new ArrayList<Element_emptyStmt>();
		// Zero or more: the result is an empty array, with nothing consumed, when the next start
		// tag is not emptyStmt.
		while (lookahead(saxInput, evaluationContext, false)) {
			Element_emptyStmt next = parse(saxInput,
					evaluationContext, parseListener);
			answer.add(next);
		}
		return answer.toArray(new Element_emptyStmt[answer.size()]);
	}

	// static greedy creation
	static Element_emptyStmt[] parsePlus(SAXEventStream saxInput,
	                                 Extension evaluationContext,
	                                 TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		ArrayList<Element_emptyStmt> result = new ArrayList<Element_emptyStmt>();
		// At least one element is required. A missing first element fails in parse's start tag
		// match.
		do {
			result.add(parse(saxInput, evaluationContext, parseListener));
		} while (lookahead(saxInput, evaluationContext, false));
		return result.toArray(new Element_emptyStmt[result.size()]);
	}

	// static optional creation
	static Element_emptyStmt parseOptional(SAXEventStream saxInput,
	                                   Extension evaluationContext,
	                                   TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		// Absent element yields null and leaves the input untouched.
		if (lookahead(saxInput, evaluationContext, false)) {
			return parse(saxInput, evaluationContext, parseListener);
		} else {
			return null;
		}
	}

	/**
	* Returns: true, if the SAX stream contains an element of
	*          this type (activated by its start tag) at its top;
	*          false, otherwise.
	*/
	static boolean lookahead(SAXEventStream saxInput,
		Extension evaluationContext, boolean ignoreEthereals) {
		// Only the start tag name is checked. The other two parameters are not used here.
		if (saxInput.lookaheadStartElement(name)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The static factory method responsible for creation from XML input.
	 * The start tag of this element must be the next token of the input.
	 * Returns with the input positioned after the end tag of this element
	 * and its trailing ethereals.
	 */
	public static Element_emptyStmt parse(SAXEventStream saxInput,
		Extension evaluationContext, TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		// 1. parse the start tag:
		Location startLocation = saxInput.getLocation();
		// The start location is taken before this match. The end location is taken before the end
		// tag match, so the span excludes the end tag.
		matchStartElement(saxInput, name);
		// 2. collect the ethereals following the start tag:
		List precedingEthereals = extractEthereals(saxInput);
		// Note: there cannot be substantial elements to parse!
		Location endLocation = saxInput.getLocation();
		// 3. parse the end tag:
		matchEndElement(saxInput, name);
		// 4. create the result:
		Element_emptyStmt result = new Element_emptyStmt(
				);
		// 5. assign parsing location to the element result:
		result.setLocation(startLocation, endLocation);
		// 6. attach the preceding ethereals:
		if (!precedingEthereals.isEmpty()) {
			// Ethereals inside the empty element are kept as its preceding ethereals.
			result.getPrecedingEthereals().addAll(precedingEthereals);
		}
		// 7. after the end tag is parsed, trailing ethereals may be available:
		List trailingEthereals = extractEthereals(saxInput);
		if (!trailingEthereals.isEmpty()) {
			// Consuming trailing ethereals leaves the stream at the next sibling's start tag,
			// ready for the caller's lookahead.
			result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}
		// A null listener is allowed. Notification happens only after location and ethereals are
		// set.
		if (parseListener != null) {
			parseListener.element(result);
		}
		return result;
	}

	// semiparsing greedy creation
	static Element_emptyStmt[] semiparseStar(
			LookaheadIterator<? extends Element> contentIterator)
	throws TdomContentException {
		ArrayList<Element_emptyStmt> answer = new ArrayList<Element_emptyStmt>();
		// Ends at the first non-matching element or at the end of the iterator, without consuming
		// it.
		while (lookahead(contentIterator, false)) {
			Element_emptyStmt next = semiparse(contentIterator);
			answer.add(next);
		}
		return answer.toArray(new Element_emptyStmt[answer.size()]);
	}

	// semiparsing greedy creation
	static Element_emptyStmt[] semiparsePlus(
			LookaheadIterator<? extends Element> contentIterator)
	throws TdomContentException {
		ArrayList<Element_emptyStmt> result = new ArrayList<Element_emptyStmt>();
		do {
			// Throws on an empty iterator or a mismatch on the first call, so the array has at
			// least one entry.
			result.add(semiparse(contentIterator));
		} while (lookahead(contentIterator, false));
		return result.toArray(new Element_emptyStmt[result.size()]);
	}

	// semiparsing optional creation
	@Opt static Element_emptyStmt semiparseOptional(
			LookaheadIterator<? extends Element> contentIterator)
	throws TdomContentException {
		if (lookahead(contentIterator, false)) {
			return semiparse(contentIterator);
		} else {
			return null;
		}
	}

	/**
	* Returns: true, if the next element of the iterator
	*          has the tag index of this type;
	*          false, otherwise.
	*/
	static boolean lookahead(
			LookaheadIterator<? extends Element> elementIterator,
			boolean ignoreEthereals) {
		// End of the iterator means false, not an exception.
		if (elementIterator.hasNext()) {
			return elementIterator.lookahead(0).getTagIndex() == TAG_INDEX;
		} else {
			return false;
		}
	}

	/**
	* Semiparses by a simple type cast; checks type correctness.
    *<br>
	* The iterator must have a look-ahead of at least 1.
	*/
	static Element_emptyStmt semiparse(
			LookaheadIterator<? extends Element> elementIterator)
	throws TdomContentException {
		if (!elementIterator.hasNext()) {
			// End of content is reported separately from a wrong element type.
			throw new TdomContentEndException(null);
		}
		// Peeks first, so on mismatch the iterator is not advanced.
		Element contentNode = elementIterator.lookahead(0);
		if (contentNode.getTagIndex() == TAG_INDEX) {
			return (Element_emptyStmt) elementIterator.next();
		} else {
			throw new TdomContentException(
				null, contentNode.getName());
		}
	}

    @Override
    public void host(Visitor visitor) {
		// "this" is statically this class, so the matching visitor overload is selected.
		visitor.visit(this);
    }
	
    @Override
    public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

		/**
		 * Returns this element; it has no attributes to check.
		 * @return this element
		 */
		public final Element_emptyStmt checkRequiredAttrs() {
            /* no attributes */
           	return this;
		}

		/******************************************************************************
		* META INFORMATION
		******************************************************************************/

		@Undocumented
		public static TypedDTD.ElementInfo getInterfaceInfo() {
			// Returns a new info object on every call.
			return new TypedDTD.ElementInfo(name, Element_emptyStmt.class);
		}
}
