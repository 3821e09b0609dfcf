/*
 * Represents the empty element cFIRST in a typed tree and offers several ways to get an instance:
 * parsing a SAX event stream, wrapping a DOM element or content mapping, taking an already built
 * node from a child sequence (semiparse), and a binary round trip that writes and reads no bytes.
 * The SAX path checks the start tag by name, collects ethereals, checks the end tag and then
 * builds a fresh instance. The semiparse path tests getTagIndex against TAG_INDEX instead and
 * consumes one iterator item. The star, plus and optional helpers pair either path with its
 * lookahead to read repeated or optional occurrences.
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
public class Element_cFIRST extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  // INTERFACE

  public static final int TAG_INDEX = 23;
  public static final String TAG_NAME = "cFIRST";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  // Used by the SAX lookahead and by the start and end tag matching in parse. It is also stored on
  // instances by the constructors that call super(name).
  public static final NamespaceName name = new NamespaceName("cFIRST");

  // Builds an element with no children or attributes. Because set() is empty, nothing happens
  // after super(name). decode and the SAX parse both return instances made this way.
  public Element_cFIRST()
  {
    super(name);
    this.set();

  }

  // The context and listener only keep the signature uniform and are not used. All the work is
  // done by the superclass DOM constructor.
  private Element_cFIRST(org.w3c.dom.Element raw_e, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException
  {
    super(raw_e);
  }

  Element_cFIRST(ContentMapping content, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException
  {
    // Turns the mapping into a DOM element with extractElement, then reuses the private DOM
    // constructor.
    this(extractElement(content), context, midparse_listener);
  }

  @SafeVarargs
  private Element_cFIRST(TypedAttribute.__PreAtts misuse_of_constructor,
      final TypedSubstantial<Extension>... initial_children)
      throws TdomContentException
  {
    super(name);
    semiparseEmpty(initial_children);
    this.set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_cFIRST(@Opt Attributes attributes,
      final TypedSubstantial<Extension>... initial_children)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, initial_children);
    // Attributes are optional. With null, the element keeps only what the delegated constructor
    // set up.
    if (attributes != null)
    {
      initAttrsSafe(null, null, attributes);
    }
  }

  @SafeVarargs
  public Element_cFIRST(TypedSubstantial<Extension>... children)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, children);
  }


  // Has nothing to assign, yet every constructor except the DOM ones still calls it.
  public void set() {  }

  @Override
  final public void encode(EncodingOutputStream out, Extension context)
      throws IOException
  {
  }

  static Element_cFIRST decode(DecodingInputStream in, Extension context)
      throws IOException, TdomContentException
  {
    return new Element_cFIRST();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> initial_children) {}

  @Override
  final public int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_cFIRST parse(org.w3c.dom.Element raw_e, Extension context, TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException
  {
    return new Element_cFIRST(raw_e, context, midparse_listener);
  }

  static Element_cFIRST parse(ContentMapping content, Extension context, TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException
  {
    return new Element_cFIRST(content, context, midparse_listener);
  }

  // Built on the first call to getParseClosure and returned to every later caller. decodeClosure
  // is cached the same way.
  static private TypedContent.ParsingConstructor<? extends Element_cFIRST, Element, Extension, RuntimeException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_cFIRST, Element, Extension, RuntimeException> getParseClosure()
  {
    if (null == parseClosure)
    {
      // Both factory methods forward to the static parse overloads. This lets generic content code
      // build this type from a content mapping or a SAX stream without naming the class.
      parseClosure = new TypedContent.ParsingConstructor<Element_cFIRST, Element, Extension, RuntimeException>() {

        @Override
        public Element_cFIRST newInstance(ContentMapping content,
            Extension context,
            TypedNode.ParseListener<Element> midparse_listener)
            throws TdomContentException
        {
          return Element_cFIRST.parse(content, context, midparse_listener);
        }

        @Override
        public Element_cFIRST newInstance(SAXEventStream stream,
            Extension context,
            TypedNode.ParseListener<Element> midparse_listener)
            throws TdomContentException, TdomXmlException
        {
          return Element_cFIRST.parse(stream, context, midparse_listener);
        }
      };
    }
    return parseClosure;
  }

  static private TypedContent.DecodingConstructor<? extends Element_cFIRST, Extension, RuntimeException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_cFIRST, Extension, RuntimeException> getDecodeClosure()
  {
    if (null == decodeClosure)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_cFIRST, Extension, RuntimeException>() {

        @Override
        public Element_cFIRST newInstance(DecodingInputStream stream,
            Extension context) throws IOException,
            TdomContentException
        {
          return Element_cFIRST.decode(stream, context);
        }

      };
    }
    return decodeClosure;
  }

  static Element_cFIRST[] parseStar(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException, TdomXmlException
  {
    // Zero occurrences are allowed. If the next start tag is not cFIRST, the loop never runs and
    // the result is an empty array.
    List<Element_cFIRST> result = new ArrayList<Element_cFIRST>();
    while (lookahead(stream, context, false))
    {
      result.add(parse(stream, context, midparse_listener));
    }
    return result.toArray(new Element_cFIRST[result.size()]);
  }

  static Element_cFIRST[] parsePlus(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException, TdomXmlException
  {
    List<Element_cFIRST> result = new ArrayList<Element_cFIRST>();
    // The first parse runs without a lookahead, so at least one element is required, and a missing
    // one is left to parse's tag matching. For example, two consecutive cFIRST tags give an array
    // of length 2.
    do
    {
      result.add(parse(stream, context, midparse_listener));
    } while (lookahead(stream, context, false));
    return result.toArray(new Element_cFIRST[result.size()]);
  }

  static Element_cFIRST parseOptional(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException, TdomXmlException
  {
    Element_cFIRST result = null;
    if (lookahead(stream, context, false))
    {
      result = parse(stream, context, midparse_listener);
    }
    return result;
  }

  static boolean lookahead(SAXEventStream stream, Extension context,
      boolean is_externalizing)
  {
    // Only the tag name is checked; context and is_externalizing play no part.
    if (stream.lookaheadStartElement(name))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public static Element_cFIRST parse(
      final SAXEventStream in,
      final Extension context,
      final TypedNode.ParseListener<Element> midparse_listener)
      throws TdomContentException, TdomXmlException
  {
    // The start location is taken before the start tag is consumed. The end location is taken
    // after the inner ethereals but before the end tag.
    Location start_loc = in.getLocation();
    matchStartElement(in, name);
    // Only ethereals may appear between the tags. Any found there become preceding ethereals of
    // the new instance.
    List pre_ethereals = extractEthereals(in);
    Location end_loc = in.getLocation();
    matchEndElement(in, name);
    Element_cFIRST parsed = new Element_cFIRST();
    parsed.setLocation(start_loc, end_loc);
    if (!pre_ethereals.isEmpty())
    {
      parsed.getPrecedingEthereals().addAll(pre_ethereals);
    }
    // Ethereals after the end tag are attached to this element as trailing ethereals instead of
    // being left in the stream.
    List post_ethereals = extractEthereals(in);
    if (!post_ethereals.isEmpty())
    {
      parsed.getEtherealContainer().getTrailingEthereals().addAll(post_ethereals);
    }
    // The listener is notified only after locations and ethereals are attached. A null listener is
    // allowed.
    if (null != midparse_listener)
    {
      midparse_listener.element(parsed);
    }
    return parsed;
  }

  static Element_cFIRST[] semiparseStar(LookaheadIterator< ? extends Element> iter)
      throws TdomContentException
  {
    List<Element_cFIRST> result = new ArrayList<Element_cFIRST>();
    // Stops when the iterator runs out or at the first child with another tag index. If nothing
    // matches, it returns an empty array.
    while (lookahead(iter, false))
    {
      result.add(semiparse(iter));
    }
    return result.toArray(new Element_cFIRST[result.size()]);
  }

  static Element_cFIRST[] semiparsePlus(LookaheadIterator< ? extends Element> iter)
      throws TdomContentException
  {
    List<Element_cFIRST> result = new ArrayList<Element_cFIRST>();
    // Requires one match up front. An exhausted iterator makes semiparse throw
    // TdomContentEndException, and a different element makes it throw TdomContentException.
    do
    {
      result.add(semiparse(iter));
    } while (lookahead(iter, false));
    return result.toArray(new Element_cFIRST[result.size()]);
  }

  @Opt
  static Element_cFIRST semiparseOptional(LookaheadIterator< ? extends Element> iter)
      throws TdomContentException
  {
    Element_cFIRST result = null;
    if (lookahead(iter, false))
    {
      result = semiparse(iter);
    }
    return result;
  }

  static boolean lookahead(LookaheadIterator< ? extends Element> iter,
      boolean isExternalizing)
  {
    // An exhausted iterator just means no match here, whereas semiparse throws in that case.
    if (!iter.hasNext()) return false;
    final Element la = iter.lookahead(0);
    // semiparse dispatches by tag index, not by name.
    if (la.getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  static Element_cFIRST semiparse(LookaheadIterator< ? extends Element> iter)
      throws TdomContentException
  {
    // Running out of children and meeting a wrong child raise different exceptions. Only the match
    // case advances the iterator, through next.
    if (!iter.hasNext()) throw new TdomContentEndException(null);
    final Element _e = iter.lookahead(0);
    if (_e.getTagIndex() == TAG_INDEX)
    {
      // The cast depends on the tag-index test above.
      return (Element_cFIRST)iter.next();
    }
    throw new TdomContentException(null, _e.getName());
  }

  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch picks the visitor's overload for this class.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  public final Element_cFIRST checkRequiredAttrs() {
      // There are no attributes to check, so it returns itself unchanged and call chains keep
      // working.
      return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Builds a new info object on each call, pairing the name with this class.
      return new TypedDTD.ElementInfo(name, Element_cFIRST.class);
  }

  // END_OF_INTERFACE
}
