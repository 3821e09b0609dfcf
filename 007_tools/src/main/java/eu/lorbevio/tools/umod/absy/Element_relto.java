package eu.lorbevio.tools.umod.absy;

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

/** <tt>&lt;relto&gt;</tt> element interface.
 *
 *
 * <p>Full content model is:<br><tt>(singletype)</tt>
 */
@User
public class Element_relto
  extends eu.lorbevio.tools.umod.absy.Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  
  /**
   * semiparse casts any element reporting this index to Element_relto, so the number must belong
   * to this class alone.
   */
  public static final int TAG_INDEX = 45;
  

  /** Compact representation of this node's child content.
   */ Element_singletype elem_1_singletype;

  /** Non-qualified element name for this class. This implies the prefix to be
   *  empty!
   */ public static final String TAG_NAME = "relto";

  /** Namespace URI for this class.
   */ static final String namespaceURI = "";

  /** XML Prefix for this class.
   */ static final String prefix = "";

  /** XML Local name for this class.
   */ static final String localName = "";

  /** Namespace and tag name for this class.
   */ public static final NamespaceName name = 
    new NamespaceName(
      "relto");
 
  /** Callback object to access the parsing constructor semi-abstractly
   *  (to work around the deficiencies of Java generics).
   */
  private static TypedContent.ParsingConstructor<? extends Element_relto,Element,Extension, TDOMException> parseClosure;

  /** Callback object to access the decoding constructor semi-abstractly
   *  (to work around the deficiencies of Java generics).
   */
  private static TypedContent.DecodingConstructor<? extends Element_relto,Extension, TdomContentException> decodeClosure;
  
  /** Public constructor for creating element objects from the given
   *  content child.
   *
   *  <pre>&lt;relto&gt;
   *    ((({@link Element_singletype} elem_1_singletype)))
   *  &lt;/relto&gt;
   *  </pre>
   */
  public Element_relto(
    eu.lorbevio.tools.umod.absy.Element_singletype
    elem_1_singletype)
  {
    super(name);
    // When the SAX parse path overrides initAttrs(), its captured attributes are applied here,
    // before the child is set.
    initAttrs();
    set(elem_1_singletype
    );
  }

  /** Private constructor for creating a node corresponding to a
   *  parsed DOM element. The node is initialized with the contents of
   *  the element.
   */
  private Element_relto(
    org.w3c.dom.Element element,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    super(element);
    // The whole content mapping goes straight to the single child's parser, because the content
    // model has exactly one slot.
    this.elem_1_singletype =
      Element_singletype.parse(DTD.dtd.parseContent(element),
                     extension,
                     listener);
  }

  /** Package-level constructor for the build-in parser, from a
   *  ContentMapping and no attributes.
   */
  Element_relto(
    ContentMapping contentMapping,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // extractElement recovers the DOM element from the mapping, so both build paths share the
    // private constructor.
    this(extractElement(contentMapping), extension, listener);
  }

  /** A public sloppy constructor for semiparsing (e.g., in
   *  parsers). It does not copy the attributes, if any, into the new
   *  node!
   */
  @SafeVarargs
  public Element_relto(Element... childrenByQuantities)
    throws TDOMException
  {
    // The cast selects the two-argument constructor instead of treating null as the first varargs
    // child. With null, initAttrs(Attributes) is skipped.
    this((Attributes)null, childrenByQuantities);
  }
  
  /** A public, chatty constructor for semiparsing (e.g., in
   *  parsers). The element name is <em>not</em> checked like it is
   *  done in the build-in parser.
   *
   *  @param attributes <em>OPTIONAL.</em><br>
   *    The attributes of this node (if null, an empty attribute list
   *    is used; see {@link #initAttrs(Attributes)}); attrtibutes
   *    semantics differs from that in the SAX class because
   *    uninitialized attributes are represented with empty Strings
   *    instead of null; see {@link #initAttrs(Attributes)}.
   *  @param childrenByQuantities The children of the resulting node<br>
   *    (NOTE: ensures the constraints for children domains, i.e.,
   *    that they DO NOT have parents, resp., documents!).
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_relto(
    @Opt Attributes attributes, Element... childrenByQuantities)
    throws TDOMException
  {
    super(name);
    if (attributes != null) {
      // Explicit attributes are applied before the no-argument initAttrs().
      this.initAttrs(attributes);
    }
    this.initAttrs();
    LookaheadIterator<Element> cins = new LookaheadIterator<>(childrenByQuantities);
    // Exactly one singletype child is taken from the front of the iterator. If the first child is
    // missing or of another kind, semiparse throws.
    this.set(Element_singletype.semiparse(cins));
    // Leftover children are an error. For example, two singetype children fail on the second one.
    if (cins.hasNext())
    {
      throw new TDOMException("expected end, found <"+cins.next().getName()+">");
    };
  }

  // ---------- (OwnClass X) set*() methods (other parents)

  public void set(
    Element_singletype elem_1_singletype)
  {
    // The single child is required and always passes through checkStrict, both here and in the
    // setter.
    this.elem_1_singletype = checkStrict("elem_1_singletype", elem_1_singletype);
  }

  // ---------- encode binary to stream

  /** @RAW */
  @Override
  final public void encode(EncodingOutputStream eos, Extension xt)
    throws IOException
  {
    // The binary form of this element is just its child's encoding. decode reads the same single
    // child back.
    this.elem_1_singletype.encode(false,eos,xt);
  }

  // ---------- decode binary from stream

  /** @RAW */
  static Element_relto decode(DecodingInputStream dis, Extension xt)
    throws IOException, TdomContentException
  {
    return new Element_relto(
      Element_singletype.decode(dis, xt)    );
  }

  // ---------- access to compact content representations in operations

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l)
  {
    // The snapshot always has exactly one entry.
    l.add(this.elem_1_singletype);
  }
  
  /** Identity tag for this element class (used to optimize parsers).
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  // ---------- child QUANTITY with CARDINALITY 1

  @User
  public Element_singletype getElem_1_singletype()
  {
    return this.elem_1_singletype;
  }

  @User
  public Element_singletype setElem_1_singletype(
    Element_singletype val)
  {
    // Returns the replaced child so the caller can reuse or detach it.
    Element_singletype old = getElem_1_singletype();
    this.elem_1_singletype = checkStrict("newElem_1_singletype", val);
    return old;
  }

  /** Part of the general parsing and construction interface (new
   *  child in DOM tree).
   */
  static Element_relto parse(
    org.w3c.dom.Element element,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_relto(element,extension,listener);
  }

  /** Part of the general parsing and construction interface (from a
   *  content mapping).
   */
  static Element_relto parse(
    ContentMapping cm, 
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_relto(cm,extension,listener);
  }

  /** SHORTCUT. Returns a closure object for calling {@link #parse}
   *  resp. which conforms to the template interfaces. The object is
   *  shared by all instances of this class.
   */
  static TypedContent.ParsingConstructor<? extends Element_relto,Element,Extension, TDOMException> getParseClosure()
  {
    // Created on first request and then shared by all callers.
    if (parseClosure==null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_relto,Element,Extension, TDOMException>(){
        @Override
        public Element_relto newInstance(ContentMapping cm,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> listener)
          throws TDOMException
        { return Element_relto.parse(cm, extension, listener); }
        @Override
        public Element_relto newInstance(SAXEventStream xs,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> listener)
          throws TDOMException
        { return Element_relto.parse(xs, extension, listener); }
      };
    }
    return parseClosure;
  }

  /** SHORTCUT. Returns a closure object for calling {@link #decode}
   *  resp. which conforms to the template interface. The object is
   *  shared by all instances of this class.
   */
  static TypedContent.DecodingConstructor<? extends Element_relto,Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure==null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_relto,Extension, TdomContentException>(){
        @Override
        public Element_relto newInstance(DecodingInputStream dis, Extension xt)
          throws IOException, TdomContentException
        { return Element_relto.decode(dis, xt); }
      };
    }
    return decodeClosure;
  }

  // --------------- attribute initialization
  
  /** FILTERING SWITCH (i.e., ungenerated default).
   *  This is called with a non-null <tt>attributes</tt> parameter of
   *  the sloppy constructor, and by the SAX parser.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
    // no implementation here - there are no attributes
  }

  // ---------- SAX parsing

  static Element_relto[] parseStar(
    SAXEventStream xs, 
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_relto> l = new ArrayList<>();
    // Zero matching elements give an empty array.
    while (lookahead(xs, extension, false))
    { l.add(parse(xs, extension, listener)); }
    return l.toArray(new Element_relto[l.size()]);
  }

  static Element_relto[] parsePlus(
    SAXEventStream xs, 
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_relto> l = new ArrayList<>();
    // The first parse is unconditional, so at least one element is required. The loop only
    // collects further ones.
    do
    { l.add(parse(xs, extension, listener)); }
    while (lookahead(xs, extension, false));
    return l.toArray(new Element_relto[l.size()]);
  }

  static Element_relto parseOptional(
    SAXEventStream xs, 
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    if (lookahead(xs, extension, false))
    { return parse(xs, extension, listener); }
    else
    { return null; }
  }

  static boolean lookahead(SAXEventStream xs, 
                           Extension extension,
                           boolean xb)
  {
    // Matching uses only the qualified name of the next start element. Nothing is consumed.
    if (xs.lookaheadStartElement(name))
    { return true; }
    else
    { return false; }
  }

  public static Element_relto parse(
    SAXEventStream xs, 
    Extension extension, 
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // The start is taken before the start tag is consumed and the end before the end tag, so the
    // span covers the whole element.
    Location start = xs.getLocation();
    final Attributes attrs = matchStartElement(xs, name);
    Element_singletype child1 = 
      Element_singletype.parse(xs,extension,listener);
    Location end = xs.getLocation();
    matchEndElement(xs, name);
    // The anonymous subclass only routes the captured attributes into initAttrs(). getTagIndex is
    // final, so the subclass still reports TAG_INDEX.
    Element_relto result = 
      new Element_relto(
        child1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is optional. It is notified after the child has already been reported.
    if (listener!=null)
      listener.element(result);
    return result;
  }

  static Element_relto[] semiparseStar(LookaheadIterator<? extends Element> xs)
    throws TDOMException
  {
    List<Element_relto> l = new ArrayList<>();
    while (lookahead(xs, false))
    { l.add(semiparse(xs)); }
    return l.toArray(new Element_relto[l.size()]);
  }

  static Element_relto[] semiparsePlus(LookaheadIterator<? extends Element> xs)
    throws TDOMException
  {
    List<Element_relto> l = new ArrayList<>();
    do
    { l.add(semiparse(xs)); }
    while (lookahead(xs, false));
    return l.toArray(new Element_relto[l.size()]);
  }

  @Opt
  static Element_relto semiparseOptional(LookaheadIterator<? extends Element> xs)
    throws TDOMException
  {
    if (lookahead(xs, false))
    { return semiparse(xs); }
    else
    { return null; }
  }

  /**
   * Only peeks; an empty iterator yields false.
   */
  static boolean lookahead(
    LookaheadIterator<? extends Element> xs,
    boolean x)
  { if (xs.hasNext() && xs.lookahead(0).getTagIndex()==TAG_INDEX) { return true; } else { return false; } }

  static Element_relto semiparse(LookaheadIterator<? extends Element> xs)
    throws TDOMException
  {
    // An empty iterator and a wrong child are reported separately, with the found tag name in the
    // second case.
    if (!xs.hasNext())
    { throw new TDOMException("expected <"+name+">, found end");
    }
    Element next = xs.lookahead(0);
    // The iterator advances only on a match, leaving a mismatching child in place.
    if (next.getTagIndex()==TAG_INDEX)
    { return (Element_relto)xs.next(); }
    throw new TDOMException("expected <"+name+">, found <"+next.getName()+">");
  }

  // ---------- Content Access

  /** Visitor API.
   */
  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  /** Matcher API.
   */
  @Override
  public void identify(BaseMatcher identifier)
  {
    identifier.action(this);
  }

  /** Attribute invariant checking method.
   */
  public final Element_relto checkRequiredAttrs()
  {
    // There are no attributes, so there is nothing to check.
    return this;
  }

  /** Interface metadata accessor.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is built on every call.
    return new TypedDTD.ElementInfo(
      name,
      Element_relto.class);
  }

}
