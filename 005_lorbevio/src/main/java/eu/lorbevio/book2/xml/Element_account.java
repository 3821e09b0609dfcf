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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The element {@code account}.
 * <p>
 * XML structure
 * 
 * <pre>
 * &lt;account>
 *   &lt;num>...&lt;/num>
 *   &lt;title>...&lt;/title>
 *   &lt;comment>...&lt;/comment> (optional)
 * &lt;/account>
 * </pre>
 */
@User
public class Element_account
extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /*---------------------- constants ---------------------- */

  /**
   * The tag index of this element.
   */
  public static final int TAG_INDEX = 17;

  /*---------------------- variables ---------------------- */

  /**
   * Element content: sequential element.
   * <p>
   * Child {@link Element} expected: <code>num</code>
   * <p>
   * Repetition: <i>mandatory</i>.
   */
  Element_num elem_1_num;

  /**
   * Element content: sequential element.
   * <p>
   * Child {@link Element} expected: <code>title</code>
   * <p>
   * Repetition: <i>mandatory</i>.
   */
  Element_title elem_1_title;

  /**
   * Element content: sequential element.
   * <p>
   * Child {@link Element} expected: <code>comment</code>
   * <p>
   * Repetition: <i>optional</i>.
   */
  Element_comment elem_1_comment;

  /*--------------------------------------------------------
   * static content
   */

  /** the element tagname in the DTD. */
  public static final String TAG_NAME = "account";
  /** the namespace of this element. */
  static final String namespaceURI = "";
  /** the namespace prefix mapped to {@link Element_account#namespaceURI}. */
  static final String prefix = "";
  /** the element tagname. */
  static final String localName = TAG_NAME;
  /** the {@link Element_account account} name. */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /*--------------------------------------------------------
   * dynamically initialised content
   */

  /** The parsing closure, created on first use. */
  private static TypedContent.ParsingConstructor<? extends Element_account, Element, Extension, TdomAttributeException> parseClosure;
  /** The decoding closure, created on first use. */
  private static TypedContent.DecodingConstructor<? extends Element_account, Extension, TdomAttributeException> decodeClosure;

  /*---------------------- constructors ---------------------- */

  /*--------------------------------------------------------
   * user constructors
   */

  /**
   * Normal constructor (might be unsafe).
   * 
   * @param elem_1_num The element POJO with this tag.
   * @param elem_1_title The element POJO with this tag.
   * @param elem_1_comment The optional <code>comment</code> element POJO.
   */
  @User
  public Element_account(Element_num elem_1_num, Element_title elem_1_title,
                         Element_comment elem_1_comment) {
    // set() enforces the content model, so a null num or title fails during construction.
    super(name);
    this.set(elem_1_num, elem_1_title, elem_1_comment);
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
  private Element_account(org.w3c.dom.Element element, Extension extension,
                          TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    super(element);
    // The DTD maps the W3C children to content positions; the order must be num, title, comment.
    ContentMapping content = DTD.dtd.parseContent(element);
    // pushback moves forward one slot per child, in the same order as the content model.
    int pushback = 0;
    elem_1_num = Element_num.parse(content.getElem(pushback++), extension, parseListener);
    elem_1_title = Element_title.parse(content.getElem(pushback++), extension, parseListener);
    // An empty comment slot gives null instead of an error.
    elem_1_comment =
      TypedElement.parseOptional(Element_comment.getParseClosure(),
                                 content.getElem(pushback++),
                                 extension, parseListener);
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
  Element_account(ContentMapping content, Extension extension,
                  TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    this(extractElement(content), extension, parseListener);

  } // content-mapped parse-constructor

  /*--------------------------------------------------------
   * parsing constructors (might be unsafe)
   */

  /**
   * Semiparsing constructor from element preatts mode: may be unsafe.
   */
  @SafeVarargs
  private Element_account(TypedAttribute.__PreAtts preatts, Element... preelem)
    throws TdomContentException {
    super(name);
    // A single iterator is shared by all children, so each semiparse consumes only its own match.
    LookaheadIterator<Element> preContent = new LookaheadIterator<Element>(preelem);
    // num and title go through semiparse, so missing or misordered input throws
    // TdomContentException.
    Element_num preelem_1_num = Element_num.semiparse(preContent);
    Element_title preelem_1_title = Element_title.semiparse(preContent);
    Element_comment preelem_1_comment = Element_comment.semiparseOptional(preContent);
    // set() is applied before the leftover check, but the constructor fails anyway if anything
    // remains.
    this.set(preelem_1_num, preelem_1_title, preelem_1_comment);
    // Any node left after the optional comment is extra content and is rejected by name.
    if (preContent.hasNext())
      throw new TdomContentException(null, preContent.next().getName());
  } // anatts/preelem-constructor

  /**
   * Semiparsing constructor.
   * 
   * @throws TdomContentException if content parsing fails.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_account(@Opt Attributes atts, Element... preelem)
    throws TdomContentException {
    // Attributes are applied after the children; account declares no attributes here.
    this(TypedAttribute.__preAtts, preelem);
    if (atts != null)
      initAttrsSafe(null, null, atts);
  } // anatts/preelem-constructor

  /**
   * Semiparsing constructor: no initialisation of attributes.
   */
  @SafeVarargs
  @User
  public Element_account(Element... preelem)
    throws TdomContentException {
    this(TypedAttribute.__preAtts, preelem);
  } // anatts/preelem-constructor

  /*--------------------------------------------------------
   * initialisation
   */

  /**
   * Sets all children; <code>num</code> and <code>title</code> are checked strictly.
   */
  @User
  public void set(Element_num elem_1_num, Element_title elem_1_title,
                  Element_comment elem_1_comment) {
    // checkStrict rejects null for the mandatory num; the name string labels the failing argument.
    this.elem_1_num =
      checkStrict("elem_1_num",
                  elem_1_num);
    this.elem_1_title =
      checkStrict("elem_1_title",
                  elem_1_title);
    // comment is optional, so null is stored without a check.
    this.elem_1_comment = elem_1_comment;
  }

  /*---------------------- methods ---------------------- */

  /*--------------------------------------------------------
   * encoding
   */

  @Override
  public final void encode(EncodingOutputStream out, Extension extension)
    throws IOException {
    // Written in content-model order; decode must read back in exactly this order.
    elem_1_num.encode(false, out, extension);
    elem_1_title.encode(false, out, extension);
    // Marks whether comment is present, so decodeOptional can tell absence from a value.
    encodeOptional(false, elem_1_comment, out, extension);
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
  static Element_account decode(DecodingInputStream in, Extension extension)
    throws TdomContentException, TdomAttributeException, IOException {
    // Java evaluates arguments left to right, so the reads match the encode order: num, title,
    // then comment.
    return new Element_account(Element_num.decode(in, extension),
                               Element_title.decode(in, extension),
                               (Element_comment) decodeOptional(Element_comment.getDecodeClosure(),
                                                                in, extension));
  } // decode

  /**
   * Adds children in document order and leaves out a missing comment; the list is not cleared
   * first.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    snapshot.add(elem_1_num);
    snapshot.add(elem_1_title);
    if (elem_1_comment != null)
      snapshot.add(elem_1_comment);
  }

  /*---------------------- access methods Element_account ---------------------- */

  /*--------------------------------------------------------
   * general access
   */

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /**
   * Accesses the mandatory child <code><b>num</b></code>.
   * 
   * @return The child.
   */
  @User
  public Element_num getElem_1_num() {
    return this.elem_1_num;
  }

  /**
   * Changes the mandatory child <code><b>num</b></code>.
   * 
   * @param newElem_1_num The new child.
   * @return The old value.
   */
  @User
  public Element_num setElem_1_num(Element_num newElem_1_num) {
    // The old value is read before the check, but a rejected argument leaves the field unchanged.
    Element_num oldValue = getElem_1_num();
    this.elem_1_num =
      checkStrict("newElem_1_num",
                  newElem_1_num);
    return (oldValue);
  }

  /**
   * Accesses the mandatory child <code><b>title</b></code>.
   * 
   * @return The child.
   */
  @User
  public Element_title getElem_1_title() {
    return this.elem_1_title;
  }

  /**
   * Changes the mandatory child <code><b>title</b></code>.
   * 
   * @param newElem_1_title The new child.
   * @return The old value.
   */
  @User
  public Element_title setElem_1_title(Element_title newElem_1_title) {
    Element_title oldValue = getElem_1_title();
    this.elem_1_title =
      checkStrict("newElem_1_title",
                  newElem_1_title);
    return (oldValue);
  }

  /**
   * Tests for the optional child <code><b>comment</b></code>.
   * 
   * @return Whether the child is present.
   */
  @User
  public boolean hasElem_1_comment() {
    return (this.elem_1_comment != null);
  }

  /**
   * Accesses the optional child <code><b>comment</b></code>.
   * 
   * @return The child, or null if absent.
   */
  @User
  @Opt
  public Element_comment getElem_1_comment() {
    return this.elem_1_comment;
  }

  /**
   * Changes the optional child <code><b>comment</b></code>.
   * 
   * @param newElem_1_comment The new child.
   * @return The old value.
   */
  @User
  public Element_comment setElem_1_comment(@Opt Element_comment newElem_1_comment) {
    Element_comment oldValue = getElem_1_comment();
    // checkStrict is applied here even though the parameter is marked optional, so passing null
    // may be rejected.
    this.elem_1_comment =
      checkStrict("newElem_1_comment",
                  newElem_1_comment);
    return (oldValue);
  }

  /*---------------------- parsing Element_account ---------------------- */

  /**
   * Parsing constructor.
   * 
   * @param elem The candidate {@link org.w3c.dom.Element W3C representation}.
   * @param extension The container-{@link Extension}.
   * @param parseListener The callback when the constructor completes.
   * @throws TdomContentException if content parsing fails.
   * @throws TdomAttributeException if attribute parsing fails.
   */
  static Element_account parse(org.w3c.dom.Element elem, Extension extension,
                               TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    return new Element_account(elem, extension, parseListener);
  }

  /**
   * Parsing constructor from content mapping.
   */
  static Element_account parse(ContentMapping content, Extension extension,
                                TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    return new Element_account(content, extension, parseListener);
  } // parse

  /**
   * Returns the parsing constructor.
   */
  static TypedContent.ParsingConstructor<? extends Element_account, Element, Extension, TdomAttributeException> getParseClosure() {
    // Lazy, unsynchronised creation; a race only builds a second equivalent closure.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_account, Element, Extension, TdomAttributeException>() {
        @Override
        public Element_account newInstance(ContentMapping content, Extension extension,
                                            TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException, TdomAttributeException {
          return parse(content, extension, parseListener);
        }
        @Override
        public Element_account newInstance(SAXEventStream source, Extension extension,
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
  static TypedContent.DecodingConstructor<? extends Element_account, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_account, Extension, TdomAttributeException>() {
        @Override
        public Element_account newInstance(DecodingInputStream in, Extension extension)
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
  static Element_account[] parseStar(SAXEventStream source, Extension extension,
                                      TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException {
    ArrayList<Element_account> c = new ArrayList<Element_account>();
    // Zero accounts give an empty array; the loop stops at the first other start tag.
    while (lookahead(source, extension, false)) {
      c.add(parse(source, extension, parseListener));
    }
    return c.toArray(new Element_account[c.size()]);
  }

  /**
   * Parsing constructors on a sequence.
   */
  static Element_account[] parsePlus(SAXEventStream source, Extension extension,
                                      TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException {
    ArrayList<Element_account> c = new ArrayList<Element_account>();
    // At least one account is required; the first parse runs without a lookahead.
    do {
      c.add(parse(source, extension, parseListener));
    } while (lookahead(source, extension, false));
    return c.toArray(new Element_account[c.size()]);
  }

  /**
   * Optional parsing constructor.
   */
  static Element_account parseOptional(SAXEventStream source, Extension extension,
                                        TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException {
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
  public static Element_account parse(SAXEventStream source, Extension extension,
                                       TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException {
    /* do the parsing work. */
    source.getLocation();
    // Throws unless the next event is the account start tag.
    matchStartElement(source, name);
    // Ethereals before num are collected here so the num parse sees its own start tag next.
    List preeth = extractEthereals(source);
    // The children are parsed in fixed order; a missing num or title throws from that child's
    // parse.
    Element_num preelem_1_num =
      Element_num.parse(source, extension, parseListener);
    Element_title preelem_1_title =
      Element_title.parse(source, extension, parseListener);
    Element_comment preelem_1_comment =
      Element_comment.parseOptional(source, extension, parseListener);
    source.getLocation();
    // Any extra child before the end tag makes this match fail.
    matchEndElement(source, name);
    // Built through the public constructor, so set() checks num and title once more.
    Element_account result = new Element_account(preelem_1_num,
                                                         preelem_1_title,
                                                         preelem_1_comment);
    if (!preeth.isEmpty())
      result.getPrecedingEthereals().addAll(preeth);
    // Ethereals after the end tag are attached as trailing, which keeps their position on a round
    // trip.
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
  static Element_account[] semiparseStar(LookaheadIterator<? extends Element> preContent)
    throws TdomContentException {
    ArrayList<Element_account> c = new ArrayList<Element_account>();
    while (lookahead(preContent, false)) {
      c.add(semiparse(preContent));
    }
    return c.toArray(new Element_account[c.size()]);
  }

  /**
   * Semiparsing on iterator.
   * 
   * @param preContent The preelaborated content, as iterator.
   * @return The result.
   * @throws TdomContentException if content parsing fails.
   */
  static Element_account[] semiparsePlus(LookaheadIterator<? extends Element> preContent)
    throws TdomContentException {
    ArrayList<Element_account> c = new ArrayList<Element_account>();
    do {
      c.add(semiparse(preContent));
    } while (lookahead(preContent, false));
    return c.toArray(new Element_account[c.size()]);
  }

  /**
   * Optional semiparsing on iterator.
   */
  @Opt
  static Element_account semiparseOptional(LookaheadIterator<? extends Element> preContent)
    throws TdomContentException {
    return (lookahead(preContent, false) ? semiparse(preContent) : null);
  }

  /**
   * Lookahead operator for the semiparsing on iterator.
   */
  @SuppressWarnings("unused")
  static boolean lookahead(LookaheadIterator<? extends Element> preContent, boolean mayPCDataExist) {
    // Peeks without consuming; an exhausted iterator gives false.
    if (preContent.hasNext() && preContent.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  } // lookahead

  /**
   * Semi-parsing from {@link Element}s (match by tag).
   * <p>
   * The next element of the iterator must exist and have the tag "account"; it is then consumed.
   * 
   * @param preContent The preelaborated content, as iterator.
   * @return the parsed element.
   * @throws TdomContentException if content parsing fails.
   */
  static Element_account semiparse(LookaheadIterator<? extends Element> preContent)
    throws TdomContentException {
    // The end of input is reported separately from a wrong tag.
    if (!preContent.hasNext())
      throw new TdomContentEndException(null);
    Element preelement = preContent.lookahead(0);
    // The cast relies on TAG_INDEX 17 belonging only to account.
    if (preelement.getTagIndex() == TAG_INDEX)
      return (Element_account)preContent.next();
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
  public final Element_account checkRequiredAttrs() {
    // account has no required attributes, so there is nothing to validate.
    return this;
  }

  /**
   * The DTD information for this element.
   * 
   * @return The DTD information on this element.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_account.class);
  }

} // Element_account
