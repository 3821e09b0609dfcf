package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
import java.util.List;

import org.xml.sax.Attributes;

/**
 * GENERATED Java class for XML Elements.
 * <em>Never change manually!</em>
 * <p>
 * <p>
 * See {@link eu.lorbevio.tools.tdom.runtime.TypedElement} for common operations on
 * element objects.
 * <p>
 * Content model: <code>EMPTY</code>
 */
@User
public class Element_floatType extends Element_builtinType implements
    Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * Fixed index for independent and fast type identification.
   */
  public static final int TAG_INDEX = 228;
  /**
   * Tag name.
   */
  public static final String TAG_NAME = "floatType";
  /**
   * The namespace URI used for factory methods.
   */
  /*package*/ final static String namespaceURI = "";
  /**
   * The namespace prefix used for factory methods.
   */
  /*package*/ final static String prefix = "";
  /**
   * The namespace-local name used for factory methods.
   */
  /*package*/ final static String localName = "";
  /**
   * The {@link NamespaceName} for this element.
   */
  public final static NamespaceName name = new NamespaceName("floatType");
  
  /**
   * Full constructor with direct access to all content and attribute members.
   * This constructor will also be called internally to instantiate Elements
   * of type {@link Element_floatType}.
   */
  public Element_floatType() {
    // initAttrs() runs before set(), so the anonymous subclass made in parse(SAXEventStream, ...)
    // can apply the start tag's attributes during construction.
    super(name);
    
    initAttrs();
    set();
  }
  
  
  
  
  /**
   * Constructor used internally to parse <em>valid</em> DOM elements.
   */
  private Element_floatType(
      final org.w3c.dom.Element element,final Extension ext,TypedNode.ParseListener<Element> listener) throws TdomContentException {
    // The content model is EMPTY, so no ContentMapping is built and nothing is read from the DOM
    // element beyond what super does.
    super(element);
    
  }
  /**
   * Constructor used internally to parse <em>valid</em> DOM elements.
   */
  /*package*/ Element_floatType(
      ContentMapping cmap,final Extension ext,TypedNode.ParseListener<Element> listener) throws TdomContentException {
    this(extractElement(cmap),
         ext,listener);
  }
  /**
   * Component-based constructor.
   */
  @SafeVarargs
  public Element_floatType(
      TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException {
    // Passes null attributes. This is why callers of the two-argument form must write the leading
    // null explicitly.
    this(null, content);
  }
  
  /**
   * Component-based constructor for ad-hoc (partial) creation
   * (optional attributes will be missing, optional content chunks will be
   * missing, all {@link eu.lorbevio.tools.tdom.runtime.ProducedNodes} will be
   * empty, all mixed-content lists will be empty).
   * <p>
   * <em>BEWARE</em> that initial {@code null} is necessary in order for
   * this constructor to be properly called, it cannot be entirely omitted.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_floatType(
      final Attributes xml__attrs,
      TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException {
    super(name);
    // With null attributes, only the no-argument initAttrs() runs.
    if (xml__attrs!=null)
      initAttrs(xml__attrs);
    
    initAttrs();
    
    // The content model is EMPTY, so handling of any supplied components is left to semiparseEmpty
    // before set() runs.
    semiparseEmpty(content);
    
        set();
  }
  
  /**
   * There is no content to assign. set() is kept so every constructor follows the same
   * initAttrs-then-set order.
   */
  public void set() {
  }
  
  /**
   * Nothing is written for an EMPTY element, and decode reads nothing back. The two must stay
   * symmetric.
   */
  @Override
  public final void encode(final EncodingOutputStream eos, Extension ext) throws IOException {
  }
  
  /**
   * Decoder.
   * Supertype: builtinType
   * Content model: EMPTY
   */
  /*package*/ static Element_floatType decode(
      final DecodingInputStream dis, Extension ext) throws IOException, TdomContentException {
    
    // Consumes no bytes from dis; the instance carries no content.
    return new Element_floatType(
        );
  }
  /**
   * An EMPTY element contributes no slots.
   */
  @Override
  public void __dumpElementSnapshot(
      final List<TypedSubstantial<Extension>> slots) {
  }
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }
  
  
  static Element_floatType parse(
      final org.w3c.dom.Element element, final Extension ext,TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_floatType(element,ext,listener);
  }
  static Element_floatType parse(
      final ContentMapping cmap, final Extension ext,TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_floatType(cmap,ext,listener);
  }
  
  /**
   * A closure instance that can be used to replace the {@code parse()}
   * factory method by a built-in closure.
   */
  private static TypedContent.ParsingConstructor<? extends Element_floatType, Element, Extension, RuntimeException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_floatType, Element, Extension, RuntimeException> getParseClosure(){
    if (null == parseClosure)
      parseClosure = new TypedContent.ParsingConstructor<Element_floatType,Element,Extension, RuntimeException>() {
        public Element_floatType newInstance(ContentMapping cmap, Extension ext,TypedNode.ParseListener<Element> listener) throws TdomContentException {
          return Element_floatType.parse(cmap,ext,listener);
       }
       public Element_floatType newInstance(SAXEventStream stream, Extension ext,TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
          return Element_floatType.parse(stream,ext,listener);
       }
      };
    return parseClosure;
  }
  
  /**
   * A closure instance that can be used to replace the {@code decode()}
   * factory method by a built-in closure.
   */
  private static TypedContent.DecodingConstructor<? extends Element_floatType, Extension, RuntimeException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_floatType, Extension, RuntimeException> getDecodeClosure(){
    // Created on the first request and reused on later calls.
    if (null == decodeClosure)
      decodeClosure = new TypedContent.DecodingConstructor<Element_floatType,Extension, RuntimeException>() {
        public Element_floatType newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
          return Element_floatType.decode(in,ext);
       }
      };
    return decodeClosure;
  }
  
  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  @Override
  protected void initAttrs(Attributes attrs)
  {
    
  }
  /*package*/ static Element_floatType[] parseStar(SAXEventStream stream, final Extension ext,TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    List<Element_floatType> list =
      new java.util.ArrayList<Element_floatType>();
    // Returns an empty array, never null, when none follows.
    while (lookahead(stream,ext,false))
      list.add(parse(stream,ext,listener));
    return list.toArray(new Element_floatType[list.size()]);
  }
  /*package*/ static Element_floatType[] parsePlus(SAXEventStream stream, final Extension ext,TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    List<Element_floatType> list =
      new java.util.ArrayList<Element_floatType>();
    // The first parse is unconditional, so at least one floatType is required.
    do
      list.add(parse(stream,ext,listener));
    while (lookahead(stream,ext,false));
    return list.toArray(new Element_floatType[list.size()]);
  }
  /*package*/ static Element_floatType parseOptional(SAXEventStream stream, final Extension ext,TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    // Returns null, without consuming anything, when the next start tag is not floatType.
    if (lookahead(stream,ext,false))
      return parse(stream,ext,listener);
    else
      return null;
  }
  /*package*/ static boolean lookahead(final SAXEventStream stream, final Extension ext, final boolean strict)
  {
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }
  
  /**
   * The start and end tags are matched back to back. The end location is taken before
   * matchEndElement consumes the closing tag.
   */
  public static Element_floatType parse(SAXEventStream stream, final Extension ext,TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    // hold initial location for this element
    final Location location_begin = stream.getLocation();
    // get attributes and <b>open</b> this element
    final Attributes xml__attrs = matchStartElement(stream, name);
    
    // EMPTY content; <b>close</b> element
    // hold end location for this element
    final Location location_end = stream.getLocation();
    
    // get end tag event <b>after</b> content parsing
    matchEndElement(stream, name);
    
    // return an instance of Element_floatType
    Element_floatType result = new Element_floatType(
        ) {
          // Forwards the captured start-tag attributes when the constructor calls initAttrs().
          @Override
          protected void initAttrs() {initAttrs(xml__attrs);}
        };
    // move to correct location and signal this element to listener
    result.setLocation(location_begin, location_end);
    // The listener is optional and is notified only after the location is set.
    if (listener!=null) listener.element(result);
    return result;
  }
  /*package*/ static Element_floatType[] semiparseStar(final LookaheadIterator<? extends Element> stream) throws TdomContentException
  {
    List<Element_floatType> list =
      new java.util.ArrayList<Element_floatType>();
    while (lookahead(stream,false))
      list.add(semiparse(stream));
    return list.toArray(new Element_floatType[list.size()]);
  }
  /*package*/ static Element_floatType[] semiparsePlus(final LookaheadIterator<? extends Element> stream) throws TdomContentException
  {
    List<Element_floatType> list =
      new java.util.ArrayList<Element_floatType>();
    do
      list.add(semiparse(stream));
    while (lookahead(stream,false));
    return list.toArray(new Element_floatType[list.size()]);
  }
  @Opt
  /*package*/ static Element_floatType semiparseOptional(final LookaheadIterator<? extends Element> stream) throws TdomContentException
  {
    if (lookahead(stream,false))
      return semiparse(stream);
    else
      return null;
  }
  /*package*/ static boolean lookahead(final LookaheadIterator<? extends Element> stream, final boolean strict)
  {
    // Matching is by tag index. The hasNext test keeps lookahead(0) within the stream.
    if (stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }
  /*package*/ static Element_floatType semiparse(final LookaheadIterator<? extends Element> stream) throws TdomContentException
  {
    // The stream advances only on a match; a mismatch throws and leaves the stream where it was.
    if (!stream.hasNext())
      throw new TdomContentEndException(null);
    Element node = stream.lookahead(0);
    if (node.getTagIndex() == TAG_INDEX)
      return (Element_floatType)stream.next();
    else
      throw new TdomContentException(null, node.getName());
  }
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }
  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }
  /**
   * If more attributes except {@literal xsi:type} should be present in a typed element,
   * override method {@code initAttrs()} (without arguments) in the concrete type.
   * This will be called then in the corresponding factories and may
   * access the attribute values via their index.
   */
  public final Element_floatType checkRequiredAttrs() {
    // No required attributes exist; returns this for chaining.
    return this;
  }
  
  /**
   * @return Element's data for DTD closure.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new info object on every call.
    return new TypedDTD.ElementInfo(name, Element_floatType.class);
  }
}
