/*
 * Represents a grammarexpr node in a typed document tree that wraps exactly one mandatory galt
 * child and keeps no attributes. It can be built directly, parsed from a DOM element through a
 * content mapping, parsed from a SAX event stream, semiparsed from already-built children, or
 * decoded from a binary stream. All of these paths end with the single galt field filled. Encoding
 * writes just that child, and decoding reads it back the same way. Parse and decode closures are
 * created on first use so that generic helpers can build grammarexpr nodes without naming the
 * class.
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

/** The content element <em>Element_grammarexpr</em>. */
@SuppressWarnings("all")
@User
 public class Element_grammarexpr
      extends Element
      implements Visitable<Visitor>, Matchable<BaseMatcher>
{
     /**
      * Tag index 31 identifies an already-built grammarexpr in the iterator-based lookahead and
      * semiparse.
      */
     public static final int TAG_INDEX = 31;
  /** Quick access to the name. */
  public final static String TAG_NAME = "grammarexpr";
  /** Constant name space URI for this class. */
  final static String namespaceURI = "" ;
  /** Constant prefix for this class. */
  final static String prefix       = "" ;
  /** Constant local name for this class. */
  final static String localName    = "" ;
  /** Constant expanded name for this class. */
  public final static NamespaceName name =
    new NamespaceName("grammarexpr") ;

  /** First child for content definition. */
  Element_galt elem_1_galt;


  /** For complete-content constructor. */
  public Element_grammarexpr (Element_galt pElem_1_galt)
    
  {
    super(name) ;
    // This no-argument hook runs before the content is set, so the anonymous subclass made by the
    // streaming parse can apply its captured attributes.
    initAttrs(); // no argument
    // Content initialization
    this.set(pElem_1_galt);
  }

  /** For parsing from DOM. */
  private Element_grammarexpr (org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    super(e) ;
    // Content parsing
    ContentMapping content = DTD.dtd.parseContent(e);
    // The whole content mapping, not a single element picked by position, is passed on to
    // Element_galt.parse.
    this.elem_1_galt = Element_galt.parse(content, extension, listener);
  }

  /** For parsing from a content mapping. */
  Element_grammarexpr (ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // extractElement takes the DOM element out of the mapping; the private DOM constructor does
    // the parsing.
    this(extractElement(content), extension, listener);
  }

  /** For semiparsing. */
  @SafeVarargs
  public Element_grammarexpr (Element... children)
    throws TDOMException
  {
    // Null attributes, so the children alone determine the content.
    this(null, children);
  }

  /** For semiparsing. */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_grammarexpr (
      @Opt  org.xml.sax.Attributes atts,
      Element... children)
    throws TDOMException
  {
    super(name);
    // Supplied attributes are applied first; the no-argument initAttrs runs whether or not any
    // were given.
    if (atts!=null) initAttrs(atts);
    // Exactly one galt is then taken and nothing may follow. For children [galt, galt] the first
    // is stored and the second triggers the expected-end exception naming its tag.
    initAttrs(); // no argument
    // Content parsing
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(children);
    set(Element_galt.semiparse(iterator));
    // finished: content must be at the end now
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /** For complete-content construction. */
  public void set(Element_galt pElem_1_galt)
  {
    // The single child goes through checkStrict before it is stored.
    this.elem_1_galt = checkStrict("elem_1_galt", pElem_1_galt);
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
    // Only the galt child is written, since grammarexpr keeps no attributes or optional parts.
    this.elem_1_galt.encode(false, stream, extension);
  }

  /**
   * The decoding constructor (called by {@link #getDecodeClosure()}).
   *
   * @throws IOException
   */
  static Element_grammarexpr decode(DecodingInputStream stream, Extension extension)
    throws IOException
  {
    // Reads one galt and wraps it, mirroring encode.
    return new Element_grammarexpr(
      Element_galt.decode(stream, extension));
  }

  /**
   * Make a shallow copy of the current list of immediately contained elements and store it in
   * {@code data}.
   */
  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> data)
  {
    // The snapshot always holds exactly one entry, the galt child.
    data.add(this.elem_1_galt);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  @User
  public Element_galt getElem_1_galt()
  {
    return this.elem_1_galt;
  }

  @User
  public Element_galt setElem_1_galt(Element_galt newValue)
  {
    Element_galt old = getElem_1_galt();
    // The old child is captured before the new one is checked, so the caller receives the replaced
    // value.
    this.elem_1_galt = checkStrict("newElem_1_galt", newValue);
    return old;
  }


  /** Parses from a DOM element. */
  static Element_grammarexpr parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_grammarexpr(e, extension, listener);
  }

  /** To be called by the dynamically assigned parsing closure. */
  static Element_grammarexpr parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_grammarexpr(content, extension, listener);
  }

  /** Implementation field for {@link #getParseClosure()}. */
  private static TypedContent.ParsingConstructor <? extends Element_grammarexpr, Element, Extension>
      parseClosure = null;

  /** Returns the closure for parsing, created lazily. */
  static TypedContent.ParsingConstructor <? extends Element_grammarexpr, Element, Extension>
  getParseClosure()
  {
    // Created on the first call and reused; each newInstance variant forwards to the static parse
    // overload taking the same kind of input.
    if (parseClosure==null) {
      parseClosure =
        new TypedContent.ParsingConstructor <Element_grammarexpr, Element, Extension>()
        {
          @Override
          public Element_grammarexpr newInstance(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return Element_grammarexpr.parse(content, extension, listener);
          }
          @Override
          public Element_grammarexpr newInstance(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return Element_grammarexpr.parse(input, extension, listener);
          }
        };
    }
    return parseClosure;
  }

  /** Implementation field for {@link #getDecodeClosure()}. */
  private static TypedContent.DecodingConstructor <? extends Element_grammarexpr, Extension>
      decodeClosure = null;

  /** Returns the closure for decoding, created lazily. */
  static TypedContent.DecodingConstructor <? extends Element_grammarexpr, Extension>
  getDecodeClosure()
  {
    // Lazy like the parse closure; newInstance forwards to decode.
    if (decodeClosure==null) {
      decodeClosure =
        new TypedContent.DecodingConstructor <Element_grammarexpr, Extension>()
        {
          @Override
          public Element_grammarexpr newInstance(DecodingInputStream input, Extension extension)
            throws IOException 
          {
            return Element_grammarexpr.decode(input, extension);
          }
        };
    }
    return decodeClosure;
  }

  /**
   * Empty: grammarexpr has no attributes to keep.
   */
  @Override
  protected void initAttrs(org.xml.sax.Attributes atts_)
  {
  }

  /** Optional parsing callback. */
  static Element_grammarexpr[]
  parseStar(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_grammarexpr> list = new ArrayList<Element_grammarexpr>();
    // Zero or more consecutive grammarexpr elements; when none is ahead, the result is an empty
    // array.
    while (lookahead(input, extension, false)) {
      list.add(parse(input, extension, listener));
    }
    return list.toArray(new Element_grammarexpr[list.size()]);
  }

  /** Optional parsing callback. */
  static Element_grammarexpr[]
  parsePlus(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_grammarexpr> list = new ArrayList<Element_grammarexpr>();
    // The first element is parsed unconditionally, and further ones only while another grammarexpr
    // start tag is ahead.
    do {
      list.add(parse(input, extension, listener));
    } while (lookahead(input, extension, false));
    return list.toArray(new Element_grammarexpr[list.size()]);
  }

  /** Optional parsing callback. */
  static Element_grammarexpr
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
    // Checks only the name of the next start tag; the extension and must arguments play no part.
    if (input.lookaheadStartElement(name)) return true; 
    else return false;
  }

  /** Parsing callback. */
  public static Element_grammarexpr parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // The start location is taken before the start tag is matched and the end location before the
    // end tag, and both are set on the result.
    Location begin = source.getLocation();
    final Attributes attrs = matchStartElement(source, name);
    Element_galt pElem_1_galt = Element_galt.parse(source, extension, listener);
    Location end = source.getLocation();
    matchEndElement(source, name);
    // The anonymous subclass turns the constructor's no-argument initAttrs call into
    // initAttrs(attrs). The listener then receives the element with its location already set.
    Element_grammarexpr result = new Element_grammarexpr(pElem_1_galt) {
      @Override protected void initAttrs() { initAttrs(attrs); }
    };
    result.setLocation(begin, end);
    if (listener!=null) listener.element(result);
    return result;
  }

  /** Optional parsing callback. */
  static   Element_grammarexpr[]
  semiparseStar(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    List<Element_grammarexpr> list = new ArrayList<Element_grammarexpr>();
    // Takes already-built elements while the next one has tag index 31, without descending into
    // them.
    while (lookahead(it, false)) {
      list.add(semiparse(it));
    }
    return list.toArray(new Element_grammarexpr[list.size()]);
  }

  /** Optional parsing callback. */
  static   Element_grammarexpr[]
  semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    List<Element_grammarexpr> list = new ArrayList<Element_grammarexpr>();
    // At least one element is taken; later ones only while the next tag index is 31.
    do {
      list.add(semiparse(it));
    } while (lookahead(it, false));
    return list.toArray(new Element_grammarexpr[list.size()]);
  }

  /** Optional parsing callback. */
  static @Opt  Element_grammarexpr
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
    // False when the iterator is exhausted, so running out of children is not an error here.
    return it.hasNext() && it.lookahead(0).getTagIndex()==TAG_INDEX;
  }

  /** Parsing callback */
  static   Element_grammarexpr
  semiparse( LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    // Throws at end of input or on a different tag; a matching element is consumed and returned by
    // cast.
    if (!it.hasNext())
       throw new TDOMException("expected <" + name + ">, found end");
    Element nextatomNameMatcherElem_1_0 = it.lookahead(0);
    if (nextatomNameMatcherElem_1_0.getTagIndex()==TAG_INDEX) {
      Element next = it.next();
      return (Element_grammarexpr)next;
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
  public final Element_grammarexpr checkRequiredAttrs() {
    // No mandatory attributes exist for grammarexpr, so the check returns the node unchanged.
    return this;
  }

  /** For the DTD intrinsic representation. */
  @User
  public static TypedDTD.ElementInfo
  getInterfaceInfo()
  {
    // Supplies the name and class pair used in the DTD's list of element types.
    return new TypedDTD.ElementInfo(name, Element_grammarexpr.class);
  }
}
