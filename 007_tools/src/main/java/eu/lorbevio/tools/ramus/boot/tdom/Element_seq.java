/*
 * Represents a seq element holding zero or more particle children in elems_1_particle, kept in
 * document order. Instances come from the public constructors, from DOM parsing through
 * DTD.dtd.parseContent and TypedElement.parseStar, from streaming SAX parsing, from semiparsing
 * already built elements, and from decode, which reads the array written by encode. set and
 * setElems_1_particle store a clone of the caller's array after checkStar, while
 * getElems_1_particle returns the stored array itself. The static parseStar, parsePlus,
 * parseOptional and semiparse variants let an enclosing parser take seq elements from a shared SAX
 * stream or element iterator, checking by lookahead before consuming.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Function;

/**
 * Provides an object-oriented interface to the XML schema type
 * <code>seq</code>.
*/

public class Element_seq
    extends Element
    implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.ramus.boot.tdom.Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.ramus.boot.tdom.BaseMatcher>
{
  /**
   * Identifies an already built seq in the iterator-based lookahead and semiparse. If another type
   * shared this value, semiparse would cast the wrong element.
   */
  public static final int TAG_INDEX = 18;
  Element_particle[] elems_1_particle;
  public static final Function<Element_seq, Element_particle[]>
      getElems_1_particle
        = new Function<Element_seq, Element_particle[]>() {
            public Element_particle[] apply(Element_seq parent) {
              return parent.getElems_1_particle();
            }
          };
  public static final String TAG_NAME = "seq";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName("seq");
  /**
   * Shared empty array for the no-argument constructor. set clones it, so no instance stores this
   * array itself.
   */
  private static final Element_particle[] ZERO_CONSTRUCTOR_ARG = new Element_particle[0];

  /**
   * initAttrs() runs before the particles are stored; the SAX parse path overrides it to apply
   * captured attributes.
   */
  public Element_seq(Element_particle... particles_)
  {
    super(name);
    initAttrs();
    set(particles_);
  }

  /**
   * DOM route: parseContent maps the children, and parseStar collects the particles into an
   * Element_particle array. That array is assigned to the field directly, without the clone and
   * checkStar that set performs.
   */
  private Element_seq(org.w3c.dom.Element domElement, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    super(domElement);
    ContentMapping content = DTD.dtd.parseContent(domElement);
    
    
    
    
    elems_1_particle
        = TypedElement.parseStar
        ( Element_particle.getParseClosure(),
          content, ext, listener, Element_particle.class);
    
  }

