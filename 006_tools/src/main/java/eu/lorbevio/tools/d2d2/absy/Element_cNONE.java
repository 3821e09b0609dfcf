/*
 * Represents the empty element cNONE in a typed tree and covers every way one is produced. A SAX
 * stream is matched as start tag, ethereals, end tag, and then a new instance is made. DOM and
 * content-mapping input go to the superclass constructor. Semiparse picks an existing node from a
 * child iterator by tag index. Binary encoding has no payload. The star, plus and optional helpers
 * repeat a parse while the matching lookahead succeeds, so each reads as many consecutive cNONE
 * occurrences as its multiplicity allows.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@SuppressWarnings({"unused", "serial"})
@Undocumented
public class Element_cNONE extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  // INTERFACE

  public static final int TAG_INDEX = 65;
  public static final String TAG_NAME = "cNONE";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  // Carries the tag name that the SAX lookahead and matchStartElement/matchEndElement compare
  // against.
  public static final NamespaceName name = new NamespaceName("cNONE");

  // Creates a childless, attribute-free element. set() adds nothing, and decode and the SAX parse
  // return instances built this way.
  public Element_cNONE()
  {
    super(name);
    this.set();

  }

  // context and midparse_listener are ignored. The DOM element alone is passed to the superclass.
  private Element_cNONE(org.w3c.dom.Element raw_e, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException
  {
    super(raw_e);
  }

  Element_cNONE(ContentMapping content, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException
  {
    // extractElement reduces the content mapping to a DOM element for the private constructor.
    this(extractElement(content), context, midparse_listener);
  }

  @SafeVarargs
  private Element_cNONE(TypedAttribute.__PreAtts misuse_of_constructor,
      final TypedSubstantial<Extension>... initial_children)
      throws TdomContentException
  {
    super(name);
    semiparseEmpty(initial_children);
    this.set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_cNONE(@Opt Attributes attributes,
      final TypedSubstantial<Extension>... initial_children)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, initial_children);
    // A null attribute set is allowed and leaves the element as the delegated constructor left it.
    if (attributes != null)
    {
      initAttrsSafe(null, null, attributes);
    }
  }

  @SafeVarargs
  public Element_cNONE(TypedSubstantial<Extension>... children)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, children);
  }


  // Empty because this element carries neither attributes nor content.
  public void set() {  }

  @Override
  final public void encode(EncodingOutputStream out, Extension context)
      throws IOException
  {
  }

  static Element_cNONE decode(DecodingInputStream in, Extension context)
      throws IOException, TdomContentException
  {
    return new Element_cNONE();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> initial_children) {}

  @Override
  final public int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_cNONE parse(org.w3c.dom.Element raw_e, Extension context, TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException
  {
    return new Element_cNONE(raw_e, context, midparse_listener);
  }

  static Element_cNONE parse(ContentMapping content, Extension context, TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException
  {
    return new Element_cNONE(content, context, midparse_listener);
  }

  // Created lazily by getParseClosure and then reused. getDecodeClosure caches decodeClosure in
  // the same way.
  static private TypedContent.ParsingConstructor<? extends Element_cNONE, Element, Extension, RuntimeException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_cNONE, Element, Extension, RuntimeException> getParseClosure()
  {
    if (null == parseClosure)
    {
      // Adapts the static parse overloads to the factory interface so generic content code can
      // build cNONE instances from either input form.
      parseClosure = new TypedContent.ParsingConstructor<Element_cNONE, Element, Extension, RuntimeException>() {

        @Override
        public Element_cNONE newInstance(ContentMapping content,
            Extension context,
            TypedNode.ParseListener<Element> midparse_listener)
            throws TdomContentException
        {
          return Element_cNONE.parse(content, context, midparse_listener);
        }

        @Override
        public Element_cNONE newInstance(SAXEventStream stream,
            Extension context,
            TypedNode.ParseListener<Element> midparse_listener)
            throws TdomContentException, TdomXmlException
        {
          return Element_cNONE.parse(stream, context, midparse_listener);
        }
      };
    }
    return parseClosure;
  }

  static private TypedContent.DecodingConstructor<? extends Element_cNONE, Extension, RuntimeException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_cNONE, Extension, RuntimeException> getDecodeClosure()
  {
    if (null == decodeClosure)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_cNONE, Extension, RuntimeException>() {

        @Override
        public Element_cNONE newInstance(DecodingInputStream stream,
            Extension context) throws IOException,
            TdomContentException
        {
          return Element_cNONE.decode(stream, context);
        }

      };
    }
    return decodeClosure;
  }

  static Element_cNONE[] parseStar(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException, TdomXmlException
  {
    List<Element_cNONE> result = new ArrayList<Element_cNONE>();
    // Accepts zero matches, returning an empty array when the next start tag is something else.
    while (lookahead(stream, context, false))
    {
      result.add(parse(stream, context, midparse_listener));
    }
    return result.toArray(new Element_cNONE[result.size()]);
  }

  static Element_cNONE[] parsePlus(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException, TdomXmlException
  {
    List<Element_cNONE> result = new ArrayList<Element_cNONE>();
    // Parses once before any lookahead, so one cNONE is mandatory. Three consecutive cNONE tags
    // produce an array of length 3.
    do
    {
      result.add(parse(stream, context, midparse_listener));
    } while (lookahead(stream, context, false));
    return result.toArray(new Element_cNONE[result.size()]);
  }

  static Element_cNONE parseOptional(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException, TdomXmlException
  {
    Element_cNONE result = null;
    if (lookahead(stream, context, false))
    {
      result = parse(stream, context, midparse_listener);
    }
    return result;
  }

  static boolean lookahead(SAXEventStream stream, Extension context,
      boolean is_externalizing)
  {
    // Decides from the tag name alone; context and is_externalizing are unused.
    if (stream.lookaheadStartElement(name))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public static Element_cNONE parse(
      final SAXEventStream in,
      final Extension context,
      final TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException, TdomXmlException
  {
    // start_loc comes before the start tag and end_loc before the end tag. The stored span
    // therefore starts at the start tag and ends before the closing tag.
    Location start_loc = in.getLocation();
    matchStartElement(in, name);
    // The element has no content, so only ethereals are accepted between the tags. They are kept
    // as preceding ethereals.
    List pre_ethereals = extractEthereals(in);
    Location end_loc = in.getLocation();
    matchEndElement(in, name);
    Element_cNONE parsed = new Element_cNONE();
    parsed.setLocation(start_loc, end_loc);
    if (!pre_ethereals.isEmpty())
    {
      parsed.getPrecedingEthereals().addAll(pre_ethereals);
    }
    // Ethereals after the closing tag are consumed here and stored as trailing ethereals of this
    // element.
    List post_ethereals = extractEthereals(in);
    if (!post_ethereals.isEmpty())
    {
      parsed.getEtherealContainer().getTrailingEthereals().addAll(post_ethereals);
    }
    // The listener, if any, sees the element only once it is fully populated.
    if (null != midparse_listener)
    {
      midparse_listener.element(parsed);
    }
    return parsed;
  }

  static Element_cNONE[] semiparseStar(LookaheadIterator< ? extends Element> iter)
      throws TdomContentException
  {
    List<Element_cNONE> result = new ArrayList<Element_cNONE>();
    // Returns an empty array when the iterator is exhausted or the next child has another tag
    // index.
    while (lookahead(iter, false))
    {
      result.add(semiparse(iter));
    }
    return result.toArray(new Element_cNONE[result.size()]);
  }

  static Element_cNONE[] semiparsePlus(LookaheadIterator< ? extends Element> iter)
      throws TdomContentException
  {
    List<Element_cNONE> result = new ArrayList<Element_cNONE>();
    // semiparse runs before any check, so an empty iterator raises TdomContentEndException and a
    // mismatching child raises TdomContentException.
    do
    {
      result.add(semiparse(iter));
    } while (lookahead(iter, false));
    return result.toArray(new Element_cNONE[result.size()]);
  }

  @Opt
  static Element_cNONE semiparseOptional(LookaheadIterator< ? extends Element> iter)
      throws TdomContentException
  {
    Element_cNONE result = null;
    if (lookahead(iter, false))
    {
      result = semiparse(iter);
    }
    return result;
  }

  static boolean lookahead(LookaheadIterator< ? extends Element> iter,
      boolean isExternalizing)
  {
    // With nothing left, it reports no match instead of throwing.
    if (!iter.hasNext()) return false;
    final Element la = iter.lookahead(0);
    // semiparse matches by tag index, not by name.
    if (la.getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  static Element_cNONE semiparse(LookaheadIterator< ? extends Element> iter)
      throws TdomContentException
  {
    // Exhaustion and mismatch are reported with different exceptions. Only a successful match
    // consumes the element through next.
    if (!iter.hasNext()) throw new TdomContentEndException(null);
    final Element _e = iter.lookahead(0);
    if (_e.getTagIndex() == TAG_INDEX)
    {
      // Safe only because of the tag-index comparison just above.
      return (Element_cNONE)iter.next();
    }
    throw new TdomContentException(null, _e.getName());
  }

  @Override
  public void host(Visitor visitor)
  {
    // Lets the visitor select its overload for this class.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  public final Element_cNONE checkRequiredAttrs() {
      // With no required attributes, it returns itself unchanged so callers can chain.
      return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
      // A fresh info object pairing the name with this class is created on every call.
      return new TypedDTD.ElementInfo(name, Element_cNONE.class);
  }

  // END_OF_INTERFACE
}
