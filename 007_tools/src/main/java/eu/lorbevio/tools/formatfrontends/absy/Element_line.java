/*
 * Models an XML element "line" whose content is a sequence of block children, kept in one array in
 * document order. The array can be filled in four ways: the typed constructor, a DOM parse through
 * the content mapping, a streaming parse of SAX events, and a semi-parse that takes already built
 * elements from a lookahead iterator. The same array is written by encode, read back by decode,
 * exposed through indexed getters and setters, and walked by visitors. Lookahead by name or tag
 * index decides when the star, plus and optional helpers take another line, and lazily built parse
 * and decode closures let generic code build instances.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Represents elements of type
 * "{@value eu.lorbevio.tools.formatfrontends.absy.Element_line#TAG_NAME}".
 */

@User
@SuppressWarnings("all")
public class Element_line extends Element
  implements Visitable<Visitor>,
             Matchable<BaseMatcher>
{
  /**
   * Reports whether the next SAX event starts an element with this name; pDummy is never read and
   * only tells the overloads apart.
   */
  static boolean lookahead(SAXEventStream pIn, Extension pContext, boolean pDummy) {
    if (pIn.lookaheadStartElement(Element_line.name)) {
      return true;
    } else {
      return false;
    }
  }
  /**
   * Checks the tag index of the first pending element rather than its name; on an exhausted
   * iterator && stops before lookahead(0) is called, so the result is false.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> pIn, boolean pDummy) {
    if (pIn.hasNext() && pIn.lookahead(0).getTagIndex() == Element_line.TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }
  /** (index of) class as a terminal*/
  public static final int TAG_INDEX = 23;

  /** tag name of class */
  public static final String TAG_NAME = "line";

  /** The namespace URI of this element */
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * The one NamespaceName used to construct, look ahead for, match start and end tags of, and name
   * this element in error messages.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Blocks in document order; replaced by set and setElems_1_block, changed per slot by
   * setElem_1_block, filled directly by the DOM constructor, and handed out as the live array by
   * getElems_1_block.
   */
  Element_block[] elems_1_block;

  /** the type-safe constructor */

  public Element_line(Element_block... elemsa_1) {
  super(name);
    // The hook runs before the children are stored; the streaming parse overrides it to apply the
    // attributes captured from the start tag.
    initAttrs();
    this.set(elemsa_1);
  }

  /**
   * DOM route: DTD.dtd.parseContent maps the DOM children, and TypedElement.parsePlus builds the
   * block array from that mapping through Element_block's parse closure, passing pPL along.
   */
  private Element_line(org.w3c.dom.Element pCon, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    super(pCon);
    ContentMapping childMap_ = DTD.dtd.parseContent(pCon);
    this.elems_1_block =
      TypedElement.parsePlus(
        Element_block.getParseClosure(),
        childMap_,
        pContext,
        pPL,
        Element_block.class);
  }

  /**
   * Pulls the DOM element out of the content mapping and delegates to the DOM constructor above.
   */
  Element_line(ContentMapping childMap_, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    this(
      extractElement(childMap_),
      pContext,
      pPL);
  }

  /** the empty constructor */

  public Element_line() {
    // Passes a zero-length block array to the typed constructor; whether an empty line is accepted
    // is left to checkPlus in set.
    this(ZERO_CONSTRUCTOR_ARG);
  }

  /**
   * Shared zero-length array; set clones its argument, so this array itself is never stored in an
   * instance.
   */
  private static final Element_block[] ZERO_CONSTRUCTOR_ARG = {};

  /** the semi-parsing constructor */

  public @SafeVarargs Element_line(Element... pChildren) throws TDOMException {
    // Null attributes make the constructor below skip initAttrs(Attributes).
    this((org.xml.sax.Attributes)null, pChildren);
  }

  /** the semi-parsing constructor, with attributes */

  @SemiparsingConstructor
  public @SafeVarargs Element_line(org.xml.sax.Attributes pAtts, Element... pChildren) throws TDOMException {
  super(name);
    // Caller-given attributes are applied first, then the no-argument hook runs.
    if (pAtts!=null) {
      this.initAttrs(pAtts);
    }
    initAttrs();
    // Children are consumed left to right: semiparsePlus takes the leading block elements and
    // throws if the first child is not a block.
    LookaheadIterator<Element> lia = new LookaheadIterator<>(pChildren);
    Element_block[] elems_1_block = Element_block.semiparsePlus(lia);
    this.set(
      elems_1_block
    );
    // Anything left after the blocks is rejected; for children (block, block, line) the message is
    // "expected end, found <" followed by the line's name and ">".
    if (lia.hasNext()) throw new TDOMException("expected end, found <"+lia.next().getName()+">");
  }

  public void set(Element_block... elemsa_1) {
    // The argument is cloned before checkPlus, so later writes to the caller's array do not reach
    // this element.
    this.elems_1_block = (Element_block[])checkPlus("elems_1_block", (Object[])elemsa_1.clone());
  }

  /**
   * Writes the blocks as a repeated list in array order; decode reads them back with
   * Element_block's decode closure.
   */
  public final void encode(EncodingOutputStream pOut, Extension pExt) throws java.io.IOException {
    encodePlus(false, this.elems_1_block, pOut, pExt);
  }

  /**
   * Rebuilds through the typed constructor, so decoded blocks pass through the same
   * clone-and-check path as set.
   */
  static Element_line decode(DecodingInputStream pIn, Extension pExt) throws java.io.IOException, TdomContentException {
    return new Element_line(
      (Element_block[])decodePlus(
        Element_block.getDecodeClosure(),
        pIn,
        pExt,
        Element_block.class)
    );
  }

  /**
   * Adds each block to pN in order; this element itself is not added.
   */
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> pN) {
    for (Element_block snapshotChild : elems_1_block) {
      pN.add(snapshotChild);
    }
  }


  public final int getTagIndex() {
    return Element_line.TAG_INDEX;
  }

  /**
   * Returns the block content components.
   */
  @User public Element_block[] getElems_1_block() {
    // Returns the stored array itself, so writes to it change this element without the checks done
    // in set.
    return elems_1_block;
  }

  /**
   * Returns the @pIx-th block content component.
   */
  @User public Element_block getElem_1_block(int pIx) {
    // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
    return elems_1_block[pIx];
  }

  /**
   * Returns the number of block content components.
   */
  public int countElems_1_block() {
    return elems_1_block.length;
  }

  /**
   * Visits the block content components by the specified visitor.
   */
  @User
  public void visitElems_1_block(Visitor visitor) {
    // Each block goes to visitor.visit in array order.
    for (int i=0; i<elems_1_block.length; i++) {
      visitor.visit(elems_1_block[i]);
    }
  }

  /**
   * Sets the @pIx-th block content component.
   * Returns the old value.
   */
  @User
  public Element_block setElem_1_block(int pIx, Element_block newElem_1_block) {
    // Reading the old value first means a bad index throws before anything is changed.
    Element_block p = getElem_1_block(pIx);
    // checkStrict validates the single replacement; the array keeps its length.
    this.elems_1_block[pIx] = checkStrict("newElem_1_block", newElem_1_block);
    return p;
  }

  /**
   * Sets all block content components.
   * Returns the old value.
   */
  @User
  public Element_block[] setElems_1_block(Element_block... newElems_1_block) {
    // The returned old array is the one that was stored, not a copy; the new one is cloned before
    // checkPlus.
    Element_block[] p = getElems_1_block();
    elems_1_block = (Element_block[])checkPlus("newElems_1_block", (Object[])newElems_1_block.clone());
    return p;
  }

  static Element_line parse(org.w3c.dom.Element pCon, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    return new Element_line(pCon, pContext, pPL);
  }

  static Element_line parse(ContentMapping pCM, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    return new Element_line(pCM, pContext, pPL);
  }

  static TypedContent.ParsingConstructor<? extends Element_line, Element, Extension, TDOMException> getParseClosure() {
    // Built on first call and cached; both newInstance overloads forward to the matching static
    // parse.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_line, Element, Extension, TDOMException>() {
        public Element_line newInstance(ContentMapping pCM, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
          return Element_line.parse(pCM, pContext, pPL);
        }
        public Element_line newInstance(SAXEventStream pIn, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
          return Element_line.parse(pIn, pContext, pPL);
        }
      };
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_line,Element,Extension, TDOMException> parseClosure;

  static TypedContent.DecodingConstructor<? extends Element_line, Extension, TdomContentException> getDecodeClosure() {
    // Same lazy caching as the parse closure, forwarding to decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_line, Extension, TdomContentException>() {
        public Element_line newInstance(DecodingInputStream pIn, Extension pContext) throws IOException, TdomContentException {
          return Element_line.decode(pIn, pContext);
        }
      };
    return decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_line,Extension, TdomContentException> decodeClosure;

  /**
   * The line element declares no attributes, so copying SAX attributes does nothing.
   */
  protected void initAttrs(org.xml.sax.Attributes pAtts) {
  }

  // ---- star-lookahead ----


  static Element_line[] parseStar(SAXEventStream pIn, Extension pOwner,
                                  TypedNode.ParseListener<Element> pPL) throws TDOMException {
    List<Element_line> v = new ArrayList<Element_line>();
    // Zero or more: loops while the next event starts a line, so no match yields a zero-length
    // array.
    while (lookahead(pIn,pOwner,false)) {
      v.add(parse(pIn, pOwner, pPL));
    }
    return v.toArray(new Element_line[v.size()]);
  }

  // ---- plus-lookahead ----


  static Element_line[] parsePlus(SAXEventStream pIn, Extension pOwner,
                                  TypedNode.ParseListener<Element> pPL) throws TDOMException {
    List<Element_line> v = new ArrayList<Element_line>();
    // One or more: the first parse runs without a lookahead, so a missing line fails inside
    // matchStartElement; later ones need a positive lookahead.
    do {
      v.add(parse(pIn, pOwner, pPL));
    } while (lookahead(pIn,pOwner,false));
    return v.toArray(new Element_line[v.size()]);
  }

  // ---- opt-lookahead ----


  static Element_line parseOptional(SAXEventStream pIn, Extension pOwner, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    // Returns null when no line starts here.
    if (lookahead(pIn,pOwner,false)) {
      return parse(pIn, pOwner, pPL);
    }
    return null;
  }

      public static Element_line parse(SAXEventStream pIn, Extension pOwner,
                                       TypedNode.ParseListener<Element> pPL) throws TDOMException {
        // The start location is taken before the start tag and the end location before the end
        // tag, and setLocation stores both.
        Location startLoc = pIn.getLocation();
        final Attributes atts = matchStartElement(pIn, Element_line.name);

      // Reads the block children between the tags, at least one since parsePlus parses before it
      // looks ahead.
      final Element_block[] elems_1_block = Element_block.parsePlus(pIn,pOwner,pPL);
        Location endLoc = pIn.getLocation();
        matchEndElement(pIn, Element_line.name);
        // The anonymous subclass overrides the hook so the attributes captured from the start tag
        // are applied while the constructor runs.
        final Element_line newElem = new Element_line(elems_1_block
                                                          ) {
          @Override
          protected void initAttrs() {
            initAttrs(atts);
          }
        };
        newElem.setLocation(startLoc,endLoc);
        // The listener gets this element only once it is built and located, after the children
        // parsed above with the same listener.
        if (pPL!=null) pPL.element(newElem);
        return newElem;
      }


  // ----- semi-parsing star -----


  static Element_line[] semiparseStar(LookaheadIterator<? extends Element> pCon) throws TDOMException {
    List<Element_line> v = new ArrayList<Element_line>();
    // Zero or more already built line elements, stopping at the first other tag index or at the
    // end.
    while (lookahead(pCon,false)) {
      v.add(semiparse(pCon));
    }
    return v.toArray(new Element_line[v.size()]);
  }

  // ----- semi-parsing plus -----


  static Element_line[] semiparsePlus(LookaheadIterator<? extends Element> pCon) throws TDOMException {
    List<Element_line> v = new ArrayList<Element_line>();
    do {
      v.add(semiparse(pCon));
    } while (lookahead(pCon,false));
    return v.toArray(new Element_line[v.size()]);
  }

  // ----- semi-parsing optional -----


  @Opt
  static Element_line semiparseOptional(LookaheadIterator<? extends Element> pCon) throws TDOMException {
    if (lookahead(pCon,false)) {
      return semiparse(pCon);
    }
    return null;
  }

  // ----- semi-parsing mandatory -----


  static Element_line semiparse(LookaheadIterator<? extends Element> pCon) throws TDOMException {
    // Reaching the end is an error here; the message names the expected element and "end".
    if (!pCon.hasNext()) {
      throw new TDOMException("expected <"+Element_line.name+">, found end");
    }
    Element c = pCon.lookahead(0);
    // A match is not rebuilt: the same object is cast and taken from the iterator, so it becomes a
    // child of the new parent.
    if (c.getTagIndex() == Element_line.TAG_INDEX) {
      return (Element_line)pCon.next();
    } else {
      throw new TDOMException("expected <"+Element_line.name+">, found <"+c.getName()+">");
    }
  }

  /**
   * Double dispatch: the visitor's overload for this element type is chosen at compile time.
   */
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * No required attributes exist, so the element returns itself unchanged.
   */
  public final Element_line checkRequiredAttrs() {
    return this;
  }
  

  /**
   * The read-only (pseudo) element info for signature access
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo on every call.
    return new TypedDTD.ElementInfo(name, Element_line.class);
  }
}
