/*
 * Models an element whose content is text only, held as an ordered list of unmixed content
 * entries, and which declares no attributes. Instances come from strings or content entries, a DOM
 * element or content mapping, a SAX event stream, semiparsing of raw children, or a decoding
 * stream. Every parsing route passes the text through one shared mixed-content factory that allows
 * character data. The stream and iterator parsers come in single, star, plus and optional forms,
 * guarded by a lookahead on the start tag name or the tag index. The factory and the parse and
 * decode closures are created on first use and cached in static fields.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_v
    extends Element
    implements TypedElement.PCDataContainer, Visitable<Visitor>,
            Matchable<BaseMatcher>
{
    /**
     * The iterator lookahead and semiparse compare getTagIndex against this value to recognise
     * this element among already-built nodes.
     */
    public static final int TAG_INDEX = 18;

    /**
     * Tells the mixed-content helpers how to wrap text into content entries. No child elements are
     * declared, so only the text branch is expected to be used.
     */
    private static class ContentFactory
        extends
        TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomContentException>
    {
        @SuppressWarnings("unchecked")
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();

        @SuppressWarnings("unchecked")
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();

        ContentFactory()
        {
            // create factory with PCData alowed
            super(true);
        }

        @Override
        public Element.UnmixedContent createContent(String data)
        {
            // Each piece of character data the helpers pass in becomes one content entry.
            return new Element.UnmixedContent(data);
        }

        @Override
        public Element.UnmixedContent createContent(int index, TypedElement e)
        {
            // there is no element to be parsed
            assert false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(
                int index)
        {
            // Closures are looked up by position in a static list shared by all factory instances.
            return parseClosures.get(index);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int index)
        {
            return decodeClosures.get(index);
        }
    }

    /**
     * Live, ordered text content; getContent returns this same list, so changes made through it
     * change the element directly.
     */
    public final @User CheckedList<Element.UnmixedContent> content = //
            new CheckedList<Element.UnmixedContent>();

    /**
     * One shared zero-length array, used as the empty argument for construction and parsing.
     */
    public static final @User Element.UnmixedContent[] EMPTY_CONTENT = //
            new Element.UnmixedContent[0];

    //
    // constants for the qualified element name
    //
    public static final String TAG_NAME = "v";

    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

    static final String prefix = "";

    static final String localName = "v";

    public static final NamespaceName name = new NamespaceName(namespaceURI,
            prefix, localName);

    //
    // Constructors
    //

    @User
    public Element_v() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        // Starts with an empty content list.
        this(EMPTY_CONTENT);
    }

    @User
    public Element_v(Element.UnmixedContent... content) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        super(name);
        // Content is added before initAttrs and set run, so the reducer sees the full content.
        this.content.addAll(Arrays.asList(content));
        initAttrs();
        set();
    }

    @User
    public Element_v(String content) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        // Wraps the string as a single entry; for example, new Element_v("abc") holds one entry
        // with the text abc.
        this(new Element.UnmixedContent(content));
    }

    private Element_v(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        super(e);
        // Parses the DOM element's children into this.content through the shared factory.
        parseMixed(factory(), extension, listener, e, this.content);
    }

    //
    // Special Constructors for content mapping
    //
    Element_v(ContentMapping cm, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Resolves the content mapping to its DOM element, then continues on the DOM path.
        this(extractElement(cm), extension, listener);
    }

    //
    // Special constructors for semiparsing
    //
    @SafeVarargs
    @User
    public Element_v(TypedSubstantial<Extension>... rawchildren)
        throws TDOMException
    {
        // Passes null attributes; this element declares none in any case.
        this((Attributes) null, rawchildren);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_v(@Opt Attributes attributes,
            TypedSubstantial<Extension>... rawchildren)
        throws TDOMException
    {
        super(name);
        if (attributes != null)
        {
            initAttrs(attributes);
        }
        initAttrs();
        // semiparseMixed fills content from the raw children using the factory, before the reducer
        // set runs.
        semiparseMixed(factory(), rawchildren, this.content);
        set();
    }

    //
    // default reducer
    //
    public @User void set()
    {
        // default transformation: do nothing
    }

    //
    // tdom-runtime accessors
    //
    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
        // Passes the entry count and an iterator over content; no attributes are encoded.
        encodeMixed(out, extension, content.size(), content.iterator());
    }

    static Element_v decode(DecodingInputStream inp, Extension extension)
        throws IOException, TdomContentException, TdomAttributeException
    {
        // The decoded entries go through the varargs constructor, so initAttrs and set run just as
        // they do for a direct build.
        return new Element_v(decodeMixed(factory(), inp, extension,
                Element.UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> contentDump)
    {
        // Adds each entry's node in order, so the dump follows content.
        for (Element.UnmixedContent c : this.content)
        {
            contentDump.add(c.getContent());
        }
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    //
    // read access to content
    //
    public String getPCData()
    {
        // Delegates to the shared helper, passing this element, to get its text.
        return getPCData(this);
    }

    //
    // write access to content
    //
    private static ContentFactory factory = null;

    /**
     * Created on first use and then reused by every parse, semiparse and decode path of this
     * class.
     */
    private static ContentFactory factory()
    {
        if (factory == null)
        {
            factory = new ContentFactory();
        }
        return factory;
    }

    public @User void setContent(Element.UnmixedContent... content)
    {
        // The list is cleared first so the new entries replace the old ones; calling with no
        // arguments leaves the element empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    public @User List<Element.UnmixedContent> getContent()
    {
        return content;
    }

    //
    // type-conformant creation of instances of this class: distinguishable
    // from content construction
    //

    static Element_v parse(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_v(e, extension, listener);
    }

    static Element_v parse(ContentMapping m, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_v(m, extension, listener);
    }

    // provide closures for all parsing methods

    private static TypedContent.ParsingConstructor<? extends Element_v, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_v, Element, Extension, TDOMException> getParseClosure()
    {
        // Built on the first call and then reused; both newInstance forms forward to the matching
        // static parse overloads.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_v, Element, Extension, TDOMException>()
            {
                public Element_v newInstance(ContentMapping m,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return parse(m, extension, listener);
                }

                public Element_v newInstance(SAXEventStream stream,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_v, Extension, TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_v, Extension, TdomAttributeException> getDecodeClosure()
    {
        // Cached in the same way as the parse closure; it forwards to decode.
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_v, Extension, TdomAttributeException>()
            {
                public Element_v newInstance(DecodingInputStream inp,
                        Extension extension)
                    throws IOException, TdomContentException, TdomAttributeException
                {
                    return decode(inp, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * No attributes are declared, so any SAX attributes passed in are ignored.
     */
    @SuppressWarnings("unused")
    @Override
    protected void initAttrs(Attributes attributes)
    {
    }

    static Element_v[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        ArrayList<Element_v> buf = new ArrayList<Element_v>();
        // Zero or more: loops while the next start tag is this element, so no match gives an empty
        // array.
        while (lookahead(stream, extension, false))
        {
            buf.add(parse(stream, extension, listener));
        }
        return buf.toArray(new Element_v[buf.size()]);
    }

    static Element_v[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        ArrayList<Element_v> collectedContent = new ArrayList<Element_v>();
        // One or more: the first element is parsed before any lookahead, so the stream must begin
        // with this element.
        do
        {
            collectedContent.add(parse(stream, extension, listener));
        }
        while (lookahead(stream, extension, false));
        return collectedContent.toArray(new Element_v[collectedContent
                .size()]);
    }

    @SuppressWarnings("unused")
    static Element_v parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Returns null and consumes nothing when the next start tag is not this element.
        if (lookahead(stream, extension, false))
        {
            return parse(stream, extension, listener);
        } else
        {
            return null;
        }
    }

    @SuppressWarnings("unused")
    static boolean lookahead(SAXEventStream stream, Extension extension,
            boolean anticipated)
    {
        // Only the start tag name is tested; the extension and the anticipated flag do not change
        // the result.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_v parse(SAXEventStream stream,
            Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The begin location is taken before the start tag. The text between the tags is parsed
        // through the factory before the end location is taken and the end tag is matched.
        Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        Element.UnmixedContent[] c;
        // parse the mixed content
        c = parseMixed(factory(), stream, extension, listener,
                       EMPTY_CONTENT);
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The override passes the captured attributes to initAttrs, which ignores them here. The
        // listener is notified only after the location is set.
        Element_v prod = new Element_v(c)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        prod.setLocation(begin, end);
        if (listener != null)
            listener.element(prod);
        return prod;
    }

    //
    // semiparsing methods
    //

    static Element_v[] semiparseStar(LookaheadIterator<? extends Element> i)
        throws TDOMException
    {
        // Collects consecutive already-built elements with this tag index, stopping at the first
        // different element or at the end.
        ArrayList<Element_v> collectedContent = new ArrayList<Element_v>();
        while (lookahead(i, false))
        {
            collectedContent.add(semiparse(i));
        }
        return collectedContent.toArray(new Element_v[collectedContent
                .size()]);
    }

    static Element_v[] semiparsePlus(LookaheadIterator<? extends Element> i)
        throws TDOMException
    {
        // semiparse runs once before any lookahead, so an empty iterator or a different leading
        // element raises a TDOMException.
        ArrayList<Element_v> collectedContent = new ArrayList<Element_v>();
        do
        {
            collectedContent.add(semiparse(i));
        }
        while (lookahead(i, false));
        return collectedContent.toArray(new Element_v[collectedContent
                .size()]);
    }

    static @Opt Element_v semiparseOptional(
            LookaheadIterator<? extends Element> i)
        throws TDOMException
    {
        // Returns null without advancing the iterator when the next element does not match.
        if (lookahead(i, false))
        {
            return semiparse(i);
        } else
        {
            return null;
        }
    }

    @SuppressWarnings("unused")
    static boolean lookahead(LookaheadIterator<? extends Element> i,
            boolean anticipated)
    {
        // hasNext is checked first so lookahead(0) is never called on an exhausted iterator.
        if (i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        } else
        {
            return false;
        }
    }

    static Element_v semiparse(LookaheadIterator<? extends Element> i)
        throws TDOMException
    {
        // The message distinguishes running out of elements from finding a different tag.
        if (!i.hasNext())
        {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element current = i.lookahead(0);
        // The iterator advances only on a matching tag index, which is what the following cast
        // depends on.
        if (current.getTagIndex() == TAG_INDEX)
        {
            return (Element_v) i.next();
        } else
        {
            throw new TDOMException("expected <" + name + ">, found <" //
                    + current.getName() + ">");
        }
    }

    //
    // accept and visiting
    //

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * No attributes are declared, so there is nothing to check and the element itself is returned.
     */
    public final Element_v checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Unlike the attribute-bearing elements, the info carries only the name and class, because
        // there is no attribute info to add.
        return new TypedDTD.ElementInfo(name, Element_v.class);
    }

}
