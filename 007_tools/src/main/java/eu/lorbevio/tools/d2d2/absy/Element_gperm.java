/*
 * Represents a gperm node in a typed document tree: a mandatory gtight child followed by an
 * optional nested gperm, so gtight children can be chained through nested gperm nodes. Instances
 * can be built directly, parsed from a DOM element through a content mapping, parsed from a SAX
 * event stream, semiparsed from already-built child elements, or decoded from a binary stream.
 * Each of these paths handles the gtight child before the optional gperm child, and encode writes
 * them in that same order, so all of them have to stay in step. Static parse and decode closures
 * are created on first use and then reused.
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

/** The content element <em>Element_gperm</em>. */
@SuppressWarnings("all")
@User
 public class Element_gperm
      extends Element
      implements Visitable<Visitor>, Matchable<BaseMatcher>
{
     /**
      * Tag index 34 is what the iterator-based lookahead and semiparse compare against to
      * recognise an already-built gperm element, and it is what getTagIndex returns.
      */
     public static final int TAG_INDEX = 34;
  /** Quick access to the name. */
  public final static String TAG_NAME = "gperm";
  /** Constant name space URI for this class. */
  final static String namespaceURI = "" ;
  /** Constant prefix for this class. */
  final static String prefix       = "" ;
  /** Constant local name for this class. */
  final static String localName    = "" ;
  /** Constant expanded name for this class. */
  public final static NamespaceName name =
    new NamespaceName("gperm") ;

  /** First child for content definition. */
  Element_gtight elem_1_gtight;


  /** Second child for content definition. */
  Element_gperm elem_1_gperm;

  /** For complete-content constructor. */
  public Element_gperm (Element_gtight pElem_1_gtight, Element_gperm pElem_1_gperm)
    
  {
    super(name) ;
    // Called with no argument so that a subclass, such as the anonymous one created by the
    // streaming parse, can apply attributes it captured before the content is set.
    initAttrs(); // no argument
    // Content initialization
    this.set(pElem_1_gtight, pElem_1_gperm);
  }

  /** For parsing from DOM. */
  private Element_gperm (org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    super(e) ;
    // Content parsing
    ContentMapping content = DTD.dtd.parseContent(e);
    // Children are read by position: index 0 is the gtight child and index 1 the optional gperm
    // child, so the two post-increments must stay in this order.
    int i = 0;
    this.elem_1_gtight = Element_gtight.parse(content.getElem(i++), extension, listener);
    // The lazily created parse closure is handed to the generic optional helper, which uses it to
    // build the nested gperm from the element at index 1.
    this.elem_1_gperm = TypedElement.parseOptional(getParseClosure(), content.getElem(i++), extension, listener);
  }

  /** For parsing from a content mapping. */
  Element_gperm (ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // extractElement pulls the DOM element out of the mapping, and the private DOM constructor
    // then does all the content parsing.
    this(extractElement(content), extension, listener);
  }

  /** For semiparsing. */
  @SafeVarargs
  public Element_gperm (Element... children)
    throws TDOMException
  {
    // Delegates with null attributes, so only the children determine the content.
    this(null, children);
  }

  /** For semiparsing. */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_gperm (
      @Opt  org.xml.sax.Attributes atts,
      Element... children)
    throws TDOMException
  {
    super(name);
    // Attributes are applied only when some are given, while the no-argument initAttrs runs in
    // either case.
    if (atts!=null) initAttrs(atts);
    // Then exactly one gtight is taken, a gperm only if the next element has tag index 34, and
    // nothing may remain. For children [gtight, gperm] both fields are filled. For [gtight, X],
    // where X does not have tag index 34, the optional child stays null and X triggers the
    // expected-end exception.
    initAttrs(); // no argument
    // Content parsing
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(children);
    set(Element_gtight.semiparse(iterator), semiparseOptional(iterator));
    // finished: content must be at the end now
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /** For complete-content construction. */
  public void set(Element_gtight pElem_1_gtight, Element_gperm pElem_1_gperm)
  {
    // Only the gtight child goes through checkStrict; the optional gperm child is stored as given.
    this.elem_1_gtight = checkStrict("elem_1_gtight", pElem_1_gtight);
    this.elem_1_gperm = pElem_1_gperm;
  }

  /**
   * Encoding callback.
   *
   * @throws IOException
   */
  @Override
  public final void encode(EncodingOutputStream stream, Extension extension)
    throws IOException
  {
    // Mandatory child first, optional child second: decode reads them back in exactly this order.
    this.elem_1_gtight.encode(false, stream, extension);
    encodeOptional(false, elem_1_gperm, stream, extension);
  }

  /**
   * The decoding constructor (called by {@link #getDecodeClosure()}).
   *
   * @throws IOException
   */
  static Element_gperm decode(DecodingInputStream stream, Extension extension)
    throws IOException
  {
    // Reads gtight, then the optional gperm through the decode closure, mirroring encode; changing
    // either order breaks a round trip through the stream.
    return new Element_gperm(
      Element_gtight.decode(stream, extension),
      (Element_gperm)decodeOptional(getDecodeClosure(), stream, extension));
  }

  /**
   * Make a shallow copy of the current list of immediately contained elements and store it in
   * {@code data}.
   */
  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> data)
  {
    // The snapshot holds one entry when the nested gperm is absent and two when it is present,
    // with gtight always first.
    data.add(this.elem_1_gtight);
    if (this.elem_1_gperm != null)
      data.add(this.elem_1_gperm);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  @User
  public Element_gtight getElem_1_gtight()
  {
    return this.elem_1_gtight;
  }

  @User
  public Element_gtight setElem_1_gtight(Element_gtight newValue)
  {
    // The previous child is read before the new one is checked and stored, so the caller gets back
    // what was replaced.
    Element_gtight old = getElem_1_gtight();
    this.elem_1_gtight = checkStrict("newElem_1_gtight", newValue);
    return old;
  }


  @User
  public boolean hasElem_1_gperm()
  {
    // True exactly when a nested gperm is attached, that is, when the chain continues past this
    // node.
    return this.elem_1_gperm != null;
  }

  /** Returns the optional second child, or null. */
  @User @Opt
  public Element_gperm getElem_1_gperm()
  {
    return this.elem_1_gperm;
  }

  /** Replaces the second child and returns the previous one. */
  @User
  public Element_gperm setElem_1_gperm(@Opt Element_gperm newValue)
  {
    Element_gperm old = getElem_1_gperm();
    this.elem_1_gperm = checkStrict("newElem_1_gperm", newValue);
    return old;
  }


  /** Parses from a DOM element. */
  static Element_gperm parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_gperm(e, extension, listener);
  }

  /** To be called by the dynamically assigned parsing closure. */
  static Element_gperm parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_gperm(content, extension, listener);
  }

  /** Implementation field for {@link #getParseClosure()}. */
  private static TypedContent.ParsingConstructor <? extends Element_gperm, Element, Extension>
      parseClosure = null;

  /** Returns the closure for parsing, created lazily. */
  static TypedContent.ParsingConstructor <? extends Element_gperm, Element, Extension>
  getParseClosure()
  {
    // Built on the first call and reused afterwards; both newInstance variants only forward to the
    // matching static parse overload.
    if (parseClosure==null) {
      parseClosure =
        new TypedContent.ParsingConstructor <Element_gperm, Element, Extension>()
        {
          @Override
          public Element_gperm newInstance(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return Element_gperm.parse(content, extension, listener);
          }
          @Override
          public Element_gperm newInstance(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return Element_gperm.parse(input, extension, listener);
          }
        };
    }
    return parseClosure;
  }

  /** Implementation field for {@link #getDecodeClosure()}. */
  private static TypedContent.DecodingConstructor <? extends Element_gperm, Extension>
      decodeClosure = null;

  /** Returns the closure for decoding, created lazily. */
  static TypedContent.DecodingConstructor <? extends Element_gperm, Extension>
  getDecodeClosure()
  {
    // Same lazy pattern as the parse closure; newInstance forwards to decode.
    if (decodeClosure==null) {
      decodeClosure =
        new TypedContent.DecodingConstructor <Element_gperm, Extension>()
        {
          @Override
          public Element_gperm newInstance(DecodingInputStream input, Extension extension)
            throws IOException 
          {
            return Element_gperm.decode(input, extension);
          }
        };
    }
    return decodeClosure;
  }

  /**
   * Empty: gperm keeps no attributes, so attributes captured during parsing are dropped here.
   */
  @Override
  protected void initAttrs(org.xml.sax.Attributes atts_)
  {
  }

  /** Optional parsing callback. */
  static Element_gperm[]
  parseStar(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_gperm> list = new ArrayList<Element_gperm>();
    // Collects zero or more consecutive gperm elements and returns an empty array when none is
    // ahead.
    while (lookahead(input, extension, false)) {
      list.add(parse(input, extension, listener));
    }
    return list.toArray(new Element_gperm[list.size()]);
  }

  /** Optional parsing callback. */
  static Element_gperm[]
  parsePlus(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_gperm> list = new ArrayList<Element_gperm>();
    // The first element is parsed without checking lookahead, and later ones only while the
    // lookahead sees another gperm start tag.
    do {
      list.add(parse(input, extension, listener));
    } while (lookahead(input, extension, false));
    return list.toArray(new Element_gperm[list.size()]);
  }

  /** Optional parsing callback. */
  static Element_gperm
  parseOptional(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    if (lookahead(input, extension, false)) {
      return parse(input, extension, listener);
    }
    else return null;
  }

  /** Lookahead callback for parsing. */
  static boolean
  lookahead(SAXEventStream input, Extension extension, boolean must)
  {
    // Only the name of the next start tag is checked; the extension and must arguments are not
    // used.
    if (input.lookaheadStartElement(name)) return true; 
    else return false;
  }

  /** Parsing callback. */
  public static Element_gperm parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // begin is read before the start tag is matched and end before the end tag is matched, and
    // both are later stored on the result.
    Location begin = source.getLocation();
    final Attributes attrs = matchStartElement(source, name);
    Element_gtight pElem_1_gtight = Element_gtight.parse(source, extension, listener);
    Element_gperm pElem_1_gperm = parseOptional(source, extension, listener);
    Location end = source.getLocation();
    matchEndElement(source, name);
    // The anonymous subclass redirects the constructor's no-argument initAttrs call to
    // initAttrs(attrs), so the captured attributes are applied during construction. The listener
    // is notified only after the location has been set.
    Element_gperm result = new Element_gperm(pElem_1_gtight, pElem_1_gperm) {
      @Override protected void initAttrs() { initAttrs(attrs); }
    };
    result.setLocation(begin, end);
    if (listener!=null) listener.element(result);
    return result;
  }

  /** Optional parsing callback. */
  static   Element_gperm[]
  semiparseStar(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    List<Element_gperm> list = new ArrayList<Element_gperm>();
    // Takes already-built elements while the next one has tag index 34; their own children are not
    // examined again.
    while (lookahead(it, false)) {
      list.add(semiparse(it));
    }
    return list.toArray(new Element_gperm[list.size()]);
  }

  /** Optional parsing callback. */
  static   Element_gperm[]
  semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    List<Element_gperm> list = new ArrayList<Element_gperm>();
    do {
      list.add(semiparse(it));
    } while (lookahead(it, false));
    return list.toArray(new Element_gperm[list.size()]);
  }

  /** Optional parsing callback. */
  static @Opt  Element_gperm
  semiparseOptional( LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    if (lookahead(it, false)) {
      return semiparse(it);
    }
    else return null;
  }

  /** Lookahead callback for parsing. */
  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean must)
  {
    // An exhausted iterator yields false, so end of input never throws here.
    return it.hasNext() && it.lookahead(0).getTagIndex()==TAG_INDEX;
  }

  /** Parsing callback */
  static   Element_gperm
  semiparse( LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    // Unlike lookahead, this throws at end of input or on a different tag; a matching element is
    // consumed and cast, not rebuilt.
    if (!it.hasNext())
       throw new TDOMException("expected <" + name + ">, found end");
    Element nextatomNameMatcherElem_1_0 = it.lookahead(0);
    if (nextatomNameMatcherElem_1_0.getTagIndex()==TAG_INDEX) {
      Element next = it.next();
      return (Element_gperm)next;
    }
    else {
      throw new TDOMException("expected <" + name + ">, found <" + nextatomNameMatcherElem_1_0.getName() + ">");
    }
  }

  /** Visitable implementation. */
  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  /** Matchable implementation. */
  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }


  // consistency checks (from mandatory attributes)
  public final Element_gperm checkRequiredAttrs() {
    // gperm declares no mandatory attributes, so there is nothing to check and the node is
    // returned as is.
    return this;
  }

  /** For the DTD intrinsic representation. */
  @User
  public static TypedDTD.ElementInfo
  getInterfaceInfo()
  {
    // Pairs the expanded name with this class for the DTD's table of element types.
    return new TypedDTD.ElementInfo(name, Element_gperm.class);
  }
}
