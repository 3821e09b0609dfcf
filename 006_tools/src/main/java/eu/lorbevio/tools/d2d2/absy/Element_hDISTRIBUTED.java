/*
 * Represents the attribute-free element hDISTRIBUTED, whose content model is empty, as a typed
 * node. A node can be built directly, from a DOM element or content mapping, from a SAX event
 * stream, from an already built element sequence, or from a binary stream. On the SAX path, a
 * lookahead on the start tag is paired with parse, and the star, plus and optional helpers repeat
 * that pairing for a parent's content model. The semiparse helpers do the same over a
 * LookaheadIterator by comparing tag index 79. Two lazily created static closures send generic
 * parse and decode requests back to the static parse and decode methods, and host and identify
 * hand the node to a Visitor or BaseMatcher.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

// *** AUTO-GENERATED *** 
// Content model grammar (in BNF):
// <g>hDISTRIBUTED := ()</g>
@Undocumented
public class Element_hDISTRIBUTED
  extends Element
  implements Visitable<Visitor>
  , Matchable<BaseMatcher> {


  //TdomSpec-generated:
  public static final int TAG_INDEX = 79;
  /**
   * The element has the empty content model () and declares no attributes.
   */
  public static final String TAG_NAME = "hDISTRIBUTED";

  //TdomSpec-generated:
  public static final String namespaceURI = "";
  
  //TdomSpec-generated:
  static final String prefix = "";
  
  //TdomSpec-generated:
  static final String localName = "";

  //TdomSpec-generated:
  public static final NamespaceName name = new NamespaceName(TAG_NAME);



  /**
   * Builds an element with no children; set has an empty body, so nothing is initialised beyond
   * what super(name) does.
   */
  public Element_hDISTRIBUTED()
  {
    super(name);
    this.set();
  }



  //TdomSpec-generated:
  private Element_hDISTRIBUTED(org.w3c.dom.Element src
                          , Extension __X__
                          , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
  {
    // Only the DOM source reaches the superclass; the extension and listener are not read here,
    // since the empty content model leaves nothing to build from them.
    super(src);


    }


  //TdomSpec-generated:
  Element_hDISTRIBUTED(ContentMapping src
                , Extension __X__
                , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
  {
    // extractElement turns the content mapping into a DOM element, so both kinds of source end up
    // in the private DOM constructor.
    this(extractElement(src), __X__, __pl__);
  }


  //TdomSpec-generated:
  @SafeVarargs
  private Element_hDISTRIBUTED(TypedAttribute.__PreAtts preatts, TypedSubstantial<Extension>... __cc__)
    throws TdomContentException
  {
    super(name);

    
    // Any supplied children go to the inherited semiparseEmpty before set runs; with the grammar
    // (), this class keeps no child in a field of its own.
    this.semiparseEmpty(__cc__);
    this.set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_hDISTRIBUTED(@Opt Attributes __as__, TypedSubstantial<Extension>... __cc__)
    throws TdomContentException 
  {
    // The shared pre-attribute marker selects the private constructor, so the children are handled
    // before any attributes are looked at.
    this(TypedAttribute.__preAtts, __cc__);

    // ****  ATTRIBUTES:
    if(__as__!= null)
    {
      // Attributes are passed on only when non-null, with null for both leading arguments because
      // this element declares none; a null argument skips attribute handling.
      this.initAttrsSafe(null, null, __as__);  // No attributes
    }
  }

  @SafeVarargs
  public Element_hDISTRIBUTED(TypedSubstantial<Extension>... __cc__)
      throws TdomContentException 
  {
    this(TypedAttribute.__preAtts, __cc__);

  }


  public void set()
  {
      
  }

  //TdomSpec-generated:
  public final void encode(EncodingOutputStream __os__, Extension __X__)
    throws IOException {
  }
  
  //TdomSpec-generated:
  static Element_hDISTRIBUTED decode(DecodingInputStream __is__, Extension __X__)
    throws IOException, TdomContentException {
    // The encode method of this class writes nothing, so decode reads nothing and returns a new
    // empty instance.
    return new Element_hDISTRIBUTED();
  }

                                                                      
  //TdomSpec-generated:
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __childElements__) {
    
  }


  //TdomSpec-generated:
  public final int getTagIndex() { return TAG_INDEX; }




  //TdomSpec-generated:
  static Element_hDISTRIBUTED parse(org.w3c.dom.Element src
                        , Extension __X__
                        , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
  {
    return new Element_hDISTRIBUTED(src, __X__, __pl__);
  }


  //TdomSpec-generated:
  static Element_hDISTRIBUTED parse(ContentMapping src
                         , Extension __X__
                         , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
  {
    return new Element_hDISTRIBUTED(src, __X__, __pl__);
  }

                                                                                                                  
  //TdomSpec-generated:
  private static TypedContent.ParsingConstructor <? extends Element_hDISTRIBUTED, Element, Extension, RuntimeException> parseClosure;
  static  TypedContent.ParsingConstructor <? extends Element_hDISTRIBUTED, Element, Extension, RuntimeException> getParseClosure()
  {
    // The closure is created on the first call and kept in the static field, so every later call
    // returns that same object.
    if(parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor <Element_hDISTRIBUTED, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_hDISTRIBUTED newInstance(ContentMapping __m__
                                      , Extension __X__
                                      , TypedNode.ParseListener<Element> __pl__)
          throws TdomContentException 
        {
          // Overload resolution on ContentMapping sends this to the static parse that goes through
          // the DOM constructor.
          return parse(__m__, __X__, __pl__);
        }

        @Override
        public Element_hDISTRIBUTED newInstance(SAXEventStream __s__
                                      , Extension __X__
                                      , TypedNode.ParseListener<Element> __pl__)
          throws TdomContentException
          , TdomXmlException 
        {
          // This resolves to the SAX overload, which consumes the element's start and end tags
          // from the stream.
          return parse(__s__, __X__, __pl__);
        }
      };
    }
    return parseClosure;
  }

  //TdomSpec-generated:
  private static TypedContent.DecodingConstructor <? extends Element_hDISTRIBUTED, Extension, RuntimeException> decodeClosure;
  static  TypedContent.DecodingConstructor <? extends Element_hDISTRIBUTED, Extension, RuntimeException> getDecodeClosure()
  {
    // The decode closure is created lazily in the same way, in its own static field.
    if(decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor <Element_hDISTRIBUTED, Extension, RuntimeException>()
      {
        @Override
        public Element_hDISTRIBUTED newInstance(DecodingInputStream __is__, Extension __X__)
          throws IOException, TdomContentException 
        {
          return decode(__is__, __X__);
        }
      };
    }
    return decodeClosure;
  }


  //TdomSpec-generated:
  static Element_hDISTRIBUTED[] parseStar(SAXEventStream __s__
                                , Extension __X__
                                , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
    , TdomXmlException {
    ArrayList<Element_hDISTRIBUTED> __e__ = new ArrayList<Element_hDISTRIBUTED> ();
    // Zero or more: the loop runs while the next start tag is hDISTRIBUTED. Two such elements
    // followed by another tag give two successful lookaheads and an array of length 2; none gives
    // an empty array.
    while(lookahead(__s__, __X__, false))
    {
      __e__.add(parse(__s__, __X__, __pl__));
    }
    return __e__.toArray(new Element_hDISTRIBUTED[__e__.size()]);
  }

  //TdomSpec-generated:
  static Element_hDISTRIBUTED[] parsePlus(SAXEventStream __s__
                                , Extension __X__
                                , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
    , TdomXmlException 
  {
    ArrayList<Element_hDISTRIBUTED> __e__ = new ArrayList<Element_hDISTRIBUTED> ();
    do
    {
      // One or more: the first element is parsed without a lookahead, so a stream not positioned
      // at an hDISTRIBUTED start tag reaches matchStartElement in parse instead of yielding an
      // empty array.
      __e__.add(parse(__s__, __X__, __pl__));
    }
    while(lookahead(__s__, __X__, false));
    return __e__.toArray(new Element_hDISTRIBUTED[__e__.size()]);
  }

  //TdomSpec-generated:
  static Element_hDISTRIBUTED parseOptional(SAXEventStream __s__
                                  , Extension __X__
                                  , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
    , TdomXmlException 
  {
    // When the next start tag is some other element, the result is null rather than an exception,
    // so callers must test for null.
    if(lookahead(__s__, __X__, false))
    {
      return parse(__s__, __X__, __pl__);
    }
    else
    {
      return null;
    }
  }

  //TdomSpec-generated:
  static boolean lookahead(SAXEventStream __s__, Extension __X__, boolean __order__)
  {
    // Only the start tag name decides the result; the extension and the order flag play no part.
    if(!__s__.lookaheadStartElement(name)) { return false; }
    return true;
  } 

  //TdomSpec-generated:
  public static Element_hDISTRIBUTED parse(SAXEventStream __s__
                                , Extension __X__
                                , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
    , TdomXmlException 
  {
    // The first location is taken before the start tag is consumed and the second before the end
    // tag, and setLocation records that span.
    Location __l0__ = __s__.getLocation();
    matchStartElement(__s__, name);
    // This collects the ethereals that lie between the start tag and the end tag.
    List __E__ = extractEthereals(__s__);
    Location __l1__ = __s__.getLocation();
    matchEndElement(__s__, name);
    Element_hDISTRIBUTED __rv__ = new Element_hDISTRIBUTED(); 
    __rv__.setLocation(__l0__, __l1__);

    // Ethereals read inside the element become its preceding ethereals; an empty list adds
    // nothing.
    if(!__E__.isEmpty())
    {
      __rv__.getPrecedingEthereals().addAll(__E__);
    }
    // A second extraction after the end tag picks up the ethereals that follow the element and
    // appends them to the trailing list of its ethereal container.
    __E__ = extractEthereals(__s__);
    if(!__E__.isEmpty())
    {
      __rv__.getEtherealContainer().getTrailingEthereals().addAll(__E__);
    }
    // The listener is told only after the location and ethereals are set, so it sees the finished
    // node; a null listener is allowed and skipped.
    if(__pl__ != null) { __pl__.element(__rv__); }
    return __rv__;
  }


  //TdomSpec-generated:
  static Element_hDISTRIBUTED[] semiparseStar(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException {
    ArrayList<Element_hDISTRIBUTED> __e__ = new ArrayList<Element_hDISTRIBUTED> ();
    while(lookahead(iterator, false))
    {
      __e__.add(Element_hDISTRIBUTED.semiparse(iterator));
    }
    return __e__.toArray(new Element_hDISTRIBUTED[__e__.size()]);
  }

  //TdomSpec-generated:
  static Element_hDISTRIBUTED[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException {
    ArrayList<Element_hDISTRIBUTED> __e__ = new ArrayList<Element_hDISTRIBUTED> ();
    do
    {
      __e__.add(Element_hDISTRIBUTED.semiparse(iterator));
    }
    while(lookahead(iterator, false));
    return __e__.toArray(new Element_hDISTRIBUTED[__e__.size()]);
  }

  //TdomSpec-generated:
  @Opt
  static Element_hDISTRIBUTED semiparseOptional(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException {
    if(lookahead(iterator, false))
    {
      return semiparse(iterator);
    }
    else
    {
      return null;
    }
  }

  //TdomSpec-generated:
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean order)
  {
    // This peeks without consuming. An exhausted iterator, or a first element whose tag index is
    // not 79, gives false.
    if(!iterator.hasNext()) { return false; }
    else if(iterator.lookahead(0).getTagIndex() != TAG_INDEX) { return false; }
    else { return true; }
  }

  //TdomSpec-generated:
  static Element_hDISTRIBUTED semiparse(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
  {
    // Unlike lookahead, running out of elements here is an error, reported as a
    // TdomContentEndException.
    if(!iterator.hasNext())
    {
      throw new TdomContentEndException(null);
    }
    Element _e = iterator.lookahead(0);
    if(_e.getTagIndex() == TAG_INDEX)
    {
      // The element is consumed with next and cast only after its tag index has matched.
      return (Element_hDISTRIBUTED) iterator.next();
    }
    else
    {
      // A mismatching element stays unconsumed; for example, a leading hEMPTY element with tag
      // index 76 ends here in an exception carrying its name.
      throw new TdomContentException((Element) null, _e.getName());
    }
  }  
    



  public void host(Visitor v)
  {
    // Double dispatch: the static type of this selects the visitor overload for hDISTRIBUTED.
    v.visit(this);
  }


  public void identify(BaseMatcher matcher)
  {
    // Matchers get the same double dispatch, with the action overload for this class.
    matcher.action(this);
  }


  //TdomSpec-generated:
  public final Element_hDISTRIBUTED checkRequiredAttrs()
  {
    // No attribute is required, so the check returns this unchanged and can be chained.
    return this;
  }
  

  //TdomSpec-generated:
//GEN_SCHEMA_SUPPORT-BEGIN
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Pairs the tag name with this class object so that schema support can map hDISTRIBUTED to
    // this type.
    return new TypedDTD.ElementInfo(name, Element_hDISTRIBUTED.class);
  }
  //TdomSpec-generated:
//GEN_SCHEMA_SUPPORT-END

}
