/*
 * Models an XML element named "ident" whose body is mixed content, held as a checked list of
 * UnmixedContent items. It can be built directly from content, from a DOM element or content
 * mapping, from a SAX event stream, from a sequence of already built typed nodes (semiparsing), or
 * from a binary decoding stream. The parsing, semiparsing, encoding and decoding paths go through
 * the superclass's mixed-content helpers, and all but encoding pass them the one lazily created
 * ContentFactory. The static star, plus and optional methods use the lookahead methods to decide
 * whether another occurrence follows, so an enclosing element can consume zero or more, one or
 * more, or an optional ident. The visitor and matcher hooks dispatch on this concrete type.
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_ident
  extends Element
  implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

  /* ===== TYPEDCLASS ===== */

  public static final int TAG_INDEX = 79;

  /**
   * Element_ident is of mixed content, and thus has a content factory.
   */
  private static class ContentFactory
    extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension>
  {

    ContentFactory()
    {
      super(false);
    }

    @Override
    public UnmixedContent createContent(String text)
    {
      return new UnmixedContent(text);
    }

    /**
     * This element has no union list, so any call trips the assertion; with assertions disabled it
     * returns null.
     */
    @Override
    public UnmixedContent createContent(int unionList_tagindex,
                                        TypedElement node)
    {
      // no union list, so this must never be reached
      assert false : false;
      return null;
    }

    /**
     * Static, so all factory instances share it; getParseClosure indexes it by tag index, and an
     * index outside its size raises IndexOutOfBoundsException from ArrayList.get.
     */
    private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>> parseClosures = new ArrayList<>();

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension> getParseClosure(int tagIndex)
    {
      return parseClosures.get(tagIndex);
    }

    private final static ArrayList<TypedContent.DecodingConstructor<?, Extension>> decodeClosures = new ArrayList<>();

    @Override
    public TypedContent.DecodingConstructor<?, Extension> getDecodeClosure(int tagIndex)
    {
      return decodeClosures.get(tagIndex);
    }
  }

  // ----- CONTENT ----------

  @User
  public final CheckedList<Element.UnmixedContent> content = new CheckedList<>();

  /**
   * Shared zero-length array, used by the no-argument constructor and passed as the last argument
   * to parseMixed in the SAX parse.
   */
  @User
  public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

  // ---- ELEMENTNAME -------

  /**
   * Tag name, as it appears in input and output XML; does <b>not</b> include
   * namespace prefix.
   */
  public final static String TAG_NAME = "ident";

  /**
   * These three strings are left empty and are not read anywhere in this class; the qualified name
   * below is built from TAG_NAME alone.
   */
  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Qualified XML name.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /* ===== CONSTRUCTORS ===== */

  public Element_ident(UnmixedContent... content)
  {
    super(name);
    // Copies the references from the varargs array into the checked list, so later changes to the
    // caller's array do not affect this element.
    this.content.addAll(Arrays.asList(content));
    // initAttrs runs after the content is filled; the SAX parse overrides it in an anonymous
    // subclass, so the attributes captured from the start tag are applied at this point.
    initAttrs();
    set();
  }

  /**
   * DOM path: parseMixed reads the node's children through the factory into content and hands the
   * listener along. Unlike the public constructors, this path calls neither initAttrs() nor set().
   */
  private Element_ident(org.w3c.dom.Element node, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(node);
    // parsing constructor
    parseMixed(factory(), ext, listener, node, this.content);
  }

  Element_ident(ContentMapping offspring, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Unwraps the DOM element held by the content mapping and delegates to the DOM constructor.
    this(extractElement(offspring), ext, listener);
  }

  @User
  public Element_ident(String content)
  {
    // A single string becomes exactly one UnmixedContent item.
    this(new UnmixedContent(content));
  }

  @SafeVarargs
  public Element_ident(TypedSubstantial<Extension>... content) throws TDOMException
  {
    // Null attributes mean only the no-argument initAttrs runs in the constructor below.
    this(null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_ident(@Opt Attributes attrs, TypedSubstantial<Extension>... content) throws TDOMException
  {
    super(name);
    // Given attributes are applied before the no-argument initAttrs; initAttrs(Attributes) is
    // empty in this class, so they change nothing here.
    if (attrs != null)
    {
      initAttrs(attrs);
    }
    initAttrs();
    // begin semiparsing construction
    semiparseMixed(factory(), content, this.content);
    set();
  }

  /**
   * clear constructor
   */
  @User
  public Element_ident()
  {
    // Clear constructor: starts with zero content items by way of the shared empty array.
    this(EMPTY_CONTENT);
  }

  /** Placeholder method called at the end of the constructors. */
  public void set()
  {
    // default: do nothing
  }

  /* ===== MIXED-CONTENT machinery ===== */

  @Override
  public final void encode(EncodingOutputStream enc, Extension ext) throws IOException
  {
    // Hands encodeMixed the item count together with an iterator over the current list; decode
    // below reads the content back through decodeMixed.
    encodeMixed(enc, ext, content.size(), content.iterator());
  }

  static Element_ident decode(DecodingInputStream dec, Extension ext) throws IOException
  {
    // The decoded array is cast to UnmixedContent[] and passed to the varargs constructor, so
    // initAttrs and set run just as for a directly built element.
    Element_ident result = new Element_ident((UnmixedContent[]) decodeMixed(Element_ident.factory(),
                                                                            dec,
                                                                            ext,
                                                                            UnmixedContent.class,
                                                                            -1));
    return result;
  }

  /* ===== SNAPSHOT ===== */

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> e)
  {
    // Adds the inner content of each item, not the UnmixedContent wrapper, in list order.
    for (UnmixedContent child : content)
    {
      e.add(child.getContent());
    }
  }

  /* ===== Element abstract methods ===== */

  @Override
  public final int getTagIndex()
  {
    // The lookahead and semiparse methods compare against this index to recognise an ident among
    // other elements.
    return TAG_INDEX;
  }

  @Override
  public String getPCData()
  {
    // Delegates to the inherited getPCData overload, passing this element.
    return getPCData(this);
  }

  /* ===== IMPLEMENTATION ===== */

  private static ContentFactory factory()
  {
    // Created on the first call and cached in the static field below, so every constructor and
    // parse path shares one factory.
    if (Element_ident.factory == null)
    {
      Element_ident.factory = new Element_ident.ContentFactory();
    }
    return Element_ident.factory;
  }

  // singleton instance variable
  private static ContentFactory factory;

  @User
  public void setContent(Element.UnmixedContent... content)
  {
    // Replaces the whole list: it is cleared first so the old items are dropped, then the new
    // items are copied in order; a call with no arguments leaves content empty.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  @User
  @Override
  public List<Element.UnmixedContent> getContent()
  {
    // Returns the live list rather than a copy, so changes made through it alter this element.
    return content;
  }

  /* ===== PARSING ===== */

  /** Parsing from native element */
  static Element_ident parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                    throws TDOMException
  {
    Element_ident result = new Element_ident(e, ext, listener);
    return result;
  }

  /** Parsing from content mapping */
  static Element_ident parse(ContentMapping offspring, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                      throws TDOMException
  {
    return new Element_ident(offspring, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_ident, Element, Extension> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_ident, Element, Extension> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Created once on first request and cached. Each newInstance forwards to the matching static
      // parse overload, so a parent can build this child either from a content mapping or from a
      // SAX stream.
      parseClosure = new TypedContent.ParsingConstructor<Element_ident, Element, Extension>()
      {
        @Override
        public Element_ident newInstance(ContentMapping offspring, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                                  throws TDOMException
        {
          return Element_ident.parse(offspring, ext, listener);
        }

        @Override
        public Element_ident newInstance(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                               throws TDOMException
        {
          return Element_ident.parse(events, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_ident, Extension> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_ident, Extension> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Created once and cached; newInstance forwards to decode, which lets the plus and star
      // decoders of a parent build ident children.
      decodeClosure = new TypedContent.DecodingConstructor<Element_ident, Extension>()
      {
        @Override
        public Element_ident newInstance(DecodingInputStream dec, Extension ext)
                                                                                throws IOException
        {
          return Element_ident.decode(dec, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty: this element declares no attributes, so any attributes passed in are ignored.
   */
  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  static Element_ident[] parseStar(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                         throws TDOMException
  {
    // Zero or more: loops while the next SAX event is an ident start tag, and returns an empty
    // array if there is none.
    ArrayList<Element_ident> result = new ArrayList<>();
    while (lookahead(input, ext, false))
    {
      result.add(parse(input, ext, listener));
    }
    return result.toArray(new Element_ident[result.size()]);
  }

  static Element_ident[] parsePlus(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                        throws TDOMException
  {
    ArrayList<Element_ident> result = new ArrayList<>();
    // One or more: the first parse runs without a lookahead check, so the first occurrence is
    // required and is checked by matchStartElement inside parse.
    do
    {
      result.add(parse(input, ext, listener));
    }
    while (lookahead(input, ext, false));
    return result.toArray(new Element_ident[result.size()]);
  }

  static Element_ident parseOptional(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                           throws TDOMException
  {
    // Returns null when the next event is not an ident start tag, and consumes nothing in that
    // case.
    if (lookahead(input, ext, false))
    {
      return parse(input, ext, listener);
    }
    return null;
  }

  static boolean lookahead(SAXEventStream input, Extension ext, boolean optional)
  {
    // Only the tag name is compared; ext and optional are not used.
    if (input.lookaheadStartElement(name))
    {
      return true;
    }
    return false;
  }

  public static Element_ident parse(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                         throws TDOMException
  {
    // The start location is read before the start tag is matched, and the end location is read
    // after the content but before the end tag, so the recorded span ends where the end tag
    // begins.
    Location _startLoc_ = input.getLocation();
    final Attributes attrs = matchStartElement(input, name);
    Element.UnmixedContent[] _content_ = (Element.UnmixedContent[]) parseMixed(factory(), input, ext, listener, EMPTY_CONTENT);
    Location _endLoc_ = input.getLocation();
    matchEndElement(input, name);
    // The anonymous subclass overrides initAttrs so that the constructor, which calls it after
    // filling content, applies the captured start-tag attributes; they reach the empty
    // initAttrs(Attributes) of this class.
    Element_ident result = new Element_ident(_content_)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };

    result.setLocation(_startLoc_, _endLoc_);
    // The listener is notified only after the location is set, so it sees a fully built element.
    if (listener != null)
    {
      listener.element(result);
    }
    return result;
  }

  /* ===== SEMIPARSING ===== */

  static Element_ident[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException
  {
    ArrayList<Element_ident> result = new ArrayList<>();
    // Semiparsing counterpart of parseStar: it matches by tag index against elements that are
    // already built, not by tag name against SAX events.
    while (lookahead(input, false))
    {
      result.add(semiparse(input));
    }
    return result.toArray(new Element_ident[result.size()]);
  }

  static Element_ident[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException
  {
    ArrayList<Element_ident> result = new ArrayList<>();
    // The first element is required; semiparse throws if it is missing or of another type.
    do
    {
      result.add(semiparse(input));
    }
    while (lookahead(input, false));
    return result.toArray(new Element_ident[result.size()]);
  }

  static @Opt
  Element_ident semiparseOptional(LookaheadIterator<? extends Element> input)
                                                                             throws TDOMException
  {
    if (lookahead(input, false))
    {
      return semiparse(input);
    }
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> input, boolean optional)
  {
    // Peeks at the next element without consuming it, and returns false at the end of input.
    if (input.hasNext()
        && input.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    return false;
  }

  /**
   * Takes the next element from the input, which must be of this type.
   */
  static Element_ident semiparse(LookaheadIterator<? extends Element> input) throws TDOMException
  {
    // check that there is another element waiting
    if (!input.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    // check that this element is of the expected type
    Element _element_ = input.lookahead(0);
    // The element is consumed only when its tag index matches; on a mismatch the input is left
    // untouched and an exception names the element that was found.
    if (_element_.getTagIndex() == TAG_INDEX)
    {
      // advance input
      return (Element_ident) input.next();
    }
    else
    {
      throw new TDOMException("expected <" + name + ">, found <" + _element_.getName() + ">");
    }
  }

  /* ===== VISITOR ===== */

  @Override
  public void host(Visitor visitor)
  {
    // Passing this with static type Element_ident makes Java select the visitor's overload for
    // this type.
    visitor.visit(this);
  }

  /* ===== MATCHING ===== */

  @Override
  public void identify(BaseMatcher translator)
  {
    // Same dispatch for the matcher: action is called with the overload for Element_ident.
    translator.action(this);
  }

  public final Element_ident checkRequiredAttrs()
  {
    // There are no required attributes, so it returns this unchanged, which keeps call chains
    // working.
    return this; // nop
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the qualified name with this class for the DTD's element table.
    return new TypedDTD.ElementInfo(name, Element_ident.class);
  }

}
