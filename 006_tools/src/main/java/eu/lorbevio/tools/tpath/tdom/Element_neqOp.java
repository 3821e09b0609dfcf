/*
 * Typed tree node for the empty "neqOp" element, which tag index 51 identifies and which extends
 * Element_equalityOp. Instances come from four sources: a SAX event stream, through parse and its
 * star, plus and optional forms, each gated by a start-tag lookahead; a sequence of already built
 * elements, through the semiparse family, gated by tag index; a DOM element or content mapping; or
 * a decoding stream. Factories for the mapping, SAX and decoding routes are handed out as closures
 * that are created on the first request and reused after that. Visitors and matchers reach the
 * concrete type through host and identify.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@Undocumented
public class Element_neqOp extends Element_equalityOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * getTagIndex returns this value, and the iterator-based lookahead and semiparse compare against
   * it, so it is what lets a generic Element be recognised and cast to this class.
   */
  public final static int TAG_INDEX = 51;
  public final static String TAG_NAME = "neqOp";
  public final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * This qualified name is matched against SAX start and end events, and it is also passed to the
   * superclass and to getInterfaceInfo.
   */
  public final static NamespaceName name =
                      new NamespaceName ("neqOp");
  
  /**
   * Builds an empty element with no location or ethereals. Both parse and decode start from this
   * constructor and fill in anything else afterwards.
   */
  public Element_neqOp () 
  {
    super (name);
    set ();
    
  }
  

  // full-arg constructor (private)
  private Element_neqOp (org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Construction from a DOM element is left entirely to the superclass, and the extension and
    // listener arguments are not consulted here.
    super (element);
    
  }
  
  // full-arg constructor (package access)
  Element_neqOp (ContentMapping mapping,
                       Extension extension,
                       TypedNode.ParseListener<Element> listener)
             throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The inherited extractElement reduces the content mapping to its DOM element, and then the
    // private DOM constructor takes over.
    this (extractElement (mapping), extension, listener);
  }
  
 
  // pre-atts constructor (private)
  @SafeVarargs
  private Element_neqOp (TypedAttribute.__PreAtts atts,
      TypedSubstantial<Extension> ... substantials)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super (name);
    // The substantials go to the inherited semiparseEmpty before set runs. The atts argument only
    // selects this overload and is not read.
    semiparseEmpty (substantials);
    set ();
  }
  
  // semi-arg constructor
  @SemiparsingConstructor
  @SafeVarargs
  public Element_neqOp (@Opt Attributes attrs,
      TypedSubstantial<Extension> ... substantials)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    this (TypedAttribute.__preAtts, substantials);
    // A null attrs, which the @Opt annotation allows, skips attribute initialisation entirely.
    if (attrs!=null) 
    {
      initAttrsSafe (null, null, attrs);
    }
  }
  
  // semi-arg constructor (without attrs)
  @SafeVarargs
  public Element_neqOp (
      TypedSubstantial<Extension> ... substantials)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Behaves the same as the attrs constructor when attrs is absent.
    this (TypedAttribute.__preAtts, substantials);
  }
  
  
  // set() 
  public void set ()
  {
    
  }


  // encode
  @Override
  final public void encode (EncodingOutputStream eos, Extension extension)
                      throws IOException 
  {

  }

  // decode
  static Element_neqOp decode (DecodingInputStream dis, Extension extension)
                                           throws IOException,
                                                  TdomContentException
  {
    // Nothing is read from dis, and the result is a fresh default-constructed element. This
    // matches encode, which writes nothing.
    Element_neqOp tdo = new Element_neqOp ();

    return tdo;
  }
  
  // dumpElementSnapshot
  @Override
  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> snapshot)
  {
    
  }

  // getTagIndex
  @Override
  final public int getTagIndex ()
  {
    // The value is fixed for the class, so a matching index in semiparse justifies the cast to
    // Element_neqOp.
    return TAG_INDEX;
  }
  
  // parse (multi-arg)
  static Element_neqOp parse (org.w3c.dom.Element tdo,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_neqOp (tdo, extension, listener);
  }
  
  // parse (multi-arg)
  static Element_neqOp parse (ContentMapping dis,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_neqOp (dis, extension, listener);
  }
  
  // cached parse closure
  private static TypedContent.ParsingConstructor<? extends Element_neqOp, Element, Extension, TDOMException> parseClosure;
  
  // getParseClosure (multi-arg)
  static TypedContent.ParsingConstructor<? extends Element_neqOp, Element, Extension, TDOMException> getParseClosure ()
  {
    // The closure is built lazily on the first call and kept in the static field, and later calls
    // return that same object.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_neqOp, Element, Extension, TDOMException>()
        {

          @Override
          public Element_neqOp newInstance (ContentMapping mapping,
              Extension extension,
              TypedNode.ParseListener<Element> listener)
          throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            // Goes to the mapping overload of parse, which in turn uses the package-access mapping
            // constructor.
            return Element_neqOp.parse (mapping, extension, listener);
          }

          @Override
          public Element_neqOp newInstance (SAXEventStream eventStream,
                          Extension extension,
                          TypedNode.ParseListener<Element> listener)
                   throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            // Goes to the SAX parse further down, which handles location tracking, ethereals and
            // the listener notification.
            return Element_neqOp.parse (eventStream, extension, listener);
          }
          
        };
    }
    return parseClosure;
  }
  
  // cached decode closure
  private static TypedContent.DecodingConstructor<? extends Element_neqOp, Extension, TdomContentException> decodeClosure;
  
  // getDecodeClosure
  static TypedContent.DecodingConstructor<? extends Element_neqOp, Extension, TdomContentException> getDecodeClosure ()
  {
    // Uses the same lazy build-once caching as the parse closure.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_neqOp, Extension, TdomContentException>()
        {

          @Override
          public Element_neqOp newInstance (DecodingInputStream dis,
                          Extension extension)
                   throws IOException,
                          TdomContentException
          {
            return Element_neqOp.decode (dis, extension);
          }
          
        };
    }
    return decodeClosure;
  }
  
  // p a r s e S t a r
  static Element_neqOp[] parseStar (SAXEventStream eventStream,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener) 
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_neqOp> l = new ArrayList<> ();
    // The loop stops at the first event that is not a neqOp start tag, and zero matches give an
    // empty array. For example, two neqOp elements followed by something else give an array of
    // length 2 and leave that other event unconsumed.
    while (lookahead (eventStream, extension, false)) {
      l.add (parse (eventStream, extension, listener));
    }
    return l.toArray (new Element_neqOp[l.size ()]);
  }
  
  
  // p a r s e P l u s
  static Element_neqOp[] parsePlus (SAXEventStream eventStream,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener) 
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_neqOp> l = new ArrayList<> ();
    // The first element goes to parse without a lookahead, so one occurrence is demanded, and only
    // further occurrences are checked before parsing.
    do {
      l.add (parse (eventStream, extension, listener));
    } while (lookahead (eventStream, extension, false));
    return l.toArray (new Element_neqOp[l.size ()]);
  }
  

  // p a r s e O p t i o n a l
  static Element_neqOp parseOptional (SAXEventStream eventStream,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> listener) 
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null without consuming anything when the next event is not a neqOp start tag.
    if (lookahead (eventStream, extension, false)) {
      return parse (eventStream, extension, listener);
    } else {
      return null;
    }
  }
  
  // l o o k a h e a d 
  static boolean lookahead (SAXEventStream eventStream,
                            Extension extension,
                            boolean ethereals)
  {
    // The answer depends on the element name alone, and the extension and ethereals arguments do
    // not affect it.
    if (eventStream.lookaheadStartElement (name))
    {
      return true;
    }
    else 
    {
      return false;
    }
  }

  // p a r s e
  static public Element_neqOp parse (SAXEventStream eventStream,
                           Extension extension,
                           TypedNode.ParseListener<Element> listener) 
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The source range starts here, before the start tag is consumed.
    Location from = eventStream.getLocation ();

   matchStartElement (eventStream, name);

   // Collects the ethereals between the start and end tag, since the element has no other content
   // to read there.
   List precedingEthereals = extractEthereals (eventStream);
  

    // The end of the range is taken before the end tag is consumed, so the recorded range stops at
    // the end tag's position.
    Location to = eventStream.getLocation ();

    matchEndElement (eventStream, name);

    // The result object is created only after both tags have been consumed.
    Element_neqOp ret = new Element_neqOp ();
    ret.setLocation (from, to);
    if (  ! precedingEthereals.isEmpty ()) {
      ret.getPrecedingEthereals ().addAll (precedingEthereals);
    }

    // Ethereals that follow the end tag are collected as well and stored as trailing ethereals on
    // the ethereal container instead of as preceding ones.
    List trailingEthereals = extractEthereals (eventStream);
    if ( ! trailingEthereals.isEmpty ()) {
      ret.getEtherealContainer ().getTrailingEthereals ().addAll (
        trailingEthereals);
    }
    // If a listener is given, it receives the element only once its location and ethereals are
    // attached.
    if (listener!=null) {listener.element (ret);} 
    return ret;
  }
  
  // s e m i p a r s e S t a r
  static Element_neqOp[] semiparseStar (LookaheadIterator<? extends Element> data)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_neqOp> l = new ArrayList<> ();
    // Consumes consecutive neqOp entries from the iterator. An exhausted iterator or a different
    // tag index ends the loop with whatever has been collected so far.
    while (lookahead (data, false)) {
      l.add (semiparse (data));
    }
    return l.toArray (new Element_neqOp[l.size ()]);
  }
  
  // s e m i p a r s e P l u s
  static Element_neqOp[] semiparsePlus (LookaheadIterator<? extends Element> data)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_neqOp> l = new ArrayList<> ();
    // The first call is unconditional, so an exhausted iterator raises TdomContentEndException and
    // a different element raises TdomContentException.
    do {
      l.add (semiparse (data));
    } while (lookahead (data, false));
    return l.toArray (new Element_neqOp[l.size ()]);
  }
  
  // s e m i p a r s e  O p t i o n a l
  @Opt
  static Element_neqOp semiparseOptional (LookaheadIterator<? extends Element> data)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null when the next element is absent or of another kind, and nothing is consumed in
    // that case.
    if (lookahead (data, false)) {
      return semiparse (data);
    } else {
      return null;
    }
  }
  
  // l o o k a h e a d 
  static boolean lookahead (LookaheadIterator<? extends Element> data, 
                            boolean ethereals)
  {
    // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
    if (data.hasNext () && data.lookahead (0).getTagIndex () == TAG_INDEX) 
    {
      return true;
    }
    else 
    {
      return false;
    }
  }
  
  // s e m i p a r s e 
  static Element_neqOp semiparse (LookaheadIterator<? extends Element> data)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Running out of elements is reported with the end-of-content exception, which keeps it apart
    // from the wrong-element case.
    if (! data.hasNext ()) 
    {
      throw new TdomContentEndException (null);
    }
    // Peeks without consuming, so a mismatch leaves the iterator where it was.
    Element node = data.lookahead (0);
    if (node.getTagIndex () == TAG_INDEX)  
    {
      // The element is consumed only at this point. For example, a next element with tag index 32
      // would instead reach the else branch and be reported by its name.
      return (Element_neqOp)data.next ();
    } 
    else 
    {
      throw new TdomContentException (null, node.getName ());
    }
  }
  
  // host()
  public void host (Visitor visitor)
  {
    // Passing this with its static type lets the visitor choose its neqOp overload.
    visitor.visit (this);
  }

  // identify()
  public void identify (BaseMatcher matcher)
  {
    // Passing this with its static type lets the matcher choose the action overload for neqOp.
    matcher.action (this);
  }
  
  // c h e c k R e q u i r e d A t t r s ()
  public final Element_neqOp checkRequiredAttrs ()
  {
    // With no required attributes to check, the method only returns this so calls can be chained.
    return this;  // to provide a "builder" pattern
  }
  
  // getInterfaceInfo()
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() 
  {
    // Pairs the element name with its class for the typed DTD description.
    return new TypedDTD.ElementInfo (name, Element_neqOp.class);
  }

}
