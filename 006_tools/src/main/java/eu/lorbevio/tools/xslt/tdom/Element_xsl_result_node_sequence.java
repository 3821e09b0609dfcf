/*
 * Models the XSLT-namespace element result_node_sequence as a typed node with no content and one
 * attribute, number, which checkRequiredAttrs treats as mandatory. Instances come from several
 * routes: a DOM element or ContentMapping, a SAX event stream through parse and its star, plus and
 * optional loops, a binary stream through decode, or already built children through the
 * semiparsing constructors. Each constructor except the private helper ends in checkRequiredAttrs,
 * so a missing number raises TdomAttributeMissingException. Attribute values reach an instance
 * through the overridable initAttrs hook, which decode and parse override in anonymous subclasses
 * to hand over the attributes they read. Static lookahead methods peek at the next SAX event or
 * the next element's tag index without consuming it, the matching parse or semiparse then consumes
 * one element, and lazily cached closures expose decode and parse to generic content machinery.
 */
package eu.lorbevio.tools.xslt.tdom;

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
 * interface undocumented 
 */
@Undocumented
public class Element_xsl_result_node_sequence extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Unique index of this tag in the TDOM of "xslt".
     */
    public static final int TAG_INDEX = 13 ;

    /**
     * Handling the attribute "number". 
     */
    @Undocumented
    public static class Attr_number
        extends CDataAttribute
    implements
        Visitable<Visitor>, Matchable<Matcher>
    {
        /**
         * Namespace name with empty URI and prefix and the local name number; both from methods
         * look the attribute up by it, and getNamespaceName returns it.
         */
        @Undocumented
        public final static NamespaceName namespaceName =
            new NamespaceName("", "", "number");

        /**
         * Null means the attribute has no default, so getDefaultValue returns null and an absent
         * number leaves the attribute unspecified rather than filled in.
         */
        final static String defaultValue = null ;

        /**
         * One instance shared by every element lacking the attribute; getAttr_number swaps it for
         * a fresh instance before returning, while readAttr_number may return it as is.
         */
        public static final Attr_number unspecified = // returned if not specified
            new Attr_number() ;

        static {
            // Marks the shared instance as unspecified, so isSpecified is false for it and
            // checkRequired throws whenever an element still holds it.
            unspecified.makeUnspecified() ;
        }

		/**
		 * Used for the shared unspecified instance and by getAttr_number to give an element its
		 * own object.
		 */
		Attr_number() {}

        // any other (special) instances of attribute type:
        Attr_number(String authoName) {
            // Wraps a value that from found in DOM or SAX input.
            super(safeValues, authoName) ;
        }

        /**
         * Double dispatch: the static type of this selects the visitor's overload for Attr_number.
         */
        public void host(Visitor visitor) { visitor.visit(this) ; }
        public void identify(Matcher matcher) { matcher.action(this) ; }

        /**
         * Namespace name of this attribute.<p>
         */
        public final NamespaceName getNamespaceName() {
            return Attr_number.namespaceName ;
        }

        /**
         * Throws with a null context when the value is unspecified; the element's
         * checkRequiredAttrs catches it and adds the element as context before rethrowing.
         * Together with isOptional returning false, this makes number mandatory.
         */
        public void checkRequired() // from super-class Attribute
            throws TdomAttributeMissingException
        {
            if (isSpecified()) return ;
            throw new TdomAttributeMissingException(null, this) ;
        }

        /**
         * Parse from a DOM-node.
         */
        @Undocumented
        public static Attr_number from(org.w3c.dom.Element content_mapping)
        {
            // find yields null when the DOM element has no number attribute; that case returns the
            // shared unspecified instance instead of allocating a new one.
            @Opt String authoName =
                find(content_mapping, namespaceName) ;
            if (authoName != null) return new Attr_number(authoName) ;
            else return unspecified ;
        }

        /**
         * Parse from a SAX-layer IAttributes.
         */
        @Undocumented
        public static Attr_number from(Attributes attributes) // from SAX layer (IAttributes)
        {
            // Same rule as the DOM variant, applied to a SAX attribute set: absent means the
            // shared unspecified instance.
            @Opt String authoName =
                find(attributes, namespaceName) ;
            if (authoName != null) return new Attr_number(authoName) ;
            else return unspecified ;
        }

        /**
         * The attribute is optional in the original TXD.<p>
         */
        public final boolean isOptional() {
            // Returns false, consistent with checkRequired rejecting an unspecified value.
            return false ;
        }

        /**
         * The attribute is fixed to the used default value in the original TXD.<p>
         */
        public final boolean isFixed() {
            // Not fixed, so the value is whatever the input supplies.
            return false ;
        }

        /**
         * Property of this attribute in the original TXD.<p>
         *
         */
        public final String getDefaultValue() {
            return defaultValue ;
        }

        /**
         * Describes the attribute for the DTD model; the element's getInterfaceInfo embeds this
         * record.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_number.class) ;
        }

    } ;


    /**
     * Starts as the shared unspecified instance. This initializer runs after the super constructor
     * returns, so a constructor must assign the parsed value after its super call, as the DOM
     * constructor does.
     */
    private Attr_number
        attr_number = Attr_number.unspecified ;

    /**
     * Qualified tag name; name below holds the same prefix and local name together with the XSLT
     * namespace URI.
     */
    public final static String
        TAG_NAME = "xsl:result_node_sequence";

    /**
     * Unique index of this tag in the TDOM of "xslt".
     */
    public final int getTagIndex() { return TAG_INDEX ; }

    public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform" ;
    final static String prefix = "xsl" ;
    final static String localName = "result_node_sequence" ;

    /**
     * Used by lookahead and parse to match start and end tags in the SAX stream, and passed to
     * super by every constructor except the DOM one.
     */
    public static final NamespaceName name =
        new NamespaceName(namespaceURI, prefix, localName) ;

    /**
     * Order matters: initAttrs runs first (a no-op here, overridden by decode and parse), then
     * initAttrsSafe, then set, and only then checkRequiredAttrs. Called directly with the default
     * hooks, nothing supplies number, so the check throws TdomAttributeMissingException.
     */
    @Undocumented
    public Element_xsl_result_node_sequence()
        throws
            TdomAttributeMissingException,
            TdomAttributeSyntaxException
    {
        super(name) ;
        try {
            initAttrs() ;
        } catch (TdomAttributeSyntaxException ex) {
            // Attaches this element as context, so the error names the element whose attribute was
            // malformed.
            ex.setContext(this) ;
            throw ex ;
        }
        initAttrsSafe() ;
        set() ;
        checkRequiredAttrs() ;
    }

    // -------- DOM constructors --------

    private Element_xsl_result_node_sequence(
        org.w3c.dom.Element content_mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws
            TdomContentException,
            TdomAttributeException
    {
        // After super returns, the field initializer has set attr_number to the unspecified
        // instance; the next assignment replaces it with the value read from the DOM element.
        super(content_mapping) ;
        this.attr_number = Attr_number.from(content_mapping) ;
            // A DOM element without number fails here with TdomAttributeMissingException.
            checkRequiredAttrs() ;
}

    // parsing/decoding constructors
    Element_xsl_result_node_sequence(ContentMapping content_mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws
            TdomContentException,
            TdomAttributeMissingException,
            TdomAttributeSyntaxException,
            TdomAttributeException

    {
        // extractElement turns the ContentMapping into a DOM element, so both parsing routes share
        // the DOM constructor and its required check.
        this(extractElement(content_mapping), extension, listener) ;
    }

    // -------- Constructors for code generation --------

    public Element_xsl_result_node_sequence
        (TypedAttribute.SafeValues safeValues)
        throws
            TdomAttributeMissingException
    {
        // Unlike the no-arg constructor, initAttrs is not called, so attr_number stays unspecified
        // unless an override of initAttrsSafe supplies it, and checkRequiredAttrs then throws.
        super(name) ;
            initAttrsSafe() ;
        set() ;
        checkRequiredAttrs() ;
    }

    // used by other constructors:
    @SafeVarargs private Element_xsl_result_node_sequence
        (TypedAttribute.__PreAtts __preAtts, // ignored
        TypedSubstantial<Extension>... substantials)
        throws
            TdomContentException
        {
            // Shared core for the semiparsing constructors: hands the children to semiparseEmpty
            // and runs set, but checks no attributes; the public callers do that afterward.
            super(name) ;
            semiparseEmpty(substantials) ;
            set() ;
        }

    /**
     * Runs the private core first, so here set runs before any attribute is applied, the reverse
     * of the no-arg constructor. A null attributes argument skips copying and leaves number to
     * initAttrs overrides; the required check then fails if nothing supplied it.
     */
    @SemiparsingConstructor @SafeVarargs public @Undocumented Element_xsl_result_node_sequence
        (@Opt Attributes attributes,
        TypedSubstantial<Extension>... substantials)
        throws
            TdomContentException,
            TdomAttributeMissingException,
            TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts, substantials) ;
        if (attributes != null)
            initAttrsSafe(null, null, attributes) ;
        try {
            initAttrs() ;
        } catch (TdomAttributeSyntaxException ex) {
            ex.setContext(this) ;
            throw ex ;
        }
        initAttrsSafe() ;
        checkRequiredAttrs() ;
    }

    /**
     * Children only, no attributes: nothing on this class's path assigns attr_number, so
     * checkRequiredAttrs throws TdomAttributeMissingException.
     */
    @SafeVarargs public Element_xsl_result_node_sequence
        (TypedSubstantial<Extension>... substantials) // with semiparsed contents
        throws
            TdomContentException,
            TdomAttributeMissingException,
            TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts, substantials) ;
        checkRequiredAttrs() ;
    }


    /**
     * Defaults hook.<p>
     * Overridable method, called during construction.
     */
    public void set() {}


    /**
     * Writes only the number attribute, because the element has no content to encode; decode must
     * read back exactly this one attribute.
     */
    public final void encode(EncodingOutputStream stream, Extension typo)
        throws IOException
    {
        // attributes:
        new TypedElement.AttributeEncoder(stream).encode(attr_number, typo) ;
    }

    /**
     * The count 1 matches the single attribute that encode writes. The anonymous subclass
     * overrides initAttrs to pass the decoded attributes, with null locations, to initAttrsSafe
     * during construction; attrs is final so the override can capture it.
     */
    static Element_xsl_result_node_sequence decode(DecodingInputStream stream, Extension typo)
        throws TdomContentException, IOException, TdomAttributeException
    {
        final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(1) ;
        Element_xsl_result_node_sequence result = new Element_xsl_result_node_sequence()
            {
                @Override protected void initAttrs() {
                    initAttrsSafe(null, null, attrs) ;
                }
            } ;
        return result ;
    }

   /**
     * Dumps the contents of this element into the given list; this element type has none.<p>
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __contents)
    {
    }

    /**
     * If this element still holds the shared unspecified instance, replaces it with a new object
     * owned by this element, so changes made through the result do not reach the singleton that
     * other elements share.
     */
    @Undocumented
    public final Attr_number getAttr_number() {
        if (attr_number == Attr_number.unspecified) attr_number = new Attr_number() ;
        return attr_number ;
    }

    /**
     * Returns the field without replacement, so the result may be the shared unspecified instance;
     * isSpecified tells whether the input supplied a value.
     */
    @Undocumented
    public final Attr_number readAttr_number() { return attr_number ; } // no default-generation     

    /**
     * Always one entry, which may be the shared unspecified instance.
     */
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[]{
            attr_number,
        } ;
    }



    // -------- DOM parsing --------
    static Element_xsl_result_node_sequence parse
        (org.w3c.dom.Element content_mapping,
         Extension extension,
         TypedNode.ParseListener<Element> listener) 
        throws
            TdomContentException,
            TdomAttributeException
    {
        // The DOM constructor reads number and runs the required check; extension and listener are
        // passed along with the element.
        return new Element_xsl_result_node_sequence(content_mapping, extension, listener) ;
    }

    // -------- ContentMapping parsing --------

    static Element_xsl_result_node_sequence parse
        (ContentMapping content_mapping,
         Extension extension,
         TypedNode.ParseListener<Element> listener) 
        throws
            TdomContentException,
            TdomAttributeException

    {
        // Goes through extractElement into the same DOM constructor.
        return new Element_xsl_result_node_sequence(content_mapping, extension, listener) ;
    }


    /**
     * Created on the first call to getDecodeClosure and reused afterward.
     */
    static private TypedContent.DecodingConstructor<? extends Element_xsl_result_node_sequence, Extension, TdomAttributeException>
        decodeClosure = null ;

    static TypedContent.DecodingConstructor<? extends Element_xsl_result_node_sequence, Extension, TdomAttributeException>
    getDecodeClosure() {
        // Wraps decode behind the generic DecodingConstructor interface, so content decoders can
        // build this element without naming its type.
        if (decodeClosure == null) decodeClosure =
            new TypedContent.DecodingConstructor<Element_xsl_result_node_sequence, Extension, TdomAttributeException>()
            {
                public Element_xsl_result_node_sequence newInstance(DecodingInputStream content_mapping, Extension extension) 
                    throws TdomContentException, IOException, TdomAttributeException
                {
                    return Element_xsl_result_node_sequence.decode(content_mapping, extension) ;
                }
            } ;
        return decodeClosure ;
    }


    /**
     * Created on the first call to getParseClosure and reused afterward.
     */
    static private TypedContent.ParsingConstructor<? extends Element_xsl_result_node_sequence, Element, Extension, TdomAttributeException>
        parseClosure = null ;

    static TypedContent.ParsingConstructor<? extends Element_xsl_result_node_sequence, Element, Extension, TdomAttributeException>
    getParseClosure() {
        // One closure covers both input kinds: a ContentMapping goes through the DOM path and a
        // SAXEventStream through the SAX parse below.
        if (parseClosure == null) parseClosure =
            new TypedContent.ParsingConstructor<Element_xsl_result_node_sequence, Element, Extension, TdomAttributeException>()
            {
                public Element_xsl_result_node_sequence newInstance(ContentMapping content_mapping, Extension extension, TypedNode.ParseListener<Element> listener) 
                    throws TdomContentException, TdomAttributeException
                {
                    return Element_xsl_result_node_sequence.parse(content_mapping, extension, listener) ;
                }

                public Element_xsl_result_node_sequence newInstance(SAXEventStream iIn, Extension extension, TypedNode.ParseListener<Element> listener) 
                    throws TdomXmlException, TdomContentException, TdomAttributeException
                {
                    return Element_xsl_result_node_sequence.parse(iIn, extension, listener) ;
                }
            } ;
        return parseClosure ;
    }


    /**
     * Reads number from a SAX attribute set and yields the shared unspecified instance when it is
     * absent; each call replaces the field, so the last call wins.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
        this.attr_number = Attr_number.from(attributes) ;
    }
	
	// ================================================================
	//      Parsing related
	// ================================================================


    /**
     * Parses a GROUP STAR
     */
    static Element_xsl_result_node_sequence[] parseStar(
        final SAXEventStream iIn,
        Extension extension,
        TypedNode.ParseListener<Element> listener) 
        throws 
			TdomXmlException, 
			TdomContentException,
            TdomAttributeException
    {
        ArrayList<Element_xsl_result_node_sequence> result = 
            new ArrayList<Element_xsl_result_node_sequence>() ;

        // Zero or more: loops while the next event starts this element, and returns an empty array
        // when the first does not.
        while (lookahead(iIn, extension, false)) {
            result.add(parse(iIn, extension, listener)) ;
        }
        return result.toArray(new Element_xsl_result_node_sequence[result.size()]) ;
    }

    /**
     * Parses a GROUP PLUS
     */
    static Element_xsl_result_node_sequence[] parsePlus(
        final SAXEventStream iIn,
        Extension extension,
        TypedNode.ParseListener<Element> listener) 
        throws 
			TdomXmlException, 
			TdomContentException,
            TdomAttributeException
    {
        ArrayList<Element_xsl_result_node_sequence> result = 
            new ArrayList<Element_xsl_result_node_sequence>() ;

        // Parses once before any lookahead, so the caller must already have checked lookahead; the
        // loop then takes any further adjacent occurrences.
        do {
            result.add(parse(iIn, extension, listener)) ;
        } while (lookahead(iIn, extension, false)) ;
        return result.toArray(new Element_xsl_result_node_sequence[result.size()]) ;
    }

    /**
     * Parses a GROUP OPTIONAL
     */
    static Element_xsl_result_node_sequence parseOptional(
        final SAXEventStream iIn,
        Extension extension,
        TypedNode.ParseListener<Element> listener) 
        throws 
			TdomXmlException, 
			TdomContentException,
            TdomAttributeException
    {
        // Returns null rather than an element when the stream is not at this element.
        if (lookahead(iIn, extension, false)) {
            return parse(iIn, extension, listener) ;
        } else {
            return null ;
        }
    }


    /**
     * Checking if the SAX-like iIn-stream is positioned at an element
     * that the method "parse(SAXEventStream, Extension, ParseListener)" can handle.
     */
    static boolean lookahead(final SAXEventStream iIn, Extension extension, boolean alleviated)
    {
        // Peeks without consuming: true only when lookaheadStartElement reports a start tag with
        // this namespace name.
        if (iIn.lookaheadStartElement(name)) {
            return true ;
        } else {
            return false ;
        }
    }


    /**
     * Parse this element; precondition: <code>lookahead(iIn)</code>.
     */
    public static Element_xsl_result_node_sequence parse(
        final SAXEventStream iIn,
        Extension extension,
        TypedNode.ParseListener<Element> listener) 
        throws 
			TdomXmlException, 
			TdomContentException,
            TdomAttributeException
    {
        // START of START element:
        final Location begin = iIn.getLocation() ;
    	
        // parsing START tag:
        final Attributes attrs = matchStartElement(iIn, name) ;
        
        // parsing START ethereals:
        final List myEthereals = extractEthereals(iIn) ;

        // END of START tag = START of END tag:
        final Location end = iIn.getLocation() ;

        // parsing END tag:
        matchEndElement(iIn, name) ;

        // CREATION:
        Element_xsl_result_node_sequence result =
            new Element_xsl_result_node_sequence ()
            {
                // The override runs during construction and hands initAttrsSafe the start-tag
                // attributes together with the locations taken before the start tag and before the
                // end tag; begin, end and attrs are captured final locals.
                @Override protected void initAttrs() {
                    initAttrsSafe(begin, end, attrs) ;
                }
            } ;
        // On failure, sets both this element as context and the start-tag location begin before
        // rethrowing.
        try {
            result.checkRequiredAttrs() ;
        } catch (TdomAttributeMissingException ex) {
            ex.setContextAndLocation(result, begin) ;
            throw ex ;
        }
        //  annotate PE ethereals (TDOM-level ethereals):
        if (!myEthereals.isEmpty()) {
            // Ethereals read between the start and end tags are attached to the result as
            // preceding ethereals.
            result.getPrecedingEthereals().addAll(myEthereals) ;
        }
        //  annotate TE ethereals (TDOM-level ethereals):
        List teEthereal = extractEthereals(iIn) ;
        // Ethereals read after the end tag become trailing ethereals of the result's ethereal
        // container.
        if (!teEthereal.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(teEthereal) ;
        }
        //  OUT:
        if (listener != null) listener.element(result) ;
        // When a listener is given, it has already received the finished element with its
        // ethereals attached.
        return result ;
    }


    /**
     * Lookahead and semiparse loop for <code>*</code>.
     */
    static Element_xsl_result_node_sequence[] semiparseStar(
        Iterators.MultipleLookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        ArrayList<Element_xsl_result_node_sequence> result = 
            new ArrayList<Element_xsl_result_node_sequence>() ;
        // lookahead(0) only peeks, so nothing is consumed until semiparse takes the element; the
        // loop stops at the end or at the first element with another tag index.
        while (lookahead(elements, false)) {
            result.add(semiparse(elements)) ;
        }
        return result.toArray(new Element_xsl_result_node_sequence[result.size()]) ;
    }

    /**
     * Lookahead and semiparse loop for <code>+</code>.
     */
    static Element_xsl_result_node_sequence[] semiparsePlus(
        Iterators.MultipleLookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        ArrayList<Element_xsl_result_node_sequence> result =
            new ArrayList<Element_xsl_result_node_sequence>() ;
        // Like parsePlus, takes the first element without a lookahead; semiparse throws
        // TdomContentEndException or TdomContentException when it is absent or of another type.
        do {
            result.add(semiparse(elements)) ;
        } while (lookahead(elements, false)) ;
        return result.toArray(new Element_xsl_result_node_sequence[result.size()]) ;
    }

    /**
     * Optional semiparse for <code>?</code>
     */
    @Opt
    static Element_xsl_result_node_sequence semiparseOptional(
        Iterators.MultipleLookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        // Returns null and consumes nothing when the iterator is empty or the next element has
        // another type.
        if (lookahead(elements, false)) {
            return semiparse(elements) ;
        } else {
            return null ;
        }
    }

    static boolean lookahead(
        Iterators.MultipleLookaheadIterator<? extends Element> elements, boolean alleviated)
    {
        // Checks hasNext first, so lookahead(0) is never called on an empty iterator; the match is
        // made by TAG_INDEX, not by name.
        if (!elements.hasNext()) return false ;
        Element next = elements.lookahead(0) ;
        if (next.getTagIndex() == TAG_INDEX) return true ;
        return false ;
    }

    static Element_xsl_result_node_sequence semiparse(
        Iterators.MultipleLookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        // Empty input yields an end-of-content error rather than a mismatch error.
        if (!elements.hasNext())
            throw new TdomContentEndException(null) ;
        Element next = elements.lookahead(0) ;
        // Consumes only on a match, and the cast relies on tag index 13 belonging to this element
        // type. A mismatch throws with the next element's name without calling next, so the
        // iterator keeps its position.
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_xsl_result_node_sequence) elements.next() ;
        throw new TdomContentException(null, next.getName()) ; 
    }


    // ================================================================
    //      Visitability, Matchability
    // ================================================================


    public void host(Visitor visitor) {
        // Double dispatch to the visitor overload for this element type.
        visitor.visit(this) ;
    }

    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher action for this element type.
        matcher.action(this) ;
    }

	// ================================================================
	//      Checking, setting
	// ================================================================


    /**
     * Overridable hook for initializing the attributes; may report malformed values.
     */
    protected void initAttrs()
        throws TdomAttributeSyntaxException
    {
    }

    /**
     * Empty hook declaring no checked exceptions, called before checkRequiredAttrs by the no-arg,
     * SafeValues and attribute-taking semiparsing constructors.
     */
    protected void initAttrsSafe()
    {
    }

    /**
     * Returns this so a check can be chained after construction; a failure reported by Attr_number
     * gets this element as context before it is rethrown.
     */
    public final Element_xsl_result_node_sequence checkRequiredAttrs()
        throws TdomAttributeMissingException
    {
        try {
            attr_number.checkRequired() ;
        } catch (TdomAttributeMissingException ex) {
            ex.setContext(this) ;
            throw ex ;
        }
        return this ;
    }

    /**
     * Pairs the element's name and class with the record of its only attribute, number.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo
            (name, Element_xsl_result_node_sequence.class, Attr_number.getInterfaceInfo()) ;
    }

}