  Element_seq(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  public Element_seq()
  {
    // Delegates with the empty particle array, giving a seq with no children, for which
    // countElems_1_particle returns 0.
    this(ZERO_CONSTRUCTOR_ARG);
  }

  @SafeVarargs
  public Element_seq(Element... content)
      throws TDOMException
  {
    // Passes null attributes, so the semiparsing constructor runs only initAttrs().
    this (null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_seq(org.xml.sax.Attributes attributes, Element... elements)
      throws TDOMException
  {
    super(name);
    if (attributes != null) initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> content = new LookaheadIterator<Element>(elements);
    set(Element_particle.semiparseStar(content));
    // semiparseStar stops at the first element that does not match a particle. If any element is
    // left, for example one trailing element after two particles, construction fails with
    // "expected end, found <...>".
    if (content.hasNext())
    {
      throw new TDOMException("expected end, found <" + content.next().getName() + ">");
    }
  }

  public void set(Element_particle... elems_1_particle_)
  {
    // The clone keeps later writes to the caller's array from changing this element. A null array
    // throws on clone before checkStar runs.
    this.elems_1_particle = checkStar("elems_1_particle", elems_1_particle_.clone());
  }

  @Override
  public final void encode(EncodingOutputStream stream, Extension ext)
      throws IOException
  {
    // Writes the particle sequence; decode reads it back with decodeStar in the same order.
    encodeStar(false, this.elems_1_particle, stream, ext);
    
  }

  static Element_seq decode(DecodingInputStream stream, Extension ext)
      throws IOException, TDOMException
  {
    return new Element_seq (
        decodeStar(Element_particle.getDecodeClosure(), stream, ext, Element_particle.class));
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  public Element_particle[] getElems_1_particle()
  {
    // Returns the stored array without copying, so writes into it change this element.
    return this.elems_1_particle;
  }

  public Element_particle getElem_1_particle(int i)
  {
    // An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
    return this.elems_1_particle[i];
  }

  public int countElems_1_particle()
  {
    return this.elems_1_particle.length;
  }

  public void visitElems_1_particle(Visitor visitor)
  {
    // Calls visitor.visit on each particle in array order; the particles' own children are not
    // walked here.
    for (int i = 0; i < this.elems_1_particle.length; i++)
    {
      visitor.visit(this.elems_1_particle[i]);
    }
  }

  public Element_particle setElem_1_particle(int i, Element_particle newElem_1_particle_)
  {
    // The old value is read first, so an out-of-range index throws before anything is written.
    Element_particle old = getElem_1_particle(i);
    this.elems_1_particle[i] = checkStrict("newElem_1_particle", newElem_1_particle_);
    return old;
  }

  public Element_particle[] setElems_1_particle(Element_particle... newElems_1_particle_)
  {
    Element_particle[] old = this.elems_1_particle;
    // Clones the new array as set does, and hands back the previous array, which is no longer
    // stored.
    this.elems_1_particle = checkStar("newElems_1_particle", newElems_1_particle_.clone());
    return old;
  }

  static Element_seq parse(org.w3c.dom.Element domElement, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_seq (domElement, ext, listener);
  }

  static Element_seq parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_seq (content, ext, listener);
  }

  /**
   * Created on the first call to getParseClosure and reused by every later call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_seq, Element, Extension, TDOMException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_seq, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure
        = new TypedContent.ParsingConstructor<Element_seq, Element, Extension, TDOMException>()
        {
          @Override
          public Element_seq newInstance(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
          throws TDOMException
          {
            return parse(content, ext, listener);
          }
          @Override
          public Element_seq newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
          throws TDOMException
          {
            return parse(stream, ext, listener);
          }
        };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_seq, Extension, TDOMException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_seq, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure
        = new TypedContent.DecodingConstructor<Element_seq, Extension, TDOMException>()
        {
          @Override
          public Element_seq newInstance(DecodingInputStream stream, Extension ext)
            throws IOException, TDOMException
          {
            return decode(stream, ext);
          }
        };
    }
    return decodeClosure;
  }

  /**
   * seq declares no attributes here, so incoming SAX attributes are ignored.
   */
  @Override
  protected void initAttrs(org.xml.sax.Attributes attributes)
  {
    
  }
  

  static Element_seq[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_seq> result = new ArrayList<Element_seq>();
    // When no seq start follows, the result is an empty array.
    while (lookahead(stream, ext, false))
    {
      result.add(parse(stream, ext, listener));
    }
    return result.toArray(new Element_seq[result.size()]);
  }

  static Element_seq[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_seq> result = new ArrayList<Element_seq>();
    // The first parse happens before any lookahead, so at least one seq must follow.
    do
    {
      result.add(parse(stream, ext, listener));
    }
    while (lookahead(stream, ext, false));
    return result.toArray(new Element_seq[result.size()]);
  }

  static Element_seq parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    if (lookahead(stream, ext, false))
    {
      return parse(stream, ext, listener);
    }
    else
    {
      return null;
    }
  }

  static boolean lookahead(SAXEventStream stream, Extension ext, boolean skipWS)
  {
    // Only the element name is checked; ext and skipWS play no part.
    return stream.lookaheadStartElement(name);
  }

  public static Element_seq parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    Location startLocation = stream.getLocation();
    final org.xml.sax.Attributes attributes = matchStartElement(stream, name);
    // Children between the tags are read as particles, with the same listener. matchEndElement
    // then requires the seq end tag.
    final Element_particle[] elems_1_particle_ = Element_particle.parseStar(stream, ext, listener);
    Location endLocation = stream.getLocation();
    matchEndElement (stream, name);
    // The anonymous subclass applies the captured attributes when the constructor calls
    // initAttrs().
    Element_seq result = new Element_seq (elems_1_particle_) 
    { 
      @Override 
      protected void initAttrs()
      { 
        initAttrs(attributes); 
      } 
    };
    result.setLocation(startLocation, endLocation);
    // Reported only after every particle has been parsed and reported.
    if (listener != null) listener.element(result);
    
    return result;
  }

  static Element_seq[] semiparseStar(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    ArrayList<Element_seq> result = new ArrayList<Element_seq>();
    while (lookahead(content, false))
    {
      result.add(semiparse(content));
    }
    return result.toArray(new Element_seq[result.size()]);
  }

  static Element_seq[] semiparsePlus(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    ArrayList<Element_seq> result = new ArrayList<Element_seq>();
    do
    {
      result.add(semiparse(content));
    }
    while (lookahead(content, false));
    return result.toArray(new Element_seq[result.size()]);
  }

  static Element_seq semiparseOptional(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    if (lookahead(content, false))
    {
      return semiparse(content);
    }
    else
    {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator<? extends Element> content, boolean skipWS)
  {
    // An empty iterator gives false; otherwise the next element's tag index must be 18.
    return content.hasNext() && content.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_seq semiparse(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    if (!content.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element elem = content.lookahead(0);
    // Consumes only on a match. On a mismatch the element stays in the iterator and the error
    // names it.
    if (elem.getTagIndex() == TAG_INDEX)
    {
      return (Element_seq) content.next();
    }
    throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
  }

  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  public final Element_seq checkRequiredAttrs()
  {
    // With no required attributes there is nothing to check.
    return this;
  }

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_seq.class);
  }
  

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Adds each particle in array order, without descending into the particles' own content.
        for (Element_particle e : elems_1_particle) list.add(e);
    }
}
