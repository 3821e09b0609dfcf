package eu.lorbevio.tools.lljava.tdom;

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

/**
 * &lt;abstractModifier&gt; elements embody the TDOM interface
 * for tdom element <em>abstractModifier</em>.
 */
@User
public class Element_abstractModifier
   extends Element_modifier
   implements Visitable<Visitor>,
              Matchable<BaseMatcher>
{
   /*****************************************************************************
    **
    **  STATIC
    **
    *****************************************************************************/

   /**
    *
    * The constant index associated with the tag name.
    *
    */
   public static final int TAG_INDEX = 84;

   /**
    *
    * The tag name as defined by the schema.
    *
    */
   public static final String TAG_NAME = "abstractModifier";


   /**
    * These three fields are empty strings, so the element is identified only by the plain name
    * built below.
    */
   final static String namespaceURI = "";
   final static String prefix = "";
   final static String localName = "";


   /**
    *
    * The element name of instances of
    * {@link Element_abstractModifier}.
    *
    */
   public final static NamespaceName name =
         new NamespaceName("abstractModifier");


   /*****************************************************************************
    **
    **  OBJECT
    **
    *****************************************************************************/

   /**
    *
    * Constructs an empty TDOM element for the tag &lt;abstractModifier&gt;.
    *
    * @see Element
    *
    * @see Element#createElement(document)
    *
    */
   @SuppressWarnings("deprecation")
   public Element_abstractModifier()
   {
      // Passing the shared name here gives every instance the same element name that the lookahead
      // and match calls use.
      super (name);

      // Here the handling of attributes and arguments is inserted
      // that format the TDOM node. Currently, the implementation
      // fills all required attributes with their default values
      // if not provided explicitly.
      initAttrs();

      // After handling of attributes and arguments,
      // the application-specific initialization of each node
      // is provided by 'set()'.
      set();
   }


   /**
    *
    * The internal (DOM) constructor for implementing the XML parsing process.
    *
    * @param element
    *        the generic DOM element to be converted
    * @param extension
    *        a pointer to a variable to be used by all parser events
    * @param parseListener
    *        the optional {@link TypedNode.ParseListener} to be notified on completion
    *        of this element, may be {@code null}
    *
    * @throws TDOMException
    *
    */
   private Element_abstractModifier(org.w3c.dom.Element element,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> parseListener)
         throws TDOMException
   {
      // Only the generic DOM element reaches the superclass; the extension and listener arguments
      // are accepted for a uniform parse signature but not used here.
      super (element);
   }


   /**
    *
    * The internal (DOM) constructor for implementing the XML parsing process.
    *
    * @param mapping
    *        the {@link ContentMapping} to be extracted
    * @param extension
    *        a pointer to a variable to be used by all parser events
    * @param parseListener
    *        the optional {@link TypedNode.ParseListener} to be notified on completion
    *        of this element, may be {@code null}
    *
    * @throws TDOMException
    *
    */
   Element_abstractModifier(ContentMapping mapping,
                            Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
         throws TDOMException
   {
      // The mapping is reduced to its DOM element first, so both parse paths end up in the same
      // private constructor.
      this(extractElement(mapping),
           extension,
           parseListener);
   }


   /**
    *
    * The constructor identical to the explicitly specified content allowed by
    * the schema with arguments for all attributes, element-only children, as
    * well as {@link Object#toString()}-values for mixed content sequences.
    * <p />
    * The arguments may be less than what the schema defines. All omitted
    * (syntactically optional) arguments are filled in with their default
    * values; this also applies to manually inserted mixed content objects.
    * <p />
    * {@link Substantial} objects may be passed to this constructor;
    * however, in order to explicitly express that the element content
    * is empty, a single {@code null}-argument has to be passed. More
    * generally, the element content can always be given by a
    * sequence of substantial objects preceded by an optional
    * {@link Attributes}-object. Semi-parsing arguments strings items
    * are supported by {@link SemiparsingConstructor}.
    *
    * @see #Element_abstractModifier()
    * @see SemiparsingField
    *
    */
   @SafeVarargs
   public Element_abstractModifier(
            TypedSubstantial<Extension>... sub)
         throws TDOMException
   {
      // A null attributes object selects the semiparsing constructor, which then skips explicit
      // attribute handling and applies only the defaults.
      this((Attributes)null, sub);
   }


   /**
    *
    * The semiparsing constructor identical to the explicitly specified content
    * allowed by the schema with arguments for all attributes, element-only
    * children, as well as {@link Object#toString()}-values for mixed content
    * sequences.
    * <p />
    * The arguments may be less than what the schema defines. All
    * omitted (syntactically optional) arguments are filled in with
    * their default values; this also applies to manually inserted
    * mixed content object.
    * <p />
    * {@link Substantial} objects may be passed to this constructor;
    * however, in order to explicitly express that the element content
    * is empty a single {@code null}-argument has to be passed. More
    * generally, the element content can always be given by a
    * sequence of substantial objects preceded by an optional
    * {@link Attributes}-object. Semi-parsing arguments strings items
    * are supported.
    *
    * @param  attributes
    *         Attributes for the XML element, may be {@code null}
    * @param  substantials
    *         The element content (sequence of substantial objects)
    *
    * @see    #Element_abstractModifier()
    * @see    SemiparsingField
    * @see    SemiparsingConstructor
    *
    */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_abstractModifier(
            @Opt Attributes attributes,
            TypedSubstantial<Extension>... substantials)
         throws TDOMException
   {
      // The name has to be set before any attribute or content step, because those steps work on
      // the already named node.
      super (name);

      // Explicit attributes are applied first, so the defaulting pass that follows fills only what
      // is still missing.
      if (attributes != null) {
         initAttrs(attributes);
      }

      // This call runs even when attributes were given; an override of it, like the one in the SAX
      // parse method, can replace the defaults.
      initAttrs();

      // process the content while matching or semi-parsing
      // the respective children:
      semiparseEmpty(substantials);

      // call 'set'
      set();
   }


   /**
    *
    * The application-specific completion of element node.
    * <p />
    * Use this to store additional information and perform additional
    * processing or checking for this node here. This method is invoked
    * by the constructors of this element, which in particular includes
    * those used by the XML parser generated by TDOM.
    */
   public void set()
   {
   };



   /**
    * Nothing is written because the element has no attributes or children; decode reads nothing to
    * match, and the two must change together.
    */
   @Override
   public final void encode(EncodingOutputStream ost, Extension extension) throws IOException
   {
   }


   /**
    * No bytes are read from the stream, which keeps it aligned with the empty encode output.
    */
   static Element_abstractModifier decode(DecodingInputStream id, Extension extension)
         throws IOException, TDOMException
   {
      return new Element_abstractModifier();
   }


   /**
    * With no children or attributes there is nothing to add to the snapshot list.
    */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
   {
   }


   /**
    * Lookahead and semiparse compare against this index, so it must stay equal to TAG_INDEX and
    * distinct from other element classes.
    */
   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }


   /**
    * Static factory form of the private DOM constructor, used where a method reference or closure
    * is needed.
    */
   static Element_abstractModifier parse(org.w3c.dom.Element element,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> parseListener)
         throws TDOMException
   {
      return new Element_abstractModifier(element,
                                          extension,
                                          parseListener);
   }



   static Element_abstractModifier parse(ContentMapping mapping,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> parseListener)
         throws TDOMException
   {
      return new Element_abstractModifier(mapping,
                                          extension,
                                          parseListener);
   }


   /**
    * The closure is created on the first call and the same instance is returned afterwards.
    */
   @SuppressWarnings("unchecked")
   static TypedContent.ParsingConstructor<? extends Element_abstractModifier, Element, Extension, TDOMException>
      getParseClosure()
   {
      if (parseClosure == null)
      {
         // Both overloads delegate to the static parse methods, so changes to parsing belong there
         // and not in this closure.
         parseClosure = new TypedContent.ParsingConstructor<Element_abstractModifier, Element, Extension, TDOMException>()
         {
            @Override
            public Element_abstractModifier newInstance(ContentMapping mapping,
                                                        Extension extension,
                                                        TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
            {
               return Element_abstractModifier.parse(mapping, extension, parseListener);
            }


            @Override
            public Element_abstractModifier newInstance(SAXEventStream parseStream,
                                                        Extension extension,
                                                        TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
            {
               return Element_abstractModifier.parse(parseStream, extension, parseListener);
            }

         };
      }
      return parseClosure;
   }
   /**
    * Null means the closure has not been built yet.
    */
   private static TypedContent.ParsingConstructor<? extends Element_abstractModifier, Element, Extension, TDOMException> parseClosure = null;


   /**
    * Built on the first call and reused, like the parse closure.
    */
   @SuppressWarnings("unchecked")
   static TypedContent.DecodingConstructor<? extends Element_abstractModifier, Extension, TDOMException>
      getDecodeClosure()
   {
      if (decodeClosure == null)
      {
         decodeClosure = new TypedContent.DecodingConstructor<Element_abstractModifier, Extension, TDOMException>()
         {
            @Override
            public Element_abstractModifier newInstance(DecodingInputStream id,
                                                        Extension extension)
                  throws IOException, TDOMException
            {
               return Element_abstractModifier.decode(id, extension);
            }

         };
      }
      return decodeClosure;
   }
   /**
    * Null means the decode closure has not been built yet.
    */
   private static TypedContent.DecodingConstructor<? extends Element_abstractModifier, Extension, TDOMException> decodeClosure = null;


   /*****************************************************************************
    **
    **  Element_modifier
    **
    *****************************************************************************/

   @Override
   protected void initAttrs(Attributes attributes)
   {
   }


   /*****************************************************************************
    **
    **  MATCHING & PARSING
    **
    *****************************************************************************/

   static Element_abstractModifier[] parseStar(
            SAXEventStream parseStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
   {
      // Zero matching start tags yields an empty array, never null.
      ArrayList<Element_abstractModifier> list =
            new ArrayList<Element_abstractModifier>();
      // The loop stops at the first start event that is not this element's name and leaves it in
      // the stream.
      while(lookahead(parseStream, extension, /* compact */ false)) {
         list.add(parse(parseStream, extension, parseListener));
      }
      return list.toArray(new Element_abstractModifier[list.size()]);
   }


   /**
    * Unlike parseStar, this parses one element before any lookahead, so a missing first element
    * fails inside parse instead of giving an empty array.
    */
   static Element_abstractModifier[] parsePlus(
            SAXEventStream parseStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
   {
      ArrayList<Element_abstractModifier> list =
            new ArrayList<Element_abstractModifier>();
      do {
         list.add(parse(parseStream, extension, parseListener));
      } while(lookahead(parseStream, extension, /* compact */ false));
      return list.toArray(new Element_abstractModifier[list.size()]);
   }


   /**
    * Returns null when the next event is not this element's start tag; the stream is left
    * unchanged in that case.
    */
   static Element_abstractModifier parseOptional(
            SAXEventStream parseStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
   {
      if(lookahead(parseStream, extension, /* compact */ false)) {
         return parse(parseStream, extension, parseListener);
      } else {
         return null;
      }
   }


   /**
    * The extension and compact flag are ignored; only the name of the upcoming start element
    * decides.
    */
   static boolean lookahead(SAXEventStream parseStream,
                            Extension extension,
                            boolean compact)
   {
      if(parseStream.lookaheadStartElement(name)) {
         return true;
      } else {
         return false;
      }
   }


   public static Element_abstractModifier parse(
            SAXEventStream parseStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
   {
      // Start is taken before the start tag is consumed and end right after it, so the stored
      // range covers the opening tag.
      Location start = parseStream.getLocation();      
      final Attributes attrs = matchStartElement(parseStream, name);      
      Location end = parseStream.getLocation();      
      // The end tag must follow directly, because this element has no content.
      matchEndElement(parseStream, name);
      
      // The anonymous subclass overrides initAttrs so that the no-argument constructor, which
      // calls initAttrs, applies the parsed attributes instead of the defaults.
      Element_abstractModifier e = new Element_abstractModifier() {

            @Override
            protected void initAttrs() {
               initAttrs(attrs);
            }
      };
      // The location is set after construction, so set() runs before location data is available.
      e.setLocation(start,end);
      
      // The listener is called only once the element is complete, including its location.
      if (parseListener != null) parseListener.element(e);
      
      return e;
      
   }


   
   
   /**
    * Elements are taken while the next one has this tag index; an empty array results if none
    * match.
    */
   static Element_abstractModifier[] semiparseStar(
            LookaheadIterator<? extends Element> itr)
                  throws TDOMException
   {
      ArrayList<Element_abstractModifier> elms =
            new ArrayList<Element_abstractModifier>();
      while (lookahead(itr, false)) {
         elms.add(semiparse(itr));
      }
      return elms.toArray(new Element_abstractModifier[elms.size()]);
   }


   /**
    * One element is required: semiparse throws on a mismatch or at the end before any lookahead is
    * done.
    */
   static Element_abstractModifier[] semiparsePlus(
            LookaheadIterator<? extends Element> itr)
                  throws TDOMException
   {
      ArrayList<Element_abstractModifier> elms =
            new ArrayList<Element_abstractModifier>();
      do
         elms.add(semiparse(itr));
      while (lookahead(itr, false));
      return elms.toArray(new Element_abstractModifier[elms.size()]);
   }


   /**
    * Null marks absence; nothing is consumed in that case.
    */
   @Opt
   static Element_abstractModifier semiparseOptional(
            LookaheadIterator<? extends Element> itr)
                  throws TDOMException
   {
      if (lookahead(itr, false)) {
         return semiparse(itr);
      } else {
         return null;
      }
   }


   /**
    * This checks the tag index and does not use the name, so subclasses or other elements with
    * another index are never matched here.
    */
   static boolean lookahead(LookaheadIterator<? extends Element> itr,
                            boolean compact)
   {
      // hasNext is checked first so that lookahead(0) is never called at the end of the iterator.
      if (itr.hasNext() && itr.lookahead(0).getTagIndex() == TAG_INDEX) {
         return true;
      } else {
         return false;
      }
   }


   /**
    * The element is only peeked before the check, so on failure the iterator still points at the
    * offending element.
    */
   static Element_abstractModifier semiparse(
            LookaheadIterator<? extends Element> itr)
                  throws TDOMException
   {
      if (itr.hasNext()) {
         Element e = itr.lookahead(0);
         // The cast relies on the tag index belonging only to this class.
         if(e.getTagIndex() == TAG_INDEX)
            return (Element_abstractModifier)itr.next();
         // The message names both the expected and the found tag, for example "expected
         // <abstractModifier>, found <x>".
         throw new TDOMException("expected <"+name+">, found <"+e.getName()+">");
      }
      // Reached when the iterator is exhausted.
      throw new TDOMException("expected <"+name+">, found end");
   }


   /*****************************************************************************
    **
    **  Visitational Interface
    **
    *****************************************************************************/

   /**
    *
    * Standard <a href="Visitor.html#hosting">hosting method</a>
    * for the <a href="Visitor.html">Visitor</a>-protocol.
    *
    */
   @Override
   public void host(Visitor visitor)
   {
      // Double dispatch: the visitor's overload for this exact class is selected.
      visitor.visit(this);
   }   


   /*****************************************************************************
    **
    **  Matchability
    **
    *****************************************************************************/

   /**
    *
    * Standard self-identification method for the <a href=
    * "Matcher.html">Matcher</a>-protocol.
    *
    */
   @Override
   public void identify(BaseMatcher matcher)
   {
      // Passes this exact type so the matcher chooses its action for this element.
      matcher.action(this);
   }   


   /*****************************************************************************
    **
    **  Additional
    **
    *****************************************************************************/

   /**
    *
    * Checks all required attributes of this TDOM node.
    * <p />
    * This element has no required attributes, so {@code this} is
    * always returned.
    * <p />
    * <em>Note:</em> this method returns the object that the call has been
    * applied to. This means it can be safely composed with constructor calls,
    * e.g.
    * <pre>
    * new Element_example(...).checkRequiredAttrs(); // 'contract'
    * </pre>
    *
    * @return this
    */
   public final Element_abstractModifier checkRequiredAttrs()
   {
      // There are no required attributes, so there is nothing to check.
      return this;
   }


   /*****************************************************************************
    **
    **  GENERATED
    **
    *****************************************************************************/

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // A new info object is created on each call.
      return new TypedDTD.ElementInfo( name, Element_abstractModifier.class);
   }   

}
