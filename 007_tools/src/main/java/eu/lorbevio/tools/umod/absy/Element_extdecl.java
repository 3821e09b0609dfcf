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
 * A node of type extdecl.
 * <p>
 * <b>DTD specification:</b><br/>{@code <!ELEMENT extdecl (sourceonly?, ident, extinstantiation)>}
 * </p>
 */
@User
public class Element_extdecl
                                       extends Element
                                       implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  public static final int TAG_INDEX = 8;
  Element_sourceonly elem_1_sourceonly;
  Element_ident elem_1_ident;
  Element_extinstantiation elem_1_extinstantiation;
  public static final String TAG_NAME = "extdecl";
  /** Namespace URI */
  static final String namespaceURI = "";
  /** Namespace prefix */
  static final String prefix = "";
  /** Local name */
  static final String localName = "";
  /** Namespace name */
  public static final NamespaceName name = new NamespaceName("extdecl");

  /**
   * Goes through set, so ident and extinstantiation are checked strictly while sourceonly may be
   * null.
   */
  public Element_extdecl(Element_sourceonly elem_1_sourceonly,Element_ident elem_1_ident,Element_extinstantiation elem_1_extinstantiation)
  {
    super(name);
    initAttrs();
    set(elem_1_sourceonly,elem_1_ident,elem_1_extinstantiation);
  }

  private Element_extdecl(org.w3c.dom.Element node, Extension ext,
                          TypedNode.ParseListener<Element> listener)
                                                                                    throws TDOMException
  {
    super(node);
    ContentMapping m = DTD.dtd.parseContent(node);
    // mi walks the mapping slots in content-model order: 0 sourceonly, which may be empty, 1
    // ident, 2 extinstantiation; changing the order of these lines would misassign children.
    int mi = 0;
    // The optional slot yields null when no sourceonly is present, and the index still advances,
    // so later slots keep their positions.
    this.elem_1_sourceonly = TypedElement.parseOptional(
      Element_sourceonly.getParseClosure(), m.getElem(mi++), ext, listener);
    this.elem_1_ident = Element_ident.parse(m.getElem(mi++), ext, listener);
    this.elem_1_extinstantiation = Element_extinstantiation.parse(m.getElem(mi++), ext,
                                                         listener);
  }

  /**
   * Package-level entry from an enclosing content mapping; extractElement supplies the DOM node
   * for the private constructor.
   */
  Element_extdecl(ContentMapping m, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
    this(extractElement(m), ext, listener);
  }

  @SafeVarargs
  public Element_extdecl(Element... content) throws TDOMException {
    this(null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_extdecl(@Opt Attributes atts, Element... content) throws TDOMException {
    super(Element_extdecl.name);
    // Attributes are applied first when given; initAttrs() follows in every case, which the
    // anonymous subclass in the SAX parse relies on.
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
    
    this.set(Element_sourceonly.semiparseOptional(args),Element_ident.semiparse(args),Element_extinstantiation.semiparse(args));
    
    // Any element left after extinstantiation breaks the content model and is rejected by name.
    if (args.hasNext()) {
      throw new TDOMException("expected end, found <"+args.next().getName()+">");
    }
  }  //constructor

  /**
   * Sets all fields of this instance. Arguments must be completely
   * initialized at the time of the call.
   */
  public void set(Element_sourceonly elem_1_sourceonly,Element_ident elem_1_ident,Element_extinstantiation elem_1_extinstantiation){
    // sourceonly is optional and is stored unchecked, so null is accepted here.
    this.elem_1_sourceonly = elem_1_sourceonly;
    this.elem_1_ident = this.checkStrict("elem_1_ident", elem_1_ident);
    this.elem_1_extinstantiation = this.checkStrict("elem_1_extinstantiation", elem_1_extinstantiation);
  }

  /**
   * Binary encoding of the content nodes to the stream.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // The optional child is written with presence information so decode can tell whether it
    // follows; the required children are written directly.
    encodeOptional(false, this.elem_1_sourceonly, out, ext);
    this.elem_1_ident.encode(false, out, ext);
    this.elem_1_extinstantiation.encode(false, out, ext);
  }  //encode
  
  /**
   * Binary decoding of the content nodes. Decoding of the start tag
   * is not included, the method assumes that it has been processed already.
   */
  static Element_extdecl decode(DecodingInputStream in, Extension ext)
          throws IOException, TdomContentException
  {
            /*---------------------------------------------------------------------
             * content decoding
             *---------------------------------------------------------------------*/
    Element_sourceonly elem_1_sourceonly;
    // The decoding order must match the encoding order exactly, since the stream carries no field
    // names.
    elem_1_sourceonly = decodeOptional(Element_sourceonly.getDecodeClosure(), in, ext);
    Element_ident elem_1_ident;
    elem_1_ident = Element_ident.decode(in, ext);
    Element_extinstantiation elem_1_extinstantiation;
    elem_1_extinstantiation = Element_extinstantiation.decode(in, ext);


            /*---------------------------------------------------------------------
             * parse check and assignment
             *---------------------------------------------------------------------*/
    return new Element_extdecl(elem_1_sourceonly,elem_1_ident,elem_1_extinstantiation);
  }  //decode
  
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // An absent optional child is left out, so the snapshot holds two or three entries, in
    // document order.
    if (this.elem_1_sourceonly != null) {
      list.add(this.elem_1_sourceonly);
    }
    list.add(this.elem_1_ident);
    list.add(this.elem_1_extinstantiation);
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  @User
  public boolean hasElem_1_sourceonly() {
    // Tests for null, so absent and never set mean the same thing.
    return (this.elem_1_sourceonly != null);
  }
  /**
   * Gets the underlying value of {@link #elem_1_sourceonly}.
   * @return the {@link #elem_1_sourceonly} fields value
   */
  @User
  public @Opt
  Element_sourceonly getElem_1_sourceonly() {
          return this.elem_1_sourceonly;
  }
  /**
   * Sets the {@link #elem_1_sourceonly} field and returns the old value.
   * @param newElem_1_sourceonly the new field value
   * @return              the old field value
   */
  @User
  public Element_sourceonly setElem_1_sourceonly(@Opt
          Element_sourceonly newElem_1_sourceonly)
  {
    Element_sourceonly old = this.getElem_1_sourceonly();
    // Here the optional field goes through checkStrict, unlike in set where it is stored
    // unchecked; passing null to this setter therefore depends on what checkStrict does with null.
    this.elem_1_sourceonly = this.checkStrict("newElem_1_sourceonly", newElem_1_sourceonly);
    return old;
  }
  /**
   * Gets the underlying value of {@link #elem_1_ident}.
   * @return the {@link #elem_1_ident} fields value
   */
  @User
  public Element_ident getElem_1_ident() {
          return this.elem_1_ident;
  }
  /**
   * Sets the {@link #elem_1_ident} field and returns the old value.
   * @param newElem_1_ident the new field value
   * @return              the old field value
   */
  @User
  public Element_ident setElem_1_ident(
          Element_ident newElem_1_ident)
  {
    Element_ident old = this.getElem_1_ident();
    // ident is required, so checkStrict guards against an invalid replacement.
    this.elem_1_ident = this.checkStrict("newElem_1_ident", newElem_1_ident);
    return old;
  }
  /**
   * Gets the underlying value of {@link #elem_1_extinstantiation}.
   * @return the {@link #elem_1_extinstantiation} fields value
   */
  @User
  public Element_extinstantiation getElem_1_extinstantiation() {
          return this.elem_1_extinstantiation;
  }
  /**
   * Sets the {@link #elem_1_extinstantiation} field and returns the old value.
   * @param newElem_1_extinstantiation the new field value
   * @return              the old field value
   */
  @User
  public Element_extinstantiation setElem_1_extinstantiation(
          Element_extinstantiation newElem_1_extinstantiation)
  {
    Element_extinstantiation old = this.getElem_1_extinstantiation();
    // extinstantiation is required and is checked the same way as ident.
    this.elem_1_extinstantiation = this.checkStrict("newElem_1_extinstantiation", newElem_1_extinstantiation);
    return old;
  }
  /**
   * Takes a DOM tree and converts the root DOM to a new generated node.
   * This node is initialized with the DOM.
   * @param node       a DOM element node
   * @return           the newly generated node
   * @throws TDOMException
   */
  static Element_extdecl parse(org.w3c.dom.Element node,
                                                       Extension ext,
                                                       TypedNode.ParseListener<Element> listener)
                                                  throws TDOMException
  {
    return new Element_extdecl(node, ext, listener);
  }
  
  static Element_extdecl parse(ContentMapping m, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                          TDOMException
  {
    return new Element_extdecl(m, ext, listener);
  }
    
  /*
   * closure constructors
   */
  
  private static TypedContent.ParsingConstructor<? extends Element_extdecl, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_extdecl, Extension, TdomContentException>
                 decodeClosure;
  
  static TypedContent.ParsingConstructor<? extends Element_extdecl, Element, Extension, TDOMException> getParseClosure() {
    // Built lazily and cached without synchronization; concurrent first calls may each create an
    // equivalent closure.
    if (Element_extdecl.parseClosure == null) {
      Element_extdecl.parseClosure = new TypedContent.ParsingConstructor<Element_extdecl,
                                                                    Element,
                                                                    Extension, TDOMException>() {
        @Override
        public Element_extdecl newInstance(ContentMapping m, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                               TDOMException
        {
          return Element_extdecl.parse(m, ext, listener);
        }
        @Override
        public Element_extdecl newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                                TDOMException
        {
          return Element_extdecl.parse(in, ext, listener);
        }
      };
    }
    return Element_extdecl.parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_extdecl, Extension, TdomContentException> getDecodeClosure() {
    // Same lazy, unsynchronized caching as the parse closure.
    if (Element_extdecl.decodeClosure == null) {
      Element_extdecl.decodeClosure = new TypedContent.DecodingConstructor<Element_extdecl,
                                                                Extension, TdomContentException>() {
        @Override
        public Element_extdecl newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_extdecl.decode(in, ext);
        }
      };
    }
    return Element_extdecl.decodeClosure;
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
  static Element_extdecl[] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                         TDOMException
  {
    ArrayList<Element_extdecl> res = new ArrayList<Element_extdecl>();
    // Zero or more extdecl elements; the first non-matching event is left unconsumed.
    while (lookahead(in, ext, false)) {
      res.add(parse(in, ext, listener));
    }
    return res.toArray(new Element_extdecl[res.size()]);
  }  //parseStar

  /**
   * Construction by consuming 1 or more elements from the event stream with checks.
   * N.B.: This does not include matching the end tag.
   * @param in the SAX source as a pull stream
   * @param ext extension fields
   * @param listener receiver of the nodes after they have been constructed
   * @throws TDOMException
   */  
  static Element_extdecl[] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                         TDOMException
  {
    ArrayList<Element_extdecl> res = new ArrayList<Element_extdecl>();
    // At least one: the first parse is unconditional, so a missing start tag fails in
    // matchStartElement.
    do {
      res.add(parse(in, ext, listener));
    } while (lookahead(in, ext, false));
    return res.toArray(new Element_extdecl[res.size()]);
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
  static Element_extdecl parseOptional(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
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
    // Only peeks; the stream position is unchanged.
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
  public static Element_extdecl parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                                   TDOMException
  {
    // The span starts before the start tag and ends before the end tag is matched.
    Location loc0 = in.getLocation();
    Attributes a = matchStartElement(in, name);  
            /*---------------------------------------------------------------------
             * content parsing
             *---------------------------------------------------------------------*/
    Element_sourceonly elem_1_sourceonly;
    // The optional sourceonly is tried first; when its start tag is absent nothing is consumed and
    // ident parsing starts at the same event.
    elem_1_sourceonly = Element_sourceonly.parseOptional(in, ext, listener);
    Element_ident elem_1_ident;
    elem_1_ident = Element_ident.parse(in, ext, listener);
    Element_extinstantiation elem_1_extinstantiation;
    elem_1_extinstantiation = Element_extinstantiation.parse(in, ext, listener);

    /*---------------------------------------------------------------------
     * end tag
     *---------------------------------------------------------------------*/
    Location loc1 = in.getLocation();
    // Fails if anything other than the extdecl end tag follows extinstantiation.
    matchEndElement(in, name);

    /*---------------------------------------------------------------------
     * parse check and assignment
     *---------------------------------------------------------------------*/
    Element_extdecl res;
    // An anonymous subclass replays the start tag's attributes through initAttrs during
    // construction.
    res = new Element_extdecl(elem_1_sourceonly,elem_1_ident,elem_1_extinstantiation) {
      @Override
      protected void initAttrs() {
        initAttrs(a);
      }
    };
            res.setLocation(loc0, loc1);
    // A null listener skips notification; children were already reported during their own parses.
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
  static Element_extdecl[] semiparseStar(LookaheadIterator<? extends Element> in) throws
                                                                                                  TDOMException
  {
    ArrayList<Element_extdecl> res = new ArrayList<Element_extdecl>();
    while (lookahead(in, false)) {
      res.add(semiparse(in));
    }
    return res.toArray(new Element_extdecl[res.size()]);
  }  //semiparseStar

  /**
   * Construction by consuming 1 or more elements from the pull stream with checks.
   * N.B.: This does not include matching the end tag.
   * @param in the SAX token source as pull stream
   * @throws TDOMException
   */  
  static Element_extdecl[] semiparsePlus(LookaheadIterator<? extends Element> in) throws
                                                                                                  TDOMException
  {
    ArrayList<Element_extdecl> res = new ArrayList<Element_extdecl>();
    do {
      res.add(semiparse(in));
    } while (lookahead(in, false));
    return res.toArray(new Element_extdecl[res.size()]);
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
  static Element_extdecl semiparseOptional(LookaheadIterator<? extends Element> in) throws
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
    // Matches on the tag index (8), which is unique to extdecl in this DTD.
    return (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX);
  }

  /**
   * Semiparsing constructor. Parses the next pull item if it is an element of the expected name.
   * Does in particular not match the end tag.
   */
  static Element_extdecl semiparse(LookaheadIterator<? extends Element> args) throws
                                                                                                        TDOMException
  {
      // An exhausted iterator gets a schema error naming the expected element.
      if (!args.hasNext()) {
          throw new TDOMException("expected <"+Element_extdecl.name+">, found end");
      }
      Element next = args.lookahead(0);
      // Peeks first, so a mismatch leaves the iterator unchanged for error reporting.
      if (next.getTagIndex() == TAG_INDEX) {
        return (Element_extdecl)args.next();
      }
      else {
          throw new TDOMException("expected <"+Element_extdecl.name+">, found <"+next.getName()+">");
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
  public final Element_extdecl checkRequiredAttrs()
                
  {
    return this;
  }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(Element_extdecl.name, Element_extdecl.class);
    }

}  //Element_extdecl
