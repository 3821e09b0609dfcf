/*
 * Models the empty xsl:result_node_sequence element of the XSL namespace, whose single attribute,
 * number, is required CDATA text. Instances are built from a DOM element or content mapping, from
 * a SAX event stream through parse and its star, plus and optional variants, from a binary stream
 * through decode, or directly by constructors. semiparse only picks already built instances out of
 * an element sequence. Each public or parsing constructor ends in checkRequiredAttrs(), so a
 * finished instance has number specified. Visitor and matcher dispatch go through host() and
 * identify(), and getInterfaceInfo() describes the element and its attribute for DTD use.
 */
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
public class Element_xsl_result_node_sequence extends Element implements Visitable<Visitor>,Matchable<BaseMatcher> {

  /**
   * Starts as the shared unspecified sentinel. Field initializers run right after super(name) and
   * before the constructor body calls initAttrs(), so a value assigned by an override is not
   * overwritten.
   */
  private Attr_number attr_number = Attr_number.unspecified;

  /**
   * lookahead() and semiparse() compare this index to recognize instances among generic Elements.
   */
  public static final int TAG_INDEX = 19;

  public static final String TAG_NAME = "xsl:result_node_sequence";

  final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

  final static String prefix = "xsl";

  final static String localName = "result_node_sequence";

