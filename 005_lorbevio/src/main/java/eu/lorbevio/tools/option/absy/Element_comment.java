/*
 * Models the "comment" element of the option namespace: an optional NMTOKEN attribute "name" and
 * an array of Element_text children. Instances come from direct constructors, DOM parsing through
 * a ContentMapping, SAX event-stream parsing, semiparsing a flat list of already-built elements,
 * or binary decoding. Attribute values reach the object through the overridable initAttrs() hook.
 * Decode and SAX parse gather attributes before construction and pass them in through anonymous
 * subclasses that override this hook. The static parse and decode closures are created lazily and
 * shared, so generic content parsers can build this element without naming the class.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

@User
public class Element_comment extends Element
                               implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Typed attribute "name", with an empty namespace URI and prefix; it is implied, so it is
   * optional, not fixed, and has no default value.
   */
  @User
  public static
  class Attr_name
    extends NmTokenAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  { 
    @User
   @SuppressWarnings("synthetic-access")
    public
    static final NamespaceName namespaceName = new NamespaceName("", "", "name");
    /**
     * A null default means a missing attribute stays unspecified instead of being filled in.
     */
    final static @Opt String defaultValue = null;
    
    /**
     * A single shared sentinel marks the absent state. The static block flags it as unspecified,
     * and element fields refer to this very object when "name" is missing, so callers test absence
     * by identity.
     */
    public static final Attr_name unspecified = new Attr_name();
    
    static {Attr_name.unspecified.makeUnspecified();}

    Attr_name() {}
    
    Attr_name(@Opt String s) throws TdomAttributeSyntaxException {
      super(s);
    }
    
    @Override
    public
    void host(Visitor visitor) {visitor.visit(this);}

    @Override
    public
    void identify(Matcher matcher) {matcher.action(this);}
        
    @Override
    public final
    NamespaceName getNamespaceName() {return namespaceName;}
    
    @Override
    public
    void checkRequired() {}
    
   @User

    public static Attr_name from(org.w3c.dom.Element owner)
      throws TdomAttributeSyntaxException
    {
      // If the literal is absent, the shared sentinel is returned. Otherwise a new instance is
      // built, and a syntax exception from the constructor propagates to the caller.
      @Opt String literal = find(owner, namespaceName);
      return (literal!=null)?(new Attr_name(literal)):unspecified;
    }
    
   @User

    public static Attr_name from(Attributes attributes)
      throws TdomAttributeSyntaxException
    {
      @Opt String literal = find(attributes, namespaceName);
      return (literal!=null)?(new Attr_name(literal)):unspecified;
    }
    
    @Override
    public final
    boolean isOptional() {return true;}
        
    @Override
    public final
    boolean isFixed() {return false;}
        
    @Override
    public final
    String getDefaultValue() {return defaultValue;}
    
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);}
} // class end: Attr_name
  
  /**
   * Starts as the unspecified sentinel in every constructor shown and is replaced only by
   * initAttrs(Attributes) or getAttr_name, so it is never null here.
   */
  private Attr_name attr_name;
  @SuppressWarnings("null") // initialized by constructor
  eu.lorbevio.tools.option.absy.Element_text[] elems_1_text;

  public static final String TAG_NAME = "comment";
  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
  static final String prefix = "";
  static final String localName = "comment";
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
  /**
   * Semiparsing compares this index, not the element name, to pick comment elements out of a mixed
   * Element sequence.
   */
  public static final int TAG_INDEX = 6;
  /**
   * A shared empty array for the no-content constructors; set clones its argument, so this array
   * itself is never stored as content.
   */
  private final static Element_text[] ZERO_CONSTRUCTOR_ARG = new Element_text[] { };
  
  @SuppressWarnings("synthetic-access")
  @User

  public Element_comment(eu.lorbevio.tools.option.absy.Element_text... elems_1_text)
    throws TdomAttributeSyntaxException
  {
    // The order matters: superclass, sentinel attribute, initAttrs hook, safe initialization, then
    // content. Anonymous subclasses in decode and parse override the hook so their captured
    // attributes are applied here. A syntax exception gets this element attached as context before
    // it is rethrown.
    super(name);
    this.attr_name = Attr_name.unspecified;
    // possibly initialize values (from 'fixed' or 'default')
    try{ initAttrs(); }
    catch (TdomAttributeSyntaxException ex)
    { ex.setContext(this); throw ex; }
    initAttrsSafe();
    set(elems_1_text);
      
  }

    
  @SuppressWarnings("null")
  private
  Element_comment(org.w3c.dom.Element element,
                  Extension extension,
                  TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException, TdomContentException
  {
    // The DOM path never calls the initAttrs hook: the attribute is read straight from the DOM
    // element and the text children come from the DTD's content mapping via the Element_text parse
    // closure.
    super(element);
    ContentMapping mapping = DTD.dtd.parseContent(element);
    this.attr_name = Attr_name.from(element);
    this.elems_1_text = TypedElement.parsePlus(Element_text.getParseClosure(), mapping, extension, listener, Element_text.class);
}

  Element_comment(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
  {
    // Pulls the DOM element out of the mapping and delegates to the private DOM constructor.
    this(Element.extractElement(mapping), extension, listener);
  }

  /** Constructor for internal use: safely initializes attributes not to clutter API */
  public Element_comment(TypedAttribute.SafeValues values 
                                       , eu.lorbevio.tools.option.absy.Element_text... elems_1_text
                                       )
  {
    // Skips the initAttrs hook, so unlike the other public constructor this one cannot throw a
    // syntax exception.
    super(name);
    this.attr_name = Attr_name.unspecified;
    initAttrsSafe();
    set(elems_1_text);
  }
  
  /** Constructor without content elements */
  public Element_comment()
    throws TdomAttributeSyntaxException
  {
    this(ZERO_CONSTRUCTOR_ARG);
  }
  
  /** Constructor without content elements, 
      initializing attributes not to clutter API
  */
  public Element_comment(TypedAttribute.SafeValues values)
  {
    this(values, ZERO_CONSTRUCTOR_ARG);
  }
  
  /* Constructor for repetitions of this element, for group contents, streams */
  @SuppressWarnings("null")
  @SafeVarargs
  private Element_comment(TypedAttribute.__PreAtts preatts, Element... elements)
    throws TdomContentException
  {
    // The preatts argument only selects this overload. A lookahead iterator consumes the leading
    // run of text elements, and anything left over is an error. Example: (text, text, comment)
    // fills two texts, then the remaining comment raises TdomContentException carrying its name.
    super(name);
    this.attr_name = Attr_name.unspecified;
    LookaheadIterator<Element> streamLA
      = new LookaheadIterator<Element>(elements);
    set(Element_text.semiparsePlus(streamLA));
    if (streamLA.hasNext())
    { throw new TdomContentException(null, streamLA.next().getName()); }
  }
  
  /* Semiparsing constructor taking SAX attributes and content elements */
  @SemiparsingConstructor
  @SafeVarargs
  @User

  public Element_comment(@Opt Attributes attributes,
    Element... elements
)
    throws TdomContentException, TdomAttributeSyntaxException 
  {
    // Content is checked first. SAX attributes, when supplied, then set "name" before the hook
    // runs; with null attributes, "name" stays unspecified.
    this(TypedAttribute.__preAtts, elements);
    if (attributes != null) { initAttrs(attributes); }
    try { initAttrs(); }
    catch (TdomAttributeSyntaxException ex) {ex.setContext(this);throw ex;}
    initAttrsSafe();
  }
  
  @SafeVarargs
  @User

  public Element_comment(
    Element... elements)
    throws TdomContentException, TdomAttributeSyntaxException
  { this(TypedAttribute.__preAtts, elements); }
  
  @User

  public void 
  set(eu.lorbevio.tools.option.absy.Element_text... elems_1_text)
  {
    // The clone keeps later changes to the caller's array from altering this element's content
    // before checkPlus validates it.
    this.elems_1_text 
      = checkPlus("elems_1_text", ((eu.lorbevio.tools.option.absy.Element_text[]) elems_1_text.clone()));
  }
  
  @Override
  public final
  void encode(EncodingOutputStream stream,Extension extension)
    throws IOException
  {
    // The attribute is written before the children; decode reads them in the same order, so the
    // two must be changed together.
    new TypedElement.AttributeEncoder(stream).encode(this.attr_name, extension);
    encodePlus(false, this.elems_1_text, stream, extension);
  }
  
  static
  Element_comment 
  decode(DecodingInputStream stream,Extension extension)
    throws TdomAttributeException, IOException, TdomContentException
  {
    // decode(1) reads one attribute slot, matching the single attribute written by encode. The
    // result is held in a final local so the overriding initAttrs can apply it during
    // construction.
    final Attributes attributes = new TypedElement.AttributeDecoder(stream).decode(1);
    return new Element_comment((Element_text[]) decodePlus(Element_text.getDecodeClosure(), stream, extension, Element_text.class))
      {
        @Override
        protected
        void initAttrs()
          throws TdomAttributeSyntaxException
        { initAttrs(attributes); }
      };
  }
  
  @Override
  public
  void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snap)
  {
    // Adds only the text children to the snapshot; the attribute is not included.
    for (Element_text nested : this.elems_1_text)
    { snap.add(nested); }
  }
  
  @Override
  public final
  int getTagIndex() {return TAG_INDEX;}
  
  @User

  public final
  Attr_name getAttr_name() 
  { 
    // On the first call, the shared sentinel is replaced by a fresh per-element instance. Callers
    // therefore get an object owned by this element and never the shared unspecified one.
    if (this.attr_name == Attr_name.unspecified)
    { this.attr_name = new Attr_name(); }
    return this.attr_name;
  }
  
  @User

  public final
  Attr_name readAttr_name() {return this.attr_name;}  
  
  @SuppressWarnings("null")
  @Override
  protected
  TypedAttribute[] __getAllAttrs() {return new TypedAttribute[] {attr_name };}
  
  @User

  public Element_text[] 
  getElems_1_text()
  {return this.elems_1_text;}
  
  @User

  public Element_text 
  getElem_1_text(int i)
  {return this.elems_1_text[i];}
  
  public
  int countElems_1_text()
  {return this.elems_1_text.length;}
  
  @User

  public void 
  visitElems_1_text(Visitor visitor)
  {
    for (int i=0; i<this.elems_1_text.length; i++)
    { visitor.visit(this.elems_1_text[i]); }
  }
  
  @User

  public eu.lorbevio.tools.option.absy.Element_text 
  setElem_1_text(int i, eu.lorbevio.tools.option.absy.Element_text newElem_1_text)
  {
    // Reading the old value first means a bad index throws before anything is written. checkStrict
    // then validates the replacement, and the previous element is returned.
    Element_text old = getElem_1_text(i);
    this.elems_1_text[i] = checkStrict("newElem_1_text", newElem_1_text);
    return old;
  }
  
  @User

  public eu.lorbevio.tools.option.absy.Element_text[] 
  setElems_1_text(eu.lorbevio.tools.option.absy.Element_text... newElems_1_text)
  {
    Element_text[] old = this.elems_1_text;
    // The new array is cloned and checked, and the array previously held is returned to the
    // caller.
    this.elems_1_text = checkPlus("newElems_1_text", ((eu.lorbevio.tools.option.absy.Element_text[]) newElems_1_text.clone()));
    return old;
  }
  
  static 
  Element_comment 
  parse(  org.w3c.dom.Element element
         ,Extension extension
         ,TypedNode.ParseListener<Element> listener
  )
    throws TdomAttributeException, TdomContentException 
  { return new Element_comment(element, extension, listener); }
  
  static 
  Element_comment 
  parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException, TdomContentException
  { return new Element_comment (mapping, extension, listener); }
  
  /**
   * Created on the first getParseClosure call and reused after that.
   */
  private static TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension, TdomAttributeException> 
  parseClosure;
  
  static
  TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension, TdomAttributeException>
  getParseClosure()
  { 
    if (Element_comment.parseClosure == null)
    {
      Element_comment.parseClosure
        = new TypedContent.ParsingConstructor<Element_comment, Element, Extension, TdomAttributeException>()
        {
          // The closure covers both input forms: a DOM ContentMapping and a SAX event stream.
          @Override
          public Element_comment
          newInstance( ContentMapping mapping
                      ,Extension extension
                      ,TypedNode.ParseListener<Element> listener
          )
            throws TdomAttributeException, TdomContentException 
          { return Element_comment.parse(mapping, extension, listener); }

          @Override
          public Element_comment
          newInstance( SAXEventStream stream
                      ,Extension extension
                      ,TypedNode.ParseListener<Element> listener
          )
            throws TdomAttributeException, TdomXmlException, TdomContentException 
          { return Element_comment.parse(stream, extension, listener); }
        }
      ;
    }
    
    return Element_comment.parseClosure; 
  }
  
  private static TypedContent.DecodingConstructor<? extends Element_comment, Extension, TdomAttributeException> 
  decodeClosure;
  
  static
  TypedContent.DecodingConstructor<? extends Element_comment, Extension, TdomAttributeException>
  getDecodeClosure()
  { 
    if (Element_comment.decodeClosure == null)
    {
      // Built once and reused; it forwards to decode.
      Element_comment.decodeClosure
        = new TypedContent.DecodingConstructor<Element_comment, Extension, TdomAttributeException>()
        {
          @Override
          public Element_comment
          newInstance(DecodingInputStream stream, Extension param)
            throws TdomAttributeException, IOException, TdomContentException
          { return Element_comment.decode(stream, param); }

        }
      ;
    }
    
    return Element_comment.decodeClosure; 
  }
  
  @Override
  protected
  void
  initAttrs(Attributes attributes)
    throws TdomAttributeSyntaxException
  {
    // Replaces the attribute from SAX attributes. It is used by the semiparsing constructor and by
    // the override in decode.
    this.attr_name = Attr_name.from(attributes);
  }
  static
  Element_comment[]
  parseStar( SAXEventStream stream
            ,Extension extension
            ,TypedNode.ParseListener<Element> listener
            )
    throws TdomAttributeException, TdomXmlException, TdomContentException
  {
    // Zero or more: the loop stops at the first event that is not a comment start tag, and an
    // empty array is a valid result.
    ArrayList<Element_comment> buf = new ArrayList<Element_comment>();
    while (Element_comment.lookahead(stream,extension,false))
    { buf.add(Element_comment.parse(stream,extension,listener)); }

    return buf.toArray(new Element_comment[buf.size()]);
  }
    
  static
  Element_comment[]
  parsePlus( SAXEventStream stream
             ,Extension extension
             ,TypedNode.ParseListener<Element> listener
  )
    throws TdomAttributeException, TdomXmlException, TdomContentException
  { 
    // One or more: the first element is parsed without a lookahead, and the rest are parsed while
    // comment start tags keep appearing.
    ArrayList<Element_comment> effective = new ArrayList<Element_comment>();
    do
    { effective.add(Element_comment.parse(stream, extension, listener)); }
    while (Element_comment.lookahead(stream,extension,false));
    return effective.toArray(new Element_comment[effective.size()]);
  }
    
  static
  Element_comment
  parseOptional( SAXEventStream stream
                 ,Extension extension
                 ,TypedNode.ParseListener<Element> listener
                 )
    throws TdomAttributeException, TdomXmlException, TdomContentException
  {
    // Returns null when the next event is not a comment start tag, and nothing is consumed in that
    // case.
    return (Element_comment.lookahead(stream,extension,false))
            ?Element_comment.parse(stream,extension,listener)
            :null;
  }

  @SuppressWarnings("boxing")
  static
  boolean
  lookahead( SAXEventStream stream
            ,Extension extension
            ,boolean policy
            )
  { 
    // Only the start-element name is compared; the policy argument is not consulted.
    if (stream.lookaheadStartElement(name))
    { return true; }
    else
    { return false; }
  }

  public static 
  Element_comment 
  parse( SAXEventStream stream
        ,Extension extension
        ,TypedNode.ParseListener<Element> listener
)
    throws TdomAttributeException, TdomXmlException, TdomContentException
  { 
    // The start location is taken before the start tag is matched, and the end location before the
    // end tag, so that the pair brackets this element for initAttrs.
    final Location start = stream.getLocation();
    final Attributes attributes = matchStartElement(stream, name);
    // Ethereal nodes right after the start tag are stored as the element's preceding ethereals.
    final List etherealsOpening = extractEthereals(stream);
    final eu.lorbevio.tools.option.absy.Element_text[] elems_1_text = Element_text.parsePlus(stream, extension, listener);
    final Location end = stream.getLocation();
    matchEndElement(stream, name);
    
    // The anonymous subclass sends the hook to the overload taking locations and attributes, so
    // parsed attributes and source positions are set during construction.
    Element_comment effective = new Element_comment(elems_1_text)
                        {
                          @Override
                          protected
                          void initAttrs()
                            throws TdomAttributeSyntaxException
                          { initAttrs(start, end, attributes); }
                        };
    if (!etherealsOpening.isEmpty()) 
    { effective.getPrecedingEthereals().addAll(etherealsOpening); }

    // Ethereals after the end tag become trailing ethereals. The listener is notified only once
    // the element is fully built.
    final List etherealsTrailing = extractEthereals(stream);
    if (!etherealsTrailing.isEmpty()) 
    { effective.getEtherealContainer().getTrailingEthereals().addAll(etherealsTrailing); }
    if (listener != null) { listener.element(effective); }
    return effective;
  }
    
  static
  Element_comment[]
  semiparseStar( LookaheadIterator<? extends Element> stream )
    throws TdomContentException
  {
    // Zero or more from an element iterator; ends at the first element whose tag index differs.
    ArrayList<Element_comment> buf = new ArrayList<Element_comment>();
    while (Element_comment.lookahead(stream,false))
    { buf.add(Element_comment.semiparse(stream)); }

    return buf.toArray(new Element_comment[buf.size()]);
  }
    
  static
  Element_comment[]
  semiparsePlus( LookaheadIterator<? extends Element> stream )
    throws TdomContentException
  { 
    // One or more: semiparse runs at least once and throws if the first element is missing or is
    // not a comment.
    ArrayList<Element_comment> effective = new ArrayList<Element_comment>();
    do
    { effective.add(Element_comment.semiparse(stream)); }
    while (Element_comment.lookahead(stream,false));
    return effective.toArray(new Element_comment[effective.size()]);
  }
    
  static
  @Opt Element_comment
  semiparseOptional( LookaheadIterator<? extends Element> stream )
    throws TdomContentException
  {
    return (Element_comment.lookahead(stream,false))
            ?Element_comment.semiparse(stream)
            :null;
  }


  @SuppressWarnings("boxing")
  static
  boolean
  lookahead( LookaheadIterator<? extends Element> stream, boolean policy)
  { 
    // True only when another element exists and its tag index is 6; policy is ignored.
    if (stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX)
    { return true; }
    else
    { return false; }
  }

  @SuppressWarnings("null")
  static
  Element_comment
  semiparse(LookaheadIterator<? extends Element> stream)
    throws TdomContentException 
  { 
    // Running out of input raises TdomContentEndException. A mismatch raises TdomContentException
    // with the element's name, and because only lookahead was used, the element stays unconsumed.
    if (!stream.hasNext()) 
    { throw new TdomContentEndException(null); }

    final Element fragment = stream.lookahead(0);
    if (fragment.getTagIndex() == TAG_INDEX)
    { return (Element_comment) stream.next(); }
    else
    { throw new TdomContentException(null, fragment.getName()); }
  }
  
  @Override
  public
  void host(Visitor visitor) 
  {visitor.visit(this);}

  @Override
  public
  void identify(BaseMatcher matcher) 
  {matcher.action(this);}

  /**
   * Empty by default; decode and SAX parse override it to apply captured attributes.
   */
  protected
  void initAttrs()
    throws TdomAttributeSyntaxException
    {}

  protected
  void initAttrsSafe() {}
  
  /**
   * Returns this unchanged because the element has no required attributes.
   */
  public final 
  Element_comment checkRequiredAttrs()
  { 
    return this;
  }
  
  @SuppressWarnings("rawtypes")
  @User

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {return new TypedDTD.ElementInfo(name, Element_comment.class, Attr_name.getInterfaceInfo());}
} // class end: Element_comment
