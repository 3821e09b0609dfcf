/*
 * Represents an element whose content is always empty. It builds instances from a W3C DOM element
 * or ContentMapping, a SAX event stream, already built typed content (semiparsing), or a binary
 * stream. The SAX and iterator paths first peek with a lookahead keyed on the element name or on
 * TAG_INDEX. The star, plus and optional variants repeat or guard the single-node parse with that
 * check. Encoding writes nothing and decoding reads nothing, so the two directions agree, and host
 * and identify dispatch visitors and matchers to this type.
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
class Element_caretAssOp
extends Element_assOp
implements Visitable<Visitor>,
           Matchable<BaseMatcher>
{
    // CONSTANTS
    public static final int TAG_INDEX = 113;
    public static final String TAG_NAME = "caretAssOp";
    public static final String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Used by the constructors through super(name) and by the SAX start-tag lookahead and tag
     * matching.
     */
    public static final NamespaceName name = new NamespaceName("caretAssOp");
    // CLASS ATTRIBUTES
    private static
    TypedContent.ParsingConstructor<? extends Element_caretAssOp,Element,Extension,RuntimeException> parseClosure;
    /**
     * This field and the parse closure above both start null and are filled on the first call to
     * their getters, which keep returning that same instance afterwards.
     */
    private static
    TypedContent.DecodingConstructor<? extends Element_caretAssOp,Extension,RuntimeException> decodeClosure;

    /**
     * Also used by decode and by the SAX parse to create their result.
     */
    public
    Element_caretAssOp()
    {
        super(name);
        // empty element
        set();
    }

    /* Private elementary parsing constructor. */
    private
    Element_caretAssOp(org.w3c.dom.Element elem, Extension config, TypedNode.ParseListener<Element> pListener)
    throws TdomContentException
    {
        // Only the DOM element itself goes to the superclass; no child is read from it.
        super(elem);
        // no children to initialize
    }

    // package-visible w3c-node constructors
    Element_caretAssOp(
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
    Element_caretAssOp(
      TypedAttribute.__PreAtts preAtts,
      TypedSubstantial<Extension>... untypedContent)
    throws TdomContentException
    {
        // set() runs only after semiparseEmpty has returned without throwing.
        super(name);
        // no children to initialize
        semiparseEmpty(untypedContent);
        set();
    }

    // public semiparsing SAX constructor
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_caretAssOp(Attributes saxAttrs, TypedSubstantial<Extension>... untypedContent)
    throws TdomContentException
    {
        this(TypedAttribute.__preAtts, untypedContent);
        // SAX attributes are applied after the content has been handled, and are skipped entirely
        // when saxAttrs is null.
        if (saxAttrs != null) initAttrsSafe(null, null, saxAttrs);
    }

    // public semiparsing constructor
    @SafeVarargs
    public
    Element_caretAssOp(TypedSubstantial<Extension>... untypedContent)
    throws TdomContentException
    {
        this(TypedAttribute.__preAtts, untypedContent);
    }

    // initialization
    public void
    set()
    {
        // empty
    }

    // binary encoding
    @Override
    public final void
    encode(EncodingOutputStream data, Extension config)
    throws IOException
    {
        // empty tag, no encoding necessary
    }

    /**
     * Consumes no bytes, matching encode, which writes none, and returns a fresh empty element.
     */
    static Element_caretAssOp
    decode(DecodingInputStream data, Extension config)
    throws IOException, TdomContentException
    {
        return new Element_caretAssOp();
    }

    @Override
    public void
    __dumpElementSnapshot(List<TypedSubstantial<Extension>> lst)
    {
        // empty, nothing to dump
    }

    // identification
    @Override
    public final int
    getTagIndex()
    {
        return TAG_INDEX;
    }

    // parsing
    static Element_caretAssOp
    parse(org.w3c.dom.Element elem,
          Extension config,
          TypedNode.ParseListener<Element> pListener)
    throws TdomContentException
    {
        return new Element_caretAssOp(elem, config, pListener);
    }

    static Element_caretAssOp
    parse(ContentMapping ctx,
          Extension config,
          TypedNode.ParseListener<Element> pListener)
    throws TdomContentException
    {
        return new Element_caretAssOp(ctx, config, pListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_caretAssOp,Element,Extension,RuntimeException>
    getParseClosure()
    {
        // Built on first request; each newInstance variant simply forwards to the static parse
        // overload for its input kind.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_caretAssOp,Element,Extension,RuntimeException>() {
                              @Override
                              public Element_caretAssOp
                              newInstance(ContentMapping value,
                                           Extension config,
                                           TypedNode.ParseListener<Element> pListener)
                              throws TdomContentException
                              {
                                  return Element_caretAssOp.parse(value, config, pListener);
                              }

                              @Override
                              public Element_caretAssOp
                              newInstance(SAXEventStream stream,
                                           Extension config,
                                           TypedNode.ParseListener<Element> pListener)
                              throws TdomXmlException,
                                      TdomContentException
                              {
                                  return Element_caretAssOp.parse(stream, config, pListener);
                              }
                          };
        }
        return parseClosure;
    }

    // decoding
    static TypedContent.DecodingConstructor<? extends Element_caretAssOp,Extension,RuntimeException>
    getDecodeClosure()
    {
        // Same lazy scheme as the parse closure, forwarding to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_caretAssOp,Extension,RuntimeException>() {
                                  @Override
                                  public Element_caretAssOp
                                  newInstance(DecodingInputStream stream, Extension config)
                                  throws IOException,
                                          TdomContentException
                                  {
                                      return Element_caretAssOp.decode(stream, config);
                                  }
                              };
        }
        return decodeClosure;
    }

    // SAX parsing: static methods for Kleene closure
    static Element_caretAssOp[]
    parseStar(SAXEventStream stream,
               Extension config,
               TypedNode.ParseListener<Element> pListener)
    throws TdomXmlException,
           TdomContentException
    {
        ArrayList<Element_caretAssOp> result = new ArrayList<Element_caretAssOp>();
        // Each pass peeks before parsing, so an absent element yields an empty array, and two
        // adjacent occurrences followed by another tag yield an array of length 2.
        while (lookahead(stream, config, false))
            result.add(parse(stream, config, pListener));
        return result.toArray(new Element_caretAssOp[result.size()]);
    }

    static Element_caretAssOp[]
    parsePlus(SAXEventStream stream,
               Extension config,
               TypedNode.ParseListener<Element> pListener)
    throws TdomXmlException,
           TdomContentException
    {
        ArrayList<Element_caretAssOp> result = new ArrayList<Element_caretAssOp>();
        // The first element is parsed with no lookahead check, so at least one must be present; a
        // missing one is left to parse's own start-tag match.
        do result.add(parse(stream, config, pListener));
        while (lookahead(stream, config, false));
        return result.toArray(new Element_caretAssOp[result.size()]);
    }

    static Element_caretAssOp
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
        if (stream.lookaheadStartElement(Element_caretAssOp.name)) return true;
        return false;
    }

    // SAX parsing: static method for one single node
    public static Element_caretAssOp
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
        List preEthereals = Element_caretAssOp.extractEthereals(stream);

        // end-element
        Location location_2 = stream.getLocation();
        matchEndElement(stream, name);

        // The node is created only after both tags matched, so a mismatch throws before any node
        // exists; ethereals found inside the element become preceding ethereals.
        Element_caretAssOp result = new Element_caretAssOp();
        result.setLocation(location_1, location_2);
        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);

        // ethereals
        List trailingEthereals = Element_caretAssOp.extractEthereals(stream);
        // Ethereals after the end tag are taken off the stream here and kept as trailing ethereals
        // of this node.
        if (!trailingEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);

        // node-listener
        if (pListener != null) pListener.element(result);

        // By now the listener, if present, has received the node with its locations and ethereals
        // already set.
        return result;
    }

    static Element_caretAssOp[]
    semiparseStar(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        ArrayList<Element_caretAssOp> lst = new ArrayList<Element_caretAssOp>();
        // Takes consecutive elements with this tag index and stops at the first other element or
        // at the end, so the array may be empty.
        while (lookahead(stream, false))
            lst.add(semiparse(stream));
        return lst.toArray(new Element_caretAssOp[lst.size()]);
    }

    static Element_caretAssOp[]
    semiparsePlus(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        ArrayList<Element_caretAssOp> lst = new ArrayList<Element_caretAssOp>();
        // The first semiparse runs unchecked, so an empty iterator raises TdomContentEndException
        // and a different element raises TdomContentException.
        do lst.add(semiparse(stream));
        while (lookahead(stream, false));
        return lst.toArray(new Element_caretAssOp[lst.size()]);
    }

    @Opt
    static Element_caretAssOp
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
        if (stream.lookahead(0).getTagIndex() == Element_caretAssOp.TAG_INDEX)
            return true;
        return false;
    }

    static Element_caretAssOp
    semiparse(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        // Both checks peek, so on a failed tag check the offending element stays in the iterator
        // and its name goes into the exception.
        if (!stream.hasNext()) throw new TdomContentEndException(null);
        Element nextContent = stream.lookahead(0);
        if (nextContent.getTagIndex() != Element_caretAssOp.TAG_INDEX)
            throw new TdomContentException(null, nextContent.getName());
        // Advances only after the tag matched; the cast relies on this tag index belonging to this
        // class.
        return (Element_caretAssOp) stream.next();
    }

    // visitors
    @Override
    public void
    host(Visitor v)
    {
        // Because this has the static type Element_caretAssOp, Java selects the visitor's overload
        // for this type.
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
    public final Element_caretAssOp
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
        return new TypedDTD.ElementInfo(name, Element_caretAssOp.class);
    }
}
