/*
 * Typed tree node for the empty "node" element, which tag index 32 identifies and which extends
 * Element_nodeType. Instances are read from a SAX event stream, with lookahead on the start tag
 * deciding whether the star, plus and optional forms parse another one. They can also be picked
 * from an iterator of already built elements by tag index, built from a DOM element or content
 * mapping, or decoded. Parse and decode factories are exposed as closures built once and cached in
 * static fields. Visitors and matchers dispatch to this type through host and identify.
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
public class Element_node extends Element_nodeType implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * getTagIndex returns this value, and semiparse and the iterator lookahead test it to recognise
   * a node element before casting.
   */
  public final static int TAG_INDEX = 32;
  public final static String TAG_NAME = "node";
  public final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * This name is checked against SAX start and end events and is passed to the superclass and to
   * getInterfaceInfo.
   */
  public final static NamespaceName name =
                      new NamespaceName ("node");
  
  /**
   * Creates an empty element with no location or ethereals attached, and both parse and decode
   * build on this constructor.
   */
  public Element_node () 
  {
    super (name);
    set ();
    
  }
  

  // full-arg constructor (private)
  private Element_node (org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The superclass handles the DOM element alone, and extension and listener are not used here.
    super (element);
    
  }
  
  // full-arg constructor (package access)
  Element_node (ContentMapping mapping,
                       Extension extension,
                       TypedNode.ParseListener<Element> listener)
             throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The inherited extractElement turns the mapping into a DOM element first, and then the
    // private DOM constructor runs.
    this (extractElement (mapping), extension, listener);
  }
  
 
  // pre-atts constructor (private)
  @SafeVarargs
  private Element_node (TypedAttribute.__PreAtts atts,
      TypedSubstantial<Extension> ... substantials)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super (name);
    // The substantials are passed to the inherited semiparseEmpty before set runs. The atts
    // argument only picks this overload.
    semiparseEmpty (substantials);
    set ();
  }
  
  // semi-arg constructor
  @SemiparsingConstructor
  @SafeVarargs
  public Element_node (@Opt Attributes attrs,
      TypedSubstantial<Extension> ... substantials)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    this (TypedAttribute.__preAtts, substantials);
    // Because attrs is marked @Opt, null is accepted and simply leaves attributes uninitialised.
    if (attrs!=null) 
    {
      initAttrsSafe (null, null, attrs);
    }
  }
  
  // semi-arg constructor (without attrs)
  @SafeVarargs
  public Element_node (
      TypedSubstantial<Extension> ... substantials)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Equivalent to calling the attrs constructor with no attributes.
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
  static Element_node decode (DecodingInputStream dis, Extension extension)
                                           throws IOException,
                                                  TdomContentException
  {
    // No data is taken from dis, and the decoded value is a new default element, mirroring encode,
    // which writes nothing.
    Element_node tdo = new Element_node ();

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
    // The index is fixed per class, which is why a match in semiparse is enough to cast to
    // Element_node.
    return TAG_INDEX;
  }
  
  // parse (multi-arg)
  static Element_node parse (org.w3c.dom.Element tdo,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_node (tdo, extension, listener);
  }
  
  // parse (multi-arg)
  static Element_node parse (ContentMapping dis,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_node (dis, extension, listener);
  }
  
  // cached parse closure
  private static TypedContent.ParsingConstructor<? extends Element_node, Element, Extension, TDOMException> parseClosure;
  
  // getParseClosure (multi-arg)
  static TypedContent.ParsingConstructor<? extends Element_node, Element, Extension, TDOMException> getParseClosure ()
  {
    // Created on the first call only, and every later call gets the same cached instance.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_node, Element, Extension, TDOMException>()
        {

          @Override
          public Element_node newInstance (ContentMapping mapping,
              Extension extension,
              TypedNode.ParseListener<Element> listener)
          throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            // Uses the mapping overload of parse and so the package-access mapping constructor.
            return Element_node.parse (mapping, extension, listener);
          }

          @Override
          public Element_node newInstance (SAXEventStream eventStream,
                          Extension extension,
                          TypedNode.ParseListener<Element> listener)
                   throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            // Uses the SAX parse below, with its location, ethereal and listener handling.
            return Element_node.parse (eventStream, extension, listener);
          }
          
        };
    }
    return parseClosure;
  }
  
  // cached decode closure
  private static TypedContent.DecodingConstructor<? extends Element_node, Extension, TdomContentException> decodeClosure;
  
  // getDecodeClosure
  static TypedContent.DecodingConstructor<? extends Element_node, Extension, TdomContentException> getDecodeClosure ()
  {
    // Built once on demand, like the parse closure.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_node, Extension, TdomContentException>()
        {

          @Override
          public Element_node newInstance (DecodingInputStream dis,
                          Extension extension)
                   throws IOException,
                          TdomContentException
          {
            return Element_node.decode (dis, extension);
          }
          
        };
    }
    return decodeClosure;
  }
  
  // p a r s e S t a r
  static Element_node[] parseStar (SAXEventStream eventStream,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener) 
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_node> l = new ArrayList<> ();
    // Keeps parsing while the next event is a node start tag, and zero matches give an empty
    // array. For example, three node elements before a different tag give an array of length 3.
    while (lookahead (eventStream, extension, false)) {
      l.add (parse (eventStream, extension, listener));
    }
    return l.toArray (new Element_node[l.size ()]);
  }
  
  
  // p a r s e P l u s
  static Element_node[] parsePlus (SAXEventStream eventStream,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener) 
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_node> l = new ArrayList<> ();
    // The do-while calls parse once before any lookahead, so at least one node element is
    // expected.
    do {
      l.add (parse (eventStream, extension, listener));
    } while (lookahead (eventStream, extension, false));
    return l.toArray (new Element_node[l.size ()]);
  }
  

  // p a r s e O p t i o n a l
  static Element_node parseOptional (SAXEventStream eventStream,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> listener) 
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null and consumes nothing when no node start tag comes next.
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
    // Decided by the element name alone, and the extension and ethereals arguments play no part.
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
  static public Element_node parse (SAXEventStream eventStream,
                           Extension extension,
                           TypedNode.ParseListener<Element> listener) 
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The location is recorded before the start tag is consumed, marking where the element begins.
    Location from = eventStream.getLocation ();

   matchStartElement (eventStream, name);

   // Picks up the ethereals that sit inside the element, between its start and end tags.
   List precedingEthereals = extractEthereals (eventStream);
  

    // The end location is taken before matching the end tag.
    Location to = eventStream.getLocation ();

    matchEndElement (eventStream, name);

    // The element object is made only after both tags have been consumed.
    Element_node ret = new Element_node ();
    ret.setLocation (from, to);
    if (  ! precedingEthereals.isEmpty ()) {
      ret.getPrecedingEthereals ().addAll (precedingEthereals);
    }

    // Ethereals that follow the end tag are attached as trailing ethereals of the ethereal
    // container.
    List trailingEthereals = extractEthereals (eventStream);
    if ( ! trailingEthereals.isEmpty ()) {
      ret.getEtherealContainer ().getTrailingEthereals ().addAll (
        trailingEthereals);
    }
    // An optional listener is told about the element after its location and ethereals are set.
    if (listener!=null) {listener.element (ret);} 
    return ret;
  }
  
  // s e m i p a r s e S t a r
  static Element_node[] semiparseStar (LookaheadIterator<? extends Element> data)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_node> l = new ArrayList<> ();
    // Takes node elements from the iterator until it is exhausted or a different tag index
    // appears.
    while (lookahead (data, false)) {
      l.add (semiparse (data));
    }
    return l.toArray (new Element_node[l.size ()]);
  }
  
  // s e m i p a r s e P l u s
  static Element_node[] semiparsePlus (LookaheadIterator<? extends Element> data)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_node> l = new ArrayList<> ();
    // The first element is taken unconditionally, so an empty iterator or a non-node element leads
    // to an exception from semiparse.
    do {
      l.add (semiparse (data));
    } while (lookahead (data, false));
    return l.toArray (new Element_node[l.size ()]);
  }
  
  // s e m i p a r s e  O p t i o n a l
  @Opt
  static Element_node semiparseOptional (LookaheadIterator<? extends Element> data)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null, with the iterator unchanged, when the next element is missing or not a node.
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
    // Testing hasNext first keeps lookahead(0) from being called past the end.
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
  static Element_node semiparse (LookaheadIterator<? extends Element> data)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // An exhausted iterator gets its own end-of-content exception, which is distinct from a
    // mismatch.
    if (! data.hasNext ()) 
    {
      throw new TdomContentEndException (null);
    }
    // Peeking here leaves the iterator untouched if the tag index does not match.
    Element node = data.lookahead (0);
    if (node.getTagIndex () == TAG_INDEX)  
    {
      // The element is consumed only on a match. For example, a next element with tag index 51
      // falls to the else branch and is reported by name.
      return (Element_node)data.next ();
    } 
    else 
    {
      throw new TdomContentException (null, node.getName ());
    }
  }
  
  // host()
  public void host (Visitor visitor)
  {
    // Passing this with its static type selects the visitor's overload for Element_node.
    visitor.visit (this);
  }

  // identify()
  public void identify (BaseMatcher matcher)
  {
    // Passing this with its static type selects the matcher's action overload for Element_node.
    matcher.action (this);
  }
  
  // c h e c k R e q u i r e d A t t r s ()
  public final Element_node checkRequiredAttrs ()
  {
    // The method has no attributes to verify and returns this so calls can be chained.
    return this;  // to provide a "builder" pattern
  }
  
  // getInterfaceInfo()
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() 
  {
    // Combines the element name and class into the typed DTD entry.
    return new TypedDTD.ElementInfo (name, Element_node.class);
  }

}
