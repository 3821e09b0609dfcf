/*
 * Represents a reflist node whose content is one or more reference child elements, kept in the
 * elems_1_reference array. It offers the same construction routes as the reference node: direct,
 * DOM with DTD content mapping, SAX stream with lookahead, semiparsing of existing children, and
 * binary decoding. For its children it calls into Element_reference's static parsePlus,
 * semiparsePlus, parse closure and decode closure, so the rules that class enforces for each child
 * apply here too. Cached static closures let enclosing content models build reflist nodes without
 * knowing this concrete type.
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
 * Node type for the reflist element, recognised at run time by its tag index rather than by an
 * instanceof test.
 */
@User
public class Element_reflist extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /* Static tag index specification */
  public static final int TAG_INDEX = 75;

  /* Components */
  Element_reference[] elems_1_reference;

  /* Tag name and namespace parts */
  public static final String TAG_NAME = "reflist";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /* Tag name */
  public static final NamespaceName name = new NamespaceName("reflist");

  /* Private constructor argument */
  private static final Element_reference[] ZERO_CONSTRUCTOR_ARG = new Element_reference[0];

  /* *ParsingConstructor* singleton, created lazily */
  private
  static TypedContent.ParsingConstructor<
      ? extends Element_reflist,
      Element,
      Extension,
      RuntimeException> parseClosure;

  /* *DecodingConstructor* singleton, created lazily */
  private
  static TypedContent.DecodingConstructor<
      ? extends Element_reflist,
      Extension,
      RuntimeException> decodeClosure;

  /* Public constructor */
  public Element_reflist(Element_reference... constructorElements) {
    // Sets the fixed tag name, then routes the children through set, so the array is cloned and
    // checked as on any later update.
    super(name);
    set(constructorElements);
  }

  /* Constructor from DOM element */
  private Element_reflist(
      org.w3c.dom.Element constructorElement,
      Element.Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException
  {
    // DOM route: the DTD maps the element's children to a content mapping, and the parse closure
    // of the reference class builds each child from it.
    super(constructorElement);
    ContentMapping contentMapping = DTD.dtd.parseContent(constructorElement);
    // Assigned directly rather than through set, so this array is neither cloned nor passed to
    // checkPlus.
    this.elems_1_reference = TypedElement.parsePlus(
        Element_reference.getParseClosure(),
        contentMapping,
        extension,
        parseListener,
        Element_reference.class);
  }

  /* Constructor from content mapping */
  Element_reflist(
      ContentMapping constructorElement,
      Element.Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException
  {
    // Takes the DOM element held by the mapping and hands it to the DOM constructor.
    this(extractElement(constructorElement), extension, parseListener);
  }

  /* Public constructor (empty) */
  public Element_reflist() {
    // Passes the shared zero-length array; set clones it, so nodes never hold that shared
    // instance.
    this(ZERO_CONSTRUCTOR_ARG);
  }


 /**
  * Common body of the semiparsing constructors; the extra dummy argument only separates its
  * signature from the public Element varargs constructor.
  */
 private 
  // semiparsing constructor
  @SuppressWarnings("All")
  @SafeVarargs
  Element_reflist(TypedAttribute.__PreAtts dummyarg, Element... semiparseables)
  throws TdomContentException
  {
    // For children reference, reference, then a child whose tag index is not 58,
    // Element_reference.semiparsePlus takes the first two and stops at the third. With no children
    // at all, it throws TdomContentEndException.
    super(Element_reflist.name);
    // Semiparse plus-content:
    LookaheadIterator<Element> iter = new LookaheadIterator(semiparseables);
    set(Element_reference.semiparsePlus(iter));
    // Check that all children are consumed:
    if (iter.hasNext()) {
        // After the reference run, any remaining child means the content is invalid; the first
        // leftover child's name is reported and no node is returned.
        throw new TdomContentException(null, iter.next().getName());
    }
  }

  /* Semiparsing constructor */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_reflist(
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
  public Element_reflist(Element... elems_1_reference)
  throws TdomContentException {
    // Delegates with no attributes, so initAttrsSafe is never called on this path.
    this(TypedAttribute.__preAtts, elems_1_reference);
  }

  /* Set the entity */
  public void set(Element_reference... elems_1_reference) {
    // Cloning before the check means the stored array is not the caller's, so later writes by the
    // caller leave this node unchanged.
    this.elems_1_reference = checkPlus("elems_1_reference", elems_1_reference.clone());
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension extension)
  throws IOException {
    // Writes only the reference children; the class has no attribute fields to serialise.
    encodePlus(false, elems_1_reference, out, extension);
  }

  static Element_reflist decode(DecodingInputStream in, Extension extension)
  throws IOException, TdomContentException {
    // Children are read back through the decode closure of the reference class and stored through
    // the public constructor, so set's clone and check apply.
    return new Element_reflist(decodePlus(
        Element_reference.getDecodeClosure(),
        in,
        extension,
        Element_reference.class));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    // Adds each child to the list in array order, without adding this node.
    for (Element_reference elem: elems_1_reference) {
      list.add(elem);
    }
  }

  /* Tag index for runtime switch */
  @Override
  public final int getTagIndex() {
    // Supplies the constant that the reflist semiparse guard compares with.
    return Element_reflist.TAG_INDEX;
  }

  @User
  public Element_reference[] getElems_1_reference() {
    // Hands out the internal array itself; writes through it skip checkPlus and change this node.
    return elems_1_reference;
  }

  @User
  public Element_reference getElem_1_reference(int i) {
    // Direct array access: indices outside the array throw ArrayIndexOutOfBoundsException.
    return elems_1_reference[i];
  }

  public int countElems_1_reference() {
    return elems_1_reference.length;
  }

  @User
  public void visitElems_1_reference(Visitor visitor) {
    // Calls visit for each child from index zero upward.
    for (int i=0; i<elems_1_reference.length; i++) {
      visitor.visit(elems_1_reference[i]);
    }
  }

  @User
  public Element_reference setElem_1_reference(int i, Element_reference newElem_1_reference) {
    // The old child is fetched first, so an invalid index throws before anything is replaced.
    Element_reference oldElem_1_reference = getElem_1_reference(i);
    // Replaces one slot after checkStrict; the number of children is unchanged.
    this.elems_1_reference[i] = checkStrict("newElem_1_reference", newElem_1_reference);
    return oldElem_1_reference;
  }

  @User
  public Element_reference[] setElems_1_reference(Element_reference... newElems_1_reference) {
    // Saves the current array for the caller, then installs a checked clone of the new one.
    Element_reference[] oldElems_1_reference = this.elems_1_reference;
    this.elems_1_reference = checkPlus("newElems_1_reference", newElems_1_reference.clone());
    return oldElems_1_reference;
  }

  /* Parse method for tree builders */
  static Element_reflist parse(
      org.w3c.dom.Element constructorElement,
      Element.Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException
  {
    // Static factory for tree builders working from a DOM element.
    return new Element_reflist(
        constructorElement,
        extension,
        parseListener);
  }

  /* Parse method for tree builders */
  static Element_reflist parse(
      ContentMapping constructorElement,
      Element.Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException
  {
    return new Element_reflist(
        constructorElement,
        extension,
        parseListener);
  }

  /* ParsingConstructor getter */
  static TypedContent.ParsingConstructor<
      ? extends Element_reflist,
      Element,
      Extension,
      RuntimeException> getParseClosure()
  {
    // Created on the first call and stored, so every later call returns that same closure object.
    if (parseClosure == null)
      parseClosure =
        new TypedContent.ParsingConstructor<
            Element_reflist,
            Element,
            Extension,
            RuntimeException>() {

          @Override
          public Element_reflist newInstance(
              ContentMapping constructorElement,
              Extension extension,
              TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException
          {
            // Delegates mapping-based creation to the ContentMapping parse.
            return Element_reflist.parse(
                constructorElement,
                extension,
                parseListener);
          }

          @Override
          public Element_reflist newInstance(
              SAXEventStream in,
              Extension extension,
              TypedNode.ParseListener<Element> parseListener)
          throws TdomXmlException, TdomContentException
          {
            // Delegates stream-based creation to the SAX parse below.
            return Element_reflist.parse(
                in,
                extension,
                parseListener);
          }

        };
    return parseClosure;
  }

  /* DecodingConstructor getter */
  static TypedContent.DecodingConstructor<
      ? extends Element_reflist,
      Extension,
      RuntimeException> getDecodeClosure()
  {
    // Lazy caching like the parse closure, applied to the decode closure.
    if (decodeClosure == null)
      decodeClosure =
        new TypedContent.DecodingConstructor<
            Element_reflist,
            Extension,
            RuntimeException>() {

          @Override
          public Element_reflist newInstance(DecodingInputStream in, Extension extension)
          throws IOException, TdomContentException
          {
            return Element_reflist.decode(in, extension);
          }

        };
    return decodeClosure;
  }

  /* Lookahead star for tree builders */
  static Element_reflist[] parseStar(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_reflist> list = new ArrayList();
    // Parses while the next event is a reflist start tag; returns an empty array if the first
    // check fails.
    while (lookahead(in, extension, false))
      list.add(parse(in, extension, parseListener));
    return list.toArray(new Element_reflist[list.size()]);
  }

  /* Lookahead plus for tree builders */
  static Element_reflist[] parsePlus(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_reflist> list = new ArrayList();
    // Parses one reflist before checking anything, so one occurrence is required; for two reflist
    // siblings followed by other content, the loop body runs twice.
    do {
      list.add(parse(in, extension, parseListener));
    } while (lookahead(in, extension, false));
    return list.toArray(new Element_reflist[list.size()]);
  }

  /* Lookahead optional for tree builders */
  static Element_reflist parseOptional(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException
  {
    // Returns null when no reflist start tag comes next.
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
    // Only the upcoming start tag's name decides the result; extension and ignore are not read.
    if (in.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  /* Parse method (node only) */
  public static Element_reflist parse(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException
  {
    // Start and end locations are taken just before their tags are matched, bracketing the node
    // from its start tag to the start of its end tag.
    Location startloc = in.getLocation();
    matchStartElement(in, name);
    // Ethereals that directly follow the start tag are collected for attachment as preceding
    // ethereals of this node.
    List pre = extractEthereals(in);
    // Element_reference.parsePlus requires at least one reference, and each reference's parse
    // notifies the listener before returning, so the listener sees every reference before this
    // reflist.
    Element_reference[] elems_1_reference = Element_reference.parsePlus(in, extension, parseListener);
    Location endloc = in.getLocation();
    matchEndElement(in, name);
    // Uses the public constructor, so the parsed references pass through set's clone and check.
    Element_reflist node = new Element_reflist(elems_1_reference);
    node.setLocation(startloc, endloc);
    if (!pre.isEmpty())
      node.getPrecedingEthereals().addAll(pre);
    // Ethereals after the end tag are attached to this node as trailing ethereals.
    List post = extractEthereals(in);
    if (!post.isEmpty())
      node.getEtherealContainer().getTrailingEthereals().addAll(post);
    /* notify listener */
    if (parseListener != null)
      parseListener.element(node);
    // Returns the node only after the listener, if one is given, has been told about it.
    return node;
  }

  /* Semiparse star */
  static Element_reflist[] semiparseStar(
      LookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    ArrayList<Element_reflist> list = new ArrayList();
    // Zero or more: stops at the first element whose tag index is not 75 and returns what was
    // collected, possibly nothing.
    while (lookahead(iter, false))
      list.add(semiparse(iter));
    return list.toArray(new Element_reflist[list.size()]);
  }

  /* Semiparsing plus */
  static Element_reflist[] semiparsePlus(
      LookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    ArrayList<Element_reflist> list = new ArrayList();
    // Semiparses once before the guard, so an empty iterator or a head of another kind causes an
    // exception from semiparse.
    do {
      list.add(semiparse(iter));
    } while (lookahead(iter, false));
    return list.toArray(new Element_reflist[list.size()]);
  }

  /* Semiparse optional */
  @Opt
  static Element_reflist semiparseOptional(
      LookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    // Returns null instead of throwing when the head is not a reflist.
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
    // Checks the head without consuming it; the ignore argument plays no part.
    return iter.hasNext()
        && iter.lookahead(0).getTagIndex()==Element_reflist.TAG_INDEX;
  }

  /* Semiparse method */
  static Element_reflist semiparse(
      LookaheadIterator<? extends Element> iter)
  throws TdomContentException
  {
    // With no element left, the end-of-content exception is thrown instead of a wrong-element one.
    if (!iter.hasNext())
      throw new TdomContentEndException(null);
    Element semielem = iter.lookahead(0);
    // Consumes and casts the head only when its tag index matches; a mismatch leaves the head in
    // place and puts its name in the exception.
    if (semielem.getTagIndex() == Element_reflist.TAG_INDEX)
      return (Element_reflist) iter.next();
    throw new TdomContentException(null, semielem.getName());
  }

  /* Visitor double dispatch */
  @Override
  public void host(Visitor visitor) {
    // Passing this as the static type lets the visitor choose its overload for reflist nodes.
    visitor.visit(this);
  }

  /* Matchable double dispatch */
  @Override
  public void identify(BaseMatcher dispatcher) {
    // Lets the matcher choose its action overload for reflist nodes.
    dispatcher.action(this);
  }

  /* Attribute initialization verifier */
  public final Element_reflist checkRequiredAttrs() {
    // There are no attribute fields to check, so the node is returned unchanged.
    return this;
  }

  /* Interface info for tree transformation */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Each call builds a fresh info object pairing the reflist tag name with this class.
    return new TypedDTD.ElementInfo(
        Element_reflist.name,
        Element_reflist.class);
  }

}
