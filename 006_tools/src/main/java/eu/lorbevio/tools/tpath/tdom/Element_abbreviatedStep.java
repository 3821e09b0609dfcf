/*
 * Represents the abstract choice between a self step and a parent step, and routes each way of
 * building a node to the concrete alternative that applies. For SAX input and for prebuilt element
 * sequences, the alternatives are tried in a fixed order, self step first, and the first whose
 * lookahead succeeds is parsed. DOM and content-mapping input are instead resolved by
 * parseAbstract using the DTD and the parse table. Binary decoding reads an integer and delegates
 * to the decoding constructor stored under it. The star, plus and optional helpers follow the same
 * pattern as in the concrete element classes.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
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
import java.util.List;

public abstract class Element_abbreviatedStep extends Element_step
   implements
      Visitable<Visitor>
{
   /**
    * Package-private, so only classes in this package can subclass it; the name passed in belongs
    * to the concrete element.
    */
   Element_abbreviatedStep(NamespaceName name)
   {
      super(name);
   }

   Element_abbreviatedStep(org.w3c.dom.Element element)
   {
      super(element);
   }

   /*
    * parser methods
    */

   static Element_abbreviatedStep parse(ContentMapping m, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      // The DOM element is taken from the mapping, and parseAbstract picks the concrete class from
      // the table; the cast holds only if every table entry builds a subclass of this type.
      return (Element_abbreviatedStep) parseAbstract(DTD.dtd, extension, listener,
         parseTable, extractElement(m));
   }

   static Element_abbreviatedStep parse(org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      return (Element_abbreviatedStep) parseAbstract(DTD.dtd, extension, listener,
         parseTable, element);
   }

   private static TypedContent.ParsingConstructor<? extends Element_abbreviatedStep, Element, Extension, TDOMException> parseClosure;

   /**
    * Built on the first call and reused; the SAX method forwards to the dispatching parse below.
    */
   static TypedContent.ParsingConstructor<? extends Element_abbreviatedStep, Element, Extension, TDOMException> getParseClosure()
   {
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_abbreviatedStep, Element, Extension, TDOMException>() {
            public Element_abbreviatedStep newInstance(ContentMapping mapping, Extension extension,
               TypedNode.ParseListener<Element> listener)
                  throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
               return parse(mapping, extension, listener);
            }

            public Element_abbreviatedStep newInstance(SAXEventStream sax, Extension extension,
               TypedNode.ParseListener<Element> listener)
                  throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
               return parse(sax, extension, listener);
            }
         };
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_abbreviatedStep, Extension, TdomContentException> decodeClosure;

   /* package */@SuppressWarnings("unused")
   static TypedContent.DecodingConstructor<? extends Element_abbreviatedStep, Extension, TdomContentException> getDecodeClosure()
   {
      /** lazy initialization */
      if (decodeClosure == null) {
         // Lets generic decoding code read any abbreviated step without knowing which subclass
         // comes next in the stream.
         decodeClosure = new TypedContent.DecodingConstructor<Element_abbreviatedStep, Extension, TdomContentException>() {
            public Element_abbreviatedStep newInstance(DecodingInputStream stream, Extension extension)
               throws IOException, TdomContentException
            {
               return decode(stream, extension);
            }
         };
      }
      return decodeClosure;
   }

   static Element_abbreviatedStep[] parseStar(SAXEventStream sax, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      // Each pass may produce a self step or a parent step, so the array can mix both kinds; it is
      // empty when the first lookahead fails.
      List<Element_abbreviatedStep> result = new ArrayList<Element_abbreviatedStep>();
      while (lookahead(sax, extension, false)) {
         result.add(parse(sax, extension, listener));
      }
      return result.toArray(new Element_abbreviatedStep[result.size()]);
   }

   static Element_abbreviatedStep[] parsePlus(SAXEventStream sax, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      List<Element_abbreviatedStep> result = new ArrayList<Element_abbreviatedStep>();
      do {
         // parse runs before any lookahead, so at least one step is required here.
         result.add(parse(sax, extension, listener));
      } while (lookahead(sax, extension, false));
      return result.toArray(new Element_abbreviatedStep[result.size()]);
   }

   static Element_abbreviatedStep parseOptional(SAXEventStream sax, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      // Returns null when neither alternative nor an abbreviatedStep tag is next.
      if (lookahead(sax, extension, false)) {
         return parse(sax, extension, listener);
      }
      else {
         return null;
      }
   }

   @SuppressWarnings("unused")
   static boolean lookahead(SAXEventStream sax, Extension extension, boolean acceptEOS)
   {
      // A start tag named abbreviatedStep itself also counts as a match, in addition to the two
      // concrete alternatives.
      if (sax.lookaheadStartElement("abbreviatedStep")) {
         return true;
      }
      // Self step is tried before parent step, the same order parse uses.
      if (Element_selfStep.lookahead(sax, extension, false)) {
         return true;
      }
      if (Element_parentStep.lookahead(sax, extension, false)) {
         return true;
      }
      return false;
   }

   public static Element_abbreviatedStep parse(SAXEventStream sax, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      boolean legacy = false;
      // The first matching alternative wins; e.g. when the next start tag is a self step, the
      // parent-step check is never reached.
      if (Element_selfStep.lookahead(sax, extension, false)) {
         // parseAndClose receives the already parsed subclass node together with the abstract
         // type's name.
         return parseAndClose(Element_selfStep.parse(sax, extension, listener), sax, legacy,
            "abbreviatedStep");
      }
      if (Element_parentStep.lookahead(sax, extension, false)) {
         return parseAndClose(Element_parentStep.parse(sax, extension, listener), sax, legacy,
            "abbreviatedStep");
      }
      // Reached when neither alternative matches the head of the stream; the message shows that
      // head.
      throw new RuntimeException(sax.headToString());
   }

   /*
    * semiparser methods
    */
   static Element_abbreviatedStep[] semiparseStar(LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      List<Element_abbreviatedStep> result = new ArrayList<Element_abbreviatedStep>();
      while (lookahead(it, false)) {
         result.add(semiparse(it));
      }
      return result.toArray(new Element_abbreviatedStep[result.size()]);
   }

   static Element_abbreviatedStep[] semiparsePlus(LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      List<Element_abbreviatedStep> result = new ArrayList<Element_abbreviatedStep>();
      do {
         result.add(semiparse(it));
      } while (lookahead(it, false));
      return result.toArray(new Element_abbreviatedStep[result.size()]);
   }

   @Opt
   static Element_abbreviatedStep semiparseOptional(LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      if (lookahead(it, false)) {
         return semiparse(it);
      }
      else {
         return null;
      }
   }

   @SuppressWarnings("unused")
   static boolean lookahead(LookaheadIterator<? extends Element> it, boolean acceptEOS)
   {
      // Only the two concrete alternatives are checked here, not the abstract tag name used in the
      // SAX lookahead.
      if (Element_selfStep.lookahead(it, false)) {
         return true;
      }
      if (Element_parentStep.lookahead(it, false)) {
         return true;
      }
      return false;
   }

   static Element_abbreviatedStep semiparse(LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      // Delegates to the concrete semiparse, which consumes the element; the order matches the
      // iterator lookahead.
      if (Element_selfStep.lookahead(it, false)) {
         return Element_selfStep.semiparse(it);
      }
      if (Element_parentStep.lookahead(it, false)) {
         return Element_parentStep.semiparse(it);
      }
      // Neither alternative matched, so the head element's name is reported.
      throw new RuntimeException(it.lookahead(0).getName().toString());
   }

   @Override
   public void host(Visitor visitor)
   {
      // Calls the visit overload for the abstract step type, unless a subclass overrides host.
      visitor.visit(this);
   }

   /*
    * decoder methods
    */
   static Element_abbreviatedStep decode(DecodingInputStream stream, Extension extension)
      throws IOException, TdomContentException
   {
      // The integer read first selects the decodeTable entry, and that constructor reads the rest
      // of the stream; the result is cast, so the entry must build a subclass of this type.
      return (Element_abbreviatedStep) decodeTable.get(stream.readInt(0)).newInstance(stream, extension);
   }

   /*****************************************************************************
    * Static Interface Info
    ****************************************************************************/
   @Undocumented
   public static TypedDTD.AbstractElementInfo getInterfaceInfo()
   {
      // The null name means this abstract type has no tag of its own; it lists the interface infos
      // of its two alternatives, self step first.
      return new TypedDTD.AbstractElementInfo(null,
         Element_abbreviatedStep.class,
         Element_selfStep.getInterfaceInfo(),
         Element_parentStep.getInterfaceInfo());
   }
}
