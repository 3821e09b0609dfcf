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
 * Empty XML element "emptyMethodBody": it has no attributes and no child content, so every parse,
 * semiparse, encode and decode path creates an instance without reading any content.
 */
@Undocumented public class Element_emptyMethodBody
	extends Element_methodBody
	implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Both semiparse and the iterator lookahead identify this type by this number alone, and then
	 * cast to this class. Two element types that share the value would make that cast fail.
	 */
	public static final int TAG_INDEX = 64;
	public static final String TAG_NAME = "emptyMethodBody";
	public final static String namespaceURI = "";
	final static String prefix = "";
	final static String localName = "";
	/**
	 * Built from TAG_NAME only. The SAX lookahead and the start and end tag matches in parse all
	 * compare against this name.
	 */
	public final static NamespaceName name =
		new NamespaceName(TAG_NAME);

		/**
		 * Creates an element without content.
		 */
		public Element_emptyMethodBody() {
			super(name);
			set();
        }
	
		/** Constructor for 'lazy' realization by static factory {@link #parse}. */
		private Element_emptyMethodBody(
	        org.w3c.dom.Element virtualElement,
			Extension evaluationContext,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException {
			// Only the DOM element goes to the superclass. Unlike the other constructors, this one
			// does not call set().
			super(virtualElement);
		}

		/** Constructor invoked by the factory {@link #parse} (see there). */
		Element_emptyMethodBody(ContentMapping __contentMapping,
		                        Extension evaluationContext,
		                        TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException {
			// Takes the element out of the mapping and then follows the same path as the DOM
			// constructor.
			this(extractElement(__contentMapping), evaluationContext, parseListener);
		}

		/** Constructor invoked by another constructor. Attributes must have been set! */
		@SafeVarargs
		private Element_emptyMethodBody(
	        TypedAttribute.__PreAtts pseudoarg,
			TypedSubstantial<Extension>... substantials)
		throws TdomContentException {
			super(name);
			// The substantials are handed to semiparseEmpty before set() runs. If it throws,
			// construction stops and no instance is returned.
			semiparseEmpty(substantials);
			set();
	    }

		@SemiparsingConstructor @SafeVarargs
		public Element_emptyMethodBody(Attributes atts,
			  TypedSubstantial<Extension>... substantials)
		throws TdomContentException {
			// The __preAtts marker only selects the private overload. Java requires this() to come
			// first, so attributes are applied afterwards, and only when atts is non-null.
			this(TypedAttribute.__preAtts, substantials);
			if (atts!= null) {
				initAttrsSafe(null, null, atts);
			}
		}

		@SafeVarargs
		public Element_emptyMethodBody(
			  TypedSubstantial<Extension>... substantials)
		throws TdomContentException {
			this(TypedAttribute.__preAtts, substantials);
		}

		/**
		 * No-op because there are no attributes to assign. It is still called from the public
		 * constructors.
		 */
		public void set() {
		}

	/**
	 * Writes nothing. This must stay in step with decode, which reads nothing, so the stream
	 * position agrees on both sides.
	 */
	@Override
	public final void encode(EncodingOutputStream __out,
	                         Extension evaluationContext)
	throws IOException {
		// no attributes to encode
		// no elements to encode
	}

	static Element_emptyMethodBody decode(DecodingInputStream __in,
	                                      Extension evaluationContext)
	throws IOException, TdomContentException {
		// Consumes no bytes from __in. The result equals a freshly constructed element.
		Element_emptyMethodBody result = new Element_emptyMethodBody();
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

	static Element_emptyMethodBody parse(
			org.w3c.dom.Element virtualRoot,
			Extension evaluationContext,
			TypedNode.ParseListener<Element> parseListener)
	throws TdomContentException {
		return new Element_emptyMethodBody(
				virtualRoot, evaluationContext, parseListener);
	}

	/** Just for factory methods. */
	static Element_emptyMethodBody parse(
			ContentMapping nodeMapping,
			Extension evaluationContext,
			TypedNode.ParseListener<Element> parseListener)
	throws TdomContentException {
		return new Element_emptyMethodBody(
		    nodeMapping, evaluationContext, parseListener);
	}

	private static
	TypedContent.ParsingConstructor<? extends Element_emptyMethodBody, Element, Extension, RuntimeException>
	    parseClosure;

	/**
	 * Created on first use and reused after that. The anonymous class has no fields, so every
	 * instance behaves the same.
	 */
	static
	TypedContent.ParsingConstructor<? extends Element_emptyMethodBody, Element, Extension, RuntimeException>
	    getParseClosure() {if (parseClosure == null) {parseClosure =
		new TypedContent.ParsingConstructor<Element_emptyMethodBody, Element, Extension, RuntimeException>() {
	        @Override
	        public Element_emptyMethodBody newInstance(
	            ContentMapping contentMapping,
				Extension evaluationContext,
				TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
				return Element_emptyMethodBody.parse(
				    contentMapping, evaluationContext, parseListener);
			}
	        @Override
	        public Element_emptyMethodBody newInstance(
	            SAXEventStream saxInput,
				Extension evaluationContext,
				TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException {
				return Element_emptyMethodBody.parse(saxInput, evaluationContext, parseListener);
			}};
		} return parseClosure;}

	private static
	TypedContent.DecodingConstructor<? extends Element_emptyMethodBody, Extension, RuntimeException>
	    decodeClosure;

	static
	TypedContent.DecodingConstructor<? extends Element_emptyMethodBody, Extension, RuntimeException>
	    getDecodeClosure() {if (decodeClosure == null) {decodeClosure =
		new TypedContent.DecodingConstructor<Element_emptyMethodBody, Extension, RuntimeException>() {
	        @Override
	        public Element_emptyMethodBody newInstance(
	            DecodingInputStream contentDecoder,
				Extension evaluationContext)
			throws IOException, TdomContentException {
				return Element_emptyMethodBody.decode(contentDecoder, evaluationContext);
			}};
		} return decodeClosure;}

	// static greedy creation
	static Element_emptyMethodBody[] parseStar(SAXEventStream saxInput,
	                                 Extension evaluationContext,
	                                 TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		ArrayList<Element_emptyMethodBody> answer = new ArrayList<Element_emptyMethodBody>();
		// Zero or more: if the next start tag is not this element, the result is an empty array
		// and no input is consumed.
		while (lookahead(saxInput, evaluationContext, false)) {
			Element_emptyMethodBody next = parse(saxInput,
					evaluationContext, parseListener);
			answer.add(next);
		}
		return answer.toArray(new Element_emptyMethodBody[answer.size()]);
	}

	// static greedy creation
	static Element_emptyMethodBody[] parsePlus(SAXEventStream saxInput,
	                                 Extension evaluationContext,
	                                 TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		ArrayList<Element_emptyMethodBody> result = new ArrayList<Element_emptyMethodBody>();
		// do-while so at least one element is required. If the first is absent, the error comes
		// from parse's start tag match, not from lookahead.
		do {
			result.add(parse(saxInput, evaluationContext, parseListener));
		} while (lookahead(saxInput, evaluationContext, false));
		return result.toArray(new Element_emptyMethodBody[result.size()]);
	}

	// static optional creation
	static Element_emptyMethodBody parseOptional(SAXEventStream saxInput,
	                                   Extension evaluationContext,
	                                   TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		// Returns null when absent, without consuming input.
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
		// Peeks at the start tag name only. The ignoreEthereals flag and evaluationContext are not
		// consulted here.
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
	public static Element_emptyMethodBody parse(SAXEventStream saxInput,
		Extension evaluationContext, TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		// 1. parse the start tag:
		Location startLocation = saxInput.getLocation();
		// startLocation is read before the start tag is matched. endLocation is read before the
		// end tag is matched, so the recorded span stops just before the end tag.
		matchStartElement(saxInput, name);
		// 2. collect the ethereals following the start tag:
		List precedingEthereals = extractEthereals(saxInput);
		// Note: there cannot be substantial elements to parse!
		Location endLocation = saxInput.getLocation();
		// 3. parse the end tag:
		matchEndElement(saxInput, name);
		// 4. create the result:
		Element_emptyMethodBody result = new Element_emptyMethodBody(
				);
		// 5. assign parsing location to the element result:
		result.setLocation(startLocation, endLocation);
		// 6. attach the preceding ethereals:
		if (!precedingEthereals.isEmpty()) {
			// The element has no content, so ethereals found between its start and end tags are
			// stored as its preceding ethereals.
			result.getPrecedingEthereals().addAll(precedingEthereals);
		}
		// 7. after the end tag is parsed, trailing ethereals may be available:
		List trailingEthereals = extractEthereals(saxInput);
		if (!trailingEthereals.isEmpty()) {
			// The ethereals after the end tag are consumed here. The caller's next lookahead
			// therefore sees the following start tag directly.
			result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}
		// The listener is optional. It is notified last, after location and ethereals are
		// attached.
		if (parseListener != null) {
			parseListener.element(result);
		}
		return result;
	}

	// semiparsing greedy creation
	static Element_emptyMethodBody[] semiparseStar(
			LookaheadIterator<? extends Element> contentIterator)
	throws TdomContentException {
		ArrayList<Element_emptyMethodBody> answer = new ArrayList<Element_emptyMethodBody>();
		// Stops at the first element with a different tag index, or at the end of the iterator.
		// That element stays unconsumed.
		while (lookahead(contentIterator, false)) {
			Element_emptyMethodBody next = semiparse(contentIterator);
			answer.add(next);
		}
		return answer.toArray(new Element_emptyMethodBody[answer.size()]);
	}

	// semiparsing greedy creation
	static Element_emptyMethodBody[] semiparsePlus(
			LookaheadIterator<? extends Element> contentIterator)
	throws TdomContentException {
		ArrayList<Element_emptyMethodBody> result = new ArrayList<Element_emptyMethodBody>();
		// The first call throws if the iterator is empty or holds another type, so the result is
		// never empty.
		do {
			result.add(semiparse(contentIterator));
		} while (lookahead(contentIterator, false));
		return result.toArray(new Element_emptyMethodBody[result.size()]);
	}

	// semiparsing optional creation
	@Opt static Element_emptyMethodBody semiparseOptional(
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
		// An exhausted iterator yields false rather than an exception.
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
	static Element_emptyMethodBody semiparse(
			LookaheadIterator<? extends Element> elementIterator)
	throws TdomContentException {
		if (!elementIterator.hasNext()) {
			// An exhausted iterator is reported as an end-of-content error, distinct from a type
			// mismatch.
			throw new TdomContentEndException(null);
		}
		// Peek before next(), so a mismatch throws without advancing the iterator.
		Element contentNode = elementIterator.lookahead(0);
		if (contentNode.getTagIndex() == TAG_INDEX) {
			return (Element_emptyMethodBody) elementIterator.next();
		} else {
			// The error carries the name of the unexpected element.
			throw new TdomContentException(
				null, contentNode.getName());
		}
	}

    @Override
    public void host(Visitor visitor) {
		// Double dispatch: "this" has the static type of this class, so the visitor overload for
		// this element is chosen.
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
		public final Element_emptyMethodBody checkRequiredAttrs() {
            /* no attributes */
           	return this;
		}

		/******************************************************************************
		* META INFORMATION
		******************************************************************************/

		@Undocumented
		public static TypedDTD.ElementInfo getInterfaceInfo() {
			// A new info object is created on each call.
			return new TypedDTD.ElementInfo(name, Element_emptyMethodBody.class);
		}
}
