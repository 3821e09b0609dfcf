/*
 * Models the LLJava element nativeModifier, an empty modifier node without attributes or content,
 * as a subtype of Element_modifier. The static entry points build instances from four kinds of
 * input: DOM nodes or content mappings, SAX event streams, lookahead iterators of existing
 * elements, and decoding streams. For streams, a start-tag peek decides whether another instance
 * follows, and parse consumes exactly one start tag and one end tag. For iterators, the head's tag
 * index, 96, is compared before the head is taken. Parse and decode closures are cached in static
 * fields on first use, so generic content code can call these entry points indirectly.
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

/**
 * The typed DOM element for the element type <code>nativeModifier</code>
 * in the markup language <i>LLJava</i>. <p>
 * 
 */
@User
public class Element_nativeModifier
       extends Element_modifier
       implements Visitable<Visitor>,
                  Matchable<BaseMatcher>
{
  
  // element type properties
  
  /** 
   * The <i>(unique)</i> tag index of this element type in the DTD.
   */
  public static final int TAG_INDEX = 96;
  
  /**
   * The name of this element type (as string).
   */
  public static final String TAG_NAME = "nativeModifier";
  
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  
  /**
   * Made from TAG_NAME. It is compared against start and end tags while stream parsing and shown
   * in semiparse errors.
   */
  public static final NamespaceName name
      = new NamespaceName(TAG_NAME);
  
  // methods
  
  /**
   * Constructs a new element from scratch.
   */
  public Element_nativeModifier()
  {
    super(name);

    // The attribute hook runs before set(). The stream parse method overrides this hook to feed in
    // the attributes it matched.
    initAttrs();

    set();
  }
  
  /**
   * Constructed from a parsed DOM representation.
   */
  private Element_nativeModifier(
      org.w3c.dom.Element dom, 
      Extension extension,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    super(dom);
  }

  /**
   * Constructed from a parsed DOM representation, given as ContentMapping object.
   */
  Element_nativeModifier(
      ContentMapping content,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    // Extracts the element from the content mapping, then reuses the private DOM constructor,
    // which hands only the DOM node to the superclass.
    this(extractElement(content), extension, listener);
  }

  /**
   * Constructs a semi-parsed element from scratch.
   * <p>
   * Convenience constructor for {@link #Element_nativeModifier(Attributes, TypedSubstantial...)
   * Element_nativeModifier(null, substantials)}. 
   */
  @SafeVarargs
  public Element_nativeModifier(
      TypedSubstantial<Extension> ... substantials)
          throws TDOMException
  {
    this(null, substantials);
  }

  /**
   * Constructs a semi-parsed element from scratch.
   * <p>
   * Each of the <code>substantials</code> must be a valid content element of 
   * this element type.
   * <p>
   * Call {@link #set()} after any modification (like adding/removing substantials,
   * changing attribute values). <i>User-defined code is possible at that point</i>. 
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_nativeModifier(
      @Opt Attributes attrs, 
      TypedSubstantial<Extension> ... substantials)
          throws TDOMException
  {
    super(name);

    // A null attribute set is allowed and simply skipped; initAttrs(Attributes) ignores its
    // argument in this class.
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    // semiparseEmpty receives the substantials because the type allows no content. set() is called
    // after everything else is initialised.
    semiparseEmpty(substantials);
    
    set();
  }
  
  /**
   * Called after any modification (like adding/removing substantials,
   * changing attribute values). <i>User-defined code should be called at that point</i>.
   */
  public void set()
  {}


  /**
   * Writes nothing: an element with no attributes and no children has no encoded data, and decode
   * reads none back.
   */
  @Override
  public final void encode(
      EncodingOutputStream os,
      Extension parseInfo)
          throws IOException
  {
    {/* empty element, nothing to encode */}
  }
  

  /**
   * Consumes nothing from the input and always yields a new empty element.
   */
  static Element_nativeModifier decode(
      DecodingInputStream is,
      Extension parseInfo)
          throws IOException, TDOMException
  {
    return new Element_nativeModifier();
  }

  /**
   * There are no children, so nothing is added to the list.
   */
  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> elements)
  {
    // nothing to do: There are no actual sub-elements
  }

  /**
   * Yields 96, which lookahead and semiparse over iterators test to tell this type apart from
   * other elements.
   */
  @Override
  public final int getTagIndex()
  {
    return  TAG_INDEX;
  }
  
  
  // static parsing methods

  static Element_nativeModifier parse(
      org.w3c.dom.Element dom, 
      Extension parseInfo,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    return new Element_nativeModifier(dom, parseInfo, listener);
  }  
  
  static Element_nativeModifier parse(
      ContentMapping content,
      Extension parseInfo,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    return new Element_nativeModifier(content, parseInfo, listener);
  }
  
  private static TypedContent.ParsingConstructor
  <? extends Element_nativeModifier, Element, Extension, TDOMException> parseClosure;

  /**
   * Lazy: the first call builds the closure and stores it; every later call returns that instance.
   * Each newInstance overload calls the static parse taking the same source type.
   */
  static TypedContent.ParsingConstructor
  <? extends Element_nativeModifier, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<
                                           Element_nativeModifier, Element, Extension, TDOMException> ()
      {
        @Override
        public Element_nativeModifier newInstance(
            ContentMapping content, 
            Extension ext,
            TypedNode.ParseListener<Element> listener)
                throws TDOMException
        {
          return parse(content, ext, listener);
        }

        @Override
        public Element_nativeModifier newInstance(
            SAXEventStream source, 
            Extension ext,
            TypedNode.ParseListener<Element> listener)
                throws TDOMException
        {
          return parse(source, ext, listener);
        }
      };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor
  <? extends Element_nativeModifier, Extension, TDOMException> decodeClosure;

  /**
   * Built once like the parse closure; its only method calls decode.
   */
  static TypedContent.DecodingConstructor
  <? extends Element_nativeModifier, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<
                                            Element_nativeModifier, Extension, TDOMException> ()
      {
        @Override
        public Element_nativeModifier newInstance(
            DecodingInputStream source, 
            Extension ext)
                throws IOException, TDOMException
        {
          return decode(source, ext);
        }
      };
    return decodeClosure;
  }

  // parse, parse* and lookahead* methods for nodes from a stream

  @Override
  protected void initAttrs(
      Attributes attrs)
  {
    // no attrs, nothing to do
  }
  
  /**
   * Accepts zero occurrences: if the next start tag is not nativeModifier, the loop never runs and
   * an empty array comes back. For example, three nativeModifier elements followed by something
   * else give an array of length 3 and leave the rest unread.
   */
  static Element_nativeModifier[] parseStar(
      SAXEventStream source, 
      Extension ext,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    ArrayList<Element_nativeModifier> list = new ArrayList<Element_nativeModifier>();
    while (lookahead(source, ext, false))
      { list.add(parse(source, ext, listener)); }
    return list.toArray(new Element_nativeModifier[list.size()]);
  }

  
  /**
   * The do-while calls parse before any lookahead, so the first element is mandatory and its
   * absence is handled by matchStartElement. Only later elements are guarded by lookahead.
   */
  static Element_nativeModifier[] parsePlus(
      SAXEventStream source, 
      Extension ext,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    ArrayList<Element_nativeModifier> list = new ArrayList<Element_nativeModifier>();
    do { list.add(parse(source, ext, listener)); }
    while (lookahead(source, ext, false));
    return list.toArray(new Element_nativeModifier[list.size()]);
  }

  
  /**
   * When the next start tag does not match, nothing is consumed and null is returned.
   */
  static Element_nativeModifier parseOptional(
      SAXEventStream source, 
      Extension ext,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    if (lookahead(source, ext, false))
    {
      return parse(source, ext, listener);
    }
    else
      return null;
  }

  
  /**
   * A pure peek at the upcoming start tag; the ext and deep arguments are not consulted.
   */
  static boolean lookahead(
      SAXEventStream source, 
      Extension ext, 
      boolean deep)
  {
    if (source.lookaheadStartElement(name))
    {
      return true;
    }
    else
      return false;
  }

  
  public static Element_nativeModifier parse(
      SAXEventStream source, 
      Extension ext,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    // Captured before matching so the location points at the start of the element.
    Location start = source.getLocation();
    
    final Attributes attrs = matchStartElement(
        source, 
        name);
    
    // Read between the start and end tags, so the span stored below stops at the start tag.
    Location end = source.getLocation();
    
    // The end tag has to follow directly, as this element holds no content.
    matchEndElement(source, name);
    
    // Overriding initAttrs() here makes the inherited constructor step apply the matched
    // attributes.
    Element_nativeModifier 
      doc = new Element_nativeModifier()
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        }
      };
    

    
    // Location is stored first, so the listener already sees it when notified.
    doc.setLocation(start, end);
    
    
    // A null listener is allowed; the element is then just returned.
    if (listener != null)
    {
      listener.element(doc);
    }
    
    return doc;
  }
  
  

  // (semi)parse, (semi)parse*, lookahead* and optional* methods for nodes from semi-parsed IFs

  static Element_nativeModifier[] semiparseStar(
      LookaheadIterator<? extends Element> substantials)
          throws TDOMException
  {
    // The same zero-or-more rule as parseStar, applied to prebuilt elements instead of SAX events.
    ArrayList<Element_nativeModifier> list = new ArrayList<Element_nativeModifier>();
    while (lookahead(substantials, false))
    {
      list.add(semiparse(substantials));
    }
    return list.toArray(new Element_nativeModifier[list.size()]);
  }

  
  /**
   * At least one element is demanded: an empty iterator or a head of another type makes the first
   * semiparse throw TDOMException.
   */
  static Element_nativeModifier[] semiparsePlus(
      LookaheadIterator<? extends Element> substantials)
          throws TDOMException
  {
    ArrayList<Element_nativeModifier> list = new ArrayList<Element_nativeModifier>();
    do
    {
      list.add(semiparse(substantials));
    }
    while (lookahead(substantials, false));
    return list.toArray(new Element_nativeModifier[list.size()]);
  }

  
  @Opt
  static Element_nativeModifier semiparseOptional(
      LookaheadIterator<? extends Element> substantials)
          throws TDOMException
  {
    // An exhausted iterator or a non-matching head leads to null without advancing.
    if (lookahead(substantials, false))
    {
      return semiparse(substantials);
    }
    else
      return null;
  }

  
  static boolean lookahead(
      LookaheadIterator<? extends Element> substantials, 
      boolean deep)
  {
    // Ends quietly with false when no elements remain; deep plays no part.
    if (!substantials.hasNext())
      return false;
    // Unchecked cast so that lookahead(0) returns the head as Element without advancing the
    // iterator.
    Element node = ((LookaheadIterator<Element>) substantials).lookahead(0);
    if (node.getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  
  static Element_nativeModifier semiparse(
      LookaheadIterator<? extends Element> substantials)
          throws TDOMException
  {
    // Reaching the end here raises TDOMException rather than returning false.
    if (!substantials.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element node = ((LookaheadIterator<Element>) substantials).lookahead(0);
    if (node.getTagIndex() == TAG_INDEX)
    {
      // The iterator advances only after the tag index matched; the cast depends on 96 being
      // unique to this type.
      return (Element_nativeModifier) substantials.next();
    }
    else
      throw new TDOMException("expected <" + name + ">, found <" + node.getName() + ">");
    
  }
  
  @Override
  public void host(
      Visitor visitor)
  {
    // Double dispatch: picks the visit overload declared for this element type.
    visitor.visit(this);
  }
  
  @Override
  public void identify(
      BaseMatcher id)
  {
    // Matcher counterpart of host, picking the action overload for this type.
    id.action(this);
  }
  
  public final Element_nativeModifier checkRequiredAttrs()
  {
    // Nothing to check without attributes; returning this keeps the call chainable.
    return this;// nothing to do
  }


  /**
   * Returns the type information of this element type.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Returns a freshly created info object each time, tying the element name to this class.
    return new TypedDTD.ElementInfo(name, Element_nativeModifier.class);
  }

}
