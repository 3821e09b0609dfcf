/*
 * Represents an element that holds exactly one typed child, an Element_type. It builds instances
 * from a W3C DOM element, a ContentMapping, a SAX event stream, an array of already built
 * elements, or a binary stream. The public constructors and setter route the child through
 * checkStrict, while the DOM parsing constructor assigns the parsed child directly. The SAX and
 * iterator paths peek with lookahead on the element name or TAG_INDEX, and the star, plus and
 * optional methods repeat or guard a single-node parse with that check. Encoding writes only the
 * child and decoding reads only the child, so the two directions agree.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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

@Undocumented
public
class Element_castOp
extends Element_prefixOp
implements Visitable<Visitor>,
           Matchable<BaseMatcher>
{
    // eventual child content
    Element_type elem_1_type;

    // CONSTANTS
    public static final int TAG_INDEX = 149;
    /**
     * Alongside TAG_INDEX above, which getTagIndex returns and the iterator-based lookahead and
     * semiparse compare against.
     */
    public static final String TAG_NAME = "castOp";
    public static final String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Used through super(name) and by the SAX start-tag lookahead and tag matching.
     */
    public static final NamespaceName name = new NamespaceName("castOp");
    // CLASS ATTRIBUTES
    private static
    TypedContent.ParsingConstructor<? extends Element_castOp,Element,Extension,RuntimeException> parseClosure;
    /**
     * This field and the parse closure above start null and are created on the first call to their
     * getters, which then reuse the same instance.
     */
    private static
    TypedContent.DecodingConstructor<? extends Element_castOp,Extension,RuntimeException> decodeClosure;

    /**
     * Builds from a ready child through set, so the child passes the same checkStrict call as the
     * setter.
     */
    public
    Element_castOp(Element_type elem_1_type)
    {
        super(name);
        set(elem_1_type);
    }

    /* Private elementary parsing constructor.
       Children are parsed from the content of the w3c element.
    */
    private
    Element_castOp(org.w3c.dom.Element elem, Extension config, TypedNode.ParseListener<Element> pListener)
    throws TdomContentException
    {
        super(elem);
        // The DOM element's children are turned into a content mapping first; Element_type.parse
        // then consumes the type child from it, with the configuration and listener passed on.
        ContentMapping nextContent_1 = DTD.dtd.parseContent(elem);

        elem_1_type = Element_type.parse(nextContent_1, config, pListener);
    }

    // package-visible w3c-node constructors
    Element_castOp(
      ContentMapping content,
      Extension config,
      TypedNode.ParseListener<Element> pListener)
    throws TdomContentException
    {
        // Unwraps the DOM element held by the content mapping and continues with the private DOM
        // constructor.
        this(extractElement(content), config, pListener);
    }

    /* Private elementary semiparsing constructor. */
    @SafeVarargs
    private
    Element_castOp(
      TypedAttribute.__PreAtts preAtts,
      Element... untypedContent)
    throws TdomContentException
    {
        super(name);
        // initialize and validate children
        LookaheadIterator<Element> untypedContentIterator
            = new LookaheadIterator<>(untypedContent);
        Element_type elem_1_type_bean;
        // Exactly one element is expected: the first is handed to Element_type.semiparse, and any
        // element still left is rejected, so passing two type elements throws with the second
        // one's name.
        elem_1_type_bean = Element_type.semiparse(untypedContentIterator);
        if (untypedContentIterator.hasNext())
        {
            // too many Elements
            throw new TdomContentException(null, untypedContentIterator.next().getName());
        }
        set(elem_1_type_bean);
    }

    // public semiparsing SAX constructor
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_castOp(Attributes saxAttrs, Element... untypedContent)
    throws TdomContentException
    {
        // SAX attributes are applied only after the child has been accepted, and are skipped when
        // saxAttrs is null.
        this(TypedAttribute.__preAtts, untypedContent);
        if (saxAttrs != null) initAttrsSafe(null, null, saxAttrs);
    }

    // public semiparsing constructor
    @SafeVarargs
    public
    Element_castOp(Element... untypedContent)
    throws TdomContentException
    {
        this(TypedAttribute.__preAtts, untypedContent);
    }

    // initialization
    public void
    set(Element_type elem_1_type)
    {
        // The child passes through checkStrict, labelled with the field name, before it is stored.
        this.elem_1_type = checkStrict("elem_1_type", elem_1_type);
    }

    // binary encoding
    @Override
    public final void
    encode(EncodingOutputStream data, Extension config)
    throws IOException
    {
        // Only the child is written; decode mirrors this by reading one Element_type and wrapping
        // it.
        elem_1_type.encode(false, data, config);
    }

    static Element_castOp
    decode(DecodingInputStream data, Extension config)
    throws IOException, TdomContentException
    {
        Element_type child1 = Element_type.decode(data, config);
        // Goes through the public constructor, so a decoded child passes the same checkStrict call
        // as one set directly.
        return new Element_castOp(child1);
    }

    @Override
    public void
    __dumpElementSnapshot(List<TypedSubstantial<Extension>> lst)
    {
        // The single child is the entire snapshot.
        lst.add(elem_1_type);
    }

    // identification
    @Override
    public final int
    getTagIndex()
    {
        return TAG_INDEX;
    }

    // getter/setter for sequence elems

    @Undocumented
    public Element_type
    getElem_1_type()
    {
        return this.elem_1_type;
    }

    @Undocumented
    public Element_type
    setElem_1_type(Element_type newElem_1_type)
    {
        // Returns the child being replaced; the new child is stored only after passing through
        // checkStrict.
        Element_type old = getElem_1_type();
        this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
        return old;
    }

    // parsing
    static Element_castOp
    parse(org.w3c.dom.Element elem,
          Extension config,
          TypedNode.ParseListener<Element> pListener)
    throws TdomContentException
    {
        return new Element_castOp(elem, config, pListener);
    }

    static Element_castOp
    parse(ContentMapping ctx,
          Extension config,
          TypedNode.ParseListener<Element> pListener)
    throws TdomContentException
    {
        return new Element_castOp(ctx, config, pListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_castOp,Element,Extension,RuntimeException>
    getParseClosure()
    {
        // Built on first request; each newInstance variant forwards to the static parse overload
        // for its input kind.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_castOp,Element,Extension,RuntimeException>() {
                              @Override
                              public Element_castOp
                              newInstance(ContentMapping value,
                                           Extension config,
                                           TypedNode.ParseListener<Element> pListener)
                              throws TdomContentException
                              {
                                  return Element_castOp.parse(value, config, pListener);
                              }

                              @Override
                              public Element_castOp
                              newInstance(SAXEventStream stream,
                                           Extension config,
                                           TypedNode.ParseListener<Element> pListener)
                              throws TdomXmlException,
                                      TdomContentException
                              {
                                  return Element_castOp.parse(stream, config, pListener);
                              }
                          };
        }
        return parseClosure;
    }

    // decoding
    static TypedContent.DecodingConstructor<? extends Element_castOp,Extension,RuntimeException>
    getDecodeClosure()
    {
        // Same lazy scheme as the parse closure, forwarding to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_castOp,Extension,RuntimeException>() {
                                  @Override
                                  public Element_castOp
                                  newInstance(DecodingInputStream stream, Extension config)
                                  throws IOException,
                                          TdomContentException
                                  {
                                      return Element_castOp.decode(stream, config);
                                  }
                              };
        }
        return decodeClosure;
    }

    // SAX parsing: static methods for Kleene closure
    static Element_castOp[]
    parseStar(SAXEventStream stream,
               Extension config,
               TypedNode.ParseListener<Element> pListener)
    throws TdomXmlException,
           TdomContentException
    {
        ArrayList<Element_castOp> result = new ArrayList<Element_castOp>();
        // Each pass peeks before parsing, so an absent element yields an empty array, and three
        // adjacent cast elements followed by another tag yield an array of length 3.
        while (lookahead(stream, config, false))
            result.add(parse(stream, config, pListener));
        return result.toArray(new Element_castOp[result.size()]);
    }

    static Element_castOp[]
    parsePlus(SAXEventStream stream,
               Extension config,
               TypedNode.ParseListener<Element> pListener)
    throws TdomXmlException,
           TdomContentException
    {
        ArrayList<Element_castOp> result = new ArrayList<Element_castOp>();
        // The first element is parsed with no lookahead check, so at least one must be present; a
        // missing one is left to parse's start-tag match.
        do result.add(parse(stream, config, pListener));
        while (lookahead(stream, config, false));
        return result.toArray(new Element_castOp[result.size()]);
    }

    static Element_castOp
    parseOptional(SAXEventStream stream,
                   Extension config,
                   TypedNode.ParseListener<Element> pListener)
    throws TdomXmlException,
           TdomContentException
    {
        // Returns null instead of failing when the next start tag is not this element.
        if (lookahead(stream, config, false))
            return parse(stream, config, pListener);
        else
            return null;
    }

    static boolean
    lookahead(SAXEventStream stream, Extension config, boolean lookaheadEthereals)
    {
        // The decision rests only on whether the next start tag carries this element's name.
        if (stream.lookaheadStartElement(Element_castOp.name)) return true;
        return false;
    }

    // SAX parsing: static method for one single node
    public static Element_castOp
    parse(SAXEventStream stream,
           Extension config,
           TypedNode.ParseListener<Element> pListener)
    throws TdomXmlException,
           TdomContentException
    {
        // Each location is read just before its tag is matched, because matching advances the
        // stream.
        Location location_1 = stream.getLocation();

        // start-element
        matchStartElement(stream, name);

        // ethereals
        List preEthereals = Element_castOp.extractEthereals(stream);

        // children
        Element_type elem_1_type_bean;
        // The child is parsed after the ethereals that follow the start tag; the listener is
        // passed on, so any report for the child comes before this node's own report.
        elem_1_type_bean = Element_type.parse(stream, config, pListener);

        // end-element
        Location location_2 = stream.getLocation();
        matchEndElement(stream, name);

        // Built through the public constructor only after both tags and the child matched, so the
        // checkStrict call applies here too; the ethereals read after the start tag become
        // preceding ethereals.
        Element_castOp result = new Element_castOp(elem_1_type_bean);
        result.setLocation(location_1, location_2);
        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);

        // ethereals
        List trailingEthereals = Element_castOp.extractEthereals(stream);
        // Ethereals after the end tag are taken off the stream and kept as this node's trailing
        // ethereals.
        if (!trailingEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);

        // node-listener
        if (pListener != null) pListener.element(result);

        // By now the listener, if present, has received the fully set up node.
        return result;
    }

    static Element_castOp[]
    semiparseStar(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        ArrayList<Element_castOp> lst = new ArrayList<Element_castOp>();
        // Takes consecutive elements with this tag index and stops at the first other element or
        // at the end, so the array may be empty.
        while (lookahead(stream, false))
            lst.add(semiparse(stream));
        return lst.toArray(new Element_castOp[lst.size()]);
    }

    static Element_castOp[]
    semiparsePlus(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        ArrayList<Element_castOp> lst = new ArrayList<Element_castOp>();
        // The first semiparse runs unchecked, so an empty iterator raises TdomContentEndException
        // and a different element raises TdomContentException.
        do lst.add(semiparse(stream));
        while (lookahead(stream, false));
        return lst.toArray(new Element_castOp[lst.size()]);
    }

    @Opt
    static Element_castOp
    semiparseOptional(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        // Returns null and leaves the iterator untouched when it is empty or the next element is
        // of another type.
        if (lookahead(stream, false)) return semiparse(stream);
        else return null;
    }

    static boolean
    lookahead(LookaheadIterator<? extends Element> stream, boolean lookaheadComments)
    {
        // An exhausted iterator means no match; the tag check only peeks and does not consume.
        if (!stream.hasNext()) return false;
        if (stream.lookahead(0).getTagIndex() == Element_castOp.TAG_INDEX)
            return true;
        return false;
    }

    static Element_castOp
    semiparse(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        // Both checks peek, so a rejected element stays in the iterator and its name goes into the
        // exception.
        if (!stream.hasNext()) throw new TdomContentEndException(null);
        Element nextContent = stream.lookahead(0);
        if (nextContent.getTagIndex() != Element_castOp.TAG_INDEX)
            throw new TdomContentException(null, nextContent.getName());
        // Advances only after the tag matched; the cast relies on this tag index belonging to this
        // class.
        return (Element_castOp) stream.next();
    }

    // visitors
    @Override
    public void
    host(Visitor v)
    {
        // Because this has the static type Element_castOp, Java selects the visitor's overload for
        // this type.
        v.visit(this);
    }

    // matching
    @Override
    public void
    identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    // this-returning check-method
    public final Element_castOp
    checkRequiredAttrs()
    {
        // The node is returned unchanged so that calls can be chained.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo
    getInterfaceInfo()
    {
        // A new info object pairing the element name with this class is created on each call.
        return new TypedDTD.ElementInfo(name, Element_castOp.class);
    }
}
