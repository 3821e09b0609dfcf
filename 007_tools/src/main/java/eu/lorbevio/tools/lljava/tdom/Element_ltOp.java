/*
 * Models the content-less, attribute-free comparison element ltOp as a typed node below
 * Element_cmpOp. It offers streaming SAX parsing, DOM and mapping construction, semiparsing over a
 * LookaheadIterator by tag index, and a binary decode that reads nothing. The optional, star and
 * plus forms delegate to one lookahead plus one exactly-once method for each input kind, so a
 * change to matching belongs in those methods. Closures created on first use expose parse and
 * decode to generic runtime code, and host and identify dispatch to visitor and matcher overloads
 * for this type.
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
public class Element_ltOp
    extends Element_cmpOp
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  ///////////////////////////////////////////////////////////////////////////
  //
  // C L A S S   C O N S T A N T S
  //

  public static final int TAG_INDEX = 79;

  public static final String TAG_NAME = "ltOp";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Derived from TAG_NAME. The SAX matching calls compare against it, and the semiparse error
   * messages include it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  ///////////////////////////////////////////////////////////////////////////
  //
  // C O N S T R U C T O R S

  public Element_ltOp()
  {
    super(name);

    // Runs after super so that an overriding subclass can supply attributes. The anonymous
    // subclass in parse relies on this.
    initAttrs();

    set();
  }

  @SuppressWarnings("unused")
  private Element_ltOp(org.w3c.dom.Element domSource, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Only the DOM source reaches the superclass. Context and listener are unused here.
    super(domSource);
  }

  @SuppressWarnings("unused")
  Element_ltOp(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Unwraps the mapping to its element and reuses the DOM constructor.
    this(extractElement(mapping), context, listener);
  }

  /**
   * Creates a new element node as template for deferred parsing.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_ltOp(@Opt Attributes attrs, TypedSubstantial<Extension>... children)
      throws TDOMException
  {
    super(name);

    // Null attributes skip this call, and a non-null set is still ignored because this element
    // declares none.
    if (attrs != null)
      initAttrs(attrs);

    initAttrs();

    // The children go to the inherited empty-content step because ltOp has no members to fill.
    semiparseEmpty(children);

    set();
  }

  @SafeVarargs
  public Element_ltOp(TypedSubstantial<Extension>... children)
      throws TDOMException
  {
    // Calls the template constructor with null attributes.
    this(null, children);
  }

  //
  ///////////////////////////////////////////////////////////////////////////

  public void set()
  {}

  /**
   * Nothing is encoded, since there are neither attributes nor content. Decode relies on this by
   * reading nothing back.
   */
  @Override
  public final void encode(EncodingOutputStream stream, Extension context)
      throws IOException
  {
    // no content: do nothing
  }

  @SuppressWarnings("unused")
  static Element_ltOp decode(DecodingInputStream stream, Extension context)
      throws IOException, TDOMException
  {
    // Consumes no input and returns a default node. This keeps the stream in step with encode.
    return new Element_ltOp();
  }

  /**
   * There are no child members, so the snapshot gets nothing.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
  {
    // No content, hence no members.
  }

  @Override
  public final int getTagIndex()
  {
    // Tag index 79 is what the iterator-based lookahead and semiparse use to recognise this node
    // type.
    return TAG_INDEX;
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // P A R S E   C O N V E N I E N C E   M E T H O D S

  @SuppressWarnings("unused")
  static Element_ltOp parse(org.w3c.dom.Element domSource, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Builds the node through the private DOM constructor.
    return new Element_ltOp(domSource, context, listener);
  }

  @SuppressWarnings("unused")
  static Element_ltOp parse(ContentMapping mapping, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Goes through extractElement and then the DOM constructor.
    return new Element_ltOp(mapping, context, listener);
  }

  /*
   * Lazily created closures for the parsing and decoding entry points.
   */

  private static TypedContent.ParsingConstructor<? extends Element_ltOp, Element, Extension, TDOMException> parseClosure;

  @SuppressWarnings("unused")
  static TypedContent.ParsingConstructor<? extends Element_ltOp, Element, Extension, TDOMException> getParseClosure()
  {
    // The closure is built once, on the first request, and returned again afterwards.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_ltOp, Element, Extension, TDOMException>()
      {

        @Override
        public Element_ltOp newInstance(ContentMapping mapping, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          return parse(mapping, context, listener);
        }

        @Override
        public Element_ltOp newInstance(SAXEventStream stream, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          // Forwards to the exactly-once SAX parse.
          return parse(stream, context, listener);
        }

      };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_ltOp, Extension, TDOMException> decodeClosure;

  @SuppressWarnings("unused")
  static TypedContent.DecodingConstructor<? extends Element_ltOp, Extension, TDOMException> getDecodeClosure()
  {
    // Created on the first request. Its only job is to forward to decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_ltOp, Extension, TDOMException>()
      {
        @Override
        public Element_ltOp newInstance(DecodingInputStream stream, Extension context)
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
  static Element_ltOp[] parseStar(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_ltOp> children = new ArrayList<Element_ltOp>();
    // Repeats while the next start tag is ltOp. It returns an empty array if the very first check
    // fails.
    while (lookahead(stream, context, false))
      children.add(parse(stream, context, listener));
    return children.toArray(new Element_ltOp[children.size()]);
  }

  //
  // regex "+" - parse
  //
  @SuppressWarnings("unused")
  static Element_ltOp[] parsePlus(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_ltOp> children = new ArrayList<Element_ltOp>();
    // The first element is parsed unconditionally, so at least one must be present or
    // matchStartElement reports the mismatch.
    do {
      children.add(parse(stream, context, listener));
    } while (lookahead(stream, context, false));
    return children.toArray(new Element_ltOp[children.size()]);
  }

  //
  // regex "?"-parsing
  //
  @SuppressWarnings("unused")
  static Element_ltOp parseOptional(SAXEventStream stream, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The optional form returns null, consuming nothing, when ltOp does not come next.
    return (lookahead(stream, context, false)) ? parse(stream, context, listener) : null;
  }

  //
  // multiplicity nonopt lookahead
  //
  static boolean lookahead(SAXEventStream stream, @SuppressWarnings("unused") Extension context,
      boolean required)
  {
    // Matches on the next start element's name only. Neither required nor the context changes the
    // outcome.
    if (stream.lookaheadStartElement(name))
      // XXX return false if "required" was specified and this element has already occurred before
      return true;
    return false;
  }

  //
  // multiplicity "exactly-once" parsing
  //
  @SuppressWarnings("unused")
  public static Element_ltOp parse(SAXEventStream stream, @SuppressWarnings("unused")
  Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // Records the position before the start tag is consumed.
    Location startLocation = stream.getLocation();

    final Attributes attrs = matchStartElement(stream, name);

    // Records the position after the start tag and before the end tag. Reordering these steps
    // would change the reported span.
    Location endLocation = stream.getLocation();

    // The end tag must come next because ltOp has no content.
    matchEndElement(stream, name);

    // The override makes the constructor's initAttrs call pass the parsed attributes to
    // initAttrs(Attributes), which this class leaves empty.
    Element_ltOp result = new Element_ltOp() {
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };

    result.setLocation(startLocation, endLocation);

    // A null listener is allowed and simply skips the notification.
    if (listener != null)
      listener.element(result);

    return result;
  }

  //
  // regex "*"
  //
  static Element_ltOp[] semiparseStar(LookaheadIterator<? extends Element> stream)
      throws TDOMException
  {
    ArrayList<Element_ltOp> children = new ArrayList<Element_ltOp>();
    // Takes nodes while the next one has tag index 79 and stops at the first other node or at the
    // end.
    while (lookahead(stream, false))
      children.add(semiparse(stream));
    return children.toArray(new Element_ltOp[children.size()]);
  }

  //
  // regex "+"
  //
  static Element_ltOp[] semiparsePlus(LookaheadIterator<? extends Element> stream)
      throws TDOMException
  {
    ArrayList<Element_ltOp> children = new ArrayList<Element_ltOp>();
    // Unguarded first call: semiparse throws if the iterator is empty or holds a different node
    // first.
    do {
      children.add(semiparse(stream));
    } while (lookahead(stream, false));
    return children.toArray(new Element_ltOp[children.size()]);
  }

  //
  // regex "?"
  //
  @Opt
  static Element_ltOp semiparseOptional(LookaheadIterator<? extends Element> stream)
      throws TDOMException
  {
    // Returns null and leaves the iterator unchanged when no ltOp node is next.
    return (lookahead(stream, false)) ? semiparse(stream) : null;
  }

  //
  // nonopt
  //
  static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean required)
  {
    // Peeks at the next node without advancing. An empty iterator yields false before lookahead(0)
    // is reached.
    return (stream.hasNext()
        && stream.lookahead(0).getTagIndex() == TAG_INDEX) ? true
        : false;
  }

  //
  // "exactly-once"
  //
  static Element_ltOp semiparse(LookaheadIterator<? extends Element> stream)
      throws TDOMException
  {
    // Both failures throw a TDOMException naming the expected tag and, when a node is present, the
    // tag found. On a match the node is consumed and cast, justified by the equal tag index.
    if (!stream.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");

    // stream.hasNext() is true
    Element next = stream.lookahead(0);

    // match on the kind
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_ltOp) stream.next();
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
    // Double dispatch to the visitor's overload for this node type.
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
    // Hands this node to the matcher's action overload for this type.
    matcher.action(this);
  }

  //
  ///////////////////////////////////////////////////////////////////////////

  //
  // O B J E C T   M E T H O D S
  //
  ///////////////////////////////////////////////////////////////////////////

  public final Element_ltOp checkRequiredAttrs()
  {
    // There are no required attributes to verify, so this simply returns the node.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Links the ltOp tag name with this class for DTD metadata lookups.
    return new TypedDTD.ElementInfo(name, Element_ltOp.class);
  }

}
// end of class
