/*
 * Represents one grammar node holding a required Element_append child. It converts between that
 * node and four forms: a DOM element, a SAX event stream, a varargs list of already built
 * elements, and an encoded binary stream. The lookahead methods peek without consuming; parse or
 * semiparse then consume, and the Star, Plus and Optional variants repeat this pair to read a run
 * of siblings. Encode writes the single child and decode reads it back in the same way. Host and
 * identify hand the node to a visitor or matcher.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 ** Abstract grammar rule "emptylistrepr"
 **/
@Undocumented
public class Element_emptylistrepr
    extends Element
    implements Visitable<Visitor>,Matchable<BaseMatcher>
{
    /**
     * Numeric tag that the iterator-based lookahead and semiparse methods compare to recognise
     * this node among already built elements, without an instanceof test.
     */
    public static final int TAG_INDEX = 32;
    /**
     * The single required child. The constructors, set and setElem_1_append assign it; encode, the
     * snapshot and the getter read it.
     */
    Element_append elem_1_append;
    public static final String TAG_NAME = "emptylistrepr";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);
    /**
     * Adapter through which generic runtime code builds this node from a content mapping or SAX
     * stream. It is filled on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_emptylistrepr, Element, Extension, RuntimeException> parseClosure;
    /**
     * Adapter for decoding, cached the same way by getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_emptylistrepr, Extension, RuntimeException> decodeClosure;
    /**
     * Direct construction from an existing child; set passes the child through checkStrict before
     * storing it.
     */
    public Element_emptylistrepr(Element_append elem_1_append) {
        super(name);
        set(elem_1_append);
    }
    /**
     ** Constructor for prototype value parsing.
     **/
    private Element_emptylistrepr(org.w3c.dom.Element root, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // The root goes to the superclass first, then the DTD splits its content into a mapping.
        // Because this rule has only one child, the whole mapping is handed to
        // Element_append.parse. Here the field is assigned directly rather than through set.
        super(root);
        ContentMapping mapping = DTD.dtd.parseContent(root);
        elem_1_append = Element_append.parse(mapping, ext, listener);
    }
    /**
     ** Constructor for prototype parsing.
     **/
    Element_emptylistrepr(ContentMapping __mapping__, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // Reduces the mapping to its DOM element with extractElement and delegates to the DOM
        // constructor, so both prototype parsing routes share one body.
        this(extractElement(__mapping__), ext, listener);
    }
    /**
     ** Constructor for prototype semiparsing.
     **/
    @SafeVarargs
    private Element_emptylistrepr(TypedAttribute.__PreAtts __semipreconstruct, Element... __elements) throws TdomContentException {
        // Consumes the varargs elements in order: one Element_append must come first and nothing
        // may follow. For example, [append, append] reads the first, finds the second still
        // pending and throws a TdomContentException naming it. With no elements, the failure is
        // left to Element_append.semiparse.
        super(name);
        Iterators.MultipleLookaheadIterator<Element> it = new Iterators.MultipleLookaheadIterator<Element>(__elements);
        Element_append elem_1_append = Element_append.semiparse(it);
        set(elem_1_append);
        // Leftover check: the next unconsumed element is reported by name, since the rule allows
        // nothing after the child.
        if (it.hasNext()) {
            throw new TdomContentException(null, it.next().getName());
        }
    }
    /**
     * Semiparsing entry that also takes SAX attributes. The content is checked first, and
     * initAttrsSafe runs only when a non-null attribute set is passed.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_emptylistrepr(Attributes __atts, Element... __elements) throws TdomContentException {
        this(TypedAttribute.__preAtts, __elements);
        if (__atts != null) {
            initAttrsSafe(null, null, __atts);
        }
    }
    /**
     ** Constructor for prototype construction.
     **/
    @SafeVarargs
    public Element_emptylistrepr(Element... __elements) throws TdomContentException {
        // Plain varargs construction runs the same content check with no attributes applied.
        this(TypedAttribute.__preAtts, __elements);
    }
    /**
     * Replaces the child after checkStrict; unlike setElem_1_append it does not hand back the
     * previous child.
     */
    public void set(Element_append elem_1_append) {
        this.elem_1_append = checkStrict("elem_1_append", elem_1_append);
    }
    /**
     * Writes only the child, so this node's encoded form is exactly that of its Element_append,
     * and decode must read back that one child.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension ext) throws IOException {
        elem_1_append.encode(false, stream, ext);
    }
    /**
     * Reads one Element_append from the stream and wraps it through the public constructor, so the
     * decoded child is checked just as in direct construction.
     */
    static Element_emptylistrepr decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException {
        return new Element_emptylistrepr(
            Element_append.decode(stream, ext));
    }
    /**
     * Adds the one child to the caller's list; there is no optional child to skip here.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        list.add(elem_1_append);
    }
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    @Undocumented
    public Element_append getElem_1_append() {
        return elem_1_append;
    }
    /**
     * Stores a new child after checkStrict and returns the one it replaced, so a caller can keep
     * or restore it.
     */
    @Undocumented
    public Element_append setElem_1_append(Element_append elem_1_append) {
        Element_append res = getElem_1_append();
        this.elem_1_append = checkStrict("newElem_1_append", elem_1_append);
        return res;
    }
    /**
     * Static factories through which the closures and other rules reach the non-public
     * constructors.
     */
    static Element_emptylistrepr parse(org.w3c.dom.Element root, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_emptylistrepr(root, ext, listener);
    }
    static Element_emptylistrepr parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_emptylistrepr(mapping, ext, listener);
    }
    /**
     ** Runtime-callable creation method.
     **/
    static TypedContent.ParsingConstructor<? extends Element_emptylistrepr, Element, Extension, RuntimeException> getParseClosure() {
        // Created on the first call only. Both newInstance methods just forward to the matching
        // static parse overload, so changes to parsing belong there.
        if (parseClosure==null)
            parseClosure = new TypedContent.ParsingConstructor<Element_emptylistrepr, Element, Extension, RuntimeException>() {
            @Override
            public Element_emptylistrepr newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
                return Element_emptylistrepr.parse(mapping, ext, listener);
            }
            @Override
            public Element_emptylistrepr newInstance(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                return Element_emptylistrepr.parse(source, ext, listener);
            }
        };
        return parseClosure;
    }
    /**
     ** Runtime-callable creation method.
     **/
    static TypedContent.DecodingConstructor<? extends Element_emptylistrepr, Extension, RuntimeException> getDecodeClosure() {
        // Created on the first call only; newInstance forwards straight to the static decode.
        if (decodeClosure==null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_emptylistrepr, Extension, RuntimeException>() {
            @Override
            public Element_emptylistrepr newInstance(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException {
                return Element_emptylistrepr.decode(stream, ext);
            }
        };
        return decodeClosure;
    }
    /**
     ** Subparse an STAR collection.
     ** @param source the event stream to read from
     ** @param ext {@link Extension} object for context and injection
     ** @param listener a {@link TypedNode.ParseListener} which reacts on termination of elements;
     ** @return the list of decorated elements
     **/
    static Element_emptylistrepr[] parseStar(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // Reads zero or more consecutive nodes of this rule. The loop stops at the first start tag
        // with another name, and yields an empty array rather than null when none match.
        ArrayList<Element_emptylistrepr> sublist = new ArrayList<Element_emptylistrepr>();
        while (lookahead(source, ext, false))
            sublist.add(parse(source, ext, listener));
        return sublist.toArray(new Element_emptylistrepr[sublist.size()]);
    }
    /**
     ** Subparse an PLUS collection.
     ** @param source the event stream to read from
     ** @param ext {@link Extension} object for context and injection
     ** @param listener a {@link TypedNode.ParseListener} which reacts on termination of elements;
     ** @return the list of decorated elements
     **/
    static Element_emptylistrepr[] parsePlus(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_emptylistrepr> sublist = new ArrayList<Element_emptylistrepr>();
        // The do-while parses before it tests, so at least one node is required. If the stream
        // does not start with this rule's tag, the first parse call meets the mismatch in
        // matchStartElement.
        do {
            sublist.add(parse(source, ext, listener));
        } while (lookahead(source, ext, false));
        return sublist.toArray(new Element_emptylistrepr[sublist.size()]);
    }
    /**
     ** Subparse an OPTIONAL collection.
     ** @param source the event stream to read from
     ** @param ext {@link Extension} object for context and injection
     ** @param listener a {@link TypedNode.ParseListener} which reacts on termination of elements;
     ** @return the decorated element, if it is the next element in the stream; <b>null</b>, otherwise
     **/
    static Element_emptylistrepr parseOptional(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // Returns null without consuming anything when the next start tag carries another name.
        return lookahead(source, ext, false) ? parse(source, ext, listener) : null;
    }
    /**
     * Only the name of the next start element decides; ext and ignoreIgnorables are not consulted.
     */
    static boolean lookahead(SAXEventStream source, Extension ext, boolean ignoreIgnorables) {
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }
    public static Element_emptylistrepr parse(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // The start location is taken before the opening tag is consumed, so the node's range
        // begins at its own start tag.
        Location ___streamloc = source.getLocation();
        matchStartElement(source, name);
        // Ethereal items found right after the start tag are kept here and later attached to the
        // result as preceding ethereals.
        List ethereals = extractEthereals(source);
        Element_append elem_1_append = Element_append.parse(source, ext, listener);
        // The end location is taken before the closing tag is matched, so the recorded range stops
        // where the end tag begins.
        Location ___endloc = source.getLocation();
        matchEndElement(source, name);
        Element_emptylistrepr result = new Element_emptylistrepr(elem_1_append);
        result.setLocation(___streamloc, ___endloc);
        if (!ethereals.isEmpty())
            result.getPrecedingEthereals().addAll(ethereals);
        // Ethereals found after the end tag are attached to this node as trailing ethereals.
        List ethes6 = extractEthereals(source);
        if (!ethes6.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(ethes6);
        // The listener sees the node only once it is complete, after the child is parsed and
        // location and ethereals are set.
        if (listener != null)
            listener.element(result);
        return result;
    }
    /**
     * Takes matching elements from the iterator until it is empty or the next element has another
     * tag index.
     */
    static Element_emptylistrepr[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
        ArrayList<Element_emptylistrepr> list = new ArrayList<Element_emptylistrepr>();
        while (lookahead(it, false))
            list.add(semiparse(it));
        return list.toArray(new Element_emptylistrepr[list.size()]);
    }
    static Element_emptylistrepr[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
        ArrayList<Element_emptylistrepr> list = new ArrayList<Element_emptylistrepr>();
        // At least one is required. With an empty iterator, semiparse throws
        // TdomContentEndException; with another tag first, it throws TdomContentException.
        do {
            list.add(semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_emptylistrepr[list.size()]);
    }
    @Opt
    static Element_emptylistrepr semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
        return lookahead(it, false) ? semiparse(it) : null;
    }
    /**
     * Peeks at the next element without consuming it; the boolean argument is ignored.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean dummy) {
        if (it.hasNext())
            if (it.lookahead(0).getTagIndex() == Element_emptylistrepr.TAG_INDEX)
                return true;
        return false;
    }
    static Element_emptylistrepr semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
        // Running out of elements gives TdomContentEndException, while a different next element
        // gives TdomContentException with its name. Only a match advances the iterator, and the
        // tag index test guards the cast.
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element next = it.lookahead(0);
        if (next.getTagIndex() == Element_emptylistrepr.TAG_INDEX)
            return (Element_emptylistrepr) it.next();
        throw new TdomContentException(null, next.getName());
    }
    /**
     ** standard implementation of {@link eu.lorbevio.tools.tdom.runtime.Visitable}
     **/
    @Override
    public void host(Visitor v) {
        // Double dispatch: passing this as the concrete type selects the visitor's overload for
        // this rule.
        v.visit(this);
    }
    /**
     ** standard implementation of {@link eu.lorbevio.tools.tdom.runtime.Matchable}
     **/
    @Override
    public void identify(BaseMatcher t) {
        // Double dispatch to the matcher's action overload for this rule.
        t.action(this);
    }
    /**
     * The rule declares no attributes, so there is nothing to check and the node itself is
     * returned for chaining.
     */
    public final Element_emptylistrepr checkRequiredAttrs() {
        return this;
    }
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_emptylistrepr.class);
    }
}
