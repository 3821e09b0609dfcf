package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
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
public
class Element_xsl_key /*************************************/
extends      Element
implements   Visitable<Visitor>,
             Matchable<BaseMatcher>
{
    /**
     * Double dispatch: inside this method the static type of this selects the visitor's overload
     * for Element_xsl_key.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);      
    }

    /**
     * Matchers see the element through BaseMatcher, while the nested attributes dispatch through
     * Matcher.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);      
    }

  // class Attr_use -----------------------------------------------------------
  @User
  public static class Attr_use
  extends CDataAttribute
  implements Visitable<Visitor>,
             Matchable<Matcher>
  {
    /**
     * The visitor's overload for this attribute type is chosen from the static type of this.
     */
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);      
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }
    
    /**
     * The element calls this from checkRequiredAttrs, so an element that still holds the shared
     * unspecified instance fails construction.
     */
    @Override
    public void checkRequired()
    throws TDOMException
    {
      if (!isSpecified()) {
        throw new TDOMException("missing required attribute: "+getNamespaceName());
      }
    }

    // -------------------------------------------------------------------------
    // Static constants
    // -------------------------------------------------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("","","use");

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------
    Attr_use() {
      // Builds an attribute with no value. It is used for the shared sentinel and by getAttr_use
      // when that method replaces the sentinel with a private instance.
      super(name);
    }

    public Attr_use(String value) {
      super(name, value);
    }
    
    // -------------------------------------------------------------------------
    // unspecified default
    // -------------------------------------------------------------------------
    public static final Attr_use unspecified = new Attr_use();
    
    static {
      // Runs once when the class is initialised, just after the field above, so the sentinel is
      // already marked unspecified before any element field refers to it.
      unspecified.makeUnspecified();
    }

    /** 
     * Factory method to create a new Attr_use instance from
     * a DOM element.
     */
    @User
    public static Attr_use from(org.w3c.dom.Element element) {
      // find yields null when the attribute is absent. Absence then returns the shared sentinel
      // instead of a new object, so identity comparison with unspecified detects it. For example,
      // use="@id" yields a fresh Attr_use holding "@id".
      String value = find(element, name);
      return (value!=null) ? new Attr_use(value) : unspecified;
    }
    
    @User
    public static Attr_use from(Attributes attributes) {
      // Same lookup over SAX attributes; initAttrs(Attributes) uses it, and through it the decode
      // and SAX parse paths.
      String value = find(attributes, name);
      return (value!=null) ? new Attr_use(value) : unspecified;
    }
    
    // -------------------------------------------------------------------------
    // Getters for XML infoset kind, optional, fixed, default
    // -------------------------------------------------------------------------
    @Override
    public final boolean isOptional() {
      // Returning false marks use as mandatory, which agrees with checkRequired throwing when the
      // value is unspecified.
      return false;
    }
    
    @Override
    public final boolean isFixed() {
      return false;
    }

    @Override
    public final String getDefaultValue() {
      // There is no default, so an absent use has no value to fall back on and checkRequired must
      // reject it.
      return defaultValue; /* is null */
    }

    // -------------------------------------------------------------------------
    // Info for interface level
    // -------------------------------------------------------------------------
    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      // Describes this attribute for the DTD interface level; the element's getInterfaceInfo
      // collects it with the other two.
      return new TypedDTD.AttributeInfo(
          name,
          Attr_use.class);
    }
    
    static final String defaultValue = null;
  }
  // end class Attr_use -------------------------------------------------------
  
  private Attr_use attr_use = Element_xsl_key.Attr_use.unspecified;
  
  /**
   * Swaps the shared sentinel for a fresh instance before handing it out, so a caller that
   * modifies the result changes only this element and not every element that lacks use.
   */
  @User
  public final Attr_use getAttr_use() {
    if (attr_use == Attr_use.unspecified)
      attr_use = new Attr_use();
    return attr_use;
  }
  
  /**
   * Does not allocate and may return the shared sentinel, which the caller must leave unmodified
   * because other elements hold it too.
   */
  @User
  public final Attr_use readAttr_use() {
    return attr_use;
  }
  
  
  // class Attr_name ----------------------------------------------------------
  @User
  public static class Attr_name
  extends CDataAttribute
  implements Visitable<Visitor>,
             Matchable<Matcher>
  {
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);      
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }
    
    @Override
    public void checkRequired()
    throws TDOMException
    {
      // Same rule as for use: an element whose name is still the sentinel fails here during
      // construction.
      if (!isSpecified()) {
        throw new TDOMException("missing required attribute: "+getNamespaceName());
      }
    }

    // -------------------------------------------------------------------------
    // Static constants
    // -------------------------------------------------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("","","name");

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------
    Attr_name() {
      // Value-less constructor, used only for the sentinel and by getAttr_name.
      super(name);
    }

    public Attr_name(String value) {
      super(name, value);
    }
    
    // -------------------------------------------------------------------------
    // unspecified default
    // -------------------------------------------------------------------------
    public static final Attr_name unspecified = new Attr_name();
    
    static {
      // Marks the sentinel once at class initialisation, before any element field refers to it.
      unspecified.makeUnspecified();
    }

    /** 
     * Factory method to create a new Attr_name instance from
     * a DOM element.
     */
    @User
    public static Attr_name from(org.w3c.dom.Element element) {
      // Absent name gives the shared sentinel, a present one a new instance; for example,
      // name="ids" gives Attr_name("ids").
      String value = find(element, name);
      return (value!=null) ? new Attr_name(value) : unspecified;
    }
    
    @User
    public static Attr_name from(Attributes attributes) {
      String value = find(attributes, name);
      return (value!=null) ? new Attr_name(value) : unspecified;
    }
    
    // -------------------------------------------------------------------------
    // Getters for XML infoset kind, optional, fixed, default
    // -------------------------------------------------------------------------
    @Override
    public final boolean isOptional() {
      // Mandatory, in line with checkRequired.
      return false;
    }
    
    @Override
    public final boolean isFixed() {
      return false;
    }

    @Override
    public final String getDefaultValue() {
      return defaultValue; /* is null */
    }

    // -------------------------------------------------------------------------
    // Info for interface level
    // -------------------------------------------------------------------------
    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      // Feeds the element-level interface description in the second position, after use.
      return new TypedDTD.AttributeInfo(
          name,
          Attr_name.class);
    }
    
    static final String defaultValue = null;
  }
  // end class Attr_name ------------------------------------------------------
  
  private Attr_name attr_name = Element_xsl_key.Attr_name.unspecified;
  
  /**
   * Lazily replaces the sentinel so that edits stay local to this element.
   */
  @User
  public final Attr_name getAttr_name() {
    if (attr_name == Attr_name.unspecified)
      attr_name = new Attr_name();
    return attr_name;
  }
  
  /**
   * May return the shared sentinel; treat the result as read-only unless getAttr_name is used.
   */
  @User
  public final Attr_name readAttr_name() {
    return attr_name;
  }
  
  
  // class Attr_match ---------------------------------------------------------
  @User
  public static class Attr_match
  extends CDataAttribute
  implements Visitable<Visitor>,
             Matchable<Matcher>
  {
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);      
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }
    
    @Override
    public void checkRequired()
    throws TDOMException
    {
      // A missing match aborts construction through checkRequiredAttrs, as for the other two
      // attributes.
      if (!isSpecified()) {
        throw new TDOMException("missing required attribute: "+getNamespaceName());
      }
    }

    // -------------------------------------------------------------------------
    // Static constants
    // -------------------------------------------------------------------------
    @User
    public static final NamespaceName name = new NamespaceName("","","match");

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------
    Attr_match() {
      super(name);
    }

    public Attr_match(String value) {
      super(name, value);
    }
    
    // -------------------------------------------------------------------------
    // unspecified default
    // -------------------------------------------------------------------------
    public static final Attr_match unspecified = new Attr_match();
    
    static {
      // Marks the shared match sentinel as unspecified once, at class initialisation.
      unspecified.makeUnspecified();
    }

    /** 
     * Factory method to create a new Attr_match instance from
     * a DOM element.
     */
    @User
    public static Attr_match from(org.w3c.dom.Element element) {
      // Absent match gives the shared sentinel; pattern="item" style values give a new Attr_match.
      String value = find(element, name);
      return (value!=null) ? new Attr_match(value) : unspecified;
    }
    
    @User
    public static Attr_match from(Attributes attributes) {
      String value = find(attributes, name);
      return (value!=null) ? new Attr_match(value) : unspecified;
    }
    
    // -------------------------------------------------------------------------
    // Getters for XML infoset kind, optional, fixed, default
    // -------------------------------------------------------------------------
    @Override
    public final boolean isOptional() {
      // Mandatory, consistent with checkRequired.
      return false;
    }
    
    @Override
    public final boolean isFixed() {
      return false;
    }

    @Override
    public final String getDefaultValue() {
      return defaultValue; /* is null */
    }

    // -------------------------------------------------------------------------
    // Info for interface level
    // -------------------------------------------------------------------------
    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(
          name,
          Attr_match.class);
    }
    
    static final String defaultValue = null;
  }
  // end class Attr_match -----------------------------------------------------
  
  private Attr_match attr_match = Element_xsl_key.Attr_match.unspecified;
  
  @User
  public final Attr_match getAttr_match() {
    // Same copy-on-first-access rule as the other getters.
    if (attr_match == Attr_match.unspecified)
      attr_match = new Attr_match();
    return attr_match;
  }
  
  @User
  public final Attr_match readAttr_match() {
    // Returns the field as stored, sentinel included.
    return attr_match;
  }
  

  /**
   * The semiparse lookahead compares this index instead of the tag name. An element of another
   * class that reported 3 would be taken for xsl:key, and the cast in semiparse would then fail.
   */
  public static final int TAG_INDEX = 3;
  
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  // -------------------------------------------------------------------------
  // Static constants
  // -------------------------------------------------------------------------
  public static final String TAG_NAME = "xsl:key";
  /**
   * The XSLT namespace, combined with prefix and local name into name.
   */
  static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  static final String prefix = "xsl";
  static final String localName = "key";
  /**
   * Used to start the element, to match SAX start and end tags, and in every error message here.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  // -------------------------------------------------------------------------
  // Fastpath methods
  // -------------------------------------------------------------------------
  @Override
  protected TypedAttribute[] __getAllAttrs() {
  // Builds a new array on each call, in the order use, name, match, which is also the order encode
  // writes.
  return new TypedAttribute[] {
      attr_use,      
      attr_name,      
      attr_match      
  };
}

  //--------------------------------------------------------------------------
  // Constructors
  //--------------------------------------------------------------------------
  public Element_xsl_key()
  {
    // Field initialisers run after super(name) returns and before initAttrs() is called. An
    // override of initAttrs, such as the anonymous subclasses in decode and the SAX parse,
    // therefore assigns the fields last and is not overwritten. The set() hook then runs before
    // the required check.
    super(name);
    initAttrs();
    set();
    try { checkRequiredAttrs(); }
    catch (TDOMException e) {
      // TDOMRequiredException must be unchecked because this constructor declares no throws, so a
      // missing attribute escapes as a runtime error carrying the element name.
      throw new TDOMRequiredException("<"+name+">", e);
    }
  }

  // common basis for the parse() constructors
  private Element_xsl_key(org.w3c.dom.Element element, Extension extension, 
              TypedNode.ParseListener<Element> listener)      
  throws TDOMException
  {
    // The DOM path reads all three attributes straight from the element instead of going through
    // initAttrs.
    super(element);
    attr_use = Attr_use.from(element);
    attr_name = Attr_name.from(element);
    attr_match = Attr_match.from(element);
    try { checkRequiredAttrs(); }
    catch (TDOMException e) {
      throw new TDOMRequiredException("<"+name+">", e);
    }
  }

  // constructor for parseClosure: input level
  Element_xsl_key(ContentMapping cm,
              Extension extension, TypedNode.ParseListener<Element> listener)    
  throws TDOMException
  {
    // extractElement reduces the content mapping to its DOM element, and the DOM constructor does
    // the rest.
    this(extractElement(cm), extension, listener);
  }

  // semiparsing constructor
  @SafeVarargs
  public Element_xsl_key(TypedSubstantial<Extension>...children)
  throws TDOMException
  {
    // No attributes are given, so every attribute keeps its sentinel unless initAttrs() or set()
    // fills it.
    this(null, children);
  }

  // semiparsing constructor
  @SemiparsingConstructor
  @SafeVarargs
  public Element_xsl_key(@Opt Attributes attributes,      
                 TypedSubstantial<Extension>... children)      
  throws TDOMException
  {
    super(name);
    // Attributes are optional here. SAX values are applied first, then the initAttrs() hook, then
    // the children are checked.
    if (attributes!=null)
      initAttrs(attributes);
    initAttrs();
    // xsl:key has no content, so the children go to semiparseEmpty, which matches the empty
    // snapshot dump and the SAX parse that allows no content between start and end tags.
    semiparseEmpty(children);
    set();
    try { checkRequiredAttrs(); }
    catch (TDOMException e) {
      throw new TDOMRequiredException("<"+name+">", e);
    }
  }

  // called at the end of the constructors, intended for user code
  public void set() {
  }

  // -------------------------------------------------------------------------
  // Encode / decode
  // -------------------------------------------------------------------------

  @Override
  public final void encode(EncodingOutputStream dos, Extension extension) 
    throws IOException 
  {
    // Writes the three attributes in a fixed order; decode relies on the same number of entries.
    TypedElement.AttributeEncoder attrsEncoder = new TypedElement.AttributeEncoder(dos);
    attrsEncoder.encode(attr_use, extension);    
    attrsEncoder.encode(attr_name, extension);    
    attrsEncoder.encode(attr_match, extension);    
  }

  static Element_xsl_key decode(DecodingInputStream dis, Extension extension) 
    throws IOException
  {
    // Reads exactly three attribute entries, which must equal the count written by encode.
    final Attributes __a = new TypedElement.AttributeDecoder(dis).decode(3);
    // The anonymous subclass feeds the decoded attributes through the initAttrs() hook, so the
    // default constructor's set() and required check still apply.
    return new Element_xsl_key() {
      @Override
      protected void initAttrs() {
        initAttrs(__a);
      }
    };
  }

  // snapshot: dump children
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
  }

  // -------------------------------------------------------------------------
  // Input level
  // -------------------------------------------------------------------------

  static Element_xsl_key parse(org.w3c.dom.Element element,
                 Extension extension,
                 TypedNode.ParseListener<Element> c)
  throws TDOMException
  {
    // DOM entry point; it delegates to the private constructor, which also performs the required
    // check.
    return new Element_xsl_key(element, extension, c);
  }

  /**
   * Content-mapping entry point, used by the parse closure.
   */
  static Element_xsl_key parse(ContentMapping cm, Extension extension,
                 TypedNode.ParseListener<Element> c)
  throws TDOMException
  {
    return new Element_xsl_key(cm, extension, c);
  }

  /**
   * Created on first use and then reused; it bundles the content-mapping and SAX parse entry
   * points behind one factory.
   */
  private static TypedContent.ParsingConstructor<? extends Element_xsl_key, Element,  Extension> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_xsl_key, Element,  Extension> getParseClosure()
  {
    // Lazy initialisation without synchronisation, so concurrent first calls may each build an
    // instance before one is kept.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_key, Element,  Extension>() {
        @Override
        public Element_xsl_key newInstance(ContentMapping content, Extension extension,
                           TypedNode.ParseListener<Element> c)
        throws TDOMException
        {
          return Element_xsl_key.parse(content, extension, c);
        }

        @Override
        public Element_xsl_key newInstance(SAXEventStream ses, Extension extension,
                           TypedNode.ParseListener<Element> c)
        throws TDOMException
        {
          return Element_xsl_key.parse(ses, extension, c);
        }
      };
    return parseClosure;
  }

  /**
   * Factory for binary decoding, built lazily like parseClosure.
   */
  private static TypedContent.DecodingConstructor<? extends Element_xsl_key, Extension> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_xsl_key, Extension> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_key, Extension>() {
        @Override
        public Element_xsl_key newInstance(DecodingInputStream dis, Extension extension)
        throws IOException
        {
          return Element_xsl_key.decode(dis, extension);
        }
      };
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes attributes)
  {
    // Each lookup falls back to its shared sentinel when the attribute is missing from the SAX
    // set.
    attr_use = Attr_use.from(attributes);
    attr_name = Attr_name.from(attributes);
    attr_match = Attr_match.from(attributes);
  }

  /**
   * Zero or more: the loop stops at the first event that is not an xsl:key start tag, and an empty
   * array results when none follow.
   */
  static Element_xsl_key[] parseStar(SAXEventStream ses, Extension extension,
                 TypedNode.ParseListener<Element> c)
  throws TDOMException
  {
    ArrayList<Element_xsl_key> list = new ArrayList<Element_xsl_key>();
    while (Element_xsl_key.lookahead(ses, extension, false))
      list.add(Element_xsl_key.parse(ses, extension, c));
    return list.toArray(new Element_xsl_key[list.size()]);
  }

  /**
   * One or more: the first parse runs without a lookahead, so an absent element is left to parse
   * to reject instead of giving an empty array.
   */
  static Element_xsl_key[] parsePlus(SAXEventStream ses, Extension extension,
                TypedNode.ParseListener<Element> c)
  throws TDOMException
  {
    ArrayList<Element_xsl_key> list = new ArrayList<Element_xsl_key>();
    do {
      list.add(Element_xsl_key.parse(ses, extension, c));
    } while (Element_xsl_key.lookahead(ses, extension, false));
    return list.toArray(new Element_xsl_key[list.size()]);
  }

  static Element_xsl_key parseOptional(SAXEventStream ses, Extension extension,
                   TypedNode.ParseListener<Element> c)
  throws TDOMException
  {
    // Returns null rather than throwing when the next event is not an xsl:key start tag.
    return Element_xsl_key.lookahead(ses, extension, false) ? Element_xsl_key.parse(ses, extension, c) : null;
  }

  static boolean lookahead(SAXEventStream ses, Extension extension, boolean mismatchAnnotation)
  {
    // Only the element name is compared.
    if (ses.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  public static Element_xsl_key parse(final SAXEventStream ses,
                        Extension extension,
                        final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // loc1 is taken before the start tag and loc2 right after it, so the recorded location spans
    // the start tag.
    Location loc1 = ses.getLocation();
    final Attributes __a = matchStartElement(ses, name);
    Location loc2 = ses.getLocation();
    // The end tag must follow at once, because xsl:key takes no content.
    matchEndElement(ses, name);
    // Construction goes through the default constructor, so set() and the required check run with
    // the SAX attributes.
    Element_xsl_key theResult = new Element_xsl_key() {
    	@Override
    	protected void initAttrs() {
    		initAttrs(__a);
    	}
    };
    theResult.setLocation(loc1, loc2);
    // The listener is optional and is told only after the node is complete and located.
    if (listener!=null)
      listener.element(theResult);
    return theResult;
  }

  // -------------------------------------------------------------------------
  // Output (semi-parsed) level
  // -------------------------------------------------------------------------

  static Element_xsl_key[] semiparseStar(LookaheadIterator<? extends Element> ses)
  throws TDOMException
  {
    // Collects consecutive xsl:key nodes from the iterator and stops at the first other element or
    // at the end.
    ArrayList<Element_xsl_key> list = new ArrayList<Element_xsl_key>();
    while (lookahead(ses, false))
      list.add(semiparse(ses));
    return list.toArray(new Element_xsl_key[list.size()]);
  }

  static Element_xsl_key[] semiparsePlus(LookaheadIterator<? extends Element> ses)
  throws TDOMException
  {
    ArrayList<Element_xsl_key> list = new ArrayList<Element_xsl_key>();
    // The first element is taken without a lookahead, so an empty iterator or a different element
    // makes semiparse throw.
    do {
      list.add(semiparse(ses));
    } while (lookahead(ses, false));
    return list.toArray(new Element_xsl_key[list.size()]);
  }

  @Opt
  static Element_xsl_key semiparseOptional(LookaheadIterator<? extends Element> ses)
  throws TDOMException
  {
    // Leaves the iterator untouched and returns null when the next element is not xsl:key.
    return lookahead(ses, false) ? semiparse(ses) : null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> ses, boolean mismatchAnnotation)
  {
    // At the end of the input this reports no match instead of failing.
    if (!ses.hasNext())
      return false;
    Element nc = ses.lookahead(0);
    if (nc.getTagIndex() == TAG_INDEX)
      return true;
    else {
      return false;
    }
  }

  static Element_xsl_key semiparse(LookaheadIterator<? extends Element> ses)
  throws TDOMException
  {
    // An empty iterator is reported as "found end".
    if (!ses.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    Element nc = ses.lookahead(0);
    // Only a matching index consumes the element. Otherwise the iterator is left as it was and the
    // message names the element actually found.
    if (nc.getTagIndex() == TAG_INDEX)
      return (Element_xsl_key)ses.next();
    else
      throw new TDOMException("expected <"+name+">, found <"+nc.getName()+">");
  }

  // -------------------------------------------------------------------------
  // Required attributes check
  // -------------------------------------------------------------------------

  public final Element_xsl_key checkRequiredAttrs()
  throws TDOMException
  {
    // Checks run in the order use, name, match, so when several are missing only use is reported.
    attr_use.checkRequired();
    attr_name.checkRequired();
    attr_match.checkRequired();  
    return this;
  }

  // -------------------------------------------------------------------------
  // Info for interface level
  // -------------------------------------------------------------------------
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Lists the attribute descriptions in the same order as __getAllAttrs and encode.
    return new TypedDTD.ElementInfo(
        name, Element_xsl_key.class,
        Attr_use.getInterfaceInfo(),
        Attr_name.getInterfaceInfo(),
        Attr_match.getInterfaceInfo());
  }

}
