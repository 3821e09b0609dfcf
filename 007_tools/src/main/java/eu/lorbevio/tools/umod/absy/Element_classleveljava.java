/*
 * Represents a classleveljava element that holds exactly one javablock child, and builds it from a
 * DOM element, a SAX event stream, a list of ready elements, or a binary stream. The public
 * constructors and setter store the child through checkStrict, while the DOM constructor assigns
 * the parsed child directly. encode writes only that child and decode reads it back. Static
 * closures let parent elements parse or decode this type without naming it, and host and identify
 * dispatch the instance to the Visitor or BaseMatcher overload for this type.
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
 * Interface of the <code>classleveljava</code> element in the standard namespace.
 */
@User
public class Element_classleveljava extends Element implements
     Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The semiparsing methods compare this with the next element's getTagIndex() to recognise
     * instances, so no other element class that can appear in the same sequence may share it.
     */
    public static final int TAG_INDEX = 37;

    /**
     * The single javablock child; encode, the snapshot and the getter all read it from here.
     */
    Element_javablock elem_1_javablock;

    /** Name of tag, as declared by the DTD */
    public static final String TAG_NAME = "classleveljava";

    /** XML namespace name */
    final static String namespaceURI = "";

    /** XML namespace prefix */
    final static String prefix = "";

    /** XML local name */
    final static String localName = "";

    /** XML namespace name */
    public static final NamespaceName name = new NamespaceName("classleveljava");

    /* ======================================== non-semiparsing constructor */

    public Element_classleveljava(
         Element_javablock elem_1_javablock)
    {
        super( name);
        // initAttrs() is virtual, and the SAX parse path overrides it to apply start-tag
        // attributes, so this call stays before set and inside the constructor.
        this.initAttrs();
        set( elem_1_javablock);
    }

    /* ======================================== parsing constructor */

    private Element_classleveljava(org.w3c.dom.Element parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        super( parent);
        // The DTD maps the DOM children, and the javablock parse reads exactly one child from that
        // mapping; this path does not go through set.
        final ContentMapping content = DTD.dtd.parseContent( parent);
        this.elem_1_javablock = Element_javablock.parse( content, owner, parseListener);
    }

    /**
     * Parsing constructor corresponding to the parse() function.
     */
    Element_classleveljava(
         ContentMapping parent, Extension owner, TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        // extractElement takes the DOM element out of the mapping so this constructor can delegate
        // to the DOM one.
        this( extractElement( parent), owner, parseListener);
    }

    /* ======================================== semiparsing constructor */

    /**
     * Constructor that takes semi-parsed nodes.
     * This constructor is used together with the parsing functions in the child class.
     */
    @SafeVarargs
    public Element_classleveljava(
         Element... elem_1_javablock)
         throws TDOMException
    {
        // Delegates with no attributes, so only the child list is checked.
        this( /*attrs*/ null, elem_1_javablock);
    }

    /**
     * Constructor that takes semi-parsed nodes.
     * This constructor is used together with the parsing functions in the child class.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_classleveljava(
         @Opt Attributes attrs, Element... elem_1_javablock)
         throws TDOMException
    {
        super( name);
        // Supplied attributes are applied first; initAttrs() still runs afterwards in every case.
        if (attrs != null) {
            this.initAttrs( attrs);
        }
        initAttrs();
        // A javablock must come first: semiparse throws if the list is empty or starts with
        // another tag, and any element after it throws, so [javablock, javablock] fails on the
        // second one.
        final LookaheadIterator<Element> itor = new LookaheadIterator<>( elem_1_javablock);
        set( Element_javablock.semiparse( itor));
        if (itor.hasNext()) {
            throw new TDOMException( "expected end, found" +
                 " <" + ((Element) itor.next()).getName() + ">");
        }
    }

    /* ======================================== basic methods */

    public void set(Element_javablock elem_1_javablock)
    {
        // checkStrict screens the child before it is stored.
        this.elem_1_javablock = checkStrict( "elem_1_javablock", elem_1_javablock);
    }

    @Override
    public final void encode(EncodingOutputStream code, Extension owner)
         throws IOException
    {
        // Encodes only the child; decode reads back one javablock the same way, so the two methods
        // change together.
        this.elem_1_javablock.encode( /*hidden*/ false, code, owner);
    }

    static Element_classleveljava decode(final DecodingInputStream code,
         final Extension owner)
         throws IOException, TdomContentException
    {
        // With one Element_javablock argument, Java tries the fixed-arity Element_javablock
        // constructor before varargs, so the non-throwing constructor runs.
        return new Element_classleveljava(
             Element_javablock.decode( code, owner) );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // Adds only the child to the caller's list, not this element.
        list.add( this.elem_1_javablock);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /* ======================================== field access */

    @User
    public Element_javablock getElem_1_javablock()
    {
        // Returns the stored child itself.
        return this.elem_1_javablock;
    }

    @User
    public Element_javablock setElem_1_javablock(Element_javablock newElem_1_javablock)
    {
        // The child being replaced is returned; checkStrict screens the new one before it is
        // stored.
        final Element_javablock result = getElem_1_javablock();
        this.elem_1_javablock = checkStrict( "newElem_1_javablock", newElem_1_javablock);
        return result;
    }

    /* ======================================== parsing methods */

    /**
     * Parser for the element <code>classleveljava</code>,
     * taking a suitable {@code org.w3c.dom.Element} and returning
     * an instance of this class.
     * Use this method if the element has already been parsed by a DOM parser.
     */
    static Element_classleveljava parse(org.w3c.dom.Element parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        return new Element_classleveljava( parent, owner, parseListener);
    }

    /**
     * Parser for the element <code>classleveljava</code>,
     * taking a suitable {@code ContentMapping} and returning
     * an instance of this class.
     */
    static Element_classleveljava parse(ContentMapping parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        return new Element_classleveljava( parent, owner, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_classleveljava,Element,Extension, TDOMException>
    getParseClosure()
    {
        // The closure is created on the first request and reused afterwards; both newInstance
        // methods forward to the matching static parse method.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_classleveljava,Element,Extension, TDOMException>()
            {
                @Override
                public Element_classleveljava newInstance(
                     ContentMapping parent, Extension owner, TypedNode.ParseListener<Element> parseListener)
                   throws TDOMException
                {
                    return Element_classleveljava.parse( parent, owner, parseListener);
                }

                @Override
                public Element_classleveljava newInstance(
                     SAXEventStream parent, Extension owner, TypedNode.ParseListener<Element> parseListener)
                   throws TDOMException
                {
                    return Element_classleveljava.parse( parent, owner, parseListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_classleveljava,Extension, TdomContentException> getDecodeClosure()
    {
        // Created on the first request and reused afterwards; it forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_classleveljava,Extension, TdomContentException>() {
                @Override
                public Element_classleveljava newInstance(final DecodingInputStream code,
                     final Extension owner)
                     throws IOException, TdomContentException
                {
                    return Element_classleveljava.decode( code, owner);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_classleveljava,Element,Extension, TDOMException>
         parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_classleveljava,Extension, TdomContentException> decodeClosure;

    /**
     * The element declares no attributes, so nothing is read here, though the SAX parse path
     * routes its start-tag attributes to this method.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {
    }

    static Element_classleveljava[] parseStar(SAXEventStream parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        final java.util.ArrayList<Element_classleveljava> nodes = new java.util.ArrayList<>();
        // Zero or more: stops at the first event that is not a classleveljava start tag, so a
        // non-matching stream gives an empty array.
        while (lookahead( parent, owner, false)) {
            nodes.add( parse( parent, owner, parseListener));
        }
        final Element_classleveljava[] result = nodes.toArray(
             new Element_classleveljava[ nodes.size()]);
        return result;
    }

    static Element_classleveljava[] parsePlus(SAXEventStream parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        final java.util.ArrayList<Element_classleveljava> nodes = new java.util.ArrayList<>();
        // One or more: the first parse runs without a lookahead, so a stream that does not start
        // with classleveljava is left to matchStartElement inside parse.
        do {
            nodes.add( parse( parent, owner, parseListener));
        }
        while (lookahead( parent, owner, false));
        final Element_classleveljava[] result = nodes.toArray(
             new Element_classleveljava[ nodes.size()]);
        return result;
    }

    static Element_classleveljava parseOptional(SAXEventStream parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        // Returns null without consuming anything when the next event is not a classleveljava
        // start tag.
        return lookahead( parent, owner, false)
               ? parse( parent, owner, parseListener)
               : null;
    }

    /**
     * Signature: <code>classleveljava</code> .
     * See {@link Element_classleveljava}.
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
     * Parsing method for the element <code>classleveljava</code>.
     * See {@link Element_classleveljava}.
     */
    public static Element_classleveljava parse(SAXEventStream parent, Extension owner,
         TypedNode.ParseListener<Element> parseListener)
       throws TDOMException
    {
        // begin is taken before the start tag is matched, so it marks the opening tag.
        final Location begin = parent.getLocation();
        final Attributes attrs = matchStartElement( parent, name);
        // Exactly one javablock is parsed between the tags; anything else before the end tag is
        // left for matchEndElement to meet.
        final Element_javablock elem_1_javablock
             =
             Element_javablock.parse( parent, owner, parseListener);
        // end is taken before the closing tag is consumed, so it marks where that tag begins.
        final Location end = parent.getLocation();
        matchEndElement( parent, name);
        // The anonymous subclass captures attrs and overrides initAttrs(), so the constructor's
        // initAttrs() call applies the start-tag attributes; the result's runtime class is this
        // subclass.
        final Element_classleveljava result
             =
             new Element_classleveljava( elem_1_javablock)
             {
                 @Override
                 protected void initAttrs()
                 {
                     this.initAttrs( attrs);
                 }
             };
        // Location and listener come after the child is parsed, so a listener sees the javablock
        // before this element; a null listener is skipped.
        result.setLocation( begin, end);
        if (parseListener != null) {
            parseListener.element( result);
        }
        return result;
    }

    /* ======================================== semiparsing methods */

    /**
     * Substitution tag (<code>classleveljava</code>) in the standard namespace.
     */
    static Element_classleveljava[] semiparseStar(LookaheadIterator<? extends Element> parent)
         throws TDOMException
    {
        final java.util.ArrayList<Element_classleveljava> nodes = new java.util.ArrayList<>();
        // Takes the leading run of matching elements; an exhausted or non-matching iterator gives
        // an empty array.
        while (lookahead( parent, false)) {
            nodes.add( semiparse( parent));
        }
        final Element_classleveljava[] result = nodes.toArray(
             new Element_classleveljava[ nodes.size()]);
        return result;
    }

    /**
     * Substitution tag (<code>classleveljava</code>) in the standard namespace.
     */
    static Element_classleveljava[] semiparsePlus(LookaheadIterator<? extends Element> parent)
         throws TDOMException
    {
        final java.util.ArrayList<Element_classleveljava> nodes = new java.util.ArrayList<>();
        // At least one: the first semiparse runs unchecked and throws on an empty iterator or on a
        // different tag index.
        do {
            nodes.add( semiparse( parent));
        }
        while (lookahead( parent, false));
        final Element_classleveljava[] result = nodes.toArray(
             new Element_classleveljava[ nodes.size()]);
        return result;
    }

    /**
     * Substitution tag (<code>classleveljava</code>) in the standard namespace.
     */
    @Opt
    static Element_classleveljava semiparseOptional(LookaheadIterator<? extends Element> parent)
         throws TDOMException
    {
        // Returns null without consuming anything when the next element does not match.
        return lookahead( parent, false)
               ? semiparse( parent)
               : null;
    }

    /**
     * Substitution tag (<code>classleveljava</code>) in the standard namespace.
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
     * Substitution tag (<code>classleveljava</code>) in the standard namespace.
     */
    static Element_classleveljava semiparse(LookaheadIterator<? extends Element> parent)
         throws TDOMException
    {
        if (!parent.hasNext()) {
            throw new TDOMException( "expected" + " <" + name + ">, found end");
        }
        // Peeks first, so a wrong element stays in place to be named in the error; only a match is
        // consumed by next(), and the cast relies on TAG_INDEX belonging to this class.
        final Element e = parent.lookahead( 0);
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_classleveljava) parent.next();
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
        // classleveljava.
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

    public final Element_classleveljava checkRequiredAttrs()
    {
        // There are no attributes to check, so this only returns the element for chaining.
        return this;
    }

    /* ======================================== meta info */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info record on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo( name, Element_classleveljava.class);
    }
}
