/*
 * Models the XML element extendsClause, whose content is a non-empty sequence of classType
 * children kept in the array elems_1_classType. Instances come from DOM or content-mapping
 * parsing, SAX-stream parsing, binary decoding, or semiparsing an array of already built elements.
 * Each route fills the array, through a "plus" helper in the parse and decode paths. Encoding,
 * snapshots, visiting and the indexed getters and setters all work on that array in document
 * order. Static star, plus and optional helpers let enclosing types consume extendsClause elements
 * from SAX streams or lookahead iterators.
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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/** &lt;extendsClause&gt; . */
@Undocumented
public class Element_extendsClause extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * The lookahead and semiparse helpers that work on element iterators compare this number with
     * getTagIndex() to recognise an extendsClause.
     */
    public static final int   TAG_INDEX = 20;

    /**
     * Stores the classType children in document order. set and setElems store a clone that has
     * passed checkPlus, while the DOM constructor assigns the parsed array directly.
     */
    Element_classType[]       elems_1_classType;

    //
    // Static stuff
    //

    /* PUBLIC */
    public static final String  TAG_NAME = "extendsClause";

    /* PUBLIC */
    public static final String  namespaceURI = "";

    static final String         prefix = "";

    static final String         localName = "";

    /* PUBLIC */
    public static final NamespaceName name  = new NamespaceName(TAG_NAME);



    /**
     * A shared empty array used by the no-argument constructor, so that set receives a real
     * zero-length array and not null.
     */
    private static final Element_classType[] ZERO_CONSTRUCTOR_ARG = new Element_classType[0];


    //
    // Constructors
    //

    //
    // Parsing Constructors

    /** Parse: Construct from a given DOM element. */
    private Element_extendsClause(org.w3c.dom.Element src, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // After the superclass takes the DOM node, its content mapping is parsed and handed to
        // TypedElement.parsePlus, together with the classType parse closure and class object.
        super(src);
        ContentMapping content;
        Element_classType[] array_1_classType;

        // Parse content from given DOM element

        content = DTD.dtd.parseContent(src);

        // Now create all (mandatory) subelements using their parse methods
        // and store them.

        array_1_classType =
                TypedElement.parsePlus(
                                            Element_classType.getParseClosure(),
                                            content, extension, parseListener, Element_classType.class);
        // Assigns the array directly, without the clone and checkPlus that set applies.
        elems_1_classType = array_1_classType;

    }

    /** Package-internal Parsing Constructor */
    Element_extendsClause(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // Unwraps the mapping to its DOM element and delegates, so the mapping route and the DOM
        // route share one body.
        this(extractElement(mapping), extension, parseListener);
    }


    //
    // Interactive constructor

    /**
     * List-of-arguments constructor. The argument list must match the
     * mandatory contents of the current element-type exactly.
     */
    public Element_extendsClause(Element_classType... elems_1_classType)
    {
        // The varargs array goes through set, so it is cloned and checked; later changes to the
        // caller's array slots do not reach this element.
        super(name);
        set(elems_1_classType);
    }

    /** Constructor with an empty list of contents. */
    public Element_extendsClause()
    {
        // Passes the shared empty array into the varargs constructor; whether checkPlus accepts
        // zero children is decided there.
        this(ZERO_CONSTRUCTOR_ARG);
    }


    //
    // Trickster constructor: "semiparsing" from a stream of generic elements

    /**
     * Trickster variant to construct "semiparsed" from a stream of partly
     * parsed elements. The leading elements on the stream must match the
     * mandatory contents of the current element-type exactly.
     */
    @SafeVarargs
    private Element_extendsClause(TypedAttribute.__PreAtts preAtts, Element... elements)
            throws TdomContentException
    {
        // Semiparses one or more leading classType elements, then fails if anything remains. With
        // (classType A, classType B, X), semiparsePlus takes A and B, stops at X, and the
        // exception names X.
        super(name);
        eu.lorbevio.tools.util.LookaheadIterator<Element> it;

        // using mandatory variants of all contained types:
        it = new LookaheadIterator<Element>(elements);
        // for each content element, set initial content using the semiparsing
        // variant of the content element type (except omitted)
        set(Element_classType.semiparsePlus(it));
        // check for exhausted input
        if (it.hasNext()) {
            // there(s) just a fatal exception to throw
            throw new TdomContentException(null, it.next().getName());
        }
    }


    //
    // Trickster constructor: "semi-parsing" from a stream of generic elements
    // with attributes to be (checkedly) initialised with the given attributes

    /**
     * Trickster variant with attributes to be initialised with the given
     * attributes. The leading elements on the stream must match the mandatory
     * contents of the current element-type exactly.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_extendsClause(Attributes atts, Element... elements) throws TdomContentException
    {
        // Content is built first; attributes are applied afterwards, and only when atts is
        // non-null.
        this(TypedAttribute.__preAtts, elements);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }


    //
    // Trickster constructor: pure "virgin" trickster

    /**
     * Trickster variant to construct from "virgin" generic elements. The
     * leading elements on the argument list must match the mandatory contents
     * of the current element-type exactly.
     */
    @SafeVarargs
    public Element_extendsClause(Element... elements) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);
    }



    /**
     * The clone is a shallow copy of the array: the element objects are shared, but the slots are
     * not. checkPlus receives that copy under the field's name.
     */
    public void set(Element_classType ... elems_1_classType)
    {
        this.elems_1_classType =
                checkPlus("elems_1_classType", (Element_classType[]) elems_1_classType.clone());
    }

    /*
     * Standard methods
     */

    @Override
    final public void encode(EncodingOutputStream os, Extension extension) throws IOException
    {
        // Writes the children as a plus-list, with no tag of its own, which is the shape decode
        // reads back.
        encodePlus(false, elems_1_classType, os, extension);
    }

    static Element_extendsClause decode(DecodingInputStream is, Extension extension)
            throws IOException, TdomContentException
    {
        Element_classType[] subArray_1; // list:
        // decodePlus uses the classType decode closure and class object to rebuild a typed array.
        // That array then goes through the interactive constructor and set.
        subArray_1 =
                (Element_classType[]) decodePlus(Element_classType.getDecodeClosure(), is, extension,
                           Element_classType.class); // list
        Element_extendsClause result = new Element_extendsClause(subArray_1);
        return result;
    }


    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> v)
    {
        // Adds every child to the caller's list in array order.
        Element_classType[] array_1_classType = this.elems_1_classType;
        for (Element_classType elem_1_classType: array_1_classType) {
            v.add(elem_1_classType);
        }
    }

    @Override
    final public int getTagIndex()
    {
        return TAG_INDEX;
    }

    /*
     * Getters for contained Subelements
     */
    @Undocumented
    public Element_classType[] getElems_1_classType()
    {
        // Returns the stored array itself, not a copy, so writes into it change this element.
        return this.elems_1_classType;
    }

    @Undocumented
    public Element_classType getElem_1_classType(int i)
    {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException, as array access does
        // in Java.
        return this.elems_1_classType[i];
    }

    public int countElems_1_classType()
    {
        // Reports the length of the stored array.
        return this.elems_1_classType.length;
    }

    @Undocumented
    public void visitElems_1_classType(Visitor v)
    {
        // Calls v.visit directly on each child in order, not the child's host, so the overload is
        // chosen by the static type Element_classType.
        for (int i = 0; i < this.elems_1_classType.length; i++) {
            v.visit(this.elems_1_classType[i]);
        }
    }

    /*
     * Setters for contained Subelements
     */
    @Undocumented
    public Element_classType setElem_1_classType(int i, Element_classType elem_1_classType)
    {
        // The old value is read first, so an out-of-range index throws before anything is written.
        // The replaced child is returned.
        Element_classType result = getElem_1_classType(i);
        this.elems_1_classType[i] =
                checkStrict("newElem_1_classType", elem_1_classType);
        return result;
    }

    @Undocumented
    public Element_classType[] setElems_1_classType(Element_classType... elem_classType)
    {
        Element_classType[] result = this.elems_1_classType;
        // Clones and checks the new array like set, then returns the array that was replaced.
        this.elems_1_classType =
                checkPlus("newElems_1_classType", (Element_classType[]) elem_classType.clone());
        return result;
    }

    /*
     * Parse methods
     */

    /**
     * Package-internal parse method: parse a Element_extendsClause instance
     * using a given DOM element.
     */
    static Element_extendsClause parse(org.w3c.dom.Element src, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_extendsClause(src, extension, listener);
    }

    /**
     * Package-internal parse method: parse a Element_extendsClause instance
     * using a given content-stream.
     */
    static Element_extendsClause parse(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_extendsClause(content, extension, listener);
    }

    /**
     * Created on the first call to getParseClosure and reused afterwards; parsePlus in the DOM
     * constructor of enclosing types can take it.
     */
    private static TypedContent.ParsingConstructor<? extends Element_extendsClause, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_extendsClause, Element, Extension, RuntimeException> getParseClosure()
    {
        // Builds the adapter lazily. Its two newInstance methods forward the content-mapping and
        // SAX-stream cases to the static parse methods.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_extendsClause, Element, Extension, RuntimeException>() {
                public Element_extendsClause newInstance(ContentMapping content, Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_extendsClause.parse(content, extension, listener);
                }

                public Element_extendsClause newInstance(SAXEventStream is, Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
                {
                    return Element_extendsClause.parse(is, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Created on the first call to getDecodeClosure; decodePlus style helpers of enclosing types
     * can take it.
     */
    private static TypedContent.DecodingConstructor<? extends Element_extendsClause, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_extendsClause, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_extendsClause, Extension, RuntimeException>() {
                public Element_extendsClause newInstance(DecodingInputStream is, Extension extension)
                        throws IOException, TdomContentException
                {
                    return Element_extendsClause.decode(is, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Repeats parse while the next start tag is extendsClause; zero matches yield an empty array.
     */
    static Element_extendsClause[] parseStar(SAXEventStream s, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_extendsClause> list;
        list = new ArrayList<Element_extendsClause>();
        while (lookahead(s, extension, false)) {
            list.add(parse(s, extension, parseListener));
        }
        return list.toArray(new Element_extendsClause[list.size()]);
    }

    /**
     * Parses once before any lookahead, so at least one element is always attempted, and a missing
     * start tag is left to parse to report.
     */
    static Element_extendsClause[] parsePlus(SAXEventStream s, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_extendsClause> list;
        list = new ArrayList<Element_extendsClause>();
        do {
            list.add(parse(s, extension, parseListener));
        } while (lookahead(s, extension, false));
        return list.toArray(new Element_extendsClause[list.size()]);
    }

    static Element_extendsClause parseOptional(SAXEventStream s, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // Yields null without consuming events when the next start tag is not extendsClause.
        return lookahead(s, extension, false) ? parse(s, extension, parseListener) : null;
    }

    static boolean lookahead(SAXEventStream s, Extension extension, boolean contextLenient)
    {
        // Matches on the element name alone; the extension and contextLenient arguments do not
        // affect the result.
        if (s.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_extendsClause parse(SAXEventStream s, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is recorded before the start tag is matched; the end location is
        // recorded before the end tag is matched.
        Location location_START = s.getLocation();
        matchStartElement(s, name);

        List leadingEtherealList;
        {
            // Ethereals right after the start tag are removed before the children are parsed, so
            // Element_classType.parsePlus starts at a real child.
            leadingEtherealList = extractEthereals(s);
        }

        Element_classType[] array_1_classType;
        // One or more classType children are parsed in sequence, each stopping where the lookahead
        // for the next fails.
        array_1_classType =
                Element_classType.parsePlus(s, extension, parseListener);

        Location location_END = s.getLocation();
        matchEndElement(s, name);

        Element_extendsClause result;
        // Building through the interactive constructor clones and checks the parsed array, which
        // the DOM path does not do.
        result = new Element_extendsClause(array_1_classType);
        result.setLocation(location_START, location_END);

        if (!leadingEtherealList.isEmpty()) {
            result.getPrecedingEthereals().addAll(leadingEtherealList);
        }
        List trailingEtherealList;
        {
            // Ethereals after the end tag become this element's trailing ethereals, and are
            // attached only when some exist.
            trailingEtherealList = extractEthereals(s);
        }

        if (!trailingEtherealList.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEtherealList);
        }

        // The listener is notified only after the children, the location and both ethereal lists
        // are attached.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    /*
     * Semiparsers from Iterator
     */
    static Element_extendsClause[] semiparseStar(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        List<Element_extendsClause> list;
        list = new ArrayList<Element_extendsClause>();
        // Takes consecutive extendsClause elements and stops at the first other tag index or at
        // the end.
        while (lookahead(it, false)) {
            list.add(semiparse(it));
        }
        return list.toArray(new Element_extendsClause[list.size()]);
    }

    static Element_extendsClause[] semiparsePlus(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        List<Element_extendsClause> list;
        list = new ArrayList<Element_extendsClause>();
        // The first semiparse runs unconditionally, so an empty or mismatched iterator throws
        // instead of returning an empty array.
        do {
            list.add(semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_extendsClause[list.size()]);
    }

    @Opt
    static Element_extendsClause semiparseOptional(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        // Consumes nothing and returns null unless the next element is an extendsClause.
        return lookahead(it, false) ? semiparse(it) : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean contextLenient)
    {
        // hasNext is checked first so that lookahead(0) is only called when an element exists.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    static Element_extendsClause semiparse(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        Element preElement;
        if (!it.hasNext()) {
            // An empty iterator is reported as an end-of-content error, separately from a wrong
            // element.
            throw new TdomContentEndException(null);
        }
        else if ((preElement = (it.lookahead(0))).getTagIndex() == TAG_INDEX) {
            // The tag-index match decides the cast, and the element is passed on as built.
            return (Element_extendsClause) it.next();
        }
        else {
            // Names the unexpected element, which remains unconsumed in the iterator.
            throw new TdomContentException(null, preElement.getName());
        }
    }

    @Override
    public void host(Visitor v)
    {
        // Double dispatch to the visitor's extendsClause overload.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch to the matcher's extendsClause action.
        matcher.action(this);
    }

    public final Element_extendsClause checkRequiredAttrs()
    {
        // This type declares no attributes, so the check has nothing to verify and returns the
        // element itself.
        return this;
    }

    /** Return interface information. */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a fresh ElementInfo on each call, linking the element name to this class.
        return new TypedDTD.ElementInfo(name, Element_extendsClause.class);
    }

}
