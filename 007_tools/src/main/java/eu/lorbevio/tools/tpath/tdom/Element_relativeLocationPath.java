/*
 * Models a relativeLocationPath node whose content is one step followed by any number of
 * relativeStep children, and builds it from DOM, SAX, a flat element list or a binary decoding
 * stream. The step sits in elem_1_step and the repeated part in elems_1_relativeStep. Whole-array
 * assignments go through set and setElems_1_relativeStep, which clone the incoming array before
 * checkStar. encode writes the step and then the relativeStep array, the order decode reads them
 * back in. The static star, plus and optional helpers and the two lookahead overloads let
 * enclosing models find this element by start-tag name or by TAG_INDEX. Parse and decode closures
 * are created lazily and cached.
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
 * Representation of &lt;relativeLocationPath&gt; nodes.
 *
 * {@content <!ELEMENT relativeLocationPath (step, relativeStep*)>}
 */
@User
public class Element_relativeLocationPath
  extends Element_locationPath
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex() in lookahead and semiparse to recognise this class among
   * already-built elements.
   */
  public static final int TAG_INDEX = 1;

  public static final String TAG_NAME = "relativeLocationPath";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Required first child. Public paths store it through checkStrict.
   */
  Element_step elem_1_step;
  /**
   * The zero-or-more tail. An empty array means the path is a single step.
   */
  Element_relativeStep[] elems_1_relativeStep;

  public Element_relativeLocationPath(Element_step elem_1_step, Element_relativeStep[] elems_1_relativeStep)
  {
    super(name);
    // Runs before the children are stored. The anonymous subclass in parse(SAXEventStream)
    // overrides it to apply start-tag attributes.
    initAttrs();
    set(elem_1_step, elems_1_relativeStep);
  }

  private Element_relativeLocationPath(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    // Slot 0 of the mapping holds the step and slot 1 holds the relativeStep repetition.
    this.elem_1_step = Element_step.parse(mapping.getElem(index++), ext, listener);
    // The relativeStep closure turns every element in slot 1 into a typed child, producing the
    // array.
    this.elems_1_relativeStep = TypedElement.parseStar(Element_relativeStep.getParseClosure(), mapping.getElem(index++), ext, listener, Element_relativeStep.class);
  }

  Element_relativeLocationPath(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Extracts the DOM element from an enclosing mapping and delegates.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_relativeLocationPath(Element... elements) throws TDOMException
  {
    // Null attributes mean initAttrs(Attributes) is skipped.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_relativeLocationPath(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    // Requires the first element to be a step. For example, (step, relativeStep, relativeStep)
    // yields a step and a two-element array.
    Element_step elem_1_step = Element_step.semiparse(iterator);
    // Collects relativeStep elements until the next one has another tag or none remain.
    Element_relativeStep[] elems_1_relativeStep = Element_relativeStep.semiparseStar(iterator);
    set(elem_1_step, elems_1_relativeStep);
    // Any element left after the relativeStep run, such as a second step, is an error.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Element_step elem_1_step, Element_relativeStep[] elems_1_relativeStep)
  {
    this.elem_1_step = checkStrict("elem_1_step", elem_1_step);
    // Cloning means later changes to the caller's array do not reach this node. A null array
    // throws NullPointerException at clone().
    this.elems_1_relativeStep = checkStar("elems_1_relativeStep", elems_1_relativeStep.clone());
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // The step goes first and the repetition follows. decode relies on this order.
    elem_1_step.encode(true, out, ext);
    encodeStar(false, elems_1_relativeStep, out, ext);
  }

  static Element_relativeLocationPath decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Reads the step, then the relativeStep run through its decode closure, and builds the node
    // through the public constructor.
    return new Element_relativeLocationPath(Element_step.decode(in, ext), decodeStar(Element_relativeStep.getDecodeClosure(), in, ext, Element_relativeStep.class));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    list.add(elem_1_step);
    // Flattens the step and every relativeStep into the list in document order.
    for (Element_relativeStep x : elems_1_relativeStep) list.add(x);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_step getElem_1_step()
  {
    return elem_1_step;
  }

  @User
  public Element_step setElem_1_step(Element_step replacement)
  {
    Element_step old = elem_1_step;
    this.elem_1_step = checkStrict("newElem_1_step", replacement);
    return old;
  }

  @User
  public Element_relativeStep[] getElems_1_relativeStep()
  {
    // Returns the stored array itself, not a copy, so writes into it change this node.
    return elems_1_relativeStep;
  }

  @User
  public Element_relativeStep getElem_1_relativeStep(int i)
  {
    // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
    return elems_1_relativeStep[i];
  }

  public int countElems_1_relativeStep()
  {
    return elems_1_relativeStep.length;
  }

  @User
  public Element_relativeStep setElem_1_relativeStep(int i, Element_relativeStep replacement)
  {
    Element_relativeStep old = elems_1_relativeStep[i];
    // Replaces one slot in the current array in place. The array length stays the same.
    this.elems_1_relativeStep[i] = checkStrict("newElem_1_relativeStep", replacement);
    return old;
  }

  @User
  public Element_relativeStep[] setElems_1_relativeStep(Element_relativeStep... replacement)
  {
    Element_relativeStep[] old = elems_1_relativeStep;
    // Clones the replacement before storing it and returns the previous array.
    this.elems_1_relativeStep = checkStar("newElems_1_relativeStep", replacement.clone());
    return old;
  }

  static Element_relativeLocationPath parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_relativeLocationPath(dom, ext, listener);
  }

  static Element_relativeLocationPath parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_relativeLocationPath(content, ext, listener);
  }

  /**
   * Created on the first getParseClosure call and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_relativeLocationPath, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_relativeLocationPath, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_relativeLocationPath, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Both overloads forward to this class's static parse methods, covering mapping-based and
      // SAX-based parsing.
      parseClosure = new TypedContent.ParsingConstructor<Element_relativeLocationPath, Element, Extension, TDOMException>()
      {
        @Override
        public Element_relativeLocationPath newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_relativeLocationPath.parse(mapping, ext, listener);
        }

        @Override
        public Element_relativeLocationPath newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_relativeLocationPath.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_relativeLocationPath, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_relativeLocationPath, Extension, TdomContentException>()
      {
        @Override
        public Element_relativeLocationPath newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_relativeLocationPath.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty, so any attributes supplied are ignored.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_relativeLocationPath[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_relativeLocationPath> content = new ArrayList<Element_relativeLocationPath>();
    // Stops at the first event that is not a relativeLocationPath start tag, so zero matches yield
    // an empty array.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_relativeLocationPath[content.size()]);
  }

  static Element_relativeLocationPath[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_relativeLocationPath> content = new ArrayList<Element_relativeLocationPath>();
    // Parses once unconditionally, so at least one occurrence is required.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_relativeLocationPath[content.size()]);
  }

  static Element_relativeLocationPath parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Yields null when the element is absent.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_relativeLocationPath[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_relativeLocationPath> content = new ArrayList<Element_relativeLocationPath>();
    // Loops while the next element carries this TAG_INDEX.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_relativeLocationPath[content.size()]);
  }

  static Element_relativeLocationPath[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_relativeLocationPath> content = new ArrayList<Element_relativeLocationPath>();
    // The first semiparse throws when no matching element is present.
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_relativeLocationPath[content.size()]);
  }

  @Opt
  static Element_relativeLocationPath semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Decides only by the start-tag name. ext and allow_eof are unused.
    return strm.lookaheadStartElement(name);
  }

  public static Element_relativeLocationPath parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is read before the opening tag and the end location before the closing
    // tag.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_step elem_1_step = Element_step.parse(strm, ext, listener);
    // parseStar stops at the first non-relativeStep start tag, so the closing tag matched next
    // must belong to this element.
    Element_relativeStep[] elems_1_relativeStep = Element_relativeStep.parseStar(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass captures attrs for the constructor's initAttrs() call.
    Element_relativeLocationPath result = new Element_relativeLocationPath(elem_1_step, elems_1_relativeStep)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is notified after the children, which were reported during their own parse.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // False when the iterator is exhausted.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_relativeLocationPath semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Peeks without consuming, so a failed match leaves the iterator unchanged.
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_relativeLocationPath)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    // Dispatches to the visitor overload for this class.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  public final Element_relativeLocationPath checkRequiredAttrs()
  {
    // Nothing to check, so it returns this for chaining.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A fresh ElementInfo is created on each call.
    return new TypedDTD.ElementInfo(name, Element_relativeLocationPath.class);
  }
}
