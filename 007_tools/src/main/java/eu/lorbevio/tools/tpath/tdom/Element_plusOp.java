/*
 * Builds and reads the element `plusOp`, which has no attributes and no children. It can be made
 * directly, from a DOM element, from a content mapping, from a SAX event stream, or from an
 * already built run of elements. The `parse` methods over `SAXEventStream` consume one start/end
 * tag pair each, and the star, plus and optional variants repeat them while `lookahead` sees
 * another `plusOp` start tag. The `semiparse` methods instead take elements already built from a
 * `LookaheadIterator`, checking `TAG_INDEX` before consuming. Lazily built static closures expose
 * parsing and decoding to the runtime, while `host` and `identify` dispatch to visitors and
 * matchers.
 */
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

/** Class representing element {@code plusOp}. */
@User
public class Element_plusOp
		/* MIX */
		extends
		Element_additiveOp

		/* TYPE */
		implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>

{
	/* CONSTANTS for element <plusOp> */
	public static final int TAG_INDEX = 60;

	/**
	 * The tag name is the only input to `name` below, so the element has no namespace part.
	 */
	public static final String TAG_NAME = "plusOp";

	/* NAME AND QNAME */
	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * This name is passed to the superclass constructor, matched by the SAX start and end checks,
	 * tested by the SAX `lookahead`, and printed in `semiparse` error messages.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);



	/* Constructors */
	/** Creates an empty {@code Element_plusOp} not connected to a document */
	public Element_plusOp() {
		// The no-arg constructor calls `initAttrs()` before `set()`, so the anonymous subclass in
		// the SAX `parse` can bind the parsed attributes during construction.
		super(name);
		initAttrs();
		set();
	}


	/* For parsing from DOM. */
	private Element_plusOp(org.w3c.dom.Element _element, Extension _extension, TypedNode.ParseListener<Element> _listener)
			throws TDOMException {
		super(_element);
	}


	/* For parsing from a content mapping. */
	Element_plusOp(ContentMapping _receiver, Extension _extension, TypedNode.ParseListener<Element> _listener)
			throws TDOMException {
		// Pulls the element out of the mapping and hands it to the DOM constructor, so both routes
		// end in `super(_element)`.
		this(extractElement(_receiver), _extension, _listener);
	}


	/* Element for varargs substantials. */
	@SafeVarargs
public
	Element_plusOp(TypedSubstantial<Extension>... substantials)
			throws TDOMException {
		// Passing null attributes makes the next constructor skip attribute binding.
		this(null, substantials);
	}


	/* Element for empty element content and optional attributes. */
	@SemiparsingConstructor
@SafeVarargs
public
	Element_plusOp(
		@Opt Attributes attributes,
		TypedSubstantial<Extension>... substantials)
			throws TDOMException {
		/* element name */
		super(name);

		/* bind attributes, if any */
		if (attributes != null) {
			// Because this class overrides `initAttrs(Attributes)` with an empty body, this call
			// binds nothing here.
			initAttrs(attributes);
		}

		/* bind children */
		initAttrs();
		// The substantials are checked against the empty content model.
		semiparseEmpty(substantials);

		/* logic */
		set();
	}


	/* (no-arg) initial logic, if any */
	public void set() {
	}



