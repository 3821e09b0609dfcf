/*
 * Represents an arrayAccess element with at most one Element_expr child, which may be null.
 * Construction follows the same routes as the other generated elements: a direct constructor, DOM
 * parsing through DTD.dtd.parseContent and the Element_expr parse closure, SAX parsing with tag
 * matching, semiparsing from stray elements, and binary decoding. At each step the child is
 * handled as optional: encodeOptional pairs with decodeOptional, parseOptional and
 * semiparseOptional may yield null, and the snapshot skips an absent child. Cached closures let
 * generic TypedContent code parse or decode this element through the common interfaces.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_arrayAccess extends Element_primaryOp
                                        implements Visitable<Visitor>, Matchable<BaseMatcher> {



    /**
     * Returned by getTagIndex and compared with the getTagIndex of strays in lookahead and
     * semiparse; that comparison alone decides whether a stray is an arrayAccess.
     */
    public static final int TAG_INDEX = 150;

    /**
     * The optional child; null means absent. set stores any value including null, while
     * setElem_1_expr passes the new value through checkStrict.
     */
    Element_expr elem_1_expr;


    public static final String TAG_NAME = "arrayAccess";


    static final String namespaceURI = "";


    static final String prefix = "";


    static final String localName = "";


    /**
     * Built from TAG_NAME; used for the superclass, SAX start and end tag matching, and
     * getInterfaceInfo.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * initAttrs runs before set, so the anonymous subclass made in the SAX parse method applies
     * its attributes before the child is stored; a null argument gives an element with no child.
     */
    public Element_arrayAccess(Element_expr elem_1_expr) {
        super(name);
        initAttrs();
        set(elem_1_expr);
    }



    /**
     * DOM route: maps the content of source with DTD.dtd.parseContent, then reads an optional expr
     * through TypedElement.parseOptional with the Element_expr parse closure.
     */
    private Element_arrayAccess(org.w3c.dom.Element source, Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(source);
        ContentMapping mapping = DTD.dtd.parseContent(source);
        this.elem_1_expr =
                        TypedElement.parseOptional(Element_expr.getParseClosure(), mapping,
                                        extension, listener);
    }

    /**
     * Pulls the DOM element out of the mapping and delegates to the DOM constructor.
     */
    Element_arrayAccess(
                    ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomContentException {
        this(extractElement(mapping), extension, listener);
    }

    @SafeVarargs
    public Element_arrayAccess(Element... strays) throws TdomContentException {
        this((Attributes) null, strays);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_arrayAccess(Attributes attrs, Element... strays)
                    throws TdomContentException {
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> _strays = new LookaheadIterator<>(strays);
        {
            set(Element_expr.semiparseOptional(_strays));
        }
        ;
        if (_strays.hasNext()) {
            throw new TdomContentException(null, _strays.next().getName());
        }
    }



    /**
     * Plain assignment with no checkStrict, so null is accepted and marks the child as absent.
     */
    public void set(Element_expr elem_1_expr) {
        this.elem_1_expr = elem_1_expr;
    }



    @Override
    public final void encode(EncodingOutputStream _out, Extension extension) throws IOException {
        // Writes the child through encodeOptional, which must match decodeOptional in decode so
        // that a present or absent child reads back the same way.
        encodeOptional(false, elem_1_expr, _out, extension);
    }



    /**
     * Mirror of encode: decodeOptional with the Element_expr decode closure supplies the child, or
     * null, for the public constructor.
     */
    static Element_arrayAccess decode(DecodingInputStream _in, Extension extension)
                    throws IOException, TdomContentException {
        return new Element_arrayAccess(decodeOptional(Element_expr.getDecodeClosure(),
                        _in, extension));
    }



    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sink) {
        // Adds the child only when present, so the snapshot of an empty arrayAccess is empty.
        if (elem_1_expr != null) sink.add(elem_1_expr);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * True exactly when the child is non-null.
     */
    @User
    public boolean hasElem_1_expr() {
        return this.elem_1_expr != null;
    }

    @User
    @Opt
    public Element_expr getElem_1_expr() {
        return elem_1_expr;
    }

    @User
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr) {
        Element_expr oldElem_1_expr = getElem_1_expr();
        this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return oldElem_1_expr;
    }



    /**
     * Static entry for the DOM route.
     */
    static Element_arrayAccess parse(
                    org.w3c.dom.Element element,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_arrayAccess(element, extension, listener);
    }



    /**
     * Static entry for the ContentMapping route, used by the parse closure.
     */
    static Element_arrayAccess parse(
                    ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_arrayAccess(mapping, extension, listener);
    }

    /**
     * Filled on the first call to getParseClosure and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_arrayAccess, Element, Extension, RuntimeException> parseClosure =
                    null;


     /**
      * Adapter that lets generic TypedContent code build this element from a ContentMapping or a
      * SAXEventStream by forwarding to the matching static parse method.
      */
     static TypedContent.ParsingConstructor<? extends Element_arrayAccess, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                            new TypedContent.ParsingConstructor<Element_arrayAccess, Element, Extension, RuntimeException>() {

                                @Override
                                public Element_arrayAccess newInstance(ContentMapping mapping, Extension extension,
                                                ParseListener<Element> listener)
                                                throws TdomContentException {
                                    return Element_arrayAccess
                                                    .parse(mapping, extension, listener);
                                }

                                @Override
                                public Element_arrayAccess newInstance(SAXEventStream stream, Extension ex,
                                                ParseListener<Element> parseListener)
                                                throws TdomXmlException, TdomContentException {
                                    return Element_arrayAccess
                                                    .parse(stream, ex, parseListener);
                                }
                };

        return parseClosure;
    }



    private static TypedContent.DecodingConstructor<? extends Element_arrayAccess, Extension, RuntimeException> decodeClosure =
                    null;

    /**
     * Creates on first call, then reuses, a DecodingConstructor that forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_arrayAccess, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                            new TypedContent.DecodingConstructor<Element_arrayAccess, Extension, RuntimeException>() {
                                @Override
                                public Element_arrayAccess newInstance(DecodingInputStream in, Extension extension)
                                                throws IOException, TdomContentException {
                                    return Element_arrayAccess.decode(in, extension);
                                }
                };
        return decodeClosure;
    }

    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    /**
     * Ignores the given attributes, so attributes passed to the semiparsing constructor or
     * forwarded by the SAX parse subclass have no effect here.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    }



    /**
     * Zero or more: parses elements while the next event is a start tag with this name, and
     * returns an empty array when none match.
     */
    static Element_arrayAccess[] parseStar(
                    SAXEventStream source,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        java.util.List<Element_arrayAccess> items =
                        new java.util.ArrayList<Element_arrayAccess>();
        while (lookahead(source, extension, false)) {
            items.add(parse(source, extension, listener));
        }
        return items.toArray(new Element_arrayAccess[items.size()]);
    }


    /**
     * One or more: the first element is parsed without a lookahead, so a missing element is left
     * to matchStartElement to report.
     */
    static Element_arrayAccess[] parsePlus(
                    SAXEventStream source,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        java.util.List<Element_arrayAccess> items =
                        new java.util.ArrayList<Element_arrayAccess>();
        do {
            items.add(parse(source, extension, listener));
        } while (lookahead(source, extension, false));
        return items.toArray(new Element_arrayAccess[items.size()]);
    }


    /**
     * Returns null when the next event is not a start tag named arrayAccess.
     */
    static Element_arrayAccess parseOptional(
                    SAXEventStream source,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        if (lookahead(source, extension, false)) return parse(source, extension, listener);
        return null;
    }


    /**
     * Looks only at the start tag name through lookaheadStartElement.
     */
    static boolean lookahead(SAXEventStream source, Extension extension,
                    boolean explain) {
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * SAX route: records the start location, matches the start tag and keeps its attributes, reads
     * an optional expr, records the end location, then matches the end tag. If no expr start
     * follows the start tag, the child is null. The result is an anonymous subclass whose
     * initAttrs forwards the captured attributes while the constructor runs, and the listener, if
     * any, is told after the location is set.
     */
    public static Element_arrayAccess parse(
                    SAXEventStream source,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        Location startLocation = source.getLocation();
        final Attributes attrs = matchStartElement(source, name);
        Element_expr elem_1_expr = Element_expr.parseOptional(source, extension, listener);
        // Taken before matchEndElement, so the recorded range ends where the end tag begins.
        Location endLocation = source.getLocation();
        matchEndElement(source, name);
        final Element_arrayAccess result =
                        new Element_arrayAccess(elem_1_expr) {
                            @Override
                            protected void initAttrs() {
                                initAttrs(attrs);
                            }
                        };
        result.setLocation(startLocation, endLocation);
        if (listener != null) listener.element(result);
        return result;
    }

    /**
     * Collects consecutive strays whose tag index matches; an empty iterator or a non-matching
     * front gives an empty array.
     */
    static Element_arrayAccess[] semiparseStar(
                    LookaheadIterator<? extends Element> strays)
                                    throws TdomContentException {
        java.util.List<Element_arrayAccess> items =
                        new java.util.ArrayList<Element_arrayAccess>();
        while (lookahead(strays, false)) {
            items.add(semiparse(strays));
        }
        return items.toArray(new Element_arrayAccess[items.size()]);
    }
    /**
     * Takes the first stray unconditionally, so an empty iterator or a non-matching front throws
     * from semiparse.
     */
    static Element_arrayAccess[] semiparsePlus(
                    LookaheadIterator<? extends Element> strays)
                                    throws TdomContentException {
        java.util.List<Element_arrayAccess> items =
                        new java.util.ArrayList<Element_arrayAccess>();
        do {
            items.add(semiparse(strays));
        } while (lookahead(strays, false));
        return items.toArray(new Element_arrayAccess[items.size()]);
    }
    /**
     * Returns null when the front stray is absent or has another tag index.
     */
    @Opt
    static Element_arrayAccess semiparseOptional(
                    LookaheadIterator<? extends Element> strays)
                                    throws TdomContentException {
        if (lookahead(strays, false)) return semiparse(strays);
        return null;
    }
    /**
     * Peeks at the front stray without removing it, and returns false for an empty iterator.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strays,
                    boolean explain) {
        if (!strays.hasNext()) return false;
        Element s = strays.lookahead(0);
        if (s.getTagIndex() == Element_arrayAccess.TAG_INDEX)
            return true;
        return false;
    }
    /**
     * Consumes the front stray only on a tag index match, then casts it. A mismatch throws
     * TdomContentException naming that stray and leaves it in place; an empty iterator throws
     * TdomContentEndException.
     */
    static Element_arrayAccess semiparse(
                    LookaheadIterator<? extends Element> strays)
                                    throws TdomContentException {
        if (strays.hasNext()) {
            Element s = strays.lookahead(0);
            if (s.getTagIndex() == Element_arrayAccess.TAG_INDEX) {
                return (Element_arrayAccess) strays.next();
            } else {
                throw new TdomContentException(null, s.getName());
            }
        } else {
            throw new TdomContentEndException(null);
        }
    }

    /**
     * Double dispatch: calls the visit overload the visitor declares for this class.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * The same dispatch for matchers, calling the action overload for this type.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Performs no checks and returns this, so it can be chained after construction.
     */
    public final Element_arrayAccess checkRequiredAttrs() {

        return this;
    }


    /**
     * Creates a new ElementInfo on each call that pairs the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_arrayAccess.class);
    }


}
