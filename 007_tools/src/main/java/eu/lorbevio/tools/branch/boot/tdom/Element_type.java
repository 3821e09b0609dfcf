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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A typed node for the "type" element, whose content is exactly one simpleType child; the class
 * itself also extends Element_simpleType, so a type node can stand where a simpleType is expected.
 */
public class Element_type
    extends Element_simpleType
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Must be unique among the element classes of this DTD, because the lookahead and semiparse
     * methods recognise elements only by comparing this index.
     */
    public final static int TAG_INDEX = 39;

    Element_simpleType elem_1_simpleType;
    /**
     * Closure object for getElem_1_simpleType()
     */
    public final static Function<Element_type, Element_simpleType> getElem_1_simpleType = new Function<Element_type, Element_simpleType>()
    {

	@Override
	public Element_simpleType apply(Element_type node)
	{
	    return node.getElem_1_simpleType();
	}
    };


    /**
     * Tag name for type/@name = {@value }.
     */
    public static final String TAG_NAME = "type";

    /**
     * These three are empty; the qualified name used for matching is built from TAG_NAME alone,
     * with no namespace.
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Fully qualified name of type/@name.
     */
    public final static NamespaceName name
	= new NamespaceName(TAG_NAME);

    /**
     * Constructs a new DOMElement with the following content argument. All
     * arguments are checked against the strict content model. Preconditions
     * are: elem_1_simpleType -- !=null.
     * 
     */
    public Element_type(
        Element_simpleType elem_1_simpleType)
    {
	// Attributes are initialised before set() so that the strict check in set() runs on a node
	// whose attributes are already in place.
	super(name);
	initAttrs();
	set(elem_1_simpleType);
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
    private Element_type(
        org.w3c.dom.Element elem,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	// The DOM path does not go through set(), so no strict null check is applied here; the child
	// comes from whatever Element_simpleType.parse returns.
	super(elem);
	ContentMapping content = DTD.dtd.parseContent(elem);
	elem_1_simpleType
	    = Element_simpleType.parse(content, extension, listener);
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
    Element_type(
        ContentMapping content,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	// extractElement pulls the single DOM element out of the content mapping, and the private DOM
	// constructor does the rest.
	this(extractElement(content), extension, listener);
    }

    /**
     * public constructor. The argument is already an interface object, not
     * mapped to the DOM tree. The sub arguments are semi-parsed (may be DOM
     * objects, but must NOT be mapped as attributes). The arguments are checked
     * specifically against the strict content model rules, treating the
     * arguments as roots of a big tree.
     */
    public Element_type(
        Element... arg) throws TDOMException
    {
	super(name);
	// The arguments are consumed in order; exactly one leading simpleType is taken, and anything
	// after it is rejected below.
	LookaheadIterator<Element> it
	    = new LookaheadIterator<Element>(arg);
	set(Element_simpleType.semiparse(it));
	// Leftover arguments are an error, so new Element_type(a, b) with two simpleType nodes fails
	// with "expected end, found <...>".
	if (it.hasNext()) {
	    throw new TDOMException("expected end, found <"
	        + it.next().getName() + ">");
	}
	// Here initAttrs runs after the content is set, which is the reverse of the order used by the
	// first constructor.
	initAttrs();
    }

    /**
     * Mutator for reference: elem_1_simpleType
     */
    public void set(
        Element_simpleType elem_1_simpleType)

    {
	// checkStrict takes the field name for its error message; the constructor documents that a
	// null argument breaks its precondition.
	this.elem_1_simpleType = checkStrict("elem_1_simpleType",
	    elem_1_simpleType);
    }

    @Override
    public final void encode(
        EncodingOutputStream out,
        Extension extension) throws IOException
    {
	// Only the child is written; decode reads it back with Element_simpleType.decode, so the two
	// methods must stay symmetric.
	elem_1_simpleType.encode(false, out, extension);
    }

    /**
     * Returns an object of this interface, which is constructed from a
     * DecodingInputStream. May not return null. This method is for
     * internal use only; it is called by the DecodingConstructor object.
     * @throws IOException 
     */
    static Element_type decode(
        DecodingInputStream in,
        Extension e)
        throws IOException, TDOMException
    {
        return new Element_type(
            Element_simpleType.decode(in, e));
    }

    @Override
    public final int getTagIndex()
    {
	return TAG_INDEX;
    }
    /**
     * Accessor method for elem_1_simpleType
     */

    public Element_simpleType getElem_1_simpleType()
    {
	return elem_1_simpleType;
    }
    /**
     * Mutator method for elem_1_simpleType.
     */
    
    public Element_simpleType setElem_1_simpleType(
        Element_simpleType newElem_1_simpleType)
    {
	// The previous child is returned so the caller can restore it or reuse it.
	Element_simpleType old = this.getElem_1_simpleType();
	this.elem_1_simpleType
	    = checkStrict("newElem_1_simpleType", newElem_1_simpleType);
	return old;
    }
    /**
     * Internal method without check against the DTD.
     */
    static Element_type parse(
        org.w3c.dom.Element e,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	return new Element_type(e, extension, listener);
    }

    /**
     * Internal method without check against the DTD.
     */
    static Element_type parse(
        ContentMapping content,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	return new Element_type(content, extension, listener);
    }


    /* =====================================================
	adapters
       ===================================================== */

    private static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_type, Extension, TDOMException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> getParseClosure()
    {
	// Lazy creation without synchronisation; two threads may each build a closure, which is
	// harmless because the closures hold no state.
	if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_type, Element, Extension, TDOMException>() {
	    @Override
	    public Element_type newInstance(
	        ContentMapping content, Extension extension,
	        TypedNode.ParseListener<Element> listener) throws TDOMException
	    {
		return Element_type.parse(content, extension, listener);
	    }

	    @Override
	    public Element_type newInstance(
	        SAXEventStream content, Extension extension,
	        TypedNode.ParseListener<Element> listener) throws TDOMException
	    {
		// The SAX variant resolves to parse(SAXEventStream, ...) by overload, not to the
		// ContentMapping variant above.
		return Element_type.parse(content, extension, listener);
	    }
	};
	return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_type, Extension, TDOMException> getDecodeClosure()
    {
	if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_type, Extension, TDOMException>() {
	    @Override
	    public Element_type newInstance(
	        DecodingInputStream content,
	        Extension extension) throws IOException, TDOMException
	    {
		return Element_type.decode(content, extension);
	    }
	};
	return decodeClosure;
    }

    /**
     * Returns an array of this interface.
     */
    static Element_type[] parseStar(
        SAXEventStream events,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	List<Element_type> list = new ArrayList<Element_type>();
	// The survey flag is passed as false and is ignored by lookahead anyway.
	while (lookahead(events, extension, false)) {
	    list.add(parse(events, extension, listener));
	}
	return list.toArray(new Element_type[list.size()]);
    }

    /**
     * Returns an array of this interface. Fails, if no elements availlable to
     * parse at all.
     */
    static Element_type[] parsePlus(
        SAXEventStream events,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
	List<Element_type> list = new ArrayList<Element_type>();
	// The first parse runs before any lookahead, so an input with no matching start tag throws
	// instead of returning an empty array.
	do {
	    list.add(parse(events, extension, listener));
	}
	while (lookahead(events, extension, false));
	return list.toArray(new Element_type[list.size()]);
    }

    /**
     * Returns an object of this interface, or null, depending on
     * availability of the tags from the input.
     */
    static Element_type parseOptional(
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
    public static Element_type parse(
        SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
	try {
	    // The location is captured before the start tag is consumed and again before the end tag,
	    // so the node spans both tags.
	    Location sl = events.getLocation();
	    matchStartElement(events, name);
	    Element_simpleType arg1 = Element_simpleType.parse(events, extension, listener);
	    Location el = events.getLocation();
	    matchEndElement(events, name);
	    // The anonymous subclass turns initAttrs into a no-op, so attributes from the event stream
	    // are not reset to defaults.
	    Element_type res = new Element_type(arg1) {
		@Override
		protected void initAttrs()
		{}
	    };
	    res.setLocation(sl, el);
	    // The listener is told about a node only after it is fully built and located; a null
	    // listener is allowed.
	    if (listener!=null) listener.element(res);
	    return res;
        } catch (Throwable undeclared$) {
            // Any throwable, including checked ones from the callees, is rethrown unchanged and
            // unwrapped through the unchecked cast in rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns an array of this interface.
     * @throws TDOMException 
     */
    static Element_type[] semiparseStar(
        LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        List<Element_type> list = new ArrayList<Element_type>();
        while (lookahead(it, false)) {
            list.add(semiparse(it));
        }
        return list.toArray(new Element_type[list.size()]);
    }

    /**
     * Returns an array of this interface. Fails, if no elements availlable to
     * parse at all.
     * @throws TDOMException
     */
    static Element_type[] semiparsePlus(
        LookaheadIterator<? extends Element> it) throws TDOMException
    {
        List<Element_type> list = new ArrayList<Element_type>();
        do {
            list.add(semiparse(it));
        }
        while (lookahead(it, false));
        return list.toArray(new Element_type[list.size()]);
    }

    /**
     * Returns an object of this interface, or null, depending on
     * availability of the tags from the input.
     * @throws TDOMException
     */
    static Element_type semiparseOptional(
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
     *            {@link Element_type}, <code>false</code> otherwise.
     */
    static boolean lookahead(
        LookaheadIterator<? extends Element> it,
        boolean survey)

    {
        // Matching is by tag index only; the cast in semiparse relies on that index belonging to
        // this class alone.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    /**
     * Returns an object of this interface.
     * @throws TDOMException
     */
    static Element_type semiparse(
        LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        if (it.hasNext() == false) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element e = it.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
	    // it.next() consumes the element that lookahead(0) inspected just before.
	    return (Element_type) it.next();
        } else {
            throw new TDOMException("expected <" + name
                + ">, found <" + e.getName() + ">");
        }
    }

    @Override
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
    public final Element_type checkRequiredAttrs()
    {
	return this;
    }

    /**
     * Accessor method for interface info for models where this element type is
     * used. Part of the fallback mechanism during parsing.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
	return new TypedDTD.ElementInfo(name, Element_type.class);
    }

    /**
     * Rethrows any throwable unchanged, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
	// The cast to T is unchecked and erased at run time, so this throws the original object. The
	// declared RuntimeException return type only lets callers write "throw rethrow$(...)".
	throw (T) thrown;
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_simpleType != null) list.add(elem_1_simpleType);
    }
}
