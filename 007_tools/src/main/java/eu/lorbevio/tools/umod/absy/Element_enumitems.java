package eu.lorbevio.tools.umod.absy;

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

/**
 * A node of type enumitems.
 * <p>
 * <b>DTD specification:</b><br/>{@code <!ELEMENT enumitems (enumitem+)>}
 * </p>
 */
@User
public class Element_enumitems
                                       extends Element
                                       implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  public static final int TAG_INDEX = 15;
  Element_enumitem[] elems_1_enumitem;
  public static final String TAG_NAME = "enumitems";
  /** Namespace URI */
  static final String namespaceURI = "";
  /** Namespace prefix */
  static final String prefix = "";
  /** Local name */
  static final String localName = "";
  /** Namespace name */
  public static final NamespaceName name = new NamespaceName("enumitems");

  /**
   * Copies the argument array through set, so later changes to the caller's array do not reach
   * this node; the DTD content model enumitem+ is enforced by checkPlus inside set.
   */
  public Element_enumitems(Element_enumitem... elems_1_enumitem)
  {
    super(name);
    initAttrs();
    set(elems_1_enumitem);
  }

  /**
   * DOM constructor: the DTD content mapping of the node is split into one or more enumitem
   * children; parsePlus fails on an empty mapping, matching the + in the content model.
   */
  private Element_enumitems(org.w3c.dom.Element node, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                     TDOMException
  {
    super(node);
    ContentMapping m = DTD.dtd.parseContent(node);
    this.elems_1_enumitem = TypedElement.parsePlus(Element_enumitem.getParseClosure(), m, ext, listener,
                                                   Element_enumitem.class);
  }

/**
 * Package-level entry from an enclosing element's content mapping; extractElement yields the DOM
 * node that the private constructor then parses.
 */
Element_enumitems(ContentMapping m, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
    this(extractElement(m), ext, listener);
  }

private static final Element_enumitem[] ZERO_CONSTRUCTOR_ARG = new Element_enumitem[0];

  /**
   * The no-argument form passes an empty array, so it reaches checkPlus with zero elements;
   * whether that is accepted depends on checkPlus, since enumitem+ demands at least one.
   */
  public Element_enumitems() {
    this(ZERO_CONSTRUCTOR_ARG);
  }

  @SafeVarargs
  public Element_enumitems(Element... content) throws TDOMException {
    this(null, content);
  }

  /**
   * Semiparsing constructor: builds the node from already constructed child elements in document
   * order, checking them against the content model instead of reading XML text.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_enumitems(@Opt Attributes atts, Element... content) throws TDOMException {
    super(Element_enumitems.name);
    // Attributes are applied first when given; initAttrs() runs afterwards in every case, which
    // lets the anonymous subclass built in the SAX parse override it.
    if (atts != null) {
      initAttrs(atts);
    }
    initAttrs();

    /*---------------------------------------------------------------------
     * content mapping
     *---------------------------------------------------------------------*/
    LookaheadIterator<Element> args = new LookaheadIterator<Element>(content);

    /*---------------------------------------------------------------------
     * mapping re-casting and final assignment
     *---------------------------------------------------------------------*/
    
    this.set(Element_enumitem.semiparsePlus(args));
    
    // Every argument must be consumed by the content model; a leftover element, for example a
    // second group after the enumitems, is rejected with its name in the message.
    if (args.hasNext()) {
      throw new TDOMException("expected end, found <"+args.next().getName()+">");
    }
  }  //constructor

  /**
   * Sets all fields of this instance. Arguments must be completely
   * initialized at the time of the call.
   */
  public void set(Element_enumitem... elems_1_enumitem)
  {
    // Clones before checking, so the field never aliases the caller's array; set(a) followed by
    // a[0] = x leaves this node unchanged.
    this.elems_1_enumitem = this.checkPlus("elems_1_enumitem", elems_1_enumitem.clone());
  } 
  
  /**
   * Binary encoding of the content nodes to the stream.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Writes only the content; the start tag is handled by the caller, mirroring decode, which
    // assumes the tag was already read.
    encodePlus(false, this.elems_1_enumitem, out, ext);
  }  //encode
  
  /**
   * Binary decoding of the content nodes. Decoding of the start tag
   * is not included, the method assumes that it has been processed already.
   */
  static Element_enumitems decode(DecodingInputStream in, Extension ext)
          throws IOException, TdomContentException
  {
            /*---------------------------------------------------------------------
             * content decoding
             *---------------------------------------------------------------------*/
    Element_enumitem[] elems_1_enumitem;
    // Reads back the array written by encodePlus; the element class is passed so the result can be
    // a typed Element_enumitem array.
    elems_1_enumitem = decodePlus(Element_enumitem.getDecodeClosure(), in, ext, Element_enumitem.class);

    /*---------------------------------------------------------------------
     * parse check and assignment
     *---------------------------------------------------------------------*/
    return new Element_enumitems(elems_1_enumitem);
  }  //decode

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Adds children in stored order, so the snapshot keeps document order.
    for (Element_enumitem i : elems_1_enumitem) {
      list.add(i);
    }
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /**
   * Gets the underlying value of {@link #elems_1_enumitem}.
   * @return the {@link #elems_1_enumitem} fields value
   */
  @User
  public Element_enumitem[] getElems_1_enumitem() {
          // Returns the live field, not a copy; writes into the returned array change this node
          // without passing checkStrict.
          return this.elems_1_enumitem;
  }
  /**
   * Gets a single element of {@link #elems_1_enumitem}.
   * @param i the array index
   * @return the i'th {@link #elems_1_enumitem} fields value
   */
  @User
  public Element_enumitem getElem_1_enumitem(int i) {
          // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException from the
          // array access.
          return this.elems_1_enumitem[i];
  }
  /**
   * @return the length of the array {@link #elems_1_enumitem}
   */
  public int countElems_1_enumitem()
  {
      return this.elems_1_enumitem.length;
  }
  /**
   * Applies a method to all elements of {@link #elems_1_enumitem}.
   * @param v a generic or dynamic visitor
   */
  @User
  public void visitElems_1_enumitem(Visitor v)
  {
    // Visits children in index order, which is document order.
    for (int i = 0; i < this.elems_1_enumitem.length; i++)
      v.visit(this.elems_1_enumitem[i]);
  }
  /**
   * Sets the i'th element of {@link #elems_1_enumitem} and returns
   * the old one.
   * @param i the array index
   * @param newElem_1_enumitem the new element value
   * @return              the old element value
   */
  @User
  public Element_enumitem setElem_1_enumitem(int i,
                                                   Element_enumitem newElem_1_enumitem)
  {
    // Reads the old value first so an invalid index throws before anything is stored.
    Element_enumitem old = this.getElem_1_enumitem(i);
    // checkStrict guards the single slot, so a replacement cannot bring in a value that
    // checkStrict rejects.
    this.elems_1_enumitem[i] = this.checkStrict("newElem_1_enumitem", newElem_1_enumitem);
    return old;
  }
  /**
   * Replaces all {@link #elems_1_enumitem} elements by a copy of the
   * argument array and returns the old array.
   * @param newElems_1_enumitem the new array value (not <code>null</code>)
   * @return              the old field values
   */
  @User
  public Element_enumitem[] setElems_1_enumitem(
          Element_enumitem... newElems_1_enumitem)
  {
    Element_enumitem[] old = this.elems_1_enumitem;
    // Same copy-and-check rule as set; the returned old array is the former field itself, not a
    // copy.
    this.elems_1_enumitem = this.checkPlus("newElems_1_enumitem", newElems_1_enumitem.clone());
    return old;
  }
  /**
   * Takes a DOM tree and converts the root DOM to a new generated node.
   * This node is initialized with the DOM.
   * @param node       a DOM element node
   * @return           the newly generated node
   * @throws TDOMException
   */
  static Element_enumitems parse(org.w3c.dom.Element node, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                           TDOMException
  {
    return new Element_enumitems(node, ext, listener);
  }
  
  static Element_enumitems parse(ContentMapping m, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                          TDOMException
  {
    return new Element_enumitems(m, ext, listener);
  }
    
  /*
   * closure constructors
   */
  
  private static TypedContent.ParsingConstructor<? extends Element_enumitems, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_enumitems, Extension, TdomContentException>
                 decodeClosure;
  
  static TypedContent.ParsingConstructor<? extends Element_enumitems, Element, Extension, TDOMException> getParseClosure() {
    // Created lazily on first use and kept for later calls; there is no synchronization, so
    // concurrent first calls may each build a closure, which are interchangeable.
    if (Element_enumitems.parseClosure == null) {
      Element_enumitems.parseClosure = new TypedContent.ParsingConstructor<Element_enumitems,
                                                                    Element,
                                                                    Extension, TDOMException>() {
        @Override
        public Element_enumitems newInstance(ContentMapping m, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                               TDOMException
        {
          return Element_enumitems.parse(m, ext, listener);
        }
        @Override
        public Element_enumitems newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                                TDOMException
        {
          return Element_enumitems.parse(in, ext, listener);
        }
      };
    }
    return Element_enumitems.parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_enumitems, Extension, TdomContentException> getDecodeClosure() {
    // Same lazy creation as the parse closure, with the same absence of synchronization.
    if (Element_enumitems.decodeClosure == null) {
      Element_enumitems.decodeClosure = new TypedContent.DecodingConstructor<Element_enumitems,
                                                                Extension, TdomContentException>() {
        @Override
        public Element_enumitems newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_enumitems.decode(in, ext);
        }
      };
    }
    return Element_enumitems.decodeClosure;
  }

  /*
   * attribute parsing
   */

  /**
   * Initializes attribute values from a SAX Attributes list.
   * This element has no attributes, so nothing is done.
   * @param a          the SAX Attributes
   **/
  @Override
  protected void initAttrs(Attributes a)
  {
  }

  /*
   * parsing of XML sources
   */

  /**
   * Construction by consuming 0 or more elements from the event stream with checks.
   * N.B.: This does not include matching the end tag.
   * @param in the SAX source as a pull stream
   * @param ext extension fields
   * @param listener receiver of the nodes after they have been constructed
   * @return created array
   * @throws TDOMException
   */  
  static Element_enumitems[] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                         TDOMException
  {
    ArrayList<Element_enumitems> res = new ArrayList<Element_enumitems>();
    // Zero or more: stops at the first event that is not an enumitems start tag and leaves that
    // event unconsumed.
    while (lookahead(in, ext, false)) {
      res.add(parse(in, ext, listener));
    }
    return res.toArray(new Element_enumitems[res.size()]);
  }  //parseStar

  /**
   * Construction by consuming 1 or more elements from the event stream with checks.
   * N.B.: This does not include matching the end tag.
   * @param in the SAX source as a pull stream
   * @param ext extension fields
   * @param listener receiver of the nodes after they have been constructed
   * @throws TDOMException
   */  
  static Element_enumitems[] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                         TDOMException
  {
    ArrayList<Element_enumitems> res = new ArrayList<Element_enumitems>();
    // One or more: the first parse runs without lookahead, so a missing enumitems start tag raises
    // the error from matchStartElement.
    do {
      res.add(parse(in, ext, listener));
    } while (lookahead(in, ext, false));
    return res.toArray(new Element_enumitems[res.size()]);
  }  //parsePlus

  /**
   * Attempts to construct an optional element from the event stream with checks.
   * If an element is found, it is returned, otherwise <code>null</code> is returned.
   * N.B.: This does not include matching the end tag.
   * @param in the SAX source as a pull stream
   * @param ext extension fields
   * @param listener receiver of the nodes after they have been constructed
   * @return the created node, or null
   * @throws TDOMException
   */  
  static Element_enumitems parseOptional(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                         TDOMException
  {
    if (lookahead(in, ext, false)) {
      return parse(in, ext, listener);
    }
    else {
      return null;
    }
  }  //parseOptional

  /**
   * Tests whether the next element in the event stream is a start tag of this element.
   * @param in the SAX source as a pull stream
   * @param ext extension fields
   * @param optional not used
   * @return true if the content before can start with this element, false if not
   */  
  static boolean lookahead(SAXEventStream in, Extension ext, boolean optional)
  {
    // Only inspects the next event; nothing is consumed, so callers may try other alternatives
    // afterwards.
    if (in.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  /*
   * SAX loading parser
   */

  /**
   * SAX loading constructor. Parses XML document pieces.
   */
  public static Element_enumitems parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                                   TDOMException
  {
    // Locations are taken before the start tag and before the end tag, so the node's span runs
    // from its opening to its closing tag.
    Location loc0 = in.getLocation();
    Attributes a = matchStartElement(in, name);  
            /*---------------------------------------------------------------------
             * content parsing
             *---------------------------------------------------------------------*/
    Element_enumitem[] elems_1_enumitem;
    // Children are parsed before the end tag is matched; content after the last enumitem that is
    // not the end tag fails in matchEndElement.
    elems_1_enumitem = Element_enumitem.parsePlus(in, ext, listener);

    /*---------------------------------------------------------------------
     * end tag
     *---------------------------------------------------------------------*/
    Location loc1 = in.getLocation();
    matchEndElement(in, name);

    /*---------------------------------------------------------------------
     * parse check and assignment
     *---------------------------------------------------------------------*/
    Element_enumitems res;
    // An anonymous subclass overrides initAttrs so the constructor's initAttrs() call applies the
    // attributes captured from the start tag.
    res = new Element_enumitems(elems_1_enumitem) {
      @Override
      protected void initAttrs() {
        initAttrs(a);
      }
    };
            res.setLocation(loc0, loc1);
    // The listener is told only after children were reported during their own parse, so it sees
    // nodes bottom-up; a null listener is allowed.
    if (listener != null) {
      listener.element(res);
    }
    return res;
  }  //parse

  /**
   * Construction by consuming 0 or more elements from the pull stream with checks.
   * N.B.: This does not include matching the end tag.
   * @param in the SAX token source as pull stream
   * @return created array
   * @throws TDOMException
   */  
  static Element_enumitems[] semiparseStar(LookaheadIterator<? extends Element> in) throws
                                                                                                  TDOMException
  {
    ArrayList<Element_enumitems> res = new ArrayList<Element_enumitems>();
    while (lookahead(in, false)) {
      res.add(semiparse(in));
    }
    return res.toArray(new Element_enumitems[res.size()]);
  }  //semiparseStar

  /**
   * Construction by consuming 1 or more elements from the pull stream with checks.
   * N.B.: This does not include matching the end tag.
   * @param in the SAX token source as pull stream
   * @throws TDOMException
   */  
  static Element_enumitems[] semiparsePlus(LookaheadIterator<? extends Element> in) throws
                                                                                                  TDOMException
  {
    ArrayList<Element_enumitems> res = new ArrayList<Element_enumitems>();
    do {
      res.add(semiparse(in));
    } while (lookahead(in, false));
    return res.toArray(new Element_enumitems[res.size()]);
  }  //semiparsePlus

  /**
   * Attempts to construct an optional element from the pull stream with checks.
   * If an element is found, it is returned, otherwise <code>null</code> is returned.
   * N.B.: This does not include matching the end tag.
   * @param in the SAX token source as pull stream
   * @return the created node, or null
   * @throws TDOMException
   */  
  @Opt
  static Element_enumitems semiparseOptional(LookaheadIterator<? extends Element> in) throws
                                                                                                  TDOMException
  {
    if (lookahead(in, false)) {
      return semiparse(in);
    }
    else {
      return null;
    }
  }  //semiparseOptional

  /**
   * Tests whether the next element in the pull stream is of this element type.
   * @param in the SAX token source as pull stream
   * @param optional not used
   * @return true if the content before can start with this element, false if not
   */ 
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean optional)
  {
    // Matches on the tag index rather than the name, which is cheaper than comparing names and
    // relies on TAG_INDEX being unique within this DTD.
    return (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX);
  }

  /**
   * Semiparsing constructor. Parses the next pull item if it is an element of the expected name.
   * Does in particular not match the end tag.
   */
  static Element_enumitems semiparse(LookaheadIterator<? extends Element> args) throws
                                                                                                        TDOMException
  {
      // At the end of the arguments, the required element is reported as missing rather than
      // throwing NoSuchElementException.
      if (!args.hasNext()) {
          throw new TDOMException("expected <"+Element_enumitems.name+">, found end");
      }
      Element next = args.lookahead(0);
      // Peeks before consuming, so on a mismatch the iterator still points at the unexpected
      // element.
      if (next.getTagIndex() == TAG_INDEX) {
        // The cast holds because only this class reports TAG_INDEX 15 here.
        return (Element_enumitems)args.next();
      }
      else {
          throw new TDOMException("expected <"+Element_enumitems.name+">, found <"+next.getName()+">");
      }
  }
  
  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /**
   * Checks the required attributes; this element has none.
   * @return this node
   */
  public final Element_enumitems checkRequiredAttrs()
                
  {
    return this;
  }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(Element_enumitems.name, Element_enumitems.class);
    }

}  //Element_enumitems
