package eu.lorbevio.tools.d2d2.absy;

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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <em>Element_doctext</em> is the class for the XML elements of type
 * <code>doctext</code>. It extends class {@link Element}.
 * The base name of the corresponding XML element is "doctext".
 */
@User
public class Element_doctext
extends Element
implements
TypedElement.PCDataContainer,
Visitable<Visitor>,
Matchable<BaseMatcher>
{

    // class constants ..........................................................

    // tag index in the overall structure
    public static final int TAG_INDEX = 72;

    // factory instance
    private static ContentFactory factory = null;

    // inner classes ............................................................

    @SuppressWarnings({ "synthetic-access", "PublicInnerClass" })
    private static class ContentFactory
        extends
            TypedElement.MixedContentFactory< UnmixedContent,
                Element,
                Extension >
    {

        // data members


        // parse closures, looked up by tag index
        private static final
            ArrayList< TypedContent.ParsingConstructor< ?, Element, Extension > >
                parseClosures = new ArrayList<>();

        // decode closures, looked up by tag index
        private static final ArrayList< TypedContent.DecodingConstructor< ?, Extension > >
            decodeClosures = new ArrayList<>();


        // constructors _________________________________________________________

        ContentFactory() { super(false); }

        // methods ______________________________________________________________

        @Override
        public UnmixedContent createContent(String pcdata)
        {
            // Character data is the only content this element accepts, so every piece of text
            // becomes one UnmixedContent entry.
            return new UnmixedContent(pcdata);
        }


        // no element children are allowed in this content model
        @Override
        public UnmixedContent createContent(int tagIndex,
                TypedElement element)
        {
            // The content model has no element children, so reaching this method is a logic error;
            // with assertions disabled it returns null and the caller gets no content.
            assert false : false;
            return null;
        }


        @Override
        public
            TypedContent.ParsingConstructor<?,Element,Extension>
            getParseClosure(int tagIndex)
        {
            // The list is indexed by tag index, and nothing in this class fills it, so a lookup on
            // an empty list throws IndexOutOfBoundsException.
            return parseClosures.get(tagIndex);
        }


        @Override
        public
            TypedContent.DecodingConstructor<?,Extension>
            getDecodeClosure(int tagIndex)
        {
            // Same indexing rule as the parse closures: the tag index must be below the list size,
            // or the call throws IndexOutOfBoundsException.
            return decodeClosures.get(tagIndex);
        }

    }


    // data members

    @User
    public static final UnmixedContent EMPTY_CONTENT[] = new UnmixedContent[0];

    /**
     * Holds the mixed content in document order; encode, snapshot and getContent all read this
     * list, and getContent returns it directly, so changes through that reference change the
     * element.
     */
    @User
    public final CheckedList<UnmixedContent> content = new CheckedList<>();
    public static final String TAG_NAME = "doctext";
    /*final*/ static final String namespaceURI = "";
    /*final*/ static final String prefix = "";
    /*final*/ static final String localName = "";
    /**
     * Built from the tag name alone, so it carries no namespace; lookahead and start/end matching
     * compare against this value.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // closure accessors, created lazily
    private static
        TypedContent.ParsingConstructor<? extends Element_doctext,Element,Extension>
            parseClosure = null;

    private static
        TypedContent.DecodingConstructor<? extends Element_doctext,Extension>
            decodeClosure = null;

    // constructors .............................................................

    public Element_doctext(
            UnmixedContent... content
            )
    {
        // The element gets only its name here; attributes come from initAttrs, which
        // parse(SAXEventStream) overrides in an anonymous subclass to apply the attributes it has
        // already read.
        super(name);
        this.content.addAll(Arrays.asList(content));
        // Runs inside the super constructor chain of this class, so an overriding initAttrs sees
        // subclass fields before their initializers run; the anonymous subclass in parse only
        // reads a captured final local.
        initAttrs();
        set();
    }


    private Element_doctext(
            /*@NonNull*/ final org.w3c.dom.Element element,
            final Extension extension,
            TypedNode.ParseListener<Element> listener
            )
        throws
            TDOMException
    {
        // The DOM constructor fills content through parseMixed and does not call initAttrs or set,
        // unlike the public constructors.
        super(element);
        parseMixed(factory(), extension, listener, element, content);
    }


    Element_doctext(
            final ContentMapping mapping,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws
            TDOMException
    {
        // The mapping must wrap a DOM element; extractElement supplies it, and parsing then
        // follows the DOM path.
        this(extractElement(mapping), extension, listener);
    }


    @SuppressWarnings("ThisEscapedInObjectConstruction")
    @User
    public Element_doctext(String pcdata)
    {
        // A single string becomes one text entry, so new Element_doctext("x") has a content list
        // of size 1.
        this(new UnmixedContent(pcdata));
    }


    @SafeVarargs
    public Element_doctext(
            final TypedSubstantial<Extension>... substantials
            )
        throws TDOMException
    {
        // A null attribute set skips the attribute step in the semiparsing constructor, and only
        // initAttrs() runs.
        this(null, substantials);
    }


    @SemiparsingConstructor
    @SuppressWarnings("ThisEscapedInObjectConstruction")
    @SafeVarargs
    public Element_doctext(
            final @Opt Attributes attributes,
            final TypedSubstantial<Extension>... substantials
            )
        throws
            TDOMException
    {
        super(name);
        // Explicit attributes are applied before initAttrs(), so whatever initAttrs() sets is
        // applied last.
        if (attributes != null)
                initAttrs(attributes);
        initAttrs();
        // Mixed content is rebuilt from the given substantials through the shared factory; a
        // substantial that is not text reaches createContent(int, TypedElement) and fails there.
        semiparseMixed(factory(), substantials, content);
        set();
    }


    /**
     * Constructor for the empty content model.
     */
    @SuppressWarnings("ThisEscapedInObjectConstruction")
    @User
    public Element_doctext()
    {
        // An empty array gives an element with an empty content list, not a null one.
        this(EMPTY_CONTENT);
    }


    // accessors ................................................................

    /**
     * Called by constructors.
     */
    public void set()
    {
    }


    @Override
    public final void encode(final EncodingOutputStream out,
            final Extension extension)
        throws
            IOException
    {
        // The entry count is written before the entries, so decode can read them back; decode
        // passes -1 instead of a fixed count.
        encodeMixed(out, extension, content.size(), content.iterator());
    }


    static Element_doctext decode(final DecodingInputStream in,
            final Extension extension)
        throws IOException
    {
        // The cast depends on decodeMixed building an array of the class it is given,
        // UnmixedContent.class here.
        return new Element_doctext(
                (UnmixedContent[]) decodeMixed(factory(), in, extension, UnmixedContent.class, -1)
                );
    }


    @Override
    public void __dumpElementSnapshot(
            final List<TypedSubstantial<Extension>> result)
    {
        // Only the wrapped substantials are added, not the UnmixedContent wrappers, in content
        // order.
        for (final UnmixedContent c: content)
            result.add(c.getContent());
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    @Override
    public String getPCData()
    {
        // Delegates to the static helper with this element.
        return getPCData(this);
    }


    private static ContentFactory factory()
    {
        // Lazy creation without locking: two threads that get here at once can each build a
        // factory. The factory holds only static lists, so both instances behave alike.
        if (factory == null)
                factory = new ContentFactory();
        return factory;
    }


    @User
    public void setContent(
            UnmixedContent... content
            )
    {
        // Clears and refills the list in place, so any reference obtained earlier from getContent
        // sees the new content.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }


    @Override
    @User
    public List<UnmixedContent> getContent()
    {
        return content;
    }


    // Parsing and lookahead ....................................................

    /**
     * Build an instance. This method should NOT be used except for compiling
     * generated code.
     * @param element a DOM element.
     * @param listener a parse listener.
     * @return the parsed instance.
     * @throws TDOMException if parsing fails.
     */
    static Element_doctext parse(
            final org.w3c.dom.Element element,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        return new Element_doctext(element, extension, listener);
    }


    /**
     * Build an instance. This method should NOT be used except for compiling
     * generated code.
     * @param mapping a content mapping.
     * @param listener a parse listener.
     * @return the parsed instance
     * @throws TDOMException if parsing fails.
     */
    static Element_doctext parse(
            final ContentMapping mapping,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Delegates to the ContentMapping constructor.
        return new Element_doctext(mapping, extension, listener);
    }


    static
        TypedContent.ParsingConstructor<? extends Element_doctext,Element,Extension>
            getParseClosure()
    {
        // Created lazily and not synchronized; a race can create two closures, and either one
        // behaves the same.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_doctext,Element,Extension>() {
                @Override
                public
                    Element_doctext
                    newInstance(ContentMapping m,
                            Extension extension,
                            TypedNode.ParseListener<Element> l)
                    throws TDOMException
                {
                    return Element_doctext.parse(m, extension, l);
                }

                @Override
                public Element_doctext newInstance(
                        SAXEventStream s,
                        Extension extension,
                        TypedNode.ParseListener<Element> l
                )
                    throws TDOMException
                {
                    return Element_doctext.parse(s, extension, l);
                }
            };
        return parseClosure;
    }


    static
        TypedContent.DecodingConstructor<? extends Element_doctext,Extension>
            getDecodeClosure()
    {
        // Lazy creation works the same way as for the parse closure.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_doctext,Extension>() {
                @Override
                public Element_doctext newInstance(DecodingInputStream in,
                        Extension extension)
                    throws IOException
                {
                    return Element_doctext.decode(in, extension);
                }
            };
        return decodeClosure;
    }


    /**
     * Generated abstract accessor;
     * to be overwritten by a generated method at the use site.
     * @param attrs a set of DOM attributes ("SAX Attributes").
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {
    }


    // "all told" methods .......................................................
    // (suitable for * and + repetitions)

    static Element_doctext[] parseStar(
            final SAXEventStream in,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        final ArrayList<Element_doctext> list = new ArrayList<>();
        // Zero matches give an empty array, never null; the allhosts flag has no effect in this
        // element's lookahead.
        while (lookahead(in, extension, false))
                list.add(parse(in, extension, listener));
        return list.toArray(new Element_doctext[list.size()]);
    }


    static Element_doctext[] parsePlus(
            final SAXEventStream in,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        final ArrayList<Element_doctext> list = new ArrayList<>();
        // At least one element is required: parse runs before the first lookahead, so a missing
        // start tag makes matchStartElement fail.
        do {
                list.add(parse(in, extension, listener));
        } while (lookahead(in, extension, false));
        return list.toArray(new Element_doctext[list.size()]);
    }


    static Element_doctext parseOptional(
            final SAXEventStream in,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        // Returns null when the next event is not a doctext start tag, and consumes nothing in
        // that case.
        if (lookahead(in, extension, false))
                return parse(in, extension, listener);
        return null;
    }


    /**
     * Test whether a next instance of this element kind is available as
     * the next {@link SAXEventStream} token. This method should NOT be
     * used except for compiling generated code.
     * @param in an event stream.
     * @return whether there is a <code>doctext</code> element.
     */
    static boolean lookahead(
            final SAXEventStream in,
            final Extension extension,
            final boolean allhosts
            )
    {
        // Compares only the element name; extension and allhosts do not affect the result.
        if (in.lookaheadStartElement(name))
                return true;
        return false;
    }


    /**
     * Build an instance, and report it to the listener.
     * This method should NOT be used except for compiling
     * generated code.
     * @param in an event stream.
     * @param listener a parse listener.
     * @return the parsed instance.
     * @throws TDOMException if parsing fails.
     */
    public static Element_doctext parse(
            final SAXEventStream in,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        final Location l1 = in.getLocation();
        // The start tag is consumed here, and the attributes it returns are captured for the
        // anonymous subclass below.
        final Attributes attrs = matchStartElement(in, name);
        // The content is parsed inside the constructor argument, so it is read before the end tag
        // is checked. The subclass overrides initAttrs() so that the constructor applies the
        // captured attributes.
        final Element_doctext instance = new Element_doctext(
                (UnmixedContent[]) parseMixed(factory(), in, extension, listener, EMPTY_CONTENT)
                )
        {
            @Override
            protected void initAttrs() {
                super.initAttrs(attrs);
            }
        };
        // The end location is taken before the end tag is consumed, so the recorded range ends
        // before the closing tag.
        final Location l2 = in.getLocation();
        matchEndElement(in, name);
        instance.setLocation(l1,l2);
        if (listener != null)
                listener.element(instance);
        return instance;
    }


    // semiparse variants .......................................................
    // (suitable for use in constructors)

    static Element_doctext[] semiparseStar(
            final LookaheadIterator<? extends Element> in)
        throws
            TDOMException
    {
        final ArrayList<Element_doctext> list = new ArrayList<>();
        while (lookahead(in, false))
                list.add(semiparse(in));
        return list.toArray(new Element_doctext[list.size()]);
    }


    static Element_doctext[] semiparsePlus(
            final LookaheadIterator<? extends Element> in)
        throws
            TDOMException
    {
        final ArrayList<Element_doctext> list = new ArrayList<>();
        do {
                list.add(semiparse(in));
        } while (lookahead(in, false));
        return list.toArray(new Element_doctext[list.size()]);
    }


    @Opt
    static Element_doctext semiparseOptional(
            final LookaheadIterator<? extends Element> in)
        throws
            TDOMException
    {
        if (lookahead(in, false))
                return semiparse(in);
        return null;
    }


    /**
     * Test whether a next instance of this element kind is available as
     * the next {@link TypedSubstantial} token. This method should NOT be
     * used except for compiling generated code.
     * @param in an iterator of {@link Element}.
     * @return whether there is a <code>doctext</code> element.
     */
    static boolean lookahead(
            final LookaheadIterator<? extends Element> in,
            final boolean allhosts)
    {
        // Looks at the next element without consuming it; an exhausted iterator gives false.
        if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
                return true;
        return false;
    }


    /**
     * Parse this element
     * from an iterator of generated elements. This method should NOT be
     * used except for compiling generated code.
     * @param in a generated-elements iterator.
     * @return a <code>doctext</code> element.
     * @throws TDOMException if an error occurs in the iteration.
     */
    static Element_doctext semiparse(
            final LookaheadIterator<? extends Element> in)
        throws
            TDOMException
    {
        // Fails with an exception at the end of input or on a different tag, and in either case it
        // consumes nothing.
        if (!in.hasNext())
            throw new TDOMException( "expected <" + name + ">, found end" );
        else {
            final Element next = in.lookahead(0);
            // The tag index has already been checked, so this cast succeeds for any element that
            // reports index 72.
            if (next.getTagIndex() == TAG_INDEX)
                    return (Element_doctext) in.next();
            else
                throw new TDOMException(
                        "expected <" + name + ">, found <" +
                            next.getName() + ">" );
        }
    }


    // implementation of Visitable ..............................................

    /**
     * Default implementation of {@link Visitable#host(Visitor)} method
     * (no iteration to children).
     */
    @Override
    public void host(Visitor v)
    {
        // Visits only this node; child content is not visited.
        v.visit(this);
    }


    // implementation of Matchable ..............................................

    /**
     * Default implementation of the {@link Matchable#identify} method.
     */
    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }


    // there are no required attributes to check
    public final Element_doctext checkRequiredAttrs()
    {
        return this;
    }


    /**
     * To get an {@link TypedDTD.ElementInfo} object.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info object on every call.
        final TypedDTD.ElementInfo result = new TypedDTD.ElementInfo(name,Element_doctext.class);
        return result;
    }


}
