/*
 * Represents a classextension element that holds a run of classdecl children, and builds it from
 * four sources: a DOM element mapped through DTD.dtd, a SAX event stream matched tag by tag, a
 * list of already built elements checked by tag index, and a binary stream read by decode. Each
 * path ends in the array field elems_1_classdecl, which encode writes out in order and decode
 * reads back in the same order. Static parse and decode closures let parent elements build this
 * type without naming it. host and identify pass the instance to the Visitor or BaseMatcher
 * overload for this type.
 */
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
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Interface of the <code>classextension</code> element in the standard namespace.
 */
@User
public class Element_classextension extends Element implements
     Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The semiparsing methods compare this with getTagIndex() of the next element to recognise
     * instances of this class, so it must differ from the index of any other element class that
     * can appear in the same sequence.
     */
    public static final int TAG_INDEX = 18;

    /**
     * Child classdecl elements in document order; encode, the snapshot and the visitor walk all
     * walk them in this order.
     */
    Element_classdecl[] elems_1_classdecl;

    /** Name of tag, as declared by the DTD */
    public static final String TAG_NAME = "classextension";

    /** XML namespace name */
    final static String namespaceURI = "";

    /** XML namespace prefix */
    final static String prefix = "";

    /** XML local name */
    final static String localName = "";

    /** XML namespace name */
    public static final NamespaceName name = new NamespaceName("classextension");

    /* ======================================== compiler */

    private static final Element_classdecl[] ZERO_CONSTRUCTOR_ARG = new Element_classdecl[ 0];

    /* ======================================== non-semiparsing constructor */

    public Element_classextension(
         Element_classdecl... elems_1_classdecl)
    {
        super( name);
        // This call is virtual: in the SAX parse method an anonymous subclass overrides
        // initAttrs() to apply the start-tag attributes, so the call must stay inside the
        // constructor and before set.
        this.initAttrs();
        set( elems_1_classdecl);
    }

    /* ======================================== parsing constructor */

    private Element_classextension(org.w3c.dom.Element parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        super( parent);
        // The DTD turns the DOM children into a ContentMapping, and TypedElement.parsePlus uses
        // the classdecl parse closure to turn that mapping into a typed array.
        final ContentMapping content = DTD.dtd.parseContent( parent);
        this.elems_1_classdecl = TypedElement.parsePlus( Element_classdecl.getParseClosure(),
             content, owner, parseListener, Element_classdecl.class);
    }

    /**
     * Parsing constructor corresponding to the parse() function.
     */
    Element_classextension(
         ContentMapping parent, Extension owner, TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        // extractElement takes the DOM element out of the mapping so this constructor can delegate
        // to the DOM one.
        this( extractElement( parent), owner, parseListener);
    }

    /**
     * "Zero-Constructor", initializing required children and attributes to default values (mostly <code>null</code>),
     * unless these have been initialized by a super constructor.
     */
    public Element_classextension()
    {
        // The argument's static type is Element_classdecl[], so overload resolution picks the
        // non-throwing Element_classdecl... constructor rather than the Element... one.
        this( ZERO_CONSTRUCTOR_ARG);
    }

    /* ======================================== semiparsing constructor */

    /**
     * Constructor that takes semi-parsed nodes.
     * This constructor is used together with the parsing functions in the child class.
     */
    @SafeVarargs
    public Element_classextension(
         Element... elems_1_classdecl)
         throws TDOMException
    {
        this( /*attrs*/ null, elems_1_classdecl);
    }

    /**
     * Constructor that takes semi-parsed nodes.
     * This constructor is used together with the parsing functions in the child class.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_classextension(
         @Opt Attributes attrs, Element... elems_1_classdecl)
         throws TDOMException
    {
        super( name);
        // Supplied attributes are applied first; the no-argument initAttrs() still runs afterwards
        // whether or not attrs was null.
        if (attrs != null) {
            this.initAttrs( attrs);
        }
        initAttrs();
        // Treats the given children as a stream: the classdecl semiparsePlus consumes the leading
        // run of classdecl elements, and any element left over raises a TDOMException naming it;
        // for example [classdecl, classdecl] yields a two-element array with nothing left.
        final LookaheadIterator<Element> itor = new LookaheadIterator<>( elems_1_classdecl);
        set( Element_classdecl.semiparsePlus( itor));
        if (itor.hasNext()) {
            throw new TDOMException( "expected end, found" +
                 " <" + ((Element) itor.next()).getName() + ">");
        }
    }

    /* ======================================== basic methods */

    public void set(Element_classdecl... elems_1_classdecl)
    {
        // Hands checkPlus a clone of the caller's array, so the varargs array the caller holds is
        // not the object passed to the check.
        this.elems_1_classdecl = (Element_classdecl[]) checkPlus( "elems_1_classdecl", (Object[]) elems_1_classdecl.clone());
    }

    @Override
    public final void encode(EncodingOutputStream code, Extension owner)
         throws IOException
    {
        // Writes the children in array order; decode below must read them back in the same order
        // with the matching classdecl closure, so the two methods change together.
        encodePlus( /*hidden*/ false, this.elems_1_classdecl, code, owner);
    }

    static Element_classextension decode(final DecodingInputStream code,
         final Extension owner)
         throws IOException, TdomContentException
    {
        // The cast to Element_classdecl[] selects the Element_classdecl... constructor, so the
        // decoded array passes through set like any other input.
        return new Element_classextension(
             (Element_classdecl[]) decodePlus( Element_classdecl.getDecodeClosure(),
             code, owner, Element_classdecl.class) );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // Adds each child to the caller's list in order; this element itself is not added here.
        for (Element_classdecl e : elems_1_classdecl) {
            list.add( e);
        }
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /* ======================================== field access */

    @User
    public Element_classdecl[] getElems_1_classdecl()
    {
        // Returns the stored array itself, not a copy, so writes into it change this element
        // without passing through checkPlus or checkStrict.
        return this.elems_1_classdecl;
    }

    @User
    public Element_classdecl getElem_1_classdecl(int i)
    {
        // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
        return this.elems_1_classdecl[ i];
    }

    public int countElems_1_classdecl()
    {
        return this.elems_1_classdecl.length;
    }

    @User
    public void visitElems_1_classdecl(Visitor v)
    {
        for (int i = 0; i < this.elems_1_classdecl.length; ++i) {
            v.visit( this.elems_1_classdecl[ i]);
        }
    }

    @User
    public Element_classdecl setElem_1_classdecl(int i,
         Element_classdecl newElem_1_classdecl)
    {
        // The old child is read first, so a bad index throws here before anything is written and
        // the element stays unchanged.
        final Element_classdecl result = getElem_1_classdecl( i);
        // checkStrict screens the replacement before it is stored in place; the child it displaced
        // is returned.
        this.elems_1_classdecl[ i] = checkStrict( "newElem_1_classdecl", newElem_1_classdecl);
        return result;
    }

    @User
    public Element_classdecl[] setElems_1_classdecl(
         Element_classdecl... newElems_1_classdecl)
    {
        // The old array is kept to be returned; the new one is cloned and checked the same way as
        // in set.
        final Element_classdecl[] result = this.elems_1_classdecl;
        this.elems_1_classdecl = (Element_classdecl[]) checkPlus( "newElems_1_classdecl", (Object[]) newElems_1_classdecl.clone());
        return result;
    }

    /* ======================================== parsing methods */

    /**
     * Parser for the element <code>classextension</code>,
     * taking a suitable {@code org.w3c.dom.Element} and returning
     * an instance of this class.
     * Use this method if the element has already been parsed by a DOM parser.
     */
    static Element_classextension parse(org.w3c.dom.Element parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        return new Element_classextension( parent, owner, parseListener);
    }

    /**
     * Parser for the element <code>classextension</code>,
     * taking a suitable {@code ContentMapping} and returning
     * an instance of this class.
     */
    static Element_classextension parse(ContentMapping parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        return new Element_classextension( parent, owner, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_classextension,Element,Extension, TDOMException>
    getParseClosure()
    {
        // The closure is created on the first request and reused afterwards; both newInstance
        // methods forward to the matching static parse method, so a parent can build this element
        // generically.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_classextension,Element,Extension, TDOMException>()
            {
                @Override
                public Element_classextension newInstance(
                     ContentMapping parent, Extension owner, TypedNode.ParseListener<Element> parseListener)
                   throws TDOMException
                {
                    return Element_classextension.parse( parent, owner, parseListener);
                }

                @Override
                public Element_classextension newInstance(
                     SAXEventStream parent, Extension owner, TypedNode.ParseListener<Element> parseListener)
                   throws TDOMException
                {
                    return Element_classextension.parse( parent, owner, parseListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_classextension,Extension, TdomContentException> getDecodeClosure()
    {
        // Created on the first request and reused afterwards; it forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_classextension,Extension, TdomContentException>() {
                @Override
                public Element_classextension newInstance(final DecodingInputStream code,
                     final Extension owner)
                     throws IOException, TdomContentException
                {
                    return Element_classextension.decode( code, owner);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_classextension,Element,Extension, TDOMException>
         parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_classextension,Extension, TdomContentException> decodeClosure;

    /**
     * The element declares no attributes, so nothing is read here, although the SAX parse path
     * routes its start-tag attributes to this method.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {
    }

    static Element_classextension[] parseStar(SAXEventStream parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        final java.util.ArrayList<Element_classextension> nodes = new java.util.ArrayList<>();
        // Zero or more: stops at the first event that is not a classextension start tag, so a
        // non-matching stream gives an empty array.
        while (lookahead( parent, owner, false)) {
            nodes.add( parse( parent, owner, parseListener));
        }
        final Element_classextension[] result = nodes.toArray(
             new Element_classextension[ nodes.size()]);
        return result;
    }

    static Element_classextension[] parsePlus(SAXEventStream parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        final java.util.ArrayList<Element_classextension> nodes = new java.util.ArrayList<>();
        // One or more: the first parse runs without a lookahead, so a stream that does not start
        // with classextension is left to matchStartElement inside parse.
        do {
            nodes.add( parse( parent, owner, parseListener));
        }
        while (lookahead( parent, owner, false));
        final Element_classextension[] result = nodes.toArray(
             new Element_classextension[ nodes.size()]);
        return result;
    }

    static Element_classextension parseOptional(SAXEventStream parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        // Returns null when the next event is not a classextension start tag, and consumes nothing
        // in that case.
        return lookahead( parent, owner, false)
               ? parse( parent, owner, parseListener)
               : null;
    }

    /**
     * Signature: <code>classextension</code> .
     * See {@link Element_classextension}.
     */
    static boolean lookahead(SAXEventStream parent, Extension owner, boolean ignore)
    {
        // Only the name of the next start tag decides the answer; owner and ignore are not
        // consulted.
        if (parent.lookaheadStartElement( name)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Parsing method for the element <code>classextension</code>.
     * See {@link Element_classextension}.
     */
    public static Element_classextension parse(SAXEventStream parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        // begin is taken before the start tag is matched, so it marks the opening tag.
        final Location begin = parent.getLocation();
        final Attributes attrs = matchStartElement( parent, name);
        // At least one classdecl child must follow the start tag; the children are parsed straight
        // from the same stream.
        final Element_classdecl[] elems_1_classdecl
             =
             Element_classdecl.parsePlus( parent, owner, parseListener);
        // end is taken before the closing tag is consumed, so it marks where that tag begins.
        final Location end = parent.getLocation();
        matchEndElement( parent, name);
        // The anonymous subclass captures attrs and overrides initAttrs(), so the constructor's
        // own initAttrs() call applies the start-tag attributes; the result's runtime class is
        // this subclass.
        final Element_classextension result
             =
             new Element_classextension( elems_1_classdecl)
             {
                 @Override
                 protected void initAttrs()
                 {
                     this.initAttrs( attrs);
                 }
             };
        // Location and listener come only after the children are parsed, so a listener sees each
        // child before its parent; a null listener is skipped.
        result.setLocation( begin, end);
        if (parseListener != null) {
            parseListener.element( result);
        }
        return result;
    }

    /* ======================================== semiparsing methods */

    /**
     * Substitution tag (<code>classextension</code>) in the standard namespace.
     */
    static Element_classextension[] semiparseStar(LookaheadIterator<? extends Element> parent)
         throws TDOMException
    {
        final java.util.ArrayList<Element_classextension> nodes = new java.util.ArrayList<>();
        // Takes the leading run of elements whose tag index matches; an exhausted iterator, or one
        // that starts with another element, gives an empty array.
        while (lookahead( parent, false)) {
            nodes.add( semiparse( parent));
        }
        final Element_classextension[] result = nodes.toArray(
             new Element_classextension[ nodes.size()]);
        return result;
    }

    /**
     * Substitution tag (<code>classextension</code>) in the standard namespace.
     */
    static Element_classextension[] semiparsePlus(LookaheadIterator<? extends Element> parent)
         throws TDOMException
    {
        final java.util.ArrayList<Element_classextension> nodes = new java.util.ArrayList<>();
        // At least one: the first semiparse runs unchecked and throws if the iterator is empty or
        // its next element has another tag index.
        do {
            nodes.add( semiparse( parent));
        }
        while (lookahead( parent, false));
        final Element_classextension[] result = nodes.toArray(
             new Element_classextension[ nodes.size()]);
        return result;
    }

    /**
     * Substitution tag (<code>classextension</code>) in the standard namespace.
     */
    @Opt
    static Element_classextension semiparseOptional(LookaheadIterator<? extends Element> parent)
         throws TDOMException
    {
        // Returns null when the next element does not match, and consumes nothing in that case.
        return lookahead( parent, false)
               ? semiparse( parent)
               : null;
    }

    /**
     * Substitution tag (<code>classextension</code>) in the standard namespace.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> parent, boolean ignore)
    {
        // Peeks without consuming; an exhausted iterator counts as no match.
        if (parent.hasNext()) {
            if (parent.lookahead( 0).getTagIndex() == TAG_INDEX) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    /**
     * Substitution tag (<code>classextension</code>) in the standard namespace.
     */
    static Element_classextension semiparse(LookaheadIterator<? extends Element> parent)
         throws TDOMException
    {
        if (!parent.hasNext()) {
            throw new TDOMException( "expected" + " <" + name + ">, found end");
        }
        // Peeks first, so a wrong element stays in the iterator and can be named in the error;
        // only a match advances with next(), and the cast then relies on TAG_INDEX belonging to
        // this class.
        final Element e = parent.lookahead( 0);
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_classextension) parent.next();
        }
        else {
            throw new TDOMException( "expected" + " <" + name + ">, found" + " <" + e.getName() + ">");
        }
    }

    /* ======================================== event processing */

    @Override
    public void host(Visitor handler)
    {
        // Double dispatch: the static type of this selects the Visitor overload for
        // classextension.
        handler.visit( this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same dispatch for the matcher: the BaseMatcher action overload for this type is
        // selected.
        matcher.action( this);
     }

    /* ======================================== functional API */

    public final Element_classextension checkRequiredAttrs()
    {
        // There are no attributes to check, so this only returns the element for chaining.
        return this;
    }

    /* ======================================== meta info */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info record on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo( name, Element_classextension.class);
    }
}
