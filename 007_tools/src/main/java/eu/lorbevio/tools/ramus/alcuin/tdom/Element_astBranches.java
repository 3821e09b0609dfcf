/*
 * Models an `astBranches` element whose content is zero or more astNode children and which has no
 * attributes. It offers the same construction paths as the other typed elements: direct children,
 * a DOM element mapped by the DTD, semiparsing a flat element list, SAX stream parsing and compact
 * decoding. Every path treats the children as an optional repeated group, so an empty list is
 * valid everywhere. encode writes the list with encodeStar, and decode reads it back with
 * decodeStar in the same form. Visitors and matchers dispatch through host and identify.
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
 * A list of astNode children of any length, including zero, with no attributes.
 */
@User
public class Element_astBranches
extends Element_astMore
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	// ---------- global static constants ----------

	public static final int TAG_INDEX = 7;
	/**
	 * name wraps this tag name for SAX lookahead and tag matching. The semiparsing lookahead uses
	 * TAG_INDEX instead.
	 */
	public static final String TAG_NAME = "astBranches";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);


	// ---------- private local static constants ----------

	private static final Element_astNode[] ZERO_CONSTRUCTOR_ARG = new Element_astNode[0];


	// ---------- child components ----------

	Element_astNode[] elems_1_astNode;


	// ---------- global element constructor ----------

	public Element_astBranches(Element_astNode... elems_1_astNode)
	{
		super(name);
		// Called before set so the anonymous subclass created by the SAX parse method can apply
		// its captured attributes.
		initAttrs();
		set(elems_1_astNode);
	}


	// ---------- local W3C DOM element ctor ----------

	private Element_astBranches(
		org.w3c.dom.Element domElement,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		super(domElement);
		final ContentMapping mapping = DTD.dtd.parseContent(domElement);
		// Unlike a fixed sequence of slots, the star group takes the whole mapping, and an element
		// with no astNode children yields an empty array.
		this.elems_1_astNode = // star
			TypedElement.parseStar(Element_astNode.getParseClosure(), mapping, extension, listener, Element_astNode.class);
	}


	// ---------- local mapping pre-parsed content ctor ----------

	Element_astBranches(
		ContentMapping mapping,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		// Recovers the DOM element from the mapping and reuses the DOM constructor.
		this(extractElement(mapping), extension, listener);
	}


	// ---------- zero-constructors ----------

	public Element_astBranches()
	{
		// Builds an element with no children through the plain constructor. set clones the shared
		// empty array, so the shared constant never becomes this element's field.
		this(ZERO_CONSTRUCTOR_ARG);
	}


	// ---------- global semiparsing constructor ----------

	@SafeVarargs
	public Element_astBranches(Element... substantials)
	throws TDOMException
	{
		// Semiparsing without attributes, which delegates to the attribute-taking form with null.
		this((Attributes) null, substantials);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_astBranches(@Opt Attributes attrs, Element... substantials)
	throws TDOMException
	{
		super(name);
		// Optional attributes are applied only when given. initAttrs(Attributes) here does
		// nothing, because the element has none.
		if (attrs != null)
		{
			initAttrs(attrs);
		}
		initAttrs();
		// semiparseStar consumes astNode elements from the front of this iterator until the next
		// element is not one.
		LookaheadIterator<? extends Element> caIterator = new LookaheadIterator<>(substantials);
		set(
			Element_astNode.semiparseStar(caIterator)); // star
		// Anything left after the astNode run is rejected. For example, if the third element given
		// is not an astNode, a TDOMException naming it is thrown.
		if (caIterator.hasNext())
			throw new TDOMException("expected end, found <" + caIterator.next().getName() + ">");
	}


	// ---------- checked public setters ----------

	public void set(Element_astNode... elems_1_astNode)
	{
		// The argument is cloned, so the caller's array stays independent of this element. An
		// empty array is accepted, and a null array fails at clone.
		this.elems_1_astNode = checkStar("elems_1_astNode", elems_1_astNode.clone());
	}


	// ---------- Compact externalization ----------

	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
	throws IOException
	{
		// The star encoding of the whole list is what decodeStar reads back in decode.
		encodeStar(false, this.elems_1_astNode, out, extension);
	}

	static Element_astBranches decode(DecodingInputStream in, Extension extension)
	throws IOException, TDOMException
	{
		// Reads the astNode list through that type's decode factory and builds the element from
		// it.
		return new Element_astBranches(
			decodeStar(Element_astNode.getDecodeClosure(), in, extension, Element_astNode.class)); // star
	}


	// ---------- dump ----------

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedNode#__dumpElementSnapshot(List)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
	{
		// The snapshot lists the astNode children in document order and is empty when there are
		// none.
		for (Element_astNode s : this.elems_1_astNode)
			result.add(s);
	}


	// ---------- getters ----------

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}


	@User
	public Element_astNode[] getElems_1_astNode()
	{
		// Returns the live internal array. Writes into it bypass checkStrict.
		return elems_1_astNode;
	}

	@User
	public Element_astNode getElem_1_astNode(int index)
	{
		// An index outside 0 to countElems_1_astNode() - 1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_astNode[index];
	}

	public int countElems_1_astNode()
	{
		return this.elems_1_astNode.length;
	}

	@User
	public void visitElems_1_astNode(Visitor visitor)
	{
		for (int i = 0; i < this.elems_1_astNode.length; i++)
		{
			visitor.visit(this.elems_1_astNode[i]);
		}
	}


	@User
	public Element_astNode setElem_1_astNode(int index, Element_astNode newElem_1_astNode)
	{
		// Reads the old child first, so a bad index throws before anything changes. The replaced
		// child is returned.
		Element_astNode result = getElem_1_astNode(index);
		this.elems_1_astNode[index] = checkStrict("newElem_1_astNode", newElem_1_astNode);
		return result;
	}

	@User
	public Element_astNode[] setElems_1_astNode(Element_astNode... newElems_1_astNode)
	{
		// Returns the previous array and stores a checked clone of the new one. An empty argument
		// leaves the element with no children.
		Element_astNode[] result = this.elems_1_astNode;
		this.elems_1_astNode = checkStar("newElems_1_astNode", newElems_1_astNode.clone());
		return result;
	}


	// ---------- mapping pre-parsed content ----------

	static Element_astBranches parse(
		org.w3c.dom.Element element,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		return new Element_astBranches(element, extension, listener);
	}

	static Element_astBranches parse(
		ContentMapping content,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		return new Element_astBranches(content, extension, listener);
	}

	/**
	 * Parsing factory for generic helpers, created on first use and then reused.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_astBranches, Element, Extension, TDOMException> parseClosure = null;
	
	static TypedContent.ParsingConstructor<? extends Element_astBranches, Element, Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure =
			new TypedContent.ParsingConstructor<Element_astBranches, Element, Extension, TDOMException>()
			{
				@Override
				public Element_astBranches newInstance(
					ContentMapping content,
					Extension closure,
					TypedNode.ParseListener<Element> listener)
				throws TDOMException
				{
					return parse(content, closure, listener);
				}


				@Override
				public Element_astBranches newInstance(
					SAXEventStream source,
					Extension closure,
					TypedNode.ParseListener<Element> listener)
				throws TDOMException
				{
					// Resolves to the static SAX-stream parse, which reads one complete
					// astBranches element.
					return parse(source, closure, listener);
				}
			};
		}
		return parseClosure;
	}


	// ---------- external decoder ----------

	private static TypedContent.DecodingConstructor<? extends Element_astBranches, Extension, TDOMException> decodeClosure = null;
	
	/**
	 * Lazily built decoding factory used when this element appears inside another element's
	 * encoded content.
	 */
	static TypedContent.DecodingConstructor<? extends Element_astBranches, Extension, TDOMException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
			new TypedContent.DecodingConstructor<Element_astBranches, Extension, TDOMException>()
			{
				@Override
				public Element_astBranches newInstance(
					DecodingInputStream in,
					Extension closure)
				throws IOException, TDOMException
				{
					return Element_astBranches.decode(in, closure);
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

	static Element_astBranches[] parseStar(
		SAXEventStream source,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		final ArrayList<Element_astBranches> result = new ArrayList<Element_astBranches>();
		// Repeats while the next start tag is `astBranches`, yielding an empty array if there is
		// none.
		while (lookahead(source, extension, false))
		{
			result.add(parse(source, extension, listener));
		}
		return result.toArray(new Element_astBranches[result.size()]);
	}


	static Element_astBranches[] parsePlus(
		SAXEventStream source,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		final ArrayList<Element_astBranches> result = new ArrayList<Element_astBranches>();
		// The first element is parsed with no lookahead check, so the plus form demands at least
		// one.
		do
		{
			result.add(parse(source, extension, listener));
		}
		while (lookahead(source, extension, false));
		return result.toArray(new Element_astBranches[result.size()]);
	}


	static Element_astBranches parseOptional(
		SAXEventStream source,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		// Returns null, consuming nothing, when the next start tag is not `astBranches`.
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
		// Only the start tag's name is compared. The recursive flag has no effect.
		if (!source.lookaheadStartElement(name))
			return false;
		return true;
	}


	// ---------- single element parser ----------

	public static Element_astBranches parse(
		SAXEventStream source,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		final Location beginLocation = source.getLocation();
		final Attributes attrs = matchStartElement(source, name);
		// An element with no astNode children, such as an empty start and end tag pair, gives an
		// empty array here.
		final Element_astNode[] elems_1_astNode = Element_astNode.parseStar(source, extension, listener); // star
		final Location endLocation = source.getLocation();
		matchEndElement(source, name);
		// The anonymous subclass routes the captured start-tag attributes into initAttrs during
		// construction. As a result, getClass() differs from Element_astBranches.class.
		final Element_astBranches result = new Element_astBranches(elems_1_astNode)
		{
			/* @see eu.lorbevio.tools.tdom.runtime.TypedElement#initAttrs() */
			@Override
			protected void initAttrs()
			{
				this.initAttrs(attrs);
			}
		};
		result.setLocation(beginLocation, endLocation);
		// The listener is optional. It receives this element after the children have been parsed
		// and the location has been set.
		if (listener != null)
		{
			listener.element(result);
		}
		return result;
	}


	// ---------- Semiparsing Content-List constructor ----------

	static Element_astBranches[] semiparseStar(LookaheadIterator<? extends Element> caIterator)
	throws TDOMException
	{
		final ArrayList<Element_astBranches> result = new ArrayList<Element_astBranches>();
		// Takes elements while the next one reports TAG_INDEX. An empty or non-matching iterator
		// yields an empty array.
		while (lookahead(caIterator, false))
		{
			result.add(semiparse(caIterator));
		}
		return result.toArray(new Element_astBranches[result.size()]);
	}


	static Element_astBranches[] semiparsePlus(LookaheadIterator<? extends Element> caIterator)
	throws TDOMException
	{
		final ArrayList<Element_astBranches> result = new ArrayList<Element_astBranches>();
		// The first semiparse runs unconditionally, so at least one matching element must be
		// present or a TDOMException is thrown.
		do
		{
			result.add(semiparse(caIterator));
		}
		while (lookahead(caIterator, false));
		return result.toArray(new Element_astBranches[result.size()]);
	}


	@Opt
	static Element_astBranches semiparseOptional(LookaheadIterator<? extends Element> caIterator)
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
		// Peeks without consuming. It returns false on an exhausted iterator or on a differing tag
		// index.
		if ((!caIterator.hasNext()) || (caIterator.lookahead(0).getTagIndex() != TAG_INDEX))
			return false;
		return true;
	}


	static Element_astBranches semiparse(LookaheadIterator<? extends Element> caIterator)
	throws TDOMException
	{
		// Checks for exhaustion and the tag index before calling next, so a mismatch leaves the
		// iterator unchanged.
		if (!caIterator.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element element = caIterator.lookahead(0);
		if (element.getTagIndex() != TAG_INDEX)
			throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
		// The cast relies on every element that reports this TAG_INDEX being an
		// Element_astBranches.
		return (Element_astBranches) caIterator.next();
	}


//############################################################
// element functions
//------------------------------------------------------------


	// ---------- Visitor support ----------

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch to the visitor's overload for this type.
		visitor.visit(this);
	}


	// ---------- Matcher support ----------

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Selects the matcher's action overload for this element type.
		matcher.action(this);
	}


	public final Element_astBranches checkRequiredAttrs()
	{
		// There are no required attributes, so this returns this to allow chaining.
		return this;
	}


	// ---------- generated ElementInfo encl. constructor-info ----------

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Registers the tag name and implementing class with the typed DTD.
		return new TypedDTD.ElementInfo(name, Element_astBranches.class);
	}


} // end of class Element_astBranches
