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
 * &lt;addInstruction&gt; elements embody the TDOM interface
 * for tdom element <em>addInstruction</em>.
 */
@User
public class Element_addInstruction
   extends Element_arithInstruction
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
   public static final int TAG_INDEX = 49;

   /**
    *
    * The tag name as defined by the schema.
    *
    */
   public static final String TAG_NAME = "addInstruction";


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
    * {@link Element_addInstruction}.
    *
    */
   public final static NamespaceName name =
         new NamespaceName("addInstruction");


   /*****************************************************************************
    **
    **  OBJECT
    **
    *****************************************************************************/

   /**
    *
    * Constructs an empty TDOM element for the tag &lt;addInstruction&gt;.
    *
    * @see Element
    *
    * @see Element#createElement(document)
    *
    */
   @SuppressWarnings("deprecation")
   public Element_addInstruction()
   {
      // Passing the shared name gives every instance the same element name that the lookahead and
      // match calls use.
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
   private Element_addInstruction(org.w3c.dom.Element element,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> parseListener)
         throws TDOMException
   {
      // Only the generic DOM element reaches the superclass; the extension and listener are
      // accepted for a uniform parse signature but not used.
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
   Element_addInstruction(ContentMapping mapping,
                          Extension extension,
                          TypedNode.ParseListener<Element> parseListener)
         throws TDOMException
   {
      // The mapping is reduced to its DOM element first, so both parse paths share the private
      // constructor.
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
    * @see #Element_addInstruction()
    * @see SemiparsingField
    *
    */
   @SafeVarargs
   public Element_addInstruction(
            TypedSubstantial<Extension>... sub)
         throws TDOMException
   {
      // A null attributes object makes the semiparsing constructor skip explicit attributes and
      // apply only defaults.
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
    * @see    #Element_addInstruction()
    * @see    SemiparsingField
    * @see    SemiparsingConstructor
    *
    */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_addInstruction(
            @Opt Attributes attributes,
            TypedSubstantial<Extension>... substantials)
         throws TDOMException
   {
      // The name has to be set before the attribute and content steps that act on this node.
      super (name);

      // Explicit attributes are applied first; the defaulting pass afterwards fills only gaps.
      if (attributes != null) {
         initAttrs(attributes);
      }

      // Runs even when attributes were given; the override in the SAX parse method puts parsed
      // attributes in at this point.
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
    * Nothing is written for this empty element; decode reads nothing to match, and the two must
    * change together.
    */
   @Override
   public final void encode(EncodingOutputStream ost, Extension extension) throws IOException
   {
   }


   /**
    * No bytes are consumed, keeping the stream aligned with the empty encode output.
    */
   static Element_addInstruction decode(DecodingInputStream id, Extension extension)
         throws IOException, TDOMException
   {
      return new Element_addInstruction();
   }


   /**
    * No children or attributes, so nothing is added to the snapshot list.
    */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
   {
   }


   /**
    * Lookahead and semiparse compare against this value; it must equal TAG_INDEX and differ from
    * the other element classes.
    */
   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }


   /**
    * Static factory form of the private DOM constructor, for use in closures.
    */
   static Element_addInstruction parse(org.w3c.dom.Element element,
                                       Extension extension,
                                       TypedNode.ParseListener<Element> parseListener)
         throws TDOMException
   {
      return new Element_addInstruction(element,
                                        extension,
                                        parseListener);
   }



   static Element_addInstruction parse(ContentMapping mapping,
                                       Extension extension,
                                       TypedNode.ParseListener<Element> parseListener)
         throws TDOMException
   {
      return new Element_addInstruction(mapping,
                                        extension,
                                        parseListener);
   }


   /**
    * The closure is built on the first call and the same instance is returned afterwards.
    */
   @SuppressWarnings("unchecked")
   static TypedContent.ParsingConstructor<? extends Element_addInstruction, Element, Extension, TDOMException>
      getParseClosure()
   {
      if (parseClosure == null)
      {
         // Both overloads delegate to the static parse methods, where parsing changes belong.
         parseClosure = new TypedContent.ParsingConstructor<Element_addInstruction, Element, Extension, TDOMException>()
         {
            @Override
            public Element_addInstruction newInstance(ContentMapping mapping,
                                                      Extension extension,
                                                      TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
            {
               return Element_addInstruction.parse(mapping, extension, parseListener);
            }


            @Override
            public Element_addInstruction newInstance(SAXEventStream parseStream,
                                                      Extension extension,
                                                      TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
            {
               return Element_addInstruction.parse(parseStream, extension, parseListener);
            }

         };
      }
      return parseClosure;
   }
   /**
    * Null until the first call of getParseClosure.
    */
   private static TypedContent.ParsingConstructor<? extends Element_addInstruction, Element, Extension, TDOMException> parseClosure = null;


   /**
    * Built on the first call and reused, like the parse closure.
    */
   @SuppressWarnings("unchecked")
   static TypedContent.DecodingConstructor<? extends Element_addInstruction, Extension, TDOMException>
      getDecodeClosure()
   {
      if (decodeClosure == null)
      {
         decodeClosure = new TypedContent.DecodingConstructor<Element_addInstruction, Extension, TDOMException>()
         {
            @Override
            public Element_addInstruction newInstance(DecodingInputStream id,
                                                      Extension extension)
                  throws IOException, TDOMException
            {
               return Element_addInstruction.decode(id, extension);
            }

         };
      }
      return decodeClosure;
   }
   /**
    * Null until the first call of getDecodeClosure.
    */
   private static TypedContent.DecodingConstructor<? extends Element_addInstruction, Extension, TDOMException> decodeClosure = null;


   /*****************************************************************************
    **
    **  Element_arithInstruction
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

   static Element_addInstruction[] parseStar(
            SAXEventStream parseStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
   {
      // No match yields an empty array, never null.
      ArrayList<Element_addInstruction> list =
            new ArrayList<Element_addInstruction>();
      // Stops at the first start event with another name and leaves it in the stream.
      while(lookahead(parseStream, extension, /* compact */ false)) {
         list.add(parse(parseStream, extension, parseListener));
      }
      return list.toArray(new Element_addInstruction[list.size()]);
   }


   /**
    * Parses before any lookahead, so a missing first element fails inside parse and never gives an
    * empty array.
    */
   static Element_addInstruction[] parsePlus(
            SAXEventStream parseStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
   {
      ArrayList<Element_addInstruction> list =
            new ArrayList<Element_addInstruction>();
      do {
         list.add(parse(parseStream, extension, parseListener));
      } while(lookahead(parseStream, extension, /* compact */ false));
      return list.toArray(new Element_addInstruction[list.size()]);
   }


   /**
    * Returns null and consumes nothing when the next start tag is another element.
    */
   static Element_addInstruction parseOptional(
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
    * Extension and compact are ignored; only the upcoming start element's name decides.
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


   public static Element_addInstruction parse(
            SAXEventStream parseStream,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
                  throws TDOMException
   {
      // Start and end locations enclose the opening tag, because end is read right after the start
      // tag is matched.
      Location start = parseStream.getLocation();      
      final Attributes attrs = matchStartElement(parseStream, name);      
      Location end = parseStream.getLocation();      
      // The closing tag must follow at once, since this element has no content.
      matchEndElement(parseStream, name);
      
      // Overriding initAttrs lets the no-argument constructor apply the parsed attributes in place
      // of the defaults.
      Element_addInstruction e = new Element_addInstruction() {

            @Override
            protected void initAttrs() {
               initAttrs(attrs);
            }
      };
      // Set after construction, so set() cannot yet see the location.
      e.setLocation(start,end);
      
      // Notified only after the element and its location are complete.
      if (parseListener != null) parseListener.element(e);
      
      return e;
      
   }


   
   
   /**
    * Consumes consecutive elements with this tag index; the result may be empty.
    */
   static Element_addInstruction[] semiparseStar(
            LookaheadIterator<? extends Element> itr)
                  throws TDOMException
   {
      ArrayList<Element_addInstruction> elms =
            new ArrayList<Element_addInstruction>();
      while (lookahead(itr, false)) {
         elms.add(semiparse(itr));
      }
      return elms.toArray(new Element_addInstruction[elms.size()]);
   }


   /**
    * At least one element is required; semiparse throws before the first lookahead if it is
    * absent.
    */
   static Element_addInstruction[] semiparsePlus(
            LookaheadIterator<? extends Element> itr)
                  throws TDOMException
   {
      ArrayList<Element_addInstruction> elms =
            new ArrayList<Element_addInstruction>();
      do
         elms.add(semiparse(itr));
      while (lookahead(itr, false));
      return elms.toArray(new Element_addInstruction[elms.size()]);
   }


   /**
    * Null means absent, and the iterator is then not advanced.
    */
   @Opt
   static Element_addInstruction semiparseOptional(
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
    * Matching uses the tag index, not the name.
    */
   static boolean lookahead(LookaheadIterator<? extends Element> itr,
                            boolean compact)
   {
      // hasNext guards lookahead(0) at the end of the iterator.
      if (itr.hasNext() && itr.lookahead(0).getTagIndex() == TAG_INDEX) {
         return true;
      } else {
         return false;
      }
   }


   /**
    * Peeks before consuming, so on error the iterator is left at the offending element.
    */
   static Element_addInstruction semiparse(
            LookaheadIterator<? extends Element> itr)
                  throws TDOMException
   {
      if (itr.hasNext()) {
         Element e = itr.lookahead(0);
         // The cast relies on this tag index belonging only to this class.
         if(e.getTagIndex() == TAG_INDEX)
            return (Element_addInstruction)itr.next();
         // The message names both tags, for example "expected <addInstruction>, found <x>".
         throw new TDOMException("expected <"+name+">, found <"+e.getName()+">");
      }
      // Reached when no elements remain.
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
      // Double dispatch picks the visitor overload for this exact class.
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
      // Passes this exact type so the matcher selects its action for this element.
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
   public final Element_addInstruction checkRequiredAttrs()
   {
      // There are no required attributes to verify.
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
      // A fresh info object is returned on every call.
      return new TypedDTD.ElementInfo( name, Element_addInstruction.class);
   }   

}
