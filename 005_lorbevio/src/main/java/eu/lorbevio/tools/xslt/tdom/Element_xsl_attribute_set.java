package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * element <pre>xsl:attribute-set</pre>
 * 
 * The content is described as follows:
 * 
 * <pre>
 * xsl:attribute*
 * </pre>
 */
@User
public class Element_xsl_attribute_set extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Attribute: <pre>name</pre>
     */
    @User
    public static class Attr_name
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>
    {

        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "name");
        /**
         * A required attribute carries no default value.
         */
        final static String defaultValue = null;

        public final static Attr_name unspecified; 

        static {
            // A single shared instance stands for "not given" and is marked unspecified once at
            // class load.
            unspecified = new Attr_name();
            unspecified.makeUnspecified();
        }

        Attr_name()
        {
        }

        Attr_name(String value)
        {
            super(safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher ruler)
        {
            ruler.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        @Override
        public void checkRequired() throws TdomAttributeMissingException {
            // The exception carries no context. checkRequiredAttrs attaches this element before
            // rethrowing.
            if (isSpecified())
                return;
            throw new TdomAttributeMissingException(null, this);
        }

        @User
        public static Attr_name from(org.w3c.dom.Element element) {
            @Opt String value = find(element, namespaceName);
            // An absent attribute maps to the single shared unspecified instance. Code such as
            // getAttr_name relies on comparing against it by identity.
            if (value == null)
                return Attr_name.unspecified;
            return new Attr_name(value);
        }

        @User
        public static Attr_name from(org.xml.sax.Attributes attributes)
        {
            @Opt String value = find(attributes, namespaceName);
            if (value == null)
                return Attr_name.unspecified;
            return new Attr_name(value);
        }

        @Override
        public final boolean isOptional() {
            // name is a required attribute with no default and no fixed value.
            return false;
        }

        @Override
        public final boolean isFixed() {
            return false;
        }

        @Override
        public final String getDefaultValue()
        {
            return Attr_name.defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
        }
    }

  @User
  public static class Attr_use_attribute_sets extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "use-attribute-sets");

    static final String defaultValue = null;

    /**
     * This is a shared sentinel for an absent use-attribute-sets. Elements test for it by identity, so it
     * must stay unmodified.
     */
    public static final Attr_use_attribute_sets unspecified = new Attr_use_attribute_sets();
    static {
      unspecified.makeUnspecified();
    }

    Attr_use_attribute_sets()
    {
      super();
    }

    Attr_use_attribute_sets(@Opt String value)
    {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    /**
     * The value is stored through the safe path, which skips syntax checking.
     */
    @Override
    public void setValue(String value)
    {
      super.setValue(value, safeValues);
    }

    /**
     * use-attribute-sets is implied and optional, so its absence is never an error.
     */
    @Override
    public void checkRequired()
    {
    }

    @User
    public static Attr_use_attribute_sets from(org.w3c.dom.Element element)
    {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_use_attribute_sets(value) : unspecified;
    }

    @User
    public static Attr_use_attribute_sets from(Attributes attributes)
    {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_use_attribute_sets(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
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
      return new TypedDTD.AttributeInfo(namespaceName, Attr_use_attribute_sets.class);
    }
  }

    // the attributes:
    private Attr_name attr_name = Attr_name.unspecified;
    private Attr_use_attribute_sets attr_use_attribute_sets = Attr_use_attribute_sets.unspecified;

    // the content:
    Element_xsl_attribute elems_1_xsl_attribute[];

    public static final String TAG_NAME = "xsl:attribute-set";
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";
    static final String localName = "attribute-set";
    public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/XSL/Transform", "xsl", "attribute-set");

    /**
     * enforced constructor
     * 
     * @throws TdomAttributeMissingException
     * @throws TdomAttributeSyntaxException 
     */
    @User
    public Element_xsl_attribute_set(Element_xsl_attribute elems_1_xsl_attribute[])
                    throws TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Attribute setup runs first, then content, then the required check. This lets an
        // overriding initAttrs() fill attr_name before checkRequiredAttrs reads it. A syntax error
        // gets this element as context before it is rethrown.
        super(name);
        //   syntactic attr-checks
        try {
          initAttrs();
        } catch (TdomAttributeSyntaxException e) {
          e.setContext(this);
          throw e;
        }
        //   semantic attr normalizations
        initAttrsSafe();
        //   content
        set(elems_1_xsl_attribute);
        //   Required attributes:
        this.checkRequiredAttrs();
    }

    /**
     * parsing constructor
     * 
     * @param node
     * @param extension
     * @param listener
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    private Element_xsl_attribute_set(org.w3c.dom.Element node,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException
    {
        super(node);
        // The content mapping is read by position, and elemDex advances once per particle. The
        // reads must stay in the order of "xsl:attribute*".
        ContentMapping content = DTD.dtd.parseContent(node);
        int elemDex = 0;
        //   Required attributes:
        this.attr_name = Attr_name.from(node);
        this.attr_use_attribute_sets = Attr_use_attribute_sets.from(node);
        //   content
        // 1. xsl:attribute*
        elems_1_xsl_attribute = TypedElement.parseStar(Element_xsl_attribute.getParseClosure(), content.getElem(elemDex++), extension, listener, Element_xsl_attribute.class);
        //   Required attributes:
        this.checkRequiredAttrs();
    }

    /**
     * parsing single constructor
     * 
     * @param content
     * @param extension
     * @param listener
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    Element_xsl_attribute_set(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeMissingException, TdomAttributeException, TdomAttributeSyntaxException
    {
        // The single element is extracted from the mapping and then handled by the DOM parsing
        // constructor.
        this(extractElement(content), extension, listener);
    }

    /**
     * programmatic constructor
     * 
     * @throws TdomAttributeMissingException
     */
    public Element_xsl_attribute_set(TypedAttribute.SafeValues safeValue,
            Element_xsl_attribute elems_1_xsl_attribute[])
                    throws TdomAttributeMissingException
    {
        // initAttrs() is not called here, so this constructor cannot fail with a syntax exception.
        // Only a missing required attribute is reported.
        super(name);
        //   semantic attr normalizations are possible
        initAttrsSafe();
        //   content
        set(elems_1_xsl_attribute);
        this.checkRequiredAttrs();
    }

    /**
     * semi-parsing constructor
     * 
     * @param preatts
     * @param children
     * @throws TdomContentException
     */
    @SafeVarargs
    private Element_xsl_attribute_set(TypedAttribute.__PreAtts preatts,
            final Element... children)
                    throws TdomContentException
    {
        super(name);
        // Anything the star particle did not consume is an error, reported by the name of the
        // first leftover child.
        LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(children);
        this.set(
                Element_xsl_attribute.semiparseStar(iterator));
        if (iterator.hasNext()) {
            throw new TdomContentException(
                    null,
                    iterator.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_attribute_set(final @Opt org.xml.sax.Attributes atts,
            final Element... children)
                    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Content is set first by the private constructor. After that, atts is applied when given,
        // then the syntax check, then the required check. With atts null, name stays at its
        // initial value when the check runs.
        this(TypedAttribute.__preAtts, children);
        //   attrs:
        if (atts != null) {
            // The locations are passed as null because no source position is known for attributes
            // given this way.
            this.initAttrsSafe(null, null, atts);
        }
        //   syntactic attr-checks
        try {
          initAttrs();
        } catch (TdomAttributeSyntaxException e) {
          e.setContext(this);
          throw e;
        }
        //   semantic attr normalizations
        initAttrsSafe();
        //   check required attributes
        this.checkRequiredAttrs();
    }

    @SafeVarargs
    @User
    public Element_xsl_attribute_set(
            final Element... children)
                    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // No attributes are supplied here, so name keeps its initial value when the required check
        // runs.
        this(TypedAttribute.__preAtts, children);
        //   check required attributes
        this.checkRequiredAttrs();
    }

    /**
     * Public method for setting value.
     *
     * @param elems_1_xsl_attribute
     */
    @User
    public void set(Element_xsl_attribute[] elems_1_xsl_attribute)
    {
        // Assertions and Set-Methods:
        //   multiple element xsl:attribute
        this.elems_1_xsl_attribute = checkStar("elems_1_xsl_attribute", elems_1_xsl_attribute.clone());
    }

    /**
     * Standard encoding method
     * 
     * @throws IOException
     */
    @Override
    final public void encode(
            EncodingOutputStream output,
            Extension extension)
                    throws IOException
    {
        // encoding the attributes:
        AttributeEncoder encoder = new AttributeEncoder(output);
        encoder.encode(this.attr_name, extension);
        encoder.encode(this.attr_use_attribute_sets, extension);

        // Encoding of contents:
        // 1. xsl:attribute*
        Element_xsl_attribute.encodeStar(false, elems_1_xsl_attribute, output, extension);
    }

    /**
     * Reading back encoded data
     * 
     * @param input
     * @param extension 
     * @return
     * @throws TdomContentException
     * @throws TdomAttributeException
     * @throws IOException
     */
    static Element_xsl_attribute_set decode(
            DecodingInputStream input,
            Extension extension)
                    throws TdomContentException, TdomAttributeException, IOException
    {
        // Attributes and contents are read in the same order encode writes them: the attributes,
        // then the xsl:attribute sequence.
        final Attributes atts = new AttributeDecoder(input).decode(2);
        return new Element_xsl_attribute_set(
                // Contents:
                Element_xsl_attribute.decodeStar(Element_xsl_attribute.getDecodeClosure(), input, extension, Element_xsl_attribute.class)
        ) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(null, null, atts);
            }
        };
    }

    /**
     * Adds each child element, in order, to the given list.
     * 
     * @param acc
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> acc)
    {
        // 1. xsl:attribute*
        for (Element_xsl_attribute element : elems_1_xsl_attribute)
            acc.add(element);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }
    /**
     * semiparse and the iterator lookahead use this value to recognise this element type.
     */
    public final static int TAG_INDEX = 38;

    // Attribute: name

    @User
    public final Attr_name getAttr_name()
    {
        // The shared static unspecified instance is never handed out from here. Before returning,
        // it is replaced by a fresh instance from the no-argument constructor. readAttr_name, by
        // contrast, may return the shared one.
        if (attr_name == Attr_name.unspecified) {
            attr_name = new Attr_name();
        }
        return attr_name;
    }

    /**
     * Read-only access to name
     */
    @User
    public final Attr_name readAttr_name()
    {
        return attr_name;
    }

    @User
    public final Attr_use_attribute_sets getAttr_use_attribute_sets()
    {
        if (attr_use_attribute_sets == Attr_use_attribute_sets.unspecified) {
            attr_use_attribute_sets = new Attr_use_attribute_sets();
        }
        return attr_use_attribute_sets;
    }

    /**
     * Read-only access to use-attribute-sets
     */
    @User
    public final Attr_use_attribute_sets readAttr_use_attribute_sets()
    {
        return attr_use_attribute_sets;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // The array holds every attribute, including one still unspecified.
        return new TypedAttribute[] {
                attr_name,
                attr_use_attribute_sets
        };
    }


    // Method-Set for Element xsl:attribute

    @User
    public Element_xsl_attribute[] getElems_1_xsl_attribute() {
        // This returns the field itself, not a copy, so writes into it change this element's
        // content.
        return elems_1_xsl_attribute;
    }

    @User
    public Element_xsl_attribute getElem_1_xsl_attribute(int i) {
        return elems_1_xsl_attribute[i];
    }

    public int countElems_1_xsl_attribute() {
        return elems_1_xsl_attribute.length;
    }

    /**
     * Iterates over elems_1_xsl_attribute, calling
     * <code>visitor.visit</code> for each element.
     * 
     * @param visitor
     */
    @User
    public void visitElems_1_xsl_attribute(Visitor visitor)
    {
        for (int i=0; i<elems_1_xsl_attribute.length; ++i)
            visitor.visit(elems_1_xsl_attribute[i]);
    }

    /**
     * Set the element with index i to the new value. This
     * method returns the old value.
     * 
     * @param i the index
     * @param newElem_1_xsl_attribute
     * @return
     */
    @User
    public Element_xsl_attribute setElem_1_xsl_attribute(int i, Element_xsl_attribute newElem_1_xsl_attribute)
    {
        // An index outside 0..length-1 throws from this read, before anything is stored.
        Element_xsl_attribute oldElem_1_xsl_attribute = getElem_1_xsl_attribute(i);
        elems_1_xsl_attribute[i] = checkStrict("newElem_1_xsl_attribute", newElem_1_xsl_attribute);
        return oldElem_1_xsl_attribute;
    }

    /**
     * Set all children, return old children.
     * 
     * @param newElems_1_xsl_attribute
     * @return
     */
    @User
    public Element_xsl_attribute[] setElems_1_xsl_attribute(Element_xsl_attribute... newElems_1_xsl_attribute)
    {
        Element_xsl_attribute[] oldElems_1_xsl_attribute = elems_1_xsl_attribute;
        // The incoming array is cloned here as well. The returned old array is the former field
        // itself.
        elems_1_xsl_attribute = checkStar("newElems_1_xsl_attribute", newElems_1_xsl_attribute.clone());
        return oldElems_1_xsl_attribute;
    }


    /**
     * Parses this node from a parent context.
     * 
     * @param node the w3c DOM node
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_attribute_set parse(org.w3c.dom.Element node,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException 
    {
        return new Element_xsl_attribute_set(node, extension, listener);
    }

    /**
     * Parses this node from a parent context.
     * 
     * @param content the content mapping
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_attribute_set parse(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException 
    {
        return new Element_xsl_attribute_set(content, extension, listener);
    }

    /**
     * Closure for parsing constructor.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_attribute_set, Element, Extension, TdomAttributeException> parseClosure;

    /**
     * Getter for closure.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_attribute_set, Element, Extension, TdomAttributeException> getParseClosure()
    {
        // The closure is created on the first call and reused afterwards. It holds no state of its
        // own.
        if (Element_xsl_attribute_set.parseClosure == null)
        {
            Element_xsl_attribute_set.parseClosure = new TypedContent.ParsingConstructor<Element_xsl_attribute_set, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_xsl_attribute_set newInstance(ContentMapping node,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                                throws TdomContentException, TdomAttributeException 
                {
                    return Element_xsl_attribute_set.parse(node, extension, listener);
                }

                @Override
                public Element_xsl_attribute_set newInstance(SAXEventStream reader,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException, TdomAttributeException
                {
                    return Element_xsl_attribute_set.parse(reader, extension, listener);
                }

            };
        }
        return Element_xsl_attribute_set.parseClosure;
    }

    /**
     * Closure for decoding decoding-constructor.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_attribute_set, Extension, TdomAttributeException> decodeClosure;

    /**
     * Getter for closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_attribute_set, Extension, TdomAttributeException> getDecodeClosure()
    {
        // The decode closure is also created on the first call and then reused.
        if (Element_xsl_attribute_set.decodeClosure == null)
        {
            Element_xsl_attribute_set.decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_attribute_set, Extension, TdomAttributeException>()
            {
                @Override
                public Element_xsl_attribute_set newInstance(DecodingInputStream node,
                        Extension extension)
                                throws TdomContentException, TdomAttributeException, IOException
                {
                    return Element_xsl_attribute_set.decode(node, extension);
                }
            };
        }
        return Element_xsl_attribute_set.decodeClosure;
    }

    // Helpful methods

    @Override
    protected void initAttrs(Attributes atts) {
        // An absent name yields the shared unspecified instance, not null.
        attr_name = Attr_name.from(atts);
        attr_use_attribute_sets = Attr_use_attribute_sets.from(atts);
    }

    /**
     * Parse zero or more Element_xsl_attribute_set nodes from a SAX event stream.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the nodes found, empty array if none found
     * @throws TdomXmlException
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_attribute_set[] parseStar(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        ArrayList<Element_xsl_attribute_set> acc = new ArrayList<>();
        // Parsing stops at the first event that is not an xsl:attribute-set start tag. With none,
        // the result is an empty array, never null.
        while (lookahead(stream, extension, false)) {
            acc.add(parse(stream, extension, listener));
        }
        return acc.toArray(new Element_xsl_attribute_set[acc.size()]);
    }

    /**
     * Parse one or more Element_xsl_attribute_set nodes from a SAX event stream.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the nodes found
     * @throws TdomXmlException
     * @throws TdomContentException the first element out of scope, or the
     *             missing element
     * @throws TdomAttributeException 
     */
    static Element_xsl_attribute_set[] parsePlus(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        ArrayList<Element_xsl_attribute_set> acc = new ArrayList<>();
        // The first element is parsed without looking ahead, so at least one is required. If there
        // is none, the failure comes from parse itself.
        do {
            acc.add(parse(stream, extension, listener));
        }
        while (lookahead(stream, extension, false));
        return acc.toArray(new Element_xsl_attribute_set[acc.size()]);
    }

    /**
     * Parse optionaly one Element_xsl_attribute_set node from a SAX event stream.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the node found, or null
     * @throws TdomXmlException
     * @throws TdomContentException the first element out of scope, or the
     *             missing element
     * @throws TdomAttributeException 
     */
    static Element_xsl_attribute_set parseOptional(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        }
        return null;
    }

    /**
     * Lookahead for a node of class Element_xsl_attribute_set.
     * 
     * @param reader
     * @param extension -- ignored
     * @param strictLookahead -- ignored
     * @return
     */
    static boolean lookahead(SAXEventStream reader,
            Extension extension,
            boolean strictLookahead)
    {
        // Only the element name is checked, and extension and strictLookahead are not used. A true
        // result does not guarantee that the content or attributes will parse.
        if (reader.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * Parse ONE Element_xsl_attribute_set node from a SAX event stream. Precondition: the stream
     * have a current start element.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the node parsed
     * @throws TdomXmlException
     * @throws TdomContentException the first element out of scope, or the
     *             missing element
     * @throws TdomAttributeException 
     */
    public static Element_xsl_attribute_set parse(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        final Location beginLocation = stream.getLocation();
        final Attributes atts = matchStartElement(stream, name);
        // Ethereals directly after the start tag become this element's preceding ethereals. The
        // ones read after the end tag become trailing ethereals. Reading them at other points
        // would attach them to the wrong side.
        List preEthereals = extractEthereals(stream);
        // Children are parsed in content-model order, all xsl:attribute. The same listener is
        // passed down, so it receives every child before this element.
        Element_xsl_attribute[] r_0_xsl_attribute = Element_xsl_attribute.parseStar(stream, extension, listener);
        // The end location is taken before the end tag is matched. The begin location is taken
        // before the start tag is matched.
        final Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass is how the SAX attributes reach the element. The enforced
        // constructor calls initAttrs() before it sets content or checks required attributes, and
        // this override forwards the captured atts and both locations at that point. This is why
        // beginLocation, endLocation and atts are final locals.
        Element_xsl_attribute_set result = new Element_xsl_attribute_set(r_0_xsl_attribute) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(beginLocation, endLocation, atts);
            }
        };

        // Test for required attributes:
        try {
            // This check runs again after construction so that a missing name is reported with
            // this element and the start-tag location.
            result.checkRequiredAttrs();
        }
        catch (TdomAttributeMissingException e) {
            e.setContextAndLocation(result, beginLocation);
            throw e;
        }

        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);

        // get postEthereals
        List postEthereals = extractEthereals(stream);
        if (!postEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);

        // The listener is optional, and null turns reporting off. It is called only after the
        // element is complete and its required attributes are checked.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    /**
     * Semi-parse any number of nodes of type Element_xsl_attribute_set from the front of the
     * iterator. They are removed while parsing; no further action is
     * done with them.
     * 
     * @param iterator the source of elements
     * @return
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static Element_xsl_attribute_set[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_xsl_attribute_set> acc = new ArrayList<Element_xsl_attribute_set>();
        while (lookahead(iterator, false)) {
            acc.add(semiparse(iterator));
        }
        return acc.toArray(new Element_xsl_attribute_set[acc.size()]);
    }

    /**
     * Semi-parse one or more nodes of type Element_xsl_attribute_set from the front of the
     * iterator. They are removed while parsing; no further action is
     * done with them.
     * 
     * @param iterator the source of elements
     * @return
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static Element_xsl_attribute_set[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_xsl_attribute_set> acc = new ArrayList<Element_xsl_attribute_set>();
        do {
            acc.add(semiparse(iterator));
        }
        while (lookahead(iterator, false));
        return acc.toArray(new Element_xsl_attribute_set[acc.size()]);
    }

    /**
     * Semi-parse one optional node of type Element_xsl_attribute_set from the front of the
     * iterator. It is removed while parsing; no further action is
     * done with it.
     * 
     * @param iterator the source of elements
     * @return the result value, or null if the iterator is empty or has
     *         not an Element_xsl_attribute_set at the front
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static @Opt Element_xsl_attribute_set semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        }
        return null;
    }

    /**
     * 
     * @param iterator
     * @param strictLookahead ignored
     * @return true only if the front-most element of the iterator would parse into
     *         an Element_xsl_attribute_set without type error. Note that that does not exclude
     *         further problems, such as object or content pattern mismatches.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
            boolean strictLookahead)
    {
        // An empty iterator gives false here instead of an exception.
        if (iterator.hasNext()) {
            Element e = iterator.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    /**
     * Semi-parse one node of type Element_xsl_attribute_set from the front of the
     * iterator. It is removed while parsing; no further action is
     * done with it.
     * 
     * @param iterator the source of elements
     * @return the element taken from the iterator
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type, or is missing
     */
    static Element_xsl_attribute_set semiparse(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        if (iterator.hasNext()) {
            Element e = iterator.lookahead(0);
            // The type is decided by tag index and then confirmed by the cast. Another class
            // reporting index 38 would pass this test and fail the cast with ClassCastException.
            if (e.getTagIndex() == TAG_INDEX)
                return (Element_xsl_attribute_set) (iterator.next());
            // A wrong element at the front is left in the iterator. An empty iterator gives
            // TdomContentEndException instead.
            throw new TdomContentException(null, e.getName());
        }
        else {
            throw new TdomContentEndException(null);
        }
    }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher ruler)
    {
        ruler.action(this);
    }

    /**
     * A semantic check for syntactic attributes. Throws an exception if the attributes are
     * illegal.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {
    }
    /**
     * Both hooks are empty here. Subclasses may override them, as parse(SAXEventStream) does for
     * initAttrs().
     */
    protected void initAttrsSafe() {
    }

    /**
     * Assert that all required attributes are specified.
     * 
     * @throws TdomAttributeMissingException
     */
    public final Element_xsl_attribute_set checkRequiredAttrs()
            throws TdomAttributeMissingException
    {
        try {
            // The missing-attribute exception gets this element as context before it is rethrown.
            attr_name.checkRequired();
        } catch (TdomAttributeMissingException e) {
            e.setContext(this);
            throw e;
        }
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // This describes the element together with its attributes, name and use-attribute-sets.
        return new TypedDTD.ElementInfo(name, Element_xsl_attribute_set.class, Attr_name.getInterfaceInfo(),
                Attr_use_attribute_sets.getInterfaceInfo());
    }
}
