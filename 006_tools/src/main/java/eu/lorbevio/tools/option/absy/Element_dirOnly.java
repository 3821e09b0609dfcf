/*
 * Models an empty "dirOnly" element in a typed document tree: it has no attributes and no content,
 * so encode writes nothing and decode builds a fresh instance without reading the stream.
 * Instances come from three paths. The first is a SAX event stream, read by parse; its star, plus
 * and optional variants are driven by a start-tag lookahead. The second is a sequence of
 * already-built elements, handled by the semiparse variants, which match on the tag index. The
 * third is the decoding closure. Lazily created static closures let generic callers reach parse
 * and decode, and host and identify dispatch straight to the visitor or matcher with this.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * <p>
 * This class represents the content of an "element" node in the denotation of a
 * {@link Document} of this type (with respective semantics).
 * </p>
 */
@Undocumented
public class Element_dirOnly extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
	// -------------------------------------------------------------------------
	public static final int TAG_INDEX = 18;


	// -------------------------------------------------------------------------
	public static final String TAG_NAME = "dirOnly";

	public static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
	static final String prefix = "";
	static final String localName = "dirOnly";

	/**
	 * The SAX path matches start and end tags against this name, and getInterfaceInfo publishes
	 * it.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * Stays null until getParseClosure first runs, and is then reused for later calls;
	 * decodeClosure below works the same way.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_dirOnly, Element, Extension, TDOMException> parseClosure = null;
	private static TypedContent.DecodingConstructor<? extends Element_dirOnly, Extension, TdomAttributeException> decodeClosure = null;

	@Undocumented
	public Element_dirOnly() {
		// set() is empty here, so this only fixes the element name.
		super(name);
		set();
	}

	// --- [1] constructor from Node (TDom interface) ------------------------
	private Element_dirOnly(
			org.w3c.dom.Element nod, Extension ext, TypedNode.ParseListener<Element> lis)
					throws TdomAttributeException, TdomContentException {
		// Only the DOM node is handed to the superclass; this constructor reads no children or
		// attributes itself.
		super(nod);
	}

	// --- [2] constructor from Element (TDom interface) ---------------------
	Element_dirOnly(
			ContentMapping cont, Extension ext, TypedNode.ParseListener<Element> lis)
					throws TdomAttributeException, TdomContentException {
		// extractElement takes the DOM element out of the mapping, and the DOM constructor then
		// does the rest.
		this(extractElement(cont), ext, lis);
	}

	// --- [3-4] constructors from Nodes -------------------------------------
	@SafeVarargs
	private Element_dirOnly(
			TypedAttribute.__PreAtts pa, TypedSubstantial<Extension>... subs)
					throws TdomContentException {
		super(name);
		// semiparseEmpty receives the supplied children; any TdomContentException it raises
		// reaches the caller before set() runs.
		semiparseEmpty(subs);
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	@Undocumented
	public Element_dirOnly(
			@Opt Attributes atts, TypedSubstantial<Extension>... subs) throws TdomContentException {
		this(TypedAttribute.__preAtts, subs);
		// Attributes are optional and are applied only after the children have been accepted.
		if (atts != null) {
			initAttrsSafe(null, null, atts);
		}
	}

	// --- [6] "programming" constructor -------------------------------------
	@SafeVarargs
	public Element_dirOnly(TypedSubstantial<Extension>... subs) throws TdomContentException {
		// Same as the semiparsing constructor without attributes.
		this(TypedAttribute.__preAtts, subs);
	}

	// --- [8] set attributes ------------------------------------------------
	public void set() {}

	// --- [12] encoding -----------------------------------------------------
	@SuppressWarnings("unused")
	@Override
	public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
		// empty
	}

	// --- [13] decoding -----------------------------------------------------

	static Element_dirOnly decode(
			DecodingInputStream in, Extension ext)
					throws TdomAttributeException, IOException, TdomContentException {
		// Because encode emits no bytes, decoding consumes none and leaves the stream position
		// unchanged.
		return new Element_dirOnly();
	}

	// --- [14] trivial diagnostics ------------------------------------------
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
		// empty
	}

	// ---- [15] index of current tag ----------------------------------------
	@Override
	public final int getTagIndex() {
		// The semiparse methods compare this value to recognise instances of this class among
		// generic elements.
		return TAG_INDEX;
	}

	// --- [19-] fabrication methods -----------------------------------------

	static Element_dirOnly parse(
			org.w3c.dom.Element nod, Extension ext,
			TypedNode.ParseListener<Element> lis)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_dirOnly(nod, ext, lis);
	}

	static Element_dirOnly parse(
			ContentMapping cont, Extension ext,
			TypedNode.ParseListener<Element> lis)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_dirOnly(cont, ext, lis);
	}

	/**
	 * Both newInstance overloads simply forward to the static parse methods, for the
	 * ContentMapping path and the SAX path.
	 */
	static TypedContent.ParsingConstructor<? extends Element_dirOnly, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_dirOnly, Element, Extension, TDOMException>() {
				@Override
				public Element_dirOnly newInstance(
						ContentMapping elem, Extension ext, TypedNode.ParseListener<Element> lis)
								throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return parse(elem, ext, lis);
				}

				@Override
				public Element_dirOnly newInstance(
						SAXEventStream strm, Extension ext, TypedNode.ParseListener<Element> lis)
								throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return parse(strm, ext, lis);
				}
			};
		}
		return parseClosure;
	}


	static TypedContent.DecodingConstructor<? extends Element_dirOnly, Extension, TdomAttributeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_dirOnly, Extension, TdomAttributeException>() {
				@Override
				public Element_dirOnly newInstance(
						DecodingInputStream in, Extension ext)
								throws TdomAttributeException, IOException, TdomContentException {
					return decode(in, ext);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Zero or more elements. For example, two consecutive dirOnly start tags followed by any other
	 * event give an array of length 2; no match gives an empty array.
	 */
	static Element_dirOnly[] parseStar(
			SAXEventStream strm, Extension ext,
			TypedNode.ParseListener<Element> lis)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_dirOnly> rsb = new ArrayList<Element_dirOnly>();
		while (lookahead(strm, ext, false)) {
			Element_dirOnly elem = parse(strm, ext, lis);
			rsb.add(elem);
		}
		return rsb.toArray(new Element_dirOnly[rsb.size()]);
	}

	/**
	 * The first parse runs before any lookahead, so at least one element is required, and a
	 * mismatch surfaces as whatever matchStartElement raises.
	 */
	static Element_dirOnly[] parsePlus(
			SAXEventStream strm, Extension ext,
			TypedNode.ParseListener<Element> lis)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_dirOnly> rsb = new ArrayList<Element_dirOnly>();
		do {
			Element_dirOnly elem = parse(strm, ext, lis);
			rsb.add(elem);
		} while (lookahead(strm, ext, false));
		return rsb.toArray(new Element_dirOnly[rsb.size()]);
	}

	/**
	 * Returns null when the next event is not this element's start tag.
	 */
	static Element_dirOnly parseOptional(
			SAXEventStream strm, Extension ext,
			TypedNode.ParseListener<Element> lis)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		Element_dirOnly R = null;
		if (lookahead(strm, ext, false)) {
			R = parse(strm, ext, lis);
		}
		return R;
	}

	/**
	 * The answer depends only on whether the next SAX event starts an element with this namespace
	 * name.
	 */
	static boolean lookahead(SAXEventStream strm, Extension ext, boolean alt) {
		if (strm.lookaheadStartElement(name)) {
			return true;
		} else {
			return false;
		}
	}

	public static Element_dirOnly parse(
			SAXEventStream strm, Extension ext,
			TypedNode.ParseListener<Element> lis)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// The start location is captured before the start tag is consumed.
		Location locstart = strm.getLocation();
		matchStartElement(strm, name);

		// With no content allowed, only ethereal items can occur between the tags; they become
		// this element's preceding ethereals.
		List beforeDeadEthereals = extractEthereals(strm);
		// The end location is taken before the end tag is matched, so it points at the end tag
		// itself.
		Location locend = strm.getLocation();
		matchEndElement(strm, name);

		Element_dirOnly result = new Element_dirOnly();
		result.setLocation(locstart, locend);
		if (!beforeDeadEthereals.isEmpty()) {
			result.getPrecedingEthereals().addAll(beforeDeadEthereals);
		}

		// Ethereals that follow the end tag are attached as trailing ethereals of the element's
		// container.
		List afterDeadEthereals = extractEthereals(strm);
		if (!afterDeadEthereals.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(
					afterDeadEthereals);
		}
		// The listener is optional and is notified only after location and ethereals are in place.
		if (lis != null) {
			lis.element(result);
		}
		return result;
	}

	/**
	 * The same star, plus and optional scheme as above, but over an iterator of already-built
	 * elements.
	 */
	static Element_dirOnly[] semiparseStar(
			LookaheadIterator<? extends Element> it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_dirOnly> rsb = new ArrayList<Element_dirOnly>();
		while (lookahead(it, false)) {
			Element_dirOnly item = semiparse(it);
			rsb.add(item);
		}
		return rsb.toArray(new Element_dirOnly[rsb.size()]);
	}

	/**
	 * The first semiparse is unconditional, so an empty iterator or a different first element
	 * throws.
	 */
	static Element_dirOnly[] semiparsePlus(
			LookaheadIterator<? extends Element> it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_dirOnly> rsb = new ArrayList<Element_dirOnly>();
		do {
			Element_dirOnly item = semiparse(it);
			rsb.add(item);
		} while (lookahead(it, false));
		return rsb.toArray(new Element_dirOnly[rsb.size()]);
	}

	/**
	 * Returns null when the next element is absent or has another tag index.
	 */
	static @Opt Element_dirOnly semiparseOptional(
			LookaheadIterator<? extends Element> it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException {
		Element_dirOnly R = null;
		if (lookahead(it, false)) {
			R = semiparse(it);
		}
		return R;
	}

	static boolean lookahead(
			LookaheadIterator<? extends Element> it, boolean alt) {
		// hasNext guards lookahead(0), so an exhausted iterator yields false instead of failing.
		if (it.hasNext() && (it.lookahead(0).getTagIndex() == TAG_INDEX)) {
			return true;
		}
		return false;
	}

	/**
	 * The iterator advances only on a match: an empty iterator raises TdomContentEndException, and
	 * a mismatch raises TdomContentException naming the unexpected element while leaving it
	 * unconsumed.
	 */
	static Element_dirOnly semiparse(
			LookaheadIterator<? extends Element> it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		if (!it.hasNext()) {
			throw new TdomContentEndException(null);
		}
		Element item = it.lookahead(0);
		if (item.getTagIndex() == TAG_INDEX) {
			// The cast depends on TAG_INDEX being matched only by instances of this class.
			Element_dirOnly result = (Element_dirOnly) it.next();
			return result;
		} else {
			throw new TdomContentException(null, item.getName());
		}
	}

	@Override
	public void host(Visitor visitor) {
		// Double dispatch lets the visitor choose its overload for this element type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher obj) {
		// Same dispatch for matchers.
		obj.action(this);
	}

	/**
	 * With no attributes declared, there is nothing to check, so this is returned for chaining.
	 */
	public final Element_dirOnly checkRequiredAttrs() {
		return this;
	}

	// -------------------------------------------------------------------------
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Pairs the element's name with its class for lookups through the typed DTD.
		return new TypedDTD.ElementInfo(name, Element_dirOnly.class);
	}
}
