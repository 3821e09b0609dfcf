package eu.lorbevio.tools.ramus.alcuin.tdom;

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

/**
 * <p><tt>&lt;id&gt;&lt;/id&gt;</tt></p>
 * <table class="elementinfo"><tr><th>namespace</th><td></td></tr></table>
 */
@User
public class Element_id
    extends
    Element_simple
    implements
    TypedElement.PCDataContainer,
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  //
  // TYPE INDEX: 0x00000020
  //
  /** The tag index of "&lt;id&gt;". */
  public static final int TAG_INDEX = 0x00000020;
  //
  // CONTENT FACTORY
  //
  /** The factory that creates and parses UNMIXED content with all possible options for "id". */
  private static class ContentFactory
      extends
      TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TDOMException>
  {
    ContentFactory()
    {
      // False tells the base factory that only unmixed text content exists, matching the two empty
      // closure tables below.
      super(/* hasMixedOption */false);
    }

    @Override
    public Element.UnmixedContent createContent(String text)
    {
      return new Element.UnmixedContent(text);
    }

    @Override
    public Element.UnmixedContent createContent(int tagIndex, TypedElement element)
    {
      // Content of "id" is never an element, so this branch must not be reached; with assertions
      // disabled it returns null instead of failing.
      assert false : false;
      return null;
    }

    /**
     * Zero-capacity list with no entries: any call to getParseClosure with any tag index throws
     * IndexOutOfBoundsException, since "id" admits only character data and no child elements.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>>(
        0); // there are no options

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure(int tagIndex)
    {
      return parseClosures.get(tagIndex); // there are no options
    }

    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>(
        0); // there are no options

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TDOMException> getDecodeClosure(int tagIndex)
    {
      // Same as the parse closures: the list is empty, so every index is out of range and throws.
      return decodeClosures.get(tagIndex); // there are no options
    }
  }
  //
  // CONTENT
  //
  /** The actual content of the element. */
  @User
  public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();
  //
  // DEFAULT CONTENT STYLES
  //
  @User
  public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];
  /** The global name of the element <id>. */
  public static final String TAG_NAME = "id";
  //
  // STATIC OBJECTS ...
  //
  // --- identifying the element <id>
  /*package*/static final String namespaceURI = "";
  /*package*/static final String prefix = "";
  /*package*/static final String localName = "";
  /** The fully qualified name of the element <id>. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);
  /** The closure for parsing elements <id>. */
  private static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, TDOMException> parseClosure;
  /** The closure for decoding elements <id>. */
  private static TypedContent.DecodingConstructor<? extends Element_id, Extension, TDOMException> decodeClosure;
  //
  // CONSTRUCTORS
  //
  /** Constructs a new single node of the element <id> with UNMIXED content
   * @param content The node's content as regular DOM nodes, see {@link #content}. */
  public Element_id(
      Element.UnmixedContent... content)
  {
    super(name);
    // Arrays.asList over the varargs array; passing no arguments leaves the content empty.
    this.content.addAll(Arrays.asList(content));
    // Runs before set(), so any user hook sees initialised attributes.
    initAttrs();
    set();
  }

  /** Constructs a new single node of the element <id> from DOM input.
   * NOTE: This constructor is not public, as the element could be re-declared! */
  private Element_id(
      org.w3c.dom.Element source, Extension compileContext, TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    super(source);
    // Reads children of the DOM source; unlike the public constructors, neither initAttrs() nor
    // set() is called on this path.
    parseMixed(factory(), compileContext, nodeHandler, source /* using this also to get options */, content);
  }

  /** Constructs a new single node of the element <id> from a content mapping. */
  /*package*/ Element_id(
      ContentMapping content,
      Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    this(extractElement(content), compileContext, nodeHandler);
  }

  /** Constructs a new single node of the element <id> with PCDATA content
   * @param text The element's PC data. */
  @User
  public Element_id(
      String text)
  {
    this(
        new Element.UnmixedContent(text));
  }

  @SafeVarargs
  public Element_id(
      TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    // A null attribute set means attribute initialisation from SAX is skipped.
    this(null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_id(
      @Opt
      org.xml.sax.Attributes attributes,
      TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    // The no-argument initAttrs() runs even when SAX attributes were given, so a subclass override
    // of it still applies after the explicit attributes.
    initAttrs();
    // Checks the given substantial nodes against the allowed text-only content and appends them to
    // this.content; a mismatch throws TDOMException.
    semiparseMixed(factory(), content, this.content);
    set();
  }

  /** Constructs a new node of the element <id> node without content. */
  @User
  public Element_id()
  {
    this(EMPTY_CONTENT);
  }

  //
  // SET
  //
  /** user hook */
  public void set()
  {
  }

  /** Encodes the element into the binary output format. */
  @Override
  public final void encode(EncodingOutputStream target, Extension compileContext)
      throws IOException
  {
    // The size is written before the items so that decode can rebuild the array.
    encodeMixed(target, compileContext, content.size(), content.iterator());
  }

  /** Decodes an element from the binary output format. */
  /*package*/static Element_id decode(
      DecodingInputStream source, Extension compileContext)
      throws IOException, TDOMException
  {
    // A length of -1 leaves the item count to be read from the stream, mirroring encode, which
    // writes content.size() first.
    return new Element_id(
        (Element.UnmixedContent[]) decodeMixed(factory(), source, compileContext, Element.UnmixedContent.class, -1));
  }

  //
  // INSERTED BY SEMIPARSING
  //
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Each content item contributes its wrapped node, in order, to the snapshot.
    for (final Element.UnmixedContent n : content)
      list.add(n.getContent());
  }

  //
  // ACCESS METHODS
  //
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Override
  public String getPCData()
  {
    return getPCData(this);
  }

  //
  // PRIVATE STATIC AUX
  //
  /** Creates (if necessary) the content factory singleton. */
  private static ContentFactory factory()
  {
    // Lazy creation; not synchronised, so concurrent first calls may each build a factory, the
    // last one kept.
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  /** The content factory singleton. */
  private static ContentFactory factory;
  //
  // ACCESSORS
  //
  /** Sets the complete content of the element 'id'. */
  @User
  public void setContent(
      Element.UnmixedContent... content)
  {
    // Replaces rather than appends; an empty call leaves the element with no content.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  @Override
  @User
  public List<Element.UnmixedContent> getContent()
  {
    // Returns the live list, so changes through it change this element.
    return content;
  }

  //
  // EXTRACTION METHODS
  //
  // EXTRACT
  /*package*/static Element_id parse(
      org.w3c.dom.Element source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    return new Element_id(source, compileContext, nodeHandler);
  }

  /*package*/static Element_id parse(
      ContentMapping source, Extension compileContext, TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    return new Element_id(source, compileContext, nodeHandler);
  }

  /*package*/static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_id, Element, Extension, TDOMException>()
      {
        @Override
        public Element_id newInstance(
            ContentMapping node, Extension compileContext,
            TypedNode.ParseListener<Element> nodeHandler)
            throws TDOMException
        {
          return Element_id.parse(node, compileContext, nodeHandler);
        }

        @Override
        public Element_id newInstance(
            SAXEventStream source, Extension compileContext,
            TypedNode.ParseListener<Element> nodeHandler)
            throws TDOMException
        {
          return Element_id.parse(source, compileContext, nodeHandler);
        }
      };
    return parseClosure;
  }

  /*package*/static TypedContent.DecodingConstructor<? extends Element_id, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_id, Extension, TDOMException>()
    {
      @Override
      public Element_id newInstance(DecodingInputStream source, Extension compileContext)
          throws IOException, TDOMException
      {
        return Element_id.decode(source, compileContext);
      }
    };
    return decodeClosure;
  }

  //
  // INITIALIZE ATTRIBUTES
  //
  /** Initializes the attributes from SAX input; this element has none. */
  @Override
  protected /*USER*/void initAttrs(
      org.xml.sax.Attributes attributes)
  {
  }

  //
  // AUX
  //
  // PARSE STAR
  /*package*/static Element_id[] parseStar(
      SAXEventStream source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    final ArrayList<Element_id> result;
    result = new ArrayList<Element_id>();
    // Zero matches give an empty array; the lookahead only checks for a start tag of this name.
    while (lookahead(source, compileContext, false))
      result.add(parse(source, compileContext, nodeHandler));
    return result.toArray(new Element_id[result.size()]);
  }

  // PARSE PLUS
  /*package*/static Element_id[] parsePlus(
      SAXEventStream source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    final ArrayList<Element_id> result;
    result = new ArrayList<Element_id>();
    // The first element is parsed without lookahead, so a missing "id" start tag makes parse throw
    // rather than return empty.
    do
      result.add(parse(source, compileContext, nodeHandler));
    while (lookahead(source, compileContext, false));
    return result.toArray(new Element_id[result.size()]);
  }

  // PARSE OPTIONAL
  /*package*/static Element_id parseOptional(
      SAXEventStream source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    // Returns null when the next event is not an "id" start tag, consuming nothing.
    if (lookahead(source, compileContext, false))
      return parse(source, compileContext, nodeHandler);
    else
      return null;
  }

  // LOOKAHEAD
  /*package*/static boolean lookahead(
      SAXEventStream source, Extension compileContext, boolean mayBeEnd)
  {
    // Only the start-tag name matters; mayBeEnd and compileContext do not affect the result.
    if (source.lookaheadStartElement(name))
      return true;
    return false;
  }

  //
  // STREAM READING METHODS
  //
  public static Element_id parse(
      SAXEventStream source, Extension compileContext,
      TypedNode.ParseListener<Element> nodeHandler)
      throws TDOMException
  {
    final Location loc1 = source.getLocation();
    final Attributes attributes = matchStartElement(source, name);
    // Content is read between the start and end tags; EMPTY_CONTENT gives the array type for the
    // result, so the cast to Element.UnmixedContent[] holds.
    final Element.UnmixedContent[] sc = (Element.UnmixedContent[]) parseMixed(factory(), source, compileContext, nodeHandler, EMPTY_CONTENT);
    // Taken after the content but before the end tag is matched, so the recorded span ends where
    // the closing tag begins.
    final Location loc2 = source.getLocation();
    matchEndElement(source, name);
    // The anonymous subclass overrides initAttrs() so that the constructor's initAttrs() call
    // applies the SAX attributes captured here; the constructor runs it before set(), so
    // attributes are in place when the hook fires.
    final Element_id result = new Element_id(sc)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attributes);
      }
    };
    result.setLocation(loc1, loc2);
    // A null handler is allowed and simply means no element notification.
    if (nodeHandler != null)
      nodeHandler.element(result);
    return result;
  }

  //
  // SEMIPARSING METHODS
  //
  // SEMIPARSING: STAR
  /*package*/static Element_id[] semiparseStar(
      LookaheadIterator<? extends Element> source)
      throws TDOMException
  {
    final ArrayList<Element_id> result;
    result = new ArrayList<Element_id>();
    while (lookahead(source, false))
      result.add(semiparse(source));
    return result.toArray(new Element_id[result.size()]);
  }

  // SEMIPARSING: PLUS
  /*package*/static Element_id[] semiparsePlus(
      LookaheadIterator<? extends Element> source)
      throws TDOMException
  {
    final ArrayList<Element_id> result;
    result = new ArrayList<Element_id>();
    // At least one element is required; an empty or mismatching source throws from semiparse.
    do
      result.add(semiparse(source));
    while (lookahead(source, false));
    return result.toArray(new Element_id[result.size()]);
  }

  // SEMIPARSING: OPTIONAL
  /*package*/@Opt
  static Element_id semiparseOptional(
      LookaheadIterator<? extends Element> source)
      throws TDOMException
  {
    if (lookahead(source, false))
      return semiparse(source);
    else
      return null;
  }

  // SEMIPARSING: LOOKAHEAD
  /*package*/static boolean lookahead(
      LookaheadIterator<? extends Element> source, boolean mayBeEnd)
  {
    // An exhausted iterator simply means no match here, not an error.
    if (!source.hasNext())
      return false;
    final Element element = source.lookahead(0);
    // Elements are recognised by tag index, not by name, so the cast in semiparse relies on each
    // index belonging to one class.
    if (element.getTagIndex() == TAG_INDEX)
      // found the correct element type
      return true;
    return false;
  }

  // SEMIPARSING
  /*package*/static Element_id semiparse(
      LookaheadIterator<? extends Element> source)
      throws TDOMException
  {
    // Unlike lookahead, semiparse requires an element, so an exhausted source is an error.
    if (!source.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    final Element element = source.lookahead(0);
    if (element.getTagIndex() == TAG_INDEX)
      return (Element_id)source.next();
    throw new TDOMException("expected <" + name + ">, found <"
        + element.getName() + ">");
  }

  //
  // TRAVERSAL
  //
  /** Calls {@link Visitor#visit(Element_id)}. */
  @Override
  public void host(Visitor that)
  {
    that.visit(this);
  }

  /** Calls {@link BaseMatcher#action(Element_id)}. */
  @Override
  public void identify(BaseMatcher user)
  {
    user.action(this);
  }

  // ---------------- CHECKING THE ATTRIBUTES -------------------------------------------------

  @SuppressWarnings("static-method")
  public final Element_id checkRequiredAttrs()
  {
    return this;
  }

  // ---------------- INTERFACE INFOS -------------------------------------------------

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_id.class);
  }
}
