/*
 * Models an empty enumModifier element with no attributes and no children, and provides the static
 * entry points that build it from a SAX event stream, a DOM element or content mapping, a list of
 * already-built sibling elements, or a binary decoding stream. The SAX path matches a start tag
 * and an end tag, records where the element starts, builds the object and reports it to an
 * optional listener. The sibling-list path recognises the element only by its tag index. Encoding
 * writes nothing and decoding reads nothing, so the two stay in step, and the star, plus and
 * optional helpers add zero-or-more, one-or-more and zero-or-one repetition on top of
 * single-element parsing.
 */
package eu.lorbevio.tools.lljava.tdom;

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
 * <tt>&lt;enumModifier&nbsp;/&gt;</tt>
 * 
 * <h3>Content</h3>
 * <div class="proddef"><span style="production">EMPTY</span></div>
 * 
 * <h3>Attributes</h3>
 * <div class="proddef"><span style="production">(&lt;None&gt;)</span></div>
 * 
 * <h3>Parents</h3>
 * <table><tr>
 *   <td><a href="Element_modifier.html">&lt;modifier&gt;</a></td>
 * </tr></table>
 * 
 * <p style="clear: both">&nbsp;</p>
 */
@User
public class Element_enumModifier extends Element_modifier
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Value returned by getTagIndex; the iterator-based lookahead and semiparse recognise this
     * type only by comparing an element's tag index with this number.
     */
    public static final int TAG_INDEX = 88;
    
    /**
     * Local name from which name below is built, and through it the tag matched in the SAX stream
     * and the tag printed in error messages.
     */
    public static final String TAG_NAME = "enumModifier";
    
    static final String namespaceURI = "", prefix = "", localName = "";
    
    /**
     * This field represents the qualified name of this document element type. 
     */
    public static final NamespaceName name =
        new NamespaceName(TAG_NAME);
    
    // factory closures, each created lazily on first request:
    private static TypedContent.ParsingConstructor <? extends Element_enumModifier, Element, Extension, TDOMException> parseClosure;
    /**
     * Like parseClosure, stays null until getDecodeClosure first runs, then keeps the one instance
     * created there.
     */
    private static TypedContent.DecodingConstructor<? extends Element_enumModifier, Extension, TDOMException>          decodeClosure;
    
    
    
    /**
     * Constructor for on-the-fly programmatic construction.
     */
    public Element_enumModifier()
        {
        // Passes the static qualified name, so every instance built this way carries the
        // enumModifier name.
        super(name);
        // This is a virtual call: the anonymous subclass created in the SAX parse overrides this
        // no-argument initAttrs to apply the parsed attributes, so they are in place before set()
        // runs.
        initAttrs();
        set();
        // no content
        }
    
    
    
    /**
     * Constructs from a DOM element; used by the generated parsing code.
     */
    private Element_enumModifier(org.w3c.dom.Element       dom, 
                          Extension         ext,
                          TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
        // Only the DOM element reaches the superclass; the extension and listener are not read on
        // this path, so no listener callback happens here, unlike the SAX parse.
        super(dom);
        }
    
    
    
    /**
     * Constructs from the element extracted from the given content mapping.
     */
    Element_enumModifier(ContentMapping        cmap,
                  Extension             ext,
                  TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
        // Resolves the mapping to its DOM element first and then follows the same path as the DOM
        // constructor.
        this(extractElement(cmap), ext, listener);
        // nothing to do
        }
    
    
    
    /**
     * Constructs from the given children, without attributes.
     */
    @SafeVarargs
    public Element_enumModifier (TypedSubstantial<Extension>... children)
        throws TDOMException
        {
        // Delegates with null attributes, so the null check in the target constructor skips the
        // Attributes-based initialisation.
        this(null, children);
        }
        
    
    
    /**
     * Constructor for on-the-fly programmatic construction,
     * with overriding of default attribute settings.
     * 
     * @param attrs The object with attributes, or <code>null</code> for none.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_enumModifier(final @Opt Attributes   attrs,
                         final TypedSubstantial<Extension>...      children)
        throws TDOMException
        {
        super(name);
        // Explicit attributes are applied before the defaults from initAttrs(); for this type
        // initAttrs(Attributes) has an empty body, so a non-null argument changes nothing.
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        // The declared content is EMPTY, so the children go to semiparseEmpty; this runs after
        // attribute setup and before the set() hook.
        semiparseEmpty(children);
        set();
        }

    
    
    /** Hook called at the end of construction. */ 
    public void set()
        {
        // nothing to do
        }
    
    
    
    // ENCODING
    @Override
    public final void encode(EncodingOutputStream stream, final Extension ext) throws IOException
        {
        // empty element: nothing to encode
        }

    
    
    
    // DECODING
    /**
     * the grammar-dependend decoding method
     * @throws IOException if the decoding fails on I/O level 
     */
    static Element_enumModifier decode(DecodingInputStream stream, Extension ext)
      throws IOException, TDOMException
        {
        // The stream is not read, matching encode writing nothing, so a decoder that follows
        // encoded output stays aligned with whatever comes next.
        final Element_enumModifier decoded = new Element_enumModifier();
        return decoded;
        }

    /**
     * Adds nothing to the list because this element has no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
        {
        // nothing to do
        }

    
    
    @Override
    public final int getTagIndex()
        {
        // Constant for the type, which lets lookahead and semiparse test for it without
        // instanceof.
        return TAG_INDEX;
        }

    
    
    /**
     * Factory for construction from a DOM element.
     */
    static Element_enumModifier parse(org.w3c.dom.Element dom, Extension ext,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
        // Gives package code a way to reach the private DOM constructor.
        return new Element_enumModifier(dom, ext, listener);
        }

    
    
    /**
     * Factory for construction from a content mapping.
     */
    static Element_enumModifier parse(ContentMapping cmap, Extension ext,
            final TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
        // Used by the parse closure for mapping-based input.
        return new Element_enumModifier(cmap, ext, listener);
        }

    
    
    /**
     * @return the strategy object that parses this element type.
     */
    static TypedContent.ParsingConstructor<? extends Element_enumModifier, Element, Extension, TDOMException> getParseClosure()
        {
        // Created on the first call and cached in the static field; later calls return the same
        // object.
        if (parseClosure == null) 
            parseClosure = new TypedContent.ParsingConstructor<Element_enumModifier, Element, Extension, TDOMException>()
                {
                @Override
                public Element_enumModifier newInstance(final ContentMapping         root,
                                                  final Extension              extension,
                                                  final TypedNode.ParseListener<Element> listener) 
                    throws TDOMException
                    {
                    // The argument type selects the ContentMapping overload of parse.
                    return parse(root, extension, listener);
                    }
    
                @Override
                public Element_enumModifier newInstance(final SAXEventStream          stream,
                                                  final Extension               extension,
                                                  final TypedNode.ParseListener<Element>  listener) 
                    throws TDOMException
                    {
                    // Selects the public SAX-stream parse, which also sets the location and
                    // notifies the listener.
                    return parse(stream, extension, listener);
                    }
                };
        return parseClosure;
        }
    
    
    
    /**
     * @return the strategy object that decodes this element type.
     */
    static TypedContent.DecodingConstructor<? extends Element_enumModifier, Extension, TDOMException> getDecodeClosure()
        {
        // Same lazy caching as getParseClosure, for the decode path.
        if (decodeClosure == null) 
            decodeClosure = new TypedContent.DecodingConstructor<Element_enumModifier, Extension, TDOMException>()
                {
                @Override
                public Element_enumModifier newInstance(final DecodingInputStream stream, 
                                                  final Extension ext)
                  throws IOException, TDOMException
                    {
                    // Hands off to decode, which does not read from the stream.
                    return decode(stream, ext);
                    }
    
                };
        return decodeClosure;
        }
    
    
    
    /** 
     * No attributes are declared, so there is nothing to fill in.
     */
    @Override
    protected void initAttrs(final Attributes attrs)
        {
        }

    
    
    
    
    // ############### GENERIC FACTORY METHODS ####################################
    
    
    static Element_enumModifier[] parseStar (SAXEventStream stream, 
                                final Extension ext,
                                final TypedNode.ParseListener<Element> listener)
      throws TDOMException
        {
        // Zero or more: parsing continues only while the next start element is enumModifier, so
        // input with none yields an empty array and consumes nothing.
        List<Element_enumModifier> matches = new ArrayList<>();

        while (lookahead(stream, ext, false)) 
            {
            matches.add(parse(stream, ext, listener));
            }
        
        // Copies into an exactly sized array so callers get a typed array rather than the list.
        return  matches.toArray( new Element_enumModifier[matches.size()] );
        }
    
    
    
    static Element_enumModifier[] parsePlus (SAXEventStream stream, 
                                final Extension ext,
                                final TypedNode.ParseListener<Element> listener)
      throws TDOMException
        {
        List<Element_enumModifier> matches = new ArrayList<>();
        
        // The first element is parsed without a lookahead check, which makes at least one
        // occurrence mandatory; only the repeats are guarded.
        do
            {
            matches.add(parse(stream, ext, listener));
            }    
        while (lookahead(stream, ext, false)) ;
        
        return  matches.toArray( new Element_enumModifier[matches.size()]);
        }
    
    
    
    static Element_enumModifier parseOptional(SAXEventStream stream, 
                                          final Extension ext,
                                          final TypedNode.ParseListener<Element> listener)
      throws TDOMException
        {
        // Returns null instead of failing when the next start element is something else, leaving
        // the stream where it was.
        if (lookahead(stream, ext, false))
            {
            return parse(stream, ext, listener);
            }
        else
            {
            return null;
            }
        }
    
    
    
    // ############### PARSING ####################################
    
    

    static boolean lookahead(SAXEventStream stream, final Extension ext, boolean doesBlocks)
        {
        // Only the name of the next start tag decides the result; ext and doesBlocks play no part.
        if (stream.lookaheadStartElement(name))
            {
            return true;
            }
        else
            {
            return false;
            }
        }

    
    
    /**
     * SAX-Parser for this element.
     */
    public static Element_enumModifier parse(SAXEventStream stream, 
                                final Extension               ext,
                                final TypedNode.ParseListener<Element>  listener)
      throws TDOMException
        {
        // Taken before the start tag is consumed, so it marks where the element begins.
        Location sloc = stream.getLocation();

        final Attributes attrs = matchStartElement(stream, name);

        // Read right after the start tag and before the end tag is matched, so the recorded range
        // covers only the start tag.
        final Location eloc = stream.getLocation();

        // As the element is EMPTY, the end tag must follow the start tag directly; no child
        // content is parsed in between.
        matchEndElement(stream, name);
        // the parsed attributes are applied when the constructor calls initAttrs()
        final Element_enumModifier result = 
              new Element_enumModifier()
                  {
                  // The returned object is an instance of this anonymous subclass, so a getClass
                  // equality test against Element_enumModifier would fail for SAX-parsed elements.
                  @Override
                  protected void initAttrs()
                    {
                    // Captures the final attrs local; it runs inside the default constructor right
                    // after super(name), so it must not depend on state set later.
                    initAttrs(attrs);
                    }
                  };
        // The location is set after construction finishes, so the set() hook runs before any
        // location exists.
        result.setLocation(sloc, eloc);

        // The listener is optional and is told of the element only after its location has been
        // set.
        if (listener != null) listener.element(result);
        
        return result;
        }


    /**
     * Zero or more from an iterator over built elements; an empty or non-matching iterator yields
     * an empty array.
     */
    static Element_enumModifier[] semiparseStar(LookaheadIterator<? extends Element> content)
      throws TDOMException
        {
        List<Element_enumModifier> matches = new ArrayList<>();

        // Stops at the end or at the first element with another tag index, leaving that element
        // unconsumed for the next production.
        while (lookahead(content, false))
            matches.add(semiparse(content));
            
        return matches.toArray(new Element_enumModifier[matches.size()]);
        }
    

    static Element_enumModifier[] semiparsePlus(LookaheadIterator<? extends Element> content)
      throws TDOMException
        {
        List<Element_enumModifier> matches = new ArrayList<>();
        // The first item is taken unconditionally, so semiparse throws if the iterator is empty or
        // positioned on another element.
        do
            {
            matches.add(semiparse(content));
            }    
        while (lookahead(content, false));
            
        return matches.toArray(new Element_enumModifier[matches.size()]);
        }
    

    /**
     * May return null, as the annotation marks.
     */
    @Opt
    static Element_enumModifier semiparseOptional(LookaheadIterator<? extends Element> content)
      throws TDOMException
        {
        // Returns null without advancing when the next element is absent or of another type.
        if (lookahead(content, false))
            return semiparse(content);
        else
            return null;
        }
    

    static boolean lookahead(final LookaheadIterator<? extends Element> content, boolean doesBlocks)
        {
        // hasNext is checked first so lookahead(0) is never called on an exhausted iterator.
        if (content.hasNext() && (content.lookahead(0).getTagIndex() == TAG_INDEX))
            return true;
        else
            return false;
        }
    
    
    static Element_enumModifier semiparse(LookaheadIterator<? extends Element> content)
      throws TDOMException
        {
        // An exhausted iterator raises the found-end error rather than returning null.
        if (!content.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");

        // Peeks without advancing, so on a mismatch the iterator position is unchanged when the
        // exception is thrown.
        final Element e = content.lookahead(0);
        // The matching tag index is what the cast relies on; the iterator advances only in this
        // branch.
        if (e.getTagIndex() == TAG_INDEX)
            return (Element_enumModifier)content.next();

        // The message names the element actually found.
        throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }


    
    @Override
    public void host(Visitor host)
        {
        // Calls the visitor overload for this exact type, so a visitor can treat enumModifier
        // apart from other modifier elements.
        host.visit(this);
        }      

    
    
    /** Double dispatch to the matcher. */
    @Override
    public void identify(BaseMatcher identifier)
        {
        // Same double dispatch for matchers: overload resolution picks the action method for this
        // type.
        identifier.action(this);
        }      

    
    
    /** 
     * No required attributes to check.
     */
    public final Element_enumModifier checkRequiredAttrs()
        {
        // none
        return this;
        }

    
    
    /**
     * @return the type information of this element.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
        {
        // Builds a new info object on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_enumModifier.class);
        }
    

    }
