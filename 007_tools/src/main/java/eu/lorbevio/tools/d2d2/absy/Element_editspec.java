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
 * <em>Element_editspec</em> is the class for the XML elements of type
 * <code>editspec</code>. It extends class {@link Element}.
 * The base name of the corresponding XML element is "editspec".
 */
@User
public class Element_editspec
extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{


    // class constants ..........................................................

    // tag index in the overall structure
    public static final int TAG_INDEX = 61;


    // data members

    // elements
    Element_id_or_string elem_1_id_or_string;
    /**
     * The constructor and set treat elem_1_id_or_string as required: checkStrict guards every
     * assignment except the one in the DOM constructor.
     */
    public static final String TAG_NAME = "editspec";
    /*final*/ static final String namespaceURI = "";
    /*final*/ static final String prefix = "";
    /*final*/ static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // closure accessors, created lazily
    private static
        TypedContent.ParsingConstructor<? extends Element_editspec,Element,Extension>
            parseClosure = null;

    private static
        TypedContent.DecodingConstructor<? extends Element_editspec,Extension>
            decodeClosure = null;

    // constructors .............................................................

    public Element_editspec(
            Element_id_or_string head_elem_1_id_or_string
            )
    {
        // Attributes come from initAttrs before the child is set; parse(SAXEventStream) overrides
        // initAttrs to apply the attributes it has read.
        super(name);
        initAttrs();
        set(head_elem_1_id_or_string);
    }


    private Element_editspec(
            /*@NonNull*/ final org.w3c.dom.Element element,
            final Extension extension,
            TypedNode.ParseListener<Element> listener
            )
        throws
            TDOMException
    {
        // This path assigns the field directly, bypassing set and checkStrict, and never calls
        // initAttrs.
        super(element);
        // The element must contain exactly the content for one id_or_string, as parsed from the
        // DOM children.
        elem_1_id_or_string
            = Element_id_or_string.parse(
                    DTD.dtd.parseContent(element),
                    extension,
                    listener
                    );
    }


    Element_editspec(
            final ContentMapping mapping,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws
            TDOMException
    {
        // The mapping is reduced to its DOM element before parsing.
        this(extractElement(mapping), extension, listener);
    }


    @SafeVarargs
    public Element_editspec(
            final Element... substantials
            )
        throws TDOMException
    {
        // Passes no attributes, so only initAttrs() runs.
        this(null, substantials);
    }


    @SemiparsingConstructor
    @SuppressWarnings("ThisEscapedInObjectConstruction")
    @SafeVarargs
    public Element_editspec(
            final @Opt Attributes attributes,
            final Element... substantials
            )
        throws TDOMException
    {
        super(name);
        if (attributes != null)
            initAttrs(attributes);
        // Runs after the explicit attributes, so initAttrs() has the last word.
        initAttrs();
        // The first substantial must be an id_or_string, or semiparse throws; the check below then
        // rejects anything left over.
        LookaheadIterator<? extends Element> it
            = new LookaheadIterator<>(substantials);
        set(Element_id_or_string.semiparse(it));
        // Exactly one child is allowed; a second element makes construction fail and names that
        // extra element.
        if (it.hasNext())
                throw new TDOMException(
                        "expected end, found <" + it.next().getName() + ">" );
    }


    // accessors ................................................................

    public void set(
            Element_id_or_string newElem_1_id_or_string
            )
    {
        // checkStrict guards the single required child, and every constructor except the DOM one
        // goes through here.
        elem_1_id_or_string
            = checkStrict("elem_1_id_or_string", newElem_1_id_or_string);
    }


    @Override
    public final void encode(final EncodingOutputStream out,
            final Extension extension)
        throws
            IOException
    {
        // Writes only the child; no tag or attributes for this element are written, and decode
        // reads the child back in the same way.
        elem_1_id_or_string.encode(false, out, extension);
    }


    static Element_editspec decode(final DecodingInputStream in, final Extension extension)
        throws IOException
    {
        return new Element_editspec(
                Element_id_or_string.decode(in, extension)
                );
    }


    @Override
    public void __dumpElementSnapshot(
            final List<TypedSubstantial<Extension>> result)
    {
        // The snapshot has exactly one entry, the child element.
        result.add(elem_1_id_or_string);
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    @User
    public Element_id_or_string getElem_1_id_or_string()
    {
        // This may be null only for instances built from DOM with a null parse result.
        return elem_1_id_or_string;
    }


    @User
    public Element_id_or_string setElem_1_id_or_string(Element_id_or_string elem_1_id_or_string
            )
    {
        // Returns the previous child so that callers can restore it; the new value must pass the
        // same strict check as set.
        Element_id_or_string old = getElem_1_id_or_string();
        this.elem_1_id_or_string
            = checkStrict("newElem_1_id_or_string", elem_1_id_or_string);
        return old;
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
    static Element_editspec parse(
            final org.w3c.dom.Element element,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        return new Element_editspec(element, extension, listener);
    }


    /**
     * Build an instance. This method should NOT be used except for compiling
     * generated code.
     * @param mapping a content mapping.
     * @param listener a parse listener.
     * @return the parsed instance
     * @throws TDOMException if parsing fails.
     */
    static Element_editspec parse(
            final ContentMapping mapping,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_editspec(mapping, extension, listener);
    }


    static
        TypedContent.ParsingConstructor<? extends Element_editspec,Element,Extension>
            getParseClosure()
    {
        // Created lazily and not synchronized; concurrent first calls may build duplicates, which
        // behave the same.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_editspec,Element,Extension>() {
                @Override
                public
                    Element_editspec
                    newInstance(ContentMapping m,
                            Extension extension,
                            TypedNode.ParseListener<Element> l)
                    throws TDOMException
                {
                    return Element_editspec.parse(m, extension, l);
                }

                @Override
                public Element_editspec newInstance(
                        SAXEventStream s,
                        Extension extension,
                        TypedNode.ParseListener<Element> l
                )
                    throws TDOMException
                {
                    return Element_editspec.parse(s, extension, l);
                }
            };
        return parseClosure;
    }


    static
        TypedContent.DecodingConstructor<? extends Element_editspec,Extension>
            getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_editspec,Extension>() {
                @Override
                public Element_editspec newInstance(DecodingInputStream in,
                        Extension extension)
                    throws IOException
                {
                    return Element_editspec.decode(in, extension);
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

    static Element_editspec[] parseStar(
            final SAXEventStream in,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        final ArrayList<Element_editspec> list = new ArrayList<>();
        // Zero matches give an empty array, not null.
        while (lookahead(in, extension, false))
                list.add(parse(in, extension, listener));
        return list.toArray(new Element_editspec[list.size()]);
    }


    static Element_editspec[] parsePlus(
            final SAXEventStream in,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        final ArrayList<Element_editspec> list = new ArrayList<>();
        // One or more is enforced because parse runs before lookahead; a missing start tag fails
        // there.
        do {
                list.add(parse(in, extension, listener));
        } while (lookahead(in, extension, false));
        return list.toArray(new Element_editspec[list.size()]);
    }


    static Element_editspec parseOptional(
            final SAXEventStream in,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        // If the next event is not an editspec start tag, nothing is consumed and the result is
        // null.
        if (lookahead(in, extension, false))
                return parse(in, extension, listener);
        return null;
    }


    /**
     * Test whether a next instance of this element kind is available as
     * the next {@link SAXEventStream} token. This method should NOT be
     * used except for compiling generated code.
     * @param in an event stream.
     * @return whether there is a <code>editspec</code> element.
     */
    static boolean lookahead(
            final SAXEventStream in,
            final Extension extension,
            final boolean allhosts
            )
    {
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
    public static Element_editspec parse(
            final SAXEventStream in,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener
            )
        throws TDOMException
    {
        final Location l1 = in.getLocation();
        // The start tag is consumed first; the attributes it returns are applied through the
        // initAttrs override below.
        final Attributes attrs = matchStartElement(in, name);
        // The child is parsed from the stream before the end tag is matched, and the constructor
        // applies checkStrict to it.
        final Element_editspec instance = new Element_editspec(
                Element_id_or_string.parse(in, extension, listener)
                )
        {
            @Override
            protected void initAttrs() {
                super.initAttrs(attrs);
            }
        };
        // Taken before the end tag is consumed, so the recorded end lies before the closing tag.
        final Location l2 = in.getLocation();
        matchEndElement(in, name);
        instance.setLocation(l1,l2);
        // The listener is optional and is called only after the whole element, end tag included,
        // has been read.
        if (listener != null)
                listener.element(instance);
        return instance;
    }


    // semiparse variants .......................................................
    // (suitable for use in constructors)

    static Element_editspec[] semiparseStar(
            final LookaheadIterator<? extends Element> in)
        throws
            TDOMException
    {
        final ArrayList<Element_editspec> list = new ArrayList<>();
        while (lookahead(in, false))
                list.add(semiparse(in));
        return list.toArray(new Element_editspec[list.size()]);
    }


    static Element_editspec[] semiparsePlus(
            final LookaheadIterator<? extends Element> in)
        throws
            TDOMException
    {
        final ArrayList<Element_editspec> list = new ArrayList<>();
        do {
                list.add(semiparse(in));
        } while (lookahead(in, false));
        return list.toArray(new Element_editspec[list.size()]);
    }


    @Opt
    static Element_editspec semiparseOptional(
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
     * @return whether there is a <code>editspec</code> element.
     */
    static boolean lookahead(
            final LookaheadIterator<? extends Element> in,
            final boolean allhosts)
    {
        // Peeks without consuming; an empty iterator gives false.
        if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
                return true;
        return false;
    }


    /**
     * Parse this element
     * from an iterator of generated elements. This method should NOT be
     * used except for compiling generated code.
     * @param in a generated-elements iterator.
     * @return a <code>editspec</code> element.
     * @throws TDOMException if an error occurs in the iteration.
     */
    static Element_editspec semiparse(
            final LookaheadIterator<? extends Element> in)
        throws
            TDOMException
    {
        // Throws on end of input or on a mismatched tag, without advancing the iterator.
        if (!in.hasNext())
            throw new TDOMException( "expected <" + name + ">, found end" );
        else {
            final Element next = in.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX)
                    return (Element_editspec) in.next();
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
        // Visits this node only; the id_or_string child is not visited.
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
    public final Element_editspec checkRequiredAttrs()
    {
        return this;
    }


    /**
     * To get an {@link TypedDTD.ElementInfo} object.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a fresh info object on each call.
        final TypedDTD.ElementInfo result = new TypedDTD.ElementInfo(name,Element_editspec.class);
        return result;
    }


}
