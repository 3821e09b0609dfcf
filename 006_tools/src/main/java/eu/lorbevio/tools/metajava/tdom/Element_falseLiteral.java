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
public class Element_falseLiteral extends Element_booleanLiteral implements Visitable<Visitor>, Matchable<BaseMatcher> {
  public static final int TAG_INDEX = 167;


  // ======================================================
  // === Tag and attribute names
  // ======================================================
  public static final String TAG_NAME = "falseLiteral";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  // ======================================================
  // === Constructors
  // ======================================================

  /**
   * Constructs a new {@link Element_falseLiteral} element.
   */
  public Element_falseLiteral() {
    // The tag name goes to the superclass first. initAttrs() may be overridden by the anonymous
    // subclass in parse.
    super(name);
    initAttrs();
    set();
  }

  /**
   * Constructs a new {@link Element_falseLiteral} element from a given
   * {@link org.w3c.dom.Element}.
   */
  private Element_falseLiteral(org.w3c.dom.Element _e, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomContentException {
    // The DOM constructor reads no content. This element has no children and no attributes.
    super(_e);
  }

  /**
   * Constructs a new {@link Element_falseLiteral} element from a given
   * {@link ContentMapping}. The tag name is matched.
   */
  Element_falseLiteral(ContentMapping _cm, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomContentException {
    this(extractElement(_cm), _extension, _listener);
  }

  /**
   * A null Attributes means only the content check and the no-argument initAttrs run.
   */
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public Element_falseLiteral(
    TypedSubstantial<Extension>... content )
    throws TdomXmlException, TdomContentException
  {
    this(null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public Element_falseLiteral(
    Attributes _attrs,
    TypedSubstantial<Extension>... content )
    throws TdomXmlException, TdomContentException
  {
    super(name);
    if (_attrs != null)
      initAttrs(_attrs);
    initAttrs();
    // semiparseEmpty checks that no content was given. Any child passed to this element is
    // rejected.
    semiparseEmpty(content);
    set();
  }

  // ======================================================
  // === Specific mutators
  // ======================================================



  /**
   * Sets the content of the {@code falseLiteral} element.
   */
  public void set(
  )
  {
  }



  // ======================================================
  // === Encoding
  // ======================================================

  @Override
  public final void encode(EncodingOutputStream _eos, Extension _extension) throws java.io.IOException 
  {
  }

  /**
   * Encode writes nothing, so decode reads nothing and just builds an empty element.
   */
  static Element_falseLiteral decode(DecodingInputStream _dis, Extension _extension) throws java.io.IOException, TdomContentException
  {
      return new Element_falseLiteral();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _contentList) 
  {
  }

  // ======================================================
  // === Get, set, visit, etc. for given content-children
  // ======================================================
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }


  // ======================================================
  // === Parsing
  // ======================================================

  /** Constructs an {@link Element_falseLiteral} from an {@link org.w3c.dom.Element}. */
  static Element_falseLiteral parse(
      org.w3c.dom.Element e,
      Extension _context,
      TypedNode.ParseListener<Element> _listener
      )
      throws TdomContentException {
    return new Element_falseLiteral(e, _context, _listener);
  }

  /**
   * Constructs an {@link Element_falseLiteral} from a {@link ContentMapping}.
   */
  static Element_falseLiteral parse(
      ContentMapping cm,
      Extension _context,
      TypedNode.ParseListener<Element> _listener
      )
      throws TdomContentException {
    return new Element_falseLiteral(cm, _context, _listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_falseLiteral,Element,Extension, RuntimeException> parseClosure;

  /**
   * Returns a {@link TypedContent.ParsingConstructor} to construct an
   * {@link Element_falseLiteral} from a {@link org.w3c.dom.Element}.
   */
  static TypedContent.ParsingConstructor<? extends Element_falseLiteral,Element,Extension, RuntimeException> getParseClosure() {
    // Lazy, unsynchronised creation. A race only builds equivalent closures.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_falseLiteral,Element,Extension, RuntimeException>() {
        @Override
        public Element_falseLiteral newInstance(
            ContentMapping _cm,
            Extension _context,
            TypedNode.ParseListener<Element> _listener
            )
            throws TdomContentException {
          return Element_falseLiteral.parse(_cm, _context, _listener);
        }

        @Override
        public Element_falseLiteral newInstance(
            SAXEventStream _cm,
            Extension _context,
            TypedNode.ParseListener<Element> _listener
            )
            throws TdomXmlException, TdomContentException {
          return Element_falseLiteral.parse(_cm, _context, _listener);
        }

      };
    return parseClosure;
  }

  /**
   * Returns a {@link TypedContent.DecodingConstructor} to construct an
   * {@link Element_falseLiteral} from an
   * {@link eu.lorbevio.tools.tdom.runtime.DecodingInputStream}.
   */
  private static TypedContent.DecodingConstructor<? extends Element_falseLiteral,Extension, RuntimeException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_falseLiteral,Extension, RuntimeException> getDecodeClosure()
  {
    // Created lazily on first use, the same way as parseClosure.
    if (decodeClosure == null)
        decodeClosure = new TypedContent.DecodingConstructor<Element_falseLiteral,Extension, RuntimeException>() 
        {
            @Override
            public Element_falseLiteral newInstance(DecodingInputStream _dis, Extension _extension) throws java.io.IOException, TdomContentException
            {
                return Element_falseLiteral.decode(_dis, _extension);
            }            
        };
    return decodeClosure;
  }

  /** This element has no attributes to initialize. */
  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  @Override
protected void initAttrs(Attributes _attrs)  {
  }

  /** Parses any number of {@code falseLiteral} elements. */
  static Element_falseLiteral[] parseStar(
      SAXEventStream xes,
      Extension _context,
      TypedNode.ParseListener<Element> _listener )
      throws TdomXmlException, TdomContentException {
    final ArrayList<Element_falseLiteral> l = new ArrayList<Element_falseLiteral>();
    while (lookahead(xes, _context, false))
      l.add(parse(xes, _context, _listener));
    return l.toArray(new Element_falseLiteral[l.size()]);
  }

  /** Parses at least one {@code falseLiteral} element. */
  static Element_falseLiteral[] parsePlus(
      SAXEventStream xes,
      Extension _context,
      TypedNode.ParseListener<Element> _listener )
      throws TdomXmlException, TdomContentException {
    final ArrayList<Element_falseLiteral> l = new ArrayList<Element_falseLiteral>();
    // The body runs before the lookahead, so at least one falseLiteral must be present or parse
    // throws.
    do {
      l.add(parse(xes, _context, _listener));
    } while (lookahead(xes, _context, false));
    return l.toArray(new Element_falseLiteral[l.size()]);
  }

  /** Parses an optional {@code falseLiteral} element. */
  static Element_falseLiteral parseOptional(
      SAXEventStream xes,
      Extension _context,
      TypedNode.ParseListener<Element> _listener )
      throws TdomXmlException, TdomContentException {
    if (lookahead(xes, _context, false))
      return parse(xes, _context, _listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream xes, Extension _context, boolean ignoreErrors)
  {
    // Only the tag name is checked. _context and ignoreErrors are not used.
    if (xes.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  /**
   * Parses a mandatory {@code falseLiteral} element from a {@link SAXEventStream}.
   */
  public static Element_falseLiteral parse(
      SAXEventStream xes,
      Extension context,
      TypedNode.ParseListener<Element> listener )
      throws TdomXmlException, TdomContentException {
    Location startLocation = xes.getLocation();
    final Attributes _attrs = matchStartElement(xes, name);
    // There is no content between the tags, so the start and end locations both come from the
    // stream before the end tag.
    Location endLocation = xes.getLocation();
    matchEndElement(xes, name);
    // An anonymous subclass lets the constructor's initAttrs() apply the parsed attributes.
    final Element_falseLiteral ret= new Element_falseLiteral() {
      @Override
      protected void initAttrs() 
      {
          initAttrs(_attrs);
      }
    };
    ret.setLocation(startLocation, endLocation);
    // The listener is told only once the element has its location.
    if (listener!= null)
      listener.element(ret);
    return ret;
  }

  // ======================================================
  // === Semi-Parsing
  // ======================================================

  /**
   * Semi-parses any number of {@link Element_falseLiteral} elements from a stream of
   * {@link org.w3c.dom.Element}s. This is an internal method to allow
   * semi-parsing constructors of parent elements.
   */
  static Element_falseLiteral[] semiparseStar(LookaheadIterator<? extends Element> content) throws TdomContentException
  {
    final ArrayList<Element_falseLiteral> l = new ArrayList<Element_falseLiteral>();
    while (lookahead(content, false))
        l.add(semiparse(content));
    return l.toArray(new Element_falseLiteral[l.size()]);
  }

  /**
   * Semi-parses at least one {@link Element_falseLiteral} element from a stream of
   * {@link org.w3c.dom.Element}s. This is an internal method to allow
   * semi-parsing constructors of parent elements.
   */
  static Element_falseLiteral[] semiparsePlus(LookaheadIterator<? extends Element> content) throws TdomContentException
  {
    final ArrayList<Element_falseLiteral> l = new ArrayList<Element_falseLiteral>();
    // The first element is taken without a lookahead, so an empty or mismatched iterator makes
    // semiparse throw.
    do
      l.add(semiparse(content));
    while (lookahead(content, false));
    return l.toArray(new Element_falseLiteral[l.size()]);
  }

  /**
   * Semi-parses an optional ({@code null} if not present) {@link Element_falseLiteral}
   * element from a stream of {@link org.w3c.dom.Element}s. This is an internal
   * method to allow semi-parsing constructors of parent elements.
   */
  @Opt
  static Element_falseLiteral semiparseOptional(LookaheadIterator<? extends Element> content) throws TdomContentException
  {
    if (lookahead(content, false))
      return semiparse(content);
    else
      return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> content, boolean ignoreErrors)
  {
    // hasNext guards lookahead(0) against an exhausted iterator.
    if (content.hasNext()  &&  content.lookahead(0).getTagIndex() == TAG_INDEX)
        return true;
    else
      return false;
  }

  /**
   * Semi-parses a single {@link Element_falseLiteral} element from a stream of
   * {@link org.w3c.dom.Element}s. This is an internal method to allow
   * semi-parsing constructors of parent elements.
   */
  static Element_falseLiteral semiparse(LookaheadIterator<? extends Element> content) throws TdomContentException
  {
    if (!content.hasNext())
        throw new TdomContentEndException(null);
    
    final Element current = content.lookahead(0);
    final Element_falseLiteral ret;        
    // Matching is by tag index only. An element whose tag index is 167 is assumed to be this class
    // when cast.
    if (current.getTagIndex() == Element_falseLiteral.TAG_INDEX)
      ret = (Element_falseLiteral) content.next();
    else
        throw new TdomContentException(null, current.getName());
    
    return ret;
  }

  // ======================================================
  // === Visitability
  // ======================================================

  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  // ======================================================
  // === Matching
  // ======================================================

  @Override
  public void identify(BaseMatcher m) {
    m.action(this);
  }

  // ======================================================
  // === Required Attributes
  // ======================================================
  public final Element_falseLiteral checkRequiredAttrs() {
    return this;
  }

  // ======================================================
  // === Interface information
  // ======================================================

  /**
   * Returns a {@link TypedDTD.ElementInfo} object related to the
   * {@link Element_falseLiteral} class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A new info object is built on every call.
    return new TypedDTD.ElementInfo(name, Element_falseLiteral.class);
  }

}
