/*
 * Represents the frameName XML element, which carries only character data, as a typed node backed
 * by one ordered CheckedList of UnmixedContent. The list is filled by whichever route creates the
 * node: constructor arguments, DOM or ContentMapping parsing, SAX stream parsing, semiparsing of
 * existing nodes, or decoding, and encode serialises it again. All parsing and decoding routes go
 * through a single static ContentFactory created on first demand. Static lookahead-driven helpers
 * read zero-or-more, one-or-more or optional occurrences for an enclosing parser, keyed on the
 * qualified name or on tag index 31.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
public class Element_frameName extends Element implements
    TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

  // ====================  CONTENT-FACTORY  ==================== //

  private static class ContentFactory
  extends
  TypedElement.
      MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException>
  {
    /**
     * Each text run becomes an UnmixedContent; no other item kind enters the list.
     */
    @Override
    public Element.UnmixedContent createContent(String pc)
    {
      return new Element.UnmixedContent(pc);
    }

    /**
     * There is no child-element form of content: under -ea the assertion fails, without it null is
     * returned.
     */
    @Override
    public Element.UnmixedContent createContent(
        int tagIndex, TypedElement elem)
    {
      assert (false) : false;
      return null;
    }

    /**
     * Static table of parse constructors looked up by tag index.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
        int tagIndex)
    {
      // ArrayList.get throws IndexOutOfBoundsException for an index not below the list size.
      return parseClosures.get(tagIndex);
    }

    /**
     * Static table of decode constructors looked up the same way.
     */
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(
        int tagIndex)
    {
      return decodeClosures.get(tagIndex);
    }

    /**
     * Invoked only from factory(), which keeps a single instance.
     */
    ContentFactory()
    {
      super(true);
    }

  }

  // ______________________ Instance-members __________________ //
  public final static int TAG_INDEX = 31;

  /**
   * Lazily set by factory(); null before its first call.
   */
  private static ContentFactory factory;

  /**
   * Ordered text pieces of this element; the same object is returned by getContent and rewritten
   * by setContent.
   */
  @User
  public final CheckedList<Element.UnmixedContent> content;

  /**
   * Default empty argument; a zero-length array holds nothing that instances could share.
   */
  @User
  public final static Element.UnmixedContent[] EMPTY_CONTENT = {};

  /**
   * Adds the pieces in the order given, then calls set(); passing a null array throws
   * NullPointerException from Arrays.asList.
   */
  @User
  public Element_frameName(Element.UnmixedContent... content)
  {
    super(name);
    this.content = new CheckedList<Element.UnmixedContent>();
    this.content.addAll(Arrays.asList(content));
    set();
  }

  /**
   * Builds from a DOM node: the superclass takes the node, then parseMixed reads its children into
   * content via the shared factory.
   */
  private Element_frameName(org.w3c.dom.Element _n, Extension ext,
      TypedNode.ParseListener<Element> _pl)
  throws TdomContentException, TdomAttributeException
  {
    super(_n);
    this.content = new CheckedList<Element.UnmixedContent>();
    // Runs after content is assigned, since it fills that list.
    parseMixed(factory(), ext, _pl, _n, content);
  }

  /**
   * Extracts the DOM element from the mapping and reuses the DOM constructor.
   */
  Element_frameName(ContentMapping m, Extension ext,
      TypedNode.ParseListener<Element> _pl)
  throws TdomContentException, TdomAttributeException
  {
    this(extractElement(m), ext, _pl);
  }

  /**
   * One text piece, e.g. new Element_frameName("x") holds a single-entry list.
   */
  @User
  public Element_frameName(String pc)
  {
    this(new Element.UnmixedContent(pc));
  }

  /**
   * Common body of the semiparsing constructors, picked by the __PreAtts marker instead of the
   * public varargs signature.
   */
  @SafeVarargs
  private Element_frameName(TypedAttribute.__PreAtts __pre,
      TypedSubstantial<Extension>... content)
  throws TdomContentException
  {
    super(name);
    this.content = new CheckedList<Element.UnmixedContent>();
    // Turns the supplied nodes into UnmixedContent via the factory and appends them; rejected
    // input raises TdomContentException.
    semiparseMixed(factory(), content, this.content);
    set();
  }

  /**
   * set() has already run when attributes are applied, and that step is skipped entirely for a
   * null _no_attrs.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_frameName(
      @Opt Attributes _no_attrs,
      TypedSubstantial<Extension>... content)
  throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
    if (_no_attrs != null)
      initAttrsSafe(null, null, _no_attrs);
  }

  /**
   * Attribute-free variant of the semiparsing constructor.
   */
  @SafeVarargs
  @User
  public Element_frameName(TypedSubstantial<Extension>... content)
  throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * No content: the list starts empty.
   */
  @User
  public Element_frameName()
  {
    this(EMPTY_CONTENT);
  }

  // ____________________ Final-inh.-implementations ____________ //

  @User
  public void set()
  {
    // Attention: gets called *before* the attributes are initialized! 
  }

  @Override
  public final void encode(EncodingOutputStream ost, Extension ext)
  throws IOException
  {
    // Supplies encodeMixed with the size and an in-order iterator of the pieces.
    encodeMixed(ost, ext, content.size(), content.iterator());
  }

  /**
   * decodeMixed rebuilds the pieces into an array that goes to the varargs constructor, which also
   * triggers set().
   */
  @SuppressWarnings("unchecked")
  static Element_frameName decode(DecodingInputStream ist, Extension ext)
  throws TdomContentException, TdomAttributeException, IOException
  {
    return new Element_frameName(
        decodeMixed(factory(), ist, ext, UnmixedContent.class, -1));
  }

  /**
   * Adds every piece's held node to _list in order without clearing it first.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _list)
  {
    for (UnmixedContent ucont : this.content)
      _list.add(ucont.getContent());
  }

  @Override
  public final int getTagIndex()
  {
    return (TAG_INDEX);
  }

  // ____________________ PCData-Accessor ____________________ //

  @Override
  public String getPCData()
  {
    // Uses the inherited static helper on this node.
    return (getPCData(this));
  }

  private static ContentFactory factory()
  {
    // First call creates the factory; later calls get the cached one.
    if (factory == null)
      factory = new ContentFactory();
    return (factory);
  }

  // ____________________ Content-component-accessors __________ //

  @User
  public void setContent(Element.UnmixedContent... content)
  {
    // Removes old pieces before adding, so the call replaces content; no arguments leave it empty.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  @Override
  @User
  public List<Element.UnmixedContent> getContent()
  {
    // The returned list is the live field, so edits through it change this element.
    return content;
  }

  // ____________________ Check-Required-Attrs ________________ //

  public final Element_frameName checkRequiredAttrs()
  {
    // This is the place to check for post-conditions.
    // 
    // By default, every instance is assumed to be consistent (context-check)
    // for every allowed attribute-value-combination (attribute-grammar-check)

    return (this);
  }

  // ____________________ Factory- and Static-Accessor-Methods _________________________ //

  public static final String TAG_NAME = "frameName";

  final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "frameName";

  /**
   * Name used by lookahead and by the start and end tag checks in parse.
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI,
      prefix, localName);

  static Element_frameName parse(org.w3c.dom.Element _n, Extension ext,
      TypedNode.ParseListener<Element> _pl)
  throws TdomContentException, TdomAttributeException
  {
    return (new Element_frameName(_n, ext, _pl));
  }

  static Element_frameName parse(ContentMapping m, Extension ext,
      TypedNode.ParseListener<Element> _pl)
  throws TdomContentException, TdomAttributeException
  {
    return (new Element_frameName(m, ext, _pl));
  }

  /**
   * Holds the parse closure once getParseClosure has built it.
   */
  private static TypedContent.ParsingConstructor<? extends Element_frameName, Element, Extension, TdomAttributeException> parseClosure;

  @SuppressWarnings("hiding")
  static TypedContent.ParsingConstructor<? extends Element_frameName, Element, Extension, TdomAttributeException> getParseClosure()
  {
    // Built only on the first call; the same object is returned afterwards.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_frameName, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_frameName newInstance(ContentMapping m,
            Extension _state, TypedNode.ParseListener<Element> _pl)
        throws TdomContentException, TdomAttributeException
        {
          // Mapping-based parse for ContentMapping input.
          return parse(m, _state, _pl);
        }

        @Override
        public Element_frameName newInstance(SAXEventStream s,
            Extension _state, TypedNode.ParseListener<Element> _pl)
        throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          // Stream-based parse for SAX input.
          return parse(s, _state, _pl);
        }
      };
    }
    return (parseClosure);
  }

  /**
   * Holds the decode closure once getDecodeClosure has built it.
   */
  private static TypedContent.DecodingConstructor<? extends Element_frameName, Extension, TdomAttributeException> decodeClosure;

  @SuppressWarnings("hiding")
  static TypedContent.DecodingConstructor<? extends Element_frameName, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_frameName, Extension, TdomAttributeException>()
      {
        @Override
        public Element_frameName newInstance(DecodingInputStream ist,
            Extension ext)
        throws TdomContentException, TdomAttributeException, IOException
        {
          // Gives callers a way to decode this type through the closure alone.
          return decode(ist, ext);
        }
      };
    }
    return (decodeClosure);
  }

  /**
   * Parses while each next event opens a frameName element, e.g. three in a row give length 3 and
   * none give an empty array.
   */
  static Element_frameName[] parseStar(SAXEventStream _sfes, Extension ext,
      TypedNode.ParseListener<Element> _pl)
  throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_frameName> children = new ArrayList<Element_frameName>();
    while (lookahead(_sfes, ext, false))
      children.add(parse(_sfes, ext, _pl));
    return (children
        .toArray(new Element_frameName[children.size()]));
  }

  static Element_frameName[] parsePlus(SAXEventStream _sfes, Extension ext,
      TypedNode.ParseListener<Element> _pl)
  throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_frameName> children = new ArrayList<Element_frameName>();
    // The first parse is unconditional, so one frameName element must be present and any mismatch
    // is reported by parse's start-tag match.
    do
    {
      children.add(parse(_sfes, ext, _pl));
    } while (lookahead(_sfes, ext, false));
    return (children
        .toArray(new Element_frameName[children.size()]));
  }

  /**
   * Yields null rather than parsing when no frameName start tag is next.
   */
  static Element_frameName parseOptional(SAXEventStream _sfes,
      Extension ext, TypedNode.ParseListener<Element> _pl)
  throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    if (lookahead(_sfes, ext, false))
      return (parse(_sfes, ext, _pl));
    else
      return (null);
  }

  static boolean lookahead(SAXEventStream _sfes, Extension ext,
      boolean _ignored)
  {
    // Decided by the qualified name alone; ext and _ignored play no part.
    if (_sfes.lookaheadStartElement(name))
      return (true);
    else
      return (false);
  }

  /**
   * Consumes start tag, leading ethereals, mixed content, end tag and the ethereals that follow.
   */
  public static Element_frameName parse(SAXEventStream _sfes,
      Extension ext, TypedNode.ParseListener<Element> _pl)
  throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    _sfes.getLocation();
    matchStartElement(_sfes, name);
    // Collected before the content so they can be attached as preceding ethereals of the new node.
    List<TypedNode.Ethereal> preEthereals = extractEthereals(_sfes);
    UnmixedContent[] content = parseMixed(factory(), _sfes, ext, _pl,
        EMPTY_CONTENT);
    _sfes.getLocation();
    matchEndElement(_sfes, name);
    // The varargs constructor runs set() before ethereals are added.
    Element_frameName node = new Element_frameName(content);
    if (!preEthereals.isEmpty())
      node.getPrecedingEthereals().addAll(preEthereals);
    // Ethereals after the end tag are stored as this node's trailing ethereals.
    List<TypedNode.Ethereal> endEthereals = extractEthereals(_sfes);
    if (!endEthereals.isEmpty())
      node.getEtherealContainer().getTrailingEthereals()
          .addAll(endEthereals);
    // Listener notification is skipped for null and otherwise happens only once the node is
    // complete.
    if (_pl != null)
      _pl.element(node);
    return (node);
  }

  /**
   * Consumes consecutive already built frameName elements, compared by tag index.
   */
  static Element_frameName[] semiparseStar(LookaheadIterator<? extends Element> _sfes)
  throws TdomContentException
  {
    ArrayList<Element_frameName> children = new ArrayList<Element_frameName>();
    while (lookahead(_sfes, false))
      children.add(semiparse(_sfes));
    return (children
        .toArray(new Element_frameName[children.size()]));
  }

  static Element_frameName[] semiparsePlus(
      LookaheadIterator<? extends Element> _sfes)
  throws TdomContentException
  {
    ArrayList<Element_frameName> children = new ArrayList<Element_frameName>();
    // The first semiparse has no lookahead guard, so at least one frameName element is required or
    // semiparse throws.
    do
    {
      children.add(semiparse(_sfes));
    } while (lookahead(_sfes, false));
    return (children
        .toArray(new Element_frameName[children.size()]));
  }

  @Opt
  static Element_frameName semiparseOptional(
      LookaheadIterator<? extends Element> _sfes)
  throws TdomContentException
  {
    // null if the iterator is empty or its head has a different tag index.
    if (lookahead(_sfes, false))
      return (semiparse(_sfes));
    else
      return (null);
  }

  static boolean lookahead(LookaheadIterator<? extends Element> _sfes,
      boolean _ignored)
  {
    // True only for a remaining head with tag index 31; a founding element (index 41) gives false.
    if (_sfes.hasNext()
        && _sfes.lookahead(0).getTagIndex() == Element_frameName.TAG_INDEX)
      return (true);
    else
      return (false);
  }

  /**
   * Takes one element: an empty iterator raises TdomContentEndException, a head with another tag
   * index raises TdomContentException naming it and is not consumed.
   */
  static Element_frameName semiparse(LookaheadIterator<? extends Element> _sfes)
  throws TdomContentException
  {
    if (_sfes.hasNext())
    {
      Element la = _sfes.lookahead(0);
      // This tag-index match is what justifies the cast on the next line.
      if (la.getTagIndex() == Element_frameName.TAG_INDEX)
        return ((Element_frameName) _sfes.next());
      else
        throw (new TdomContentException(null, la.getName()));
    } else
      throw (new TdomContentEndException(null));
  }

  // ____________________ Visitable-support __________________________ //

  @Override
  public void host(Visitor visitor)
  {
    // Overload resolution on this static type routes to the visitor's frameName method.
    visitor.visit(this);
  }

  // ____________________ Matchable-support _________________________ //

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Same double dispatch, for matchers.
    matcher.action(this);
  }

  // ____________________ Typed-DTD-support _________________________ //

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Couples the qualified name with this class for DTD-level lookup.
    return new TypedDTD.ElementInfo(name, Element_frameName.class);
  }

}
