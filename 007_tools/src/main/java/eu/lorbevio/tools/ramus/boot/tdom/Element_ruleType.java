/*
 * Represents a ruleType element whose only content is an optional typeParams child, stored in
 * elem_1_typeParams, where null means absent. Instances come from the public constructors, from
 * DOM parsing through the private constructor and DTD.dtd.parseContent, from streaming SAX parsing
 * in parse(SAXEventStream, ...), from semiparsing an already built element list, and from decode,
 * which reads exactly what encode writes. The static parseStar, parsePlus, parseOptional and
 * semiparse variants let an enclosing parser take ruleType elements from a shared stream or
 * iterator. They use lookahead to decide whether the next item is a ruleType before consuming it.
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
 * <code>ruleType</code>.
*/

public class Element_ruleType
    extends Element_simpleType
    implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.ramus.boot.tdom.Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.ramus.boot.tdom.BaseMatcher>
{
  /**
   * Identifies an already built ruleType in the iterator-based lookahead and semiparse. If another
   * type shared this value, semiparse would cast the wrong element.
   */
  public static final int TAG_INDEX = 34;
  Element_typeParams elem_1_typeParams;
  /**
   * Exposes the getter as a Function so callers can fetch the child, which may be null, without
   * calling the method by name.
   */
  public static final Function<Element_ruleType, Element_typeParams>
      getElem_1_typeParams
        = new Function<Element_ruleType, Element_typeParams>() {
            public Element_typeParams apply(Element_ruleType parent) {
              return parent.getElem_1_typeParams();
            }
          };
  public static final String TAG_NAME = "ruleType";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName("ruleType");

  /**
   * Builds from a ready child; null leaves typeParams absent. initAttrs() runs before set, and the
   * anonymous subclass in parse(SAXEventStream) overrides it to apply captured attributes here.
   */
  public Element_ruleType(Element_typeParams elem_1_typeParams_) {
    super(name);
    initAttrs();
    set(elem_1_typeParams_);
  }

  /**
   * DOM route: DTD.dtd.parseContent turns the children into a ContentMapping, from which
   * parseOptional takes a typeParams child if one is present and reports parsed elements to the
   * listener.
   */
  private Element_ruleType(org.w3c.dom.Element domElement, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    super(domElement);
    ContentMapping content = DTD.dtd.parseContent(domElement);
    
    
    
    elem_1_typeParams
        = TypedElement.parseOptional
        ( Element_typeParams.getParseClosure(),
          content, ext, listener);
    
  }

