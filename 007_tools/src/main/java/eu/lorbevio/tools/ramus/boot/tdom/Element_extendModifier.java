/*
 * Models an extendModifier element whose content model is empty. It builds instances from a DOM
 * element, a SAX event stream, a run of already-built elements, or a binary stream. Because there
 * is no content, encoding writes nothing, decoding just builds a default instance, and SAX parsing
 * consumes only a start tag and its matching end tag. The generic parser reaches the parse and
 * decode routes through closure objects that are created on first request and then cached in
 * static fields. The star, plus and optional helpers pair a lookahead test with parse or
 * semiparse, and host and identify hand this exact type to visitors and matchers.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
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

import org.xml.sax.Attributes;

/**
 * Implementing Visitable and Matchable lets a Visitor or BaseMatcher choose its overload for this
 * type through the double dispatch in host and identify.
 */
public class Element_extendModifier extends Element implements Visitable<Visitor>,
                                                               Matchable<BaseMatcher>
{
  /***************************************************************************
   * ELEMENT INFO
   ***************************************************************************/

  public static final int TAG_INDEX = 10;

  public static final String TAG_NAME = "extendModifier";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * The element name used to match start and end tags in lookahead and parse, to build the error
   * text in semiparse, and to describe the element in getInterfaceInfo.
   */
  public static final NamespaceName name = new NamespaceName(
                                                             "extendModifier");

  /***************************************************************************
   * CONSTRUCTORS
   ***************************************************************************/

  /**
   * Default constructor
   */
  public Element_extendModifier() {
    // Every instance gets the shared name, including those built by decode and by the SAX parse,
    // since both go through this constructor.
    super(name);
    // initAttrs() is a virtual call, so the anonymous subclass created in the SAX parse runs its
    // override here, during construction.
    this.initAttrs();
    // The set hook runs last, after attribute initialisation, so an override sees an element that
    // is otherwise fully set up.
    this.set();
  }

  /**
   * Constructor wrapping the DOM element <code>srcElement</code>; invoked by
   * <code>parse()</code>.
   * 
   * @param srcElement the DOM element to parse and wrap into this class
   * @param context the context encoding the specialized type
   * @throws TDOMException if anything prevents the parsing from completing
   *           successfully
   */
  private Element_extendModifier(org.w3c.dom.Element srcElement,
                                 Extension context,
                                 TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Only the superclass wraps the DOM element; with an empty model there are no children to
    // read.
    super(srcElement);
  }

  /**
   * Package-private constructor for inserting this element as a child of
   * <code>parent</code>. To be used with {@link #getParseClosure()}
   */
  Element_extendModifier(ContentMapping parent,
                         Extension context,
                         TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Takes the DOM element out of the parent mapping and then follows the DOM constructor's path.
    this(extractElement(parent), context, parseListener);
  }

  public
    @SafeVarargs
    Element_extendModifier(TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    // Null attributes make the semiparsing constructor skip initAttrs(Attributes) and rely on the
    // no-argument initialisation alone.
    this(null, content);
  }

  @SemiparsingConstructor
  public
    @SafeVarargs
    Element_extendModifier(Attributes attrs,
                           TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    super(name);
    // Order matters: explicit attributes first, then the no-argument initAttrs, then the supplied
    // content goes to semiparseEmpty, and set runs last.
    if (attrs != null) this.initAttrs(attrs);
    this.initAttrs();
    this.semiparseEmpty(content);
    this.set();
  }

  /** For filling in attributes / further content */
  public void set()
  {
  }

  /***************************************************************************
   * ENCODING/DECODING DECOMPOSITION
   ***************************************************************************/

  @Override
  public final void encode(EncodingOutputStream out,
                           Extension context) throws IOException
  {
    // (because of empty model)
  }

  /**
   * Reads nothing, mirroring encode, which writes nothing. A round trip therefore yields a fresh
   * default instance, and nothing set on the encoded element travels through the stream.
   */
  static Element_extendModifier decode(DecodingInputStream in,
                                       Extension context) throws IOException, TDOMException
  {
    // (because of empty model)
    return new Element_extendModifier();
  }

  @Override
  public final int getTagIndex()
  {
    // Returns 10, the value that the LookaheadIterator-based lookahead and semiparse compare
    // against to recognise instances of this class.
    return TAG_INDEX;
  }

  /***************************************************************************
   * PARSING DECOMPOSITION
   **************************************************************************/

  /**
   * Wrapper for strategy-call of
   * {@link #Element_extendModifier(org.w3c.dom.Element, Extension, TypedNode.ParseListener)}
   */
  static Element_extendModifier parse(org.w3c.dom.Element srcElement,
                                      Extension context,
                                      TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Static entry point that gives callers outside the class access to the private DOM
    // constructor.
    return new Element_extendModifier(srcElement, context, parseListener);
  }

  /**
   * Package-private method for inserting this element as a child of
   * <code>parent</code>. To be used with {@link #getParseClosure()}
   */
  static Element_extendModifier parse(ContentMapping parent,
                                      Extension context,
                                      TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_extendModifier(parent, context, parseListener);
  }

  /**
   * Instruments the parser to use the package-private method,
   * {@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}, for inserting this
   * element as a child of <code>parent</code>.
   */
  static TypedContent.ParsingConstructor<? extends Element_extendModifier, Element, Extension, TDOMException> getParseClosure()
  {
    // The closure is built on the first call, and every later call returns that same object.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<
                                            Element_extendModifier,
                                            Element,
                                            Extension, TDOMException>()
      {

        @Override
        public Element_extendModifier
          newInstance(ContentMapping parent,
                      Extension parseCtx,
                      TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
        {
          // Sends the ContentMapping case to the static parse, which extracts the DOM element from
          // the parent.
          return Element_extendModifier.parse(parent, parseCtx, parseListener);
        };

        @Override
        public Element_extendModifier
          newInstance(SAXEventStream in,
                      Extension parseCtx,
                      TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
        {
          // Sends the SAX case to the stream-based parse, which also notifies parseListener.
          return Element_extendModifier.parse(in, parseCtx, parseListener);
        };
      };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_extendModifier, Element, Extension, TDOMException> parseClosure;

  /**
   * Instruments the parser to use {@link #decode(DecodingInputStream, Extension)} for
   * bootstrapping this element from a binary representation.
   */
  static TypedContent.DecodingConstructor<? extends Element_extendModifier, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<
                                              Element_extendModifier,
                                              Extension, TDOMException>()
      {

        @Override
        public Element_extendModifier
          newInstance(DecodingInputStream in, Extension decodeCtx)
            throws IOException, TDOMException
        {
          return Element_extendModifier.decode(in, decodeCtx);
        }
      };
    }
    return decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_extendModifier, Extension, TDOMException> decodeClosure;

  /***************************************************************************
   * LOCAL ATTRIBUTES
   ***************************************************************************/

  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  /***************************************************************************
   * SAX-BASED PARSING
   **************************************************************************/

  static Element_extendModifier[] parseStar(SAXEventStream in,
                                            Extension context,
                                            TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Zero or more. The loop stops at the first event that is not an extendModifier start tag, so
    // if none is present the result is an empty array; two adjacent elements give an array of
    // length 2.
    ArrayList<Element_extendModifier> result = new ArrayList<Element_extendModifier>();
    while (lookahead(in, context, false)) {
      result.add(parse(in, context, parseListener));
    }
    return result.toArray(new Element_extendModifier[result.size()]);
  }

  static Element_extendModifier[] parsePlus(SAXEventStream in,
                                            Extension context,
                                            TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    ArrayList<Element_extendModifier> result = new ArrayList<Element_extendModifier>();
    // One or more. The first parse runs before any lookahead, so the first element is read without
    // checking that one is present; lookahead only decides whether to read another.
    do {
      result.add(parse(in, context, parseListener));
    }
    while (lookahead(in, context, false));
    return result.toArray(new Element_extendModifier[result.size()]);
  }

  static Element_extendModifier parseOptional(SAXEventStream in,
                                              Extension context,
                                              TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Gives null instead of parsing when the next event is not this element's start tag.
    return (lookahead(in, context, false)
      ? parse(in, context, parseListener)
      : null);
  }

  /**
   * Returns <code>true</code> iff a read to
   * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}
   * could be started here.
   */
  static boolean lookahead(SAXEventStream in,
                           Extension context,
                           boolean strict)
  {
    // Only the next event is inspected, and the test is just whether it is a start tag carrying
    // this element's name.
    if (in.lookaheadStartElement(name)) return true;

    return false;
  }

  /**
   * Factory-method implementation of parsing from a SAX-based event-stream
   */
  public static Element_extendModifier parse(SAXEventStream in,
                                             Extension context,
                                             TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // NOTE: does not use sub-parser hooks
    Location sLoc = in.getLocation();
    // The start location is taken before the start tag is consumed. The attributes returned here
    // are captured by the anonymous subclass below.
    final Attributes attrs = matchStartElement(in, name);

    // This position is read after the start tag and before the end tag is matched, so the recorded
    // span ends where the end-tag match begins.
    Location eLoc = in.getLocation();
    matchEndElement(in, name);

    // An anonymous subclass makes the default constructor's initAttrs() call dispatch to the
    // override, which hands it the captured attrs during construction.
    Element_extendModifier result = new Element_extendModifier()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(sLoc, eLoc);
    // The listener is optional; when it is given, it hears about each element once, after its
    // location is set.
    if (parseListener != null) parseListener.element(result);

    return result;
  }

  /***************************************************************************
   * SEMIPARSING/CONSTRUCTION
   **************************************************************************/

  static Element_extendModifier[] semiparseStar(LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    // Consumes consecutive already-built elements whose tag index is 10, and returns an empty
    // array if the first one is anything else or the iterator is empty.
    ArrayList<Element_extendModifier> result = new ArrayList<Element_extendModifier>();
    while (lookahead(in, false)) {
      result.add(semiparse(in));
    }
    return result.toArray(new Element_extendModifier[result.size()]);
  }

  static Element_extendModifier[] semiparsePlus(LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    ArrayList<Element_extendModifier> result = new ArrayList<Element_extendModifier>();
    // The first semiparse runs unchecked, so an empty iterator or a different element throws a
    // TDOMException rather than producing an empty array.
    do {
      result.add(semiparse(in));
    }
    while (lookahead(in, false));
    return result.toArray(new Element_extendModifier[result.size()]);
  }

  static Element_extendModifier semiparseOptional(LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    // Gives null, and leaves the iterator untouched, when nothing remains or the next element is
    // of another class.
    return (lookahead(in, false)
      ? semiparse(in)
      : null);
  }

  /**
   * Returns <code>true</code> iff a read to
   * {@link #semiparse(LookaheadIterator)} could be started here.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> li,
                           boolean strict)
  {
    // hasNext is tested first, so an exhausted iterator gives false without peeking. The element
    // is only peeked at, never consumed.
    if (li.hasNext() && li.lookahead(0).getTagIndex() == TAG_INDEX) return true;

    return false;
  }

  /**
   * Constructor implementation of semiparsing from a
   * <code>LookaheadIterator(Element)</code>
   */
  static Element_extendModifier semiparse(LookaheadIterator<? extends Element> li)
    throws TDOMException
  {
    // Running out of elements is an error here, unlike in lookahead, which just answers false.
    if (!li.hasNext()) {
      throw new TDOMException(
                              "expected <" + name + ">, found end");
    }

    // Peeks before consuming, so on a mismatch the offending element stays in the iterator for the
    // caller.
    Element node = li.lookahead(0);
    if (node.getTagIndex() == TAG_INDEX) {
      // The cast is justified by the tag-index test above, and next() then consumes the element.
      return (Element_extendModifier) li.next();
    }
    else {
      throw new TDOMException(
                              "expected <" + name + ">, found <"
                                + node.getName() + ">");
    }
  }

  /***************************************************************************
   * MAIN ACTION
   **************************************************************************/

  @Override
  public void host(Visitor visitor)
  {
    // The overload is selected from the static type Element_extendModifier.
    visitor.visit(this);
  }

  /***************************************************************************
   * MATCHING
   * 
   * @see Matchable
   **************************************************************************/

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /***************************************************************************
   * AFTERPARSE
   **************************************************************************/

  /** No required attributes to check. */
  public final Element_extendModifier checkRequiredAttrs()
  {
    // (because of empty model)
    return this;
  }

  /***************************************************************************
   * INTERFACE INFO
   **************************************************************************/

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor on every call that pairs the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_extendModifier.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
