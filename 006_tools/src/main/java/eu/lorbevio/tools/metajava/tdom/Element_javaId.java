/*
 * Models a javaId element whose content is character data held as a list of UnmixedContent
 * wrappers. It builds that element from a DOM element, a SAX event stream, loose content items, or
 * a binary stream. Each route hands the mixed-content work to the inherited helpers parseMixed,
 * semiparseMixed, decodeMixed and encodeMixed, all driven by one lazily created ContentFactory.
 * The content list is public, final and live: constructors fill it, setContent replaces its
 * entries, and getContent returns that same list. Star, plus, optional and lookahead helpers read
 * sequences of javaId elements from SAX streams and element iterators.
 */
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

@Undocumented
public class Element_javaId extends Element_id
							implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Compared by the iterator-based lookahead and semiparse instead of the class, so the cast to
	 * Element_javaId is sound only while 188 belongs to this class alone.
	 */
	public static final int TAG_INDEX = 188;

	//------------------------------------------------------
	// mixed content factory:
	private static class ContentFactory
			extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException>
	{
		/**
		 * getParseClosure and getDecodeClosure read these lists by position.
		 */
		private static final java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>
				parseClosures =
					new java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();

		private static final java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>
				decodeClosures =
					new java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

		ContentFactory() { super(false); }

		@Override
		public Element.UnmixedContent
				createContent(String pcdata)
		{
			// Character data becomes one UnmixedContent wrapping the given text.
			return new UnmixedContent(pcdata);
		}

		@Override
		public Element.UnmixedContent
				createContent(	int tagIndex,
								TypedElement mixedContent)
		{
			// Child elements have no place in this content: with assertions enabled the call
			// fails, otherwise it yields null.
			assert false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
				getParseClosure(int index)
		{
			// The index must lie within the list, or ArrayList.get throws
			// IndexOutOfBoundsException; the same holds for decodeClosures below.
			return parseClosures.get(index);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, RuntimeException>
				getDecodeClosure(int index)
		{
			return decodeClosures.get(index);
		}
	};

	// content accessor:
	public final CheckedList<UnmixedContent> content;

	/**
	 * Zero-length and so unchangeable, which lets one shared instance serve the no-argument
	 * constructor and the SAX parse.
	 */
	public final static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

	public static final String TAG_NAME = "javaId";

	public static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Built from TAG_NAME with no namespace; the SAX lookahead and both tag checks match against
	 * it.
	 */
	public static final NamespaceName name =
		new NamespaceName(TAG_NAME);

	//--- construction:

	public Element_javaId(UnmixedContent... content) {
		super(name);
		// The list is created fresh for each element and then filled in the array's order.
		this.content = new CheckedList<UnmixedContent>();
		this.content.addAll(java.util.Arrays.asList(content));
		set();
	}

	//--- acceptance of unparsed content:

	private Element_javaId(	org.w3c.dom.Element element,
							Extension context,
							TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		super(element);
		// The list must exist before parseMixed runs, since parseMixed receives it as the target
		// to fill.
		content = new CheckedList<UnmixedContent>();

		parseMixed(	factory(), context, listener,
					element,
					content);
	}

	Element_javaId(	ContentMapping cm,
					Extension context,
					TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		// Extracts the DOM element from the mapping and continues in the constructor above.
		this(extractElement(cm), context, listener);
	}

	//--- semiparsing constructor:


	@Undocumented
	public Element_javaId(String content)
	{
		// A plain string becomes a single UnmixedContent, so new Element_javaId("x") holds exactly
		// one entry.
		this(new UnmixedContent(content));
	}

	/**
	 * The __preAtts marker only tells this shared body apart from the public constructors taking
	 * the same varargs.
	 */
	@SafeVarargs
	private Element_javaId(	TypedAttribute.__PreAtts __preAtts,
					TypedSubstantial<eu.lorbevio.tools.metajava.tdom.Extension>... content)
			throws TdomContentException
	{
		super(name);

		this.content = new CheckedList<UnmixedContent>();
		// semiparseMixed sorts the loose content items into this element's list through the shared
		// factory.
		semiparseMixed(
				factory(),
				content,
				this.content);

		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_javaId(	org.xml.sax.Attributes atts,
							TypedSubstantial<eu.lorbevio.tools.metajava.tdom.Extension>... content)
			throws TdomContentException
	{
		// Attributes are applied after the content, and only when a non-null set was passed.
		this(TypedAttribute.__preAtts, content);
		if (atts != null)
			this.initAttrsSafe(null, null, atts);
	}

	@SafeVarargs
	public Element_javaId(TypedSubstantial<eu.lorbevio.tools.metajava.tdom.Extension>... content)
			throws TdomContentException
	{
		this(TypedAttribute.__preAtts, content);
	}

	/**
	 * Starts with an empty content list.
	 */
	@Undocumented
	public Element_javaId() { this(EMPTY_CONTENT); }

	//--- post constructor resp. set* method:
	public void set()
	{
	}

	//--- binary:

	@Override
	public final void encode(	EncodingOutputStream out,
								Extension context)
			throws java.io.IOException
	{
		// The current count and an iterator over the live list both go to encodeMixed; decode
		// reads the result back through decodeMixed.
		encodeMixed(out, context, this.content.size(), this.content.iterator());
	}

	static Element_javaId decode(	DecodingInputStream in,
									Extension context)
			throws java.io.IOException, TdomContentException
	{
		// decodeMixed is asked for UnmixedContent items, and the result goes to the varargs
		// constructor, which places them in a fresh list.
		return
			new Element_javaId(
				decodeMixed(
					factory(), in, context,
					UnmixedContent.class, -1));
	}

	@Override
	public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> target)
	{
		// Each wrapper is unwrapped, so the snapshot gets the inner content items, one per entry,
		// in list order.
		for(UnmixedContent i : content)
			target.add(i.getContent());
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	//--- element and attribute accessors:

	@Override
	public String getPCData()
	{
		// Hands this element to the inherited static helper that gathers its character data.
		return getPCData(this);
	}

	private static ContentFactory contentFactory;

	private static ContentFactory factory()
	{
		// One factory is created on first use and shared by every javaId parse, semiparse and
		// decode call.
		if (contentFactory == null)
			contentFactory = new ContentFactory();
		return contentFactory;
	}


	//------------------------------------------------------
	// mixed content manipulation:
	//
	@Undocumented
	public void setContent(UnmixedContent... content)
	{
		// Clearing first makes this a replacement rather than an append; calling it with no
		// arguments leaves the element empty.
		this.content.clear();
		this.content.addAll(java.util.Arrays.asList(content));
	}

	@Override
	@Undocumented
	public java.util.List<UnmixedContent> getContent()
	{
		// Returns the field itself, so edits through the returned list change this element.
		return this.content;
	}

	//--- static parsing:

	@SuppressWarnings("unchecked")
	static Element_javaId parse(	org.w3c.dom.Element element,
									Extension context,
									TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_javaId(element, context, listener);
	}

	static Element_javaId parse(	ContentMapping cm,
									Extension context,
									TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_javaId(cm, context, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_javaId, Element, Extension, RuntimeException>
					parseClosure;

	static
		TypedContent.ParsingConstructor<? extends Element_javaId, Element, Extension, RuntimeException>
			getParseClosure()
	{
		// Created on first request and then reused; both routes forward to the matching static
		// parse method.
		if (parseClosure == null)
			parseClosure =
					new TypedContent.ParsingConstructor<Element_javaId, Element, Extension, RuntimeException>() {

				@Override
				public Element_javaId newInstance(	ContentMapping cm,
													Extension context,
													TypedNode.ParseListener<Element> listener)
						throws TdomContentException
				{
					return Element_javaId.parse(cm, context, listener);
				}

				@Override
				public Element_javaId newInstance(	SAXEventStream in,
													Extension context,
													TypedNode.ParseListener<Element> listener)
						throws TdomXmlException,
								TdomContentException
				{
					return Element_javaId.parse(in, context, listener);
				}
			};
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_javaId, Extension, RuntimeException>
					decodeClosure;

	static
		TypedContent.DecodingConstructor<? extends Element_javaId, Extension, RuntimeException>
				getDecodeClosure()
	{
		// Created once on first request; newInstance forwards to the static decode.
		if (decodeClosure == null)
			decodeClosure =
					new TypedContent.DecodingConstructor<Element_javaId, Extension, RuntimeException>() {

				@Override
				public Element_javaId newInstance(	DecodingInputStream in,
													Extension context)
						throws IOException, TdomContentException
				{
					return Element_javaId.decode(in, context);
				}
			};
		return decodeClosure;
	}

	static Element_javaId[]
				parseStar(	SAXEventStream in,
							Extension context,
							TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		java.util.ArrayList<Element_javaId> result =
				new java.util.ArrayList<Element_javaId>();
		// Stops at the first event that is not a javaId start tag; an empty run gives a
		// zero-length array.
		while (lookahead(in, context, false))
			result.add(parse(in, context, listener));
		return result.toArray(new Element_javaId[result.size()]);
	}

	static Element_javaId[]
				parsePlus(	SAXEventStream in,
							Extension context,
							TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		java.util.ArrayList<Element_javaId> result =
				new java.util.ArrayList<Element_javaId>();
		// The first element is parsed without a lookahead check, so at least one occurrence is
		// read.
		do
			result.add(parse(in, context, listener));
		while (lookahead(in, context, false));
		return result.toArray(new Element_javaId[result.size()]);
	}

	static Element_javaId
				parseOptional(	SAXEventStream in,
								Extension context,
								TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		// Returns null when the next start tag is not javaId.
		if (lookahead(in, context, false))
			return parse(in, context, listener);

		return null;
	}

	static boolean lookahead(	SAXEventStream in,
								Extension context,
								boolean fault)
	{
		if (!in.lookaheadStartElement(name)) {
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	public static Element_javaId parse(	SAXEventStream in,
										Extension context,
										TypedNode.ParseListener<Element> listener)
			throws TdomXmlException,
					TdomContentException
	{
		// The begin location is taken before the start tag is matched, so the recorded range
		// starts at the opening tag.
		Location ___location_begin = in.getLocation();
		matchStartElement(in, name);
		// Ethereals right after the start tag become preceding ethereals of the new element.
		List ___headerEthereals = extractEthereals(in);
		// The mixed content between the tags is read before the end tag is matched, and the cast
		// needs parseMixed to return an UnmixedContent array.
		UnmixedContent[] second =
		(UnmixedContent[])parseMixed(
					factory(), in, context, listener,
					EMPTY_CONTENT);
		// Taken before the end tag is consumed, closing the range at the end of the content.
		Location ___location_end = in.getLocation();
		// check the End Tag's local name on the fly:
		matchEndElement(in, name);

		Element_javaId __local_ = new Element_javaId(
			second
			);
		__local_.setLocation(___location_begin, ___location_end);
		if (!___headerEthereals.isEmpty())
			__local_.getPrecedingEthereals().addAll(___headerEthereals);
		// fetch trailing ethereals:
		List ___trailerEthereals = extractEthereals(in);
		// Ethereals after the end tag become trailing ethereals. The listener is told only after
		// location and both ethereal lists are set, so it sees the complete element.
		if (!___trailerEthereals.isEmpty())
			__local_.getEtherealContainer().getTrailingEthereals().addAll(___trailerEthereals);
		// notify the ParseListener, if any:
		if (listener != null)
			listener.element(__local_);
		return __local_;
	}

	static Element_javaId[]
				semiparseStar(	LookaheadIterator<? extends Element> in)
			throws TdomContentException
	{
		java.util.ArrayList<Element_javaId> result =
				new java.util.ArrayList<Element_javaId>();
		// Each match is consumed by semiparse; the loop ends at the first element with another tag
		// index or when none remain.
		while (lookahead(in, false))
			result.add(semiparse(in));
		return result.toArray(new Element_javaId[result.size()]);
	}

	static Element_javaId[]
				semiparsePlus(	LookaheadIterator<? extends Element> in)
			throws TdomContentException
	{
		java.util.ArrayList<Element_javaId> result =
				new java.util.ArrayList<Element_javaId>();
		// The first semiparse runs unconditionally, so an empty or mismatched start throws instead
		// of giving an empty array.
		do
			result.add(semiparse(in));
		while (lookahead(in, false));
		return result.toArray(new Element_javaId[result.size()]);
	}

	@Opt
	static Element_javaId
				semiparseOptional(	LookaheadIterator<? extends Element> in)
			throws TdomContentException
	{
		if (lookahead(in, false))
			return semiparse(in);
		return null;
	}

	static boolean lookahead(	LookaheadIterator<? extends Element> in,
								boolean fault)
	{
		// hasNext is tested first, so lookahead(0) runs only when an element remains.
		if (!(in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX))
			return false;
		return true;
	}

	static Element_javaId
				semiparse(	LookaheadIterator<? extends Element> in)
			throws TdomContentException
	{
		// Running out of elements raises TdomContentEndException, while a wrong element raises
		// TdomContentException with its name.
		if (!in.hasNext())
			throw new TdomContentEndException(null);
		Element __local_ = in.lookahead(0);
		// The element is peeked at before next is called, so a mismatch leaves the iterator
		// unchanged.
		if (__local_.getTagIndex() == TAG_INDEX)
			return (Element_javaId)in.next();
		throw new TdomContentException(null, __local_.getName());
	}


	//--- visitor support:

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's visit overload for this exact type is chosen.
		visitor.visit(this);
	}

	//--- identification:

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Double dispatch on the matcher, selecting its action overload for this type.
		matcher.action(this);
	}

	public final Element_javaId checkRequiredAttrs()
	{
		// The class declares no attribute fields, so nothing is checked and the same instance is
		// returned for chaining.
		return this;
	}

	@Undocumented
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object pairing the name with this class is built on each call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_javaId.class);
	}

}
