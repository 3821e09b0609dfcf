package eu.lorbevio.tools.lljava.tdom;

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
 * <XML-tag of="getInstruction"> Element_getInstruction is the Java
 * representation of the XML-tag &lt;getInstruction&gt;. </XML-tag>
 */
@User
public class Element_getInstruction
    extends Element_instruction
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{
  public static final int TAG_INDEX = 32;
  /** Element's tag name: "getInstruction". */
  public static final String TAG_NAME = "getInstruction";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /** Element's fully qualified tag name (namespace of the element combined
      with its local name). */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  // Content fields
  Element_staticModifier elem_1_staticModifier;
  /**
   * The staticModifier field may be null (optional), while fieldRef is expected to hold the
   * required child.
   */
  Element_fieldRef elem_1_fieldRef;

  // Closure objects (Constructor objects) for equivalent
  // operations in different contexts
  private static TypedContent.ParsingConstructor<? extends Element_getInstruction, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_getInstruction, Extension, TDOMException> decodeClosure;

  // Constructor for building
  /**
   * Build a new &lt;getInstruction&gt; tag with all attributes unset (not set,
   * i.e. with default values for all attributes) and with the given content.
   */
  public Element_getInstruction(@Opt Element_staticModifier modifier,
                                Element_fieldRef ref)
  {
    super(name);
    initAttrs();
    set(modifier, ref);
  }

  // Constructor for parsing
  private Element_getInstruction(org.w3c.dom.Element e, Extension ex,
                                 TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // This DOM constructor assigns the fields directly rather than through set, so checkStrict is
    // not applied on this path.
    super(e);
    ContentMapping in = DTD.dtd.parseContent(e);
    // Slots are read in content-model order: slot 0 is the optional staticModifier and slot 1 is
    // fieldRef. Reordering these reads would misassign the children.
    int i = 0;
    elem_1_staticModifier = TypedElement.parseOptional(Element_staticModifier.getParseClosure(),
                                                       in.getElem(i++),
                                                       ex, listener);
    // The listener is passed down, so children are reported to it as they are parsed.
    elem_1_fieldRef = Element_fieldRef.parse(in.getElem(i++), ex, listener);
  }

  Element_getInstruction(ContentMapping in, Extension ex,
                         TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    this(extractElement(in), ex, listener);
  }

  // Constructor for building 2
  /**
   * Build a new &lt;getInstruction&gt; tag with all attributes unset and with
   * the passed content.
   * 
   * @param content_
   *          the content of the new tag (can be tested for correctness by
   *          using the Java generic type system).
   */
  @SafeVarargs
  public Element_getInstruction(Element... content_)
      throws TDOMException
  {
    // A null attribute list means no attributes are applied; only the content is processed.
    this(null, content_);
  }

  // Constructor for building 3
  /**
   * Build a new &lt;getInstruction&gt; tag with the attributes passed by the
   * given XML attribute list and with the passed content.
   * 
   * @param attributes
   *          an XML tag attribute list which defines the values of the tag's
   *          attributes. If <code>null</code>, no attributes are set; this
   *          doesn't cause checks.
   * @param content_
   *          the content of the new tag (can be tested for correctness by
   *          using the Java generic type system).
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_getInstruction(@Opt Attributes attributes,
      Element... content_)
      throws TDOMException
  {
    super(name);
    // Explicit attributes are applied before initAttrs(), so an override of initAttrs() runs after
    // them.
    if (attributes != null) {
      initAttrs(attributes);
    }
    initAttrs();
    // Pre-process the semiparsed content
    LookaheadIterator<Element> content = new LookaheadIterator<Element>(content_);
    {
      // The modifier is consumed only if the next element has staticModifier's tag index;
      // otherwise it is null and nothing is consumed.
      @Opt Element_staticModifier modifier = Element_staticModifier.semiparseOptional(content);
      // fieldRef is required: if it is absent or of another tag, a TDOMException is thrown.
      Element_fieldRef ref = Element_fieldRef.semiparse(content);
      set(modifier, ref);
    }

    {
      // Leftover content is rejected. For example, the content (fieldRef, staticModifier) yields a
      // null modifier and then fails with "expected end, found <staticModifier>".
      if (content.hasNext()) {
        throw new TDOMException("expected end" +
                                ", found <" + content.next().getName() + ">");
      }
    }
  }

  public void set(@Opt Element_staticModifier newElem_1_staticModifier,
                  Element_fieldRef newElem_1_fieldRef)
  {
    this.elem_1_staticModifier = newElem_1_staticModifier;
    // Only fieldRef goes through checkStrict here; the modifier is stored as given.
    this.elem_1_fieldRef = checkStrict("elem_1_fieldRef", newElem_1_fieldRef);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ex)
      throws IOException
  {
    // decode reads in this same order, modifier first and then fieldRef, so the two methods must
    // change together.
    encodeOptional(false, elem_1_staticModifier, out, ex);
    elem_1_fieldRef.encode(false, out, ex);
  }

  static Element_getInstruction decode(DecodingInputStream in, Extension ex)
      throws IOException, TDOMException
  {
    // Java evaluates constructor arguments left to right, so the optional modifier is decoded
    // before fieldRef, matching the order in which encode writes them.
    final Element_getInstruction localvar_this = new Element_getInstruction((Element_staticModifier) decodeOptional(Element_staticModifier.getDecodeClosure(),
                                                                                                                    in,
                                                                                                                    ex),
                                                                            Element_fieldRef.decode(in,
                                                                                                    ex));
    return localvar_this;
  }

  /** Tears the element into its substances. */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> arg)
  {
    // A null modifier is skipped, so the snapshot holds one or two entries, always ending with
    // fieldRef.
    if (elem_1_staticModifier != null) {
      arg.add(elem_1_staticModifier);
    }
    arg.add(elem_1_fieldRef);
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /**
   * Test whether the optional staticModifier is present.
   * 
   * @return whether the element's subcomponent is set
   */
  @User
  public boolean hasElem_1_staticModifier()
  {
    return elem_1_staticModifier != null;
  }

  /**
   * Get 1.staticModifier.
   * 
   * @return the element's subcomponent
   */
  @User
  @Opt public Element_staticModifier getElem_1_staticModifier()
  {
    return this.elem_1_staticModifier;
  }

  /**
   * Set 1.staticModifier.
   * 
   * @return the old element's subcomponent
   * @param newElem_1_staticModifier
   *          the element's new subcomponent
   */
  @User
  public Element_staticModifier setElem_1_staticModifier(@Opt Element_staticModifier newElem_1_staticModifier)
  {
    // The previous value is captured before replacement and returned to the caller.
    Element_staticModifier res = getElem_1_staticModifier();
    // Unlike set(...), this setter passes the modifier through checkStrict.
    this.elem_1_staticModifier = checkStrict("newElem_1_staticModifier", newElem_1_staticModifier);
    return res;
  }

  /**
   * Get 1.fieldRef.
   * 
   * @return the element's subcomponent
   */
  @User
  public Element_fieldRef getElem_1_fieldRef()
  {
    return this.elem_1_fieldRef;
  }

  /**
   * Set 1.fieldRef.
   * 
   * @return the old element's subcomponent
   * @param newElem_1_fieldRef
   *          the element's new subcomponent
   */
  @User
  public Element_fieldRef setElem_1_fieldRef(Element_fieldRef newElem_1_fieldRef)
  {
    Element_fieldRef res = getElem_1_fieldRef();
    // Replaces the required child and returns the old one.
    this.elem_1_fieldRef = checkStrict("newElem_1_fieldRef", newElem_1_fieldRef);
    return res;
  }

  static Element_getInstruction parse(org.w3c.dom.Element in, Extension ex,
                                      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return new Element_getInstruction(in, ex, listener);
  }

  static Element_getInstruction parse(ContentMapping in, Extension ex,
                                      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return new Element_getInstruction(in, ex, listener);
  }

  // Lazily created parsing closure
  static TypedContent.ParsingConstructor<? extends Element_getInstruction, Element, Extension, TDOMException> getParseClosure() {
    // The first call creates the closure; later calls return that same instance.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_getInstruction, Element, Extension, TDOMException>() {
        @Override
        public Element_getInstruction newInstance(ContentMapping in, Extension ex,
                                                  TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          return Element_getInstruction.parse(in, ex, listener);
        }

        @Override
        public Element_getInstruction newInstance(SAXEventStream sax, Extension ex,
                                                  TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          return Element_getInstruction.parse(sax, ex, listener);
        }
      };
    }
    return parseClosure;
  }

  // Lazily created decoding closure
  static TypedContent.DecodingConstructor<? extends Element_getInstruction, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_getInstruction, Extension, TDOMException>() {
        @Override
        public Element_getInstruction newInstance(DecodingInputStream in, Extension ex)
            throws IOException, TDOMException
        {
          return Element_getInstruction.decode(in, ex);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Handles the attribute values of this element; the element has no
   * attributes.
   * 
   * @param attributes
   *          the element's attributes in XML representation
   */
  @Override
  protected void initAttrs(Attributes attributes) {}

  /**
   * Create an <code>Element_getInstruction[]</code> object from an arbitrary
   * number (&ge;0) of Element_getInstruction objects (or subtypes). This method
   * might throw a {@link TDOMException} when SAX exceptions occur.
   */
  static Element_getInstruction[] parseStar(SAXEventStream sax, Extension ex,
                                            TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_getInstruction> list = new ArrayList<Element_getInstruction>();
    while (lookahead(sax, ex, false)) {
      // Returns an empty array when the next event is not a getInstruction start tag.
      list.add(parse(sax, ex, listener));
    }
    return (Element_getInstruction[]) list.toArray(new Element_getInstruction[list.size()]);
  }

  /**
   * Create an <code>Element_getInstruction[]</code> object from a positive
   * number of Element_getInstruction objects (or subtypes). This method might
   * throw a {@link TDOMException} when SAX exceptions occur.
   */
  static Element_getInstruction[] parsePlus(SAXEventStream sax, Extension ex,
                                            TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_getInstruction> list = new ArrayList<Element_getInstruction>();
    do {
      // The first element is parsed without a lookahead, so an absent getInstruction surfaces as
      // parse's TDOMException.
      list.add(parse(sax, ex, listener));
    } while (lookahead(sax, ex, false));
    return (Element_getInstruction[]) list.toArray(new Element_getInstruction[list.size()]);
  }

  /**
   * Create an <code>Element_getInstruction</code> object from an optional
   * Element_getInstruction-tag. This method might throw a {@link TDOMException}
   * if SAX exceptions occur. May return <code>null</code>.
   */
  static Element_getInstruction parseOptional(SAXEventStream sax, Extension ex,
                                              TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    if (lookahead(sax, ex, false)) {
      return parse(sax, ex, listener);
    } else {
      return null;
    }
  }

  /**
   * Test for the immediate possibility to parse Element_getInstruction.
   */
  static boolean lookahead(SAXEventStream sax, Extension ex, boolean error)
  // the error flag is not used
  {
    // Only the start-tag name is checked; the error flag has no effect.
    return sax.lookaheadStartElement(name);
  }

  /**
   * Parse one &lt;getInstruction&gt; Element from the SAX-stream sax and
   * inform the listener about the parsed node.
   * 
   * @param sax
   *          the SAX-stream from which the &lt;getInstruction&gt; tag should
   *          be parsed.
   * @param ex
   *          the extension object
   * @param listener
   *          the object to inform about the parsed element
   * @return the parsed Element_getInstruction object.
   * @throws TDOMException
   *           on parsing errors.
   */
  public static Element_getInstruction parse(SAXEventStream sax, Extension ex,
                                             TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The start location is taken before the start tag is consumed.
    final Location literalStartLoc = sax.getLocation();
    final Attributes attrs = matchStartElement(sax, name);
    // Children are parsed in content order between the tags, and each is reported to the listener
    // before the parent is, since the parent is built only afterwards.
    Element_staticModifier modifier = Element_staticModifier.parseOptional(sax,
                                                                           ex,
                                                                           listener);
    Element_fieldRef ref = Element_fieldRef.parse(sax, ex, listener);
    // The end location is taken after the children and before the end tag is matched.
    final Location literalEndLoc = sax.getLocation();
    matchEndElement(sax, name);

    // This goes through the public constructor, so set(modifier, ref) and checkStrict apply. The
    // anonymous subclass then feeds attrs to initAttrs during construction.
    Element_getInstruction result = new Element_getInstruction(modifier,
                                                               ref) {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(literalStartLoc, literalEndLoc);
    // The listener may be null; it is informed only after the location is set.
    if (listener != null) {
      listener.element(result);
    }
    return result;
  }

  /**
   * Create an <code>Element_getInstruction[]</code> object from the current
   * <code>Element</code>s.
   */
  static Element_getInstruction[] semiparseStar(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    ArrayList<Element_getInstruction> list = new ArrayList<Element_getInstruction>();
    while (lookahead(in, false)) {
      list.add(semiparse(in));
    }
    return (Element_getInstruction[]) list.toArray(new Element_getInstruction[list.size()]);
  }

  /**
   * Create an <code>Element_getInstruction[]</code> object from the current
   * <code>Element</code>s.
   */
  static Element_getInstruction[] semiparsePlus(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    ArrayList<Element_getInstruction> list = new ArrayList<Element_getInstruction>();
    do {
      // The first element goes through semiparse without a lookahead, so an exhausted iterator
      // throws "expected <getInstruction>, found end".
      list.add(semiparse(in));
    } while (lookahead(in, false));
    return (Element_getInstruction[]) list.toArray(new Element_getInstruction[list.size()]);
  }

  /**
   * Create an <code>Element_getInstruction</code> object from an optional
   * <getInstruction>-element. May return <code>null</code>.
   */
  @Opt static Element_getInstruction semiparseOptional(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    if (lookahead(in, false)) {
      return semiparse(in);
    } else {
      return null;
    }
  }

  /**
   * Test for the immediate possibility to parse Element_getInstruction.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> in,
                           boolean error)
  // the error flag is not used
  {
    // The match is by tag index; an empty iterator yields false rather than an exception.
    if (!in.hasNext() || in.lookahead(0).getTagIndex() != TAG_INDEX) {
      return false;
    }
    return true;
  }

  /**
   * Create an Element_getInstruction object from the next node in in
   * (semiparsing-construction).
   */
  static Element_getInstruction semiparse(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    if (!in.hasNext()) {
      // not found
      throw new TDOMException("expected <" + name + ">"
                              + ", found end");
    }
    Element current = in.lookahead(0);
    // The iterator is advanced only on a match; on a mismatch the element stays available to the
    // caller.
    if (current.getTagIndex() == TAG_INDEX) {
      return (Element_getInstruction) in.next();
    } else {
      // not found
      throw new TDOMException("expected <" + name + ">"
                              + ", found <" + current.getName() + ">");
    }
  }

  // Needed by Visitable<Visitor>
  @Override
  public void host(Visitor visitor) {
    // This is double dispatch, so the visitor's overload for Element_getInstruction is chosen by
    // this static type.
    visitor.visit(this);
  }

  // Needed by Matchable<BaseMatcher>
  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * Check the presence of the <code>required</code> attributes (no elements);
   * this element has none.
   */
  public final Element_getInstruction checkRequiredAttrs()
  {
    // Nothing is checked, because there are no attributes; child presence is not examined here. It
    // returns this for chaining.
    return this;
  }

  /**
   * Return the introspective information about this non-abstract element as a
   * (more or less user oriented) data structure.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_getInstruction.class);
  }
}
