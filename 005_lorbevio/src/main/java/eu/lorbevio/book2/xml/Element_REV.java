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
 * The element {@code REV}, with mixed content.
 * <p>
 * Content entries are {@link Element.UnmixedContent} objects.
 */
@User
public class Element_REV
extends Element
implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

  /*---------------------- constants ---------------------- */

  /**
   * The tag index of this element.
   */
  public static final int TAG_INDEX = 7;

  /**
   * The factory for handling the mixed content of {@link Element_REV REV}.
   */
  private static class ContentFactory
  extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomAttributeException> {
    /** Parsing constructors for subelement tags. */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<>();
    /** Decoding constructors for subelement tags. */
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<>();
    /** Constructor. */
    ContentFactory() {
      // Passing true to the base factory marks this content model as mixed, so text runs between
      // children are accepted.
      super(true);
    }
    @Override
    public UnmixedContent createContent(String s) {
      // Each text run becomes one UnmixedContent entry, kept in document order with any element
      // entries.
      return new UnmixedContent(s);
    }
    @Override
    public UnmixedContent createContent(int tagIndex, TypedElement element) {
      // No child tag is registered for REV, so nothing should ask for an element entry here; with
      // assertions off, null is returned.
      assert false : false;
      return null;
    }
    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int index) {
      // The closure lists are never filled, so any index here throws IndexOutOfBoundsException;
      // this holds only while REV admits text alone.
      return parseClosures.get(index);
    }
    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int index) {
      return decodeClosures.get(index);
    }
  } // ContentFactory

  /*---------------------- variables ---------------------- */

  /** the mixed content POJOs. */
  @User
  public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();

  /*--------------------------------------------------------
   * static content
   */

  /** Empty static content for the mixed content constructor. */
  @User
  public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

  /** the element tagname in the DTD. */
  public static final String TAG_NAME = "REV";
  /** the namespace of this element. */
  static final String namespaceURI = "";
  /** the namespace prefix mapped to {@link Element_REV#namespaceURI}. */
  static final String prefix = "";
  /** the element tagname. */
  static final String localName = TAG_NAME;
  /** the {@link Element_REV REV} name. */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /*--------------------------------------------------------
   * dynamically initialised content
   */

  /** The content factory, created on first use. */
  private static ContentFactory factory;
  /** The parsing closure, created on first use. */
  private static TypedContent.ParsingConstructor<? extends Element_REV, Element, Extension, TdomAttributeException> parseClosure;
  /** The decoding closure, created on first use. */
  private static TypedContent.DecodingConstructor<? extends Element_REV, Extension, TdomAttributeException> decodeClosure;

  /*---------------------- constructors ---------------------- */

  /*--------------------------------------------------------
   * user constructors
   */

  /**
   * Normal constructor (might be unsafe).
   * 
   * @param participant The mixed content participants.
   */
  @User
  public Element_REV(UnmixedContent... participant) {
    // The content list must exist before addAll; field initialisers run right after super, so the
    // list is ready here.
    super(name);
    // A null array argument makes Arrays.asList throw NullPointerException; an empty array leaves
    // the content empty.
    this.content.addAll(Arrays.asList(participant));
    // set() runs after the content is filled, so an override of the hook sees the final
    // participants.
    this.set();
  }

  /**
   * Parsing constructor from a W3C element.
   * 
   * @param element The W3C representation.
   * @param extension The container-{@link Extension}.
   * @param parseListener The callback when the constructor completes.
   * @throws TdomContentException if content parsing fails.
   * @throws TdomAttributeException If there is an attribute error.
   */
  private Element_REV(org.w3c.dom.Element element, Extension extension,
                      TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    super(element);
    // Fills this.content in place from the W3C children, using the shared factory to turn text
    // runs into entries.
    parseMixed(factory(), extension, parseListener, element, this.content);
  } // parse-constructor

  /**
   * Parsing constructor from a content mapping.
   * 
   * @param content The mapped W3C representation of the content.
   * @param extension The container-{@link Extension}.
   * @param parseListener The callback when the constructor completes.
   * @throws TdomContentException if content parsing fails.
   * @throws TdomAttributeException If there is an attribute error.
   */
  Element_REV(ContentMapping content, Extension extension,
              TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    // The mapping is unwrapped to its single W3C element first, so both parse routes share one
    // constructor.
    this(extractElement(content), extension, parseListener);

  } // content-mapped parse-constructor

  /*--------------------------------------------------------
   * text constructors
   */

  /**
   * Constructor with a single text content.
   */
  @User
  public Element_REV(String pcdata) {
    // One text run gives exactly one content entry; an empty string still adds one entry.
    this(new UnmixedContent(pcdata));
  }

  /*--------------------------------------------------------
   * parsing constructors (might be unsafe)
   */

  /**
   * Semiparsing constructor from element preatts mode: may be unsafe.
   */
  @SafeVarargs
  private Element_REV(TypedAttribute.__PreAtts preatts, TypedSubstantial<Extension>... preelem)
    throws TdomContentException {
    super(name);
    // The pre-elaborated nodes are checked against the mixed model and appended to this.content in
    // order.
    semiparseMixed(factory(), preelem, this.content);
    this.set();
  } // anatts/preelem-constructor

  /**
   * Semiparsing constructor.
   * 
   * @throws TdomContentException if content parsing fails.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_REV(@Opt Attributes atts, TypedSubstantial<Extension>... preelem)
    throws TdomContentException {
    // Content is fixed before attributes, so attribute setup sees a finished element; REV declares
    // no attributes of its own here.
    this(TypedAttribute.__preAtts, preelem);
    if (atts != null)
      initAttrsSafe(null, null, atts);
  } // anatts/preelem-constructor

  /**
   * Semiparsing constructor: no initialisation of attributes.
   */
  @SafeVarargs
  @User
  public Element_REV(TypedSubstantial<Extension>... preelem)
    throws TdomContentException {
    this(TypedAttribute.__preAtts, preelem);
  } // anatts/preelem-constructor

  /*--------------------------------------------------------
   * default constructors
   */

  /**
   * Initialisation: default.
   */
  @User
  public Element_REV() {
    this(EMPTY_CONTENT);
  }

  /**
   * Hook for further initialisation; does nothing here.
   */
  @User
  public void set() {
  }

  /*---------------------- methods ---------------------- */

  /*--------------------------------------------------------
   * encoding
   */

  @Override
  public final void encode(EncodingOutputStream out, Extension extension)
    throws IOException {
    // The entry count is written before the entries, so a decoder knows how many to read back.
    encodeMixed(out, extension, this.content.size(), this.content.iterator());
  }

  /*--------------------------------------------------------
   * decoding
   */

  /**
   * Decoding constructor from {@link DecodingInputStream}.
   * 
   * @throws TdomContentException if content parsing fails.
   * @throws TdomAttributeException if attribute parsing fails.
   * @throws IOException if decoding fails.
   */
  static Element_REV decode(DecodingInputStream in, Extension extension)
    throws TdomContentException, TdomAttributeException, IOException {
    // The -1 passes no fixed count; the entries come back from the stream and go through the
    // varargs constructor.
    return new Element_REV(decodeMixed(factory(), in, extension, UnmixedContent.class, -1));
  } // decode

  /**
   * Copies the inner node of each entry, in content order, into the caller's list; this list is
   * not cleared first.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    for (UnmixedContent subelem : this.content)
      snapshot.add(subelem.getContent());
  }

  /*---------------------- access methods Element_REV ---------------------- */

  /*--------------------------------------------------------
   * general access
   */

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /**
   * The string content of this element.
   * 
   * @return The text content of this element.
   */
  @Override
  public String getPCData() {
    // Delegates to the shared helper with this element as the source of the text.
    return getPCData(this);
  } // PCDataContainer.getPCData

  /*--------------------------------------------------------
   * static content access
   */

  /* allocate the content factory on first use. */
  private static ContentFactory factory() {
    // Lazy creation is not synchronised; two threads may each build a factory, which is harmless
    // because it holds no per-instance state.
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  /*--------------------------------------------------------
   * mixed content access/change
   */

  /**
   * Replaces the mixed content.
   * 
   * @param content The new mixed content of this element.
   */
  @User
  public void setContent(UnmixedContent... content) {
    // The list is cleared before adding, so the call replaces rather than extends; set() is not
    // called again here.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  /**
   * Accesses the mixed content.
   * 
   * @return mixed content of this element.
   */
  @User
  @Override
  public List<UnmixedContent> getContent() {
    // The live list is returned, so changes by the caller change this element's content directly.
    return this.content;
  }

  /*---------------------- parsing Element_REV ---------------------- */

  /**
   * Parsing constructor.
   * 
   * @param elem The candidate {@link org.w3c.dom.Element W3C representation}.
   * @param extension The container-{@link Extension}.
   * @param parseListener The callback when the constructor completes.
   * @throws TdomContentException if content parsing fails.
   * @throws TdomAttributeException if attribute parsing fails.
   */
  static Element_REV parse(org.w3c.dom.Element elem, Extension extension,
                           TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    return new Element_REV(elem, extension, parseListener);
  }

  /**
   * Parsing constructor from content mapping.
   */
  static Element_REV parse(ContentMapping content, Extension extension,
                           TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    return new Element_REV(content, extension, parseListener);
  } // parse

  /**
   * Returns the parsing constructor.
   */
  static TypedContent.ParsingConstructor<? extends Element_REV, Element, Extension, TdomAttributeException> getParseClosure() {
    // Lazy, unsynchronised creation; a race only builds a second equivalent closure.
    if (parseClosure == null) {
      // The anonymous class binds the static parse overloads, letting generic parent code build
      // REV without reflection.
      parseClosure = new TypedContent.ParsingConstructor<Element_REV, Element, Extension, TdomAttributeException>() {
        @Override
        public Element_REV newInstance(ContentMapping content, Extension extension,
                                       TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException, TdomAttributeException {
          return parse(content, extension, parseListener);
        }
        @Override
        public Element_REV newInstance(SAXEventStream source, Extension extension,
                                       TypedNode.ParseListener<Element> parseListener)
          throws TdomXmlException, TdomContentException, TdomAttributeException {
          return parse(source, extension, parseListener);
        }
      };
    }
    return parseClosure;
  } // get-parse-closure

  /**
   * Returns the decoding constructor.
   */
  static TypedContent.DecodingConstructor<? extends Element_REV, Extension, TdomAttributeException> getDecodeClosure() {
    // Same lazy pattern as the parse closure; the closure only forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_REV, Extension, TdomAttributeException>() {
        @Override
        public Element_REV newInstance(DecodingInputStream in, Extension extension)
          throws TdomContentException, TdomAttributeException, IOException {
          return decode(in, extension);
        }
      };
    }
    return decodeClosure;
  } // get-decode-closure

  /*--------------------------------------------------------
   * parsing automaton
   */

  /**
   * Parsing constructors on a sequence.
   */
  static Element_REV[] parseStar(SAXEventStream source, Extension extension,
                                 TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException {
    ArrayList<Element_REV> c = new ArrayList<Element_REV>();
    // Zero matches yield an empty array; the loop stops at the first event that is not a REV start
    // tag.
    while (lookahead(source, extension, false)) {
      c.add(parse(source, extension, parseListener));
    }
    return c.toArray(new Element_REV[c.size()]);
  }

  /**
   * Parsing constructors on a sequence.
   */
  static Element_REV[] parsePlus(SAXEventStream source, Extension extension,
                                 TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException {
    ArrayList<Element_REV> c = new ArrayList<Element_REV>();
    // At least one REV is required: the first parse runs without a lookahead and fails if none is
    // there.
    do {
      c.add(parse(source, extension, parseListener));
    } while (lookahead(source, extension, false));
    return c.toArray(new Element_REV[c.size()]);
  }

  /**
   * Optional parsing constructor.
   */
  static Element_REV parseOptional(SAXEventStream source, Extension extension,
                                   TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException {
    // Returns null instead of throwing when the next event is not a REV start tag.
    return (lookahead(source, extension, false) ? parse(source, extension, parseListener) : null);
  }

  /**
   * Lookahead operator for the parsing automaton.
   */
  @SuppressWarnings("unused")
  static boolean lookahead(SAXEventStream source, Extension extension, boolean mayPCDataExist) {
    // Only the element name is tested; the mayPCDataExist flag is ignored.
    if (source.lookaheadStartElement(name))
      return true;
    else
      return false;
  } // lookahead

  /**
   * Parsing constructor.
   * 
   * @param source The candidate {@link SAXEventStream}.
   * @param extension The container-{@link Extension}.
   * @param parseListener The callback when this parsing construction is complete.
   * @throws TdomXmlException if XML stream parsing fails.
   * @throws TdomContentException if content parsing fails.
   * @throws TdomAttributeException if attribute parsing fails.
   */
  public static Element_REV parse(SAXEventStream source, Extension extension,
                                  TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException {
    /* do the parsing work. */
    source.getLocation();
    // Throws unless the next event is the REV start tag; nothing is consumed on that failure path.
    matchStartElement(source, name);
    // Comments or processing instructions right after the start tag are collected so they are not
    // lost as content.
    List preeth = extractEthereals(source);
    Element_REV.UnmixedContent[] preelem_1 =
      parseMixed(factory(), source, extension, parseListener, EMPTY_CONTENT);
    source.getLocation();
    matchEndElement(source, name);
    // Built through the public constructor so that the set() hook runs as for user-made elements.
    Element_REV result = new Element_REV(preelem_1);
    if (!preeth.isEmpty())
      result.getPrecedingEthereals().addAll(preeth);
    // Ethereals after the end tag are attached as trailing, so a round trip keeps them after this
    // element.
    List posteth = extractEthereals(source);
    if (!posteth.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(posteth);
    /* perform the user listener. */
    if (parseListener != null)
      parseListener.element(result);
    return result;
  }

  /*--------------------------------------------------------
   * semi-parsing automaton
   */

  /**
   * Semiparsing on iterator.
   * 
   * @param preContent The preelaborated content, as iterator.
   * @return The result.
   * @throws TdomContentException if content parsing fails.
   */
  static Element_REV[] semiparseStar(LookaheadIterator<? extends Element> preContent)
    throws TdomContentException {
    ArrayList<Element_REV> c = new ArrayList<Element_REV>();
    // Stops at the first non-REV element or at the end; zero matches give an empty array.
    while (lookahead(preContent, false)) {
      c.add(semiparse(preContent));
    }
    return c.toArray(new Element_REV[c.size()]);
  }

  /**
   * Semiparsing on iterator.
   * 
   * @param preContent The preelaborated content, as iterator.
   * @return The result.
   * @throws TdomContentException if content parsing fails.
   */
  static Element_REV[] semiparsePlus(LookaheadIterator<? extends Element> preContent)
    throws TdomContentException {
    ArrayList<Element_REV> c = new ArrayList<Element_REV>();
    // The first semiparse runs unconditionally, so an empty or mismatched iterator throws.
    do {
      c.add(semiparse(preContent));
    } while (lookahead(preContent, false));
    return c.toArray(new Element_REV[c.size()]);
  }

  /**
   * Optional semiparsing on iterator.
   */
  @Opt
  static Element_REV semiparseOptional(LookaheadIterator<? extends Element> preContent)
    throws TdomContentException {
    return (lookahead(preContent, false) ? semiparse(preContent) : null);
  }

  /**
   * Lookahead operator for the semiparsing on iterator.
   */
  @SuppressWarnings("unused")
  static boolean lookahead(LookaheadIterator<? extends Element> preContent, boolean mayPCDataExist) {
    // Peeks without consuming; an exhausted iterator gives false rather than an exception.
    if (preContent.hasNext() && preContent.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  } // lookahead

  /**
   * Semi-parsing from {@link Element}s (match by tag).
   * <p>
   * The next element of the iterator must exist and have the tag "REV"; it is then consumed.
   * 
   * @param preContent The preelaborated content, as iterator.
   * @return the parsed element.
   * @throws TdomContentException if content parsing fails.
   */
  static Element_REV semiparse(LookaheadIterator<? extends Element> preContent)
    throws TdomContentException {
    // The end of input gets its own exception type, so callers can tell a missing element from a
    // wrong one.
    if (!preContent.hasNext())
      throw new TdomContentEndException(null);
    Element preelement = preContent.lookahead(0);
    // Only the tag index is compared; the cast succeeds as long as TAG_INDEX 7 belongs to REV
    // alone.
    if (preelement.getTagIndex() == TAG_INDEX)
      return (Element_REV)preContent.next();
    else
      throw new TdomContentException(null, preelement.getName());
  }

  /*--------------------------------------------------------
   * element access
   */

  /**
   * Double-dispatch visitor setup.
   * <p>
   * This method allows the object to call the correct role from {@link Visitor}.
   * 
   * @param visitor The caller.
   */
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  } // host

  /**
   * Double-dispatch identification setup.
   * <p>
   * This method allows the matcher to detect the correct {@link BaseMatcher} action.
   * 
   * @param matcherMaster the matcher whose action is invoked for this element.
   */
  @Override
  public void identify(BaseMatcher matcherMaster) {
    matcherMaster.action(this);
  } // identify

  /*--------------------------------------------------------
   * sanity checks
   */

  /**
   * Required attributes validation.
   * 
   * @return The object.
   */
  public final Element_REV checkRequiredAttrs() {
    // REV has no required attributes, so there is nothing to check.
    return this;
  }

  /**
   * The DTD information for this element.
   * 
   * @return The DTD information on this element.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A new info object is built on each call; it is not cached.
    return new TypedDTD.ElementInfo(name, Element_REV.class);
  }

} // Element_REV
