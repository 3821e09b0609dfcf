/*
 * Typed node for the empty element "parentStep", carrying tag index 8 and extending
 * Element_abbreviatedStep. It can be created directly, from a DOM element or a content mapping,
 * from a SAX event stream, from a decoding stream, or by semiparsing, which pulls an already built
 * instance off a lookahead iterator of elements. Because it holds no child content, encoding emits
 * nothing and decoding simply constructs a new object. Static helpers for zero-or-more,
 * one-or-more and optional occurrences let the enclosing grammar read it, while two lazily created
 * closures expose its parse and decode entry points to generic runtime code.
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
public class Element_parentStep
        extends Element_abbreviatedStep
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The semiparsing helpers recognise this element purely through this value, so it must not be
     * shared with another element type that can appear in the same substitution list.
     */
    public static final int TAG_INDEX = 8;

    public static final String TAG_NAME = "parentStep";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Shared by the constructors calling super(name), the SAX lookahead and the tag matching in
     * parse.
     */
    public static final NamespaceName name = new NamespaceName("parentStep");

    /**
     * Stays null until getParseClosure is first called, then holds the one reused instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_parentStep, Element, Extension, RuntimeException> parseClosure;

    /**
     * Stays null until getDecodeClosure is first called, then holds the one reused instance.
     */
    private static TypedContent.DecodingConstructor<? extends Element_parentStep, Extension, RuntimeException> decodeClosure;


    /**
     * Called by parse and decode; finishes by invoking the empty set hook.
     */
    public Element_parentStep()
    {
        super(name);
        this.set();
    }


    /** Constructor for parsing from DOM, with extra argument */
    private Element_parentStep(org.w3c.dom.Element domElement, Extension extra, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // Only the DOM element is passed on; the extra value and the listener go unused in this
        // constructor.
        super(domElement);
    }


    /** Constructor for parsing from a content mapping, with extra argument */
    Element_parentStep(ContentMapping parent, Extension extra, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // The content mapping is reduced to its DOM element with extractElement before delegating.
        this(extractElement(parent), extra, parseListener);
    }


    /**
     * Constructor for semi-parsing an empty element from a substitution list.
     */

    @SafeVarargs
    private Element_parentStep(TypedAttribute.__PreAtts preAtts,
                             TypedSubstantial<Extension>... substitutes)
            throws TdomContentException
    {
        super(name);
        // Substitutes are passed to the superclass's semiparseEmpty since there are no content
        // fields here to receive them; set follows afterwards.
        this.semiparseEmpty(substitutes);
        this.set();
    }


    @SemiparsingConstructor
    @SafeVarargs
    public Element_parentStep(@Opt Attributes definedAtts,
                            TypedSubstantial<Extension>... substitutes)
        throws TdomContentException
    {
        // Substitutes are handled before attributes, and attribute initialisation happens only for
        // a non-null definedAtts.
        this(TypedAttribute.__preAtts, substitutes);
        if (definedAtts != null) {
            initAttrsSafe(null, null, definedAtts);
        }
    }


    /**
     * Equivalent to the attribute variant called with null attributes.
     */
    @SafeVarargs
    public Element_parentStep(TypedSubstantial<Extension>... substitutes)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substitutes);
    }


    /**
     * Empty hook that the public constructors and semiparsing call last; it is public and
     * non-final, so subclasses may override it.
     */
    public void set()
    {}


    /**
     * Emits nothing, consistent with decode, which reads nothing back.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension extra) throws IOException
    {
    }


    /**
     * Reads no data and ignores extra, returning an instance equal to one built with the
     * no-argument constructor.
     */
    static Element_parentStep decode(DecodingInputStream in, Extension extra)
            throws IOException, TdomContentException
    {
        return new Element_parentStep();
    }


    /**
     * Leaves sl unchanged, as there are no children to record.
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


    static Element_parentStep parse(org.w3c.dom.Element element, Extension extra,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_parentStep(element, extra, listener);
    }


    static Element_parentStep parse(ContentMapping parent, Extension extra,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_parentStep(parent, extra, listener);
    }


    /**
     * First call creates an anonymous ParsingConstructor whose newInstance overloads forward to
     * the ContentMapping and SAXEventStream versions of parse; each later call returns that cached
     * object.
     */
    static TypedContent.ParsingConstructor<? extends Element_parentStep, Element, Extension, RuntimeException>
            getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_parentStep, Element, Extension, RuntimeException>() {

                @Override
                public Element_parentStep newInstance(ContentMapping parent, Extension extra,
                                                          TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_parentStep.parse(parent, extra, listener);
                }


                @Override
                public Element_parentStep newInstance(SAXEventStream parent, Extension extra,
                                                          TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
                {
                    return Element_parentStep.parse(parent, extra, listener);
                }
            };
        }
        return parseClosure;
    }


    /**
     * Creates on first use, then caches, a DecodingConstructor that forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_parentStep, Extension, RuntimeException>
            getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_parentStep, Extension, RuntimeException>() {

                @Override
                public Element_parentStep newInstance(DecodingInputStream parent, Extension extra)
                        throws IOException, TdomContentException
                {
                    return Element_parentStep.decode(parent, extra);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Repeats parse while the next start tag is "parentStep"; with no match at all it returns an
     * empty array rather than null.
     */
    static Element_parentStep[] parseStar(SAXEventStream in, Extension extra,
                                             TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_parentStep> list = new ArrayList<Element_parentStep>();
        while (lookahead(in, extra, false)) {
            list.add(parse(in, extra, listener));
        }
        return list.toArray(new Element_parentStep[list.size()]);
    }


    /**
     * The first parse has no lookahead in front of it, so absence fails in matchStartElement; any
     * array returned has one or more elements.
     */
    static Element_parentStep[] parsePlus(SAXEventStream in, Extension extra,
                                             TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_parentStep> list = new ArrayList<Element_parentStep>();
        do {
            list.add(parse(in, extra, listener));
        }
        while (lookahead(in, extra, false));
        return list.toArray(new Element_parentStep[list.size()]);
    }


    /**
     * Null signals that the next start tag is something else; nothing is consumed in that case.
     */
    static Element_parentStep parseOptional(SAXEventStream in, Extension extra,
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
     * Checks only the next start element's name and consumes nothing; extra and the boolean are
     * ignored.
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
     * Reads the element from the SAX stream in order: start tag, inner ethereals, end tag,
     * trailing ethereals.
     */
    public static Element_parentStep parse(SAXEventStream in, Extension extra,
                                             TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Captured before matching the start tag so the location starts at the opening of the
        // element.
        Location begLoc = in.getLocation();
        matchStartElement(in, name);
        List prec = extractEthereals(in);
        // Captured after the inner ethereals, just before the end tag is consumed.
        Location endLoc = in.getLocation();
        matchEndElement(in, name);
        Element_parentStep parsed;
        parsed = new Element_parentStep();
        parsed.setLocation(begLoc, endLoc);
        // Ethereals between the two tags become the node's preceding ethereals.
        if (!prec.isEmpty()) {
            parsed.getPrecedingEthereals().addAll(prec);
        }
        // Ethereals right after the end tag are gathered here and stored as trailing ethereals of
        // this node instead of being left for the next item.
        List trail = extractEthereals(in);
        if (!trail.isEmpty()) {
            parsed.getEtherealContainer().getTrailingEthereals().addAll(trail);
        }
        // The listener is notified only once the element is complete with location and ethereals.
        if (listener != null) {
            listener.element(parsed);
        }
        return parsed;
    }


    /**
     * Consumes the leading run of elements with tag index 8 and halts at the first other element
     * or at the iterator's end; the array may be empty.
     */
    static Element_parentStep[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> subst)
            throws TdomContentException
    {
        List<Element_parentStep> list = new ArrayList<Element_parentStep>();
        while (lookahead(subst, false)) {
            list.add(semiparse(subst));
        }
        return list.toArray(new Element_parentStep[list.size()]);
    }


    /**
     * semiparse is called once before any lookahead, so an empty iterator or a non-matching head
     * throws; repetition continues while the head matches.
     */
    static Element_parentStep[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> subst)
            throws TdomContentException
    {
        List<Element_parentStep> list = new ArrayList<Element_parentStep>();
        do {
            list.add(semiparse(subst));
        }
        while (lookahead(subst, false));
        return list.toArray(new Element_parentStep[list.size()]);
    }


    @Opt
    static Element_parentStep semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> subst)
            throws TdomContentException
    {
        // Yields null if the iterator is exhausted or its head has a different tag index.
        if (lookahead(subst, false)) {
            return semiparse(subst);
        } else {
            return null;
        }
    }


    /**
     * Inspects position 0 without advancing and returns false for an empty iterator; the boolean
     * argument is never read.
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


    static Element_parentStep semiparse(
        Iterators.MultipleLookaheadIterator<? extends Element> subst)
            throws TdomContentException
    {
        Element_parentStep parsed;
        // Looking ahead first means a non-matching element is not consumed when the exception is
        // thrown.
        if (subst.hasNext()) {
            Element substi = subst.lookahead(0);
            if (substi.getTagIndex() == TAG_INDEX) {
                // The cast is backed by the tag index comparison just above.
                parsed = (Element_parentStep) subst.next();
            } else {
                // Reports the name of the element that was found instead.
                throw new TdomContentException(null, substi.getName());
            }
        } else {
            // Running out of elements raises the end-specific exception, separate from the
            // mismatch case.
            throw new TdomContentEndException(null);
        }
        return parsed;
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch selects the visitor's overload for Element_parentStep.
        visitor.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher)
    {
        // The matcher's action overload is selected the same way.
        matcher.action(this);
    }


    public final Element_parentStep checkRequiredAttrs()
    {
        // No attributes need checking, so it returns this, which allows chained calls.
        return this;
    }


    @Undocumented 
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a fresh ElementInfo linking the element name with this class on each call.
        return new TypedDTD.ElementInfo(name,
                               Element_parentStep.class);
    }
}
