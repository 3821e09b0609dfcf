/*
 * Represents an arrayDeclarator node that holds exactly one Element_expr child. It can be built
 * from a DOM element, a ContentMapping, a binary DecodingInputStream, a SAX event stream, or a
 * sequence of already built elements. The SAX path matches the start tag, collects ethereals,
 * parses the one expression and matches the end tag, then attaches locations and ethereals before
 * notifying the listener. The semiparse path walks a LookaheadIterator and recognises nodes by
 * TAG_INDEX rather than by name. Lazily created static closures let generic content parsers and
 * decoders construct this type without naming it.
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
 * Takes part in two dispatch schemes: Visitor through host and BaseMatcher through identify, each
 * calling back with this exact type.
 */
@Undocumented
public class Element_arrayDeclarator extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Numeric tag that getTagIndex returns and that the semiparse lookahead compares against.
     * semiparse casts any element carrying this index to this class, so no other element class may
     * return the same value.
     */
    public static final int TAG_INDEX = 62;

    /**
     * The single child expression. It is package-private because the DOM constructor assigns it
     * directly, without going through set.
     */
    Element_expr elem_1_expr;

    public static final String TAG_NAME = "arrayDeclarator";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Qualified name built from TAG_NAME alone. It is passed to super, to lookaheadStartElement
     * and to the start and end tag matchers on the SAX path.
     */
    public static final NamespaceName name =
        new NamespaceName(TAG_NAME);

    /* Constructor
     */

    public
        Element_arrayDeclarator(Element_expr elem_1_expr)
    {
        // Routes the child through set, so construction applies the same checkStrict call as later
        // updates.
        super(name);
        set(elem_1_expr);
    }

    /**
     * Private; reached through parse(org.w3c.dom.Element, ...) and through the ContentMapping
     * constructor. The DTD splits the element's content into a mapping, and exactly one expression
     * is parsed from it.
     */
    private
        Element_arrayDeclarator(org.w3c.dom.Element element,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(element);
        ContentMapping content = DTD.dtd.parseContent(element);
        this.elem_1_expr =
            Element_expr.parse(content, extension, listener);
    }

    Element_arrayDeclarator(ContentMapping content,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Pulls the DOM element out of the mapping and delegates, so both paths share the same
        // child parsing.
        this(extractElement(content), extension, listener);
    }

    /* Constructors
     */

    @SafeVarargs
	private
        Element_arrayDeclarator(TypedAttribute.__PreAtts _1,
            Element... contentSequence_1)
        throws TdomContentException
    {
        // Semiparsing core; the __PreAtts parameter only gives this constructor a signature
        // distinct from the public varargs ones. The sequence must start with one expression, and
        // nothing may follow it. For example, (expr, expr) fails on the second element.
        super(name);

        // matchers of the elements
        LookaheadIterator<Element> itM_contentSequence_1 =
            new LookaheadIterator<Element>(contentSequence_1);

        set(Element_expr.semiparse(itM_contentSequence_1));

        // Leftover elements mean the sequence did not fit the content model. The exception reports
        // the name of the first extra element.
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
        Element_arrayDeclarator(Attributes atts,
            Element... contentSequence_1)
        throws TdomContentException
    {
        // Semiparses first, then applies attributes only when atts is non-null; a null atts skips
        // initAttrsSafe.
        this(TypedAttribute.__preAtts, contentSequence_1);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /* Constructor without attributes
     */

    @SafeVarargs
	public
        Element_arrayDeclarator(Element... contentSequence_1)
        throws TdomContentException
    {
        // Chosen when the argument is typed as Element rather than Element_expr. For example, an
        // Element variable holding an expression goes through semiparse and must be the only
        // element given.
        this(TypedAttribute.__preAtts, contentSequence_1);
    }

    /* Setters
     */

    public
        void set(Element_expr newElem_1_expr)
    {
        // check the childs individually
        this.elem_1_expr = checkStrict("elem_1_expr", newElem_1_expr);
    }

    /* (De)Serialization
     */

    public final
        void encode(EncodingOutputStream out,
            Extension extension)
        throws IOException
    {
        // Writes only the child. decode mirrors this by reading exactly one expression, so the two
        // must change together.
        elem_1_expr.encode(false, out, extension);
    }

    static
        Element_arrayDeclarator decode(DecodingInputStream in,
            Extension extension)
        throws IOException, TdomContentException
    {
        // Inverse of encode: reads one expression and wraps it through the public constructor.
        return new Element_arrayDeclarator(Element_expr.decode(in, extension));
    }

    public
        void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snap)
    {
        // Adds the child node itself to the snapshot list.
        snap.add(elem_1_expr);
    }

    /* Getters
     */

    public final
        int getTagIndex()
    {
        // Lets generic code identify this node by number; the semiparse methods of enclosing
        // elements compare against it.
        return Element_arrayDeclarator.TAG_INDEX;
    }

    @Undocumented
    public
        Element_expr getElem_1_expr()
    {
        return elem_1_expr;
    }

    /* Destructive Setters
     * (return old value)
     */

    @Undocumented
    public
        Element_expr setElem_1_expr(Element_expr newElem_1_expr)
    {
        // Captures the current child before replacing it, so the caller receives the displaced
        // expression.
        Element_expr old = getElem_1_expr();
        this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return old;
    }

    /* Parse methods
     */

    /* DOM.Element parser
     */

    static
        Element_arrayDeclarator parse(org.w3c.dom.Element dom,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Static entry point to the private DOM constructor.
        return new Element_arrayDeclarator(dom, extension, listener);
    }

    /* ContentMapping parser
     */

    static
        Element_arrayDeclarator parse(ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_arrayDeclarator(mapping, extension, listener);
    }

    /* Closures for parse- and decode-methods
     */

    private static TypedContent.ParsingConstructor<
    	? extends Element_arrayDeclarator,
    	Element,
    	Extension,
    	RuntimeException
    	>
    	parseClosure = null;

    static
        TypedContent.ParsingConstructor<
        	? extends Element_arrayDeclarator,
        	Element,
        	Extension,
        	RuntimeException
        	>
        getParseClosure()
    {
        // The closure is built on the first call and reused afterwards. Both of its newInstance
        // methods forward to this class's static parse overloads.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<
                	Element_arrayDeclarator,
                	Element,
                	Extension,
                	RuntimeException
                	>()
            {
                public Element_arrayDeclarator newInstance(ContentMapping sequence,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    return Element_arrayDeclarator.parse(sequence, extension, listener);
                }

                public Element_arrayDeclarator newInstance(SAXEventStream xml,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException
                {
                    return Element_arrayDeclarator.parse(xml, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<
    	? extends Element_arrayDeclarator,
    	Extension,
    	RuntimeException
    	>
    	decodeClosure = null;

    static
        TypedContent.DecodingConstructor<
        	? extends Element_arrayDeclarator,
        	Extension,
        	RuntimeException
        	>
        getDecodeClosure()
    {
        // Built on first use and cached; newInstance forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<
                	Element_arrayDeclarator,
                	Extension,
                	RuntimeException
                	>()
            {
                public Element_arrayDeclarator newInstance(DecodingInputStream in,
                    Extension extension)
                    throws IOException, TdomContentException
                {
                    return Element_arrayDeclarator.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    /*
     * parse-method for zero or more occurrences
     */

    static
        Element_arrayDeclarator[] parseStar(
            SAXEventStream xml,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        java.util.List<Element_arrayDeclarator> list =
                new java.util.ArrayList<Element_arrayDeclarator>();

        // Loops while the next event is an arrayDeclarator start tag. If none comes first, the
        // result is an empty array.
        while (lookahead(xml, extension, false)) {
            list.add(parse(xml, extension, listener));
        }

        return list.toArray(new Element_arrayDeclarator[list.size()]);
    }

    /*
     * parse-method for one or more occurrences
     */

    static
        Element_arrayDeclarator[] parsePlus(
            SAXEventStream xml,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        java.util.List<Element_arrayDeclarator> list =
                new java.util.ArrayList<Element_arrayDeclarator>();

        // Parses one occurrence unconditionally, so at least one is required; a missing first
        // occurrence fails inside parse.
        do {
            list.add(parse(xml, extension, listener));
        } while (lookahead(xml, extension, false));

        return list.toArray(new Element_arrayDeclarator[list.size()]);
    }

    static
        Element_arrayDeclarator parseOptional(
            SAXEventStream xml,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        // Returns null, not a failure, when the next event is not an arrayDeclarator start tag.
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
        // Tests only the next start tag's name; extension and skipEthereals are not consulted.
        return xml.lookaheadStartElement(name);
    }

    /*
     * parse-method for mandatory occurrence
     */

    public static
        Element_arrayDeclarator parse(
            SAXEventStream xml,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        // element
        Location start_location = xml.getLocation();
        // The start location is read before the start tag is consumed, so the node's span begins
        // at its opening tag.
        matchStartElement(xml, name);
        // Ethereals found right after the start tag become preceding ethereals of the new node.
        java.util.List<Ethereal> ethereals_1 = extractEthereals(xml);
        // Exactly one expression must sit between the tags. It receives the same listener, so it
        // is parsed before this node is reported.
        Element_expr v_elem_1_expr = Element_expr.parse(xml,
                extension,
                listener);
        // The end location is taken before the end tag is matched.
        Location end_location = xml.getLocation();
        matchEndElement(xml, name);

        // object
        Element_arrayDeclarator new_object =
            new Element_arrayDeclarator(v_elem_1_expr);

        new_object.setLocation(start_location, end_location);

        // collect ethereals
        if (!ethereals_1.isEmpty()) {
            new_object.getPrecedingEthereals().addAll(ethereals_1);
        }

        // Ethereals after the end tag are consumed here and stored as trailing ethereals of this
        // node, so the enclosing parser does not receive them.
        java.util.List<Ethereal> ethereals_2 = extractEthereals(xml);

        if (!ethereals_2.isEmpty()) {
            new_object.getEtherealContainer()
                .getTrailingEthereals().addAll(ethereals_2);
        }

        // inform listener
        if (listener != null) {
            // The listener sees the node only after its locations and ethereals are attached.
            listener.element(new_object);
        }

        return new_object;
    }

    /*
     * semiparse-method for zero or more occurrences
     */

    static
        Element_arrayDeclarator[] semiparseStar(
            LookaheadIterator<? extends Element> xml)
        throws TdomContentException
    {
        java.util.List<Element_arrayDeclarator> list =
                new java.util.ArrayList<Element_arrayDeclarator>();

        // Collects consecutive arrayDeclarator elements and stops at the first other element,
        // leaving it unconsumed.
        while (lookahead(xml, false)) {
            list.add(semiparse(xml));
        }

        return list.toArray(new Element_arrayDeclarator[list.size()]);
    }

    /*
     * semiparse-method for one or more occurrences
     */

    static
        Element_arrayDeclarator[] semiparsePlus(
            LookaheadIterator<? extends Element> xml)
        throws TdomContentException
    {
        java.util.List<Element_arrayDeclarator> list =
                new java.util.ArrayList<Element_arrayDeclarator>();

        // Consumes one occurrence unconditionally, so an empty iterator or a different first
        // element throws from semiparse.
        do {
            list.add(semiparse(xml));
        } while (lookahead(xml, false));

        return list.toArray(new Element_arrayDeclarator[list.size()]);
    }

    @Opt
    static
        Element_arrayDeclarator semiparseOptional(
            LookaheadIterator<? extends Element> xml)
        throws TdomContentException
    {
        // Yields null when the next element is absent or of another kind.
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
        // Peeks without consuming; an exhausted iterator gives false instead of failing.
        return (xml.hasNext()
            && xml.lookahead(0).getTagIndex()
            == Element_arrayDeclarator.TAG_INDEX);
    }

    /*
     * semiparse-method for mandatory occurrence
     */

    static
        Element_arrayDeclarator semiparse(
            LookaheadIterator<? extends Element> xml)
        throws TdomContentException
    {
        // An empty iterator throws the end-specific exception, which is distinct from the
        // wrong-element case below.
        if (!xml.hasNext()) {
            throw new TdomContentEndException(null);
        }

        Element succ = xml.lookahead(0);

        if (succ.getTagIndex()
            == Element_arrayDeclarator.TAG_INDEX)
        {
            // Consumes the element and casts it, relying on TAG_INDEX belonging only to this
            // class.
            return (Element_arrayDeclarator)xml.next();
        }

        // A mismatching element stays unconsumed, and the exception names it.
        throw new TdomContentException(null, succ.getName());
    }

    /* Set all required attributes (catch all)
     */

    public final
        Element_arrayDeclarator checkRequiredAttrs()
    {
        // Returns this unchanged, so calls can be chained.
        return this;
    }

    /* Interface Methods
     */

    public
        void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for this class is selected at compile time.
        visitor.visit(this);
    }

    public
        void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /* Interface Information
     */

    @Undocumented
    public static
        TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_arrayDeclarator.class);
    }
}
