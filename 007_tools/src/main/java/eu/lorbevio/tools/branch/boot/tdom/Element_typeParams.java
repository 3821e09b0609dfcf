package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A typed node for the "typeParams" element, whose content is a possibly empty sequence of type
 * children.
 */
public class Element_typeParams
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Must be unique among the DTD's element classes; the semiparse lookahead compares only this
     * index.
     */
    public final static int TAG_INDEX = 40;

    Element_type[] elems_1_type;
    /**
     * Closure object for getElems_1_type()
     */
    public final static Function<Element_typeParams, Element_type[]> getElems_1_type = new Function<Element_typeParams, Element_type[]>()
    {

	@Override
	public Element_type[] apply(Element_typeParams node)
	{
	    return node.getElems_1_type();
	}
    };


    /**
     * Tag name for typeParams/@name = {@value }.
     */
    public static final String TAG_NAME = "typeParams";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Fully qualified name of typeParams/@name.
     */
    public final static NamespaceName name
	= new NamespaceName(TAG_NAME);

    /**
     * A shared empty array for the no-argument constructor; set() clones its argument, so sharing
     * this array does no harm.
     */
    private final static Element_type[] ZERO_CONSTRUCTOR_ARG = {};

    /**
     * Constructs a new DOMElement with the following content argument. All
     * arguments are checked against the strict content model.
     * 
     */
    public Element_typeParams(
        Element_type... elem_1_type)
    {
	super(name);
	initAttrs();
	set(elem_1_type);
    }

    /**
     * Not public. Called from other methods when the DOM node is
     * parsed. It should be ensured that the
     * DTD of the expanded node is converted correctly into the interface
     * attributes (the former are
     * typically attributes of the DOM, the latter of the TDOM). The Java DOM is
     * checked against the strict
     * content model.
     * 
     * @param elem
     *            should be the java DOM object of an element of the known type.
     * @param extension
     *            the extension object, see TypedDTD.
     * @param listener
     *            the parse listener, if any, see TypedDTD.
     * @exception TDOMException
     *                if an error occurres, e.g., invalid qname, DTD validity
     *                violation, etc.
     */
    private Element_typeParams(
        org.w3c.dom.Element elem,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	super(elem);
	try {
	    ContentMapping content = DTD.dtd.parseContent(elem);
	    // The star parse yields a typed array of Element_type; zero matching children gives an
	    // empty array, not null.
	    elems_1_type = TypedElement.parseStar(Element_type.getParseClosure(),
	        content,
	        extension,
	        listener,
	        Element_type.class);
	}
	catch(Throwable undeclared$) {
	    // Checked exceptions thrown from the parse closure escape unchanged through rethrow$.
	    throw rethrow$(undeclared$);
	}
    }

    /**
     * Not public. Module static constructor with the interface of
     * ParsingConstructor.
     * 
     * @param content
     *            the content mapping of a known element of the known type.
     * @param extension
     *            the extension object, see TypedDTD.
     * @param listener
     *            the parse listener, if any, see TypedDTD.
     * @exception TDOMException
     *                if an error occurres, e.g., invalid qname, DTD validity
     *                violation, etc.
     */
    Element_typeParams(
        ContentMapping content,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	this(extractElement(content), extension, listener);
    }

    /**
     * Constructs an instance with an empty array of elems_1_type.
     */
    public Element_typeParams() {
	// This delegates to the Element_type... varargs constructor, because the argument's static
	// type is Element_type[] and not Element[].
	this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * public constructor. The argument is already an interface object, not
     * mapped to the DOM tree. The sub arguments are semi-parsed (may be DOM
     * objects, but must NOT be mapped as attributes). The arguments are checked
     * specifically against the strict content model rules, treating the
     * arguments as roots of a big tree.
     */
    public Element_typeParams(
        Element... arg) throws TDOMException
    {
	super(name);
	LookaheadIterator<Element> it
	    = new LookaheadIterator<Element>(arg);
	set(Element_type.semiparseStar(it));
	// Any argument that is not a type element stops the star match and is then reported here as
	// trailing input.
	if (it.hasNext()) {
	    throw new TDOMException("expected end, found <"
	        + it.next().getName() + ">");
	}
	initAttrs();
    }

    /**
     * Mutator for reference: elems_1_type
     */
    public void set(
        Element_type... elem_1_type)

    {
	// The incoming array is cloned, so later changes to the caller's array do not reach this node;
	// checkStar then validates each item.
	this.elems_1_type = (Element_type[]) checkStar("elems_1_type",
	    (Object[]) elem_1_type.clone());
    }

    @Override
    public final void encode(
        EncodingOutputStream out,
        Extension extension) throws IOException
    {
	// Writes the items as a sequence; decode reads them back with decodeStar and the Element_type
	// decode closure, so the two must stay in step.
	encodeStar(false, elems_1_type, out, extension);
    }

    /**
     * Returns an object of this interface, which is constructed from a
     * DecodingInputStream. May not return null. This method is for
     * internal use only; it is called by the DecodingConstructor object.
     * @throws IOException 
     */
    static Element_typeParams decode(
        DecodingInputStream in,
        Extension e)
        throws IOException, TDOMException
    {
	try {
	    return new Element_typeParams(
	        (Element_type[]) decodeStar(Element_type.getDecodeClosure(),
	            in,
	            e,
	            Element_type.class));
	}
	catch(Throwable undeclared$) {
	    throw rethrow$(undeclared$);
	}
    }

    @Override
    public final int getTagIndex()
    {
	return TAG_INDEX;
    }
    /**
     * Accessor method for the array elems_1_type.
     * @return the storage array, not a clone.
     */
    public Element_type[] getElems_1_type()
    {
	// The getter hands back the stored array itself, so writes through it skip checkStrict.
	return(elems_1_type);
    }
    /**
     * Accessor method for a single item of the array elems_1_type.
     * 
     * @param i
     *            the array position. Will not be checked.
     */
    public Element_type getElem_1_type(
        int i)
    {
	// Indices outside 0..count-1 throw ArrayIndexOutOfBoundsException.
	return elems_1_type[i];
    }

    /**
     * Accessor method for the number of elements of element collection
     * elems_1_type.
     */
    public int countElems_1_type()
    {
	return elems_1_type.length;
    }

    /**
     * Lets the visitor visit each item of elems_1_type.
     */
    public void visitElems_1_type(
        Visitor visitor)
    {
	for (int i = 0; i < elems_1_type.length; i++) {
	    visitor.visit(elems_1_type[i]);
	}
    }
    /**
     * Mutator method for elems_1_type at index i
     */
    
    public Element_type setElem_1_type(
        int i,
        Element_type newElem_1_type)
    {
	Element_type old = this.getElem_1_type(i);
	// Only the slot is replaced; the array length stays the same.
	this.elems_1_type[i] = checkStrict("newElem_1_type",
	    newElem_1_type);
	return old;
    }
    /**
     * Mutator for the array elems_1_type.
     * 
     */
    
    public Element_type[] setElems_1_type(
        Element_type... newElems_1_type)
    {
	// The old array is returned as it was, while the new one is a checked clone of the argument.
	Element_type[] old = this.elems_1_type;
	this.elems_1_type = (Element_type[]) checkStar("newElems_1_type",
	    (Object[]) newElems_1_type.clone());
	return old;
    }
    /**
     * Internal method without check against the DTD.
     */
    static Element_typeParams parse(
        org.w3c.dom.Element e,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	return new Element_typeParams(e, extension, listener);
    }

    /**
     * Internal method without check against the DTD.
     */
    static Element_typeParams parse(
        ContentMapping content,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	return new Element_typeParams(content, extension, listener);
    }


    /* =====================================================
	adapters
       ===================================================== */

    private static TypedContent.ParsingConstructor<? extends Element_typeParams, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_typeParams, Extension, TDOMException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Element_typeParams, Element, Extension, TDOMException> getParseClosure()
    {
	if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_typeParams, Element, Extension, TDOMException>() {
	    @Override
	    public Element_typeParams newInstance(
	        ContentMapping content, Extension extension,
	        TypedNode.ParseListener<Element> listener) throws TDOMException
	    {
		return Element_typeParams.parse(content, extension, listener);
	    }

	    @Override
	    public Element_typeParams newInstance(
	        SAXEventStream content, Extension extension,
	        TypedNode.ParseListener<Element> listener) throws TDOMException
	    {
		return Element_typeParams.parse(content, extension, listener);
	    }
	};
	return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_typeParams, Extension, TDOMException> getDecodeClosure()
    {
	if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_typeParams, Extension, TDOMException>() {
	    @Override
	    public Element_typeParams newInstance(
	        DecodingInputStream content,
	        Extension extension) throws IOException, TDOMException
	    {
		return Element_typeParams.decode(content, extension);
	    }
	};
	return decodeClosure;
    }

    /**
     * Returns an array of this interface.
     */
    static Element_typeParams[] parseStar(
        SAXEventStream events,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	List<Element_typeParams> list = new ArrayList<Element_typeParams>();
	while (lookahead(events, extension, false)) {
	    list.add(parse(events, extension, listener));
	}
	return list.toArray(new Element_typeParams[list.size()]);
    }

    /**
     * Returns an array of this interface. Fails, if no elements availlable to
     * parse at all.
     */
    static Element_typeParams[] parsePlus(
        SAXEventStream events,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	List<Element_typeParams> list = new ArrayList<Element_typeParams>();
	// The first parse runs before any lookahead, so this fails when no typeParams start tag comes
	// next.
	do {
	    list.add(parse(events, extension, listener));
	}
	while (lookahead(events, extension, false));
	return list.toArray(new Element_typeParams[list.size()]);
    }

    /**
     * Returns an object of this interface, or null, depending on
     * availability of the tags from the input.
     */
    static Element_typeParams parseOptional(
        SAXEventStream events,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        if (lookahead(events, extension, false) == false) {
            return null;
        } else {
            return parse(events, extension, listener);
        }
    }

    /**
     * Returns <code>true</code> if the next event is the start tag of this
     * element.
     */
    static boolean lookahead(
        SAXEventStream events,
        Extension extension,
        boolean survey)
    {
	if (events.lookaheadStartElement(name)) return true;
	return false;
    }

    /**
     * Reads this element from the event stream, matching its start and end
     * tags against the TAG_NAME.
     */
    public static Element_typeParams parse(
        SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
	try {
	    Location sl = events.getLocation();
	    matchStartElement(events, name);
	    // The children are gathered with a star parse, so "<typeParams></typeParams>" yields a
	    // node with zero types.
	    Element_type[] arg1 = Element_type.parseStar(events, extension, listener);
	    Location el = events.getLocation();
	    matchEndElement(events, name);
	    // The anonymous subclass turns initAttrs into a no-op, so attributes are not reset to
	    // defaults on this path.
	    Element_typeParams res = new Element_typeParams(arg1) {
		@Override
		protected void initAttrs()
		{}
	    };
	    // The start location is taken before the start tag and the end location before the end
	    // tag.
	    res.setLocation(sl, el);
	    if (listener!=null) listener.element(res);
	    return res;
        } catch (Throwable undeclared$) {
            // Throwables from the nested parse are rethrown unchanged instead of being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns an array of this interface.
     * @throws TDOMException 
     */
    static Element_typeParams[] semiparseStar(
        LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        List<Element_typeParams> list = new ArrayList<Element_typeParams>();
        while (lookahead(it, false)) {
            list.add(semiparse(it));
        }
        return list.toArray(new Element_typeParams[list.size()]);
    }

    /**
     * Returns an array of this interface. Fails, if no elements availlable to
     * parse at all.
     * @throws TDOMException
     */
    static Element_typeParams[] semiparsePlus(
        LookaheadIterator<? extends Element> it) throws TDOMException
    {
        List<Element_typeParams> list = new ArrayList<Element_typeParams>();
        do {
            list.add(semiparse(it));
        }
        while (lookahead(it, false));
        return list.toArray(new Element_typeParams[list.size()]);
    }

    /**
     * Returns an object of this interface, or null, depending on
     * availability of the tags from the input.
     * @throws TDOMException
     */
    static Element_typeParams semiparseOptional(
        LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        if (lookahead(it, false) == false) {
            return null;
        } else {
            return semiparse(it);
        }
    }

    /**
     * Performs a lookahead for this element. If at current position
     * the next element is accepted as this element, it returns
     * <code>true</code>, <code>false</code> otherwise.
     * @param it
     *            the argument.
     * @param survey
     *            not used.
     * @return <code>true</code>
     *            if the content can be parsed as
     *            {@link Element_typeParams}, <code>false</code> otherwise.
     */
    static boolean lookahead(
        LookaheadIterator<? extends Element> it,
        boolean survey)

    {
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    /**
     * Returns an object of this interface.
     * @throws TDOMException
     */
    static Element_typeParams semiparse(
        LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        if (it.hasNext() == false) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element e = it.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
	    // it.next() consumes the element just inspected; the cast holds as long as tag index 40
	    // belongs only to this class.
	    return (Element_typeParams) it.next();
        } else {
            throw new TDOMException("expected <" + name
                + ">, found <" + e.getName() + ">");
        }
    }

    public void host(Visitor visitor)
    {
	visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
	matcher.action(this);
    }

    /**
     * This element has no required attributes; returns <code>this</code>.
     */
    public final Element_typeParams checkRequiredAttrs()
    {
	return this;
    }

    /**
     * Accessor method for interface info for models where this element type is
     * used. Part of the fallback mechanism during parsing.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
	return new TypedDTD.ElementInfo(name, Element_typeParams.class);
    }

    /**
     * Rethrows any throwable unchanged, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
	// The unchecked cast is erased, so the original throwable is thrown; the return type only lets
	// callers write "throw rethrow$(...)".
	throw (T) thrown;
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        for (Element_type e : elems_1_type) list.add(e);
    }
}
