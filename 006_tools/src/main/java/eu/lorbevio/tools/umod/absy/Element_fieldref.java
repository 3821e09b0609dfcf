/*
 * Models a "fieldref" node whose content is exactly an Element_ident_lower followed by an
 * Element_pragmas, in that order. Nodes are built directly, from a DOM element through the DTD's
 * content mapping, from a SAXEventStream, from a varargs list of existing subelements matched by
 * tag index, or from a DecodingInputStream. encode and decode handle the two children in the same
 * sequence, and this order has to hold for a round trip to work. The static lookahead, star, plus
 * and optional helpers serve the parser of an enclosing element, while host and identify give
 * visitor and matcher dispatch.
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
public class Element_fieldref
	extends
		Element
	implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{

	/**
	 * getTagIndex returns this value, and the iterator-based lookahead and semiparse compare
	 * against it, so it must be unique among element classes.
	 */
	public static final int TAG_INDEX = 26;

	/**
	 * Both children are mandatory. set and the setters route them through checkStrict, each with
	 * its own label.
	 */
	Element_ident_lower elem_1_ident_lower;
	Element_pragmas elem_1_pragmas;

	public static final String TAG_NAME = "fieldref";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Built from the tag name alone and used to match both the start tag and the end tag during
	 * SAX parsing.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	public Element_fieldref(Element_ident_lower element_ident_lower,
							Element_pragmas element_pragmas)
	{
		super(name);
		set(element_ident_lower, element_pragmas);
	}

	private Element_fieldref(org.w3c.dom.Element org_w3c_dom_element,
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
		this.elem_1_pragmas = Element_pragmas.parse(M.getElem(i++), extension,
													parseListener);
	}

	/**
	 * Extracts the DOM element held by the mapping and then delegates to the DOM constructor.
	 */
	Element_fieldref(ContentMapping M, Extension extension,
					 TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException
	{
		this(extractElement(M), extension, parseListener);
	}

	@SafeVarargs
	private Element_fieldref(TypedAttribute.__PreAtts preAtts,
							 Element... subelements)
		throws TdomContentException
	{
		super(name);
		Iterators.MultipleLookaheadIterator<? extends Element> iter = new Iterators.MultipleLookaheadIterator<>(subelements);
		this.set(Element_ident_lower.semiparse(iter),
				 Element_pragmas.semiparse(iter));
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * A null attributes argument is allowed and skips initAttrsSafe.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_fieldref(@Opt Attributes attributes,
							Element... subelements)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, subelements);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_fieldref(Element... subelements)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, subelements);
	}

	/**
	 * Sets both children at once, in constructor argument order.
	 */
	public void set(Element_ident_lower element_ident_lower,
					Element_pragmas element_pragmas)
	{
		this.elem_1_ident_lower = checkStrict("elem_1_ident_lower",
											  element_ident_lower);
		this.elem_1_pragmas = checkStrict("elem_1_pragmas", element_pragmas);
	}

	/**
	 * Only the children are written, with no tag marker, so decode must read them in this same
	 * order.
	 */
	@Override
	public final void encode(EncodingOutputStream eos, Extension extension)
		throws IOException
	{
		elem_1_ident_lower.encode(false, eos, extension);
		elem_1_pragmas.encode(false, eos, extension);
	}

	static Element_fieldref decode(DecodingInputStream s, Extension extension)
		throws TdomContentException, IOException
	{
		return new Element_fieldref(Element_ident_lower.decode(s, extension),
									Element_pragmas.decode(s, extension));
	}

	/**
	 * Children are added in document order.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> coll)
	{
		coll.add(this.elem_1_ident_lower);
		coll.add(this.elem_1_pragmas);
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
	 * Swaps in the new identifier and returns the previous one, which becomes detached from this
	 * node.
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
	public Element_pragmas getElem_1_pragmas()
	{
		return this.elem_1_pragmas;
	}

	@Undocumented
	public Element_pragmas setElem_1_pragmas(Element_pragmas element_pragmas)
	{
		Element_pragmas old = this.getElem_1_pragmas();
		this.elem_1_pragmas = checkStrict("newElem_1_pragmas", element_pragmas);
		return old;
	}

	static Element_fieldref parse(org.w3c.dom.Element org_w3c_dom_element,
								  Extension extension,
								  TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException
	{
		return new Element_fieldref(org_w3c_dom_element, extension,
									parseListener);
	}

	static Element_fieldref parse(ContentMapping M, Extension extension,
								  TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException
	{
		return new Element_fieldref(M, extension, parseListener);
	}

	/**
	 * Initialised lazily by getParseClosure and then shared by every later call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_fieldref, Element, Extension, RuntimeException> parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_fieldref, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
		{
			// Each newInstance overload forwards to the static parse that takes the same input
			// kind.
			parseClosure = new TypedContent.ParsingConstructor<Element_fieldref, Element, Extension, RuntimeException>() {
				@Override
				public Element_fieldref newInstance(ContentMapping M,
													Extension extension,
													TypedNode.ParseListener<Element> parseListener)
					throws TdomContentException
				{
					return Element_fieldref.parse(M, extension, parseListener);
				}

				@Override
				public Element_fieldref newInstance(SAXEventStream s,
													Extension extension,
													TypedNode.ParseListener<Element> parseListener)
					throws TdomContentException, TdomXmlException
				{
					return Element_fieldref.parse(s, extension, parseListener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_fieldref, Extension, RuntimeException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_fieldref, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_fieldref, Extension, RuntimeException>() {
				@Override
				public Element_fieldref newInstance(DecodingInputStream s,
													Extension extension)
					throws TdomContentException, IOException
				{
					return Element_fieldref.decode(s, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Returns an empty array when no fieldref start tag comes next, and otherwise keeps parsing
	 * until the lookahead fails.
	 */
	static Element_fieldref[] parseStar(SAXEventStream s, Extension extension,
										TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_fieldref> l = new ArrayList<Element_fieldref>();
		while (lookahead(s, extension, false))
			l.add(parse(s, extension, parseListener));
		return (Element_fieldref[]) l.toArray(new Element_fieldref[l.size()]);
	}

	/**
	 * Parses first and checks afterwards, which guarantees at least one result; an absent first
	 * element is rejected inside parse.
	 */
	static Element_fieldref[] parsePlus(SAXEventStream s, Extension extension,
										TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_fieldref> l = new ArrayList<Element_fieldref>();
		do
			l.add(parse(s, extension, parseListener));
		while (lookahead(s, extension, false));
		return (Element_fieldref[]) l.toArray(new Element_fieldref[l.size()]);
	}

	/**
	 * Returns null rather than throwing when the next event is not a fieldref start tag.
	 */
	static Element_fieldref parseOptional(SAXEventStream s,
										  Extension extension,
										  TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomXmlException
	{
		if (lookahead(s, extension, false))
			return Element_fieldref.parse(s, extension, parseListener);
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

	public static Element_fieldref parse(SAXEventStream s,
										 Extension extension,
										 TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomXmlException
	{

		// Captured before the start tag is matched, so the span includes the opening tag.
		final Location myLocation = s.getLocation();
		matchStartElement(s, name);
		// Ethereals immediately inside the start tag are stored as the result's preceding
		// ethereals.
		final List ethereals_trailingBar = extractEthereals(s);
		final Element_ident_lower elem_1_ident_lower = Element_ident_lower.parse(s,
																				 extension,
																				 parseListener);
		final Element_pragmas elem_1_pragmas = Element_pragmas.parse(s,
																	 extension,
																	 parseListener);
		// Captured before the end tag is matched, marking where the closing tag begins.
		final Location myEndLocation = s.getLocation();
		matchEndElement(s, name);
		Element_fieldref result;
		result = new Element_fieldref(elem_1_ident_lower, elem_1_pragmas);
		result.setLocation(myLocation, myEndLocation);
		if (!ethereals_trailingBar.isEmpty())
			result.getPrecedingEthereals().addAll(ethereals_trailingBar);
		// Ethereals after the end tag become this element's trailing ethereals, so the enclosing
		// parser does not receive them.
		final List ethereals_trailing = extractEthereals(s);
		if (!ethereals_trailing.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_trailing);
		// Reported only after both children have been parsed, so the listener sees a fully built
		// element.
		if (parseListener != null)
			parseListener.element(result);
		return result;
	}

	/**
	 * Collects consecutive fieldref entries from the iterator, and the result may be empty.
	 */
	static Element_fieldref[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_fieldref> l = new ArrayList<Element_fieldref>();
		while (lookahead(iter, false))
			l.add(semiparse(iter));
		return (Element_fieldref[]) l.toArray(new Element_fieldref[l.size()]);
	}

	/**
	 * Semiparses before the first lookahead, so an empty or mismatched iterator fails rather than
	 * returning an empty array.
	 */
	static Element_fieldref[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_fieldref> l = new ArrayList<Element_fieldref>();
		do
			l.add(semiparse(iter));
		while (lookahead(iter, false));
		return (Element_fieldref[]) l.toArray(new Element_fieldref[l.size()]);
	}

	@Opt
	static Element_fieldref semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (lookahead(iter, false))
			return semiparse(iter);
		else
			return null;
	}

	/**
	 * Inspects the next entry without consuming it, and returns false once the iterator is
	 * exhausted.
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
	 * Consumes the next entry only if its tag index is 26 and leaves it in place otherwise. An
	 * exhausted iterator throws TdomContentEndException, and a mismatch throws
	 * TdomContentException naming the element found.
	 */
	static Element_fieldref semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		Element result;
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		result = iter.lookahead(0);
		if (result.getTagIndex() == TAG_INDEX)
			return (Element_fieldref) iter.next();
		throw new TdomContentException(null, result.getName());
	}

	/**
	 * Double dispatch to the visitor overload for this exact type.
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
	 * Checks nothing and returns this, keeping the same chaining form as other element classes.
	 */
	public final Element_fieldref checkRequiredAttrs()
	{
		return this;
	}

	/**
	 * Allocates a new info object on every call, pairing the tag name with this class.
	 */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_fieldref.class);
	}

}