/* Serialization */

	@Override
	public final void encode(final EncodingOutputStream _out, Extension _x)
			throws IOException {
		/* nothing to do */
	}


	/**
	 * Reads nothing from the stream, matching `encode`, which writes nothing, so the encoded form
	 * of this element carries no body.
	 */
	static Element_plusOp decode(
			final DecodingInputStream _in, Extension _x)
			throws IOException, TdomContentException {
		return new Element_plusOp();
	}

	/**
	 * With no attributes or children, there is nothing to add to the snapshot list.
	 */
	@Override public void __dumpElementSnapshot(
			final List<TypedSubstantial<Extension>> _nodes)
	{
		/* nothing to do */
	}

	/* Reflections */

	@Override
	public final int getTagIndex() {
		// `lookahead` and `semiparse` compare other elements' tag indices with this value.
		return TAG_INDEX;
	}

	/* Parsing from DOM. */
	static Element_plusOp parse(
			org.w3c.dom.Element _element,
			Extension _extension,
			TypedNode.ParseListener<Element> _listener)
					throws TDOMException {
		return new Element_plusOp(_element, _extension, _listener);
	}


	/* Parsing from a content mapping, used via the parse closure. */
	static Element_plusOp parse(
			final ContentMapping _receiver,
			Extension _extension,
			TypedNode.ParseListener<Element> _listener)
					throws TDOMException {
		return new Element_plusOp(_receiver, _extension, _listener);
	}

	/**
	 * Built on the first call to `getParseClosure` and reused for every later call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_plusOp, Element, Extension, TDOMException> parseClosure;

	/* Lazily created parse closure. */
	static TypedContent.ParsingConstructor<? extends Element_plusOp, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			// Both overloads forward to the matching static `parse`, for content-mapping input and
			// for SAX input.
			parseClosure = new TypedContent.ParsingConstructor<Element_plusOp, Element, Extension, TDOMException>() {
				@Override
				public Element_plusOp newInstance(final ContentMapping receiver, Extension _extension,
						TypedNode.ParseListener<Element> _listener)
						throws TDOMException {
					return parse(receiver, _extension, _listener);
				}


				/* for parse from SAX events */
				@Override
				public Element_plusOp newInstance(SAXEventStream events, Extension _extension,
						TypedNode.ParseListener<Element> _listener)
						throws TDOMException {
					return parse(events, _extension, _listener);
				}

			};
		}
		return parseClosure;
	}


	/**
	 * Created on the first call to `getDecodeClosure` and shared afterwards.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_plusOp, Extension, TdomContentException> decodeClosure;

	/* Lazily created decode closure. */
	static TypedContent.DecodingConstructor<? extends Element_plusOp, Extension, TdomContentException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_plusOp, Extension, TdomContentException>() {
				@Override
				public Element_plusOp newInstance(final DecodingInputStream _in, Extension _extension)
						throws IOException, TdomContentException {
					return decode(_in, _extension);
				}

			};
		}
		return decodeClosure;
	}

/* Simple Attributes */
	/** Initialization of this element's attributes from the given attribute set. */
	@Override protected void initAttrs(Attributes attributes) {
		/* no attributes */
	}

	/*( Content */
	static Element_plusOp[] parseStar(SAXEventStream _events,
			Extension _extension,
			final TypedNode.ParseListener<Element> _parsed)
					throws TDOMException {
		// Parses zero or more elements. For a stream holding two `plusOp` elements and then
		// another tag, the loop runs twice and returns a length-2 array. With no `plusOp` at the
		// front, it returns an empty array.
		List<Element_plusOp> elements = new ArrayList<Element_plusOp>();
		while (lookahead(_events, _extension, false)) {
			elements.add(parse(_events,
					_extension,
					_parsed));
		}
		return elements.toArray(new Element_plusOp[elements.size()]);
	}


	/**
	 * Calls `parse` once before any lookahead, so at least one `plusOp` must be present. Further
	 * elements are then taken while the lookahead still sees one.
	 */
	static Element_plusOp[] parsePlus(SAXEventStream _events,
			Extension _extension,
			final TypedNode.ParseListener<Element> _parsed)
					throws TDOMException {
		List<Element_plusOp> elements = new ArrayList<Element_plusOp>();
		do {
			elements.add(parse(_events,
					_extension,
					_parsed));
		} while (lookahead(_events, _extension, false));
		return elements.toArray(new Element_plusOp[elements.size()]);
	}


	/**
	 * Returns null when the next start tag is not `plusOp`, and consumes nothing in that case.
	 */
	static Element_plusOp parseOptional(SAXEventStream _events,
			Extension _extension,
			final TypedNode.ParseListener<Element> _parsed)
					throws TDOMException {
		if (lookahead(_events, _extension, false)) {
			return parse(_events,
					_extension,
					_parsed);
		}
		return null;
	}


	/**
	 * The result depends only on whether the next event is a start tag with this element's name.
	 * The extension and the flag play no part.
	 */
	static boolean lookahead(SAXEventStream _events, Extension _extension, boolean flag) {
		return _events.lookaheadStartElement(name);
	}


	/*(Parsing from SAX */

