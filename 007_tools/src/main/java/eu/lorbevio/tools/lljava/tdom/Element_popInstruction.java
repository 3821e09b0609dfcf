/*
 * Models the "popInstruction" element, an instruction kind with no children and no stored
 * attributes. set(), encode, decode and the snapshot carry no data, so an instance records little
 * beyond its class and, when parsed from SAX, its source location. It can be built five ways:
 * direct construction, from a DOM element, from a content mapping, from a SAX stream, or from
 * pre-parsed children handed to the semiparsing constructor. Static lookahead methods let an
 * enclosing element test whether a popInstruction comes next before consuming it.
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

@User
public class Element_popInstruction extends Element_instruction implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Compared with getTagIndex() of built elements during semiparsing. For example, a param head
     * with index 22 fails the test.
     */
    public static final int TAG_INDEX = 44;


    public static final String TAG_NAME = "popInstruction";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    public Element_popInstruction(

    ) {
        super(name);
        // initAttrs() is the hook the SAX parse overrides to apply its captured attributes. set()
        // takes no arguments because there is no content to store.
        initAttrs();
        set(

        )
        ;

    }

    /**
     * The DOM element has no content to read, so extension and listener go unused.
     */
    private Element_popInstruction(org.w3c.dom.Element base, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(base);

    }

    Element_popInstruction(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The content mapping is reduced to its DOM element, and nothing further is parsed from
        // it.
        this(extractElement(mapping), extension, listener);
    }

    @SafeVarargs
    public Element_popInstruction(TypedSubstantial<Extension>... semiparsedData) throws TDOMException {
        this(null,semiparsedData);
    }

    /**
     * Any supplied SAX attributes reach initAttrs(Attributes), which ignores them. The supplied
     * children are handed to semiparseEmpty before the argument-free set() runs.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_popInstruction(@Opt Attributes attributes, TypedSubstantial<Extension>... semiparsedData) throws TDOMException {
        super(name);
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        semiparseEmpty(semiparsedData);
        set();
    }

    public void set(

    ) {


    }

    /**
     * Nothing is written because the element carries no data, and decode correspondingly reads
     * nothing.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {

    }

    /**
     * Reads no bytes from the stream. Each call returns a fresh, empty instance.
     */
    static Element_popInstruction decode(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
        return new Element_popInstruction(

        );
    }

    /**
     * Adds nothing, since there are no child nodes to report.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> output) {

    }

    /** {@inheritDoc} */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }



    static Element_popInstruction parse(org.w3c.dom.Element base,  Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_popInstruction(base, extension, listener);
    }

    static Element_popInstruction parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_popInstruction(mapping, extension, listener);
    }

    /**
     * Created on the first getParseClosure() call and reused afterwards. Its two newInstance
     * variants forward to the mapping and SAX parse overloads.
     */
    private static TypedContent.ParsingConstructor<? extends Element_popInstruction, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_popInstruction, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_popInstruction, Element, Extension, TDOMException>() {
                @Override
                public Element_popInstruction newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return parse(mapping,  extension, listener);
                }

                @Override
                public Element_popInstruction newInstance(SAXEventStream source, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(source, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Cached the same way; it only delegates to decode, which reads nothing.
     */
    private static TypedContent.DecodingConstructor<? extends Element_popInstruction, Extension, TDOMException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_popInstruction, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_popInstruction, Extension, TDOMException>() {
                @Override
                public Element_popInstruction newInstance(DecodingInputStream source, Extension extension)
                        throws IOException, TDOMException {
                    return decode(source, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * No attributes are kept, so the parsed ones are dropped.
     */
    @Override
    protected void initAttrs(Attributes attrs) {

    }

    /** Repeated parsing. */
    static Element_popInstruction[] parseStar(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener) 
    throws TDOMException {
        // Zero or more: each pass needs a <popInstruction> start tag next, and an empty run gives
        // an empty array.
        ArrayList<Element_popInstruction> r = new ArrayList<>();
        while (lookahead(source, extension, false)) {
            r.add(parse(source, extension, listener));
        }
        return r.toArray(new Element_popInstruction[r.size()]);
    }

    /** Repeated parsing. */
    static Element_popInstruction[] parsePlus(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener) 
    throws TDOMException {
        ArrayList<Element_popInstruction> r = new ArrayList<>();
        // One or more: the first parse runs without a lookahead check, so a missing element is
        // left for parse to report.
        do {
            r.add(parse(source, extension, listener));
        } while (lookahead(source, extension, false));
        return r.toArray(new Element_popInstruction[r.size()]);
    }

    /** Optional parsing. */
    static Element_popInstruction parseOptional(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener) 
    throws TDOMException {
        if ( lookahead(source, extension, false)) {
            return parse(source, extension, listener);
        }
        return null;
    }

    /**
     * The force flag is unused. The result depends only on the next event being a <popInstruction>
     * start tag.
     */
    static boolean lookahead(SAXEventStream source, Extension extension, boolean force) {
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * Matches a start tag and expects the matching end tag right after it, since no content parse
     * runs in between. Locations are taken before each tag is matched.
     */
    public static Element_popInstruction parse(SAXEventStream source, final Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // start element
        Location sourceStartLocation = source.getLocation();
        final Attributes attrs = matchStartElement(source, name);

        // end element
        final Location sourceEndLocation = source.getLocation();
        matchEndElement(source, name);

        // construct result
        final Element_popInstruction e = new Element_popInstruction(

        ) {
            // The anonymous subclass passes the start-tag attributes to initAttrs(Attributes) when
            // the constructor calls initAttrs().
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };

        // source location
        e.setLocation(sourceStartLocation, sourceEndLocation);
        // The listener sees the element only after its location has been set.
        if (listener != null) {
            listener.element(e);
        }
        return e;
    }

    static Element_popInstruction[] semiparseStar(LookaheadIterator<? extends Element>
            source) throws TDOMException {
        @SuppressWarnings("hiding")
        ArrayList<Element_popInstruction> r = new ArrayList<>();
        // Zero or more, judged by tag index on already-built elements.
        while (lookahead(source, false)) {
            r.add(semiparse(source));
        }
        return r.toArray(new Element_popInstruction[r.size()]);
    }

    static Element_popInstruction[] semiparsePlus(LookaheadIterator<? extends Element>
            source) throws TDOMException {
        @SuppressWarnings("hiding")
        ArrayList<Element_popInstruction> r = new ArrayList<>();
        // At least one: the first semiparse throws if the head is not a popInstruction.
        do {
            r.add(semiparse(source));
        } while (lookahead(source, false));
        return r.toArray(new Element_popInstruction[r.size()]);
    }

    @Opt
    static Element_popInstruction semiparseOptional(LookaheadIterator<? extends Element>
            source) throws TDOMException {
        if ( lookahead(source, false)) {
            return semiparse(source);
        }
        return null;
    }

    /**
     * Peeks without consuming, so the caller can try another alternative on false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean force) {
        if (!source.hasNext()) {
            return false; // EOF
        }
        Element head = source.lookahead(0);
        return head.getTagIndex() == TAG_INDEX ; // force is ignored here
    }

    /**
     * Consumes the head only when its tag index is 44. Otherwise nothing is consumed and the
     * exception names the element found, such as a param head.
     */
    static Element_popInstruction semiparse(LookaheadIterator<? extends Element>
            source) throws TDOMException {
        if (!source.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element head = source.lookahead(0);
        if (head.getTagIndex() == TAG_INDEX) { 
            return (Element_popInstruction) source.next();
        }
        throw new TDOMException("expected <" + name + ">, found <" + head.getName() + ">");
    }

    /** Matching interface: host. */
    @Override
    public void host(Visitor matchDispatcher) {
        // Double dispatch: the call selects the visitor overload for Element_popInstruction.
        matchDispatcher.visit(this);
    }

    /** Matching interface: identify. */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /** Check of required attributes */
    public final Element_popInstruction checkRequiredAttrs() {
        // No attribute is declared, so nothing is checked and this is returned for chaining.
        return this;
    }

    /**
     * Management information
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name,Element_popInstruction.class);
    }
}
