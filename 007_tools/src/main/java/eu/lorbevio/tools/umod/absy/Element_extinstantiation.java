/*
 * Models a recursive XML element made of one required absoluteref followed by zero or more nested
 * elements of the same kind. The same building routes as the other generated elements apply:
 * direct construction, DOM parsing through the DTD content mapping, SAX stream parsing, binary
 * decoding and semiparsing of already-built elements. In each route the absoluteref is handled
 * first, then the repeated nested group, and encode and decode keep that order. The nested group
 * is parsed by this class's own star helpers or closures, so a whole tree of nested instances is
 * built recursively.
 */
package eu.lorbevio.tools.umod.absy;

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
 * [absoluteref] elem_1_absoluteref <1..1>; [extinstantiation] elems_1_extinstantiation <0..N>
 */
@User
public class Element_extinstantiation extends Element
    implements Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
		Matchable<eu.lorbevio.tools.umod.absy.BaseMatcher> {

    /**
     * lookahead and semiparse compare the next element's getTagIndex against this value. The
     * nested group uses the same value, so it recognises instances of this very class.
     */
    public final static int TAG_INDEX = 10;
    public final static String TAG_NAME = "extinstantiation";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Start and end tags are matched against this name in SAX parsing.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Required first child; it is always processed before the nested group.
     */
    Element_absoluteref elem_1_absoluteref; // <1..1>
    /**
     * Nested instances in document order. An empty array stands for no nested elements.
     */
    Element_extinstantiation[] elems_1_extinstantiation; // <0..N>

    //constructors:
    public Element_extinstantiation(Element_absoluteref _elem_1_absoluteref, Element_extinstantiation... _elems_1_extinstantiation) {
        super(name);
        // The hook runs before the fields are set, so the SAX parse subclass can apply its
        // captured attributes during construction.
        initAttrs();
        set(_elem_1_absoluteref, _elems_1_extinstantiation);
    }
    private Element_extinstantiation(org.w3c.dom.Element elem, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(elem);
	ContentMapping ccm = DTD.dtd.parseContent(elem);
        // i walks the content-mapping slots: slot 0 holds the absoluteref and slot 1 the repeated
        // group.
        int i = 0;
        elem_1_absoluteref = Element_absoluteref.parse(ccm.getElem(i++), context, listener);
        // The nested group is parsed through this class's own parse closure, so every nested
        // element goes through this same constructor path recursively.
        elems_1_extinstantiation = TypedElement.parseStar(getParseClosure(), ccm.getElem(i++), context, listener, Element_extinstantiation.class);
    }
    /*package*/ Element_extinstantiation(ContentMapping ccm, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	// Takes the DOM element out of the mapping and parses it through the DOM constructor.
	this(extractElement(ccm), context, listener);
    }

    @SafeVarargs
    public Element_extinstantiation(Element ...content) throws TDOMException {
	// Casting null to Attributes selects the semiparsing constructor and skips the attribute step.
	this((Attributes)null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_extinstantiation(@Opt Attributes attrs, Element ...content) throws TDOMException {
        // Semiparsing consumes already-built elements in order and creates no new child elements.
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs();
	// Arguments are evaluated left to right, so the absoluteref is consumed before semiparseStar
	// gathers the extinstantiation elements that follow it.
	final LookaheadIterator<Element> it = new LookaheadIterator<Element>(content);
	set(Element_absoluteref.semiparse(it), semiparseStar(it));
	// With [ref, ext, ext] the content yields two nested elements. With [ref, ext, ref] the second
	// ref is left over and this line throws.
	if (it.hasNext()) throw new TDOMException("expected end, found <"+it.next().getName()+">");
    }

    public void set(Element_absoluteref _elem_1_absoluteref, Element_extinstantiation... _elems_1_extinstantiation) {
        this.elem_1_absoluteref = checkStrict("elem_1_absoluteref", _elem_1_absoluteref);
        // The array must not be null, because clone is called on it. Storing a copy means later
        // changes to the caller's array do not reach this node.
        this.elems_1_extinstantiation = (Element_extinstantiation[])checkStar("elems_1_extinstantiation", _elems_1_extinstantiation.clone());
    }

    @Override
    public final void encode(EncodingOutputStream _eos, Extension context) throws IOException {
        // The ref is written before the group, matching the order in which decode reads them.
        elem_1_absoluteref.encode(false, _eos, context);
        encodeStar(false, elems_1_extinstantiation, _eos, context);
    }

    /*package*/ static Element_extinstantiation decode(DecodingInputStream _stream, Extension context) throws IOException, TdomContentException {
        // Reads the ref, then the group through decodeStar with this class's decode closure, so
        // nested instances are decoded recursively.
        return new Element_extinstantiation(Element_absoluteref.decode(_stream, context), (Element_extinstantiation[])decodeStar(getDecodeClosure(), _stream, context, Element_extinstantiation.class));
    }

    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> _result) {
        _result.add(elem_1_absoluteref); // <1..1>
        // The snapshot lists the ref first, then each nested element in stored order.
        for (Element_extinstantiation substantial : elems_1_extinstantiation)
            _result.add(substantial); // <0..N>
    }

    @Override
    public final int getTagIndex() {
	return TAG_INDEX;
    }

    @User  public Element_absoluteref getElem_1_absoluteref() {
        return this.elem_1_absoluteref;
    }

    @User  public Element_absoluteref setElem_1_absoluteref(Element_absoluteref newElem_1_absoluteref) {
        final Element_absoluteref oldElem_1_absoluteref = this.getElem_1_absoluteref();
        this.elem_1_absoluteref = checkStrict("newElem_1_absoluteref", newElem_1_absoluteref);
        return oldElem_1_absoluteref;
    }

    @User  public Element_extinstantiation[] getElems_1_extinstantiation() {
        // Returns the stored array itself, so writing into it changes this node.
        return this.elems_1_extinstantiation;
    }

    @User  public Element_extinstantiation getElem_1_extinstantiation(int i) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_extinstantiation[i];
    }

    public int countElems_1_extinstantiation() {
        return this.elems_1_extinstantiation.length;
    }

    @User  public void visitElems_1_extinstantiation(Visitor v) {
        // Visits only the direct nested elements. Deeper levels are reached only if the visitor
        // descends into them itself.
        for (int i=0; i<this.elems_1_extinstantiation.length; ++i) v.visit(this.elems_1_extinstantiation[i]);
    }

    @User  public Element_extinstantiation setElem_1_extinstantiation(int i, Element_extinstantiation newElem_1_extinstantiation) {
        // Reading the old value first makes a bad index fail before anything is changed. The array
        // length stays the same.
        final Element_extinstantiation oldElem_1_extinstantiation = this.getElem_1_extinstantiation(i);
        this.elems_1_extinstantiation[i] = checkStrict("newElem_1_extinstantiation", newElem_1_extinstantiation);
        return oldElem_1_extinstantiation;
    }

    @User  public Element_extinstantiation[] setElems_1_extinstantiation(Element_extinstantiation... newElems_1_extinstantiation) {
        // The previous array is returned as it was, and a copy of the new one is stored.
        final Element_extinstantiation[] oldElems_1_extinstantiation = this.elems_1_extinstantiation;
        this.elems_1_extinstantiation = (Element_extinstantiation[])checkStar("newElems_1_extinstantiation", newElems_1_extinstantiation.clone());
        return oldElems_1_extinstantiation;
    }

    //parse-helper:
    /*package*/ static Element_extinstantiation parse(org.w3c.dom.Element elem, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_extinstantiation(elem, context, listener);
    }
    /*package*/ static Element_extinstantiation parse(ContentMapping cm, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	return new Element_extinstantiation(cm, context, listener);
    }

    /*package*/ static TypedContent.ParsingConstructor<? extends Element_extinstantiation,Element,Extension, TDOMException> getParseClosure() {
        // Built on the first call and reused. It is also what the DOM constructor passes to
        // TypedElement.parseStar for nested elements.
        if (parseClosure==null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_extinstantiation,Element,Extension, TDOMException>() {
                @Override  public Element_extinstantiation newInstance(ContentMapping cm, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_extinstantiation.parse(cm, context, listener);
                }
                @Override  public Element_extinstantiation newInstance(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_extinstantiation.parse(stream, context, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_extinstantiation,Element,Extension, TDOMException> parseClosure = null;

    /*package*/ static TypedContent.DecodingConstructor<? extends Element_extinstantiation,Extension, TdomContentException> getDecodeClosure() {
        // Created on first use. The decode method hands it to decodeStar to rebuild the nested
        // elements.
        if (decodeClosure==null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_extinstantiation,Extension, TdomContentException>() {
                @Override  public Element_extinstantiation newInstance(DecodingInputStream dis, Extension context) throws IOException, TdomContentException {
                    return Element_extinstantiation.decode(dis, context);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_extinstantiation,Extension, TdomContentException> decodeClosure = null;

    /**
     * No attributes are declared, so the supplied attributes are ignored.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    }
    /*package*/ static Element_extinstantiation[] parseStar(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	final ArrayList<Element_extinstantiation> alist = new ArrayList<Element_extinstantiation>();
	// Returns an empty array when no matching start element follows.
	while (lookahead(stream, context, false)) {
	    alist.add(parse(stream, context, listener));
	}
	return alist.toArray(new Element_extinstantiation[alist.size()]);
    }
    /*package*/ static Element_extinstantiation[] parsePlus(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	final ArrayList<Element_extinstantiation> alist = new ArrayList<Element_extinstantiation>();
	// One element is required, because parse runs before the first lookahead.
	do {
	    alist.add(parse(stream, context, listener));
	} while (lookahead(stream, context, false));
	return alist.toArray(new Element_extinstantiation[alist.size()]);
    }
    /*package*/ static Element_extinstantiation parseOptional(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	// Returns null when the element is absent.
	if (lookahead(stream, context, false)) return parse(stream, context, listener);
	else return null;
    }
    /*package*/ static boolean lookahead(SAXEventStream stream, Extension context, boolean deep) {
	// Looks only at the next start element's name; the deep flag is not used.
	if (stream.lookaheadStartElement(name)) return true;
	return false;
    }
    public static Element_extinstantiation parse(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	// Records where the start tag begins, before it is consumed.
	final Location locationBegin = s.getLocation();
        // Consumes the start tag and keeps its attributes for the node built below.
        final Attributes attrs = matchStartElement(s, name);
        final Element_absoluteref elem_1_absoluteref = Element_absoluteref.parse(s, context, listener); // <1..1>
        // Collects every directly following extinstantiation start element, each parsed
        // recursively. For an outer element holding a ref and one inner element that has only a
        // ref, the outer node gets one nested element and the inner node gets none.
        final Element_extinstantiation[] elems_1_extinstantiation = parseStar(s, context, listener); // <0..N>
        // The end location is read before the end tag is matched.
        final Location locationEnd = s.getLocation();
        matchEndElement(s, name);
        // The anonymous subclass applies the captured attributes through the initAttrs() hook
        // during construction.
        final Element_extinstantiation node = new Element_extinstantiation(elem_1_absoluteref, elems_1_extinstantiation) {
            @Override protected void initAttrs() { initAttrs(attrs); };
        };
        node.setLocation(locationBegin, locationEnd);
	// Nested nodes have already reported to the listener during parseStar, so this node is
	// reported after its descendants.
	if (listener != null) listener.element(node);
	return node;
    }
    /*package*/ static Element_extinstantiation[] semiparseStar(final LookaheadIterator<? extends Element> it) throws TDOMException {
	final ArrayList<Element_extinstantiation> alist = new ArrayList<Element_extinstantiation>();
	// Collects consecutive already-built elements of this class and stops at the first other tag.
	while (lookahead(it, false)) {
	    alist.add(semiparse(it));
	}
	return alist.toArray(new Element_extinstantiation[alist.size()]);
    }
    /*package*/ static Element_extinstantiation[] semiparsePlus(final LookaheadIterator<? extends Element> it) throws TDOMException {
	final ArrayList<Element_extinstantiation> alist = new ArrayList<Element_extinstantiation>();
	// Takes one element before any lookahead, so empty input fails in semiparse.
	do {
	    alist.add(semiparse(it));
	} while (lookahead(it, false));
	return alist.toArray(new Element_extinstantiation[alist.size()]);
    }
    @Opt  /*package*/ static Element_extinstantiation semiparseOptional(final LookaheadIterator<? extends Element> it) throws TDOMException {
	if (lookahead(it, false)) return semiparse(it);
	else return null;
    }
    /*package*/ static boolean lookahead(final LookaheadIterator<? extends Element> it, boolean deep) {
	// The deep flag is ignored and only the tag index of the next element is checked.
	if (it.hasNext() && (it.lookahead(0).getTagIndex()==TAG_INDEX)) return true;
	else return false;
    }
    /*package*/ static Element_extinstantiation semiparse(final LookaheadIterator<? extends Element> it) throws TDOMException {
	// Error text names the element, for example "expected <extinstantiation>, found end".
	if (!it.hasNext()) throw new TDOMException("expected <"+name+">, found end");
	final Element e = it.lookahead(0);
	if (e.getTagIndex()==TAG_INDEX) {
	    // The existing element is returned after the cast, not copied.
	    return (Element_extinstantiation)it.next();
	} else {
	    throw new TDOMException("expected <"+name+">, found <"+e.getName()+">");
	}
    }

    @Override
    public void host(final Visitor v) {
	// Double dispatch: the visitor's overload for this class is chosen.
	v.visit(this);
    }

    @Override
    public void identify(final BaseMatcher m) {
	// The matcher's action overload for this class is chosen.
	m.action(this);
    }


    @SuppressWarnings("deprecation")
    public final Element_extinstantiation checkRequiredAttrs() {
        // There are no required attributes to check, so it returns the node unchanged.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
	// Pairs the element name with this class.
	return new TypedDTD.ElementInfo(name, Element_extinstantiation.class);
    }
}
