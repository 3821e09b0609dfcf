/*
 * Typed tree node for a parameter declaration made of modifiers, a type, an optional ellipsis and
 * an id, kept as four child fields in that content order. Instances come from direct construction
 * with children, from a W3C DOM element through the DTD content mapping, from a SAX event stream,
 * from a list of already built elements (semiparsing), or from a binary stream. Every route reads
 * the children in the same fixed order, and encode writes them in that order too. The static star,
 * plus and optional helpers use lookahead on the tag name or tag index to decide how many
 * instances to consume.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * <!ELEMENT parameterDecl (modifiers, type, ellipsis?, id)>
 */
@User
public class Element_parameterDecl extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Returned by getTagIndex and compared by the iterator lookahead and semiparse, so siblings are
   * recognised by number rather than by class or name.
   */
  public static final int TAG_INDEX = 66;

  /**
   * Modifiers, type and id are required children, while the ellipsis stays null when the
   * declaration has none.
   */
  Element_modifiers elem_1_modifiers;
  Element_type elem_1_type;
  Element_ellipsis elem_1_ellipsis;
  Element_id elem_1_id;

  public static final String TAG_NAME = "parameterDecl";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Used to match start and end tags in the SAX parse, to test the next SAX event in lookahead,
   * and in getInterfaceInfo.
   */
  public static final NamespaceName name = new NamespaceName("parameterDecl");

  public Element_parameterDecl(
      Element_modifiers elem_1_modifiers,
      Element_type elem_1_type,
      Element_ellipsis elem_1_ellipsis,
      Element_id elem_1_id)
  {
    super(name);
    // Calling the hook here lets the anonymous subclass built in parse(SAXEventStream) install its
    // captured SAX attributes during construction.
    initAttrs();
    set(elem_1_modifiers, elem_1_type, elem_1_ellipsis, elem_1_id);
  }

  private Element_parameterDecl(
      org.w3c.dom.Element __dom,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    super(__dom);
    // The counter advances once for each of the four content slots, the optional ellipsis
    // included, so the id is always taken from the fourth slot.
    ContentMapping map = DTD.dtd.parseContent(__dom);
    int count = 0;
    elem_1_modifiers = Element_modifiers.parse(map.getElem(count++), extension, listener);
    elem_1_type = Element_type.parse(map.getElem(count++), extension, listener);
    // parseOptional receives the ellipsis slot as returned by the mapping and applies the ellipsis
    // parse closure to it.
    elem_1_ellipsis = TypedElement.parseOptional(Element_ellipsis.getParseClosure(), map.getElem(count++), extension, listener);
    elem_1_id = Element_id.parse(map.getElem(count++), extension, listener);
  }

  Element_parameterDecl(ContentMapping __map, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    this(extractElement(__map), extension, listener);
  }

  @SafeVarargs
  public Element_parameterDecl(Element... __content) throws TdomContentException
  {
    // With null attributes only the no-argument initAttrs hook runs.
    this(null, __content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_parameterDecl(Attributes __attr, Element... __content) throws TdomContentException
  {
    super(name);
    // Any supplied attributes are installed first, then the no-argument hook runs in both cases.
    if (__attr != null)
      initAttrs(__attr);
    initAttrs();

    // Each required semiparse consumes one element or throws; the optional ellipsis returns null
    // without consuming when the next element is not one. For example, content (modifiers, type,
    // id) leaves the ellipsis null and empties the iterator.
    LookaheadIterator<Element> iter = new LookaheadIterator<Element>(__content);
    Element_modifiers elem_1_modifiers = Element_modifiers.semiparse(iter);
    Element_type elem_1_type = Element_type.semiparse(iter);
    Element_ellipsis elem_1_ellipsis = Element_ellipsis.semiparseOptional(iter);
    Element_id elem_1_id = Element_id.semiparse(iter);
    set(elem_1_modifiers, elem_1_type, elem_1_ellipsis, elem_1_id);

    // Leftover content is rejected, so passing two id elements fails with an exception that names
    // the surplus element.
    if (iter.hasNext()) {
      throw new TdomContentException(null, iter.next().getName());
    }

  }

  public void set(
      Element_modifiers elem_1_modifiers,
      Element_type elem_1_type,
      Element_ellipsis elem_1_ellipsis,
      Element_id elem_1_id)
  {
    // Required children go through checkStrict with their field name, but the ellipsis is stored
    // as given, so null means absent.
    this.elem_1_modifiers = checkStrict("elem_1_modifiers", elem_1_modifiers);
    this.elem_1_type = checkStrict("elem_1_type", elem_1_type);
    this.elem_1_ellipsis = elem_1_ellipsis;
    this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension extension) throws IOException
  {
    // decode reads positionally, so this order (modifiers, type, optional ellipsis, id) must stay
    // in step with it.
    elem_1_modifiers.encode(false, out, extension);
    elem_1_type.encode(false, out, extension);
    encodeOptional(false, elem_1_ellipsis, out, extension);
    elem_1_id.encode(false, out, extension);
  }

  static Element_parameterDecl decode(DecodingInputStream in, Extension extension) throws IOException, TdomContentException
  {
    // Java evaluates constructor arguments left to right, so the four reads consume the stream in
    // the same order encode wrote it.
    return new Element_parameterDecl(
        Element_modifiers.decode(in, extension),
        Element_type.decode(in, extension),
        (Element_ellipsis) decodeOptional(Element_ellipsis.getDecodeClosure(), in, extension),
        Element_id.decode(in, extension));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
  {
    // The snapshot holds three entries without an ellipsis and four with one.
    into.add(elem_1_modifiers);
    into.add(elem_1_type);
    if (elem_1_ellipsis != null)
      into.add(elem_1_ellipsis);
    into.add(elem_1_id);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_modifiers getElem_1_modifiers()
  {
    return elem_1_modifiers;
  }

  @User
  public Element_modifiers setElem_1_modifiers(Element_modifiers newElem_1_modifiers)
  {
    // Each setter returns the child it replaced, so a caller can keep or reattach it.
    Element_modifiers tmp = getElem_1_modifiers();
    elem_1_modifiers = checkStrict("newElem_1_modifiers", newElem_1_modifiers);
    return tmp;
  }

  @User
  public Element_type getElem_1_type()
  {
    return elem_1_type;
  }

  @User
  public Element_type setElem_1_type(Element_type newElem_1_type)
  {
    Element_type tmp = getElem_1_type();
    elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
    return tmp;
  }

  @User
  public boolean hasElem_1_ellipsis()
  {
    return elem_1_ellipsis != null;
  }

  @User
  public @Opt
  Element_ellipsis getElem_1_ellipsis()
  {
    return elem_1_ellipsis;
  }

  @User
  public Element_ellipsis setElem_1_ellipsis(Element_ellipsis newElem_1_ellipsis)
  {
    Element_ellipsis tmp = getElem_1_ellipsis();
    elem_1_ellipsis = checkStrict("newElem_1_ellipsis", newElem_1_ellipsis);
    return tmp;
  }

  @User
  public Element_id getElem_1_id()
  {
    return elem_1_id;
  }

  @User
  public Element_id setElem_1_id(Element_id newElem_1_id)
  {
    Element_id tmp = getElem_1_id();
    elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
    return tmp;
  }

  static Element_parameterDecl parse(
      org.w3c.dom.Element __dom,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_parameterDecl(__dom, extension, listener);
  }

  static Element_parameterDecl parse(
      ContentMapping __map,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_parameterDecl(__map, extension, listener);
  }

  /**
   * Created on first request by getParseClosure and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_parameterDecl, Element, Extension, RuntimeException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_parameterDecl, Element, Extension, RuntimeException> getParseClosure()
  {
    // Lazy creation means the closure exists only once something asks for it.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_parameterDecl, Element, Extension, RuntimeException>()
        {
          @Override
          public Element_parameterDecl newInstance(
              ContentMapping __map,
              Extension extension,
              TypedNode.ParseListener<Element> listener) throws TdomContentException
          {
            // Both factory methods forward to the static parse overloads, one taking a content
            // mapping and one taking a SAX stream.
            return Element_parameterDecl.parse(__map, extension, listener);
          }

          @Override
          public Element_parameterDecl newInstance(
              SAXEventStream in,
              Extension extension,
              TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
          {
            return Element_parameterDecl.parse(in, extension, listener);
          }
        };
    return parseClosure;
  }

  /**
   * Cached the same lazy way as the parse closure, for use by decodeOptional in enclosing
   * elements.
   */
  private static TypedContent.DecodingConstructor<? extends Element_parameterDecl, Extension, RuntimeException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_parameterDecl, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_parameterDecl, Extension, RuntimeException>()
        {
          @Override
          public Element_parameterDecl newInstance(DecodingInputStream in, Extension extension) throws IOException, TdomContentException
          {
            return Element_parameterDecl.decode(in, extension);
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
   * The element has no attributes, so the parsed attributes are not stored anywhere.
   */
  @Override
  protected void initAttrs(Attributes __attrs)
  {
  }

  static Element_parameterDecl[] parseStar(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_parameterDecl> list = new ArrayList<Element_parameterDecl>();
    // Zero matches gives an empty array rather than null.
    while (lookahead(in, extension, false))
      list.add(Element_parameterDecl.parse(in, extension, listener));
    return list.toArray(new Element_parameterDecl[list.size()]);
  }

  static Element_parameterDecl[] parsePlus(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_parameterDecl> list = new ArrayList<Element_parameterDecl>();
    // The first instance is parsed without any lookahead, so an empty input fails inside parse
    // instead of returning an empty array.
    do {
      list.add(Element_parameterDecl.parse(in, extension, listener));
    } while (lookahead(in, extension, false));
    return list.toArray(new Element_parameterDecl[list.size()]);
  }

  static Element_parameterDecl parseOptional(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    // Returns null without consuming anything when the next event is not this element's start tag.
    if (!lookahead(in, extension, false))
      return null;
    return Element_parameterDecl.parse(in, extension, listener);
  }

  static boolean lookahead(SAXEventStream in, Extension extension, boolean b)
  {
    // True only when the next SAX event is a start tag named parameterDecl; the event is not
    // consumed.
    if (in.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_parameterDecl parse(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    // loc1 is taken before the start tag and loc2 after the last child but before the end tag;
    // setLocation records both on the node.
    Location loc1 = in.getLocation();
    // Consumes the start tag, and the returned attributes are kept final so that the anonymous
    // subclass below can capture them.
    final Attributes attr = matchStartElement(in, name);
    Element_modifiers elem_1_modifiers = Element_modifiers.parse(in, extension, listener);
    Element_type elem_1_type = Element_type.parse(in, extension, listener);
    // A missing ellipsis yields null here, and the id parse then runs on the same position in the
    // stream.
    Element_ellipsis elem_1_ellipsis = Element_ellipsis.parseOptional(in, extension, listener);
    Element_id elem_1_id = Element_id.parse(in, extension, listener);
    Location loc2 = in.getLocation();
    matchEndElement(in, name);
    // The anonymous subclass overrides the hook that the four-child constructor calls, which
    // routes the SAX attributes into initAttrs(Attributes).
    Element_parameterDecl parsed = new Element_parameterDecl(elem_1_modifiers, elem_1_type,
        elem_1_ellipsis, elem_1_id)
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attr); // delegating to <<generated>> code
        }
      };
    parsed.setLocation(loc1, loc2);
    // Children were parsed with the same listener first, so they are reported before their parent.
    if (listener != null)
      listener.element(parsed);
    return parsed;
  }

  static Element_parameterDecl[] semiparseStar(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    ArrayList<Element_parameterDecl> list = new ArrayList<Element_parameterDecl>();
    // Stops at the first element whose tag index differs or when the iterator runs out, possibly
    // with no matches.
    while (lookahead(in, false))
      list.add(Element_parameterDecl.semiparse(in));
    return list.toArray(new Element_parameterDecl[list.size()]);
  }

  static Element_parameterDecl[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    ArrayList<Element_parameterDecl> list = new ArrayList<Element_parameterDecl>();
    do {
      // The first semiparse is unconditional, so an empty or mismatched iterator throws instead of
      // producing an empty array.
      list.add(Element_parameterDecl.semiparse(in));
    } while (lookahead(in, false));
    return list.toArray(new Element_parameterDecl[list.size()]);
  }

  @Opt
  static Element_parameterDecl semiparseOptional(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    if (!lookahead(in, false))
      return null;
    return Element_parameterDecl.semiparse(in);
  }

  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean b)
  {
    // An exhausted iterator reports no match instead of throwing.
    if (!in.hasNext())
      return false;
    if (in.lookahead(0).getTagIndex() == Element_parameterDecl.TAG_INDEX)
      return true;
    return false;
  }

  static Element_parameterDecl semiparse(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    // End of content and a wrong element give distinct exceptions, and both are thrown before
    // anything is consumed, so the iterator is left unchanged.
    if (!in.hasNext())
      throw new TdomContentEndException(null);
    Element next = in.lookahead(0);
    if (next.getTagIndex() != Element_parameterDecl.TAG_INDEX)
      throw new TdomContentException(null, next.getName());
    // The tag-index check above is what justifies this cast; only now does the iterator advance.
    return (Element_parameterDecl) in.next();
  }

  @Override
  public void host(Visitor s)
  {
    // Double dispatch: the visitor overload for this element type is chosen at compile time.
    s.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * There are no required attributes to check, so it returns this for chaining.
   */
  public final Element_parameterDecl checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is built on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_parameterDecl.class);
  }
}
