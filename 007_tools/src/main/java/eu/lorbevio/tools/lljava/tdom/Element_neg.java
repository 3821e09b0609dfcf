/*
 * Models the element named neg, which has no attributes and no content, and provides the ways the
 * typed document model builds one: from a SAX event stream, a DOM element, a content mapping, a
 * binary decoding stream, or by taking an already built element off a lookahead iterator. Static
 * lookahead methods peek without consuming. The star, plus and optional helpers loop over
 * lookahead and parse to read zero or more, one or more, or zero or one occurrence. The parse and
 * decode closures are built on first request and then reused. Visitors and matchers reach an
 * instance through host and identify.
 */
package eu.lorbevio.tools.lljava.tdom;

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
 * Tag index 72 identifies this class when elements are compared in the iterator-based lookahead
 * and semiparse, so no name strings are compared there.
 */
@User
public class Element_neg
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    static final String namespaceURI = "";

    static final String prefix = "";

    // <<<ignore
    static final String localName = "";
    // >>>

    public static final int TAG_INDEX = 72;

    /**
     * Local tag name from which the shared name is built; that name is matched against SAX start
     * and end tags and printed in TDOMException messages.
     */
    public static final String TAG_NAME = "neg";

    // <<<ignore
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // >>>

    public Element_neg() {
        super(
                name);
        // Runs the attribute hook before set(); the SAX parse path overrides this hook in an
        // anonymous subclass to pass in the attributes it read.
        initAttrs();
        set();
    }

    // <<<ignore

    private Element_neg(org.w3c.dom.Element             indexed,
                        Extension                       nt,
                        TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(indexed);
    }

    Element_neg(ContentMapping                     input,
                Extension                           nt,
                TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Extracts the DOM element from the content mapping and delegates to the private DOM
        // constructor.
        this(extractElement(input), nt, listener);
    }

    @SafeVarargs
    public Element_neg(final TypedSubstantial<Extension>... parse)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // No attributes are given, so the cast null selects the semiparsing constructor with attrs
        // absent.
        this((Attributes) null, parse);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_neg(@Opt final Attributes attrs,
                       final TypedSubstantial<Extension>... parse)
            throws TDOMException {
        super(name);
        // Attributes are applied only when supplied, but initAttrs() runs in both cases, in the
        // same order as the no-argument constructor; the content arguments then go to
        // semiparseEmpty before set() is called.
        if (attrs != null)
            this.initAttrs(attrs);
        this.initAttrs();
        this.semiparseEmpty(parse);
        this.set();
    }

    public void set() {
    }
    // >>>

    @Override
    public final void encode(EncodingOutputStream output, Extension ctx) throws IOException {
        // has only attributes
    }

    // <<<ignore
    static Element_neg decode(DecodingInputStream input, Extension ctx)
            throws IOException, TDOMException {
        // Reads nothing from input, matching encode, which writes nothing, so this element adds no
        // bytes to an encoded stream.
        return new Element_neg(); // has only attributes
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        // has only attributes
    }

    @Override
    public final int getTagIndex() { return TAG_INDEX; }
    // >>>

    /* package */ // <<<ignore
    static Element_neg parse(org.w3c.dom.Element el,
                             Extension nt,
                             TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_neg(el, nt, listener);
    }

    static Element_neg parse(ContentMapping input,
                             Extension nt,
                             TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // get element
        return new Element_neg(input, nt, listener);
    }

    private
    static TypedContent.ParsingConstructor<
            ? extends Element_neg, Element, Extension, TDOMException> parseClosure;

    /* package */
    static TypedContent.ParsingConstructor<
            ? extends Element_neg, Element, Extension, TDOMException> getParseClosure() {
        // Created on first call and cached in the static field, so later calls return the same
        // instance.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_neg, Element, Extension, TDOMException>() {
                        @Override
                        public Element_neg newInstance(ContentMapping input,
                                                        Extension nt,
                                                        TypedNode.ParseListener<Element> listener)
                                throws TDOMException {
                            return parse(input, nt, listener);
                        }

                        @Override
                        public Element_neg newInstance(SAXEventStream input,
                                                        Extension nt,
                                                        TypedNode.ParseListener<Element> listener)
                                throws TDOMException {
                            // Overload resolution on SAXEventStream sends this to the public
                            // streaming parse, which matches the start and end tags and records
                            // locations.
                            return parse(input, nt, listener);
                        }
                    };
        }

        return parseClosure;
    }

    private
    static TypedContent.DecodingConstructor<
            ? extends Element_neg, Extension, TDOMException> decodeClosure;

    /* package */
    static TypedContent.DecodingConstructor<
            ? extends Element_neg, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_neg, Extension, TDOMException>() {
                        @Override
                        public Element_neg newInstance(DecodingInputStream input,
                                                        Extension nt)
                                throws IOException, TDOMException {
                            return Element_neg.decode(input, nt);
                        }
                    };
        }

        return decodeClosure;
    }
    // >>>

    // <<<ignore
    @Override
    protected void initAttrs(final Attributes attrs) {
        // has only attributes (no attributes)
    }

    // >>>

    // <<<ignore

    static Element_neg[] parseStar(SAXEventStream input, Extension nt, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_neg> list = new ArrayList<>();
        // Peeks before each parse, so if no neg element comes next the loop ends at once and the
        // result is an empty array rather than an error.
        while (lookahead(input, nt, false))
            list.add(parse(input, nt, listener));
        return list.toArray(new Element_neg[list.size()]);
    }

    static Element_neg[] parsePlus(SAXEventStream input, Extension nt, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_neg> list = new ArrayList<>();
        // The first element is parsed without peeking, so when this returns the array holds at
        // least one entry; lookahead only decides whether to continue.
        do {
            list.add(parse(input, nt, listener));
        } while (lookahead(input, nt, false));
        return list.toArray(new Element_neg[list.size()]);
    }

    static Element_neg parseOptional(SAXEventStream input, Extension nt, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        if (lookahead(input, nt, false))
            return parse(input, nt, listener);
        // Null signals absence; nothing is consumed from input in that case.
        return null;
    }

    static boolean lookahead(SAXEventStream input, Extension nt, boolean fail) {
        // Decided only by whether the next event is a start tag carrying this element's name.
        if (input.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    // <<<ignore
    public static Element_neg parse(SAXEventStream input,
                                    Extension nt,
                                    TypedNode.ParseListener<Element> listener) throws TDOMException {
        // get element
        Location location0 = input.getLocation();
        final Attributes attrs = matchStartElement(input, name);
        // Taken after the start tag is matched and before the end tag, so the recorded range
        // covers the start tag itself, not the end tag.
        Location location1 = input.getLocation();
        matchEndElement(input, name);
        // The anonymous subclass redirects the no-argument initAttrs() hook, which the constructor
        // calls, to initAttrs(attrs), so the attributes read from the start tag reach the
        // instance; for this element that call does nothing.
        Element_neg r = new Element_neg() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // Location is set before the listener is notified, so a listener always sees a positioned
        // element.
        r.setLocation(location0, location1);
        // callback
        if (listener != null) listener.element(r);
        return r;
    }
    // >>>

    // Repetitions can operate on element streams (no atomic events)

    static Element_neg[] semiparseStar(LookaheadIterator<? extends Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Consumes consecutive neg elements until end of input or a different tag index; if the
        // first element does not match, the result is an empty array.
        ArrayList<Element_neg> llist = new ArrayList<>();
        while (lookahead(input, false)) {
            llist.add(semiparse(input));
        }
        return llist.toArray(new Element_neg[llist.size()]);
    }

    static Element_neg[] semiparsePlus(LookaheadIterator<? extends Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_neg> llist = new ArrayList<>();
        // semiparse runs first and throws if input is empty or the next element is not neg, so a
        // successful result has at least one entry.
        do {
            llist.add(semiparse(input));
        } while (lookahead(input, false));
        return llist.toArray(new Element_neg[llist.size()]);
    }

    @Opt
    static Element_neg semiparseOptional(LookaheadIterator<? extends Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (lookahead(input, false))
            return semiparse(input);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> input,
                             boolean fail) {
        // End of input means no match rather than an error, which lets the star and optional loops
        // stop cleanly.
        if (!input.hasNext()) {
            return false;
        } else {
            // Peeks at position 0 without advancing and compares tag indexes: an element reporting
            // 72 matches, one reporting 51 does not.
            Element elem = input.lookahead(0);
            if (elem.getTagIndex() == Element_neg.TAG_INDEX)
                return true;
            else
                return false;
        }
    }

    static Element_neg semiparse(LookaheadIterator<? extends Element> input)
            throws TDOMException {
        if (!input.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element elem = input.lookahead(0);
        // Only a tag-index match advances the iterator with next(); on a mismatch the element
        // stays in place and the exception names both the expected and the found tag.
        if (elem.getTagIndex() == TAG_INDEX)
            return (Element_neg) input.next();
        throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
    }
    // >>>

    // <<<ignore

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor overload is chosen from the static type Element_neg.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * No attributes are declared, so there is nothing to check; returning this allows chaining.
     */
    public final Element_neg checkRequiredAttrs() {
        // has only attributes (no attributes)
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new descriptor on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_neg.class);
    }
    // >>>
}
