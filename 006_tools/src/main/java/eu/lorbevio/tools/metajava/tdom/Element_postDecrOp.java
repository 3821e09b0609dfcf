/*
 * Models the empty postDecrOp element of a typed XML tree; it carries no child content. Instances
 * come from plain construction, from a DOM element or content mapping, from a SAX event stream
 * through parse, or by semiparsing an iterator of already built elements, where only the tag index
 * 242 decides a match. The Star, Plus and Optional helpers wrap a lookahead that peeks without
 * consuming and then call the single-item parse or semiparse. Binary encoding writes nothing and
 * decoding just creates a fresh instance, so the element's presence is its whole content.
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
public class Element_postDecrOp extends Element_postfixOp implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Returned by getTagIndex; the iterator-based lookahead and semiparse compare the next child's
     * index with it, so it alone identifies this class there.
     */
    public static final int TAG_INDEX = 242;
    public static final String TAG_NAME = "postDecrOp";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Used for the superclass name, for the SAX stream lookahead, and for matching both the start
     * and end tag in parse.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Used by decode and by the SAX parse, which fill in nothing beyond location and ethereals
     * afterwards.
     */
    public Element_postDecrOp() {
	super(name);
	set();
    }

    /**
     * Only the DOM element reaches the superclass; no children are read from it.
     */
    private Element_postDecrOp(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {
	super(element);
    }

    Element_postDecrOp(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {
	this(TypedNode.extractElement(mapping), ext, parselistener);
    }

    /**
     * Shared target of the public varargs constructors: semiparseEmpty receives the substantials,
     * fitting the element's empty content model, and set runs last.
     */
    @SafeVarargs
    private Element_postDecrOp(TypedAttribute.__PreAtts attributes, TypedSubstantial<Extension> ... substantials) throws TdomContentException {
	super(name);
	this.semiparseEmpty(substantials);
	this.set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_postDecrOp(Attributes __attributes, TypedSubstantial<Extension> ... substantials) throws TdomContentException {
	this(TypedAttribute.__preAtts, substantials);
	if (__attributes != null) {
	    initAttrsSafe(null, null, __attributes);
	}
    }

    @SafeVarargs
    public Element_postDecrOp(TypedSubstantial<Extension> ... substantials) throws TdomContentException {
	this(TypedAttribute.__preAtts, substantials);
    }

    /**
     * Empty hook that every constructor except the DOM ones calls after initialisation.
     */
    public void set() {
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
	
    }
    /**
     * Reads nothing from the stream, matching encode, which writes nothing.
     */
    static Element_postDecrOp decode(DecodingInputStream in, Extension ext) throws IOException , TdomContentException {
	return new Element_postDecrOp();
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __sink) {
	
    }

    @Override
    public final int getTagIndex() {
	return TAG_INDEX;
    }

    static Element_postDecrOp parse(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {
	return new Element_postDecrOp(element, ext, parselistener);
    }

    static Element_postDecrOp parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {
	return new Element_postDecrOp(mapping, ext, parselistener);
    }

    /**
     * Built on first request and cached; both newInstance overloads forward to the static parse
     * for a content mapping or a SAX stream.
     */
    private static TypedContent.ParsingConstructor<? extends Element_postDecrOp, Element, Extension, RuntimeException> parseClosure;
    static TypedContent.ParsingConstructor<? extends Element_postDecrOp, Element, Extension, RuntimeException> getParseClosure() {
	if (parseClosure == null) {
	    parseClosure = new TypedContent.ParsingConstructor<Element_postDecrOp, Element, Extension, RuntimeException>(){@Override public Element_postDecrOp newInstance(ContentMapping __mapping, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {return Element_postDecrOp.parse(__mapping, ext, parselistener);}
		@Override public Element_postDecrOp newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {return Element_postDecrOp.parse(in, ext, parselistener);}};
	}
	return parseClosure;
    }

    /**
     * Cached the same way as parseClosure and forwards to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_postDecrOp, Extension, RuntimeException> decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_postDecrOp, Extension, RuntimeException> getDecodeClosure() {
	if (decodeClosure == null) {
	    decodeClosure = new TypedContent.DecodingConstructor<Element_postDecrOp, Extension, RuntimeException>(){@Override public Element_postDecrOp newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {return Element_postDecrOp.decode(in, ext);}};
	}
	return decodeClosure;
    }

    /**
     * Returns an empty array when the next event is not a postDecrOp start tag; stops at the first
     * non-matching event.
     */
    static Element_postDecrOp[] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {
	ArrayList<Element_postDecrOp> __xargs = new ArrayList<Element_postDecrOp>();
	while (lookahead(in, ext, false)) {
	    __xargs.add(parse(in, ext, parselistener));
	}
	return __xargs.toArray(new Element_postDecrOp[__xargs.size()]);
    }

    /**
     * Parses once before any lookahead check, so a stream not starting with this element fails in
     * matchStartElement instead of yielding an empty array.
     */
    static Element_postDecrOp[] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {
	ArrayList<Element_postDecrOp> __xargs = new ArrayList<Element_postDecrOp>();
    do {
	__xargs.add(parse(in, ext, parselistener));
    } while (lookahead(in, ext, false));
    return __xargs.toArray(new Element_postDecrOp[__xargs.size()]);
    }

    static Element_postDecrOp parseOptional(final SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {
	return lookahead(in, ext, false) ? parse(in, ext, parselistener) : null;
    }

    /**
     * Only the next start element's name counts; ext and __ignoreIdrefs do not affect the result,
     * and no event is consumed.
     */
    static boolean lookahead(SAXEventStream in, Extension ext, boolean __ignoreIdrefs) {
	if (in.lookaheadStartElement(name)) {
	    return true;
	}
	return false;
    }

    /**
     * The start location is taken before the start tag is consumed and the end location before the
     * end tag, so the recorded span covers both tags. Ethereal items between the tags become
     * preceding ethereals and those after the end tag become trailing ones. The listener sees the
     * element only once it is complete.
     */
    public static Element_postDecrOp parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {
	Location __starttag_location = in.getLocation();
	matchStartElement(in, name);
	List ___startTagEthereals = TypedNode.extractEthereals(in);
	Location __endtag_location = in.getLocation();
	matchEndElement(in, name);
	Element_postDecrOp __outcome = new Element_postDecrOp();
	__outcome.setLocation(__starttag_location, __endtag_location);
	if (!___startTagEthereals.isEmpty()) {
	    __outcome.getPrecedingEthereals().addAll(___startTagEthereals);
	}
	List __trailingEthereals = TypedNode.extractEthereals(in);
	if (!__trailingEthereals.isEmpty()) {
	    __outcome.getEtherealContainer().getTrailingEthereals().addAll(__trailingEthereals);
	}
	if (parselistener != null) {
	    parselistener.element(__outcome);
	}
	return __outcome;
    }

    /**
     * Collects consecutive children with tag index 242 and leaves the iterator on the first other
     * child.
     */
    static Element_postDecrOp[] semiparseStar(LookaheadIterator<? extends Element> __xchildren) throws TdomContentException {
	ArrayList<Element_postDecrOp> __xchildenlist = new ArrayList<Element_postDecrOp>();
	while (lookahead(__xchildren, false)) {
	    __xchildenlist.add(semiparse(__xchildren));
	}
	return __xchildenlist.toArray(new Element_postDecrOp[__xchildenlist.size()]);
    }

    /**
     * The first semiparse runs unchecked, so an exhausted iterator throws TdomContentEndException
     * and a different child throws TdomContentException.
     */
    static Element_postDecrOp[] semiparsePlus(LookaheadIterator<? extends Element> __xchildren) throws TdomContentException {
	ArrayList<Element_postDecrOp> __xchildenlist = new ArrayList<Element_postDecrOp>();
    do {
	__xchildenlist.add(semiparse(__xchildren));
    } while (lookahead(__xchildren, false));
    return __xchildenlist.toArray(new Element_postDecrOp[__xchildenlist.size()]);
    }

    static @Opt Element_postDecrOp semiparseOptional(LookaheadIterator<? extends Element> __xchildren) throws TdomContentException {
	return lookahead(__xchildren, false) ? semiparse(__xchildren) : null;
    }

    /**
     * Peeks at position 0 without advancing; an exhausted iterator gives false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> __xchildren, boolean __ignoreIdrefs) {
	if (__xchildren.hasNext()) {
	    int __contentindexXTRFJDG = __xchildren.lookahead(0).getTagIndex();
	    if (__contentindexXTRFJDG == TAG_INDEX) {
		return true;
	    }
	}
	return false;
    }

    /**
     * Separates running out of children (TdomContentEndException) from finding another element
     * (TdomContentException with that element's name); the cast relies on the tag index match.
     */
    static Element_postDecrOp semiparse(LookaheadIterator<? extends Element> __xchildren) throws TdomContentException {
	if (!__xchildren.hasNext()) {
	    throw new TdomContentEndException(null);
	}
	Element __xcontent = __xchildren.lookahead(0);
	int __contentindexXTRFJDG = __xcontent.getTagIndex();
	if (__contentindexXTRFJDG == TAG_INDEX) {
	    return (Element_postDecrOp) __xchildren.next();
	}
	throw new TdomContentException(null, __xcontent.getName());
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
     * No attributes are required, so the check passes trivially and returns this for chaining.
     */
    public final Element_postDecrOp checkRequiredAttrs() {
	return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
	return new TypedDTD.ElementInfo(name, Element_postDecrOp.class);
    }

}
