/*
 * Wraps exactly one block element and moves it between the same four forms as the block itself:
 * DOM content mapping, SAX event stream, a flat list of built elements, and the binary encoding.
 * Each route builds the child through the block class's matching method. The varargs, semiparsing,
 * SAX and decoding routes store it through set and its checkStrict, while the DOM constructor
 * assigns it directly. The SAX route matches the start tag by name and the semiparsing route by
 * TAG_INDEX, and cached closures expose parsing and decoding to generic code.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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

@Undocumented
public class Element_blockDeclarator extends Element_declarator implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * The lookahead and semiparse methods below compare against this value before casting.
	 */
	public static final int TAG_INDEX = 19;

	/**
	 * The single block child; set and setElem_1_block both pass it through checkStrict before
	 * storing it.
	 */
	Element_block elem_1_block;

	public final static String TAG_NAME = "blockDeclarator";

	public final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	public final static NamespaceName name = new NamespaceName("blockDeclarator");

	/**
	 * Stores the block through set, so a value rejected by checkStrict makes construction fail.
	 */
	public Element_blockDeclarator(Element_block elem_1_block_) {
		super(name);
		set(elem_1_block_);
	}

	private Element_blockDeclarator(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		super(e);
		ContentMapping cm = DTD.dtd.parseContent(e);
		// Takes the block from the DTD's content mapping and assigns it directly, without the
		// checkStrict that set would apply.
		elem_1_block = Element_block.parse(cm, ext, parseListener);
	}

	Element_blockDeclarator(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		this(extractElement(cm), ext, parseListener);
	}

	@SafeVarargs
	private Element_blockDeclarator(TypedAttribute.__PreAtts pre, Element... elems) throws TdomContentException {
		super(name);
		// The first element must be a block. An empty list gives TdomContentEndException, and any
		// other first element gives TdomContentException naming it.
		final LookaheadIterator<? extends Element> it = new LookaheadIterator<Element>(elems);
		Element_block elem_1_block_ = Element_block.semiparse(it);
		set(elem_1_block_);
		// Nothing may follow the block: for a block followed by a statement, the block is kept and
		// the exception names the statement.
		if (it.hasNext()) {
			throw new TdomContentException(null, it.next().getName());
		}
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_blockDeclarator(Attributes attrs, Element... elems) throws TdomContentException {
		// Attributes are applied only after the content has been accepted; null attributes are
		// skipped.
		this(TypedAttribute.__preAtts, elems);
		if (null != attrs) {
			initAttrsSafe(null, null, attrs);
		}
	}

	@SafeVarargs
	public Element_blockDeclarator(Element... elems) throws TdomContentException {
		this(TypedAttribute.__preAtts, elems);
	}

	public void set(Element_block elem_1_block_) {
		this.elem_1_block = checkStrict("elem_1_block", elem_1_block_);
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
		// There is no sequence framing around the single child: the block's own encoding is
		// written directly, and decode reads it back with Element_block.decode.
		this.elem_1_block.encode(false, out, ext);
	}

	static Element_blockDeclarator decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
		// Builds through the public constructor, so set checks the decoded child with checkStrict.
		return new Element_blockDeclarator(Element_block.decode(in, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
		// Exactly one entry, the block child.
		out.add(this.elem_1_block);
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Undocumented
	public Element_block getElem_1_block() {
		return this.elem_1_block;
	}

	@Undocumented
	public Element_block setElem_1_block(Element_block elem) {
		// The old value is read first and returned; if checkStrict throws, the field keeps the old
		// block.
		Element_block oldElem = getElem_1_block();
		this.elem_1_block = checkStrict("newElem_1_block", elem);

		return oldElem;
	}

	static Element_blockDeclarator parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return new Element_blockDeclarator(e, ext, parseListener);

	}

	static Element_blockDeclarator parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return new Element_blockDeclarator(cm, ext, parseListener);

	}

	/**
	 * Created on first request and reused after that; getDecodeClosure keeps decodeClosure the
	 * same way.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_blockDeclarator, Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_blockDeclarator, Element, Extension, RuntimeException> getParseClosure() {
		if (null == parseClosure)
			parseClosure = new TypedContent.ParsingConstructor<Element_blockDeclarator, Element, Extension, RuntimeException>() {
				@Override
				public Element_blockDeclarator newInstance(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
					return parse(cm, ext, parseListener);
				}

				@Override
				public Element_blockDeclarator newInstance(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
					return parse(ses, ext, parseListener);
				}
			};
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_blockDeclarator, Extension, RuntimeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_blockDeclarator, Extension, RuntimeException> getDecodeClosure() {
		if (null == decodeClosure)
			decodeClosure = new TypedContent.DecodingConstructor<Element_blockDeclarator, Extension, RuntimeException>() {
				@Override
				public Element_blockDeclarator newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
					return decode(in, ext);
				}
			};
		return decodeClosure;
	}

	static Element_blockDeclarator[] parseStar(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException {
		List<Element_blockDeclarator> list = new ArrayList<Element_blockDeclarator>();
		// Collects consecutive declarators and returns an empty array if the next event is not a
		// blockDeclarator start.
		while (Element_blockDeclarator.lookahead(ses, ext, false)) {
			list.add(Element_blockDeclarator.parse(ses, ext, parseListener));
		}
		Element_blockDeclarator[] array = list.toArray(new Element_blockDeclarator[list.size()]);
		return array;
	}

	static Element_blockDeclarator[] parsePlus(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException {
		List<Element_blockDeclarator> list = new ArrayList<Element_blockDeclarator>();
		do {
			// The first declarator is parsed without lookahead, so a missing start tag fails
			// inside parse.
			list.add(Element_blockDeclarator.parse(ses, ext, parseListener));
		} while (Element_blockDeclarator.lookahead(ses, ext, false));
		Element_blockDeclarator[] array = list.toArray(new Element_blockDeclarator[list.size()]);
		return array;
	}

	static Element_blockDeclarator parseOptional(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException {
		Element_blockDeclarator elem;
		if (Element_blockDeclarator.lookahead(ses, ext, false)) {
			elem = Element_blockDeclarator.parse(ses, ext, parseListener);
		} else {
			elem = null;
		}
		return elem;
	}

	static boolean lookahead(SAXEventStream ses, Extension ext, boolean allowBogus) {
		// Only the start tag's name is checked; ext and allowBogus do not change the answer.
		if (ses.lookaheadStartElement(name))
			return true;
		return false;
	}

	public static Element_blockDeclarator parse(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
			TdomContentException {
		// Locations are taken before each tag is consumed, so the span runs from the start tag
		// through the end tag.
		Location start = ses.getLocation();
		matchStartElement(ses, name);
		// Ethereals right after the start tag, before the block, become this declarator's
		// preceding ethereals.
		List preceding_ethereals = extractEthereals(ses);
		// Element_block.parse also collects the ethereals after the block's end tag as the block's
		// trailing ethereals. So anything between the block's end tag and this element's end tag
		// belongs to the block, and the listener hears of the block before this declarator.
		Element_block childElem_1_block = Element_block.parse(ses, ext, parseListener);
		Location end = ses.getLocation();
		matchEndElement(ses, name);
		Element_blockDeclarator parsedObject = new Element_blockDeclarator(childElem_1_block);
		parsedObject.setLocation(start, end);
		if (!preceding_ethereals.isEmpty()) {
			parsedObject.getPrecedingEthereals().addAll(preceding_ethereals);
		}
		// Only ethereals after this element's own end tag become its trailing ethereals.
		List trailing_ethereals = extractEthereals(ses);
		if (!trailing_ethereals.isEmpty()) {
			parsedObject.getEtherealContainer().getTrailingEthereals().addAll(trailing_ethereals);
		}
		// The listener is told only once the node is complete, with location and ethereals set.
		if (null != parseListener)
			parseListener.element(parsedObject);
		return parsedObject;
	}

	static Element_blockDeclarator[] semiparseStar(final LookaheadIterator<? extends Element> it) throws TdomContentException {
		List<Element_blockDeclarator> list = new ArrayList<Element_blockDeclarator>();
		// Stops at the first element whose tag index differs and leaves it in the iterator for the
		// caller.
		while (Element_blockDeclarator.lookahead(it, false)) {
			list.add(Element_blockDeclarator.semiparse(it));
		}
		Element_blockDeclarator[] array = list.toArray(new Element_blockDeclarator[list.size()]);
		return array;
	}

	static Element_blockDeclarator[] semiparsePlus(final LookaheadIterator<? extends Element> it) throws TdomContentException {
		List<Element_blockDeclarator> list = new ArrayList<Element_blockDeclarator>();
		do {
			// The first element is taken without lookahead, so an empty or non-matching start
			// throws from semiparse.
			list.add(Element_blockDeclarator.semiparse(it));
		} while (Element_blockDeclarator.lookahead(it, false));
		Element_blockDeclarator[] array = list.toArray(new Element_blockDeclarator[list.size()]);
		return array;
	}

	@Opt
	static Element_blockDeclarator semiparseOptional(final LookaheadIterator<? extends Element> it) throws TdomContentException {
		Element_blockDeclarator elem;
		if (Element_blockDeclarator.lookahead(it, false)) {
			elem = Element_blockDeclarator.semiparse(it);
		} else {
			elem = null;
		}
		return elem;
	}

	static boolean lookahead(final LookaheadIterator<? extends Element> it, boolean allowBogus) {
		// Peeks without consuming, and answers false once the iterator is exhausted.
		if (it.hasNext()) {
			if (it.lookahead(0).getTagIndex() == TAG_INDEX) {
				return true;
			}
		}
		return false;
	}

	static Element_blockDeclarator semiparse(final LookaheadIterator<? extends Element> it) throws TdomContentException {
		// An exhausted iterator ends with TdomContentEndException; a wrong element is left
		// unconsumed and named in TdomContentException.
		if (!it.hasNext()) {
			throw new TdomContentEndException(null);
		}
		Element e = it.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX) {
			return (Element_blockDeclarator) it.next();
		} else {
			throw new TdomContentException(null, e.getName());
		}
	}

	/**
	 * Double dispatch: this picks the visitor's overload for this class.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);

	}

	/**
	 * No attribute checks are made here; the node itself is returned.
	 */
	public final Element_blockDeclarator checkRequiredAttrs() {
		return this;
	}

	/**
	 * Builds a new info object on each call, pairing this element's name with its class.
	 */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_blockDeclarator.class);
	}

}
