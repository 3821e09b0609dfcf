/*
 * Models the empty "namespacedefault" element, which has no children and whose attributes are
 * ignored, and provides the same construction routes as the other element classes: DOM, SAX
 * stream, semiparsing and binary decoding. Because there is no content, set() and encode do
 * nothing, decode reads nothing from the stream, and the snapshot stays empty. Static closures are
 * created lazily and let parents parse or decode it without naming its constructors. The star,
 * plus and optional helpers let parents read it repeatedly or optionally in a sequence.
 */
package eu.lorbevio.tools.d2d2.absy;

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

@User
public class Element_namespacedefault extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Tag id checked by the semiparsing lookahead and semiparse; 15 here versus 2 for modsubsts is
     * what tells the two apart in a mixed Element sequence.
     */
    public final static int TAG_INDEX = 15;

    public final static java.lang.String TAG_NAME = "namespacedefault";

    static final java.lang.String namespaceURI = "";

    static final java.lang.String prefix = "";

    static final java.lang.String localName = "";

    /**
     * Matched against SAX start and end tags and used in the error messages of semiparse.
     */
    public final static NamespaceName name = new NamespaceName("namespacedefault");

    /**
     * Filled on the first getParseClosure call and then reused; decodeClosure follows the same
     * pattern.
     */
    private static TypedContent.ParsingConstructor<? extends Element_namespacedefault, Element, Extension> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_namespacedefault, Extension> decodeClosure;

    /**
     * Runs initAttrs() first, so an anonymous subclass, as built in parse(SAXEventStream...), can
     * apply its captured attributes during construction.
     */
    public Element_namespacedefault() {
        super(name);
        initAttrs();
        set();
    }

    /**
     * DOM route: only the base element is initialised, since there is no content to map; extension
     * and listener are not used.
     */
    private Element_namespacedefault(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(e);
    }

    Element_namespacedefault(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        this(extractElement(mapping), extension, listener);
    }

    @SafeVarargs
    public Element_namespacedefault(final TypedSubstantial<Extension>... semiparsed) throws TDOMException {
        this((org.xml.sax.Attributes) null, semiparsed);
    }

    /**
     * Semiparsing route: the optional attributes are applied, then the whole argument array goes
     * to semiparseEmpty, as this element's content is empty.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_namespacedefault(final @Opt org.xml.sax.Attributes _attributes, final TypedSubstantial<Extension>... semiparsed) throws TDOMException {
        super(name);
        if (_attributes != null) initAttrs(_attributes);
        initAttrs();
        semiparseEmpty(semiparsed);
        set();
    }

    public void set() {
    }

    /**
     * Writes nothing, since the element stores no content or attributes; decode below mirrors this
     * by reading nothing.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
    }

    /**
     * Returns a fresh element without reading from the stream, keeping encode and decode in step.
     */
    static Element_namespacedefault decode(DecodingInputStream stream, Extension extension) throws IOException {
        return new Element_namespacedefault();
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        // empty content
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_namespacedefault parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_namespacedefault(e, extension, listener);
    }

    static Element_namespacedefault parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_namespacedefault(mapping, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_namespacedefault, Element, Extension> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_namespacedefault, Element, Extension>() {
                @Override
                public Element_namespacedefault newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_namespacedefault.parse(mapping, extension, listener);
                }

                @Override
                public Element_namespacedefault newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_namespacedefault.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_namespacedefault, Extension> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_namespacedefault, Extension>() {
                @Override
                public Element_namespacedefault newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                    return Element_namespacedefault.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Attributes passed in are discarded, so those given to the semiparsing constructor or
     * captured by the SAX parse leave no trace on the element.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attributes) {
    }

    /**
     * Reads namespacedefault elements while the next start tag matches; yields an empty array when
     * none follows.
     */
    static Element_namespacedefault[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        List<Element_namespacedefault> temp = new ArrayList<Element_namespacedefault>();
        while (lookahead(stream, extension, false)) temp.add(Element_namespacedefault.parse(stream, extension, listener));
        return temp.toArray(new Element_namespacedefault[temp.size()]);
    }

    /**
     * The do-while reads one element without a lookahead, so the result has at least one entry;
     * further ones are read while the next start tag matches.
     */
    static Element_namespacedefault[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        List<Element_namespacedefault> temp = new ArrayList<Element_namespacedefault>();
        do {
            temp.add(Element_namespacedefault.parse(stream, extension, listener));
        } while (Element_namespacedefault.lookahead(stream, extension, false));
        return temp.toArray(new Element_namespacedefault[temp.size()]);
    }

    static Element_namespacedefault parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        if (Element_namespacedefault.lookahead(stream, extension, false)) return Element_namespacedefault.parse(stream, extension, listener); else return null;
    }

    /**
     * Decides only from the next start tag's name; the extension and the flag are not consulted.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean inAbsenceOfContent) {
        if (stream.lookaheadStartElement(name)) return true; else return false;
    }

    /**
     * With no content, the end location is taken straight after the start tag is matched, so the
     * recorded span covers only the start tag.
     */
    public static Element_namespacedefault parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        final Location start = stream.getLocation();
        final Attributes _attrs = matchStartElement(stream, name);
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The override makes the constructor's initAttrs() call pass the captured SAX attributes
        // to initAttrs(Attributes), which is empty here.
        Element_namespacedefault _tmp_result_ = new Element_namespacedefault() {
            @Override
            protected void initAttrs() {
                this.initAttrs(_attrs);
            }
        };
        _tmp_result_.setLocation(start, end);
        // The listener is optional and, when present, sees the element after its location is set.
        if (listener != null) listener.element(_tmp_result_);
        return _tmp_result_;
    }

    /**
     * Takes leading elements with tag index 15 from the iterator and stops at the first other one
     * or at the end.
     */
    static Element_namespacedefault[] semiparseStar(LookaheadIterator<? extends Element> i) throws TDOMException {
        List<Element_namespacedefault> temp = new ArrayList<Element_namespacedefault>();
        while (lookahead(i, false)) temp.add(semiparse(i));
        return temp.toArray(new Element_namespacedefault[temp.size()]);
    }

    static Element_namespacedefault[] semiparsePlus(LookaheadIterator<? extends Element> i) throws TDOMException {
        List<Element_namespacedefault> temp = new ArrayList<Element_namespacedefault>();
        do {
            temp.add(semiparse(i));
        } while (lookahead(i, false));
        return temp.toArray(new Element_namespacedefault[temp.size()]);
    }

    static @Opt Element_namespacedefault semiparseOptional(LookaheadIterator<? extends Element> i) throws TDOMException {
        if (lookahead(i, false)) return semiparse(i); else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> i, boolean inAbsenceOfContent) {
        return (i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX) ? true : false;
    }

    /**
     * Throws a TDOMException naming the expected element when the iterator is exhausted or the
     * next element has a different tag index; only a matching element is consumed.
     */
    static Element_namespacedefault semiparse(LookaheadIterator<? extends Element> i) throws TDOMException {
        if (!i.hasNext()) throw new TDOMException("expected <" + name + ">, found end"); else {
            Element p = i.lookahead(0);
            if (p.getTagIndex() == TAG_INDEX) {
                return (Element_namespacedefault) i.next();
            } else throw new TDOMException("expected <" + name + ">, found <" + p.getName() + ">");
        }
    }

    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    public final Element_namespacedefault checkRequiredAttrs() {
        return this;
    }

    /**
     * Describes this element to TypedDTD as its name paired with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_namespacedefault.class);
    }
}
