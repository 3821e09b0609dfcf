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
 * /barAssOp
 */
@User
public class Element_barAssOp extends Element_assOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * index of the tag of this class ('/barAssOp')
     */
    public static final int TAG_INDEX = 109;

    /**
     * name of the tag of this class ('/barAssOp')
     */
    public static final String TAG_NAME = "barAssOp";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Tag identity used by SAX lookahead and matching; semiparsing compares TAG_INDEX instead, so
     * both must stay consistent.
     */
    public static final NamespaceName name = new NamespaceName("barAssOp");

    /**
     * This constructor creates a new element from scratch. All attributes with default values
     * are initialized with their default values. Any other attributes remain undefined (null).
     */
    public Element_barAssOp()
    {
        super(name);
        // Runs before set() so subclasses and the anonymous parse subclass see attributes before
        // type-specific setup.
        initAttrs();
        set();
    }

    /**
     * This constructor constructs the object from a existing DOM element of a non-validated
     * tree.
     */
    private Element_barAssOp(org.w3c.dom.Element dom, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // The DOM content is not inspected; an empty element has nothing to validate.
        super(dom);
    }

    /**
     * This constructor constructs the object from a temporary position in a parsing process.
     */
    Element_barAssOp(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        this(extractElement(mapping), extension, listener);
    }

    /**
     * This constructor creates an element, that will contain the given TypedSubstantials.
     * This utilizes the semiparsing mechanism.
     */
    @SafeVarargs
    public Element_barAssOp(TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException
    {
        this(null, content);
    }

    /**
     * This constructor creates an element, that will contain the given TypedSubstantials.
     * This utilizes the semiparsing mechanism.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_barAssOp(Attributes attrs, TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException
    {
        // Explicit attributes are applied first, then initAttrs() fills defaults; there are no
        // attributes here, so both calls do nothing.
        super(name);
        if (attrs != null)
        {
            initAttrs(attrs);
        }
        initAttrs();
        // Any non-empty content is rejected, because this element allows no children.
        semiparseEmpty(content);
        set();
    }

    /**
     * This method is called by every <code>Element</code> constructor at its very end.
     * It should implemented and used for (type-specific) setting of instance variables.
     */
    public void set()
    {
        // do nothing in a default way...
    }

    /**
     * The encoded form is empty; decode must therefore read nothing, and the two must be changed
     * together.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException
    {
        // Constructor Index is empty and there are no children, so nothing is written.
    }

    static Element_barAssOp decode(DecodingInputStream in, Extension extension) throws IOException, TdomContentException
    {
        // Mirrors encode: no bytes are consumed, and a fresh empty element is the whole value.
        return new Element_barAssOp();
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> s)
    {
    }

    @Override
    public final int getTagIndex()
    {
        return Element_barAssOp.TAG_INDEX;
    }

    /**
     * Constructs a new <code>Element_barAssOp</code> from a DOM element containing a
     * non-validated tree. Additionally, an object is created for every node in the tree.
     *
     * @param dom
     *        the DOM element with the subtree
     * @param ext
     *        the extension data
     * @param listener
     *        the parse listener
     * @return the location aware object
     * @throws TdomXmlException, TdomContentException
     *         if the tree does not match the expected structure
     */
    static Element_barAssOp parse(org.w3c.dom.Element dom, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_barAssOp(dom, ext, listener);
    }

    /**
     * Constructs a new <code>Element_barAssOp</code> from a DOM element containing a
     * non-validated tree. Additionally, an object is created for every node in the tree.
     */
    static Element_barAssOp parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_barAssOp(mapping, extension, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_barAssOp, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_barAssOp, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_barAssOp, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_barAssOp newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_barAssOp.parse(mapping, extension, listener);
                }

                @Override
                public Element_barAssOp newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
                {
                    return Element_barAssOp.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_barAssOp, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_barAssOp, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_barAssOp, Extension, RuntimeException>()
            {
                @Override
                public Element_barAssOp newInstance(DecodingInputStream in, Extension extension) throws IOException, TdomContentException
                {
                    return Element_barAssOp.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Initializes all instance variables from the attribute list. If an attribute is not
     * present in this list (because it is not set in the original DOM element), then the
     * initialization is skipped. Different to {@link #initAttrs()}, which initializes
     * attributes by their default values, this method keeps them uninitialized.
     *
     * This method is not needed in this specific class, since there are no attributes.
     *
     * @param attrs
     *            the attribute list to initialize from
     */
    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    @Override
    protected void initAttrs(Attributes attrs)
    {
    }

    static Element_barAssOp[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_barAssOp> array = new ArrayList<Element_barAssOp>();
        while (Element_barAssOp.lookahead(stream, extension, false))
        {
            Element_barAssOp x = Element_barAssOp.parse(stream, extension, listener);
            array.add(x);
        }
        return array.toArray(new Element_barAssOp[array.size()]);
    }

    static Element_barAssOp[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_barAssOp> array = new ArrayList<Element_barAssOp>();
        do
        {
            Element_barAssOp x = Element_barAssOp.parse(stream, extension, listener);
            array.add(x);
        }
        while (Element_barAssOp.lookahead(stream, extension, false));
        return array.toArray(new Element_barAssOp[array.size()]);
    }

    static Element_barAssOp parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        if (Element_barAssOp.lookahead(stream, extension, false))
        {
            Element_barAssOp x = Element_barAssOp.parse(stream, extension, listener);
            return x;
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream stream, Extension extension, boolean cm)
    {
        // Matches on the start tag only; parse then consumes both the start and the end tag.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    public static Element_barAssOp parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        Location start = stream.getLocation();
        // Both tags are consumed before the object is built, so the element is empty and content
        // between them makes matchEndElement fail.
        final Attributes attrs = matchStartElement(stream, name);
        Location intersection = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass routes the constructor's initAttrs() call to the parsed
        // attributes, so they are in place before set() runs.
        Element_barAssOp temp = new Element_barAssOp()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // The recorded span covers only the start tag: start is before it and intersection after
        // it.
        temp.setLocation(start, intersection);
        // The listener is optional and is notified only after the location is set.
        if (listener != null)
        {
            listener.element(temp);
        }
        return temp;
    }

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    public final Element_barAssOp checkRequiredAttrs()
    {
        return this;
    }

    static Element_barAssOp[] semiparseStar(LookaheadIterator<? extends Element> q) throws TdomContentException
    {
        ArrayList<Element_barAssOp> array = new ArrayList<Element_barAssOp>();
        while (Element_barAssOp.lookahead(q, false))
        {
            Element_barAssOp x = Element_barAssOp.semiparse(q);
            array.add(x);
        }
        return array.toArray(new Element_barAssOp[array.size()]);
    }

    static Element_barAssOp[] semiparsePlus(LookaheadIterator<? extends Element> q) throws TdomContentException
    {
        ArrayList<Element_barAssOp> array = new ArrayList<Element_barAssOp>();
        do
        {
            Element_barAssOp x = Element_barAssOp.semiparse(q);
            array.add(x);
        }
        while (Element_barAssOp.lookahead(q, false));
        return array.toArray(new Element_barAssOp[array.size()]);
    }

    @Opt
    static Element_barAssOp semiparseOptional(LookaheadIterator<? extends Element> q) throws TdomContentException
    {
        if (Element_barAssOp.lookahead(q, false))
        {
            Element_barAssOp x = Element_barAssOp.semiparse(q);
            return x;
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> q, boolean df)
    {
        if (q.hasNext() && (q.lookahead(0).getTagIndex() == TAG_INDEX))
        {
            return true;
        }
        return false;
    }

    /**
     * Consumes exactly one child, throwing with a message on end of input or on a tag mismatch.
     */
    static Element_barAssOp semiparse(LookaheadIterator<? extends Element> q) throws TdomContentException
    {
        if (!q.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        final Element head = q.lookahead(0);
        if (head.getTagIndex() != TAG_INDEX)
        {
            throw new TdomContentException(null, head.getName());
        }
        // The cast is valid because a tag index of 109 is assumed to belong only to this class.
        return (Element_barAssOp) q.next();
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_barAssOp.class);
    }

}
