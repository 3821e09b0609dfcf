/*
 * Models an XML element that holds exactly one typeref child and moves it between the forms the
 * typed-DOM runtime supports. A node can be built directly, parsed from a DOM element through its
 * content mapping, read from a SAX event stream, decoded from a binary stream, or semiparsed by
 * taking elements that were already built from a lookahead iterator. The static lookahead methods
 * decide whether this element comes next, and the star, plus and optional helpers use them to
 * collect repeated occurrences. encode and decode handle only the child, in the same order, so the
 * two must change together.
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
 * [typeref] elem_1_typeref <1..1>
 */
@User
public class Element_extendexternal extends Element
    implements Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
		Matchable<eu.lorbevio.tools.umod.absy.BaseMatcher> {

    /**
     * lookahead and semiparse compare a candidate's getTagIndex against this value to recognise an
     * element of this class among already-built elements.
     */
    public final static int TAG_INDEX = 21;
    public final static String TAG_NAME = "extendexternal";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * SAX parsing matches start and end tags against this name, and it also appears in semiparse
     * error messages.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Holds the single required child; each construction path fills it before the node is used.
     */
    Element_typeref elem_1_typeref; // <1..1>

    //constructors:
    public Element_extendexternal(Element_typeref _elem_1_typeref) {
        // initAttrs() is called from the constructor, so the anonymous subclass that the SAX parse
        // method creates runs its override here and applies the captured attributes before the
        // child is stored.
        super(name);
        initAttrs();
        set(_elem_1_typeref);
    }
    /**
     * DOM path: the child comes from the content mapping that the DTD builds for the element, and
     * is assigned without passing through checkStrict.
     */
    private Element_extendexternal(org.w3c.dom.Element elem, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(elem);
	// The content mapping splits the DOM children into the slots that the typed parse calls
	// consume.
	ContentMapping ccm = DTD.dtd.parseContent(elem);
        elem_1_typeref = Element_typeref.parse(ccm, context, listener);
    }
    /*package*/ Element_extendexternal(ContentMapping ccm, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	// Takes the DOM element out of the mapping and parses it through the DOM constructor.
	this(extractElement(ccm), context, listener);
    }

    @SafeVarargs
    public Element_extendexternal(Element ...content) throws TDOMException {
	// Casting null to Attributes selects the semiparsing constructor and skips the attribute step.
	this((Attributes)null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_extendexternal(@Opt Attributes attrs, Element ...content) throws TDOMException {
        // Semiparsing consumes the given elements in order and builds no new child elements.
        super(name);
        if (attrs != null) initAttrs(attrs);
        // initAttrs(attrs) runs first and the no-argument hook second, so a subclass hook can
        // still adjust the result.
        initAttrs();
	// The iterator lets Element_typeref.semiparse check the first element before consuming it.
	final LookaheadIterator<Element> it = new LookaheadIterator<Element>(content);
	set(Element_typeref.semiparse(it));
	// Content must be exactly one typeref. With [typeref, typeref] the second element is left
	// over, so this line throws and names it.
	if (it.hasNext()) throw new TDOMException("expected end, found <"+it.next().getName()+">");
    }

    public void set(Element_typeref _elem_1_typeref) {
        // Stores whatever checkStrict returns for the argument, labelled with the field name.
        this.elem_1_typeref = checkStrict("elem_1_typeref", _elem_1_typeref);
    }

    @Override
    public final void encode(EncodingOutputStream _eos, Extension context) throws IOException {
        // Only the child is written, so the decoded form depends on decode reading exactly one
        // typeref at this point.
        elem_1_typeref.encode(false, _eos, context);
    }

    /*package*/ static Element_extendexternal decode(DecodingInputStream _stream, Extension context) throws IOException, TdomContentException {
        // Mirrors encode: it reads one typeref and builds the node through the public constructor.
        return new Element_extendexternal(Element_typeref.decode(_stream, context));
    }

    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> _result) {
        // Lists the child as this node's single substantial content.
        _result.add(elem_1_typeref); // <1..1>
    }

    @Override
    public final int getTagIndex() {
	return TAG_INDEX;
    }

    @User  public Element_typeref getElem_1_typeref() {
        return this.elem_1_typeref;
    }

    @User  public Element_typeref setElem_1_typeref(Element_typeref newElem_1_typeref) {
        // The previous child is read before the replacement, so the caller gets back what was
        // removed.
        final Element_typeref oldElem_1_typeref = this.getElem_1_typeref();
        this.elem_1_typeref = checkStrict("newElem_1_typeref", newElem_1_typeref);
        return oldElem_1_typeref;
    }

    //parse-helper:
    /*package*/ static Element_extendexternal parse(org.w3c.dom.Element elem, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_extendexternal(elem, context, listener);
    }
    /*package*/ static Element_extendexternal parse(ContentMapping cm, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	return new Element_extendexternal(cm, context, listener);
    }

    /*package*/ static TypedContent.ParsingConstructor<? extends Element_extendexternal,Element,Extension, TDOMException> getParseClosure() {
        // Built on the first call and reused afterwards. The closure sends both the
        // content-mapping and the SAX variants to this class's parse methods.
        if (parseClosure==null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_extendexternal,Element,Extension, TDOMException>() {
                @Override  public Element_extendexternal newInstance(ContentMapping cm, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_extendexternal.parse(cm, context, listener);
                }
                @Override  public Element_extendexternal newInstance(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_extendexternal.parse(stream, context, listener);
                }
            };
        }
        return parseClosure;
    }
    /**
     * Null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_extendexternal,Element,Extension, TDOMException> parseClosure = null;

    /*package*/ static TypedContent.DecodingConstructor<? extends Element_extendexternal,Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure==null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_extendexternal,Extension, TdomContentException>() {
                @Override  public Element_extendexternal newInstance(DecodingInputStream dis, Extension context) throws IOException, TdomContentException {
                    return Element_extendexternal.decode(dis, context);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_extendexternal,Extension, TdomContentException> decodeClosure = null;

    /**
     * No attributes are declared, so the supplied attributes are ignored.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    }
    /*package*/ static Element_extendexternal[] parseStar(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	final ArrayList<Element_extendexternal> alist = new ArrayList<Element_extendexternal>();
	// Returns an empty array when no matching start element comes next. It stops at the first
	// event that is not this element.
	while (lookahead(stream, context, false)) {
	    alist.add(parse(stream, context, listener));
	}
	return alist.toArray(new Element_extendexternal[alist.size()]);
    }
    /*package*/ static Element_extendexternal[] parsePlus(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	final ArrayList<Element_extendexternal> alist = new ArrayList<Element_extendexternal>();
	// Parses once before any lookahead, so at least one element is required and a missing one
	// fails in matchStartElement.
	do {
	    alist.add(parse(stream, context, listener));
	} while (lookahead(stream, context, false));
	return alist.toArray(new Element_extendexternal[alist.size()]);
    }
    /*package*/ static Element_extendexternal parseOptional(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	// Returns null instead of failing when the element is absent.
	if (lookahead(stream, context, false)) return parse(stream, context, listener);
	else return null;
    }
    /*package*/ static boolean lookahead(SAXEventStream stream, Extension context, boolean deep) {
	// Looks only at the next start element's name; the deep flag is not used.
	if (stream.lookaheadStartElement(name)) return true;
	return false;
    }
    public static Element_extendexternal parse(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
	// The begin location is taken before the start tag is consumed, so it marks where the element
	// opens.
	final Location locationBegin = s.getLocation();
        // Consumes the start tag and keeps its attributes for the node built below.
        final Attributes attrs = matchStartElement(s, name);
        final Element_typeref elem_1_typeref = Element_typeref.parse(s, context, listener); // <1..1>
        // The end location is read after the child and before the end tag is matched.
        final Location locationEnd = s.getLocation();
        matchEndElement(s, name);
        // An anonymous subclass captures attrs so that the constructor's initAttrs() call applies
        // them.
        final Element_extendexternal node = new Element_extendexternal(elem_1_typeref) {
            @Override protected void initAttrs() { initAttrs(attrs); };
        };
        node.setLocation(locationBegin, locationEnd);
	// The listener hears about this node only after its child has been parsed and its location has
	// been set.
	if (listener != null) listener.element(node);
	return node;
    }
    /*package*/ static Element_extendexternal[] semiparseStar(final LookaheadIterator<? extends Element> it) throws TDOMException {
	final ArrayList<Element_extendexternal> alist = new ArrayList<Element_extendexternal>();
	// Collects consecutive already-built elements of this class and stops at the first one that is
	// not.
	while (lookahead(it, false)) {
	    alist.add(semiparse(it));
	}
	return alist.toArray(new Element_extendexternal[alist.size()]);
    }
    /*package*/ static Element_extendexternal[] semiparsePlus(final LookaheadIterator<? extends Element> it) throws TDOMException {
	final ArrayList<Element_extendexternal> alist = new ArrayList<Element_extendexternal>();
	// Takes one element before any lookahead, so empty input fails in semiparse.
	do {
	    alist.add(semiparse(it));
	} while (lookahead(it, false));
	return alist.toArray(new Element_extendexternal[alist.size()]);
    }
    @Opt  /*package*/ static Element_extendexternal semiparseOptional(final LookaheadIterator<? extends Element> it) throws TDOMException {
	if (lookahead(it, false)) return semiparse(it);
	else return null;
    }
    /*package*/ static boolean lookahead(final LookaheadIterator<? extends Element> it, boolean deep) {
	// The deep flag is ignored and only the tag index of the next element is checked.
	if (it.hasNext() && (it.lookahead(0).getTagIndex()==TAG_INDEX)) return true;
	else return false;
    }
    /*package*/ static Element_extendexternal semiparse(final LookaheadIterator<? extends Element> it) throws TDOMException {
	// Error text uses the element name, for example "expected <extendexternal>, found end".
	if (!it.hasNext()) throw new TDOMException("expected <"+name+">, found end");
	final Element e = it.lookahead(0);
	if (e.getTagIndex()==TAG_INDEX) {
	    // The element is returned as it is after the cast, not copied or rebuilt.
	    return (Element_extendexternal)it.next();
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
	m.action(this);
    }


    @SuppressWarnings("deprecation")
    public final Element_extendexternal checkRequiredAttrs() {
        // There are no required attributes to check, so it returns the node unchanged.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
	// Pairs the element name with this class.
	return new TypedDTD.ElementInfo(name, Element_extendexternal.class);
    }
}
