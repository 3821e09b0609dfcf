/*
 * Models a gc_minus node of a typed XML tree whose content is one required gc_range followed by an
 * optional nested gc_minus, so repeated nesting builds a chain that ends at the first node whose
 * nested slot is null. A node can be built directly from its two children, from a DOM element
 * through the DTD content mapping, from already built elements by semiparsing, from a SAX event
 * stream, or from the binary decoding stream. encode writes the two children in the same order
 * that decode reads them. The class shares lazily created parse and decode closures so that
 * generic TypedElement helpers can build nested gc_minus nodes.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

@Undocumented
public class Element_gc_minus extends Element
  implements Visitable<Visitor>,
      Matchable<BaseMatcher>
{

  /**
   * Compared with getTagIndex of candidate elements during semiparsing, so a gc_minus is
   * recognised by this number rather than by class or name.
   */
  public static final int TAG_INDEX           = 38;
  public static final String TAG_NAME         = "gc_minus";
  public static final String namespaceURI     = "";
  static final String prefix                  = "";
  static final String localName               = "";
  /**
   * Passed to the superclass as this node's name and used to match start and end tags on the SAX
   * stream.
   */
  public static final NamespaceName name      = new NamespaceName("gc_minus");
  /**
   * Required first child; set and its setter pass it through checkStrict, and encode calls it
   * without a null check.
   */
  Element_gc_range elem_1_gc_range;

  /**
   * Optional second child holding the rest of the chain; null means absent, which
   * hasElem_1_gc_minus, encode and the snapshot all treat as missing.
   */
  Element_gc_minus elem_1_gc_minus;


  public Element_gc_minus(
      Element_gc_range elem_1_gc_range,
      Element_gc_minus elem_1_gc_minus)
  {
    // Routing through set applies the same checks as later updates.
    super(name);
    this.set(elem_1_gc_range, elem_1_gc_minus);
  }


  private Element_gc_minus(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
  {
    super(element);
    // The DTD splits the element's children into a mapping that is read slot by slot with an
    // increasing index: slot 0 holds the range and slot 1 the optional nested gc_minus.
    final ContentMapping content_mapping = DTD.dtd.parseContent(element);
    int elemIndex = 0;
    this.elem_1_gc_range = Element_gc_range.parse(content_mapping.getElem(elemIndex++), extension, parseListener);
    // The shared parse closure lets the generic optional helper build a nested gc_minus when slot
    // 1 is filled.
    this.elem_1_gc_minus = TypedElement.parseOptional(getParseClosure(),
                                                  content_mapping.getElem(elemIndex++),
                                                  extension,
                                                  parseListener);

  }


  Element_gc_minus(
      ContentMapping content_mapping,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
  {
    // Recovers the DOM element held by the mapping and reuses the DOM constructor, so both paths
    // parse content identically.
    this(extractElement(content_mapping),
         extension,
         parseListener);

  }


  @SafeVarargs
  private Element_gc_minus(
      TypedAttribute.__PreAtts preAtts,
      Element... elements)
        throws TdomContentException
  {
    super(name);
    LookaheadIterator<Element> iterator = new LookaheadIterator<>(elements);
    // Arguments are evaluated left to right, so the range is taken first and the nested gc_minus
    // only if the following element's tag index matches.
    this.set(Element_gc_range.semiparse(iterator),
             Element_gc_minus.semiparseOptional(iterator));
    // Leftover elements are an error: for input [range, range] the optional step returns null, the
    // second range is still pending, and its name goes into the exception.
    if (iterator.hasNext())
      throw new TdomContentException(null, iterator.next().getName());

  }


  @SemiparsingConstructor
  @SafeVarargs
  public Element_gc_minus(
      @Opt
      Attributes attrs,
      Element... elements)
        throws TdomContentException
  {
    this(TypedAttribute.__preAtts,
         elements);
    // A null attrs leaves attributes untouched, so this constructor then behaves like the
    // varargs-only one.
    if (null != attrs) {
      initAttrsSafe(null,
                    null,
                    attrs);
    }

  }


  @SafeVarargs
  public Element_gc_minus(Element... elements)
        throws TdomContentException
  {
    this(TypedAttribute.__preAtts,
         elements);

  }


  /**
   * Only the range goes through checkStrict; the nested node is stored as given, so null records
   * the absent case.
   */
  public void set(
      Element_gc_range elem_1_gc_range,
      Element_gc_minus elem_1_gc_minus)
  {
    this.elem_1_gc_range = checkStrict("elem_1_gc_range", elem_1_gc_range);
    this.elem_1_gc_minus = elem_1_gc_minus;
  }


  @Override
  public final void encode(EncodingOutputStream eos, Extension extension)
        throws IOException
  {
    // Order matters: decode reads the range before the optional node, so swapping these two lines
    // would break round trips.
    this.elem_1_gc_range.encode(false, eos, extension);
    encodeOptional(false, this.elem_1_gc_minus, eos, extension);

  }


  static Element_gc_minus decode(DecodingInputStream dis, Extension extension)
        throws IOException, TdomContentException
  {
    // The decode closure calls back into this method for each further level, so a chain of three
    // gc_minus nodes is read by three nested calls.
    return new Element_gc_minus(
        Element_gc_range.decode(dis, extension),
        (Element_gc_minus) decodeOptional(getDecodeClosure(),
                                          dis,
                                          extension));
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Children are added in document order, and an absent nested node adds nothing, leaving a
    // one-entry list.
    list.add(elem_1_gc_range);
    if (null != elem_1_gc_minus)
      list.add(elem_1_gc_minus);

  }


  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Undocumented
  public Element_gc_range getElem_1_gc_range()
  {
    return this.elem_1_gc_range;
  }

  /**
   * Replaces the range and hands back the previous one so the caller can reuse or detach it.
   */
  @Undocumented
  public Element_gc_range setElem_1_gc_range(Element_gc_range newElem_1_gc_range)
  {
    final Element_gc_range ret = this.getElem_1_gc_range();
    this.elem_1_gc_range = checkStrict("newElem_1_gc_range", newElem_1_gc_range);
    return ret;
  }

  @Undocumented
  public boolean hasElem_1_gc_minus()
  {
    return (null != this.elem_1_gc_minus);
  }

  @Undocumented
  @Opt
  public Element_gc_minus getElem_1_gc_minus()
  {
    return this.elem_1_gc_minus;
  }

  @Undocumented
  public Element_gc_minus setElem_1_gc_minus(@Opt Element_gc_minus newElem_1_gc_minus)
  {
    // Captures the old nested node before overwriting it so that it can be returned.
    final Element_gc_minus ret = this.getElem_1_gc_minus();
    this.elem_1_gc_minus = checkStrict("newElem_1_gc_minus", newElem_1_gc_minus);
    return ret;
  }


  static Element_gc_minus parse(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
  {
    return new Element_gc_minus(element,
                           extension,
                           parseListener);

  }


  static Element_gc_minus parse(
      ContentMapping content_mapping,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
  {
    return new Element_gc_minus(content_mapping,
                           extension,
                           parseListener);

  }


  /**
   * Created on the first getParseClosure call and reused afterwards; it forwards to the
   * content-mapping and SAX stream parse methods.
   */
  private static TypedContent.ParsingConstructor<? extends Element_gc_minus,
                                                 Element,
                                                 Extension,
                                                 RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_gc_minus,
                                         Element,
                                         Extension,
                                         RuntimeException> getParseClosure()
  {
    if (null == parseClosure)
      parseClosure = new TypedContent.ParsingConstructor<Element_gc_minus,
                                                         Element,
                                                         Extension,
                                                         RuntimeException>()
      {

        @Override
        public Element_gc_minus newInstance(
            ContentMapping content_mapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
              throws TdomContentException
        {
          return Element_gc_minus.parse(content_mapping,
                                   extension,
                                   parseListener);

        }


        @Override
        public Element_gc_minus newInstance(
            SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
              throws TdomContentException, TdomXmlException
        {
          return Element_gc_minus.parse(stream,
                                   extension,
                                   parseListener);

        }
      };
    return parseClosure;
  }

  /**
   * Created on first use and reused; decodeOptional uses it to build a nested gc_minus from the
   * stream.
   */
  private static TypedContent.DecodingConstructor<? extends Element_gc_minus,
                                                  Extension,
                                                  RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_gc_minus,
                                          Extension,
                                          RuntimeException> getDecodeClosure()
  {
    if (null == decodeClosure)
      decodeClosure = new TypedContent.DecodingConstructor<Element_gc_minus,
                                                           Extension,
                                                           RuntimeException>()
      {

        @Override
        public Element_gc_minus newInstance(
            DecodingInputStream dis,
            Extension extension)
              throws IOException, TdomContentException
        {
          return Element_gc_minus.decode(dis,
                                    extension);

        }
      };
    return decodeClosure;
  }


  /**
   * Collects consecutive gc_minus elements while the next start tag matches; when none is present
   * the result is an empty array.
   */
  static Element_gc_minus[] parseStar(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  {
    final ArrayList<Element_gc_minus> list = new ArrayList<>();
    while (Element_gc_minus.lookahead(stream,
                                 extension,
                                 false))
    {

      list.add(Element_gc_minus.parse(stream,
                                 extension,
                                 parseListener));

    }
    return list.toArray(new Element_gc_minus[list.size()]);
  }


  static Element_gc_minus[] parsePlus(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  {
    final ArrayList<Element_gc_minus> list = new ArrayList<>();
    // The first parse runs without a lookahead check, so at least one gc_minus is required before
    // the loop tests for more.
    do {
      list.add(Element_gc_minus.parse(stream,
                                 extension,
                                 parseListener));

    } while (Element_gc_minus.lookahead(stream,
                                   extension,
                                   false));
    return list.toArray(new Element_gc_minus[list.size()]);
  }


  static Element_gc_minus parseOptional(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  {
    // No events are consumed when the next start tag has another name; the method then returns
    // null.
    if (Element_gc_minus.lookahead(stream,
                              extension,
                              false))
      return Element_gc_minus.parse(stream,
                               extension,
                               parseListener);
    return null;
  }


  static boolean lookahead(
      SAXEventStream stream,
      Extension extension,
      boolean recursiveCall)
  {
    // The result depends only on the upcoming start tag's name; the extension and recursiveCall
    // arguments do not affect it.
    if (stream.lookaheadStartElement(name))
      return true;

    return false;
  }


  public static Element_gc_minus parse(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  {
    // The location runs from before the start tag to before the end tag (endLoc below).
    final Location beginLoc = stream.getLocation();
    matchStartElement(stream, name);
    // Ethereal nodes read just after the start tag become the node's preceding ethereals once it
    // is built.
    final List preceding = extractEthereals(stream);
    final Element_gc_range elem_1_gc_range = Element_gc_range.parse(stream,
                                                                    extension,
                                                                    parseListener);
    // Recursion happens here: a nested gc_minus is parsed completely, including its own end tag,
    // before this node's end tag is matched.
    final Element_gc_minus elem_1_gc_minus = Element_gc_minus.parseOptional(stream,
                                                                            extension,
                                                                            parseListener);
    final Location endLoc = stream.getLocation();
    matchEndElement(stream, name);
    final Element_gc_minus ret = new Element_gc_minus(elem_1_gc_range,
                                                      elem_1_gc_minus);
    ret.setLocation(beginLoc, endLoc);
    if (!preceding.isEmpty())
      ret.getPrecedingEthereals().addAll(preceding);
    // Ethereals that follow the end tag are attached as trailing ethereals of this node.
    final List trailing = extractEthereals(stream);
    if (!trailing.isEmpty())
      ret.getEtherealContainer().getTrailingEthereals().addAll(trailing);
    // The listener hears of the node only after its children have been built, so in a two-level
    // chain the inner gc_minus is reported before the outer one.
    if (null != parseListener)
      parseListener.element(ret);
    return ret;
  }


  /**
   * Takes matching elements until the iterator ends or an element with another tag index comes up;
   * that element is left for the caller.
   */
  static Element_gc_minus[] semiparseStar(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
  {
    final ArrayList<Element_gc_minus> list = new ArrayList<>();
    while (Element_gc_minus.lookahead(iterator, false))
      list.add(Element_gc_minus.semiparse(iterator));

    return list.toArray(new Element_gc_minus[list.size()]);
  }


  static Element_gc_minus[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
  {
    final ArrayList<Element_gc_minus> list = new ArrayList<>();
    // The first element is semiparsed unconditionally, so an empty iterator raises
    // TdomContentEndException.
    do
      list.add(Element_gc_minus.semiparse(iterator));

    while (Element_gc_minus.lookahead(iterator,
                                      false));
    return list.toArray(new Element_gc_minus[list.size()]);
  }


  @Opt
  static Element_gc_minus semiparseOptional(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
  {
    if (lookahead(iterator, false))
      return Element_gc_minus.semiparse(iterator);

    return null;
  }


  static boolean lookahead(
      LookaheadIterator<? extends Element> iterator,
      boolean recursiveCall)
  {
    // An exhausted iterator gives false rather than an exception, so optional and star loops end
    // cleanly after the last child.
    if (!iterator.hasNext())
      return false;
    // can the first remaining content node launch this content token?
    return (iterator.lookahead(0).getTagIndex() == TAG_INDEX);
  }


  static Element_gc_minus semiparse(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
  {
    // Running out of elements is reported with a distinct end exception rather than a mismatch.
    if (!iterator.hasNext())
      throw new TdomContentEndException(null);
    final Element next = iterator.lookahead(0);
    // The element is consumed only on a matching tag index; on a mismatch it stays pending and its
    // name goes into the exception.
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_gc_minus) iterator.next();
    throw new TdomContentException(null, next.getName());

  }


  @Override
  public void host(Visitor visitor)
  {
    // The call dispatches to the visitor's overload for this class.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }


  /**
   * No attributes are declared for this element, so the check has nothing to verify and returns
   * the node for chaining.
   */
  public final Element_gc_minus checkRequiredAttrs()
  {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new descriptor is created on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_gc_minus.class);
  }


}
