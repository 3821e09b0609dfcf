/*
 * Models the depreciation element, which holds a required deprec_key, a required codeAt and an
 * optional comment, in that order. It builds that element from a DOM element, a SAX event stream,
 * a list of already built child nodes or the binary form. Every construction path passes through
 * set, where checkStrict receives the two required children and the comment may be null. The DOM
 * and SAX paths read the three children in content-model order, and the semiparse path consumes
 * them from a LookaheadIterator and fails on any node left over. encode and decode handle the same
 * three slots in the same order, while static star, plus and optional helpers let a parent read
 * runs of this element by name or by tag index.
 */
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
 * content-model: <code>(deprec_key, codeAt, comment?)</code>: one depreciation mode, its key and
 * the class that computes it.
 */
@User
public class Element_depreciation extends
      Element
   implements
      Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * Value returned by getTagIndex and compared by the semiparse helpers; it must differ from the
    * index of every other element type that can appear among the same siblings, such as
    * deprec_mode's 4.
    */
   public static final int TAG_INDEX = 3;
   /**
    * Child slots: set and the setters pass the first two through checkStrict, while the comment
    * slot may hold null to mean absent.
    */
   Element_deprec_key elem_1_deprec_key;
   Element_codeAt elem_1_codeAt;
   Element_comment elem_1_comment;
   public final static String TAG_NAME = "depreciation";
   final static String namespaceURI = "";
   final static String prefix = "";
   final static String localName = "depreciation";
   public final static NamespaceName name =
      new NamespaceName(namespaceURI,prefix,localName);

   /**
    * checkStrict in set receives the two required children; a null comment means the optional
    * child is absent.
    */
   @User
   public Element_depreciation(
      Element_deprec_key elem_1_deprec_key,
      Element_codeAt elem_1_codeAt,
      @Opt Element_comment elem_1_comment
   )
   {

      super(name);
      this.set(
                 elem_1_deprec_key
               , elem_1_codeAt
               , elem_1_comment
            );

   }

   /**
    * DTD.dtd.parseContent matches e's children against the content model and returns a mapping
    * read by position: slot 0 is deprec_key, 1 is codeAt and 2 is comment, so the _idx++ order
    * must follow the model.
    */
   private Element_depreciation(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      super(e);

      ContentMapping _cm = DTD.dtd.parseContent(e);
      int _idx = 0;
      elem_1_deprec_key =
         Element_deprec_key.parse(_cm.getElem(_idx++), ext, pl);
      elem_1_codeAt =
         Element_codeAt.parse(_cm.getElem(_idx++), ext, pl);
      // The comment slot goes through parseOptional with the comment's parse closure, since that
      // child may be absent.
      elem_1_comment =
         parseOptional(Element_comment.getParseClosure(), _cm.getElem(_idx++), ext, pl);

   }

   /**
    * Unwraps the DOM element held by the content mapping and continues as the DOM constructor.
    */
   Element_depreciation(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      this(extractElement(cm), ext, pl);
   }

   /**
    * Consumes the given nodes in content-model order; for key, comment the codeAt step meets the
    * comment and throws, and because the comment is optional, key, codeAt yields a null comment.
    */
   @SafeVarargs
   private Element_depreciation(
      TypedAttribute.__PreAtts _void,
      Element... substantals
   )
      throws TdomContentException
   {
      super(name);

      LookaheadIterator<Element> _lait =
         new LookaheadIterator<>(substantals);

      set(Element_deprec_key.semiparse(_lait), Element_codeAt.semiparse(_lait),
         Element_comment.semiparseOptional(_lait));

      // Any node left over is an error: for key, codeAt, codeAt the optional comment step returns
      // null, the second codeAt remains, and its name is reported.
      if (_lait.hasNext()) {
         Element _tail = _lait.next();
         throw new TdomContentException(
            null
                   , _tail.getName());
      }

   }

   @SemiparsingConstructor
   @SafeVarargs
   @User
   public Element_depreciation(@Opt Attributes attrs, Element... substantals)
      throws TdomContentException
   {
      this(TypedAttribute.__preAtts, substantals);
      // Attributes are optional; with null, attribute initialisation is skipped and the children
      // set above stay in place.
      if (attrs != null) {
         initAttrsSafe(null, null, attrs);
      }
   }

   @User
   @SafeVarargs
   public Element_depreciation(Element... substantivalParm)
      throws TdomContentException
   {
      // Same as the attribute constructor without attributes; the nodes must still match the
      // content model.
      this(TypedAttribute.__preAtts, substantivalParm);
   }

   @User
   public void set(
      Element_deprec_key elem_1_deprec_key,
      Element_codeAt elem_1_codeAt,
      @Opt Element_comment elem_1_comment
   )
   {
      // checkStrict receives a field label with each required value; the comment is stored with no
      // check.
      this.elem_1_deprec_key =
         checkStrict("elem_1_deprec_key", elem_1_deprec_key);
      this.elem_1_codeAt =
         checkStrict("elem_1_codeAt", elem_1_codeAt);
      this.elem_1_comment = elem_1_comment;

   }

   @Override
   public final void encode(
      EncodingOutputStream os,
      Extension ext
   )
      throws IOException
   {
      // Order must match decode: key, codeAt, then the comment through encodeOptional, paired with
      // decodeOptional on the read side.
      elem_1_deprec_key.encode(false, os, ext);
      elem_1_codeAt.encode(false, os, ext);
      encodeOptional(false, elem_1_comment, os, ext);

   }

   static Element_depreciation decode(DecodingInputStream is, Extension ext)
      throws TdomContentException, TdomAttributeException, IOException
   {

      // Java evaluates constructor arguments left to right, so the three reads consume the stream
      // in the order encode wrote them; the public constructor then passes the required children
      // through checkStrict.
      return new Element_depreciation(
                                Element_deprec_key.decode(is, ext)
                              ,
                                Element_codeAt.decode(is, ext)
                              ,
                                decodeOptional(Element_comment.getDecodeClosure(), is, ext)
                             );
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
   {

      // Lists the children in content-model order and leaves out an absent comment, so the
      // snapshot holds two or three entries.
      list.add(elem_1_deprec_key);
      list.add(elem_1_codeAt);
      if (elem_1_comment != null) list.add(elem_1_comment);

   }

   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   @User
   public Element_deprec_key getElem_1_deprec_key()
   {
      return this.elem_1_deprec_key;
   }

   /**
    * Returns the previous key; the new value goes through checkStrict like the one given to set.
    */
   @User
   public Element_deprec_key setElem_1_deprec_key(Element_deprec_key newElem_1_deprec_key)
   {
      Element_deprec_key result = this.getElem_1_deprec_key();
      this.elem_1_deprec_key =
         checkStrict("newElem_1_deprec_key", newElem_1_deprec_key);
      return result;
   }

   @User
   public Element_codeAt getElem_1_codeAt()
   {
      return this.elem_1_codeAt;
   }

   /**
    * Returns the previous codeAt; the new value goes through checkStrict like the one given to
    * set.
    */
   @User
   public Element_codeAt setElem_1_codeAt(Element_codeAt newElem_1_codeAt)
   {
      Element_codeAt result = this.getElem_1_codeAt();
      this.elem_1_codeAt =
         checkStrict("newElem_1_codeAt", newElem_1_codeAt);
      return result;
   }

   @User
   public boolean hasElem_1_comment()
   {
      // True when the optional comment is present.
      return this.elem_1_comment != null;
   }

   @User
   public @Opt Element_comment getElem_1_comment()
   {
      return this.elem_1_comment;
   }

   /**
    * Accepts null, which removes the comment; returns the previous comment, which may itself be
    * null.
    */
   @User
   public Element_comment setElem_1_comment(Element_comment newElem_1_comment)
   {
      Element_comment result = this.getElem_1_comment();
      this.elem_1_comment = newElem_1_comment;
      return result;
   }

   static Element_depreciation parse(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      return new Element_depreciation(e, ext,
         pl);
   }

   static Element_depreciation parse(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      return new Element_depreciation(cm, ext,
         pl);
   }

   private static TypedContent.ParsingConstructor<? extends Element_depreciation, Element, Extension, TdomAttributeException> parseClosure =
      null;
   /**
    * Builds the adapter on the first call and caches it; both newInstance overloads forward to the
    * matching static parse.
    */
   static TypedContent.ParsingConstructor<? extends Element_depreciation, Element, Extension, TdomAttributeException> getParseClosure()
   {
      if (parseClosure == null) {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_depreciation, Element, Extension, TdomAttributeException>() {
               public Element_depreciation newInstance(
                  ContentMapping cm,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomContentException, TdomAttributeException
               {
                  return Element_depreciation.parse(cm, ext,
                     pl);
               }

               public Element_depreciation newInstance(
                  SAXEventStream xis,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomXmlException, TdomContentException,
                     TdomAttributeException
               {
                  return Element_depreciation.parse(xis, ext,
                     pl);
               }
            };
      }
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_depreciation, Extension, TdomAttributeException> decodeClosure =
      null;
   /**
    * Builds the decoding adapter on the first call and caches it; newInstance forwards to decode.
    */
   static TypedContent.DecodingConstructor<? extends Element_depreciation, Extension, TdomAttributeException> getDecodeClosure()
   {
      if (decodeClosure == null) {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_depreciation, Extension, TdomAttributeException>() {
               public Element_depreciation newInstance(
                  DecodingInputStream is,
                  Extension ext
               )
                  throws
                     TdomContentException, TdomAttributeException,
                     IOException
               {
                  return Element_depreciation.decode(is, ext);
               }
            };
      }
      return decodeClosure;
   }

   /**
    * Zero or more: parses while the next event is this element's start tag, giving an empty array
    * otherwise.
    */
   static Element_depreciation[] parseStar(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_depreciation> al = new ArrayList<>();
      while (lookahead(xis, ext, false)) {
         Element_depreciation e = parse(xis, ext,
            pl);
         al.add(e);
      }
      return al.toArray(new Element_depreciation[al.size()]);
   }

   /**
    * One or more: the first parse runs without a lookahead, so a missing first occurrence is left
    * to matchStartElement.
    */
   static Element_depreciation[] parsePlus(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_depreciation> al = new ArrayList<>();
      do {
         Element_depreciation e = parse(xis, ext,
            pl);
         al.add(e);
      } while (lookahead(xis, ext, false));
      return al.toArray(new Element_depreciation[al.size()]);
   }

   /**
    * Returns null when the next event is not this element's start tag.
    */
   static Element_depreciation parseOptional(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      if (lookahead(xis, ext, false)) {
         return parse(xis, ext,
            pl);
      }
      else {
         return null;
      }
   }

   /**
    * Tests only the name of the next start event; ext and normalize play no part in the result.
    */
   static boolean lookahead(
      SAXEventStream xis,
      Extension ext,
      boolean normalize
   )
   {
      if (xis.lookaheadStartElement(name)) {
         return true;
      }
      else
         return false;

   }

   /**
    * Children are read between the start and end tags in content-model order, with the comment
    * taken only through its own lookahead; building through the public constructor then passes the
    * two required children through checkStrict.
    */
   public static Element_depreciation parse(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {

      xis.getLocation();
      matchStartElement(xis, name);

      // Ethereal items right after the start tag are attached as preceding ethereals once the
      // result exists.
      List preEt = extractEthereals(xis);

      Element_deprec_key elem_1_deprec_key =
         Element_deprec_key.parse(xis, ext, pl);
      Element_codeAt elem_1_codeAt =
         Element_codeAt.parse(xis, ext, pl);
      Element_comment elem_1_comment =
         Element_comment.parseOptional(xis, ext, pl);

      xis.getLocation();
      matchEndElement(xis, name);

      Element_depreciation result =
         new Element_depreciation(elem_1_deprec_key, elem_1_codeAt, elem_1_comment
         );

      if (!preEt.isEmpty()) {
         result.getPrecedingEthereals().addAll(preEt);
      }

      // Ethereal items after the end tag go to the trailing list of this element's ethereal
      // container.
      List posEt = extractEthereals(xis);
      if (!posEt.isEmpty()) {
         result.getEtherealContainer().getTrailingEthereals().addAll(posEt);
      }

      // The listener is told only after the children have been parsed and reported, so it sees
      // children before this element.
      if (pl != null)
         pl.element(result);
      return result;
   }

   /**
    * Takes consecutive nodes whose tag index is TAG_INDEX; stops at the first other node or at the
    * end.
    */
   @SuppressWarnings("unused")
   static Element_depreciation[] semiparseStar(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_depreciation> al = new ArrayList<>();
      while (lookahead(lait, false)) {
         Element_depreciation e = semiparse(lait);
         al.add(e);
      }
      return al.toArray(new Element_depreciation[al.size()]);
   }

   /**
    * At least one: the first semiparse call throws if no matching node is next.
    */
   @SuppressWarnings("unused")
   static Element_depreciation[] semiparsePlus(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_depreciation> al = new ArrayList<>();
      do {
         Element_depreciation e = semiparse(lait);
         al.add(e);
      } while (lookahead(lait, false));
      return al.toArray(new Element_depreciation[al.size()]);
   }

   /**
    * Returns null when the next node is missing or is another element.
    */
   @Opt
   @SuppressWarnings("unused")
   static Element_depreciation semiparseOptional(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      if (lookahead(lait, false)) {
         return semiparse(lait);
      }
      else {
         return null;
      }
   }

   /**
    * Peeks at the next node: false at the end of the iterator or when that node has another tag
    * index.
    */
   static boolean lookahead(
      LookaheadIterator<? extends Element> lait,
      boolean normalize
   )
   {
      if (!lait.hasNext()) {
         return false;
      }
      Element _ts = lait.lookahead(0);
      if (_ts.getTagIndex() == TAG_INDEX) {
         return true;
      }
      else
         return false;
   }

   /**
    * Consumes the next node only when its tag index matches; an exhausted iterator gives
    * TdomContentEndException, and another node gives TdomContentException with its name.
    */
   static Element_depreciation semiparse(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      if (!lait.hasNext()) {
         throw new TdomContentEndException(null);
      }
      Element _ts = lait.lookahead(0);
      if (_ts.getTagIndex() == TAG_INDEX) {
         return (Element_depreciation) lait.next();
      }
      throw new TdomContentException(
         null,
         _ts.getName()
      );
   }

   /**
    * Double dispatch: selects the visitor's overload for this type.
    */
   @Override
   public
      void host(eu.lorbevio.book2.xml.Visitor visitor)
   {
      visitor.visit(this);
   }

   /**
    * Double dispatch: selects the matcher's action overload for this type.
    */
   @Override
   public
      void identify(
         eu.lorbevio.book2.xml.BaseMatcher matcher
      )
   {
      matcher.action(this);
   }

   /**
    * There are no attributes to check, so this returns this element unchanged.
    */
   public final Element_depreciation checkRequiredAttrs()
   {
      return this;
   }

   /**
    * Returns a new info object on each call, pairing the element name with this class.
    */
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new TypedDTD.ElementInfo(name, Element_depreciation.class);
   }
}
