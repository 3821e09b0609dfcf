/*
 * Represents a unaryOp node whose only content is one or more negOp children, stored in order in
 * elems_1_negOp. Instances are built from a plain array, from a DOM node through the DTD content
 * mapping, by semiparsing a list of already-built elements, by reading a SAX event stream, or by
 * decoding a binary stream. Each of these routes ends with the negOp array being filled. SAX
 * lookahead matches the tag name, while iterator lookahead compares getTagIndex with TAG_INDEX.
 * encode writes the array with encodePlus, and decode reads it back through the negOp decode
 * closure and the array constructor.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Representation of &lt;unaryOp&gt; nodes.
 *
 * {@content <!ELEMENT unaryOp (negOp+)>}
 */
@User
public class Element_unaryOp
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex by the iterator lookahead and by semiparse to recognise a unaryOp
   * among already-built elements.
   */
  public static final int TAG_INDEX = 59;

  public static final String TAG_NAME = "unaryOp";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Holds the negOp children in document order; encode, the snapshot and the accessors all read
   * this array.
   */
  Element_negOp[] elems_1_negOp;

  public Element_unaryOp(Element_negOp[] elems_1_negOp)
  {
    // super(name) runs first, then the overridable initAttrs(), so a subclass such as the one
    // built in the SAX parse can apply attributes before the children are stored.
    super(name);
    initAttrs();
    set(elems_1_negOp);
  }

  private Element_unaryOp(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    // The DTD splits the DOM content into groups; index counts through them, and the only group,
    // at 0, holds the negOps.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elems_1_negOp = TypedElement.parsePlus(Element_negOp.getParseClosure(), mapping.getElem(index++), ext, listener, Element_negOp.class);
  }

  Element_unaryOp(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_unaryOp(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_unaryOp(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // A null attributes argument is skipped; the initAttrs(Attributes) override in this class does
    // nothing, so any attributes given are ignored.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    // Consumes one or more negOps from the front of the list, throwing TDOMException if the first
    // element is not a negOp.
    Element_negOp[] elems_1_negOp = Element_negOp.semiparsePlus(iterator);
    set(elems_1_negOp);
    // Anything left after the negOps is rejected. For the elements negOp, negOp, step, the two
    // negOps are taken and the step triggers the expected-end error.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Element_negOp[] elems_1_negOp)
  {
    // checkPlus is given a clone, not the caller's array, so the caller can change its own array
    // afterwards without touching this element.
    this.elems_1_negOp = checkPlus("elems_1_negOp", elems_1_negOp.clone());
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // The false flag and the array are passed to encodePlus; decode reads the same layout back
    // with decodePlus.
    encodePlus(false, elems_1_negOp, out, ext);
  }

  static Element_unaryOp decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_unaryOp(decodePlus(Element_negOp.getDecodeClosure(), in, ext, Element_negOp.class));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Adds the children in stored order, one entry per negOp.
    for (Element_negOp x : elems_1_negOp) list.add(x);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_negOp[] getElems_1_negOp()
  {
    // Returns the stored array itself, not a copy, so writes into it change this element.
    return elems_1_negOp;
  }

  @User
  public Element_negOp getElem_1_negOp(int i)
  {
    // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
    return elems_1_negOp[i];
  }

  public int countElems_1_negOp()
  {
    return elems_1_negOp.length;
  }

  @User
  public Element_negOp setElem_1_negOp(int i, Element_negOp replacement)
  {
    // The old value is read first, so a bad index throws before anything changes; otherwise the
    // replacement passes checkStrict before it is stored, and the old child is returned.
    Element_negOp old = elems_1_negOp[i];
    this.elems_1_negOp[i] = checkStrict("newElem_1_negOp", replacement);
    return old;
  }

  @User
  public Element_negOp[] setElems_1_negOp(Element_negOp... replacement)
  {
    Element_negOp[] old = elems_1_negOp;
    // Stores a checked clone of the replacement and returns the previous array to the caller.
    this.elems_1_negOp = checkPlus("newElems_1_negOp", replacement.clone());
    return old;
  }

  static Element_unaryOp parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_unaryOp(dom, ext, listener);
  }

  static Element_unaryOp parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_unaryOp(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_unaryOp, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_unaryOp, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_unaryOp, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_unaryOp, Element, Extension, TDOMException>()
      {
        @Override
        public Element_unaryOp newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_unaryOp.parse(mapping, ext, listener);
        }

        @Override
        public Element_unaryOp newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_unaryOp.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_unaryOp, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_unaryOp, Extension, TdomContentException>()
      {
        @Override
        public Element_unaryOp newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_unaryOp.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Does nothing, so attributes passed to the semiparsing constructor or the SAX parse are
   * dropped.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_unaryOp[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_unaryOp> content = new ArrayList<Element_unaryOp>();
    // Zero items is allowed: a head that is not a unaryOp start tag gives an empty array.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_unaryOp[content.size()]);
  }

  static Element_unaryOp[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_unaryOp> content = new ArrayList<Element_unaryOp>();
    // The first parse is unconditional, so one unaryOp is required; a different head makes
    // matchStartElement throw.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_unaryOp[content.size()]);
  }

  static Element_unaryOp parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_unaryOp[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_unaryOp> content = new ArrayList<Element_unaryOp>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_unaryOp[content.size()]);
  }

  static Element_unaryOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_unaryOp> content = new ArrayList<Element_unaryOp>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_unaryOp[content.size()]);
  }

  @Opt
  static Element_unaryOp semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Matches only a start tag with this element's name.
    return strm.lookaheadStartElement(name);
  }

  public static Element_unaryOp parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is consumed, and the end location before
    // the end tag, so the recorded span runs from the opening tag up to the closing tag.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_negOp[] elems_1_negOp = Element_negOp.parsePlus(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs() so the constructor's call applies the
    // attributes read from the start tag to the new instance.
    Element_unaryOp result = new Element_unaryOp(elems_1_negOp)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // A null listener is allowed; otherwise it is told about each element once it is fully built.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Only checks the head; the element is not consumed until semiparse calls next().
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_unaryOp semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Looks without consuming, so a mismatch leaves the iterator unchanged for the error message
    // and for the caller.
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_unaryOp)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    // Calls the visitor's overload for Element_unaryOp.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    // Calls the matcher's action overload for Element_unaryOp.
    m.action(this);
  }

  public final Element_unaryOp checkRequiredAttrs()
  {
    // Returns this unchanged, since no required attributes are checked here.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Creates new info on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_unaryOp.class);
  }
}
