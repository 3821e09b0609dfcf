package eu.lorbevio.tools.xslt.tdom;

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

/**
   A Java API element class for element type
   <code>{@link Element_xml_nameStartChar xml:nameStartChar}</code> (which
   is actually an undefined element).
 */
@User public class Element_xml_nameStartChar
  extends Element
  implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{


  /**
     Runtime constant.

     <P>Integer <code>TAG_INDEX</code> identifies this element class. This
     offers an efficient numeric identification of this element,
     used by a casting mechanism.
   */
  public static final int TAG_INDEX = 16;

  /**
   * Built lazily by factory() on first use, so the class never holds a factory until content is
   * parsed, decoded or semiparsed.
   */
  private static ContentFactory factory;
  private static class ContentFactory
  extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException>
  {
    /**
     * No code in this class adds entries, so getParseClosure(index) finds the list empty and any
     * index throws IndexOutOfBoundsException from ArrayList.get.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures
      = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
    /**
     * Stays empty in the same way as parseClosures, so getDecodeClosure(index) throws for every
     * index.
     */
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures
      = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    ContentFactory()
    {
      // Passes true to the mixed-content factory base; the text-creating createContent below is
      // the one this element's #PCDATA-only model relies on.
      super(true);
    }

    public Element.UnmixedContent createContent(String text)
    {
      return new Element.UnmixedContent(text);
    }

    /**
     * The content model allows no child elements, so creating content from an element index is
     * never expected; with assertions off this returns null.
     */
    public Element.UnmixedContent createContent(
        int index, TypedElement element)
    {
      // Reaching this path means an element child was accepted where only text may appear; with
      // -ea this fails at once.
      assert(false);
      return null;
    }

    public
        TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
        getParseClosure(int index)
    {
      return parseClosures.get(index);
    }

    public
        TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
        getDecodeClosure(int index)
    {
      return decodeClosures.get(index);
    }
  }


  /** Child elements and text chunks. */
  @User
  public final CheckedList<Element.UnmixedContent>
    content = new CheckedList<Element.UnmixedContent> ();


  /** EMPTY_CONTENT */
  @User
  public static final Element.UnmixedContent[] EMPTY_CONTENT
    = new Element.UnmixedContent[] { };



  /**
     Runtime constant holding this element's name (resp. type name).
     This element is an undefined (may-be-declared) element.
   */
  public static final String TAG_NAME = "xml:nameStartChar";

  /**
     Runtime constant holding this element's namespace URI.
   */
  static final String namespaceURI = "http://www.w3.org/XML/1998/namespace";

  /**
     Runtime constant holding this element's namespace prefix, if declared by
     a tdom.prefix="..." annotation.
   */
  static final String prefix = "xml";

  /**
     Runtime constant holding this element's local name, if declared by
     a tdom.local="..." annotation.
   */
  static final String localName = "nameStartChar";

  /**
     Runtime constant holding this element's expanded name, resp.
     the NamespaceName object holding its namespace+local name.
   */
  public static final NamespaceName name
    = new NamespaceName(
        Element_xml_nameStartChar.namespaceURI,
        Element_xml_nameStartChar.prefix,
        Element_xml_nameStartChar.localName);




  /**
     Primary constructor from content typed objects and content strings.

     @param contents
       This element's content (children and text chunks).
   */
  @User
  public Element_xml_nameStartChar(
    Element.UnmixedContent...  contents)
  {
    super(name);
    // Items are appended in argument order; with no arguments the content list stays empty.
    content.addAll(Arrays.asList(contents));
    set();
  }

  // for internal use
  private Element_xml_nameStartChar(
    org.w3c.dom.Element domElem,
    Extension container,
    TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException, TdomAttributeException
  {
    // Content is read from the DOM children into the content field; set() is not called on this
    // path.
    super(domElem);
    parseMixed(
        factory(), container, parseListener,
        domElem, content);
  }


  // proxy listener constructor
  Element_xml_nameStartChar(
      ContentMapping domChildren, Extension container,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException, TdomAttributeException
  {
    // Reduces the child mapping to its single DOM element and parses that, so both DOM routes
    // share one code path.
    this(extractElement(domChildren), container, parseListener);
  }

  /**
     Convenience constructor for textOnly element content.
   */
  @User
  public Element_xml_nameStartChar(
    String contentCharacters)
  {
    this(
      new Element.UnmixedContent(contentCharacters));
  }

  // for semiparsed substantials and constant attributes
  @SafeVarargs
  private Element_xml_nameStartChar(
    TypedAttribute.__PreAtts __constAtts,
    TypedSubstantial<Extension>... substantials
    )
  throws TdomContentException
  {
    super(name);
    // Substantials are checked against the #PCDATA model and copied into content before set()
    // runs, so set() sees the filled list.
    semiparseMixed(
        factory(),
        substantials,
        content);
    set();
  }

  /**
     Syntax-driven constructor from content typed objects and
     attributes.

     <p>This constructor uses the following schema:
     <pre>    'c'</pre>

   */
  @SemiparsingConstructor @SafeVarargs @User
  public Element_xml_nameStartChar(
    // no required constant attributes
    @Opt Attributes attributes,
    TypedSubstantial<Extension>... substantials
    )
  throws TdomContentException
  {
    // Attributes go in only after construction, so set() has already run with no attributes
    // present.
    this(TypedAttribute.__preAtts, substantials);
    if (attributes != null)
      this.initAttrsSafe(null, null, attributes);
  }


    /**
       Convenience back-construction from substantial objects.
     */
    @SafeVarargs @User
    public Element_xml_nameStartChar(
      TypedSubstantial<Extension>... substantials
    )
    throws TdomContentException
    {
      // Same as the attribute constructor with no attributes, so initAttrsSafe is never called.
      this(TypedAttribute.__preAtts, substantials);
    }


  /**
     Empty constructor.

     <p>This constructor is made available to the user if the element class
     can be declared as empty. No content should
     be set after creation.
   */
  @User
  public Element_xml_nameStartChar()
  {
    // An empty array gives an element with no text and still runs set() through the primary
    // constructor.
    this(EMPTY_CONTENT);
  }


  /**
     Set / change values. This method can be used to update parts of the
     element which depend on other parts (e.g. recursive links) or to patch
     attributes that have been generated incomplete automatically.
     It is called at the end of construction.
   */
  @User
  public void set()
  {
    // empty default implementation
  }


  /**
     Internal encoding routine.
   */
  public final void encode(EncodingOutputStream stream, Extension container)
  throws IOException
  {
    // The item count is written before the items, so the decoder knows how many to read back.
    encodeMixed(
        stream, container,
        content.size(), content.iterator());
  }

  // for internal use
  static Element_xml_nameStartChar decode(
    DecodingInputStream stream,
    Extension container)
  throws TdomContentException, TdomAttributeException, IOException
  {
    // decodeMixed reads the item sequence back as UnmixedContent; -1 is passed as its last
    // argument unchanged.
    return new Element_xml_nameStartChar(
      decodeMixed(
          factory(), stream, container,
          // Reference to the class which implements the UnmixedContentModel:
          Element.UnmixedContent.class, -1));
  }


  /**
   * Appends each content item's substantial to result in document order; an empty element adds
   * nothing.
   */
  public void __dumpElementSnapshot(
    List<TypedSubstantial<Extension>> result)
  {
    for (Element.UnmixedContent $i_item : this.content) {
      result.add($i_item.getContent());
    }
  }


  /**
     Integer index of this element's class, used for dispatching. The following
     expressions are equivalent:
     <PRE>
       elem.getTagIndex() == Element_xml_nameStartChar.TAG_INDEX
       elem instanceof Element_xml_nameStartChar
     </PRE>
   */
  public final int getTagIndex()
  {
    return Element_xml_nameStartChar.TAG_INDEX;
  }


  /**
   * Text content is gathered from this element's content by the inherited static helper.
   */
  public String getPCData()
  {
    return getPCData( this );
  }

  /**
   * Lazily creates the single shared factory; there is no synchronization, so two threads arriving
   * at once may each build one, and the last assignment wins.
   */
  private static ContentFactory factory()
  {
    if (factory == null) {
      factory = new ContentFactory();
    }
    return factory;
  }


  /**
     Updater for mixed content (elements and #PCDATA).

     <P>This content is defined by a ((#PCDATA)) content model.

     @param contents
       This element's content (children and text chunks).
   */
  @User
  @SuppressWarnings("fenum")
  public void setContent(
    Element.UnmixedContent...  contents)
  {
    // Clearing first makes this a full replacement, not an append; calling with no arguments
    // leaves the element empty.
    content.clear();
    content.addAll(Arrays.asList(contents));
  }

  /**
     Accessor for mixed content (elements and #PCDATA).

     <P>This content is defined by a ((#PCDATA)) content model.
   */
  @User
  public List<Element.UnmixedContent>
  getContent()
  {
    // The live list is returned, so edits through it change this element's content directly.
    return content;
  }



  static Element_xml_nameStartChar parse(
    org.w3c.dom.Element domElem,
    Extension container,
    TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException, TdomAttributeException
  {
    return new Element_xml_nameStartChar(
      domElem, container, parseListener);
  }
  static Element_xml_nameStartChar parse(
    ContentMapping domChildren,
    Extension container,
    TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException, TdomAttributeException
  {
    return new Element_xml_nameStartChar(
      domChildren, container, parseListener);
  }

  /**
     Initialize and return a reference to the proxy creator.
   */
  static TypedContent.ParsingConstructor<? extends Element_xml_nameStartChar, Element, Extension, TdomAttributeException>
    getParseClosure()
  {
    // Lazy, unsynchronized creation; the closure holds no state, so a duplicate built by a race
    // acts the same.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_xml_nameStartChar, Element, Extension, TdomAttributeException>() {
        public Element_xml_nameStartChar newInstance(
            ContentMapping domChildren,
            Extension container,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomAttributeException
        {
          return Element_xml_nameStartChar.parse(
              domChildren, container, parseListener);
        }

        public Element_xml_nameStartChar newInstance(
            SAXEventStream stm,
            Extension container,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          return Element_xml_nameStartChar.parse(
              stm, container, parseListener);
        }
      };
    }
    return parseClosure;
  }

  /**
     Initialize and return a reference to the decode constructor.
   */
  static TypedContent.DecodingConstructor<? extends Element_xml_nameStartChar, Extension, TdomAttributeException>
    getDecodeClosure()
  {
    // Same lazy pattern as the parse closure; the instance only forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_xml_nameStartChar, Extension, TdomAttributeException>() {
        @SuppressWarnings("unchecked")
        public Element_xml_nameStartChar newInstance(
              DecodingInputStream stm, Extension container)
        throws TdomContentException, TdomAttributeException, IOException
        {
          return Element_xml_nameStartChar.decode(stm, container);
        }
      };
    }
    return decodeClosure;
  }


  /** StAX-wrapper for "parse" operation. */
  static Element_xml_nameStartChar[] parseStar(
      SAXEventStream stm, Extension container, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_xml_nameStartChar> list = new ArrayList<Element_xml_nameStartChar>();
    // Zero matches gives an empty array, never null.
    while (lookahead(stm, container, false)) {
      list.add( parse(stm, container, parseListener) );
    }
    return list.toArray( new Element_xml_nameStartChar[list.size()] );
  }

  /** StAX-wrapper for "parse" operation. */
  static Element_xml_nameStartChar[] parsePlus(
      SAXEventStream stm, Extension container, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_xml_nameStartChar> list = new ArrayList<Element_xml_nameStartChar>();
    // The first element is parsed without a lookahead check, so a missing element surfaces as
    // whatever parse throws when matching the start tag.
    do {
      list.add( parse(stm, container, parseListener) );
    } while (lookahead(stm, container, false));
    return list.toArray( new Element_xml_nameStartChar[list.size()] );
  }


  /** StAX-wrapper for "parse" operation. */
  static Element_xml_nameStartChar parseOptional(
      SAXEventStream stm, Extension container, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Returns null when the next event is not this element's start tag; nothing is consumed in
    // that case.
    if (lookahead(stm, container, false))
      return parse(stm, container, parseListener);
    else
      return null;
  }

  /** StAX-wrapper for "parse" operation. */
  static boolean lookahead(
      SAXEventStream stm, Extension container,
      boolean canContainFollowingStartTag)
  {
    // Matches only the expanded name; container and canContainFollowingStartTag are ignored.
    if (stm.lookaheadStartElement(name))
      return true;
    else
      return false;
  }




  private static TypedContent.ParsingConstructor<? extends Element_xml_nameStartChar, Element, Extension, TdomAttributeException>
    parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_xml_nameStartChar, Extension, TdomAttributeException>
    decodeClosure;

  public static Element_xml_nameStartChar parse(
              SAXEventStream stm,
              Extension container,
              TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // The returned location is discarded, so this call has no effect on the result.
    stm.getLocation();

    matchStartElement(stm, name);
    // Ethereals after the start tag are taken before parsing the content, so they attach as
    // preceding ethereals rather than text.
    List preceding = extractEthereals(stm);
    // The cast holds only because EMPTY_CONTENT, an UnmixedContent array, is passed as the type
    // template.
    Element.UnmixedContent[] contentItems = (Element.UnmixedContent[])
      parseMixed(
          factory(), stm, container, parseListener,
          EMPTY_CONTENT);
    stm.getLocation();
    matchEndElement(stm, name);

    // Constructed through the public constructor, so set() runs before the ethereals are attached.
    Element_xml_nameStartChar esc = new Element_xml_nameStartChar(
      contentItems);

    if (!preceding.isEmpty())
      esc.getPrecedingEthereals().addAll(preceding);
    // Trailing ethereals are read only after the end tag is matched, so they belong after this
    // element.
    List trailing = extractEthereals(stm);
    if (!trailing.isEmpty())
      esc.getEtherealContainer().getTrailingEthereals().addAll(trailing);
    // The listener is told only after the element is fully built, ethereals included.
    if (parseListener != null)
      parseListener.element(esc);
    return esc;
  }
  // semiparsing from a lookahead iterator of elements
  static Element_xml_nameStartChar[]
    semiparseStar(
        LookaheadIterator<? extends Element> iter)
    throws TdomContentException
  {
    ArrayList<Element_xml_nameStartChar> list = new ArrayList<Element_xml_nameStartChar>();
    while (lookahead(iter, false))
      list.add( semiparse(iter) );
    return list.toArray( new Element_xml_nameStartChar[list.size()] );
  }

  // semiparsing from a lookahead iterator of elements
  static Element_xml_nameStartChar[]
    semiparsePlus(
        LookaheadIterator<? extends Element> iter)
    throws TdomContentException
  {
    ArrayList<Element_xml_nameStartChar> list = new ArrayList<Element_xml_nameStartChar>();
    do {
      list.add( semiparse(iter) );
    } while (lookahead(iter, false) );
    return list.toArray( new Element_xml_nameStartChar[list.size()] );
  }

  @Opt
  // semiparsing from a lookahead iterator of elements
  static Element_xml_nameStartChar
    semiparseOptional(
        LookaheadIterator<? extends Element> iter)
    throws TdomContentException
  {
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }

  // semiparsing from a lookahead iterator of elements
  static boolean lookahead(
      LookaheadIterator<? extends Element> iter,
      boolean canContainFollowingStartTag)
  {
    // Compares tag indices instead of using instanceof; an exhausted iterator gives false.
    if (iter.hasNext()
    && iter.lookahead(0).getTagIndex() == Element_xml_nameStartChar.TAG_INDEX)
      return true;
    else
      return false;
  }

  // semiparsing from a lookahead iterator of elements
  static Element_xml_nameStartChar
    semiparse(
        LookaheadIterator<? extends Element> iter)
    throws TdomContentException
  {
    // An exhausted iterator is reported as an end-of-content error, separate from the
    // wrong-element case.
    if (!iter.hasNext()) {
      throw new TdomContentEndException(null);
    }
    Element item = iter.lookahead(0);
    // Only peeks before this point, so a mismatch throws without consuming the element.
    if (item.getTagIndex() == Element_xml_nameStartChar.TAG_INDEX)
      return (Element_xml_nameStartChar) iter.next();
    throw new TdomContentException(null, item.getName());
  }

  /**
    The Java implementation of this method must not interfere in any way
    with the internal workings of the Java binding!
    (Except of some debugging purpose)
   */
  public void identify(BaseMatcher _m_) {
    _m_.action(this);
  }


  /**
    Call of visitor. The Java implementation of this method must not interfere
    in any way with the internal workings of the Java binding!
    (Except of some debugging purpose)
   */
  public void host(Visitor _v_) {
    _v_.visit(this);
  }


  /**
   * No attributes are required, so this check always passes and returns the element itself.
   */
  public final Element_xml_nameStartChar
    checkRequiredAttrs()
  {
    return this;
  }

  /**
     Accessor to class-static interface information. This data structure is
     made available to enable implementations of <code>CombinedFactory</code>.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is built on each call; it pairs the expanded name with this class.
    return new TypedDTD.ElementInfo(
      Element_xml_nameStartChar.name,
      Element_xml_nameStartChar.class);
  }

}
