/*
 * Models an empty optarg element in a fixed namespace with two NMTOKEN-style attributes: option,
 * which must be present, and number, whose declared default is "0". The element can be built from
 * a DOM element, a content mapping, a SAX event stream, a binary attribute stream, or a run of
 * already built sibling elements. Attributes are filled through the initAttrs hook: parse and
 * decode create anonymous subclasses whose override feeds the collected attributes in while the
 * default constructor runs. Every constructor except the private pre-attribute one ends in
 * checkRequiredAttrs. Until an attribute is given, or a getter replaces it, its field holds that
 * attribute class's shared unspecified instance.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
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
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_optarg extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * Compared against an element's getTagIndex by the iterator-based lookahead and semiparse to
   * recognise optarg elements among already built siblings.
   */
  public static final int TAG_INDEX = 33;

  /**
   * Created on the first getParseClosure call and reused by every later caller.
   */
  private static TypedContent.ParsingConstructor<? extends Element_optarg, Element, Extension, TDOMException> parseClosure;

  /**
   * Created on the first getDecodeClosure call and reused afterwards.
   */
  private static TypedContent.DecodingConstructor<? extends Element_optarg, Extension, TdomAttributeException> decodeClosure;

  /**
   * The option attribute is required: checkRequired throws when it is not specified, and a given
   * value must pass the check in NmTokenAttribute's constructor.
   */
  @User
  public static class Attr_option extends NmTokenAttribute implements Visitable<Visitor>, Matchable<BaseMatcher> {

    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "option");

    /**
     * There is no default, so getDefaultValue yields null and an absent option has no fallback
     * value.
     */
    static final String defaultValue = null;

    /**
     * Shared by every element whose option is absent; getAttr_option compares the field against it
     * by identity, so it must remain a single instance.
     */
    static public final Attr_option unspecified = new Attr_option();
    static {
      // Marks the shared instance unspecified once, before any element can reference it.
      unspecified.makeUnspecified();
    }

    Attr_option() {
      super();
    }

    Attr_option(String domValue) throws TdomAttributeSyntaxException {
      super(domValue);
    }

    @Override
    public void host(Visitor v) {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher v) {
      v.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void checkRequired() throws TdomAttributeMissingException {
      if (!isSpecified()) {
        // The context element is null here; checkRequiredAttrs catches the exception, sets this
        // element as its context and rethrows it.
        throw new TdomAttributeMissingException((Element) null, this);
      }
    }

    @User
    public static Attr_option from(org.w3c.dom.Element x) throws TdomAttributeSyntaxException {
      // find yields null when the attribute is absent, and that maps to the shared singleton
      // rather than a new object; a value that is present can throw a syntax exception from the
      // constructor.
      @Opt String v = find(x, namespaceName);
      return (v == null) ? unspecified : new Attr_option(v);
    }

    @User
    public static Attr_option from(Attributes attrs) throws TdomAttributeSyntaxException {
      @Opt String v = find(attrs, namespaceName);
      return (v == null) ? unspecified : new Attr_option(v);
    }

    @Override
    public final boolean isOptional() {
      return false;
    }

    @Override
    public final boolean isFixed() {
      return false;
    }

    @Override
    public final String getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_option.class);
    }
  }

  private Attr_option attr_option = Attr_option.unspecified;

  /**
   * The number attribute is never enforced, because its checkRequired is empty; an absent value
   * leaves the unspecified singleton in the field.
   */
  @User
  public static class Attr_number extends NmTokenAttribute implements Visitable<Visitor>, Matchable<BaseMatcher> {

    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "number");

    /**
     * Reported by getDefaultValue only; from still returns the unspecified singleton when the
     * attribute is absent, so "0" is never filled in here.
     */
    static final String defaultValue = "0";

    static public final Attr_number unspecified = new Attr_number();
    static {
      unspecified.makeUnspecified();
    }

    Attr_number() {
      super();
    }

    Attr_number(String domValue) throws TdomAttributeSyntaxException {
      super(domValue);
    }

    @Override
    public void host(Visitor v) {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher v) {
      v.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void checkRequired() {
    }

    @User
    public static Attr_number from(org.w3c.dom.Element x) throws TdomAttributeSyntaxException {
      @Opt String v = find(x, namespaceName);
      // Same mapping as for option: absent gives the singleton, present gives a new instance that
      // may fail its syntax check.
      return (v == null) ? unspecified : new Attr_number(v);
    }

    @User
    public static Attr_number from(Attributes attrs) throws TdomAttributeSyntaxException {
      @Opt String v = find(attrs, namespaceName);
      return (v == null) ? unspecified : new Attr_number(v);
    }

    @Override
    public final boolean isOptional() {
      return false;
    }

    @Override
    public final boolean isFixed() {
      return false;
    }

    @Override
    public final String getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_number.class);
    }
  }

  private Attr_number attr_number = Attr_number.unspecified;

  public static final String TAG_NAME = "optarg";
  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
  static final String prefix = "";
  static final String localName = TAG_NAME;
  /**
   * The qualified name matched against start and end tags during SAX parsing, and passed to the
   * superclass by the name-based constructors.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  // Default constructor
  @User
  public Element_optarg() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    super(name);
    // Runs the initAttrs hook, which is empty here but overridden by the anonymous subclasses in
    // parse and decode; a syntax error gets this element as its context before it is rethrown.
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException e) {
      e.setContext(this);
      throw e;
    }
    initAttrsSafe();
    set();
    // Throws if option is still unspecified after both hooks have run.
    checkRequiredAttrs();
  }

  // Non-failsafe DOM-like constructor
  private Element_optarg(org.w3c.dom.Element parsed, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
    // Fields are read straight from the DOM element's attributes, bypassing the initAttrs hooks;
    // an absent attribute becomes its singleton.
    super(parsed);
    attr_option = Attr_option.from(parsed);
    attr_number = Attr_number.from(parsed);
    checkRequiredAttrs();
  }

  // Non-failsafe ContentMapping-like constructor
  Element_optarg(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomAttributeMissingException,
      TdomContentException, TdomAttributeSyntaxException {
    // Delegates to the DOM constructor, using the element that extractElement obtains from the
    // mapping.
    this(extractElement(mapping), ext, listener);
  }

  // Fully safe constructor
  public Element_optarg(TypedAttribute.SafeValues sv) throws TdomAttributeMissingException {
    // Attributes can come only from the initAttrsSafe hook, and they are set before the required
    // check.
    super(name);
    initAttrsSafe();
    set();
    checkRequiredAttrs();
  }

  @SafeVarargs
  private Element_optarg(TypedAttribute.__PreAtts dummy, TypedSubstantial<eu.lorbevio.tools.option.absy.Extension>... content)
      throws TdomContentException {
    super(name);
    // The supplied content goes to semiparseEmpty, since optarg holds no child content; no
    // required check is made here, so the calling constructor can set attributes first.
    semiparseEmpty(content);
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_optarg(@Opt Attributes attrs, TypedSubstantial<Extension>... content) throws TdomAttributeMissingException, TdomContentException,
      TdomAttributeSyntaxException {
    // Explicit SAX attributes are applied first, then the initAttrs hook may overwrite them, and
    // option is checked only after both steps.
    this(TypedAttribute.__preAtts, content);
    if (attrs != null) {
      initAttrs(attrs);
    }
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
  public Element_optarg(TypedSubstantial<Extension>... content) throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
    this(TypedAttribute.__preAtts, content);
    checkRequiredAttrs();
  }

  /**
   * Empty hook, called by the name-based constructors once content or attribute setup is done.
   */
  public void set() {

  }

  @Override
  public final void encode(EncodingOutputStream eos, Extension ext) throws IOException {
    // Writes option and then number; decode depends on exactly this order and on the count of two.
    TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(eos);
    encoder.encode(attr_option, ext);
    encoder.encode(attr_number, ext);
  }

  static Element_optarg decode(DecodingInputStream dis, Extension ext) throws TdomAttributeException, IOException, TdomContentException {
    // The attributes are read in the order encode wrote them, and set by the initAttrs hook.
    final Attributes attrs = new TypedElement.AttributeDecoder(dis).decode(2);
    // An anonymous subclass makes the default constructor's initAttrs hook fill both fields from
    // the decoded attributes, with no source locations, before the required check runs.
    return new Element_optarg() {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException {
        initAttrs(null, null, attrs);
      }
    };
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<eu.lorbevio.tools.option.absy.Extension>> content) {
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  @User
  public final Attr_option getAttr_option() {
    // Swaps the shared singleton for an instance owned by this element, so a caller that changes
    // the returned attribute does not alter the option of every other element.
    if (attr_option == Attr_option.unspecified) {
      attr_option = new Attr_option();
    }
    return attr_option;
  }

  @User
  public final Attr_option readAttr_option() {
    return attr_option;
  }

  @User
  public final Attr_number getAttr_number() {
    // Same replacement as getAttr_option, applied to the number attribute.
    if (attr_number == Attr_number.unspecified) {
      attr_number = new Attr_number();
    }
    return attr_number;
  }

  @User
  public final Attr_number readAttr_number() {
    return attr_number;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs() {
    // The order is option then number, the same order encode uses.
    return new TypedAttribute[] {
        attr_option,
        attr_number
       
    };
  }

  static Element_optarg parse(org.w3c.dom.Element parsed, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_optarg(parsed, ext, listener);
  }

  static Element_optarg parse(ContentMapping cmap, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_optarg(cmap, ext, listener);
  }

  /**
   * Gives generic content parsing a way to build this element from a content mapping or a SAX
   * stream, by routing each request to the matching static parse.
   */
  static TypedContent.ParsingConstructor<? extends Element_optarg, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_optarg, Element, Extension, TDOMException>() {
        @Override
        public Element_optarg newInstance(ContentMapping cmap, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return parse(cmap, ext, listener);
        }

        @Override
        public Element_optarg newInstance(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return parse(ses, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_optarg, Extension, TdomAttributeException> getDecodeClosure() {
    // Gives generic decoding a way to build this element, by routing to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_optarg, Extension, TdomAttributeException>() {
        @Override
        public Element_optarg newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension ext) throws TdomAttributeException, IOException,
            TdomContentException {
          return decode(dis, ext);
        }
      };
    }
    return decodeClosure;
  }

  // Initialises all attributes from SAX attributes
  @Override
  protected void initAttrs(Attributes attrs) throws TdomAttributeSyntaxException {
    // An attribute missing from attrs resets its field to the unspecified singleton, discarding
    // any earlier value.
    attr_option = Attr_option.from(attrs);
    attr_number = Attr_number.from(attrs);
  }

  static Element_optarg[] parseStar(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_optarg> buffer = new java.util.ArrayList<>();
    // Zero or more: parsing stops at the first event that is not an optarg start tag, and an empty
    // array is returned when none match.
    while (lookahead(ses, ext, false)) {
      buffer.add(parse(ses, ext, listener));
    }
    return buffer.toArray(new Element_optarg[buffer.size()]);
  }

  static Element_optarg[] parsePlus(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_optarg> buffer = new java.util.ArrayList<>();
    // One or more: the first element is parsed without a lookahead, so its absence shows up as the
    // failure raised by parse.
    do {
      buffer.add(parse(ses, ext, listener));
    } while (lookahead(ses, ext, false));
    return buffer.toArray(new Element_optarg[buffer.size()]);
  }

  static Element_optarg parseOptional(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Returns null instead of throwing when the next event is not an optarg start tag.
    if (!lookahead(ses, ext, false)) {
      return null;
    }
    return parse(ses, ext, listener);
  }

  static boolean lookahead(SAXEventStream ses, Extension ext, boolean failsafe) {
    // The decision rests solely on whether the next SAX event starts an element with this
    // qualified name.
    return ses.lookaheadStartElement(name);
  }

  public static Element_optarg parse(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // The location before the start tag is passed to the attribute hook and used to place a
    // missing-attribute error.
    final Location begin = ses.getLocation();
    final Attributes attrs = matchStartElement(ses, name);
    // Collects the ethereal items between the start and end tag; matchEndElement then requires the
    // end tag to come next.
    List ethereals_spaces_1 = extractEthereals(ses);
    // Taken before the end tag is consumed, so it marks the position just inside the element.
    final Location end = ses.getLocation();
    matchEndElement(ses, name);
    // An anonymous subclass makes the default constructor's initAttrs hook receive the start tag's
    // attributes together with the begin and end locations.
    Element_optarg result = new Element_optarg() {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException {
        initAttrs(begin, end, attrs);
      }
    };
    // On a missing option, the exception gets this element and the begin location, so the error
    // points at the start tag.
    try {
      result.checkRequiredAttrs();
    } catch (TdomAttributeMissingException e) {
      e.setContextAndLocation(result, begin);
      throw e;
    }
    if (!ethereals_spaces_1.isEmpty()) {
      // attached pre-ethereals before element `element_optarg`
      result.getPrecedingEthereals().addAll(ethereals_spaces_1);
    }
    // This second extraction runs after the end tag, so its items follow the element in the stream
    // and are attached as trailing ethereals.
    List ethereals_spaces_2 = extractEthereals(ses);
    if (!ethereals_spaces_2.isEmpty()) {
      // attached post-ethereals before end of element `element_optarg`
      result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_spaces_2);
    }
    // When a listener is given, it sees the element only after the attributes and both groups of
    // ethereals are attached.
    if (listener != null) {
      listener.element(result);
    }
    return result;
  }

  static Element_optarg[] semiparseStar(LookaheadIterator<? extends Element> cit) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_optarg> buffer = new java.util.ArrayList<>();
    // Consumes matching elements until the next one has another tag index or the iterator runs
    // out.
    while (lookahead(cit, false)) {
      buffer.add(semiparse(cit));
    }
    return buffer.toArray(new Element_optarg[buffer.size()]);
  }

  static Element_optarg[] semiparsePlus(LookaheadIterator<? extends Element> cit) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_optarg> buffer = new java.util.ArrayList<>();
    // The first element is taken without a check, so an empty or mismatching iterator makes
    // semiparse throw.
    do {
      buffer.add(semiparse(cit));
    } while (lookahead(cit, false));
    return buffer.toArray(new Element_optarg[buffer.size()]);
  }

  @Opt
  static Element_optarg semiparseOptional(LookaheadIterator<? extends Element> cit) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    if (!lookahead(cit, false)) {
      return null;
    }
    return semiparse(cit);
  }

  static boolean lookahead(LookaheadIterator<? extends Element> cit, boolean failsafe) {
    // Peeks without consuming anything; an exhausted iterator yields false rather than an error.
    return (cit.hasNext() && cit.lookahead(0).getTagIndex() == TAG_INDEX);
  }

  /**
   * Consumes the next element only when its tag index matches. An exhausted iterator throws a
   * content-end exception, and a mismatch throws a content exception naming the unexpected
   * element, which is left unconsumed.
   */
  static Element_optarg semiparse(LookaheadIterator<? extends Element> cit) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    if (!cit.hasNext()) {
      throw new TdomContentEndException((Element) null);
    }
    Element subtree_ = cit.lookahead(0);
    if (subtree_.getTagIndex() == TAG_INDEX) {
      return (Element_optarg) cit.next();
    }
    throw new TdomContentException((Element) null, subtree_.getName());
  }

  @Override
  public void host(Visitor v) {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher v) {
    v.action(this);
  }

  // Method that consistently initialises all attributes for failsafe parsing
  // constructor
  protected void initAttrs() throws TdomAttributeSyntaxException {
  }

  // Method that consistently initialises all attributes for safe constructors
  protected void initAttrsSafe() {
  }

  /**
   * Only option is checked, since number is never required. For example, an element built from the
   * attributes number="2" alone throws here, with this element as the context. Returns this so
   * calls can be chained.
   */
  public final Element_optarg checkRequiredAttrs() throws TdomAttributeMissingException {
    try {
      attr_option.checkRequired();
    } catch (TdomAttributeMissingException e) {
      e.setContext(this);
      throw e;
    }
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Describes the element's name and class together with the name and class of both attributes.
    return new TypedDTD.ElementInfo(name, Element_optarg.class, Attr_option.getInterfaceInfo(), Attr_number.getInterfaceInfo());
  }

}
