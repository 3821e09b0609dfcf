/*
 * Typed tree node for the newExprArrayDim element, whose content is one or more arrayDeclarator
 * children followed by zero or more arrayModifier children. An instance can be built in five ways:
 * from two arrays, from a DOM element through the DTD content mapping, from a SAX event stream, by
 * semiparsing a flat list of already built elements, or by binary decoding. Each way fills the
 * same two fields in the same order (declarators, then modifiers), and encode writes them in that
 * order too. Visitors and matchers reach the node through host and identify.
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
 * Array creation with dimension expressions and further empty dimensions.
 */
@User
public class Element_newExprArrayDim
	extends Element_newExprArgs
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 210;

	/**
	 * Declarator children in content order. Each constructor assigns this field, and the
	 * accessors, encode and __dumpElementSnapshot read it without a null check.
	 */
	Element_arrayDeclarator[] elems_1_arrayDeclarator;
	/**
	 * Modifier children in content order. The array may be empty, since the star readers can stop
	 * before taking any element.
	 */
	Element_arrayModifier[] elems_1_arrayModifier;

	public static final String TAG_NAME = "newExprArrayDim";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Used to match the start and end tags in parse, to peek in the SAX lookahead, and as the node
	 * name for the constructors that do not start from a DOM element.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Both closures start as null and are built on first request by getParseClosure and
	 * getDecodeClosure, then reused.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_newExprArrayDim, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_newExprArrayDim, Extension, RuntimeException> decodeClosure;

	/**
	 * Stores both arrays through set, so they are cloned. A null array makes clone throw
	 * NullPointerException.
	 */
	@User
	public Element_newExprArrayDim(Element_arrayDeclarator[] elems_1_arrayDeclarator, Element_arrayModifier[] elems_1_arrayModifier)
	{
		super(name);
		set(elems_1_arrayDeclarator, elems_1_arrayModifier);
	}

	/**
	 * The DOM route assigns both fields directly and does not go through set.
	 */
	private Element_newExprArrayDim(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		// Content mapping entries are positional: offset 0 gives the declarator run and offset 1
		// the modifier run. The post-increment order must follow the content order.
		int offset = 0;
		this.elems_1_arrayDeclarator = TypedElement.parsePlus(Element_arrayDeclarator.getParseClosure(), parser.getElem(offset++), ext, listener, Element_arrayDeclarator.class);
		this.elems_1_arrayModifier = TypedElement.parseStar(Element_arrayModifier.getParseClosure(), parser.getElem(offset++), ext, listener, Element_arrayModifier.class);
	}

	/**
	 * Gets the DOM element for this mapping entry with extractElement and hands it to the DOM
	 * constructor.
	 */
	Element_newExprArrayDim(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * The __PreAtts argument is never read here. It only gives this core constructor a signature
	 * that differs from the public Element... one.
	 */
	@SafeVarargs
	private Element_newExprArrayDim(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		// The two semiparse calls share this one iterator. Modifiers are read starting wherever
		// the declarator read stopped, so the elements must come in content order.
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_arrayDeclarator[] elems_1_arrayDeclarator = Element_arrayDeclarator.semiparsePlus(iter);
		Element_arrayModifier[] elems_1_arrayModifier = Element_arrayModifier.semiparseStar(iter);
		set(elems_1_arrayDeclarator, elems_1_arrayModifier);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * Content is read and stored first, and attributes are applied afterwards. A null attributes
	 * argument skips that step.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_newExprArrayDim(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * Same as the attribute form, but no attributes are applied.
	 */
	@SafeVarargs
	public Element_newExprArrayDim(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_arrayDeclarator[] elems_1_arrayDeclarator, Element_arrayModifier[] elems_1_arrayModifier)
	{
		// The two fields are written one after the other. If the declarator array is valid but the
		// modifier array is null, the declarator field has already been replaced when the second
		// clone throws.
		this.elems_1_arrayDeclarator = checkPlus("elems_1_arrayDeclarator", (Element_arrayDeclarator[]) elems_1_arrayDeclarator.clone());
		this.elems_1_arrayModifier = checkStar("elems_1_arrayModifier", (Element_arrayModifier[]) elems_1_arrayModifier.clone());
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// Writes declarators, then modifiers. decode must read them in this same order, or the
		// stream would be read at the wrong offsets.
		encodePlus(false, this.elems_1_arrayDeclarator, encoder, ext);
		encodeStar(false, this.elems_1_arrayModifier, encoder, ext);
	}

	/**
	 * Java evaluates arguments from left to right, so declarators are read before modifiers,
	 * matching encode. The result is built with the public constructor, so set clones the decoded
	 * arrays.
	 */
	static Element_newExprArrayDim decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		return new Element_newExprArrayDim((Element_arrayDeclarator[]) decodePlus(Element_arrayDeclarator.getDecodeClosure(), decoder, ext, Element_arrayDeclarator.class),
				(Element_arrayModifier[]) decodeStar(Element_arrayModifier.getDecodeClosure(), decoder, ext, Element_arrayModifier.class));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Children go into the chain in content order: all declarators first, then all modifiers.
		for (Element_arrayDeclarator sub : elems_1_arrayDeclarator)
			chain.add(sub);
		for (Element_arrayModifier sub : elems_1_arrayModifier)
			chain.add(sub);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * Returns the stored array itself, not a copy. Writing to the returned array changes this
	 * element.
	 */
	@User
	public Element_arrayDeclarator[] getElems_1_arrayDeclarator()
	{
		return this.elems_1_arrayDeclarator;
	}

	/**
	 * An index outside 0 to countElems_1_arrayDeclarator() minus 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@User
	public Element_arrayDeclarator getElem_1_arrayDeclarator(int index)
	{
		return this.elems_1_arrayDeclarator[index];
	}

	public int countElems_1_arrayDeclarator()
	{
		return this.elems_1_arrayDeclarator.length;
	}

	/**
	 * Clones the varargs array before storing it and returns the array that was stored before. For
	 * example, setElems_1_arrayDeclarator(a, b) stores a copy of [a, b] and hands back the earlier
	 * array unchanged.
	 */
	@User
	public Element_arrayDeclarator[] setElems_1_arrayDeclarator(Element_arrayDeclarator... newElems)
	{
		Element_arrayDeclarator[] old = this.elems_1_arrayDeclarator;
		this.elems_1_arrayDeclarator = checkPlus("newElems_1_arrayDeclarator", (Element_arrayDeclarator[]) newElems.clone());
		return old;
	}

	@User
	public Element_arrayModifier[] getElems_1_arrayModifier()
	{
		return this.elems_1_arrayModifier;
	}

	@User
	public Element_arrayModifier getElem_1_arrayModifier(int index)
	{
		return this.elems_1_arrayModifier[index];
	}

	public int countElems_1_arrayModifier()
	{
		return this.elems_1_arrayModifier.length;
	}

	@User
	public Element_arrayModifier[] setElems_1_arrayModifier(Element_arrayModifier... newElems)
	{
		Element_arrayModifier[] old = this.elems_1_arrayModifier;
		this.elems_1_arrayModifier = checkStar("newElems_1_arrayModifier", (Element_arrayModifier[]) newElems.clone());
		return old;
	}

	static Element_newExprArrayDim parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_newExprArrayDim(domElement, ext, listener);
	}

	static Element_newExprArrayDim parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_newExprArrayDim(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_newExprArrayDim, Element, Extension, RuntimeException> getParseClosure()
	{
		// Built lazily. Both overloads delegate to the static parse methods, one for a content
		// mapping and one for a SAX stream.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_newExprArrayDim, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_newExprArrayDim newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_newExprArrayDim.parse(parser, ext, listener);
				}

				@Override
				public Element_newExprArrayDim newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_newExprArrayDim.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_newExprArrayDim, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_newExprArrayDim, Extension, RuntimeException>()
			{
				@Override
				public Element_newExprArrayDim newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_newExprArrayDim.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	/**
	 * Keeps parsing while the next start tag is newExprArrayDim. It returns an empty array when
	 * the first event does not match.
	 */
	static Element_newExprArrayDim[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_newExprArrayDim> array = new ArrayList<>();
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_newExprArrayDim[array.size()]);
	}

	static Element_newExprArrayDim[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_newExprArrayDim> array = new ArrayList<>();
		// parse runs before any lookahead, so the first element is required. When it is absent,
		// the failure comes from matchStartElement inside parse.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_newExprArrayDim[array.size()]);
	}

	static Element_newExprArrayDim parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null instead of throwing when the next start tag is not newExprArrayDim.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one newExprArrayDim element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_newExprArrayDim parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is taken before the start tag is consumed, and the end location
		// before the end tag is consumed.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals found right after the start tag become this element's preceding ethereals.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// Children get the same listener, so each child is reported before this element is.
		Element_arrayDeclarator[] elems_1_arrayDeclarator = Element_arrayDeclarator.parsePlus(events, ext, listener);
		Element_arrayModifier[] elems_1_arrayModifier = Element_arrayModifier.parseStar(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so set clones the parsed arrays.
		Element_newExprArrayDim newElement = new Element_newExprArrayDim(elems_1_arrayDeclarator, elems_1_arrayModifier);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Ethereals found after the end tag become trailing ethereals.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_newExprArrayDim[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_newExprArrayDim> array = new ArrayList<>();
		// Stops at the first element whose tag index is not 210, or at the end of the list. It can
		// return an empty array.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_newExprArrayDim[array.size()]);
	}

	static Element_newExprArrayDim[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_newExprArrayDim> array = new ArrayList<>();
		// Takes one element unconditionally. On an empty or non-matching list, semiparse throws
		// before anything is added.
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_newExprArrayDim[array.size()]);
	}

	@Opt
	static Element_newExprArrayDim semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// Peeks at the next element without consuming it. The result is false on an empty list.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 210. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_newExprArrayDim semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		// Peeks first and consumes only on a match. A non-matching element stays in the iterator,
		// and its name goes into the exception.
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_newExprArrayDim) iter.next();
		throw new TdomContentException(null, e.getName());
	}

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
	 * No attribute is checked here; the method returns this element unchanged.
	 */
	public final Element_newExprArrayDim checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new ElementInfo on each call from the element name and this class.
		return new TypedDTD.ElementInfo(name, Element_newExprArrayDim.class);
	}
}
