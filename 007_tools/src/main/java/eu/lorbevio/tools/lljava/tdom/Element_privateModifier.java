package eu.lorbevio.tools.lljava.tdom;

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
 * Represents an element {@code <privateModifier>}.
 */
@User
public class Element_privateModifier
		extends Element_modifier
		implements Visitable<Visitor>, Matchable< BaseMatcher>
{


	/* constants */
	public static final int TAG_INDEX = 82;
	/**
	 * TAG_NAME feeds name, which the SAX lookahead and parse match against.
	 */
	public static final String TAG_NAME = "privateModifier";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/** The dom node name ('qualified name' in XML standard). */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);


	/*
	 * Constructors and associated stuff
	 */

	public Element_privateModifier()
	{
		// initAttrs() runs before set() so a subclass's set hook sees attributes already in place;
		// parse relies on this call to apply SAX attributes through its anonymous override.
		super(name);
		initAttrs();
		set();
	}


	/**
	 * Only the superclass constructor reads the DOM element; this element has no attributes or
	 * children of its own to take over.
	 */
	private Element_privateModifier(
			org.w3c.dom.Element anotherDOMelement,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		super(anotherDOMelement);
	}


	/**
	 * Creates a new element instance and initializes it with the
	 * content of {@code anotherNode}.
	 * @param anotherNode A typedElement/content that is to be matched.
	 * @throws TDOMException
	 */
	Element_privateModifier(
			ContentMapping anotherNode,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		// extractElement turns the content mapping into a DOM element, then the DOM constructor
		// above does the rest.
		this(
				extractElement(anotherNode),
				extension,
				parseListener);
	}


	public @SafeVarargs Element_privateModifier(
			TypedSubstantial<Extension>... pattern)
	throws
			TDOMException
	{
		// Passing null attributes skips the SAX attribute step in the delegated constructor.
		this(null, pattern);
	}


	/**
	 * Creates a new element instance and initializes it with the
	 * content specified by the parameter.
	 * @param pattern the content forming the substantial, in literal order of reading.
	 * @throws TDOMException A {@code TDOMException} is thrown if the
	 *     given substantial does not match the element's DTD definition.
	 */
	@SemiparsingConstructor
	public @SafeVarargs Element_privateModifier(
			@Opt Attributes attributes,
			TypedSubstantial<Extension>... pattern)
	throws
			TDOMException
	{
		super(name);
		if (attributes != null) {
			initAttrs(attributes);
		}
		// The no-argument initAttrs() runs even when attributes were supplied; semiparseEmpty then
		// checks the pattern, and set() comes last so the hook sees a finished element.
		initAttrs();
		semiparseEmpty(pattern);
		this.set();

	}


	/**
	 * An abstract hook to be overridden by derived classes,
	 * which actually perform their initialization
	 * here, after the standard initialization by the parsed match has
	 * been done. In the {@link Element_privateModifier} base class,
	 * no action is done.
	 */
	public void set() {}

	@Override
	public final void encode(
			EncodingOutputStream output,
			Extension extension)
	throws
			IOException
	{
		// no attributes and no content to encode
	}


	/**
	 * Reads nothing from the stream, mirroring encode, which writes nothing; data added to one
	 * side needs the same change on the other or later decoding falls out of step.
	 */
	static Element_privateModifier decode(
			DecodingInputStream input,
			Extension extension)
	throws
			IOException, TDOMException
	{
		final Element_privateModifier result = new Element_privateModifier();
		return result;
	}


	/*-- Dump -------------------------------------------------------------------*/

