/*
 * Element_plus models an element that has no children and reads no attributes: encode writes
 * nothing, decode reads nothing, and the content check goes to semiparseEmpty. Instances come from
 * four routes: direct construction, a DOM element through the private constructor, a SAX event
 * stream through parse(SAXEventStream, ...), and semiparsing of already-built Elements through a
 * LookaheadIterator. The star, plus and optional helpers repeat the single parse or semiparse,
 * guided by a lookahead check. Lazily created static closures wrap parse and decode so that
 * callers can hold them as constructor objects.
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
 * Represents the <code>&lt;plus&gt;</code> Element type.
 **/
@User
public class Element_plus extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	// *** Tag Meta-Information ****

	public static final int TAG_INDEX = 42;
	/**
	 * lookahead and semiparse compare TAG_INDEX against each element's getTagIndex() and then cast
	 * to Element_plus, so the value 42 has to be distinct from the indices of other element types
	 * in the sequence, such as 69 for postprocessor.
	 */
	public static final String TAG_NAME = "plus";

	// *** Name ****

	final static String namespaceURI = "";
	final static String prefix = "";
	final static String localName = "";
	/**
	 * This name drives SAX start/end matching, lookahead on the event stream and the text of
	 * semiparse error messages.
	 */
	public final static NamespaceName name = new NamespaceName(TAG_NAME);

	// *** Constructors ****

	/**
	 * Creates a fresh text-based instance, not associated with any DOM nodes.
	 **/
	public Element_plus()
	{
		// initAttrs() is called here through normal dispatch, so the anonymous subclass in
		// parse(SAXEventStream, ...) can substitute the attributes it collected.
		super(name);

		initAttrs();

		set();
	}

	/**
	 * Interprets the given DOM {@link org.w3c.dom.Element}, which is
	 * presumably an {@link org.w3c.dom.Element} and semi-decodes it.
	 * 
	 * @param element
	 *            The DOM {@link org.w3c.dom.Element} to be interpreted.
	 **/
	private Element_plus(org.w3c.dom.Element element, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		// The element has no content to interpret, so the DOM constructor only hands the node to
		// the superclass.
		super(element);
	}

	/**
	 * Interprets the given initializer, which insists to consist of exactly one
	 * instance of type <code>Node</code>.
	 * 
	 * @param contentMapping
	 *            Content Mapping hosting a single <code>Node</code>.
	 **/
	Element_plus(ContentMapping contentMapping, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		// Delegates to the DOM constructor with the element that extractElement obtains from the
		// mapping.
		this(extractElement(contentMapping), x, parseListener);
	}

	/**
	 * Creates a type-safe instance without attributes from the given content
	 * sequence.
	 * 
	 * @param sequence
	 *            The content to be semi-parsed.
	 **/
	@SafeVarargs
	public Element_plus(
	        final TypedSubstantial<Extension>... sequence)
	        throws TDOMException
	{
		// Null attributes means only the no-argument initAttrs() runs in the delegated
		// constructor.
		this(null, sequence);
	}

	/**
	 * Creates a type-safe instance of this element type from the given list of
	 * Java objects implementing the content-validity marker interface.
	 * 
	 **/
	@SemiparsingConstructor
	@SafeVarargs
	public Element_plus(
	        final @Opt Attributes attributes,
	        final TypedSubstantial<Extension>... sequence)
	        throws TDOMException
	{
		super(name);

		// Explicit attributes are applied before initAttrs(), and null skips that step entirely.
		if (attributes != null)
			initAttrs(attributes);

		initAttrs();

		// The given content goes to semiparseEmpty because this element type allows no children.
		semiparseEmpty(sequence);

		set();
	}

	/** Set point for attributes and children */
	public void set()
	{
	}

	// *** Encoding/Decoding ****

	@Override
	public final void encode(EncodingOutputStream eos, Extension x) throws IOException
	{
	}

	/**
	 * Reads nothing, matching encode, which writes nothing, so the stream position is left
	 * unchanged for the next decoder.
	 */
	static Element_plus decode(DecodingInputStream dis, Extension x) throws IOException
	{
		return new Element_plus();
	}

	// *** Snapshot ****

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
	{
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// *** Parsing ****

	@SuppressWarnings("unused")
	static Element_plus parse(final org.w3c.dom.Element element, Extension x, TypedNode.ParseListener<Element> parseListener)
	        throws TDOMException
	{
		return new Element_plus(element, x, parseListener);
	}

	@SuppressWarnings("unused")
	static Element_plus parse(final ContentMapping contentMapping, Extension x, TypedNode.ParseListener<Element> parseListener)
	        throws TDOMException
	{
		return new Element_plus(contentMapping, x, parseListener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_plus, Element, Extension> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_plus, Element, Extension> getParseClosure()
	{
		// The closure is built on the first call and reused afterwards.
		if (parseClosure == null)
			parseClosure =
			        new TypedContent.ParsingConstructor<Element_plus, Element, Extension>() {

				        @Override
				        public Element_plus newInstance(ContentMapping parsedNode,
				                Extension q, TypedNode.ParseListener<Element> parseListener) throws TDOMException
				        {
					        return parse(parsedNode, q, parseListener);
				        }

				        @Override
				        public Element_plus newInstance(SAXEventStream stream,
				                Extension q, TypedNode.ParseListener<Element> parseListener) throws TDOMException
				        {
					        // Resolves to the static parse(SAXEventStream, ...) overload, not the
					        // DOM or ContentMapping overloads.
					        return parse(stream, q, parseListener);
				        }
			        };
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_plus, Extension> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_plus, Extension> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure =
			        new TypedContent.DecodingConstructor<Element_plus, Extension>() {

				        @Override
				        public Element_plus newInstance(DecodingInputStream dis, Extension q)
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

	static Element_plus[] parseStar(SAXEventStream stream, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		// Zero or more: if the next event is not a <plus> start tag, the loop never runs and an
		// empty array is returned.
		ArrayList<Element_plus> list = new ArrayList<Element_plus>();
		while (lookahead(stream, x, false))
			list.add(parse(stream, x, parseListener));
		return list.toArray(new Element_plus[list.size()]);
	}

	static Element_plus[] parsePlus(SAXEventStream stream, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		ArrayList<Element_plus> list = new ArrayList<Element_plus>();
		// The first parse runs without a lookahead check, so at least one element is required and
		// a mismatch on the first one surfaces from matchStartElement inside parse.
		do
			list.add(parse(stream, x, parseListener));
		while (lookahead(stream, x, false));
		return list.toArray(new Element_plus[list.size()]);
	}

	/**
	 * Returns null rather than throwing when no <plus> start tag is next.
	 */
	static Element_plus parseOptional(SAXEventStream stream, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException
	{
		if (lookahead(stream, x, false))
			return parse(stream, x, parseListener);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream stream, Extension x, boolean couldStartLater)
	{
		// The result depends only on whether the next event starts an element with this name.
		return stream.lookaheadStartElement(name);
	}

	static public Element_plus parse(SAXEventStream sas, Extension x, TypedNode.ParseListener<Element> el)
	        throws TDOMException
	{
		// The start location is captured before the start tag is consumed, so the recorded range
		// covers the whole element.
		final Location start = sas.getLocation();

		final Attributes attrs = matchStartElement(sas, Element_plus.name);
		// the location is taken before the end tag is consumed
		final Location end = sas.getLocation();
		// The end tag must follow the start tag directly, since no child content is parsed in
		// between.
		matchEndElement(sas, Element_plus.name);

		// The anonymous subclass makes the constructor's initAttrs() call apply the attributes
		// that were matched from the stream.
		final Element_plus result = new Element_plus() {

			/** Overridden to use the precollected attributes */
			@Override
			protected void initAttrs()
			{
				super.initAttrs(attrs);
			}
		};

		// The location is set after construction, because no constructor takes a location.
		result.setLocation(start, end);

		// The listener is optional and receives the finished element only after its location is
		// set.
		if (el != null)
			el.element(result);

		return result;
	}

	static Element_plus[] semiparseStar(LookaheadIterator<? extends Element> iter)
	        throws TDOMException
	{
		ArrayList<Element_plus> list = new ArrayList<Element_plus>();
		while (lookahead(iter, false))
			list.add(semiparse(iter));
		return list.toArray(new Element_plus[list.size()]);
	}

	static Element_plus[] semiparsePlus(LookaheadIterator<? extends Element> iter)
	        throws TDOMException
	{
		ArrayList<Element_plus> list = new ArrayList<Element_plus>();
		do
			list.add(semiparse(iter));
		while (lookahead(iter, false));
		return list.toArray(new Element_plus[list.size()]);
	}

	static @Opt
	Element_plus semiparseOptional(LookaheadIterator<? extends Element> iter)
	        throws TDOMException
	{
		if (lookahead(iter, false))
			return semiparse(iter);
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean optional)
	{
		// Checking hasNext first keeps lookahead(0) from being called on an exhausted iterator.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_plus semiparse(LookaheadIterator<? extends Element> iter)
	        throws TDOMException
	{
		// On an empty iterator this gives, for example, "expected <plus>, found end".
		if (!iter.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		final Element node = iter.lookahead(0);
		final int tagIndex = node.getTagIndex();
		// The element is consumed only when its index matches; otherwise it stays in the iterator
		// and the error names the element that was found.
		if (tagIndex == TAG_INDEX)
			return (Element_plus) iter.next();
		throw new TDOMException("expected <" + name + ">, found <" + node.getName() + ">");
	}

	// *** Visitable ****

	@Override
	public void host(Visitor v)
	{
		// Double dispatch selects the visitor's overload for Element_plus.
		v.visit(this);
	}

	// *** Matchable ****

	@Override
	public void identify(BaseMatcher m)
	{
		// Double dispatch selects the matcher's action overload for this type.
		m.action(this);
	}

	/**
	 * Returns this so the call can be chained, since there is nothing to verify.
	 */
	public final Element_plus checkRequiredAttrs()
	{
		// no required attributes
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with the class so that the DTD description can map the tag to
		// this type.
		return new TypedDTD.ElementInfo(name, Element_plus.class);
	}
}
