package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <em>Auto-generated TDOM class</em> <br /> General doc see {@link TypedDTD}
 * for the general programming interface.
 *  <br />
 * <b>Element:</b> &lt;xsl:copy-of select="cdata" /&gt;
 */
@User
public class Element_xsl_copy_of extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * <em>Auto-generated TDOM class</em><br />
     * <b>Attribute:</b> select="cdata" <br />
     * <b>NamespaceName:</b> ( "" , "" , "select" )
     */
    @User
    public static class Attr_select extends CDataAttribute
        implements
        	Visitable<Visitor>,
            Matchable<Matcher>
    {

        /**
         * NamespaceName of the attribute <tt>select</tt>, used by
         * {@link Attr_select#getInterfaceInfo()} and other internal tools.
         */
        @User public static final NamespaceName
            name = new NamespaceName("", "", "select");

        /** <em>No default value</em> in the spec */
		final static String defaultValue = null;

        /**
         * Canonical representation of <em>unspecified</em> status.
         */
    	public static final Attr_select unspecified;
        static { unspecified = new Attr_select();
                 // The singleton is marked unspecified once here; every element without a select
                 // attribute points to this same object.
                 unspecified.makeUnspecified(); }

        /** Constructor without a given value. */
		Attr_select()
        {
            super(name);
        }

        /** Constructor for <b>specified</b> state with given String value. */
        public Attr_select(String value)
        {
            super(name, value);
        }

		/**
		 * {@inheritDoc} <br />
		 * Role method for interface {@link Visitable} and class
		 * {@link Matchable}
		 */
        @Override
		public void host(Visitor v)
        {
    		v.visit(this);
        }

		/**
		 * {@inheritDoc} <br />
		 * Role method for interfaces {@link Visitable} and class
		 * {@link Matchable}
		 */
        @Override
		public void identify(Matcher m)
        {
    		m.action(this);
        }

        /**
         * {@inheritDoc} <br />
         * Fulfills {@link CDataAttribute#checkRequired()} <br />
         * Here, we simply check that the object is {@link #isSpecified()}.
         */
        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            // Required check: an unspecified select makes construction of the enclosing element
            // fail.
            if (!isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }

        // factory methods to convert from specific external types

        /**
         * Parse and convert the attribute of the given
         * {@link org.w3c.dom.Element} into a
         * {@link Element_xsl_copy_of.Attr_select}.
         */
        @User
        public static Attr_select from(org.w3c.dom.Element element)
        {
            // A missing attribute yields the shared unspecified instance instead of a new object,
            // so identity comparison with unspecified detects absence.
            String value = find(element, name);
            if (value != null)
                return new Attr_select(value);
            else
                return unspecified;
        }

        /**
         * Parse and convert given {@link Attributes} element into a
         * {@link Element_xsl_copy_of.Attr_select}.
         */
        @User
        public static Attr_select from(Attributes attributes)
        {
            String value = find(attributes, name);
            if (value != null)
                return new Attr_select(value);
            else
                return unspecified;
        }


        // ----- TypedAttributeTypeInfo-Implementation

        /* (non-Javadoc)
         * @see
    	 * eu.lorbevio.tools.tdom.runtime.TypedAttribute#isOptional()
    	 */
    	@Override
    	public final boolean isOptional()
    	{
    		// The attribute is required in the DTD, hence neither optional nor fixed, and it has
    		// no default.
    		return false;
    	}

        /* (non-Javadoc)
         * @see eu.lorbevio.tools.tdom.runtime.TypedAttribute#isFixed()
    	 */
    	@Override
    	public final boolean isFixed()
    	{
    		return false;
    	}

        /* (non-Javadoc)
         * @see
    	 * eu.lorbevio.tools.tdom.runtime.TypedAttribute#getDefaultValue()
    	 */
    	@Override
    	public final String getDefaultValue()
    	{
    		return defaultValue;
    	}

        /* for DTD-Info */
        static public eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo
			getInterfaceInfo()
		{
	    	return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(
				name, Attr_select.class);
		}
    }

    // ***********************************************************************

    private Attr_select attr_select = Attr_select.unspecified;

    // ***********************************************************************

    /**
     * Tag name of the element <tt>Element_xsl_copy_of</tt>.
     */
    public static final String TAG_NAME = "xsl:copy-of";

	// ------------------------------ Constructors -----------------------------

    /** Constructor for element with all contents unspecified/empty */
    public Element_xsl_copy_of()
    {
        // Because select is required and starts out unspecified, this constructor throws
        // TDOMRequiredException unless initAttrs() is overridden to supply it, as the parse method
        // does.
        super(name);
        initAttrs();
        set();
        try
    	{
            checkRequiredAttrs();
    	}
        catch (TDOMException e)
        {
            throw new TDOMRequiredException("<" + name + ">", e);
        }
    }

    // ------------------------------ Internal constructors --------------------

    private Element_xsl_copy_of(org.w3c.dom.Element element, Extension state,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
    {
        super(element);
        // The attribute is taken straight from the DOM element rather than through initAttrs().
        attr_select =
            attr_select = Attr_select.from(element);
        try
    	{
            checkRequiredAttrs();
    	}
        catch (TDOMException e)
        {
            throw new TDOMRequiredException("<" + name + ">", e);
        }
    }

    Element_xsl_copy_of(ContentMapping mapping, Extension state,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
    {
    	// The mapping is reduced to its DOM element, and construction continues as for DOM input.
    	this(extractElement(mapping), state, parseListener);
    }

    // ------------------------------ Public constructors ----------------------

    /** Constructor with given valid contents. */
    @SafeVarargs
    public Element_xsl_copy_of(
        TypedSubstantial<Extension>... substantials)
    throws TdomContentException
    {
        this(null, substantials);
    }

    /** @see #semiparseEmpty */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_copy_of(@Opt Attributes attributes,
        TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        super(name);
    	// With null attributes only the overridable initAttrs() runs, so select stays unspecified
    	// and the required check below fails.
    	if (attributes != null)
    		initAttrs(attributes);
    	initAttrs();
    	// Verifies that no content elements were given, since this element is declared empty.
    	semiparseEmpty(substantials);
        set();
        try
    	{
            checkRequiredAttrs();
    	}
        catch (TDOMException e)
        {
            throw new TDOMRequiredException("<" + name + ">", e);
        }
    }

    /**
     * Finalize the contruction of the object. This is called from all
     * external constructors.
     */
    public void set()
    {
        // stub
    }

    // ------------------------------ Encode and decode methods-----------------

    @Override
	public final void encode(EncodingOutputStream out, Extension state)
    throws IOException
    {
        TypedElement.AttributeEncoder a = new TypedElement.AttributeEncoder(out);
        // Only the select attribute is written; the element has no content to encode.
        a.encode(attr_select, state);
    }

    static Element_xsl_copy_of decode(DecodingInputStream in, Extension state)
    throws IOException {
        // Decoding always builds an element through the no-arg constructor and installs the
        // attribute read from the stream in its initAttrs(); that constructor runs
        // checkRequiredAttrs, so with select unspecified it throws TDOMRequiredException.
        final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
        return new Element_xsl_copy_of() {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
    }

    // ------------------------------ UTILITY FOR TDOM INTERNAL USE ONLY -------

    /** TDOM-internal use only! */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> conts)
    {
       // no contents.
       return;
    }

    // ------------------------------- Methods ---------------------------------

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

	// ------------------------------- accessors -------------------------------

    /**
     * Accessor method for <tt>select</tt> attribute
     * ({@link Attr_select}).
     * If the attribute is {@link Attr_select#unspecified}, it is replaced
     * by a fresh {@link Attr_select} object.
     * @return the object for the <tt>select</tt> attribute.
     */
	@User
    public final Attr_select getAttr_select()
    {
        // Replacing the shared unspecified instance with a fresh object keeps writes through this
        // getter from changing the static singleton that every unset element shares.
        if (attr_select == Attr_select.unspecified)
            attr_select = new Attr_select();
        return attr_select;
    }

    /**
     * To read {@link Attr_select} without setting the attribute to a
     * specified value (e.g. for query-only).
     */
	@User
    public final Attr_select readAttr_select()
    {
        // Unlike getAttr_select, this returns the shared unspecified instance when unset, so
        // callers must not modify the result.
        return attr_select;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // The array holds the current field, which may be the shared unspecified instance.
        return new TypedAttribute[] { attr_select };
    }

    // ------------------------------- parse static methods --------------------

    static Element_xsl_copy_of parse(org.w3c.dom.Element element,
            Extension state, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException
    {
        return new Element_xsl_copy_of(element, state, parseListener);
    }

    static Element_xsl_copy_of parse(ContentMapping mapping,
            Extension state, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException
    {
        return new Element_xsl_copy_of(mapping, state, parseListener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_xsl_copy_of, Element, Extension, TdomAttributeException>
    	parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_xsl_copy_of, Element, Extension, TdomAttributeException> getParseClosure() {
        // Lazily created and not synchronized; concurrent first calls may each build an instance,
        // which is harmless since the closures hold no state.
        if (parseClosure==null)
        {
            parseClosure
                = new TypedContent.ParsingConstructor<Element_xsl_copy_of, Element, Extension, TdomAttributeException>()
                    {

                        @Override
                        public Element_xsl_copy_of newInstance(
                                ContentMapping m, Extension state,
                                TypedNode.ParseListener<Element> parseListener)
                                throws TdomContentException, TdomAttributeException
                        {
                            return Element_xsl_copy_of.parse(
                                m, state, parseListener);
                        }

                        @Override
                        public Element_xsl_copy_of newInstance(
                                SAXEventStream s, Extension state,
                                TypedNode.ParseListener<Element> parseListener)
                                throws TdomXmlException, TdomContentException, TdomAttributeException
                        {
                            return Element_xsl_copy_of.parse(
                                s, state, parseListener);
                        }
                    };
        }
        return parseClosure;
    }

    static private TypedContent.DecodingConstructor<? extends Element_xsl_copy_of, Extension, TdomAttributeException>
    	decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_xsl_copy_of, Extension, TdomAttributeException> getDecodeClosure() {
        // Same lazy, unsynchronized creation as the parse closure.
        if (decodeClosure==null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_copy_of, Extension, TdomAttributeException>() {
                @Override
                public Element_xsl_copy_of newInstance(DecodingInputStream in, Extension state) throws IOException {
                    return Element_xsl_copy_of.decode(in, state);
                }
    		};
        }
        return decodeClosure;
    }



    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    @Override
	protected void initAttrs(Attributes xml)
    {
        // Replaces the field even when the attribute is absent, then setting it to the unspecified
        // instance.
        attr_select = Attr_select.from(xml);
    }

    static Element_xsl_copy_of[] parseStar(
			SAXEventStream stream, Extension state,
	        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        List<Element_xsl_copy_of> result = new ArrayList<Element_xsl_copy_of>();
	    // Zero or more: returns an empty array when the next event is not this start tag.
	    while (lookahead(stream, state, false))
	        result.add(parse(stream, state, parseListener));
        return result.toArray(new Element_xsl_copy_of[result.size()]);
    }


    static Element_xsl_copy_of[] parsePlus(
			SAXEventStream stream, Extension state,
	        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        List<Element_xsl_copy_of> result = new ArrayList<Element_xsl_copy_of>();
	    // One or more: the first parse happens without lookahead, so a missing element raises the
	    // parse error from matchStartElement.
	    do
	        result.add(parse(stream, state, parseListener));
	    while (lookahead(stream, state, false));
        return result.toArray(new Element_xsl_copy_of[result.size()]);
    }

    static Element_xsl_copy_of parseOptional(
			SAXEventStream stream, Extension state,
	        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
	    // Returns null instead of throwing when the element is absent.
	    return lookahead(stream, state, false)
            ? parse(stream, state, parseListener)
            : null;
    }

    /**
     * Only the start tag is checked; the isEmpty flag does not affect the result.
     */
    static boolean lookahead(SAXEventStream stream, Extension state, boolean isEmpty)
    {
        // start-tag, possibly empty contents
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_xsl_copy_of parse(
        	SAXEventStream stream, Extension state,
        	TypedNode.ParseListener<Element> parseListener)
        	throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        final Location loc1 = stream.getLocation();

        // Location is captured before and after the start tag so the element's span covers just
        // the start tag; the element must be empty, so the end tag is matched right after.
        final Attributes attrs = matchStartElement(stream, name);

        final Location loc2 = stream.getLocation();

        matchEndElement(stream, name);

        // The anonymous subclass overrides initAttrs() so that the no-arg constructor, which calls
        // initAttrs() before checkRequiredAttrs(), picks up the parsed attributes; without it a
        // present select attribute would be ignored and construction would fail as missing.
        Element_xsl_copy_of result = new Element_xsl_copy_of() {
            /* (non-Javadoc)
             * @see eu.lorbevio.tools.xslt.tdom.Element_xsl_copy_of#initAttrs()
             */
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // Sets the span from the start of the start tag up to its end, as captured before matching
        // the end tag.
        result.setLocation(loc1, loc2);

        // The listener is optional; it is told about the element only once it has been fully
        // built.
        if (parseListener!=null)
            parseListener.element(result);

        return result;
    }

    // ------------------------------ semiparse -------------------------------

    static Element_xsl_copy_of[] semiparseStar(
	        LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
		List<Element_xsl_copy_of> result = new ArrayList<Element_xsl_copy_of>();
        // Zero or more elements are consumed from the iterator; stops at the first element with a
        // different tag.
        while (lookahead(iter, false))
            result.add(semiparse(iter));
        return result.toArray(new Element_xsl_copy_of[result.size()]);
    }

    static Element_xsl_copy_of[] semiparsePlus(
	        LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
		List<Element_xsl_copy_of> result = new ArrayList<Element_xsl_copy_of>();
	    // At least one element is required; semiparse throws if the first one does not match.
	    do
            result.add(semiparse(iter));
	    while (lookahead(iter, false));
        return result.toArray(new Element_xsl_copy_of[result.size()]);
    }

    @Opt
    static Element_xsl_copy_of semiparseOptional(
	        LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
	    // Consumes nothing and returns null when the next element has a different tag.
	    return lookahead(iter, false)
            ? semiparse(iter)
            : null;
    }

	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean ignored)
    {
        // Matches by tag index, so only elements whose getTagIndex equals 15 are accepted.
        return iter.hasNext()
            && iter.lookahead(0).getTagIndex()==TAG_INDEX;
    }

	static Element_xsl_copy_of semiparse(
			LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // Running out of elements is reported as an error, not as null.
        if (!iter.hasNext())
                throw new TdomContentEndException(null);
        Element e = iter.lookahead(0);
        // The cast is valid because the tag index 15 is reported only by this class through
        // getTagIndex.
        if (e.getTagIndex()==TAG_INDEX)
            return (Element_xsl_copy_of)iter.next();
        throw new TdomContentException(null, e.getName());
    }

	// ------------------------ Matchings/Transformation/Visitor methods ------

    /** Accept method for the {@link Visitor} framework. */
	@Override
	public void host(Visitor v)
    {
        v.visit(this);
    }

    /**
     * {@inheritDoc}<br/>
     * Fulfills {@link Matchable#identify(BaseMatcher)} for the
     * {@link Matchable} non-visitor framework, for usage in the form
     * <code>switch..case</code>-like matching via
     * {@link BaseMatcher}.
     */
	@Override
	public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    /**
     * Check that element and all its (recursive) contents have set
     * all required attributes (see {@link TDOMRequiredException}).
     * @return this
     */
    public final Element_xsl_copy_of checkRequiredAttrs()
    	throws TdomAttributeMissingException
    {
        attr_select.checkRequired();
		return this;
    }

    // for DTD-Info
    @User
    static public eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
    	return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
    				Element_xsl_copy_of.class,
    				Attr_select.getInterfaceInfo()
    	);
    }

    /**
     * Index used by getTagIndex and the semiparse lookahead to recognise this element type.
     */
    static public final int TAG_INDEX = 15;

	// namespace constants for access in subclasses
	static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
	static final String prefix = "xsl";
	static final String localName = "copy-of";

	/**
	 * The {@link NamespaceName} of this element.
	 */
	public static final NamespaceName
		name = new NamespaceName("http://www.w3.org/1999/XSL/Transform", "xsl", "copy-of");

}
