/*
 * Models an element that has no attributes and no child content, and builds it from four sources:
 * a DOM element, a SAX event stream, a list of already typed children, and a binary decoding
 * stream. The SAX path matches one empty element, keeps the ethereal nodes found after its start
 * and end tags, and reports the result to an optional listener. The star, plus and optional
 * helpers repeat that parse while a start tag carrying name lies ahead. The typed-tree path works
 * the same way over a LookaheadIterator, but chooses by TAG_INDEX instead of by name. Encoding
 * writes nothing and decoding reads nothing, so this element has an empty binary form.
 */
package eu.lorbevio.tools.d2d2.absy;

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

@Undocumented
public class Element_greedy
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	//: Constants
	//:..........................................................................

	public static final int TAG_INDEX = 52;

	//:attribute names (non-syntax)
	//:..........................................................................

	public static final String TAG_NAME = "greedy";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * name is built from TAG_NAME alone; the SAX lookahead and the start and end tag matching all
	 * compare against it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	//: Constructors
	//: a) Default
	//:..........................................................................

	public Element_greedy()
	{
		// The default constructor only gives the element its name, because set has nothing to
		// initialise.
		super(name);
		set();
	}

	//: b) From Xml
	//:..........................................................................

	/**@stereo xml*/
	private Element_greedy(org.w3c.dom.Element elem,
		Extension host, TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// The DOM path only hands the element to the superclass; there is no content to read, so
		// host and listener are not consulted.
		super(elem);
	}

	/** delegate for parse: */
	Element_greedy(ContentMapping content,
		Extension host, TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(content), host, listener);
	}

	//: b) Semiparsing
	//:..........................................................................

	/**@stereo semiparse @preliminary*/
	@SafeVarargs
	private Element_greedy(
		TypedAttribute.__PreAtts pre,
		TypedSubstantial<Extension>... _children)
		throws TdomContentException
	{
		super(name);
		// The supplied children go to semiparseEmpty before set runs, so any check it makes on
		// them happens during construction.
		semiparseEmpty(_children);
		set();
	}

	/**@stereo semiparse*/
	@SemiparsingConstructor
	@SafeVarargs
	public Element_greedy(
		@Opt Attributes _attrs,
		TypedSubstantial<Extension>... _children)
		throws TdomContentException
	{
		// Attributes are applied only after the private constructor has handled the children; a
		// null _attrs leaves them untouched.
		this(TypedAttribute.__preAtts, _children);
		if (_attrs != null)
			initAttrsSafe(null, null, _attrs);
	}

	/**@stereo defaultsemiparse*/
	@SafeVarargs
	public Element_greedy(TypedSubstantial<Extension>... _children)
		throws TdomContentException
	{
		// Same as the constructor above, with no attributes given.
		this(TypedAttribute.__preAtts, _children);
	}

	//: c) From defaults
	//:..........................................................................

	public void set()
	{
	}

	//: Output and Encoding
	//:..........................................................................

	@Override
	public final void encode(EncodingOutputStream out, Extension host)
		throws IOException
	{
	}

	/**@stereo decoder*/
	static Element_greedy decode(DecodingInputStream in, Extension host)
		throws IOException, TdomContentException
	{
		// Nothing is read from in, which matches encode writing nothing, so the stream position is
		// unchanged.
		return new Element_greedy();
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
	{
	}

	//: Tags and Names
	//:..........................................................................

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	//: Parsing
	//:..........................................................................

	//: a) From Xml
	//:..........................................................................

	static Element_greedy parse(
		org.w3c.dom.Element xml, Extension host,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_greedy(xml, host, listener);
	}

	static Element_greedy parse(
		ContentMapping content, Extension host,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_greedy(content, host, listener);
	}

	/**
	 * Built on the first call and kept in parseClosure, so later calls return the same object;
	 * both newInstance variants forward to the static parse overloads.
	 */
	static TypedContent.ParsingConstructor<? extends Element_greedy, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = //
			new TypedContent.ParsingConstructor<Element_greedy, Element, Extension, RuntimeException>() {
				@Override
				public Element_greedy newInstance(
					ContentMapping content, Extension host,
					TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return parse(content, host, listener);
				}

				@Override
				public Element_greedy newInstance(
					SAXEventStream xml, Extension host,
					TypedNode.ParseListener<Element> listener)
					throws TdomContentException, TdomXmlException
				{
					return parse(xml, host, listener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_greedy, Element, Extension, RuntimeException> parseClosure;

	/**
	 * Built lazily like getParseClosure and cached in decodeClosure; it forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_greedy, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = //
			new TypedContent.DecodingConstructor<Element_greedy, Extension, RuntimeException>() {
				@Override
				public Element_greedy newInstance(
					DecodingInputStream in, Extension host)
					throws IOException, TdomContentException
				{
					return decode(in, host);
				}
			};
		}
		return decodeClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_greedy, Extension, RuntimeException> decodeClosure;

	/**
	 * Zero or more: the loop runs while the next start tag carries this element's name. A stream
	 * with two greedy tags followed by another tag yields an array of length 2, and a stream with
	 * none yields an empty array.
	 */
	static Element_greedy[] parseStar(SAXEventStream xml, Extension host,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_greedy> buf = new ArrayList<Element_greedy>();
		while (lookahead(xml, host, false))
			buf.add(parse(xml, host, listener));
		return buf.toArray(new Element_greedy[buf.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, so at least one element is required
	 * and parse raises its error if it is absent; further elements are taken while the lookahead
	 * matches.
	 */
	static Element_greedy[] parsePlus(SAXEventStream xml, Extension host,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_greedy> buf = new ArrayList<Element_greedy>();
		do {
			buf.add(parse(xml, host, listener));
		} while (lookahead(xml, host, false));
		return buf.toArray(new Element_greedy[buf.size()]);
	}

	/**
	 * Returns null rather than throwing when the next start tag is not this element.
	 */
	static Element_greedy parseOptional(SAXEventStream xml, Extension host,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
		if (lookahead(xml, host, false))
			return parse(xml, host, listener);
		return null;
	}

	/**
	 * skipEthereals does not affect the result; only the next start tag's name is tested.
	 */
	static boolean lookahead(SAXEventStream xml, Extension host,
		boolean skipEthereals)
	{
		if (xml.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**@stereo xml*/
	public static Element_greedy parse(SAXEventStream xml, Extension host,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
		// start is taken before the start tag is consumed and end before the end tag is consumed;
		// setLocation then stores both on the result.
		Location start = xml.getLocation();
		matchStartElement(xml, name);
		// Ethereals right after the start tag are collected here and later stored as the result's
		// preceding ethereals.
		List preceding = extractEthereals(xml);

		Element_greedy result = //
			new Element_greedy();
		// No child parsing happens between the tags, because this element has no content.
		Location end = xml.getLocation();
		matchEndElement(xml, name);
		result.setLocation(start, end);
		if (!preceding.isEmpty())
			result.getPrecedingEthereals().addAll(preceding);
		// Ethereals after the end tag are consumed from the stream here and attached as trailing
		// ethereals of this element.
		List trailing = extractEthereals(xml);
		if (!trailing.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(
				trailing);
		// The listener is optional and is called only once the element is complete, including its
		// locations and ethereals.
		if (listener != null)
			listener.element(result);
		return result;
	}

	//: b) From Typed Tree
	//:..........................................................................

	static Element_greedy[] semiparseStar(
		LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		// Typed-tree counterpart of parseStar: it collects consecutive children whose tag index
		// equals TAG_INDEX.
		ArrayList<Element_greedy> buf = new ArrayList<Element_greedy>();
		while (lookahead(children, false))
			buf.add(semiparse(children));
		return buf.toArray(new Element_greedy[buf.size()]);
	}

	static Element_greedy[] semiparsePlus(
		LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		// As in parsePlus, the first semiparse runs unguarded, so an empty iterator or a different
		// first child throws.
		ArrayList<Element_greedy> buf = new ArrayList<Element_greedy>();
		do {
			buf.add(semiparse(children));
		} while (lookahead(children, false));
		return buf.toArray(new Element_greedy[buf.size()]);
	}

	@Opt
	static Element_greedy semiparseOptional(
		LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		if (lookahead(children, false))
			return semiparse(children);
		return null;
	}

	/**
	 * Matches on getTagIndex of the next child without consuming it, and returns false at the end
	 * of the iterator.
	 */
	static boolean lookahead(
		LookaheadIterator<? extends Element> children,
		boolean skipEthereals)
	{
		if (children.hasNext()
			&& children.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	static Element_greedy semiparse(
		LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		// An exhausted iterator raises TdomContentEndException, which is distinct from the
		// mismatch case below.
		if (!children.hasNext())
			throw new TdomContentEndException(null);
		Element nextChild = children.lookahead(0);
		// The child is consumed only when its tag index matches; on a mismatch it stays in the
		// iterator and its name goes into the exception.
		if (nextChild.getTagIndex() == TAG_INDEX)
			return (Element_greedy)children.next();
		else
			throw new TdomContentException(null, nextChild.getName());
	}

	//: Behaviours: identify() and host()
	//:..........................................................................

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: this call selects the visitor's visit overload for this type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher typeMatcher)
	{
		// Same double dispatch, here for the matcher's action overload.
		typeMatcher.action(this);
	}

	/**@stereo transactional*/
	public final Element_greedy checkRequiredAttrs()
	{
		// There are no attributes, so nothing is checked and the element itself is returned for
		// chaining.
		return this;
	}

	//: Documenting
	//:..........................................................................

	@Undocumented
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class for the DTD description.
		return new TypedDTD.ElementInfo(name, Element_greedy.class);
	}
}
