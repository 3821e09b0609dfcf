/*
 * Typed element for the CORR tag, whose content is a checked list of character-data items, with
 * routes to build it from Java arguments, a DOM element, a content mapping, a SAX event stream, a
 * binary stream or a list of sibling elements being semiparsed. Every route ends by filling the
 * shared content list through a lazily created static ContentFactory, and the public and
 * stream-based routes finish with the set() hook. The static parse and decode closures wrap these
 * entry points so generic parsing code can create the element without naming the class. Lookahead
 * methods let callers decide whether a CORR comes next before consuming it.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/** Element node for the tag CORR, with mixed content. */
@User
public class Element_CORR
 extends eu.lorbevio.book2.xml.Element
 implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
    /** Tag index of this element type. */
    public final static int TAG_INDEX= 27;
    /**
     * Content factory for the mixed-content helpers: it wraps character data into UnmixedContent
     * items and serves parse and decode closures by item id.
     */
    private static class ContentFactory
     extends TypedElement.MixedContentFactory<eu.lorbevio.book2.xml.Element.UnmixedContent,Element,Extension,TdomAttributeException>
    {
        /**
         * Both closure lists start empty, and nothing in this class adds to them; getParseClosure
         * and getDecodeClosure only index into them.
         */
        private final static ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures= new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();
        private final static ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures= new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();
        ContentFactory()
        {
            super(true);
        }
        @Override
        public eu.lorbevio.book2.xml.Element.UnmixedContent createContent(String pCData)
        {
            return new eu.lorbevio.book2.xml.Element.UnmixedContent(pCData);
        }
        /**
         * No element items are expected in this content model, so the item-based overload asserts
         * false and, with assertions off, returns null.
         */
        @Override
        public eu.lorbevio.book2.xml.Element.UnmixedContent createContent(int itemId, TypedElement<?,?> item)
        {
            assert false : false;
            return null;
        }
        @Override
        public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> getParseClosure(int itemId)
        {
            return parseClosures.get(itemId);
        }
        @Override
        public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure(int i)
        {
            return decodeClosures.get(i);
        }
    }
    /** Mixed-content container. */
    @User public final CheckedList<eu.lorbevio.book2.xml.Element.UnmixedContent> content= new CheckedList<eu.lorbevio.book2.xml.Element.UnmixedContent>();
    /** Empty content array. */
    @User public static final eu.lorbevio.book2.xml.Element.UnmixedContent[] EMPTY_CONTENT= new eu.lorbevio.book2.xml.Element.UnmixedContent[0];
    /**
     * Created on first use by factory() and then shared by all instances; read it through
     * factory(), never directly.
     */
    private static ContentFactory factory;

    // For local use or customization.
    /** Element tag-name. */
    public static final String TAG_NAME= "CORR";

    // Namespace management.
    static final String namespaceURI= "";
    static final String prefix= "";
    static final String localName= "CORR";
    /** Fully qualified name. */
    public final static NamespaceName name= new NamespaceName(namespaceURI,prefix,localName);

    // String/content constructor is allowed by DTD.
    /** Create an element with given string-based mixed content (shortcut to {@link #Element_CORR(UnmixedContent...)}). */
    @User
    public Element_CORR(String pCData) { this(new eu.lorbevio.book2.xml.Element.UnmixedContent(pCData)); }

    /** Create an element with given mixed content. */
    @User
    public Element_CORR(eu.lorbevio.book2.xml.Element.UnmixedContent ... content)
    {
        // The name is passed to the superclass first, so the element is named before content is
        // added and before set() runs.
        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }
    /**
     * Delegates with EMPTY_CONTENT, so the element starts with an empty content list, and set()
     * still runs.
     */
    @User
    /** Create an element with empty mixed content. */
    public Element_CORR()
    { this(EMPTY_CONTENT); }

    /**
     * Runs at the end of the public and semiparsing constructors, after content is filled in, so
     * an override sees the final content; the DOM-based constructor does not call it.
     */
    @User
    /** Post-Initialization hook. */
    public void set()
    {}

    /**
     * The __PreAtts marker as first parameter keeps this overload apart from the public varargs
     * constructors; it semiparses the given substantials into this.content via the shared factory.
     */
    @SafeVarargs
    private Element_CORR(TypedAttribute.__PreAtts __preAtts, TypedSubstantial<Extension> ... __substantials) throws TdomContentException
    {
        super(name);
        semiparseMixed(factory(),__substantials,this.content);
        set();
    }
    // Allow a comfortable native Java constructor definition...
    /** Create an element with attributes and substantial content.
     * @param __substantials content
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_CORR(@Opt Attributes __attributes, TypedSubstantial<Extension> ... __substantials) throws TdomContentException
    {
        // Content is semiparsed and set() has run before any attributes are applied here.
        this(TypedAttribute.__preAtts,__substantials);
        // Attributes are optional: with null the element keeps none, otherwise they are copied in
        // through initAttrsSafe.
        if (__attributes != null) this.initAttrsSafe(null,null,__attributes);
    }

    /**
     * Create an element with substantial content.
     * @param __substantials content
     */
    @SafeVarargs
    @User
    public Element_CORR(TypedSubstantial<Extension> ... __substantials) throws TdomContentException
    {
        // Same as the attribute-taking constructor with null attributes: content only.
        this(TypedAttribute.__preAtts,__substantials);
    }

    // Export encode and decode functionality.
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException
    { encodeMixed(stream,extension,this.content.size(),this.content.iterator()); }
    /**
     * Reads the mixed items with the shared factory, then builds through the varargs constructor,
     * so set() runs on decoded elements too.
     */
    static Element_CORR decode(DecodingInputStream stream, Extension extension) throws TdomContentException, TdomAttributeException, IOException
    { return new Element_CORR(decodeMixed(factory(),stream,extension,eu.lorbevio.book2.xml.Element.UnmixedContent.class,-1)); }

    /** Assembly for constructing from parsed content. */
    private Element_CORR(org.w3c.dom.Element __e, Extension extension, TypedNode.ParseListener<Element> pl) throws TdomContentException, TdomAttributeException
    {
        // Takes name and base data from the DOM node, then fills this.content from its children;
        // listener pl is handed to parseMixed.
        super(__e);
        parseMixed(factory(),extension,pl,__e,this.content);
    }

    /** Assembly from a content mapping. */
    Element_CORR(ContentMapping __mapping, Extension extension, TypedNode.ParseListener<Element> pl) throws TdomContentException, TdomAttributeException
    { this(extractElement(__mapping),extension,pl); }

    /**
     * Appends each content item's wrapped content to the caller's list, in content order, without
     * clearing the list first.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __elements)
    {
        for (eu.lorbevio.book2.xml.Element.UnmixedContent __mixedItem: this.content) {
            __elements.add(__mixedItem.getContent());
        }
    }
    /** Get the class-hierarchy-tree tag index. */
    @Override public final int getTagIndex()
    { return TAG_INDEX; }

    /** Accumulate and return the PCDATA of the element (its subtree). */
    @Override public String getPCData()
    { return getPCData(this); }

    /**
     * Lazy initialisation: the first call creates the factory and every later call returns that
     * same object.
     */
    private final static ContentFactory factory()
    {
        if (factory == null)
        {
            factory= new ContentFactory();
        }
        return factory;
    }
    /** Replace mixed-content using given items. */
    @User
    public void setContent(eu.lorbevio.book2.xml.Element.UnmixedContent ... items)
    {
        // Clearing first makes this a replacement: calling it with no items leaves the content
        // empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(items));
    }
    /**
     * Returns the field itself, so changes the caller makes to the list change the element's
     * content.
     */
    @Override
    @User
    public List<eu.lorbevio.book2.xml.Element.UnmixedContent> getContent()
    { return this.content; }

    //////////////////////////////////////////////////////////////////
    // (Unspecialized, no virtual for derivation of this type.) Parsing and
    // semi-parsing is encapsulated in the type.
    //////////////////////////////////////////////////////////////////
    static Element_CORR parse(org.w3c.dom.Element ___dnode, Extension ___extension, TypedNode.ParseListener<Element> ___pl) throws TdomContentException, TdomAttributeException
    { return new Element_CORR(___dnode,___extension,___pl); }
    static Element_CORR parse(ContentMapping ___mapping, Extension ___extension, TypedNode.ParseListener<Element> ___pl) throws TdomContentException, TdomAttributeException
    { return new Element_CORR(___mapping,___extension,___pl); }

    /**
     * Both closures are null until their getter is first called, then cached for all later calls.
     */
    private static TypedContent.ParsingConstructor<? extends eu.lorbevio.book2.xml.Element_CORR,Element,Extension,TdomAttributeException> parseClosure= null;
    private static TypedContent.DecodingConstructor<? extends eu.lorbevio.book2.xml.Element_CORR,Extension,TdomAttributeException> decodeClosure= null;

    /**
     * The returned closure forwards content mappings and SAX streams to the matching static parse
     * overloads.
     */
    static TypedContent.ParsingConstructor<? extends eu.lorbevio.book2.xml.Element_CORR,Element,Extension,TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure= new TypedContent.ParsingConstructor<eu.lorbevio.book2.xml.Element_CORR,Element,Extension,TdomAttributeException>()
            {
                @Override public eu.lorbevio.book2.xml.Element_CORR newInstance(ContentMapping __mapping, Extension extension, TypedNode.ParseListener<Element> pl) throws TdomContentException, TdomAttributeException
                { return Element_CORR.parse(__mapping,extension,pl); }
                @Override public eu.lorbevio.book2.xml.Element_CORR newInstance(SAXEventStream ___eventStream, Extension ___extension, TypedNode.ParseListener<Element> ___pl) throws TdomXmlException, TdomContentException, TdomAttributeException
                { return Element_CORR.parse(___eventStream,___extension,___pl); }
            };
        }
        return parseClosure;
    }

    /**
     * The returned closure forwards to decode(), so decoded elements go through the varargs
     * constructor.
     */
    static TypedContent.DecodingConstructor<? extends eu.lorbevio.book2.xml.Element_CORR,Extension,TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure= new TypedContent.DecodingConstructor<eu.lorbevio.book2.xml.Element_CORR,Extension,TdomAttributeException>()
            {
                @Override public Element_CORR newInstance(DecodingInputStream __stream, Extension __extension) throws TdomContentException, TdomAttributeException, IOException
                { return Element_CORR.decode(__stream,__extension); }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: parses CORR elements while the next start tag matches, returning an empty
     * array if the first does not.
     */
    static Element_CORR[] parseStar(SAXEventStream ___eventStream, Extension ___extension, TypedNode.ParseListener<Element> ___pl) throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        ArrayList<Element_CORR> ___list= new ArrayList<Element_CORR>();
        while (lookahead(___eventStream,___extension,false)) {
            ___list.add(parse(___eventStream,___extension,___pl));
        }
        return ___list.toArray(new Element_CORR[___list.size()]);
    }
    /**
     * One or more: the first parse runs without lookahead, so a non-CORR start makes
     * matchStartElement fail instead of returning an empty array.
     */
    static Element_CORR[] parsePlus(SAXEventStream ___eventStream, Extension ___extension, TypedNode.ParseListener<Element> ___pl) throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        ArrayList<Element_CORR> ___list= new ArrayList<Element_CORR>();
        do {
            ___list.add(parse(___eventStream,___extension,___pl));
        } while (lookahead(___eventStream,___extension,false));
        return ___list.toArray(new Element_CORR[___list.size()]);
    }
    /**
     * Returns null rather than throwing when the next start tag is not CORR.
     */
    static Element_CORR parseOptional(SAXEventStream ___eventStream, Extension ___extension, TypedNode.ParseListener<Element> ___pl) throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        if (lookahead(___eventStream,___extension,false)) {
            return parse(___eventStream,___extension,___pl);
        }
        else {
            return null;
        }
    }
    /**
     * Only the name of the next start element is checked; ___extension and ___fullCheck do not
     * change the result.
     */
    static boolean lookahead(SAXEventStream ___eventStream, Extension ___extension, boolean ___fullCheck)
    {
        if (___eventStream.lookaheadStartElement(Element_CORR.name)) {
            return true;
        }
        return false;
    }

    /**
     * Consumes the start tag, the content and the matching end tag in this order, then attaches
     * ethereals and notifies the listener.
     */
    public static Element_CORR parse(SAXEventStream ____eventStream, Extension ___extension, TypedNode.ParseListener<Element> ___pl) throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // The returned location is discarded here and again before the end tag.
        ____eventStream.getLocation();
        matchStartElement(____eventStream,Element_CORR.name);
        // Ethereals found right after the start tag are kept and later added to the element's
        // preceding ethereals.
        List<Ethereal> ___precedingEthereals= extractEthereals(____eventStream);
        Element_CORR.UnmixedContent[] ___content= parseMixed(factory(),____eventStream,___extension,___pl,EMPTY_CONTENT);
        ____eventStream.getLocation();
        matchEndElement(____eventStream,Element_CORR.name);
        Element_CORR ___element= new Element_CORR(___content);
        // Ethereal lists are attached only when non-empty, leaving the element's containers
        // untouched otherwise.
        if (!___precedingEthereals.isEmpty()) {
            ___element.getPrecedingEthereals().addAll(___precedingEthereals);
        }
        // Trailing ethereals are read after the end tag, so they become part of this element's
        // ethereal container rather than the next sibling's.
        List<Ethereal> ___trailingEthereals= extractEthereals(____eventStream);
        if (!___trailingEthereals.isEmpty()) {
            ___element.getEtherealContainer().getTrailingEthereals().addAll(___trailingEthereals);
        }
        // The listener is optional and is called last, once content and ethereals are in place.
        if (___pl != null)
        {
            ___pl.element(___element);
        }
        return ___element;
    }


    /**
     * Zero or more CORR children taken from the iterator while the next item's tag index matches.
     */
    @SuppressWarnings("unchecked")
    static Element_CORR[] semiparseStar(LookaheadIterator<? extends Element> ___iter) throws TdomContentException
    {
        ArrayList<Element_CORR> ___list= new ArrayList<Element_CORR>();
        while (lookahead(___iter,false)) {
            ___list.add(semiparse(___iter));
        }
        return ___list.toArray(new Element_CORR[___list.size()]);
    }
    /**
     * At least one: the first semiparse throws if the iterator is empty or the next element is not
     * CORR.
     */
    @SuppressWarnings("unchecked")
    static Element_CORR[] semiparsePlus(LookaheadIterator<? extends Element> ___iter) throws TdomContentException
    {
        ArrayList<Element_CORR> ___list= new ArrayList<Element_CORR>();
        do {
            ___list.add(semiparse(___iter));
        } while (lookahead(___iter,false));
        return ___list.toArray(new Element_CORR[___list.size()]);
    }
    /**
     * Returns null when the iterator is empty or the next element has another tag index.
     */
    @SuppressWarnings("unchecked")
    @Opt
    static Element_CORR semiparseOptional(LookaheadIterator<? extends Element> ___iter) throws TdomContentException
    {
        if (lookahead(___iter,false)) {
            return semiparse(___iter);
        }
        else {
            return null;
        }
    }
    /**
     * Compares tag indexes rather than names; an empty iterator yields false, and ___fullCheck is
     * not used.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> ___iter, boolean ___fullCheck)
    {
        if (___iter.hasNext() && ___iter.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }
    /**
     * Peeks before consuming, so on a mismatch the iterator still points at the unexpected
     * element.
     */
    static Element_CORR semiparse(LookaheadIterator<? extends Element> ___iter) throws TdomContentException
    {
        // An exhausted iterator is reported with the end-of-content exception, not the general
        // content one.
        if (!___iter.hasNext()) { throw new TdomContentEndException(null); }
        Element ___child= ___iter.lookahead(0);
        // The cast relies on the match of TAG_INDEX 27 to this class.
        if (___child.getTagIndex() == TAG_INDEX) {
            return (Element_CORR) ___iter.next();
        }
        else {
            // The exception carries the unexpected child's name, and the child stays in the
            // iterator.
            throw new TdomContentException(null, ___child.getName());
        }
    }

    /** Hosting accepts visitor. */
    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for Element_CORR is chosen by the static type of
        // this.
        visitor.visit(this);
    }
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * Returns this unchanged; no attribute is checked here.
     */
    public final Element_CORR checkRequiredAttrs()
    { return this; }

    /** Element info built from the qualified name and this class. */
    @User public static TypedDTD.ElementInfo getInterfaceInfo() { return new TypedDTD.ElementInfo(name,Element_CORR.class); }
}
