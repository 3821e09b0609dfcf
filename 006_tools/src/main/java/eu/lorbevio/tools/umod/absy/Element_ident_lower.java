/*
 * Models the XML element ident_lower in the unnamed namespace, whose content is text only, held as
 * a list of UnmixedContent items in the public content field. Text arrives through the
 * constructors, through parseMixed when reading a DOM element or a SAX event stream, through
 * semiparseMixed over supplied substantial values, or through decodeMixed on a binary stream, and
 * encode writes the same list back through encodeMixed. One lazily built ContentFactory, held in a
 * static field, tells those mixed-content helpers how to wrap text. The sequence parsers,
 * lookahead, semiparse methods, closures and visitor hooks follow the same shape as in
 * Element_getter, keyed on TAG_INDEX 60.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This class represents an element
 * <code>&lt;ident_lower&gt;TEXT&lt;/ident_lower&gt;</code> in the namespace
 * <em>unnamed namespace</em>.
 * <p>
 * And identifer that starts with an lower case
 * </p>
 * 
 */
@Undocumented
@SuppressWarnings("all")
public class Element_ident_lower extends Element implements TypedElement.PCDataContainer, 
                                                                   Visitable<Visitor>, Matchable<BaseMatcher> {
 /** Element tag index. */
  public final static int TAG_INDEX = 60;
  
  /**
   * Adapts the generic mixed-content helpers to this element: each text run becomes an
   * UnmixedContent, and closure lookups go to lists indexed by tag index.
   */
  private static class ContentFactory
                    extends TypedElement.MixedContentFactory<UnmixedContent,
                                        Element, Extension, RuntimeException>
  {
    ContentFactory()
    {
      super(false);
    }
    
    public UnmixedContent createContent(int index, TypedElement child)
    {
      // With assertions enabled this fails at once; with them disabled it returns null. The
      // content model has no child elements, so the mixed helpers are not meant to reach this
      // overload.
      assert false : false;
      return null;
    }
    
    public UnmixedContent createContent(String text)
    {
      // Each run of text is wrapped as its own content item.
      return new UnmixedContent(text);
    }
    
    public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
             getParseClosure(int tagIndex)
    {
      // Returns the closure stored at position tagIndex; ArrayList.get throws
      // IndexOutOfBoundsException when tagIndex is not below the list's size.
      return parseClosures.get(tagIndex);
    }
    
    public TypedContent.DecodingConstructor<?, Extension, RuntimeException>
             getDecodeClosure(int tagIndex)
    {
      return decodeClosures.get(tagIndex);
    }
    
    
    /**
     * Static lists indexed by tag index and shared by every factory instance; they start empty.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>
           parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension,
                                                                          RuntimeException>>();
    
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>
           decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension,
                                                                            RuntimeException>>();
  } // class ContentFactory
  
  /** List of contents. */
  @Undocumented public final CheckedList<UnmixedContent>  content =
                     new CheckedList<UnmixedContent>();
  
  /**
   * Shared zero-length array, used by the no-argument constructor and passed to parseMixed in the
   * SAX parse.
   */
  @Undocumented
  public final static UnmixedContent[] EMPTY_CONTENT     = new UnmixedContent[] {};
  
  
  /** XML element name */
  public final static String TAG_NAME      = "ident_lower";
  /** XML namespace */
  public final static String namespaceURI   = "";
  /** XML namespace prefix that was used in the document */
  final static String prefix               = "";
  /** XML element local name */
  final static String localName            = "";
  /** XML element qualified name */
  public final static NamespaceName name   = new NamespaceName(TAG_NAME);
  
  /**
   * Returns a new instance of the model object corresponding to the DOM element.
   * It will be initialized with the given <code>__content ...</code>.
   */
  public Element_ident_lower(UnmixedContent... __content)
  {
    super(name);
    // Adds the given items in their original order; an empty array leaves content empty.
    this.content.addAll(Arrays.asList(__content));
    set();
  }
  
  
  private Element_ident_lower(org.w3c.dom.Element elm, Extension status, final TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
  {
    super(elm);
    // Reads the DOM element's text children into content through the shared factory, passing
    // status and listener along.
    parseMixed(factory(), status, listener, elm, this.content);
  }
  
  
  Element_ident_lower(ContentMapping mapping, Extension status, final TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    this(extractElement(mapping), status, listener);
  }
  
  @Undocumented 
  public Element_ident_lower(String textContent)
  {
    // Wraps one string as the only content item; for example, new Element_ident_lower("foo")
    // yields a content list of size 1.
    this(new UnmixedContent(textContent));
  }
  
  @SafeVarargs
  private Element_ident_lower(TypedAttribute.__PreAtts __magic, TypedSubstantial<Extension>... vals)
      throws TdomContentException
  {
    super(name);
    // Fills content from the supplied substantial values using the same factory that parsing uses.
    semiparseMixed(factory(), vals, content);
    set();
  }
  
  @SemiparsingConstructor
  @SafeVarargs
  public Element_ident_lower(@Opt Attributes attrs, TypedSubstantial<Extension>... vals)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, vals);
    if (attrs != null)
    {
      initAttrsSafe(null, null, attrs);
    }
  }
  
  @SafeVarargs
  public Element_ident_lower(TypedSubstantial<Extension>... vals) throws TdomContentException
  {
    this(TypedAttribute.__preAtts, vals);
  }
  
  @Undocumented
  public Element_ident_lower()
  {
    // Delegates with EMPTY_CONTENT, so the new element starts with no content items.
    this(EMPTY_CONTENT);
  }
  
  public void set() {;}
  
  
  
  @Override
  public final void encode(EncodingOutputStream encodingContext, Extension status) throws IOException
  {
    // Passes encodeMixed both the number of items and an iterator over them, in list order.
    encodeMixed(encodingContext, status, content.size(), content.iterator());
  }


  static Element_ident_lower decode(DecodingInputStream dec, Extension status) throws TdomContentException,
                                                                                      IOException
  {
                    // Reads mixed content back as UnmixedContent items with the same factory, then
                    // builds the element through the varargs constructor.
                    return new Element_ident_lower(decodeMixed(factory(), dec, status, UnmixedContent.class, -1));
                }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantials)
  {
    // Appends each item's underlying substantial in list order, so the snapshot follows the
    // content order.
    for (UnmixedContent el: content)
    {
      substantials.add(el.getContent());
    }
      }

  public final int getTagIndex()
  {
    return TAG_INDEX;
  }
  
