/*
 * Models the enumlist element, whose content is one or more enumitem children kept in a single
 * array. It can be built directly, from a DOM element (also via a content mapping), from a SAX
 * event stream, from a list of already typed elements, or from a binary stream. The DOM path
 * assigns the parsed array to the field directly; the constructors, decode and the setters store
 * it through set or checkPlus. The static parse and semiparse families pick elements by lookahead:
 * by start-tag name on a SAX stream, and by tag index among typed elements. Cached closures let
 * generic runtime code call parse and decode without naming this class.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * Implementation of element <em>ENUMLIST</em>
 * <p>
 * <p>
 * Content of this element: plus(ENUMITEM,)
 *
 */
@User
public class
        Element_enumlist
        extends
            Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Fixed index returned by getTagIndex; the typed-element lookahead and semiparse compare
     * against this value instead of the tag name.
     */
    static public final int TAG_INDEX = 19;

    // Components
    Element_enumitem[] elems_1_enumitem;

    // Tag name:
    static public final String TAG_NAME = "enumlist";

    // Namespace prefix and local name:
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name built from TAG_NAME alone; it is used by the constructors, by SAX start and
     * end matching, and in the semiparse error messages.
     */
    static public final NamespaceName name = new NamespaceName(TAG_NAME);


    // Empty content for the no-argument constructor
    private static final Element_enumitem[] ZERO_CONSTRUCTOR_ARG = new Element_enumitem[0];


    // Basic constructor: make empty, and set attributes
    public
    Element_enumlist(Element_enumitem... p_enumitem)
    {
        super(name);
        // Runs the initAttrs hook; the anonymous subclass made in parse(SAXEventStream) overrides
        // it, so the parsed attributes are applied here before the content is set.
        initAttrs();
        set(p_enumitem);
    }


    // Initialisations steps common to all D-elements
    protected void
    initAttrs(Attributes attrs)
    {
    }


    // Constructor by parsing
    private
    Element_enumlist(
            org.w3c.dom.Element d,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        super(d);
        // Splits the DOM element's children by the DTD's content model; parsePlus then reads one
        // or more enumitem children from that mapping, and the result is stored without passing
        // through set.
        ContentMapping ctx = // type: ContentMapping
                DTD.dtd.parseContent(d);
        this.elems_1_enumitem =
                TypedElement.parsePlus(Element_enumitem.getParseClosure(),
                                       ctx,
                                       extension,
                                       listener,
                                       Element_enumitem.class);
    }


    Element_enumlist(
            ContentMapping ctx,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        // Pulls the DOM element out of the content mapping and continues in the private DOM
        // constructor.
        this(extractElement(ctx), extension, listener);
    }


    // Constructor from scratch
    public
    Element_enumlist()
    {
        // Passes one shared empty array; set clones it, so the shared instance itself is never
        // stored or changed.
        this(ZERO_CONSTRUCTOR_ARG);
    }


    @SafeVarargs
    public
    Element_enumlist(Element... content)
            throws
                TDOMException
    {
        // Null attributes make the semiparsing constructor skip initAttrs(Attributes).
        this(null, content);
    }


    // This is special: for parsing from typed nodes;
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_enumlist(
            @Opt Attributes attrs,
            Element... content)
            throws
                TDOMException
    {
        super(name);
        if (attrs != null)
            initAttrs(attrs);

        // The no-argument hook runs even when attrs were given, so both hooks apply, in this
        // order.
        initAttrs();
        LookaheadIterator<Element> li = new LookaheadIterator<Element>(content);
        // Consumes the leading run of enumitem elements from content; for example, [enumitem,
        // enumitem, exklam] yields two items and leaves exklam for the check below.
        this.set(Element_enumitem.semiparsePlus(li));
        // Anything left after the enumitem run breaks the content model, so construction fails and
        // names the first leftover element.
        if (li.hasNext())
            throw new TDOMException("expected end, found <"
                    + li.next().getName() + ">");
    }


    /**
     * <p>
     * Set new components for this element.
     * </p>
     * [IO IMPL MANUAL]
     */
    public void
    set(Element_enumitem... p_enumitem)
    {
        // Clones the caller's array so later writes to it do not reach this element, then stores
        // whatever checkPlus returns for the copy.
        this.elems_1_enumitem =
                checkPlus("elems_1_enumitem",
                          p_enumitem.clone());

    }


    // Encoding / Decoding
    public final void
    encode(
            EncodingOutputStream out,
            Extension extension)
            throws
                IOException
    {
        // Writes the items in array order; decode reads them back through decodePlus in the same
        // form.
        encodePlus(false, this.elems_1_enumitem, out, extension);
    }


    static Element_enumlist
    decode(DecodingInputStream in, Extension extension)
            throws
                IOException
    {
        // Decoded items go to the varargs constructor, so they pass through set and its check just
        // like directly built content.
        return new Element_enumlist(decodePlus(Element_enumitem.getDecodeClosure(),
                                               in,
                                               extension,
                                               Element_enumitem.class));
    }


    // AST Navigation
    @Override
    public void
    __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        // Appends only the direct children, in stored order, without recursing into them.
        for (Element_enumitem ensurevar : this.elems_1_enumitem) {
            result.add(ensurevar);
        }
    }


    public final int
    getTagIndex()
    {
        return TAG_INDEX;
    }


    // Getters and setters
    /**
     * <p>
     * Get all components of this element.
     * </p>
     * [IO IMPL MANUAL]
     */
    @User
    public Element_enumitem[]
    getElems_1_enumitem()
    {
        // Returns the stored array itself, not a copy, so writes into it change this element
        // without going through the setters' checks.
        return this.elems_1_enumitem;
    }


    @User
    public Element_enumitem
    getElem_1_enumitem(int index)
    {
        // An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_enumitem[index];
    }


    public int
    countElems_1_enumitem()
    {
        return this.elems_1_enumitem.length;
    }


    @User
    public void
    visitElems_1_enumitem(Visitor visitor)
    {
        // Visits each item in order; the visitor receives each child, not this list.
        for (int i = 0; i < this.elems_1_enumitem.length; i++) {
            visitor.visit(this.elems_1_enumitem[i]);
        }
    }


    @User
    public Element_enumitem
    setElem_1_enumitem(
            int index,
            Element_enumitem newElem_1_enumitem)
    {
        // Reading the old value first makes a bad index throw before anything is changed.
        Element_enumitem oldvalue = getElem_1_enumitem(index);
        // checkStrict runs on the single new element, and its result replaces the slot.
        this.elems_1_enumitem[index] =
                checkStrict("newElem_1_enumitem", newElem_1_enumitem);
        return oldvalue;
    }


    @User
    public Element_enumitem[]
    setElems_1_enumitem(Element_enumitem... newElems_1_enumitem)
    {
        // Keeps the previous array to return; the new one is cloned and checked in the same way as
        // in set.
        Element_enumitem[] oldvalue = this.elems_1_enumitem;
        this.elems_1_enumitem =
                checkPlus("newElems_1_enumitem",
                          newElems_1_enumitem.clone());
        return oldvalue;
    }


    // Parsing
    static Element_enumlist
    parse(
            org.w3c.dom.Element d,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        return new Element_enumlist(d, extension, listener);
    }


    static Element_enumlist
    parse(
            ContentMapping ctx,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        return new Element_enumlist(ctx, extension, listener);
    }


    /**
     * Created on first request by getParseClosure and reused afterwards.
     */
    static private TypedContent.ParsingConstructor<? extends Element_enumlist, Element, Extension> parseClosure;


    static TypedContent.ParsingConstructor<? extends Element_enumlist, Element, Extension>
    getParseClosure()
    {
        // Created lazily; once it is set, every call returns the same object.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_enumlist, Element, Extension>() {

                public Element_enumlist
                newInstance(
                        ContentMapping ctx,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws
                            TDOMException
                {
                    // Routes to the content-mapping parse, which leads to the DOM constructor.
                    return Element_enumlist.parse(ctx,
                                                  extension,
                                                  listener);
                }


                public Element_enumlist
                newInstance(
                        SAXEventStream o,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws
                            TDOMException
                {
                    // Routes to the SAX-stream parse further down.
                    return Element_enumlist.parse(o,
                                                  extension,
                                                  listener);
                }
            };

        return parseClosure;
    }


    static private TypedContent.DecodingConstructor<? extends Element_enumlist, Extension> decodeClosure;


    static TypedContent.DecodingConstructor<? extends Element_enumlist, Extension>
    getDecodeClosure()
    {
        // Created lazily, like parseClosure.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_enumlist, Extension>() {

                public Element_enumlist
                newInstance(DecodingInputStream in, Extension extension)
                        throws
                            IOException
                {
                    return Element_enumlist.decode(in, extension);
                }
            };

        return decodeClosure;
    }


    static Element_enumlist[]
    parseStar(
            SAXEventStream s,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        ArrayList<Element_enumlist> res = new ArrayList<Element_enumlist>();

        // Zero or more: the loop stops at the first event that is not an enumlist start tag; if
        // there is none, the result is an empty array.
        while (lookahead(s, extension, false)) {
            res
                    .add(parse(s,
                               extension,
                               listener));
        }
        return res.toArray(new Element_enumlist[res.size()]);
    }


    static Element_enumlist[]
    parsePlus(
            SAXEventStream s,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        ArrayList<Element_enumlist> res = new ArrayList<Element_enumlist>();

        // One or more: the first parse runs without a lookahead, so a stream that does not match
        // is left for parse to reject; later rounds are guarded by lookahead.
        do {
            res
                    .add(parse(s,
                               extension,
                               listener));
        } while (lookahead(s, extension, false));
        return res.toArray(new Element_enumlist[res.size()]);
    }


    static Element_enumlist
    parseOptional(
            SAXEventStream s,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {
        // Returns null and consumes nothing when the next event is not an enumlist start tag.
        if (lookahead(s, extension, false))
            return parse(s,
                         extension,
                         listener);
        return null;
    }


    static boolean
    lookahead(SAXEventStream s, Extension extension, boolean allowText)
    {
        // Only the start-tag name decides; extension and allowText are not consulted.
        if (s.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }


    /**
     * <p>
     * Parse the next subtree in <code>s</code> as element ENUMLIST
     * </p>
     * [IO IMPL MANUAL]
     */
    public static Element_enumlist
    parse(
            SAXEventStream s,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
    {

        // Parse start
        // ===========
        Location xmlLoc1 = s.getLocation();
        // Consumes the start tag and keeps its attributes for the initAttrs override below.
        Attributes attrs = matchStartElement(s, name);
        // Requires at least one enumitem child before the end tag.
        Element_enumitem[] ensurevar_1_enumitem =
                Element_enumitem.parsePlus(s, extension, listener);
        // Parse end
        // =========
        Location xmlLoc2 = s.getLocation();
        matchEndElement(s, name);
        // An anonymous subclass is used so that the constructor's initAttrs() call applies the
        // captured attrs.
        Element_enumlist ensurevar = new Element_enumlist(ensurevar_1_enumitem) {
            @Override
            protected void
            initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // The location runs from before the start tag to before the end tag.
        ensurevar.setLocation(xmlLoc1, xmlLoc2);
        // The listener is optional and is told of the element only after it is fully built.
        if (listener != null)
            listener.element(ensurevar);
        return ensurevar;
    }


    static Element_enumlist[]
    semiparseStar(LookaheadIterator<? extends Element> i)
            throws
                TDOMException
    {
        ArrayList<Element_enumlist> res = new ArrayList<Element_enumlist>();

        // Same zero-or-more shape as parseStar, but over already typed elements.
        while (lookahead(i, false)) {
            res.add(semiparse(i));
        }

        return res.toArray(new Element_enumlist[res.size()]);
    }


    static Element_enumlist[]
    semiparsePlus(LookaheadIterator<? extends Element> i)
            throws
                TDOMException
    {
        ArrayList<Element_enumlist> res = new ArrayList<Element_enumlist>();

        // At least one semiparse call runs, so an empty or non-matching iterator throws.
        do {
            res.add(semiparse(i));
        } while (lookahead(i, false));

        return res.toArray(new Element_enumlist[res.size()]);
    }


    @Opt
    static Element_enumlist
    semiparseOptional(LookaheadIterator<? extends Element> i)
            throws
                TDOMException
    {
        // Consumes nothing and returns null when the next element is not an enumlist.
        if (lookahead(i, false)) {
            return semiparse(i);
        } else {
            return null;
        }
    }


    static boolean
    lookahead(LookaheadIterator<? extends Element> it, boolean allowText)
    {
        // An empty iterator means no match rather than an error.
        if (!it.hasNext())
            return false;
        Element teststart = it.lookahead(0);
        // Compares tag indexes: an element whose getTagIndex equals TAG_INDEX matches, and any
        // other does not.
        return (teststart.getTagIndex() == TAG_INDEX);
    }


    static Element_enumlist
    semiparse(LookaheadIterator<? extends Element> i)
            throws
                TDOMException
    {
        // Unlike in lookahead, an exhausted iterator here is an error.
        if (!i.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element teststart = i.lookahead(0);
        if (teststart.getTagIndex() == TAG_INDEX) {
            // The cast is backed by the tag-index check, and the element is consumed only on a
            // match.
            return (Element_enumlist) i.next();
        }
        // On a mismatch nothing is consumed, and the message names both the expected tag and the
        // one found.
        throw new TDOMException("expected <" + name + ">, found <"
                + teststart.getName() + ">");
    }


    @Override
    public void
    host(Visitor v)
    {
        // Double dispatch: calls the visitor's overload for this exact type.
        v.visit(this);
    }


    @Override
    public void
    identify(BaseMatcher m)
    {
        // Double dispatch into the matcher's action for this type.
        m.action(this);
    }


    public final Element_enumlist
    checkRequiredAttrs()
    {
        // No attributes are required here, so there is nothing to check.
        return this;
    }


    @User
    public static TypedDTD.ElementInfo
    getInterfaceInfo()
    {
        // A new info object is created on each call.
        return new TypedDTD.ElementInfo(name, Element_enumlist.class);
    }
}
