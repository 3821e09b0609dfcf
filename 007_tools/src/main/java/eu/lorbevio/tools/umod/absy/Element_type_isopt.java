/*
 * Builds and reads a typed tree node for an element with no content at all. It has the same
 * construction paths as the other element classes, but none of them reads a child. The DOM and
 * content-mapping constructors only wrap, decode reads nothing, encode writes nothing, and a SAX
 * parse matches the start and end tags back to back. The static parse and semiparse families let a
 * parent take zero, one or many occurrences from an event stream or from a list of built subnodes.
 * Nodes in that list are recognised by tag index 48.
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

/** Typed representation of element {@code <type_isopt>}.
  *
  * <pre>
  * &lt;!ELEMENT type_isopt EMPTY&gt;
  * </pre>
  */
@User
public class Element_type_isopt
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /*<model>*/
  public static final int TAG_INDEX     = 48;
  /**
   * name is derived from TAG_NAME and is used for stream matching, while semiparse identifies
   * nodes by TAG_INDEX.
   */
  public static final String TAG_NAME 	= "type_isopt";
  static final String namespaceURI     	= "";
  static final String prefix           	= "";
  static final String localName        	= "";
  /**
   * No namespace is given, so only the plain local name is matched.
   */
  public static final NamespaceName name                    = new NamespaceName(TAG_NAME);
  
  /*</model>*/

  /*<constructors>*/
  public Element_type_isopt()
  {
    // initAttrs() is called before the empty set(), so the anonymous subclass in parse can apply
    // captured attributes while the object is being built.
    super(name);
    initAttrs();
    set();
  }

  /** Tree constructor. */
  private Element_type_isopt(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // There are no children to read, so the extension and listener go unused here and the DOM
    // element is only handed to the superclass.
    super(domElement);
  }

  /** Precompiled tree constructor. */
  /*package*/ Element_type_isopt(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Unwraps the DOM element from the precompiled mapping and reuses the tree constructor.
    this(extractElement(content), extension, parseListener);
  }

  /** Standard constructor for inserting new subnodes.
    */
  @SafeVarargs
  public Element_type_isopt(TypedSubstantial<Extension> ... substantials)
    throws TDOMException
  {
    // Null attributes make the semiparsing constructor skip the attribute hook and only check that
    // no subnodes were given.
    this(/*attrs;*/null, substantials);
  }

  /** @param   attrs attribute list.   */

  @SemiparsingConstructor
  @SafeVarargs
  public Element_type_isopt(@Opt Attributes attrs, TypedSubstantial<Extension> ... substantials)
    throws TDOMException
  {
    super(name);

    // Attributes are applied only when a list is supplied; in this class the hook is empty anyway.
    if (attrs != null)
    {
      initAttrs(attrs);
    }
    // The no-argument hook runs before the subnodes are checked, in the same order as in the other
    // element constructors.
    initAttrs();
    // empty content: any given subnode is an error
    semiparseEmpty(substantials);

    set();
  }
  /*</constructors>*/

  /*<setter>*/
  public void /* set */ set()
  {
  }
  /*</setter>*/

  @Override
  public final void encode(EncodingOutputStream os, Extension ext)
    throws java.io.IOException
  {
    // empty content, nothing to encode
  }

  /*package*/ static Element_type_isopt decode(DecodingInputStream is, Extension ext)
    throws java.io.IOException, TdomContentException
  {
    // Consumes nothing from the stream, matching encode, which writes nothing for this element's
    // content.
    return new Element_type_isopt();
  }

  /**
   * Empty content, so there is nothing to add to the snapshot list.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
  {
  }

  /**
   * 48 is the value the semilookahead compares the head node against.
   */
  @Override
  public final int getTagIndex() { return TAG_INDEX; }

  /*package*/ static Element_type_isopt parse(org.w3c.dom.Element n, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // The DOM entry point; the node builds as soon as its superclass accepts the DOM element.
    return new Element_type_isopt(n, ext, parseListener);
  }
  /*package*/ static Element_type_isopt parse(ContentMapping input, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_type_isopt(input, ext, parseListener);
  }
  /**
   * Created on first use and reused afterwards; it routes content-mapping input and SAX-stream
   * input to the matching parse overloads.
   */
  private static TypedContent.ParsingConstructor<? extends Element_type_isopt, Element, Extension, TDOMException> parseClosure = null;
  /*package*/ static TypedContent.ParsingConstructor<? extends Element_type_isopt, Element, Extension, TDOMException> getParseClosure()
  {
    if(parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_type_isopt, Element, Extension, TDOMException>()
      {
        public Element_type_isopt newInstance(ContentMapping input, Extension ext, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_type_isopt.parse(input, ext, parseListener);
        }
        public Element_type_isopt newInstance(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_type_isopt.parse(parseStream, ext, parseListener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Cached like parseClosure; its newInstance just forwards to decode.
   */
  private static TypedContent.DecodingConstructor<? extends Element_type_isopt, Extension, TdomContentException> decodeClosure = null;
  /*package*/ static TypedContent.DecodingConstructor<? extends Element_type_isopt, Extension, TdomContentException> getDecodeClosure()
  {
    if(decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_type_isopt, Extension, TdomContentException>()
      {
        public Element_type_isopt newInstance(DecodingInputStream input, Extension ext)
          throws IOException, TdomContentException
        {
          return Element_type_isopt.decode(input, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * No attributes are declared, so the SAX attribute list is ignored.
   */
  @Override
  protected void initAttrs(Attributes attrs) {}

  /*<parsing>*/
  /*package*/ static Element_type_isopt[] parseStar(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Collects consecutive occurrences until the next event is not a type_isopt start tag; with
    // none it returns an empty array.
    java.util.ArrayList<Element_type_isopt> all = new java.util.ArrayList<Element_type_isopt>();
    while(lookahead(parseStream, ext, /*trySuppress*/false)) all.add(parse(parseStream, ext, parseListener));
    return (Element_type_isopt[])all.toArray(new Element_type_isopt[all.size()]);
  }

  /*package*/ static Element_type_isopt[] parsePlus(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    java.util.ArrayList<Element_type_isopt> all = new java.util.ArrayList<Element_type_isopt>();
    // The first occurrence is required: it is parsed without a lookahead, so its absence fails in
    // matchStartElement.
    do
    {
      all.add(parse(parseStream, ext, parseListener));
    }
    while(lookahead(parseStream, ext, /*trySuppress*/false));
    return (Element_type_isopt[])all.toArray(new Element_type_isopt[all.size()]);
  }

  static Element_type_isopt parseOptional(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Returns null when the next event is not this element's start tag, leaving the stream
    // untouched.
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
    // Only peeks at the next event; extension and trySuppress are not consulted.
    if (stream.lookaheadStartElement(name)){return true;}
    return false;
  }
  /*</lookahead>*/

  /*<parse>*/

  public static Element_type_isopt parse(SAXEventStream parseStream, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
  {

    // Recorded before the start tag is consumed, so the range starts at the opening tag.
    final Location startLoc = parseStream.getLocation();

    final Attributes attrs = matchStartElement(parseStream, name);

    // Nothing is read between the two tags: any content before the end tag makes matchEndElement
    // fail.
    Location endLoc = parseStream.getLocation();
    matchEndElement(parseStream, name);

    // The anonymous subclass carries the attributes from the start tag into the constructor's
    // initAttrs() call.
    Element_type_isopt e =

    new Element_type_isopt()

      /*<service>*/
      {
        protected void initAttrs() {initAttrs(attrs);}
      }
      /*</service>*/
    ;

    // The location is set before the listener is notified, so it is visible to the listener.
    e.setLocation(startLoc, endLoc);

    if (parseListener != null) parseListener.element(e);

    return e;
  }
  /*</parse>*/

  /*<semiparsing>*/
  static Element_type_isopt[] semiparseStar(LookaheadIterator<? extends Element> allAnonymousSubnodes)
    throws TDOMException
  {
    // Pulls successive matching nodes from the iterator and stops at the first non-matching one or
    // at the end.
    java.util.ArrayList<Element_type_isopt> all = new java.util.ArrayList<Element_type_isopt>();
    while(lookahead(allAnonymousSubnodes, /*trySuppress*/false)) all.add(semiparse(allAnonymousSubnodes));
    return (Element_type_isopt[])all.toArray(new Element_type_isopt[all.size()]);
  }

  static Element_type_isopt[] semiparsePlus(LookaheadIterator<? extends Element> allAnonymousSubnodes)
    throws TDOMException
  {
    java.util.ArrayList<Element_type_isopt> all = new java.util.ArrayList<Element_type_isopt>();
    // At least one node is required; the first is taken unconditionally, so semiparse throws if it
    // is missing.
    do
    {
      all.add(semiparse(allAnonymousSubnodes));
    }
    while(lookahead(allAnonymousSubnodes, /*trySuppress*/false));
    return (Element_type_isopt[])all.toArray(new Element_type_isopt[all.size()]);
  }

  @Opt
  static Element_type_isopt semiparseOptional(LookaheadIterator<? extends Element> allAnonymousSubnodes)
    throws TDOMException
  {
    // Null signals absence and consumes nothing, so the caller can try another alternative on the
    // same head.
    if (lookahead(allAnonymousSubnodes, /*trySuppress*/false)) return semiparse(allAnonymousSubnodes);
    return /*null*/ null;
  }
  /*</semiparsing>*/

  /*<semilookahead>*/
  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> anonsubstreams, boolean trySuppress)
  {
    // Running past the last node means "not present" here rather than an error.
    if (!anonsubstreams.hasNext()) return false;
    Element head = anonsubstreams.lookahead(0);
    // The head is identified by tag index alone, and it stays in the iterator.
    if (head.getTagIndex() == TAG_INDEX) return true;
    return false;
  }
  /*</semilookahead>*/

  /*<semiparse>*/
  static Element_type_isopt semiparse(LookaheadIterator<? extends Element> anonsubstreams)
    throws TDOMException
  {
    // The caller demands this element here, so an exhausted iterator is an error.
    if (!anonsubstreams.hasNext())
    {
      throw new TDOMException("expected <"+name+">, found end");
    }
    Element head = anonsubstreams.lookahead(0);
    if (head.getTagIndex() == TAG_INDEX)
    {
      // The cast is valid only because tag index 48 identifies this class; the node itself is
      // returned unchanged.
      Element_type_isopt e = (Element_type_isopt) anonsubstreams.next();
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
    // Dispatches to the matcher's action overload for this element type.
    matcher.action(this);
  }
  /*</match>*/

  /*<chk>*/
  /**
   * Tests all required attributes; this element has none.
   * @return this object
   */
  public final Element_type_isopt checkRequiredAttrs()
  {
    // There are no required attributes, so the receiver is returned for chaining.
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
    // A new info object linking the element name to this class is built on each call.
    return new TypedDTD.ElementInfo(name, Element_type_isopt.class);
  }
/*</interfaceinfo>*/
}
