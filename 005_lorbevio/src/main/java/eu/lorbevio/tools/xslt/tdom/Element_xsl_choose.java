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
 * element <pre>xsl:choose</pre>
 * 
 * The content is described as follows:
 * 
 * <pre>
 * xsl:when+, xsl:otherwise?, xsl:covers?
 * </pre>
 */
@User
public class Element_xsl_choose extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  @User
  public static class Attr_xml_space extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

    static final String defaultValue = null;

    /**
     * This is a shared sentinel for an absent xml:space. Elements test for it by identity, so it
     * must stay unmodified.
     */
    public static final Attr_xml_space unspecified = new Attr_xml_space();
    static {
      unspecified.makeUnspecified();
    }

    Attr_xml_space()
    {
      super();
    }

    Attr_xml_space(@Opt String value)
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
     * xml:space is implied and optional, so its absence is never an error.
     */
    @Override
    public void checkRequired()
    {
    }

    @User
    public static Attr_xml_space from(org.w3c.dom.Element element)
    {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_xml_space(value) : unspecified;
    }

    @User
    public static Attr_xml_space from(Attributes attributes)
    {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_xml_space(value) : unspecified;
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
      return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
    }
  }

    // the attributes:
    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

    // the content:
    Element_xsl_when elems_1_xsl_when[];
    Element_xsl_otherwise elem_1_xsl_otherwise;
    Element_xsl_covers elem_1_xsl_covers;

    public static final String TAG_NAME = "xsl:choose";
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";
    static final String localName = "choose";
    public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/XSL/Transform", "xsl", "choose");

    /**
     * enforced constructor
     * 
     * @throws TdomAttributeMissingException
     * @throws TdomAttributeSyntaxException 
     */
    @User
    public Element_xsl_choose(Element_xsl_when elems_1_xsl_when[],
            Element_xsl_otherwise elem_1_xsl_otherwise,
            Element_xsl_covers elem_1_xsl_covers)
                    throws TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Attribute setup runs first, then content, then the required check. This lets an
        // overriding initAttrs() fill attr_xml_space before checkRequiredAttrs reads it. A syntax error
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
        set(elems_1_xsl_when, elem_1_xsl_otherwise, elem_1_xsl_covers);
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
    private Element_xsl_choose(org.w3c.dom.Element node,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException
    {
        super(node);
        // The content mapping is read by position, and elemDex advances once per particle. The
        // reads must stay in the order of "xsl:when+, xsl:otherwise?, xsl:covers?".
        ContentMapping content = DTD.dtd.parseContent(node);
        int elemDex = 0;
        //   Required attributes:
        this.attr_xml_space = Attr_xml_space.from(node);
        //   content
        // 1. xsl:when+
        elems_1_xsl_when = TypedElement.parsePlus(Element_xsl_when.getParseClosure(), content.getElem(elemDex++), extension, listener, Element_xsl_when.class);
        // 2. xsl:otherwise?
        elem_1_xsl_otherwise = TypedElement.parseOptional(Element_xsl_otherwise.getParseClosure(), content.getElem(elemDex++), extension, listener);
        // 3. xsl:covers?
        elem_1_xsl_covers = TypedElement.parseOptional(Element_xsl_covers.getParseClosure(), content.getElem(elemDex++), extension, listener);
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
    Element_xsl_choose(ContentMapping content,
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
    public Element_xsl_choose(TypedAttribute.SafeValues safeValue,
            Element_xsl_when elems_1_xsl_when[],
            Element_xsl_otherwise elem_1_xsl_otherwise,
            Element_xsl_covers elem_1_xsl_covers)
                    throws TdomAttributeMissingException
    {
        // initAttrs() is not called here, so this constructor cannot fail with a syntax exception.
        // Only a missing required attribute is reported.
        super(name);
        //   semantic attr normalizations are possible
        initAttrsSafe();
        //   content
        set(elems_1_xsl_when, elem_1_xsl_otherwise, elem_1_xsl_covers);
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
    private Element_xsl_choose(TypedAttribute.__PreAtts preatts,
            final Element... children)
                    throws TdomContentException
    {
        super(name);
        // Plus before the optionals follows the content model. Anything the three particles did not
        // consume is an error, reported by the name of the first leftover child.
        LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(children);
        this.set(
                Element_xsl_when.semiparsePlus(iterator),
                Element_xsl_otherwise.semiparseOptional(iterator),
                Element_xsl_covers.semiparseOptional(iterator));
        if (iterator.hasNext()) {
            throw new TdomContentException(
                    null,
                    iterator.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_choose(final @Opt org.xml.sax.Attributes atts,
            final Element... children)
                    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Content is set first by the private constructor. After that, atts is applied when given,
        // then the syntax check, then the required check. With atts null, xml:space stays at its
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
    public Element_xsl_choose(
            final Element... children)
                    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // No attributes are supplied here, so xml:space keeps its initial value when the required check
        // runs.
        this(TypedAttribute.__preAtts, children);
        //   check required attributes
        this.checkRequiredAttrs();
    }

    /**
     * Public method for setting value.
     *
     * @param elems_1_xsl_when
     * @param elem_1_xsl_otherwise
     * @param elem_1_xsl_covers
     */
    @User
    public void set(Element_xsl_when[] elems_1_xsl_when,
            Element_xsl_otherwise elem_1_xsl_otherwise,
            Element_xsl_covers elem_1_xsl_covers)
    {
        // Assertions and Set-Methods:
        //   multiple element xsl:when
        this.elems_1_xsl_when = checkPlus("elems_1_xsl_when", elems_1_xsl_when.clone());
        //   optional element xsl:otherwise
        this.elem_1_xsl_otherwise = elem_1_xsl_otherwise;
        //   optional element xsl:covers
        this.elem_1_xsl_covers = elem_1_xsl_covers;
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
        new AttributeEncoder(output).encode(this.attr_xml_space, extension);

        // Encoding of contents:
        // 1. xsl:when+
        Element_xsl_when.encodePlus(false, elems_1_xsl_when, output, extension);

        // 2. xsl:otherwise?
        Element_xsl_otherwise.encodeOptional(false, elem_1_xsl_otherwise, output, extension);

        // 3. xsl:covers?
        Element_xsl_covers.encodeOptional(false, elem_1_xsl_covers, output, extension);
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
    static Element_xsl_choose decode(
            DecodingInputStream input,
            Extension extension)
                    throws TdomContentException, TdomAttributeException, IOException
    {
        // Attributes and contents are read in the same order encode writes them: the attribute,
        // then the xsl:when sequence, then the optional xsl:otherwise and xsl:covers.
        final Attributes atts = new AttributeDecoder(input).decode(1);
        return new Element_xsl_choose(
                // Contents:
                Element_xsl_when.decodePlus(Element_xsl_when.getDecodeClosure(), input, extension, Element_xsl_when.class),
                Element_xsl_otherwise.decodeOptional(Element_xsl_otherwise.getDecodeClosure(), input, extension),
                Element_xsl_covers.decodeOptional(Element_xsl_covers.getDecodeClosure(), input, extension)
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
        // 1. xsl:when+
        for (Element_xsl_when element : elems_1_xsl_when)
            acc.add(element);
        // 2. xsl:otherwise?
        if (elem_1_xsl_otherwise != null)
            acc.add(elem_1_xsl_otherwise);
        // 3. xsl:covers?
        if (elem_1_xsl_covers != null)
            acc.add(elem_1_xsl_covers);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }
    /**
     * semiparse and the iterator lookahead use this value to recognise this element type.
     */
    public final static int TAG_INDEX = 34;

    // Attribute: xml:space

    @User
    public final Attr_xml_space getAttr_xml_space()
    {
        // The shared static unspecified instance is never handed out from here. Before returning,
        // it is replaced by a fresh instance from the no-argument constructor. readAttr_xml_space, by
        // contrast, may return the shared one.
        if (attr_xml_space == Attr_xml_space.unspecified) {
            attr_xml_space = new Attr_xml_space();
        }
        return attr_xml_space;
    }

    /**
     * Read-only access to xml:space
     */
    @User
    public final Attr_xml_space readAttr_xml_space()
    {
        return attr_xml_space;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // The array holds every attribute, including one still unspecified.
        return new TypedAttribute[] {
                attr_xml_space
        };
    }


    // Method-Set for Element xsl:when

    @User
    public Element_xsl_when[] getElems_1_xsl_when() {
        // This returns the field itself, not a copy, so writes into it change this element's
        // content.
        return elems_1_xsl_when;
    }

    @User
    public Element_xsl_when getElem_1_xsl_when(int i) {
        return elems_1_xsl_when[i];
    }

    public int countElems_1_xsl_when() {
        return elems_1_xsl_when.length;
    }

    /**
     * Iterates over elems_1_xsl_when, calling
     * <code>visitor.visit</code> for each element.
     * 
     * @param visitor
     */
    @User
    public void visitElems_1_xsl_when(Visitor visitor)
    {
        for (int i=0; i<elems_1_xsl_when.length; ++i)
            visitor.visit(elems_1_xsl_when[i]);
    }

    /**
     * Set the element with index i to the new value. This
     * method returns the old value.
     * 
     * @param i the index
     * @param newElem_1_xsl_when
     * @return
     */
    @User
    public Element_xsl_when setElem_1_xsl_when(int i, Element_xsl_when newElem_1_xsl_when)
    {
        // An index outside 0..length-1 throws from this read, before anything is stored.
        Element_xsl_when oldElem_1_xsl_when = getElem_1_xsl_when(i);
        elems_1_xsl_when[i] = checkStrict("newElem_1_xsl_when", newElem_1_xsl_when);
        return oldElem_1_xsl_when;
    }

    /**
     * Set all children, return old children.
     * 
     * @param newElems_1_xsl_when
     * @return
     */
    @User
    public Element_xsl_when[] setElems_1_xsl_when(Element_xsl_when... newElems_1_xsl_when)
    {
        Element_xsl_when[] oldElems_1_xsl_when = elems_1_xsl_when;
        // The incoming array is cloned here as well. The returned old array is the former field
        // itself.
        elems_1_xsl_when = checkPlus("newElems_1_xsl_when", newElems_1_xsl_when.clone());
        return oldElems_1_xsl_when;
    }


    // Method-Set for Element xsl:otherwise

    @User
    public boolean hasElem_1_xsl_otherwise()
    {
        // xsl:otherwise is optional, and null means it is absent.
        return elem_1_xsl_otherwise != null;
    }

    @User
    public @Opt Element_xsl_otherwise getElem_1_xsl_otherwise()
    {
        return elem_1_xsl_otherwise;
    }

    /**
     * Set the optional value; return previous value.
     * 
     * @param newElem_1_xsl_otherwise
     * @return old value (may be null)
     */
    @User
    public Element_xsl_otherwise setElem_1_xsl_otherwise(@Opt Element_xsl_otherwise newElem_1_xsl_otherwise)
    {
        Element_xsl_otherwise oldElem_1_xsl_otherwise = getElem_1_xsl_otherwise();
        elem_1_xsl_otherwise = checkStrict("newElem_1_xsl_otherwise", newElem_1_xsl_otherwise);
        return oldElem_1_xsl_otherwise;
    }


    // Method-Set for Element xsl:covers

    @User
    public boolean hasElem_1_xsl_covers()
    {
        // xsl:covers is optional, and null means it is absent.
        return elem_1_xsl_covers != null;
    }

    @User
    public @Opt Element_xsl_covers getElem_1_xsl_covers()
    {
        return elem_1_xsl_covers;
    }

    /**
     * Set the optional value; return previous value.
     * 
     * @param newElem_1_xsl_covers
     * @return old value (may be null)
     */
    @User
    public Element_xsl_covers setElem_1_xsl_covers(@Opt Element_xsl_covers newElem_1_xsl_covers)
    {
        Element_xsl_covers oldElem_1_xsl_covers = getElem_1_xsl_covers();
        elem_1_xsl_covers = checkStrict("newElem_1_xsl_covers", newElem_1_xsl_covers);
        return oldElem_1_xsl_covers;
    }


    /**
     * Parses this node from a parent context.
     * 
     * @param node the w3c DOM node
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_choose parse(org.w3c.dom.Element node,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException 
    {
        return new Element_xsl_choose(node, extension, listener);
    }

    /**
     * Parses this node from a parent context.
     * 
     * @param content the content mapping
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_choose parse(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException 
    {
        return new Element_xsl_choose(content, extension, listener);
    }

    /**
     * Closure for parsing constructor.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_choose, Element, Extension, TdomAttributeException> parseClosure;

    /**
     * Getter for closure.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_choose, Element, Extension, TdomAttributeException> getParseClosure()
    {
        // The closure is created on the first call and reused afterwards. It holds no state of its
        // own.
        if (Element_xsl_choose.parseClosure == null)
        {
            Element_xsl_choose.parseClosure = new TypedContent.ParsingConstructor<Element_xsl_choose, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_xsl_choose newInstance(ContentMapping node,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                                throws TdomContentException, TdomAttributeException 
                {
                    return Element_xsl_choose.parse(node, extension, listener);
                }

                @Override
                public Element_xsl_choose newInstance(SAXEventStream reader,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException, TdomAttributeException
                {
                    return Element_xsl_choose.parse(reader, extension, listener);
                }

            };
        }
        return Element_xsl_choose.parseClosure;
    }

    /**
     * Closure for decoding decoding-constructor.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_choose, Extension, TdomAttributeException> decodeClosure;

    /**
     * Getter for closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_choose, Extension, TdomAttributeException> getDecodeClosure()
    {
        // The decode closure is also created on the first call and then reused.
        if (Element_xsl_choose.decodeClosure == null)
        {
            Element_xsl_choose.decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_choose, Extension, TdomAttributeException>()
            {
                @Override
                public Element_xsl_choose newInstance(DecodingInputStream node,
                        Extension extension)
                                throws TdomContentException, TdomAttributeException, IOException
                {
                    return Element_xsl_choose.decode(node, extension);
                }
            };
        }
        return Element_xsl_choose.decodeClosure;
    }

    // Helpful methods

    @Override
    protected void initAttrs(Attributes atts) {
        // An absent xml:space yields the shared unspecified instance, not null.
        attr_xml_space = Attr_xml_space.from(atts);
    }

    /**
     * Parse zero or more Element_xsl_choose nodes from a SAX event stream.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the nodes found, empty array if none found
     * @throws TdomXmlException
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_choose[] parseStar(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        ArrayList<Element_xsl_choose> acc = new ArrayList<>();
        // Parsing stops at the first event that is not an xsl:choose start tag. With none,
        // the result is an empty array, never null.
        while (lookahead(stream, extension, false)) {
            acc.add(parse(stream, extension, listener));
        }
        return acc.toArray(new Element_xsl_choose[acc.size()]);
    }

    /**
     * Parse one or more Element_xsl_choose nodes from a SAX event stream.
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
    static Element_xsl_choose[] parsePlus(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        ArrayList<Element_xsl_choose> acc = new ArrayList<>();
        // The first element is parsed without looking ahead, so at least one is required. If there
        // is none, the failure comes from parse itself.
        do {
            acc.add(parse(stream, extension, listener));
        }
        while (lookahead(stream, extension, false));
        return acc.toArray(new Element_xsl_choose[acc.size()]);
    }

    /**
     * Parse optionaly one Element_xsl_choose node from a SAX event stream.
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
    static Element_xsl_choose parseOptional(SAXEventStream stream,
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
     * Lookahead for a node of class Element_xsl_choose.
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
     * Parse ONE Element_xsl_choose node from a SAX event stream. Precondition: the stream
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
    public static Element_xsl_choose parse(SAXEventStream stream,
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
        // Children are parsed in content-model order, one or more xsl:when, then at most one
        // xsl:otherwise and at most one xsl:covers. The same listener is passed down, so it
        // receives every child before this element.
        Element_xsl_when[] r_0_xsl_when = Element_xsl_when.parsePlus(stream, extension, listener);
        Element_xsl_otherwise r_1_xsl_otherwise = Element_xsl_otherwise.parseOptional(stream, extension, listener);
        Element_xsl_covers r_1_xsl_covers = Element_xsl_covers.parseOptional(stream, extension, listener);
        // The end location is taken before the end tag is matched. The begin location is taken
        // before the start tag is matched.
        final Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass is how the SAX attributes reach the element. The enforced
        // constructor calls initAttrs() before it sets content or checks required attributes, and
        // this override forwards the captured atts and both locations at that point. This is why
        // beginLocation, endLocation and atts are final locals.
        Element_xsl_choose result = new Element_xsl_choose(r_0_xsl_when, r_1_xsl_otherwise, r_1_xsl_covers) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(beginLocation, endLocation, atts);
            }
        };

        // Test for required attributes:
        try {
            // This check runs again after construction so that a missing required attribute is reported with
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
     * Semi-parse any number of nodes of type Element_xsl_choose from the front of the
     * iterator. They are removed while parsing; no further action is
     * done with them.
     * 
     * @param iterator the source of elements
     * @return
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static Element_xsl_choose[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_xsl_choose> acc = new ArrayList<Element_xsl_choose>();
        while (lookahead(iterator, false)) {
            acc.add(semiparse(iterator));
        }
        return acc.toArray(new Element_xsl_choose[acc.size()]);
    }

    /**
     * Semi-parse one or more nodes of type Element_xsl_choose from the front of the
     * iterator. They are removed while parsing; no further action is
     * done with them.
     * 
     * @param iterator the source of elements
     * @return
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static Element_xsl_choose[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_xsl_choose> acc = new ArrayList<Element_xsl_choose>();
        do {
            acc.add(semiparse(iterator));
        }
        while (lookahead(iterator, false));
        return acc.toArray(new Element_xsl_choose[acc.size()]);
    }

    /**
     * Semi-parse one optional node of type Element_xsl_choose from the front of the
     * iterator. It is removed while parsing; no further action is
     * done with it.
     * 
     * @param iterator the source of elements
     * @return the result value, or null if the iterator is empty or has
     *         not an Element_xsl_choose at the front
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static @Opt Element_xsl_choose semiparseOptional(LookaheadIterator<? extends Element> iterator)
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
     *         an Element_xsl_choose without type error. Note that that does not exclude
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
     * Semi-parse one node of type Element_xsl_choose from the front of the
     * iterator. It is removed while parsing; no further action is
     * done with it.
     * 
     * @param iterator the source of elements
     * @return the element taken from the iterator
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type, or is missing
     */
    static Element_xsl_choose semiparse(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        if (iterator.hasNext()) {
            Element e = iterator.lookahead(0);
            // The type is decided by tag index and then confirmed by the cast. Another class
            // reporting index 34 would pass this test and fail the cast with ClassCastException.
            if (e.getTagIndex() == TAG_INDEX)
                return (Element_xsl_choose) (iterator.next());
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
     * Checks the required attributes; this element has none.
     * 
     * @throws TdomAttributeMissingException
     */
    public final Element_xsl_choose checkRequiredAttrs()
            throws TdomAttributeMissingException
    {
        // xml:space is implied, so there is nothing to check.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // This describes the element together with its single attribute, xml:space.
        return new TypedDTD.ElementInfo(name, Element_xsl_choose.class, Attr_xml_space.getInterfaceInfo());
    }
}
