/*
 * Models a method declarator as four children kept in a fixed order: an id, a parameter
 * declaration, an optional throws clause and a method body. Nodes come from direct construction,
 * from a DOM element read through the DTD content mapping, from a streaming SAX parse, from
 * semiparsing a flat list of already built elements, or from binary decoding. Every route reads or
 * writes the children in the same order, and encode writes them in the order decode reads them
 * back, so a change to one route must be made to all of them. The static parse and decode closures
 * are created on first request and then reused.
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
 * Method: name, parameters, optional throws clause and body.
 */
@User
public class Element_methodDeclarator
	extends Element_memberDeclarator2
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 207;

	/**
	 * The four children in content order. elem_1_throwsDecl is the only child not passed through
	 * checkStrict, so it may hold null.
	 */
	Element_id elem_1_id;
	Element_parametersDecl elem_1_parametersDecl;
	Element_throwsDecl elem_1_throwsDecl;
	Element_methodBody elem_1_methodBody;

	public static final String TAG_NAME = "methodDeclarator";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * These start as null. getParseClosure and getDecodeClosure create them on first use and
	 * return the same instance afterwards.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_methodDeclarator, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_methodDeclarator, Extension, RuntimeException> decodeClosure;

	/**
	 * Builds a node from ready children. set applies the same checks that the individual setters
	 * apply.
	 */
	@User
	public Element_methodDeclarator(Element_id elem_1_id, Element_parametersDecl elem_1_parametersDecl, Element_throwsDecl elem_1_throwsDecl, Element_methodBody elem_1_methodBody)
	{
		super(name);
		set(elem_1_id, elem_1_parametersDecl, elem_1_throwsDecl, elem_1_methodBody);
	}

	private Element_methodDeclarator(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		this.elem_1_id = Element_id.parse(parser.getElem(offset++), ext, listener);
		this.elem_1_parametersDecl = Element_parametersDecl.parse(parser.getElem(offset++), ext, listener);
		// The optional throws slot still takes its own mapping index, so with offset starting at 0
		// the body is always read at index 3, whether or not a throws clause is present.
		this.elem_1_throwsDecl = TypedElement.parseOptional(Element_throwsDecl.getParseClosure(), parser.getElem(offset++), ext, listener);
		this.elem_1_methodBody = Element_methodBody.parse(parser.getElem(offset++), ext, listener);
	}

	/**
	 * extractElement takes the DOM element from the mapping, and the DOM constructor above then
	 * reads its content.
	 */
	Element_methodDeclarator(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * The __PreAtts marker only separates this overload from the public varargs constructors.
	 * Children are taken from more in content order, and each semiparse call either takes the next
	 * element or throws.
	 */
	@SafeVarargs
	private Element_methodDeclarator(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_id elem_1_id = Element_id.semiparse(iter);
		Element_parametersDecl elem_1_parametersDecl = Element_parametersDecl.semiparse(iter);
		Element_throwsDecl elem_1_throwsDecl = Element_throwsDecl.semiparseOptional(iter);
		Element_methodBody elem_1_methodBody = Element_methodBody.semiparse(iter);
		set(elem_1_id, elem_1_parametersDecl, elem_1_throwsDecl, elem_1_methodBody);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * Semiparsing entry point that also accepts SAX attributes. The children are matched first,
	 * and attributes, when given, are then applied through initAttrsSafe.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_methodDeclarator(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * Same as the attribute overload, but with no attributes applied.
	 */
	@SafeVarargs
	public Element_methodDeclarator(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_id elem_1_id, Element_parametersDecl elem_1_parametersDecl, Element_throwsDecl elem_1_throwsDecl, Element_methodBody elem_1_methodBody)
	{
		// The required children go through checkStrict, and each is labelled with its parameter
		// name. The throws clause is stored as given, so null means the method has no throws
		// clause.
		this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
		this.elem_1_parametersDecl = checkStrict("elem_1_parametersDecl", elem_1_parametersDecl);
		this.elem_1_throwsDecl = elem_1_throwsDecl;
		this.elem_1_methodBody = checkStrict("elem_1_methodBody", elem_1_methodBody);
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		elem_1_id.encode(false, encoder, ext);
		elem_1_parametersDecl.encode(false, encoder, ext);
		// encodeOptional accepts a null throws clause, so decode must call decodeOptional at this
		// same position.
		encodeOptional(false, this.elem_1_throwsDecl, encoder, ext);
		elem_1_methodBody.encode(false, encoder, ext);
	}

	static Element_methodDeclarator decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Java evaluates constructor arguments left to right, so the four decode calls consume the
		// stream in the order encode wrote it.
		return new Element_methodDeclarator(Element_id.decode(decoder, ext),
				Element_parametersDecl.decode(decoder, ext),
				decodeOptional(Element_throwsDecl.getDecodeClosure(), decoder, ext),
				Element_methodBody.decode(decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Adds the children in content order and leaves out an absent throws clause, so the chain
		// gains three or four entries.
		chain.add(elem_1_id);
		chain.add(elem_1_parametersDecl);
		if (elem_1_throwsDecl != null)
			chain.add(elem_1_throwsDecl);
		chain.add(elem_1_methodBody);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_id getElem_1_id()
	{
		return this.elem_1_id;
	}

	/**
	 * Returns the previous id. The field is assigned only after checkStrict returns, so if
	 * checkStrict throws, the old value stays.
	 */
	@User
	public Element_id setElem_1_id(Element_id newElem_1_id)
	{
		Element_id old = getElem_1_id();
		this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return old;
	}

	@User
	public Element_parametersDecl getElem_1_parametersDecl()
	{
		return this.elem_1_parametersDecl;
	}

	@User
	public Element_parametersDecl setElem_1_parametersDecl(Element_parametersDecl newElem_1_parametersDecl)
	{
		Element_parametersDecl old = getElem_1_parametersDecl();
		this.elem_1_parametersDecl = checkStrict("newElem_1_parametersDecl", newElem_1_parametersDecl);
		return old;
	}

	@User
	public Element_throwsDecl getElem_1_throwsDecl()
	{
		return this.elem_1_throwsDecl;
	}

	/**
	 * Unlike the other setters, this one skips checkStrict, so passing null removes the throws
	 * clause.
	 */
	@User
	public Element_throwsDecl setElem_1_throwsDecl(@Opt Element_throwsDecl newElem_1_throwsDecl)
	{
		Element_throwsDecl old = getElem_1_throwsDecl();
		this.elem_1_throwsDecl = newElem_1_throwsDecl;
		return old;
	}

	@User
	public Element_methodBody getElem_1_methodBody()
	{
		return this.elem_1_methodBody;
	}

	@User
	public Element_methodBody setElem_1_methodBody(Element_methodBody newElem_1_methodBody)
	{
		Element_methodBody old = getElem_1_methodBody();
		this.elem_1_methodBody = checkStrict("newElem_1_methodBody", newElem_1_methodBody);
		return old;
	}

	static Element_methodDeclarator parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_methodDeclarator(domElement, ext, listener);
	}

	static Element_methodDeclarator parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_methodDeclarator(parser, ext, listener);
	}

	/**
	 * Both newInstance overloads forward to the matching static parse. This lets generic helpers
	 * that hold only the closure build this element.
	 */
	static TypedContent.ParsingConstructor<? extends Element_methodDeclarator, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_methodDeclarator, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_methodDeclarator newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_methodDeclarator.parse(parser, ext, listener);
				}

				@Override
				public Element_methodDeclarator newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_methodDeclarator.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	/**
	 * The closure forwards to decode, so generic helpers that hold only the closure can read this
	 * element.
	 */
	static TypedContent.DecodingConstructor<? extends Element_methodDeclarator, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_methodDeclarator, Extension, RuntimeException>()
			{
				@Override
				public Element_methodDeclarator newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_methodDeclarator.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	/**
	 * Zero or more: the loop runs while the next start tag is methodDeclarator, and the result is
	 * an empty array when none follows.
	 */
	static Element_methodDeclarator[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_methodDeclarator> array = new ArrayList<>();
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_methodDeclarator[array.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead check, so input without this element
	 * still goes to parse, and matchStartElement decides what happens.
	 */
	static Element_methodDeclarator[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_methodDeclarator> array = new ArrayList<>();
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_methodDeclarator[array.size()]);
	}

	static Element_methodDeclarator parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null, with nothing consumed, when the next start tag is not methodDeclarator.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Peeks at the next start tag by name without consuming it.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one methodDeclarator element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_methodDeclarator parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is read before the start tag is matched, and end before the end tag is matched, and
		// these two become the element's location.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals found right after the start tag become preceding ethereals of the new element.
		// Those found after the end tag become trailing ones.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		Element_id elem_1_id = Element_id.parse(events, ext, listener);
		Element_parametersDecl elem_1_parametersDecl = Element_parametersDecl.parse(events, ext, listener);
		Element_throwsDecl elem_1_throwsDecl = Element_throwsDecl.parseOptional(events, ext, listener);
		Element_methodBody elem_1_methodBody = Element_methodBody.parse(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Building through the public constructor makes set check the parsed children here too, so
		// a missing required child fails at this point.
		Element_methodDeclarator newElement = new Element_methodDeclarator(elem_1_id, elem_1_parametersDecl, elem_1_throwsDecl, elem_1_methodBody);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// The children were parsed first and given the same listener, so the listener receives
		// this element after its children.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_methodDeclarator[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_methodDeclarator> array = new ArrayList<>();
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_methodDeclarator[array.size()]);
	}

	/**
	 * semiparse runs once without a lookahead check, so an empty or mismatched input throws
	 * instead of giving an empty array.
	 */
	static Element_methodDeclarator[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_methodDeclarator> array = new ArrayList<>();
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_methodDeclarator[array.size()]);
	}

	@Opt
	static Element_methodDeclarator semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// Matches on the tag index (207 here) rather than on the name. An empty iterator gives
		// false.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 207. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_methodDeclarator semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		// The element is only peeked at, so on a mismatch the iterator does not advance and the
		// exception names the element that was found.
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_methodDeclarator) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the Visitor overload for this exact type is chosen at compile time
		// here.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * Checks nothing and returns this, so a call can be chained.
	 */
	public final Element_methodDeclarator checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Each call returns a new info object that pairs the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_methodDeclarator.class);
	}
}
