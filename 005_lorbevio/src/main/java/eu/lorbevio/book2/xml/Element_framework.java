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

/**
 * Element structure for 
 * elements named '<code>framework</code>' in container
 * namespace '<code></code>'.
 * <p>
 * The content supports mixed-content.
 */
@User
public class Element_framework extends Element implements TypedElement.PCDataContainer,Visitable<Visitor>,Matchable<BaseMatcher>  
{
 
  
  
  /**
   * Value returned by getTagIndex(). lookahead and semiparse identify instances only by this
   * number, and semiparse casts on a match, so no other element class may return 38.
   */
  public static final int TAG_INDEX = 38;
  
  
  /**
   * Creates the mixed content of this element.
   */
  private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element,Extension,TdomAttributeException> 
  {
    /**
     * Static, so every ContentFactory instance shares the same per-tag parse closures, looked up
     * by tag index.
     */
    private final static ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures = new ArrayList<>();
    /**
     * Decode closures, also shared and looked up by tag index.
     */
    private final static ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures = new ArrayList<>();
    
    
    
    
    
    ContentFactory() 
    { 
      super(true);
    }
    
    
    /**
     * Wraps one run of character data as a content chunk.
     */
    @Override
    public Element.UnmixedContent createContent(String pcdata)
    {
      return new UnmixedContent(pcdata);
    }

    
    /**
     * This element holds only character data, so the factory is not expected to be asked for an
     * element child. With assertions disabled this returns null.
     */
    @Override
    public UnmixedContent createContent(int tagIndex, TypedElement elem)
    {
      assert false;
      return null;
    }

    
    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex)
    {
      return parseClosures.get(tagIndex);
    }

    
    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex)
    {
      return decodeClosures.get(tagIndex);
    }
  } // ContentFactory
  
  
  /**
   * Holds the text chunks in document order. It is final, so setContent and getContent work on
   * this same list and never replace it.
   */
  @User
  public final CheckedList<UnmixedContent> content = new CheckedList<>();
  
  
  /**
   * Shared zero-length array. It serves as the empty default and as the array type handed to
   * parseMixed.
   */
  @User 
  public final static UnmixedContent[] EMPTY_CONTENT = {};
  
  /** the XML tag name */
  public static final String   TAG_NAME      = "framework";
  /** the XML namespace URI */
  static final String          namespaceURI  = "";
  /** a natural prefix for this namespace */
  static final String          prefix        = "";
  /** name with {prefix,localName} as id */
  static final String          localName     = "framework";
  /** name consisting of namespaceURI, prefix, localName */
  public static final NamespaceName      name          =  new NamespaceName(namespaceURI, prefix,
localName);
  
  
  /**
   * Copies the given chunks into content, then runs the set() hook. Every content-based
   * constructor ends in set().
   */
  @User 
  public Element_framework (UnmixedContent... pcdata) 
  {
    super(name);
    content.addAll(Arrays.asList(pcdata));
    set();
  }
  
  
  
  /**
   * The DOM path fills content straight from the DOM children and, unlike the other constructors,
   * never calls set().
   */
  private Element_framework (org.w3c.dom.Element domElem, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException 
  {
    super(domElem);
    Element_framework.parseMixed(factory(), ext, listener, domElem, content);
  }
  
  
  
  /**
   * Unwraps the DOM element from the mapping and then follows the DOM path.
   */
  Element_framework (ContentMapping elemDecl, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException 
  { 
    this(extractElement(elemDecl), ext, listener); 
  }
  
  
  
  /**
   * Convenience form for a single text chunk.
   */
  @User
  public Element_framework(String pcdata)
  {
    this(new UnmixedContent(pcdata));
  }

  
  /**
   * Constructor for semiparsing.
   * @param preatts this empty {@link TypedAttribute.__PreAtts} is needed to mark the 
   * attributes of this element as already parsed.
   * @param pcdata a sequence of {@link java.lang.String}s
   * @throws TdomContentException 
   */
  @SafeVarargs
  private Element_framework(TypedAttribute.__PreAtts preatts, TypedSubstantial<Extension> ... pcdata) throws TdomContentException
  {
    super(name);
    semiparseMixed(factory(), pcdata, content);
    set();
  }
  
  
  /**
   * The delegated constructor runs set() first, and the attributes are applied afterwards. An
   * override of set() therefore cannot see them.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_framework(@Opt Attributes attrs, TypedSubstantial<Extension> ... pcdata) throws TdomContentException
  {
    // delegator call:
    this(TypedAttribute.__preAtts, pcdata);
    // A null attribute set leaves the attributes uninitialised.
    if (attrs != null)
      initAttrsSafe(null, null, attrs);
  }
  
  
  @SafeVarargs
  @User
  public Element_framework(TypedSubstantial<Extension> ... pcdata) throws TdomContentException
  {
    // delegator call:
    this(TypedAttribute.__preAtts, pcdata);
  }

  
  
  @User
  public Element_framework()
  {
    this(EMPTY_CONTENT);
  }
  
  
  
  /**
   * This compound method is invoked at the end of the content-based constructors.
   * It is intended to be overridden, and can be used to add more sophisticated
   * checks and coercion of the content.
   * <p>
   * <b>Note:</b> Na√Øve use of the identifiers of the subclasses an perform automatic 
   * coercing and &quot;higher order&quot; consistency checks. This would necessarily break when
   * extraction/generation/fetching from a modified DTD is chained
   * (i.e.: subclasses of subclasses).
   * 
   */
  @User
  public void set()
  {
  }

  
  
  
  
  
  
  
  /**
   * Writes the chunk count before the chunks themselves, so the stream reader knows how many
   * follow.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext)
            throws IOException
  {
    encodeMixed(out, ext, content.size(), content.iterator());
  }
  
  
  
  /**
   * Builds through the public constructor, so set() runs on decoded elements too.
   */
  static Element_framework decode(DecodingInputStream in, Extension ext)
            throws TdomContentException, TdomAttributeException, IOException
  {
    UnmixedContent[] pcdata = decodeMixed(factory(), in, ext, 
                                                   UnmixedContent.class, -1);
    return new Element_framework(pcdata);
  }




  /**
   * Appends each chunk's underlying content in order, leaving the element itself unchanged.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
  {
    for (UnmixedContent chunk : this.content)
    {
      snapshot.add(chunk.getContent());
    }
  }



  
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }
  
  
  
  /**
   * Convenience method to collect the (stripped) text parts of the {@link #content}.
   * 
   * @return the non-{@code null} string containing all the text parts of the 
   * {@link #content}.
   */
  @Override
  public String getPCData()
  {
    return getPCData(this);
  }
  
  
  
  
  
  /**
   * Created lazily on first use by factory().
   */
  private static ContentFactory factory_ = null;
  
  
  /**
   * The check-then-assign is not synchronized, so concurrent first calls may each build a factory.
   * The factories differ only as objects, because their closure lists are static.
   */
  private static ContentFactory factory()
  {
    return (factory_ != null) ? factory_ : (factory_ = new ContentFactory());
  }
  
  
  
  
  /**
   * Replaces the whole content list. Unlike the constructors, it does not call set().
   */
  @User
  public void setContent(@SuppressWarnings("hiding") UnmixedContent... pcdata)
  {
    this.content.clear();
    this.content.addAll(Arrays.asList(pcdata));
  }

  
  /**
   * Returns the live list rather than a copy, so changes made through it alter this element.
   */
  @Override
  @User
  public List<UnmixedContent> getContent()
  {
    return this.content;
  }
  
  
  
  
  // specific parsing -------------------------------------------------------------
  
  
  /**
   *  
   * 
   * @param domElem
   * @param ext
   * @param listener
   * @return
   * @throws TdomContentException
   * @throws TdomAttributeException
   */
  static Element_framework parse(org.w3c.dom.Element domElem, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
  {
    return new Element_framework(domElem, ext, listener);
  }
  

  
  /**
   *  
   * 
   * @param elemDecl
   * @param ext
   * @param listener
   * @return
   * @throws TdomContentException
   * @throws TdomAttributeException
   */
  static Element_framework parse(ContentMapping elemDecl, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
  {
    return new Element_framework(elemDecl, ext, listener);
  }
  
  
  
  
  /**
   * Cached on the first call to getParseClosure.
   */
  private static TypedContent.ParsingConstructor<? extends Element_framework, Element,Extension,TdomAttributeException> parseClosure_ = null;
  
  
  
  
  /**
   * Lazy and unsynchronized, so a concurrent first call may build a second, equivalent closure.
   */
  static TypedContent.ParsingConstructor<? extends Element_framework, Element,Extension,TdomAttributeException> getParseClosure()
  {
    if (parseClosure_ == null)
    {
      // Routes both the DOM-mapping and the SAX-stream forms to the static parse methods of this
      // class.
      parseClosure_ = new TypedContent.ParsingConstructor<Element_framework,Element,Extension,TdomAttributeException>()
      {
        public Element_framework newInstance (ContentMapping elemDecl,
                                             Extension ext, TypedNode.ParseListener<Element> listener)
                  throws TdomContentException, TdomAttributeException
        { 
          return Element_framework.parse(elemDecl, ext, listener); 
        }
  
        
        public Element_framework newInstance (SAXEventStream in,
                                              Extension ext, TypedNode.ParseListener<Element> listener)
                  throws TdomXmlException, TdomContentException, TdomAttributeException
        { 
          return Element_framework.parse(in, ext, listener); 
        }
  
  
      }; // closure
    }
    return parseClosure_;
  }
  
  private static TypedContent.DecodingConstructor<? extends Element_framework,Extension,TdomAttributeException> decodeClosure_ = null;
  

  static TypedContent.DecodingConstructor<? extends Element_framework,Extension,TdomAttributeException> getDecodeClosure()
  {
    // Built once and reused, the same way as the parse closure.
    if (decodeClosure_ == null)
      decodeClosure_ = new TypedContent.DecodingConstructor<Element_framework,Extension,TdomAttributeException>()
      {
        public Element_framework newInstance (DecodingInputStream in, Extension ext)
                  throws TdomContentException, TdomAttributeException, IOException
        { 
          return Element_framework.decode(in, ext); 
        }
      };
    return decodeClosure_;
  }
  
  

  
  
  // Parsing streams -------------------------------------------------------------

  static Element_framework [] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Zero or more occurrences. Returns an empty array when the next start tag is not this
    // element.
    ArrayList<Element_framework> buffer = new ArrayList<>();
  
    while (lookahead(in, ext, false))
    {
      buffer.add(parse(in, ext, listener));
    }
    return buffer.toArray(new Element_framework[buffer.size()]);
  }
  
  
  
  
  
  
  
  /**
   * One or more occurrences. The first element is parsed without a lookahead, so a missing one is
   * reported by matchStartElement.
   */
  static Element_framework [] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_framework> buffer = new ArrayList<>();
  
    do
    {
      buffer.add(parse(in, ext, listener));
    }
    while (lookahead(in, ext, false));
    
    return buffer.toArray(new Element_framework[buffer.size()]);
  }
  
  
  
  
  
  
  
  /**
   * Returns null rather than throwing when the element is absent.
   */
  static Element_framework parseOptional(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    if (lookahead(in, ext, false))
    {
      return parse(in, ext, listener);
    }
    return null;
  }
  
  
  
  
  /**
   * Checks only the next start tag's name. The ext and enterEthereals arguments are not used.
   */
  static boolean lookahead(SAXEventStream in, Extension ext, boolean enterEthereals)
  {
    return in.lookaheadStartElement(Element_framework.name);
  }
  
  
  
  
  /**
   * Parses this element from an {@link SAXEventStream}.
   * Ethereals are collected in the document order along with the element:
   * <ol>
   * <li> The ethereals following the start tag are collected.
   * <li> Then, the content is generated by recursive invocation, then finally
   * (after matching the end element):
   * <li> The collected ethereals and the ethereals following the end tag are added
   * to the generated element.
   * </ol>
   * <p>
   * As a benefit of this type-based, ethereal-ignorant parsing, there is <b>no need to
   * actually <i>store</i> active ethereals</b> during parsing: each element remembers
   * itself the ethereals observed during its recursive parsing, on <i>both</i> sides!
   * 
   * @param in
   *          The {@link SAXEventStream} to be used.
   * @param ext
   *          the extension which is the registry for any kind of extra info.
   * @param listener
   *          An optional listener to be informed about each parsed element. The
   *          parse listener is passed to recursive structures, too.
   * @return an instance of {@link Element_framework} containing all
   *         data of the element.
   * @exception TdomXmlException
   *              in case of syntactical problems concerning the XML-SAX-stream
   *              itself.
   * @exception TdomContentException
   *              in case of semantic problems with the element itself.
   * @exception TdomAttributeException
   *              in case of problems with the attributes of the element.
   * 
   */
  public static Element_framework parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    in.getLocation();
    
    matchStartElement(in, name);
    
    // Must run right after the start tag and before the content is parsed. These ethereals are
    // stored as the element's preceding ethereals.
    List<TypedSubstantial<Extension>> precedingEthereals = extractEthereals(in);
    
    final UnmixedContent [] content =
              parseMixed(factory(), in, ext, listener, EMPTY_CONTENT);

    
    in.getLocation();

    matchEndElement(in, name);
    
    // Built through the public constructor, so set() runs on SAX-parsed elements.
    Element_framework result = new Element_framework(content);
    
    // collect ethereals *before* and *after*:
    if (!precedingEthereals.isEmpty())
    {
      result.getPrecedingEthereals().addAll(precedingEthereals);
    }

    // Must run after matchEndElement, so that only what follows the end tag is attached as
    // trailing ethereals.
    List<TypedSubstantial<Extension>> trailingEthereals = extractEthereals(in);
    if (!trailingEthereals.isEmpty())
    {
      result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    }

    // The listener is optional. Because children are reported inside parseMixed, notification is
    // post-order: children before their parent.
    if (listener != null)
    {
      listener.element(result);
    }

    return result;
  }
  
  
  
  // Semiparsing of element iterators ------------------------------------------------
  
  
  
  static Element_framework [] semiparseStar(LookaheadIterator<? extends Element> in)
                   throws TdomContentException 
  {
    // Consumes matching elements until the next one differs or the iterator ends. May return an
    // empty array.
    ArrayList<Element_framework> buffer = new ArrayList<>();
  
    while (lookahead(in, false))
    {
      buffer.add(semiparse(in));
    }
    return buffer.toArray(new Element_framework[buffer.size()]);
  }
  
  
  
  
  
  
  
  /**
   * The first call is not guarded. An exhausted iterator throws TdomContentEndException, and a
   * different element type throws TdomContentException.
   */
  static Element_framework [] semiparsePlus(LookaheadIterator<? extends Element> in)
                   throws TdomContentException 
  {
    ArrayList<Element_framework> buffer = new ArrayList<>();
  
    do
    {
      buffer.add(semiparse(in));
    }
    while (lookahead(in, false));
    
    return buffer.toArray(new Element_framework[buffer.size()]);
  }
  
  
  
  
  
  
  
  @Opt
  static Element_framework semiparseOptional(LookaheadIterator<? extends Element> in)
                   throws TdomContentException 
  {
    if (lookahead(in, false))
    {
      return semiparse(in);
    }
    return null;
  }
  
  
  
  
  /**
   * Compares tag indices, not classes. The enterEthereals argument is not used.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean enterEthereals)
  {
    return 
         in.hasNext()
      && in.lookahead(0).getTagIndex() == Element_framework.TAG_INDEX;
  }

  
  
  
  /**
   * Semiparsing means that from an iterator over already constructed {@link Element}s
   * the next element is taken, if it is of this type.
   * 
   * @param in
   *          An iterator over {@link Element}s.
   * @return an instance of {@link Element_framework} containing all
   *         data of the element.
   * @exception TdomContentException
   *              if the iterator is exhausted or the next element is of another type.
   * 
   */
  static Element_framework semiparse(LookaheadIterator<? extends Element> in)
                   throws TdomContentException 
  {
    final Element elem;
    
    // Peeks before consuming, so a mismatch leaves the iterator where it was.
    if (in.hasNext())
    {
      elem = in.lookahead(0);
    }
    else
    {
      throw new TdomContentEndException (null);
    }
    
    if (elem.getTagIndex() == TAG_INDEX)
    {
      // The cast is sound only while TAG_INDEX is unique to this class.
      return (Element_framework) in.next();
    }

    // Reports the name of the element that was found instead.
    throw new TdomContentException (null, elem.getName());
  }
  
  
  
  



  /**
   * Double dispatch to the visitor's overload for this type.
   */
  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }



  @Override
  public void identify(BaseMatcher visitor)
  {
    visitor.action(this);
  }

  
  
  
  /**
   * Performs no check and returns this, so calls can be chained.
   */
  public final Element_framework checkRequiredAttrs()
  {
    return this;
  }
  
  
  
  
  
  
  /**
   * Gives information on the "type" of this element, i.e. its {@link NamespaceName}
   * and its class, at runtime.
   * It gives similar information as {@link #getTagIndex()} in a more general form.
   * 
   * @return the element info of this element type.
   * 
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Returns a new info object on every call.
    return new TypedDTD.ElementInfo(name, Element_framework.class);
  }
}
