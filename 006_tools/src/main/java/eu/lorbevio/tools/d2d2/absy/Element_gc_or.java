/*
 * Models a gc_or node of a typed XML tree holding one required gc_cut followed by an optional
 * nested gc_or, so alternatives nest into a chain that ends at the first null nested slot. The
 * same two children can be supplied directly, extracted from a DOM element through the DTD content
 * mapping, semiparsed from a list of built elements, read from SAX events, or decoded from the
 * binary stream. encode writes them in the order decode reads them. Lazily created static closures
 * let generic helpers build a nested gc_or without knowing this class.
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
public class Element_gc_or extends Element
  implements Visitable<Visitor>,
      Matchable<BaseMatcher>
{

  /**
   * Semiparsing recognises a gc_or by comparing an element's getTagIndex with this constant.
   */
  public static final int TAG_INDEX           = 36;
  public static final String TAG_NAME         = "gc_or";
  public static final String namespaceURI     = "";
  static final String prefix                  = "";
  static final String localName               = "";
  /**
   * Used as the superclass name and to match this element's start and end tags on the SAX stream.
   */
  public static final NamespaceName name      = new NamespaceName("gc_or");
  /**
   * Required first child; set and its setter pass it through checkStrict, and encode uses it
   * without a null check.
   */
  Element_gc_cut elem_1_gc_cut;

  /**
   * Optional continuation of the chain; null stands for absence in hasElem_1_gc_or, encode and the
   * snapshot.
   */
  Element_gc_or elem_1_gc_or;


  public Element_gc_or(
      Element_gc_cut elem_1_gc_cut,
      Element_gc_or elem_1_gc_or)
  {
    super(name);
    // Uses set so that direct construction gets the same checks as a later update.
    this.set(elem_1_gc_cut, elem_1_gc_or);
  }


  private Element_gc_or(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
  {
    super(element);
    final ContentMapping content_mapping = DTD.dtd.parseContent(element);
    // The mapping is read by position: index 0 for the cut, then index 1 for the optional nested
    // gc_or.
    int elemIndex = 0;
    this.elem_1_gc_cut = Element_gc_cut.parse(content_mapping.getElem(elemIndex++), extension, parseListener);
    // The parse closure gives the generic optional helper a way to build a nested gc_or from slot
    // 1.
    this.elem_1_gc_or = TypedElement.parseOptional(getParseClosure(),
                                               content_mapping.getElem(elemIndex++),
                                               extension,
                                               parseListener);

  }


  Element_gc_or(
      ContentMapping content_mapping,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
  {
    // Unwraps the DOM element from the mapping so that both paths share one parsing routine.
    this(extractElement(content_mapping),
         extension,
         parseListener);

  }


  @SafeVarargs
  private Element_gc_or(
      TypedAttribute.__PreAtts preAtts,
      Element... elements)
        throws TdomContentException
  {
    super(name);
    LookaheadIterator<Element> iterator = new LookaheadIterator<>(elements);
    // Left-to-right evaluation takes the cut first; the nested gc_or is taken only when the next
    // element carries this tag index.
    this.set(Element_gc_cut.semiparse(iterator),
             Element_gc_or.semiparseOptional(iterator));
    // With input [cut, or, cut] the first two fill the slots and the trailing cut remains, so its
    // name is reported as unexpected content.
    if (iterator.hasNext())
      throw new TdomContentException(null, iterator.next().getName());

  }


  @SemiparsingConstructor
  @SafeVarargs
  public Element_gc_or(
      @Opt
      Attributes attrs,
      Element... elements)
        throws TdomContentException
  {
    this(TypedAttribute.__preAtts,
         elements);
    // Attributes are applied only after the content has been semiparsed, and a null attrs skips
    // this step.
    if (null != attrs) {
      initAttrsSafe(null,
                    null,
                    attrs);
    }

  }


  @SafeVarargs
  public Element_gc_or(Element... elements)
        throws TdomContentException
  {
    this(TypedAttribute.__preAtts,
         elements);

  }


  /**
   * checkStrict is applied to the cut only; the nested gc_or is stored as given, null included.
   */
  public void set(
      Element_gc_cut elem_1_gc_cut,
      Element_gc_or elem_1_gc_or)
  {
    this.elem_1_gc_cut = checkStrict("elem_1_gc_cut", elem_1_gc_cut);
    this.elem_1_gc_or = elem_1_gc_or;
  }


  @Override
  public final void encode(EncodingOutputStream eos, Extension extension)
        throws IOException
  {
    // decode reads the cut before the optional part, so this order must stay in step with it.
    this.elem_1_gc_cut.encode(false, eos, extension);
    encodeOptional(false, this.elem_1_gc_or, eos, extension);

  }


  static Element_gc_or decode(DecodingInputStream dis, Extension extension)
        throws IOException, TdomContentException
  {
    // Each nested level is produced by decodeOptional calling back into this method through the
    // decode closure, so the recursion depth equals the chain length.
    return new Element_gc_or(
        Element_gc_cut.decode(dis, extension),
        (Element_gc_or) decodeOptional(getDecodeClosure(),
                                       dis,
                                       extension));
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Present children are appended in content order; a missing nested gc_or is left out rather
    // than added as null.
    list.add(elem_1_gc_cut);
    if (null != elem_1_gc_or)
      list.add(elem_1_gc_or);

  }


  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Undocumented
  public Element_gc_cut getElem_1_gc_cut()
  {
    return this.elem_1_gc_cut;
  }

  /**
   * Stores the new cut and returns the one it replaced.
   */
  @Undocumented
  public Element_gc_cut setElem_1_gc_cut(Element_gc_cut newElem_1_gc_cut)
  {
    final Element_gc_cut ret = this.getElem_1_gc_cut();
    this.elem_1_gc_cut = checkStrict("newElem_1_gc_cut", newElem_1_gc_cut);
    return ret;
  }

  @Undocumented
  public boolean hasElem_1_gc_or()
  {
    return (null != this.elem_1_gc_or);
  }

  @Undocumented
  @Opt
  public Element_gc_or getElem_1_gc_or()
  {
    return this.elem_1_gc_or;
  }

  @Undocumented
  public Element_gc_or setElem_1_gc_or(@Opt Element_gc_or newElem_1_gc_or)
  {
    // The previous nested node is read before assignment and then returned.
    final Element_gc_or ret = this.getElem_1_gc_or();
    this.elem_1_gc_or = checkStrict("newElem_1_gc_or", newElem_1_gc_or);
    return ret;
  }


  static Element_gc_or parse(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
  {
    return new Element_gc_or(element,
                           extension,
                           parseListener);

  }


  static Element_gc_or parse(
      ContentMapping content_mapping,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
  {
    return new Element_gc_or(content_mapping,
                           extension,
                           parseListener);

  }


  /**
   * Filled on the first getParseClosure call and shared afterwards; its two methods forward to the
   * content-mapping and SAX stream parse factories.
   */
  private static TypedContent.ParsingConstructor<? extends Element_gc_or,
                                                 Element,
                                                 Extension,
                                                 RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_gc_or,
                                         Element,
                                         Extension,
                                         RuntimeException> getParseClosure()
  {
    if (null == parseClosure)
      parseClosure = new TypedContent.ParsingConstructor<Element_gc_or,
                                                         Element,
                                                         Extension,
                                                         RuntimeException>()
      {

        @Override
        public Element_gc_or newInstance(
            ContentMapping content_mapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
              throws TdomContentException
        {
          return Element_gc_or.parse(content_mapping,
                                   extension,
                                   parseListener);

        }


        @Override
        public Element_gc_or newInstance(
            SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
              throws TdomContentException, TdomXmlException
        {
          return Element_gc_or.parse(stream,
                                   extension,
                                   parseListener);

        }
      };
    return parseClosure;
  }

  /**
   * Filled on first use and shared; it is the factory decodeOptional calls to read a nested gc_or.
   */
  private static TypedContent.DecodingConstructor<? extends Element_gc_or,
                                                  Extension,
                                                  RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_gc_or,
                                          Extension,
                                          RuntimeException> getDecodeClosure()
  {
    if (null == decodeClosure)
      decodeClosure = new TypedContent.DecodingConstructor<Element_gc_or,
                                                           Extension,
                                                           RuntimeException>()
      {

        @Override
        public Element_gc_or newInstance(
            DecodingInputStream dis,
            Extension extension)
              throws IOException, TdomContentException
        {
          return Element_gc_or.decode(dis,
                                    extension);

        }
      };
    return decodeClosure;
  }


  static Element_gc_or[] parseStar(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  {
    // Loops while the next start tag is gc_or; if none follows, an empty array is returned.
    final ArrayList<Element_gc_or> list = new ArrayList<>();
    while (Element_gc_or.lookahead(stream,
                                 extension,
                                 false))
    {

      list.add(Element_gc_or.parse(stream,
                                 extension,
                                 parseListener));

    }
    return list.toArray(new Element_gc_or[list.size()]);
  }


  static Element_gc_or[] parsePlus(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  {
    final ArrayList<Element_gc_or> list = new ArrayList<>();
    // The first element is parsed without a lookahead check, so one gc_or must be present; further
    // ones are taken while start tags match.
    do {
      list.add(Element_gc_or.parse(stream,
                                 extension,
                                 parseListener));

    } while (Element_gc_or.lookahead(stream,
                                   extension,
                                   false));
    return list.toArray(new Element_gc_or[list.size()]);
  }


  static Element_gc_or parseOptional(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  {
    // A non-matching start tag is left unconsumed and the result is null.
    if (Element_gc_or.lookahead(stream,
                              extension,
                              false))
      return Element_gc_or.parse(stream,
                               extension,
                               parseListener);
    return null;
  }


  static boolean lookahead(
      SAXEventStream stream,
      Extension extension,
      boolean recursiveCall)
  {
    // Only the upcoming start tag's name decides the result; extension and recursiveCall are
    // ignored.
    if (stream.lookaheadStartElement(name))
      return true;

    return false;
  }


  public static Element_gc_or parse(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  {
    // Captured before the start tag is consumed, so the recorded span begins at the opening tag.
    final Location beginLoc = stream.getLocation();
    matchStartElement(stream, name);
    // Ethereals that directly follow the start tag are kept to be attached as preceding ethereals.
    final List preceding = extractEthereals(stream);
    final Element_gc_cut elem_1_gc_cut = Element_gc_cut.parse(stream,
                                                              extension,
                                                              parseListener);
    // A nested gc_or is parsed through its own end tag before this node's end tag is matched,
    // which is what makes the chain nest.
    final Element_gc_or elem_1_gc_or = Element_gc_or.parseOptional(stream,
                                                                   extension,
                                                                   parseListener);
    // Taken just before the end tag, so the span ends where the closing tag starts.
    final Location endLoc = stream.getLocation();
    matchEndElement(stream, name);
    final Element_gc_or ret = new Element_gc_or(elem_1_gc_cut,
                                                elem_1_gc_or);
    ret.setLocation(beginLoc, endLoc);
    if (!preceding.isEmpty())
      ret.getPrecedingEthereals().addAll(preceding);
    // Ethereals after the end tag are attached to this node as trailing ethereals.
    final List trailing = extractEthereals(stream);
    if (!trailing.isEmpty())
      ret.getEtherealContainer().getTrailingEthereals().addAll(trailing);
    // The listener is called after the children, so in a chain the innermost gc_or is reported
    // first.
    if (null != parseListener)
      parseListener.element(ret);
    return ret;
  }


  /**
   * Stops at the first element whose tag index differs, leaving it in the iterator for the caller.
   */
  static Element_gc_or[] semiparseStar(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
  {
    final ArrayList<Element_gc_or> list = new ArrayList<>();
    while (Element_gc_or.lookahead(iterator, false))
      list.add(Element_gc_or.semiparse(iterator));

    return list.toArray(new Element_gc_or[list.size()]);
  }


  static Element_gc_or[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
  {
    final ArrayList<Element_gc_or> list = new ArrayList<>();
    // An empty iterator fails on this first unconditional semiparse with TdomContentEndException,
    // which enforces one-or-more.
    do
      list.add(Element_gc_or.semiparse(iterator));

    while (Element_gc_or.lookahead(iterator,
                                   false));
    return list.toArray(new Element_gc_or[list.size()]);
  }


  @Opt
  static Element_gc_or semiparseOptional(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
  {
    // Returns null without advancing when the next element is not a gc_or.
    if (lookahead(iterator, false))
      return Element_gc_or.semiparse(iterator);

    return null;
  }


  static boolean lookahead(
      LookaheadIterator<? extends Element> iterator,
      boolean recursiveCall)
  {
    // An iterator with no elements left gives false, which ends optional and repeated matches at
    // the end of the children.
    if (!iterator.hasNext())
      return false;
    // can the first remaining content node launch this content token?
    return (iterator.lookahead(0).getTagIndex() == TAG_INDEX);
  }


  /**
   * Distinguishes running out of elements (end exception) from a wrong element (content exception
   * naming it); a mismatched element is not consumed.
   */
  static Element_gc_or semiparse(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
  {
    if (!iterator.hasNext())
      throw new TdomContentEndException(null);
    final Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_gc_or) iterator.next();
    throw new TdomContentException(null, next.getName());

  }


  @Override
  public void host(Visitor visitor)
  {
    // Hands this node to the visitor's overload for this class.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }


  /**
   * No attributes are declared for gc_or, so the node is returned unchanged for chaining.
   */
  public final Element_gc_or checkRequiredAttrs()
  {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor on each call from the element name and this class.
    return new TypedDTD.ElementInfo(name, Element_gc_or.class);
  }


}
