/*
 * Models the content-less, attribute-free element longType as a typed node and supplies the ways
 * to obtain one. It can be parsed from a SAXEventStream, built from a DOM element or a content
 * mapping, picked off a LookaheadIterator of already-built nodes (semiparsing), or decoded from a
 * binary stream that it never reads. The star, plus and optional helpers are all built on the two
 * lookahead methods plus the exactly-once parse or semiparse, so any change to matching belongs in
 * those four. Lazily built closures expose parse and decode to generic runtime code, and host and
 * identify dispatch to visitors and matchers.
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

// *** GENERATED CODE ******/

@User
public class Element_longType
    extends Element_primType
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  ///////////////////////////////////////////////////////////////////////////
  //
  // C L A S S   C O N S T A N T S
  //

  public static final int TAG_INDEX = 12;

  public static final String TAG_NAME = "longType";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Built from TAG_NAME alone. This is the name that lookaheadStartElement, matchStartElement and
   * matchEndElement compare against, and that semiparse prints in its error messages.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  ///////////////////////////////////////////////////////////////////////////
  //
  // C O N S T R U C T O R S

  public Element_longType()
  {
    // The name is passed up so the superclass knows which tag this node stands for.
    super(name);

    // The no-argument initAttrs is called after super so that a subclass can override it. The
    // anonymous subclass in parse does exactly that to apply the attributes it read.
    initAttrs();

    set();
  }

  /**
   * The DOM source is handed straight to the superclass. Context and listener are accepted only to
   * keep the shared constructor signature.
   */
  @SuppressWarnings("unused")
  private Element_longType(org.w3c.dom.Element domSource, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    super(domSource);
  }

  @SuppressWarnings("unused")
  Element_longType(ContentMapping mapping, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The element inside the mapping is extracted first and then goes through the DOM constructor.
    this(extractElement(mapping), context, listener);
  }

  /**
   * Creates a new element node as template for deferred parsing.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_longType(@Opt Attributes attrs, TypedSubstantial<Extension>... children)
      throws TDOMException
  {
    // The semiparsing template is built by name like the plain constructor, so the same attribute
    // and set steps run afterwards.
    super(name);

    // Attributes are optional here. A null skips the attribute step, although in this class that
    // step ignores its argument anyway.
    if (attrs != null)
      initAttrs(attrs);

    initAttrs();

    // Because the element has no content, the given children are handed to the inherited
    // empty-content step rather than split into members.
    semiparseEmpty(children);

    set();
  }

  @SafeVarargs
  public Element_longType(TypedSubstantial<Extension>... children)
      throws TDOMException
  {
    // Passes null attributes, so only the child list reaches the semiparsing constructor.
    this(null, children);
  }

  //
  ///////////////////////////////////////////////////////////////////////////

  public void set()
  {}

  /**
   * The element has no attributes or content, so nothing is written. The matching decode must
   * therefore read nothing.
   */
  @Override
  public final void encode(EncodingOutputStream stream, Extension context)
      throws IOException
  {
    // no content: do nothing
  }

  @SuppressWarnings("unused")
  static Element_longType decode(DecodingInputStream stream, Extension context)
      throws IOException, TDOMException
  {
    // Reads no bytes, mirroring encode. The context is ignored and a fresh default node is
    // returned.
    return new Element_longType();
  }

  /**
   * The snapshot list is left untouched because there are no child members to add.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
  {
    // No content, hence no members.
  }

  @Override
  public final int getTagIndex()
  {
    // This index, 12, is what the iterator-based lookahead and semiparse compare against. It
    // identifies the node type without comparing names.
    return TAG_INDEX;
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // P A R S E   C O N V E N I E N C E   M E T H O D S

  @SuppressWarnings("unused")
  static Element_longType parse(org.w3c.dom.Element domSource, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // DOM parsing goes through the private constructor, which only passes the source to the
    // superclass.
    return new Element_longType(domSource, context, listener);
  }

  @SuppressWarnings("unused")
  static Element_longType parse(ContentMapping mapping, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Mapping-based parsing delegates through extractElement to the DOM path.
    return new Element_longType(mapping, context, listener);
  }

  /*
   * Lazily created closures for the parsing and decoding entry points.
   */

  private static TypedContent.ParsingConstructor<? extends Element_longType, Element, Extension, TDOMException> parseClosure;

  @SuppressWarnings("unused")
  static TypedContent.ParsingConstructor<? extends Element_longType, Element, Extension, TDOMException> getParseClosure()
  {
    // The closure is created on the first call and the same instance is returned on every later
    // call.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_longType, Element, Extension, TDOMException>()
      {

        @Override
        public Element_longType newInstance(ContentMapping mapping, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          return parse(mapping, context, listener);
        }

        @Override
        public Element_longType newInstance(SAXEventStream stream, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          // The SAX entry point calls the public exactly-once parse, which matches a start and end
          // tag.
          return parse(stream, context, listener);
        }

      };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_longType, Extension, TDOMException> decodeClosure;

  @SuppressWarnings("unused")
  static TypedContent.DecodingConstructor<? extends Element_longType, Extension, TDOMException> getDecodeClosure()
  {
    // Created on the first call and reused. The closure simply forwards to decode, which reads
    // nothing from the stream.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_longType, Extension, TDOMException>()
      {
        @Override
        public Element_longType newInstance(DecodingInputStream stream, Extension context)
            throws IOException, TDOMException
        {
          return decode(stream, context);
        }
      };
    return decodeClosure;
  }

  //
  ///////////////////////////////////////////////////////////////////////////

  //
  // H A N D L I N G   A T T R I B U T E S
  //

  @Override
  protected void initAttrs(Attributes attrs)
  {
    // There are no attributes.
  }

  //
  ///////////////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////////////
  //
  // M U L T I P L I C I T Y

  //
  // regex "*" - parse
  //

  @SuppressWarnings("unused")
  static Element_longType[] parseStar(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_longType> children = new ArrayList<Element_longType>();
    // Zero or more: the loop stops as soon as the next start element is not longType. With no
    // match it yields an empty array, not null.
    while (lookahead(stream, context, false))
      children.add(parse(stream, context, listener));
    return children.toArray(new Element_longType[children.size()]);
  }

  //
  // regex "+" - parse
  //
  @SuppressWarnings("unused")
  static Element_longType[] parsePlus(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_longType> children = new ArrayList<Element_longType>();
    // One or more: the first parse runs without a lookahead check, so a missing element is left to
    // matchStartElement to reject. Only later repetitions are guarded.
    do {
      children.add(parse(stream, context, listener));
    } while (lookahead(stream, context, false));
    return children.toArray(new Element_longType[children.size()]);
  }

  //
  // regex "?"-parsing
  //
  @SuppressWarnings("unused")
  static Element_longType parseOptional(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Returns null instead of throwing when the next start element is not longType.
    return (lookahead(stream, context, false)) ? parse(stream, context, listener) : null;
  }

  //
  // multiplicity nonopt lookahead
  //
  static boolean lookahead(SAXEventStream stream, @SuppressWarnings("unused") Extension context,
      boolean required)
  {
    // Only the name of the next start element decides the result. The required flag and the
    // context play no part.
    if (stream.lookaheadStartElement(name))
      // XXX return false if "required" was specified and this element has already occurred before
      return true;
    return false;
  }

  //
  // multiplicity "exactly-once" parsing
  //
  @SuppressWarnings("unused")
  public static Element_longType parse(SAXEventStream stream, @SuppressWarnings("unused")
  Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The start location is taken before the start tag is consumed.
    Location startLocation = stream.getLocation();

    final Attributes attrs = matchStartElement(stream, name);

    // Taken after the start tag but before the end tag, so the recorded span covers only the start
    // tag of this empty element.
    Location endLocation = stream.getLocation();

    // No content is allowed between the tags, so the end tag must follow the start tag directly.
    matchEndElement(stream, name);

    // This anonymous subclass overrides initAttrs so the constructor applies the attributes just
    // read. The plain no-argument constructor would not apply them.
    Element_longType result = new Element_longType() {
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };

    result.setLocation(startLocation, endLocation);

    // The listener is optional and is told about the node only after its location is set.
    if (listener != null)
      listener.element(result);

    return result;
  }

  //
  // regex "*"
  //
  static Element_longType[] semiparseStar(LookaheadIterator<? extends Element> stream)
      throws TDOMException
  {
    ArrayList<Element_longType> children = new ArrayList<Element_longType>();
    // Consumes matching nodes until the iterator is exhausted or the next node has another tag
    // index. It returns an empty array if none match.
    while (lookahead(stream, false))
      children.add(semiparse(stream));
    return children.toArray(new Element_longType[children.size()]);
  }

  //
  // regex "+"
  //
  static Element_longType[] semiparsePlus(LookaheadIterator<? extends Element> stream)
      throws TDOMException
  {
    ArrayList<Element_longType> children = new ArrayList<Element_longType>();
    // The first call is unguarded, so an empty iterator or a different node makes semiparse throw.
    do {
      children.add(semiparse(stream));
    } while (lookahead(stream, false));
    return children.toArray(new Element_longType[children.size()]);
  }

  //
  // regex "?"
  //
  @Opt
  static Element_longType semiparseOptional(LookaheadIterator<? extends Element> stream)
      throws TDOMException
  {
    // Yields null without consuming anything when the next node is absent or of another type.
    return (lookahead(stream, false)) ? semiparse(stream) : null;
  }

  //
  // nonopt
  //
  static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean required)
  {
    // Looks at the next node without consuming it and compares tag indices. The required flag is
    // not consulted.
    return (stream.hasNext()
        && stream.lookahead(0).getTagIndex() == TAG_INDEX) ? true
        : false;
  }

  //
  // "exactly-once"
  //
  static Element_longType semiparse(LookaheadIterator<? extends Element> stream)
      throws TDOMException
  {
    // Each failure throws a TDOMException naming the expected tag, plus the found tag if there is
    // one. A match is consumed with next and cast, which is sound because equal tag indices
    // identify this type.
    if (!stream.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");

    // stream.hasNext() is true
    Element next = stream.lookahead(0);

    // match on the kind
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_longType) stream.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  //
  ///////////////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////////////
  //
  // V I S I T O R   S U P P O R T

  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: overload resolution selects the visitor's longType-specific visit.
    visitor.visit(this);
  }

  //
  ///////////////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////////////
  //
  // M A T C H E R   S U P P O R T

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Calls the matcher's action overload for this exact type.
    matcher.action(this);
  }

  //
  ///////////////////////////////////////////////////////////////////////////

  //
  // O B J E C T   M E T H O D S
  //
  ///////////////////////////////////////////////////////////////////////////

  public final Element_longType checkRequiredAttrs()
  {
    // With no required attributes, there is nothing to check and the node itself is returned for
    // chaining.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the tag name with this class so a DTD description can map the tag to its node type.
    return new TypedDTD.ElementInfo(name, Element_longType.class);
  }

}
// end of class
