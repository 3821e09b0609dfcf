/*
 * Represents an element whose content is exactly one pattern child, held in elem_1_pattern. It can
 * be built from a DOM element, a content mapping, a SAX event stream or an array of already built
 * elements, and each path gets the child through the matching Element_pattern routine. The SAX
 * path matches the start tag, parses the child, matches the end tag, records the span and reports
 * the node to an optional listener. Binary encoding hands all work to the child, and decoding
 * rebuilds the element around one decoded pattern. The repetition, option and lookahead helpers
 * select elements by start-tag name on streams and by tag index on element lists.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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

/**
 * The abstract syntax type for element <code>code</code>.
 * 
 */
@User
public class Element_code extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Tested by lookahead(iterator) and semiparse; a match there is what the cast to Element_code
     * relies on.
     */
    public static final int TAG_INDEX = 30;

    /**
     * set, setElem_1_pattern and the semi-parsing constructor assign it through checkStrict; the
     * DOM parsing constructor stores the parsed child directly.
     */
    Element_pattern elem_1_pattern; // COMPULSARY

    static final String namespaceURI = "";

    static final String prefix = "";

    public static final String TAG_NAME = "code";

    static final String localName = "";

    /**
     * Used to match start and end tags on the SAX stream and quoted in semiparse error messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Filled by getParseClosure on its first call and null until then.
     */
    private static TypedContent.ParsingConstructor<? extends Element_code, Element, Extension, TDOMException> parseClosure = null;

    private static TypedContent.DecodingConstructor<? extends Element_code, Extension, TdomContentException> decodeClosure = null;

    /**
     * Creator callback.
     */
    public Element_code(Element_pattern elem_1_pattern) {
        super(name);
        // Runs before set, so in the SAX path the override built in parse applies the start-tag
        // attributes before the child is stored.
        initAttrs();
        set(elem_1_pattern);
    }

    /**
     * Parsing constructor (element)
     * 
     */
    private Element_code(org.w3c.dom.Element e, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        super(e);
        // DTD.dtd.parseContent turns the content of e into a mapping, from which
        // Element_pattern.parse reads the one required pattern; ex and l go down to the child.
        this.elem_1_pattern = Element_pattern.parse(DTD.dtd.parseContent(e), ex, l);
    }

    /**
     * Parsing constructor (mapping)
     * 
     */
    Element_code(ContentMapping m, Extension ex, TypedNode.ParseListener<Element> l) throws TDOMException {
        // extractElement pulls the DOM element out of the mapping, so both parsing paths share one
        // constructor.
        this(extractElement(m), ex, l);
    }

    /**
     * Generation constructor.
     * 
     * 
     */
    @SafeVarargs
    public Element_code(Element... parts) throws TDOMException {
        // A null Attributes makes the semi-parsing constructor skip initAttrs(a).
        this(null, parts);
    }

    /**
     * Semi-parsing constructor.
     * 
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_code(Attributes a, Element... parts) throws TDOMException {
        super(name);
        if (a != null) {
            initAttrs(a);
        }
        initAttrs();
        // Wrapping the parts lets Element_pattern.semiparse check the next one by tag index before
        // consuming it; an empty parts array is left to that method.
        LookaheadIterator<Element> iter = new LookaheadIterator<Element>(parts);
        set(Element_pattern.semiparse(iter));
        // After one pattern is consumed, any remaining part is an error: for parts (pattern,
        // pattern) the second one is named in "expected end, found <...>".
        if (iter.hasNext()) {
            throw new TDOMException("expected end, found <" + iter.next().getName() + ">");
        }
    }

    public void set(Element_pattern elem_1_pattern) {
        // The label given to checkStrict is the field name here but the parameter name in
        // setElem_1_pattern.
        this.elem_1_pattern = checkStrict("elem_1_pattern", elem_1_pattern);
    }

    @Override
    public final void encode(EncodingOutputStream os, Extension ex) throws IOException {
        // Only the child is written, with false as its first argument; this element adds no bytes
        // of its own.
        elem_1_pattern.encode(false, os, ex);
    }

    static Element_code decode(DecodingInputStream is, Extension ex) throws IOException, TdomContentException {
        // Mirrors encode by reading one pattern; the creator constructor then runs set, and so
        // checkStrict.
        return new Element_code(Element_pattern.decode(is, ex));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elementsSnapshot) {
        // Adds the single child, so the snapshot gains one entry.
        elementsSnapshot.add(elem_1_pattern);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_pattern getElem_1_pattern() {
        return this.elem_1_pattern;
    }

    @User
    public Element_pattern setElem_1_pattern(Element_pattern newElem_1_pattern) {
        // Returns the replaced child. If checkStrict throws, the assignment does not happen and
        // the old child stays.
        Element_pattern retval = this.getElem_1_pattern();
        this.elem_1_pattern = checkStrict("newElem_1_pattern", newElem_1_pattern);
        return retval;
    }

    static Element_code parse(org.w3c.dom.Element e, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        return new Element_code(e, ex, l);
    }

    static Element_code parse(ContentMapping m, Extension ex, TypedNode.ParseListener<Element> l) throws TDOMException {
        return new Element_code(m, ex, l);
    }

    /**
     * Created on the first call and stored in parseClosure; later calls return the same object,
     * forwarding to the mapping or SAX parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_code, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_code, Element, Extension, TDOMException>() {
                @Override
                public Element_code newInstance(ContentMapping map, Extension ex, TypedNode.ParseListener<Element> l)
                        throws TDOMException {
                    return Element_code.parse(map, ex, l);
                }

                @Override
                public Element_code newInstance(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
                        throws TDOMException {
                    return Element_code.parse(stream, ex, l);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Same lazy caching as getParseClosure, forwarding to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_code, Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_code, Extension, TdomContentException>() {
                @Override
                public Element_code newInstance(DecodingInputStream is, Extension ex) throws IOException, TdomContentException {
                    return Element_code.decode(is, ex);
                }
            };
        }
        return decodeClosure;
    }

    // Methods for attributes
    @Override
    protected void initAttrs(Attributes attrs) {
    }

    /**
     * Zero or more: an empty array when the next event is not a code start tag.
     */
    static Element_code[] parseStar(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        List<Element_code> lst = new ArrayList<Element_code>();
        while (lookahead(stream, ex, false)) {
            lst.add(parse(stream, ex, l));
        }
        return lst.toArray(new Element_code[lst.size()]);
    }

    /**
     * One or more: the first element is parsed without a lookahead, so a missing start tag is left
     * to matchStartElement.
     */
    static Element_code[] parsePlus(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        List<Element_code> lst = new ArrayList<Element_code>();
        do {
            lst.add(parse(stream, ex, l));
        } while (lookahead(stream, ex, false));
        return lst.toArray(new Element_code[lst.size()]);
    }

    /**
     * Returns null instead of failing when the next start tag is not code.
     */
    static Element_code parseOptional(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        if (lookahead(stream, ex, false)) {
            return parse(stream, ex, l);
        } else {
            return null;
        }
    }

    /**
     * Only peeks at the stream for a code start tag; ex and the flag are not read.
     */
    static boolean lookahead(SAXEventStream stream, Extension ex, boolean ignored) {
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_code parse(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        final Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // The child is parsed from the same stream between the tags, and gets the listener before
        // this element itself is reported.
        Element_pattern elem_1_pattern = Element_pattern.parse(stream, ex, l);
        // Taken after the child and before the end tag, so the span stops where the end tag
        // begins.
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The constructor calls the overridden initAttrs() to apply the captured attributes, then
        // set, which runs checkStrict on the parsed child.
        Element_code retval = new Element_code(elem_1_pattern) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        retval.setLocation(start, end);
        // The listener is optional and is called only once the location is set.
        if (l != null) {
            l.element(retval);
        }
        return retval;
    }

    // Semiparsing routines.
    static Element_code[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException {
        // Collects matching elements while the next one has this tag index; it may return an empty
        // array.
        List<Element_code> lst = new ArrayList<Element_code>();
        while (lookahead(iterator, false)) {
            lst.add(semiparse(iterator));
        }
        return lst.toArray(new Element_code[lst.size()]);
    }

    /**
     * The first element is consumed without a lookahead, so a mismatch there throws from
     * semiparse.
     */
    static Element_code[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException {
        List<Element_code> lst = new ArrayList<Element_code>();
        do {
            lst.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return lst.toArray(new Element_code[lst.size()]);
    }

    @Opt
    static Element_code semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException {
        // Returns null rather than throwing when the next element is absent or of another type.
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }

    /**
     * Peeks without consuming; an exhausted iterator yields false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean ignored) {
        if (iterator.hasNext()) {
            Element e = iterator.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Consumes the next element only when its tag index matches; an exhausted iterator or another
     * element type throws, and next() is not called in those cases.
     */
    static Element_code semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {
        // find the first element
        if (!iterator.hasNext()) {
            throw new TDOMException("expected <" + name + ">" + ", found end");
        }
        Element e = iterator.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_code) iterator.next();
        } else {
            throw new TDOMException("expected <" + name + ">" + ", found <" + e.getName() + ">");
        }
    }

    // Implementation of Visitable.
    @Override
    public void host(Visitor v) {
        // Double dispatch: the static type of this selects the visitor overload for this element.
        v.visit(this);
    }

    // Implementation of Matchable.
    @Override
    public void identify(BaseMatcher matcher) {
        // Same double dispatch for matchers.
        matcher.action(this);
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_code.class);
    }

    public final Element_code checkRequiredAttrs() {
        // There are no required attributes to check, so it returns the receiver for chained calls.
        return this;
    }

}
