/*
 * Builds and reads the element `preceding`, which sits under `Element_axisName` and has no
 * attributes and no children. Instances come from the direct constructors, from DOM or
 * content-mapping input, from a SAX event stream, or from a run of prebuilt elements. SAX parsing
 * consumes a start/end tag pair per element and uses `lookahead` on the start tag name to repeat
 * for the star and plus forms. Semiparsing consumes prebuilt elements from a `LookaheadIterator`,
 * choosing by `TAG_INDEX`. Lazily created static closures hand parsing and decoding to the
 * runtime, and `host` and `identify` provide visitor and matcher dispatch.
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

/** Class representing element {@code preceding}. */
@User
public class Element_preceding
		/* MIX */
		extends
		Element_axisName

		/* TYPE */
		implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>

{
	/* CONSTANTS for element <preceding> */
	public static final int TAG_INDEX = 22;

	/**
	 * `name` below is made from this string alone, without a namespace.
	 */
	public static final String TAG_NAME = "preceding";

	/* NAME AND QNAME */
	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Shared by the constructors, the SAX match and lookahead calls, and the `semiparse` error
	 * text.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);



	/* Constructors */
	/** Creates an empty {@code Element_preceding} not connected to a document */
	public Element_preceding() {
		// `initAttrs()` runs before `set()`. The SAX `parse` overrides `initAttrs()` in an
		// anonymous subclass to attach its parsed attributes at this point.
		super(name);
		initAttrs();
		set();
	}


	/* For parsing from DOM. */
	private Element_preceding(org.w3c.dom.Element _element, Extension _extension, TypedNode.ParseListener<Element> _listener)
			throws TDOMException {
		super(_element);
	}


	/* For parsing from a content mapping. */
	Element_preceding(ContentMapping _receiver, Extension _extension, TypedNode.ParseListener<Element> _listener)
			throws TDOMException {
		// Extracts the DOM element from the mapping and delegates to the DOM constructor.
		this(extractElement(_receiver), _extension, _listener);
	}


	/* Element for varargs substantials. */
	@SafeVarargs
public
	Element_preceding(TypedSubstantial<Extension>... substantials)
			throws TDOMException {
		// Delegates with null attributes, so no attribute set is bound.
		this(null, substantials);
	}


	/* Element for empty element content and optional attributes. */
	@SemiparsingConstructor
