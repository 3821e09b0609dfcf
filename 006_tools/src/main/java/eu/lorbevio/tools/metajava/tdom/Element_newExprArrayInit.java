/*
 * Typed tree node for the newExprArrayInit element, whose content is one or more arrayModifier
 * children followed by exactly one arrayInitializer. A node can be built from its two child
 * values, from a W3C DOM element through a ContentMapping, from a SAX event stream, from a
 * sequence of already built elements (semiparsing), or from a binary stream via decode. Every path
 * except the DOM one ends in set, which clones and checks the modifier array. encode writes the
 * children in the same order that decode reads them back. Lazily cached static closures let
 * generic parsing and decoding code of enclosing elements build this node without naming the
 * class.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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

/**
 * <pre>
 * &lt;<b>newExprArrayInit</b>&gt;
 *           <i>contains {@link Element_arrayModifier Element_arrayModifier}{+} {@link Element_arrayInitializer Element_arrayInitializer}</i> 
 * &lt;/<b>newExprArrayInit</b>&gt;
 * </pre>
 */
@User
public class Element_newExprArrayInit
extends Element_newExprArgs
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    //----------------------------------------------------------------
    // kind
    //----------------------------------------------------------------

    /** name of the element as defined by DTD ({@value}) */
    public static final String TAG_NAME = "newExprArrayInit";

    /** namespace URI ({@value}) */
    static final String namespaceURI = "";

    /** namespace prefix ({@value}) */
    static final String prefix = "";

    /** element name ({@value}) */
    static final java.lang.String localName = "";

    /** namespace and prefix of the element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /** unique (const) index of tag within DTD. */
    public final static int TAG_INDEX = 243;




    //----------------------------------------------------------------
    // members
    //----------------------------------------------------------------

    Element_arrayModifier[] elems_1_arrayModifier;
    /**
     * The single required child that follows the modifiers; encode, decode and
     * __dumpElementSnapshot all handle it after the whole modifier array.
     */
    Element_arrayInitializer elem_1_arrayInitializer;




    //----------------------------------------------------------------
    // constructors
    //----------------------------------------------------------------

    //---- frame -----------------------------------------------------

    public Element_newExprArrayInit(Element_arrayModifier[] elems_1_arrayModifier,
                                    Element_arrayInitializer elem_1_arrayInitializer)
    {
        // Passes the shared static NamespaceName, so every instance built from fields carries the
        // same element name.
        super(name);
        // The no-argument hook runs before set. The anonymous subclass created in
        // parse(SAXEventStream...) overrides it to install the scanned attributes; otherwise it
        // does nothing.
        initAttrs();
        set(elems_1_arrayModifier,
            elem_1_arrayInitializer);
    }


    //---- parsing ---------------------------------------------------

    private Element_newExprArrayInit(org.w3c.dom.Element e,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Builds the base from the DOM element, and the children are then matched against the DTD
        // content model.
        super(e);
        // The mapping lists the matched child groups in content-model order, so group 0 holds the
        // modifiers and group 1 holds the initializer.
        ContentMapping mapping = DTD.dtd.parseContent(e);
        // pos advances once per content particle; reordering the two reads below would hand each
        // parser the wrong group.
        int pos = 0;
        // Fields are assigned directly here, so this path skips the cloning and checks done in
        // set.
        this.elems_1_arrayModifier = TypedElement.parsePlus(Element_arrayModifier.getParseClosure(), mapping.getElem(pos++), extension, listener, Element_arrayModifier.class);
        this.elem_1_arrayInitializer = Element_arrayInitializer.parse(mapping.getElem(pos++), extension, listener);
    }

    /**
     * Used for content that an enclosing element has already matched; extractElement recovers the
     * DOM element and the private constructor does the work.
     */
    Element_newExprArrayInit(ContentMapping cm,
                             Extension extension,
                             TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this(extractElement(cm), extension, listener);
    }


    //---- semiparsing -----------------------------------------------

    @SafeVarargs
    public
    Element_newExprArrayInit(Element... content)
        throws TdomContentException
    {
        // A null attribute set means no attributes are installed.
        this(null, content);
    }

    /**
     * Children must arrive in content order: at least one arrayModifier, then one
     * arrayInitializer, and nothing after.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_newExprArrayInit(org.xml.sax.Attributes attrs, Element... content)
        throws TdomContentException
    {
        super(name);
        // initAttrs(attrs) is empty for this element, so attributes given here have no effect on
        // the node.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        // The iterator is shared by both semiparse calls below, so each one resumes where the
        // previous one stopped consuming.
        LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(content);
        // Consumes the run of consecutive arrayModifier elements at the front of the content.
        Element_arrayModifier[] elems_1_arrayModifier = Element_arrayModifier.semiparsePlus(iter);
        Element_arrayInitializer elem_1_arrayInitializer = Element_arrayInitializer.semiparse(iter);
        set(elems_1_arrayModifier,
            elem_1_arrayInitializer);
        // Leftover input is rejected. For content (modifier, modifier, initializer, modifier), the
        // fourth element remains, and the exception carries its name.
        if (iter.hasNext()) {
            throw new TdomContentException(null, iter.next().getName());
        }
    }


    /**
     * Set the new values for the members of this object. Checks if all params are
     * valid.
     */
    public void set(Element_arrayModifier[] elems_1_arrayModifier,
                    Element_arrayInitializer elem_1_arrayInitializer)
    {
        // Cloning keeps later changes to the caller's array out of this node. A null array throws
        // NullPointerException at clone() before checkPlus runs.
        this.elems_1_arrayModifier = (Element_arrayModifier[]) checkPlus("elems_1_arrayModifier", elems_1_arrayModifier.clone());
        // The initializer is validated through checkStrict before it is stored.
        this.elem_1_arrayInitializer = checkStrict("elem_1_arrayInitializer", elem_1_arrayInitializer);
    }




    //----------------------------------------------------------------
    // encoding
    //----------------------------------------------------------------

    @Override
    public final void encode(EncodingOutputStream out,
                             Extension extension)
        throws java.io.IOException
    {
        // Write order is all modifiers, then the initializer; decode depends on exactly this
        // order.
        encodePlus(false, this.elems_1_arrayModifier, out, extension);
        this.elem_1_arrayInitializer.encode(false, out, extension);
    }

    static Element_newExprArrayInit decode(DecodingInputStream in,
                                           Extension extension)
        throws java.io.IOException, TdomContentException
    {
        // Java evaluates arguments left to right, so the modifiers are read from the stream before
        // the initializer, matching encode.
        return new Element_newExprArrayInit(
               (Element_arrayModifier[]) decodePlus(Element_arrayModifier.getDecodeClosure(), in, extension, Element_arrayModifier.class),
               Element_arrayInitializer.decode(in, extension)
        );
    }

    /**
     * Appends the children flat, in document order: every modifier first, then the initializer.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> snapshot)
    {
        for (Element_arrayModifier elt : this.elems_1_arrayModifier)
            snapshot.add(elt);
        snapshot.add(this.elem_1_arrayInitializer);
    }

    /**
     * Semiparsing identifies this element by comparing this index rather than by class.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }




    //----------------------------------------------------------------
    // get/set (type specific signatures)
    //----------------------------------------------------------------

    @User
    public Element_arrayModifier[] getElems_1_arrayModifier()
    {
        return this.elems_1_arrayModifier;
    }

    /**
     * An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
     */
    @User
    public Element_arrayModifier getElem_1_arrayModifier(int index)
    {
        return this.elems_1_arrayModifier[index];
    }

    /**
     * The count is at least the number of modifiers stored; a node built through set holds the
     * checked clone.
     */
    public int countElems_1_arrayModifier()
    {
        return this.elems_1_arrayModifier.length;
    }

    @User
    public void visitElems_1_arrayModifier(Visitor v)
    {
        // Visits the modifiers in array order, one visit call each.
        for (int i = 0; i < this.elems_1_arrayModifier.length; i++) {
            v.visit(this.elems_1_arrayModifier[i]);
        }
    }

    @User
    public Element_arrayModifier setElem_1_arrayModifier(int index, Element_arrayModifier newElem_1_arrayModifier)
    {
        // Reading the old value first makes an out-of-range index fail before the new element is
        // checked or stored.
        Element_arrayModifier old = getElem_1_arrayModifier(index);
        this.elems_1_arrayModifier[index] = checkStrict("newElem_1_arrayModifier", newElem_1_arrayModifier);
        return old;
    }

    @User
    public Element_arrayModifier[] setElems_1_arrayModifier(Element_arrayModifier... newElems_1_arrayModifier)
    {
        Element_arrayModifier[] old = this.elems_1_arrayModifier;
        // Stores a checked clone of the argument but returns the previously held array object
        // itself.
        this.elems_1_arrayModifier = (Element_arrayModifier[]) checkPlus("newElems_1_arrayModifier", newElems_1_arrayModifier.clone());
        return old;
    }


    @User
    public Element_arrayInitializer getElem_1_arrayInitializer()
    {
        return this.elem_1_arrayInitializer;
    }

    @User
    public Element_arrayInitializer setElem_1_arrayInitializer(Element_arrayInitializer newElem_1_arrayInitializer)
    {
        Element_arrayInitializer old = getElem_1_arrayInitializer();
        // The replacement is checked before it is stored, and the previous initializer is returned
        // to the caller.
        this.elem_1_arrayInitializer = checkStrict("newElem_1_arrayInitializer", newElem_1_arrayInitializer);
        return old;
    }



    //----------------------------------------------------------------
    // parse() utility
    //----------------------------------------------------------------


    // parses DOM element into object tree
    static Element_newExprArrayInit parse(org.w3c.dom.Element e,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_newExprArrayInit(e, extension, listener);
    }


    // parses already matched element content
    static Element_newExprArrayInit parse(ContentMapping mapping,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_newExprArrayInit(mapping, extension, listener);
    }


    /**
     * Created on first call and cached in parseClosure. Both newInstance variants route to the
     * static parse overloads of this class.
     */
    static TypedContent.ParsingConstructor<? extends Element_newExprArrayInit, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_newExprArrayInit, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_newExprArrayInit newInstance(ContentMapping cm,
                                                       Extension extension,
                                                       TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    return Element_newExprArrayInit.parse(cm, extension, listener);
                }

                @Override
                public Element_newExprArrayInit newInstance(SAXEventStream scanner,
                                                       Extension extension,
                                                       TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException
                {
                    return Element_newExprArrayInit.parse(scanner, extension, listener);
                }
            };

        return parseClosure;
    }
    /**
     * Cache for getParseClosure; null until the first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_newExprArrayInit, Element, Extension, RuntimeException> parseClosure;


    /**
     * Created on first call and cached in decodeClosure; its newInstance simply delegates to
     * decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_newExprArrayInit, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_newExprArrayInit, Extension, RuntimeException>()
            {
                @Override
                public Element_newExprArrayInit newInstance(DecodingInputStream in, Extension extension)
                    throws java.io.IOException, TdomContentException
                {
                    return Element_newExprArrayInit.decode(in, extension);
                }
            };

        return decodeClosure;
    }
    /**
     * Cache for getDecodeClosure; null until the first call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_newExprArrayInit, Extension, RuntimeException> decodeClosure;



    //----------------------------------------------------------------
    // parse utility methods
    //----------------------------------------------------------------


    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs)
    {
        // no attributes here
    }

    /**
     * Zero or more occurrences: keeps parsing while the scanner is positioned at a start tag with
     * this element's name, and returns an empty array when none follow.
     */
    static Element_newExprArrayInit[] parseStar(SAXEventStream scanner,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        java.util.List<Element_newExprArrayInit> elements = new java.util.ArrayList<Element_newExprArrayInit>();
        while (lookahead(scanner, extension, false))
            elements.add(parse(scanner, extension, listener));
        return elements.toArray(new Element_newExprArrayInit[elements.size()]);
    }


    /**
     * At least one occurrence: the first parse runs unconditionally, and lookahead only decides
     * whether to parse more.
     */
    static Element_newExprArrayInit[] parsePlus(SAXEventStream scanner,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        java.util.List<Element_newExprArrayInit> elements = new java.util.ArrayList<Element_newExprArrayInit>();
        do
            elements.add(parse(scanner, extension, listener));
        while (lookahead(scanner, extension, false));
        return elements.toArray(new Element_newExprArrayInit[elements.size()]);
    }


    /**
     * Returns null when the next event is not a start tag of this element.
     */
    static Element_newExprArrayInit parseOptional(SAXEventStream scanner,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        if (lookahead(scanner, extension, false))
            return parse(scanner, extension, listener);
        else
            return null;
    }




    /**
     * Reports true only when the scanner's next event is a start tag with this element's name.
     */
    static boolean lookahead(SAXEventStream scanner,
                             Extension extension,
                             boolean throwIfNo)
    {
        if (scanner.lookaheadStartElement(name))
            return true;
        else
            return false;
    }


    /**
     * Parses one element from the SAX stream in order: start tag with attributes, modifiers,
     * initializer, end tag. It then builds the node and reports it.
     */
    public static Element_newExprArrayInit parse(SAXEventStream __scanner,
                                                 Extension __extension,
                                                 TypedNode.ParseListener<Element> __listener)
        throws TdomXmlException, TdomContentException
    {
        // Start location is recorded before the start tag is consumed.
        eu.lorbevio.tools.message.Location __start = __scanner.getLocation();
        // The attributes are captured here for the initAttrs override below.
        final org.xml.sax.Attributes __a = matchStartElement(__scanner, name);
        Element_arrayModifier[] __elem_1 = Element_arrayModifier.parsePlus(__scanner, __extension, __listener);
        Element_arrayInitializer __elem_2 = Element_arrayInitializer.parse(__scanner, __extension, __listener);
        // The end location is read before the end tag is consumed.
        eu.lorbevio.tools.message.Location __end = __scanner.getLocation();
        matchEndElement(__scanner, name);
        // The anonymous subclass makes the field constructor's initAttrs() call install the
        // captured attributes __a.
        Element_newExprArrayInit target = new Element_newExprArrayInit(__elem_1, __elem_2)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(__a);
            }
        };
        // The location is set before the listener is notified, so a listener sees the node with
        // its span filled in.
        target.setLocation(__start, __end);
        // The listener is optional; a null listener simply receives nothing.
        if (__listener != null)
            __listener.element(target);
        return target;
    }


    //---------------------------------------------------------------
    // semiparsing utility
    //---------------------------------------------------------------


    static Element_newExprArrayInit[] semiparseStar(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // Zero or more: collects matching elements from the front of the iterator and returns an
        // empty array if the next one does not match.
        java.util.List<Element_newExprArrayInit> elements = new java.util.ArrayList<Element_newExprArrayInit>();
        while (lookahead(iter, false))
            elements.add(semiparse(iter));
        return elements.toArray(new Element_newExprArrayInit[elements.size()]);
    }


    /**
     * At least one: the first semiparse throws TdomContentEndException on empty input, or
     * TdomContentException if the next element is of another type.
     */
    static Element_newExprArrayInit[] semiparsePlus(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        java.util.List<Element_newExprArrayInit> elements = new java.util.ArrayList<Element_newExprArrayInit>();
        do
            elements.add(semiparse(iter));
        while (lookahead(iter, false));
        return elements.toArray(new Element_newExprArrayInit[elements.size()]);
    }


    /**
     * Returns null rather than throwing when the next element is absent or of another type.
     */
    @Opt
    static Element_newExprArrayInit semiparseOptional(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }


    /**
     * The hasNext check guards lookahead(0) at the end of the content.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter,
                             boolean throwIfFail)
    {
        if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }


    /**
     * Takes exactly one element. For input (newExprArrayInit, x), it returns the first element and
     * leaves x in the iterator.
     */
    static Element_newExprArrayInit semiparse(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        if (!iter.hasNext())
            throw new TdomContentEndException(null);

        // The element is only peeked, so a mismatch throws without consuming it.
        Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast relies on the tag index being unique within the DTD, as TAG_INDEX
            // documents.
            return (Element_newExprArrayInit)iter.next();
        }
        else {
            throw new TdomContentException(null, e.getName());
        }
    }


    //---------------------------------------------------------------
    // <Visitable>
    //---------------------------------------------------------------

    @Override
    public void host(Visitor v)
    {
        // Double dispatch: the visitor's overload for this type is selected at compile time.
        v.visit(this);
    }


    //---------------------------------------------------------------
    // <Matchable>
    //---------------------------------------------------------------

    @Override
    public void identify(BaseMatcher creator)
    {
        // Dispatches to the matcher's action overload for this element type.
        creator.action(this);
    }


    //---------------------------------------------------------------
    // sanity checks
    //---------------------------------------------------------------


    public final Element_newExprArrayInit checkRequiredAttrs()
    {
        // No attributes are required, so there is nothing to check; returning this allows call
        // chaining.
        return this;
    }


    /**
     * Returns information about the interface of this element.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new descriptor is built on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_newExprArrayInit.class);
    }

    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }
}
