/*
 * Models the XML element prodcom_code, whose content is character data only, as a typed node that
 * keeps its text pieces in a live list of UnmixedContent. Instances come from the public
 * constructors, from a DOM element or content mapping, from a SAX event stream, from a binary
 * decoding stream, or by taking already built elements off a lookahead iterator. Parsing,
 * semiparsing, encoding and decoding all delegate to inherited helpers and share one lazily
 * created content factory. Static star, plus and optional helpers apply the DTD repetition forms,
 * and cached closures let generic code build this type without naming it.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * An element with MIXED (#PCDATA) content.
 * <p/>
 * <pre class="dtd">
 * &lt;!ELEMENT prodcom_code (#PCDATA) &gt;
 * </pre>
 * <dl>
 * <dt><b>Element type</b></dt><dd>&lt;prodcom_code&gt;</dd>
 * <dt><b>Children</b></dt><dd>[#PCDATA]</dd>
 * <dt><b>Attributes</b></dt><dd>[]</dd>
 * </dl>
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_prodcom_code extends Element
    implements
        TypedElement.PCDataContainer,
        eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.book2.xml.Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.book2.xml.BaseMatcher>
{
  /**
   * Identifies this element type by number; getTagIndex returns it, and the iterator lookahead and
   * semiparse compare against it.
   */
  public static final int TAG_INDEX = 13;

  /**
   * Shared by every instance; factory() creates it on first use and returns the same object
   * afterwards.
   */
  private static ContentFactory factory;
  private static class ContentFactory
      extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomAttributeException>
  {
    /**
     * Static, so shared by all factories; getParseClosure looks entries up by tag index.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
        new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    ContentFactory()
    {
      super(true);
    }

    @Override
    public UnmixedContent createContent(String valueofcharacters)
    {
      return new UnmixedContent(valueofcharacters);
    }

    /**
     * The content model is #PCDATA only, so no child element should arrive here; with assertions
     * enabled the call fails, otherwise it returns null.
     */
    @Override
    public UnmixedContent createContent(int tagIndex, TypedElement content)
    {
      assert (false);
      return null;
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex)
    {
      return parseClosures.get(tagIndex);
    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex)
    {
      return decodeClosures.get(tagIndex);
    }
  }

  /**
   * The same list object is returned by getContent, so edits made through it change this element
   * directly.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public final eu.lorbevio.tools.umod.runtime.CheckedList<UnmixedContent> content = new eu.lorbevio.tools.umod.runtime.CheckedList<UnmixedContent>();
  /**
   * Zero-length array reused by the no-argument constructor and passed to the SAX parseMixed call.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];
  public static final java.lang.String TAG_NAME = "prodcom_code";
  final static java.lang.String namespaceURI = "";
  final static java.lang.String prefix = "";
  final static java.lang.String localName = "prodcom_code";
  /**
   * Empty namespace and prefix with local name prodcom_code; the constructors use it as the
   * element's name and the SAX code matches start and end tags against it.
   */
  public final static eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName( namespaceURI, prefix, localName );

  @User
  public Element_prodcom_code( UnmixedContent... unmixedcontent )
  {
    super(name);
    // The given pieces are copied into the live list in argument order; set() runs afterwards as a
    // hook, and its body is empty here.
    content.addAll( java.util.Arrays.asList( unmixedcontent ) );
    set();
  }

  private Element_prodcom_code( org.w3c.dom.Element origin, Extension holder, TypedNode.ParseListener<Element> listener )
      throws TdomContentException, TdomAttributeException
  {
    super(origin);
    // Fills the content list from the DOM element's children through the shared factory.
    parseMixed( factory(), holder, listener, origin, content );
  }

  Element_prodcom_code( eu.lorbevio.tools.tdom.runtime.ContentMapping preorigin, Extension holder, TypedNode.ParseListener<Element> listener )
      throws TdomContentException, TdomAttributeException
  {
    // Extracts the DOM element from the mapping and reuses the DOM constructor.
    this( extractElement(preorigin), holder, listener );
  }

  @User
  public Element_prodcom_code( java.lang.String pcdata )
  {
    // Wraps the whole string as a single text piece.
    this( new UnmixedContent( pcdata ) );
  }

  /**
   * The ignored marker parameter gives this constructor a signature distinct from the public
   * varargs ones, so they can delegate here.
   */
  @SafeVarargs
  private Element_prodcom_code( TypedAttribute.__PreAtts ignored, TypedSubstantial<Extension>... content )
      throws TdomContentException
  {
    super(name);
    semiparseMixed( factory(), content, this.content );
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_prodcom_code( @Opt Attributes attributes, TypedSubstantial<Extension>... content )
      throws TdomContentException
  {
    this( eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, content );
    // Attributes are optional, so null skips attribute setup; this element type declares no
    // attributes.
    if( attributes != null )
      initAttrsSafe( null, null, attributes );
  }

  @SafeVarargs
  @User
  public Element_prodcom_code( TypedSubstantial<Extension>... content )
      throws TdomContentException
  {
    this( eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, content );
  }

  @User
  public Element_prodcom_code()
  {
    // Passing the empty array leaves the content list empty.
    this( EMPTY_CONTENT );
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public void set()
  {
  }

  @Override
  public final void encode( EncodingOutputStream encoding_output_stream, Extension holder )
      throws IOException
  {
    // The current size is taken together with the iterator, so the list must not change while
    // encoding runs.
    int length = content.size();
    encodeMixed( encoding_output_stream, holder, length, content.iterator() );
  }

  static Element_prodcom_code decode( DecodingInputStream decoding_input_stream, Extension holder )
      throws TdomContentException, TdomAttributeException, IOException
  {
    int depth = -1;
    Element_prodcom_code res;
    // Content is decoded through the shared factory, and the result goes to a public constructor
    // to build the element.
    res = new Element_prodcom_code( decodeMixed( factory(), decoding_input_stream,  holder, UnmixedContent.class, depth ) );
    return res;
  }

  @Override
  public void __dumpElementSnapshot( List<TypedSubstantial<Extension>> res )
  {
    // Appends each piece's inner content to the caller's list, in list order.
    for( UnmixedContent x : content )
      res.add( x.getContent() );
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  public String getPCData()
  {
    return getPCData( this );
  }

  static private ContentFactory factory()
  {
    // Lazy creation: the first call builds the factory and later calls return the cached one.
    if( factory == null )
      factory = new ContentFactory();
    return factory;
  }

  /**
   * Replace all existing (Mixed) content.
   *
   * @param unmixedcontent
   */
  @User
  public void setContent( UnmixedContent... unmixedcontent )
  {
    // Clearing first makes this a full replacement, not an append; set() is not called here.
    content.clear();
    content.addAll( java.util.Arrays.asList( unmixedcontent ) );
  }

  /**
   * Return the element content of this element.
   *
   * @return A {@link eu.lorbevio.tools.umod.runtime.CheckedList} of element content. Elements may be
   *     added or removed and the result is immediately reflected in the XML
   *     element.
   */
  @Override
  @User
  public List<UnmixedContent> getContent()
  {
    return content;
  }

  static Element_prodcom_code parse( org.w3c.dom.Element origin, Extension holder, TypedNode.ParseListener<Element> listener )
      throws TdomContentException, TdomAttributeException
  {
    // Builds the element through the private DOM constructor.
    return new Element_prodcom_code(origin , holder , listener);
  }

  // ----- Element_prodcom_code

  static Element_prodcom_code parse( eu.lorbevio.tools.tdom.runtime.ContentMapping preorigin, Extension holder, TypedNode.ParseListener<Element> listener )
      throws TdomContentException, TdomAttributeException
  {
    // Goes through the content-mapping constructor, which extracts the DOM element first.
    return new Element_prodcom_code(preorigin , holder , listener);
  }

  /**
   * Cached adapter that lets generic parsing code create this element from a content mapping or a
   * SAX stream; it is built on the first getParseClosure call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_prodcom_code, Element, Extension, TdomAttributeException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_prodcom_code, Element, Extension, TdomAttributeException> getParseClosure()
  {
    if( parseClosure == null )
      parseClosure = new TypedContent.ParsingConstructor<Element_prodcom_code,Element,Extension,TdomAttributeException>() {
        public Element_prodcom_code newInstance( eu.lorbevio.tools.tdom.runtime.ContentMapping preorigin, Extension holder, TypedNode.ParseListener<Element> listener ) 
            throws TdomContentException, TdomAttributeException
        {
          return Element_prodcom_code.parse( preorigin, holder, listener );
        }

        public Element_prodcom_code newInstance( eu.lorbevio.tools.util2.SAXEventStream stream, Extension holder, TypedNode.ParseListener<Element> listener ) throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          return Element_prodcom_code.parse( stream, holder, listener );
        }
      };
    return parseClosure;
  }

  /**
   * Cached adapter for binary decoding, built on the first getDecodeClosure call and reused after
   * that.
   */
  private static TypedContent.DecodingConstructor<? extends Element_prodcom_code, Extension, TdomAttributeException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_prodcom_code, Extension, TdomAttributeException> getDecodeClosure()
  {
    if( decodeClosure == null )
      decodeClosure = new TypedContent.DecodingConstructor<Element_prodcom_code,Extension,TdomAttributeException> () {
        public Element_prodcom_code newInstance( DecodingInputStream decoding_input_stream, Extension holder )
            throws TdomContentException, TdomAttributeException, IOException
        {
          return Element_prodcom_code.decode( decoding_input_stream, holder );
        }

      };
    return decodeClosure;
  }

  // ----- Element_prodcom_code[]

  static Element_prodcom_code[] parseStar( SAXEventStream stream, Extension holder, TypedNode.ParseListener<Element> listener )
      throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_prodcom_code> res = new ArrayList<Element_prodcom_code>();
    // Zero or more: parsing stops at the first event that does not open this element, so a stream
    // starting with anything else yields an empty array.
    while( lookahead( stream, holder, false ) )
      res.add( parse( stream, holder, listener ) );
    return res.toArray( new Element_prodcom_code[res.size()] );
  }

  static Element_prodcom_code[] parsePlus( SAXEventStream stream, Extension holder, TypedNode.ParseListener<Element> listener )
      throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_prodcom_code> res = new ArrayList<Element_prodcom_code>();
    // One or more: the first parse runs without lookahead, so a stream that does not open this
    // element is handled by matchStartElement inside parse.
    do {
      res.add( parse( stream, holder, listener ) );
    } while( lookahead( stream, holder, false ) );
    return res.toArray( new Element_prodcom_code[res.size()] );
  }

  // ----- Element_prodcom_code?

  static Element_prodcom_code parseOptional( SAXEventStream stream, Extension holder, TypedNode.ParseListener<Element> listener )
      throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Returns null rather than throwing when the next event is not this element.
    if( lookahead( stream, holder, false ) )
    {
      return parse( stream, holder, listener );
    }
    else
      return null;
  }

  // ----- lookahead

  static boolean lookahead( SAXEventStream stream, Extension holder, boolean deep )
  {
    // Peeks at the stream without consuming it; the holder and deep arguments play no part in the
    // result.
    if( stream.lookaheadStartElement( name ) )
      return true;
    else
      return false;
  }

  // ----- parse

  /**
   * Parse an element from a SAX stream.
   */
  public static Element_prodcom_code parse( SAXEventStream stream, Extension holder, TypedNode.ParseListener<Element> listener )
      throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    stream.getLocation();
    // The start tag must be matched before ethereals are collected, so that ethereals right after
    // it are recorded as preceding ones.
    matchStartElement( stream, name );
    List list_precedingethereals = extractEthereals( stream );
    // Reads the character content up to the end tag; EMPTY_CONTENT supplies the array type for the
    // result.
    UnmixedContent[] unmixedcontent = parseMixed( factory(), stream, holder, listener, EMPTY_CONTENT );
    stream.getLocation();
    matchEndElement( stream, name );
    Element_prodcom_code res = new Element_prodcom_code( unmixedcontent );
    // Preceding ethereals are attached only after the element exists, since they are stored on it.
    if( ! list_precedingethereals.isEmpty() )
      res.getPrecedingEthereals().addAll( list_precedingethereals );
    // Ethereals after the end tag are stored as trailing ones on this element.
    List list_trailingethereals = extractEthereals( stream );
    if( ! list_trailingethereals.isEmpty() )
      res.getEtherealContainer().getTrailingEthereals().addAll( list_trailingethereals );
    // The listener is called only after both ethereal lists are attached, so it receives the
    // finished element.
    if( listener != null )
      listener.element( res );
    return res;
  }

  // ----- Element_prodcom_code[]

  static Element_prodcom_code[] semiparseStar( LookaheadIterator<? extends Element> it )
      throws TdomContentException
  {
    ArrayList<Element_prodcom_code> res = new ArrayList<Element_prodcom_code>();
    // Same zero-or-more rule as parseStar, applied to elements that are already built instead of
    // SAX events.
    while( lookahead( it, false ) )
      res.add( semiparse( it ) );
    return res.toArray( new Element_prodcom_code[res.size()] );
  }

  static Element_prodcom_code[] semiparsePlus( LookaheadIterator<? extends Element> it )
      throws TdomContentException
  {
    ArrayList<Element_prodcom_code> res = new ArrayList<Element_prodcom_code>();
    // The first semiparse runs unconditionally, so an empty iterator or a different element raises
    // an exception instead of returning an empty array.
    do {
      res.add( semiparse( it ) );
    } while( lookahead( it, false ) );
    return res.toArray( new Element_prodcom_code[res.size()] );
  }

  // ----- Element_prodcom_code?

  @Opt
  static Element_prodcom_code semiparseOptional( LookaheadIterator<? extends Element> it )
      throws TdomContentException
  {
    // Returns null when the next element is absent or of another type; nothing is consumed in that
    // case.
    if( lookahead( it, false ) )
    {
      return semiparse( it );
    }
    else
      return null;
  }

  // ----- lookahead

  static boolean lookahead( LookaheadIterator<? extends Element> it, boolean deep )
  {
    if( it.hasNext() )
    {
      // lookahead(0) inspects the next element without advancing the iterator.
      final Element member = it.lookahead( 0 );
      // The check compares tag indices rather than names.
      if( member.getTagIndex() == TAG_INDEX )
      {
        return true;
      }
      else
        return false;
    }
    else
      return false;
  }

  // ----- semiparse

  static Element_prodcom_code semiparse( LookaheadIterator<? extends Element> it )
      throws TdomContentException
  {
    // Consumes exactly one element; for example, a next element with tag index 13 is taken and
    // cast, while any other index leaves the iterator untouched.
    if( it.hasNext() )
    {
      final Element member = it.lookahead( 0 );
      if( member.getTagIndex() == TAG_INDEX )
      {
        return (Element_prodcom_code) it.next();
      }
      else
        throw new TdomContentException( null, member.getName() );
    }
    else
      throw new TdomContentEndException( null );
  }

  // ----- visitor/matcher interfaces

  public void host( Visitor visitor )
  {
    // Double dispatch: calls the visitor overload for this exact type.
    visitor.visit( this );
  }

  public void identify( BaseMatcher matcher )
  {
    // Double dispatch for matchers, in the same way as host.
    matcher.action( this );
  }

  public final Element_prodcom_code checkRequiredAttrs()
  {
    // No attributes are declared, so there is nothing to check and the element itself is returned.
    return this;
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public static TypedDTD.ElementInfo getInterfaceInfo() { return new TypedDTD.ElementInfo(name,Element_prodcom_code.class); }

}
