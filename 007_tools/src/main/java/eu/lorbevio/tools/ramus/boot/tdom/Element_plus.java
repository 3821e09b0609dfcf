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
 * Typed node for the empty "plus" element, a kind of modifier. It has no children and no
 * attributes of its own, so every construction path yields an equivalent empty node.
 */
public class Element_plus
        extends Element_modifier
        implements
            Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Used by lookahead and semiparse to tell element types apart without instanceof checks. It
     * must be unique among the element classes of this package.
     */
    public static final int TAG_INDEX = 21;

    /************************************************************************
     * Constants
     ************************************************************************/

    /**
     * The local element name.
     */
    public static final String TAG_NAME = "plus"; 

    /**
     * The XML namespace of the Element.
     * If there is no prefix for the Element, this is the default namespace for
     * the instance.
     */
    static final String namespaceURI = "";

    /**
     * The preferred prefix for the Element. If the prefix contains the empty
     * string, this is a member of the default namespace for the instance.
     */
    static final String prefix = "";

    /**
     * The local name of the Element.
     */
    static final String localName = "";

    /**
     * The namespace and local name of the tag.
     */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    /**
     * Created lazily by getParseClosure and then reused. There is no synchronization, so
     * concurrent first calls may each build one, which is harmless since they are stateless.
     */
    private @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_plus, Element, Extension, TDOMException> parseClosure;

    /**
     * Created lazily by getDecodeClosure, with the same lazy, unsynchronized reuse as
     * parseClosure.
     */
    private @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_plus, Extension, TDOMException> decodeClosure;

    /************************************************************************
     * Constructor
     ************************************************************************/

    /**
     * Creates an empty element with default attributes.
     */
    public Element_plus() {

        // The tag name is passed up so the base node knows its own element name before attributes
        // are set up.
        super(name);

        // The parse path overrides initAttrs() in an anonymous subclass to feed in the captured
        // SAX attributes. Calling it here, from the constructor, is what applies them.
        initAttrs();
        set();
    }

    /**
     * Creates the element from a DOM element.
     * 
     * @param element
     * @param context
     * @throws TDOMException
     */
    private Element_plus(
            org.w3c.dom.Element element, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // No content is read from the DOM element, because this element is declared empty.
        super(element);

    }

    /**
     * Creates the element from a content mapping.
     * @param mapping
     * @param context
     * @param listener
     * @throws TDOMException
     */
    Element_plus(
            ContentMapping mapping, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Unwraps the single DOM element held by the mapping and delegates to the DOM constructor.
        this(extractElement(mapping), context, listener);
    }

    /**
     * Creates the element from semi-parsed content.
     * 
     * @param content
     * @throws TDOMException
     */
    @SafeVarargs
    public Element_plus(TypedSubstantial<Extension>... content)
            throws TDOMException {

        // A null attribute set means only the default attributes are applied.
        this(null, content);
    }

    /**
     * Creates the element from attributes and semi-parsed content.
     * 
     * @param attributes
     * @param content
     * @throws TDOMException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_plus(
            Attributes attributes,
            TypedSubstantial<Extension>... content)
            throws TDOMException {

        // Attributes are applied first, then defaults via initAttrs(), then the content is
        // checked.
        super(name);

        if ( attributes != null ) {
            // This override is empty, so given attributes currently have no effect on this type.
            initAttrs(attributes);
        }
        initAttrs();

        // Rejects any non-empty content, since a plus element may not contain anything.
        semiparseEmpty(content);

        set();
    }

    /**
     * This element has no fields to assign, so set does nothing. It exists to mirror the set(...)
     * of elements with children.
     */
    public void set() { }

    /**
     * Writes nothing, because the element carries no data. The tag index alone identifies it.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension opaque)
            throws IOException {}

    /**
     * Reads nothing, matching encode, which writes nothing for this element.
     */
    static Element_plus decode(
            DecodingInputStream in,
            Extension opaque)
            throws IOException, TDOMException {
        return new Element_plus();
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_plus parse(
            org.w3c.dom.Element element, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_plus(element, context, listener);
    }

    static Element_plus parse(
            ContentMapping cm, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_plus(cm, context, listener);
    }

    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_plus, Element, Extension, TDOMException>
            getParseClosure() {

        // Lazy creation with a null check, so repeated calls return the same closure.
        if ( parseClosure == null ) {
            parseClosure = new TypedContent.ParsingConstructor< Element_plus,
                                                   Element,
                                                   Extension , TDOMException> () {

                @Override
                public Element_plus newInstance(
                        ContentMapping cm, Extension context,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_plus.parse(cm, context, listener);
                }

                @Override
                public Element_plus newInstance(
                        SAXEventStream stream, Extension context,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    // Resolves to the static SAX parse(SAXEventStream, ...) overload, not the
                    // ContentMapping one.
                    return Element_plus.parse(stream, context, listener);
                }
            };
        }
        return parseClosure;
    }

    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_plus, Extension, TDOMException>
            getDecodeClosure() {

        if ( decodeClosure == null ) {
            decodeClosure = new TypedContent.DecodingConstructor< Element_plus,
                                                     Extension , TDOMException> () {
                @Override
                public Element_plus newInstance(
                        DecodingInputStream in, Extension opaque)
                        throws IOException, TDOMException {
                    return Element_plus.decode(in, opaque);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs) { }

    /**
     * Parses a list of optional elements.
     * 
     * @param in
     * @param context
     * @return array with the parsed results,
     *         is empty if the list is empty
     * @throws TDOMException
     */
    static Element_plus[] parseStar(
            SAXEventStream in, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_plus> list = new ArrayList<>();
        // Zero matches gives an empty array, never null.
        while ( lookahead(in, context, false) ) {
            list.add(parse(in, context, listener));
        }
        return list.toArray(new Element_plus[list.size()]);
    }

    /**
     * Parses a list of at least one element.
     * 
     * @param in
     * @param context
     * @return array with the parsed results
     * @throws TDOMException
     */
    static Element_plus[] parsePlus(
            SAXEventStream in, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_plus> list = new ArrayList<>();
        // The first element is parsed without a lookahead. If it is absent, parse fails inside
        // matchStartElement, which enforces "at least one".
        do {
            list.add(parse(in, context, listener));
        } while ( lookahead(in, context, false) );
        return list.toArray(new Element_plus[list.size()]);
    }

    /**
     * Parses an optional element.
     * 
     * @param in
     * @param context
     * @return The result, may be null.
     * @throws TDOMException
     */
    static Element_plus parseOptional(
            SAXEventStream in, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        if ( lookahead(in, context, false) ) {
            return parse(in, context, listener);
        } else {
            return null;
        }
    }

    /**
     * Checks whether the stream is at the start of this element.
     * 
     * @param in
     * @param context
     * @param require
     * @return true iff the next event starts this element.
     */
    static boolean lookahead(
            SAXEventStream in, Extension context, boolean require) {
        // Only the element name is compared. The context and require arguments are not consulted.
        if ( in.lookaheadStartElement(name) ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses one element from the SAX stream: the start tag, no content, then the end tag.
     */
    public static Element_plus parse(
            SAXEventStream in, Extension opaque,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // The location is taken before the start tag is consumed, so the node's span begins at its
        // opening tag.
        final Location start = in.getLocation();

        final Attributes ATTRS = matchStartElement(in, name);

        // The end location is recorded before the end tag is consumed.
        final Location end = in.getLocation();
        matchEndElement(in, name);

        // An anonymous subclass captures ATTRS, so the initAttrs() call inside the constructor can
        // apply them.
        final Element_plus es = new Element_plus() {

            @Override
            protected void initAttrs() {
                initAttrs(ATTRS);
            }
        };

        es.setLocation(start, end);

        // The listener is optional. When present, it is told about each node after its location
        // has been set.
        if ( listener != null ) {
            listener.element(es);
        }

        return es;
    }

    /**
     * Semi-parses a list of optional elements.
     * 
     * @param iter
     * @throws TDOMException
     */
    static Element_plus[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TDOMException {

        List<Element_plus> list = new ArrayList<Element_plus>();
        // Elements are matched by tag index. It stops at the first element of another type, or at
        // the end of the sequence.
        while ( lookahead(iter, false) ) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_plus[list.size()]);
    }

    /**
     * Semi-parses a list of at least one element.
     * 
     * @param iter
     * @throws TDOMException
     */
    static Element_plus[] semiparsePlus(LookaheadIterator<? extends Element> iter)
            throws TDOMException {

        List<Element_plus> list = new ArrayList<Element_plus>();
        do {
            // There is no lookahead before the first element, so semiparse throws if it is missing
            // or of another type.
            list.add(semiparse(iter));
        } while ( lookahead(iter, false) );
        return list.toArray(new Element_plus[list.size()]);
    }

    /**
     * Semi-parses an optional element.
     * 
     * @param iter
     * @throws TDOMException
     */
    static Element_plus semiparseOptional(
            LookaheadIterator<? extends Element> iter)
            throws TDOMException {

        if ( lookahead(iter, false) ) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    /**
     * Checks whether the next element is of this type.
     * 
     * @param iter
     * @param require
     * @return true iff the next element has this tag index.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> iter, boolean require) {
        // Peeks without consuming. An exhausted iterator yields false, so optional and star
        // parsing end cleanly.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Semi-parses a single element.
     * 
     * @param iter
     * @throws TDOMException
     */
    static Element_plus semiparse(LookaheadIterator<? extends Element> iter)
            throws TDOMException {

        // The type is checked before iter.next(), so a mismatch leaves the iterator unconsumed and
        // the error names the offending element.
        if ( !iter.hasNext() ) {
            throw new TDOMException("expected <" + name
                    + ">, found end");
        }
        final Element ELEM = iter.lookahead(0);
        if ( ELEM.getTagIndex() != TAG_INDEX ) {
            throw new TDOMException(
                    "expected <" + name + ">, found <" + ELEM.getName() + ">");
        }

        // This cast is safe only because the tag index matched, as TAG_INDEX is unique to this
        // class.
        return (Element_plus) (iter.next());
    }

    /************************************************************************
     * Visitor
     ************************************************************************/

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /************************************************************************
     * Matching
     ************************************************************************/

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * This type has no required attributes, so the check always passes and returns this.
     */
    public final Element_plus checkRequiredAttrs() {
        return this;
    }

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_plus.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
