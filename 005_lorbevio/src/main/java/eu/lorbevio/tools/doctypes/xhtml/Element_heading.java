package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * Abstract element class for the heading alternatives <code>h1</code> to <code>h6</code>.
 */
@Generated(
   generator = "eu.lorbevio.tools.tdom",
   version   = "",
   timestamp = "2025-01-07_09h07m10")
public abstract class Element_heading
extends Element_block
implements Visitable<Visitor>
{
   // ==========  Service methods for internal use only  ==========
   Element_heading(NamespaceName name) { super(name); }
   Element_heading(org.w3c.dom.Element element) { super(element); }

   // ==========  Service methods for all TDOM components  ==========
   /**
    * Syntactically validate and immediately decorate this instance.
    * For internal use only.
    */
   /*package*/ static Element_heading parse(
         ContentMapping mapping,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
         )
   throws TdomContentException, TdomAttributeException
   {
      return (Element_heading)parseAbstract(DTD.dtd, extension, parseListener, parseTable, extractElement(mapping));
   }

   /*package*/ static Element_heading parse(
         org.w3c.dom.Element element,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
         )
   throws TdomContentException, TdomAttributeException
   {
      return (Element_heading)parseAbstract(DTD.dtd, extension, parseListener, parseTable, element);
   }
    
   private static TypedContent.ParsingConstructor<? extends Element_heading, Element, Extension, TdomAttributeException> 
         parseClosure;
   static
   TypedContent.ParsingConstructor<? extends Element_heading, Element, Extension, TdomAttributeException>
   getParseClosure()
   {
      if (parseClosure == null)
         parseClosure =
            new TypedContent.ParsingConstructor<Element_heading, Element, Extension, TdomAttributeException>()
            {

               @Override
               public Element_heading newInstance(
                     ContentMapping mapping,
                     Extension extension,
                     TypedNode.ParseListener<Element> parseListener
                     )
               throws TdomContentException, TdomAttributeException
               {
                  return Element_heading.parse(mapping, extension, parseListener);
               }


               @Override
               public Element_heading newInstance(
                     SAXEventStream stream,
                     Extension extension,
                     TypedNode.ParseListener<Element> parseListener
                     )
               throws TdomContentException, TdomAttributeException, TdomXmlException
               {
                  return Element_heading.parse(stream, extension, parseListener);
               }
            };
      return parseClosure;
   }


   private static TypedContent.DecodingConstructor<? extends Element_heading, Extension, TdomAttributeException> 
         decodeClosure;
   static
   TypedContent.DecodingConstructor<? extends Element_heading, Extension, TdomAttributeException>
   getDecodeClosure()
   {
      if (decodeClosure == null)
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_heading, Extension, TdomAttributeException>()
            {

               @Override
               public Element_heading newInstance(DecodingInputStream stream, Extension extension)
               throws IOException, TdomContentException, TdomAttributeException
               {
                  return Element_heading.decode(stream, extension);
               }
            };
      return decodeClosure;
   }

   /**
    * Analogous to {@link  #parse}, but for '*'-multiplicity.
    */
   /*package*/ static Element_heading[] parseStar(
         SAXEventStream stream,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
         )
   throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      final ArrayList<Element_heading> list = new ArrayList<>();
      while (lookahead(stream, extension, false))
      {
         final Element_heading element = parse(stream, extension, parseListener);
         list.add(element);
      }
      return list.toArray( new Element_heading[list.size()] );
   }

   /**
    * Analogous to {@link  #parse}, but for '+'-multiplicity.
    */
   /*package*/ static Element_heading[] parsePlus(
         SAXEventStream stream,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
         )
   throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      final ArrayList<Element_heading> list = new ArrayList<>();
      do
      {
         final Element_heading element = parse( stream,
                                                extension,
                                                parseListener );
         list.add(element);
      }
      while (lookahead(stream, extension, false));

      return list.toArray( new Element_heading[list.size()] );
   }

   /**
    * Analogous to {@link  #parse}, but for '?'-multiplicity.
    */
   /*package*/ static Element_heading parseOptional(
         SAXEventStream stream,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
         )
   throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      if (lookahead(stream, extension, false))
      {
         return parse(stream, extension, parseListener);
      }
      return null;
   }

   /**
    * Analogous to {@link  #parse}, but for lookahead to content without consuming it.
    */
   /*package*/ static boolean lookahead(
         SAXEventStream stream,
         Extension extension,
         boolean allowDocChild
         )
   {
      // lookahead for heading - try alternatives
      if (stream.lookaheadStartElement("heading"))
         return true;
      if (Element_h1.lookahead(stream,
                               extension,
                               false))
         return true;
      if (Element_h2.lookahead(stream,
                               extension,
                               false))
         return true;
      if (Element_h3.lookahead(stream,
                               extension,
                               false))
         return true;
      if (Element_h4.lookahead(stream,
                               extension,
                               false))
         return true;
      if (Element_h5.lookahead(stream,
                               extension,
                               false))
         return true;
      if (Element_h6.lookahead(stream,
                               extension,
                               false))
         return true;
      return false;
   }

   /**
    * Analogous to {@link  #parse}; this method is used on patterns 
    * containing transparent invariant content.
    */
   public static Element_heading parse(
         SAXEventStream stream,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
         )
   throws TdomContentException, TdomAttributeException, TdomXmlException
   {
      boolean allowAllLookaheads = false;
      if ( Element_h1.lookahead( stream,
                                 extension,
                                 false ))
      {
         return (parseAndClose(
            Element_h1.parse(stream,
                             extension,
                             parseListener),
            stream,
            allowAllLookaheads,
            "heading"));
      }

      if ( Element_h2.lookahead( stream,
                                 extension,
                                 false ))
      {
         return (parseAndClose(
            Element_h2.parse(stream,
                             extension,
                             parseListener),
            stream,
            allowAllLookaheads,
            "heading"));
      }

      if ( Element_h3.lookahead( stream,
                                 extension,
                                 false ))
      {
         return (parseAndClose(
            Element_h3.parse(stream,
                             extension,
                             parseListener),
            stream,
            allowAllLookaheads,
            "heading"));
      }

      if ( Element_h4.lookahead( stream,
                                 extension,
                                 false ))
      {
         return (parseAndClose(
            Element_h4.parse(stream,
                             extension,
                             parseListener),
            stream,
            allowAllLookaheads,
            "heading"));
      }

      if ( Element_h5.lookahead( stream,
                                 extension,
                                 false ))
      {
         return (parseAndClose(
            Element_h5.parse(stream,
                             extension,
                             parseListener),
            stream,
            allowAllLookaheads,
            "heading"));
      }

      if ( Element_h6.lookahead( stream,
                                 extension,
                                 false ))
      {
         return (parseAndClose(
            Element_h6.parse(stream,
                             extension,
                             parseListener),
            stream,
            allowAllLookaheads,
            "heading"));
      }


      throw new RuntimeException(stream.headToString());
   }

   
   // ==========  Service methods for classes that extend this TDOM class  ==========

   /**
    * Used to construct instances of this TDOM class inside instances of classes implementing this interface.
    */
   /*package*/ static Element_heading[] semiparseStar(
         LookaheadIterator<? extends Element> iterator
         )
   throws TdomContentException
   {
      final ArrayList<Element_heading> list = new ArrayList<>();
      while (lookahead(iterator, false))
      {
         final Element_heading element = semiparse(iterator);
         list.add(element);
      }
      return list.toArray( new Element_heading[list.size()] );
   }

   /**
    * Used to construct instances of this TDOM class inside instances of classes implementing this interface.
    */
   /*package*/ static Element_heading[] semiparsePlus(
         LookaheadIterator<? extends Element> iterator
         )
   throws TdomContentException
   {
      final ArrayList<Element_heading> list = new ArrayList<>();
      do
      {
         final Element_heading element = semiparse( iterator );
         list.add(element);
      }
      while (lookahead(iterator, false));

      return list.toArray( new Element_heading[list.size()] );
   }

   /**
    * Used to construct instances of this TDOM class inside instances of classes implementing this interface.
    */
   @Opt
   /*package*/ static Element_heading semiparseOptional(
         LookaheadIterator<? extends Element> iterator
         )
   throws TdomContentException
   {
      if (lookahead(iterator, false))
      {
         return semiparse(iterator);
      }
      return null;
   }

   /**
    * Checks whether one of the heading alternatives comes next, without consuming it.
    */
   /*package*/ static boolean lookahead(
         LookaheadIterator<? extends Element> iterator,
         boolean allowDocChild
         )
   {
      if (Element_h1.lookahead(iterator, false))
         return true;
      if (Element_h2.lookahead(iterator, false))
         return true;
      if (Element_h3.lookahead(iterator, false))
         return true;
      if (Element_h4.lookahead(iterator, false))
         return true;
      if (Element_h5.lookahead(iterator, false))
         return true;
      if (Element_h6.lookahead(iterator, false))
         return true;
      return false;
   }

   /*package*/ static Element_heading semiparse(
         LookaheadIterator<? extends Element> iterator
         )
   throws TdomContentException
   {
      if (Element_h1.lookahead( iterator,
                                false))
      {
         return Element_h1.semiparse(iterator);
      }
      if (Element_h2.lookahead( iterator,
                                false))
      {
         return Element_h2.semiparse(iterator);
      }
      if (Element_h3.lookahead( iterator,
                                false))
      {
         return Element_h3.semiparse(iterator);
      }
      if (Element_h4.lookahead( iterator,
                                false))
      {
         return Element_h4.semiparse(iterator);
      }
      if (Element_h5.lookahead( iterator,
                                false))
      {
         return Element_h5.semiparse(iterator);
      }
      if (Element_h6.lookahead( iterator,
                                false))
      {
         return Element_h6.semiparse(iterator);
      }

      throw new RuntimeException(iterator.lookahead(0).getName().toString());
   }

   // ==========  Code for the visitor pattern support  ==========

   
   @Override
   public void host(Visitor visitor)
   {
      visitor.visit(this);
   }
   
   
   // ==========  Service methods to support the decoder and encoder  ==========
    
   
    static Element_heading decode(
          DecodingInputStream stream,
          Extension extension
          )
          throws IOException, TdomContentException, TdomAttributeException
    {
       final int typecode = stream.readInt(0);
       return (Element_heading)decodeTable.get(typecode).newInstance(stream, extension);
    }
   
   // ==========  Meta-Information on this class  ==========

   @Undocumented
   public static TypedDTD.AbstractElementInfo getInterfaceInfo()
   {
      return new TypedDTD.AbstractElementInfo(null
        , Element_heading.class
         , Element_h1.getInterfaceInfo()
         , Element_h2.getInterfaceInfo()
         , Element_h3.getInterfaceInfo()
         , Element_h4.getInterfaceInfo()
         , Element_h5.getInterfaceInfo()
         , Element_h6.getInterfaceInfo()
       );
   }
}
