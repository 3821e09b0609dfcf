/*
 * Models an element whose content is a list of character-data pieces, each held as an
 * Element.UnmixedContent, with no attributes and no typed children. Instances come from Java
 * constructors, a DOM node or ContentMapping, a SAX event stream, already built nodes
 * (semiparsing) or a DecodingInputStream. encode writes the list back in the order that decode
 * rebuilds it. Every constructor except the two DOM-parsing ones calls the overridable initAttrs()
 * and then the set() hook. The SAX parser uses an anonymous subclass so that its attributes are
 * applied during that initAttrs() call. All instances share a lazily created ContentFactory and
 * two lazily created closures held in static fields.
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

/** identifier */
@User
public class Element_ident_upper extends Element
implements
  TypedElement.PCDataContainer,
  Visitable<Visitor>,
  Matchable<BaseMatcher>
{
  //__________________________________________________________________
  /** content is mixed with CDATA */
  private static
  class ContentFactory
  extends
    TypedElement.MixedContentFactory<
      Element.UnmixedContent,
      Element,
      Extension
    , TdomContentException>
  {
    // ... assuming content in mixed but no typed elements:
    ContentFactory()
    {
      // Sets up the inherited mixed-content factory for content that carries character data only,
      // so every piece arrives through createContent(String).
      super(false);
    }

    @Override
    public Element.UnmixedContent
    createContent(String pcdata)
    {
      // Each run of character data becomes its own UnmixedContent wrapper, and these wrappers are
      // what fill the content list.
      return new Element.UnmixedContent(pcdata);
    }

    @Override
    public Element.UnmixedContent
    createContent(int index, TypedElement elem)
    {
      // Handles a typed child at position index, which this content has none of. With assertions
      // enabled the call throws AssertionError; otherwise it yields null.
      assert false : false;
      return null;
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>
    getParseClosure(int index)
    {
      // Looks up a closure by child index in a static list that nothing in this class adds to, so
      // get throws IndexOutOfBoundsException for any index.
      return parseClosures.get(index);
    }

    private final static ArrayList<TypedContent.ParsingConstructor<?,Element,Extension, TdomContentException>>
    parseClosures = new ArrayList<>();


    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomContentException>
    getDecodeClosure(int index)
    {
      // Same lookup as getParseClosure, but for decoding; this list is also left empty here.
      return decodeClosures.get(index);
    }

    private final static ArrayList<TypedContent.DecodingConstructor<?,Extension, TdomContentException>>
    decodeClosures = new ArrayList<>();
  }

  //__________________________________________________________________
  private static
  ContentFactory
  factory;


  /** content */
  @User
  public final CheckedList<Element.UnmixedContent> content
    = new CheckedList<Element.UnmixedContent>();


  /**
   * A zero-length array used by the no-argument constructor and handed to parseMixed in
   * parse(SAXEventStream, ...).
   */
  @User
  public static final Element.UnmixedContent[] EMPTY_CONTENT = {};


  //__________________________________________________________________
  // constructor for Java programs
  public
  Element_ident_upper(Element.UnmixedContent... content)
  {
    super(name);
    // Adds the given pieces to the checked list in argument order; an empty argument list leaves
    // the content empty.
    this.content.addAll(Arrays.asList(content));
    // Runs only after the content is filled. parse(SAXEventStream, ...) builds an anonymous
    // subclass whose initAttrs() override applies the parsed SAX attributes at this point, before
    // set() runs.
    initAttrs();
    set();
  }


  //__________________________________________________________________
  // Constructor that parses an XML node during input & verification
  private
  Element_ident_upper(org.w3c.dom.Element      element,
                      Extension                container,
                      TypedNode.ParseListener<Element>   listener)
  throws TDOMException
  {
    super(element);
    // This path calls neither initAttrs() nor set(). The DOM element's mixed content is parsed
    // straight into the content list through the shared factory.
    parseMixed(factory(), container, listener, element, content);
  }


  //__________________________________________________________________
  // Constructor that parses an XML node during input & verification
  Element_ident_upper(ContentMapping         srcElem,
                      Extension              container,
                      TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Pulls the DOM element out of the mapping and reuses the DOM constructor.
    this(extractElement(srcElem), container, listener);
  }



  //__________________________________________________________________
  /** Construct User's variant that has plain PCData as content */
  @User
  public
  Element_ident_upper(String pcdata)
  {
    // The whole string becomes a single piece, so new Element_ident_upper("abc") has a content
    // list of size one.
    this(new Element.UnmixedContent(pcdata));
  }


  //__________________________________________________________________
  /** User's variant that has only PCData content */
  @SafeVarargs
  public
  Element_ident_upper(TypedSubstantial<Extension>... content)
  throws TDOMException
  {
    // Passes null attributes, so the semiparsing constructor skips initAttrs(Attributes).
    this(null, content);
  }


  //__________________________________________________________________
  /** User's variant that has only PCData content */
  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_ident_upper(@Opt Attributes attrs,
                      TypedSubstantial<Extension>... content)
  throws TDOMException
  {
    super(name);

    // SAX attributes, when given, are applied before anything else. initAttrs(Attributes) is empty
    // in this class, so unless a subclass overrides it they change nothing.
    if (attrs != null)
      initAttrs(attrs);

    initAttrs();

    // Converts the given nodes into UnmixedContent pieces through the shared factory and appends
    // them to this.content.
    semiparseMixed(factory(), content, this.content);

    set();
  }


  //__________________________________________________________________
  /**
   * Construct User's variant that has no content.
   */
  @User
  public
  Element_ident_upper()
  {
    // Starts with an empty content list.
    this(EMPTY_CONTENT);
  }


  //__________________________________________________________________
  /**
   * Hook called after construction; empty by default.
   */
  public
  void set()
  { /* EMPTY */ }


  //__________________________________________________________________
  @Override
  public final
  void encode(EncodingOutputStream format,
              Extension            container)
  throws IOException
  {
    // Passes the piece count and an iterator over the list in order. decode rebuilds the list
    // through decodeMixed with the same factory, so the two must stay in step.
    encodeMixed(format, container, content.size(), content.iterator());
  }


  //__________________________________________________________________
  static
  Element_ident_upper
  decode(DecodingInputStream format, Extension container)
  throws IOException, TdomContentException
  {
    // decodeMixed is given UnmixedContent.class, and its array result is cast to UnmixedContent[]
    // for the varargs constructor. A decoded element therefore also runs initAttrs() and set().
    return
      new Element_ident_upper(
        (Element.UnmixedContent[]) decodeMixed(
          factory(), format, container,
          Element.UnmixedContent.class, -1
        )
      );
  }


  //__________________________________________________________________
  @Override
  public void
  __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
  {
    // Adds the payload of each piece (getContent()), not the UnmixedContent wrapper, in list
    // order.
    for (UnmixedContent unmixedContent : content)
      buffer.add(unmixedContent.getContent());
  }


  //__________________________________________________________________
  @Override
  public final int
  getTagIndex()
  { return Element_ident_upper.TAG_INDEX; }



  //__________________________________________________________________
  @Override
  public String
  getPCData()
  { return getPCData(this); }


  //__________________________________________________________________
  private static
  ContentFactory
  factory()
  {
    // Created on the first call and returned on every later one; the same instance serves DOM
    // parsing, SAX parsing, semiparsing and decoding.
    if (Element_ident_upper.factory == null)
      Element_ident_upper.factory = new ContentFactory();
    return Element_ident_upper.factory;
  }



  //__________________________________________________________________
  @User
  public void
  setContent (Element.UnmixedContent... content)
  {
    // Replaces the list in place, clearing before adding, so the CheckedList object held in
    // content stays the same. set() is not called again.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }


  //__________________________________________________________________
  /** Sole content is PCData. */
  @Override
  @User
  public List<Element.UnmixedContent>
  getContent()
  { return content; }


  //__________________________________________________________________
  static
  Element_ident_upper
  parse(org.w3c.dom.Element      element,
        Extension                container,
        TypedNode.ParseListener<Element>   listener)
  throws TDOMException
  {
    return new Element_ident_upper(element, container, listener);
  }


  //__________________________________________________________________
  static
  Element_ident_upper
  parse(ContentMapping        schemaElem,
        Extension             container,
        TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    return new Element_ident_upper(schemaElem, container, listener);
  }


  //__________________________________________________________________
  static
  TypedContent.ParsingConstructor<? extends Element_ident_upper,Element,Extension, TDOMException>
  getParseClosure()
  {
    // Built on the first call and cached in parseClosure. Both newInstance overloads only forward
    // to the matching static parse method.
    if (Element_ident_upper.parseClosure == null)
    {
      Element_ident_upper.parseClosure = new
        TypedContent.ParsingConstructor<Element_ident_upper,Element,Extension, TDOMException>()
        {
          @Override
          public Element_ident_upper
          newInstance(ContentMapping         schemaElem,
                      Extension              container,
                      TypedNode.ParseListener<Element> listener)
          throws TDOMException
          {
            return
              Element_ident_upper.parse(schemaElem, container, listener);
          }

          @Override
          public Element_ident_upper
          newInstance(SAXEventStream           cursor,
                      Extension                container,
                      TypedNode.ParseListener<Element>   listener)
          throws TDOMException
          {
            return
              Element_ident_upper.parse(cursor, container, listener);
          }
        };
    }
    return Element_ident_upper.parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_ident_upper,Element,Extension, TDOMException> parseClosure;


  //__________________________________________________________________
  static
  TypedContent.DecodingConstructor<? extends Element_ident_upper,Extension, TdomContentException>
  getDecodeClosure()
  {
    // Cached in the same way as parseClosure; newInstance forwards to decode.
    if (Element_ident_upper.decodeClosure == null)
    {
      Element_ident_upper.decodeClosure = new
        TypedContent.DecodingConstructor<Element_ident_upper,Extension, TdomContentException>()
        {
          @Override
          public Element_ident_upper
          newInstance(DecodingInputStream format, Extension container)
          throws IOException, TdomContentException
          {
            return Element_ident_upper.decode(format, container);
          }
        };
    }
    return Element_ident_upper.decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_ident_upper,Extension, TdomContentException> decodeClosure;


  //__________________________________________________________________
  @Override
  protected
  void
  initAttrs(Attributes attrs)
  {
    /* EMPTY CONTENT */
  }

  //__________________________________________________________________
  static
  Element_ident_upper[]
  parseStar(SAXEventStream stream,
             Extension container,
             TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Parses elements while the next SAX event is this element's start tag, and returns an empty
    // array when there is none.
    ArrayList<Element_ident_upper> buffer = new ArrayList<>();
    while (lookahead(stream, container, false))
      buffer.add(parse(stream, container, listener));
    return buffer.toArray(new Element_ident_upper[buffer.size()]);
  }



  //__________________________________________________________________
  static
  Element_ident_upper[]
  parsePlus(SAXEventStream stream,
            Extension container,
            TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    ArrayList<Element_ident_upper> buffer = new ArrayList<>();
    // The first element is parsed without lookahead, so at least one is required and a missing
    // start tag fails in matchStartElement. Further elements are taken while lookahead holds.
    do
      buffer.add(parse(stream, container, listener));
    while (lookahead(stream, container, false));
    return buffer.toArray(new Element_ident_upper[buffer.size()]);
  }



  //__________________________________________________________________
  static
  Element_ident_upper
  parseOptional(SAXEventStream stream,
                 Extension container,
                 TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Returns null without consuming anything when the next event is not this element's start tag.
    if (lookahead(stream, container, false))
      return parse(stream, container, listener);
    else
      return null;
  }



  //__________________________________________________________________
  /** Checks whether the stream starts with this element. */
  static
  boolean
  lookahead(       SAXEventStream      stream,
            @SuppressWarnings("unused")
                   Extension           container,
            @SuppressWarnings("unused")
                   boolean             mustBeFirstInDTD)
  {
    // Only the tag name is compared; container and mustBeFirstInDTD are ignored.
    if (stream.lookaheadStartElement(name))
      return true;
    return false;
  }


  //__________________________________________________________________
  /** Parses this element from the SAX event stream. */
  public static
  Element_ident_upper
  parse(SAXEventStream stream, Extension extension,
         TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // The start location is read before the start tag is consumed, and endLocation is read before
    // the end tag is matched.
    final Location startLocation = stream.getLocation();

    final Attributes attrs = matchStartElement(stream, name);

    // Reads the mixed content between the tags into an array of UnmixedContent pieces through the
    // shared factory.
    final UnmixedContent elem_attrs[] =
      (UnmixedContent[]) parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);

    final Location endLocation = stream.getLocation();
    matchEndElement(stream, name);

    // An anonymous subclass is built so that its initAttrs() override, called from the varargs
    // constructor, applies the SAX attributes. As a result, the runtime class of the result is a
    // subclass of Element_ident_upper rather than the class itself.
    Element_ident_upper result
    = new Element_ident_upper(elem_attrs)
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        }
      };

    // The location is set before the listener fires, so the listener always sees an element whose
    // span is known.
    result.setLocation(startLocation, endLocation);

    // fire listener
    if (listener != null)
      listener.element(result);

    return result;
  }



  //__________________________________________________________________
  /**
   * Creates zero or more Elements as defined by the content model
   * from the iterator and returns them in an array.
   */
  @SuppressWarnings("unused")
  static
  Element_ident_upper[]
  semiparseStar(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    ArrayList<Element_ident_upper> buffer
      = new ArrayList<Element_ident_upper>();

    // Takes consecutive elements whose tag index equals TAG_INDEX, stopping at the first other
    // element or at the end.
    while (lookahead(iter, false))
      buffer.add(semiparse(iter));

    return buffer.toArray(new Element_ident_upper[buffer.size()]);
  }


  //__________________________________________________________________
  /**
   * Creates one or more Elements from the iterator.
   */
  @SuppressWarnings("unused")
  static
  Element_ident_upper[]
  semiparsePlus(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    ArrayList<Element_ident_upper> buffer
      = new ArrayList<Element_ident_upper>();
    // At least one element is required: semiparse throws if the first element is missing or of
    // another kind.
    do
      buffer.add(semiparse(iter));
    while (lookahead(iter, false));

    return buffer.toArray(new Element_ident_upper[buffer.size()]);
  }


  //__________________________________________________________________
  /**
   * Creates a single Element of the corresponding
   * Java type if lookahead is satisfied.
   *
   * @return null if the lookahead was unsatisfied|false
   */
  @Opt
  @SuppressWarnings("unused")
  static
  Element_ident_upper
  semiparseOptional(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // Returns null without advancing the iterator when the next element does not match.
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }



  //__________________________________________________________________
  /**
   * Checks if such an element could be consumed from the iterator.
   */
  static
  boolean
  lookahead(LookaheadIterator<? extends Element> iter,
             @SuppressWarnings("unused")
            boolean mustBeFirstInDTD)
  {
    // Peeks at the next element without consuming it and compares its tag index with TAG_INDEX.
    return iter.hasNext()
      && (iter.lookahead(0).getTagIndex() == TAG_INDEX);
  }



  //__________________________________________________________________
  /**
   * @return the next element from the iter.
   */
  static
  Element_ident_upper
  semiparse(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // Errors name the expected tag and either "end" or the tag that was found; on a mismatch the
    // iterator is not advanced.
    if (! iter.hasNext())
      throw new TDOMException("expected <" + name +">, found end");

    Element elem_attrs = iter.lookahead(0);

    if (elem_attrs.getTagIndex() == TAG_INDEX)
      return (Element_ident_upper) iter.next();
    else
      throw new TDOMException(
        "expected <"+name+">, found <" + elem_attrs.getName() +">");
  }


  //__________________________________________________________________
  @Override
  public void
  host(Visitor visitor)
  {
    // Calls the visitor overload chosen for this class, so visitors can handle Element_ident_upper
    // specifically.
    visitor.visit(this);
  }


  @Override
  public void
  identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }


  /**
   * Returned by getTagIndex and compared in the iterator-based lookahead and semiparse.
   */
  public final static int TAG_INDEX = 61;
  public final static String TAG_NAME = "ident_upper";

  final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";

  /**
   * Used to match start and end tags in the SAX stream and to build the semiparse error messages.
   */
  public final static
  NamespaceName
  name = new NamespaceName(TAG_NAME);


  /**
   * There are no attributes to check, because initAttrs(Attributes) is empty, so the element
   * itself is returned for chaining.
   */
  public final
  Element_ident_upper
  checkRequiredAttrs()
  { return this; }


  /**
   * Pairs the tag name with this class for the DTD description.
   */
  @User
  public static
  TypedDTD.ElementInfo
  getInterfaceInfo()
  { return new TypedDTD.ElementInfo(name, Element_ident_upper.class); }
}
