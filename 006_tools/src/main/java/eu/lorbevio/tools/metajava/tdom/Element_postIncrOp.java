/*
 * Models the empty postIncrOp element of the typed tree, parallel in structure to postDecrOp but
 * matched by tag index 151. Instances are created directly, from DOM or content-mapping input,
 * from a SAX event stream via parse, or by taking an already built child out of a lookahead
 * iterator. The repetition helpers combine a non-consuming lookahead with the single-item parse or
 * semiparse. No bytes are written in encode and decode just returns a new instance, so an
 * occurrence of the element is all the information it holds.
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
public class Element_postIncrOp extends Element_postfixOp implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Compared against the next child's getTagIndex in the iterator lookahead and semiparse; this
     * number, not the name, selects the class there.
     */
    public static final int TAG_INDEX = 151;
    public static final String TAG_NAME = "postIncrOp";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Serves as superclass name, SAX lookahead key and the tag name matched at start and end in
     * parse.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Called by decode and by the SAX parse, which later add only location and ethereals.
     */
    public Element_postIncrOp() {
	super(name);
	set();
    }

    /**
     * Hands the DOM element to the superclass; no child content is read.
     */
    private Element_postIncrOp(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {
	super(element);
    }

    Element_postIncrOp(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {
	this(TypedNode.extractElement(mapping), ext, parselistener);
    }

    /**
     * Target of both public varargs constructors: substantials go to semiparseEmpty, matching the
     * empty content model, then set is called.
     */
    @SafeVarargs
    private Element_postIncrOp(TypedAttribute.__PreAtts attributes, TypedSubstantial<Extension> ... substantials) throws TdomContentException {
	super(name);
	this.semiparseEmpty(substantials);
	this.set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_postIncrOp(Attributes __attributes, TypedSubstantial<Extension> ... substantials) throws TdomContentException {
	this(TypedAttribute.__preAtts, substantials);
	if (__attributes != null) {
	    initAttrsSafe(null, null, __attributes);
	}
    }

    @SafeVarargs
    public Element_postIncrOp(TypedSubstantial<Extension> ... substantials) throws TdomContentException {
	this(TypedAttribute.__preAtts, substantials);
    }

    /**
     * Empty hook invoked at the end of the non-DOM constructors.
     */
    public void set() {
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
	
    }
    /**
     * Consumes nothing, since encode emits nothing.
     */
    static Element_postIncrOp decode(DecodingInputStream in, Extension ext) throws IOException , TdomContentException {
	return new Element_postIncrOp();
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __sink) {
	
    }

    @Override
    public final int getTagIndex() {
	return TAG_INDEX;
    }

    static Element_postIncrOp parse(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {
	return new Element_postIncrOp(element, ext, parselistener);
    }

    static Element_postIncrOp parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {
	return new Element_postIncrOp(mapping, ext, parselistener);
    }

    /**
     * Lazily created and then reused; its two newInstance overloads delegate to the static parse
     * variants.
     */
    private static TypedContent.ParsingConstructor<? extends Element_postIncrOp, Element, Extension, RuntimeException> parseClosure;
    static TypedContent.ParsingConstructor<? extends Element_postIncrOp, Element, Extension, RuntimeException> getParseClosure() {
	if (parseClosure == null) {
	    parseClosure = new TypedContent.ParsingConstructor<Element_postIncrOp, Element, Extension, RuntimeException>(){@Override public Element_postIncrOp newInstance(ContentMapping __mapping, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomContentException {return Element_postIncrOp.parse(__mapping, ext, parselistener);}
		@Override public Element_postIncrOp newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {return Element_postIncrOp.parse(in, ext, parselistener);}};
	}
	return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_postIncrOp, Extension, RuntimeException> decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_postIncrOp, Extension, RuntimeException> getDecodeClosure() {
	if (decodeClosure == null) {
	    decodeClosure = new TypedContent.DecodingConstructor<Element_postIncrOp, Extension, RuntimeException>(){@Override public Element_postIncrOp newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {return Element_postIncrOp.decode(in, ext);}};
	}
	return decodeClosure;
    }

    /**
     * Yields an empty array if the next event is not this element's start tag.
     */
    static Element_postIncrOp[] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {
	ArrayList<Element_postIncrOp> __xargs = new ArrayList<Element_postIncrOp>();
	while (lookahead(in, ext, false)) {
	    __xargs.add(parse(in, ext, parselistener));
	}
	return __xargs.toArray(new Element_postIncrOp[__xargs.size()]);
    }

    /**
     * Parses before the first lookahead, so at least one element is required and a mismatch fails
     * inside matchStartElement.
     */
    static Element_postIncrOp[] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {
	ArrayList<Element_postIncrOp> __xargs = new ArrayList<Element_postIncrOp>();
    do {
	__xargs.add(parse(in, ext, parselistener));
    } while (lookahead(in, ext, false));
    return __xargs.toArray(new Element_postIncrOp[__xargs.size()]);
    }

    static Element_postIncrOp parseOptional(final SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {
	return lookahead(in, ext, false) ? parse(in, ext, parselistener) : null;
    }

    /**
     * Decides solely on the upcoming start element's name without consuming it; the other
     * parameters are ignored.
     */
    static boolean lookahead(SAXEventStream in, Extension ext, boolean __ignoreIdrefs) {
	if (in.lookaheadStartElement(name)) {
	    return true;
	}
	return false;
    }

    /**
     * Locations are captured just before each tag is matched, giving a span from start to end tag.
     * Ethereals inside the tags are stored as preceding, those after the end tag as trailing, and
     * only then is the listener called.
     */
    public static Element_postIncrOp parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parselistener) throws TdomXmlException, TdomContentException {
	Location __starttag_location = in.getLocation();
	matchStartElement(in, name);
	List ___startTagEthereals = TypedNode.extractEthereals(in);
	Location __endtag_location = in.getLocation();
	matchEndElement(in, name);
	Element_postIncrOp __outcome = new Element_postIncrOp();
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
     * Takes children while their tag index is 151; a different child ends the loop without being
     * consumed.
     */
    static Element_postIncrOp[] semiparseStar(LookaheadIterator<? extends Element> __xchildren) throws TdomContentException {
	ArrayList<Element_postIncrOp> __xchildenlist = new ArrayList<Element_postIncrOp>();
	while (lookahead(__xchildren, false)) {
	    __xchildenlist.add(semiparse(__xchildren));
	}
	return __xchildenlist.toArray(new Element_postIncrOp[__xchildenlist.size()]);
    }

    /**
     * An empty iterator or a first child of another type makes the unchecked first semiparse
     * throw.
     */
    static Element_postIncrOp[] semiparsePlus(LookaheadIterator<? extends Element> __xchildren) throws TdomContentException {
	ArrayList<Element_postIncrOp> __xchildenlist = new ArrayList<Element_postIncrOp>();
    do {
	__xchildenlist.add(semiparse(__xchildren));
    } while (lookahead(__xchildren, false));
    return __xchildenlist.toArray(new Element_postIncrOp[__xchildenlist.size()]);
    }

    static @Opt Element_postIncrOp semiparseOptional(LookaheadIterator<? extends Element> __xchildren) throws TdomContentException {
	return lookahead(__xchildren, false) ? semiparse(__xchildren) : null;
    }

    /**
     * Looks at index 0 only and never advances the iterator.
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
     * An exhausted iterator throws TdomContentEndException, a wrong child TdomContentException
     * naming it; the cast follows the tag index check.
     */
    static Element_postIncrOp semiparse(LookaheadIterator<? extends Element> __xchildren) throws TdomContentException {
	if (!__xchildren.hasNext()) {
	    throw new TdomContentEndException(null);
	}
	Element __xcontent = __xchildren.lookahead(0);
	int __contentindexXTRFJDG = __xcontent.getTagIndex();
	if (__contentindexXTRFJDG == TAG_INDEX) {
	    return (Element_postIncrOp) __xchildren.next();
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
     * Nothing to verify because no attributes are required; returns this.
     */
    public final Element_postIncrOp checkRequiredAttrs() {
	return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
	return new TypedDTD.ElementInfo(name, Element_postIncrOp.class);
    }

}
