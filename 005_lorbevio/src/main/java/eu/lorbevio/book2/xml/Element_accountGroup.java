/*
 * Typed representation of an XML element whose content is num, title, class, an optional comment
 * and one or more account children, plus an optional currency attribute. Instances are built in
 * four ways: from a DOM element through a content mapping, from a SAX event stream, by semiparsing
 * a flat list of already built child elements, or by reading a binary stream. Each path fills the
 * same child fields in content-model order. The currency attribute starts as a shared
 * "unspecified" object and is replaced afterwards, often through the initAttrs() hook that
 * anonymous subclasses override. encode and decode must read and write attribute and children in
 * the same order.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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

/*
 * <!ELEMENT accountGroup (num,title,class,comment?,account+)>
 */
@User
public class Element_accountGroup
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * semiparse casts any element whose getTagIndex() equals this value to this class, so another
     * element type reporting the same index would cause a ClassCastException there.
     */
    public static final int TAG_INDEX = 21;

    /**
     * Attribute that may be omitted, is not fixed and has no default. Its absence is represented
     * by the shared unspecified instance, not by null.
     */
    @User
    static public class Attr_currency
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
        @User
        public static final NamespaceName namespaceName =
                new NamespaceName("", "", "currency");

        /**
         * Null means no default value; getDefaultValue returns it unchanged.
         */
        static final String defaultValue = null;

        Attr_currency() {
            super();
        }

        Attr_currency( @Opt String value) {            
            super(safeValues, value);
        }

        /**
         * Shared sentinel for an absent attribute. The outer class compares against it by
         * identity, so it means "not given" only while it is this exact object.
         */
        public static final Attr_currency unspecified;

        static {
            // Built once during class initialization with the no-argument constructor, then
            // flagged as unspecified.
            unspecified = new Attr_currency();
            unspecified.makeUnspecified();
        }

        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        public final NamespaceName getNamespaceName() { return namespaceName; }

        /**
         * Sends every later value change through the same safeValues check set that the value
         * constructor uses.
         */
        @Override
        public void setValue(String newCValue) {
            setValue(newCValue, safeValues);
        }

        /**
         * find returns null when the element has no currency attribute, and then the shared
         * sentinel comes back instead of a new object. For example, currency="x" yields a fresh
         * instance holding "x", and no attribute yields unspecified.
         */
        @User
        public static Attr_currency from(org.w3c.dom.Element element) {
            @Opt
            String cValue = find(element, namespaceName);
            return cValue != null ? new Attr_currency(cValue) : unspecified;
        }

        /**
         * Same lookup as the DOM variant, but over SAX attributes.
         */
        @User
        public static Attr_currency from(Attributes attributes) {
            @Opt
            String cValue = find(attributes, namespaceName);
            return cValue != null ? new Attr_currency(cValue) : unspecified;
        }
        
        /**
         * Intentionally empty because the attribute is implied, so its absence is never an error.
         */
        @Override
        public void checkRequired() {}

        @Override
        public final boolean isOptional() { return true; }

        @Override
        public final boolean isFixed() { return false; }
        
        @Override
        public final String getDefaultValue() { return defaultValue; }

        /**
         * Attribute descriptor that the outer getInterfaceInfo includes in the element's DTD
         * metadata.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_currency.class );
        }

    } // class Attr_currency

    /**
     * Every constructor starts this field at the unspecified sentinel. It is later replaced by
     * initAttrs(Attributes), by initAttrsSafe, or lazily by getAttr_currency.
     */
    private Attr_currency attr_currency;

    /**
     * The children, kept in content-model order. set() and the single setters pass num, title and
     * class through checkStrict.
     */
    Element_num     elem_1_num;
    Element_title   elem_1_title;
    Element_class   elem_1_class;
    /**
     * Null when the optional comment is absent. hasElem_1_comment tests for this and
     * __dumpElementSnapshot skips it.
     */
    Element_comment elem_1_comment;           // opt.
    /**
     * The content model requires at least one account. set() and setElems_1_account pass a cloned
     * array through checkPlus.
     */
    Element_account[] elems_1_account;

    public static final String   TAG_NAME =
            "accountGroup";
    static final String  namespaceURI = "";
    static final String  prefix = "";
    static final String localName = "accountGroup";
    public static final NamespaceName name =
            new NamespaceName("", "", "accountGroup");

    //  Convenience method for direct creation of Elements.
    //  "Uses" all parameters and wraps them inside this Element.
    @User
    public Element_accountGroup(
                    Element_num     elem_1_num,
                    Element_title   elem_1_title,
                    Element_class   elem_1_class,
                    Element_comment elem_1_comment,          // opt.
                    Element_account...elems_1_account) {
        // The sentinel is assigned before initAttrs() so an overriding hook can replace it. The
        // hook runs before set(), so attributes are installed before the content.
        super(name);
        attr_currency = Attr_currency.unspecified;
        initAttrs();
        set(elem_1_num,
            elem_1_title,
            elem_1_class,
            elem_1_comment,          // opt.
            elems_1_account);
    }

  /**
   * DOM path. parseContent maps the children onto the content model, and each slot is taken with
   * i++ in model order: num, title, class, comment, account. Reordering these lines would assign
   * children to the wrong fields. The fields are assigned directly, so checkStrict and checkPlus
   * are not called on this path.
   */
  private Element_accountGroup(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
    super(element);
    attr_currency = Attr_currency.unspecified;
    int i=0;
    ContentMapping map = DTD.dtd.parseContent(element);
    // The attribute comes straight from the DOM element; an absent attribute leaves the sentinel
    // in place.
    attr_currency = Attr_currency.from(element);
    elem_1_num = Element_num.parse(map.getElem(i++), extension, parseListener);
    elem_1_title = Element_title.parse(map.getElem(i++), extension, parseListener);
    elem_1_class = Element_class.parse(map.getElem(i++), extension, parseListener);
    // The optional comment and the one-or-more account list go through TypedElement helpers that
    // take this kind's parse closure.
    elem_1_comment = TypedElement.parseOptional(Element_comment.getParseClosure(), map.getElem(i++), extension, parseListener);
    elems_1_account = TypedElement.parsePlus(Element_account.getParseClosure(), map.getElem(i++), extension, parseListener, Element_account.class);
  } //Element_accountGroup(org.w3c.dom.Element,...)

  /**
   * Entry used by the parse closure; extractElement pulls the DOM element out of the mapping
   * first.
   */
  Element_accountGroup(ContentMapping map, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException, TdomAttributeException {
    this(extractElement(map), extension, parseListener);
  }

  /**
   * The __PreAtts argument is never read. It only selects this overload, so both public
   * semiparsing constructors can share it. This constructor does not call initAttrs().
   */
  @SafeVarargs
  private Element_accountGroup(TypedAttribute.__PreAtts preatts, Element... content)
          throws TdomContentException{
    super(name);
    attr_currency = Attr_currency.unspecified;
    // Children are consumed from the iterator in model order. For example, [num, title, class,
    // account, account, comment]: semiparseOptional sees an account and returns null,
    // semiparsePlus takes both accounts and stops at comment, and the leftover check then throws
    // naming comment.
    LookaheadIterator<Element> iterator =
            new LookaheadIterator<Element>(content);
    set(Element_num.semiparse(iterator),
        Element_title.semiparse(iterator),
        Element_class.semiparse(iterator),
        Element_comment.semiparseOptional(iterator),
        Element_account.semiparsePlus(iterator) );
    // Any element left over means the content did not match the model.
    if (iterator.hasNext()) {
      throw new TdomContentException(null, iterator.next().getName());
    }
  } //Element_accountGroup(TypedAttribute.__PreAtts,Element...)

  @User
  @SemiparsingConstructor
  @SafeVarargs
  public Element_accountGroup(@Opt Attributes attrs, Element... content)
          throws TdomContentException {
    // Content is semiparsed first. Given attributes are then applied without a source location,
    // and finally the initAttrs() hook runs.
    this(TypedAttribute.__preAtts, content);
    if (attrs!=null) initAttrsSafe(null, null, attrs);
    initAttrs();
  }

  /** Semiparsing constructor */
  @User
  @SafeVarargs
  public Element_accountGroup(Element... content)
          throws TdomContentException {
    // No attributes are taken here, so currency stays unspecified.
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * (Re-)sets all content values.
   */
  @User
  public void set(
                    Element_num     elem_1_num,
                    Element_title   elem_1_title,
                    Element_class   elem_1_class,
                    Element_comment elem_1_comment,          // opt.
                    Element_account         ... elems_1_account) {
    // Replaces all content at once. A null comment is stored unchecked because it is optional. The
    // account array is cloned, so later writes to the caller's array do not reach this element.
    this.elem_1_num = this.<Element_num>checkStrict("elem_1_num",
            elem_1_num);
    this.elem_1_title = this.<Element_title>checkStrict("elem_1_title",
            elem_1_title);
    this.elem_1_class = this.<Element_class>checkStrict("elem_1_class",
            elem_1_class);
    this.elem_1_comment = elem_1_comment;          // opt.
    this.elems_1_account =
            checkPlus("elems_1_account", elems_1_account.clone());
  } //Element_accountGroup.set(...)

  /**
   * Writes the attribute, then the children in model order. decode reads the same sequence, so
   * changes here need the matching change there.
   */
  public final void encode(EncodingOutputStream out, Extension extension)
          throws IOException {
    // A fresh AttributeEncoder is created for each call, wrapping the given stream.
    new TypedElement.AttributeEncoder(out).encode(attr_currency, extension);
    this.elem_1_num
            .encode(false, out, extension);
    this.elem_1_title
            .encode(false, out, extension);
    this.elem_1_class
            .encode(false, out, extension);
    encodeOptional(false, this.elem_1_comment, out, extension);
    encodePlus(false, this.elems_1_account, out, extension);
  } //Element_accountGroup.encode(...)

  static Element_accountGroup decode(DecodingInputStream in, Extension extension)
          throws TdomContentException, TdomAttributeException, IOException {
    // Attributes are read first and kept in a final local, so the anonymous subclass below can
    // capture them for its initAttrs() override.
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
    Element_num     elem_1_num =
            Element_num.decode(in, extension);
    Element_title   elem_1_title =
            Element_title.decode(in, extension);
    Element_class   elem_1_class =
            Element_class.decode(in, extension);
    Element_comment elem_1_comment =          // opt.
            decodeOptional(
                    Element_comment.getDecodeClosure(), in, extension);
    Element_account[]         elems_1_account =
            decodePlus(
                    Element_account.getDecodeClosure(),
                    in, extension, Element_account.class);
    // Decoded elements go through the public constructor, whose initAttrs() hook sets the
    // currency read above.
    return new Element_accountGroup(
                    elem_1_num,
                    elem_1_title,
                    elem_1_class,
                    elem_1_comment,          // opt.
                    elems_1_account) {
                            protected void initAttrs() {
                              initAttrsSafe(null, null, attrs);
                            }
                          };
  } //Element_accountGroup.decode(...)

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __content) {
    __content.add(this.elem_1_num);
    __content.add(this.elem_1_title);
    __content.add(this.elem_1_class);
    if (this.elem_1_comment!=null) __content.add(this.elem_1_comment);
    for(TypedSubstantial<Extension> e : this.elems_1_account)
      __content.add(e);
  }

  public final int getTagIndex() { return TAG_INDEX; }

  /**
   * Swaps the shared sentinel for a fresh instance on first access, so a caller can set a value on
   * the returned object without touching the shared one. readAttr_currency skips this step and may
   * return the sentinel itself.
   */
  @User
  public final Attr_currency getAttr_currency() {
    // lazy initialization
    if (attr_currency == Attr_currency.unspecified) {
      attr_currency = new Attr_currency();
    }
    return attr_currency;
  }

  @User
  public final Attr_currency readAttr_currency() { return attr_currency; }

  /**
   * One entry, matching the single declared attribute.
   */
  protected TypedAttribute[] __getAllAttrs() {
    return new TypedAttribute[]{
      attr_currency
    };
  }

  @User
  public Element_num getElem_1_num() { return this.elem_1_num; }

  /**
   * Each single-child setter returns the previous child. For example, setElem_1_num(n2) returns
   * the old num and stores n2 after checkStrict.
   */
  @User
  public Element_num setElem_1_num(Element_num newElem_1_num) {
    Element_num elem_1_num = getElem_1_num();
    this.elem_1_num = checkStrict("newElem_1_num", newElem_1_num);
    return elem_1_num;
  }

  @User
  public Element_title getElem_1_title() { return this.elem_1_title; }

  @User
  public Element_title setElem_1_title(Element_title newElem_1_title) {
    Element_title elem_1_title = getElem_1_title();
    this.elem_1_title = checkStrict("newElem_1_title", newElem_1_title);
    return elem_1_title;
  }

  @User
  public Element_class getElem_1_class() { return this.elem_1_class; }

  @User
  public Element_class setElem_1_class(Element_class newElem_1_class) {
    Element_class elem_1_class = getElem_1_class();
    this.elem_1_class = checkStrict("newElem_1_class", newElem_1_class);
    return elem_1_class;
  }

  @User
  public boolean hasElem_1_comment() { return this.elem_1_comment != null; }

  @User
  @Opt
  public Element_comment getElem_1_comment() { return this.elem_1_comment; }

  @User
  public Element_comment setElem_1_comment(@Opt Element_comment newElem_1_comment) {
    Element_comment elem_1_comment = getElem_1_comment();
    this.elem_1_comment = checkStrict("newElem_1_comment", newElem_1_comment);
    return elem_1_comment;
  }

  /**
   * Returns the internal array, not a copy.
   */
  @User
  public Element_account[] getElems_1_account() { return this.elems_1_account; }

  /**
   * i must lie in 0..countElems_1_account()-1; otherwise an ArrayIndexOutOfBoundsException is
   * thrown.
   */
  @User
  public Element_account getElem_1_account(int i) { return this.elems_1_account[i]; }

  public int countElems_1_account() { return this.elems_1_account.length; }

  @User
  public void visitElems_1_account(Visitor visitor) {
    for (int i=0; i<this.elems_1_account.length; i++)
      visitor.visit(this.elems_1_account[i]);
  }

  /**
   * Writes into the array this element holds and returns the replaced entry.
   */
  @User
  public Element_account setElem_1_account(int i, Element_account newElem_1_account) {
    Element_account elem_1_account = getElem_1_account(i);
    this.elems_1_account[i] = checkStrict("newElem_1_account", newElem_1_account);
    return elem_1_account;
  }

  @User
  public Element_account[] setElems_1_account(Element_account... newElems_1_account) {
    Element_account[] elems_1_account = this.elems_1_account;
    this.elems_1_account =
            checkPlus("newElems_1_account", newElems_1_account.clone());
    return elems_1_account;
  }

  static Element_accountGroup parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException {
      return new Element_accountGroup(element, extension, parseListener);
  }

  static Element_accountGroup parse(ContentMapping map, Extension extension, TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException, TdomAttributeException {
    return new Element_accountGroup(map, extension, parseListener);
  }

  /**
   * Built on first request and cached. Concurrent first calls may each build one; each simply
   * delegates to the static parse methods.
   */
  private static TypedContent.ParsingConstructor<? extends Element_accountGroup, Element, Extension, TdomAttributeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_accountGroup, Element, Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure!=null) return parseClosure;
    // One overload delegates to the content-mapping parse and the other to the SAX stream parse.
    return parseClosure = new TypedContent.ParsingConstructor<Element_accountGroup, Element, Extension, TdomAttributeException>() {
      public Element_accountGroup newInstance(
              ContentMapping map, Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomAttributeException {
        return Element_accountGroup.parse(map, extension, parseListener);
      }

      public Element_accountGroup newInstance(
              SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException, TdomAttributeException{
        return Element_accountGroup.parse(stream, extension, parseListener);
      }
    };
  }

  private static TypedContent.DecodingConstructor<? extends Element_accountGroup, Extension, TdomAttributeException> decodeClosure;

  /**
   * Cached the same way as the parse closure, delegating to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_accountGroup, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure!=null) return decodeClosure;
    return decodeClosure = new TypedContent.DecodingConstructor<Element_accountGroup, Extension, TdomAttributeException>() {
      public Element_accountGroup newInstance(DecodingInputStream in, Extension extension)
      throws TdomContentException, TdomAttributeException, IOException {
        return Element_accountGroup.decode(in, extension);
      }
    };
  }

  /**
   * Reads currency from SAX attributes; if it is absent, the field gets the unspecified sentinel.
   */
  @Override
  protected void initAttrs(Attributes attrs) {
    attr_currency = Attr_currency.from(attrs);
  }

  /**
   * Stream parser for a group of ''accountGroup'' elements:
   * The content model of this element is not nullable, therefore,
   * this method will not start to read from the stream if the come-next
   * set test fails for the current stream leaf.
   * @param stream  Stream to read from while the current leaf is a
   *                ''accountGroup'' element.
   * @param extension
   * @return Array, with all read elements, in document order.
   */
  static Element_accountGroup[] parseStar(
          SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException, TdomAttributeException {
    // Zero or more: keeps parsing while the next event is an accountGroup start tag, and returns
    // an empty array when the first check fails.
    ArrayList<Element_accountGroup> out = new ArrayList<Element_accountGroup>();
    while(lookahead(stream, extension, false)) {
      out.add(Element_accountGroup.parse(stream, extension, parseListener));
    }
    return out.toArray(new Element_accountGroup[out.size()]);
  }

  static Element_accountGroup[] parsePlus(
          SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException, TdomAttributeException {
    ArrayList<Element_accountGroup> out = new ArrayList<Element_accountGroup>();
    // The first element is parsed without a lookahead, so a missing start tag fails inside
    // matchStartElement; further elements follow while lookahead matches.
    do {
      out.add(Element_accountGroup.parse(stream, extension, parseListener));
    } while(lookahead(stream, extension, false));
    return out.toArray(new Element_accountGroup[out.size()]);
  }

  static Element_accountGroup parseOptional(
          SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException, TdomAttributeException {
    // Returns null without consuming anything when the next event is not an accountGroup start
    // tag.
    if (lookahead(stream, extension, false)) {
      return Element_accountGroup.parse(stream, extension, parseListener);
    }
    return null;
  }

  /**
   * Lookahead for start of element ''accountGroup''.
   */
  static boolean lookahead(SAXEventStream stream, Extension extension, boolean lenient) {
    // The lenient flag is ignored; only the start-tag name is tested.
    if (stream.lookaheadStartElement(name)) return true;
    return false;
  }

  /**
   * Stream parser for single ''accountGroup'' element.
   */
  public static Element_accountGroup parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException, TdomAttributeException {
    // Begin and end locations bracket the element. __end is taken after the last child but before
    // the end tag, and both reach initAttrsSafe through the anonymous subclass.
    final Location __begin = stream.getLocation();
    final Attributes __preatts = matchStartElement(stream, name);
    // Ethereals found right after the start tag are attached below as preceding ethereals, and
    // those found after the end tag as trailing ones.
    final List<Ethereal> __preethereals = extractEthereals(stream);
    // Children are parsed in model order, each consuming its part of the stream, so the listener
    // is told about each child before this parent.
    Element_num     elem_1_num = Element_num.parse(stream, extension, parseListener);
    Element_title   elem_1_title = Element_title.parse(stream, extension, parseListener);
    Element_class   elem_1_class = Element_class.parse(stream, extension, parseListener);
    Element_comment elem_1_comment = Element_comment.parseOptional(stream, extension, parseListener);
    Element_account[] elems_1_account = Element_account.parsePlus(stream, extension, parseListener);
    final Location __end = stream.getLocation();
    matchEndElement(stream, name);
    Element_accountGroup  __thiz = new Element_accountGroup(elem_1_num,
                    elem_1_title,
                    elem_1_class,
                    elem_1_comment,          // opt.
                    elems_1_account) {
                            @Override
                            protected void initAttrs() {
                              initAttrsSafe(__begin, __end, __preatts);
                            }
                        };
    // Addition is skipped for empty lists.
    if (!__preethereals.isEmpty())
      __thiz.getPrecedingEthereals().addAll(__preethereals);
    List<Ethereal> __postethereals = extractEthereals(stream);
    if (!__postethereals.isEmpty())
      __thiz.getEtherealContainer().getTrailingEthereals().addAll(__postethereals);
    // The listener is notified only once the element, its attributes and its ethereals are
    // complete.
    if (parseListener!=null)
      parseListener.element(__thiz);
    return __thiz;
  } //Element_accountGroup.parse(SAXEventStream,...)

  /**
   * Semiparser for a ''group'' of sibling elements of this kind.
   * The regular expression describing this substantial element is
   * ''<content><nl>accountGroup</nl></content>''.
   * @param content Iterator over current positions of substantial
   *                content.
   * @return The read elements in document order.
   * @throws TdomContentException
   */
  static Element_accountGroup[] semiparseStar(LookaheadIterator<? extends Element> content)
  throws TdomContentException {
    // Zero or more: collects consecutive accountGroup elements and stops without consuming at the
    // first other one.
    ArrayList<Element_accountGroup> temp = new ArrayList<Element_accountGroup>();
    while (lookahead(content, false)) {
      temp.add(semiparse(content));
    }
    return temp.toArray(new Element_accountGroup[temp.size()]);
  }

  static Element_accountGroup[] semiparsePlus(LookaheadIterator<? extends Element> content)
  throws TdomContentException {
    ArrayList<Element_accountGroup> temp = new ArrayList<Element_accountGroup>();
    // The first semiparse runs unconditionally, so at least one accountGroup is required, or an
    // exception is thrown.
    do {
      temp.add(semiparse(content));
    } while (lookahead(content, false));
    return temp.toArray(new Element_accountGroup[temp.size()]);
  }

  @Opt
  static Element_accountGroup semiparseOptional(LookaheadIterator<? extends Element> content)
  throws TdomContentException {
    // Returns null and leaves the iterator unchanged when the next element is not an accountGroup.
    if (lookahead(content, false)) return semiparse(content);
    else return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> content, boolean lenient) {
    // Peeks without consuming, comparing tag indices; the lenient flag is ignored.
    return (content.hasNext() && content.lookahead(0).getTagIndex()== TAG_INDEX);
  }

  /** Semiparser for a single element "accountGroup". */
  static Element_accountGroup semiparse(LookaheadIterator<? extends Element> content)
  throws TdomContentException {
    // An exhausted iterator gives TdomContentEndException. A wrong tag gives TdomContentException
    // naming the element found, which is left unconsumed.
    if(!content.hasNext()) throw new TdomContentEndException(null);
    Element next = content.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX) return (Element_accountGroup)content.next();
    else throw new TdomContentException(null, next.getName());
  }

  /**
   * Double dispatch: the visitor's overload for this element type is chosen at compile time.
   */
  public void host(Visitor visitor) { visitor.visit(this); }

  public void identify(BaseMatcher matcher) { matcher.action(this); }

  // Hook for anonymous subclasses that initialize attributes after construction.
  protected void initAttrs() {
  }

  /**
   * There is nothing to check because the only attribute is implied; returns this for chaining.
   */
  public final Element_accountGroup checkRequiredAttrs() {
    return this;
  }

  /**
   * DTD metadata for this element: its name, its class and the currency attribute descriptor.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_accountGroup.class,
      Attr_currency.getInterfaceInfo()
    );
  }

} // class Element_accountGroup
