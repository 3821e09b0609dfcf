/*
 * Models an XML element holding any number of decl children in the array elems_1_decl, and
 * converts it between a DOM tree, a SAX event stream, a flat list of already built elements, and a
 * binary stream. Each input path collects the decl children with a star routine or closure of
 * Element_decl and then stores them, while the set methods store a clone of the given array.
 * Application code reads, counts, visits and replaces children by index or all at once. Lazily
 * built parse and decode closures let generic runtime code create instances, and host and identify
 * dispatch visitors and matchers on the concrete type.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * This TAG represents the Java ELEMENT &lt;isolatedDecls&gt;.
 * <p>
 * Its content consists of any number of &lt;decl&gt; childs.
 */
@User
public class Element_isolatedDecls extends Element implements Visitable<Visitor>,
	Matchable<BaseMatcher>
{

    // ===[static]==================================================

    /* tag index of this element */
    public static final int TAG_INDEX = 2;


    // ===[fields]==================================================

    Element_decl[] elems_1_decl;


    // ===[names]===================================================

    /** name of this ELEMENT as in the DTD */
    public static final String TAG_NAME = "isolatedDecls";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME; SAX lookahead and tag matching compare against this name, and the
     * constructors pass it to the superclass.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);


    // ===[construction]============================================

    /** Empty child array used by the no-argument constructor */
    private static final Element_decl[] ZERO_CONSTRUCTOR_ARG =
	    new Element_decl[0];


    /** Public constructor for use in application code. */
    public Element_isolatedDecls()
    {
	// Passing an Element_decl[] selects the Element_decl... constructor rather than the semiparse
	// one; set() clones it, so the shared empty array itself is never stored.
	this(ZERO_CONSTRUCTOR_ARG);
    }


    /**
     * Public constructor for use in application code.
     * 
     * @param elems1
     *            sequence of &lt;decl&gt; childs
     */
    public Element_isolatedDecls(Element_decl... elems1)
    {
	super(name);
	// initAttrs() runs before the children are stored; the anonymous subclass built in
	// parse(SAXEventStream, ...) overrides it to hand over the parsed attributes.
	initAttrs();
	set(elems1);
    }


    /**
     * Internal constructor for parse.
     * 
     * @param element
     *            The DOM representation's root Node that must map to this
     *            element.
     * @param domListener
     *            notified of parsed elements.
     */
    private Element_isolatedDecls(org.w3c.dom.Element element, Extension extension,
	    TypedNode.ParseListener<Element> domListener) throws TdomContentException
    {
	super(element);
	// TypedElement.parseStar takes the content mapping and builds the decl children through
	// Element_decl's parse closure, passing the listener along.
	ContentMapping tagExtract = DTD.dtd.parseContent(element);
	this.elems_1_decl =
		TypedElement.parseStar(
		    Element_decl.getParseClosure(),
		    tagExtract, extension, domListener, Element_decl.class);
    }


    /**
     * Internal constructor for parse.
     * 
     * @param elementAndInlineds
     *            The content mapping whose element must map to this
     *            element.
     * @param domListener
     *            notified of parsed elements.
     */
    Element_isolatedDecls(ContentMapping elementAndInlineds, Extension extension,
	    TypedNode.ParseListener<Element> domListener) throws TdomContentException
    {
	// Unwraps the element from the mapping and continues in the DOM constructor above.
	this(extractElement(elementAndInlineds), extension, domListener);
    }


    /**
     * Semiparse internal constructor.
     */
    @SafeVarargs
    public Element_isolatedDecls(Element... children) throws TdomContentException
    {
	// Null attributes mean only initAttrs() runs. Arguments whose static type is Element_decl
	// select the application constructor instead, since Element_decl... is the more specific
	// overload.
	this(null, children);
    }


    /**
     * Semiparse internal constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_isolatedDecls(Attributes attrs, Element... children)
	    throws TdomContentException
    {
	super(name);
	// Given attributes go to initAttrs(Attributes) first, then the no-argument hook runs.
	if (attrs != null)
	    initAttrs(attrs);
	initAttrs();
	// Element_decl.semiparseStar takes leading decl children until another tag index appears;
	// anything left over is an error, e.g. [decl, decl, X] consumes two decls and then fails
	// naming X, while an empty list gives zero children.
	LookaheadIterator<Element> it =
		new LookaheadIterator<Element>(children);
	set(Element_decl.semiparseStar(it));
	if (it.hasNext())
	    throw new TdomContentException(null, it.next().getName());
    }


    public void set(Element_decl... elems_1_decl)
    {
	// Cloning before checkStar means later writes to the caller's array do not reach this element;
	// the decl objects themselves are shared, not copied.
	this.elems_1_decl =
		checkStar("elems_1_decl", elems_1_decl.clone());
    }


    // ===[encode/decode]===========================================

    @Override
    public final void encode(EncodingOutputStream _out,
	    Extension _extension) throws IOException
    {
	// Writes the children as a star sequence; decode reads them with decodeStar in the same
	// format, so the two must change together.
	encodeStar(false, this.elems_1_decl, _out, _extension);
    }


    static Element_isolatedDecls decode(DecodingInputStream _in,
	    Extension _extension) throws IOException, TdomContentException
    {
	// decodeStar builds each child through Element_decl's decode closure; the result then goes
	// through the public constructor and set(), so it is cloned and checked like application
	// input.
	var c_1_decl =
		decodeStar(Element_decl.getDecodeClosure(), _in,
		    _extension, Element_decl.class);
	return new Element_isolatedDecls(c_1_decl);
    }


    // =============================================================


    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _appendTo)
    {
	// Adds the children in array order; an empty array adds nothing.
	for (var s : elems_1_decl)
	    _appendTo.add(s);
    }


    @Override
    public final int getTagIndex()
    {
	// Tag index 2; iterator lookahead and semiparse compare against it, which keeps this element
	// apart from isolatedDecl with index 1.
	return TAG_INDEX;
    }


    // ===[child access]============================================

    // -- get all ---------------

    /** @return the real array, not a copy. Do not modify ! */
    @User
    public Element_decl[] getElems_1_decl()
    {
	// Callers share the stored array, so writes through it skip the checks done by the setters.
	return elems_1_decl;
    }


    // -- get individual --------------

    /**
     * Always returns a valid element.
     * 
     * @return {@code elems_1_decl[i]}.
     */
    @User
    public Element_decl getElem_1_decl(int i)
    {
	// An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
	return elems_1_decl[i];
    }


    /**
     * @return the array length
     */
    public int countElems_1_decl()
    {
	// Returns 0 for an element with no children.
	return elems_1_decl.length;
    }


    /**
     * Visits all items of elems_1_decl.
     */
    @User
    public void visitElems_1_decl(Visitor v)
    {
	// Visits in index order; the visitor's overload for Element_decl is called directly, not
	// through the child's host method.
	for (int i = 0; i < elems_1_decl.length; i++)
	    v.visit(elems_1_decl[i]);
    }


    // -- set individual --------------

    /**
     * Sets {@code elems_1_decl[i] = newElem_1_decl}.
     * 
     * @param newElem_1_decl
     *            must be non-null.
     * @return the replaced element.
     */
    @User
    public Element_decl setElem_1_decl(int i, Element_decl newElem_1_decl)
    {
	// The old child is read first, so a bad index throws before anything changes; then the new one
	// goes through checkStrict and is written in place, e.g. i = 0 on a two-element array replaces
	// the first and returns the old first.
	var _backup = getElem_1_decl(i);
	elems_1_decl[i] =
		checkStrict("newElem_1_decl", newElem_1_decl);
	return _backup;
    }


    // -- set all --------------

    /**
     * Sets {@code elems_1_decl} to a clone of the new values.
     * 
     * @return the replaced array
     */
    @User
    public Element_decl[] setElems_1_decl(Element_decl... newValues)
    {
	// The replaced array itself is returned, not a copy, while the new values are cloned before
	// checkStar.
	var _backup = elems_1_decl;
	this.elems_1_decl =
		checkStar("newElems_1_decl", newValues.clone());
	return _backup;
    }


    // =============================================================
    // == construction by parser ===================================
    // =============================================================

    /**
     * Internal parser factory method
     */
    static Element_isolatedDecls parse(org.w3c.dom.Element elem,
	    Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
	return new Element_isolatedDecls(elem, extension, l);
    }


    static Element_isolatedDecls parse(ContentMapping cm,
	    Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
	return new Element_isolatedDecls(cm, extension, l);
    }


    private static TypedContent.ParsingConstructor<? extends Element_isolatedDecls, Element, Extension, RuntimeException> parseClosure;


    static TypedContent.ParsingConstructor<? extends Element_isolatedDecls, Element, Extension, RuntimeException> getParseClosure()
    {
	// Created on the first call and reused afterwards; the two newInstance methods forward to the
	// content-mapping and SAX variants of parse.
	if (parseClosure == null)
	    parseClosure =
		    new TypedContent.ParsingConstructor<Element_isolatedDecls, Element, Extension, RuntimeException>() {

			@Override
			public Element_isolatedDecls newInstance(ContentMapping _ic,
				Extension _extension, TypedNode.ParseListener<Element> _l)
				throws TdomContentException
			{
			    return Element_isolatedDecls.parse(_ic, _extension, _l);
			}


			@Override
			public Element_isolatedDecls newInstance(SAXEventStream _ic,
				Extension _extension, TypedNode.ParseListener<Element> _l)
				throws TdomXmlException, TdomContentException
			{
			    return Element_isolatedDecls.parse(_ic, _extension, _l);
			}

		    };
	return parseClosure;
    }


    static TypedContent.DecodingConstructor<? extends Element_isolatedDecls, Extension, RuntimeException> getDecodeClosure()
    {
	// Same lazy pattern as getParseClosure; the factory forwards to decode.
	if (decodeClosure == null)
	    decodeClosure =
		    new TypedContent.DecodingConstructor<Element_isolatedDecls, Extension, RuntimeException>() {

			@Override
			public Element_isolatedDecls newInstance(DecodingInputStream _in,
				Extension _extension) throws IOException, TdomContentException
			{
			    return Element_isolatedDecls.decode(_in, _extension);
			}
		    };
	return decodeClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_isolatedDecls, Extension, RuntimeException> decodeClosure;


    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    /**
     * Does nothing here, so attributes handed to a constructor are not kept by this class.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {}


    // ===[parsing]=================================================

    /** parses any number of this ELEMENT */
    static Element_isolatedDecls[] parseStar(SAXEventStream in,
	    Extension extension, TypedNode.ParseListener<Element> l)
	    throws TdomXmlException, TdomContentException
    {
	// Returns an empty array when the next SAX event is not an isolatedDecls start tag.
	ArrayList<Element_isolatedDecls> array = new ArrayList<>();
	while (lookahead(in, extension, false))
	{
	    array.add(parse(in, extension, l));
	}
	return array.toArray(new Element_isolatedDecls[array.size()]);
    }


    /** parses at least one of this ELEMENT */
    static Element_isolatedDecls[] parsePlus(SAXEventStream in,
	    Extension extension, TypedNode.ParseListener<Element> l)
	    throws TdomXmlException, TdomContentException
    {
	ArrayList<Element_isolatedDecls> array = new ArrayList<>();
	// The first parse has no lookahead guard, so at least one element is required.
	do
	{
	    array.add(parse(in, extension, l));
	} while (lookahead(in, extension, false));
	return array.toArray(new Element_isolatedDecls[array.size()]);
    }


    /** parses this ELEMENT, if present; else returns null */
    static Element_isolatedDecls parseOptional(SAXEventStream in,
	    Extension extension, TypedNode.ParseListener<Element> l)
	    throws TdomXmlException, TdomContentException
    {
	// Returns null instead of parsing when this element's start tag does not come next.
	if (lookahead(in, extension, false))
	    return parse(in, extension, l);
	else
	    return null;
    }


    /**
     * Lookahead routine.
     */
    static boolean lookahead(SAXEventStream in, Extension extension, boolean last_endoftext_ok)
    {
	// Checks only the start tag name; extension and last_endoftext_ok are not used.
	if (in.lookaheadStartElement(name))
	    return true;
	else
	    return false;
    }


    public static Element_isolatedDecls parse(SAXEventStream in,
	    Extension extension, TypedNode.ParseListener<Element> l)
	    throws TdomXmlException, TdomContentException
    {
	// Locations are taken before each tag is consumed, so the recorded span runs from the start
	// tag through the end tag.
	Location saxBeginLocation = in.getLocation();
	Attributes saxAttrs = matchStartElement(in, name);
	// Element_decl.parseStar reads decl children while the next event is a decl start tag, and
	// accepts zero of them; the listener reaches the child parse before this element is reported
	// below.
	Element_decl[] c_1_decl =
		Element_decl.parseStar(in, extension, l);
	Location saxEndLocation = in.getLocation();
	matchEndElement(in, name);
	// The anonymous subclass forwards the captured SAX attributes to initAttrs(Attributes) when
	// the constructor calls initAttrs().
	Element_isolatedDecls result =
		new Element_isolatedDecls(c_1_decl) {

		    @Override
		    protected void initAttrs()
		    {
			initAttrs(saxAttrs);
		    }
		};
	result.setLocation(saxBeginLocation, saxEndLocation);
	// A null listener is allowed and only skips the notification.
	if (l != null)
	    l.element(result);
	return result;
    }


    static Element_isolatedDecls[] semiparseStar(LookaheadIterator<? extends Element> in)
	    throws TdomContentException
    {
	ArrayList<Element_isolatedDecls> array = new ArrayList<>();
	// Same loop as parseStar, but over already built elements, testing tag indexes instead of SAX
	// events.
	while (lookahead(in, false))
	{
	    array.add(semiparse(in));
	}
	return array.toArray(new Element_isolatedDecls[array.size()]);
    }


    static Element_isolatedDecls[] semiparsePlus(LookaheadIterator<? extends Element> in)
	    throws TdomContentException
    {
	ArrayList<Element_isolatedDecls> array = new ArrayList<>();
	// The first semiparse is unguarded, so an empty iterator throws TdomContentEndException.
	do
	{
	    array.add(semiparse(in));
	} while (lookahead(in, false));
	return array.toArray(new Element_isolatedDecls[array.size()]);
    }


    @Opt
    static Element_isolatedDecls semiparseOptional(LookaheadIterator<? extends Element> in)
	    throws TdomContentException
    {
	if (lookahead(in, false))
	    return semiparse(in);
	else
	    return null;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean last_endoftext_ok)
    {
	// Peeks without consuming; false on an exhausted iterator or when the next element has another
	// tag index.
	if (in.hasNext())
	{
	    Element peek = in.lookahead(0);
	    if (peek.getTagIndex() == TAG_INDEX)
		return true;
	    else
		return false;
	}
	else
	    return false;
    }


    /**
     * Semiparse routine (residual parser).
     */
    static Element_isolatedDecls semiparse(LookaheadIterator<? extends Element> in)
	    throws TdomContentException
    {
	// Throws TdomContentEndException when nothing is left, and TdomContentException with the
	// element's name when the next element has another tag index, leaving that element unconsumed.
	if (!in.hasNext())
	    throw new TdomContentEndException(null);
	Element peek = in.lookahead(0);
	if (peek.getTagIndex() == TAG_INDEX)
	    return (Element_isolatedDecls) in.next();
	else
	    throw new TdomContentException(null, peek.getName());
    }


    // =============================================================


    @Override
    public void host(Visitor f)
    {
	// Calls the visitor's overload for this concrete type.
	f.visit(this);
    }


    @Override
    public void identify(BaseMatcher f)
    {
	// Matcher counterpart of host: the matcher's action overload for this type is chosen.
	f.action(this);
    }


    // =============================================================

    /** Checks required attributes */
    public final Element_isolatedDecls checkRequiredAttrs()
    {
	// Nothing to check; returns this so calls can be chained.
	return this;
    }


    // =============================================================

    @SuppressWarnings("deprecation")
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
	// A new info object is built on each call, pairing the tag name with this class.
	return new TypedDTD.ElementInfo(name, Element_isolatedDecls.class);
    }

}
