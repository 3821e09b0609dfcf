/*
 * Typed tree node for a listdescr element, whose content is a fixed sequence: append, listOp,
 * append, listOp, append, and then an optional emptylistrepr. Instances can be built from typed
 * children, from a DOM element mapped through the DTD, from a SAX event stream, by semiparsing a
 * flat array of elements that are already built, or from the binary stream. Each route fills the
 * same six child fields in the same order, and encode writes them in the order decode reads them.
 * Lazily created static closures wrap parse and decode, so generic runtime code can construct this
 * type without naming it.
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
 * Representation of &lt;listdescr&gt; nodes.
 *
 * {@content <!ELEMENT listdescr (append, listOp, append, listOp, append, emptylistrepr?)>}
 */
@User
public class Element_listdescr
  extends Element_fold
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared against getTagIndex() of peeked elements by the iterator-based lookahead and
   * semiparse. This is how a listdescr is recognised inside a flat element array.
   */
  public static final int TAG_INDEX = 31;

  public static final String TAG_NAME = "listdescr";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Used to match the start and end tags in SAX parsing and to build the semiparse error messages.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Children in document order. After set runs, the five required fields hold the values that
   * passed checkStrict, and elem_1_emptylistrepr is null when the optional child is absent.
   */
  Element_append elem_1_append;
  Element_listOp elem_1_listOp;
  Element_append elem_2_append;
  Element_listOp elem_2_listOp;
  Element_append elem_3_append;
  Element_emptylistrepr elem_1_emptylistrepr;

  public Element_listdescr(Element_append elem_1_append, Element_listOp elem_1_listOp, Element_append elem_2_append, Element_listOp elem_2_listOp, Element_append elem_3_append, Element_emptylistrepr elem_1_emptylistrepr)
  {
    super(name);
    // initAttrs() runs before set so that a subclass override can apply attributes during
    // construction. The SAX parse relies on this to install the attributes it captured.
    initAttrs();
    set(elem_1_append, elem_1_listOp, elem_2_append, elem_2_listOp, elem_3_append, elem_1_emptylistrepr);
  }

  /**
   * The DTD maps the DOM children onto content-model slots, and index walks those slots 0 to 5 in
   * declaration order. The sixth slot goes through parseOptional with the emptylistrepr closure
   * because it may be empty. This constructor assigns the fields directly and skips set.
   */
  private Element_listdescr(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_append = Element_append.parse(mapping.getElem(index++), ext, listener);
    this.elem_1_listOp = Element_listOp.parse(mapping.getElem(index++), ext, listener);
    this.elem_2_append = Element_append.parse(mapping.getElem(index++), ext, listener);
    this.elem_2_listOp = Element_listOp.parse(mapping.getElem(index++), ext, listener);
    this.elem_3_append = Element_append.parse(mapping.getElem(index++), ext, listener);
    this.elem_1_emptylistrepr = TypedElement.parseOptional(Element_emptylistrepr.getParseClosure(), mapping.getElem(index++), ext, listener);
  }

  /**
   * Recovers the DOM element behind a content mapping and then delegates to the DOM constructor.
   */
  Element_listdescr(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_listdescr(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Consumes the given elements in content-model order through a lookahead iterator. For example,
   * [append, listOp, append, listOp, append] yields a null emptylistrepr. The same array plus an
   * emptylistrepr fills all six fields.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_listdescr(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // This class declares no attributes, so the initAttrs(Attributes) call reaches an empty body
    // here. A subclass could still override it.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_append elem_1_append = Element_append.semiparse(iterator);
    Element_listOp elem_1_listOp = Element_listOp.semiparse(iterator);
    Element_append elem_2_append = Element_append.semiparse(iterator);
    Element_listOp elem_2_listOp = Element_listOp.semiparse(iterator);
    Element_append elem_3_append = Element_append.semiparse(iterator);
    Element_emptylistrepr elem_1_emptylistrepr = Element_emptylistrepr.semiparseOptional(iterator);
    set(elem_1_append, elem_1_listOp, elem_2_append, elem_2_listOp, elem_3_append, elem_1_emptylistrepr);
    // Any element left after the last slot means the array did not fit the content model. The
    // exception names the first surplus element.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * The five required children are each passed through checkStrict under their field name. The
   * optional emptylistrepr is stored as given, so null means absent.
   */
  public void set(Element_append elem_1_append, Element_listOp elem_1_listOp, Element_append elem_2_append, Element_listOp elem_2_listOp, Element_append elem_3_append, Element_emptylistrepr elem_1_emptylistrepr)
  {
    this.elem_1_append = checkStrict("elem_1_append", elem_1_append);
    this.elem_1_listOp = checkStrict("elem_1_listOp", elem_1_listOp);
    this.elem_2_append = checkStrict("elem_2_append", elem_2_append);
    this.elem_2_listOp = checkStrict("elem_2_listOp", elem_2_listOp);
    this.elem_3_append = checkStrict("elem_3_append", elem_3_append);
    this.elem_1_emptylistrepr = elem_1_emptylistrepr;
  }

  /**
   * Writes the children in exactly the order decode reads them. The optional child goes through
   * encodeOptional so decodeOptional can later tell whether it is present.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    elem_1_append.encode(false, out, ext);
    elem_1_listOp.encode(false, out, ext);
    elem_2_append.encode(false, out, ext);
    elem_2_listOp.encode(false, out, ext);
    elem_3_append.encode(false, out, ext);
    encodeOptional(false, elem_1_emptylistrepr, out, ext);
  }

  /**
   * Java evaluates constructor arguments left to right, so the five decode calls and
   * decodeOptional consume the stream in the same order encode wrote it.
   */
  static Element_listdescr decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_listdescr(Element_append.decode(in, ext), Element_listOp.decode(in, ext), Element_append.decode(in, ext), Element_listOp.decode(in, ext), Element_append.decode(in, ext), decodeOptional(Element_emptylistrepr.getDecodeClosure(), in, ext));
  }

  /**
   * Appends the direct children in document order and leaves out an absent emptylistrepr, so the
   * list has five or six entries.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    list.add(elem_1_append);
    list.add(elem_1_listOp);
    list.add(elem_2_append);
    list.add(elem_2_listOp);
    list.add(elem_3_append);
    if (elem_1_emptylistrepr != null) list.add(elem_1_emptylistrepr);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_append getElem_1_append()
  {
    return elem_1_append;
  }

  /**
   * Each replacement setter returns the previous child and checks the new one with checkStrict,
   * using a "new"-prefixed name.
   */
  @User
  public Element_append setElem_1_append(Element_append replacement)
  {
    Element_append old = elem_1_append;
    this.elem_1_append = checkStrict("newElem_1_append", replacement);
    return old;
  }

  @User
  public Element_listOp getElem_1_listOp()
  {
    return elem_1_listOp;
  }

  @User
  public Element_listOp setElem_1_listOp(Element_listOp replacement)
  {
    Element_listOp old = elem_1_listOp;
    this.elem_1_listOp = checkStrict("newElem_1_listOp", replacement);
    return old;
  }

  @User
  public Element_append getElem_2_append()
  {
    return elem_2_append;
  }

  @User
  public Element_append setElem_2_append(Element_append replacement)
  {
    Element_append old = elem_2_append;
    this.elem_2_append = checkStrict("newElem_2_append", replacement);
    return old;
  }

  @User
  public Element_listOp getElem_2_listOp()
  {
    return elem_2_listOp;
  }

  @User
  public Element_listOp setElem_2_listOp(Element_listOp replacement)
  {
    Element_listOp old = elem_2_listOp;
    this.elem_2_listOp = checkStrict("newElem_2_listOp", replacement);
    return old;
  }

  @User
  public Element_append getElem_3_append()
  {
    return elem_3_append;
  }

  @User
  public Element_append setElem_3_append(Element_append replacement)
  {
    Element_append old = elem_3_append;
    this.elem_3_append = checkStrict("newElem_3_append", replacement);
    return old;
  }

  @User
  public boolean hasElem_1_emptylistrepr()
  {
    return elem_1_emptylistrepr != null;
  }

  @User
  @Opt
  public Element_emptylistrepr getElem_1_emptylistrepr()
  {
    return elem_1_emptylistrepr;
  }

  /**
   * Unlike set, this setter passes the optional child through checkStrict as well.
   */
  @User
  public Element_emptylistrepr setElem_1_emptylistrepr(Element_emptylistrepr replacement)
  {
    Element_emptylistrepr old = elem_1_emptylistrepr;
    this.elem_1_emptylistrepr = checkStrict("newElem_1_emptylistrepr", replacement);
    return old;
  }

  static Element_listdescr parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_listdescr(dom, ext, listener);
  }

  static Element_listdescr parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_listdescr(content, ext, listener);
  }

  /**
   * Both closures are created on first request and cached in these static fields for later calls.
   */
  private static TypedContent.ParsingConstructor<? extends Element_listdescr, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_listdescr, Extension, TdomContentException> decodeClosure;

  /**
   * A single closure object serves both input kinds. It forwards a ContentMapping to the DOM-based
   * parse and a SAX stream to the stream parse.
   */
  static TypedContent.ParsingConstructor<? extends Element_listdescr, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_listdescr, Element, Extension, TDOMException>()
      {
        @Override
        public Element_listdescr newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_listdescr.parse(mapping, ext, listener);
        }

        @Override
        public Element_listdescr newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_listdescr.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_listdescr, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_listdescr, Extension, TdomContentException>()
      {
        @Override
        public Element_listdescr newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_listdescr.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * No attributes are declared, so the supplied attributes are ignored.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Parses zero or more consecutive listdescr elements while the next event is a listdescr start
   * tag. The returned array is empty when there is none.
   */
  static Element_listdescr[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_listdescr> content = new ArrayList<Element_listdescr>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_listdescr[content.size()]);
  }

  /**
   * Parses the first element without a lookahead, so a missing first listdescr fails inside parse.
   * Further elements are taken while the lookahead matches.
   */
  static Element_listdescr[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_listdescr> content = new ArrayList<Element_listdescr>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_listdescr[content.size()]);
  }

  /**
   * Returns null when the next event is not a listdescr start tag, and consumes nothing in that
   * case.
   */
  static Element_listdescr parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Iterator counterpart of parseStar: it takes matching elements while the peeked tag index
   * equals TAG_INDEX.
   */
  static Element_listdescr[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_listdescr> content = new ArrayList<Element_listdescr>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_listdescr[content.size()]);
  }

  static Element_listdescr[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_listdescr> content = new ArrayList<Element_listdescr>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_listdescr[content.size()]);
  }

  @Opt
  static Element_listdescr semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Only a listdescr start tag counts. ext and allow_eof are not consulted.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  /**
   * Records the start location before consuming the start tag, and the end location before
   * consuming the end tag. The children are parsed strictly in content-model order. The attributes
   * are captured in a final local so the anonymous subclass's initAttrs() can apply them during
   * construction. The listener receives this element only after all its children have been parsed
   * and its location set.
   */
  public static Element_listdescr parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_append elem_1_append = Element_append.parse(strm, ext, listener);
    Element_listOp elem_1_listOp = Element_listOp.parse(strm, ext, listener);
    Element_append elem_2_append = Element_append.parse(strm, ext, listener);
    Element_listOp elem_2_listOp = Element_listOp.parse(strm, ext, listener);
    Element_append elem_3_append = Element_append.parse(strm, ext, listener);
    Element_emptylistrepr elem_1_emptylistrepr = Element_emptylistrepr.parseOptional(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    Element_listdescr result = new Element_listdescr(elem_1_append, elem_1_listOp, elem_2_append, elem_2_listOp, elem_3_append, elem_1_emptylistrepr)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Peeks without consuming and is false on an exhausted iterator.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Builds nothing: it hands back the element that is already built when its tag index matches,
   * and otherwise throws naming the expected and found tags.
   */
  static Element_listdescr semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_listdescr)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  /**
   * Double dispatch that selects the visitor overload for this exact type.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * No required attributes are declared, so there is nothing to check.
   */
  public final Element_listdescr checkRequiredAttrs()
  {
    return this;
  }

  /**
   * Creates a fresh info object on each call, pairing the tag name with this class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_listdescr.class);
  }
}
