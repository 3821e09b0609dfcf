/*
 * Models an XHTML colgroup element as a typed node that holds zero or more col children and
 * twenty-three attribute slots, each starting at its type's shared unspecified sentinel. Instances
 * come from the public constructors, DOM parsing through a content mapping, SAX event parsing,
 * semiparsing over a list of already-built elements, and decoding from a binary stream. The SAX
 * and decode paths build through the checked constructor using an anonymous subclass whose
 * initAttrs() override fills the attributes from captured SAX Attributes. encode writes the
 * attributes in a fixed order and then the children, and __getAllAttrs, initAttrs(Attributes) and
 * the DOM constructor use that same order. get... accessors swap an unspecified sentinel for a
 * fresh instance, while read... accessors return the field unchanged.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
 * <!ELEMENT colgroup
 * (col)*>
 * <!ATTLIST 
 * span "1"
 * width #IMPLIED
 * align char charoff valign >
 */
@User
public class Element_colgroup extends Element
        implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner,
            Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner,
            Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner,
            Attr_onmousedown.Owner, Attr_onmouseup.Owner,
            Attr_onmouseover.Owner, Attr_onmousemove.Owner,
            Attr_onmouseout.Owner, Attr_onkeypress.Owner,
            Attr_onkeydown.Owner, Attr_onkeyup.Owner, Attr_align.Owner,
            Attr_char.Owner, Attr_charoff.Owner, Attr_valign.Owner,
            Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{
    // CONTENT
    public static final int TAG_INDEX = 72;

    /**
     * The col children in document order. set and setElems_1_col store a checked clone of the
     * caller's array, but the DOM constructor assigns parseStar's result directly. getElems_1_col
     * hands out this array itself, so writing into the returned array changes the element.
     */
    Element_col[] elems_1_col;

    // EXPOSED ATTRIBUTES
    @User
    public static class Attr_span extends CDataAttribute implements
            Visitable<Visitor>, Matchable<Matcher>
    {
        /**
         * Empty namespace URI and prefix with local name span. Both from overloads look the
         * attribute up by this name, and getInterfaceInfo reports it.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "span");
        /**
         * Reported only through getDefaultValue. The from methods never apply it: when span is
         * absent they return the sentinel, not an instance holding "1".
         */
        static final String defaultValue = "1";
        // header
        public static final Attr_span unspecified = new Attr_span();
        static { unspecified.makeUnspecified(); }
        /**
         * Package-private no-arg constructor, used for the sentinel and by getAttr_span to make a
         * replacement.
         */
        Attr_span()
        { /* NOP -- hidden constructor */
        }
        /**
         * Goes through CDataAttribute's checked constructor, so unlike Attr_width this one can
         * throw a syntax exception.
         */
        public Attr_span(java.lang.String value) throws TdomAttributeSyntaxException { super(value); }
        @Override public void host(Visitor visitor) { visitor.visit(this); }
        @Override public void identify(Matcher matcher) { matcher.action(this); }
        @Override public final NamespaceName getNamespaceName() { return namespaceName; }
        /**
         * Does nothing, so an absent span never fails a required check even though isOptional
         * returns false.
         */
        @Override public /*override*/ void checkRequired() { /* unspecified is OK */ }
        @User 
        public static Attr_span from(org.w3c.dom.Element domElement) throws TdomAttributeSyntaxException
        {
            // find yields null when the DOM element has no span; then every such element shares
            // the one sentinel object, which getAttr_span replaces with a fresh instance before
            // returning it.
            String value = find(domElement, namespaceName);
            if (value != null)
                return new Attr_span(value);
            return unspecified;
        }
        @User 
        public static Attr_span from(org.xml.sax.Attributes saxAttributes) throws TdomAttributeSyntaxException
        {
            // Same lookup as the DOM overload, but over SAX attributes, so parse, decode and the
            // semiparsing constructor all share the absent-means-sentinel rule.
            String value = find(saxAttributes, namespaceName);
            if (value != null)
                return new Attr_span(value);
            return unspecified;
        }
        /**
         * Not optional because the DTD gives span a default of "1"; the default is what fills the
         * gap, not an implied absence.
         */
        @Override public final boolean isOptional() { return false; }
        @Override public final boolean isFixed() { return false; }
        @Override public final String getDefaultValue() { return defaultValue; }
        // /header
        public static TypedDTD.AttributeInfo getInterfaceInfo() { return new TypedDTD.AttributeInfo(namespaceName, Attr_span.class); }
    }
    /**
     * The width attribute, implied in the DTD with no default. Its constructor and setValue both
     * go through the safeValues variants, so neither declares a syntax exception.
     */
    @User
    public static class Attr_width extends CDataAttribute implements
            Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "width");
        /**
         * No default exists, so getDefaultValue returns null.
         */
        static final String defaultValue = null;
        // header
        public static final Attr_width unspecified = new Attr_width();
        static { unspecified.makeUnspecified(); }
        Attr_width()
        { /* NOP -- hidden constructor */
        }
        /**
         * The value may be null; it passes through the superclass's safeValues constructor instead
         * of the checked one used by Attr_span.
         */
        public Attr_width(@Opt java.lang.String value) { super(safeValues, value); }
        @Override public void host(Visitor visitor) { visitor.visit(this); }
        @Override public void identify(Matcher matcher) { matcher.action(this); }
        @Override public final NamespaceName getNamespaceName() { return namespaceName; }
        /**
         * Routes every value change through the safeValues overload, keeping the same no-exception
         * behaviour as the constructor.
         */
        @Override public void setValue(java.lang.String value) { setValue(value, safeValues); }
        @Override public /*override*/ void checkRequired() { /* ImpliedAttribute is OK */ }
        @User 
        public static Attr_width from(org.w3c.dom.Element domElement)
        {
            String value = find(domElement, namespaceName);
            if (value != null)
                return new Attr_width(value);
            return unspecified;
        }
        @User 
        public static Attr_width from(org.xml.sax.Attributes saxAttributes)
        {
            String value = find(saxAttributes, namespaceName);
            if (value != null)
                return new Attr_width(value);
            return unspecified;
        }
        /**
         * Optional, matching the ImpliedAttribute marker and the no-op checkRequired.
         */
        @Override public final boolean isOptional() { return true; }
        @Override public final boolean isFixed() { return false; }
        @Override public final String getDefaultValue() { return defaultValue; }
        // /header
        public static TypedDTD.AttributeInfo getInterfaceInfo() { return new TypedDTD.AttributeInfo(namespaceName, Attr_width.class); }
    }
    /**
     * Every attribute field starts at its type's shared unspecified sentinel. An identity
     * comparison against that sentinel is how the getters detect absence, so these fields must
     * never hold null.
     */
    private Attr_id attr_id = Attr_id.unspecified;
    private Attr_class attr_class = Attr_class.unspecified;
    private Attr_style attr_style = Attr_style.unspecified;
    private Attr_title attr_title = Attr_title.unspecified;
    private Attr_lang attr_lang = Attr_lang.unspecified;
    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
    private Attr_dir attr_dir = Attr_dir.unspecified;
    private Attr_onclick attr_onclick = Attr_onclick.unspecified;
    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;
    /**
     * span and width use the nested classes above; the other fields use attribute classes named by
     * the Owner interfaces.
     */
    private Attr_span attr_span = Attr_span.unspecified;
    private Attr_width attr_width = Attr_width.unspecified;
    private Attr_align attr_align = Attr_align.unspecified;
    private Attr_char attr_char = Attr_char.unspecified;
    private Attr_charoff attr_charoff = Attr_charoff.unspecified;
    private Attr_valign attr_valign = Attr_valign.unspecified;
    // END EXPOSED ATTRIBUTES
    
    public static final java.lang.String TAG_NAME = "colgroup";
    /**
     * Combined into name, which serves as the element name for super(name), SAX start/end matching
     * and SAX lookahead.
     */
    static final java.lang.String namespaceURI = "http://www.w3.org/1999/xhtml";
    static final java.lang.String prefix = "";
    static final java.lang.String localName = "colgroup";
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
    /**
     * Shared empty array that lets the no-arg constructor reuse the checked varargs constructor
     * with no children.
     */
    private static final Element_col[] ZERO_CONSTRUCTOR_ARG = new Element_col[0];
    
    /**
     * Created on the first getParseClosure call and reused afterwards.
     */
    @SuppressWarnings("unchecked")
    private static TypedContent.ParsingConstructor<? extends Element_colgroup, Element, Extension, TdomAttributeException> parseClosure = null;
    /**
     * Created on the first getDecodeClosure call and reused afterwards.
     */
    @SuppressWarnings("unchecked")
    private static TypedContent.DecodingConstructor<? extends Element_colgroup, Extension, TdomAttributeException> decodeClosure = null;
    
    // construction
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Construction">
    public Element_colgroup(Element_col... some_elems_1_col) throws TdomAttributeSyntaxException
    {
        // Checked constructor: runs the initAttrs hook, then initAttrsSafe, then stores the
        // children. The SAX parse and decode paths rely on this order.
        super(name);
        try {
            // Empty by default. Anonymous subclasses in parse and decode override it to copy
            // captured SAX attributes. It runs before set, so elems_1_col is still null at that
            // point.
            this.initAttrs();
        } catch (TdomAttributeSyntaxException ex) {
            // Attaches this half-built element to the syntax error before rethrowing it, so the
            // error can be traced to the colgroup.
            ex.setContext(this);
            throw ex;
        }
        // Second hook, also empty by default, called after any attribute errors have been ruled
        // out.
        this.initAttrsSafe();
        // Clones and checks the children; a null array throws NullPointerException from clone.
        this.set(some_elems_1_col);
    }
    
    /**
     * The SafeValues argument only selects this overload. It skips initAttrs, so no syntax
     * exception is declared.
     */
    public Element_colgroup(TypedAttribute.SafeValues safeValues, Element_col... some_elems_1_col)
    {
        super(name);
        this.initAttrsSafe();
        this.set(some_elems_1_col);
    }
    
    /**
     * DOM path: the content is parsed first, then all attributes are read from the same DOM
     * element.
     */
    private Element_colgroup(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException
    {
        super(domElement);
        // parse content
        ContentMapping mapping = DTD.dtd.parseContent(domElement);
        // Assigned directly, bypassing set, so no clone or checkStar happens on this path.
        this.elems_1_col = TypedElement.parseStar(Element_col.getParseClosure(), mapping, extension, parseListener, Element_col.class);
        // end parse content
        // get all attributes from the element
        this.attr_id = Attr_id.from(domElement);
        this.attr_class = Attr_class.from(domElement);
        this.attr_style = Attr_style.from(domElement);
        this.attr_title = Attr_title.from(domElement);
        this.attr_lang = Attr_lang.from(domElement);
        this.attr_xml_lang = Attr_xml_lang.from(domElement);
        this.attr_dir = Attr_dir.from(domElement);
        this.attr_onclick = Attr_onclick.from(domElement);
        this.attr_ondblclick = Attr_ondblclick.from(domElement);
        this.attr_onmousedown = Attr_onmousedown.from(domElement);
        this.attr_onmouseup = Attr_onmouseup.from(domElement);
        this.attr_onmouseover = Attr_onmouseover.from(domElement);
        this.attr_onmousemove = Attr_onmousemove.from(domElement);
        this.attr_onmouseout = Attr_onmouseout.from(domElement);
        this.attr_onkeypress = Attr_onkeypress.from(domElement);
        this.attr_onkeydown = Attr_onkeydown.from(domElement);
        this.attr_onkeyup = Attr_onkeyup.from(domElement);
        this.attr_span = Attr_span.from(domElement);
        this.attr_width = Attr_width.from(domElement);
        this.attr_align = Attr_align.from(domElement);
        this.attr_char = Attr_char.from(domElement);
        this.attr_charoff = Attr_charoff.from(domElement);
        this.attr_valign = Attr_valign.from(domElement);
        // end get attributes
    }
    
    /**
     * Pulls the DOM element out of the content mapping and delegates to the DOM constructor.
     */
    Element_colgroup(ContentMapping sm, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException
    { this(extractElement(sm), extension, parseListener); }
    
    /**
     * Builds an empty colgroup by passing the shared zero-length array to the checked varargs
     * constructor.
     */
    public Element_colgroup() throws TdomAttributeSyntaxException
    { this(ZERO_CONSTRUCTOR_ARG); }
    
    /**
     * Accepts untyped elements and forwards them with null attributes to the semiparsing
     * constructor, which checks that they are all col.
     */
    @SafeVarargs     
    public Element_colgroup(Element... some_elems_1_col) throws TdomAttributeSyntaxException, TdomContentException
    { this(null, some_elems_1_col); }
    
    /**
     * Semiparsing constructor: it takes already-built elements of any kind and accepts them only
     * if all of them are col, in order.
     */
    @SemiparsingConstructor 
    @SafeVarargs     
    public Element_colgroup(@Opt Attributes attributes, Element... some_elems_1_col) throws TdomAttributeSyntaxException, TdomContentException
    {
        super(name);
        // Optional SAX attributes are applied first. The initAttrs() hook then runs after them, so
        // any override would overwrite these values.
        if (attributes != null)
            this.initAttrs(attributes);
        this.initAttrs(); 
        // Wraps the varargs so col elements can be consumed one at a time with peeking.
        LookaheadIterator<Element> laiter = new LookaheadIterator<Element>(some_elems_1_col);
        // Whatever Element_col.semiparseStar consumes becomes the content. With no arguments this
        // gives an empty colgroup and no exception.
        this.set(Element_col.semiparseStar(laiter));
        // Anything left unconsumed is rejected, naming the first leftover element. For example,
        // with two col elements followed by one other element, the third element is named in the
        // exception.
        if (laiter.hasNext())
            // content left over after the last col
            throw new TdomContentException(null, laiter.next().getName());
    }
    // </editor-fold>
    
    /** Used by constructors, and also for parse/semiparse, to set elems_1_col.
     * Typically, you will prefer to use parse/semiparse instead of this. 
     */
    public void set(Element_col... some_elems_1_col)
    {
        // The clone keeps the caller's array separate from the stored one. The checkStar result is
        // cast back to Element_col[].
        elems_1_col = 
            (Element_col[])
            checkStar("elems_1_col", 
                      some_elems_1_col.clone());
    }
    
    // encoding/decoding
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Encoding/Decoding">
    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException
    {
        // attributes       (inline)
        TypedElement.AttributeEncoder aencoder = new TypedElement.AttributeEncoder(out);
        // Fixed order of the twenty-three attributes. decode reads back exactly this many, and
        // __getAllAttrs lists them in the same order.
        aencoder.encode(attr_id, extension);
        aencoder.encode(attr_class, extension);
        aencoder.encode(attr_style, extension);
        aencoder.encode(attr_title, extension);
        aencoder.encode(attr_lang, extension);
        aencoder.encode(attr_xml_lang, extension);
        aencoder.encode(attr_dir, extension);
        aencoder.encode(attr_onclick, extension);
        aencoder.encode(attr_ondblclick, extension);
        aencoder.encode(attr_onmousedown, extension);
        aencoder.encode(attr_onmouseup, extension);
        aencoder.encode(attr_onmouseover, extension);
        aencoder.encode(attr_onmousemove, extension);
        aencoder.encode(attr_onmouseout, extension);
        aencoder.encode(attr_onkeypress, extension);
        aencoder.encode(attr_onkeydown, extension);
        aencoder.encode(attr_onkeyup, extension);
        aencoder.encode(attr_span, extension);
        aencoder.encode(attr_width, extension);
        aencoder.encode(attr_align, extension);
        aencoder.encode(attr_char, extension);
        aencoder.encode(attr_charoff, extension);
        aencoder.encode(attr_valign, extension);
        // content                          (inline)
        encodeStar(false, elems_1_col, out, extension);
    }
    
    /**
     * Reads the attributes, then the col children through Element_col's decode closure, and builds
     * the element from them with the checked constructor, whose initAttrs() hook applies the
     * attributes.
     */
    static Element_colgroup decode(DecodingInputStream in, Extension extension) throws TdomAttributeException, IOException, TdomContentException
    {
        // 23 matches the number of attribute encode calls in encode. The attributes come first in
        // the stream, before the children.
        final Attributes saxAttributes = new TypedElement.AttributeDecoder(in).decode(23);
        // Java evaluates the decodeStar argument before the constructor runs, so the children are
        // read after the attributes, matching the stream order written by encode. The anonymous
        // subclass applies the captured saxAttributes through the initAttrs hook during
        // construction.
        return new Element_colgroup(
                   (Element_col[]) decodeStar(Element_col.getDecodeClosure(), in, extension, Element_col.class)) {
                @Override
                protected void initAttrs() throws TdomAttributeSyntaxException
                { this.initAttrs(saxAttributes); }
            };
    }
    
    /**
     * Appends only the col children, in order; the attributes are not part of the snapshot.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> inArray)
    {
        for (Element_col child : elems_1_col)
            inArray.add(child);
    }
    // </editor-fold>
    
    // typednode
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="TypedNode">
    @Override
    public final int getTagIndex()
    { return TAG_INDEX; }
    // </editor-fold>
    
    // element interface
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Element Interface">
    @User
    public Element_col[] getElems_1_col()
    { return elems_1_col; }
    
    /**
     * Direct array access: a bad index throws ArrayIndexOutOfBoundsException.
     */
    @User
    public Element_col getElem_1_col(int index)
    { return elems_1_col[index]; }
    
    /**
     * Length of the stored array; zero for an empty colgroup.
     */
    public int countElems_1_col()
    { return elems_1_col.length; }
    
    @User
    public void visitElems_1_col(Visitor visitor)
    {        
        // Calls visitor.visit on each child in order. It does not descend into the children
        // itself.
        for (int i = 0; i < elems_1_col.length; i++)
        {
            visitor.visit(elems_1_col[i]);
        }
    }
    
    /**
     * Returns the element that was replaced. Reading it first means a bad index throws before
     * checkStrict runs.
     */
    @User
    public Element_col setElem_1_col(int index, Element_col newElem_1_col)
    {
        Element_col result = getElem_1_col(index);
        // Writes into the stored array in place, so anyone holding the array from getElems_1_col
        // sees the change.
        elems_1_col[index] = checkStrict("newElem_1_col", newElem_1_col);
        return result;
    }
    
    @User
    public Element_col[] setElems_1_col(Element_col... newElems_1_col)
    {
        // Returns the previous array itself; the new one is stored as a checked clone.
        Element_col[] result = elems_1_col;
        elems_1_col = 
            (Element_col[])
            checkStar("newElems_1_col", 
                      newElems_1_col.clone());
        return result;
    }
    // </editor-fold>
    
    // universal attributes
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Universal Attributes">
    @Override
    @User
    public final Attr_id getAttr_id()
    { 
        // On first access a missing id is replaced by a new Attr_id stored in the field. Later
        // calls, encode and __getAllAttrs then see that object instead of the sentinel.
        if (attr_id == Attr_id.unspecified)
            attr_id = new Attr_id();
        return attr_id; 
    }
    
    /**
     * Never allocates. It returns the sentinel when id is absent, so callers can test absence by
     * identity.
     */
    @Override
    @User
    public final Attr_id readAttr_id()
    { return attr_id; }
    
    @Override
    @User
    public final Attr_class getAttr_class()
    { 
        if (attr_class == Attr_class.unspecified)
            attr_class = new Attr_class();
        return attr_class; 
    }
    
    @Override
    @User
    public final Attr_class readAttr_class()
    { return attr_class; }
    
    @Override
    @User
    public final Attr_style getAttr_style()
    { 
        if (attr_style == Attr_style.unspecified)
            attr_style = new Attr_style();
        return attr_style; 
    }
    
    @Override
    @User
    public final Attr_style readAttr_style()
    { return attr_style; }
    
    @Override
    @User
    public final Attr_title getAttr_title()
    { 
        if (attr_title == Attr_title.unspecified)
            attr_title = new Attr_title();
        return attr_title; 
    }
    
    @Override
    @User
    public final Attr_title readAttr_title()
    { return attr_title; }
    
    @Override
    @User
    public final Attr_lang getAttr_lang()
    { 
        if (attr_lang == Attr_lang.unspecified)
            attr_lang = new Attr_lang();
        return attr_lang; 
    }
    
    @Override
    @User
    public final Attr_lang readAttr_lang()
    { return attr_lang; }
    
    @Override
    @User
    public final Attr_xml_lang getAttr_xml_lang()
    { 
        if (attr_xml_lang == Attr_xml_lang.unspecified)
            attr_xml_lang = new Attr_xml_lang();
        return attr_xml_lang; 
    }
    
    @Override
    @User
    public final Attr_xml_lang readAttr_xml_lang()
    { return attr_xml_lang; }
    
    @Override
    @User
    public final Attr_dir getAttr_dir()
    { 
        if (attr_dir == Attr_dir.unspecified)
            attr_dir = new Attr_dir();
        return attr_dir; 
    }
    
    @Override
    @User
    public final Attr_dir readAttr_dir()
    { return attr_dir; }
    
    @Override
    @User
    public final Attr_onclick getAttr_onclick()
    { 
        if (attr_onclick == Attr_onclick.unspecified)
            attr_onclick = new Attr_onclick();
        return attr_onclick; 
    }
    
    @Override
    @User
    public final Attr_onclick readAttr_onclick()
    { return attr_onclick; }
    
    @Override
    @User
    public final Attr_ondblclick getAttr_ondblclick()
    { 
        if (attr_ondblclick == Attr_ondblclick.unspecified)
            attr_ondblclick = new Attr_ondblclick();
        return attr_ondblclick; 
    }
    
    @Override
    @User
    public final Attr_ondblclick readAttr_ondblclick()
    { return attr_ondblclick; }
    
    @Override
    @User
    public final Attr_onmousedown getAttr_onmousedown()
    { 
        if (attr_onmousedown == Attr_onmousedown.unspecified)
            attr_onmousedown = new Attr_onmousedown();
        return attr_onmousedown; 
    }
    
    @Override
    @User
    public final Attr_onmousedown readAttr_onmousedown()
    { return attr_onmousedown; }
    
    @Override
    @User
    public final Attr_onmouseup getAttr_onmouseup()
    { 
        if (attr_onmouseup == Attr_onmouseup.unspecified)
            attr_onmouseup = new Attr_onmouseup();
        return attr_onmouseup; 
    }
    
    @Override
    @User
    public final Attr_onmouseup readAttr_onmouseup()
    { return attr_onmouseup; }
    
    @Override
    @User
    public final Attr_onmouseover getAttr_onmouseover()
    { 
        if (attr_onmouseover == Attr_onmouseover.unspecified)
            attr_onmouseover = new Attr_onmouseover();
        return attr_onmouseover; 
    }
    
    @Override
    @User
    public final Attr_onmouseover readAttr_onmouseover()
    { return attr_onmouseover; }
    
    @Override
    @User
    public final Attr_onmousemove getAttr_onmousemove()
    { 
        if (attr_onmousemove == Attr_onmousemove.unspecified)
            attr_onmousemove = new Attr_onmousemove();
        return attr_onmousemove; 
    }
    
    @Override
    @User
    public final Attr_onmousemove readAttr_onmousemove()
    { return attr_onmousemove; }
    
    @Override
    @User
    public final Attr_onmouseout getAttr_onmouseout()
    { 
        if (attr_onmouseout == Attr_onmouseout.unspecified)
            attr_onmouseout = new Attr_onmouseout();
        return attr_onmouseout; 
    }
    
    @Override
    @User
    public final Attr_onmouseout readAttr_onmouseout()
    { return attr_onmouseout; }
    
    @Override
    @User
    public final Attr_onkeypress getAttr_onkeypress()
    { 
        if (attr_onkeypress == Attr_onkeypress.unspecified)
            attr_onkeypress = new Attr_onkeypress();
        return attr_onkeypress; 
    }
    
    @Override
    @User
    public final Attr_onkeypress readAttr_onkeypress()
    { return attr_onkeypress; }
    
    @Override
    @User
    public final Attr_onkeydown getAttr_onkeydown()
    { 
        if (attr_onkeydown == Attr_onkeydown.unspecified)
            attr_onkeydown = new Attr_onkeydown();
        return attr_onkeydown; 
    }
    
    @Override
    @User
    public final Attr_onkeydown readAttr_onkeydown()
    { return attr_onkeydown; }
    
    @Override
    @User
    public final Attr_onkeyup getAttr_onkeyup()
    { 
        if (attr_onkeyup == Attr_onkeyup.unspecified)
            attr_onkeyup = new Attr_onkeyup();
        return attr_onkeyup; 
    }
    
    @Override
    @User
    public final Attr_onkeyup readAttr_onkeyup()
    { return attr_onkeyup; }
    // </editor-fold>
    
    // content interface
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Content Interface">
    
    // exposed attributes
    @User
    public final Attr_span getAttr_span()
    { 
        // Same swap-on-first-access rule. Before it runs, readAttr_span returns the sentinel,
        // whose getDefaultValue still reports "1".
        if (attr_span == Attr_span.unspecified)
            attr_span = new Attr_span();
        return attr_span; 
    }
    
    @User
    public final Attr_span readAttr_span()
    { return attr_span; }
    
    @User
    public final Attr_width getAttr_width()
    { 
        // Replaces the sentinel with a width attribute built by the hidden constructor.
        if (attr_width == Attr_width.unspecified)
            attr_width = new Attr_width();
        return attr_width; 
    }
    
    @User
    public final Attr_width readAttr_width()
    { return attr_width; }
    
    @Override
    @User
    public final Attr_align getAttr_align()
    { 
        // Same swap-on-first-access rule as the other get accessors, applied to the shared align
        // attribute.
        if (attr_align == Attr_align.unspecified)
            attr_align = new Attr_align();
        return attr_align; 
    }
    
    @Override
    @User
    public final Attr_align readAttr_align()
    { return attr_align; }
    
    @Override
    @User
    public final Attr_char getAttr_char()
    { 
        if (attr_char == Attr_char.unspecified)
            attr_char = new Attr_char();
        return attr_char; 
    }
    
    @Override
    @User
    public final Attr_char readAttr_char()
    { return attr_char; }
    
    @Override
    @User
    public final Attr_charoff getAttr_charoff()
    { 
        if (attr_charoff == Attr_charoff.unspecified)
            attr_charoff = new Attr_charoff();
        return attr_charoff; 
    }
    
    @Override
    @User
    public final Attr_charoff readAttr_charoff()
    { return attr_charoff; }
    
    @Override
    @User
    public final Attr_valign getAttr_valign()
    { 
        if (attr_valign == Attr_valign.unspecified)
            attr_valign = new Attr_valign();
        return attr_valign; 
    }
    
    @Override
    @User
    public final Attr_valign readAttr_valign()
    { return attr_valign; }
    // </editor-fold>
    
    // TypedElement
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Attribute list">
    @Override
    protected TypedAttribute[] __getAllAttrs()
    { 
        // Builds a new array on each call, with twenty-three entries in encode's order. Entries
        // may be sentinels.
        return new TypedAttribute[] {
                        attr_id, attr_class, attr_style, attr_title, attr_lang,
                        attr_xml_lang, attr_dir, attr_onclick, attr_ondblclick, attr_onmousedown,
                        attr_onmouseup, attr_onmouseover, attr_onmousemove, attr_onmouseout, attr_onkeypress,
                        attr_onkeydown, attr_onkeyup, attr_span, attr_width, attr_align,
                        attr_char, attr_charoff, attr_valign
        };  
    }
    // </editor-fold>
    
    // utilities
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Utilities">
    static Element_colgroup parse(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException
    { return new Element_colgroup(domElement, extension, parseListener); }
    
    /**
     * ContentMapping entry point used by the parse closure; it goes to the DOM constructor through
     * extractElement.
     */
    static Element_colgroup parse(ContentMapping sm, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException
    { return new Element_colgroup(sm, extension, parseListener); }
    
    /**
     * Goes through getAttr_id, so asking an element without an id for its id swaps the sentinel
     * for a fresh Attr_id as a side effect.
     */
    @Override
    @User
    public java.lang.String getId() { return this.getAttr_id().getValue(); }
    
    /**
     * Also goes through getAttr_id, with the same side effect of allocating an id attribute when
     * it is absent.
     */
    @Override
    @User
    public IdAttribute getIdAttribute() { return this.getAttr_id(); }
    
    static TypedContent.ParsingConstructor<? extends Element_colgroup, Element, 
                                 Extension, 
                                 TdomAttributeException> getParseClosure()
    { 
        // Lazy creation. Content parsers get colgroup instances through this closure, not through
        // constructors.
        if (parseClosure == null)
            parseClosure = 
            new TypedContent.ParsingConstructor<Element_colgroup, Element, 
                                   Extension,
                                   TdomAttributeException>() 
            {
                // ContentMapping route, which leads to the DOM constructor.
                @Override
                public Element_colgroup newInstance(ContentMapping sm, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException { return Element_colgroup.parse(sm, extension, parseListener); }
                // SAX route, which leads to the static parse over a SAXEventStream.
                @Override
                public Element_colgroup newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException { return Element_colgroup.parse(stream, extension, parseListener); }
            }; 
        return parseClosure;
    }
    
    static TypedContent.DecodingConstructor<? extends Element_colgroup, Extension, TdomAttributeException> getDecodeClosure()
    { 
        // Lazy creation of the decode closure, which forwards to decode.
        if (decodeClosure == null)
            decodeClosure = 
            new TypedContent.DecodingConstructor<Element_colgroup, 
                                   Extension,
                                   TdomAttributeException>() 
            {
                @Override
                public Element_colgroup newInstance(DecodingInputStream in, Extension extension) throws TdomAttributeException, IOException, TdomContentException { return Element_colgroup.decode(in, extension); }
            }; 
        return decodeClosure;
    }
    // </editor-fold>
    
    // SAX
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="SAX">
    @Override
    protected void initAttrs(Attributes saxAttributes) throws TdomAttributeSyntaxException
    {
        // Overwrites all twenty-three fields, and any attribute missing from the SAX set goes back
        // to its sentinel, so this replaces the attributes rather than merging them. span may
        // throw a syntax exception.
        this.attr_id = Attr_id.from(saxAttributes);
        this.attr_class = Attr_class.from(saxAttributes);
        this.attr_style = Attr_style.from(saxAttributes);
        this.attr_title = Attr_title.from(saxAttributes);
        this.attr_lang = Attr_lang.from(saxAttributes);
        this.attr_xml_lang = Attr_xml_lang.from(saxAttributes);
        this.attr_dir = Attr_dir.from(saxAttributes);
        this.attr_onclick = Attr_onclick.from(saxAttributes);
        this.attr_ondblclick = Attr_ondblclick.from(saxAttributes);
        this.attr_onmousedown = Attr_onmousedown.from(saxAttributes);
        this.attr_onmouseup = Attr_onmouseup.from(saxAttributes);
        this.attr_onmouseover = Attr_onmouseover.from(saxAttributes);
        this.attr_onmousemove = Attr_onmousemove.from(saxAttributes);
        this.attr_onmouseout = Attr_onmouseout.from(saxAttributes);
        this.attr_onkeypress = Attr_onkeypress.from(saxAttributes);
        this.attr_onkeydown = Attr_onkeydown.from(saxAttributes);
        this.attr_onkeyup = Attr_onkeyup.from(saxAttributes);
        this.attr_span = Attr_span.from(saxAttributes);
        this.attr_width = Attr_width.from(saxAttributes);
        this.attr_align = Attr_align.from(saxAttributes);
        this.attr_char = Attr_char.from(saxAttributes);
        this.attr_charoff = Attr_charoff.from(saxAttributes);
        this.attr_valign = Attr_valign.from(saxAttributes);
    }
    
    /**
     * Collects consecutive colgroup elements while the next start tag matches. If none match, it
     * returns an empty array.
     */
    static Element_colgroup[] parseStar(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> plistener) throws TdomAttributeException, TdomContentException, TdomXmlException 
    {
        ArrayList<Element_colgroup> result = new ArrayList<Element_colgroup>();
        while (lookahead(in, extension, false))
            result.add(parse(in, extension, plistener));
        return (Element_colgroup[])result.toArray(new Element_colgroup[result.size()]);
    }
    
    /**
     * The first parse call has no lookahead guard, so at least one colgroup must come first in the
     * stream.
     */
    static Element_colgroup[] parsePlus(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> plistener) throws TdomAttributeException, TdomContentException, TdomXmlException 
    {
        ArrayList<Element_colgroup> result = new ArrayList<Element_colgroup>();
        do                
            result.add(parse(in, extension, plistener));
        while (lookahead(in, extension, false));
        return (Element_colgroup[])result.toArray(new Element_colgroup[result.size()]);
    }
        
    /**
     * Returns null when the next event is not a colgroup start, without consuming anything.
     */
    static Element_colgroup parseOptional(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> plistener) throws TdomAttributeException, TdomContentException, TdomXmlException 
    {
        if (lookahead(in, extension, false))
            return parse(in, extension, plistener);
        return null;
    }
        
    /**
     * True only when the next event is a start tag with this element's name.
     */
    static boolean lookahead(SAXEventStream in, Extension extension, boolean errorMustBeNull)
    {
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }
        
    public static Element_colgroup parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> plistener) throws TdomAttributeException, TdomContentException, TdomXmlException 
    {
        // The start location is taken before the start tag is matched and the end location before
        // the end tag, so the pair spans the whole element.
        Location startLocation = in.getLocation();
        // Consumes the start tag and keeps its attributes for the anonymous subclass below.
        final Attributes saxAttributes = matchStartElement(in, name);
        // parse content
        final Element_col[] content_elems_1_col = Element_col.parseStar(in, extension, plistener);
        // end parse content
        Location endLocation = in.getLocation();
        // Requires the end tag right after the col children; any other content stops here.
        matchEndElement(in, name);
        // create the element
        Element_colgroup result = 
            new Element_colgroup(content_elems_1_col) {
                // Applies the captured attributes during construction through the checked
                // constructor's hook, so syntax errors get this element as context.
                @Override
                protected void initAttrs() throws TdomAttributeSyntaxException
                { this.initAttrs(saxAttributes); }
            };
        // The location is set only on this SAX path; other construction paths do not call it here.
        result.setLocation(startLocation, endLocation);
        // The listener is told about the element only after it is fully built and located. A null
        // listener is skipped.
        if (plistener != null)
            plistener.element(result);
        return result;
    }
    // </editor-fold>
    
    // Semiparsing
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Semiparsing">
    static Element_colgroup[] semiparseStar(LookaheadIterator<? extends Element> laiter) throws TdomContentException 
    {
        // Takes elements while the next one reports this tag index. An empty iterator gives an
        // empty array.
        ArrayList<Element_colgroup> result = new ArrayList<Element_colgroup>();
        while (lookahead(laiter, false))
            result.add(semiparse(laiter));
        return (Element_colgroup[])result.toArray(new Element_colgroup[result.size()]);
    }
    
    /**
     * The first semiparse is unguarded, so an empty iterator throws TdomContentEndException and a
     * wrong first element throws TdomContentException.
     */
    static Element_colgroup[] semiparsePlus(LookaheadIterator<? extends Element> laiter) throws TdomContentException 
    {
        ArrayList<Element_colgroup> result = new ArrayList<Element_colgroup>();
        do                
            result.add(semiparse(laiter));
        while (lookahead(laiter, false));
        return (Element_colgroup[])result.toArray(new Element_colgroup[result.size()]);
    }
        
    /**
     * Returns null and consumes nothing when the next element is not a colgroup.
     */
    @Opt static Element_colgroup semiparseOptional(LookaheadIterator<? extends Element> laiter) throws TdomContentException 
    {
        if (lookahead(laiter, false))
            return semiparse(laiter);
        return null;
    }
        
    /**
     * hasNext is checked first, so an empty iterator returns false without peeking.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> laiter, boolean errorMustBeNull)
    { return laiter.hasNext() && laiter.lookahead(0).getTagIndex() == TAG_INDEX; }
        
    static Element_colgroup semiparse(LookaheadIterator<? extends Element> laiter) throws TdomContentException 
    {
        if (! laiter.hasNext())
            // at the end of content
            throw new TdomContentEndException(null);
        // Peeks without consuming. On a wrong tag the iterator is left where it was when the
        // exception is thrown.
        Element next = laiter.lookahead(0);
        // Matching is done by tag index alone. The cast below holds only as long as every element
        // reporting 72 is an Element_colgroup.
        if (next.getTagIndex() == TAG_INDEX)
        {
            Element elem = laiter.next(); // advance
            return (Element_colgroup)elem;
        }
        else
            // wrong tag
            throw new TdomContentException(null, next.getName());
    }
    // </editor-fold>
    
    // visitor
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Visitor pattern">
    @Override
    public void host(Visitor visitor)
    { visitor.visit(this); }
    /**
     * Dispatches this element to the matcher's colgroup action.
     */
    @Override
    public void identify(BaseMatcher matcher)
    { matcher.action(this); }
    // </editor-fold>
    
    // Constructor utilities
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Constructor utilities">
    protected void initAttrs() throws TdomAttributeSyntaxException
    { /* normally empty; should be overridden instead of the initAttrs(Attributes) variant */ } 
    
    /**
     * Called by both public array constructors after initAttrs; empty unless a subclass overrides
     * it.
     */
    protected void initAttrsSafe()
    { /* normally empty */ } 
    
    /**
     * Performs no attribute check for colgroup and returns this so calls can be chained.
     */
    public final Element_colgroup checkRequiredAttrs()
    {
        return this; 
    }
    // </editor-fold>
    
    // interface
    // ____________________________________________________________________________________________________
    // <editor-fold defaultstate="collapsed" desc="Interface">
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    { 
        // Lists only span and width, the two attribute classes nested here; the others come
        // through the Owner interfaces.
        return new TypedDTD.ElementInfo(name, Element_colgroup.class,
            Attr_span.getInterfaceInfo(), Attr_width.getInterfaceInfo()
        ); 
    }
    // </editor-fold>
}
