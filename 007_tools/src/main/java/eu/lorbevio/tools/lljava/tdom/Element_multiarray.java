/*
 * Represents the LLJava element multiarray as a typed node with no attributes and no children.
 * Instances come from a DOM element or content mapping, a SAX event stream, an iterator of already
 * built elements, or a decoding stream. Stream parsing peeks at the next start tag to decide how
 * many instances the star, plus and optional forms consume. parse then matches the start and end
 * tags, records the location and notifies the listener. Semi-parsing peeks at the next element's
 * tag index and consumes it only on a match. Static closures, created on first request, hand the
 * parse and decode entry points to generic code as objects.
 */
package eu.lorbevio.tools.lljava.tdom;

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

/**
 * The typed DOM element for the element type <code>multiarray</code>
 * in the markup language <i>LLJava</i>. <p>
 * 
 */
@User
public class Element_multiarray
       extends Element
       implements Visitable<Visitor>,
                  Matchable<BaseMatcher>
{
  
  // element type properties
  
  /** 
   * The <i>(unique)</i> tag index of this element type in the DTD.
   */
  public static final int TAG_INDEX = 5;
  
  /**
   * The name of this element type (as string).
   */
  public static final String TAG_NAME = "multiarray";
  
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  
  /**
   * Built from TAG_NAME. Stream parsing matches start and end tags against this name, and
   * semiparse puts it in its error messages.
   */
  public static final NamespaceName name
      = new NamespaceName(TAG_NAME);
  
  // methods
  
  /**
   * Constructs a new element from scratch.
   */
  public Element_multiarray()
  {
    super(name);

    // Runs the no-argument attribute hook. parse overrides this hook in an anonymous subclass, so
    // parsed attributes are applied here, before set() runs.
    initAttrs();

    set();
  }
  
  /**
   * Constructed from a parsed DOM representation.
   */
  private Element_multiarray(
      org.w3c.dom.Element dom, 
      Extension extension,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    super(dom);
  }

  /**
   * Constructed from a parsed DOM representation, given as ContentMapping object.
   */
  Element_multiarray(
      ContentMapping content,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    // Pulls the DOM element out of the mapping and delegates to the private DOM constructor, which
    // passes only that node to the superclass.
    this(extractElement(content), extension, listener);
  }

  /**
   * Constructs a semi-parsed element from scratch.
   * <p>
   * Convenience constructor for {@link #Element_multiarray(Attributes, TypedSubstantial...)
   * Element_multiarray(null, substantials)}. 
   */
  @SafeVarargs
  public Element_multiarray(
      TypedSubstantial<Extension> ... substantials)
          throws TDOMException
  {
    this(null, substantials);
  }

  /**
   * Constructs a semi-parsed element from scratch.
   * <p>
   * Each of the <code>substantials</code> must be a valid content element of 
   * this element type.
   * <p>
   * Call {@link #set()} after any modification (like adding/removing substantials,
   * changing attribute values). <i>User-defined code is possible at that point</i>. 
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_multiarray(
      @Opt Attributes attrs, 
      TypedSubstantial<Extension> ... substantials)
          throws TDOMException
  {
    super(name);

    // Attributes are optional and skipped when null; for this type the one-argument initAttrs does
    // nothing anyway.
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    // The substantials go to semiparseEmpty because this type has no content. set() runs last, so
    // user code sees the finished element.
    semiparseEmpty(substantials);
    
    set();
  }
  
  /**
   * Called after any modification (like adding/removing substantials,
   * changing attribute values). <i>User-defined code should be called at that point</i>.
   */
  public void set()
  {}


  /**
   * Nothing is written because the element has neither attributes nor children; decode mirrors
   * this by reading nothing.
   */
  @Override
  public final void encode(
      EncodingOutputStream os,
      Extension parseInfo)
          throws IOException
  {
    {/* empty element, nothing to encode */}
  }
  

  /**
   * Reads nothing from the stream and returns a new empty element.
   */
  static Element_multiarray decode(
      DecodingInputStream is,
      Extension parseInfo)
          throws IOException, TDOMException
  {
    return new Element_multiarray();
  }

  /**
   * Left empty because there are no children to add to the snapshot list.
   */
  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> elements)
  {
    // nothing to do: There are no actual sub-elements
  }

  /**
   * Returns 5, the value that the iterator-based lookahead and semiparse compare against to
   * recognise this type.
   */
  @Override
  public final int getTagIndex()
  {
    return  TAG_INDEX;
  }
  
  
  // static parsing methods

  static Element_multiarray parse(
      org.w3c.dom.Element dom, 
      Extension parseInfo,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    return new Element_multiarray(dom, parseInfo, listener);
  }  
  
  static Element_multiarray parse(
      ContentMapping content,
      Extension parseInfo,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    return new Element_multiarray(content, parseInfo, listener);
  }
  
  private static TypedContent.ParsingConstructor
  <? extends Element_multiarray, Element, Extension, TDOMException> parseClosure;

  /**
   * Creates the closure on the first call and returns the same instance on later calls. Both
   * newInstance methods forward to the matching static parse overload.
   */
  static TypedContent.ParsingConstructor
  <? extends Element_multiarray, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<
                                           Element_multiarray, Element, Extension, TDOMException> ()
      {
        @Override
        public Element_multiarray newInstance(
            ContentMapping content, 
            Extension ext,
            TypedNode.ParseListener<Element> listener)
                throws TDOMException
        {
          return parse(content, ext, listener);
        }

        @Override
        public Element_multiarray newInstance(
            SAXEventStream source, 
            Extension ext,
            TypedNode.ParseListener<Element> listener)
                throws TDOMException
        {
          return parse(source, ext, listener);
        }
      };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor
  <? extends Element_multiarray, Extension, TDOMException> decodeClosure;

  /**
   * Lazily created like the parse closure; newInstance forwards to decode.
   */
  static TypedContent.DecodingConstructor
  <? extends Element_multiarray, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<
                                            Element_multiarray, Extension, TDOMException> ()
      {
        @Override
        public Element_multiarray newInstance(
            DecodingInputStream source, 
            Extension ext)
                throws IOException, TDOMException
        {
          return decode(source, ext);
        }
      };
    return decodeClosure;
  }

  // parse, parse* and lookahead* methods for nodes from a stream

  @Override
  protected void initAttrs(
      Attributes attrs)
  {
    // no attrs, nothing to do
  }
  
  /**
   * Zero or more: loops while the next start tag is multiarray, so a stream with none yields an
   * empty array, not an error. For example, two multiarray elements followed by another element
   * give an array of length 2 and leave the other element unread.
   */
  static Element_multiarray[] parseStar(
      SAXEventStream source, 
      Extension ext,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    ArrayList<Element_multiarray> list = new ArrayList<Element_multiarray>();
    while (lookahead(source, ext, false))
      { list.add(parse(source, ext, listener)); }
    return list.toArray(new Element_multiarray[list.size()]);
  }

  
  /**
   * One or more: the first parse runs without a lookahead, so matchStartElement decides what
   * happens when the first element is missing. The lookahead only controls whether further
   * elements are read.
   */
  static Element_multiarray[] parsePlus(
      SAXEventStream source, 
      Extension ext,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    ArrayList<Element_multiarray> list = new ArrayList<Element_multiarray>();
    do { list.add(parse(source, ext, listener)); }
    while (lookahead(source, ext, false));
    return list.toArray(new Element_multiarray[list.size()]);
  }

  
  /**
   * Returns null without consuming anything when the next start tag is not multiarray.
   */
  static Element_multiarray parseOptional(
      SAXEventStream source, 
      Extension ext,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    if (lookahead(source, ext, false))
    {
      return parse(source, ext, listener);
    }
    else
      return null;
  }

  
  /**
   * Only peeks at the next start tag and consumes nothing; neither ext nor deep changes the
   * result.
   */
  static boolean lookahead(
      SAXEventStream source, 
      Extension ext, 
      boolean deep)
  {
    if (source.lookaheadStartElement(name))
    {
      return true;
    }
    else
      return false;
  }

  
  public static Element_multiarray parse(
      SAXEventStream source, 
      Extension ext,
      TypedNode.ParseListener<Element> listener)
          throws TDOMException
  {
    // Taken before the start tag is matched, so it marks where the element begins.
    Location start = source.getLocation();
    
    final Attributes attrs = matchStartElement(
        source, 
        name);
    
    // Taken right after the start tag and before the end tag is matched, so the recorded span ends
    // at the start tag.
    Location end = source.getLocation();
    
    matchEndElement(source, name);
    
    // The override makes the no-argument constructor's initAttrs() step apply the attributes read
    // from the start tag.
    Element_multiarray 
      doc = new Element_multiarray()
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        }
      };
    

    
    // The location is set before the listener is called, so the listener can read it.
    doc.setLocation(start, end);
    
    
    if (listener != null)
    {
      listener.element(doc);
    }
    
    return doc;
  }
  
  

  // (semi)parse, (semi)parse*, lookahead* and optional* methods for nodes from semi-parsed IFs

  static Element_multiarray[] semiparseStar(
      LookaheadIterator<? extends Element> substantials)
          throws TDOMException
  {
    ArrayList<Element_multiarray> list = new ArrayList<Element_multiarray>();
    while (lookahead(substantials, false))
    {
      list.add(semiparse(substantials));
    }
    return list.toArray(new Element_multiarray[list.size()]);
  }

  
  /**
   * Requires at least one match: the first semiparse throws TDOMException if the iterator is empty
   * or its head has another tag index.
   */
  static Element_multiarray[] semiparsePlus(
      LookaheadIterator<? extends Element> substantials)
          throws TDOMException
  {
    ArrayList<Element_multiarray> list = new ArrayList<Element_multiarray>();
    do
    {
      list.add(semiparse(substantials));
    }
    while (lookahead(substantials, false));
    return list.toArray(new Element_multiarray[list.size()]);
  }

  
  @Opt
  static Element_multiarray semiparseOptional(
      LookaheadIterator<? extends Element> substantials)
          throws TDOMException
  {
    // Leaves the iterator untouched and returns null when the head is not this type or nothing is
    // left.
    if (lookahead(substantials, false))
    {
      return semiparse(substantials);
    }
    else
      return null;
  }

  
  static boolean lookahead(
      LookaheadIterator<? extends Element> substantials, 
      boolean deep)
  {
    // An exhausted iterator gives false rather than an error; deep has no effect.
    if (!substantials.hasNext())
      return false;
    // The unchecked cast lets lookahead(0) return the head as Element without consuming it, so its
    // tag index can be read.
    Element node = ((LookaheadIterator<Element>) substantials).lookahead(0);
    if (node.getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  
  static Element_multiarray semiparse(
      LookaheadIterator<? extends Element> substantials)
          throws TDOMException
  {
    // Unlike lookahead, an exhausted iterator is an error here.
    if (!substantials.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element node = ((LookaheadIterator<Element>) substantials).lookahead(0);
    if (node.getTagIndex() == TAG_INDEX)
    {
      // Consumes the element only after its tag index matched; the cast relies on index 5
      // belonging to this type alone.
      return (Element_multiarray) substantials.next();
    }
    else
      throw new TDOMException("expected <" + name + ">, found <" + node.getName() + ">");
    
  }
  
  @Override
  public void host(
      Visitor visitor)
  {
    // Double dispatch: selects the visitor overload for this element type.
    visitor.visit(this);
  }
  
  @Override
  public void identify(
      BaseMatcher id)
  {
    // Same dispatch for matchers, selecting the action overload for this type.
    id.action(this);
  }
  
  public final Element_multiarray checkRequiredAttrs()
  {
    // No attributes are required, so the element is returned unchanged and calls can be chained.
    return this;// nothing to do
  }


  /**
   * Returns the type information of this element type.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new info object on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_multiarray.class);
  }

}
