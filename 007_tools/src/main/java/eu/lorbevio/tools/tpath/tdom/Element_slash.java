/*
 * Models the empty slash element, tag index 4, one of the two concrete kinds of Element_separator,
 * and builds instances from each input form the runtime offers: a SAX event stream, a DOM element
 * or content mapping, a list of already-built elements, and the binary decoding stream.
 * Element_separator calls its lookahead, parse and semiparse when slash is the alternative that
 * matches. The SAX parse matches an empty start/end tag pair, records the location and notifies
 * the optional listener; semiparsing compares tag indexes only. With no attributes or content,
 * encode writes nothing and decode reads nothing.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
public class Element_slash extends Element_separator implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Element_separator's iterator lookahead recognises a slash by this value; another class with
   * the same value would be taken for a slash.
   */
  public static final int TAG_INDEX = 4;
  public static final String TAG_NAME = "slash";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  //----Constructors----//

  public Element_slash()
  {
    // initAttrs() runs before set(); the anonymous subclass built in parse(SAXEventStream, ...)
    // overrides it so the start tag's attributes are applied here.
    super(name);
    initAttrs();// call "initAttrs()" from every non-private constructor
    set();// call "set()" directly after "initAttrs()"
  }

  /** constructor for parse(org.w3c.dom.Element) and parse(ContentMapping) */
  private Element_slash(org.w3c.dom.Element element, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // Keeps only the DOM element; it runs neither initAttrs() nor set(), and env and parseListener
    // are not used.
    super(element);
    return;
  }

  Element_slash(ContentMapping _contentMapping, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // extractElement takes the DOM element out of the mapping before the private DOM constructor
    // runs.
    this(extractElement(_contentMapping), env, parseListener);
  }

  @SuppressWarnings("unchecked") @SafeVarargs
  public Element_slash(TypedSubstantial<Extension> ... contents) throws TDOMException
  {
    // A null attribute set means the initAttrs(Attributes) step below is skipped.
    this(null, contents);
  }

  @SuppressWarnings("unchecked") @SemiparsingConstructor @SafeVarargs
  public Element_slash(@Opt Attributes attrs, TypedSubstantial<Extension> ... contents) throws TDOMException
  {
    super(name);
    // Attributes are optional; when present they are applied first, though initAttrs(Attributes)
    // is empty in this class and leaves the element unchanged.
    if (attrs != null)
    {
      initAttrs(attrs);
    }
    initAttrs();
    semiparseEmpty(contents);
    set();
  }

  public void set()
  {
  }

  //----Methods----//

  @Override
  public final void encode(EncodingOutputStream stream, Extension env) throws IOException
  {
  }

  /**
   * Reached through Element_separator.decode after it has read the int that selected this class;
   * encode writes nothing more, so nothing more is read and a fresh instance is returned.
   */
  static Element_slash decode(DecodingInputStream stream, Extension env) throws IOException, TdomContentException
  {
    Element_slash result = new Element_slash();
    return result;
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contentSnapshot)
  {
    // No child content, so the snapshot list is left as it is.
    return;
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  //----Auxiliary Methods----//

  static Element_slash parse(org.w3c.dom.Element element, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    return new Element_slash(element, env, parseListener);
  }

  static Element_slash parse(ContentMapping contentMapping, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    return new Element_slash(contentMapping, env, parseListener);
  }

  /**
   * Built on the first getParseClosure() call and reused after that; it forwards ContentMapping
   * and SAX input to this class's parse overloads.
   */
  private static TypedContent.ParsingConstructor<? extends Element_slash, Element, Extension, TDOMException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_slash, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_slash, Element, Extension, TDOMException>() {
          @Override
          public Element_slash newInstance(ContentMapping contentMapping, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
          {
            return Element_slash.parse(contentMapping, env, parseListener);
          }

          @Override
          public Element_slash newInstance(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
          {
            return Element_slash.parse(sax, env, parseListener);
          }
        };
    }
    return parseClosure;
  }

  /**
   * Built on the first getDecodeClosure() call and reused after that; newInstance forwards to
   * decode, which reads nothing.
   */
  private static TypedContent.DecodingConstructor<? extends Element_slash, Extension, TdomContentException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_slash, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_slash, Extension, TdomContentException>() {
        @Override
        public Element_slash newInstance(DecodingInputStream decodingInputStream, Extension env) throws IOException, TdomContentException
        {
          return Element_slash.decode(decodingInputStream, env);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * slash declares no attributes, so any attributes given to it are dropped.
   */
  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  /**
   * Zero or more: checks before each parse and returns an empty array when the head is not a slash
   * start tag.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_slash[] parseStar(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    ArrayList<Element_slash> list = new ArrayList<Element_slash>();
    while (lookahead(sax, env, false))
    {
      list.add(parse(sax, env, parseListener));
    }
    return list.toArray(new Element_slash[list.size()]);
  }

  /**
   * One or more: the first parse runs unchecked, so a missing slash is left to parse to report;
   * later repetitions stop at the first head that does not match.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_slash[] parsePlus(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    ArrayList<Element_slash> list = new ArrayList<Element_slash>();
    do
    {
      list.add(parse(sax, env, parseListener));
    }
    while (lookahead(sax, env, false));
    return list.toArray(new Element_slash[list.size()]);
  }

  static eu.lorbevio.tools.tpath.tdom.Element_slash parseOptional(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // Returns null without calling parse when no slash starts at the head.
    return lookahead(sax, env, false)
      ? parse(sax, env, parseListener)
      : null;
  }

  /**
   * Asks only whether the next event starts an element named slash; env and fail are not
   * consulted.
   */
  static boolean lookahead(SAXEventStream sax, Extension env, boolean fail)
  {
    return sax.lookaheadStartElement(name);
  }

  public static Element_slash parse(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // startLocation precedes the start tag and endLocation follows it, taken before the end tag is
    // matched, so the recorded span covers the start tag.
    Location startLocation = sax.getLocation();
    final Attributes attrs = matchStartElement(sax, name);
    Location endLocation = sax.getLocation();
    matchEndElement(sax, name);
    // The override routes the no-argument constructor's initAttrs() call to initAttrs(Attributes)
    // with the captured start-tag attributes.
    Element_slash result =
      new Element_slash()
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        }
      };
    result.setLocation(startLocation, endLocation);
    // The listener is optional and runs only after setLocation, so it sees the element with its
    // position.
    if (parseListener != null)
    {
      parseListener.element(result);
    }
    return result;
  }

  /**
   * Takes consecutive slash elements from the iterator, stopping at the end or at the first
   * element with another tag index; no match gives an empty array.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_slash[] semiparseStar(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    ArrayList<Element_slash> list = new ArrayList<Element_slash>();
    while (lookahead(lookaheadIterator, false))
    {
      list.add(semiparse(lookaheadIterator));
    }
    return list.toArray(new Element_slash[list.size()]);
  }

  /**
   * The first element is taken through semiparse without a check, so an empty iterator or a
   * different head ends in a TDOMException.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_slash[] semiparsePlus(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    ArrayList<Element_slash> list = new ArrayList<Element_slash>();
    do
    {
      list.add(semiparse(lookaheadIterator));
    }
    while (lookahead(lookaheadIterator, false));
    return list.toArray(new Element_slash[list.size()]);
  }

  @Opt
  static eu.lorbevio.tools.tpath.tdom.Element_slash semiparseOptional(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    return lookahead(lookaheadIterator, false)
      ? semiparse(lookaheadIterator)
      : null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> lookaheadIterator, boolean fail)
  {
    // Peeks without advancing: true only when an element remains and its tag index is 4.
    return lookaheadIterator.hasNext() && lookaheadIterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_slash semiparse(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    // An exhausted iterator is reported as "found end" instead of peeking at a missing element.
    if (!lookaheadIterator.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element _e = lookaheadIterator.lookahead(0);
    // A head of another kind, for example a selfStep with tag index 7, is rejected with its name
    // in the message.
    if (_e.getTagIndex() == TAG_INDEX)
    {
      // Only this branch advances the iterator, through next().
      return (Element_slash) lookaheadIterator.next();
    }
    else
    {
      throw new TDOMException("expected <" + name + ">, found <" + _e.getName() + ">");
    }
  }

  @Override
  public void host(Visitor visitor)
  {
    // Overrides the separator version so that the slash-specific Visitor overload is chosen.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Double dispatch: the static type of this selects the matcher's action overload for slash.
    matcher.action(this);
  }

  public final Element_slash checkRequiredAttrs()
  {
    // No attributes are required, so nothing is checked and the element is returned for chaining.
    return this;
  }

  //--------------------------------------------------------------------
  //---- Interface Information (doclet)                             ----
  //--------------------------------------------------------------------

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes slash to the interface doclet; Element_separator.getInterfaceInfo lists it as one
    // of its two members.
    return new TypedDTD.ElementInfo(name, Element_slash.class);
  }
}
