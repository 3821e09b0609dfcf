/*
 * Models a qualifier node of a typed XML tree whose content is a sequence of zero or more id
 * children, kept in an array held by the element. It can be built directly, from a DOM element
 * through the DTD content mapping, from SAX events, by semiparsing already built children, or by
 * binary decoding. The direct, decoding, SAX and semiparsing routes all store the children through
 * set, which keeps a clone of the given array. encode writes the sequence that decode reads back,
 * and the static lookahead helpers let a parent decide from the next element whether a qualifier
 * follows.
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
public class Element_qualifier extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Tag number compared by the semiparsing lookahead to recognise a qualifier among already
     * built siblings.
     */
    public static final int TAG_INDEX = 73;

    /**
     * Holds the ids in document order; an empty array means the qualifier has none.
     */
    Element_id[] elems_1_id;

    public static final String TAG_NAME = "qualifier";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    public Element_qualifier(Element_id... p_elems_1_id) {
        super(name);
        // initAttrs() runs before set so that the anonymous subclass in parse(SAXEventStream, ...)
        // can apply the start tag attributes at this point.
        initAttrs();
        set(p_elems_1_id);
    }

    private Element_qualifier(org.w3c.dom.Element elem,
                              Extension extension,
                              @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        super(elem);
        
        // Collects every id child from the content mapping in order; this path assigns the field
        // directly instead of going through set.
        ContentMapping cmap = DTD.dtd.parseContent(elem);
        this.elems_1_id = TypedElement.parseStar(Element_id.getParseClosure(), cmap, extension, parseListener, Element_id.class);
    }

    Element_qualifier(ContentMapping cmap, Extension extension,
                      @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        // Delegates to the DOM constructor with the element extracted from the mapping.
        this(extractElement(cmap), extension, parseListener);
    }

    /**
     * A single shared empty array is harmless here because set stores a clone of it.
     */
    private static final Element_id[] ZERO_CONSTRUCTOR_ARG = new Element_id[0];

    public Element_qualifier() {
        // Produces a qualifier with no ids through the constructor that declares no TDOMException.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    public Element_qualifier(Element... semiparsedContents) throws TDOMException {
        // No attributes are supplied, so only the children are semiparsed.
        this(null, semiparsedContents);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_qualifier(@Opt Attributes attributes,
                             Element... semiparsedContents)
    throws TDOMException {
        super(name);
        // Given attributes reach initAttrs(Attributes), which is empty here.
        if (attributes != null)
            initAttrs(attributes);
        initAttrs();
        LookaheadIterator<Element> it = new LookaheadIterator<Element>(semiparsedContents);
        // Takes every leading element with the id tag index. For example, [id, id, putInstruction]
        // stores two ids and then fails in the check below on the third element.
        Element_id[] tmp_elems_1_id = Element_id.semiparseStar(it);
        set(tmp_elems_1_id);
        // The first element not taken as an id is named in the error.
        if (it.hasNext()) {
            Element illegalElement = it.next();
            throw new TDOMException("expected end, found <" + illegalElement.getName() + ">");
        }
    }

    public void set(Element_id... p_elems_1_id) {
        // The clone keeps the caller's array apart from this element, so later writes into it do
        // not change the children; a null array throws NullPointerException at clone().
        this.elems_1_id = checkStar("elems_1_id", p_elems_1_id.clone());
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension) throws IOException {
        // The whole array is written as one sequence, and decode reads it back with decodeStar.
        encodeStar(false, this.elems_1_id, eos, extension);
    }

    static Element_qualifier decode(DecodingInputStream dis, Extension extension) throws IOException, TDOMException {
        // The decoded array is cloned once more by set, reached through the public constructor.
        Element_id[] p_elems_1_id = decodeStar(Element_id.getDecodeClosure(), dis, extension, Element_id.class);
        return new Element_qualifier(p_elems_1_id);
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> nodeList) {
        // Ids are added in array order; an empty qualifier adds nothing.
        for (Element_id elem_1_id : this.elems_1_id)
            nodeList.add(elem_1_id);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_id[] getElems_1_id() {
        // Returns the stored array itself, so writes into it change this element without passing
        // through checkStrict.
        return this.elems_1_id;
    }

    @User
    public Element_id getElem_1_id(int index) {
        // An index outside 0 to countElems_1_id() - 1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_id[index];
    }

    public int countElems_1_id() {
        return this.elems_1_id.length;
    }

    @User
    public void visitElems_1_id(Visitor visitor) {
        // Calls visit on each id in array order directly, not through each id's host method.
        for (int i=0; i<this.elems_1_id.length; i++)
            visitor.visit(this.elems_1_id[i]);
    }

    @User
    public Element_id setElem_1_id(int index, Element_id newElem_1_id) {
        // Reading the old value first also bounds-checks the index, so a bad index throws before
        // anything is written.
        Element_id old = getElem_1_id(index);
        this.elems_1_id[index] = checkStrict("newElem_1_id", newElem_1_id);
        return old;
    }

    @User
    public Element_id[] setElems_1_id(Element_id... newElems_1_id) {
        // The old array itself is returned, while the new one is stored as a clone.
        Element_id[] old = this.elems_1_id;
        this.elems_1_id = checkStar("newElems_1_id", newElems_1_id.clone());
        return old;
    }

    static Element_qualifier parse(org.w3c.dom.Element elem,
                                   Extension extension,
                                   @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        return new Element_qualifier(elem, extension, parseListener);
    }

    static Element_qualifier parse(ContentMapping cmap,
                                   Extension extension,
                                   @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        return new Element_qualifier(cmap, extension, parseListener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_qualifier, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_qualifier, Element, Extension, TDOMException> getParseClosure() {
        // Created on first request and reused afterwards; both newInstance methods forward to the
        // matching static parse.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_qualifier, Element, Extension, TDOMException>() {

                @Override
                public Element_qualifier newInstance(ContentMapping cmap,
                                                     Extension extension,
                                                     @Opt TypedNode.ParseListener<Element> parseListener)
                throws TDOMException {
                    return parse(cmap, extension, parseListener);
                }

                @Override
                public Element_qualifier newInstance(SAXEventStream sis,
                                                     Extension extension,
                                                     @Opt TypedNode.ParseListener<Element> parseListener)
                throws TDOMException {
                    return parse(sis, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_qualifier, Extension, TDOMException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_qualifier, Extension, TDOMException> getDecodeClosure() {
        // Same lazy creation as getParseClosure, forwarding to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_qualifier, Extension, TDOMException>() {

                @Override
                public Element_qualifier newInstance(DecodingInputStream dis,
                                                     Extension extension) throws IOException, TDOMException {
                    return decode(dis, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Empty, so attributes handed to a qualifier are dropped.
     */
    @Override
    protected void initAttrs(@Opt Attributes attributes) {
    }

    static Element_qualifier[] parseStar(SAXEventStream sis,
                                         Extension extension,
                                         @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        ArrayList<Element_qualifier> list = new ArrayList<Element_qualifier>();
        // Stops at the first event that is not a qualifier start tag, and yields an empty array if
        // the first one is not.
        while (lookahead(sis, extension, false))
            list.add(parse(sis, extension, parseListener));
        return list.toArray(new Element_qualifier[list.size()]);
    }

    static Element_qualifier[] parsePlus(SAXEventStream sis,
                                         Extension extension,
                                         @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        ArrayList<Element_qualifier> list = new ArrayList<Element_qualifier>();
        // The first element is parsed without lookahead, so at least one qualifier is required.
        do {
            list.add(parse(sis, extension, parseListener));
        } while (lookahead(sis, extension, false));
        return list.toArray(new Element_qualifier[list.size()]);
    }

    static Element_qualifier parseOptional(SAXEventStream sis,
                                           Extension extension,
                                           @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        // Returns null without consuming anything when no qualifier start tag comes next.
        if (lookahead(sis, extension, false))
            return parse(sis, extension, parseListener);
        return null;
    }

    static boolean lookahead(SAXEventStream sis, Extension extension, boolean errCheck) {
        // Matches on the name only; extension and errCheck are unused.
        return sis.lookaheadStartElement(name);
    }

    public static Element_qualifier parse(SAXEventStream sis, Extension extension,
                                          @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        // The span runs from before the start tag to before the end tag, since endLoc is read
        // before matchEndElement.
        Location startLoc = sis.getLocation();
        final Attributes attrs = matchStartElement(sis, name);
        // Zero or more ids between the tags, so an empty qualifier element gives an empty array.
        Element_id[] elems_1_id = Element_id.parseStar(sis, extension, parseListener);
        Location endLoc = sis.getLocation();
        matchEndElement(sis, name);
        // The override of initAttrs() applies the captured start tag attributes when the
        // constructor calls initAttrs().
        final Element_qualifier result =
          new Element_qualifier(elems_1_id) {
              @Override
              protected void initAttrs() {
                  super.initAttrs(attrs);
              }
        };
        result.setLocation(startLoc, endLoc);
        // The listener is notified only after the location has been set.
        if (parseListener != null)
            parseListener.element(result);
        return result;
    }

    /**
     * Takes all consecutive <tt>qualifier</tt> elements from the iterator.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     */
    static Element_qualifier[] semiparseStar(
        LookaheadIterator<? extends Element> it)
    throws TDOMException {
        ArrayList<Element_qualifier> list = new ArrayList<Element_qualifier>();
        // Returns no elements when the iterator is exhausted or the next element has another tag
        // index.
        while (lookahead(it, false))
            list.add(semiparse(it));
        return list.toArray(new Element_qualifier[list.size()]);
    }

    /**
     * Takes one or more consecutive <tt>qualifier</tt> elements from the iterator.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     */
    static Element_qualifier[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException {
        ArrayList<Element_qualifier> list = new ArrayList<Element_qualifier>();
        do {
            // The first semiparse runs without lookahead, so an empty iterator or a mismatched
            // first element throws.
            list.add(semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_qualifier[list.size()]);
    }

    /**
     * Takes a <tt>qualifier</tt> element from the iterator if one is next.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     * @return the element, or null if the next one is not a <tt>qualifier</tt>.
     */
    @Opt
    static Element_qualifier semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TDOMException {
        if (lookahead(it, false))
            return semiparse(it);
        return null;
    }

    /**
     * Lookahead method called by LL(1) decision while semiparsing.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean error) {
        // Peeks without consuming; an exhausted iterator gives false, and the error flag is
        // unused.
        return !it.hasNext() ? false : it.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Takes exactly one <tt>qualifier</tt> element from the iterator.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     */
    static Element_qualifier semiparse(LookaheadIterator<? extends Element> it)
    throws TDOMException {
        if (!it.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        // The element is only inspected here and is consumed once its tag index matches.
        Element peekElem = it.lookahead(0);
        if (peekElem.getTagIndex() == TAG_INDEX)
            return (Element_qualifier)it.next();
        throw new TDOMException("expected <" + name + ">, found <" + peekElem.getName() + ">");
    }

    @Override
    public void host(Visitor visitor) {
        // Binds to the visitor's overload for Element_qualifier.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    public final Element_qualifier checkRequiredAttrs() {
        // No attribute is checked; the element itself is returned.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new descriptor on each call, pairing the name with this class.
        return new TypedDTD.ElementInfo(name, Element_qualifier.class);
    }
}
