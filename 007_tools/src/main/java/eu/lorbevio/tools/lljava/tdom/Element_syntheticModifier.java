/*
 * Models a modifier element with no attributes and no content, and builds its node from a DOM
 * element, a content mapping, a SAX event stream, a decoding stream, or an iterator over elements
 * that already exist. On the SAX path, lookahead compares the next start tag with the element
 * name. On the iterator path, it compares the element's tag index and then casts the element it
 * consumes. Lazily cached parse and decode closures forward to the static methods for generic
 * callers. host and identify give visitors and matchers type-specific dispatch.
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
public class Element_syntheticModifier
  extends Element_modifier
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * This value, 87, is what getTagIndex reports and what the iterator-based lookahead and
   * semiparse compare against.
   */
  public static final int TAG_INDEX = 87;
  public static final String TAG_NAME = "syntheticModifier";

  // ======== Accessors to local name tag and namespace URI ========

  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /**
   * Shared by the SAX start and end tag matches, the error messages, and getInterfaceInfo.
   */
  public static final NamespaceName name
    = new NamespaceName("syntheticModifier");

  // ======== Default constructor ========

  public Element_syntheticModifier()
  {
    // Calling initAttrs() before set() is what lets the anonymous subclass in
    // parse(SAXEventStream, ...) supply its parsed attributes during construction.
    super(name);
    initAttrs();
    set();
  }

  // ======== Constructor for parsing ========

  private Element_syntheticModifier(org.w3c.dom.Element source, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    super(source);
  }

  // ======== Constructor for closure-based parsing ========

  Element_syntheticModifier(ContentMapping map, Extension ctx,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Gets the DOM element from the mapping, then reuses the DOM constructor.
    this(extractElement(map), ctx, listener);
  }

  // ======== Public sub/varargs-constructors ========

  @SafeVarargs
  public Element_syntheticModifier(TypedSubstantial<Extension>... contents)
    throws TDOMException
  {
    // Delegates with null attributes, so only the no-argument initAttrs() runs.
    this(null, contents);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_syntheticModifier(@Opt Attributes attrs,
    TypedSubstantial<Extension>... contents)
    throws TDOMException
  {
    super(name);
    // The order is caller attributes, then the initAttrs() hook, then semiparseEmpty on the
    // contents, then set().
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

  static Element_syntheticModifier decode(DecodingInputStream input,
    Extension context)
    throws IOException, TDOMException
  {
    // Consumes no bytes, which mirrors encode writing none; the node is rebuilt from the tag
    // alone.
    Element_syntheticModifier result = new Element_syntheticModifier();
    return result;
  }

  /**
   * Contributes nothing to the snapshot because the element has no children.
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

  static Element_syntheticModifier parse(org.w3c.dom.Element source, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_syntheticModifier(source, context, listener);
  }

  static Element_syntheticModifier parse(ContentMapping map, Extension ctx,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_syntheticModifier(map, ctx, listener);
  }

  /**
   * Filled on first use by getParseClosure and reused by later calls once set.
   */
  private static TypedContent.ParsingConstructor<? extends Element_syntheticModifier, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_syntheticModifier, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure
        = new TypedContent.ParsingConstructor<Element_syntheticModifier, Element, Extension, TDOMException>()
        {
          @Override
          public Element_syntheticModifier newInstance(ContentMapping map,
            Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            // Forwards to the mapping-based parse, which goes through the DOM constructor.
            return parse(map, ctx, listener);
          }

          @Override
          public Element_syntheticModifier newInstance(SAXEventStream it,
            Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            // Forwards to the SAX-based parse, so tag matching, location and listener behave as in
            // a direct call.
            return parse(it, ctx, listener);
          }
        };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_syntheticModifier, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_syntheticModifier, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Lazily built wrapper whose newInstance forwards to decode and so reads nothing from the
      // input.
      decodeClosure
        = new TypedContent.DecodingConstructor<Element_syntheticModifier, Extension, TDOMException>()
        {
          @Override
          public Element_syntheticModifier newInstance(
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

  static Element_syntheticModifier[] parseStar(SAXEventStream it, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_syntheticModifier> result = new ArrayList<>();
    // Returns an empty array when the first event is not this start tag.
    while (lookahead(it, context, false))
      result.add(parse(it, context, listener));
    return result.toArray(new Element_syntheticModifier[result.size()]);
  }

  static Element_syntheticModifier[] parsePlus(SAXEventStream it, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_syntheticModifier> result = new ArrayList<>();
    do
    {
      // The first element is parsed without checking ahead, which makes one occurrence mandatory.
      result.add(parse(it, context, listener));
    } while (lookahead(it, context, false));
    return result.toArray(new Element_syntheticModifier[result.size()]);
  }

  static Element_syntheticModifier parseOptional(SAXEventStream it, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Yields null when absent, leaving the stream untouched.
    if (lookahead(it, context, false))
      return parse(it, context, listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream src, Extension context, boolean strict)
  {
    // Checks only the element name of the next SAX event; context and strict are not consulted.
    if (src.lookaheadStartElement(Element_syntheticModifier.name))
    {
      return true;
    }
    return false;
  }

  public static Element_syntheticModifier parse(SAXEventStream it, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    /*
     * We need to leave the local variables of this static method final in
     * order to be available from within the closure referred by the returned
     * instance.
     */
    Location startTagLoc = it.getLocation();
    // The locations are taken before and after the start tag is matched, and are stored on the
    // node as its start and end tag positions.
    final Attributes elementAttrs = matchStartElement(it, name);
    Location endTagLoc = it.getLocation();
    // No children are parsed, so the end tag has to come immediately after the start tag.
    matchEndElement(it, name);
    // The default constructor calls initAttrs(), and this override routes that call to
    // initAttrs(elementAttrs), which is empty for this element.
    Element_syntheticModifier result = new Element_syntheticModifier()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(elementAttrs);
      }
    };
    result.setLocation(startTagLoc, endTagLoc);
    // The callback is optional; null skips notification.
    if (listener != null)
      listener.element(result);
    return result;
  }

  // ======== SemiParser ========

  static Element_syntheticModifier[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    List<Element_syntheticModifier> result = new ArrayList<>();
    while (lookahead(it, false))
      result.add(Element_syntheticModifier.semiparse(it));
    return result.toArray(new Element_syntheticModifier[result.size()]);
  }

  static Element_syntheticModifier[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    List<Element_syntheticModifier> result = new ArrayList<>();
    do
    {
      result.add(Element_syntheticModifier.semiparse(it));
    } while (lookahead(it, false));
    return result.toArray(new Element_syntheticModifier[result.size()]);
  }

  static @Opt Element_syntheticModifier semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    if (lookahead(it, false))
      return Element_syntheticModifier.semiparse(it);
    else
      return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> src, boolean strict)
  {
    // Returns false on an empty iterator instead of throwing, so the star and optional loops just
    // stop.
    if (!src.hasNext())
      return false;
    Element x = src.lookahead(0);
    // Matching is by tag index 87 alone.
    if (x.getTagIndex() != Element_syntheticModifier.TAG_INDEX)
      return false;
    else
      return true;
  }

  static Element_syntheticModifier semiparse(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    if (!it.hasNext())
    {
      // semiparse and semiparsePlus report a missing element as an exception naming the expected
      // tag.
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element x = it.lookahead(0);
    if (x.getTagIndex() != TAG_INDEX)
    {
      throw new TDOMException("expected <" + name
        + ">, found <" + x.getName() + ">");
    }
    // The element is consumed only after both checks pass; if the index matched but the class
    // differed, the cast would throw ClassCastException.
    Element_syntheticModifier result = (Element_syntheticModifier)it.next();
    return result;
  }

  // ======== Visitor pattern ========

  @Override
  public void host(Visitor visitor)
  {
    // Overload resolution on this concrete type selects the visitor method for this element.
    visitor.visit(this);
  }

  // ======== Matcher pattern ========

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Passes this concrete type to the matcher so that its action overload for this element is
    // chosen.
    matcher.action(this);
  }

  // ======== Additional element-specific methods ========

  public final Element_syntheticModifier checkRequiredAttrs()
  {
    // Returns this unchanged since no attribute is mandatory, which allows chained calls.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Creates a fresh info object pairing the element name with this class on every call.
    return new TypedDTD.ElementInfo(name, Element_syntheticModifier.class);
  }
}
