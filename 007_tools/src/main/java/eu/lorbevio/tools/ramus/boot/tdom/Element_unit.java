/*
 * Represents one typed unit element holding an ordered array of Element_toplevel children, at tag
 * index 0. It can be built from a DOM element, a SAX event stream, a binary decoding stream, or by
 * semiparsing already built elements, and encode writes the layout that decode reads back. Static
 * parse and semiparse helpers in star, plus and optional forms let enclosing code consume runs of
 * unit elements, with lookahead deciding whether the next item is one. Parse and decode adapters
 * are created on first use and cached in static fields.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.xml.sax.Attributes;

public class Element_unit extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * semiparse and lookahead compare a prebuilt element's getTagIndex() against this value and
     * cast it to Element_unit on a match, so no name comparison is involved.
     */
    public static final int TAG_INDEX = 0;

    /**
     * Toplevel children in document order; encode, the visitor and the snapshot dump iterate over
     * this array.
     */
    Element_toplevel[] elems_1_toplevel;

    /**
     * Getter exposed as a Function object mapping a unit to its child array.
     */
    public static final Function<Element_unit, Element_toplevel[]> getElems_1_toplevel =
        new Function<Element_unit,
                     Element_toplevel[]>() {
            @Override
            public Element_toplevel[] apply(Element_unit x) {
                return x.getElems_1_toplevel();
            }};

    public static final String TAG_NAME = "unit";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Name built from TAG_NAME alone; used for SAX start and end tag matching and printed in error
     * messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Shared empty array for the no-argument constructor; set stores a clone, never this array.
     */
    private static final Element_toplevel[] ZERO_CONSTRUCTOR_ARG =
        new Element_toplevel[0];

    /**
     * Filled on the first getParseClosure call and reused afterwards; decodeClosure below is
     * handled the same way.
     */
    private static TypedContent.ParsingConstructor<? extends Element_unit, Element, Extension, TDOMException> parseClosure =
        null;

    private static TypedContent.DecodingConstructor<? extends Element_unit, Extension, TDOMException> decodeClosure = null;

    /** Constructor for convenience. */
    public Element_unit(Element_toplevel... elems_1_toplevel) {
        super(name);
        // initAttrs() runs before the children are stored; parse(SAXEventStream, …) overrides it
        // in an anonymous subclass to apply the start-tag attributes.
        initAttrs();
        set(elems_1_toplevel);
    }

    /**
     * DTD.dtd.parseContent maps the DOM children to content, then TypedElement.parseStar builds
     * the Element_toplevel children with their parse closure and reports each to parseListener.
     */
    private Element_unit(org.w3c.dom.Element xmldom, Extension conn, TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        super(xmldom);
        ContentMapping mapping = DTD.dtd.parseContent(xmldom);
        elems_1_toplevel =
                TypedElement.parseStar(Element_toplevel.getParseClosure(), mapping, conn, parseListener, Element_toplevel.class);
    }

    /**
     * Obtains the DOM element from the content mapping and delegates to the DOM constructor.
     */
    Element_unit(ContentMapping content, Extension conn,TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        this(extractElement(content), conn, parseListener);
    }

    /**
     * Builds a unit with no toplevel children.
     */
    public Element_unit() {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    public Element_unit(Element... content) throws TDOMException {
        // The Attributes cast picks the semiparsing overload instead of recursing here, passing no
        // attributes.
        this((Attributes)null, content);
    }

    /**
     * Consumes the longest leading run of children matching Element_toplevel by tag index and
     * fails if any element is left. Example: children [toplevel, unit] keep the toplevel child,
     * then throw a TDOMException naming the unit.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_unit(Attributes attrs, Element... content)
                             throws TDOMException {
        super(name);
        // Given attributes are applied before the no-argument initAttrs hook that every
        // constructor calls.
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> content1 =
            new LookaheadIterator<Element>(content);
        set(Element_toplevel.semiparseStar(content1));
        if (content1.hasNext())
            throw new TDOMException("expected end, found <"
                                    + content1.next().getName()
                                    + ">");
    }

    /**
     * The shallow clone keeps later writes to the caller's array out of this element, while the
     * children themselves are shared; a null array throws NullPointerException at clone.
     */
    public void set(Element_toplevel... elems_1_toplevel) {
        this.elems_1_toplevel = checkStar("elems_1_toplevel", elems_1_toplevel.clone());
    }


    @SuppressWarnings("unused")
    @Override
    public final void encode(EncodingOutputStream c, Extension x) throws IOException {
        // Writes the children as one star sequence, the layout decode expects.
        encodeStar(false, elems_1_toplevel, c, x);
    }

    static Element_unit decode(DecodingInputStream _dc, Extension x) throws IOException, TDOMException {
        // Decodes a star sequence through Element_toplevel's decode closure; the varargs
        // constructor then copies the result via set.
        return new Element_unit(decodeStar(Element_toplevel.getDecodeClosure(), _dc, x, Element_toplevel.class));
    }

    @Override
    public final int getTagIndex() {
        return (TAG_INDEX);
    }

    /**
     * Hands out the stored array itself rather than a copy.
     */
    public Element_toplevel[] getElems_1_toplevel() {
        return (this.elems_1_toplevel);
    }


    /**
     * pos outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
     */
    public Element_toplevel getElem_1_toplevel(int pos) {
        return (this.elems_1_toplevel[pos]);
    }


    public int countElems_1_toplevel() {
        return (this.elems_1_toplevel.length);
    }


    /**
     * Visits each child once, from index 0 upward.
     */
    public void visitElems_1_toplevel(Visitor action) {
        for (int pos = 0; pos < this.elems_1_toplevel.length; pos++)
            action.visit(this.elems_1_toplevel[pos]);
    }


    /**
     * Reading the old child first makes an out-of-range pos throw before any write; the
     * replacement goes through checkStrict and the previous child is returned.
     */
    public Element_toplevel setElem_1_toplevel(int pos, Element_toplevel newElem_1_toplevel) {
        Element_toplevel oldValue = getElem_1_toplevel(pos);
        this.elems_1_toplevel[pos] = checkStrict("newElem_1_toplevel", newElem_1_toplevel);
        return (oldValue);
    }


    /**
     * Installs a copy of the new array and returns the previous array object.
     */
    public Element_toplevel[] setElems_1_toplevel(Element_toplevel... newElems_1_toplevel) {
        Element_toplevel[] oldValue = this.elems_1_toplevel;
        this.elems_1_toplevel = checkStar("newElems_1_toplevel", newElems_1_toplevel.clone());
        return (oldValue);
    }


    static Element_unit parse(org.w3c.dom.Element xmldom, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_unit(xmldom, x, parseListener);
    }


    static Element_unit parse(ContentMapping content, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_unit(content, x, parseListener);
    }

    /**
     * One newInstance variant builds from DOM content, the other from a SAX stream; both call this
     * class's static parse overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_unit,Element,Extension, TDOMException> getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_unit, Element, Extension, TDOMException>() {
                    @Override
                    public Element_unit newInstance(ContentMapping content,
                                                          Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                        return (Element_unit.parse(content, ext, parseListener));
                    }
                    @Override
                    public Element_unit newInstance(SAXEventStream input,
                            Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                       return Element_unit.parse(input, ext, parseListener);
                    }
                };
        return parseClosure;
    }

    /**
     * The cached decoder adapter simply calls decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_unit, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_unit, Extension, TDOMException>() {
                    @Override
                    public Element_unit newInstance(DecodingInputStream input,
                            Extension ext)
                        throws IOException, TDOMException {
                        return (Element_unit.decode(input, ext));
                    }
                };
        return decodeClosure;
    }


    /**
     * The unit element takes no attributes from its start tag.
     */
    @SuppressWarnings("unused")
    @Override
    protected void initAttrs(Attributes attrs) {
    }

    /**
     * Repeats parse while the next SAX event is a unit start tag; with none present the result is
     * an empty array.
     */
    static Element_unit[] parseStar(SAXEventStream input, Extension conn,TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        List<Element_unit> result = new ArrayList<Element_unit>();
        while (lookahead(input, conn, false)) {
            result.add(parse(input, conn, parseListener));
        }
        return (result.toArray(new Element_unit[result.size()]));
    }


    /**
     * The first parse happens before any lookahead, so this form expects at least one unit
     * element.
     */
    static Element_unit[] parsePlus(SAXEventStream input, Extension conn,TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        List<Element_unit> result = new ArrayList<Element_unit>();
        do {
            result.add(parse(input, conn, parseListener));
        } while (lookahead(input, conn, false));
        return (result.toArray(new Element_unit[result.size()]));
    }


    /**
     * Gives null, not an exception, when no unit start tag comes next.
     */
    static Element_unit parseOptional(SAXEventStream input, Extension conn,TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        if (lookahead(input, conn, false))
            return (parse(input, conn, parseListener));
        else
            return (null);
    }

    /**
     * The decision rests solely on the start-element name; conn and mayFail are ignored.
     */
    @SuppressWarnings("unused")
    static boolean lookahead(SAXEventStream input, Extension conn, boolean mayFail) {
        if (input.lookaheadStartElement(name)) {
            return (true);
        } else
            return (false);
    }

    /**
     * Reads the start tag, then the run of toplevel children, then the end tag; from is recorded
     * before the start tag and to just before the end tag.
     */
    public static Element_unit parse(SAXEventStream input, Extension conn, TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        Location from = input.getLocation();
        final Attributes attrs = matchStartElement(input, name);
        Element_toplevel[] elems_1_toplevel = Element_toplevel.parseStar(input, conn,parseListener);
        Location to = input.getLocation();
        matchEndElement(input, name);
        // Overriding initAttrs() here routes the captured start-tag attributes into the
        // constructor's hook call.
        Element_unit elem = new Element_unit(elems_1_toplevel) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // parseListener is notified only after the children are parsed and the location is set.
        elem.setLocation(from, to);
        if (parseListener != null)
            parseListener.element(elem);
        return (elem);
    }

    /**
     * Operates on prebuilt Element objects, gathering while the next one has tag index 0.
     */
    static Element_unit[] semiparseStar(LookaheadIterator<? extends Element> content) throws TDOMException {
        List<Element_unit> result = new ArrayList<Element_unit>();
        while (lookahead(content, false)) {
            result.add(semiparse(content));
        }
        return ((Element_unit[])result.toArray(new Element_unit[result.size()]));
    }


    static Element_unit[] semiparsePlus(LookaheadIterator<? extends Element> content) throws TDOMException {
        List<Element_unit> result = new ArrayList<Element_unit>();
        do {
            result.add(semiparse(content));
        } while (lookahead(content, false));
        return ((Element_unit[])result.toArray(new Element_unit[result.size()]));
    }


    static Element_unit semiparseOptional(LookaheadIterator<? extends Element> content) throws TDOMException {
        if (lookahead(content, false))
            return (semiparse(content));
        else
            return (null);
    }

    /**
     * Peeks at the next element without advancing; returns false when the iterator is exhausted.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> content, boolean mayFail) {
        if (!content.hasNext())
            return false;
        Element lha = (Element)content.lookahead(0);
        return lha.getTagIndex() == TAG_INDEX;
    }

    /**
     * On a tag index match the next element itself is consumed and returned; otherwise a
     * TDOMException reports end of input or the element found.
     */
    static Element_unit semiparse(LookaheadIterator<? extends Element> content) throws TDOMException {
        if (!content.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element lha = (Element)content.lookahead(0);
        if (lha.getTagIndex() == TAG_INDEX)
            return (Element_unit)content.next();
        else
            throw new TDOMException("expected <" + name
                                    + ">, found <" + lha.getName() + ">");
    }

    /**
     * Double dispatch to the visitor's overload for unit elements.
     */
    public void host(Visitor action) {
        action.visit(this);
    }

    @Override
    public void identify(BaseMatcher identifier) {
        identifier.action(this);
    }

    /**
     * With no required attributes to verify, the element is returned as is.
     */
    public final Element_unit checkRequiredAttrs() {
        return (this);
    }

    /**
     * Builds a TypedDTD.ElementInfo linking the unit name to this class.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_unit.class);
    }


    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        for (Element_toplevel e : elems_1_toplevel) list.add(e);
    }
}
