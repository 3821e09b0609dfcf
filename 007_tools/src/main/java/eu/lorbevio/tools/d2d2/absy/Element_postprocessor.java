package eu.lorbevio.tools.d2d2.absy;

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
 * Represents the <code>&lt;postprocessor&gt;</code> Element type.
 **/
@User
public class Element_postprocessor extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	// *** Tag Meta-Information ****

	public static final int TAG_INDEX = 69;
	public static final String TAG_NAME = "postprocessor";

	// *** Name ****

	final static String namespaceURI = "";
	final static String prefix = "";
	final static String localName = "";
	public final static NamespaceName name = new NamespaceName(TAG_NAME);

	// *** Children ****

	Element_stringconst elem_1_stringconst;

	// *** Constructors ****

	/**
	 * Creates a fresh text-based instance, not associated with any DOM nodes.
	 **/
	public Element_postprocessor(
	        final Element_stringconst elem_stringconst)
	{
		super(name);

		// Attributes are initialised before the child is stored, matching the order of the other
		// constructors.
		initAttrs();

		set(elem_stringconst);
	}

	/**
	 * Interprets the given DOM {@link org.w3c.dom.Element}, which is
	 * presumably an {@link org.w3c.dom.Element} and semi-decodes it.
	 * 
	 * @param element
	 *            The DOM {@link org.w3c.dom.Element} to be interpreted.
	 **/
	private Element_postprocessor(org.w3c.dom.Element element, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		super(element);

		// The DOM content is mapped through the DTD and must hold exactly the one required
		// stringconst child.
		elem_1_stringconst = Element_stringconst.parse(DTD.dtd.parseContent(element), x, parseListener);
	}

	/**
	 * Interprets the given initializer, which insists to consist of exactly one
	 * instance of type <code>Node</code>.
	 * 
	 * @param contentMapping
	 *            Content Mapping hosting a single <code>Node</code>.
	 **/
	Element_postprocessor(ContentMapping contentMapping, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		this(extractElement(contentMapping), x, parseListener);
	}

	/**
	 * Creates a type-safe instance without attributes from the given list of
	 * child elements.
	 * 
	 * @param sequence
	 *            The child elements to be semi-parsed.
	 **/
	@SafeVarargs
	public Element_postprocessor(
	        final Element... sequence)
	        throws TDOMException
	{
		this(null, sequence);
	}

	/**
	 * Creates a type-safe instance of this element type from the given list of
	 * Java objects implementing the content-validity marker interface.
	 * 
	 **/
	@SemiparsingConstructor
	@SafeVarargs
	public Element_postprocessor(
	        final @Opt Attributes attributes,
	        final Element... sequence)
	        throws TDOMException
	{
		super(name);

		if (attributes != null)
			initAttrs(attributes);

		initAttrs();

		// Content must be exactly one stringconst: semiparse throws if it is missing or of another
		// type, and any element left over is reported as an error.
		LookaheadIterator<Element> iter = new LookaheadIterator<Element>(sequence);
		set(Element_stringconst.semiparse(iter));
		// Without this check, extra trailing elements would be silently dropped.
		if (iter.hasNext())
			throw new TDOMException("expected end, found <" + iter.next().getName() + ">");
	}

	/** Set point for attributes and children */
	public void set(final Element_stringconst elem_stringconst)
	{
		// The child is required; checkStrict guards the field against null so
		// getElem_1_stringconst can promise a non-null result.
		this.elem_1_stringconst = checkStrict("elem_1_stringconst", elem_stringconst);
	}

	// *** Encoding/Decoding ****

	@Override
	public final void encode(EncodingOutputStream eos, Extension x) throws IOException
	{
		// Only the child is written and no tag is added here; decode reads it back in the same
		// order.
		elem_1_stringconst.encode(false, eos, x);
	}

	static Element_postprocessor decode(DecodingInputStream dis, Extension x) throws IOException
	{
		// Mirrors encode: exactly one stringconst is read, then this element is built through the
		// public constructor.
		Element_stringconst elem_1_stringconst = Element_stringconst.decode(dis, x);
		return new Element_postprocessor(elem_1_stringconst);
	}

	// *** Snapshot ****

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
	{
		// The snapshot lists the single child as this element's content.
		content.add(elem_1_stringconst);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// *** Access Methods ****

	/**
	 * The property <code>elem_1_stringconst</code> of this <code>&lt;postprocessor&gt;</code> element is required, i.e. this accessor method cannot
	 * return null.
	 * 
	 * @return This element's property <code>elem_1_stringconst</code>. The value returned is always non-null.
	 */
	public @User
	Element_stringconst getElem_1_stringconst()
	{
		return elem_1_stringconst;
	}

	/**
	 * The property <code>elem_1_stringconst</code> of this <code>&lt;postprocessor&gt;</code> element is required, i.e. null is an illegal parameter value.
	 * 
	 * @param newElem_1_stringconst
	 *            The new value for this element's property <code>elem_1_stringconst</code>. This parameter can't be null.
	 * @return the old value of this element's property <code>elem_1_stringconst</code>. The value returned is always non-null.
	 */
	public @User
	Element_stringconst setElem_1_stringconst(Element_stringconst newElem_1_stringconst)
	{
		// The old value is taken before replacement so it can be returned; a null argument is
		// rejected and leaves the field unchanged only if checkStrict throws before assignment.
		Element_stringconst oldElem_1_stringconst = getElem_1_stringconst();
		this.elem_1_stringconst = checkStrict("newElem_1_stringconst", newElem_1_stringconst);
		return oldElem_1_stringconst;
	}

	// *** Parsing ****

	@SuppressWarnings("unused")
	static Element_postprocessor parse(final org.w3c.dom.Element element, Extension x, TypedNode.ParseListener<Element> parseListener)
	        throws TDOMException
	{
		return new Element_postprocessor(element, x, parseListener);
	}

	@SuppressWarnings("unused")
	static Element_postprocessor parse(final ContentMapping contentMapping, Extension x, TypedNode.ParseListener<Element> parseListener)
	        throws TDOMException
	{
		return new Element_postprocessor(contentMapping, x, parseListener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_postprocessor, Element, Extension> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_postprocessor, Element, Extension> getParseClosure()
	{
		// The closure is built on first use and shared afterwards.
		if (parseClosure == null)
			parseClosure =
			        new TypedContent.ParsingConstructor<Element_postprocessor, Element, Extension>() {

				        @Override
				        public Element_postprocessor newInstance(ContentMapping parsedNode,
				                Extension q, TypedNode.ParseListener<Element> parseListener) throws TDOMException
				        {
					        return parse(parsedNode, q, parseListener);
				        }

				        @Override
				        public Element_postprocessor newInstance(SAXEventStream stream,
				                Extension q, TypedNode.ParseListener<Element> parseListener) throws TDOMException
				        {
					        return parse(stream, q, parseListener);
				        }
			        };
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_postprocessor, Extension> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_postprocessor, Extension> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure =
			        new TypedContent.DecodingConstructor<Element_postprocessor, Extension>() {

				        @Override
				        public Element_postprocessor newInstance(DecodingInputStream dis, Extension q)
				                throws IOException
				        {
					        return decode(dis, q);
				        }
			        };
		return decodeClosure;
	}

	// *** Attributes ****

	@Override
	protected void initAttrs(Attributes attributes)
	{
	}

	// ************ Match Stream Methods ************

	static Element_postprocessor[] parseStar(SAXEventStream stream, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		ArrayList<Element_postprocessor> list = new ArrayList<Element_postprocessor>();
		// Zero or more occurrences, stopping at the first event that is not this start tag.
		while (lookahead(stream, x, false))
			list.add(parse(stream, x, parseListener));
		return list.toArray(new Element_postprocessor[list.size()]);
	}

	static Element_postprocessor[] parsePlus(SAXEventStream stream, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		ArrayList<Element_postprocessor> list = new ArrayList<Element_postprocessor>();
		// At least one element is parsed; failure to find the first one surfaces from parse.
		do
			list.add(parse(stream, x, parseListener));
		while (lookahead(stream, x, false));
		return list.toArray(new Element_postprocessor[list.size()]);
	}

	static Element_postprocessor parseOptional(SAXEventStream stream, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		if (lookahead(stream, x, false))
			return parse(stream, x, parseListener);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream stream, Extension x, boolean couldStartLater)
	{
		return stream.lookaheadStartElement(name);
	}

	static public Element_postprocessor parse(SAXEventStream sas, Extension x, TypedNode.ParseListener<Element> el)
	        throws TDOMException
	{
		final Location start = sas.getLocation();

		final Attributes attrs = matchStartElement(sas, name);
		// The single child is parsed between the start tag and the end tag, so the listener
		// receives the child before this element.
		final Element_stringconst elem_1_stringconst = Element_stringconst.parse(sas, x, el);
		// the location is taken before the end tag is consumed
		final Location end = sas.getLocation();
		matchEndElement(sas, Element_postprocessor.name);

		// As in the other elements, the override applies the attributes collected from the start
		// tag while the superclass constructor runs, before the child is stored.
		final Element_postprocessor result = new Element_postprocessor(
		        elem_1_stringconst) {

			/** Overridden to use the precollected attributes */
			@Override
			protected void initAttrs()
			{
				super.initAttrs(attrs);
			}
		};

		result.setLocation(start, end);

		// A null listener is allowed and skips notification.
		if (el != null)
			el.element(result);

		return result;
	}

	static Element_postprocessor[] semiparseStar(LookaheadIterator<? extends Element> iter)
	        throws TDOMException
	{
		ArrayList<Element_postprocessor> list = new ArrayList<Element_postprocessor>();
		while (lookahead(iter, false))
			list.add(semiparse(iter));
		return list.toArray(new Element_postprocessor[list.size()]);
	}

	static Element_postprocessor[] semiparsePlus(LookaheadIterator<? extends Element> iter)
	        throws TDOMException
	{
		ArrayList<Element_postprocessor> list = new ArrayList<Element_postprocessor>();
		do
			list.add(semiparse(iter));
		while (lookahead(iter, false));
		return list.toArray(new Element_postprocessor[list.size()]);
	}

	static @Opt
	Element_postprocessor semiparseOptional(LookaheadIterator<? extends Element> iter)
	        throws TDOMException
	{
		if (lookahead(iter, false))
			return semiparse(iter);
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean optional)
	{
		// Compares tag indexes, so a different element type with the same name would not match.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_postprocessor semiparse(LookaheadIterator<? extends Element> iter)
	        throws TDOMException
	{
		if (!iter.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		final Element node = iter.lookahead(0);
		final int tagIndex = node.getTagIndex();
		if (tagIndex == TAG_INDEX)
			return (Element_postprocessor) iter.next();
		throw new TDOMException("expected <" + name + ">, found <" + node.getName() + ">");
	}

	// *** Visitable ****

	@Override
	public void host(Visitor v)
	{
		v.visit(this);
	}

	// *** Matchable ****

	@Override
	public void identify(BaseMatcher m)
	{
		m.action(this);
	}

	public final Element_postprocessor checkRequiredAttrs()
	{
		// no required attributes
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_postprocessor.class);
	}
}
