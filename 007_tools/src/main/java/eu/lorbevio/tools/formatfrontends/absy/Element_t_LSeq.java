/*
 * Models the t_LSeq element, which has no attributes and no children, together with all the ways
 * an instance comes into being: plain construction, DOM or content mapping input, SAX event
 * parsing, semiparsing over existing elements, and binary decoding. SAX parsing accepts a start
 * tag directly followed by its end tag; semiparsing checks only the tag index of the next element
 * and takes that element over as is. Star, plus and optional helpers in both families depend on
 * the lookahead methods to know when to stop. Nothing is written when encoding and nothing is read
 * when decoding.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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

@User
public class Element_t_LSeq
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared against the next element's getTagIndex during semiparsing; t_LChoice uses 15, and the
   * checks only separate the two while the values differ.
   */
  public static final int TAG_INDEX = 14;

  // element record access:
  public static final String TAG_NAME = "t_LSeq";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Namespace-free name from TAG_NAME, searched for by the SAX matchers and printed in semiparse
   * errors.
   */
  public static final NamespaceName name =
      new NamespaceName(TAG_NAME);
  //
  // constructors:
  //
  // 1. construction without parameters
  public Element_t_LSeq()
  {
    super(name);
    // Dispatches to initAttrs(), which the SAX parse overrides in an anonymous subclass to forward
    // the parsed attributes while this constructor runs.
    initAttrs();
    set();
  }

  // 1a. parser constructor
  private Element_t_LSeq(org.w3c.dom.Element __el,
                         Extension ext,
                         TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The superclass alone processes the DOM element; nothing specific to this element happens
    // here.
    super(__el);
  }

  Element_t_LSeq(final ContentMapping __el, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
    // The inherited extractElement yields the DOM element from the mapping, which is then handled
    // by the DOM constructor above.
    this(extractElement(__el), ext, listener);
  }

  // 2. explicit content - semiparsing constructor
  //   - may throw TDOMException due to invalid contents
  @SafeVarargs
  public Element_t_LSeq(TypedSubstantial<Extension>... __opt_content)
      throws TDOMException
  { this(null, __opt_content); }

  // 3. semiparsing constructor
  @SemiparsingConstructor
  @SafeVarargs
  public Element_t_LSeq(Attributes __attrs,
                        TypedSubstantial<Extension>... __opt_content) throws TDOMException {
    super(name);

    // Null attributes, as sent by the content-only constructor, skip the attribute overload.
    if (__attrs != null)
      initAttrs(__attrs);
    // Always called, after any attribute overload call.
    initAttrs();
    // The inherited semiparseEmpty receives the content, matching an element that holds no
    // children.
    semiparseEmpty(__opt_content);
    set();
  }

  /**
   * No attributes are declared, so whatever is passed is ignored.
   */
  @Override
  protected void initAttrs(Attributes __attrs)
  {
      /* no direct attributes */
  }


  //
  // output (by client):
  //
  
  public void set()
  {
  }

  /**
   * Writes nothing because the element has no data; decode matches this by reading nothing.
   */
  @Override
  public final void encode(EncodingOutputStream __out,
                            Extension ext)
      throws IOException
  {
  }

  /**
   * Reads nothing from the stream and returns a fresh instance, the counterpart of the empty
   * encode.
   */
  static final Element_t_LSeq decode(DecodingInputStream __in,
                                         Extension ext)
      throws IOException, TdomContentException
  {
      Element_t_LSeq e = new Element_t_LSeq();
      return e;

  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elements) {
  }

  @Override
  public final int getTagIndex() { return TAG_INDEX; }

  //
  // parse one element from XML
  //

  static Element_t_LSeq parse(
      org.w3c.dom.Element __el, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  { return new Element_t_LSeq(__el, ext, listener); }
  
  static Element_t_LSeq parse(
          final ContentMapping __el, Extension ext,
          TypedNode.ParseListener<Element> listener)
          throws TDOMException
  { return new Element_t_LSeq(__el, ext, listener); }

  /**
   * Created on the first getParseClosure call and kept for later calls.
   */
  private static TypedContent.ParsingConstructor<? extends Element_t_LSeq, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_t_LSeq, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null) {
      // Maps a content mapping and a SAX event stream to the corresponding parse overloads.
      parseClosure = new TypedContent.ParsingConstructor<Element_t_LSeq, Element, Extension, TDOMException>() {
        @Override
        public Element_t_LSeq newInstance(ContentMapping mapping, Extension user, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return Element_t_LSeq.parse(mapping, user, listener);
        }

        @Override
        public Element_t_LSeq newInstance(SAXEventStream input, Extension user, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return Element_t_LSeq.parse(input, user, listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_t_LSeq, Extension, TdomContentException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_t_LSeq, Extension, TdomContentException> getDecodeClosure() {
    // Created on first use, like parseClosure; newInstance just calls decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_t_LSeq, Extension, TdomContentException>() {
        @Override
        public Element_t_LSeq newInstance(DecodingInputStream input, Extension user) throws IOException, TdomContentException {
          return Element_t_LSeq.decode(input, user);
        }
      };


    }
    return decodeClosure;
  }

  static final Element_t_LSeq[] parseStar(SAXEventStream __in,
                                              Extension ext,
                                              TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    List<Element_t_LSeq> l = new ArrayList<Element_t_LSeq>();

    // Repeats while a t_LSeq start tag is next, so input without one gives an empty array.
    while (lookahead(__in,ext,false))
      {
        Element_t_LSeq item = parse(__in, ext, listener);
        l.add(item);
      }
    return (Element_t_LSeq[])l.toArray(new Element_t_LSeq[l.size()]);
  }

  static final Element_t_LSeq[] parsePlus(SAXEventStream __in,
                                              Extension ext,
                                              TypedNode.ParseListener<Element> listener)
     throws TDOMException
  {
    List<Element_t_LSeq> l = new ArrayList<Element_t_LSeq>();
    // The first parse happens with no lookahead, so a missing t_LSeq fails in parse; two
    // back-to-back t_LSeq elements give an array of length two.
    do
    {
        Element_t_LSeq item = parse(__in, ext, listener);
        l.add(item);
    }
    while (lookahead(__in,ext,false));
    return (Element_t_LSeq[])l.toArray(new Element_t_LSeq[l.size()]);
  }

  static final Element_t_LSeq parseOptional(SAXEventStream __in,
                                                Extension ext,
                                                TypedNode.ParseListener<Element> listener)
     throws TDOMException
  { 
    // Gives null rather than an error if the next event is not a t_LSeq start tag.
    if (lookahead(__in,ext,false))
      return parse(__in, ext, listener);
    else
      return null;
  }

  //
  // parsing routines:
  //

  // Lookahead for annotated alternative (incl. modus):
  static boolean lookahead(SAXEventStream input, Extension user, boolean strict) {
    // The decision depends only on the start element name, not on the extension or strict flag.
    if (input.lookaheadStartElement(name))
      return true;
    return false;
  }
  // parse alternative:
  public static Element_t_LSeq parse
      (SAXEventStream __in,
       final Extension ext,
       final TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Span start is the position before the start tag.
    Location l = __in.getLocation();
    final Attributes attrs = matchStartElement(__in, name);
    // Span end is taken after the start tag, before the end tag is matched.
    Location m = __in.getLocation();
    // No content is allowed, so the end tag must come straight after the start tag.
    matchEndElement(__in, name);
    // Overriding initAttrs() lets the no-arg constructor pass the captured attributes to
    // initAttrs(Attributes).
    Element_t_LSeq rslt = new Element_t_LSeq() {
      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    rslt.setLocation(l, m);
    // Notification happens after the location is set and is skipped for a null listener.
    if (listener != null)
      listener.element(rslt);
    return rslt;
  }

  // semiparsing routines:
  static final Element_t_LSeq[] semiparseStar(LookaheadIterator<? extends Element> context)
        throws TDOMException
  {
      List<Element_t_LSeq> l = new ArrayList<Element_t_LSeq>();
      // Ends on an exhausted iterator or a differing tag index, which may leave the array empty.
      while (lookahead(context, false))
      {
        Element_t_LSeq item = semiparse(context);
        l.add(item);
      }
      Element_t_LSeq[] rslt =
              l.toArray(new Element_t_LSeq[l.size()]);
      return rslt;
  }
  static final Element_t_LSeq[] semiparsePlus(LookaheadIterator<? extends Element> context)
        throws TDOMException
  {
      List<Element_t_LSeq> l = new ArrayList<Element_t_LSeq>();
      // semiparse runs before the first lookahead, so a TDOMException follows unless a t_LSeq is
      // next.
      do
      { Element_t_LSeq item = semiparse(context);
        l.add(item);
      }
      while (lookahead(context, false));
      Element_t_LSeq[] rslt =
              l.toArray(new Element_t_LSeq[l.size()]);
      return rslt;
  }

  @Opt
  static final Element_t_LSeq semiparseOptional(LookaheadIterator<? extends Element> context)
        throws TDOMException
  {
    // Null means no t_LSeq is next; the iterator is not advanced in that case.
    if (lookahead(context, false)) {
      return semiparse(context);
    } else
      return null;
  }

  // Lookahead for annotated alternative (incl. modus):
  static boolean lookahead(LookaheadIterator<? extends Element> input,
                                  boolean strict/*ignored*/) {
    // Peeking does not advance the iterator, and an empty iterator gives false.
    if (input.hasNext()) {
      Element nextElement = input.lookahead(0);
      if (nextElement.getTagIndex() == TAG_INDEX) {
        return true;
      }
    }
    return false;
  }

  static Element_t_LSeq semiparse(LookaheadIterator<? extends Element> input)
        throws TDOMException {
    // Reports end of input and a wrong element separately; the latter message names the element
    // found.
    if (!input.hasNext()) {
      throw new TDOMException("expected <"+name+">, found end");
    }
    Element nextItem = (Element) input.lookahead(0);
    if (nextItem.getTagIndex() != TAG_INDEX) {
      throw new TDOMException("expected <"+name+">, found <"+nextItem.getName()+">");
    }
    // The peeked element is consumed and returned directly, cast after the tag index check.
    return (Element_t_LSeq) input.next();
  }



  //
  // access by visitor:
  //

  @Override
  public void host(Visitor v) { v.visit(this); }
  /**
   * Visitor and matcher receive this element through their t_LSeq-specific overloads.
   */
  @Override
  public void identify(BaseMatcher id) { id.action(this); }
  
  //
  // verification of required attributes:
  //

  /**
   * @return this object, for further fluent invocations
   */
  public final Element_t_LSeq checkRequiredAttrs() {
      // With no required attributes, this only returns the element for chaining.
      return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
      // Associates the element name with this class for the typed DTD description.
      return new TypedDTD.ElementInfo(name, Element_t_LSeq.class);
  }
}
