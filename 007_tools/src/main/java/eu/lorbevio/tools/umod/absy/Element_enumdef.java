/*
 * Holds one enumdef node of the umod syntax tree: a required Element_ident_upper, an optional
 * Element_doctext and a required Element_enumitems, always in that order. Instances come from five
 * routes: the typed constructor, a DOM element split by DTD.dtd.parseContent, a SAX event stream,
 * a list of already built children checked by the semiparsing constructor, and the binary decoder.
 * Each route reads the children in the order that encode writes them and __dumpElementSnapshot
 * lists them. The static lookahead and parseStar/Plus/Optional methods let an enclosing parser
 * decide whether an enumdef comes next, and the lazily built closures let generic TypedContent
 * code create instances.
 */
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

@User
public class Element_enumdef
   extends Element
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   /**
    * Tag number returned by getTagIndex; lookahead(iter, ...) and semiparse compare against it to
    * recognise an enumdef among mixed Element values, so it has to stay distinct from other
    * element classes' indices, such as 16 in Element_enumitem.
    */
   public static final int TAG_INDEX = 14;

   /**
    * Required first child; set and setElem_1_ident_upper store it only after checkStrict.
    */
   Element_ident_upper elem_1_ident_upper;

   /**
    * Optional middle child; null stands for absent, which hasElem_1_doctext and
    * __dumpElementSnapshot both test.
    */
   Element_doctext elem_1_doctext;

   /**
    * Required last child, also stored only after checkStrict.
    */
   Element_enumitems elem_1_enumitems;

   /*===============*/
   /*=== HELPERS ===*/
   /*===============*/

   public static final String TAG_NAME = "enumdef";

   static final String namespaceURI = "";

   static final String prefix = "";

   static final String localName = "";

   /**
    * Name matched against SAX start and end tags by parse and lookahead, and shown in semiparse
    * error messages.
    */
   public static final NamespaceName name = new NamespaceName("enumdef");

   /*======================*/
   /*=== INITIALIZATION ===*/
   /*======================*/

   public
      Element_enumdef(
         Element_ident_upper elem_1_ident_upper,
         Element_doctext elem_1_doctext,
         Element_enumitems elem_1_enumitems
      )
   {
      super(name);
      // Called before set so that an override of initAttrs(), such as the anonymous one made in
      // parse(SAXEventStream, ...), runs while the object is being built.
      this.initAttrs();
      set(elem_1_ident_upper, elem_1_doctext, elem_1_enumitems);
   }

   private
      Element_enumdef(
         org.w3c.dom.Element dom,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      super(dom);
      // The DOM content is split into slots that are then read by position.
      ContentMapping content = DTD.dtd.parseContent(dom);
      {
         // Slots follow content order: 0 is ident_upper, 1 the optional doctext, 2 enumitems; the
         // index advances past slot 1 whether or not a doctext is present, so enumitems is always
         // read from slot 2.
         int __index = 0;
         this.elem_1_ident_upper =
            Element_ident_upper.parse(
               content.getElem(__index++),
               ctx,
               plistener
            );
         // The optional slot goes through TypedElement.parseOptional with Element_doctext's parse
         // closure instead of a direct parse call like the required slots.
         this.elem_1_doctext =
            TypedElement.parseOptional(
               Element_doctext.getParseClosure(),
               content.getElem(__index++),
               ctx,
               plistener
            );
         this.elem_1_enumitems =
            Element_enumitems.parse(
               content.getElem(__index++),
               ctx,
               plistener
            );
      }
   }

   Element_enumdef(
      ContentMapping cm,
      Extension ctx,
      TypedNode.ParseListener<Element> plistener
   )
   throws TDOMException
   {
      // Pulls the DOM element out of the content mapping and parses it with the private DOM
      // constructor.
      this(extractElement(cm), ctx, plistener);
   }

   @SafeVarargs
   public
      Element_enumdef(Element... nodes)
      throws TDOMException
   {
      // Same as the semiparsing constructor with no attributes.
      this(null, nodes);
   }

   @SemiparsingConstructor
   @SafeVarargs
   public
      Element_enumdef(@Opt Attributes attrs, Element... nodes)
      throws TDOMException
   {
      super(name);
      // Given attributes reach initAttrs(Attributes), which does nothing in this class;
      // initAttrs() then runs as in the typed constructor.
      if (attrs != null)
         initAttrs(attrs);
      this.initAttrs();
      // Java evaluates the arguments below left to right, so the iterator is read in content
      // order: ident_upper, then an optional doctext, then enumitems.
      LookaheadIterator<? extends Element> iter =
         new LookaheadIterator<Element>(nodes);
      set(
         Element_ident_upper.semiparse(iter),
         Element_doctext.semiparseOptional(iter),
         Element_enumitems.semiparse(iter)
      );
      // Any node left after the three slots is rejected; for nodes (ident_upper, doctext,
      // enumitems, X) the exception names X.
      if (iter.hasNext())
         throw new TDOMException(
            "expected end, found <" + iter.next().getName() + ">"
         );
   }

   public void
      set(
         Element_ident_upper elem_1_ident_upper,
         Element_doctext elem_1_doctext,
         Element_enumitems elem_1_enumitems
      )
   {
      // Only the two required children pass through checkStrict; doctext is stored as given, so
      // null marks it absent.
      this.elem_1_ident_upper = checkStrict("elem_1_ident_upper", elem_1_ident_upper);
      this.elem_1_doctext = elem_1_doctext;
      this.elem_1_enumitems = checkStrict("elem_1_enumitems", elem_1_enumitems);
   }

   /*==================*/
   /*=== BINDER I/O ===*/
   /*==================*/

   @Override
   public final void
      encode(final EncodingOutputStream out, final Extension ctx)
      throws IOException
   {
      // Writes the children in the order decode reads them back; changing the order on one side
      // only breaks the round trip.
      elem_1_ident_upper.encode(false, out, ctx);
      encodeOptional(false, elem_1_doctext, out, ctx);
      elem_1_enumitems.encode(false, out, ctx);
   }

   static Element_enumdef
      decode(final DecodingInputStream in, final Extension ctx)
      throws IOException, TdomContentException
   {
      // Reads in encode's order; the optional doctext slot is handed to decodeOptional with
      // Element_doctext's decode closure.
      return
         new Element_enumdef(
            Element_ident_upper.decode(in, ctx),
            decodeOptional(Element_doctext.getDecodeClosure(), in, ctx),
            Element_enumitems.decode(in, ctx)
         );
   }

   @Override
   public void
      __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
   {
      // Lists children in document order: two entries when doctext is absent, three otherwise.
      out.add(elem_1_ident_upper);
      if (elem_1_doctext != null)
         out.add(elem_1_doctext);
      out.add(elem_1_enumitems);
   }

   /*==================*/
   /*=== INTERFACES ===*/
   /*==================*/

   @Override
   public final int
      getTagIndex()
   {
      return TAG_INDEX;
   }

   @User
   public Element_ident_upper
      getElem_1_ident_upper()
   {
      return this.elem_1_ident_upper;
   }

   @User
   public Element_ident_upper
      setElem_1_ident_upper(Element_ident_upper newElem_1_ident_upper)
   {
      // Returns the child being replaced; the new one goes through checkStrict as in set.
      Element_ident_upper ret = getElem_1_ident_upper();
      this.elem_1_ident_upper = checkStrict("newElem_1_ident_upper", newElem_1_ident_upper);
      return ret;
   }

   @User
   public boolean
      hasElem_1_doctext()
   {
      return (this.elem_1_doctext != null);
   }

   @User
   @Opt
   public Element_doctext
      getElem_1_doctext()
   {
      return this.elem_1_doctext;
   }

   @User
   public Element_doctext
      setElem_1_doctext(@Opt Element_doctext newElem_1_doctext)
   {
      Element_doctext ret = getElem_1_doctext();
      this.elem_1_doctext = checkStrict("newElem_1_doctext", newElem_1_doctext);
      return ret;
   }

   @User
   public Element_enumitems
      getElem_1_enumitems()
   {
      return this.elem_1_enumitems;
   }

   @User
   public Element_enumitems
      setElem_1_enumitems(Element_enumitems newElem_1_enumitems)
   {
      Element_enumitems ret = getElem_1_enumitems();
      this.elem_1_enumitems = checkStrict("newElem_1_enumitems", newElem_1_enumitems);
      return ret;
   }

   /*================*/
   /*=== FACTORYS ===*/
   /*================*/

   /** Parses the DOM element <code>dom</code>; returns the top-level instance of
    *  <code>Element_enumdef</code> (and its unnamed children beneath).
    */
   static Element_enumdef
      parse(
         org.w3c.dom.Element dom,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      return
         new Element_enumdef(
            dom, ctx, plistener
         );
   }

   /** Parses the content mapping <code>cm</code>; returns the top-level instance of
    *  <code>Element_enumdef</code> (and its unnamed children beneath).
    */
   static Element_enumdef
      parse(
         ContentMapping cm,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      return
         new Element_enumdef(
            cm, ctx, plistener
         );
   }

   /*===============================*/
   /*=== CONSTRUCTOR CALL-BACKS: ===*/
   /*===============================*/

   private static
      TypedContent.ParsingConstructor<? extends Element_enumdef, Element, Extension, TDOMException> parseClosure =
      null;

   private static
      TypedContent.DecodingConstructor<? extends Element_enumdef, Extension, TdomContentException> decodeClosure =
      null;

   // returns the parsing closure (which is a singleton object)
   static
      TypedContent.ParsingConstructor<? extends Element_enumdef, Element, Extension, TDOMException>
         getParseClosure()
   {
      // Built on the first call and reused afterwards; its two newInstance methods forward to the
      // content-mapping and the SAX-stream parse methods.
      if (parseClosure == null)
      {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_enumdef, Element, Extension, TDOMException>()
            {
               @Override
               public Element_enumdef
                  newInstance(
                     ContentMapping cm,
                     Extension ctx,
                     TypedNode.ParseListener<Element> plistener
                  )
                  throws TDOMException
               {
                  return
                     Element_enumdef.parse(
                        cm, ctx, plistener
                     );
               }

               @Override
               public Element_enumdef
                  newInstance(
                     SAXEventStream stream,
                     Extension ctx,
                     TypedNode.ParseListener<Element> plistener
                  )
                  throws TDOMException
               {
                  return
                     Element_enumdef.parse(
                        stream, ctx, plistener
                     );
               }
            };
      }
      return parseClosure;
   }

   // returns the decoding closure (which is a singleton object)
   static
      TypedContent.DecodingConstructor<? extends Element_enumdef, Extension, TdomContentException>
         getDecodeClosure()
   {
      // Also built once on the first call; newInstance forwards to decode.
      if (decodeClosure == null)
      {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_enumdef, Extension, TdomContentException>()
            {
               @Override
               public Element_enumdef
                  newInstance(final DecodingInputStream in, final Extension ctx)
                  throws IOException, TdomContentException
               {
                  return
                     Element_enumdef.decode(in, ctx);
               }
            };
      }
      return decodeClosure;
   }

   /*================*/
   /*=== TDOM-API ===*/
   /*================*/

   @Override
   protected void
      initAttrs(Attributes attrs)
   {
      /* nop */
   }

   static Element_enumdef[]
      parseStar(
         SAXEventStream stream,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      // Parses while the next event is an enumdef start tag; zero matches give an empty array.
      ArrayList<Element_enumdef> aux = new ArrayList<Element_enumdef>();
      while (lookahead(stream, ctx, false))
         aux.add(parse(stream, ctx, plistener));
      return aux.toArray(new Element_enumdef[aux.size()]);
   }

   static Element_enumdef[]
      parsePlus(
         SAXEventStream stream,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      // The first element is parsed before any lookahead, so at least one enumdef is demanded;
      // later ones are taken while lookahead succeeds.
      ArrayList<Element_enumdef> aux = new ArrayList<Element_enumdef>();
      do
      {
         aux.add(parse(stream, ctx, plistener));
      } while (lookahead(stream, ctx, false));
      return aux.toArray(new Element_enumdef[aux.size()]);
   }

   static Element_enumdef
      parseOptional(
         SAXEventStream stream,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      // Returns null when the next event is not an enumdef start tag.
      if (lookahead(stream, ctx, false))
         return parse(stream, ctx, plistener);
      else
         return null;
   }

   static boolean
      lookahead(
         SAXEventStream stream,
         Extension ctx,
         boolean xxx
      )
   {
      // Only the next start tag's name decides the result; ctx and the boolean flag do not change
      // it.
      if (stream.lookaheadStartElement(name))
         return true;
      else
         return false;
   }

   public static Element_enumdef
      parse(
         SAXEventStream stream,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      // begin is read before the start tag is matched and end before the end tag is matched; both
      // go to setLocation below.
      Location begin = stream.getLocation();
      Attributes attrs = matchStartElement(stream, name);
      // Children are parsed in the same order as in the DOM and semiparse routes.
      Element_ident_upper elem_1_ident_upper =
         Element_ident_upper.parse(stream, ctx, plistener);
      Element_doctext elem_1_doctext =
         Element_doctext.parseOptional(stream, ctx, plistener);
      Element_enumitems elem_1_enumitems =
         Element_enumitems.parse(stream, ctx, plistener);
      Location end = stream.getLocation();
      matchEndElement(stream, name);
      // The anonymous subclass overrides initAttrs() so the constructor's call of it passes the
      // captured start-tag attributes to initAttrs(Attributes); the returned object's runtime
      // class is therefore this anonymous subclass, not Element_enumdef itself.
      Element_enumdef ret =
         new Element_enumdef(
            elem_1_ident_upper,
            elem_1_doctext,
            elem_1_enumitems
         )
         {
            @Override
            protected void initAttrs()
            {
               initAttrs(attrs);
            }
         };
      ret.setLocation(begin, end);
      // The listener, when not null, receives the finished node with its location already set.
      if (plistener != null)
         plistener.element(ret);
      return ret;
   }
   static Element_enumdef[]
      semiparseStar(LookaheadIterator<? extends Element> iter)
      throws TDOMException
   {
      // Takes nodes while the next one has TAG_INDEX 14; for [enumdef, enumdef, enumitem] it
      // returns two and leaves the enumitem unread.
      ArrayList<Element_enumdef> aux = new ArrayList<Element_enumdef>();
      while (lookahead(iter, false))
         aux.add(semiparse(iter));
      return aux.toArray(new Element_enumdef[aux.size()]);
   }

   static Element_enumdef[]
      semiparsePlus(LookaheadIterator<? extends Element> iter)
      throws TDOMException
   {
      // semiparse runs before any lookahead, so an empty iterator throws the "found end"
      // TDOMException.
      ArrayList<Element_enumdef> aux = new ArrayList<Element_enumdef>();
      do
      {
         aux.add(semiparse(iter));
      } while (lookahead(iter, false));
      return aux.toArray(new Element_enumdef[aux.size()]);
   }

   @Opt
   static Element_enumdef
      semiparseOptional(LookaheadIterator<? extends Element> iter)
      throws TDOMException
   {
      // Null when the iterator is exhausted or the next node is not an enumdef.
      if (lookahead(iter, false))
         return semiparse(iter);
      else
         return null;
   }

   static boolean
      lookahead(LookaheadIterator<? extends Element> iter, boolean xxx)
   {
      // hasNext is tested first so lookahead(0) is only called when a node exists.
      if ((iter.hasNext()) && (iter.lookahead(0).getTagIndex() == TAG_INDEX))
         return true;
      else
         return false;
   }

   static Element_enumdef
      semiparse(LookaheadIterator<? extends Element> iter)
      throws TDOMException
   {
      if (!(iter.hasNext()))
         throw new TDOMException("expected <" + name + ">, found end");
      else
      {
         // The node is only peeked; next() consumes it after the tag check, so on a mismatch the
         // iterator is left where it was.
         Element peek = iter.lookahead(0);
         if (peek.getTagIndex() == TAG_INDEX)
            return (Element_enumdef) iter.next();
         else
            throw
               new TDOMException(
                  "expected <" + name + ">, found <" + peek.getName() + ">"
               );
      }
   }

   /*==================*/
   /*=== VISITATION ===*/
   /*==================*/

   @Override
   public void
      host(Visitor v)
   {
      // Double dispatch: the static type of this picks the visitor's visit overload for
      // Element_enumdef.
      v.visit(this);
   }

   /*===========================*/
   /*=== MATCHING PROTOCOLS: ===*/
   /*===========================*/

   @Override
   public void
      identify(BaseMatcher m)
   {
      // Same dispatch for matchers, through action.
      m.action(this);
   }

   public final Element_enumdef
      checkRequiredAttrs()
   {
      // Performs no check and returns this unchanged.
      return this;
   }

   @User
   public static
      TypedDTD.ElementInfo
      getInterfaceInfo()
   {
      // Builds a new ElementInfo pairing the tag name with this class on every call.
      return
         new TypedDTD.ElementInfo(name, Element_enumdef.class);
   }
}
