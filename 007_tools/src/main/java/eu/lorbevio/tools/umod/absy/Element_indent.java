package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
 * Element with an EMPTY content model and no attributes. Every instance has the same content, so
 * only its location and listener notification can differ.
 */
@User
public class Element_indent
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

    // --- Constant fields. ---

    /** The index of this element type.               **/
    public static final int TAG_INDEX = 25;

    /** The XML tag name of this element type.        **/
    public static final String TAG_NAME = "indent";
    /**
     * Left empty; matching goes through name, which is built from TAG_NAME alone.
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /** The tag name of this element type.            **/
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // --- Static fields. ---

    /** Closure object used for static calls. **/
    private static TypedContent.ParsingConstructor<? extends Element_indent, Element, Extension, TDOMException> parseClosure;

    /** Closure object used for static calls. **/
    private static TypedContent.DecodingConstructor<? extends Element_indent, Extension, TdomContentException> decodeClosure;

    /**
     * With no content, construction is only the initAttrs() hook followed by an empty set().
     */
    public Element_indent() {
        super(Element_indent.name);
        initAttrs();
        set();
    }

    /**
     * The DOM content is not read at all, since the model is EMPTY.
     */
    private Element_indent(org.w3c.dom.Element orig,
                             Extension ext,
                             TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        super(orig);

        // MODEL "EMPTY"
    }

    /**
	 * Construct an absy element from a parsed content.
	 * <br>
	 * NOTE: This is intended for low level access for the
	 * low-level applications in this package.<br>
	 * User code should use the simpler constructors
	 * with a list of subelements.<br>
	 * @param content the mapped content
	 */
    Element_indent(ContentMapping content,
                     Extension ext,
                     TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Unwraps the DOM element from the mapping and delegates.
        this(Element.extractElement(content), ext, listener);
    }

    /**
     * Construct a new instance from a list of contents.
     * @param subs the contents; must be empty, as this element has no content.
     * @exception TDOMException if any content is given.
     */
    @SafeVarargs
    public Element_indent(TypedSubstantial<Extension>... subs) throws TDOMException
    {
        // A null attribute list means only the no-argument initAttrs() runs.
        this(null, subs);
    }

    /**
     * Construct a new instance from a list of contents and attributes.
     * This is the <i>permissive constructor</i>, intended to support
     * <i>semi semantic generation</i>: the contents are matched
     * against the content model at run time instead of by type.
     * The method will throw exceptions if any content is given.
     * @param attrs the list of attributes; may be null.
     * @param subs the list of substantial nodes which have to be the content.
     * @exception TDOMException mismatches found to the underlying DTD.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_indent(@Opt Attributes attrs, TypedSubstantial<Extension>... subs)
        throws TDOMException {
        super(name);
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();
        // Any given content makes this throw, because nothing can match the EMPTY model.
        this.semiparseEmpty(subs);
        set();
    }

    /** Set the elements and contents.
     **/
    public void set() {
        // no contents
    }

    /**
     * Encode the content in the compact format.
     */
    @Override
    public final void encode(EncodingOutputStream o, Extension ext) throws IOException {
        // no contents
    }

    /**
     * Reads nothing from the stream, matching encode, which writes nothing.
     */
    static Element_indent decode(DecodingInputStream i, Extension ext)
        throws IOException, TdomContentException {
        return new Element_indent();
    }

    /** Internal.
     * Adds the substantial sub elements to the given list.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // no contents
    }

    /**
     * TAG_INDEX is the value semiparse and lookahead use to recognise this type.
     */
    @Override
    public final int getTagIndex() {

        return TAG_INDEX;
    }

    /* ^ public member functions */

    /* --- static parsing. --- */
    /* v package-private parsing */

    static Element_indent parse(org.w3c.dom.Element e,
                                  Extension ext,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // DOM entry point; the private constructor does the work.
        return new Element_indent(e, ext, listener);
    }

    static Element_indent parse(ContentMapping content,
                                  Extension ext,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // Same path as the DOM form, after unwrapping the mapping.
        return new Element_indent(content, ext, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_indent, Element, Extension, TDOMException>
    getParseClosure() {
        // Built lazily and cached. The closure has no state, so duplicates created by racing
        // threads behave the same.
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_indent, Element, Extension, TDOMException>() {
                @Override
                public Element_indent newInstance(ContentMapping content,
                                           Extension ext,
                                           TypedNode.ParseListener<Element> listener)
                    throws TDOMException {
                    // Both overloads route to the matching static parse.
                    return Element_indent.parse(content, ext, listener);
                }
                @Override
                public Element_indent newInstance(SAXEventStream content,
                                           Extension ext,
                                           TypedNode.ParseListener<Element> listener)
                    throws TDOMException {
                    return Element_indent.parse(content, ext, listener);
                }
            };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_indent, Extension, TdomContentException>
    getDecodeClosure() {
        // Lazily cached; it only forwards to decode.
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_indent, Extension, TdomContentException>() {
                @Override
                    public Element_indent newInstance(DecodingInputStream i,
                                          Extension ext)
                    throws IOException, TdomContentException {
                    return Element_indent.decode(i, ext);
                }
            };
        return decodeClosure;
    }

    /* ^ package-private parsing */
    /* --- Attributes --- */

    /** Attributes.
     * Initializes the attributes from the given list;
     * this element type has none.
     **/
    @Override
    protected void initAttrs(Attributes list) {
        /* no attributes */
    }

    /* ^ Attributes */

    /* --- SAX parsing --- */

    /* starred */

    /* package-private starred */
    static Element_indent[] parseStar(
                                        SAXEventStream toks,
                                        Extension ext,
                                        TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        ArrayList<Element_indent> elements = new ArrayList<Element_indent>();
        // Zero or more; stops without consuming at the first token that is not an indent start
        // tag.
        while (Element_indent.lookahead(toks, ext, false))
            elements.add(Element_indent.parse(toks, ext, listener));
        return elements.toArray(new Element_indent[elements.size()]);
    }

    /* package-private plus */
    static Element_indent[] parsePlus(
                                        SAXEventStream toks,
                                        Extension ext,
                                        TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        ArrayList<Element_indent> elements = new ArrayList<Element_indent>();
        // One or more: the first parse has no guard, so a missing indent throws from parse.
        do {
            elements.add(Element_indent.parse(toks, ext, listener));
        } while (Element_indent.lookahead(toks, ext, false));
        return elements.toArray(new Element_indent[elements.size()]);
    }

    /* package-private optional */
    static Element_indent parseOptional(
                                          SAXEventStream toks,
                                          Extension ext,
                                          TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // Returns null, consuming nothing, when no indent start tag follows.
        if (Element_indent.lookahead(toks, ext, false))
            return Element_indent.parse(toks, ext, listener);
        return null;
    }

	/**
	 * Only the start tag name decides; ext and optional are not used.
	 */
	static boolean lookahead(SAXEventStream toks, Extension ext, boolean optional)
	{
        if (toks.lookaheadStartElement(name))
        	return true;
        return false;
    }

    public static Element_indent parse(
                                         SAXEventStream toks,
                                         Extension ext,
                                         TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // Taken before the start tag is matched, so the location starts there.
        final Location startLoc = toks.getLocation();
        // Attributes are read from the start tag even though initAttrs(Attributes) ignores them.
        final Attributes attrs = Element.matchStartElement(toks, name);

        // No content is parsed, so the end location is taken right after the start tag. The end
        // tag must follow at once, or matchEndElement fails.
        final Location endLoc = toks.getLocation();
        matchEndElement(toks, name);
        // The override routes the constructor's initAttrs() call to the attributes read above.
        Element_indent e =
            new Element_indent() {
                @Override
                protected void initAttrs() {
                    initAttrs(attrs);
                }
            };
        // The location is set before the listener is notified.
        e.setLocation(startLoc, endLoc);
        if (listener != null)
            listener.element(e);
        return e;
    }

    /* --- Semiparsing --- */

    /* starred */

    /* package-private starred */
    static Element_indent[] semiparseStar(LookaheadIterator<? extends Element> toks)
        throws TDOMException {

        // Zero or more indent elements; the first non-matching element is left in the iterator.
        ArrayList<Element_indent> elements = new ArrayList<Element_indent>();
        while (Element_indent.lookahead(toks, false))
            elements.add(Element_indent.semiparse(toks));
        return elements.toArray(new Element_indent[elements.size()]);
    }

    /* package-private plus */
    static Element_indent[] semiparsePlus(LookaheadIterator<? extends Element> toks)
        throws TDOMException {

        // The first semiparse has no guard, so an empty iterator or another element throws.
        ArrayList<Element_indent> elements = new ArrayList<Element_indent>();
        do {
            elements.add(Element_indent.semiparse(toks));
        } while (Element_indent.lookahead(toks, false));
        return elements.toArray(new Element_indent[elements.size()]);
    }

    /* package-private optional */
    @Opt
    static Element_indent semiparseOptional(LookaheadIterator<? extends Element> toks)
        throws TDOMException {

        // Returns null and leaves the iterator untouched when the head is not an indent.
        if (Element_indent.lookahead(toks, false))
            return Element_indent.semiparse(toks);
        return null;
    }

	/* stream lookahead */

	static boolean lookahead(LookaheadIterator<? extends Element> toks, boolean optional)
	{
	    // Peeks only; an exhausted iterator gives false.
	    if (toks.hasNext()
	        && toks.lookahead(0).getTagIndex() == Element_indent.TAG_INDEX)
	        return true;
	    return false;
    }

    /* package-private */
    static Element_indent semiparse(LookaheadIterator<? extends Element> toks)
        throws TDOMException {

        // Checked first so that empty input reports "found end".
        if (!toks.hasNext())
            throw new TDOMException("expected <" + Element_indent.name + ">, found end");
        // Peeks before consuming, so a mismatch leaves the iterator unchanged.
        Element e = toks.lookahead(0);
        if (e.getTagIndex() == Element_indent.TAG_INDEX)
            return (Element_indent) toks.next();
        throw new TDOMException("expected <" + Element_indent.name + ">, found <"
                        + e.getName() + ">");
    }

    /* --- Element Implementations --- */

   /**
    * Host the implemented Visitor interface.
    * Default implementation:
    * <code>v.visit(this);</code>
    */
   @Override
   public void host(Visitor v) {
        // Passes this to the visitor's visit overload.
        v.visit(this);
    }

   /**
    * Host the implemented Matcher interface.
    * Default implementation:
    * <code>a.action(this);</code>
    */
   @Override
   public void identify(BaseMatcher a) {
        // Passes this to the matcher's action overload.
        a.action(this);
    }

    /* post constructor check */
    /** Checks the required attributes and returns this element.
	 */
    public final Element_indent checkRequiredAttrs() {
        // No required attributes to check for me.
        return this;
    }

    /**
     * Return tag, attribute and type information.<br>
     * May be used for bootstrapping XML readers.
     *
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class for lookup by tag name.
        return new TypedDTD.ElementInfo(name, Element_indent.class);
    }
}
// EOF
