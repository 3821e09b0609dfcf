/*
 * Represents the empty optional element, whose permitted parent is modifier, and provides every
 * way the typed tree creates one: plain construction, DOM or content-mapping parsing, SAX stream
 * parsing, decoding, and selection from a lookahead iterator of built elements. On the SAX path, a
 * start tag named optional is matched, its end tag is matched right away and the source span is
 * stored. On the iterator path, TAG_INDEX 22 identifies the element, and a mismatch raises a
 * TDOMException without advancing. There is no content, so encoding and decoding carry no data.
 * The parse and decode closures are built on first request and reused afterwards.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

/**
 * Interface <code>optional</code> of element <em>optional</em>.<br>
 * Full name: {@value Element_optional#name}.<br>
 *
 * <p>Full model of the element:</p>
 * <pre><tt>&lt;!ELEMENT <span style="font-weight:bold;">optional</span>
 * EMPTY&gt;</tt><br>
 * <ul style="margin:0.3em; padding-left:0.5em; list-style-type:none; font-size:small; border-style:dotted, border-width:thin; border-color:gray, background-color:lightgray">
 *  <li><span style="color:#666666; font-style:italic; font-size:smaller;">Permitted parents</span>:
 *    <a href="Element_modifier.html">modifier</a></li>
 *  <li><span style="color:#666666; font-style:italic; font-size:smaller;">Permitted children</span>:
 *    - nothing -</li>
 * </ul></p>
 */
