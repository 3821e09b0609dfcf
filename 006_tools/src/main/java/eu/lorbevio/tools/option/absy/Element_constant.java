/*
 * Models an XML element named "constant" in the option namespace as a typed node that carries one
 * required CDATA attribute, "value", and no child fields of its own. Instances come from several
 * routes: streaming SAX parsing through parse and its star, plus and optional variants;
 * semiparsing from already-built Element objects, matched by tag index; the public constructors;
 * and the parse and decode closures handed to generic content code. Each route ends in
 * checkRequiredAttrs, so an element whose value attribute stays unspecified is rejected with a
 * TdomAttributeMissingException. The protected initAttrs and initAttrsSafe hooks are empty here.
 * parse fills the attributes by overriding initAttrs in an anonymous subclass, which the default
 * constructor then invokes.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * 
 * @code constant
 * 
 */
@Undocumented
@SuppressWarnings("all")
public class Element_constant
        extends Element
        implements Visitable< Visitor >, Matchable< BaseMatcher >
{

    /**
     * 
     * The global, single-valued index of this element
     *
     */
    public final static int TAG_INDEX = 32;

    /**
     * 
     * @code attr_value
     * 
     */
    @Undocumented
    public static class Attr_value
            extends CDataAttribute
            implements Visitable< Visitor >, Matchable< Matcher >
    {

        @Override
        public void host(Visitor visitor)
        {
            // Double dispatch: the visitor overload taking Attr_value is chosen at compile time
            // from the static type of this.
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher)
        {
            // Same pattern for matchers: the action overload taking Attr_value is selected
            // statically.
            matcher.action(this);
        }

        /**
         * 
         * @code value
         * 
         */
        @Undocumented
        public final static NamespaceName namespaceName =
            new NamespaceName("", "", "value");

        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        /**
         * The attribute has no default, and getDefaultValue hands back this null.
         */
        static final String defaultValue = null;

        /*
         * Constructors
         */
        Attr_value()
        {
        }

        Attr_value(String value)
        {
            // Stores the given text as the attribute value through the superclass constructor;
            // both from methods use this when the attribute was found.
            super(safeValues, value);
        }

        /**
         * One shared sentinel stands for "attribute absent" across all elements, and it is
         * compared by reference elsewhere in the class.
         */
        public static final Attr_value unspecified =
            new Attr_value();
        static
        {
            // This static block must follow the field initializer, because static initialization
            // runs in textual order and unspecified must exist before it is marked.
            unspecified.makeUnspecified();
        }

        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            // Any unspecified instance fails here, the shared sentinel included;
            // checkRequiredAttrs then adds the element as context.
            if (!isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }

        @Undocumented
        public static Attr_value from(org.w3c.dom.Element elem)
        {
            @Opt
            String val = find(elem, namespaceName);
            // An absent attribute maps to the shared sentinel instead of a new object, so absence
            // costs no allocation and can be tested by reference.
            return (val != null) ? new Attr_value(val) : unspecified;
        }

        @Undocumented
        public static Attr_value from(Attributes ats)
        {
            @Opt
            String val = find(ats, namespaceName);
            // Same lookup against SAX Attributes; initAttrs(Attributes) uses this.
            return (val != null) ? new Attr_value(val) : unspecified;
        }

        /**
         * Declaration facts: the attribute is neither optional nor fixed, and it has no default
         * value.
         */
        @Override
        public final boolean isOptional()
        {
            return false;
        }
        @Override
        public final boolean isFixed()
        {
            return false;
        }
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            // Describes the attribute by name and class; the element's getInterfaceInfo embeds it.
            return new TypedDTD.AttributeInfo(namespaceName, Attr_value.class);
        }

    }

    /**
     * 
     * @code attr_value
     * 
     */
    private Attr_value attr_value = Attr_value.unspecified;
    /**
     * Element name string "constant".
     */
    public final static String TAG_NAME = "constant";
    /**
     * URI of namespace.
     */
    public final static String namespaceURI = "http://lorbevio.eu/doctypes/option";
    /**
     * The prefix.
     */
    final static String prefix = "";
    /**
     * The local element name.
     */
    final static String localName = "constant";
    /**
     * The name.
     */
    public final static NamespaceName name =
        new NamespaceName(namespaceURI, prefix, localName);

    /*
     * Default constructor; attributes are initialized via the overridable
     * initialization methods and required attributes are checked.
     */

    @Undocumented
    public Element_constant() throws TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Only the name is set here; value starts as the shared unspecified sentinel.
        super(name);
        try
        {
            // The hook is empty here but is overridden by the anonymous subclass in parse. A
            // syntax error gets this element attached as context before it is rethrown.
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            // add context info
            e.setContext(this);
            throw e;
        }
        // The order is parsed attributes, then the safe-value hook, then set, and only then the
        // required check, so the check sees whatever the hooks stored.
        initAttrsSafe();
        this.set();
        checkRequiredAttrs();
    }

    /**
     * Empty hook that subclasses may override. The default and safe-value constructors call it
     * after the attribute hooks, but the mixed constructor calls it before any attribute is read.
     */
    public void set()
    { }


    // ***********************************************************************************
    // ** Methods for externalization **
    // *********************************

    // -----------------
    // Encoding
    // -----------------

    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
        // Only the value attribute is written, and the encoder receives it even when it is the
        // shared sentinel.
        TypedElement.AttributeEncoder attEnc = new TypedElement.AttributeEncoder(out);
        attEnc.encode(attr_value, ext);
    }

    // Decoding
    // -----------------

    static Element_constant decode(DecodingInputStream din, Extension ext)
            throws TdomAttributeException, IOException, TdomContentException
    {
        // Builds the element through the default constructor, so the hooks and the
        // required-attribute check run as for direct construction; din and ext are not consulted.
        return new Element_constant();
    }

    // ***********************************************************************************
    // ** Getters **
    // *************

    @Override
    public void __dumpElementSnapshot(List< TypedSubstantial< Extension > > list)
    {
    }

    @Override
    public final int getTagIndex()
    {
        // Fixed index 32, which the iterator lookahead and semiparse compare against to recognise
        // this type without a cast test.
        return TAG_INDEX;
    }

    /**
     * 
     * @code attr_value
     * 
     */
    @Undocumented
    public final Attr_value getAttr_value()
    {
        // Lazily swaps the shared sentinel for a fresh instance, so changes made through the
        // returned attribute affect only this element. For example, a new element returns a fresh
        // Attr_value on the first call and that same object on every later call.
        if (attr_value == Attr_value.unspecified)
        {
            attr_value = new Attr_value();
        }
        return attr_value;
    }

    @Undocumented
    public final Attr_value readAttr_value()
    {
        // Unlike getAttr_value this never allocates, so it may return Attr_value.unspecified;
        // compare against it by reference to test absence.
        return attr_value;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // A new one-element array is built on each call, so callers may alter the array without
        // affecting the element.
        return new TypedAttribute[]{ attr_value };
    }

    // ***********************************************************************************
    // ** Instance creation **
    // **************************

    // -----------------
    // Parse constructor
    // -----------------

    /**
     * Private parsing constructor.<br>
     */
    private Element_constant(org.w3c.dom.Element elem, Extension env, TypedNode.ParseListener< Element > plis)
            throws TdomAttributeException, TdomContentException
    {
        super(elem);
        // Reads value straight from the DOM element and bypasses the initAttrs hooks; env and plis
        // are not used on this path.
        attr_value = Attr_value.from(elem);
        checkRequiredAttrs();
    }

    /**
     * Parsing constructor.<br>
     */
    Element_constant(ContentMapping cmap, Extension env, TypedNode.ParseListener< Element > plis)
            throws TdomAttributeMissingException, TdomAttributeException, TdomAttributeSyntaxException,
            TdomContentException
    {

        // extractElement pulls the DOM element out of the content mapping, then the private DOM
        // constructor does the work.
        this(extractElement(cmap), env, plis);
    }

    // -----------------------------------------------------
    // Constructor from safe values
    // -----------------------------------------------------

    /**
     * Constructor for JAVA programming.<br>
     * @see #initAttrsSafe
     */
    public Element_constant(TypedAttribute.SafeValues safeValues) throws TdomAttributeMissingException
    {
        super(name);
        // Runs the safe-value hook, set and the required check in the same order as the default
        // constructor, but skips initAttrs.
        initAttrsSafe();
        this.set();
        checkRequiredAttrs();
    }

    // -----------------------------------------------------
    // Mixed constructor
    // -----------------------------------------------------

    /**
     * Generic constructor for semiparsing<br>
     * @param preatts help argument to select this constructor
     * @param substants children to set as substants (no length check!!)
     */
    @SafeVarargs
    private Element_constant(TypedAttribute.__PreAtts preatts, TypedSubstantial< Extension >... substants)
            throws TdomContentException
    {
        super(name);
        // The __PreAtts parameter only separates this overload from the public varargs ones. The
        // children go to the inherited semiparseEmpty, and the class keeps no child fields itself.
        semiparseEmpty(substants);
        // set runs here, before the public semiparsing constructor reads any attribute.
        this.set();
    }

    // -----------------
    // Semiparse constructor
    // -----------------

    /**
     * Semiparsing constructor<br>
     * Constructor takes attributes as SAX type and other children as objects.<br>
     * @param ats the attribute collection (per default as SAX object);
     *            should be {@literal null} for unspecified
     * @param substants further children to set as substantial children
     */
    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_constant(@Opt Attributes ats, TypedSubstantial< Extension >... substants)
            throws TdomAttributeMissingException, TdomAttributeSyntaxException, TdomContentException
    {
        // Delegates first, so the children are processed and set has run before attributes are
        // read.
        this(TypedAttribute.__preAtts, substants);
        // ** read attributes **
        if (ats != null)
        {
            // A null ats leaves value as the sentinel. The locations are null because no source
            // stream exists on this path.
            initAttrsSafe(null, null, ats);
        }
        try
        {
            // The overridable hooks come next and may replace what the SAX attributes supplied;
            // the required check runs last.
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            // add context info
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        checkRequiredAttrs();
    }

    // **generic constructor**

    @SafeVarargs
    public Element_constant(TypedSubstantial< Extension >... substants) throws TdomAttributeMissingException,
            TdomAttributeSyntaxException, TdomContentException
    {
        // No attributes are read on this path, so value is still what the mixed constructor left
        // when checkRequiredAttrs runs.
        this(TypedAttribute.__preAtts, substants);
        checkRequiredAttrs();
    }

    // -----------------
    // Dispatch methods (for functional programming)
    // -----------------

    static Element_constant parse(org.w3c.dom.Element elem, Extension env, TypedNode.ParseListener< Element > plis)
            throws TdomAttributeException, TdomContentException
    {
        // Package-private dispatch points that the closures below forward to.
        return new Element_constant(elem, env, plis);
    }

    static Element_constant parse(ContentMapping cmap, Extension env, TypedNode.ParseListener< Element > plis)
            throws TdomAttributeException, TdomContentException
    {
        return new Element_constant(cmap, env, plis);
    }

    static TypedContent.ParsingConstructor< ? extends Element_constant, Element, Extension, TdomAttributeException > getParseClosure()
    {
        // The closure is built on the first call and cached in parseClosure, so later calls return
        // the same object.
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor< Element_constant, Element, Extension, TdomAttributeException >()
                {
                    @Override
                    public Element_constant newInstance(ContentMapping cmap, Extension env, TypedNode.ParseListener< Element > plis)
                            throws TdomAttributeException, TdomContentException
                    {
                        // The content-mapping route ends in the private DOM constructor.
                        return Element_constant.parse(cmap, env, plis);
                    }

                    @Override
                    public Element_constant newInstance(SAXEventStream open, Extension env,
                            TypedNode.ParseListener< Element > plis) throws TdomXmlException, TdomAttributeException,
                            TdomContentException
                    {
                        // The SAX route ends in the public streaming parse.
                        return Element_constant.parse(open, env, plis);
                    }

                };
        }
        return parseClosure;
    }

    /**
     * Declared after its getter; it starts null and only getParseClosure fills it.
     */
    private static TypedContent.ParsingConstructor< ? extends Element_constant, Element, Extension, TdomAttributeException > parseClosure = null;

    static TypedContent.DecodingConstructor< ? extends Element_constant, Extension, TdomAttributeException > getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Same lazy caching for decoding; newInstance forwards to decode.
            decodeClosure =
                new TypedContent.DecodingConstructor< Element_constant, Extension, TdomAttributeException >()
                {
                    @Override
                    public Element_constant newInstance(DecodingInputStream din, Extension ext)
                            throws TdomAttributeException, IOException, TdomContentException
                    {
                        return Element_constant.decode(din, ext);
                    }

                };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor< ? extends Element_constant, Extension, TdomAttributeException > decodeClosure = null;

    // ***********************************************************************************
    // ** Methods for element parsing via SAX **
    // *****************************************

    /*
     * Initialize attributes from (SAX) Attributes object.<br>
     */
    @Override
    protected void initAttrs(Attributes ats)
    {
        // An absent value yields the shared sentinel rather than a new attribute.
        attr_value = Attr_value.from(ats);
    }

    // ** array based parsing **

    static Element_constant[] parseStar(SAXEventStream open, Extension env, TypedNode.ParseListener< Element > plis)
            throws TdomXmlException, TdomAttributeException, TdomContentException
    {
        ArrayList< Element_constant > acc = new ArrayList<>();
        // Zero or more: the loop stops at the first position that is not a "constant" start
        // element, so input without one yields an empty array.
        while (lookahead(open, env, false))
            acc.add(parse(open, env, plis));
        return acc.toArray(new Element_constant[acc.size()]);
    }

    static Element_constant[] parsePlus(SAXEventStream open, Extension env, TypedNode.ParseListener< Element > plis)
            throws TdomXmlException, TdomAttributeException, TdomContentException
    {
        ArrayList< Element_constant > acc = new ArrayList<>();
        // One or more: the first parse runs without lookahead, so a missing element surfaces as
        // whatever parse throws.
        do
            acc.add(parse(open, env, plis));
        while (lookahead(open, env, false));
        return acc.toArray(new Element_constant[acc.size()]);
    }

    static Element_constant parseOptional(SAXEventStream open, Extension env, TypedNode.ParseListener< Element > plis)
            throws TdomXmlException, TdomAttributeException, TdomContentException
    {
        // Returns null rather than an empty array when the next event is not this element.
        if (lookahead(open, env, false))
            return parse(open, env, plis);
        return null;
    }

    /**
     * Decides whether the given stream has a matching start element at its current position
     * ({@literal true}) or not ({@literal false}).<br>
     * @param env ignored; the matching of an element is independent from the extension,
     *            the parameter is kept for a unified handling of the method
     */
    static boolean lookahead(SAXEventStream open, Extension env, boolean upToAttributes)
    {
        // Only the element name is compared. env and upToAttributes are ignored, so attributes are
        // never inspected before parse.
        if (open.lookaheadStartElement(name))
            return true;
        return false;
    }

    // *************************************************************************
    // ** Parsing **
    // *************************************************

    /**
     * Parses an element of this type from the given stream.<br>
     * Attributes are initialized from the parsed data and required attributes are checked.<br>
     */
    public static Element_constant parse(SAXEventStream open, Extension env, TypedNode.ParseListener< Element > plis)
            throws TdomXmlException, TdomAttributeException, TdomContentException
    {
        // begin is taken before the start tag is consumed and serves as the location for error
        // reports.
        final Location begin = open.getLocation();
        final Attributes __atts = matchStartElement(open, name);
        // Ethereal nodes between the start and end tags are collected first, and end is recorded
        // before matchEndElement consumes the end tag.
        List __prethereals = extractEthereals(open);
        final Location end = open.getLocation();
        matchEndElement(open, name);
        // The anonymous subclass overrides initAttrs, which the default constructor calls. The
        // captured attributes and locations are therefore applied during construction, before set
        // and the required check.
        Element_constant res = new Element_constant()
        {
            @Override
            protected void initAttrs()
            {
                initAttrsSafe(begin, end, __atts);
            }
        };
        /*
         * Perform any checks after deferred initialization of attributes
         */
        try
        {
            // A missing-attribute exception reported here carries both the element and the begin
            // location.
            res.checkRequiredAttrs();
        }
        catch (TdomAttributeMissingException e)
        {
            e.setContextAndLocation(res, begin);
            throw e;
        }

        // Ethereals found inside the element are stored as preceding ethereals of the result.
        if (!__prethereals.isEmpty())
            res.getPrecedingEthereals().addAll(__prethereals);
        // Ethereals directly after the end tag become trailing ethereals.
        List __posthereals = extractEthereals(open);
        if (!__posthereals.isEmpty())
            res.getEtherealContainer().getTrailingEthereals().addAll(__posthereals);

        // When a listener is given, it is told only after the attributes and ethereals are in
        // place.
        if (plis != null)
            plis.element(res);
        return res;
    }

    // *************************************************************************
    // ** semiparsing **
    // ******************************

    static Element_constant[] semiparseStar(Iterators.MultipleLookaheadIterator< ? extends Element > in)
            throws TdomContentException
    {
        // Zero or more from an iterator of built Elements; an exhausted iterator gives an empty
        // array.
        ArrayList< Element_constant > acc = new ArrayList<>();
        while (lookahead(in, false))
            acc.add(semiparse(in));
        return acc.toArray(new Element_constant[acc.size()]);
    }

    static Element_constant[] semiparsePlus(Iterators.MultipleLookaheadIterator< ? extends Element > in)
            throws TdomContentException
    {
        ArrayList< Element_constant > acc = new ArrayList<>();
        // The first semiparse is unconditional, so empty or mismatched input throws.
        do
            acc.add(semiparse(in));
        while (lookahead(in, false));
        return acc.toArray(new Element_constant[acc.size()]);
    }

    @Opt
    static Element_constant semiparseOptional(Iterators.MultipleLookaheadIterator< ? extends Element > in)
            throws TdomContentException
    {
        if (lookahead(in, false))
            return semiparse(in);
        return null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator< ? extends Element > in, boolean upToAttributes)
    {
        if (!in.hasNext())
            return false;
        // lookahead(0) peeks without consuming, and only the tag index decides the match.
        Element next = in.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return true;

        return false;
    }

    /**
     * Takes the next element from the input if it is of type Element_constant.<br>
     * @param stream the stream to accept the element from
     * @throws TdomContentException if the input is exhausted or the next
     *             element is of a different type
     */
    static Element_constant semiparse(Iterators.MultipleLookaheadIterator< ? extends Element > stream)
            throws TdomContentException
    {
        // Exhausted input raises TdomContentEndException. A different type raises
        // TdomContentException naming that element, and only a match is consumed with next. For
        // example, if a non-constant element comes first, its name is reported and the iterator
        // keeps it.
        if (!stream.hasNext())
            throw new TdomContentEndException(null);
        Element next = stream.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_constant) stream.next();
        throw new TdomContentException(null, next.getName());
    }

    // ************************************************************************
    // ** Matching **
    // ***************

    @Override
    public void host(Visitor visitor)
    {
        // Element-level double dispatch: the visitor overload for Element_constant is chosen
        // statically.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // The matcher overload for Element_constant is chosen the same way.
        matcher.action(this);
    }

    // ***********************************************************************************
    // ** Initialization of attributes **
    // **********************************

    /**
     * Method that is overridden in the parsing method to set the attributes
     * from the parsed data.<br>
     * This method does nothing if its body is not overridden.<br>
     * @throws TdomAttributeSyntaxException
     */
    protected void initAttrs() throws TdomAttributeSyntaxException
    {
    }

    /**
     * Initialize attributes from safe values.<br>
     * This method does nothing, if its body is not overridden.<br>
     * @see #checkRequiredAttrs
     */
    protected void initAttrsSafe()
    {
    }

    /**
     * Checks required attributes.<br>
     * The method adds object context when throwing an exception.<br>
     * @throws TdomAttributeMissingException if a required attribute is missing
     * @returns "this"
     */
    public final Element_constant checkRequiredAttrs()
            throws TdomAttributeMissingException
    {
        try
        {
            // Only one attribute needs checking. The exception is enriched with this element as
            // context and rethrown, and on success this is returned so calls can be chained.
            attr_value.checkRequired();
        }
        catch (TdomAttributeMissingException e)
        {
            e.setContext(this);
            throw e;
        }
        return this;
    }

    // ***********************************************************************************
    // ** Type identification **
    // *************************
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Combines the element name, its class and the single attribute's info into one
        // descriptor.
        return new TypedDTD.ElementInfo(name, Element_constant.class, Attr_value.getInterfaceInfo());
    }

}
