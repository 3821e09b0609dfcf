/*
 * Models a modeltree node as three children in a fixed order: a required Element_ident_upper, an
 * optional Element_doctext and a required Element_modlines. An instance can be built five ways:
 * from the three children directly, from a DOM element, from a SAX event stream, from a list of
 * already-built elements (semiparsing), or from a binary DecodingInputStream. Every one of these
 * paths reads or checks the children in the same order, and encode writes them in that order too.
 * Static parse, semiparse and lookahead helpers let a parent element parse zero-or-more,
 * one-or-more or optional occurrences of this element.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_modeltree
    extends Element
    implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Semiparsing uses this index rather than the tag name to tell whether the next element is a
     * modeltree; getTagIndex returns it.
     */
    public static final int TAG_INDEX = 0;


    /**
     * Required first child; set and setElem_1_ident_upper both pass it through checkStrict.
     */
    Element_ident_upper elem_1_ident_upper;

    /**
     * Optional child where null means absent; encode, __dumpElementSnapshot and hasElem_1_doctext
     * all treat null that way.
     */
    Element_doctext elem_1_doctext;

    /**
     * Required last child, passed through checkStrict like the first.
     */
    Element_modlines elem_1_modlines;

    public static final String TAG_NAME = "modeltree";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(
        "modeltree");

    /**
     * Null until the first getParseClosure call, which creates it and caches it for later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_modeltree, Element,
        Extension, TDOMException> parseClosure;

    /**
     * Created and cached lazily by getDecodeClosure, in the same way as parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_modeltree,
        Extension, TdomContentException> decodeClosure;


    // ////////////////////////////////////////////////////////
    //
    // CONSTRUCTORS
    //
    // ////////////////////////////////////////////////////////

    /** constructor with all member elements given explicitly */
    public Element_modeltree(
        Element_ident_upper p_elem_1_ident_upper,
        Element_doctext p_elem_1_doctext,
        Element_modlines p_elem_1_modlines)
    {
        // The element name is passed to the superclass first, and set then fills and checks the
        // children.
        super(Element_modeltree.name);
        set(p_elem_1_ident_upper,
            p_elem_1_doctext,
            p_elem_1_modlines);
    }

    /**
     * DOM-based simply-typed constructor (for generated code only)
     */
    private Element_modeltree(org.w3c.dom.Element src, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(src);
        // The mapping lists child slots in content-model order, and the three reads below take
        // them by position, so their order must stay ident_upper, doctext, modlines.
        ContentMapping mapping = DTD.dtd.parseContent(src);
        int index = 0;
        elem_1_ident_upper = Element_ident_upper.parse(mapping.getElem(index++), ext, listener);
        // The index moves past slot 1 whether or not a doctext is present, so modlines is always
        // read from slot 2.
        elem_1_doctext = TypedElement.parseOptional(Element_doctext.getParseClosure(), mapping.getElem(index++), ext, listener);
        elem_1_modlines = Element_modlines.parse(mapping.getElem(index++), ext, listener);
    }


    Element_modeltree(ContentMapping mappings, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Pulls the DOM element out of the mapping and hands it to the DOM-based constructor.
        this(extractElement(mappings), ext, listener);
    }


    /** private constructor - start of semi-parsing */
    @SafeVarargs
    private Element_modeltree(
        TypedAttribute.__PreAtts dummy, Element... content)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(Element_modeltree.name);
        // Each semiparse call consumes matching elements from the front. For example, content
        // (ident_upper, modlines) leaves doctext null and uses up the iterator, but content
        // (ident_upper, doctext, modlines, modlines) leaves the second modlines behind, and the
        // check below throws with its name.
        LookaheadIterator<Element> iter =
            new LookaheadIterator<>(content);
        // invoke the semi-parsing using the content particle parsers:
        set(
            Element_ident_upper.semiparse(iter),
            Element_doctext.semiparseOptional(iter),
            Element_modlines.semiparse(iter));
        // if not traversed completely: throw:
        if (iter.hasNext()) throw new TdomContentException(
            null, iter.next().getName());
    }


    /** <em>Semiparsing</em> constructor (for generated code only) */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_modeltree(
        @Opt Attributes atts,
        Element... content)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        this(TypedAttribute.__preAtts, content);
        // Passing null attributes skips attribute initialisation entirely; the content has already
        // been checked by the delegated constructor.
        if (atts != null) initAttrsSafe(null, null, atts);
        // check invariant? (no invariant in this class)
    }


    /**
     * <em>Semiparsing</em> constructor without attributes (for generated code
     * only)
     */
    @SafeVarargs
    public Element_modeltree(
        Element... content)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Takes the same semiparsing path without touching attributes.
        this(TypedAttribute.__preAtts, content);
    }


    // ////////////////////////////////////////////////////////
    //
    // SETTER
    //
    // ////////////////////////////////////////////////////////
    /** changes all content particles of this element */
    public void set(
        Element_ident_upper p_elem_1_ident_upper,
        Element_doctext p_elem_1_doctext,
        Element_modlines p_elem_1_modlines)
    {
        // invoke all content-node setters (including some invariant checks):
        this.elem_1_ident_upper = checkStrict(
            "elem_1_ident_upper",
            p_elem_1_ident_upper);

        // The optional child is stored as given, so null records that there is no doctext.
        this.elem_1_doctext = p_elem_1_doctext;

        this.elem_1_modlines = checkStrict(
            "elem_1_modlines",
            p_elem_1_modlines);

    }





    // ////////////////////////////////////////////////////////
    //
    // ENCODING / DECODING
    //
    // ////////////////////////////////////////////////////////
    /** Encoding *without* declaration of TAG_NAME */
    @Override
    final public void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
        // encoding elem_1_ident_upper:
        elem_1_ident_upper.encode(false, out, ext);
        // encoding elem_1_doctext:
        encodeOptional(false, elem_1_doctext, out, ext);
        // encoding elem_1_modlines:
        elem_1_modlines.encode(false, out, ext);

    }


    /**
     * Reads the children in exactly the order encode writes them, so a change to one method's
     * order must be made in the other. The optional doctext comes back through its decode closure
     * and is cast to its concrete type.
     */
    static Element_modeltree decode(DecodingInputStream encodedInput, Extension ext)
        throws TdomContentException, java.io.IOException
    {
        return new Element_modeltree(
            // decoding elem_1_ident_upper:
            Element_ident_upper.decode(encodedInput, ext),
            // decoding elem_1_doctext:
            (Element_doctext) decodeOptional(Element_doctext.getDecodeClosure(), encodedInput, ext),
            // decoding elem_1_modlines:
            Element_modlines.decode(encodedInput, ext));
    }


    /**
     * Appends the children in document order and skips an absent doctext, so the list grows by
     * three entries, or by two when there is no doctext.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> list) {
        list.add(elem_1_ident_upper);
        if (elem_1_doctext != null) list.add(elem_1_doctext);
        list.add(elem_1_modlines);
    }


    // ////////////////////////////////////////////////////////
    //
    // GETTER:
    //
    // ////////////////////////////////////////////////////////
    /** final implementation of <code>getTagIndex</code> method */
    @Override
    final public int getTagIndex()
    {
        // Returns 0, the value that lookahead and semiparse compare against.
        return TAG_INDEX;
    }


    @Undocumented
    public Element_ident_upper getElem_1_ident_upper()
    {
        return elem_1_ident_upper;
    }


    @Undocumented
    public Element_ident_upper setElem_1_ident_upper(
        Element_ident_upper new_) {
        // The current child is read before it is replaced so it can be returned to the caller.
        Element_ident_upper old_ = getElem_1_ident_upper();
        this.elem_1_ident_upper = checkStrict("newElem_1_ident_upper", new_);
        return old_;
    }


    @Undocumented
    public boolean hasElem_1_doctext() {
         // True exactly when the optional doctext field holds a value.
         return elem_1_doctext != null;
    }


    @Undocumented
    @Opt
    public Element_doctext getElem_1_doctext()
    {
        return elem_1_doctext;
    }


    @Undocumented
    public Element_doctext setElem_1_doctext(
        @Opt Element_doctext new_) {
        // The returned previous value is null when no doctext was present.
        Element_doctext old_ = getElem_1_doctext();
        this.elem_1_doctext = checkStrict("newElem_1_doctext", new_);
        return old_;
    }


    @Undocumented
    public Element_modlines getElem_1_modlines()
    {
        return elem_1_modlines;
    }


    @Undocumented
    public Element_modlines setElem_1_modlines(
        Element_modlines new_) {
        Element_modlines old_ = getElem_1_modlines();
        this.elem_1_modlines = checkStrict("newElem_1_modlines", new_);
        return old_;
    }


    /**
     * Entry point for DOM input; delegates to the private DOM-based constructor.
     */
    static Element_modeltree parse(
        org.w3c.dom.Element src, Extension ext, TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_modeltree(src, ext, listener);
    }


    /**
     * Entry point for content mappings; the constructor extracts the DOM element first.
     */
    static Element_modeltree parse(
        ContentMapping mappings, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_modeltree(mappings, ext, listener);
    }


    static
        TypedContent.ParsingConstructor<? extends Element_modeltree, Element, Extension, TDOMException>
        getParseClosure()
    {
        // The anonymous closure forwards both newInstance variants to this class's static parse
        // methods. It is built once and then reused from the static field.
        if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_modeltree, Element,
            Extension, TDOMException>()
        {
            @Override
            public Element_modeltree newInstance(
                ContentMapping mappings, Extension ext,
                TypedNode.ParseListener<Element> listener)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
                return parse(mappings, ext, listener);
            }


            @Override
            public Element_modeltree newInstance(
                SAXEventStream in, Extension ext,
                TypedNode.ParseListener<Element> listener)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
                // The SAX variant goes to the public parse(SAXEventStream, ...) below.
                return parse(in, ext, listener);
            }

        };
        return parseClosure;
    }


    static
        TypedContent.DecodingConstructor<? extends Element_modeltree, Extension, TdomContentException>
        getDecodeClosure()
    {
        // Built once and then reused; newInstance simply forwards to decode.
        if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_modeltree,
            Extension, TdomContentException>()
        {
            @Override
            public Element_modeltree newInstance(
                DecodingInputStream in, Extension ext)
                throws TdomContentException, java.io.IOException
            {
                return decode(in, ext);
            }

        };
        return decodeClosure;
    }


    /**
     * Parses while the next event is a modeltree start tag. Three consecutive modeltree elements
     * yield an array of length 3, and none yield an empty array.
     */
    static Element_modeltree[] parseStar(SAXEventStream in, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.ArrayList<Element_modeltree> collector =
            new java.util.ArrayList<Element_modeltree>();
        while (lookahead(in, ext, false))
        {
            collector.add(parse(in, ext, listener));
        }
        return collector.toArray(new Element_modeltree[collector.size()]);
    }


    /**
     * The first parse runs without a lookahead, so a missing first element is reported by parse
     * itself, and the result always has at least one entry.
     */
    static Element_modeltree[] parsePlus(SAXEventStream in, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.ArrayList<Element_modeltree> collector = new java.util.ArrayList<Element_modeltree>();
        do
        {
            collector.add(parse(in, ext, listener));
        }
        while (lookahead(in, ext, false));
        return collector.toArray(new Element_modeltree[collector.size()]);
    }


    /**
     * Returns null without consuming anything when the next event is not a modeltree start tag.
     */
    static Element_modeltree parseOptional(SAXEventStream in, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (lookahead(in, ext, false))
        {
            return parse(in, ext, listener);
        }
        else
        {
            return null;
        }
    }


    /**
     * The decision rests only on the element name of the next start event; ext and ignoreID do not
     * affect the result.
     */
    static boolean lookahead(SAXEventStream in, Extension ext, boolean ignoreID)
    {
        if (in.lookaheadStartElement(name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    public static Element_modeltree parse(SAXEventStream in, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // The start location is captured before the start tag is consumed, so the recorded span
        // begins at the tag.
        Location startLocation = in.getLocation();
        matchStartElement(in, name);
        // Ethereals found between the start tag and the first child later become this element's
        // preceding ethereals.
        List preEth = extractEthereals(in);
        Element_ident_upper child_1_ident_upper;
        // The children are parsed in content-model order. The optional doctext comes back as null
        // when its start tag is not next.
        child_1_ident_upper = Element_ident_upper.parse(in, ext, listener);
        Element_doctext child_1_doctext;
        child_1_doctext = Element_doctext.parseOptional(in, ext, listener);
        Element_modlines child_1_modlines;
        child_1_modlines = Element_modlines.parse(in, ext, listener);
        // The end location is taken before the end tag is consumed.
        Location endLocation = in.getLocation();
        matchEndElement(in, name);
        // Instantiate
        Element_modeltree instance = new Element_modeltree(
            child_1_ident_upper,
            child_1_doctext,
            child_1_modlines);
        // location:
        instance.setLocation(startLocation, endLocation);
        // ethereals:
        if (!preEth.isEmpty())
        {
            instance.getPrecedingEthereals().addAll(preEth);
        }
        // Ethereals after the end tag are attached as trailing ethereals of this element.
        List trailEth = extractEthereals(in);
        if (!trailEth.isEmpty())
        {
            instance.getEtherealContainer().getTrailingEthereals().addAll(trailEth);
        }
        // The listener, if any, is told about the element only after it is fully built and
        // located, so this happens after the children's parse calls have returned.
        if (listener != null) listener.element(instance);
        return instance;
    }


    /**
     * Collects consecutive modeltree elements from the iterator, and returns an empty array when
     * the next one does not match.
     */
    static Element_modeltree[] semiparseStar(LookaheadIterator<? extends Element> mli)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.ArrayList<Element_modeltree> collector =
            new java.util.ArrayList<Element_modeltree>();
        while (lookahead(mli, false))
            collector.add(semiparse(mli));
        return collector.toArray(new Element_modeltree[collector.size()]);
    }


    /**
     * Consumes one element without a lookahead, so an empty or mismatching iterator makes
     * semiparse throw.
     */
    static Element_modeltree[] semiparsePlus(LookaheadIterator<? extends Element> mli)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        java.util.ArrayList<Element_modeltree> collector =
            new java.util.ArrayList<Element_modeltree>();
        do collector.add(semiparse(mli));
        while (lookahead(mli, false));
        return collector.toArray(new Element_modeltree[collector.size()]);
    }


    @Opt
    static Element_modeltree semiparseOptional(LookaheadIterator<? extends Element> mli)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Returns null and consumes nothing when the next element is not a modeltree.
        if (lookahead(mli, false))
            return semiparse(mli);
        else
            return null;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> mli,
        boolean advancingAllowed)
    {
        // Peeks at the next element without consuming it; advancingAllowed does not affect the
        // result.
        if (mli.hasNext())
        {
            Element cand = mli.lookahead(0);
            return (cand.getTagIndex() == TAG_INDEX);
        }
        else return false;
    }


    static Element_modeltree semiparse(LookaheadIterator<? extends Element> mli)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (!mli.hasNext())
        {
            // Running out of content is reported with a content-end exception rather than a
            // mismatch.
            throw new TdomContentEndException(null);
        }
        Element next = mli.lookahead(0);
        // The element is consumed only on a match; on a mismatch the exception names the
        // unexpected element and the iterator is left unchanged.
        if (next.getTagIndex() == TAG_INDEX)
        {
            return (Element_modeltree) mli.next();
        }
        else throw new TdomContentException(
            null, next.getName());
    }


    @Override
    public void host(Visitor v)
    {
        // Double dispatch: the call lands on the visitor's visit overload for this type.
        v.visit(this);
    }


    @Override
    public void identify(BaseMatcher m)
    {
        // Double dispatch to the matcher's action overload for this type.
        m.action(this);
    }


    // ////////////////////////////////////////////////////////
    //
    // CHECK REQUIRED ATTRIBUTES:
    //
    // ////////////////////////////////////////////////////////
    // check that the attributes required by the DTD are bound:
    public final Element_modeltree checkRequiredAttrs()
    {

        // No attributes are checked here; the method only returns this so that calls can be
        // chained.
        return this;
    }


    // ////////////////////////////////////////////////////////
    //
    // Interface info
    //
    // ////////////////////////////////////////////////////////
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call builds a new ElementInfo that pairs the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_modeltree.class);
    }


}
