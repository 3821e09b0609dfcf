/*
 * Represents the empty finalModifier markup element, which has no content of its own. It builds
 * instances from each input form the tdom runtime offers: a DOM element or content mapping, a SAX
 * event stream, a sequence of already built elements for semiparsing, and a binary decoding
 * stream. In SAX parsing, the only per-instance data filled in is the source location and any
 * attached ethereal nodes. The static star, plus and optional helpers use lookahead to decide how
 * many occurrences to consume. The cached closures hand the parse and decode entry points to
 * generic runtime code.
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

import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_finalModifier extends Element_simpleModifier
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Numeric tag identifier that the iterator-based lookahead and semiparse compare against
     * getTagIndex of queued elements; the SAX path matches by name instead.
     */
    public static final int TAG_INDEX = 33;

    public static final String TAG_NAME = "finalModifier";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Qualified name used to construct instances and to match start and end tags on the SAX
     * stream; it is built from the local name alone.
     */
    public static final NamespaceName
            name
            =
            new NamespaceName("finalModifier");

    /**
     * Building constructor for code that creates the element directly; set is empty, so nothing is
     * checked here.
     */
    public Element_finalModifier()
    {
        super(name);
        set();
    }

    /**
     * DOM parsing constructor: only the DOM element is passed to the superclass, and the extension
     * and listener go unused, so no listener notification happens on this path.
     */
    private Element_finalModifier(org.w3c.dom.Element elem, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        super(elem);
    }

    Element_finalModifier(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Unwraps the DOM element from the content mapping and continues as the DOM parsing
        // constructor.
        this(extractElement(content), extension, parseListener);
    }

    @SafeVarargs
    private Element_finalModifier(TypedAttribute.__PreAtts preAtt,
            TypedSubstantial<Extension>... subst)
        throws TdomContentException
    {
        super(name);
        // Leaves checking of the supplied nodes against empty content to semiparseEmpty before set
        // runs.
        semiparseEmpty(subst);
        set();
    }

    /*
     * For semiparsing: void or all attributes defaulted.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_finalModifier(Attributes att, TypedSubstantial<Extension>... subst)
        throws TdomContentException
    {
        // Runs the shared semiparsing constructor first, then applies SAX attributes only when
        // some were given; a null att leaves them defaulted.
        this(TypedAttribute.__preAtts, subst);
        if (att != null)
        {
            initAttrsSafe(null, null, att);
        }
    }

    /*
     * For building: void or all attributes defaulted.
     */
    @SafeVarargs
    public Element_finalModifier(TypedSubstantial<Extension>... subst) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, subst);
    }

    /*
     * Should be used to evaluate and check the full set of attributes at the
     * end of each constructor. (NOT in parsing constructor!)
     */
    public void set()
    {
        // do nothing
    }

    /**
     * Writes nothing, since there is no content; decode mirrors this by reading nothing back.
     */
    @Override
    public final void encode(EncodingOutputStream out,Extension extension)
        throws java.io.IOException
    {
        // do nothing
    }

    static Element_finalModifier decode(DecodingInputStream in,Extension extension)
        throws java.io.IOException,
            TdomContentException
    {
        // Consumes no bytes from the stream and returns a new empty instance; in and extension are
        // unused.
        return new Element_finalModifier();
    }

    /**
     * Adds nothing to the snapshot list, because the element has no child nodes.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {
        // do nothing
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_finalModifier parse(org.w3c.dom.Element element,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {

        return new Element_finalModifier(element, extension, parseListener);
    }

    static Element_finalModifier parse(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        return new Element_finalModifier(content, extension, parseListener);
    }

    private static TypedContent.ParsingConstructor< ? extends Element_finalModifier, Element, Extension, RuntimeException>
            parseClosure;

    static TypedContent.ParsingConstructor< ? extends Element_finalModifier, Element, Extension, RuntimeException>
            getParseClosure()
    {
        // Created lazily on the first request and returned unchanged by every later call.
        if (parseClosure == null)
        {
            // Adapts both parse entry points, content mapping and SAX stream, to the generic
            // ParsingConstructor interface.
            parseClosure = new TypedContent.ParsingConstructor<Element_finalModifier, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_finalModifier newInstance(ContentMapping content,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException
                {
                    return Element_finalModifier.parse(content, extension, parseListener);
                }

                @Override
                public Element_finalModifier newInstance(SAXEventStream xml,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                    throws TdomXmlException,
                        TdomContentException
                {
                    return Element_finalModifier.parse(xml, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor< ? extends Element_finalModifier, Extension, RuntimeException>
            decodeClosure;

    static TypedContent.DecodingConstructor< ? extends Element_finalModifier, Extension, RuntimeException>
            getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Wraps decode so generic runtime code can construct this element from a binary stream
            // without naming the concrete class.
            decodeClosure = new TypedContent.DecodingConstructor<Element_finalModifier, Extension, RuntimeException>()
            {
                @Override
                public Element_finalModifier newInstance(DecodingInputStream in,
                        Extension extension)
                    throws java.io.IOException,
                        TdomContentException
                {
                    return Element_finalModifier.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    static Element_finalModifier[] parseStar(SAXEventStream xml,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException,
            TdomContentException
    {
        java.util.ArrayList<Element_finalModifier> listResult = new java.util.ArrayList<>();
        // Zero or more: loops while the next start tag is finalModifier, so an empty array comes
        // back when none follows.
        while (lookahead(xml, extension, false))
        {
            Element_finalModifier result = parse(xml, extension, parseListener);
            listResult.add(result);
        }
        return listResult.toArray(new Element_finalModifier[listResult.size()]);
    }

    static Element_finalModifier[] parsePlus(SAXEventStream xml,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException,
            TdomContentException
    {
        java.util.ArrayList<Element_finalModifier> listResult = new java.util.ArrayList<>();
        // One or more: the first parse runs with no lookahead check, so reporting a missing first
        // element is left to parse; further ones are read while lookahead succeeds.
        do
        {
            Element_finalModifier result = parse(xml, extension, parseListener);
            listResult.add(result);
        } while (lookahead(xml, extension, false));
        return listResult.toArray(new Element_finalModifier[listResult.size()]);
    }

    static Element_finalModifier parseOptional(SAXEventStream xml,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException,
            TdomContentException
    {
        // Returns null rather than parsing when the next start tag is not finalModifier.
        if (lookahead(xml, extension, false))
        {
            return parse(xml, extension, parseListener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream xml, Extension extension, boolean withTags)
    {
        // Only the element name decides the result; the extension and withTags arguments have no
        // effect.
        if (xml.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    public static Element_finalModifier parse(SAXEventStream xml,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException,
            TdomContentException
    {

        // The start location is captured before the start tag is matched and the end location
        // before the end tag, and both go to setLocation.
        Location start = xml.getLocation();
        matchStartElement(xml, name);

        // Ethereal nodes between the start and end tags are collected here, since nothing else may
        // appear between them.
        java.util.List preceding = extractEthereals(xml);

        Location end = xml.getLocation();
        matchEndElement(xml, name);

        // The instance is created only after both tag matches have returned normally.
        Element_finalModifier result = new Element_finalModifier();
        result.setLocation(start, end);

        if (!preceding.isEmpty())
        {
            result.getPrecedingEthereals().addAll(preceding);
        }

        // Ethereals after the end tag go to the ethereal container's trailing list, separate from
        // the preceding list filled above.
        java.util.List trailing = extractEthereals(xml);
        if (!trailing.isEmpty())
        {
            result.getEtherealContainer()
                    .getTrailingEthereals()
                    .addAll(trailing);
        }

        // The listener is optional; with null the element is just returned.
        if (parseListener != null)
        {
            parseListener.element(result);
        }

        return result;
    }

    static Element_finalModifier[] semiparseStar(
            LookaheadIterator< ? extends Element> iter)
        throws TdomContentException
    {
        java.util.ArrayList<Element_finalModifier> listResult = new java.util.ArrayList<>();
        // Same star pattern as the SAX version, but over a queue of already built elements
        // compared by tag index.
        while (lookahead(iter, false))
        {
            Element_finalModifier result = semiparse(iter);
            listResult.add(result);
        }
        return listResult.toArray(new Element_finalModifier[listResult.size()]);
    }

    static Element_finalModifier[] semiparsePlus(
            LookaheadIterator< ? extends Element> iter)
        throws TdomContentException
    {
        java.util.ArrayList<Element_finalModifier> listResult = new java.util.ArrayList<>();
        do
        {
            Element_finalModifier result = semiparse(iter);
            listResult.add(result);
        } while (lookahead(iter, false));
        return listResult.toArray(new Element_finalModifier[listResult.size()]);
    }

    @Opt
    static Element_finalModifier semiparseOptional(
            LookaheadIterator< ? extends Element> iter)
        throws TdomContentException
    {
        if (lookahead(iter, false))
        {
            return semiparse(iter);
        }
        return null;
    }

    static boolean lookahead(
            LookaheadIterator< ? extends Element> iter, boolean withTags)
    {
        // Checks hasNext first so an exhausted iterator yields false instead of looking past its
        // end.
        if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        return false;
    }

    static Element_finalModifier semiparse(
            LookaheadIterator< ? extends Element> iter)
        throws TdomContentException
    {
        if (!iter.hasNext())
        {
            // An exhausted iterator is reported with TdomContentEndException, distinct from the
            // mismatch case below.
            throw new TdomContentEndException(null);
        }

        Element elem = iter.lookahead(0);
        if (elem.getTagIndex() == TAG_INDEX)
        {
            // The element is consumed only after its tag index matched; the cast assumes any
            // element reporting TAG_INDEX is of this class.
            Element_finalModifier result = (Element_finalModifier) iter.next();
            return result;
        }
        // On a mismatch nothing is consumed and the unexpected element's name goes into the
        // exception.
        throw new TdomContentException(null, elem.getName());
    }

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: passing this selects the visitor's overload for this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * No attributes need checking, so the element is returned unchanged for chained calls.
     */
    public final Element_finalModifier checkRequiredAttrs()
    {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a new ElementInfo on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_finalModifier.class);
    };

}
