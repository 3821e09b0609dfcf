/*
 * Holds one typed "file" element whose content is an optional packageDecl, then zero or more
 * importDecl, then zero or more decl, kept in three fields in that order. An instance can be built
 * from child objects, from a DOM element through the DTD content mapping, from a SAX event stream,
 * or by semiparsing a flat list of already built elements; each route fills the three parts in the
 * same order. encode writes those parts in content order, and decode reads them back in that
 * order. Parse and decode closures are created on first request and cached in static fields, so
 * generic helpers such as TypedElement.parseStar can build this type as a child.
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
 * A compilation unit: optional package declaration, imports, then top-level declarations.
 */
@User
public class Element_file
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 199;

	/**
	 * May be null, because the packageDecl particle is optional; __dumpElementSnapshot and
	 * encodeOptional are both given it as it stands.
	 */
	Element_packageDecl elem_1_packageDecl;
	/**
	 * The count methods and the snapshot loop dereference this array without a null check, so
	 * every constructor route stores an array here, even when it is empty.
	 */
	Element_importDecl[] elems_1_importDecl;
	Element_decl[] elems_1_decl;

	public static final String TAG_NAME = "file";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * The lookahead on a SAX stream matches start tags against this name, so it must stay equal to
	 * TAG_NAME.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Stays null until getParseClosure first runs; after that the same instance is returned on
	 * each call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_file, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_file, Extension, RuntimeException> decodeClosure;

	/**
	 * A null packageDecl is accepted, but a null array fails with NullPointerException at the
	 * clone call inside set.
	 */
	@User
	public Element_file(Element_packageDecl elem_1_packageDecl, Element_importDecl[] elems_1_importDecl, Element_decl[] elems_1_decl)
	{
		super(name);
		set(elem_1_packageDecl, elems_1_importDecl, elems_1_decl);
	}

	/**
	 * The three content mapping slots are read at offsets 0, 1 and 2 for packageDecl, importDecl
	 * and decl, so this order must match the DTD particle order. Unlike set, this path stores the
	 * arrays from parseStar directly, without cloning them.
	 */
	private Element_file(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		this.elem_1_packageDecl = TypedElement.parseOptional(Element_packageDecl.getParseClosure(), parser.getElem(offset++), ext, listener);
		this.elems_1_importDecl = TypedElement.parseStar(Element_importDecl.getParseClosure(), parser.getElem(offset++), ext, listener, Element_importDecl.class);
		this.elems_1_decl = TypedElement.parseStar(Element_decl.getParseClosure(), parser.getElem(offset++), ext, listener, Element_decl.class);
	}

	/**
	 * Takes the single element out of a parent's content mapping and parses it with the DOM
	 * constructor.
	 */
	Element_file(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * The __preAtts parameter is never read; it only gives this constructor a signature that
	 * differs from the public varargs one.
	 */
	@SafeVarargs
	private Element_file(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		// One iterator is shared by the three semiparse steps, so each step sees only the elements
		// the earlier steps left. The elements must therefore arrive in content order, and any
		// element that none of the steps accepts stays in the iterator.
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_packageDecl elem_1_packageDecl = Element_packageDecl.semiparseOptional(iter);
		Element_importDecl[] elems_1_importDecl = Element_importDecl.semiparseStar(iter);
		Element_decl[] elems_1_decl = Element_decl.semiparseStar(iter);
		set(elem_1_packageDecl, elems_1_importDecl, elems_1_decl);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * Content is semiparsed first, and only then are the attributes applied; a null Attributes
	 * skips that step.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_file(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * The same as the Attributes variant with no attributes, so it only rebuilds the content from
	 * more.
	 */
	@SafeVarargs
	public Element_file(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_packageDecl elem_1_packageDecl, Element_importDecl[] elems_1_importDecl, Element_decl[] elems_1_decl)
	{
		// Stored as given, with no copy or check, because a missing packageDecl is legal.
		this.elem_1_packageDecl = elem_1_packageDecl;
		// Only the cloned copy is checked and kept.
		this.elems_1_importDecl = checkStar("elems_1_importDecl", (Element_importDecl[]) elems_1_importDecl.clone());
		this.elems_1_decl = checkStar("elems_1_decl", (Element_decl[]) elems_1_decl.clone());
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// The two encodeStar calls follow so that decode, which reads the same three parts in the
		// same order, lines up with the stream.
		encodeOptional(false, this.elem_1_packageDecl, encoder, ext);
		encodeStar(false, this.elems_1_importDecl, encoder, ext);
		encodeStar(false, this.elems_1_decl, encoder, ext);
	}

	/**
	 * Java evaluates constructor arguments from left to right, so the stream is read as
	 * packageDecl, importDecls, decls, which is the order encode wrote them. The public
	 * constructor then clones both arrays.
	 */
	static Element_file decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		return new Element_file(decodeOptional(Element_packageDecl.getDecodeClosure(), decoder, ext),
				(Element_importDecl[]) decodeStar(Element_importDecl.getDecodeClosure(), decoder, ext, Element_importDecl.class),
				(Element_decl[]) decodeStar(Element_decl.getDecodeClosure(), decoder, ext, Element_decl.class));
	}

	/**
	 * Appends the children in content order and skips an absent packageDecl. For example, a file
	 * with no package, two imports and one decl adds three entries.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		if (elem_1_packageDecl != null)
			chain.add(elem_1_packageDecl);
		for (Element_importDecl sub : elems_1_importDecl)
			chain.add(sub);
		for (Element_decl sub : elems_1_decl)
			chain.add(sub);
	}

	/**
	 * Semiparse lookahead compares against this value to recognise a file element in a flat list.
	 */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_packageDecl getElem_1_packageDecl()
	{
		return this.elem_1_packageDecl;
	}

	/**
	 * Returns the previous packageDecl, so a caller can restore it later; null clears the optional
	 * part.
	 */
	@User
	public Element_packageDecl setElem_1_packageDecl(@Opt Element_packageDecl newElem_1_packageDecl)
	{
		Element_packageDecl old = getElem_1_packageDecl();
		this.elem_1_packageDecl = newElem_1_packageDecl;
		return old;
	}

	/**
	 * Returns the stored array itself rather than a copy, so writes to it change this element.
	 */
	@User
	public Element_importDecl[] getElems_1_importDecl()
	{
		return this.elems_1_importDecl;
	}

	/**
	 * An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
	 */
	@User
	public Element_importDecl getElem_1_importDecl(int index)
	{
		return this.elems_1_importDecl[index];
	}

	public int countElems_1_importDecl()
	{
		return this.elems_1_importDecl.length;
	}

	/**
	 * Calling this with no arguments stores an empty array; the previous array is returned
	 * unchanged.
	 */
	@User
	public Element_importDecl[] setElems_1_importDecl(Element_importDecl... newElems)
	{
		Element_importDecl[] old = this.elems_1_importDecl;
		this.elems_1_importDecl = checkStar("newElems_1_importDecl", (Element_importDecl[]) newElems.clone());
		return old;
	}

	@User
	public Element_decl[] getElems_1_decl()
	{
		return this.elems_1_decl;
	}

	@User
	public Element_decl getElem_1_decl(int index)
	{
		return this.elems_1_decl[index];
	}

	public int countElems_1_decl()
	{
		return this.elems_1_decl.length;
	}

	@User
	public Element_decl[] setElems_1_decl(Element_decl... newElems)
	{
		Element_decl[] old = this.elems_1_decl;
		this.elems_1_decl = checkStar("newElems_1_decl", (Element_decl[]) newElems.clone());
		return old;
	}

	static Element_file parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_file(domElement, ext, listener);
	}

	static Element_file parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_file(parser, ext, listener);
	}

	/**
	 * The anonymous constructor sends ContentMapping input to the mapping parse and SAX input to
	 * the stream parse.
	 */
	static TypedContent.ParsingConstructor<? extends Element_file, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_file, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_file newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_file.parse(parser, ext, listener);
				}

				@Override
				public Element_file newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_file.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	/**
	 * The decoding closure is cached in the same way and delegates to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_file, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_file, Extension, RuntimeException>()
			{
				@Override
				public Element_file newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_file.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	/**
	 * Collects file elements while the next start tag is "file"; with none it returns an empty
	 * array.
	 */
	static Element_file[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_file> array = new ArrayList<>();
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_file[array.size()]);
	}

	/**
	 * The first parse runs without a lookahead check, so at least one element is required, and a
	 * missing one is left to matchStartElement to report.
	 */
	static Element_file[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_file> array = new ArrayList<>();
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_file[array.size()]);
	}

	/**
	 * Returns null, not an empty result, when the next start tag is not "file".
	 */
	static Element_file parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Only peeks at the next start tag and consumes nothing.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one file element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_file parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is taken before the start tag is consumed, and the end location
		// before the end tag, so the recorded range covers both tags.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals found right after the start tag are attached as preceding ethereals, and those
		// found after the end tag are attached as trailing ethereals.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		Element_packageDecl elem_1_packageDecl = Element_packageDecl.parseOptional(events, ext, listener);
		Element_importDecl[] elems_1_importDecl = Element_importDecl.parseStar(events, ext, listener);
		Element_decl[] elems_1_decl = Element_decl.parseStar(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so the parsed arrays are cloned and checked like
		// any others.
		Element_file newElement = new Element_file(elem_1_packageDecl, elems_1_importDecl, elems_1_decl);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// The children above were parsed with the same listener, so any reports they make come
		// before the report for this element.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	/**
	 * Takes file elements from the iterator while the next one has tag index 199, and stops at the
	 * first one that does not.
	 */
	static Element_file[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_file> array = new ArrayList<>();
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_file[array.size()]);
	}

	/**
	 * semiparse runs once before any lookahead, so an empty or non-matching iterator throws
	 * instead of returning an empty array.
	 */
	static Element_file[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_file> array = new ArrayList<>();
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_file[array.size()]);
	}

	@Opt
	static Element_file semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Returns null without consuming anything when the next element is absent or is not a
		// file.
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so lookahead(0) is only called when an element exists.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 199. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_file semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_file) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Calls the visit overload for Element_file, chosen from this class's static type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Calls the BaseMatcher action overload for Element_file.
		matcher.action(this);
	}

	/**
	 * Nothing is checked here; it returns this unchanged.
	 */
	public final Element_file checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new descriptor on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_file.class);
	}
}
