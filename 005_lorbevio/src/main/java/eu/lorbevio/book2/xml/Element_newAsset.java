package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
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

/**
 * This class represents the (concrete) element 'newAsset' (from namespace '') declared in the
 * DTD.
 * <p>
 * The declaration of this element in the DTD was something like: <blockquote>
 * 
 * <pre>
 * &lt;!ELEMENT newAsset  (title, OLDLABEL?, prodcom-code?, deprec-mode) &gt;
 * </pre>
 * 
 * </blockquote>
 */
@User
public class Element_newAsset extends Element
      implements
         Visitable<Visitor>,
         Matchable<BaseMatcher> {
   /**
    * public global index of TAG - used for quick access (e.g. for switch-statements)
    */
   public static final int TAG_INDEX = 20;

   Element_title elem_1_title;

   Element_OLDLABEL elem_1_OLDLABEL;

   Element_prodcom_code elem_1_prodcom_code;

   Element_deprec_mode elem_1_deprec_mode;

   /**
    * local name (w/o namespace) of this element as specified in the DTD
    */
   public static final String TAG_NAME = "newAsset";

   /**
    * the namespace URI of this element as specified in the DTD; "" if none
    */
   static final String namespaceURI = "";

   /**
    * the namespace prefix of this element as specified in the DTD; "" if none
    */
   static final String prefix = "";

   /**
    * the namespace-local name (the one w/o prefix) of this element as specified in the DTD
    */
   static final String localName = "newAsset";

   /**
    * internal: the structured name object combining namespace and element name (from the DTD)
    */
   public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

   /**
    * constructs an element from its child content; the mandatory children must not be null.
    * @param __elem_title
    * @param __elem_OLDLABEL
    * @param __elem_prodcom_code
    * @param __elem_deprec_mode
    */
   @User
   public Element_newAsset(Element_title __elem_title,
         Element_OLDLABEL __elem_OLDLABEL,
         Element_prodcom_code __elem_prodcom_code,
         Element_deprec_mode __elem_deprec_mode) {
      // The DOM-free constructor delegates all child checks to set, which rejects missing
      // mandatory children.
      super(name);
      set(__elem_title, __elem_OLDLABEL, __elem_prodcom_code, __elem_deprec_mode);
   }

   /**
    * the semi-parsing constructor
    * 
    * @throws TdomContentException
    */
   @SafeVarargs
   private Element_newAsset(TypedAttribute.__PreAtts __dummy, Element... __elms)
         throws TdomContentException {
      super(name);
      // The four semiparse calls below consume this iterator strictly in DTD order: title,
      // optional OLDLABEL, optional prodcom-code, then deprec-mode. Reordering them would reject
      // valid input.
      LookaheadIterator<Element> it = new LookaheadIterator(__elms);
      set(Element_title.semiparse(it), Element_OLDLABEL.semiparseOptional(it),
            Element_prodcom_code.semiparseOptional(it), Element_deprec_mode.semiparse(it));
      // Content must be fully consumed. Any element left after the four children means the input
      // does not fit the content model, so the first leftover element's name is reported.
      if (it.hasNext()) throw new TdomContentException(null, it.next().getName());
   }

   /**
    * Constructor with integrated methods semiparse() and initAttrsSafe(). No exceptions are thrown
    * in the body of this method except TdomContentException.
    * 
    * @throws TdomContentException
    */
   @SemiparsingConstructor
   @SafeVarargs
   @User
   public Element_newAsset(@Opt Attributes __origAtts, Element... __elms)
         throws TdomContentException {
      // The private constructor does the content parsing first. Attributes are applied only
      // afterwards, and only when an attribute set was actually supplied.
      this(TypedAttribute.__preAtts, __elms);
      if (__origAtts != null) initAttrsSafe(null, null, __origAtts);
   }

   /**
    * The constructor for locally generated elements will be public. It semiparses the given
    * elements without initializing any attributes. Will only throw TdomContentException.
    * 
    * @throws TdomContentException
    * @see Element_newAsset(Attributes,Element...)
    */
   @SafeVarargs
   @User
   public Element_newAsset(Element... __elms) throws TdomContentException {
      // The marker argument routes this call to the private semiparsing constructor. This avoids a
      // recursive call to the public varargs overload.
      this(TypedAttribute.__preAtts, __elms);
   }

   /**
    * for locally generated elements, the attributes and elements can be set with the same method
    * that is used to close a stream or replace the content of this node. Range-checking on elements
    * will be done.
    * @param __elem_title
    * @param __elem_OLDLABEL
    * @param __elem_prodcom_code
    * @param __elem_deprec_mode
    */
   @User
   public void set(Element_title __elem_title,
         Element_OLDLABEL __elem_OLDLABEL,
         Element_prodcom_code __elem_prodcom_code,
         Element_deprec_mode __elem_deprec_mode) {
      // Title and deprec-mode are mandatory in the content model and go through checkStrict. The
      // two optional children are stored as given, and null marks them absent.
      this.elem_1_title = checkStrict("elem_1_title", __elem_title);
      this.elem_1_OLDLABEL = __elem_OLDLABEL;
      this.elem_1_prodcom_code = __elem_prodcom_code;
      this.elem_1_deprec_mode = checkStrict("elem_1_deprec_mode", __elem_deprec_mode);
   }

   /**
    * encode method, part of the interface {@link TypedSubstantial}
    */
   @Override
   public final void encode(EncodingOutputStream __stream, Extension __ext) throws IOException {
      // The write order here must match the read order in decode: title, OLDLABEL, prodcom-code,
      // deprec-mode. Otherwise the stream cannot be read back.
      elem_1_title.encode(false, __stream, __ext);
      // Optional children may be null. encodeOptional writes them so that decodeOptional can tell
      // presence from absence.
      encodeOptional(false, elem_1_OLDLABEL, __stream, __ext);
      encodeOptional(false, elem_1_prodcom_code, __stream, __ext);
      elem_1_deprec_mode.encode(false, __stream, __ext);
   }

   /**
    * internal factory for decoding elements from a DecodingInputStream
    * @throws TdomContentException 
    * @throws TdomAttributeException 
    * @throws IOException 
    */
   static Element_newAsset decode(DecodingInputStream __stream, Extension __ext)
         throws TdomContentException, TdomAttributeException, IOException {
      // Children are decoded in the same order that encode writes them. Optional children are read
      // through their closures so an absent one yields null.
      return new Element_newAsset(Element_title.decode(__stream, __ext),
            decodeOptional(Element_OLDLABEL.getDecodeClosure(), __stream, __ext),
            decodeOptional(Element_prodcom_code.getDecodeClosure(), __stream, __ext),
            Element_deprec_mode.decode(__stream, __ext));
   }

   /**
    * adds the present child elements, in content order, to the given list
    */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __list) {
      // The snapshot follows content order. Absent optional children are left out rather than
      // added as null, so the list length is between 2 and 4.
      __list.add(elem_1_title);
      if (elem_1_OLDLABEL != null) __list.add(elem_1_OLDLABEL);
      if (elem_1_prodcom_code != null) __list.add(elem_1_prodcom_code);
      __list.add(elem_1_deprec_mode);
   }

   /**
    * returns the global index of this element's tag
    */
   @Override
   public final int getTagIndex() {
      // This returns the static index shared by all instances. It is the value that lookahead and
      // semiparse compare against.
      return TAG_INDEX;
   }

   /**
    * private constructor to parse the element and its attributes (if any) from a w3c DOM element
    * @throws TdomContentException
    * @throws TdomAttributeException
    */
   private Element_newAsset(org.w3c.dom.Element __e, Extension __ext,
         TypedNode.ParseListener<Element> __listener)
         throws TdomContentException, TdomAttributeException {
      // Element identity and attributes come from the DOM node. Children are then filled directly
      // into the fields, bypassing set.
      super(__e);
      ContentMapping __cm = DTD.dtd.parseContent(__e);

      // The content mapping holds one slot per content particle, in declaration order. The index
      // must advance once per particle, even for optional ones that are absent, so each child
      // reads its own slot.
      int __i = 0;
      this.elem_1_title = Element_title.parse(__cm.getElem(__i++), __ext, __listener);
      // An absent OLDLABEL occupies a slot too. parseOptional is handed that slot and yields null
      // when it is empty.
      this.elem_1_OLDLABEL = TypedElement.parseOptional(Element_OLDLABEL.getParseClosure(), __cm.getElem(__i++),
            __ext, __listener);
      this.elem_1_prodcom_code = TypedElement.parseOptional(Element_prodcom_code.getParseClosure(),
            __cm.getElem(__i++), __ext, __listener);
      this.elem_1_deprec_mode = Element_deprec_mode.parse(__cm.getElem(__i++), __ext, __listener);
   }

   /**
    * package-level constructor to parse the element and its attributes (if any) from a
    * ContentMapping
    * @throws TdomContentException
    * @throws TdomAttributeException
    */
   Element_newAsset(ContentMapping __cm, Extension __ext,
         TypedNode.ParseListener<Element> __listener)
         throws TdomContentException, TdomAttributeException {
      // The content mapping is reduced to its DOM element first. The DOM-based constructor then
      // re-derives the child mapping from that element.
      this(extractElement(__cm), __ext, __listener);
   }

   static Element_newAsset parse(ContentMapping __cm, Extension __ext,
         TypedNode.ParseListener<Element> __listener)
         throws TdomContentException, TdomAttributeException {
      return new Element_newAsset(__cm, __ext, __listener);
   }

   /**
    * looks ahead on the current position of the SAX stream and tells if an element of this type is
    * here.
    * @param __stream
    * @param __ext
    * @param __skipEthereals
    * @return true if the next element is of type Element_newAsset
    */
   static boolean lookahead(SAXEventStream __stream, Extension __ext, boolean __skipEthereals) {
      // Only the start-tag name is compared; the flag and extension do not change the outcome.
      if (__stream.lookaheadStartElement(name)) return true;
      return false;
   }

   /**
    * parses an instance of Element_newAsset from SAX events and, if successful, returns it. An
    * exception otherwise.
    * @param __stream
    * @param __listener
    * @throws TdomXmlException
    * @throws TdomContentException
    * @throws TdomAttributeException
    */
   public static Element_newAsset parse(SAXEventStream __stream, Extension __ext,
         TypedNode.ParseListener<Element> __listener)
         throws TdomXmlException, TdomContentException, TdomAttributeException {
      __stream.getLocation();
      matchStartElement(__stream, name);
      // Ethereals seen right after the start tag are collected before the children are parsed.
      // They are attached as preceding ethereals once the element exists.
      List __eth = extractEthereals(__stream);
      Element_title elem_1_title = Element_title.parse(__stream, __ext, __listener);
      Element_OLDLABEL elem_1_OLDLABEL = Element_OLDLABEL.parseOptional(__stream, __ext, __listener);
      Element_prodcom_code elem_1_prodcom_code = Element_prodcom_code.parseOptional(__stream, __ext,
            __listener);
      Element_deprec_mode elem_1_deprec_mode = Element_deprec_mode.parse(__stream, __ext,
            __listener);
      __stream.getLocation();
      matchEndElement(__stream, name);
      Element_newAsset __me = new Element_newAsset(elem_1_title, elem_1_OLDLABEL,
            elem_1_prodcom_code, elem_1_deprec_mode);
      // Preceding ethereals can only be attached after the constructor has run, because the
      // element does not exist before that.
      if (!__eth.isEmpty()) __me.getPrecedingEthereals().addAll(__eth);
      // Ethereals after the end tag are extracted here and stored as trailing ethereals of this
      // element. The caller's next parse therefore does not see them.
      __eth = extractEthereals(__stream);
      if (!__eth.isEmpty()) __me.getEtherealContainer().getTrailingEthereals().addAll(__eth);
      // The listener is notified only after the element is complete, including its ethereals. A
      // null listener is allowed.
      if (__listener != null) __listener.element(__me);
      return __me;
   }

   /**
    * prepares a static closure to parse elements of this type
    */
   static TypedContent.ParsingConstructor<? extends Element_newAsset, Element, Extension, TdomAttributeException> getParseClosure() {
      // The closure is created lazily on first use and then reused. It is built without
      // synchronization, so concurrent first calls may each create their own instance.
      if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_newAsset, Element, Extension, TdomAttributeException>() {
         @Override
         public Element_newAsset newInstance(ContentMapping __content, Extension __extension,
               TypedNode.ParseListener<Element> __listener)
               throws TdomContentException, TdomAttributeException {
            // The content-mapping overload resolves to the package-level parse on the superclass
            // side. The SAX overload resolves to the static parse in this class.
            return Element_newAsset.parse(__content, __extension, __listener);
         }

         @Override
         public Element_newAsset newInstance(SAXEventStream __stream, Extension __extension,
               TypedNode.ParseListener<Element> __listener)
               throws TdomXmlException, TdomContentException, TdomAttributeException {
            return Element_newAsset.parse(__stream, __extension, __listener);
         }
      };
      return parseClosure;
   }

   /**
    * prepares a static closure to decode elements of this type
    */
   static TypedContent.DecodingConstructor<? extends Element_newAsset, Extension, TdomAttributeException> getDecodeClosure() {
      // The decode closure is created lazily in the same way as the parse closure. Optional
      // decoding of this element goes through this closure.
      if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_newAsset, Extension, TdomAttributeException>() {
         @Override
         public Element_newAsset newInstance(DecodingInputStream __stream, Extension __extension)
               throws TdomContentException, TdomAttributeException, IOException {
            return Element_newAsset.decode(__stream, __extension);
         }
      };
      return decodeClosure;
   }

   /**
    * the closure used to parse elements of this type
    */
   private static TypedContent.ParsingConstructor<? extends Element_newAsset, Element, Extension, TdomAttributeException> parseClosure;

   /**
    * the closure used to decode elements of this type
    */
   private static TypedContent.DecodingConstructor<? extends Element_newAsset, Extension, TdomAttributeException> decodeClosure;

   /**
    * parses and returns zero or more elements of <code>Element_newAsset</code> from SAX events.
    * @param __stream
    * @param __ext
    * @param __listener
    * @throws TdomXmlException
    * @throws TdomContentException
    * @throws TdomAttributeException
    */
   static Element_newAsset[] parseStar(SAXEventStream __stream, Extension __ext,
         TypedNode.ParseListener<Element> __listener)
         throws TdomXmlException, TdomContentException, TdomAttributeException {
      ArrayList<Element_newAsset> __list = new ArrayList<Element_newAsset>();
      // Elements are parsed repeatedly while the next start tag has this element's name. Zero
      // matches yields an empty array.
      while (lookahead(__stream, __ext, false))
         __list.add(parse(__stream, __ext, __listener));
      return __list.toArray(new Element_newAsset[__list.size()]);
   }

   /**
    * parses and returns one or more elements of <code>Element_newAsset</code> from SAX events.
    * @param __stream
    * @param __ext
    * @param __listener
    * @throws TdomXmlException
    * @throws TdomContentException
    * @throws TdomAttributeException
    */
   static Element_newAsset[] parsePlus(SAXEventStream __stream, Extension __ext,
         TypedNode.ParseListener<Element> __listener)
         throws TdomXmlException, TdomContentException, TdomAttributeException {
      ArrayList<Element_newAsset> __list = new ArrayList<Element_newAsset>();
      // The first element is parsed without a lookahead check, so a missing first occurrence fails
      // inside parse. At least one element is always returned.
      do
         __list.add(parse(__stream, __ext, __listener));
      while (lookahead(__stream, __ext, false));
      return __list.toArray(new Element_newAsset[__list.size()]);
   }

   /**
    * parses zero or one instances of <code>Element_newAsset</code> from SAX events and returns it
    * if present.
    * @param __stream
    * @param __ext
    * @param __listener
    * @throws TdomXmlException
    * @throws TdomContentException
    * @throws TdomAttributeException
    */
   static Element_newAsset parseOptional(SAXEventStream __stream, Extension __ext,
         TypedNode.ParseListener<Element> __listener)
         throws TdomXmlException, TdomContentException, TdomAttributeException {
      // A null result means no start tag of this element is next, and nothing is consumed from the
      // stream.
      if (lookahead(__stream, __ext, false)) return parse(__stream, __ext, __listener);
      return null;
   }

   /**
    * looks ahead on the current position of the semiparsing stream and tells if an element of this
    * type is here, without consuming it.
    * @param __it
    * @param __skipEthereals
    * @return true if the next element is of type Element_newAsset
    */
   static boolean lookahead(LookaheadIterator<? extends Element> __it, boolean __skipEthereals) {
      // Matching is by tag index alone, which is unique to this class. An element with an equal
      // index can therefore be cast to this type.
      return __it.hasNext() && (__it.lookahead(0).getTagIndex() == TAG_INDEX);
   }

   /**
    * constructs an element of this type from the given list of content elements, consuming them.
    * @param __it the parsed elements
    * @throws TdomContentException in case of any content model violation
    */
   static Element_newAsset semiparse(LookaheadIterator<? extends Element> __it)
         throws TdomContentException {
      Element __e;
      // An exhausted iterator is a premature content end, reported differently from an element of
      // the wrong type.
      if (!__it.hasNext()) throw new TdomContentEndException(null);
      // The element is only peeked at first. It is consumed only when its tag matches, so a
      // mismatch leaves the iterator unchanged for the error report.
      if ((__e = __it.lookahead(0)).getTagIndex() == TAG_INDEX) return (Element_newAsset) __it
            .next();
      throw new TdomContentException(null, __e.getName());
   }

   /**
    * semiparses zero or more elements of <code>Element_newAsset</code> from a list of content child
    * nodes.
    * @param __it
    * @throws TdomContentException
    */
   static Element_newAsset[] semiparseStar(LookaheadIterator<? extends Element> __it)
         throws TdomContentException {
      ArrayList<Element_newAsset> __list = new ArrayList<Element_newAsset>();
      // Elements are taken repeatedly while the next element has this tag. When none match, the
      // result is an empty array and the iterator is untouched.
      while (lookahead(__it, false))
         __list.add(semiparse(__it));
      return __list.toArray(new Element_newAsset[__list.size()]);
   }

   /**
    * semiparses one or more elements of <code>Element_newAsset</code> from a list of content child
    * nodes.
    * @param __it
    * @throws TdomContentException
    */
   static Element_newAsset[] semiparsePlus(LookaheadIterator<? extends Element> __it)
         throws TdomContentException {
      ArrayList<Element_newAsset> __list = new ArrayList<Element_newAsset>();
      // The first element is taken unconditionally, so an empty or mismatched iterator throws. A
      // successful result always has at least one element.
      do
         __list.add(semiparse(__it));
      while (lookahead(__it, false));
      return __list.toArray(new Element_newAsset[__list.size()]);
   }

   /**
    * semiparses zero or one instances of <code>Element_newAsset</code> from a list of content child
    * nodes.
    * @param __it
    * @throws TdomContentException
    */
   static @Opt Element_newAsset semiparseOptional(LookaheadIterator<? extends Element> __it)
         throws TdomContentException {
      // A null result means no element of this type is next, and nothing is consumed.
      if (lookahead(__it, false)) return semiparse(__it);
      return null;
   }

   /**
    * host callback method of the visitor pattern.
    */
   @Override
   public void host(Visitor visitor) {
      // This is double dispatch: the visitor receives this element with its concrete static type.
      visitor.visit(this);
   }

   /**
    * host callback method of the matcher pattern.
    */
   @Override
   public void identify(BaseMatcher matcher) {
      // The matcher's action is called with this concrete type, so the overload for this element
      // is the one selected.
      matcher.action(this);
   }

   /**
    * this element has no attributes to check; returns this element.
    */
   public final Element_newAsset checkRequiredAttrs() {
      // nothing to do
      return this;
   }

   /**
    * gets the interface information for this class
    */
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      // A new info object is created on each call, combining this element's name and class.
      return new TypedDTD.ElementInfo(name, Element_newAsset.class);
   }

   // ----- field-level read/write accessors --------- //

   /**
    * gets value of child content field 'title'
    */
   @User
   public Element_title getElem_1_title() {
      return this.elem_1_title;
   }

   /**
    * sets value of child content field 'title'
    */
   @User
   public Element_title setElem_1_title(Element_title __elem_title) {
      // Like the other setters, this returns the previous child so the caller can keep or reattach
      // it.
      Element_title __old = this.getElem_1_title();
      this.elem_1_title = checkStrict("newElem_1_title", __elem_title);
      return __old;
   }

   /**
    * tells whether the optional Element field 'OLDLABEL' is set
    */
   @User
   public boolean hasElem_1_OLDLABEL() {
      // A null field is how absence of this optional child is represented.
      return this.elem_1_OLDLABEL != null;
   }

   /**
    * gets value of child content field 'OLDLABEL'
    */
   @User
   public @Opt Element_OLDLABEL getElem_1_OLDLABEL() {
      return this.elem_1_OLDLABEL;
   }

   /**
    * sets value of child content field 'OLDLABEL'
    */
   @User
   public Element_OLDLABEL setElem_1_OLDLABEL(@Opt Element_OLDLABEL __elem_OLDLABEL) {
      Element_OLDLABEL __old = this.getElem_1_OLDLABEL();
      this.elem_1_OLDLABEL = checkStrict("newElem_1_OLDLABEL", __elem_OLDLABEL);
      return __old;
   }

   /**
    * tells whether the optional Element field 'prodcom_code' is set
    */
   @User
   public boolean hasElem_1_prodcom_code() {
      // A null field is how absence of this optional child is represented.
      return this.elem_1_prodcom_code != null;
   }

   /**
    * gets value of child content field 'prodcom_code'
    */
   @User
   public @Opt Element_prodcom_code getElem_1_prodcom_code() {
      return this.elem_1_prodcom_code;
   }

   /**
    * sets value of child content field 'prodcom_code'
    */
   @User
   public Element_prodcom_code setElem_1_prodcom_code(@Opt Element_prodcom_code __elem_prodcom_code) {
      Element_prodcom_code __old = this.getElem_1_prodcom_code();
      this.elem_1_prodcom_code = checkStrict("newElem_1_prodcom_code", __elem_prodcom_code);
      return __old;
   }

   /**
    * gets value of child content field 'deprec-mode'
    */
   @User
   public Element_deprec_mode getElem_1_deprec_mode() {
      return this.elem_1_deprec_mode;
   }

   /**
    * sets value of child content field 'deprec-mode'
    */
   @User
   public Element_deprec_mode setElem_1_deprec_mode(Element_deprec_mode __elem_deprec_mode) {
      Element_deprec_mode __old = this.getElem_1_deprec_mode();
      this.elem_1_deprec_mode = checkStrict("newElem_1_deprec_mode", __elem_deprec_mode);
      return __old;
   }

}
