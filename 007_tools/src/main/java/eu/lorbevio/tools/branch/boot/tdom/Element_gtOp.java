/*
 * Represents the empty gtOp element: a node with no attributes or children, built by the static
 * factories in this class. A SAX event stream is read by parse, which expects a start tag with its
 * end tag right after it. A DOM element or a content mapping is wrapped by the constructors. A
 * sequence of existing elements is consumed by semiparse, which selects nodes by tag index. The
 * star, plus and optional variants loop or branch on the matching lookahead. Two lazily created
 * closures expose parse and decode to generic content code.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Extends Element_relOp with nothing but its tag identity; host and identify give visitors and
 * matchers the concrete type.
 */
public class Element_gtOp
   extends Element_relOp
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   /** the unique index of tag-name {@code gtOp} */
   public static final int TAG_INDEX = 28;
   /** the tag-local-name of this element */
   public static final String TAG_NAME = "gtOp";
   /** the namespace-URI component ('' on error) */
   static final String namespaceURI = "";
   /** the prefix component ('' on error) */
   static final String prefix = "";
   /** the local-name component */
   static final String localName = "";
   /**
    * This one name, made from TAG_NAME only, is what the SAX lookahead, the tag matchers, the
    * error messages and getInterfaceInfo use.
    */
   public static final NamespaceName name = new NamespaceName(TAG_NAME);


   /**
    * Create a new element
    */
   public Element_gtOp() {
      super(name);
      // initAttrs comes before set, so set works on initialised attributes; here set is empty
      // since gtOp defines no attributes.
      initAttrs();
      set();
   }


   /**
    * Wrap an instance of {@link org.w3c.dom.Element} in a new {@link Element_gtOp}.
    */
   private Element_gtOp(final org.w3c.dom.Element e, final Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      // Only the DOM element goes to the superclass; ext and parseListener are ignored, so
      // wrapping does not notify any listener.
      super(e);
   }


   /**
    * The mapping is reduced to a DOM element by the inherited extractElement and then wrapped by
    * the private constructor.
    */
   Element_gtOp(final ContentMapping map, final Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      this(extractElement(map), ext, parseListener);
   }


   /**
    * Set the defined attributes for this element according to the schema.
    */
   public void set() {
   }


   /* pp-stop */

   @Override
   public final void encode(EncodingOutputStream out, Extension e) throws IOException {
   }


   /**
    * Nothing is read from in, just as encode writes nothing, because the element carries no
    * content; every call returns a new instance.
    */
   static Element_gtOp decode(DecodingInputStream in, Extension e) throws IOException, TDOMException {
      return new Element_gtOp();
   }


   /* pp-resume */
   /**
    * Returns this element's tag-index.
    * 
    * @return this element's tag-index
    */
   @Override
   public final int getTagIndex() {
      // semiparse and the iterator lookahead identify gtOp nodes solely by comparing against this
      // value.
      return TAG_INDEX;
   }


   /**
    * Wrap an instance of {@link org.w3c.dom.Element} in a new {@link Element_gtOp}.
    */
   static Element_gtOp parse(final org.w3c.dom.Element e, final Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      return new Element_gtOp(e, extension, parseListener);
   }


   static Element_gtOp parse(final ContentMapping contentMapping, final Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      return new Element_gtOp(contentMapping, ext, parseListener);
   }


   /**
    * Null until getParseClosure first runs, then kept; decodeClosure is handled the same way by
    * getDecodeClosure.
    */
   private static TypedContent.ParsingConstructor<?extends Element_gtOp, Element, Extension, TDOMException> parseClosure;


   private static TypedContent.DecodingConstructor<?extends Element_gtOp, Extension, TDOMException> decodeClosure;


   /* pp-stop */
   static TypedContent.ParsingConstructor<?extends Element_gtOp, Element, Extension, TDOMException> getParseClosure() {
      // The adapter is built once, on the first call, and the same object is returned afterwards.
      if ( parseClosure == null ) {
         parseClosure = new TypedContent.ParsingConstructor<Element_gtOp, Element, Extension, TDOMException>()
         {
            // Both overrides hand off to the static parse overload for their input, a content
            // mapping or an event stream.
            @Override
            public Element_gtOp newInstance(ContentMapping contentMapping, Extension ext, TypedNode.ParseListener<Element> parseListener)
               throws TDOMException
            {
               return Element_gtOp.parse(contentMapping, ext, parseListener);
            }


            @Override
            public Element_gtOp newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
               throws TDOMException
            {
               return Element_gtOp.parse(stream, ext, parseListener);
            }
         };
      }
      return parseClosure;
   }


   static TypedContent.DecodingConstructor<?extends Element_gtOp, Extension, TDOMException> getDecodeClosure() {
      // The same create-once pattern as getParseClosure, with an adapter that calls decode.
      if ( decodeClosure == null ) {
         decodeClosure = new TypedContent.DecodingConstructor<Element_gtOp, Extension, TDOMException>()
         {
            @Override
            public Element_gtOp newInstance(DecodingInputStream in, Extension ext)
               throws IOException, TDOMException
            {
               return Element_gtOp.decode(in, ext);
            }
         };
      }
      return decodeClosure;
   }


   /* pp-resume */
   /* pp-stop */
   static Element_gtOp[] parseStar(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      ArrayList<Element_gtOp> res = new ArrayList<>();
      // Zero or more: the loop ends at the first event that is not a gtOp start tag, and no match
      // yields an empty array.
      while ( lookahead(events, ext, false) )
         res.add(parse(events, ext, parseListener));
      return res.toArray(new Element_gtOp[res.size()]);
   }


   static Element_gtOp[] parsePlus(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      ArrayList<Element_gtOp> res = new ArrayList<>();
      // One or more: parse is called once before any lookahead, so a missing gtOp is reported by
      // matchStartElement inside parse.
      do
         res.add(parse(events, ext, parseListener));
      while ( lookahead(events, ext, false) );
      return res.toArray(new Element_gtOp[res.size()]);
   }


   static Element_gtOp parseOptional(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      // Yields null, consuming nothing, when the next event is not a gtOp start tag.
      if ( lookahead(events, ext, false) )
         return parse(events, ext, parseListener);
      return null;
   }


   static boolean lookahead(SAXEventStream events, Extension ext, boolean fail) {
      // Peeks without consuming and returns true only if the next event opens an element with this
      // name; the ext and fail arguments play no part.
      if ( events.lookaheadStartElement(name) )
         return true;
      else
         return false;
   }


   /**
    * Creates a new tree node by parsing an {@link SAXEventStream}
    * 
    * @param stream
    * 
    * @return A new element.
    */
   public static Element_gtOp parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      // loc_1 is recorded before the start tag and loc_2 just after it, so the span set on the
      // node covers the start tag; the end tag follows with nothing in between.
      Location loc_1 = stream.getLocation();
      matchStartElement(stream, name);
      Location loc_2 = stream.getLocation();
      matchEndElement(stream, name);
      // The node is an anonymous subclass whose initAttrs is empty, so the call from the
      // constructor has no effect; its runtime class is therefore a subclass of Element_gtOp.
      Element_gtOp fres = new Element_gtOp()
      {
         @Override
         protected void initAttrs() {
         }
      };
      fres.setLocation(loc_1, loc_2);
      // The listener is optional and sees the node only once its location is set.
      if ( parseListener != null )
         parseListener.element(fres);
      return fres;
   }


   static Element_gtOp[] semiparseStar(LookaheadIterator<?extends Element> events)
      throws TDOMException
   {
      ArrayList<Element_gtOp> ares = new ArrayList<>();
      // Collects zero or more consecutive nodes with a matching tag index from the already-built
      // sequence; anything else, or the end, stops the loop.
      while ( lookahead(events, false) )
         ares.add(semiparse(events));
      return ares.toArray(new Element_gtOp[ares.size()]);
   }


   static Element_gtOp[] semiparsePlus(LookaheadIterator<?extends Element> events)
      throws TDOMException
   {
      ArrayList<Element_gtOp> ares = new ArrayList<>();
      // The first semiparse happens without a check, so an empty sequence or a non-gtOp first node
      // throws TDOMException.
      do
         ares.add(semiparse(events));
      while ( lookahead(events, false) );
      return ares.toArray(new Element_gtOp[ares.size()]);
   }


   static Element_gtOp semiparseOptional(LookaheadIterator<?extends Element> events)
      throws TDOMException
   {
      if ( lookahead(events, false) )
         return semiparse(events);
      return null;
   }


   static boolean lookahead(LookaheadIterator<?extends Element> events, boolean fail) {
      // hasNext guards lookahead(0) so that it is never called past the end.
      if ( events.hasNext() && (events.lookahead(0).getTagIndex() == TAG_INDEX) )
         return true;
      else
         return false;
   }


   static Element_gtOp semiparse(LookaheadIterator<?extends Element> events)
      throws TDOMException
   {
      // Fails either at the end of the sequence or when the next node has another tag index; the
      // second message includes the name of the node found.
      if ( !events.hasNext() )
         throw new TDOMException("expected <" + name + ">, found end");
      Element e = events.lookahead(0);
      // The node is only peeked at first, so a mismatch does not advance the iterator; the cast is
      // valid because the tag index matched.
      if ( e.getTagIndex() == TAG_INDEX )
         return (Element_gtOp) events.next();
      else
         throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
   }


   /**
    * Calls the corresponding visit-method for this element at the given host.
    */
   @Override
   public void host(Visitor v) {
      // Double dispatch: the visitor's overload for this type is called.
      v.visit(this);
   }


   /**
    * Implements the {@link Matchable} interface (pattern-visitor).
    */
   @Override
   public void identify(BaseMatcher matcher) {
      // Matchers get the same double dispatch, through the action overload for this type.
      matcher.action(this);
   }


   /**
    * There are no required attributes to verify, so this returns the node unchanged for chaining.
    */
   public final Element_gtOp checkRequiredAttrs() {
      return this;
   }


   // ============================== INTERFACE INFO ===========================
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Creates a new info object on every call, linking the shared name to this class.
      return new TypedDTD.ElementInfo(name, Element_gtOp.class);
   }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
