/*
 * Models a "rel" element whose content is one mandatory Element_sum followed by an optional
 * Element_relTail, and builds it from four sources: a W3C DOM element, a SAX event stream, a
 * binary DecodingInputStream, or a list of already built child elements ("semiparse"). Every path
 * reads the sum first and the tail second, and encode writes them in that same order, so decode
 * can read back what encode wrote. Static parse/decode closures let containing elements build this
 * one without naming its constructors, and the star/plus/optional helpers decide by lookahead how
 * many consecutive instances to consume.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/**
* Generated Element class.
*/
public class Element_rel extends Element_expr implements Visitable<Visitor>, Matchable<BaseMatcher> {


   /**
    * Index that uniquely identifies this element within the TypedDTD, as
    * defined by this project's DTD file.
    */
   public static final int TAG_INDEX = 24;
   /**
    * Data field representing mandatory element.
    */
   Element_sum elem_1_sum;
   /**
    * Static Function for retrieving field.
    */
   public static final Function<Element_rel, Element_sum> getElem_1_sum = new Function<Element_rel, Element_sum>()
   {

      @Override
       public Element_sum apply(Element_rel arg)
      {
         return arg.getElem_1_sum();
      }
   };

   /**
    * Data field representing optional element.
    */
   Element_relTail elem_1_relTail;
   /**
    * Static Function for retrieving field.
    */
   public static final Function<Element_rel, Element_relTail> getElem_1_relTail = new Function<Element_rel, Element_relTail>()
   {

      @Override
       public Element_relTail apply(Element_rel arg)
      {
         return arg.getElem_1_relTail();
      }
   };

   /**
    * Tag name of this element as specified in the project's DTD.
    */
   public static final String TAG_NAME = "rel";
   static final String namespaceURI = "";
   static final String prefix = "";
   static final String localName = "";

   /**
    * Qualified name of this element as specified in the project's DTD.
    */
   public static final NamespaceName name = new NamespaceName("rel");
   private static TypedContent.ParsingConstructor<?extends Element_rel,Element,Extension, TDOMException> parseClosure = null;
   private static TypedContent.DecodingConstructor<?extends Element_rel,Extension, TDOMException> decodeClosure = null;


   /**
    * Constructor with arguments necessary for mandatory fields of this
    * element.
    */
   public Element_rel(Element_sum elem_1_sum, Element_relTail elem_1_relTail)
   {
      super(name);
      initAttrs();
      set(elem_1_sum,
          elem_1_relTail);
   }


   /**
    * Low-level constructor for parsing. Use #parse(...) for parsing.
    */
   private Element_rel(org.w3c.dom.Element source, Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      super(source);
      try
      {
         // The DTD splits the DOM children into positional slots; slot 0 holds the sum and slot 1
         // the possibly absent tail, so the counter order below must match the content model.
         ContentMapping mapping = DTD.dtd.parseContent(source);
   
         int __$$i = 0;
   
         elem_1_sum = Element_sum.parse(mapping.getElem(__$$i++),
                                        context,
                                        listener);
   
         // parseOptional receives the tail's parse closure and the slot content, which lets a
         // missing tail yield no element instead of a parse failure.
         elem_1_relTail = TypedElement.parseOptional(Element_relTail.getParseClosure(), mapping.getElem(__$$i++),
                                                                       context,
                                                                       listener);
      }
      catch (Throwable undeclared$)
      {
         // Any throwable, checked or not, is passed on unchanged through rethrow$, so the
         // constructor needs to declare only TDOMException.
         throw rethrow$(undeclared$);
      }
   }


   /**
    * Low-level parsing constructor for internal use. Use
    * #parse(ContentMapping,Extension context, TypedNode.ParseListener<Element>)
    * for parsing.
    */
   /*package*/Element_rel(ContentMapping source, Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      this(extractElement(source), context, listener);
   }


   /**
    * Low-level parsing constructor for methods semiparse(...). Use
    * #semiparse(...) for parsing.
    */
   public Element_rel(Element... children)
      throws TDOMException
   {
      super(name);
   
      // The iterator is consumed left to right: the sum is taken first, then a tail only if the
      // next child is one.
      LookaheadIterator<Element> i = new LookaheadIterator<Element>(children);
   
      set(Element_sum.semiparse(i),
          Element_relTail.semiparseOptional(i));
   
      // Children left over after the content model is satisfied are rejected, e.g. a sum, a tail
      // and a second tail fail with "expected end, found <...>".
      if (i.hasNext())
      {
         throw new TDOMException("expected end, found <" + i.next().getName() + ">");
      }
   
      initAttrs();
   }


   /**
    * Setter for mandatory and optional element(s).
    */
   public void set(Element_sum newElem_1_sum,
                   Element_relTail newElem_1_relTail)
   {
      // The mandatory sum is passed through checkStrict under its field name, while the tail is
      // stored as given so null means "absent".
      this.elem_1_sum = checkStrict("elem_1_sum", newElem_1_sum);
      this.elem_1_relTail = /*optional*/ newElem_1_relTail;
   }


