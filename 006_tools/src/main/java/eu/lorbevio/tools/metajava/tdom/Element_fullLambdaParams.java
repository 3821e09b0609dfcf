/*
 * Models the fullLambdaParams node of a typed XML tree, a lambda-parameter variant with a single
 * parametersDecl child. Nodes are built from the child object, from a DOM element through the DTD
 * content mapping, from a SAX event stream, from a binary DecodingInputStream, or by semiparsing
 * an array of already-built elements. encode, decode, parse and __dumpElementSnapshot each deal
 * with just that one child. Static getters create factory closures for parsing and decoding on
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
public class Element_fullLambdaParams
extends Element_lambdaParams
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * lookahead and semiparse recognise a fullLambdaParams only by comparing getTagIndex() with
	 * this value.
	 */
	final public static int TAG_INDEX = 101;

	/**
	 * The only child; every construction path fills it.
	 */
	Element_parametersDecl elem_1_parametersDecl;

	public final static String TAG_NAME = "fullLambdaParams";

	public final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	public final static NamespaceName name = new NamespaceName("fullLambdaParams");

    public Element_fullLambdaParams(Element_parametersDecl elem_1_parametersDecl) {
        super(name);
        set(elem_1_parametersDecl);
    }

	/**
	 * The whole content mapping goes to Element_parametersDecl.parse, not one indexed entry. The
	 * field is assigned directly instead of through set().
	 */
	private Element_fullLambdaParams(org.w3c.dom.Element domElement,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
		super(domElement);
		ContentMapping content = DTD.dtd.parseContent(domElement);
		elem_1_parametersDecl = Element_parametersDecl.parse(content, extension, listener);
	}

	Element_fullLambdaParams(ContentMapping content,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
		// Unwraps the DOM element held in the content mapping and reuses the DOM constructor.
		this(extractElement(content), extension, listener);
	}

	/**
	 * Both public varargs constructors delegate here, and the __PreAtts parameter gives this one a
	 * separate signature. Exactly one parametersDecl must come first: content {parametersDecl,
	 * parametersDecl} fills the field and then throws on the second element, reporting its name.
	 */
	@SafeVarargs
	private Element_fullLambdaParams(TypedAttribute.__PreAtts _preAtts, Element... _content)
    throws TdomContentException {
        super(name);
        LookaheadIterator<Element> _i = new LookaheadIterator<>(_content);
        set(Element_parametersDecl.semiparse(_i));
        if (_i.hasNext())
            throw new TdomContentException((Element) null, _i.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_fullLambdaParams(Attributes atts, Element... content)
    throws TdomContentException {
		// Attributes are applied only after the child content has been checked; a null atts skips
		// attribute setup.
		this(TypedAttribute.__preAtts, content);
		if (atts != null) {
			initAttrsSafe(null, null, atts);
		}
	}

	@SafeVarargs
	public Element_fullLambdaParams(Element... content)
    throws TdomContentException {
		this(TypedAttribute.__preAtts, content);
	}

	/**
	 * The child goes through checkStrict under its field name before it is stored.
	 */
	public void set(Element_parametersDecl elem_1_parametersDecl) {
		this.elem_1_parametersDecl = checkStrict("elem_1_parametersDecl", elem_1_parametersDecl);
	}

	@Override
	final public void encode(EncodingOutputStream stream,
			Extension extension)
    throws IOException {
		// Writes the single child; decode reads it back with the same type.
		elem_1_parametersDecl.encode(false, stream, extension);
	}

	/**
	 * Reads one parametersDecl and wraps it through the public constructor, so set() and
	 * checkStrict run.
	 */
	static Element_fullLambdaParams decode(DecodingInputStream stream,
			Extension extension)
    throws IOException, TdomContentException {
		return new Element_fullLambdaParams(
		Element_parametersDecl.decode(stream, extension)
		);
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
		list.add(elem_1_parametersDecl);
	}

	@Override
	final public int getTagIndex() {
		return TAG_INDEX;
	}

	@Undocumented
	public Element_parametersDecl getElem_1_parametersDecl() {
		return elem_1_parametersDecl;
	}

	@Undocumented
	public Element_parametersDecl setElem_1_parametersDecl(Element_parametersDecl new_elem_1_parametersDecl) {
		Element_parametersDecl old = getElem_1_parametersDecl();
		this.elem_1_parametersDecl = checkStrict("newElem_1_parametersDecl", new_elem_1_parametersDecl);
		return old;
	}

	static Element_fullLambdaParams parse(org.w3c.dom.Element domElement,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
		return new Element_fullLambdaParams(domElement, extension, listener);
	}

	static Element_fullLambdaParams parse(ContentMapping content,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
		return new Element_fullLambdaParams(content, extension, listener);
	}

	/**
	 * Created on the first call to getParseClosure and shared by later calls.
	 */
	static private TypedContent.ParsingConstructor<? extends Element_fullLambdaParams, Element, Extension, RuntimeException> parseClosure;

	/**
	 * The closure routes a content mapping or a SAX stream to the matching static parse overload.
	 */
	static TypedContent.ParsingConstructor<? extends Element_fullLambdaParams, Element, Extension, RuntimeException> getParseClosure() {
		if (parseClosure==null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_fullLambdaParams, Element, Extension, RuntimeException>() {

				@Override
				public Element_fullLambdaParams newInstance(ContentMapping content,
						Extension extension,
						eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
						throws TdomContentException {
					return parse(content, extension, listener);
				}

				@Override
				public Element_fullLambdaParams newInstance(SAXEventStream stream,
						Extension extension,
						eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException {
					return parse(stream, extension, listener);
				}

			};
		}
		return parseClosure;
	}

	static private TypedContent.DecodingConstructor<? extends Element_fullLambdaParams, Extension, RuntimeException> decodeClosure;

	/**
	 * Lazily creates a factory that forwards to decode, kept in decodeClosure for reuse.
	 */
	static TypedContent.DecodingConstructor<? extends Element_fullLambdaParams, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure==null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_fullLambdaParams, Extension, RuntimeException>() {

				@Override
				public Element_fullLambdaParams newInstance(DecodingInputStream stream,
						Extension extension)
						throws IOException, TdomContentException {
					return Element_fullLambdaParams.decode(stream, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Gives an empty array when the next event is not a fullLambdaParams start tag. Otherwise it
	 * keeps parsing until lookahead fails.
	 */
	@SuppressWarnings("unused")
	static Element_fullLambdaParams[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
		List<Element_fullLambdaParams> elements = new ArrayList<Element_fullLambdaParams>();
		while (lookahead(stream, extension, false)) {
			elements.add(parse(stream, extension, listener));
		}
		return elements.toArray(new Element_fullLambdaParams[elements.size()]);
	}

	/**
	 * The first parse runs without a lookahead check, so at least one element is always attempted.
	 */
	@SuppressWarnings("unused")
	static Element_fullLambdaParams[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
		List<Element_fullLambdaParams> elements = new ArrayList<Element_fullLambdaParams>();
		do {
			elements.add(parse(stream, extension, listener));
		}
		while (lookahead(stream, extension, false));
		return elements.toArray(new Element_fullLambdaParams[elements.size()]);
	}

	/**
	 * Returns null when the next event is not a fullLambdaParams start tag.
	 */
	@SuppressWarnings("unused")
	static Element_fullLambdaParams parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
		if (lookahead(stream, extension, false)) {
			return parse(stream, extension, listener);
		}
		return null;
	}

	/**
	 * Decides only by the name of the next start tag; the extension and optional arguments are not
	 * consulted.
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension, boolean optional) {
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_fullLambdaParams parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
		// The start location is taken before the start tag is consumed, so the node's span covers
		// its own tags.
		Location startLocation = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereals between the start tag and the child become this node's preceding ethereals.
		List ethereals_preceding = Element_fullLambdaParams.extractEthereals(stream);
		Element_parametersDecl elem_1_parametersDecl = Element_parametersDecl.parse(stream, extension, listener);
		// The end location is read before matchEndElement consumes the end tag.
		Location endLocation = stream.getLocation();
		matchEndElement(stream, name);
		Element_fullLambdaParams result = new Element_fullLambdaParams(elem_1_parametersDecl);
		result.setLocation(startLocation, endLocation);
		if (!ethereals_preceding.isEmpty()) {
			result.getPrecedingEthereals().addAll(ethereals_preceding);
		}
		// Ethereals after the end tag are attached to this node as trailing ethereals.
		List ethereals_trailing = Element_fullLambdaParams.extractEthereals(stream);
		if (!ethereals_trailing.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_trailing);
		}
		// The listener is passed on to the child's parse call, so the child is reported before
		// this parent.
		if (listener!=null) {
			listener.element(result);
		}
		return result;
	}

	/**
	 * Takes consecutive fullLambdaParams elements from the iterator; an empty array results if
	 * none is at the front.
	 */
	static Element_fullLambdaParams[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        List<Element_fullLambdaParams> elements = new ArrayList<>();
        while (lookahead(it, false)) {
            elements.add(semiparse(it));
        }
        return elements.toArray(new Element_fullLambdaParams[elements.size()]);
    }

	/**
	 * Calls semiparse once unconditionally, so an empty iterator or a wrong first element throws.
	 */
	static Element_fullLambdaParams[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        List<Element_fullLambdaParams> elements = new ArrayList<>();
        do {
            elements.add(semiparse(it));
        }
        while (lookahead(it, false));
        return elements.toArray(new Element_fullLambdaParams[elements.size()]);
    }

	@Opt
	static Element_fullLambdaParams semiparseOptional(LookaheadIterator<? extends Element> it)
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
	static Element_fullLambdaParams semiparse(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element tn = it.lookahead(0);
        if (!(tn.getTagIndex()==TAG_INDEX))
            throw new TdomContentException(null, tn.getName());
        return (Element_fullLambdaParams)it.next();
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
	public final Element_fullLambdaParams checkRequiredAttrs() {
		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new ElementInfo on each call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_fullLambdaParams.class);
	}

}
