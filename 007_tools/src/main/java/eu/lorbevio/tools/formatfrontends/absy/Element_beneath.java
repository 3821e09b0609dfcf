/*
 * Models the beneath element, whose content is one or more beside children. It converts that
 * element between a DOM element, a SAX event stream, a list of already built child elements, and a
 * binary stream that encode writes and decode reads back. Every path ends in an array of
 * Element_beside held in one field. The static star, plus and optional helpers let an enclosing
 * element read runs of beneath, and they use lookahead to decide whether the next item is one.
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
 * Representation of &lt;beneath&gt; nodes.
 *
 * {@content <!ELEMENT beneath (beside+)>}
 */
@User
public class Element_beneath
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Tag number returned by getTagIndex. The iterator lookahead and semiparse compare already built
   * elements against it, so an element of another class carrying the same number would pass the
   * check and then fail the cast in semiparse.
   */
  public static final int TAG_INDEX = 21;

  public static final String TAG_NAME = "beneath";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Name built from TAG_NAME alone. SAX lookahead and start and end tag matching use it, and the
   * error messages print it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The beside children in document order; the content model asks for at least one.
   */
  Element_beside[] elems_1_beside;

  /**
   * Builds from ready children. The initAttrs() call here is the hook that the anonymous subclass
   * in parse overrides, so the SAX attributes it captured are applied during construction.
   */
  public Element_beneath(Element_beside[] elems_1_beside)
  {
    super(name);
    initAttrs();
    set(elems_1_beside);
  }

  private Element_beneath(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    // The DTD maps the DOM children onto the content model, and slot 0 is the beside run; index++
    // keeps later slots in content-model order.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    // Assigned straight from parsePlus, so this path does not go through set or its checkPlus
    // call.
    this.elems_1_beside = TypedElement.parsePlus(Element_beside.getParseClosure(), mapping.getElem(index++), ext, listener, Element_beside.class);
  }

  Element_beneath(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // extractElement takes the DOM element out of the mapping so that the DOM constructor does the
    // work.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_beneath(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Checks a flat list of built elements against the content model. Every leading beside is taken
   * and at least one must be there; anything left after them raises a TDOMException naming the
   * first extra element. For example, (beside, beside) gives a two-element array, while (beside,
   * cas) fails with "expected end, found <cas>".
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_beneath(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_beside[] elems_1_beside = Element_beside.semiparsePlus(iterator);
    set(elems_1_beside);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Element_beside[] elems_1_beside)
  {
    // Clones the argument before checkPlus sees it, so the caller's array object is not the one
    // passed on; a null argument throws NullPointerException at clone().
    this.elems_1_beside = checkPlus("elems_1_beside", elems_1_beside.clone());
  }

  /**
   * Writes only the beside run, and decode reads the same run back, so the two must keep the same
   * form.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    encodePlus(false, elems_1_beside, out, ext);
  }

  static Element_beneath decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Rebuilds through the public constructor, so the decoded array passes through set and
    // checkPlus.
    return new Element_beneath(decodePlus(Element_beside.getDecodeClosure(), in, ext, Element_beside.class));
  }

  /**
   * Adds each beside child in array order, not this element itself.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    for (Element_beside x : elems_1_beside) list.add(x);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_beside[] getElems_1_beside()
  {
    // Returns the stored array itself, not a copy, so writes into it change this element directly.
    return elems_1_beside;
  }

  @User
  public Element_beside getElem_1_beside(int i)
  {
    // An index outside 0 to countElems_1_beside()-1 throws ArrayIndexOutOfBoundsException.
    return elems_1_beside[i];
  }

  public int countElems_1_beside()
  {
    return elems_1_beside.length;
  }

  @User
  public Element_beside setElem_1_beside(int i, Element_beside replacement)
  {
    // The old child is read first, so a bad index fails before anything is stored; if checkStrict
    // throws, the slot keeps its old child.
    Element_beside old = elems_1_beside[i];
    this.elems_1_beside[i] = checkStrict("newElem_1_beside", replacement);
    return old;
  }

  @User
  public Element_beside[] setElems_1_beside(Element_beside... replacement)
  {
    // Hands back the replaced array itself, while the stored one becomes a clone of the argument.
    Element_beside[] old = elems_1_beside;
    this.elems_1_beside = checkPlus("newElems_1_beside", replacement.clone());
    return old;
  }

  static Element_beneath parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_beneath(dom, ext, listener);
  }

  static Element_beneath parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_beneath(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_beneath, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_beneath, Extension, TdomContentException> decodeClosure;

  /**
   * Creates the closure on the first call and returns that same object afterwards. It routes both
   * DOM mappings and SAX streams to the static parse methods.
   */
  static TypedContent.ParsingConstructor<? extends Element_beneath, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_beneath, Element, Extension, TDOMException>()
      {
        @Override
        public Element_beneath newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_beneath.parse(mapping, ext, listener);
        }

        @Override
        public Element_beneath newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_beneath.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_beneath, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_beneath, Extension, TdomContentException>()
      {
        @Override
        public Element_beneath newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_beneath.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * beneath has no attributes, so attributes given to the semiparsing constructor or captured by
   * parse end here unused.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_beneath[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_beneath> content = new ArrayList<Element_beneath>();
    // Zero or more: yields an empty array when the next event is not a beneath start tag.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_beneath[content.size()]);
  }

  static Element_beneath[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_beneath> content = new ArrayList<Element_beneath>();
    // One or more: the first parse runs without lookahead, so a missing first beneath is left for
    // parse to report instead of giving an empty array.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_beneath[content.size()]);
  }

  static Element_beneath parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Null when no beneath start tag is ahead.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_beneath[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_beneath> content = new ArrayList<Element_beneath>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_beneath[content.size()]);
  }

  static Element_beneath[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_beneath> content = new ArrayList<Element_beneath>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_beneath[content.size()]);
  }

  @Opt
  static Element_beneath semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // ext and allow_eof are not used; only a start tag named beneath counts.
    return strm.lookaheadStartElement(name);
  }

  public static Element_beneath parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is consumed, and the end location before
    // the end tag is consumed. The listener hears about the element only after its location is
    // set.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_beside[] elems_1_beside = Element_beside.parsePlus(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass lets the constructor's initAttrs() call apply the captured attrs;
    // getTagIndex is final, so the subclass still reports TAG_INDEX.
    Element_beneath result = new Element_beneath(elems_1_beside)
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

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Recognises an already built beneath by tag number and is false once the list is used up.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Builds nothing: it takes and casts the next element when its tag number matches, and otherwise
   * throws, naming what was expected and what was found.
   */
  static Element_beneath semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_beneath)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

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

  public final Element_beneath checkRequiredAttrs()
  {
    // Nothing to check, since beneath declares no attributes.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_beneath.class);
  }
}
