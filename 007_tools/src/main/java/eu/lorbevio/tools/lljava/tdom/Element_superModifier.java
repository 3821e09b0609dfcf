/*
 * Binds the empty XML element superModifier to a typed node class under Element_modifier, with the
 * same set of creation paths as the other generated element bindings: constructors, DOM and
 * content-mapping parsing, SAX parsing, semiparsing from typed elements, and decoding. With no
 * content and an empty attribute hook, parsing reduces to matching the start and end tags,
 * recording locations and notifying an optional listener. SAX lookahead tests the start-tag name,
 * while semiparse lookahead tests the tag index of the next typed element. Static closures, built
 * lazily on first request, expose parse and decode to generic callers.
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

/**
 * Binding for element <code>superModifier</code>, which has empty content.
 */
@User
public class Element_superModifier extends Element_modifier implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Index compared in the semiparse lookahead and returned by the final getTagIndex; 98 identifies
   * superModifier among typed elements, so it must be distinct from other classes' indexes for the
   * later cast to hold.
   */
  public final static int TAG_INDEX = 98;
  
  // ======================================================================
  // = static components
  // ======================================================================
  
  /** Local Name of <code>superModifier</code>. */
  public static final String TAG_NAME = "superModifier";
  /** Namespace URI of <code>superModifier</code>. */
  static final String namespaceURI = "";
  /** Namespace prefix of <code>superModifier</code>. */
  static final String prefix = "";
  /** Qualified local name of <code>superModifier</code>. */
  static final String localName = "";
  /** Qualified name of <code>superModifier</code>. */
  public static final NamespaceName name = new NamespaceName("superModifier");
  

  // ----------------------------------------------------------------------
  // - constructors
  // ----------------------------------------------------------------------
  
  /** Empty Constructor */
  public Element_superModifier()
  {
    // The name is fixed for every instance; the initAttrs call that follows is what the anonymous
    // subclass in parse overrides.
    super(name);
    // In a parsed instance this forwards the captured SAX attributes; otherwise it is the
    // inherited no-argument hook.
    initAttrs();
    set();
  }

  
  /**
   * Passes only the DOM node upward; extension and linestamping go unused, and set is not called
   * on this path.
   */
  private Element_superModifier (org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> linestamping)
      throws TDOMException
  {
    super(node);
  }  

  /**
   * Routes a content mapping through extractElement into the private DOM constructor.
   */
  Element_superModifier (ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> linestamping)
        throws TDOMException
    { this (extractElement(mapping), extension, linestamping); }

  
  /**
   * Null attributes select the no-attribute path of the semiparsing constructor.
   */
  @SafeVarargs
  public Element_superModifier (TypedSubstantial<Extension> ... substantials)
      throws TDOMException
    { this(/*attrs=*/null, substantials); }

  
  @SemiparsingConstructor
  @SafeVarargs
  public Element_superModifier(@Opt org.xml.sax.Attributes attributes, TypedSubstantial<Extension> ... substantials)
      throws TDOMException
  {
    // Attributes, when given, are applied before the no-argument hook, and semiparseEmpty then
    // checks the substantials against empty content.
    super(name);
    if (attributes != null)
    {
      initAttrs(attributes);
    }
    initAttrs();
    semiparseEmpty(substantials);
    set();
  }     

  
  /**
   * Empty tailoring hook, run at the end of the public constructors.
   */
  public void set() 
  { 
    // tailor this method !!!
  }
  
  
  // ----------------------------------------------------------------------
  // - codec
  // ----------------------------------------------------------------------
  
  @Override
  public final void encode(EncodingOutputStream stream, Extension extension) throws IOException
  { // optimization potential
  } 

  
  /**
   * Nothing is read, consistent with the empty encode; each call yields a new default instance.
   */
  static Element_superModifier decode(DecodingInputStream stream, Extension extension) throws IOException, TDOMException
  {
    return new Element_superModifier();
  } 

  
 // ----------------------------------------------------------------------
  // - type adaptors
  // ----------------------------------------------------------------------
  
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> stack) 
  {
  }

  
  /**
   * Final, so anonymous subclasses keep index 98 and still satisfy the tag-index lookahead and the
   * cast in semiparse.
   */
  @Override
  public final int getTagIndex()
  { return TAG_INDEX; }
  
  

  // ======================================================================
  // = runtime methods
  // ======================================================================
  

  // ----------------------------------------------------------------------
  // - content creation closures (verbal method use in support methods)
  // ----------------------------------------------------------------------
     
  static Element_superModifier parse(org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> linestamping)
      throws TDOMException
    { return new Element_superModifier(node, extension, linestamping); }     
  
  
  static Element_superModifier parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> linestamping)
        throws TDOMException    
    { return new Element_superModifier(mapping, extension, linestamping); }
  
  

  /**
   * Lazily created and then shared by every later getParseClosure call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_superModifier, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_superModifier, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_superModifier, Element, Extension, TDOMException>()
      {
        // Mapping-based creation, forwarded to the package-private parse overload.
        public Element_superModifier newInstance(ContentMapping mapping, Extension extension,TypedNode.ParseListener<Element> linestamping) throws TDOMException
        {
          return parse(mapping, extension, linestamping);
        }
        
        // Stream-based creation, forwarded to the public SAX parse.
        public Element_superModifier newInstance(SAXEventStream handler, Extension extension,TypedNode.ParseListener<Element> linestamping) throws TDOMException
        {
          return parse(handler, extension, linestamping);
        }
      };
    }
    return parseClosure;
  }
  

  /**
   * Lazily created like parseClosure and reused afterwards.
   */
  private static TypedContent.DecodingConstructor<? extends Element_superModifier, Extension, TDOMException> decodeClosure;

  
  static TypedContent.DecodingConstructor<? extends Element_superModifier, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_superModifier, Extension, TDOMException>()
      {
        public Element_superModifier newInstance(DecodingInputStream stream, Extension extension)
              throws java.io.IOException, TDOMException
        {
          return decode(stream, extension);
        }
      };
    }
    return decodeClosure;
  }
  
 

  // ----------------------------------------------------------------------
  // - parsing and decoding
  // ----------------------------------------------------------------------
  
  @Override
  protected void initAttrs(org.xml.sax.Attributes attrs)
  {
  }
  
  
  /**
   * Loops while the next start tag is superModifier; none present yields an empty array.
   */
  static Element_superModifier[] parseStar(SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
      throws TDOMException 
  {
    List<Element_superModifier> list= new ArrayList<>();
    while (lookahead(handler, extension, false))
      list.add(parse(handler, extension, linestamping));
    return list.toArray(new Element_superModifier[list.size()]);
  }

  
  /**
   * At least one: the first parse runs without checking, and later iterations run only after a
   * successful lookahead.
   */
  static Element_superModifier[] parsePlus(SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
      throws TDOMException
  {
    List<Element_superModifier> list= new ArrayList<>();
    do
      list.add(parse(handler, extension, linestamping));
    while (lookahead(handler, extension, false));
    return list.toArray(new Element_superModifier[list.size()]);
  }

 
  /**
   * Null signals absence; the stream is left untouched in that case.
   */
  static Element_superModifier parseOptional(SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
      throws TDOMException
  {
    if (lookahead(handler, extension, false))
      return parse(handler, extension, linestamping);
    else
      return null;
  }
  
  
  /**
   * Matches on the qualified name only; the extension and the bare-namespace flag do not affect
   * the result.
   */
  static boolean lookahead(SAXEventStream handler, Extension extension ,boolean allowBareNamespaceDeclarations)
  {
    if (handler.lookaheadStartElement(name))
      return true;
    return false;
  }

  
  public static Element_superModifier parse(SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
      throws TDOMException
  {      
    // The location before the start tag marks the start; the end location is taken after the start
    // tag, before the end tag is matched.
    final Location startLocation = handler.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement(handler, name);
    final Location endLocation = handler.getLocation();
    // Empty content means the end tag must come next.
    matchEndElement(handler, name);
    // The captured attrs reach initAttrs(Attributes), which is empty here, through the overridden
    // no-argument hook called by the constructor.
    Element_superModifier element = new Element_superModifier()
      {
        @Override
        protected void initAttrs () { initAttrs(attrs); } 
      };
    // Positions are attached only after the tags have been matched successfully; a failed match
    // throws before any element exists.
    element.setLocation(startLocation, endLocation);
    // An optional callback that receives the finished element.
    if (linestamping != null) linestamping.element(element);
    return element;
  }
  

  /**
   *  Parses all elements. 
   */
  static Element_superModifier[] semiparseStar(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    // Consumes consecutive superModifier elements and stops at the first other element or at the
    // end.
    List<Element_superModifier> elements = new ArrayList<>();
    while (lookahead(content, false))
      elements.add(semiparse(content));
    return elements.toArray(new Element_superModifier[elements.size()]);
  }  
  
  
  /**
   *  Parses all elements. 
   */
  static Element_superModifier[] semiparsePlus(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    // Requires one match; semiparse throws a TDOMException when the first item is missing or of
    // another type.
    List<Element_superModifier> elements = new ArrayList<>();
    do
      elements.add(semiparse(content));
    while (lookahead(content, false));
    return elements.toArray(new Element_superModifier[elements.size()]);
  }  
  
  
  /**
   * Parses an optional element.
   */
  @Opt
  static Element_superModifier semiparseOptional(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    // Consumes an element only when lookahead matched, otherwise returns null.
    if (lookahead(content, false))
      return semiparse(content);
    else
      return null;
  }  
  
 
  
  static boolean lookahead(LookaheadIterator<? extends Element> content, boolean allowBareNamespaceDeclarations)
  {
    // Running out of content gives false instead of an exception.
    if (!content.hasNext())
      return false;
    // Peeks at the first pending element without advancing the iterator.
    Element token = content.lookahead(0);
    if (token.getTagIndex() == TAG_INDEX)
      return true;
    return false;
  } 

  
  /**
   * Takes one element.
   */
  static Element_superModifier semiparse(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    // The message names the expected element and says the content has ended.
    if (!content.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element token = content.lookahead(0);
    // The index check guards the cast; on a match, next() consumes the element.
    if (token.getTagIndex() == TAG_INDEX)
      return (Element_superModifier) content.next();
    else{    
      // A mismatch leaves the iterator unchanged and reports both the expected and the found
      // element name.
      throw new TDOMException("expected <" + name + ">, found <" + token.getName() + ">");
    }
  } 

  
  

  
  // ----------------------------------------------------------------------
  // - visiting and matching
  // ----------------------------------------------------------------------
  
  /**
   * Method for double dispatch.
   * After "host (v);" invokes v.visit(this).
  */
  @Override
  public void host(Visitor visitor)
  {
    // Resolves to the visitor's visit overload for superModifier.
    visitor.visit(this);
  }

  
  @Override
  public void identify(BaseMatcher matcher)
  {
    // Resolves to the matcher's action overload for superModifier.
    matcher.action(this);
  }
  
  // ----------------------------------------------------------------------
  // - generic navigation 
  // ----------------------------------------------------------------------
  
  // ----------------------------------------------------------------------
  // - post processing
  // ----------------------------------------------------------------------

  
  /**
   *!!! this method should be empty in any createable implementation!!!
   */
  public final Element_superModifier checkRequiredAttrs()
  {
    // Nothing to verify, so it returns this unchanged for chaining.
    return this;
  }
  
 

  // ======================================================================
  // = interface information
  // ======================================================================
  

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  { return new TypedDTD.ElementInfo(name, Element_superModifier.class); }
  
}
