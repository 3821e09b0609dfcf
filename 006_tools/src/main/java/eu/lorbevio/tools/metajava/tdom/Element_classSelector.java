/*
 * Models an XML element with empty content whose attribute hooks are both empty, as a subtype of
 * Element_primaryOp. It has the same construction routes as the other typed elements here: a DOM
 * element, a SAX event stream, an in-memory content list and a binary stream. None of them reads
 * any children. Encode writes nothing and decode reads nothing, so the binary form of this element
 * carries no content of its own. Static lookahead and parse helpers let a parent element take it
 * as a single, optional, starred or plussed child.
 */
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
 * Typed element with no child slots; host and identify hook it into the generated visitor and
 * matcher dispatch.
 */
@User
public class Element_classSelector extends
        eu.lorbevio.tools.metajava.tdom.Element_primaryOp implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * Compared against a candidate's getTagIndex by the iterator-based lookahead and semiparse to
     * decide whether the next element is a class selector.
     */
    public final static int TAG_INDEX = 152;

    public static final String TAG_NAME = "classSelector";

    final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Built from TAG_NAME alone; given to the superclass constructor and used to match the start
     * and end tags on the SAX stream.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /**
     * Calls the initAttrs() hook so the anonymous subclass made in parse can install attributes;
     * set() then has nothing to store.
     */
    public Element_classSelector()
    {
        super(name);
        initAttrs();
        set();

    }

    // The element has empty content, so there are no children to parse.
    private Element_classSelector(org.w3c.dom.Element elem, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(elem);
    }


    /**
     * Extracts the DOM element from the mapping and hands it to the DOM constructor.
     */
    Element_classSelector(ContentMapping cm, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        this(extractElement(cm), ext, listener);
    }


    /**
     * Builds the element from a sequence of content, which must be empty; see
     * {@link #set()}.
     */
    @SafeVarargs
    public Element_classSelector(TypedSubstantial<Extension>... content)
            throws TdomXmlException, TdomContentException
    {
        // Passes null attributes, so only the no-argument hook runs.
        this(null, content);
    }


    /**
     * Builds the element from optional attributes and a sequence of content,
     * which must be empty; see {@link #set()}.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_classSelector(Attributes attributes,
            TypedSubstantial<Extension>... content)
            throws TdomXmlException, TdomContentException
    {
        super(name);
        // Supplied attributes go to initAttrs(attributes) before the no-argument hook; both hooks
        // are empty here.
        if (attributes != null)
        {
            initAttrs(attributes);
        }
        initAttrs();
        // The whole content array goes to semiparseEmpty at once, since no slot exists to consume
        // any of it; by the constructor's contract the array must be empty.
        semiparseEmpty(content);
        set();
    }


    /**
     * No content slots exist, so there is nothing to assign or check.
     */
    public void set()
    {

    }


    /**
     * Writes nothing; decode reads nothing in turn, so the two stay in step.
     */
    public final void encode(EncodingOutputStream out, Extension ext)
            throws IOException
    {}


    /**
     * Consumes nothing from the stream and returns a new element through the no-argument
     * constructor.
     */
    static Element_classSelector decode(DecodingInputStream in, Extension ext)
            throws IOException, TdomContentException
    {
        return new Element_classSelector();
    }


    /**
     * Adds nothing, since the element has no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {}


    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    static Element_classSelector parse(org.w3c.dom.Element elem,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_classSelector(elem, ext, listener);
    }


    static Element_classSelector parse(ContentMapping cm, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_classSelector(cm, ext, listener);
    }


    /**
     * Shared adapter, null until the first call to getParseClosure builds it.
     */
    private static TypedContent.ParsingConstructor<? extends Element_classSelector, Element, Extension, RuntimeException> parseClosure = null;


    /**
     * Builds the adapter on first use; both newInstance methods forward to the matching parse
     * overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_classSelector, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_classSelector, Element, Extension, RuntimeException>()
                    {
                        public Element_classSelector newInstance(
                                ContentMapping content,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomContentException
                        {
                            return parse(content, ext, listener);
                        }


                        public Element_classSelector newInstance(
                                SAXEventStream saxEventStream,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException
                        {
                            return parse(saxEventStream, ext, listener);
                        }
                    };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_classSelector, Extension, RuntimeException> decodeClosure = null;


    /**
     * Same lazy pattern for the binary route; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_classSelector, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_classSelector, Extension, RuntimeException>()
                    {
                        public Element_classSelector newInstance(
                                DecodingInputStream input, Extension ext)
                                throws IOException, TdomContentException
                        {
                            return decode(input, ext);
                        }
                    };
        }
        return decodeClosure;
    }


    /**
     * This implementation is empty, because {@link Element_classSelector} has
     * no attributes. A subclass that introduces attributes overrides this
     * method to process them.
     */
    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    /**
     * Also empty; nothing is read from the supplied SAX attributes.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {}


    /**
     * Zero or more occurrences: loops while the next start tag has this element's name, and may
     * return an empty array.
     */
    static Element_classSelector[] parseStar(SAXEventStream saxEventStream,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_classSelector> array =
                new ArrayList<Element_classSelector>();
        while (lookahead(saxEventStream, ext, false))
        {
            array.add(parse(saxEventStream, ext, listener));
        }
        return array.toArray(new Element_classSelector[array.size()]);
    }


    /**
     * One or more occurrences: the first parse runs with no lookahead, so a missing element
     * surfaces as the parse error.
     */
    static Element_classSelector[] parsePlus(SAXEventStream saxEventStream,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_classSelector> array =
                new ArrayList<Element_classSelector>();
        do
        {
            array.add(parse(saxEventStream, ext, listener));
        }
        while (lookahead(saxEventStream, ext, false));
        return array.toArray(new Element_classSelector[array.size()]);
    }


    /**
     * Returns null when the next start tag has another name, otherwise one parsed element.
     */
    static Element_classSelector parseOptional(SAXEventStream saxEventStream,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        if (lookahead(saxEventStream, ext, false))
        {
            return parse(saxEventStream, ext, listener);
        }
        return null;
    }


    static boolean lookahead(SAXEventStream is, Extension ext, boolean dummy)
    {
        if (is.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }


    /**
     * Matches the start tag and then the end tag right after it, since no children are read in
     * between.
     */
    public static Element_classSelector parse(SAXEventStream saxEventStream,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
    	Location startLocation = saxEventStream.getLocation();
        final org.xml.sax.Attributes attrs =
                matchStartElement(saxEventStream, name);
    	// Captured before the end tag is matched, so the span ends at the position just before the
    	// closing tag is consumed.
    	Location endLocation = saxEventStream.getLocation();
        matchEndElement(saxEventStream, name);
        // The anonymous subclass makes the constructor's initAttrs() call forward the captured
        // attributes to initAttrs(attributes).
        Element_classSelector ret = new Element_classSelector()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // The location is set before the listener sees the element; a null listener skips
        // notification.
        ret.setLocation(startLocation, endLocation);
        if (listener != null)
            listener.element(ret);
        return ret;
    }


    /**
     * Iterator counterparts of the SAX helpers keep the same occurrence rules but match by tag
     * index.
     */
    static Element_classSelector[] semiparseStar(
            LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        ArrayList<Element_classSelector> array =
                new ArrayList<Element_classSelector>();
        while (lookahead(it, false))
        {
            array.add(semiparse(it));
        }
        return array.toArray(new Element_classSelector[array.size()]);
    }


    static Element_classSelector[] semiparsePlus(
            LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        ArrayList<Element_classSelector> array =
                new ArrayList<Element_classSelector>();
        do
        {
            array.add(semiparse(it));
        }
        while (lookahead(it, false));
        return array.toArray(new Element_classSelector[array.size()]);
    }


    @Opt
    static Element_classSelector semiparseOptional(
            LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        if (lookahead(it, false))
        {
            return semiparse(it);
        }
        return null;
    }


    /**
     * True only when an element remains and its tag index equals TAG_INDEX, read through
     * lookahead(0).
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> it,
            boolean dummy)
    {
        if (it.hasNext())
        {
            Element tc = it.lookahead(0);
            if (tc.getTagIndex() == TAG_INDEX)
            {
                return true;
            }
        }
        return false;
    }


    /**
     * An exhausted iterator throws TdomContentEndException, a mismatched tag index throws
     * TdomContentException naming the element found, and a match advances the iterator and returns
     * it.
     */
    static Element_classSelector semiparse(
            LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        if (!it.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        Element tc = it.lookahead(0);
        if (tc.getTagIndex() == TAG_INDEX)
        {
            return (Element_classSelector) it.next();
        }
        throw new TdomContentException(null, tc.getName());
    }


    /**
     * Double dispatch to the Visitor overload for this type.
     */
    public void host(Visitor v)
    {
        v.visit(this);
    }


    /**
     * Same double dispatch for matchers, through action.
     */
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    /**
     * Performs no checks and returns this element.
     */
    public final Element_classSelector checkRequiredAttrs()
    {
        return this;
    }


    /**
     * Each call creates a new descriptor pairing the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_classSelector.class);
    }

}
