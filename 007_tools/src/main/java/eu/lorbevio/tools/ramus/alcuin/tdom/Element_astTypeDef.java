/*
 * Implements a top-level node for the astTypeDef element that holds exactly one Element_astNode
 * child in a single field. It offers the same construction routes as the other element nodes: from
 * the child directly, from a DOM element, from a SAX event stream, by semiparsing a list of built
 * elements, and from a binary stream. Each route ends with the child stored in that field, and the
 * child is then the only thing encoded or reported as content. The static repetition helpers
 * advance a SAX stream or a lookahead iterator past consecutive occurrences. Visitors and matchers
 * reach it through host and identify.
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

/** &lt;!ELEMENT astTypeDef (astNode)&gt; **/
@User
public class Element_astTypeDef extends eu.lorbevio.tools.ramus.alcuin.tdom.Element_toplevel
implements Visitable<eu.lorbevio.tools.ramus.alcuin.tdom.Visitor>, Matchable<eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher> {

    /**
     * Tag index, used for fast switching instead of instance-of tests.
     */
    public static final int TAG_INDEX = 5;

    /**
     * Holds the single required child. It is never left null by the paths that go through set,
     * because checkStrict is applied there.
     */
    Element_astNode elem_1_astNode;

    public static final String TAG_NAME = "astTypeDef";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Qualified name made only from TAG_NAME. It drives SAX start and end tag matching and appears
     * in semiparse error text.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // **constructor bySubitems**

    /** Constructor by mandatory sub-entities */
    public Element_astTypeDef(Element_astNode elem_1_astNode) {
        super(name);
        // Called before set. The SAX parse path overrides this method in an anonymous subclass so
        // that it applies the parsed attributes.
        this.initAttrs();
        this.set(elem_1_astNode);
    }

    // **constructor parsing**

    private Element_astTypeDef(org.w3c.dom.Element nn, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        super(nn);
        // Reads the child from the content the package DTD parses out of the DOM element. This
        // path skips both checkStrict and initAttrs.
        elem_1_astNode = Element_astNode.parse(DTD.dtd.parseContent(nn), extension, pl);
    }

    Element_astTypeDef(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Extracts the DOM element from the mapping, then continues in the DOM constructor.
        this(extractElement(cm), extension, pl);
    }

    @SafeVarargs
    public Element_astTypeDef(Element... dtdSubitems) throws TDOMException {
        this(null, dtdSubitems);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_astTypeDef(@Opt Attributes attr, Element... dtdSubitems) throws TDOMException {
        super(name);
        // Any attributes supplied here pass to an empty initAttrs(Attributes) override, so they
        // leave the node unchanged.
        if (attr != null)
            this.initAttrs(attr);
        this.initAttrs();
        // Exactly one item is allowed: it must be an astNode element, and anything after it makes
        // the constructor throw "expected end, found <…>".
        LookaheadIterator<Element> dtdLookahead = new LookaheadIterator<>(dtdSubitems);
        this.set(Element_astNode.semiparse(dtdLookahead));
        if (dtdLookahead.hasNext())
            throw new TDOMException("expected end, found <" + dtdLookahead.next().getName() + ">");
    }

    public void set(Element_astNode elem_1_astNode) {
        // Every path except DOM parsing stores the child through here.
        this.elem_1_astNode = checkStrict("elem_1_astNode", elem_1_astNode);
    }

    // **binary**

    @Override
    public final void encode(EncodingOutputStream os, Extension extension) throws IOException {
        // Only the child is written. decode reads the same single child back and rebuilds the node
        // around it.
        elem_1_astNode.encode(false, os, extension);
    }

    static Element_astTypeDef decode(DecodingInputStream is, Extension extension) throws IOException, TDOMException {
        Element_astNode elem_1_astNode = Element_astNode.decode(is, extension);
        // Because of the sub-item constructor, no source location is attached to the decoded node.
        return new Element_astTypeDef(elem_1_astNode);
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
        // Appends the one child, which is the whole content of the node.
        target.add(elem_1_astNode);
    }

    // **accessors**

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_astNode getElem_1_astNode() {
        return elem_1_astNode;
    }

    @User
    public Element_astNode setElem_1_astNode(Element_astNode newElem_1_astNode) {
        Element_astNode oldElem_1_astNode = getElem_1_astNode();
        // Assigns only after checkStrict returns, so a rejected value leaves the current child
        // untouched. The returned value is the child that was replaced.
        this.elem_1_astNode = checkStrict("newElem_1_astNode", newElem_1_astNode);
        return oldElem_1_astNode;
    }

    // **parsing**

    static Element_astTypeDef parse(org.w3c.dom.Element nn, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        return new Element_astTypeDef(nn, extension, pl);
    }

    static Element_astTypeDef parse(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        return new Element_astTypeDef(cm, extension, pl);
    }

    static TypedContent.ParsingConstructor<? extends Element_astTypeDef, Element, Extension, TDOMException> getParseClosure() {
        // Built on the first request and then reused from the static field. Its two methods
        // delegate to the ContentMapping and SAXEventStream parse overloads.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_astTypeDef, Element, Extension, TDOMException>() {

                @Override
                public Element_astTypeDef newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
                    return parse(cm, extension, pl);
                }

                @Override
                public Element_astTypeDef newInstance(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
                    return parse(ssx, extension, pl);
                }
            };
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_astTypeDef, Element, Extension, TDOMException> parseClosure;

    static TypedContent.DecodingConstructor<? extends Element_astTypeDef, Extension, TDOMException> getDecodeClosure() {
        // Same lazy caching as above, delegating to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_astTypeDef, Extension, TDOMException>() {
                @Override
                public Element_astTypeDef newInstance(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
                    return decode(stream, extension);
                }
            };
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_astTypeDef, Extension, TDOMException> decodeClosure;

    @Override
    protected void initAttrs(Attributes a) {
    }

    static Element_astTypeDef[] parseStar(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        List<Element_astTypeDef> result = new ArrayList<>();
        // Collects zero or more occurrences and leaves the first non-matching event in the stream.
        // With no astTypeDef ahead it returns an empty array.
        while (lookahead(ssx, extension, false))
            result.add(parse(ssx, extension, pl));
        return result.toArray(new Element_astTypeDef[result.size()]);
    }

    static Element_astTypeDef[] parsePlus(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
        List<Element_astTypeDef> result = new ArrayList<>();
        // The do-while parses one element before any check, so at least one is required; lookahead
        // decides whether to continue.
        do
            result.add(parse(ssx, extension, pl));
        while (lookahead(ssx, extension, false));
        return result.toArray(new Element_astTypeDef[result.size()]);
    }

    static Element_astTypeDef parseOptional(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Returns null when the next event is not an astTypeDef start tag, and nothing is consumed
        // in that case.
        return lookahead(ssx, extension, false) ? parse(ssx, extension, pl) : null;
    }

    static boolean lookahead(SAXEventStream ssx, Extension extension, boolean withAttrs) {
        // Only the tag name decides the match; the remaining arguments are ignored.
        if (ssx.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_astTypeDef parse(SAXEventStream ssx, Extension extension, TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // The location range runs from just before the start tag to just before the end tag,
        // because loc2 is read before matchEndElement.
        Location loc1 = ssx.getLocation();
        org.xml.sax.Attributes saxAttr = matchStartElement(ssx, name);
        Element_astNode elem_1_astNode = Element_astNode.parse(ssx, extension, pl);
        Location loc2 = ssx.getLocation();
        matchEndElement(ssx, name);
        // The override lets the constructor's initAttrs() call pick up the SAX attributes captured
        // from the start tag. The resulting instance is of an anonymous subclass.
        Element_astTypeDef result = new Element_astTypeDef(elem_1_astNode) {

            @Override
            protected void initAttrs() {
                this.initAttrs(saxAttr);
            }
        };
        result.setLocation(loc1, loc2);
        // Each successfully parsed node is reported to a non-null listener, after its location has
        // been recorded.
        if (pl != null)
            pl.element(result);
        return result;
    }

    // **semiparsing**

    static Element_astTypeDef[] semiparseStar(LookaheadIterator<? extends Element> ssx) throws TDOMException {
        List<Element_astTypeDef> result = new ArrayList<>();
        // For example, given the items [astTypeDef, astTypeDef, x], the result holds two nodes and
        // the iterator is left at x.
        while (lookahead(ssx, false))
            result.add(semiparse(ssx));
        return result.toArray(new Element_astTypeDef[result.size()]);
    }

    static Element_astTypeDef[] semiparsePlus(LookaheadIterator<? extends Element> ssx) throws TDOMException {
        List<Element_astTypeDef> result = new ArrayList<>();
        // An empty iterator or a wrong first item makes the first semiparse call throw, so at
        // least one match is enforced.
        do
            result.add(semiparse(ssx));
        while (lookahead(ssx, false));
        return result.toArray(new Element_astTypeDef[result.size()]);
    }

    static @Opt Element_astTypeDef semiparseOptional(LookaheadIterator<? extends Element> ssx) throws TDOMException {
        if (lookahead(ssx, false))
            return semiparse(ssx);
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> ssx, boolean withAttrs) {
        // Peeks without consuming and returns false at the end, never throwing.
        if (!ssx.hasNext())
            return false;
        if (ssx.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    static Element_astTypeDef semiparse(LookaheadIterator<? extends Element> ssx) throws TDOMException {
        if (!ssx.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element nextSubitem = ssx.lookahead(0);
        if (nextSubitem.getTagIndex() != TAG_INDEX)
            throw new TDOMException("expected <" + name + ">, found <" + nextSubitem.getName() + ">");
        // The cast is sound only because the tag index was checked first. The iterator advances
        // only here, after both checks.
        return (Element_astTypeDef) ssx.next();
    }

    // **visiting**

    @Override
    public void host(eu.lorbevio.tools.ramus.alcuin.tdom.Visitor v) {
        // Hands the node to the visitor as its exact type.
        v.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher m) {
        // Hands the node to the matcher as its exact type.
        m.action(this);
    }

    // **other**

    public final Element_astTypeDef checkRequiredAttrs() {
        // The element declares no required attributes, so the method just returns the node.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class in a new object on each call.
        return new TypedDTD.ElementInfo(name, Element_astTypeDef.class);
    }

}
