/*
 * Represents an element that has no child content and can be built in four ways: directly, from a
 * DOM element, from a SAX event stream, or from an already built list of child Elements
 * (semiparsing). Every path produces an instance that holds only its tag name, plus any location
 * and ethereals in the SAX case. The star, plus and optional helpers use a lookahead method that
 * only peeks, and call parse only once the next item is known to be this element. The lazily
 * cached parse and decode closures let generic runtime code create instances without naming this
 * class.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

@eu.lorbevio.tools.annotations.Undocumented
public class Element_exklam extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  
  /**
   * Both lookahead methods and semiparse recognise this element by this number alone, and
   * semiparse casts on that match, so no other element class may share 46.
   */
  public final static int TAG_INDEX = 46;
  public static final String TAG_NAME = "exklam";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Used to match the start and end tags in the SAX path and passed to the superclass as the
   * element's identity.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);
  
  
  /**
   * set() takes no arguments because there is no content to store.
   */
  public Element_exklam()
  {
    super(name);
    set();
  }
  
  
  private Element_exklam(org.w3c.dom.Element element, Extension __extension,
                    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener) throws TdomContentException
  {
    super(element);
  }
  
  
  /**
   * Pulls the DOM element out of the mapping and continues in the DOM constructor.
   */
  Element_exklam(final ContentMapping mapping, Extension __extension,
                   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener) throws TdomContentException
  {
    this(extractElement(mapping), __extension, parseListener);
  }
  
  
  @SafeVarargs
  private Element_exklam(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts pre, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... implicitlyIgnore) 
                     throws eu.lorbevio.tools.tdom.runtime.TdomContentException 
  {
    super(name);
    semiparseEmpty(implicitlyIgnore);
    set();
  }
  
  
  /**
   * attributes may be null; then initAttrsSafe is skipped and only the component handling of the
   * private constructor runs.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_exklam(@Opt org.xml.sax.Attributes attributes, 
                   eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... components) throws eu.lorbevio.tools.tdom.runtime.TdomContentException 
  {
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, components);
    if (null!=attributes) {
      initAttrsSafe(null, null, attributes);
    }
  }
  
  
  @SafeVarargs
  public Element_exklam(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... components) throws eu.lorbevio.tools.tdom.runtime.TdomContentException 
  {
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, components);
  }
  
  
  public void set()
  {
    // this one has NO mandatory components
    
  }
  
  
  // -- ENCODING --
  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream __s, Extension __extension) throws java.io.IOException
  {
    
  }
  
  
  // -- DECODING --
  static Element_exklam decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream __s, Extension __extension) 
                                   throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    
    // Nothing is read from the stream, matching encode, which writes nothing, so a fresh empty
    // instance is the whole result.
    return new Element_exklam();
  }
  
  
  /**
   * Adds nothing, because the element has no child components.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> ts)
  {
    
  }
  
  @Override
  public final int getTagIndex() { return TAG_INDEX; }
  
  
  // -- PARSING --
  
  static Element_exklam parse(final org.w3c.dom.Element __e, Extension __extension,
                   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> __onParsed) throws TdomContentException
  { 
    return new Element_exklam(__e, __extension, __onParsed);
  }
  
  
  static Element_exklam parse(final ContentMapping __e, Extension __extension,
                   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> __onParsed) throws TdomContentException
  { 
    return new Element_exklam(__e, __extension, __onParsed);
  }
  
  /**
   * Created on the first getParseClosure call and then reused; being static, one instance serves
   * all callers.
   */
  private static TypedContent.ParsingConstructor<? extends Element_exklam, Element, Extension, RuntimeException> parseClosure = null;
  
  
  static TypedContent.ParsingConstructor<? extends Element_exklam, Element, Extension, RuntimeException> getParseClosure()
  {
    if (null == parseClosure) {
      // Both overloads forward to the static parse methods, so code such as
      // TypedElement.parseOptional can build this type through the closure alone.
      parseClosure = new TypedContent.ParsingConstructor<Element_exklam, Element, Extension, RuntimeException>() {

        @Override
        public Element_exklam newInstance(
                                    ContentMapping mapping, Extension __extension, TypedNode.ParseListener<Element> parseListener) 
                                    throws TdomContentException
        {
          return Element_exklam.parse(mapping, __extension, parseListener);
        }


        @Override
        public Element_exklam newInstance(SAXEventStream stream, Extension __extension,
                                    TypedNode.ParseListener<Element> parseListener) 
                                    throws TdomContentException, TdomXmlException
        {
          return Element_exklam.parse(stream, __extension, parseListener);
        }
        
      };
    }
    return parseClosure;
  }
  
  /**
   * Cached in the same way as parseClosure, on the first getDecodeClosure call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_exklam, Extension, RuntimeException> decodeClosure = null;
  
  
  static TypedContent.DecodingConstructor<? extends Element_exklam, Extension, RuntimeException> getDecodeClosure()
  {
    if (null == decodeClosure) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_exklam, Extension, RuntimeException>() {
        
        @Override
        public Element_exklam newInstance(
                                    DecodingInputStream stream, Extension __extension) 
                                    throws java.io.IOException, TdomContentException
        {
          return Element_exklam.decode(stream, __extension);
        }
        
      };
    }
    return decodeClosure;
  }
  
  
  /**
   * Zero or more: the loop stops at the first event that is not this element's start tag, giving
   * an empty array if there is none.
   */
  static Element_exklam[] parseStar (SAXEventStream stream, Extension __extension,
                    TypedNode.ParseListener<Element> parseListener) 
                                       throws TdomContentException, TdomXmlException
  {
    java.util.ArrayList<Element_exklam> l = 
                              new java.util.ArrayList<>();
    while (lookahead(stream, __extension, false)) {
      l.add(parse(stream, __extension, parseListener));
    }
    return l.toArray(new Element_exklam[l.size()]);
  }
  
  
  /**
   * The first parse runs without a lookahead check, so at least one element is required; any
   * further ones are taken while the lookahead still matches.
   */
  static Element_exklam[] parsePlus (SAXEventStream stream, Extension __extension,
                   TypedNode.ParseListener<Element> parseListener) 
                                      throws TdomContentException, TdomXmlException
  {
    java.util.ArrayList<Element_exklam> l = 
                              new java.util.ArrayList<>();
    do {
      l.add(parse(stream, __extension, parseListener));
    }
    while (lookahead(stream, __extension, false));
    return l.toArray(new Element_exklam[l.size()]);
  }
  
  
  static Element_exklam parseOptional(SAXEventStream stream, Extension __extension,
                    TypedNode.ParseListener<Element> parseListener) 
                                         throws TdomContentException, TdomXmlException
  {
    // Returns null without consuming anything when the next event is not this element's start tag.
    return lookahead(stream, __extension, false) ?
                   parse(stream, __extension, parseListener) : null;
  }
  
  
  static boolean lookahead(SAXEventStream stream, Extension __extension, boolean inParentheses)
  {
    // Only peeks at the next event; the stream position is unchanged, which the star, plus and
    // optional helpers rely on.
    return stream.lookaheadStartElement(name);
  }
  
  
  public static Element_exklam parse(SAXEventStream stream, Extension __extension,
                   TypedNode.ParseListener<Element> parseListener) 
                                      throws TdomContentException, TdomXmlException
  {
    
    // start is read before the start tag is matched and end before the end tag is matched; both go
    // to setLocation.
    Location start = stream.getLocation();
    matchStartElement(stream, name);
    // Ethereals found between the start and end tags are attached as the result's preceding
    // ethereals, since the element has no content to hold them.
    List ethereals1 = extractEthereals(stream);
    
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    Element_exklam result = new Element_exklam();
    result.setLocation(start, end);
    if (!(ethereals1.isEmpty())) {
      result.getPrecedingEthereals().addAll(ethereals1);
    }
    
    // The variable is reused: a second extraction after the end tag collects the ethereals that
    // follow, stored as trailing ones.
    ethereals1 = extractEthereals(stream);
    if (!(ethereals1.isEmpty())) {
      result.getEtherealContainer().getTrailingEthereals().addAll(ethereals1);
    }
    // The listener is optional and is told only after the element, its location and its ethereals
    // are all in place.
    if (null != parseListener) {
      parseListener.element(result);
    }
    return result;
  }
  
  
  /**
   * Takes consecutive matching items from the iterator and stops at the first item with another
   * tag index or at the end.
   */
  static Element_exklam[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException
  {
    java.util.ArrayList<Element_exklam> l = 
                                 new java.util.ArrayList<>();
    while (lookahead(it, false)) {
      l.add(semiparse(it));
    }
    return l.toArray(new Element_exklam[l.size()]);
  }
  
  
  /**
   * The first semiparse has no lookahead guard, so an empty iterator or a different element throws
   * instead of giving an empty array.
   */
  static Element_exklam[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException
  {
    java.util.ArrayList<Element_exklam> l = 
                                 new java.util.ArrayList<>();
    do {
      l.add(semiparse(it));
    }
    while (lookahead(it, false));
    return l.toArray(new Element_exklam[l.size()]);
  }

  
  @Opt
  static Element_exklam semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException
  {
    return lookahead(it, false) ? semiparse(it) : null;
  }

  
  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean dummy)
  {    
    // An exhausted iterator gives false rather than an exception, so the optional and star forms
    // end quietly at the end of input.
    return it.hasNext()  &&  (it.lookahead(0).getTagIndex() == TAG_INDEX);
  }


  
  static Element_exklam semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException
  {
    // Running out of items is reported as TdomContentEndException, while a wrong element raises
    // TdomContentException carrying that element's name.
    if (!(it.hasNext())) { throw new TdomContentEndException(null); }
    Element lookahead_it = it.lookahead(0);
    if (lookahead_it.getTagIndex() == TAG_INDEX) {
      // The cast rests only on the tag index matching TAG_INDEX.
      return (Element_exklam) it.next();
    } else {
      throw new TdomContentException(null, lookahead_it.getName());
    }
  }
  
  
  
  /**
   * Double dispatch: the visitor's overload for this class is chosen at compile time here.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }
  
  
  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  
  /**
   * Performs no checks and returns this, so calls can be chained.
   */
  public final Element_exklam checkRequiredAttrs()
  {
    
    return this;
  }
  
  
  /**
   * (d2d2-generated method) Get the static ElementInfo for this class.
   */
  @eu.lorbevio.tools.annotations.Undocumented
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo is built on each call, pairing the tag name with this class.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_exklam.class);
  }

}
