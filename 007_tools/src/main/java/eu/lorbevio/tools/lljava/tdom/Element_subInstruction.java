/*
 * Binds the empty XML element subInstruction to a typed node class under Element_arithInstruction,
 * and offers several ways to build one: directly, from a DOM element or content mapping, from a
 * SAX event stream, from a sequence of already-built typed elements (semiparsing), or from a
 * decoding stream. The element carries no content, and its attribute hook is empty, so a SAX parse
 * only matches a start and end tag and records their locations, while decode reads nothing.
 * Lookahead methods test whether the next item is this element, and the star, plus and optional
 * variants loop or branch on them. Lazily built static closures wrap parse and decode so generic
 * code can create instances without naming this class.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Binding for element <code>subInstruction</code>, which has empty content.
 */
@User
public class Element_subInstruction
extends Element_arithInstruction
implements Visitable<Visitor>,Matchable<BaseMatcher>
{
  /**
   * Numeric identity returned by getTagIndex; the semiparse lookahead compares tag indexes, not
   * names, so another element class reporting 50 would pass lookahead and then fail the cast in
   * semiparse.
   */
  public final static int TAG_INDEX = 50;
  // ======================================================================
  // = static components
  // ======================================================================
  
  /** Local Name of <code>subInstruction</code>.
   */
  public static final String TAG_NAME = "subInstruction";
  /** Namespace URI of <code>subInstruction</code>.
   */
  static final String namespaceURI = "";
  /** Namespace prefix of <code>subInstruction</code>.
   */
  static final String prefix = "";
  /** Qualified local name of <code>subInstruction</code>.
   */
  static final String localName = "";
  /** Qualified name of <code>subInstruction</code>.
   */
  public static final NamespaceName name = new NamespaceName("subInstruction");
  

  // ----------------------------------------------------------------------
  // - constructors
  // ----------------------------------------------------------------------
  public Element_subInstruction () {
    // The order matters: the superclass is set up with the name first, so the initAttrs call below
    // runs on a constructed base.
    super (name);
    // The no-argument initAttrs is the hook that the anonymous subclass in parse(SAXEventStream,
    // ...) overrides to feed in the attributes it captured, so it must run inside this
    // constructor.
    initAttrs ();
    // set is an empty tailoring hook, called last so it sees the initialised node.
    set ();
  }

  /**
   * Only passes the DOM node to the superclass; extension and linestamping are ignored here, and
   * neither initAttrs nor set is called.
   */
  private Element_subInstruction (org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> linestamping)
    throws TDOMException
  {
    super (node);     
  }  


  
  /**
   * Turns the mapping into a DOM element with extractElement and reuses the private DOM
   * constructor, so the same ignored-parameter behaviour applies.
   */
  Element_subInstruction (ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> linestamping)
    throws TDOMException
  { this (extractElement (mapping), extension, linestamping); }

  

  /**
   * Convenience form with no attributes; delegates to the semiparsing constructor with null.
   */
  @SafeVarargs
  public Element_subInstruction (TypedSubstantial<Extension> ... substantials)
    throws TDOMException
  { this (/* attrs= */ null, substantials); }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_subInstruction (
                      @Opt org.xml.sax.Attributes attributes,
                      TypedSubstantial<Extension> ... substantials)
      throws TDOMException
  {
    // Null attributes are allowed (marked @Opt); they are applied only when present, and
    // initAttrs(Attributes) is empty in this class anyway.
    super (name);
    if (attributes != null) {
      initAttrs (attributes);
    } // if
    initAttrs ();
    // The substantials go to semiparseEmpty after the attribute hooks, matching the element's
    // empty content model.
    semiparseEmpty (substantials);
    set ();
  }     

  public void set () {     
    // tailor this method !!!
  }
  
  // ----------------------------------------------------------------------
  // - codec
  // ----------------------------------------------------------------------
  
  @Override
  public final void encode (EncodingOutputStream stream, Extension extension)
      throws java.io.IOException
  { // optimization potential
  } 

  
  /**
   * Mirrors encode, which writes nothing: a fresh instance is returned without reading from the
   * stream.
   */
  static Element_subInstruction decode (DecodingInputStream stream, Extension extension)
      throws java.io.IOException, TDOMException
  {
    return new Element_subInstruction ();
  } 

  
 // ----------------------------------------------------------------------
  // - type adaptors
  // ----------------------------------------------------------------------
  
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> stack) 
  {
  }

  /**
   * Final, so the anonymous subclass created in parse still reports 50 and passes the tag-index
   * lookahead.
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
     
  static Element_subInstruction parse (org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> linestamping)
    throws TDOMException
  { return new Element_subInstruction (node, extension, linestamping); }     
  
  
  /**
   * Reached through the parse closure's ContentMapping entry point.
   */
  static Element_subInstruction parse (ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> linestamping)
    throws TDOMException    
  { return new Element_subInstruction (mapping, extension, linestamping); }
  
  

  /**
   * Cached single instance, created on the first getParseClosure call and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_subInstruction, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_subInstruction, Element, Extension, TDOMException> getParseClosure ()
  {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_subInstruction, Element, Extension, TDOMException> () {
          public Element_subInstruction newInstance (ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> linestamping)
            throws TDOMException { return parse (mapping, extension, linestamping); }
          // The SAX entry point dispatches to the public parse(SAXEventStream, ...) overload.
          public Element_subInstruction newInstance (SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
            throws TDOMException { return parse (handler, extension, linestamping); }
        };
    } // if
    return parseClosure;
  }
  

  /**
   * Cached like parseClosure, created on the first getDecodeClosure call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_subInstruction, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_subInstruction, Extension, TDOMException> getDecodeClosure ()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_subInstruction, Extension, TDOMException> () {
          public Element_subInstruction newInstance (DecodingInputStream stream, Extension extension)
            throws java.io.IOException, TDOMException { return decode (stream, extension); }
        };
    } // if
    return decodeClosure;
  }
  
 

  // ----------------------------------------------------------------------
  // - parsing and decoding
  // ----------------------------------------------------------------------
  
  @Override
  protected void initAttrs (org.xml.sax.Attributes attrs)
  {
  }
  
  
  /**
   * Zero or more: if the first lookahead fails, the result is an empty array.
   */
  static Element_subInstruction [] parseStar (SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
    throws TDOMException 
  {
    List<Element_subInstruction> list= new ArrayList<>();
    while (lookahead (handler, extension, false))
      list.add (parse (handler, extension, linestamping));
    return list.toArray(new Element_subInstruction [list.size ()]);
  }

  /**
   * The first element is parsed without a lookahead, so an absent element is left to
   * matchStartElement inside parse to report; further ones are taken while lookahead succeeds.
   */
  static Element_subInstruction [] parsePlus (SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
    throws TDOMException
  {
    List<Element_subInstruction> list= new ArrayList<>();
    do
      list.add (parse (handler, extension, linestamping));
    while (lookahead (handler, extension, false));
    return list.toArray(new Element_subInstruction [list.size ()]);
  }

 
  /**
   * Returns null instead of failing when the next start tag is not subInstruction.
   */
  static Element_subInstruction parseOptional (SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
    throws TDOMException
  {
    if (lookahead (handler, extension, false))
      return parse (handler, extension, linestamping);
    else
      return null;
  }
  
  
  /**
   * Only the start-element name is tested; the extension and the namespace flag play no part.
   */
  static boolean lookahead (SAXEventStream handler, Extension extension ,boolean allowBareNamespaceDeclarations)
  {
    if (handler.lookaheadStartElement (name))
      return true;
    return false;
  }

  
  public static Element_subInstruction parse (SAXEventStream handler, Extension extension, TypedNode.ParseListener<Element> linestamping)
      throws TDOMException
  {      
    // The start location is read before the start tag is consumed and the end location right after
    // it, so the recorded span covers only the start tag, not the end tag.
    final Location startLocation = handler.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement (handler, name);
    final Location endLocation = handler.getLocation();
    // The element has empty content, so the end tag must follow the start tag directly.
    matchEndElement (handler, name);
    // An anonymous subclass captures attrs; the no-argument constructor calls initAttrs(), which
    // forwards the captured attributes to initAttrs(Attributes).
    Element_subInstruction element = new Element_subInstruction()
      {
        @Override
        protected void initAttrs () { initAttrs (attrs); } 
      };
    // Locations are set after construction, because the constructor knows nothing of the stream.
    element.setLocation(startLocation, endLocation);
    // The listener is optional, and it is told about the element only after its location is set.
    if (linestamping != null) linestamping.element(element);
    return element;
  }
  

  /**
   *  Parses all elements {@linkplain Element_subInstruction Element_subInstruction} from {@code 'content'},
   *  until {@code 'lookahead'} does not recognize another {@code 'Element_subInstruction'}.
   */
  static Element_subInstruction[] semiparseStar (LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    // Stops at the first element whose tag index differs, leaving it unconsumed; an empty iterator
    // gives an empty array.
    List<Element_subInstruction> elements = new ArrayList<>();
    while (lookahead (content, false))
      elements.add (semiparse(content));
    return elements.toArray (new Element_subInstruction[elements.size()]);
  }  // semiparseStar
  
  
  /**
   *  Parses all elements {@linkplain Element_subInstruction Element_subInstruction}
   *  from {@code 'content'}, until {@code 'lookahead'} does not recognize another {@code 'Element_subInstruction'}.
   */
  static Element_subInstruction[] semiparsePlus (LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    List<Element_subInstruction> elements = new ArrayList<>();
    // The first element is taken unconditionally, so semiparse throws a TDOMException if the
    // iterator is empty or holds a different element.
    do
      elements.add (semiparse(content));
    while (lookahead (content, false));
    return elements.toArray (new Element_subInstruction[elements.size()]);
  }  // semiparsePlus
  
  
  /**
   * Parses an optional element {@linkplain Element_subInstruction Element_subInstruction} from {@code 'content'}.
   */
  @Opt
  static Element_subInstruction semiparseOptional (LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    // Returns null when nothing matches, without consuming anything.
    if (lookahead (content, false))
      return semiparse(content);
    else
      return null;
  }  // semiparseOptional
  
 
  
  static boolean lookahead (LookaheadIterator<? extends Element> content, boolean allowBareNamespaceDeclarations)
  {
    // The end of the content counts as no match rather than an error.
    if (!content.hasNext())
      return false;
    // Peeks at the next element without consuming it.
    Element token= content.lookahead(0);
    if (token.getTagIndex() == Element_subInstruction.TAG_INDEX)
      return true;
    return false;
  } 

  
  /**
   * Takes one element {@linkplain Element_subInstruction Element_subInstruction} from {@code 'content'}.
   */
  static Element_subInstruction semiparse (LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    // Unlike lookahead, running out of content is an error here.
    if (!content.hasNext())
      throw new TDOMException("expected <" + Element_subInstruction.name + ">, found end");
    Element token= content.lookahead(0);
    // The cast is reached only after the tag index matched, and only then is the element consumed
    // with next().
    if (token.getTagIndex() == Element_subInstruction.TAG_INDEX)
      return (Element_subInstruction) content.next();
    else    
      throw new TDOMException("expected <" + Element_subInstruction.name + ">, found <" + token.getName() + ">");
  }

  
  

  
  // ----------------------------------------------------------------------
  // - visiting and matching
  // ----------------------------------------------------------------------
  
  /**
   * Method for double dispatch.
   * After "host (v);" invokes v.visit(this).
  */
  @Override
  public void host (Visitor visitor)
  {
    // Double dispatch: the visitor's overload for this exact type is chosen at compile time.
    visitor.visit (this);
  }

  @Override
  public void identify (BaseMatcher matcher)
  {
    // Same dispatch for matchers, so BaseMatcher selects its action overload for subInstruction.
    matcher.action (this);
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
  public final Element_subInstruction checkRequiredAttrs ()
  {
    // No required attributes exist to check, so it returns this, which allows call chaining.
    return this;
  }
  
 

  // ======================================================================
  // = interface information
  // ======================================================================
  

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo ()
  { return new TypedDTD.ElementInfo (name, Element_subInstruction.class); }
  
}
