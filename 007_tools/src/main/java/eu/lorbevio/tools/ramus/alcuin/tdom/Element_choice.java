/*
 * Represents the choice element, whose content is one seq element followed by zero or more
 * choiceTail elements, held in elem_1_seq and elems_1_choiceTail. Every way of building it fills
 * those two fields in that order: the W3C constructor through a ContentMapping, parse from a SAX
 * stream, the semiparsing constructor from already built elements, and decode from a binary
 * stream. encode writes them in the same order so decode can read them back. Accessors read and
 * replace the parts, and the tail array is shared by reference through getElems_1_choiceTail.
 * Cached closures expose parse and decode to generic runtime code, and lookahead and semiparse let
 * a caller recognise choice elements by start tag or by tag index 23.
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

/**
 * Unlike booleanType, this class extends Element directly and carries child content in two fields.
 */
@User
public class
   Element_choice
extends
   Element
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
      // Double dispatch: the static type Element_choice selects the visitor overload for choice
      // elements.
      visitor.visit(this);
   }

   // --------------------------------------------------------------------------
   @Override
   public void
   identify(
      eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher matcher
   )
   {
      // Picks the matcher's choice overload from the static type of this.
      matcher.action(this);
   }

   // --------------------------------------------------------------------------
   // EXTERNAL CONTENT-PARSING INTERFACE --- GENERAL CASE
   // --------------------------------------------------------------------------

   /**
    * Local tag name.
    */
   public static final String TAG_NAME = "choice";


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
   Element_choice(
      eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq seq
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail...tails
   )
   {
      // The no-argument attribute hook runs before set, so an anonymous subclass from parse has
      // its attributes applied before the content is stored and checked.
      super(name);
      initAttrs();

      set(
         seq
       ,tails
      );
   }


   // --------------------------------------------------------------------------
   private
   Element_choice(
      org.w3c.dom.Element w3c
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // The superclass takes the W3C element first; its children are then mapped into slots read
      // by position.
      super(w3c);

      // DTD.dtd.parseContent turns the W3C element's children into a ContentMapping that the next
      // lines read slot by slot.
      ContentMapping cm = DTD.dtd.parseContent(w3c);

      // idx walks the slots in the order the content model lists them: slot 0 holds the seq and
      // slot 1 the choiceTail repetition, so reordering the next two lines would give each parser
      // the wrong slot.
      int idx = 0;
        elem_1_seq = Element_seq.parse(cm.getElem(idx++), cx, pl);
        // The choiceTail parse closure and class are passed so the generic parseStar can build
        // each tail and a typed array without naming this class.
        elems_1_choiceTail = TypedElement.parseStar(Element_choiceTail.getParseClosure(), cm.getElem(idx++), cx, pl, Element_choiceTail.class);
   }


   // --------------------------------------------------------------------------
   Element_choice(
      ContentMapping cm
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // extractElement, inherited, takes the W3C element out of the mapping so both paths end in
      // the private constructor.
      this(extractElement(cm), cx, pl);
   }


   // --------------------------------------------------------------------------
   @SafeVarargs
   public
   Element_choice(
      Element...elements
   )
      throws
         TDOMException
   {
      // Null attributes: only the defaults from the no-argument initAttrs() apply.
      this(null, elements);
   }


   // --------------------------------------------------------------------------
   @SemiparsingConstructor
   @SafeVarargs
   public
   Element_choice(
      @Opt Attributes aos
    ,Element...elements
   )
      throws
         TDOMException
   {
      // The name is always choice, whatever attributes are given.
      super(name);

      // optional attributes are applied before the defaults
      if (aos != null)
         initAttrs(aos);
      // The given elements are then matched against the content model through one
      // LookaheadIterator; Java evaluates set's arguments left to right, so semiparse takes the
      // seq first and semiparseStar then takes every immediately following choiceTail.
      initAttrs();

      // semiparse the given elements into the content components
      final LookaheadIterator<Element> ia = new LookaheadIterator<Element>(elements);
      set(
         Element_seq.semiparse(ia)
          ,Element_choiceTail.semiparseStar(ia)

      );
      // Anything left over is an error: for elements (seq, choiceTail, choiceTail) both tails are
      // consumed and the check passes, while for (seq, choiceTail, seq) the second seq stops
      // semiparseStar and is reported here.
      if (ia.hasNext())
         throw new TDOMException("expected end, found <" + ia.next().getName() + ">");
   }


   // --------------------------------------------------------------------------
   public void
   set(
      eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq seq
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail...tails
   )
   {
      // The seq goes through checkStrict and the tails through checkStar on a clone, so later
      // changes to the caller's array do not reach this element; clone copies references only, so
      // the tail objects are shared, and a null tails array fails at clone() with
      // NullPointerException.
      this.elem_1_seq = (checkStrict("elem_1_seq", seq));
      this.elems_1_choiceTail = (checkStar("elems_1_choiceTail", tails.clone()));
   }


   // --------------------------------------------------------------------------
   @Override
   final public void
   encode(
      EncodingOutputStream eos,
      eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
   )
      throws
         java.io.IOException
   {

      // Seq first, then the tails: decode reads in exactly this order, so the two methods must
      // change together.
      elem_1_seq.encode(false, eos, cx);
      encodeStar(false, elems_1_choiceTail, eos, cx);
   }


   // --------------------------------------------------------------------------
   static Element_choice
   decode(
      DecodingInputStream dis,
      eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
   )
      throws
         java.io.IOException, TDOMException
   {
      // Decodes the seq, then the tail sequence through the choiceTail decode closure, and builds
      // the result with the public constructor, so decoded content passes the same checks in set.
      return new Element_choice(
         Element_seq.decode(dis, cx)
            ,decodeStar(Element_choiceTail.getDecodeClosure(), dis, cx, Element_choiceTail.class)
      );
   }


   // --------------------------------------------------------------------------
   @Override
   public void
   __dumpElementSnapshot(
      List<TypedSubstantial<eu.lorbevio.tools.ramus.alcuin.tdom.Extension>> result
   )
   {
      // Appends the children in content order, seq before tails; with an empty tail array only the
      // seq is added.
      result.add(elem_1_seq);
      for (eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail x : elems_1_choiceTail)
         result.add(x);
   }


   // --------------------------------------------------------------------------
   @Override
   public final int
   getTagIndex()
   {
      // Final, so every instance, anonymous subclasses included, reports 23 to lookahead and
      // semiparse.
      return TAG_INDEX;
   }


   // --------------------------------------------------------------------------
   public static final int TAG_INDEX = 23;

   // --------------------------------------------------------------------------
   // ACCESSORS
   // --------------------------------------------------------------------------
    /**
     * Return the first component of the current complex object.
     */
    @User
    public eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq
    getElem_1_seq()
    {
        return elem_1_seq;
    }
    // -------------------------------------------------------------------------
    /**
     * Replaces the first component and returns the previous value.
     */
    @User
    public eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq
    setElem_1_seq(
        eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq seq
    )
    {
        // The displaced seq is kept for the return value; the new one passes the same checkStrict
        // test as in set.
        eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq old = getElem_1_seq();
        this.elem_1_seq = checkStrict("newElem_1_seq", seq);
        return old;
    }

    // --------------------------------------------------------------------------
    /**
     * Return the sequence of components of the current object. This
     * is the internal array itself, not a copy.
     */
    @User
    public eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail[]
    getElems_1_choiceTail()
    {
        // Changes made by setElem_1_choiceTail show up in an array obtained here, but
        // setElems_1_choiceTail installs a new array and leaves an earlier one stale.
        return elems_1_choiceTail;
    }
    // -------------------------------------------------------------------------
    /**
     * Returns the component at the given position.
     */
    @User
    public eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail
    getElem_1_choiceTail(
        int index
    )
    {
        // The index must be in 0 to count minus 1; otherwise the array access throws
        // ArrayIndexOutOfBoundsException.
        return elems_1_choiceTail[index];
    }
    // -------------------------------------------------------------------------
    /**
     * Number of components.
     */
    public int
    countElems_1_choiceTail()
    {
        // Zero when the element has no tails.
        return elems_1_choiceTail.length;
    }
    // -------------------------------------------------------------------------
    /**
     * Lets the visitor visit every component in order.
     */
    @User
    public void
    visitElems_1_choiceTail(
        Visitor visitor
    )
    {
        // Calls visitor.visit with the static type Element_choiceTail for each tail in array order
        // rather than calling host on the tail; an empty array visits nothing.
        for (int i = 0; i < elems_1_choiceTail.length; i++)
            visitor.visit(elems_1_choiceTail[i]);
    }
    // -------------------------------------------------------------------------
    /**
     * Returns the previous value.
     */
    @User
    public eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail
    setElem_1_choiceTail(
        int index
    ,   eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail tail
    )
    {
        // Reading the old value first also checks the index, so an out-of-range index throws
        // before any write; the replacement passes checkStrict and is written into the shared
        // array in place.
        eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail old = getElem_1_choiceTail(index);
        this.elems_1_choiceTail[index] = (checkStrict("newElem_1_choiceTail", tail));
        return old;
    }

    // -------------------------------------------------------------------------
    /**
     * Replaces all components with a copy of the given array and returns
     * the previous array.
     */
    @User
    public eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail[]
    setElems_1_choiceTail(
        eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail...tails
    )
    {
        // The returned array is the one previously held, not a copy, and this element no longer
        // refers to it after the swap.
        eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail[] old = this.elems_1_choiceTail;
        // Cloned like in set, so the caller keeps control of its own array.
        this.elems_1_choiceTail = checkStar("newElems_1_choiceTail", tails.clone());
        return old;
    }

    // --------------------------------------------------------------------------
    // CONTENT
    // --------------------------------------------------------------------------

    eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq elem_1_seq;
    /**
     * Package-private, so code in this package can assign these fields without the checks that set
     * and the setters apply.
     */
    eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail[] elems_1_choiceTail;

   // --------------------------------------------------------------------------
   static
   Element_choice
   parse(
      org.w3c.dom.Element w3celement,
      eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx,
      TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // Static entry point that wraps the private W3C constructor.
      return new Element_choice(w3celement, cx, pl);
   }


   // --------------------------------------------------------------------------
   static
   Element_choice
   parse(
      ContentMapping cm
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // Called by the parse closure's ContentMapping overload.
      return new Element_choice(cm, cx, pl);
   }


   // --------------------------------------------------------------------------
   private static
   TypedContent.ParsingConstructor<? extends Element_choice, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>
      parseClosure;


   // --------------------------------------------------------------------------
   static TypedContent.ParsingConstructor<? extends Element_choice, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>
   getParseClosure()
   {
      // Built on the first call and cached in the static field; it adapts the ContentMapping and
      // SAX overloads of parse to the generic ParsingConstructor interface.
      if (Element_choice.parseClosure == null)
      {
              Element_choice.parseClosure =
                 new TypedContent.ParsingConstructor<Element_choice, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>()
                    {
                        @Override
                       public Element_choice
                       newInstance(
                          ContentMapping cm
                        ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
                        ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
                       )
                          throws
                             TDOMException
                       {
                          // Goes through the W3C constructor, which reads the seq and tails from
                          // mapped slots.
                          return Element_choice.parse(cm, cx, pl);
                       }


                       // ---------------------------------------------------------------
                        @Override
                       public Element_choice
                       newInstance(
                          SAXEventStream ses
                        ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
                        ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
                       )
                          throws
                             TDOMException
                       {
                          // Goes through the SAX parse, which reads the children straight from the
                          // event stream.
                          return Element_choice.parse(ses, cx, pl);
                       }
                    };
      }

      return Element_choice.parseClosure;
   }


   // --------------------------------------------------------------------------
   private static
   TypedContent.DecodingConstructor<? extends Element_choice, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>
      decodeClosure;


   // --------------------------------------------------------------------------
   static TypedContent.DecodingConstructor<? extends Element_choice, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>
   getDecodeClosure()
   {
      // Cached the same way as the parse closure: built on first use, then reused.
      if (Element_choice.decodeClosure == null)
         Element_choice.decodeClosure =
            new TypedContent.DecodingConstructor<Element_choice, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, TDOMException>()
            {
               @Override
               public Element_choice
               newInstance(
                  DecodingInputStream dis
                ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
               )
                  throws
                     IOException, TDOMException
               {
                  // Forwards to decode, which rebuilds the seq and tails through the public
                  // constructor.
                  return Element_choice.decode(dis, cx);
               }
            };

      return Element_choice.decodeClosure;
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
   static Element_choice[]
   parseStar(
      SAXEventStream ses
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // Zero or more: loops while the next SAX event is a choice start tag; an empty array means
      // nothing was consumed.
      final ArrayList<Element_choice> result = new ArrayList<Element_choice>();
      while (lookahead(ses, cx, false))
         result.add(parse(ses, cx, pl));
      return result.toArray(new Element_choice[result.size()]);
   }


   // --------------------------------------------------------------------------
   static Element_choice[]
   parsePlus(
      SAXEventStream ses
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // At least one: the first choice is parsed without a lookahead, and more follow only while
      // the next start tag is choice.
      final ArrayList<Element_choice> result = new ArrayList<Element_choice>();
      do
         result.add(parse(ses, cx, pl));
      while (lookahead(ses, cx, false));
      return result.toArray(new Element_choice[result.size()]);
   }


   // --------------------------------------------------------------------------
   static Element_choice
   parseOptional(
      SAXEventStream ses
    ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
    ,TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> pl
   )
      throws
         TDOMException
   {
      // Null instead of an exception when no choice start tag is next; the stream is left
      // untouched.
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

      // Only peeks; the match is against the NamespaceName built from TAG_NAME alone.
      if (ses.lookaheadStartElement(name)) {
         result = true;

      }

      return result;
   }


   // ==========================================================================
   // single elements
   // --------------------------------------------------------------------------
   public static Element_choice
   parse(
       SAXEventStream ses
     ,eu.lorbevio.tools.ramus.alcuin.tdom.Extension cx
     ,TypedNode.ParseListener<Element> pl
     )
       throws
       TDOMException
    {
    // The start location is taken before the start tag is matched and the end location after the
    // children, just before the end tag.
    Location from = ses.getLocation();

    // collect attributes
    final org.xml.sax.Attributes aos = matchStartElement(ses, name);
   // Reads one seq and then the choiceTail repetition before the end tag; since pl is passed to
   // both, any notifications they send come before this element's own notification at the end.
   Element_seq seq = Element_seq.parse(ses, cx, pl); 
   Element_choiceTail[] tails = Element_choiceTail.parseStar(ses, cx, pl); 

    // Taken after the children have been read, so the recorded span covers them.
    Location to = ses.getLocation();
    matchEndElement(ses, name);

     // Content goes through the public constructor, so set checks it; the anonymous subclass
     // routes the start tag's attributes into initAttrs(Attributes), which is empty here.
     final Element_choice result = new Element_choice(seq, tails) {
        @Override protected void initAttrs() { initAttrs(aos); }
    };
    result.setLocation(from, to);

    // Notified only once the element is complete and located; a null listener is skipped.
    if (pl != null)
        pl.element(result);
    return result;
}


   // ==========================================================================
   // element list
   // --------------------------------------------------------------------------


   // --------------------------------------------------------------------------
   static Element_choice[]
   semiparseStar(
      LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> ia
   )
      throws
         TDOMException
   {
      // Consumes already built elements while the next one reports tag index 23 and stops at the
      // first that differs.
      final ArrayList<Element_choice> al = new ArrayList<Element_choice>();
      while (lookahead(ia, false))
         al.add(semiparse(ia));
      return al.toArray(new Element_choice[al.size()]);
   }


   // --------------------------------------------------------------------------
   static Element_choice[]
   semiparsePlus(
      LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> ia
   )
      throws
         TDOMException
   {
      // The first semiparse runs unchecked, so an iterator that does not start with a choice
      // element throws TDOMException.
      final ArrayList<Element_choice> al = new ArrayList<Element_choice>();
      do
         al.add(semiparse(ia));
      while (lookahead(ia, false));
      return al.toArray(new Element_choice[al.size()]);
   }


   // --------------------------------------------------------------------------
   @Opt
   static Element_choice
   semiparseOptional(
      LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> ia
   )
      throws
         TDOMException
   {
      // Null when the iterator is exhausted or the next element is not a choice; nothing is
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
      // Checking hasNext first turns an exhausted iterator into false instead of peeking past the
      // end.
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
   static Element_choice
   semiparse(
      LookaheadIterator<? extends Element> ia
   )
      throws
         TDOMException
   {
      // Peeks before consuming, so on a mismatch the element stays available for the message; the
      // cast relies on tag index 23 identifying this class.
      Element_choice result = ia.hasNext() ?
         ((ia.lookahead(0).getTagIndex() == TAG_INDEX) ?
            ((Element_choice)ia.next())
          : (null))
       : null;
      // The message names the expected tag and then either the next element's name or end when
      // nothing is left.
      if (result == null)
         throw new TDOMException("expected <" + name + ">, found " + (ia.hasNext() ? "<" + ia.lookahead(0).getName() + ">" : "end"));
      return result;
   }


   // --------------------------------------------------------------------------
   public final Element_choice
   checkRequiredAttrs()
   {
      // choice declares no required attributes, so this always returns the element unchanged.
      return this;
   }


   /**
    * Returns interface information about the current class.
    */
   @User public static TypedDTD.ElementInfo
   getInterfaceInfo()
   {
      // Pairs the choice name with its class for the typed DTD.
      return new TypedDTD.ElementInfo
      (
         name,
         Element_choice.class
      );
   }

}