  /**
   * Matched against SAX start and end tags in lookahead() and parse().
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI,prefix,localName);

  /**
   * Ends in checkRequiredAttrs(), so used directly it only succeeds when an override of
   * initAttrs(), initAttrsSafe() or set() supplies number; decode() and parse(SAXEventStream) rely
   * on this by overriding initAttrs().
   */
  @User
  public Element_xsl_result_node_sequence()
    throws TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    super(name);
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException e) {
      // Tags the syntax error with this element before rethrowing, so callers see which element it
      // came from.
      e.setContext(this);
      throw e;
    }
    initAttrsSafe();
    set();
    checkRequiredAttrs();
  }

  /**
   * Reads number straight from the DOM element; an absent attribute becomes the sentinel and fails
   * the required check.
   */
  private Element_xsl_result_node_sequence(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> ethereal)
    throws TdomContentException, TdomAttributeException
  {
    super(e);
    attr_number = Attr_number.from(e);
    checkRequiredAttrs();
  }

  Element_xsl_result_node_sequence(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> ethereal)
    throws TdomContentException, TdomAttributeMissingException, TdomAttributeException, TdomAttributeSyntaxException
  {
    // Delegates to the DOM constructor with the element taken out of the mapping.
    this(extractElement(mapping), ext, ethereal);
  }

  /**
   * Skips initAttrs(), so no syntax exception can arise; number must come from an initAttrsSafe()
   * or set() override.
   */
  public Element_xsl_result_node_sequence(TypedAttribute.SafeValues flag)
    throws TdomAttributeMissingException
  {
    super(name);
    initAttrsSafe();
    set();
    checkRequiredAttrs();
  }

  /**
   * Builds the bare element without attributes and without the required check; both public callers
   * run checkRequiredAttrs() afterwards. This element takes no content, so children go to
   * semiparseEmpty(), which may throw TdomContentException.
   */
  @SafeVarargs
  private Element_xsl_result_node_sequence(TypedAttribute.__PreAtts flag, TypedSubstantial<Extension>... children)
    throws TdomContentException
  {
    super(name);
    semiparseEmpty(children);
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_xsl_result_node_sequence(@Opt Attributes atts, TypedSubstantial<Extension>... children)
    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    this(TypedAttribute.__preAtts, children);
    // atts may be null, which leaves number unspecified until the hooks below run.
    if (atts != null) initAttrsSafe(null, null, atts);
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException e) {
      e.setContext(this);
      throw e;
    }
    initAttrsSafe();
    checkRequiredAttrs();
  }

  @SafeVarargs
  public Element_xsl_result_node_sequence(TypedSubstantial<Extension>... children)
    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    // Adds no attributes, so number must come from a set() override for the required check to
    // pass.
    this(TypedAttribute.__preAtts, children);
    checkRequiredAttrs();
  }

  /**
   * Empty hook run near the end of construction, before the required check in the constructors
   * that call it.
   */
  public void set(){};

  @Override
  public final void encode(EncodingOutputStream eos, Extension x)
    throws IOException
  {
    (new TypedElement.AttributeEncoder(eos)).encode(attr_number, x);
  }

  /**
   * Reads the attributes that encode() wrote and applies them through initAttrs(), so the
   * no-argument constructor's checkRequiredAttrs() finds "number" when it was specified.
   */
  static Element_xsl_result_node_sequence decode(DecodingInputStream dis, Extension x)
    throws TdomContentException, TdomAttributeException, IOException
  {
    // The count 1 matches the one attribute encode() writes.
    final Attributes attrs = new TypedElement.AttributeDecoder(dis).decode(1);
    return new Element_xsl_result_node_sequence()
    {
      @Override
      protected void initAttrs()
      {
        initAttrsSafe(null, null, attrs);
      }
    };
  }

  /**
   * Adds nothing, as the element has no child content.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l)
  {
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public final Attr_number getAttr_number()
  {
    // Swaps the shared static sentinel for a fresh instance on first access, so changes made
    // through the returned object touch only this element.
    if (attr_number == Attr_number.unspecified) attr_number = new Attr_number();
    return attr_number;
  }

  @User
  public final Attr_number readAttr_number()
  {
    // Unlike getAttr_number(), never allocates and may return the shared unspecified sentinel.
    return attr_number;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    return new TypedAttribute[] {attr_number};
  }

  /**
   * Empty by default; decode() and parse(SAXEventStream) override it in anonymous subclasses to
   * inject attributes during construction.
   */
  protected void initAttrs()
    throws TdomAttributeSyntaxException
  {
  }

  protected void initAttrsSafe()
  {
  }

  static Element_xsl_result_node_sequence parse(
    org.w3c.dom.Element e,
    Extension x,
    TypedNode.ParseListener<Element> ethereal)
    throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_result_node_sequence(e,x,ethereal);
  }

  static Element_xsl_result_node_sequence parse(
    ContentMapping mapping,
    Extension x,
    TypedNode.ParseListener<Element> ethereal)
    throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_result_node_sequence(mapping,x,ethereal);
  }

  /**
   * Created on first request by getParseClosure() and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_xsl_result_node_sequence,Element,Extension,TdomAttributeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_xsl_result_node_sequence,Element,Extension,TdomAttributeException> getParseClosure()
  {
    if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_xsl_result_node_sequence,Element,Extension,TdomAttributeException>()
            {
              @Override
              public Element_xsl_result_node_sequence newInstance(ContentMapping mapping, Extension x, TypedNode.ParseListener<Element> listener)
                      throws
                      TdomContentException, TdomAttributeException
              {
                return Element_xsl_result_node_sequence.parse(mapping, x, listener);
              }

              @Override
              public Element_xsl_result_node_sequence newInstance(SAXEventStream sis, Extension x, TypedNode.ParseListener<Element> listener)
                      throws
                      TdomXmlException, TdomContentException, TdomAttributeException
              {
                return Element_xsl_result_node_sequence.parse(sis, x, listener);
              }
            };
    return parseClosure;
  }

  /**
   * Created on first request by getDecodeClosure() and reused afterwards.
   */
  private static TypedContent.DecodingConstructor<? extends Element_xsl_result_node_sequence,Extension,TdomAttributeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_xsl_result_node_sequence,Extension,TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_result_node_sequence,Extension,TdomAttributeException>()
            {
              @Override
              public Element_xsl_result_node_sequence newInstance(DecodingInputStream dis, Extension x)
                throws TdomContentException, TdomAttributeException, IOException
              {
                return Element_xsl_result_node_sequence.decode(dis,x);
              }
            };
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes atts) 
  {
    // Replaces any earlier value; an absent attribute yields the sentinel rather than keeping the
    // old one.
    attr_number = Attr_number.from(atts);
  }

  /**
   * Zero or more: stops at the first event that is not this element's start tag and may return an
   * empty array.
   */
  static Element_xsl_result_node_sequence[] parseStar(SAXEventStream sis, Extension x,
                                                      TypedNode.ParseListener<Element> ethereal)
          throws TdomXmlException, TdomContentException, TdomAttributeException {
    List<Element_xsl_result_node_sequence> l = new ArrayList<>();
    while (lookahead(sis,x,false)) l.add(parse(sis,x,ethereal));
    return l.toArray(new Element_xsl_result_node_sequence[l.size()]);
  }

  /**
   * One or more: the first parse runs before any lookahead, so the stream must start with this
   * element.
   */
  static Element_xsl_result_node_sequence[] parsePlus(SAXEventStream sis, Extension x,
                                                      TypedNode.ParseListener<Element> ethereal)
          throws TdomXmlException, TdomContentException, TdomAttributeException {
    List<Element_xsl_result_node_sequence> l = new ArrayList<>();
    do {
      l.add(parse(sis,x,ethereal));
    } while (lookahead(sis,x,false));
    return l.toArray(new Element_xsl_result_node_sequence[l.size()]);
  }

  static Element_xsl_result_node_sequence parseOptional(SAXEventStream sis, Extension x,
                                                        TypedNode.ParseListener<Element> ethereal)
          throws TdomXmlException, TdomContentException, TdomAttributeException {
    // Returns null when the next event is not this element's start tag, consuming nothing.
    if (lookahead(sis,x,false)) return parse(sis,x,ethereal);
    return null;
  }

  static boolean lookahead(SAXEventStream sis, Extension x, boolean check) {
    // Only peeks at the stream; nothing is consumed, so parse() can still match the start tag.
    if (sis.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_xsl_result_node_sequence parse(SAXEventStream sis, Extension x,
                                                       TypedNode.ParseListener<Element> ethereal)
          throws TdomXmlException, TdomContentException, TdomAttributeException {
    // Captured before the start tag so errors point at where the element begins.
    Location begin = sis.getLocation();
    Attributes attrs = matchStartElement(sis, name);
    // Ethereal nodes between the start and end tags; since the element has no content, these are
    // all that may appear there.
    final List cachedEthereals_1 = extractEthereals(sis);
    // Location just before the end tag; together with begin it is handed to initAttrsSafe() in the
    // override.
    final Location end = sis.getLocation();
    matchEndElement(sis, name);
    // The anonymous override applies the SAX attributes from inside the no-argument constructor,
    // before its required check runs.
    Element_xsl_result_node_sequence retEle = new Element_xsl_result_node_sequence()
    {
                @Override
      protected void initAttrs()
                {
        initAttrsSafe(begin, end, attrs);
      }
    } ;
    try {
      retEle.checkRequiredAttrs();
    } catch (TdomAttributeMissingException e) {
      // Adds the start-tag location to a missing-attribute error.
      e.setContextAndLocation(retEle, begin);
      throw e;
    }
    if (!cachedEthereals_1.isEmpty()) retEle.getPrecedingEthereals().addAll(cachedEthereals_1);
    // Ethereals after the end tag become trailing ethereals of this element.
    final List cachedEthereals_2 = extractEthereals(sis);
    if (!cachedEthereals_2.isEmpty()) retEle.getEtherealContainer().getTrailingEthereals().addAll(cachedEthereals_2);
    // The listener is told only after the element and its ethereals are complete.
    if (ethereal != null) ethereal.element(retEle);
    return retEle;
  }

  static Element_xsl_result_node_sequence[] semiparseStar(LookaheadIterator<? extends Element> li)
    throws TdomContentException
  {
    List<Element_xsl_result_node_sequence> l = new ArrayList<>();
    while (lookahead(li,false)) l.add(semiparse(li));
    return l.toArray(new Element_xsl_result_node_sequence[l.size()]);
  }

  static Element_xsl_result_node_sequence[] semiparsePlus(LookaheadIterator<? extends Element> li)
    throws TdomContentException
  {
    List<Element_xsl_result_node_sequence> l = new ArrayList<>();
    // At least one: semiparse() throws if the first element is missing or does not match.
    do {
      l.add(semiparse(li));
    } while (lookahead(li,false));
    return l.toArray(new Element_xsl_result_node_sequence[l.size()]);
  }

  @Opt
  static Element_xsl_result_node_sequence semiparseOptional(LookaheadIterator<? extends Element> li)
    throws TdomContentException
  {
    if (lookahead(li,false)) return semiparse(li);
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> li, boolean check)
  {
    // Peeks at the next element without advancing the iterator.
    if (li.hasNext() && li.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  static Element_xsl_result_node_sequence semiparse(LookaheadIterator<? extends Element> li)
    throws TdomContentException
  {
    // An exhausted iterator means the expected element is absent.
    if (!li.hasNext()) throw new TdomContentEndException(null);
    Element t = li.lookahead(0);
    // The cast assumes that any element reporting TAG_INDEX is this class.
    if (t.getTagIndex() == TAG_INDEX) return (Element_xsl_result_node_sequence) li.next();
    // Reports the name of the element found in its place; the iterator is not advanced.
    throw new TdomContentException(null,t.getName());
  }

  // host ----------------------------------------

  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  // identify ----------------------------------------

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /**
   * Returns this so construction can chain on it; a missing number is tagged with this element
   * before rethrowing.
   */
  public final Element_xsl_result_node_sequence checkRequiredAttrs()
    throws TdomAttributeMissingException
  {
    try {
      // required attrs
      attr_number.checkRequired();
      return this;
    } catch (TdomAttributeMissingException e) {
      e.setContext(this);
      throw e;
    }
  }

  /**
   * The required CDATA number attribute, with no default and not fixed. Absent values are shared
   * as the static unspecified instance, while each present value gets its own instance.
   */
  @User
  public static class Attr_number extends CDataAttribute implements Visitable<Visitor>,Matchable<Matcher>
  {
    Attr_number()
    {}

    Attr_number(String value)
    {
      super(safeValues, value);
    }

    @User
    public final static NamespaceName namespaceName = new NamespaceName("","","number");

    /**
     * Shared by every element whose number is absent, so it must not be modified in place;
     * getAttr_number() replaces it first.
     */
    public final static Attr_number unspecified;
    static {
      unspecified = new Attr_number();
      unspecified.makeUnspecified();
    }

    // host ----------------------------------------

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    // identify ----------------------------------------

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void checkRequired()
      throws TdomAttributeMissingException
    {
      // The exception carries no element; checkRequiredAttrs() adds it.
      if (!isSpecified()) throw new TdomAttributeMissingException(null,this);
    }

    /**
     * No default, consistent with the attribute being required.
     */
    static final String defaultValue = null;

    @User
    public static Attr_number from(org.w3c.dom.Element ele)
    {
      // Returns the shared sentinel when the attribute is absent, otherwise a new instance holding
      // the text.
      @Opt String s = find(ele,namespaceName);
      return s != null ? new Attr_number(s) : Attr_number.unspecified;
    }

    @User
    public static Attr_number from(Attributes atts)
    {
      @Opt String s = find(atts,namespaceName);
      return s != null ? new Attr_number(s) : Attr_number.unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      // false marks number as required, matching checkRequired().
      return false;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      // Describes the attribute by its unprefixed name and class.
      return new TypedDTD.AttributeInfo(namespaceName,Attr_number.class);
    }
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Bundles the element name, class and its single attribute description.
    return new TypedDTD.ElementInfo(name, Element_xsl_result_node_sequence.class, Attr_number.getInterfaceInfo());
  }
}
