/*
 * Models the empty element visrewriter, tag index 4, for the typed DOM layer, and mirrors the
 * other generated element classes in this package. Instances hold no children and apply no
 * attribute values, whether they are built directly, parsed from SAX events, picked from an
 * iterator of existing Elements, taken from DOM or ContentMapping input, or decoded from a stream
 * without reading any bytes. Static closures expose the parse and decode factories to generic
 * callers, and the Visitable and Matchable methods let visitors and matchers tell this type apart
 * from the other Elements.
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

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * A complex, empty element type.
 * 
 */
@User
@SuppressWarnings("all")
public
class Element_visrewriter
  extends Element
  implements Visitable< Visitor >, Matchable< BaseMatcher > {
  // -------------------- Static constant tag-name and namespace --------------
  public static final int TAG_INDEX = 4;

  public static final String TAG_NAME         = "visrewriter";

  final static String namespaceURI = "";
  final static String prefix       = "";
  final static String localName    = "";

  /**
   * NamespaceName derived only from TAG_NAME, used for SAX start and end matching and in the
   * semiparse error text.
   */
  public final static NamespaceName name = new NamespaceName( TAG_NAME );

  // --------------------- Representation of Element ------------------------

  /**
   * {@link TypedNode Typed} constructor of {@code <visrewriter>}
   * Creates a new Element with no contents.
   */
  public Element_visrewriter()
  {
    super( name );
    // This virtual hook call during construction is how parse's anonymous subclass gets its parsed
    // attributes applied.
    initAttrs();
    set();
  }

  /**
   * ext and listener are not used; only the DOM element is handed to the superclass, and no
   * listener is notified.
   */
  private Element_visrewriter( org.w3c.dom.Element ele,
                               Extension ext,
                               TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    super( ele );
  }

  Element_visrewriter( ContentMapping cmap,
                       Extension ext,
                       TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    // The DOM element is extracted from the content mapping and the private constructor takes over
    // from there.
    this( extractElement( cmap ), ext, listener );
  }

  @SafeVarargs
  public
  Element_visrewriter( TypedSubstantial< Extension >... contents )
    throws TDOMException
  {
    // Delegates with null attributes, so initAttrs(Attributes) is skipped and only the initAttrs()
    // hook runs.
    this( null, contents );
  }

  /** {@link SemiparsingConstructor} */
  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_visrewriter( @Opt Attributes atts,
                       TypedSubstantial< Extension >... contents )
    throws TDOMException
  {
    super( name );
    // Explicit attributes come first, followed by the overridable hook.
    if ( atts != null ) initAttrs( atts );
    initAttrs();
    // Contents are checked by the inherited semiparseEmpty, because visrewriter declares no child
    // content.
    semiparseEmpty( contents );
    set();
  }

  /**
   * Invoked last by the public constructors; there is nothing to derive, so the body is empty.
   */
  public void set() {
  }

  /**
   * Emits no bytes, in line with decode consuming none.
   */
  @Override
  public final void encode( EncodingOutputStream out, Extension ext )
    throws java.io.IOException
  {
  }

  /**
   * Returns a new empty instance without reading from the stream.
   */
  @SuppressWarnings( { "hiding", "unused", "RedundantThrows" } )
  static Element_visrewriter decode( DecodingInputStream in, Extension ext )
    throws java.io.IOException, TdomContentException
  {
    return new Element_visrewriter();
  }

  /**
   * No children exist, so kids is left unchanged.
   */
  @SuppressWarnings( "unused" )
  @Override
  public
  void __dumpElementSnapshot( List< TypedSubstantial< Extension > > kids ){
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  // -------------------- Conversion from SAXEventStream --------------------

  static Element_visrewriter parse( org.w3c.dom.Element ele,
                                    Extension ext,
                                    TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    return new Element_visrewriter( ele, ext, listener );
  }

  static Element_visrewriter parse( ContentMapping cmap,
                                    Extension ext,
                                    TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    return new Element_visrewriter( cmap, ext, listener );
  }

  /**
   * Shared parse factory, created on first request by getParseClosure.
   */
  @SuppressWarnings( "rawtypes" )
  private static
          TypedContent.ParsingConstructor< ? extends Element_visrewriter, Element, Extension , TDOMException>
          parseClosure;

  /**
   * Lazily creates and caches the factory; ContentMapping input and SAXEventStream input are
   * routed to the corresponding static parse overloads.
   */
  @SuppressWarnings( { "unchecked", "rawtypes" } )
  static
          TypedContent.ParsingConstructor< ? extends Element_visrewriter, Element, Extension , TDOMException>
          getParseClosure()
  {
    if ( parseClosure == null ) {
      parseClosure =
              new TypedContent.ParsingConstructor< Element_visrewriter, Element, Extension , TDOMException>()
              {
                @Override
                public Element_visrewriter newInstance( ContentMapping cmap,
                                                        Extension ext,
                                                        TypedNode.ParseListener< Element >
                                                        listener )
                  throws TDOMException {
                  return Element_visrewriter.parse( cmap, ext, listener );
                }

                @Override
                public Element_visrewriter newInstance( SAXEventStream evts,
                                                        Extension ext,
                                                        TypedNode.ParseListener< Element >
                                                        listener )
                  throws TDOMException {
                  return Element_visrewriter.parse( evts, ext, listener );
                }
              };
    }
    return parseClosure;
  }

  /**
   * Shared decode factory, created on first request by getDecodeClosure.
   */
  private static
          TypedContent.DecodingConstructor< ? extends Element_visrewriter, Extension , TdomContentException>
          decodeClosure;

  @SuppressWarnings( "unchecked" )
  static
          TypedContent.DecodingConstructor< ? extends Element_visrewriter, Extension , TdomContentException>
          getDecodeClosure()
  {
    if ( decodeClosure == null ) {
      decodeClosure =
              new TypedContent.DecodingConstructor< Element_visrewriter, Extension , TdomContentException>()
              {
                @Override
                public Element_visrewriter newInstance( DecodingInputStream in,
                                                        Extension ext )
                  throws java.io.IOException, TdomContentException {
                  return Element_visrewriter.decode( in, ext );
                }
              };
    }
    return decodeClosure;
  }

  // -------------------- Attributes and related --------------------
  @SuppressWarnings( "unused" )
  @Override
  protected
  void initAttrs( Attributes atts )
  {
  }


  /**
   * Collects consecutive visrewriter elements and returns an empty array when the first event is
   * something else.
   */
  static Element_visrewriter[] parseStar( SAXEventStream evts, Extension ext,
                                          TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    ArrayList< Element_visrewriter > stack = new ArrayList< Element_visrewriter >();
    while ( lookahead( evts, ext, false ) ) {
      Element_visrewriter consumed = parse( evts, ext, listener );
      stack.add( consumed );
    }
    return stack.toArray( new Element_visrewriter[ stack.size() ] );
  }

  /**
   * Requires at least one element: the first parse is unconditional and lookahead guards only the
   * repeats.
   */
  static Element_visrewriter[] parsePlus( SAXEventStream evts, Extension ext,
                                          TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    ArrayList< Element_visrewriter > stack = new ArrayList< Element_visrewriter >();
    do {
      stack.add( parse( evts, ext, listener ) );
    } while ( lookahead( evts, ext, false ) );
    return stack.toArray( new Element_visrewriter[ stack.size() ] );
  }

  /**
   * Yields null when the next event is not a visrewriter start tag, and leaves the stream
   * untouched.
   */
  static Element_visrewriter parseOptional( SAXEventStream evts, Extension ext,
                                            TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    return lookahead( evts, ext, false ) ? parse( evts, ext, listener ) : null;
  }

  /**
   * The result comes only from the SAX lookahead on the start-tag name; ext and strict are
   * ignored.
   */
  static boolean lookahead( SAXEventStream evts, @SuppressWarnings( "unused" ) Extension ext,
                            @SuppressWarnings( "unused" ) boolean strict )
  {
    // FIXME: strict

    if ( evts.lookaheadStartElement( name ) ) {
      return true;
    }
    return false;
  }

  public static Element_visrewriter parse( SAXEventStream evts,
                                           @SuppressWarnings( "unused" ) Extension ext,
                                           TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    // Marks the element's start position before any event is consumed.
    Location start = evts.getLocation();

    // The returned attributes are kept for the anonymous subclass below, and the location after
    // them closes the recorded span.
    Attributes atts = matchStartElement( evts, name );
    Location attsLocation = evts.getLocation();
    // check attributes!!! FIXME
    matchEndElement( evts, name );

    // attributes are applied during construction
    final Element_visrewriter select_visrewriter = new Element_visrewriter() {
      // Runs inside the no-argument constructor and passes the captured attributes to
      // initAttrs(Attributes), whose body is empty here.
      @Override
      protected void initAttrs()
      {
        initAttrs( atts );
      }
    };
    // Records the span from the element start to just past the start tag.
    select_visrewriter.setLocation( start, attsLocation );

    // Callers may pass a null listener; otherwise the listener receives the finished element.
    if ( listener != null ) {
      listener.element( select_visrewriter );
    }
    return select_visrewriter;
  }

  // --------------------Conversion from LookaheadIterator--------------------
  static Element_visrewriter[] semiparseStar
    ( LookaheadIterator<? extends Element> iter )
    throws TDOMException
  {
    // Consumes elements while the next one reports tag index 4. With the sequence visrewriter,
    // visrew_multiple, it returns one element and stops before the visrew_multiple, which reports
    // index 5.
    ArrayList< Element_visrewriter > stack = new ArrayList< Element_visrewriter >();
    while ( lookahead( iter, false ) ) {
      Element_visrewriter consumed = semiparse( iter );
      stack.add( consumed );
    }
    return stack.toArray( new Element_visrewriter[ stack.size() ] );
  }

  /**
   * An exhausted iterator or a wrong first element throws from semiparse, because the first call
   * is not guarded by lookahead.
   */
  static Element_visrewriter[] semiparsePlus
    ( LookaheadIterator<? extends Element> iter )
    throws TDOMException
  {
    ArrayList< Element_visrewriter > stack = new ArrayList< Element_visrewriter >();
    do {
      stack.add( semiparse( iter ) );
    } while ( lookahead( iter, false ) );
    return stack.toArray( new Element_visrewriter[ stack.size() ] );
  }

  /**
   * Peek-then-consume, so an absent or different element gives null without an exception.
   */
  @Opt
  static Element_visrewriter semiparseOptional
    ( LookaheadIterator<? extends Element> iter )
    throws TDOMException
  {
    if ( lookahead( iter, false ) ) {
      return semiparse( iter );
    }
    else return null;
  }

  /**
   * Matching is by tag index, so elements of other classes are rejected without any name
   * comparison.
   */
  static boolean lookahead( LookaheadIterator<? extends Element> iter,
                            @SuppressWarnings( "unused" ) boolean strict )
  {
    // FIXME: strict
    return iter.hasNext() && iter.lookahead( 0 ).getTagIndex() == TAG_INDEX;
  }

  /**
   * Semiparse-convert a {@link LookaheadIterator lookahead-iterator} to a
   * {@code Element_visrewriter}.
   * 
   * @param iter
   *        Some {@link LookaheadIterator lookahead-iterator} producing the body
   *        of a {@code Element_visrewriter}:
   *        {@code NEXT_ELEMENT<visrewriter BODY/>}
   * 
   * @throws TDOMException
   *         if the iterator is exhausted or its next element is not a
   *         {@code <visrewriter>}.
   */
  static Element_visrewriter semiparse( LookaheadIterator<?  extends Element> iter )
    throws TDOMException
  {
    // The end of input is an error, because this element is required at this point.
    if ( !iter.hasNext() ) {
      throw new TDOMException( "expected <" + name + ">, found end" );
    }
    // The element is peeked first; a mismatch throws before anything is consumed.
    Element ele = iter.lookahead( 0 );
    if ( ele.getTagIndex() == TAG_INDEX ) {
      // visrewriter
      return (Element_visrewriter) iter.next();
    }
    else {
      // The error reports the found element's name next to the expected one.
      throw new TDOMException( "expected <" + name + ">, found <"
                               + ele.getName()
                               + ">" );
    }
  }

  // -------------------- interface Visitable< Visitor > --------------------

  @Override
  public
  void host( Visitor visitor )
  {
    // The visitor resolves its visit overload for Element_visrewriter.
    visitor.visit( this );
  }

  // -------------------- interface Matchable< BaseMatcher > --------------------

  @Override
  public
  void identify( BaseMatcher matcher )
  {
    // The matcher's action overload for this class is selected.
    matcher.action( this );
  }

  /**
   * No attributes are required, so this returns the instance unchanged for call chaining.
   */
  public final
  Element_visrewriter checkRequiredAttrs()
  {
    return this;
  }

 /** The typed-dom interface class descriptor for this element. */
  @User
  public static
          TypedDTD.ElementInfo
          getInterfaceInfo()
  {
    // A fresh descriptor pairing the element name with this class is created on each call.
    return new TypedDTD.ElementInfo( name,
                                     Element_visrewriter.class );
  }
}
