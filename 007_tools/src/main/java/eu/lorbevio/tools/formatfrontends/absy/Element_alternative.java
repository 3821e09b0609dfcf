/*
 * Models an alternative element whose content is one beneath child followed by an optional
 * catchcase child, keeping the two children in typed fields. Instances come from five routes: the
 * direct constructor, a DOM element read through the DTD content mapping, a SAX event stream,
 * semiparsing a flat array of already built elements, and binary decoding. encode writes the
 * children in the same order that decode reads them back. The static lookahead methods test only
 * the next tag name or tag index, so parents' star, plus and optional loops can decide whether
 * another alternative follows; host and identify dispatch to visitors and matchers.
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
 * Representation of &lt;alternative&gt; nodes.
 *
 * {@content <!ELEMENT alternative (beneath, catchcase?)>}
 */
@User
public class Element_alternative
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared against getTagIndex() in the iterator lookahead and in semiparse, so an already built
   * element is recognised by index rather than by its runtime class.
   */
  public static final int TAG_INDEX = 19;

  public static final String TAG_NAME = "alternative";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Field order follows the content model (beneath, catchcase?); a null catchcase is how the
   * absent optional child is represented.
   */
  Element_beneath elem_1_beneath;
  Element_catchcase elem_1_catchcase;

  /**
   * initAttrs() is an overridable hook called before the children are set; the SAX parse path
   * overrides it in an anonymous subclass to apply the attributes it matched.
   */
  public Element_alternative(Element_beneath elem_1_beneath, Element_catchcase elem_1_catchcase)
  {
    super(name);
    initAttrs();
    set(elem_1_beneath, elem_1_catchcase);
  }

  /**
   * The content mapping is read slot by slot in content-model order: slot 0 holds beneath and slot
   * 1 holds the optional catchcase, with index advanced after each read.
   */
  private Element_alternative(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_beneath = Element_beneath.parse(mapping.getElem(index++), ext, listener);
    this.elem_1_catchcase = TypedElement.parseOptional(Element_catchcase.getParseClosure(), mapping.getElem(index++), ext, listener);
  }

  /**
   * Unwraps the mapping to its DOM element and reuses the DOM constructor, so both routes fill the
   * fields the same way.
   */
  Element_alternative(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_alternative(Element... elements) throws TDOMException
  {
    // Passing null attributes skips the attribute-initialising step in the semiparsing
    // constructor.
    this(null, elements);
  }

  /**
   * Consumes the given elements strictly in content-model order: first a beneath, then at most one
   * catchcase.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_alternative(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    // Runs after any supplied attributes are applied, so an overriding hook sees them already in
    // place.
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_beneath elem_1_beneath = Element_beneath.semiparse(iterator);
    Element_catchcase elem_1_catchcase = Element_catchcase.semiparseOptional(iterator);
    set(elem_1_beneath, elem_1_catchcase);
    // Extra elements are an error; for elements (beneath, catchcase, beneath) the third one is
    // left over and the message names it.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * Only beneath goes through checkStrict; catchcase is stored as given, so null here records an
   * absent catchcase.
   */
  public void set(Element_beneath elem_1_beneath, Element_catchcase elem_1_catchcase)
  {
    this.elem_1_beneath = checkStrict("elem_1_beneath", elem_1_beneath);
    this.elem_1_catchcase = elem_1_catchcase;
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // The false flag is passed for both children, and beneath is always written before the
    // optional catchcase; decode relies on this order.
    elem_1_beneath.encode(false, out, ext);
    encodeOptional(false, elem_1_catchcase, out, ext);
  }

  static Element_alternative decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Reads beneath first and then the optional catchcase, mirroring encode, and passes both to
    // the public constructor.
    return new Element_alternative(Element_beneath.decode(in, ext), decodeOptional(Element_catchcase.getDecodeClosure(), in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // The snapshot holds one entry without a catchcase and two with one, beneath always first.
    list.add(elem_1_beneath);
    if (elem_1_catchcase != null) list.add(elem_1_catchcase);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_beneath getElem_1_beneath()
  {
    return elem_1_beneath;
  }

  /**
   * Returns the replaced beneath so callers can reattach or inspect it.
   */
  @User
  public Element_beneath setElem_1_beneath(Element_beneath replacement)
  {
    Element_beneath old = elem_1_beneath;
    this.elem_1_beneath = checkStrict("newElem_1_beneath", replacement);
    return old;
  }

  @User
  public boolean hasElem_1_catchcase()
  {
    return elem_1_catchcase != null;
  }

  @User
  @Opt
  public Element_catchcase getElem_1_catchcase()
  {
    return elem_1_catchcase;
  }

  @User
  public Element_catchcase setElem_1_catchcase(Element_catchcase replacement)
  {
    Element_catchcase old = elem_1_catchcase;
    // Unlike set, the replacement here is passed through checkStrict before it is stored; the
    // previous value is returned.
    this.elem_1_catchcase = checkStrict("newElem_1_catchcase", replacement);
    return old;
  }

  static Element_alternative parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_alternative(dom, ext, listener);
  }

  static Element_alternative parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_alternative(content, ext, listener);
  }

  /**
   * Created lazily on the first getParseClosure call and reused after that; decodeClosure follows
   * the same pattern.
   */
  private static TypedContent.ParsingConstructor<? extends Element_alternative, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_alternative, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_alternative, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // The anonymous constructor forwards both the content-mapping route and the SAX route to the
      // matching static parse overloads.
      parseClosure = new TypedContent.ParsingConstructor<Element_alternative, Element, Extension, TDOMException>()
      {
        @Override
        public Element_alternative newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_alternative.parse(mapping, ext, listener);
        }

        @Override
        public Element_alternative newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_alternative.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_alternative, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_alternative, Extension, TdomContentException>()
      {
        @Override
        public Element_alternative newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_alternative.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * The alternative element declares no attributes, so there is nothing to read from the SAX
   * attributes.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Zero or more: loops while the next start tag is alternative and returns an empty array when
   * the first lookahead fails.
   */
  static Element_alternative[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_alternative> content = new ArrayList<Element_alternative>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_alternative[content.size()]);
  }

  /**
   * One or more: the first parse runs without a lookahead, so a missing first alternative fails
   * inside parse rather than yielding an empty array.
   */
  static Element_alternative[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_alternative> content = new ArrayList<Element_alternative>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_alternative[content.size()]);
  }

  /**
   * Returns null instead of throwing when the next start tag is not alternative.
   */
  static Element_alternative parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Same zero-or-more loop as parseStar, but over already built elements, tested by tag index.
   */
  static Element_alternative[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_alternative> content = new ArrayList<Element_alternative>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_alternative[content.size()]);
  }

  /**
   * The first semiparse runs without a lookahead, so an empty iterator or a different first
   * element throws.
   */
  static Element_alternative[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_alternative> content = new ArrayList<Element_alternative>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_alternative[content.size()]);
  }

  @Opt
  static Element_alternative semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * ext and allow_eof are not used; the decision rests only on whether the next event is a start
   * tag with this element's name.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  public static Element_alternative parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the opening tag is matched and the end location before
    // the closing tag, so the recorded range spans from the start tag to the last child.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_beneath elem_1_beneath = Element_beneath.parse(strm, ext, listener);
    Element_catchcase elem_1_catchcase = Element_catchcase.parseOptional(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass makes the constructor's initAttrs() call apply the attributes
    // captured from the start tag.
    Element_alternative result = new Element_alternative(elem_1_beneath, elem_1_catchcase)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is notified only after the location is set, so it sees a complete node.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Returns false on an exhausted iterator instead of throwing, which lets the star and optional
    // loops stop cleanly.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Takes the next element without rebuilding it; the cast relies on TAG_INDEX identifying this
   * class.
   */
  static Element_alternative semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Error text distinguishes running out of elements from meeting a different element; the
    // second case names that element.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_alternative)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch: passing this lets the visitor's overload for this element type run.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    // Same double dispatch for matchers, selecting the action overload for this element type.
    m.action(this);
  }

  /**
   * No attributes are required, so the check passes and returns this for chaining.
   */
  public final Element_alternative checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the element name with this class for DTD-level lookups.
    return new TypedDTD.ElementInfo(name, Element_alternative.class);
  }
}
