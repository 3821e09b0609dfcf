/*
 * Models the empty slash element of the tpath typed tree, tag index 7, named selfStep, and builds
 * instances from each input form the runtime offers: a SAX event stream, a DOM element or content
 * mapping, a list of already-built elements (semiparsing), and the binary decoding stream. The SAX
 * parse matches a start tag and an end tag with nothing between them, records the source location
 * and then notifies the optional listener. Semiparsing only compares the next element's tag index
 * with 7 and takes that element from the iterator. The element has no attributes and no content,
 * so encode writes nothing and decode reads nothing. Visitors and matchers reach it by double
 * dispatch through host and identify.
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
public class Element_selfStep extends Element_abbreviatedStep implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Compared with getTagIndex() of the next element in the iterator-based lookahead and semiparse;
   * two element classes sharing this value would be taken for each other there.
   */
  public static final int TAG_INDEX = 7;
  public static final String TAG_NAME = "selfStep";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  //----Constructors----//

  public Element_selfStep()
  {
    // initAttrs() is overridable: the anonymous subclass built in parse(SAXEventStream, ...)
    // replaces it, so the attributes read from the start tag are applied at this call.
    super(name);
    initAttrs();// call "initAttrs()" from every non-private constructor
    set();// call "set()" directly after "initAttrs()"
  }

  /** constructor for parse(org.w3c.dom.Element) and parse(ContentMapping) */
  private Element_selfStep(org.w3c.dom.Element element, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // Keeps only the DOM element; unlike the public constructors it runs neither initAttrs() nor
    // set(), and env and parseListener are not used.
    super(element);
    return;
  }

  Element_selfStep(ContentMapping _contentMapping, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // extractElement takes the DOM element out of the mapping, and the private DOM constructor
    // does the rest.
    this(extractElement(_contentMapping), env, parseListener);
  }

  @SuppressWarnings("unchecked") @SafeVarargs
  public Element_selfStep(TypedSubstantial<Extension> ... contents) throws TDOMException
  {
    // Passing null for the attributes skips the initAttrs(Attributes) step in the constructor
    // below.
    this(null, contents);
  }

  @SuppressWarnings("unchecked") @SemiparsingConstructor @SafeVarargs
  public Element_selfStep(@Opt Attributes attrs, TypedSubstantial<Extension> ... contents) throws TDOMException
  {
    super(name);
    // Attributes are optional; when given they are applied before the no-argument initAttrs().
    // initAttrs(Attributes) is empty in this class, so they leave the element unchanged.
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
   * encode writes no bytes, so nothing is read back; stream and env are unused and a new instance
   * from the no-argument constructor is returned. A change to encode has to be mirrored here.
   */
  static Element_selfStep decode(DecodingInputStream stream, Extension env) throws IOException, TdomContentException
  {
    Element_selfStep result = new Element_selfStep();
    return result;
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contentSnapshot)
  {
    // There is no child content, so nothing is added to the snapshot list.
    return;
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  //----Auxiliary Methods----//

  static Element_selfStep parse(org.w3c.dom.Element element, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    return new Element_selfStep(element, env, parseListener);
  }

  static Element_selfStep parse(ContentMapping contentMapping, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    return new Element_selfStep(contentMapping, env, parseListener);
  }

  /**
   * Built on the first getParseClosure() call and reused after that; it routes ContentMapping and
   * SAX input to the static parse overloads of this class.
   */
  private static TypedContent.ParsingConstructor<? extends Element_selfStep, Element, Extension, TDOMException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_selfStep, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_selfStep, Element, Extension, TDOMException>() {
          @Override
          public Element_selfStep newInstance(ContentMapping contentMapping, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
          {
            return Element_selfStep.parse(contentMapping, env, parseListener);
          }

          @Override
          public Element_selfStep newInstance(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
          {
            return Element_selfStep.parse(sax, env, parseListener);
          }
        };
    }
    return parseClosure;
  }

  /**
   * Built on the first getDecodeClosure() call and reused after that; newInstance forwards to
   * decode, which reads nothing.
   */
  private static TypedContent.DecodingConstructor<? extends Element_selfStep, Extension, TdomContentException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_selfStep, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_selfStep, Extension, TdomContentException>() {
        @Override
        public Element_selfStep newInstance(DecodingInputStream decodingInputStream, Extension env) throws IOException, TdomContentException
        {
          return Element_selfStep.decode(decodingInputStream, env);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * selfStep declares no attributes, so attributes coming from a start tag or from the semiparsing
   * constructor are dropped.
   */
  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  /**
   * Zero or more: the check runs before every parse, so when the head is not a selfStep start tag
   * the loop never runs and an empty array is returned.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_selfStep[] parseStar(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    ArrayList<Element_selfStep> list = new ArrayList<Element_selfStep>();
    while (lookahead(sax, env, false))
    {
      list.add(parse(sax, env, parseListener));
    }
    return list.toArray(new Element_selfStep[list.size()]);
  }

  /**
   * One or more: the first parse runs without a lookahead, so a missing selfStep is left to parse
   * to report, while later repetitions stop at the first head that does not match.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_selfStep[] parsePlus(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    ArrayList<Element_selfStep> list = new ArrayList<Element_selfStep>();
    do
    {
      list.add(parse(sax, env, parseListener));
    }
    while (lookahead(sax, env, false));
    return list.toArray(new Element_selfStep[list.size()]);
  }

  /**
   * Returns null without calling parse when the head is not a selfStep start tag.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_selfStep parseOptional(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    return lookahead(sax, env, false)
      ? parse(sax, env, parseListener)
      : null;
  }

  /**
   * Asks only whether the next event starts an element with this name; env and the fail flag are
   * not consulted.
   */
  static boolean lookahead(SAXEventStream sax, Extension env, boolean fail)
  {
    return sax.lookaheadStartElement(name);
  }

  public static Element_selfStep parse(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // startLocation is taken before the start tag and endLocation right after it, before the end
    // tag is matched, so the recorded span covers the start tag.
    Location startLocation = sax.getLocation();
    final Attributes attrs = matchStartElement(sax, name);
    Location endLocation = sax.getLocation();
    matchEndElement(sax, name);
    // The anonymous subclass overrides initAttrs(); the no-argument constructor calls it, which
    // hands the captured start-tag attributes to initAttrs(Attributes).
    Element_selfStep result =
      new Element_selfStep()
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        }
      };
    result.setLocation(startLocation, endLocation);
    // The listener is optional and is called only after setLocation, so it receives an element
    // that already has its position.
    if (parseListener != null)
    {
      parseListener.element(result);
    }
    return result;
  }

  /**
   * Takes consecutive selfStep elements from the iterator, stopping at the end or at the first
   * element with another tag index; returns an empty array when the head does not match.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_selfStep[] semiparseStar(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    ArrayList<Element_selfStep> list = new ArrayList<Element_selfStep>();
    while (lookahead(lookaheadIterator, false))
    {
      list.add(semiparse(lookaheadIterator));
    }
    return list.toArray(new Element_selfStep[list.size()]);
  }

  /**
   * The first element is taken unconditionally through semiparse, which throws a TDOMException if
   * the iterator is empty or the head has another tag.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_selfStep[] semiparsePlus(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    ArrayList<Element_selfStep> list = new ArrayList<Element_selfStep>();
    do
    {
      list.add(semiparse(lookaheadIterator));
    }
    while (lookahead(lookaheadIterator, false));
    return list.toArray(new Element_selfStep[list.size()]);
  }

  @Opt
  static eu.lorbevio.tools.tpath.tdom.Element_selfStep semiparseOptional(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    return lookahead(lookaheadIterator, false)
      ? semiparse(lookaheadIterator)
      : null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> lookaheadIterator, boolean fail)
  {
    // Peeks without advancing: true only when an element remains and its tag index is 7.
    return lookaheadIterator.hasNext() && lookaheadIterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_selfStep semiparse(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    // An exhausted iterator is reported as "found end" rather than by peeking at a missing
    // element.
    if (!lookaheadIterator.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element _e = lookaheadIterator.lookahead(0);
    // A head of another kind, for example a slash with tag index 4, is rejected with its name in
    // the message.
    if (_e.getTagIndex() == TAG_INDEX)
    {
      // Only this branch advances the iterator, through next().
      return (Element_selfStep) lookaheadIterator.next();
    }
    else
    {
      throw new TDOMException("expected <" + name + ">, found <" + _e.getName() + ">");
    }
  }

  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the static type of this selects the Visitor overload for selfStep.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Double dispatch: the static type of this selects the matcher's action overload for selfStep.
    matcher.action(this);
  }

  public final Element_selfStep checkRequiredAttrs()
  {
    // No attributes are required, so there is nothing to check and the element itself is returned
    // for chaining.
    return this;
  }

  //--------------------------------------------------------------------
  //---- Interface Information (doclet)                             ----
  //--------------------------------------------------------------------

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes this element to the interface doclet by its name and its class.
    return new TypedDTD.ElementInfo(name, Element_selfStep.class);
  }
}
