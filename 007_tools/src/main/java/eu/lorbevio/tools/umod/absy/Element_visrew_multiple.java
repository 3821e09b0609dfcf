/*
 * Models the empty element visrew_multiple for the typed DOM layer. It has no children and applies
 * no attribute values, so each instance holds little beyond its name, tag index 5 and, when parsed
 * from SAX, a source location. Instances come from several routes: SAX event streams through parse
 * and its star, plus and optional wrappers; iterators over already-built Elements through
 * semiparse; DOM or ContentMapping input through the package-private constructors; and a
 * DecodingInputStream through decode, which reads nothing. Cached closures hand the parse and
 * decode factories to generic code, and host and identify dispatch to visitors and matchers.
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
class Element_visrew_multiple
  extends Element
  implements Visitable< Visitor >, Matchable< BaseMatcher > {
  // -------------------- Static constant tag-name and namespace --------------
  public static final int TAG_INDEX = 5;

  public static final String TAG_NAME         = "visrew_multiple";

  final static String namespaceURI = "";
  final static String prefix       = "";
  final static String localName    = "";

  /**
   * Built from TAG_NAME alone, this is the name that SAX lookahead and start/end matching test
   * against, and that semiparse puts into its error messages.
   */
  public final static NamespaceName name = new NamespaceName( TAG_NAME );

  // --------------------- Representation of Element ------------------------

  /**
   * {@link TypedNode Typed} constructor of {@code <visrew_multiple>}
   * Creates a new Element with no contents.
   */
  public Element_visrew_multiple()
  {
    super( name );
    // initAttrs() is called virtually here, so a subclass override runs during construction; parse
    // relies on this to inject the attributes it has just read.
    initAttrs();
    set();
  }

  /**
   * Only the DOM element reaches the superclass; ext and listener are accepted for signature
   * symmetry but not used, so no listener callback happens on this route.
   */
  private Element_visrew_multiple( org.w3c.dom.Element ele,
                                   Extension ext,
                                   TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    super( ele );
  }

  Element_visrew_multiple( ContentMapping cmap,
                           Extension ext,
                           TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    // extractElement pulls the DOM element out of the mapping, and then the private DOM
    // constructor does the rest.
    this( extractElement( cmap ), ext, listener );
  }

  @SafeVarargs
  public
  Element_visrew_multiple( TypedSubstantial< Extension >... contents )
    throws TDOMException
  {
    // Passing null attributes means the semiparsing constructor skips initAttrs(Attributes) and
    // only runs the no-argument hook.
    this( null, contents );
  }

  /** {@link SemiparsingConstructor} */
  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_visrew_multiple( @Opt Attributes atts,
                           TypedSubstantial< Extension >... contents )
    throws TDOMException
  {
    super( name );
    // Explicit attributes are applied before the initAttrs() hook, so a subclass hook sees any
    // state they set.
    if ( atts != null ) initAttrs( atts );
    initAttrs();
    // The supplied contents go to the inherited semiparseEmpty check, since this element type
    // declares no child content.
    semiparseEmpty( contents );
    set();
  }

  /**
   * Called at the end of the public constructors; the body is empty because there are no fields to
   * derive.
   */
  public void set() {
  }

  /**
   * Writes nothing, which matches decode, which reads nothing back.
   */
  @Override
  public final void encode( EncodingOutputStream out, Extension ext )
    throws java.io.IOException
  {
  }

  /**
   * Consumes no bytes from the stream and returns a fresh instance built with the no-argument
   * constructor.
   */
  @SuppressWarnings( { "hiding", "unused", "RedundantThrows" } )
  static Element_visrew_multiple decode( DecodingInputStream in, Extension ext )
    throws java.io.IOException, TdomContentException
  {
    return new Element_visrew_multiple();
  }

  /**
   * Adds nothing to kids, because this element has no children to snapshot.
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

  static Element_visrew_multiple parse( org.w3c.dom.Element ele,
                                        Extension ext,
                                        TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    return new Element_visrew_multiple( ele, ext, listener );
  }

  static Element_visrew_multiple parse( ContentMapping cmap,
                                        Extension ext,
                                        TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    return new Element_visrew_multiple( cmap, ext, listener );
  }

  /**
   * Created lazily by getParseClosure and then shared by every later caller.
   */
  @SuppressWarnings( "rawtypes" )
  private static
          TypedContent.ParsingConstructor< ? extends Element_visrew_multiple, Element, Extension , TDOMException>
          parseClosure;

  /**
   * Builds the factory on the first call and returns the same object afterwards. Its two
   * newInstance variants send ContentMapping input and SAX input to the matching static parse
   * overloads.
   */
  @SuppressWarnings( { "unchecked", "rawtypes" } )
  static
          TypedContent.ParsingConstructor< ? extends Element_visrew_multiple, Element, Extension , TDOMException>
          getParseClosure()
  {
    if ( parseClosure == null ) {
      parseClosure =
              new TypedContent.ParsingConstructor< Element_visrew_multiple, Element, Extension , TDOMException>()
              {
                @Override
                public Element_visrew_multiple newInstance( ContentMapping cmap,
                                                            Extension ext,
                                                            TypedNode.ParseListener< Element >
                                                            listener )
                  throws TDOMException {
                  return Element_visrew_multiple.parse( cmap, ext, listener );
                }

                @Override
                public Element_visrew_multiple newInstance( SAXEventStream evts,
                                                            Extension ext,
                                                            TypedNode.ParseListener< Element >
                                                            listener )
                  throws TDOMException {
                  return Element_visrew_multiple.parse( evts, ext, listener );
                }
              };
    }
    return parseClosure;
  }

  /**
   * Lazily cached decode factory, filled on the first getDecodeClosure call.
   */
  private static
          TypedContent.DecodingConstructor< ? extends Element_visrew_multiple, Extension , TdomContentException>
          decodeClosure;

  @SuppressWarnings( "unchecked" )
  static
          TypedContent.DecodingConstructor< ? extends Element_visrew_multiple, Extension , TdomContentException>
          getDecodeClosure()
  {
    if ( decodeClosure == null ) {
      decodeClosure =
              new TypedContent.DecodingConstructor< Element_visrew_multiple, Extension , TdomContentException>()
              {
                @Override
                public Element_visrew_multiple newInstance( DecodingInputStream in,
                                                            Extension ext )
                  throws java.io.IOException, TdomContentException {
                  return Element_visrew_multiple.decode( in, ext );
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
   * Zero or more: it loops while the next event is a visrew_multiple start tag, so a stream that
   * begins with any other element gives an empty array.
   */
  static Element_visrew_multiple[] parseStar( SAXEventStream evts, Extension ext,
                                              TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    ArrayList< Element_visrew_multiple > stack = new ArrayList< Element_visrew_multiple >();
    while ( lookahead( evts, ext, false ) ) {
      Element_visrew_multiple consumed = parse( evts, ext, listener );
      stack.add( consumed );
    }
    return stack.toArray( new Element_visrew_multiple[ stack.size() ] );
  }

  /**
   * One or more: the first parse runs without a lookahead check, and only the later repetitions
   * are guarded.
   */
  static Element_visrew_multiple[] parsePlus( SAXEventStream evts, Extension ext,
                                              TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    ArrayList< Element_visrew_multiple > stack = new ArrayList< Element_visrew_multiple >();
    do {
      stack.add( parse( evts, ext, listener ) );
    } while ( lookahead( evts, ext, false ) );
    return stack.toArray( new Element_visrew_multiple[ stack.size() ] );
  }

  /**
   * Returns null rather than throwing when the next event does not start this element.
   */
  static Element_visrew_multiple parseOptional( SAXEventStream evts, Extension ext,
                                                TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    return lookahead( evts, ext, false ) ? parse( evts, ext, listener ) : null;
  }

  /**
   * The ext and strict arguments do not influence the result; the answer depends only on whether
   * the next SAX event is a start tag named name.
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

  public static Element_visrew_multiple parse( SAXEventStream evts,
                                               @SuppressWarnings( "unused" ) Extension ext,
                                               TypedNode.ParseListener< Element > listener )
    throws TDOMException
  {
    // The location is taken before the start tag is consumed, so it marks where the element
    // begins.
    Location start = evts.getLocation();

    // The end tag is matched right after the start tag, so any child content between them stops
    // the match.
    Attributes atts = matchStartElement( evts, name );
    Location attsLocation = evts.getLocation();
    // check attributes!!! FIXME
    matchEndElement( evts, name );

    // attributes are applied during construction
    final Element_visrew_multiple select_visrew_multiple = new Element_visrew_multiple() {
      // The no-argument constructor calls this override, which forwards the captured attributes to
      // initAttrs(Attributes); that method is empty in this class.
      @Override
      protected void initAttrs()
      {
        initAttrs( atts );
      }
    };
    // The span runs from the element start to the position just after the start tag and its
    // attributes.
    select_visrew_multiple.setLocation( start, attsLocation );

    // The listener is optional and is told about the element only once its location has been set.
    if ( listener != null ) {
      listener.element( select_visrew_multiple );
    }
    return select_visrew_multiple;
  }

  // --------------------Conversion from LookaheadIterator--------------------
  static Element_visrew_multiple[] semiparseStar
    ( LookaheadIterator<? extends Element> iter )
    throws TDOMException
  {
    // Each element is consumed only after the lookahead confirms tag index 5. For example, with
    // the elements visrew_multiple, visrew_multiple, visrewriter, the loop returns two elements
    // and leaves the visrewriter unconsumed.
    ArrayList< Element_visrew_multiple > stack = new ArrayList< Element_visrew_multiple >();
    while ( lookahead( iter, false ) ) {
      Element_visrew_multiple consumed = semiparse( iter );
      stack.add( consumed );
    }
    return stack.toArray( new Element_visrew_multiple[ stack.size() ] );
  }

  /**
   * The first semiparse is not guarded, so an exhausted iterator or a non-matching first element
   * throws TDOMException instead of returning an empty array.
   */
  static Element_visrew_multiple[] semiparsePlus
    ( LookaheadIterator<? extends Element> iter )
    throws TDOMException
  {
    ArrayList< Element_visrew_multiple > stack = new ArrayList< Element_visrew_multiple >();
    do {
      stack.add( semiparse( iter ) );
    } while ( lookahead( iter, false ) );
    return stack.toArray( new Element_visrew_multiple[ stack.size() ] );
  }

  /**
   * Peeks first, so no exception is thrown and nothing is consumed when the next element is absent
   * or of another type.
   */
  @Opt
  static Element_visrew_multiple semiparseOptional
    ( LookaheadIterator<? extends Element> iter )
    throws TDOMException
  {
    if ( lookahead( iter, false ) ) {
      return semiparse( iter );
    }
    else return null;
  }

  /**
   * The element is identified by its tag index, not by its name. An element whose getTagIndex
   * returns 4 makes this false even though it is also an Element.
   */
  static boolean lookahead( LookaheadIterator<? extends Element> iter,
                            @SuppressWarnings( "unused" ) boolean strict )
  {
    // FIXME: strict
    return iter.hasNext() && iter.lookahead( 0 ).getTagIndex() == TAG_INDEX;
  }

  /**
   * Semiparse-convert a {@link LookaheadIterator lookahead-iterator} to a
   * {@code Element_visrew_multiple}.
   * 
   * @param iter
   *        Some {@link LookaheadIterator lookahead-iterator} producing the body
   *        of a {@code Element_visrew_multiple}:
   *        {@code NEXT_ELEMENT<visrew_multiple BODY/>}
   * 
   * @throws TDOMException
   *         if the iterator is exhausted or its next element is not a
   *         {@code <visrew_multiple>}.
   */
  static Element_visrew_multiple semiparse( LookaheadIterator<?  extends Element> iter )
    throws TDOMException
  {
    // The end of the iterator is reported as an error, because the caller requires this element
    // here.
    if ( !iter.hasNext() ) {
      throw new TDOMException( "expected <" + name + ">, found end" );
    }
    // The element is only peeked, so on a mismatch the iterator is left where it was.
    Element ele = iter.lookahead( 0 );
    if ( ele.getTagIndex() == TAG_INDEX ) {
      // visrew_multiple
      return (Element_visrew_multiple) iter.next();
    }
    else {
      // The message names both the expected and the actual element to help locate content-model
      // violations.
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
    // Double dispatch: the visitor's visit overload for this exact class is selected.
    visitor.visit( this );
  }

  // -------------------- interface Matchable< BaseMatcher > --------------------

  @Override
  public
  void identify( BaseMatcher matcher )
  {
    // The matcher's action overload for this class is chosen statically, in the same way as host.
    matcher.action( this );
  }

  /**
   * No attributes are required, so there is nothing to check and the same instance is returned for
   * chaining.
   */
  public final
  Element_visrew_multiple checkRequiredAttrs()
  {
    return this;
  }

 /** The typed-dom interface class descriptor for this element. */
  @User
  public static
          TypedDTD.ElementInfo
          getInterfaceInfo()
  {
    // A new descriptor pairing the element name with this class is built on every call.
    return new TypedDTD.ElementInfo( name,
                                     Element_visrew_multiple.class );
  }
}
