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
 * Represents an XML element named <code>&lt;impllist&gt;</code>.
 * Syntax: <code>&lt;impllist&gt; ::= &lt;typeref&gt;+</code>.
 */
@User
public class Element_impllist
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

    // --- Constant fields. ---

    /** The index of this element type.               **/
    public static final int TAG_INDEX = 20;

    /** The XML tag name of this element type.        **/
    public static final String TAG_NAME = "impllist";
    /**
     * These three name parts stay empty; matching goes through name, which is built from TAG_NAME
     * alone.
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /** The tag name of this element type.            **/
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // --- Member fields. ---

    /** The sub elements and contents of this element.
     **/

    Element_typeref[] elems_1_typeref;

    /** An empty array for the constructor call.      **/
    private static final Element_typeref[] ZERO_CONSTRUCTOR_ARG = new Element_typeref[] {};

    /** Closure object used for static calls. **/
    private static TypedContent.ParsingConstructor<? extends Element_impllist, Element, Extension, TDOMException> parseClosure;

    /** Closure object used for static calls. **/
    private static TypedContent.DecodingConstructor<? extends Element_impllist, Extension, TdomContentException> decodeClosure;

    /**
     * Typed constructor. initAttrs() runs before set, so a subclass that overrides initAttrs()
     * sees the element before any content is stored.
     */
    public Element_impllist(Element_typeref... elems_1) {
        super(Element_impllist.name);
        initAttrs();
        set(elems_1);
    }

    /**
     * Builds from a DOM element. The content is mapped through the DTD and must hold one or more
     * typeref children, in document order.
     */
    private Element_impllist(org.w3c.dom.Element orig,
                             Extension ext,
                             TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        super(orig);
        ContentMapping content = DTD.dtd.parseContent(orig);

        // MODEL "Element_typeref[PLUS]"
        this.elems_1_typeref = TypedElement.parsePlus(
            Element_typeref.getParseClosure(),
            content, ext, listener, Element_typeref.class);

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
    Element_impllist(ContentMapping content,
                     Extension ext,
                     TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Unwraps the DOM element held by the mapping and delegates, so both DOM entry points
        // share one parsing path.
        this(Element.extractElement(content), ext, listener);
    }

    /**
     * Construct a new instance with an empty list of sub elements.
     */
    public Element_impllist() {
        // Passes an empty array to the typed constructor, so set receives zero typerefs and
        // checkPlus decides the outcome.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Construct a new instance from a list of sub elements
     * and contents, without attributes.
     * This is the <i>permissive constructor</i>, intended to support
     * <i>semi semantic generation</i>: the sub elements are matched
     * against the content model at run time instead of by type.
     * The method will throw exceptions if you violate the type definitions
     * or if you mis-order the sub elements.
     * @param elems the list of elements which have to appear as content.
     * @exception TDOMException mismatches found to the underlying DTD.
     */
    @SafeVarargs
    public Element_impllist(Element... elems)
        throws TDOMException {
        // A null attribute list means only the no-argument initAttrs() runs.
        this(null, elems);
    }

    /**
     * Construct a new instance from a list of sub elements
     * plus the attributes.
     * This is the <i>permissive constructor</i>, intended to support
     * <i>semi semantic generation</i>: the sub elements are matched
     * against the content model at run time instead of by type.
     * The method will throw exceptions if you misorder the sub elements.
     * @param attrs the list of attributes; may be null.
     * @param elems the list of elements which have to appear as content.
     * @exception TDOMException mismatches found to the underlying DTD.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_impllist(@Opt Attributes attrs, Element... elems)
        throws TDOMException {
        // Explicit attributes are applied first. Then initAttrs() runs, so an override of that
        // hook can still add to or replace them.
        super(name);
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();
        // The leading elements must all be typeref; semiparsePlus consumes them and throws if the
        // first is not one.
        LookaheadIterator<? extends Element> it = new LookaheadIterator<>(elems);
        this.set(Element_typeref.semiparsePlus(it));
        // Anything left after the typerefs breaks the content model. With (typeref, indent), for
        // example, the indent is reported here.
        if (it.hasNext())
            throw new TDOMException("expected end, found <"
                            + it.next().getName() + ">");
    }

    /** Set the elements and contents.
     **/
    public void set(Element_typeref... elems_1) {
        // Stores a clone, so later writes to the caller's varargs array do not change this
        // element. checkPlus validates the PLUS content.
        this.elems_1_typeref = checkPlus("elems_1_typeref", elems_1.clone());
    }

    /**
     * Encode the content in the compact format.
     */
    @Override
    public final void encode(EncodingOutputStream o, Extension ext) throws IOException {
        // substantial MODEL "Element_typeref[PLUS]"
        encodePlus(false, this.elems_1_typeref, o, ext);

    }

    /**
     * Mirrors encode: it reads the PLUS list written by encodePlus and rebuilds the element
     * through the typed constructor.
     */
    static Element_impllist decode(DecodingInputStream i, Extension ext)
        throws IOException, TdomContentException {

        // substantial MODEL "typeref[PLUS]"
        return new Element_impllist(decodePlus(
                                       Element_typeref.getDecodeClosure(), i, ext, Element_typeref.class));

    }

    /** Internal.
     * Adds the substantial sub elements to the given list.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // substantial MODEL "Element_typeref[PLUS]"
        for (Element_typeref s : this.elems_1_typeref) {
            // Adds the children themselves, not copies, in stored order.
            list.add(s);
        }

    }

    /**
     * TAG_INDEX is what lookahead and semiparse compare to recognise this type, so it must stay
     * distinct from other element types.
     */
    @Override
    public final int getTagIndex() {

        return TAG_INDEX;
    }

    /**
     * Element_typeref[PLUS]: (substantial).
         **/
    @User
    public Element_typeref[] getElems_1_typeref() {

        // Returns the internal array, not a copy. Writes into it bypass checkStrict and checkPlus.
        return this.elems_1_typeref;
    }

    /**
     * typeref: Element_typeref (substantial).
             * Returns the sub element at the given index.
         **/
    @User
    public Element_typeref getElem_1_typeref(int index) {

        // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_typeref[index];
    }

    /**
     * typeref : Element_typeref (substantial).
     *         Returns the number of sub elements.
     */
    public int countElems_1_typeref() {

        // After a successful set, this is the number of typerefs stored.
        return this.elems_1_typeref.length;
    }

    /**
     * typeref : Element_typeref (substantial).
     *         Visits all sub elements in order.
     */
    @User
    public void visitElems_1_typeref(Visitor v) {
        // Visits each child by index in stored order. The element itself is not visited.
        for (int i = 0; i < this.elems_1_typeref.length; i++) {
            v.visit(this.elems_1_typeref[i]);
        }
    }

    /**
     * typeref: Element_typeref (substantial).
             * Replaces the sub element at the given index and returns the old one.
         **/
    @User
    public Element_typeref setElem_1_typeref(int index,
                                             Element_typeref e) {
        // Reading the old value first makes a bad index throw before anything is written.
        Element_typeref old = getElem_1_typeref(index);
        // The new child is checked by checkStrict before it is stored.
        this.elems_1_typeref[index] = checkStrict("newElem_1_typeref", e);
        return old;
    }

    /**
     * Element_typeref[PLUS]: (substantial).
             * Replaces all sub elements and returns the old ones.
         **/
    @User
    public Element_typeref[] setElems_1_typeref(Element_typeref... e) {
        // The caller gets the previous array itself. The new one is a checked clone of the
        // argument.
        Element_typeref[] old = this.elems_1_typeref;
        this.elems_1_typeref = checkPlus("newElems_1_typeref", e.clone());
        return old;
    }

    /* ^ public member functions */

    /* --- static parsing. --- */
    /* v package-private parsing */

    static Element_impllist parse(org.w3c.dom.Element e,
                                  Extension ext,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // DOM entry point; all work happens in the private constructor.
        return new Element_impllist(e, ext, listener);
    }

    static Element_impllist parse(ContentMapping content,
                                  Extension ext,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // Same path as the DOM form, after unwrapping the mapping.
        return new Element_impllist(content, ext, listener);
    }

    /**
     * Built lazily and cached. The closure has no state, so two instances created by racing
     * threads behave the same.
     */
    static TypedContent.ParsingConstructor<? extends Element_impllist, Element, Extension, TDOMException>
    getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_impllist, Element, Extension, TDOMException>() {
                @Override
                public Element_impllist newInstance(ContentMapping content,
                                           Extension ext,
                                           TypedNode.ParseListener<Element> listener)
                    throws TDOMException {
                    // Both overloads route to the matching static parse, so DOM and SAX input
                    // produce the same element type.
                    return Element_impllist.parse(content, ext, listener);
                }
                @Override
                public Element_impllist newInstance(SAXEventStream content,
                                           Extension ext,
                                           TypedNode.ParseListener<Element> listener)
                    throws TDOMException {
                    return Element_impllist.parse(content, ext, listener);
                }
            };
        return parseClosure;
    }

    /**
     * Lazily cached, like the parse closure; it only forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_impllist, Extension, TdomContentException>
    getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_impllist, Extension, TdomContentException>() {
                @Override
                    public Element_impllist newInstance(DecodingInputStream i,
                                          Extension ext)
                    throws IOException, TdomContentException {
                    // Forwards to decode with the same stream and extension.
                    return Element_impllist.decode(i, ext);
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
    static Element_impllist[] parseStar(
                                        SAXEventStream toks,
                                        Extension ext,
                                        TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // Zero or more: the loop stops at the first token that does not start an impllist, and
        // that token is left unconsumed.
        ArrayList<Element_impllist> elements = new ArrayList<Element_impllist>();
        while (Element_impllist.lookahead(toks, ext, false))
            elements.add(Element_impllist.parse(toks, ext, listener));
        return elements.toArray(new Element_impllist[elements.size()]);
    }

    /* package-private plus */
    static Element_impllist[] parsePlus(
                                        SAXEventStream toks,
                                        Extension ext,
                                        TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // One or more: the first parse runs without a lookahead, so a missing impllist throws from
        // parse.
        ArrayList<Element_impllist> elements = new ArrayList<Element_impllist>();
        do {
            elements.add(Element_impllist.parse(toks, ext, listener));
        } while (Element_impllist.lookahead(toks, ext, false));
        return elements.toArray(new Element_impllist[elements.size()]);
    }

    /* package-private optional */
    static Element_impllist parseOptional(
                                          SAXEventStream toks,
                                          Extension ext,
                                          TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // Returns null, consuming nothing, when the next token does not start an impllist.
        if (Element_impllist.lookahead(toks, ext, false))
            return Element_impllist.parse(toks, ext, listener);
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

    public static Element_impllist parse(
                                         SAXEventStream toks,
                                         Extension ext,
                                         TypedNode.ParseListener<Element> listener)
        throws TDOMException {

        // Captured before the start tag is matched, so the location begins at the start tag.
        final Location startLoc = toks.getLocation();
        // Consumes the start tag and returns its attributes for the initAttrs override below.
        final Attributes attrs = Element.matchStartElement(toks, name);
        Element_typeref[] elems_1_typeref = null;

        // MODEL "Element_typeref[PLUS]"
        {
        	// Requires at least one typeref before the end tag.
        	elems_1_typeref = Element_typeref.parsePlus(toks, ext, listener);
        }

        // Captured before the end tag is consumed.
        final Location endLoc = toks.getLocation();
        matchEndElement(toks, name);
        // The constructor calls initAttrs(); this override routes that call to the attributes read
        // from the start tag.
        Element_impllist e =
            new Element_impllist(elems_1_typeref) {
                @Override
                protected void initAttrs() {
                    initAttrs(attrs);
                }
            };
        // The location is set before the listener runs, so the listener sees it.
        e.setLocation(startLoc, endLoc);
        if (listener != null)
            listener.element(e);
        return e;
    }

    /* --- Semiparsing --- */

    /* starred */

    /* package-private starred */
    static Element_impllist[] semiparseStar(LookaheadIterator<? extends Element> toks)
        throws TDOMException {

        // Zero or more impllist elements from the front of the iterator. Stops without consuming
        // at the first other element.
        ArrayList<Element_impllist> elements = new ArrayList<Element_impllist>();
        while (Element_impllist.lookahead(toks, false))
            elements.add(Element_impllist.semiparse(toks));
        return elements.toArray(new Element_impllist[elements.size()]);
    }

    /* package-private plus */
    static Element_impllist[] semiparsePlus(LookaheadIterator<? extends Element> toks)
        throws TDOMException {

        // The first semiparse has no guard, so an empty iterator or a different element throws.
        ArrayList<Element_impllist> elements = new ArrayList<Element_impllist>();
        do {
            elements.add(Element_impllist.semiparse(toks));
        } while (Element_impllist.lookahead(toks, false));
        return elements.toArray(new Element_impllist[elements.size()]);
    }

    /* package-private optional */
    @Opt
    static Element_impllist semiparseOptional(LookaheadIterator<? extends Element> toks)
        throws TDOMException {

        // Returns null and leaves the iterator untouched when the head is not an impllist.
        if (Element_impllist.lookahead(toks, false))
            return Element_impllist.semiparse(toks);
        return null;
    }

	/* stream lookahead */

	static boolean lookahead(LookaheadIterator<? extends Element> toks, boolean optional)
	{
	    // Peeks only. An exhausted iterator gives false rather than an exception.
	    if (toks.hasNext()
	        && toks.lookahead(0).getTagIndex() == Element_impllist.TAG_INDEX)
	        return true;
	    return false;
    }

    /* package-private */
    static Element_impllist semiparse(LookaheadIterator<? extends Element> toks)
        throws TDOMException {

        // Checked before peeking so an empty input gets its own "found end" message.
        if (!toks.hasNext())
            throw new TDOMException("expected <" + Element_impllist.name + ">, found end");
        // Peeks first, so the iterator is left unchanged when the exception below is thrown.
        Element e = toks.lookahead(0);
        if (e.getTagIndex() == Element_impllist.TAG_INDEX)
            return (Element_impllist) toks.next();
        throw new TDOMException("expected <" + Element_impllist.name + ">, found <"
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
    public final Element_impllist checkRequiredAttrs() {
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
        return new TypedDTD.ElementInfo(name, Element_impllist.class);
    }
}
// EOF
