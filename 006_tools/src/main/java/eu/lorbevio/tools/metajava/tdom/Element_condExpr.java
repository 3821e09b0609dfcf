/*
 * Models a typed XML element named condExpr whose content is one required sorExpr child followed
 * by an optional Seq_1 group that holds an expr and a nested condExpr, so conditions can chain
 * recursively. Instances come from direct construction, from a W3C DOM element via a
 * ContentMapping, from a SAX event stream driven by lookahead, from a flat array of already-built
 * child elements (semiparsing), or from a binary stream written by encode. Every path fills the
 * same two slots in the same order, sorExpr first and then the optional group. Parse and decode
 * closures are created on first request and cached in static fields so generic helpers can build
 * instances of this type.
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
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element type for condExpr; Seq_1 refers back to this class, so a chain such as sorExpr expr
 * sorExpr expr sorExpr is held as nested condExpr objects, each owning at most one Seq_1.
 */
@User
public class Element_condExpr extends
                              Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex and compared against it during semiparsing lookahead, so it must
   * differ from the index of every other element type that can appear among the same children.
   */
  public static final int TAG_INDEX  = 110;
  /**
   * Slot elem_1_sorExpr.
   */
  Element_sorExpr         elem_1_sorExpr;

  /**
   * Slot seq_1.
   */
  Seq_1                   seq_1;

  /**
   * Also used to build the static NamespaceName that the SAX lookahead and
   * matchStartElement/matchEndElement compare against.
   */
  public static final String TAG_NAME    = "condExpr";
  static final String namespaceURI = "";
  static final String prefix   = "";
  static final String localName = "";

  /**
   * Optional group inside condExpr with two required slots, an expr followed by a nested condExpr;
   * it is a subtree rather than an element, so it has no tag of its own and its children sit
   * directly in the parent's content.
   */
  @User
  public static class Seq_1 extends
                            TypedSubtree<Extension> implements
    Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Slot elem_1_expr.
     */
    Element_expr    elem_1_expr;
    /**
     * Slot elem_1_condExpr.
     */
    Element_condExpr elem_1_condExpr;

    /**
     * Public constructor; both arguments go through checkStrict in set, unlike the parent's seq_1
     * slot, which may be left null.
     */
    @User
    public Seq_1(Element_expr elem_1_expr, Element_condExpr elem_1_condExpr)
    {
      set(elem_1_expr, elem_1_condExpr);
    }

    /**
     * DOM-path constructor: the mapping lists the group's child elements in content order, so
     * index 0 is the expr and index 1 the nested condExpr.
     */
    Seq_1(ContentMapping mapping, Extension ext,
          TypedNode.ParseListener<Element> listener)
      throws TdomContentException
    {
      // The counter is advanced after each read, so swapping the two assignments would hand each
      // parser the wrong DOM element.
      int i = 0;
      this.elem_1_expr    = Element_expr.parse(mapping.getElem(i++), ext, listener);
      this.elem_1_condExpr = Element_condExpr.parse(mapping.getElem(i++), ext, listener);
    }

    /**
     * Replaces both slots at once, applying checkStrict to each value with its slot name.
     */
    public void set(Element_expr elem_1_expr, Element_condExpr elem_1_condExpr)
    {
      this.elem_1_expr    = checkStrict("elem_1_expr", elem_1_expr);
      this.elem_1_condExpr = checkStrict("elem_1_condExpr", elem_1_condExpr);
    }

    /**
     * Writes expr then condExpr; decode reads them back in exactly this order, so the two methods
     * must change together.
     */
    public final void encode(EncodingOutputStream o, Extension ext)
      throws java.io.IOException
    {
      this.elem_1_expr.encode(false, o, ext);
      this.elem_1_condExpr.encode(false, o, ext);
    }

    /**
     * Java evaluates constructor arguments left to right, so the expr is read from the stream
     * before the nested condExpr, matching encode.
     */
    static Seq_1 decode(DecodingInputStream i,
                                        Extension ext) throws java.io.IOException, TdomContentException
    {
      return new Seq_1(Element_expr.decode(i, ext),
                              Element_condExpr.decode(i, ext));
    }

    /**
     * Adds the group's two children to the caller's list, which lets the parent's snapshot contain
     * them flat rather than as one nested entry.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(this.elem_1_expr);
      list.add(this.elem_1_condExpr);
    }

    /**
     * Entry point used by the parse closure for the DOM path; it only delegates to the mapping
     * constructor.
     */
    static Seq_1 parse(ContentMapping mapping,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener)
      throws TdomContentException
    {
      return new Seq_1(mapping, ext, listener);
    }

    /**
     * Back-end for <code>getParseClosure()</code>.
     */
    private static TypedContent.ParsingConstructor<? extends Seq_1,
                                                   Element,
                                                   Extension, RuntimeException> parseClosure;
    /**
     * Back-end for <code>getDecodeClosure()</code>.
     */
    private static TypedContent.DecodingConstructor<? extends Seq_1,
                                                    Extension, RuntimeException> decodeClosure;

    /**
     * Getter for slot elem_1_expr.
     */
    @User
    public Element_expr getElem_1_expr()
    {
      return this.elem_1_expr;
    }

    /**
     * Setter for slot elem_1_expr.
     */
    @User
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
    {
      Element_expr oldElem_1_expr = getElem_1_expr();
      this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
      return oldElem_1_expr;
    }

    /**
     * Getter for slot elem_1_condExpr.
     */
    @User
    public Element_condExpr getElem_1_condExpr()
    {
      return this.elem_1_condExpr;
    }

    /**
     * Setter for slot elem_1_condExpr.
     */
    @User
    public Element_condExpr setElem_1_condExpr(Element_condExpr newElem_1_condExpr)
    {
      Element_condExpr oldElem_1_condExpr = getElem_1_condExpr();
      this.elem_1_condExpr = checkStrict("newElem_1_condExpr",
                                         newElem_1_condExpr);
      return oldElem_1_condExpr;
    }

    /**
     * Closure that creates an instance from parsing, which is specialized for
     * that type.
     */
    static TypedContent.ParsingConstructor<? extends Seq_1,
                                           Element,
                                           Extension, RuntimeException> getParseClosure()
    {
      // Built on first use and then reused for every later call; the closure offers both the
      // DOM-mapping and the SAX-stream way of parsing a Seq_1.
      if (Seq_1.parseClosure == null) {
        Seq_1.parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, RuntimeException>()
        {
          public Seq_1 newInstance(ContentMapping mapping, Extension ext,
                                                       TypedNode.ParseListener<Element> listener)
            throws TdomContentException
          {
            return Seq_1.parse(mapping, ext, listener);
          }

          public Seq_1 newInstance(SAXEventStream stream,
                                                       Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
          {
            return Seq_1.parse(stream, ext, listener);
          }
        };
      }
      return Seq_1.parseClosure;
    }

    /**
     * Closure that creates an instance from decoding, which is specialized for
     * that type.
     */
    static TypedContent.DecodingConstructor<? extends Seq_1,
                                            Extension, RuntimeException> getDecodeClosure()
    {
      // Same lazy caching as the parse closure; the parent's decode passes this closure to
      // decodeOptional.
      if (Seq_1.decodeClosure == null) {
        Seq_1.decodeClosure = new TypedContent.DecodingConstructor<Seq_1, Extension, RuntimeException>()
        {
          public Seq_1 newInstance(DecodingInputStream input,
                                                       Extension ext) throws java.io.IOException, TdomContentException
          {
            return Seq_1.decode(input, ext);
          }
        };
      }
      return Seq_1.decodeClosure;
    }

    /*---Methods for sequence <seq_1>.--------------------------------------*/
    // MULT: *
    static Seq_1[] parseStar(SAXEventStream stream,
                                                 Extension ext,
                                                 TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
    {
      // Zero or more groups: the loop stops at the first event that lookahead rejects, so an
      // absent group yields an empty array.
      ArrayList<Seq_1> list = new ArrayList<Seq_1>();
      while (lookahead(stream, ext, false))
        list.add(parse(stream, ext, listener));
      return list.toArray(new Seq_1[list.size()]);
    }

    // MULT: +
    static Seq_1[] parsePlus(SAXEventStream stream,
                                                 Extension ext,
                                                 TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
    {
      // One or more groups: the first parse happens without lookahead, so a missing group surfaces
      // as an error from the child parser instead of an empty array.
      ArrayList<Seq_1> list;
      list = new ArrayList<Seq_1>();
      do {
        list.add(parse(stream, ext, listener));
      } while (lookahead(stream, ext, false));
      return list.toArray(new Seq_1[list.size()]);
    }

    // MULT: ?
    static Seq_1 parseOptional(SAXEventStream stream,
                                                   Extension ext,
                                                   TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
    {
      // Returns null, not an empty group, when lookahead rejects the next event; the parent relies
      // on this null to mean the group is absent.
      return lookahead(stream, ext, false) ?
             parse(stream, ext, listener) : null;
    }

    // Lookahead for <seq_1>.
    static boolean lookahead(SAXEventStream s,
                             Extension ext,
                             boolean end_allowed)
    {
      // Check if end-element event is allowed here.
      if (end_allowed && // end allowed?
          s.lookaheadEndElement())
        return true;
      // The group is taken as present when the next event is accepted by the metaExpr or the
      // assExpr lookahead; any other start element leaves the group out.
      if (Element_metaExpr.lookahead(s, ext, false))
        return true;
      if (Element_assExpr.lookahead(s, ext, false))
        return true;
      return false;
    }

    /**
     * Parses the expr and then the nested condExpr from the stream; the nested parse recurses
     * through this class, so a long chain recurses once per link.
     */
    public static Seq_1 parse(SAXEventStream stream, Extension ext,
                              TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
    {
      Element_expr obj_0 = Element_expr.parse(stream, ext, listener);
      Element_condExpr obj_1 = Element_condExpr.parse(stream, ext, listener);
      return new Seq_1(obj_0, obj_1);
    }

    /*---Methods for sequence <seq_1>.--------------------------------------*/
    // MULT: *
    static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> iter)
      throws TdomContentException
    {
      // Semiparsing counterpart of parseStar, consuming from a list of already-built elements
      // instead of SAX events.
      ArrayList<Seq_1> list = new ArrayList<Seq_1>();
      while (lookahead(iter, false))
        list.add(semiparse(iter));
      return list.toArray(new Seq_1[list.size()]);
    }

    // MULT: +
    static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> iter)
      throws TdomContentException
    {
      ArrayList<Seq_1> list;
      list = new ArrayList<Seq_1>();
      // As with parsePlus, the first group is semiparsed unconditionally, so the iterator must
      // already be positioned on a group.
      do {
        list.add(semiparse(iter));
      } while (lookahead(iter, false));
      return list.toArray(new Seq_1[list.size()]);
    }

    // MULT: ?
    @Opt

    static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> iter)
      throws TdomContentException
    {
      // The outer semiparsing constructor calls this, so a null result means the children after
      // sorExpr did not start a group.
      return lookahead(iter, false) ?
             semiparse(iter) : null;
    }

    // Lookahead for <seq_1>.
    static boolean lookahead(LookaheadIterator<? extends Element> iter,
                             boolean end_allowed)
    {
      // Check if end-element event is allowed here.
      if (end_allowed && // end allowed?
          !iter.hasNext())
        return true;
      // Mirrors the SAX lookahead: when end_allowed is true an exhausted iterator counts as a
      // match, otherwise only metaExpr or assExpr lookahead can accept.
      if (Element_metaExpr.lookahead(iter, false))
        return true;
      if (Element_assExpr.lookahead(iter, false))
        return true;
      return false;
    }

    /**
     * Takes two consecutive elements from the iterator; for children [sorExpr, expr, condExpr]
     * after sorExpr is consumed it takes expr and then condExpr, each checked by its type's own
     * semiparse.
     */
    static Seq_1 semiparse(LookaheadIterator<? extends Element> iter)
      throws TdomContentException
    {
      Element_expr obj_0 = Element_expr.semiparse(iter);
      Element_condExpr obj_1 = Element_condExpr.semiparse(iter);
      return new Seq_1(obj_0, obj_1);
    }

    /**
     * Visitor double dispatch: passing this as Seq_1 selects the visitor's overload for the group.
     */
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Matcher double dispatch, choosing the action overload for Seq_1.
     */
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Name without namespace, shared by the constructors, the SAX lookahead and the start and end
   * matching in parse.
   */
  public static final NamespaceName name       = new NamespaceName(TAG_NAME);
  /**
   * Back-end for <code>getParseClosure()</code>.
   */
  private static TypedContent.ParsingConstructor<? extends Element_condExpr,
                                                 Element,
                                                 Extension, RuntimeException> parseClosure;
  /**
   * Back-end for <code>getDecodeClosure()</code>.
   */
  private static TypedContent.DecodingConstructor<? extends Element_condExpr,
                                                  Extension, RuntimeException> decodeClosure;

  /**
   * Constructor for a proxy element.
   */

  public Element_condExpr(Element_sorExpr elem_1_sorExpr, Seq_1 seq_1)
  {
    // initAttrs is called after the superclass is set up so that an anonymous subclass built in
    // parse can install its captured attributes before the content is set.
    super(name);
    initAttrs();
    set(elem_1_sorExpr, seq_1);
  }

  /**
   * Constructor for the PC specialization. If a specialization extends this
   * element, the given <code>dom</code> tree becomes its child tree.
   */
  private Element_condExpr(org.w3c.dom.Element dom, Extension ext,
                        TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    // Used only by the DOM path; the superclass keeps the DOM element, and the content is read
    // from the mapping that the DTD derives from it.
    super(dom);
    // The mapping orders children as the content model does: index 0 holds the sorExpr and index 1
    // the optional group's start.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int i = 0;
    this.elem_1_sorExpr = Element_sorExpr.parse(mapping.getElem(i++),
                                                           ext,
                                                           listener);
    // TypedElement.parseOptional uses the Seq_1 parse closure on the element at index 1, so the
    // group is rebuilt through the same static entry as every other DOM-parsed Seq_1.
    this.seq_1 = TypedElement.parseOptional(Seq_1.getParseClosure(),
                                                    mapping.getElem(i++), ext,
                                                    listener);
  }

  /**
   * Parsing constructor for an instance from the parser - <em>without
   * parsing-back check.</em>
   * 
   * @param listener may be null
   */
  Element_condExpr(ContentMapping mapping, Extension ext,
                TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    // Delegates to the private DOM constructor after extracting the DOM element from the mapping.
    this(extractElement(mapping), ext, listener);
  }

  /**
   * semiparsing constructor.
   */
  @SafeVarargs
  public Element_condExpr(Element... children)
    throws TdomContentException
  {
    // Shorthand for the attribute-taking semiparsing constructor with no attributes.
    this(null, children);
  }

  /**
   * semiparsing constructor.
   */
  @SafeVarargs
  @SemiparsingConstructor
  public Element_condExpr(Attributes attributes, Element... children)
    throws TdomContentException
  {
    // Semiparsing builds the element from children that already exist, in order: for [sorExpr] the
    // group is null; for [sorExpr, expr, condExpr] the group takes the last two, provided its
    // lookahead accepts the expr.
    super(name); // connect with stub
    // initialize attrs
    if (attributes != null)
      initAttrs(attributes);
    else ;
    // Runs even after the attribute-taking hook; both hooks are empty in this class, so they only
    // matter in subclasses that override them.
    initAttrs();
    // proceed with children
    LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(
                                                                               children);
    // Throws if the first child is missing (end exception) or is not a sorExpr (content exception
    // naming that child).
    Element_sorExpr obj_0 = Element_sorExpr.semiparse(iter);
    Seq_1 obj_1 = Seq_1.semiparseOptional(iter);
    set(obj_0, obj_1);
    // Any child left after the optional group is rejected with its name; for [sorExpr, X] where
    // the group lookahead rejects X, the group stays null and X causes this exception.
    if (iter.hasNext())
      throw new TdomContentException(null, iter.next().getName());
    else ;
  }

  /**
   * Set its content.
   */

  public void set(Element_sorExpr elem_1_sorExpr, Seq_1 seq_1)
  {
    // Only the required slot is checked here; the optional group may be null.
    this.elem_1_sorExpr = checkStrict("elem_1_sorExpr", elem_1_sorExpr);
    // A null group means the optional part is absent; encode and __dumpElementSnapshot both test
    // for it.
    this.seq_1 = seq_1; // external check done at inner slot
  }

  /**
   * Binary encoding. NOTE: modify with care!
   */
  public final void encode(EncodingOutputStream o, Extension ext)
    throws java.io.IOException
  {
    // The required sorExpr is written first, then the optional group via encodeOptional, which
    // must record its presence so decode can tell whether to read it.
    this.elem_1_sorExpr.encode(false, o, ext);
    encodeOptional(false, this.seq_1, o, ext);
  }

  /**
   * Binary decoding. NOTE: modify with care!
   */
  static Element_condExpr decode(DecodingInputStream i,
                                               Extension ext) throws java.io.IOException, TdomContentException
  {
    // Reads in the order encode wrote: sorExpr first, then decodeOptional with the cached Seq_1
    // decode closure; the cast narrows its result to Seq_1.
    return new Element_condExpr(Element_sorExpr.decode(i, ext),
                              (Seq_1) decodeOptional(Seq_1.getDecodeClosure(),
                                             i, ext));
  }

  /**
   * Collect the first level of substantial sub-nodes for comparison with text
   * table.
   */
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // The snapshot holds one entry when there is no group and three when there is one (sorExpr,
    // expr, condExpr), because the group adds its children directly.
    list.add(this.elem_1_sorExpr);
    if (this.seq_1 != null)
      this.seq_1.__dumpElementSnapshot(list);
    else
      ;
  }

  /**
   * Generated hook method for type unifier.
   */
  public final int getTagIndex()
  {
    // Lets generic code such as the semiparsing lookahead tell element types apart by index
    // instead of by class.
    return TAG_INDEX;
  }

  /**
   * Getter for slot elem_1_sorExpr.
   */
  @User
  public Element_sorExpr getElem_1_sorExpr()
  {
    return this.elem_1_sorExpr;
  }

  /**
   * Setter for slot elem_1_sorExpr.
   */
  @User
  public Element_sorExpr setElem_1_sorExpr(Element_sorExpr newElem_1_sorExpr)
  {
    // Returns the previous value so callers can restore or inspect it; the new value must pass
    // checkStrict.
    Element_sorExpr oldElem_1_sorExpr = getElem_1_sorExpr();
    this.elem_1_sorExpr = checkStrict("newElem_1_sorExpr", newElem_1_sorExpr);
    return oldElem_1_sorExpr;
  }

  /**
   * Test for optional seq_1
   */
  @User
  public boolean hasSeq_1()
  {
    // True exactly when the optional group is present, the same test encode and
    // __dumpElementSnapshot apply.
    return this.seq_1 != null;
  }

  /**
   * Getter for slot seq_1.
   */
  @User
  @Opt

  public Seq_1 getSeq_1()
  {
    return this.seq_1;
  }

  /**
   * Setter for slot seq_1.
   */
  @User
  public Seq_1 setSeq_1(Seq_1 newSeq_1)
  {
    Seq_1 oldSeq_1 = getSeq_1();
    // Unlike set, which stores the group as given, this setter passes the new group through
    // checkStrict.
    this.seq_1 = checkStrict("newSeq_1", newSeq_1);
    return oldSeq_1;
  }

  /**
   * Entry for the DOM path starting from a W3C element; the private constructor asks the DTD for
   * the content mapping.
   */
  static Element_condExpr parse(
                                           org.w3c.dom.Element dom,
                                           Extension ext,
                                           TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    return new Element_condExpr(dom, ext, listener);
  }

  static Element_condExpr parse(ContentMapping mapping,
                                             Extension ext,
                                             TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    return new Element_condExpr(mapping, ext, listener);
  }

  /**
   * Closure that creates an instance from parsing, which is specialized for
   * that type.
   */
  static TypedContent.ParsingConstructor<? extends Element_condExpr,
                                         Element,
                                         Extension, RuntimeException> getParseClosure()
  {
    // Created on first call and then cached; its two methods route mapping-based and stream-based
    // parsing to this class's static parse methods.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_condExpr, Element, Extension, RuntimeException>()
      {
        public Element_condExpr newInstance(ContentMapping mapping, Extension ext,
                                            TypedNode.ParseListener<Element> listener)
          throws TdomContentException
        {
          return Element_condExpr.parse(mapping, ext, listener);
        }

        public Element_condExpr newInstance(SAXEventStream stream, Extension ext,
                                            TypedNode.ParseListener<Element> listener)
          throws TdomXmlException, TdomContentException
        {
          return Element_condExpr.parse(stream, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Closure that creates an instance from decoding, which is specialized for
   * that type.
   */
  static TypedContent.DecodingConstructor<? extends Element_condExpr,
                                          Extension, RuntimeException> getDecodeClosure()
  {
    // Same lazy caching, exposing decode through the generic DecodingConstructor interface.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_condExpr, Extension, RuntimeException>()
      {
        public Element_condExpr newInstance(DecodingInputStream input, Extension ext)
          throws java.io.IOException, TdomContentException
        {
          return Element_condExpr.decode(input, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Initialize the fields corresponding with attributes.
   */
  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  /**
   * Empty here; the anonymous subclass in parse calls it with the start tag's attributes, and the
   * semiparsing constructor calls it when attributes are given.
   */
  protected void initAttrs(Attributes attrs)
  {}

  /*---Methods for parsing an element---------------------------------------*/

  static Element_condExpr[] parseStar(
                                                      SAXEventStream stream, Extension ext,
                                                      TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
  {
    // Zero or more consecutive condExpr elements; stops at the first start tag with another name
    // and may return an empty array.
    List<Element_condExpr> list = new ArrayList<Element_condExpr>();
    while (lookahead(stream, ext, false))
      list.add(parse(stream, ext, listener));
    return list.toArray(new Element_condExpr[list.size()]);
  }

  static Element_condExpr[] parsePlus(
                                                      SAXEventStream stream, Extension ext,
                                                      TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
  {
    List<Element_condExpr> list;
    list = new ArrayList<Element_condExpr>();
    // Parses at least one element without lookahead, so an absent first element fails inside
    // matchStartElement.
    do {
      list.add(parse(stream, ext, listener));
    } while (lookahead(stream, ext, false));
    return list.toArray(new Element_condExpr[list.size()]);
  }

  static Element_condExpr parseOptional(SAXEventStream stream,
                                                      Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
  {
    // Yields null rather than an error when the next event is not a condExpr start tag.
    return lookahead(stream, ext, false) ?
           parse(stream, ext, listener) : null;
  }

  /**
   * Check if the next parsing event shows an element of type
   * <code>Element_condExpr</code>.
   */
  static boolean lookahead(SAXEventStream s, Extension ext,
                           boolean end_allowed)
  {
    // Only the start tag name is compared; the element's content is validated later by parse.
    if (s.lookaheadStartElement(name))
      return true;
    return false;
  }

  /**
   * Create an instance connected to an in-stub element, which is extracted
   * from a <code>SAXEventStream</code>.
   * 
   * @param listener may be null
   * @throws TdomXmlException, TdomContentException
   */
  public static Element_condExpr parse(SAXEventStream stream,
                                                     Extension ext,
                                                     TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException
  {
    // Location before the start tag is consumed, recorded as the start of the element's span.
    Location l1 = stream.getLocation();
    final Attributes attrs = matchStartElement(stream, name);
    Element_sorExpr obj_0 = Element_sorExpr.parse(stream, ext,
                                                               listener);
    Element_condExpr.Seq_1 obj_1 = Element_condExpr.Seq_1.parseOptional(stream,
                                                                                ext,
                                                                                listener);
    // Taken before the end tag is matched, so the span ends where the end tag begins.
    Location l2 = stream.getLocation();
    matchEndElement(stream, name);
    // The anonymous subclass overrides initAttrs so that the constructor's call to it installs the
    // attributes captured from the start tag.
    Element_condExpr expr = new Element_condExpr(obj_0, obj_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }

    };
    // Locations are set before the listener runs, so a listener can already use the span.
    expr.setLocation(l1, l2);
    // Children are parsed with the same listener before this point, so a listener sees nested
    // elements before their parent; a null listener skips notification.
    if (listener != null)
      listener.element(expr);
    else
      ;
    return expr;
  }

  /*---Methods for parsing an element---------------------------------------*/

  static Element_condExpr[] semiparseStar(
                                                        LookaheadIterator<? extends Element> iter)
      throws TdomContentException
  {
    // Collects consecutive condExpr elements while the tag index matches, possibly none.
    List<Element_condExpr> list = new ArrayList<Element_condExpr>();
    while (lookahead(iter, false))
      list.add(semiparse(iter));
    return list.toArray(new Element_condExpr[list.size()]);
  }

  static Element_condExpr[] semiparsePlus(
                                                        LookaheadIterator<? extends Element> iter)
      throws TdomContentException
  {
    List<Element_condExpr> list = new ArrayList<Element_condExpr>();
    // Semiparses the first element without lookahead, so an empty iterator or a wrong first
    // element throws.
    do {
      list.add(semiparse(iter));
    } while (lookahead(iter, false));
    return list.toArray(new Element_condExpr[list.size()]);
  }

  @Opt
  static Element_condExpr semiparseOptional(
                                                          LookaheadIterator<? extends Element> iter)
      throws TdomContentException
  {
    // Returns null when the iterator is empty or its next element has another tag index.
    return lookahead(iter, false) ?
           semiparse(iter) : null;
  }

  /**
   * Check if the next parsing event shows an element of type
   * <code>Element_condExpr</code>.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iter,
                           boolean end_allowed)
  {
    // Peeks without consuming; the iterator advances only in semiparse.
    if (iter.hasNext()) {
      Element lah = iter.lookahead(0);
      if (lah.getTagIndex() == TAG_INDEX)
        return true;
      else
        ;
    } else
      ;
    return false;
  }

  /**
   * Create an instance from a LookaheadIterator
   * 
   * @param iter iterator which is advanced
   * @throws TdomContentException
   */
  static Element_condExpr semiparse(
                                                  LookaheadIterator<? extends Element> iter)
      throws TdomContentException
  {
    // An exhausted iterator is reported with the end exception, which distinguishes missing
    // content from a wrong element.
    if (!iter.hasNext())
      throw new TdomContentEndException(null);
    Element lah = iter.lookahead(0);
    // The tag index check makes the cast safe from class-cast failure; a mismatch throws with the
    // offending element's name and leaves it unconsumed.
    if (lah.getTagIndex() == TAG_INDEX) { // expected element
      Element_condExpr result = (Element_condExpr) iter.next();
      return result;
    } else
      throw new TdomContentException(null, lah.getName());
  }

  /**
   * Visitor double dispatch on the element type.
   */
  public void host(Visitor v)
  {
    v.visit(this);
  }

  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * Generated hook method for element-specific checker
   */
  public final Element_condExpr checkRequiredAttrs()
  {
    // The element declares no required attributes, so the check passes this instance through
    // unchanged.
    return this; // no required attributes
  }

  /**
   * Getter for the element info of this class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new info object on each call that pairs the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_condExpr.class);
  }
}
