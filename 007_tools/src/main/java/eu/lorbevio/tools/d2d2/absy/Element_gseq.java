package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * Element "gseq"<br>
 * Content: <code>(gperm ,  gseq?)</code>
 */
@User
@SuppressWarnings("all")
public class Element_gseq extends Element implements Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  /**
   * Tag number that lookahead and semiparse compare to recognise a gseq in an element iterator.
   * semiparse casts on a match, so no other element class may return 33 from getTagIndex.
   */
  public static final int TAG_INDEX = 33;

  /**
   * Required first child. Both set and the setter pass it through checkStrict.
   */
  Element_gperm elem_1_gperm;

  /**
   * Optional tail, where null means absent. Nesting forms a right-leaning chain: three gperm
   * become gseq(gperm1, gseq(gperm2, gseq(gperm3, null))).
   */
  Element_gseq elem_1_gseq/* [opt] */;

  public static final String TAG_NAME = "gseq";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName("gseq");

  public Element_gseq(Element_gperm elem_1_gperm, Element_gseq elem_1_gseq)
  {
    super(name);
    // Runs before set, so a subclass that overrides initAttrs applies its attributes first. The
    // SAX parse below relies on this.
    initAttrs();
    set(elem_1_gperm, elem_1_gseq);
  }

  private Element_gseq(org.w3c.dom.Element e,
      Extension context,
      TypedNode.ParseListener<Element> msgsource)
      throws TdomContentException
  {
    super(e);
    // Children are read by position in content-model order: index 0 is the gperm and index 1 is
    // the optional gseq.
    final ContentMapping entries = DTD.dtd.parseContent(e);
    int index = 0;
    this.elem_1_gperm = Element_gperm.parse(entries.getElem(index++),
        context, msgsource);
    this.elem_1_gseq = (Element_gseq) (TypedElement.parseOptional(
        getParseClosure(), entries
            .getElem(index++), context, msgsource));
  }

  Element_gseq(ContentMapping mapping, Extension context,
      TypedNode.ParseListener<Element> msgsource) throws TdomContentException
  {
    this(TypedContent.extractElement(mapping), context, msgsource);
  }

  /**
   *
   * DTD based constructor. The attribute list may be omitted, and the maximum
   * compatible amount of type information is automatically supplied to the
   * sub-elements.
   *
   * @param elem_1 elements compatible to
   *          <code>(gperm, gseq?)</code>
   */
  @SafeVarargs
  public Element_gseq(Element... elem_1)
      throws TdomContentException
  {
    this(null, elem_1);
  }

  /**
   * DTD-based constructor, to be used with an <code>org.xml.sax.Attributes</code> object as supplied by a SAX parser
   *
   * @param attrs the attributes, may be <code>null</code>
   * @param elem_1 elements compatible to
   *          <code>(gperm, gseq?)</code>
   * @throws TdomContentException if the elements do not match the content model
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_gseq(@Opt Attributes attrs,
      Element... elem_1)
      throws TdomContentException
  {
    super(name);
    // Attributes from the caller are applied before the no-argument initAttrs runs.
    if (attrs != null) {
      initAttrs(attrs);
    }
    initAttrs();
    // Consumed left to right. semiparseOptional leaves a non-gseq element in place, so it reaches
    // the end check below. For (gperm, gseq, gperm), the trailing gperm is rejected with a
    // TdomContentException naming gperm.
    LookaheadIterator<Element> iter = new LookaheadIterator<Element>(elem_1);
    set(Element_gperm.semiparse(iter),
        semiparseOptional(iter));
    if (iter.hasNext())
      throw new TdomContentException((Element) null, iter.next().getName());
  }

  public void set(Element_gperm elem_1_gperm,
      Element_gseq elem_1_gseq)
  {
    // Only the gperm goes through checkStrict. The tail is stored as given, so null leaves it
    // absent.
    this.elem_1_gperm = checkStrict("elem_1_gperm", elem_1_gperm);
    this.elem_1_gseq = elem_1_gseq;
  }

  // Override this in sub-classes if required!
  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  @Override
  public final void encode(EncodingOutputStream output, Extension context)
      throws IOException
  {
    // Writes the gperm, then the optional tail. decode reads in this same order, so the two must
    // change together.
    elem_1_gperm.encode(false, output, context);
    encodeOptional(false, elem_1_gseq, output, context);
  }

  static Element_gseq decode(DecodingInputStream input, Extension context)
      throws IOException, TdomContentException
  {
    // Java evaluates arguments left to right, so the gperm is decoded before the optional tail,
    // matching encode.
    return new Element_gseq(Element_gperm.decode(input, context),
        (Element_gseq) decodeOptional(getDecodeClosure(),
            input, context));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tgt)
  {
    // Children are added in content order. An absent tail adds nothing, so one or two entries are
    // appended.
    tgt.add(elem_1_gperm);
    if (elem_1_gseq != null)
      tgt.add(elem_1_gseq);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_gperm getElem_1_gperm()
  {
    return elem_1_gperm;
  }

  /** setter. The old value is returned. */
  @User
  public Element_gperm setElem_1_gperm(
      Element_gperm elem_1_gperm)
  {
    Element_gperm before = getElem_1_gperm();
    // Returns the previous gperm so the caller can restore or reuse it.
    this.elem_1_gperm = checkStrict("newElem_1_gperm", elem_1_gperm);
    return before;
  }

  @User
  public boolean hasElem_1_gseq()
  {
    return elem_1_gseq != null;
  }

  /** getter returning <code>null</code> if the element is absent */
  @Opt
  @User
  public Element_gseq getElem_1_gseq()
  {
    return elem_1_gseq;
  }

  /** setter. The old value (perhaps <code>null</code>) is returned. */
  @User
  public Element_gseq setElem_1_gseq(@Opt
  Element_gseq elem_1_gseq)
  {
    Element_gseq before = getElem_1_gseq();
    this.elem_1_gseq = checkStrict("newElem_1_gseq", elem_1_gseq);
    return before;
  }

  static Element_gseq parse(org.w3c.dom.Element from,
      Extension context,
      TypedNode.ParseListener<Element> msgsource)
      throws TdomContentException
  {
    return new Element_gseq(from, context, msgsource);
  }

  static Element_gseq parse(ContentMapping from,
      Extension context,
      TypedNode.ParseListener<Element> msgsource)
      throws TdomContentException
  {
    return new Element_gseq(from, context, msgsource);
  }

  // closure-object for parsing
  private static TypedContent.ParsingConstructor<? extends Element_gseq,
      Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_gseq, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null) {
      // Built on first request and cached in the static field. It is handed to
      // TypedElement.parseOptional so generic code can build a gseq from a content entry or a SAX
      // stream.
      parseClosure = new TypedContent.ParsingConstructor<Element_gseq, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_gseq newInstance(ContentMapping entries,
            Extension context,
            TypedNode.ParseListener<Element> msgsource)
            throws TdomContentException
        {
          return Element_gseq.parse(entries, context, msgsource);
        }

        @Override
        public Element_gseq newInstance(SAXEventStream in,
            Extension context,
            TypedNode.ParseListener<Element> msgsource)
            throws TdomContentException, TdomXmlException
        {
          return Element_gseq.parse(in, context, msgsource);
        }
      };
    }
    return parseClosure;
  }

  // closure-object for decoding
  private static TypedContent.DecodingConstructor<? extends Element_gseq,
      Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_gseq, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      // Cached in the same way and passed to decodeOptional in decode.
      decodeClosure = new TypedContent.DecodingConstructor<Element_gseq, Extension, RuntimeException>()
      {
        @Override
        public Element_gseq newInstance(DecodingInputStream input,
            Extension context) throws IOException, TdomContentException
        {
          return Element_gseq.decode(input, context);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Parses all consecutive elements of type <code>gseq</code> on the input.
   *
   * @param input the SAX input stream.
   * @param context global data object
   * @return the typed elements, possibly none.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gseq[] parseStar(SAXEventStream input, Extension context,
      TypedNode.ParseListener<Element> msgsource)
      throws TdomContentException, TdomXmlException
  {
    List<Element_gseq> acc = new ArrayList<Element_gseq>();
    // Stops at the first event that is not a gseq start tag, so the array may be empty.
    while (lookahead(input, context, false))
      acc.add(parse(input, context, msgsource));
    return (acc.toArray(new Element_gseq[acc.size()]));
  }

  /**
   * Parses one or more consecutive elements of type <code>gseq</code> on the
   * input.
   *
   * @param input the SAX input stream.
   * @param context global data object
   * @return the typed elements, at least one.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gseq[] parsePlus(SAXEventStream input, Extension context,
      TypedNode.ParseListener<Element> msgsource)
      throws TdomContentException, TdomXmlException
  {
    List<Element_gseq> acc = new ArrayList<Element_gseq>();
    // The first element is parsed without lookahead, so at least one gseq must be next on the
    // input.
    do
      acc.add(parse(input, context, msgsource));
    while (lookahead(input, context, false));
    return (acc.toArray(new Element_gseq[acc.size()]));
  }

  /**
   * Parse-or-not mechanism. Checks if the next element on the input is of type
   * <code>gseq</code>. If so, parses the element, otherwise it returns
   * <code>null</code>.
   *
   * @param input the SAX input stream.
   * @param context global data object
   * @return a typed element, or <code>null</code> if not present.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gseq parseOptional(SAXEventStream input, Extension context,
      TypedNode.ParseListener<Element> msgsource)
      throws TdomContentException, TdomXmlException
  {
    if (lookahead(input, context, false)) {
      return parse(input, context, msgsource);
    } else
      return null;
  }

  /**
   * Checks whether the next event on the input starts a <code>gseq</code>
   * element.
   *
   * @param input the SAX input stream.
   * @param context global data object
   */
  static boolean lookahead(SAXEventStream input, Extension context,
      boolean throwException)
  {
    // Only the start-tag name decides. Attributes and children are not inspected.
    if (input.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  /**
   * Parse operation (SAX based).
   *
   * @param input the SAX input stream.
   * @param context global data object
   * @return the typed element.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  public static Element_gseq parse(SAXEventStream input, Extension context,
      TypedNode.ParseListener<Element> msgsource)
      throws TdomContentException, TdomXmlException
  {
    // Taken before the start tag is consumed. loc1 below is taken before the end tag is consumed,
    // and the pair becomes the element's location.
    final Location loc0 = input.getLocation();
    final Attributes attrs = matchStartElement(input, name);
    final Element_gperm elem_1_gperm = Element_gperm.parse(input, context,
        msgsource);
    // Each nested gseq is a further recursive call to parse, so recursion depth equals the chain
    // length.
    final Element_gseq elem_1_gseq = parseOptional(input, context,
        msgsource);
    final Location loc1 = input.getLocation();
    matchEndElement(input, name);
    // The anonymous subclass overrides initAttrs so that the constructor applies the attributes
    // read from the start tag.
    final Element_gseq result = new Element_gseq(elem_1_gperm,
        elem_1_gseq) {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    /* set location extension: */
    result.setLocation(loc0, loc1);
    // Reported after its children, which their own parse calls have already reported, so the
    // listener sees elements in post-order. A null listener is allowed.
    if (msgsource != null)
      msgsource.element(result);
    return result;
  }

  /**
   * Takes all consecutive elements of type <code>gseq</code> from the
   * iterator.
   *
   * @param input the element iterator.
   * @return the typed elements, possibly none.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gseq[] semiparseStar(LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    List<Element_gseq> acc = new ArrayList<Element_gseq>();
    // Stops at the first non-gseq element or at the end of the iterator, so the array may be
    // empty.
    while (lookahead(input, false))
      acc.add(semiparse(input));
    return (acc.toArray(new Element_gseq[acc.size()]));
  }

  /**
   * Takes one or more consecutive elements of type <code>gseq</code> from
   * the iterator.
   *
   * @param input the element iterator.
   * @return the typed elements, at least one.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gseq[] semiparsePlus(LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    List<Element_gseq> acc = new ArrayList<Element_gseq>();
    // The first element is taken unconditionally, so an empty or mismatching iterator throws from
    // semiparse.
    do
      acc.add(semiparse(input));
    while (lookahead(input, false));
    return (acc.toArray(new Element_gseq[acc.size()]));
  }

  /**
   * Parse-or-not mechanism. Checks if the next element on the input is of type
   * <code>gseq</code>. If so, takes the element, otherwise it returns
   * <code>null</code>.
   *
   * @param input the element iterator.
   * @return a typed element, or <code>null</code> if not present.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  @Opt
  static Element_gseq semiparseOptional(LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    if (lookahead(input, false)) {
      return semiparse(input);
    } else
      return null;
  }

  /**
   * Checks whether the next element of the iterator is a <code>gseq</code>.
   *
   * @param input the element iterator.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> input, boolean throwException)
  {
    // hasNext is checked first, so an exhausted iterator yields false instead of peeking past the
    // end.
    if (input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  /**
   * Takes the next element of the iterator, which must be a
   * <code>gseq</code>.
   *
   * @param input the element iterator.
   * @return the typed element.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gseq semiparse(LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    if (!input.hasNext())
      throw new TdomContentEndException((Element) null);
    // Peeks rather than taking, so on a mismatch the element stays in the iterator and only its
    // name goes into the message.
    Element acc = input.lookahead(0);
    if (acc.getTagIndex() == TAG_INDEX)
      return (Element_gseq) input.next();
    else
      throw new TdomContentException((Element) null, acc.getName());
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch that selects the visit overload for this element type.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher visitor)
  {
    visitor.action(this);
  }

  /**
   * This element has no required attributes.
   * 
   * @return this
   */
  public final Element_gseq checkRequiredAttrs()
  {
    // There are no attributes to check. Returns this so calls can be chained.
    return this;
  }

  /** Compile-time (build) information object */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // implicit: no attributes
    return new TypedDTD.ElementInfo(
        name,
        Element_gseq.class);
  }
}
