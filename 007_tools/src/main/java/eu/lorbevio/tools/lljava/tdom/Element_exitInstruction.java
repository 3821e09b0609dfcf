/*
 * Models an empty exitInstruction element with no attributes and no children, and supplies the
 * static entry points that build it from a SAX event stream, a DOM element or content mapping, a
 * sequence of already-built sibling elements, or a binary decoding stream. SAX parsing matches the
 * start and end tags back to back, records where the element begins, builds the object and reports
 * it to an optional listener, while the sibling-sequence path recognises it only by tag index.
 * Nothing is written on encode and nothing read on decode, keeping both directions aligned. Star,
 * plus and optional helpers layer repetition over single-element parsing using lookahead.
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
 * <tt>&lt;exitInstruction&nbsp;/&gt;</tt>
 * 
 * <h3>Content</h3>
 * <div class="proddef"><span style="production">EMPTY</span></div>
 * <h3>Attributes</h3>
 * <div class="proddef"><span style="production">(&lt;None&gt;)</span></div>
 * <h3>Parents</h3>
 * <table><tr>
 *   <td><a href="Element_instruction.html">&lt;instruction&gt;</a></td>
 * </tr></table>
 * <p style="clear: both">&nbsp;</p>
 */
@User
public class Element_exitInstruction extends Element_instruction
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Returned by getTagIndex; the iterator-based lookahead and semiparse accept an element as
     * this type only when its tag index equals this number.
     */
    public static final int TAG_INDEX = 48;
    
    /**
     * Local name used to build name below, which in turn is the tag matched in SAX input and shown
     * in error messages.
     */
    public static final String TAG_NAME = "exitInstruction";
    
    static final String namespaceURI = "", prefix = "", localName = "";
    
    /**
     * This field represents the qualified name of this document element type. 
     */
    public static final NamespaceName name =
        new NamespaceName(TAG_NAME);
    
    // factory closures, each created lazily on first request:
    private static TypedContent.ParsingConstructor <? extends Element_exitInstruction, Element, Extension, TDOMException> parseClosure;
    /**
     * Remains null until getDecodeClosure first runs, after which it holds the single instance
     * created there.
     */
    private static TypedContent.DecodingConstructor<? extends Element_exitInstruction, Extension, TDOMException>          decodeClosure;
    
    
    
    /**
     * Constructor for on-the-fly programmatic construction.
     */
    public Element_exitInstruction()
        {
        // Every instance built this way gets the exitInstruction qualified name.
        super(name);
        // Dispatched virtually, so the anonymous subclass created during SAX parsing can
        // substitute its own attribute setup here, before set() is called.
        initAttrs();
        set();
        // no content
        }
    
    
    
    /**
     * Constructs from a DOM element; used by the generated parsing code.
     */
    private Element_exitInstruction(org.w3c.dom.Element       dom, 
                          Extension         ext,
                          TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
        // Only the DOM element is forwarded; extension and listener are not consulted, so unlike
        // the SAX parse no listener is notified.
        super(dom);
        }
    
    
    
    /**
     * Constructs from the element extracted from the given content mapping.
     */
    Element_exitInstruction(ContentMapping        cmap,
                  Extension             ext,
                  TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
        // Extracts the DOM element from the mapping, then continues exactly as the DOM constructor
        // does.
        this(extractElement(cmap), ext, listener);
        // nothing to do
        }
    
    
    
    /**
     * Constructs from the given children, without attributes.
     */
    @SafeVarargs
    public Element_exitInstruction (TypedSubstantial<Extension>... children)
        throws TDOMException
        {
        // Passes null attributes, which the target constructor's null check skips.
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
    public Element_exitInstruction(final @Opt Attributes   attrs,
                         final TypedSubstantial<Extension>...      children)
        throws TDOMException
        {
        super(name);
        // Explicit attributes come before the defaults; for this type initAttrs(Attributes) is
        // empty, so passing a non-null value has no effect.
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        // Since the content model is EMPTY, the children go to semiparseEmpty; attribute setup
        // precedes it and the set() hook follows it.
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
    static Element_exitInstruction decode(DecodingInputStream stream, Extension ext)
      throws IOException, TDOMException
        {
        // Nothing is read from the stream, mirroring encode writing nothing, so decoding stays in
        // step with encoded output.
        final Element_exitInstruction decoded = new Element_exitInstruction();
        return decoded;
        }

    /**
     * Leaves the list untouched because there are no children to report.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
        {
        // nothing to do
        }

    
    
    @Override
    public final int getTagIndex()
        {
        // A fixed per-type constant, letting lookahead and semiparse identify this type without
        // instanceof.
        return TAG_INDEX;
        }

    
    
    /**
     * Factory for construction from a DOM element.
     */
    static Element_exitInstruction parse(org.w3c.dom.Element dom, Extension ext,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
        // Package-level access to the private DOM constructor.
        return new Element_exitInstruction(dom, ext, listener);
        }

    
    
    /**
     * Factory for construction from a content mapping.
     */
    static Element_exitInstruction parse(ContentMapping cmap, Extension ext,
            final TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
        // Called by the parse closure for mapping-based input.
        return new Element_exitInstruction(cmap, ext, listener);
        }

    
    
    /**
     * @return the strategy object that parses this element type.
     */
    static TypedContent.ParsingConstructor<? extends Element_exitInstruction, Element, Extension, TDOMException> getParseClosure()
        {
        // Built on first call and stored in the static field; subsequent calls reuse it.
        if (parseClosure == null) 
            parseClosure = new TypedContent.ParsingConstructor<Element_exitInstruction, Element, Extension, TDOMException>()
                {
                @Override
                public Element_exitInstruction newInstance(final ContentMapping         root,
                                                  final Extension              extension,
                                                  final TypedNode.ParseListener<Element> listener) 
                    throws TDOMException
                    {
                    // The ContentMapping overload of parse is chosen by the argument type.
                    return parse(root, extension, listener);
                    }
    
                @Override
                public Element_exitInstruction newInstance(final SAXEventStream          stream,
                                                  final Extension               extension,
                                                  final TypedNode.ParseListener<Element>  listener) 
                    throws TDOMException
                    {
                    // Goes to the public SAX-stream parse, which also records the location and
                    // notifies the listener.
                    return parse(stream, extension, listener);
                    }
                };
        return parseClosure;
        }
    
    
    
    /**
     * @return the strategy object that decodes this element type.
     */
    static TypedContent.DecodingConstructor<? extends Element_exitInstruction, Extension, TDOMException> getDecodeClosure()
        {
        // Lazily created and cached just like the parse closure.
        if (decodeClosure == null) 
            decodeClosure = new TypedContent.DecodingConstructor<Element_exitInstruction, Extension, TDOMException>()
                {
                @Override
                public Element_exitInstruction newInstance(final DecodingInputStream stream, 
                                                  final Extension ext)
                  throws IOException, TDOMException
                    {
                    // Delegates to decode, which leaves the stream untouched.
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
    
    
    static Element_exitInstruction[] parseStar (SAXEventStream stream, 
                                final Extension ext,
                                final TypedNode.ParseListener<Element> listener)
      throws TDOMException
        {
        // Zero or more: the loop runs only while the next start element is exitInstruction, so
        // with none present it returns an empty array and consumes nothing.
        List<Element_exitInstruction> matches = new ArrayList<>();

        while (lookahead(stream, ext, false)) 
            {
            matches.add(parse(stream, ext, listener));
            }
        
        // Copies into a correctly sized typed array for the caller.
        return  matches.toArray( new Element_exitInstruction[matches.size()] );
        }
    
    
    
    static Element_exitInstruction[] parsePlus (SAXEventStream stream, 
                                final Extension ext,
                                final TypedNode.ParseListener<Element> listener)
      throws TDOMException
        {
        List<Element_exitInstruction> matches = new ArrayList<>();
        
        // No lookahead guards the first pass, so at least one exitInstruction must be present;
        // only further occurrences are checked first.
        do
            {
            matches.add(parse(stream, ext, listener));
            }    
        while (lookahead(stream, ext, false)) ;
        
        return  matches.toArray( new Element_exitInstruction[matches.size()]);
        }
    
    
    
    static Element_exitInstruction parseOptional(SAXEventStream stream, 
                                          final Extension ext,
                                          final TypedNode.ParseListener<Element> listener)
      throws TDOMException
        {
        // A different next start element yields null rather than an error, and the stream is not
        // advanced.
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
        // Decided solely by the name of the next start tag; ext and doesBlocks have no influence.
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
    public static Element_exitInstruction parse(SAXEventStream stream, 
                                final Extension               ext,
                                final TypedNode.ParseListener<Element>  listener)
      throws TDOMException
        {
        // Captured before the start tag is consumed, marking where the element begins.
        Location sloc = stream.getLocation();

        final Attributes attrs = matchStartElement(stream, name);

        // Taken after the start tag and before the end tag, so the stored range spans just the
        // start tag.
        final Location eloc = stream.getLocation();

        // With EMPTY content the end tag must directly follow the start tag; nothing is parsed
        // between them.
        matchEndElement(stream, name);
        // the parsed attributes are applied when the constructor calls initAttrs()
        final Element_exitInstruction result = 
              new Element_exitInstruction()
                  {
                  // The result's runtime class is this anonymous subclass, so comparing getClass
                  // with Element_exitInstruction fails for SAX-parsed instances.
                  @Override
                  protected void initAttrs()
                    {
                    // Uses the captured attrs; this runs inside the default constructor just after
                    // super(name), so it cannot rely on state assigned later.
                    initAttrs(attrs);
                    }
                  };
        // Applied only after construction, so set() always runs before a location is present.
        result.setLocation(sloc, eloc);

        // Notification is optional and happens only once the location is recorded.
        if (listener != null) listener.element(result);
        
        return result;
        }


    /**
     * Zero or more from an iterator of built elements; no matching element gives an empty array.
     */
    static Element_exitInstruction[] semiparseStar(LookaheadIterator<? extends Element> content)
      throws TDOMException
        {
        List<Element_exitInstruction> matches = new ArrayList<>();

        // Halts at the end or at the first element with another tag index, which stays unconsumed.
        while (lookahead(content, false))
            matches.add(semiparse(content));
            
        return matches.toArray(new Element_exitInstruction[matches.size()]);
        }
    

    static Element_exitInstruction[] semiparsePlus(LookaheadIterator<? extends Element> content)
      throws TDOMException
        {
        List<Element_exitInstruction> matches = new ArrayList<>();
        // The first item is consumed without a check, so semiparse throws when the iterator is
        // empty or sits on another element.
        do
            {
            matches.add(semiparse(content));
            }    
        while (lookahead(content, false));
            
        return matches.toArray(new Element_exitInstruction[matches.size()]);
        }
    

    /**
     * The annotation marks that null may be returned.
     */
    @Opt
    static Element_exitInstruction semiparseOptional(LookaheadIterator<? extends Element> content)
      throws TDOMException
        {
        // Gives null and leaves the iterator in place when the next element is missing or
        // different.
        if (lookahead(content, false))
            return semiparse(content);
        else
            return null;
        }
    

    static boolean lookahead(final LookaheadIterator<? extends Element> content, boolean doesBlocks)
        {
        // hasNext comes first so lookahead(0) is never attempted past the end.
        if (content.hasNext() && (content.lookahead(0).getTagIndex() == TAG_INDEX))
            return true;
        else
            return false;
        }
    
    
    static Element_exitInstruction semiparse(LookaheadIterator<? extends Element> content)
      throws TDOMException
        {
        // Running out of elements produces the found-end error instead of null.
        if (!content.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");

        // Inspects without consuming, so a mismatch throws with the iterator still at the
        // offending element.
        final Element e = content.lookahead(0);
        // The cast rests on this tag-index check; only this branch advances the iterator.
        if (e.getTagIndex() == TAG_INDEX)
            return (Element_exitInstruction)content.next();

        // Reports the name of the element that was actually there.
        throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }


    
    @Override
    public void host(Visitor host)
        {
        // Invokes the visitor overload for this exact type, letting a visitor handle
        // exitInstruction separately from other instruction elements.
        host.visit(this);
        }      

    
    
    /** Double dispatch to the matcher. */
    @Override
    public void identify(BaseMatcher identifier)
        {
        // Overload resolution selects the matcher action for this specific type.
        identifier.action(this);
        }      

    
    
    /** 
     * No required attributes to check.
     */
    public final Element_exitInstruction checkRequiredAttrs()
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
        // Returns a fresh info object each time, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_exitInstruction.class);
        }
    

    }
