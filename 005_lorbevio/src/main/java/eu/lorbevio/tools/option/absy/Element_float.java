/*
 * Models an empty element of the option doctype whose only attribute is an optional NMTOKEN named
 * default. Instances can be built directly, parsed from a DOM element or content mapping, matched
 * from a SAX event stream, or decoded from a binary stream. The semiparse methods instead take
 * already built elements from a lookahead iterator, recognized by tag index. Attribute setup goes
 * through the overridable initAttrs hooks, which anonymous subclasses in parse and decode override
 * to supply the attributes they captured. The attribute field starts as the shared unspecified
 * sentinel and is replaced when a value is found or when the getter is first called.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

import org.xml.sax.Attributes;

/**
 * 
 * 
 *  Tag: &lt;float&gt; ... &lt;/float&gt;
 *  Optional prefix: (none)
 *  URI: http://lorbevio.eu/doctypes/option
 *  Tag name: float
 * 
 */
@User  public  class  Element_float   extends  Element   implements  Visitable<Visitor>  ,Matchable<BaseMatcher> {
    /**
     * When the attribute is absent, the from methods return the shared unspecified instance rather
     * than null, so callers can detect absence by identity comparison against it.
     */
    @User  public  static  class  Attr_default   extends  NmTokenAttribute   implements  Visitable<Visitor>  ,Matchable<Matcher> ,ImpliedAttribute {
        @User  public  final  static  NamespaceName namespaceName = new NamespaceName("","","default");

        /**
         * There is no declared default, so getDefaultValue yields null and an absent attribute
         * stays unspecified instead of taking a value.
         */
        static  final  String defaultValue = null;

        public  final  static  Attr_default unspecified = new Attr_default();

        static {
            // Runs once at class load, after the field initializer above has created the sentinel,
            // because static initializers run in textual order.
            unspecified.makeUnspecified();
        }
        Attr_default() { }
        Attr_default(@Opt String value) throws TdomAttributeSyntaxException {
            super(value);
        }
        @Override
        public  void host(Visitor __v) { __v.visit(this); }

        @Override
        public  void identify(Matcher __v) { __v.action(this); }

        @Override
        public  final  NamespaceName getNamespaceName() {
            return namespaceName;
        }
        /**
         * Empty because the attribute is implied, so its absence is never an error.
         */
        @Override
        public  void checkRequired() {            
        }
        @User
        public  static  Attr_default from(org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
            // A null from find means the attribute is absent; that case maps to the shared
            // sentinel, so every element without the attribute points at the same object.
            @Opt String value = find(element, namespaceName);
            return value != null ? new Attr_default(value) : unspecified;
        }

