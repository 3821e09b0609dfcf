/*
 * Represents a 'doctext' element that holds only character data. The text is stored as a
 * CheckedList of UnmixedContent pieces, and the list may be empty. Instances can be built from
 * pieces or a single string, parsed from a DOM element, ContentMapping or SAX event stream,
 * decoded from a binary stream, or semiparsed from substantials. The text handling is done by the
 * base class's mixed-content helpers, fed by the lazily created private ContentFactory. That
 * factory turns each PCDATA string into an UnmixedContent; its element branch is asserted
 * unreachable. There are no other members and no attributes to check, so set and
 * checkRequiredAttrs do nothing. Lookahead, star, plus and optional helpers follow the same
 * pattern as other element types.
 */
package eu.lorbevio.tools.umod.absy;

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
 * Interface implementation for an element of type 'doctext'.<P>
 * <pre><code>
 * &lt;!ELEMENT  doctext  (#PCDATA)*>
 * </code></pre>
 **/
@User
@SuppressWarnings({"serial", "unused"})
public class Element_doctext
extends Element
implements TypedElement.PCDataContainer,
           Visitable<Visitor>,
           Matchable<BaseMatcher>
{

    //
    // STATICS
    //

    /** 
     * index for element of type 'doctext'
     **/
    public static final int TAG_INDEX= 40;

    // Factory used by parseMixed, semiparseMixed and decodeMixed to turn text runs into content
    // objects. It looks up closures by tag index for any child element.
    private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException> {
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element/*content*/, Extension /*extension*/, RuntimeException>> parseClosures= new ArrayList<TypedContent.ParsingConstructor<?, Element/*content*/, Extension /*extension*/, RuntimeException>>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension /*extension*/, RuntimeException>> decodeClosures= new ArrayList<TypedContent.DecodingConstructor<?, Extension /*extension*/, RuntimeException>>();
        ContentFactory(){
            super(false);
        }
        @Override
        public UnmixedContent createContent(String pcdata/*content*/){
            // Each PCDATA run becomes one UnmixedContent wrapping that string.
            return new UnmixedContent(pcdata);
        }
        @Override
        public UnmixedContent createContent(int tagIndex, TypedElement element/*content*/){
            // The model allows no child elements, so this branch is not expected to run. With
            // assertions enabled it fails; otherwise it returns null.
            assert false : false;
            return null; // cannot occur
        }
        @Override
        public TypedContent.ParsingConstructor<?, Element/*content*/, Extension /*extension*/, RuntimeException> getParseClosure(int tagIndex){
            // Closures are looked up by the child's tag index in the shared static list.
            return parseClosures.get(tagIndex);
        }
        @Override
        public TypedContent.DecodingConstructor<?, Extension /*extension*/, RuntimeException> getDecodeClosure(int tagIndex){
            return decodeClosures.get(tagIndex);
        }
 
    } // end class ContentFactory

    /** 
     * member 'content'<br>
     * Model is '#PCDATA'.
     **/
    @User final public CheckedList<Element.UnmixedContent> content= new CheckedList<Element.UnmixedContent>();

    // Shared zero-length array. It is the default for the no-argument constructor and is passed to
    // parseMixed when reading from the event stream.
    @User
    public static final Element.UnmixedContent[] EMPTY_CONTENT= {};

    /**
     * construct from members<br>
     * ancestor for mixed 'PCData'<br>
     * NOTE: it is *not* an error to have no members at all in this
     * environment
     **/
    public Element_doctext(UnmixedContent... content){
        super(name);
        // The pieces are copied into the final list in argument order. An empty call leaves the
        // list empty, which this model allows.
        this.content.addAll(Arrays.asList(content));
        set();
    }

    /**
      * Parsing constructor for general content model.
      */
    private Element_doctext(org.w3c.dom.Element xmlElement, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException{
        super(xmlElement);
        // parseMixed fills this.content from the DOM element's text children, using the factory to
        // wrap each run.
        parseMixed(factory(), extension, parseListener, xmlElement, content);
    }

    /**
      * Parsing constructor for general content model.
      */
    Element_doctext(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException{
        // extractElement pulls the DOM element out of the mapping before the DOM constructor is
        // delegated to.
        this(extractElement(content), extension, parseListener);
    }

    /**
      * Simplified constructor for PCDATA content
      */
    @User
    public Element_doctext(String textContent){
        // The whole string becomes a single UnmixedContent piece. For example, "abc" gives a list
        // of size 1.
        this(new UnmixedContent(textContent));
    }

    /**
      * Constructor for meta model matching. Enforces strict child matching. 
      */
    @SafeVarargs
    private Element_doctext(TypedAttribute.__PreAtts __ignored, TypedSubstantial<Extension>... content)
    throws TdomContentException{
        super(name);
        // The supplied substantials are matched as mixed content, and the resulting pieces are
        // appended to this.content.
        semiparseMixed(factory(), content, this.content);
        set();
    }

    /**
      * Constructor for meta model matching. Enforces strict child matching. Enforces attribute checking. 
      */
    @SemiparsingConstructor @SafeVarargs
    public Element_doctext(@Opt Attributes atts, TypedSubstantial<Extension>... content)
    throws TdomContentException{
        this(TypedAttribute.__preAtts, content);
        // Content is matched first; attributes are then applied only when atts is non-null.
        if (atts != null) initAttrsSafe(null, null, atts);
    }

    /**
      * Constructor for meta model matching. Enforces strict child matching. 
      */
    @SafeVarargs
    public Element_doctext(TypedSubstantial<Extension>... content)
    throws TdomContentException{
        // Same as the constructor above, but with no attribute step.
        this(TypedAttribute.__preAtts, content);
    }

    /**
      * Constructor with empty PCDATA content. 
      */
    @User
    public Element_doctext(){
        // Passing EMPTY_CONTENT yields an element with an empty content list.
        this(EMPTY_CONTENT);
    }

    /**
     * No members to set; does nothing.
     **/
    public void set(){
    }

    /**
     * Dumping/Encoding function<br>
     *
     * @param out the stream to encode to
     * @param extension the extension providing externally visible construction
     *          objects (not used for serialization)
     **/
    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException{
        // Writes the piece count followed by the pieces, in list order.
        encodeMixed(out, extension, content.size(), content.iterator()); // member #1
    }

    static Element_doctext decode(DecodingInputStream in, Extension extension) throws TdomContentException, IOException {
        // decodeMixed reads the pieces back with UnmixedContent.class as the element type. The
        // resulting array goes to the varargs member constructor.
        return new Element_doctext(decodeMixed(factory(), in, extension, UnmixedContent.class, -1)); // member #1
    }

    /**
     * Dump a snapshot of all substantials withing this element to the given list
     *
     * @param collector the list to collect the substantials in
     **/
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> collector){
        // Adds the substantial wrapped by each piece, not the UnmixedContent wrapper. An empty
        // list adds nothing.
        for (UnmixedContent x : this.content) collector.add(x.getContent());  // member #1
    }

    /**
     * Access to a per-element-constant index into an automatically generated
     * table. This is notably used for dispatching reflection-based
     * access/mutation to members.
     *
     * @return a table index 
     **/
    @Override
    public final int getTagIndex(){
        return TAG_INDEX;
    }

    @Override
    public String getPCData(){
        // Delegates to the base class's static getPCData, passing this container.
        return getPCData(this);
    }

    private static ContentFactory factory(){
        // One factory is created on first use and then shared by every parse, semiparse and decode
        // of this type.
        if (factory == null) factory= new ContentFactory(); 
        return factory;
    }
    private static ContentFactory factory= null;

    /**
     * Readwrite access to member 'content'<br>
     * Model is '#PCDATA'
     **/
    @User
    public void setContent(UnmixedContent... content){
        // Clears before adding, so the call replaces the whole content. Calling it with no
        // arguments empties the element.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }
    /**
     * Readonly access to member 'content'<br>
     * Model is '#PCDATA'
     **/
    @Override @User
    public List<UnmixedContent> getContent(){
        // Returns the live list, not a copy, so changes made through it alter this element.
        return this.content;
    }

    @SuppressWarnings({"unused"})
    static Element_doctext parse(org.w3c.dom.Element xmlElement, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException{
        return new Element_doctext(xmlElement, extension, parseListener);
    }

    @SuppressWarnings({"unused"})
    static Element_doctext parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException{
        return new Element_doctext(content, extension, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_doctext, Element, Extension, RuntimeException> getParseClosure(){
        // Created on the first call and cached. Both newInstance overloads forward to the static
        // parse methods.
        if (parseClosure == null) parseClosure= 
            new TypedContent.ParsingConstructor<Element_doctext, Element, Extension, RuntimeException>(){
                @Override
                public Element_doctext newInstance(ContentMapping _contentMap, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException{
                    return parse(_contentMap, extension, parseListener);
                }
                @Override
                public Element_doctext newInstance(SAXEventStream xmlInput, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException{
                    return Element_doctext.parse(xmlInput, extension, parseListener);
                }
            };
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_doctext, Element, Extension, RuntimeException> parseClosure= null;

    static TypedContent.DecodingConstructor<? extends Element_doctext, Extension, RuntimeException> getDecodeClosure(){
        if (decodeClosure == null) decodeClosure= 
            new TypedContent.DecodingConstructor<Element_doctext, Extension, RuntimeException>(){
                @Override
                public Element_doctext newInstance(DecodingInputStream _dis, Extension extension) throws TdomContentException, IOException{
                    return decode(_dis, extension);
                }
            };
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_doctext, Extension, RuntimeException> decodeClosure= null;


    // Zero or more: loops while the next start element is named 'doctext'. Returns an empty array
    // if there is none.
    static Element_doctext[] parseStar(SAXEventStream xmlInput, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_doctext> collector= new ArrayList<Element_doctext>();
        while (lookahead(xmlInput, extension, false)) collector.add(parse(xmlInput, extension, parseListener));
        return collector.toArray(new Element_doctext[collector.size()]);
    }

    static Element_doctext[] parsePlus(SAXEventStream xmlInput, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_doctext> collector= new ArrayList<Element_doctext>();
        // The first parse is unconditional, so at least one 'doctext' must follow or
        // matchStartElement fails.
        do collector.add(parse(xmlInput, extension, parseListener)); while (lookahead(xmlInput, extension, false));
        return collector.toArray(new Element_doctext[collector.size()]);
    }

    static Element_doctext parseOptional(SAXEventStream xmlInput, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        // Returns null without consuming anything when no 'doctext' start element is next.
        if (lookahead(xmlInput, extension, false)) return parse(xmlInput, extension, parseListener);
        else return null;
    }

    static boolean lookahead(SAXEventStream xmlInput, Extension extension, boolean recursively){
        // Only the name of the upcoming start element is compared. The extension and recursively
        // arguments are ignored.
        if (xmlInput.lookaheadStartElement(name))
            {
                return true;}
        return false;
    }

    /**
     * Parse content
     *
     * @param in the XML event stream to parse
     * @return the parsed object 
     * @throws TdomXmlException on low-level content format errors
     * @throws TdomContentException on high-level content format errors
     **/
    public static Element_doctext parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        // loc0 is taken before the start tag and loc1 before the end tag, giving the element's
        // source range.
        Location loc0= in.getLocation();
        matchStartElement(in, name);
        // Ethereals right after the start tag become the new element's preceding ethereals.
        List<Ethereal> prec= extractEthereals(in);
        // parseMixed collects the text runs between the start and end tags into an array of
        // pieces. The array is then copied into the new element's list.
        UnmixedContent[] content= parseMixed(factory(), in, extension, parseListener, EMPTY_CONTENT); // member #1
        Location loc1= in.getLocation();
        matchEndElement(in, name);
        Element_doctext x= new Element_doctext(content);
        x.setLocation(loc0, loc1);
        if (! prec.isEmpty()) x.getPrecedingEthereals().addAll(prec);
        // Ethereals following the end tag become trailing ethereals of this element, consumed
        // before the next sibling is parsed.
        List<Ethereal> trails= extractEthereals(in);
        if (! trails.isEmpty()) x.getEtherealContainer().getTrailingEthereals().addAll(trails);
        // The listener sees the element only once it is complete and its location and ethereals
        // are set.
        if (parseListener != null) parseListener.element(x);
        return x;
    }

    static Element_doctext[] semiparseStar(LookaheadIterator<? extends Element> i) throws TdomContentException {
        ArrayList<Element_doctext> collector= new ArrayList<Element_doctext>();
        while (lookahead(i, false)) collector.add(semiparse(i));
        return collector.toArray(new Element_doctext[collector.size()]);
    }

    static Element_doctext[] semiparsePlus(LookaheadIterator<? extends Element> i) throws TdomContentException {
        ArrayList<Element_doctext> collector= new ArrayList<Element_doctext>();
        // Requires at least one match: an empty iterator throws TdomContentEndException from
        // semiparse.
        do collector.add(semiparse(i)); while (lookahead(i, false));
        return collector.toArray(new Element_doctext[collector.size()]);
    }

    @Opt
    static Element_doctext semiparseOptional(LookaheadIterator<? extends Element> i) throws TdomContentException {
        // Returns null and leaves the iterator untouched when the next element is not a doctext.
        if (lookahead(i, false)) return semiparse(i);
        else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> i, boolean recursively) {
        // Peeks at the next element without consuming it. Returns false when the iterator is
        // empty.
        return i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_doctext semiparse(LookaheadIterator<? extends Element> i) throws TdomContentException {
        // End of input and a wrong element raise different exceptions. Only a matching element is
        // consumed and returned as the same instance.
        if (! i.hasNext()) throw new TdomContentEndException(null);
        Element el= i.lookahead(0);
        if (el.getTagIndex() == TAG_INDEX) return (Element_doctext) i.next();
        else throw new TdomContentException(null, el.getName());
    }


    public static final String TAG_NAME= "doctext";
    static final String namespaceURI= "";
    static final String prefix= "";
    static final String localName= "";
    // Built from TAG_NAME alone; used for start and end tag matching and in getInterfaceInfo.
    public static final NamespaceName name= new NamespaceName(TAG_NAME);

    @Override
    public void host(Visitor v) {
        // Double dispatch: the visitor's visit overload for Element_doctext is chosen at compile
        // time.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        m.action(this);
    }

    // There is nothing to check, so the method returns this.
    public final Element_doctext checkRequiredAttrs() { return this; }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo pairing the tag name with this class on each call.
        return new TypedDTD.ElementInfo(name, Element_doctext.class);
    }
}
