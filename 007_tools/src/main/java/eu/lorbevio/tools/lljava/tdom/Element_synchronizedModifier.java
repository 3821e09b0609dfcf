/*
 * Models a modifier element that carries no attributes and no content, and turns it into a node
 * from each of several inputs: a DOM element, a content mapping, a SAX event stream, a decoding
 * stream, or a stream of already built elements. The SAX path checks ahead by element name. The
 * element-iterator ("semiparse") path checks ahead by tag index and then casts the next element it
 * takes. The static parse and decode closures wrap the matching static methods so that callers
 * elsewhere can create instances without naming this class. Visitors and matchers reach the node
 * through double dispatch.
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

@User
public class Element_synchronizedModifier
  extends Element_modifier
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex and compared by the iterator-based lookahead and semiparse, which
   * identify this element by this number rather than by its name.
   */
  public static final int TAG_INDEX = 93;
  public static final String TAG_NAME = "synchronizedModifier";

  // ======== Accessors to local name tag and namespace URI ========

  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /**
   * The single name used to match start and end tags on the SAX path, in error messages, and in
   * the DTD info returned by getInterfaceInfo.
   */
  public static final NamespaceName name
    = new NamespaceName("synchronizedModifier");

  // ======== Default constructor ========

  public Element_synchronizedModifier()
  {
    // initAttrs() is called before set(), so a subclass that overrides initAttrs, like the
    // anonymous one in parse(SAXEventStream, ...), gets its attributes applied during
    // construction.
    super(name);
    initAttrs();
    set();
  }

  // ======== Constructor for parsing ========

  private Element_synchronizedModifier(org.w3c.dom.Element source, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    super(source);
  }

  // ======== Constructor for closure-based parsing ========

  Element_synchronizedModifier(ContentMapping map, Extension ctx,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Pulls the DOM element out of the mapping and hands it to the DOM constructor, so both paths
    // build the node the same way.
    this(extractElement(map), ctx, listener);
  }

  // ======== Public sub/varargs-constructors ========

  @SafeVarargs
  public Element_synchronizedModifier(TypedSubstantial<Extension>... contents)
    throws TDOMException
  {
    // Passes null attributes, so the semiparsing constructor skips the attribute step and runs
    // only initAttrs(), semiparseEmpty and set().
    this(null, contents);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_synchronizedModifier(@Opt Attributes attrs,
    TypedSubstantial<Extension>... contents)
    throws TDOMException
  {
    super(name);
    // Caller-supplied attributes are applied first, then the no-argument hook, then the contents
    // are passed to semiparseEmpty, and finally set() runs.
    if (attrs != null) initAttrs(attrs);
    initAttrs();
    semiparseEmpty(contents);
    set();
  }

  // ======== Setters ========

  /**
   * Perform any additional actions that are required on to object
   * construction.
   */
  public void set()
  {
  }

  // ======== Encoding ========

  @Override
  public final void encode(EncodingOutputStream output, Extension context)
    throws IOException
  {
    // NOOP
  }

  // ======== Decoding ========

  static Element_synchronizedModifier decode(DecodingInputStream input,
    Extension context)
    throws IOException, TDOMException
  {
    // Reads nothing from the input, which matches encode writing nothing, so a stream stays
    // aligned for the nodes that follow.
    Element_synchronizedModifier result = new Element_synchronizedModifier();
    return result;
  }

  /**
   * Adds nothing to dest because the element has no child content.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest)
  {

  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  // ======== Standard parsers and lookahead methods ========

  static Element_synchronizedModifier parse(org.w3c.dom.Element source, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_synchronizedModifier(source, context, listener);
  }

  static Element_synchronizedModifier parse(ContentMapping map, Extension ctx,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_synchronizedModifier(map, ctx, listener);
  }

  /**
   * Created on the first request and cached, so later calls after it is set get back the same
   * instance.
   */
  private static TypedContent.ParsingConstructor<? extends Element_synchronizedModifier, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_synchronizedModifier, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure
        = new TypedContent.ParsingConstructor<Element_synchronizedModifier, Element, Extension, TDOMException>()
        {
          @Override
          public Element_synchronizedModifier newInstance(ContentMapping map,
            Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            // Delegates to the static parse overloads, so the closure behaves exactly like a
            // direct call.
            return parse(map, ctx, listener);
          }

          @Override
          public Element_synchronizedModifier newInstance(SAXEventStream it,
            Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(it, ctx, listener);
          }
        };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_synchronizedModifier, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_synchronizedModifier, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Built lazily like parseClosure; newInstance just forwards to decode, which consumes no
      // input.
      decodeClosure
        = new TypedContent.DecodingConstructor<Element_synchronizedModifier, Extension, TDOMException>()
        {
          @Override
          public Element_synchronizedModifier newInstance(
            DecodingInputStream input, Extension ctx)
            throws IOException, TDOMException
          {
            return decode(input, ctx);
          }
        };
    }
    return decodeClosure;
  }

  // ======== Attribute initialization ========

  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  // ======== Standard parsers and lookahead methods ========

  static Element_synchronizedModifier[] parseStar(SAXEventStream it, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_synchronizedModifier> result = new ArrayList<>();
    // Zero or more: if the next event is not this start tag, the loop never runs and an empty
    // array is returned.
    while (lookahead(it, context, false))
      result.add(parse(it, context, listener));
    return result.toArray(new Element_synchronizedModifier[result.size()]);
  }

  static Element_synchronizedModifier[] parsePlus(SAXEventStream it, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_synchronizedModifier> result = new ArrayList<>();
    do
    {
      // The first parse runs without a lookahead, so at least one element is required, and a
      // missing one is reported by the start-tag match inside parse.
      result.add(parse(it, context, listener));
    } while (lookahead(it, context, false));
    return result.toArray(new Element_synchronizedModifier[result.size()]);
  }

  static Element_synchronizedModifier parseOptional(SAXEventStream it, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Returns null rather than an empty result when the next event is not this start tag.
    if (lookahead(it, context, false))
      return parse(it, context, listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream src, Extension context, boolean strict)
  {
    // The answer depends only on whether the next SAX event starts this element name; context and
    // strict do not affect it.
    if (src.lookaheadStartElement(Element_synchronizedModifier.name))
    {
      return true;
    }
    return false;
  }

  public static Element_synchronizedModifier parse(SAXEventStream it, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    /*
     * We need to leave the local variables of this static method final in
     * order to be available from within the closure referred by the returned
     * instance.
     */
    Location startTagLoc = it.getLocation();
    // Start location is captured before the start tag is consumed, and end location after it, so
    // the node records where each tag begins.
    final Attributes elementAttrs = matchStartElement(it, name);
    Location endTagLoc = it.getLocation();
    // The end tag must follow the start tag directly, since this element has no content to parse
    // in between.
    matchEndElement(it, name);
    // An anonymous subclass is created so that the default constructor's call to initAttrs()
    // applies the captured SAX attributes.
    Element_synchronizedModifier result = new Element_synchronizedModifier()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(elementAttrs);
      }
    };
    result.setLocation(startTagLoc, endTagLoc);
    // The listener is notified only after the location is set, so it sees a complete node.
    if (listener != null)
      listener.element(result);
    return result;
  }

  // ======== SemiParser ========

  static Element_synchronizedModifier[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    List<Element_synchronizedModifier> result = new ArrayList<>();
    while (lookahead(it, false))
      result.add(Element_synchronizedModifier.semiparse(it));
    return result.toArray(new Element_synchronizedModifier[result.size()]);
  }

  static Element_synchronizedModifier[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    List<Element_synchronizedModifier> result = new ArrayList<>();
    do
    {
      result.add(Element_synchronizedModifier.semiparse(it));
    } while (lookahead(it, false));
    return result.toArray(new Element_synchronizedModifier[result.size()]);
  }

  static @Opt Element_synchronizedModifier semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    if (lookahead(it, false))
      return Element_synchronizedModifier.semiparse(it);
    else
      return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> src, boolean strict)
  {
    // An exhausted iterator simply means no match, so the loops in semiparseStar and
    // semiparseOptional end quietly.
    if (!src.hasNext())
      return false;
    Element x = src.lookahead(0);
    // Only the tag index is compared; the element's name is not checked.
    if (x.getTagIndex() != Element_synchronizedModifier.TAG_INDEX)
      return false;
    else
      return true;
  }

  static Element_synchronizedModifier semiparse(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    // Unlike lookahead, running out of elements here is an error, which is why semiparsePlus fails
    // on an empty iterator.
    if (!it.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element x = it.lookahead(0);
    if (x.getTagIndex() != TAG_INDEX)
    {
      throw new TDOMException("expected <" + name
        + ">, found <" + x.getName() + ">");
    }
    // The cast relies on the index check above; an element of another class that reported index 93
    // would raise ClassCastException here.
    Element_synchronizedModifier result = (Element_synchronizedModifier)it.next();
    return result;
  }

  // ======== Visitor pattern ========

  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: visit is resolved against this concrete type, so the visitor's method for
    // this element runs.
    visitor.visit(this);
  }

  // ======== Matcher pattern ========

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Lets the matcher pick its action for this concrete type, in the same way host does for
    // visitors.
    matcher.action(this);
  }

  // ======== Additional element-specific methods ========

  public final Element_synchronizedModifier checkRequiredAttrs()
  {
    // There are no required attributes to check, so this only returns the node for call chaining.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Each call builds a new info object that pairs the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_synchronizedModifier.class);
  }
}
