/*
 * Models the empty XML element getter in the unnamed namespace as a typed tree node with no
 * attributes and no children. Instances come from the public constructors, from a SAX event stream
 * through parse and its star, plus and optional variants, from a DOM element or ContentMapping,
 * from a binary DecodingInputStream, or by semiparsing a sequence of already-built Element objects
 * matched on TAG_INDEX. The cached parse and decode closures hand these construction paths to
 * callers that work with any element type. Visitors and matchers reach the element through host
 * and identify, which dispatch to the overloads for this type.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This class represents an element <code>&lt;getter/&gt;</code> in the
 * namespace <em>unnamed namespace</em>.
 * <p>
 * To indicate the getter Method of the attribute
 * </p>
 * 
 */
@Undocumented
@SuppressWarnings("all")
public class Element_getter extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
 /** Element tag index. */
  public final static int TAG_INDEX = 30;
  /** XML element name */
  public final static String TAG_NAME = "getter";
  /** XML namespace */
  public final static String namespaceURI = "";
  /** XML namespace prefix that was used in the document */
  final static String prefix = "";
  /** XML element local name */
  final static String localName = "";
  /** XML element qualified name */
  public final static NamespaceName name =  new NamespaceName(TAG_NAME);
  /** Returns a new instance of the model object corresponding to the DOM element. */
  public Element_getter()
  {
    // Builds the element under its fixed qualified name; there is no content to fill in, and set()
    // has an empty body.
    super(name);
    set();
  }
  
  private Element_getter(org.w3c.dom.Element e, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    super(e);
  }
  
  Element_getter(ContentMapping mapping, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // Extracts the DOM element held by the mapping and delegates to the DOM constructor.
    this(extractElement(mapping), status, listener);
  }
  
  /**
   * The __PreAtts argument is never read; it gives this private constructor a signature distinct
   * from the public varargs constructors, which both route through it.
   */
  @SafeVarargs
  private Element_getter(TypedAttribute.__PreAtts __magic,  final TypedSubstantial<Extension>... vals)
      throws TdomContentException
  {
    super(name);
    // Hands the supplied values to the superclass's empty-content semiparsing, because getter
    // allows no children.
    semiparseEmpty(vals);
    set();
  }
  
  @SemiparsingConstructor
  @SafeVarargs
  public Element_getter(@Opt Attributes attrs, final TypedSubstantial<Extension>... vals) throws TdomContentException
  {
    this(TypedAttribute.__preAtts,  vals);
    // Attributes are optional: null skips attribute setup, and any given attributes are applied
    // only after the content has been semiparsed.
    if (attrs != null)
    {
      initAttrsSafe(null, null, attrs);
    }
  }
  
  @SafeVarargs
  public Element_getter(  final TypedSubstantial<Extension>... vals)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts,  vals);
  }
  
  public void set() {;}
  
  @Override
  public final void encode(EncodingOutputStream encodingContext, Extension status) throws IOException
  {
    // Writes nothing, since the element carries no attributes or content; decode matches this by
    // reading nothing.
    ;
  }


  static Element_getter decode(DecodingInputStream dec, Extension status) throws TdomContentException,
                                                                                        IOException
  {
                    // Mirrors encode: nothing was written, so a fresh instance is returned without
                    // reading from the stream.
                    return new Element_getter();
                }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantials)
  {
    // There are no child substantials to append to the snapshot list.
    ;
      }

  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_getter parse(org.w3c.dom.Element elm, Extension status,
    final TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_getter(elm, status, listener);
  }
  
  
  static Element_getter parse(ContentMapping mapping, Extension status,
    final TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_getter(mapping, status, listener);
  }


  static TypedContent.ParsingConstructor<? extends Element_getter, Element, Extension, RuntimeException> getParseClosure()
  {
    // Built on the first request and reused afterwards from the static field.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_getter, Element, Extension, RuntimeException>() {
        public Element_getter newInstance(ContentMapping mapping, Extension status,
          final TypedNode.ParseListener<Element> listener) throws TdomContentException
        {
          return Element_getter.parse(mapping, status, listener);
        }
                    
        public Element_getter newInstance(SAXEventStream stream, Extension status,
          final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
        {
          return Element_getter.parse(stream, status, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_getter, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_getter, Extension, RuntimeException>() {
        public Element_getter newInstance(DecodingInputStream dec, Extension status)
                                            throws TdomContentException, IOException
        {
          return Element_getter.decode(dec, status);
        }
      };
    }
    return decodeClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_getter, Element, Extension, RuntimeException> parseClosure   = null;                                                                                                                                                
  
  private static TypedContent.DecodingConstructor<? extends Element_getter, Extension, RuntimeException> decodeClosure   = null;
  
  static Element_getter[]
    parseStar(SAXEventStream stream, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_getter> result = new ArrayList<Element_getter>();
    // Collects zero or more consecutive getter elements; if the next event is not a getter start
    // tag, an empty array is returned.
    while (lookahead(stream, status, false))
    {
      result.add(parse(stream, status, listener));
    }
    return result.toArray(new Element_getter[result.size()]);
  }
  
  static Element_getter[]
    parsePlus(SAXEventStream stream, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_getter> result = new ArrayList<Element_getter>();
    // The first parse runs before any lookahead, so this form requires at least one getter to be
    // present.
    do
    {
      result.add(parse(stream, status, listener));
    } while (lookahead(stream, status, false));
    return result.toArray(new Element_getter[result.size()]);
  }
  
  static Element_getter
    parseOptional(SAXEventStream stream, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
  {
    // Returns null when no getter start tag comes next, leaving the stream untouched.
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
    // do not change the answer.
    if (stream.lookaheadStartElement(name))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  
  public static Element_getter parse(SAXEventStream stream, Extension status, final TypedNode.ParseListener<Element> listener) throws TdomContentException,
      TdomXmlException
  {
    // memorize start location
    Location start = stream.getLocation();
    // read start tag
    matchStartElement(stream, name);
    // collect ethereals, if any
    List<Ethereal> ethereals = extractEthereals(stream);
    
    // The end location is taken before the end tag is consumed.
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    Element_getter result = new Element_getter();
    result.setLocation(start, end);
    // Ethereals read right after the start tag become the result's preceding ethereals.
    if (ethereals.isEmpty())
    {
      ;
    }
    else
    {
      result.getPrecedingEthereals().addAll(ethereals);
    }
    {
      // Ethereals after the end tag are consumed here and attached as trailing ethereals, so the
      // next sibling's parse does not see them.
      ethereals = extractEthereals(stream);
      if (!ethereals.isEmpty())
      {
        result.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
      }
    }
    // The listener is optional and is told about the element only after its location and ethereals
    // are set.
    if (listener != null)
    {
      listener.element(result);
    }
    return result;
  }
  
  
  
  
  static Element_getter[]
    semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> candidates) throws TdomContentException
  {
    ArrayList<Element_getter> result = new ArrayList<Element_getter>();
    // Consumes matching candidates until the iterator runs out or the next one has another tag
    // index.
    while (lookahead(candidates, false))
    {
      result.add(semiparse(candidates));
    }
    return result.toArray(new Element_getter[result.size()]);
  }
  
  static Element_getter[]
    semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> candidates) throws TdomContentException
  {
    ArrayList<Element_getter> result = new ArrayList<Element_getter>();
    // semiparse runs before any check, so an empty iterator or a different first element throws
    // instead of producing an empty array.
    do
    {
      result.add(semiparse(candidates));
    } while (lookahead(candidates, false));
    return result.toArray(new Element_getter[result.size()]);
  }
  
  @Opt
  static Element_getter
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
    // Matches on tag index rather than name; an exhausted iterator gives false.
    if (candidates.hasNext() && candidates.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  
  static Element_getter semiparse(Iterators.MultipleLookaheadIterator<? extends Element> candidates) throws TdomContentException
  {
    // Consumes a candidate only when it matches. An empty iterator throws TdomContentEndException,
    // and a mismatch throws TdomContentException naming the element found, which is left
    // unconsumed.
    if (!candidates.hasNext())
    {
      throw new TdomContentEndException(null);
    }
    else if (candidates.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      // The cast depends on tag index 30 identifying this class.
      return (Element_getter) candidates.next();
    }
    else
    {
      final Element toss = candidates.lookahead(0);
      throw new TdomContentException(null, toss.getName());
    }
  }
  
  
  public void host(Visitor v)
  {
    // Double dispatch: the visitor's overload for Element_getter is chosen at compile time here.
    v.visit(this);
  }

  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }
  
  public final Element_getter checkRequiredAttrs()
  {
    // No attributes are required, so there is nothing to check, and the element itself is returned
    // for chaining.
    return this;
  }
  
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the qualified name with this class to describe the element.
    return new TypedDTD.ElementInfo(name, Element_getter.class);
  }
  
} // class Element_getter