  Element_ruleType(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Unwraps the DOM element held by the mapping and continues in the DOM constructor.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_ruleType(Element... content)
      throws TDOMException
  {
    // Passes null attributes, so the semiparsing constructor runs only initAttrs().
    this (null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_ruleType(org.xml.sax.Attributes attributes, Element... elements)
      throws TDOMException
  {
    super(name);
    // Supplied attributes are applied before initAttrs(); null skips that step.
    if (attributes != null) initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> content = new LookaheadIterator<Element>(elements);
    set(Element_typeParams.semiparseOptional(content));
    // semiparseOptional takes only a leading typeParams. Any element left over, for example a
    // second element after typeParams, fails with "expected end, found <...>" naming it.
    if (content.hasNext())
    {
      throw new TDOMException("expected end, found <" + content.next().getName() + ">");
    }
  }

  public void set(Element_typeParams elem_1_typeParams_)
  {
    // Stores the value directly, including null, without the checkStrict call that
    // setElem_1_typeParams makes.
    this.elem_1_typeParams = elem_1_typeParams_;
  }

  @Override
  public final void encode(EncodingOutputStream stream, Extension ext)
      throws IOException
  {
    // Writes only the optional child; decode must read it back with decodeOptional at the same
    // position.
    encodeOptional(false, this.elem_1_typeParams, stream, ext);
    
  }

  static Element_ruleType decode(DecodingInputStream stream, Extension ext)
      throws IOException, TDOMException
  {
    // Reads the optional child and builds through the public constructor.
    return new Element_ruleType (
        decodeOptional(Element_typeParams.getDecodeClosure(), stream, ext));
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  public boolean hasElem_1_typeParams()
  {
    // False both when no typeParams was parsed and after set(null).
    return this.elem_1_typeParams != null;
  }

  public Element_typeParams getElem_1_typeParams()
  {
    return this.elem_1_typeParams;
  }

  public Element_typeParams setElem_1_typeParams(Element_typeParams elem_1_typeParams_)
  {
    // Returns the previous child, possibly null; the new value passes through checkStrict before
    // it is stored.
    Element_typeParams old = getElem_1_typeParams();
    this.elem_1_typeParams = checkStrict("newElem_1_typeParams", elem_1_typeParams_);
    return old;
  }

  static Element_ruleType parse(org.w3c.dom.Element domElement, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_ruleType (domElement, ext, listener);
  }

  static Element_ruleType parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_ruleType (content, ext, listener);
  }

  /**
   * Created on the first call to getParseClosure and reused by every later call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_ruleType, Element, Extension, TDOMException> parseClosure = null;

  /**
   * Gives generic parsing helpers one object that builds a ruleType from either a ContentMapping
   * or a SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_ruleType, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure
        = new TypedContent.ParsingConstructor<Element_ruleType, Element, Extension, TDOMException>()
        {
          @Override
          public Element_ruleType newInstance(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
          throws TDOMException
          {
            return parse(content, ext, listener);
          }
          @Override
          public Element_ruleType newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
          throws TDOMException
          {
            return parse(stream, ext, listener);
          }
        };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_ruleType, Extension, TDOMException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_ruleType, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure
        = new TypedContent.DecodingConstructor<Element_ruleType, Extension, TDOMException>()
        {
          @Override
          public Element_ruleType newInstance(DecodingInputStream stream, Extension ext)
            throws IOException, TDOMException
          {
            return decode(stream, ext);
          }
        };
    }
    return decodeClosure;
  }

  /**
   * ruleType declares no attributes here, so incoming SAX attributes are ignored.
   */
  @Override
  protected void initAttrs(org.xml.sax.Attributes attributes)
  {
    
  }
  

  static Element_ruleType[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_ruleType> result = new ArrayList<Element_ruleType>();
    // When nothing matches, the result is an empty array, never null.
    while (lookahead(stream, ext, false))
    {
      result.add(parse(stream, ext, listener));
    }
    return result.toArray(new Element_ruleType[result.size()]);
  }

  static Element_ruleType[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_ruleType> result = new ArrayList<Element_ruleType>();
    // The first parse happens before any lookahead, so the stream must start with a ruleType.
    do
    {
      result.add(parse(stream, ext, listener));
    }
    while (lookahead(stream, ext, false));
    return result.toArray(new Element_ruleType[result.size()]);
  }

  static Element_ruleType parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Returns null instead of failing when the next event is not a ruleType start.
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

  public static Element_ruleType parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    Location startLocation = stream.getLocation();
    final org.xml.sax.Attributes attributes = matchStartElement(stream, name);
    final Element_typeParams elem_1_typeParams_ = Element_typeParams.parseOptional(stream, ext, listener);
    // Taken before matchEndElement, so it records the stream position just before the end tag is
    // consumed.
    Location endLocation = stream.getLocation();
    matchEndElement (stream, name);
    // The anonymous subclass overrides initAttrs() so the constructor applies the captured SAX
    // attributes. The result's runtime class is therefore a subclass of Element_ruleType.
    Element_ruleType result = new Element_ruleType (elem_1_typeParams_) 
    { 
      @Override 
      protected void initAttrs()
      { 
        initAttrs(attributes); 
      } 
    };
    result.setLocation(startLocation, endLocation);
    // Fires after the child was parsed with the same listener, so a parent is reported after its
    // child.
    if (listener != null) listener.element(result);
    
    return result;
  }

  static Element_ruleType[] semiparseStar(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    ArrayList<Element_ruleType> result = new ArrayList<Element_ruleType>();
    while (lookahead(content, false))
    {
      result.add(semiparse(content));
    }
    return result.toArray(new Element_ruleType[result.size()]);
  }

  static Element_ruleType[] semiparsePlus(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    ArrayList<Element_ruleType> result = new ArrayList<Element_ruleType>();
    do
    {
      result.add(semiparse(content));
    }
    while (lookahead(content, false));
    return result.toArray(new Element_ruleType[result.size()]);
  }

  static Element_ruleType semiparseOptional(LookaheadIterator<? extends Element> content)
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
    // Compares tag index instead of name, so only elements whose getTagIndex returns 34 match; an
    // empty iterator gives false.
    return content.hasNext() && content.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_ruleType semiparse(LookaheadIterator<? extends Element> content)
      throws TDOMException
  {
    if (!content.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element elem = content.lookahead(0);
    // A matching index makes the cast below succeed. On a mismatch nothing is consumed before the
    // exception, which names the element found.
    if (elem.getTagIndex() == TAG_INDEX)
    {
      return (Element_ruleType) content.next();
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

  /**
   * With no required attributes there is nothing to check.
   */
  public final Element_ruleType checkRequiredAttrs()
  {
    return this;
  }

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_ruleType.class);
  }
  

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // An absent child adds nothing, so the list gains zero or one entries.
        if (elem_1_typeParams != null) list.add(elem_1_typeParams);
    }
}