public
	static Element_plusOp parse(SAXEventStream _events,
			Extension _extension,
			final TypedNode.ParseListener<Element> _listener)
					throws TDOMException {
		/* start location */
		Location startLocation = _events.getLocation();
		/* assert start element */
		Attributes attributes = matchStartElement(_events, name);
		/* end location */
		Location endLocation = _events.getLocation();
		/* assert end element */
		matchEndElement(_events, name);

		// The subclass overrides `initAttrs()`, which the no-arg constructor calls, so the
		// attributes from the start tag are bound during construction.
		Element_plusOp element = new Element_plusOp() {
			@Override
			protected void initAttrs() {
				initAttrs(attributes);
			}

		};

		// The start location is taken before the start tag is matched, and the end location after
		// it but before the end tag.
		element.setLocation(startLocation, endLocation);
		// A null listener is allowed; the element is then only returned.
		if (_listener != null) {
			_listener.element(element);
		}

		return element;
	}

	/*) SAX */

	/*( Semiparsing */
	static Element_plusOp[] semiparseStar(LookaheadIterator<? extends Element> _events)
			throws TDOMException {
		List<Element_plusOp> elements = new ArrayList<Element_plusOp>();
		while (lookahead(_events, false)) {
			elements.add(semiparse(_events));
		}
		return elements.toArray(new Element_plusOp[elements.size()]);
	}


	static Element_plusOp[] semiparsePlus(LookaheadIterator<? extends Element> _events)
			throws TDOMException {
		List<Element_plusOp> elements = new ArrayList<Element_plusOp>();
		do {
			elements.add(semiparse(_events));
		} while (lookahead(_events, false));
		return elements.toArray(new Element_plusOp[elements.size()]);
	}


	static @Opt
	Element_plusOp semiparseOptional(LookaheadIterator<? extends Element> _events)
			throws TDOMException {
		if (lookahead(_events, false)) {
			return semiparse(_events);
		}
		return null;
	}


	/**
	 * Peeks at position 0 without consuming, and returns false on an empty iterator, so the star
	 * and optional loops stop there.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> _events, boolean flag) {
		if (_events.hasNext()) {
			Element next = _events.lookahead(0);
			return next.getTagIndex() == TAG_INDEX;
		}
		return false;
	}


	/**
	 * Checks first for an exhausted iterator, then for a different tag, each with its own message.
	 * It consumes an element only when it is a `plusOp`.
	 */
	static Element_plusOp semiparse(LookaheadIterator<? extends Element> _events)
			throws TDOMException {
		if (!_events.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element next = _events.lookahead(0);
		if (next.getTagIndex() != TAG_INDEX) {
			throw new TDOMException("expected <" + name + ">, found <"
					+ next.getName() + ">");
		}
		// Only now is the element taken from the iterator. The earlier failures leave it in place.
		next = _events.next();
		/* return */
		return (Element_plusOp)next;
	}

	/*) Semiparsing */



	@Override
	public void host(Visitor visitor) {
		// Double dispatch: the visitor's `plusOp` overload is chosen through the static type of
		// `this`.
		visitor.visit(this);
	}


	@Override
	public void identify(BaseMatcher matcher) {
		// Lets the matcher select its `plusOp` action in the same way.
		matcher.action(this);
	}

	/**
	 * Chain-checker for required attributes.
	 * 
	 * @return this, if all attributes are present.
	 */
	public final Element_plusOp checkRequiredAttrs() {
		// With no attributes declared, there is nothing to check, and the element comes back
		// unchanged for chaining.
		return this;
	}


	/**
	 * Gets type-dictionary entry.
	 * 
	 * @return dictionary entry.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Each call builds a new entry that pairs the element name with this class.
		return new TypedDTD.ElementInfo(name, eu.lorbevio.tools.tpath.tdom.Element_plusOp.class);
	}



}
