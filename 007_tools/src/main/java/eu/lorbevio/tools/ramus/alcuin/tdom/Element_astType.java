/*
 * Represents one astType element in a typed tree whose only content is a single Element_id child,
 * kept in one field. The node can be built five ways: directly from the child, from a DOM element,
 * from a SAX event stream, from a list of elements that are already built, or from a binary
 * stream. Apart from the DOM path, each way stores the child through set and its checkStrict call.
 * The static star, plus and optional helpers let an enclosing element consume repeated or optional
 * occurrences from either kind of input. The host and identify methods pass the node to visitors
 * and matchers by its exact type.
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
public class Element_astType extends eu.lorbevio.tools.ramus.alcuin.tdom.Element_simpleType
implements Visitable<eu.lorbevio.tools.ramus.alcuin.tdom.Visitor>, Matchable<eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher> {

    /**
     * Tag index, used for fast switching instead of instance-of tests.
     */
    public static final int TAG_INDEX = 14;

    /**
     * Holds the one required child. The getter, encode and __dumpElementSnapshot all read it;
     * every constructor except the DOM one assigns it through set.
     */
    Element_id elem_1_id;

    public static final String TAG_NAME = "astType";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME alone. The SAX lookahead and the start and end tag matching compare
     * against it, and the semiparse error messages print it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // **constructor bySubitems**

    /** Constructor by mandatory sub-entities */
    public Element_astType(Element_id elem_1_id) {
        super(name);
        // The SAX parse path depends on this call: its anonymous subclass overrides initAttrs() to
        // apply the captured attributes at this point.
        this.initAttrs();
        this.set(elem_1_id);
    }

    // **constructor parsing**

    private Element_astType(org.w3c.dom.Element nn, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        super(nn);
        // Unlike the other constructors, this one assigns the field directly without checkStrict
        // and never calls initAttrs. The child comes from the DOM element's content as parsed by
        // the package DTD.
        elem_1_id = Element_id.parse(DTD.dtd.parseContent(nn), extension, pl);
    }

    Element_astType(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Unwraps the DOM element from the content mapping and hands it to the private DOM
        // constructor.
        this(extractElement(cm), extension, pl);
    }

    @SafeVarargs
    public Element_astType(Element... dtdSubitems) throws TDOMException {
        this(null, dtdSubitems);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_astType(@Opt Attributes attr, Element... dtdSubitems) throws TDOMException {
        super(name);
        // initAttrs(Attributes) is overridden below with an empty body, so attributes passed here
        // do not change the node.
        if (attr != null)
            this.initAttrs(attr);
        this.initAttrs();
        // Wraps the varargs so the child can be taken by tag index and any leftovers detected. For
        // example, (id) succeeds, while (id, x) throws "expected end, found <…>" naming x.
        LookaheadIterator<Element> dtdLookahead = new LookaheadIterator<>(dtdSubitems);
        this.set(Element_id.semiparse(dtdLookahead));
        if (dtdLookahead.hasNext())
            throw new TDOMException("expected end, found <" + dtdLookahead.next().getName() + ">");
    }

    public void set(Element_id elem_1_id) {
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
    }

    // **binary**

    @Override
    public final void encode(EncodingOutputStream os, Extension extension) throws IOException {
        // Writes only the child, with no attributes or location. decode must therefore read back
        // exactly one child.
        elem_1_id.encode(false, os, extension);
    }

    static Element_astType decode(DecodingInputStream is, Extension extension) throws IOException, TDOMException {
        Element_id elem_1_id = Element_id.decode(is, extension);
        // The decoded node is built through the plain sub-item constructor, so it has no source
        // location.
        return new Element_astType(elem_1_id);
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
        // Reports the single child as this node's content.
        target.add(elem_1_id);
    }

    // **accessors**

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_id getElem_1_id() {
        return elem_1_id;
    }

    @User
    public Element_id setElem_1_id(Element_id newElem_1_id) {
        Element_id oldElem_1_id = getElem_1_id();
        // If checkStrict throws, the assignment never happens and the old child stays in place.
        // Otherwise the previous child is returned to the caller.
        this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
        return oldElem_1_id;
    }

    // **parsing**

    static Element_astType parse(org.w3c.dom.Element nn, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        return new Element_astType(nn, extension, pl);
    }

    static Element_astType parse(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        return new Element_astType(cm, extension, pl);
    }

    static TypedContent.ParsingConstructor<? extends Element_astType, Element, Extension, TDOMException> getParseClosure() {
        // Created on the first call and cached in the static field, so later calls return the same
        // instance. Both factory methods forward to the static parse overloads for content
        // mappings and SAX streams.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_astType, Element, Extension, TDOMException>() {

                @Override
                public Element_astType newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
                    return parse(cm, extension, pl);
                }

                @Override
                public Element_astType newInstance(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
                    return parse(ssx, extension, pl);
                }
            };
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_astType, Element, Extension, TDOMException> parseClosure;

    static TypedContent.DecodingConstructor<? extends Element_astType, Extension, TDOMException> getDecodeClosure() {
        // Lazily created and cached like the parse closure. It forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_astType, Extension, TDOMException>() {
                @Override
                public Element_astType newInstance(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
                    return decode(stream, extension);
                }
            };
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_astType, Extension, TDOMException> decodeClosure;

    @Override
    protected void initAttrs(Attributes a) {
    }

    static Element_astType[] parseStar(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        List<Element_astType> result = new ArrayList<>();
        // Zero or more. The loop stops at the first event that is not an astType start tag and
        // leaves that event for the caller.
        while (lookahead(ssx, extension, false))
            result.add(parse(ssx, extension, pl));
        return result.toArray(new Element_astType[result.size()]);
    }

    static Element_astType[] parsePlus(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        List<Element_astType> result = new ArrayList<>();
        // One or more. The first element is parsed without a lookahead check, so it must be
        // present; further ones are taken while the next event is an astType start tag.
        do
            result.add(parse(ssx, extension, pl));
        while (lookahead(ssx, extension, false));
        return result.toArray(new Element_astType[result.size()]);
    }

    static Element_astType parseOptional(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        return lookahead(ssx, extension, false) ? parse(ssx, extension, pl) : null;
    }

    static boolean lookahead(SAXEventStream ssx, Extension extension, boolean withAttrs) {
        // Matches on the element name only. The extension and withAttrs arguments are not
        // consulted.
        if (ssx.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_astType parse(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // loc1 is taken before the start tag and loc2 after the content but before the end tag is
        // matched. These two points bound the recorded range.
        Location loc1 = ssx.getLocation();
        org.xml.sax.Attributes saxAttr = matchStartElement(ssx, name);
        Element_id elem_1_id = Element_id.parse(ssx, extension, pl);
        Location loc2 = ssx.getLocation();
        matchEndElement(ssx, name);
        // The anonymous subclass makes the constructor's initAttrs() call apply the captured SAX
        // attributes. As a result, the returned object's runtime class is a subclass, not
        // Element_astType itself.
        Element_astType result = new Element_astType(elem_1_id) {

            @Override
            protected void initAttrs() {
                this.initAttrs(saxAttr);
            }
        };
        result.setLocation(loc1, loc2);
        // The listener is notified only after the location is set. A null listener is simply
        // skipped.
        if (pl != null)
            pl.element(result);
        return result;
    }

    // **semiparsing**

    static Element_astType[] semiparseStar(LookaheadIterator<? extends Element> ssx) throws TDOMException {
        List<Element_astType> result = new ArrayList<>();
        while (lookahead(ssx, false))
            result.add(semiparse(ssx));
        return result.toArray(new Element_astType[result.size()]);
    }

    static Element_astType[] semiparsePlus(LookaheadIterator<? extends Element> ssx) throws TDOMException {
        List<Element_astType> result = new ArrayList<>();
        do
            result.add(semiparse(ssx));
        while (lookahead(ssx, false));
        return result.toArray(new Element_astType[result.size()]);
    }

    static @Opt Element_astType semiparseOptional(LookaheadIterator<? extends Element> ssx) throws TDOMException {
        if (lookahead(ssx, false))
            return semiparse(ssx);
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> ssx, boolean withAttrs) {
        // An exhausted iterator counts as no match rather than an error, which lets the star and
        // optional forms stop cleanly.
        if (!ssx.hasNext())
            return false;
        if (ssx.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    static Element_astType semiparse(LookaheadIterator<? extends Element> ssx) throws TDOMException {
        if (!ssx.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element nextSubitem = ssx.lookahead(0);
        if (nextSubitem.getTagIndex() != TAG_INDEX)
            throw new TDOMException("expected <" + name + ">, found <" + nextSubitem.getName() + ">");
        // The two checks above guard this cast. The cast assumes that no other element class
        // reports the same TAG_INDEX, and the item is consumed only once both checks pass.
        return (Element_astType) ssx.next();
    }

    // **visiting**

    @Override
    public void host(eu.lorbevio.tools.ramus.alcuin.tdom.Visitor v) {
        // Double dispatch: passing this statically typed reference selects the visitor's overload
        // for this type.
        v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher m) {
        m.action(this);
    }

    // **other**

    public final Element_astType checkRequiredAttrs() {
        // No attributes are required, so nothing is checked and the node is returned for chaining.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new info object on every call.
        return new TypedDTD.ElementInfo(name, Element_astType.class);
    }

}
