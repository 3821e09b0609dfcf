/*
 * Represents the attribute-free element hEMPTY, whose content model is empty, as a typed node. It
 * can be created directly, from a DOM element or content mapping, from a SAX event stream, from a
 * sequence of already built elements, or from a binary stream. For SAX input, a start-tag
 * lookahead is combined with parse, and the star, plus and optional helpers build a parent's
 * repetitions from that combination. The semiparse helpers do the same over a LookaheadIterator by
 * checking tag index 76. Lazily created static parse and decode closures forward generic
 * construction requests to the static methods, while host and identify dispatch the node to a
 * Visitor or BaseMatcher.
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
// <g>hEMPTY := ()</g>
@Undocumented
public class Element_hEMPTY
  extends Element
  implements Visitable<Visitor>
  , Matchable<BaseMatcher> {


  //TdomSpec-generated:
  public static final int TAG_INDEX = 76;
  /**
   * The content model is empty () and no attributes are declared.
   */
  public static final String TAG_NAME = "hEMPTY";

  //TdomSpec-generated:
  public static final String namespaceURI = "";
  
  //TdomSpec-generated:
  static final String prefix = "";
  
  //TdomSpec-generated:
  static final String localName = "";

  //TdomSpec-generated:
  public static final NamespaceName name = new NamespaceName(TAG_NAME);



  /**
   * Creates an instance without children; set is empty, so super(name) does all the initialising.
   */
  public Element_hEMPTY()
  {
    super(name);
    this.set();
  }



  //TdomSpec-generated:
  private Element_hEMPTY(org.w3c.dom.Element src
                          , Extension __X__
                          , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
  {
    // The superclass receives the DOM element; the extension and listener are not used, since
    // there is neither content nor attribute to read.
    super(src);


    }


  //TdomSpec-generated:
  Element_hEMPTY(ContentMapping src
                , Extension __X__
                , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
  {
    // The content mapping is reduced to a DOM element by extractElement and then handled by the
    // private DOM constructor.
    this(extractElement(src), __X__, __pl__);
  }


  //TdomSpec-generated:
  @SafeVarargs
  private Element_hEMPTY(TypedAttribute.__PreAtts preatts, TypedSubstantial<Extension>... __cc__)
    throws TdomContentException
  {
    super(name);

    
    // The supplied children are passed to the inherited semiparseEmpty before set; this class
    // holds no child field, because its grammar is ().
    this.semiparseEmpty(__cc__);
    this.set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_hEMPTY(@Opt Attributes __as__, TypedSubstantial<Extension>... __cc__)
    throws TdomContentException 
  {
    // Chaining through the pre-attribute marker means the children are processed before any
    // attributes.
    this(TypedAttribute.__preAtts, __cc__);

    // ****  ATTRIBUTES:
    if(__as__!= null)
    {
      // Attributes are handled only when supplied; both leading arguments are null because hEMPTY
      // declares no attributes.
      this.initAttrsSafe(null, null, __as__);  // No attributes
    }
  }

  @SafeVarargs
  public Element_hEMPTY(TypedSubstantial<Extension>... __cc__)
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
  static Element_hEMPTY decode(DecodingInputStream __is__, Extension __X__)
    throws IOException, TdomContentException {
    // Because encode writes nothing for this element, decode consumes nothing and just returns a
    // new instance.
    return new Element_hEMPTY();
  }

                                                                      
  //TdomSpec-generated:
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __childElements__) {
    
  }


  //TdomSpec-generated:
  public final int getTagIndex() { return TAG_INDEX; }




  //TdomSpec-generated:
  static Element_hEMPTY parse(org.w3c.dom.Element src
                      , Extension __X__
                      , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
  {
    return new Element_hEMPTY(src, __X__, __pl__);
  }


  //TdomSpec-generated:
  static Element_hEMPTY parse(ContentMapping src
                       , Extension __X__
                       , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
  {
    return new Element_hEMPTY(src, __X__, __pl__);
  }

                                                                                                                  
  //TdomSpec-generated:
  private static TypedContent.ParsingConstructor <? extends Element_hEMPTY, Element, Extension, RuntimeException> parseClosure;
  static  TypedContent.ParsingConstructor <? extends Element_hEMPTY, Element, Extension, RuntimeException> getParseClosure()
  {
    // The closure is built on the first call and stored statically, so later calls reuse it.
    if(parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor <Element_hEMPTY, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_hEMPTY newInstance(ContentMapping __m__
                                    , Extension __X__
                                    , TypedNode.ParseListener<Element> __pl__)
          throws TdomContentException 
        {
          // The ContentMapping argument selects the static parse overload that goes through the
          // DOM constructor.
          return parse(__m__, __X__, __pl__);
        }

        @Override
        public Element_hEMPTY newInstance(SAXEventStream __s__
                                    , Extension __X__
                                    , TypedNode.ParseListener<Element> __pl__)
          throws TdomContentException
          , TdomXmlException 
        {
          // The SAXEventStream argument selects the overload that consumes the start and end tags.
          return parse(__s__, __X__, __pl__);
        }
      };
    }
    return parseClosure;
  }

  //TdomSpec-generated:
  private static TypedContent.DecodingConstructor <? extends Element_hEMPTY, Extension, RuntimeException> decodeClosure;
  static  TypedContent.DecodingConstructor <? extends Element_hEMPTY, Extension, RuntimeException> getDecodeClosure()
  {
    // The decode closure follows the same lazy pattern in a separate field.
    if(decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor <Element_hEMPTY, Extension, RuntimeException>()
      {
        @Override
        public Element_hEMPTY newInstance(DecodingInputStream __is__, Extension __X__)
          throws IOException, TdomContentException 
        {
          return decode(__is__, __X__);
        }
      };
    }
    return decodeClosure;
  }


  //TdomSpec-generated:
  static Element_hEMPTY[] parseStar(SAXEventStream __s__
                            , Extension __X__
                            , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
    , TdomXmlException {
    ArrayList<Element_hEMPTY> __e__ = new ArrayList<Element_hEMPTY> ();
    // Zero or more: three consecutive hEMPTY start tags give three loop passes and an array of
    // length 3; when the next tag is anything else, the array is empty.
    while(lookahead(__s__, __X__, false))
    {
      __e__.add(parse(__s__, __X__, __pl__));
    }
    return __e__.toArray(new Element_hEMPTY[__e__.size()]);
  }

  //TdomSpec-generated:
  static Element_hEMPTY[] parsePlus(SAXEventStream __s__
                            , Extension __X__
                            , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
    , TdomXmlException 
  {
    ArrayList<Element_hEMPTY> __e__ = new ArrayList<Element_hEMPTY> ();
    do
    {
      // One or more: the first parse happens without a lookahead, so a missing hEMPTY start tag is
      // met by matchStartElement rather than returning an empty array.
      __e__.add(parse(__s__, __X__, __pl__));
    }
    while(lookahead(__s__, __X__, false));
    return __e__.toArray(new Element_hEMPTY[__e__.size()]);
  }

  //TdomSpec-generated:
  static Element_hEMPTY parseOptional(SAXEventStream __s__
                              , Extension __X__
                              , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
    , TdomXmlException 
  {
    // A non-matching next start tag yields null rather than an exception.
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
    // The decision rests on the start tag name alone; the extension and order arguments are
    // ignored.
    if(!__s__.lookaheadStartElement(name)) { return false; }
    return true;
  } 

  //TdomSpec-generated:
  public static Element_hEMPTY parse(SAXEventStream __s__
                            , Extension __X__
                            , TypedNode.ParseListener<Element> __pl__)
    throws TdomContentException 
    , TdomXmlException 
  {
    // The span stored by setLocation runs from before the start tag to just before the end tag.
    Location __l0__ = __s__.getLocation();
    matchStartElement(__s__, name);
    // These are the ethereals found between the start tag and the end tag.
    List __E__ = extractEthereals(__s__);
    Location __l1__ = __s__.getLocation();
    matchEndElement(__s__, name);
    Element_hEMPTY __rv__ = new Element_hEMPTY(); 
    __rv__.setLocation(__l0__, __l1__);

    // Inner ethereals are stored as the element's preceding ethereals, and only when there are
    // any.
    if(!__E__.isEmpty())
    {
      __rv__.getPrecedingEthereals().addAll(__E__);
    }
    // After the end tag, a second extraction gathers the ethereals that follow and appends them to
    // the trailing list of the ethereal container.
    __E__ = extractEthereals(__s__);
    if(!__E__.isEmpty())
    {
      __rv__.getEtherealContainer().getTrailingEthereals().addAll(__E__);
    }
    // The listener is notified once the node is complete; passing null skips notification.
    if(__pl__ != null) { __pl__.element(__rv__); }
    return __rv__;
  }


  //TdomSpec-generated:
  static Element_hEMPTY[] semiparseStar(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException {
    ArrayList<Element_hEMPTY> __e__ = new ArrayList<Element_hEMPTY> ();
    while(lookahead(iterator, false))
    {
      __e__.add(Element_hEMPTY.semiparse(iterator));
    }
    return __e__.toArray(new Element_hEMPTY[__e__.size()]);
  }

  //TdomSpec-generated:
  static Element_hEMPTY[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException {
    ArrayList<Element_hEMPTY> __e__ = new ArrayList<Element_hEMPTY> ();
    do
    {
      __e__.add(Element_hEMPTY.semiparse(iterator));
    }
    while(lookahead(iterator, false));
    return __e__.toArray(new Element_hEMPTY[__e__.size()]);
  }

  //TdomSpec-generated:
  @Opt
  static Element_hEMPTY semiparseOptional(LookaheadIterator<? extends Element> iterator)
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
    // This looks at the first element without consuming it, and returns false when the iterator is
    // exhausted or that element's tag index differs from 76.
    if(!iterator.hasNext()) { return false; }
    else if(iterator.lookahead(0).getTagIndex() != TAG_INDEX) { return false; }
    else { return true; }
  }

  //TdomSpec-generated:
  static Element_hEMPTY semiparse(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
  {
    // An exhausted iterator is an error here, reported as a TdomContentEndException, whereas
    // lookahead simply returns false.
    if(!iterator.hasNext())
    {
      throw new TdomContentEndException(null);
    }
    Element _e = iterator.lookahead(0);
    if(_e.getTagIndex() == TAG_INDEX)
    {
      // The element is consumed with next only after its tag index has been confirmed, which is
      // what makes the cast hold.
      return (Element_hEMPTY) iterator.next();
    }
    else
    {
      // The wrong element is left unconsumed; for example, a leading hDISTRIBUTED with tag index
      // 79 leads here, and the exception carries its name.
      throw new TdomContentException((Element) null, _e.getName());
    }
  }  
    



  public void host(Visitor v)
  {
    // Double dispatch: the static type of this picks the visitor overload for hEMPTY.
    v.visit(this);
  }


  public void identify(BaseMatcher matcher)
  {
    // The matcher receives the same double dispatch, with the action overload for this class.
    matcher.action(this);
  }


  //TdomSpec-generated:
  public final Element_hEMPTY checkRequiredAttrs()
  {
    // With no required attributes, the check just returns this, which allows chaining.
    return this;
  }
  

  //TdomSpec-generated:
//GEN_SCHEMA_SUPPORT-BEGIN
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Pairs the hEMPTY tag name with this class object for schema support.
    return new TypedDTD.ElementInfo(name, Element_hEMPTY.class);
  }
  //TdomSpec-generated:
//GEN_SCHEMA_SUPPORT-END

}
