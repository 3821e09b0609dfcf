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

/**
 * Typed element class for the element parenExpr.
 */
@User
public class Element_parenExpr extends Element_atomicExpr
	implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * Semiparsing recognizes this class only by this number, so it must stay equal to what
   * getTagIndex returns.
   */
  public final static int TAG_INDEX = 157;

  /**
   * Exactly one child expression. Every setter routes it through checkStrict.
   */
  Element_expr elem_1_expr;

  public final static String TAG_NAME = "parenExpr";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /**
   * The only element name used in this element class
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Constructor with typed arguments (not for 'leaf' element sorts)
   */
  public Element_parenExpr(Element_expr a_expr) {
    // The anonymous subclass in parse(SAXEventStream, ...) overrides initAttrs() to apply the
    // parsed attributes during this call.
    super(name);
    initAttrs();

    set(a_expr);
  }

  /**
   * Parsing constructor
   * 
   * @param element
   *          the DOM element to parse
   * @param extension
   * @throws TdomXmlException, TdomContentException
   *           if parsing fails
   */
  private Element_parenExpr(org.w3c.dom.Element element,
				 Extension extension,
				 TypedNode.ParseListener<Element> _listener)
      throws TdomContentException {
    super(element);

    // cm is needed for further processing of content in-order:
    ContentMapping cm = DTD.dtd.parseContent(element);

    // Takes exactly one expr child from the mapping.
    elem_1_expr = Element_expr.parse(cm, extension, _listener);
  }

  Element_parenExpr(ContentMapping cm, Extension extension,
			 TypedNode.ParseListener<Element> _listener)
      throws TdomContentException {
    // Shares the DOM parsing path with the private constructor.
    this(extractElement(cm), extension, _listener);
  }

  /*
   * Bottom constructors (based on the others only)
   */

  /**
   * Semiparsing constructor
   * 
   * @param _arg
   *          list of elements (or character sequences) to be matched to the
   *          element's content
   * @throws TdomXmlException, TdomContentException
   *           if semiparsing fails
   */
  @SafeVarargs
  public Element_parenExpr(Element... _arg) throws TdomContentException {
    // With cardinality 1 there is no empty constructor. A call with no arguments resolves here and
    // fails in semiparse with "found end".
    this(null, _arg);
  }

  /**
   * Semiparsing constructor (with attributes)
   * 
   * @param _attrs
   *          the attributes
   * @param _arg
   *          list of elements to be matched to the element's content
   * @throws TdomXmlException, TdomContentException
   *           if semiparsing fails
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_parenExpr(Attributes _attrs, Element... _arg)
      throws TdomContentException {
    super(name);
    if (_attrs != null) {
      initAttrs(_attrs);
    }
    initAttrs();

    LookaheadIterator<Element> _iter = new LookaheadIterator<Element>(_arg);

    // Exactly one expr is consumed. For (e1, e2), the check below fails naming e2.
    this.set(Element_expr.semiparse(_iter));

    if (_iter.hasNext()) {
      throw new TdomContentException(null, _iter.next().getName());
    }
  }

  /**
   * Sets the content of this element. Component expr:
   * cardinality is 1
   */
  public void set(Element_expr a_expr) {
    // The field name is passed for checkStrict's messages.
    elem_1_expr = checkStrict("elem_1_expr", a_expr);
  }

  /**
   * Serialization
   */
  public final void encode(EncodingOutputStream out, Extension extension)
      throws IOException {
    // Writes only the single child. decode reads it back with Element_expr.decode.
    elem_1_expr.encode(false, out, extension);
  }

  /**
   * Deserialization constructor (auxiliary)
   */
  static Element_parenExpr decode(DecodingInputStream in,
				       Extension extension) throws IOException, TdomContentException {
    // Builds through the typed constructor, so the decoded child passes checkStrict.
    return new Element_parenExpr(Element_expr.decode(in, extension));
  }

  // from abstract superclass TypedElement
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> seq) {
    // The snapshot always has exactly one entry.
    seq.add(elem_1_expr);
  }

  // from interface BaseMatchable
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  @User
  public Element_expr getElem_1_expr() {
    return elem_1_expr;
  }

  @User
  public Element_expr setElem_1_expr(Element_expr a_expr) {
    Element_expr old = getElem_1_expr();
    // If checkStrict throws, the old expression stays in place.
    elem_1_expr = checkStrict("newElem_1_expr", a_expr);
    return old;
  }

  /**
   * Parsing (auxiliary)
   */
  static Element_parenExpr parse(org.w3c.dom.Element e, Extension extension,
			 TypedNode.ParseListener<Element> _listener)
      throws TdomContentException {
    return new Element_parenExpr(e, extension, _listener);
  }

  /**
   * Parsing (interface)
   */
  static Element_parenExpr parse(ContentMapping cm, Extension extension,
			 TypedNode.ParseListener<Element> _listener) throws TdomContentException {
    return new Element_parenExpr(cm, extension, _listener);
  }

  /**
   * for generic typed methods
   * 
   * @return an object usable as actual key parameter in calls of generic
   *         typed methods such as TypedContent.parseStar, TypedNode.selectChild,
   *         TypedNode.selectDescendant, and variants thereof.
   */
  private static TypedContent.ParsingConstructor<? extends Element_parenExpr, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_parenExpr, Element, Extension, RuntimeException> getParseClosure() {
    // Lazy creation without synchronization. Concurrent first calls may each build an instance
    // that delegates the same way.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_parenExpr, Element, Extension, RuntimeException>() {
	public Element_parenExpr newInstance(ContentMapping cm, Extension p, TypedNode.ParseListener<Element> listener)
	    throws TdomContentException {
	  return Element_parenExpr.parse(cm, p, listener);
	}

	public Element_parenExpr newInstance(SAXEventStream s, Extension p, TypedNode.ParseListener<Element> listener)
	    throws TdomXmlException, TdomContentException {
	  return Element_parenExpr.parse(s, p, listener);
	}
      };
    }
    return parseClosure;
  }

  /**
   * for generic typed methods
   * 
   * @return an object usable as actual key parameter in calls of generic typed
   *         methods such as TypedContent.decodeStar, and variants thereof.
   */
  private static TypedContent.DecodingConstructor<? extends Element_parenExpr, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_parenExpr, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_parenExpr, Extension, RuntimeException>() {
	public Element_parenExpr newInstance(DecodingInputStream in, Extension extension)
	    throws IOException, TdomContentException {
	  return Element_parenExpr.decode(in, extension);
	}
      };
    }
    return decodeClosure;
  }

  /**
   * This method is used to initialize attribute fields when parsing a DOM
   * element.
   */
  @Override
  protected void initAttrs(/* org.xml.sax */Attributes attrs) {
    // no attributes
  }

  // parsing iterator components for elements with 'extend' attribute

  static Element_parenExpr[] parseStar(SAXEventStream sx, Extension p, TypedNode.ParseListener<Element> _listener)
      throws TdomXmlException, TdomContentException {
    ArrayList<Element_parenExpr> list = new ArrayList<Element_parenExpr>();
    // Zero or more. Stops at the first event that is not a parenExpr start tag.
    while (lookahead(sx, p, false)) {
      list.add(parse(sx, p, _listener));
    }
    return (Element_parenExpr[]) list
	.toArray(new Element_parenExpr[list.size()]);
  }

  static Element_parenExpr[] parsePlus(SAXEventStream sx, Extension p, TypedNode.ParseListener<Element> _listener)
      throws TdomXmlException, TdomContentException {
    ArrayList<Element_parenExpr> list = new ArrayList<Element_parenExpr>();
    // The first element is parsed without a lookahead, so a missing one is reported by parse
    // itself.
    do
      list.add(parse(sx, p, _listener));
    while (lookahead(sx, p, false));
    return (Element_parenExpr[]) list
	.toArray(new Element_parenExpr[list.size()]);
  }

  static Element_parenExpr parseOptional(SAXEventStream sx, Extension p, TypedNode.ParseListener<Element> _listener)
      throws TdomXmlException, TdomContentException {
    // Returns null when the next event is not a parenExpr start tag.
    return (lookahead(sx, p, false) ? parse(sx, p, _listener) : null);
  }

  /**
   * Matches by element name only. The extension and inherited arguments are unused.
   */
  static boolean lookahead(SAXEventStream sx, Extension p, boolean inherited) {
    if (sx.lookaheadStartElement(name))
      return true;
    return false;
  }

  /**
   * Parsing
   * 
   * @param sx
   *          the SAX event stream to parse from
   * @throws TdomXmlException, TdomContentException
   *           if parsing fails
   */
  public static Element_parenExpr parse(SAXEventStream sx, Extension p,
				TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException {
    // The span runs from the start tag to the start of the end tag.
    Location location1 = sx.getLocation();
    // required attributes:
    /* org.xml.sax */final Attributes attrs = matchStartElement(sx, name);

    // Exactly one expression is required between the tags. A second one makes matchEndElement
    // fail.
    Element_expr expr = Element_expr.parse(sx, p, _listener);

    // closing tag:
    Location location2=sx.getLocation();
    matchEndElement(sx, name);

    // The anonymous subclass carries the parsed attributes into initAttrs(), so the runtime class
    // differs from Element_parenExpr.
    Element_parenExpr parsed = new Element_parenExpr(expr) {
      @Override
      protected void initAttrs() {
	initAttrs(attrs);
      }
    };
    parsed.setLocation(location1, location2);
    // The child expression was reported during its own parse, before this parent.
    if (_listener != null)
      _listener.element(parsed);
    return parsed;
  }

  /*
   * SEMIPARSING - ITERIER WERDEN IN ArrayLists UMGEWANDELT
   */

  static Element_parenExpr[] semiparseStar(LookaheadIterator<? extends Element> _iter)
      throws TdomContentException {
    ArrayList<Element_parenExpr> _list = new ArrayList<Element_parenExpr>();
    while (lookahead(_iter, false)) {
      _list.add(semiparse(_iter));
    }
    return (Element_parenExpr[]) _list
	.toArray(new Element_parenExpr[_list.size()]);
  }

  static Element_parenExpr[] semiparsePlus(LookaheadIterator<? extends Element> _iter)
      throws TdomContentException {
    ArrayList<Element_parenExpr> _list = new ArrayList<Element_parenExpr>();
    do {
      // The first call is unguarded, so an absent element throws "expected <parenExpr>".
      _list.add(semiparse(_iter));
    } while (lookahead(_iter, false));
    return (Element_parenExpr[]) _list
	.toArray(new Element_parenExpr[_list.size()]);
  }

  @Opt
  static Element_parenExpr semiparseOptional(
	  LookaheadIterator<? extends Element> _iter) throws TdomContentException {
    if (lookahead(_iter, false))
      return semiparse(_iter);
    else
      return null;
  }

  /**
   * Matches by tag index, not by name. The inherited flag is unused.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> _iter, boolean inherited) {
    if (_iter.hasNext()) {
      Element lookahead = _iter.lookahead(0);
      if (lookahead.getTagIndex() == Element_parenExpr.TAG_INDEX) {
	return true;
      }
    }
    return false;
  }

  /**
   * Semiparsing
   */
  static Element_parenExpr semiparse(LookaheadIterator<? extends Element> _iter)
      throws TdomContentException {
    Element_parenExpr result;
    if (!_iter.hasNext())
      throw new TdomContentEndException(null);
    // Peeks before taking, so a mismatch throws without advancing the iterator.
    Element current = _iter.lookahead(0);
    if (current.getTagIndex() == Element_parenExpr.TAG_INDEX) {
      result = (Element_parenExpr) _iter.next();
    } else {
      throw new TdomContentException(null, current.getName());
    }
    return result;
  }

  // from interface Visitable<Visitor>:
  public void host(Visitor _v) {
    _v.visit(this);
  }

  // from interface Matchable<BaseMatcher>:
  public void identify(BaseMatcher _v) {
    _v.action(this);
  }

  /**
   * Returns this so calls can be chained, since there are no attributes to check.
   */
  public final Element_parenExpr checkRequiredAttrs() {
    // no required attributes
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_parenExpr.class);
  }


    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }
}
