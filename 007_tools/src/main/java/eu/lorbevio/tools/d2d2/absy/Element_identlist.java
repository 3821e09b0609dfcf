/*
 * Models an XML element named "identlist" that holds a sequence of ident children in the array
 * elems_1_ident. It can be built from child elements directly, from a DOM element broken down into
 * a content mapping, from a SAX stream, from a list of already built elements (semiparsing), or
 * from a decoding stream. The parse and semiparse paths collect the children with Element_ident's
 * one-or-more helpers, so an empty body is rejected there. The set and setElems_1_ident methods
 * clone the array they are given and check the copy with checkPlus, and the accessors read the
 * stored array. The static star, plus, optional and lookahead methods let an enclosing element
 * consume identlist occurrences.
 */
package eu.lorbevio.tools.d2d2.absy;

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
public class Element_identlist
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /* ===== TYPEDCLASS ===== */

  public static final int TAG_INDEX = 30;
  // ---- CHILDREN --------------

  Element_ident[] elems_1_ident;

  // ---- ELEMENTNAME -------

  /**
   * Tag name, as it appears in input and output XML; does <b>not</b> include
   * namespace prefix.
   */
  public final static String TAG_NAME = "identlist";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Qualified XML name.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /* ===== ZERO CONSTRUCTOR TEMPLATE ===== */

  private static final Element_ident[] ZERO_CONSTRUCTOR_ARG = new Element_ident[0];

  /* ===== CONSTRUCTORS ===== */

  public Element_identlist(Element_ident... elems_1_ident)
  {
    super(name);
    // initAttrs runs before set, so in the SAX parse's anonymous subclass the start-tag attributes
    // are applied first and the children are stored afterwards.
    initAttrs();
    set(elems_1_ident);
  }

  /**
   * DOM path: the DTD splits the node's children into a content mapping, from which at least one
   * ident is parsed. This path calls neither initAttrs() nor set(), so the array is stored without
   * the clone and checkPlus that set applies.
   */
  private Element_identlist(org.w3c.dom.Element node, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(node);
    // parsing constructor
    //
    // decompose to content map
    ContentMapping map = DTD.dtd.parseContent(node);
    //
    // make children
    elems_1_ident = TypedElement.parsePlus(Element_ident.getParseClosure(), map, ext, listener, Element_ident.class);
  }

  Element_identlist(ContentMapping offspring, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Unwraps the DOM element held by the content mapping and delegates to the DOM constructor.
    this(extractElement(offspring), ext, listener);
  }

  public Element_identlist()
  {
    // Passes the shared empty array; set clones it before checking, so the shared array itself is
    // never stored.
    this(ZERO_CONSTRUCTOR_ARG);
  }

  @SafeVarargs
  public Element_identlist(Element... content) throws TDOMException
  {
    // Null attributes mean only the no-argument initAttrs runs in the constructor below.
    this(null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_identlist(@Opt Attributes attrs, Element... content) throws TDOMException
  {
    super(name);
    if (attrs != null)
    {
      initAttrs(attrs);
    }
    initAttrs();
    // begin semiparsing construction
    LookaheadIterator<Element> input = new LookaheadIterator<>(content);
    // At least one ident must lead the content, because semiparsePlus calls semiparse first, and
    // semiparse throws on an empty input or on a different element.
    Element_ident[] children = Element_ident.semiparsePlus(input);
    // set children
    set(children);
    // Anything left after the run of idents is rejected; for example, two idents followed by
    // another element type fail with "expected end".
    if (input.hasNext())
    {
      throw new TDOMException("expected end, found <" + input.next().getName() + ">");
    }
  }

  public void set(Element_ident... elems_1_ident)
  {
    // Clones first so later changes to the caller's array do not reach this element, then checks
    // the copy under the label elems_1_ident.
    this.elems_1_ident = (Element_ident[]) checkPlus("elems_1_ident", elems_1_ident.clone());
  }

  /* ===== ENCODING ===== */

  @Override
  public final void encode(EncodingOutputStream enc, Extension ext) throws IOException
  {
    // Writes the child array with encodePlus; decode below reads it back with decodePlus using
    // Element_ident's decode closure.
    encodePlus(false, elems_1_ident, enc, ext);
  }

  static Element_identlist decode(DecodingInputStream dec, Extension ext) throws IOException
  {
    // The decoded array is cast and passed to the varargs constructor, so initAttrs and set run as
    // they do for a directly built list.
    Element_identlist result = new Element_identlist((Element_ident[]) decodePlus(Element_ident.getDecodeClosure(),
                                                                                  dec,
                                                                                  ext,
                                                                                  Element_ident.class));
    return result;
  }

  /* ===== SNAPSHOT ===== */

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> e)
  {
    // Adds each ident child element itself, in array order.
    for (Element_ident child : elems_1_ident)
    {
      e.add(child);
    }
  }

  /* ===== Element abstract methods ===== */

  @Override
  public final int getTagIndex()
  {
    // The lookahead and semiparse methods compare against this index to recognise an identlist.
    return TAG_INDEX;
  }

  /* ===== CHILD ACCESS ===== */

  @User
  public Element_ident[] getElems_1_ident()
  {
    // Returns the stored array itself, not a copy.
    return elems_1_ident;
  }

  @User
  public Element_ident getElem_1_ident(int index)
  {
    // An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
    return elems_1_ident[index];
  }

  public int countElems_1_ident()
  {
    return elems_1_ident.length;
  }

  @User
  public void visitElems_1_ident(Visitor v)
  {
    // Visits the children in array order, calling the visitor's overload for Element_ident on
    // each.
    for (int i = 0; i < elems_1_ident.length; i++)
    {
      v.visit(elems_1_ident[i]);
    }
  }

  @User
  public Element_ident setElem_1_ident(int index, Element_ident newValue)
  {
    // Reading the old value first makes a bad index throw before anything changes; the new value
    // passes through checkStrict before it replaces the old one.
    Element_ident oldValue = getElem_1_ident(index);
    elems_1_ident[index] = checkStrict("newElem_1_ident", newValue);
    return oldValue;
  }

  @User
  public Element_ident[] setElems_1_ident(Element_ident... newValue)
  {
    // Returns the previous array and stores a checked clone of the new one, as set does.
    Element_ident[] oldValue = elems_1_ident;
    elems_1_ident = (Element_ident[]) checkPlus("newElems_1_ident", newValue.clone());
    return oldValue;
  }

  /* ===== PARSING ===== */

  /** Parsing from native element */
  static Element_identlist parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                        throws TDOMException
  {
    Element_identlist result = new Element_identlist(e, ext, listener);
    return result;
  }

  /** Parsing from content mapping */
  static Element_identlist parse(ContentMapping offspring, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                          throws TDOMException
  {
    return new Element_identlist(offspring, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_identlist, Element, Extension> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_identlist, Element, Extension> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Created once on first request and cached; each newInstance forwards to the matching static
      // parse overload.
      parseClosure = new TypedContent.ParsingConstructor<Element_identlist, Element, Extension>()
      {
        @Override
        public Element_identlist newInstance(ContentMapping offspring, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                                      throws TDOMException
        {
          return Element_identlist.parse(offspring, ext, listener);
        }

        @Override
        public Element_identlist newInstance(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                                   throws TDOMException
        {
          return Element_identlist.parse(events, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_identlist, Extension> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_identlist, Extension> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Created once and cached; newInstance forwards to decode.
      decodeClosure = new TypedContent.DecodingConstructor<Element_identlist, Extension>()
      {
        @Override
        public Element_identlist newInstance(DecodingInputStream dec, Extension ext)
                                                                                    throws IOException
        {
          return Element_identlist.decode(dec, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty: this element declares no attributes, so any attributes passed in are ignored.
   */
  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  static Element_identlist[] parseStar(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                            throws TDOMException
  {
    ArrayList<Element_identlist> result = new ArrayList<>();
    // Zero or more: loops while the next SAX event is an identlist start tag, and returns an empty
    // array if there is none.
    while (lookahead(input, ext, false))
    {
      result.add(parse(input, ext, listener));
    }
    return result.toArray(new Element_identlist[result.size()]);
  }

  static Element_identlist[] parsePlus(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                           throws TDOMException
  {
    ArrayList<Element_identlist> result = new ArrayList<>();
    // One or more: the first parse runs without a lookahead check, so the first occurrence is
    // required.
    do
    {
      result.add(parse(input, ext, listener));
    }
    while (lookahead(input, ext, false));
    return result.toArray(new Element_identlist[result.size()]);
  }

  static Element_identlist parseOptional(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                              throws TDOMException
  {
    // Returns null when no identlist start tag comes next, and consumes nothing in that case.
    if (lookahead(input, ext, false))
    {
      return parse(input, ext, listener);
    }
    return null;
  }

  static boolean lookahead(SAXEventStream input, Extension ext, boolean optional)
  {
    // Only the tag name is compared; ext and optional are not used.
    if (input.lookaheadStartElement(name))
    {
      return true;
    }
    return false;
  }

  public static Element_identlist parse(SAXEventStream input, Extension ext, TypedNode.ParseListener<Element> listener)
                                                                                                            throws TDOMException
  {
    Location _startLoc_ = input.getLocation();
    final Attributes attrs = matchStartElement(input, name);
    // The body must hold one or more idents, because Element_ident.parsePlus parses the first one
    // unconditionally.
    Element_ident[] _children_ = Element_ident.parsePlus(input, ext, listener);
    // The end location is read before the end tag is matched, so the span ends where the end tag
    // begins.
    Location _endLoc_ = input.getLocation();
    matchEndElement(input, name);
    // The anonymous subclass applies the captured start-tag attributes when the constructor calls
    // initAttrs, which happens before set stores the children.
    Element_identlist result = new Element_identlist(_children_)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };

    result.setLocation(_startLoc_, _endLoc_);
    if (listener != null)
    {
      // The listener receives the element after its location is set.
      listener.element(result);
    }
    return result;
  }

  /* ===== SEMIPARSING ===== */

  static Element_identlist[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException
  {
    ArrayList<Element_identlist> result = new ArrayList<>();
    // Semiparsing counterpart of parseStar: it matches by tag index against elements that are
    // already built.
    while (lookahead(input, false))
    {
      result.add(semiparse(input));
    }
    return result.toArray(new Element_identlist[result.size()]);
  }

  static Element_identlist[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException
  {
    ArrayList<Element_identlist> result = new ArrayList<>();
    // The first element is required; semiparse throws if it is missing or is not an identlist.
    do
    {
      result.add(semiparse(input));
    }
    while (lookahead(input, false));
    return result.toArray(new Element_identlist[result.size()]);
  }

  static @Opt
  Element_identlist semiparseOptional(LookaheadIterator<? extends Element> input)
                                                                                 throws TDOMException
  {
    if (lookahead(input, false))
    {
      return semiparse(input);
    }
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> input, boolean optional)
  {
    // Peeks at the next element without consuming it, and returns false at the end of input.
    if (input.hasNext()
        && input.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    return false;
  }

  /**
   * Takes the next element from the input, which must be of this type.
   */
  static Element_identlist semiparse(LookaheadIterator<? extends Element> input) throws TDOMException
  {
    // check that there is another element waiting
    if (!input.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    // check that this element is of the expected type
    Element _element_ = input.lookahead(0);
    // The element is consumed only on a tag-index match; otherwise the input is left as it was and
    // the exception names the element that was found.
    if (_element_.getTagIndex() == TAG_INDEX)
    {
      // advance input
      return (Element_identlist) input.next();
    }
    else
    {
      throw new TDOMException("expected <" + name + ">, found <" + _element_.getName() + ">");
    }
  }

  /* ===== VISITOR ===== */

  @Override
  public void host(Visitor visitor)
  {
    // Passing this with static type Element_identlist makes Java select the visitor's overload for
    // this type.
    visitor.visit(this);
  }

  /* ===== MATCHING ===== */

  @Override
  public void identify(BaseMatcher translator)
  {
    // Same dispatch for the matcher, calling the action overload for this type.
    translator.action(this);
  }

  public final Element_identlist checkRequiredAttrs()
  {
    // There are no required attributes, so it returns this unchanged for chaining.
    return this; // nop
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the qualified name with this class for the DTD's element table.
    return new TypedDTD.ElementInfo(name, Element_identlist.class);
  }

}
