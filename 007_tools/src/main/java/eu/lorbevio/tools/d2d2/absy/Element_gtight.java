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
 * Element "gtight"<br>
 * Content: <code>(gc_or ,  gtight?)</code>
 */
@User
@SuppressWarnings("all")
public class Element_gtight extends Element implements Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  /**
   * Compared by lookahead and semiparse to spot a gtight in an element iterator. semiparse casts
   * on equality, so 35 must belong to this class alone.
   */
  public static final int TAG_INDEX = 35;

  /**
   * Mandatory first child, checked by checkStrict in set and in its setter.
   */
  Element_gc_or elem_1_gc_or;

  /**
   * Optional right-hand continuation, where null means none. Two gc_or give gtight(gc_or1,
   * gtight(gc_or2, null)).
   */
  Element_gtight elem_1_gtight/* [opt] */;

  public static final String TAG_NAME = "gtight";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName("gtight");

  public Element_gtight(Element_gc_or elem_1_gc_or,
      Element_gtight elem_1_gtight)
  {
    super(name);
    // Precedes set, so an overriding initAttrs, as built by the SAX parse, takes effect before the
    // children are stored.
    initAttrs();
    set(elem_1_gc_or, elem_1_gtight);
  }

  private Element_gtight(org.w3c.dom.Element e, Extension context,
      TypedNode.ParseListener<Element> msgsource) throws TdomContentException
  {
    super(e);
    // Entries are taken by position: index 0 is the gc_or and index 1 the optional gtight.
    final ContentMapping entries = DTD.dtd.parseContent(e);
    int index = 0;
    this.elem_1_gc_or = Element_gc_or.parse(
        entries.getElem(index++), context, msgsource);
    this.elem_1_gtight = (Element_gtight) (TypedElement
        .parseOptional(getParseClosure(), entries.getElem(index++), context,
            msgsource));
  }

  Element_gtight(ContentMapping mapping, Extension context,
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
   * @param elem_1 elements compatible to <code>(gc_or, gtight?)</code>
   */
  @SafeVarargs
  public Element_gtight(Element... elem_1) throws TdomContentException
  {
    this(null, elem_1);
  }

  /**
   * DTD-based constructor, to be used with an
   * <code>org.xml.sax.Attributes</code> object as supplied by a SAX parser
   *
   * @param attrs the attributes, may be <code>null</code>
   * @param elem_1 elements compatible to <code>(gc_or, gtight?)</code>
   * @throws TdomContentException if the elements do not match the content model
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_gtight(@Opt Attributes attrs, Element... elem_1)
      throws TdomContentException
  {
    super(name);
    // Caller-supplied attributes go in before the no-argument initAttrs.
    if (attrs != null) {
      initAttrs(attrs);
    }
    initAttrs();
    // Read in order. For (gc_or, gc_or), the second gc_or is not a gtight, so semiparseOptional
    // returns null and the end check throws a TdomContentException naming gc_or.
    LookaheadIterator<Element> iter = new LookaheadIterator<Element>(elem_1);
    set(Element_gc_or.semiparse(iter), semiparseOptional(iter));
    if (iter.hasNext())
      throw new TdomContentException((Element) null, iter.next().getName());
  }

  public void set(Element_gc_or elem_1_gc_or, Element_gtight elem_1_gtight)
  {
    // The continuation is not checked here, so passing null simply means it is absent.
    this.elem_1_gc_or = checkStrict("elem_1_gc_or", elem_1_gc_or);
    this.elem_1_gtight = elem_1_gtight;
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
    // Output order is gc_or, then the optional gtight. decode depends on the same order.
    elem_1_gc_or.encode(false, output, context);
    encodeOptional(false, elem_1_gtight, output, context);
  }

  static Element_gtight decode(DecodingInputStream input, Extension context)
      throws IOException, TdomContentException
  {
    // Left-to-right argument evaluation reads the gc_or before the optional continuation,
    // mirroring encode.
    return new Element_gtight(
        Element_gc_or.decode(input, context), (Element_gtight) decodeOptional(
            getDecodeClosure(), input, context));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tgt)
  {
    // The gc_or always comes first. The continuation is appended only when present.
    tgt.add(elem_1_gc_or);
    if (elem_1_gtight != null)
      tgt.add(elem_1_gtight);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_gc_or getElem_1_gc_or()
  {
    return elem_1_gc_or;
  }

  /** setter. The old value is returned. */
  @User
  public Element_gc_or setElem_1_gc_or(Element_gc_or elem_1_gc_or)
  {
    Element_gc_or before = getElem_1_gc_or();
    // Hands back the replaced gc_or.
    this.elem_1_gc_or = checkStrict("newElem_1_gc_or", elem_1_gc_or);
    return before;
  }

  @User
  public boolean hasElem_1_gtight()
  {
    return elem_1_gtight != null;
  }

  /** getter returning <code>null</code> if the element is absent */
  @Opt
  @User
  public Element_gtight getElem_1_gtight()
  {
    return elem_1_gtight;
  }

  /** setter. The old value (perhaps <code>null</code>) is returned. */
  @User
  public Element_gtight setElem_1_gtight(@Opt Element_gtight elem_1_gtight)
  {
    Element_gtight before = getElem_1_gtight();
    this.elem_1_gtight = checkStrict("newElem_1_gtight", elem_1_gtight);
    return before;
  }

  static Element_gtight parse(org.w3c.dom.Element from, Extension context,
      TypedNode.ParseListener<Element> msgsource) throws TdomContentException
  {
    return new Element_gtight(from, context, msgsource);
  }

  static Element_gtight parse(ContentMapping from, Extension context,
      TypedNode.ParseListener<Element> msgsource) throws TdomContentException
  {
    return new Element_gtight(from, context, msgsource);
  }

  // closure-object for parsing
  private static TypedContent.ParsingConstructor<? extends Element_gtight, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_gtight, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null) {
      // Created lazily and kept in the static field. TypedElement.parseOptional uses it to
      // construct a gtight from a content entry or a SAX stream.
      parseClosure = new TypedContent.ParsingConstructor<Element_gtight, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_gtight newInstance(ContentMapping entries, Extension context,
            TypedNode.ParseListener<Element> msgsource) throws TdomContentException
        {
          return Element_gtight.parse(entries, context, msgsource);
        }

        @Override
        public Element_gtight newInstance(SAXEventStream in, Extension context,
            TypedNode.ParseListener<Element> msgsource) throws TdomContentException, TdomXmlException
        {
          return Element_gtight.parse(in, context, msgsource);
        }
      };
    }
    return parseClosure;
  }

  // closure-object for decoding
  private static TypedContent.DecodingConstructor<? extends Element_gtight, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_gtight, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      // Cached lazily as well. decode hands it to decodeOptional.
      decodeClosure = new TypedContent.DecodingConstructor<Element_gtight, Extension, RuntimeException>()
      {
        @Override
        public Element_gtight newInstance(DecodingInputStream input, Extension context)
            throws IOException, TdomContentException
        {
          return Element_gtight.decode(input, context);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Parses all consecutive elements of type <code>gtight</code> on the input.
   *
   * @param input the SAX input stream.
   * @param context global data object
   * @return the typed elements, possibly none.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gtight[] parseStar(SAXEventStream input, Extension context,
      TypedNode.ParseListener<Element> msgsource) throws TdomContentException, TdomXmlException
  {
    List<Element_gtight> acc = new ArrayList<Element_gtight>();
    // Repeats while a gtight start tag is next, so zero elements yields an empty array.
    while (lookahead(input, context, false))
      acc.add(parse(input, context, msgsource));
    return (acc.toArray(new Element_gtight[acc.size()]));
  }

  /**
   * Parses one or more consecutive elements of type <code>gtight</code> on
   * the input.
   *
   * @param input the SAX input stream.
   * @param context global data object
   * @return the typed elements, at least one.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gtight[] parsePlus(SAXEventStream input, Extension context,
      TypedNode.ParseListener<Element> msgsource) throws TdomContentException, TdomXmlException
  {
    List<Element_gtight> acc = new ArrayList<Element_gtight>();
    // No check precedes the first parse, so at least one gtight must be present.
    do
      acc.add(parse(input, context, msgsource));
    while (lookahead(input, context, false));
    return (acc.toArray(new Element_gtight[acc.size()]));
  }

  /**
   * Parse-or-not mechanism. Checks if the next element on the input is of type
   * <code>gtight</code>. If so, parses the element, otherwise it returns
   * <code>null</code>.
   *
   * @param input the SAX input stream.
   * @param context global data object
   * @return a typed element, or <code>null</code> if not present.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gtight parseOptional(SAXEventStream input, Extension context,
      TypedNode.ParseListener<Element> msgsource) throws TdomContentException, TdomXmlException
  {
    if (lookahead(input, context, false)) {
      return parse(input, context, msgsource);
    } else
      return null;
  }

  /**
   * Checks whether the next event on the input starts a <code>gtight</code>
   * element.
   *
   * @param input the SAX input stream.
   * @param context global data object
   */
  static boolean lookahead(SAXEventStream input, Extension context,
      boolean throwException)
  {
    // The decision rests on the start-tag name alone.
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
  public static Element_gtight parse(SAXEventStream input, Extension context,
      TypedNode.ParseListener<Element> msgsource) throws TdomContentException, TdomXmlException
  {
    // Start position, recorded before the start tag is matched. loc1 is recorded before the end
    // tag, and both set the element's location.
    final Location loc0 = input.getLocation();
    final Attributes attrs = matchStartElement(input, name);
    final Element_gc_or elem_1_gc_or = Element_gc_or.parse(input, context, msgsource);
    // The nested gtight is parsed by recursion, one call per chain link.
    final Element_gtight elem_1_gtight = parseOptional(input, context, msgsource);
    final Location loc1 = input.getLocation();
    matchEndElement(input, name);
    // Overriding initAttrs lets the constructor apply the attributes captured from the start tag.
    final Element_gtight result = new Element_gtight(elem_1_gc_or,
        elem_1_gtight)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    /* set location extension: */
    result.setLocation(loc0, loc1);
    // Children were reported during their own parse, so the listener receives this element after
    // them. No report is made when the listener is null.
    if (msgsource != null)
      msgsource.element(result);
    return result;
  }

  /**
   * Takes all consecutive elements of type <code>gtight</code> from the
   * iterator.
   *
   * @param input the element iterator.
   * @return the typed elements, possibly none.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gtight[] semiparseStar(LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    List<Element_gtight> acc = new ArrayList<Element_gtight>();
    // Ends at the first non-gtight element or at the end of the iterator, possibly with nothing
    // taken.
    while (lookahead(input, false))
      acc.add(semiparse(input));
    return (acc.toArray(new Element_gtight[acc.size()]));
  }

  /**
   * Takes one or more consecutive elements of type <code>gtight</code> from
   * the iterator.
   *
   * @param input the element iterator.
   * @return the typed elements, at least one.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gtight[] semiparsePlus(LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    List<Element_gtight> acc = new ArrayList<Element_gtight>();
    // Takes one element before any lookahead, so semiparse throws if no gtight is next.
    do
      acc.add(semiparse(input));
    while (lookahead(input, false));
    return (acc.toArray(new Element_gtight[acc.size()]));
  }

  /**
   * Parse-or-not mechanism. Checks if the next element on the input is of type
   * <code>gtight</code>. If so, takes the element, otherwise it returns
   * <code>null</code>.
   *
   * @param input the element iterator.
   * @return a typed element, or <code>null</code> if not present.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  @Opt
  static Element_gtight semiparseOptional(LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    if (lookahead(input, false)) {
      return semiparse(input);
    } else
      return null;
  }

  /**
   * Checks whether the next element of the iterator is a <code>gtight</code>.
   *
   * @param input the element iterator.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> input,
      boolean throwException)
  {
    // Guards with hasNext so an empty iterator returns false.
    if (input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  /**
   * Takes the next element of the iterator, which must be a
   * <code>gtight</code>.
   *
   * @param input the element iterator.
   * @return the typed element.
   * @throws TdomContentException typed DOM stream violation (DTD violation)
   */
  static Element_gtight semiparse(LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    if (!input.hasNext())
      throw new TdomContentEndException((Element) null);
    // Only peeked, so a mismatching element is left unconsumed when the exception is thrown.
    Element acc = input.lookahead(0);
    if (acc.getTagIndex() == TAG_INDEX)
      return (Element_gtight) input.next();
    else
      throw new TdomContentException((Element) null, acc.getName());
  }

  @Override
  public void host(Visitor v)
  {
    // Routes to the visit overload for this element type.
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
  public final Element_gtight checkRequiredAttrs()
  {
    // There are no attributes to verify. Returns this for chaining.
    return this;
  }

  /** Compile-time (build) information object */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // implicit: no attributes
    return new TypedDTD.ElementInfo(
        name,
        Element_gtight.class);
  }
}
