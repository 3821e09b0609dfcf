package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * &lt;enumDeclarator&gt; = Extension linked element with reference {@link DTD}.
 * <p>
 * tag structure: {@link Element_id} {@link Element_genericAbstraction}? {@link Element_implementsClause}? {@link Element_enumBody}
 * {@link Element_classBody}?
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_enumDeclarator extends eu.lorbevio.tools.metajava.tdom.Element_declarator implements Visitable<eu.lorbevio.tools.metajava.tdom.Visitor>,
		Matchable<eu.lorbevio.tools.metajava.tdom.BaseMatcher> {
	// ---------- index enumeration ----------
	public static final int TAG_INDEX = 17;

	// -----------------------------------------------------
	//
	// from 1. expansion of declarator:
	//
	// -----------------------------------------------------

	// elem_1_...
	Element_id elem_1_id;
	Element_genericAbstraction elem_1_genericAbstraction;
	Element_implementsClause elem_1_implementsClause;
	Element_enumBody elem_1_enumBody;
	Element_classBody elem_1_classBody;

	// ---------- constants ----------

	/** The tag name of this TDOM element */
	public static final String TAG_NAME = "enumDeclarator";

	/** DTD-specified namespace URI of this TDOM element */
	static final String namespaceURI = "";

	/** DTD-specified namespace prefix of this TDOM element */
	static final String prefix = ""; // != null!

	/**
	 * DTD-specified local name of this TDOM element.
	 */
	static final String localName = "";

	/**
	 * The {@link NamespaceName} of this TDOM element.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	// ---------- utilities ----------

	/** lookahead the next element from a stream */
	static final boolean lookahead(SAXEventStream stream, Extension ext, boolean strict) {
		return stream.lookaheadStartElement(name);
	}

	/** lookahead the next element from a {@link LookaheadIterator} */
	static final boolean lookahead(LookaheadIterator<? extends Element> strm, boolean strict) {
		// Matches by tag index rather than by name; the hasNext check keeps lookahead(0) from
		// running on an exhausted iterator.
		return strm.hasNext() && strm.lookahead(0).getTagIndex() == Element_enumDeclarator.TAG_INDEX;
	}

	// ---------- parsing ----------
	/** parse the DTD-versions of an element as a stream from a SAX parser */
	public static Element_enumDeclarator parse(
			SAXEventStream stream,
			Extension ext,
			TypedNode.ParseListener<Element> pl)
			throws TdomXmlException, TdomContentException {
		// Children must be parsed in content model order, since each call consumes from the same
		// event stream.
		Location startLocation = stream.getLocation();
		Attributes rawattr = Element_enumDeclarator.matchStartElement(stream, name);
		final Element_id elem_1_id = Element_id.parse(stream, ext, pl);
		final Element_genericAbstraction elem_1_genericAbstraction = Element_genericAbstraction.parseOptional(stream, ext, pl);
		final Element_implementsClause elem_1_implementsClause = Element_implementsClause.parseOptional(stream, ext, pl);
		final Element_enumBody elem_1_enumBody = Element_enumBody.parse(stream, ext, pl);
		final Element_classBody elem_1_classBody = Element_classBody.parseOptional(stream, ext, pl);
		// Taken before the end tag is consumed, so the recorded span stops in front of the end
		// tag.
		Location endLocation = stream.getLocation();
		Element_enumDeclarator.matchEndElement(stream, name);
		// wrap it up
		Element_enumDeclarator result = new Element_enumDeclarator(elem_1_id, elem_1_genericAbstraction, elem_1_implementsClause, elem_1_enumBody,
				elem_1_classBody) {
			// The value constructor calls initAttrs() before set(), so this override is how the
			// raw attributes from the start tag reach the new object during construction.
			@Override
			protected void initAttrs() {
				initAttrs(rawattr);
			};
		};
		result.setLocation(startLocation, endLocation);
		// Children were parsed and reported to the listener first, so the listener sees elements
		// in post-order, each only after its location is set.
		if (pl != null)
			pl.element(result);
		return result;
	}

	/** parse the DTD-versions of an element as a stream from a SAX parser */
	static Element_enumDeclarator[] parseStar(
			SAXEventStream stream,
			Extension ext,
			TypedNode.ParseListener<Element> pl)
			throws TdomXmlException, TdomContentException {
		// Zero or more: yields an empty array when the next event is not this element.
		List<Element_enumDeclarator> result = new ArrayList<>();
		while (Element_enumDeclarator.lookahead(stream, ext, false))
			result.add(Element_enumDeclarator.parse(stream, ext, pl));
		return result.toArray(new Element_enumDeclarator[result.size()]);
	}

	/** parse the DTD-versions of an element as a stream from a SAX parser */
	static Element_enumDeclarator[] parsePlus(
			SAXEventStream stream,
			Extension ext,
			TypedNode.ParseListener<Element> pl)
			throws TdomXmlException, TdomContentException {
		List<Element_enumDeclarator> result = new ArrayList<>();
		// One or more: the first parse runs without a lookahead, so a missing first element fails
		// inside parse instead of yielding an empty array.
		do {
			result.add(Element_enumDeclarator.parse(stream, ext, pl));
		} while (Element_enumDeclarator.lookahead(stream, ext, false));
		return result.toArray(new Element_enumDeclarator[result.size()]);
	}

	/** parse an optional element of the DTD. */
	static @Opt Element_enumDeclarator parseOptional(
			SAXEventStream stream,
			Extension ext,
			TypedNode.ParseListener<Element> pl)
			throws TdomXmlException, TdomContentException {
		// Returns null without consuming anything when the next start tag is not this element.
		if (Element_enumDeclarator.lookahead(stream, ext, false))
			return Element_enumDeclarator.parse(stream, ext, pl);
		else
			return null;
	}

	/**
	 * parse a {@link Element_enumDeclarator} from an XML-element linked to this
	 * DTD
	 */
	static Element_enumDeclarator parse(
			final org.w3c.dom.Element ne,
			final Extension ext,
			TypedNode.ParseListener<Element> pl) throws TdomContentException {
		return new Element_enumDeclarator(ne, ext, pl);
	}

	/**
	 * parse a {@link Element_enumDeclarator} from an XML-element linked to this
	 * DTD
	 */
	static Element_enumDeclarator parse(
			ContentMapping cm,
			Extension ext,
			TypedNode.ParseListener<Element> pl) throws TdomContentException {
		return new Element_enumDeclarator(cm, ext, pl);
	}

	// ---------- semiparsing ----------

	/** semiparse a sequence of elements from a {@link LookaheadIterator} */
	static Element_enumDeclarator[] semiparseStar(LookaheadIterator<? extends Element> strm) throws TdomContentException {
		// Stops at the first element whose tag index differs; that element is left unconsumed.
		List<Element_enumDeclarator> result = new ArrayList<>();
		while (Element_enumDeclarator.lookahead(strm, false))
			result.add(Element_enumDeclarator.semiparse(strm));
		return result.toArray(new Element_enumDeclarator[result.size()]);
	}

	/** semiparse a non-empty sequence of elements from a {@link LookaheadIterator} */
	static Element_enumDeclarator[] semiparsePlus(LookaheadIterator<? extends Element> strm) throws TdomContentException {
		List<Element_enumDeclarator> result = new ArrayList<>();
		// The first element is required, so semiparse throws if the iterator is empty or starts
		// with another kind.
		do {
			result.add(Element_enumDeclarator.semiparse(strm));
		} while (Element_enumDeclarator.lookahead(strm, false));
		return result.toArray(new Element_enumDeclarator[result.size()]);
	}

	/** semiparse an optional element from a {@link LookaheadIterator} */
	static @Opt Element_enumDeclarator semiparseOptional(LookaheadIterator<? extends Element> strm) throws TdomContentException {
		if (Element_enumDeclarator.lookahead(strm, false))
			return Element_enumDeclarator.semiparse(strm);
		else
			return null;
	}

	/** semiparse exactly one element from a {@link LookaheadIterator} */
	static Element_enumDeclarator semiparse(LookaheadIterator<? extends Element> strm) throws TdomContentException {
		// The element is consumed only on a tag index match; on either failure the iterator is
		// left untouched.
		if (!strm.hasNext())
			throw new TdomContentEndException(null);
		Element next = strm.lookahead(0);
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_enumDeclarator) strm.next();
		throw new TdomContentException(null, next.getName());
	}

	// -------------------------closures for parsing ...

	private static TypedContent.ParsingConstructor<? extends Element_enumDeclarator, Element, Extension, RuntimeException> parseClosure = null;

	// ... typed:
	static TypedContent.ParsingConstructor<? extends Element_enumDeclarator, Element, Extension, RuntimeException> getParseClosure() {
		// Created on first use and reused by later calls.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_enumDeclarator, Element, Extension, RuntimeException>() {
				@Override
				public Element_enumDeclarator newInstance(
						ContentMapping cm,
						Extension ext,
						TypedNode.ParseListener<Element> pl)
						throws TdomContentException {
					return Element_enumDeclarator.parse(cm, ext, pl);
				}

				@Override
				public Element_enumDeclarator newInstance(
						SAXEventStream stream,
						Extension ext,
						TypedNode.ParseListener<Element> pl)
						throws TdomXmlException, TdomContentException {
					return Element_enumDeclarator.parse(stream, ext, pl);
				}
			};
		}
		return parseClosure;
	}

	// ... for decoding:
	private static TypedContent.DecodingConstructor<? extends Element_enumDeclarator, Extension, RuntimeException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_enumDeclarator, Extension, RuntimeException> getDecodeClosure() {
		// Created on first use and reused by later calls.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_enumDeclarator, Extension, RuntimeException>() {
				@Override
				public Element_enumDeclarator newInstance(
						DecodingInputStream strm,
						Extension ext)
						throws IOException, TdomContentException {
					return Element_enumDeclarator.decode(strm, ext);
				}
			};
		}
		return decodeClosure;
	}

	// ---------- encoding/decoding ----------
	@Override
	public final void encode(EncodingOutputStream strm, Extension ext) throws IOException {
		boolean __prefixesDone = false;
		// Write order must match the read order in decode; optional children go through
		// encodeOptional so that decodeOptional can detect their absence.
		elem_1_id.encode(__prefixesDone, strm, ext);
		encodeOptional(__prefixesDone, elem_1_genericAbstraction, strm, ext);
		encodeOptional(__prefixesDone, elem_1_implementsClause, strm, ext);
		elem_1_enumBody.encode(__prefixesDone, strm, ext);
		encodeOptional(__prefixesDone, elem_1_classBody, strm, ext);
	}

	static Element_enumDeclarator decode(DecodingInputStream strm, Extension ext) throws IOException, TdomContentException {
		// Java evaluates arguments left to right, so the stream is read as id, genericAbstraction,
		// implementsClause, enumBody, classBody, matching encode.
		return new Element_enumDeclarator(
				( Element_id) Element_id.decode(strm, ext),
				( Element_genericAbstraction) decodeOptional(Element_genericAbstraction.getDecodeClosure(), strm, ext),
				( Element_implementsClause) decodeOptional(Element_implementsClause.getDecodeClosure(), strm, ext),
				( Element_enumBody) Element_enumBody.decode(strm, ext),
				( Element_classBody) decodeOptional(Element_classBody.getDecodeClosure(), strm, ext));
	}

	// ---------- accessors ----------

	public final int getTagIndex() {
		return TAG_INDEX;
	}

	// from 1. expansion of declarator (resolve index):

	/** get {@link eu.lorbevio.tools.metajava.tdom.Element_id} */
	@User
	public Element_id getElem_1_id() {
		return elem_1_id;
	}

	/** set {@link eu.lorbevio.tools.metajava.tdom.Element_id} */
	@User
	public Element_id setElem_1_id(Element_id elem_1_id) {
		// The previous value is read before assignment so it can be returned to the caller.
		Element_id oldElem_1_id = getElem_1_id();
		elem_1_id = checkStrict("newElem_1_id", elem_1_id);
		this.elem_1_id = elem_1_id;
		return oldElem_1_id;
	}

	/** check for optional child presence */
	@User
	public boolean hasElem_1_genericAbstraction() {
		return elem_1_genericAbstraction != null;
	}

	/** get {@link eu.lorbevio.tools.metajava.tdom.Element_genericAbstraction} */
	@User
	public @Opt Element_genericAbstraction getElem_1_genericAbstraction() {
		return elem_1_genericAbstraction;
	}

	/** set {@link eu.lorbevio.tools.metajava.tdom.Element_genericAbstraction} */
	@User
	public Element_genericAbstraction setElem_1_genericAbstraction(Element_genericAbstraction elem_1_genericAbstraction) {
		Element_genericAbstraction oldElem_1_genericAbstraction = getElem_1_genericAbstraction();
		// Unlike set(), which stores this optional child unchecked, this setter passes it through
		// checkStrict.
		elem_1_genericAbstraction = checkStrict("newElem_1_genericAbstraction", elem_1_genericAbstraction);
		this.elem_1_genericAbstraction = elem_1_genericAbstraction;
		return oldElem_1_genericAbstraction;
	}

	/** check for optional child presence */
	@User
	public boolean hasElem_1_implementsClause() {
		return elem_1_implementsClause != null;
	}

	/** get {@link eu.lorbevio.tools.metajava.tdom.Element_implementsClause} */
	@User
	public @Opt Element_implementsClause getElem_1_implementsClause() {
		return elem_1_implementsClause;
	}

	/** set {@link eu.lorbevio.tools.metajava.tdom.Element_implementsClause} */
	@User
	public Element_implementsClause setElem_1_implementsClause(Element_implementsClause elem_1_implementsClause) {
		Element_implementsClause oldElem_1_implementsClause = getElem_1_implementsClause();
		// Unlike set(), which stores this optional child unchecked, this setter passes it through
		// checkStrict.
		elem_1_implementsClause = checkStrict("newElem_1_implementsClause", elem_1_implementsClause);
		this.elem_1_implementsClause = elem_1_implementsClause;
		return oldElem_1_implementsClause;
	}

	/** get {@link eu.lorbevio.tools.metajava.tdom.Element_enumBody} */
	@User
	public Element_enumBody getElem_1_enumBody() {
		return elem_1_enumBody;
	}

	/** set {@link eu.lorbevio.tools.metajava.tdom.Element_enumBody} */
	@User
	public Element_enumBody setElem_1_enumBody(Element_enumBody elem_1_enumBody) {
		Element_enumBody oldElem_1_enumBody = getElem_1_enumBody();
		elem_1_enumBody = checkStrict("newElem_1_enumBody", elem_1_enumBody);
		this.elem_1_enumBody = elem_1_enumBody;
		return oldElem_1_enumBody;
	}

	/** check for optional child presence */
	@User
	public boolean hasElem_1_classBody() {
		return elem_1_classBody != null;
	}

	/** get {@link eu.lorbevio.tools.metajava.tdom.Element_classBody} */
	@User
	public @Opt Element_classBody getElem_1_classBody() {
		return elem_1_classBody;
	}

	/** set {@link eu.lorbevio.tools.metajava.tdom.Element_classBody} */
	@User
	public Element_classBody setElem_1_classBody(Element_classBody elem_1_classBody) {
		Element_classBody oldElem_1_classBody = getElem_1_classBody();
		// Unlike set(), which stores this optional child unchecked, this setter passes it through
		// checkStrict.
		elem_1_classBody = checkStrict("newElem_1_classBody", elem_1_classBody);
		this.elem_1_classBody = elem_1_classBody;
		return oldElem_1_classBody;
	}

	// ---------- contructors and helpers ----------

	// no attributes

	/** init attributes of this {@link Element_enumDeclarator} from a raw set of attributes */
	// --- auxiliary methods for attributes ---
	/**
	 * Attribute hook of the constructors; the parse method overrides it to install the parsed
	 * attributes.
	 */
	protected void initAttrs()
	{
	}

	@Override
	protected void initAttrs(Attributes rawattr) {
	}

	/** check mandatory/fixed attributes of this {@link Element_enumDeclarator} */
	// --- auxiliary methods for attributes ---
	public final Element_enumDeclarator checkRequiredAttrs() {
		return this;
	}

	/**
	 * create an {@link Element_enumDeclarator} from an existing XML-element
	 * linked to the context
	 * {@link eu.lorbevio.tools.metajava.tdom.DTD#dtd}.
	 */
	private Element_enumDeclarator(
			final org.w3c.dom.Element ne,
			final Extension ext,
			TypedNode.ParseListener<Element> pl)
			throws TdomContentException {
		super(ne);
		ContentMapping cm = DTD.dtd.parseContent(ne);
		// Every slot advances n, optional ones included, so positions stay fixed: id 0,
		// genericAbstraction 1, implementsClause 2, enumBody 3, classBody 4.
		int n = 0;
		// set the children
		this.elem_1_id = Element_id.parse(cm.getElem(n++), ext, pl);
		this.elem_1_genericAbstraction = TypedElement.parseOptional(Element_genericAbstraction.getParseClosure(), cm.getElem(n++), ext, pl);
		this.elem_1_implementsClause = TypedElement.parseOptional(Element_implementsClause.getParseClosure(), cm.getElem(n++), ext, pl);
		this.elem_1_enumBody = Element_enumBody.parse(cm.getElem(n++), ext, pl);
		this.elem_1_classBody = TypedElement.parseOptional(Element_classBody.getParseClosure(), cm.getElem(n++), ext, pl);
	}

	/**
	 * create an {@link Element_enumDeclarator} from a content mapping of
	 * another one of the same kind.
	 */
	Element_enumDeclarator(
			ContentMapping cm,
			final Extension ext,
			TypedNode.ParseListener<Element> pl)
			throws TdomContentException {
		this(extractElement(cm), ext, pl);
	}

	/** create an {@link Element_enumDeclarator} by values */
	public Element_enumDeclarator(Element_id elem_1_id,

			Element_genericAbstraction elem_1_genericAbstraction,
			Element_implementsClause elem_1_implementsClause,
			Element_enumBody elem_1_enumBody,
			Element_classBody elem_1_classBody) {
		super(name);
		// Runs before the children are set; in the anonymous subclass built by parse this is where
		// the raw attributes get applied.
		initAttrs();
		set(elem_1_id, elem_1_genericAbstraction, elem_1_implementsClause, elem_1_enumBody, elem_1_classBody);
	}

	public void set(Element_id elem_1_id,

			Element_genericAbstraction elem_1_genericAbstraction,
			Element_implementsClause elem_1_implementsClause,
			Element_enumBody elem_1_enumBody,
			Element_classBody elem_1_classBody) {

		// Only the two required children go through checkStrict; the optional ones are stored as
		// given, null included.
		this.elem_1_id = checkStrict("elem_1_id", elem_1_id);

		this.elem_1_genericAbstraction = elem_1_genericAbstraction;
		this.elem_1_implementsClause = elem_1_implementsClause;

		this.elem_1_enumBody = checkStrict("elem_1_enumBody", elem_1_enumBody);

		this.elem_1_classBody = elem_1_classBody;
	}

	/** create an {@link Element_enumDeclarator} by values (semiparsing constructor) */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_enumDeclarator(Attributes rawattr, Element... children) throws TdomContentException {
		super(name);
		// Raw attributes are applied first, then the no-argument initAttrs() hook.
		if (rawattr != null)
			initAttrs(rawattr);
		initAttrs();
		// set the children
		LookaheadIterator<Element> strm = new LookaheadIterator<>(children);

		// set them
		set(Element_id.semiparse(strm), Element_genericAbstraction.semiparseOptional(strm), Element_implementsClause.semiparseOptional(strm),
				Element_enumBody.semiparse(strm), Element_classBody.semiparseOptional(strm));

		// check end
		if (strm.hasNext())
			throw new TdomContentException(null, null);
	}

	/** create an {@link Element_enumDeclarator} by values (typed semiparsing constructor) */
	@SafeVarargs
	public Element_enumDeclarator(Element... children) throws TdomContentException {
		this(null, children);
	}

	/** Add information about this element to a snapshot of its environment. */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {

		// from 1. expansion of declarator
		dest.add(elem_1_id);
		// Absent optional children are left out, so the snapshot holds three to five entries in
		// content model order.
		if (elem_1_genericAbstraction != null)
			dest.add(elem_1_genericAbstraction);
		if (elem_1_implementsClause != null)
			dest.add(elem_1_implementsClause);
		dest.add(elem_1_enumBody);
		if (elem_1_classBody != null)
			dest.add(elem_1_classBody);
	}

	/** double dispatch of visitor */
	@Override
	public void host(Visitor v) {
		v.visit(this);
	}

	/** double dispatch of matcher */
	@Override
	public void identify(BaseMatcher m) {
		m.action(this);
	}

	/** obtain information about the element */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new info object is created on every call.
		return new TypedDTD.ElementInfo(name, Element_enumDeclarator.class);
	}
}
