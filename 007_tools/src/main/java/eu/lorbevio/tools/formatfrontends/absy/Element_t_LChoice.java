/*
 * Represents an empty t_LChoice element that carries neither attributes nor content, and provides
 * each route by which one is built: direct construction, construction from a DOM element or
 * content mapping, SAX parsing, semiparsing of an already built element list, and binary decoding.
 * The SAX routines match a start tag and then immediately its end tag, while the semiparsing
 * routines only compare the next element's tag index and hand that element back unchanged. The
 * star, plus and optional variants of both families use the matching lookahead to decide whether
 * to consume another element. Encoding writes nothing and decoding reads nothing, so the two stay
 * symmetric.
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
public class Element_t_LChoice
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex and compared by the semiparsing lookahead and semiparse; the t_LSeq
   * class uses 14, so the values must stay distinct for those checks to tell the two elements
   * apart.
   */
  public static final int TAG_INDEX = 15;

  // element record access:
  public static final String TAG_NAME = "t_LChoice";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Built from TAG_NAME alone, without a namespace; the SAX matchers look for this name and the
   * semiparse error messages print it.
   */
  public static final NamespaceName name =
      new NamespaceName(TAG_NAME);
  //
  // constructors:
  //
  // 1. construction without parameters
  public Element_t_LChoice()
  {
    super(name);
    // Calls the overridable initAttrs(), which the anonymous subclass created in the SAX parse
    // replaces so that the parsed attributes reach initAttrs(Attributes) during this constructor.
    initAttrs();
    set();
  }

  // 1a. parser constructor
  private Element_t_LChoice(org.w3c.dom.Element __el,
                            Extension ext,
                            TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Hands the DOM element to the superclass constructor; this class adds no attribute or content
    // handling of its own on this path.
    super(__el);
  }

  Element_t_LChoice(final ContentMapping __el, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Pulls the DOM element out of the content mapping with the inherited extractElement and
    // delegates to the DOM constructor above.
    this(extractElement(__el), ext, listener);
  }

  // 2. explicit content - semiparsing constructor
  //   - may throw TDOMException due to invalid contents
  @SafeVarargs
  public Element_t_LChoice(TypedSubstantial<Extension>... __opt_content)
      throws TDOMException
  { this(null, __opt_content); }

  // 3. semiparsing constructor
  @SemiparsingConstructor
  @SafeVarargs
  public Element_t_LChoice(Attributes __attrs,
                           TypedSubstantial<Extension>... __opt_content) throws TDOMException {
    super(name);

    // The content-only constructor passes null here, in which case the attribute overload is
    // skipped.
    if (__attrs != null)
      initAttrs(__attrs);
    // Runs whether or not attributes were given, after the attribute overload.
    initAttrs();
    // The varargs content goes to the inherited semiparseEmpty, in line with this element's empty
    // content model.
    semiparseEmpty(__opt_content);
    set();
  }

  /**
   * Left empty because the element declares no attributes, so any attributes passed in are
   * dropped.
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
   * Writes nothing since there are no attributes or children; decode relies on this by reading
   * nothing.
   */
  @Override
  public final void encode(EncodingOutputStream __out,
                            Extension ext)
      throws IOException
  {
  }

  /**
   * Consumes no input from the stream and returns a freshly built instance, mirroring the empty
   * encode.
   */
  static final Element_t_LChoice decode(DecodingInputStream __in,
                                         Extension ext)
      throws IOException, TdomContentException
  {
      Element_t_LChoice e = new Element_t_LChoice();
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

  static Element_t_LChoice parse(
      org.w3c.dom.Element __el, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  { return new Element_t_LChoice(__el, ext, listener); }
  
  static Element_t_LChoice parse(
          final ContentMapping __el, Extension ext,
          TypedNode.ParseListener<Element> listener)
          throws TDOMException
  { return new Element_t_LChoice(__el, ext, listener); }

  /**
   * Cached parsing factory, built on the first call to getParseClosure and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_t_LChoice, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_t_LChoice, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null) {
      // Its two newInstance methods route a content mapping and a SAX event stream to the matching
      // parse overloads.
      parseClosure = new TypedContent.ParsingConstructor<Element_t_LChoice, Element, Extension, TDOMException>() {
        @Override
        public Element_t_LChoice newInstance(ContentMapping mapping, Extension user, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return Element_t_LChoice.parse(mapping, user, listener);
        }

        @Override
        public Element_t_LChoice newInstance(SAXEventStream input, Extension user, TypedNode.ParseListener<Element> listener) throws TDOMException {
          return Element_t_LChoice.parse(input, user, listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_t_LChoice, Extension, TdomContentException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_t_LChoice, Extension, TdomContentException> getDecodeClosure() {
    // Built lazily like parseClosure; its single newInstance delegates to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_t_LChoice, Extension, TdomContentException>() {
        @Override
        public Element_t_LChoice newInstance(DecodingInputStream input, Extension user) throws IOException, TdomContentException {
          return Element_t_LChoice.decode(input, user);
        }
      };


    }
    return decodeClosure;
  }

  /**
   * Zero or more: loops while the next SAX event is a t_LChoice start tag, so an immediately
   * different event yields an empty array.
   */
  static final Element_t_LChoice[] parseStar(SAXEventStream __in,
                                              Extension ext,
                                              TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    List<Element_t_LChoice> l = new ArrayList<Element_t_LChoice>();

    while (lookahead(__in,ext,false))
      {
        Element_t_LChoice item = parse(__in, ext, listener);
        l.add(item);
      }
    return (Element_t_LChoice[])l.toArray(new Element_t_LChoice[l.size()]);
  }

  static final Element_t_LChoice[] parsePlus(SAXEventStream __in,
                                              Extension ext,
                                              TypedNode.ParseListener<Element> listener)
     throws TDOMException
  {
    List<Element_t_LChoice> l = new ArrayList<Element_t_LChoice>();
    // One or more: the first element is parsed without a lookahead, so an absent t_LChoice is
    // reported by the parse itself instead of giving an empty array; three consecutive t_LChoice
    // elements give an array of length three.
    do
    {
        Element_t_LChoice item = parse(__in, ext, listener);
        l.add(item);
    }
    while (lookahead(__in,ext,false));
    return (Element_t_LChoice[])l.toArray(new Element_t_LChoice[l.size()]);
  }

  static final Element_t_LChoice parseOptional(SAXEventStream __in,
                                                Extension ext,
                                                TypedNode.ParseListener<Element> listener)
     throws TDOMException
  { 
    // Returns null instead of failing when the next event is not a t_LChoice start tag.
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
    // Only the start element name decides; the extension and strict flag play no part.
    if (input.lookaheadStartElement(name))
      return true;
    return false;
  }
  // parse alternative:
  public static Element_t_LChoice parse
      (SAXEventStream __in,
       final Extension ext,
       final TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Position before the start tag marks the beginning of the recorded span.
    Location l = __in.getLocation();
    final Attributes attrs = matchStartElement(__in, name);
    // Taken right after the start tag, so the recorded span ends there, before the end tag is
    // consumed.
    Location m = __in.getLocation();
    // The end tag has to follow at once, since the element allows nothing between its tags.
    matchEndElement(__in, name);
    // Anonymous subclass so the no-arg constructor's initAttrs() call forwards the captured
    // attributes to initAttrs(Attributes).
    Element_t_LChoice rslt = new Element_t_LChoice() {
      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    rslt.setLocation(l, m);
    // The listener, which may be null, sees the element only after its location is set.
    if (listener != null)
      listener.element(rslt);
    return rslt;
  }

  // semiparsing routines:
  static final Element_t_LChoice[] semiparseStar(LookaheadIterator<? extends Element> context)
        throws TDOMException
  {
      List<Element_t_LChoice> l = new ArrayList<Element_t_LChoice>();
      // Stops at the end of the iterator or at the first element with another tag index, so the
      // result may be empty.
      while (lookahead(context, false))
      {
        Element_t_LChoice item = semiparse(context);
        l.add(item);
      }
      Element_t_LChoice[] rslt =
              l.toArray(new Element_t_LChoice[l.size()]);
      return rslt;
  }
  static final Element_t_LChoice[] semiparsePlus(LookaheadIterator<? extends Element> context)
        throws TDOMException
  {
      List<Element_t_LChoice> l = new ArrayList<Element_t_LChoice>();
      // Calls semiparse before any lookahead, so if no t_LChoice comes next a TDOMException
      // results.
      do
      { Element_t_LChoice item = semiparse(context);
        l.add(item);
      }
      while (lookahead(context, false));
      Element_t_LChoice[] rslt =
              l.toArray(new Element_t_LChoice[l.size()]);
      return rslt;
  }

  @Opt
  static final Element_t_LChoice semiparseOptional(LookaheadIterator<? extends Element> context)
        throws TDOMException
  {
    // Returns null when the next element is missing or of another kind, leaving the iterator
    // untouched.
    if (lookahead(context, false)) {
      return semiparse(context);
    } else
      return null;
  }

  // Lookahead for annotated alternative (incl. modus):
  static boolean lookahead(LookaheadIterator<? extends Element> input,
                                  boolean strict/*ignored*/) {
    // Peeks without consuming; an exhausted iterator counts as no match.
    if (input.hasNext()) {
      Element nextElement = input.lookahead(0);
      if (nextElement.getTagIndex() == TAG_INDEX) {
        return true;
      }
    }
    return false;
  }

  static Element_t_LChoice semiparse(LookaheadIterator<? extends Element> input)
        throws TDOMException {
    // Two separate failures are reported: end of input, and an element of another kind, whose name
    // the second message includes.
    if (!input.hasNext()) {
      throw new TDOMException("expected <"+name+">, found end");
    }
    Element nextItem = (Element) input.lookahead(0);
    if (nextItem.getTagIndex() != TAG_INDEX) {
      throw new TDOMException("expected <"+name+">, found <"+nextItem.getName()+">");
    }
    // The peeked element itself is consumed and returned; the cast rests on the tag index check
    // just made.
    return (Element_t_LChoice) input.next();
  }



  //
  // access by visitor:
  //

  @Override
  public void host(Visitor v) { v.visit(this); }
  /**
   * host and identify pass this element to the visitor and matcher overloads that take this
   * element type.
   */
  @Override
  public void identify(BaseMatcher id) { id.action(this); }
  
  //
  // verification of required attributes:
  //

  /**
   * @return this object, for further fluent invocations
   */
  public final Element_t_LChoice checkRequiredAttrs() {
      // No attribute is required, so there is nothing to verify before returning the element for
      // chaining.
      return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
      // Pairs the element name with this class for the typed DTD description.
      return new TypedDTD.ElementInfo(name, Element_t_LChoice.class);
  }
}
