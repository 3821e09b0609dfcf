/*
 * Models a try statement as a typed element with a required block, an array of catch clauses and
 * an optional finally clause, kept in that order. The same order drives the DOM constructor's slot
 * offsets, the SAX parse, the semiparsing walk over a LookaheadIterator, encode, decode and the
 * snapshot chain, so a change to the content has to touch all of them together. set and
 * setElems_1_catchClause store a clone of the catch array, while the getter returns the stored
 * array itself. The parse and decode closures are cached on first use and let other element
 * classes build this one.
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
 * The statement <code>try</code>: block, catch clauses, optional finally clause.
 */
@User
public class Element_tryStmt
	extends Element_stmt
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 213;

	/**
	 * Required block. set and setElem_1_block pass it through checkStrict and store what that
	 * returns, and encode and the snapshot use it without a null test.
	 */
	Element_block elem_1_block;
	/**
	 * Never null after set: clone on a null array throws NullPointerException, so having no catch
	 * clauses means an empty array.
	 */
	Element_catchClause[] elems_1_catchClause;
	/**
	 * Optional finally clause; null means none.
	 */
	Element_finallyClause elem_1_finallyClause;

	public static final String TAG_NAME = "tryStmt";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Null until the first call of getParseClosure or getDecodeClosure, and reused after that.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_tryStmt, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_tryStmt, Extension, RuntimeException> decodeClosure;

	/**
	 * The catch array must not be null; pass new Element_catchClause[0] for no catch clauses.
	 */
	@User
	public Element_tryStmt(Element_block elem_1_block, Element_catchClause[] elems_1_catchClause, Element_finallyClause elem_1_finallyClause)
	{
		super(name);
		set(elem_1_block, elems_1_catchClause, elem_1_finallyClause);
	}

	private Element_tryStmt(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		// offset runs 0, 1, 2: slot 0 is the block, slot 1 holds the catch clauses read with
		// parseStar, and slot 2 holds the optional finally clause.
		int offset = 0;
		this.elem_1_block = Element_block.parse(parser.getElem(offset++), ext, listener);
		// parseStar is given the element class so that it can build an array of
		// Element_catchClause.
		this.elems_1_catchClause = TypedElement.parseStar(Element_catchClause.getParseClosure(), parser.getElem(offset++), ext, listener, Element_catchClause.class);
		this.elem_1_finallyClause = TypedElement.parseOptional(Element_finallyClause.getParseClosure(), parser.getElem(offset++), ext, listener);
	}

	Element_tryStmt(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Takes the element out of the mapping and reuses the DOM constructor.
		this(extractElement(parser), ext, listener);
	}

	@SafeVarargs
	private Element_tryStmt(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		// The three readers work on one iterator in content order, each starting where the
		// previous one stopped.
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_block elem_1_block = Element_block.semiparse(iter);
		Element_catchClause[] elems_1_catchClause = Element_catchClause.semiparseStar(iter);
		Element_finallyClause elem_1_finallyClause = Element_finallyClause.semiparseOptional(iter);
		set(elem_1_block, elems_1_catchClause, elem_1_finallyClause);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_tryStmt(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// The content is already set by this(...), so attributes come second; null skips them.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_tryStmt(Element... more)
		throws TdomContentException
	{
		// Same path as the semiparsing constructor, with no attributes applied.
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_block elem_1_block, Element_catchClause[] elems_1_catchClause, Element_finallyClause elem_1_finallyClause)
	{
		this.elem_1_block = checkStrict("elem_1_block", elem_1_block);
		// clone() runs before checkStar sees the array, so a null array fails right here with
		// NullPointerException.
		this.elems_1_catchClause = checkStar("elems_1_catchClause", (Element_catchClause[]) elems_1_catchClause.clone());
		this.elem_1_finallyClause = elem_1_finallyClause;
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// The block is written directly because it is never absent; then the catch array goes
		// through encodeStar and the finally clause through encodeOptional.
		elem_1_block.encode(false, encoder, ext);
		encodeStar(false, this.elems_1_catchClause, encoder, ext);
		encodeOptional(false, this.elem_1_finallyClause, encoder, ext);
	}

	static Element_tryStmt decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Arguments are evaluated left to right, so the block, the catch clauses and the finally
		// clause are read in that order. decodeStar gets the element class, and its result is cast
		// to Element_catchClause[].
		return new Element_tryStmt(Element_block.decode(decoder, ext),
				(Element_catchClause[]) decodeStar(Element_catchClause.getDecodeClosure(), decoder, ext, Element_catchClause.class),
				decodeOptional(Element_finallyClause.getDecodeClosure(), decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Example: a block with two catch clauses and no finally clause adds three entries, with
		// the block first.
		chain.add(elem_1_block);
		for (Element_catchClause sub : elems_1_catchClause)
			chain.add(sub);
		if (elem_1_finallyClause != null)
			chain.add(elem_1_finallyClause);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_block getElem_1_block()
	{
		return this.elem_1_block;
	}

	@User
	public Element_block setElem_1_block(Element_block newElem_1_block)
	{
		Element_block old = getElem_1_block();
		// Returns the previous block; the new one is checked by checkStrict, as in set.
		this.elem_1_block = checkStrict("newElem_1_block", newElem_1_block);
		return old;
	}

	@User
	public Element_catchClause[] getElems_1_catchClause()
	{
		// Returns the stored array, not a copy, so writing into it changes this element's catch
		// clauses.
		return this.elems_1_catchClause;
	}

	@User
	public Element_catchClause getElem_1_catchClause(int index)
	{
		// index must lie between 0 and countElems_1_catchClause() minus 1, or the array access
		// throws ArrayIndexOutOfBoundsException.
		return this.elems_1_catchClause[index];
	}

	public int countElems_1_catchClause()
	{
		return this.elems_1_catchClause.length;
	}

	@User
	public Element_catchClause[] setElems_1_catchClause(Element_catchClause... newElems)
	{
		Element_catchClause[] old = this.elems_1_catchClause;
		// With no arguments the varargs array is empty and all catch clauses are removed; an
		// explicit null array throws NullPointerException at clone. The old array is returned
		// exactly as it was stored.
		this.elems_1_catchClause = checkStar("newElems_1_catchClause", (Element_catchClause[]) newElems.clone());
		return old;
	}

	@User
	public Element_finallyClause getElem_1_finallyClause()
	{
		return this.elem_1_finallyClause;
	}

	@User
	public Element_finallyClause setElem_1_finallyClause(@Opt Element_finallyClause newElem_1_finallyClause)
	{
		// Accepts null to remove the finally clause and returns the previous one, which may be
		// null.
		Element_finallyClause old = getElem_1_finallyClause();
		this.elem_1_finallyClause = newElem_1_finallyClause;
		return old;
	}

	static Element_tryStmt parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_tryStmt(domElement, ext, listener);
	}

	static Element_tryStmt parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_tryStmt(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_tryStmt, Element, Extension, RuntimeException> getParseClosure()
	{
		// Built once. Both overloads forward to the static parse methods, one for a content
		// mapping and one for a SAX stream.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_tryStmt, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_tryStmt newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_tryStmt.parse(parser, ext, listener);
				}

				@Override
				public Element_tryStmt newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_tryStmt.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_tryStmt, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_tryStmt, Extension, RuntimeException>()
			{
				@Override
				public Element_tryStmt newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_tryStmt.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_tryStmt[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_tryStmt> array = new ArrayList<>();
		// Loops while the next event is a tryStmt start tag; with no match the result is an empty
		// array.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_tryStmt[array.size()]);
	}

	static Element_tryStmt[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_tryStmt> array = new ArrayList<>();
		// The first parse runs without lookahead, so at least one tryStmt is required.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_tryStmt[array.size()]);
	}

	static Element_tryStmt parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Consumes nothing and returns null when no tryStmt start tag is next.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Matches on the tag name only; ext is ignored.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one tryStmt element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_tryStmt parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is taken before the start tag and end before the end tag is matched; both are stored
		// by setLocation.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals directly after the start tag become preceding ethereals of the new element.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// The block is read with parse, not parseOptional, so it has to be there; the catch
		// clauses and the finally clause follow in content order, each reader getting the same
		// listener.
		Element_block elem_1_block = Element_block.parse(events, ext, listener);
		Element_catchClause[] elems_1_catchClause = Element_catchClause.parseStar(events, ext, listener);
		Element_finallyClause elem_1_finallyClause = Element_finallyClause.parseOptional(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		Element_tryStmt newElement = new Element_tryStmt(elem_1_block, elems_1_catchClause, elem_1_finallyClause);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Ethereals after the end tag are attached as trailing ethereals before the next sibling
		// is read.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// The element is reported only after its children were parsed and its location and
		// ethereals were set; a null listener skips the report.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_tryStmt[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_tryStmt> array = new ArrayList<>();
		// Example: over tryStmt, tryStmt, returnStmt this returns two elements and leaves the
		// returnStmt as the next item.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_tryStmt[array.size()]);
	}

	static Element_tryStmt[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_tryStmt> array = new ArrayList<>();
		do {
			// The first semiparse runs without lookahead, so an empty iterator or a first element
			// with another tag throws.
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_tryStmt[array.size()]);
	}

	@Opt
	static Element_tryStmt semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Returns null without advancing when the next element is missing or is not a tryStmt.
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// Peeks with lookahead(0) only after hasNext, so an empty iterator gives false and is
		// never peeked.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 213. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_tryStmt semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_tryStmt) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// The visitor overload is chosen from the static type Element_tryStmt.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// The matcher's action overload is chosen from the static type Element_tryStmt.
		matcher.action(this);
	}

	public final Element_tryStmt checkRequiredAttrs()
	{
		// Nothing is checked here, and the element itself is returned.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Each call creates a new ElementInfo from the tag name and this class.
		return new TypedDTD.ElementInfo(name, Element_tryStmt.class);
	}
}
