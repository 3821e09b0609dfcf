/*
 * Represents an empty `<=` operator element with no attributes and no child content, and provides
 * every way to obtain one: construction, SAX parsing, DOM parsing, semiparsing from an iterator of
 * already-built elements, and binary decoding. SAX parsing matches a start tag and an immediately
 * following end tag. It then builds an instance whose attribute hook receives that start tag's
 * attributes. Semiparsing picks elements by comparing their tag index with TAG_INDEX. The star,
 * plus and optional helpers repeat a lookahead-then-parse step, so an enclosing content model can
 * take zero or more, one or more, or at most one of these elements.
 */
package eu.lorbevio.tools.lljava.tdom;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/** Element content operator logical comparison `&lt;=`  */
@User
public class  
Element_leqOp 
extends Element_op 
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  

  /**
   * Returned by getTagIndex and compared with the head element's index in the iterator lookahead
   * and in semiparse, so this number is what tells a leqOp apart from other elements there.
   */
  public final static int TAG_INDEX = 77;


  public final static String TAG_NAME = "leqOp";
  
  static final String namespaceURI = "";  
  static final String prefix = "";

  static final String localName = "";

  /**
   * Built from TAG_NAME and shared by the constructors, the SAX start and end matching, the error
   * messages of semiparse and the interface info.
   */
  public final static NamespaceName name
  = new NamespaceName(TAG_NAME);
  
  



  /** Element content operator logical comparison `&lt;=`  */
  public 
  Element_leqOp
  ()
  {
    // Every public constructor keeps this order: superclass setup with the name, then attribute
    // initialisation, then the set hook last.
    super(name);
    
    initAttrs();
    set();
  }







  
  /**
   * Builds from a DOM element by handing it to the superclass constructor; reached through the DOM
   * parse and the ContentMapping constructor.
   */
  private 
  Element_leqOp
  (final org.w3c.dom.Element _e, final Extension _x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    super(_e);
    
  }

  Element_leqOp
  (final ContentMapping _cm, final Extension _x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Extracts the DOM element from the content mapping and continues with the DOM constructor.
    this(extractElement(_cm), _x, listener);
  }
  


  /** Element content operator logical comparison `&lt;=`  */
  @SafeVarargs
  public 
  Element_leqOp
  (final TypedSubstantial<Extension>... __subs)
  throws TDOMException
  {
    // Passes null attributes, so the semiparsing constructor skips initAttrs(Attributes) and runs
    // only the no-argument initialisation.
    this((Attributes)null, __subs);
  }






  


  /** Element content operator logical comparison `&lt;=`  */
  @SemiparsingConstructor
  @SafeVarargs
  public 
  Element_leqOp
  (@Opt final Attributes __attrs, final TypedSubstantial<Extension>... __subs)
  throws TDOMException
  {
    super(name);
    
    // Supplied attributes are applied before the no-argument initAttrs runs; with null attributes
    // only the latter runs.
    if(__attrs != null) { initAttrs(__attrs); }
    initAttrs();
    
    // The children go to semiparseEmpty, in line with the empty content the SAX parse accepts
    // between start and end tag.
    semiparseEmpty(__subs);
    set();
  }



  
  /**
   * Hook that the public constructors run last; it has nothing to set because the element has
   * neither attributes nor children.
   */
  public
  void
  set
  ()
  {
    
  }  

  
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  // Druck- und Encoding-Methoden
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  

  
  @Override
  public final void
  encode
  (final EncodingOutputStream __eos, final Extension ___x)
  throws IOException
  {
  }

  
  /**
   * Reads nothing from the stream and returns a fresh instance, mirroring encode, which writes
   * nothing; if either one starts writing or reading data, the other must change with it.
   */
  static Element_leqOp
  decode
  (final DecodingInputStream __dis, final Extension ___x)
  throws IOException, TDOMException
  {
    
    return new Element_leqOp();
    
  }
  

  /**
   * Adds nothing to the container, since this element has no child content to record.
   */
  @Override
  public void
  __dumpElementSnapshot
  (final List<TypedSubstantial<Extension>> __container)
  {
    
  }
  

  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  // Statische Klassenmerkmale (von außen)
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  
  @Override
  public final int
  getTagIndex
  ()
  {
    // Lets code that holds a general Element identify a leqOp by number, as the iterator lookahead
    // does.
    return TAG_INDEX;
  }


  /**
   * Static entry point for DOM-based parsing that delegates to the private DOM constructor.
   */
  static Element_leqOp 
  parse
  (final org.w3c.dom.Element _e, final Extension _x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    
    return new Element_leqOp(_e, _x, listener);
  }

  static Element_leqOp
  parse
  (final ContentMapping cm, final Extension x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    
    return new Element_leqOp(cm, x, listener);
  }

  
  /**
   * Cached by getParseClosure: created on the first call and returned unchanged on later calls.
   */
  private static TypedContent.ParsingConstructor<? extends Element_leqOp, Element, Extension, TDOMException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_leqOp, Element, Extension, TDOMException>
  getParseClosure ()
  {
    if (parseClosure == null)
    {
      // The two newInstance overloads send a content mapping to the DOM path and a SAX event
      // stream to the streaming parse.
      parseClosure = new TypedContent.ParsingConstructor<Element_leqOp, Element, Extension, TDOMException>()
       {
         @Override
         public Element_leqOp 
         newInstance
         (final ContentMapping cm, final Extension xterns,
          final TypedNode.ParseListener<Element> listener)
         throws TDOMException
         {
           return Element_leqOp.parse(cm, xterns, listener);
         }

         
         @Override
         public Element_leqOp
         newInstance
         (final SAXEventStream cm, final Extension xterns,
          final TypedNode.ParseListener<Element> listener)
         throws TDOMException
         {
           return Element_leqOp.parse(cm, xterns, listener);
         }
         
       };
    }
    return parseClosure;
  }

  

  /**
   * Uses the same lazy caching as parseClosure; the closure only forwards to decode.
   */
  private static TypedContent.DecodingConstructor<? extends Element_leqOp, Extension, TDOMException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_leqOp, Extension, TDOMException>
  getDecodeClosure ()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_leqOp, Extension, TDOMException>()
       {
         @Override
         public Element_leqOp
         newInstance
         (final DecodingInputStream cm, final Extension xterns)
         throws IOException, TDOMException
         {
           return Element_leqOp.decode(cm, xterns);
         }

         
       };
    }
    return decodeClosure;
  }

  
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  // Statische Klassenmerkmale (intern)
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  
  @Override
  protected void
  initAttrs
  (final Attributes __attrs)
  {
  }

  


  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  // Inhaltsmodell
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  
  static Element_leqOp[]
  parseStar
  (final SAXEventStream __esr, final Extension ___x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Collects matches until the lookahead fails, and returns an empty array when the head is not
    // a leqOp start tag.
    final List<Element_leqOp> __result = new ArrayList<Element_leqOp>();
    while(lookahead(__esr, ___x, false)) {
      __result.add(parse(__esr, ___x, listener));
    }
    return __result.toArray(new Element_leqOp[__result.size()]);
  }
  
  static Element_leqOp[]
  parsePlus
  (final SAXEventStream __esr, final Extension ___x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    final List<Element_leqOp> __result = new ArrayList<Element_leqOp>();
    // The first parse runs without a lookahead, so the head must already be a leqOp start tag;
    // later rounds stop at the first head that does not match, which gives at least one element.
    do {
      __result.add(parse(__esr, ___x, listener));
    } while (lookahead(__esr, ___x, false));
    return __result.toArray(new Element_leqOp[__result.size()]);
  }

  static Element_leqOp
  parseOptional
  (final SAXEventStream __esr, final Extension ___x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Returns null, not an empty array, when the head does not match.
    return lookahead(__esr, ___x, false) ? parse(__esr, ___x, listener) : null;    
  }

  static boolean
  lookahead
  (final SAXEventStream __esr, final Extension ___x, @SuppressWarnings("unused") final boolean ambiguous)
  {
    // Decides only on whether the head is a start tag with this element's name.
    if (__esr.lookaheadStartElement(name)) { return true; }
    return false;
  }

  public static Element_leqOp
  parse
  (final SAXEventStream eventstream, final Extension extensions,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Taken before the start tag is matched; together with loc_e, taken right after it, this
    // location spans the start tag and is stored on the result.
    final Location loc_s = eventstream.getLocation();


    final Attributes __attrs = matchStartElement(eventstream, name);
    final Location loc_e = eventstream.getLocation();

    // The end tag is matched right after the start tag with nothing parsed in between, so the
    // element is read as empty.
    matchEndElement(eventstream, name);
    
    // The anonymous subclass overrides the no-argument initAttrs, so the constructor's
    // initialisation step forwards the start tag's attributes to initAttrs(Attributes).
    final Element_leqOp result
    = new Element_leqOp()
    {
      @Override
      protected void
      initAttrs
      () 
      {
        super.initAttrs(__attrs);
      }
    };
    result.setLocation(loc_s, loc_e);
    // The listener is optional, and it is told about the element only after the location has been
    // set.
    if(listener != null) { listener.element(result); }
    return result;
  }
  
  
  static Element_leqOp[] 
  semiparseStar 
  (final LookaheadIterator<? extends Element> __i)
  throws TDOMException
  {
    // Consumes leqOp elements from the iterator while the head has this tag index, and returns an
    // empty array if the first one does not.
    final List<Element_leqOp> __result = new ArrayList<Element_leqOp>();
    while(lookahead(__i, false)){ __result.add(semiparse(__i)); }
    return __result.toArray(new Element_leqOp[__result.size()]);
  }

  
  static Element_leqOp[] 
  semiparsePlus 
  (final LookaheadIterator<? extends Element> __i)
  throws TDOMException
  {
    final List<Element_leqOp> __result = new ArrayList<Element_leqOp>();
    do
    {
      // Called before any lookahead, so semiparse raises its error when the first element is
      // missing or is a different element.
      __result.add(semiparse(__i));
    }
    while(lookahead(__i, false));
    return __result.toArray(new Element_leqOp[__result.size()]);
  }

  
  @Opt
  static Element_leqOp
  semiparseOptional
  (final LookaheadIterator<? extends Element> __i)
  throws TDOMException
  {
    // Null when the iterator is exhausted or the head is another element.
    return lookahead(__i, false) ? semiparse(__i) : null;
  }


  static boolean 
  lookahead 
  (final LookaheadIterator<? extends Element> __i, @SuppressWarnings("unused") final boolean a)
  {
    // hasNext is checked first, so an exhausted iterator gives false without looking up a head.
    return __i.hasNext() && __i.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  
  static Element_leqOp
  semiparse
  (final LookaheadIterator<? extends Element> __i)
  throws TDOMException
  {
    // End of input is reported separately from a wrong element.
    if (!__i.hasNext()) { throw new TDOMException("expected <" + name + ">, found end"); }
    final Element __e = __i.lookahead(0);    
    if(__e.getTagIndex() == TAG_INDEX)
    {
      // next is called only after the tag index has matched, so a mismatch leaves the iterator in
      // place, and the cast relies on that index check.
      return (Element_leqOp)__i.next();    
    }
    throw new TDOMException("expected <" + name + ">, found <" + __e.getName() + ">");
  }
  

  
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  // Sonstiges
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  

  @Override
  public void
  host 
  (final Visitor __worker)
  { __worker.visit(this); }



  /**
   * Calls back into the matcher with this concrete type, so the leqOp-specific action overload is
   * chosen.
   */
  @Override
  public void identify(BaseMatcher matcher)
  { matcher.action(this); }





  
  public final  Element_leqOp
  checkRequiredAttrs
  ()
  {
    // The element has no required attributes, so the check always passes and returns this for
    // chaining.
    return this;
  }

  
  
//------------------------------------------------------------------------
// Static module interface information

  public static @User TypedDTD.ElementInfo
  getInterfaceInfo
  ()
  {
    // Describes this element to the DTD by its name and class.
    return new TypedDTD.ElementInfo(name, Element_leqOp.class);
  }
  
}
