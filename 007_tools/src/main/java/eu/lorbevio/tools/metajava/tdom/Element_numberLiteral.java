/*
 * Models the numberLiteral element (tag index 245), whose content is text only, held in the public
 * checked list content as Element.UnmixedContent items. The varargs and String constructors fill
 * that list directly. The DOM and SAX readers run the mixed-content parser with a lazily built,
 * shared ContentFactory, and the semiparsing constructor converts items that are already built.
 * decode rebuilds the list from the count-and-items form written by encode. The factory wraps text
 * as UnmixedContent and asserts that it is never asked to wrap a child element. The SAX and
 * sibling-list readers offer single, star, plus and optional forms guarded by a lookahead, and
 * visitors and matchers reach the element by double dispatch.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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

@User
public class Element_numberLiteral extends Element_literal implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
    /* ELEMENT CONSTANTS */

    public static final int TAG_INDEX  = 245;
    /**
     * Tag name from which name is built; the SAX readers match start and end tags against that
     * name.
     */
    public static final String TAG_NAME = "numberLiteral";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Unqualified name built from TAG_NAME alone, used by the SAX lookahead and by the tag
     * matching in parse.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /* DOCLET-GENERATED CONSTANTS FOR ASYMMETRIC API */

    /** Basic type of the content of this element as viewed by a programmer. */

    @User
    final public  CheckedList<Element.UnmixedContent> content
        = new CheckedList<Element.UnmixedContent>();

    /** Standard empty array for the fast construction of new instances. */

    @User
    public static final Element.UnmixedContent[]  EMPTY_CONTENT
        = new Element.UnmixedContent[0];

    /* MIXED CONTENT FACTORY */

    private static class ContentFactory
        extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException> {

        /**
         * Closures for child elements, looked up by tag number through getParseClosure(int) and
         * getDecodeClosure(int); they are static, so every factory instance shares them.
         */
        private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures = new ArrayList<>();
        private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures = new ArrayList<>();

        ContentFactory() {
            super(false);
        }

        @Override
        public Element.UnmixedContent createContent(String data)  {
            // Wraps a run of character data as one content item; this is how text such as 42
            // enters the content list.
            return new Element.UnmixedContent(data);
        }

        @Override
        public Element.UnmixedContent createContent(int tag, TypedElement element) {
            // numberLiteral content holds no child elements, so reaching this fails when
            // assertions are enabled; with assertions off, null is returned.
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(int tag) {
            // The list position equals the tag number, so the tag indexes the list directly.
            return parseClosures.get(tag);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int tag) {
            return decodeClosures.get(tag);
        }

    }

    /* FACTORIES */

    private static ContentFactory factory = null;

    private static ContentFactory factory()
    {
        // Created on first use and then shared by the DOM, SAX, semiparsing and decoding paths.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    /* CONSTRUCTORS */

    public Element_numberLiteral(Element.UnmixedContent... content)
    {
        super(name);
        // Arrays.asList wraps the array and addAll copies its references into the checked list in
        // argument order, so later changes to the array itself do not reach content.
        this.content.addAll(Arrays.asList(content));
        set();
    }

    private Element_numberLiteral(org.w3c.dom.Element e,
                                Extension extension,
                                TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        super(e);
        // Reads the DOM element's children through the factory into content, passing extension and
        // parseListener on.
        parseMixed(factory(), extension, parseListener, e, content);
    }

    Element_numberLiteral(ContentMapping mapping,
                             Extension extension,
                             TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Unwraps the DOM element held by the mapping and delegates to the DOM constructor.
        this(extractElement(mapping), extension, parseListener);
    }

    /** Doclet interface using DOM-like content model. */

    @User
    public Element_numberLiteral(String content)
    {
        // Wraps the whole string as a single item, so new Element_numberLiteral("42") gives a
        // content list of size one.
        this(new Element.UnmixedContent(content));
    }

    @SafeVarargs
    public Element_numberLiteral(TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        // Delegates with null attributes, which the semiparsing constructor does not read.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_numberLiteral(@Opt Attributes attrs, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        super(name);
        // Converts the supplied items through the factory and appends the results to this.content;
        // attrs is not read.
        semiparseMixed(factory(), content, this.content);
        set();
    }

    /** Doclet interface for empty content. */

    @User
    public Element_numberLiteral()
        throws TdomAttributeMissingException
    {
        // Delegates with a zero-length array, giving an empty content list.
        this(EMPTY_CONTENT);
    }

    /* POST-HOOK */

    public void set()
    {
    }

    /* ENCODE/DECODE */

    @Override
    public final void encode(EncodingOutputStream output,
                             Extension         extension)
        throws IOException
    {
        // The item count goes along with the iterator, so the binary form states how many items
        // follow; decode reads that form back through decodeMixed.
        encodeMixed(output, extension, content.size(), content.iterator());
    }

    static Element_numberLiteral decode(DecodingInputStream input,
                                           Extension extension)
        throws TdomContentException, IOException
    {
        // decodeMixed rebuilds the items with the shared factory; the class literal fixes the
        // element type of the returned array.
        final Element.UnmixedContent[] content
            = decodeMixed(factory(), input, extension, Element.UnmixedContent.class, -1);
        // A fresh element is built from the decoded items, so no source location is set on it.
        return new Element_numberLiteral(content);
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // Each item's underlying content is appended in list order, so the snapshot mirrors
        // content one for one.
        for (Element.UnmixedContent content : content) {
            result.add(content.getContent());
        }
    }

    /* TYPED INTERFACE */

    @Override
    final public int getTagIndex() {
        // The constant 245 is what the sibling lookahead compares against; a nullLiteral, with
        // 244, never matches.
        return TAG_INDEX;
    }

    /* PC DATA CONTAINER */

    @Override  // implements PCDataContainer
    public String getPCData()
    {
        // Delegates to the inherited getPCData overload, passing this element.
        return getPCData(this);
    }

    /* GETTERS AND SETTERS FOR ASYMMETRIC API */

    /** Replace all content of this element. */

    @User
    public void setContent(Element.UnmixedContent... content)
    {
        // Clearing before addAll makes this a full replacement rather than an append; calling it
        // with no arguments leaves content empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    /** Get the list of whatever mixed content. */

    @Override
    @User
    public List<Element.UnmixedContent> getContent()
    {
        // Returns the live list, not a copy, so edits made through it change this element.
        return content;
    }

    /* FACTORY */

    /** Create a <code>numberLiteral</code> instance from a DOM element. */

    static Element_numberLiteral parse(org.w3c.dom.Element e,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Thin factory over the private DOM constructor.
        return new Element_numberLiteral(e, extension, parseListener);
    }

    static Element_numberLiteral parse(ContentMapping mapping,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        return new Element_numberLiteral(mapping, extension, parseListener);
    }

    /**
     * Built on the first call to getParseClosure and reused on every call after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_numberLiteral, Element, Extension, RuntimeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_numberLiteral, Element, Extension, RuntimeException>
    getParseClosure()
    {
        if (parseClosure == null) {
            // Adapter that exposes the content mapping and SAX stream parse entry points through
            // the generic ParsingConstructor interface.
            parseClosure = new TypedContent.ParsingConstructor<Element_numberLiteral, Element, Extension, RuntimeException>() {
                @Override
                public Element_numberLiteral newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException
                {
                    return Element_numberLiteral.parse(mapping, extension, parseListener);
                }

                @Override
                public Element_numberLiteral newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException, TdomXmlException
                {
                    return Element_numberLiteral.parse(stream, extension, parseListener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Built on the first call to getDecodeClosure and reused on every call after that.
     */
    private static TypedContent.DecodingConstructor<? extends Element_numberLiteral, Extension, RuntimeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_numberLiteral, Extension, RuntimeException>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_numberLiteral, Extension, RuntimeException>() {
                @Override
                public Element_numberLiteral newInstance(DecodingInputStream input, Extension extension)
                    throws TdomContentException, IOException
                {
                    return Element_numberLiteral.decode(input, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * No attributes are declared, so the captured SAX attributes are ignored.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {
    }

    static Element_numberLiteral[] parseStar(SAXEventStream stream,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
    {
        // Zero or more: the lookahead runs before each parse, so when the next event is not a
        // numberLiteral start tag an empty array comes back.
        boolean cont = true;
        ArrayList<Element_numberLiteral> result = new ArrayList<>();
        do {
            cont = lookahead(stream, extension, false);
            if (cont) {
                result.add(parse(stream, extension, parseListener));
            }
        } while (cont);
        return result.toArray(new Element_numberLiteral[result.size()]);
    }

    static Element_numberLiteral[] parsePlus(SAXEventStream stream,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
    {
        // One or more: the first parse runs without a lookahead, leaving a missing first element
        // to the tag matching in parse; further elements are taken while the lookahead still sees
        // the tag.
        boolean cont = true;
        ArrayList<Element_numberLiteral> result = new ArrayList<>();
        do {
            result.add(parse(stream, extension, parseListener));
            cont = lookahead(stream, extension, false);
        } while (cont);
        return result.toArray(new Element_numberLiteral[result.size()]);
    }

    static Element_numberLiteral parseOptional(SAXEventStream stream,
                                                  Extension extension,
                                                  TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
    {
        // Returns null without consuming anything when the next event is not this start tag.
        return lookahead(stream, extension, false)
            ? parse(stream, extension, parseListener)
            : null;
    }

    static boolean lookahead(SAXEventStream stream,
                             Extension extension, boolean optional)
    {
        // Only peeks at the stream; extension and optional are not consulted.
        return stream.lookaheadStartElement(name);
    }

    public static Element_numberLiteral parse(SAXEventStream stream,
                                                 Extension extension,
                                                 TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
    {
        // begin is captured before the start tag is consumed.
        Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // Consumes the mixed content between the tags through the shared factory, with
        // EMPTY_CONTENT supplied as a typed empty array.
        final Element.UnmixedContent[] content = parseMixed(factory(), stream, extension, parseListener, EMPTY_CONTENT);
        // end is captured after the content and before the end tag, so the recorded range spans
        // the start tag and the text.
        Location   end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass receives the parsed items through the varargs constructor and
        // captures attrs so that its initAttrs() hook forwards them to the empty
        // initAttrs(Attributes).
        Element_numberLiteral result = new Element_numberLiteral(content) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The location is set before the listener is notified, so the listener always sees a
        // located element.
        result.setLocation(begin, end);
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    static Element_numberLiteral[] semiparseStar(LookaheadIterator<? extends Element> substance)
        throws TdomContentException
    {
        // Example: on siblings [numberLiteral, numberLiteral, nullLiteral] this collects two
        // elements and stops at the nullLiteral, whose tag index 244 differs from 245.
        ArrayList<Element_numberLiteral> matches = new ArrayList<>();
        while (lookahead(substance, false)) {
            matches.add(semiparse(substance));
        }
        return matches.toArray(new Element_numberLiteral[matches.size()]);
    }

    static Element_numberLiteral[] semiparsePlus(LookaheadIterator<? extends Element> substance)
        throws TdomContentException
    {
        // The first item is taken without a lookahead, so an empty iterator or a mismatched head
        // makes semiparse throw.
        ArrayList<Element_numberLiteral> result = new ArrayList<>();
        do {
            result.add(semiparse(substance));
        } while (lookahead(substance, false));
        return result.toArray(new Element_numberLiteral[result.size()]);
    }

    @Opt
    static Element_numberLiteral semiparseOptional(LookaheadIterator<? extends Element> substance)
        throws TdomContentException
    {
        // Returns null and leaves the iterator untouched when the head is not a numberLiteral.
        return lookahead(substance, false)
            ? semiparse(substance)
            : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> substance, boolean optional)
    {
        // Compares the next sibling's tag index with 245 without advancing the iterator; optional
        // is not used.
        return (substance.hasNext()
                && (substance.lookahead(0).getTagIndex() == TAG_INDEX));
    }

    static Element_numberLiteral semiparse(LookaheadIterator<? extends Element> substance)
        throws TdomContentException
    {
        // An exhausted iterator raises TdomContentEndException.
        if (!substance.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element head = substance.lookahead(0);
        // A different element raises an exception carrying its name and stays unconsumed, because
        // only lookahead was used.
        if (head.getTagIndex() != TAG_INDEX) {
            throw new TdomContentException(null, head.getName());
        }
        // The tag index has matched, so the cast holds and next() consumes exactly the element
        // that was peeked.
        return (Element_numberLiteral) substance.next();
    }

    /* VISITABLE INTERFACE */

    @Override  // implements Visitable
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for this concrete type is chosen.
        visitor.visit(this);
    }

    /* MATCHABLE INTERFACE */

    @Override  // implements Matchable
    public void identify(BaseMatcher identifier)
    {
        // Double dispatch to the matcher's action for this concrete type.
        identifier.action(this);
    }

    /* CUSTOM HOOK */

    protected void initAttrs()
    {
    }

    public final Element_numberLiteral checkRequiredAttrs()
    {
        // With no required attributes there is nothing to check; returning this allows call
        // chaining.
        return this;
    }

    /* DOCLET SUPPORT */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Describes the element to the doclet by its name and class.
        return new TypedDTD.ElementInfo(name, Element_numberLiteral.class);
    }

} // end of concrete class Element_numberLiteral
