/*
 * Represents the empty geqOp element: a tree node with no attributes and no child content, which
 * other parsers get through the static factories here. Input can come from a SAX event stream
 * through parse, which matches a start tag directly followed by its end tag. It can also come from
 * a DOM element or a content mapping through the wrapping constructors, or from a sequence of
 * already-built elements through semiparse, which picks nodes by tag index. The star, plus and
 * optional helpers repeat these parsers under the lookahead tests. The lazily built closures let
 * generic content code call parse and decode without naming this class.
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
 * Adds only the tag identity to Element_relOp; visitors and matchers reach the concrete type
 * through host and identify.
 */
public class Element_geqOp
   extends Element_relOp
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   /** the unique index of tag-name {@code geqOp} */
   public static final int TAG_INDEX = 31;
   /** the tag-local-name of this element */
   public static final String TAG_NAME = "geqOp";
   /** the namespace-URI component ('' on error) */
   static final String namespaceURI = "";
   /** the prefix component ('' on error) */
   static final String prefix = "";
   /** the local-name component */
   static final String localName = "";
   /**
    * This single shared name is built from TAG_NAME alone. The SAX lookahead, the start and end
    * tag matchers, the error messages and getInterfaceInfo all use it.
    */
   public static final NamespaceName name = new NamespaceName(TAG_NAME);


   /**
    * Create a new element
    */
   public Element_geqOp() {
      super(name);
      // initAttrs runs before set, so set sees attributes that are already initialised; set has an
      // empty body because the element declares no attributes.
      initAttrs();
      set();
   }


   /**
    * Wrap an instance of {@link org.w3c.dom.Element} in a new {@link Element_geqOp}.
    */
   private Element_geqOp(final org.w3c.dom.Element e, final Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      // Only the DOM element is handed to the superclass; ext and parseListener are not used here,
      // so no listener is notified when wrapping.
      super(e);
   }


   /**
    * The inherited extractElement turns the mapping into a DOM element, which the private
    * constructor then wraps.
    */
   Element_geqOp(final ContentMapping map, final Extension ext, TypedNode.ParseListener<Element> parseListener)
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
    * encode writes nothing and this method reads nothing from in, which matches an element without
    * content; each call returns a fresh instance from the public constructor.
    */
   static Element_geqOp decode(DecodingInputStream in, Extension e) throws IOException, TDOMException {
      return new Element_geqOp();
   }


   /* pp-resume */
   /**
    * Returns this element's tag-index.
    * 
    * @return this element's tag-index
    */
   @Override
   public final int getTagIndex() {
      // Nodes in an element sequence are told apart only by this value, both in semiparse and in
      // the iterator form of lookahead.
      return TAG_INDEX;
   }


   /**
    * Wrap an instance of {@link org.w3c.dom.Element} in a new {@link Element_geqOp}.
    */
   static Element_geqOp parse(final org.w3c.dom.Element e, final Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      return new Element_geqOp(e, extension, parseListener);
   }


   static Element_geqOp parse(final ContentMapping contentMapping, final Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      return new Element_geqOp(contentMapping, ext, parseListener);
   }


   /**
    * Stays null until the first getParseClosure call and is then reused; decodeClosure follows the
    * same rule.
    */
   private static TypedContent.ParsingConstructor<?extends Element_geqOp, Element, Extension, TDOMException> parseClosure;


   private static TypedContent.DecodingConstructor<?extends Element_geqOp, Extension, TDOMException> decodeClosure;


   /* pp-stop */
   static TypedContent.ParsingConstructor<?extends Element_geqOp, Element, Extension, TDOMException> getParseClosure() {
      // The first call builds the adapter and stores it, and later calls return that same object.
      if ( parseClosure == null ) {
         parseClosure = new TypedContent.ParsingConstructor<Element_geqOp, Element, Extension, TDOMException>()
         {
            // Each override forwards to the static parse overload for its input kind, either a
            // content mapping or an event stream.
            @Override
            public Element_geqOp newInstance(ContentMapping contentMapping, Extension ext, TypedNode.ParseListener<Element> parseListener)
               throws TDOMException
            {
               return Element_geqOp.parse(contentMapping, ext, parseListener);
            }


            @Override
            public Element_geqOp newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
               throws TDOMException
            {
               return Element_geqOp.parse(stream, ext, parseListener);
            }
         };
      }
      return parseClosure;
   }


   static TypedContent.DecodingConstructor<?extends Element_geqOp, Extension, TDOMException> getDecodeClosure() {
      // Uses the same lazy pattern as getParseClosure, with an adapter that forwards to decode.
      if ( decodeClosure == null ) {
         decodeClosure = new TypedContent.DecodingConstructor<Element_geqOp, Extension, TDOMException>()
         {
            @Override
            public Element_geqOp newInstance(DecodingInputStream in, Extension ext)
               throws IOException, TDOMException
            {
               return Element_geqOp.decode(in, ext);
            }
         };
      }
      return decodeClosure;
   }


   /* pp-resume */
   /* pp-stop */
   static Element_geqOp[] parseStar(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      ArrayList<Element_geqOp> res = new ArrayList<>();
      // Zero or more: the loop stops at the first event that is not a geqOp start tag, so when
      // nothing matches the result is an empty array, not null.
      while ( lookahead(events, ext, false) )
         res.add(parse(events, ext, parseListener));
      return res.toArray(new Element_geqOp[res.size()]);
   }


   static Element_geqOp[] parsePlus(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      ArrayList<Element_geqOp> res = new ArrayList<>();
      // One or more: the first parse runs without a lookahead, so if no geqOp comes next, the
      // error comes from matchStartElement inside parse.
      do
         res.add(parse(events, ext, parseListener));
      while ( lookahead(events, ext, false) );
      return res.toArray(new Element_geqOp[res.size()]);
   }


   static Element_geqOp parseOptional(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      // Returns null rather than an empty element when no geqOp start tag is next, and consumes
      // nothing in that case.
      if ( lookahead(events, ext, false) )
         return parse(events, ext, parseListener);
      return null;
   }


   static boolean lookahead(SAXEventStream events, Extension ext, boolean fail) {
      // Only peeks at the stream and returns true exactly when the next event starts an element
      // with this name; ext and fail do not change the result.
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
   public static Element_geqOp parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
      throws TDOMException
   {
      // loc_1 is taken before the start tag is consumed and loc_2 right after it, so the stored
      // span covers the start tag, with no content between it and the end tag.
      Location loc_1 = stream.getLocation();
      matchStartElement(stream, name);
      Location loc_2 = stream.getLocation();
      matchEndElement(stream, name);
      // Parsed nodes are built as an anonymous subclass with an empty initAttrs, so the
      // constructor's initAttrs call does nothing for them; their runtime class is a subclass of
      // Element_geqOp, not the class itself.
      Element_geqOp fres = new Element_geqOp()
      {
         @Override
         protected void initAttrs() {
         }
      };
      fres.setLocation(loc_1, loc_2);
      // The listener, if there is one, receives the node only after its location has been set.
      if ( parseListener != null )
         parseListener.element(fres);
      return fres;
   }


   static Element_geqOp[] semiparseStar(LookaheadIterator<?extends Element> events)
      throws TDOMException
   {
      ArrayList<Element_geqOp> ares = new ArrayList<>();
      // Takes zero or more consecutive nodes whose tag index matches; the end of the sequence or
      // any other tag stops the loop and returns what was gathered.
      while ( lookahead(events, false) )
         ares.add(semiparse(events));
      return ares.toArray(new Element_geqOp[ares.size()]);
   }


   static Element_geqOp[] semiparsePlus(LookaheadIterator<?extends Element> events)
      throws TDOMException
   {
      ArrayList<Element_geqOp> ares = new ArrayList<>();
      // The first semiparse runs without a check, so an empty iterator or a different first node
      // throws TDOMException.
      do
         ares.add(semiparse(events));
      while ( lookahead(events, false) );
      return ares.toArray(new Element_geqOp[ares.size()]);
   }


   static Element_geqOp semiparseOptional(LookaheadIterator<?extends Element> events)
      throws TDOMException
   {
      if ( lookahead(events, false) )
         return semiparse(events);
      return null;
   }


   static boolean lookahead(LookaheadIterator<?extends Element> events, boolean fail) {
      // hasNext is tested first so that lookahead(0) is never called past the end.
      if ( events.hasNext() && (events.lookahead(0).getTagIndex() == TAG_INDEX) )
         return true;
      else
         return false;
   }


   static Element_geqOp semiparse(LookaheadIterator<?extends Element> events)
      throws TDOMException
   {
      // Two failures are possible: the end of the sequence, or a node with a different tag index,
      // in which case the message names the element found.
      if ( !events.hasNext() )
         throw new TDOMException("expected <" + name + ">, found end");
      Element e = events.lookahead(0);
      // The method peeks before calling next, so a mismatch leaves the iterator where it was; the
      // cast holds because the tag index matched.
      if ( e.getTagIndex() == TAG_INDEX )
         return (Element_geqOp) events.next();
      else
         throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
   }


   /**
    * Calls the corresponding visit-method for this element at the given host.
    */
   @Override
   public void host(Visitor v) {
      // Double dispatch: the visit overload for this exact type runs on the visitor.
      v.visit(this);
   }


   /**
    * Implements the {@link Matchable} interface (pattern-visitor).
    */
   @Override
   public void identify(BaseMatcher matcher) {
      // The same double dispatch for matchers, selecting the action overload for this type.
      matcher.action(this);
   }


   /**
    * With no required attributes there is nothing to check, so the node itself is returned for
    * chaining.
    */
   public final Element_geqOp checkRequiredAttrs() {
      return this;
   }


   // ============================== INTERFACE INFO ===========================
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Returns a new info object on each call, pairing the shared name with this class.
      return new TypedDTD.ElementInfo(name, Element_geqOp.class);
   }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
