/*
 * Models the "param" element as a typed node holding a required type child followed by an optional
 * id child. Instances come from five routes: direct construction, a DOM element split by the DTD's
 * content mapping, a SAX event stream read from start tag to end tag, a run of already-built
 * children taken from a lookahead iterator, and a binary stream. Each route fills the type first
 * and the id second. encode writes them in that same order so that decode can read them back.
 * Static lookahead methods let an enclosing element test whether a param comes next before
 * committing to parse one.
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
public class Element_param extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Compared with getTagIndex() of already-built elements in the semiparsing lookahead, so a
     * param is recognised among mixed siblings without a name comparison.
     */
    public static final int TAG_INDEX = 22;

    /**
     * Required child, read or written before the optional id on every route.
     */
    Element_type elem_1_type;
    /**
     * Optional child. Null means absent, and encode, the snapshot and hasElem_1_id all treat it
     * that way.
     */
    Element_id elem_1_id;

    public static final String TAG_NAME = "param";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    public Element_param(
            /* param 1*/ Element_type elem_1_type,
            /* param 2*/ Element_id elem_1_id

    ) {
        super(name);
        // initAttrs() runs before set(), so a subclass override, as in the SAX parse, applies its
        // attributes before the children are stored.
        initAttrs();
        set(
            /* param 1*/ elem_1_type,
            /* param 2*/ elem_1_id
        )
        ;

    }

    private Element_param(org.w3c.dom.Element base, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(base);
        // The DTD splits the DOM children into a mapping whose slots are read by position: idx is
        // 0 for the type and 1 for the id, which must follow the content model's order.
        ContentMapping mapping = DTD.dtd.parseContent(base);
        int idx = 0;
        this.elem_1_type = Element_type.parse(mapping.getElem(idx++), extension, listener);
        // The id slot goes through parseOptional with the id's parse closure because the id may be
        // missing.
        this.elem_1_id = TypedElement.parseOptional(Element_id.getParseClosure(), mapping.getElem(idx++), extension, listener);

    }

    /**
     * Used by the content-mapping parse route: the mapping is reduced to its DOM element, which
     * the private constructor then parses.
     */
    Element_param(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        this(extractElement(mapping), extension, listener);
    }

    @SafeVarargs
    public Element_param(Element... semiparsedData) throws TDOMException {
        this(null,semiparsedData);
    }

    /**
     * Builds a param from children parsed elsewhere, consumed in order. (type) gives no id, and
     * (type, id) fills both. (type, id, type) leaves the second type unread and throws "expected
     * end". Any SAX attributes go to initAttrs(Attributes), which does nothing in this class.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_param(@Opt Attributes attributes, Element... semiparsedData) throws TDOMException {
        super(name);
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();

        // Argument evaluation order matters here: Element_type.semiparse consumes the head before
        // semiparseOptional looks for an id.
        LookaheadIterator<Element> iter = new LookaheadIterator<Element>(semiparsedData);
        set(Element_type.semiparse(iter),Element_id.semiparseOptional(iter));
        if (iter.hasNext()) {
            throw new TDOMException("expected end, found <"+iter.next().getName()+">");
        }
      
    }

    public void set(
            /* param 1*/ Element_type elem_1_type,
            /* param 2*/ Element_id elem_1_id

    ) {
        // Only the type passes through checkStrict. The id is stored as given, including null.
        this.elem_1_type = checkStrict("elem_1_type",        elem_1_type);
        this.elem_1_id = elem_1_id;

    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
        // Must match decode's order: the type first, then the possibly absent id through
        // encodeOptional.
        elem_1_type.encode(false, stream, extension);
        encodeOptional(false, elem_1_id/* optional value */, stream, extension);

    }

    /**
     * Reads in encode's order, type and then an optional id, and builds the result through the
     * public constructor and so through set().
     */
    static Element_param decode(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
        return new Element_param(
            Element_type.decode(stream, extension),

            (Element_id)TypedElement.decodeOptional(Element_id.getDecodeClosure(), stream, extension)
        );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> output) {

        // Children are appended in content order, and an absent id is left out rather than added
        // as null.
        output.add(elem_1_type);
        if (elem_1_id != null) {
            output.add(elem_1_id/* optional value */);
        }

    }

    /** {@inheritDoc} */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_type getElem_1_type() {
        return this.elem_1_type;
    }

    @User
    public Element_type setElem_1_type(Element_type elem_1_type_) {
        // The previous type is returned so a caller can restore it.
        Element_type old = this.getElem_1_type();
        this.elem_1_type = checkStrict("newElem_1_type",elem_1_type_);
        return old;
    }

    @User()
    public boolean hasElem_1_id() {
        return this.elem_1_id != null;
    }

    @User
    public @Opt Element_id getElem_1_id() {
        return this.elem_1_id;
    }

    @User
    public Element_id setElem_1_id(@Opt Element_id elem_1_id_) {
        // Unlike set(), this setter sends the new id through checkStrict.
        Element_id old = this.getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id",elem_1_id_);
        return old;
    }

    static Element_param parse(org.w3c.dom.Element base,  Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_param(base, extension, listener);
    }

    static Element_param parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_param(mapping, extension, listener);
    }

    /**
     * Created on the first getParseClosure() call and reused afterwards. Both newInstance variants
     * forward to the static parse overloads, so generic helpers can build params without naming
     * this class.
     */
    private static TypedContent.ParsingConstructor<? extends Element_param, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_param, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_param, Element, Extension, TDOMException>() {
                @Override
                public Element_param newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return parse(mapping,  extension, listener);
                }

                @Override
                public Element_param newInstance(SAXEventStream source, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(source, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Cached the same way; its only job is to call decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_param, Extension, TDOMException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_param, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_param, Extension, TDOMException>() {
                @Override
                public Element_param newInstance(DecodingInputStream source, Extension extension)
                        throws IOException, TDOMException {
                    return decode(source, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * The element keeps no attributes, so the parsed attributes are dropped here.
     */
    @Override
    protected void initAttrs(Attributes attrs) {

    }

    /** Repeated parsing. */
    static Element_param[] parseStar(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener) 
    throws TDOMException {
        // Zero or more: the loop runs while the next event is a <param> start tag, so an empty run
        // yields an empty array.
        ArrayList<Element_param> r = new ArrayList<>();
        while (lookahead(source, extension, false)) {
            r.add(parse(source, extension, listener));
        }
        return r.toArray(new Element_param[r.size()]);
    }

    /** Repeated parsing. */
    static Element_param[] parsePlus(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener) 
    throws TDOMException {
        ArrayList<Element_param> r = new ArrayList<>();
        // One or more: the first parse runs without a lookahead check, so a missing param is left
        // for parse to report. Later ones need a matching start tag.
        do {
            r.add(parse(source, extension, listener));
        } while (lookahead(source, extension, false));
        return r.toArray(new Element_param[r.size()]);
    }

    /** Optional parsing. */
    static Element_param parseOptional(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener) 
    throws TDOMException {
        if ( lookahead(source, extension, false)) {
            return parse(source, extension, listener);
        }
        return null;
    }

    /**
     * The force flag is unused. The answer depends only on whether the next event is a <param>
     * start tag.
     */
    static boolean lookahead(SAXEventStream source, Extension extension, boolean force) {
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * Consumes the start tag, the type, an optional id and the end tag in that order. It records
     * one location before the start tag is matched and one before the end tag is matched.
     */
    public static Element_param parse(SAXEventStream source, final Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // start element
        Location sourceStartLocation = source.getLocation();
        @SuppressWarnings("hiding")
        Attributes attrs = matchStartElement(source, name);

        // element(s) or empty
        Element_type elem_1_type = Element_type.parse(source, extension, listener);
        Element_id elem_1_id = Element_id.parseOptional(source, extension, listener);

        // end element
        final Location sourceEndLocation = source.getLocation();
        matchEndElement(source, name);

        // construct result
        final Element_param e = new Element_param(
                elem_1_type,
                elem_1_id
        ) {
            // The anonymous subclass passes the captured start-tag attributes to
            // initAttrs(Attributes) when the constructor calls initAttrs().
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };

        // source location
        e.setLocation(sourceStartLocation, sourceEndLocation);
        // The listener, if one is given, sees the element only after its location is set.
        if (listener != null) {
            listener.element(e);
        }
        return e;
    }

    static Element_param[] semiparseStar(LookaheadIterator<? extends Element>
            source) throws TDOMException {
        @SuppressWarnings("hiding")
        ArrayList<Element_param> r = new ArrayList<>();
        // Zero or more, judged by tag index rather than by name.
        while (lookahead(source, false)) {
            r.add(semiparse(source));
        }
        return r.toArray(new Element_param[r.size()]);
    }

    static Element_param[] semiparsePlus(LookaheadIterator<? extends Element>
            source) throws TDOMException {
        @SuppressWarnings("hiding")
        ArrayList<Element_param> r = new ArrayList<>();
        // At least one: the first semiparse throws if the head is not a param.
        do {
            r.add(semiparse(source));
        } while (lookahead(source, false));
        return r.toArray(new Element_param[r.size()]);
    }

    @Opt
    static Element_param semiparseOptional(LookaheadIterator<? extends Element>
            source) throws TDOMException {
        if ( lookahead(source, false)) {
            return semiparse(source);
        }
        return null;
    }

    /**
     * Peeks without consuming, so a caller can try other alternatives when this returns false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean force) {
        if (!source.hasNext()) {
            return false; // EOF
        }
        Element head = source.lookahead(0);
        return head.getTagIndex() == TAG_INDEX ; // force is ignored here
    }

    /**
     * Consumes the head only when its tag index is 22. Otherwise nothing is consumed and the
     * exception names the element found. For example, a popInstruction head with index 44 is
     * rejected.
     */
    static Element_param semiparse(LookaheadIterator<? extends Element>
            source) throws TDOMException {
        if (!source.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element head = source.lookahead(0);
        if (head.getTagIndex() == TAG_INDEX) { 
            return (Element_param) source.next();
        }
        throw new TDOMException("expected <" + name + ">, found <" + head.getName() + ">");
    }

    /** Matching interface: host. */
    @Override
    public void host(Visitor matchDispatcher) {
        // Double dispatch: the call selects the visitor overload for Element_param.
        matchDispatcher.visit(this);
    }

    /** Matching interface: identify. */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /** Check of required attributes */
    public final Element_param checkRequiredAttrs() {
        // No attribute is declared, so nothing is checked and this is returned for chaining.
        return this;
    }

    /**
     * Management information
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name,Element_param.class);
    }
}
