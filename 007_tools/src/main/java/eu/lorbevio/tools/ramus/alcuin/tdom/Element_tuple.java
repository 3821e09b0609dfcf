/*
 * Represents a "tuple" element whose content is a sequence of zero or more Element_ebnf children,
 * held in elems_1_ebnf. Instances come from a streaming parse of SAX events, from a DOM element
 * mapped through DTD.dtd, from a binary DecodingInputStream, or by semiparsing already-built
 * Element objects. The static parse and decode closures are created on first request and cached,
 * so generic content parsers can build tuples without naming this class. Child arrays are cloned
 * and passed through checkStar or checkStrict whenever they are replaced, and host and identify
 * hand the element to visitors and matchers.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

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

@User
public class Element_tuple extends Element_simple implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Must equal the value returned by getTagIndex, because the semiparse lookahead recognises
     * tuples by comparing tag indexes, not names.
     */
    public static final int TAG_INDEX = 31;

    /**
     * Keeps parsing while the next start tag is "tuple", so it returns an empty array when the
     * first event is anything else.
     */
    static Element_tuple[] parseStar(SAXEventStream eventstream, Extension extension, TypedNode.ParseListener<Element> ctx)
            throws TDOMException {
        ArrayList list = new ArrayList();

        while(lookahead(eventstream, extension, false)) {
            list.add(parse(eventstream, extension, ctx));
        }

        return (Element_tuple[])(list.toArray(new Element_tuple[list.size()]));
    }

    /**
     * The first parse runs without a lookahead, so at least one element is always consumed. A
     * missing first tuple surfaces as whatever the start-tag match reports.
     */
    static Element_tuple[] parsePlus(SAXEventStream eventstream, Extension extension, TypedNode.ParseListener<Element> ctx)
            throws TDOMException {
        ArrayList list = new ArrayList();

        do {
            list.add(parse(eventstream, extension, ctx));
        } while(lookahead(eventstream, extension, false));

        return (Element_tuple[])(list.toArray(new Element_tuple[list.size()]));
    }

    static Element_tuple parseOptional(SAXEventStream eventstream, Extension extension, TypedNode.ParseListener<Element> ctx)
            throws TDOMException {
        // Yields null, not an empty value, when the next start tag is not "tuple".
        return (Element_tuple) (lookahead(eventstream, extension, false) ? parse(eventstream, extension, ctx)
                : null);
    }

    /**
     * Only the element name is checked. The extension and required arguments do not affect the
     * result.
     */
    static boolean lookahead(SAXEventStream eventstream, Extension extension, boolean required) {
        if(eventstream.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The start location is read before the start tag is consumed and the end location before the
     * end tag. The anonymous subclass captures the final attrs, and its initAttrs override runs
     * inside the constructor, so attributes are applied during construction. The listener sees the
     * element only after its location is set. Any throwable is rethrown unchanged.
     */
    public static Element_tuple parse(SAXEventStream eventstream, Extension extension, TypedNode.ParseListener<Element> ctx)
            throws TDOMException {
        try {
            Location start = eventstream.getLocation();
            final Attributes attrs = matchStartElement(eventstream, name);
            Element_ebnf[] children = Element_ebnf.parseStar(eventstream, extension, ctx);
            Location end = eventstream.getLocation();
            matchEndElement(eventstream, name);
            Element_tuple e = new Element_tuple(children) {
                protected void initAttrs() {
                    this.initAttrs(attrs);
                }
            };
            e.setLocation(start, end);
            if(ctx != null) {
                ctx.element(e);
            }

            return e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Consumes items only while the next one carries TAG_INDEX. It stops at the first other
     * element or at the end, leaving those unconsumed.
     */
    static Element_tuple[] semiparseStar(LookaheadIterator<? extends Element> unparsedContent) throws TDOMException {
        ArrayList list = new ArrayList();
        while(lookahead(unparsedContent, false)) {
            list.add(semiparse(unparsedContent));
        }
        return (Element_tuple[]) list.toArray(new Element_tuple[list.size()]);
    }

    /**
     * Like semiparseStar, but the first item is taken through semiparse without a lookahead. An
     * empty iterator or a non-tuple first item therefore throws.
     */
    static Element_tuple[] semiparsePlus(LookaheadIterator<? extends Element> unparsedContent) throws TDOMException {
        ArrayList list = new ArrayList();
        do {
            list.add(semiparse(unparsedContent));
        } while(lookahead(unparsedContent, false));
        return (Element_tuple[]) list.toArray(new Element_tuple[list.size()]);
    }

    @Opt
    static Element_tuple semiparseOptional(LookaheadIterator<? extends Element> unparsedContent) throws TDOMException {
        return (Element_tuple) (lookahead(unparsedContent, false)
                ? semiparse(unparsedContent)
                : null);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> unparsedContent, boolean required) {
        return unparsedContent.hasNext() && unparsedContent.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Peeks before consuming, so a mismatch leaves the iterator untouched and the message can name
     * the element actually found. The cast relies on the tag index identifying this class.
     */
    static Element_tuple semiparse(LookaheadIterator<? extends Element> unparsedContent) throws TDOMException {
        if(!unparsedContent.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        } else {
            Element next = (Element) unparsedContent.lookahead(0);
            if(next.getTagIndex() == TAG_INDEX) {
                return (Element_tuple) unparsedContent.next();
            } else {
                throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
            }
        }
    }

    private static TypedContent.ParsingConstructor<? extends Element_tuple, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_tuple, Extension, TDOMException> decodeClosure;
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Used both to match start and end tags and in error messages.
     */
    public static final NamespaceName name = new NamespaceName("tuple");

    static Element_tuple parse(org.w3c.dom.Element element, Extension x, TypedNode.ParseListener<Element> ctx)
            throws TDOMException {
        return new Element_tuple(element, x, ctx);
    }

    /**
     * Extracts the DOM element from the mapping and delegates to the DOM constructor.
     */
    static Element_tuple parse(ContentMapping cm, Extension x, TypedNode.ParseListener<Element> ctx)
            throws TDOMException {
        return new Element_tuple(cm, x, ctx);
    }

    /**
     * Adapts both the ContentMapping and the SAX entry points to the generic ParsingConstructor
     * interface. The instance is built on the first call and returned on every later call.
     */
    static TypedContent.ParsingConstructor<? extends Element_tuple, Element, Extension, TDOMException> getParseClosure() {
        if(parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_tuple, Element, Extension, TDOMException>() {
                @Override
                public Element_tuple newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> ctx)
                        throws TDOMException {
                    return Element_tuple.parse(cm, extension, ctx);
                }

                @Override
                public Element_tuple newInstance(SAXEventStream eventstream, Extension extension,
                        TypedNode.ParseListener<Element> ctx) throws TDOMException {
                    return Element_tuple.parse(eventstream, extension, ctx);
                }

            };
        }

        return parseClosure;
    }

    /**
     * Lets generic decodeStar calls create tuples through decode. It is cached the same way as the
     * parse closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_tuple, Extension, TDOMException> getDecodeClosure() {
        if(decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_tuple, Extension, TDOMException>() {
                @Override
                public Element_tuple newInstance(DecodingInputStream dis, Extension extension) throws IOException, TDOMException {
                    return Element_tuple.decode(dis, extension);
                }

            };
        }

        return decodeClosure;
    }

    /**
     * Shared empty child list for the no-argument constructor. set clones its argument, so this
     * array itself is never stored.
     */
    private static final Element_ebnf[] ZERO_CONSTRUCTOR_ARG = new Element_ebnf[0];
    public static final String TAG_NAME = "tuple";
    Element_ebnf[] elems_1_ebnf;

    /**
     * Writes only the child sequence; no attributes are written. decode reads the same star
     * sequence back in the same order.
     */
    public final void encode(EncodingOutputStream eos, Extension extension) throws IOException {
        encodeStar(false, this.elems_1_ebnf, eos, extension);
    }

    static Element_tuple decode(DecodingInputStream dis, Extension extension) throws IOException, TDOMException {
        try {
            return new Element_tuple((Element_ebnf[])(decodeStar(Element_ebnf.getDecodeClosure(), dis, extension, Element_ebnf.class)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Appends the children in order, without the element itself.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> addTo) {
        Element_ebnf[] children = this.elems_1_ebnf;
        int count = children.length;

        for(int i = 0; i < count; ++i) {
            Element_ebnf child = children[i];
            addTo.add(child);
        }

    }

    public final int getTagIndex() {
        return 31;
    }

    @User
    public Element_ebnf[] getElems_1_ebnf() {
        return this.elems_1_ebnf;
    }

    @User
    public Element_ebnf getElem_1_ebnf(int num) {
        return this.elems_1_ebnf[num];
    }

    public int countElems_1_ebnf() {
        return this.elems_1_ebnf.length;
    }

    @User
    public void visitElems_1_ebnf(Visitor visitor) {
        for(int i = 0; i < this.elems_1_ebnf.length; ++i) {
            visitor.visit(this.elems_1_ebnf[i]);
        }

    }

    @User
    public Element_ebnf setElem_1_ebnf(int num, Element_ebnf newvalue) {
        // Reading the old value first makes an out-of-range index fail before anything is written.
        Element_ebnf old = getElem_1_ebnf(num);
        this.elems_1_ebnf[num] = (Element_ebnf) checkStrict("newElem_1_ebnf", newvalue);
        return old;
    }

    @User
    public Element_ebnf[] setElems_1_ebnf(Element_ebnf... newvalue) {
        Element_ebnf[] old = this.elems_1_ebnf;
        // The varargs array is cloned before checking, so later changes to the caller's array do
        // not reach this element. The previous array is returned as it was.
        this.elems_1_ebnf = (Element_ebnf[]) checkStar("newElems_1_ebnf", (Object[]) newvalue.clone());
        return old;
    }

    /**
     * initAttrs() runs before set, which lets the anonymous subclass in parse apply its captured
     * attributes during construction.
     */
    public Element_tuple(Element_ebnf... ch) {
        super(name);
        this.initAttrs();
        this.set((Element_ebnf[])(ch));
    }

    public void set(Element_ebnf... child) {
        this.elems_1_ebnf = (Element_ebnf[]) checkStar("elems_1_ebnf",
                (Object[]) child.clone());
    }

    /**
     * The body is empty, so any attributes passed here are ignored.
     */
    protected void initAttrs(Attributes id) {

    }

    private Element_tuple(org.w3c.dom.Element e, Extension x, TypedNode.ParseListener<Element> ctx) throws TDOMException {
        super(e);
        try {
            // The DTD first maps the DOM element's content. The children are then parsed
            // generically through Element_ebnf's parse closure.
            ContentMapping mapping = DTD.dtd.parseContent(e);
            this.elems_1_ebnf = (Element_ebnf[])(TypedElement.parseStar(Element_ebnf.getParseClosure(), mapping, x, ctx, Element_ebnf.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    Element_tuple(ContentMapping cm, Extension x, TypedNode.ParseListener<Element> ctx) throws TDOMException {
        this(extractElement(cm), x, ctx);
    }

    public Element_tuple() {
        // Builds a tuple with no children.
        this((Element_ebnf[])(ZERO_CONSTRUCTOR_ARG));
    }

    public Element_tuple(Element... ch) throws TDOMException {
        this((Attributes)null, (Element[])ch);
    }

    @SemiparsingConstructor
    public Element_tuple(@Opt Attributes id, Element... ch) throws TDOMException {
        super(name);
        if(id != null) {
            this.initAttrs(id);
        }

        this.initAttrs();
        LookaheadIterator iterator = new LookaheadIterator(ch);
        this.set(Element_ebnf.semiparseStar(iterator));
        if(iterator.hasNext()) {
            throw new TDOMException("expected end, found <" + ((Element) iterator.next()).getName()
                    + ">");
        }
    }

    /**
     * Double dispatch: the visitor's overload for Element_tuple is chosen at compile time here.
     */
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Returns this unchanged and performs no attribute checks.
     */
    public final Element_tuple checkRequiredAttrs() {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_tuple.class);
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to the erased type parameter is not checked at runtime, so the original
        // throwable propagates unchanged. The RuntimeException return type lets callers write
        // "throw rethrow(...)".
        throw (T) e;
    }
}
