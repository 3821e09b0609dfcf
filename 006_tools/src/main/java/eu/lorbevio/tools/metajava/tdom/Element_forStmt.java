/*
 * Models a for-statement node of a typed XML tree with exactly two children, a forBounds element
 * followed by a stmt element. Nodes are built from child objects, from a DOM element through the
 * DTD content mapping, from a SAX event stream, from a binary DecodingInputStream, or by
 * semiparsing an array of already-built elements. The child order forBounds then stmt is shared by
 * encode, decode, parse and __dumpElementSnapshot, so changing it in one place breaks the round
 * trip through the others. Static getters create factory closures for parsing and decoding on
 * first use and hand back the same object after that.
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
public class Element_forStmt
extends Element_stmt
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * lookahead and semiparse recognise a forStmt among mixed elements only by comparing
	 * getTagIndex() with this value.
	 */
	final public static int TAG_INDEX = 90;

	/**
	 * First child, holding the loop bounds; it is written before elem_1_stmt in every encoding and
	 * parsing path.
	 */
	Element_forBounds elem_1_forBounds;

	/**
	 * Second child, the loop body statement.
	 */
	Element_stmt elem_1_stmt;

	public final static String TAG_NAME = "forStmt";

	public final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	public final static NamespaceName name = new NamespaceName("forStmt");

    public Element_forStmt(Element_forBounds elem_1_forBounds, Element_stmt elem_1_stmt) {
        super(name);
        set(elem_1_forBounds, elem_1_stmt);
    }

	/**
	 * Child positions come from the DTD content mapping: the post-increment reads index 0 for
	 * forBounds and then index 1 for stmt. The fields are assigned directly here instead of
	 * through set().
	 */
	private Element_forStmt(org.w3c.dom.Element domElement,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
		super(domElement);
		ContentMapping content = DTD.dtd.parseContent(domElement);
		int i = 0;
		elem_1_forBounds = Element_forBounds.parse(content.getElem(i++), extension, listener);
		elem_1_stmt = Element_stmt.parse(content.getElem(i++), extension, listener);
	}

	Element_forStmt(ContentMapping content,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
		// Unwraps the DOM element held in the content mapping and reuses the DOM constructor.
		this(extractElement(content), extension, listener);
	}

	/**
	 * Both public varargs constructors delegate here, and the __PreAtts parameter gives this one a
	 * separate signature. The iterator is consumed in schema order, so content {forBounds, stmt,
	 * stmt} fills both fields and then throws on the leftover third element, reporting its name.
	 */
	@SafeVarargs
	private Element_forStmt(TypedAttribute.__PreAtts _preAtts, Element... _content)
    throws TdomContentException {
        super(name);
        LookaheadIterator<Element> _i = new LookaheadIterator<>(_content);
        set(Element_forBounds.semiparse(_i), Element_stmt.semiparse(_i));
        if (_i.hasNext())
            throw new TdomContentException((Element) null, _i.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_forStmt(Attributes atts, Element... content)
    throws TdomContentException {
		// Attributes are applied only after the child content has been checked; a null atts skips
		// attribute setup.
		this(TypedAttribute.__preAtts, content);
		if (atts != null) {
			initAttrsSafe(null, null, atts);
		}
	}

	@SafeVarargs
	public Element_forStmt(Element... content)
    throws TdomContentException {
		this(TypedAttribute.__preAtts, content);
	}

	/**
	 * Both children are replaced together, each passed through checkStrict under its field name.
	 */
	public void set(Element_forBounds elem_1_forBounds, Element_stmt elem_1_stmt) {
		this.elem_1_forBounds = checkStrict("elem_1_forBounds", elem_1_forBounds);
		this.elem_1_stmt = checkStrict("elem_1_stmt", elem_1_stmt);
	}

	@Override
	final public void encode(EncodingOutputStream stream,
			Extension extension)
    throws IOException {
		// The write order here must match the read order in decode.
		elem_1_forBounds.encode(false, stream, extension);
		elem_1_stmt.encode(false, stream, extension);
	}

	static Element_forStmt decode(DecodingInputStream stream,
			Extension extension)
    throws IOException, TdomContentException {
		// Java evaluates arguments left to right, so forBounds is read from the stream before
		// stmt, mirroring encode.
		return new Element_forStmt(
		Element_forBounds.decode(stream, extension),
		Element_stmt.decode(stream, extension)
		);
	}

	/**
	 * Adds the children in document order, forBounds first.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
		list.add(elem_1_forBounds);
		list.add(elem_1_stmt);
	}

	@Override
	final public int getTagIndex() {
		return TAG_INDEX;
	}

	@Undocumented
	public Element_forBounds getElem_1_forBounds() {
		return elem_1_forBounds;
	}

	@Undocumented
	public Element_forBounds setElem_1_forBounds(Element_forBounds new_elem_1_forBounds) {
		Element_forBounds old = getElem_1_forBounds();
		this.elem_1_forBounds = checkStrict("newElem_1_forBounds", new_elem_1_forBounds);
		return old;
	}

	@Undocumented
	public Element_stmt getElem_1_stmt() {
		return elem_1_stmt;
	}

	@Undocumented
	public Element_stmt setElem_1_stmt(Element_stmt new_elem_1_stmt) {
		Element_stmt old = getElem_1_stmt();
		this.elem_1_stmt = checkStrict("newElem_1_stmt", new_elem_1_stmt);
		return old;
	}

	static Element_forStmt parse(org.w3c.dom.Element domElement,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
		return new Element_forStmt(domElement, extension, listener);
	}

	static Element_forStmt parse(ContentMapping content,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
		return new Element_forStmt(content, extension, listener);
	}

	/**
	 * Created on the first call to getParseClosure and shared by later calls.
	 */
	static private TypedContent.ParsingConstructor<? extends Element_forStmt, Element, Extension, RuntimeException> parseClosure;

	/**
	 * The closure routes a content mapping or a SAX stream to the matching static parse overload.
	 */
	static TypedContent.ParsingConstructor<? extends Element_forStmt, Element, Extension, RuntimeException> getParseClosure() {
		if (parseClosure==null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_forStmt, Element, Extension, RuntimeException>() {

				@Override
				public Element_forStmt newInstance(ContentMapping content,
						Extension extension,
						eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
						throws TdomContentException {
					return parse(content, extension, listener);
				}

				@Override
				public Element_forStmt newInstance(SAXEventStream stream,
						Extension extension,
						eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException {
					return parse(stream, extension, listener);
				}

			};
		}
		return parseClosure;
	}

	static private TypedContent.DecodingConstructor<? extends Element_forStmt, Extension, RuntimeException> decodeClosure;

	/**
	 * Lazily creates a factory that forwards to decode, kept in decodeClosure for reuse.
	 */
	static TypedContent.DecodingConstructor<? extends Element_forStmt, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure==null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_forStmt, Extension, RuntimeException>() {

				@Override
				public Element_forStmt newInstance(DecodingInputStream stream,
						Extension extension)
						throws IOException, TdomContentException {
					return Element_forStmt.decode(stream, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Gives an empty array when the next event is not a forStmt start tag. Otherwise it keeps
	 * parsing until lookahead fails.
	 */
	@SuppressWarnings("unused")
	static Element_forStmt[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
		List<Element_forStmt> elements = new ArrayList<Element_forStmt>();
		while (lookahead(stream, extension, false)) {
			elements.add(parse(stream, extension, listener));
		}
		return elements.toArray(new Element_forStmt[elements.size()]);
	}

	/**
	 * The first parse runs without a lookahead check, so at least one element is always attempted.
	 * More are parsed only while forStmt start tags follow.
	 */
	@SuppressWarnings("unused")
	static Element_forStmt[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
		List<Element_forStmt> elements = new ArrayList<Element_forStmt>();
		do {
			elements.add(parse(stream, extension, listener));
		}
		while (lookahead(stream, extension, false));
		return elements.toArray(new Element_forStmt[elements.size()]);
	}

	/**
	 * Returns null when the next event is not a forStmt start tag.
	 */
	@SuppressWarnings("unused")
	static Element_forStmt parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
		if (lookahead(stream, extension, false)) {
			return parse(stream, extension, listener);
		}
		return null;
	}

	/**
	 * Decides only by whether the next start tag is named forStmt; the extension and optional
	 * arguments are not consulted.
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension, boolean optional) {
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_forStmt parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
		// The start location is taken before the start tag is consumed, so the node's span covers
		// its own tags.
		Location startLocation = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereals between the start tag and the first child become this node's preceding
		// ethereals.
		List ethereals_preceding = Element_forStmt.extractEthereals(stream);
		Element_forBounds elem_1_forBounds = Element_forBounds.parse(stream, extension, listener);
		Element_stmt elem_1_stmt = Element_stmt.parse(stream, extension, listener);
		// The end location is read before matchEndElement consumes the end tag.
		Location endLocation = stream.getLocation();
		matchEndElement(stream, name);
		Element_forStmt result = new Element_forStmt(elem_1_forBounds, elem_1_stmt);
		result.setLocation(startLocation, endLocation);
		if (!ethereals_preceding.isEmpty()) {
			result.getPrecedingEthereals().addAll(ethereals_preceding);
		}
		// Ethereals after the end tag are attached to this node as trailing ethereals.
		List ethereals_trailing = Element_forStmt.extractEthereals(stream);
		if (!ethereals_trailing.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_trailing);
		}
		// The listener is passed on to the children's parse calls, so it sees children before this
		// parent (post-order).
		if (listener!=null) {
			listener.element(result);
		}
		return result;
	}

	/**
	 * Takes consecutive forStmt elements from the iterator; an empty array results if none is at
	 * the front.
	 */
	static Element_forStmt[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        List<Element_forStmt> elements = new ArrayList<>();
        while (lookahead(it, false)) {
            elements.add(semiparse(it));
        }
        return elements.toArray(new Element_forStmt[elements.size()]);
    }

	/**
	 * Calls semiparse once unconditionally, so an empty iterator or a wrong first element throws.
	 */
	static Element_forStmt[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        List<Element_forStmt> elements = new ArrayList<>();
        do {
            elements.add(semiparse(it));
        }
        while (lookahead(it, false));
        return elements.toArray(new Element_forStmt[elements.size()]);
    }

	@Opt
	static Element_forStmt semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        if (lookahead(it, false)) {
            return semiparse(it);
        }
        return null;
    }

	/**
	 * Peeks without consuming and gives false once the iterator is exhausted.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> it, boolean optional) {
        if (!it.hasNext())
            return false;
        Element tn = it.lookahead(0);
        return tn.getTagIndex()==TAG_INDEX;
    }

	/**
	 * Throws TdomContentEndException at the end of input, or TdomContentException naming the
	 * element found. The element is consumed with next() only after its tag index matches.
	 */
	static Element_forStmt semiparse(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element tn = it.lookahead(0);
        if (!(tn.getTagIndex()==TAG_INDEX))
            throw new TdomContentException(null, tn.getName());
        return (Element_forStmt)it.next();
    }

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * Performs no checks and returns this.
	 */
	public final Element_forStmt checkRequiredAttrs() {
		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new ElementInfo on each call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_forStmt.class);
	}

}
