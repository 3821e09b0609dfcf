package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * Class for element <code>eqOp</code> in the content model.
 * 
 */
@User
public class Element_eqOp extends Element_equalityOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * the tag index (unique for this element in current DTD)
	 */
	public static final int TAG_INDEX = 50;

	/**
	 * tag name of this element (without namespace)
	 */
	public static final String TAG_NAME = "eqOp";

	// the namespace data
	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * the element name
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Lazily created parsing closure.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_eqOp, Element, Extension, TDOMException> parseClosure;

	/**
	 * Lazily created decoding closure.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_eqOp, Extension, TdomContentException> decodeClosure;

	/**
	 * This is public to allow direct instantiation!
	 */
	public Element_eqOp()
	{
		// initialize NamespaceName
		super(name);
		// initialize the element
		initAttrs();
		set();
	}


	/**
	 * Only the DOM element is used. extension and listener are not consulted, and no listener
	 * notification happens on this path.
	 */
	private Element_eqOp(final org.w3c.dom.Element element, final Extension extension,
			final TypedNode.ParseListener<Element> listener) throws TDOMException
	{

		// wrap the given DOM element
		super(element);

	}

	Element_eqOp(final ContentMapping cm, final Extension extension,
			final TypedNode.ParseListener<Element> listener) throws TDOMException
	{

		// Delegates to the DOM-wrapping constructor using the element taken from cm.
		this(extractElement(cm), extension, listener);
	}


	/**
	 * Creates an instance from elements of this class's content model,
	 * without attributes.
	 * 
	 * @param substantials
	 *            elements of this class's content model
	 * @throws TDOMException
	 */
	@SafeVarargs
	public Element_eqOp(final TypedSubstantial<Extension>... substantials)
			throws TDOMException
	{
		// Passing null attributes means only the no-argument initAttrs() runs.
		this(null, substantials);
	}


	/**
	 * Accepts (as the first argument) the {@link Attributes} of
	 * <code>&lt;eqOp&gt;</code> to be parsed by the superclass's semiparser.
	 * Additionally, more content model elements can be appended if this class
	 * has a nonempty content model. These can be appended to the superclass's
	 * content model.
	 * 
	 * @param attributes
	 *            nullable; if null, no attributes are passed to superclass
	 *            (they should be initialized already!)
	 * @param substantials
	 *            element of this class's content model
	 * @throws TDOMException
	 *             as defined by the TDOM Fitting Exception Policy
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_eqOp(@Opt final Attributes attributes,
			final TypedSubstantial<Extension>... substantials)
			throws TDOMException
	{
		super(name);

		/* Set attributes only if some were given */
		if (attributes != null)
		{
			// Supplied attributes are applied before the no-argument initAttrs() below, so that
			// step runs after them.
			initAttrs(attributes);
		}

		// initialize the element
		initAttrs();

		// Only semiparse the substantials intended for this class
		semiparseEmpty(substantials); // empty content model

		// create optional substructures
		set();
	}

	/**
	 * This can be used to set up ID/IDREF links etc. This is empty in Java but
	 * not "null".
	 */
	public void set()
	{
	}

	/**
	 * This is empty in Java implementation but not "null".
	 * 
	 * @throws IOException
	 */
	@Override
	public final void encode(EncodingOutputStream em, Extension extension)
			throws IOException
	{
	}

	/**
	 * Creates a new instance; nothing is read from the stream.
	 * 
	 * @param em
	 *            the stream to decode from
	 * @param extension
	 * @return a new instance of this class
	 * @throws IOException
	 */
	static Element_eqOp decode(DecodingInputStream em, Extension extension)
			throws IOException, TdomContentException
	{
		// encode writes nothing, so decode reads nothing. This keeps the stream position unchanged
		// on both sides.
		return new Element_eqOp();
	}

	/**
	 * Nothing is added, because the element has no content or attributes to snapshot.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substList)
	{
	}


	@Override
	public final int getTagIndex()
	{
		// Final, so subclasses such as the anonymous one created in parse keep the same tag index
		// used by lookahead.
		return TAG_INDEX;
	}


	/**
	 * Creates a new instance of this class, from an {@link org.w3c.dom.Element}.
	 * 
	 * @param element
	 *            the DOM structure to be wrapped.
	 * @param extension
	 * @param listener
	 * @return a instance of this class wrapping the given <code>element</code>.
	 * @throws TDOMException
	 *             as defined by the TDOM Fitting Exception Policy
	 */
	static Element_eqOp parse(final org.w3c.dom.Element element, final Extension extension,
			final TypedNode.ParseListener<Element> listener) throws TDOMException
	{

		return new Element_eqOp(element, extension, listener);
	}

	/**
	 * Creates a new instance of this class, from a {@link ContentMapping}.
	 * 
	 * @param cm
	 *            the DOM structure mapping to be wrapped.
	 * @param extension
	 * @param listener
	 * @return a instance of this class wrapping the given <code>cm</code>.
	 * @throws TDOMException
	 *             as defined by the TDOM Fitting Exception Policy
	 */
	static Element_eqOp parse(final ContentMapping cm,
			final Extension extension, final TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{

		return new Element_eqOp(cm, extension, listener);
	}

	/**
	 * Provides a factory closure which can parse an Element, creating it on
	 * first use.
	 * 
	 * @return a factory closure.
	 */
	static TypedContent.ParsingConstructor<? extends Element_eqOp, Element, Extension, TDOMException> getParseClosure()
	{
		// Created on the first call and reused by later calls.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_eqOp, Element, Extension, TDOMException>()
			{

				@Override
				public Element_eqOp newInstance(ContentMapping cm,
						Extension extension, TypedNode.ParseListener<Element> listener)
						throws TDOMException
				{
					return Element_eqOp.parse(cm, extension, listener);
				}

				@Override
				public Element_eqOp newInstance(SAXEventStream stream,
						Extension extension, TypedNode.ParseListener<Element> listener)
						throws TDOMException
				{
					// Delegates to the SAX-based parse, which consumes both the start and end
					// tags.
					return Element_eqOp.parse(stream, extension, listener);
				}


			};
		}
		return parseClosure;
	}

	/**
	 * Provides a decoding closure, creating it on first use.
	 * 
	 * @return a decoding closure.
	 */
	static TypedContent.DecodingConstructor<? extends Element_eqOp, Extension, TdomContentException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_eqOp, Extension, TdomContentException>()
			{

				@Override
				public Element_eqOp newInstance(DecodingInputStream em,
						Extension extension) throws IOException, TdomContentException
				{
					return Element_eqOp.decode(em, extension);
				}

			};
		}
		return decodeClosure;
	}

	/**
	 * No attributes neither optional nor required.
	 */
	@Override
	protected void initAttrs(final Attributes xa)
	{
	}

	static Element_eqOp[] parseStar(final SAXEventStream stream,
			final Extension extension, final TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		List<Element_eqOp> list = new ArrayList<Element_eqOp>();
		// Zero or more elements. The result is an empty array when the next start tag is not eqOp.
		while (lookahead(stream, extension, false))
		{
			list.add(parse(stream, extension, listener));
		}
		return list.toArray(new Element_eqOp[list.size()]);
	}

	static Element_eqOp[] parsePlus(final SAXEventStream stream,
			final Extension extension, final TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		List<Element_eqOp> list = new ArrayList<Element_eqOp>();
		do
		{
			list.add(parse(stream, extension, listener));
		} while (lookahead(stream, extension, false));
		return list.toArray(new Element_eqOp[list.size()]);
	}

	static Element_eqOp parseOptional(final SAXEventStream stream,
			final Extension extension, final TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		Element_eqOp result = null;
        // Returns null when the next start tag is not eqOp, and nothing is consumed from the
        // stream in that case.
        if (lookahead(stream, extension, false))
        {
        	result = parse(stream, extension, listener);
        }
		return result;
    }

	/**
	 * Return true if the next element in the stream can be parsed into an
	 * element of this class
	 * @param stream the stream to perform the lookahead on
	 * @param extension
	 * @param map ignored; only for compliance
	 * @return true, if the next element in the stream can be parsed into an
	 * element of this class
	 */
	static boolean lookahead(final SAXEventStream stream,
			final Extension extension, boolean map)
	{
		// Only the start tag name is checked. extension and map play no part in the decision.
		if (stream.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}

	/**
	 * Parses a <code>SAXEventStream</code> into an element of this class.
	 * Assumes that the opening element tag is not yet consumed.
	 * 
	 * @param stream
	 *            the stream to parse from
	 * @return the parsed element
	 * @throws TDOMException
	 *             as defined by the TDOM Fitting Exception Policy
	 */
	public static Element_eqOp parse(final SAXEventStream stream,
			final Extension extension, final TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		Location startLoc = stream.getLocation();
		// Consumes the start tag. Callers are expected to have checked lookahead first, or to
		// accept the exception this raises.
		final Attributes xa = matchStartElement(stream, name);
		Location endLoc = stream.getLocation();
		// The content model is empty, so the end tag must follow the start tag directly. endLoc is
		// read before the end tag is consumed, so the recorded range ends just after the start
		// tag.
		matchEndElement(stream, name);

		// The result is an anonymous subclass, so its getClass() is not Element_eqOp.class.
		// Overriding initAttrs() makes the no-argument constructor route the captured SAX
		// attributes through initAttrs(Attributes). That method is empty here because the element
		// declares no attributes.
		Element_eqOp result = new Element_eqOp()
		{
			@Override
			protected void initAttrs()
			{
				initAttrs(xa);
			}
		};

		// set the source location of the element
		result.setLocation(startLoc, endLoc);

		// listener is optional. When present, it is told about each element after its location is
		// set.
		if (listener != null)
		{
			listener.element(result);
		}

		return result;
	}


	static Element_eqOp[] semiparseStar(LookaheadIterator<? extends Element> it) throws TDOMException
	{
		List<Element_eqOp> list = new ArrayList<Element_eqOp>();
		// Zero or more elements. The result is an empty array when the iterator is exhausted or
		// the next element has another tag index.
		while (lookahead(it, false))
		{
			list.add(semiparse(it));
		}
		return list.toArray(new Element_eqOp[list.size()]);
	}

	static Element_eqOp[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TDOMException
	{
		List<Element_eqOp> list = new ArrayList<Element_eqOp>();
		do
		{
			// At least one element is required. The first semiparse throws if the iterator is
			// empty or holds a different element.
			list.add(semiparse(it));
		} while (lookahead(it, false));
		return list.toArray(new Element_eqOp[list.size()]);
	}

	@Opt
	static Element_eqOp semiparseOptional(LookaheadIterator<? extends Element> it) throws TDOMException
	{
		Element_eqOp result = null;
        // Returns null when absent, and the iterator is left unchanged.
        if (lookahead(it, false))
        {
            result = semiparse(it);
        }
		return result;
    }

	/**
	 * Return true if the next element in the stream is of this class, otherwise
	 * return false.
	 * 
	 * @param it
	 *            the iterator to perform the lookahead on
	 * @param map
	 *            ignored, only for compliance
	 * @return true, if the next element in the stream can be parsed into an
	 *         element of this class
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> it, boolean map)
	{
		// hasNext() is checked first so that lookahead(0) is never called at end of input.
		// Matching uses the tag index rather than the name, which relies on TAG_INDEX being unique
		// in the current DTD.
		if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		return false;
	}

	/**
	 * Semiparses an element range of this class.
	 * 
	 * @param it
	 *            the {@link LookaheadIterator} to fetch elements from
	 * @return elements extracted from the iterator
	 * @throws TDOMException
	 *             as defined by the TDOM Fitting Exception Policy
	 */
	static Element_eqOp semiparse(LookaheadIterator<? extends Element> it) throws TDOMException
	{
		if (!it.hasNext())
		{
			// Running out of elements is reported as an error rather than returning null.
			// semiparseOptional is the variant that tolerates absence.
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element e = it.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
		{
			// The tag index matched TAG_INDEX, so the element is consumed and cast to this class.
			return (Element_eqOp) it.next();
		}
		throw new TDOMException("expected <" + name + ">, found <"
				+ e.getName() + ">");
	}

	/**
	 * The method called by the visitor API. Do not call from application
	 * program.
	 * @param visitor the visitor
	 */
	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * The method called by the matching API. Do not call from application
	 * program.
	 * @param matcher the matcher
	 */
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * Returns this so calls can be chained, since there is nothing to check.
	 */
	public final Element_eqOp checkRequiredAttrs()
	{
		// nothing required
		return this;
	}


	/**
	 * Gets the information about this class. The returned object provides
	 * the element name and the Java class of this class.
	 * 
	 * @return the information about this class.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object is built on every call.
		return new TypedDTD.ElementInfo(name, Element_eqOp.class);
	}

}
