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

/**
 * <p>
 * Java interface for the XML element &lt;reflist&gt;.
 * </p>
 */
@User
public class Element_reflist
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    // CONSTANTS:

    public static final int TAG_INDEX = 74;

    public static final String TAG_NAME = "reflist";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName("reflist");

    // PLURAL MEMBER FIELDS:

    Element_reference[] elems_1_reference;

    private static final Element_reference[] ZERO_CONSTRUCTOR_ARG = new Element_reference[] {
    };

    // perpetually memoized:
    private static TypedContent.ParsingConstructor<? extends Element_reflist, Element, Extension> parseClosure = null;

    // perpetually memoized:
    private static TypedContent.DecodingConstructor<? extends Element_reflist, Extension> decodeClosure = null;

    /**
     * Constructor with empty content.
     */
    public Element_reflist() {
        // Goes through the plus-checking setter with zero references, so whether an empty reflist
        // is accepted is decided by checkPlus, not here.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Initialize my attributes from a given set of {@link Attributes} (for PARSER/DECODE).
     * 
     * @param attributes
     */
    @Override
    protected void initAttrs(final Attributes attributes) {
    }

    // CONSTRUCTORS:

    private Element_reflist(final org.w3c.dom.Element source,
                            final Extension ext,
                            final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        // The DOM-based path skips initAttrs() and takes name and attributes from the source
        // element itself.
        super(source);

        // content model:

        final ContentMapping mapping = DTD.dtd.parseContent(source);

        // plural members:

        elems_1_reference = TypedElement.parsePlus(Element_reference.getParseClosure(), mapping, ext, parselistener,
                Element_reference.class);
    }

    /**
     * Package-private entry for the parse closure; extractElement pulls the single DOM element
     * that the mapping stands for.
     */
    Element_reflist(final ContentMapping mapping,
                    final Extension ext,
                    final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        this(extractElement(mapping), ext, parselistener);
    }

    /**
     * Standard constructor; constructs the element from the given &lt;reference&gt; elements.
     */
    public Element_reflist(final Element_reference... elems_1_reference) {
        // no attributes, no base_rule:
        super(name);

        this.initAttrs();

        // plural members:
        this.set(elems_1_reference);
    }

    /**
     * Semiparsing constructor without attributes.
     */
    @SafeVarargs
    public Element_reflist(final Element... content) throws TDOMException {
        this(null, content);
    }

    /**
     * Semiparsing constructor; the supplied content must consist of a non-empty sequence of &lt;reference&gt;
     * elements, otherwise a {@link TDOMException} is thrown.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_reflist(final @Opt Attributes attributes,
                           final Element... content) throws TDOMException {
        // no base rule:
        super(name);

        // attributes:
        if (attributes != null)
            this.initAttrs(attributes);
        // Runs after initAttrs(attributes) so that a parsed subclass can override initAttrs() and
        // apply its own captured attributes last.
        this.initAttrs();

        // plural members:
        final LookaheadIterator<Element> iter = new LookaheadIterator<Element>(content);

        // semiparsePlus reads at least one element before it looks ahead, so empty content or a
        // non-reference first element throws here.
        this.set(Element_reference.semiparsePlus(iter));

        // Anything left after the run of references is an error; the message names the first
        // unconsumed element.
        if (iter.hasNext()) {
            throw new TDOMException("expected end, found <" + iter.next().getName() + ">");
        }
    }

    /**
     * <p>
     * Sets the content of this element to a checked copy of the supplied values.
     * </p>
     */
    public void set(final Element_reference... elems_1_reference) {
        // The array is cloned before checking, so later changes to the caller's array do not reach
        // this element's content.
        this.elems_1_reference = checkPlus("elems_1_reference", elems_1_reference.clone());
    }

    // METHODS:

    /**
     * <p>
     * Writes the content of this element to the given stream.
     * </p>
     *
     * @param out
     *        the output stream to be written to
     * 
     * @throws IOException
     *         whenever the encoding fails
     */
    @Override
    public final void encode(final EncodingOutputStream out,
                             final Extension ext) throws IOException {
        // Only the child sequence is written; there are no attributes to encode, and decode()
        // reads back the same plus-sequence.
        encodePlus(false, this.elems_1_reference, out, ext);
    }

    /**
     * <p>
     * Reads the content of an instance of this element from the given stream and constructs it.
     * </p>
     */
    static Element_reflist decode(final DecodingInputStream in,
                                  final Extension ext) throws IOException {
        // Mirrors encode(): decodes a plus-sequence of references and passes it to the varargs
        // constructor, which checks and copies it again.
        return new Element_reflist(decodePlus(Element_reference.getDecodeClosure(), in, ext,
                Element_reference.class));
    }

    /**
     * <p>
     * Takes a snapshot of all current sub-nodes, by adding them to the given list.
     * </p>
     *
     * @param snapshot
     *        the list to add the sub-nodes to
     */
    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> snapshot) {
        // Children are added in document order, with no copying of the nodes themselves.
        for (final Element_reference e1 : this.elems_1_reference) {
            snapshot.add(e1);
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // GETTERS:

    /**
     * <p>
     * Get-method for the plural content member
     * </p>
     */
    @User
    public Element_reference[] getElems_1_reference() {
        // Returns the internal array itself, so writes through it bypass checkPlus and
        // checkStrict.
        return this.elems_1_reference;
    }

    /*
     * Singular getter (for plural children), indexed.
     */
    @User
    public Element_reference getElem_1_reference(final int index) {
        // No range check of its own; an index outside 0..count-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.elems_1_reference[index];
    }

    /**
     * <p>
     * Get-method for the counter of a plural content member,
     * </p>
     */
    public int countElems_1_reference() {
        return this.elems_1_reference.length;
    }

    /**
     * <p>
     * Visitor-Iterator method.
     * </p>
     */
    @User
    public void visitElems_1_reference(final Visitor visitor) {
        // Visits children in index order; visitor.visit is resolved statically to the
        // Element_reference overload.
        for (int i = 0; i < this.elems_1_reference.length; i++) {
            visitor.visit(this.elems_1_reference[i]);
        }
    }

    // SETTERS:

    /**
     * <p>
     * Singular setter for indexed replacing of a plural subnode.
     * </p>
     *
     * <p>
     * This method replaces the old singular subnode at position index by the new value and returns the old
     * value at that position.
     * </p>
     */
    @User
    public Element_reference setElem_1_reference(final int index,
                                                 final Element_reference newElem_1_reference) {
        // Reading the old value first also throws for a bad index before anything is changed.
        final Element_reference old = this.getElem_1_reference(index);
        // The replacement goes through checkStrict, so unlike the bulk setter it is checked as a
        // single required value.
        this.elems_1_reference[index] = checkStrict("newElem_1_reference", newElem_1_reference);
        return old;
    }

    @User
    public Element_reference[] setElems_1_reference(final Element_reference... newElems_1_reference) {
        // Returns the previous internal array unchanged, so callers get the old content itself,
        // not a copy.
        final Element_reference[] old = this.elems_1_reference;
        this.elems_1_reference = checkPlus("newElems_1_reference", newElems_1_reference.clone());
        return old;
    }

    // PARSING:

    static Element_reflist parse(final org.w3c.dom.Element source,
                                 final Extension ext,
                                 final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        return new Element_reflist(source, ext, parselistener);
    }

    static Element_reflist parse(final ContentMapping mapping,
                                 final Extension ext,
                                 final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        return new Element_reflist(mapping, ext, parselistener);
    }

    /**
     * Lazily creates one shared closure. The null check is not synchronized, so concurrent first
     * calls may each build one; any of them behaves the same.
     */
    static TypedContent.ParsingConstructor<? extends Element_reflist, Element, Extension> getParseClosure() {
        if (null == parseClosure)
            parseClosure = new TypedContent.ParsingConstructor<Element_reflist, Element, Extension>() {

                @Override
                public Element_reflist newInstance(final ContentMapping mapping,
                                                   final Extension ext,
                                                   final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
                    // Routes to the DOM/ContentMapping parse path.
                    return Element_reflist.parse(mapping, ext, parselistener);
                }

                @Override
                public Element_reflist newInstance(final SAXEventStream stream,
                                                   final Extension ext,
                                                   final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
                    // Routes to the SAX stream parse path.
                    return Element_reflist.parse(stream, ext, parselistener);
                }
            };
        return parseClosure;
    }

    /**
     * Lazily created like the parse closure, with the same unsynchronized first-call behaviour.
     */
    static TypedContent.DecodingConstructor<? extends Element_reflist, Extension> getDecodeClosure() {
        if (null == decodeClosure)
            decodeClosure = new TypedContent.DecodingConstructor<Element_reflist, Extension>() {

                @Override
                public Element_reflist newInstance(final DecodingInputStream in,
                                                   final Extension ext) throws IOException {
                    return Element_reflist.decode(in, ext);
                }
            };
        return decodeClosure;
    }

    /**
     * <p>
     * Parses zero or more consecutive instances of this element.
     * </p>
     */
    static Element_reflist[] parseStar(final SAXEventStream stream,
                                       final Extension ext,
                                       final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        final List<Element_reflist> list = new ArrayList<Element_reflist>();
        // Zero matches yields an empty array; the stream is only peeked, not consumed, when the
        // loop stops.
        while (lookahead(stream, ext, false)) {
            list.add(parse(stream, ext, parselistener));
        }
        return list.toArray(new Element_reflist[list.size()]);
    }

    static Element_reflist[] parsePlus(final SAXEventStream stream,
                                       final Extension ext,
                                       final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        final List<Element_reflist> list = new ArrayList<Element_reflist>();
        // The first instance is parsed without a lookahead, so a missing reflist fails inside
        // parse() and does not return an empty array.
        do {
            list.add(parse(stream, ext, parselistener));
        } while (lookahead(stream, ext, false));
        return list.toArray(new Element_reflist[list.size()]);
    }

    static Element_reflist parseOptional(final SAXEventStream stream,
                                         final Extension ext,
                                         final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        // Returns null, not an empty array, when the next event is not a reflist start tag.
        if (lookahead(stream, ext, false)) {
            return parse(stream, ext, parselistener);
        } else {
            return null;
        }
    }

    /**
     * <p>
     * The singular lookahead method of this element: true iff the next event is the start tag of this element.
     * </p>
     */
    static boolean lookahead(final SAXEventStream stream,
                             final Extension ext,
                             final boolean equal) {

        // Only the element name decides; ext and equal play no part in the test.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * <p>
     * The singular parser method of this element.
     * </p>
     *
     * It consumes the start tag, the contained &lt;reference&gt; elements and the end tag, and returns the
     * constructed element.
     */
    public static Element_reflist parse(final SAXEventStream stream,
                                        final Extension ext,
                                        final TypedNode.ParseListener<Element> parselistener) throws TDOMException {

        // init variables:
        final Element_reference[] elems_1_reference;

        // The span runs from before the start tag to before the end tag is consumed.
        final Location start, end;

        // consume start tag:

        start = stream.getLocation();

        // Attributes are taken here and captured by the anonymous subclass below, because the
        // public constructor has no parameter for them.
        final Attributes attrs = matchStartElement(stream, name);

        // consume body parts:
        elems_1_reference = Element_reference.parsePlus(stream, ext, parselistener);

        // consume end tag:
        end = stream.getLocation();

        // Throws TDOMException if anything other than the closing reflist tag follows the
        // references.
        matchEndElement(stream, name);

        // construct (using local attributes)

        final Element_reflist ret = new Element_reflist(elems_1_reference) {

            @Override
            protected void initAttrs() {
                // The constructor calls initAttrs(), so this override lets the attributes captured
                // from the start tag be applied during construction.
                initAttrs(attrs);
            }
        };
        // The location is set after construction, so it is missing while the constructor runs.
        ret.setLocation(start, end);

        if (parselistener != null) {
            // The listener is only called once the element is fully built and located.
            parselistener.element(ret);
        }

        return ret;
    }

    static Element_reflist[] semiparseStar(final LookaheadIterator<? extends Element> iterator) throws TDOMException {
        final List<Element_reflist> list = new ArrayList<Element_reflist>();
        // Peeks at the next element's tag index and stops at the first element that is not a
        // reflist, leaving it unconsumed.
        while (lookahead(iterator, false)) {
            list.add(semiparse(iterator));
        }
        return list.toArray(new Element_reflist[list.size()]);
    }

    static Element_reflist[] semiparsePlus(final LookaheadIterator<? extends Element> iterator) throws TDOMException {
        final List<Element_reflist> list = new ArrayList<Element_reflist>();
        // Demands at least one reflist; an empty or mismatching iterator throws in semiparse().
        do {
            list.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return list.toArray(new Element_reflist[list.size()]);
    }

    @Opt
    static Element_reflist semiparseOptional(final LookaheadIterator<? extends Element> iterator) throws TDOMException {
        // Returns null when there is no next element or it is not a reflist.
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }

    /**
     * The exception flag is not used; this never throws and reports false both at end and on
     * mismatch.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> iterator,
                             final boolean exception) {
        if (iterator.hasNext()) {
            // The comparison uses the tag index, not the name, so any element with index 74 counts
            // as a reflist.
            if (iterator.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
            return false;
        }
        return false;
    }

    static Element_reflist semiparse(final LookaheadIterator<? extends Element> iterator) throws TDOMException {

        if (iterator.hasNext()) {
            final Element next = iterator.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                // The cast holds as long as only this class reports TAG_INDEX 74.
                return (Element_reflist) iterator.next();
            }
            // else:
            throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
        }
        // else:
        throw new TDOMException("expected <" + name + ">, found end");
    }

    // VISITABLE:

    /**
     *
     * @param visitor
     */
    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    // MATCHABLE:

    /**
     * <p>
     * Method for the double-dispatch pattern for parse-trees ;-)
     * </p>
     */
    @Override
    public void identify(final BaseMatcher matcher) {
        matcher.action(this);
    }

    // DUMMY FOR REQUIRED ATTRS

    public final Element_reflist checkRequiredAttrs() {
        return this;
    }

    // STATIC TYPED DTD INTERFACE

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_reflist.class);
    }
}
