/*
 * Models a "reference" element whose content is one or more ident child elements, held in one
 * array in document order. Instances are built along four paths: from a DOM element through a DTD
 * content mapping, from a SAX event stream by matching the start tag, the ident children and the
 * end tag, by semiparsing an already built child list checked by tag index, and by binary
 * decoding. encode and decode write and read the same ident array, and the getters, setters and
 * visitor hooks work on that array. Lazily created static closures let generic parse and decode
 * helpers in other classes create this type.
 */
package eu.lorbevio.tools.d2d2.absy;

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

@User
public class Element_reference extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Number that lookahead and semiparse compare against getTagIndex() to recognise instances in
	 * a mixed child list; getTagIndex returns the same literal, so the two must be changed
	 * together.
	 */
	public final static int TAG_INDEX = 58;
	// ******************************************************************** //
	static final String namespaceURI = "", prefix = "", localName = "";

	// ******************************************************************** //
	Element_ident[] elems_1_ident;

	// ******************************************************************** //
	public Element_reference(Element_ident... elems_1_ident)
	{
		// Passes the static qualified name built from TAG_NAME.
		super(name);
		set(elems_1_ident);
	}

	// ******************************************************************** //
	private Element_reference(org.w3c.dom.Element element, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException
	{
		super(element);
		// The DTD turns the DOM children into a content mapping, and parsePlus then consumes one
		// or more ident entries from it, passing each to the listener.
		ContentMapping m = DTD.dtd.parseContent(element);
		this.elems_1_ident = TypedElement.parsePlus(Element_ident.getParseClosure(), m, ctx, listener, Element_ident.class);
    }

	// ******************************************************************** //
	Element_reference(ContentMapping m, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException
	{
    	// extractElement recovers the DOM element from the mapping so this path reuses the DOM
    	// constructor.
    	this(extractElement(m), ctx, listener);
    }

	// ******************************************************************** //
	/**
     * Creates new instance of element with no children.
     */
	public Element_reference()
	{
		// ZERO_CONSTRUCTOR_ARG is typed Element_ident[], so this resolves to the Element_ident
		// varargs constructor, not the Element one, and sends an empty array through set and
		// checkPlus.
		this(ZERO_CONSTRUCTOR_ARG);
	}

	// ******************************************************************** //
	/**
     * Creates new instance of element with given children.
     * accepting element arguments...
     */
    @SafeVarargs
	public Element_reference(final Element... elems_1_ident) throws TdomContentException
    {
		// Null attributes are allowed here because the target parameter is marked optional.
		this(null, elems_1_ident);
    }

	// ******************************************************************** //
	/**
	 * Creates new instance of element from given arguments. Thereby the
	 * syntactical (DTD) condition is analyzed and simplified. At the end,
	 * a corresponding call to the appropriate real constructor is
	 * transferred, this one is published.
	 */
    @SemiparsingConstructor
    @SafeVarargs
	public Element_reference(@Opt Attributes attrs, Element... _children) throws TdomContentException
    {
		super(name);
		// semiparsePlus consumes the leading run of ident elements; anything still left afterwards
		// is content the DTD does not allow. Example: children (ident, ident, X) gives two idents
		// and then an exception carrying X's name.
		LookaheadIterator<? extends Element> children = new LookaheadIterator<>(_children);
		set(Element_ident.semiparsePlus(children));
		if (children.hasNext())
			throw new TdomContentException(null, children.next().getName());
	}

	// ******************************************************************** //
	public void set(Element_ident... elems_1_ident)
	{
		// Cloning copies the caller's array, so later writes to it do not reach this element.
		this.elems_1_ident = checkPlus("elems_1_ident", elems_1_ident.clone());
	}

	// ******************************************************************** //
	private static final Element_ident[] ZERO_CONSTRUCTOR_ARG = new Element_ident[0];

	// ******************************************************************** //
	@Override
	public final void encode(EncodingOutputStream out, Extension ctx) throws IOException
	{
		// Writes only the ident array; decode reads it back through decodePlus, so both sides must
		// keep the same layout.
		encodePlus(false, elems_1_ident, out, ctx);
	}

	// ******************************************************************** //
	static Element_reference decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException
	{
		// The decoded array goes to the Element_ident varargs constructor and is checked by set
		// like any caller-supplied array.
		return new Element_reference(
			decodePlus(Element_ident.getDecodeClosure(), in, ctx, Element_ident.class));
	}

	// ******************************************************************** //
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
    {
		// Only the ident children go into the snapshot, in order, since this element has no
		// attributes.
		for (Element_ident e:elems_1_ident)
			buffer.add(e);
	}
	// ******************************************************************** //
	// Inspection and manipulation

	// ******************************************************************** //

	@Override
	public final int getTagIndex()
	{
		// Must stay equal to TAG_INDEX, or lookahead and semiparse stop recognising instances.
		return 58;
	}

	// ******************************************************************** //

	@User public Element_ident[] getElems_1_ident()
	{
		// Returns the field itself, so writes into the returned array change this element without
		// passing checkPlus or checkStrict.
		return elems_1_ident;
	}

	// ******************************************************************** //

	@User public Element_ident getElem_1_ident(int i)
	{
		// An index outside 0 to countElems_1_ident()-1 throws ArrayIndexOutOfBoundsException.
		return elems_1_ident[i];
	}

	// ******************************************************************** //
	/**
     * The number of occurrences in the content of this instance.
     */
    public int countElems_1_ident()
    {
		return elems_1_ident.length;
	}

	// ******************************************************************** //

	@User public void visitElems_1_ident(Visitor v)
	{
		// Visits the children in array order, passing each ident to the visitor.
		for (int i=0; i<elems_1_ident.length; i++)
			v.visit(elems_1_ident[i]);
	}

	// ******************************************************************** //

	@User public Element_ident setElem_1_ident(int i, Element_ident newElem_1_ident)
	{
		// The old value is read first so it can be returned; the bounds check also happens here,
		// before anything is replaced.
		Element_ident elem_1_ident = getElem_1_ident(i);
		this.elems_1_ident[i] = checkStrict("newElem_1_ident", newElem_1_ident);
		return elem_1_ident;
	}

	// ******************************************************************** //

	@User public Element_ident[] setElems_1_ident(Element_ident... newElems_1_ident)
	{
		// Keeps the previous array to return it; the new one is cloned and checked before it
		// replaces the field.
		Element_ident[] elems_1_ident = this.elems_1_ident;
		this.elems_1_ident = checkPlus("newElems_1_ident", newElems_1_ident.clone());
		return elems_1_ident;
	}

	// ******************************************************************** //
	// PARSING


	// ******************************************************************** //
	/**
     * Replacement for public Element_reference(Element_t1, ..., Element_tn)
     * in case declared dominating particle has been an alternative
     * (called with type extracted from a node).
     */
	static Element_reference parse(
			org.w3c.dom.Element elem, Extension ctx, TypedNode.ParseListener<Element> listener)
	throws TdomContentException
	{
		// Parses the DOM element through its content mapping.
		return new Element_reference(elem, ctx, listener);
	}

	// ******************************************************************** //
	/**
     * Replacement for public Element_reference(Element_t1, ..., Element_tn)
     * (called with type extracted from a node).
     */
	static Element_reference parse(ContentMapping m, Extension ctx, TypedNode.ParseListener<Element> listener)
    throws TdomContentException
    {
		// Passes the mapping to the constructor that pulls its DOM element out.
		return new Element_reference(m, ctx, listener);
	}

	// ******************************************************************** //
	/**
     * Retrieves a closure to the parsing instantiation of this class.
     */
	static TypedContent.ParsingConstructor<? extends Element_reference, Element, Extension, RuntimeException> getParseClosure()
	{
		// Created on the first call and cached in the static field below, so later callers share
		// one instance.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_reference, Element, Extension, RuntimeException>()
			{
				@Override
                public Element_reference newInstance(ContentMapping m, Extension ctx, TypedNode.ParseListener<Element> listener)
				throws TdomContentException
				{
					// Mapping-based input goes to the ContentMapping parse overload.
					return Element_reference.parse(m, ctx, listener);
				}
				@Override
                public Element_reference newInstance(SAXEventStream s, Extension ctx, TypedNode.ParseListener<Element> listener)
				throws TdomXmlException, TdomContentException
				{
					// Stream-based input goes to the SAX parse overload.
					return Element_reference.parse(s, ctx, listener);
				}
			};
		return parseClosure;
	}
	private static TypedContent.ParsingConstructor<? extends Element_reference, Element, Extension, RuntimeException> parseClosure;

	// ******************************************************************** //
	/**
     * Retrieves a closure to the decoding instantiation of this class.
     */
	static TypedContent.DecodingConstructor<? extends Element_reference, Extension, RuntimeException> getDecodeClosure()
	{
		// Created once on demand and then reused, like parseClosure.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_reference, Extension, RuntimeException>()
			{
				@Override
				public Element_reference newInstance(DecodingInputStream in, Extension ctx)
                throws IOException, TdomContentException
				{
					return Element_reference.decode(in, ctx);
				}
			};
		return decodeClosure;
	}
	private static TypedContent.DecodingConstructor<? extends Element_reference, Extension, RuntimeException> decodeClosure;
	// ******************************************************************** //
	// PARSING UTILITIES

	// ******************************************************************** //

	@Override
	protected void initAttrs(Attributes attrs)
	{
		// there are no attributes
	}

	// ******************************************************************** //

	/**
	 * Parses and returns an array of optionally many elements, i.e. it
	 * may have length zero.
	 */
	static Element_reference[] parseStar(SAXEventStream s, Extension ctx, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
	{
		// Stops at the first event that is not a start tag named "reference"; if none matches, the
		// result is an empty array.
		ArrayList<Element_reference> all = new ArrayList<>();
		while (true)
		{
			if (!lookahead(s, ctx, false))
				break;
			all.add(parse(s, ctx, listener));
        }
		return all.toArray(new Element_reference[all.size()]);
	}
	// ******************************************************************** //

	/**
	 * Parses and returns an array of at least one element count.
	 * 
	 */
	static Element_reference[] parsePlus(SAXEventStream s, Extension ctx, TypedNode.ParseListener<Element> listener)
	throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_reference> all = new ArrayList<>();
		// The first element is parsed without a lookahead check, so at least one is required and a
		// missing one is left to matchStartElement to reject.
		do {
			all.add(parse(s, ctx, listener));
        }
		while (lookahead(s, ctx, false));
		return all.toArray(new Element_reference[all.size()]);
	}
	// ******************************************************************** //

	/**
	 * Parses and returns an optional element, or null if none is
	 * in look ahead.
	 */
	static Element_reference parseOptional(SAXEventStream s, Extension ctx, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
	{
		// Returns null without consuming anything when the next event is not this element's start
		// tag.
		if (!lookahead(s, ctx, false))
			return null;
		return parse(s, ctx, listener);
	}
	// ******************************************************************** //

	/**
	 * Returns true if a starting reference element is in look ahead
	 * and false, otherwise.
	 */
	static boolean lookahead(SAXEventStream s, Extension ctx, boolean strict)
	{
		// Only the tag name decides the result; ctx and strict are not consulted.
		if (s.lookaheadStartElement(name))
			return true;
		return false;
	}
	// ******************************************************************** //
	/**
	 * Parsing an element of this class including any attributes, children,
	 * xml ignorable blanks and processing instructions.
	 */
	public static Element_reference parse(SAXEventStream s, Extension ctx, TypedNode.ParseListener<Element> listener)
	throws TdomXmlException, TdomContentException
	{
		// The start location is taken before the start tag is consumed, and the end location
		// before the end tag, so the recorded span runs from the opening tag to just before the
		// closing one.
		final Location startLocation = s.getLocation();
		final Attributes attrs = matchStartElement(s, name);
		final Element_ident[] children = Element_ident.parsePlus(s, ctx, listener);
		final Location endLocation = s.getLocation();
		matchEndElement(s, name);
		// The anonymous subclass forwards the captured SAX attributes to initAttrs(Attributes),
		// which this class leaves empty because it declares no attributes.
		Element_reference e = new Element_reference(children) {
			@Override protected void initAttrs()
			{
				initAttrs(attrs);
			}
		};
		e.setLocation(startLocation, endLocation);
		// The listener is optional; when present it is told about the element only after the
		// locations are set.
		if (listener != null)
			listener.element(e);
		return e;
	}

	// ******************************************************************** //

	static Element_reference[] semiparseStar(LookaheadIterator<? extends Element> children)
			throws TdomContentException
	{
		ArrayList<Element_reference> array = new ArrayList<>();
		// Collects consecutive children whose tag index matches and stops at the first that does
		// not match or at the end of the list.
		while (Element_reference.lookahead(children, false))
			array.add(Element_reference.semiparse(children));
		return array.toArray(new Element_reference[array.size()]);
	}

	// ******************************************************************** //

	static Element_reference[] semiparsePlus(LookaheadIterator<? extends Element> children)
			throws TdomContentException
	{
		ArrayList<Element_reference> array = new ArrayList<>();
		// The first child is taken unconditionally, so an empty list or a wrong first child throws
		// from semiparse.
		do {
			array.add(Element_reference.semiparse(children));
		} while (Element_reference.lookahead(children, false));
		return array.toArray(new Element_reference[array.size()]);
	}

	// ******************************************************************** //

	@Opt
	static Element_reference semiparseOptional(LookaheadIterator<? extends Element> children)
			throws TdomContentException
	{
		// Consumes nothing and returns null when the next child is absent or of another type.
		if (!Element_reference.lookahead(children, false))
			return null;
		return Element_reference.semiparse(children);
	}

	// ******************************************************************** //

	static boolean lookahead(
		LookaheadIterator<? extends Element> children,
		boolean strict)
	{
		// Peeks without consuming; the strict flag is not used.
		if (children.hasNext() && children.lookahead(0).getTagIndex() == Element_reference.TAG_INDEX)
			return true;
		return false;
	}

	// ******************************************************************** //

	static Element_reference semiparse(LookaheadIterator<? extends Element> children)
		throws TdomContentException
	{
		// Running out of children throws TdomContentEndException, which differs from the
		// type-mismatch exception thrown below.
		if (!children.hasNext())
			throw new TdomContentEndException(null);
		Element t = children.lookahead(0);
		// The tag index is checked before the cast, so the cast only runs on elements reporting
		// TAG_INDEX.
		if (t.getTagIndex() != Element_reference.TAG_INDEX)
			throw new TdomContentException(null, t.getName());
		return (Element_reference)children.next();
	}

	// ******************************************************************** //

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload for this type handles the element.
		visitor.visit(this);
	}

	// ******************************************************************** //

	/**
     * The node's name.
     */
	public static final String TAG_NAME = "reference";

	// ******************************************************************** //

	/**
     * The fully qualified name (always immutable).
     */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	// ******************************************************************** //

	@Override
    public void identify(BaseMatcher m)
	{
		// Lets the matcher run its action for this element type.
		m.action(this);
	}

	// ******************************************************************** //

	protected void initAttrs()
	{
	}
	/**
	 * Returns this unchanged, since the element declares no attributes to require.
	 */
	public final Element_reference checkRequiredAttrs()
	{
		return this;
	}
	// ******************************************************************** //

	@User public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Describes the element by its qualified name and class for DTD-level lookups.
		return new TypedDTD.ElementInfo(name, Element_reference.class);
	}
}
