/*
 * Models the empty xorInstruction element of a typed XML tree as a kind of arithmetic instruction.
 * It builds instances from four sources: direct construction, a DOM element or content mapping, a
 * SAX event stream, and a binary decoding stream. The element has no content or attributes, so
 * encode writes nothing and decode reads nothing. SAX parsing and the semiparse family, which
 * works over already-built elements, share one pattern: a non-consuming lookahead decides and a
 * single-element parse consumes, with Star, Plus and Optional variants built on top. Visitors and
 * matchers reach the element by double dispatch through host and identify.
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
 * This class implements an empty XML-element of type <code>xorInstruction</code>. It extends the abstract class
 * {@link Element_arithInstruction}.
 * 
 */
@User
public class Element_xorInstruction extends Element_arithInstruction implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * Numeric identity of this element type: getTagIndex returns it, and the iterator lookahead
     * and semiparse compare a preview element's index against it. A clash with another class's
     * index would make the cast in semiparse fail.
     */
    public static final int TAG_INDEX = 61;

    public static final String TAG_NAME = "xorInstruction";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /** The qualified name of the element. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Builds a free-standing instance; initAttrs() runs before set() so that a subclass hook, as
     * in the SAX parse below, has applied its attributes before set sees them.
     */
    public Element_xorInstruction()
    {
        super(name);
        initAttrs();
        this.set();
    }

    /**
     * Primary: DOM node for parse factory method
     * 
     * @throws TDOMException
     */
    private Element_xorInstruction(org.w3c.dom.Element elt, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Passes the DOM element straight to the superclass; the extension and listener are not
        // used, and unlike the other constructors neither initAttrs nor set is called.
        super(elt);
    }

    /**
     * Auxiliary: content-mapping for parse factory method
     * 
     * @throws TDOMException
     */
    Element_xorInstruction(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Resolves the mapping to its DOM element via extractElement and continues in the DOM
        // constructor.
        this(extractElement(mapping), extension, parseListener);
    }

    /**
     * Productive constructor.
     * 
     * @throws TDOMException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_xorInstruction(@Opt Attributes attributes, TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        super(name);
        // Supplied attributes are applied first and then the no-argument initAttrs hook; passing
        // null skips only the first step.
        if (attributes != null)
        {
            initAttrs(attributes);
        }
        initAttrs();
        this.semiparseEmpty(content);
        this.set();
    }

    @SafeVarargs
    public Element_xorInstruction(TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // Casting null to Attributes selects the productive constructor, which then skips
        // initialisation from a SAX attribute set.
        this((Attributes) null, content);
    }

    /**
     * This method can be overridden by subclasses for setting own element-specific attribute values or for constructor
     * related stuff.
     * 
     */
    public void set()
    {
    }

    /**
     * Writes nothing because the element has neither attributes nor content; decode mirrors this
     * by reading nothing.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException
    {
    }

    /**
     * Consumes no bytes from the stream and returns a fresh instance from the no-argument
     * constructor, keeping encode and decode symmetric.
     */
    static Element_xorInstruction decode(DecodingInputStream stream, Extension extension) throws IOException, TDOMException
    {
        return new Element_xorInstruction();
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {
    }

    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_xorInstruction parse(org.w3c.dom.Element elt, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        return new Element_xorInstruction(elt, extension, parseListener);
    }

    static Element_xorInstruction parse(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        return new Element_xorInstruction(content, extension, parseListener);
    }

    /**
     * Filled on the first call to getParseClosure and reused afterwards; null means not yet
     * created.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xorInstruction, Element, Extension, TDOMException> parseClosure = null;

    /**
     * Lazily creates a ParsingConstructor that forwards mapping input to the ContentMapping parse
     * and SAX input to the public SAX parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_xorInstruction, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_xorInstruction, Element, Extension, TDOMException>()
            {
                public Element_xorInstruction newInstance(ContentMapping mapping, Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                {
                    return parse(mapping, extension, parseListener);
                }

                public Element_xorInstruction newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                {
                    return parse(stream, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Filled on the first call to getDecodeClosure and reused afterwards; null means not yet
     * created.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xorInstruction, Extension, TDOMException> decodeClosure = null;

    /**
     * Lazily creates a DecodingConstructor whose newInstance simply delegates to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_xorInstruction, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xorInstruction, Extension, TDOMException>()
            {
                public Element_xorInstruction newInstance(DecodingInputStream stream, Extension extension)
                        throws IOException, TDOMException
                {
                    return decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Ignores the attribute set because this element declares no attributes; the SAX parse still
     * routes parsed attributes here through its anonymous subclass.
     */
    protected void initAttrs(Attributes actualAttrs)
    {
    }

    /**
     * No required attributes exist to check, so the instance is returned unchanged.
     */
    public final Element_xorInstruction checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Collects zero or more consecutive xorInstruction elements. For example, with two such start
     * tags followed by another element, the loop parses two and returns a two-element array; with
     * none it returns an empty array.
     */
    static Element_xorInstruction[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        ArrayList<Element_xorInstruction> resultList = new ArrayList<Element_xorInstruction>();
        while (lookahead(stream, extension, false))
        {
            resultList.add(parse(stream, extension, parseListener));
        }
        Element_xorInstruction[] result = resultList.toArray(new Element_xorInstruction[resultList.size()]);
        return result;
    }

    /**
     * Parses the first element without a lookahead, so at least one is required and a missing one
     * is left to parse to reject; further elements are taken while the lookahead still matches.
     */
    static Element_xorInstruction[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        ArrayList<Element_xorInstruction> resultList = new ArrayList<Element_xorInstruction>();
        do
        {
            resultList.add(parse(stream, extension, parseListener));
        }
        while (lookahead(stream, extension, false));
        Element_xorInstruction[] result = resultList.toArray(new Element_xorInstruction[resultList.size()]);
        return result;
    }

    /**
     * Returns null when the next start tag is not xorInstruction.
     */
    static Element_xorInstruction parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        Element_xorInstruction result;
        if (lookahead(stream, extension, false))
        {
            result = parse(stream, extension, parseListener);
        }
        else
        {
            result = null;
        }
        return result;
    }

    /**
     * Tests whether the coming element(s) are acceptable for a parse by this class.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean mandatory)
    {
        // Only the start-tag name is checked; the extension and the mandatory flag have no effect,
        // so a mismatch yields false rather than an error.
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Parses an element.
     * 
     * @throws TDOMException
     */
    public static Element_xorInstruction parse(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        {// create scope
            // begin is taken before and end after the start tag is matched, so the recorded
            // location spans the start tag only. The end tag is then matched at once because the
            // element has no content.
            Location begin = stream.getLocation();
            final Attributes attrs = matchStartElement(stream, name);
            Location end = stream.getLocation();
            matchEndElement(stream, name);
            // An anonymous subclass is built so that initAttrs(), called from the constructor,
            // applies the parsed attributes before set() runs. getClass() of the result is
            // therefore not Element_xorInstruction itself, while getTagIndex stays 60 because it is
            // final.
            Element_xorInstruction result = new Element_xorInstruction() {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attrs);
                }

            };
            // The location is set before the listener is notified, so the listener receives a
            // positioned element.
            result.setLocation(begin, end);
            if (parseListener != null)
            {
                parseListener.element(result);
            }
            return result;
        }// end scope
    }

    /**
     * Productive equivalent to parse array factory.
     * 
     * @throws TDOMException
     */
    static Element_xorInstruction[] semiparseStar(LookaheadIterator<? extends Element> lookahead) throws TDOMException
    {
        // Consumes consecutive xorInstruction elements from the iterator, stopping at the first
        // element with another tag index or at the end.
        ArrayList<Element_xorInstruction> resultList = new ArrayList<Element_xorInstruction>();
        while (lookahead(lookahead, false))
        {
            resultList.add(semiparse(lookahead));
        }
        Element_xorInstruction[] result = resultList.toArray(new Element_xorInstruction[resultList.size()]);
        return result;
    }

    /**
     * Productive equivalent to parse array factory.
     * 
     * @throws TDOMException
     */
    static Element_xorInstruction[] semiparsePlus(LookaheadIterator<? extends Element> lookahead) throws TDOMException
    {
        // As in parsePlus, the first element is consumed without a lookahead, so semiparse throws
        // if the iterator is empty or starts with another element.
        ArrayList<Element_xorInstruction> resultList = new ArrayList<Element_xorInstruction>();
        do
        {
            resultList.add(semiparse(lookahead));
        }
        while (lookahead(lookahead, false));
        Element_xorInstruction[] result = resultList.toArray(new Element_xorInstruction[resultList.size()]);
        return result;
    }

    /**
     * Productive equivalent to parse optional factory.
     * 
     * @throws TDOMException
     */
    @Opt
    static Element_xorInstruction semiparseOptional(LookaheadIterator<? extends Element> lookahead) throws TDOMException
    {
        Element_xorInstruction result;
        // Returns null without consuming when the next element is absent or of another type.
        if (lookahead(lookahead, false))
        {
            result = semiparse(lookahead);
        }
        else
        {
            result = null;
        }
        return result;
    }

    /**
     * Tests wether the coming element(s) are acceptable for a semiparse by this class.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> lookahead, boolean exceptionIfNot)
    {
        // Peeks at the next element without advancing; exceptionIfNot is ignored, so false is
        // returned instead of an exception.
        if (lookahead.hasNext() && lookahead.lookahead(0).getTagIndex() == TAG_INDEX) return true;
        return false;
    }

    /**
     * Consumes the next element, which must be an <code>xorInstruction</code>.
     * 
     * @throws TDOMException
     */
    static Element_xorInstruction semiparse(LookaheadIterator<? extends Element> lookahead) throws TDOMException
    {
        // End of input and a mismatched tag are reported with distinct messages; only a matching
        // tag index advances the iterator.
        if (!lookahead.hasNext()) throw new TDOMException("expected <" + name + ">, found end");
        Element preview = lookahead.lookahead(0);
        if (preview.getTagIndex() == TAG_INDEX) return (Element_xorInstruction) lookahead.next();
        throw new TDOMException("expected <" + name + ">, found <" + preview.getName() + ">");
    }

    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor overload for this type is picked at compile time from the
        // static type of this.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same double dispatch for matchers, selecting the action overload for this element type.
        matcher.action(this);
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element's qualified name with this class so that DTD-level code can map the
        // name to its Java type.
        return new TypedDTD.ElementInfo(name, Element_xorInstruction.class);
    }

}
