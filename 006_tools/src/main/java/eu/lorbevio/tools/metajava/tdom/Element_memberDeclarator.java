/*
 * Models a member declaration node in a typed XML tree: up to two optional children, a
 * genericAbstraction and then a type, followed by one required memberDeclarator2. Four paths build
 * the node, and each fills the same three fields in that order: from a DOM element through the DTD
 * content mapping, from a SAX event stream, from a list of already built elements (semiparsing),
 * or from a binary stream by decode. encode writes the fields in the order decode reads them back,
 * so the two must change together. Static parse and decode closures are built on first use and
 * handed to parent elements that parse or decode this one.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
 * Member declaration: optional type parameters, optional type, then method or variables.
 */
@User
public class Element_memberDeclarator
	extends Element_declarator
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 206;

	/**
	 * Content children in content order. The first two are null when absent; the third is the
	 * required alternative between a method and a variables declarator.
	 */
	Element_genericAbstraction elem_1_genericAbstraction;
	Element_type elem_1_type;
	Element_memberDeclarator2 elem_1_memberDeclarator2;

	public static final String TAG_NAME = "memberDeclarator";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Built from TAG_NAME. The public constructors pass it to the base class, and the SAX path
	 * compares start tags, end tags and lookahead against it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Created lazily by getParseClosure and getDecodeClosure, then returned on every later call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_memberDeclarator, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_memberDeclarator, Extension, RuntimeException> decodeClosure;

	/**
	 * The first two arguments may be null. The third passes through the checkStrict call in set.
	 */
	@User
	public Element_memberDeclarator(Element_genericAbstraction elem_1_genericAbstraction, Element_type elem_1_type, Element_memberDeclarator2 elem_1_memberDeclarator2)
	{
		super(name);
		set(elem_1_genericAbstraction, elem_1_type, elem_1_memberDeclarator2);
	}

	/**
	 * DOM path: builds the base from the DOM element, then reads the three children out of the
	 * content mapping that the DTD builds for it.
	 */
	private Element_memberDeclarator(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		// The two optional particles go through parseOptional with the child's parse closure. The
		// required particle calls memberDeclarator2's own parse, which picks the concrete
		// alternative.
		this.elem_1_genericAbstraction = TypedElement.parseOptional(Element_genericAbstraction.getParseClosure(), parser.getElem(offset++), ext, listener);
		this.elem_1_type = TypedElement.parseOptional(Element_type.getParseClosure(), parser.getElem(offset++), ext, listener);
		this.elem_1_memberDeclarator2 = Element_memberDeclarator2.parse(parser.getElem(offset++), ext, listener);
	}

	/**
	 * Takes the element out of a parent's content mapping and continues on the DOM path.
	 * parse(ContentMapping, ...) and the parse closure come through here.
	 */
	Element_memberDeclarator(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * Shared semiparsing body. The __PreAtts first parameter gives it a signature distinct from
	 * the public varargs constructor, so both public semiparsing constructors can delegate here.
	 */
	@SafeVarargs
	private Element_memberDeclarator(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		// Each step consumes only elements it matches. For input [genericAbstraction,
		// methodDeclarator], the first element is taken. semiparseOptional for type then sees a
		// methodDeclarator and returns null, and memberDeclarator2 takes the methodDeclarator. The
		// iterator is left empty, so nothing is thrown.
		Element_genericAbstraction elem_1_genericAbstraction = Element_genericAbstraction.semiparseOptional(iter);
		Element_type elem_1_type = Element_type.semiparseOptional(iter);
		Element_memberDeclarator2 elem_1_memberDeclarator2 = Element_memberDeclarator2.semiparse(iter);
		set(elem_1_genericAbstraction, elem_1_type, elem_1_memberDeclarator2);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * Attributes are applied only when non-null, after the delegated constructor has placed the
	 * children.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_memberDeclarator(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * Same as the attribute variant, but no attributes are applied.
	 */
	@SafeVarargs
	public Element_memberDeclarator(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_genericAbstraction elem_1_genericAbstraction, Element_type elem_1_type, Element_memberDeclarator2 elem_1_memberDeclarator2)
	{
		// The optional children are stored as given, null included; only the required child passes
		// through checkStrict.
		this.elem_1_genericAbstraction = elem_1_genericAbstraction;
		this.elem_1_type = elem_1_type;
		this.elem_1_memberDeclarator2 = checkStrict("elem_1_memberDeclarator2", elem_1_memberDeclarator2);
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// Optional children go through encodeOptional, which receives the field even when it is
		// null. The required child is encoded by its own encode.
		encodeOptional(false, this.elem_1_genericAbstraction, encoder, ext);
		encodeOptional(false, this.elem_1_type, encoder, ext);
		elem_1_memberDeclarator2.encode(false, encoder, ext);
	}

	static Element_memberDeclarator decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Java evaluates constructor arguments left to right, so the three reads happen in the
		// order encode wrote them. The public constructor then applies checkStrict to the decoded
		// required child.
		return new Element_memberDeclarator(decodeOptional(Element_genericAbstraction.getDecodeClosure(), decoder, ext),
				decodeOptional(Element_type.getDecodeClosure(), decoder, ext),
				Element_memberDeclarator2.decode(decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Appends the children that exist, in content order, and skips null optionals. A node with
		// only the required child adds one entry; a full node adds three.
		if (elem_1_genericAbstraction != null)
			chain.add(elem_1_genericAbstraction);
		if (elem_1_type != null)
			chain.add(elem_1_type);
		chain.add(elem_1_memberDeclarator2);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_genericAbstraction getElem_1_genericAbstraction()
	{
		return this.elem_1_genericAbstraction;
	}

	/**
	 * Returns the replaced value. null is allowed, and a null child is then left out of the
	 * snapshot chain.
	 */
	@User
	public Element_genericAbstraction setElem_1_genericAbstraction(@Opt Element_genericAbstraction newElem_1_genericAbstraction)
	{
		Element_genericAbstraction old = getElem_1_genericAbstraction();
		this.elem_1_genericAbstraction = newElem_1_genericAbstraction;
		return old;
	}

	@User
	public Element_type getElem_1_type()
	{
		return this.elem_1_type;
	}

	/**
	 * Same contract as the genericAbstraction setter: the old value is returned and null means
	 * absent.
	 */
	@User
	public Element_type setElem_1_type(@Opt Element_type newElem_1_type)
	{
		Element_type old = getElem_1_type();
		this.elem_1_type = newElem_1_type;
		return old;
	}

	@User
	public Element_memberDeclarator2 getElem_1_memberDeclarator2()
	{
		return this.elem_1_memberDeclarator2;
	}

	/**
	 * Unlike the optional setters, this one passes the new value through checkStrict. The old
	 * value is read first so it can be returned.
	 */
	@User
	public Element_memberDeclarator2 setElem_1_memberDeclarator2(Element_memberDeclarator2 newElem_1_memberDeclarator2)
	{
		Element_memberDeclarator2 old = getElem_1_memberDeclarator2();
		this.elem_1_memberDeclarator2 = checkStrict("newElem_1_memberDeclarator2", newElem_1_memberDeclarator2);
		return old;
	}

	/**
	 * DOM-path entry points for parent elements. Each one only runs the matching constructor.
	 */
	static Element_memberDeclarator parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_memberDeclarator(domElement, ext, listener);
	}

	static Element_memberDeclarator parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_memberDeclarator(parser, ext, listener);
	}

	/**
	 * Built on the first call, after which the same instance is returned. Its two methods delegate
	 * to this class's static parse overloads, one for content mappings and one for SAX streams.
	 */
	static TypedContent.ParsingConstructor<? extends Element_memberDeclarator, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_memberDeclarator, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_memberDeclarator newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_memberDeclarator.parse(parser, ext, listener);
				}

				@Override
				public Element_memberDeclarator newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_memberDeclarator.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	/**
	 * Built on the first call and reused; it delegates to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_memberDeclarator, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_memberDeclarator, Extension, RuntimeException>()
			{
				@Override
				public Element_memberDeclarator newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_memberDeclarator.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	/**
	 * Zero or more: parses while the next event starts a memberDeclarator element. Returns an
	 * empty array when the first lookahead fails.
	 */
	static Element_memberDeclarator[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_memberDeclarator> array = new ArrayList<>();
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_memberDeclarator[array.size()]);
	}

	/**
	 * One or more: the first element is parsed without a lookahead, so a missing element is
	 * reported by parse itself instead of yielding an empty array.
	 */
	static Element_memberDeclarator[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_memberDeclarator> array = new ArrayList<>();
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_memberDeclarator[array.size()]);
	}

	/**
	 * Returns null, without calling parse, when the next event is not a memberDeclarator start
	 * tag.
	 */
	static Element_memberDeclarator parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Matches on the element name, unlike the iterator lookahead, which matches on the tag
		// index.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one memberDeclarator element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_memberDeclarator parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is taken before the start tag is matched, and the end location before
		// the end tag. The recorded span therefore runs from the start tag to the beginning of the
		// end tag.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals read right after the start tag become preceding ethereals. The children are
		// parsed afterwards with the same listener, so they are handed to it before this node is.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		Element_genericAbstraction elem_1_genericAbstraction = Element_genericAbstraction.parseOptional(events, ext, listener);
		Element_type elem_1_type = Element_type.parseOptional(events, ext, listener);
		Element_memberDeclarator2 elem_1_memberDeclarator2 = Element_memberDeclarator2.parse(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so the required child goes through checkStrict.
		Element_memberDeclarator newElement = new Element_memberDeclarator(elem_1_genericAbstraction, elem_1_type, elem_1_memberDeclarator2);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// A second extraction, after the end tag, collects what follows this element and stores it
		// as trailing ethereals.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// The listener is optional; when it is null, the element is only returned.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	/**
	 * Same zero-or-more, one-or-more and optional patterns as the SAX versions, but over already
	 * built elements matched by tag index.
	 */
	static Element_memberDeclarator[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_memberDeclarator> array = new ArrayList<>();
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_memberDeclarator[array.size()]);
	}

	static Element_memberDeclarator[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_memberDeclarator> array = new ArrayList<>();
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_memberDeclarator[array.size()]);
	}

	@Opt
	static Element_memberDeclarator semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so an exhausted iterator gives false instead of peeking past
		// the end.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 206. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_memberDeclarator semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		// The element is only peeked here and is consumed by next only once its tag index matches,
		// so on failure the iterator stays where it was.
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_memberDeclarator) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visit overload is chosen at compile time from the static type of
		// this, Element_memberDeclarator.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * Nothing is checked here; it returns this so calls can be chained.
	 */
	public final Element_memberDeclarator checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object is built on every call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_memberDeclarator.class);
	}
}
