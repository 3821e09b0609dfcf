/*
 * Models an XML element "lineOp" that has no content: set takes no arguments and does nothing,
 * encode writes nothing, decode reads nothing and returns a new instance, and the snapshot adds no
 * children. Instances can still come from SAX events, DOM content, or a list of already built
 * elements, with lookahead by name or tag index deciding when the star, plus and optional helpers
 * take one. It extends Element_listOp and joins visiting and matching through host and identify.
 * Lazily built parse and decode closures let generic code of enclosing elements create instances.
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
 * "{@value eu.lorbevio.tools.formatfrontends.absy.Element_lineOp#TAG_NAME}".
 */

@User
@SuppressWarnings("all")
public class Element_lineOp extends Element_listOp
  implements Visitable<Visitor>,
             Matchable<BaseMatcher>
{
  /**
   * Reports whether the next SAX event starts a lineOp element; pDummy is never read and only
   * tells the overloads apart.
   */
  static boolean lookahead(SAXEventStream pIn, Extension pContext, boolean pDummy) {
    if (pIn.lookaheadStartElement(Element_lineOp.name)) {
      return true;
    } else {
      return false;
    }
  }
  /**
   * Compares the first pending element's tag index with 43; an exhausted iterator gives false
   * before lookahead(0) is called.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> pIn, boolean pDummy) {
    if (pIn.hasNext() && pIn.lookahead(0).getTagIndex() == Element_lineOp.TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }
  /** (index of) class as a terminal*/
  public static final int TAG_INDEX = 43;

  /** tag name of class */
  public static final String TAG_NAME = "lineOp";

  /** The namespace URI of this element */
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * The one NamespaceName used to construct, match and report this element.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /** the 'empty' constructor, only viable if no contents is required */

  public Element_lineOp() {
  super(name);
    // The hook runs here, so the streaming parse's override can apply the attributes captured from
    // the start tag.
    initAttrs();
    this.set();
  }

  /**
   * No content is read from the DOM children; only the superclass receives the DOM element.
   */
  private Element_lineOp(org.w3c.dom.Element pCon, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    super(pCon);
  }

  /**
   * Pulls the DOM element out of the content mapping and delegates to the DOM constructor.
   */
  Element_lineOp(ContentMapping childMap_, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    this(
      extractElement(childMap_),
      pContext,
      pPL);
  }

  /** the empty(!) semi-parsing constructor */

  public @SafeVarargs Element_lineOp(TypedSubstantial<Extension>... pChildren) throws TDOMException {
    // Null attributes skip initAttrs(Attributes) in the constructor below.
    this((org.xml.sax.Attributes)null, pChildren);
  }

  /** the empty(!) semi-parsing constructor, with attributes */

  @SemiparsingConstructor
  public @SafeVarargs Element_lineOp(org.xml.sax.Attributes pAtts, TypedSubstantial<Extension>... pChildren) throws TDOMException {
  super(name);
    // Caller-given attributes go first, then the no-argument hook runs.
    if (pAtts!=null) {
      this.initAttrs(pAtts);
    }
    initAttrs();
    // The given children go to semiparseEmpty; this class keeps none of them.
    semiparseEmpty(pChildren);
    this.set();
  }

  public void set() {
  }

  /**
   * Writes nothing, and decode reads nothing, so the two stay in step on the stream.
   */
  public final void encode(EncodingOutputStream pOut, Extension pExt) throws java.io.IOException {
  } // "empty" encoder

  /**
   * Builds a fresh instance through the empty constructor without touching pIn.
   */
  static Element_lineOp decode(DecodingInputStream pIn, Extension pExt) throws java.io.IOException, TdomContentException {
    return new Element_lineOp(
    );
  } // "empty" decoder

  /**
   * No children, so pN is left as it is.
   */
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> pN) {
  }


  public final int getTagIndex() {
    return Element_lineOp.TAG_INDEX;
  }

  static Element_lineOp parse(org.w3c.dom.Element pCon, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    return new Element_lineOp(pCon, pContext, pPL);
  }

  static Element_lineOp parse(ContentMapping pCM, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    return new Element_lineOp(pCM, pContext, pPL);
  }

  /**
   * Built on first call and cached; both newInstance overloads forward to the matching static
   * parse.
   */
  static TypedContent.ParsingConstructor<? extends Element_lineOp, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_lineOp, Element, Extension, TDOMException>() {
        public Element_lineOp newInstance(ContentMapping pCM, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
          return Element_lineOp.parse(pCM, pContext, pPL);
        }
        public Element_lineOp newInstance(SAXEventStream pIn, Extension pContext, TypedNode.ParseListener<Element> pPL) throws TDOMException {
          return Element_lineOp.parse(pIn, pContext, pPL);
        }
      };
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_lineOp,Element,Extension, TDOMException> parseClosure;

  /**
   * Same lazy caching, forwarding to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_lineOp, Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_lineOp, Extension, TdomContentException>() {
        public Element_lineOp newInstance(DecodingInputStream pIn, Extension pContext) throws IOException, TdomContentException {
          return Element_lineOp.decode(pIn, pContext);
        }
      };
    return decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_lineOp,Extension, TdomContentException> decodeClosure;

  /**
   * lineOp declares no attributes, so copying SAX attributes does nothing.
   */
  protected void initAttrs(org.xml.sax.Attributes pAtts) {
  }

  // ---- star-lookahead ----


  static Element_lineOp[] parseStar(SAXEventStream pIn, Extension pOwner,
                                    TypedNode.ParseListener<Element> pPL) throws TDOMException {
    List<Element_lineOp> v = new ArrayList<Element_lineOp>();
    // Zero or more: no lineOp start at this point yields a zero-length array.
    while (lookahead(pIn,pOwner,false)) {
      v.add(parse(pIn, pOwner, pPL));
    }
    return v.toArray(new Element_lineOp[v.size()]);
  }

  // ---- plus-lookahead ----


  static Element_lineOp[] parsePlus(SAXEventStream pIn, Extension pOwner,
                                    TypedNode.ParseListener<Element> pPL) throws TDOMException {
    List<Element_lineOp> v = new ArrayList<Element_lineOp>();
    // One or more: the first parse runs without a lookahead, so a missing lineOp fails inside
    // matchStartElement.
    do {
      v.add(parse(pIn, pOwner, pPL));
    } while (lookahead(pIn,pOwner,false));
    return v.toArray(new Element_lineOp[v.size()]);
  }

  // ---- opt-lookahead ----


  static Element_lineOp parseOptional(SAXEventStream pIn, Extension pOwner, TypedNode.ParseListener<Element> pPL) throws TDOMException {
    // Returns null when no lineOp starts here.
    if (lookahead(pIn,pOwner,false)) {
      return parse(pIn, pOwner, pPL);
    }
    return null;
  }

      public static Element_lineOp parse(SAXEventStream pIn, Extension pOwner,
                                         TypedNode.ParseListener<Element> pPL) throws TDOMException {
        // The start location is taken before the start tag is matched.
        Location startLoc = pIn.getLocation();
        final Attributes atts = matchStartElement(pIn, Element_lineOp.name);

        // No content is read, so the end location is taken right after the start tag and any child
        // content reaches matchEndElement instead of the end tag.
        Location endLoc = pIn.getLocation();
        matchEndElement(pIn, Element_lineOp.name);
        // The anonymous subclass overrides the hook so the captured start-tag attributes are
        // applied during construction.
        final Element_lineOp newElem = new Element_lineOp(
                                                          ) {
          @Override
          protected void initAttrs() {
            initAttrs(atts);
          }
        };
        newElem.setLocation(startLoc,endLoc);
        // The listener gets the element only after setLocation has recorded its span.
        if (pPL!=null) pPL.element(newElem);
        return newElem;
      }


  // ----- semi-parsing star -----


  static Element_lineOp[] semiparseStar(LookaheadIterator<? extends Element> pCon) throws TDOMException {
    // Zero or more already built lineOp elements, stopping at the first other tag index or at the
    // end.
    List<Element_lineOp> v = new ArrayList<Element_lineOp>();
    while (lookahead(pCon,false)) {
      v.add(semiparse(pCon));
    }
    return v.toArray(new Element_lineOp[v.size()]);
  }

  // ----- semi-parsing plus -----


  static Element_lineOp[] semiparsePlus(LookaheadIterator<? extends Element> pCon) throws TDOMException {
    List<Element_lineOp> v = new ArrayList<Element_lineOp>();
    do {
      v.add(semiparse(pCon));
    } while (lookahead(pCon,false));
    return v.toArray(new Element_lineOp[v.size()]);
  }

  // ----- semi-parsing optional -----


  @Opt
  static Element_lineOp semiparseOptional(LookaheadIterator<? extends Element> pCon) throws TDOMException {
    if (lookahead(pCon,false)) {
      return semiparse(pCon);
    }
    return null;
  }

  // ----- semi-parsing mandatory -----


  static Element_lineOp semiparse(LookaheadIterator<? extends Element> pCon) throws TDOMException {
    // Reaching the end is an error; the message names the expected element and "end".
    if (!pCon.hasNext()) {
      throw new TDOMException("expected <"+Element_lineOp.name+">, found end");
    }
    Element c = pCon.lookahead(0);
    // A match is not rebuilt: the same object is cast and taken from the iterator.
    if (c.getTagIndex() == Element_lineOp.TAG_INDEX) {
      return (Element_lineOp)pCon.next();
    } else {
      throw new TDOMException("expected <"+Element_lineOp.name+">, found <"+c.getName()+">");
    }
  }

  /**
   * Double dispatch to the visitor's overload for this element type.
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
  public final Element_lineOp checkRequiredAttrs() {
    return this;
  }
  

  /**
   * The read-only (pseudo) element info for signature access
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo on every call.
    return new TypedDTD.ElementInfo(name, Element_lineOp.class);
  }
}
