/*
 * Builds and reads a typed tree node whose content is exactly one typeref child. Instances come
 * from a direct constructor, a DOM element, a precompiled content mapping, a SAX event stream
 * (parse), a binary stream (decode), or a list of already-built subnodes (semiparse). The static
 * parse and semiparse families let a parent element consume zero, one or many of these nodes.
 * Encoding and snapshot dumping both delegate to the single child. Lazily cached closures hand the
 * parse and decode entry points to generic runtime code.
 */
package eu.lorbevio.tools.umod.absy;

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
import java.util.List;

import org.xml.sax.Attributes;

/** Typed representation of element {@code <type_builtin>}.
  *
  * <pre>
  * &lt;!ELEMENT type_builtin (typeref) &gt;
  * </pre>
  */
@User
public class Element_type_builtin
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /*<model>*/
  public static final int TAG_INDEX     = 50;
  /**
   * TAG_NAME feeds name, which is what the stream lookahead and the start and end tag matching
   * compare against; the semiparse lookahead uses TAG_INDEX instead, so two element classes
   * sharing an index would cast each other's nodes.
   */
  public static final String TAG_NAME 	= "type_builtin";
  static final String namespaceURI     	= "";
  static final String prefix           	= "";
  static final String localName        	= "";
  /**
   * Built from TAG_NAME alone, so the element is matched without a namespace.
   */
  public static final NamespaceName name                    = new NamespaceName(TAG_NAME);
  /**
   * The only child. set and setElem_1_typeref store it through checkStrict, but the DOM tree
   * constructor assigns it directly.
   */
  Element_typeref elem_1_typeref;
  /*</model>*/

  /*<constructors>*/
  public Element_type_builtin(Element_typeref elem_1_typeref)
  {
    super(name);
    // initAttrs() runs before set, so the anonymous subclass made in parse can apply the
    // attributes it captured from the start tag during construction.
    initAttrs();
    set(elem_1_typeref);
  }

  /** Tree constructor. */
  private Element_type_builtin(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    super(domElement);
    // DTD.dtd.parseContent turns the DOM children into a content mapping, and
    // Element_typeref.parse reads the single required typeref from it with the same extension and
    // listener.
    elem_1_typeref = Element_typeref.parse(DTD.dtd.parseContent(domElement), extension, parseListener);
  }

  /** Precompiled tree constructor. */
  /*package*/ Element_type_builtin(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Unwraps the DOM element from the precompiled mapping and reuses the tree constructor, so
    // both paths fill the child the same way.
    this(extractElement(content), extension, parseListener);
  }

  /** Standard constructor for inserting new subnodes.
    */
  @SafeVarargs
  public Element_type_builtin(Element ... anonymousSubnodes)
    throws TDOMException
  {
    // Null attributes make the semiparsing constructor skip initAttrs(Attributes) and go straight
    // to reading the subnodes.
    this(/*attrs;*/null, anonymousSubnodes);
  }

  /** @param   attrs attribute list.   */

  @SemiparsingConstructor
  @SafeVarargs
  public Element_type_builtin(@Opt Attributes attrs, Element ... anonymousSubnodes)
    throws TDOMException
  {
    super(name);

    if (attrs != null)
    {
      // In this class the attribute hook is empty (see the override further down), so this only
      // matters for a subclass that overrides it.
      initAttrs(attrs);
    }
    initAttrs();
    // Element_typeref.semiparse must find a typeref as the first subnode, otherwise it throws; on
    // success it consumes exactly that one node.
    LookaheadIterator<Element> anonIter = new LookaheadIterator<Element>(anonymousSubnodes);

    set(Element_typeref.semiparse(anonIter));

    // The content model allows exactly one child, so anything left over is rejected, and the
    // message names the first surplus node, e.g. for (typeref, typeref) the second typeref.
    if (anonIter.hasNext()) 
    {
      throw new TDOMException("expected end, found <"+
      anonIter.next().getName()+">");
    }
  }
  /*</constructors>*/

  /*<setter>*/
  public void /* set */ set(Element_typeref newElem_1_typeref)
  {
    // Validation is delegated to checkStrict, with the field name as its label.
    this.elem_1_typeref = checkStrict("elem_1_typeref", newElem_1_typeref);
  }
  /*</setter>*/

  @Override
  public final void encode(EncodingOutputStream os, Extension ext)
    throws java.io.IOException
  {
    /*traverse*/elem_1_typeref.encode(false, os, ext);
  }

  /*package*/ static Element_type_builtin decode(DecodingInputStream is, Extension ext)
    throws java.io.IOException, TdomContentException
  {
    // Reads exactly one typeref, which mirrors encode writing only the child; the result goes
    // through the public constructor and therefore through checkStrict.
    return new Element_type_builtin( /*not opt*/Element_typeref.decode(is, ext) );
  }

  /**
   * The snapshot of this element is its single child and nothing else.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
  {
    /*traverse*/out.add(elem_1_typeref);
  }

  @Override
  public final int getTagIndex() { return TAG_INDEX; }

  /*<getter>*/
  @User public Element_typeref getElem_1_typeref() { return elem_1_typeref; }

  /*</getter>*/

  /*<alter>*/

  @User
  public Element_typeref /* alter */ setElem_1_typeref(Element_typeref newElem_1_typeref)
  {
    // The previous child is read first so it can be returned to the caller after the replacement.
    Element_typeref oldElem_1_typeref = this.getElem_1_typeref();

    this.elem_1_typeref = checkStrict("newElem_1_typeref", newElem_1_typeref);

    return oldElem_1_typeref;
  }
  /*</alter>*/

  /*package*/ static Element_type_builtin parse(org.w3c.dom.Element n, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_type_builtin(n, ext, parseListener);
  }
  /*package*/ static Element_type_builtin parse(ContentMapping input, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_type_builtin(input, ext, parseListener);
  }
  /**
   * Created on the first call to getParseClosure and reused after that; the two newInstance
   * variants route to the content-mapping parse and the SAX-stream parse.
   */
  private static TypedContent.ParsingConstructor<? extends Element_type_builtin, Element, Extension, TDOMException> parseClosure = null;
  /*package*/ static TypedContent.ParsingConstructor<? extends Element_type_builtin, Element, Extension, TDOMException> getParseClosure()
  {
    if(parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_type_builtin, Element, Extension, TDOMException>()
      {
        public Element_type_builtin newInstance(ContentMapping input, Extension ext, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_type_builtin.parse(input, ext, parseListener);
        }
        public Element_type_builtin newInstance(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_type_builtin.parse(parseStream, ext, parseListener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Cached the same way as parseClosure; its only newInstance forwards to decode.
   */
  private static TypedContent.DecodingConstructor<? extends Element_type_builtin, Extension, TdomContentException> decodeClosure = null;
  /*package*/ static TypedContent.DecodingConstructor<? extends Element_type_builtin, Extension, TdomContentException> getDecodeClosure()
  {
    if(decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_type_builtin, Extension, TdomContentException>()
      {
        public Element_type_builtin newInstance(DecodingInputStream input, Extension ext)
          throws IOException, TdomContentException
        {
          return Element_type_builtin.decode(input, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * The element declares no attributes, so there is nothing to read from the SAX attribute list.
   */
  @Override
  protected void initAttrs(Attributes attrs) {}

  /*<parsing>*/
  /*package*/ static Element_type_builtin[] parseStar(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Zero or more: the loop stops at the first event that is not a type_builtin start tag, so an
    // empty run yields an empty array.
    java.util.ArrayList<Element_type_builtin> all = new java.util.ArrayList<Element_type_builtin>();
    while(lookahead(parseStream, ext, /*trySuppress*/false)) all.add(parse(parseStream, ext, parseListener));
    return (Element_type_builtin[])all.toArray(new Element_type_builtin[all.size()]);
  }

  /*package*/ static Element_type_builtin[] parsePlus(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    java.util.ArrayList<Element_type_builtin> all = new java.util.ArrayList<Element_type_builtin>();
    // One or more: the first element is parsed without a lookahead, so a missing one fails inside
    // parse at the start-tag match instead of yielding an empty array.
    do
    {
      all.add(parse(parseStream, ext, parseListener));
    }
    while(lookahead(parseStream, ext, /*trySuppress*/false));
    return (Element_type_builtin[])all.toArray(new Element_type_builtin[all.size()]);
  }

  static Element_type_builtin parseOptional(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Returns null instead of throwing when the next event is not this element's start tag.
    if (lookahead(parseStream, ext, /*trySuppress*/false))
    {
      return parse(parseStream, ext, parseListener);
    }
    return /*null*/ null;
  }
  /*</parsing>*/

  /*<lookahead>*/
  /* package */ static boolean lookahead(SAXEventStream stream, Extension extension, boolean trySuppress)
  {
    // Only peeks at the stream without consuming anything; extension and trySuppress do not affect
    // the answer.
    if (stream.lookaheadStartElement(name)){return true;}
    return false;
  }
  /*</lookahead>*/

  /*<parse>*/

  public static Element_type_builtin parse(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
  {

    // The start location is taken before the start tag is consumed, so the recorded range covers
    // the whole element.
    final Location startLoc = parseStream.getLocation();

    final Attributes attrs = matchStartElement(parseStream, name);

    // The child is parsed with the same listener, so it is reported before this element is
    // reported at the end of the method.
    Element_typeref elem_1_typeref = Element_typeref.parse(parseStream, ext, parseListener);

    // The end location is taken before the end tag is consumed.
    Location endLoc = parseStream.getLocation();
    matchEndElement(parseStream, name);

    // The anonymous subclass overrides initAttrs() so that the constructor applies the attributes
    // captured from the start tag.
    Element_type_builtin e =

    new Element_type_builtin(elem_1_typeref)

      /*<service>*/
      {
        protected void initAttrs() {initAttrs(attrs);}
      }
      /*</service>*/
    ;

    // The location is set before the listener sees the node, so a listener can rely on it.
    e.setLocation(startLoc, endLoc);

    if (parseListener != null) parseListener.element(e);

    return e;
  }
  /*</parse>*/

  /*<semiparsing>*/
  static Element_type_builtin[] semiparseStar(LookaheadIterator<? extends Element> allAnonymousSubnodes)
    throws TDOMException
  {
    // Same zero-or-more loop as parseStar, but it pulls ready-made nodes from the iterator instead
    // of parsing events.
    java.util.ArrayList<Element_type_builtin> all = new java.util.ArrayList<Element_type_builtin>();
    while(lookahead(allAnonymousSubnodes, /*trySuppress*/false)) all.add(semiparse(allAnonymousSubnodes));
    return (Element_type_builtin[])all.toArray(new Element_type_builtin[all.size()]);
  }

  static Element_type_builtin[] semiparsePlus(LookaheadIterator<? extends Element> allAnonymousSubnodes)
    throws TDOMException
  {
    java.util.ArrayList<Element_type_builtin> all = new java.util.ArrayList<Element_type_builtin>();
    // The first node is taken without a lookahead, so an empty or mismatching iterator makes
    // semiparse throw.
    do
    {
      all.add(semiparse(allAnonymousSubnodes));
    }
    while(lookahead(allAnonymousSubnodes, /*trySuppress*/false));
    return (Element_type_builtin[])all.toArray(new Element_type_builtin[all.size()]);
  }

  @Opt
  static Element_type_builtin semiparseOptional(LookaheadIterator<? extends Element> allAnonymousSubnodes)
    throws TDOMException
  {
    // Null means the head is absent or belongs to another element; nothing is consumed in that
    // case.
    if (lookahead(allAnonymousSubnodes, /*trySuppress*/false)) return semiparse(allAnonymousSubnodes);
    return /*null*/ null;
  }
  /*</semiparsing>*/

  /*<semilookahead>*/
  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> anonsubstreams, boolean trySuppress)
  {
    // An exhausted iterator counts as "not present" rather than as an error.
    if (!anonsubstreams.hasNext()) return false;
    Element head = anonsubstreams.lookahead(0);
    // Only the head is inspected, by tag index and not by name.
    if (head.getTagIndex() == TAG_INDEX) return true;
    return false;
  }
  /*</semilookahead>*/

  /*<semiparse>*/
  static Element_type_builtin semiparse(LookaheadIterator<? extends Element> anonsubstreams)
    throws TDOMException
  {
    // Unlike lookahead, running out of nodes here is an error, because the caller requires this
    // element at this point.
    if (!anonsubstreams.hasNext())
    {
      throw new TDOMException("expected <"+name+">, found end");
    }
    Element head = anonsubstreams.lookahead(0);
    if (head.getTagIndex() == TAG_INDEX)
    {
      // The matching node is consumed and returned as the same object, not rebuilt.
      Element_type_builtin e = (Element_type_builtin) anonsubstreams.next();
      return e;
    }
    else
    {
      throw new TDOMException("expected <"+name+">, found <"+head.getName()+">");
    }
  }
  /*</semiparse>*/

  /*<host>*/
  @Override
  public void host(Visitor visitor) { visitor.visit(this); }
  /*</host>*/

  /*<match>*/
  @Override
  public void identify(BaseMatcher matcher)
  {
    // Passing this, statically typed as this class, selects the matcher's action for this element
    // type.
    matcher.action(this);
  }
  /*</match>*/

  /*<chk>*/
  /**
   * Tests all required attributes; this element has none.
   * @return this object
   */
  public final Element_type_builtin checkRequiredAttrs()
  {
    // With no attributes declared there is nothing to check, so it just returns the receiver for
    // chaining.
    return this;
  }
  /*</chk>*/

  /*<interfaceinfo>*/
  /**
   * Provides reflective information about this element in the sense of {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo}.
   * @return the element information
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A fresh info object pairing the element name with this class is made on every call.
    return new TypedDTD.ElementInfo(name, Element_type_builtin.class);
  }
/*</interfaceinfo>*/
}
