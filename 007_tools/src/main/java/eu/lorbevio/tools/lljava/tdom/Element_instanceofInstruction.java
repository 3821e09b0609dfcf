/*
 * Represents a node holding exactly one type child, together with the ways to build, read and
 * write it. Every construction path ends with that child in elem_1_type. The direct constructor
 * and setter go through checkStrict; the DOM path parses the child from the DTD's content mapping;
 * the SAX path parses the child between this element's start and end tags. The semiparsing
 * constructor requires the content list to be exactly one type element. Encoding writes only the
 * child, and decoding reads it back and passes it to the public constructor. The star, plus and
 * optional helpers and the lazily cached closures work as they do for Element_initName.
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
public class Element_instanceofInstruction
    extends Element_instruction
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared by the iterator-based lookahead and semiparse to pick out this element type.
     * Because getTagIndex is final, the anonymous subclass in parse reports the same value.
     */
    public static final int TAG_INDEX = 34;
    
    /**
     * The single type child. The constructor, setter, SAX, decode and semiparsing routes store it
     * through checkStrict, while the DOM constructor assigns the parsed child directly.
     */
    Element_type elem_1_type;
    
    public static final String TAG_NAME = "instanceofInstruction";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name =
        new NamespaceName("instanceofInstruction");

    private static TypedContent.ParsingConstructor<? extends Element_instanceofInstruction, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_instanceofInstruction, Extension, TDOMException> decodeClosure;
    
    /**
     * Runs initAttrs before set, so the subclass made in parse applies its attributes before the
     * child is stored.
     */
    public Element_instanceofInstruction(Element_type t)
    {
        super(name);

        initAttrs();

        this.set(t);
    }

    private Element_instanceofInstruction(org.w3c.dom.Element elem,
                             Extension extension,
                             TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        super(elem);

        // The DTD turns the DOM element's children into a content mapping. The type child is
        // parsed from that mapping with the same extension and listener.
        this.elem_1_type =
            Element_type.parse(DTD.dtd.parseContent(elem),
                                             extension,
                                             listener);
    }

    Element_instanceofInstruction(ContentMapping contentMapping,
                     Extension extension,
                     TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // Pulls the W3C DOM element out of the content mapping and then proceeds as the DOM
        // constructor does.
        this(extractElement(contentMapping), extension, listener);
    }

    @SafeVarargs
    public Element_instanceofInstruction(Element... content)
    throws TDOMException
    {
        // Delegates with null attributes, so only the content list is semiparsed.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_instanceofInstruction(@Opt Attributes attrs,
        Element... content)
    throws TDOMException
    {
        super(name);

        // Attributes are optional; null skips attribute initialisation, and the no-argument
        // initAttrs still runs afterwards.
        if (attrs != null)
            initAttrs(attrs);

        initAttrs();

        // Wraps the content in a lookahead iterator so each element can be inspected before it is
        // consumed.
        LookaheadIterator<Element> iter
            = new LookaheadIterator<Element>(content);

        // Takes the first content element as the type child through Element_type.semiparse and
        // stores it via set.
        this.set(Element_type.semiparse(iter));

        // Anything left after the type child is rejected. For content [type, type], the second
        // element raises "expected end, found <...>" with that element's name.
        if (iter.hasNext())
        {
            Element elem = iter.next();
            throw new TDOMException("expected end, found <"+elem.getName()+">");
        }
    }

    /**
     * The value passes through the inherited checkStrict, labelled elem_1_type, before it replaces
     * the stored child.
     */
    public void set(Element_type t)
    {
        this.elem_1_type =
            checkStrict("elem_1_type",
                t);
    }

    @Override
    public final void encode(EncodingOutputStream encodingStream,
                             Extension extension)
    throws IOException
    {
        // Only the child is written, with no element-level data, so decode rebuilds this node by
        // reading exactly one type and nothing else.
        this.elem_1_type.encode(false, encodingStream, extension);
    }

    /**
     * @see Element_instanceofInstruction#encode
     */
    static Element_instanceofInstruction decode(DecodingInputStream decodingStream,
                                   Extension extension)
    throws IOException, TDOMException
    {
        // Reads the type child and routes it through the public constructor, so a decoded node
        // passes the same checkStrict as a directly built one.
        return new Element_instanceofInstruction(Element_type.decode(decodingStream,
                                                                         extension));
    }

    @Override
    public void __dumpElementSnapshot(
    List<TypedSubstantial<Extension>> list)
    {
        // Adds the single child, so this element contributes exactly one snapshot entry.
        list.add(this.elem_1_type);
    }
    
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @User
	public Element_type getElem_1_type()
    {
        return this.elem_1_type;
    }

    @User
	public Element_type setElem_1_type(
    Element_type newElem_1_type)
    {
        // The old child is read before replacement and returned to the caller. If checkStrict
        // throws, the field keeps its old value because the assignment never happens.
        Element_type oldElem_1_type = this.getElem_1_type();
        this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
        return oldElem_1_type;
    }

    /**
     * Generates an <code>Element</code> from a
     * W3C DOM element with appropriate hookups.
     *
     * @param elem the given W3C DOM element node
     * @throws TDOMException
     * @see Element_instanceofInstruction
     */
    static Element_instanceofInstruction parse(org.w3c.dom.Element elem,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_instanceofInstruction(elem, extension, listener);
    }

    /**
     * Generates an <code>Element</code> from a
     * content mapping with appropriate hookups.
     *
     * @param content to be mapped onto appropriate attributes and contents.
     * @throws TDOMException
     * @see Element_instanceofInstruction
     */
    static Element_instanceofInstruction parse(ContentMapping content,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_instanceofInstruction(content, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_instanceofInstruction, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // Both factory methods forward to the matching static parse overload and are created
            // only on the first call.
            parseClosure = new TypedContent.ParsingConstructor<Element_instanceofInstruction, Element, Extension, TDOMException>() {
                @Override
                public Element_instanceofInstruction newInstance(ContentMapping content,
                                                                 Extension extension,
                                                                 TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_instanceofInstruction.parse(content, extension, listener);
                }

                @Override
                public Element_instanceofInstruction newInstance(SAXEventStream stream,
                                                                 Extension extension,
                                                                 TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_instanceofInstruction.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_instanceofInstruction, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_instanceofInstruction, Extension, TDOMException>() {
                @Override
                public Element_instanceofInstruction newInstance(DecodingInputStream decodingStream,
                                                                 Extension extension)
                throws IOException, TDOMException
                {
                    return Element_instanceofInstruction.decode(decodingStream, extension);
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
    
    public final Element_instanceofInstruction checkRequiredAttrs()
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
            Element_instanceofInstruction.class);
    }

    static Element_instanceofInstruction[] parseStar(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_instanceofInstruction> list =
            new ArrayList<Element_instanceofInstruction>();
        // Zero or more: loops while the next SAX event is a start tag with this name. When nothing
        // matches, the result is an empty array, never null.
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener));
        return list.toArray(new Element_instanceofInstruction[list.size()]);
    }

    static Element_instanceofInstruction[] parsePlus(
        SAXEventStream stream,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        ArrayList<Element_instanceofInstruction> list =
            new ArrayList<Element_instanceofInstruction>();
        // One or more: the first parse runs without a lookahead, so a missing element surfaces as
        // an error from parse.
        do
            list.add(parse(stream, extension, listener));
        while (lookahead(stream, extension, false));
        return list.toArray(new Element_instanceofInstruction[list.size()]);
    }
    
    static Element_instanceofInstruction parseOptional(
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
        if (stream.lookaheadStartElement(name))
            return true;
        else
            return false;
    }
    
    public static Element_instanceofInstruction parse(SAXEventStream stream,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // The recorded span runs from before the start tag to just after the child, before the end
        // tag is matched.
        Location beginLocation = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // The child is parsed from the events between the tags, with the same listener. Its parse
        // therefore finishes before this element is built and reported.
        final Element_type elem_1
            = Element_type.parse(stream, extension, listener);
        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        
        // The anonymous subclass makes the constructor's initAttrs apply the start tag's
        // attributes, while the child still passes through set and checkStrict.
        Element_instanceofInstruction result = new Element_instanceofInstruction(elem_1) {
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

    static Element_instanceofInstruction[] semiparseStar(
        LookaheadIterator<? extends Element> stream)
    throws TDOMException
    {
        ArrayList<Element_instanceofInstruction> list =
            new ArrayList<Element_instanceofInstruction>();
        // Consumes matching elements until the iterator ends or shows a different tag index. For
        // example, [instanceofInstruction, other] yields one element and leaves other next.
        while (lookahead(stream, false))
        {
            list.add(semiparse(stream));
        }
        return list.toArray(new Element_instanceofInstruction[list.size()]);
    }

    static Element_instanceofInstruction[] semiparsePlus(
        LookaheadIterator<? extends Element> stream)
    throws TDOMException
    {
        ArrayList<Element_instanceofInstruction> list =
            new ArrayList<Element_instanceofInstruction>();
        // semiparse runs before any check, so an empty iterator or a wrong first element throws
        // TDOMException.
        do
        {
            list.add(semiparse(stream));
        }
        while (lookahead(stream, false));
        return list.toArray(new Element_instanceofInstruction[list.size()]);
    }
    
    static @Opt Element_instanceofInstruction semiparseOptional(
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
    
    static Element_instanceofInstruction semiparse(
        LookaheadIterator<? extends Element> stream)
    throws TDOMException
    {
        if (!stream.hasNext())
            throw new TDOMException("expected <"+Element_instanceofInstruction.name+">, found end");
        Element node0 = stream.lookahead(0);
        // The cast below relies on the tag index identifying this class. On a mismatch nothing is
        // consumed before the exception is thrown.
        if (node0.getTagIndex() == TAG_INDEX)
            return (Element_instanceofInstruction) stream.next();
        else
            throw new TDOMException("expected <"+Element_instanceofInstruction.name+">, found <"+node0.getName()+">");
    }
    
}
