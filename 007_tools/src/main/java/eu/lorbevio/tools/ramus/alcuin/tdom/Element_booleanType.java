/*
 * Represents the booleanType element, which has no child content, and builds it from several
 * sources: a W3C DOM element, a content mapping, a SAX event stream, a list of already built
 * elements, or a binary decoding stream. The SAX family (parse, parseStar, parsePlus,
 * parseOptional) uses lookahead to peek for a start tag matching name. The semiparse family does
 * the same over a LookaheadIterator by comparing tag indexes. Two lazily created closures let
 * generic runtime code reach parse and decode without naming this class. Encoding writes nothing
 * and decoding reads nothing, so the binary form of this element is empty.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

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
 * Extends Element_simpleType and implements Visitable and Matchable, so visitors and matchers
 * reach this concrete type through host and identify.
 */
@User
public class
   Element_booleanType
extends
   eu.lorbevio.tools.ramus.alcuin.tdom.Element_simpleType
implements
   Visitable<eu.lorbevio.tools.ramus.alcuin.tdom.Visitor>,
   Matchable<eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher>
{
   // --------------------------------------------------------------------------
   // IMPLEMENTATION OF PUBLIC OPERATIONS
   // --------------------------------------------------------------------------
   @Override
   public void
   host(
      Visitor visitor
   )
   {
      // Double dispatch: this has the static type Element_booleanType here, which selects the
      // visitor overload for this element, so the call cannot move to a superclass where this
      // would have a wider type.
      visitor.visit(this);
   }

   // --------------------------------------------------------------------------
   @Override
   public void
   identify(
      eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher matcher
   )
   {
      // Same double dispatch for matchers: the booleanType overload of action is chosen at compile
      // time from the static type of this.
      matcher.action(this);
   }

   // --------------------------------------------------------------------------
   // EXTERNAL CONTENT-PARSING INTERFACE --- GENERAL CASE
   // --------------------------------------------------------------------------

   /**
    * Local tag name.
    */
   public static final String TAG_NAME = "booleanType";


   /**
    * Namespace URI (empty).
    */
   static final String namespaceURI = "";


   /**
    * Namespace prefix (empty).
    */
   static final String prefix = "";


   /**
    * Local name (empty).
    */
   static final String localName = "";


   /**
    * A {@link NamespaceName} as identifier
    */
   public static final NamespaceName name = new NamespaceName(TAG_NAME);

   // --------------------------------------------------------------------------
   public
   Element_booleanType(
   )
   {
      // Builds the node with the fixed booleanType name, then runs the no-argument initAttrs()
      // hook; the anonymous subclasses created in parse(SAXEventStream, ...) override that hook to
      // apply the attributes read from the start tag.
      super(name);
      initAttrs();

      set(
      );
   }


   // --------------------------------------------------------------------------
   private
   Element_booleanType(
      org.w3c.dom.Element w3c
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // The W3C element is handed to the superclass and no children are read, since this element
      // carries no content, as the empty encode and snapshot also show.
      super(w3c);
   }


   // --------------------------------------------------------------------------
   Element_booleanType(
      ContentMapping cm
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // extractElement, inherited, takes the W3C element out of the content mapping, so both parse
      // overloads end in the same private constructor.
      this(extractElement(cm), cx, pl);
   }


   // --------------------------------------------------------------------------
   @SafeVarargs
   public
   Element_booleanType(
      TypedSubstantial<eu.lorbevio.tools.ramus.alcuin.tdom.Extension>...substantials
   )
      throws
         TDOMException
   {
      // Passes null attributes, so only the defaults set by the no-argument initAttrs() apply.
      this(null, substantials);
   }


   // --------------------------------------------------------------------------
   @SemiparsingConstructor
   @SafeVarargs
   public
   Element_booleanType(
      @Opt Attributes aos
    ,TypedSubstantial<eu.lorbevio.tools.ramus.alcuin.tdom.Extension>...substantials
   )
      throws
         TDOMException
   {
      // The name is always booleanType, whatever attributes are given.
      super(name);

      // optional attributes are applied before the defaults
      if (aos != null)
         initAttrs(aos);
      initAttrs();

      // With an empty content model there is nothing to split into fields, so the substantials go
      // to semiparseEmpty instead of being walked with a LookaheadIterator as classes with
      // children do.
      semiparseEmpty(substantials);

      set(
      );
   }


   // --------------------------------------------------------------------------
   public void
   set(
   )
   {
   }


   // --------------------------------------------------------------------------
   @Override
   final public void
   encode(
      EncodingOutputStream eos,
      eu.lorbevio.tools.ramus.alcuin.tdom.Extension dummy
   )
      throws
         java.io.IOException
   {
      // nothing
   }


   // --------------------------------------------------------------------------
   static Element_booleanType
   decode(
      DecodingInputStream dis,
      eu.lorbevio.tools.ramus.alcuin.tdom.Extension dummy
   )
      throws
         java.io.IOException, TDOMException
   {
      // nothing
      return new Element_booleanType();
   }


   // --------------------------------------------------------------------------
   @Override
   public void
   __dumpElementSnapshot(
      List<TypedSubstantial<eu.lorbevio.tools.ramus.alcuin.tdom.Extension>> result
   )
   {
   }


   // --------------------------------------------------------------------------
   @Override
   public final int
   getTagIndex()
   {
      // Final and taken from the class constant, so every instance, including the anonymous
      // subclasses made in parse, reports 12, the value lookahead and semiparse compare against.
      return TAG_INDEX;
   }


   // --------------------------------------------------------------------------
   public static final int TAG_INDEX = 12;


   // --------------------------------------------------------------------------
   static
   Element_booleanType
   parse(
      org.w3c.dom.Element w3celement,
      eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx,
      TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // Static entry point used by the content-mapping constructor path; it only wraps the private
      // constructor.
      return new Element_booleanType(w3celement, cx, pl);
   }


   // --------------------------------------------------------------------------
   static
   Element_booleanType
   parse(
      ContentMapping cm
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // Called by the parse closure's ContentMapping overload.
      return new Element_booleanType(cm, cx, pl);
   }


   // --------------------------------------------------------------------------
   private static
   TypedContent.ParsingConstructor<? extends Element_booleanType, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>
      parseClosure;


   // --------------------------------------------------------------------------
   static TypedContent.ParsingConstructor<? extends Element_booleanType, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>
   getParseClosure()
   {
      // The closure is created on the first call and cached in the static field, so later calls
      // return the same instance; it adapts the ContentMapping and SAX overloads of parse to the
      // generic ParsingConstructor interface.
      if (Element_booleanType.parseClosure == null)
      {
              Element_booleanType.parseClosure =
                 new TypedContent.ParsingConstructor<Element_booleanType, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>()
                    {
                        @Override
                       public Element_booleanType
                       newInstance(
                          ContentMapping cm
                        ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
                        ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
                       )
                          throws
                             TDOMException
                       {
                          // Goes through parse(ContentMapping, ...) and the private W3C
                          // constructor.
                          return Element_booleanType.parse(cm, cx, pl);
                       }


                       // ---------------------------------------------------------------
                        @Override
                       public Element_booleanType
                       newInstance(
                          SAXEventStream ses
                        ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
                        ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
                       )
                          throws
                             TDOMException
                       {
                          // Goes through the SAX parse, which matches the start and end tags and
                          // notifies the listener.
                          return Element_booleanType.parse(ses, cx, pl);
                       }
                    };
      }

      return Element_booleanType.parseClosure;
   }


   // --------------------------------------------------------------------------
   private static
   TypedContent.DecodingConstructor<? extends Element_booleanType, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>
      decodeClosure;


   // --------------------------------------------------------------------------
   static TypedContent.DecodingConstructor<? extends Element_booleanType, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>
   getDecodeClosure()
   {
      // Cached the same way as the parse closure: built on first use, then reused.
      if (Element_booleanType.decodeClosure == null)
         Element_booleanType.decodeClosure =
            new TypedContent.DecodingConstructor<Element_booleanType, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>()
            {
               @Override
               public Element_booleanType
               newInstance(
                  DecodingInputStream dis
                ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
               )
                  throws
                     IOException, TDOMException
               {
                  // decode reads nothing from the stream and returns a fresh empty element,
                  // mirroring encode, which writes nothing.
                  return Element_booleanType.decode(dis, cx);
               }
            };

      return Element_booleanType.decodeClosure;
   }


   // --------------------------------------------------------------------------
   @Override
   protected void
   initAttrs(
      org.xml.sax.Attributes aos
   )
   {
   }

   // ==========================================================================
   // element list
   // --------------------------------------------------------------------------

   // --------------------------------------------------------------------------
   static Element_booleanType[]
   parseStar(
      SAXEventStream ses
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // Zero or more: loops while the next SAX event is a booleanType start tag; when none
      // follows, the array is empty and nothing is consumed.
      final ArrayList<Element_booleanType> result = new ArrayList<Element_booleanType>();
      while (lookahead(ses, cx, false))
         result.add(parse(ses, cx, pl));
      return result.toArray(new Element_booleanType[result.size()]);
   }


   // --------------------------------------------------------------------------
   static Element_booleanType[]
   parsePlus(
      SAXEventStream ses
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // At least one: the first element is parsed before any lookahead, so if the stream is not at
      // a booleanType start tag the outcome is whatever parse does; for two consecutive
      // booleanType elements it parses one, sees the second start tag, parses it, then stops with
      // an array of length 2.
      final ArrayList<Element_booleanType> result = new ArrayList<Element_booleanType>();
      do
         result.add(parse(ses, cx, pl));
      while (lookahead(ses, cx, false));
      return result.toArray(new Element_booleanType[result.size()]);
   }


   // --------------------------------------------------------------------------
   static Element_booleanType
   parseOptional(
      SAXEventStream ses
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // Returns null instead of throwing when the next event is not a booleanType start tag,
      // leaving the stream where it was.
      return lookahead(ses, cx, false)
         ? parse(ses, cx, pl)
         : null
      ;
   }


   // --------------------------------------------------------------------------
   static boolean
   lookahead(
      SAXEventStream ses,
      eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx,
      boolean exercise
   )
   {
      boolean result = false;

      // Only peeks at the stream; the match is against the NamespaceName built from TAG_NAME
      // alone.
      if (ses.lookaheadStartElement(name)) {
         result = true;

      }

      return result;
   }


   // ==========================================================================
   // single elements
   // --------------------------------------------------------------------------
   public static Element_booleanType
   parse(
       SAXEventStream ses
     ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
     ,TypedNode.ParseListener<Element> pl
     )
       throws
       TDOMException
    {
    // The start location is taken before the start tag is matched and the end location just before
    // the end tag is matched; both go to setLocation.
    Location from = ses.getLocation();

    // collect attributes
    final org.xml.sax.Attributes aos = matchStartElement(ses, name);

    Location to = ses.getLocation();
    // The end tag is matched straight after the start tag because the element has no content to
    // read in between.
    matchEndElement(ses, name);

     // The anonymous subclass overrides the no-argument initAttrs() so the constructor hands the
     // start tag's attributes to initAttrs(Attributes), which is empty in this class.
     final Element_booleanType result = new Element_booleanType() {
        @Override protected void initAttrs() { initAttrs(aos); }
    };
    result.setLocation(from, to);

    // The listener is told about the element only after its location is set; a null listener is
    // skipped.
    if (pl != null)
        pl.element(result);
    return result;
}


   // ==========================================================================
   // element list
   // --------------------------------------------------------------------------


   // --------------------------------------------------------------------------
   static Element_booleanType[]
   semiparseStar(
      LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> ia
   )
      throws
         TDOMException
   {
      // Works on already built elements: consumes while the next one reports tag index 12 and
      // stops at the first element that differs, leaving it in the iterator.
      final ArrayList<Element_booleanType> al = new ArrayList<Element_booleanType>();
      while (lookahead(ia, false))
         al.add(semiparse(ia));
      return al.toArray(new Element_booleanType[al.size()]);
   }


   // --------------------------------------------------------------------------
   static Element_booleanType[]
   semiparsePlus(
      LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> ia
   )
      throws
         TDOMException
   {
      // Like parsePlus, the first semiparse runs unchecked, so an iterator that does not start
      // with a booleanType element makes it throw TDOMException.
      final ArrayList<Element_booleanType> al = new ArrayList<Element_booleanType>();
      do
         al.add(semiparse(ia));
      while (lookahead(ia, false));
      return al.toArray(new Element_booleanType[al.size()]);
   }


   // --------------------------------------------------------------------------
   @Opt
   static Element_booleanType
   semiparseOptional(
      LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> ia
   )
      throws
         TDOMException
   {
      // Null when the iterator is exhausted or the next element is of another kind; nothing is
      // consumed then.
      return lookahead(ia, false)
         ? semiparse(ia)
         : null
      ;
   }


   // --------------------------------------------------------------------------
   static boolean
   lookahead(
      LookaheadIterator<? extends Element> ia
    ,boolean exercise
   )
   {
      boolean result = false;
      // Checking hasNext first turns an exhausted iterator into false instead of a lookahead(0)
      // call past the end.
      if (ia.hasNext())
      {
         Element elem = ia.lookahead(0);
         if (elem.getTagIndex() == TAG_INDEX)
            result = true;
      }
      return result;
   }


   // ==========================================================================
   // single elements
   // --------------------------------------------------------------------------
   static Element_booleanType
   semiparse(
      LookaheadIterator<? extends Element> ia
   )
      throws
         TDOMException
   {
      // Peeks before consuming, so on a mismatch the element stays in the iterator and can be
      // named in the message; the cast relies on tag index 12 identifying this class.
      Element_booleanType result = ia.hasNext() ?
         ((ia.lookahead(0).getTagIndex() == TAG_INDEX) ?
            ((Element_booleanType)ia.next())
          : (null))
       : null;
      // The message names the expected tag and then either the next element's name or end when the
      // iterator is exhausted.
      if (result == null)
         throw new TDOMException("expected <" + name + ">, found " + (ia.hasNext() ? "<" + ia.lookahead(0).getName() + ">" : "end"));
      return result;
   }


   // --------------------------------------------------------------------------
   public final Element_booleanType
   checkRequiredAttrs()
   {
      // No attributes are required, so the check always passes and returns this for chaining.
      return this;
   }


   /**
    * Returns interface information about the current class.
    */
   @User public static TypedDTD.ElementInfo
   getInterfaceInfo()
   {
      // Pairs the element's name with its class for the typed DTD.
      return new TypedDTD.ElementInfo
      (
         name,
         Element_booleanType.class
      );
   }

}
