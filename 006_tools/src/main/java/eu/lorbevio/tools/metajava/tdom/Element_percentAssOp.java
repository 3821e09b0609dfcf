/*
 * Models an XML element named percentAssOp that carries no attributes and no content, as a subtype
 * of Element_assOp in a typed DOM. Instances can be built directly, from a DOM element or content
 * mapping, by semiparsing a list of already-built children, by reading a SAX event stream, or by
 * decoding a binary stream. The static lookahead methods let a parent's content model read
 * zero-or-more, one-or-more or optional runs of this element, either from SAX events or from a
 * lookahead iterator of elements. Binary encoding and snapshots write nothing, and visitors and
 * matchers reach the instance through double dispatch.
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
 * An empty element with no attributes: every construction path ends with the initAttrs hook and
 * then set, and neither adds state.
 */
@User
public class Element_percentAssOp extends Element_assOp
    implements
        Visitable< Visitor >,
        Matchable< BaseMatcher >
{

    /**
     * Reported by getTagIndex and compared by the iterator-based lookahead and semiparse to
     * recognise instances of this element without a type test.
     */
    public static final int TAG_INDEX = 233;
    public static final String TAG_NAME = "percentAssOp";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name built from TAG_NAME; it is passed to the superclass by the public
     * constructors and is the name the SAX lookahead and start/end matching expect.
     */
    public static final NamespaceName name = new NamespaceName( TAG_NAME );




    /**
     * Plain constructor, and also the one the SAX parse method subclasses anonymously so that its
     * call to initAttrs runs the parsed-attribute override.
     */
    public Element_percentAssOp()
    {
        super( name );
        initAttrs();
        set();
    }

    /**
     * Builds the node from an existing DOM element by handing it to the superclass constructor.
     */
    private Element_percentAssOp(
        final org.w3c.dom.Element element,
        final Extension context,
        final TypedNode.ParseListener< Element > parseListener )
        throws TdomContentException
    {
        super( element );
    }

    /**
     * Resolves the mapping to a DOM element with extractElement and then delegates to the
     * DOM-element constructor.
     */
    Element_percentAssOp(
        final ContentMapping mapping,
        final Extension context,
        final TypedNode.ParseListener< Element > parseListener )
        throws TdomContentException
    {
        this( extractElement( mapping ), context, parseListener );
    }

    @SafeVarargs
    public Element_percentAssOp( final TypedSubstantial< Extension >... content )
        throws TdomXmlException, TdomContentException
    {
        // The cast picks the Attributes overload, so this is the attribute-less form of the
        // semiparsing constructor.
        this( (Attributes)null, content );
    }

    /**
     * Don't use this, it is for internal use only.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_percentAssOp(
        final Attributes attributes,
        final TypedSubstantial< Extension >... content )
        throws TdomXmlException, TdomContentException
    {
        super( name );
        // Attributes are applied only when supplied, then the hook runs, and content is handed to
        // semiparseEmpty before set finishes construction.
        if( attributes != null )
        {
            initAttrs( attributes );
        }
        initAttrs();
        semiparseEmpty( content );
        set();
    }




    /**
     * Called last by the constructors, and empty here.
     */
    public void set() { }

    /**
     * The element has no attributes or children, so its binary form is empty.
     */
    @Override
    public final void encode( EncodingOutputStream output, Extension context )
    throws IOException
    {
        // empty
    }

    /**
     * Mirrors encode: since nothing was written, nothing is read from the input and a fresh
     * instance stands for the element.
     */
    static Element_percentAssOp decode( DecodingInputStream input, Extension context )
    throws IOException, TdomContentException
    {
        return new Element_percentAssOp();
    }

    /**
     * No children exist, so the snapshot list is left unchanged.
     */
    @Override
    public void __dumpElementSnapshot(final List< TypedSubstantial< Extension > > snapshot )
    {
        // empty
    }

    /**
     * Final, so anonymous subclasses such as the one built in parse report the same index and
     * still pass the tag-index checks.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }




    // Parse the XML-DOM-like tree.
    static Element_percentAssOp parse(
        final org.w3c.dom.Element element,
        final Extension context,
        final TypedNode.ParseListener< Element > listener )
        throws TdomContentException
    {
        return new Element_percentAssOp( element, context, listener );
    }

    // Parse mapping of a parent content list
    static Element_percentAssOp parse(
        final ContentMapping mappingStream,
        final Extension context,
        final TypedNode.ParseListener< Element > listener )
        throws TdomContentException
    {
        return new Element_percentAssOp( mappingStream, context, listener );
    }

    /**
     * Created on the first getParseClosure call and then reused for every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_percentAssOp, Element, Extension, RuntimeException> parseClosure;
    /**
     * Wraps both static parse entry points, for content mappings and for SAX streams, in one
     * constructor object that parent element types can call.
     */
    static TypedContent.ParsingConstructor<? extends Element_percentAssOp,Element,Extension, RuntimeException> getParseClosure()
    {
        if( parseClosure == null )
        { parseClosure =
            new TypedContent.ParsingConstructor<Element_percentAssOp,Element,Extension, RuntimeException>()
            {
                @Override
                public Element_percentAssOp newInstance(
                    final ContentMapping mappingStream,
                    final Extension context,
                    final TypedNode.ParseListener< Element > listener )
                    throws TdomContentException
                {
                    return Element_percentAssOp.parse( mappingStream, context, listener );
                }

                @Override
                public Element_percentAssOp newInstance(
                    final SAXEventStream input,
                    final Extension context,
                    final TypedNode.ParseListener< Element > listener )
                    throws TdomXmlException, TdomContentException
                {
                    return Element_percentAssOp.parse( input, context, listener );
                }
            };
        }
        return parseClosure;
    }

    /**
     * Created lazily like parseClosure and then shared by every caller of getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_percentAssOp, Extension, RuntimeException> decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_percentAssOp, Extension, RuntimeException> getDecodeClosure()
    {
        if( decodeClosure == null )
        { decodeClosure =
            new TypedContent.DecodingConstructor<Element_percentAssOp,Extension, RuntimeException>()
            {
                @Override
                public Element_percentAssOp newInstance(
                    final DecodingInputStream input,
                    final Extension context )
                    throws IOException, TdomContentException
                {
                    return Element_percentAssOp.decode( input, context );
                }
            };
        }
        return decodeClosure;
    }




    /**
     * Overrides the superclass attribute reader with a no-op because the element declares no
     * attributes, so any attributes passed in are ignored.
     */
    @Override
    protected void initAttrs( final Attributes attributes )
    {
        // no attributes
    }

    // --- Parse methods ---------------------------------------------------------------------------

    static Element_percentAssOp[] parseStar(
        final SAXEventStream input,
        final Extension context,
        final TypedNode.ParseListener< Element > listener )
        throws TdomXmlException, TdomContentException
    {
        // Zero or more: the loop stops at the first following start tag with a different name, so
        // an empty array is a valid result.
        final List< Element_percentAssOp > result = new ArrayList<>();
        while( lookahead( input, context, false ) )
        {
            result.add( parse( input, context, listener ) );
        }
        return result.toArray( new Element_percentAssOp[result.size()] );
    }

    static Element_percentAssOp[] parsePlus(
        final SAXEventStream input,
        final Extension context,
        final TypedNode.ParseListener< Element > listener )
        throws TdomXmlException, TdomContentException
    {
        // One or more: the first occurrence is parsed without lookahead, and the loop only checks
        // for further ones.
        final List< Element_percentAssOp > result = new ArrayList<>();
        do
        {
            result.add( parse( input, context, listener ) );
        } while( lookahead( input, context, false ) );
        return result.toArray( new Element_percentAssOp[result.size()] );
    }

    static Element_percentAssOp parseOptional(
        final SAXEventStream input,
        final Extension context,
        final TypedNode.ParseListener< Element > listener )
        throws TdomXmlException, TdomContentException
    {
        // Returns null rather than an empty node when the next start tag is not this element.
        if( lookahead( input, context, false ) )
        {
            return parse( input, context, listener );
        }
        return null;
    }

    static boolean lookahead( final SAXEventStream input, final Extension context, boolean doContract )
    {
        // Only the name of the next start tag decides the match; neither context nor doContract
        // changes the answer.
        if( input.lookaheadStartElement( name ) )
        {
            return true;
        }
        return false;
    }

    public static Element_percentAssOp parse(
        final SAXEventStream input,
        final Extension context,
        final TypedNode.ParseListener< Element > listener )
        throws TdomXmlException, TdomContentException
    {
        // l0 is taken before the start tag is consumed and l1 right after it, so the recorded
        // location spans the start tag.
        final Location l0 = input.getLocation();
        final Attributes attributes = matchStartElement( input, name );

        final Location l1 = input.getLocation();

        matchEndElement( input, name );
        // The anonymous subclass overrides the parameterless hook so the constructor's initAttrs
        // call forwards the captured attributes to initAttrs(Attributes).
        final Element_percentAssOp node = new Element_percentAssOp()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs( attributes );
            }
        };
        node.setLocation( l0, l1 );
        // The listener is optional and is told about the node only after its location is set.
        if( listener != null )
        {
            listener.element( node );
        }
        return node;
    }

    static Element_percentAssOp[] semiparseStar( final LookaheadIterator< ? extends Element > input )
        throws TdomContentException
    {
        final List< Element_percentAssOp > result = new ArrayList<>();
        // Same zero-or-more rule as parseStar, but over elements already built, matched by tag
        // index.
        while( lookahead( input, false ) )
        {
            result.add( semiparse( input ) );
        }
        return result.toArray( new Element_percentAssOp[result.size()] );
    }

    static Element_percentAssOp[] semiparsePlus( final LookaheadIterator< ? extends Element > input )
        throws TdomContentException
    {
        final List< Element_percentAssOp > result = new ArrayList<>();
        // The first element is consumed by semiparse without a lookahead check, so a wrong or
        // missing first item raises an exception instead of giving an empty array.
        do
        {
            result.add( semiparse( input ) );
        } while( lookahead( input, false ) );
        return result.toArray( new Element_percentAssOp[result.size()] );
    }

    @Opt
    static Element_percentAssOp semiparseOptional( final LookaheadIterator< ? extends Element > input )
        throws TdomContentException
    {
        // Gives null when the iterator is exhausted or its next element has another tag index, and
        // consumes nothing in that case.
        if( lookahead( input, false ) )
        {
            return semiparse( input );
        }
        return null;
    }

    static boolean lookahead(
        final LookaheadIterator< ? extends Element > input,
        final boolean doContract )
    {
        // An exhausted iterator counts as no match instead of an error.
        if( input.hasNext() )
        {
            final Element item = input.lookahead( 0 );
            if( item.getTagIndex() == TAG_INDEX )
            {
                return true;
            }
        }
        return false;
    }

    static Element_percentAssOp semiparse( final LookaheadIterator< ? extends Element > input )
        throws TdomContentException
    {
        // Running out of input raises the end-of-content exception, which callers can tell apart
        // from a wrong element.
        if( !input.hasNext() )
            throw new TdomContentEndException(null);
        final Element item = input.lookahead( 0 );
        final int tagIndex = item.getTagIndex();
        if( tagIndex == TAG_INDEX )
        {
            // The cast rests on the tag-index check above, and only then is the element consumed
            // from the iterator.
            return (Element_percentAssOp)input.next();
        }
        // A mismatching element is left unconsumed and its name is reported in the exception.
        throw new TdomContentException(null, item.getName());
    }




    // --- from interface Visitable< Visitor > -----------------------------------------------------

    @Override
    public void host( final Visitor v )
    {
        // Double dispatch: the visitor's overload for this element type is chosen at compile time
        // from the type of this.
        v.visit( this );
    }




    // --- from interface Matchable< BaseMatcher > -------------------------------------------------

    @Override
    public void identify( final BaseMatcher matcher )
    {
        // Same double dispatch for matchers, calling the action overload for this element type.
        matcher.action( this );
    }




    /**
     * There are no required attributes to check, so the node is returned unchanged, which allows
     * chained calls.
     */
    public final Element_percentAssOp checkRequiredAttrs()
    {
        return this;
    }




    // --- other methods ---------------------------------------------------------------------------

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class so DTD-level tables can map the name to its Java
        // type.
        return new TypedDTD.ElementInfo( name, Element_percentAssOp.class );
    }

    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }
}
