package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element with no content and no required attributes, one of the multiplicative operator kinds;
 * parsing and semiparsing tell it apart from its siblings only by tag name or tag index.
 */
@Undocumented
public class Element_multOp
    extends Element_multiplicativeOp
    implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

  /*
   * STATIC fields ************************************************************
   */

  /** The tag index. */
  public static final int TAG_INDEX = 56;

  /** The tag name. */
  public static final String TAG_NAME = "multOp";

  /** The namespace URI of this element as a string. */
  public static final String namespaceURI = "";

  /** The namespace prefix. */
  static final String prefix = "";

  /** The local part of the element name. */
  static final String localName = "";

  /** The element name. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Lazily created closures giving type-agnostic access to the parsing and
   * decoding methods of this element.
   */
  private static TypedContent.ParsingConstructor< ? extends Element_multOp, Element, Extension, RuntimeException> parseClosure;
  /**
   * Both closures start null and are built on the first call of their getter, then reused for
   * every later call.
   */
  private static TypedContent.DecodingConstructor< ? extends Element_multOp, Extension, RuntimeException> decodeClosure;


  /*
   * Constructors *************************************************************
   */

  /**
   * Constructs an empty element.
   */
  public Element_multOp()
  {
    // Passes the fixed element name to the superclass before set() runs, so the node is named
    // before any other initialisation.
    super(name);
    this.set();
  }


  /**
   * Constructs a new node from the document tree representation of this
   * element.
   *
   * @param element
   *          the DOM element
   * @param extension
   *          the extension
   * @param parseListener
   *          the optional listener
   * @throws TdomContentException
   *           in case of a content problem
   */
  private Element_multOp(
    final org.w3c.dom.Element element,
    final Extension extension,
    final TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException
  {
    // Only the DOM element reaches the superclass; extension and listener are not used here, as
    // there is no child content to build.
    super(element);
  }


  Element_multOp(
    final ContentMapping content,
    final Extension extension,
    final TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException
  {
    // Pulls the single DOM element out of the mapping and hands it to the DOM constructor, so both
    // paths build the node the same way.
    this(extractElement(content), extension, parseListener);
  }


  /**
   * Master constructor: semiparses the (empty) content.
   *
   * @throws TdomContentException
   *           if the given content is not empty
   */
  @SafeVarargs
  private Element_multOp(
    final TypedAttribute.__PreAtts preAtts,
    final TypedSubstantial<Extension>... content)
    throws TdomContentException
  {
    super(name);
    // Rejects any non-empty content with a TdomContentException before set() runs, so a node
    // holding children is never built.
    this.semiparseEmpty(content);
    this.set();
  }


  /**
   * Constructs the element from the (empty) content and an optional set of
   * SAX attributes.
   *
   * @param attributes
   *          the parsed attribute set, may be null
   * @throws TdomContentException
   *           if the given content is not empty
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_multOp(
    @Opt final Attributes attributes,
    final TypedSubstantial<Extension>... content)
    throws TdomContentException
  {
    // The content check runs first; attributes are applied only afterwards and only when given, so
    // null leaves the defaults in place.
    this(TypedAttribute.__preAtts, content);
    if (attributes != null) {
      // the attributes were optional
      initAttrsSafe(null, null, attributes);
    }
  }


  @SafeVarargs
  public Element_multOp(
    final TypedSubstantial<Extension>... content)
    throws TdomContentException
  {
    // Same as the attribute constructor with a null attribute set: content must be empty and no
    // attributes are applied.
    this(TypedAttribute.__preAtts, content);
  }


  /**
   * Called from the constructors; this element has no content to set.
   */
  public void set()
  {
  }


  /**
   * Writes nothing, since the element has no content; decode reads nothing in turn, so the two
   * must stay in step or later elements in the stream would be misread.
   */
  @Override
  public final void encode(
    final EncodingOutputStream encodingOutputStream,
    final Extension extension)
    throws IOException
  {}


  /**
   * Decodes this element from the stream; as it has no content, nothing is
   * read.
   *
   * @param decodingInputStream
   *          the stream to read from
   * @param extension
   *          the decoding extension
   * @return a new element
   * @throws IOException
   *           IO problem
   * @throws TdomContentException
   *           content problem
   */
  static Element_multOp decode(
    final DecodingInputStream decodingInputStream,
    final Extension extension)
    throws IOException,
    TdomContentException
  {
    // Consumes no bytes from the stream, matching encode, which writes none.
    return new Element_multOp();
  }


  /**
   * No children, so nothing is added to the sibling list.
   */
  @Override
  public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> siblings)
  {}


  @Override
  public final int getTagIndex()
  {
    // Returns 56, the value the node-stream lookahead and semiparse compare against; it must
    // differ from every other element type, such as 57 for modOp.
    return TAG_INDEX;
  }


  /**
   * Constructs the node from a DOM element.
   *
   * @param element
   *          the DOM element
   * @param extension
   *          the extension
   * @param parseListener
   *          optional listener
   * @return the node
   * @throws TdomContentException
   *           in case of a content problem
   */
  static Element_multOp parse(
    final org.w3c.dom.Element element,
    final Extension extension,
    final TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException
  {
    return new Element_multOp(element, extension, parseListener);
  }


  /**
   * Constructs the node from a content mapping.
   *
   * @param content
   *          content mapping
   * @param extension
   *          the extension
   * @param parseListener
   *          optional listener
   * @return the freshly constructed element
   * @throws TdomContentException
   *           in case of a content problem
   */
  static Element_multOp parse(
    final ContentMapping content,
    final Extension extension,
    final TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException
  {
    return new Element_multOp(content, extension, parseListener);
  }


  /**
   * Returns the parsing closure, creating it on first use.
   *
   * @return the parsing closure
   */
  static TypedContent.ParsingConstructor<? extends Element_multOp, Element, Extension, RuntimeException> getParseClosure()
  {
    // Built at most once per null check and kept in the static field afterwards.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_multOp, Element, Extension, RuntimeException>()
      {

        @Override
        public Element_multOp newInstance(
          final ContentMapping container,
          final Extension extension,
          final TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException
        {
          return parse(container, extension, parseListener);
        }


        @Override
        public Element_multOp newInstance(
          final SAXEventStream stream,
          final Extension extension,
          final TypedNode.ParseListener<Element> parseListener)
          throws TdomXmlException,
          TdomContentException
        {
          return parse(stream, extension, parseListener);
        }

      };
    }
    return parseClosure;
  }


  /**
   * Returns the decoding closure, creating it on first use.
   *
   * @return the decoding closure
   */
  static TypedContent.DecodingConstructor<? extends Element_multOp, Extension, RuntimeException> getDecodeClosure()
  {
    // Same lazy pattern as the parsing closure.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_multOp, Extension, RuntimeException>()
      {

        @Override
        public Element_multOp newInstance(
          final DecodingInputStream container,
          final Extension extension)
          throws IOException,
          TdomContentException
        {
          return decode(container, extension);
        }

      };
    }
    return decodeClosure;
  }


  /**
   * Parses elements of this type as long as the look-ahead indicates one.
   *
   * @param ssaxEventStream
   *          the input source
   * @param extension
   *          the extension
   * @param parseListener
   *          optional listener
   * @return the nodes constructed
   * @throws TdomXmlException
   *           in case of XML problems
   * @throws TdomContentException
   *           in case of content problems
   */
  static Element_multOp[] parseStar(
    final SAXEventStream ssaxEventStream,
    final Extension extension,
    final TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException,
    TdomContentException
  {
    final List<Element_multOp> children = new ArrayList<Element_multOp>();
    // Zero or more: if the first lookahead fails, an empty array is returned, never null.
    while (lookahead(ssaxEventStream, extension, false)) {
      children.add(parse(ssaxEventStream, extension, parseListener));
    }
    return children.toArray(new Element_multOp[children.size()]);
  }


  /**
   * Parses at least one element of this type, then more as long as the
   * look-ahead indicates one.
   *
   * @param ssaxEventStream
   *          the input source
   * @param extension
   *          the extension
   * @param parseListener
   *          optional listener
   * @return the nodes constructed
   * @throws TdomXmlException
   *           in case of XML problems
   * @throws TdomContentException
   *           in case of content problems
   */
  static Element_multOp[] parsePlus(
    final SAXEventStream ssaxEventStream,
    final Extension extension,
    final TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException,
    TdomContentException
  {
    final List<Element_multOp> children = new ArrayList<Element_multOp>();
    // One or more: the first element is parsed without a lookahead, so a missing element surfaces
    // as the error raised by matchStartElement.
    do {
      children.add(parse(ssaxEventStream, extension, parseListener));
    } while (lookahead(ssaxEventStream, extension, false));
    return children.toArray(new Element_multOp[children.size()]);
  }


  /**
   * Parses one element of this type if the look-ahead indicates one.
   *
   * @param ssaxEventStream
   *          the input source
   * @param extension
   *          the extension
   * @param parseListener
   *          optional listener
   * @return the node constructed, or null
   * @throws TdomXmlException
   *           in case of XML problems
   * @throws TdomContentException
   *           in case of content problems
   */
  static Element_multOp parseOptional(
    final SAXEventStream ssaxEventStream,
    final Extension extension,
    final TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException,
    TdomContentException
  {
    // Absence is not an error here; the caller gets null and the stream is left untouched.
    if (lookahead(ssaxEventStream, extension, false)) {
      return parse(ssaxEventStream, extension, parseListener);
    } else {
      return null;
    }
  }


  /**
   * Look-ahead: <code>true</code> if the next event is the start tag of this
   * element.
   *
   * @param ssaxEventStream
   *          the input source
   * @param extension
   *          the extension
   * @param ethereals
   *          unused
   * @return <code>true</code> if the {@link #name tag} has been found
   */
  static boolean lookahead(
    final SAXEventStream ssaxEventStream,
    final Extension extension,
    final boolean ethereals)
  {
    // Checks the next start tag against name only; the extension and ethereals arguments have no
    // effect.
    if (ssaxEventStream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }


  /**
   * Parses the start tag, the contained ethereals and the end tag of this
   * element, followed by any trailing ethereals.
   *
   * @param ssaxEventStream
   *          the input source
   * @param extension
   *          the extension
   * @param parseListener
   *          optional listener, notified of the new element
   * @return the new element
   * @throws TdomXmlException
   *           in case of XML problems
   * @throws TdomContentException
   *           in case of content problems
   */
  public static Element_multOp parse(
    final SAXEventStream ssaxEventStream,
    final Extension extension,
    final TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException,
    TdomContentException
  {
    // Taken before the start tag is consumed, so the node's location begins at its start tag.
    final Location locationStart = ssaxEventStream.getLocation();
    matchStartElement(ssaxEventStream, name);
    // Ethereals between start and end tag are kept as preceding ethereals, since the element has
    // no content to attach them to.
    final List pre = extractEthereals(ssaxEventStream);
    // Taken before the end tag is consumed, so the recorded range ends just before the end tag.
    final Location locationIntermed = ssaxEventStream.getLocation();
    matchEndElement(ssaxEventStream, name);
    final Element_multOp result = new Element_multOp();
    result.setLocation(locationStart, locationIntermed);

    // attach only non-empty ethereal lists
    if (!pre.isEmpty()) {
      result.getPrecedingEthereals().addAll(pre);
    }
    // Ethereals following the end tag are attached as trailing ethereals, so they stay with this
    // node and are not given to the next sibling.
    final List post = extractEthereals(ssaxEventStream);
    if (!post.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(post);
    }
    // The listener sees the node only after its location and ethereals are set; a null listener is
    // skipped.
    if (null != parseListener) {
      parseListener.element(result);
    }
    return result;
  }


  /**
   * Semiparses elements of this type as long as the look-ahead indicates one.
   *
   * @param stream
   *          the node stream
   * @return the nodes taken
   * @throws TdomContentException
   *           in case of content problems
   */
  static Element_multOp[] semiparseStar(
    final Iterators.MultipleLookaheadIterator<? extends Element> stream)
    throws TdomContentException
  {
    final List<Element_multOp> elements = new ArrayList<Element_multOp>();
    // Zero or more, with the same empty-array result as parseStar.
    while (lookahead(stream, false)) {
      elements.add(semiparse(stream));
    }
    return elements.toArray(new Element_multOp[elements.size()]);
  }


  /**
   * Semiparses at least one element of this type, then more as long as the
   * look-ahead indicates one.
   *
   * @param stream
   *          the node stream
   * @return the nodes taken
   * @throws TdomContentException
   *           in case of content problems
   */
  static Element_multOp[] semiparsePlus(
    final Iterators.MultipleLookaheadIterator<? extends Element> stream)
    throws TdomContentException
  {
    final List<Element_multOp> elements = new ArrayList<Element_multOp>();
    // One or more: the first call has no lookahead, so an empty stream throws
    // TdomContentEndException and a different node throws TdomContentException.
    do {
      elements.add(semiparse(stream));
    } while (lookahead(stream, false));

    return elements.toArray(new Element_multOp[elements.size()]);
  }


  /**
   * Semiparses one element of this type if the look-ahead indicates one.
   *
   * @param stream
   *          the node stream
   * @return the node taken (or null)
   * @throws TdomContentException
   *           in case of content problems
   */
  @Opt
  static Element_multOp semiparseOptional(
    final Iterators.MultipleLookaheadIterator<? extends Element> stream)
    throws TdomContentException
  {
    // Null when the next node is missing or of another type; nothing is consumed in that case.
    if (lookahead(stream, false)) {
      return semiparse(stream);
    } else {
      return null;
    }
  }


  /**
   * Look-ahead: <code>true</code> if the next node is of this element type.
   *
   * @param stream
   *          the node stream
   * @param ethereals
   *          unused
   * @return <code>true</code> if the next node has this tag index
   */
  static boolean lookahead(
    Iterators.MultipleLookaheadIterator<? extends Element> stream,
    boolean ethereals)
  {
    // hasNext is checked first so that lookahead(0) is never called on an exhausted stream.
    if (stream.hasNext()) {
      if (stream.lookahead(0).getTagIndex() == TAG_INDEX) { return true; }
    }
    return false;
  }


  /**
   * Takes the next node from the stream if it is of this element type.
   *
   * @param stream
   *          the node stream
   * @return the node taken
   * @throws TdomContentException
   *           if the stream is exhausted or the next node has another type
   */
  static Element_multOp semiparse(
    Iterators.MultipleLookaheadIterator<? extends Element> stream)
    throws TdomContentException
  {
    if (!stream.hasNext()) {
      throw new TdomContentEndException(null);
    }
    // Peeks before consuming, so on a type mismatch the node stays in the stream.
    final Element node = stream.lookahead(0);
    if (node.getTagIndex() != TAG_INDEX) {
      throw new TdomContentException(null, node
        .getName());
    }
    // The cast depends on tag index 56 belonging only to this class.
    return (Element_multOp) stream.next();
  }


  /*
   * Visitor/Matcher ************************************************************
   */

  @Override
  public void host(Visitor visitor)
  {
    // Calls the visitor overload for this exact type.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher)
  {
    // Calls the matcher action overload for this exact type.
    matcher.action(this);
  }


  /*
   * Methods **************************************************************
   */

  /**
   * Does not have any required attributes, returning <code>this</code> anyway
   * for convenience
   * 
   * @return <code>this</code>
   */
  public final Element_multOp checkRequiredAttrs()
  {
    // Returns this only to allow chaining; there is nothing to check.
    return this;
  }


  /*
   * Misc *********************************************************************
   */

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new info object on every call.
    return new TypedDTD.ElementInfo(name, Element_multOp.class);
  }

}