        @User
        public  static  Attr_default from(Attributes attrs) throws TdomAttributeSyntaxException {
            @Opt String value = find(attrs, namespaceName);
            return value != null ? new Attr_default(value) : unspecified;
        }
        @Override
        public  final  boolean isOptional() {return true;}
        @Override
        public  final  boolean isFixed() {return false;}
        @Override
        public  final  String getDefaultValue() {return defaultValue;}
        public  static  TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName,Attr_default.class);
        }
    }


    /**
     * Set to the sentinel by the instance initializer at the end of the class, which runs right
     * after super() and before the rest of any constructor body, so later assignments in
     * constructors or initAttrs overwrite it.
     */
    private  Attr_default attr_default;

    /**
     * Compared by the iterator-based lookahead and semiparse to recognize instances of this
     * element without a type test.
     */
    public final  static  int TAG_INDEX = 13;

    public static final String TAG_NAME = "float";
    static  final  String namespaceURI = "http://lorbevio.eu/doctypes/option";
    static  final  String prefix = "";
    static  final  String localName = "float";
    public  static  final  NamespaceName name = new NamespaceName(namespaceURI,prefix,localName);

    /**
     * The initAttrs hook is empty here, but the anonymous subclasses in parse and decode override
     * it to load their captured attributes, so this constructor is how those attributes are
     * applied.
     */
    @User  public  Element_float()  throws  TdomAttributeSyntaxException {
        super(name);
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e) {
            // Attaches this partly built element to the exception, so the error report can name
            // the element that failed.
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        set();
    }

    /**
     * Reads the attribute directly from the DOM element; no child content is read here.
     */
    private  Element_float(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws  TdomAttributeException,TdomContentException  {
        super(element);
        this.attr_default = Attr_default.from(element);
    }

    Element_float(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException,TdomContentException,TdomAttributeSyntaxException        
    {
        // extractElement pulls the DOM element out of the mapping, and construction then proceeds
        // as for a plain DOM element.
        this(extractElement(mapping),extension,listener);
    }

    /**
     * Skips the initAttrs hook, so no syntax exception can arise and the attribute stays
     * unspecified.
     */
    public  Element_float(TypedAttribute.SafeValues p) {
        super(name);
        initAttrsSafe();
        set();
    }

    @SafeVarargs
    private  Element_float(TypedAttribute.__PreAtts p, TypedSubstantial<Extension>... substantials) throws TdomContentException
    {
        super(name);
        // The substantials go to semiparseEmpty, and set then runs before any attributes are
        // applied by the public constructor that delegates here.
        semiparseEmpty(substantials);
        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_float(@Opt Attributes attrs, TypedSubstantial<Extension>... substantials)  throws TdomContentException, TdomAttributeSyntaxException
    {
        // Because set already ran in the delegated constructor, an override of set sees the
        // attribute as unspecified, not the value from attrs.
        this(TypedAttribute.__preAtts, substantials);
        // A null attrs is allowed and leaves the attribute unspecified. Otherwise the explicit
        // attributes are applied first, then the hook, then initAttrsSafe.
        if (attrs != null) {
            initAttrs(attrs);
        }
        try { 
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
    }

    @SafeVarargs
    public  Element_float(TypedSubstantial<Extension>... substantials) throws TdomContentException, TdomAttributeSyntaxException {
        // Unlike the Attributes overload, this one never calls the initAttrs hook, so the
        // attribute stays unspecified.
        this(TypedAttribute.__preAtts, substantials);
    }

    /**
     *  Intended to be overridden in subclasses.
     *  It is invoked from the constructors. Default implementation is empty.
     */ 
    public  void set()  { }

    @Override
    public  final  void encode(EncodingOutputStream __outStream,Extension __ext) throws java.io.IOException {
        TypedElement.AttributeEncoder __sup = new TypedElement.AttributeEncoder(__outStream);
        // Only the single attribute is written; decode reads back exactly one attribute slot, so
        // the two must stay in step if attributes are added.
        __sup.encode(this.attr_default, __ext);
    }
    static  Element_float decode(DecodingInputStream in, Extension __ext)
        throws TdomAttributeException,java.io.IOException,TdomContentException
    {
        // The count 1 matches the one attribute written by encode.
        final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
        // The override makes the no-arg constructor apply the decoded attributes during
        // construction, so syntax errors get this element as context.
        return new Element_float() {
            @Override
            protected  void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(attrs);
            }
        };
    }
    @Override
    public  void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> outputBuffer) {
    }

    @Override
    public  final  int getTagIndex()  {
        return TAG_INDEX;
    }

    @User
    public  final  Attr_default getAttr_default()  {
        // Replaces the shared sentinel with a private instance before handing it out, so callers
        // never modify the sentinel. For example, on a new element the first call creates the
        // object and a second call returns that same one.
        if (this.attr_default == Attr_default.unspecified) {
            this.attr_default = new Attr_default();
        }
        return this.attr_default;
    }

    @User
    public  final  Attr_default readAttr_default()  {
        // Unlike getAttr_default, this may return the shared unspecified sentinel itself, so
        // callers can test for absence without changing state.
        return this.attr_default;
    }

    @Override
    protected  TypedAttribute[] __getAllAttrs() {
        // The size 1 reflects the single attribute this element declares.
        TypedAttribute[] result = new TypedAttribute[1];
        result[0] = this.attr_default;
        return result;
    }

    static  Element_float parse(org.w3c.dom.Element in,Extension __ext, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException,TdomContentException
    {
        return new Element_float(in,__ext,parseListener);
    }

    static  Element_float parse(ContentMapping map, Extension __ext, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException,TdomContentException
    {
        return new Element_float(map,__ext,parseListener);
    }

    /**
     * Created on first request by getParseClosure and cached, adapting the static parse overloads
     * to the ParsingConstructor interface.
     */
    private  static  TypedContent.ParsingConstructor<? extends Element_float,Element,Extension,TdomAttributeException> parseClosure = null;
    static  TypedContent.ParsingConstructor<? extends Element_float,Element,Extension,TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null) {
            // The ContentMapping variant goes through the DOM-based constructor, while the
            // SAXEventStream variant uses the event-matching parse.
            parseClosure = new TypedContent.ParsingConstructor<Element_float,Element,Extension,TdomAttributeException>()
            {
                @Override
                public  Element_float newInstance(ContentMapping in, Extension __ext, TypedNode.ParseListener<Element> parseListener)
                    throws TdomAttributeException,TdomContentException
                {
                    return parse(in,__ext,parseListener);
                }
                @Override
                public  Element_float newInstance(SAXEventStream matcher, Extension __ext, TypedNode.ParseListener<Element> parseListener)
                    throws TdomAttributeException,TdomXmlException,TdomContentException
                {
                    return parse(matcher,__ext,parseListener);
                }
            };
        }
        return parseClosure;
    }
    /**
     * Cached the same way as parseClosure, forwarding to decode.
     */
    private  static  TypedContent.DecodingConstructor<? extends Element_float,Extension,TdomAttributeException> decodeClosure = null;
    static  TypedContent.DecodingConstructor<? extends Element_float,Extension,TdomAttributeException> getDecodeClosure()    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_float,Extension,TdomAttributeException>() {
                @Override
                public  Element_float newInstance(DecodingInputStream in, Extension extensionProxy)
                    throws TdomAttributeException,java.io.IOException,TdomContentException
                {
                    return decode(in,extensionProxy);
                }
            };
        }
        return decodeClosure;
    }
    @Override
    protected  void initAttrs(org.xml.sax.Attributes attributes) throws TdomAttributeSyntaxException {
        this.attr_default = Attr_default.from(attributes);
    }

    /**
     * Collects zero or more consecutive elements and returns an empty array when the next event
     * does not start one.
     */
    static Element_float[] parseStar(
        SAXEventStream input, Extension extensionProxy,
        TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomXmlException, TdomContentException
    {
        java.util.ArrayList<Element_float> elementList = new java.util.ArrayList<Element_float>();
        while (lookahead(input, extensionProxy,false)) {
            elementList.add(parse(input, extensionProxy, parseListener));
        }
        return elementList.toArray(new Element_float[elementList.size()]);
    }


    /**
     * The first parse runs without a lookahead, so at least one element is required and a mismatch
     * surfaces as an exception from matchStartElement.
     */
    static Element_float[] parsePlus(
        SAXEventStream input, Extension extensionProxy,
        TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomXmlException, TdomContentException
    {
        java.util.ArrayList<Element_float> elementList = new java.util.ArrayList<Element_float>();
        do {
            elementList.add(parse(input, extensionProxy, parseListener));
        } while (lookahead(input, extensionProxy,false));
        return elementList.toArray(new Element_float[elementList.size()]);
    }


    static Element_float parseOptional(
        SAXEventStream input, Extension extensionProxy,
        TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomXmlException, TdomContentException
    {
        // Returns null rather than throwing when the next event is not this element's start tag.
        return lookahead(input, extensionProxy,false) ? parse(input, extensionProxy, parseListener) : null;
    }


    /**
     *  Look ahead to decide whether the next input is the start of an element of this type.
     */
    static  boolean  lookahead(SAXEventStream matcher, Extension extensionProxy, boolean ignoreEthereal)  {
        // The decision rests on the qualified element name alone.
        if (matcher.lookaheadStartElement(name)) return true;
        return false;
    }
    /**
     *  Parse an instance of this element from the matcher's input stream.
     */
    public static  Element_float parse(SAXEventStream matcher, Extension __ext, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException,TdomXmlException,TdomContentException
    {
        // begin is taken before the start tag and end after the inner ethereals but before the end
        // tag; both reach initAttrs together with the attributes.
        final Location begin = matcher.getLocation();
        final Attributes attrs = matchStartElement(matcher, name);
        // Ethereals found between the start and end tags are stored as the element's preceding
        // ethereals, since the element has no other content.
        List preceding = extractEthereals(matcher);
        final Location end = matcher.getLocation();
        matchEndElement(matcher, name);
        // Capturing begin, end and attrs in this override lets the no-arg constructor apply them,
        // giving syntax errors both the context and the locations.
        Element_float element = new Element_float() {
            @Override
            protected final void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(begin,end,attrs);
            }
        };
        if (!preceding.isEmpty()) element.getPrecedingEthereals().addAll(preceding);
        // Ethereals right after the end tag are stored as trailing ethereals, so they are consumed
        // here and not seen by the next parse.
        List trailing = extractEthereals(matcher);
        if (!trailing.isEmpty()) element.getEtherealContainer().getTrailingEthereals().addAll(trailing);
        // The listener is optional and is only told about the element once it is fully built.
        if (parseListener != null) {
            parseListener.element(element);
        }
        return element;
    }
    static  Element_float[] semiparseStar(LookaheadIterator<? extends Element> stream) throws TdomContentException {
        java.util.ArrayList<Element_float> result = new java.util.ArrayList<Element_float>();
        while (lookahead(stream, false)) {
            result.add(semiparse(stream));
            }
        return result.toArray(new Element_float[result.size()]);
    }
    static  Element_float[] semiparsePlus(LookaheadIterator<? extends Element> stream) throws TdomContentException {
        java.util.ArrayList<Element_float> result = new java.util.ArrayList<Element_float>();
        // No lookahead precedes the first semiparse, so an empty stream throws
        // TdomContentEndException and a different element throws TdomContentException.
        do  {
            result.add(semiparse(stream));
            } while (lookahead(stream, false));
        return result.toArray(new Element_float[result.size()]);
    }
    static  @Opt  Element_float semiparseOptional(LookaheadIterator<? extends Element> stream) throws TdomContentException {
        if (lookahead(stream, false)) {
            return semiparse(stream);
            }
        return null;
    }
    /**
     * Peeks without consuming, so a false result leaves the iterator unchanged for the caller's
     * next choice.
     */
    static  boolean  lookahead(LookaheadIterator<? extends Element> stream, boolean ignoreEthereal)  {
        if (!stream.hasNext()) return false;
        if (stream.lookahead(0).getTagIndex() == Element_float.TAG_INDEX) return true;
        return false;
    }
    static  Element_float semiparse(LookaheadIterator<? extends Element> stream) throws TdomContentException {
        // The null argument passes no location, since the input here is already built elements
        // rather than text.
        if (!stream.hasNext()) throw new TdomContentEndException(null);
        Element el = stream.lookahead(0);
        // The element is checked by lookahead before next is called, so a mismatch throws without
        // consuming anything.
        if (el.getTagIndex() == Element_float.TAG_INDEX) return (Element_float) stream.next();
        else throw new TdomContentException(null, el.getName());
    }

    @Override
    public  void host(Visitor v) {
        v.visit(this);
    }

    @Override
    public  void identify(BaseMatcher m) {
        m.action(this);
    }

    /**
     * Empty by default; the anonymous subclasses in decode and parse override it to apply captured
     * attributes.
     */
    protected  void initAttrs() throws TdomAttributeSyntaxException
    {
    }
    protected  void initAttrsSafe() {
    }
    /**
     * Returns this without checking, because the only attribute is optional.
     */
    public final Element_float checkRequiredAttrs() {
        return this;
    }
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Describes this element by name and class together with its single attribute.
        return new TypedDTD.ElementInfo(name,Element_float.class,Attr_default.getInterfaceInfo());
    }
    {
        // Every constructor path starts from the sentinel, so readAttr_default never returns null
        // unless a later assignment sets it.
        this.attr_default = Attr_default.unspecified;
    }
}
