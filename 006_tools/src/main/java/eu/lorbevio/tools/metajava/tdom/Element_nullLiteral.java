/*
 * Typed tree node for a null literal: an element with no content. It can be built in five ways: by
 * parsing a SAX event stream, which records the start and end locations and any ethereals and then
 * notifies a parse listener; by parsing a DOM element or a content mapping; by semiparsing
 * already-built elements from a lookahead iterator; directly; or by decoding. Decoding reads
 * nothing because encoding writes nothing. The star, plus and optional helpers repeat
 * single-element parsing, guided by lookahead on the element name for SAX streams and on TAG_INDEX
 * for iterators. Parse and decode closures are created lazily and cached in static fields.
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
 * This element matches a null literal in an expression.
 */
@Undocumented
@SuppressWarnings("all")
public class Element_nullLiteral extends Element_literal
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{

  /**
   * Returned by getTagIndex; the iterator lookahead and semiparse compare each element's tag index
   * against it to recognise this type.
   */
  public static final int TAG_INDEX = 171;
  public static final String TAG_NAME = "nullLiteral";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  
/**
 * Matched against start and end tags by the SAX parse and lookahead, and passed to the superclass
 * by the constructors that do not parse a DOM element.
 */
public static final NamespaceName name = new NamespaceName("nullLiteral")
      
;

  /**
   * Creates an empty element.
   */
  public Element_nullLiteral()
  {
    super( name);
    set();
  }


  /**
   * Constructor parsing a DOM element.
   */
  private Element_nullLiteral(
      org.w3c.dom.Element parentElement, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws TdomContentException
  {
    // Only the superclass reads the DOM element; with no content there is nothing further to
    // parse, and mapper and mappers are not used here.
    super(parentElement);

  }

  /**
   * Constructor using a {@link ContentMapping}.
   */
  Element_nullLiteral(
      ContentMapping contentMap, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws TdomContentException
  {
    // Pulls the DOM element out of the mapping and hands it to the DOM-parsing constructor.
    this(extractElement(contentMap), mapper, mappers);
  }

  /**
   * Constructor using the preset attributes. It semiparses the given substantials.
   */
  @SafeVarargs
  private Element_nullLiteral(
      TypedAttribute.__PreAtts contentMap,
      TypedSubstantial<Extension> ... substantials)
      throws TdomContentException
  {
    super( name);
    // The substantials go to the superclass helper for an empty content model before set runs.
    semiparseEmpty( substantials );
    set();
  }

  /**
   * Constructor using the possibly unparsed attributes. It semiparses the given substantials.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_nullLiteral(
      Attributes atts,
      TypedSubstantial<Extension> ... substantials)
      throws TdomContentException
  {
    // Builds the element through the preset-attribute path first; the SAX attributes are applied
    // afterwards, and only when non-null.
    this(TypedAttribute.__preAtts, substantials);

    if (atts != null) initAttrsSafe(null,null,atts);
  }

  /**
   * Constructor semiparsing the given substantials.
   */
  @SafeVarargs
  public Element_nullLiteral(TypedSubstantial<Extension> ... substantials)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, substantials);
  }

  
/**
 * Hook called at the end of the building constructors; it does nothing for this type.
 */
public void set()
  {
  }
  
  /**
   * Writes nothing, so decode must read nothing for the two to stay in step.
   */
  @Override
  public final void encode(EncodingOutputStream stream, Extension mapper) throws IOException
  {
    
  }
  
  static Element_nullLiteral decode(DecodingInputStream stream, Extension mapper) throws IOException, TdomContentException {
    // The stream is not read, matching encode, which writes no bytes for this element.
    return new Element_nullLiteral();
  }

    

  /**
   * With no content, the snapshot list receives nothing.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
  {
    
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /**
   * Parses a DOM element.
   */
  static Element_nullLiteral parse(
      org.w3c.dom.Element parentElement, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws TdomContentException
  {
    return new Element_nullLiteral(parentElement, mapper, mappers);
  }

  /**
   * Parses a {@link ContentMapping}.
   */
  static Element_nullLiteral parse(
      ContentMapping stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws TdomContentException
  {
    return new Element_nullLiteral(stream, mapper, mappers);
  }

  /**
   * Null until getParseClosure first runs.
   */
  private static TypedContent.ParsingConstructor<? extends Element_nullLiteral, Element, Extension, RuntimeException>
      parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_nullLiteral, Element, Extension, RuntimeException>
      getParseClosure()
  {
    // Created on the first call and reused afterwards, so later callers get the same instance.
    if (parseClosure == null)
    {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_nullLiteral, Element, Extension, RuntimeException>()
          {

            @Override
            public Element_nullLiteral newInstance(
                ContentMapping stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
                throws TdomContentException
            {
              // Both overloads forward to the static parse method for the matching input type.
              return Element_nullLiteral.parse(stream, mapper, mappers);
            }

            @Override
            public Element_nullLiteral newInstance(
                SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
                throws TdomXmlException, TdomContentException
            {
              return Element_nullLiteral.parse(stream, mapper, mappers);
            }

            
          };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_nullLiteral, Extension, RuntimeException>
      decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_nullLiteral, Extension, RuntimeException> getDecodeClosure()
  {
    // Same lazy caching as getParseClosure, here for decoding.
    if (decodeClosure == null)
    {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_nullLiteral, Extension, RuntimeException>()
          {

            @Override
            public Element_nullLiteral newInstance(DecodingInputStream stream, Extension mapper)
                throws IOException, TdomContentException
            {
              return Element_nullLiteral.decode(stream, mapper);
            }

            
          };
    }
    return decodeClosure;
  }

  // ------------------------------------------------------------
  // --- content model fragments

  static eu.lorbevio.tools.metajava.tdom.Element_nullLiteral[] parseStar(
      eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
        eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    List<eu.lorbevio.tools.metajava.tdom.Element_nullLiteral> _valid = new ArrayList<eu.lorbevio.tools.metajava.tdom.Element_nullLiteral>();
    // Zero or more: parses only while the next start tag has this name, so a non-matching position
    // yields an empty array.
    while (lookahead(stream, mapper, false))
    {
      _valid.add(parse(stream, mapper, mappers));
    }
    return _valid.toArray(new eu.lorbevio.tools.metajava.tdom.Element_nullLiteral[_valid.size()]);
  }

  static eu.lorbevio.tools.metajava.tdom.Element_nullLiteral[] parsePlus(
      eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
        eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    List<eu.lorbevio.tools.metajava.tdom.Element_nullLiteral> _valid = new ArrayList<eu.lorbevio.tools.metajava.tdom.Element_nullLiteral>();
    // One or more: the first element is parsed before any lookahead check, and repetition
    // continues while the next start tag matches.
    do
    {
      _valid.add(parse(stream, mapper, mappers));
    } while (lookahead(stream, mapper, false));
    return _valid.toArray(new eu.lorbevio.tools.metajava.tdom.Element_nullLiteral[_valid.size()]);
  }

  static eu.lorbevio.tools.metajava.tdom.Element_nullLiteral parseOptional(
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
  public static eu.lorbevio.tools.metajava.tdom.Element_nullLiteral parse(
      eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension mapper, TypedNode.ParseListener<Element> mappers)
      throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
        eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the recorded span covers the whole element.
    Location gt_ = stream.getLocation();
    matchStartElement(stream, name);
    // Ethereals found right after the start tag are kept and later attached as the element's
    // preceding ethereals.
    java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal> _pE = extractEthereals(stream);
    
    Location lt_ = stream.getLocation();
    matchEndElement(stream, name);
    // The node is built only after both tags have matched.
    eu.lorbevio.tools.metajava.tdom.Element_nullLiteral _elem = new eu.lorbevio.tools.metajava.tdom.Element_nullLiteral();
    _elem.setLocation(gt_, lt_);
    if (!_pE.isEmpty()) _elem.getPrecedingEthereals().addAll(_pE);
    // Ethereals after the end tag become trailing ethereals on the element's ethereal container.
    java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal> _tE = extractEthereals(stream);
    if (!_tE.isEmpty())
      _elem.getEtherealContainer().getTrailingEthereals().addAll(_tE);
    // The listener runs only after the location and ethereals are attached, so it sees the
    // finished node; a null listener is skipped.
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
  static eu.lorbevio.tools.metajava.tdom.Element_nullLiteral[] semiparseStar(
      Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException
  {
    List<eu.lorbevio.tools.metajava.tdom.Element_nullLiteral> _valid = new ArrayList<eu.lorbevio.tools.metajava.tdom.Element_nullLiteral>();
    // Lookahead peeks without consuming, so the loop stops at the first element with another tag
    // index or when the iterator is exhausted.
    while (lookahead(iter, false))
    {
      _valid.add(semiparse(iter));
    }
    return _valid.toArray(new eu.lorbevio.tools.metajava.tdom.Element_nullLiteral[_valid.size()]);
  }

  /**
   * Semiparses one or more elements from a {@link Iterators.MultipleLookaheadIterator} of known semiparsed content.
   */
  
    @SuppressWarnings("unchecked")
  static eu.lorbevio.tools.metajava.tdom.Element_nullLiteral[] semiparsePlus(
      Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException
  {
    List<eu.lorbevio.tools.metajava.tdom.Element_nullLiteral> _valid = new ArrayList<eu.lorbevio.tools.metajava.tdom.Element_nullLiteral>();
    // The first semiparse has no prior lookahead, so an empty or mismatching iterator reaches the
    // exceptions in semiparse.
    do
    {
      _valid.add(semiparse(iter));
    } while (lookahead(iter, false));
    return _valid.toArray(new eu.lorbevio.tools.metajava.tdom.Element_nullLiteral[_valid.size()]);
  }

  /**
   * Semiparses an optional element from a {@link Iterators.MultipleLookaheadIterator} of known semiparsed content.
   */
  @Opt
  static eu.lorbevio.tools.metajava.tdom.Element_nullLiteral semiparseOptional(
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
  static eu.lorbevio.tools.metajava.tdom.Element_nullLiteral semiparse(
      Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException
  {
    // There are three outcomes. A matching next element is consumed and cast, which the tag-index
    // check makes valid. A different element raises TdomContentException carrying its name. An
    // exhausted iterator raises TdomContentEndException.
    if (iter.hasNext())
    {
      Element content = iter.lookahead(0);
      if (content.getTagIndex() == TAG_INDEX)
      {
        return (eu.lorbevio.tools.metajava.tdom.Element_nullLiteral)iter.next();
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
   * There are no required attributes to check, so the method just returns this for chaining.
   */
  public final Element_nullLiteral checkRequiredAttrs()
  {
    
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo pairing the element name with this class is built on every call.
    return new TypedDTD.ElementInfo(name, Element_nullLiteral.class);
  };
}
