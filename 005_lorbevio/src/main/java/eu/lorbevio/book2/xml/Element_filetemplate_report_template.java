/*
 * Typed element for a DTD element whose content is character data only (#PCDATA). It keeps that
 * text as a list of UnmixedContent items and builds instances from several sources: a DOM node, a
 * ContentMapping, a SAX event stream, a binary DecodingInputStream, or an iterator over elements
 * that are already built (semiparsing). A lazily created ContentFactory turns each run of
 * characters into an UnmixedContent while parsing or decoding. Static ParsingConstructor and
 * DecodingConstructor closures are created on first request and call back into the static parse
 * and decode methods. The star, plus and optional wrappers repeat parse or semiparse for as long
 * as a lookahead on the element name or tag index succeeds.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Mixed-content element class for element <code>filetemplate_report_template</code>:<br>
 * <pre>{@code&lt;!ELEMENT filetemplate_report_template (#PCDATA)&gt;
 * }</pre>
 */
@User
public class Element_filetemplate_report_template extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

  // Tag index for element <code>filetemplate_report_template</code>.
  public final static int TAG_INDEX = 16;

  /**
   * Content factory for the mixed-content helpers. Character data becomes one UnmixedContent per
   * run of text. The element-child variant asserts false, because the #PCDATA model admits no
   * child elements; with assertions disabled it returns null.
   */
  private static class ContentFactory extends MixedContentFactory <Element.UnmixedContent,
                                                                  Element,
                                                                  Extension, TdomAttributeException> {
    ContentFactory() {
      super(true
      );
    }
    @Override
    public Element.UnmixedContent createContent(String characters) {
      return new Element.UnmixedContent(characters);
    }
    @Override
    public Element.UnmixedContent createContent(int tagIndex,
                                                TypedElement element) {
        assert false : false;
        return null;
    }
    @Override
    public ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex) {
      return parseClosures.get(tagIndex);
    }
    @Override
    public DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex) {
      return decodeClosures.get(tagIndex);
    }
    /**
     * Static per-factory tables looked up by tag index through ArrayList.get. An index outside the
     * list's current size makes ArrayList.get throw IndexOutOfBoundsException.
     */
    private final static ArrayList<ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<>();
    private final static ArrayList<DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<>();
  };

  /**
   * Shared by every instance. It stays null until the first call to factory(), which creates it
   * and keeps reusing it.
   */
  private static ContentFactory factory;

  // Contained elements:
  @User
  public final CheckedList<
     Element.UnmixedContent>
     content = new CheckedList<
     Element.UnmixedContent>();

  /**
   * Shared zero-length array. The default constructor uses it, and the SAX parse passes it to
   * parseMixed as the template for the result array that is then cast to UnmixedContent[].
   */
  @User
  public final static Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[] {  };

  // Element name:
  /**
   * Element name: <code>filetemplate_report_template</code>.
   */
  public final static String TAG_NAME = "filetemplate_report_template";
  /**
   * The namespace URI and prefix are both empty, so the name below matches the plain tag
   * "filetemplate_report_template" with no namespace.
   */
  final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "filetemplate_report_template";
  /**
   * The <code>NamespaceName</code> for element <code>filetemplate_report_template</code>.
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * Cached by getParseClosure on first call; decodeClosure below is cached the same way by
   * getDecodeClosure.
   */
  private static TypedContent.ParsingConstructor<? extends Element_filetemplate_report_template,
                                                 Element,
                                                 Extension,
                                                 TdomAttributeException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_filetemplate_report_template,
                                                 Extension,
                                                 TdomAttributeException> decodeClosure;

  /**
   * Constructs an instance from the given contents.
   */
  @User
  public Element_filetemplate_report_template(Element.UnmixedContent... c) {
    super(name);

    // Items keep the order of the arguments. A null array, as opposed to an empty one, makes
    // Arrays.asList throw NullPointerException before set() runs.
    this.content.addAll(Arrays.asList(c));
    set();
  }

  private Element_filetemplate_report_template(org.w3c.dom.Element          __node,
                                               Extension          extension,
                                               ParseListener<Element> parseListener)
                                       throws TdomContentException, TdomAttributeException {
    super(__node);

    // Fills this.content from the DOM node's children through the shared factory. Unlike the
    // content constructors, this path does not call set() itself.
    parseMixed(factory(), extension, parseListener, __node, this.content);
  }

  Element_filetemplate_report_template(ContentMapping    map,
                                       Extension         extension,
                                       ParseListener<Element> parseListener)
                                       throws TdomContentException, TdomAttributeException {
    // extractElement pulls the DOM element out of the mapping, then the DOM constructor above does
    // the actual parsing.
    this(extractElement(map), extension, parseListener);
  }

  /**
   * Constructs an instance with a single content, given as 
   * an instance of <code>String</code>.
   */
  @User
  public Element_filetemplate_report_template(String string) { this(new UnmixedContent(string)); }

  // Pre-parsing constructor:
  @SafeVarargs
  private Element_filetemplate_report_template(TypedAttribute.__PreAtts __ignored, TypedSubstantial<Extension>... parsedContentMap)
                                                      throws TdomContentException {
    super(name);

    // Copies already-parsed substantials into this.content through the factory, then runs the
    // set() hook.
    semiparseMixed(factory(), parsedContentMap, this.content);
    set();
  }

  @User
  @SafeVarargs
  @SemiparsingConstructor
  public Element_filetemplate_report_template(@Opt Attributes          atts,
                                              TypedSubstantial<Extension>... parsedContentMap)
                                      throws TdomContentException {
    // Delegates content handling to the private pre-parsing constructor. Attributes are applied
    // only when atts is non-null, since the parameter is marked optional.
    this(TypedAttribute.__preAtts, parsedContentMap);

    if (atts != null) initAttrsSafe(null, null, atts);
  }

  // Pre-parsing constructor whithout atts.
  @User
  @SafeVarargs
  public Element_filetemplate_report_template(TypedSubstantial<Extension>... parsedContentMap)
                                      throws TdomContentException {
    // Same as the constructor above, but skips the attribute step entirely.
    this(TypedAttribute.__preAtts, parsedContentMap);
  }

  /** Default constructor.
   */
  @User
  public Element_filetemplate_report_template() { this(EMPTY_CONTENT); }

  /**
   * Hook for subclasses, run at the end of the content-based and semiparsing constructors. This
   * includes the SAX parse and decode paths, because both finish through the varargs constructor.
   */
  @User
  /** Method for post-parsing operations.
      Default implementation is empty.
      Notice that this method is called for element objects constructed by 
      parsing methods, too. */
  public void set() {
  };

  // Generated encoding method:
  @Override
  public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
    // Passes the item count and an iterator in list order. decode reads the same stream back
    // through decodeMixed using the same factory.
    encodeMixed(out, extension, this.content.size(), this.content.iterator());
  }

  // Generated decoding method:
  static Element_filetemplate_report_template decode(DecodingInputStream             in,
                                                     Extension                decodeExtension)
                                              throws TdomContentException, TdomAttributeException, IOException {

    // decodeMixed yields an UnmixedContent array, which goes to the varargs constructor, so set()
    // also runs for decoded instances.
    return new Element_filetemplate_report_template(decodeMixed(factory(),
                                                                in,
                                                                decodeExtension,
                                                                UnmixedContent.class,
                                                                -1));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
    // Appends each child's wrapped content to out in list order. Anything already in out is left
    // in place.
    for (Element.UnmixedContent child : content) {
      out.add(child.getContent());
    }
  }

  // Getter of tag index:
  @Override
  public final int getTagIndex() {
    // Fixed value 16, which is what lookahead(LookaheadIterator) and semiparse compare against to
    // recognise this element.
    return TAG_INDEX;
  }

  /**
   * Returns the concatenated PC data contents.
   * @see TypedElement.PCDataContainer
   */
  @Override
  public String getPCData() {
    // Delegates to the static helper with this element. Per the Javadoc above, the result is all
    // PC data items joined in order.
    return getPCData(this);
  }

  private static ContentFactory factory() {
    // Lazy initialisation: the first call creates the factory, and every later call returns that
    // same object.
    if (factory == null) {
      factory = new ContentFactory();
    }
    return factory;
  }

  // Setter.
  @User
  public void setContent(Element.UnmixedContent... c) {
    // Clears first, so the new items replace the old ones rather than being added to them. If c is
    // null, the list ends up empty because Arrays.asList throws after the clear. set() is not
    // called here.
    this.content.clear();
    this.content.addAll(Arrays.asList(c));
  }

  // Getter.
  @Override
  @User
  public List<Element.UnmixedContent> getContent() {
    // Returns the live content list itself, so changes made through the result change this
    // element.
    return this.content;
  }

  static Element_filetemplate_report_template parse(org.w3c.dom.Element                                __node,
                                                    Extension                                extension,
                                                    TypedNode.ParseListener<Element> parseListener)
                                            throws TdomContentException, TdomAttributeException {
    // Static entry point for DOM input; it simply forwards to the private DOM constructor.
    return new Element_filetemplate_report_template(__node, extension, parseListener);
  }

  static Element_filetemplate_report_template parse(ContentMapping                            map,
                                                    Extension                                extension,
                                                    TypedNode.ParseListener<Element> parseListener)
                                            throws TdomContentException, TdomAttributeException {
    // Static entry point for mapping input; the constructor it calls extracts the DOM element
    // first.
    return new Element_filetemplate_report_template(map, extension, parseListener);
  }
  
  // Generated getter of ParsingConstructor:
  static ParsingConstructor<? extends Element_filetemplate_report_template,
                            Element,
                            Extension,
                            TdomAttributeException> getParseClosure() {
    // Created on first use and reused afterwards. Both newInstance forms route to the matching
    // static parse overload, so the closure adds no parsing logic of its own.
    if (parseClosure == null) {
      parseClosure = new ParsingConstructor<Element_filetemplate_report_template,
                                            Element, 
                                            Extension,
                                            TdomAttributeException>() {
          @Override
          public Element_filetemplate_report_template newInstance(ContentMapping        map,
                                                                  Extension             extension,
                                                                  ParseListener<Element> parseListener)
                                                  throws TdomContentException, TdomAttributeException {
            return parse(map, extension, parseListener);
          }
          @Override
          public Element_filetemplate_report_template newInstance(eu.lorbevio.tools.util2.SAXEventStream in,
                                                                  Extension                           extension,
                                                                  TypedNode.ParseListener<Element>    parseListener)
                                                  throws TdomXmlException,
                                                         TdomContentException,
                                                         TdomAttributeException {
            return parse(in, extension, parseListener);
          }
      };
    }
    return parseClosure;
  }

  // Generated getter of DecodingConstructor:
  static DecodingConstructor<? extends Element_filetemplate_report_template,
                             Extension,
                             TdomAttributeException> getDecodeClosure() {
    // Same lazy caching as getParseClosure. Its single newInstance delegates to decode.
    if (decodeClosure == null) {
      decodeClosure = new DecodingConstructor<Element_filetemplate_report_template,
                                              Extension,
                                              TdomAttributeException>() {
          @Override
          public Element_filetemplate_report_template newInstance(DecodingInputStream   in,
                                                                  Extension             extension)
                                                  throws TdomContentException, TdomAttributeException, IOException {
            return decode(in, extension);
          }
      };
    }
    return decodeClosure;
  }

  // Occurrence wrapper star:
  static Element_filetemplate_report_template[] parseStar(eu.lorbevio.tools.util2.SAXEventStream in,
                                                          Extension                           extension,
                                                          TypedNode.ParseListener<Element>    parseListener)
                                                  throws TdomXmlException,
                                                         TdomContentException,
                                                         TdomAttributeException {
    // Zero or more occurrences: returns an empty array when the next event is not this element's
    // start tag.
    ArrayList<Element_filetemplate_report_template> list = new ArrayList<>();
    while (lookahead(in, extension, false)) {
      list.add(parse(in, extension, parseListener));
    }
    return list.toArray(new Element_filetemplate_report_template[list.size()]);
  };

  // Occurrence wrapper plus:
  static Element_filetemplate_report_template[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream in,
                                                          Extension                           extension,
                                                          TypedNode.ParseListener<Element>    parseListener)
                                                  throws TdomXmlException,
                                                         TdomContentException,
                                                         TdomAttributeException {
    ArrayList<Element_filetemplate_report_template> list = new ArrayList<>();
    // One or more occurrences: the first parse runs without a lookahead. If no such element is
    // present, the error therefore comes from matchStartElement rather than an empty result.
    do {
      list.add(parse(in, extension, parseListener));
    } while (lookahead(in, extension, false));
    return list.toArray(new Element_filetemplate_report_template[list.size()]);
  };

  // Occurrence wrapper question mark:
  static Element_filetemplate_report_template parseOptional(eu.lorbevio.tools.util2.SAXEventStream in,
                                                            Extension                           extension,
                                                            TypedNode.ParseListener<Element>    parseListener)
                                                    throws TdomXmlException,
                                                           TdomContentException,
                                                           TdomAttributeException {
    // Zero or one occurrence: returns null when the start tag is not next, and consumes nothing
    // from the stream in that case.
    if (lookahead(in, extension, false)) {
      return parse(in, extension, parseListener);
    } else {
      return null;
    }
  }

  // Lookahead method:
  static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream in,
                           @SuppressWarnings("unused") Extension                     extension,
                           boolean onlyAbstract) {
    // The decision rests only on whether the next start tag matches name; extension and
    // onlyAbstract play no part.
    if (in.lookaheadStartElement(name)) return true;
    return false;
  };

  /**
   * Validating parser method from XML (SAX).
   */
  public static Element_filetemplate_report_template parse(eu.lorbevio.tools.util2.SAXEventStream in,
                                                           Extension                           extension,
                                                           TypedNode.ParseListener<Element>    parseListener)
                                              throws TdomXmlException, TdomContentException,
                                                     TdomAttributeException {
    //--------------------- start element tag
    in.getLocation();
    // Consumes the start tag, which must match name. The getLocation() result just above is
    // discarded.
    matchStartElement(in, name);

    // Collects the ethereal items found right after the start tag, before the content is parsed;
    // they become this node's preceding ethereals.
    List precedingEthereals = extractEthereals(in);

    //--------------------- content group
                                             
    // parsed children:
    Element.UnmixedContent[] parsedContentMap = (Element.UnmixedContent[]) parseMixed(factory(), in, extension, parseListener, EMPTY_CONTENT);

    //--------------------- end element tag
    in.getLocation();
    // Consumes the matching end tag once parseMixed has read the character content.
    matchEndElement(in, name);

    // Built through the public varargs constructor, so set() runs before ethereals are attached
    // and before the listener is notified.
    Element_filetemplate_report_template __node = new Element_filetemplate_report_template(parsedContentMap);

    // Add the ethereals (if any):
    if (! precedingEthereals.isEmpty())
    {
      // Attached only when some were found, so an element without ethereals never touches the
      // container.
      __node.getPrecedingEthereals().addAll(precedingEthereals);
    }
    // Ethereals that follow the end tag are stored as trailing ethereals of this node.
    List followingEthereals = extractEthereals(in);

    if (! followingEthereals.isEmpty())
    {
      __node.getEtherealContainer().getTrailingEthereals().addAll(followingEthereals);
    }

    // The listener is optional; when present it receives the finished node, including its
    // ethereals.
    if (parseListener != null) parseListener.element(__node);
    return __node;
  }

  // Occurrence wrapper Star:
  static Element_filetemplate_report_template[] semiparseStar(LookaheadIterator<? extends Element> it)
                                                      throws TdomContentException {

    // Zero or more elements taken from the iterator while the next one has tag index 16; returns
    // an empty array when the first one does not.
    ArrayList<Element_filetemplate_report_template> list = new ArrayList<>();

    while (lookahead(it, false)) {
      list.add(semiparse(it));
    }
    return list.toArray(new Element_filetemplate_report_template[list.size()]);
  };

  // Occurrence wrapper Plus:
  static Element_filetemplate_report_template[] semiparsePlus(LookaheadIterator<? extends Element> it)
                                                      throws TdomContentException {

    ArrayList<Element_filetemplate_report_template> list = new ArrayList<>();

    // The first semiparse call runs without a lookahead, so an empty or mismatched iterator throws
    // instead of returning an empty array.
    do {
      list.add(semiparse(it));
    } while (lookahead(it, false));
    return list.toArray(new Element_filetemplate_report_template[list.size()]);
  };

  // Occurrence wrapper Question Mark:
  static @Opt Element_filetemplate_report_template semiparseOptional(LookaheadIterator<? extends Element> it)
                                                           throws TdomContentException {
    // Returns null without advancing the iterator when the next element is not this one.
    if (lookahead(it, false)) {
      return semiparse(it);
    } else {
      return null;
    }
  }

  // Lookahead method:
  static boolean lookahead(LookaheadIterator<? extends Element> it,
                           @SuppressWarnings("unused") boolean onlyAbstract) {
    // hasNext is checked first so that lookahead(0) is never called on an exhausted iterator.
    if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }

  // Semi-parsing constructor:
  static Element_filetemplate_report_template semiparse(LookaheadIterator<? extends Element> it)
                                                               throws TdomContentException {
    // If the iterator is empty, this throws TdomContentEndException. For example, calling
    // semiparsePlus on an empty iterator ends up here.
    if (! it.hasNext()) {
      throw new TdomContentEndException(null);
    }

    Element __next = it.lookahead(0);
    // The tag index decides: if the next element has index 16, it is consumed and cast to this
    // class. Any other element is left unconsumed and reported by name in a TdomContentException.
    if (__next.getTagIndex() == TAG_INDEX) {
      return (Element_filetemplate_report_template) it.next();
    } else {
      throw new TdomContentException(null, __next.getName());
    }
  }

  /**
   * Double dispatch: each call hands this exact type to the visitor's or matcher's overload for
   * this element.
   */
  @Override public void host(Visitor visitor) { visitor.visit(this); }
  @Override public void identify(BaseMatcher matcher) { matcher.action(this); }

  /**
   * The element declares no required attributes, so the check always passes and returns this,
   * allowing the call to be chained.
   */
  public final Element_filetemplate_report_template checkRequiredAttrs() { return this; }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo on every call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_filetemplate_report_template.class);
  }

}
