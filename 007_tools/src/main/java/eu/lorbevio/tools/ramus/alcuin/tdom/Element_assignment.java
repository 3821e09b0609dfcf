/*
 * Models an `assignment` element of a typed document tree whose content is one or more id
 * elements, then exactly one assignOp and one expr, in that order. An instance can be built from
 * its children directly, from a W3C DOM element through a content mapping, from a flat list of
 * elements by semiparsing, from a SAX event stream, or from a compact stream through decode. Each
 * of these paths reads the children in the same id, assignOp, expr order. encode writes the
 * children in the order decode reads them back, so the two must change together. Visitors and
 * matchers reach the element through host and identify.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Assignment node: a non-empty array of id children followed by one assignOp and one expr child,
 * with no attributes.
 */
@User
public class Element_assignment
extends Element_statement
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	// ---------- global static constants ----------

	public static final int TAG_INDEX = 17;
	/**
	 * name wraps this tag name, and the SAX lookahead and start/end tag matching compare against
	 * it. The semiparsing lookahead compares TAG_INDEX instead, so both constants identify this
	 * element type.
	 */
	public static final String TAG_NAME = "assignment";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);


	// ---------- child components ----------

	Element_id[] elems_1_id;
	/**
	 * Together with elems_1_id, these single children are written only through set and the
	 * setters, which route the id array through checkPlus and each single child through
	 * checkStrict.
	 */
	Element_assignOp elem_1_assignOp;
	Element_expr elem_1_expr;


	// ---------- global element constructor ----------

	public Element_assignment(
		Element_id[] elems_1_id,
		Element_assignOp elem_1_assignOp,
		Element_expr elem_1_expr)
	{
		super(name);
		// initAttrs() runs before set so that the anonymous subclass built by the SAX parse method
		// can apply the attributes it captured while the object is being constructed.
		initAttrs();
		set(elems_1_id, elem_1_assignOp, elem_1_expr);
	}


	// ---------- local W3C DOM element ctor ----------

	private Element_assignment(
		org.w3c.dom.Element domElement,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		super(domElement);
		// The DTD splits the DOM element's children into content slots, one slot per particle of
		// the content model.
		final ContentMapping mapping = DTD.dtd.parseContent(domElement);
		// index advances by one per particle, so the id group reads slot 0, assignOp slot 1 and
		// expr slot 2. Reordering the three reads would hand each parser the wrong slot.
		int index = 0;
		this.elems_1_id = // plus
			TypedElement.parsePlus(Element_id.getParseClosure(), mapping.getElem(index++), extension, listener, Element_id.class);
		this.elem_1_assignOp = Element_assignOp.parse(mapping.getElem(index++), extension, listener);
		this.elem_1_expr = Element_expr.parse(mapping.getElem(index++), extension, listener);
	}


	// ---------- local mapping pre-parsed content ctor ----------

	Element_assignment(
		ContentMapping mapping,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		// Recovers the DOM element from the mapping and reuses the DOM constructor, so both paths
		// parse the children the same way.
		this(extractElement(mapping), extension, listener);
	}


	// ---------- global semiparsing constructor ----------

	@SafeVarargs
	public Element_assignment(Element... substantials)
	throws TDOMException
	{
		// Convenience form of the semiparsing constructor for callers that have no attributes.
		this((Attributes) null, substantials);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_assignment(@Opt Attributes attrs, Element... substantials)
	throws TDOMException
	{
		super(name);
		// Attributes are optional here. A null value skips the attribute step, which is harmless
		// because initAttrs(Attributes) in this class does nothing.
		if (attrs != null)
		{
			initAttrs(attrs);
		}
		initAttrs();
		// Each semiparse call consumes the elements it accepts from this shared iterator, so the
		// calls below must stay in content-model order. For example, [id, id, assignOp, expr]
		// yields two ids, one assignOp and one expr.
		LookaheadIterator<? extends Element> caIterator = new LookaheadIterator<>(substantials);
		set(
			Element_id.semiparsePlus(caIterator), // plus
			Element_assignOp.semiparse(caIterator), 
			Element_expr.semiparse(caIterator));
		// Leftover elements are rejected. For [id, assignOp, expr, expr] the second expr remains,
		// and a TDOMException naming it is thrown.
		if (caIterator.hasNext())
			throw new TDOMException("expected end, found <" + caIterator.next().getName() + ">");
	}


	// ---------- checked public setters ----------

	public void set(
		Element_id[] elems_1_id,
		Element_assignOp elem_1_assignOp,
		Element_expr elem_1_expr)
	{
		// The array is cloned, so later writes to the caller's array do not change this element. A
		// null array fails with a NullPointerException at clone, before checkPlus is reached.
		this.elems_1_id = checkPlus("elems_1_id", elems_1_id.clone());
		this.elem_1_assignOp = checkStrict("elem_1_assignOp", elem_1_assignOp);
		this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
	}


	// ---------- Compact externalization ----------

	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
	throws IOException
	{
		// Children are written as the id group, then assignOp, then expr, which is the order
		// decode reads them back in.
		encodePlus(false, this.elems_1_id, out, extension);
		this.elem_1_assignOp.encode(false, out, extension);
		this.elem_1_expr.encode(false, out, extension);
	}

	static Element_assignment decode(DecodingInputStream in, Extension extension)
	throws IOException, TDOMException
	{
		// Java evaluates arguments left to right, so the stream is read as the ids, then assignOp,
		// then expr, matching encode.
		return new Element_assignment(
			decodePlus(Element_id.getDecodeClosure(), in, extension, Element_id.class), // plus
			Element_assignOp.decode(in, extension), 
			Element_expr.decode(in, extension));
	}


	// ---------- dump ----------

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedNode#__dumpElementSnapshot(List)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
	{
		// The snapshot lists children in document order: every id, then assignOp, then expr.
		for (Element_id s : this.elems_1_id)
			result.add(s);
		result.add(this.elem_1_assignOp);
		result.add(this.elem_1_expr);
	}


	// ---------- getters ----------

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}


	@User
	public Element_id[] getElems_1_id()
	{
		// Returns the internal array itself, not a copy. Writing into it changes this element
		// without going through checkStrict.
		return elems_1_id;
	}

	@User
	public Element_id getElem_1_id(int index)
	{
		// An index outside 0 to countElems_1_id() - 1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_id[index];
	}

	public int countElems_1_id()
	{
		return this.elems_1_id.length;
	}

	@User
	public void visitElems_1_id(Visitor visitor)
	{
		for (int i = 0; i < this.elems_1_id.length; i++)
		{
			visitor.visit(this.elems_1_id[i]);
		}
	}


	@User
	public Element_id setElem_1_id(int index, Element_id newElem_1_id)
	{
		// The old child is read first, so an index out of range throws before anything is changed.
		// The replaced child is returned.
		Element_id result = getElem_1_id(index);
		this.elems_1_id[index] = checkStrict("newElem_1_id", newElem_1_id);
		return result;
	}

	@User
	public Element_id[] setElems_1_id(Element_id... newElems_1_id)
	{
		// Returns the previous array. The new content is a checked clone of the argument.
		Element_id[] result = this.elems_1_id;
		this.elems_1_id = checkPlus("newElems_1_id", newElems_1_id.clone());
		return result;
	}


	@User
	public Element_assignOp getElem_1_assignOp()
	{
		return elem_1_assignOp;
	}


	@User
	public Element_assignOp setElem_1_assignOp(Element_assignOp newElem_1_assignOp)
	{
		Element_assignOp result = getElem_1_assignOp();
		this.elem_1_assignOp = checkStrict("newElem_1_assignOp", newElem_1_assignOp);
		return result;
	}


	@User
	public Element_expr getElem_1_expr()
	{
		return elem_1_expr;
	}


	@User
	public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
	{
		Element_expr result = getElem_1_expr();
		this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
		return result;
	}


	// ---------- mapping pre-parsed content ----------

	static Element_assignment parse(
		org.w3c.dom.Element element,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		return new Element_assignment(element, extension, listener);
	}

	static Element_assignment parse(
		ContentMapping content,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		return new Element_assignment(content, extension, listener);
	}

	/**
	 * Holds the parsing factory that generic parse helpers use to create this element. It is
	 * created on first use and reused afterwards.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_assignment, Element, Extension, TDOMException> parseClosure = null;
	
	static TypedContent.ParsingConstructor<? extends Element_assignment, Element, Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure =
			new TypedContent.ParsingConstructor<Element_assignment, Element, Extension, TDOMException>()
			{
				@Override
				public Element_assignment newInstance(
					ContentMapping content,
					Extension closure,
					TypedNode.ParseListener<Element> listener)
				throws TDOMException
				{
					return parse(content, closure, listener);
				}


				@Override
				public Element_assignment newInstance(
					SAXEventStream source,
					Extension closure,
					TypedNode.ParseListener<Element> listener)
				throws TDOMException
				{
					// This resolves to the static SAX-stream overload of parse, which reads one
					// complete assignment element.
					return parse(source, closure, listener);
				}
			};
		}
		return parseClosure;
	}


	// ---------- external decoder ----------

	private static TypedContent.DecodingConstructor<? extends Element_assignment, Extension, TDOMException> decodeClosure = null;
	
	/**
	 * Lazily built factory that lets generic decodePlus and decodeStar helpers decode this element
	 * from a compact stream.
	 */
	static TypedContent.DecodingConstructor<? extends Element_assignment, Extension, TDOMException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
			new TypedContent.DecodingConstructor<Element_assignment, Extension, TDOMException>()
			{
				@Override
				public Element_assignment newInstance(
					DecodingInputStream in,
					Extension closure)
				throws IOException, TDOMException
				{
					return Element_assignment.decode(in, closure);
				}


			};
		}
		return decodeClosure;
	}


	// ---------- final initialization of attrs ----------

	@Override
	protected void initAttrs(Attributes attrs)
	{
		// this element has no attributes
	}


	// ---------- Content-List parser ----------

	static Element_assignment[] parseStar(
		SAXEventStream source,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		final ArrayList<Element_assignment> result = new ArrayList<Element_assignment>();
		// Star form: keeps parsing while the next start tag is `assignment`. If none is present,
		// it returns an empty array.
		while (lookahead(source, extension, false))
		{
			result.add(parse(source, extension, listener));
		}
		return result.toArray(new Element_assignment[result.size()]);
	}


	static Element_assignment[] parsePlus(
		SAXEventStream source,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		final ArrayList<Element_assignment> result = new ArrayList<Element_assignment>();
		// Plus form: the first element is parsed without a lookahead check, so at least one is
		// required. Further elements are parsed while the lookahead still sees `assignment`.
		do
		{
			result.add(parse(source, extension, listener));
		}
		while (lookahead(source, extension, false));
		return result.toArray(new Element_assignment[result.size()]);
	}


	static Element_assignment parseOptional(
		SAXEventStream source,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		// Returns null, without consuming input, when the next start tag is not `assignment`.
		if (lookahead(source, extension, false))
		{
			return parse(source, extension, listener);
		}
		else
			return null;
	}

	static boolean lookahead(
		SAXEventStream source,
		Extension extension,
		@SuppressWarnings("unused") boolean recursive)
	{
		// Only the next start tag's name is checked. The recursive flag is ignored.
		if (!source.lookaheadStartElement(name))
			return false;
		return true;
	}


	// ---------- single element parser ----------

	public static Element_assignment parse(
		SAXEventStream source,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		// The start location is taken before the start tag is consumed, and the end location is
		// taken before the end tag is consumed. Both are attached to the result.
		final Location beginLocation = source.getLocation();
		final Attributes attrs = matchStartElement(source, name);
		// Children are parsed in content-model order inside the start and end tags, using the same
		// extension and listener as this element.
		final Element_id[] elems_1_id = Element_id.parsePlus(source, extension, listener); // plus
		final Element_assignOp elem_1_assignOp = Element_assignOp.parse(source, extension, listener);
		final Element_expr elem_1_expr = Element_expr.parse(source, extension, listener);
		final Location endLocation = source.getLocation();
		matchEndElement(source, name);
		// An anonymous subclass overrides initAttrs() so the attributes captured from the start
		// tag reach initAttrs(Attributes) during construction. As a result, result.getClass() is
		// not Element_assignment.class, although getTagIndex() returns the same value.
		final Element_assignment result = new Element_assignment(elems_1_id,
			elem_1_assignOp, 
			elem_1_expr)
		{
			/* @see eu.lorbevio.tools.tdom.runtime.TypedElement#initAttrs() */
			@Override
			protected void initAttrs()
			{
				this.initAttrs(attrs);
			}
		};
		result.setLocation(beginLocation, endLocation);
		// The listener is optional. This element is reported only after all its children have been
		// parsed and its location has been set.
		if (listener != null)
		{
			listener.element(result);
		}
		return result;
	}


	// ---------- Semiparsing Content-List constructor ----------

	static Element_assignment[] semiparseStar(LookaheadIterator<? extends Element> caIterator)
	throws TDOMException
	{
		final ArrayList<Element_assignment> result = new ArrayList<Element_assignment>();
		// Semiparsing counterpart of parseStar. It takes elements while the next one reports
		// TAG_INDEX and returns an empty array if the first does not.
		while (lookahead(caIterator, false))
		{
			result.add(semiparse(caIterator));
		}
		return result.toArray(new Element_assignment[result.size()]);
	}


	static Element_assignment[] semiparsePlus(LookaheadIterator<? extends Element> caIterator)
	throws TDOMException
	{
		final ArrayList<Element_assignment> result = new ArrayList<Element_assignment>();
		// The first element goes straight to semiparse, so an empty or mismatched iterator throws
		// instead of yielding an empty array.
		do
		{
			result.add(semiparse(caIterator));
		}
		while (lookahead(caIterator, false));
		return result.toArray(new Element_assignment[result.size()]);
	}


	@Opt
	static Element_assignment semiparseOptional(LookaheadIterator<? extends Element> caIterator)
	throws TDOMException
	{
		if (lookahead(caIterator, false))
		{
			return semiparse(caIterator);
		}
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> caIterator, @SuppressWarnings("unused") boolean required)
	{
		// Returns false on an exhausted iterator or when the next element's tag index differs.
		// Nothing is consumed, and the required flag is ignored.
		if ((!caIterator.hasNext()) || (caIterator.lookahead(0).getTagIndex() != TAG_INDEX))
			return false;
		return true;
	}


	static Element_assignment semiparse(LookaheadIterator<? extends Element> caIterator)
	throws TDOMException
	{
		// Peeks before consuming, so a mismatch throws with the iterator left at the offending
		// element.
		if (!caIterator.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element element = caIterator.lookahead(0);
		if (element.getTagIndex() != TAG_INDEX)
			throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
		// The cast relies on every element that reports this TAG_INDEX being an
		// Element_assignment.
		return (Element_assignment) caIterator.next();
	}


//############################################################
// element functions
//------------------------------------------------------------


	// ---------- Visitor support ----------

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's visit overload for this type is selected at compile time
		// here.
		visitor.visit(this);
	}


	// ---------- Matcher support ----------

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Calls the matcher's action overload for this element type.
		matcher.action(this);
	}


	public final Element_assignment checkRequiredAttrs()
	{
		// There are no attributes to check, so this returns the element unchanged and allows call
		// chaining.
		return this;
	}


	// ---------- generated ElementInfo encl. constructor-info ----------

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Describes this element type by tag name and class for the typed DTD.
		return new TypedDTD.ElementInfo(name, Element_assignment.class);
	}


} // end of class Element_assignment
