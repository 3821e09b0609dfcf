/*
 * Represents a declStmt element that holds exactly one mandatory decl child, and builds it from
 * four kinds of input. A DOM element goes through the private constructor, a SAX event stream
 * through the public parse, a sequence of already built elements through the semiparsing
 * constructor and semiparse, and a binary stream through decode, which mirrors encode. The cached
 * parse and decode closures wrap these static entry points so callers can create instances
 * generically. The star, plus and optional variants repeat or guard one parse with a lookahead
 * that accepts only this element's own name or tag index. Attributes can reach an instance only
 * through the initAttrs hook, which the anonymous subclass created in parse overrides.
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
 * Element type whose only content is the decl child in elem_1_decl. Visitors reach it through host
 * and matchers through identify.
 */
@User
public
class Element_declStmt
        extends Element_stmt
        implements Visitable<Visitor>,
            Matchable<BaseMatcher>
{
    /**
     * Compared with getTagIndex() of elements from an iterator in lookahead and semiparse, so this
     * type is recognised without comparing names.
     */
    public final static int TAG_INDEX = 95;

    /**
     * Local tag name used to build name, which the stream lookahead, matchStartElement and
     * matchEndElement compare against.
     */
    public final static String TAG_NAME = "declStmt";

    final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";


    /** The qualified name of this element type */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /**
    ** Construct an element of type {@code declStmt} from its single child.
    **/
    public
    Element_declStmt(Element_decl elem_1_decl)
    {
        // The parameterless initAttrs is an empty hook in this class. The anonymous subclass in
        // parse overrides it, so the parsed attributes are installed during construction, before
        // the child is set.
        super(name);
        initAttrs();
        set(elem_1_decl);
    }


    /**
    ** Construct an element of type {@code declStmt} from the given sub-elements.
    ** <p>
    ** This is the semi-parsing constructor for this class (wellformed input).
    **/
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_declStmt(final Attributes attrs,
                    Element... content)
            throws TdomContentException
    {
        super(name);
        // A null attrs skips the attribute copy, and the content-only constructor relies on this.
        // In this class initAttrs(attrs) does nothing in any case.
        if (attrs != null)
        {
            initAttrs(attrs);
        }
        initAttrs();
        // The iterator lets Element_decl.semiparse peek at the front of content before consuming
        // the decl child.
        final LookaheadIterator<Element> iter = new LookaheadIterator<>(content);
        set(Element_decl.semiparse(iter));
        // Any element left after the single decl is extra content and is reported by name. For
        // example, content {decl, decl} fails here on the second decl.
        if (iter.hasNext())
        {
            throw new TdomContentException(null, iter.next().getName());
        }
    }


    /**
    ** Construct an element of type {@code declStmt} from the given sub-elements.
    ** <p>
    ** This is the default constructor for this class. It does not
    ** include any attributes in the element header.
    **/
    @SafeVarargs
    public
    Element_declStmt(Element... content)
            throws TdomContentException
    {
        // Passes null attributes, so the attribute-copy step is skipped.
        this(null, content);
    }


    /**
    ** Set the first child, which must be non-{@code null}.
    **/
    public
    void set(Element_decl tree)
    {
        // Stores whatever checkStrict returns for the given tree, labelled with the field name.
        this.elem_1_decl = checkStrict("elem_1_decl", tree);
    }


    /**
    ** Encode the content of this element to the given stream.
    **/
    @Override
    public final
    void encode(EncodingOutputStream s, Extension ext) throws IOException
    {
        // Only the child is written, with no tag or attributes, so decode must read back exactly
        // one decl to stay in step with this method.
        elem_1_decl.encode(false, s, ext);
    }


    /**
     * Reverse of encode: reads one decl and wraps it with the single-child constructor. Instances
     * built this way get only the empty initAttrs hook, so they carry no attributes.
     */
    static
    Element_declStmt decode(DecodingInputStream s, Extension ext) throws IOException, TdomContentException
    {
        Element_decl elem_1_decl = Element_decl.decode(s, ext);
        return new Element_declStmt(elem_1_decl);
    }


    /**
    ** Generate a snapshot of this element's element children for subclass {@link Element_declStmt}.
    ** This subclass contributes its local components.
    ** @param snapshot write the contributions of this class to this snapshot of local components
    **/
    @Override
    public
    void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
    {
        // Adds exactly one entry, the decl child.
        snapshot.add(elem_1_decl);
    }


    /**
    ** @return the subelement {@code elem_1_decl}
    **/
    @User
    public
    Element_decl getElem_1_decl()
    {
        return elem_1_decl;
    }


    /**
    ** Set the subelement {@code elem_1_decl}.
    ** @param elem_1_decl the new value
    ** @return the previous value
    **/
    @User
    public
    Element_decl setElem_1_decl(Element_decl elem_1_decl)
    {
        // The old value is read before the replacement so that it can be returned to the caller.
        Element_decl oldValue = getElem_1_decl();
        this.elem_1_decl = checkStrict("newElem_1_decl", elem_1_decl);
        return oldValue;
    }


    /** @return the tag index of this element type */
    @Override
    public final
    int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * The single child, assigned by each constructor and replaced through set or setElem_1_decl.
     */
    Element_decl elem_1_decl;


    /**
     * Builds from a DOM element. DTD.dtd.parseContent maps the children of e into a
     * ContentMapping, from which the one mandatory decl is parsed and reported to listener l.
     */
    private
    Element_declStmt(  final org.w3c.dom.Element e,
                                Extension ext,
                                TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        super(e);

        /* -- subelements:  -- --------------------------------------------- */
        /*    1 mandatory declaration */
        final ContentMapping subDOMs = DTD.dtd.parseContent(e);
        {
            elem_1_decl = Element_decl.parse(subDOMs, ext, l);
        }
    }


    /**
     * Extracts the DOM element for this type from subDOMs and passes it to the DOM constructor.
     */
    Element_declStmt(  final ContentMapping subDOMs,
                                Extension ext,
                                TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        this(extractElement(subDOMs), ext, l);
    }


    /**
     * Used by the parse closure for DOM-mapped content.
     */
    static
    Element_declStmt parse(   final ContentMapping subDOMs,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        return new Element_declStmt(subDOMs, ext, l);
    }


    /**
     * Static wrapper that gives callers access to the private DOM constructor.
     */
    static
    Element_declStmt parse(   final org.w3c.dom.Element e,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        return new Element_declStmt(e, ext, l);
    }


    static
    TypedContent.ParsingConstructor<? extends Element_declStmt, Element, Extension, RuntimeException> getParseClosure()
    {
        // Created on the first call and reused after that. The closure keeps no state of its own,
        // so any instance behaves the same.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_declStmt, Element, Extension, RuntimeException>()
                        {
                            @Override
                            public
                            Element_declStmt newInstance(ContentMapping subDOMs, Extension ext, TypedNode.ParseListener<Element> l)
                                        throws TdomContentException
                            {
                                return parse(subDOMs, ext, l);
                            }


                            @Override
                            public
                            Element_declStmt newInstance(SAXEventStream subDOMs, Extension ext, TypedNode.ParseListener<Element> l)
                                        throws TdomXmlException, TdomContentException
                            {
                                // Resolves to the public parse for event streams further down.
                                return parse(subDOMs, ext, l);
                            }
                        };
        return parseClosure;
    }


    static
    TypedContent.DecodingConstructor<? extends Element_declStmt, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_declStmt, Extension, RuntimeException>()
                        {
                            @Override
                            public
                            Element_declStmt newInstance(DecodingInputStream subDOMs, Extension ext)
                                        throws IOException, TdomContentException
                            {
                                // Delegates to decode, so the closure and direct calls produce the
                                // same result.
                                return Element_declStmt.decode(subDOMs, ext);
                            }
                        };
        return decodeClosure;
    }


    @Override
    protected
    void initAttrs(Attributes attrs)
    {
        // In this class the copy does nothing, so attributes passed to the semiparsing constructor
        // or captured by parse are not stored here.
        return ;
    }


    private static
    TypedContent.ParsingConstructor<? extends Element_declStmt, Element, Extension, RuntimeException> parseClosure;


    private static
    TypedContent.DecodingConstructor<? extends Element_declStmt, Extension, RuntimeException> decodeClosure;


    static
    Element_declStmt[] parseStar(  final SAXEventStream s,
                                        final Extension ext,
                                        TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        final ArrayList<Element_declStmt> l1 = new ArrayList<>();
        // When the next event is not a declStmt start tag, the loop ends at once and an empty
        // array is returned.
        while (lookahead(s, ext, false))
            l1.add(parse(s, ext, l));
        return l1.toArray(new Element_declStmt[ l1.size() ]);
    }


    static
    Element_declStmt[] parsePlus(  final SAXEventStream s,
                                        final Extension ext,
                                        TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        final ArrayList<Element_declStmt> l1 = new ArrayList<>();
        // Unlike parseStar, parse runs before any check, so it is attempted even when no declStmt
        // comes next.
        do
        {
            l1.add(parse(s, ext, l));
        } while (lookahead(s, ext, false));
        return l1.toArray(new Element_declStmt[ l1.size() ]);
    }


    static
    Element_declStmt parseOptional(  final SAXEventStream s,
                                        final Extension ext,
                                        TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        // Absence is signalled by null rather than by an exception.
        return (lookahead(s, ext, false))
                        ? parse(s, ext, l)
                        : null;
    }


    static
    boolean lookahead(final SAXEventStream s, Extension ext, boolean isFirst)
    {
        // Only a start tag with exactly this name counts. Neither ext nor isFirst affects the
        // result.
        if (s.lookaheadStartElement(name))
            return true;
        return false;
    }


    /**
     * Parse from an event stream.
     * @param s   the event stream
     * @param ext the major extension
     * @param l   an optional parse observer
     * @return   the parsed instance
     * @throws TdomXmlException, TdomContentException
     */
    public static
    Element_declStmt parse(final SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        // l0 is taken before the start tag and l1 before the end tag is matched, so the recorded
        // span runs from the opening tag to the start of the closing tag.
        final Location l0 = s.getLocation();
        final Attributes attrs = matchStartElement(s, name);
        Element_decl elem_1_decl = Element_decl.parse(s, ext, l);
        final Location l1 = s.getLocation();
        matchEndElement(s, name);

        // The anonymous subclass captures attrs and overrides the initAttrs hook that the
        // single-child constructor calls, so the start tag's attributes pass to initAttrs(attrs)
        // during construction.
        Element_declStmt e = new Element_declStmt(elem_1_decl)
        {
            @Override
            protected
            void initAttrs()
            {
                super.initAttrs(attrs);
            }
        };
        e.setLocation(l0, l1);
        // The listener is optional and is told about the element only after its location has been
        // set.
        if (l != null) { l.element(e); }
        return e;
    }


    static
    Element_declStmt[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        ArrayList<Element_declStmt> l = new ArrayList<>();
        // Stops at the first element whose tag index differs, which stays in the iterator; no
        // match gives an empty array.
        while (lookahead(iter, false))
            l.add(semiparse(iter));
        return l.toArray(new Element_declStmt[ l.size() ]);
    }


    static
    Element_declStmt[] semiparsePlus(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        ArrayList<Element_declStmt> l = new ArrayList<>();
        // semiparse runs before any check, so an empty iterator or a leading element of another
        // type raises an exception instead of giving an empty array.
        do
        {
            l.add(semiparse(iter));
        } while (lookahead(iter, false));
        return l.toArray(new Element_declStmt[ l.size() ]);
    }


    @Opt
    static
    Element_declStmt semiparseOptional(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // Returns null without consuming anything when the next element is of another type or the
        // iterator is empty.
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }


    static
    boolean lookahead(LookaheadIterator<? extends Element> iter, boolean isFirst)
    {
        // Peeks without consuming. An empty iterator gives false because of the short-circuit on
        // hasNext.
        return (iter.hasNext() && (iter.lookahead(0).getTagIndex() == TAG_INDEX));
    }


    /**
    ** Parse content from an iterator of already (partly) parsed elements.
    **/
    static
    Element_declStmt semiparse(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        if (iter.hasNext())
        {
            // Peeks first so that an element of the wrong type is left unconsumed. The cast
            // depends on the tag index identifying this class.
            Element parsedSubelement = iter.lookahead(0);
            if (parsedSubelement.getTagIndex() == TAG_INDEX)
            {
                return (Element_declStmt)iter.next();
            }
            // A wrong element raises TdomContentException, while an exhausted iterator below
            // raises TdomContentEndException, so callers can tell wrong content from too little.
            throw new TdomContentException(null, null);
        }
        throw new TdomContentEndException(null);
    }


    /**
    ** This element type has no required attributes; returns this element.
    **/
    public final
    Element_declStmt checkRequiredAttrs()
    {
        return this;
    }

    @Override
    public
    void host(Visitor k)
    {
        // The visitor's overload is chosen from the static type of this, so this class's visit
        // method is called.
        k.visit(this);
    }

    @Override
    public
    void identify(BaseMatcher k)
    {
        // The matcher's action overload for this type is chosen in the same way.
        k.action(this);
    }


    @User
    public
    static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the qualified name with this class for DTD metadata.
        return new TypedDTD.ElementInfo(name, Element_declStmt.class);
    }


    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }
}
