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

/**
 * Schema element type: year
 * <pre>
 * &lt;!ELEMENT year (#PCDATA)&gt;
 * </pre>
 */
@SuppressWarnings({"all", "unchecked", "deprecation", "unqualified-field-access"})
@User
public class Element_year extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Tag index for efficient comparison
     */
    public static final int TAG_INDEX = 19;

    /**
     * Subclass of a TDOM built-in parameterized factory.
     */
    private static class ContentFactory
    extends  TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException>
    {
        /**
         * getParseClosure and getDecodeClosure index these two lists by tag index. The content
         * model declares no sub-elements, and the shown code never adds entries to either list.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
        new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
        new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();


        ContentFactory() { super(true);  }

        /**
         * Each piece of character data becomes one UnmixedContent item, which is the only kind of
         * item this factory returns a non-null value for.
         */
        @Override
        public Element.UnmixedContent createContent(String pcdata){ return new Element.UnmixedContent(pcdata); }

        /**
         * This hook would wrap a child element. The content model is #PCDATA only, so no tag index
         * is expected here, and with assertions disabled it just returns null.
         */
        @Override
        public Element.UnmixedContent createContent(int tagIndex, TypedElement elem){
            assert false : false; // cannot happen: there is no sub-element declared for this element-type...
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex){
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex){
            return decodeClosures.get(tagIndex);
        }
    }

    // Constructors, parsing and setContent fill this same final list instance, and getContent
    // hands out the instance itself. Code holding that reference therefore sees every later
    // change.
    @User
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

    /**
     *  This constant is used for initializing the {@link #content} field.
      */
    @User
    public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

    /* ======= CONSTANTS AND DEFAULTS ======= */
    public static final String TAG_NAME = "year";

    // An empty URI and prefix put year in no namespace, and name bundles the three strings for the
    // SAX matching in lookahead and parse.
    static final String namespaceURI = "";
    static final String prefix       = "";
    static final String localName    = "year";

    public static final NamespaceName name =
        new NamespaceName(
          namespaceURI,
          prefix,
          localName);

    /* ======= CONSTRUCTORS ======= */

    @User
    public Element_year(Element.UnmixedContent... _content) {
        // Copies the given items into content in argument order, then runs the set hook. Decode
        // and SAX parse also create their objects through here, so set runs for them as well.
        super(name);
        content.addAll(Arrays.asList(_content));
        set();
    }

    // The DOM route. The superclass takes the DOM element, then parseMixed fills content through
    // the shared factory. Set is not called on this path.
    private Element_year(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException
    {
        super(e);
        parseMixed(factory(), ext, parseListener, e, this.content);
    }

    Element_year(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException
    {
        // Pulls the DOM element out of the mapping and continues in the DOM constructor above.
        this(extractElement(mapping),ext,parseListener);
    }

    @User
    public Element_year(String pcdata) {
        // Wraps the string as a single item, so new Element_year("abc") yields a content list of
        // size one.
        this(new Element.UnmixedContent(pcdata));
    }





    /**
     * Internal semiparsing constructor which builds the mixed content
     * from the given substantials by means of the content factory.
     * REQUIRED ATTRIBUTES: (none)
     *
     * Applications should use one of the public wrapper constructors instead
     * ({@link #Element_year()},  {@link #Element_year(org.xml.sax.Attributes, TypedSubstantial[])}).
     */
    @SafeVarargs
    private Element_year
    ( TypedAttribute.__PreAtts yearUsingUntypedAttributeValues
    , TypedSubstantial<Extension> ... substantials
    ) 
    throws TdomContentException
    {
        // The __PreAtts argument is never read in the body. It only keeps this signature apart
        // from the public varargs one, while semiparseMixed converts the substantials into content
        // items before set runs.
        super(name);
        semiparseMixed(factory(), substantials, content);
        set();
    }

    /**
     * SEMIPARSING CONSTRUCTOR
     * (mixed content, optionally with untyped attributes)
     * REQUIRED ATTRIBUTES: (none)
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_year(@Opt Attributes attributes, TypedSubstantial<Extension> ... substantials) 
    throws TdomContentException
    {
        // Content is built first, and initAttrsSafe is only called when attributes is non-null.
        this(TypedAttribute.__preAtts,substantials);
        // see whether user retained the default null-value for 'attributes':
        if (attributes!=null) {
            initAttrsSafe(null,null,attributes);
        }
    }

    /**
     * SEMIPARSING CONSTRUCTOR
     * (mixed content)
     */
    @SafeVarargs
    @User
    public Element_year(TypedSubstantial<Extension> ... substantials)
    throws TdomContentException
    {
        // Behaves like the attribute-taking form called with attributes null.
        this(TypedAttribute.__preAtts,substantials);
    }

    @User
    public Element_year() {
        // EMPTY_CONTENT has length zero, so content starts empty but the set hook still runs.
        this(EMPTY_CONTENT);
    }



    /**
     * Hook called by the content and semiparsing constructors after
     * the content field has been initialized.
     * So, a user override can modify the content.
     */
    @User
    public void set() {
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension ext)
    throws IOException
    {
        // The item count and the iterator both come from content, so they describe the same items.
        encodeMixed(out, ext, content.size(), content.iterator());
    }

    static Element_year decode(DecodingInputStream in, Extension ext)
    throws TdomContentException, TdomAttributeException, IOException
    {
        // The decoded item array goes through the varargs constructor, so set runs just as for a
        // directly constructed element.
        return new Element_year(decodeMixed(factory(), in, ext, Element.UnmixedContent.class, -1));
    }



    // Appends each item's wrapped substantial in list order without clearing snapshot first. For
    // example, three text items add three entries after whatever snapshot already held.
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot){
        for(Element.UnmixedContent subNode: content)// SUBNODES
            snapshot.add(subNode.getContent());
    }




    /**
     * TAG INDEX FOR EFFICIENT INTERFACE COMPARISON
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }


    /* ======= PCDATA ACCESS  ======= */
    /**
     * Returns the concatenated character data of the content.
     */
    @Override
    public String getPCData()
    {
        return getPCData(this);
    }


    // One factory is shared by every instance and by the static parse and decode paths. factory()
    // creates it on first call and returns the same object from then on.
    private static ContentFactory factory;

    private static ContentFactory factory(){
        if(factory == null)
            factory = new ContentFactory();
        return factory;
    }

    // Clears before adding, so a call with no arguments leaves content empty. Unlike the
    // constructors, it does not call set.
    @User
    public void setContent(Element.UnmixedContent ... _content) {
        content.clear();
        content.addAll(Arrays.asList(_content));
    }

    @Override
    @User
    public List<Element.UnmixedContent> getContent() {
        // Returns the field itself rather than a copy, so changes through the result alter this
        // element.
        return content;
    }
    // These are package-level entry points for DOM and ContentMapping input, each creating a fresh
    // instance through the matching constructor.
    static Element_year parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException {
        return new Element_year(e, ext, parseListener);
     }

    static Element_year parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException {
        return new Element_year(mapping, ext, parseListener);
     }


    private static TypedContent.ParsingConstructor<? extends Element_year, Element, Extension, TdomAttributeException> parseClosure; 
    static TypedContent.ParsingConstructor<? extends Element_year, Element, Extension, TdomAttributeException> getParseClosure() {
        // Built on the first call and reused afterwards. The two newInstance overloads forward to
        // the static parse methods for a ContentMapping and for a SAX stream.
        if(parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_year, Element, Extension, TdomAttributeException>(){
                public Element_year newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException {
                    return Element_year.parse(mapping, ext, parseListener);
                }
                public Element_year newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException, TdomAttributeException{
                    return Element_year.parse(stream, ext, parseListener);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_year, Extension, TdomAttributeException> decodeClosure; 
    static TypedContent.DecodingConstructor<? extends Element_year, Extension, TdomAttributeException> getDecodeClosure() {
        // Uses the same build-once pattern as getParseClosure, here forwarding to decode.
        if(decodeClosure == null)
            decodeClosure =  new  TypedContent.DecodingConstructor<Element_year, Extension, TdomAttributeException>(){
                public Element_year newInstance(DecodingInputStream stream, Extension ext) throws TdomContentException, TdomAttributeException, IOException {
                    return Element_year.decode(stream, ext);
                }
            };
        return decodeClosure;
    }

    static Element_year[] parseStar(SAXEventStream xml, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // Zero or more. The loop stops at the first event that is not a year start tag, so with
        // none present the result is an empty array.
        ArrayList<Element_year> children = new ArrayList<Element_year>();
        while (lookahead(xml, ext, false))
            children.add(parse(xml, ext, parseListener));
        return children.toArray(new Element_year[children.size()]);
    }

    static Element_year[] parsePlus(SAXEventStream xml, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        ArrayList<Element_year> children = new ArrayList<Element_year>();
        // One or more. The first year is parsed before any lookahead, so it must be present, and
        // later ones are taken only while the lookahead matches.
        do
            children.add(parse(xml, ext, parseListener));
        while (lookahead(xml, ext, false));
        return children.toArray(new Element_year[children.size()]);
    }

    static Element_year parseOptional(SAXEventStream xml, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // Returns null instead of throwing when the next event is not a year start tag.
        if (lookahead(xml, ext, false))
            return parse(xml, ext, parseListener);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream xml, Extension ext, boolean skipEthereals){
        // The match uses the qualified name built above: no namespace and local name year.
        if (xml.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * LISTENER ATTACHMENT POINT
     */
    public static Element_year parse
    ( SAXEventStream xml, Extension ext, TypedNode.ParseListener<Element> parseListener
    )
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        xml.getLocation();
        // The steps run in a fixed order: start tag, then preceding ethereals, then mixed content,
        // then end tag. Each step consumes from the same stream position the previous one left.
        matchStartElement(xml,name);

        // grab any comments which immediately preceded the current element:
        List pre = extractEthereals(xml);

        Element.UnmixedContent[] _content =
        parseMixed(factory(),xml,ext,parseListener, EMPTY_CONTENT);
        xml.getLocation();
        matchEndElement(xml,name);

        // The object is created only after the end tag matched, so a content or tag error throws
        // before any instance exists or the listener hears of it.
        Element_year generated_object = new Element_year(_content);
        // add preceding ethereals:
        if (!pre.isEmpty())
            generated_object.getPrecedingEthereals().addAll(pre);
        // add trailing ethereals:
        List post = extractEthereals(xml);
        // Trailing ethereals are read after the end tag and attached before the listener call, so
        // the listener receives the finished element with both ethereal lists.
        if (!post.isEmpty())
            generated_object.getEtherealContainer().getTrailingEthereals().addAll(post);
        // signal the generated object to the listener:
        if (null != parseListener)
            parseListener.element(generated_object);

        return generated_object;
    }

    // This is the zero-or-more rule over already built elements, checked by TAG_INDEX instead of
    // name. It consumes consecutive years and leaves the first other element in place.
    static Element_year[] semiparseStar
    ( LookaheadIterator<? extends Element>
      xmlIter
    ) 
    throws TdomContentException
    {
        ArrayList<Element_year> children = new ArrayList<Element_year>();
        while (lookahead(xmlIter, false))
            children.add(semiparse(xmlIter));
        return children.toArray(new Element_year[children.size()]);
    }

    // Semiparse runs once before any check, so an empty iterator or a first element that is not a
    // year throws.
    static Element_year[] semiparsePlus
    ( LookaheadIterator<? extends Element>
      xmlIter
    ) 
    throws TdomContentException
    {
        ArrayList<Element_year> children = new ArrayList<Element_year>();
        do {
            children.add(semiparse(xmlIter));
        }while (lookahead(xmlIter, false));
        return children.toArray(new Element_year[children.size()]);
    }

    // Gives null when nothing remains or the next element is not a year, and the iterator then
    // stays where it was.
    static @Opt Element_year semiparseOptional
    ( LookaheadIterator<? extends Element>
      xmlIter
    ) 
    throws TdomContentException
    {
        if (lookahead(xmlIter, false))
            return semiparse(xmlIter);
        else
            return null;
    }

    // True only when an element remains and its tag index equals 19. An empty iterator gives false
    // rather than an exception.
    static boolean lookahead(LookaheadIterator<? extends Element> xml, boolean skipEthereals){
        // This only peeks and never advances the iterator.
        if(xml.hasNext() && xml.lookahead(0).getTagIndex() == TAG_INDEX) return true;
        return false;
    }

    /**
     * Mechanism: the application supplies a {@link LookaheadIterator}
     * which presents the elements in question. This method checks for
     * the next expected one and returns it - or throws a
     * {@link TdomContentException} if it encounters a different element
     * or the end of the input instead.
     * This generic method just expects the {@link #TAG_INDEX} of the method
     * type <em>immediately</em> under the current iterator item.
     */
    static Element_year semiparse
    ( LookaheadIterator<? extends Element>
      xml
    ) 
    throws TdomContentException
    {
        // Running out of elements is signalled with the end-specific exception, separate from
        // finding the wrong element.
        if (!xml.hasNext())
            throw new TdomContentEndException(/*location=*/null);

        Element _lookahead = xml.lookahead(0);
        // For example, if an Element_voucher comes next (tag index 39), this throws with that
        // element's name, and the iterator has not been advanced because only lookahead(0) was
        // used.
        if (_lookahead.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(/*location=*/null, _lookahead.getName());

        // The cast relies on any element reporting tag index 19 being an Element_year. The
        // iterator advances only at this point.
        return (Element_year)(xml.next());
    }

    /**
     * VISITOR ATTACHMENT POINT
     */
    @Override
    public void host(Visitor visitor) {
        // Passes this with static type Element_year, so Java binds the visitor overload that
        // accepts this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        // Uses the same static-type dispatch as host, with matchers receiving the element through
        // action.
        m.action(this);
    }

    /**
     * Checks the required attributes; this element type has none,
     * so this object is returned unchanged.
     */
    public final Element_year checkRequiredAttrs(){
        /* there are no required attributes.  */
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_year.class);
    }
}
