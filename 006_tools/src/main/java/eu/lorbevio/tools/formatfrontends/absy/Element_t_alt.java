/*
 * A typed tree node for the element "t_alt", whose content is exactly four children in a fixed
 * order: a t_LChoice, a number, a t_LAlt and a second number. Instances come from a DOM element
 * via the DTD's content mapping, from a SAX event stream, from a binary decoding stream, or by
 * semiparsing a flat array of already-built elements. Every path fills the four child fields in
 * that same order. The encode, decode and snapshot methods also keep that order, so output written
 * by encode can be read back by decode. The parse and decode closures are static and created
 * lazily, then shared by all callers.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * Visitors and matchers reach this node through host and identify, each of which calls back with
 * this exact type.
 */
@Undocumented
public class Element_t_alt extends Element
implements Visitable<Visitor>,
               Matchable  <BaseMatcher>
{
  /*
   * Ordinal index of this interface type in the DTD for this compilation unit
   */
  public static final int TAG_INDEX= 13;
  /**
   * The four children are held in content order; constructors, encode, decode, the snapshot and
   * the SAX parser all rely on this sequence.
   */
  Element_t_LChoice                 elem_1_t_LChoice;
  Element_number                    elem_1_number;
  Element_t_LAlt                    elem_1_t_LAlt;
  Element_number                    elem_2_number;
  /*
   * name (label, local name, symbolic name) of element types
   */
  public static final String TAG_NAME= "t_alt";
  /**
   * The element lives in no namespace, so name is built from the bare local name.
   */
  public static final String namespaceURI= "";
  /*
   * namespace prefix and local name for this element type
   */
  final static String prefix= "";
  final static String localName= "";
  /*
   * fully qualified name for element-type tdom tag
   */
  public static final NamespaceName name= new NamespaceName("t_alt");
  /**
   * Both closures stay null until getDecodeClosure or getParseClosure first runs; after that the
   * same instance is returned on every call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_t_alt, Extension, RuntimeException> decodeClosure;
  private static TypedContent.ParsingConstructor<? extends Element_t_alt, Element, Extension, RuntimeException> parseClosure;

  /**
   * All four children go through set, so each one is checked by checkStrict before it is stored.
   */
  public Element_t_alt(Element_t_LChoice arg1,
                       Element_number     arg2,
                       Element_t_LAlt     arg3,
                       Element_number     arg4)
  {
    super(name);
    set(arg1, arg2, arg3, arg4);
  }

  private Element_t_alt(org.w3c.dom.Element                   src,
                        Extension                             ctx,
                        TypedNode.ParseListener<Element>      listener)
  throws
    TdomContentException
  {
    super(src);
    // The DTD maps the DOM children to content positions; index i then walks those positions 0 to
    // 3 in content order.
    ContentMapping p= DTD.dtd.parseContent(src);
    int i= 0;
    // The increments must stay in this order, because each child type reads the position matching
    // its place in the content model.
    elem_1_t_LChoice= Element_t_LChoice.parse(p.getElem(i++), ctx, listener);
    elem_1_number= Element_number.parse(p.getElem(i++), ctx, listener);
    elem_1_t_LAlt= Element_t_LAlt.parse(p.getElem(i++), ctx, listener);
    elem_2_number= Element_number.parse(p.getElem(i++), ctx, listener);
  }

  Element_t_alt(ContentMapping p,
                Extension                             ctx,
                TypedNode.ParseListener<Element>      listener)
  throws
    TdomContentException
  {
    // Unwraps the DOM element held by the content mapping and parses it through the DOM
    // constructor.
    this(extractElement(p), ctx, listener);
  }

  /** Setup from a flat sequence of child elements, which must be consumed completely */
  @SafeVarargs
  private Element_t_alt(TypedAttribute.__PreAtts atts,
                        Element...               elements)
  throws TdomContentException
  {
    super(name);
    // Each semiparse call peeks at the next element and consumes it only if its tag index matches;
    // otherwise it throws, so the four calls consume exactly four elements in content order.
    Iterators.MultipleLookaheadIterator<Element> iter= new Iterators.MultipleLookaheadIterator<>(elements);
    set(Element_t_LChoice.semiparse(iter),
        Element_number.semiparse(iter),
        Element_t_LAlt.semiparse(iter),
        Element_number.semiparse(iter));
    // The element array must be used up. For example, five elements passed in leave one behind,
    // and its name is reported in the exception.
    if (iter.hasNext())
      throw new TdomContentException(null, iter.next().getName());
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_t_alt(Attributes attrs,
                       Element... elements)
  throws TdomContentException
  {
    // A null attrs skips attribute setup; in that case the node is built from the children alone.
    this(TypedAttribute.__preAtts, elements);
    if (attrs != null)
      initAttrsSafe(null, null, attrs);
  }

  @SafeVarargs
  public Element_t_alt(Element... elements)
    throws TdomContentException
  {
    // Same as the attribute-taking constructor, but without any attribute initialisation.
    this(TypedAttribute.__preAtts, elements);
  }

  /** Setup from children */
  public
  void set(Element_t_LChoice arg1,
           Element_number     arg2,
           Element_t_LAlt     arg3,
           Element_number     arg4)
  {
    // Each name passed to checkStrict labels the child being checked, so a rejection can say which
    // of the four it was.
    elem_1_t_LChoice= checkStrict("elem_1_t_LChoice", arg1);
    elem_1_number= checkStrict("elem_1_number", arg2);
    elem_1_t_LAlt= checkStrict("elem_1_t_LAlt", arg3);
    elem_2_number= checkStrict("elem_2_number", arg4);
  }

  @Override
  final
  public void encode(EncodingOutputStream ostr,
                     Extension             ctx)
  throws
    IOException
  {
    // Children are written in content order; decode reads them back in that order.
    elem_1_t_LChoice.encode(false, ostr, ctx);
    elem_1_number.encode(false, ostr, ctx);
    elem_1_t_LAlt.encode(false, ostr, ctx);
    elem_2_number.encode(false, ostr, ctx);
  }

  static
  Element_t_alt decode(DecodingInputStream istr,
                       Extension           ctx)
  throws
    IOException,
    TdomContentException
  {
    // Java evaluates constructor arguments left to right, so the four decode calls read the stream
    // in the order encode wrote it.
    return new Element_t_alt(Element_t_LChoice.decode(istr, ctx),
                             Element_number.decode(istr, ctx),
                             Element_t_LAlt.decode(istr, ctx),
                             Element_number.decode(istr, ctx));
  }

  @Override
  public
  void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
  {
    // The snapshot lists the children in content order, one entry per child.
    target.add(elem_1_t_LChoice);
    target.add(elem_1_number);
    target.add(elem_1_t_LAlt);
    target.add(elem_2_number);
  }

  @Override
  final
  public int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Undocumented
  public Element_t_LChoice getElem_1_t_LChoice()
  {
    return elem_1_t_LChoice;
  }

  @Undocumented
  public
  Element_t_LChoice setElem_1_t_LChoice(Element_t_LChoice newElem_1_t_LChoice)
  {
    // The setter returns the previous child. If checkStrict throws, the assignment is skipped and
    // the old child stays in place.
    Element_t_LChoice p= getElem_1_t_LChoice();
    this.elem_1_t_LChoice= checkStrict("newElem_1_t_LChoice", newElem_1_t_LChoice);
    return p;
  }

  @Undocumented
  public Element_number getElem_1_number()
  {
    return elem_1_number;
  }

  @Undocumented
  public
  Element_number setElem_1_number(Element_number newElem_1_number)
  {
    // Same contract as the other setters: it returns the old value and stores the new one only
    // after checkStrict accepts it.
    Element_number p= getElem_1_number();
    this.elem_1_number= checkStrict("newElem_1_number", newElem_1_number);
    return p;
  }

  @Undocumented
  public Element_t_LAlt getElem_1_t_LAlt()
  {
    return elem_1_t_LAlt;
  }

  @Undocumented
  public
  Element_t_LAlt setElem_1_t_LAlt(Element_t_LAlt newElem_1_t_LAlt)
  {
    // Same contract as the other setters, applied to the t_LAlt child.
    Element_t_LAlt p= getElem_1_t_LAlt();
    this.elem_1_t_LAlt= checkStrict("newElem_1_t_LAlt", newElem_1_t_LAlt);
    return p;
  }

  @Undocumented
  public Element_number getElem_2_number()
  {
    return elem_2_number;
  }

  @Undocumented
  public
  Element_number setElem_2_number(Element_number newElem_2_number)
  {
    // Same contract as the other setters, applied to the second number child.
    Element_number p= getElem_2_number();
    this.elem_2_number= checkStrict("newElem_2_number", newElem_2_number);
    return p;
  }

  static
  Element_t_alt parse(org.w3c.dom.Element src,
                      Extension ctx,
                      TypedNode.ParseListener<Element> listener)
  throws TdomContentException
  {
    return new Element_t_alt(src, ctx, listener);
  }

  static
  Element_t_alt parse(ContentMapping p,
                      Extension ctx,
                      TypedNode.ParseListener<Element> listener)
  throws TdomContentException
  {
    return new Element_t_alt(p, ctx, listener);
  }

  static
  TypedContent.ParsingConstructor<? extends Element_t_alt,Element,Extension, RuntimeException> getParseClosure()
  {
    // The closure is built on the first call only. Its two newInstance methods forward to the
    // ContentMapping and SAX overloads of parse.
    if (parseClosure == null)
      parseClosure= new TypedContent.ParsingConstructor<Element_t_alt,Element,Extension, RuntimeException>()
      {
        @Override
        public Element_t_alt newInstance(ContentMapping p, Extension ctx,
                                         TypedNode.ParseListener<Element> listener)
        throws TdomContentException
        {
          return parse(p, ctx, listener);
        }
  
        @Override
        public Element_t_alt newInstance(SAXEventStream stream, Extension ctx,
                                         TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
        {
          // This resolves to the SAX-stream parse further down, not the DOM or content-mapping
          // overloads.
          return parse(stream, ctx, listener);
        }
      };
    return parseClosure;
  }

  static
  TypedContent.DecodingConstructor<? extends Element_t_alt, Extension, RuntimeException> getDecodeClosure()
  {
    // The closure is created once and forwards to decode; later calls return the cached instance.
    if (decodeClosure == null)
      decodeClosure= new TypedContent.DecodingConstructor<Element_t_alt, Extension,RuntimeException>()
      {
        @Override
        public Element_t_alt newInstance(DecodingInputStream istr, Extension ctx)
        throws IOException, TdomContentException
        {
          return decode(istr, ctx);
        }
      };
    return decodeClosure;
  }

  static
  Element_t_alt[] parseStar(SAXEventStream stream,
                            Extension ctx,
                            TypedNode.ParseListener<Element> listener)
  throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_t_alt> result= new ArrayList<>();
    // Zero or more: the loop stops at the first event that is not a t_alt start tag, so no match
    // gives an empty array.
    while (lookahead(stream, ctx, false))
      result.add(parse(stream, ctx, listener));
    return result.toArray(new Element_t_alt[result.size()]);
  }

  static
  Element_t_alt[] parsePlus(SAXEventStream stream,
                            Extension ctx,
                            TypedNode.ParseListener<Element> listener)
  throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_t_alt> result= new ArrayList<>();
    // At least one: the first parse runs without a lookahead check, so a missing element fails
    // inside parse instead of yielding an empty array.
    do
      result.add(parse(stream, ctx, listener));
    while (lookahead(stream, ctx, false));
    return result.toArray(new Element_t_alt[result.size()]);
  }

  static
  Element_t_alt parseOptional(SAXEventStream stream,
                              Extension ctx,
                              TypedNode.ParseListener<Element> listener)
  throws TdomXmlException, TdomContentException
  {
    return lookahead(stream, ctx, false) ? parse(stream, ctx, listener) : null;
  }

  static
  boolean lookahead(SAXEventStream stream, Extension ctx, boolean replenish)
  {
    // Neither ctx nor replenish affects the result; the only test is whether the next event is a
    // start tag named t_alt.
    return stream.lookaheadStartElement(name) ? true : false;
  }

  static
  public Element_t_alt parse(SAXEventStream stream,
                             Extension ctx,
                             TypedNode.ParseListener<Element> listener)
  throws TdomXmlException, TdomContentException
  {
    // The start location is taken before the start tag is matched, and the end location before the
    // end tag, so the recorded span runs from start tag to end tag.
    Location start= stream.getLocation();
    matchStartElement(stream, name);
    // Ethereals found right after the start tag, before the first child, are kept and attached to
    // the result as its preceding ethereals.
    List leading= extractEthereals(stream);
    // The children are parsed with the same listener, so each child is reported before this
    // element.
    Element_t_LChoice elem_1_t_LChoice= Element_t_LChoice.parse(stream, ctx, listener);
    Element_number elem_1_number= Element_number.parse(stream, ctx, listener);
    Element_t_LAlt elem_1_t_LAlt= Element_t_LAlt.parse(stream, ctx, listener);
    Element_number elem_2_number= Element_number.parse(stream, ctx, listener);
    Location end= stream.getLocation();
    matchEndElement(stream, name);
    Element_t_alt result= new Element_t_alt(elem_1_t_LChoice, elem_1_number, elem_1_t_LAlt,
                                            elem_2_number);
    result.setLocation(start, end);
    if (! leading.isEmpty())
      result.getPrecedingEthereals().addAll(leading);
    // Ethereals following the end tag go into the result's trailing container.
    List trailing= extractEthereals(stream);
    if (! trailing.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(trailing);
    // The listener, if present, sees the element only once it is fully built, with its location
    // and ethereals set.
    if (listener != null) listener.element(result);
    return result;
  }

  static
  Element_t_alt[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    ArrayList<Element_t_alt> result= new ArrayList<>();
    while (lookahead(iter, false))
      result.add(semiparse(iter));
    return result.toArray(new Element_t_alt[result.size()]);
  }

  static
  Element_t_alt[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    ArrayList<Element_t_alt> result= new ArrayList<>();
    do
      result.add(semiparse(iter));
    while (lookahead(iter, false));
    return result.toArray(new Element_t_alt[result.size()]);
  }

  @Opt
  static
  Element_t_alt semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    return lookahead(iter, false) ? semiparse(iter) : null;
  }

  static
  boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter,
                    boolean replenish)
  {
    // This peeks at the next element without consuming it and matches by tag index (13), not by
    // name.
    return (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) ? true : false;
  }

  static
  Element_t_alt semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    // An exhausted iterator gives a content-end exception. A non-matching element gives a content
    // exception naming it and is left unconsumed, since it was only peeked.
    if (! iter.hasNext())
    {
      throw new TdomContentEndException(null);
    }
    else
    {
      Element e= iter.lookahead(0);
      if (e.getTagIndex() == TAG_INDEX)
        return (Element_t_alt) iter.next();
      else
        throw new TdomContentException(null, e.getName());
    }
  }

  @Override
  public 
  void host(Visitor visitor)
  {
    // Double dispatch: the visitor's overload for this type is chosen at compile time from the
    // static type of this.
    visitor.visit(this);
  }

  @Override
  public
  void identify(BaseMatcher matcher)
  {
    // Double dispatch: the matcher's action overload for this exact type is chosen.
    matcher.action(this);
  }
  /**
   * No attributes are checked here; the node is returned unchanged, which allows chaining.
   */
  public final Element_t_alt checkRequiredAttrs()
  {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo pairing the element name with this class is built on every call.
    return new TypedDTD.ElementInfo(name, Element_t_alt.class);
  }
}
