/*
 * Models the empty 'meta' element of a typed document tree and builds it along four routes: from a
 * DOM element or content mapping, from a SAX event stream, from a binary decoding stream, and by
 * semiparsing a list of nodes that already exist. The stream-based parse methods (parse,
 * parseStar, parsePlus, parseOptional) share a lookahead that tests the next start tag against
 * name. The iterator-based semiparse methods share a lookahead that tests the next node against
 * TAG_INDEX. Because the content is empty, encode writes nothing and decode reads nothing, which
 * keeps the two symmetric. Cached closures hand parse and decode to generic callers as objects.
 */
package eu.lorbevio.tools.metajava.tdom;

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
  * <code>EMPTY</code> element 'meta'.
  */
@User
public class Element_meta
extends
    Element
implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

  /**
   * Tag number that the iterator-based lookahead and semiparse compare against to recognise a
   * 'meta' node; getTagIndex returns it.
   */
  public static final int TAG_INDEX = 189;

  public static final String TAG_NAME = "meta";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Qualified name built from TAG_NAME alone; stream lookahead, matchStartElement and
   * matchEndElement all match tags against it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Builds a detached element; set takes no arguments because there is no content to assign.
   */
  public Element_meta ()
  {
    super(name);
    set();
  }

  /**
    * Constructor from a DOM element.
    */
  private Element_meta (
    org.w3c.dom.Element domrep,
    Extension __ext,
    TypedNode.ParseListener<Element> __listener)
  throws TdomContentException
  {
    super(domrep);
  }

  /**
    * Constructor from a DOM content mapping.
    */
  Element_meta (
    ContentMapping domM,
    Extension __ext,
    TypedNode.ParseListener<Element> __listener)
  throws TdomContentException
  {
    // Resolves the mapping to its DOM element through extractElement, then continues in the DOM
    // constructor.
    this(extractElement(domM), __ext, __listener);
  }

  @SafeVarargs
  public Element_meta (TypedSubstantial<Extension>... __substantials)
  throws TdomContentException
  {
    // Delegates with null attributes to the semiparsing constructor.
    this(
      null,
      __substantials);
  }

  /**
   * Used when the caller already holds substantials; they go to semiparseEmpty, since 'meta'
   * allows no content.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_meta (
      @Opt Attributes attributes,
      TypedSubstantial<Extension>... __substantials)
  throws TdomContentException
  {
    super(name);
      semiparseEmpty(
          __substantials);
    set();
  }

  public void set () { }

  /**
    * {@inheritDoc}
    * <p>Writes nothing, as 'meta' has empty content.
    */
  @Override
  public final void encode (
    EncodingOutputStream out,
    Extension __ext)
  throws IOException
  {
    // element has empty content!
  }

  /**
   * Reads nothing from the stream, matching encode, which writes nothing for this element.
   */
  static Element_meta decode (
        DecodingInputStream in,
        Extension __ext)
  throws
    TdomContentException,
    IOException
  {
    return new Element_meta();
  }

  @Override
  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> accu)
  { // nothing to do, because it is an empty element
  }

  @Override
  public final int getTagIndex ()
  {
    return TAG_INDEX;
  }

  /**
   * Static factory that lets callers and the parse closure reach the private DOM constructor.
   */
  static Element_meta parse (
    org.w3c.dom.Element domrep,
    Extension __ext,
    TypedNode.ParseListener<Element>__listener)
  throws TdomContentException
  {
    return new Element_meta(
      domrep,
      __ext,
      __listener);
  }

  static Element_meta parse (
    ContentMapping domM,
    Extension __ext,
    TypedNode.ParseListener<Element> __listener)
  throws TdomContentException
  {
    return new Element_meta(
      domM,
      __ext,
      __listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_meta, Element, Extension, RuntimeException> parseClosure = null;
  /**
   * Creates the parse closure on the first call and caches it in parseClosure, so later calls
   * return that same object. Its two newInstance methods route a content mapping or a SAX event
   * stream to the matching static parse.
   */
  static TypedContent.ParsingConstructor<? extends Element_meta, Element, Extension, RuntimeException> getParseClosure ()
  {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_meta, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_meta newInstance (
          ContentMapping domM,
          Extension __ext,
          TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
        {
          return Element_meta.parse(
            domM,
            __ext,
            __listener);
        }

        @Override
        public Element_meta newInstance (
          SAXEventStream in,
          Extension __ext,
          TypedNode.ParseListener<Element> __listener)
        throws TdomContentException, TdomXmlException
        {
          return Element_meta.parse(
            in,
            __ext,
            __listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_meta, Extension, RuntimeException> decodeClosure = null;
  /**
   * Same lazy caching as getParseClosure, for a closure that forwards to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_meta, Extension, RuntimeException> getDecodeClosure ()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_meta, Extension, RuntimeException>()
      {
        @Override
        public Element_meta newInstance (
            DecodingInputStream in,
            Extension __ext)
        throws TdomContentException, IOException
        {
          return Element_meta.decode(
              in,
              __ext);
        }
      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs (Attributes __attrs)
  { // All attributes are default apart from subclass customizations
  }

  /**
   * Zero or more occurrences: parses while the next start tag is 'meta'. No such tag gives a
   * zero-length array; three consecutive 'meta' tags give an array of three.
   */
  static Element_meta[] parseStar (
      SAXEventStream in,
      Extension __ext,
      TypedNode.ParseListener<Element> __listener
      )
  throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_meta> elemlist = new ArrayList<Element_meta>();
    while (lookahead (in, __ext, false)) {
      elemlist.add( parse (in, __ext, __listener));
    }
    return elemlist.toArray(new Element_meta[elemlist.size()]);
  }

  /**
   * One or more occurrences: the first parse runs without a lookahead, so a stream that does not
   * start with 'meta' fails inside parse instead of yielding an empty array.
   */
  static Element_meta[] parsePlus (
      SAXEventStream in,
      Extension __ext,
      TypedNode.ParseListener<Element> __listener)
  throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_meta> elemlist = new ArrayList<Element_meta>();
    do {
      elemlist.add( parse (in, __ext, __listener));
    } while (lookahead (in, __ext, false));
    return elemlist.toArray(new Element_meta[elemlist.size()]);
  }

  /**
   * Returns null rather than throwing when the next start tag is not 'meta'.
   */
  static Element_meta parseOptional (
      SAXEventStream in,
      Extension __ext,
      TypedNode.ParseListener<Element> __listener)
  throws TdomContentException, TdomXmlException {
    if (lookahead (in, __ext, false))
      return parse (in, __ext, __listener);
    return null;
  }

  /**
   * Asks the stream whether the next start tag carries name.
   */
  static boolean lookahead (
      SAXEventStream in,
      Extension __ext,
      boolean required)
  {
    if (in.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  public static Element_meta parse (
      SAXEventStream in,
      Extension __ext,
      TypedNode.ParseListener<Element> __listener)
  throws TdomContentException, TdomXmlException {
    // remember the start location
    final Location _loc = in.getLocation();
    // Consumes the start tag and keeps its attributes; _loc was read just before, so it marks
    // where the element opens.
    final Attributes _a = matchStartElement(in, name);
    // The end location is taken between the start and end tags, because nothing lies between them.
    final Location _end = in.getLocation();
    matchEndElement(in, name);
    // The anonymous subclass captures _a, so its no-argument initAttrs hook forwards the parsed
    // attributes to initAttrs(Attributes).
    Element_meta elem = new Element_meta()
    {
      @Override
      protected void initAttrs ()
      {
        initAttrs(_a);
      }
    };
    elem.setLocation(_loc, _end);
    // The listener is optional; when one is given, it receives the element only after its location
    // has been set.
    if (__listener != null)
      __listener.element(elem);
    return elem;
  }

  /**
   * Iterator counterpart of parseStar: takes nodes while the next one reports TAG_INDEX.
   */
  static Element_meta[] semiparseStar (
    LookaheadIterator<? extends Element> it)
  throws TdomContentException
  {
    ArrayList<Element_meta> elemlist = new ArrayList<Element_meta>();
    while (lookahead (it, false)) {
      elemlist.add (semiparse (it));
    }
    return elemlist.toArray(new Element_meta[elemlist.size()]);
  }

  /**
   * Takes at least one node, because semiparse throws if the first node is missing or has another
   * tag.
   */
  static Element_meta[] semiparsePlus (
      LookaheadIterator<? extends Element> it)
  throws TdomContentException
  {
    ArrayList<Element_meta> elemlist = new ArrayList<Element_meta>();
    do {
      elemlist.add( semiparse (it));
    } while (lookahead (it, false));
    return elemlist.toArray(new Element_meta[elemlist.size()]);
  }

  @Opt static Element_meta semiparseOptional (
      LookaheadIterator<? extends Element> it)
  throws TdomContentException {
    if (lookahead (it, false))
      return semiparse (it);
    return null;
  }

  /**
   * True only when a node remains and the node at position 0 reports TAG_INDEX; it peeks without
   * calling next.
   */
  static boolean lookahead (
      LookaheadIterator<? extends Element> it,
      boolean required)
  {
    if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  static Element_meta semiparse (LookaheadIterator<? extends Element> it)
  throws TdomContentException
  {
    // An exhausted iterator raises TdomContentEndException, which separates a missing element from
    // a wrong one; a wrong one raises TdomContentException carrying the offending name.
    if (!it.hasNext())
      throw new TdomContentEndException(null);
    Element lookahead = it.lookahead(0);
    if (lookahead.getTagIndex() == TAG_INDEX) {
      // The node is consumed only after its tag index has matched.
      return (Element_meta) it.next();
    }
    else
      throw new TdomContentException(/*parent=*/null, lookahead.getName());
  }

  /**
   * Double dispatch: passing this to visit selects the Visitor overload for Element_meta.
   */
  @Override
  public void host (Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify (BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
    * As a default, there are no attributes - override in case!
    */
  protected void initAttrs () {
  }

  /**
   * Returns this so calls can be chained; there are no attributes or children to check.
   */
  public final Element_meta checkRequiredAttrs () {
    // element is EMPTY, and thus no subelements
    return this;
  }

  /**
   * Pairs name with this class as element info for TypedDTD.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo () {
    return new TypedDTD.ElementInfo (name, Element_meta.class);
  }

}
