/*
 * Holds one enumitem node: a required Element_ident followed by an optional Element_doctext. It
 * can be built directly, parsed from a DOM element through DTD.dtd.parseContent, parsed from a SAX
 * event stream, assembled by the semiparsing constructor from ready children, or decoded from a
 * binary stream. Each route handles the two children in the same order that encode writes them and
 * __dumpElementSnapshot lists them. Static lookahead methods, keyed on the tag name for SAX and on
 * TAG_INDEX for child lists, let an enclosing parser read runs of enumitems.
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
public class Element_enumitem
   extends Element
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   /**
    * Tag number returned by getTagIndex and compared by lookahead(iter, ...) and semiparse; it
    * differs from Element_enumdef's 14, so the two kinds are told apart in a shared child list.
    */
   public static final int TAG_INDEX = 16;

   /**
    * Required child; stored only after checkStrict in set and setElem_1_ident.
    */
   Element_ident elem_1_ident;

   /**
    * Optional child; null means absent, as hasElem_1_doctext and __dumpElementSnapshot treat it.
    */
   Element_doctext elem_1_doctext;

   /*===============*/
   /*=== HELPERS ===*/
   /*===============*/

   public static final String TAG_NAME = "enumitem";

   static final String namespaceURI = "";

   static final String prefix = "";

   static final String localName = "";

   /**
    * Name matched against SAX start and end tags and used in semiparse error messages.
    */
   public static final NamespaceName name = new NamespaceName("enumitem");

   /*======================*/
   /*=== INITIALIZATION ===*/
   /*======================*/

   public
      Element_enumitem(Element_ident elem_1_ident, Element_doctext elem_1_doctext)
   {
      super(name);
      // Runs before set so that an override of initAttrs(), like the anonymous one in
      // parse(SAXEventStream, ...), acts during construction.
      this.initAttrs();
      set(elem_1_ident, elem_1_doctext);
   }

   private
      Element_enumitem(
         org.w3c.dom.Element dom,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      super(dom);
      // The DOM content is split into slots read by position.
      ContentMapping content = DTD.dtd.parseContent(dom);
      {
         // Slot 0 holds the ident and slot 1 the optional doctext.
         int __index = 0;
         this.elem_1_ident =
            Element_ident.parse(
               content.getElem(__index++),
               ctx,
               plistener
            );
         // The optional slot is built through TypedElement.parseOptional with Element_doctext's
         // parse closure rather than a direct parse call.
         this.elem_1_doctext =
            TypedElement.parseOptional(
               Element_doctext.getParseClosure(),
               content.getElem(__index++),
               ctx,
               plistener
            );
      }
   }

   Element_enumitem(
      ContentMapping cm,
      Extension ctx,
      TypedNode.ParseListener<Element> plistener
   )
   throws TDOMException
   {
      // Pulls the DOM element out of the content mapping and hands it to the private DOM
      // constructor.
      this(extractElement(cm), ctx, plistener);
   }

   @SafeVarargs
   public
      Element_enumitem(Element... nodes)
      throws TDOMException
   {
      // Same as the semiparsing constructor with no attributes.
      this(null, nodes);
   }

   @SemiparsingConstructor
   @SafeVarargs
   public
      Element_enumitem(@Opt Attributes attrs, Element... nodes)
      throws TDOMException
   {
      super(name);
      // Given attributes reach initAttrs(Attributes), which does nothing in this class;
      // initAttrs() then runs as in the typed constructor.
      if (attrs != null)
         initAttrs(attrs);
      this.initAttrs();
      // Arguments below are evaluated left to right, so the iterator yields the ident first and
      // then, optionally, the doctext.
      LookaheadIterator<? extends Element> iter =
         new LookaheadIterator<Element>(nodes);
      set(
         Element_ident.semiparse(iter),
         Element_doctext.semiparseOptional(iter)
      );
      // A node left after both slots is rejected; for (ident, doctext, X) the exception names X.
      if (iter.hasNext())
         throw new TDOMException(
            "expected end, found <" + iter.next().getName() + ">"
         );
   }

   public void
      set(Element_ident elem_1_ident, Element_doctext elem_1_doctext)
   {
      // Only the ident passes checkStrict; doctext is stored as given, so null marks it absent.
      this.elem_1_ident = checkStrict("elem_1_ident", elem_1_ident);
      this.elem_1_doctext = elem_1_doctext;
   }

   /*==================*/
   /*=== BINDER I/O ===*/
   /*==================*/

   @Override
   public final void
      encode(final EncodingOutputStream out, final Extension ctx)
      throws IOException
   {
      // Writes in the order decode reads; both sides have to change together.
      elem_1_ident.encode(false, out, ctx);
      encodeOptional(false, elem_1_doctext, out, ctx);
   }

   static Element_enumitem
      decode(final DecodingInputStream in, final Extension ctx)
      throws IOException, TdomContentException
   {
      // Decodes the ident, then the optional doctext through decodeOptional and the doctext decode
      // closure.
      return
         new Element_enumitem(
            Element_ident.decode(in, ctx),
            decodeOptional(Element_doctext.getDecodeClosure(), in, ctx)
         );
   }

   @Override
   public void
      __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
   {
      // Adds the ident and, when present, the doctext, so the list gains one or two entries.
      out.add(elem_1_ident);
      if (elem_1_doctext != null)
         out.add(elem_1_doctext);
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
   public Element_ident
      getElem_1_ident()
   {
      return this.elem_1_ident;
   }

   @User
   public Element_ident
      setElem_1_ident(Element_ident newElem_1_ident)
   {
      // Returns the replaced ident; the new one goes through checkStrict.
      Element_ident ret = getElem_1_ident();
      this.elem_1_ident = checkStrict("newElem_1_ident", newElem_1_ident);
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

   /*================*/
   /*=== FACTORYS ===*/
   /*================*/

   /** Parses the DOM element <code>dom</code>; returns the top-level instance of
    *  <code>Element_enumitem</code> (and its unnamed children beneath).
    */
   static Element_enumitem
      parse(
         org.w3c.dom.Element dom,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      return
         new Element_enumitem(
            dom, ctx, plistener
         );
   }

   /** Parses the content mapping <code>cm</code>; returns the top-level instance of
    *  <code>Element_enumitem</code> (and its unnamed children beneath).
    */
   static Element_enumitem
      parse(
         ContentMapping cm,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      return
         new Element_enumitem(
            cm, ctx, plistener
         );
   }

   /*===============================*/
   /*=== CONSTRUCTOR CALL-BACKS: ===*/
   /*===============================*/

   private static
      TypedContent.ParsingConstructor<? extends Element_enumitem, Element, Extension, TDOMException> parseClosure =
      null;

   private static
      TypedContent.DecodingConstructor<? extends Element_enumitem, Extension, TdomContentException> decodeClosure =
      null;

   // returns the parsing closure (which is a singleton object)
   static
      TypedContent.ParsingConstructor<? extends Element_enumitem, Element, Extension, TDOMException>
         getParseClosure()
   {
      // Created on the first call and reused; one newInstance forwards to the content-mapping
      // parse, the other to the SAX-stream parse.
      if (parseClosure == null)
      {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_enumitem, Element, Extension, TDOMException>()
            {
               @Override
               public Element_enumitem
                  newInstance(
                     ContentMapping cm,
                     Extension ctx,
                     TypedNode.ParseListener<Element> plistener
                  )
                  throws TDOMException
               {
                  return
                     Element_enumitem.parse(
                        cm, ctx, plistener
                     );
               }

               @Override
               public Element_enumitem
                  newInstance(
                     SAXEventStream stream,
                     Extension ctx,
                     TypedNode.ParseListener<Element> plistener
                  )
                  throws TDOMException
               {
                  return
                     Element_enumitem.parse(
                        stream, ctx, plistener
                     );
               }
            };
      }
      return parseClosure;
   }

   // returns the decoding closure (which is a singleton object)
   static
      TypedContent.DecodingConstructor<? extends Element_enumitem, Extension, TdomContentException>
         getDecodeClosure()
   {
      // Also created once on demand; newInstance forwards to decode.
      if (decodeClosure == null)
      {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_enumitem, Extension, TdomContentException>()
            {
               @Override
               public Element_enumitem
                  newInstance(final DecodingInputStream in, final Extension ctx)
                  throws IOException, TdomContentException
               {
                  return
                     Element_enumitem.decode(in, ctx);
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

   static Element_enumitem[]
      parseStar(
         SAXEventStream stream,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      // Parses while the next event is an enumitem start tag; no match gives an empty array.
      ArrayList<Element_enumitem> aux = new ArrayList<Element_enumitem>();
      while (lookahead(stream, ctx, false))
         aux.add(parse(stream, ctx, plistener));
      return aux.toArray(new Element_enumitem[aux.size()]);
   }

   static Element_enumitem[]
      parsePlus(
         SAXEventStream stream,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      // Parses one element before the first lookahead, so at least one enumitem is demanded.
      ArrayList<Element_enumitem> aux = new ArrayList<Element_enumitem>();
      do
      {
         aux.add(parse(stream, ctx, plistener));
      } while (lookahead(stream, ctx, false));
      return aux.toArray(new Element_enumitem[aux.size()]);
   }

   static Element_enumitem
      parseOptional(
         SAXEventStream stream,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      // Returns null when the next event is not an enumitem start tag.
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
      // Only the next start tag's name decides the result; ctx and the boolean flag play no part.
      if (stream.lookaheadStartElement(name))
         return true;
      else
         return false;
   }

   public static Element_enumitem
      parse(
         SAXEventStream stream,
         Extension ctx,
         TypedNode.ParseListener<Element> plistener
      )
      throws TDOMException
   {
      // begin is read before the start tag is matched and end before the end tag is matched; both
      // are passed to setLocation.
      Location begin = stream.getLocation();
      Attributes attrs = matchStartElement(stream, name);
      // The ident is parsed first, then an optional doctext, matching the other routes.
      Element_ident elem_1_ident =
         Element_ident.parse(stream, ctx, plistener);
      Element_doctext elem_1_doctext =
         Element_doctext.parseOptional(stream, ctx, plistener);
      Location end = stream.getLocation();
      matchEndElement(stream, name);
      // The anonymous subclass routes the constructor's initAttrs() call to initAttrs(Attributes)
      // with the captured start-tag attributes; the result's runtime class is this subclass rather
      // than Element_enumitem.
      Element_enumitem ret =
         new Element_enumitem(
            elem_1_ident,
            elem_1_doctext
         )
         {
            @Override
            protected void initAttrs()
            {
               initAttrs(attrs);
            }
         };
      ret.setLocation(begin, end);
      // The listener, if not null, gets the completed node after its location has been set.
      if (plistener != null)
         plistener.element(ret);
      return ret;
   }
   static Element_enumitem[]
      semiparseStar(LookaheadIterator<? extends Element> iter)
      throws TDOMException
   {
      // Consumes nodes while the next has TAG_INDEX 16; for [enumitem, enumitem, enumitem,
      // enumdef] it returns three and leaves the enumdef for the caller.
      ArrayList<Element_enumitem> aux = new ArrayList<Element_enumitem>();
      while (lookahead(iter, false))
         aux.add(semiparse(iter));
      return aux.toArray(new Element_enumitem[aux.size()]);
   }

   static Element_enumitem[]
      semiparsePlus(LookaheadIterator<? extends Element> iter)
      throws TDOMException
   {
      // semiparse is called before any lookahead, so an empty iterator throws the "found end"
      // TDOMException.
      ArrayList<Element_enumitem> aux = new ArrayList<Element_enumitem>();
      do
      {
         aux.add(semiparse(iter));
      } while (lookahead(iter, false));
      return aux.toArray(new Element_enumitem[aux.size()]);
   }

   @Opt
   static Element_enumitem
      semiparseOptional(LookaheadIterator<? extends Element> iter)
      throws TDOMException
   {
      // Null when the iterator is exhausted or the next node has another tag index.
      if (lookahead(iter, false))
         return semiparse(iter);
      else
         return null;
   }

   static boolean
      lookahead(LookaheadIterator<? extends Element> iter, boolean xxx)
   {
      // hasNext is tested first so lookahead(0) only runs when a node exists.
      if ((iter.hasNext()) && (iter.lookahead(0).getTagIndex() == TAG_INDEX))
         return true;
      else
         return false;
   }

   static Element_enumitem
      semiparse(LookaheadIterator<? extends Element> iter)
      throws TDOMException
   {
      if (!(iter.hasNext()))
         throw new TDOMException("expected <" + name + ">, found end");
      else
      {
         // The node is peeked and only consumed by next() after its tag matches, so a mismatch
         // leaves the iterator unchanged.
         Element peek = iter.lookahead(0);
         if (peek.getTagIndex() == TAG_INDEX)
            return (Element_enumitem) iter.next();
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
      // Double dispatch: the static type of this selects the visitor's visit overload for
      // Element_enumitem.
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

   public final Element_enumitem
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
         new TypedDTD.ElementInfo(name, Element_enumitem.class);
   }
}
