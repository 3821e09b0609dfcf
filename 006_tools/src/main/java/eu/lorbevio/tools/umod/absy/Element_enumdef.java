/*
 * Typed tree node for an enumdef element with three children in a fixed order: a required ident,
 * an optional doctext and a required enumitems. It can be built directly, from a W3C DOM element
 * through a content mapping, from a SAX event stream, from a list of already built child elements,
 * or from a binary decoding stream, and each path fills the children in the same order. encode
 * writes the children in exactly the order decode reads them back. Lazily cached static closures
 * let parent elements parse or decode this element without naming the class.
 */
package eu.lorbevio.tools.umod.absy;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * <b>[Internal]</b> Typed representation of the &lt;enumdef&gt; element
 */
@Undocumented
public class Element_enumdef extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /** The tag index of the processed element */
  public static final int TAG_INDEX = 14;

  // ---------------------------------------------------------------------------------------
  // Semantic Field Types
  // ---------------------------------------------------------------------------------------

  /** Semantic element type */
  Element_ident   elem_1_ident;
  /**
   * The only child that may be null; hasElem_1_doctext tests it, and encode and
   * __dumpElementSnapshot treat null as absent.
   */
  Element_doctext elem_1_doctext;
  /**
   * Required child; set and the setter pass it through checkStrict, as they do for elem_1_ident.
   */
  Element_enumitems elem_1_enumitems;

  // ---------------------------------------------------------------------------------------
  // Name space
  // ---------------------------------------------------------------------------------------

  public static final String      TAG_NAME     = "enumdef";
  public static final String      namespaceURI = "";
  static final String             prefix       = "";
  static final String             localName    = "";
  /**
   * Built from TAG_NAME alone; it is the name passed to super, matched against start and end tags
   * during SAX parsing, and reported by getInterfaceInfo.
   */
  public static final NamespaceName name       = new NamespaceName(TAG_NAME);

  // ---------------------------------------------------------------------------------------
  // Different Constructors
  // ---------------------------------------------------------------------------------------

  /** Direct constructor */
  public Element_enumdef(
       Element_ident   p1_ident,
       Element_doctext p2_doctext,
       Element_enumitems p3_enumitems
      )
  {
    // set runs after the base is named, so the required children go through checkStrict while a
    // null doctext is stored as absent.
    super( name );
    set( p1_ident, p2_doctext, p3_enumitems );
  }

  // ---------------------------------------------------------------------------------------
  // DOM-based Parsing Constructor
  // ---------------------------------------------------------------------------------------

  /**
   * Constructor from W3C DOM Element.
   */
  private Element_enumdef( org.w3c.dom.Element domElement, Extension ext_, TypedNode.ParseListener<Element> lstn_) 
      throws TdomContentException
  {
    super( domElement );
    // The DTD mapping lists children by position and i walks them in declaration order: 0 is
    // ident, 1 is doctext and 2 is enumitems. Position 1 is read with parseOptional because the
    // document may omit doctext.
    ContentMapping cm = DTD.dtd.parseContent( domElement );
    int i = 0;
    elem_1_ident = Element_ident.parse( cm.getElem( i++ ), ext_, lstn_ );
    elem_1_doctext = eu.lorbevio.tools.tdom.runtime.TypedElement.parseOptional( Element_doctext.getParseClosure(), cm.getElem( i++ ), ext_, lstn_ );
    elem_1_enumitems = Element_enumitems.parse( cm.getElem( i++ ), ext_, lstn_ );
  }

  // ---------------------------------------------------------------------------------------
  // Constructor from content mapping
  // ---------------------------------------------------------------------------------------

  /**
   * Constructor from typed content mapping
   */
  Element_enumdef( ContentMapping cm_, Extension ext_, TypedNode.ParseListener<Element> lstn_)
        throws TdomContentException
  {
    // Pulls the DOM element out of the mapping and reuses the DOM constructor, so both paths share
    // one parsing routine.
    this( extractElement( cm_ ), ext_, lstn_ );
  }

  // ---------------------------------------------------------------------------------------
  // Constructor from semiparsed Elements
  // ---------------------------------------------------------------------------------------

  /**
   * Constructor from sub elements, specified as
   * semiparsed token stream.
   */
  @SafeVarargs
  private Element_enumdef( TypedAttribute.__PreAtts pa, Element... elements_)
      throws TdomContentException
  {
    super( name );
    // Each semiparse call below consumes from this shared iterator, so the argument order of set
    // fixes the order in which the children must appear.
    Iterators.MultipleLookaheadIterator<Element> it_ =
	new Iterators.MultipleLookaheadIterator<Element>( elements_ );
    set(
	Element_ident.semiparse( it_ ),
	Element_doctext.semiparseOptional( it_ ),
	Element_enumitems.semiparse( it_ ));
    // Leftover elements are rejected with the first extra one's name. For example, ident,
    // enumitems, ident gives: ident consumed, doctext skipped because the next tag is not doctext,
    // enumitems consumed, then the third element raises this exception.
    if ( it_.hasNext() ) throw new TdomContentException( null, it_.next().getName() );
  }

  // ---------------------------------------------------------------------------------------
  // Constructors from semiparsed Elements
  // ---------------------------------------------------------------------------------------

  /**
   * Constructor from sub elements, specified as
   * semiparsed token stream.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_enumdef( @Opt Attributes attrs_, Element... elements_)
      throws TdomContentException
  {
      // Children are placed first through the private constructor; attributes are applied only
      // afterward, and a null attrs_ skips that step.
      this( TypedAttribute.__preAtts, elements_ );
      if ( attrs_ != null ) initAttrsSafe( null, null, attrs_ );
  }
  /**
   * Constructor from sub elements, specified as
   * semiparsed token stream.
   */
  @SafeVarargs
  public Element_enumdef( Element... elements_)
      throws TdomContentException
  { this( TypedAttribute.__preAtts, elements_ ); }

  // ---------------------------------------------------------------------------------------
  // Setup Method
  // ---------------------------------------------------------------------------------------

  /**
   * Initialize all elements from their values.
   */
  public void set(
       Element_ident   p1_ident,
       Element_doctext p2_doctext,
       Element_enumitems p3_enumitems
      )
  {
    // Both required children go through checkStrict, while doctext is assigned as given so null
    // stands for an absent doctext.
    this.elem_1_ident = checkStrict("elem_1_ident", p1_ident);
    this.elem_1_doctext = p2_doctext;
    this.elem_1_enumitems = checkStrict("elem_1_enumitems", p3_enumitems);
  }

  // ---------------------------------------------------------------------------------------
  // Encoding and Decoding
  // ---------------------------------------------------------------------------------------

  /** Called from the encoder of the element */
  public final void encode( EncodingOutputStream eos, Extension ___extension__) throws java.io.IOException
  {
    // Children are written as ident, doctext, enumitems; decode reads the same order, so changing
    // one side alone breaks round trips.
    elem_1_ident.encode(false /*single*/, eos, ___extension__);
    // Written through encodeOptional because elem_1_doctext may be null.
    encodeOptional(false /*!!single!!*/, elem_1_doctext, eos, ___extension__);
    elem_1_enumitems.encode(false /*single*/, eos, ___extension__);
  }

  /** Called from the decoder of the element */
  static Element_enumdef decode( DecodingInputStream dis, Extension ___extension__) throws TdomContentException, java.io.IOException
  {
	// Java evaluates arguments left to right, so the stream is read as ident, then the optional
	// doctext, then enumitems, matching encode.
	return new Element_enumdef(
       Element_ident.decode( dis, ___extension__ ),
       (Element_doctext) decodeOptional( Element_doctext.getDecodeClosure(), dis, ___extension__ ),
       Element_enumitems.decode( dis, ___extension__ )
  );
  }

  // ---------------------------------------------------------------------------------------
  // Implementation of TypedSubstantial interface
  // ---------------------------------------------------------------------------------------

  public void __dumpElementSnapshot( java.util.List<TypedSubstantial<Extension>> snapshot_ )
  {
    // Snapshot order follows child order; with no doctext the list gains two entries instead of
    // three.
    snapshot_.add( elem_1_ident );
    if ( elem_1_doctext != null ) snapshot_.add( elem_1_doctext );
    snapshot_.add( elem_1_enumitems );
  }

  // ---------------------------------------------------------------------------------------
  // Tree Extension Methods
  // ---------------------------------------------------------------------------------------

  /** Return unique index of this tag */
  public final int getTagIndex() { return TAG_INDEX; }

  // ---------------------------------------------------------------------------------------
  // Exported Methods
  // ---------------------------------------------------------------------------------------

  @Undocumented
  public Element_ident getElem_1_ident() {
    return elem_1_ident;
  }

  @Undocumented
  public Element_ident setElem_1_ident( Element_ident newElem_1_ident ) {
    // Returns the replaced value so callers can restore it; the new value goes through
    // checkStrict, like the other required child.
    Element_ident oldElem_1_ident = this.getElem_1_ident();
    this.elem_1_ident = checkStrict("newElem_1_ident", newElem_1_ident);
    return oldElem_1_ident;
  }

  @Undocumented public boolean hasElem_1_doctext()
  { return this.elem_1_doctext != null; }

  @Undocumented @Opt
  public Element_doctext getElem_1_doctext() { return elem_1_doctext; }

  @Undocumented
  public Element_doctext setElem_1_doctext( @Opt Element_doctext newElem_1_doctext ) {
    // The previous doctext is returned and may be null if none was set.
    Element_doctext oldElem_1_doctext = this.getElem_1_doctext();
    this.elem_1_doctext = checkStrict("newElem_1_doctext", newElem_1_doctext);
    return oldElem_1_doctext;
  }

  @Undocumented
  public Element_enumitems getElem_1_enumitems() {
    return elem_1_enumitems;
  }

  @Undocumented
  public Element_enumitems setElem_1_enumitems( Element_enumitems newElem_1_enumitems ) {
    Element_enumitems oldElem_1_enumitems = this.getElem_1_enumitems();
    // Same pattern as the ident setter: returns the old enumitems after storing the checked new
    // one.
    this.elem_1_enumitems = checkStrict("newElem_1_enumitems", newElem_1_enumitems);
    return oldElem_1_enumitems;
  }

  // ---------------------------------------------------------------------------------------
  // SAX/DOM-based Parsing
  // ---------------------------------------------------------------------------------------

  /** <b>[Internal]</b> Called from generated code of parent elements */
  static Element_enumdef parse( org.w3c.dom.Element domElement,
			Extension ext_, TypedNode.ParseListener<Element> lstn_)
      throws TdomContentException
  {
    // Entry point for parent elements during DOM parsing; it simply forwards to the private DOM
    // constructor.
    return new Element_enumdef( domElement, ext_, lstn_ );
  }
  // ---------------------------------------------------------------------------------------
  // Constructor from element mapping
  // ---------------------------------------------------------------------------------------

  /**
   * <b>[Internal]</b> Constructor from typed content mapping
   */
  static Element_enumdef parse( ContentMapping element_mapping, Extension ext_, TypedNode.ParseListener<Element> lstn_)
        throws TdomContentException
  {
    return new Element_enumdef( element_mapping, ext_, lstn_ );
  }

  /**
   * <b>[Internal]</b> Static constructor compatible with
   * ParsingConstructor.
   */
  static TypedContent.ParsingConstructor<? extends Element_enumdef, Element,Extension,RuntimeException>
  getParseClosure()
  {
    // Built on first request and reused afterward. It offers two constructors: one from a content
    // mapping, the other from a SAX event stream.
    if ( parseClosure == null )
	parseClosure = new TypedContent.ParsingConstructor<Element_enumdef, Element, Extension, RuntimeException>() {
	    // Content mapping route, ending in the mapping constructor and then the DOM constructor.
	    public Element_enumdef newInstance(
		ContentMapping cm, Extension ext_, TypedNode.ParseListener<Element> l_
	    )
		throws TdomContentException
	    { return Element_enumdef.parse(cm, ext_, l_); }
	    // SAX route, ending in the stream parse method further down.
	    public Element_enumdef newInstance(
		SAXEventStream spt_, Extension ext_, TypedNode.ParseListener<Element> l_
	    )
		throws TdomContentException, TdomXmlException
	    { return Element_enumdef.parse( spt_, ext_, l_); }
	};
    return parseClosure;
  }

  private static
  TypedContent.ParsingConstructor<? extends Element_enumdef,Element,Extension,RuntimeException>
  parseClosure;

  static
  TypedContent.DecodingConstructor<? extends Element_enumdef,Extension,RuntimeException>
  getDecodeClosure()
  {
    // Created on first use and kept for reuse; it forwards to decode so generic code can call
    // decodeOptional with it, as this class does for doctext.
    if ( decodeClosure == null )
	decodeClosure = new TypedContent.DecodingConstructor<Element_enumdef, Extension,RuntimeException>(){
	    public Element_enumdef newInstance( DecodingInputStream dis, Extension ____ )
		throws TdomContentException, java.io.IOException
	    { return Element_enumdef.decode( dis, ____ ); }
	};
    return decodeClosure;
  }

  private static
  TypedContent.DecodingConstructor<? extends Element_enumdef,Extension,RuntimeException>
  decodeClosure;

  /**
   * Zero or more occurrences: it loops while the next start tag is enumdef and returns an empty
   * array when none follows.
   */
  static Element_enumdef[] parseStar(SAXEventStream spt_, Extension ext_, TypedNode.ParseListener<Element> lstn_)
      throws TdomContentException, TdomXmlException
  {
    java.util.ArrayList<Element_enumdef> list_ = new java.util.ArrayList<Element_enumdef>();
    while (lookahead(spt_, ext_, false))
      list_.add(parse(spt_, ext_, lstn_));
    return list_.toArray(new Element_enumdef[list_.size()]);
  }

  /**
   * One or more occurrences: the first parse runs without a lookahead, so a missing first element
   * fails inside parse instead of yielding an empty array.
   */
  static Element_enumdef[] parsePlus(SAXEventStream spt_, Extension ext_, TypedNode.ParseListener<Element> lstn_)
      throws TdomContentException, TdomXmlException
  {
    java.util.ArrayList<Element_enumdef> list_ = new java.util.ArrayList<Element_enumdef>();
    while ( true )
    {
      list_.add(parse(spt_, ext_, lstn_));
      if ( ! lookahead(spt_, ext_, false )) return list_.toArray(new Element_enumdef[list_.size()]);
    }
  }

  /**
   * Returns null when the next start tag is not enumdef, leaving the stream untouched.
   */
  static Element_enumdef parseOptional(SAXEventStream spt_, Extension ext_, TypedNode.ParseListener<Element> lstn_)
      throws TdomContentException, TdomXmlException
  {
    if ( lookahead( spt_, ext_, false ))
      return parse( spt_, ext_, lstn_ );
    else return null;
  }

  /**
   * Only the next start tag name decides the result; ext_ and ignoreEthereal_ are not consulted.
   */
  static boolean lookahead(SAXEventStream spt_, Extension ext_, boolean ignoreEthereal_)
  {
      if ( spt_.lookaheadStartElement( name ))
	  return true;
      return false;
  }

  public static Element_enumdef parse( SAXEventStream spt_, Extension ext_, TypedNode.ParseListener<Element> lstn_ )
      throws TdomContentException, TdomXmlException
  {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the span covers the whole element.
    Location loc1_ = spt_.getLocation();
    matchStartElement( spt_, name );
    // Ethereal items between the start tag and the first child are collected here and later
    // attached as preceding ethereals.
    java.util.List preEthereals =
        TypedElement.extractEthereals( spt_ );

    
    // Children are read in DTD order; an absent doctext gives null, while a missing ident or
    // enumitems makes the child parse throw.
    Element_ident   _1_ident = Element_ident.parse( spt_, ext_, lstn_ );
Element_doctext _1_doctext = Element_doctext.parseOptional( spt_, ext_, lstn_ );
Element_enumitems _1_enumitems = Element_enumitems.parse( spt_, ext_, lstn_ );
    

    Location loc2_ = spt_.getLocation();
    matchEndElement( spt_, name );
    Element_enumdef element_ =
	new Element_enumdef(
          _1_ident, _1_doctext, _1_enumitems
        );

    element_.setLocation( loc1_, loc2_ );
    if ( !preEthereals.isEmpty() )
        element_.getPrecedingEthereals().addAll( preEthereals );
    // Ethereal items after the end tag are attached as trailing, so they stay with this element
    // rather than the next sibling.
    List trailingEthereals =
        TypedElement.extractEthereals( spt_ );
    if ( !trailingEthereals.isEmpty() )
        element_.getEtherealContainer().getTrailingEthereals().addAll(
            trailingEthereals );

    // The listener is called only after location and ethereals are set, so it sees the finished
    // element; a null listener is allowed.
    if (lstn_ != null) lstn_.element(element_);
    return element_;
  }

  // ---------------------------------------------------------------------------------------
  // Static constructors from semiparsed Elements
  // ---------------------------------------------------------------------------------------

  static Element_enumdef[] semiparseStar(  Iterators.MultipleLookaheadIterator<? extends Element> it_ )
      throws TdomContentException
  {
    // Same zero-or-more contract as parseStar, but over already built elements; an empty array
    // means no match.
    java.util.ArrayList<Element_enumdef> list_ = new java.util.ArrayList<Element_enumdef>();
    while (lookahead( it_, false )) list_.add( semiparse(it_) );
    return list_.toArray(new Element_enumdef[list_.size()]);
  }

  static Element_enumdef[] semiparsePlus(  Iterators.MultipleLookaheadIterator<? extends Element> it_ )
      throws TdomContentException
  {
    // The first semiparse runs unconditionally, so an empty iterator or a wrong tag throws instead
    // of returning zero elements.
    java.util.ArrayList<Element_enumdef> list_ = new java.util.ArrayList<Element_enumdef>();
    while ( true)
    {
	list_.add( semiparse(it_) );
	if (!lookahead( it_, false )) 
            return list_.toArray(new Element_enumdef[list_.size()]);
    }
  }

  /**
   * Returns null without consuming anything when the next element is not an enumdef.
   */
  static @Opt Element_enumdef semiparseOptional( Iterators.MultipleLookaheadIterator<? extends Element> it_)
      throws TdomContentException
  {
      if (lookahead(it_, false))
	  return semiparse(it_);
      return null;
  }

  /** Return true if the next elements can be parsed as this */
  static boolean lookahead( Iterators.MultipleLookaheadIterator<? extends Element> it_, boolean ignoreEthereal_)
  {
    // Tag indexes are compared, not names; 14 equals TAG_INDEX. An empty iterator gives false.
    return (it_.hasNext() && it_.lookahead(0).getTagIndex() == 14);
  }

  static Element_enumdef semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it_)
      throws TdomContentException
  {
    // An exhausted iterator raises TdomContentEndException. A wrong tag raises
    // TdomContentException with that tag's name, and the element is not consumed because only
    // lookahead was used.
    if (!it_.hasNext()) throw new TdomContentEndException( null );
    Element token_ = it_.lookahead(0);
    // The cast holds because the tag index identifies enumdef, and next() is called only after
    // that check.
    if (token_.getTagIndex() == 14)
      return (Element_enumdef) it_.next();
    throw new TdomContentException( null, token_.getName() );
  }

  // ---------------------------------------------------------------------------------------
  // Visitor and Matcher Pattern Support
  // ---------------------------------------------------------------------------------------

  public void host( Visitor visitor_ ) { visitor_.visit( this ); }
  /**
   * Visitor and matcher use double dispatch: each calls back the overload for Element_enumdef.
   */
  public void identify( BaseMatcher matcher_ ) { matcher_.action( this ); }

  /**
   * The element declares no required attributes, so nothing is checked and the same instance is
   * returned for chaining.
   */
  public final Element_enumdef checkRequiredAttrs()
  {
    // none
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is made on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_enumdef.class);
  }
}
