/*
 * Typed tree node for the empty element "parentStep" (tag index 21 is not this one, see file two);
 * here the element is "parent", tag index 21, a subclass of Element_axisName. Instances come from
 * a plain constructor, from a DOM element or content mapping, from a SAX event stream, from binary
 * decoding, or by semiparsing, which takes already built elements off a lookahead iterator. No
 * child content is stored, so encode writes nothing and decode only constructs. Static star, plus
 * and optional helpers let an enclosing grammar read repeated occurrences, and two lazily cached
 * closures hand the parse and decode entry points to generic code.
 */
package eu.lorbevio.tools.tpath.tdom;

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
public class Element_parent
        extends Element_axisName
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Semiparsing picks elements by comparing getTagIndex against this number, not by name, so it
     * must differ from the index of every other element type that can appear in the same
     * substitution list.
     */
    public static final int TAG_INDEX = 21;

    public static final String TAG_NAME = "parent";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Used by every constructor that calls super(name), by the SAX lookahead and by the start and
     * end tag matching in parse.
     */
    public static final NamespaceName name = new NamespaceName("parent");

    /**
     * Null until getParseClosure first runs; after that the same instance is returned.
     */
    private static TypedContent.ParsingConstructor<? extends Element_parent, Element, Extension, RuntimeException> parseClosure;

    /**
     * Null until getDecodeClosure first runs; after that the same instance is returned.
     */
    private static TypedContent.DecodingConstructor<? extends Element_parent, Extension, RuntimeException> decodeClosure;


    /**
     * Used by parse and decode; set runs last as an empty hook.
     */
    public Element_parent()
    {
        super(name);
        this.set();
    }


    /** Constructor for parsing from DOM, with extra argument */
    private Element_parent(org.w3c.dom.Element domElement, Extension extra, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // Only the DOM element reaches the superclass; extra and parseListener are ignored here.
        super(domElement);
    }


    /** Constructor for parsing from a content mapping, with extra argument */
    Element_parent(ContentMapping parent, Extension extra, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // extractElement pulls the DOM element out of the mapping, then the DOM constructor does
        // the work.
        this(extractElement(parent), extra, parseListener);
    }


    /**
     * Constructor for semi-parsing an empty element from a substitution list.
     */

    @SafeVarargs
    private Element_parent(TypedAttribute.__PreAtts preAtts,
                             TypedSubstantial<Extension>... substitutes)
            throws TdomContentException
    {
        super(name);
        // The substitutes are handed to semiparseEmpty of the superclass because this element has
        // no content fields to fill from them; set is called only afterwards.
        this.semiparseEmpty(substitutes);
        this.set();
    }


    @SemiparsingConstructor
    @SafeVarargs
    public Element_parent(@Opt Attributes definedAtts,
                            TypedSubstantial<Extension>... substitutes)
        throws TdomContentException
    {
        // Substitutes are processed first; attributes are applied only when definedAtts is not
        // null, otherwise attribute setup is skipped.
        this(TypedAttribute.__preAtts, substitutes);
        if (definedAtts != null) {
            initAttrsSafe(null, null, definedAtts);
        }
    }


    /**
     * Same as the attribute variant with definedAtts null.
     */
    @SafeVarargs
    public Element_parent(TypedSubstantial<Extension>... substitutes)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substitutes);
    }


    /**
     * Empty hook called at the end of the public constructors and semiparsing; being public and
     * non-final, a subclass may override it.
     */
    public void set()
    {}


    /**
     * Writes no bytes, which matches decode reading none.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension extra) throws IOException
    {
    }


    /**
     * Consumes nothing from in and ignores extra; the result equals a default-constructed
     * instance.
     */
    static Element_parent decode(DecodingInputStream in, Extension extra)
            throws IOException, TdomContentException
    {
        return new Element_parent();
    }


    /**
     * Adds nothing to sl since there are no child elements or values.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sl)
    {
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    static Element_parent parse(org.w3c.dom.Element element, Extension extra,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_parent(element, extra, listener);
    }


    static Element_parent parse(ContentMapping parent, Extension extra,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_parent(parent, extra, listener);
    }


    /**
     * On the first call builds an anonymous ParsingConstructor whose two newInstance overloads
     * forward to the ContentMapping and SAXEventStream versions of parse; later calls reuse the
     * cached object.
     */
    static TypedContent.ParsingConstructor<? extends Element_parent, Element, Extension, RuntimeException>
            getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_parent, Element, Extension, RuntimeException>() {

                @Override
                public Element_parent newInstance(ContentMapping parent, Extension extra,
                                                          TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_parent.parse(parent, extra, listener);
                }


                @Override
                public Element_parent newInstance(SAXEventStream parent, Extension extra,
                                                          TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
                {
                    return Element_parent.parse(parent, extra, listener);
                }
            };
        }
        return parseClosure;
    }


    /**
     * Lazily builds and caches a DecodingConstructor that forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_parent, Extension, RuntimeException>
            getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_parent, Extension, RuntimeException>() {

                @Override
                public Element_parent newInstance(DecodingInputStream parent, Extension extra)
                        throws IOException, TdomContentException
                {
                    return Element_parent.decode(parent, extra);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Keeps parsing while the next start tag is "parent"; if the first tag differs the result is
     * an empty array, never null.
     */
    static Element_parent[] parseStar(SAXEventStream in, Extension extra,
                                             TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_parent> list = new ArrayList<Element_parent>();
        while (lookahead(in, extra, false)) {
            list.add(parse(in, extra, listener));
        }
        return list.toArray(new Element_parent[list.size()]);
    }


    /**
     * The first parse runs without a lookahead, so a missing element fails inside
     * matchStartElement; a returned array thus has at least one entry.
     */
    static Element_parent[] parsePlus(SAXEventStream in, Extension extra,
                                             TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_parent> list = new ArrayList<Element_parent>();
        do {
            list.add(parse(in, extra, listener));
        }
        while (lookahead(in, extra, false));
        return list.toArray(new Element_parent[list.size()]);
    }


    /**
     * Returns null instead of failing when the next start tag is not "parent".
     */
    static Element_parent parseOptional(SAXEventStream in, Extension extra,
                                               TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        if (lookahead(in, extra, false)) {
            return parse(in, extra, listener);
        } else {
            return null;
        }
    }


    /**
     * Tests only the name of the next start element; extra and the boolean are not read, and
     * nothing is consumed.
     */
    static boolean lookahead(SAXEventStream in, Extension extra, boolean unused)
    {
        if (in.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Builds the element from the SAX stream: start tag, then ethereals inside, then end tag, then
     * ethereals after it.
     */
    public static Element_parent parse(SAXEventStream in, Extension extra,
                                             TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Taken before the start tag is matched, so the location begins at the element's opening.
        Location begLoc = in.getLocation();
        matchStartElement(in, name);
        List prec = extractEthereals(in);
        // Taken after the inner ethereals but before the end tag is consumed.
        Location endLoc = in.getLocation();
        matchEndElement(in, name);
        Element_parent parsed;
        parsed = new Element_parent();
        parsed.setLocation(begLoc, endLoc);
        // Ethereals found between the start and end tag are stored as preceding ethereals of the
        // new node.
        if (!prec.isEmpty()) {
            parsed.getPrecedingEthereals().addAll(prec);
        }
        // Ethereals that follow the end tag are collected now, so they attach to this element as
        // trailing ones rather than to whatever comes next.
        List trail = extractEthereals(in);
        if (!trail.isEmpty()) {
            parsed.getEtherealContainer().getTrailingEthereals().addAll(trail);
        }
        // The listener sees the element only after location and ethereals are set.
        if (listener != null) {
            listener.element(parsed);
        }
        return parsed;
    }


    /**
     * Takes the leading run of tag-index-21 elements off the iterator and stops at the first other
     * element or at the end; may return an empty array.
     */
    static Element_parent[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> subst)
            throws TdomContentException
    {
        List<Element_parent> list = new ArrayList<Element_parent>();
        while (lookahead(subst, false)) {
            list.add(semiparse(subst));
        }
        return list.toArray(new Element_parent[list.size()]);
    }


    /**
     * semiparse runs once unconditionally, so an empty iterator or a wrong first element throws;
     * afterwards it repeats while the lookahead matches.
     */
    static Element_parent[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> subst)
            throws TdomContentException
    {
        List<Element_parent> list = new ArrayList<Element_parent>();
        do {
            list.add(semiparse(subst));
        }
        while (lookahead(subst, false));
        return list.toArray(new Element_parent[list.size()]);
    }


    @Opt
    static Element_parent semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> subst)
            throws TdomContentException
    {
        // Returns null when the iterator is exhausted or its head has another tag index.
        if (lookahead(subst, false)) {
            return semiparse(subst);
        } else {
            return null;
        }
    }


    /**
     * Peeks at position 0 without advancing; false on an exhausted iterator. The boolean is not
     * read.
     */
    static boolean lookahead(
            Iterators.MultipleLookaheadIterator<? extends Element> substiIt,
            boolean xxx)
    {
        if (substiIt.hasNext()) {
            if (substiIt.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    static Element_parent semiparse(
        Iterators.MultipleLookaheadIterator<? extends Element> subst)
            throws TdomContentException
    {
        Element_parent parsed;
        // Peeks before consuming so that, on a mismatch, the foreign element stays in the
        // iterator.
        if (subst.hasNext()) {
            Element substi = subst.lookahead(0);
            if (substi.getTagIndex() == TAG_INDEX) {
                // The cast relies on the tag index check above.
                parsed = (Element_parent) subst.next();
            } else {
                // The exception carries the name of the unexpected element.
                throw new TdomContentException(null, substi.getName());
            }
        } else {
            // An exhausted iterator yields the end-specific exception rather than the general one.
            throw new TdomContentEndException(null);
        }
        return parsed;
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visit overload for Element_parent is chosen at compile time.
        visitor.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same double dispatch for the matcher's action overload.
        matcher.action(this);
    }


    public final Element_parent checkRequiredAttrs()
    {
        // Nothing to check, so the element itself is returned, allowing call chaining.
        return this;
    }


    @Undocumented 
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new ElementInfo pairing the name with this class is created on every call.
        return new TypedDTD.ElementInfo(name,
                               Element_parent.class);
    }
}
