/*
 * Represents a node with no child content and offers several ways to build one: a direct
 * constructor, a W3C DOM element or content mapping, a SAX event stream, a list of already built
 * elements (semiparsing), or a decoding stream. The static parse and semiparse helpers come in
 * single, star, plus and optional forms. The star, plus and optional forms check the next event or
 * element with lookahead and then delegate to the single form. getParseClosure and
 * getDecodeClosure wrap parse and decode so generic code can build this type without naming it.
 * The node carries no children, so encoding writes nothing and decoding only creates a fresh
 * instance.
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

/**
 * A parse tree node.
 */
@User
public class Element_initName
extends Element_specialName
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Returned by getTagIndex and compared in the iterator-based lookahead and semiparse to
     * recognise this element type without comparing names. Because getTagIndex is final, the
     * anonymous subclass made in parse reports the same value.
     */
    public static final int TAG_INDEX = 20;
    public static final String TAG_NAME = "initName";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Matched against SAX start and end tags, passed to the superclass by the building
     * constructors, and used in the error messages of semiparse.
     */
    public static final NamespaceName name =
        new NamespaceName("initName");

    /**
     * Stays null until the first getParseClosure call, which creates it; later calls reuse the
     * same instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_initName, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_initName, Extension, TDOMException> decodeClosure;
    
    /**
     * Builds an empty node. initAttrs runs before set, so a subclass that overrides initAttrs, as
     * parse does, applies its attributes during this constructor.
     */
    public Element_initName()
    {
        super(name);

        initAttrs();

        this.set();
    }

    private Element_initName(org.w3c.dom.Element elem,
                             Extension extension,
                             TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        super(elem);
    }

    Element_initName(ContentMapping contentMapping,
                     Extension extension,
                     TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // Pulls the W3C DOM element out of the content mapping and then proceeds exactly as the
        // DOM constructor does.
        this(extractElement(contentMapping), extension, listener);
    }

    @SafeVarargs
    public Element_initName(TypedSubstantial<Extension>... content)
    throws TDOMException
    {
        // Delegates with null attributes, so only the content goes through semiparsing.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_initName(@Opt Attributes attrs,
        TypedSubstantial<Extension>... content)
    throws TDOMException
    {
        super(name);

        // Attributes are optional; null skips attribute initialisation, and the no-argument
        // initAttrs still runs afterwards.
        if (attrs != null)
            initAttrs(attrs);

        initAttrs();

        // The content goes to the inherited semiparseEmpty before set runs, so a TDOMException
        // thrown there aborts construction.
        this.semiparseEmpty(content);

        this.set();
    }

    public void set()
    {
    }

    /**
     * Writes nothing because this node has no child content; decode mirrors this by reading
     * nothing.
     */
    @Override
    public final void encode(EncodingOutputStream encodingStream,
                             Extension extension)
    throws IOException
    {
    }

    /**
     * @see Element_initName#encode
     */
    static Element_initName decode(DecodingInputStream decodingStream,
                                   Extension extension)
    throws IOException, TDOMException
    {
        // Consumes nothing from the stream, which matches the empty encoding, so the next decoder
        // starts at the same position.
        return new Element_initName();
    }

    @Override
    public void __dumpElementSnapshot(
    List<TypedSubstantial<Extension>> list)
    {
    }
    
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Generates an <code>Element</code> from a
     * W3C DOM element with appropriate hookups.
     *
     * @param elem the given W3C DOM element node
     * @throws TDOMException
     * @see Element_initName
     */
    static Element_initName parse(org.w3c.dom.Element elem,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_initName(elem, extension, listener);
    }

    /**
     * Generates an <code>Element</code> from a
     * content mapping with appropriate hookups.
     *
     * @param content to be mapped onto appropriate attributes and contents.
     * @throws TDOMException
     * @see Element_initName
     */
    static Element_initName parse(ContentMapping content,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_initName(content, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_initName, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // Both factory methods forward to the matching static parse overload, so closure users
            // get the same behaviour as direct callers.
            parseClosure = new TypedContent.ParsingConstructor<Element_initName, Element, Extension, TDOMException>() {
                @Override
                public Element_initName newInstance(ContentMapping content,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_initName.parse(content, extension, listener);
                }

                @Override
                public Element_initName newInstance(SAXEventStream stream,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_initName.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_initName, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_initName, Extension, TDOMException>() {
                @Override
                public Element_initName newInstance(DecodingInputStream decodingStream,
                                                    Extension extension)
                throws IOException, TDOMException
                {
                    return Element_initName.decode(decodingStream, extension);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs)
    {
    }

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }
    
    public final Element_initName checkRequiredAttrs()
    {
        return this;
    }

    @Override
    public void identify(BaseMatcher rules)
    {
        rules.action(this);
    }
    
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(
            name,
            Element_initName.class);
    }

    static Element_initName[] parseStar(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_initName> list =
            new ArrayList<Element_initName>();
        // Zero or more: loops while the next SAX event is a start tag with this name. When nothing
        // matches, the result is an empty array, never null.
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener));
        return list.toArray(new Element_initName[list.size()]);
    }

    static Element_initName[] parsePlus(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_initName> list =
            new ArrayList<Element_initName>();
        // One or more: the first parse runs without a lookahead, so a missing element surfaces as
        // an error from parse rather than as an empty result.
        do
            list.add(parse(stream, extension, listener));
        while (lookahead(stream, extension, false));
        return list.toArray(new Element_initName[list.size()]);
    }
    
    static Element_initName parseOptional(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // Returns null instead of throwing when the next event is not a start tag with this name.
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        else
            return null;
    }
    
    static boolean lookahead(SAXEventStream stream,
                             Extension extension,
                             boolean failfast)
    {
        // Peeks at the next SAX event by name only; parse must still match the start tag itself
        // afterwards.
        if (stream.lookaheadStartElement(name))
            return true;
        else
            return false;
    }
    
    public static Element_initName parse(SAXEventStream stream,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // beginLocation is taken before the start tag and endLocation before the end tag, so the
        // recorded span stops where the closing tag begins.
        Location beginLocation = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        
        // The anonymous subclass makes the constructor's initAttrs call apply the attributes
        // captured from the start tag; a plain instance would not receive them.
        Element_initName result = new Element_initName() {
            @Override
            protected void initAttrs()
            {
                this.initAttrs(attrs);
            }
        };
        result.setLocation(beginLocation, endLocation);
        // The listener is optional. When present, it is notified only after the element and its
        // location are complete.
        if (listener != null)
            listener.element(result);
        return result;
    }

    static Element_initName[] semiparseStar(
        LookaheadIterator<? extends Element> stream)
    throws TDOMException
    {
        ArrayList<Element_initName> list =
            new ArrayList<Element_initName>();
        // Consumes matching elements until the iterator ends or shows a different tag index. For
        // example, [initName, initName, other] yields two elements and leaves other as the next
        // item.
        while (lookahead(stream, false))
        {
            list.add(semiparse(stream));
        }
        return list.toArray(new Element_initName[list.size()]);
    }

    static Element_initName[] semiparsePlus(
        LookaheadIterator<? extends Element> stream)
    throws TDOMException
    {
        ArrayList<Element_initName> list =
            new ArrayList<Element_initName>();
        // semiparse runs before any check, so an empty iterator or a wrong first element throws
        // TDOMException with an "expected" message.
        do
        {
            list.add(semiparse(stream));
        }
        while (lookahead(stream, false));
        return list.toArray(new Element_initName[list.size()]);
    }
    
    static @Opt Element_initName semiparseOptional(
        LookaheadIterator<? extends Element> stream)
    throws TDOMException
    {
        if (lookahead(stream, false))
            return semiparse(stream);
        else
            return null;
    }
    
    static boolean lookahead(
        LookaheadIterator<? extends Element> stream,
        boolean failfast)
    {
        {
            if (stream.hasNext())
            {
                // Peeks without consuming. An exhausted iterator answers false rather than
                // throwing.
                Element node = stream.lookahead(0);
                if (node.getTagIndex() == TAG_INDEX)
                    return true;
                else
                    return false;
            }
            else
                return false;
        }
    }
    
    static Element_initName semiparse(
        LookaheadIterator<? extends Element> stream)
    throws TDOMException
    {
        if (!stream.hasNext())
            throw new TDOMException("expected <"+Element_initName.name+">, found end");
        Element npc = stream.lookahead(0);
        // The cast below relies on the tag index identifying this class. On a mismatch nothing is
        // consumed before the exception is thrown.
        if (npc.getTagIndex() == TAG_INDEX)
            return (Element_initName) stream.next();
        else
            throw new TDOMException("expected <"+Element_initName.name+">, found <"+npc.getName()+">");
    }
    
}
