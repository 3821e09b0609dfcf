/*
 * Models an explicitAxisSpecifier node whose only content is a single axisName child, and builds
 * it four ways: from a W3C DOM element through the DTD content mapping, from a SAX event stream,
 * from a flat list of already-built elements (semiparsing), and from a binary decoding stream.
 * Every path ends in the one field elem_1_axisName. encode writes that child, so decode on the
 * same data reads exactly one axisName back. The static star, plus and optional helpers let
 * enclosing content models consume repeated or optional occurrences, using lookahead on the
 * start-tag name or on TAG_INDEX. Parse and decode closures are created on first request and then
 * cached in static fields.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Representation of &lt;explicitAxisSpecifier&gt; nodes.
 *
 * {@content <!ELEMENT explicitAxisSpecifier (axisName)>}
 */
@User
public class Element_explicitAxisSpecifier
  extends Element_axisSpecifier
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * lookahead and semiparse compare this against an element's getTagIndex() to recognise instances
   * among already-built elements, so it must differ from every other element class's index in this
   * package.
   */
  public static final int TAG_INDEX = 9;

  public static final String TAG_NAME = "explicitAxisSpecifier";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Used to match the SAX start and end tags and shown in semiparse error messages.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The sole child. set and the setter store it through checkStrict, while the DOM constructor
   * assigns it directly from the mapping.
   */
  Element_axisName elem_1_axisName;

  public Element_explicitAxisSpecifier(Element_axisName elem_1_axisName)
  {
    super(name);
    // initAttrs() runs before the child is stored. In parse(SAXEventStream) an anonymous subclass
    // overrides it to apply the captured start-tag attributes, so this call is where they get
    // applied.
    initAttrs();
    set(elem_1_axisName);
  }

  private Element_explicitAxisSpecifier(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    // The DTD maps the DOM children onto content positions. Slot 0 is the axisName, and index
    // advances once per content particle.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_axisName = Element_axisName.parse(mapping.getElem(index++), ext, listener);
  }

  Element_explicitAxisSpecifier(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Pulls the DOM element out of an enclosing content mapping and reuses the DOM constructor.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_explicitAxisSpecifier(Element... elements) throws TDOMException
  {
    // Passing null attributes skips initAttrs(Attributes) in the delegate.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_explicitAxisSpecifier(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    // The iterator walks the given elements in order. The first one must carry axisName's tag, or
    // semiparse throws TDOMException.
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_axisName elem_1_axisName = Element_axisName.semiparse(iterator);
    set(elem_1_axisName);
    // Leftover elements are rejected. For example, passing two axisName elements fails with
    // "expected end, found <axisName>".
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Element_axisName elem_1_axisName)
  {
    this.elem_1_axisName = checkStrict("elem_1_axisName", elem_1_axisName);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Writes the only child. decode reads it back in the same position.
    elem_1_axisName.encode(true, out, ext);
  }

  static Element_explicitAxisSpecifier decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Reads one axisName and wraps it through the public constructor, so it also passes
    // checkStrict.
    return new Element_explicitAxisSpecifier(Element_axisName.decode(in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Adds the direct child only, without descending into it.
    list.add(elem_1_axisName);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_axisName getElem_1_axisName()
  {
    return elem_1_axisName;
  }

  @User
  public Element_axisName setElem_1_axisName(Element_axisName replacement)
  {
    // Returns the previous child so the caller can keep or discard it.
    Element_axisName old = elem_1_axisName;
    this.elem_1_axisName = checkStrict("newElem_1_axisName", replacement);
    return old;
  }

  static Element_explicitAxisSpecifier parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_explicitAxisSpecifier(dom, ext, listener);
  }

  static Element_explicitAxisSpecifier parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_explicitAxisSpecifier(content, ext, listener);
  }

  /**
   * Null until getParseClosure first runs, then reused.
   */
  private static TypedContent.ParsingConstructor<? extends Element_explicitAxisSpecifier, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_explicitAxisSpecifier, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_explicitAxisSpecifier, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // The closure has two newInstance overloads, one for DOM content mappings and one for SAX
      // streams. Both forward to this class's static parse methods.
      parseClosure = new TypedContent.ParsingConstructor<Element_explicitAxisSpecifier, Element, Extension, TDOMException>()
      {
        @Override
        public Element_explicitAxisSpecifier newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_explicitAxisSpecifier.parse(mapping, ext, listener);
        }

        @Override
        public Element_explicitAxisSpecifier newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_explicitAxisSpecifier.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_explicitAxisSpecifier, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_explicitAxisSpecifier, Extension, TdomContentException>()
      {
        @Override
        public Element_explicitAxisSpecifier newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_explicitAxisSpecifier.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Does nothing, so any Attributes passed to the constructors or captured in parse are dropped.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_explicitAxisSpecifier[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_explicitAxisSpecifier> content = new ArrayList<Element_explicitAxisSpecifier>();
    // Parses as long as the next event is an explicitAxisSpecifier start tag. If none follows, the
    // result is an empty array.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_explicitAxisSpecifier[content.size()]);
  }

  static Element_explicitAxisSpecifier[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_explicitAxisSpecifier> content = new ArrayList<Element_explicitAxisSpecifier>();
    // The first occurrence is parsed without lookahead, so a missing one surfaces as
    // matchStartElement's failure inside parse.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_explicitAxisSpecifier[content.size()]);
  }

  static Element_explicitAxisSpecifier parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Returns null instead of throwing when the next event is not this element.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_explicitAxisSpecifier[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_explicitAxisSpecifier> content = new ArrayList<Element_explicitAxisSpecifier>();
    // Consumes consecutive matching elements and stops at the first other tag or at the end of the
    // iterator.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_explicitAxisSpecifier[content.size()]);
  }

  static Element_explicitAxisSpecifier[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_explicitAxisSpecifier> content = new ArrayList<Element_explicitAxisSpecifier>();
    // The first element is taken unconditionally, so an empty or mismatched iterator throws from
    // semiparse.
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_explicitAxisSpecifier[content.size()]);
  }

  @Opt
  static Element_explicitAxisSpecifier semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // ext and allow_eof are ignored here. Only the start-tag name decides.
    return strm.lookaheadStartElement(name);
  }

  public static Element_explicitAxisSpecifier parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is consumed. The end location is taken
    // after the child but before the closing tag.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    // Child elements are parsed, and reported to the listener, before this element is built, so
    // the listener sees children first.
    Element_axisName elem_1_axisName = Element_axisName.parse(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass binds the captured attrs so the constructor's initAttrs() call can
    // apply them.
    Element_explicitAxisSpecifier result = new Element_explicitAxisSpecifier(elem_1_axisName)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Returns false on an exhausted iterator, so star and optional loops end there.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_explicitAxisSpecifier semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    // Peeks first and consumes only on a match, so a mismatch leaves the iterator where it was.
    // The cast relies on TAG_INDEX belonging to this class alone.
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_explicitAxisSpecifier)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch: selects the visitor's visit overload for this exact type.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  public final Element_explicitAxisSpecifier checkRequiredAttrs()
  {
    // No attributes are required, so this only returns the element itself for chaining.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new ElementInfo on every call.
    return new TypedDTD.ElementInfo(name, Element_explicitAxisSpecifier.class);
  }
}