// -------- PCDataContainer
  
  public String getPCData()
  {
    // Delegates to the static getPCData overload, passing this element.
    return getPCData(this);
  }
  
  private static ContentFactory factory()
  {
    // Created on first use and reused for every later parse, semiparse and decode.
    if (factory == null)
    {
      factory = new ContentFactory();
    }
    return factory;
  }

  private static ContentFactory factory = null;
  
  @Undocumented
  public void setContent(UnmixedContent... vals)
  {
    // Replaces rather than appends: the list is cleared first, so a call with no arguments empties
    // the content.
    content.clear();
    content.addAll(Arrays.asList(vals));
  }
  
  @Undocumented
  public List<UnmixedContent> getContent()
  {
    // Returns the field itself, so changes made through the returned list alter this element's
    // content.
    return content;
  }
  
// -------- Element-specific methods

  static Element_ident_lower parse(org.w3c.dom.Element elm, Extension status,
    final TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_ident_lower(elm, status, listener);
  }
  
  
  static Element_ident_lower parse(ContentMapping mapping, Extension status,
    final TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_ident_lower(mapping, status, listener);
  }


  static TypedContent.ParsingConstructor<? extends Element_ident_lower, Element, Extension, RuntimeException> getParseClosure()
  {
    // Built on the first request and reused afterwards from the static field.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_ident_lower, Element, Extension, RuntimeException>() {
        public Element_ident_lower newInstance(ContentMapping mapping, Extension status,
          final TypedNode.ParseListener<Element> listener) throws TdomContentException
        {
          return Element_ident_lower.parse(mapping, status, listener);
        }
                    
        public Element_ident_lower newInstance(SAXEventStream stream, Extension status,
          final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
        {
          return Element_ident_lower.parse(stream, status, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_ident_lower, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_ident_lower, Extension, RuntimeException>() {
        public Element_ident_lower newInstance(DecodingInputStream dec, Extension status)
                                            throws TdomContentException, IOException
        {
          return Element_ident_lower.decode(dec, status);
        }
      };
    }
    return decodeClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_ident_lower, Element, Extension, RuntimeException> parseClosure   = null;                                                                                                                                                
  
  private static TypedContent.DecodingConstructor<? extends Element_ident_lower, Extension, RuntimeException> decodeClosure   = null;
  
  static Element_ident_lower[]
    parseStar(SAXEventStream stream, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_ident_lower> result = new ArrayList<Element_ident_lower>();
    // Collects zero or more consecutive ident_lower elements; the result is an empty array when
    // none comes next.
    while (lookahead(stream, status, false))
    {
      result.add(parse(stream, status, listener));
    }
    return result.toArray(new Element_ident_lower[result.size()]);
  }
  
  static Element_ident_lower[]
    parsePlus(SAXEventStream stream, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_ident_lower> result = new ArrayList<Element_ident_lower>();
    // parse runs before any lookahead, so at least one ident_lower must be present.
    do
    {
      result.add(parse(stream, status, listener));
    } while (lookahead(stream, status, false));
    return result.toArray(new Element_ident_lower[result.size()]);
  }
  
  static Element_ident_lower
    parseOptional(SAXEventStream stream, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
  {
    // Returns null when no ident_lower start tag comes next, consuming nothing.
    if (lookahead(stream, status, false))
    {
      return parse(stream, status, listener);
    }
    else
    {
      return null;
    }
  }
  
  static boolean lookahead(SAXEventStream stream, Extension status, boolean isNecessary)
  {
    // Peeks at the next start tag by qualified name without consuming it; status and isNecessary
    // do not affect the result.
    if (stream.lookaheadStartElement(name))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  
  public static Element_ident_lower parse(SAXEventStream stream, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException,
      TdomXmlException
  {
    // memorize start location
    Location start = stream.getLocation();
    // read start tag
    matchStartElement(stream, name);
    // collect ethereals, if any
    List<Ethereal> ethereals = extractEthereals(stream);
    
    // The text between the tags is read here, so it has to happen before the end location is taken
    // and the end tag is matched.
    Element_ident_lower.UnmixedContent[] __content = parseMixed(factory(), stream, status, listener, EMPTY_CONTENT);
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    // Built from the parsed content array instead of a DOM element.
    Element_ident_lower result = new Element_ident_lower(__content);
    result.setLocation(start, end);
    // Ethereals that directly follow the start tag become preceding ethereals.
    if (ethereals.isEmpty())
    {
      ;
    }
    else
    {
      result.getPrecedingEthereals().addAll(ethereals);
    }
    {
      // Ethereals after the end tag are consumed and attached as trailing ethereals of this
      // element.
      ethereals = extractEthereals(stream);
      if (!ethereals.isEmpty())
      {
        result.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
      }
    }
    if (listener != null)
    {
      // The listener is optional and is notified only after the element is complete.
      listener.element(result);
    }
    return result;
  }
  
  
  
  
  static Element_ident_lower[]
    semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> candidates) throws TdomContentException
  {
    ArrayList<Element_ident_lower> result = new ArrayList<Element_ident_lower>();
    // Stops at the first candidate with another tag index or when the iterator is exhausted; this
    // can yield an empty array.
    while (lookahead(candidates, false))
    {
      result.add(semiparse(candidates));
    }
    return result.toArray(new Element_ident_lower[result.size()]);
  }
  
  static Element_ident_lower[]
    semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> candidates) throws TdomContentException
  {
    ArrayList<Element_ident_lower> result = new ArrayList<Element_ident_lower>();
    // The first semiparse runs without a lookahead, so an empty iterator or a mismatched first
    // candidate throws.
    do
    {
      result.add(semiparse(candidates));
    } while (lookahead(candidates, false));
    return result.toArray(new Element_ident_lower[result.size()]);
  }
  
  @Opt
  static Element_ident_lower
    semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> candidates) throws TdomContentException
  {
    if (lookahead(candidates, false))
    {
      return semiparse(candidates);
    }
    else
    {
      return null;
    }
  }
  
  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> candidates,
                           boolean isNecessary)
  {
    // Compares tag indices, not names; false when no candidate remains.
    if (candidates.hasNext() && candidates.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  
  static Element_ident_lower semiparse(Iterators.MultipleLookaheadIterator<? extends Element> candidates) throws TdomContentException
  {
    // An empty iterator throws TdomContentEndException, and a mismatched candidate throws
    // TdomContentException with that element's name; only a matching candidate is consumed.
    if (!candidates.hasNext())
    {
      throw new TdomContentEndException(null);
    }
    else if (candidates.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      // The cast depends on tag index 60 identifying this class.
      return (Element_ident_lower) candidates.next();
    }
    else
    {
      final Element toss = candidates.lookahead(0);
      throw new TdomContentException(null, toss.getName());
    }
  }
  
  
  public void host(Visitor v)
  {
    // Double dispatch to the visitor's overload for Element_ident_lower.
    v.visit(this);
  }

  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }
  
  public final Element_ident_lower checkRequiredAttrs()
  {
    // No attributes are required, so the element is returned unchanged for chaining.
    return this;
  }
  
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the qualified name with this class as the element's descriptor.
    return new TypedDTD.ElementInfo(name, Element_ident_lower.class);
  }
  
} // class Element_ident_lower
