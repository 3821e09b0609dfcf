/*
 * Represents an indent_op element of a typed XML tree. Its only content is an optional number
 * child, held in elem_1_number, where null means absent. A node can be built directly, from a DOM
 * element or a ContentMapping, from already built child elements (semiparsing), from a SAX event
 * stream, or from a DecodingInputStream; encode writes the same optional child back. Static
 * lookahead methods recognise the element by name on a SAX stream or by TAG_INDEX on an element
 * iterator, and the Star, Plus and Optional variants build repetition on top of them. Cached
 * static closures let other element classes parse or decode this one without naming its
 * constructors.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_indent_op
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Identifies this element type when tags are compared by index; the iterator-based lookahead
     * and semiparse accept an element only when its getTagIndex returns this value, 28.
     */
    public static final int TAG_INDEX = 28;

    /**
     * Optional child; null stands for an absent number element and is skipped by encode,
     * __dumpElementSnapshot and hasElem_1_number.
     */
    Element_number          elem_1_number;


    public static final String TAG_NAME   = "indent_op";
    public static final String namespaceURI   = "";

    static final String        prefix   = "";
    static final String        localName     = "";

    /**
     * Qualified name built from TAG_NAME alone; it is matched against start and end tags on a SAX
     * stream and reported by getInterfaceInfo.
     */
    public static final NamespaceName name  =
                                          new NamespaceName(TAG_NAME);


    /**
     * Created on the first call to getParseClosure and reused afterwards; decodeClosure below
     * follows the same pattern.
     */
    private static TypedContent.ParsingConstructor<? extends Element_indent_op, Element, Extension, RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_indent_op, Extension, RuntimeException> decodeClosure;


    /**
     * Builds the node from an already parsed child; null is accepted and means the number is
     * absent, because set stores the value unchecked.
     */
    public Element_indent_op(Element_number elem_1_number)
    {
        super(name);
        set(elem_1_number);
    }


    /**
     * Parses from a DOM element: its content is mapped through the DTD and then searched for at
     * most one number child, passing the extension and listener on to that child's parse.
     */
    private Element_indent_op(
                  org.w3c.dom.Element domelem,
                  Extension            extension,
                  TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(domelem);
        ContentMapping content = DTD.dtd.parseContent(domelem);
        elem_1_number = TypedElement.parseOptional(Element_number.getParseClosure(),
                                     content,
                                     extension,
                                     listener);
    }


    /**
     * Delegates to the DOM constructor with the element that extractElement takes from the content
     * mapping.
     */
    Element_indent_op(ContentMapping content,
                  Extension      extension,
                  TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this(extractElement(content), extension, listener);
    }


    /**
     * Shared by the two public varargs constructors; preAtts is never read and only gives this
     * constructor a signature distinct from theirs. The children are consumed in order, an
     * optional number first, and any element still left afterwards raises a TdomContentException
     * carrying that element's name, so a number followed by a second element fails on the second
     * one.
     */
    @SafeVarargs
    private Element_indent_op(TypedAttribute.__PreAtts preAtts, Element... content)
        throws TdomContentException
    {
        super(name);
        Iterators.MultipleLookaheadIterator stream = new Iterators.MultipleLookaheadIterator<>(content);
        set(Element_number.semiparseOptional(stream));
        if (stream.hasNext())
            throw new TdomContentException(null,
                                            ((Element) stream.next()).getName());
    }


    /**
     * Semiparsing entry point: builds the content as above, then applies the SAX attributes only
     * when atts is not null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_indent_op(Attributes atts, Element... content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
        if (atts != null)
            initAttrsSafe(null, null, atts);
    }


    /**
     * Same as the Attributes variant, but with no attributes to apply.
     */
    @SafeVarargs
    public Element_indent_op(Element... content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
    }


    /**
     * Stores the child without any check, so passing null clears it.
     */
    public void set(Element_number elem_1_number)
    {
        this.elem_1_number = elem_1_number;
    }


    /**
     * Writes only the optional child; decode reads it back in the same form, so the two methods
     * must change together.
     */
    @Override
    public final void encode(EncodingOutputStream strm,
                    Extension      extension)
        throws IOException
    {
        encodeOptional(false, elem_1_number, strm, extension);
    }


    /**
     * Mirrors encode: reads one optional number through its decode closure and hands the result,
     * possibly null, to the public constructor.
     */
    static Element_indent_op decode(DecodingInputStream strm, Extension extension)
        throws IOException, TdomContentException
    {
        return new Element_indent_op(
          decodeOptional(Element_number.getDecodeClosure(), strm, extension)
          );
    }


    /**
     * Appends the children in document order and leaves out an absent number, so the list holds
     * only real nodes.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> content)
    {
        if (elem_1_number != null)
            content.add(elem_1_number);

    }


    @Override
    public final int getTagIndex()
    {
        return Element_indent_op.TAG_INDEX;
    }


    /**
     * True when a number child is present.
     */
    @Undocumented
    public boolean hasElem_1_number()
    {
        return (elem_1_number != null);
    }


    @Undocumented
    @Opt
    public Element_number getElem_1_number()
    {
        return elem_1_number;
    }



    /**
     * Replaces the child and returns the previous one, which may be null; unlike set, this path
     * passes the new value through checkStrict first.
     */
    @Undocumented
    public Element_number setElem_1_number(Element_number newElem_1_number)
    {
        Element_number old = getElem_1_number();
        elem_1_number = checkStrict("newElem_1_number", newElem_1_number);
        return old;
    }




    /**
     * Static factory over the private DOM constructor.
     */
    static Element_indent_op parse(
           org.w3c.dom.Element domElement,
           Extension           extension,
           TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_indent_op(domElement, extension, listener);
    }




    /**
     * Static factory that the parse closure uses for content mappings.
     */
    static Element_indent_op parse(ContentMapping       content,
                             Extension      extension,
                             TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_indent_op(content, extension, listener);
    }




    /**
     * Returns an object whose two newInstance methods forward to the ContentMapping and SAX parse
     * methods. This lets a parent element parse this one generically, the same way this class uses
     * Element_number.getParseClosure.
     */
    static TypedContent.ParsingConstructor<? extends Element_indent_op, Element,Extension,RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_indent_op,Element,Extension,RuntimeException>()
            {
                @Override
                public Element_indent_op newInstance(ContentMapping             n,
                                    Extension                t,
                                    TypedNode.ParseListener<Element> l)
                    throws TdomContentException
                {
                    return Element_indent_op.parse(n, t, l);
                }


                @Override
                public Element_indent_op newInstance(SAXEventStream      n,
                                    Extension           t,
                                    TypedNode.ParseListener<Element> l)
                    throws TdomXmlException, TdomContentException
                {
                    return Element_indent_op.parse(n, t, l);
                }

            };
        }
        return parseClosure;
    }




    /**
     * Returns the decoding counterpart, which forwards to decode; a parent hands it to
     * decodeOptional, as decode does here with Element_number.
     */
    static TypedContent.DecodingConstructor<? extends Element_indent_op, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_indent_op,Extension,RuntimeException>()
            {
                @Override
                public Element_indent_op newInstance(DecodingInputStream n, Extension t)
                    throws IOException, TdomContentException
                {
                    return Element_indent_op.decode(n, t);
                }

            };
        }
        return decodeClosure;
    }




    /**
     * Parses zero or more consecutive indent_op elements; if the next event is not an indent_op
     * start tag, the result is an empty array.
     */
    static Element_indent_op[] parseStar(
            SAXEventStream  stream,
            Extension       extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_indent_op> a = new ArrayList<>();
        while (lookahead(stream, extension, false))
            a.add(parse(stream, extension, listener));
        return a.toArray(new Element_indent_op[a.size()]);
    }




    /**
     * Parses one or more: parse runs before the first lookahead, so the first occurrence is
     * required and a missing one fails inside parse.
     */
    static Element_indent_op[] parsePlus(
            SAXEventStream  stream,
            Extension       extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_indent_op> a   = new ArrayList<>();
        do  {
                a.add(parse(stream, extension, listener));
            } while (lookahead(stream, extension, false));
        return a.toArray(new Element_indent_op[a.size()]);
    }




    /**
     * Returns null without consuming anything when the next start tag is not indent_op.
     */
    static Element_indent_op parseOptional(
            SAXEventStream     stream,
            Extension          extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        return null;
    }




    /**
     * Tests only the name of the next start tag; extension and withEthereals do not affect the
     * result.
     */
    static boolean lookahead(SAXEventStream stream,
                         Extension      extension,
                         boolean        withEthereals)
    {
            if (stream.lookaheadStartElement(name))
                return true;
            return false;
    }




    /**
     * Consumes the start tag, whatever extractEthereals returns, an optional number child and the
     * end tag, in that order. The start location is read before the start tag and the end location
     * before the end tag, so the recorded span ends where the closing tag begins. Ethereals after
     * the start tag become preceding ethereals and those after the end tag become trailing ones.
     * The listener receives this node only after the child has been parsed with the same listener.
     */
    public static Element_indent_op parse(
            SAXEventStream    stream,
            Extension         extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        Location start = stream.getLocation();
        matchStartElement(stream, name);
        List precedingContent = extractEthereals(stream);
        Element_number elem_1_number = Element_number.parseOptional(stream, extension, listener);
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        Element_indent_op self =
                              new Element_indent_op(elem_1_number);
        self.setLocation(start, end);
        if (!precedingContent.isEmpty())
                self.getPrecedingEthereals()
                                        .addAll(precedingContent);
        // Trailing content
        List trailingContent =
                        extractEthereals(stream);
                if (!trailingContent.isEmpty())
                self.getEtherealContainer()
                                        .getTrailingEthereals()
                                        .addAll(trailingContent);
        if (listener != null)
            listener.element(self);
        return self;
    }




    /**
     * Collects zero or more indent_op nodes from the front of the iterator and stops at the first
     * element with another tag index.
     */
    static Element_indent_op[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> stream)
        throws TdomContentException
    {
        ArrayList<Element_indent_op> a = new ArrayList<>();
        while (lookahead(stream, false))
            a.add(semiparse(stream));
        return a.toArray(new Element_indent_op[a.size()]);
    }




    /**
     * Requires at least one: semiparse runs before any check, so an empty iterator or a different
     * first element throws.
     */
    static Element_indent_op[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> stream)
        throws TdomContentException
    {
        ArrayList<Element_indent_op> a = new ArrayList<>();
        do { a.add(semiparse(stream)); }
        while (lookahead(stream, false));
        return a.toArray(new Element_indent_op[a.size()]);
    }




    /**
     * Returns null and leaves the iterator where it was when the next element is not an indent_op.
     */
    @Opt
    static Element_indent_op semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> stream)
        throws TdomContentException
    {
        if (lookahead(stream, false))
            return semiparse(stream);
        return null;
    }




    /**
     * Peeks without advancing, and an exhausted iterator yields false; withEthereals is not read.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> stream,
                             boolean withEthereals)
    {
        if (stream.hasNext()
                && (stream.lookahead(0).getTagIndex() == Element_indent_op.TAG_INDEX))
            return true;
        return false;
    }




    /**
     * Peeks before advancing, so a mismatched element stays in the iterator when the
     * TdomContentException naming it is thrown; an exhausted iterator raises
     * TdomContentEndException instead. The cast follows from the tag index check just made.
     */
    static Element_indent_op semiparse(Iterators.MultipleLookaheadIterator<? extends Element> stream)
        throws TdomContentException
    {
        if (!stream.hasNext())
            throw new TdomContentEndException(null);
        Element next = stream.lookahead(0);
        if (next.getTagIndex() != Element_indent_op.TAG_INDEX)
            throw new TdomContentException(null,
                                            next.getName());
        return (Element_indent_op) stream.next();
    }




    /**
     * Double dispatch: the visit overload for this exact type is chosen at compile time here.
     */
    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }




    /**
     * The same double dispatch, for matchers.
     */
    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }




    /**
     * No attributes are declared in this class, so there is nothing to verify; returning this
     * allows chaining.
     */
    public final Element_indent_op checkRequiredAttrs()
    {
        return this;
    }



    /**
     * Creates a new descriptor on each call, pairing the element name with this class.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name,
                                    Element_indent_op.class);
    }

}
