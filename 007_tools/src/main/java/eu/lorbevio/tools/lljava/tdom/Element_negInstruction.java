/*
 * Models the element named negInstruction, a subclass of Element_arithInstruction with no
 * attributes and no content. It provides construction by streaming SAX parsing, DOM and
 * content-mapping parsing, binary decoding, and semiparsing from a lookahead iterator of already
 * built elements. Each repetition helper (star, plus, optional) pairs a lookahead that does not
 * consume input with a parse or semiparse that does. Elements are recognized by tag index 51 on
 * element iterators and by tag name on SAX events. Static closures, created on first use, expose
 * the parse and decode entry points, and host and identify dispatch to visitors and matchers.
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
 * Because it extends Element_arithInstruction it can be used wherever that type is accepted, while
 * getTagIndex still reports its own index 51.
 */
@User
public class Element_negInstruction
        extends Element_arithInstruction
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    static final String namespaceURI = "";

    static final String prefix = "";

    // <<<ignore
    static final String localName = "";
    // >>>

    public static final int TAG_INDEX = 51;

    /**
     * The shared name is built from this string, and both SAX tag matching and the semiparse error
     * text use that name rather than this string directly.
     */
    public static final String TAG_NAME = "negInstruction";

    // <<<ignore
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // >>>

    public Element_negInstruction() {
        // The constructor invokes initAttrs() and then set(); instances created by the streaming
        // parse override initAttrs() to apply the attributes they captured.
        super(
                name);
        initAttrs();
        set();
    }

    // <<<ignore

    private Element_negInstruction(org.w3c.dom.Element             indexed,
                                   Extension                       nt,
                                   TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(indexed);
    }

    Element_negInstruction(ContentMapping                     input,
                           Extension                           nt,
                           TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Pulls the DOM element out of the mapping, then reuses the private DOM constructor.
        this(extractElement(input), nt, listener);
    }

    @SafeVarargs
    public Element_negInstruction(final TypedSubstantial<Extension>... parse)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Delegates with a null attribute set, which the semiparsing constructor treats as absent.
        this((Attributes) null, parse);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_negInstruction(@Opt final Attributes attrs,
                                  final TypedSubstantial<Extension>... parse)
            throws TDOMException {
        super(name);
        // A null attrs skips only the attribute step; initAttrs(), semiparseEmpty and set() run in
        // every case, in that order.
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
    static Element_negInstruction decode(DecodingInputStream input, Extension ctx)
            throws IOException, TDOMException {
        // No bytes are read because encode writes none, and the element carries no attributes or
        // content that would need restoring.
        return new Element_negInstruction(); // has only attributes
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        // has only attributes
    }

    /**
     * Value compared by the iterator-based lookahead and semiparse; any element reporting 51 there
     * is accepted and cast to this class.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }
    // >>>

    /* package */ // <<<ignore
    static Element_negInstruction parse(org.w3c.dom.Element el,
                                        Extension nt,
                                        TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_negInstruction(el, nt, listener);
    }

    static Element_negInstruction parse(ContentMapping input,
                                        Extension nt,
                                        TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // get element
        return new Element_negInstruction(input, nt, listener);
    }

    private
    static TypedContent.ParsingConstructor<
            ? extends Element_negInstruction, Element, Extension, TDOMException> parseClosure;

    /* package */
    static TypedContent.ParsingConstructor<
            ? extends Element_negInstruction, Element, Extension, TDOMException> getParseClosure() {
        // Built once on demand; the two newInstance overloads forward to the ContentMapping and
        // SAXEventStream parse methods respectively.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_negInstruction, Element, Extension, TDOMException>() {
                        @Override
                        public Element_negInstruction newInstance(ContentMapping input,
                                                                  Extension nt,
                                                                  TypedNode.ParseListener<Element> listener)
                                throws TDOMException {
                            return parse(input, nt, listener);
                        }

                        @Override
                        public Element_negInstruction newInstance(SAXEventStream input,
                                                                  Extension nt,
                                                                  TypedNode.ParseListener<Element> listener)
                                throws TDOMException {
                            return parse(input, nt, listener);
                        }
                    };
        }

        return parseClosure;
    }

    private
    static TypedContent.DecodingConstructor<
            ? extends Element_negInstruction, Extension, TDOMException> decodeClosure;

    /* package */
    static TypedContent.DecodingConstructor<
            ? extends Element_negInstruction, Extension, TDOMException> getDecodeClosure() {
        // Created on first request and cached like the parse closure; its one method forwards to
        // decode.
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_negInstruction, Extension, TDOMException>() {
                        @Override
                        public Element_negInstruction newInstance(DecodingInputStream input,
                                                                  Extension nt)
                                throws IOException, TDOMException {
                            return Element_negInstruction.decode(input, nt);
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

    static Element_negInstruction[] parseStar(SAXEventStream input, Extension nt, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_negInstruction> list = new ArrayList<>();
        // With no matches the result is a zero-length array, never null.
        while (lookahead(input, nt, false))
            list.add(parse(input, nt, listener));
        return list.toArray(new Element_negInstruction[list.size()]);
    }

    static Element_negInstruction[] parsePlus(SAXEventStream input, Extension nt, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_negInstruction> list = new ArrayList<>();
        // The do-while parses before checking, so at least one element has been consumed whenever
        // this returns normally.
        do {
            list.add(parse(input, nt, listener));
        } while (lookahead(input, nt, false));
        return list.toArray(new Element_negInstruction[list.size()]);
    }

    static Element_negInstruction parseOptional(SAXEventStream input, Extension nt, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Returns null without consuming anything when the next event is not a negInstruction
        // start tag.
        if (lookahead(input, nt, false))
            return parse(input, nt, listener);
        return null;
    }

    static boolean lookahead(SAXEventStream input, Extension nt, boolean fail) {
        if (input.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    // <<<ignore
    public static Element_negInstruction parse(SAXEventStream input,
                                               Extension nt,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException {
        // get element
        Location location0 = input.getLocation();
        // Reads the start tag and keeps its attributes; the end tag is matched right after because
        // the element has no content.
        final Attributes attrs = matchStartElement(input, name);
        // Position after the start tag; together with location0 it brackets only the start tag.
        Location location1 = input.getLocation();
        matchEndElement(input, name);
        // Anonymous subclass, so the constructor's initAttrs() call passes the captured attrs to
        // initAttrs(attrs), which is empty here; the returned object's runtime class is therefore
        // this anonymous subclass, not Element_negInstruction itself.
        Element_negInstruction r = new Element_negInstruction() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The listener is called only after the location is recorded, and is skipped when null.
        r.setLocation(location0, location1);
        // callback
        if (listener != null) listener.element(r);
        return r;
    }
    // >>>

    // Repetitions can operate on element streams (no atomic events)

    static Element_negInstruction[] semiparseStar(LookaheadIterator<? extends Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Each pass peeks, then consumes exactly one matching element, stopping at end of input or
        // at the first element with another tag index.
        ArrayList<Element_negInstruction> llist = new ArrayList<>();
        while (lookahead(input, false)) {
            llist.add(semiparse(input));
        }
        return llist.toArray(new Element_negInstruction[llist.size()]);
    }

    static Element_negInstruction[] semiparsePlus(LookaheadIterator<? extends Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_negInstruction> llist = new ArrayList<>();
        // semiparse runs before any check, so an empty iterator or a non-matching first element
        // raises TDOMException instead of returning an empty array.
        do {
            llist.add(semiparse(input));
        } while (lookahead(input, false));
        return llist.toArray(new Element_negInstruction[llist.size()]);
    }

    @Opt
    static Element_negInstruction semiparseOptional(LookaheadIterator<? extends Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Null means the next element is absent or of another kind; the iterator is left
        // unchanged.
        if (lookahead(input, false))
            return semiparse(input);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> input,
                             boolean fail) {
        // Checked before lookahead(0) so that end of input yields false instead of a peek past the
        // end.
        if (!input.hasNext()) {
            return false;
        } else {
            // Peek only: an element whose tag index is 72 gives false here, one with 51 gives
            // true.
            Element elem = input.lookahead(0);
            if (elem.getTagIndex() == Element_negInstruction.TAG_INDEX)
                return true;
            else
                return false;
        }
    }

    static Element_negInstruction semiparse(LookaheadIterator<? extends Element> input)
            throws TDOMException {
        // Throws instead of returning null, unlike semiparseOptional, because a caller of
        // semiparse requires an element at this point.
        if (!input.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element elem = input.lookahead(0);
        // Consumes with next() only on a matching index, so a failed call leaves the iterator
        // where it was.
        if (elem.getTagIndex() == TAG_INDEX)
            return (Element_negInstruction) input.next();
        throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
    }
    // >>>

    // <<<ignore

    @Override
    public void host(Visitor visitor) {
        // The overload is picked from the static type Element_negInstruction, giving the visitor
        // the most specific applicable method.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // Same double dispatch for matchers, selecting the action overload for this class.
        matcher.action(this);
    }

    /**
     * No attributes are declared, so nothing needs checking; returns this for call chaining.
     */
    public final Element_negInstruction checkRequiredAttrs() {
        // has only attributes (no attributes)
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a fresh descriptor on each call, linking the element name to this class.
        return new TypedDTD.ElementInfo(name, Element_negInstruction.class);
    }
    // >>>
}
