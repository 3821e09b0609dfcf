/*
 * Models the 'metaAnnotationValue' element, whose content is exactly one 'meta' child held in
 * elem_1_meta, and builds it from DOM, SAX events, a binary stream, or a list of nodes that
 * already exist. Each construction route first obtains the child through the matching Element_meta
 * method (parse, decode or semiparse) and only then wraps it. Likewise, encode and
 * __dumpElementSnapshot pass work on to that child. The constructor, set and setElem_1_meta all
 * store the child through checkStrict. The static lookahead, star, plus and optional helpers
 * follow the same pattern as Element_meta, but with this element's name and TAG_INDEX.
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
  * Element 'metaAnnotationValue', containing exactly one 'meta' element.
  */
@User
public class Element_metaAnnotationValue
extends
    Element
implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

  /**
   * Tag number the iterator-based lookahead and semiparse test for; getTagIndex returns it.
   */
  public static final int TAG_INDEX = 183;

  /**
   * The single required 'meta' child; it is written only through checkStrict, except in the DOM
   * constructor.
   */
  Element_meta elem_1_meta;

  public static final String TAG_NAME = "metaAnnotationValue";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Builds a detached element around a 'meta' child that already exists.
   */
  public Element_metaAnnotationValue (Element_meta elem_1_meta)
  {
    super(name);
    set(elem_1_meta);
  }

  /**
    * Constructor from a DOM element; parses the 'meta' child.
    */
  private Element_metaAnnotationValue (
    org.w3c.dom.Element domrep,
    Extension __ext,
    TypedNode.ParseListener<Element> __listener)
  throws TdomContentException
  {
    super(domrep);
    // Obtains the content mapping of the DOM element's children from the DTD, so the 'meta' child
    // can be parsed from it.
    ContentMapping domM_elem_1_meta = DTD.dtd.parseContent(domrep);
    this.elem_1_meta = Element_meta.parse(
        domM_elem_1_meta,
        __ext,
        __listener
      );
  }

  /**
    * Constructor from a DOM content mapping.
    */
  Element_metaAnnotationValue (
    ContentMapping domM,
    Extension __ext,
    TypedNode.ParseListener<Element> __listener)
  throws TdomContentException
  {
    // Resolves the mapping to its DOM element, then continues in the DOM constructor.
    this(extractElement(domM), __ext, __listener);
  }

  @SafeVarargs
  public Element_metaAnnotationValue (Element... __elements)
  throws TdomContentException
  {
    // Delegates with null attributes to the semiparsing constructor.
    this(
      null,
      __elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_metaAnnotationValue (
      @Opt Attributes attributes,
      Element... __elements)
  throws TdomContentException
  {
    super(name);
    // Wraps the varargs in a LookaheadIterator so Element_meta.semiparse can check the first node
    // and consume it.
    LookaheadIterator<Element> __iter =
      new LookaheadIterator<Element>(__elements);
    set(
      Element_meta.semiparse (
        __iter));
    // Content must be exactly one 'meta'. For example, passing (meta, meta) leaves the second node
    // unconsumed, so its name is reported here; passing no nodes already failed in semiparse with
    // TdomContentEndException.
    if (__iter.hasNext()) {
      throw new TdomContentException(null, __iter.next().getName());
    }
  }

  /**
   * Stores the child through checkStrict, which also receives the field name for use in its own
   * handling.
   */
  public void set (Element_meta elem_1_meta) {
    this.elem_1_meta = checkStrict("elem_1_meta", elem_1_meta);
  }

  @Override
  public final void encode (
    EncodingOutputStream out,
    Extension __ext)
  throws IOException
  {
    // Output is just the child's encoding, so decode must read a 'meta' before building this
    // element.
    elem_1_meta.encode(false, out, __ext);
  }

  static Element_metaAnnotationValue decode (
        DecodingInputStream in,
        Extension __ext)
  throws
    TdomContentException,
    IOException
  {
    // Reads the child first, mirroring encode, then wraps it through the public constructor.
    Element_meta elem_1_meta_val = Element_meta.decode(in, __ext);
    return new Element_metaAnnotationValue(
      elem_1_meta_val);
  }

  @Override
  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> accu)
  {
    // Contributes the one child to the snapshot accumulator.
    accu.add(elem_1_meta);
  }

  @Override
  public final int getTagIndex ()
  {
    return TAG_INDEX;
  }

  @User
  public Element_meta getElem_1_meta () {
    return this.elem_1_meta;
  }

  @User
  public Element_meta setElem_1_meta (Element_meta newElem_1_meta) {
    Element_meta oldElem_1_meta = this.getElem_1_meta();
    this.elem_1_meta = checkStrict("newElem_1_meta", newElem_1_meta);
    return oldElem_1_meta;
  }

  /**
   * Static factory that lets callers and the parse closure reach the private DOM constructor.
   */
  static Element_metaAnnotationValue parse (
    org.w3c.dom.Element domrep,
    Extension __ext,
    TypedNode.ParseListener<Element>__listener)
  throws TdomContentException
  {
    return new Element_metaAnnotationValue(
      domrep,
      __ext,
      __listener);
  }

  static Element_metaAnnotationValue parse (
    ContentMapping domM,
    Extension __ext,
    TypedNode.ParseListener<Element> __listener)
  throws TdomContentException
  {
    return new Element_metaAnnotationValue(
      domM,
      __ext,
      __listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_metaAnnotationValue, Element, Extension, RuntimeException> parseClosure = null;
  /**
   * Creates the parse closure on the first call and caches it; both newInstance methods forward to
   * the static parse overload for their input type.
   */
  static TypedContent.ParsingConstructor<? extends Element_metaAnnotationValue, Element, Extension, RuntimeException> getParseClosure ()
  {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_metaAnnotationValue, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_metaAnnotationValue newInstance (
          ContentMapping domM,
          Extension __ext,
          TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
        {
          return Element_metaAnnotationValue.parse(
            domM,
            __ext,
            __listener);
        }

        @Override
        public Element_metaAnnotationValue newInstance (
          SAXEventStream in,
          Extension __ext,
          TypedNode.ParseListener<Element> __listener)
        throws TdomContentException, TdomXmlException
        {
          return Element_metaAnnotationValue.parse(
            in,
            __ext,
            __listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_metaAnnotationValue, Extension, RuntimeException> decodeClosure = null;
  /**
   * Lazily creates and caches a closure that forwards to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_metaAnnotationValue, Extension, RuntimeException> getDecodeClosure ()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_metaAnnotationValue, Extension, RuntimeException>()
      {
        @Override
        public Element_metaAnnotationValue newInstance (
            DecodingInputStream in,
            Extension __ext)
        throws TdomContentException, IOException
        {
          return Element_metaAnnotationValue.decode(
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
   * Zero or more occurrences, parsed while the next start tag is 'metaAnnotationValue'; none
   * yields a zero-length array.
   */
  static Element_metaAnnotationValue[] parseStar (
      SAXEventStream in,
      Extension __ext,
      TypedNode.ParseListener<Element> __listener
      )
  throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_metaAnnotationValue> elemlist = new ArrayList<Element_metaAnnotationValue>();
    while (lookahead (in, __ext, false)) {
      elemlist.add( parse (in, __ext, __listener));
    }
    return elemlist.toArray(new Element_metaAnnotationValue[elemlist.size()]);
  }

  /**
   * One or more occurrences: the first parse is unconditional, so a mismatch fails inside parse.
   */
  static Element_metaAnnotationValue[] parsePlus (
      SAXEventStream in,
      Extension __ext,
      TypedNode.ParseListener<Element> __listener)
  throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_metaAnnotationValue> elemlist = new ArrayList<Element_metaAnnotationValue>();
    do {
      elemlist.add( parse (in, __ext, __listener));
    } while (lookahead (in, __ext, false));
    return elemlist.toArray(new Element_metaAnnotationValue[elemlist.size()]);
  }

  /**
   * Null when the next start tag is not 'metaAnnotationValue'.
   */
  static Element_metaAnnotationValue parseOptional (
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

  public static Element_metaAnnotationValue parse (
      SAXEventStream in,
      Extension __ext,
      TypedNode.ParseListener<Element> __listener)
  throws TdomContentException, TdomXmlException {
    // remember the start location
    final Location _loc = in.getLocation();
    // Consumes the start tag and keeps its attributes; _loc was read just before, so it points at
    // the opening tag.
    final Attributes _a = matchStartElement(in, name);
    // The child is parsed before the end tag is matched, because its events lie between the two
    // tags of this element.
    Element_meta _elem_1_meta =
        Element_meta.parse (in, __ext, __listener);
    // Taken after the child has been consumed and before the closing tag.
    final Location _end = in.getLocation();
    matchEndElement(in, name);
    // The anonymous subclass captures _a, so its no-argument initAttrs hook forwards the parsed
    // attributes to initAttrs(Attributes).
    Element_metaAnnotationValue elem = new Element_metaAnnotationValue(
      _elem_1_meta)
    {
      @Override
      protected void initAttrs ()
      {
        initAttrs(_a);
      }
    };
    // The listener sees the child first, during Element_meta.parse, and this element afterwards,
    // once its location is set.
    elem.setLocation(_loc, _end);
    if (__listener != null)
      __listener.element(elem);
    return elem;
  }

  /**
   * Iterator counterpart of parseStar, taking nodes while the next one reports TAG_INDEX.
   */
  static Element_metaAnnotationValue[] semiparseStar (
    LookaheadIterator<? extends Element> it)
  throws TdomContentException
  {
    ArrayList<Element_metaAnnotationValue> elemlist = new ArrayList<Element_metaAnnotationValue>();
    while (lookahead (it, false)) {
      elemlist.add (semiparse (it));
    }
    return elemlist.toArray(new Element_metaAnnotationValue[elemlist.size()]);
  }

  /**
   * Takes at least one node; semiparse throws on a missing or mismatched first node.
   */
  static Element_metaAnnotationValue[] semiparsePlus (
      LookaheadIterator<? extends Element> it)
  throws TdomContentException
  {
    ArrayList<Element_metaAnnotationValue> elemlist = new ArrayList<Element_metaAnnotationValue>();
    do {
      elemlist.add( semiparse (it));
    } while (lookahead (it, false));
    return elemlist.toArray(new Element_metaAnnotationValue[elemlist.size()]);
  }

  @Opt static Element_metaAnnotationValue semiparseOptional (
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

  /**
   * Unlike the semiparsing constructor, this takes a node that is already built instead of
   * assembling one from its children.
   */
  static Element_metaAnnotationValue semiparse (LookaheadIterator<? extends Element> it)
  throws TdomContentException
  {
    // Running out of nodes gives TdomContentEndException, while a wrong tag gives
    // TdomContentException naming that node.
    if (!it.hasNext())
      throw new TdomContentEndException(null);
    Element lookahead = it.lookahead(0);
    if (lookahead.getTagIndex() == TAG_INDEX) {
      return (Element_metaAnnotationValue) it.next();
    }
    else
      throw new TdomContentException(/*parent=*/null, lookahead.getName());
  }

  /**
   * Double dispatch: passing this to visit selects the Visitor overload for this element type.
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
   * Returns this for chaining; the element declares no attributes that could be required.
   */
  public final Element_metaAnnotationValue checkRequiredAttrs () {
    return this;
  }

  /**
   * Pairs name with this class as element info for TypedDTD.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo () {
    return new TypedDTD.ElementInfo (name, Element_metaAnnotationValue.class);
  }

}
