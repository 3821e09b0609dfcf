/*
 * Represents a reference node in a typed XML tree whose content is one or more ident child
 * elements, held in the elems_1_ident array. Nodes are built in one of five ways: direct
 * construction, from a DOM element mapped through the DTD, from a SAX event stream read with
 * one-element lookahead, by semiparsing child elements that already exist, or by binary decoding.
 * Each of these fills elems_1_ident. The SAX and semiparse routes share one pattern: a lookahead
 * guard decides, then parse or semiparse consumes. Parse and decode closures are created lazily
 * and cached in static fields, so enclosing content models can request reference nodes through a
 * common interface.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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

/**
 * Node type for the reference element; its tag index lets other code recognise it by comparing
 * integers, which is how the semiparse guard below tells it apart from other Element subclasses.
 */
@User
public class Element_reference extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /* Static tag index specification */
  public static final int TAG_INDEX = 58;

  /* Components */
  Element_ident[] elems_1_ident;

  /* Tag name and namespace parts */
  public static final String TAG_NAME = "reference";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /* Tag name */
  public static final NamespaceName name = new NamespaceName("reference");

  /* Private constructor argument */
  private static final Element_ident[] ZERO_CONSTRUCTOR_ARG = new Element_ident[0];

  /* *ParsingConstructor* singleton, created lazily */
  private
  static TypedContent.ParsingConstructor<
      ? extends Element_reference,
      Element,
      Extension,
      RuntimeException> parseClosure;

  /* *DecodingConstructor* singleton, created lazily */
  private
  static TypedContent.DecodingConstructor<
      ? extends Element_reference,
      Extension,
      RuntimeException> decodeClosure;

  /* Public constructor */
  public Element_reference(Element_ident... constructorElements) {
    // Sets the fixed tag name, then stores the children through set, so construction clones and
    // checks them exactly as a later update would.
    super(name);
    set(constructorElements);
  }

  /* Constructor from DOM element */
  private Element_reference(
      org.w3c.dom.Element constructorElement,
      Element.Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException
  {
    // DOM route: the base class receives the element, and the DTD turns its child nodes into a
    // content mapping that the ident parse closure then reads.
    super(constructorElement);
    ContentMapping contentMapping = DTD.dtd.parseContent(constructorElement);
    // The field is assigned directly here, not through set, so this array is neither cloned nor
    // passed through checkPlus.
    this.elems_1_ident = TypedElement.parsePlus(
        Element_ident.getParseClosure(),
        contentMapping,
        extension,
        parseListener,
        Element_ident.class);
  }

  /* Constructor from content mapping */
  Element_reference(
      ContentMapping constructorElement,
      Element.Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException
  {
    // Takes the DOM element out of the mapping and reuses the DOM constructor for it.
    this(extractElement(constructorElement), extension, parseListener);
  }

  /* Public constructor (empty) */
  public Element_reference() {
    // Passes the shared zero-length array; because set clones it, that shared instance is never
    // stored in any node.
    this(ZERO_CONSTRUCTOR_ARG);
  }


 /**
  * Shared body of the semiparsing constructors; the dummy argument only gives it a signature
  * distinct from the public Element varargs constructor, so both public forms can delegate here.
  */
 private 
  // semiparsing constructor
  @SuppressWarnings("All")
  @SafeVarargs
  Element_reference(TypedAttribute.__PreAtts dummyarg, Element... semiparseables)
  throws TdomContentException
  {
    super(Element_reference.name);
    // Semiparse plus-content:
    LookaheadIterator<Element> iter = new LookaheadIterator(semiparseables);
    set(Element_ident.semiparsePlus(iter));
    // Check that all children are consumed:
    if (iter.hasNext()) {
        // Any child left after the ident run is not allowed in this content; the first one left
        // over is named in the exception, so construction fails instead of silently dropping it.
        throw new TdomContentException(null, iter.next().getName());
    }
  }

  /* Semiparsing constructor */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_reference(
          @Opt Attributes atts,
          Element... semiparseables)
  throws TdomContentException
  {
    // delegate, then init if necessary:
    this(TypedAttribute.__preAtts, semiparseables);
    // if attrs available, init them:
    if (atts != null)
        initAttrsSafe(null, null, atts);
  }

  /* Constructor for semiparsers, without attributes */
  @SafeVarargs
  public Element_reference(Element... elems_1_ident)
  throws TdomContentException {
    // Same as the Attributes form with no attributes, so attribute initialisation is skipped
    // entirely.
    this(TypedAttribute.__preAtts, elems_1_ident);
  }

  /* Set the entity */
  public void set(Element_ident... elems_1_ident) {
    // The array is cloned before it is checked, so the caller's array is not the one kept, and
    // later writes to it do not change this node.
    this.elems_1_ident = checkPlus("elems_1_ident", elems_1_ident.clone());
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension extension)
  throws IOException {
    // Only the children are serialised; the class holds no attribute fields to write.
    encodePlus(false, elems_1_ident, out, extension);
  }

  static Element_reference decode(DecodingInputStream in, Extension extension)
  throws IOException, TdomContentException {
    // Decoded children go through the public constructor and therefore through the clone and check
    // in set.
    return new Element_reference(decodePlus(
        Element_ident.getDecodeClosure(),
        in,
        extension,
        Element_ident.class));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    // Appends the children in array order; the node itself is not added to the list.
    for (Element_ident elem: elems_1_ident) {
      list.add(elem);
    }
  }

  /* Tag index for runtime switch */
  @Override
  public final int getTagIndex() {
    // Returns the constant that the semiparse guard and semiparse compare against.
    return Element_reference.TAG_INDEX;
  }

  @User
  public Element_ident[] getElems_1_ident() {
    // Returns the live internal array, so writes through it bypass checkPlus and change this node
    // directly.
    return elems_1_ident;
  }

  @User
  public Element_ident getElem_1_ident(int i) {
    // Plain array access: an index outside zero to count minus one throws
    // ArrayIndexOutOfBoundsException.
    return elems_1_ident[i];
  }

  public int countElems_1_ident() {
    return elems_1_ident.length;
  }

  @User
  public void visitElems_1_ident(Visitor visitor) {
    // Calls visit with each child in index order.
    for (int i=0; i<elems_1_ident.length; i++) {
      visitor.visit(elems_1_ident[i]);
    }
  }

  @User
  public Element_ident setElem_1_ident(int i, Element_ident newElem_1_ident) {
    // Reading the old child first makes a bad index fail before the array is touched.
    Element_ident oldElem_1_ident = getElem_1_ident(i);
    // Only this slot is replaced, with the value passed through checkStrict; the array length
    // stays the same.
    this.elems_1_ident[i] = checkStrict("newElem_1_ident", newElem_1_ident);
    return oldElem_1_ident;
  }

  @User
  public Element_ident[] setElems_1_ident(Element_ident... newElems_1_ident) {
    // The previous array is kept to be returned; the new one is cloned and checked just as in set.
    Element_ident[] oldElems_1_ident = this.elems_1_ident;
    this.elems_1_ident = checkPlus("newElems_1_ident", newElems_1_ident.clone());
    return oldElems_1_ident;
  }

  /* Parse method for tree builders */
  static Element_reference parse(
      org.w3c.dom.Element constructorElement,
      Element.Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException
  {
    // Static factory that tree builders use for the DOM route.
    return new Element_reference(
        constructorElement,
        extension,
        parseListener);
  }

  /* Parse method for tree builders */
  static Element_reference parse(
      ContentMapping constructorElement,
      Element.Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException
  {
    return new Element_reference(
        constructorElement,
        extension,
        parseListener);
  }

  /* ParsingConstructor getter */
  static TypedContent.ParsingConstructor<
      ? extends Element_reference,
      Element,
      Extension,
      RuntimeException> getParseClosure()
  {
    // Built on first request and cached in the static field, so later calls return the same
    // closure object.
    if (parseClosure == null)
      parseClosure =
        new TypedContent.ParsingConstructor<
            Element_reference,
            Element,
            Extension,
            RuntimeException>() {

          @Override
          public Element_reference newInstance(
              ContentMapping constructorElement,
              Extension extension,
              TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException
          {
            // Mapping-based creation, delegating to the ContentMapping parse.
            return Element_reference.parse(
                constructorElement,
                extension,
                parseListener);
          }

          @Override
          public Element_reference newInstance(
              SAXEventStream in,
              Extension extension,
              TypedNode.ParseListener<Element> parseListener)
          throws TdomXmlException, TdomContentException
          {
            // Stream-based creation, delegating to the SAX parse method below.
            return Element_reference.parse(
                in,
                extension,
                parseListener);
          }

        };
    return parseClosure;
  }

  /* DecodingConstructor getter */
  static TypedContent.DecodingConstructor<
      ? extends Element_reference,
      Extension,
      RuntimeException> getDecodeClosure()
  {
    // Same lazy caching as the parse closure, here for the binary decode route.
    if (decodeClosure == null)
      decodeClosure =
        new TypedContent.DecodingConstructor<
            Element_reference,
            Extension,
            RuntimeException>() {

          @Override
          public Element_reference newInstance(DecodingInputStream in, Extension extension)
          throws IOException, TdomContentException
          {
            return Element_reference.decode(in, extension);
          }

        };
    return decodeClosure;
  }

  /* Lookahead star for tree builders */
  static Element_reference[] parseStar(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_reference> list = new ArrayList();
    // Zero or more: the guard is checked before each parse, so when the next event is not a
    // reference start tag the result is an empty array.
    while (lookahead(in, extension, false))
      list.add(parse(in, extension, parseListener));
    return list.toArray(new Element_reference[list.size()]);
  }

  /* Lookahead plus for tree builders */
  static Element_reference[] parsePlus(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_reference> list = new ArrayList();
    // One or more: the first element is parsed with no guard, so a missing reference is left to
    // parse to reject. For three reference elements followed by another tag, parse runs three
    // times and the fourth guard returns false.
    do {
      list.add(parse(in, extension, parseListener));
    } while (lookahead(in, extension, false));
    return list.toArray(new Element_reference[list.size()]);
  }

  /* Lookahead optional for tree builders */
  static Element_reference parseOptional(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException
  {
    // Returns null, not an empty node, when the next element is not a reference.
    if (lookahead(in, extension, false))
      return parse(in, extension, parseListener);
    else
      return null;
  }

  /* Lookahead guard for lookahead closure */
  static boolean lookahead(
      SAXEventStream in,
      Extension extension,
      boolean ignore)
  {
    // The extension and ignore arguments are not used; the answer depends only on whether the next
    // event is a start tag named reference.
    if (in.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  /* Parse method (node only) */
  public static Element_reference parse(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException
  {
    // The start location is taken before the start tag is matched, and the end location before the
    // end tag is matched, so the node's span runs from its start tag to where its end tag begins.
    Location startloc = in.getLocation();
    matchStartElement(in, name);
    // Ethereal items that follow the start tag are collected now and attached as preceding
    // ethereals once the node exists.
    List pre = extractEthereals(in);
    // The children receive the same listener, and they are parsed before this node is created.
    Element_ident[] elems_1_ident = Element_ident.parsePlus(in, extension, parseListener);
    Location endloc = in.getLocation();
    matchEndElement(in, name);
    // Built through the public constructor, so the parsed children pass through set.
    Element_reference node = new Element_reference(elems_1_ident);
    node.setLocation(startloc, endloc);
    if (!pre.isEmpty())
      node.getPrecedingEthereals().addAll(pre);
    // Ethereal items after the end tag are taken here and attached as trailing ethereals of this
    // node.
    List post = extractEthereals(in);
    if (!post.isEmpty())
      node.getEtherealContainer().getTrailingEthereals().addAll(post);
    /* notify listener */
    if (parseListener != null)
      parseListener.element(node);
    return node;
  }

  /* Semiparse star */
  static Element_reference[] semiparseStar(
      LookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    ArrayList<Element_reference> list = new ArrayList();
    // Takes elements from the iterator while its head has this tag index; if the first one does
    // not match, the result is an empty array.
    while (lookahead(iter, false))
      list.add(semiparse(iter));
    return list.toArray(new Element_reference[list.size()]);
  }

  /* Semiparsing plus */
  static Element_reference[] semiparsePlus(
      LookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    ArrayList<Element_reference> list = new ArrayList();
    // At least one: semiparse runs before any guard, so an empty iterator raises
    // TdomContentEndException and a head of another kind raises TdomContentException.
    do {
      list.add(semiparse(iter));
    } while (lookahead(iter, false));
    return list.toArray(new Element_reference[list.size()]);
  }

  /* Semiparse optional */
  @Opt
  static Element_reference semiparseOptional(
      LookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }

  /* Semiparse guard */
  static boolean lookahead(
      LookaheadIterator<? extends Element> iter,
      boolean ignore)
  {
    // Peeks without consuming; the ignore flag is not used.
    return iter.hasNext()
        && iter.lookahead(0).getTagIndex()==Element_reference.TAG_INDEX;
  }

  /* Semiparse method */
  static Element_reference semiparse(
      LookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    // An exhausted iterator is reported as an end-of-content error, which is distinct from a
    // wrong-element error.
    if (!iter.hasNext())
      throw new TdomContentEndException(null);
    Element semielem = iter.lookahead(0);
    // The head is consumed only when its tag index matches, and that match is what the cast relies
    // on; otherwise the head stays in place and its name goes into the exception.
    if (semielem.getTagIndex() == Element_reference.TAG_INDEX)
      return (Element_reference) iter.next();
    throw new TdomContentException(null, semielem.getName());
  }

  /* Visitor double dispatch */
  @Override
  public void host(Visitor visitor) {
    // Double dispatch: calling visit with this static type selects the visitor's overload for
    // reference nodes.
    visitor.visit(this);
  }

  /* Matchable double dispatch */
  @Override
  public void identify(BaseMatcher dispatcher) {
    // Double dispatch for matchers: action is called with this static type, so the overload for
    // reference nodes is chosen.
    dispatcher.action(this);
  }

  /* Attribute initialization verifier */
  public final Element_reference checkRequiredAttrs() {
    // The class holds no attribute fields, so there is nothing to verify and the node itself is
    // returned.
    return this;
  }

  /* Interface info for tree transformation */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Creates a new info object on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(
        Element_reference.name,
        Element_reference.class);
  }

}