   @Override
   public final void encode(EncodingOutputStream out, Extension context)
      throws IOException
   {
      elem_1_sum.encode(false, out, context);
      // encodeOptional handles a null tail, so the same call covers content with or without the
      // optional part.
      encodeOptional(false, elem_1_relTail, out, context);
   }


   /*package*/static Element_rel decode(DecodingInputStream in, Extension context)
      throws IOException, TDOMException
   {
      try
      {
         // The argument order reads the sum before the optional tail, mirroring encode.
         return new Element_rel(Element_sum.decode(in, context),
                                  decodeOptional(Element_relTail.getDecodeClosure(), in, context));
      }
      catch (Throwable undeclared$)
      {
         throw rethrow$(undeclared$);
      }
   }


   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }


   /**
    * Returns value of mandatory element.
    */
   public Element_sum getElem_1_sum()
   {
      return this.elem_1_sum;
   }


   /**
    * Sets value of mandatory element.
    * Returns old value.
    */
   public Element_sum setElem_1_sum(Element_sum newElem_1_sum)
   {
      // The previous value is captured before replacement so callers can restore or inspect it.
      Element_sum old = this.getElem_1_sum();
   
      this.elem_1_sum = checkStrict("newElem_1_sum", newElem_1_sum);
      return old;
   }


   /**
    * Returns <code>true</code>
    * if optional element is set.
    */
   public boolean hasElem_1_relTail()
   {
      // Null is the only marker of an absent tail; no separate flag is kept.
      return (this.elem_1_relTail != null);
   }


   /**
    * Returns value of optional element.
    */
   public Element_relTail getElem_1_relTail()
   {
      return this.elem_1_relTail;
   }


   /**
    * Sets value of optional element.
    * Returns old value.
    */
   public Element_relTail setElem_1_relTail(Element_relTail newElem_1_relTail)
   {
      Element_relTail old = this.getElem_1_relTail();
   
      this.elem_1_relTail = checkStrict("newElem_1_relTail", newElem_1_relTail);
      return old;
   }


   /**
    * Produces a instance of this node in memory from a w3c document content.
    *
    * @param source
    *    Node to parse
    * @param context
    *    Provides context information such as parse errors.
    * @param listener
    *    Listener that listens for nodes that are parsed.
    */
   /*package*/static Element_rel parse(org.w3c.dom.Element source,
                                        Extension context,
                                        TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      return new Element_rel(source, context, listener);
   }


   /**
    * Produces a instance of this node in memory from raw content.
    * @param source
    *    content to parse
    * @param context
    *    Provides context information such as parse errors.
    * @param listener
    *    Listener that listens for nodes that are parsed.
    */
   /*package*/static Element_rel parse(ContentMapping source, Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      return new Element_rel(source, context, listener);
   }


   static TypedContent.ParsingConstructor<?extends Element_rel,Element,Extension, TDOMException> getParseClosure()
   {
      // The closure is built on the first call and cached in the static field, so later calls
      // return the same instance.
      if (parseClosure == null)
      {
         parseClosure = new TypedContent.ParsingConstructor<Element_rel, Element, Extension, TDOMException>()
   {
            @Override
            public Element_rel newInstance(ContentMapping source, Extension context, TypedNode.ParseListener<Element> listener)
               throws TDOMException
            {
               // Both overloads forward to the static parse methods, for ContentMapping and for
               // SAX input respectively.
               return Element_rel.parse(source, context, listener);
            }
   
            @Override
            public Element_rel newInstance(SAXEventStream source, Extension context, TypedNode.ParseListener<Element> listener)
               throws TDOMException
            {
               return Element_rel.parse(source, context, listener);
            }
   
   };
      }
      return parseClosure;
   }


   static TypedContent.DecodingConstructor<?extends Element_rel,Extension, TDOMException> getDecodeClosure()
   {
      if (decodeClosure == null)
      {
         decodeClosure = new TypedContent.DecodingConstructor<Element_rel, Extension, TDOMException>()
   {
            @Override
            public Element_rel newInstance(DecodingInputStream source, Extension context)
               throws IOException, TDOMException
            {
               return Element_rel.decode(source, context);
            }
   
   };
      }
      return decodeClosure;
   }


   /*package*/ static Element_rel[] parseStar(SAXEventStream source, Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      ArrayList<Element_rel> list = new ArrayList<Element_rel>();
      // Zero or more: parsing continues while the next event starts a "rel" element, so an
      // immediately different event yields an empty array.
      while (lookahead(source, context, false))
      {
         list.add(parse(source, context, listener));
      }
      return list.toArray(new Element_rel[list.size()]);
   }


   /*package*/ static Element_rel[] parsePlus(SAXEventStream source, Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      ArrayList<Element_rel> list = new ArrayList<Element_rel>();
      do
      {
         // One or more: the first element is parsed without a lookahead, so its absence is left to
         // matchStartElement inside parse.
         list.add(parse(source, context, listener));
      } while (lookahead(source, context, false));
      return list.toArray(new Element_rel[list.size()]);
   }


   /*package*/ static Element_rel parseOptional(SAXEventStream source, Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      if (lookahead(source, context, false))
      {
         return parse(source, context, listener);
      }
      return null;
   }


   /*package*/ static boolean lookahead(SAXEventStream source, Extension context, boolean mayBeNil)
   {
      // Only the element name is compared; context and mayBeNil do not affect the result.
      if (source.lookaheadStartElement(name))
      {
         return true;
      }
      return false;
   }


   public static Element_rel parse(SAXEventStream source, Extension context, TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      try
      {
         // The location is taken before the start tag is matched and again before the end tag, so
         // the recorded span runs from the start of "<rel>" to the start of "</rel>".
         Location begin = source.getLocation();
         matchStartElement(source, name);
         Element_sum elem_1_sum = Element_sum.parse(source, context, listener);
         Element_relTail elem_1_relTail = Element_relTail.parseOptional(source, context, listener);
         Location end = source.getLocation();
         matchEndElement(source, name);
         // An anonymous subclass with an empty initAttrs is built here, so the public
         // constructor's attribute initialisation does nothing for SAX-parsed instances.
         Element_rel result = new Element_rel(elem_1_sum, elem_1_relTail) {
            @Override
   protected void initAttrs()
            {
               /*empty*/ }
         };
         result.setLocation(begin, end);
         // The listener is optional and is called only once the element is complete and has its
         // location set.
         if (listener != null)
         {
            listener.element(result);
         }
         return result;
      }
      catch (Throwable undeclared$)
      {
         throw rethrow$(undeclared$);
      }
   }


   static Element_rel[] semiparseStar(LookaheadIterator<? extends Element> children)
      throws TDOMException
   {
      ArrayList<Element_rel> list = new ArrayList<Element_rel>();
      // Unlike the SAX variant, matching uses the tag index 24 of the already built child rather
      // than its name.
      while (lookahead(children, false))
      {
         list.add(semiparse(children));
      }
      return list.toArray(new Element_rel[list.size()]);
   }


   static Element_rel[] semiparsePlus(LookaheadIterator<? extends Element> children)
      throws TDOMException
   {
      ArrayList<Element_rel> list = new ArrayList<Element_rel>();
      do
      {
         list.add(semiparse(children));
      } while (lookahead(children, false));
      return list.toArray(new Element_rel[list.size()]);
   }


   static Element_rel semiparseOptional(LookaheadIterator<? extends Element> children)
      throws TDOMException
   {
      if (lookahead(children, false))
      {
         return semiparse(children);
      }
      return null;
   }


   static boolean lookahead(LookaheadIterator<? extends Element> children, boolean mayBeNil)
   {
      // An exhausted iterator counts as no match, so optional and star forms simply stop at the
      // end of the children.
      if (children.hasNext()
          && (children.lookahead(0).getTagIndex() == TAG_INDEX))
      {
         return true;
      }
      return false;
   }


   static Element_rel semiparse(LookaheadIterator<? extends Element> children)
      throws TDOMException
   {
      // The child is inspected with lookahead(0) before next(), so on a mismatch nothing is
      // consumed and the error can name it: an empty list gives "expected <rel>, found end", and a
      // wrong child gives "found <its name>".
      if (children.hasNext())
      {
         Element child = children.lookahead(0);
         if (child.getTagIndex() == TAG_INDEX)
         {
            // The cast relies on tag index 24 identifying this class within the TypedDTD.
            return (Element_rel)(children.next());
         }
         throw new TDOMException("expected <" + name + ">, found <" + child.getName() + ">");
      }
      throw new TDOMException("expected <" + name + ">, found end");
   }


   @Override
   public void host(Visitor $subject)
   {
      // Double dispatch: the visitor's visit overload for this class is chosen at compile time by
      // the static type of this.
      $subject.visit(this);
   }


   @Override
   public void identify(BaseMatcher $subject)
   {
      // Same dispatch pattern as host, routing to the matcher's action overload for this class.
      $subject.action(this);
   }


   public final Element_rel checkRequiredAttrs()
   {
      // This element declares no attributes, so there is nothing to check and the instance is
      // returned for chaining.
      return this;
   }


   /**
    * Returns a raw ElementInfo instance
    */
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // A new ElementInfo is created on every call, pairing the qualified name with this class.
      return new TypedDTD.ElementInfo(name, Element_rel.class);
   }


   /**
    * Rethrows the given throwable without declaring it.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
      throws T
   {
      // The unchecked cast to a type parameter lets a checked throwable escape without a throws
      // clause; the method never returns normally, and its RuntimeException return type only lets
      // callers write "throw rethrow$(...)".
      throw (T) thrown;
   }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Children are added in content order, sum before tail, with each null field skipped.
        if (elem_1_sum != null) list.add(elem_1_sum);
        if (elem_1_relTail != null) list.add(elem_1_relTail);
    }
}
