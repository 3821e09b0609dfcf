/*
 * Models the XHTML title element as a typed node whose content is character data only, with four
 * attributes (id, lang, xml:lang, dir), none of them required. Instances come from public
 * constructors, from a DOM element or content mapping, from a SAX event stream through parse and
 * its star, plus and optional variants, from a list of already built elements through semiparse,
 * or from a binary stream through decode. encode writes attributes and content in the order decode
 * reads them back. The empty initAttrs and initAttrsSafe hooks run inside the constructors, and
 * parse and decode override initAttrs in anonymous subclasses to apply attributes read before
 * construction. One ContentFactory is created lazily and shared by every parsing path.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Declaration from DTD:
 * 
 * <pre>
 * &lt;!ELEMENT title (#PCDATA)&gt;
 * </pre>
 */
@User
public class Element_title
        extends Element
        implements Attr_id.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, TypedElement.PCDataContainer, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * Both lookahead methods compare against this tag index. semiparse casts any element that
   * reports it to Element_title, so no other element class may return 2 from getTagIndex.
   */
  public static final int TAG_INDEX = 2;

  /**
   * Supplies the mixed-content rules for title: text is wrapped as UnmixedContent by
   * createContent(String), while the element-based overload and the closure lookups have nothing
   * to offer because the content model allows no child elements.
   */
  private static class ContentFactory
          extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException> {
    /**
     * These lists stay empty because title has no child elements. Any lookup through
     * getParseClosure or getDecodeClosure throws IndexOutOfBoundsException.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
            new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
            new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    ContentFactory() {
      super(true);
    }

    public Element.UnmixedContent createContent(String data) {
      return new Element.UnmixedContent(data);
    }

    public Element.UnmixedContent createContent(int tagIndex, TypedElement content) {
      // The content model has no child elements, so this overload is not expected to be reached;
      // with assertions disabled it returns null.
      assert false : false;
      return null;
    }

    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex) {
      return parseClosures.get(tagIndex);
    }

    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex) {
      return decodeClosures.get(tagIndex);
    }

  }

  // ATTRIBUTES
  private Attr_id attr_id = Attr_id.unspecified;
  /**
   * Each attribute field starts at its class's shared unspecified marker instead of null, which
   * lets the readAttr_ methods tell "never set" apart from an empty attribute by identity.
   */
  private Attr_lang attr_lang = Attr_lang.unspecified;
  private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
  private Attr_dir attr_dir = Attr_dir.unspecified;
  // CONTENT
  private static ContentFactory factory;
  /**
   * Filled by the constructors and by setContent; getContent returns this same list, so edits
   * through either are visible here.
   */
  @User
  public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();
  /**
   * Shared zero-length array used by the no-argument constructor and as the typed array argument
   * for parseMixed in parse(SAXEventStream).
   */
  @User
  public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];
  // ELEMENT SPECIFIC
  /** Tag name of the xhtml DOCTYPE element "title" */
  public static final String TAG_NAME = "title";
  static final String namespaceURI = "http://www.w3.org/1999/xhtml";
  static final String prefix = "";
  static final String localName = TAG_NAME;
  /**
   * Namespace name of this element (XHTML namespace, empty prefix, local name "title"); lookahead
   * and matchStartElement compare SAX events against it.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
  /**
   * Built on first call to getParseClosure and getDecodeClosure and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_title, Element, Extension, TdomAttributeException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_title, Extension, TdomAttributeException> decodeClosure;

  /**
   * Regular constructor, not intended for parser.
   * @param uc
   */
  public Element_title(Element.UnmixedContent... uc)
          throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    // Content is added before initAttrs runs, so an anonymous subclass overriding initAttrs
    // already sees the final content.
    super(name);
    this.content.addAll(Arrays.asList(uc));
    try {
      initAttrs();
    }
    catch (TdomAttributeSyntaxException e) {
      // The syntax error is tagged with this element as context and rethrown, so callers can see
      // which title failed.
      e.setContext(this);
      throw e;
    }
    // initAttrsSafe runs after initAttrs, and both run before the required check.
    initAttrsSafe();
    set();
    // Always returns normally here, because checkRequiredAttrs of this class has no required
    // attribute to test.
    checkRequiredAttrs();
  }

  /**
   * Parsing constructor.
   * @param e
   * @param extension
   * @param pl
   * @throws TdomAttributeException
   * @throws TdomContentException
   */
  private Element_title(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException {
    super(e);
    // Reads the four attributes straight from the DOM element before the content; parseMixed then
    // fills the content list through the shared factory, and the initAttrs hook is not called on
    // this path.
    attr_id = Attr_id.from(e);
    attr_lang = Attr_lang.from(e);
    attr_xml_lang = Attr_xml_lang.from(e);
    attr_dir = Attr_dir.from(e);
    parseMixed(factory(), extension, pl, e, this.content);
    checkRequiredAttrs();
  }

  /**
   * Parsing constructor.
   * @param mapping
   * @param extension
   * @param pl
   * @throws TdomAttributeException
   */
  // package accessibility
  Element_title(ContentMapping mapping, Extension extension, TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
    // extractElement takes the DOM element out of the mapping and hands it to the DOM parsing
    // constructor.
    this(extractElement(mapping), extension, pl);
  }

  /**
   * @safe
   * @param uc
   */
  public Element_title(TypedAttribute.SafeValues sv, Element.UnmixedContent... uc) throws TdomAttributeMissingException {
    // Only initAttrsSafe runs, never initAttrs, so no TdomAttributeSyntaxException can arise and
    // only the missing-attribute exception is declared.
    super(name);
    this.initAttrsSafe();
    this.content.addAll(Arrays.asList(uc));
    this.set();
    this.checkRequiredAttrs();
  }

  /**
   * Convenience constructor for contents only containing PCDATA neither having
   * embedded elements, there can be only one such content.
   * @param pcdata
   */
  @User
  public Element_title(String pcdata)
          throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    // Wraps the string in one UnmixedContent, so new Element_title("Home") gives a content list of
    // size one.
    this(new Element.UnmixedContent(pcdata));
  }

  /**
   * Convenience safe constructor for contents only containing PCDATA neither
   * having embedded elements, there can be only one such content.
   * @param pcdata
   */
  @User
  public Element_title(TypedAttribute.SafeValues sv, String pcdata)
          throws TdomAttributeMissingException {
    this(sv, new Element.UnmixedContent(pcdata));
  }

  /**
   * Semiparsing constructor.
   * @param substantials
   * @throws TdomContentException
   */
  @SafeVarargs
  private Element_title(TypedAttribute.__PreAtts _ignore, TypedSubstantial<Extension>... substantials)
          throws TdomContentException {
    // The __PreAtts argument only separates this signature from the public varargs constructor; it
    // runs no attribute hook, and semiparseMixed turns the substantial tokens into content
    // entries.
    super(name);
    semiparseMixed(factory(), substantials, content);
    set();
  }

  /**
   * Semiparsing ethereal constructor for ethereal substantial tokens, must check attributes
   * in the content of this element.
   * @param attributes
   * @param substantials
   * @throws TdomAttributeMissingException
   * @throws TdomContentException
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_title(@Opt Attributes attributes, TypedSubstantial<Extension>... substantials)
          throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
    // Attributes are applied in a fixed order: SAX attributes if given, then the initAttrs hook,
    // then initAttrsSafe, then the required check; with null attributes every field keeps its
    // unspecified marker.
    this(TypedAttribute.__preAtts, substantials);
    if (attributes != null) this.initAttrs(attributes);
    try {
      this.initAttrs();
    }
    catch (TdomAttributeSyntaxException e) {
      e.setContext(this);
      throw e;
    }
    this.initAttrsSafe();
    this.checkRequiredAttrs();
  }

  /**
   * Semiparsing regular constructor, must check attributes in the content of this element.
   * @param substantials
   * @throws TdomAttributeMissingException
   * @throws TdomContentException
   */
  @SafeVarargs
  public Element_title(TypedSubstantial<Extension>... substantials)
          throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
    // No attribute hook runs on this path, so all four attribute fields stay at their unspecified
    // markers.
    this(TypedAttribute.__preAtts, substantials);
    this.checkRequiredAttrs();
  }

  /**
   * Initializes a new instance with empty content.
   */
  @User
  public Element_title() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    // Passing the zero-length array as the varargs leaves the content list empty.
    this(EMPTY_CONTENT);
  }

  /**
   * Empty hook called by the regular, safe and semiparsing constructors once content is in place.
   */
  public void set() {}

  public final void encode(EncodingOutputStream out, Extension extension)
          throws IOException {
    // Attributes are written in the fixed order id, lang, xml:lang, dir, then the content count
    // and entries; decode relies on exactly this order and count.
    TypedElement.AttributeEncoder ae = new TypedElement.AttributeEncoder(out);
    ae.encode(attr_id, extension);
    ae.encode(attr_lang, extension);
    ae.encode(attr_xml_lang, extension);
    ae.encode(attr_dir, extension);
    encodeMixed(out, extension, content.size(), content.iterator());
  }

  static Element_title decode(DecodingInputStream in, Extension extension)
          throws TdomAttributeException, IOException, TdomContentException {
    // Reads exactly four attributes, matching what encode wrote; adding or removing an attribute
    // requires changing both methods together.
    final Attributes atts = new TypedElement.AttributeDecoder(in).decode(4);
    // The anonymous subclass applies the attributes decoded before the content during the regular
    // constructor's initAttrs call, passing null start and end locations because a binary stream
    // carries no source positions.
    return new Element_title(decodeMixed(factory(), in, extension, Element.UnmixedContent.class, -1)) {
      protected void initAttrs() throws TdomAttributeSyntaxException {
        super.initAttrs(null, null, atts);
      }

    };
  }

  /**
   * Appends the token of each content entry to the caller's list in content order; attributes are
   * not part of the snapshot.
   */
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tokenlist) {
    for (Element.UnmixedContent c : content)
      tokenlist.add(c.getContent());
  }

  public final int getTagIndex() {
    return TAG_INDEX;
  }

  @User
  public final Attr_id getAttr_id() {
    // Replaces the marker with a new Attr_id on first call so the caller gets an object it can
    // fill in, whereas readAttr_id returns the field unchanged.
    if (attr_id == Attr_id.unspecified) attr_id = new Attr_id();
    return attr_id;
  }

  @User
  public final Attr_id readAttr_id() {
    return attr_id;
  }

  @User
  public final Attr_lang getAttr_lang() {
    if (attr_lang == Attr_lang.unspecified) attr_lang = new Attr_lang();
    return attr_lang;
  }

  @User
  public final Attr_xml_lang getAttr_xml_lang() {
    if (attr_xml_lang == Attr_xml_lang.unspecified) attr_xml_lang = new Attr_xml_lang();
    return attr_xml_lang;
  }

  @User
  public final Attr_dir getAttr_dir() {
    if (attr_dir == Attr_dir.unspecified) attr_dir = new Attr_dir();
    return attr_dir;
  }

  @User
  public final Attr_lang readAttr_lang() {
    return attr_lang;
  }

  @User
  public final Attr_xml_lang readAttr_xml_lang() {
    return attr_xml_lang;
  }

  @User
  public final Attr_dir readAttr_dir() {
    return attr_dir;
  }

  // SIMPLE GETTERS

  protected TypedAttribute[] __getAllAttrs() {
    // Same order as encode: id, lang, xml:lang, dir; fields still at their markers are returned as
    // those markers.
    return new TypedAttribute[] {
      attr_id,
      attr_lang,
      attr_xml_lang,
      attr_dir
    };
  }

  // other stuff

  public String getPCData() {
    // Delegates to the inherited static getPCData, passing this element.
    return getPCData(this);
  }

  private static ContentFactory factory() {
    // The factory is created on first use and then reused by every constructor, parse and decode
    // call.
    if (factory == null) factory = new ContentFactory();
    return factory;
  }

  @User
  public void setContent(Element.UnmixedContent... uc) {
    // Clears before adding, so setContent(a, b) on an element holding [c] leaves [a, b].
    content.clear();
    content.addAll(Arrays.asList(uc));
  }

  @User
  public List<Element.UnmixedContent> getContent() {
    return content;
  }

  // INTERFACE

  /**
   * @package
   */
  static Element_title parse(
          org.w3c.dom.Element element,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException {
    return new Element_title(element, extension, pl);
  }

  /**
   * @package
   */
  static Element_title parse(
          ContentMapping mapping,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException {
    return new Element_title(mapping, extension, pl);
  }

  /** Implements {@link Identifiable} */
  @User
  public String getId() {
    // Goes through getAttr_id, so reading the id of an element without one first replaces the
    // unspecified marker with a new Attr_id.
    return getAttr_id().getValue();
  }

  /** Implements {@link Identifiable} */
  @User
  public IdAttribute getIdAttribute() {
    return getAttr_id();
  }

  static TypedContent.ParsingConstructor<? extends Element_title, Element, Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure == null) {
      // Adapts the two static parse overloads (content mapping and SAX stream) to the
      // ParsingConstructor interface.
      parseClosure = new TypedContent.ParsingConstructor<Element_title, Element, Extension, TdomAttributeException>() {
        public Element_title newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
                throws TdomAttributeException, TdomContentException {
          return Element_title.parse(mapping, extension, pl);
        }

        public Element_title newInstance(SAXEventStream events, Extension extension, TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
                throws TdomAttributeException, TdomContentException, TdomXmlException {
          return Element_title.parse(events, extension, pl);
        }

      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_title, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure == null) {
      // Adapts decode to the DecodingConstructor interface.
      decodeClosure = new TypedContent.DecodingConstructor<Element_title, Extension, TdomAttributeException>() {
        public Element_title newInstance(DecodingInputStream in, Extension extension)
                throws TdomAttributeException, IOException, TdomContentException {
          return Element_title.decode(in, extension);
        }

      };
    }
    return decodeClosure;
  }

  /**
   * @semiparse
   * @see {@link #initAttrs()}
   */
  protected void initAttrs(Attributes events)
          throws TdomAttributeSyntaxException {
    // Each from call picks its own attribute out of the SAX attribute set.
    attr_id = Attr_id.from(events);
    attr_lang = Attr_lang.from(events);
    attr_xml_lang = Attr_xml_lang.from(events);
    attr_dir = Attr_dir.from(events);
  }

  static Element_title[] parseStar(
          SAXEventStream events,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException, TdomXmlException {
    ArrayList<Element_title> appearance = new ArrayList<Element_title>();
    // Zero or more: returns an empty array when no title start tag is next.
    while (lookahead(events, extension, false)) {
      appearance.add(parse(events, extension, pl));
    }
    return appearance.toArray(new Element_title[appearance.size()]);
  }

  static Element_title[] parsePlus(
          SAXEventStream events,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException, TdomXmlException {
    ArrayList<Element_title> appearance = new ArrayList<Element_title>();
    // The first element is parsed without a lookahead, so a missing title start tag fails inside
    // parse instead of yielding an empty array.
    do {
      // Each further element is parsed only while lookahead still sees a title start tag.
      appearance.add(parse(events, extension, pl));
    } while (lookahead(events, extension, false));
    return appearance.toArray(new Element_title[appearance.size()]);
  }

  static Element_title parseOptional(
          SAXEventStream events,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomXmlException, TdomContentException {
    if (lookahead(events, extension, false)) {
      return parse(events, extension, pl);
    }
    // Null signals that no title element is next.
    return null;
  }

  static boolean lookahead(SAXEventStream events, Extension extension, boolean skipEthereals) {
    // True only when the next event is a start tag whose namespace name equals name; the other
    // arguments do not affect the result.
    if (events.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_title parse(SAXEventStream events, Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException, TdomXmlException {
    // Records the start location, consumes the start tag, collects ethereals after it, parses the
    // mixed content, records the end location before consuming the end tag, then builds the
    // element.
    final Location start = events.getLocation();
    final Attributes startAtts = matchStartElement(events, name);
    List leadingEthereals = extractEthereals(events);
    final Element.UnmixedContent[] content
            = parseMixed(factory(), events, extension, pl, EMPTY_CONTENT);
    final Location end = events.getLocation();
    matchEndElement(events, name);
    // The anonymous subclass makes the regular constructor's initAttrs apply the start tag's
    // attributes together with both locations.
    final Element_title parsed = new Element_title(content) {
      protected void initAttrs() throws TdomAttributeSyntaxException {
        super.initAttrs(start, end, startAtts);
      }

    };
    try {
      // A missing-attribute error is tagged with the new element and the start tag location before
      // being rethrown.
      parsed.checkRequiredAttrs();
    }
    catch (TdomAttributeMissingException e) {
      e.setContextAndLocation(parsed, start);
      throw e;
    }
    // Ethereals found right after the start tag are attached as preceding ethereals, and those
    // found after the end tag as trailing ethereals.
    if (!leadingEthereals.isEmpty())
      parsed.getPrecedingEthereals().addAll(leadingEthereals);
    List trailingEthereals = extractEthereals(events);
    if (!trailingEthereals.isEmpty())
      parsed.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    // The listener is told only after the element is fully built and its ethereals are attached; a
    // null listener is skipped.
    if (pl != null) pl.element(parsed);
    return parsed;
  }

  /**
   * @semiparse
   */
  static Element_title[] semiparseStar(LookaheadIterator<? extends Element> iter)
          throws TdomContentException {
    final ArrayList<Element_title> appearance = new ArrayList<Element_title>();
    // Consumes consecutive title elements from the iterator and stops at the first element with
    // another tag index or at the end.
    while (lookahead(iter, false)) {
      appearance.add(semiparse(iter));
    }
    return appearance.toArray(new Element_title[appearance.size()]);
  }

  /**
   * @semiparse
   */
  static Element_title[] semiparsePlus(LookaheadIterator<? extends Element> iter)
          throws TdomContentException {
    final ArrayList<Element_title> appearance = new ArrayList<Element_title>();
    do {
      // The first element is taken without a lookahead, so an empty iterator or a different
      // element makes semiparse throw instead of returning an empty array.
      appearance.add(semiparse(iter));
    } while (lookahead(iter, false));
    return appearance.toArray(new Element_title[appearance.size()]);
  }

  /**
   * @semiparse
   */
  @Opt
  static Element_title semiparseOptional(LookaheadIterator<? extends Element> iter)
          throws TdomContentException {
    if (lookahead(iter, false)) return semiparse(iter);
    else return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean skipEthereals) {
    // hasNext is checked first, so an exhausted iterator yields false instead of a failed
    // lookahead.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  /**
   * @semiparse
   */
  static Element_title semiparse(LookaheadIterator<? extends Element> iter)
          throws TdomContentException {
    // Throws an end exception when nothing is left, and a content exception naming the offending
    // element when the next element is not a title.
    if (!iter.hasNext()) throw new TdomContentEndException(null);
    Element adp = iter.lookahead(0);
    if (adp.getTagIndex() == TAG_INDEX) return (Element_title) iter.next();
    else throw new TdomContentException(null, adp.getName());
  }

  public void host(Visitor visitor) {
    // Double dispatch: the visitor's overload for Element_title is chosen at compile time.
    visitor.visit(this);
  }

  public void identify(BaseMatcher matcher) {
    // Double dispatch to the matcher's action overload for Element_title.
    matcher.action(this);
  }

  /**
   * Empty by default; parse and decode override it in anonymous subclasses to apply attributes
   * read before construction.
   */
  protected void initAttrs()
          throws TdomAttributeSyntaxException {
  }

  /**
   * Empty hook run by the regular, safe and semiparsing ethereal constructors.
   */
  protected void initAttrsSafe() {
  }

  /**
   * Returns this so the call can be chained after construction.
   */
  public final Element_title checkRequiredAttrs()
          throws TdomAttributeMissingException {
    // No attribute of title is required.
    return this;
  }

  /**
   * returns name, type, and attribute information, to be used in a TdomInterface
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // title declares no attribute class of its own.
    return new TypedDTD.ElementInfo(
      name,
      Element_title.class
    );
  }

}
