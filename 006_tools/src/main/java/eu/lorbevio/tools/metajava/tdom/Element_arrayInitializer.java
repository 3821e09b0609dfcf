/*
 * Represents an arrayInitializer node, a kind of Element_initializer, holding an ordered array of
 * Element_expr children; the array may be empty. It can be built from a DOM element, a
 * ContentMapping, a binary DecodingInputStream, a SAX event stream, or a sequence of already built
 * elements. Each of these paths collects children with Element_expr's star routines, and the
 * semiparse path also rejects any element left over. Array setters copy incoming arrays before
 * passing them through checkStar, while the indexed accessors and visitElems_1_expr work on the
 * stored array in place. The SAX parser records locations, attaches ethereals and reports the
 * finished node to an optional listener.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Extends Element_initializer and dispatches to Visitor and BaseMatcher through host and identify.
 */
@Undocumented
public class Element_arrayInitializer extends Element_initializer
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Index returned by getTagIndex and compared by the semiparse lookahead. semiparse casts any
     * element carrying it to this class, so it must not be shared with another element class.
     */
    public static final int TAG_INDEX = 168;

    /**
     * Child expressions in document order; the array may be empty. It is package-private because
     * the DOM constructor assigns it without going through set.
     */
    Element_expr[] elems_1_expr;

    public static final String TAG_NAME = "arrayInitializer";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Qualified name built from TAG_NAME alone. It is used by super, by lookaheadStartElement and
     * by the tag matchers.
     */
    public static final NamespaceName name =
        new NamespaceName(TAG_NAME);

    /* Constructor
     */

    public
        Element_arrayInitializer(Element_expr... elems_1_expr)
    {
        // Goes through set, so the caller's array is copied and checked; later writes to the
        // caller's array do not reach this node.
        super(name);
        set(elems_1_expr);
    }

    /**
     * Private; reached through parse(org.w3c.dom.Element, ...) and the ContentMapping constructor.
     */
    private
        Element_arrayInitializer(org.w3c.dom.Element element,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(element);
        // The DTD turns the element's child nodes into a mapping.
        ContentMapping content = DTD.dtd.parseContent(element);
        // Parses zero or more expressions from the mapping. The parse closure and the class object
        // let the generic parseStar create and type the result array.
        this.elems_1_expr =
            TypedElement.parseStar(Element_expr.getParseClosure(),
                content,
                extension,
                listener,
                Element_expr.class);
    }

    Element_arrayInitializer(ContentMapping content,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Extracts the DOM element from the mapping and reuses the DOM constructor.
        this(extractElement(content), extension, listener);
    }

    /* Constructors
     */

    private static final Element_expr[] ZERO_CONSTRUCTOR_ARG =
        new Element_expr[0];

    public
        Element_arrayInitializer()
    {
        // Passing an Element_expr array selects the Element_expr varargs constructor, which
        // declares no checked exception. set clones the array, so the node never stores this
        // shared instance.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Semiparsing core; the __PreAtts parameter only makes this signature distinct. It takes
     * expressions from the front of the sequence and then requires nothing to remain. For example,
     * (expr, expr) gives two children, and an empty sequence gives none.
     */
    @SafeVarargs
	private
        Element_arrayInitializer(TypedAttribute.__PreAtts _1,
            Element... contentSequence_1)
        throws TdomContentException
    {
        super(name);

        // matchers of the elements
        LookaheadIterator<Element> itM_contentSequence_1 =
            new LookaheadIterator<Element>(contentSequence_1);

        set(Element_expr.semiparseStar(itM_contentSequence_1
            ));

        // Anything left after the expressions means the sequence broke the content model. The
        // first leftover element's name is reported.
        if (itM_contentSequence_1.hasNext()) {
            throw new TdomContentException(null,
                itM_contentSequence_1.next().getName());
        }
    }

    /**
     * Constructor with optional attributes
     */

    @SemiparsingConstructor
    @SafeVarargs
	public
        Element_arrayInitializer(Attributes atts,
            Element... contentSequence_1)
        throws TdomContentException
    {
        // Semiparses first, then applies attributes only for a non-null atts.
        this(TypedAttribute.__preAtts, contentSequence_1);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /* Constructor without attributes
     */

    @SafeVarargs
	public
        Element_arrayInitializer(Element... contentSequence_1)
        throws TdomContentException
    {
        // Chosen when the arguments are typed as Element rather than Element_expr, so they pass
        // through semiparse before being stored.
        this(TypedAttribute.__preAtts, contentSequence_1);
    }

    /* Setters
     */

    public
        void set(Element_expr... newElems_1_expr)
    {
        // check the childs individually
        // clone needed to avoid modifications from the outside
        this.elems_1_expr =
            checkStar("elems_1_expr", newElems_1_expr.clone());
    }

    /* (De)Serialization
     */

    public final
        void encode(EncodingOutputStream out,
            Extension extension)
        throws IOException
    {
        // Writes all children. decode reads them back with decodeStar, so the two must stay
        // paired.
        encodeStar(false, elems_1_expr, out, extension);
    }

    static
        Element_arrayInitializer decode(DecodingInputStream in,
            Extension extension)
        throws IOException, TdomContentException
    {
        // Reads the children through Element_expr's decode closure and wraps them. The public
        // constructor clones the decoded array again.
        return new Element_arrayInitializer(
            decodeStar(Element_expr.getDecodeClosure(),
                in,
                extension,
                Element_expr.class));
    }

    public
        void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snap)
    {
        // Adds each child node to the snapshot in order; an empty initializer adds nothing.
        for (Element_expr tmpChild: elems_1_expr) {
            snap.add(tmpChild);
        }
    }

    /* Getters
     */

    public final
        int getTagIndex()
    {
        // Compared by the semiparse lookahead of enclosing elements.
        return Element_arrayInitializer.TAG_INDEX;
    }

    @Undocumented
    public
        Element_expr[] getElems_1_expr()
    {
        // Returns the stored array itself, so element writes through it change this node without
        // passing checkStrict.
        return elems_1_expr;
    }

    @Undocumented
    public
        Element_expr getElem_1_expr(int index)
    {
        // An index outside 0 to countElems_1_expr() minus one throws
        // ArrayIndexOutOfBoundsException.
        return elems_1_expr[index];
    }

    public
        int countElems_1_expr()
    {
        // The array is never null once set has run, so an empty initializer reports 0.
        return elems_1_expr.length;
    }

    @Undocumented
    public
        void visitElems_1_expr(Visitor visitor)
    {
        // Calls the visitor on each child in order, without going through the child's own host
        // method.
        for (int index = 0; index < elems_1_expr.length; index++) {
            visitor.visit(elems_1_expr[index]);
        }
    }

    /* Destructive Setters
     * (return old value)
     */

    @Undocumented
    public
        Element_expr setElem_1_expr(int index, Element_expr newElem_1_expr)
    {
        // Reads the old value first, so an out-of-range index throws before anything is changed.
        Element_expr old = getElem_1_expr(index);
        // Writes into the existing array in place; only the new element passes checkStrict.
        this.elems_1_expr[index] = checkStrict("newElem_1_expr", newElem_1_expr);
        return old;
    }

    @Undocumented
    public
        Element_expr[] setElems_1_expr(Element_expr... newElems_1_expr)
    {
        // Keeps the previous array so it can be returned. The node no longer refers to it after
        // the replacement.
        Element_expr[] old = this.elems_1_expr;
        // clone needed to avoid modifications from the outside
        this.elems_1_expr = checkStar("newElems_1_expr", newElems_1_expr.clone());
        // The returned array is the old stored instance, not a copy.
        return old;
    }

    /* Parse methods
     */

    /* DOM.Element parser
     */

    static
        Element_arrayInitializer parse(org.w3c.dom.Element dom,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Static entry point to the private DOM constructor.
        return new Element_arrayInitializer(dom, extension, listener);
    }

    /* ContentMapping parser
     */

    static
        Element_arrayInitializer parse(ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Static entry point to the ContentMapping constructor; getParseClosure forwards here.
        return new Element_arrayInitializer(mapping, extension, listener);
    }

    /* Closures for parse- and decode-methods
     */

    private static TypedContent.ParsingConstructor<
    	? extends Element_arrayInitializer,
    	Element,
    	Extension,
    	RuntimeException
    	>
    	parseClosure = null;

    static
        TypedContent.ParsingConstructor<
        	? extends Element_arrayInitializer,
        	Element,
        	Extension,
        	RuntimeException
        	>
        getParseClosure()
    {
        // Built on first call and reused afterwards. Its two newInstance methods forward to the
        // ContentMapping and SAX parse overloads.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<
                	Element_arrayInitializer,
                	Element,
                	Extension,
                	RuntimeException
                	>()
            {
                public Element_arrayInitializer newInstance(ContentMapping sequence,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    return Element_arrayInitializer.parse(sequence, extension, listener);
                }

                public Element_arrayInitializer newInstance(SAXEventStream xml,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException
                {
                    return Element_arrayInitializer.parse(xml, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<
    	? extends Element_arrayInitializer,
    	Extension,
    	RuntimeException
    	>
    	decodeClosure = null;

    static
        TypedContent.DecodingConstructor<
        	? extends Element_arrayInitializer,
        	Extension,
        	RuntimeException
        	>
        getDecodeClosure()
    {
        // Built on first use and cached; newInstance forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<
                	Element_arrayInitializer,
                	Extension,
                	RuntimeException
                	>()
            {
                public Element_arrayInitializer newInstance(DecodingInputStream in,
                    Extension extension)
                    throws IOException, TdomContentException
                {
                    return Element_arrayInitializer.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    /*
     * parse-method for zero or more occurrences
     */

    static
        Element_arrayInitializer[] parseStar(
            SAXEventStream xml,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        java.util.List<Element_arrayInitializer> list =
                new java.util.ArrayList<Element_arrayInitializer>();

        // Collects consecutive arrayInitializer start tags; zero matches yields an empty array.
        while (lookahead(xml, extension, false)) {
            list.add(parse(xml, extension, listener));
        }

        return list.toArray(new Element_arrayInitializer[list.size()]);
    }

    /*
     * parse-method for one or more occurrences
     */

    static
        Element_arrayInitializer[] parsePlus(
            SAXEventStream xml,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        java.util.List<Element_arrayInitializer> list =
                new java.util.ArrayList<Element_arrayInitializer>();

        // Parses one occurrence before testing, so at least one is required and a mismatch fails
        // inside parse.
        do {
            list.add(parse(xml, extension, listener));
        } while (lookahead(xml, extension, false));

        return list.toArray(new Element_arrayInitializer[list.size()]);
    }

    static
        Element_arrayInitializer parseOptional(
            SAXEventStream xml,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        // Returns null when no arrayInitializer start tag follows.
        return (lookahead(xml, extension, false)
                ? parse(xml, extension, listener)
                : null);
    }

    /*
     * lookahead-method
     */

    static
        boolean lookahead(SAXEventStream xml,
            Extension extension,
            boolean skipEthereals)
    {
        // Only the next start tag's name is tested; extension and skipEthereals are unused.
        return xml.lookaheadStartElement(name);
    }

    /*
     * parse-method for mandatory occurrence
     */

    public static
        Element_arrayInitializer parse(
            SAXEventStream xml,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        // element
        Location start_location = xml.getLocation();
        // The start location is read before this, so the span begins at the opening tag.
        matchStartElement(xml, name);
        // Ethereals directly after the start tag become the node's preceding ethereals.
        java.util.List<Ethereal> ethereals_1 = extractEthereals(xml);
        // Zero or more expressions may appear between the tags; an empty initializer gives an
        // empty array. They receive the same listener as this node, before it is reported.
        Element_expr[] v_elems_1_expr = Element_expr.parseStar(xml,
                extension,
                listener);

        // The end location is taken before the end tag is matched.
        Location end_location = xml.getLocation();
        matchEndElement(xml, name);

        // object
        Element_arrayInitializer new_object =
            new Element_arrayInitializer(v_elems_1_expr);

        // Spans from the opening tag to the closing tag.
        new_object.setLocation(start_location, end_location);

        // collect ethereals
        if (!ethereals_1.isEmpty()) {
            new_object.getPrecedingEthereals().addAll(ethereals_1);
        }

        // Ethereals after the end tag are consumed here as trailing ethereals of this node, so the
        // enclosing parser does not receive them.
        java.util.List<Ethereal> ethereals_2 = extractEthereals(xml);

        if (!ethereals_2.isEmpty()) {
            new_object.getEtherealContainer()
                .getTrailingEthereals().addAll(ethereals_2);
        }

        // inform listener
        if (listener != null) {
            // The listener is called only after locations and ethereals are attached.
            listener.element(new_object);
        }

        return new_object;
    }

    /*
     * semiparse-method for zero or more occurrences
     */

    static
        Element_arrayInitializer[] semiparseStar(
            LookaheadIterator<? extends Element> xml)
        throws TdomContentException
    {
        java.util.List<Element_arrayInitializer> list =
                new java.util.ArrayList<Element_arrayInitializer>();

        // Stops at the first element that is not an arrayInitializer, leaving it in the iterator.
        while (lookahead(xml, false)) {
            list.add(semiparse(xml));
        }

        return list.toArray(new Element_arrayInitializer[list.size()]);
    }

    /*
     * semiparse-method for one or more occurrences
     */

    static
        Element_arrayInitializer[] semiparsePlus(
            LookaheadIterator<? extends Element> xml)
        throws TdomContentException
    {
        java.util.List<Element_arrayInitializer> list =
                new java.util.ArrayList<Element_arrayInitializer>();

        // Consumes one occurrence unconditionally, so at least one is required.
        do {
            list.add(semiparse(xml));
        } while (lookahead(xml, false));

        return list.toArray(new Element_arrayInitializer[list.size()]);
    }

    @Opt
    static
        Element_arrayInitializer semiparseOptional(
            LookaheadIterator<? extends Element> xml)
        throws TdomContentException
    {
        // Yields null when the iterator is empty or holds another element next.
        return (lookahead(xml, false)
                ? semiparse(xml)
                : null);
    }

    /*
     * lookahead-method
     */

    static
        boolean lookahead(
            LookaheadIterator<? extends Element> xml,
            boolean skipEthereals)
    {
        // Peeks without consuming; an exhausted iterator gives false.
        return (xml.hasNext()
            && xml.lookahead(0).getTagIndex()
            == Element_arrayInitializer.TAG_INDEX);
    }

    /*
     * semiparse-method for mandatory occurrence
     */

    static
        Element_arrayInitializer semiparse(
            LookaheadIterator<? extends Element> xml)
        throws TdomContentException
    {
        // End of input gets its own exception type, separate from the wrong-element case.
        if (!xml.hasNext()) {
            throw new TdomContentEndException(null);
        }

        Element succ = xml.lookahead(0);

        if (succ.getTagIndex()
            == Element_arrayInitializer.TAG_INDEX)
        {
            // Consumes and casts, relying on TAG_INDEX being unique to this class.
            return (Element_arrayInitializer)xml.next();
        }

        // The mismatching element is not consumed, and its name is reported.
        throw new TdomContentException(null, succ.getName());
    }

    /* Set all required attributes (catch all)
     */

    public final
        Element_arrayInitializer checkRequiredAttrs()
    {
        // Returns this unchanged, so calls can be chained.
        return this;
    }

    /* Interface Methods
     */

    public
        void host(Visitor visitor)
    {
        // Double dispatch to the visitor's overload for this class.
        visitor.visit(this);
    }

    public
        void identify(BaseMatcher matcher)
    {
        // Calls the matcher's action overload for this class.
        matcher.action(this);
    }

    /* Interface Information
     */

    @Undocumented
    public static
        TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_arrayInitializer.class);
    }
}
