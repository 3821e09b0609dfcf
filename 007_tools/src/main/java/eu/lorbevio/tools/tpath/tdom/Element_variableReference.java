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
 * Definition of the element type "variableReference".
 */
@User
public class Element_variableReference
        extends Element_primaryExpr
        implements Matchable<BaseMatcher>, Visitable<Visitor>
{
  /* ---------------- Constants ---------------- */
  /** The static tagging index of this element type */
  public static final int TAG_INDEX = 64;
  /** The original, XML tag name */
  public static final String TAG_NAME = "variableReference";
  /**
   * These three strings are empty and nothing in this class reads them; the element is identified
   * through name, which carries no namespace.
   */
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /** The namespace-qualified name */
  public static final NamespaceName name;
  static {
    // Built from TAG_NAME alone, so lookahead and the start and end tag matches in parse compare
    // against an unqualified "variableReference".
    name = new NamespaceName(TAG_NAME);
  }
  /* ---------------- Fields ---------------- */
  /** CONTENT: qname */
  Element_qname elem_1_qname;
  /* ---------------- Public constructors ---------------- */
  
  /** Constructs an instance, filling the attributes with their default values
   * and the given content. */
  public Element_variableReference(Element_qname elem_1)
  {
    // The base class gets name before initAttrs and set run, so the node is already tagged when
    // set checks its content.
    super(name);
    // Dispatches dynamically; the anonymous subclass built in parse(SAXEventStream...) overrides
    // initAttrs so the parsed attribute list is applied here.
    initAttrs();
    // A null qname is passed to checkStrict through set, so the same rule applies as for the
    // setter.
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
  private Element_variableReference(org.w3c.dom.Element node,
                               Extension extension,
                               TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    // The DOM path does not call initAttrs; this element type declares no attributes, so nothing
    // is left unset.
    super(node);
    // attributes: none
    // Content:
    elem_1_qname = Element_qname.parse(DTD.dtd.parseContent(node), extension, listener);
  } /* constructor(org.w3c.dom.Element,...) */
  /**
   * Constructs a new instance from the element held by the content mapping.
   */
  /*package*/ Element_variableReference(ContentMapping mapping,
                               Extension extension,
                               TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    // Delegates to the DOM constructor, so a mapping and a DOM element give the same result.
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
  public Element_variableReference(Element... content)
    throws TDOMException
  {
    // A null attribute list makes the semiparsing constructor skip initAttrs(Attributes) and keep
    // the defaults.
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
  public Element_variableReference(@Opt Attributes attributes,
                               Element... content)
          throws TDOMException
  {
    // initAttrs(attributes) runs first and then initAttrs(), so defaults can overwrite the
    // supplied values; both are empty for this element type, so the order has no effect here.
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    // The content must be exactly one qname element; anything before it fails in semiparse, and
    // anything after it fails below.
    LookaheadIterator<Element> iterator = new
      LookaheadIterator<Element>(content);
    // Consumes the first element only if its tag index matches qname; otherwise TDOMException
    // names the element found.
    this.set(Element_qname.semiparse(iterator));
    // Trailing content is rejected rather than dropped, so given (qname, qname) the error names
    // the second element.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" +
                              ((Element)iterator.next()).getName() + ">");
  } /* constructor(Attributes, Element...) */
  
  /* ---------------- Content access ---------------- */
  public void set(Element_qname elem_1)
  {
    // checkStrict guards the single required child, so every assignment path shares one rule.
    this.elem_1_qname = checkStrict("elem_1_qname", elem_1);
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
    // Only the child is written; no tag or attribute data is emitted for this element, so decode
    // must rebuild it from the qname alone.
    elem_1_qname.encode(false, output, extension);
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
  /*package*/ static Element_variableReference decode(DecodingInputStream input, 
      Extension extension)
    throws IOException, TdomContentException
  {
    // Mirrors encode: reads exactly one qname and wraps it through the public constructor.
    return new Element_variableReference(
      Element_qname.decode(input, extension));
  } /* decode(DecodingInputStream, Extension) */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> items)
  {
    // Adds the single child; the snapshot holds one item per instance.
    items.add(elem_1_qname);
  } /* __dumpElementSnapshot(java.util.List) */
  /* ---------------- Inherited methods ---------------- */
  @Override
  public final int getTagIndex()
  {
    // Value 64 is what the semiparse lookahead compares against; it must stay unique among the
    // element types of this DTD.
    return TAG_INDEX;
  } /* getTagIndex() */
  /* ---------------- Getters/setters ---------------- */
  /**
   * Accessor for attribute/element/content/child-content/assertion-text
   * CONTENT (singular, single instance) {@code elem_1_qname}.
   * 
   * @return The current value
   */
  @User
  public Element_qname getElem_1_qname()
  {
    return elem_1_qname;
  }
  /**
   * Setter for attribute/element/content/child-content/assertion-text CONTENT
   * (singular, single instance) {@code elem_1_qname}.
   * 
   * @param newElem_1_qname
   *          The new value.
   * @return The previous value
   */
  @User
  @SuppressWarnings("javadoc")
  public Element_qname setElem_1_qname(Element_qname newElem_1_qname)
  {
    // The old value is read before the check, so a rejected null leaves the field unchanged.
    Element_qname prev = getElem_1_qname();
    elem_1_qname = checkStrict("newElem_1_qname", newElem_1_qname);
    return prev;
  }
  /* ---------------- Parser(s) methods ---------------- */
  /**
   * Parses an instance from a DOM element.
   */
  /*package*/ static Element_variableReference parse(org.w3c.dom.Element node,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    return new Element_variableReference(node, extension, listener);
  } /* parse(org.w3c.dom.Element, ...) */
  /**
   * Parses an instance from the element held by the content mapping.
   */
  /*package*/ static Element_variableReference parse(ContentMapping mapping,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    return new Element_variableReference(mapping, extension, listener);
  } /* parse(ContentMapping, ...) */
  /**
   * Returns the <em>binding</em> of this class to its parse-closure.
   * 
   * @return The closure
   */
  /*package*/
  static TypedContent.ParsingConstructor<? extends Element_variableReference, Element, Extension, TDOMException> getParseClosure()
  {
    // Lazy initialisation without synchronisation; concurrent first calls may build two equivalent
    // closures, and either one works.
    if (parseClosure == null)
      parseClosure = new
        TypedContent.ParsingConstructor<Element_variableReference, Element, Extension, TDOMException>() {
          @Override
          public Element_variableReference newInstance(ContentMapping node,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
                  throws TDOMException
          {
            // Passes the ContentMapping through to the DOM path.
            return parse(node, extension, listener);
          } /* newInstance(ContentMapping, ..) */
          
          @Override
          public Element_variableReference newInstance(SAXEventStream e,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
                  throws TDOMException
          {
            // Passes the SAX stream through to the streaming parser.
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
  static TypedContent.DecodingConstructor<? extends Element_variableReference, Extension, TdomContentException> getDecodeClosure()
  {
    // Same lazy pattern as getParseClosure.
    if (decodeClosure == null)
      decodeClosure = new
        TypedContent.DecodingConstructor<Element_variableReference, Extension, TdomContentException>() {
          @Override
          public Element_variableReference newInstance(DecodingInputStream s,
                                          Extension extension)
                  throws IOException, TdomContentException
          {
            return decode(s, extension);
          } /* newInstance(DecodingInputStream, ..) */
        }; /* decodeClosure (class) */
    return decodeClosure;
  } /* getDecodeClosure() */
  private static TypedContent.ParsingConstructor<? extends Element_variableReference, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_variableReference, Extension, TdomContentException> decodeClosure;
  
  /* ---------------- private initializations ---------------- */
  /** Instance specific initialization */
  @Override
  protected void initAttrs(Attributes list)
  {}
  
  /**
   * Parses zero or more {@code variableReference} elements (star).
   * 
   * @param stream The input stream.
   * @param extension The extension object.
   * @param listener
   *          This processor receives the parsed nodes.
   * @return an array of instances of this class
   * @throws TDOMException
   *             if the SAX stream violates the DTD
   */
  /*package*/ static Element_variableReference[] parseStar(SAXEventStream stream,
                                              Extension extension,
                                              TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    java.util.ArrayList<Element_variableReference> collector = new java.util.ArrayList<Element_variableReference>();
    // Stops at the first event that is not a variableReference start tag, so zero matches yield an
    // empty array.
    while (lookahead(stream, extension, false))
      collector.add(parse(stream, extension, listener));
    return collector.toArray(new Element_variableReference[collector.size()]);
  } /* parseStar(SAXEventStream,extension,listener) */
  /**
   * Parses one or more {@code variableReference} elements (plus).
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
  static Element_variableReference[] parsePlus(SAXEventStream stream,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
      java.util.ArrayList<Element_variableReference> collector = new java.util.ArrayList<Element_variableReference>();
      // The first element is parsed without a lookahead, so a missing one fails inside
      // matchStartElement instead of yielding an empty array.
      do
          collector.add(parse(stream, extension, listener));
      while (lookahead(stream, extension, false));
      return collector.toArray(new Element_variableReference[collector.size()]);
  } /* parsePlus(SAXEventStream,extension,listener) */
  /**
   * Parses zero or one {@code variableReference} element (opt).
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
  static Element_variableReference parseOptional(SAXEventStream stream,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
      // Returns null, not an empty instance, when the next event is not this element.
      return lookahead(stream, extension, false) ? parse(stream, extension, listener): null;
  } /* parseOptional(SAXEventStream,extension,listener) */
  /**
   * Returns true, iff the next SAX event streams contains a
   * {@code variableReference}.
   * 
   * @param stream
   *          The input stream.
   * @param extension
   *          The extension object.
   * @param forceTextOnly
   *          Not evaluated by this element type.
   * @return {@code true}, iff the next SAX event streams contains a
   *         {@code variableReference}
   */
  @SuppressWarnings("unused")
  /*package*/
  static boolean lookahead(SAXEventStream stream,
                            Extension extension, 
                            boolean forceTextOnly)
  {
      // Inspects the next event without consuming it; the extension and forceTextOnly arguments
      // are ignored.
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
  public static Element_variableReference parse(SAXEventStream stream,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
      // Taken before the start tag is consumed so the recorded span covers the whole element.
      Location locationStart = stream.getLocation();
      // The attributes are captured here because the anonymous subclass below applies them later,
      // during construction.
      final Attributes attrs = matchStartElement(stream, name);
      // Attributes: none
      // Element variableReference/#1/ -> qname
      Element_qname elem_1 = Element_qname.parse(stream, extension, listener);
      // Termination of parsing
      Location locationEnd = stream.getLocation();
      // Throws if any content follows the single qname before the end tag.
      matchEndElement(stream, name);
      // The anonymous subclass makes the constructor's initAttrs() call apply the parsed
      // attributes instead of the defaults; result is therefore a subclass, but getTagIndex is
      // final and still returns 64.
      Element_variableReference result = new Element_variableReference(elem_1)
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        } /* initAttrs() */
      };
      // Set after construction because the constructor has no location parameters.
      result.setLocation(locationStart, locationEnd);
      // The listener is optional and is notified only after the child has been reported, so
      // listener events run child-first.
      if (listener != null)
        listener.element(result);
      return result;
  } /* parse(SAXEventStream, extension, listener) */
  /* ---------------- Semiparser(s) methods ---------------- */
  /**
   * Semiparses zero or more {@code variableReference} elements (star).
   * 
   * @param iterator
   *          The input iterator.
   * @return an array of instances of this class
   * @throws TDOMException
   *           if the SAX stream violates the DTD
   */
  /*package*/
  static Element_variableReference[] semiparseStar(LookaheadIterator<? extends Element> iterator)
          throws TDOMException
  {
      ArrayList<Element_variableReference> collector = new java.util.ArrayList<Element_variableReference>();
      // Matches by tag index, not by name.
      while (lookahead(iterator,false))
          collector.add(semiparse(iterator));
      return collector.toArray(new Element_variableReference[collector.size()]);
  } /* semiparseStar(LookaheadIterator) */
  /**
   * Semiparses one or more {@code variableReference} elements (plus).
   * 
   * @param iterator
   *          The input iterator.
   * @return an array of instances of this class
   * @throws TDOMException
   *           if the SAX stream violates the DTD
   */
  /*package*/
  static Element_variableReference[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
          throws TDOMException
  {
      ArrayList<Element_variableReference> collector = new java.util.ArrayList<Element_variableReference>();
      // At least one element is required; an empty iterator throws "expected <variableReference>,
      // found end".
      do
          collector.add(semiparse(iterator));
      while (lookahead(iterator, false));
      return collector.toArray(new Element_variableReference[collector.size()]);
  } /* semiparsePlus(LookaheadIterator) */
  /**
   * Semiparses zero or one {@code variableReference} element (opt).
   * 
   * @param iterator
   *          The input iterator.
   * @return the instance
   * @throws TDOMException
   *           if the SAX stream violates the DTD
   */
  /*package*/
  @Opt
  static Element_variableReference semiparseOptional(LookaheadIterator<? extends Element> iterator)
          throws TDOMException
  {
      return lookahead(iterator, false) ? semiparse(iterator) : null;
  } /* semiparseOptional(LookaheadIterator) */
  /**
   * Returns true, iff the next object from the iterator is an element of type
   * {@code variableReference}.
   * 
   * @param iterator
   *          The input iterator.
   * @param forceTextOnly
   *          Not evaluated by this element type.
   * @return {@code true}, iff the next object from the iterator is an element
   *         of type {@code variableReference}
   */
 /*package*/
  static boolean lookahead(LookaheadIterator<? extends Element> iterator,
                            boolean forceTextOnly)
  {
      // An exhausted iterator means no match, not an error.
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
  static Element_variableReference semiparse(LookaheadIterator<? extends Element> iterator)
          throws TDOMException
  {
      if (!iterator.hasNext())
          throw new TDOMException("expected <" + name + ">, found end");
      Element node = iterator.lookahead(0);
      // The cast that follows relies on tag index 64 belonging only to this class.
      if (node.getTagIndex() == TAG_INDEX)
          return (Element_variableReference)iterator.next();
      // The element is not consumed, so a caller that catches the exception sees the same iterator
      // position.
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
  public final Element_variableReference checkRequiredAttrs()
  {
    return this;
  } /* checkRequiredAttrs() */
  /** return the interface name info */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
      return new TypedDTD.ElementInfo(name, Element_variableReference.class);
  } /* getInterfaceInfo() */
} /* class Element_variableReference */
