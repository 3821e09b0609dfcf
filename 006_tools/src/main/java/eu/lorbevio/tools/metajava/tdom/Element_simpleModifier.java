/*
 * Parses, decodes and describes the abstract simpleModifier element of a typed XML document model,
 * where parsing yields one of eleven concrete modifier element classes. Parsing from SAX events
 * tries each concrete variant's lookahead in a fixed order and delegates to the first match.
 * Parsing from DOM or a ContentMapping goes through the inherited parseAbstract with parseTable.
 * semiparse makes the same choice over an iterator of already built elements, and decode picks a
 * constructor from decodeTable by an int read from the stream. Star, plus and optional helpers
 * repeat or guard the single-element routines, and lazily created closures expose parse and decode
 * as constructor objects.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Abstract element type: the SAX and element-stream parse paths never build a simpleModifier
 * itself but return a concrete modifier subclass, and this class holds the shared entry points and
 * the visitor hook.
 */
public abstract class Element_simpleModifier
		extends Element_modifier
		implements
			Visitable<Visitor> {

	/**
	 * The constructors are package-private and only forward to Element_modifier, so subclasses in
	 * this package supply either the name or an existing DOM element.
	 */
	Element_simpleModifier(NamespaceName name) {

		super(name);
	}

	Element_simpleModifier(org.w3c.dom.Element domElement) {

		super(domElement);
	}

	/**
	 * Extracts the element from the mapping and lets the inherited parseAbstract choose the
	 * concrete type from parseTable; the cast succeeds only if that table yields a simpleModifier
	 * subclass.
	 */
	static Element_simpleModifier parse(ContentMapping mapping,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomContentException {

		return (Element_simpleModifier) parseAbstract(DTD.dtd, extension,
				listener, parseTable, extractElement(mapping));
	}

	/**
	 * Same dispatch as the ContentMapping overload, but starts from a DOM element, so both routes
	 * share one table.
	 */
	static Element_simpleModifier parse(org.w3c.dom.Element e, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TdomContentException {

		return (Element_simpleModifier) parseAbstract(DTD.dtd, extension,
				listener, parseTable, e);
	}

	/**
	 * Cached parse constructor; it stays null until getParseClosure is first called.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_simpleModifier, Element, Extension, RuntimeException> parseClosure = null;

	/**
	 * Builds the adapter on the first call and returns that same object afterwards. Both
	 * newInstance methods only route to the matching static parse overload, so any change to
	 * dispatch belongs in parse.
	 */
	static TypedContent.ParsingConstructor<? extends Element_simpleModifier, Element, Extension, RuntimeException> getParseClosure() {

		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_simpleModifier, Element, Extension, RuntimeException>() {

				@Override
				public Element_simpleModifier newInstance(
						ContentMapping mapping, Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TdomContentException {

					return Element_simpleModifier.parse(mapping, extension,
							listener);
				}

				@Override
				public Element_simpleModifier newInstance(SAXEventStream input,
						Extension extension, TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException {

					return Element_simpleModifier.parse(input, extension,
							listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Cached decode constructor, created on the first getDecodeClosure call and then reused; its
	 * newInstance forwards to decode.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_simpleModifier, Extension, RuntimeException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_simpleModifier, Extension, RuntimeException> getDecodeClosure() {

		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_simpleModifier, Extension, RuntimeException>() {

				@Override
				public Element_simpleModifier newInstance(
						DecodingInputStream input, Extension extension)
						throws IOException, TdomContentException {

					return Element_simpleModifier.decode(input, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Collects zero or more consecutive modifiers in document order, for example private, static,
	 * final gives an array of three. If the head is not a modifier, the method consumes nothing
	 * and returns an empty array.
	 */
	static Element_simpleModifier[] parseStar(SAXEventStream input,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {

		ArrayList<Element_simpleModifier> array = new ArrayList<Element_simpleModifier>();
		// Lookahead runs before each parse, so the loop stops at the first non-modifier and leaves
		// it for the caller.
		while (Element_simpleModifier.lookahead(input, extension, false)) {
			Element_simpleModifier part = Element_simpleModifier.parse(input,
					extension, listener);
			array.add(part);
		}
		return array.toArray(new Element_simpleModifier[array.size()]);
	}

	/**
	 * One-or-more form: the first parse runs without a lookahead, so a head that is not a modifier
	 * makes parse throw a RuntimeException carrying input.headToString() instead of returning an
	 * empty array.
	 */
	static Element_simpleModifier[] parsePlus(SAXEventStream input,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {

		ArrayList<Element_simpleModifier> array = new ArrayList<Element_simpleModifier>();
		do {
			Element_simpleModifier part = Element_simpleModifier.parse(input,
					extension, listener);
			array.add(part);
		} while (Element_simpleModifier.lookahead(input, extension, false));
		return array.toArray(new Element_simpleModifier[array.size()]);
	}

	/**
	 * Returns null, not an empty array, when the head of the stream is not a modifier.
	 */
	static Element_simpleModifier parseOptional(SAXEventStream input,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {

		if (Element_simpleModifier.lookahead(input, extension, false))
			return Element_simpleModifier.parse(input, extension, listener);
		return null;
	}

	/**
	 * True if the next start tag is literally named simpleModifier or can start any of the eleven
	 * concrete modifiers, which are tested in order. The first hit returns true, and false follows
	 * only when every test fails.
	 */
	static boolean lookahead(SAXEventStream input, Extension extension,
			boolean defaultResult) {

		if (input.lookaheadStartElement("simpleModifier"))
			return true;
		if (Element_privateModifier.lookahead(input, extension, false))
			return true;
		if (Element_publicModifier.lookahead(input, extension, false))
			return true;
		if (Element_nativeModifier.lookahead(input, extension, false))
			return true;
		if (Element_finalModifier.lookahead(input, extension, false))
			return true;
		if (Element_protectedModifier.lookahead(input, extension, false))
			return true;
		if (Element_strictfpModifier.lookahead(input, extension, false))
			return true;
		if (Element_abstractModifier.lookahead(input, extension, false))
			return true;
		if (Element_transientModifier.lookahead(input, extension, false))
			return true;
		if (Element_volatileModifier.lookahead(input, extension, false))
			return true;
		if (Element_synchronizedModifier.lookahead(input, extension, false))
			return true;
		if (Element_staticModifier.lookahead(input, extension, false))
			return true;
		return false;
	}

	/**
	 * Tries the same variant lookaheads in the same order as the boolean lookahead, parses with
	 * the first class that matches, and passes the result through parseAndClose under the
	 * simpleModifier name. The first match wins, so the order of the tests decides precedence if
	 * two lookaheads could accept the same head.
	 */
	public static Element_simpleModifier parse(SAXEventStream input,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {

		// This flag is passed to every parseAndClose call below and stays false, since no
		// simpleModifier start tag was consumed here.
		final boolean closeElement = false;

		if (Element_privateModifier.lookahead(input, extension, false)) {
			Element_privateModifier part = Element_privateModifier.parse(input,
					extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_publicModifier.lookahead(input, extension, false)) {
			Element_publicModifier part = Element_publicModifier.parse(input,
					extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_nativeModifier.lookahead(input, extension, false)) {
			Element_nativeModifier part = Element_nativeModifier.parse(input,
					extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_finalModifier.lookahead(input, extension, false)) {
			Element_finalModifier part = Element_finalModifier.parse(input,
					extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_protectedModifier.lookahead(input, extension, false)) {
			Element_protectedModifier part = Element_protectedModifier.parse(
					input, extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_strictfpModifier.lookahead(input, extension, false)) {
			Element_strictfpModifier part = Element_strictfpModifier.parse(
					input, extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_abstractModifier.lookahead(input, extension, false)) {
			Element_abstractModifier part = Element_abstractModifier.parse(
					input, extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_transientModifier.lookahead(input, extension, false)) {
			Element_transientModifier part = Element_transientModifier.parse(
					input, extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_volatileModifier.lookahead(input, extension, false)) {
			Element_volatileModifier part = Element_volatileModifier.parse(
					input, extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_synchronizedModifier.lookahead(input, extension, false)) {
			Element_synchronizedModifier part = Element_synchronizedModifier
					.parse(input, extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		if (Element_staticModifier.lookahead(input, extension, false)) {
			Element_staticModifier part = Element_staticModifier.parse(input,
					extension, listener);
			return parseAndClose(part, input, closeElement, "simpleModifier");
		}
		// Reached when no variant matches; the message is the head of the input, so the event that
		// could not be parsed is visible.
		throw new RuntimeException(input.headToString());
	}

	/**
	 * Element-stream counterpart of parseStar: it reads built elements from the lookahead iterator
	 * and returns an empty array when the first one is not a modifier.
	 */
	static Element_simpleModifier[] semiparseStar(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException {

		ArrayList<Element_simpleModifier> array = new ArrayList<Element_simpleModifier>();
		while (Element_simpleModifier.lookahead(stream, false)) {
			Element_simpleModifier part = Element_simpleModifier
					.semiparse(stream);
			array.add(part);
		}
		return array.toArray(new Element_simpleModifier[array.size()]);
	}

	/**
	 * Requires at least one modifier, because the first semiparse runs unguarded and throws on a
	 * non-matching head.
	 */
	static Element_simpleModifier[] semiparsePlus(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException {

		ArrayList<Element_simpleModifier> array = new ArrayList<Element_simpleModifier>();
		do {
			Element_simpleModifier part = Element_simpleModifier
					.semiparse(stream);
			array.add(part);
		} while (Element_simpleModifier.lookahead(stream, false));
		return array.toArray(new Element_simpleModifier[array.size()]);
	}

	@Opt
	static Element_simpleModifier semiparseOptional(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException {

		if (Element_simpleModifier.lookahead(stream, false))
			return Element_simpleModifier.semiparse(stream);
		return null;
	}

	/**
	 * Runs the same eleven variant tests as the SAX lookahead, in the same order, but without
	 * checking for a simpleModifier name.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> stream,
			boolean defaultResult) {

		if (Element_privateModifier.lookahead(stream, false))
			return true;
		if (Element_publicModifier.lookahead(stream, false))
			return true;
		if (Element_nativeModifier.lookahead(stream, false))
			return true;
		if (Element_finalModifier.lookahead(stream, false))
			return true;
		if (Element_protectedModifier.lookahead(stream, false))
			return true;
		if (Element_strictfpModifier.lookahead(stream, false))
			return true;
		if (Element_abstractModifier.lookahead(stream, false))
			return true;
		if (Element_transientModifier.lookahead(stream, false))
			return true;
		if (Element_volatileModifier.lookahead(stream, false))
			return true;
		if (Element_synchronizedModifier.lookahead(stream, false))
			return true;
		if (Element_staticModifier.lookahead(stream, false))
			return true;
		return false;
	}

	/**
	 * Returns the concrete element that the first matching variant semiparses, with no
	 * parseAndClose step.
	 */
	static Element_simpleModifier semiparse(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException {

		if (Element_privateModifier.lookahead(stream, false)) {
			Element_privateModifier part = Element_privateModifier
					.semiparse(stream);
			return part;
		}
		if (Element_publicModifier.lookahead(stream, false)) {
			Element_publicModifier part = Element_publicModifier
					.semiparse(stream);
			return part;
		}
		if (Element_nativeModifier.lookahead(stream, false)) {
			Element_nativeModifier part = Element_nativeModifier
					.semiparse(stream);
			return part;
		}
		if (Element_finalModifier.lookahead(stream, false)) {
			Element_finalModifier part = Element_finalModifier
					.semiparse(stream);
			return part;
		}
		if (Element_protectedModifier.lookahead(stream, false)) {
			Element_protectedModifier part = Element_protectedModifier
					.semiparse(stream);
			return part;
		}
		if (Element_strictfpModifier.lookahead(stream, false)) {
			Element_strictfpModifier part = Element_strictfpModifier
					.semiparse(stream);
			return part;
		}
		if (Element_abstractModifier.lookahead(stream, false)) {
			Element_abstractModifier part = Element_abstractModifier
					.semiparse(stream);
			return part;
		}
		if (Element_transientModifier.lookahead(stream, false)) {
			Element_transientModifier part = Element_transientModifier
					.semiparse(stream);
			return part;
		}
		if (Element_volatileModifier.lookahead(stream, false)) {
			Element_volatileModifier part = Element_volatileModifier
					.semiparse(stream);
			return part;
		}
		if (Element_synchronizedModifier.lookahead(stream, false)) {
			Element_synchronizedModifier part = Element_synchronizedModifier
					.semiparse(stream);
			return part;
		}
		if (Element_staticModifier.lookahead(stream, false)) {
			Element_staticModifier part = Element_staticModifier
					.semiparse(stream);
			return part;
		}
		// The message is the name of the element at the head of the iterator.
		throw new RuntimeException(stream.lookahead(0).getName().toString());
	}

	/**
	 * The visit call binds at compile time to the Visitor overload that accepts
	 * Element_simpleModifier.
	 */
	@Override
	public void host(Visitor visitor) {

		visitor.visit(this);
	}

	/**
	 * Reads an int selector, then hands the same stream to the constructor stored under that key
	 * in decodeTable, so in the encoding the selector must come before the element's own data.
	 */
	static Element_simpleModifier decode(DecodingInputStream input,
			Extension extension) throws IOException, TdomContentException {

		final int selector = input.readInt(0);
		return (Element_simpleModifier) decodeTable.get(selector).newInstance(input, extension);
	}

	/**
	 * Describes the abstract type as a null first argument, this class, and the infos of the
	 * eleven concrete modifiers. A new info object is built on each call, and the list order
	 * differs from the lookahead order.
	 */
	@Undocumented
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {

		return new TypedDTD.AbstractElementInfo(null, Element_simpleModifier.class,
				Element_finalModifier.getInterfaceInfo(),
				Element_volatileModifier.getInterfaceInfo(),
				Element_staticModifier.getInterfaceInfo(),
				Element_privateModifier.getInterfaceInfo(),
				Element_publicModifier.getInterfaceInfo(),
				Element_nativeModifier.getInterfaceInfo(),
				Element_protectedModifier.getInterfaceInfo(),
				Element_strictfpModifier.getInterfaceInfo(),
				Element_abstractModifier.getInterfaceInfo(),
				Element_transientModifier.getInterfaceInfo(),
				Element_synchronizedModifier.getInterfaceInfo());
	}
}
