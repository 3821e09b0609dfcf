/*
 * Models an xsl:result_elements element that has no attributes and exactly one child, an
 * Element_xsl_result_node_sequence kept in a single field. Each construction route (the one-child
 * constructor, the semiparsing constructor, DOM and SAX parsing, and decode) first obtains that
 * child and then builds this element around it. Encoding writes only the child and decoding reads
 * only the child, so the two stay symmetric. The star, plus and optional helpers recognise the
 * element by its start tag name on a SAX stream or by its tag index in a LookaheadIterator.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

import org.xml.sax.Attributes;

@User
public class Element_xsl_result_elements extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * The only child. The getter, the setter and set go through it, and encode and
   * __dumpElementSnapshot read it directly.
   */
  Element_xsl_result_node_sequence /*nocol*/ elem_1_xsl_result_node_sequence;

  @User
  public Element_xsl_result_node_sequence /*nocol*/ getElem_1_xsl_result_node_sequence()
  {
    return elem_1_xsl_result_node_sequence;
  }

  /**
   * Stores the new child after passing it through checkStrict and returns the child it replaced.
   */
  @User
  public Element_xsl_result_node_sequence /*nocol*/ setElem_1_xsl_result_node_sequence(Element_xsl_result_node_sequence newElem_1_xsl_result_node_sequence)
  {
    Element_xsl_result_node_sequence oldElem_1_xsl_result_node_sequence = this.getElem_1_xsl_result_node_sequence();
    this.elem_1_xsl_result_node_sequence = checkStrict("newElem_1_xsl_result_node_sequence", newElem_1_xsl_result_node_sequence);
      return oldElem_1_xsl_result_node_sequence;
  }


  public final static String TAG_NAME = "xsl:result_elements";
  /**
   * Lookahead and semiparse compare against this index instead of names.
   */
  public final static int TAG_INDEX = 0;
  final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  final static String prefix = "xsl";
  final static String localName = "result_elements";
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The initAttrs hook runs before the child is stored. The SAX parse overrides it, but this
   * element has no attributes to install.
   */
  public Element_xsl_result_elements(
    Element_xsl_result_node_sequence /*nocol*/ _elem_1_xsl_result_node_sequence)
  {
    super(name);
    initAttrs();
    set(_elem_1_xsl_result_node_sequence);
  }

  /**
   * Delegates with no attributes to the semiparsing constructor.
   */
  @SafeVarargs
  public Element_xsl_result_elements(Element... elements)
    throws TdomContentException
  {
    this((Attributes)null, elements);
  }

  /**
   * Exactly one node sequence must come first among the elements, and any element left after it
   * throws TdomContentException naming that element. The attrs argument reaches
   * initAttrs(Attributes), which installs nothing here.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_xsl_result_elements(@Opt Attributes attrs, Element... elements)
    throws TdomContentException
  {
    super(name);

    if (attrs != null)
    {
      this.initAttrs(attrs);
    }

    this.initAttrs();

    // construct from elements; fails if they do not match the content spec of this element
    LookaheadIterator<Element> _it = new LookaheadIterator<>(elements);
    // semiparse consumes the node sequence from _it, so the following hasNext test sees only
    // leftovers.
    this.set(Element_xsl_result_node_sequence.semiparse(_it));
    // For elements (nodeSequence, x), the sequence is taken, hasNext is true, and x's name goes
    // into the exception.
    if (_it.hasNext())
      throw new TdomContentException(null, _it.next().getName());
  }

  /** This method is called by the public constructors. */
  public void set(
    Element_xsl_result_node_sequence /*nocol*/ _elem_1_xsl_result_node_sequence)
  {
    this.elem_1_xsl_result_node_sequence = checkStrict("elem_1_xsl_result_node_sequence", _elem_1_xsl_result_node_sequence);
  }

  /**
   * Writes the child with no attribute section, so decode must read exactly one child and nothing
   * else.
   */
  @Override
  final public void encode(EncodingOutputStream out, Extension ext)
    throws IOException
  {
    this.elem_1_xsl_result_node_sequence.encode(false, out, ext);
  }

  /**
   * Decodes the child and wraps it through the public one-child constructor, mirroring encode.
   */
  static Element_xsl_result_elements decode(DecodingInputStream in, Extension ext)
    throws IOException, TdomContentException, TdomAttributeException
  {
    Element_xsl_result_elements result = new Element_xsl_result_elements(
        Element_xsl_result_node_sequence.decode(in, ext));
    return result;
  }

  /**
   * Reports the single child as this element's whole content.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> dest)
  {
    dest.add(this.elem_1_xsl_result_node_sequence);
  }

  @Override
  final public int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_xsl_result_elements parse(org.w3c.dom.Element domElement, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_result_elements(domElement, ext, listener);
  }

  /**
   * Maps the DOM node's content through DTD.dtd.parseContent and hands it to the child parser with
   * the same listener; no attributes are read.
   */
  private Element_xsl_result_elements(org.w3c.dom.Element domElement, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    super(domElement);

    this.elem_1_xsl_result_node_sequence = Element_xsl_result_node_sequence.parse(DTD.dtd.parseContent(domElement), ext, listener);
  }

  static Element_xsl_result_elements parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_result_elements(content, ext, listener);
  }

  /**
   * Pulls the DOM element out of the content mapping and reuses the DOM constructor.
   */
  Element_xsl_result_elements(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    this(extractElement(content), ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_xsl_result_elements, Element, Extension, TdomAttributeException> parseClosure;

  /**
   * Created on first use and cached. Each factory method forwards to the matching static parse
   * overload.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_result_elements, Element, Extension, TdomAttributeException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure =
      new TypedContent.ParsingConstructor<Element_xsl_result_elements, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_result_elements newInstance(ContentMapping content, Extension ext,
                                                       TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException
        {
          return Element_xsl_result_elements.parse(content, ext, listener);
        }

        @Override
        public Element_xsl_result_elements newInstance(SAXEventStream _in, Extension ext,
                                                       TypedNode.ParseListener<Element> listener)
          throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          return Element_xsl_result_elements.parse(_in, ext, listener);
        }
      };

    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_xsl_result_elements, Extension, TdomAttributeException> decodeClosure;

  /**
   * Same lazy caching for the decoder, forwarding to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_xsl_result_elements, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure =
      new TypedContent.DecodingConstructor<Element_xsl_result_elements, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_result_elements newInstance(DecodingInputStream in, Extension ext)
          throws IOException, TdomContentException, TdomAttributeException
        {
          return Element_xsl_result_elements.decode(in, ext);
        }
      };

    return decodeClosure;
  }

  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  /**
   * Empty because the element declares no attributes; the SAX parse and the semiparsing
   * constructor still call it.
   */
  protected void initAttrs(Attributes attrs)
  {
  }

  /**
   * Collects elements while the next event is this start tag; may return an empty array.
   */
  static Element_xsl_result_elements[] parseStar(SAXEventStream _in,
                                                 Extension ent,
                                                 TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    java.util.ArrayList<Element_xsl_result_elements> result = new java.util.ArrayList<>();
    while (lookahead(_in, ent, false))
    {
      result.add(parse(_in, ent, listener));
    }

    Element_xsl_result_elements[] result_array = new Element_xsl_result_elements[result.size()];
    return result.toArray(result_array);
  }

  /**
   * The first parse runs without lookahead, so at least one element is required.
   */
  static Element_xsl_result_elements[] parsePlus(SAXEventStream _in,
                                                 Extension ent,
                                                 TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    java.util.ArrayList<Element_xsl_result_elements> result = new java.util.ArrayList<>();
    do
    {
      result.add(parse(_in, ent, listener));
    } while (lookahead(_in, ent, false));

    Element_xsl_result_elements[] result_array = new Element_xsl_result_elements[result.size()];
    return result.toArray(result_array);
  }

  /**
   * Null when the next event is not this start tag.
   */
  static Element_xsl_result_elements parseOptional(SAXEventStream _in,
                                                   Extension ent,
                                                   TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    if (lookahead(_in, ent, false))
    {
      return parse(_in, ent, listener);
    }
    else
      return null;
  }

  static boolean lookahead(SAXEventStream _in, Extension ent, boolean empty)
  {
    if (_in.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  /**
   * Order: start tag, then the whole child parsed from the same stream, then mid is taken and the
   * end tag matched. mid therefore marks the point after the child, not after the start tag. The
   * listener hears of this element only after its child has been parsed.
   */
  public static Element_xsl_result_elements parse(SAXEventStream _in, Extension ent, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    Location start = _in.getLocation();

    final Attributes attrs = matchStartElement(_in, name);
    Element_xsl_result_node_sequence /*nocol*/ _elem_1_xsl_result_node_sequence = Element_xsl_result_node_sequence.parse(_in, ent, listener);
    Location mid = _in.getLocation();
    matchEndElement(_in, name);

    Element_xsl_result_elements result
      = new Element_xsl_result_elements(
          _elem_1_xsl_result_node_sequence)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, mid);

    if (listener != null)
      listener.element(result);

    return result;
  }

  // --- parsing from Iterator<Element>-abstraction

  static Element_xsl_result_elements[] semiparseStar(LookaheadIterator<? extends Element> _it)
    throws TdomContentException
  {
    // Gathers matching elements until the tag index differs or the iterator runs out.
    java.util.ArrayList<Element_xsl_result_elements> result = new java.util.ArrayList<>();
    while (lookahead(_it, false))
    {
      result.add(semiparse(_it));
    }

    Element_xsl_result_elements[] result_array = new Element_xsl_result_elements[result.size()];
    return result.toArray(result_array);
  }

  static Element_xsl_result_elements[] semiparsePlus(LookaheadIterator<? extends Element> _it)
    throws TdomContentException
  {
    // At least one: the first semiparse throws on an empty iterator or a mismatched head.
    java.util.ArrayList<Element_xsl_result_elements> result = new java.util.ArrayList<>();
    do
    {
      result.add(semiparse(_it));
    } while (lookahead(_it, false));

    Element_xsl_result_elements[] result_array = new Element_xsl_result_elements[result.size()];
    return result.toArray(result_array);
  }

  @Opt
  static Element_xsl_result_elements semiparseOptional(LookaheadIterator<? extends Element> _it)
    throws TdomContentException
  {
    // Returns null when the iterator is empty or its head has another tag index.
    if (lookahead(_it, false))
    {
      return semiparse(_it);
    }
    else
      return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> _it, boolean allowAllEmpty)
  {
    if (_it.hasNext()
      && _it.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  /**
   * Consumes only a matching head; otherwise it throws with the head's name before calling next.
   * The cast assumes an element with this tag index is of this class.
   */
  static Element_xsl_result_elements semiparse(LookaheadIterator<? extends Element> _it)
    throws TdomContentException
  {
    if (!_it.hasNext())
      throw new TdomContentEndException(null);
    Element head = _it.lookahead(0);
    if (head.getTagIndex() == TAG_INDEX)
      return (Element_xsl_result_elements) _it.next();
    else
      throw new TdomContentException(null, head.getName());
  }

  /**
   * Double dispatch to the visitor overload for this element type.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  /**
   * Same dispatch for matchers, routed to the action overload.
   */
  @Override
  public void identify(BaseMatcher v)
  {
    v.action(this);
  }

  /**
   * Has nothing to check because there are no attributes. It returns this for chaining and, unlike
   * attributed elements, declares no checked exception.
   */
  final public Element_xsl_result_elements checkRequiredAttrs()
  {
      return this;
  }

  /**
   * Element info with no attribute entries.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_xsl_result_elements.class);
  }
}
