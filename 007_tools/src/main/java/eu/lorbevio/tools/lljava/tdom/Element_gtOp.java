/*
 * Models gtOp, an Element_cmpOp whose content model is EMPTY, so an instance holds no children.
 * Parsing from a DOM element, a SAX event stream, a list of typed candidates or a binary stream
 * all yield the same childless object, differing only in attributes and source location. Encode
 * writes nothing and decode reads nothing. The repeat and optional helpers wrap parse and
 * semiparse behind a lookahead on the start tag name or on TAG_INDEX. Host and identify pass the
 * element to visitors and matchers.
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
 * <code>&lt;gtOp></code>.
 * <p>
 * For details see
 * {@link TypedNode}, {@link TypedDTD}.
 * <p>
 * Content model:
 * 
 * <pre><code>
 * EMPTY
 * </code></pre>
 * 
 */
@SuppressWarnings("javadoc")
@User
public class Element_gtOp
  extends Element_cmpOp
  implements Visitable <Visitor>, Matchable <BaseMatcher> {

  /**
   * Compared with getTagIndex() of candidates in lookahead and semiparse, so gtOp elements already
   * in a typed tree are recognized by this number.
   */
  public final static int TAG_INDEX = 80;

  public final static String TAG_NAME = "gtOp";
  final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * initAttrs() runs before the empty set(); it is the hook that parse(SAXEventStream) overrides
   * to apply start-tag attributes.
   */
  public Element_gtOp()
  {
    super(name);
    initAttrs();
    this.set();
  }

  private Element_gtOp(org.w3c.dom.Element e,
                       Extension parentExtension,
                       TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    // Only the superclass reads the DOM element. With no content there is nothing to map, and the
    // extension and listener go unused here.
    super(e);
  }

  Element_gtOp(ContentMapping mapping,
               Extension parentExtension,
               TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    this(extractElement(mapping), parentExtension, listener);
  }
  @SafeVarargs
  public Element_gtOp(TypedSubstantial <Extension>... candidates)
      throws TDOMException
  {
    // Semiparses with no attributes.
    this(null, candidates);
  }

  @SafeVarargs
  @SemiparsingConstructor
  public Element_gtOp(@Opt Attributes attributes,
                      TypedSubstantial <Extension>... candidates)
      throws TDOMException
  {
    super(name);
    if (attributes != null) {
      this.initAttrs(attributes);
    }
    this.initAttrs();
    // Hands the candidates to semiparseEmpty before set(); here the candidates are typed as
    // TypedSubstantial rather than Element.
    semiparseEmpty(candidates);
    this.set();
  }

  /**
   * There are no children to store, so the body is empty; every constructor still calls it last.
   */
  public void set()
  {}

  /**
   * Writes nothing for the content; decode reads nothing back to match.
   */
  public final void encode(EncodingOutputStream stream,
                           Extension parentExtension)
      throws IOException
  {}

  static Element_gtOp decode(DecodingInputStream stream,
                             Extension parentExtension)
      throws IOException, TDOMException
  {
    // Consumes nothing from the stream and returns a fresh instance with no source location.
    return new Element_gtOp();
  }

  /**
   * Adds nothing to target, since the element has no children.
   */
  public void __dumpElementSnapshot(List <TypedSubstantial <Extension>> target)
  {}

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_gtOp parse(org.w3c.dom.Element e,
                            Extension parentExtension,
                            TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    return new Element_gtOp(e, parentExtension, listener);
  }
  static Element_gtOp parse(ContentMapping mapping,
                            Extension parentExtension,
                            TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    return new Element_gtOp(mapping, parentExtension, listener);
  }

  private static TypedContent.ParsingConstructor <? extends Element_gtOp, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor <? extends Element_gtOp, Element, Extension, TDOMException> getParseClosure()
  {
    // Built on the first call and reused afterwards; each overload forwards to the static parse
    // for the same kind of input.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor <Element_gtOp, Element, Extension, TDOMException>() {

        @Override
        public Element_gtOp newInstance(ContentMapping mapping,
                                        Extension parentExtension,
                                        TypedNode.ParseListener <Element> listener)
            throws TDOMException
        {
          return parse(mapping, parentExtension, listener);
        }

        @Override
        public Element_gtOp newInstance(SAXEventStream stream,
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
  private static TypedContent.DecodingConstructor <? extends Element_gtOp, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor <? extends Element_gtOp, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      // Built on the first call and reused afterwards; forwards to decode.
      decodeClosure = new TypedContent.DecodingConstructor <Element_gtOp, Extension, TDOMException>() {

        @Override
        public Element_gtOp newInstance(DecodingInputStream stream,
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

  static Element_gtOp[] parseStar(SAXEventStream events,
                                  Extension parentExtension,
                                  TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    ArrayList <Element_gtOp> list = new ArrayList <Element_gtOp>();
    // Zero or more: returns an empty array when the next start tag is not gtOp.
    while (lookahead(events, parentExtension, false)) {
      list.add(parse(events, parentExtension, listener));
    }
    return list.toArray(new Element_gtOp[list.size()]);
  }

  static Element_gtOp[] parsePlus(SAXEventStream events,
                                  Extension parentExtension,
                                  TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    ArrayList <Element_gtOp> list = new ArrayList <Element_gtOp>();
    // The first parse runs without a lookahead, so at least one gtOp is required.
    do {
      list.add(parse(events, parentExtension, listener));
    } while (lookahead(events, parentExtension, false));
    return list.toArray(new Element_gtOp[list.size()]);
  }

  static Element_gtOp parseOptional(SAXEventStream events,
                                    Extension parentExtension,
                                    TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    // A null result signals absence instead of an exception.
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

  public static Element_gtOp parse(SAXEventStream stream,
                                   Extension parentExtension,
                                   TypedNode.ParseListener <Element> listener)
      throws TDOMException
  {
    final Location location2, location3;
    // With no content, location3 is taken right after the start tag and before the end tag is
    // matched, so the span covers only the two tags.
    location2 = stream.getLocation();
    final Attributes attrs = matchStartElement(stream, name);
    location3 = stream.getLocation();
    matchEndElement(stream, name);
    // The anonymous subclass feeds the captured attributes to initAttrs(Attributes) when the
    // constructor calls initAttrs().
    Element_gtOp this_ = new Element_gtOp() {

      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    this_.setLocation(location2, location3);
    // The listener, when given, sees the element only after its location has been set.
    if (listener != null) listener.element(this_);
    return this_;
  }

  static Element_gtOp[] semiparseStar(LookaheadIterator <? extends Element> events)
      throws TDOMException
  {
    ArrayList <Element_gtOp> list = new ArrayList <Element_gtOp>();
    // Repeats semiparse while the next candidate's tag index equals TAG_INDEX.
    while (lookahead(events, false)) {
      list.add(semiparse(events));
    }
    return list.toArray(new Element_gtOp[list.size()]);
  }

  static Element_gtOp[] semiparsePlus(LookaheadIterator <? extends Element> events)
      throws TDOMException
  {
    ArrayList <Element_gtOp> list = new ArrayList <Element_gtOp>();
    do {
      list.add(semiparse(events));
    } while (lookahead(events, false));
    return list.toArray(new Element_gtOp[list.size()]);
  }

  @Opt
  static Element_gtOp semiparseOptional(LookaheadIterator <? extends Element> events)
      throws TDOMException
  {
    // Returns null when the next candidate is missing or is not a gtOp.
    if (lookahead(events, false)) {
      return semiparse(events);
    } else {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator <? extends Element> events,
                           boolean strict)
  {
    // Peeks without consuming anything: returns false for an exhausted iterator or for another tag
    // index.
    if (!events.hasNext()) { return false; }
    final Element candidate = events.lookahead(0);
    if (candidate.getTagIndex() == TAG_INDEX) { return true; }
    return false;
  }

  static Element_gtOp semiparse(LookaheadIterator <? extends Element> events)
      throws TDOMException
  {
    // Throws when the iterator is empty or the next candidate has another tag index. For example,
    // a gotoInstruction candidate reports 37, not 80, so the message names the tag that was found.
    if (!events.hasNext()) throw new TDOMException("expected <" + name
                                                   + ">, found end");
    final Element candidate = events.lookahead(0);
    if (candidate.getTagIndex() == TAG_INDEX) {
      return (Element_gtOp)events.next();
    } else throw new TDOMException("expected <" + name + ">, found <"
                                   + candidate.getName() + ">");
  }

  @Override
  public void host(Visitor visitor)
  {
    // Passing this with its static type selects the visitor's overload for gtOp.
    visitor.visit(this);
  }
  @Override
  public void identify(BaseMatcher visitor)
  {
    // Passing this with its static type selects the matcher's action overload for gtOp.
    visitor.action(this);
  }
  /**
   * @return itself
   */
  public final Element_gtOp checkRequiredAttrs()
  {
    // Performs no checks and returns this unchanged, so calls can be chained.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new info object on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name,
                                    Element_gtOp.class);
  }
}
