/*
 * Represents a besideOp element with no attributes and no content, and lets the typed-DOM runtime
 * build it from a DOM element, a content mapping, a SAX event stream, a list of already built
 * elements or a binary stream. Lookahead tests the next SAX start tag by name, or the next built
 * element by TAG_INDEX, and the Star, Plus and Optional helpers loop on that test for
 * zero-or-more, one-or-more and at-most-one occurrences. The parse and decode closures are created
 * on first request and then reused. Encoding writes nothing and decoding reads nothing, since the
 * element carries no data.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

@eu.lorbevio.tools.tdom.doclet.User
@SuppressWarnings( { "unused", "cast" })
public class Element_besideOp extends Element_listOp implements
    eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
    eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

  //
  // FIELDS
  //

  public static final int TAG_INDEX = 42;


  public static final String TAG_NAME = "besideOp";


  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  // Used both to match SAX start and end tags and in the text of TDOMException messages.
  public static final eu.lorbevio.tools.util.NamespaceName name =
      new eu.lorbevio.tools.util.NamespaceName("besideOp");

  // Created lazily by getParseClosure and kept for all later calls; decodeClosure below follows
  // the same pattern with getDecodeClosure.
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_besideOp,Element,Extension, TDOMException> parseClosure;

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_besideOp,Extension, TdomContentException> decodeClosure;


  //
  // CONSTRUCTOR(S)
  //

  public Element_besideOp() {
    super(name);
    // The hook runs after the superclass is built, so a subclass such as the anonymous one in
    // parse(SAXEventStream) can apply its captured attributes at this point.
    initAttrs();
    set();
  }

  // Only hands the DOM element to the superclass; there is no content to read, and the extension
  // and listener go unused.
  private Element_besideOp(org.w3c.dom.Element from,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(from);
  }


  Element_besideOp(eu.lorbevio.tools.tdom.runtime.ContentMapping c,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // extractElement pulls the DOM element out of the mapping, and the DOM constructor does the
    // rest.
    this(extractElement(c),$extension,$parselistener);
  }

  @SafeVarargs
  public Element_besideOp(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... tmp) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Null attributes make the semiparsing constructor skip initAttrs(attributes) and run only the
    // no-argument hook.
    this((org.xml.sax.Attributes)null,tmp);
  }

  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_besideOp(org.xml.sax.Attributes attrs,eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... tmp) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(name);
    // Explicit attributes are applied before the no-argument hook, and only then are the supplied
    // children handed to semiparseEmpty, matching the empty content of this element.
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    semiparseEmpty(tmp);
    set();
  }


  //
  // SETTER

  public void set() {
  }


  //
  // ENCODE/DECODE
  //

  @Override
  public final void encode(final EncodingOutputStream o,final Extension $extension) throws java.io.IOException {
    // nothing to do
  }

  static Element_besideOp decode(final DecodingInputStream i,final Extension $extension) throws java.io.IOException, TdomContentException {
    // Reads nothing from the stream, mirroring encode, which writes nothing, so the stream
    // position stays where the caller left it.
    return (new Element_besideOp());
  }

  // Adds no entries to the list because this element has no children.
  @SuppressWarnings("unused")
  @Override
  public void __dumpElementSnapshot(final List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> _list) {
    // nothing to do
  }


  //
  // INTERFACE-TYPE TESTING
  //

  @Override
  public final int getTagIndex() {
    // Must stay equal to TAG_INDEX; lookahead and semiparse compare each element's tag index with
    // that constant, so a mismatch would make them reject every instance of this class.
    return 42;
  }

  //
  // FACTORY: PARSE
  //

  static Element_besideOp parse(final org.w3c.dom.Element e,final Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return (new Element_besideOp(e,$extension,$parselistener));
  }

  static Element_besideOp parse(eu.lorbevio.tools.tdom.runtime.ContentMapping c,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return (new Element_besideOp(c,$extension,$parselistener));
  }

  // Returns a factory whose two newInstance methods forward to the ContentMapping and SAX parse
  // methods; it is built on the first call, and later calls return the same object.
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_besideOp,Element,Extension, TDOMException> getParseClosure() {
    if (parseClosure == null)
      parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_besideOp,Element,Extension, TDOMException>() {
        public Element_besideOp newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping c,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return (parse(c,$extension,$parselistener));
        }

        @Override
        public Element_besideOp newInstance(SAXEventStream in,Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          return (parse(in,$extension,$parselistener));
        }
      };
    return (parseClosure);
  }

  // Same lazy pattern as getParseClosure, forwarding to decode.
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_besideOp,Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_besideOp,Extension, TdomContentException>() {
        public Element_besideOp newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream i,Extension $extension) throws java.io.IOException, TdomContentException {
          return (decode(i,$extension));
        }
      };
    return (decodeClosure);
  }

  // protected: hook for accessing attribute values by an outer class
  @Override
  protected void initAttrs(org.xml.sax.Attributes attrs) {
  }


  //
  // PARSING METHODS (bypassing intermediat DOM)
  //

  static Element_besideOp[] parseStar(final SAXEventStream in,final Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Collects zero or more consecutive besideOp elements and stops at the first start tag with
    // another name; when none match, the result is a zero-length array, not null.
    java.util.List<Element_besideOp> tmp = new java.util.ArrayList<Element_besideOp>();
    while (lookahead(in,$extension,false))
      tmp.add(parse(in,$extension,$parselistener));
    return (tmp.toArray(new Element_besideOp[tmp.size()]));
  }

  // The first element is parsed without a lookahead check, so the absence of even one is left to
  // matchStartElement in parse; later ones are taken only while lookahead matches.
  static Element_besideOp[] parsePlus(final SAXEventStream in,final Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.List<Element_besideOp> tmp = new java.util.ArrayList<Element_besideOp>();
    do
      tmp.add(parse(in,$extension,$parselistener));
    while (lookahead(in,$extension,false));
    return (tmp.toArray(new Element_besideOp[tmp.size()]));
  }

  static Element_besideOp parseOptional(final SAXEventStream in,final Extension $extension,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Returns null, not an empty element, when the next start tag is not besideOp.
    return ((lookahead(in,$extension,false))?(parse(in,$extension,$parselistener)):(null));
  }

  static boolean lookahead(final SAXEventStream in,final Extension $extension,boolean optional) {
    // Only the tag name is tested; the extension and the optional flag do not affect the answer.
    if (in.lookaheadStartElement(name))
      return (true);
    else
      return (false);
  }

  public static Element_besideOp parse(SAXEventStream in,final Extension $extension,final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> $parselistener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // The recorded span runs from before the start tag to just before the end tag is consumed;
    // with empty content that covers the start tag alone.
    final Location $location$from = in.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement(in,name);
    final Location $location$to = in.getLocation();
    matchEndElement(in,name);
    // An anonymous subclass overrides initAttrs() so that the default constructor's call to it
    // applies the parsed attributes; as a result, getClass() on the returned value is that
    // subclass, not Element_besideOp itself.
    final Element_besideOp value = new Element_besideOp() {
      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    value.setLocation($location$from,$location$to);
    // The listener, when present, is told only after the location has been set.
    if ($parselistener != null)
      $parselistener.element(value);
    return (value);
  }


  //
  // SEMIPARSING METHODS
  //

  static Element_besideOp[] semiparseStar(LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Works on elements that are already built: leading besideOp elements are taken from the
    // iterator, and anything else is left in place for the caller.
    java.util.List<Element_besideOp> tmp = new java.util.ArrayList<Element_besideOp>();
    while (lookahead(in,false))
      tmp.add(semiparse(in));
    return (tmp.toArray(new Element_besideOp[tmp.size()]));
  }

  static Element_besideOp[] semiparsePlus(LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // The first element is taken through semiparse unconditionally, which throws at end of input
    // or on another tag.
    java.util.List<Element_besideOp> tmp = new java.util.ArrayList<Element_besideOp>();
    do
      tmp.add(semiparse(in));
    while (lookahead(in,false));
    return (tmp.toArray(new Element_besideOp[tmp.size()]));
  }

  @eu.lorbevio.tools.annotations.Opt static Element_besideOp semiparseOptional(LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return ((lookahead(in,false))?(semiparse(in)):(null));
  }

  static boolean lookahead(LookaheadIterator<? extends Element> in,@SuppressWarnings("unused") boolean optional) {
    // Peeks without consuming; the answer is false at end of input or for any tag index other than
    // TAG_INDEX.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
      return (true);
    else
      return (false);
  }

  // Example: with [besideOp, block] remaining, the first call returns the besideOp and advances
  // the iterator; a second call throws a TDOMException naming both the expected and the found tag.
  static Element_besideOp semiparse(LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    if (!in.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element elem = in.lookahead(0);
    if (elem.getTagIndex() == TAG_INDEX)
      return ((Element_besideOp)in.next());
    else
      throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
  }


  //
  // OTHER METHOD(S)
  //

  @Override
  public void host(final Visitor mapper) {
    // Double dispatch: the call resolves to the visitor's overload for this class.
    mapper.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    // Same dispatch scheme for matchers, resolving to the action overload for this class.
    matcher.action(this);
  }


  // No attributes are declared, so there is nothing to check and the element is returned for
  // chaining.
  public final Element_besideOp checkRequiredAttrs() {
    return (this);
  }


  @User
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new info object on each call, pairing the element name with this class.
    return (new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,Element_besideOp.class));
  }



}
