/*
 * Models an XML element that holds exactly one decl child, and converts it between four forms: a
 * DOM tree, a SAX event stream, a flat list of already built elements (semiparsing), and a binary
 * stream. Application code builds it from a decl and then reads or swaps that child. The parse,
 * semiparse and decode paths each end in a constructor that fills elem_1_decl with the single
 * child. The lazily built parseClosure and decodeClosure let generic runtime code create instances
 * without naming this class. Visitors and matchers reach it through host and identify, which call
 * back with the concrete type.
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
 * This TAG represents the Java ELEMENT with tag &lt;isolatedDecl&gt;.
 * <p>
 * Its content consists of exactly one &lt;decl&gt; child.
 */
@User
public class Element_isolatedDecl extends Element implements Visitable<Visitor>,
	Matchable<BaseMatcher>
{

    // ===[static]==================================================

    /* tag index of this element */
    public static final int TAG_INDEX = 1;


    // ===[fields]==================================================

    Element_decl elem_1_decl;


    // ===[names]===================================================

    /** name of this ELEMENT as in the DTD */
    public static final String TAG_NAME = "isolatedDecl";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME alone; SAX lookahead and start-tag and end-tag matching compare against
     * this name, and the constructors pass it to the superclass.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);


    // ===[construction]============================================

    /**
     * Public constructor for use in application code.
     * 
     * @param elem1
     *            The initializer for child #1 has type {@code decl}.
     */
    public Element_isolatedDecl(Element_decl elem1)
    {
	// initAttrs() runs before the child is stored; the anonymous subclass made in
	// parse(SAXEventStream, ...) overrides it, so the parsed SAX attributes are passed to
	// initAttrs(Attributes) during this call.
	super(name);
	initAttrs();
	set(elem1);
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
    private Element_isolatedDecl(org.w3c.dom.Element element, Extension extension,
	    TypedNode.ParseListener<Element> domListener) throws TdomContentException
    {
	super(element);
	// DTD.dtd.parseContent turns the DOM children into a content mapping; Element_decl.parse then
	// takes the one decl from it and receives the listener as well.
	ContentMapping tagExtract = DTD.dtd.parseContent(element);
	this.elem_1_decl =
		Element_decl.parse(tagExtract, extension, domListener);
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
    Element_isolatedDecl(ContentMapping elementAndInlineds, Extension extension,
	    TypedNode.ParseListener<Element> domListener) throws TdomContentException
    {
	// Unwraps the element from the mapping and continues in the DOM constructor above.
	this(extractElement(elementAndInlineds), extension, domListener);
    }


    /**
     * Semiparse internal constructor.
     */
    @SafeVarargs
    public Element_isolatedDecl(Element... children) throws TdomContentException
    {
	// Delegates with null attributes, so only the no-argument initAttrs() runs.
	this(null, children);
    }


    /**
     * Semiparse internal constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_isolatedDecl(Attributes attrs, Element... children) throws TdomContentException
    {
	super(name);
	// Given attributes go to initAttrs(Attributes) before the no-argument hook, so both run when
	// attrs is non-null.
	if (attrs != null)
	    initAttrs(attrs);
	initAttrs();
	// Element_decl.semiparse consumes exactly one child, which must be a decl; any child left
	// after it is an error, e.g. children [decl, decl] fail with the name of the second decl.
	LookaheadIterator<Element> it =
		new LookaheadIterator<Element>(children);
	set(Element_decl.semiparse(it));
	if (it.hasNext())
	    throw new TdomContentException(null, it.next().getName());
    }


    public void set(Element_decl elem1)
    {
	// The value goes through checkStrict, labelled with the field name, before it is stored;
	// setElem_1_decl applies the same check.
	this.elem_1_decl = checkStrict("elem_1_decl", elem1);
    }


    // ===[encode/decode]===========================================

    @Override
    public final void encode(EncodingOutputStream _out, Extension _extension) throws IOException
    {
	// Only the single child is written; decode reads it back in the same order, so the two must
	// change together.
	elem_1_decl.encode(false, _out, _extension);
    }


    static Element_isolatedDecl decode(DecodingInputStream _in, Extension _extension) throws IOException, TdomContentException
    {
	var c_1_decl =
		Element_decl.decode(_in, _extension);
	// Rebuilds through the public constructor, so the decoded child takes the same set() path as
	// application input.
	return new Element_isolatedDecl(c_1_decl);
    }


    // =============================================================


    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _appendTo)
    {
	// Adds the one child, so each call appends exactly one entry.
	_appendTo.add(elem_1_decl);
    }


    @Override
    public final int getTagIndex()
    {
	// Iterator lookahead and semiparse identify this element by this number, 1, which tells it
	// apart from isolatedDecls with index 2.
	return TAG_INDEX;
    }


    // ===[child access]============================================

    /**
     * @return always non-null.
     */
    @User
    public Element_decl getElem_1_decl()
    {
	return elem_1_decl;
    }


    /**
     * @param newElem_1_decl
     *            must be non-null.
     * @return the replaced element.
     */
    @User
    public Element_decl setElem_1_decl(Element_decl newElem_1_decl)
    {
	// The old child is read before the new one is checked and stored, so it can be returned to the
	// caller.
	var _backup = getElem_1_decl();
	this.elem_1_decl = checkStrict("newElem_1_decl", newElem_1_decl);
	return _backup;
    }


    // =============================================================
    // == construction by parser =================================== 
    // =============================================================

    /**
     * Internal parser factory method
     */
    static Element_isolatedDecl parse(org.w3c.dom.Element elem, Extension extension,
	    TypedNode.ParseListener<Element> l) throws TdomContentException
    {
	return new Element_isolatedDecl(elem, extension, l);
    }


    /**
     * Internal parser factory method
     */
    static Element_isolatedDecl parse(ContentMapping cm, Extension extension,
	    TypedNode.ParseListener<Element> l) throws TdomContentException
    {
	return new Element_isolatedDecl(cm, extension, l);
    }


    /**
     * Holds the factory once made; getParseClosure fills it on first use.
     */
    private static TypedContent.ParsingConstructor<? extends Element_isolatedDecl,Element,Extension, RuntimeException> parseClosure;


    static TypedContent.ParsingConstructor<? extends Element_isolatedDecl,Element,Extension, RuntimeException> getParseClosure()
    {
	// Created on the first call and reused afterwards; the two newInstance methods forward to the
	// static parse for content mappings and the one for SAX streams.
	if (parseClosure == null)
	    parseClosure =
		    new TypedContent.ParsingConstructor<Element_isolatedDecl,Element,Extension, RuntimeException>() {

			@Override
			public Element_isolatedDecl newInstance(ContentMapping _ic, Extension _extension, TypedNode.ParseListener<Element> _l)
				throws TdomContentException
			{
			    return Element_isolatedDecl.parse(_ic, _extension, _l);
			}


			@Override
			public Element_isolatedDecl newInstance(SAXEventStream _ic, Extension _extension, TypedNode.ParseListener<Element> _l)
				throws TdomXmlException, TdomContentException
			{
			    return Element_isolatedDecl.parse(_ic, _extension, _l);
			}

		    };
	return parseClosure;
    }


    static TypedContent.DecodingConstructor<? extends Element_isolatedDecl,Extension, RuntimeException> getDecodeClosure()
    {
	// Same lazy pattern as getParseClosure; the factory forwards to decode.
	if (decodeClosure == null)
	    decodeClosure = new TypedContent.DecodingConstructor<Element_isolatedDecl,Extension, RuntimeException>() {

		@Override
		public Element_isolatedDecl newInstance(DecodingInputStream _in, Extension _extension)
			throws IOException, TdomContentException
		{
		    return Element_isolatedDecl.decode(_in, _extension);
		}
	    };
	return decodeClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_isolatedDecl,Extension, RuntimeException> decodeClosure;


    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    /**
     * Does nothing here, so attributes handed to a constructor are not stored by this class.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {}


    // ===[parsing support]=========================================

    /** parses any number of this ELEMENT */
    static Element_isolatedDecl[] parseStar(SAXEventStream in, Extension extension,
	    TypedNode.ParseListener<Element> l)
	    throws TdomXmlException, TdomContentException
    {
	// Collects consecutive isolatedDecl elements while the next SAX event starts one; returns an
	// empty array when none follows.
	ArrayList<Element_isolatedDecl> array = new ArrayList<>();
	while (lookahead(in, extension, false))
	{
	    array.add(parse(in, extension, l));
	}
	return array.toArray(new Element_isolatedDecl[array.size()]);
    }


    /** parses at least one of this ELEMENT */
    static Element_isolatedDecl[] parsePlus(SAXEventStream in, Extension extension,
	    TypedNode.ParseListener<Element> l)
	    throws TdomXmlException, TdomContentException
    {
	ArrayList<Element_isolatedDecl> array = new ArrayList<>();
	// The first element is parsed without a lookahead check, so at least one is required; more
	// follow while lookahead succeeds.
	do
	{
	    array.add(parse(in, extension, l));
	} while (lookahead(in, extension, false));
	return array.toArray(new Element_isolatedDecl[array.size()]);
    }


    /** parses this ELEMENT, if present; else returns null */
    static Element_isolatedDecl parseOptional(SAXEventStream in, Extension extension,
	    TypedNode.ParseListener<Element> l)
	    throws TdomXmlException, TdomContentException
    {
	// Returns null instead of parsing when the next event is not this element's start tag.
	if (lookahead(in, extension, false))
	    return parse(in, extension, l);
	else
	    return null;
    }


    // ===[parsing]=================================================

    /**
     * Lookahead routine.
     */
    static boolean lookahead(SAXEventStream in, Extension extension, boolean last_endoftext_ok)
    {
	// Only the start tag name is tested; extension and last_endoftext_ok are not used.
	if (in.lookaheadStartElement(name))
	    return true;
	else
	    return false;
    }


    public static Element_isolatedDecl parse(SAXEventStream in, Extension extension,
	    TypedNode.ParseListener<Element> l) throws TdomXmlException, TdomContentException
    {
	// The begin location is taken before the start tag is consumed and the end location before the
	// end tag, so the recorded span covers both tags.
	Location saxBeginLocation = in.getLocation();
	Attributes saxAttrs = matchStartElement(in, name);
	// The listener goes into the child parse first and this element is reported only at the end,
	// so any report made by the child parse comes before this one.
	Element_decl c_1_decl =
		Element_decl.parse(in, extension, l);
	Location saxEndLocation = in.getLocation();
	matchEndElement(in, name);
	// The anonymous subclass overrides initAttrs() to pass the captured SAX attributes on to
	// initAttrs(Attributes) while the constructor runs.
	Element_isolatedDecl result =
		new Element_isolatedDecl(c_1_decl) {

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


    /**
     * Same loop as parseStar, but over already built elements, testing tag indexes instead of SAX
     * events.
     */
    static Element_isolatedDecl[] semiparseStar(LookaheadIterator<? extends Element> in)
	    throws TdomContentException
    {
	ArrayList<Element_isolatedDecl> array = new ArrayList<>();
	while (lookahead(in, false))
	{
	    array.add(semiparse(in));
	}
	return array.toArray(new Element_isolatedDecl[array.size()]);
    }


    static Element_isolatedDecl[] semiparsePlus(LookaheadIterator<? extends Element> in)
	    throws TdomContentException
    {
	ArrayList<Element_isolatedDecl> array = new ArrayList<>();
	// The first semiparse is not guarded by lookahead, so an empty iterator fails there with
	// TdomContentEndException.
	do
	{
	    array.add(semiparse(in));
	} while (lookahead(in, false));
	return array.toArray(new Element_isolatedDecl[array.size()]);
    }


    @Opt
    static Element_isolatedDecl semiparseOptional(LookaheadIterator<? extends Element> in)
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
    static Element_isolatedDecl semiparse(LookaheadIterator<? extends Element> in)
	    throws TdomContentException
    {
	// An exhausted iterator raises TdomContentEndException; a wrong element raises
	// TdomContentException with its name and stays unconsumed.
	if (!in.hasNext())
	    throw new TdomContentEndException(null);
	Element peek = in.lookahead(0);
	// The cast relies on the tag index matching this class.
	if (peek.getTagIndex() == TAG_INDEX)
	    return (Element_isolatedDecl) in.next();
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
    public final Element_isolatedDecl checkRequiredAttrs()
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
	return new TypedDTD.ElementInfo(name, Element_isolatedDecl.class);
    }

}
