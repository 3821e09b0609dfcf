/*
 * Models an element whose content is exactly one greedy element followed by one atom element, with
 * no attributes. Every construction path reads the greedy child first and the atom child second,
 * whether it starts from a DOM element, a SAX stream, typed children or a decoding stream. encode
 * writes the children in the same order, so decode can read them back. Both children are kept in
 * package-private fields, and set and the setters route them through checkStrict. Lookahead and
 * the star, plus and optional helpers follow the same pattern as in Element_greedy: they key on
 * name for SAX and on TAG_INDEX for typed trees.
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
public class Element_greedyAtom
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	//: Attributes and subs and other data members
	//:..........................................................................

	//:direct childs
	Element_greedy elem_1_greedy;
	/**
	 * Second direct child; together with elem_1_greedy, in that order, it forms the whole content.
	 */
	Element_atom elem_1_atom;

	//: Constants
	//:..........................................................................

	public static final int TAG_INDEX = 51;

	//:attribute names (non-syntax)
	//:..........................................................................

	public static final String TAG_NAME = "greedyAtom";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Used by the SAX lookahead and tag matching; the typed-tree lookahead uses TAG_INDEX instead.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	//: Constructors
	//: a) Default
	//:..........................................................................

	public Element_greedyAtom(
		Element_greedy elem_1_greedy,
		Element_atom elem_1_atom)
	{
		// Both children go through set, so the same checkStrict calls apply as in the setters.
		super(name);
		set(elem_1_greedy, elem_1_atom);
	}

	//: b) From Xml
	//:..........................................................................

	/**@stereo xml*/
	private Element_greedyAtom(org.w3c.dom.Element elem,
		Extension host, TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(elem);
		// The DTD turns the DOM element's content into a ContentMapping, whose entries are then
		// taken by position.
		ContentMapping content = DTD.dtd.parseContent(elem);

		// Index 0 must be the greedy child and index 1 the atom child; reordering these calls
		// would hand each parser the other child's content.
		int i = 0;
		this.elem_1_greedy = //
			Element_greedy.parse(content.getElem(i++), host, listener);
		this.elem_1_atom = //
			Element_atom.parse(content.getElem(i++), host, listener);
	}

	/** delegate for parse: */
	Element_greedyAtom(ContentMapping content,
		Extension host, TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(content), host, listener);
	}

	//: b) Semiparsing
	//:..........................................................................

	/**@stereo semiparse @preliminary*/
	@SafeVarargs
	private Element_greedyAtom(
		TypedAttribute.__PreAtts pre,
		Element... _children)
		throws TdomContentException
	{
		super(name);
		// Wraps the varargs array so each child parser can peek before consuming.
		LookaheadIterator<Element> itr =//
			new LookaheadIterator(_children);

		// Consumes the first child, which must have the greedy tag index; otherwise semiparse
		// throws before the atom is tried.
		Element_greedy _children_elem_1_greedy = //
			Element_greedy.semiparse(itr);
		Element_atom _children_elem_1_atom = Element_atom.semiparse(itr);

		set(_children_elem_1_greedy, _children_elem_1_atom);
		// Any child left after the two required ones is rejected by name: for children greedy,
		// atom, greedy, the third one is reported.
		if (itr.hasNext())
			throw new TdomContentException(null, itr.next().getName());
	}

	/**@stereo semiparse*/
	@SemiparsingConstructor
	@SafeVarargs
	public Element_greedyAtom(
		@Opt Attributes _attrs,
		Element... _children)
		throws TdomContentException
	{
		// Attributes are applied only after the children have been checked; a null _attrs skips
		// initAttrsSafe.
		this(TypedAttribute.__preAtts, _children);
		if (_attrs != null)
			initAttrsSafe(null, null, _attrs);
	}

	/**@stereo defaultsemiparse*/
	@SafeVarargs
	public Element_greedyAtom(Element... _children)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, _children);
	}

	//: c) From defaults
	//:..........................................................................

	public void set(
		Element_greedy elem_1_greedy,
		Element_atom elem_1_atom)
	{
		// checkStrict receives the field name as its first argument, and its result is what gets
		// stored.
		this.elem_1_greedy = checkStrict("elem_1_greedy", elem_1_greedy);
		this.elem_1_atom = checkStrict("elem_1_atom", elem_1_atom);
	}

	//: Output and Encoding
	//:..........................................................................

	@Override
	public final void encode(EncodingOutputStream out, Extension host)
		throws IOException
	{
		// This order must mirror decode: greedy first, then atom.
		elem_1_greedy.encode(false, out, host);
		elem_1_atom.encode(false, out, host);
	}

	/**@stereo decoder*/
	static Element_greedyAtom decode(DecodingInputStream in,
		Extension host)
		throws IOException, TdomContentException
	{
		// Java evaluates arguments left to right, so the greedy child is read from the stream
		// before the atom child, matching encode.
		return new Element_greedyAtom(Element_greedy.decode(in, host),
			Element_atom.decode(in, host));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
	{
		// The snapshot lists the two children in content order.
		into.add(elem_1_greedy);
		into.add(elem_1_atom);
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

	static Element_greedyAtom parse(
		org.w3c.dom.Element xml, Extension host,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_greedyAtom(xml, host, listener);
	}

	static Element_greedyAtom parse(
		ContentMapping content, Extension host,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_greedyAtom(content, host, listener);
	}

	/**
	 * Built on the first call and cached in parseClosure; both newInstance methods forward to the
	 * static parse overloads.
	 */
	static TypedContent.ParsingConstructor<? extends Element_greedyAtom, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = //
			new TypedContent.ParsingConstructor<Element_greedyAtom, Element, Extension, RuntimeException>() {
				@Override
				public Element_greedyAtom newInstance(
					ContentMapping content, Extension host,
					TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return parse(content, host, listener);
				}

				@Override
				public Element_greedyAtom newInstance(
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

	private static TypedContent.ParsingConstructor<? extends Element_greedyAtom, Element, Extension, RuntimeException> parseClosure;

	/**
	 * Cached like the parse closure, and forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_greedyAtom, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = //
			new TypedContent.DecodingConstructor<Element_greedyAtom, Extension, RuntimeException>() {
				@Override
				public Element_greedyAtom newInstance(
					DecodingInputStream in, Extension host)
					throws IOException, TdomContentException
				{
					return decode(in, host);
				}
			};
		}
		return decodeClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_greedyAtom, Extension, RuntimeException> decodeClosure;

	/**
	 * Collects consecutive greedyAtom elements, and returns an empty array when the next start tag
	 * has another name.
	 */
	static Element_greedyAtom[] parseStar(SAXEventStream xml,
		Extension host, TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_greedyAtom> buf = new ArrayList<Element_greedyAtom>();
		while (lookahead(xml, host, false))
			buf.add(parse(xml, host, listener));
		return buf.toArray(new Element_greedyAtom[buf.size()]);
	}

	/**
	 * The first parse runs without a lookahead, so at least one element must be present.
	 */
	static Element_greedyAtom[] parsePlus(SAXEventStream xml,
		Extension host, TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_greedyAtom> buf = new ArrayList<Element_greedyAtom>();
		do {
			buf.add(parse(xml, host, listener));
		} while (lookahead(xml, host, false));
		return buf.toArray(new Element_greedyAtom[buf.size()]);
	}

	/**
	 * Returns null instead of throwing when the next start tag does not match.
	 */
	static Element_greedyAtom parseOptional(SAXEventStream xml,
		Extension host, TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
		if (lookahead(xml, host, false))
			return parse(xml, host, listener);
		return null;
	}

	/**
	 * Only the next start tag's name decides; skipEthereals does not change the result.
	 */
	static boolean lookahead(SAXEventStream xml, Extension host,
		boolean skipEthereals)
	{
		if (xml.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**@stereo xml*/
	public static Element_greedyAtom parse(SAXEventStream xml,
		Extension host, TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
		// start is recorded before the start tag is consumed.
		Location start = xml.getLocation();
		matchStartElement(xml, name);
		// Ethereals right after the start tag become this element's preceding ethereals, not part
		// of the greedy child.
		List preceding = extractEthereals(xml);

		// Children are parsed straight from the stream in content order. Element_greedy.parse
		// reports the greedy child to the listener before this element is reported.
		Element_greedy _child_elem_1_greedy = //
			Element_greedy.parse(xml, host, listener);
		Element_atom _child_elem_1_atom = //
			Element_atom.parse(xml, host, listener);

		// end is taken before matchEndElement consumes the closing tag.
		Location end = xml.getLocation();
		matchEndElement(xml, name);
		// The result is built only after both children and the end tag have been matched, so a
		// failure in any of them throws before any greedyAtom object exists.
		Element_greedyAtom result = //
			new Element_greedyAtom(_child_elem_1_greedy,
				_child_elem_1_atom);
		result.setLocation(start, end);
		if (!preceding.isEmpty())
			result.getPrecedingEthereals().addAll(preceding);
		// Ethereals after the end tag are taken from the stream and kept as trailing ethereals of
		// this element.
		List trailing = extractEthereals(xml);
		if (!trailing.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(
				trailing);
		// Called last, so the listener sees this element after its greedy child.
		if (listener != null)
			listener.element(result);
		return result;
	}

	//: b) From Typed Tree
	//:..........................................................................

	static Element_greedyAtom[] semiparseStar(
		LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		// Typed-tree counterpart of parseStar; it matches by TAG_INDEX.
		ArrayList<Element_greedyAtom> buf = new ArrayList<Element_greedyAtom>();
		while (lookahead(children, false))
			buf.add(semiparse(children));
		return buf.toArray(new Element_greedyAtom[buf.size()]);
	}

	static Element_greedyAtom[] semiparsePlus(
		LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		// The first semiparse is unguarded, so an empty iterator raises TdomContentEndException.
		ArrayList<Element_greedyAtom> buf = new ArrayList<Element_greedyAtom>();
		do {
			buf.add(semiparse(children));
		} while (lookahead(children, false));
		return buf.toArray(new Element_greedyAtom[buf.size()]);
	}

	@Opt
	static Element_greedyAtom semiparseOptional(
		LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		// Returns null when the next child is absent or has another tag index.
		if (lookahead(children, false))
			return semiparse(children);
		return null;
	}

	static boolean lookahead(
		LookaheadIterator<? extends Element> children,
		boolean skipEthereals)
	{
		// Peeks without consuming, and returns false at the end of the iterator.
		if (children.hasNext()
			&& children.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	static Element_greedyAtom semiparse(
		LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		// An exhausted iterator gives TdomContentEndException. A mismatching child gives
		// TdomContentException with its name and is not consumed.
		if (!children.hasNext())
			throw new TdomContentEndException(null);
		Element nextChild = children.lookahead(0);
		if (nextChild.getTagIndex() == TAG_INDEX)
			return (Element_greedyAtom)children.next();
		else
			throw new TdomContentException(null, nextChild.getName());
	}

	//: Behaviours: identify() and host()
	//:..........................................................................

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch to the visitor's overload for this type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher typeMatcher)
	{
		// Double dispatch to the matcher's overload for this type.
		typeMatcher.action(this);
	}

	/**@stereo transactional*/
	public final Element_greedyAtom checkRequiredAttrs()
	{
		// No attributes exist, so nothing is checked and this is returned.
		return this;
	}

	//: Getters and Setters for the children
	//:..........................................................................

	/** direct child*/
	@Undocumented
	public Element_greedy getElem_1_greedy()
	{
		return elem_1_greedy;
	}

	/** @return old value*/
	@Undocumented
	public Element_greedy setElem_1_greedy(Element_greedy newElem_1_greedy)
	{
		// The old child is read before the new one is stored, so that it can be returned; the new
		// value passes through checkStrict under the parameter's name.
		Element_greedy tmp_1_greedy = getElem_1_greedy();
		this.elem_1_greedy = checkStrict("newElem_1_greedy",
			newElem_1_greedy);
		return tmp_1_greedy;
	}

	/** direct child*/
	@Undocumented
	public Element_atom getElem_1_atom()
	{
		return elem_1_atom;
	}

	/** @return old value*/
	@Undocumented
	public Element_atom setElem_1_atom(Element_atom newElem_1_atom)
	{
		// As in setElem_1_greedy, the previous atom child is returned after the new one has been
		// checked and stored.
		Element_atom tmp_1_atom = getElem_1_atom();
		this.elem_1_atom = checkStrict("newElem_1_atom", newElem_1_atom);
		return tmp_1_atom;
	}

	//: Documenting
	//:..........................................................................

	@Undocumented
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class for the DTD description.
		return new TypedDTD.ElementInfo(name, Element_greedyAtom.class);
	}
}
