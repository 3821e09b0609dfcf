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

//@formatter:off
@User
public class Element_t_rel extends Element
   implements Visitable<Visitor>, Matchable<BaseMatcher>
//@formatter:on
{
   /** Index of the corresponding XML-element's tag */
   public static final int TAG_INDEX = 54;

   /** Tag-name of the corresponding XML-element */
   public static final String TAG_NAME = "t_rel";

   /** The namespace-URI part of the corresponding XML-element's name */
   static final String namespaceURI = "";

   /** The prefix part of the corresponding XML-element's name */
   static final String prefix = "";

   /** The local part of the corresponding XML-element's name */
   static final String localName = "";

   /** The XML-element's name */
   public static final NamespaceName name = new NamespaceName("t_rel");

   /**
    * Lazily created parsing closure, see {@link #getParseClosure()}.
    */
   private static TypedContent.ParsingConstructor<? //
   extends Element_t_rel /*- !!!*/ , //
         Element, Extension, TDOMException> parseClosure;

   /**
    * Lazily created decoding closure, see {@link #getDecodeClosure()}.
    */
   private static TypedContent.DecodingConstructor<? //
   extends Element_t_rel /*- !!!*/ , //
         Extension, TdomContentException> decodeClosure;

   /** Element's parameter-less default-constructor. */
   public Element_t_rel()
   {
      // The no-argument constructor calls initAttrs() and then set(). The anonymous subclass in
      // parse(SAXEventStream, ...) overrides initAttrs() so that this call applies the captured
      // SAX attributes.
      super(Element_t_rel.name);
      initAttrs();
      set();
   }

   /**
    * Element's 'private' constructor that accepts a DOM-element and
    * constructs a fully parsed element.
    * This constructor is accessed by
    * {@link Element_t_rel#parse(org.w3c.dom.Element, Extension, TypedNode.ParseListener)}.
    */
   private Element_t_rel(org.w3c.dom.Element element, Extension cx,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // The extension and listener arguments are not used here. The DOM element is handed straight
      // to the superclass, and no listener event is fired.
      super(element);
   }

   /**
    * Element's constructor that accepts a ContentMapping, extracts its
    * DOM-element and delegates to the DOM-element constructor.
    */
   Element_t_rel(ContentMapping E, Extension cx,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      this(Element.extractElement(E), cx, listener);
   }

   /**
    * User's semi-parsing constructor: leaves attributes
    * uninitialized and allows setting substantial children
    * untyped.
    */
   @SafeVarargs
   public Element_t_rel(TypedSubstantial<Extension>... __C) throws TDOMException
   {
      // A null attribute list makes the delegate skip initAttrs(Attributes).
      this(null, __C);
   }

   /**
    * User's semi-parsing constructor: if a SAX-attributes-list object
    * is given, this will be used initially; also allows setting
    * substantial children untyped.
    */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_t_rel(@Opt Attributes attrs, TypedSubstantial<Extension>... __C)
         throws TDOMException
   {
      super(Element_t_rel.name);
      if (attrs != null) {
         // This runs before initAttrs(), so explicitly given attributes are applied first and the
         // no-argument initializer runs after them.
         initAttrs(attrs);
      }
      initAttrs();
      // The untyped children are handed to semiparseEmpty, because this element declares no child
      // content.
      semiparseEmpty(__C);
      set();
   }

   /** Substantial method for component initialization. */
   public void set()
   {
   }

   /** Encoding */
   @Override
   public final void encode(EncodingOutputStream __f, Extension cx) throws IOException
   {
   }

   /** Decoding */
   static Element_t_rel decode(DecodingInputStream __f, Extension cx)
         throws IOException, TdomContentException
   {
      // Nothing is read from the stream. This matches encode, which writes nothing, so encoded and
      // decoded forms stay in step.
      Element_t_rel ret = new Element_t_rel();
      return ret;
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
   {
   }

   /** Returns this element's tag index. */
   @Override
   public final int getTagIndex()
   {
      // Both lookahead methods and semiparse compare against this value to recognise a t_rel
      // element.
      return Element_t_rel.TAG_INDEX;
   }

   // P A R S I N G

   /* BASE */

   /**
    * Constructs a fully parsed element from a DOM-element.
    */
   static Element_t_rel parse(org.w3c.dom.Element E, Extension cx,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      return new Element_t_rel(E, cx, listener);
   }

   /**
    * Constructs a fully parsed element from a ContentMapping.
    */
   static Element_t_rel parse(ContentMapping E, Extension cx,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      return new Element_t_rel(E, cx, listener);
   }

   /**
    * Parsing-closure for parsing from ContentMappings and SAX event streams.
    * Use it if you need an untyped parser for a specific
    * <em>generic type</em> content expression.
    */
   static TypedContent.ParsingConstructor<? //
   extends Element_t_rel /*- !!!*/ , //
         Element, Extension, TDOMException> getParseClosure()
   {
      // The closure is built on the first call and reused after that.
      if (Element_t_rel.parseClosure == null) {
         Element_t_rel.parseClosure //
         = new TypedContent.ParsingConstructor<Element_t_rel, Element, Extension, TDOMException>()
         {
            @Override
            public Element_t_rel newInstance(ContentMapping C, Extension cx,
                  TypedNode.ParseListener<Element> listener) throws TDOMException
            {
               // Calls the ContentMapping overload of parse.
               return Element_t_rel.parse(C, cx, listener);
            }

            @Override
            public Element_t_rel newInstance(SAXEventStream stream, Extension cx,
                  TypedNode.ParseListener<Element> listener) throws TDOMException
            {
               // Calls the SAX overload of parse, which consumes the start and end tags.
               return Element_t_rel.parse(stream, cx, listener);
            }
         };
      }
      return Element_t_rel.parseClosure;
   }

   /**
    * Decoding-closure for decoding from a DecodingInputStream. Use it if you need
    * an untyped decoder for a specific <em>generic type</em> content
    * expression.
    */
   static TypedContent.DecodingConstructor<? //
   extends Element_t_rel /*- !!!*/ , //
         Extension, TdomContentException> getDecodeClosure()
   {
      // The closure is built on the first call and reused after that.
      if (Element_t_rel.decodeClosure == null) {
         Element_t_rel.decodeClosure //
         = new TypedContent.DecodingConstructor<Element_t_rel, Extension, TdomContentException>()
         {
            @Override
            public Element_t_rel newInstance(DecodingInputStream dif, Extension cx)
                  throws IOException, TdomContentException
            {
               return Element_t_rel.decode(dif, cx);
            }
         };
      }
      return Element_t_rel.decodeClosure;
   }

   /* Attributes */

   /** Initializer for attribute-initialization with explicit semiparsing */
   @Override
   protected void initAttrs(Attributes attrs)
   {
   }

   /* CHILD ELEMENT PARSING */

   /* STAR */
   static Element_t_rel[] parseStar(SAXEventStream stream, Extension cx,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      List<Element_t_rel> _cbuf = new ArrayList<Element_t_rel>();
      // Zero matches gives an empty array, never null.
      while (Element_t_rel.lookahead(stream, cx, false)) {
         _cbuf.add(parse(stream, cx, listener));
      }
      return _cbuf.toArray(new Element_t_rel[_cbuf.size()]);
   }

   /* PLUS */
   static Element_t_rel[] parsePlus(SAXEventStream stream, Extension cx,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      List<Element_t_rel> _cbuf = new ArrayList<Element_t_rel>();
      // The first element is parsed without a lookahead, so at least one t_rel is required. A
      // missing start tag is left to parse to report.
      do {
         _cbuf.add(parse(stream, cx, listener));
      } while (Element_t_rel.lookahead(stream, cx, false));
      return _cbuf.toArray(new Element_t_rel[_cbuf.size()]);
   }

   /* OPTIONAL */
   static Element_t_rel parseOptional(SAXEventStream stream, Extension cx,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // Returns null when the next start tag is not t_rel, and consumes nothing in that case.
      if (Element_t_rel.lookahead(stream, cx, false)) {
         return parse(stream, cx, listener);
      }
      return null;
   }

   /**
    * Internal lookahead method: true if the start tag of {@code <t_rel>}
    * is next in the stream, otherwise false. The flag {@code fail} is ignored.
    */
   static boolean lookahead(SAXEventStream stream, Extension cx, boolean fail)
   {
      // The context and the fail flag do not affect the result.
      if (stream.lookaheadStartElement(name)) {
         return true;
      }
      return false;
   }

   /* MANDATORY */
   public static Element_t_rel parse(SAXEventStream stream, final Extension cx,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {

      // loc1 is taken before the start tag and loc2 after it, so the recorded location covers the
      // start tag only.
      Location loc1 = stream.getLocation();
      final Attributes attrs = Element.matchStartElement(stream, Element_t_rel.name);
      Location loc2 = stream.getLocation();
      // The end tag must follow the start tag directly, because t_rel has empty content.
      Element.matchEndElement(stream, Element_t_rel.name);

      //@formatter:off
Element_t_rel result = new Element_t_rel()
		{
			// This override ties the constructor's initAttrs() call to the attributes matched
			// above. Because attrs is final, the anonymous class can capture it.
			@Override
			protected void initAttrs()
			{
				initAttrs(attrs);
			}
		};

      //@formatter:on

      result.setLocation(loc1, loc2);
      // The listener is optional and is notified only after the location has been set.
      if (listener != null) {
         listener.element(result);
      }
      return result;
   }

   /* SEMIPARSE */

   /* STAR */
   static Element_t_rel[] semiparseStar(LookaheadIterator<? extends Element> tit)
         throws TDOMException
   {
      List<Element_t_rel> _cbuf = new ArrayList<Element_t_rel>();
      // Zero matches gives an empty array.
      while (Element_t_rel.lookahead(tit, false)) {
         _cbuf.add(semiparse(tit));
      }
      return _cbuf.toArray(new Element_t_rel[_cbuf.size()]);
   }

   /* PLUS */
   static Element_t_rel[] semiparsePlus(LookaheadIterator<? extends Element> tit)
         throws TDOMException
   {
      List<Element_t_rel> _cbuf = new ArrayList<Element_t_rel>();
      // The first element is taken without a lookahead, so semiparse throws if the iterator is
      // empty or starts with another element.
      do {
         _cbuf.add(semiparse(tit));
      } while (Element_t_rel.lookahead(tit, false));
      return _cbuf.toArray(new Element_t_rel[_cbuf.size()]);
   }

   /* OPTIONAL */
   static @Opt Element_t_rel semiparseOptional(LookaheadIterator<? extends Element> tit)
         throws TDOMException
   {
      // Returns null and leaves the iterator unchanged when the next element is not t_rel.
      if (Element_t_rel.lookahead(tit, false)) {
         return semiparse(tit);
      }
      return null;
   }

   /**
    * Internal lookahead method: true if the next element is a
    * {@code <t_rel>}, otherwise false. The flag {@code fail} is ignored.
    */
   static boolean lookahead(LookaheadIterator<? extends Element> tit, boolean fail)
   {
      // hasNext is checked first so that lookahead(0) is never called on an exhausted iterator.
      if (tit.hasNext() && tit.lookahead(0).getTagIndex() == Element_t_rel.TAG_INDEX) {
         return true;
      }
      return false;
   }

   /* MANDATORY */
   static Element_t_rel semiparse(LookaheadIterator<? extends Element> tit)
         throws TDOMException
   {
      // An exhausted iterator is reported as "found end", not as a mismatch.
      if (!tit.hasNext()) {
         throw new TDOMException("expected <" + Element_t_rel.name
               + ">, found end");
      }

      Element fst = tit.lookahead(0);
      if (fst.getTagIndex() == Element_t_rel.TAG_INDEX) {
         // The cast depends on the tag index identifying t_rel uniquely. The element is consumed
         // only after the match succeeds.
         return (Element_t_rel) tit.next();
      } else {
         throw new TDOMException("expected <" + Element_t_rel.name
               + ">, found <" + fst.getName() + ">");
      }
   }

   // V I S I T O R   P A T T E R N

   @Override
   public void host(Visitor v)
   {
      v.visit(this);
   }

   // M A T C H E R   P A T T E R N
   @Override
   public void identify(BaseMatcher matcher)
   {
      matcher.action(this);
   }

   /**
    * This element has no required attributes; returns this element.
    */
   public final Element_t_rel checkRequiredAttrs()
   {
      // Returning this allows the check to be chained after construction.
      return this;
   }

   /* Element's info-bundle */
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Pairs the element name with this class for the typed DTD.
      return new TypedDTD.ElementInfo(name, Element_t_rel.class);
   }
}
