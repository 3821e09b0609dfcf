/*
 * Models an indent node whose content is an optional indent_op followed by a required atom. It can
 * be built from a DOM element or content mapping, a SAX event stream, a list of already built
 * elements, or the binary decoding stream. Each route ends in the two child fields: the atom goes
 * through checkStrict and the operator may be null. encode writes the optional operator and then
 * the atom, and decode reads them back in that same order, so the two must change together.
 * Lookahead and semiparse recognise the element by its tag index, while the SAX path matches start
 * and end tags by name.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * Representation of &lt;indent&gt; nodes.
 *
 * {@content <!ELEMENT indent (indent_op?, atom)>}
 */
@User
public class Element_indent
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex in lookahead and semiparse to recognise this element among built
   * elements.
   */
  public static final int TAG_INDEX = 27;

  public static final String TAG_NAME = "indent";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Null when the optional operator is absent; hasElem_1_indent_op tests exactly that.
   */
  Element_indent_op elem_1_indent_op;
  /**
   * Required child; set and setElem_1_atom route it through checkStrict.
   */
  Element_atom elem_1_atom;

  /**
   * initAttrs runs before set, so an overriding initAttrs, as in the stream parse below, runs
   * before any child is stored.
   */
  public Element_indent(Element_indent_op elem_1_indent_op, Element_atom elem_1_atom)
  {
    super(name);
    initAttrs();
    set(elem_1_indent_op, elem_1_atom);
  }

  /**
   * Fills the fields directly from the DTD's content mapping of the DOM node, without calling set.
   * Slot 0 of the mapping feeds the optional operator and slot 1 the atom; index advances by one
   * per particle whether or not the operator is present.
   */
  private Element_indent(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_indent_op = TypedElement.parseOptional(Element_indent_op.getParseClosure(), mapping.getElem(index++), ext, listener);
    this.elem_1_atom = Element_atom.parse(mapping.getElem(index++), ext, listener);
  }

  /**
   * Unwraps the DOM element from the mapping and reuses the DOM constructor.
   */
  Element_indent(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  /**
   * Passes null attributes, which the next constructor skips.
   */
  @SafeVarargs
  public Element_indent(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Consumes the elements left to right against (indent_op?, atom). For [indent_op, atom] both are
   * set; for [atom] the operator stays null; for [atom, atom] the second atom is left over and
   * raises the end error.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_indent(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // Any given attributes are applied first, then the plain initAttrs hook runs.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_indent_op elem_1_indent_op = Element_indent_op.semiparseOptional(iterator);
    Element_atom elem_1_atom = Element_atom.semiparse(iterator);
    set(elem_1_indent_op, elem_1_atom);
    // Elements left after the atom are rejected, not dropped.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * Replaces both children at once; passing null for the operator marks it absent.
   */
  public void set(Element_indent_op elem_1_indent_op, Element_atom elem_1_atom)
  {
    this.elem_1_indent_op = elem_1_indent_op;
    this.elem_1_atom = checkStrict("elem_1_atom", elem_1_atom);
  }

  /**
   * The operator goes through encodeOptional and is written before the atom; decode relies on this
   * order.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    encodeOptional(false, elem_1_indent_op, out, ext);
    elem_1_atom.encode(false, out, ext);
  }

  /**
   * Java evaluates constructor arguments left to right, so the optional operator is read before
   * the atom, matching encode.
   */
  static Element_indent decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_indent(decodeOptional(Element_indent_op.getDecodeClosure(), in, ext), Element_atom.decode(in, ext));
  }

  /**
   * Adds the children in content order and leaves out an absent operator, so the list gains one or
   * two entries.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    if (elem_1_indent_op != null) list.add(elem_1_indent_op);
    list.add(elem_1_atom);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public boolean hasElem_1_indent_op()
  {
    return elem_1_indent_op != null;
  }

  @User
  @Opt
  public Element_indent_op getElem_1_indent_op()
  {
    return elem_1_indent_op;
  }

  /**
   * Returns the previous operator so a caller can restore it.
   */
  @User
  public Element_indent_op setElem_1_indent_op(Element_indent_op replacement)
  {
    Element_indent_op old = elem_1_indent_op;
    this.elem_1_indent_op = checkStrict("newElem_1_indent_op", replacement);
    return old;
  }

  @User
  public Element_atom getElem_1_atom()
  {
    return elem_1_atom;
  }

  /**
   * Returns the replaced atom.
   */
  @User
  public Element_atom setElem_1_atom(Element_atom replacement)
  {
    Element_atom old = elem_1_atom;
    this.elem_1_atom = checkStrict("newElem_1_atom", replacement);
    return old;
  }

  static Element_indent parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_indent(dom, ext, listener);
  }

  static Element_indent parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_indent(content, ext, listener);
  }

  /**
   * Created on the first call of getParseClosure and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_indent, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_indent, Extension, TdomContentException> decodeClosure;

  /**
   * The shared closure forwards mapping input to the content-mapping parse and stream input to the
   * SAX parse.
   */
  static TypedContent.ParsingConstructor<? extends Element_indent, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_indent, Element, Extension, TDOMException>()
      {
        @Override
        public Element_indent newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_indent.parse(mapping, ext, listener);
        }

        @Override
        public Element_indent newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_indent.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Built and cached like the parse closure; forwards to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_indent, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_indent, Extension, TdomContentException>()
      {
        @Override
        public Element_indent newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_indent.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty, so attributes passed in leave the element unchanged.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Zero or more indent elements in a row; the result is an empty array if the head is not an
   * indent start tag.
   */
  static Element_indent[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_indent> content = new ArrayList<Element_indent>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_indent[content.size()]);
  }

  /**
   * The first element is parsed without lookahead, so the stream must start with an indent element
   * or parse fails.
   */
  static Element_indent[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_indent> content = new ArrayList<Element_indent>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_indent[content.size()]);
  }

  /**
   * Null when the head is not an indent start tag.
   */
  static Element_indent parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * List counterparts of the stream loops, driven by the tag-index lookahead.
   */
  static Element_indent[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_indent> content = new ArrayList<Element_indent>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_indent[content.size()]);
  }

  static Element_indent[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_indent> content = new ArrayList<Element_indent>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_indent[content.size()]);
  }

  @Opt
  static Element_indent semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Checks only the next start tag against this element's name; nothing is consumed.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  public static Element_indent parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is matched and the end location before the
    // end tag is matched, so the span covers the whole element.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_indent_op elem_1_indent_op = Element_indent_op.parseOptional(strm, ext, listener);
    Element_atom elem_1_atom = Element_atom.parse(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs so that the constructor, which calls it before
    // set, applies the attributes read from the start tag.
    Element_indent result = new Element_indent(elem_1_indent_op, elem_1_atom)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener hears of this element only after its children and its end tag have been
    // consumed.
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Returns false at the end of the list instead of throwing.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Consumes one element only if its tag index matches. Otherwise the iterator is left untouched
   * and the error names the element found, or the end.
   */
  static Element_indent semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_indent)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  /**
   * Lets a matcher act on this concrete type.
   */
  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * There are no required attributes to check, so the element is returned as it is.
   */
  public final Element_indent checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_indent.class);
  }
}
