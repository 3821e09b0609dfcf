/*
 * Models an isolatedType element whose content is exactly one Element_type child. It builds that
 * element from four sources: a DOM element, a SAX event stream, a list of already built elements,
 * or a binary stream. Each parse, semiparse and decode route builds the child first and then wraps
 * it. The encode and decode pair carry only that child. Lookahead helpers let the star, plus and
 * optional variants read zero or more, one or more, or at most one occurrence, and lazily created
 * closures hand the parse and decode routes to generic content code.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

@Undocumented
public class Element_isolatedType
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * Returned by getTagIndex and compared by the iterator-based lookahead and semiparse instead
	 * of testing the class, so the cast in semiparse holds only while no other element class
	 * reports 6.
	 */
	public static final int TAG_INDEX = 6;

	/**
	 * The single child. set and setElem_1_type store it after checkStrict, while the DOM
	 * constructor assigns the parsed value directly.
	 */
	Element_type elem_1_type;

	public static final String TAG_NAME = "isolatedType";

	public static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Built from TAG_NAME alone, with no namespace; the SAX lookahead and the start and end tag
	 * checks in parse all match against this name.
	 */
	public static final eu.lorbevio.tools.util.NamespaceName name =
		new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

	//--- construction:

	public Element_isolatedType(Element_type elem_1_type) {
		// The child goes through set, so construction applies the same checkStrict as
		// setElem_1_type, under a different name.
		super(name);
		set(elem_1_type);
	}

	//--- acceptance of unparsed content:

	private Element_isolatedType(	org.w3c.dom.Element element,
									Extension context,
									TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		super(element);
		// The DTD splits the element's children into a content mapping, from which
		// Element_type.parse takes its child.
		ContentMapping cm = DTD.dtd.parseContent(element);
		{
			elem_1_type =
				Element_type.parse(cm, context, listener);
		}
	}

	Element_isolatedType(	ContentMapping cm,
							Extension context,
							TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		// Pulls the DOM element back out of the mapping and continues in the constructor above.
		this(extractElement(cm), context, listener);
	}

	//--- semiparsing constructor:
	public final Element_isolatedType checkRequiredAttrs()
	{
		// The class declares no attribute fields, so nothing is checked and the same instance
		// comes back, which lets calls be chained.
		return this;
	}

	/**
	 * The __preAtts marker only tells this shared body apart from the public varargs constructors
	 * with the same content parameter.
	 */
	@SafeVarargs
	private Element_isolatedType(	TypedAttribute.__PreAtts __preAtts,
									Element... content)
			throws TdomContentException
	{
		super(name);
		// Wrapping the varargs array in a lookahead iterator lets Element_type.semiparse peek at
		// the next element before consuming it.
		LookaheadIterator<Element> content__local_ =
			new LookaheadIterator<Element>(content);
		set(Element_type.semiparse(content__local_));
		// Exactly one child is allowed: after the type element is consumed, any further element
		// fails here, and the exception carries that element's name.
		if (content__local_.hasNext())
			throw new TdomContentException(null,
					((Element)content__local_.next()).getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_isolatedType(	org.xml.sax.Attributes atts,
									Element... content)
			throws TdomContentException
	{
		// Attributes are applied only after the content has been semiparsed, and only when a
		// non-null set was passed.
		this(TypedAttribute.__preAtts, content);
		if (atts != null)
			this.initAttrsSafe(null, null, atts);
	}

	@SafeVarargs
	public Element_isolatedType(Element... content)
			throws TdomContentException
	{
		this(TypedAttribute.__preAtts, content);
	}

	//--- post constructor resp. set* method:

	public void set(Element_type elem_1_type)
	{
		// The stored value is whatever checkStrict returns; the first argument is the name it
		// reports.
		this.elem_1_type =
			checkStrict("elem_1_type", elem_1_type);
	}

	//--- binary:

	@Override
	public final void encode(EncodingOutputStream out,
							 Extension context)
			throws java.io.IOException
	{
		// Only the child is written, with nothing of this element's own. decode reads back exactly
		// one Element_type, so both sides must change together.
		elem_1_type.encode(false, out, context);
	}

	static Element_isolatedType decode(	DecodingInputStream in,
										Extension context)
			throws java.io.IOException, TdomContentException
	{
		return new Element_isolatedType(Element_type.decode(in, context));
	}

	@Override
	public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> target)
	{
		// Adds the single child, so each call grows the snapshot by exactly one entry.
		target.add(elem_1_type);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	//--- element and attribute accessors:

	@Undocumented
	public Element_type getElem_1_type()
	{
		return this.elem_1_type;
	}

	@Undocumented
	public Element_type setElem_1_type(Element_type newElem_1_type)
	{
		// The previous child is read before it is replaced, so the caller gets back what was
		// displaced.
		Element_type old = this.getElem_1_type();
		this.elem_1_type =
			checkStrict("newElem_1_type", newElem_1_type);
		return old;
	}

	//--- static parsing:

	static Element_isolatedType parse(	org.w3c.dom.Element element,
										Extension context,
										TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_isolatedType(element, context, listener);
	}

	static Element_isolatedType parse(	ContentMapping cm,
										Extension context,
										TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		return new Element_isolatedType(cm, context, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_isolatedType, Element, Extension, RuntimeException>
			parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_isolatedType, Element, Extension, RuntimeException>
			getParseClosure()
	{
		// Created on first request and then reused; both newInstance routes forward to the
		// matching static parse method of this class.
		if (parseClosure == null)
			parseClosure =
					new TypedContent.ParsingConstructor<Element_isolatedType, Element, Extension, RuntimeException>() {

				@Override
				public Element_isolatedType newInstance(ContentMapping cm,
														Extension context,
														TypedNode.ParseListener<Element> listener)
						throws TdomContentException
				{
					return Element_isolatedType.parse(cm, context, listener);
				}

				@Override
				public Element_isolatedType newInstance(SAXEventStream in,
														Extension context,
														TypedNode.ParseListener<Element> listener)
						throws TdomXmlException,
								TdomContentException
				{
					return Element_isolatedType.parse(in, context, listener);
				}
			};
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_isolatedType, Extension, RuntimeException>
			decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_isolatedType, Extension, RuntimeException>
			getDecodeClosure()
	{
		// Created once on first request; newInstance forwards to the static decode.
		if (decodeClosure == null)
			decodeClosure =
					new TypedContent.DecodingConstructor<Element_isolatedType, Extension, RuntimeException>() {

				@Override
				public Element_isolatedType newInstance(DecodingInputStream in,
														Extension context)
						throws IOException, TdomContentException
				{
					return Element_isolatedType.decode(in, context);
				}
			};
		return decodeClosure;
	}

	static Element_isolatedType[] parseStar(SAXEventStream in,
											Extension context,
											TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		java.util.ArrayList<Element_isolatedType> result =
				new java.util.ArrayList<Element_isolatedType>();
		// Stops at the first event that is not an isolatedType start tag, so an empty run yields a
		// zero-length array, never null.
		while (lookahead(in, context, false))
			result.add(parse(in, context, listener));
		return result.toArray(new Element_isolatedType[result.size()]);
	}

	static Element_isolatedType[] parsePlus(SAXEventStream in,
											Extension context,
											TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		java.util.ArrayList<Element_isolatedType> result =
				new java.util.ArrayList<Element_isolatedType>();
		// The first element is parsed without a lookahead check, so at least one occurrence is
		// read.
		do
			result.add(parse(in, context, listener));
		while (lookahead(in, context, false));
		return result.toArray(new Element_isolatedType[result.size()]);
	}

	static Element_isolatedType parseOptional(	SAXEventStream in,
												Extension context,
												TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		if (lookahead(in, context, false))
			return parse(in, context, listener);

		// Null marks absence for the optional form.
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

	public static Element_isolatedType parse(	SAXEventStream in,
												Extension context,
												TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		// The begin location is taken before the start tag is matched and the end location before
		// the end tag, so the recorded range covers the opening tag through the content.
		Location ___location_begin = in.getLocation();
		matchStartElement(in, name);
		// Ethereals right after the start tag are collected here and later attached as preceding
		// ethereals of the new element.
		java.util.List ___headerEthereals = extractEthereals(in);
		Element_type elem_1_type =
			Element_type.parse(in, context, listener);
		Location ___location_end = in.getLocation();
		matchEndElement(in, name);

		Element_isolatedType __local_ = new Element_isolatedType(
			elem_1_type
			);
		__local_.setLocation(___location_begin, ___location_end);

		if (!___headerEthereals.isEmpty())
			__local_.getPrecedingEthereals().addAll(___headerEthereals);
		// Ethereals after the end tag become trailing ethereals. The listener is notified only
		// after location and both ethereal lists are set, so it sees the finished element.
		java.util.List ___trailerEthereals = extractEthereals(in);
		if (!___trailerEthereals.isEmpty())
			__local_.getEtherealContainer().getTrailingEthereals().addAll(___trailerEthereals);
		// notify the ParseListener, if any:
		if (listener != null)
			listener.element(__local_);
		return __local_;
	}

	static Element_isolatedType[] semiparseStar(
				LookaheadIterator<? extends Element> in)
			throws TdomContentException
	{
		java.util.ArrayList<Element_isolatedType> result =
				new java.util.ArrayList<Element_isolatedType>();
		// Each match is consumed by semiparse; the loop ends at the first element with another tag
		// index or when the iterator runs out.
		while (lookahead(in, false))
			result.add(semiparse(in));
		return result.toArray(new Element_isolatedType[result.size()]);
	}

	static Element_isolatedType[] semiparsePlus(
				LookaheadIterator<? extends Element> in)
			throws TdomContentException
	{
		java.util.ArrayList<Element_isolatedType> result =
				new java.util.ArrayList<Element_isolatedType>();
		// The first semiparse runs unconditionally, so an empty or mismatched start raises an
		// exception instead of giving an empty array.
		do
			result.add(semiparse(in));
		while (lookahead(in, false));
		return result.toArray(new Element_isolatedType[result.size()]);
	}

	@Opt
	static Element_isolatedType semiparseOptional(
				LookaheadIterator<? extends Element> in)
			throws TdomContentException
	{
		if (lookahead(in, false))
			return semiparse(in);
		return null;
	}

	static boolean lookahead(	LookaheadIterator<? extends Element> in,
								boolean fault)
	{
		// hasNext is tested first, so lookahead(0) is called only when an element remains.
		if (!(in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX))
			return false;
		return true;
	}

	static Element_isolatedType semiparse(LookaheadIterator<? extends Element> in)
			throws TdomContentException
	{
		// Running out of elements raises TdomContentEndException, while a wrong element raises
		// TdomContentException with that element's name.
		if (!in.hasNext())
			throw new TdomContentEndException(null);
		Element __local_ = in.lookahead(0);
		// The element is only peeked at until its index matches, so a mismatch leaves the iterator
		// where it was.
		if (__local_.getTagIndex() == TAG_INDEX)
			return (Element_isolatedType)in.next();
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
		matcher.action(this);
	}

	@Undocumented
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object pairing the name with this class is built on each call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_isolatedType.class);
	}

}
