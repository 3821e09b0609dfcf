/*
 * Typed tree node for a numeric literal whose only content is character data, held as a list of
 * UnmixedContent pieces. Instances are built in several ways: from text or content pieces, by
 * parsing a DOM element, content mapping or SAX event stream, by semiparsing already-built
 * elements from a lookahead iterator, or by decoding. The parsing, semiparsing and decoding paths
 * hand one lazily created ContentFactory to the superclass mixed-content helpers, and that factory
 * turns character data into UnmixedContent pieces. Encoding passes the piece count and pieces to
 * encodeMixed, and decode rebuilds them through decodeMixed. The star, plus and optional helpers
 * repeat single-element parsing, guided by the element name for SAX streams or TAG_INDEX for
 * iterators.
 */
package eu.lorbevio.tools.metajava.tdom;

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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This element matches a numeric literal in an expression. The character data holds the text
 * of the number.
 */
@Undocumented
@SuppressWarnings("all")
public class Element_numberLiteral extends Element_literal
    implements TypedElement.PCDataContainer,
               Visitable<Visitor>,
               Matchable<BaseMatcher>
{

  /**
   * Returned by getTagIndex; iterator lookahead and semiparse compare each element's tag index
   * against it.
   */
  public static final int TAG_INDEX = 174;
  
  /**
   * The reference is final but the list is mutable: the constructors and DOM parsing fill it, and
   * setContent and getContent work on this same list.
   */
  final public CheckedList<Element.UnmixedContent> content = new CheckedList<>();
  /**
   * Zero-length array used by the no-argument constructor and handed to parseMixed in the SAX
   * parse.
   */
  public static final eu.lorbevio.tools.metajava.tdom.Element.UnmixedContent[] EMPTY_CONTENT =
      new Element.UnmixedContent[0];
  public static final String TAG_NAME = "numberLiteral";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  
/**
 * Matched against start and end tags by the SAX parse and lookahead.
 */
public static final NamespaceName name = new NamespaceName("numberLiteral")
      
;

  /**
   * Creates an element with the given content.
   */
  public Element_numberLiteral(Element.UnmixedContent... substantials)
  {
    super( name);
    // Pieces are appended in argument order; a null array makes Arrays.asList throw
    // NullPointerException.
    this.content.addAll(Arrays.asList(substantials));
    set();
  }


  /**
   * Constructor parsing a DOM element.
   */
  private Element_numberLiteral(
      org.w3c.dom.Element parentElement, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws TdomContentException
  {
    super(parentElement);
    // After the superclass reads the DOM element, its mixed content is parsed through the shared
    // factory and appended to content.
    parseMixed(factory(), mapper, mappers, parentElement, this.content);
  }

  /**
   * Constructor using a {@link ContentMapping}.
   */
  Element_numberLiteral(
      ContentMapping contentMap, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws TdomContentException
  {
    // Pulls the DOM element out of the mapping and reuses the DOM-parsing constructor.
    this(extractElement(contentMap), mapper, mappers);
  }

  @Undocumented
  public Element_numberLiteral(String text)
  {
    // Wraps the whole text as a single piece, so for "42" content ends up holding one
    // UnmixedContent built from "42".
    this(new Element.UnmixedContent(text));
  }

  /**
   * Constructor using the preset attributes. It semiparses the given substantials.
   */
  @SafeVarargs
  private Element_numberLiteral(
      TypedAttribute.__PreAtts contentMap,
      TypedSubstantial<Extension> ... substantials)
      throws TdomContentException
  {
    super( name);
    // Semiparses the substantials into content through the shared factory before set runs.
    semiparseMixed(factory(), substantials, this.content);
    set();
  }

  /**
   * Constructor using the possibly unparsed attributes. It semiparses the given substantials.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_numberLiteral(
      Attributes atts,
      TypedSubstantial<Extension> ... substantials)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, substantials);

    // The attributes are applied after the content is in place, and only when non-null.
    if (atts != null) initAttrsSafe(null,null,atts);
  }

  /**
   * Constructor semiparsing the given substantials.
   */
  @SafeVarargs
  public Element_numberLiteral(TypedSubstantial<Extension> ... substantials)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, substantials);
  }

  @Undocumented
  public Element_numberLiteral()
  {
    // Delegates with the shared zero-length array, so content starts empty.
    this(EMPTY_CONTENT);
  }

  
/**
 * Hook run at the end of the varargs and semiparsing constructors; it does nothing for this type.
 */
public void set()
  {
  }
  
  @Override
  public final void encode(EncodingOutputStream stream, Extension mapper) throws IOException
  {
    // The piece count is passed ahead of the iterator so that the superclass helper writes both;
    // decode depends on decodeMixed reading them back in the same form.
    encodeMixed(stream, mapper, content.size(), content.iterator());
  }
  
  static Element_numberLiteral decode(DecodingInputStream stream, Extension mapper) throws IOException, TdomContentException {
    // The shared factory and the UnmixedContent class are given to the decoder so it can rebuild
    // the pieces, and the result goes straight into a new element.
    return new Element_numberLiteral(decodeMixed(factory(), stream, mapper, Element.UnmixedContent.class, -1));
  }

    

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
  {
    // Each piece's underlying content is added in list order, so the snapshot mirrors the content
    // list.
    for (Element.UnmixedContent substantial: this.content) {
      result.add(substantial.getContent());
    }
      
      
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Override
  public String getPCData() {
    // Delegates to the inherited static helper, passing this element.
    return getPCData(this);
  }

  /**
   * Supplies content to the mixed-content helpers for this element; only the string form produces
   * pieces, because this element holds character data alone.
   */
  private static class ContentFactory
      extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException>
  {
    /**
     * Static lists shared by every factory instance, looked up by tag index in getParseClosure and
     * getDecodeClosure below.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>
        parseClosures =
            new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>
        decodeClosures =
            new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

      
    
    ContentFactory()
    {
      super(false);
    }
    
    public Element.UnmixedContent createContent(String str)
    {
      // Each run of character data becomes one UnmixedContent piece.
      return new Element.UnmixedContent(str);
    }
    
    public Element.UnmixedContent createContent(int tagIndex, TypedElement te)
    {
    	// Element content has no place in a number literal; when assertions are disabled the
    	// method returns null.
    	assert(false);
      return null;
    }

    
    public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
        getParseClosure(int tagIndex)
    {
      return parseClosures.get(tagIndex);
    }

    public TypedContent.DecodingConstructor<?, Extension, RuntimeException>
        getDecodeClosure(int tagIndex)
    {
      return decodeClosures.get(tagIndex);
    }

    
  }

  private static ContentFactory factory;

  private static ContentFactory factory()
  {
    // Creates the factory on first use and caches it, so later parse, semiparse and decode calls
    // share one instance.
    return factory!=null? factory: (factory=new ContentFactory());
  }

  // ------------------------------------------------------------
  // --- member accessors


  @Undocumented
  public void setContent( eu.lorbevio.tools.metajava.tdom.Element.UnmixedContent ... content )
  {
    // Replaces rather than appends: the list is cleared first, so calling setContent with no
    // arguments leaves it empty.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  /**
   * Returns the live list, not a copy, so changes made through it change this element.
   */
  @Undocumented
  public List<eu.lorbevio.tools.metajava.tdom.Element.UnmixedContent> getContent()
  {
    return this.content;
  }

  

  /**
   * Parses a DOM element.
   */
  static Element_numberLiteral parse(
      org.w3c.dom.Element parentElement, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws TdomContentException
  {
    return new Element_numberLiteral(parentElement, mapper, mappers);
  }

  /**
   * Parses a {@link ContentMapping}.
   */
  static Element_numberLiteral parse(
      ContentMapping stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws TdomContentException
  {
    return new Element_numberLiteral(stream, mapper, mappers);
  }

  private static TypedContent.ParsingConstructor<? extends Element_numberLiteral, Element, Extension, RuntimeException>
      parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_numberLiteral, Element, Extension, RuntimeException>
      getParseClosure()
  {
    // Created on the first call and reused afterwards.
    if (parseClosure == null)
    {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_numberLiteral, Element, Extension, RuntimeException>()
          {

            @Override
            public Element_numberLiteral newInstance(
                ContentMapping stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
                throws TdomContentException
            {
              return Element_numberLiteral.parse(stream, mapper, mappers);
            }

            @Override
            public Element_numberLiteral newInstance(
                SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
                throws TdomXmlException, TdomContentException
            {
              return Element_numberLiteral.parse(stream, mapper, mappers);
            }

            
          };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_numberLiteral, Extension, RuntimeException>
      decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_numberLiteral, Extension, RuntimeException> getDecodeClosure()
  {
    // Same lazy caching as getParseClosure, here for decoding.
    if (decodeClosure == null)
    {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_numberLiteral, Extension, RuntimeException>()
          {

            @Override
            public Element_numberLiteral newInstance(DecodingInputStream stream, Extension mapper)
                throws IOException, TdomContentException
            {
              return Element_numberLiteral.decode(stream, mapper);
            }

            
          };
    }
    return decodeClosure;
  }

  // ------------------------------------------------------------
  // --- content model fragments

  static eu.lorbevio.tools.metajava.tdom.Element_numberLiteral[] parseStar(
      eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
        eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    List<eu.lorbevio.tools.metajava.tdom.Element_numberLiteral> _valid = new ArrayList<eu.lorbevio.tools.metajava.tdom.Element_numberLiteral>();
    // Zero or more: parses only while the next start tag has this name, so a non-matching position
    // yields an empty array.
    while (lookahead(stream, mapper, false))
    {
      _valid.add(parse(stream, mapper, mappers));
    }
    return _valid.toArray(new eu.lorbevio.tools.metajava.tdom.Element_numberLiteral[_valid.size()]);
  }

  static eu.lorbevio.tools.metajava.tdom.Element_numberLiteral[] parsePlus(
      eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
        eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    List<eu.lorbevio.tools.metajava.tdom.Element_numberLiteral> _valid = new ArrayList<eu.lorbevio.tools.metajava.tdom.Element_numberLiteral>();
    // One or more: the first element is parsed without a lookahead check, and repetition continues
    // while the next start tag matches.
    do
    {
      _valid.add(parse(stream, mapper, mappers));
    } while (lookahead(stream, mapper, false));
    return _valid.toArray(new eu.lorbevio.tools.metajava.tdom.Element_numberLiteral[_valid.size()]);
  }

  static eu.lorbevio.tools.metajava.tdom.Element_numberLiteral parseOptional(
      eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
        eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Returns null instead of parsing when the next start tag is not this element.
    return lookahead(stream, mapper, false) ? parse(stream, mapper, mappers) : null;
  }

  static boolean lookahead(
      eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension mapper, boolean withEthereals)
  {
    
    // Only the element name decides; mapper and withEthereals are not consulted.
    if (stream.lookaheadStartElement(name))
    
    return true;
    
      else
      
      return false;
    
  }

  /**
   * Parses an element from a {@link SAXEventStream}.
   */
    
    @SuppressWarnings("unchecked")
  public static eu.lorbevio.tools.metajava.tdom.Element_numberLiteral parse(
      eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
        eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // The start location is taken before the start tag and the end location before the end tag, so
    // the span covers the whole element.
    Location gt_ = stream.getLocation();
    matchStartElement(stream, name);
    // Ethereals right after the start tag are kept as the element's preceding ethereals.
    java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal> _pE = extractEthereals(stream);
    
        // Character data between the tags is parsed through the shared factory into an array of
        // pieces before the end tag is matched.
        eu.lorbevio.tools.metajava.tdom.Element.UnmixedContent[] content =
            parseMixed(factory(), stream, mapper, mappers, EMPTY_CONTENT);
        
        
        
    Location lt_ = stream.getLocation();
    matchEndElement(stream, name);
    // The node is created from the parsed pieces only after the end tag has matched.
    eu.lorbevio.tools.metajava.tdom.Element_numberLiteral _elem = new eu.lorbevio.tools.metajava.tdom.Element_numberLiteral(content);
    _elem.setLocation(gt_, lt_);
    if (!_pE.isEmpty()) _elem.getPrecedingEthereals().addAll(_pE);
    // Ethereals after the end tag become trailing ethereals on the element's ethereal container.
    java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal> _tE = extractEthereals(stream);
    if (!_tE.isEmpty())
      _elem.getEtherealContainer().getTrailingEthereals().addAll(_tE);
    // The listener runs only once the location and ethereals are attached; a null listener is
    // skipped.
    if (mappers != null)
    {
      mappers.element(_elem);
    }
    return _elem;
  }

  /**
   * Semiparses zero or more elements from a {@link Iterators.MultipleLookaheadIterator} of known semiparsed content.
   */
  
    @SuppressWarnings("unchecked")
  static eu.lorbevio.tools.metajava.tdom.Element_numberLiteral[] semiparseStar(
      Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException
  {
    List<eu.lorbevio.tools.metajava.tdom.Element_numberLiteral> _valid = new ArrayList<eu.lorbevio.tools.metajava.tdom.Element_numberLiteral>();
    // Lookahead peeks without consuming, so the loop stops at the first element with another tag
    // index or when the iterator is exhausted.
    while (lookahead(iter, false))
    {
      _valid.add(semiparse(iter));
    }
    return _valid.toArray(new eu.lorbevio.tools.metajava.tdom.Element_numberLiteral[_valid.size()]);
  }

  /**
   * Semiparses one or more elements from a {@link Iterators.MultipleLookaheadIterator} of known semiparsed content.
   */
  
    @SuppressWarnings("unchecked")
  static eu.lorbevio.tools.metajava.tdom.Element_numberLiteral[] semiparsePlus(
      Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException
  {
    List<eu.lorbevio.tools.metajava.tdom.Element_numberLiteral> _valid = new ArrayList<eu.lorbevio.tools.metajava.tdom.Element_numberLiteral>();
    // The first semiparse has no prior lookahead, so an empty or mismatching iterator reaches the
    // exceptions in semiparse.
    do
    {
      _valid.add(semiparse(iter));
    } while (lookahead(iter, false));
    return _valid.toArray(new eu.lorbevio.tools.metajava.tdom.Element_numberLiteral[_valid.size()]);
  }

  /**
   * Semiparses an optional element from a {@link Iterators.MultipleLookaheadIterator} of known semiparsed content.
   */
  @Opt
  static eu.lorbevio.tools.metajava.tdom.Element_numberLiteral semiparseOptional(
      Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException
  {
    return lookahead(iter, false) ? semiparse(iter) : null;
  }


  static boolean lookahead(
      Iterators.MultipleLookaheadIterator<? extends Element> iter, boolean withEthereals)
  {
    
    {
    // hasNext is checked first so that lookahead(0) is never asked for a missing element;
    // withEthereals is ignored.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
      
      return true;
    
    else
      
      return false;
    }
  }

  /**
   * Semiparses one element of this type from a {@link Iterators.MultipleLookaheadIterator}.
   */
  static eu.lorbevio.tools.metajava.tdom.Element_numberLiteral semiparse(
      Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException
  {
    // A matching next element is consumed and cast, which the tag-index check makes valid. A
    // different element raises TdomContentException carrying its name, and an exhausted iterator
    // raises TdomContentEndException.
    if (iter.hasNext())
    {
      Element content = iter.lookahead(0);
      if (content.getTagIndex() == TAG_INDEX)
      {
        return (eu.lorbevio.tools.metajava.tdom.Element_numberLiteral)iter.next();
      }
      else
      {
        throw new TdomContentException(null, content.getName());
      }
    }
    else
    {
      throw new TdomContentEndException(null);
    }
  }

  // ------------------------------------------------------------

  /**
   * Visitor-host method
   */
  public void host(Visitor v) { v.visit(this); }

  /**
   * TypedMatcher-host method
   */
  public void identify(BaseMatcher v) { v.action(this); }

  /**
   * There are no required attributes to check, so the method returns this for chaining.
   */
  public final Element_numberLiteral checkRequiredAttrs()
  {
    
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo pairing the element name with this class is built on every call.
    return new TypedDTD.ElementInfo(name, Element_numberLiteral.class);
  };
}
