/*
 * Models a continueStmt element, a statement node whose only content is an optional id child, and
 * converts it between several representations. Instances come from the value constructor, from a
 * W3C DOM element through the shared DTD content mapping, from a SAX event stream via parse, from
 * an already built element sequence via the semiparsing constructor, or from the binary form via
 * decode, which reads what encode writes. Lookahead methods test the next input by start-tag name
 * on a SAX stream or by tag index on an element iterator, and the Star, Plus and Optional variants
 * repeat on top of them. Parse and decode closures are created lazily and cached statically.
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

@User
public class Element_continueStmt
        extends Element_stmt
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Returned by getTagIndex; the iterator lookahead and semiparse recognise this element by
   * comparing tag indexes against it, not names.
   */
  public static final int TAG_INDEX = 231;

  /**
   * Optional content: null means the statement has no id child, which hasElem_1_id and the
   * snapshot both test for.
   */
  Element_id
    elem_1_id;


  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  /**
   * Receives the start-tag attributes on the semiparsing and SAX paths; nothing is stored because
   * this element handles no attributes.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }


  public static final String TAG_NAME = "continueStmt";
  static final String namespaceURI = "";
  static final String prefix       = "";
  static final String localName    = "";

  /**
   * Used to match the start and end tags on a SAX stream and to describe the element in
   * getInterfaceInfo.
   */
  public static final NamespaceName name
      = new NamespaceName(TAG_NAME);


  /** The cached *ParsingConstructor* for this element. */
  private static TypedContent.ParsingConstructor<? extends Element_continueStmt, Element, Extension, RuntimeException> parseClosure = null;

  /** The cached *DecodingConstructor* for this element. */
  private static TypedContent.DecodingConstructor<? extends Element_continueStmt, Extension, RuntimeException> decodeClosure = null;



  /**
   * Runs the attribute hook before storing content, so the anonymous subclass built in the SAX
   * parse can install its attributes; id goes through set unchecked, and null yields a statement
   * without an id.
   */
  public Element_continueStmt(Element_id id)
  {
    super(name);
    this.initAttrs();
    this.set(id);
  }

  /**
   * The DTD turns the DOM element's children into a content mapping, from which
   * TypedElement.parseOptional builds the id child using the id parse closure.
   */
  private Element_continueStmt(org.w3c.dom.Element                                element,
                               Extension                                          extension,
                               TypedNode.ParseListener<Element>                     parseListener)
    throws TdomContentException
  {
    super(element);
    ContentMapping mapping = DTD.dtd.parseContent(element);


    this.elem_1_id = TypedElement.parseOptional(Element_id.getParseClosure(), mapping, extension, parseListener);

  }

  /**
   * Pulls the DOM element out of the mapping and delegates to the private DOM constructor.
   */
  Element_continueStmt(final ContentMapping                                 mapping,
                       final Extension                                      extension,
                       final TypedNode.ParseListener<Element>                  parseListener)
    throws TdomContentException
  {
    this(extractElement(mapping), extension, parseListener);
  }


  /**
   * Same as the semiparsing constructor below with no attributes.
   */
  @SafeVarargs
  public Element_continueStmt(Element... contents)
    throws TdomContentException
  {
    this(null, contents);
  }


  /**
   * Given attributes are installed before the default hook runs, so only unset attributes get
   * defaults. The id is taken by Element_id.semiparseOptional from the front of the sequence; an
   * empty sequence gives a statement without an id.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_continueStmt(final Attributes attrs,
                              final Element... contents)
    throws TdomContentException
  {
    super(name);
    if (attrs != null)
      this.initAttrs(attrs);
    this.initAttrs(); // default initialization for those attributes not set beforehand
    LookaheadIterator<Element> it = new LookaheadIterator<Element>(contents);
    this.set(Element_id.semiparseOptional(it));

    // Every element must be consumed: if the optional id took the first of two ids, the second
    // remains here and the exception names it.
    if (it.hasNext())
    {
      final Element next = it.next();
      throw new TdomContentException(null, next.getName());
    }
  }


  /** Sets the content, in the order in which it occurs. */
  public void set(Element_id id)
  {
    this.elem_1_id = id;
  }

  //##################################################################
  // Encoding
  //##################################################################

  @Override
  public final void encode(EncodingOutputStream stream, Extension config)
      throws IOException
  {
    // Writes only the optional id; decode reads the same sequence, so the two methods must change
    // together.
    this.encodeOptional(false,
            this.elem_1_id,
            stream,
            config);
  }



  /**
   * Reverses encode: decodeOptional with the id decode closure yields an id or null, which then
   * goes through the value constructor.
   */
  static Element_continueStmt decode(DecodingInputStream stream, Extension config)
    throws IOException, TdomContentException
  {
    return new Element_continueStmt(
      (Element_id) decodeOptional(
            Element_id.getDecodeClosure(),
            stream, config)
);
  }


  /**
   * Adds the children in content order, skipping an absent id, so the snapshot holds zero or one
   * entries.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
  {

    if (this.elem_1_id != null)
      out.add(this.elem_1_id);

  }
  /**
   * Lets iterator lookaheads of enclosing elements recognise this element without a type test.
   */
  @Override
  public final int getTagIndex() { return TAG_INDEX; }
  // ##################################################################
  // User accessors
  //
  // These methods are meant for direct external use by programmers.


  /** Accessor; returns {@code true} if the optional element is <b>not</b> {@code null}. */
  @User
  public boolean hasElem_1_id()
  {
    return this.elem_1_id != null;
  }

  /** Accessor; for an optional (0 or 1) element. */
  @User
  @Opt
  public Element_id getElem_1_id()
  {
    return this.elem_1_id;
  }
  /** Mutator; for an optional (0 or 1) element. Returns the previous value. */
  @User
  public Element_id setElem_1_id(Element_id newElem_1_id)
  {
    // Returns the previous id, possibly null; unlike set and the value constructor, the new value
    // passes through checkStrict before it is stored.
    Element_id oldE = this.getElem_1_id();
    this.elem_1_id = this.checkStrict("newElem_1_id", newElem_1_id);
    return oldE;
  }

  // ##################################################################
  // public core parsers

  // ------------------------------------------------------------------
  // X -> X[org.w3c.dom]

  /** Parse a *Continuestmt.* */
  static Element_continueStmt parse(org.w3c.dom.Element elem,
                              Extension ext,
                              TypedNode.ParseListener<Element>    listener)
      throws TdomContentException
  {
    return new Element_continueStmt(elem, ext, listener);
  }

  // ------------------------------------------------------------------
  // X -> X[ContentMapping]

  static Element_continueStmt parse(final ContentMapping content,
                              final Extension ext, 
                              final TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    return new Element_continueStmt(content, ext, listener);
  }

  // ------------------------------------------------------------------
  // FinalParsingConstructor
  static TypedContent.ParsingConstructor<? extends Element_continueStmt, Element, Extension, RuntimeException> getParseClosure()
  {
    // Created on first use and reused afterwards; the ContentMapping overload reaches the DOM
    // constructor, the SAX overload the stream parser.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_continueStmt, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_continueStmt newInstance(final ContentMapping part,
                                          final Extension ext,
                                          final TypedNode.ParseListener<Element>   listener)
            throws TdomContentException
        {
          return Element_continueStmt.parse(part, ext, listener);
        }

        @Override
        public Element_continueStmt newInstance(final SAXEventStream part,
                                          final Extension ext,
                                          final TypedNode.ParseListener<Element>   listener)
            throws TdomXmlException, TdomContentException
        {
          return Element_continueStmt.parse(part, ext, listener);
        }
      };
    return parseClosure;
  }

  // ------------------------------------------------------------------
  // FinalDecodingConstructor
  static TypedContent.DecodingConstructor<? extends Element_continueStmt, Extension, RuntimeException> getDecodeClosure()
  {
    // Created on first use and reused; each call decodes one element through decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_continueStmt, Extension, RuntimeException>()
      {
        @Override
        public Element_continueStmt newInstance(DecodingInputStream dis, Extension ext)
                throws IOException, TdomContentException
        {
          return Element_continueStmt.decode(dis, ext);
        }
      };
    return decodeClosure;
  }


  // ##################################################################
  // Parsers and Lookaheads

  // ------------------------------------------------------------------
  // parse[Star|Plus|Optional] for SAXEventStream


  static Element_continueStmt[] parseStar(SAXEventStream stream,
                                          Extension ext,
                                          TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // Collects elements while the next start tag matches, so a stream not starting with this
    // element yields an empty array.
    ArrayList<Element_continueStmt> r = new ArrayList<Element_continueStmt>();
    while (lookahead(stream, ext, false))
      r.add(parse(stream, ext, listener));
    return r.toArray(new Element_continueStmt[r.size()]);
  }


  static Element_continueStmt[] parsePlus(SAXEventStream stream,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_continueStmt> r = new ArrayList<Element_continueStmt>();
    // The first parse runs without a lookahead, so at least one element is consumed or parse
    // fails; more are taken while lookahead matches.
    do
    {
      r.add(parse(stream, ext, listener));
    } while (lookahead(stream, ext, false));
    return r.toArray(new Element_continueStmt[r.size()]);
  }


  /**
   * Parses a {@link Element_continueStmt} from the given {@link SAXEventStream},
   * or leaves the {@link SAXEventStream} unchanged and returns
   * {@code null} if there is no {@link Element_continueStmt} on the
   * current position.
   */
  static Element_continueStmt parseOptional(
          final SAXEventStream stream,
          final Extension ext,
          final TypedNode.ParseListener<Element> listener)
          throws TdomXmlException, TdomContentException
  {
    if (lookahead(stream, ext, false))
    {
      return parse(stream, ext, listener);
    } else
    {
      return null;
    }
  }


  // ------------------------------------------------------------------
  // Lookahead for SAXEventStream


  static boolean lookahead(final SAXEventStream stream,
                           final Extension ext,
                           boolean element_candidate)
  {

    // The answer depends only on whether the next start tag carries this element's name.
    if (stream.lookaheadStartElement(name))
      return true;

    return false;
  }

  // ------------------------------------------------------------------
  // Element_continueStmt for SAXEventStream


  public static Element_continueStmt parse(final SAXEventStream stream,
                                 final Extension ext,
                                 final TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // Taken before the start tag is matched so the recorded location begins at the element's
    // start.
    final Location locStart = stream.getLocation();

    // (1) Parse the attributes ...
    final Attributes attrs
        = matchStartElement(stream, name);

    // (2) Parse the content.

    final Element_id
      parse_1_id = Element_id.parseOptional(stream, ext, listener);

    // Recorded before matchEndElement consumes the end tag, so locStart and locEnd span from start
    // tag to end tag.
    final Location locEnd = stream.getLocation();
    matchEndElement(stream, name);

    // The anonymous subclass overrides the no-argument hook that the value constructor calls, so
    // the attributes captured from the start tag are installed during construction.
    final Element_continueStmt r
    = new Element_continueStmt(
      parse_1_id)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }

    };
    r.setLocation(locStart, locEnd);
    // The listener is optional and is told about this element only after the content parse calls
    // above returned, so anything they report arrives before the parent.
    if (listener != null)
      listener.element(r);
    return r;
  }

  // ------------------------------------------------------------------
  // semiparse[Star|Plus|Optional] for iterator of Elements


  static Element_continueStmt[] semiparseStar(LookaheadIterator<? extends Element> elements)
      throws TdomContentException
  {
    // Takes consecutive elements with this tag index; returns an empty array when the first one
    // differs or none remain.
    ArrayList<Element_continueStmt> r = new ArrayList<Element_continueStmt>();
    while (lookahead(elements, false))
      r.add(semiparse(elements));
    return r.toArray(new Element_continueStmt[r.size()]);
  }


  static Element_continueStmt[] semiparsePlus(LookaheadIterator<? extends Element> elements)
      throws TdomContentException
  {
    ArrayList<Element_continueStmt> r = new ArrayList<Element_continueStmt>();
    // The first semiparse is unconditional, so an empty or mismatching sequence throws rather than
    // returning an empty array.
    do
    {
      r.add(semiparse(elements));
    } while (lookahead(elements, false));
    return r.toArray(new Element_continueStmt[r.size()]);
  }


  @Opt
  static Element_continueStmt semiparseOptional(
          final LookaheadIterator<? extends Element> elements)
          throws TdomContentException
  {
    if (lookahead(elements, false))
    {
      return semiparse(elements);
    } else
    {
      return null;
    }
  }


  // ------------------------------------------------------------------
  // Lookahead for iterator of Elements


  static boolean lookahead(LookaheadIterator<? extends Element> elements,
                           boolean element_candidate)
  {

    // An exhausted iterator yields false; otherwise only the tag index of the next element
    // decides.
    if (elements.hasNext() && (elements.lookahead(0).getTagIndex() == TAG_INDEX))
      return true;

    return false;
  }

  // ------------------------------------------------------------------
  // Element_continueStmt for iterator of Elements


  static Element_continueStmt semiparse(LookaheadIterator<? extends Element> elements)
      throws TdomContentException
  {
    // An exhausted iterator raises TdomContentEndException; a mismatching element raises
    // TdomContentException with its name and next is not called on it.
    if (!elements.hasNext())
      throw new TdomContentEndException(null);
    final Element next = elements.lookahead(0);
    // The tag index check is what makes this cast valid.
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_continueStmt) elements.next();
    else
      throw new TdomContentException(null, next.getName());
  }

  // ##################################################################
  // identification and matching

  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the visitor overload for this class is picked at compile time here.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher)
  {
    // Same double dispatch for matchers.
    matcher.action(this);
  }


  // ##################################################################
  // validation
  //
  // This element declares no required attributes.

  public final Element_continueStmt checkRequiredAttrs()
  {


    // Nothing to check, so it returns this for call chaining.
    return this;
  }

  /** Information about this element of the DTD. */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_continueStmt.class);
  }

}
