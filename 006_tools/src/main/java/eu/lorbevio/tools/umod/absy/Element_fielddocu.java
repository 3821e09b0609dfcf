/*
 * Models a "fielddocu" node whose content is exactly two children in a fixed order: an
 * Element_ident_lower followed by an Element_doctext. Instances come from five sources: the direct
 * constructor, a DOM element split by the DTD's content mapping, a streaming SAXEventStream, a
 * varargs list of already built subelements checked by tag index, and a DecodingInputStream.
 * encode writes the children in the same order decode reads them back. The static lookahead, star,
 * plus and optional helpers let an enclosing element's parser consume repeated or optional
 * occurrences, and host and identify dispatch to visitors and matchers.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_fielddocu
	extends
		Element
	implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{

	/**
	 * Returned by getTagIndex and compared in both semiparsing lookahead paths, so it has to
	 * differ from the index of every other element class, or they could not be told apart there.
	 */
	public static final int TAG_INDEX = 28;

	/**
	 * Both children are required; every constructing path except the DOM one stores them through
	 * set, which passes each through checkStrict.
	 */
	Element_ident_lower elem_1_ident_lower;
	Element_doctext elem_1_doctext;

	public static final String TAG_NAME = "fielddocu";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Only the local tag name is used; the start and end tags are matched against this value in
	 * SAX parsing, and getInterfaceInfo also reports it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	public Element_fielddocu(Element_ident_lower element_ident_lower,
							 Element_doctext element_doctext)
	{
		super(name);
		set(element_ident_lower, element_doctext);
	}

	/**
	 * The DTD maps the DOM element's children to content slots, and they are read by position:
	 * slot 0 becomes the identifier and slot 1 the doc text, matching the content model order.
	 */
	private Element_fielddocu(org.w3c.dom.Element org_w3c_dom_element,
							  Extension extension,
							  TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException
	{
		super(org_w3c_dom_element);
		ContentMapping M = DTD.dtd.parseContent(org_w3c_dom_element);
		int i = 0;
		this.elem_1_ident_lower = Element_ident_lower.parse(M.getElem(i++),
															extension,
															parseListener);
		this.elem_1_doctext = Element_doctext.parse(M.getElem(i++), extension,
													parseListener);
	}

	/**
	 * Recovers the DOM element from an enclosing element's content mapping, then reuses the DOM
	 * constructor.
	 */
	Element_fielddocu(ContentMapping M, Extension extension,
					  TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException
	{
		this(extractElement(M), extension, parseListener);
	}

	/**
	 * The shared body of both public varargs constructors; the __PreAtts marker parameter makes
	 * those calls resolve here instead of back to themselves. Subelements must appear as
	 * identifier then doc text, with nothing extra.
	 */
	@SafeVarargs
	private Element_fielddocu(TypedAttribute.__PreAtts preAtts,
							  Element... subelements)
		throws TdomContentException
	{
		super(name);
		Iterators.MultipleLookaheadIterator<? extends Element> iter = new Iterators.MultipleLookaheadIterator<>(subelements);
		this.set(Element_ident_lower.semiparse(iter),
				 Element_doctext.semiparse(iter));
		// Any element left after both children is rejected by name. For example, [ident_lower,
		// doctext, doctext] fails on the third entry.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * Attributes may be null, in which case attribute initialisation is skipped entirely.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_fielddocu(@Opt Attributes attributes,
							 Element... subelements)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, subelements);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_fielddocu(Element... subelements)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, subelements);
	}

	/**
	 * Replaces both children together, in the same order as the constructor arguments.
	 */
	public void set(Element_ident_lower element_ident_lower,
					Element_doctext element_doctext)
	{
		this.elem_1_ident_lower = checkStrict("elem_1_ident_lower",
											  element_ident_lower);
		this.elem_1_doctext = checkStrict("elem_1_doctext", element_doctext);
	}

	/**
	 * Writes no header of its own, only the two children, so decode must read them in exactly this
	 * order.
	 */
	@Override
	public final void encode(EncodingOutputStream eos, Extension extension)
		throws IOException
	{
		elem_1_ident_lower.encode(false, eos, extension);
		elem_1_doctext.encode(false, eos, extension);
	}

	static Element_fielddocu decode(DecodingInputStream s, Extension extension)
		throws TdomContentException, IOException
	{
		return new Element_fielddocu(Element_ident_lower.decode(s, extension),
									 Element_doctext.decode(s, extension));
	}

	/**
	 * Adds the children in document order, which is the same order used by encode and parse.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> coll)
	{
		coll.add(this.elem_1_ident_lower);
		coll.add(this.elem_1_doctext);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@Undocumented
	public Element_ident_lower getElem_1_ident_lower()
	{
		return this.elem_1_ident_lower;
	}

	/**
	 * Returns the replaced child so the caller can keep or reattach it; the new value goes through
	 * checkStrict under its own label.
	 */
	@Undocumented
	public Element_ident_lower setElem_1_ident_lower(Element_ident_lower element_ident_lower)
	{
		Element_ident_lower old = this.getElem_1_ident_lower();
		this.elem_1_ident_lower = checkStrict("newElem_1_ident_lower",
											  element_ident_lower);
		return old;
	}

	@Undocumented
	public Element_doctext getElem_1_doctext()
	{
		return this.elem_1_doctext;
	}

	@Undocumented
	public Element_doctext setElem_1_doctext(Element_doctext element_doctext)
	{
		Element_doctext old = this.getElem_1_doctext();
		this.elem_1_doctext = checkStrict("newElem_1_doctext",
										  element_doctext);
		return old;
	}

	static Element_fielddocu parse(org.w3c.dom.Element org_w3c_dom_element,
								   Extension extension,
								   TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException
	{
		return new Element_fielddocu(org_w3c_dom_element, extension,
									 parseListener);
	}

	static Element_fielddocu parse(ContentMapping M, Extension extension,
								   TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException
	{
		return new Element_fielddocu(M, extension, parseListener);
	}

	/**
	 * Created on first request by getParseClosure and then reused, so every caller receives the
	 * same instance.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_fielddocu, Element, Extension, RuntimeException> parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_fielddocu, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
		{
			// Both overloads only forward to the matching static parse, one taking a content
			// mapping and one taking a SAX stream.
			parseClosure = new TypedContent.ParsingConstructor<Element_fielddocu, Element, Extension, RuntimeException>() {
				@Override
				public Element_fielddocu newInstance(ContentMapping M,
													 Extension extension,
													 TypedNode.ParseListener<Element> parseListener)
					throws TdomContentException
				{
					return Element_fielddocu.parse(M, extension,
												   parseListener);
				}

				@Override
				public Element_fielddocu newInstance(SAXEventStream s,
													 Extension extension,
													 TypedNode.ParseListener<Element> parseListener)
					throws TdomContentException, TdomXmlException
				{
					return Element_fielddocu.parse(s, extension, parseListener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_fielddocu, Extension, RuntimeException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_fielddocu, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_fielddocu, Extension, RuntimeException>() {
				@Override
				public Element_fielddocu newInstance(DecodingInputStream s,
													 Extension extension)
					throws TdomContentException, IOException
				{
					return Element_fielddocu.decode(s, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Consumes zero or more consecutive fielddocu elements and returns an empty array when the
	 * next event is not a start tag of this name.
	 */
	static Element_fielddocu[] parseStar(SAXEventStream s,
										 Extension extension,
										 TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_fielddocu> l = new ArrayList<Element_fielddocu>();
		while (lookahead(s, extension, false))
			l.add(parse(s, extension, parseListener));
		return (Element_fielddocu[]) l.toArray(new Element_fielddocu[l.size()]);
	}

	/**
	 * The do-while calls parse before any lookahead, so at least one element is consumed, and a
	 * missing first element is left for parse to reject.
	 */
	static Element_fielddocu[] parsePlus(SAXEventStream s,
										 Extension extension,
										 TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_fielddocu> l = new ArrayList<Element_fielddocu>();
		do
			l.add(parse(s, extension, parseListener));
		while (lookahead(s, extension, false));
		return (Element_fielddocu[]) l.toArray(new Element_fielddocu[l.size()]);
	}

	static Element_fielddocu parseOptional(SAXEventStream s,
										   Extension extension,
										   TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomXmlException
	{
		if (lookahead(s, extension, false))
			return Element_fielddocu.parse(s, extension, parseListener);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream s, Extension extension,
							 boolean acceptEthereals)
	{
		if (s.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * Reads the start tag, the two children in order, and the end tag. It records the source span
	 * and any surrounding ethereals, and then notifies the listener.
	 */
	public static Element_fielddocu parse(SAXEventStream s, Extension extension,
										  TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomXmlException
	{

		// Taken before the start tag is consumed, so the recorded span begins at this element's
		// opening tag.
		final Location myLocation = s.getLocation();
		matchStartElement(s, name);
		// Ethereals found directly after the start tag are later stored as the result's preceding
		// ethereals.
		final List ethereals_trailingBar = extractEthereals(s);
		final Element_ident_lower elem_1_ident_lower = Element_ident_lower.parse(s,
																				 extension,
																				 parseListener);
		final Element_doctext elem_1_doctext = Element_doctext.parse(s,
																	 extension,
																	 parseListener);
		// Read before the end tag is consumed, so the span ends where the closing tag starts.
		final Location myEndLocation = s.getLocation();
		matchEndElement(s, name);
		Element_fielddocu result;
		result = new Element_fielddocu(elem_1_ident_lower, elem_1_doctext);
		result.setLocation(myLocation, myEndLocation);
		if (!ethereals_trailingBar.isEmpty())
			result.getPrecedingEthereals().addAll(ethereals_trailingBar);
		// Ethereals after the end tag are attached as trailing ethereals of this element, so the
		// enclosing parser does not see them.
		final List ethereals_trailing = extractEthereals(s);
		if (!ethereals_trailing.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_trailing);
		// The listener receives this element only once it is complete, after it has already been
		// handed to both children's parse calls.
		if (parseListener != null)
			parseListener.element(result);
		return result;
	}

	/**
	 * The iterator counterpart of parseStar, consuming zero or more entries whose tag index
	 * matches TAG_INDEX.
	 */
	static Element_fielddocu[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_fielddocu> l = new ArrayList<Element_fielddocu>();
		while (lookahead(iter, false))
			l.add(semiparse(iter));
		return (Element_fielddocu[]) l.toArray(new Element_fielddocu[l.size()]);
	}

	/**
	 * Semiparses once before the first lookahead, so an empty or non-matching iterator fails
	 * instead of returning an empty array.
	 */
	static Element_fielddocu[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_fielddocu> l = new ArrayList<Element_fielddocu>();
		do
			l.add(semiparse(iter));
		while (lookahead(iter, false));
		return (Element_fielddocu[]) l.toArray(new Element_fielddocu[l.size()]);
	}

	@Opt
	static Element_fielddocu semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (lookahead(iter, false))
			return semiparse(iter);
		else
			return null;
	}

	/**
	 * Peeks without consuming anything and returns false at the end of the iterator, so callers
	 * can test for an optional element safely.
	 */
	static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter,
							 boolean allowEthereals)
	{
		if (!iter.hasNext())
			return false;
		Element result = iter.lookahead(0);
		if (result.getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * Consumes one entry only when it is a fielddocu; otherwise the entry stays in place. An empty
	 * iterator throws TdomContentEndException, and a wrong element throws TdomContentException
	 * naming that element.
	 */
	static Element_fielddocu semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		Element result;
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		result = iter.lookahead(0);
		if (result.getTagIndex() == TAG_INDEX)
			return (Element_fielddocu) iter.next();
		throw new TdomContentException(null, result.getName());
	}

	/**
	 * Double dispatch: the visitor's overload for this exact type is selected.
	 */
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

	/**
	 * Performs no checks and returns this, so it can be chained like the equivalents in other
	 * element classes.
	 */
	public final Element_fielddocu checkRequiredAttrs()
	{
		return this;
	}

	/**
	 * Builds a new info object on every call, pairing the tag name with this class.
	 */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_fielddocu.class);
	}

}
