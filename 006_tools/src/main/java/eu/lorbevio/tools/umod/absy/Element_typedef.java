/*
 * Builds and serialises the typed tree node for a typedef element, whose two children are an ident
 * followed by a type. A node can come from a DOM element (through the content mapping from
 * DTD.dtd), from a SAX event stream, from a binary DecodingInputStream, or by semiparsing an array
 * of ready-made child elements. Every route reads or consumes the ident before the type, and
 * encode writes them in that same order. The parse and decode closures are created lazily and
 * cached; they forward to the static parse and decode methods. The stream and iterator lookahead
 * methods decide whether a typedef comes next, and the star, plus and optional helpers loop or
 * branch on them.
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
 * Typed node for the &lt;typedef&gt; element, whose content is exactly one &lt;ident&gt; followed
 * by one &lt;type&gt;. Every construction path ends with both children non-null, in that order.
 */
@Undocumented
public class Element_typedef extends Element implements Visitable<Visitor>,
    Matchable<BaseMatcher>
{

  /**
   * Returned by getTagIndex and compared in the iterator lookahead and semiparse, which recognise
   * a typedef by this number alone.
   */
  public static final int TAG_INDEX = 36;


  /**
   * Double dispatch: the visitor's overload for this class is chosen at compile time from the
   * static type of this.
   */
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
   * The sequence of child-elements for &lt;typedef&gt;.
   */
  Element_ident  elem_1_ident;
  /**
   * The DOM-parsing constructor assigns these fields directly; every other writer goes through
   * checkStrict.
   */
  Element_type   elem_1_type;

  public static final String  TAG_NAME    = "typedef";
  public static final String  namespaceURI = "";
  static final String         prefix       = "";
  static final String         localName    = "";
  /**
   * Built from TAG_NAME only. It is used by super(name), by matchStartElement and matchEndElement,
   * and by the stream lookahead.
   */
  public static final NamespaceName
                              name         = new NamespaceName(TAG_NAME);


  /**
   * Each child passes through checkStrict via set. A call whose two arguments are statically an
   * Element_ident and an Element_type resolves here rather than to the varargs constructor,
   * because Java prefers non-varargs overloads.
   */
  public Element_typedef(Element_ident elem_1_ident, Element_type elem_1_type)
  {
    super(name);
    set(elem_1_ident, elem_1_type);
  }

  /**
   * parseContent maps the DOM children onto content positions. The counter i takes them in order,
   * ident at 0 and type at 1, so the two parse calls must stay in content-model order.
   */
  private Element_typedef(org.w3c.dom.Element that, Extension __ext,
        TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
  {
    super(that);
    ContentMapping cml = DTD.dtd.parseContent(that);
    int i = 0;
    this.elem_1_ident = Element_ident.parse(cml.getElem(i++), __ext,
                            __listener);
    this.elem_1_type = Element_type.parse(cml.getElem(i++), __ext,
                            __listener);
  }

  /**
   * extractElement takes the DOM element out of the mapping and hands it to the DOM constructor.
   */
  Element_typedef(ContentMapping cm, Extension __ext,
         TypedNode.ParseListener<Element> __listener)
         throws TdomContentException
  {
    this(extractElement(cm), __ext, __listener);
  }

  /**
   * The __PreAtts parameter only gives this constructor a signature distinct from the public
   * varargs ones. The children are read from the array with one lookahead iterator, and any
   * element left over afterwards is an error.
   */
  @SafeVarargs
  private Element_typedef(TypedAttribute.__PreAtts accu, Element... _content)
         throws TdomContentException
  {
    super(name);
    // Java evaluates arguments left to right, so the ident semiparse consumes the first item
    // before the type semiparse sees the next one.
    Iterators.MultipleLookaheadIterator<? extends Element> mli =
      new Iterators.MultipleLookaheadIterator<Element>(_content);
    set(Element_ident.semiparse(mli), Element_type.semiparse(mli));
    // check for end:
    if (mli.hasNext())
      throw new TdomContentException(null, mli.next().getName());
  }

  /**
   * Content is checked first; attributes are applied through initAttrsSafe only when attrs is
   * non-null.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_typedef(@Opt Attributes attrs, Element... _content)
         throws TdomContentException
  {
    this(TypedAttribute.__preAtts, _content);
    if (attrs != null)
      initAttrsSafe(null, null, attrs);
  }

  @SafeVarargs
  public Element_typedef(Element... _content) throws TdomContentException
  {
    this(TypedAttribute.__preAtts, _content);
  }


  /**
   * Replaces both children. If checkStrict throws for the type, the ident has already been
   * replaced.
   */
  public void set(Element_ident elem_1_ident, Element_type elem_1_type)
  {
    this.elem_1_ident =
      checkStrict("elem_1_ident", elem_1_ident);
    this.elem_1_type =
      checkStrict("elem_1_type", elem_1_type);
  }


  /**
   * Writes only the children, ident then type, with no tag of its own; decode reads them back in
   * the same order.
   */
  @Override
  public final void encode(EncodingOutputStream os, Extension ext)
        throws IOException
  {
    elem_1_ident.encode(false, os, ext);
    elem_1_type.encode(false, os, ext);
  }


  /**
   * Left-to-right argument evaluation makes the ident decode before the type, matching the order
   * that encode writes.
   */
  static Element_typedef decode(DecodingInputStream is, Extension ext)
        throws TdomContentException, IOException
  {
    return new Element_typedef(Element_ident.decode(is, ext), Element_type
          .decode(is, ext));
  }


  /**
   * Adds the two children in document order.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
  {
    target.add(elem_1_ident);
    target.add(elem_1_type);
  }


  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @Undocumented
  public Element_ident getElem_1_ident()
  {
    return elem_1_ident;
  }

  /**
   * Returns the previous ident, so callers can swap children and keep the old one.
   */
  @Undocumented
  public Element_ident setElem_1_ident(Element_ident newElem_1_ident)
  {
    Element_ident old = getElem_1_ident();
    this.elem_1_ident =
      checkStrict("newElem_1_ident", newElem_1_ident);
    return old;
  }


  @Undocumented
  public Element_type getElem_1_type()
  {
    return elem_1_type;
  }

  @Undocumented
  public Element_type setElem_1_type(Element_type newElem_1_type)
  {
    Element_type old = getElem_1_type();
    this.elem_1_type =
      checkStrict("newElem_1_type", newElem_1_type);
    return old;
  }


  static Element_typedef parse(org.w3c.dom.Element that, Extension __ext,
        TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
  {
    return new Element_typedef(that, __ext, __listener);
  }

  static Element_typedef parse(ContentMapping cml, Extension __ext,
        TypedNode.ParseListener<Element> __listener)
        throws TdomContentException
  {
    return new Element_typedef(cml, __ext, __listener);
  }


  /**
   * Null until the first getParseClosure call; the same instance is reused after that.
   */
  private static TypedContent.ParsingConstructor<? extends Element_typedef, Element, Extension, RuntimeException> parseClosure;


  /**
   * Both newInstance variants forward to the static parse overload for their input kind,
   * ContentMapping or SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_typedef, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_typedef, Element, Extension, RuntimeException>()
      {

        @Override
        public Element_typedef newInstance(ContentMapping cml, Extension ext,
              TypedNode.ParseListener<Element> l)
              throws TdomContentException
        {
          return Element_typedef.parse(cml, ext, l);
        }


        @Override
        public Element_typedef newInstance(SAXEventStream stream,
              Extension ext, TypedNode.ParseListener<Element> l)
              throws TdomContentException, TdomXmlException
        {
          return Element_typedef.parse(stream, ext, l);
        }
      };
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_typedef, Extension, RuntimeException> decodeClosure;


  /**
   * Built lazily like parseClosure; newInstance simply calls decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_typedef, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_typedef, Extension, RuntimeException>()
      {

        @Override
        public Element_typedef newInstance(DecodingInputStream stream,
              Extension ext) throws TdomContentException, IOException
        {
          return Element_typedef.decode(stream, ext);
        }
      };
    return decodeClosure;
  }


  /**
   * Zero or more consecutive &lt;typedef&gt; elements. Returns an empty array when none start at
   * the stream position.
   */
  static Element_typedef[] parseStar(SAXEventStream stream, Extension ext,
        TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_typedef> _content = new ArrayList<Element_typedef>();
    // Each parse consumes a whole typedef, including the ethereals after its end tag, so the next
    // lookahead sees the following sibling.
    while (lookahead(stream, ext, false))
      _content.add(parse(stream, ext, l));
    return _content.toArray(new Element_typedef[_content.size()]);
  }


  /**
   * One or more. The first parse runs without a lookahead, so a stream that does not begin with a
   * typedef fails in matchStartElement instead of yielding an empty array.
   */
  static Element_typedef[] parsePlus(SAXEventStream stream, Extension ext,
        TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException
  {
    ArrayList<Element_typedef> _content = new ArrayList<Element_typedef>();
    do
    {
      _content.add(parse(stream, ext, l));
    } while (lookahead(stream, ext, false));
    return _content.toArray(new Element_typedef[_content.size()]);
  }


  /**
   * Returns null, rather than throwing, when the next event is not a &lt;typedef&gt; start tag.
   */
  static Element_typedef parseOptional(SAXEventStream stream, Extension ext,
        TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
  {
    if (lookahead(stream, ext, false))
      return parse(stream, ext, l);
    else
      return null;
  }


  /**
   * Only the start-element check decides the result; ext and skipEthereals are ignored.
   */
  @SuppressWarnings("unused")
  static boolean lookahead(SAXEventStream stream, Extension ext,
        boolean skipEthereals)
  {
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }


  /**
   * The order of steps is: start location, start tag, ethereals after it, ident, type, end
   * location, end tag, then ethereals after the end tag. Because the children are parsed first,
   * the listener is called for them before it is called for this node.
   */
  public static Element_typedef parse(SAXEventStream stream, Extension ext,
        TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
  {
    Location startLoc = stream.getLocation();

    matchStartElement(stream, name);
    // ethereals directly after the start tag:
    List precedingEthereals = extractEthereals(stream);

    Element_ident elem_1_ident;
    Element_type elem_1_type;

    elem_1_ident = Element_ident.parse(stream, ext, l);
    elem_1_type = Element_type.parse(stream, ext, l);

    // Taken before the end tag is matched, so the recorded span ends where the end tag begins.
    Location endLoc = stream.getLocation();
    matchEndElement(stream, name);
    // Goes through the public constructor, so the stream-parsed children are also passed through
    // checkStrict.
    Element_typedef lo = new Element_typedef(elem_1_ident, elem_1_type);
    lo.setLocation(startLoc, endLoc);
    if (!precedingEthereals.isEmpty())
      lo.getPrecedingEthereals().addAll(precedingEthereals);
    // Ethereals after the end tag belong to this node's trailing list rather than to the next
    // sibling.
    List trailingEthereals = extractEthereals(stream);
    if (!trailingEthereals.isEmpty())
      lo.getEtherealContainer().getTrailingEthereals().addAll(
            trailingEthereals);
    // the callback:
    if (l != null)
      l.element(lo);

    return lo;
  }


  static Element_typedef[] semiparseStar(
        Iterators.MultipleLookaheadIterator<? extends Element> mli)
        throws TdomContentException
  {
    ArrayList<Element_typedef> _content = new ArrayList<Element_typedef>();
    while (lookahead(mli, false))
      _content.add(semiparse(mli));
    return _content.toArray(new Element_typedef[_content.size()]);
  }


  /**
   * The first semiparse runs unconditionally, so an empty or non-matching iterator throws instead
   * of returning an empty array.
   */
  static Element_typedef[] semiparsePlus(
        Iterators.MultipleLookaheadIterator<? extends Element> mli)
        throws TdomContentException
  {
    ArrayList<Element_typedef> _content = new ArrayList<Element_typedef>();
    do
    {
      _content.add(semiparse(mli));
    } while (lookahead(mli, false));
    return _content.toArray(new Element_typedef[_content.size()]);
  }


  @Opt
  static Element_typedef semiparseOptional(
        Iterators.MultipleLookaheadIterator<? extends Element> mli)
        throws TdomContentException
  {
    if (lookahead(mli, false))
      return semiparse(mli);
    else
      return null;
  }


  /**
   * True only when an item remains and its tag index is TAG_INDEX; skipEthereals is ignored.
   */
  @SuppressWarnings("unused")
  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> mli,
        boolean skipEthereals)
  {
    if (mli.hasNext() && mli.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }


  /**
   * An exhausted iterator raises TdomContentEndException. A matching item is consumed and cast.
   * Any other item is left in place and reported by name in TdomContentException. The cast is
   * correct only if TAG_INDEX is reported by Element_typedef alone.
   */
  static Element_typedef semiparse(
        Iterators.MultipleLookaheadIterator<? extends Element> mli)
        throws TdomContentException
  {

    if (!mli.hasNext())
      throw new TdomContentEndException(null);
    Element next = mli.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_typedef) mli.next();
    throw new TdomContentException(null, next.getName());
  }


  /*
   * No attribute checks are done for this element; this method is a no-op.
   */
  public final Element_typedef checkRequiredAttrs()
  {
    return this;
  }


  /**
   * Each call returns a new ElementInfo pairing the element name with this class.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_typedef.class);
  }
}
