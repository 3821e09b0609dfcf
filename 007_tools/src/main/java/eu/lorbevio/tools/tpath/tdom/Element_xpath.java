package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * Definition of the element type "xpath".
 */
@User
public class Element_xpath
        extends Element
        implements Matchable<BaseMatcher>, Visitable<Visitor>
{
  /* ---------------- Constants ---------------- */
  /** The static tagging index of this element type */
  public static final int TAG_INDEX = 0;
  /** The original, XML tag name */
  public static final String TAG_NAME = "xpath";
  /**
   * These empty strings are not read in this class; identification uses name, which has no
   * namespace.
   */
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /** The namespace-qualified name */
  public static final NamespaceName name;
  static {
    // NamespaceName from the tag name only, so SAX matching compares the unqualified "xpath".
    name = new NamespaceName(TAG_NAME);
  }
  /* ---------------- Fields ---------------- */
  /** CONTENT: expr */
  Element_expr elem_1_expr;
  /* ---------------- Public constructors ---------------- */
  
  /** Constructs an instance, filling the attributes with their default values
   * and the given content. */
  public Element_xpath(Element_expr elem_1)
  {
    // Tags the node before set checks the child.
    super(name);
    // Dynamically dispatched; parse(SAXEventStream...) overrides it so the parsed attributes are
    // applied.
    initAttrs();
    this.set(elem_1);
  }
  /* ---------------- Non-public constructors ---------------- */
  /**
   * Constructs a new instance from a DOM element.
   * 
   * @param node
   *          The original DOM element to be parsed.
   * @param extension
   *          The extension object.
   * @param listener
   *          This processor receives the parsed nodes.
   * @throws TDOMException
   *           If the data does not match the definitions in this class.
   */
  private Element_xpath(org.w3c.dom.Element node,
                               Extension extension,
                               TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    // The DOM path skips initAttrs; xpath has no attributes, so nothing stays uninitialised.
    super(node);
    // attributes: none
    // Content:
    elem_1_expr = Element_expr.parse(DTD.dtd.parseContent(node), extension, listener);
  } /* constructor(org.w3c.dom.Element,...) */
  /**
   * Constructs a new instance from the element held by the content mapping.
   */
  /*package*/ Element_xpath(ContentMapping mapping,
                               Extension extension,
                               TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    // The mapping path shares all rules with the DOM constructor.
    this(extractElement(mapping), extension, listener);
  } /* constructor(ContentMapping,...) */
  
  /**
   * Constructs an instance, filling the attributes with their default values
   * and semiparsing the given content.
   * 
   * @param content
   *          the content
   */
  @SafeVarargs
  public Element_xpath(Element... content)
    throws TDOMException
  {
    // A null attribute list keeps the defaults.
    this(null, content);
  }
  /**
   * Constructs an instance by semiparsing the given sequence of content
   * elements.
   * 
   * @param attributes
   *          Optionally override the default values for the attributes.
   * @param content
   *          The sequence of elements forming the content.
   * @throws TDOMException
   *           If any of the contraints on the content or attributes are
   *           violated.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_xpath(@Opt Attributes attributes,
                               Element... content)
          throws TDOMException
  {
    // Attribute overrides come before the defaults, so defaults would win; both calls are empty
    // for xpath.
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    // The content must be exactly one expr: a wrong first element or any trailing element throws
    // TDOMException.
    LookaheadIterator<Element> iterator = new
      LookaheadIterator<Element>(content);
    this.set(Element_expr.semiparse(iterator));
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" +
                              ((Element)iterator.next()).getName() + ">");
  } /* constructor(Attributes, Element...) */
  
  /* ---------------- Content access ---------------- */
  public void set(Element_expr elem_1)
  {
    // checkStrict enforces the one required expr child for every assignment path.
    this.elem_1_expr = checkStrict("elem_1_expr", elem_1);
  }
  /* ---------------- Coding ---------------- */
  /**
   * Writes the content of this element to the given output stream.
   * 
   * @param output
   *          The output stream.
   * @param extension
   *          The extension object.
   */
  @Override
  public final void encode(EncodingOutputStream output, 
      Extension extension)
    throws IOException
  {
    // Writes the expr child only, with no wrapper data; decode depends on reading exactly one expr
    // back.
    elem_1_expr.encode(false, output, extension);
  } /* encode(EncodingOutputStream, Extension) */
  /**
   * <em>Decodes</em> a fragment of the binary string into a new instance of
   * this class.
   * 
   * @param input
   *          The binary string to be decoded
   * @param extension
   *          The extension object.
   * @return The newly constructed instance object.
   * @throws IOException
   *           If the decoding process fails for some reason.
   */
  /*package*/ static Element_xpath decode(DecodingInputStream input, 
      Extension extension)
    throws IOException, TdomContentException
  {
    // Reads one expr and rebuilds the wrapper through the public constructor.
    return new Element_xpath(
      Element_expr.decode(input, extension));
  } /* decode(DecodingInputStream, Extension) */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> items)
  {
    items.add(elem_1_expr);
  } /* __dumpElementSnapshot(java.util.List) */
  /* ---------------- Inherited methods ---------------- */
  @Override
  public final int getTagIndex()
  {
    // TAG_INDEX 0; lookahead and semiparse depend on it being unique in this DTD.
    return TAG_INDEX;
  } /* getTagIndex() */
  /* ---------------- Getters/setters ---------------- */
  /**
   * Accessor for attribute/element/content/child-content/assertion-text
   * CONTENT (singular, single instance) {@code elem_1_expr}.
   * 
   * @return The current value
   */
  @User
  public Element_expr getElem_1_expr()
  {
    return elem_1_expr;
  }
  /**
   * Setter for attribute/element/content/child-content/assertion-text CONTENT
   * (singular, single instance) {@code elem_1_expr}.
   * 
   * @param newElem_1_expr
   *          The new value.
   * @return The previous value
   */
  @User
  @SuppressWarnings("javadoc")
  public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
  {
    Element_expr prev = getElem_1_expr();
    // The previous value is captured first; if the check throws on null, the field keeps its old
    // value.
    elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
    return prev;
  }
  /* ---------------- Parser(s) methods ---------------- */
  /**
   * Parses an instance from a DOM element.
   */
  /*package*/ static Element_xpath parse(org.w3c.dom.Element node,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    return new Element_xpath(node, extension, listener);
  } /* parse(org.w3c.dom.Element, ...) */
  /**
   * Parses an instance from the element held by the content mapping.
   */
  /*package*/ static Element_xpath parse(ContentMapping mapping,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    return new Element_xpath(mapping, extension, listener);
  } /* parse(ContentMapping, ...) */
  /**
   * Returns the <em>binding</em> of this class to its parse-closure.
   * 
   * @return The closure
   */
  /*package*/
  static TypedContent.ParsingConstructor<? extends Element_xpath, Element, Extension, TDOMException> getParseClosure()
  {
    // Unsynchronised lazy init; a race may create duplicate but interchangeable closures.
    if (parseClosure == null)
      parseClosure = new
        TypedContent.ParsingConstructor<Element_xpath, Element, Extension, TDOMException>() {
          @Override
          public Element_xpath newInstance(ContentMapping node,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
                  throws TDOMException
          {
            return parse(node, extension, listener);
          } /* newInstance(ContentMapping, ..) */
          
          @Override
          public Element_xpath newInstance(SAXEventStream e,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
                  throws TDOMException
          {
            return parse(e, extension, listener);
          } /* newInstance(SAXEventStream, ..) */
        }; /* parseClosure (class) */
    return parseClosure;
  } /* getParseClosure() */
  /**
   * Returns the <em>binding</em> of this class to its decode-closure.
   * 
   * @return The closure
   */
  /*package*/
  static TypedContent.DecodingConstructor<? extends Element_xpath, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new
        TypedContent.DecodingConstructor<Element_xpath, Extension, TdomContentException>() {
          @Override
          public Element_xpath newInstance(DecodingInputStream s,
                                          Extension extension)
                  throws IOException, TdomContentException
          {
            return decode(s, extension);
          } /* newInstance(DecodingInputStream, ..) */
        }; /* decodeClosure (class) */
    return decodeClosure;
  } /* getDecodeClosure() */
  private static TypedContent.ParsingConstructor<? extends Element_xpath, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_xpath, Extension, TdomContentException> decodeClosure;
  
  /* ---------------- private initializations ---------------- */
  /** Instance specific initialization */
  @Override
  protected void initAttrs(Attributes list)
  {}
  
  /**
   * Parses zero or more {@code xpath} elements (star).
   * 
   * @param stream The input stream.
   * @param extension The extension object.
   * @param listener
   *          This processor receives the parsed nodes.
   * @return an array of instances of this class
   * @throws TDOMException
   *             if the SAX stream violates the DTD
   */
  /*package*/ static Element_xpath[] parseStar(SAXEventStream stream,
                                              Extension extension,
                                              TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    java.util.ArrayList<Element_xpath> collector = new java.util.ArrayList<Element_xpath>();
    // Stops at the first non-xpath event; no matches gives an empty array, not null.
    while (lookahead(stream, extension, false))
      collector.add(parse(stream, extension, listener));
    return collector.toArray(new Element_xpath[collector.size()]);
  } /* parseStar(SAXEventStream,extension,listener) */
  /**
   * Parses one or more {@code xpath} elements (plus).
   * 
   * @param stream
   *          The input stream.
   * @param extension
   *          The extension object.
   * @param listener
   *          This processor receives the parsed nodes.
   * @return an array of instances of this class
   * @throws TDOMException
   *           if the SAX stream violates the DTD
   */
  /*package*/
  static Element_xpath[] parsePlus(SAXEventStream stream,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
      java.util.ArrayList<Element_xpath> collector = new java.util.ArrayList<Element_xpath>();
      // Parses once unconditionally, so at least one xpath is required or matchStartElement
      // throws.
      do
          collector.add(parse(stream, extension, listener));
      while (lookahead(stream, extension, false));
      return collector.toArray(new Element_xpath[collector.size()]);
  } /* parsePlus(SAXEventStream,extension,listener) */
  /**
   * Parses zero or one {@code xpath} element (opt).
   * 
   * @param stream
   *          The input stream.
   * @param extension
   *          The extension object.
   * @param listener
   *          This processor receives the parsed nodes.
   * @return the instance
   * @throws TDOMException
   *           if the SAX stream violates the DTD
   */
  /*package*/
  static Element_xpath parseOptional(SAXEventStream stream,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
      // Returns null when the next event is not an xpath start tag.
      return lookahead(stream, extension, false) ? parse(stream, extension, listener): null;
  } /* parseOptional(SAXEventStream,extension,listener) */
  /**
   * Returns true, iff the next SAX event streams contains a
   * {@code xpath}.
   * 
   * @param stream
   *          The input stream.
   * @param extension
   *          The extension object.
   * @param forceTextOnly
   *          Not evaluated by this element type.
   * @return {@code true}, iff the next SAX event streams contains a
   *         {@code xpath}
   */
  @SuppressWarnings("unused")
  /*package*/
  static boolean lookahead(SAXEventStream stream,
                            Extension extension, 
                            boolean forceTextOnly)
  {
      // Peeks without consuming; the extension and forceTextOnly arguments are not used.
      if (stream.lookaheadStartElement(name))
          return true;
      return false;
  } /* lookahead(SAXEventStream,extension) */
  /**
   * Parses an instance of this element type from the SAX event stream.
   * 
   * @param stream
   *          The input stream.
   * @param extension
   *          The extension object.
   * @param listener
   *          This processor receives the parsed nodes.
   * @return the new instance.
   * @throws TDOMException
   *           If the data does not match the definitions in this class.
   */
  public static Element_xpath parse(SAXEventStream stream,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
      // Captured before the start tag so the span includes it.
      Location locationStart = stream.getLocation();
      // Kept final so the anonymous subclass below can apply these attributes during construction.
      final Attributes attrs = matchStartElement(stream, name);
      // Attributes: none
      // Element xpath/#1/ -> expr
      Element_expr elem_1 = Element_expr.parse(stream, extension, listener);
      // Termination of parsing
      Location locationEnd = stream.getLocation();
      // Fails if anything other than the end tag follows the single expr.
      matchEndElement(stream, name);
      // The override makes the constructor apply the parsed attributes; getTagIndex stays final,
      // returning 0.
      Element_xpath result = new Element_xpath(elem_1)
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        } /* initAttrs() */
      };
      result.setLocation(locationStart, locationEnd);
      // The listener is optional; the expr children have already been reported to it.
      if (listener != null)
        listener.element(result);
      return result;
  } /* parse(SAXEventStream, extension, listener) */
  /* ---------------- Semiparser(s) methods ---------------- */
  /**
   * Semiparses zero or more {@code xpath} elements (star).
   * 
   * @param iterator
   *          The input iterator.
   * @return an array of instances of this class
   * @throws TDOMException
   *           if the SAX stream violates the DTD
   */
  /*package*/
  static Element_xpath[] semiparseStar(LookaheadIterator<? extends Element> iterator)
          throws TDOMException
  {
      ArrayList<Element_xpath> collector = new java.util.ArrayList<Element_xpath>();
      while (lookahead(iterator,false))
          collector.add(semiparse(iterator));
      return collector.toArray(new Element_xpath[collector.size()]);
  } /* semiparseStar(LookaheadIterator) */
  /**
   * Semiparses one or more {@code xpath} elements (plus).
   * 
   * @param iterator
   *          The input iterator.
   * @return an array of instances of this class
   * @throws TDOMException
   *           if the SAX stream violates the DTD
   */
  /*package*/
  static Element_xpath[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
          throws TDOMException
  {
      ArrayList<Element_xpath> collector = new java.util.ArrayList<Element_xpath>();
      // An empty iterator throws instead of returning an empty array.
      do
          collector.add(semiparse(iterator));
      while (lookahead(iterator, false));
      return collector.toArray(new Element_xpath[collector.size()]);
  } /* semiparsePlus(LookaheadIterator) */
  /**
   * Semiparses zero or one {@code xpath} element (opt).
   * 
   * @param iterator
   *          The input iterator.
   * @return the instance
   * @throws TDOMException
   *           if the SAX stream violates the DTD
   */
  /*package*/
  @Opt
  static Element_xpath semiparseOptional(LookaheadIterator<? extends Element> iterator)
          throws TDOMException
  {
      return lookahead(iterator, false) ? semiparse(iterator) : null;
  } /* semiparseOptional(LookaheadIterator) */
  /**
   * Returns true, iff the next object from the iterator is an element of type
   * {@code xpath}.
   * 
   * @param iterator
   *          The input iterator.
   * @param forceTextOnly
   *          Not evaluated by this element type.
   * @return {@code true}, iff the next object from the iterator is an element
   *         of type {@code xpath}
   */
 /*package*/
  static boolean lookahead(LookaheadIterator<? extends Element> iterator,
                            boolean forceTextOnly)
  {
      // End of input counts as no match here, while semiparse treats it as an error.
      if (!iterator.hasNext())
          return false;
      Element node = iterator.lookahead(0);
      if (node.getTagIndex() == TAG_INDEX)
          return true;
      return false;
  } /* lookahead(LookaheadIteratior) */
  /**
   * Takes the next element from the iterator, which must be of this element
   * type.
   * 
   * @param iterator
   *          The input iterator.
   * @return The new instance object.
   * @throws TDOMException
   *           If the data does not match the definitions in this class.
   */
  static Element_xpath semiparse(LookaheadIterator<? extends Element> iterator)
          throws TDOMException
  {
      if (!iterator.hasNext())
          throw new TDOMException("expected <" + name + ">, found end");
      Element node = iterator.lookahead(0);
      // The cast below assumes tag index 0 belongs only to Element_xpath.
      if (node.getTagIndex() == TAG_INDEX)
          return (Element_xpath)iterator.next();
      // The mismatched element stays in the iterator.
      throw new TDOMException("expected <" + name + ">, found <" +
                              node.getName() + ">");
  } /* semiparse(LookaheadIterator) */
  /* ---------------- Visitation trilogy ---------------- */
  /** @see eu.lorbevio.tools.tdom.runtime.Visitable#host */
  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }
  /** @see eu.lorbevio.tools.tdom.runtime.Matchable#identify */
  @Override
  public void identify(BaseMatcher visitor)
  {
    visitor.action(this);
  }
  /** @return the this */
  public final Element_xpath checkRequiredAttrs()
  {
    return this;
  } /* checkRequiredAttrs() */
  /** return the interface name info */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
      return new TypedDTD.ElementInfo(name, Element_xpath.class);
  } /* getInterfaceInfo() */
} /* class Element_xpath */