/** For internal use only. */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> output)
	{
	}


	/*-- Attributes methods ----------------------------------------------*/


	@Override
	protected void initAttrs(Attributes attrs)
	{
		// No attributes are declared, so any given here are dropped.
		;
	}


	/*== ElementCommon =========================================================*/


	@Override
	public final int getTagIndex() {
		// Lookahead and semiparse identify this element only by this index, so it must differ from
		// every other element type's TAG_INDEX or the cast in semiparse can fail.
		return TAG_INDEX;
	}

	/*== static parse methods ==================================================*/

	static Element_privateModifier parse(
			ContentMapping source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		return
				new Element_privateModifier(
						source,
						extension,
						parseListener);
	}


	static Element_privateModifier parse(
			org.w3c.dom.Element source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		return
				new Element_privateModifier(
						source,
						extension,
						parseListener);
	}


	/**
	 * ParsingConstructor for this element type.
	 *
	 * @see TypedContent.ParsingConstructor
	 */
	private static TypedContent.ParsingConstructor<
			? extends Element_privateModifier,
			Element,
			Extension, TDOMException> parseClosure;

	static TypedContent.ParsingConstructor<
			? extends Element_privateModifier,
			Element,
			Extension, TDOMException> getParseClosure() {
		// Created on first request and cached; later calls return the same object.
		if (parseClosure == null)
			parseClosure =
					new TypedContent.ParsingConstructor<
							Element_privateModifier,
							Element,
							Extension, TDOMException>() {

						@Override
						public Element_privateModifier newInstance(
								ContentMapping content,
								Extension extension,
								TypedNode.ParseListener<Element> listener)
						throws
								TDOMException
						{
							return
									parse(
											content,
											extension,
											listener);
						}

						@Override
						public Element_privateModifier newInstance(
								SAXEventStream input,
								Extension extension,
								TypedNode.ParseListener<Element> listener)
						throws
								TDOMException
						{
							return
									parse(
											input,
											extension,
											listener);
						}
					};
		return parseClosure;
	}


	/**
	 * DecodingConstructor for this element type.
	 *
	 * @see TypedContent.DecodingConstructor
	 */
	private static TypedContent.DecodingConstructor<
			? extends Element_privateModifier,
			Extension, TDOMException> decodeClosure;

	static TypedContent.DecodingConstructor<
			? extends Element_privateModifier,
			Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null)
			decodeClosure =
					new TypedContent.DecodingConstructor<
							Element_privateModifier,
							Extension, TDOMException>() {

						@Override
						public Element_privateModifier newInstance(
								DecodingInputStream input,
								Extension extension)
						throws
								IOException, TDOMException
						{
							return
									decode(
											input,
											extension);
						}
					};
		return decodeClosure;
	}


	/**
	 * Parses a list from an input stream.
	 *
	 * @return an array of element nodes
	 */
	static Element_privateModifier[] parseStar(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
	throws
			TDOMException
	{
		ArrayList<Element_privateModifier> result = new ArrayList<Element_privateModifier>();
		// Zero matches are allowed; the loop stops at the first start tag other than
		// privateModifier.
		while (lookahead(stream, extension, false)) {
			result.add(parse(stream, extension, listener));
		}
		return (Element_privateModifier[]) result.toArray(
				new Element_privateModifier[result.size()]);
	}


	/**
	 * Parses a list from an input stream.
	 *
	 * @return an array of element nodes
	 */
	static Element_privateModifier[] parsePlus(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
	throws
			TDOMException
	{
		ArrayList<Element_privateModifier> result = new ArrayList<Element_privateModifier>();
		// At least one is required: the first parse runs without a lookahead, so an absent element
		// surfaces as the TDOMException from parse.
		do {
			result.add(parse(stream, extension, listener));
		} while (lookahead(stream, extension, false));
		return (Element_privateModifier[]) result.toArray(
				new Element_privateModifier[result.size()]);
	}


	/**
	 * Parses an optional element from an input stream (returning an {@code Element_privateModifier} object).
	 *
	 * @return a matched element node, or {@code null} if nothing matched
	 */
	static Element_privateModifier parseOptional(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		Element_privateModifier result = null;
				if (lookahead(stream, extension, false)) {
					result = parse(stream, extension, listener);
				}
				return result;
	}


	/*== static lookahead methods ==============================================*/

	static boolean lookahead(
			SAXEventStream input,
			Extension extension,
			boolean atEOF)
	{
		if (input.lookaheadStartElement(name)) return true;
		return false;
	}


	/*== static parse methods ==================================================*/


	/**
	 * Parses a {@code <privateModifier>} element from an input stream
	 * (returning an {@code Element_privateModifier} object).
	 *
	 * @param listener If non-null, the parse-listener is called with the resulting element
	 * so it can be assigned fields.
	 * @return a matched {@code Element_privateModifier} object
	 * @throws TDOMException
	 */
	public static Element_privateModifier parse(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
	throws TDOMException
	{
		// beginLocation is taken before the start tag and endLocation right after it, before the
		// end tag is matched, so the recorded span ends after the start tag, not after the end
		// tag.
		final Location beginLocation = stream.getLocation(); // Location information
		final Attributes attrs = matchStartElement(stream, name);
		final Location endLocation = stream.getLocation(); // Location information
		// The end tag is expected right after the start tag, since this element has no content.
		matchEndElement(stream, name);
		// The anonymous subclass overrides initAttrs() so that the constructor's own initAttrs()
		// call applies the captured SAX attributes. The returned object's runtime class is
		// therefore an anonymous subclass, so getClass() comparisons against
		// Element_privateModifier.class do not match.
		final Element_privateModifier element = new Element_privateModifier() {
			            @Override
			            protected void initAttrs() {
				                initAttrs(attrs);
				            }
		};
		// set the location information:
		element.setLocation(beginLocation, endLocation);
		// listener (if any) gets the element node:
		if (listener != null) {
			// The listener is called after the location is set, so it receives a complete element.
			listener.element(element);
		}
		return element;
	}


	/**
	 * Parses a list from an input stream.
	 *
	 * @return an array of element nodes
	 * @throws TDOMException
	 */
	static Element_privateModifier[] semiparseStar(
			LookaheadIterator< ? extends Element> input)
	throws TDOMException
	{
		ArrayList<Element_privateModifier> result = new ArrayList<Element_privateModifier>();
		while (lookahead(input, false)) {
			result.add(semiparse(input));
		}
		return result.toArray(new Element_privateModifier[result.size()]);
	}


	/**
	 * Parses a list from an input stream.
	 *
	 * @return an array of element nodes
	 * @throws TDOMException
	 */
	static Element_privateModifier[] semiparsePlus(
			LookaheadIterator< ? extends Element> input)
	throws TDOMException
	{
		ArrayList<Element_privateModifier> result = new ArrayList<Element_privateModifier>();
		do {
			result.add(semiparse(input));
		} while (lookahead(input, false));
		return result.toArray(new Element_privateModifier[result.size()]);
	}


	/**
	 * Parses an optional element from an input stream (returning an {@code Element_privateModifier} object).
	 *
	 * @return a matched element node, or {@code null}
	 * @throws TDOMException
	 */
	static @Opt Element_privateModifier semiparseOptional(
			LookaheadIterator< ? extends Element> input)
	throws TDOMException
	{
		Element_privateModifier result = null;
		if (lookahead(input,  false)) {
			result = semiparse(input);
		}
		return result;
	}


	/*== static lookahead methods ==============================================*/

	static boolean lookahead(
			final LookaheadIterator< ? extends Element> input,
			boolean orText)
	{ return input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX; }


	/*== static parse methods ==================================================*/


	/**
	 * Parses a {@code <privateModifier>} element
	 * from a LookaheadIterator (returning a {@code Element_privateModifier} instance).
	 *
	 * @return a matched {@code Element_privateModifier} object
	 * @throws TDOMException
	 */
	static Element_privateModifier semiparse(
			LookaheadIterator< ? extends Element> input)
	throws TDOMException
	{
		// An exhausted iterator gives an error naming the expected element and "end".
		if (!input.hasNext()) {
			throw new TDOMException(
					"expected <" + name + ">, found end");
		}
		final Element lookahead = input.lookahead(0);
		if (lookahead.getTagIndex() == TAG_INDEX) {
			// The cast depends on TAG_INDEX identifying this class.
			return (Element_privateModifier) input.next();
		}
		throw new TDOMException(
				"expected <" + name + ">, found <" + lookahead.getName() + ">");
	}


	/*-- Visitor ------------------------------------------------------------------------*/

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}


	/*-- BoolMatching -------------------------------------------------------------------*/


	@Override
	public void identify(BaseMatcher identificationMatcher)
	{
		identificationMatcher.action(this);
	}


	/**
	 * There is nothing to check; returning this lets calls be chained.
	 */
	public final Element_privateModifier checkRequiredAttrs()
	{
		// NOTE: no attributes
		return this;
	}


	@User
	/**
	 * Returns a type-object describing the element.
	 */
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_privateModifier.class);
	}

}
