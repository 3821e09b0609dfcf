/*
 * Represents an element named genericAbstraction whose only content is an ordered, possibly empty
 * sequence of genericVariable elements, kept in one array field. Each construction route fills
 * that array: the DOM constructor parses content through the DTD and TypedElement.parseStar, the
 * SAX parser calls Element_genericVariable.parseStar between the tags, semiparsing takes the
 * leading run of genericVariable children, and decode reads a star-encoded sequence. Every route
 * except the DOM one passes through set, which clones the array and runs checkStar on it. The
 * accessors at the end read the array or replace it whole or one entry at a time, using
 * checkStrict for single entries.
 */
package eu.lorbevio.tools.metajava.tdom;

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

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented()
public class Element_genericAbstraction
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * lookahead and semiparse identify this type by this value and cast on a match, so it must
   * differ from the index of every other element type in the same content stream.
   */
  public final static int TAG_INDEX = 0x33;


  public final static String TAG_NAME = "genericAbstraction";


  public final static String namespaceURI = "";


  final static String prefix = "";


  final static String localName = "";


  public final static NamespaceName name = new NamespaceName(TAG_NAME);


  // CONSTRUCTORS


  public Element_genericAbstraction(Element_genericVariable... elems_1_genericVariable)
  {
    // The varargs array goes through set, so it is cloned and checked before it is stored.
    super(Element_genericAbstraction.name);
    set(elems_1_genericVariable);
  }


  private Element_genericAbstraction(org.w3c.dom.Element element, final Extension
      extension,
      TypedNode.ParseListener<Element> plist)
      throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    super(element);
    // DTD.dtd.parseContent turns the DOM children into a ContentMapping, from which
    // TypedElement.parseStar builds the genericVariable array using that type's parse closure.
    ContentMapping cmap = DTD.dtd.parseContent(element);
    // The field is written directly here, so neither the clone nor the checkStar in set applies on
    // the DOM route.
    Element_genericAbstraction.this.elems_1_genericVariable =
        TypedElement.parseStar(Element_genericVariable.getParseClosure(),
            cmap,
            extension,
            plist, Element_genericVariable.class);
  }


  Element_genericAbstraction(final ContentMapping cmap,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomContentException
  {
    // extractElement takes the DOM element out of the mapping, so this route ends in the DOM
    // constructor above.
    this(extractElement(cmap), extension, plist);
  }


  @SafeVarargs
  private Element_genericAbstraction(TypedAttribute.__PreAtts __ignore, Element... children)
      throws TdomContentException
  {
    super(Element_genericAbstraction.name);
    // Children are wrapped in a LookaheadIterator so semiparseStar can peek at each one before
    // consuming it.
    final LookaheadIterator<? extends Element> content =
        new LookaheadIterator<>(children);
    {
      // Takes the leading run of genericVariable children; for (v1, v2, x) with x of another type
      // it returns {v1, v2} and leaves x next, while for (x, v1) it returns an empty array.
      Element_genericVariable[] myVar = Element_genericVariable.semiparseStar(content);
      set(myVar);
    }
    // Any child left after the run means the content does not fit; in both examples above x is the
    // name reported, and in the second case v1 is never read.
    if (content.hasNext())
      throw new TdomContentException(null, content.next().getName());
  }


  /**
   * Semiparsing constructor: builds the element from the given children and
   * then initialises the attributes from the given SAX attributes, if any.
   */
  @SemiparsingConstructor()
  @SafeVarargs
  public Element_genericAbstraction(Attributes attributes,
      Element... children)
      throws TdomContentException
  {
    // Children are checked first, so a bad child fails before attributes are looked at; attributes
    // are applied only when the argument is non-null.
    this(TypedAttribute.__preAtts, children);
    if (attributes != null) {
      initAttrsSafe(null, null, attributes);
    }
  }


  @SafeVarargs
  public Element_genericAbstraction(Element... children)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, children);
  }


  public void set(final Element_genericVariable... elems_1_genericVariable)
  {
    {
      // The clone separates the stored array from the caller's, so later writes to the argument do
      // not change the node; an explicit null array throws NullPointerException on clone before
      // checkStar runs.
      this.elems_1_genericVariable =
          checkStar("elems_1_genericVariable",
              elems_1_genericVariable.clone());
    }
  }


  /**
   * Encodes the model of this node.
   */
  @Override()
  public final void encode(EncodingOutputStream out, final Extension extension)
      throws java.io.IOException
  {
    // Writes the variables in array order with encodeStar; decode reads them back with decodeStar,
    // so the two sides must stay paired.
    encodeStar(false, Element_genericAbstraction.this.elems_1_genericVariable
        , out,
        extension);
  }


  static Element_genericAbstraction decode(DecodingInputStream in,
      final Extension extension)
      throws java.io.IOException, TdomContentException
  {
    // The decoded sequence is cast to a genericVariable array and handed to the varargs
    // constructor, so it passes through set like other constructed instances.
    final Element_genericAbstraction result =
        new Element_genericAbstraction((Element_genericVariable[]) decodeStar(Element_genericVariable.getDecodeClosure()
            , in, extension, Element_genericVariable.class));
    return result;
  }


  @Override()
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>
      > accu)
  {
    // Adds each variable to the snapshot in stored order; an empty array adds nothing.
    Element_genericVariable[] children = Element_genericAbstraction.this.elems_1_genericVariable;
    for (Element_genericVariable child : children)
      accu.add(child);
  }


  @Override()
  public final int getTagIndex()
  {
    return Element_genericAbstraction.TAG_INDEX;
  }


  /**
   * Parser from a DOM element.
   */
  static Element_genericAbstraction parse(org.w3c.dom.Element element,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomContentException
  {
    final Element_genericAbstraction result =
        new Element_genericAbstraction(element, extension, plist);
    return result;
  }


  /** Intermediate parser from ContentMapping */
  static Element_genericAbstraction parse(final ContentMapping cmap,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomContentException
  {
    final Element_genericAbstraction result =
        new Element_genericAbstraction(cmap, extension, plist);
    return result;
  }


  private static TypedContent.ParsingConstructor<? extends Element_genericAbstraction
      ,
      Element,
      Extension,
      RuntimeException> parseClosure;


  static TypedContent.ParsingConstructor
      <? extends Element_genericAbstraction, Element, Extension, RuntimeException>
  getParseClosure()
  {
    // Created on the first call and reused; both overloads forward to this class's static parse
    // methods.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor
          <Element_genericAbstraction, Element, Extension,
              RuntimeException>() {
        @Override()
        public Element_genericAbstraction newInstance(
            final ContentMapping cmap,
            final Extension extension,
            TypedNode.ParseListener<Element> plist)
            throws TdomContentException
        {
          return Element_genericAbstraction.parse(cmap, extension, plist);
        }


        @Override()
        public Element_genericAbstraction newInstance(
            final SAXEventStream sxs,
            final Extension extension,
            TypedNode.ParseListener<Element> plist)
            throws TdomXmlException, TdomContentException
        {
          return Element_genericAbstraction.parse(sxs, extension, plist);
        }
      };
    }
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_genericAbstraction
      ,
      Extension,
      RuntimeException> decodeClosure;


  static TypedContent.DecodingConstructor
      <? extends Element_genericAbstraction, Extension, RuntimeException>
  getDecodeClosure()
  {
    // Built on first use and reused; it only forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor
          <Element_genericAbstraction, Extension, RuntimeException>() {
        @Override()
        public Element_genericAbstraction newInstance(DecodingInputStream in,
            final Extension extension)
            throws java.io.IOException, TdomContentException
        {
          return Element_genericAbstraction.decode(in, extension);
        }
      };
    }
    return decodeClosure;
  }


  /**
   * Kernel parser from XML: uses XML/SAX event-stream (only for in-order
   * functionality!).
   */
  static Element_genericAbstraction[] parseStar(SAXEventStream sxs,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomXmlException, TdomContentException
  {
    // Collects zero or more consecutive genericAbstraction elements, checking the next start
    // element's name before each parse.
    List<Element_genericAbstraction> result =
        new ArrayList<Element_genericAbstraction>();
    while (lookahead(sxs, extension, false)) {
      Element_genericAbstraction item = parse(sxs, extension, plist);
      result.add(item);
    }
    return result.toArray(new Element_genericAbstraction[result.size()]);
  }


  /**
   * Kernel parser from XML: uses XML/SAX event-stream (only for in-order
   * functionality!).
   */
  static Element_genericAbstraction[] parsePlus(SAXEventStream sxs,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomXmlException, TdomContentException
  {
    List<Element_genericAbstraction> result =
        new ArrayList<Element_genericAbstraction>();
    // parse runs once before lookahead, so at least one element is required, and a wrong first
    // event is left to the start-tag match inside parse to reject.
    do {
      Element_genericAbstraction item = parse(sxs, extension, plist);
      result.add(item);
    } while (lookahead(sxs, extension, false));
    return result.toArray(new Element_genericAbstraction[result.size()]);
  }


  /**
   * Kernel parser from generic XML source stream.
   */
  static Element_genericAbstraction parseOptional(SAXEventStream sxs,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomXmlException, TdomContentException
  {
    // Yields null when the next start element is not genericAbstraction.
    return lookahead(sxs, extension, false)
        ? parse(sxs, extension, plist) : null;
  }


  /** Look-ahead on the SAX event stream. */
  static boolean lookahead(final SAXEventStream sxs,
      final Extension extension,
      boolean fail)
  {
    // The answer depends only on whether the next start element carries this type's name.
    if (!sxs.lookaheadStartElement(name))
      return false;
    else
      return true;
  }


  /** Parser from the SAX event stream, with parse listener support. */
  public static Element_genericAbstraction parse(SAXEventStream sxs,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomXmlException, TdomContentException
  {
    // Locations taken before the start tag and again before the end tag give the node's span.
    final Location startlocation = sxs.getLocation();
    // matching of start tag
    matchStartElement(sxs, name);
    // extract leading ethereals
    final List ethereals =
        extractEthereals(sxs);
    // content: generic variables
    final Element_genericVariable[] variables =
        Element_genericVariable.parseStar(sxs, extension, plist);
    // matching of end tag
    final Location endlocation = sxs.getLocation();
    // After the run of variables only the end tag is accepted; an element of another type here is
    // left to matchEndElement to reject.
    matchEndElement(sxs, Element_genericAbstraction.name);
    // create node
    Element_genericAbstraction result = new Element_genericAbstraction(variables);
    // set location
    result.setLocation(startlocation, endlocation);
    // embed isolated ethereals
    if (!ethereals.isEmpty()) {
      // Ethereals right after the start tag become preceding ethereals, while those after the end
      // tag become trailing ones below.
      result.getPrecedingEthereals().addAll(ethereals);
    }
    // embed trailing ethereals
    final List ttethereals = extractEthereals(sxs);
    if (!ttethereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(ttethereals);
    }
    if (plist != null) {
      // The listener receives the finished node, after its variables, location and ethereals are
      // set; a null listener is allowed.
      plist.element(result);
    }
    return result;
  }


  /**
   * Semiparses zero or more consecutive elements of this type from the
   * intermediate content stream.
   */
  static Element_genericAbstraction[] semiparseStar(final LookaheadIterator<?
      extends Element> content)
      throws TdomContentException
  {
    // Stops at the end or at the first element of another type; for (a, a, v), with a of this type
    // and v a genericVariable, it returns two elements and leaves v unread.
    List<Element_genericAbstraction> result = new ArrayList<>();
    while (lookahead(content, false)) {
      Element_genericAbstraction item = semiparse(content);
      result.add(item);
    }
    return result.toArray(new Element_genericAbstraction[result.size()]);
  }


  /**
   * Semiparses one or more consecutive elements of this type from the
   * intermediate content stream.
   */
  static Element_genericAbstraction[] semiparsePlus(final LookaheadIterator<?
      extends Element> content)
      throws TdomContentException
  {
    List<Element_genericAbstraction> result = new ArrayList<>();
    // semiparse runs first, so an empty iterator throws TdomContentEndException and a foreign
    // first element throws TdomContentException.
    do {
      Element_genericAbstraction item = semiparse(content);
      result.add(item);
    } while (lookahead(content, false));
    return result.toArray(new Element_genericAbstraction[result.size()]);
  }


  /**
   * Semiparses an element of this type if one is at the look-ahead position
   * of the intermediate content stream, otherwise returns null.
   */
  @Opt()
  static Element_genericAbstraction semiparseOptional(final LookaheadIterator<?
      extends Element> content)
      throws TdomContentException
  {
    // Null means no genericAbstraction is next; nothing is consumed in that case.
    Element_genericAbstraction result =
        (lookahead(content, false)) ? semiparse(content) : null;
    return result;
  }


  /**
   * Replies true if an element of this type is at the look-ahead position
   * of the intermediate content stream.
   */
  static boolean lookahead(final LookaheadIterator<? extends Element>
      content,
      final boolean abortOnNonConforming)
  {
    if (!content.hasNext()) {
      return false;
    }
    // Peeks at the next element without consuming it; only its tag index decides the answer.
    Element e = content.lookahead(0);
    if (e.getTagIndex() == Element_genericAbstraction.TAG_INDEX) {
      return true;
    }
    return false;
  }


  /**
   * Takes the next element from the intermediate content stream; fails if
   * there is none or if it is of another type.
   */
  static Element_genericAbstraction semiparse(final LookaheadIterator<? extends
      Element> content)
      throws TdomContentException
  {
    if (!content.hasNext()) {
      // Exhaustion is reported with the end-specific exception, separate from the mismatch below.
      throw new TdomContentEndException(null);
    }
    Element e = content.lookahead(0);
    if (e.getTagIndex() == Element_genericAbstraction.TAG_INDEX) {
      // The cast follows from the matching tag index, and next() runs only then, so a mismatch
      // leaves the iterator unchanged.
      return (Element_genericAbstraction) content.next();
    }
    throw new TdomContentException(null, e.getName());
  }


  @Override()
  public void host(Visitor visitor)
  {
    // Dispatches only this node to its Visitor overload; the variables are visited separately
    // through visitElems_1_genericVariable.
    visitor.visit(this);
  }


  @Override()
  public void identify(BaseMatcher matcher)
  {
    // Same dispatch for matchers, so the action overload for Element_genericAbstraction is chosen.
    matcher.action(this);
  }


  /**
   * Holds the genericVariable children in document order; the array may be empty.
   */
  Element_genericVariable[] elems_1_genericVariable;


  /**
   * Shared empty array for the no-argument constructor; set clones it, so no node stores this
   * shared instance.
   */
  private static final Element_genericVariable[] ZERO_CONSTRUCTOR_ARG =
      new Element_genericVariable[] {
          };


  public Element_genericAbstraction()
  {
    this(Element_genericAbstraction.ZERO_CONSTRUCTOR_ARG);
  }


  @Undocumented()
  public Element_genericVariable[] getElems_1_genericVariable()
  {

    // Returns the stored array itself, not a copy, so writes into it change this node.
    return elems_1_genericVariable;
  }


  @Undocumented()
  public Element_genericVariable getElem_1_genericVariable(int index)
  {

    // The index must lie between zero and count minus one, or the array access throws
    // ArrayIndexOutOfBoundsException.
    return elems_1_genericVariable[index];
  }


  public int countElems_1_genericVariable()
  {

    // Zero for a node without variables.
    return elems_1_genericVariable.length;
  }


  @Undocumented()
  public void visitElems_1_genericVariable(Visitor visitor)
  {
    // Visits each variable in index order, reading the length once before the loop.
    for (int i = 0, l = elems_1_genericVariable.length; i < l; ++i) {
      visitor.visit(elems_1_genericVariable[i]);
    }
  }


  @Undocumented()
  public Element_genericVariable setElem_1_genericVariable(int index, final Element_genericVariable
      elem)
  {

    // Reading the old entry first means a bad index throws before the new element is checked or
    // stored.
    Element_genericVariable result = getElem_1_genericVariable(index);
    // checkStrict checks the single new element, whereas whole arrays go through checkStar.
    elems_1_genericVariable[index] =
        checkStrict("newElem_1_genericVariable", elem);
    return result;
  }


  @Undocumented()
  public Element_genericVariable[] setElems_1_genericVariable(final Element_genericVariable... elems)
  {

    // The previous array is returned as it was, and the new one is cloned and checked before it
    // replaces it.
    Element_genericVariable[] result = elems_1_genericVariable;
    elems_1_genericVariable =
        checkStar("newElems_1_genericVariable", elems.clone());
    return result;
  }


  public final Element_genericAbstraction checkRequiredAttrs()
  {

    // No attributes are declared for this type, so nothing is checked and the node is returned for
    // chaining.
    return this;
  }


  @Undocumented()
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo pairing the element name with this class is built on every call.
    return new TypedDTD.ElementInfo(Element_genericAbstraction.name, Element_genericAbstraction.class);
  }


}
