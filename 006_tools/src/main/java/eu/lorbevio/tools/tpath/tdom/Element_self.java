package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This is the class representing an element.<br>
 * It has empty content.
 */
@Undocumented
public class Element_self
  extends Element_axisName
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    
    /**
     * Identifies this element type for the iterator-based lookahead and semiparse, which cast on a
     * match, so the number must stay unique among element types.
     */
    public static final int TAG_INDEX = 24;
    
    public static final String TAG_NAME = "self";
    
    public static final String namespaceURI = "";
    
    static final String prefix = "";
    
    static final String localName = "";
    
    public static final eu.lorbevio.tools.util.xml.NamespaceName name =
      new NamespaceName( "self" );
    
    /**
     * The content is empty, so set takes no arguments and assigns nothing.
     */
    public
      Element_self()
    {
      super( name );
      set();
    }
    
    /**
     * The DOM constructor reads no content, because this element has none. Extension and listener
     * are not used.
     */
    @SuppressWarnings( "deprecation" )
    private
      Element_self(
        final org.w3c.dom.Element source_,
        final Extension ext_,
        final TypedNode.ParseListener<Element> listener_ )
      throws TdomContentException
    {
      super( source_ );
    }
    
    /**
     * Unwraps the DOM element held by the content mapping and delegates to the DOM constructor.
     */
    Element_self(
      final ContentMapping content_,
      final Extension ext_, 
      final TypedNode.ParseListener<Element> listener_ )
      throws TdomContentException
    {
      this(
        extractElement( content_ ),
        ext_, 
        listener_ );
    }
    
    /**
     * Responsibility for the empty-content rule is handed to semiparseEmpty. No children are
     * stored in any case.
     */
    @SuppressWarnings( "unused" )
    @SafeVarargs
    private
      Element_self(
        final TypedAttribute.__PreAtts __unused_,
        final TypedSubstantial<Extension>... content_ )
      throws TdomContentException
    {
      super( name );
      semiparseEmpty( content_ );
      set();
    }
    
   /**
    * SAX attributes are applied only when non-null.
    */
   @SemiparsingConstructor
    @SafeVarargs
    public
      Element_self(
        final @Opt Attributes attributes_,
        final TypedSubstantial<Extension>... content_ )
      throws TdomContentException
    {
      this( TypedAttribute.__preAtts, content_ );
      if( attributes_ != null ) initAttrsSafe( null, null, attributes_ );
    }
    
    @SafeVarargs
    public
      Element_self(
        final TypedSubstantial<Extension>... content_ )
      throws TdomContentException
    {
      this( TypedAttribute.__preAtts, content_ );
    }
    
    /**
     * Sets all the children in order of the content. This element has none, so
     * nothing is set.
     */
    public void set(
    )
    {
    }
    
    /**
     * Writes nothing, because there is no content. Decode reads nothing in turn, and the two must
     * stay symmetric.
     */
    @Override
    public final void encode(
      final EncodingOutputStream out_,
      final Extension ext_ )
      throws IOException
    {
    }
    
    /**
     * Consumes no input from the stream and returns a new empty element.
     */
    static Element_self decode(
      final DecodingInputStream in_,
      final Extension ext_ )
      throws IOException, TdomContentException
    {
      return 
        new Element_self(
           );
    }
    
    /**
     * Adds nothing, because there are no children.
     */
    @Override
    public
      void
      __dumpElementSnapshot(
        final java.util.List<TypedSubstantial<Extension>> content_ )
    {
    }
    
    @Override
    public final int getTagIndex()
    {
      return TAG_INDEX;
    }
    
    /**
     * Some alternative methods for parsing from several sources.
     * 
     * @param element the W3C DOM element
     * @param ext the Extension setup
     * @param listener the listener for incremental processing
     * @return the TypedDOM tree.
     * @throws TdomContentException
     */
  @SuppressWarnings("deprecation")
    static Element_self parse( final org.w3c.dom.Element element, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomContentException
    {
      return new Element_self( element, ext, listener );
    }
    
    /**
     * Some alternative methods for parsing from several sources.
     * 
     * @param c the content mapping
     * @param ext the Extension setup
     * @param listener the listener for incremental processing
     * @return the TypedDOM tree.
     * @throws TdomContentException
     */
    static Element_self parse( final ContentMapping c, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomContentException
    {
      return new Element_self( c, ext, listener );
    }
    
    /**
     * Created lazily and cached. The first-use check is unsynchronized, so concurrent first calls
     * may each create a closure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_self, Element, Extension, RuntimeException> parseClosure = null;
    
    static TypedContent.ParsingConstructor<? extends Element_self, Element, Extension, RuntimeException> getParseClosure() {
      if ( parseClosure == null ) {
        parseClosure =
          new TypedContent.ParsingConstructor<Element_self, Element, Extension, RuntimeException>() {
            @Override
            public Element_self newInstance( ContentMapping c, Extension ext, TypedNode.ParseListener<Element> listener )
                    throws TdomContentException
            {
              return Element_self.parse( c, ext, listener ); 
            }
            @Override
            public Element_self newInstance( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> listener )
                    throws TdomXmlException, TdomContentException
            {
              return Element_self.parse( s, ext, listener );
            }
          };
      }
      return parseClosure;
    }
     
    /**
     * Lazily created, like the parse closure, with the same unsynchronized check.
     */
    private static TypedContent.DecodingConstructor<? extends Element_self, Extension, RuntimeException> decodeClosure = null;
    
    static TypedContent.DecodingConstructor<? extends Element_self, Extension, RuntimeException> getDecodeClosure() {
      if ( decodeClosure == null ) {
        decodeClosure =
          new TypedContent.DecodingConstructor<Element_self, Extension, RuntimeException>() {
            @Override
            public Element_self newInstance( DecodingInputStream input, Extension ext )
                    throws IOException, TdomContentException
            {
              return Element_self.decode( input, ext ); 
            }
          };
      }
      return decodeClosure;
    }
    
    /**
     * Helper methods for general parsing from a SAX stream, without regarding sequences.
     * 
     * @param source the SAX source
     * @param ext Extension setup
     * @param listener incremental processing
     * @return all the parsed elements
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    static Element_self[] parseStar( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException
    {
      // Zero or more consecutive self elements. An empty array is returned when none comes next.
      ArrayList<Element_self> save = new ArrayList<>();
      while( lookahead( source, ext, false ) ) save.add( parse( source, ext, listener ) );
      return save.toArray( new Element_self[save.size()] );
    }

    /**
     * Helper methods for general parsing from a SAX stream, without regarding sequences.
     * 
     * @param source the SAX source
     * @param ext Extension setup
     * @param listener incremental processing
     * @return the parsed elements
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    static Element_self[] parsePlus( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException
    {
      ArrayList<Element_self> save = new ArrayList<>();
      // Requires at least one element. The first parse is not preceded by lookahead.
      do { save.add( parse( source, ext, listener ) ); } while( lookahead( source, ext, false ) );
      return save.toArray( new Element_self[save.size()] );
    }

    /**
     * Helper methods for general parsing from a SAX stream, without regarding sequences.
     * 
     * @param source the SAX source
     * @param ext Extension setup
     * @param listener incremental processing
     * @return the parsed element or {@code null}.
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    static Element_self parseOptional( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException
    {
      // Returns null and consumes nothing when the next start tag is not self.
      return lookahead( source, ext, false ) ? parse( source, ext, listener ) : null;
    }

    /**
     * Single-element lookahead.
     * 
     * @param source the SAX source stream
     * @param ext Extension
     * @param eatEthereals ignored
     * @return whether an element is present
     */
    static boolean lookahead( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final boolean eatEthereals )
    {
      // Decides by element name only. The extension and eatEthereals are ignored.
      return source.lookaheadStartElement( name );
    }

      /**
     * General parsing from a SAX stream.
     * 
     * @param source the SAX event source.
     * @param ext the Extension.
     * @param listener the ParseListener.
     * @return the parsed element.
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    public static Element_self parse( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException
    {
      // The start location is taken before the start tag and the end location before the end tag.
      // No children are parsed between the two tags.
      final Location loc_ = source.getLocation();
      matchStartElement( source, name );
      // Ethereals directly inside the element are kept as preceding ethereals. Those after the end
      // tag become trailing ethereals.
      List ethereals_ = extractEthereals( source );
      final Location endLoc_ = source.getLocation();
      matchEndElement( source, name );
      final Element_self instance_ = new Element_self();
      instance_.setLocation( loc_, endLoc_ );
      if( !ethereals_.isEmpty() )
      {
        instance_.getPrecedingEthereals().addAll( ethereals_ );
      }
      ethereals_ = extractEthereals( source );
      if( !ethereals_.isEmpty() )
      {
        instance_.getEtherealContainer().getTrailingEthereals().addAll( ethereals_ );
      }
      // The listener is told only after the location and ethereals are attached.
      if( listener != null ) listener.element( instance_ );
      return instance_;
    }

    /**
     * Helper methods for general parsing from a MultipleLookaheadIterator, without regarding sequences.
     * 
     * @param source the Iterator
     * @return all the parsed elements
     * @throws TdomContentException
     */
    static Element_self[] semiparseStar( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source ) 
    throws TdomContentException
    {
      final java.util.ArrayList<Element_self> save = new java.util.ArrayList<Element_self>();
      while ( lookahead( source, false ) ) save.add( semiparse( source ) );
      return save.toArray( new Element_self[save.size()] );
    }

    /**
     * Helper methods for general parsing from a MultipleLookaheadIterator, without regarding sequences.
     * 
     * @param source the Iterator
     * @return the parsed elements
     * @throws TdomContentException
     */
    static Element_self[] semiparsePlus( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source )
    throws TdomContentException
    {
      final java.util.ArrayList<Element_self> save = new java.util.ArrayList<Element_self>();
      // An empty iterator throws TdomContentEndException on the first, unguarded, semiparse.
      do save.add( semiparse( source ) ); while ( lookahead( source, false ) );
      return save.toArray( new Element_self[save.size()] );
    }

    /**
     * Helper methods for general parsing from a MultipleLookaheadIterator, without regarding sequences.
     * 
     * @param source the Iterator
     * @return the parsed element or {@code null}
     * @throws TdomContentException
     */
    static @Opt Element_self semiparseOptional( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source ) 
    throws TdomContentException
    {
      return lookahead( source, false ) ? semiparse( source ) : null;
    }

    /**
     * Single-element lookahead.
     * 
     * @param source the source Iterator
     * @param eatEthereals ignored
     * @return whether an element is present
     */
    static boolean lookahead( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source, final boolean eatEthereals )
    {
      // Peeks only and never consumes. An exhausted iterator yields false.
      return source.hasNext() && source.lookahead( 0 ).getTagIndex() == TAG_INDEX;
    }

      /**
      * Parse a single element.
      * 
      * @param source the source Iterator
      * @return the parsed element.
      * @throws TdomContentException
      */
    static Element_self semiparse( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source )
    throws TdomContentException
    {
      if ( ! source.hasNext() ) throw new TdomContentEndException( null );
      final Element e = source.lookahead( 0 );
      // The element is consumed only on a matching tag index. A mismatched element is left in
      // place and named in the exception.
      if ( e.getTagIndex() == TAG_INDEX ) return (Element_self) source.next();
      throw new TdomContentException( null, e.getName() );
    }

    @Override
    public void host( Visitor v )
    {
      v.visit( this );
    }
    
    @Override
    public void identify( BaseMatcher matcher_ )
    {
      matcher_.action( this );
    }
    
    /**
     * This element has no required attributes to check.
     * 
     * @return <code>this</code>
     */
    public final Element_self checkRequiredAttrs()
    {
      return this;
    }
      
    /**
     * Creates the element info for this element type.
     * 
     * @return a new info instance for {@code Element_self}
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Builds a new info object on each call.
      return new TypedDTD.ElementInfo( name, Element_self.class );
    }
}