public class Element_optional
    extends Element_modifier
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /** See {@link BaseVisitor#visit(Element_optional)}. */
    @Override
    public void host(Visitor visitor)
    {
        // Passing this with its concrete static type lets overload resolution pick the visitor
        // method for optional.
        visitor.visit(this);
    }

    /** See {@link BaseMatcher#action(Element_optional)}. */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Routes to the matcher's action overload for optional, mirroring host.
        matcher.action(this);
    }

    /** Index for use in {@link Visitor} or {@link TypedContent.StaticSecondReference}. */
    public static final int TAG_INDEX = 22;

    /** Tag name. */
    public static final String TAG_NAME = "optional";

    /** Namespace of associated XML element. */
    static final String namespaceURI = "";

    /** Prefix of associated XML element. */
    static final String prefix = "";

    /** Local name of associated XML element. */
    static final String localName = "";

    /** Name for use with DOM. */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName
        ("optional");


    /**
     * Constructor.
     */
    public Element_optional()
    {
        // The parent receives the shared name first. The attribute hook then runs, followed by
        // set(); an override of initAttrs(), like the one in parse, takes effect at this point.
        super(name);
        initAttrs();
        set();
    }

    /**
     * Parsing constructor.
     * 
     * @see #parse(org.w3c.dom.Element, Extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
     */
    private Element_optional(final org.w3c.dom.Element current, final Extension extension,
                             final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> messagefilter)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // The DOM element alone is passed upward; the extension and messagefilter parameters exist
        // for the parse(Element, ...) signature and go unused in this body.
        super(current);
    }

    /**
     * Content-mapping constructor.
     * 
     * @see #parse(ContentMapping, Extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
     */
    Element_optional(
                     final eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, final Extension extension,
                     final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> messagefilter)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Uses extractElement to turn the mapping into a DOM element, then continues in the DOM
        // constructor.
        this(extractElement(mapping), extension, messagefilter);
    }

    /**
     * Constructor with properties for all children.
     */
    @SuppressWarnings(
                      { "unchecked" })
    @SafeVarargs
    public Element_optional(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Passes null as the attributes, so only the no-argument hook runs, not initAttrs(attrs).
        this(null, substantials);
    }

    /**
     * Semiparsing constructor.
     * 
     * <p>
     * In general, this constructor even supports non-conform substantials; but it
     * does not support arbitrary substantials instead of children.
     * </p>
     */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SuppressWarnings(
                      { "unchecked" })
    @SafeVarargs
    public Element_optional(final org.xml.sax.Attributes attrs,
                            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(name);
        try {

            // A null attribute set is permitted and simply skips initAttrs(attrs).
            if (attrs != null) {
                initAttrs(attrs);
            }
            initAttrs();
            // semiparseEmpty receives the substantials only after both attribute hooks have run,
            // and set() is called after it.
            semiparseEmpty(substantials);

            set();
        }
        catch (Throwable e) {
            // Whatever is thrown, including checked exceptions, propagates unchanged; the throw
            // statement is there only for the compiler, because rethrowUnchecked never returns
            // normally.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * No-op hook, called last by the public constructors.
     */
    public void set()
    {
    }

    /** Interface Method of {@link TypedContent}. */
    @Override
    public final void encode(final eu.lorbevio.tools.tdom.runtime.EncodingOutputStream ostream,
                             final Extension extension)
        throws java.io.IOException
    {
    }

    /** Interface Method of {@link TypedContent}. */
    static Element_optional decode(final eu.lorbevio.tools.tdom.runtime.DecodingInputStream istream,
                                   final Extension extension)
        throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Consumes nothing from istream, just as encode emits nothing, and returns a fresh
        // element.
        return new Element_optional();
    }

    /** See {@link Visitable#getTagIndex()}. */
    @Override
    public final int getTagIndex()
    {
        // Returns 22, the value compared by the iterator-based lookahead and semiparse.
        return TAG_INDEX;
    }

    static Element_optional parse(final org.w3c.dom.Element current, final Extension extension,
                                  final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> messagefilter)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Wraps the private DOM constructor; the content-mapping constructor ends up there too.
        return new Element_optional(current, extension, messagefilter);
    }

    static Element_optional parse(final eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                                  final Extension extension,
                                  final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> messagefilter)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_optional(mapping, extension, messagefilter);
    }

    /** Interface Method of {@link TypedContent}. */
    @SuppressWarnings(
                      { "unchecked", "rawtypes" })
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_optional, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure()
    {
        // Built lazily on first use and kept in parseClosure, so repeated calls return one shared
        // instance.
        if (parseClosure == null) {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_optional, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {
                @Override
                public Element_optional newInstance(
                                                    final eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                                                    final Extension extension,
                                                    final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> messagefilter)
                    throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    // The content-mapping route goes through parse(ContentMapping, ...) and then
                    // extractElement.
                    return Element_optional.parse(mapping, extension, messagefilter);
                }

                @Override
                public Element_optional newInstance(final SAXEventStream stream, final Extension extension,
                                                    final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> messagefilter)
                    throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    // The SAX route uses the stream-based parse, which sets the location and calls
                    // the listener.
                    return Element_optional.parse(stream, extension, messagefilter);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Holds the closure returned by getParseClosure; it is null before the first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_optional, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure;

    /** Interface Method of {@link TypedContent}. */
    @SuppressWarnings(
                      { "unchecked", "rawtypes" })
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_optional, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure()
    {
        // Lazy creation and caching, as in getParseClosure, for the decoding factory.
        if (decodeClosure == null) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_optional, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {
                @Override
                public Element_optional newInstance(final eu.lorbevio.tools.tdom.runtime.DecodingInputStream istream,
                                                    final Extension extension)
                    throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return Element_optional.decode(istream, extension);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_optional, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure;

    /**
     * With no attributes declared, the attribute set is ignored.
     */
    @Override
    protected void initAttrs(final org.xml.sax.Attributes attrs)
    {
    }

    static Element_optional[] parseStar(final SAXEventStream stream, final Extension extension,
                                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.List<Element_optional> store = new java.util.ArrayList<Element_optional>();
        // Zero or more: returns an empty array when the next event is not an optional start tag.
        while (lookahead(stream, extension, false)) {
            store.add(parse(stream, extension, pl));
        }
        return store.toArray(new Element_optional[store.size()]);
    }

    static Element_optional[] parsePlus(final SAXEventStream stream, final Extension extension,
                                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.List<Element_optional> store = new java.util.ArrayList<Element_optional>();
        // One or more: the first element is parsed with no lookahead check, and more follow only
        // while the lookahead matches.
        do {
            store.add(parse(stream, extension, pl));
        } while (lookahead(stream, extension, false));
        return store.toArray(new Element_optional[store.size()]);
    }

    static Element_optional parseOptional(final SAXEventStream stream, final Extension extension,
                                          eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Gives null for an absent element instead of throwing.
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, pl);
        } else {
            return null;
        }
    }

    static boolean lookahead(final SAXEventStream stream, final Extension extension, final boolean strict)
    {
        // Only the start-element name is tested. The extension and strict arguments play no part,
        // so both modes give the same answer.
        if (stream.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /** Interface Method of {@link TypedContent}. */
    @SuppressWarnings(
                      { "unchecked", "rawtypes" })
    public static Element_optional parse(final SAXEventStream stream, final Extension extension,
                                         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        try {
            // start is read before the start tag is consumed and stop just after it, so the stored
            // span covers the start tag. The end tag is then required immediately.
            final eu.lorbevio.tools.message.Location start = stream.getLocation();
            final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
            final eu.lorbevio.tools.message.Location stop = stream.getLocation();
            matchEndElement(stream, name);

            @SuppressWarnings("hiding")
            final Element_optional self = new Element_optional() {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attrs);
                }
            };
            self.setLocation(start, stop);
            // A null listener is allowed; when one is given, it is told about the element after
            // its location is recorded.
            if (pl != null) {
                pl.element(self);
            }
            return self;
        }
        catch (Throwable e) {
            // Failures from matching or construction leave unchanged, without wrapping.
            throw Element_optional.rethrowUnchecked(e);
        }
    }

    /**
     * Works on already built Element objects rather than SAX events, gathering a run of optional
     * elements, possibly empty.
     */
    static Element_optional[] semiparseStar(final LookaheadIterator<? extends Element> iter)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.List<Element_optional> store = new java.util.ArrayList<Element_optional>();
        while (lookahead(iter, false)) {
            store.add(semiparse(iter));
        }
        return store.toArray(new Element_optional[store.size()]);
    }

    static Element_optional[] semiparsePlus(final LookaheadIterator<? extends Element> iter)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.List<Element_optional> store = new java.util.ArrayList<Element_optional>();
        // Requires at least one: semiparse is called unchecked first, so an empty iterator or
        // another element type leads to its TDOMException.
        do {
            store.add(semiparse(iter));
        } while (lookahead(iter, false));
        return store.toArray(new Element_optional[store.size()]);
    }

    static Element_optional semiparseOptional(final LookaheadIterator<? extends Element> iter)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (lookahead(iter, false)) {
            // Returns null, with nothing consumed, when the next element is missing or of another
            // kind.
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(final LookaheadIterator<? extends Element> iter, final boolean strict)
    {
        // hasNext guards the peek, so lookahead(0) is only called when an element exists.
        if (iter.hasNext() && iter.lookahead(0)
                                  .getTagIndex() == TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    static Element_optional semiparse(final LookaheadIterator<? extends Element> iter)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Checks the next element before taking it. A different tag leaves the iterator where it
        // was and throws an exception naming both elements; an exhausted iterator gives a message
        // saying the end was found.
        if (iter.hasNext()) {
            Element e = iter.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX) {
                // The cast relies on every element reporting TAG_INDEX 22 being an
                // Element_optional.
                return (Element_optional) iter.next();
            } else {
                throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found <" + e.getName()
                                                                    + ">");
            }
        } else {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found end");
        }
    }

    /**
     * Method for checking of all required attributes.
     * 
     * @return Same object.
     */
    public final Element_optional checkRequiredAttrs()
    {
        // No attributes need checking, so the element itself is returned for chaining.
        return this;
    }

    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A fresh ElementInfo linking the name to this class is created on each call.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_optional.class);
    }

    @SuppressWarnings(
                      { "unchecked" })
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable exception)
        throws T
    {
        // The cast to T is unchecked and erased, and T is inferred as an unchecked type at the
        // call sites, so the original exception is thrown as it is without any checked
        // declaration.
        throw (T) exception; // rely on vacuous cast
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
