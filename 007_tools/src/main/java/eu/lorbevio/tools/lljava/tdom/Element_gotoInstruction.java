/*
 * Models a gotoInstruction element whose content is exactly one id child, held in elem_1_id, and
 * converts it between several forms. Instances come from an Element_id directly, from a DOM
 * element through the DTD content mapping, from a SAX event stream by parse, from a list of
 * already typed elements by the semiparsing constructor and semiparse helpers, or from a binary
 * stream by decode. Decode reads back what encode writes. The star, plus and optional helpers
 * repeat parse or semiparse while a lookahead on the next start tag name or tag index matches.
 * Host and identify pass the element to visitors and matchers.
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

/**
 * Typed wrapper for XML elements of type
 * <code>&lt;gotoInstruction></code>.
 * <p>
 * For details see
 * {@link TypedNode}, {@link TypedDTD}.
 * <p>
 * Content model:
 * 
 * <pre><code>
 * (id)
 * </code></pre>
 * 
 */
@SuppressWarnings("javadoc")
@User
public class Element_gotoInstruction
  extends Element_instruction
  implements Visitable <Visitor>, Matchable <BaseMatcher> {

  /**
   * Compared with getTagIndex() of candidate elements in lookahead and semiparse, so elements
   * already in a typed tree are recognized by this number rather than by their name.
   */
  public final static int TAG_INDEX = 37;

  public final static String TAG_NAME = "gotoInstruction";
  final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * Matched against SAX start and end tags, used in the semiparse error messages, and paired with
   * this class in getInterfaceInfo.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The single id child required by the content model; every construction path assigns it, and
   * encode and __dumpElementSnapshot read it.
   */
  Element_id elem_1_id;

  @User
  public Element_id getElem_1_id()
  {
    return elem_1_id;
  }

  /**
   * Stores what checkStrict returns for the new child and returns the child held before the call,
   * so the caller gets back the replaced element.
   */
  @User
  public Element_id setElem_1_id(Element_id newElem_1_id)
  {
    Element_id oldElem_1_id = getElem_1_id();
    this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id); //$NON-NLS-1$
    return oldElem_1_id;
  }
  /**
   * Calls initAttrs() before set, so a subclass that overrides initAttrs, as parse(SAXEventStream)
   * does, applies its attributes before the child is stored.
   */
  public Element_gotoInstruction(Element_id elem_1_id)
  {
    super(name);
    initAttrs();
    this.set(elem_1_id);
  }

  private Element_gotoInstruction(org.w3c.dom.Element e,
                                  Extension parentExtension,
                                  TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    super(e);
    // The DTD splits the DOM element's children into a content mapping, and Element_id.parse takes
    // the id child from it, receiving the same extension and listener.
    ContentMapping mapping = DTD.dtd.parseContent(e);
    this.elem_1_id =
        Element_id.parse(mapping, parentExtension, listener);
  }

  Element_gotoInstruction(ContentMapping mapping,
                          Extension parentExtension,
                          TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    // Pulls the DOM element out of the mapping and hands it to the private DOM constructor.
    this(extractElement(mapping), parentExtension, listener);
  }
  @SafeVarargs
  public Element_gotoInstruction(Element... candidates)
      throws TDOMException
  {
    // Semiparses with no attributes.
    this(null, candidates);
  }

  @SafeVarargs
  @SemiparsingConstructor
  public Element_gotoInstruction(@Opt Attributes attributes,
                                 Element... candidates)
      throws TDOMException
  {
    super(name);
    // The attributes are optional; when they are null, only the no-argument initAttrs() runs.
    if (attributes != null) {
      this.initAttrs(attributes);
    }
    this.initAttrs();
    Element_id elem_1_id = null;
    LookaheadIterator <Element> cand2 =
        new LookaheadIterator <Element>(candidates);
    // Consumes the id child from the front of the candidates.
    elem_1_id = Element_id.semiparse(cand2); //$NON-NLS-1$
    // Any candidate left after the id is an error. For candidates (id, id), the second id remains
    // and the exception message names it.
    if (cand2.hasNext()) { throw new TDOMException("expected end, found <" //$NON-NLS-1$
                                                   + cand2.next().getName() + ">"); //$NON-NLS-1$
    }
    this.set(elem_1_id);
  }

  public void set(Element_id elem_1_id)
  {
    this.elem_1_id = checkStrict("elem_1_id", elem_1_id); //$NON-NLS-1$
  }

  public final void encode(EncodingOutputStream stream,
                           Extension parentExtension)
      throws IOException
  {
    // Writes only the id child; decode reads it back in the same order.
    this.elem_1_id.encode(false, stream, parentExtension);
  }

  static Element_gotoInstruction decode(DecodingInputStream stream,
                                        Extension parentExtension)
      throws IOException, TDOMException
  {
    Element_id elem_1_id =
        Element_id.decode(stream, parentExtension);
    // Rebuilds the element through the public constructor, so a decoded instance has no source
    // location.
    return new Element_gotoInstruction(elem_1_id);
  }

  public void __dumpElementSnapshot(List <TypedSubstantial <Extension>> target)
  {
    // Adds the one child to target.
    target.add(this.elem_1_id);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_gotoInstruction parse(org.w3c.dom.Element e,
                                       Extension parentExtension,
                                       TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    return new Element_gotoInstruction(e, parentExtension, listener);
  }
  static Element_gotoInstruction parse(ContentMapping mapping,
                                       Extension parentExtension,
                                       TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    return new Element_gotoInstruction(mapping, parentExtension, listener);
  }

  private static TypedContent.ParsingConstructor <? extends Element_gotoInstruction, Element, Extension, TDOMException> parseClosure;

  /**
   * Created on the first call and reused afterwards; each newInstance overload forwards to the
   * static parse for the same kind of input.
   */
  static TypedContent.ParsingConstructor <? extends Element_gotoInstruction, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor <Element_gotoInstruction, Element, Extension, TDOMException>() {

        @Override
        public Element_gotoInstruction newInstance(ContentMapping mapping,
                                                   Extension parentExtension,
                                                   TypedNode.ParseListener <Element> listener)
            throws TDOMException
        {
          return parse(mapping, parentExtension, listener);
        }

        @Override
        public Element_gotoInstruction newInstance(SAXEventStream stream,
                                                   Extension parentExtension,
                                                   TypedNode.ParseListener <Element> listener)
            throws TDOMException
        {
          return parse(stream, parentExtension, listener);
        }
      };
    }
    return parseClosure;
  }
  private static TypedContent.DecodingConstructor <? extends Element_gotoInstruction, Extension, TDOMException> decodeClosure;

  /**
   * Created on the first call and reused afterwards; forwards to decode.
   */
  static TypedContent.DecodingConstructor <? extends Element_gotoInstruction, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor <Element_gotoInstruction, Extension, TDOMException>() {

        @Override
        public Element_gotoInstruction newInstance(DecodingInputStream stream,
                                                   Extension parentExtension)
            throws IOException, TDOMException
        {
          return decode(stream, parentExtension);
        }
      };
    }
    return decodeClosure;
  }

  protected void initAttrs(Attributes attrs)
  {}

  static Element_gotoInstruction[] parseStar(SAXEventStream events,
                                             Extension parentExtension,
                                             TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    ArrayList <Element_gotoInstruction> list =
        new ArrayList <Element_gotoInstruction>();
    // Loops while the next start tag is gotoInstruction; when none follows, it returns an empty
    // array.
    while (lookahead(events, parentExtension, false)) {
      list.add(parse(events, parentExtension, listener));
    }
    return list.toArray(new Element_gotoInstruction[list.size()]);
  }

  static Element_gotoInstruction[] parsePlus(SAXEventStream events,
                                             Extension parentExtension,
                                             TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    ArrayList <Element_gotoInstruction> list =
        new ArrayList <Element_gotoInstruction>();
    // Calls parse before any lookahead, so the first element is required and only later ones are
    // optional.
    do {
      list.add(parse(events, parentExtension, listener));
    } while (lookahead(events, parentExtension, false));
    return list.toArray(new Element_gotoInstruction[list.size()]);
  }

  static Element_gotoInstruction parseOptional(SAXEventStream events,
                                               Extension parentExtension,
                                               TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    // Returns null instead of throwing when the next start tag is something else.
    if (lookahead(events, parentExtension, false)) {
      return parse(events, parentExtension, listener);
    } else {
      return null;
    }
  }

  static boolean lookahead(SAXEventStream stream,
                           Extension parentExtension,
                           boolean strict)
  {
    if (stream.lookaheadStartElement(name)) { return true; }
    return false;
  }

  public static Element_gotoInstruction parse(SAXEventStream stream,
                                              Extension parentExtension,
                                              TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    final Location location2, location3;
    // location2 is taken before the start tag is matched, and location3 after the id child but
    // before the end tag, so the stored span covers the element from its start tag up to its end
    // tag.
    location2 = stream.getLocation();
    final Attributes attrs = matchStartElement(stream, name);
    final Element_id elem_1_id = Element_id.parse(stream,
                                                  parentExtension,
                                                  listener);
    location3 = stream.getLocation();
    matchEndElement(stream, name);
    // The anonymous subclass routes the captured start-tag attributes into initAttrs(Attributes)
    // when the constructor calls initAttrs().
    Element_gotoInstruction this_ =
        new Element_gotoInstruction(elem_1_id) {

          protected void initAttrs()
          {
            initAttrs(attrs);
          }
        };
    this_.setLocation(location2, location3);
    // The listener, when given, is notified only after the location has been set.
    if (listener != null) listener.element(this_);
    return this_;
  }

  static Element_gotoInstruction[] semiparseStar(LookaheadIterator <? extends Element> events)
      throws TDOMException
  {
    ArrayList <Element_gotoInstruction> list =
        new ArrayList <Element_gotoInstruction>();
    // The semiparse counterpart of parseStar; it tests tag indexes of typed elements instead of
    // SAX events.
    while (lookahead(events, false)) {
      list.add(semiparse(events));
    }
    return list.toArray(new Element_gotoInstruction[list.size()]);
  }

  static Element_gotoInstruction[] semiparsePlus(LookaheadIterator <? extends Element> events)
      throws TDOMException
  {
    ArrayList <Element_gotoInstruction> list =
        new ArrayList <Element_gotoInstruction>();
    do {
      list.add(semiparse(events));
    } while (lookahead(events, false));
    return list.toArray(new Element_gotoInstruction[list.size()]);
  }

  @Opt
  static Element_gotoInstruction semiparseOptional(LookaheadIterator <? extends Element> events)
      throws TDOMException
  {
    if (lookahead(events, false)) {
      return semiparse(events);
    } else {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator <? extends Element> events,
                           boolean strict)
  {
    // An exhausted iterator is no match. Otherwise the first element is peeked by tag index
    // without consuming it.
    if (!events.hasNext()) { return false; }
    final Element candidate = events.lookahead(0);
    if (candidate.getTagIndex() == TAG_INDEX) { return true; }
    return false;
  }

  static Element_gotoInstruction semiparse(LookaheadIterator <? extends Element> events)
      throws TDOMException
  {
    // Unlike lookahead, an exhausted iterator or a different tag index throws. On a match, the
    // candidate itself is consumed and returned through a cast.
    if (!events.hasNext()) throw new TDOMException("expected <" + name
                                                   + ">, found end");
    final Element candidate = events.lookahead(0);
    if (candidate.getTagIndex() == TAG_INDEX) {
      return (Element_gotoInstruction)events.next();
    } else throw new TDOMException("expected <" + name + ">, found <"
                                   + candidate.getName() + ">");
  }

  @Override
  public void host(Visitor visitor)
  {
    // Passing this with its static type selects the visitor's overload for gotoInstruction.
    visitor.visit(this);
  }
  @Override
  public void identify(BaseMatcher visitor)
  {
    // Passing this with its static type selects the matcher's action overload for gotoInstruction.
    visitor.action(this);
  }
  /**
   * @return itself
   */
  public final Element_gotoInstruction checkRequiredAttrs()
  {
    // Performs no checks and returns this unchanged, so calls can be chained.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new info object on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name,
                                    Element_gotoInstruction.class);
  }
}
