/*
 * Models the PCDATA-only element "stringconst" as an ordered list of text pieces. Instances come
 * from direct constructors, a DOM element, a content mapping, a SAX event stream, a sequence of
 * already-built children, or a binary stream, and can be written back with encode. A shared,
 * lazily created content factory serves the mixed-content parse, semiparse and decode helpers.
 * Lazily built parse and decode closures let generic code create instances without naming this
 * class.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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

/**
A terminal string constant.
*/
@User
public class Element_stringconst extends Element
    implements TypedElement.PCDataContainer,
               Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
    The index into general tag arrays for instances of this class.
    For internal use only.
    */
    public static final int TAG_INDEX = 56;


    /**
     * The content factory for this element's MIXED content
     */
    private static class ContentFactory
        extends TypedElement.MixedContentFactory<
                    Element.UnmixedContent, Element, Extension, RuntimeException>
    {

        private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension, RuntimeException>>
            parseClosures =
                new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension, RuntimeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?,Extension, RuntimeException>>
            decodeClosures =
                new ArrayList<TypedContent.DecodingConstructor<?,Extension, RuntimeException>>();

        ContentFactory(){super(false);}

        @Override
        public Element.UnmixedContent createContent(String pcdata)
        {
            return new Element.UnmixedContent(pcdata);
        }

        @Override
        public Element.UnmixedContent createContent(int tagIndex,
                                                    TypedElement elem)
        {
            // A tagged child element is not expected in this content. With assertions enabled this
            // fails; otherwise null is returned.
            assert false:false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
            getParseClosure(int tagIndex)
        {
            // Looks up the parse closure by tag index in parseClosures.
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(
                int tagIndex)
        {
            // Looks up the decode closure by tag index in decodeClosures.
            return decodeClosures.get(tagIndex);
        }

    }

    /**
    The content of this element.
    */
    @User
    public final CheckedList<UnmixedContent> content
        = new CheckedList<UnmixedContent>();


    /**
     * A shared zero-length array used as the "no content" argument. Having no elements, it can be
     * shared freely.
     */
    @User
    public static final UnmixedContent[] EMPTY_CONTENT
        = new UnmixedContent[0];


    /**

    Constructs an Element_stringconst from the following constituents:
    <ul>
    <li><i>element</i>; content:<br>PCDATA
    [<code>Element.UnmixedContent</code>]</li>
    <ul>

    */
    public Element_stringconst(UnmixedContent... Elementcontent)
    {
        // Order matters: the base is built with the tag name, then the content is filled, then
        // initAttrs() runs. The SAX parse path overrides initAttrs() in an anonymous subclass, so
        // attributes taken from the start tag are applied at that step.
        super(name);
        // The varargs array is wrapped with Arrays.asList and copied into the checked list in the
        // same order. A null array throws NullPointerException.
        this.content.addAll(Arrays.asList(Elementcontent));
        initAttrs();
        set();
    }
    /**
    The tag name from DTD.
    */
    public static final String TAG_NAME = "stringconst";

    /**
    The namespace URI the DTD's target namespace (from the doclet).
    */
    static final String namespaceURI = "";

    /**
    The preferred prefix (from the doclet).
    */
    static final String prefix = "";

    /**
    The local tag name.
    */
    static final String localName = "";

    /**
    The NamespaceName name of this element.
    */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
    A constructor from DOM element.
    */
    private Element_stringconst(
            org.w3c.dom.Element elem,
            Extension ext,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Only this DOM path fills content through TypedElement.parseMixed and the shared factory.
        // initAttrs() and set() are not called here.
        super(elem);
        TypedElement.parseMixed(
                factory(), ext,
                parseListener,
                elem, content
                );
    }

    /**
     * ContentFactory - dispatching constructor
     */
    /*package*/ Element_stringconst(
            ContentMapping M,
            Extension ext,
            TypedNode.ParseListener<Element> listener
            )
        throws TdomContentException
    {
        // Takes the DOM element out of the mapping with extractElement and hands it to the DOM
        // constructor.
        this(extractElement(M), ext, listener);
    }

   /**

    For simple PCDATA elements only. Constructor from single string.

    */
    @User
    public Element_stringconst(String pcdata)
    {
        // A single string becomes exactly one text piece. For example, "abc" gives a content list
        // of size 1.
        this(new UnmixedContent(pcdata));
    }
    /**

    Semiparsing constructor without attributes.

    */
    @SafeVarargs
    public Element_stringconst(TypedSubstantial<Extension>... children)
        throws TdomContentException
    {
        // A null attribute set makes the semiparsing constructor skip initAttrs(attrs).
        this((Attributes) null, children);
    }
    /**

    This is the <b>SemiParsingConstructor</b> (sPC) of this class.

    */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_stringconst(@Opt Attributes attrs,
                    TypedSubstantial<Extension>... children)
        throws TdomContentException
    {
        super(name);
        // Given attributes are applied first. initAttrs() still runs afterwards in every case.
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        // Sorts the supplied children into text pieces through the shared factory and appends them
        // to content.
        TypedElement.semiparseMixed(factory(), children, content);
        set();
    }
    /**

    Constructs an Element_stringconst from the following constituents:
    <ul>
    <li><i>empty content</i></li>
    </ul>

    */
    @User
    public Element_stringconst()
    {
        // Gives an element whose content list is empty.
        this(EMPTY_CONTENT);
    }

    /**
    Content/attribute consistency check.
    */
    public void set()
    {
    }

    public final void encode(EncodingOutputStream eos, Extension ext)
        throws IOException
    {
        // Hands encodeMixed the piece count before the iterator. decode reads the same layout
        // back, so the two must stay in step.
        encodeMixed(
                eos, ext,
                this.content.size(),
                this.content.iterator()
                );
    }
    /*package*/
    static Element_stringconst decode(
            DecodingInputStream dis, Extension ext)
        throws IOException, TdomContentException
    {
        // Reads the mixed content into an UnmixedContent array and builds a new instance from it
        // with the varargs constructor. This makes it the counterpart of encode.
        return
            new Element_stringconst(
                decodeMixed(
                    factory(), dis, ext,
                    UnmixedContent.class, -1
                    )
                );
    }
    /**
     * Appends each piece's inner content to the caller's list in content order. The list is not
     * cleared first.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        for (UnmixedContent uc : this.content)
        {
            list.add(uc.getContent());
        }
    }
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    };
    @Override
    public String getPCData()
    {
        // Builds the text through the shared helper in Element.
        return Element.getPCData(this);
    }
    /**
     * Lazy access to the content factory
     */
    private static ContentFactory factory()
    {
        // The factory is created on the first call and the same instance is reused on every later
        // call.
        if (factory==null) factory = new ContentFactory();
        return factory;
    }
    private static ContentFactory factory = null;

    /**
    Replaces the content of this Element_stringconst.
    */
    @User
    public void setContent(UnmixedContent... newContent)
    {
        // The list is cleared before the new pieces are added, so this replaces the content rather
        // than appending. With a null array the clear has already happened when addAll throws, so
        // the content is left empty.
        content.clear();
        content.addAll(Arrays.asList(newContent));
    }
    /**
    Read the field <code>content</code>.
    */
    @User
    public List<UnmixedContent> getContent() { return this.content; }

    /**
    DOM parsing constructor.
    */
    /*package*/ static Element_stringconst parse(
            org.w3c.dom.Element e,
            Extension ext,
            TypedNode.ParseListener<Element> parseListener
            ) throws TdomContentException
    {
        return new Element_stringconst(e, ext, parseListener);
    }
    /**
     * ContentMapping parsing constructor
     */
    /*package*/static Element_stringconst parse(
            ContentMapping M,
            Extension ext,
            TypedNode.ParseListener<Element> listener
            )
        throws TdomContentException
    {
        return new Element_stringconst(M, ext, listener);
    }
    /**
     * The ParsingConstructor closure capability
     */
    /*package*/static TypedContent.ParsingConstructor<
                        ? extends Element_stringconst, Element, Extension, RuntimeException>
    getParseClosure()
    {
        // Built on first use and then reused. Both newInstance variants just delegate to the
        // matching static parse method, one for a content mapping and one for a SAX stream.
        if (parseClosure==null) parseClosure =
            new TypedContent.ParsingConstructor
                    <Element_stringconst, Element, Extension, RuntimeException>()
        {
            public Element_stringconst newInstance(
                    ContentMapping M,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener
                    ) throws TdomContentException
            {
                return Element_stringconst.parse(M, ext, listener);
            }

            public Element_stringconst newInstance(
                    SAXEventStream in,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener
                    ) throws TdomContentException, TdomXmlException
            {
                return Element_stringconst.parse(in, ext, listener);
            }

        };
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_stringconst, Element, Extension, RuntimeException>
        parseClosure = null;

    /**
    Closure returning a new decoding constructor of this class.
    */
    /*package*/ static TypedContent.DecodingConstructor<? extends Element_stringconst, Extension, RuntimeException>
    getDecodeClosure()
    {
        // Built on first use. Its newInstance delegates to decode.
        if (decodeClosure==null) decodeClosure =
        new TypedContent.DecodingConstructor<Element_stringconst, Extension, RuntimeException>()
        {
            public Element_stringconst newInstance(
                    DecodingInputStream dis,
                    Extension ext
                    ) throws IOException, TdomContentException
            {
                return Element_stringconst.decode(dis, ext);
            }
        };
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_stringconst, Extension, RuntimeException> decodeClosure = null;


    // this element has no attributes, so initAttrs(attrs) does nothing.
    @Override
    protected void initAttrs(Attributes attrs) { }

    /*package*/ static Element_stringconst[] parseStar(
                SAXEventStream in,
                Extension ext,
                TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Parses zero or more consecutive stringconst elements. It stops at the first event that
        // is not a start tag with this name, and returns an empty array if there is none.
        ArrayList<Element_stringconst> back = new ArrayList<Element_stringconst>();
        while (lookahead(in, ext, false))
        {
            back.add(parse(in, ext, listener));
        }
        return back.toArray(new Element_stringconst[back.size()]);
    }
    /*package*/ static Element_stringconst[] parsePlus(
                SAXEventStream in, 
                Extension ext, 
                TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Parses one or more elements. The first parse runs without a lookahead, so a missing
        // element surfaces as the failure of parse itself.
        ArrayList<Element_stringconst> back = new ArrayList<Element_stringconst>();
        do
        {
            back.add(parse(in, ext, listener));
        }
        while (lookahead(in, ext, false));
        return back.toArray(new Element_stringconst[back.size()]);
    }
    /*package*/ static Element_stringconst parseOptional(
            SAXEventStream in, 
            Extension ext, 
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Returns null when the next event is not a stringconst start tag. Nothing is consumed in
        // that case.
        if (lookahead(in, ext, false)) return parse(in, ext, listener);
        else return null;
    }
    /*package*/ static boolean lookahead(SAXEventStream in, Extension ext, boolean ignoreNS)
    {
        // The decision rests only on whether the next event is a start tag with this element's
        // name.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }
    public static Element_stringconst parse
            (SAXEventStream in,
             Extension ext,
             TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // The start location is taken before the start tag is consumed. The end location is taken
        // after the content but before the end tag, so setLocation spans from the opening tag to
        // the start of the closing tag.
        Location  startLoc = in.getLocation();
        Attributes attrs = matchStartElement(in, name);
        // Reads the text content between the tags. EMPTY_CONTENT serves as the array to fill, so
        // an element with no text yields no pieces.
        UnmixedContent[] content = TypedElement.parseMixed(factory(), in, ext, listener, EMPTY_CONTENT);
        Location  endLoc = in.getLocation();
        matchEndElement(in, name);

        final Attributes pAttrs = attrs;
        // The anonymous subclass routes the no-argument initAttrs() to initAttrs(pAttrs). This is
        // how attributes read from the start tag reach an element built through the plain content
        // constructor.
        Element_stringconst back = new Element_stringconst(content)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(pAttrs);
            }
        };

        back.setLocation(startLoc, endLoc);
        // The listener is optional. It is told about the element only once its location is set.
        if (listener!=null) listener.element(back);
        return back;
    }
    /*package*/static Element_stringconst[] semiparseStar(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // Takes consecutive stringconst elements from the iterator until the next one has another
        // tag index or the iterator runs out. It may return an empty array.
        ArrayList<Element_stringconst> back = new ArrayList<Element_stringconst>();
        while (lookahead(iter, false))
        {
            back.add(semiparse(iter));
        }
        return back.toArray(new Element_stringconst[back.size()]);
    }
    /*package*/ static Element_stringconst[] semiparsePlus(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // Takes at least one element. The first call to semiparse reports an empty iterator or a
        // wrong tag.
        ArrayList<Element_stringconst> back = new ArrayList<Element_stringconst>();
        do
        {
            back.add(semiparse(iter));
        }
        while (lookahead(iter, false));
        return back.toArray(new Element_stringconst[back.size()]);
    }
    /*package*/ static @Opt Element_stringconst semiparseOptional(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // Returns null without consuming anything when the next element is not a stringconst.
        if (lookahead(iter, false)) return semiparse(iter);
        return null;
    }
    /*package*/ static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean ignoreNS)
    {
        // Decides by tag index alone. An exhausted iterator gives false.
        if (iter.hasNext() && iter.lookahead(0).getTagIndex()==TAG_INDEX)
            return true;
        else
            return false;
    }
    /*package*/ static Element_stringconst semiparse(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // An exhausted iterator raises TdomContentEndException.
        if (!iter.hasNext()) 
            throw new TdomContentEndException((Element) null);
        Element peek = iter.lookahead(0);
        // Only peeks, so on a mismatch the iterator stays where it was and the exception names the
        // unexpected element.
        if (peek.getTagIndex()==TAG_INDEX)
        {
            // The matching tag index is what justifies this cast.
            return (Element_stringconst) iter.next();
        }
        else
        {
            throw new TdomContentException((Element) null, peek.getName());
        }
    }
    public void host(Visitor host_visitor)
    {
        // Double dispatch: the visitor's visit overload for this type is chosen at compile time
        // here.
        host_visitor.visit(this);
    }
    public void identify(BaseMatcher host_matcher)
    {
        // Same double dispatch for matchers, using the matcher's action overload.
        host_matcher.action(this);
    }
    /**
    Returns <code>this</code>; Element_stringconst has no required attributes.
    */
    public final Element_stringconst checkRequiredAttrs()
    {
        
        // There are no attributes to check, so the element is returned unchanged. This allows call
        // chaining.
        return this;
    }

    /**
    Access element information for a TypedDTD.
    */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element's name with this class, for lookup through a TypedDTD.
        TypedDTD.ElementInfo back = 
        new TypedDTD.ElementInfo(name, Element_stringconst.class);
        return back;
    }

} // class