@SafeVarargs
public
	Element_preceding(
		@Opt Attributes attributes,
		TypedSubstantial<Extension>... substantials)
			throws TDOMException {
		/* element name */
		super(name);

		/* bind attributes, if any */
		if (attributes != null) {
			// The override of `initAttrs(Attributes)` in this class is empty, so this binds
			// nothing.
			initAttrs(attributes);
		}

		/* bind children */
		initAttrs();
		// Validates the given substantials against the empty content this element allows.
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
	 * Consumes no bytes from the stream, since `encode` writes none, and returns a fresh empty
	 * element.
	 */
	static Element_preceding decode(
			final DecodingInputStream _in, Extension _x)
			throws IOException, TdomContentException {
		return new Element_preceding();
	}

	/**
	 * No attributes or children exist, so the snapshot list is left as it is.
	 */
	@Override public void __dumpElementSnapshot(
			final List<TypedSubstantial<Extension>> _nodes)
	{
		/* nothing to do */
	}

	/* Reflections */

	@Override
	public final int getTagIndex() {
		// Compared by `lookahead` and `semiparse` to recognise this element in a run of built
		// elements.
		return TAG_INDEX;
	}

	/* Parsing from DOM. */
	static Element_preceding parse(
			org.w3c.dom.Element _element,
			Extension _extension,
			TypedNode.ParseListener<Element> _listener)
					throws TDOMException {
		return new Element_preceding(_element, _extension, _listener);
	}


	/* Parsing from a content mapping, used via the parse closure. */
	static Element_preceding parse(
			final ContentMapping _receiver,
			Extension _extension,
			TypedNode.ParseListener<Element> _listener)
					throws TDOMException {
		return new Element_preceding(_receiver, _extension, _listener);
	}

	/**
	 * Null until `getParseClosure` first runs. Afterwards the same instance is returned.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_preceding, Element, Extension, TDOMException> parseClosure;

	/* Lazily created parse closure. */
	static TypedContent.ParsingConstructor<? extends Element_preceding, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			// Adapts the static `parse` overloads to the closure interface, one for content
			// mappings and one for SAX events.
			parseClosure = new TypedContent.ParsingConstructor<Element_preceding, Element, Extension, TDOMException>() {
				@Override
				public Element_preceding newInstance(final ContentMapping receiver, Extension _extension,
						TypedNode.ParseListener<Element> _listener)
						throws TDOMException {
					return parse(receiver, _extension, _listener);
				}


				/* for parse from SAX events */
				@Override
				public Element_preceding newInstance(SAXEventStream events, Extension _extension,
						TypedNode.ParseListener<Element> _listener)
						throws TDOMException {
					return parse(events, _extension, _listener);
				}

			};
		}
		return parseClosure;
	}


	/**
	 * Null until `getDecodeClosure` first runs, then reused.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_preceding, Extension, TdomContentException> decodeClosure;

	/* Lazily created decode closure. */
	static TypedContent.DecodingConstructor<? extends Element_preceding, Extension, TdomContentException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_preceding, Extension, TdomContentException>() {
				@Override
				public Element_preceding newInstance(final DecodingInputStream _in, Extension _extension)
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
	static Element_preceding[] parseStar(SAXEventStream _events,
			Extension _extension,
			final TypedNode.ParseListener<Element> _parsed)
					throws TDOMException {
		// Zero or more. With three `preceding` tags in a row, the loop parses all three and stops
		// at the first other event. If none is present, the array is empty.
		List<Element_preceding> elements = new ArrayList<Element_preceding>();
		while (lookahead(_events, _extension, false)) {
			elements.add(parse(_events,
					_extension,
					_parsed));
		}
		return elements.toArray(new Element_preceding[elements.size()]);
	}


	/**
	 * The do-while parses before testing, so the first `preceding` is mandatory. The rest follow
	 * as long as `lookahead` matches.
	 */
	static Element_preceding[] parsePlus(SAXEventStream _events,
			Extension _extension,
			final TypedNode.ParseListener<Element> _parsed)
					throws TDOMException {
		List<Element_preceding> elements = new ArrayList<Element_preceding>();
		do {
			elements.add(parse(_events,
					_extension,
					_parsed));
		} while (lookahead(_events, _extension, false));
		return elements.toArray(new Element_preceding[elements.size()]);
	}


	/**
	 * Returns null without consuming anything when the next start tag is not `preceding`.
	 */
	static Element_preceding parseOptional(SAXEventStream _events,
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


	static boolean lookahead(SAXEventStream _events, Extension _extension, boolean flag) {
		// Decided by the start tag name alone; `_extension` and `flag` do not affect the result.
		return _events.lookaheadStartElement(name);
	}


	/*(Parsing from SAX */

public
	static Element_preceding parse(SAXEventStream _events,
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

		// Overriding `initAttrs()` routes the start tag's attributes into the attribute binding
		// that the no-arg constructor performs.
		Element_preceding element = new Element_preceding() {
			@Override
			protected void initAttrs() {
				initAttrs(attributes);
			}

		};

		// The start location is recorded before the start tag is matched. The end location is
		// recorded after the start tag and before the end tag is matched.
		element.setLocation(startLocation, endLocation);
		// The listener is optional; when present it is told about each parsed element.
		if (_listener != null) {
			_listener.element(element);
		}

		return element;
	}

	/*) SAX */

	/*( Semiparsing */
	static Element_preceding[] semiparseStar(LookaheadIterator<? extends Element> _events)
			throws TDOMException {
		List<Element_preceding> elements = new ArrayList<Element_preceding>();
		while (lookahead(_events, false)) {
			elements.add(semiparse(_events));
		}
		return elements.toArray(new Element_preceding[elements.size()]);
	}


	static Element_preceding[] semiparsePlus(LookaheadIterator<? extends Element> _events)
			throws TDOMException {
		List<Element_preceding> elements = new ArrayList<Element_preceding>();
		do {
			elements.add(semiparse(_events));
		} while (lookahead(_events, false));
		return elements.toArray(new Element_preceding[elements.size()]);
	}


	static @Opt
	Element_preceding semiparseOptional(LookaheadIterator<? extends Element> _events)
			throws TDOMException {
		if (lookahead(_events, false)) {
			return semiparse(_events);
		}
		return null;
	}


	/**
	 * Looks at position 0 without advancing, and yields false when nothing remains, which ends the
	 * star loop and makes the optional form return null.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> _events, boolean flag) {
		if (_events.hasNext()) {
			Element next = _events.lookahead(0);
			return next.getTagIndex() == TAG_INDEX;
		}
		return false;
	}


	/**
	 * Fails with "found end" on an exhausted iterator, and with the other element's name on a tag
	 * mismatch. Only a matching element is consumed and returned.
	 */
	static Element_preceding semiparse(LookaheadIterator<? extends Element> _events)
			throws TDOMException {
		if (!_events.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element next = _events.lookahead(0);
		if (next.getTagIndex() != TAG_INDEX) {
			throw new TDOMException("expected <" + name + ">, found <"
					+ next.getName() + ">");
		}
		// The element is advanced past only after both checks pass, so a failure leaves the
		// iterator where it was.
		next = _events.next();
		/* return */
		return (Element_preceding)next;
	}

	/*) Semiparsing */



	@Override
	public void host(Visitor visitor) {
		// Double dispatch selects the visitor method for `preceding`.
		visitor.visit(this);
	}


	@Override
	public void identify(BaseMatcher matcher) {
		// Double dispatch selects the matcher action for `preceding`.
		matcher.action(this);
	}

	/**
	 * Chain-checker for required attributes.
	 * 
	 * @return this, if all attributes are present.
	 */
	public final Element_preceding checkRequiredAttrs() {
		// No required attributes exist, so this always returns the element for chaining.
		return this;
	}


	/**
	 * Gets type-dictionary entry.
	 * 
	 * @return dictionary entry.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new dictionary entry on every call, linking the element name to this class.
		return new TypedDTD.ElementInfo(name, eu.lorbevio.tools.tpath.tdom.Element_preceding.class);
	}



}
