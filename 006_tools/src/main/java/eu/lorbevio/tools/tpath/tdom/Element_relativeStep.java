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
 * Its content is a separator followed by a step.
 */
@Undocumented
public class Element_relativeStep
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    
    /**
     * Identifies this element type in the iterator-based lookahead and semiparse, which cast on a
     * match, so no other element type may share this number.
     */
    public static final int TAG_INDEX = 2;
    
    Element_separator elem_1_separator;
    
    Element_step elem_1_step;
    
    public static final String TAG_NAME = "relativeStep";
    
    public static final String namespaceURI = "";
    
    static final String prefix = "";
    
    static final String localName = "";
    
    public static final eu.lorbevio.tools.util.xml.NamespaceName name =
      new NamespaceName( "relativeStep" );
    
    /**
     * Builds the element from its two children, in content order: separator first, then step.
     */
    public
      Element_relativeStep(
        final Element_separator elem_1_separator,
        final Element_step elem_1_step )
    {
      super( name );
      set(
        elem_1_separator,
        elem_1_step );
    }
    
    /**
     * Reads the children from a W3C DOM element. The counter walks the parsed content in order, so
     * the separator must be read at index 0 and the step at index 1.
     */
    @SuppressWarnings( "deprecation" )
    private
      Element_relativeStep(
        final org.w3c.dom.Element source_,
        final Extension ext_,
        final TypedNode.ParseListener<Element> listener_ )
      throws TdomContentException
    {
      super( source_ );
      final ContentMapping content_ = DTD.dtd.parseContent( source_ );
      int count_ = 0;
      elem_1_separator =
        Element_separator.parse(
          content_.getElem( count_++ ),
          ext_, 
          listener_ );
      elem_1_step =
        Element_step.parse(
          content_.getElem( count_++ ),
          ext_, 
          listener_ );
    }
    
    /**
     * Unwraps the DOM element held by the content mapping and parses it like the DOM constructor.
     */
    Element_relativeStep(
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
     * Consumes a separator and then a step from the given elements, in that order. Any element
     * left over is rejected with a TdomContentException naming it, so the array must hold exactly
     * these two children.
     */
    @SuppressWarnings( "unused" )
    @SafeVarargs
    private
      Element_relativeStep(
        final TypedAttribute.__PreAtts __unused_,
        final Element... content_ )
      throws TdomContentException
    {
      super( name );
      final Iterators.MultipleLookaheadIterator<? extends Element> i =
        new Iterators.MultipleLookaheadIterator<>( content_ );
      set(
        Element_separator.semiparse( i ),
        Element_step.semiparse( i ) );
      if( i.hasNext() ) {
        throw new TdomContentException(
          null,
          i.next().getName() );
      }
    }
    
   /**
    * Builds from already typed children. SAX attributes are applied only when non-null.
    */
   @SemiparsingConstructor
    @SafeVarargs
    public
      Element_relativeStep(
        final @Opt Attributes attributes_,
        final Element... content_ )
      throws TdomContentException
    {
      this( TypedAttribute.__preAtts, content_ );
      if( attributes_ != null ) initAttrsSafe( null, null, attributes_ );
    }
    
    /**
     * Same as the semiparsing constructor without attributes. Fails unless the arguments are
     * exactly one separator followed by one step.
     */
    @SafeVarargs
    public
      Element_relativeStep(
        final Element... content_ )
      throws TdomContentException
    {
      this( TypedAttribute.__preAtts, content_ );
    }
    
    /**
     * Sets all the children in order of the content. This method can be used to change
     * the content of this element.
     * <P>
     * Participating fields/children:<br>
     * Elements: <CODE>elem_1_separator</CODE>, <CODE>elem_1_step</CODE>
     */
    public void set(
      final Element_separator elem_1_separator,
      final Element_step elem_1_step )
    {
      // Both children pass through checkStrict under their field names before they are stored.
      this.elem_1_separator = checkStrict( "elem_1_separator", elem_1_separator );
      this.elem_1_step = checkStrict( "elem_1_step", elem_1_step );
    }
    
    /**
     * Writes the separator and then the step without explicit tags. Decoding depends on reading
     * them back in this same order.
     */
    @Override
    public final void encode(
      final EncodingOutputStream out_,
      final Extension ext_ )
      throws IOException
    {
      elem_1_separator.encode( /*explicit_=*/false, out_, ext_ );
      elem_1_step.encode( /*explicit_=*/false, out_, ext_ );
    }
    
    /**
     * Java evaluates constructor arguments left to right, so the separator is decoded before the
     * step, matching the order in which encode writes them.
     */
    static Element_relativeStep decode(
      final DecodingInputStream in_,
      final Extension ext_ )
      throws IOException, TdomContentException
    {
      return 
        new Element_relativeStep(
          Element_separator.decode( in_, ext_ ), 
          Element_step.decode( in_, ext_ ) );
    }
    
    /**
     * Appends the children in content order. The list is appended to and never cleared.
     */
    @Override
    public
      void
      __dumpElementSnapshot(
        final java.util.List<TypedSubstantial<Extension>> content_ )
    {
      content_.add( elem_1_separator );
      content_.add( elem_1_step );
    }
    
    @Override
    public final int getTagIndex()
    {
      return TAG_INDEX;
    }
    
    @Undocumented
    public
      Element_separator getElem_1_separator()
    {
      return elem_1_separator;
    }
    
    @Undocumented
    public
      Element_separator setElem_1_separator(
        final Element_separator elem_1_separator )
    {
      // The setter returns the child it replaces. The label given to checkStrict here differs from
      // the one used in set.
      final Element_separator ret_ = getElem_1_separator();
      this.elem_1_separator =
        checkStrict( "newElem_1_separator", elem_1_separator );
      return ret_;
    }
    
    @Undocumented
    public
      Element_step getElem_1_step()
    {
      return elem_1_step;
    }
    
    @Undocumented
    public
      Element_step setElem_1_step(
        final Element_step elem_1_step )
    {
      // Returns the step that was replaced. The new one is checked by checkStrict before it is
      // stored.
      final Element_step ret_ = getElem_1_step();
      this.elem_1_step =
        checkStrict( "newElem_1_step", elem_1_step );
      return ret_;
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
    static Element_relativeStep parse( final org.w3c.dom.Element element, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomContentException
    {
      return new Element_relativeStep( element, ext, listener );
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
    static Element_relativeStep parse( final ContentMapping c, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomContentException
    {
      return new Element_relativeStep( c, ext, listener );
    }
    
    /**
     * Created lazily and cached for later calls. The check in the getter is unsynchronized, so
     * concurrent first calls may each build a closure, and the last assignment wins.
     */
    private static TypedContent.ParsingConstructor<? extends Element_relativeStep, Element, Extension, RuntimeException> parseClosure = null;
    
    /**
     * Both factory methods delegate to the matching static parse, one for a content mapping and
     * one for a SAX stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_relativeStep, Element, Extension, RuntimeException> getParseClosure() {
      if ( parseClosure == null ) {
        parseClosure =
          new TypedContent.ParsingConstructor<Element_relativeStep, Element, Extension, RuntimeException>() {
            @Override
            public Element_relativeStep newInstance( ContentMapping c, Extension ext, TypedNode.ParseListener<Element> listener )
                    throws TdomContentException
            {
              return Element_relativeStep.parse( c, ext, listener ); 
            }
            @Override
            public Element_relativeStep newInstance( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> listener )
                    throws TdomXmlException, TdomContentException
            {
              return Element_relativeStep.parse( s, ext, listener );
            }
          };
      }
      return parseClosure;
    }
     
    /**
     * Lazily created, like the parse closure, with the same unsynchronized first-use check.
     */
    private static TypedContent.DecodingConstructor<? extends Element_relativeStep, Extension, RuntimeException> decodeClosure = null;
    
    static TypedContent.DecodingConstructor<? extends Element_relativeStep, Extension, RuntimeException> getDecodeClosure() {
      if ( decodeClosure == null ) {
        decodeClosure =
          new TypedContent.DecodingConstructor<Element_relativeStep, Extension, RuntimeException>() {
            @Override
            public Element_relativeStep newInstance( DecodingInputStream input, Extension ext )
                    throws IOException, TdomContentException
            {
              return Element_relativeStep.decode( input, ext ); 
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
    static Element_relativeStep[] parseStar( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException
    {
      // Zero or more elements. An empty array is returned when the next start tag has another
      // name.
      ArrayList<Element_relativeStep> save = new ArrayList<>();
      while( lookahead( source, ext, false ) ) save.add( parse( source, ext, listener ) );
      return save.toArray( new Element_relativeStep[save.size()] );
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
    static Element_relativeStep[] parsePlus( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException
    {
      ArrayList<Element_relativeStep> save = new ArrayList<>();
      // One or more elements. The first parse is not guarded by lookahead, so an absent element is
      // reported by parse's own start-tag matching.
      do { save.add( parse( source, ext, listener ) ); } while( lookahead( source, ext, false ) );
      return save.toArray( new Element_relativeStep[save.size()] );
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
    static Element_relativeStep parseOptional( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException
    {
      // Returns null, and consumes nothing, when the next start tag is not this element.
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
      // Matches on the element name alone. The extension and eatEthereals are not consulted.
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
    public static Element_relativeStep parse( final eu.lorbevio.tools.util.xml.SAXEventStream source, final Extension ext, final TypedNode.ParseListener<Element> listener )
    throws TdomXmlException, TdomContentException
    {
      // The start location is taken before the start tag is consumed, and the end location is
      // taken before the end tag. The pair passed to setLocation spans the whole element.
      final Location loc_ = source.getLocation();
      matchStartElement( source, name );
      // Ethereals found just after the start tag become this element's preceding ethereals. Those
      // found after the end tag become trailing ethereals.
      List ethereals_ = extractEthereals( source );
      // Children are parsed in content order. The listener sees each child before the parent,
      // because the parent is reported only once it is complete.
      final Element_separator elem_1_separator =
        Element_separator.parse( source, ext, listener );
      final Element_step elem_1_step =
        Element_step.parse( source, ext, listener );
      final Location endLoc_ = source.getLocation();
      matchEndElement( source, name );
      final Element_relativeStep instance_ = new Element_relativeStep(
        elem_1_separator, 
        elem_1_step );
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
    static Element_relativeStep[] semiparseStar( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source ) 
    throws TdomContentException
    {
      // Collects consecutive elements of this type. Stops at the end of the iterator or at the
      // first element with a different tag index.
      final java.util.ArrayList<Element_relativeStep> save = new java.util.ArrayList<Element_relativeStep>();
      while ( lookahead( source, false ) ) save.add( semiparse( source ) );
      return save.toArray( new Element_relativeStep[save.size()] );
    }

    /**
     * Helper methods for general parsing from a MultipleLookaheadIterator, without regarding sequences.
     * 
     * @param source the Iterator
     * @return the parsed elements
     * @throws TdomContentException
     */
    static Element_relativeStep[] semiparsePlus( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source )
    throws TdomContentException
    {
      final java.util.ArrayList<Element_relativeStep> save = new java.util.ArrayList<Element_relativeStep>();
      // The first semiparse is unguarded. An empty iterator raises TdomContentEndException, and a
      // different element raises TdomContentException.
      do save.add( semiparse( source ) ); while ( lookahead( source, false ) );
      return save.toArray( new Element_relativeStep[save.size()] );
    }

    /**
     * Helper methods for general parsing from a MultipleLookaheadIterator, without regarding sequences.
     * 
     * @param source the Iterator
     * @return the parsed element or {@code null}
     * @throws TdomContentException
     */
    static @Opt Element_relativeStep semiparseOptional( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source ) 
    throws TdomContentException
    {
      // Returns null without consuming anything if the next element is absent or of another type.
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
      // Peeks without consuming. Returns false on an exhausted iterator instead of failing.
      return source.hasNext() && source.lookahead( 0 ).getTagIndex() == TAG_INDEX;
    }

      /**
      * Parse a single element.
      * 
      * @param source the source Iterator
      * @return the parsed element.
      * @throws TdomContentException
      */
    static Element_relativeStep semiparse( final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> source )
    throws TdomContentException
    {
      // The element is consumed only when its tag index matches. On a mismatch it stays in the
      // iterator and its name goes into the exception.
      if ( ! source.hasNext() ) throw new TdomContentEndException( null );
      final Element e = source.lookahead( 0 );
      if ( e.getTagIndex() == TAG_INDEX ) return (Element_relativeStep) source.next();
      throw new TdomContentException( null, e.getName() );
    }

    /**
     * Double dispatch: the visitor's overload for this exact type is selected.
     */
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
    public final Element_relativeStep checkRequiredAttrs()
    {
      return this;
    }
      
    /**
     * Creates the element info for this element type.
     * 
     * @return a new info instance for {@code Element_relativeStep}
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Returns a fresh info instance on every call.
      return new TypedDTD.ElementInfo( name, Element_relativeStep.class );
    }
}
